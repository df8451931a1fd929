package Chart;

import GalneTec.CBase64Encoder;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.util.Vector;
import javax.swing.JPanel;

public final class TGraph extends JPanel implements ActionListener, AdjustmentListener
{
    public MenuPanel m_objMenuPanel;
    
    String m_strInstrumentID = "";
    
    public Vector<Indicator> m_objNewPlotterIndicatorVector = new Vector<Indicator>();
    
    public Vector<Plotter> m_objNewPlotterVector = new Vector<Plotter>();
    
    public ChartSetting m_objChartSetting;
    
    protected ProBacktestCreation m_objProBacktestCreation;
    
    private Vector<CProbackTestClass> m_objProbackTestSavedList;
    
    private CProbackTestClass m_objCProbackTestClass;
    
    protected boolean m_bBackTestClosePriceFlag = false;
    protected float m_nBackTestStopLossValue;
    protected String m_strStopLossType = "";
    protected boolean m_bBackTestStopLossFlag = false;
    
    public short m_nChartType;
    
    protected int m_nProductID = 1;
    
    protected String m_strVersion;
    
    public boolean m_bAsianChartFlag = false;
    protected Indicator m_objAsianNewPlotterIndicator = null;
    protected Plotter m_objAsianPlotter = null;
    
    public boolean m_bChartBackTestSignal = true;
    
    public boolean m_bIsColor = true;
    
    protected String m_strJapaneseString = "";
    
    public String checkCommonTemplateLoadingforTChartAndPChart(String a_strTemplateName,String a_strLine)
    {
        String strTemplateName = a_strTemplateName;
        String strFormattedTemplateName = a_strLine;
        // A template saved for another chart type falls back to the given line
        if (strTemplateName.startsWith("TChart") || strTemplateName.startsWith("PChart") || strTemplateName.startsWith("CIChart") || strTemplateName.startsWith("EODTChart") || strTemplateName.startsWith("EODPChart"))
        {
            if (strTemplateName.startsWith("PChart") && m_nChartType == 10001)
            {
                Object valModifyObjects[] = {getStringToCorrespondingKey("Ok")};
                strTemplateName = strFormattedTemplateName;
            }
            else if (strTemplateName.startsWith("TChart") && m_nChartType == 10002)
            {
                Object valModifyObjects[] = {getStringToCorrespondingKey("Ok")};
                strTemplateName = strFormattedTemplateName;
            }
            else if (strTemplateName.startsWith("CIChart") && m_nChartType == 10001)
            {
                Object valModifyObjects[] = {getStringToCorrespondingKey("Ok")};
                strTemplateName = strFormattedTemplateName;
            }
            else if (strTemplateName.startsWith("CIChart") && m_nChartType == 10002)
            {
                Object valModifyObjects[] = {getStringToCorrespondingKey("Ok")};
                strTemplateName = strFormattedTemplateName;
            }
            else if (strTemplateName.startsWith("PChart") && m_nChartType == 10003)
            {
                Object valModifyObjects[] = {getStringToCorrespondingKey("Ok")};
                strTemplateName = strFormattedTemplateName;
            }
            else if (strTemplateName.startsWith("TChart") && m_nChartType == 10003)
            {
                Object valModifyObjects[] = {getStringToCorrespondingKey("Ok")};
                strTemplateName = strFormattedTemplateName;
            }
            else if (strTemplateName.startsWith("EODTChart") && m_nChartType == 10002)
            {
                Object valModifyObjects[] = {getStringToCorrespondingKey("Ok")};
                strTemplateName = strFormattedTemplateName;
            }
            else if (strTemplateName.startsWith("EODPChart") && m_nChartType == 10001)
            {
                Object valModifyObjects[] = {getStringToCorrespondingKey("Ok")};
                strTemplateName = strFormattedTemplateName;
            }
            else if (strTemplateName.startsWith("TChart") && m_nChartType == 10001 && m_nProductID == 4096)
            {
                Object valModifyObjects[] = {getStringToCorrespondingKey("Ok")};
                strTemplateName = strFormattedTemplateName;
            }
            else if (strTemplateName.startsWith("PChart") && m_nChartType == 10002 && m_nProductID == 4096)
            {
                Object valModifyObjects[] = {getStringToCorrespondingKey("Ok")};
                strTemplateName = strFormattedTemplateName;
            }
        }
        else if(strTemplateName.contains("|PerformanceLTPChart") && m_nChartType == 10001 )
    	{
    		Object valModifyObjects[] = {getStringToCorrespondingKey("Ok")};
    		strTemplateName = strFormattedTemplateName;
    	}
        else if(strTemplateName.contains("|LTPChart") && m_nChartType == 10002 )
    	{
    		Object valModifyObjects[] = {getStringToCorrespondingKey("Ok")};
    		strTemplateName = strFormattedTemplateName;
    	}
        if (strTemplateName.startsWith("TChart"))
        {
            strTemplateName = strTemplateName.substring(strTemplateName.indexOf("TChart") + "TChart".length(), strTemplateName.length());
        }
        if (strTemplateName.startsWith("PChart"))
        {
            strTemplateName = strTemplateName.substring(strTemplateName.indexOf("PChart") + "PChart".length(), strTemplateName.length());
        }
        if (strTemplateName.startsWith("CIChart"))
        {
            strTemplateName = strTemplateName.substring(strTemplateName.indexOf("CIChart") + "CIChart".length(), strTemplateName.length());
        }
        if (strTemplateName.startsWith("EODTChart"))
        {
            strTemplateName = strTemplateName.substring(strTemplateName.indexOf("EODTChart") + "EODTChart".length(), strTemplateName.length());
        }
        if (strTemplateName.startsWith("EODPChart"))
        {
            strTemplateName = strTemplateName.substring(strTemplateName.indexOf("EODPChart") + "EODPChart".length(), strTemplateName.length());
        }
        return strTemplateName;
    }
    
