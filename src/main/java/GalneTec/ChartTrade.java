/*
 * Satisfies the Trade callbacks with empty bodies, so incoming trades are ignored.
 */
package GalneTec;

import Chart.Trade;
import Chart.TradeInfo;

public class ChartTrade implements Trade
{

	public void tradeHistory(TradeInfo[] tradeInfo)
	{
	}
	public void putTrade(TradeInfo tradeInfo)
	{
	}
}
