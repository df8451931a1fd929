/*
 * Runs a per-tick trade state machine over four condition stores (buy, sell, sell short, exit
 * short) and a stop store. Four position flags plus m_nPosition decide which stores may raise a
 * signal on each tick; an entry records the price used by the stops, and an exit signal or a fired
 * stop returns the flags to the flat state. Stores not checked for signals on a tick are still
 * evaluated with the signal flag off. saveConfigurationString and loadTemplateObject turn the
 * stores, stops and capital management into one string split by "#TAG#" markers and back.
 */
package Chart;

import java.util.Vector;

class CConditionStoreClass 
{
	protected CBuyConditionStoreClass m_objCBuyConditionStoreClass;
	protected CSellConditionStoreClass m_objCSellConditionStoreClass;
	protected CSellShortConditionStoreClass m_objCSellShortConditionStoreClass;
	protected CExitShortConditionStoreClass m_objCExitShortConditionStoreClass;
	private CStopConditionStoreClass m_objCStopConditionStoreClass;

	/**
	 * Flat-state defaults: buy and sell short are armed, sell and exit short are not; the same
	 * values are restored by conditionsResetFlag and setNewTradeFlags.
	 */
	private boolean m_bShortPosition = true;
	private boolean m_bBuyPosition = true;
	private boolean m_bSellPosition = false;
	private boolean m_bExitShortPosition = false;
	/**
	 * -1 while flat, 0 after a buy entry, 1 after a sell-short entry; evaluateStopPriceCondition
	 * uses it to choose the long or short stop signal.
	 */
	private short m_nPosition = -1;


	/**
	 * Entry prices used by the stop checks; a buy records price, open, high and low, while a
	 * sell-short entry updates only the price.
	 */
	private float m_nBuyORShortPrice = 0.0f;
	private float m_nOpenPrice = 0.0f;
	private float m_nHighPrice = 0.0f;
	private float m_nLowPrice = 0.0f;

	private Stops m_objStops;
	private CapitalManagementUI m_objCapitalManagement;
	

	/**
	 * Shares the backtest's Stops and capital management objects, so loading a template changes
	 * them for the backtest too, and starts with new empty condition stores.
	 */
	public CConditionStoreClass(CProbackTestClass objBacktest)
	{
		m_objStops = objBacktest.m_objStops;
		m_objCapitalManagement = objBacktest.m_objCapitalManagementUI;		
		m_objCBuyConditionStoreClass = new CBuyConditionStoreClass();
		m_objCSellConditionStoreClass  = new CSellConditionStoreClass();
		m_objCSellShortConditionStoreClass  = new CSellShortConditionStoreClass();
		m_objCExitShortConditionStoreClass  = new CExitShortConditionStoreClass();		
		m_objCStopConditionStoreClass = new CStopConditionStoreClass(m_objStops);
		
	}

	/**
	 * Leaves the stops, capital management and stop store null, so evaluating stops or saving
	 * needs the other constructor.
	 */
	public CConditionStoreClass(CBuyConditionStoreClass objCBuyConditionStoreClass,
								CSellConditionStoreClass objCSellConditionStoreClass,
								CSellShortConditionStoreClass objCSellShortConditionStoreClass,
								CExitShortConditionStoreClass objCExitShortConditionStoreClass
								) 
	{
		m_objCBuyConditionStoreClass = objCBuyConditionStoreClass;
		m_objCSellConditionStoreClass = objCSellConditionStoreClass;
		m_objCSellShortConditionStoreClass = objCSellShortConditionStoreClass;
		m_objCExitShortConditionStoreClass = objCExitShortConditionStoreClass;
	}
	
	/**
	 * These add methods replace the current store rather than merging into it.
	 */
	protected void addBuyConditionStoreClass (CBuyConditionStoreClass objCBuyConditionStoreClass)
	{
		m_objCBuyConditionStoreClass = objCBuyConditionStoreClass;
	}
	
	
	protected void addSellConditionStoreClass(CSellConditionStoreClass objCSellConditionStoreClass)
	{
		m_objCSellConditionStoreClass = objCSellConditionStoreClass;
	}
	
