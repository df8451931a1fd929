/*
 * Builds and charts a back-test position series in its own plotter: each bar holds 1 (long), -1
 * (short) or the feed's default Y value (flat), derived from the main frame's signal store list.
 * computeCoordinates rebuilds the whole series by walking that list, and computeLastTick extends
 * it one bar at a time; both feed generateBackTestPostions, which carries the running position in
 * m_nPosition from one bar to the next. reComputeBackTestPositions forces a rebuild and pushes the
 * result into the plotter. Style, colours and chart type come from the shared properties or from a
 * '#'/'|' template string, and saveConfigurationString writes the same fields back out.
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

class BackTestPositions implements Indicator, GeneralConfigFrameInterface,
		ActionListener {

	private Color m_objUpTrendColor;
	private Color m_objDownTrendColor;
	private float m_nLineWidth;
	private BasicStroke m_objLineStyle;
	/**
	 * Two-element dash array (dash length, gap) used for every BasicStroke this class builds;
	 * setWidthAndStyle stores the caller's array itself, not a copy.
	 */
	private float m_objDashPattern[];
	private Plotter m_objPlotter;
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private TGraph m_objMainFrameClass;
	/**
	 * Position series: one float[1] per entry, read by draw, valueAt, getValue and
	 * getNearestLocation, and returned directly by getIndicatorVector.
	 */
	private Vector m_objDataValue = new Vector(0);
	/**
	 * When true, the next computeCoordinates call discards the series and rebuilds it from the
	 * signal list; the rebuild resets it to false.
	 */
	private boolean m_bSaveVector = false;
	/**
	 * Five slots, but getIndicatorsColor only ever fills the first two.
	 */
	private Color[] m_objColor = new Color[5];
	private int m_nChartTemplateType;
	/**
	 * Passed to the chart generator as the Y-axis data selector; set to 1 in the public
	 * constructor and never changed here.
	 */
	private int m_nYAxisData;
	protected ChartGenerator m_objChartGenerator;
	protected CProbackTestClass m_objCProbackTestClass;
	/**
	 * Running position carried between calls to generateBackTestPostions; a bar with no entry or
	 * exit signal inherits this value from the previous bar.
	 */
	float m_nPosition = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	private boolean m_bDefaultValues;
	private int m_nPointChartSize;

	@SuppressWarnings("unused")
	private BackTestPositions() {

	}

	/**
	 * Every property key is "BackTestPositions_" plus a setting name, and each has a fallback
	 * (width 0.7, dash 1/1, chart type 2, point size 0). The stroke is built only after the width
	 * and dash pattern are read, because it uses both.
	 */
	public BackTestPositions(TGraph objMainFrameClass) {
		m_objMainFrameClass = objMainFrameClass;
		m_objMainFrameClass.loadProperties();
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);

		m_objUpTrendColor = GeneralMethods.getColorFromProperties(
				TGraph.m_objProperties, getIndicatorClassName() + "_"
						+ "Uptrend Color",
				String.valueOf(ChartConstants.UPTREND_COLOR));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(
				TGraph.m_objProperties, getIndicatorClassName() + "_"
						+ "Downtrend Color",
				String.valueOf(ChartConstants.DOWNTREND_COLOR));

		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(
				getIndicatorClassName() + "_" + "Dash0", String.valueOf(1.0F)))
				.floatValue();
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(
				getIndicatorClassName() + "_" + "Dash1", String.valueOf(1.0F)))
				.floatValue();
		m_nLineWidth = Float.valueOf(
				TGraph.m_objProperties.getProperty(getIndicatorClassName()
						+ "_" + "Width", String.valueOf(0.7F))).floatValue();
		m_nChartTemplateType = Integer.valueOf(
				TGraph.m_objProperties.getProperty(getIndicatorClassName()
						+ "_" + "Chart Type", String.valueOf(2))).intValue();

		m_bDefaultValues = Boolean.valueOf(
				TGraph.m_objProperties.getProperty(getIndicatorClassName()
						+ "_" + "SetDefault", String.valueOf(false)))
				.booleanValue();

		m_nPointChartSize = Integer.valueOf(
				TGraph.m_objProperties.getProperty(getIndicatorClassName()
						+ "_" + "Point Size", String.valueOf(0))).intValue();

		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER, 10.0F, m_objDashPattern, 0.0F);
		createPopupMenu();
		m_nYAxisData = 1;
	}

	/**
	 * Setting m_bSaveVector before calling computeCoordinates forces a full rebuild even when a
	 * series already exists. The start and end indices are copied from the first plotter in the
	 * frame so this plotter shows the same bar range as it; they are set before getDataToPlot and
	 * start, which then draw that range. Needs m_objPlotter to be set already.
	 */
	protected void reComputeBackTestPositions(
			CProbackTestClass objCProbackTestClass) {
		m_objCProbackTestClass = objCProbackTestClass;
		m_bSaveVector = true;
		Vector vectorComputedData = computeCoordinates(
				m_objMainFrameClass.m_objData, m_objPlotter.getWidth(),
				m_objPlotter.getHeight(), 0,
				m_objMainFrameClass.m_objData.size(), -1, m_objPlotter.m_nPx,
				m_objPlotter.m_nPy);
		m_objPlotter.m_nEndIndex = m_objMainFrameClass.m_objNewPlotterVector
				.get(0).m_nEndIndex;
		m_objPlotter.m_nStartIndex = m_objMainFrameClass.m_objNewPlotterVector
				.get(0).m_nStartIndex;
		m_objPlotter.getDataToPlot(vectorComputedData);
		m_objPlotter.setNewPlotterMinMax();
		m_objPlotter.start();
	}

	@Override
	public void setChartTemplateType(int nType) {
	}

	protected void setProbackTestClass(CProbackTestClass objCProbackTestClass) {
		m_objCProbackTestClass = objCProbackTestClass;
	}

	public synchronized void setLTPMin(float nLTPMin) {
	}

	public synchronized void setLTPMax(float nLTPMax) {
	}

	public synchronized int getType() {
		return 0;
	}
	protected CProbackTestClass getBackTestClass(){
		return m_objCProbackTestClass;
	}

	public synchronized String toString() {
		String strClassName;
		if (m_objCProbackTestClass != null) {
			strClassName = new String("BackTestPositions ["
					+ m_objCProbackTestClass.toString() + "]");
		} else {
			strClassName = new String("BackTestPositions");
		}
		return strClassName;
	}

	@SuppressWarnings("deprecation")
	public String stringConverter(String inputString) {

		char charArrayElement = 0;
		String stringNonNumeric = "";
		String stringNumeric = "";
		String stringConverted = "";
		int nCount = 0;
		int nLastCount = 0;

		// find the first '[' or digit; the text before it is looked up in the resource bundle
		for (nCount = 0; nCount <= inputString.length() - 1; nCount++) {
			nLastCount = nCount;
			charArrayElement = inputString.charAt(nCount);

			if ((charArrayElement == '[' || charArrayElement == '0'
					|| charArrayElement == '1' || charArrayElement == '2'
					|| charArrayElement == '3' || charArrayElement == '4'
					|| charArrayElement == '5' || charArrayElement == '6'
					|| charArrayElement == '7' || charArrayElement == '8' || charArrayElement == '9')) {
				break;
			}
		}

		// The loop only finishes with nCount equal to the length when no marker was found, so the
		// whole string is the lookup key.
		if (nCount == inputString.length()) {
			stringNonNumeric = inputString;
			stringNumeric = "";
		} else {
			for (int k = 0; k < nLastCount; k++) {
				stringNonNumeric = stringNonNumeric
						+ (String.valueOf(inputString.charAt(k)));
			}
			for (int k = nLastCount; k <= inputString.length() - 1; k++) {
				stringNumeric = stringNumeric
						+ (String.valueOf(inputString.charAt(k)));
			}
		}

		if (stringNumeric == "") {
			try {
				stringConverted = m_objMainFrameClass.m_objCurrentResourceBundle
						.getString(stringNonNumeric);
			} catch (Exception e) {
				stringConverted = stringNonNumeric;
			}
		} else {
			try {
				stringConverted = m_objMainFrameClass.m_objCurrentResourceBundle
						.getString(stringNonNumeric.trim())
						+ stringNumeric;
			} catch (Exception e) {
				stringConverted = inputString;
			}
		}
		return (stringConverted);
	}

	@Override
	public synchronized void computeLastTick(Vector<Tick> value) {

		try {
			if (m_objDataValue.isEmpty() || m_objDataValue == null) {
				return;
			}
			if ((value.size()) == m_objDataValue.size()) {
				return;
			}
			
			// With 101 ticks, nIndex is 99: the signal for bar 99 is applied and appended. The
			// previous last entry, captured before the append, is then overwritten with the same
			// position, so the trailing two entries match, as after a full rebuild.
			int nIndex = value.size() - 2;
			float objDataPoint[] = (float[]) m_objDataValue.lastElement();
			generateBackTestPostions(nIndex);
			objDataPoint[0] = m_nPosition;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public synchronized Vector computeCoordinates(Vector<Tick> objData, int nWidth, int nHeight,
			int nStartIndex, int nEndIndex, int nPeriod, float px,
			float py) {

		// The rebuild gives a series about as long as the tick list. For 100 ticks the capacity is
		// 120, growing by 20 at a time. The loop covers ticks 0 to 98, and one closing entry
		// repeating the final position makes 100 entries. If the signal list is shorter than the
		// tick list, the out-of-range indices add nothing and the series comes out shorter.
		if (m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null) {
			m_objDataValue.clear();
			m_objDataValue = null;
			m_objDataValue = new Vector(
					Math.round(objData.size() * 1.2F),
					Math.round(objData.size() * 0.2F));
			// The position is reset to flat before the walk so a previous run's state does not
			// leak into bar 0.
			m_nPosition = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			for (int i = 0; i < objData.size() - 1; i++) {
				generateBackTestPostions(i);
			}
			float objDataPoint[] = { m_nPosition };
			m_objDataValue.add(objDataPoint);
			m_bSaveVector = false;
		}
		return m_objDataValue;
	}

	/**
	 * Applies the signal stored at nCount to the running position and appends one entry. Indices
	 * past the end of the signal list return early and append nothing, which is why the series can
	 * be shorter than the tick data.
	 */
	private void generateBackTestPostions(int nCount) {
		if (nCount > m_objMainFrameClass.getSignalStoreListVector().size() - 1) {
			return;
		}
		CSignalStoreClass objCSignalStoreClass = (CSignalStoreClass) m_objMainFrameClass
				.getSignalStoreListVector().elementAt(nCount);
		// The entry checks are ordered. When a bar carries both a buy and a sell-short signal, the
		// short check runs after the long one and wins, giving -1, or flat if a short exit is also
		// set. A buy on its own with a long exit on the same bar ends flat.
		if (objCSignalStoreClass.isBuySiganl()) {
			m_nPosition = 1f;
			if (objCSignalStoreClass.isSellSignal()
					|| objCSignalStoreClass.isProfitStopSiganlForLongTrend()
					|| objCSignalStoreClass.isStopLossSiganlForLongTrend()
					|| objCSignalStoreClass.isTrailingStopSignalForLongTrend()
					|| objCSignalStoreClass
							.isInActivityStopSignalForLongTrend()) {
				m_nPosition = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			}
			if (objCSignalStoreClass.isSellShortSignal()) {
				m_nPosition = -1f;
				if (objCSignalStoreClass.isExitShortSignal()
						|| objCSignalStoreClass.isProfitStopSiganlForShortTrend()
						|| objCSignalStoreClass.isStopLossSiganlForShortTrend()
						|| objCSignalStoreClass
								.isTrailingStopSignalForShortTrend()
						|| objCSignalStoreClass
								.isInActivityStopSignalForShortTrend()) {
					m_nPosition = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
				}
			}
		} else if (objCSignalStoreClass.isSellShortSignal()) {
			m_nPosition = -1f;
			if (objCSignalStoreClass.isExitShortSignal()
					|| objCSignalStoreClass.isProfitStopSiganlForShortTrend()
					|| objCSignalStoreClass.isStopLossSiganlForShortTrend()
					|| objCSignalStoreClass.isTrailingStopSignalForShortTrend()
					|| objCSignalStoreClass
							.isInActivityStopSignalForShortTrend()) {
				m_nPosition = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			}
			if (objCSignalStoreClass.isBuySiganl()) {
				m_nPosition = 1f;
				if (objCSignalStoreClass.isSellSignal()
						|| objCSignalStoreClass
								.isProfitStopSiganlForLongTrend()
						|| objCSignalStoreClass.isStopLossSiganlForLongTrend()
						|| objCSignalStoreClass
								.isTrailingStopSignalForLongTrend()
						|| objCSignalStoreClass
								.isInActivityStopSignalForLongTrend()) {
					m_nPosition = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
				}
			}
		} else if (objCSignalStoreClass.isExitShortSignal()
				|| objCSignalStoreClass.isSellSignal()
				|| objCSignalStoreClass.isProfitStopSiganlForLongTrend()
				|| objCSignalStoreClass.isStopLossSiganlForLongTrend()
				|| objCSignalStoreClass.isTrailingStopSignalForLongTrend()
				|| objCSignalStoreClass.isInActivityStopSignalForLongTrend()
				|| objCSignalStoreClass.isProfitStopSiganlForShortTrend()
				|| objCSignalStoreClass.isStopLossSiganlForShortTrend()
				|| objCSignalStoreClass.isTrailingStopSignalForShortTrend()
				|| objCSignalStoreClass.isInActivityStopSignalForShortTrend()) {
			m_nPosition = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
		float operand[] = { m_nPosition };
		m_objDataValue.add(operand);
	}

	/**
	 * Delegates all drawing to the chart generator, with the plotter's global max and min as the
	 * value range and this indicator's chart type, colours, stroke and point size.
	 */
	public synchronized void draw(Graphics g, Vector objData, int nWidth,
			int nHeight, int nStartIndex, int nEndIndex, int nPeriod,
			float px, float py, int nHighlightFlag) {

		m_objChartGenerator.generateChart(g, objData, nWidth, nHeight,
				nStartIndex, nEndIndex, px, py, m_objPlotter.m_nGlobalMax,
				m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType,
				m_nYAxisData, m_objPlotter, m_objUpTrendColor,
				m_objDownTrendColor, true, m_objLineStyle, m_nPointChartSize);
	}

	/**
	 * The popup is recreated on every call. The AWT menu must be attached to the plotter before
	 * show, so it is added only when it has no parent yet; in Swing mode the JPopupMenu is shown
	 * directly. The plotter is recorded after showing, for later menu actions.
	 */
	public void showPopMenu(MouseEvent objMouse, Plotter objPlotter) {
		createPopupMenu();
		if (m_objPopupMenu != null) {
			if (null == m_objPopupMenu.getParent()) {
				objPlotter.add(m_objPopupMenu);
			}
			m_objPopupMenu.show(objPlotter, objMouse.getX(), objMouse.getY());
		} else {
			m_objJPopupMenu.show(objPlotter, objMouse.getX(), objMouse.getY());
		}
		m_objPlotter = objPlotter;
	}

	public synchronized int getPeriod() {
		return 0;
	}

	@Override
	public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
		if (nIndex < 0 || nStartIndex + nIndex > m_objDataValue.size() - 1) {
			return "";
		} else {
			return (stringConverter(toString())
					+ ":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objDataValue
					.get(nStartIndex + nIndex))[0]));
		}
	}

	public String[] getArray(int nCurveIndex) {
		return null;
	}

	/**
	 * Rebuilds the stroke from the current width and dash pattern and requests a repaint of the
	 * given plotter.
	 */
	public void setIndicatorStroke(Plotter objPlotter) {
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER, 10.0F, m_objDashPattern, 0.0F);

		objPlotter.setCheckRepaint(1);
		objPlotter.repaint();
	}

	/**
	 * Expects "frameDefault#settings#tool#tool...". The settings fields, split on '|', are: class
	 * name, width, dash0, dash1, up colour, down colour, then optional chart type (default 1) and
	 * optional plotter height (default -1). A missing required field makes nextToken throw.
	 */
	public void loadTemplateObject(String strTemplate,
			TGraph objMainFrameClass) {
		m_objMainFrameClass = objMainFrameClass;
		StringTokenizer objStrFrameToken = new StringTokenizer(strTemplate,
				"#");
		String strFrameDefault = objStrFrameToken.nextToken();
		String strIndicatorSettings = objStrFrameToken.nextToken();
		StringTokenizer objStrIndicatorToken = new StringTokenizer(
				strIndicatorSettings, "|");

		// skip the class name
		objStrIndicatorToken.nextToken();
		m_nLineWidth = Float.parseFloat(objStrIndicatorToken.nextToken());
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(objStrIndicatorToken
				.nextToken());
		m_objDashPattern[1] = Float.parseFloat(objStrIndicatorToken
				.nextToken());
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER, 10.0F, m_objDashPattern, 0.0F);
		String strUpTrendColorValue = objStrIndicatorToken.nextToken();
		String strDownTrendColorValue = objStrIndicatorToken.nextToken();
		if (objStrIndicatorToken.hasMoreTokens()) {
			m_nChartTemplateType = Integer.parseInt(objStrIndicatorToken
					.nextToken());
		} else {
			m_nChartTemplateType = 1;
		}
		float nPlotterHeight = -1;
		if (objStrIndicatorToken.hasMoreTokens()) {
			nPlotterHeight = Float.parseFloat(objStrIndicatorToken.nextToken());
		}
		m_objUpTrendColor = GeneralMethods
				.getColorFromString(strUpTrendColorValue);
		m_objDownTrendColor = GeneralMethods
				.getColorFromString(strDownTrendColorValue);
		// This template popup lists "Add Studies/Indicators" and "HideShowOnOff", which the menu
		// built by createPopupMenu does not.
		if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("ConfigureBackTestPositions",
					"Add Studies/Indicators", null, "DeleteAllTools", null,
					null, "HideShowOnOff", this, m_objMainFrameClass);
		} else {
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("ConfigureBackTestPositions",
					"Add Studies/Indicators", null, "DeleteAllTools", null,
					null, "HideShowOnOff", this, m_objMainFrameClass);
		}
		// The indicator must be registered before addPlotter, and the new plotter is then taken as
		// the last element of the plotter vector, so the order of these calls matters.
		m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
		m_objMainFrameClass.addPlotter(this, nPlotterHeight);
		Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector
				.lastElement();
		objPlotter.setConfigFrame(this);
		m_objMainFrameClass.m_objBackTestPositionsPlotter = objPlotter;
		// Each remaining '#' segment starts with a numeric type. Type 3 is a drawing tool and is
		// loaded only when the frame default flag is the text "true". Any other type is created by
		// reflection as an indicator and registered in the plotter's config frame under its own
		// class name. One failing entry prints its stack trace and the rest still load.
		while (objStrFrameToken.hasMoreTokens()) {
			String strTool = objStrFrameToken.nextToken();
			StringTokenizer toolToken = new StringTokenizer(strTool, "|");
			int toolType = Integer.parseInt(toolToken.nextToken());
			if (toolType == 3) {
				if (strFrameDefault.equals("true")) {
					String strToolClassName = toolToken.nextToken();
					try {
						Tools objTool = (Tools) Class.forName(
								"Chart." + strToolClassName).newInstance();
						objTool.loadTemplateObject(strTool, m_objMainFrameClass);
						objPlotter.m_objToolsTickListVector.addElement(objTool);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				String strIndicatorClassName = toolToken.nextToken();
				try {
					Indicator objIndicator = (Indicator) Class.forName(
							"Chart." + strIndicatorClassName).newInstance();
					objIndicator
							.loadTemplateObject(strTool, m_objMainFrameClass);
					objPlotter.m_objIndicatorConfigListVector
							.add(objIndicator);
					GeneralConfigFrameInterface objGeneralConfigFrameInterface = (GeneralConfigFrameInterface) objPlotter.m_objIndicatorConfigListVector
							.elementAt(objPlotter.m_objIndicatorConfigListVector
									.size() - 1);
					String strTag = objGeneralConfigFrameInterface
							.getIndicatorClassName();
					GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
					objGeneralConfigFrameClass.m_objIndicator = objGeneralConfigFrameInterface;
					objGeneralConfigFrameClass.m_objPlotter = objPlotter;
					objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) objPlotter.m_objIndicatorConfigListVector
							.clone();
					objPlotter.m_objGeneralizeConfigFrame
							.setGeneralizeConfigFrame(strTag,
									objGeneralConfigFrameClass);
					if (objGeneralConfigFrameInterface instanceof Indicator) {
						((Indicator) objGeneralConfigFrameInterface)
								.createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		setIndicatorStroke(objPlotter);
	}

	/**
	 * The plotter height is saved as a percentage of the centre panel: a 150-pixel plotter in a
	 * 600-pixel panel gives 25.0. The class name written here is the fully qualified name, and
	 * loadTemplateObject skips over it as the first settings field.
	 */
	public String saveConfigurationString() {

		String strWidth = String.valueOf(m_nLineWidth);
		String strDash0 = String.valueOf(m_objDashPattern[0]);
		String strDash1 = String.valueOf(m_objDashPattern[1]);
		String strUpTrendColor = GeneralMethods
				.getStringFromColor(m_objUpTrendColor);
		String strDownTrendColor = GeneralMethods
				.getStringFromColor(m_objDownTrendColor);
		String strChartType = String.valueOf(m_nChartTemplateType);
		String strPlotterHeight = String.valueOf(((float) m_objPlotter
				.getHeight() / m_objMainFrameClass.m_objCenterPanel
				.getHeight()) * 100);
		return "@#|"
				+ this.getClass().getName()
				+ "|"
				+ strWidth
				+ "|"
				+ strDash0
				+ "|"
				+ strDash1
				+ "|"
				+ strUpTrendColor
				+ "|"
				+ strDownTrendColor
				+ "|"
				+ strChartType + "|" + strPlotterHeight;
	}

	public void setGeneralConfigPanel(Plotter objPlotter) {
		m_objPlotter = objPlotter;
	}

	/**
	 * Stores the caller's pattern array as it is, so later changes to that array also change what
	 * getDashPattern returns. Needs m_objPlotter to be set already.
	 */
	public void setWidthAndStyle(float nWidth, float pattern[]) {
		m_nLineWidth = nWidth;
		m_objDashPattern = pattern;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER, 10.0F, m_objDashPattern, 0.0F);
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();
	}

	public float getWidth() {
		return m_nLineWidth;
	}

	public float[] getDashPattern() {
		return m_objDashPattern;
	}

	public void setPeriod(float nPeriod[], int nIndex) {
	}

	public void setComputeFlag(boolean bTemp) {
	}

	/**
	 * Index 0 is the up-trend colour and index 1 the down-trend colour; nIndex is not used.
	 */
	public void setColor(Color objColor[], int nIndex) {
		m_objUpTrendColor = objColor[0];
		m_objDownTrendColor = objColor[1];
		m_objPlotter.start();
	}

	/**
	 * nIndex 0 changes the chart type and refreshes the config frame, the plotter range and the
	 * drawing. nIndex 1 adds a price indicator, looked up by the selected index as a string key;
	 * selection 0 does nothing.
	 */
	public void setMethodType(int nSelectedIndex, int nIndex) {
		if (nIndex == 0) {
			m_nChartTemplateType = GeneralMethods.setChartType(nSelectedIndex);
			GeneralMethods.setConfigFrame(m_objMainFrameClass,
					getIndicatorClassName(), getIndicatorClassName(),
					m_objPlotter, this);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		} else if (nIndex == 1) {
			if (nSelectedIndex == 0) {
				return;
			}
			m_objMainFrameClass.createIndicator(String
					.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash
							.get(String.valueOf(nSelectedIndex))), m_objPlotter);
		}
	}

	/**
	 * The chart-type choices are joined with '~', and the selected position comes from mapping the
	 * stored template type back to an index.
	 */
	public String getComponentsList() {
		int nChartType = GeneralMethods
				.getChartTypeIndex(m_nChartTemplateType);
		String strCharyType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";

		// width & style generation.
		String strWidthAndStyle = GeneralMethods.styleWidthHideAndShow(
				m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth,
				m_objDashPattern, m_nPointChartSize);
		return strWidthAndStyle + "#|5001|ChartType#|5004|0|0|" + strCharyType
				+ "|" + String.valueOf(nChartType);
	}

	/**
	 * After this plotter is removed, the capital-management checkbox is cleared only if the equity
	 * curve plotter is also gone and a back-test object has been set.
	 */
	public void deleteIndicator() {
		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
		m_objMainFrameClass.m_objBackTestPositionsPlotter = null;
		if (m_objMainFrameClass.m_objEquityCurvePlotter == null) {
			if (m_objCProbackTestClass != null) {
				m_objCProbackTestClass.m_objCapitalManagementUI
						.setActivateCapitalManagementCheckBox(false);
			}
		}
	}

	/**
	 * Returns the same shared array on every call, refreshed with the two current colours.
	 */
	public Color[] getIndicatorsColor() {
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
		return "BackTestPositions";
	}

	public void setIndicatorName(String strNewName) {
	}

	/**
	 * "ConfigureBackTestPositions" hides every plotter's config frame, then loads and shows this
	 * plotter's frame with a snapshot of its indicator list, keeping the list selection it had.
	 * "DeleteAllTools" empties this plotter's drawing tools and redraws.
	 */
	public void actionPerformed(ActionEvent objActionEvent) {
		if (objActionEvent.getActionCommand().equals(
				"ConfigureBackTestPositions")) {
			for (int i = 0; i < m_objMainFrameClass.m_objNewPlotterVector
					.size(); i++) {
				m_objMainFrameClass.m_objNewPlotterVector.elementAt(i).m_objGeneralizeConfigFrame
						.setVisible(false);
			}

			String strIndicatorClassName = getIndicatorClassName();
			int nSelectedIndex = m_objPlotter.m_objGeneralizeConfigFrame.m_objIndicatorsList
					.getSelectedIndex();
			GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
			objGeneralConfigFrameClass.m_objIndicator = this;
			objGeneralConfigFrameClass.m_objPlotter = m_objPlotter;
			objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) m_objPlotter.m_objIndicatorConfigListVector
					.clone();
			m_objPlotter.m_objGeneralizeConfigFrame
					.setGeneralizeConfigFrame(strIndicatorClassName,
							objGeneralConfigFrameClass);
			m_objPlotter.m_objGeneralizeConfigFrame
					.setTitle(m_objMainFrameClass
							.getStringToCorrespondingKey(strIndicatorClassName));
			m_objPlotter.m_objGeneralizeConfigFrame
					.setState(0);
			m_objPlotter.m_objGeneralizeConfigFrame.m_objIndicatorsList
					.setSelectedIndex(nSelectedIndex);
			m_objPlotter.m_objGeneralizeConfigFrame.setVisible(true);
		}
		if (objActionEvent.getActionCommand().equals("DeleteAllTools")) {
			m_objPlotter.m_objToolsTickListVector.removeAllElements();
			m_objPlotter.start();
		}
	}

	public void setStudiesUsed(Plotter objPlotter,
			GeneralConfigFrameInterface objInterfaceForPopupSelection) {
	}

	/**
	 * Adds a horizontal line at 0. Unlike actionPerformed, the config frame entry receives the
	 * plotter's indicator list itself rather than a clone.
	 */
	public void createHorizontalLine() {
		HorizontalLine objHorizontalLine = new HorizontalLine(
				m_objMainFrameClass);
		objHorizontalLine.setHorizontalLinePriceValue(0);
		m_objPlotter.m_objIndicatorConfigListVector
				.addElement(objHorizontalLine);
		GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
		objGeneralConfigFrameClass.m_objIndicator = objHorizontalLine;
		objGeneralConfigFrameClass.m_objPlotter = m_objPlotter;
		objGeneralConfigFrameClass.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
		m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(
				"HorizontalLine", objGeneralConfigFrameClass);
	}

	public Vector getIndicatorVector() {
		return m_objDataValue;
	}

	public Vector getNewPlotterIndicatorVector() {
		return m_objDataValue;
	}

	public void computeCoordinates(Graphics objGraphics, Vector objData,
			int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod,
			float px, float py, int nType, Vector<Tick> objTick) {
	}

	public void setIndicatorMaxMinValue(float nMin, float nMax) {
	}

	public float getIndicatorMax() {
		return 0;
	}

	public float getIndicatorMin() {
		return 0;
	}

	public float getNearestLocation(int nIndex, float nValue) {
		// nIndex is a 1-based index into the position series. An nIndex of 0 would read
		// index -1 and throw.
		float m[] = (float[]) m_objDataValue.get(nIndex - 1);
		return m[0];
	}

	@Override
	public String[] getOperandNamesList() {
		return new String[] { toString() };
	}

	@Override
	public int[] getOperandDataIndexsList() {
		return new int[] { 0 };
	}

	@Override
	public float getValue(int nIndex, int nDataIndex) {
		// Returns the default Y value for an out-of-range nIndex; nDataIndex must be 0, since each
		// entry holds a single value.
		if (nIndex < 0 || nIndex > m_objDataValue.size() - 1) {
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		} else {
			return ((float[]) m_objDataValue.elementAt(nIndex))[nDataIndex];
		}
	}

	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public String getIndicatorName() {
		return toString();
	}

	@Override
	public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {
		// Same lookup as above, but nIndex is counted from the start of the visible window.
		if (nIndex < 0 || nIndex + nStartIndex > m_objDataValue.size() - 1) {
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		} else {
			return ((float[]) m_objDataValue.get(nIndex + nStartIndex))[nDataIndex];
		}
	}

	@Override
	public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {

	}

	@Override
	public GeneralConfigFrameInterface getMainIndicator() {
		
		return this;
	}

	@Override
	public void clearAllVector() {
		m_objDataValue.clear();
	}

	@Override
	public float[] getPeriodArray() {
		return null;
	}

	/**
	 * Builds the context menu with configure and delete-tools entries: an AWT menu when the Swing
	 * flag is off, a Swing menu when it is on.
	 */
	private void createPopupMenu() {
		if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("ConfigureBackTestPositions", null,
					"DeleteAllTools", null, null, null,
					null, this, m_objMainFrameClass);
		} else {
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("ConfigureBackTestPositions", null,
					"DeleteAllTools", null, null, null,
					null, this, m_objMainFrameClass);
		}
	}

	/**
	 * Only index 100 writes anything: the current settings go to the shared properties under the
	 * same "BackTestPositions_" keys the constructor reads.
	 */
	public void setCheckFlag(boolean bValue, int nIndex) {
		if (nIndex == 100) {
			m_bDefaultValues = bValue;

			String StringArray[] = { "Uptrend Color", "Downtrend Color",
					"Width", "Dash0", "Dash1", "Chart Type", "SetDefault" };

			Object ConfigPageValues[] = { m_objUpTrendColor,
					m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0],
					m_objDashPattern[1], m_nChartTemplateType,
					m_bDefaultValues };

			GeneralMethods
					.writeAndremovProperties(m_objMainFrameClass,
							StringArray, ConfigPageValues,
							getIndicatorClassName());
		}
	}

	/**
	 * Returns the stored default flag whatever index is passed.
	 */
	public boolean getCheckFlag(int nIndex) {
		return m_bDefaultValues;
	}

	
	public int getChartTemplateType() {
	
		return m_nChartTemplateType;
	}

	public void setPreviousChartTemplateType(int plotType) {
	}

	@Override
	public int getPreviousChartTemplateType() {
		return 0;
	}

	public float getValueForPivotpointIntraDay(int pos, int type) {
		return 0;
	}

	public String getIndicatorString(){
		return "";
	}
}
