/*
 * Describes one candle pattern for display: a short name, a long name, the m_nHowManyCandle count
 * and a data index. The default constructor gives empty names, a count of 0 and a data index of
 * -1. Only the short name can change after construction.
 */
package Chart;

// A class that represent the basic data type of Chart package.
class CPatternDisplayInfo {

    private String m_strPatternShortName;
    private String m_strPatternLongName;
    private short m_nHowManyCandle;
    private int m_nDataIndex;

    public CPatternDisplayInfo() {
        m_strPatternShortName = "";
        m_strPatternLongName = "";
        m_nHowManyCandle = 0;
        m_nDataIndex = -1;
    }

    public CPatternDisplayInfo(String strPatternShortName, String strPatternLongName, short nHowManyCandle, int nDataIndex) {
        m_strPatternShortName = strPatternShortName;
        m_strPatternLongName = strPatternLongName;
        m_nHowManyCandle = nHowManyCandle;
        m_nDataIndex = nDataIndex;
    }

    protected String getShortName() {
        return m_strPatternShortName;
    }

    protected String getLongName() {
        return m_strPatternLongName;
    }

    protected short getHowManyCandle() {
        return m_nHowManyCandle;
    }

    public int getDataIndex() {
        return m_nDataIndex;
    }

    public void setShortName(String strShortName) {
        m_strPatternShortName = strShortName;
    }
}
