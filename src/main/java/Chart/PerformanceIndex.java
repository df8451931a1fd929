/*
 * Computes a performance series for the chart: each tick's last traded price as a percentage
 * change from the first tick's price. The values are cached in m_objDataValueVector as one-element
 * float arrays. computeCoordinates rebuilds the whole cache on its first use or when the cache is
 * empty. computeLastTick then keeps only the newest value up to date. Drawing, value lookup,
 * saving and most setters read m_objPlotter, so showPopMenu or setGeneralConfigPanel must have
 * supplied a plotter first. Line style, colours, chart type and point size come from the main
 * frame's properties at construction, or from a '#' and '|' separated template in
 * loadTemplateObject, and saveConfigurationString writes them back in the same field order.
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

class PerformanceIndex implements Indicator, GeneralConfigFrameInterface, ActionListener {
	private Color m_objUpTrendColor, m_objDownTrendColor;
	private float m_nLineWidth;
	private BasicStroke m_objLineStyle;
	private float m_objDashPattern[];
	private Plotter m_objPlotter;
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private TGraph m_objMainFrameClass;
	/**
	 * Cache of computed values, one float[1] per tick, where index i holds the percent change of
	 * tick i from tick 0.
	 */
	private Vector m_objDataValueVector = new Vector(0);
	private ChartGenerator m_objChartGenerator;
	/**
	 * True until the first full rebuild in computeCoordinates. Nothing shown sets it back, so
	 * later rebuilds happen only when the cache is empty.
	 */
	private boolean m_bSaveVector = true;
	/**
	 * Five slots are allocated, but getIndicatorsColor fills only slots 0 and 1, so the rest stay
	 * null.
	 */
	private Color m_objColor[] = new Color[5];
	private int m_nChartTemplateType, m_nYAxisData;
	private boolean m_bDefaultValues;
	/**
	 * Point size for the points chart; setMethodType option 9 stores 2 * index + 2 here.
	 */
	private int m_nPointChartSize;
	
	private PerformanceIndex() {}
	
	/**
	 * Properties are loaded first because every setting below is read from keys of the form
	 * "PerformanceIndex_<name>". Each key has a default: dash 1 and 1, width 0.7, chart type 1,
	 * SetDefault false and point size 0.
	 */
	public PerformanceIndex(TGraph p_objMainFrameClass) {
		m_objMainFrameClass = p_objMainFrameClass;
		m_objMainFrameClass.loadProperties();
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, toString() + "_" + "Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, toString() + "_" + "Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Dash0", String.valueOf(1f)));
		m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Dash1", String.valueOf(1f)));
		m_nLineWidth   = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Width", String.valueOf(0.7f)));
		// The stroke is built from the current width and dash pattern with a miter limit of 10. It
		// must be rebuilt whenever either changes, which setIndicatorStroke, setWidthAndStyle and
		// loadTemplateObject do.
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Chart Type", String.valueOf(1)));
		m_bDefaultValues =  Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false)));
		m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Point Size", String.valueOf(0)));
		createPopUpMenu();
		m_nYAxisData = 1;
	}

	/**
	 * Builds exactly one of the two menus, the AWT one or the Swing one, depending on the frame's
	 * flag. The other field keeps whatever it held before. This instance is passed in, and its
	 * actionPerformed handles the "ConfigurePerformanceIndex" command.
	 */
	private void createPopUpMenu() {
		if(m_objMainFrameClass.m_bCheckIfWebForSwingComponents == false) {
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("ConfigurePerformanceIndex", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
		} else {
			m_objJPopupMenu =  new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("ConfigurePerformanceIndex", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
		}
	}
	
	public synchronized void setLTPMin(float p_nLTPMin) {}
	public synchronized void setLTPMax(float p_nLTPMax) {}
	
	public void setChartTemplateType(int p_nChartTemplateType) {
	    m_nChartTemplateType = p_nChartTemplateType;
	}

	public synchronized int gePeriod() {
		return 0;
	}
	public synchronized int getType() {
		return 0;
	}
	public synchronized String toString() {
		return "PerformanceIndex";
	}
	
	/**
	 * Incremental update for the newest tick. It reads only the first and last ticks. For example,
	 * a first price of 200 and a last price of 210 give (210 - 200) / 200 * 100 = 5.0. A first
	 * price of 0 yields Infinity or NaN from float division, not an exception.
	 */
	public void computeLastTick(Vector<Tick> p_objTickVector) {
		if (0 >= p_objTickVector.size()) {
			return;
		}
		// Equal sizes mean the last tick was updated in place, so its stale value is dropped
		// before being recomputed. Otherwise the new value is simply appended.
		if (p_objTickVector.size() == m_objDataValueVector.size()) {
			m_objDataValueVector.remove(m_objDataValueVector.size()-1);
		}
		float l_nCurrentCandle = (p_objTickVector.elementAt(p_objTickVector.size() - 1)).m_nLTP;
		float l_nBaseCanlle =(p_objTickVector.elementAt(0)).m_nLTP;
		float l_nCurrent = ((( l_nCurrentCandle - l_nBaseCanlle) / l_nBaseCanlle) *100f);
		float l_objPoint[] = new float[1];
		l_objPoint[0] = l_nCurrent;
		m_objDataValueVector.add(l_objPoint);

	}

	/**
	 * Only the tick vector is read. The cache always covers every tick, whatever the visible range
	 * or size passed in, and callers receive the cache vector itself.
	 */
	public synchronized Vector computeCoordinates(Vector<Tick> p_objTickVector, int p_nWidth, int p_nHeight, int p_nStartIndex, int p_nEndIndex, int p_nPeriod, float p_nPx, float p_nPy) {
		// With no ticks, the cache is replaced by a fresh empty vector, which also forces a full
		// rebuild when ticks arrive.
		if (0 >= p_objTickVector.size()) {
			m_objDataValueVector.clear();
			m_objDataValueVector = null;
			m_objDataValueVector = new Vector(0);
			return m_objDataValueVector;
		} else if (m_bSaveVector || m_objDataValueVector.isEmpty() || m_objDataValueVector == null) {
			m_objDataValueVector.clear();
			m_objDataValueVector = null;			
			// Capacity is 1.2 times the tick count and grows by 0.2 times it. For example, 100
			// ticks give capacity 120 and an increment of 20. With one or two ticks the increment
			// rounds to 0, and Vector then doubles its size when it grows.
			m_objDataValueVector = new Vector(Math.round(p_objTickVector.size()*1.2f), Math.round(p_objTickVector.size()*0.2f));
			Tick l_objFirst = null;
			Tick l_objTick = null;
			float l_nCurrent = 0f;
			float l_nCurrentCandle = 0f;
			float l_nBaseCanlle = 0f;
			float l_objPoint[] = null;
			// Tick 0 is the base for every value, so the first cached value is always 0.
			l_objTick = p_objTickVector.elementAt(0);
			// percentage change of every tick relative to the first tick
			for(int i = 0; i < p_objTickVector.size(); i++){
				l_nCurrentCandle = (p_objTickVector.elementAt(i)).m_nLTP;
				l_nBaseCanlle = l_objTick.m_nLTP;
				l_nCurrent = ((( l_nCurrentCandle - l_nBaseCanlle) / l_nBaseCanlle) *100f);
				l_objPoint = new float[1];
				l_objPoint[0] = l_nCurrent;
				m_objDataValueVector.add(l_objPoint);
			}
			m_bSaveVector = false;
		}
		return m_objDataValueVector;
	}
	
	/**
	 * The y scale comes from the plotter's global max and min, so m_objPlotter must be set before
	 * drawing.
	 */
	public synchronized void draw(Graphics p_objGraphicsObject, Vector p_objVlinevector, int p_nWidth, int p_nHeight, int p_nStartIndex, int p_nEndIndex, int p_nPeriod, float p_nPx, float p_nPy, int p_nHighlightFlag) {
		m_objChartGenerator.generateChart (p_objGraphicsObject, p_objVlinevector, p_nWidth, p_nHeight, p_nStartIndex, p_nEndIndex, p_nPx, p_nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
	}
		
	/**
	 * A new menu is created on each call. A fresh AWT menu has no parent, so it is attached to the
	 * plotter before being shown there. The plotter is remembered afterwards for the menu's
	 * actions.
	 */
	public void showPopMenu(MouseEvent p_objMouseEventOpject, Plotter p_objPlotter) {
 		createPopUpMenu();
 		if(m_objPopupMenu != null) {
 			if(m_objPopupMenu.getParent() == null) {
				p_objPlotter.add(m_objPopupMenu);
			}
			m_objPopupMenu.show(p_objPlotter, p_objMouseEventOpject.getX(), p_objMouseEventOpject.getY());
 		} else {
 			m_objJPopupMenu.show(p_objPlotter, p_objMouseEventOpject.getX(), p_objMouseEventOpject.getY());
 		}
 		m_objPlotter = p_objPlotter;
	}
	
	public synchronized int getPeriod() {
		return 0;
	}
	
	/**
	 * The row is relative to the first visible index, so start 40 and row 2 read cached element
	 * 42. Rows past the cache end return an empty string. The label is the localized name followed
	 * by the value in the plotter's number format.
	 */
	public String valueAt(final int p_nRowIndex, final int p_nStartIndex, int p_nVisibleCount) {
		if(p_nRowIndex >= 0 && p_nStartIndex + p_nRowIndex <= (m_objDataValueVector.size()-1)) {
			float[] List = (float[])m_objDataValueVector.get(p_nStartIndex + p_nRowIndex);
			return m_objMainFrameClass.getStringToCorrespondingKey(toString()) + ":" + m_objPlotter.m_objNumberFormat.format(List[0]);
		}
		return "";
	}

	public String[] getArray(int p_nDataIndex) {
		return null;
	}

	/**
	 * Rebuilds the stroke from the current width and dash, then asks the given plotter to repaint
	 * with its check flag set to 1.
	 */
	public void setIndicatorStroke(Plotter p_objNewPlotter) {
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		p_objNewPlotter.setCheckRepaint(1);
		p_objNewPlotter.repaint();
	}
	
	/**
	 * Expects at least two '#' tokens: a hide flag, then this indicator's '|' fields. Those fields
	 * are name, width, dash0, dash1, up colour, down colour, and then optional chart type, plotter
	 * height, hide/show flag and point size. Every further '#' token describes one tool or
	 * indicator to restore on the new plotter. Missing required fields or non-numeric numbers
	 * throw here uncaught.
	 */
	public void loadTemplateObject(String p_strTemplateToken, TGraph p_objMainFrameClass) {
		m_objMainFrameClass = p_objMainFrameClass;
		StringTokenizer l_nSt1 = new StringTokenizer(p_strTemplateToken, "#");
		String l_nHideFlag = l_nSt1.nextToken();
		String l_nIndicatorToken = l_nSt1.nextToken();
		StringTokenizer l_nSt = new StringTokenizer(l_nIndicatorToken, "|");
		// StringTokenizer skips empty tokens, so a leading '|' does not shift the fields.
		l_nSt.nextToken(); // indicator name
		m_nLineWidth = Float.parseFloat(l_nSt.nextToken());
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(l_nSt.nextToken());
		m_objDashPattern[1] = Float.parseFloat(l_nSt.nextToken());
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		String l_nTemplateColor1 = l_nSt.nextToken();
		String l_nTemplateColor2 = l_nSt.nextToken();
		if(l_nSt.hasMoreTokens()) {
			m_nChartTemplateType = Integer.parseInt(l_nSt.nextToken());
		} else {
		    // Old templates without a chart type fall back to a line chart.
		    m_nChartTemplateType = ChartConstants.LINE_CHART;
		}
		// Set to -1 when the template carries no height.
		float l_nPlotterHeight = -1f;
		if(l_nSt.hasMoreTokens()) {
		    l_nPlotterHeight = Float.parseFloat(l_nSt.nextToken());    
		}
		
		m_objUpTrendColor = GeneralMethods.getColorFromString(l_nTemplateColor1);
		m_objDownTrendColor = GeneralMethods.getColorFromString(l_nTemplateColor2);
		createPopUpMenu();
		// Registers this indicator and creates its plotter. The plotter used from here on is
		// whatever is last in m_objNewPlotterVector once addPlotter returns.
		m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
		m_objMainFrameClass.addPlotter(this, l_nPlotterHeight);
		Plotter l_objNewPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
		l_objNewPlotter.setConfigFrame(this);
		// These optional fields are read only after the plotter exists, because the hide flag is
		// applied to that plotter.
		if(l_nSt.hasMoreTokens()) {
			l_objNewPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(l_nSt.nextToken()));
		}
		if(l_nSt.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(l_nSt.nextToken());
        }
		while(l_nSt1.hasMoreTokens()) {
			String l_nToken = l_nSt1.nextToken();
			StringTokenizer l_nSt2 = new StringTokenizer(l_nToken, "|");
			// A nested entry whose first field is 3 is a tool. Tools are restored only when the
			// hide flag is "true", while other entries are always restored as indicators.
			if( Integer.parseInt(l_nSt2.nextToken()) == 3 ) {
				if(l_nHideFlag.equals("true")) {
					String l_strClassName = l_nSt2.nextToken();
					try {
						// The class is loaded by name from the Chart package. Any failure is
						// printed and only that entry is skipped, so the remaining entries still
						// load.
						Tools l_objTools =  (Tools)Class.forName( "Chart." + l_strClassName).newInstance();
						l_objTools.loadTemplateObject(l_nToken, m_objMainFrameClass);
						l_objNewPlotter.m_objToolsTickListVector.addElement(l_objTools);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				String l_strClassName = l_nSt2.nextToken();
				try {
					Indicator l_objIndicator =  (Indicator)Class.forName( "Chart." + l_strClassName).newInstance();
					l_objIndicator.loadTemplateObject(l_nToken, m_objMainFrameClass);
					l_objNewPlotter.m_objIndicatorConfigListVector.add(l_objIndicator);
					// Reads back the indicator just appended, so that its config frame can be
					// registered under its class name. The frame receives a shallow clone of the
					// plotter's indicator list.
					GeneralConfigFrameInterface l_objIndicatorConfigListVector = (GeneralConfigFrameInterface) l_objNewPlotter.m_objIndicatorConfigListVector.elementAt(l_objNewPlotter.m_objIndicatorConfigListVector.size()-1);
					String l_strIndicatorClassName = l_objIndicatorConfigListVector.getIndicatorClassName();
					GeneralConfigFrameClass l_objPutGeneralConfigFrameContents = new GeneralConfigFrameClass();
				    l_objPutGeneralConfigFrameContents.m_objIndicator =l_objIndicatorConfigListVector;
				    l_objPutGeneralConfigFrameContents.m_objPlotter =l_objNewPlotter;
				    l_objPutGeneralConfigFrameContents.m_objIndicatorConfigListVector =(Vector) l_objNewPlotter.m_objIndicatorConfigListVector.clone();
				    l_objNewPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(l_strIndicatorClassName, l_objPutGeneralConfigFrameContents);
				    if(l_objIndicatorConfigListVector instanceof Indicator) {
				        Indicator l_objIndicatorForTools = (Indicator)l_objIndicatorConfigListVector;
				        l_objIndicatorForTools.createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
				    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Applies the loaded width and dash to the stroke and repaints the new plotter.
		setIndicatorStroke(l_objNewPlotter);
	}

	/**
	 * Fields follow the order loadTemplateObject reads. The height is saved as a percentage of the
	 * centre panel: a 150-pixel plotter in a 600-pixel panel gives 25.0. A zero panel height
	 * yields Infinity or NaN.
	 */
	public String saveConfigurationString() {
		String l_strBuffer = "";
		String l_nWidth = String.valueOf(m_nLineWidth);
		String l_nDash0 = String.valueOf(m_objDashPattern[0]);
		String l_nDash1 = String.valueOf(m_objDashPattern[1]);
		String l_nUpColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String l_nDownColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String l_nChartType = String.valueOf(m_nChartTemplateType);
	    String l_nPlotterHeight = String.valueOf((float)(m_objPlotter.getHeight())/(float)(m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100f); 
		l_strBuffer = "@#|" + this.getClass().getName() + "|" + l_nWidth + "|" + l_nDash0 + "|" + l_nDash1 + "|" + l_nUpColor + "|" + l_nDownColor + "|" + l_nChartType + "|" + l_nPlotterHeight + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPointChartSize;
 		return l_strBuffer;
	}
	
	public void setGeneralConfigPanel(Plotter p_objPlotter) {
		m_objPlotter = p_objPlotter;		
	}

	/**
	 * The caller's dash array becomes the field itself, so later changes to that array affect what
	 * getDashPattern returns.
	 */
	public void setWidthAndStyle(float p_nLineWidth , float[] p_nDashPattern) {
		m_nLineWidth = p_nLineWidth;
		m_objDashPattern = p_nDashPattern ;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();
	}

	public float getWidth() {
		return m_nLineWidth;
	}

	public float[] getDashPattern() {
		return m_objDashPattern;
	}

	public void setPeriod(float[] p_nDataIntervals, int p_nSourceIndex) {
		return;
	}
	
	public void setComputeFlag(boolean p_bCheckFlagOnOff) {
		return;
	}
	
	/**
	 * Only indices 0 and 1 are read, so the array needs at least two colours. The plotter is then
	 * restarted to redraw.
	 */
	public void setColor(Color[] p_nColor, int p_nSourceIndex) {
		m_objUpTrendColor = p_nColor[0];
		m_objDownTrendColor = p_nColor[1];
		m_objPlotter.start();
	}

	/**
	 * Option 0 changes the chart type and refreshes the plotter's range. Option 1 opens the price
	 * indicator at that list index, with index 0 ignored. Option 9 sets the point size: for
	 * example, index 0 gives 2 and index 3 gives 8. Any other option does nothing.
	 */
	public void setMethodType(int p_nSourceIndex, int p_nOption) {
		if(p_nOption == 0) {
			m_nChartTemplateType = GeneralMethods.setChartType(p_nSourceIndex);
			GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		} else if(p_nOption == 1) {
			if(p_nSourceIndex == 0) {
				return;
			}
			String l_strIndicatorName = String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(p_nSourceIndex)));
			m_objMainFrameClass.createIndicator(l_strIndicatorName, m_objPlotter);
		} else if( p_nOption == 9) {
		    m_nPointChartSize = p_nSourceIndex + p_nSourceIndex + 2;
			m_objPlotter.start();
		}
	}

	/**
	 * Builds the configuration panel description from the style and width section followed by
	 * chart-type and indicator choice sections. Choices are '~' separated, and the selected
	 * chart-type index is appended. The default flag is re-read from properties on every call.
	 */
	public String getComponentsList() {
	    int l_nTemplateIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String l_strTemplateList ="Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false)));
        String l_strIndicatorsList = "";
		// Price indicators are looked up by the string keys "0" to size - 1, and each is followed
		// by a '~', including the last.
		for(int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
		    l_strIndicatorsList = l_strIndicatorsList + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)) + "~");
		}
		String l_strStyleWidthHideAndShow = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
		String l_strTemp = l_strStyleWidthHideAndShow + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|5004|" + "0" + "|" + "0" + "|" + l_strTemplateList + "|" + String.valueOf(l_nTemplateIndex) + "#|";
		l_strTemp = l_strTemp + "5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|5004|" + "3" + "|" + "1" + "|" + l_strIndicatorsList + "|" + 0;
		return l_strTemp;
	}

	public void deleteIndicator() {
		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
	}

	/**
	 * The same array is returned on every call, so callers share it and see later colour changes.
	 */
	public Color[] getIndicatorsColor() {
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}

	public String getIndicatorClassName() {
		return "PerformanceIndex";
	}

	public void setIndicatorName(String p_strIndicatorName) {}

	/**
	 * The configure command opens the config frame. Every command, including that one, is then
	 * passed on to setPopUpAction.
	 */
	public void actionPerformed(ActionEvent p_objActionEvent) {
		if(p_objActionEvent.getActionCommand().equals("ConfigurePerformanceIndex")) {
			GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
		}
		GeneralMethods.setPopUpAction("ConfigurePerformanceIndex", m_objMainFrameClass, m_objPlotter, this, p_objActionEvent);
	}
	
	public void setStudiesUsed(Plotter p_objPlotter, GeneralConfigFrameInterface p_objGeneralConfigFrameInterface) {}

	public int getChartType() {
	    return m_nChartTemplateType;
	}
	
	public int getYAxisData() {
	    return m_nYAxisData;
	}

	public void createHorizontalLine() {
		return;
	}

	public Vector getIndicatorVector() {
		return m_objDataValueVector;
	}

	public Vector getNewPlotterIndicatorVector() {
		return m_objDataValueVector;
	}
	
	public void computeCoordinates(Graphics p_objGraphicsObject, Vector p_objVertor, int p_nWidth, int p_nHeight, int p_nStartIndex, int p_nEndIndex, int p_nPeriod, float p_nPx, float p_nPy, int p_nType, Vector<Tick> p_objTickVector) {}
	public void setIndicatorMaxMinValue(float p_nGlobalMin, float p_nGlobalMax) {}

	public float getIndicatorMax() {
		return 0f;
	}

	public float getIndicatorMin() {
		return 0f;
	}

	/**
	 * The index is one-based: index 1 reads cache element 0. An index of 0, or one past the cache
	 * size, throws from Vector.get. The value argument is ignored.
	 */
	public float getNearestLocation(int p_nIndex, float p_nValue) {
		float[] arr = (float[])m_objDataValueVector.get(p_nIndex-1);
		return arr[0];
	}

    public String[] getOperandNamesList() {
        return new String[]{toString()};
    }

    public int[] getOperandDataIndexsList() {
        return new int[]{0};
    }

    /**
     * The row is an absolute cache index, and out-of-range rows return the default info-feed
     * value. The column must be 0, since each cached array holds one value.
     */
    public float getValue(int p_nRowIndex, int p_nColumnIndex) {
        if (p_nRowIndex >=0 && p_nRowIndex <=(m_objDataValueVector.size() - 1)) {
            float[] List = (float[]) m_objDataValueVector.elementAt(p_nRowIndex);
            return List[p_nColumnIndex];
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    public int getCount() {
        return 0;
    }

    public String getIndicatorName() {
        return toString();
    }

    public float getValue(int p_nRowIndex, int p_nColumnIndex, int p_nStartIndex, int p_nVisibleCount) {
        // The row is offset by p_nStartIndex, which maps a visible row to its absolute position in
        // the cache.
        if (p_nRowIndex >=0 && (p_nStartIndex + p_nRowIndex) <=(m_objDataValueVector.size() - 1)) {
            float[] List = (float[]) m_objDataValueVector.get(p_nStartIndex + p_nRowIndex);
            return List[p_nColumnIndex];
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    } 
    
    public void createSupportIndicators(GeneralizeConfigFrame p_objGeneralizeConfigFrame) {}

	public GeneralConfigFrameInterface getMainIndicator() {
		return this;
	}

	/**
	 * Leaving the cache empty makes the next computeCoordinates call rebuild it from all ticks.
	 */
	public void clearAllVector() {
		m_objDataValueVector.clear();
	}

	public float[] getPeriodArray() {
		return null;
	}
	/**
	 * Acts only for source index 100. The eight names match the property keys the constructor
	 * reads, so the saved values become this indicator's settings the next time one is
	 * constructed.
	 */
	public void setCheckFlag(boolean p_bCheckFlagOnOff, int p_nSourceIndex) {
		if(p_nSourceIndex == 100) {
			m_bDefaultValues = p_bCheckFlagOnOff;
			String[] l_strValues = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Chart Type", "SetDefault", "Point Size"};
			Object[] l_objSelectedValue = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nChartTemplateType, m_bDefaultValues, m_nPointChartSize};
	        GeneralMethods.writeAndremovProperties(m_objMainFrameClass, l_strValues, l_objSelectedValue, toString());
		}
	}
	public boolean getCheckFlag(int p_nSourceIndex) {
		return m_bDefaultValues;
	}

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int p_nPreviousTemplate) {
    }

    public int getPreviousChartTemplateType() {
        return 0;
    }
    
    public float getValueForPivotpointIntraDay(int p_nIndex, int p_nMinIndex) {
        return 0f;
    }

	/**
	 * The same '~' terminated list of price indicators that getComponentsList builds.
	 */
	public String getIndicatorString() {
		String l_strIndicatorsList = "";
		for(int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
		    l_strIndicatorsList = l_strIndicatorsList + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)) + "~");
		}
	    return l_strIndicatorsList;
	}
	
}
