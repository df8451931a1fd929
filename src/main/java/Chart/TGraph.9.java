package Chart;

import GalneTec.CBase64Encoder;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.lang.reflect.Constructor;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.UIManager;

public final class TGraph extends JPanel implements  ActionListener, AdjustmentListener{

	public MenuPanel m_objMenuPanel;
	int m_nExportToExcel=1;	
	String m_strInstrumentID = "";
        public int m_nChartTypeCounter;
	protected Vector<Tick> m_objData;

	protected JPanel m_objCenterPanel;
	protected JPanel m_objCXAxisFiller;
	protected CXAxis m_objCXAxis;
	protected ToolBarPanel m_objToolBarPanel;
	public Vector<Indicator> m_objNewPlotterIndicatorVector = new Vector<Indicator>();
	public Vector<Plotter> m_objNewPlotterVector = new Vector<Plotter>();	
	public ChartSetting m_objChartSetting;
	protected CheckBoxListPanel m_objCheckBoxListPanel;
        protected boolean m_bCursorOption = false;	
	//setting for crosshair cursor in charts
	protected int m_nStartIndex=0;
	protected int m_nEndIndex=0;
        protected ProBacktestCreation m_objProBacktestCreation;
	private Vector<CProbackTestClass> m_objProbackTestSavedList;
        protected Vector<CSignalStoreClass> m_objSiganlStoreList;
        private CProbackTestClass m_objCProbackTestClass;
	protected boolean m_bDataMenuPopMenuFlag = false;	
	protected boolean m_bShowLastValueFlag = false,m_bCurrentPrevValueFlag = false;		
	protected int m_nYAxisPosition = 0;
	protected boolean m_bBackTestClosePriceFlag = false,m_bBackTestStopLossFlag = false;
        public CProbackAlertWindowClass m_objCProbackAlertWindowClass;
        protected int m_nXTicksValue = 1;
        protected boolean m_bAddToolsModule = true;
        protected boolean m_bValuesOnYAxisFlag=true;
        protected ChartTypes m_objChartTypes;
        public short m_nChartType;
	public InstrumentConfiguration m_objBasicInstrumentConfiguration;
        
        public boolean m_bAsianChartFlag = false;//true - for Asian Charts
        protected Vector<Tick> m_objAsianChartDateVector = new Vector<Tick>(0);
        protected Indicator m_objAsianNewPlotterIndicator = null;
        protected Plotter m_objAsianPlotter = null;
        protected short m_nExactDuration = 0;
        private CustomFormulaUI m_objCustomFormulaUI;
        public boolean m_bCustomIndexChartTemplate = false;
        
        protected Plotter m_objEquityCurvePlotter = null;
        protected Plotter m_objBackTestPositionsPlotter = null;
        private Hashtable<String,String> m_objOverLayHash = new Hashtable<String, String>();
        public boolean m_bIsBackTestSignal;//indicates ProBacktest is enabled
        public boolean m_bChartBackTestSignal = true;//signal flag of saved templates
        public boolean m_bIsColor = true;
	
	protected boolean m_bJapaneseTemplate = false;
        public boolean m_bEconometricDataPrivilege;
        public boolean m_bVWAPflag = false;

