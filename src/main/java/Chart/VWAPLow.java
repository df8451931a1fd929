/*
 * Holds the drawing settings for the low line of a cumulative VWAP study: up and down colours,
 * width, dash pattern, chart type and a save-as-default flag. The constructor reads these from the
 * shared TGraph properties, and the configuration panel then changes them through the setters,
 * which rebuild the stroke and restart the plotter. setGeneralConfigPanel must run before any
 * setter or deleteIndicator, since they all use m_objPlotter. The value accessors return zero, and
 * deleting this line removes the whole VWAP group together with its high line.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Vector;

class VWAPLow implements GeneralConfigFrameInterface{

	/**
	 * Stays null until setGeneralConfigPanel is called; every setter and deleteIndicator
	 * dereferences it.
	 */
	private Plotter m_objPlotter;
	private TGraph m_objMainFrameClass;
	/**
	 * Shared array handed out by getIndicatorsColor; only slots 0 and 1 are ever filled, so the
	 * other three stay null.
	 */
	private Color []m_objColor = new Color[5];
	private VWAPCumulative m_objVWAP;
	private String m_strIndicatorName ="";
	Color m_objUpTrendColor;
	Color m_objDownTrendColor;
	float m_nLineWidth ;
	boolean m_bDefaultValues;
	int m_nChartTemplateType;
	BasicStroke m_objLineStyle;
	float[] m_objDashPattern ;
	/**
	 * Each setting falls back to a default when its property key is absent: with no keys set the
	 * line is 0.7 wide, dashed {1,1}, red for both trends, chart type 1, and the default flag is
	 * false.
	 */
	public VWAPLow(VWAPCumulative objVWAP) {
		m_objMainFrameClass = objVWAP.m_objMainFrameClass;
		m_objMainFrameClass.loadProperties();
		m_objVWAP = objVWAP;
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(
				(TGraph.m_objProperties).getProperty("VWAPCumulative_VWAPLowDash0", String.valueOf(1.0f)))
				.floatValue();
		m_objDashPattern[1] = Float.valueOf(
				(TGraph.m_objProperties).getProperty("VWAPCumulative_VWAPLowDash1", String.valueOf(1.0f)))
				.floatValue();
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(
				(TGraph.m_objProperties), "VWAPCumulative_VWAPLowUptrend Color", String
						.valueOf(Color.RED));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(
				(TGraph.m_objProperties), "VWAPCumulative_VWAPLowDowntrend Color", String
						.valueOf(Color.RED));
		m_nLineWidth = Float.valueOf((TGraph.m_objProperties).getProperty(
				"VWAPCumulative_VWAPLowWidth", String.valueOf(0.7f))).floatValue();
		// Miter limit 10 and dash phase 0; the same arguments are used again in setWidthAndStyle,
		// so both paths give the same stroke for equal width and dash.
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0f);
		m_bDefaultValues = Boolean.valueOf(
				(TGraph.m_objProperties).getProperty("VWAPCumulative_VWAPLowSetDefault", String
						.valueOf(false))).booleanValue();
		m_nChartTemplateType = Integer.valueOf(
				(TGraph.m_objProperties).getProperty("VWAPCumulative_VWAPLowChart Type", String
						.valueOf(1))).intValue();
	}

	public void setGeneralConfigPanel(Plotter objPlotter) {
		m_objPlotter = objPlotter;

	}
	
	/**
	 * Stores the caller's dash array itself, so later changes to that array show up in
	 * getDashPattern and getComponentsList.
	 */
	public void setWidthAndStyle(float nLineWidth, float[] objDashPattern) {
		m_nLineWidth = nLineWidth;
		m_objDashPattern = objDashPattern;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,
				10f, m_objDashPattern, 0f);
		m_objPlotter.start();
	}

	public void setPeriod(float nPeriod[], int nNumber) {
		
	}

	/**
	 * Needs at least two entries: index 0 becomes the up-trend colour and index 1 the down-trend
	 * colour, and nNumber is ignored.
	 */
	public void setColor(Color objColor[], int nNumber) {
		m_objUpTrendColor = objColor[0];
		m_objDownTrendColor = objColor[1];
		m_objPlotter.start();
	}
	
	/**
	 * Only kind 0 has an effect: the method index is mapped to a chart type, the config frame is
	 * registered again under "VWAPLow", and the plotter range is recomputed before the restart so
	 * the new chart type is drawn inside correct bounds.
	 */
	public void setMethodType(int nMethod, int kind) {
		if(kind == 0){
			m_nChartTemplateType = GeneralMethods.setChartType(nMethod);
			GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(),
					m_objPlotter, this);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}
	}

	/**
	 * Builds the panel descriptor as "#|"-separated sections, each opening with a numeric code and
	 * a localized caption from getStringToCorrespondingKey, then its options joined with "~" and
	 * its current values.
	 */
	public String getComponentsList() {

		int nLinePointArrowIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String strPoints = "Line" + "~" + "Histogram" + "~" + "Mountain" + "~"
				+ "Points" + "~" + "Invisible"  + "~" + "Histogram Line";
		
	    String strStyle = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, 0,
				m_nLineWidth, m_objDashPattern, 0);

		strStyle = strStyle + "#|" + 5001 + "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|" + 5004
				+ "|" + "4" + "|" + "4" + "|" + "LineWeight1" + "~" + "LineWeight2" + "~"
				+ "LineWeight3" + "~" + "LineWeight4" + "~" + "LineWeight5" + "|" + "0" + "|"
				+ m_nLineWidth + "|" + "-1" + "|" + "-1" ;

		strStyle = strStyle + "#|" + 5001 + "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("Style") + "#|" + 5004
				+ "|" + "5" + "|" + "5" + "|" + "LineStyle1" + "~" + "LineStyle2" + "~"
				+ "LineStyle3" + "~" + "LineStyle4" + "|" + "0" + "|" + m_nLineWidth + "|"
				+ m_objDashPattern[0] + "|" + m_objDashPattern[1] ;

		strStyle = strStyle + "#|" + 5001 + "|"
			+ m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004
			+ "|" + "0" + "|" + "0" + "|" + strPoints ;
	
		// The current selection index, derived from m_nChartTemplateType by getChartTypeIndex,
		// follows the six chart-type names.
		strStyle = strStyle + "|" + nLinePointArrowIndex ;

		// The Minute section always reports 30.0 and does not depend on any field.
		strStyle = strStyle + "#|" + 5001 + "|"
			+ m_objMainFrameClass.getStringToCorrespondingKey("Minute") + "#|" + 5005
			+ "|" + 30.0f ;

		return strStyle;
	}
	
	/**
	 * Removing the low line tears down the whole VWAP group: the parent leaves the config list,
	 * the high line and this line leave the support list, both config hashes go, and the main
	 * frame's VWAP flag and vector are cleared before the range is recomputed and the plot
	 * restarted.
	 */
	public void deleteIndicator(){
		m_objMainFrameClass.m_objDisplayTable.removeAllRows();
		m_objPlotter.m_objIndicatorConfigListVector.remove(m_objVWAP);
		m_objPlotter.m_objSupportIndicatorsVector.remove(m_objVWAP.m_objVWAPHigh);
		m_objPlotter.m_objSupportIndicatorsVector.remove(this);
		m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objVWAP.toString(), false, m_objVWAP);
		m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objVWAP.m_objVWAPHigh.toString()
				, false, m_objVWAP.m_objVWAPHigh);
		m_objMainFrameClass.m_bVWAPflag = false;
		m_objMainFrameClass.m_objVWAPVector.clear();
		m_objMainFrameClass.tableDispose();
		GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
		m_objPlotter.setNewPlotterMinMax();
		m_objPlotter.start();
	}
	public Color[] getIndicatorsColor() {
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}
	
	public float getWidth() {
		return m_nLineWidth;
	}

	public float[] getDashPattern() {
		return m_objDashPattern;
	}

	public String getIndicatorClassName() {
		return "VWAPLow";
	}

	public void setIndicatorName(String strIndicatorName) {
		m_strIndicatorName = strIndicatorName;	
	}
	
	public void computeLastTick(Vector<Tick> vTickData) {
		
	}

	public void setStudiesUsed(Plotter m_objPlotter,
			GeneralConfigFrameInterface objMaStudy) {
		
	}
	
	/**
	 * Names pair by position with getOperandDataIndexsList: VWAPHigh to 1, VWAP to 0, VWAPLow to
	 * 2.
	 */
	public String[] getOperandNamesList() {
		String strlist[] = {"VWAPHigh", "VWAP", "VWAPLow"};
		return strlist ;
	}

	public int[] getOperandDataIndexsList() {
		int[] strlist = {1, 0 ,2};
		return strlist ;
	}

	/**
	 * Returns 0 for every index.
	 */
	public float getValue(int nIndex, int nDataIndex) {
		return 0;
	}
	

	public float getValueForPivotpointIntraDay(int nIndex,
			int operationalDataIndex) {
		return 0;
	}

	public int getCount() {
		return 0;
	}

	public String getIndicatorName() {
		return m_strIndicatorName;
	}

	public GeneralConfigFrameInterface getMainIndicator(){
		return m_objVWAP;
	}

	/**
	 * Only table id 100 changes the flag, and it is passed on to the parent VWAP so both keep the
	 * same value; getCheckFlag ignores the table id.
	 */
	public void setCheckFlag(boolean bCheckFlag, int nTableID) {
		if (nTableID == 100) {
			m_bDefaultValues = bCheckFlag;
			m_objVWAP.setCheckFlag(bCheckFlag, nTableID);
		}
	}

	
	public boolean getCheckFlag(int nTableID) {
		return m_bDefaultValues;
	}

	public void setChartTemplateType(int nChartTemplateType) {
		m_nChartTemplateType = nChartTemplateType;
	}

	public int getChartTemplateType() {
		 return m_nChartTemplateType;
	}
	public int getPreviousChartTemplateType(){
		int  i = 0;
		return i;
	}
	public String toString(){
		return "VWAP - L";
	}

	public void setPreviousChartTemplateType(int nChartTemplateType){
		
	}

}
