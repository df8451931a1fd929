package Chart;

import GalneTec.CBase64Encoder;
import GalneTec.CommonDataFetcher;
import GalneTec.CustomChartDataFetcher;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.lang.reflect.Constructor;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
Class to create and hold the various plotters on to a containing area.
*/

public final class TGraph extends JPanel implements ActionListener, AdjustmentListener

{

	/**
	Reference to the X Axis being used to draw dates if any.
	*/
	protected CXAxis m_objCXAxis;


	/**
	Reference to The complete data set for this chart
	*/
	protected Vector<Tick> m_objData;

	/**
	Reference to the DataHandler given to this object. Required to communicate with
	an online data Feed.
	*/
	public DataHandler m_objHandler = null;

	/**
	The panel that contains the menu choices for this chart.
	*/

	public MenuPanel m_objMenuPanel;

	/**
	 * Whether data export to excel permitted or not. value 0 means not permitted and 1 means permitted
	 */
    int m_nExportToExcel = 1;
	/**
	 *instrument Id
	 */
    String m_strInstrumentID="";

	/**
	 *instrument Symbol
	 */
	public String m_strSymbol = "";

	private int m_nDecimals = 0;
	/**
	 *ChartType Counter. Used to refer to the chart type from given list of chart types
	 */
	public int m_nChartTypeCounter;


	/**
	 * Center panel for displaying the chart
	 */
	protected JPanel m_objCenterPanel;


	/**
	 * Panel added in the west of the chart area
	 */
	protected JPanel m_objCXAxisFiller;

	/**
	*This Vector is used to store new plotter here and to draw it.
	*/
	public Vector<Indicator> m_objNewPlotterIndicatorVector = new Vector<Indicator>();

	/**
	*This Vector is used to store new plotter here and to draw it.
	*/
	public Vector<Plotter> m_objNewPlotterVector = new Vector<Plotter>();


	/**
	*ChartSetting Instace
	*/

	public ChartSetting m_objChartSetting;

    /**
	*CheckBoxListPanel instance for the available list of Securities for Comparision.
	*/
	protected CheckBoxListPanel m_objCheckBoxListPanel;

	/**
	*Flag to check whether Mouse Cursor is enabled
	*/
	protected boolean m_bCursorOption = false;

	/**
	 *For storing the start index of Zoom area
	 */
	protected int m_nStartIndex = 0;

	/**
	 *For storing the end index of Zoom area
	 */
	protected int m_nEndIndex = 0;

	/**
	 *Instance refering to the BacktestCreation
	 */
	protected ProBacktestCreation m_objProBacktestCreation;


	private Vector<CProbackTestClass> m_objProbackTestSavedList;
	/**
	 *This vector is used to store the Buy Signal index and Sell Signal index
	 */
	protected Vector<CSignalStoreClass> m_objSiganlStoreList;

	/**
	 *Instance for updating the CProbackTestClass details for Backup
	 */
	private CProbackTestClass m_objCProbackTestClass;

	/**
	 *For removing and adding the MaximunPainNet Analyser and similar module
	 */
	protected boolean m_bDataMenuPopMenuFlag = false;

	/**
	 *Flag to check whether the Show Last value should be shown in the preference
	 */
	protected boolean m_bShowLastValueFlag = false;

	/**
	 *Flag to check whether to show the CurrentPreviousValue in the preference
	 */
	protected boolean m_bCurrentPrevValueFlag = false;

	/**
	 *Storing the YAxis Position value
	 */
	protected int m_nYAxisPosition = 0;

	/**
	 *Flag to check whether Back Test by closeprice is enabled
	 */
	protected boolean m_bBackTestClosePriceFlag = false;

	/**
	 *Flag to check whether Back Test By Stop Loss is enabled
	 */
	protected boolean  m_bBackTestStopLossFlag = false;

	/**
	 *Instance for Showing the Alert Window
	 */
	public CProbackAlertWindowClass m_objCProbackAlertWindowClass;

	/**
	 *For Storing the XTick value which is changing according to the selected duration
	 */
	protected int m_nXTicksValue = 1;

	/**
	 *Flag to check whether the module can be loaded to the toolbar
	 */
	protected boolean m_bAddToolsModule = true;

	/**
	 *Flag to check whether the YAxis Values are visible or not
	 */
	protected boolean m_bValuesOnYAxisFlag = true;

	protected ChartTypes m_objChartTypes;

	/**
	*hash table containing instrumentKey and symbol combination
	*/
	public Hashtable<String,String> m_objKeyAndSymbolStoreHash;

	/**
	*hash table containing symbol and instrumentKey combination
	*/
	public Hashtable<String,String> m_objSymbolAndKeyStoreHash;

	/**
	*hash table containing formula and symbol combination
	*/
	public Hashtable<String,TempKeyClass> m_objFormulaAndSymbolStoreHash;

	/**
	*hash table containing symbol and formula combination
	*/
	public Hashtable<TempKeyClass,String> m_objSymbolAndFormulaStoreHash;

	private Vector<String> m_objSymbolNameStoreList;

	/**
	 * Instance of InstrumentConfiguration
	 */
	public InstrumentConfiguration m_objBasicInstrumentConfiguration;

