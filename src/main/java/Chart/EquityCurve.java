/*
 * Simulates a backtest trading account over the chart's tick series and plots the running capital
 * as an indicator in its own plotter. computeCoordinates walks the ticks. For each index,
 * generateEquityCurve reads the stored signal object and calls evaluateBuy, evaluateSell,
 * evaluateShort or evaluateExitShort on a signal, or evaluateTickCalc otherwise. These methods
 * update the shared capital, position and fee flags, and the resulting capital is appended to
 * m_objDataValue while orders are logged to the report and trade lists. Capital settings must be
 * loaded through setProbackTestClass or reComputeEquityCurve before computing, and computeLastTick
 * extends the series when a live tick arrives.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Acts as a plottable Indicator, as a settings target for the general config frame, and as the
 * listener for its own popup menu commands; all account state lives in instance fields, so one
 * instance holds one simulated account.
 */
class EquityCurve implements Indicator,GeneralConfigFrameInterface,ActionListener
{
	/**
	 * Private, so code outside this class must build instances through the TGraph constructor.
	 */
	private EquityCurve(){}
	private Color m_objUpTrendColor ;
	private Color m_objDownTrendColor ;
	private float m_nLineWidth ;

	/**
	 * Rebuilt from m_nLineWidth and m_objDashPattern whenever either of them changes.
	 */
	private BasicStroke m_objLineStyle ;
	private float [] m_objDashPattern ;
	private Plotter m_objPlotter ;
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private TGraph m_objMainFrameClass ;
	/**
	 * Holds one float[1] entry per processed tick with the capital after that tick, plus one
	 * closing entry; drawing and every value lookup read element 0 of these arrays.
	 */
	private Vector m_objDataValue=new Vector(0) ;
	/**
	 * When true, the next computeCoordinates call rebuilds the series even if one exists; it is
	 * cleared at the end of that rebuild.
	 */
	private boolean m_bSaveVector=false ;
	/**
	 * Has five slots, but getIndicatorsColor fills only the first two.
	 */
	private Color [] m_objColor=new Color[5] ;

	private int m_nChartTemplateType ;
	private int m_nYAxisData ;
	private ChartGenerator m_objChartGenerator ;
	protected CProbackTestClass m_objCProbackTestClass ;

	/**
	 * Quantities keep this value until setDefaultValues reads fixed quantities, or until
	 * getNoOfShares sizes a trade in percentage mode.
	 */
	private static final int DEFAULT_QUANTITY = -1;

	private int m_nBuyQuantity=DEFAULT_QUANTITY;
	private int m_nShortQuantity=DEFAULT_QUANTITY;

	private float m_nBuyPrice=0;
	private float m_nShortPrice=0;
	private float m_nInitialCapital=0 ;
	private float m_nMaxInvestedCapital=0;
	private float m_nInitialMaxInvestedCapital=0;
	private float m_nOrderFee=0;
	private float m_nMinimalOrderFee=0;

	private boolean m_bReInvestProfit=false;
	private boolean m_bRoundedLowerSecurity=false;
	private boolean m_bFutureFlag=false;
	private boolean m_bInvestPercCap=false;
	private float m_nLotFee=0;

	/**
	 * Takes -1 when flat, 0 when long (set by evaluateBuy) and 1 when short (set by
	 * evaluateShort); both close methods set it back to -1.
	 */
	private short m_nPosition=-1;
	/**
	 * Field initialisers run in order, so this starts at 0; setDefaultValues and
	 * computeCoordinates set it to the real initial capital.
	 */
	private float m_nCurrentCapital=m_nInitialCapital;
	/**
	 * Set when a position is opened; the first later capital update for that position subtracts
	 * one more fee and clears the flag, so each trade is charged two fees in total.
	 */
	private boolean m_bStartFlagForBrokerage;
	/**
	 * Set by generateEquityCurve when the current tick carries a buy signal, so a long closed on
	 * that same tick is still charged its fee.
	 */
	private boolean m_bBuyBrokerage=false;
	private boolean m_bShortBrokerage=false;

	/**
	 * Counts every evaluate call, including a close made inside an opposite entry, so a reversal
	 * adds two.
	 */
	private int m_nSignalCounter=0 ;

	private Vector<OrdersList> m_objDetailedReportVector=new Vector<OrdersList>();
	private Vector<TradeInfo> m_objTradeInfoListVector=new Vector<TradeInfo>() ;
	/**
	 * Once false, capital stops changing for the rest of the run and orders are logged with zero
	 * quantity and fee; only a rebuild in computeCoordinates sets it back to true.
	 */
	private boolean m_bCapitalChangeFlag=true ;
	private String DETAILED_REPORT_CONFIGURE_STRING="DetailedReport";
	private boolean m_bRealTime=false ;
	/**
	 * Each new TradeInfo receives the previous one, which chains the trade records in order.
	 */
	private TradeInfo m_objTradeInfo ;


	private boolean m_bDefaultValues ;

	private int m_nPointChartSize ;


	/**
	 * The parent's properties must be loaded before any of the reads below. Every setting is
	 * looked up under an "EquityCurve_" key and falls back to a built-in default; m_objPlotter
	 * stays null until showPopMenu or setGeneralConfigPanel supplies it.
	 */
	public EquityCurve(TGraph parentClass)
	{
		this.m_objMainFrameClass = parentClass ;
		this.m_objMainFrameClass.loadProperties();
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass) ;

