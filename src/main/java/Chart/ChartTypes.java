/*
 * Holds one chart's settings: type code, period, intraday flag, duration text, an X flag and
 * custom day and year counts. Each constructor fills a different subset, and any field a
 * constructor skips keeps its Java default (0 or false). Only the no-argument constructor sets the
 * type to -1 and the duration to an empty string.
 */
package Chart;

class ChartTypes
{
	protected  short m_nChartType;
	protected int m_nChartPeriod;
	protected boolean m_bChartIntradayFlag;
	protected String m_strChartTypeDuration;
	protected boolean m_bXFlag;
	protected int m_nCustomDays;
	protected int m_nCustomYears;
	public ChartTypes()
	{
		// The type starts at -1 here, while every other constructor takes it from its arguments.
		m_nChartType=-1;
		m_nChartPeriod=0;
		m_bChartIntradayFlag=false;
		m_strChartTypeDuration="";
		m_bXFlag=false;
		m_nCustomDays=0;
		m_nCustomYears=0;
	}
	/**
	 * Copies type, period, intraday flag and X flag from the given element and takes the duration
	 * text separately; custom days and years stay 0, and a null element throws
	 * NullPointerException.
	 */
	public ChartTypes(ChartTypeHashElements obj,String strChartTypeDuration)
	{

		this.m_nChartType=obj.m_nChartType;
		this.m_nChartPeriod=obj.m_nChartPeriod;
		this.m_bChartIntradayFlag=obj.m_bChartIntradayFlag;
		this.m_bXFlag=obj.m_bXFlag;
		this.m_strChartTypeDuration=strChartTypeDuration;

	}
	/**
	 * Custom years is not set here, so it stays 0; use the seven-argument constructor when years
	 * matter.
	 */
	public ChartTypes(short nChartType, int nChartPeriod, boolean bChartIntradayFlag, String strChartTypeDuration, boolean bXFlag,int ncustomdays)
	{

		this.m_nChartType=nChartType;
		this.m_nChartPeriod=nChartPeriod;
		this.m_bChartIntradayFlag=bChartIntradayFlag;
		this.m_bXFlag=bXFlag;
		this.m_strChartTypeDuration=strChartTypeDuration;
		this.m_nCustomDays=ncustomdays;

	}
	public ChartTypes(short nChartType, int nChartPeriod, boolean bChartIntradayFlag, String strChartTypeDuration, boolean bXFlag,int ncustomdays,int rncustomyears)
	{

		this.m_nChartType=nChartType;
		this.m_nChartPeriod=nChartPeriod;
		this.m_bChartIntradayFlag=bChartIntradayFlag;
		this.m_bXFlag=bXFlag;
		this.m_strChartTypeDuration=strChartTypeDuration;
		this.m_nCustomDays=ncustomdays;
		this.m_nCustomYears=rncustomyears;
	}
}
