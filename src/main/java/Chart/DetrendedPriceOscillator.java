/*
 * Computes a detrended price oscillator and plots it in its own plotter panel: for each tick, the
 * last-traded price minus a moving average of the period's ticks. computeCoordinates builds the
 * whole series into m_objDataValue, with placeholders so that entry k lines up with tick k.
 * computeLastTick then patches only the newest value, and draw hands the series to ChartGenerator.
 * Settings come from properties in the constructor or from a '#'/'|' template in
 * loadTemplateObject, and saveConfigurationString writes them back in that order.
 * computeCoordinates must run before computeLastTick, valueAt or getAverageIndex, because it sets
 * m_nAveragePeriod.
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

/**
 * Serves as the indicator that computes and draws the series and as the config-frame object used
 * by the settings dialog; it also listens to its own popup menu.
 */
class DetrendedPriceOscillator implements Indicator, GeneralConfigFrameInterface, ActionListener {
	private Color m_objUpTrendColor;

	private Color m_objDownTrendColor;

	private float m_nLineWidth;

	private BasicStroke m_objLineStyle;

	private float[] m_objDashPattern;

	/**
	 * The panel this indicator draws into; showPopMenu and setGeneralConfigPanel assign it, and
	 * draw, valueAt, saveConfigurationString and the setters dereference it.
	 */
	private Plotter m_objPlotter;

	private int m_nDetrendedPriceOscillatorPeriod;

	private int m_nDetrendedPriceOscillatorType;

	private IndicatorPopupMenu m_objPopupMenu;

	private IndicatorJPopupMenu m_objJPopupMenu;

	private TGraph m_objMainFrameClass;

	/**
	 * Holds one float[1] per tick: the computed oscillator, or
	 * ChartConstants.INFOFEED_DEFAULT_Y_VALUE where no value exists; computeCoordinates replaces
	 * it wholesale and computeLastTick edits it in place.
	 */
	private Vector m_objDataValue = new Vector(0);

	/**
	 * When true, the next computeCoordinates rebuilds the series; it starts true, is cleared after
	 * a rebuild and is set again by setPeriod.
	 */
	private boolean m_bSaveVector = true;

	/**
	 * Only slots 0 and 1 are ever filled, by getIndicatorsColor.
	 */
	private Color[] m_objColor = new Color[5];

	private int m_nChartTemplateType;

	private int m_nYAxisData;

	/**
	 * The half-window length nPeriod/2+1, zero until computeCoordinates first rebuilds;
	 * computeLastTick, valueAt and getAverageIndex all depend on it.
	 */
	private int m_nAveragePeriod = 0;

	private ChartGenerator m_objChartGenerator;

	private boolean m_bDefaultValues;

	/**
	 * The point size passed to ChartGenerator; setMethodType stores 2*nIndex+2 here.
	 */
	private int m_nPointChartSize;

	private DetrendedPriceOscillator() {

	}

	/**
	 * Every setting is read from TGraph.m_objProperties under "DetrendedPriceOscillator_" plus a
	 * name, with these defaults for missing keys: period 20, width 0.7, dash 1/1, type 1, chart
	 * type 1 and point size 0. These are the same ten names setCheckFlag writes back.
	 */
	public DetrendedPriceOscillator(TGraph p_objMainFrameClass) {

		m_objMainFrameClass = p_objMainFrameClass;
		m_objMainFrameClass.loadProperties();

		m_nYAxisData = 1;

		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);

		m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,
				toString() + "_" + "Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));

