/*
 * Holds a previous data request's type, intraday status, period and message timestamp. The fields
 * are set only by the constructors and read through protected getters. A MIN_VALUE of each field's
 * type marks a field that was not given.
 */
package Chart;

import java.util.Vector;

class CPreviousDataInfo {

    private short m_nTypeOfData;
    private short m_nIntraDay;
    private int m_nPeriod;
    private long m_nMsgTimeStamp;

    /**
     * Every field starts at its type's MIN_VALUE, so callers can test for unset values.
     */
    public CPreviousDataInfo() {
        m_nTypeOfData = Short.MIN_VALUE;
        m_nIntraDay = Short.MIN_VALUE;
        m_nPeriod = Integer.MIN_VALUE;
        m_nMsgTimeStamp = Long.MIN_VALUE;
    }

    public CPreviousDataInfo(short nTypeOfData, short nIntraDay, int nPeriod, long nMsgTimeStamp) {
        m_nTypeOfData = nTypeOfData;
        m_nIntraDay = nIntraDay;
        m_nPeriod = nPeriod;
        m_nMsgTimeStamp = nMsgTimeStamp;
    }

    /**
     * Keeps the type and timestamp, while intraday status and period get the MIN_VALUE markers.
     */
    public CPreviousDataInfo(short nDataType, long nTimeStamp, Vector<Tick> vector) {
        
        m_nTypeOfData = nDataType;
        m_nIntraDay = Short.MIN_VALUE;
        m_nPeriod = Integer.MIN_VALUE;
        m_nMsgTimeStamp = nTimeStamp;

    }

    
    protected short getTypeOfData() {
        return m_nTypeOfData;
    }

    protected short getIntraDayStatus() {
        return m_nIntraDay;
    }

    protected int getPeriod() {
        return m_nPeriod;
    }

    protected long getMsgTimeStamp() {
        return m_nMsgTimeStamp;
    }
}