	public short commonLoadMethod(String strTemplate){
            try{
                m_objEquityCurvePlotter = null;
                m_objBackTestPositionsPlotter = null;
                m_bJapaneseTemplate = false;
                ChartTypesElements objChartTypesElements = null;

                if(m_nChartType == 10002){
                    if(m_objCustomFormulaUI != null){
                        m_objCustomFormulaUI.disposeFrame();
                    }
                    m_objCustomFormulaUI = new CustomFormulaUI();
                    String strTemplateTobeLoaded = strTemplate.replace("PerformanceVolumeChart", "VolumeChart").replace("PerformanceLTPChart", "LTPChart");
                    this.performanceChartCommonLoadMethod(strTemplateTobeLoaded);
                    return 0;
                }else if(m_nChartType == 10003){
                    this.customIndexChartCommonLoadMethod(strTemplate);
                    return 0;
                }
                m_objCheckBoxListPanel = null;
		m_objAsianNewPlotterIndicator = null;
                m_objAsianPlotter = null;
                m_bAddToolsModule = true;

		for(int pl =0; pl < m_objNewPlotterVector.size(); pl++){
			Plotter objPlotter = (Plotter)m_objNewPlotterVector.elementAt(pl);
                        objPlotter.m_objGeneralizeConfigFrame.dispose();
                        if(objPlotter.m_objGeneralizeConfigScannerFrame != null){
                            objPlotter.m_objGeneralizeConfigScannerFrame.dispose();
                        }
                        for(int tl = 0; tl < objPlotter.m_objToolsTickListVector.size(); tl++){
                            objPlotter.m_objToolsTickListVector.elementAt(tl).generalizeFrameDispose();
                        }
		}

                String strInstrumentID = "",strBgColor ="",strScaleColor ="",strPlotteTextColor="",strGridColor = "";
                int nChartTimeFrame=10;
                String strGridType = "",strCursorType="";
                int nGridType=1;
                int nCursorType = 0;
                int nYAxisFontValue = 10;
                
                
                String strLoadTemplateObject = "";

                if(strTemplate.indexOf("<APPLY>") != -1){
                    strLoadTemplateObject = strTemplate.substring(0, strTemplate.indexOf("<APPLY>"));
                }else{
                    strLoadTemplateObject = strTemplate;
                }

		if(strLoadTemplateObject != null && !strLoadTemplateObject.equalsIgnoreCase(""))
		{
			m_objNewPlotterIndicatorVector.clear();
			m_objNewPlotterVector.clear();			
			m_objCenterPanel.removeAll();
                        m_bVWAPflag = false;
			StringTokenizer objTokenizer =  new StringTokenizer(strLoadTemplateObject,"@");//@3010@0@255,255,255@0,0,0@0,0,0@28@28@30100@0@285@0@1@0@#EOR#Gap#CurrentTick#17  
                    
                    nChartTimeFrame = Integer.parseInt(objTokenizer.nextToken());
                    if(nChartTimeFrame <3000 || nChartTimeFrame>3169)
                        nChartTimeFrame = 3001;
                    boolean bEquivalentInstruments = false;
                    strInstrumentID = objTokenizer.nextToken();        
                    strBgColor = objTokenizer.nextToken();
                    strScaleColor = objTokenizer.nextToken();
                    strPlotteTextColor = objTokenizer.nextToken();
                    strGridColor = objTokenizer.nextToken();
                    strGridType  = objTokenizer.nextToken();
                    nGridType = m_objChartSetting.getSelectedIndexForCursor(strGridType,1);
                    strCursorType  = objTokenizer.nextToken();                    
                    nCursorType =m_objChartSetting.getSelectedIndexForCursor(strCursorType,0);


                    if(strLoadTemplateObject.contains("@yfont"))
                    {
                        String strYFont = objTokenizer.nextToken();
                        StringTokenizer yfontToken = new StringTokenizer(strYFont,"=");
                        yfontToken.nextToken();
                        int nYFont = Integer.valueOf(yfontToken.nextToken());
                        nYAxisFontValue = nYFont;
                        m_objChartSetting.setYAxisFontSelectedValue(nYAxisFontValue);
                    }
                    boolean bProtected = false;

                    if(strLoadTemplateObject.contains("@protected"))
                    {
                        String strProtected = objTokenizer.nextToken();
                        StringTokenizer protectionToken = new StringTokenizer(strProtected,"=");
                        protectionToken.nextToken();
                        bProtected = Boolean.valueOf(protectionToken.nextToken());                        
                        m_objChartSetting.setProtection(bProtected);
                    }

                    if(bProtected)
                    {
                        m_objChartSetting.m_objProtectButton.setText("UnProtect");
                        m_objMenuPanel.m_objIndicatorsButton.setEnabled(false);
			m_objMenuPanel.m_objPriceIndicatorsButton.setEnabled(false);                        
                        m_objMenuPanel.m_objHarmonicScannerButton.setEnabled(false);
                        if(m_bEconometricDataPrivilege)
                        {
                            m_objMenuPanel.m_objTickerIntelligenceButton.setEnabled(false);
                        }
                        m_objChartSetting.setProtection(true);                        
                        m_nExportToExcel =0; 
                    }
                    else
                    {
                        m_objChartSetting.m_objProtectButton.setText("Protect");
                        m_objChartSetting.m_objPasswordField.setVisible(true);
                        m_objChartSetting.setProtection(false);
                        m_nExportToExcel =1; 
                    }


                    if(strLoadTemplateObject.contains("@password"))
                    {
                        String strPassWord = objTokenizer.nextToken();
                        StringTokenizer passToken = new StringTokenizer(strPassWord,"~");
                                passToken.nextToken();
                        if (passToken.hasMoreTokens()) {
                            byte[] pass_byte = CBase64Encoder.decode(passToken.nextToken());
                            String pass_text = new String(pass_byte);
                            m_objChartSetting.setPassword(pass_text);
                        }
                        else
                            m_objChartSetting.setPassword("");
                    }
                    
                    int nGlobal_value = 0;
                    if(strLoadTemplateObject.contains("@Global"))
                    {
                        String strGlobal = objTokenizer.nextToken();
                        StringTokenizer globalToken = new StringTokenizer(strGlobal,"=");
                        globalToken.nextToken();
                        nGlobal_value = Integer.parseInt(globalToken.nextToken());                       
                        m_objChartSetting.setGlobalProtection(nGlobal_value);
                    }

                    int nSecurity_value = 0;
                    if(strLoadTemplateObject.contains("@Security"))
                    {
                        String strSecurity = objTokenizer.nextToken();
                        StringTokenizer SecurityToken = new StringTokenizer(strSecurity,"=");
                        SecurityToken.nextToken();
                        nSecurity_value = Integer.parseInt(SecurityToken.nextToken());
                        m_objChartSetting.setSecurityLevel(nSecurity_value);
                    }

                    if(strLoadTemplateObject.contains("@UserId"))
                    {
                        String strUserId = objTokenizer.nextToken();
                        StringTokenizer UserIdToken = new StringTokenizer(strUserId,"~");
                                UserIdToken.nextToken();
                        if (UserIdToken.hasMoreTokens()) {
                            byte[] userid_byte = CBase64Encoder.decode(UserIdToken.nextToken());
                            String userid_text = new String(userid_byte);
                            m_objChartSetting.setUserId(userid_text);
                        }
                        else
                            m_objChartSetting.setUserId("");
                    }

                    if(strLoadTemplateObject.contains("@Expiry"))
                    {
                        String strExpiry = objTokenizer.nextToken();
                        StringTokenizer expiryToken = new StringTokenizer(strExpiry,"~");
                        expiryToken.nextToken();
                        if (expiryToken.hasMoreTokens()) {
                            byte[] time_byte = CBase64Encoder.decode(expiryToken.nextToken());
                            String time_text = new String(time_byte);
                            m_objChartSetting.setExpiry(time_text);
                        }
                        else
                            m_objChartSetting.setExpiry("");
                    }
                        
                    boolean bUserRequired = false;
                    if(strLoadTemplateObject.contains("@UserRequired"))
                    {
                        String strUserRequired = objTokenizer.nextToken();
			StringTokenizer userrequiredToken = new StringTokenizer(strUserRequired,"=");
                        userrequiredToken.nextToken();   	
			bUserRequired = Boolean.valueOf(userrequiredToken.nextToken());                        
                        m_objChartSetting.setUserRequired(bUserRequired);
                    }

                    boolean bExpiryRequired = false;
                    if(strLoadTemplateObject.contains("@ExpiryRequired"))
                    {
                        String strExpiryRequired = objTokenizer.nextToken();
                        StringTokenizer expiryrequiredToken = new StringTokenizer(strExpiryRequired,"=");
                        expiryrequiredToken.nextToken();
				
                        bExpiryRequired = Boolean.valueOf(expiryrequiredToken.nextToken());
                        m_objChartSetting.setExpiryRequired(bExpiryRequired);
                    }

                    if(strInstrumentID.equalsIgnoreCase(m_strInstrumentID)){
			bEquivalentInstruments = true;// to handle the process when the instrument id and chart id of the basic template and the current instument are the same
                    }

                    m_objChartSetting.m_objBackGroundColor = GeneralMethods.getColorFromString(strBgColor);    // set the current selected objects.                                             
                    m_objChartSetting.m_objBackGroundColorButton.setBackground(GeneralMethods.getColorFromString(strBgColor));            
                    m_objChartSetting.m_objScaleBackGroundColor = GeneralMethods.getColorFromString(strScaleColor); // set the current selected objects.                                                           
                    m_objChartSetting.m_objScaleBackGroundColorButton.setBackground(GeneralMethods.getColorFromString(strScaleColor));                    
                    Color objColor = GeneralMethods.getColorFromString(strScaleColor);                    
                    m_objMenuPanel.setBackground(objColor);
                    m_objCXAxisFiller.setBackground(objColor);
                    m_objCenterPanel.setBackground(objColor);// set the current selected objects.  
                    m_objToolBarPanel.setBackground(objColor);// set the current selected objects.  

                    m_objChartSetting.m_objScaleTextColor = GeneralMethods.getColorFromString(strPlotteTextColor);           // set the current selected objects. 
                    m_objChartSetting.m_objScaleTextColorButton.setBackground(GeneralMethods.getColorFromString(strPlotteTextColor));	        
				
                    m_objCXAxis.setCheckRepaint(1);
                    m_objCXAxis.setBackGroundColor(m_objChartSetting.m_objScaleBackGroundColor);
                    m_objCXAxis.setForeGroundColor(m_objChartSetting.m_objScaleTextColor);




                    m_objCXAxis.start();
                    if(m_bAsianChartFlag){
                        m_bJapaneseTemplate = false;
                    }

                    while(objTokenizer.hasMoreTokens()){
			String strOverlyToken = objTokenizer.nextToken();                    
			StringTokenizer objOverlyTokens = new StringTokenizer(strOverlyToken,"#");
                        String stringOVTokens = objOverlyTokens.nextToken();

                        StringTokenizer indicatorToken = new StringTokenizer(stringOVTokens,"|");
                        String strIndicatorName =  indicatorToken.nextToken();                

                        strOverlyToken = "#"+ bEquivalentInstruments + strOverlyToken;

			try{
                            Object objArgs[] = null;
                            Class classArray[] = null;
                            Constructor cls;

                            // overlay indicators take an extra Integer constructor argument
                            if(m_objOverLayHash.contains(strIndicatorName))
                            {
                                classArray = new Class[] {this.getClass(), new Integer(1).getClass()};
                                objArgs = new Object[] {this, 1};
                                Class classDefinition = Class.forName("Chart." + strIndicatorName);    
                                cls = classDefinition.getDeclaredConstructor(classArray);
                            }else
                            {
                                Class classDefinition = Class.forName("Chart." + strIndicatorName);    
                                cls = classDefinition.getDeclaredConstructor(new Class[]{this.getClass()});
                            }
                            
                            Indicator objInitializeIndicator = null;
                            
                            if(m_objOverLayHash.contains(strIndicatorName))
                            {
                                objInitializeIndicator = (Indicator)cls.newInstance(objArgs);
                            }else
                            {
                                objInitializeIndicator = (Indicator)cls.newInstance(new Object[]{this});
                            }
				
                            objInitializeIndicator.loadTemplateObject(strOverlyToken,this);
                            
                            
                            m_objNewPlotterVector.lastElement().setDefaultContrastColor(GeneralMethods.getContrastColor(strBgColor));
			}catch(Exception ex){
                            ex.printStackTrace();
                            return -1;
			}	
                    
                }

                for(int pl =0; pl < m_objNewPlotterVector.size(); pl++){
                    Plotter objPlotter = (Plotter)m_objNewPlotterVector.elementAt(pl);                        
                    objPlotter.m_objYAxis.m_objFont = new Font("TimesNewRoman", Font.PLAIN, nYAxisFontValue);
                    objPlotter.m_objGeneralizeConfigFrame.dispose();
                    for(int tl = 0; tl < objPlotter.m_objToolsTickListVector.size(); tl++){
                        objPlotter.m_objToolsTickListVector.elementAt(tl).generalizeFrameDispose();
                    }
                }

        		m_objChartTypes = null;
			float fAlpha = 50;
			Color objGridColor = GeneralMethods.getColorFromString(strGridColor);
			Color objColorWithAplha = new Color(objGridColor.getRed(), objGridColor.getGreen(), objGridColor.getBlue(), (int)fAlpha );            
			m_objChartSetting.m_objGridLinesColor = objColorWithAplha;
			m_objChartSetting.m_objGridLinesColorButton.setBackground(GeneralMethods.getColorFromString(strGridColor));
			// set the current selected objects.  
			m_objChartSetting.m_objCursorSettingComboBox.setSelectedIndex(nCursorType);
			m_objChartSetting.setCursorType(m_objChartSetting.m_nCounterForCursorSetting);                                            
			m_objChartSetting.m_objGridLinesComboBox.setSelectedIndex(nGridType);

			m_objChartSetting.m_objDataMenuCheckBox.setSelected(m_bDataMenuPopMenuFlag);
                        m_objChartSetting.m_objValuesOnYAxisCheckBox.setSelected(m_bValuesOnYAxisFlag);
                        m_objChartSetting.m_objShowLastValueCheckBox.setSelected(m_bShowLastValueFlag);
                        m_objChartSetting.m_objCurrentPrevValueCheckBox.setSelected(m_bCurrentPrevValueFlag);
                        m_objChartSetting.m_objYAxisPositionComboBox.setSelectedIndex(m_nYAxisPosition);
                        m_objChartSetting.m_objCursorMode.setSelected(m_bCursorOption);
                            m_objChartSetting.setSelectedIndexForYAxisFont(nYAxisFontValue<10?10:nYAxisFontValue);                            
                            objChartTypesElements = GeneralMethods.getChartTypesElements(nChartTimeFrame);
                            m_objChartSetting.setDurationFlag(false);
                            m_objChartSetting.m_objExactDurationComboBox.setSelectedIndex(m_objChartSetting.setDurationIndexForLoading(m_nExactDuration));
                            m_objChartSetting.setDurationFlag(true);

                            if(m_objChartSetting.getProtection()){
                            
                                if (m_objChartSetting.getUserRequred() && !m_objChartSetting.getUserId().equalsIgnoreCase(m_objBasicInstrumentConfiguration.m_strUserID)) 
                                {

                                    Object ConfirmObject[] = {getStringToCorrespondingKey("Ok")};
                                    
                                    System.out.println("You are not authorized to load this template");
                                    return -1;
                                } else {
                                    if (m_objChartSetting.getExpiryRequred() && !m_objData.isEmpty()) {

                                        long date_time = m_objData.lastElement().m_nDateTime;
                     
                                        long day = (date_time % 100);
                                        long month = (date_time / 100);
                                        month = (month % 100);
                                        long year = (date_time / 10000);
                                        year = (year % 100);
                                        long hour = (date_time / 1000000);
                                        hour = (hour % 100);
                                        long min = (date_time / 100000000);
                                        min = (min % 100);
                                        long sec = (date_time / 10000000000l);                                        

                                        Calendar server_cal_todays_date = Calendar.getInstance();
                                        server_cal_todays_date.set((int)sec, (int)min-1, (int)hour);

                                        String time_text = m_objChartSetting.getExpiry();

                                        int sec1 = (Integer.valueOf(time_text))%10000;
                                        int min1 =((Integer.valueOf(time_text))/10000)%100;
                                        int hour1 = (Integer.valueOf(time_text))/1000000;

                                        Calendar template_cal_todays_date = Calendar.getInstance();
                                        template_cal_todays_date.set(sec1, min1-1, hour1);
                                        
                                        int compare = template_cal_todays_date.compareTo(server_cal_todays_date);

                                        if(compare==-1)
                                        {

                                            Object ConfirmObject[] = {getStringToCorrespondingKey("Ok")};
                                            System.out.println("Template is expired");
                                            return -1;
                                        }                                        
                                    }
                                }
                            }
                        m_objChartSetting.protectionSetting(m_objChartSetting.getProtection());
                        
                        m_objCenterPanel.validate();
			if(m_objNewPlotterIndicatorVector.size() > 0){
                            for(int pl =0; pl < m_objNewPlotterVector.size(); pl++){
                                Plotter objPlotter = (Plotter)m_objNewPlotterVector.elementAt(pl);
                                Indicator objRevalidateIndicator = m_objNewPlotterIndicatorVector.elementAt(pl);
                                Vector objCoordinateVector = objRevalidateIndicator.computeCoordinates(m_objData, (objPlotter.m_objChartPlotArea.getWidth()), (objPlotter.m_objChartPlotArea.getHeight()), 0, m_objData.size(), objRevalidateIndicator.getPeriod(), objPlotter.m_nPx, objPlotter.m_nPy);
                                if(m_bAsianChartFlag){
                                    m_nStartIndex = 0;
                                    m_nEndIndex = m_objAsianChartDateVector.size();
                                }
				objPlotter.getDataToPlot(objCoordinateVector);
                                objPlotter.setCheckRepaint(1);
                            }
                            m_objCenterPanel.repaint();
                        }
                    }
                 //set The Alert Module   
                if(strTemplate.indexOf("<APPLY>") == -1)
                {
                    m_objProbackTestSavedList = new Vector<CProbackTestClass>();//create new vector
                    m_objSiganlStoreList = new Vector<CSignalStoreClass>();//create new vector
                    JDialog.setDefaultLookAndFeelDecorated(true);
                    UIManager.put("InternalFrame.titleFont.font", new Font("TimesNewRoman", 12, 2));
                    m_objProBacktestCreation = new ProBacktestCreation(this);//get instance of the main module ProBacktestCreation
                    m_objCProbackTestClass = new CProbackTestClass(m_objProBacktestCreation);//set install the instance for probacktestclass

                    //reinitialize the alert window
                    if(m_objCProbackAlertWindowClass != null)
                    {
                        m_objCProbackAlertWindowClass.setVisible(false);
                    }
                    m_objCProbackAlertWindowClass = new CProbackAlertWindowClass(this);

                    m_objCProbackAlertWindowClass.m_bPlayAlertSound = m_objChartSetting.m_objAlertSound.isSelected();                    
                    m_objCProbackAlertWindowClass.setAlertSoundPath(m_objChartSetting.m_strSetDefaultSoundPath);

                    m_objCProbackAlertWindowClass.m_objChartSetting.m_strSetDefaultSoundPath = m_objChartSetting.m_strSetDefaultSoundPath;
                    m_objChartSetting.m_strSetDefaultSoundPath = m_objCProbackAlertWindowClass.m_objChartSetting.m_strSetDefaultSoundPath;

                    return 0;
                }
                if(m_objProbackTestSavedList == null)
                {	
                    m_objProbackTestSavedList = new Vector<CProbackTestClass>();//create new vector
                }   

                for(int i=0;i< m_objProbackTestSavedList.size();i++)
                {
                    CProbackTestClass objProBack = m_objProbackTestSavedList.get(i);
                    objProBack.m_objCapitalManagementUI.disposeDetailedReport();

                }

                m_objProbackTestSavedList.clear();//first clear the test reset 'for each and every time'

 
                String strProBackTestTemplate = strTemplate.substring(strTemplate.indexOf("<APPLY>"), strTemplate.length());
                String strChartTemplate = strProBackTestTemplate.substring(strProBackTestTemplate.indexOf("<APPLY>")+"<APPLY>".length(),strProBackTestTemplate.indexOf("#TPNT#"));
                String strProBackTestArray[] = strProBackTestTemplate.substring(strProBackTestTemplate.indexOf("#TPNT#"),strProBackTestTemplate.length()).split("#TPNT#");
                
                if(m_objProBacktestCreation == null)
                {
                    JDialog.setDefaultLookAndFeelDecorated(true);
                    UIManager.put("InternalFrame.titleFont.font", new Font("TimesNewRoman", 12, 2));//reset ProBacktest creation
                    m_objProBacktestCreation = new ProBacktestCreation(this);//get instance of the main module ProBacktestCreation
                    
                }
                if(m_objSiganlStoreList == null)
                {
                    m_objSiganlStoreList = new Vector<CSignalStoreClass>();//create new vector
                }
                
                for(int i=0;i<strProBackTestArray.length;i++)
                {
                    if(strProBackTestArray[i]!=null && strProBackTestArray[i].trim().length()>0)
                    {
                        CProbackTestClass objProbackTestClassInstance = new CProbackTestClass(m_objProBacktestCreation);
                        if(strProBackTestArray[i].contains("<SignalFlag>"))
                        {
                            String strSignal = strProBackTestArray[i].substring("<SignalFlag>".length(), strProBackTestArray[i].indexOf("</SignalFlag>"));
                            m_bChartBackTestSignal = Boolean.valueOf(strSignal) | m_bIsBackTestSignal;
                            objProbackTestClassInstance.loadTemplateObject(strProBackTestArray[i].substring(strProBackTestArray[i].indexOf("</SignalFlag>")+"</SignalFlag>".length(), strProBackTestArray[i].length()), this);
                            
                        }else if(strProBackTestArray[i].contains("<ClosePriceFlag>"))
                        {
                            String strClosePrice = strProBackTestArray[i].substring("<ClosePriceFlag>".length(), strProBackTestArray[i].indexOf("</ClosePriceFlag>"));
                            m_bBackTestClosePriceFlag = Boolean.valueOf(strClosePrice);
                            
                        }else if(strProBackTestArray[i].contains("<StopLossFlag>"))
                        {
                            String strStopLossFlag = strProBackTestArray[i].substring("<StopLossFlag>".length(), strProBackTestArray[i].indexOf("</StopLossFlag>"));
                            m_bBackTestStopLossFlag = Boolean.valueOf(strStopLossFlag);
                            
                        }else if(strProBackTestArray[i].contains("<ColorFlag>"))
                        {
                            String strColorFlag = strProBackTestArray[i].substring("<ColorFlag>".length(), strProBackTestArray[i].indexOf("</ColorFlag>"));
                            m_bIsColor = Boolean.valueOf(strColorFlag);
                            
                        }else
                        {
                            m_bChartBackTestSignal = true;
                            objProbackTestClassInstance.loadTemplateObject(strProBackTestArray[i], this);
                        }
                        if(!strProBackTestArray[i].contains("<ClosePriceFlag>")&&!strProBackTestArray[i].contains("<ColorFlag>"))
                        {
                            m_objProbackTestSavedList.add(objProbackTestClassInstance);
                            m_objProBacktestCreation.setProbackTestInstance(objProbackTestClassInstance);
                        }
                    }
                }
                if(m_objAsianNewPlotterIndicator != null && !m_bAsianChartFlag){
                    m_objProBacktestCreation.m_objSignalCheckBox.setSelected(m_bChartBackTestSignal);
                }
                
                m_objProBacktestCreation.m_objClosePriceCheckBox.setSelected(m_bBackTestClosePriceFlag);
                m_objProBacktestCreation.m_objStopLossCheckBox.setSelected(m_bBackTestStopLossFlag);

                m_objProBacktestCreation.clearTextBox();
                m_objProBacktestCreation.m_objAssistedProBacktestCreation.setIndicatorList(m_objNewPlotterIndicatorVector);
                int nSetCurrentProbackTestFirstTime = getProBackTestInstance(strChartTemplate);
                if(nSetCurrentProbackTestFirstTime >= 0)
                {
                    m_objProBacktestCreation.setProbackTestInstance(m_objProbackTestSavedList.get(nSetCurrentProbackTestFirstTime),nSetCurrentProbackTestFirstTime);
                    setCurrentCProbackTestClassInstance(m_objProbackTestSavedList.get(nSetCurrentProbackTestFirstTime));               
                
                    if(!(m_objCProbackTestClass.m_objCConditionStoreClass.m_objCBuyConditionStoreClass.m_objBuyConditionVector.size() == 0
                          && m_objCProbackTestClass.m_objCConditionStoreClass.m_objCSellConditionStoreClass.m_objSellConditionVector.size() == 0
                          && m_objCProbackTestClass.m_objCConditionStoreClass.m_objCSellShortConditionStoreClass.m_objSellShortConditionVector.size() == 0 
                          && m_objCProbackTestClass.m_objCConditionStoreClass.m_objCExitShortConditionStoreClass.m_objExitShortConditionVector.size() == 0))
                    {                
                        validateProBackTest(getSavedProbackTestList().elementAt(nSetCurrentProbackTestFirstTime));
                    }
                    else
                    {
                        validateProBackTest(null);  
                        m_objSiganlStoreList.clear();
                    }
                    m_objProBacktestCreation.SavedCProbackTest(m_objProbackTestSavedList.get(nSetCurrentProbackTestFirstTime));
                    generateCapitalManagement(m_objProbackTestSavedList.get(nSetCurrentProbackTestFirstTime),false,true);
                }
                if(m_bAsianChartFlag){
                    m_nChartTypeCounter = 0;
                    setChartType();
                    setVisibleAmountOfData(m_objData.size());
                }else{
                    m_nChartTypeCounter = 1;
                    setChartType();
                }
                
                if(!m_bAsianChartFlag && m_objAsianPlotter != null){
                    setOffset(0);
                    restoreFromMaximize();
                }
                        
                m_objMenuPanel.setIntradayAndHistoryValues(objChartTypesElements,m_nXTicksValue);
                // move equity curve plotters to the end
                for(int i=0;i<m_objNewPlotterVector.size();i++)
                {
                    Plotter objPlotter = (Plotter) m_objNewPlotterVector.elementAt(i);
                    if(objPlotter.m_objIndicatorObject instanceof EquityCurve)
                    {
                        int nEuityIndicatorIndex = m_objNewPlotterVector.indexOf(objPlotter);
                        Plotter EquityPlotter = (Plotter) m_objNewPlotterVector.elementAt(nEuityIndicatorIndex);
                        Indicator EquityIndicator = (Indicator) m_objNewPlotterIndicatorVector.elementAt(nEuityIndicatorIndex);
                        m_objNewPlotterVector.remove(objPlotter);
                        m_objNewPlotterIndicatorVector.remove(EquityIndicator);
                        m_objNewPlotterVector.add(EquityPlotter);
                        m_objNewPlotterIndicatorVector.add(EquityIndicator);
                        backTestreSizePlotter();
                    }
                }
                // move back test position plotters to the end
                for(int i=0;i<m_objNewPlotterVector.size();i++)
                {
                    Plotter objPlotter = (Plotter) m_objNewPlotterVector.elementAt(i);
                    if(objPlotter.m_objIndicatorObject instanceof BackTestPositions)
                    {
                        int nEuityIndicatorIndex = m_objNewPlotterVector.indexOf(objPlotter);
                        Plotter EquityPlotter = (Plotter) m_objNewPlotterVector.elementAt(nEuityIndicatorIndex);
                        Indicator EquityIndicator = (Indicator) m_objNewPlotterIndicatorVector.elementAt(nEuityIndicatorIndex);
                        m_objNewPlotterVector.remove(objPlotter);
                        m_objNewPlotterIndicatorVector.remove(EquityIndicator);
                        m_objNewPlotterVector.add(EquityPlotter);
                        m_objNewPlotterIndicatorVector.add(EquityIndicator);
                        backTestreSizePlotter();
                    }
                }
            }catch(Exception exp ){
                m_bCustomIndexChartTemplate = false;
                exp.printStackTrace();
                return -1;
            }
            return 0;
    	}

}
