package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The volume pane of a chart: the traded volume of every bar (Tick.m_nVolume), drawn by default as
 * a histogram. Each row is {volume, last traded price}; with the y-axis data type
 * ChartConstants.VOLUME_CHART the chart generator colours a bar with the up-trend colour when the
 * price closed at or above the previous bar's price, and with the down-trend colour otherwise.
 */
class VolumeChart implements Indicator, ActionListener, GeneralConfigFrameInterface {

	private int m_nPointChartSize;
	private BasicStroke m_objLineStyle;
	private float m_nLineWidth;
	private int m_nChartTemplateType, m_nYAxisData;
	private Color m_objUpTrendColor, m_objDownTrendColor;
	private Vector<float[]> m_objDataVector = new Vector<float[]>(0);
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private Plotter m_objPlotter;
	private ChartGenerator m_objChartGenerator;
	private float[] m_objDashPattern;
	private boolean m_bDefaultValues;
	private TGraph m_objMainFrameClass;
	private Color[] m_objColor = new Color[5];

	/**
	 * Leaves every field unset; loadTemplateObject sets what drawing and the menu need.
	 */
	public VolumeChart() {

	}

	public VolumeChart(TGraph objMainFrameClass) {

		m_objMainFrameClass = objMainFrameClass;
		// Properties are loaded first, since every setting below is read from
		// TGraph.m_objProperties.
		m_objMainFrameClass.loadProperties();
		m_nYAxisData = ChartConstants.VOLUME_CHART;
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		// Settings are read under "Volume_" keys (the prefix is toString()), the same keys
		// setCheckFlag writes.
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, this.toString() + "_" + "Uptrend Color", String.valueOf(ChartConstants.UPTREND_COLOR));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, this.toString() + "_" + "Downtrend Color", String.valueOf(ChartConstants.DOWNTREND_COLOR));

		m_objDashPattern = new float[2];
		// A stored value that is not a number throws NumberFormatException here.
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Dash0", String.valueOf(1.0F)));
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Dash1", String.valueOf(1.0F)));
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Width", String.valueOf(0.7F)));
		// Miter limit 10 and dash phase 0; loadTemplateObject and setWidthAndStyle build the
		// stroke the same way.
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0F, m_objDashPattern, 0.0F);
		// chart type 2 is the histogram
		m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Chart Type", String.valueOf(2)));
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "SetDefault", String.valueOf(false)));
		m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Point Size", String.valueOf(0)));
		createPopUpMenu();
	}

	private void createPopUpMenu() {

		// Only chart types 10001 and 10003 offer adding, deleting and hiding from this pane; the
		// others get the configure entry alone.
		if ((m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) || (m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)) {
			// The flag chooses the popup kind; showPopMenu shows m_objPopupMenu when it is set,
			// else m_objJPopupMenu.
			if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
				m_objPopupMenu = new IndicatorPopupMenu();
				m_objPopupMenu.initialize(ChartConstants.VOLUME_CHART_CONFIG_STRING, "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
			} else {
				m_objJPopupMenu = new IndicatorJPopupMenu();
				m_objJPopupMenu.initialize(ChartConstants.VOLUME_CHART_CONFIG_STRING, "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
			}
		} else {
			if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
				m_objPopupMenu = new IndicatorPopupMenu();
				m_objPopupMenu.initialize(ChartConstants.VOLUME_CHART_CONFIG_STRING, null, null, null, null, null, null, this, m_objMainFrameClass);
			} else {
				m_objJPopupMenu = new IndicatorJPopupMenu();
				m_objJPopupMenu.initialize(ChartConstants.VOLUME_CHART_CONFIG_STRING, null, null, null, null, null, null, this, m_objMainFrameClass);
			}
		}
	}

	/**
	 * The price range setters of Indicator do nothing for this pane.
	 */
	public synchronized void setLTPMin(float rMin) {
	}

	public synchronized void setLTPMax(float rMax) {
	}

	public synchronized int getType() {
		return 0;
	}

	/**
	 * Needs m_objPlotter, set by showPopMenu or setGeneralConfigPanel; a centre panel of height 0
	 * makes the height Infinity or NaN.
	 */
	public String saveConfigurationString() {

		String strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String strChartType = String.valueOf(m_nChartTemplateType);
		String strWidth = String.valueOf(m_nLineWidth);
		String strDash0 = String.valueOf(m_objDashPattern[0]);
		String strDash1 = String.valueOf(m_objDashPattern[1]);
		// Height as a percentage of the centre panel, e.g. 120 of 600 pixels gives 20.0.
		String strHeight = String.valueOf((float) m_objPlotter.getHeight() / (float) m_objMainFrameClass.m_objCenterPanel.getHeight() * 100);

		// Same order as loadTemplateObject reads: class name, up colour, down colour, chart type,
		// height, width, dash0, dash1, hide flag, point size (the default template of TGraph uses
		// this form).
		return "@#|" + this.getClass().getName() + "|" + strUpTrendColor + "|" + strDownTrendColor + "|" + strChartType + "|" + strHeight + "|" + strWidth + "|" + strDash0 + "|" + strDash1 + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPointChartSize;
	}

	public synchronized String toString() {
		return ChartConstants.INFOFEED_VOLUMECHART_STRING;
	}

	/**
	 * Builds one row {volume, price} per tick. The rows are rebuilt only when the vector is empty
	 * (clearAllVector empties it); afterwards computeLastTick keeps the last row current.
	 */
	public synchronized Vector computeCoordinates(Vector<Tick> data, int pwidth, int pheight, int startIndex, int endIndex, int period, float px, float py) {

		if (m_objDataVector.isEmpty()) {
			// Room for 20% more rows than ticks, so live ticks rarely make the vector grow.
			m_objDataVector = new Vector<float[]>(Math.round(data.size() * 1.2f), Math.max(1, Math.round(data.size() * .2f)));
			// Row i belongs to tick i, which getValue and valueAt rely on.
			for (int i = 0; i < data.size(); i++) {
				Tick objTickData = data.elementAt(i);
				m_objDataVector.add(new float[]{objTickData.m_nVolume, objTickData.m_nLTP});
			}
		}
		return m_objDataVector;
	}

	public void draw(Graphics g, Vector vtCord, int width, int height, int startIndex, int endIndex, int period, float px, float py, int highlightFlag) {
		// Draws the rows held here rather than vtCord, scaled to the plotter's global maximum and
		// minimum.
		m_objChartGenerator.generateChart(g, m_objDataVector, width, height, startIndex, endIndex, px, py, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
	}

	public void showPopMenu(MouseEvent e, Plotter objPlotter) {
		// rebuilt on every right click, so a chart type change shows the matching entries
		createPopUpMenu();
		if (m_objPopupMenu != null) {
			if (null == m_objPopupMenu.getParent()) {
				// An AWT popup menu has to belong to the component it is shown on, so a menu
				// without a parent is added to the plotter first.
				objPlotter.add(m_objPopupMenu);
			}
			m_objPopupMenu.show(objPlotter, e.getX(), e.getY());
		} else {
			m_objJPopupMenu.show(objPlotter, e.getX(), e.getY());
		}
		// Remembered for the menu actions that follow, which all work on m_objPlotter.
		m_objPlotter = objPlotter;
	}

	public void setChartTemplateType(int type) {
		m_nChartTemplateType = type;
	}

	public void actionPerformed(ActionEvent e) {

		if (e.getActionCommand().equals(ChartConstants.VOLUME_CHART_CONFIG_STRING)) {
			GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
		}
		// Every command, the configure one included, also goes to setPopUpAction.
		GeneralMethods.setPopUpAction(ChartConstants.VOLUME_CHART_CONFIG_STRING, m_objMainFrameClass, m_objPlotter, this, e);
	}

	public synchronized int getPeriod() {
		return 0;
	}

	/**
	 * nIndex counts the bar under the mouse from the first visible bar nStartIndex, as the pane's
	 * legend passes it; outside the data an empty string is returned.
	 */
	public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {

		// nIndex must lie in the visible range and the row must exist; only the volume column is
		// shown.
		if ((nIndex >= 0) && (nIndex < nVisibleCount) && (nStartIndex + nIndex < m_objDataVector.size())) {
			// volume is shown as a whole number
			long nVolume = (long) m_objDataVector.get(nStartIndex + nIndex)[0];
			return m_objMainFrameClass.getStringToCorrespondingKey(toString()) + ":" + nVolume;
		}
		return "";
	}

	public void loadTemplateObject(String strObject, TGraph objMainWindow) {

		m_objMainFrameClass = objMainWindow;
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		m_nYAxisData = ChartConstants.VOLUME_CHART;

		// "flag#fields#tool or indicator#..."; tools are restored only when the flag is "true"
		StringTokenizer st = new StringTokenizer(strObject, "#");
		// First field: "true" restores drawing tools, any other value skips them.
		String strChartData = st.nextToken();

		// Second field holds this pane's settings; it, the class name and both colours are
		// required, and a shorter string throws NoSuchElementException.
		StringTokenizer indicatorStrToken = new StringTokenizer(st.nextToken(), "|");
		// class name
		indicatorStrToken.nextToken();

		m_objUpTrendColor = GeneralMethods.getColorFromString(indicatorStrToken.nextToken());
		m_objDownTrendColor = GeneralMethods.getColorFromString(indicatorStrToken.nextToken());

		// the fields after the colours are optional
		if (indicatorStrToken.hasMoreTokens()) {
			m_nChartTemplateType = Integer.parseInt(indicatorStrToken.nextToken());
		} else {
			m_nChartTemplateType = ChartConstants.HISTOGRAM_CHART;
		}
		// Stays -1 when the template gives no height, and is passed as such to addPlotter.
		float rInputHeight = -1;
		if (indicatorStrToken.hasMoreTokens()) {
			rInputHeight = Float.parseFloat(indicatorStrToken.nextToken());
		}
		// Same defaults as the constructor: width 0.7, dashes 1 and 1.
		m_nLineWidth = 0.7F;
		m_objDashPattern = new float[]{1.0F, 1.0F};
		// Width and both dashes come as a group; a width without both dashes throws
		// NoSuchElementException.
		if (indicatorStrToken.hasMoreTokens()) {
			m_nLineWidth = Float.parseFloat(indicatorStrToken.nextToken());
			m_objDashPattern[0] = Float.parseFloat(indicatorStrToken.nextToken());
			m_objDashPattern[1] = Float.parseFloat(indicatorStrToken.nextToken());
		}
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0F, m_objDashPattern, 0.0F);

		createPopUpMenu();

		// The indicator is registered before addPlotter, which pairs it with the plotter it
		// appends.
		m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
		m_objMainFrameClass.addPlotter(this, rInputHeight);

		// The plotter addPlotter just appended belongs to this pane; the tools and indicators
		// below go onto it.
		Plotter objTemplatePlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
		objTemplatePlotter.setConfigFrame(this);

		// The hide flag is read only now because it is set on the plotter, which exists only after
		// addPlotter.
		if (indicatorStrToken.hasMoreTokens()) {
			objTemplatePlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(indicatorStrToken.nextToken()));
		}
		if (indicatorStrToken.hasMoreTokens()) {
			m_nPointChartSize = Integer.parseInt(indicatorStrToken.nextToken());
		}

		while (st.hasMoreTokens()) {

			String strIndicatorData = st.nextToken();
			StringTokenizer objTokenizer = new StringTokenizer(strIndicatorData, "|");
			// Each further field starts with its type, then a class name looked up in package
			// Chart.
			int type = Integer.parseInt(objTokenizer.nextToken());

			// type 3 is a drawing tool, anything else an indicator drawn on this pane
			if (type == 3) {
				if (strChartData.equals("true")) {
					String strToolName = objTokenizer.nextToken();
					// A class that fails to load or cast is printed and skipped; the remaining
					// fields still load.
					try {
						Tools objTools = (Tools) Class.forName("Chart." + strToolName).newInstance();
						objTools.loadTemplateObject(strIndicatorData, m_objMainFrameClass);
						objTemplatePlotter.m_objToolsTickListVector.addElement(objTools);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				String strIndicatorName = objTokenizer.nextToken();
				try {
					Indicator objIndicator = (Indicator) Class.forName("Chart." + strIndicatorName).newInstance();
					objIndicator.loadTemplateObject(strIndicatorData, m_objMainFrameClass);
					objTemplatePlotter.m_objIndicatorConfigListVector.add(objIndicator);

					// A restored indicator must also implement GeneralConfigFrameInterface to get
					// its config entry.
					GeneralConfigFrameInterface objGeneralConfigFrameInterface = (GeneralConfigFrameInterface) objIndicator;
					GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
					objGeneralConfigFrameClass.m_objIndicator = objGeneralConfigFrameInterface;
					objGeneralConfigFrameClass.m_objPlotter = objTemplatePlotter;
					// A copy of the list as it is now, ending with this indicator; indicators
					// added later do not appear in it.
					objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) objTemplatePlotter.m_objIndicatorConfigListVector.clone();
					objTemplatePlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(objGeneralConfigFrameInterface.getIndicatorClassName(), objGeneralConfigFrameClass);
					objIndicator.createSupportIndicators(objTemplatePlotter.m_objGeneralizeConfigFrame);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void setGeneralConfigPanel(Plotter plotter) {
		m_objPlotter = plotter;
	}

	public void setWidthAndStyle(float selectdwidth, float[] selectdstyle) {
		m_nLineWidth = selectdwidth;
		m_objDashPattern = selectdstyle;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0F, selectdstyle, 0.0F);
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();
	}

	public float getWidth() {
		return m_nLineWidth;
	}

	public float[] getDashPattern() {
		return m_objDashPattern;
	}

	public void setPeriod(float[] period, int graphNo) {
	}

	public void setColor(Color[] color, int graphNo) {
		// color needs at least two entries, up trend then down trend; graphNo is ignored.
		m_objUpTrendColor = color[0];
		m_objDownTrendColor = color[1];
		m_objPlotter.start();
	}

	/**
	 * 0 sets the chart type, 1 applies a price indicator to this pane (index 0 means none), 9 sets
	 * the point size.
	 */
	public void setMethodType(int value, int methodType) {

		if (methodType == 0) {
			m_nChartTemplateType = GeneralMethods.setChartType(value);
			GeneralMethods.setConfigFrame(m_objMainFrameClass, this.getIndicatorClassName(), this.getIndicatorClassName(), m_objPlotter, this);
			// After a type change the plotter's data is prepared again before it restarts.
			m_objPlotter.getDataToPlot(m_objPlotter.m_objDataVector);
			m_objPlotter.start();
		} else if (methodType == 1) {
			if (value == 0) {
				return;
			}
			// The hash keys are "0", "1" and so on, the order getIndicatorString lists them in, so
			// value is a position in that list.
			m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(value))), m_objPlotter);
		} else if (methodType == 9) {
			// 0 gives 2, 3 gives 8
			m_nPointChartSize = value + value + 2;
			m_objPlotter.start();
		}
	}

	public String getComponentsList() {

		// nType is a position in strChartTypeArray, so the order of its '~' entries must match
		// getChartTypeIndex.
		int nType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String strChartTypeArray = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		// Re-read from the properties so the frame shows the stored default flag.
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "SetDefault", String.valueOf(false)));

		String strComponents = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
		strComponents = strComponents + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + 0 + "|" + 0 + "|" + strChartTypeArray + "|" + nType;
		// applying price indicators to this pane is offered where its popup offers adding them
		if ((m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) || (m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)) {
			strComponents = strComponents + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|" + 5004 + "|" + 3 + "|" + 1 + "|" + getIndicatorString() + "|" + 0;
		}
		return strComponents;
	}

	public synchronized void deleteIndicator() {
		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
	}

	public Color[] getIndicatorsColor() {
		// The same array comes back on every call with slots 0 and 1 refreshed; the other slots
		// stay null.
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}

	public int getChartType() {
		return m_nChartTemplateType;
	}

	public int getYAxisData() {
		return m_nYAxisData;
	}

	public String getIndicatorClassName() {
		return "VolumeChart";
	}

	public void setIndicatorName(String strIndicator) {
	}

	public void setStudiesUsed(Plotter objplotterName, GeneralConfigFrameInterface objGeneralConfigFrameInterface) {
	}

	/**
	 * A tick that updates the last bar (as many ticks as rows) replaces the last row in place, so
	 * the pane, which paints meanwhile, never finds it missing; a tick that opens a new bar appends
	 * one.
	 */
	public void computeLastTick(Vector<Tick> data) {

		if (data.size() <= 0) {
			return;
		}
		Tick objTickData = data.lastElement();
		// Equal sizes mean the last bar was updated; data is not empty here, so the last index is
		// at least 0.
		if (data.size() == m_objDataVector.size()) {
			m_objDataVector.set(m_objDataVector.size() - 1, new float[]{objTickData.m_nVolume, objTickData.m_nLTP});
		} else {
			m_objDataVector.add(new float[]{objTickData.m_nVolume, objTickData.m_nLTP});
		}
	}

	public void createHorizontalLine() {
	}

	/**
	 * Returns the volume of bar pos and ignores value; a pos outside 1 to the row count throws.
	 */
	public float getNearestLocation(int pos, float value) {
		// pos counts bars from 1
		return m_objDataVector.get(pos - 1)[0];
	}

	public String[] getOperandNamesList() {
		return new String[]{this.toString()};
	}

	public int[] getOperandDataIndexsList() {
		return new int[]{0};
	}

	/**
	 * idx 0 is the volume and 1 the price; any other idx throws ArrayIndexOutOfBoundsException.
	 */
	public float getValue(int index, int idx) {
		if ((index >= 0) && (index <= m_objDataVector.size() - 1)) {
			return m_objDataVector.elementAt(index)[idx];
		}
		// 1e-11 marks "no value"
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	public int getCount() {
		return 0;
	}

	public String getIndicatorName() {
		return this.toString();
	}

	public GeneralConfigFrameInterface getMainIndicator() {
		return this;
	}

	/**
	 * Both getters return the row vector itself, which computeLastTick keeps changing.
	 */
	public Vector getIndicatorVector() {
		return m_objDataVector;
	}

	public Vector getNewPlotterIndicatorVector() {
		return m_objDataVector;
	}

	/**
	 * The next computeCoordinates then rebuilds every row from the ticks.
	 */
	public void clearAllVector() {
		m_objDataVector.clear();
	}

	public float[] getPeriodArray() {
		return null;
	}

	public void setCheckFlag(boolean val, int componentNo) {
		// only 100 stores the current settings as the defaults of new volume panes
		if (componentNo == 100) {
			m_bDefaultValues = val;
			// Keys and values pair by position, and the keys are the ones the constructor reads.
			String[] strHashKeyArray = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Chart Type", "SetDefault", "Point Size"};
			Object[] strHashValueArray = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nChartTemplateType, m_bDefaultValues, m_nPointChartSize};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strHashKeyArray, strHashValueArray, this.toString());
		}
	}

	/**
	 * componentNo is ignored; there is only the one flag.
	 */
	public boolean getCheckFlag(int componentNo) {
		return m_bDefaultValues;
	}

	public int getChartTemplateType() {
		return m_nChartTemplateType;
	}

	public void setPreviousChartTemplateType(int type) {
	}

	public int getPreviousChartTemplateType() {
		return 0;
	}

	public void computeCoordinates(Graphics g, Vector vtCord, int width, int height, int startIndex, int endIndex, int period, float px, float py, int type, Vector<Tick> data) {
	}

	public String[] getArray(int arrayindex) {
		return null;
	}

	public void setIndicatorMaxMinValue(float minValue, float maxValue) {
	}

	public float getIndicatorMax() {
		return 0;
	}

	public float getIndicatorMin() {
		return 0;
	}

	public void setComputeFlag(boolean flag) {
	}

	public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {
	}

	/**
	 * cnt counts from the first visible bar (start); the volume is rounded to a whole number.
	 */
	public float getValue(int cnt, int idx, int start, int visibleCount) {
		// Same bounds as valueAt; Math.round makes 1234.6 into 1235.
		if ((cnt >= 0) && (cnt < visibleCount) && ((start + cnt) < m_objDataVector.size())) {
			return (float) Math.round(m_objDataVector.elementAt(start + cnt)[idx]);
		}
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	public float getValueForPivotpointIntraDay(int cnt, int idx) {
		return 0;
	}

	public String getIndicatorString() {
		String strIndicatorsArray = "";
		// Keys run from "0" to size-1, each name followed by '~', e.g. "A~B~"; an empty hash gives
		// "".
		for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
			strIndicatorsArray = strIndicatorsArray + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
		}
		return strIndicatorsArray;
	}
}
