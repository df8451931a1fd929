package Chart;

@SuppressWarnings("serial")
class CStopConditionStoreClass {
	/**
	 * Holds per-trade state that is shared across successive calls to the evaluate methods. One
	 * instance should track one open position at a time, with resetInActivityCounterPeriod called
	 * when that position is opened.
	 */
	private int 		m_nInActivityCounterPeriod = 0;
	/**
	 * Starts at 0. For a short, nothing is lower than that, so the extreme never moves until a
	 * reset seeds it with a real price.
	 */
	private float		m_nTrailingAmount = 0;
	private Stops		m_objStops;
	private boolean		m_bInActivityCheck = true;
	
	public CStopConditionStoreClass(Stops objStops){
		this.m_objStops = objStops;
	}
	
	// f_nCounter: 0 = BUY, 1 = SHORT
	protected boolean evaluateProfitStopCondition(int index, float f_nBuyOrShortPrice, float f_nCurrentPrice, Stops objStops, short f_nCounter )
	{
		float l_nProfitTarget	= 0;
		// Stops target is a percentage target
		if (objStops.getProfitTargetPriceAndPercentageSelection().equalsIgnoreCase("%")) {
			// Example: buy price 200 and profit target 5 with "%" give a target amount of 10. A
			// buy then triggers at 210 or higher, and a short at 190 or lower.
			l_nProfitTarget = f_nBuyOrShortPrice * objStops.getProfitTarget() * 0.01f;
		} else {
			// Stops target is an amount target
			l_nProfitTarget = objStops.getProfitTarget();
		}

		// Check if BUY. if true then profit is higher than buy price
		// if true then sell on next day at open price
		// Check if SHORT. if true then profit is lower than short price, because sell price is lower, profit is higher
		// if true then cover short on next day at open price
		if(( f_nCounter == 0 && f_nCurrentPrice >= (f_nBuyOrShortPrice + l_nProfitTarget) )
	   		||	( f_nCounter == 1 && f_nCurrentPrice <= m_objStops.getActualPrecisionValue(f_nBuyOrShortPrice - l_nProfitTarget) ))
		{
			return true;
		}

		return false;
	}