	protected Vector<String> m_objInstrumentIDStore;

	public CommonDataFetcher m_objDataFetcher;

	private PerfChart m_objPerfChart;


	/**
	 * flag for asian chart special case for data start index
	 * etc
	 */
	public boolean m_bAsianChartFlag = false;

	/**
	 * contains the dates which are required
	 * in live mode for comparitive asian chart
	 */
	protected Vector<Tick> m_objAsianChartDateVector = new Vector<Tick>(0);


	protected Indicator m_objAsianNewPlotterIndicator = null;

	protected Plotter m_objAsianPlotter = null;

	/**
	 * current selected exact duration
	 */
	protected short m_nExactDuration = 0;


	/**
	 * Reference to object storing expression details
	 */
	protected  CustomFormula m_objCustomFormula;

	/**
	 * contains information of all the plotters added on current custom index chart
	 */
	protected Vector<Indicator> m_objCustomIndexChartVector = new Vector<Indicator>();

	/**
	 * set to true if chart is a custom index chart
	 */
	public boolean m_bCustomIndexChartTemplate = false;

	/**
	 * stores the overlay string
	 */
	private Hashtable<String,String> m_objOverLayHash = new Hashtable<String, String>();

	/**
	 * Load BackTest signal
	 */
	public boolean m_bIsBackTestSignal;

	/**
	 * show signal for Backtest
	 */
	public boolean m_bChartBackTestSignal = true;

	/**
	 * used for color signal or simple
	 */
	public boolean m_bIsColor=true;

	/**
	 * Custom Indication Messages.
	 */
	public String m_strCustomIndicationNoMessage="";


	/**
	 * Indicates the Formula of the Template
	 */
	public String m_strFormula="";

	/**
	 * Check for the License of Market File.
	 */
	public boolean m_bEconometricDataPrivilege;

