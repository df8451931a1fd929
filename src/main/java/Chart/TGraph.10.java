package Chart;

import GalneTec.CBase64Encoder;
import GalneTec.CommonDataFetcher;
import GalneTec.CustomChartDataFetcher;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JPanel;

public final class TGraph extends JPanel implements ActionListener, AdjustmentListener {

    // ========================================================================
    // PRIVATE MEMBER VARIABLES
    // ========================================================================
    private CProbackTestClass m_objCProbackTestClass;
    private Vector<CProbackTestClass> m_objProbackTestSavedList;
    private Vector<String> m_objSymbolNameStoreList;

    // ========================================================================
    // PUBLIC AND PACKAGE-LEVEL MEMBER VARIABLES
    // ========================================================================
    public DataHandler m_objHandler = null;
    public MenuPanel m_objMenuPanel;
    public boolean m_bAsianChartFlag = false;

    String m_strInstrumentID = "";
    public String m_strSymbol = "";
    public Vector<Indicator> m_objNewPlotterIndicatorVector = new Vector<Indicator>();
    public Vector<Plotter> m_objNewPlotterVector = new Vector<Plotter>();
    public ChartSetting m_objChartSetting;
    public boolean m_bChartBackTestSignal = true;
    public Hashtable<String, String> m_objKeyAndSymbolStoreHash;
    public Hashtable<String, String> m_objSymbolAndKeyStoreHash;
    public boolean m_bIsColor = true;
    public Hashtable<String, String> m_objKeyAndFormulaStoreHash;
    public Hashtable<String, TempKeyClass> m_objFormulaAndSymbolStoreHash;
    public Hashtable<TempKeyClass, String> m_objSymbolAndFormulaStoreHash;
    public InstrumentConfiguration m_objBasicInstrumentConfiguration;
    public CommonDataFetcher m_objDataFetcher;
    public Hashtable<String, String> m_objFormulaAndKeyStoreHash = new Hashtable<String, String>();
    public String m_strFormula = "";
    public Hashtable<String, String> m_objKeyAndExchangeStoreHash = new Hashtable<String, String>();

    // ========================================================================
    // PROTECTED MEMBER VARIABLES
    // ========================================================================
    protected ProBacktestCreation m_objProBacktestCreation;

    protected boolean m_bBackTestClosePriceFlag = false;
    protected float m_nBackTestStopLossValue;
    protected String m_strStopLossType = "";
    protected boolean m_bBackTestStopLossFlag = false;

    protected Vector<String> m_objInstrumentIDStore;
    protected Indicator m_objAsianNewPlotterIndicator = null;
    protected Vector<Indicator> m_objCustomIndexChartVector = new Vector<Indicator>();