		m_objUpTrendColor=GeneralMethods.getColorFromProperties
		(TGraph.m_objProperties, getIndicatorClassName()+"_"+"Uptrend Color",String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));

		m_objDownTrendColor = GeneralMethods.getColorFromProperties
		(TGraph.m_objProperties, getIndicatorClassName()+"_"+"Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));

		m_objDashPattern = new float[2];
		// Float.valueOf throws NumberFormatException if a stored dash or width value is not a
		// number, which aborts construction.
		m_objDashPattern[0]=Float.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"Dash0",String.valueOf(1.0f))).floatValue();
		m_objDashPattern[1]=Float.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"Dash1",String.valueOf(1.0f))).floatValue();

		m_nLineWidth=Float.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"Width",String.valueOf(0.7f))).floatValue();
		m_nChartTemplateType=Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"Chart Type",String.valueOf(1))).intValue();
		m_nPointChartSize=Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"Point Size",String.valueOf(0))).intValue();


		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"SetDefault",String.valueOf(false))).booleanValue();

		// Uses a miter limit of 10 and a dash phase of 0; BasicStroke rejects a dash array with
		// any negative entry or with all entries zero.
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10f,m_objDashPattern,0f);
		createPopupMenu() ;
		this.m_nYAxisData = 1 ;
	}

	/**
	 * Copies the capital management settings from the backtest UI, so m_objCProbackTestClass must
	 * be set first. In percentage mode, quantities keep their previous value because each trade is
	 * sized later by getNoOfShares. In fixed mode, m_nMaxInvestedCapital is left unchanged.
	 */
	private void setDefaultValues()
	{
		m_bInvestPercCap=m_objCProbackTestClass.m_objCapitalManagementUI.getInvestPercCapFlag();
		if(!m_bInvestPercCap)
		{
			m_nBuyQuantity=m_objCProbackTestClass.m_objCapitalManagementUI.getBuyQty();
			m_nShortQuantity=m_objCProbackTestClass.m_objCapitalManagementUI.getShortQty();
		}
		else
			m_nMaxInvestedCapital=m_objCProbackTestClass.m_objCapitalManagementUI.getMaxLimitOfInvestment();

		// Snapshot used as a floor in percentage mode: capital may not fall below initial capital
		// minus this amount. For example, 10000 initial with 4000 maximum invested gives a floor
		// of 6000.
		m_nInitialMaxInvestedCapital=m_nMaxInvestedCapital;
		m_nInitialCapital=m_objCProbackTestClass.m_objCapitalManagementUI.getInitialCapital();
		m_bReInvestProfit=m_objCProbackTestClass.m_objCapitalManagementUI.getReInvestProfitFlag();
		m_bRoundedLowerSecurity=m_objCProbackTestClass.m_objCapitalManagementUI.getRoundedLowerSecurityFlag();
		m_nOrderFee=m_objCProbackTestClass.m_objCapitalManagementUI.getOrderFee();
		m_nMinimalOrderFee=m_objCProbackTestClass.m_objCapitalManagementUI.getMinimalOrderFee();

		// Starts the next run flat, with no pending fee.
		m_nPosition=-1;
		m_nCurrentCapital=m_nInitialCapital;
		m_bStartFlagForBrokerage=false;


	}

	public void setChartTemplateType(int type)
	{
		m_nChartTemplateType = type ;
	}
	/**
	 * Loads fresh settings and forces a full rebuild over ticks 0 to size. It then copies the
	 * visible range from the first plotter in the vector, so this panel scrolls with it, and hands
	 * the new series to the plotter. m_objPlotter must already be set.
	 */
	protected void reComputeEquityCurve(CProbackTestClass objProbackClass)
	{
		m_objCProbackTestClass = objProbackClass ;
		this.setDefaultValues();
		m_bSaveVector=true;
		Vector data = this.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(),
				0, m_objMainFrameClass.m_objData.size(), -1, m_objPlotter.m_nPx, m_objPlotter.m_nPy) ;

		m_objPlotter.m_nEndIndex = m_objMainFrameClass.m_objNewPlotterVector.get(0).m_nEndIndex ;
		m_objPlotter.m_nStartIndex = m_objMainFrameClass.m_objNewPlotterVector.get(0).m_nStartIndex ;
		m_objPlotter.getDataToPlot(data) ;
		m_objPlotter.setNewPlotterMinMax() ;
		m_objPlotter.start() ;

	}
	protected void setProbackTestClass(CProbackTestClass objProbackClass)
	{
		m_objCProbackTestClass = objProbackClass ;
		setDefaultValues();
	}
	protected CProbackTestClass getBackTestClass()
	{
		return m_objCProbackTestClass ;
	}
	protected float getInitialCapital()
	{
		return m_nInitialCapital ;
	}
	public synchronized void setLTPMin(float min)
	{
	}
	public synchronized void setLTPMax(float max)
	{
	}
	public synchronized int getType()
	{
		return 0;
	}
	/**
	 * The bracketed backtest description makes this string differ between runs; valueAt passes it
	 * through stringConverter, and getComponentsList uses it as a property key prefix.
	 */
	public synchronized String toString()
	{
		if (m_objCProbackTestClass != null) {
			String configuration = "EquityCurve" + " [" + m_objCProbackTestClass.toString()+ "]";
			return configuration;
		}
		return "EquityCurve";
	}



	/**
	 * Splits the text at the first '[' or digit, looks up the part before it in the current
	 * resource bundle, and appends the rest unchanged. For example, "EquityCurve [x]" splits into
	 * "EquityCurve " and "[x]", and the trimmed key "EquityCurve" is translated. A missing key
	 * makes getString throw MissingResourceException.
	 */
	public String stringConverter(String stringValue)
	{
		String outputString = "";
		String parameters = "";
		int i = 0 ;
		for(i=0;i<=stringValue.length()-1;i++)
		{
			char ch = stringValue.charAt(i);
			if (ch == '[' || ch == '0' || ch == '1' || ch == '2' || ch == '3'
					|| ch == '4' || ch == '5' || ch == '6' || ch == '7'
							|| ch == '8' || ch == '9') {
				break;
			}
		}
		// No '[' or digit was found, so the whole string becomes the key, and that branch looks it
		// up untrimmed.
		if (i == stringValue.length())
		{
			outputString = stringValue;
			parameters = "";
		}
		else
		{
			for(int j=0;j<i;j++)
				outputString=outputString+ String.valueOf(stringValue.charAt(j));
			for(int j=i;j<=stringValue.length()-1;j++)
				parameters = parameters + String.valueOf(stringValue.charAt(j));
		}

		if(parameters=="")
			outputString=String.valueOf(m_objMainFrameClass.m_objCurrentResourceBundle.getString(outputString));
		else
			outputString=String.valueOf(m_objMainFrameClass.m_objCurrentResourceBundle.getString(outputString.trim()))+ parameters;
		return outputString;
	}
	/**
	 * Handles a new live tick after the series is built. With n ticks the series has n entries, so
	 * when tick n+1 arrives the index is n-1, the tick the build loop skipped. Processing it
	 * appends one entry, which brings the sizes back into line so that repeated calls with the
	 * same tick count return early.
	 */
	public synchronized void computeLastTick(Vector<Tick> ticks)
	{
		try
		{
			if(!(m_objDataValue.isEmpty() || m_objDataValue == null))
			{
				if(ticks.size()==m_objDataValue.size())
				{
					return;
				}
				// While this is true, addValuesInOrderListVector sends trades to
				// m_objTrade.putTrade instead of storing them in m_objTradeInfoListVector.
				this.m_bRealTime = true ;
				int index=ticks.size()-2;
				float LTP=ticks.get(index).m_nLTP;
				float previousLTP=ticks.get(index - 1).m_nLTP;
				// Fetched before generateEquityCurve appends, so this is the former closing entry,
				// which is then overwritten with the new capital too.
				float currentVal[]=(float [])m_objDataValue.lastElement();
				generateEquityCurve(index,LTP,previousLTP);
				currentVal[0] = m_nCurrentCapital ;
				this.m_bRealTime = false ;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Only the tick data is used; the geometry and range arguments do not affect the result. It
	 * rebuilds when a rebuild is forced or the series is empty, and otherwise returns the cached
	 * vector. The vector returned is the field itself, shared with the caller.
	 */
	public synchronized Vector computeCoordinates(Vector<Tick> data, int width, int height, int startIndex,
			int endIndex, int period, float px, float py)
			{
		if (m_bSaveVector == true || !(m_objDataValue != null &&! m_objDataValue.isEmpty()) || m_bSaveVector == true){
			m_nCurrentCapital=m_nInitialCapital;
			m_bCapitalChangeFlag = true ;
			m_objDetailedReportVector.clear();
			m_objDataValue.clear();
			m_objDataValue=null;
			// Sizes the vector to 1.2 times the tick count and grows it by 0.2 times that count;
			// for example, 1000 ticks give a capacity of 1200 that grows by 200.
			m_objDataValue=new Vector(Math.round(((float)(data.size())*(float)1.2)),Math.round(((float)data.size())*(float)0.2));
			m_nSignalCounter = 0 ;

			float currentLTP=0;
			float previousLTP=0;
			int index;
			// Stops before the last tick, which may still be forming; computeLastTick processes it
			// once the next tick exists.
			for(index=0;index<data.size()-1;index++)
			{
				try
				{
					currentLTP=data.get(index).m_nLTP;
					// At index 0 the previous price equals the current one, so the first tick
					// moves capital by zero.
					previousLTP=currentLTP ;
					if(index-1 >=0)
						previousLTP=data.get(index - 1).m_nLTP;

					generateEquityCurve(index,currentLTP,previousLTP);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Appends the closing entry that repeats the final capital; it is based on the last
			// processed tick, and with no ticks it records the initial capital.
			if(currentLTP >= 0)
				m_objDataValue.add(new float[]{m_nCurrentCapital});
			else
				m_objDataValue.add(new float[]{m_nInitialCapital});
			m_bSaveVector=false;
		}
		return m_objDataValue;

	}

	/**
	 * Opens a long position at the current price, closing a short first if one is held. The fee is
	 * quantity times the fee percent times the price over 100, raised to the minimum fee when the
	 * quantity is positive. For example, 100 shares at 20 with a 0.5 fee give 10, or 15 if the
	 * minimum is 15.
	 */
	private void evaluateBuy(float currentLTP, float previousLTP)
	{
		{
			this.m_nSignalCounter++ ;
			m_nBuyPrice=currentLTP;
			float fee;

			if(m_nPosition==1)
			{
				// The short is closed at the buy price, using the move from the previous price.
				evaluateExitShort(m_nBuyPrice,previousLTP);
			}

			if(m_bInvestPercCap)
				m_nBuyQuantity =getNoOfShares(m_nMaxInvestedCapital, m_nBuyPrice);

			fee=m_nBuyQuantity*m_nOrderFee*m_nBuyPrice*0.01f;
			if(fee < m_nMinimalOrderFee && m_nBuyQuantity > 0 )
				fee=m_nMinimalOrderFee;

			// In percentage mode, the fee is taken only if capital stays at or above the floor
			// plus the fee; otherwise capital is frozen for the rest of the run.
			if(m_bInvestPercCap && m_bCapitalChangeFlag)
			{
				if(m_nInitialCapital-m_nInitialMaxInvestedCapital+fee <= m_nCurrentCapital)
					m_nCurrentCapital-=fee;
				else
					m_bCapitalChangeFlag = false ;
			}

			if(!m_bInvestPercCap && m_bCapitalChangeFlag)
			{
				if(fee <= m_nCurrentCapital)
					m_nCurrentCapital-=fee;
				else
					m_bCapitalChangeFlag = false ;
			}
			m_nPosition=0;

			m_bStartFlagForBrokerage=true;

		}


	}
	/**
	 * Closes the long position. change is only the last price move, because earlier moves were
	 * already added by evaluateTickCalc. profit covers the whole trade less the entry and exit
	 * fees; for example, 100 shares bought at 20 and sold at 22 with a 10 fee give 200 minus 20,
	 * which is 180.
	 */
	private void evaluateSell(float currentLTP, float previousLTP)
	{
		{
			this.m_nSignalCounter++ ;
			float fee,change,profit;

			change=m_nBuyQuantity*currentLTP-m_nBuyQuantity*previousLTP;
			// The fee is based on the buy price, matching the entry fee, not the exit price.
			fee=m_nBuyQuantity*m_nOrderFee*m_nBuyPrice*0.01f;
			if(fee < m_nMinimalOrderFee && m_nBuyQuantity > 0 )
				fee=m_nMinimalOrderFee;

			profit=m_nBuyQuantity*(currentLTP-m_nBuyPrice)-(2*fee);

			// When reinvesting, any profit or loss resizes the next percentage trade; otherwise
			// only losses shrink it.
			if(m_bReInvestProfit || (!m_bReInvestProfit && profit<0))
				m_nMaxInvestedCapital+=profit;

			// The fee is subtracted when this tick also carried a buy signal, or when no capital
			// update has charged the position's second fee since it was opened.
			if(	m_bBuyBrokerage || ( (!m_bBuyBrokerage) && m_bStartFlagForBrokerage) )
			{

				if(m_bInvestPercCap && m_bCapitalChangeFlag)
				{
					if(m_nInitialCapital-m_nInitialMaxInvestedCapital+fee-change <= m_nCurrentCapital)
						m_nCurrentCapital+=change-fee;
					else
						m_bCapitalChangeFlag  = false ;
				}

				if(!m_bInvestPercCap && m_bCapitalChangeFlag)
				{
					if(m_nCurrentCapital+change-fee>=0)
						m_nCurrentCapital+=change-fee;
					else
						m_bCapitalChangeFlag = false ;
				}
				m_bStartFlagForBrokerage=false;
			}

			else
			{
				if(m_bInvestPercCap && m_bCapitalChangeFlag)
				{
					if(m_nInitialCapital-m_nInitialMaxInvestedCapital-change <= m_nCurrentCapital)
						m_nCurrentCapital+=change ;
					else
						m_bCapitalChangeFlag  = false ;
				}
				if(!m_bInvestPercCap && m_bCapitalChangeFlag)
				{
					if(m_nCurrentCapital+change>=0)
						m_nCurrentCapital+=change;
					else
						m_bCapitalChangeFlag = false ;
				}
			}
			m_nPosition=-1;

		}
	}
	/**
	 * Mirrors evaluateBuy for a short entry, closing an open long first at the short price. Here
	 * the fixed-quantity check requires capital minus the fee to stay at or above zero.
	 */
	private void evaluateShort(float currentLTP, float previousLTP)
	{
		{
			this.m_nSignalCounter++ ;
			m_nShortPrice=currentLTP;
			float fee;

			if(m_nPosition==0)
				evaluateSell(m_nShortPrice,previousLTP);

			if(m_bInvestPercCap)
				m_nShortQuantity =getNoOfShares(m_nMaxInvestedCapital, m_nShortPrice);

			fee=m_nShortQuantity*m_nOrderFee*m_nShortPrice*0.01f;
			if(fee < m_nMinimalOrderFee && m_nShortQuantity > 0 )
				fee=m_nMinimalOrderFee;

			if(m_bInvestPercCap && m_bCapitalChangeFlag)
			{
				if(m_nInitialCapital-m_nInitialMaxInvestedCapital+fee <= m_nCurrentCapital)
					m_nCurrentCapital-=fee;
				else
					m_bCapitalChangeFlag = false ;
			}

			if(!m_bInvestPercCap && m_bCapitalChangeFlag)
			{
				if(m_nCurrentCapital-fee>=0)
					m_nCurrentCapital-=fee;
				else
					m_bCapitalChangeFlag = false ;
			}
			m_nPosition=1;
			m_bStartFlagForBrokerage=true;
		}

	}
	/**
	 * Closes the short position. For example, 50 shares shorted at 40 and covered at 36 with a 5
	 * fee give a profit of 200 minus 10, which is 190.
	 */
	private void evaluateExitShort(float currentLTP, float previousLTP)
	{
		{
			this.m_nSignalCounter++ ;
			float fee,change,profit;
			// a short position gains when the price falls
			change=(m_nShortQuantity*previousLTP)-(m_nShortQuantity*currentLTP);
			fee=m_nShortQuantity*m_nOrderFee*m_nShortPrice*0.01f;
			if(fee < m_nMinimalOrderFee && m_nShortQuantity > 0 )
				fee=m_nMinimalOrderFee;
			profit=m_nShortQuantity*(m_nShortPrice-currentLTP)-(2*fee);

			if(m_bReInvestProfit || (!m_bReInvestProfit && profit<0))
				m_nMaxInvestedCapital+=profit;

			// Same fee rule as the long close, but the flag set by a short signal on this tick is
			// used.
			if(	m_bShortBrokerage || ( (!m_bShortBrokerage) && m_bStartFlagForBrokerage) )
			{
				if(m_bInvestPercCap && m_bCapitalChangeFlag)
				{
					if(m_nInitialCapital-m_nInitialMaxInvestedCapital+fee-change <= m_nCurrentCapital)
						m_nCurrentCapital+=change-fee;
					else
						m_bCapitalChangeFlag = false ;
				}

				if(!m_bInvestPercCap && m_bCapitalChangeFlag)
				{
					if(m_nCurrentCapital+change-fee>=0)
						m_nCurrentCapital+=change-fee;
					else
						m_bCapitalChangeFlag = false ;
				}
				m_bStartFlagForBrokerage=false;
			}
			else
			{
				if(m_bInvestPercCap && m_bCapitalChangeFlag)
				{
					if(m_nInitialCapital-m_nInitialMaxInvestedCapital-change <= m_nCurrentCapital)
						m_nCurrentCapital+=change;
					else
						m_bCapitalChangeFlag = false ;
				}

				if(!m_bInvestPercCap && m_bCapitalChangeFlag)
				{
					if(m_nCurrentCapital+change>=0)
						m_nCurrentCapital+=change;
					else
						m_bCapitalChangeFlag = false ;
				}
			}
			m_nPosition=-1;

		}

	}
	/**
	 * Marks an open position to market on a tick without a signal and does nothing when flat. For
	 * example, a long of 100 moving from 20 to 20.5 adds 50, while a short of the same size loses
	 * 50.
	 */
	private void evaluateTickCalc(float currentLTP, float previousLTP)
	{
		if (m_nPosition == 0 || m_nPosition == 1)
		{
			float change = 0;
			float fee = 0;
			float profit = 0;
			float qty = 0;

			if (m_nPosition == 1) {
				fee = m_nShortQuantity * m_nOrderFee * m_nShortPrice * 0.01f;
				if (fee < m_nMinimalOrderFee && m_nShortQuantity > 0) {
					fee = m_nMinimalOrderFee;
				}
				float currentVal = (m_nShortQuantity * currentLTP);
				float previousVal = (m_nShortQuantity * previousLTP);
				change = previousVal - currentVal;
			} else {
				fee = m_nBuyQuantity * m_nOrderFee * m_nBuyPrice * 0.01f;
				if (fee < m_nMinimalOrderFee && m_nBuyQuantity > 0) {
					fee = m_nMinimalOrderFee;
				}
				change = m_nBuyQuantity * currentLTP - m_nBuyQuantity* previousLTP;
			}

			// The first update after an entry also subtracts the position's second fee; the flag
			// is cleared afterwards even when capital is frozen.
			if (m_bStartFlagForBrokerage) {
				if (m_bInvestPercCap && m_bCapitalChangeFlag) {
					if (m_nInitialCapital - m_nInitialMaxInvestedCapital + fee
							- change <= m_nCurrentCapital)
						m_nCurrentCapital += change - fee;
					else
						m_bCapitalChangeFlag = false;
				}

				if (!m_bInvestPercCap && m_bCapitalChangeFlag) {
					if (m_nCurrentCapital + change - fee >= 0)
						m_nCurrentCapital += change - fee;
					else
						m_bCapitalChangeFlag = false;
				}
			} else {
				if (m_bInvestPercCap && m_bCapitalChangeFlag) {
					if (m_nInitialCapital - m_nInitialMaxInvestedCapital
							- change <= m_nCurrentCapital)
						m_nCurrentCapital += change;
					else
						m_bCapitalChangeFlag = false;
				}
				if (!m_bInvestPercCap && m_bCapitalChangeFlag) {
					if (m_nCurrentCapital + change >= 0)
						m_nCurrentCapital += change;
					else
						m_bCapitalChangeFlag = false;
				}
			}
			m_bStartFlagForBrokerage = false;
		}
	}

	/**
	 * Runs after the matching evaluate call, so m_nPosition is already the new state and maps to
	 * the code 0 for flat, 1 for long and 2 for short. totalQty includes any opposite position
	 * closed by a reversal; for example, buying 100 while short 50 gives 150 in total and 100 in
	 * position.
	 */
	private void addValuesInOrderListVector(int index,int totalQty, String signal, int positionQty, short signalType)
	{
		int position ;
		if(m_nPosition == 0)
			position = 1 ;
		else if(m_nPosition == 1)
			position = 2 ;
		else
			position = 0 ;
		String orderType = "";
		// index must be valid for the main tick data, or elementAt throws.
		long date=m_objMainFrameClass.m_objData.elementAt(index).m_nDateTime ;
		float ltp = m_objMainFrameClass.m_objData.elementAt(index).m_nLTP ;
		float orderValue =0;
		float ordrFeeOfProTrade =0;
		float ordrFeeOfPosition = 0;

		// With capital frozen, only a zero-quantity, zero-fee trade record is kept and the
		// detailed report gets no row.
		if (m_bCapitalChangeFlag == false) {
			m_objTradeInfo = new TradeInfo(m_objTradeInfo, (short) position,
					date, signalType, ltp, 0, 0);
			if (this.m_bRealTime) {
				m_objMainFrameClass.m_objTrade.putTrade(m_objTradeInfo);
			} else {
				this.m_objTradeInfoListVector.add(m_objTradeInfo);
			}
			return;
		}else {
			String dateStr=m_objMainFrameClass.timeInMills(m_objMainFrameClass.getTimeModifiedWithOffset(date), true, (short) 0, 0, (short) 0) ;
			orderType=signal ;
			float price = ltp ;
			// Exit fees are based on the entry price, so these prices match the fee bases used by
			// the evaluate methods; the order value still uses the current price.
			if(orderType.equalsIgnoreCase("Sell"))
				price = this.m_nBuyPrice ;
			else if(orderType.equalsIgnoreCase("ExitShort"))
				price = this.m_nShortPrice ;
			else if(orderType.equalsIgnoreCase("Buy") || orderType.equalsIgnoreCase("Short"))
				price  = ltp ;

			orderValue=ltp*totalQty ;
			ordrFeeOfProTrade = totalQty*m_nOrderFee*price*0.01f;
			ordrFeeOfPosition = positionQty*m_nOrderFee*price*0.01f;

			if(ordrFeeOfProTrade < m_nMinimalOrderFee && totalQty > 0 )
				ordrFeeOfProTrade=m_nMinimalOrderFee;

			if(ordrFeeOfPosition < m_nMinimalOrderFee && positionQty > 0 )
				ordrFeeOfPosition=m_nMinimalOrderFee;

			OrdersList order = new OrdersList(dateStr, orderType, ltp,	totalQty, orderValue, ordrFeeOfProTrade, index, positionQty , ordrFeeOfPosition, date, signalType);
			// Only orders with at least one unit and a non-negative price reach the detailed
			// report; the rest are logged as zero-quantity trade records.
			if ((totalQty >= 1) && (ltp >= 0)) {
				this.m_objDetailedReportVector.add(order);
				m_objTradeInfo = new TradeInfo(m_objTradeInfo, (short) position, date, signalType, ltp, ordrFeeOfProTrade, totalQty);
				if (this.m_bRealTime)
					m_objMainFrameClass.m_objTrade.putTrade(this.m_objTradeInfo);
				else
					this.m_objTradeInfoListVector.add(m_objTradeInfo);
			} else {
				m_objTradeInfo = new TradeInfo(m_objTradeInfo, (short) position, date, signalType, ltp, 0, 0);
				if (this.m_bRealTime)
					m_objMainFrameClass.m_objTrade.putTrade(m_objTradeInfo);
				else
					this.m_objTradeInfoListVector.add(m_objTradeInfo);

			}
		}

	}

	/**
	 * Vector.clone is shallow, so callers get their own list that shares the OrdersList objects.
	 */
	protected Vector getDetailedReportVector()
	{
		return ((Vector)m_objDetailedReportVector.clone()) ;
	}
	/**
	 * Returns the live list itself, not a copy.
	 */
	protected Vector getTradeInfoVector()
	{
		return m_objTradeInfoListVector ;
	}
	/**
	 * Returns without appending when the signal list is shorter than the index, so the series can
	 * end up shorter than the tick data. Checks run in a fixed order: buy, then long exits, then
	 * short, then short exits. A tick with both buy and sell signals therefore opens and then
	 * closes a long.
	 */
	private void generateEquityCurve(int index,float currentLTP,float previousLTP)
	{
		if(index > m_objMainFrameClass.getSignalStoreListVector().size()-1)
			return ;

		CSignalStoreClass signalObject=(CSignalStoreClass)m_objMainFrameClass.getSignalStoreListVector().elementAt(index);
		if (signalObject.isSellSignal()|| signalObject.isBuySiganl()|| signalObject.isSellShortSignal()|| signalObject.isExitShortSignal()||
				signalObject.isProfitStopSiganlForLongTrend() ||signalObject.isStopLossSiganlForLongTrend() ||signalObject.isTrailingStopSignalForLongTrend() ||signalObject.isInActivityStopSignalForLongTrend() ||
				signalObject.isProfitStopSiganlForShortTrend() ||signalObject.isStopLossSiganlForShortTrend() ||signalObject.isTrailingStopSignalForShortTrend() ||signalObject.isInActivityStopSignalForShortTrend() ){
			// Reset on every signal tick, so the same-tick fee rule looks only at this tick's
			// signals.
			m_bBuyBrokerage=false;
			m_bShortBrokerage=false;
			if(signalObject.isBuySiganl() )
			{
				m_bBuyBrokerage = true ;
				int qty = 0 ;
				// Must be read before evaluateBuy changes the position, so the order total
				// includes the short being reversed.
				if(m_nPosition==1)
				{
					qty =qty+ m_nShortQuantity ;
				}
				this.evaluateBuy(currentLTP, previousLTP);
				this.addValuesInOrderListVector(index, qty + m_nBuyQuantity, "Buy", m_nBuyQuantity , (short)1);
			}
			if (m_nPosition==0)
			{
				if (signalObject.isSellSignal()||signalObject.isProfitStopSiganlForLongTrend() ||
						signalObject.isStopLossSiganlForLongTrend() || signalObject.isTrailingStopSignalForLongTrend()||
							signalObject.isInActivityStopSignalForLongTrend()) {
					// A long opened on this very tick has no earlier price move, so the current
					// price is passed as the previous one and the change is zero.
					if (signalObject.isBuySiganl())
						this.evaluateSell(currentLTP, currentLTP);
					else
						this.evaluateSell(currentLTP, previousLTP);

					this.addValuesInOrderListVector(index, m_nBuyQuantity, "Sell", m_nBuyQuantity, getSignal(signalObject));
				}
			}
			if (signalObject.isSellShortSignal())
			{
				m_bShortBrokerage = true ;
				int qty = 0 ;
				if(m_nPosition==0)
				{
					qty =qty+ m_nBuyQuantity ;
				}
				// A long opened on this tick is closed inside evaluateShort, so the previous price
				// is set to the current one for the same reason.
				if(signalObject.isBuySiganl()&&m_nPosition==0){
					this.evaluateShort(currentLTP, currentLTP);
				}else{
					this.evaluateShort(currentLTP, previousLTP);
				}
				this.addValuesInOrderListVector(index, qty + m_nShortQuantity, "Short", m_nShortQuantity ,(short)3);
			}
			if (m_nPosition == 1) {
				if (signalObject.isExitShortSignal()
						|| signalObject
								.isProfitStopSiganlForShortTrend()
						|| signalObject
								.isStopLossSiganlForShortTrend()
						|| signalObject
								.isTrailingStopSignalForShortTrend()
						|| signalObject
								.isInActivityStopSignalForShortTrend()) {
					// A short opened on this tick gets a zero price move when it is exited here.
					if (signalObject.isSellShortSignal())
						this.evaluateExitShort(currentLTP,
								currentLTP);
					else
						this.evaluateExitShort(currentLTP,
								previousLTP);
					this.addValuesInOrderListVector(index,
							m_nShortQuantity, "ExitShort",
							m_nShortQuantity,
							getSignal(signalObject));
				}
			}
		}
		else
		{
			// Ticks without any signal only move capital with the open position.
			evaluateTickCalc(currentLTP, previousLTP);
		}
		// A negative price records the initial capital instead of the running capital.
		if(currentLTP>=0)
			m_objDataValue.add(new float[]{m_nCurrentCapital});
		else
			m_objDataValue.add(new float[]{m_nInitialCapital});
	}


	/**
	 * Maps the first matching exit flag to a report code: 2 sell, 4 exit short, 5 profit stop, 6
	 * stop loss, 7 trailing stop, and 8 for an inactivity stop or no match. Entries use the fixed
	 * codes 1 and 3 in generateEquityCurve.
	 */
	private short getSignal(CSignalStoreClass signalObject)
	{
		short signal = 8 ;
		if(signalObject.isSellSignal())
			signal = 2 ;
		else if(signalObject.isExitShortSignal())
			signal = 4 ;
		else if(signalObject.isProfitStopSiganlForLongTrend()|| signalObject.isProfitStopSiganlForShortTrend())
			signal = 5;
		else if(signalObject.isStopLossSiganlForLongTrend() || signalObject.isStopLossSiganlForShortTrend() )
			signal = 6 ;
		else if(signalObject.isTrailingStopSignalForLongTrend() || signalObject.isTrailingStopSignalForShortTrend() )
			signal = 7 ;
		else if(signalObject.isInActivityStopSignalForLongTrend() || signalObject.isInActivityStopSignalForShortTrend() )
			signal = 8 ;

		return signal ;
	}
	/**
	 * Sizes a percentage-mode trade so that the amount plus the fee fits the capital. For example,
	 * 10000 at price 50 with a 0.5 fee gives 1000000 divided by 5025, about 199.0, so rounding
	 * down yields 198 and rounding up yields 199.
	 */
	private int getNoOfShares(float maxInvestedCap , float price)
	{
		int maxCanBuy = 0 ;
		if(this.m_bRoundedLowerSecurity)
			maxCanBuy = (int)Math.floor(((maxInvestedCap*100)/(price*(100L+m_nOrderFee))))-1 ;
		else
			maxCanBuy =(int) Math.ceil(((maxInvestedCap*100)/(price*(100L+m_nOrderFee)))) -1  ;
		// If the percentage fee on that quantity falls below the minimum, the minimum is deducted
		// instead; with a minimum of 60, 9940 divided by 50 is 198.8, which gives 197 when
		// rounding down.
		if(maxCanBuy*m_nOrderFee*price*0.01f < this.m_nMinimalOrderFee)
		{
			// the minimal fee applies, so it is taken off the capital before dividing
			if(this.m_bRoundedLowerSecurity)
				maxCanBuy = (int)Math.floor((maxInvestedCap - this.m_nMinimalOrderFee)/price)-1 ;
			else
				maxCanBuy = (int)Math.ceil((maxInvestedCap - this.m_nMinimalOrderFee)/price) -1  ;
		}
		// A price of 0 makes the float division infinite and the int cast huge, so this check sets
		// such results, and any result of 0 or less, to zero shares.
		if(maxCanBuy <=0 || price == 0)
		{
			maxCanBuy = 0 ;
			price = 0 ;
		}
		return maxCanBuy ;
	}

	/**
	 * Delegates to ChartGenerator with the plotter's global maximum and minimum as the vertical
	 * scale; period and repaintMode are not used.
	 */
	public synchronized void draw(Graphics gr, Vector data, int width, int height, int startIndex,
			int endIndex, int period, float px, float py,int repaintMode)
			{
				m_objChartGenerator.generateChart(gr, data, width, height, startIndex,
				 endIndex, px, py,m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0, m_nChartTemplateType, m_nYAxisData, this.m_objPlotter, m_objUpTrendColor,
					m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize) ;
	}
	public int getBuyQty()
	{
		return m_nBuyQuantity ;
	}
	public int getShortQty()
	{
		return m_nShortQuantity ;
	}
	public int getSignalCounter()
	{
		return m_nSignalCounter ;
	}
	/**
	 * Returns the lot fee when the future flag is set, and the percentage order fee otherwise.
	 */
	public float getBrokerageFee()
	{
		if(this.m_bFutureFlag)
			return m_nLotFee;
		else
			return m_nOrderFee;
	}

	/**
	 * Rebuilds the menu on every call. The AWT menu is added to the plotter only when it has no
	 * parent yet, and the Swing menu is used when no AWT menu exists. This call also records the
	 * plotter that later menu actions use.
	 */
	public void showPopMenu(MouseEvent mEvent,Plotter plotter)
	{
		createPopupMenu() ;
		if(this.m_objPopupMenu!=null)
		{
			if(null==this.m_objPopupMenu.getParent())
			{
				plotter.add(m_objPopupMenu);
			}
			this.m_objPopupMenu.show(plotter, mEvent.getX(), mEvent.getY());
		}
		else
			this.m_objJPopupMenu.show(plotter, mEvent.getX(), mEvent.getY());

		m_objPlotter=plotter;

	}
	public synchronized int getPeriod()
	{
		return 0;
	}
	/**
	 * Builds the label as the translated name plus the formatted capital at startIndex+index, or
	 * returns an empty string outside the series.
	 */
	public String valueAt(int index, int startIndex, int visibleCount)
	{
		if(index < 0 || index+startIndex >  m_objDataValue.size()-1)
			return "" ;
		else
		{
			return stringConverter(this.toString())+":"+m_objPlotter.m_objNumberFormat.format((((float[])(m_objDataValue.get(index+startIndex)))[0]));
		}

	}
	public String []getArray(int offset)
	{

		return null;
	}
	/**
	 * Flags the plotter with setCheckRepaint(1) before repainting so the new stroke is drawn.
	 */
	public void setIndicatorStroke(Plotter plotter)
	{
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10f,m_objDashPattern,0f);
		plotter.setCheckRepaint(1);
		plotter.repaint();
	}
	/**
	 * This method is used to load template.
	 */

	public void loadTemplateObject(String templateName,TGraph mainFrameClass)
	{
		this.m_objMainFrameClass = mainFrameClass ;
		StringTokenizer tokens = new StringTokenizer(templateName, "#");
		String indicatorVisibleString = tokens.nextToken();
		String nextToken = tokens.nextToken();
		StringTokenizer tempTokens = new StringTokenizer(nextToken, "|");
		tempTokens.nextToken();
		String width = tempTokens.nextToken();
		this.m_nLineWidth=Float.parseFloat(width);
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(tempTokens.nextToken());
		m_objDashPattern[1] = Float.parseFloat(tempTokens.nextToken());
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10f,m_objDashPattern,0f);
		String colorUpStr = tempTokens.nextToken();
		String colorDownStr = tempTokens.nextToken();
		if(tempTokens.hasMoreTokens())
			m_nChartTemplateType = Integer.parseInt(tempTokens.nextToken());
		else
			m_nChartTemplateType = 1 ;
		float percentage = -1  ;
		if (tempTokens.hasMoreTokens())
			percentage = Float.parseFloat(tempTokens.nextToken());
		if(tempTokens.hasMoreTokens())
			m_nPointChartSize = Integer.parseInt(tempTokens.nextToken());

		m_objUpTrendColor=GeneralMethods.getColorFromString(colorUpStr);
		m_objDownTrendColor=GeneralMethods.getColorFromString(colorDownStr);
		createPopupMenu() ;
		// Registration and addPlotter must come before lastElement, so that the plotter just
		// created is the one configured.
		m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
		mainFrameClass.addPlotter(this,percentage);
		Plotter currentPlotter = (Plotter)mainFrameClass.m_objNewPlotterVector.lastElement();
		currentPlotter.setConfigFrame(this);
		mainFrameClass.m_objEquityCurvePlotter = currentPlotter ;

		while(tokens.hasMoreTokens())
		{
			String nextTokenForIndicator = tokens.nextToken();
			StringTokenizer tokens1=new StringTokenizer(nextTokenForIndicator, "|");
			int typeOfTemplate = Integer.parseInt(tokens1.nextToken());
			if(typeOfTemplate ==3 )
			{
				//compute tool templateString
				if(indicatorVisibleString.equals("true"))
				{
					String toolName = tokens1.nextToken();
					try {
						// The class is looked up by name in the Chart package; a failure on one
						// token is printed and the next token is still processed.
						Tools objTool = (Tools)Class.forName("Chart."+toolName).newInstance();
						objTool.loadTemplateObject(nextTokenForIndicator, mainFrameClass);
						currentPlotter.m_objToolsTickListVector.addElement(objTool) ;

					}
					catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
			else
			{
				String indicatorName = tokens1.nextToken() ;
				//compute indicator templateString
				try {
					Indicator indicator = (Indicator)Class.forName("Chart."+indicatorName).newInstance();
					indicator.loadTemplateObject(nextTokenForIndicator,mainFrameClass);
					currentPlotter.m_objIndicatorConfigListVector.add(indicator); 

					// Re-reads the indicator just added from the plotter's list so it can be
					// registered with its own config frame under its class name.
					GeneralConfigFrameInterface configIndicator = (GeneralConfigFrameInterface)currentPlotter.m_objIndicatorConfigListVector.elementAt(currentPlotter.m_objIndicatorConfigListVector.size()-1);

					String className = configIndicator.getIndicatorClassName();
					
					GeneralConfigFrameClass configFrameClass=new GeneralConfigFrameClass();
					configFrameClass.m_objIndicator=configIndicator;
					
					configFrameClass.m_objPlotter=currentPlotter;
					configFrameClass.m_objIndicatorConfigListVector =(Vector)currentPlotter.m_objIndicatorConfigListVector.clone();
						currentPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(className, configFrameClass);

						boolean checkStudyUsed=configIndicator instanceof Indicator ? true:false;

					if(checkStudyUsed)
						((Indicator)configIndicator).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
				}
				catch (Exception e) {
					e.printStackTrace();
				}

			}

		}
		setIndicatorStroke(currentPlotter);

	}
	/**
	 * Writes the fields in the order loadTemplateObject reads them. getClass().getName() yields
	 * "Chart.EquityCurve". The floating value is the plotter's share of the centre panel height;
	 * for example, 150 out of 600 gives 25.0.
	 */
	public String saveConfigurationString()
	{
		String configString = "";
		String width = String.valueOf(this.m_nLineWidth);
		String style0 = String.valueOf(this.m_objDashPattern[0]);
		String style1 = String.valueOf(this.m_objDashPattern[1]);
		String colorUpStr = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String colorDownStr = GeneralMethods.getStringFromColor(m_objDownTrendColor) ;
		String type = String.valueOf(this.m_nChartTemplateType) ;
		String floating = String.valueOf(((float)m_objPlotter.getHeight()/this.m_objMainFrameClass.m_objCenterPanel.getHeight())*100);
		configString = "@#|"+getClass().getName() +"|"+width + "|" + style0 + "|" + style1 + "|" + colorUpStr +"|" + colorDownStr + "|"+ type +"|"+floating +"|"+m_nPointChartSize;

		return configString;
	}

	public void setGeneralConfigPanel(Plotter plotterPanel)
	{
		this.m_objPlotter = plotterPanel;
	}
	/**
	 * Keeps the caller's dash array itself, so later changes to that array affect saved settings,
	 * although the stroke is rebuilt only here.
	 */
	public void setWidthAndStyle(float width,float [] pattern)
	{
		this.m_nLineWidth = width;
		this.m_objDashPattern = pattern;
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10f,m_objDashPattern,0f);
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();
	}
	public float getWidth()
	{
		return m_nLineWidth;
	}
	public float [] getDashPattern()
	{
		return m_objDashPattern;
	}

	public void setPeriod (float[] array, int num){}
	public void setComputeFlag(boolean flag){}
	/**
	 * Only colours[0] and colours[1] are used, for the up and down trend; restarting the plotter
	 * redraws with them.
	 */
	public void setColor(Color [] colors,int type)
	{
		this.m_objUpTrendColor = colors[0];
		this.m_objDownTrendColor =colors[1];
		m_objPlotter.start();
	}
	/**
	 * masterIndex 0 changes the chart type and rescales the plotter; 1 adds the price indicator
	 * stored under key itemIndex, where 0 does nothing; 9 sets the point size to 2 times itemIndex
	 * plus 2, so items 0, 1 and 2 give sizes 2, 4 and 6.
	 */
	public void setMethodType(int itemIndex, int masterIndex)
	{
		if(masterIndex == 0)
		{
			this.m_nChartTemplateType = GeneralMethods.setChartType(itemIndex) ;

			GeneralMethods.setConfigFrame(this.m_objMainFrameClass, this.getIndicatorClassName(), this.getIndicatorClassName(), this.m_objPlotter,this) ;
			m_objPlotter.setNewPlotterMinMax() ;
			m_objPlotter.start() ;
		}
		else if (masterIndex == 1)
		{
			if (itemIndex == 0)
				return;

			m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(itemIndex))) , m_objPlotter);
		}
		else if(masterIndex == 9)
		{
			m_nPointChartSize = itemIndex+itemIndex+2 ;
			m_objPlotter.start() ;
		}

	}
	public String getComponentsList()
	{
		int chartTypeIndex = GeneralMethods.getChartTypeIndex(this.m_nChartTemplateType) ;
		// This key uses toString(), which includes the backtest description once set, while the
		// constructor reads under the plain class name.
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString()+"_"+"SetDefault",String.valueOf(false))).booleanValue();

		String chartTypes = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		String priceInidcatorsList = "" ;
		for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++)
		{
			priceInidcatorsList = priceInidcatorsList + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
		}
		String styleString = GeneralMethods.styleWidthHideAndShow(this.m_objMainFrameClass, this.m_nChartTemplateType, m_nLineWidth,m_objDashPattern,m_nPointChartSize) ;

		// Builds the config frame layout from the style part plus a chart type combo entry, whose
		// '~'-separated choices are selected by chartTypeIndex.
		String configString=styleString+
		"#|5001|"+
		m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+
		5004+"|"+0+"|"+0+"|"+chartTypes+"|"+String.valueOf(chartTypeIndex);
		return configString ;
	}

	/**
	 * Capital management is switched off only when the backtest positions plotter is also gone and
	 * a backtest is attached.
	 */
	public void deleteIndicator()
	{
		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter) ;
		m_objMainFrameClass.m_objEquityCurvePlotter = null ;
		if( m_objMainFrameClass.m_objBackTestPositionsPlotter == null && m_objCProbackTestClass!=null)
			m_objCProbackTestClass.m_objCapitalManagementUI.setActivateCapitalManagementCheckBox(false);
	}
	/**
	 * Refills and returns the same array on every call, so earlier callers see later colour
	 * changes.
	 */
	public Color[] getIndicatorsColor()
	{
		this.m_objColor[0] = m_objUpTrendColor ;
		this.m_objColor[1] = m_objDownTrendColor ;
		return m_objColor ;
	}
	public int getChartType()
	{
		return this.m_nChartTemplateType ;
	}

	public int getYAxisData()
	{
		return this.m_nYAxisData ;
	}
	public String getIndicatorClassName()
	{
		return("EquityCurve");
	}
	public void setIndicatorName(String name)
	{
	}
	/**
	 * The three command strings match those given to the popup menu in createPopupMenu. The
	 * detailed report command needs m_objCProbackTestClass to be set and hides the backtest
	 * creation window before generating the report.
	 */
	public void actionPerformed(ActionEvent ae)
	{
		if (ae.getActionCommand().equals("ConfigureEquityCurve"))
			GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);

		if (ae.getActionCommand().equals("DeleteAllTools")) {
			m_objPlotter.m_objToolsTickListVector.removeAllElements();
			m_objPlotter.start();
		}
		if (ae.getActionCommand().equals(this.DETAILED_REPORT_CONFIGURE_STRING))
		{
			if(m_objMainFrameClass.getProbackTestCreation().isVisible())
				m_objMainFrameClass.getProbackTestCreation().setVisible(false);
			m_objCProbackTestClass.m_objCapitalManagementUI.setDetailedReportCheckBox(true) ;
			m_objCProbackTestClass.m_objCapitalManagementUI.generateDetailedReport(this);
		}

	}
	public void setStudiesUsed(Plotter plotterPanel,GeneralConfigFrameInterface indicator)
	{

	}
	public void createHorizontalLine(){}
	public Vector getIndicatorVector()
	{
		return m_objDataValue;
	}
	public Vector getNewPlotterIndicatorVector()
	{
		return m_objDataValue;

	}
	public void computeCoordinates(Graphics gr, Vector vec, int width, int height, int startIndex,
			int endIndex, int period, float px, float py, int type,Vector<Tick> ticks){}
	public void setIndicatorMaxMinValue(float minValue,float maxValue){}
	public float getIndicatorMax()
	{
		return 0;
	}
	public float getIndicatorMin()
	{
		return 0;
	}
	/**
	 * Reads the entry before index, so index 0 throws.
	 */
	public float getNearestLocation(int index, float newY)
	{
		return ((float[])m_objDataValue.get(index-1))[0];
	}
	public String[] getOperandNamesList()
	{
		return new String[]{this.toString()};
	}
	public int[] getOperandDataIndexsList()
	{
		return new int[]{0};
	}
	/**
	 * Returns the chart's default Y value outside the series; each entry holds one element, so
	 * only offset 0 is valid.
	 */
	public float getValue(int index,int offset)
	{
		if (index < 0 || index > m_objDataValue.size() - 1)
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		return ((float[]) m_objDataValue.elementAt(index))[offset];
	}
	public int getCount()
	{
		return 0;
	}
	public String getIndicatorName()
	{
		return this.toString() ;
	}
	/**
	 * Same as getValue, but the position is shifted by the visible start index.
	 */
	public float getValue(int index, int offset, int startIndex, int visibleCount)
	{
		if(index < 0 || startIndex+index >  m_objDataValue.size()-1)
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE ;
		else
		{
			return (((float[])(m_objDataValue.get(startIndex+index)))[offset]);
		}

	}
	public void createSupportIndicators(GeneralizeConfigFrame generalConfigFrame)
	{
	}
	public GeneralConfigFrameInterface getMainIndicator()
	{
		return this;
	}
	/**
	 * An empty series makes the next computeCoordinates call rebuild it.
	 */
	public void clearAllVector()
	{
		m_objDataValue.clear();
	}
	public float[] getPeriodArray()
	{
		return null;
	}
	/**
	 * Builds either an AWT or a Swing menu with the same commands, chosen by the main frame's web
	 * flag; only the chosen field is replaced.
	 */
	private void createPopupMenu()
	{
		if(!this.m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
		{
			this.m_objPopupMenu = new IndicatorPopupMenu() ;
			this.m_objPopupMenu.initialize("ConfigureEquityCurve",null,"DeleteAllTools",this.DETAILED_REPORT_CONFIGURE_STRING, null, null,null,this, m_objMainFrameClass);
		}
		else
		{
			this.m_objJPopupMenu = new IndicatorJPopupMenu() ;
			this.m_objJPopupMenu.initialize("ConfigureEquityCurve",null,"DeleteAllTools",this.DETAILED_REPORT_CONFIGURE_STRING, null, null,null,this, m_objMainFrameClass);
		}

	}
	/**
	 * Only type 100 is acted on; it saves the current style under the same eight keys the
	 * constructor reads, prefixed with the class name.
	 */
	public void setCheckFlag(boolean checkflag, int type)
	{
		if (type == 100)
		{
			this.m_bDefaultValues = checkflag ;
			String keys[]={"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Chart Type","SetDefault","Point Size"};
			Object values[]={m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],
					this.m_nChartTemplateType,m_bDefaultValues,this.m_nPointChartSize};
			//-----to store the property ----//
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass,keys,values,this.getIndicatorClassName());
		}

	}
	public boolean getCheckFlag(int type)
	{
		return m_bDefaultValues;
	}
	public int getChartTemplateType()
	{
		return this.m_nChartTemplateType ;
	}
	public void setPreviousChartTemplateType(int type) {}

	public int getPreviousChartTemplateType()
	{
		return 0;
	}
	public float getValueForPivotpointIntraDay(int dateForpriceInputSelectedForSPIndi,int index )
	{
		return 0 ;
	}

	/**
	 * Joins the price indicator names stored under keys "0" up to size minus 1, each followed by
	 * '~'; for example, two names give "A~B~".
	 */
	public String getIndicatorString() {
		String priceInidcatorsList = "" ;
		for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++)
		{
			priceInidcatorsList = priceInidcatorsList + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
		}
		return  priceInidcatorsList;
	}

}