	/**
	 * Checks the close first, then the open, high and low, each against its own reference price.
	 * The first check that matches returns true, so only that branch's values are printed.
	 */
	protected boolean evaluateStopLossCondition(int index, float f_nBuyOrShortPrice, float f_nCurrentPrice, float f_nCurrentOpenPrice, float f_nCurrentHighPrice, float f_nCurrentLowPrice, Stops objStops, short f_nCounter, float f_nOpenPrice, float f_nHighPrice, float f_nLowPrice )
	{
		// Variable for code readability
		float	l_nMaximalOpenPriceLoss 	= (float) 0.0;
		float	l_nMaximalHighPriceLoss 	= (float)0.0;
		float	l_nMaximalLowPriceLoss 		= (float)0.0;
		float	l_nMaximalBuyOrShortLoss	= (float)0.0;
		
		// Stops target value
		if (objStops.getMaximalLossPriceAndPercentageSelection().equalsIgnoreCase("%")) {
			// Both branches make the same calls, so the "%" or amount choice is left entirely to
			// getMaximalLoss. Each reference price gets its own loss amount because a percentage
			// loss depends on the price it is taken from.
			l_nMaximalBuyOrShortLoss = objStops.getMaximalLoss(f_nBuyOrShortPrice);
			l_nMaximalOpenPriceLoss = objStops.getMaximalLoss(f_nOpenPrice);
			l_nMaximalHighPriceLoss = objStops.getMaximalLoss(f_nHighPrice);
			l_nMaximalLowPriceLoss = objStops.getMaximalLoss(f_nLowPrice);
		} else {
			l_nMaximalBuyOrShortLoss = objStops.getMaximalLoss(f_nBuyOrShortPrice);
			l_nMaximalOpenPriceLoss = objStops.getMaximalLoss(f_nOpenPrice);
			l_nMaximalHighPriceLoss = objStops.getMaximalLoss(f_nHighPrice);
			l_nMaximalLowPriceLoss = objStops.getMaximalLoss(f_nLowPrice);
		}

		// Check if BUY. if true then loss is lower than buy price
		// if true then sell on next day at open price
		if ( (f_nCounter == 0 && ( f_nCurrentPrice <= m_objStops.getActualPrecisionValue(f_nBuyOrShortPrice - l_nMaximalBuyOrShortLoss) ))
			|| ( f_nCounter == 1	&& ( f_nCurrentPrice >= (f_nBuyOrShortPrice + l_nMaximalBuyOrShortLoss)) )  )
		{
			// These lines print to standard output on every stop-loss hit.
			System.out.println("Index "+ index +"f_nCurrentPrice :" + f_nCurrentPrice);
			System.out.println("Index "+ index +"f_nBuyOrShortPrice : " + f_nBuyOrShortPrice);
			System.out.println("Index "+ index +"l_nMaximalBuyOrShortLoss : " + l_nMaximalBuyOrShortLoss);
			System.out.println("Index "+ index +"Maximal loss Close :" + (f_nBuyOrShortPrice - l_nMaximalBuyOrShortLoss));
			return true;
			
		}
		else 
		// Check if BUY. If true then loss is lower than buy price Using Open price, Hence Stop Loss happened at Open
		if ( (f_nCounter == 0 && ( f_nCurrentOpenPrice <= m_objStops.getActualPrecisionValue(f_nOpenPrice - l_nMaximalOpenPriceLoss) ))
			|| ( f_nCounter == 1  && ( f_nCurrentOpenPrice >= (f_nOpenPrice + l_nMaximalOpenPriceLoss )) ) ) 
		{
			// SL happen on Day M+1, at Open Price
			System.out.println("Index "+ index +"f_nCurrentOpenPrice :" + f_nCurrentOpenPrice);
			System.out.println("Index "+ index +"f_nOpenPrice : " + f_nOpenPrice);
			System.out.println("Index "+ index +"l_nMaximalOpenPriceLoss : " + l_nMaximalOpenPriceLoss);
			System.out.println("Index "+ index +"Maximal loss Open :" + (f_nOpenPrice - l_nMaximalOpenPriceLoss));
			return true;
			
		}
		else 
		// Check if BUY. If true then loss is lower than buy price Using High price, Hence Stop Loss happened at High
		if ( (f_nCounter == 0	&& ( f_nCurrentHighPrice <= m_objStops.getActualPrecisionValue(f_nHighPrice - l_nMaximalHighPriceLoss) )) 
			|| ( f_nCounter == 1 && ( f_nCurrentHighPrice >= (f_nHighPrice + l_nMaximalHighPriceLoss)) )     ) 
		{
			// SL happen on Day M+1, at High Price
			System.out.println("Index "+ index +"f_nCurrentHighPrice :" + f_nCurrentHighPrice);
			System.out.println("Index "+ index +"f_nHighPrice : " + f_nHighPrice);
			System.out.println("Index "+ index +"l_nMaximalHighPriceLoss : " + l_nMaximalHighPriceLoss);
			System.out.println("Index "+ index +"Maximal loss High :" + (f_nHighPrice - l_nMaximalHighPriceLoss));
			return true;
			
		}
		else 
		// Check if BUY. If true then loss is lower than buy price Using Low price, Hence Stop Loss happened at Low
		if ( (f_nCounter == 0 	&& ( f_nCurrentLowPrice <= m_objStops.getActualPrecisionValue(f_nLowPrice - l_nMaximalLowPriceLoss) )) 
			 || ( f_nCounter == 1  && ( f_nCurrentLowPrice >= (f_nLowPrice + l_nMaximalLowPriceLoss)) ) )
		{
			// SL happen on Day M+1, at Low Price
			System.out.println("Index "+ index +"f_nCurrentLowPrice :" + f_nCurrentLowPrice);
			System.out.println("Index "+ index +"f_nLowPrice : " + f_nLowPrice);
			System.out.println("Index "+ index +"l_nMaximalLowPriceLoss : " + l_nMaximalLowPriceLoss);
			System.out.println("Index "+ index +"Maximal loss Low :" + (f_nLowPrice - l_nMaximalLowPriceLoss));
			return true;
			
		}

		// No condition is true
		return false;
		
	}

