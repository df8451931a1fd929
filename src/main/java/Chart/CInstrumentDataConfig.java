/*
 * Groups the chart state of one instrument: its InstrumentConfiguration, a key string, a profiled
 * Tick, the ChartTypes, raw and formatted Tick vectors, a string-keyed sorted Tick map, a quantum
 * count, a day start time and intraday high and low values. Both constructors start every
 * reference as null and the counts at zero. The second constructor keeps the given key and
 * configuration.
 */
package Chart;

import java.util.SortedMap;
import java.util.Vector;

class CInstrumentDataConfig {

    private InstrumentConfiguration m_objInstrumentConfiguration = null;
    /**
     * These are start values for the intraday extremes. The constructors rely on these
     * initializers, and only resetInstrumentDataConfig sets them again.
     */
    private float m_nIntradayHigh = Float.MIN_VALUE;
    private float m_nIntradayLow = Float.MAX_VALUE;
    private String m_strEncryptedKey = "";
    private Tick m_objProfiledTick = null;
    private ChartTypes m_objChartTypes = null;
    private Vector<Tick> m_objData = null;
    private Vector<Tick> m_objFormattedData = null;
    private SortedMap<String, Tick> m_objUniversalTickMap = null;

    private int m_nQuantumCount = 0;
    private int m_nDayStartTime = 0;

    public CInstrumentDataConfig() {
        m_objInstrumentConfiguration = null;
        m_strEncryptedKey = "";
        m_objProfiledTick = null;

        m_objChartTypes = null;
        m_objData = null;
        m_objFormattedData = null;
        m_objUniversalTickMap = null;
        m_nQuantumCount = 0;
        m_nDayStartTime = 0;
    }

    public CInstrumentDataConfig(String strEncryptedKey, InstrumentConfiguration objInstrumentConfiguration) {
        m_objInstrumentConfiguration = objInstrumentConfiguration;
        m_strEncryptedKey = strEncryptedKey;
        m_objProfiledTick = null;

        m_objChartTypes = null;
        m_objData = null;
        m_objFormattedData = null;
        m_objUniversalTickMap = null;
        m_nQuantumCount = 0;
        m_nDayStartTime = 0;

    }

    /**
     * Returns every field to its start value, including the key and configuration that the second
     * constructor set.
     */
    public void resetInstrumentDataConfig() {
        m_nIntradayHigh = Float.MIN_VALUE;
        m_nIntradayLow = Float.MAX_VALUE;
        m_objInstrumentConfiguration = null;
        m_strEncryptedKey = "";
        m_objProfiledTick = null;

        m_objChartTypes = null;
        m_objData = null;
        m_objFormattedData = null;
        m_objUniversalTickMap = null;
        m_nQuantumCount = 0;
        m_nDayStartTime = 0;

    }
}
