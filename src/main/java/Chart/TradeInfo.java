/*
 * Mutable record of one trade, holding type codes, timestamp, price, extra cost and quantity. It
 * also holds a link to the next record, so trades can be chained.
 */
package Chart;

public class TradeInfo
{
    // Next trade, so that trades can form a linked list.
    public TradeInfo m_objTradeInfo;
    public short                 m_nTradeType;          // 2 bytes
    public long       m_nTradeDateTime;      // 8 bytes
    public short                 m_nTradeTransactionType;
    public float                 m_nTradePrice;            // 4 bytes
    public float                 m_nTradeAdditionalCost;   // 4 bytes
    public int                   m_nQty;                   // 4 bytes

    /**
     * Creates an empty record with no next link and every numeric field set to zero.
     */
    public TradeInfo()
    {
        m_objTradeInfo = null;
        m_nTradeType = 0;
        m_nTradeDateTime = 0;
        m_nTradeTransactionType = 0;
        m_nTradePrice = 0;
        m_nTradeAdditionalCost = 0;
        m_nQty = 0;
    }

    /**
     * Stores the given next-record reference directly, so passing the current head of a chain
     * yields a new head in front of it.
     */
    public TradeInfo(  TradeInfo a_objTradeInfo, short a_nTradeType,   long a_nTradeDateTime, short a_nTradeTransactionType, 
                       float a_nTradePrice, float a_nTradeAdditionalCost,    int a_nQty )
    {
         m_objTradeInfo = a_objTradeInfo;
         m_nTradeType = a_nTradeType;
         m_nTradeDateTime = a_nTradeDateTime;
         m_nTradeTransactionType = a_nTradeTransactionType;
         m_nTradePrice = a_nTradePrice;
         m_nTradeAdditionalCost = a_nTradeAdditionalCost;
         m_nQty = a_nQty;
    }
}