	/**
	 * Keeps the most favourable price seen since the last reset in m_nTrailingAmount: the highest
	 * for a buy (counter 0), the lowest for a short (counter 1). The method therefore has side
	 * effects and must be called once per bar, in order.
	 */
	protected boolean evaluateTrailingStopCondition(int index, float f_nBuyOrShortPrice, float f_nTrailingPrice, Stops objStops, short f_nCounter )
	{
		float l_nTrailingTarget	= 0;

		// For BUY Trailing stop, highest point is to be traced
		if ( f_nCounter == 0 )
		{
			// Store the max value. Highest value
			if (f_nTrailingPrice > m_nTrailingAmount)
				m_nTrailingAmount = f_nTrailingPrice;
		} 
		// For SELL signal, cover Short stop outcome at Low point is traced
		else {
			// Store the min value. Lowest value
			if (f_nTrailingPrice < m_nTrailingAmount)
				m_nTrailingAmount = f_nTrailingPrice;
		}
		
		// Get trailing target stop
		// If Stops Target is %, calculate target amount
		if (objStops.getTrailingTargetPriceAndPercentageSelection().equalsIgnoreCase("%")) {
			// Example: buy price 50 and trailing target 4 with "%" give a target amount of 2. A
			// buy then stops once the price falls 2 below its traced high, or down to 48.
			l_nTrailingTarget = f_nBuyOrShortPrice * objStops.getTrailingTarget() * 0.01f;
		} else {
			l_nTrailingTarget = objStops.getTrailingTarget();
		}

		// Stop when the price has moved back from the traced extreme by the target,
		// or has moved against the buy/short price by the target
		if ( (f_nCounter == 0	&& ( ( l_nTrailingTarget <= m_objStops.getActualPrecisionValue(m_nTrailingAmount - f_nTrailingPrice)) 
			  || f_nTrailingPrice <= m_objStops.getActualPrecisionValue(f_nBuyOrShortPrice - l_nTrailingTarget)))
			|| (f_nCounter == 1 && ( ( l_nTrailingTarget <= m_objStops.getActualPrecisionValue(f_nTrailingPrice - m_nTrailingAmount))
			 || f_nTrailingPrice >= (f_nBuyOrShortPrice + l_nTrailingTarget)))	) 
		{
			return true;
		}

		// No condition is true
		return false;
	}


	/**
	 * Each call counts one period. The stop fires only after more than
	 * getInActivityTargetForPeriod() calls, and only if the price never reached the target. Once
	 * reached, m_bInActivityCheck stays false until the next reset.
	 */
	protected boolean evaluateInActivityStopCondition(int index, float f_nBuyOrShortPrice, float f_nCurrentPrice, Stops objStops, short f_nCounter )
	{
		float l_nInActivityTarget	= 0;
		
		// Stops target is a percentage target
		if (objStops.getInActivityTargetPriceAndPercentageSelection().equalsIgnoreCase("%")) {
			l_nInActivityTarget = f_nBuyOrShortPrice * objStops.getInActivityTarget() * 0.01f;
		} else {
			// Stops target is an amount target
			l_nInActivityTarget = objStops.getInActivityTarget();
		}

		// Increment counter for n period
		m_nInActivityCounterPeriod++;

		// Check if price has reached the inactivity target; if so the stock is not inactive
		if(( f_nCounter == 0 && f_nCurrentPrice >= (f_nBuyOrShortPrice + l_nInActivityTarget) )
	   		||	( f_nCounter == 1 && f_nCurrentPrice <= (f_nBuyOrShortPrice - l_nInActivityTarget) ))
		{
			// This is cleared permanently for the trade, so a later pullback does not make the
			// position inactive again.
			m_bInActivityCheck = false;
		}
		
		// Check if counter has exceeded consolidation period
		if( m_nInActivityCounterPeriod > objStops.getInActivityTargetForPeriod())
		{
			// CounterPeriod has exceeded consolidation period, stock could be sold
			// if it has not reached the target price and thus is inactive
			return m_bInActivityCheck;
		}
		// No condition is true
		return false;
	}


	/**
	 * Starts a new position's state: the inactivity counter goes to zero, the activity flag back
	 * to true, and the trailing extreme is seeded with the given price. Call it before the first
	 * trailing or inactivity check of each trade, or those checks carry over the previous trade's
	 * state.
	 */
	protected void resetInActivityCounterPeriod( float f_nTrailingPrice ) {
		m_nInActivityCounterPeriod	= 0;
		m_nTrailingAmount	= f_nTrailingPrice;
		m_bInActivityCheck	= true;
	}
	
}