    /**
     * Common save method for CustomIndexChart.
     */
    private String customIndexChartCommonSaveMethod() {
        String strStartString = "CIChart";
        String strFirst;
        String strSecond;
        String strBackColor;
        String strScaleBackColor;
        String strTextColor;
        String strGridColor;
        String strGridType;
        String strCursorType;
        String strRepresentType;
        String strYAxisFont;
        String strFormulaNo;

        strBackColor = GeneralMethods.getStringFromColor(m_objChartSetting.m_objBackGroundColor);
        strScaleBackColor = GeneralMethods.getStringFromColor(m_objChartSetting.m_objScaleBackGroundColor);
        strTextColor = GeneralMethods.getStringFromColor(m_objChartSetting.m_objScaleTextColor);
        strGridColor = GeneralMethods.getStringFromColor(m_objChartSetting.m_objGridLinesColor);
        strCursorType = m_objChartSetting.getStringFromSelectedIndexForCursor(m_objChartSetting.m_objCursorSettingComboBox.getSelectedIndex());
        strGridType = m_objChartSetting.getStringFromSelectedIndexForGrid(m_objChartSetting.m_objGridLinesComboBox.getSelectedIndex());
        // Only the first plotter's scale type goes into the saved header, so an empty
        // m_objNewPlotterVector throws here before anything is built.
        strRepresentType = String.valueOf(m_objNewPlotterVector.elementAt(0).getDataScaleType());
        strYAxisFont = "yfont=" + m_objChartSetting.getYAxisFontSelectedValue();
        m_objChartSetting.getProtection();
        // These getter and encode results are discarded; the calls run for their side effects only
        // and add nothing to the returned string.
        CBase64Encoder.encode(m_objChartSetting.getPassword().getBytes()).trim();
        m_objChartSetting.getGlobalProtection();
        m_objChartSetting.getSecurityLevel();

        ChartTypesElements objChartTypesElements = new ChartTypesElements(m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand(), m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand());
        strFormulaNo = String.valueOf(GeneralMethods.getChartTypes(objChartTypesElements));

        CBase64Encoder.encode(m_objChartSetting.getUserId().getBytes()).trim();
        CBase64Encoder.encode(m_objChartSetting.getExpiry().getBytes()).trim();
        m_objChartSetting.getUserRequred();
        m_objChartSetting.getExpiryRequred();

        // Header fields are joined with "@", so none of the pieces may contain "@" if the string
        // is split on it when loaded; the symbol carries a "#SYMBOL#" marker.
        strFirst = strStartString + "@" + strFormulaNo + "@" + m_objBasicInstrumentConfiguration.m_strInstrumentID + "@" + "#SYMBOL#" + m_objBasicInstrumentConfiguration.m_strSymbol;
        strSecond = strFirst + "@" + strBackColor + "@" + strScaleBackColor + "@" + strTextColor + "@" + strGridColor + "@" + strGridType + "@" + strCursorType + "@" + strRepresentType + "@" + strYAxisFont;

        // The instrument configuration is saved with "##" as its own inner separator, after an
        // "<INSTRUMENTCONFIG>" marker.
        strSecond = strSecond + "@" + "<INSTRUMENTCONFIG>" + m_objBasicInstrumentConfiguration.saveConfiguration("##");

        // Indicators and plotters are paired by index, so the two vectors must stay the same
        // length and order; a shorter plotter vector throws here.
        int nSize = m_objNewPlotterIndicatorVector.size();
        if (nSize > 0) {
            for (int nCount = 0; nCount < nSize; nCount++) {
                Indicator objIndicator = m_objNewPlotterIndicatorVector.elementAt(nCount);
                Plotter objNewsPlotter = m_objNewPlotterVector.elementAt(nCount);
                strSecond = strSecond + (objIndicator.saveConfigurationString());
                int nChildCount = objNewsPlotter.m_objIndicatorConfigListVector.size();
                // Compare-security entries are written straight after the LTP chart's own string
                // and before its child indicators; every element of m_objCustomIndexChartVector
                // must be a CompareSecurity or the cast throws.
                if (objIndicator instanceof LTPChart) {
                    int nCompareVectorSize = m_objCustomIndexChartVector.size();
                    if (nCompareVectorSize > 0) {
                        for (int nCompareVectorCount = 0; nCompareVectorCount < nCompareVectorSize; nCompareVectorCount++) {
                            CompareSecurity objCompareIndicator = (CompareSecurity) m_objCustomIndexChartVector.elementAt(nCompareVectorCount);
                            strSecond = strSecond + objCompareIndicator.saveConfigurationString();
                        }
                    }
                }
                if (nChildCount > 0) {
                    for (int nCount2 = 0; nCount2 < nChildCount; nCount2++) {
                        Indicator objChildIndicator = objNewsPlotter.m_objIndicatorConfigListVector.elementAt(nCount2);
                        strSecond = strSecond + (objChildIndicator.saveConfigurationString());
                    }
                }
                // Draw Configuration
                int nTickSize = objNewsPlotter.m_objToolsTickListVector.size();
                if (nTickSize > 0) {
                    for (int nTickCount = 0; nTickCount < nTickSize; nTickCount++) {
                        Tools objTools = objNewsPlotter.m_objToolsTickListVector.elementAt(nTickCount);
                        strSecond = strSecond + (objTools.saveConfigurationString());
                    }
                }
            }
            // The Asian indicator is appended once, after all plotters, and only when the Asian
            // chart flag is off.
            if (m_objAsianNewPlotterIndicator != null && m_bAsianChartFlag == false) {
                strSecond = strSecond + m_objAsianNewPlotterIndicator.saveConfigurationString();
            }
        }

//----------BackTest Component--------------------------------------------------
        if (m_objCProbackTestClass != null) {
            // "<APPLY>" is always written, even with no backtest applied, so the section that
            // follows keeps a fixed position.
            strSecond = strSecond + ("<APPLY>") + m_objCProbackTestClass.toString();
        } else {
            strSecond = strSecond + ("<APPLY>");
        }

        // Each saved backtest is preceded by "#TPNT#" and carries the same current signal flag; a
        // closing "#TPNT#" ends the list, and the whole block is skipped when the list is null.
        if (m_objProbackTestSavedList != null) {
            int nBackTestVectorSize = m_objProbackTestSavedList.size();
            for (int nBackTestVectorCount = 0; nBackTestVectorCount < nBackTestVectorSize; nBackTestVectorCount++) {
                CProbackTestClass objProbackTestClass = m_objProbackTestSavedList.elementAt(nBackTestVectorCount);
                strSecond = strSecond + ("#TPNT#") + "<SignalFlag>" + m_bChartBackTestSignal + "</SignalFlag>" + objProbackTestClass.saveConfigurationString();
            }
            strSecond = strSecond + ("#TPNT#");
        }
        // Close Price Flag
        m_bBackTestClosePriceFlag = m_objProBacktestCreation.m_objClosePriceCheckBox.isSelected();
        String strClosePriceString = m_bBackTestClosePriceFlag + "";
        strSecond = strSecond + ("<ClosePriceFlag>") + strClosePriceString + "</ClosePriceFlag>";
        strSecond = strSecond + ("#TPNT#");
        // Stop loss Flag
        m_bBackTestStopLossFlag = m_objProBacktestCreation.m_objStopLossCheckBox.isSelected();
        String strStopLossFlagString = m_bBackTestStopLossFlag + "";
        strSecond = strSecond + ("<StopLossFlag>") + strStopLossFlagString + "</StopLossFlag>";
        // Stop Loss Value
        String strStopLossValueString = m_nBackTestStopLossValue + "";
        // The stop-loss value and type are closed with their opening tag, not a "</...>" tag, so a
        // reader must match that exact form.
        strSecond = strSecond + ("<StopLossValue>") + strStopLossValueString + "<StopLossValue>";
        // Stop Loss Type
        String strStopLossTypeString = m_strStopLossType + "";
        strSecond = strSecond + ("<StopLossType>") + strStopLossTypeString + "<StopLossType>";
        // Color Flag
        m_bIsColor = m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objCheckBox.isSelected();
        String strColorFlagString = m_bIsColor + "";
        strSecond = strSecond + ("<ColorFlag>") + strColorFlagString + "</ColorFlag>";
//-----------------------------------------------------------------------------------
        strSecond = strSecond.replace("Chart.", "");
        return strSecond;
    }

