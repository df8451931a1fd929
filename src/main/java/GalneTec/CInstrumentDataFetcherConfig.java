package GalneTec;
import java.util.Vector;
import Chart.InstrumentConfiguration;
import Chart.TGraph;
import Chart.Tick;
// SKELETON (temporary): replaced by the real class
public class CInstrumentDataFetcherConfig {
    public InstrumentConfiguration m_objInstrumentConfiguration;
    public String m_strWebAddress;
    public int m_nDelay;
    public int m_nBufferCapacity;
    public String m_strEncryptedKey;
    public TGraph m_objMainFrameClass;
    public Tick m_objProfiledTick;
    public float m_nIntradayHigh;
    public float m_nIntradayLow;
    public Vector<Tick> m_objRealTimeTickVector = new Vector<Tick>();
    public CInstrumentDataFetcherConfig(String k, InstrumentConfiguration c, int b, String w, int d, TGraph t) {}
}
