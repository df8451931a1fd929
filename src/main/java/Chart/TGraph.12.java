package Chart;
import GalneTec.CommonDataFetcher;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JPanel;

public final class TGraph extends JPanel implements ActionListener, AdjustmentListener {

    public MenuPanel m_objMenuPanel;

    public Vector<Indicator> m_objNewPlotterIndicatorVector = new Vector<Indicator>();

    public Vector<Plotter> m_objNewPlotterVector = new Vector<Plotter>();
    public ChartSetting m_objChartSetting;
    protected int m_nProductID = 0x00000001;
    public InstrumentConfiguration m_objBasicInstrumentConfiguration;
    public CommonDataFetcher m_objDataFetcher;
    public PerformanceGridPanel m_objNewPanel;
    protected boolean m_objPanelHide = true;
    protected boolean m_bPerformanceOldTemplate = true;
    public Hashtable<String, String> m_objKeyAndExchangeStoreHash = new Hashtable<String, String>();

    /**
     * Builds the saved-template string for a performance chart as '@'-separated fields, with
     * indicator, compare-security and table data appended after the instrument configuration
     * block.
     */
    private String performanceChartCommonSaveMethod() {
        String strBackColor = GeneralMethods.getStringFromColor(m_objChartSetting.m_objBackGroundColor);
        String strYBackColor = GeneralMethods.getStringFromColor(m_objChartSetting.m_objScaleBackGroundColor);
        String strScaleColor = GeneralMethods.getStringFromColor(m_objChartSetting.m_objScaleTextColor);
        String strGridColor = GeneralMethods.getStringFromColor(m_objChartSetting.m_objGridLinesColor);
        String strCursorType = m_objChartSetting.getStringFromSelectedIndexForCursor(m_objChartSetting.m_objCursorSettingComboBox.getSelectedIndex());
        String strGridMode = m_objChartSetting.getStringFromSelectedIndexForGrid(m_objChartSetting.m_objGridLinesComboBox.getSelectedIndex());
        // Reads element 0 of the plotter vector, so at least one plotter must exist before saving
        // or elementAt throws.
        String strScaleType = String.valueOf(m_objNewPlotterVector.elementAt(0).getDataScaleType());
        int selectedYAxisFont = m_objChartSetting.getYAxisFontSelectedValue();
        ChartTypesElements objChartTypesElements = new ChartTypesElements(m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand(), m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand());
        int nChartTypes = GeneralMethods.getChartTypes(objChartTypesElements);
        String strkey = new StringBuilder().append("PChart@").append(nChartTypes).append("@").append(m_objBasicInstrumentConfiguration.m_strInstrumentID).append("@").append("#SYMBOL#").append(m_objBasicInstrumentConfiguration.m_strSymbol).toString();

        // Product 4096 swaps the "PChart@" prefix for "EODPChart@"; every other product ID keeps
        // the default prefix.
        if (m_nProductID == 4096) {
            strkey = new StringBuilder().append("EODPChart@").append(nChartTypes).append("@").append(m_objBasicInstrumentConfiguration.m_strInstrumentID).append("@").append("#SYMBOL#").append(m_objBasicInstrumentConfiguration.m_strSymbol).toString();
        }
        strkey = new StringBuilder()
                .append(strkey).append("@").append(strBackColor)
                .append("@").append(strYBackColor)
                .append("@").append(strScaleColor)
                .append("@").append(strGridColor)
                .append("@").append(strGridMode)
                .append("@").append(strCursorType)
                .append("@").append(strScaleType)
                .append("@yfont=").append(selectedYAxisFont)
                .toString();
        strkey = new StringBuilder().append(strkey).append("@").append("<INSTRUMENTCONFIG>").append(m_objBasicInstrumentConfiguration.savePerformanceChartConfiguration("##",m_objKeyAndExchangeStoreHash,m_objDataFetcher.getWebAddress())).toString();

        // With no indicators the string ends after the instrument configuration block.
        int nPlotterIndicatorVectorSize = m_objNewPlotterIndicatorVector.size();

        if (nPlotterIndicatorVectorSize > 0) {
            for (int i = 0; i < nPlotterIndicatorVectorSize; i++) {
                Indicator objIndicator = m_objNewPlotterIndicatorVector.elementAt(i);
                // Indicators and plotters are paired by index, so the plotter vector must be at
                // least as long as the indicator vector.
                Plotter objPlotter = m_objNewPlotterVector.elementAt(i);
                strkey = new StringBuilder().append(strkey).append(objIndicator.saveConfigurationString()).toString();
                int nNoOfIndicatorConfig = objPlotter.m_objIndicatorConfigListVector.size();

                // Compare-security entries are written only for the first plotter; their configs
                // on other plotters are not saved.
                if (i == 0 && (nNoOfIndicatorConfig > 0)) {
                    for (int j = 0; j < nNoOfIndicatorConfig; j++) {
                        // Every config in the first plotter's list is cast to CompareSecurity, so
                        // any other type there throws ClassCastException.
                        CompareSecurity objSecurity = (CompareSecurity) objPlotter.m_objIndicatorConfigListVector.elementAt(j);
                        strkey = new StringBuilder().append(strkey).append(objSecurity.saveConfigurationString()).toString();
                    }
                }
            }


            // Table data is written only for the old template and only when at least one indicator
            // exists, because it sits inside the indicator-count check.
            if (m_bPerformanceOldTemplate) {
                int nNoOfRows = m_objNewPanel.m_objmodel.getRowCount();
                int nNoOfColumns = m_objNewPanel.m_objmodel.getColumnCount();
                // Header layout is row count, column count, then a literal false, e.g.
                // "@#TableRowData#@3@2@false" for a 3x2 table.
                strkey = new StringBuilder().append(strkey).append("@#TableRowData#@").append(nNoOfRows).append("@").append(nNoOfColumns).append("@").append(false).toString();

                for (int nColumnNumber = 0; nColumnNumber < nNoOfColumns; nColumnNumber++) {
                    strkey = new StringBuilder().append(strkey).append("@").append(m_objNewPanel.m_objmodel.getColumnName(nColumnNumber).toString()).toString();
                }

                // Cells follow the column names in row-major order, so a 3x2 table adds six
                // "@value" fields.
                for (int nRowNumber = 0; nRowNumber < nNoOfRows; nRowNumber++) {
                    for (int nColumnNumber = 0; nColumnNumber < nNoOfColumns; nColumnNumber++) {
                        strkey = new StringBuilder().append(strkey).append("@").append(m_objNewPanel.m_objmodel.getValueAt(nRowNumber, nColumnNumber)).toString();
                    }
                }

                // The panel-hide flag closes the table block.
                strkey = new StringBuilder().append(strkey).append("@").append(m_objPanelHide).toString();
            }


        }
        // saved class names are stored without their package prefix
        return strkey.replace("Chart.", "");

    }

}
