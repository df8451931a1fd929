/*
 * Holds the signal flags for one chart bar: twelve separate booleans, each set by its update
 * method and read by its is method. All start false. Nothing here stops several flags being true
 * at once, and CSignalDisplayer tests each flag on its own, so every set flag draws its own
 * marker.
 */
package Chart;

class CSignalStoreClass
{
	/**
	 * Entry and exit signals: buy, sell, sell short and exit short. In CSignalDisplayer these draw
	 * arrows or crosses and refresh the stop references.
	 */
	private boolean m_bBuySignal=false;
	private boolean m_bSellSignal=false;
	private boolean m_bSellShortSignal=false;
	private boolean m_bExitShortSignal=false;
	/**
	 * Stop exits for long positions; CSignalDisplayer draws their triangles above the bar.
	 */
	private boolean m_bProfitStopSignalForLongTrend=false;
	private boolean m_bStopLossSignalForLongTrend=false;
	private boolean m_bTrailingStopSignalForLongTrend=false;
	private boolean m_bInActivityStopSignalForLongTrend=false;
	/**
	 * Stop exits for short positions; CSignalDisplayer draws their triangles below the bar.
	 */
	private boolean m_bProfitStopSignalForShortTrend=false;
	private boolean m_bStopLossSignalForShortTrend=false;
	private boolean m_bTrailingStopSignalForShortTrend=false;
	private boolean m_bInActivityStopSignalForShortTrend=false;

	public CSignalStoreClass()
	{}

	protected boolean isBuySiganl()
	{
		return m_bBuySignal;
	}

	protected boolean isSellSignal()
	{
		return m_bSellSignal;
	}
	protected boolean isSellShortSignal()
	{
		return m_bSellShortSignal;
	}
	protected boolean isExitShortSignal()
	{
		return m_bExitShortSignal;
	}

	protected boolean isProfitStopSiganlForLongTrend()
	{
		return m_bProfitStopSignalForLongTrend;
	}

	protected boolean isStopLossSiganlForLongTrend()
	{
		return m_bStopLossSignalForLongTrend;
	}

	protected boolean isTrailingStopSignalForLongTrend()
	{
		return m_bTrailingStopSignalForLongTrend;
	}

	protected boolean isInActivityStopSignalForLongTrend()
	{
		return m_bInActivityStopSignalForLongTrend;
	}
	protected boolean isProfitStopSiganlForShortTrend()
	{
		return m_bProfitStopSignalForShortTrend;
	}

	protected boolean isStopLossSiganlForShortTrend()
	{
		return m_bStopLossSignalForShortTrend;
	}

	protected boolean isTrailingStopSignalForShortTrend()
	{
		return m_bTrailingStopSignalForShortTrend;
	}

	protected boolean isInActivityStopSignalForShortTrend()
	{
		return m_bInActivityStopSignalForShortTrend;
	}

	/**
	 * Each setter just overwrites its own flag, and passing false clears a signal. Setting one
	 * flag never resets the others.
	 */
	protected void updateBuySignal(boolean bData)
	{
		m_bBuySignal=bData;
	}

	protected void updateSellSignal(boolean bData)
	{
		m_bSellSignal=bData;
	}

	protected void updateSellShortSignal(boolean bData)
	{
		m_bSellShortSignal=bData;
	}

	protected void updateExitShortSignal(boolean bData)
	{
		m_bExitShortSignal=bData;
	}

	protected void updateProfitStopSignalForLongTrend(boolean bData)
	{
		m_bProfitStopSignalForLongTrend=bData;
	}

	protected void updateStopLossSignalForLongTrend(boolean bData)
	{
		m_bStopLossSignalForLongTrend=bData;
	}

	protected void updateTrailingStopSignalForLongTrend(boolean bData)
	{
		m_bTrailingStopSignalForLongTrend=bData;
	}

	protected void updateInActivityStopSignalForLongTrend(boolean bData)
	{
		m_bInActivityStopSignalForLongTrend=bData;
	}
	protected void updateProfitStopSignalForShortTrend(boolean bData)
	{
		m_bProfitStopSignalForShortTrend=bData;
	}

	protected void updateStopLossSignalForShortTrend(boolean bData)
	{
		m_bStopLossSignalForShortTrend=bData;
	}

	protected void updateTrailingStopSignalForShortTrend(boolean bData)
	{
		m_bTrailingStopSignalForShortTrend=bData;
	}

	protected void updateInActivityStopSignalForShortTrend(boolean bData)
	{
		m_bInActivityStopSignalForShortTrend=bData;
	}
}
