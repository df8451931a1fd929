/*
 * Callback contract that receives either a batch of past trades or a single new trade.
 */
package Chart;

public interface Trade
{
        public void tradeHistory( TradeInfo[] a_arrobjTradeInfo );
        public void putTrade( TradeInfo a_objTradeInfo );
}
