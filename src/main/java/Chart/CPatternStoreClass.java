/*
 * Wraps a single CCandleCondition, which the default constructor creates and the setter replaces.
 * loadTemplateObject finds the first "<CANDLECONDITION>" tag in the saved string and passes
 * everything after it to the condition's own loadTemplateObject.
 */
package Chart;

//This class stores a CCandleCondition.
class CPatternStoreClass {

    private CCandleCondition m_objCandleCondition;

    public CPatternStoreClass() {
        m_objCandleCondition = new CCandleCondition();
    }

    public CPatternStoreClass(CCandleCondition objCandleCondition) {
        m_objCandleCondition = objCandleCondition;
    }

    public void setCandleCondition(CCandleCondition objCandleCondition) {
        m_objCandleCondition = objCandleCondition;
    }

    protected CCandleCondition getCandleCondition() {
        return m_objCandleCondition;
    }

    protected String saveConfigurationString() {
        String reVal = "";

        return reVal;
    }

    protected void loadTemplateObject(String strTemplateObject) {
        String strAFLDetailParts = "";
        // If the tag is absent, nothing is loaded.
        int iTagIndex = strTemplateObject.indexOf("<CANDLECONDITION>");
        if (iTagIndex < 0) {
            return;
        }
        // Text before and including the tag is dropped: "x<CANDLECONDITION>y" passes "y".
        strAFLDetailParts = strTemplateObject.substring(iTagIndex + "<CANDLECONDITION>".length(), strTemplateObject.length());
        m_objCandleCondition.loadTemplateObject(strAFLDetailParts);
    }
}
