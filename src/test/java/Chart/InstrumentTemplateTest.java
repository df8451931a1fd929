package Chart;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The instrument line a chart template stores (TGraph writes it after "<INSTRUMENTCONFIG>" with
 * saveConfiguration("##") and reads it back with loadTemplateObbject).
 */
public class InstrumentTemplateTest {

    @Test
    public void instrumentWithAPlainIdLoadsBack() {
        // The instrument ID here is plain, with no "|" in it, unlike the IDs in the other tests.
        InstrumentConfiguration objSaved = new InstrumentConfiguration("DemoUserID", "GOLD01", "Gold", "GoldAlias", 4, 0, 0, 240000, 0, 2.5f);
        InstrumentConfiguration objLoaded = new InstrumentConfiguration();
        // The same "##" separator is passed to both save and load, as TGraph does for the template
        // line.
        objLoaded.loadTemplateObbject(objSaved.saveConfiguration("##"), "##");
        assertEquals("GOLD01", objLoaded.m_strInstrumentID);
        assertEquals(4, objLoaded.m_nDecimals);
        assertEquals(2.5f, objLoaded.m_nPriceMultiplier, 0f);
    }
}