	/**
	method to load template Object. This method load a new security or template
	**/
	private synchronized void customIndexChartCommonLoadMethod(String strString)
	{
		String strSymbol = "";
		String strTempSymbolForLoad = "";
		try
		{
			ChartTypesElements objChartTypesElement = null;
			if(strString.indexOf(".CLOSE")!=-1)
			{
				strString = strString.replaceAll(".CLOSE", "");
			}
			if(strString.indexOf(".HIGH")!=-1)
			{
				strString = strString.replaceAll(".HIGH", "");
			}
			if(strString.indexOf(".LOW")!=-1)
			{
				strString = strString.replaceAll(".LOW", "");
			}
			if(strString.indexOf(".OPEN")!=-1)
			{
				strString = strString.replaceAll(".OPEN", "");
			}
			// State is reset before anything is parsed, so a header that fails to parse still
			// leaves the previous chart's custom index plotters, chart types and comparison panel
			// cleared.
			m_objCustomIndexChartVector.clear();
			Plotter objTempPlotter = null;
			m_objChartTypes = null;
			m_objCheckBoxListPanel = null;
			m_objAsianNewPlotterIndicator = null;
			m_objAsianPlotter = null;
			m_bAddToolsModule = true;
			// Config frames of the existing plotters and their tools are disposed here, while
			// m_objNewPlotterVector still holds them; once the vector is cleared below they can no
			// longer be reached.
			for(int nI=0;nI < m_objNewPlotterVector.size(); nI++)
			{
				objTempPlotter = m_objNewPlotterVector.elementAt(nI);
				objTempPlotter.m_objGeneralizeConfigFrame.dispose();
				for(int nJ=0;nJ<objTempPlotter.m_objToolsTickListVector.size();nJ++)
					((ToolsTick)objTempPlotter.m_objToolsTickListVector.elementAt(nJ)).generalizeFrameDispose();

			}

			String strTemplateText = "";

			// Only the text before <APPLY> is the chart template. The rest is read later as
			// backtest definitions.
			if((strString.indexOf("<APPLY>"))!=-1)
			{
				strTemplateText = strString.substring(0,strString.indexOf("<APPLY>"));
			}
			else
				strTemplateText = strString;



			if(strTemplateText != null && strTemplateText != "")
			{
				String strTempSymbol = "";
				if(m_objPerfChart!= null )
				{
					// Removes the securities of the previous chart from the performance chart
					// before the stores that list them are cleared.
					m_objPerfChart.deleteSecurity("","",m_strCustomIndicationNoMessage);
				}

                m_objNewPlotterIndicatorVector.clear();
                m_objNewPlotterVector.clear();
                m_objCenterPanel.removeAll();
                m_objInstrumentIDStore.clear();
                m_objSymbolNameStoreList.clear();
                m_objSymbolAndKeyStoreHash.clear();
                m_objKeyAndSymbolStoreHash.clear();
                m_objFormulaAndSymbolStoreHash.clear();
                m_objSymbolAndFormulaStoreHash.clear();
				// Both the handler and the fetcher keep their own instrument configuration hash,
				// so both are cleared. Only a ChartDataHandler offers the clear call.
				if(m_objHandler != null && m_objHandler instanceof ChartDataHandler)
				{
					((ChartDataHandler)m_objHandler).clearInstrumentConfigurationHash();
				}
				if(m_objDataFetcher!= null)
				{
					m_objDataFetcher.clearInstrumentConfigurationHash();
				}
				StringTokenizer objSt = new StringTokenizer(strTemplateText,"@");

				// The first token must be an integer. A non-numeric value throws into the outer
				// catch, which sets m_bCustomIndexChartTemplate to false and ends the load.
				int nChartTypeID = Integer.valueOf(objSt.nextToken()).intValue();

				// Validation of ChartType ID
				if (nChartTypeID<3000 || nChartTypeID>3154)
					nChartTypeID = 3001;

				boolean bIsSymbol=false;
				String strInstrumentToken = objSt.nextToken();
				// In custom chart load mode the instrument id and symbol from the template are not
				// adopted. The current m_strInstrumentID and m_strSymbol are kept.
				if(!getCustomChartLoadValue())
				{
					m_strInstrumentID = strInstrumentToken;
				}
				strSymbol = objSt.nextToken().trim();
				strTempSymbolForLoad="";
				if(getCustomChartLoadValue())
				{
					if (strSymbol.startsWith("#SYMBOL#"))
					{
						// Strips the "#SYMBOL#" prefix. For example "#SYMBOL#ABC" gives "ABC".
						strTempSymbolForLoad = strSymbol.substring(strSymbol.indexOf("#SYMBOL#")+"#SYMBOL#".length(),strSymbol.length());
					}

				}
				else
				{
					if (strSymbol.startsWith("#SYMBOL#"))
					{
						strTempSymbol = strSymbol.substring(strSymbol.indexOf("#SYMBOL#")+"#SYMBOL#".length(),strSymbol.length());
						m_strSymbol = strTempSymbol;
						strTempSymbolForLoad=strTempSymbol;

					}
				}
				m_strSymbol = GeneralMethods.getUpdatedSymbol(m_strSymbol);
				strTempSymbol = "";

				// without a symbol entry this token already holds the background color
				String strBCColor;
				if (strSymbol.startsWith("#SYMBOL#"))
					strBCColor = objSt.nextToken();
				else
					strBCColor = strSymbol;

				String strScaleBCColor = objSt.nextToken();
				String strScaleTextColor = objSt.nextToken();

				String strGridColor = objSt.nextToken();
				String strGridLines = objSt.nextToken();
				// The grid lines and cursor strings are mapped to combo box indexes now. They are
				// applied near the end, after the plotters are built.
				int nGridLinesIndex = m_objChartSetting.getSelectedIndexForCursor(strGridLines,1);

				String strCursorSetting = objSt.nextToken();
				int nCursorSetting = m_objChartSetting.getSelectedIndexForCursor(strCursorSetting,0);

				//To set the data scale type
				int nDataScaleType = Integer.valueOf(objSt.nextToken()).intValue();
				m_objChartSetting.m_objDataScaleType.setSelectedIndex(nDataScaleType);

  				// Default Y axis font size when the template has no @yfont entry. It is raised to
  				// at least 10 when applied to the settings.
  				int nYAxisFont=10;

				// The optional entries are read in a fixed order: yfont, protected, password,
				// Global, Security, UserId, Expiry, UserRequired, ExpiryRequired. Each one present
				// consumes exactly one token, so their order in the template must match this order
				// or later tokens shift.
				if(strTemplateText.contains("@yfont"))
				{
					String strXTicks = objSt.nextToken();
					StringTokenizer stString = new StringTokenizer(strXTicks,"=");
					String strYAxisValue= stString.nextToken();

					// The entry has the form name=value. Only the part after '=' is used.
					nYAxisFont = Integer.valueOf(stString.nextToken()).intValue();
					m_objChartSetting.setYAxisFontSelectedValue(nYAxisFont);


				}

			    boolean bProtectedTemplate = false;

				if(strTemplateText.contains("@protected"))
				{
					String strXTicks = objSt.nextToken();
					StringTokenizer stString = new StringTokenizer(strXTicks,"=");
					String strYAxisValue= stString.nextToken();

					bProtectedTemplate = Boolean.valueOf(stString.nextToken()).booleanValue();
					m_objChartSetting.setProtection(bProtectedTemplate);

				}

    			// A protected template disables the indicator, price indicator and harmonic
    			// scanner buttons, and the ticker intelligence button too when the econometric
    			// privilege is set. It also turns off Excel export by setting m_nExportToExcel to
    			// 0.
    			if (bProtectedTemplate)
    			{
    				 m_objChartSetting.m_objProtectButton.setText("UnProtect");
    				 m_objMenuPanel.m_objIndicatorsButton.setEnabled(false);
					 m_objMenuPanel.m_objPriceIndicatorsButton.setEnabled(false);
					 m_objMenuPanel.m_objHarmonicScannerButton.setEnabled(false);
					 if(m_bEconometricDataPrivilege)
					 {
						 m_objMenuPanel.m_objTickerIntelligenceButton.setEnabled(false);
					 }
			    	 m_objChartSetting.setProtection(bProtectedTemplate);

				     m_nExportToExcel =0;
    			}
    			else
    			{
    				m_objChartSetting.m_objProtectButton.setText("Protect");
				    m_objChartSetting.m_objPasswordField.setVisible(true);
				  	m_objChartSetting.setProtection(bProtectedTemplate);

				    m_nExportToExcel =1;
    			}


    			if(strTemplateText.contains("@password"))
				{
					String  strPwd= objSt.nextToken();
					StringTokenizer stString = new StringTokenizer(strPwd,"~");
					String strPwdValue= stString.nextToken();

					// The part after '~' is Base64 text. When there is no second part the password
					// is set to an empty string.
					if(stString.hasMoreTokens())
					{
						byte[] objPwdDecoded =CBase64Encoder.decode(stString.nextToken());
						String strPwdDecoded = new String(objPwdDecoded);
						m_objChartSetting.setPassword(strPwdDecoded);
					}
					else
						m_objChartSetting.setPassword("");


				}


				if(strTemplateText.contains("@Global"))
				{
					String strGlobalValue = objSt.nextToken();
					StringTokenizer stString = new StringTokenizer(strGlobalValue,"=");
					String strXTicks= stString.nextToken();

					// parseInt throws on a non-numeric value, which ends the whole load through
					// the outer catch.
					int nGlobal = Integer.parseInt(stString.nextToken());
					m_objChartSetting.setGlobalProtection(nGlobal);


				}

				if(strTemplateText.contains("@Security"))
				{
					String strSecurityValue = objSt.nextToken();
					StringTokenizer stString = new StringTokenizer(strSecurityValue,"=");
					String strXTicks = stString.nextToken();

					int nSecurity= Integer.parseInt(stString.nextToken());
					m_objChartSetting.setSecurityLevel(nSecurity);

				}

				if(strTemplateText.contains("@UserId"))
				{
					String strUser = objSt.nextToken();
					StringTokenizer stString = new StringTokenizer(strUser,"~");
					String strUserValue = stString.nextToken();
					if(stString.hasMoreTokens())
					{
						byte[] objPwdDecoded =CBase64Encoder.decode(stString.nextToken());
						String strPwdDecoded = new String(objPwdDecoded);
						m_objChartSetting.setUserId(strPwdDecoded);

					}
					else
						m_objChartSetting.setUserId("");
				}

				if(strTemplateText.contains("@Expiry"))
				{
					String strExp = objSt.nextToken();
					StringTokenizer stString = new StringTokenizer(strExp,"~");
					String strUserValue = stString.nextToken();
					if(stString.hasMoreTokens())
					{
						byte[] objPwdDecoded =CBase64Encoder.decode(stString.nextToken());
						String strPwdDecoded = new String(objPwdDecoded);
						m_objChartSetting.setExpiry(strPwdDecoded);

					}
					else
						m_objChartSetting.setExpiry("");

				}

				if(strTemplateText.contains("@UserRequired"))
				{
					String strUserValue = objSt.nextToken();
					StringTokenizer stString = new StringTokenizer(strUserValue,"=");
					String strXTicks= stString.nextToken();

					boolean bUserRequired = Boolean.valueOf(stString.nextToken()).booleanValue();
					m_objChartSetting.setUserRequired(bUserRequired);

				}

				if(strTemplateText.contains("@ExpiryRequired"))
				{
					String strExpiryValue = objSt.nextToken();
					StringTokenizer stString = new StringTokenizer(strExpiryValue,"=");
					String strXTicks= stString.nextToken();

					boolean bExpiryRequired = Boolean.valueOf(stString.nextToken()).booleanValue();
					m_objChartSetting.setExpiryRequired(bExpiryRequired);

				}

				// This token is always consumed so the plotter records stay aligned. It is only
				// parsed outside custom chart load mode, and only when it starts with
				// <INSTRUMENTCONFIG>.
				if(!getCustomChartLoadValue())
				{
					String strInstrumentOb = objSt.nextToken();
					if(strInstrumentOb.startsWith("<INSTRUMENTCONFIG>"))
					{
						strInstrumentOb = strInstrumentOb.substring(strInstrumentOb.indexOf("<INSTRUMENTCONFIG>")+"<INSTRUMENTCONFIG>".length());
						m_objBasicInstrumentConfiguration.loadTemplateObbject(strInstrumentOb,"##");
						m_strInstrumentID = m_objBasicInstrumentConfiguration.m_strInstrumentID;
					}
				}
				else
				{
					objSt.nextToken();
				}

				if(!getCustomChartLoadValue())
				{
					m_objBasicInstrumentConfiguration.m_strInstrumentID = m_strInstrumentID;
					m_objBasicInstrumentConfiguration.m_strSymbol = m_strSymbol;
					m_objBasicInstrumentConfiguration.m_nDecimals = m_nDecimals;
				}
				m_objBasicInstrumentConfiguration.m_nDecimals = m_nDecimals;
				// The data fetcher must be a CustomChartDataFetcher. Any other type fails the cast
				// and ends the load.
				m_objHandler.addInstrument(m_objBasicInstrumentConfiguration,m_objDataFetcher);
				m_objDataFetcher.addInstrument(m_objBasicInstrumentConfiguration,((CustomChartDataFetcher)m_objDataFetcher).m_nBufferCapacity, ((CustomChartDataFetcher)m_objDataFetcher).m_strWebAddress, ((CustomChartDataFetcher)m_objDataFetcher).m_nDelay,this);
				m_objInstrumentIDStore.add(m_strInstrumentID);

				m_objSymbolNameStoreList.add(m_strSymbol);
				// The key/symbol and formula/symbol hashes are kept in both directions, so each
				// put here has a matching reverse put.
				m_objKeyAndSymbolStoreHash.put(m_strInstrumentID,m_strSymbol);
				m_objSymbolAndKeyStoreHash.put(m_strSymbol,m_strInstrumentID);
				TempKeyClass tempTempKeyClass = new TempKeyClass(m_strSymbol,m_strFormula);


				m_objFormulaAndSymbolStoreHash.put(m_strFormula,tempTempKeyClass);

				m_objSymbolAndFormulaStoreHash.put(tempTempKeyClass,m_strFormula);

				if(!getCustomChartLoadValue())
				{

					// bIsSymbol becomes true only when the template symbol, after the update,
					// still equals m_strSymbol, ignoring case. It is passed to every plotter
					// record.
					if(strTempSymbolForLoad.equalsIgnoreCase(m_strSymbol))
					{
						bIsSymbol = true;
					}
				}

				m_objChartSetting.m_objBackGroundColor= GeneralMethods.getColorFromString(strBCColor);
				m_objChartSetting.m_objBackGroundColorButton.setBackground(GeneralMethods.getColorFromString(strBCColor));

				m_objChartSetting.m_objScaleBackGroundColor = GeneralMethods.getColorFromString(strScaleBCColor);
				m_objChartSetting.m_objScaleBackGroundColorButton.setBackground(GeneralMethods.getColorFromString(strScaleBCColor));

				m_objChartSetting.m_objScaleTextColor = GeneralMethods.getColorFromString(strScaleTextColor);
				m_objChartSetting.m_objScaleTextColorButton.setBackground(GeneralMethods.getColorFromString(strScaleTextColor));
				m_objMenuPanel.setBackground(GeneralMethods.getColorFromString(strScaleBCColor));

				Color objColor = GeneralMethods.getColorFromString(strGridColor);
				// The grid colour keeps its RGB but gets alpha 50 out of 255, so grid lines are
				// drawn mostly transparent. The button shows the opaque colour.
				objColor = new Color(objColor.getRed(),objColor.getGreen(),objColor.getBlue(),50);
				m_objChartSetting.m_objGridLinesColor= objColor;
				m_objChartSetting.m_objGridLinesColorButton.setBackground(GeneralMethods.getColorFromString(strGridColor));

				m_objCXAxis.setCheckRepaint(1);
				m_objCXAxis.setBackGroundColor(m_objChartSetting.m_objScaleBackGroundColor);
				m_objCXAxis.setForeGroundColor(m_objChartSetting.m_objScaleTextColor);
				m_objCXAxisFiller.setBackground(m_objChartSetting.m_objScaleBackGroundColor);
				m_objCXAxis.start();
				// Every remaining token is one plotter record whose first field, before '#' and
				// '|', names an indicator class in package Chart.
				while(objSt.hasMoreTokens())
				{
					String strRecord = objSt.nextToken();
					StringTokenizer stPlotterRecord = new StringTokenizer(strRecord,"#");
					String strTempRecord = stPlotterRecord.nextToken();
					StringTokenizer objStIndicatorLabelType=new StringTokenizer(strTempRecord,"|");
					strTempRecord = objStIndicatorLabelType.nextToken();
					// Prefixes the record with the symbol flag. For example "RSI#..." becomes
					// "#falseRSI#...".
					strRecord = "#"+bIsSymbol+strRecord;
					try
					{
						Indicator objIndicator;

						Class c = null;
						Object[] objDummyOb = new Object[2];
						objDummyOb[0] = null;
						objDummyOb[1] = null;

						Constructor cn =null;

						// indicator class is looked up by the name stored in the template
						if(m_objOverLayHash.contains(strTempRecord))
						{
							c =Class.forName("Chart."+strTempRecord);
							cn = c.getDeclaredConstructor((this.getClass()),(new Integer(1)).getClass());
						}
						else
						{
							c =Class.forName("Chart."+strTempRecord);
							cn = c.getDeclaredConstructor((this.getClass()));
						}

						if(m_objOverLayHash.contains(strTempRecord))
							objIndicator =((Indicator)cn.newInstance(new Object[] {this,new Integer(1)}));
						else
							objIndicator =((Indicator)cn.newInstance(new Object[] {this}));

						objIndicator.loadTemplateObject(strRecord, this);
						// Assumes loadTemplateObject appended a plotter. If the vector is empty,
						// lastElement throws, and the per-record catch handles it.
						m_objNewPlotterVector.lastElement().setDefaultContrastColor(GeneralMethods.getContrastColor(strBCColor));

					}
					catch(Exception ex)
					{
						// A failed record clears the custom index flag, but the remaining records
						// are still loaded.
						m_bCustomIndexChartTemplate = false;
						ex.printStackTrace();
					}

				}


				if(m_bCustomIndexChartTemplate)
				{
					// For example, ids "A<KEY>B" and symbols "a<SYMBOL>b" give "ST#A;a#B;b#"
					// followed by the saved expression symbol and "#".
					strTemplateText="ST#"; // set to start new template and add all instruments
					// The key list and the symbol list in element 0 must split into the same
					// number of parts, since both are indexed by nK.
					for(int nK=0;nK<getInstrumentIDStore().get(0).split("<KEY>").length;nK++)
					{
						strTemplateText += getInstrumentIDStore().elementAt(0).split("<KEY>")[nK]+";"+getSymbolNameStore().elementAt(0).split("<SYMBOL>")[nK];
						strTemplateText+="#";
					}
					strTemplateText += m_objCustomFormula.getSavedExpresion().m_strSymbol+"#";
				}
				else
				{
					strTemplateText="";
					for(int nK=0;nK<getInstrumentIDStore().get(0).split("<KEY>").length;nK++)
					{
						strTemplateText += getInstrumentIDStore().elementAt(0).split("<KEY>")[nK];
						strTemplateText+="#";
					}
				}

				String strInstrumentID;
				String strSymbolName;
				InstrumentConfiguration objTempInstrument;

				for(int nK=0;nK<getInstrumentIDStore().get(0).split("<KEY>").length;nK++)
				{
					strInstrumentID = getInstrumentIDStore().elementAt(0).split("<KEY>")[nK];
					strSymbolName = getSymbolNameStore().elementAt(0).split("<SYMBOL>")[nK];
					objTempInstrument = new InstrumentConfiguration();
					objTempInstrument.m_nGMTOffset = m_objBasicInstrumentConfiguration.m_nGMTOffset;
					objTempInstrument.m_nScripCloseTime = m_objBasicInstrumentConfiguration.m_nScripCloseTime;
					objTempInstrument.m_nScripOpenTime = m_objBasicInstrumentConfiguration.m_nScripOpenTime;
					objTempInstrument.m_nShowVolume = m_objBasicInstrumentConfiguration.m_nShowVolume;
					objTempInstrument.m_strUserID = m_objBasicInstrumentConfiguration.m_strUserID;
					objTempInstrument.m_nDecimals = m_objBasicInstrumentConfiguration.m_nDecimals;

					objTempInstrument.m_strInstrumentID = strInstrumentID;
					if(objTempInstrument.m_strInstrumentID.indexOf("*")!=-1)
					{
						objTempInstrument.m_strInstrumentID.replace("*","|");
					}
					objTempInstrument.m_strSymbol = strSymbolName;
					if(!getCustomChartLoadValue())
					{
						objTempInstrument.m_strSymbol = GeneralMethods.getUpdatedSymbol(objTempInstrument.m_strSymbol);
					}
					objTempInstrument.m_strTickerAlias = objTempInstrument.m_strSymbol;
					// Each key from the combined instrument becomes its own security in the
					// performance chart. It copies the time, volume, user and decimal settings of
					// the base instrument.
					if(m_objPerfChart!= null)
					{
						m_objPerfChart.addSecurity(objTempInstrument);
					}



				}
				if(m_objPerfChart!= null)
				{
					m_objPerfChart.deleteSecurity(strTemplateText,"",m_strCustomIndicationNoMessage);
				}

				((CustomChartDataFetcher)m_objDataFetcher).setExpression(getCustomFormulaExpression(),m_strInstrumentID,m_strSymbol);


				m_objChartTypes = null;
				Color objTempColor = GeneralMethods.getColorFromString(strGridColor);
				objTempColor = new Color(objTempColor.getRed(),objTempColor.getGreen(),objTempColor.getBlue(),50);
				m_objChartSetting.m_objGridLinesColor= objTempColor;
				m_objChartSetting.m_objGridLinesColorButton.setBackground(GeneralMethods.getColorFromString(strGridColor));
				m_objChartSetting.m_objCursorSettingComboBox.setSelectedIndex(nCursorSetting);
				m_objChartSetting.m_objGridLinesComboBox.setSelectedIndex(nGridLinesIndex);
				m_objChartSetting.m_objDataMenuCheckBox.setSelected(m_bDataMenuPopMenuFlag);
				m_objChartSetting.m_objValuesOnYAxisCheckBox.setSelected(m_bValuesOnYAxisFlag);
				m_objChartSetting.m_objShowLastValueCheckBox.setSelected(m_bShowLastValueFlag);
				m_objChartSetting.m_objCurrentPrevValueCheckBox.setSelected(m_bCurrentPrevValueFlag);
				m_objChartSetting.m_objYAxisPositionComboBox.setSelectedIndex(m_nYAxisPosition);
				m_objChartSetting.setCursorType(m_objChartSetting.m_nCounterForCursorSetting);
				m_objChartSetting.m_objCursorMode.setSelected(m_bCursorOption);
				objChartTypesElement = GeneralMethods.getChartTypesElements(nChartTypeID);
				// The duration flag is switched off while the combo index is set, then switched
				// back on.
				m_objChartSetting.setDurationFlag(false);
				m_objChartSetting.m_objExactDurationComboBox.setSelectedIndex(m_objChartSetting.setDurationIndexForLoading(m_nExactDuration));
				m_objChartSetting.setDurationFlag(true);
				m_objChartSetting.setSelectedIndexForYAxisFont(nYAxisFont < 10 ? 10 : nYAxisFont);

				m_objCenterPanel.validate();


				// The indicator and plotter vectors are read by the same index, so they must be
				// the same length and in the same order.
				if(m_objNewPlotterIndicatorVector.size()>0)
				{
					for(int nLoop=0;nLoop<m_objNewPlotterVector.size();nLoop++)
					{
						Plotter objPlotter = m_objNewPlotterVector.elementAt(nLoop);
						// Applies the template's Y axis font size to each plotter. The settings
						// combo was given the value raised to at least 10.
						objPlotter.m_objYAxis.m_objFont = new Font("TimesNewRoman",Font.PLAIN,nYAxisFont);
						Indicator objIndicator = m_objNewPlotterIndicatorVector.elementAt(nLoop);
	                    Vector vecPoints = objIndicator.computeCoordinates(m_objData,objPlotter.m_objChartPlotArea.getWidth(),objPlotter.m_objChartPlotArea.getHeight(),0,m_objData.size(),objIndicator.getPeriod(),objPlotter.m_nPx,objPlotter.m_nPy);
	                    if(m_bAsianChartFlag)
                    	{
                        	m_nStartIndex = 0;
							m_nEndIndex = m_objAsianChartDateVector.size();
						}
						objPlotter.getDataToPlot(vecPoints);
						objPlotter.setCheckRepaint(1);
					}
					m_objCenterPanel.repaint();
				}


				// backtest setup when the template has no apply section
				if(!(strString.indexOf("<APPLY>")!=-1))
				{

					m_objProbackTestSavedList = new Vector<CProbackTestClass>();
					m_objSiganlStoreList = new Vector<CSignalStoreClass>();
					JDialog.setDefaultLookAndFeelDecorated(true);
					JFrame.setDefaultLookAndFeelDecorated(true);
					UIManager.put("InternalFrame.titleFont.font", new Font("TimesNewRoman", 12, 2));
					m_objProBacktestCreation = new ProBacktestCreation(this);
					m_objCProbackTestClass = new CProbackTestClass(m_objProBacktestCreation);
					if(m_objCProbackAlertWindowClass!=null)
					{
						m_objCProbackAlertWindowClass.setVisible(false);
					}
					m_objCProbackAlertWindowClass = new CProbackAlertWindowClass(this);
					m_objCProbackAlertWindowClass.m_bPlayAlertSound = m_objChartSetting.m_objAlertSound.isSelected();
					m_objCProbackAlertWindowClass.setAlertSoundPath(m_objChartSetting.m_strSetDefaultSoundPath);
					m_objCProbackAlertWindowClass.m_objChartSetting.m_strSetDefaultSoundPath = m_objChartSetting.m_strSetDefaultSoundPath;
					m_objChartSetting.m_strSetDefaultSoundPath= m_objCProbackAlertWindowClass.m_objChartSetting.m_strSetDefaultSoundPath;
				}

				if(m_objProbackTestSavedList ==null)
					m_objProbackTestSavedList = new Vector<CProbackTestClass>();

				// Detailed reports of the previously saved backtests are disposed before the list
				// is emptied.
				for(int nK=0;nK<m_objProbackTestSavedList.size();nK++)
					((CProbackTestClass)m_objProbackTestSavedList.get(nK)).m_objCapitalManagementUI.disposeDetailedReport();
				m_objProbackTestSavedList.clear();

                String strTempTemplateText = strString.substring(strString.indexOf("<APPLY>"),strString.length());
				String strApplyName = strTempTemplateText.substring(strTempTemplateText.indexOf("<APPLY>")+"<APPLY>".length(),strTempTemplateText.indexOf("#TPNT#"));
				strTempTemplateText = strTempTemplateText.substring(strTempTemplateText.indexOf("#TPNT#"),strTempTemplateText.length());

				String []strArray = strTempTemplateText.split("#TPNT#");

				if(m_objProBacktestCreation==null)
				{
					JDialog.setDefaultLookAndFeelDecorated(true);
					JFrame.setDefaultLookAndFeelDecorated(true);
					UIManager.put("InternalFrame.titleFont.font", new Font("TimesNewRoman", 12, 2));
					m_objProBacktestCreation = new ProBacktestCreation(this);
				}

				if(m_objSiganlStoreList == null)
				{
					m_objSiganlStoreList = new Vector<CSignalStoreClass>();
				}

				for(int nK=0;nK<strArray.length;nK++)
				{

					if(strArray[nK] != null && strArray[nK].trim().length() > 0)
					{
						CProbackTestClass objCProbackTestClass = new CProbackTestClass(m_objProBacktestCreation);

						if(strArray[nK].contains("<SignalFlag>"))
						{
							// The stored signal flag is OR-ed with m_bIsBackTestSignal, so signals
							// stay shown when that field is true.
							m_bChartBackTestSignal = (Boolean.valueOf(strArray[nK].substring(("<SignalFlag>").length(), strArray[nK].indexOf("</SignalFlag>"))).booleanValue() | m_bIsBackTestSignal);
							objCProbackTestClass.loadTemplateObject(strArray[nK].substring(strArray[nK].indexOf("</SignalFlag>")+"</SignalFlag>".length(), strArray[nK].length()), this);
						}
						else if(strArray[nK].contains("<ClosePriceFlag>"))
				    	{
				    		m_bBackTestClosePriceFlag = Boolean.valueOf(strArray[nK].substring(("<ClosePriceFlag>").length(), strArray[nK].indexOf("</ClosePriceFlag>"))).booleanValue();
				    	}
				    	else if(strArray[nK].contains("<StopLossFlag>"))
				    	{
				    		if(strArray[nK].contains(("</StopLosseFlag>")))
				    			m_bBackTestStopLossFlag = Boolean.valueOf(strArray[nK].substring(("<StopLossFlag>").length(), strArray[nK].indexOf("</StopLosseFlag>"))).booleanValue();
				    		else
				    			m_bBackTestStopLossFlag = Boolean.valueOf(strArray[nK].substring(("<StopLossFlag>").length(), strArray[nK].indexOf("</StopLossFlag>"))).booleanValue();
				    		m_bBackTestStopLossFlag = Boolean.valueOf(strArray[nK].substring(("<StopLossFlag>").length(), strArray[nK].indexOf("</StopLossFlag>"))).booleanValue();
				    	}
				    	else if(strArray[nK].contains("<ColorFlag>"))
				    	{
				    		m_bIsColor = Boolean.valueOf(strArray[nK].substring(("<ColorFlag>").length(), strArray[nK].indexOf("</ColorFlag>"))).booleanValue();
				    	}
						else
						{
							m_bChartBackTestSignal=true;
							objCProbackTestClass.loadTemplateObject(strArray[nK], this);
						}

						// Close price and colour records only set flags. All other records,
						// including stop loss ones, are saved as backtest instances.
						if((!strArray[nK].contains("<ClosePriceFlag>")) &&(!strArray[nK].contains("<ColorFlag>")))
						{
							m_objProbackTestSavedList.add(objCProbackTestClass);
							m_objProBacktestCreation.setProbackTestInstance(objCProbackTestClass);
						}

					}

				}
				m_objProBacktestCreation.m_objSignalCheckBox.setSelected(m_bChartBackTestSignal);
				m_objProBacktestCreation.m_objClosePriceCheckBox.setSelected(m_bBackTestClosePriceFlag);
	    		m_objProBacktestCreation.m_objStopLossCheckBox.setSelected(m_bBackTestStopLossFlag);
		    	m_objProBacktestCreation.clearTextBox();
				m_objProBacktestCreation.m_objAssistedProBacktestCreation.setIndicatorList(m_objNewPlotterIndicatorVector);
				// A negative result means no saved backtest matches the apply name, and nothing is
				// applied.
				int nInstanceValue = getProBackTestInstance(strApplyName);
				if(nInstanceValue>=0)
				{
					m_objProBacktestCreation.setProbackTestInstance(m_objProbackTestSavedList.get(nInstanceValue),nInstanceValue);
					setCurrentCProbackTestClassInstance(m_objProbackTestSavedList.get(nInstanceValue));
					// When the selected backtest has no buy, sell, sell short or exit short
					// conditions, it is validated with null and the stored signals are cleared.
					if(m_objCProbackTestClass.m_objCConditionStoreClass.m_objCBuyConditionStoreClass.m_objBuyConditionVector.size() == 0
							&& m_objCProbackTestClass.m_objCConditionStoreClass.m_objCSellConditionStoreClass.m_objSellConditionVector.size() == 0
							&& m_objCProbackTestClass.m_objCConditionStoreClass.m_objCSellShortConditionStoreClass.m_objSellShortConditionVector.size() == 0
							&& m_objCProbackTestClass.m_objCConditionStoreClass.m_objCExitShortConditionStoreClass.m_objExitShortConditionVector.size() == 0
							)
					{
						validateProBackTest(null);
						m_objSiganlStoreList.clear();
					}
					else
					{
						validateProBackTest(getSavedProbackTestList().elementAt(nInstanceValue));
					}
					generateCapitalManagement(m_objProbackTestSavedList.get(nInstanceValue),false,true);
				}
				// Asian charts use chart type counter 0. All other charts use 1.
				if(m_bAsianChartFlag)
				{
					m_nChartTypeCounter = 0;
					setChartType();
				}
				else
				{
					m_nChartTypeCounter=1;
					setChartType();
				}
			}

			m_objMenuPanel.setIntradayAndHistoryValues(objChartTypesElement,m_nXTicksValue);
			// The custom load flag is reset only on this path. When the load ends in the catch,
			// the flag keeps its value.
			setCustomChartLoadValue(false);

		}
		catch(Exception exp)
		{
			m_bCustomIndexChartTemplate = false;
			exp.printStackTrace();
		}
	}


}