		m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,
				toString() + "_" + "Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash0",
				String.valueOf(1.0f))).floatValue();
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash1",
				String.valueOf(1.0f))).floatValue();
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Width",
				String.valueOf(0.7f))).floatValue();
		// The stroke is built from the width and dash values loaded just above, so it must follow
		// them; every other place that changes width or dash rebuilds it the same way.
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f,
				m_objDashPattern, 0f);

		m_nDetrendedPriceOscillatorPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_"
				+ "Period", String.valueOf(20))).intValue();

		m_nDetrendedPriceOscillatorType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_"
				+ "Indicator Type", String.valueOf(1))).intValue();

		m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Chart Type",
				String.valueOf(1))).intValue();

		m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Point Size",
				String.valueOf(0))).intValue();

		m_bDefaultValues = Boolean.valueOf(
				TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false)))
				.booleanValue();

		createPopUpMenu();
	}

	public void setChartTemplateType(int p_nChartType) {
		m_nChartTemplateType = p_nChartType;
	}

	private void createPopUpMenu() {
		// Builds an AWT popup when m_bCheckIfWebForSwingComponents is false and a Swing one
		// otherwise; showPopMenu tests the AWT field first to choose which one to show.
		if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("ConfigureDetrendedPriceOscillator", "Add Studies/Indicators",
					"DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);

		} else {
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("ConfigureDetrendedPriceOscillator", "Add Studies/Indicators",
					"DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
		}
	}

	public synchronized void setLTPMin(float ltpMin) {
	}

	public synchronized void setLTPMax(float ltpMax) {
	}

	public synchronized int getType() {
		return this.m_nDetrendedPriceOscillatorType;
	}

	public synchronized String toString() {
		return "DetrendedPriceOscillator";
	}

	/**
	 * Recomputes only the newest value after a tick arrives or the last tick changes, using the
	 * m_nAveragePeriod set by the last rebuild. With period 20 and 100 ticks, the window is ticks
	 * 80..99 and the value lands at index 88, the last non-placeholder slot a full rebuild would
	 * give.
	 */
	public void computeLastTick(Vector<Tick> p_objData) {

		if (m_objDataValue.isEmpty() || m_objDataValue == null)
			return;

		float nDiff = 0.0f;
		// nWindowStart is the start index of the latest window of m_nDetrendedPriceOscillatorPeriod ticks.
		int nWindowStart = p_objData.size() - m_nDetrendedPriceOscillatorPeriod;
		// nD is the same offset computeCoordinates calls nOffset; with period 20 and m_nAveragePeriod
		// 11 it is 9.
		int nD=m_nDetrendedPriceOscillatorPeriod - m_nAveragePeriod;
		
		// Equal lengths mean the last tick was updated rather than appended, so the stale value at
		// the target index is removed before the new one is inserted. After an append nothing is
		// removed, and the insert pushes the trailing placeholders right: 99 entries and 100 ticks
		// insert at 88, moving the placeholders to 89..99.
		if (p_objData.size() == this.m_objDataValue.size()) {
			if(this.m_nDetrendedPriceOscillatorPeriod <3)
				this.m_objDataValue.remove(nWindowStart - 1);
			else
			 this.m_objDataValue.remove(nD + nWindowStart - 1);
		}

		float nAvergae = 0;
		float nDT;
		float nValue;
		// Periods 1 and 2 compare a tick with the ticks after it; for example, period 2 with 100
		// ticks averages ticks 98 and 99 against tick 97 and writes index 97.
		if(this.m_nDetrendedPriceOscillatorPeriod <3)
		{
			for (int i = nWindowStart; i < m_nDetrendedPriceOscillatorPeriod + nWindowStart; i++) {
				nAvergae += p_objData.elementAt(i).m_nLTP;
			}

			nAvergae /= m_nDetrendedPriceOscillatorPeriod;
			nDT = p_objData.elementAt(nWindowStart -1).m_nLTP;
			nDiff=nDT - nAvergae;
			nValue=nDiff;
			// For short periods the value goes at nWindowStart-1, matching the layout of the short-period
			// branch in computeCoordinates.
			m_objDataValue.add(nWindowStart-1,new float[]{nValue});
		}
		else{
			
		for (int i = nWindowStart; i < m_nDetrendedPriceOscillatorPeriod + nWindowStart; i++) {
			nAvergae += p_objData.elementAt(i).m_nLTP;
		}

		nAvergae /= m_nDetrendedPriceOscillatorPeriod;
		// With period 20 and 100 ticks this reads tick 88 and compares it with the mean of ticks
		// 80..99.
		nDT = p_objData.elementAt(nD+nWindowStart - 1).m_nLTP;
		nDiff = nDT - nAvergae;
		nValue = nDiff;

		m_objDataValue.add(nD+nWindowStart - 1,new float[]{nValue});
		}

	}

	/**
	 * Returns the cached series unless m_bSaveVector is set or the cache is empty; the size, range
	 * and scale arguments are not used here. A rebuild gives one entry per tick: nOffset-1 leading
	 * placeholders, one value per full window, then m_nAveragePeriod trailing placeholders. For
	 * period 20 and 100 ticks that is 8 + 81 + 11 = 100 entries, and entry k holds tick k's price
	 * minus the mean of ticks k-8..k+11.
	 */
	public synchronized Vector computeCoordinates(Vector<Tick> p_objData, int p_nWidth, int p_nHeight, int p_nBegin,
			int p_nEnd, int nPeriod, float nPx, float nPy) {


		// Too few ticks for even one window: the cache is emptied and returned, so callers get an
		// empty series.
		if (nPeriod >= p_objData.size()) {
			m_objDataValue.clear();
			return m_objDataValue;
		}

		if (m_bSaveVector || null == m_objDataValue || m_objDataValue.isEmpty()) {
			m_objDataValue.clear();
			m_objDataValue = null;
			// The initial capacity is 120% of the tick count and the growth step is 20%, e.g. 100
			// ticks give capacity 120 and increment 20.
			m_objDataValue = new Vector(Math.round(p_objData.size() * (1.2f)), 
					Math.round(p_objData.size() * (0.2f)));
			// Half-window offset used to align the detrended value with the moving average.
			// Example: nPeriod 20 gives 20/2+1 = 11, so nOffset = 9.
			m_nAveragePeriod = nPeriod / 2 + 1;
			int nOffset=nPeriod - m_nAveragePeriod;
			
			// near-zero placeholder entries mark positions without a computed value
			if(nPeriod>=5)
				for(int i=0;i<nOffset-1;i++)
				{
					m_objDataValue.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
				}
			
			for (int i = 0; i < p_objData.size(); i++) {
				float nAvergae = 0;
				float nDiff = 0.0f;
				float nDT = 0;
				float nValue=0;
				// The last m_nAveragePeriod ticks get a trailing placeholder each. For periods of
				// 3 or more these follow all computed values, because nPeriod-1 is never smaller
				// than m_nAveragePeriod there.
				if(i>=(p_objData.size() - m_nAveragePeriod))
				{
					m_objDataValue.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });	
				}
				// Periods 1 and 2 average the nPeriod ticks after tick i and compare tick i with
				// them; period 2 compares tick 5 with the mean of ticks 6 and 7, stopping before
				// the last two ticks.
				if(nPeriod<3){
					if(i<(p_objData.size() - m_nAveragePeriod)){
					for (int j = i; j < nPeriod + i; j++) {
						nAvergae += p_objData.elementAt(j+1).m_nLTP;
					}
					nAvergae /= nPeriod;
					nDT = p_objData.elementAt(i).m_nLTP;
					nDiff=nDT - nAvergae;
					nValue=nDiff;
					m_objDataValue.add(new float[] { nValue });
				}
				}
				else{
				// Only start indices whose full window of nPeriod ticks lies inside the data
				// produce a value; with 100 ticks and period 20, i runs 0..80.
				if (i < (p_objData.size() - (nPeriod-1))) {
					for (int j = i; j < nPeriod + i; j++) {
						nAvergae += p_objData.elementAt(j).m_nLTP;
					}
					nAvergae /= nPeriod;
					// The price compared against the average sits nOffset-1 ticks into the window.
					// Example: period 20 gives nOffset 9, so tick i+8 is used.
					nDT =p_objData.elementAt(i+nOffset-1).m_nLTP;
					nDiff = nDT - nAvergae;
					nValue= nDiff;
					m_objDataValue.add(new float[] { nValue });
				}
				}
			}
			// Clearing the flag makes later calls return this cached vector until setPeriod, or an
			// empty cache, forces another rebuild.
			m_bSaveVector = false;
		}
		return m_objDataValue;
	}

	/**
	 * Hands the series to ChartGenerator with the plotter's global max and min as the vertical
	 * range, plus the chart type, colours, stroke and point size; m_objPlotter must already be
	 * set.
	 */
	public synchronized void draw(Graphics p_objGraphics, Vector p_objCoordinates, int p_nWidth, int p_nHeight,
			int p_nBegin, int p_nEnd, int p_nPeriod, float p_nPx, float p_nPy, int p_nOffset) {

		m_objChartGenerator.generateChart(p_objGraphics, p_objCoordinates, p_nWidth, p_nHeight, p_nBegin, p_nEnd,
				p_nPx, p_nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType,
				m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle,
				m_nPointChartSize);

	}

	/**
	 * A new menu is built on every call, and the AWT one is added to the plotter when it has no
	 * parent yet; the clicked plotter then becomes m_objPlotter for later drawing and
	 * configuration.
	 */
	public void showPopMenu(MouseEvent p_objEvent, Plotter p_objPlotter) {
		createPopUpMenu();

		if (m_objPopupMenu != null) {
			if (null == m_objPopupMenu.getParent())
				p_objPlotter.add(m_objPopupMenu);
			m_objPopupMenu.show(p_objPlotter, p_objEvent.getX(), p_objEvent.getY());

		} else {
			m_objJPopupMenu.show(p_objPlotter, p_objEvent.getX(), p_objEvent.getY());
		}
		m_objPlotter = p_objPlotter;
	}

	public synchronized int getPeriod() {
		return m_nDetrendedPriceOscillatorPeriod;
	}

	public String valueAt(int p_nIndex, int p_nStartIndex, int p_nVisibleCount) {

		// Subtracts the averaging offset from the visible count and adds the result to p_nIndex;
		// out-of-range positions show no label.
		int nIndex = p_nVisibleCount - (m_nAveragePeriod + 1);

		// With 50 visible bars and period 20 (m_nAveragePeriod 11), nIndex is 38, so p_nIndex 0
		// reads entry 38.
		if (nIndex < 0 || p_nIndex + nIndex > m_objDataValue.size() - 1)
			return "";

		// Reads at p_nIndex + nIndex, the same position the range check above covers.
		return m_objMainFrameClass.getStringToCorrespondingKey(toString()) + "["
				+ m_nDetrendedPriceOscillatorPeriod + "]" + ":"
				+ m_objPlotter.m_objNumberFormat.format((((float[]) m_objDataValue.get(p_nIndex + nIndex))[0]));

	}

	public String[] getArray(int p_nMousePosition) {

		return null;
	}

	/**
	 * Rebuilds the stroke from the current width and dash, then sets the plotter's repaint check
	 * to 1 before repainting.
	 */
	public void setIndicatorStroke(Plotter plotter) {
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f,
				m_objDashPattern, 0f);
		plotter.setCheckRepaint(1);
		plotter.repaint();

	}

	/**
	 * The template splits on '#'. The first token is compared with "true" to decide whether tool
	 * entries load, and the second holds this indicator's '|' fields in the order
	 * saveConfigurationString writes them. Each further token is a tool (type 3) or another
	 * indicator placed on the same plotter.
	 */
	public void loadTemplateObject(String p_objTemplateString, TGraph p_objMainFrameClass) {

		m_objMainFrameClass = p_objMainFrameClass;

		StringTokenizer objStringTokenizer = new StringTokenizer(p_objTemplateString, "#");

		String stIndicatorName = objStringTokenizer.nextToken();
		String stPlotterSettings = objStringTokenizer.nextToken();
		StringTokenizer objStringTokenizer1 = new StringTokenizer(stPlotterSettings, "|");
		objStringTokenizer1.nextToken();// Indicator Name

		m_nDetrendedPriceOscillatorPeriod = Integer.parseInt(objStringTokenizer1.nextToken());

		m_nLineWidth = Float.parseFloat(objStringTokenizer1.nextToken());

		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(objStringTokenizer1.nextToken());
		m_objDashPattern[1] = Float.parseFloat(objStringTokenizer1.nextToken());

		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f,
				m_objDashPattern, 0f);

		String stUpTrendColor = objStringTokenizer1.nextToken();
		String stDownTrendColor = objStringTokenizer1.nextToken();

		// Chart type and x-axis size are optional trailing fields that default to 1 and -1, so
		// shorter templates still parse; the -1 goes to addPlotter unchanged.
		if (objStringTokenizer1.hasMoreTokens())
			m_nChartTemplateType = Integer.parseInt(objStringTokenizer1.nextToken());
		else
			m_nChartTemplateType = 1;

		float nXAxisSize = -1f;
		if (objStringTokenizer1.hasMoreTokens()) {
			nXAxisSize = Float.parseFloat(objStringTokenizer1.nextToken());
		}

		// extract color & parameters
		m_objUpTrendColor = GeneralMethods.getColorFromString(stUpTrendColor);
		m_objDownTrendColor = GeneralMethods.getColorFromString(stDownTrendColor);
		m_nDetrendedPriceOscillatorType = 1;
		createPopUpMenu();
		m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
		// Registers this indicator and creates its plotter; the next line relies on addPlotter
		// appending that plotter to m_objNewPlotterVector.
		m_objMainFrameClass.addPlotter(this, nXAxisSize);
		Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
		objPlotter.setConfigFrame(this);

		// indicator hiding/unhiding from template
		if (objStringTokenizer1.hasMoreTokens()) {
			m_objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(objStringTokenizer1.nextToken()).booleanValue());
		}
		// Point Size
		if (objStringTokenizer1.hasMoreTokens()) {
			m_nPointChartSize = Integer.parseInt(objStringTokenizer1.nextToken());
		}

		while (objStringTokenizer.hasMoreTokens()) {
			String stToken = objStringTokenizer.nextToken();

			StringTokenizer objStringTokenizer2 = new StringTokenizer(stToken, "|");
			// Tool and indicator class names are resolved reflectively inside the Chart package; a
			// failure is printed and skipped so the remaining entries still load.
			int nType = Integer.parseInt(objStringTokenizer2.nextToken());

			if (nType == 3) {
				if (stIndicatorName.equals("true")) {
					String stToolsName = objStringTokenizer2.nextToken();
					try {

						Tools objToolsTick = (Tools) (Class.forName("Chart." + stToolsName).newInstance());
						objToolsTick.loadTemplateObject(stToken, m_objMainFrameClass);

						objPlotter.m_objToolsTickListVector.addElement(objToolsTick);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			} else {
				String stClassName = objStringTokenizer2.nextToken();
				try {

					Indicator objIndicator = ((Indicator) ((Class.forName("Chart." + stClassName)).newInstance()));
					objIndicator.loadTemplateObject(stToken, m_objMainFrameClass);

					objPlotter.m_objIndicatorConfigListVector.add(objIndicator);

					// The config object is read back from the end of the list just added to. Its
					// config entry gets a clone of the current list, so later additions to the
					// plotter's list don't change that snapshot.
					GeneralConfigFrameInterface objconfigobj = ((GeneralConfigFrameInterface) (objPlotter.m_objIndicatorConfigListVector
							.elementAt(objPlotter.m_objIndicatorConfigListVector.size() - 1)));

					String stConfigObjectName = objconfigobj.getIndicatorClassName();

					GeneralConfigFrameClass objClass = new GeneralConfigFrameClass();
					objClass.m_objIndicator = objconfigobj;
					objClass.m_objPlotter = objPlotter;
					objClass.m_objIndicatorConfigListVector = (Vector) objPlotter.m_objIndicatorConfigListVector.clone();

					objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(stConfigObjectName, objClass);

					if (objconfigobj instanceof Indicator) {
						((Indicator) objconfigobj).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// The stroke is rebuilt and the plotter repainted only after every entry has loaded.
		setIndicatorStroke(objPlotter);
	}

	/**
	 * Fields are '|'-joined after "@#" in the order loadTemplateObject reads them, the class name
	 * being skipped there. The x-axis size is the plotter's height as a percentage of the centre
	 * panel's: 150 px of 600 px gives 25.0.
	 */
	public String saveConfigurationString() {

		String param = "";
		String stDetrendedPriceOscillatorPeriod = String.valueOf(m_nDetrendedPriceOscillatorPeriod);

		String stWidth = String.valueOf(m_nLineWidth);

		String stDash0 = String.valueOf(m_objDashPattern[0]);

		String stDash1 = String.valueOf(m_objDashPattern[1]);

		String stUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);

		String stDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);

		String stChartType = String.valueOf(m_nChartTemplateType);

		String stXAxiSize = String.valueOf(((float) (m_objPlotter.getHeight())) / m_objMainFrameClass.m_objCenterPanel
				.getHeight() * 100f);

		param = "@#|" + getClass().getName() + "|" + stDetrendedPriceOscillatorPeriod + "|" + stWidth + "|"
				+ stDash0 + "|" + stDash1 + "|" + stUpTrendColor + "|" + stDownTrendColor + "|" + stChartType + "|"
				+ stXAxiSize+ "|" + m_objPlotter.getHideUnhideIndicatorOnOff()+ "|" + m_nPointChartSize;

		return param;
	}

	public void setGeneralConfigPanel(Plotter p_objPlotter) {
		m_objPlotter = p_objPlotter;
		return;
	}

	/**
	 * The caller's dash array is stored itself, not copied, so later edits to it show in
	 * getDashPattern and saveConfigurationString.
	 */
	public void setWidthAndStyle(float p_nStyle, float[] p_objDashPattern) {

		m_nLineWidth = p_nStyle;
		m_objDashPattern = p_objDashPattern;

		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f,
				p_objDashPattern, 0f);

		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();
		return;
	}

	public float getWidth() {
		return m_nLineWidth;
	}

	public float[] getDashPattern() {
		return m_objDashPattern;
	}

	/**
	 * Only values[0] is used, truncated to int, and maFlag is ignored. Every indicator on the
	 * plotter is flagged for recomputation; then this one is rebuilt over all ticks and pushed to
	 * the plotter.
	 */
	public void setPeriod(float values[], int maFlag) {
		m_nDetrendedPriceOscillatorPeriod = (int) values[0];

		for (int nPlotterCount = 0; nPlotterCount < m_objPlotter.m_objIndicatorConfigListVector.size(); nPlotterCount++) {
			GeneralConfigFrameInterface objIndicator = (GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorConfigListVector
					.get(nPlotterCount);
			((Indicator) objIndicator).setComputeFlag(true);
		}
		Vector objNewVector = new Vector();
		// Setting the flag forces computeCoordinates past its cache; without it the old period's
		// series would come back.
		m_bSaveVector = true;

		objNewVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter
				.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nDetrendedPriceOscillatorPeriod,
				m_objPlotter.m_nPx, m_objPlotter.m_nPy);

		m_objPlotter.getDataToPlot(objNewVector);
		m_objPlotter.start();

	}

	public void setComputeFlag(boolean flag) {

	}

	public void setColor(Color p_objColor[], int nType) {

		m_objUpTrendColor = p_objColor[0];
		m_objDownTrendColor = p_objColor[1];

		m_objPlotter.start();
	}

	/**
	 * nItemChanged 0 changes the chart type and refreshes the plotter's range, and 1 applies the
	 * price indicator stored under key nIndex, with index 0 doing nothing. 9 sets the point size
	 * to 2*nIndex+2, so choice 3 gives 8; other values are ignored.
	 */
	public void setMethodType(int nIndex, int nItemChanged) {

		if (nItemChanged == 0) {
			m_nChartTemplateType = GeneralMethods.setChartType(nIndex);
			GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(),
					m_objPlotter, this);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		} else if (nItemChanged == 1) {
			if (nIndex == 0)
				return;
			int nValue = nIndex;
			m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String
					.valueOf(nValue))), m_objPlotter);
		}

		else if (nItemChanged == 9) {

			m_nPointChartSize = nIndex + nIndex + 2;
			m_objPlotter.start();
		}
	}

	/**
	 * Builds the descriptor string for the settings dialog: a style section from
	 * styleWidthHideAndShow, then '#'-separated entries for period, chart type and the '~'-joined
	 * apply-indicator list. It also reloads m_bDefaultValues from properties, so getCheckFlag
	 * reports the stored setting.
	 */
	public String getComponentsList() {

		int nChartComboBox = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		final String POINTSIZE = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		
		//Default
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_"
				 + "SetDefault", String.valueOf(false))).booleanValue();
				
		// Apply Indicator Hashtable start
		String st_ApplyIndicator = "";
		// The hash is read by keys "0" to size-1, so its keys must be consecutive numbers for
		// every entry to appear.
		for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
			st_ApplyIndicator = st_ApplyIndicator
					+ m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)) + "~";
		}
		// Apply Indicator Hashtable end
		String stSetValue = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType,
				m_nLineWidth, m_objDashPattern, m_nPointChartSize);

		String stDetrendedPriceOscillatorPeriod =
				stSetValue + "#|" + 5001 + "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|"
				+ 5003 + "|" + 1 + "|" + "0" + "|"
				+ (m_nDetrendedPriceOscillatorPeriod) + "|" + "1" + "|" + (Integer.MAX_VALUE) + "|" + m_nLineWidth
				+ "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]

				// 3rd tab
				+ "#|" + 5001 + "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|"
				+ 5004 + "|" + "0" + "|" + "0" + "|" + POINTSIZE
						+ "|" + nChartComboBox
				+ "#|" + 5001 + "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|"
				+ 5004 + "|" + "3" + "|" + "1" + "|" + st_ApplyIndicator + "|"
				+ 0;

		return stDetrendedPriceOscillatorPeriod;
	}

	public void deleteIndicator() {
		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
	}

	/**
	 * Returns the same shared array on every call, refilled with the current colours; slots 2 to 4
	 * are never set.
	 */
	public Color[] getIndicatorsColor() {

		m_objColor[0] = (m_objUpTrendColor);
		m_objColor[1] = (m_objDownTrendColor);

		return m_objColor;

	}

	public int getChartType() {
		return m_nChartTemplateType;
	}

	public int getYAxisData() {
		return m_nYAxisData;
	}

	public String getIndicatorClassName() {
		return ("DetrendedPriceOscillator");
	}

	public void setIndicatorName(String stName) {

	}

	/**
	 * The configure command opens the settings frame, and every command, that one included, is
	 * also passed to setPopUpAction.
	 */
	public void actionPerformed(ActionEvent evt) {

		if (evt.getActionCommand().equals("ConfigureDetrendedPriceOscillator")) {
			GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
		}

		GeneralMethods.setPopUpAction("ConfigureDetrendedPriceOscillator", m_objMainFrameClass, m_objPlotter, this, evt);
	}

	public void setStudiesUsed(Plotter p_objPlotter, GeneralConfigFrameInterface p_objIndicatorInterface) {

	}

	public Vector getIndicatorVector() {
		return m_objDataValue;
	}

	public Vector getNewPlotterIndicatorVector() {
		return m_objDataValue;
	}

	public void computeCoordinates(Graphics p_objGraphics, Vector p_objCoordinates, int p_nWidth, int p_nHeight,
			int p_nBegin, int p_nEnd, int p_nPeriod, float p_nPx, float p_nPy, int p_nType,
			Vector<Tick> p_objData) {

	}

	public void setIndicatorMaxMinValue(float p_nGlobalMin, float p_nGlobalMax) {

	}

	public float getIndicatorMax() {
		return 0;
	}

	public float getIndicatorMin() {
		return 0;
	}

	/**
	 * Reads entry nIndex-1, one slot before the given position; nValue is not used.
	 */
	public float getNearestLocation(int nIndex, float nValue) {
		return ((float[]) m_objDataValue.get(nIndex - 1))[0];
	}

	public String[] getOperandNamesList() {

		return new String[] { toString() };
	}

	public int[] getOperandDataIndexsList() {
		return new int[] { 0 };
	}

	/**
	 * Indices outside the series return the placeholder value instead of throwing, so callers can
	 * probe past either end.
	 */
	public float getValue(int nIndex, int nDataIndex) {
		if (nIndex < 0 || nIndex > (m_objDataValue.size() - 1))
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		return ((float[]) m_objDataValue.elementAt(nIndex))[nDataIndex];

	}

	public int getCount() {
		return 0;
	}

	/**
	 * Adds a zero line to the plotter; unlike loadTemplateObject, its config entry shares the
	 * plotter's list rather than a clone.
	 */
	public void createHorizontalLine() {

		HorizontalLine objHorizontalLine = new HorizontalLine(m_objMainFrameClass);
		objHorizontalLine.setHorizontalLinePriceValue(0.0f);

		m_objPlotter.m_objIndicatorConfigListVector.addElement(objHorizontalLine);
		GeneralConfigFrameClass objGFCC = new GeneralConfigFrameClass();
		objGFCC.m_objIndicator = objHorizontalLine;
		objGFCC.m_objPlotter = m_objPlotter;
		objGFCC.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
		m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("HorizontalLine", objGFCC);

	}

	public String getIndicatorName() {
		return toString();
	}

	/**
	 * Gives the index of the last computed value before the trailing placeholders: with 100
	 * entries and period 20 it is 100-12 = 88, the slot computeLastTick writes.
	 */
	public int getAverageIndex() {

		return (m_objDataValue.size() - (m_nAveragePeriod + 1));

	}

	/**
	 * Reads relative to nStartIndex and returns the placeholder when the absolute position is past
	 * the end; nVisibleCount is not used.
	 */
	public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {
		if (nIndex < 0 || (nStartIndex + nIndex) > (m_objDataValue.size() - 1))
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		return ((float[]) m_objDataValue.get(nStartIndex + nIndex))[nDataIndex];

	}
	
    public void createSupportIndicators(GeneralizeConfigFrame p_objGCF) {
    }    
    public GeneralConfigFrameInterface getMainIndicator() {
        return (GeneralConfigFrameInterface)this;
    }    
    public void clearAllVector() {
        m_objDataValue.clear();
        
    }
	 public float[] getPeriodArray(){
	    	float fPeriods[];
			fPeriods=new float[1];
			fPeriods[0] = this.m_nDetrendedPriceOscillatorPeriod;
			return fPeriods;
	    }
	
		/**
		 * Flag index 100 stores the current settings as defaults under the same ten property names
		 * the constructor reads; other indices are ignored.
		 */
		public void setCheckFlag(boolean p_bflag, int nFlagIndex) {
			if (nFlagIndex == 100) {
				m_bDefaultValues = p_bflag;
				
				String st_DefaultName[] = new String[] { "Uptrend Color", "Downtrend Color", "Width", "Dash0",
						"Dash1", "Period", "Indicator Type", "Chart Type", "SetDefault","Point Size" };

				Object st_DefaultValue[] = new Object[] { m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth,
						m_objDashPattern[0], m_objDashPattern[1], m_nDetrendedPriceOscillatorPeriod, m_nDetrendedPriceOscillatorType, m_nChartTemplateType, m_bDefaultValues,m_nPointChartSize };

				GeneralMethods.writeAndremovProperties(m_objMainFrameClass, st_DefaultName, st_DefaultValue, toString());
			}
		}

		public boolean getCheckFlag(int selectedIndex) {
			return m_bDefaultValues;
		}
		public int getChartTemplateType() {
			return m_nChartTemplateType;
		}
		public void setPreviousChartTemplateType(int p_nPreChartType) {
		}
		public int getPreviousChartTemplateType() {
			return 0;
		}
		public float getValueForPivotpointIntraDay(int id,int type)
		{
			return 0;
		}
		
		 /**
		  * Builds the same '~'-joined list as getComponentsList, with a '~' after every name, the
		  * last one included.
		  */
		 public String getIndicatorString() {
		    	String st_ApplyIndicator="";
		    	for (int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash .size();i++) {
				    		st_ApplyIndicator = st_ApplyIndicator+m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))+"~";
				}
		    	return st_ApplyIndicator;
		    }
}