	protected void addSellShortConditionStoreClass(CSellShortConditionStoreClass objCSellShortConditionStoreClass)
	{
		m_objCSellShortConditionStoreClass = objCSellShortConditionStoreClass;
	}
	
	protected void addExitShortConditionStoreClass(CExitShortConditionStoreClass objCExitShortConditionStoreClass)
	{
		m_objCExitShortConditionStoreClass = objCExitShortConditionStoreClass;
	}
	

	public void addBuyCondition(CConditionInfo objCConditionInfo)
	{
		m_objCBuyConditionStoreClass.addBuyCondition(objCConditionInfo) ;
	}

	public void addSellCondition(CConditionInfo objCConditionInfo)
	{
		m_objCSellConditionStoreClass.addSellCondition(objCConditionInfo);
	}
	
	public void addSellShortCondition(CConditionInfo objCConditionInfo)
	{
		m_objCSellShortConditionStoreClass.addSellShortCondition(objCConditionInfo);
	}
	
	public void addExitShortCondition(CConditionInfo objCConditionInfo)
	{
		m_objCExitShortConditionStoreClass.addExitShortCondition(objCConditionInfo);
	}

	protected void conditionsResetFlag()
	{
		m_bShortPosition = true;
		m_bBuyPosition = true;
		m_bSellPosition = false;
		m_bExitShortPosition = false;

		m_nPosition = -1;
	}

	protected Vector<CConditionInfo> getBuyConditionList()
	{
		return m_objCBuyConditionStoreClass.getBuyConditionList();
	}

	protected Vector<CConditionInfo> getSellConditionList()
	{
		return m_objCSellConditionStoreClass.getSellConditionList();
	}

	protected Vector<CConditionInfo> getSellShortConditionList()
	{
		return m_objCSellShortConditionStoreClass.getSellShortConditionList();
	}
	
	protected Vector<CConditionInfo> getExitShortConditionList()
	{
		return m_objCExitShortConditionStoreClass.getExitShortConditionList();
	}
	
	protected CBuyConditionStoreClass getBuyConditionStoreClass()
	{
		return m_objCBuyConditionStoreClass;
	}
	
	protected CSellConditionStoreClass getSellConditionStoreClass()
	{
		return m_objCSellConditionStoreClass;
	}
	
	protected CSellShortConditionStoreClass getSellShortConditionStoreClass()
	{
		return m_objCSellShortConditionStoreClass;
		
	}
	
	protected CExitShortConditionStoreClass getExitShortConditionStoreClass()
	{
		return m_objCExitShortConditionStoreClass;
		
	}
	
	/**
	 * True when any of the four stores reports that it uses the named plotter; the buy store's
	 * method is spelled with a capital I.
	 */
	private boolean isProbackContainsIndicator(String strLHSPlotter)
	{
		if(m_objCBuyConditionStoreClass.IsProbackContainsIndicator(strLHSPlotter)
				 || m_objCSellConditionStoreClass.isProbackContainsIndicator(strLHSPlotter)
				 || m_objCSellShortConditionStoreClass.isProbackContainsIndicator(strLHSPlotter)
				 || m_objCExitShortConditionStoreClass.isProbackContainsIndicator(strLHSPlotter))
			return true;
		else
			return false;
		
	}
	
