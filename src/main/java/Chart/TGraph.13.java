package Chart;
import GalneTec.CommonDataFetcher;
import GalneTec.PerfChartDataFetcher;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;

public final class TGraph extends JPanel implements ActionListener,AdjustmentListener {
    protected     CXAxis m_objCXAxis;
    public DataHandler m_objHandler=null;
    public MenuPanel m_objMenuPanel;
    String m_strInstrumentID="";
    public String m_strSymbol="";
    private int m_nDecimals=0;
    protected JPanel m_objCenterPanel,m_objCXAxisFiller;
    public JPanel m_objSouthScrollBarPanel,m_objConfigurationButtonPanel;
    public Vector<Indicator> m_objNewPlotterIndicatorVector = new Vector<Indicator>();
    public Vector<Plotter> m_objNewPlotterVector = new Vector<Plotter>();
    public ChartSetting m_objChartSetting;
    protected boolean m_bDataMenuPopMenuFlag=false;
    protected boolean m_bShowLastValueFlag=false,m_bCurrentPrevValueFlag=false;
    protected int m_nYAxisPosition=0,m_nXTicksValue=1;
    protected boolean  m_bValuesOnYAxisFlag=true;
    protected ChartTypes m_objChartTypes;
    protected int m_nProductID=1;
    public Hashtable<String,String> m_objKeyAndSymbolStoreHash;
    public Hashtable<String,String> m_objSymbolAndKeyStoreHash;
    public Hashtable<String,String> m_objKeyAndFormulaStoreHash;
    public Hashtable<String,TempKeyClass> m_objFormulaAndSymbolStoreHash;
    public Hashtable<TempKeyClass,String> m_objSymbolAndFormulaStoreHash;
    private Vector<String> m_objSymbolNameStoreList;
    public InstrumentConfiguration m_objBasicInstrumentConfiguration;
    protected Vector<String> m_objInstrumentIDStore;
    public CommonDataFetcher m_objDataFetcher;
    private PerfChart m_objPerfChart;
    protected short m_nExactDuration=0;
    private CustomFormulaUI m_objCustomFormulaUI;
    protected CustomFormula m_objCustomFormula;
    public Panel m_objSouthMainPanel;
    public PerformanceGridPanel m_objNewPanel;
    private JButton m_objHidePanel;
    protected boolean m_objPanelHide = true;
    DefaultTableModel m_objDefaultTableModel;
    protected boolean m_bfisrtRowValue=true;
    protected boolean m_bPerformanceOldTemplate=true;
    protected boolean m_bPerformanceOldTemplateOne=false;
    public String m_strCustomIndicationNoMessage="";
    public Hashtable<String,String> m_objFormulaAndKeyStoreHash=new Hashtable<String,String>();
    public Hashtable<String,String> m_objKeyAndExchangeStoreHash=new Hashtable<String,String>();    
    