    public String commonSaveMethod()
    {
        if (m_nChartType == 10002)
        {
            return performanceChartCommonSaveMethod();
        }
        else if (m_nChartType == 10003)
        {
            return customIndexChartCommonSaveMethod();
        }
        String strGridLinesColorAsString = "";
        String strBackGroundColorAsString = "";
        String strScaleBackGroundColorAsString = "";
        String strScaleTextColorAsString = "";
        String strSelectedIndexForCursorAsString = "";
        String strSelectedIndexForGridAsString = "";
        
        int nSelectedIndexAsInteger = 0;
        int nYAxisValueAsInteger = 0;
        nSelectedIndexAsInteger = GeneralMethods.getChartTypes(new ChartTypesElements(m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand(), m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand()));
        strGridLinesColorAsString = GeneralMethods.getStringFromColor(m_objChartSetting.m_objGridLinesColor);
        strBackGroundColorAsString = GeneralMethods.getStringFromColor(m_objChartSetting.m_objBackGroundColor);
        strScaleBackGroundColorAsString = GeneralMethods.getStringFromColor(m_objChartSetting.m_objScaleBackGroundColor);
        strScaleTextColorAsString = GeneralMethods.getStringFromColor(m_objChartSetting.m_objScaleTextColor);
        strSelectedIndexForCursorAsString = m_objChartSetting.getStringFromSelectedIndexForCursor(m_objChartSetting.m_objCursorSettingComboBox.getSelectedIndex());
        strSelectedIndexForGridAsString = m_objChartSetting.getStringFromSelectedIndexForGrid(m_objChartSetting.m_objGridLinesComboBox.getSelectedIndex());
        nYAxisValueAsInteger = m_objChartSetting.getYAxisFontSelectedValue();
        boolean blnProtection = m_objChartSetting.getProtection();
        String strPassword = CBase64Encoder.encode(m_objChartSetting.getPassword().getBytes()).trim();
        int nGlobal = m_objChartSetting.getGlobalProtection();
        int nSecurity = m_objChartSetting.getSecurityLevel();
        String strUserId = CBase64Encoder.encode(m_objChartSetting.getUserId().getBytes()).trim();
        String strExpiry = CBase64Encoder.encode(m_objChartSetting.getExpiry().getBytes()).trim();
        boolean blnUserRequired = m_objChartSetting.getUserRequred();
        boolean blnExpiryRequired = m_objChartSetting.getExpiryRequred();
        
        String strChartOldID = m_strVersion + "TChart";
        
        if (m_nProductID == 4096)
        {
            strChartOldID = m_strVersion + "EODTChart";
        }
        StringBuilder objStringBuilder = new StringBuilder();
        objStringBuilder.append(strChartOldID);
        objStringBuilder.append("@");
        objStringBuilder.append(nSelectedIndexAsInteger);
        objStringBuilder.append("@");
        objStringBuilder.append(m_strInstrumentID);
        objStringBuilder.append("@");
        objStringBuilder.append(strBackGroundColorAsString);
        objStringBuilder.append("@");
        objStringBuilder.append(strScaleBackGroundColorAsString);
        objStringBuilder.append("@");
        objStringBuilder.append(strScaleTextColorAsString);
        objStringBuilder.append("@");
        objStringBuilder.append(strGridLinesColorAsString);
        objStringBuilder.append("@");
        objStringBuilder.append(strSelectedIndexForGridAsString);
        objStringBuilder.append("@");
        objStringBuilder.append(strSelectedIndexForCursorAsString);
        objStringBuilder.append("@yfont=");
        objStringBuilder.append(nYAxisValueAsInteger);
        objStringBuilder.append("@protected=");
        objStringBuilder.append(blnProtection);
        objStringBuilder.append("@password~");
        objStringBuilder.append(strPassword);
        objStringBuilder.append("@Global=");
        objStringBuilder.append(nGlobal);
        objStringBuilder.append("@Security=");
        objStringBuilder.append(nSecurity);
        objStringBuilder.append("@UserId~");
        objStringBuilder.append(strUserId);
        objStringBuilder.append("@Expiry~");
        objStringBuilder.append(strExpiry);
        objStringBuilder.append("@UserRequired=");
        objStringBuilder.append(blnUserRequired);
        objStringBuilder.append("@ExpiryRequired=");
        objStringBuilder.append(blnExpiryRequired);
        
        /*****
         * The following code saves the indicators, tools and harmonic scanners of each plotter
         *****/
        int nLength = (m_objNewPlotterIndicatorVector).size();
        if (nLength > 0)
        {
            for (int i = 0; i < nLength; i++)
            {
                Indicator objNewIndicator = m_objNewPlotterIndicatorVector.elementAt(i);
                Plotter plotter = m_objNewPlotterVector.elementAt(i);
                
                objStringBuilder.append(objNewIndicator.saveConfigurationString());
                
                int nConfigLength = plotter.m_objIndicatorConfigListVector.size();
                if (nConfigLength > 0)
                {
                    for (int nInnerLoop = 0; nInnerLoop < nConfigLength; nInnerLoop++)
                    {
                        Indicator objInnerObject = plotter.m_objIndicatorConfigListVector.elementAt(nInnerLoop);
                        objStringBuilder.append(objInnerObject.saveConfigurationString());
                    }
                }
                int nToolTickLength = plotter.m_objToolsTickListVector.size();
                if (nToolTickLength > 0)
                {
                    for (int nInnerLoop = 0; nInnerLoop < nToolTickLength; nInnerLoop++)
                    {
                        Tools objTools = plotter.m_objToolsTickListVector.elementAt(nInnerLoop);
                        objStringBuilder.append(objTools.saveConfigurationString());
                    }
                }
                if (i==0 && plotter.m_objHarmonicScannerList.size()>0)
                {
                	for(int nInnerLoop = 0; nInnerLoop < plotter.m_objHarmonicScannerList.size(); ++nInnerLoop)
                	{
                		HarmonicsInterface objHarmonicInterface = plotter.m_objHarmonicScannerList.elementAt(nInnerLoop);
                		objStringBuilder.append(objHarmonicInterface.saveConfigurationString());
                	}
                }
            }
            if(m_objAsianNewPlotterIndicator!=null && m_bAsianChartFlag==false)
            {
                objStringBuilder.append(m_objAsianNewPlotterIndicator.saveConfigurationString());
                int nConfigLength = m_objAsianPlotter.m_objIndicatorConfigListVector.size();
                
                if (nConfigLength > 0)
                {
                    for (int nInnerLoop = 0; nInnerLoop < nConfigLength; nInnerLoop++)
                    {
                        Indicator objInnerObject = m_objAsianPlotter.m_objIndicatorConfigListVector.elementAt(nInnerLoop);
                        objStringBuilder.append(objInnerObject.saveConfigurationString());
                    }
                }
                m_strJapaneseString="";
            }
        }
        String strBackTestString = "";
        if(m_objCProbackTestClass!=null)
        {
            strBackTestString = objStringBuilder.toString() + ("<APPLY>") + m_objCProbackTestClass.toString();
        }
        else
        {
            strBackTestString = objStringBuilder.toString() + ("<APPLY>");
        }
        if(m_objProbackTestSavedList!=null)
        {
            for (int i=0;i<m_objProbackTestSavedList.size();i++)
            {
                strBackTestString += "#TPNT#" + "<SignalFlag>" + m_bChartBackTestSignal + "</SignalFlag>"+ m_objProbackTestSavedList.elementAt(i).saveConfigurationString();
            }
            strBackTestString += "#TPNT#";
        }
        m_bBackTestClosePriceFlag = m_objProBacktestCreation.m_objClosePriceCheckBox.isSelected();
        strBackTestString += "<ClosePriceFlag>" + m_bBackTestClosePriceFlag + "</ClosePriceFlag>";
        strBackTestString += "#TPNT#";
        m_bBackTestStopLossFlag = m_objProBacktestCreation.m_objStopLossCheckBox.isSelected();

        strBackTestString += "<StopLossFlag>" + m_bBackTestStopLossFlag + "</StopLossFlag>";
        strBackTestString += "<StopLossValue>" + m_nBackTestStopLossValue + "<StopLossValue>";
        strBackTestString += "<StopLossType>" + m_strStopLossType + "<StopLossType>";
        m_bIsColor = m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objCheckBox.isSelected();
        strBackTestString += "<ColorFlag>" + m_bIsColor + "</ColorFlag>";
        return strBackTestString.replace("Chart.", "");
    }
}
