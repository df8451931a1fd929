package Chart;

import java.util.Vector;

/**
 * Holds an indicator, a plotter and the config lists together; every field starts null.
 */
class GeneralConfigFrameClass {
    GeneralConfigFrameInterface m_objIndicator = null;
    Plotter m_objPlotter = null;
    // Lists for the indicator configurations and the scanner configurations
    Vector m_objIndicatorConfigListVector = null;
    Vector m_objScannnerConfigListVector = null;

    public GeneralConfigFrameClass() {
    }

}
