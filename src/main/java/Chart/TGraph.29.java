package Chart;
import GalneTec.CCommonWindowDataSend;
import GalneTec.CWindowDataSend;
import GalneTec.IKeySend;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JPanel;

public final class TGraph extends JPanel implements ActionListener,AdjustmentListener
{
	public MenuPanel m_objMenuPanel;//To show menu panel
	
	protected Vector<Tick> m_objData;//Stores the data to be drawn
	
	public String m_strSymbol="";//To hold the symbol name
	
	private JButton m_objChartTypeButton;
	
	public int		m_nChartTypeCounter;
	
	public Vector<Indicator> m_objNewPlotterIndicatorVector = new Vector<Indicator>();
	public Vector<Plotter> m_objNewPlotterVector = new Vector<Plotter>();

	public boolean 	m_bCustomIndexChartTemplate = false;
	
	private String m_strAsianChartType="Renko";
	
	private String m_strAsianChartTypeSelected = "";
	
	protected ProBacktestCreation m_objProBacktestCreation;
	
	private Hashtable<String,String> m_objStudiesClassNameHash = new Hashtable<String,String>();
	
	public Hashtable<String,String> m_objIndicatorsClassNameHash = new Hashtable<String,String>();
	private CProbackTestClass  m_objCProbackTestClass;
	public CProbackAlertWindowClass m_objCProbackAlertWindowClass;
	
	public synchronized void commonChartType(String f_strAsianChartType)
	{
		
		// These five names select a derived chart built from the indicator class that
		// m_objIndicatorsClassNameHash holds under that name. Any other value falls back to the
		// normal chart, and a null argument throws.
		if(f_strAsianChartType.equalsIgnoreCase("Kagi")||f_strAsianChartType.equalsIgnoreCase("Renko")||f_strAsianChartType.equalsIgnoreCase("RangeBar")||f_strAsianChartType.equalsIgnoreCase("P&F")||f_strAsianChartType.equalsIgnoreCase("3LB"))
		{
			m_strAsianChartType=f_strAsianChartType;
			setAsianChartType(m_objIndicatorsClassNameHash.get(m_strAsianChartType));
			m_strAsianChartTypeSelected = m_strAsianChartType;
			m_objChartTypeButton.setIcon(GeneralMethods.createImageIcon("ClassicalChart.png"));
			m_objChartTypeButton.setToolTipText(getStringToCorrespondingKey("Classic"));
			// The counter and the button icon flip together, so 1 means a derived chart is showing
			// and 0 means the normal chart is showing.
			m_nChartTypeCounter = 1;
		}
		else
		{
			setNormalChart();
			m_objChartTypeButton.setIcon(GeneralMethods.createImageIcon("JapaneseChart.png"));
			m_objChartTypeButton.setToolTipText(getStringToCorrespondingKey("Japanese"));
			m_nChartTypeCounter = 0;
		}
	}
	
	protected int m_nDayStartTime;
	protected Vector<String> m_objInstrumentIDStore;
	
	protected Utils m_objUtils; //Used to apply templates
	
	public String getSymbol()
	{
		return m_strSymbol;
	}
	
	public String getFormula()
	{
		return m_strFormula;
	}
	
