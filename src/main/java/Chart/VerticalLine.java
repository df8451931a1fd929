/*
 * Draws a vertical line over the full plot height at an x position set by its period, counted in
 * bars from the end of the data, and acts as its own main indicator in the configuration panel.
 * Settings come either from the TGraph properties, in the main-frame constructor, or from a
 * template string written by saveConfigurationString and read back by loadTemplateObject. Setters
 * rebuild the stroke and repaint, so setGeneralConfigPanel must supply the plotter first. contains
 * hit-tests the last drawn line, and most of the other interface methods return 0, null or an
 * empty string.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;
import java.util.StringTokenizer;
import java.util.Vector;

class VerticalLine implements Indicator, GeneralConfigFrameInterface {

	/**
	 * x coordinate of the most recent draw, overwritten on every paint.
	 */
	private double m_nXPoint;
	private float m_nLineWidth;
	private BasicStroke m_objLineStyle;
	private float[] m_objDashPattern;
	/**
	 * Reused for every draw, so contains always tests against where the line was last painted.
	 */
	private Line2D m_objLine = new Line2D.Float();
	private TGraph m_objMainFrameClass;
	private Plotter m_objPlotter;
	private Color[] m_objColor = new Color[5];
	private String m_strIndicatorName = "";
	private Color m_objVerticalLineColor;
	/**
	 * Number of bars, counted back from the end of the data, that fixes the line's x position; it
	 * is also the value reported by getValue and getArray.
	 */
	private int m_nVerticalLinePeriod;
	private int m_nVerticalLineType;
	private boolean m_bDefaultValues ; 
	
	/**
	 * Leaves every field null or zero apart from the default initializers, so loadTemplateObject
	 * must fill the settings, and setGeneralConfigPanel must supply the plotter, before the object
	 * is drawn or configured.
	 */
	public VerticalLine(){
	}
	/**
	 * When a key is missing the line is 0.7 wide, dashed {1,1}, red, type 1, period 10, with the
	 * default flag false.
	 */
	public VerticalLine(TGraph objMainFramClass) {
		m_objMainFrameClass = objMainFramClass;
		m_objMainFrameClass.loadProperties();
		/*
		 * It creates a dash pattern array for the two dash lengths and spaces
		 * that can give the combination of dashes in the style like 1 space 1
		 * space 1 space 1 space
		 */
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(
				(TGraph.m_objProperties).getProperty("VerticalLine_Dash0", String.valueOf(1.0f)))
				.floatValue();
		m_objDashPattern[1] = Float.valueOf(
				(TGraph.m_objProperties).getProperty("VerticalLine_Dash1", String.valueOf(1.0f)))
				.floatValue();
		m_objVerticalLineColor = GeneralMethods.getColorFromProperties(
				(TGraph.m_objProperties), "VerticalLine_Color", String.valueOf(Color.RED));
		m_nLineWidth = Float.valueOf(
				(TGraph.m_objProperties).getProperty("VerticalLine_Width", String.valueOf(0.7f)))
				.floatValue();
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0f);
		m_nVerticalLineType = Integer.valueOf(
				(TGraph.m_objProperties).getProperty("VerticalLine_Type", String.valueOf(1)))
				.intValue();
		m_nVerticalLinePeriod = Integer.valueOf(
				(TGraph.m_objProperties).getProperty("VerticalLine_Period", String.valueOf(10)))
				.intValue();
		m_bDefaultValues =  Boolean.valueOf((TGraph.m_objProperties).getProperty("VerticalLine_setDefault"
				,String.valueOf(false))).booleanValue();
	}

	
	public void setChartTemplateType(int chartTypeIndex) {

	}


	public int getPeriod() {
		return m_nVerticalLinePeriod;
	}


	public int getType() {
		return m_nVerticalLineType;
	}

	public String toString(){
		return "VerticalLine";
	}
	public void setLTPMin(float fMinValue){
		
	}
	public void setLTPMax(float fMaxValue){
		
	}
	
	public void setComputeFlag(boolean bCompute) {
		
	}
	
	/**
	 * Returns early when the period is past the data, so the x computation never uses a
	 * negative bar offset. Highlight flag 0 draws in the delete-highlight colour instead of the user
	 * colour.
	 */
	public void draw(Graphics grp, Vector vAllData, int nWidth,
			int nHeight, int nStartIndex, int nEndIndex,
			int nPeriod, float nPx, float nPy, int nHighlightFlag) {
		if (nPeriod > vAllData.size()) {
			return;
		}
		if(nHighlightFlag == 0){
			drawVerticalLine(grp, vAllData, nWidth, nHeight,
					nPx, nPy, nEndIndex, nStartIndex, nPeriod, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR);
		}else{
			drawVerticalLine(grp, vAllData, nWidth, nHeight,
					nPx, nPy, nEndIndex, nStartIndex, nPeriod,
					m_objVerticalLineColor);
		}
	}

	/**
	 * Any exception while drawing is caught and printed, so one failed line does not break
	 * painting of the rest of the plot.
	 */
	private void drawVerticalLine(Graphics grp, Vector vAllData, int nWidth,
			int nHeight,  float nPx, float nPy,
			int nEndIndex, int nStartIndex, int nPeriod, Color objColor) {
		try {
			double yPoint = 0.0;
			double nLastYPoint = 0.0;
			// The x position is the bar width times the number of bars from the right edge, plus
			// half a bar to centre it. For example, width 4, 100 bars, start index 10 and period 20 give
			// 4*70 + 2 = 282.
			m_nXPoint = nPx
					* (vAllData.size() - nStartIndex - nPeriod) + nPx / 2.0f;
			// yPoint stays 0, so the line spans from nHeight to 0, which is the full
			// plot height.
			m_objLine.setLine(m_nXPoint, nHeight - yPoint, m_nXPoint,
					(double) nHeight - nHeight);
			((Graphics2D) grp).setStroke(m_objLineStyle);
			((Graphics2D) grp).setColor(checkForBestVisibleColor(objColor));
			((Graphics2D) grp).draw(m_objLine);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Gives the class name and the period formatted with the plotter's number format; a negative
	 * index leaves both entries null, and a non-negative one needs m_objPlotter to be set.
	 */
	public String[] getArray(int nDataIndex) {
		String[] strArray = new String[2];
		if (nDataIndex >= 0) {
			strArray[0] = getIndicatorClassName();
			strArray[1] = (m_objPlotter).m_objNumberFormat.format(Double
					.valueOf(String.valueOf(m_nVerticalLinePeriod)));
		}
		return strArray;
	}

	/**
	 * Produces "#|1|Chart.VerticalLine|period|width|dash0|dash1|color"; for example period 10,
	 * width 0.7 and dash {1,1} give "#|1|Chart.VerticalLine|10|0.7|1.0|1.0|" followed by the
	 * colour string. The type token is always 1.
	 */
	public String saveConfigurationString() {

		String strIndicatorStringName = "";
		String strPeriodName = "";
		String strLineWidth = String.valueOf(m_nLineWidth);
		String strDash0 = String.valueOf(m_objDashPattern[0]);
		String strDash1 = String.valueOf(m_objDashPattern[1]);
		String strVerticalColor = GeneralMethods.getStringFromColor(m_objVerticalLineColor);
		strPeriodName = String.valueOf(m_nVerticalLinePeriod);
		String strType = String.valueOf(1);
		strIndicatorStringName = "#|" + strType + "|" + getClass().getName() + "|"
				+ strPeriodName + "|" + strLineWidth + "|" + strDash0 + "|" + strDash1 + "|"
				+ strVerticalColor;
		return strIndicatorStringName;
	}

	/**
	 * Reads the same field order as saveConfigurationString, but the first token must be the
	 * numeric type, so the string passed in has to start after the leading "#" section marker;
	 * otherwise parseInt throws NumberFormatException, and missing tokens throw
	 * NoSuchElementException.
	 */
	public void loadTemplateObject(String strTemplateValues, TGraph objMainFrame) {
		m_objMainFrameClass = objMainFrame;
		// The display table is built only once per main frame, guarded by m_bCheckDisplayTable;
		// m_bAddTable adds a table on every load.
		if (!m_objMainFrameClass.m_bCheckDisplayTable) {
			m_objMainFrameClass.addTable();
			m_objMainFrameClass.m_objDisplayTable
					.buildUI();
			m_objMainFrameClass.m_bCheckDisplayTable = true;
		}
		if (m_objMainFrameClass.m_bAddTable) {
			m_objMainFrameClass.addTable();
		}

		StringTokenizer objStTokens = new StringTokenizer(strTemplateValues, "|");
		// type and class name tokens are skipped
		Integer.parseInt(objStTokens.nextToken());
		objStTokens.nextToken();
		m_nVerticalLinePeriod = Integer.parseInt(objStTokens.nextToken());
		m_nLineWidth = Float.parseFloat(objStTokens.nextToken());
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(objStTokens.nextToken());
		m_objDashPattern[1] = Float.parseFloat(objStTokens.nextToken());
		m_objVerticalLineColor = GeneralMethods.getColorFromString(objStTokens.nextToken());
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0f);
		// The type is always set back to 1, which matches the only value saveConfigurationString
		// writes.
		m_nVerticalLineType = 1;
	}

	public void setGeneralConfigPanel(Plotter objPlotter) {
		m_objPlotter = objPlotter;
	}

	/**
	 * Like setPeriod, this marks the plotter for repaint with setCheckRepaint(1) and repaints it
	 * rather than restarting it.
	 */
	public void setWidthAndStyle(float nLineWidth, float[] objDashPattern) {
		m_nLineWidth = nLineWidth;
		m_objDashPattern = objDashPattern;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0f);
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();
	}
	
	public float getWidth() {
		return m_nLineWidth;
	}

	public float[] getDashPattern() {
		return m_objDashPattern;
	}
	
	/**
	 * The period is truncated from the float, so 12.9 becomes 12; only index 0 is read and nNumber
	 * is ignored.
	 */
	public void setPeriod(float nPeriod[], int nNumber) {
		m_nVerticalLinePeriod = (int)nPeriod[0];
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();
	}

	/**
	 * Takes the colour at index nNumber, so the array must have at least nNumber + 1 entries.
	 */
	public void setColor(Color objColor[], int nNumber) {
		m_objVerticalLineColor = objColor[nNumber];
		m_objPlotter.start();
	}

	public void setMethodType(int nMethod, int kind) {
		
	}

	public String getIndicatorClassName() {
		return m_strIndicatorName;
	}

	public void setIndicatorName(String strIndicatorName) {
		m_strIndicatorName = strIndicatorName;
	}

	/**
	 * Reloads the default flag from the property key formed as toString() + "_SetDefault" each
	 * time the panel is built. The Period section lists the current period followed by 1 and
	 * Integer.MAX_VALUE, then the width and dash values.
	 */
	public String getComponentsList() {

		String strPeriodFieldListWithEma = "";
		m_bDefaultValues = Boolean.valueOf((TGraph.m_objProperties).getProperty(toString()+
				"_"+"SetDefault",
						String.valueOf(false))).booleanValue();
		strPeriodFieldListWithEma = 
				
				"#|" + 5001 + "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("Color") + "#|"
				+ 5002 + "|" + "0" + "#|" + 5001  + "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|"
				+ 5004 + "|" + "4" + "|" + "4" + "|" + "LineWeight1" + "~"
				+ "LineWeight2" + "~" + "LineWeight3" + "~" + "LineWeight4" + "~" + "LineWeight5"
				+ "|" + "0" + "|" + m_nLineWidth + "|" + "-1" + "|" + "-1"

				+ "#|" + 5001 + "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("Style") + "#|"
				+ 5004 + "|" + "5" + "|" + "5" + "|" + "LineStyle1" + "~"
				+ "LineStyle2" + "~" + "LineStyle3" + "~" + "LineStyle4" + "|" + "0" + "|"
				+ m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] +
				
				"#|" + 5001 + "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|"
				+ 5003 + "|" + "1" + "|" + "0" + "|" + m_nVerticalLinePeriod + "|"
				+ "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|"
				+ m_objDashPattern[1] ;
				
		return strPeriodFieldListWithEma;
	}

	/**
	 * Removes only this line from the indicator list; the repaint flag is set first so the next
	 * repaint, after the range is recomputed, draws without it.
	 */
	public void deleteIndicator() {
		m_objPlotter.setCheckRepaint(1);
		m_objMainFrameClass.m_objDisplayTable.removeAllRows();
		m_objPlotter.m_objIndicatorConfigListVector.remove(this);
		m_objMainFrameClass.tableDispose();
		m_objPlotter.setNewPlotterMinMax();
		m_objPlotter.repaint();
	}

	public Color[] getIndicatorsColor() {
		m_objColor[0] = m_objVerticalLineColor;
		return m_objColor;
	}

	public void setStudiesUsed(Plotter m_objPlotter, GeneralConfigFrameInterface objIndicator) {
	}

	public void computeLastTick(Vector<Tick> vTickData) {
	}
	/**
	 * Every non-negative index reports the period itself; a negative index gives
	 * ChartConstants.INFOFEED_DEFAULT_Y_VALUE.
	 */
	public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {
		if (nIndex >= 0) {
			return (float) m_nVerticalLinePeriod;
		} else
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	public float getValue(int nIndex, int nDataIndex) {
		return 0;
	}
	
	public void createHorizontalLine() {

	}

	public float getValueForPivotpointIntraDay(int nIndex, int operationalDataIndex) {
		return 0;
	}

	public Vector computeCoordinates(Vector<Tick> vTickData, int nWidth,
			int nHeight, int nStartIndex, int nEndIndex, int nPeriod,
			float nPx, float nPy) {
		return null;
	}


	public void showPopMenu(MouseEvent e, Plotter origin) {

	}

	public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {

		return "";
	}

	public float getNearestLocation(int nIndex, float nValue) {

		return 0;
	}

	public int getChartType() {

		return 0;
	}

	public int getYAxisData() {

		return 0;
	}

	public Vector getNewPlotterIndicatorVector() {

		return null;
	}

	public Vector getIndicatorVector() {

		return null;
	}

	public void computeCoordinates(Graphics grp, Vector vAllData, int nWidth,
			int nHeight, int nStartIndex, int nEndIndex,
			int nPeriod, float nPx, float nPy, int nType,
			Vector<Tick> vTickData) {
	}

	public void setIndicatorMaxMinValue(float minLTP, float maxLTP) {
	}

	public float getIndicatorMax() {
		return 0;
	}

	public float getIndicatorMin() {
		return 0;
	}
	/**
	 * When the requested colour equals the chart background, the chart setting's contrast colour
	 * is used so the line stays visible; any other colour passes through unchanged. A null colour
	 * throws NullPointerException from equals.
	 */
	public Color checkForBestVisibleColor(Color objColor) {
		Color objDefColor;
		if (objColor.equals(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor)) {
			objDefColor = m_objMainFrameClass.m_objChartSetting
					.setContrastColor(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor);
		} else {
			objDefColor = objColor;
		}
		return objDefColor;
	}
	public void clearAllVector() {
	}
	public String[] getOperandNamesList() {
		String strlist[] = {toString()};
		return strlist ;
	}
	
	public int[] getOperandDataIndexsList() {
		int[] strlist = {0 };
		return strlist ;
	}
	
	public int getCount() {
		return 0;
	}

	public String getIndicatorName() {
		return toString();
	}

	public String getIndicatorString() {
		return "";
	}
	public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame){
		return;
	}
	public GeneralConfigFrameInterface getMainIndicator() {
		return this;
	}
	/**
	 * Builds a 10 px cross centred on the point and reports a hit when either arm crosses the last
	 * drawn line; with the line at x 282, a click at (285, y) hits because the horizontal arm
	 * spans 280 to 290.
	 */
	public boolean contains(int nXPoint, int nYPoint) {
		Line2D objHorizontalDummyLine = new Line2D.Float(nXPoint + 5f, nYPoint, nXPoint - 5f,
				nYPoint);
		Line2D objVerticalDummyLine = new Line2D.Float(nXPoint, nYPoint - 5f, nXPoint, nYPoint + 5f);
		if (m_objLine == null)
			return false;
		if (objHorizontalDummyLine.intersectsLine(m_objLine)) {
			return true; 
		}
		if (objVerticalDummyLine.intersectsLine(m_objLine)) {
			return true; 
		}
		return false;
	}

	/**
	 * One-element array, matching setPeriod, which reads only index 0.
	 */
	public float[] getPeriodArray() {
		float[] nPeriod = new float[1];
		nPeriod[0] = m_nVerticalLinePeriod;
		return nPeriod; 
	}
	
	/**
	 * Only table id 100 saves settings: keys and values pair by position and are written under the
	 * toString() prefix by writeAndremovProperties.
	 */
	public void setCheckFlag(boolean bCheckFlag, int nTableID) {
		if (nTableID == 100) {
			m_bDefaultValues = bCheckFlag;
			String[] strKeys = { "Color", "Width", "Dash0", "Dash1", "Period",
					"Indicator Type","SetDefault"};

			Object[] strValues = { m_objVerticalLineColor, m_nLineWidth, m_objDashPattern[0],
					m_objDashPattern[1], m_nVerticalLinePeriod, m_nVerticalLineType,m_bDefaultValues};

			 GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKeys, strValues,
			 toString());
		}
	}

	
	public boolean getCheckFlag(int nTableID) {
		return m_bDefaultValues;
	}
	public int getChartTemplateType() {
		return 0;
	}

	public void setPreviousChartTemplateType(int nChartTemplateType){
		
	}

	public int getPreviousChartTemplateType(){
		int  i = 0;
		return i;
	}
}
