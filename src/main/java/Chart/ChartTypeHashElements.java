/*
 * Holds one chart type's settings: type code, period, intraday and X flags, menu labels and a
 * default index, all protected for use within the package.
 */
package Chart;

class ChartTypeHashElements {

    protected short m_nChartType;
    protected int m_nChartPeriod;
    protected boolean m_bChartIntradayFlag;
    protected boolean m_bXFlag;
    protected String[] m_objMenuItems;
    protected short m_nDefaultIndex;

    public ChartTypeHashElements() {

        m_nChartType = 0;
        m_nChartPeriod = 0;
        m_bChartIntradayFlag = false;
        m_bXFlag = false;
        // The default constructor leaves fifteen menu slots, each null.
        m_objMenuItems = new String[15];
        m_nDefaultIndex = 0;
    }

    public ChartTypeHashElements(short nChartType, int nChartPeriod, boolean nFlag, boolean nXFlag, String[] menuItems, short nIndex) {
        m_nChartType = nChartType;
        m_nChartPeriod = nChartPeriod;
        m_bChartIntradayFlag = nFlag;
        m_bXFlag = nXFlag;
        m_objMenuItems = menuItems;
        m_nDefaultIndex = nIndex;
    }
}
