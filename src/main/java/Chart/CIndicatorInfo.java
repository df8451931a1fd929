/*
 * Pairs a GeneralConfigFrameInterface with an int data index; both are set once in the constructor
 * and exposed only through getters, with no setter to change them later.
 */
package Chart;

// A class that represent the basic data type of Chart package.
class CIndicatorInfo {

    private GeneralConfigFrameInterface m_objGeneralConfigFrameInterface;
    private int m_nDataIndex;

    public CIndicatorInfo(GeneralConfigFrameInterface objGeneralConfigFrameInterface, int nDataIndex) {
        m_objGeneralConfigFrameInterface = objGeneralConfigFrameInterface;
        m_nDataIndex = nDataIndex;
    }

    protected GeneralConfigFrameInterface getIndicator() {
        return m_objGeneralConfigFrameInterface;
    }

    protected int getIndex() {
        return m_nDataIndex;
    }
}
