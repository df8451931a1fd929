/*
 * Holds one econometric record: date and time as strings plus up, mid and down float values. get
 * gives positional access to the two strings only: 0 returns the date, 1 the time, and any other
 * index returns null. The three floats are read through the public fields.
 */
package Chart;

public class EconometricTick {

    public String m_nEconometricDate;
    public String m_nEconometricTime;  //time of econometric data
    public float m_nEconometricUp;
    public float m_nEconometricMid;
    public float m_nEconometricDown;

    public EconometricTick(String nEconometricDate, String nEconometricTime, float nEconometricUp, float nEconometricMid, float nEconometricDown) {
        m_nEconometricDate = nEconometricDate;
        m_nEconometricTime = nEconometricTime;
        m_nEconometricUp = nEconometricUp;
        m_nEconometricMid = nEconometricMid;
        m_nEconometricDown = nEconometricDown;
    }

    public String get(int nIndex) {

        if (nIndex == 0) {
            return m_nEconometricDate;
        } else if (nIndex == 1) {
            return m_nEconometricTime;
        } else {
            return null;
        }
    }
}
