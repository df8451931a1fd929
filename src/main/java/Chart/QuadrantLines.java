/*
 * TironeLevels tool that gives its inherited per-unit float array m_nNoOfUnits entries and holds
 * five Line2D slots. It reports its own class name and 2 from getNoOfPointsTool.
 */
package Chart;

import java.awt.geom.Line2D;

class QuadrantLines extends TironeLevels {
   

    public QuadrantLines() {
        
    }

    public QuadrantLines(TGraph o_objMainFrameClass) {
        super(o_objMainFrameClass);
       
        // m_nNoOfUnits must already be set by the superclass constructor, which runs before this
        // line.
        m_objCalculatedYLTP = new float[m_nNoOfUnits];
        m_objLineArray = new Line2D[5];
    }

    public String getIndicatorClassName() {
        return ("QuadrantLines");
    }

    public short getNoOfPointsTool() {
        return (2);
    }
}