	/**
	 * Stops are tried in a fixed priority: profit stop, stop loss, trailing stop, then inactivity
	 * stop, each only when its activate flag is set. The first one that fires records one signal
	 * for the long (position 0) or short (position 1) side, resets the flags to flat and returns,
	 * so at most one stop signal is raised per call. With any other position no signal is
	 * recorded, but the flags are still reset.
	 */
	private void evaluateStopPriceCondition(int nTickCount,CSignalStoreClass objCSignalStoreClass,Vector<Tick> tickList,
								short nPosition, float nBuyORShortPrice, 
								float nOpenPrice, float nHighPrice, float nLowPrice)
	{
		boolean bAnyPriceStopTrue = false;
		float nCurrentPrice = tickList.elementAt(nTickCount).m_nLTP;
		float nCurrentOpenPrice = tickList.elementAt(nTickCount).m_nOpen;
		float nCurrentHighPrice = tickList.elementAt(nTickCount).m_nHigh;
		float nCurrentLowPrice = tickList.elementAt(nTickCount).m_nLow;

		if(m_objStops.getProfitStopActivateFlag())
		{
			if(m_objCStopConditionStoreClass.evaluateProfitStopCondition(nTickCount,nBuyORShortPrice,nCurrentPrice,m_objStops,	nPosition))
			{
				if(nPosition == 0)
					objCSignalStoreClass.updateProfitStopSignalForLongTrend(true);
				else if(nPosition == 1)
					objCSignalStoreClass.updateProfitStopSignalForShortTrend(true);

				bAnyPriceStopTrue = true;
			}
		}

		
		
		// Returning here keeps lower-priority stops from being evaluated, or signalled, once a
		// higher one has fired.
		if(bAnyPriceStopTrue)
		{
			setNewTradeFlags();
			return;
		}
		
		if(m_objStops.getStopLossActivateFlag())
		{
			if(m_objCStopConditionStoreClass.evaluateStopLossCondition(nTickCount, nBuyORShortPrice, nCurrentPrice,
				 nCurrentOpenPrice, nCurrentHighPrice, nCurrentLowPrice, m_objStops, nPosition, nOpenPrice, nHighPrice, nLowPrice))
			{
				if(nPosition == 0)
					objCSignalStoreClass.updateStopLossSignalForLongTrend(true);
				else if(nPosition == 1)
					objCSignalStoreClass.updateStopLossSignalForShortTrend(true);
				
				bAnyPriceStopTrue = true;				
			}
		}
		
		if(bAnyPriceStopTrue)
		{
			setNewTradeFlags();
			return;
		}
		
		if(m_objStops.getTrailingStopActivateFlag())
		{
			if(m_objCStopConditionStoreClass.evaluateTrailingStopCondition(nTickCount,nBuyORShortPrice,nCurrentPrice,m_objStops,	nPosition))
			{
				if(nPosition == 0)				
					objCSignalStoreClass.updateTrailingStopSignalForLongTrend(true);
				else if(nPosition == 1)
					objCSignalStoreClass.updateTrailingStopSignalForShortTrend(true);
				
				bAnyPriceStopTrue = true;
			}
		}
		
		if(bAnyPriceStopTrue)
		{
			setNewTradeFlags();
			return;
		}
		
		if(m_objStops.getInactivityStopActivateFlag())
		{
			if(m_objCStopConditionStoreClass.evaluateInActivityStopCondition(nTickCount,nBuyORShortPrice,nCurrentPrice,m_objStops,	nPosition))
			{
				if(nPosition == 0)				
					objCSignalStoreClass.updateInActivityStopSignalForLongTrend(true);
				else if(nPosition == 1)				
					objCSignalStoreClass.updateInActivityStopSignalForShortTrend(true);
				bAnyPriceStopTrue = true;
			}
		}
		if(bAnyPriceStopTrue)
		{
			setNewTradeFlags();
			return;
		}
		
		
	}
	
	private void setNewTradeFlags()
	{
		m_bBuyPosition = true;
		m_bShortPosition = true;
		m_bSellPosition = false;
		m_bExitShortPosition = false;
		
		m_nPosition = -1;  
		
		
	}

