/*
 * Carries a date string, a time string and two floats, m_n52WeekHigh and m_n52WeekLow, all set
 * together by the constructor and kept in public fields with no checks.
 */
package Chart;

public class FiftyTwoWeekHighLowTick {

    public String m_str52WeekHighLowDate;
    public String m_str52WeekHighLowTime;
    public float m_n52WeekHigh;
    public float m_n52WeekLow;

    public FiftyTwoWeekHighLowTick(String m_str52WeekHighLowDate, String m_str52WeekHighLowTime, float m_n52WeekHigh, float m_n52WeekLow) {
        this.m_str52WeekHighLowDate = m_str52WeekHighLowDate;
        this.m_str52WeekHighLowTime = m_str52WeekHighLowTime;
        this.m_n52WeekHigh = m_n52WeekHigh;
        this.m_n52WeekLow = m_n52WeekLow;
    }
}
