/*
 * Detects upward price gaps between consecutive bars and plots them either as an indicator inside
 * another plotter or as a study in its own plotter. computeCoordinates compares each bar's low
 * with the previous bar's high and fills two parallel vectors: the gap size in percent for each
 * bar, and a flag that marks gaps at or above the configured threshold. computeLastTick appends
 * one entry when the data has grown by exactly one bar and otherwise runs a full recompute. draw
 * renders the data it is given through ChartGenerator and records the first visible bar, which
 * later lookups add to their indexes. Settings are read from TGraph properties at construction,
 * can be replaced from a template string by loadTemplateObject, and are written back by
 * saveConfigurationString or setCheckFlag; many accessors branch on m_nStudyORIndicator.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

public class GapUp implements Indicator, GeneralConfigFrameInterface, ActionListener, StudyOrIndicator {

	/**
	 * Lower bound of the vertical range used when drawing in indicator mode; loadTemplateObject
	 * resets it to 0 and the plotter sets it through setIndicatorMaxMinValue or setLTPMin.
	 */
	private float m_nLTPMin;

	/**
	 * Upper bound paired with m_nLTPMin; both feed generateChart only on the indicator path, while
	 * studies use the plotter's global max and min.
	 */
	private float m_nLTPMax;

	/**
	 * Single colour used for both colour arguments of generateChart and returned in the first two
	 * slots of getIndicatorsColor.
	 */
	private Color m_objTextandBorderColor;

	protected float m_nLineWidth;

	/**
	 * Rebuilt from m_nLineWidth and m_objDashPattern whenever either changes, so the width and
	 * dash values always describe the stroke that is drawn.
	 */
	protected BasicStroke m_objLineStyle;

	private float m_objDashPattern[];

	private Plotter m_objPlotter;

	private static boolean m_btGapUP;

	/**
	 * One float[1] per input bar, holding the gap percent or 0 when the bar did not open above the
	 * previous high; index i matches bar i of the data last computed.
	 */
	private Vector m_objGapUPReturnValuesVector = new Vector(0);

	/**
	 * Parallel to the values vector: true only where the gap percent reaches m_nGapUPPercent, so
	 * both vectors must grow together.
	 */
	private Vector<Boolean> m_objGapUPDrawValuesVector = new Vector<Boolean>(0);

	private Vector m_objGapUPReturnValuesVector1 = new Vector(0);

	/**
	 * First visible bar index from the most recent draw call; getArray and the four-argument
	 * getValue add it to their index so they read the bar shown on screen.
	 */
	private int m_nNewStartIndex = 0;

	private TGraph m_objMainFrameClass;

	/**
	 * Five slots, but getIndicatorsColor fills only the first two; the rest keep whatever they
	 * held, initially null.
	 */
	private Color m_objColor[] = new Color[5];

	private ChartGenerator m_objChartGenerator;

	protected int m_nOHLCIndex;

	private String m_strIndicatorName = "";

	private int m_nPrevChartTemplateType;

	private int m_nChartTemplateType;

	private boolean m_bDefaultValues;

	private IndicatorPopupMenu m_objPopupMenu;

	private IndicatorJPopupMenu m_objJPopupMenu;

	private int m_nYAxisData;

	// 0 = indicator on an existing plotter, 1 = study in its own plotter
	int m_nStudyORIndicator = 0;
	
	private int m_nPointChartSize;

	protected boolean m_bSetCalcPeriod = true;

	/**
	 * Threshold in percent, not a fraction: 0.1 means a gap of at least 0.1% of the previous high
	 * is flagged.
	 */
	private float m_nGapUPPercent;

	public GapUp() {

	}

	/**
	 * Each setting falls back to a hard default when its "GapUp_" property is missing, for example
	 * a width of 0.7, dashes of 1 and 1, a threshold of 0.1% and chart type 18; loadProperties
	 * runs first so these reads see the stored values.
	 */
	public GapUp(TGraph objMainFrameClass) {

		m_objMainFrameClass = objMainFrameClass;
		m_objMainFrameClass.loadProperties();
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		m_objTextandBorderColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "GapUp_TextBorder Color", String.valueOf(Color.BLUE.darker()));
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("GapUp_Dash0", String.valueOf(1.0f)));
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("GapUp_Dash1", String.valueOf(1.0f)));
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("GapUp_Width", String.valueOf(0.7f)));
		m_nGapUPPercent = Float.valueOf(TGraph.m_objProperties.getProperty("GapUp_GapUpPercent", String.valueOf(0.1f)));

		// Built after width and dash are read because BasicStroke takes them at construction; a
		// dash pattern of 1,1 gives a dotted line, and the miter limit is 10.
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("GapUp_Chart Type", String.valueOf(18)));
		m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("GapUp_Previous Chart Type", String.valueOf(18)));
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("GapUp_SetDefault", String.valueOf(false)));
		m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("GapUp_Point Size", String.valueOf(0)));

		m_btGapUP = true;
	}

	/**
	 * A new menu is built on every call, AWT or Swing depending on the frame's web flag, so
	 * exactly one of the two menu fields is set by the latest call.
	 */
	private void createPopUpMenu() {
		if ( !m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("Configure GapUp", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
		}
		else {
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("Configure GapUp", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
		}
	}

	public void setChartTemplateType(int nChartType) {
		m_nChartTemplateType = nChartType;
	}

	/**
	 * The "[S]" suffix marks study mode; getCount relies on the plain "GapUp" length to cut the
	 * numeric suffix off an indicator name.
	 */
	public String toString() {
		if (m_nStudyORIndicator == 1)
			return "GapUp[S]";
		else
			return "GapUp";
	}

	/*
	 * Builds the component description (color, width, style, gap percent) used by the configuration frame
	 */
	public String getComponentsList() {
		// SetDefault is re-read here so the configuration frame reflects any value written by
		// setCheckFlag since construction.
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("GapUp_SetDefault", String.valueOf(false)));

		String strComponentList = "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("TextBorderColor") + "#|"
				+ 5002 + "|" + "0";
		strComponentList += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|"
				+ 5004 + "|" + "4|" + "4|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5|" + "0|" + m_nLineWidth + "|-1|-1";

		strComponentList += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Style") + "#|" + 5004
				+ "|" + "5|" + "5|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|" + "0|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];

		// The bounds passed for the gap percent are Float.MIN_VALUE, the smallest positive float,
		// and Float.MAX_VALUE, so zero and negative thresholds fall outside the range.
		strComponentList += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyGAP%") + "#|" + 5003 + "|"
				+ 4 + "|" + "0" + "|" + m_nGapUPPercent + "|" + Float.MIN_VALUE + "|" + Float.MAX_VALUE+ "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];

		return strComponentList;
	}

	public void setLTPMin(float min) {
		m_nLTPMin = min;
	}

	public void setLTPMax(float max) {
		m_nLTPMax = max;
	}

	/**
	 * Only indicator mode records the flag; in study mode m_bSetCalcPeriod keeps its value.
	 */
	public void setComputeFlag(boolean bFlag) {
		if ( m_nStudyORIndicator == 0)
			m_bSetCalcPeriod = bFlag;
	}

	public int getPeriod() {
		return 0;
	}

	public int getType() {
		return 0;
	}

	/**
	 * Returns a two-element array of name and formatted value for the bar at index plus the last
	 * draw's start offset; out of range, both elements stay null, and study mode returns null
	 * instead of an array.
	 */
	public String[] getArray(int index) {
		String strValues[] = new String[2];

		if ( m_nStudyORIndicator == 0){
			if (index >= 0 && index+m_nNewStartIndex <= m_objGapUPReturnValuesVector.size() - 1) {
				strValues[0] = getIndicatorClassName();
				strValues[1] = m_objPlotter.m_objNumberFormat.format(((float[]) m_objGapUPReturnValuesVector.elementAt(index+ m_nNewStartIndex))[0]);
			}
			return strValues;
		}else{
			return null;
		}
	}

	/*
	 * Method used for configuration i.e. save Configuration string format (mentioned below) string format of class
	 * name|gap percent|width|dash0|dash1|color|OHLC index|chart type|previous chart type|visibility|height ratio|study type|point size
	 */
	public String saveConfigurationString() {
		String strObject = "";
		String strWidth = "",strGAPpercentage = "";
		
		strGAPpercentage = String.valueOf(m_nGapUPPercent);
		strWidth = String.valueOf(m_nLineWidth);
		String strDash0 = String.valueOf(m_objDashPattern[0]);
		String strDash1 = String.valueOf(m_objDashPattern[1]);
		String strTextColor = GeneralMethods.getStringFromColor(m_objTextandBorderColor);
		// Height ratio as a percentage of the centre panel, for example a 150-pixel plotter in a
		// 600-pixel panel gives 25.0.
		String strRatio = String.valueOf(m_objPlotter.getHeight() / (float) m_objMainFrameClass.m_objCenterPanel.getHeight() * 100);
		String strStudyORIndicator = String.valueOf(m_nStudyORIndicator);
		// Indicator strings start with "#|1|" and study strings with "@#|", which is how
		// loadTemplateObject tells the two layouts apart.
		if ( m_nStudyORIndicator == 0)
			strObject = "#|" + String.valueOf(1) + "|" + getClass().getName() + "|" + strGAPpercentage
					+ "|" + strWidth + "|" + strDash0 + "|" + strDash1 + "|" + strTextColor + "|"
					+ m_nOHLCIndex + "|" + m_nChartTemplateType + "|" + m_nPrevChartTemplateType
					+ "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + strRatio
					+ "|" + strStudyORIndicator + "|" + m_nPointChartSize;
		else
			strObject = "@#|" + getClass().getName() + "|" + strGAPpercentage
					+ "|" + strWidth + "|" + strDash0 + "|" + strDash1 + "|" + strTextColor + "|"
					+ m_nOHLCIndex + "|" + m_nChartTemplateType + "|" + m_nPrevChartTemplateType
					+ "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + strRatio
					+ "|" + strStudyORIndicator + "|" + m_nPointChartSize;


		return strObject;
	}

	/*
	 * This method is used : i)for creation of graph on the basis of indicators added to it ii) for loading of indicators
	 * when any new template is clicked
	 */
	public void loadTemplateObject(String strTemplateString, TGraph objMainFrameClass) {
		m_objMainFrameClass = objMainFrameClass;
		// The display table is added and built once per frame, guarded by m_bCheckDisplayTable;
		// m_bAddTable can still request another addTable call.
		if ( !m_objMainFrameClass.m_bCheckDisplayTable) {
			m_objMainFrameClass.addTable();
			m_objMainFrameClass.m_objDisplayTable.buildUI();
			m_objMainFrameClass.m_bCheckDisplayTable = true;
		}
		if (m_objMainFrameClass.m_bAddTable)
			m_objMainFrameClass.addTable();
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		StringTokenizer StrTokens = new StringTokenizer(strTemplateString, "#");
		String strClassName = "";
		String strProp = "";
		StringTokenizer objTokens = null;
		
		// In study mode the template splits on "#": the first piece is skipped and the second
		// holds the "|" fields, whose first token is the class name written by
		// saveConfigurationString.
		if ( m_nStudyORIndicator == 1) {//to get only Indicator details
			strClassName = StrTokens.nextToken();
			strProp = StrTokens.nextToken();
			objTokens = new StringTokenizer(strProp, "|");
		} else {
			// In indicator mode the first "|" token must parse as an integer; it is discarded, and
			// a non-numeric value throws NumberFormatException.
			objTokens = new StringTokenizer(strTemplateString, "|");
			Integer.parseInt(objTokens.nextToken());
		}
		
		// This token sits where saveConfigurationString writes the class name and is read only to
		// advance to the numeric fields.
		String strTemp = objTokens.nextToken();
		m_nGapUPPercent = Float.parseFloat(objTokens.nextToken());
		m_nLineWidth = Float.parseFloat(objTokens.nextToken());
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(objTokens.nextToken());
		m_objDashPattern[1] = Float.parseFloat(objTokens.nextToken());
		// The stroke is rebuilt immediately because the width and dash just parsed replace the
		// ones it was created with.
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		String strTextBorderColor = objTokens.nextToken();
		// Fields from here on are optional so shorter template strings still load: a missing OHLC
		// index becomes 0, a missing chart type becomes 18, and the remaining fields keep their
		// current values.
		if (objTokens.hasMoreTokens())
			m_nOHLCIndex = Integer.parseInt(objTokens.nextToken());
		else
			m_nOHLCIndex = 0;
		if (objTokens.hasMoreTokens())
			m_nChartTemplateType = Integer.parseInt(objTokens.nextToken());
		else
			m_nChartTemplateType = 18;
		if (objTokens.hasMoreTokens())
			m_nPrevChartTemplateType = Integer.parseInt(objTokens.nextToken());
		
		String strSetVisible = "";
		if (objTokens.hasMoreTokens())
			strSetVisible = objTokens.nextToken();
		float nHeight=-1.0f;
		if (objTokens.hasMoreTokens())
			nHeight=Float.parseFloat(objTokens.nextToken());
		if (objTokens.hasMoreTokens())
			m_nStudyORIndicator = Integer.parseInt(objTokens.nextToken());
		if (objTokens.hasMoreTokens())
			m_nPointChartSize = Integer.parseInt(objTokens.nextToken());
		
		m_objTextandBorderColor = GeneralMethods.getColorFromString(strTextBorderColor);
		m_nLTPMin = 0f;
		m_nLTPMax = 0f;
		// For an indicator, the previous chart type is synchronised with the current one unless
		// the current type is 7 and a non-zero previous type exists, matching what
		// getPreviousChartTemplateType returns.
		if (m_nStudyORIndicator == 0 && ((m_nChartTemplateType != 7) || m_nPrevChartTemplateType == 0))
			m_nPrevChartTemplateType = m_nChartTemplateType;
	}

	/**
	 * Recreates the stroke from the stored width and dash, then asks the plotter to repaint with
	 * its repaint check set to 1.
	 */
	public void setIndicatorStroke(Plotter indicatorsPlotter) {
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		indicatorsPlotter.setCheckRepaint(1);
		indicatorsPlotter.repaint();
	}

	public void setGeneralConfigPanel(Plotter GenaralConfigPlotter) {
		m_objPlotter = GenaralConfigPlotter;
	}

	/**
	 * The caller's dash array is stored as given, so getDashPattern returns that same array.
	 */
	public void setWidthAndStyle(float nLineWidth, float[] objDashPattern) {
		m_nLineWidth = nLineWidth;
		m_objDashPattern = objDashPattern;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		m_objPlotter.start();
	}

	public float getWidth() {
		return m_nLineWidth;
	}

	public float[] getDashPattern() {
		return m_objDashPattern;
	}

	/**
	 * Only fPeriod[nIndex] is used, and it becomes the gap threshold.
	 */
	public void setPeriod(float[] fPeriod, int nIndex) {
		setGapPercent(fPeriod[nIndex]);
	}

	/**
	 * After the threshold changes, the plotter recalculates its max and min for this indicator and
	 * restarts; the draw flags reflect the new threshold only after the next compute.
	 */
	public void setGapPercent(float fGapPercent) {
		m_nGapUPPercent = fGapPercent;
		m_objPlotter.setIndicatorMaxMin(this);
		m_objPlotter.start();
	}

	public void setMethodType(int nIndex, int nType) {

	}

	public String getIndicatorClassName() {
		return "GapUP";
	}

	public void setIndicatorName(String strName) {
		if ( m_nStudyORIndicator == 0)
			m_strIndicatorName = strName;
	}

	/**
	 * A study removes its whole plotter; an indicator removes only itself from the host plotter's
	 * list, then clears and hides the display table and recalculates the plotter's range before
	 * repainting.
	 */
	public void deleteIndicator() {
		if ( m_nStudyORIndicator == 1)
			m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
		else {
			m_objPlotter.setCheckRepaint(1);
			//Removing all rows from DisplayTable when Indicator will be deleted
			m_objMainFrameClass.m_objDisplayTable.removeAllRows();
			m_objPlotter.m_objIndicatorConfigListVector.remove(this);
			//Hiding displaytable when object is deleted from m_Indicatorconfigurationlist
			m_objMainFrameClass.tableDispose();
			GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.repaint();
		}
	}

	public Color[] getIndicatorsColor() {
		m_objColor[0] = m_objTextandBorderColor;
		m_objColor[1] = m_objTextandBorderColor;
		return m_objColor;
	}

	public void setStudiesUsed(Plotter indicatorsPlotter, GeneralConfigFrameInterface objClass) {

	}

	public Vector getIndicatorData() {
		return m_objGapUPReturnValuesVector;
	}
	
	public Vector getIndicatorDrawVector(){
		return m_objGapUPDrawValuesVector;
	}

	public void setIndicatorMaxMinValue(float min, float max) {
		m_nLTPMin = min;
		m_nLTPMax = max;
	}

	public float getIndicatorMax() {
		return m_nLTPMax;
	}

	public String[] getOperandNamesList() {
		String[] m_strOperandNames = new String[1];
		m_strOperandNames[0] = toString();
		return m_strOperandNames;
	}

	public int[] getOperandDataIndexsList() {
		int[] data = new int[1];
		data[0] = 0;
		return data;

	}

	/**
	 * Returns the raw, unoffset value at nIndex; a stored 0, meaning no gap, and an out-of-range
	 * index both map to INFOFEED_DEFAULT_Y_VALUE.
	 */
	public float getValue(int nIndex, int nDataIndex) {
		if (nIndex >= 0 && nIndex <= m_objGapUPReturnValuesVector.size() - 1) {
			if (((float[]) m_objGapUPReturnValuesVector.elementAt(nIndex))[0] == 0.0f) {
				return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			} else {
				return ((float[]) m_objGapUPReturnValuesVector.elementAt(nIndex))[0];
			}
		} else {
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
	}

	/**
	 * Parses the number after "GapUp" in the indicator name, for example "GapUp3" gives 3; a name
	 * equal to "GapUp" ignoring case gives 0, and a suffix that is not an integer throws
	 * NumberFormatException.
	 */
	public int getCount() {
		if ( m_nStudyORIndicator == 1)
			return 0;
		if (toString().equalsIgnoreCase(m_strIndicatorName))
			return 0;
		else
			return Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length()));
	}

	public String getIndicatorName() {
		if ( m_nStudyORIndicator == 1)
			return toString();
		else
			return m_strIndicatorName;
	}

	/**
	 * Unlike the two-argument version, this adds the last draw's start offset and returns a stored
	 * 0 as is; nStartIndex and nVisibleCount are ignored.
	 */
	public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {
		if (nIndex >= 0 && nIndex+m_nNewStartIndex <= m_objGapUPReturnValuesVector.size() - 1) {
			return ((float[]) m_objGapUPReturnValuesVector.elementAt(nIndex+m_nNewStartIndex))[0];
		} else {
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}

	}

	public String getIndicatorString() {
		return "";
	}

	public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {

	}

	public GeneralConfigFrameInterface getMainIndicator() {
		return this;
	}

	/**
	 * Only the values vector is cleared; the flag vector is rebuilt on the next full compute.
	 */
	public void clearAllVector() {
		if (m_objGapUPReturnValuesVector != null)
			m_objGapUPReturnValuesVector.clear();
	}

	public float[] getPeriodArray() {
		return null;
	}

	/**
	 * Only nValue 100 has an effect: it stores the flag and writes all eight settings under the
	 * "GapUp" prefix, whose names match the key suffixes the constructor reads.
	 */
	public void setCheckFlag(boolean checkFlag, int nValue) {
		if (nValue == 100) {
			m_bDefaultValues = checkFlag;
		}else{
			return;
		}
		String[] strProperties = new String[] {"TextBorder Color","GapUpPercent","Width","Dash0","Dash1","Chart Type","SetDefault","Point Size"};
		Object[] objValues = new Object[] { m_objTextandBorderColor,m_nGapUPPercent,m_nLineWidth,m_objDashPattern[0], m_objDashPattern[1],m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize };
		GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strProperties, objValues, "GapUp");
	}

	public boolean getCheckFlag(int nValue) {
		return m_bDefaultValues;
	}

	public int getChartTemplateType() {
		return m_nChartTemplateType;
	}

	public void setPreviousChartTemplateType(int type) {
		m_nPrevChartTemplateType = type;
	}

	/**
	 * For chart type 7 the stored previous type is reported; for any other type the current type
	 * stands in for it.
	 */
	public int getPreviousChartTemplateType() {
		if (m_nChartTemplateType != 7)
			return m_nChartTemplateType;
		else
			return m_nPrevChartTemplateType;
	}

	
	private float getOHLCPricePoint(Vector<Tick> vTickLTT, int nIndex) {
		float fOHLC_Price = 0.0f;
		return fOHLC_Price;
	}

	/**
	 * The AWT popup is added to the plotter only when it has no parent yet; the plotter is
	 * remembered afterwards so menu actions and later calls use it.
	 */
	public void showPopMenu(MouseEvent objPopMouseEvent, Plotter indicatorsPlotter) {
		createPopUpMenu();
		if (m_objPopupMenu != null) {
			if (null == m_objPopupMenu.getParent())
				indicatorsPlotter.add(m_objPopupMenu);
			m_objPopupMenu.show(indicatorsPlotter, objPopMouseEvent.getX(), objPopMouseEvent.getY());
		}
		else
			m_objJPopupMenu.show(indicatorsPlotter, objPopMouseEvent.getX(), objPopMouseEvent.getY());
		m_objPlotter = indicatorsPlotter;
	}

	public void createHorizontalLine() {

	}

	/**
	 * Study mode only: the index is shifted by the caller's nStartIndex rather than the stored
	 * offset, gives "" when out of range, and indicator mode returns null.
	 */
	public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
		if ( m_nStudyORIndicator == 1) {
			if (nIndex >= 0 && nStartIndex + nIndex <= m_objGapUPReturnValuesVector.size() - 1) {
				// nStartIndex is added to nIndex for both the bounds check and the read.
				return m_objMainFrameClass.getStringToCorrespondingKey("GapUP") + ":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objGapUPReturnValuesVector.get(nStartIndex+nIndex))[0]);
			} else {
				return "";
			}
		} else {
			return null;
		}

	}

	/**
	 * Reads the entry just before nLocation, so nLocation must lie between 1 and the vector's
	 * size; nPrice is ignored.
	 */
	public float getNearestLocation(int nLocation, float nPrice) {
		return ((float[]) m_objGapUPReturnValuesVector.get(nLocation - 1))[0];
	}

	public int getChartType() {
		if ( m_nStudyORIndicator == 1)
			return m_nChartTemplateType;
		else
			return 0;

	}

	public Vector getNewPlotterIndicatorVector() {
		return m_objGapUPReturnValuesVector1;
	}

	public Vector getIndicatorVector() {
		return m_objGapUPReturnValuesVector1;
	}

	/**
	 * The configuration frame opens only for "Configure GapUp", but every command, including that
	 * one, is also passed on to setPopUpAction.
	 */
	public void actionPerformed(ActionEvent objAction) {
		if (objAction.getActionCommand().equals("Configure GapUp"))
			GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
		GeneralMethods.setPopUpAction("Configure GapUp", m_objMainFrameClass, m_objPlotter, this, objAction);
	}
	
	public int getStudyOrIndicatorType(){
		return m_nStudyORIndicator;
	}
	
	/**
	 * Reports 0 for indicator mode and 2 for study mode.
	 */
	public int getActualTypeOfStudyOrIndicator(){
		if ( m_nStudyORIndicator == 0)
			return 0;
		else
			return 2;
	}

	public void setOHLCIndex(int nOHLCIndex) {
		m_nOHLCIndex = nOHLCIndex;
	
	}
	public int getYAxisData() {
		if ( m_nStudyORIndicator == 1)
			return m_nYAxisData;
		else
			return 0;
	}
	
	public void setColor(Color[] objColor,int nLocalIndex){
		m_objTextandBorderColor = objColor[0];
		m_objTextandBorderColor = objColor[0];
		m_objPlotter.start();
	}

	/**
	 * The start index is stored first so value lookups during and after painting use the same
	 * first visible bar.
	 */
	public synchronized void draw(Graphics objGraphics, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nPaintType) {

		this.m_nNewStartIndex = nStartIndex;
		// A study scales to its plotter's global max and min and its own y-axis data; an indicator
		// uses m_nLTPMax and m_nLTPMin and the host indicator's y-axis data.
		if ( m_nStudyORIndicator == 1)//study drawn in its own plotter
			m_objChartGenerator.generateChart(objGraphics, objData, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objTextandBorderColor, m_objTextandBorderColor, false, m_objLineStyle, m_nPointChartSize);
		else{
			// Paint type 0 draws with the delete-highlight colour instead of the configured
			// colour.
			if (nPaintType == 0){
				m_objChartGenerator.generateChart(objGraphics, objData, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objLineStyle, true, 0.0f, 0.0f, 0, m_nPointChartSize);
			}else {
				m_objChartGenerator.generateChart(objGraphics, objData, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objTextandBorderColor, m_objTextandBorderColor, false, m_objLineStyle, true, 0.0f, 0.0f, 0, m_nPointChartSize);
			}
		}
	}

	/**
	 * Works on float arrays whose element 2 is the high and element 3 the low; an empty or null
	 * input only clears the values vector.
	 */
	public synchronized void computeCoordinates(Graphics objGrahics, Vector vectorOHLC, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> vTickRealTime) {
		if (vectorOHLC != null && vectorOHLC.size() > 0) {
			float currentHighPrice, currentLowPrice;
			// index 2 holds the high price, index 3 the low price
			float previousHighPrice = ((float[]) vectorOHLC.elementAt(0))[2];
			float previousLowPrice = ((float[]) vectorOHLC.elementAt(0))[3];
			float m_nMinGapPercent, currentOpenPrice,m_nMaxGapPercent;
			m_nMaxGapPercent = m_nMinGapPercent = currentOpenPrice = 0f;

			// rebuild the result vectors sized for the current data
			m_objGapUPReturnValuesVector.clear();
			m_objGapUPReturnValuesVector = null;
			// Capacity is 1.2 times the bar count with growth steps of 0.2 times, for example 100
			// bars give 120 and 20; with fewer than three bars the step rounds to 0 and Vector
			// doubles instead.
			m_objGapUPReturnValuesVector = new Vector(Math.round(vectorOHLC.size() * 1.2f), Math.round(vectorOHLC.size() * 0.2f));

			m_objGapUPDrawValuesVector.clear();
			m_objGapUPDrawValuesVector = null;
			m_objGapUPDrawValuesVector = new Vector(Math.round(vectorOHLC.size() * 1.2f), Math.round(vectorOHLC.size() * 0.2f));
			
			for (int index = 0; index < vectorOHLC.size(); index++) {
				currentHighPrice = ((float[]) vectorOHLC.elementAt(index))[2];
				currentLowPrice = ((float[]) vectorOHLC.elementAt(index))[3];

				// Only a low strictly above the previous high counts; touching it records 0, for
				// example a high of 100 followed by a low of 100.
				if (previousHighPrice < currentLowPrice) {
					// Example: previous high 100 and current low 101 give (101 - 100) / 100 * 100
					// = 1.0, which with the default 0.1 threshold is flagged true.
					m_nMinGapPercent = ((currentLowPrice - previousHighPrice) / previousHighPrice) * 100;
					if(m_nMinGapPercent >= m_nGapUPPercent){
						m_objGapUPReturnValuesVector.add(new float[] { m_nMinGapPercent });
						m_objGapUPDrawValuesVector.add(true);
					}else{
						m_objGapUPReturnValuesVector.add(new float[] { m_nMinGapPercent });
						m_objGapUPDrawValuesVector.add(false);
					}
					previousHighPrice = currentHighPrice;
					previousLowPrice = currentLowPrice;
				} else {
					m_objGapUPReturnValuesVector.add(new float[] { 0 });
					m_objGapUPDrawValuesVector.add(false);
					// The previous high moves forward on every bar, gap or not, so each bar is
					// compared only with its immediate predecessor.
					previousHighPrice = currentHighPrice;
					previousLowPrice = currentLowPrice;
				}
			}
		} else
			m_objGapUPReturnValuesVector.clear();
	}

	public float getIndicatorMin() {
		return m_nLTPMin;
	}

	/**
	 * Same comparison as the float-array version but reads Tick high and low fields; it has no
	 * empty check, so elementAt(0) throws on an empty vector.
	 */
	public Vector computeCoordinates(Vector<Tick> m_objOHLC, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
		float currentHighPrice, currentLowPrice;
		float previousHighPrice = m_objOHLC.elementAt(0).m_nHigh;
		float previousLowPrice = m_objOHLC.elementAt(0).m_nLow;
		float m_nMinGapPercent, currentOpenPrice,m_nMaxGapPercent;
		m_nMaxGapPercent = m_nMinGapPercent = currentOpenPrice = 0f;

		m_objGapUPReturnValuesVector.clear();
		m_objGapUPReturnValuesVector = null;
		m_objGapUPReturnValuesVector = new Vector(Math.round(m_objOHLC.size() * 1.2f), Math.round(m_objOHLC.size() * 0.2f));

		m_objGapUPDrawValuesVector.clear();
		m_objGapUPDrawValuesVector = null;
		m_objGapUPDrawValuesVector = new Vector(Math.round(m_objOHLC.size() * 1.2f), Math.round(m_objOHLC.size() * 0.2f));

		for (int index = 0; index < m_objOHLC.size(); index++) {
			currentHighPrice = m_objOHLC.elementAt(index).m_nHigh;
			currentLowPrice = m_objOHLC.elementAt(index).m_nLow;

			if (previousHighPrice < currentLowPrice) {
				m_nMinGapPercent = ((currentLowPrice - previousHighPrice) / previousHighPrice) * 100;
				if(m_nMinGapPercent >= m_nGapUPPercent){
					m_objGapUPReturnValuesVector.add(new float[] { m_nMinGapPercent });
					m_objGapUPDrawValuesVector.add(true);
				}else{
					m_objGapUPReturnValuesVector.add(new float[] { m_nMinGapPercent });
					m_objGapUPDrawValuesVector.add(false);
				}
				previousHighPrice = currentHighPrice;
				previousLowPrice = currentLowPrice;
			} else {
				m_objGapUPReturnValuesVector.add(new float[] { 0 });
				m_objGapUPDrawValuesVector.add(false);
				previousHighPrice = currentHighPrice;
				previousLowPrice = currentLowPrice;
			}
		}
		return m_objGapUPReturnValuesVector;
	}

    /**
     * The caller's data uses the same float-array layout as the first computeCoordinates, and the
     * full recompute passes null graphics and zero sizes because only the bar data matters there.
     */
    public synchronized void computeLastTick(Vector<Tick> vTick, Vector vTickLTT) {
        if (!vTickLTT.isEmpty() && vTickLTT != null) {
        	int nTickLTTSize = vTickLTT.size() - 1;
            // The single new bar is appended incrementally only when existing results are present
            // and the data is exactly one bar longer than them. Every other case falls through
            // to a full recompute.
            if (!m_objGapUPReturnValuesVector.isEmpty() && m_objGapUPReturnValuesVector != null && vTickLTT.size() - m_objGapUPReturnValuesVector.size() == 1) {
                if (vTickLTT.size() == m_objGapUPReturnValuesVector.size())
                    m_objGapUPReturnValuesVector.remove(nTickLTTSize);
                // The incremental path needs existing results and exactly one extra bar, so there
                // are at least two bars and m_normalPoint - 1 is a valid index.
                int m_normalPoint = vTickLTT.size() - 1;
                
                float previousHighPrice = ((float[]) vTickLTT.elementAt(m_normalPoint - 1))[2];
                float previousLowPrice = ((float[]) vTickLTT.elementAt(m_normalPoint - 1))[3];
                
                float currentHighPrice = ((float[]) vTickLTT.elementAt(m_normalPoint))[2];
                float currentLowPrice = ((float[]) vTickLTT.elementAt(m_normalPoint))[3];
                float m_nMinGapPercent = 0f;
               
                // Same rule and percent formula as the full pass, applied only to the last two
                // bars so existing entries are untouched.
                if (previousHighPrice < currentLowPrice) {
                	m_nMinGapPercent = ((currentLowPrice - previousHighPrice) / previousHighPrice) * 100;
					if(m_nMinGapPercent >= m_nGapUPPercent){
						m_objGapUPReturnValuesVector.add(new float[] { m_nMinGapPercent });
						m_objGapUPDrawValuesVector.add(true);
					}else{
						m_objGapUPReturnValuesVector.add(new float[] { m_nMinGapPercent });
						m_objGapUPDrawValuesVector.add(false);
					}
                }else {
					m_objGapUPReturnValuesVector.add(new float[] { 0 });
					m_objGapUPDrawValuesVector.add(false);
				}
            } else {
                computeCoordinates(null, vTickLTT, 0, 0, 0, vTickLTT.size(), getPeriod(), 0, 0, getType(), null);
            }
        } else
            clearAllVector();
    }


	/**
	 * Tick-based twin of the method above, falling back to the Tick version of computeCoordinates
	 * when the single-bar append does not apply.
	 */
	public void computeLastTick(Vector<Tick> m_objvTickRealTime) {
		if (!m_objvTickRealTime.isEmpty() && m_objvTickRealTime != null) {
			int m_nTickLTTSize = m_objvTickRealTime.size() - 1;
			if (!m_objGapUPReturnValuesVector.isEmpty() && m_objGapUPReturnValuesVector != null && m_objvTickRealTime.size() - m_objGapUPReturnValuesVector.size() == 1) {
				if (m_objvTickRealTime.size() == m_objGapUPReturnValuesVector.size())
					m_objGapUPReturnValuesVector.remove(m_nTickLTTSize);
				int m_normalPoint = m_objvTickRealTime.size() - 1;
				
				// Reads the second-to-last and last ticks; the single-bar append guarantees at
				// least two.
				float previousHighPrice = m_objvTickRealTime.elementAt(m_normalPoint - 1).m_nHigh;
				float previousLowPrice = m_objvTickRealTime.elementAt(m_normalPoint - 1).m_nLow;
				
				float currentHighPrice = m_objvTickRealTime.elementAt(m_normalPoint).m_nHigh;
				float currentLowPrice = m_objvTickRealTime.elementAt(m_normalPoint).m_nLow;
				float m_nMinGapPercent = 0f;
				
				if (previousHighPrice < currentLowPrice) {
					m_nMinGapPercent = ((currentLowPrice - previousHighPrice) / previousHighPrice) * 100;
					if(m_nMinGapPercent >= m_nGapUPPercent){
						m_objGapUPReturnValuesVector.add(new float[] { m_nMinGapPercent });
						m_objGapUPDrawValuesVector.add(true);
					}else{
						m_objGapUPReturnValuesVector.add(new float[] { m_nMinGapPercent });
						m_objGapUPDrawValuesVector.add(false);
					}
				}else {
					m_objGapUPReturnValuesVector.add(new float[] { 0 });
					m_objGapUPDrawValuesVector.add(false);
				}
			} else {
				computeCoordinates(m_objvTickRealTime, 0, 0, 0, m_objvTickRealTime.size(), getPeriod(), 0, 0);
			}
		} else
			clearAllVector();
	}

	
	/**
	 * Always returns 0 for any arguments.
	 */
	public float getValueForPivotpointIntraDay(int m_nIndex, int m_nLocalIndex) {
		return 0;
	}
}
