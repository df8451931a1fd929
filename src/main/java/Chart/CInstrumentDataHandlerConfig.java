/*
 * Holds the data-handling state for one instrument: configuration, DataFetcher, ChartTypes, raw
 * and formatted Tick vectors, quantum count, current date, day start time and a data-exists flag.
 * The fields are package-private, so code in the Chart package reads and writes them directly.
 */
package Chart;

import java.util.Vector;

class CInstrumentDataHandlerConfig {
    InstrumentConfiguration m_objInstrumentConfiguration = null;
    DataFetcher m_objChartDataFetcher = null;
    ChartTypes m_objChartTypes = null;
    Vector<Tick> m_objData = null;
    Vector<Tick> m_objFormattedData = null;
    int m_nQuantumCount = 0;
    long m_nCurrentDate = 0;
    int m_nDayStartTime = 0;
    boolean m_bDataExists = false;

    public CInstrumentDataHandlerConfig() {
        m_objInstrumentConfiguration = null;
        m_objChartTypes = null;
        m_objData = null;
        m_objFormattedData = null;
        m_nQuantumCount = 0;
        m_nCurrentDate = 0;
        m_nDayStartTime = 0;
        m_objChartDataFetcher = null;
        m_bDataExists = false;
    }

    /**
     * m_bDataExists is not assigned here and keeps its initializer value, false.
     */
    public CInstrumentDataHandlerConfig(String strEncryptedKey, InstrumentConfiguration objInstrumentConfiguration, DataFetcher objChartDataFetcher) {
        m_objInstrumentConfiguration = objInstrumentConfiguration;
        m_objChartTypes = null;
        m_objData = null;
        m_objFormattedData = null;
        m_nQuantumCount = 0;
        m_nCurrentDate = 0;
        m_nDayStartTime = 0;
        m_objChartDataFetcher = objChartDataFetcher;
    }

    /**
     * Shallow copy: both objects share the same configuration, fetcher and Tick vectors, so a
     * change to a vector through one is seen through the other. m_bDataExists is not copied and
     * stays false.
     */
    protected CInstrumentDataHandlerConfig(CInstrumentDataHandlerConfig objSource) {
        m_objInstrumentConfiguration = objSource.m_objInstrumentConfiguration;
        m_objChartDataFetcher = objSource.m_objChartDataFetcher;
        m_objChartTypes = objSource.m_objChartTypes;
        m_objData = objSource.m_objData;
        m_objFormattedData = objSource.m_objFormattedData;
        m_nCurrentDate = objSource.m_nCurrentDate;
        m_nDayStartTime = objSource.m_nDayStartTime;
        m_nQuantumCount = objSource.m_nQuantumCount;
    }

    /**
     * Clears every field, including m_bDataExists, so the instance matches one built by the
     * no-argument constructor.
     */
    public void resetInstrumentDataConfig() {
        m_objInstrumentConfiguration = null;
        m_objChartTypes = null;
        m_objData = null;
        m_objFormattedData = null;
        m_nQuantumCount = 0;
        m_nCurrentDate = 0;
        m_nDayStartTime = 0;
        m_objChartDataFetcher = null;
        m_bDataExists = false;

    }
}
