/*
 * Extends Segment with a one-element Line2D array, reports two points for the tool, and names
 * itself RayLine.
 */
package Chart;

import java.awt.geom.Line2D;

class RayLine  extends Segment {
	
	public RayLine() {
		super();
	}
	public RayLine(TGraph chartFrame) {
		super(chartFrame,(short)0,(short)0,false,true);
		// Only this constructor allocates the line array; the no-argument one leaves it to
		// Segment.
		this.m_objLineArray =  new Line2D[1];
	}
	public short getNoOfPointsTool() {
		return 2;
	}
	public String getIndicatorClassName(){
		return "RayLine";
	}
}