        private void performanceChartCommonLoadMethod(String strNewTemplate){
        try {
            m_objChartTypes=null;
            String strTemp = strNewTemplate;
            if(strTemp != null && strTemp != ""){
            String strDefaultPath = "";
            int i=0;
            // To Delete added Instruments from PerfChart..
            for( i=0; i< this.getInstrumentIDStore().size(); i++){
                if(m_objPerfChart != null)
                {m_objPerfChart.deleteSecurity("",(String)this.getInstrumentIDStore().elementAt(i),this.m_strCustomIndicationNoMessage);}
            }
            // Every key, symbol and formula map is reset together so that the forward and reverse
            // maps stay in step for the new template.
            m_objNewPlotterIndicatorVector.clear();
            m_objNewPlotterVector.clear();
            m_objCenterPanel.removeAll();
            m_objInstrumentIDStore.clear();
            m_objSymbolNameStoreList.clear();
            m_objKeyAndSymbolStoreHash.clear();
            m_objSymbolAndKeyStoreHash.clear();
            m_objKeyAndFormulaStoreHash.clear();
            m_objFormulaAndKeyStoreHash.clear();
            m_objFormulaAndSymbolStoreHash.clear();
            m_objSymbolAndFormulaStoreHash.clear();
            if(m_objHandler != null && m_objHandler instanceof ChartDataHandler){
            ((ChartDataHandler)m_objHandler).clearInstrumentConfigurationHash();
            }
            if((PerfChartDataFetcher)m_objDataFetcher != null){
            ((PerfChartDataFetcher)m_objDataFetcher).clearInstrumentConfigurationHash();
            }
            //the template is separated by '@'; the first token is the chart mode
            StringTokenizer objStringTokenizer = new StringTokenizer(strTemp,"@");
            // A non-numeric first token throws NumberFormatException here, and the outer catch
            // only prints it, leaving the cleared chart empty.
            int chartMode = Integer.valueOf(objStringTokenizer.nextToken());//get the integer value of the chart mode
            // Chart modes outside 3000..3154 fall back to 3001, so getChartTypesElements always
            // receives a mode in that range.
            if(chartMode<3000 || chartMode>3154){//make sure that the chart mode is valid
                chartMode = 3001;
            }
            boolean bGridsFlag=false;
            m_strInstrumentID = objStringTokenizer.nextToken();
            // The third token is either "#SYMBOL#" followed by a symbol, or the background colour
            // itself. When the symbol is present, the colour is the next token instead.
            String strSymbolSettings = objStringTokenizer.nextToken().trim();
            //the symbol is optional and comes with a "#SYMBOL#" prefix
            if(strSymbolSettings.startsWith("#SYMBOL#")){
                m_strSymbol = strSymbolSettings.substring(strSymbolSettings.indexOf("#SYMBOL#")+"#SYMBOL#".length(),strSymbolSettings.length());
            }
            m_strSymbol = GeneralMethods.getUpdatedSymbol(m_strSymbol);
            String strInstrumarr = "";
            String strBGColor;
            if(strSymbolSettings.startsWith("#SYMBOL#")){
                strBGColor = objStringTokenizer.nextToken();
            }
            else{
                strBGColor = strSymbolSettings;
            }
            String strScaleBGColor = objStringTokenizer.nextToken();
            String strScaleForeGroundColor = objStringTokenizer.nextToken();
            String strGridLinesColor = objStringTokenizer.nextToken();
            String strGridLinesSettings = objStringTokenizer.nextToken();
            int nGridLinesSettings = m_objChartSetting.getSelectedIndexForCursor(strGridLinesSettings,1);
            String strCursorSettings = objStringTokenizer.nextToken();
            int nCursorSettings = m_objChartSetting.getSelectedIndexForCursor(strCursorSettings,0);
            int nDataScalingMethod = Integer.valueOf(objStringTokenizer.nextToken());
            // A stored scaling method of 3 maps to combo index 2. Every other value is used as the
            // index directly.
            if(nDataScalingMethod == 3){
                m_objChartSetting.m_objDataScaleType.setSelectedIndex(2);
            }
            else{
                m_objChartSetting.m_objDataScaleType.setSelectedIndex(nDataScalingMethod);
            }
            int nFontHeight=10;
            //optional "yfont=<size>" token for the Y-axis font
            if(strTemp.contains("@yfont")){
                String strYFont = objStringTokenizer.nextToken();
                StringTokenizer objFontTokenizer = new StringTokenizer(strYFont,"=");
                objFontTokenizer.nextToken();
                int nYAxisFontSize = Integer.valueOf(objFontTokenizer.nextToken());
                nFontHeight = nYAxisFontSize;
                m_objChartSetting.setYAxisFontSelectedValue(nYAxisFontSize);
            }
            String strIndName,strClassName,strTrueFalseValue;
            String strTempl = objStringTokenizer.nextToken();
            // Get the first instrument properties..
            if(strTempl.startsWith("<INSTRUMENTCONFIG>")){
            String strCommand = strTempl.substring(strTempl.indexOf("<INSTRUMENTCONFIG>")+"<INSTRUMENTCONFIG>".length());
            m_objBasicInstrumentConfiguration.loadPerformanceChartTemplateObbject(strCommand,"##");
            m_strInstrumentID = m_objBasicInstrumentConfiguration.m_strInstrumentID;
            }
            m_objBasicInstrumentConfiguration.m_strInstrumentID = m_strInstrumentID;
            m_objBasicInstrumentConfiguration.m_strSymbol=m_strSymbol;
            m_objBasicInstrumentConfiguration.m_nDecimals=m_nDecimals;
            // The base instrument is registered with the handler first, then with the fetcher.
            // Product 4096 uses the generic fetcher call; any other product casts the fetcher to
            // PerfChartDataFetcher and also sets its formula expression.
            m_objHandler.addInstrument(m_objBasicInstrumentConfiguration,m_objDataFetcher);
            if(m_nProductID == 4096)
            {
                m_objDataFetcher.addInstrument(m_objBasicInstrumentConfiguration, m_objDataFetcher.getBufferCapacity(), m_objBasicInstrumentConfiguration.m_strWebAddress, m_objDataFetcher.getDelay(), this);
            }
            else
            {// this is perfchart...
                ((PerfChartDataFetcher)m_objDataFetcher).addInstrument(m_objBasicInstrumentConfiguration, ((PerfChartDataFetcher)m_objDataFetcher).getBufferCapacity(),((PerfChartDataFetcher)m_objDataFetcher).getWebAddress(), ((PerfChartDataFetcher)m_objDataFetcher).getDelay(), this);
                ((PerfChartDataFetcher)((PerfChartDataFetcher)m_objDataFetcher)).setExpression(m_objBasicInstrumentConfiguration.m_strFormula,m_objBasicInstrumentConfiguration.m_strPerfSearchKey,m_objBasicInstrumentConfiguration.m_strFullSymbol);
            }
            // The base instrument is entered into each store in both directions. Its symbol is
            // index 0 of the symbol list, which the grid rows rely on.
            m_objInstrumentIDStore.add( m_strInstrumentID);
            m_objSymbolNameStoreList.add(m_strSymbol);
            m_objKeyAndSymbolStoreHash.put(m_strInstrumentID, m_strSymbol);
            m_objSymbolAndKeyStoreHash.put(m_strSymbol,m_strInstrumentID);
            m_objKeyAndFormulaStoreHash.put(m_strInstrumentID, m_objBasicInstrumentConfiguration.m_strFormula);
            m_objFormulaAndKeyStoreHash.put(m_objBasicInstrumentConfiguration.m_strFormula, m_strInstrumentID);
            TempKeyClass objTempKeyClass=new TempKeyClass(m_strSymbol,m_objBasicInstrumentConfiguration.m_strFormula);
            m_objFormulaAndSymbolStoreHash.put( m_objBasicInstrumentConfiguration.m_strFormula,objTempKeyClass);
            m_objSymbolAndFormulaStoreHash.put(objTempKeyClass,m_objBasicInstrumentConfiguration.m_strFormula);
            m_objChartSetting.m_objBackGroundColor = GeneralMethods.getColorFromString(strBGColor);
            m_objChartSetting.m_objBackGroundColorButton.setBackground(GeneralMethods.getColorFromString(strBGColor));
            m_objChartSetting.m_objScaleBackGroundColor = GeneralMethods.getColorFromString(strScaleBGColor);
            m_objChartSetting.m_objScaleBackGroundColorButton.setBackground(GeneralMethods.getColorFromString(strScaleBGColor));
            m_objChartSetting.m_objScaleTextColor = GeneralMethods.getColorFromString(strScaleForeGroundColor);
                m_objChartSetting.m_objScaleTextColorButton.setBackground(GeneralMethods.getColorFromString(strScaleForeGroundColor));
            // Font sizes below 10 are raised to 10 for the settings combo. The Y axis font below
            // still uses the value as stored.
            m_objChartSetting.setSelectedIndexForYAxisFont(nFontHeight < 10 ? 10 : nFontHeight);
            m_objMenuPanel.setBackground(GeneralMethods.getColorFromString(strScaleBGColor));
            Color ob= GeneralMethods.getColorFromString(strGridLinesColor);
            // The grid lines keep the template colour but with alpha 50 out of 255, so they draw
            // semi-transparent. The button shows the colour fully opaque.
            Color gridline=new Color(ob.getRed(),ob.getGreen(),ob.getBlue(),50);
            m_objChartSetting.m_objGridLinesColor = gridline;
            m_objChartSetting.m_objGridLinesColorButton.setBackground(GeneralMethods.getColorFromString(strGridLinesColor));
            m_objCXAxis.setCheckRepaint(1);
            m_objCXAxis.setBackGroundColor(m_objChartSetting.m_objScaleBackGroundColor);
            m_objCXAxis.setForeGroundColor(m_objChartSetting.m_objScaleTextColor);
            m_objCXAxisFiller.setBackground(m_objChartSetting.m_objScaleBackGroundColor);
            m_objCXAxis.start();
            if(!strTempl.startsWith("<INSTRUMENTCONFIG>") && strTempl != null && strTempl.length() > 0){
                strIndName =new StringTokenizer(strTempl,"#").nextToken();//retrieve everything up to the first '#'
                strClassName =new StringTokenizer(strIndName,"|").nextToken();//everything up to the '|' is the indicator class name
                // Indicator templates are passed with "#" followed by the grid flag (always false
                // here) in front of the stored text.
                strTrueFalseValue = "#" + bGridsFlag + strTempl;
                try {
                    // Indicators are created by reflection as "Chart.<class name>" with a TGraph
                    // constructor. An unknown name is printed and skipped without stopping the
                    // load.
                    Indicator objCurIndicator = (Indicator)Class.forName("Chart." + strClassName).getDeclaredConstructor(new Class[]{getClass()}).newInstance(new Object[]{this});
                    objCurIndicator.loadTemplateObject(strTrueFalseValue,this);
                    // The contrast colour goes to the most recently added plotter, which assumes
                    // that loadTemplateObject appended one.
                    m_objNewPlotterVector.lastElement().setDefaultContrastColor(GeneralMethods.getContrastColor(strBGColor));
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            while (objStringTokenizer.hasMoreTokens()){
                strTempl = objStringTokenizer.nextToken();
                if(strTempl.equalsIgnoreCase("#TableRowData#")){
                    break;
                }
                strIndName =new StringTokenizer(strTempl,"#").nextToken();//retrieve everything up to the first '#'
                strClassName =new StringTokenizer(strIndName,"|").nextToken();//everything up to the '|' is the indicator class name
                strTrueFalseValue = "#" + bGridsFlag + strTempl;
                try {
                    Indicator tempIndicator = (Indicator)Class.forName("Chart." + strClassName).getDeclaredConstructor(new Class[]{getClass()}).newInstance(new Object[]{this});
                    // Volume, open interest, put/call and cumulative indicator types are created
                    // but not loaded from the template.
                    if( !(tempIndicator instanceof VolumeChart) && !(tempIndicator instanceof OpenInterest) && !(tempIndicator instanceof PutCallRatio) && !(tempIndicator instanceof PutCallRatioCum) && !(tempIndicator instanceof CumulativeOI) && !(tempIndicator instanceof CumulativeVolume) ){
                        tempIndicator.loadTemplateObject(strTrueFalseValue,this);
                    m_objNewPlotterVector.lastElement().setDefaultContrastColor(GeneralMethods.getContrastColor(strBGColor));
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }	

            m_objChartSetting.m_objCursorSettingComboBox.setSelectedIndex(nCursorSettings);
            m_objChartSetting.m_objGridLinesComboBox.setSelectedIndex(nGridLinesSettings);
            m_objChartSetting.m_objDataMenuCheckBox.setSelected(m_bDataMenuPopMenuFlag);
            m_objChartSetting.m_objValuesOnYAxisCheckBox.setSelected(m_bValuesOnYAxisFlag);
            m_objChartSetting.m_objShowLastValueCheckBox.setSelected(m_bShowLastValueFlag);
            m_objChartSetting.m_objCurrentPrevValueCheckBox.setSelected(m_bCurrentPrevValueFlag);
            m_objChartSetting.m_objYAxisPositionComboBox.setSelectedIndex(m_nYAxisPosition);
            m_objChartSetting.setCursorType(m_objChartSetting.m_nCounterForCursorSetting);

             ChartTypesElements objChartElements = GeneralMethods.getChartTypesElements(chartMode);

            m_objChartSetting.setDurationFlag(false);
            // The duration flag is turned off while the combo is set, and turned back on
            // afterwards.
            m_objChartSetting.m_objExactDurationComboBox.setSelectedIndex(m_objChartSetting.setDurationIndexForLoading(m_nExactDuration));
            m_objChartSetting.setDurationFlag(true);
            m_objMenuPanel.setIntradayAndHistoryValues(objChartElements,m_nXTicksValue);
            repaint();
            String strExchangeSymbols="";
            // The loaded instrument IDs are joined with a trailing "#" each, for example "A#B#",
            // so they can be deleted from the chart as one string after the compare securities are
            // added.
            for( i=0; i< this.getInstrumentIDStore().size(); i++){
                strExchangeSymbols += (String)this.getInstrumentIDStore().elementAt(i);
                strExchangeSymbols +="#";
            }
            //to change the font size for the Y-AxisBase while loading a template
            
              Plotter objPlotter=m_objNewPlotterVector.elementAt(0);
              if (objPlotter!=null)
                objPlotter.m_objYAxis.m_objFont = new Font("TimesNewRoman",Font.PLAIN, nFontHeight);
            
                   
            //add the basic instrument to the perf chart
            if(m_objPerfChart != null)  
           {
             m_objPerfChart.addSecurity(m_objBasicInstrumentConfiguration);
           }
            //then add the compare security from each of the Indicator Vectors within the plotter...
            for(int p=0;p<objPlotter.m_objIndicatorConfigListVector.size();p++){
                CompareSecurity objCompareSecurity=null;

                // A 400 ms pause is made before each compare security is added.
                Thread.sleep(400);
                if(objPlotter.m_objIndicatorConfigListVector.elementAt(p) instanceof CompareSecurity)
                objCompareSecurity=(CompareSecurity)objPlotter.m_objIndicatorConfigListVector.elementAt(p);

               InstrumentConfiguration objTempInstrument=new InstrumentConfiguration();
                   objTempInstrument.m_nGMTOffset          =      m_objBasicInstrumentConfiguration.m_nGMTOffset ;
                   objTempInstrument.m_nScripCloseTime     =      m_objBasicInstrumentConfiguration.m_nScripCloseTime  ;
                   objTempInstrument.m_nScripOpenTime     =       m_objBasicInstrumentConfiguration.m_nScripOpenTime ;
                   objTempInstrument.m_nShowVolume         =      m_objBasicInstrumentConfiguration.m_nShowVolume ;
                   objTempInstrument.m_strUserID           =     m_objBasicInstrumentConfiguration.m_strUserID;
                   // A non-CompareSecurity entry leaves objCompareSecurity null, so this line
                   // throws and the outer catch ends the load.
                   objTempInstrument.m_strInstrumentID     =     objCompareSecurity.getCompareSecurity();
                   objTempInstrument.m_strFromTime         =     m_objBasicInstrumentConfiguration.m_strFromTime;
                   objTempInstrument.m_strToTime           =   m_objBasicInstrumentConfiguration.m_strToTime;
                   objTempInstrument.m_strHolidayString    =  m_objBasicInstrumentConfiguration.m_strHolidayString;
                   objTempInstrument.m_strFormula          =  objCompareSecurity.m_strFormula;

                   objTempInstrument.m_strPerfSymbol         = objCompareSecurity.m_objInstrumentConfiguration.m_strPerfSymbol;
                   objTempInstrument.m_strExChange          =m_objBasicInstrumentConfiguration.m_strExChange;
                   objTempInstrument.m_strPerfSearchKey     =objCompareSecurity.m_objInstrumentConfiguration.m_strPerfSearchKey;
                   objTempInstrument.m_strFullSymbol        =objCompareSecurity.m_objInstrumentConfiguration.m_strFullSymbol;
                   if(objTempInstrument.m_strInstrumentID.indexOf("*")!=-1)
                   {objTempInstrument.m_strInstrumentID.replace("*","|");}
                  objTempInstrument.m_strSymbol=objCompareSecurity.getIndicatorClassName();
                  objTempInstrument.m_strSymbol=GeneralMethods.getUpdatedSymbol(objTempInstrument.m_strSymbol);
                  objTempInstrument.m_nDecimals=objCompareSecurity.m_nDecimal;
                  objTempInstrument.m_strTickerAlias=objTempInstrument.m_strSymbol;
                  String temp = m_objBasicInstrumentConfiguration.m_strWebAddress;
                if(this.m_nProductID==4096)
                    ((PerfChartDataFetcher)m_objDataFetcher).getWebAddress();
                m_objHandler.addInstrument(objTempInstrument,(PerfChartDataFetcher)m_objDataFetcher);
                ((PerfChartDataFetcher)m_objDataFetcher).addInstrument(objTempInstrument, ((PerfChartDataFetcher)m_objDataFetcher).getBufferCapacity(),((PerfChartDataFetcher)m_objDataFetcher).m_strWebAddress, ((PerfChartDataFetcher)m_objDataFetcher).getDelay(), this);
                 m_objCustomFormula.setOnlyExpression(objCompareSecurity.m_strSymbol);
                //add formula
                ((PerfChartDataFetcher)((PerfChartDataFetcher)m_objDataFetcher)).setExpression(objCompareSecurity.m_strFormula,objCompareSecurity.m_objInstrumentConfiguration.m_strPerfSearchKey,objCompareSecurity.m_objInstrumentConfiguration.m_strFullSymbol);
                m_objKeyAndFormulaStoreHash.put(objCompareSecurity.getCompareSecurity(),objCompareSecurity.m_strFormula);
                m_objKeyAndSymbolStoreHash.put(objCompareSecurity.getCompareSecurity(), objCompareSecurity.m_strSymbol);
                m_objFormulaAndKeyStoreHash.put(objCompareSecurity.m_strFormula,objCompareSecurity.getCompareSecurity());

                TempKeyClass objClass=new TempKeyClass(objCompareSecurity.m_strSymbol,objCompareSecurity.m_strFormula);
                m_objFormulaAndSymbolStoreHash.put(objCompareSecurity.m_strFormula,objClass);
                m_objSymbolAndFormulaStoreHash.put(objClass,objCompareSecurity.m_strFormula);
                // The formula combo is rebuilt from every formula key after each addition.
                m_objCustomFormulaUI.setComboList(new Vector(m_objFormulaAndSymbolStoreHash.keySet()));

                if(m_objPerfChart != null)
                 { m_objPerfChart.addSecurity(objTempInstrument);}
                m_objMenuPanel.setIntradayAndHistoryValues(objChartElements,m_nXTicksValue);
             }
           //delete the previously listed instruments from the perf chart
            if(m_objPerfChart != null)
            {m_objPerfChart.deleteSecurity(strExchangeSymbols,"",m_strCustomIndicationNoMessage);
            }
              // The south panel is taken off first so that either branch below can put back the
              // right south component without a duplicate.
              remove(m_objSouthMainPanel);
                // Tokens left after the indicator loop, which stops at "#TableRowData#", hold the
                // grid section. It consists of the row count, the column count, a first-row flag,
                // the column names, the row values, and finally a true/false visibility flag.
                if(objStringTokenizer.hasMoreTokens()){
                    PerformanceGridColorRender objPerformanceGridColorRender=new PerformanceGridColorRender(this);
                    PerformanceColorRender objPerformanceColorRender=new PerformanceColorRender(this);
                    
                    m_objDefaultTableModel = (DefaultTableModel)this.m_objNewPanel.m_objTable.getModel();
                    m_objDefaultTableModel.setRowCount(0);
                    m_objDefaultTableModel.setColumnCount(0);
                    int nTableRowCount = Integer.parseInt(objStringTokenizer.nextToken());
                    int nTableColumnCount = Integer.parseInt(objStringTokenizer.nextToken());
                    String strFirstRowValue=objStringTokenizer.nextToken();
                    boolean bfirstRowValueFlag=Boolean.parseBoolean(strFirstRowValue);
                    m_bfisrtRowValue=bfirstRowValueFlag;
                    // Templates with 5 stored columns have their column names skipped. The fixed 8
                    // column names are always added instead, because the renderer lookups below
                    // ask for every one of those 8 names by name.
                    if(nTableColumnCount==5) //support for old template
                    {
                        //the stored column names are skipped; the fixed columns are used instead
                        for(i = 0;i < nTableColumnCount;i++){
                            objStringTokenizer.nextToken();
                        }
                    m_objDefaultTableModel.addColumn("Exchange");
                    m_objDefaultTableModel.addColumn("Symbol");
                      m_objDefaultTableModel.addColumn("First Value");
                      m_objDefaultTableModel.addColumn("Current Value");
                      m_objDefaultTableModel.addColumn("%Chg");
                      m_objDefaultTableModel.addColumn("HHV");
                      m_objDefaultTableModel.addColumn("LLV");
                      m_objDefaultTableModel.addColumn("Average");
                    }
                    else
                    {
                    for(i = 0;i < nTableColumnCount;i++){
                    String strColumnValue = objStringTokenizer.nextToken();
                   //add the table column;
                    m_objDefaultTableModel.addColumn(strColumnValue);
                    }
                    }
                    
                // getColumn throws when a name is missing, so a template whose own column names
                // differ from these 8 fails here and ends the load through the outer catch.
                m_objNewPanel.m_objTable.getColumn("Exchange").setCellRenderer(objPerformanceGridColorRender);
                m_objNewPanel.m_objTable.getColumn("Symbol").setCellRenderer(objPerformanceGridColorRender);
                m_objNewPanel.m_objTable.getColumn("First Value").setCellRenderer(objPerformanceColorRender);
                m_objNewPanel.m_objTable.getColumn("Current Value").setCellRenderer(objPerformanceColorRender);
                m_objNewPanel.m_objTable.getColumn("%Chg").setCellRenderer(objPerformanceColorRender);
                m_objNewPanel.m_objTable.getColumn("HHV").setCellRenderer(objPerformanceColorRender);
                m_objNewPanel.m_objTable.getColumn("LLV").setCellRenderer(objPerformanceColorRender);
                m_objNewPanel.m_objTable.getColumn("Average").setCellRenderer(objPerformanceColorRender);
                
                    Vector<String> strRowValuevector=new Vector();
                    for(i = 0;i < nTableRowCount;i++){
                       String currentSymbol="",mainSymbol="";

                    //get the concerned symbol from the store list
                     mainSymbol=m_objSymbolNameStoreList.get(i);
                    // The first nTableColumnCount-3 tokens of a row are read one by one. Token 0
                    // is matched as an exchange prefix of the stored symbol, and token 1 is
                    // compared with the symbol left after that prefix is removed. For a row of 8
                    // columns this loop reads 5 tokens and the loop below reads 3.
                    for(int iTemp = 0;iTemp < nTableColumnCount-3;iTemp++){
                    String strToken=objStringTokenizer.nextToken();
                    // The prefix match only counts for the first token. The stored symbol minus
                    // this token becomes currentSymbol, which the second token is then checked
                    // against.
                    if(mainSymbol.startsWith(strToken)&&iTemp==0)
                    {
                    currentSymbol=mainSymbol.replace(strToken,"");//Exchange,Symbol
                    }
                    // If the second token equals the symbol left after removing the exchange, the
                    // token itself is shortened. A suffix of LTP, BID, ASK, LTY or ATP means the
                    // shorter cut is used; any other ending means the last 10 characters are
                    // dropped.
                    if(currentSymbol.equals(strToken)&&iTemp==1)
                    {
                    if(!strToken.endsWith("LTP")&&!strToken.endsWith("BID")&&!strToken.endsWith("ASK")&&!strToken.endsWith("LTY")&&!strToken.endsWith("ATP"))
                    {
                    //drop the last 10 letters
                    strRowValuevector.add(strToken.substring(0,strToken.length()-10));
                    }
                    else
                    {
                    //drop the last four letters
                    strRowValuevector.add(strToken.substring(0,currentSymbol.length()-4));
                    }
                    }
                    else if(iTemp==1&&currentSymbol!="")
                    {
                    // If the second token differs from the derived symbol, the derived symbol is
                    // shortened instead, using the same suffix rule. A symbol shorter than the cut
                    // length makes substring throw, and the outer catch then ends the whole load.
                    if(currentSymbol.endsWith("LTP")||currentSymbol.endsWith("BID")||currentSymbol.endsWith("ASK") ||currentSymbol.endsWith("LTY")||currentSymbol.endsWith("ATP"))
                    {
                    //drop the last four letters
                    currentSymbol=currentSymbol.substring(0,currentSymbol.length()-4);
                    strRowValuevector.add(currentSymbol);
                    }
                    else
                    {
                    //drop the last 10 letters
                    currentSymbol=currentSymbol.substring(0,currentSymbol.length()-10);
                    strRowValuevector.add(currentSymbol);
                    }
                    }
                    else
                    {
                    // Tokens other than the matched exchange and symbol are added unchanged. This
                    // includes the second token when no exchange prefix matched, because
                    // currentSymbol stays empty in that case.
                    strRowValuevector.add(strToken);
                    }
                    }
                    // The last three columns of every row are read as raw tokens with no symbol
                    // handling, so each row always consumes exactly nTableColumnCount tokens in
                    // total: nTableColumnCount-3 from the loop above plus three here.
                    for(int iTemp1 = nTableColumnCount-3;iTemp1 < nTableColumnCount;iTemp1++){//the last three columns are stored as they are
                       strRowValuevector.add(objStringTokenizer.nextToken());

                       }
                    // A collected row of size 5 comes from a 5-column template, where 2 tokens
                    // come from the loop above and 3 from the loop below. HHV, LLV and Average are
                    // then filled with empty strings so that every row matches the 8 columns.
                    if(strRowValuevector.size()==5){

                    String strExchange = strRowValuevector.elementAt(0);
                    String strSymbol = strRowValuevector.elementAt(1);
                    m_objKeyAndExchangeStoreHash.put(mainSymbol,strExchange);
                    String strFirstValue = strRowValuevector.elementAt(2);
                    String strCurrentValue = strRowValuevector.elementAt(3);
                    String str$Chg = strRowValuevector.elementAt(4);
                    String strHHV="";
                    String strLLV="";
                    String strAvg="";
                    //add to the table now.......
                    m_objDefaultTableModel.addRow(new Object[]{strExchange,strSymbol,strFirstValue,strCurrentValue,str$Chg,strHHV,strLLV,strAvg});
                    strRowValuevector.clear();
                    }//old row: exchange,symbol,first value,current value,%Chg; HHV,LLV,Average stay empty
                    else{
                    // Any other size is taken as a full 8-value row. A row with between 6 and 7
                    // values makes elementAt throw, and the outer catch aborts the rest of the
                    // load.
                    String strExchange = strRowValuevector.elementAt(0);
                    String strSymbol = strRowValuevector.elementAt(1);
                    m_objKeyAndExchangeStoreHash.put(mainSymbol,strExchange);
                    String strFirstValue = strRowValuevector.elementAt(2);
                    String strCurrentValue = strRowValuevector.elementAt(3);
                    String str$Chg = strRowValuevector.elementAt(4);
                    String strHHV=strRowValuevector.elementAt(5);
                    String strLLV=strRowValuevector.elementAt(6);
                    String strAvg=strRowValuevector.elementAt(7);
                    //add to the table now.......
                    m_objDefaultTableModel.addRow(new Object[]{strExchange,strSymbol,strFirstValue,strCurrentValue,str$Chg,strHHV,strLLV,strAvg});
                    strRowValuevector.clear();
                    }
                    //writing exchange,symbol,first value,current value,%Chg,HHV,LLV,Average 


                    }
                   String strPulate = objStringTokenizer.nextToken();//"true"/"false"
                   m_objNewPanel.m_objTable.setModel(m_objDefaultTableModel);
                   m_objNewPanel.m_objTable.repaint();
                   m_objNewPanel.m_objTable.validate();
                   //add previous scroller
                   m_objSouthMainPanel.add(m_objSouthScrollBarPanel,BorderLayout.NORTH);
                   // "false" keeps the grid hidden by taking it out of the south panel. Any other
                   // value shows it in the centre.
                   if(strPulate.equalsIgnoreCase("false")){
                       m_objPanelHide=false;
                       m_objSouthMainPanel.remove(m_objNewPanel);
                       }
                       else{
                      m_objSouthMainPanel.add(m_objNewPanel,BorderLayout.CENTER);
                       }
                   //add south main panel
                   this.add(m_objSouthMainPanel,BorderLayout.SOUTH);
                   m_objSouthScrollBarPanel.repaint();
                   m_objSouthMainPanel.repaint();
                   m_bPerformanceOldTemplateOne=false;
                }
                else
                { 
                    // If the template has no grid section it is treated as the other template
                    // layout. Only the scrollbar panel goes south, and the hide button is removed.
                    m_bPerformanceOldTemplate=false;
                    m_bPerformanceOldTemplateOne=true;
                    //add previous scroller
                    this.add(m_objSouthScrollBarPanel,BorderLayout.SOUTH);
                    m_objConfigurationButtonPanel.remove(m_objHidePanel);
                    m_objSouthScrollBarPanel.repaint();
                }
            }
            this.repaint();
            this.validate();
             } 
        catch (Exception objException) {
            objException.printStackTrace();
        }
    }

}