	public void commonLoadTemplateMethod(final String f_strLoadTemplate,final boolean f_bCheckTemplateFlag)
	{
		// Runs inside doPrivileged so the template file can be read even when the calling code
		// lacks permission. Any exception is only printed, which leaves the chart as it was before
		// the error.
		AccessController.doPrivileged(new PrivilegedAction() {
			public Object run()
			{
				try
				{
						String strTemplateFileName = m_objUtils.commonLoadTemplateMethod(f_strLoadTemplate);
		
						// An empty file name means the user cancelled, so nothing is loaded.
						if(strTemplateFileName.equals(""))
							return null;			//To cancel Loading Template
						
						// The current chart is saved first so it can be reloaded if the new
						// template is rejected or fails to load.
						String strTemplate = getProperStringForFurtherCheck(commonSaveMethod());
						
						if (checkForValidVersionSuccessOrFailure(strTemplateFileName)==0)
						{
							//Automatically close the ProBacktest Combo parameter operation window if it is open
							if(m_objProBacktestCreation != null && m_objProBacktestCreation.isVisible())
								m_objProBacktestCreation.setVisible(false);
								
							String strLoadedTemplate = getProperStringForFurtherCheck(strTemplateFileName);
							String strOneDimentionalSecurityArray ="";
							if(f_bCheckTemplateFlag)
							{
								strOneDimentionalSecurityArray = checkCommonTemplateLoadingforTChartAndPChart(strLoadedTemplate,strTemplate);
							}
							else
								strOneDimentionalSecurityArray = checkTemplateLoadingforTChartAndPChart(strLoadedTemplate,strTemplate);
							
							// The flag stays true only while commonLoadMethod runs, both for the
							// first attempt and for the fallback. It is cleared afterwards on the
							// success path; an exception skips that reset.
							m_bCustomIndexChartTemplate = true;
							
							// A result of -1 means the template could not be applied, so the chart
							// saved above is loaded again.
							if (commonLoadMethod(strOneDimentionalSecurityArray)==-1)
							{
								m_bCustomIndexChartTemplate = true;
								commonLoadMethod(checkTemplateLoadingforTChartAndPChart(strTemplate,strTemplate));
							}
							m_bCustomIndexChartTemplate = false;
							
						}
						else
						{
							//Template failed the version check: reload the current chart's own template
							m_bCustomIndexChartTemplate = true;
							commonLoadMethod(checkTemplateLoadingforTChartAndPChart(strTemplate,strTemplate));
							m_bCustomIndexChartTemplate = false;
						}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				return null;
			}
		});
			
	}	
	
	public synchronized void commonDataWindowMessage(boolean sendMsg)
	{
		// Sends only while the mouse is over the chart, a window DLL path is set and a window
		// handle exists.
		if(m_bMouseIN && m_objCommonWindowSend != null)
		if(CWindowDataSend.m_strPathOfDll != null && !CWindowDataSend.m_strPathOfDll.equals("") && ((CWindowDataSend)m_objCommonWindowSend).m_nWindowHandler != 0)
		if(m_objNewPlotterIndicatorVector.size() > 0)
		{
			m_strCurrentData = "";
			
			// When the last indicator is a derived chart, only its own plotter is sent; otherwise
			// every plotter is sent, paired with the indicator at the same index.
			Indicator objIndicator = m_objNewPlotterIndicatorVector.elementAt(m_objNewPlotterIndicatorVector.size()-1);
			
			if(objIndicator instanceof RangeBar || objIndicator instanceof Kagi || objIndicator instanceof Renko || objIndicator instanceof ThreeLineBreak || objIndicator instanceof PointAndFigure)
			{
				Plotter objPlotter = (Plotter) m_objNewPlotterVector.elementAt(m_objNewPlotterVector.size()-1);
				m_strCurrentData += objPlotter.commonWindowMsg(objPlotter);
			}
			else
			for(int i = 0; i < m_objNewPlotterVector.size(); i ++)
			{
				Plotter objPlotter = (Plotter) m_objNewPlotterVector.elementAt(i);
				Indicator objDrawDataToChart = (Indicator) m_objNewPlotterIndicatorVector.elementAt(i);
				
				if(objDrawDataToChart instanceof LTPChart)
				{
					// An LTP chart without its highest and lowest dates set has not finished
					// computing, so nothing is sent on this pass.
					if(((LTPChart)objDrawDataToChart).m_nHighestHighDate == 0 || ((LTPChart)objDrawDataToChart).m_nLowestLowDate == 0)
						return;
				}
				
				m_strCurrentData += objPlotter.commonWindowMsg(objPlotter);

				if(m_strCurrentData.contains("null")) //Don't send data if any one of the DrawData are missed, as data will not be in proper order
				{
					m_strCurrentData = "";
					break;
				}
			}
			// A message is sent only when it differs from the last one sent, and the "101" prefix
			// is added after the compare so it never affects the check.
			if(!m_strCurrentData.equals("") && !m_strPrevData.equals(m_strCurrentData))
			{
			m_strPrevData = m_strCurrentData;
			m_strCurrentData = "101" + m_strCurrentData;
			m_objCommonWindowSend.sendData(sendMsg,m_strCurrentData);
			}
			m_strCurrentData = "";
		}
	}
	
	
	public String m_strPrevData = new String();
	public String m_strCurrentData= "";
	public CCommonWindowDataSend m_objCommonWindowSend;
	boolean m_bMouseIN;
	
	public Hashtable<String, String> getIndicatorList()
	{
		return m_objStudiesClassNameHash;
	}
	
	public Hashtable<String, String> getStudyList()
	{
		return m_objIndicatorsClassNameHash;
	}
	
	public void initlizedStudyIndicatorHash()
	{
		initlizedHash();
	}
	
	public Vector<Plotter> getPlotterVector()
	{
		return m_objNewPlotterVector;
	}
	
	
	public void initialiseBackTest()
	{
		inilizedProbackTestInstance();
	}
	
	public String saveProtectionVector()
	{
		return "";
	}
	
	private IKeySend m_objIKeySend;
	int m_nExportToExcel = 1;
	
	public int getExportToExcelStatus(){
		
		return m_nExportToExcel;
	}
	
	public void setExportToExcelStatus(int f_status){
		
		m_nExportToExcel = f_status;
	}
	
	public int getChartType()
	{
		return GeneralMethods.getChartTypes(new ChartTypesElements(m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand(), m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand()));
	}
	
	public CProbackTestClass getProbackTestClass()
	{
		return m_objCProbackTestClass;
	}
	
	
	public void setMinMaxObject(IKeySend f_objIKeySend)
	{
		m_objIKeySend = f_objIKeySend;
	}
	
	/*
	 * setBackTestSignals builds the backtest signal message from the fields listed in
	 * m_strOdinTemplateString, passes it to backTestSignals() of IKeySend and returns it.
	 */

	String m_strMainString = "";
	public long m_nExpiryRefDate; 
	public boolean m_bExpiryRefDateFlag;
	public Vector<Tick> m_objOfffsetDateVetcor;
	public String m_strOdinTemplateString = "43|44|46|45|3";	
	
	/**
	 * Builds a "#"-separated message of "type=value" fields, in the order of the type codes in
	 * m_strOdinTemplateString, and sends it through m_objIKeySend before returning it. The
	 * f_strTemplateString parameter is not read, so only that field decides the fields and their
	 * order.
	 */
	public String setBackTestSignals(String f_strTemplateString)
	{
		//Set once a signal code has been written, so later codes are separated by "|"
		boolean bOneSignalFlag = false;
		
		CSignalStoreClass SignalStore = null;
		
		m_strMainString = "";
		
		int nDatasize = 0;
		
		// The newest position counts both the chart data and the offset-date ticks, so
		// m_nCurrentDataVectorPos can lie past the end of m_objData whenever
		// m_objOfffsetDateVetcor is not empty.
		nDatasize = m_objData.size() + m_objOfffsetDateVetcor.size();
		
		int m_nCurrentDataVectorPos = nDatasize - 1;
		
		StringTokenizer stkOdinString = new StringTokenizer(m_strOdinTemplateString,"|");
		
		while(stkOdinString.hasMoreTokens())
		{
			// Each token must be an integer or parseInt throws; codes without a case, such as 1
			// and 2 in the default template, add nothing to the message.
			int m_nType = Integer.parseInt(stkOdinString.nextToken());
			String m_strType = String.valueOf(m_nType);
			switch(m_nType)
			{
			case 43:
				{
					String strInstID = m_objInstrumentIDStore.elementAt(0);//To get InstrumentID
					// The instrument field is put in front of whatever has been built so far, so
					// code 43 gives a message starting "43=<id>" only when it comes first in the
					// template. Any field built before it would end up after the "=" and run into
					// the instrument ID.
					m_strMainString = m_strType+"="+m_strMainString+strInstID;
				}
				break;
		
			case 44:
				{
					m_strMainString = m_strMainString + "#" +m_strType+"=";
					// The backtest name is written only when both the backtest object and the
					// alert window exist; otherwise the field stays as an empty "#44=".
					if(m_objCProbackTestClass != null)
					{
						if(m_objCProbackAlertWindowClass != null)
						{
							String m_strProbackTestName = m_objCProbackAlertWindowClass.m_strProbackTestName;
							m_strMainString = m_strMainString + m_strProbackTestName;
						}
					}
				}
				break;
			case 46:
				{
					m_strMainString = m_strMainString + "#" +m_strType+"=";
					String strChartTypeDwm = m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand();
					String strChartTypeWeightage = m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand();
					m_strMainString = m_strMainString + strChartTypeDwm+"|";
					m_strMainString = m_strMainString + strChartTypeWeightage;
				}
				break;
			
			case 3:
				{
					m_strMainString = m_strMainString + "#" +m_strType+"=";
					// SignalStore is filled only by code 45, so with the default order
					// "43|44|46|45|3" the trigger price can be written only because 45 comes
					// before 3. Moving 3 ahead of 45 always leaves "#3=" empty.
					if(m_objCProbackAlertWindowClass != null && SignalStore != null)
					{
						if(SignalStore.isBuySiganl()||SignalStore.isSellShortSignal()||SignalStore.isSellSignal()||SignalStore.isExitShortSignal()||SignalStore.isProfitStopSiganlForLongTrend()||SignalStore.isStopLossSiganlForLongTrend()||SignalStore.isTrailingStopSignalForLongTrend()||SignalStore.isInActivityStopSignalForLongTrend()||SignalStore.isProfitStopSiganlForShortTrend()||SignalStore.isStopLossSiganlForShortTrend()||SignalStore.isTrailingStopSignalForShortTrend()||SignalStore.isInActivityStopSignalForShortTrend())
						{
							String m_strTriggerPrice = m_objCProbackAlertWindowClass.m_strTriggerPrice;
							m_strMainString = m_strMainString + m_strTriggerPrice ;
						}
					}
				}
				break;
					
			case 45:
				m_strMainString = m_strMainString + "#" +m_strType+"=";
				// The signal store is read one position before the newest bar; with an empty
				// offset vector and a data size of 10 it reads index 8. It will throw if the
				// signal list is shorter than that position or if the data holds fewer than two
				// bars.
				if(getSignalStoreList().size() > 0)
					SignalStore =  (CSignalStoreClass) getSignalStoreList().elementAt(m_nCurrentDataVectorPos-1);
				
				if(SignalStore != null)
				{
					// msgDataPacket is read here but used nowhere else in this case. This get
					// still throws when the offset vector makes the position run past the end of
					// m_objData.
					Tick msgDataPacket = (Tick) m_objData.get(m_nCurrentDataVectorPos);
					
					if(SignalStore.isBuySiganl())
						{
							// Each signal adds its code, with a "|" in front of every code but the
							// first, so a buy and a sell on the same bar give "1|2". The short and
							// long trend versions of one stop share a code, so both firing give
							// "5|5".
							if(bOneSignalFlag)
							{
								m_strMainString = m_strMainString + "|"+"1";
								bOneSignalFlag = true;
							}
							else
							{
								m_strMainString = m_strMainString + "1";
								bOneSignalFlag = true;
								}
							} // Buy Signal
							
							if(SignalStore.isSellSignal())
							{
								if(bOneSignalFlag)
								{
									m_strMainString = m_strMainString + "|" +"2";
								}
								else
								{
									m_strMainString = m_strMainString + "2";
								}
							bOneSignalFlag = true;
							} // Sell Signal
							
							if(SignalStore.isSellShortSignal())
							{
								if(bOneSignalFlag)
								{
									m_strMainString = m_strMainString + "|" +"3";
								}
								else
								{
									m_strMainString = m_strMainString + "3";
								}
							bOneSignalFlag = true;
							} // Sell Short Signal
							
							if(SignalStore.isExitShortSignal())
							{
								if(bOneSignalFlag)
								{
									m_strMainString = m_strMainString + "|" +"4";
								}
								else
								{
									m_strMainString = m_strMainString + "4";
								}
							bOneSignalFlag = true;
							} // Exit SellShort Siganl
							
							if(SignalStore.isStopLossSiganlForShortTrend())
							{
								if(bOneSignalFlag)
								{
									m_strMainString = m_strMainString + "|" +"5";
								}
								else
								{
									m_strMainString = m_strMainString + "5";
								}
							bOneSignalFlag = true;
							} //StopLoss Siganl For Short Trend
							
							if(SignalStore.isStopLossSiganlForLongTrend())
							{
								if(bOneSignalFlag)
								{
									m_strMainString = m_strMainString + "|" +"5";
								}
								else
								{
									m_strMainString = m_strMainString + "5";
								}
							bOneSignalFlag = true;
							} //StopLoss Siganl For Long Trend
							
							if(SignalStore.isProfitStopSiganlForShortTrend())
							{
								if(bOneSignalFlag)
								{
									m_strMainString = m_strMainString + "|" +"6";
								}
								else
								{
									m_strMainString = m_strMainString + "6";
								}
							bOneSignalFlag = true;
							} //Profit Stop Siganl For Short Trend
							
							if(SignalStore.isProfitStopSiganlForLongTrend())
							{
								if(bOneSignalFlag)
								{
									m_strMainString = m_strMainString + "|" +"6";
								}
								else
								{
									m_strMainString = m_strMainString + "6";
								}
							bOneSignalFlag = true;
							} //Profit Stop Siganl For Long Trend
							
							if(SignalStore.isTrailingStopSignalForShortTrend())
							{
								if(bOneSignalFlag)
								{
									m_strMainString = m_strMainString + "|" +"7";
								}
								else
								{
									m_strMainString = m_strMainString + "7";
								}
							bOneSignalFlag = true;
							} //Trailing Stop Signal For Short Trend
							
							if(SignalStore.isTrailingStopSignalForLongTrend())
							{
								if(bOneSignalFlag)
								{
									m_strMainString = m_strMainString + "|" +"7";
								}
								else
								{
									m_strMainString = m_strMainString + "7";
								}
							bOneSignalFlag = true;
							} //Trailing Stop Signal For Long Trend
							
							if(SignalStore.isInActivityStopSignalForShortTrend())
							{
								if(bOneSignalFlag)
								{
									m_strMainString = m_strMainString + "|" +"8";
								}
								else
								{
									m_strMainString = m_strMainString + "8";
								}
							bOneSignalFlag = true;
							} //InActivity Stop Siganl For ShortTrend
									
							if(SignalStore.isInActivityStopSignalForLongTrend())
							{
								if(bOneSignalFlag)
								{
									m_strMainString = m_strMainString + "|" +"8";
								}
								else
								{
									m_strMainString = m_strMainString + "8";
								}
							bOneSignalFlag = true;
							} //InActivity Stop Siganl For LongTrend
				}
				break;			

		case 1:
			{
				m_strMainString = m_strMainString + "#" +m_strType+"=";
				// Lists the date part of each bar that carries any signal. For example,
				// m_nDateTime 20100105093000 divided by 1000000 gives 20100105, followed by "|".
				// If the list is shorter than the data, SignalStore keeps the last value read, so
				// later bars repeat its result.
				for(int nCount=0;nCount < m_objData.size() ;nCount++)
				{
					if(getSavedProbackTestList() !=null && getSavedProbackTestList().size() > 0 && nCount < getSignalStoreList().size() )
					{
						SignalStore =  (CSignalStoreClass) getSignalStoreList().elementAt(nCount);
					}
					
					
					if(SignalStore != null)
					{
						 if(SignalStore.isBuySiganl()||SignalStore.isSellShortSignal()||SignalStore.isSellSignal()||SignalStore.isExitShortSignal()||SignalStore.isProfitStopSiganlForLongTrend()||SignalStore.isStopLossSiganlForLongTrend()||SignalStore.isTrailingStopSignalForLongTrend()||SignalStore.isInActivityStopSignalForLongTrend()||SignalStore.isProfitStopSiganlForShortTrend()||SignalStore.isStopLossSiganlForShortTrend()||SignalStore.isTrailingStopSignalForShortTrend()||SignalStore.isInActivityStopSignalForShortTrend())
						{
							// The round trip through String is only a conversion. intValue still
							// holds an eight-digit date.
							int m_nDate = Integer.valueOf(String.valueOf((m_objData.get(nCount).m_nDateTime)/1000000)).intValue();
							m_strMainString = m_strMainString  + m_nDate+"|";
						}
					}
				}
			}
		        break;
		case 2:
			{
				m_strMainString = m_strMainString + "#" +m_strType+"=";
				long m_nTime = 0;				
				long m_nActualStartTime = 0;
				
				String strActualTradingTime = String.valueOf(m_nDayStartTime);
				m_nActualStartTime = Long.valueOf(strActualTradingTime).longValue();
				
				// The day start time is added to a fixed base date and time in the same
				// yyyyMMddHHmmss layout, so the modulo below keeps only the time of day after the
				// offset is applied.
				long nActutalDate = 20100101000000l + m_nActualStartTime;
				
				for(int nCount=0;nCount < m_objData.size() ;nCount++)
				{
					if(getSavedProbackTestList() !=null && getSavedProbackTestList().size() > 0 && nCount < getSignalStoreList().size() )
					{
						SignalStore =  (CSignalStoreClass) getSignalStoreList().elementAt(nCount);
					}
					
					
					
				        
					if(SignalStore != null)
					{
						 if(SignalStore.isBuySiganl()||SignalStore.isSellShortSignal()||SignalStore.isSellSignal()||SignalStore.isExitShortSignal()||SignalStore.isProfitStopSiganlForLongTrend()||SignalStore.isStopLossSiganlForLongTrend()||SignalStore.isTrailingStopSignalForLongTrend()||SignalStore.isInActivityStopSignalForLongTrend()||SignalStore.isProfitStopSiganlForShortTrend()||SignalStore.isStopLossSiganlForShortTrend()||SignalStore.isTrailingStopSignalForShortTrend()||SignalStore.isInActivityStopSignalForShortTrend())
						{
							m_nTime = Integer.valueOf(String.valueOf((m_objData.get(nCount).m_nDateTime)%1000000)).intValue();
				     		String strTime = "";

						    long High = 0;
						    long nTimeStamp1 = 0;
						    long Minute = 0;
						    long second = 0;
						    String strMin = "";
						    String strSec = "";
						    String strhor = "";
						    
							// Every signalled bar gets this same time, worked out from the day
							// start and not from the bar's own m_nTime.
							nTimeStamp1 =  getTimeModifiedWithOffset(Long.valueOf(String.valueOf(nActutalDate))) % 1000000;
							
							
							// Splits the HHmmss number and pads each part to two digits. For
							// example, 91500 gives hours 9, minutes 15 and seconds 0, which
							// becomes "091500".
							second = nTimeStamp1 % 100;
							
							if (String.valueOf(second).length() == 2)
							{
								strSec = String.valueOf(second);
							}
							else
							{
								strSec = "0" + String.valueOf(second);
							}
							
							Minute = (nTimeStamp1 / 100) % 100;
							if (String.valueOf(Minute).length() == 2)
							{
								strMin = String.valueOf(Minute);
							}
							else
							{
								strMin = "0" + String.valueOf(Minute);
							}
							High = (nTimeStamp1 / 10000) % 100;
							if (String.valueOf(High).length() == 2)
							{
								strhor = String.valueOf(High);
							}
							else
							{
								strhor = "0" + String.valueOf(High);
							}
							
							strTime = strhor + strMin + strSec;
							m_strMainString = m_strMainString + strTime + "|";
						}
					}
					
				}
			}
	        break;
			}
		}
		
		m_objIKeySend.backTestSignals(m_strMainString);
		return m_strMainString;	
	}
	
	String m_strYAxisLTP = "";
	String m_strYAxisVolume = "";
	/**
	 * Same message layout as setBackTestSignals, but it uses the codes passed in. Code 3 carries
	 * the stored price axis value and any other code is ignored.
	 */
	public String setpriceAlert(String f_strTemplateString)
	{
		m_strMainString = "";
		StringTokenizer stkOdinString = new StringTokenizer(f_strTemplateString,"|");
		
		while(stkOdinString.hasMoreTokens())
		{
			int m_nType = Integer.parseInt(stkOdinString.nextToken());
			String m_strType = String.valueOf(m_nType);
			switch(m_nType)
			{
			case 43:
				{
				String strInstID = m_objInstrumentIDStore.elementAt(0);//To get InstrumentID
				// The instrument field is put in front of whatever came earlier, so 43 should be
				// the first code in the template.
				m_strMainString = m_strType+"="+m_strMainString+strInstID;
				}
				break;
			case 3:
				{
					m_strMainString = m_strMainString + "#" +m_strType+"="+m_strYAxisLTP;
				}
				break;
			}
		}
		return m_strMainString;
	}
	
	/**
	 * The volume version of setpriceAlert: code 28 carries the stored volume axis value.
	 */
	public String setvolumePriceAlert(String f_strTemplateString)
	{
		m_strMainString = "";
		StringTokenizer stkOdinString = new StringTokenizer(f_strTemplateString,"|");
		
		while(stkOdinString.hasMoreTokens())
		{
			int m_nType = Integer.parseInt(stkOdinString.nextToken());
			String m_strType = String.valueOf(m_nType);
			switch(m_nType)
			{
			case 43:
				{
					String strInstID = m_objInstrumentIDStore.elementAt(0);//To get InstrumentID
					m_strMainString = m_strType+"="+m_strMainString+strInstID;
				}
				break;
			case 28:
				{
					m_strMainString = m_strMainString + "#" +m_strType+"="+m_strYAxisVolume;
				}
				break;
			}
		}
		return m_strMainString;
	}
	
	public void expiryRefDate(long f_nFutureDate)
	{
		m_nExpiryRefDate = f_nFutureDate;
	}
	
	public void expiryRefDateFlag(boolean f_bFutureDate)
	{
		m_bExpiryRefDateFlag = f_bFutureDate;
	}
	public String m_strFormula ="";
}
