/*
 * Holds the drawing settings of the Kijun Sen line within an IchiMoku indicator and passes edits
 * from a configuration panel to that indicator and its Plotter. The constructor reads colours,
 * dash pattern, width, chart type and point size from TGraph.m_objProperties. It uses keys built
 * from the IchiMoku's toString, this class's toString and a suffix. Setters store the new value,
 * sometimes on the shared IchiMoku object, then call m_objPlotter.start() to redraw, so
 * setGeneralConfigPanel must run before any setter or deleteIndicator. getComponentsList turns the
 * current settings into the string the panel reads, and setPeriod and deleteIndicator act on the
 * whole IchiMoku group.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Vector;

class KijunSen implements GeneralConfigFrameInterface {

	/**
	 * Line colours for rising and falling trend; both reads pass String.valueOf(Color.RED) as the
	 * default when the property is absent.
	 */
	Color m_objUpTrendColor;
	Color m_objDownTrendColor;
	float m_nLineWidth;
	/**
	 * Rebuilt from m_nLineWidth and m_objDashPattern whenever either is set, because a BasicStroke
	 * cannot be changed after construction.
	 */
	BasicStroke m_objLineStyle;
	/**
	 * Two-entry dash pattern; getComponentsList reads indices 0 and 1, so any array set here needs
	 * at least two entries.
	 */
	float[] m_objDashPattern;
	private Plotter m_objPlotter;

	private TGraph m_objMainFrameClass;
	/**
	 * Reused by every getIndicatorsColor call, so callers share one array; only slots 0 to 3 are
	 * ever filled and slot 4 stays null.
	 */
	private Color[] m_objColor = new Color[5];
	private IchiMoku m_objIchiMoku;
	int m_nChartTemplateType;
	private String m_strIndicatorName = "";
	boolean m_bDefaultValues;
	/**
	 * Chart type reported by getPreviousChartTemplateType while the current type is
	 * INVISIBLE_CHART.
	 */
	public int m_nPrevChartTemplateType;
	/**
	 * Passed to styleWidthHideAndShow; read with default 0, and setMethodType type 9 sets it to an
	 * even value of at least 2.
	 */
	protected int m_nPointChartSize;

	/**
	 * To initialise IchiMoku object and TGraph class For Kijun Sen Components
	 */

	public KijunSen(IchiMoku m_objIchiMoku) {

		// The IchiMoku's main frame must already be set, since it is read here and its properties
		// are loaded before any key lookup below.
		this.m_objIchiMoku = m_objIchiMoku;
		this.m_objMainFrameClass = this.m_objIchiMoku.m_objMainFrameClass;
		this.m_objMainFrameClass.loadProperties(); // reading properties file
													// and store data in data
													// members

		// Kijun Sen Properties

		m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,
				this.m_objIchiMoku.toString() + "_" + toString() + "Uptrend Color", String.valueOf(Color.RED));
		// Keys take the form of the IchiMoku's toString, then "_KijunSen", then a suffix such as
		// "Width". A missing key gives the default in the call, while a malformed stored number
		// makes Float.valueOf or Integer.valueOf throw NumberFormatException.
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,
				this.m_objIchiMoku.toString() + "_" + toString() + "Downtrend Color", String.valueOf(Color.RED));

		// Default 1.0 and 1.0 gives one-unit dashes alternating with one-unit gaps.
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties
				.getProperty(this.m_objIchiMoku.toString() + "_" + toString() + "Dash0", String.valueOf(1.0f)));
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties
				.getProperty(this.m_objIchiMoku.toString() + "_" + toString() + "Dash1", String.valueOf(1.0f)));
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(this.m_objIchiMoku.toString() + "_"
				+ toString() + "Width", String.valueOf(0.7f)));

		// Square caps, mitre joins with a miter limit of 10 and dash phase 0; setWidthAndStyle
		// rebuilds the stroke with the same settings.
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f,
				m_objDashPattern, 0.0f);

		m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(
				this.m_objIchiMoku.toString() + "_" + toString() + "Chart Type", String.valueOf(1)));

		// This key has no IchiMoku prefix, so it reads as "KijunSen_Previous Chart Type" for every
		// instance.
		m_nPrevChartTemplateType = Integer.valueOf((TGraph.m_objProperties.getProperty(
				toString() + "_" + "Previous Chart Type",
				String.valueOf(1))));

		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(
				this.m_objIchiMoku.toString() + "_" + toString() + "SetDefault", String.valueOf(false)));
		// This key carries only the IchiMoku prefix, not the KijunSen part.
		m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties
				.getProperty(m_objIchiMoku.toString() + "_" + "Point Size", "0"));

	}

	@Override
	public void setChartTemplateType(int chartType) {
		m_nChartTemplateType = chartType;
	}

	@Override
	public void setGeneralConfigPanel(Plotter plotter) {
		m_objPlotter = plotter;
	}

	@Override
	public void setWidthAndStyle(float lineWidth, float[] style) {
		m_nLineWidth = lineWidth;
		m_objDashPattern = style;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f,
				m_objDashPattern, 0.0f);
		// m_objPlotter is null until setGeneralConfigPanel is called, so this redraw needs that
		// call first.
		m_objPlotter.start();
	}

	@Override
	public void setPeriod(float[] period, int index) {
		// The slot read follows index: 0 reads period[0], 1 reads period[1] and 2 reads period[2]. The
		// array must be long enough for that index. Any other index changes no period but
		// still forces a recalculation and redraw.
		if (index == 0) {
			m_objIchiMoku.m_nSenkaSpanBPerod = (int) period[0];
		} else if (index == 1) {
			m_objIchiMoku.m_nTenkaSenPeriod = (int) period[1];
		} else if (index == 2) {
			m_objIchiMoku.m_nKijuSenPeriod = (int) period[2];
		}
		// The two flags mark the IchiMoku for recalculation with the new periods; the plotter's
		// value range and the scroll position are then refreshed before the redraw, because new
		// periods change the plotted values.
		m_objIchiMoku.m_bSetCalcPeriod = true;
		m_objIchiMoku.m_bRedraw = true;
		m_objPlotter.setIndicatorMaxMin(m_objIchiMoku);
		m_objPlotter.setNewPlotterMinMax();
		m_objMainFrameClass.scroll_Value_Update(true);
		m_objPlotter.start();
	}

	@Override
	public void setColor(Color[] objColor, int component) {
		// objColor needs at least 4 entries. Slots 2 and 3 go to the IchiMoku cloud colours, and
		// component is ignored.
		m_objUpTrendColor = objColor[0];
		m_objDownTrendColor = objColor[1];
		m_objIchiMoku.m_objCloudUpColor = objColor[2];
		m_objIchiMoku.m_objCloudDownColor = objColor[3];
		m_objPlotter.start();
	}

	@Override
	public void setMethodType(int index, int type) {
		// Type 9 is a point-size change, with size = 2 + 2 × index, so index 3 gives 8.
		// Type 0 is a chart-type change, and any other type does nothing.
		if (type == 9) {
			m_nPointChartSize = (2 + (index + index));
			m_objPlotter.start();
		} else if (type == 0) {
			m_nChartTemplateType = GeneralMethods.setChartType(index);
			// The previous type is set as well, so it follows the latest selection.
			m_nPrevChartTemplateType = m_nChartTemplateType;
			// The plotter's current indicator object must implement GeneralConfigFrameInterface,
			// or this cast throws ClassCastException.
			GeneralMethods.setConfigFrame(m_objMainFrameClass,
					getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject)
							.getIndicatorName(),
					m_objPlotter, this);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start(); // Refreshing the plotter
		}
	}

	@Override
	public String getComponentsList() {
		// Position of the current chart type in CHART_LIST, as GeneralMethods maps it; sent as the
		// selected entry of the chart-type row.
		int m_nChartTypeIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		/**
		 * Chart types offered for this component
		 */
		String CHART_LIST = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";

		// Re-read from the properties on every call, so a value saved since construction is picked
		// up.
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(
				this.m_objIchiMoku.toString() + "_" + toString() + "SetDefault", String.valueOf(false)));
		// Style, width and point-size entries come first, and the IchiMoku rows are appended after
		// them.
		String str = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth,
				m_objDashPattern, m_nPointChartSize);
		// Entries are separated by "#|" and fields within an entry by "|". Codes 5001 to 5006 come
		// before each entry's fields. The chars 48 to 51 are the digits '0' to '3'. In the period
		// rows, '0' to '2' match the index that setPeriod expects, and in the cloud rows '2'
		// and '3' match the colour slots in setColor.
		String s = str
				+ "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("TenkaSenPeriod") + "#|" + 5003 + "|" + 1
				+ "|" + (char) 49 + "|" + m_objIchiMoku.m_nTenkaSenPeriod + "|" + (char) 49 + "|" + Integer.MAX_VALUE
				+ "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + 5001 + "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("KijuSenPeriod") + "#|" + 5003 + "|" + 1 + "|"
				+ (char) 50 + "|" + m_objIchiMoku.m_nKijuSenPeriod + "|" + (char) 49 + "|" + Integer.MAX_VALUE + "|"
				+ m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + 5001 + "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("SenkouSpanBPeriod") + "#|" + 5003 + "|" + 1
				+ "|" + (char) 48 + "|" + m_objIchiMoku.m_nSenkaSpanBPerod + "|" + (char) 49 + "|" + Integer.MAX_VALUE
				+ "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + 5001 + "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + (char) 48 + "|"
				+ (char) 48 + "|" + CHART_LIST + "|" + String.valueOf(m_nChartTypeIndex) + "#|" + 5001 + "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("Up Kumo (Clouds)") + "#|" + 5002 + "|" + (char) 50
				+ "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Down Kumo (Clouds)") + "#|"
				+ 5002 + "|" + (char) 51 + "#|" + 5006 + "|" + (char) 49 + "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("ShowCloud") + "|" + m_objIchiMoku.getShowCloud();

		return s;
	}

	@Override
	public void setCheckFlag(boolean flag, int checkBox) {
		// Check flags are kept by the IchiMoku, not by this line.
		m_objIchiMoku.setCheckFlag(flag, checkBox);
	}

	@Override
	public boolean getCheckFlag(int checkBox) {
		return m_objIchiMoku.getCheckFlag(checkBox);
	}

	@Override
	public void deleteIndicator() {

		/**
		 * Clearing all rows of the display table
		 */
		m_objMainFrameClass.m_objDisplayTable.removeAllRows();

		/**
		 * Removing ChikouSpan, SenkouSpan A,SenkouSpan B and Kijun Sen when any
		 * one of these deleted.
		 */
		m_objPlotter.m_objSupportIndicatorsVector.remove(m_objIchiMoku.m_objChikouSpan);
		m_objPlotter.m_objSupportIndicatorsVector.remove(this);
		m_objPlotter.m_objSupportIndicatorsVector.remove(m_objIchiMoku.m_objSenkouSpanA);
		m_objPlotter.m_objSupportIndicatorsVector.remove(m_objIchiMoku.m_objSenkouSpanB);

		/**
		 * Removing Hash table entries of IchiMoku and its components
		 */
		m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objIchiMoku.toString(), false, m_objIchiMoku);
		m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objIchiMoku.m_objChikouSpan.toString(), false,
				m_objIchiMoku.m_objChikouSpan);
		m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objIchiMoku.m_objSenkouSpanA.toString(), false,
				m_objIchiMoku.m_objSenkouSpanA);
		m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objIchiMoku.m_objSenkouSpanB.toString(), false,
				m_objIchiMoku.m_objSenkouSpanB);

		/**
		 * Removing IchiMoku object from Vector
		 */
		m_objPlotter.m_objIndicatorConfigListVector.remove(m_objIchiMoku);

		// Runs only after the group is gone from both vectors and the config hash.
		m_objMainFrameClass.tableDispose();
		m_objMainFrameClass.setOffset(0);
		// Indicator hiding is turned off when no configured indicator is left, or when the only
		// one left is a CorpEvent or a FiftyTwoWeekHighLow.
		if (m_objPlotter.m_objIndicatorConfigListVector.isEmpty()
				|| (m_objPlotter.m_objIndicatorConfigListVector.size() == 1
						&& m_objPlotter.m_objIndicatorConfigListVector
								.get(0) instanceof CorpEvent)
				|| (m_objPlotter.m_objIndicatorConfigListVector.size() == 1
						&& m_objPlotter.m_objIndicatorConfigListVector
								.get(0) instanceof FiftyTwoWeekHighLow))
			m_objPlotter.setHideUnhideIndicatorOnOff(false);

		// Scroll position, value range and drawing are recomputed without the IchiMoku group.
		m_objMainFrameClass.scroll_Value_Update(true);
		m_objPlotter.setNewPlotterMinMax();
		m_objPlotter.start();

	}

	@Override
	public Color[] getIndicatorsColor() {

		// Refilled from the current fields on each call, so cloud colours set directly on the
		// IchiMoku are reported too.
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		m_objColor[2] = m_objIchiMoku.m_objCloudUpColor;
		m_objColor[3] = m_objIchiMoku.m_objCloudDownColor;
		return m_objColor;
	}

	@Override
	public float getWidth() {
		return m_nLineWidth;
	}

	@Override
	public float[] getDashPattern() {
		// Returns the live array, not a copy; a caller's changes alter what getComponentsList
		// writes, but the stroke changes only through setWidthAndStyle.
		return m_objDashPattern;
	}

	@Override
	public String getIndicatorClassName() {

		// Returns the same value as getIndicatorName; empty until setIndicatorName is called.
		return m_strIndicatorName;
	}

	@Override
	public void setIndicatorName(String indicatorName) {
		m_strIndicatorName = indicatorName;
	}

	@Override
	public void computeLastTick(Vector<Tick> tickVector) {
	}

	@Override
	public void setStudiesUsed(Plotter plotter, GeneralConfigFrameInterface generalConfigFrame) {
	}

	@Override
	public String[] getOperandNamesList() {

		String operandNamesList[] = new String[5];
		// Names follow getOperandDataIndexsList, so the name at position i belongs to data index
		// i.
		operandNamesList[0] = "TS";
		operandNamesList[1] = "KS";
		operandNamesList[2] = "CS";
		operandNamesList[3] = "SA";
		operandNamesList[4] = "SB";

		return operandNamesList;
	}

	@Override
	public int[] getOperandDataIndexsList() {

		int operandDataIndexsList[] = new int[5];
		operandDataIndexsList[0] = 0;
		operandDataIndexsList[1] = 1;
		operandDataIndexsList[2] = 2;
		operandDataIndexsList[3] = 3;
		operandDataIndexsList[4] = 4;

		return operandDataIndexsList;
	}

	@Override
	public float getValue(int index, int dataIndex) {
		return 0;
	}

	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public String getIndicatorName() {
		return m_strIndicatorName;
	}

	/**
	 * To return indicator name
	 */
	@Override
	public String toString() {
		// Forms the "KijunSen" part of the property keys, so a different value would read other
		// saved settings.
		return "KijunSen";
	}

	@Override
	public GeneralConfigFrameInterface getMainIndicator() {
		return m_objIchiMoku;
	}

	@Override
	public int getChartTemplateType() {
		return m_nChartTemplateType;
	}

	@Override
	public void setPreviousChartTemplateType(int chartType) {
		m_nPrevChartTemplateType = chartType;
	}

	@Override
	public int getPreviousChartTemplateType() {
		// While the line is INVISIBLE_CHART, the stored previous type is reported; for example,
		// current INVISIBLE_CHART with previous 1 returns 1, and any other current type returns
		// itself.
		return m_nChartTemplateType != ChartConstants.INVISIBLE_CHART ? m_nChartTemplateType : m_nPrevChartTemplateType;
	}

	@Override
	public float getValueForPivotpointIntraDay(int dataIndex, int calculatedPivotValue) {
		return 0;
	}
}