	/**
	 * Checks run in order buy, sell, sell short, exit short, and each branch sees flags changed by
	 * the ones before it. For example, when flat and buy fires, m_bSellPosition becomes true, so
	 * the sell check and, failing that, the stop checks run on the same tick against the entry
	 * just recorded; m_bShortPosition stays true, so a sell short can also fire on that tick and
	 * switch the position to 1. The signal object passed in is updated and returned.
	 */
	protected CSignalStoreClass evaluteCondition(int nTickCount, CSignalStoreClass objCSignalStoreClass
			,Vector<Tick> tickList, Vector<CSignalStoreClass>signalList)
	{
		// Each starts true and is cleared when its store is evaluated with signals on, so the
		// block at the end evaluates the remaining stores silently.
		boolean bBuyEvaluation = true;
		boolean bSellEvaluation = true;
		boolean bSellShortEvaluation = true;
		boolean bExitShortEvaluation = true;

		if(m_bBuyPosition)
		{
			bBuyEvaluation = false;
			
			if(m_objCBuyConditionStoreClass.evaluteBuyCondition(nTickCount,this,true))
			{
				objCSignalStoreClass.updateBuySignal(true);
				
				// The entry bar's values become the reference for the profit, loss, trailing and
				// inactivity stops.
				m_nBuyORShortPrice = tickList.elementAt(nTickCount).m_nLTP;
				m_nOpenPrice = tickList.elementAt(nTickCount).m_nOpen;
				m_nHighPrice = tickList.elementAt(nTickCount).m_nHigh;
				m_nLowPrice = tickList.elementAt(nTickCount).m_nLow;
				
				m_objCStopConditionStoreClass.resetInActivityCounterPeriod(m_nBuyORShortPrice);
				
				m_bSellPosition = true;
				m_bShortPosition = true;
				m_bBuyPosition = false;
				m_bExitShortPosition = false;
				
				m_nPosition = 0;
				
			}
		}

		if(m_bSellPosition)
		{
			bSellEvaluation = false;
			
			if(m_objCSellConditionStoreClass.evaluteSellCondition(nTickCount, this, true))
			{
				objCSignalStoreClass.updateSellSignal(true);
				// A sell exits the long position and returns every flag to the flat state.
				setNewTradeFlags();
				
			}
			else 
			{
				// With no sell signal, the stops are checked against the stored entry values
				// instead.
				evaluateStopPriceCondition(nTickCount, objCSignalStoreClass,tickList,
						m_nPosition, m_nBuyORShortPrice, m_nOpenPrice, 
						m_nHighPrice, m_nLowPrice);
				
			}
				
		}

		if(m_bShortPosition)
		{
			bSellShortEvaluation = false;
			
			if(m_objCSellShortConditionStoreClass.evaluteSellShortCondition(nTickCount, this, true))
			{
				objCSignalStoreClass.updateSellShortSignal(true);
				
				m_nBuyORShortPrice = tickList.elementAt(nTickCount).m_nLTP;
				
				m_objCStopConditionStoreClass.resetInActivityCounterPeriod(m_nBuyORShortPrice);
				
				m_bExitShortPosition = true;
				// Buy stays armed while short, so a later buy signal moves straight to long and
				// disarms exit short.
				m_bBuyPosition = true;
				m_bShortPosition = false;
				m_bSellPosition = false;
				
				m_nPosition = 1;
			}

		}

		if(m_bExitShortPosition)
		{
			bExitShortEvaluation = false;
			if(m_objCExitShortConditionStoreClass.evaluteExitShortCondition(nTickCount, this, true))
			{
				objCSignalStoreClass.updateExitShortSignal(true);
				setNewTradeFlags();
			}
			else
			{
				// The same stop checks apply to the short side, with m_nPosition 1 choosing the
				// short signals.
				evaluateStopPriceCondition(nTickCount, objCSignalStoreClass,tickList,
						m_nPosition,m_nBuyORShortPrice, m_nOpenPrice, 
						m_nHighPrice, m_nLowPrice);
			}
		}

		// conditions not checked above are still evaluated without generating a signal
		if(bBuyEvaluation)
				m_objCBuyConditionStoreClass.evaluteBuyCondition(nTickCount,this,false);
		
		if(bSellEvaluation)
				m_objCSellConditionStoreClass.evaluteSellCondition(nTickCount, this, false);
		if(bSellShortEvaluation)
				m_objCSellShortConditionStoreClass.evaluteSellShortCondition(nTickCount, this, false);
		if(bExitShortEvaluation)
				m_objCExitShortConditionStoreClass.evaluteExitShortCondition(nTickCount, this, false);

		return objCSignalStoreClass;
	}