    // ========================================================================
    // METHODS
    // ========================================================================
    protected void setSymbolAndInstrumentIDForCustomChart(String strID, String strSymbol) {
        // Each call appends, so repeated calls build "<KEY>"- and "<SYMBOL>"-delimited lists; for
        // example, two calls with ids A and B give "<KEY>A<KEY>B".
        m_strInstrumentID = m_strInstrumentID + "<KEY>" + strID;
        m_strSymbol = m_strSymbol + "<SYMBOL>" + strSymbol;
    }

    /**
     * Share with all CI chart object basic instrument configuration.
     */
    protected void setBasicInstrumentConfigurationCustomChart() {
        // All stores and both fetcher caches are cleared first, so only the single combined
        // instrument remains and no stale per-symbol entries survive.
        m_objInstrumentIDStore.clear();
        m_objSymbolNameStoreList.clear();
        m_objKeyAndSymbolStoreHash.clear();
        m_objSymbolAndKeyStoreHash.clear();
        m_objKeyAndFormulaStoreHash.clear();
        m_objFormulaAndKeyStoreHash.clear();
        m_objKeyAndExchangeStoreHash.clear();
        m_objFormulaAndSymbolStoreHash.clear();
        m_objSymbolAndFormulaStoreHash.clear();

        if (m_objHandler != null && (m_objHandler instanceof ChartDataHandler)) {
            ((ChartDataHandler) m_objHandler).clearInstrumentConfigurationHash();
        }
        if (m_objDataFetcher != null) {
            m_objDataFetcher.clearInstrumentConfigurationHash();
        }
        // The shared configuration must receive the combined id, symbol and formula before it is
        // registered, since both addInstrument calls use it.
        m_objBasicInstrumentConfiguration.m_strInstrumentID = m_strInstrumentID;
        m_objBasicInstrumentConfiguration.m_strSymbol = m_strSymbol;
        m_objBasicInstrumentConfiguration.m_strFormula = m_strFormula;
        // m_objHandler is dereferenced here without the null check used above, so it must be set
        // before this method runs.
        m_objHandler.addInstrument(m_objBasicInstrumentConfiguration, m_objDataFetcher);
        // m_objDataFetcher must be a CustomChartDataFetcher here; any other fetcher makes the cast
        // throw.
        m_objDataFetcher.addInstrument(m_objBasicInstrumentConfiguration, ((CustomChartDataFetcher) m_objDataFetcher).m_nBufferCapacity, ((CustomChartDataFetcher) m_objDataFetcher).m_strWebAddress, ((CustomChartDataFetcher) m_objDataFetcher).m_nDelay, this);
        m_objInstrumentIDStore.add(m_strInstrumentID);
        m_objSymbolNameStoreList.add(m_strSymbol);
        m_objKeyAndSymbolStoreHash.put(m_strInstrumentID, m_strSymbol);
        m_objSymbolAndKeyStoreHash.put(m_strSymbol, m_strInstrumentID);
        m_objKeyAndFormulaStoreHash.put(m_strInstrumentID, m_strFormula);
        m_objFormulaAndKeyStoreHash.put(m_strFormula, m_strInstrumentID);
        // Map the formula to a combined symbol/formula key and back.
        TempKeyClass objTempKeyClass = new TempKeyClass(m_strSymbol, m_strFormula);
        m_objFormulaAndSymbolStoreHash.put(m_strFormula, objTempKeyClass);
        m_objSymbolAndFormulaStoreHash.put(objTempKeyClass, m_strFormula);
    }
}
