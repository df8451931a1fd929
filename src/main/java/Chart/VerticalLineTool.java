/*
 * Single-point variant of HorizontalLineTool that holds one line and reports its own class name.
 */
package Chart;

import java.awt.geom.Line2D;

class VerticalLineTool extends HorizontalLineTool {

	public VerticalLineTool() {

	}

	public VerticalLineTool(TGraph mainClass) {
		super(mainClass);
		m_objLineArray = new Line2D[1];
	}

	public String getIndicatorClassName() {
		return "VerticalLineTool";
	}
	
	public short getNoOfPointsTool() {
		return 1;
	}

}