	/**
	 * Produces "#BUY#" + buy + "#SELL#" + sell + "#SELLSHORT#" + sell short + "#EXITSHORT#" + exit
	 * short + "#STOPS#" + stops + "#CAPITALMANAGEMENT#" + capital management, the order
	 * loadTemplateObject expects.
	 */
	protected String saveConfigurationString()
	{
		String strConfig = "";
				
		strConfig = strConfig
		+"#BUY#"
		+ m_objCBuyConditionStoreClass.saveConfigurationString() 
		+"#SELL#"
		+ m_objCSellConditionStoreClass.saveConfigurationString()
		+"#SELLSHORT#"
		+ m_objCSellShortConditionStoreClass.saveConfigurationString()
		+"#EXITSHORT#"
		+ m_objCExitShortConditionStoreClass.saveConfigurationString()
		+"#STOPS#"
		+ m_objStops.saveConfigurationString()
		+"#CAPITALMANAGEMENT#"
		+ m_objCapitalManagement.saveConfigurationString();


		return strConfig;
	}

	/**
	 * Sections are cut between markers found with indexOf, so the markers must appear in the saved
	 * order; "#SELL#" does not match inside "#SELLSHORT#" because the next character differs. A
	 * string missing "#BUY#", "#SELL#", "#SELLSHORT#" or "#EXITSHORT#" gives a bad substring
	 * range.
	 */
	protected void loadTemplateObject(String strConfig,TGraph tGraph)
	{
		String strBuy, strSell,strSellShort,strExitShort, strStops,strCapitalManagement;
	
		strBuy = strConfig.substring
			(strConfig.indexOf("#BUY#")+ "#BUY#".length(),strConfig.indexOf("#SELL#"));
		strSell = strConfig.substring
			(strConfig.indexOf("#SELL#")+ "#SELL#".length(),strConfig.indexOf("#SELLSHORT#"));
		strSellShort = strConfig.substring
		(strConfig.indexOf("#SELLSHORT#")+ "#SELLSHORT#".length(),strConfig.indexOf("#EXITSHORT#"));
		strExitShort = "";
		
		// The full layout is tested first because it also contains "#STOPS#"; a string with stops
		// but no capital management loads only the stops, and one with neither runs the exit-short
		// section to the end and leaves both unchanged.
		if(strConfig.contains("#CAPITALMANAGEMENT#"))
		{
			strExitShort = strConfig.substring(
			strConfig.indexOf("#EXITSHORT#")+ "#EXITSHORT#".length(),strConfig.indexOf("#STOPS#"));
			strStops = strConfig.substring
			(strConfig.indexOf("#STOPS#")+ "#STOPS#".length(),strConfig.indexOf("#CAPITALMANAGEMENT#"));
			strCapitalManagement = strConfig.substring
			(strConfig.indexOf("#CAPITALMANAGEMENT#")+ "#CAPITALMANAGEMENT#".length(),strConfig.length());
			
			m_objStops.loadTemplateObject(strStops);
			m_objCapitalManagement.loadTemplateObject(strCapitalManagement);
			
		}
		else if(strConfig.contains("#STOPS#"))
		{
			strExitShort = strConfig.substring(
			strConfig.indexOf("#EXITSHORT#")+ "#EXITSHORT#".length(),strConfig.indexOf("#STOPS#"));
			strStops = strConfig.substring
			(strConfig.indexOf("#STOPS#")+ "#STOPS#".length(),strConfig.length());
			
			
			m_objStops.loadTemplateObject(strStops);
			
		}
		else
		{
			strExitShort = strConfig.substring(
			strConfig.indexOf("#EXITSHORT#")+ "#EXITSHORT#".length(),strConfig.length());
		}
		
		

		// Each store parses its own section and resolves plotters through the given TGraph.
		m_objCBuyConditionStoreClass.loadTemplateObject(strBuy,tGraph);
		m_objCSellConditionStoreClass.loadTemplateObject(strSell,tGraph);
		m_objCSellShortConditionStoreClass.loadTemplateObject(strSellShort,tGraph);
		m_objCExitShortConditionStoreClass.loadTemplateObject(strExitShort,tGraph);			

	}

	/**
	 * Codes 1 to 4 return the buy, sell, sell-short and exit-short flags; any other code gives
	 * false.
	 */
	protected boolean getStatus(int nStatus)
	{
		switch (nStatus)
		{
		case 1:
			return m_bBuyPosition;
		case 2:
			return m_bSellPosition;
		case 3:
			return m_bShortPosition;
		case 4:
			return m_bExitShortPosition;
		default:
			return false;
		}
	}

}
