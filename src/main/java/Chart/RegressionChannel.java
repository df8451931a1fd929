/*
 * A two-point regression channel built on RaffRegressionChannel: it sizes its computed-price
 * buffer to the unit count, keeps three lines and reports its own class name for properties.
 */
package Chart;

import java.awt.geom.Line2D;

class RegressionChannel extends RaffRegressionChannel{

    public RegressionChannel() {

    }

    public RegressionChannel(TGraph objChartCanvas) {
        super(objChartCanvas);
        m_objCalculatedYLTP = new float[m_nNoOfUnits];
        m_objLineArray = new Line2D[3];
        specialCaseVariables();
    }
    public void setToolsBackground(int selectedBackGround) {}

     public void setCheckFlag(boolean value) {
    }   

    public String getIndicatorClassName() {
        return "RegressionChannel";
    }

    public short getNoOfPointsTool() {
        return 2;
    }
}
