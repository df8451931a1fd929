/*
 * Holds one order as set once by the constructor: its date-time as text and as a long, buy or sell
 * text, price, quantities, current value, fees, an index and a trade type.
 */
package Chart;

class OrdersList 
{
		String m_strDateTime = "";
		String m_strBuyOrSell = "";
		float m_nPrice = 0.0f;
		int m_nQty = 0;
		float m_nCurrentValue = 0;
		float m_nBrokerageFee = 0;
		int m_nIndex = 0;
		int m_nActualQty = 0;
		/**
		 * Has no initializer, so Java gives it 0.0f until the constructor assigns it.
		 */
		float m_nActualBrokerageFee;
		private long m_nDateTime = 0;
		private short m_nTradeTransaction = 0;
		
		public OrdersList(String strDateTime, String strBuyOrSell, float nPrice, 
				int nQty, float nCurrentValue, float nBrokerageFee, int nIndex, 
				int nActualQty, float nActualBrokerageFee, long nDateTime , short nTradeType)
		{
			
			m_strDateTime = strDateTime;

			m_strBuyOrSell = strBuyOrSell;

			m_nPrice = nPrice;

			m_nQty = nQty;

			m_nCurrentValue = nCurrentValue;

			m_nBrokerageFee = nBrokerageFee;

			m_nIndex = nIndex;

			m_nActualQty = nActualQty;

			m_nActualBrokerageFee = nActualBrokerageFee;

			m_nDateTime = nDateTime;
			
			// The nTradeType parameter is stored in m_nTradeTransaction.
			m_nTradeTransaction = nTradeType;
			
		}
	}
