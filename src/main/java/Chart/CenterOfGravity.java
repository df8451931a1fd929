/*
 * Computes and draws a Center of Gravity study in its own plotter pane. For each tick it takes a
 * window of last-traded prices, weights each price by its age, and stores the negated weighted
 * position as a one-element float array in m_objDataValue. computeCoordinates fills that vector in
 * full and caches it until setPeriod sets m_bSaveVector again, while computeLastTick updates only
 * the newest entry. draw, valueAt and getValue all read this shared vector. The plotter reference
 * is set by showPopMenu or setGeneralConfigPanel, and the draw, configuration and save paths rely
 * on it having been set.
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

class CenterOfGravity implements Indicator, ActionListener, GeneralConfigFrameInterface {
	private Color m_objUpTrendColor, m_objDownTrendColor;
	private float m_nLineWidth;
	private float[] m_objDashPattern;
	private BasicStroke m_objLineStyle;
	private Plotter m_objPlotter;
	/**
	 * m_nCenterOfGravityValue is the period: a window spans period + 1 ticks.
	 * m_nCenterOfGravityType is returned by getType and is reset to 1 when loading a template.
	 */
	private int m_nCenterOfGravityValue, m_nCenterOfGravityType;
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private TGraph m_objMainFrameClass;
	private Vector m_objDataValue = new Vector(0);
	private ChartGenerator m_objChartGenerator;
	/**
	 * When true, the next computeCoordinates call rebuilds the whole series. It starts true, is
	 * cleared after a rebuild, and is set again by setPeriod.
	 */
	private boolean m_bSaveVector = true;
	private Color []m_objColor = new Color[5];
	private int m_nChartTemplateType;
	private int m_nYAxisData;
	private boolean m_bDefaultValues;
	private int m_nPointChartSize;
	
	private CenterOfGravity() {
	}
	
	/**
	 * Each setting is read from the shared properties under the key "CenterOfGravity_" plus a
	 * setting name, with built-in defaults (period 10, width 0.7, dash 1/1, type 1, chart type 1,
	 * point size 0). setCheckFlag writes back under the same names, so the two key lists must stay
	 * in step.
	 */
	public CenterOfGravity(TGraph m_objMainFrameClass) {
		this.m_objMainFrameClass = m_objMainFrameClass;
		this.m_objMainFrameClass.loadProperties();
		
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString()+"_"+"Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));;
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString()+"_"+"Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));;
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Dash0", String.valueOf(1f)));
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Dash1", String.valueOf(1f)));
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Width", String.valueOf(0.7f)));;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0);
		m_nCenterOfGravityValue = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Period", String.valueOf(10)));;
		m_nCenterOfGravityType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Indicator Type", String.valueOf(1)));
		m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Chart Type", String.valueOf(1)));
		m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Point Size", String.valueOf(0)));
		
		m_bDefaultValues =  Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"SetDefault", String.valueOf(false)));
		
		createPopUpMenu();
		
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		
		// Passed to ChartGenerator as the Y-axis data column and returned by getYAxisData; it is
		// never changed after construction.
		m_nYAxisData = 1;
	}
	
	public void setChartTemplateType(int m_nChartTemplateType) {
		this.m_nChartTemplateType = m_nChartTemplateType;
	}
	
	/**
	 * Builds an AWT IndicatorPopupMenu or a Swing IndicatorJPopupMenu, depending on the frame's
	 * web/Swing flag, with this object as the listener. showPopMenu calls it on every right-click,
	 * so each click builds a fresh menu.
	 */
	private void createPopUpMenu() {
		if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents){
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("Configure Center Of Gravity", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
		}else{
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("Configure Center Of Gravity", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
		}
	}

	public synchronized void setLTPMin(float LTP_min) {
	}

	public synchronized void setLTPMax(float LTP_max) {
	}

	public void setComputeFlag(boolean b)
	{
		
	}

	public synchronized int getType() {
		return m_nCenterOfGravityType;
	}
	
	/**
	 * Rebuilds the stroke from the current width and dash pattern, then marks the given plotter
	 * for repaint and repaints it.
	 */
	public void setIndicatorStroke(Plotter plotter) {
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0);
		plotter.setCheckRepaint(1);
		plotter.repaint();
	}
	
	public synchronized String toString() {
		return "CenterOfGravity";
	}

	/**
	 * Recomputes only the newest value, using the stored period. If the series already has one
	 * entry per tick, the last entry is dropped and replaced, so repeated updates for the same
	 * tick don't grow the vector. Otherwise the new value is appended. Nothing happens until there
	 * are more ticks than the period.
	 */
	public void computeLastTick(Vector<Tick> tickDataPair) {
		if (tickDataPair.size() <= m_nCenterOfGravityValue) {
			return;
		}
		
		float num, denom, val1;
		num = denom = val1 = 0;
		
		if (tickDataPair.size() == m_objDataValue.size()) {
			m_objDataValue.remove(m_objDataValue.size() - 1);
		}
		
		// i runs from the oldest tick in the window (weight period + 1) down to the newest (weight
		// 1), matching the weighting used in computeCoordinates.
		for (int i = m_nCenterOfGravityValue; i >= 0; i--) {
			num += tickDataPair.elementAt(tickDataPair.size() - 1 - i).m_nLTP * (i+1);
			denom += tickDataPair.elementAt(tickDataPair.size() - 1 - i).m_nLTP;
		}
		
		// Negating puts the result between -(period+1) and -1 when all prices are positive. For
		// example, with period 2 and prices 10, 20, 30 (oldest first): num = 30 + 40 + 30 = 100,
		// denom = 60, and the value is -1.667.
		float []temp = {-1 * (num/denom)};
		
		m_objDataValue.add(temp);
	}

	/**
	 * Returns the cached series unless a rebuild is pending or the cache is empty. With fewer
	 * ticks than nPeriod, the series is replaced with an empty vector.
	 */
	public synchronized Vector computeCoordinates(Vector<Tick> tickDataPair, int nWidth, int nHeight, int startIndex, int endIndex, int nPeriod, float px, float py) {
		if (tickDataPair.size() < nPeriod) {
			m_objDataValue.clear();
			m_objDataValue = null;
			
			m_objDataValue = new Vector(0);
			return m_objDataValue;
		}
		
		if (m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null) {
			try{
			m_objDataValue.clear();
			m_objDataValue = null;
			
			// Capacity is 120% of the tick count and grows in steps of 20%. For example, 100 ticks
			// gives capacity 120 and increment 20.
			m_objDataValue = new Vector(Math.round(tickDataPair.size() * 1.2f), Math.round(tickDataPair.size() * 0.2f));
			
			// Padding the first startIndex + nPeriod slots with the default Y value keeps series
			// index i aligned with tick index i. Those ticks lack a full window.
			for (int i = 0; i < startIndex + nPeriod; i++) {
				float temp[] = new float[1];
				temp[0] = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
				m_objDataValue.add(temp);
			}
			
			for (int i = startIndex + nPeriod; i < tickDataPair.size(); i++) {
				float temp[] = new float[1];
				
				float num = 0;
				float denom = 0;
				float val1 = 0;
				
				// Sums price × (k+1) and price over the nPeriod + 1 ticks ending at i. The oldest
				// tick, i - nPeriod, is never below startIndex.
				for (int k = nPeriod; k >= 0; k--) {
					num += tickDataPair.elementAt(i - k).m_nLTP * (k+1);
					denom += tickDataPair.elementAt(i - k).m_nLTP;
				}
				
				temp[0] = -1 * (num/denom);
				
				m_objDataValue.add(temp);
			}
			}catch(Exception e){e.printStackTrace();}
			// Cleared even if the loop threw, so a failed build is not retried until setPeriod
			// requests it again.
			m_bSaveVector = false;
		}
		return m_objDataValue;
	}

	/**
	 * Delegates rendering to ChartGenerator with the plotter's global max/min, the chart type,
	 * both trend colours, the stroke and the point size. m_objPlotter must already be set.
	 */
	public void draw(Graphics graphObject, Vector objData, int nWidth, int nHeight, int startIndex, int endIndex, int period, float px, float py, int nHighlightFlag) {
		m_objChartGenerator.generateChart(graphObject,objData, nWidth, nHeight, startIndex, endIndex, px, py,m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0,m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle,m_nPointChartSize);
	}

	public void showPopMenu(MouseEvent mevent,Plotter plotterObject) {
		createPopUpMenu();
		if(!(m_objPopupMenu==null)){
			// An AWT popup has to be added to the plotter before it can be shown; it is added only
			// when it has no parent yet.
			if ( null == m_objPopupMenu.getParent()) {
				plotterObject.add(m_objPopupMenu);
			}
			m_objPopupMenu.show(plotterObject, mevent.getX(), mevent.getY());
		}else{
			m_objJPopupMenu.show(plotterObject, mevent.getX(), mevent.getY());
		}
		
		// Records the clicked plotter so later menu actions and configuration changes act on it.
		this.m_objPlotter = plotterObject;
	}

	public void actionPerformed(ActionEvent aevent) {
		if (aevent.getActionCommand().equals("Configure Center Of Gravity")) {
			GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);
		}
		// Runs for every command, including the configure command after its frame has been
		// created, so the shared handler can process the remaining menu items.
		GeneralMethods.setPopUpAction("Configure Center Of Gravity",m_objMainFrameClass, m_objPlotter,this,aevent);
	}

	public synchronized int getPeriod() {
		return m_nCenterOfGravityValue;
	}

	public String valueAt(int nIndex, int startIndex, int visibleCount) {
		// The bound check covers startIndex plus nIndex, the same index the lookup reads.
		if (nIndex < 0 || (startIndex + nIndex) > m_objDataValue.size() - 1) {
			return "";
		}

		// Produces a label of the localized name and the period, followed by the formatted value,
		// e.g. "Name[10]:-1.67".
		return m_objMainFrameClass.getStringToCorrespondingKey(toString()) + "[" + m_nCenterOfGravityValue + "]" + ":" +
				m_objPlotter.m_objNumberFormat.format(((float [])m_objDataValue.get(startIndex + nIndex))[0]);
	}

	public synchronized void setIndicatorVector(Vector indicatorVector) {
		m_objDataValue = (Vector)indicatorVector.clone();
	}

	public String[] getArray(int nPeriod) {
		return null;
	}

	/**
	 * Writes
	 * "@#|class|period|width|dash0|dash1|upColour|downColour|chartType|heightPercent|hideOnOff|pointSize".
	 * loadTemplateObject reads the fields back in this order.
	 */
	public String saveConfigurationString() {
		String hideUnhideStr = "";
		String m_nCenterOfGravityValueString = String.valueOf(m_nCenterOfGravityValue);
		String m_nLineWidthString = String.valueOf(m_nLineWidth);
		String m_objDashPattern1String = String.valueOf(m_objDashPattern[0]);
		String m_objDashPattern2String = String.valueOf(m_objDashPattern[1]);
		String m_objUpTrendColorString = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String m_objDownTrendColorString = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String m_nChartTemplateTypeString = String.valueOf(m_nChartTemplateType);
		// Gives the pane's height as a percentage of the centre panel. For example, 150 px of 600
		// px gives 25.0.
		String m_nHeightPercent = String.valueOf(((float)m_objPlotter.getHeight()/m_objMainFrameClass.m_objCenterPanel.getHeight())*100);

		return "@#|" + this.getClass().getName() + "|" + m_nCenterOfGravityValueString + "|" + m_nLineWidthString + "|" + m_objDashPattern1String + "|" +
		m_objDashPattern2String +  "|" + m_objUpTrendColorString + "|" + m_objDownTrendColorString + "|" + m_nChartTemplateTypeString + "|" + m_nHeightPercent + "|" + m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPointChartSize;
	}

	public void loadTemplateObject(String configurationString, TGraph mainFrame) {
		this.m_objMainFrameClass = mainFrame;

		// The '#' tokens are: a leading marker kept as hideUnhideIndicator, then this indicator's
		// field list, then one token per nested tool or indicator.
		StringTokenizer strConfigurationValue1 = new StringTokenizer(configurationString, "#");
		String hideUnhideIndicator = strConfigurationValue1.nextToken();
		String strConfigurationValue = strConfigurationValue1.nextToken();
		// The field list begins with '|', which StringTokenizer skips, so the first token is the
		// class name.
		StringTokenizer strConfigurationValues = new StringTokenizer(strConfigurationValue,"|");
		// skip the class name
		strConfigurationValues.nextToken();
		
		m_nCenterOfGravityValue = Integer.parseInt(strConfigurationValues.nextToken());
		m_nLineWidth = Float.parseFloat(strConfigurationValues.nextToken());
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(strConfigurationValues.nextToken());
		m_objDashPattern[1] = Float.parseFloat(strConfigurationValues.nextToken());
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0);
		String m_objUpTrendColorString = strConfigurationValues.nextToken();
		String m_objDownTrendColorString = strConfigurationValues.nextToken();
		m_nChartTemplateType = Integer.parseInt(strConfigurationValues.nextToken());
		float m_nHeightPercent = -1;
		
		m_nHeightPercent = Float.parseFloat(strConfigurationValues.nextToken());
		// The colour strings are converted only after all the fixed fields have been consumed; the
		// field order is what matters here, not the order of conversion.
		m_objUpTrendColor = GeneralMethods.getColorFromString(m_objUpTrendColorString);
		m_objDownTrendColor = GeneralMethods.getColorFromString(m_objDownTrendColorString);
		m_nCenterOfGravityType = 1;

		createPopUpMenu();
		// Registers this indicator and creates its pane. The pane just added is taken as the last
		// element of the plotter vector, and the nested entries below are attached to it.
		m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
		m_objMainFrameClass.addPlotter(this, m_nHeightPercent);
		 Plotter  plotter = (Plotter)m_objMainFrameClass.m_objNewPlotterVector.lastElement();
		 plotter.setConfigFrame(this);
		 // The hide flag and the point size come last and are optional, so shorter configuration
		 // strings still load.
		 if(strConfigurationValues.hasMoreTokens()){
			 m_objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strConfigurationValues.nextToken()));
		 }
		 if(strConfigurationValues.hasMoreTokens()){
			    m_nPointChartSize = Integer.parseInt(strConfigurationValues.nextToken());
		 }
		
		while(strConfigurationValue1.hasMoreTokens()){
			String configString = strConfigurationValue1.nextToken();
			StringTokenizer strConfValues = new StringTokenizer(configString,"|");
			int type = Integer.parseInt(strConfValues.nextToken());
			// Type 3 entries are drawing tools, loaded only when the leading marker is exactly
			// "true". Every other type is loaded as an indicator. Both kinds are created
			// reflectively from "Chart." plus the class name in the entry.
			if(type == 3){
				if(hideUnhideIndicator.equals("true")){
					String strClass1 = strConfValues.nextToken();
					try {
						Tools mainToolsObject = (Tools)Class.forName("Chart."+ strClass1).newInstance();
						mainToolsObject.loadTemplateObject(configString, m_objMainFrameClass);
						plotter.m_objToolsTickListVector.addElement(mainToolsObject);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}else{
			String strClass1 = strConfValues.nextToken();
			try {
				Indicator indicatorObject = (Indicator)Class.forName("Chart."+ strClass1).newInstance();
				indicatorObject.loadTemplateObject(configString, m_objMainFrameClass);
				plotter.m_objIndicatorConfigListVector.add(indicatorObject);
				GeneralConfigFrameInterface objIndicator = (GeneralConfigFrameInterface)plotter.m_objIndicatorConfigListVector.elementAt(plotter.m_objIndicatorConfigListVector.size()-1);
				String className = objIndicator.getIndicatorClassName();
				GeneralConfigFrameClass generalConfigFrameClassObject = new GeneralConfigFrameClass();
				generalConfigFrameClassObject.m_objIndicator = objIndicator;
				generalConfigFrameClassObject.m_objPlotter = plotter;
				// The config-frame record gets a snapshot of the pane's indicator list as it
				// stands after this entry is added.
				generalConfigFrameClassObject.m_objIndicatorConfigListVector = (Vector)plotter.m_objIndicatorConfigListVector.clone();
				plotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(className,generalConfigFrameClassObject);
				if(objIndicator instanceof Indicator){
					Indicator mainIndicator = (Indicator)objIndicator;
					mainIndicator.createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
				}
	
			} catch (Exception e) {
				e.printStackTrace();
			}
			}
		}
		// Applies the loaded width and dash pattern to the new pane and repaints it.
		setIndicatorStroke(plotter);
	}

	public void setGeneralConfigPanel(Plotter plotter) {
		this.m_objPlotter = plotter;
	}

	/**
	 * Keeps a reference to the caller's dash array rather than a copy, then rebuilds the stroke
	 * and repaints the current plotter.
	 */
	public void setWidthAndStyle(float width, float[] dash) {
		this.m_nLineWidth = width;
		m_objDashPattern = dash;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0);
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
	 * The cast drops the fraction, so 12.7 becomes period 12. Every indicator on the pane is
	 * flagged to recompute. Setting m_bSaveVector forces computeCoordinates to rebuild the series
	 * from tick 0 over all the frame's data, and the result is then handed to the plotter.
	 */
	public void setPeriod(float[] periodArray,int methodType) {
		m_nCenterOfGravityValue = (int)periodArray[0];
		for(int i=0; i<m_objPlotter.m_objIndicatorConfigListVector.size(); i++){
			((Indicator)m_objPlotter.m_objIndicatorConfigListVector.elementAt(i)).setComputeFlag(true);
		}
		Vector fileCacheStorage = new Vector();
		m_bSaveVector = true; 
		Vector data = computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),m_nCenterOfGravityValue,m_objPlotter.m_nPx,m_objPlotter.m_nPy);
		m_objPlotter.getDataToPlot(data);
		m_objPlotter.start();
	}

	public void setColor(Color[] colorArray,int methodType) {
		this.m_objUpTrendColor = colorArray[0];
		this.m_objDownTrendColor = colorArray[1];
		m_objPlotter.start();
	}

	/**
	 * methodType selects the change. 0 sets the chart type and refreshes the configuration frame
	 * and the min/max. 1 applies the price indicator whose key is the type as a string, and type 0
	 * is ignored. 9 sets the point size.
	 */
	public void setMethodType(int type,int methodType) {
		if(methodType == 0){
			m_nChartTemplateType = GeneralMethods.setChartType(type);
			GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),getIndicatorClassName(),m_objPlotter,this);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}else if(methodType == 1){
			if(type == 0){
				return;
			}
			m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(type))),m_objPlotter);
		}else if(methodType == 9){
			// Maps a choice index to an even size; for example, choice 3 gives 3 + 3 + 2 = 8.
			m_nPointChartSize = type + type + 2;
			m_objPlotter.start();
		}
	}

	/**
	 * Builds the configuration panel description: sections are separated by "#|" and fields by
	 * '|', and list choices are joined with '~'. It covers the period field with the current width
	 * and dash, the chart-type list with the current index, and the price-indicator names looked
	 * up under the keys "0" to size-1.
	 */
	public String getComponentsList() {
		int type = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String strMethod = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		// Re-reads the SetDefault flag from the properties so the panel shows the stored state.
		m_bDefaultValues =  Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"SetDefault", String.valueOf(false)));
		String strIndicators = "";
		for(int i=0; i< m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++){
			strIndicators += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
		}
		
		String strAdvancedPanel = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);
		
		String returnValue = strAdvancedPanel+"#|"+"5001" + "|" +m_objMainFrameClass.getStringToCorrespondingKey("Period")+ "#|" + 5003 + "|" + 1 +"|"+ "0" + "|"+ m_nCenterOfGravityValue + "|" + "1" + "|" +  Float.MAX_VALUE + "|" +m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+"#|"+"5001" + "|" +m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+ "#|" + 5004 + "|"+ "0" + "|" + "0" + "|"  + strMethod + "|" +String.valueOf(type) + "#|"+"5001" + "|" +m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+ "#|" + 5004 + "|"+ "3"  + "|" + "1" + "|" + strIndicators+ "|"
		+0;
		return returnValue;
	}
	public void deleteIndicator() {
		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
	}

	/**
	 * Refills and returns the same shared array each time; only slots 0 and 1 (up and down
	 * colours) are set.
	 */
	public Color[] getIndicatorsColor() {
		m_objColor[0] = this.m_objUpTrendColor;
		m_objColor[1] = this.m_objDownTrendColor;
		return m_objColor;
	}

	public String getIndicatorClassName() {
		return "CenterOfGravity";
	}
	
	public void setIndicatorName(String IndicatorName){
	}

	public void setStudiesUsed(Plotter plotterObject, GeneralConfigFrameInterface indiObject) {
	}

	public int getChartType() {
		return m_nChartTemplateType;
	}

	public int getYAxisData() {
		return this.m_nYAxisData;
	}

	public void createHorizontalLine() {
	}

	public Vector getIndicatorVector() {
		return m_objDataValue;
	}
	
	public Vector getNewPlotterIndicatorVector() {
		return m_objDataValue;
	}
	
	public void computeCoordinates(Graphics graphObject,Vector objData,int nWidth, int nHeight, int startIndex, int endIndex, int nPeriod, float px, float py,int nType,Vector<Tick> objTicks){
	}

	public void setIndicatorMaxMinValue(float minValue, float maxValue) {
	}

	public float getIndicatorMax() {
		return 0;
	}

	public float getIndicatorMin() {
		return 0;
	}

	public float getNearestLocation(int nIndex, float value) {
		// Reads the entry one to the left of nIndex, so nIndex must be at least 1.
		return ((float[]) m_objDataValue.get(nIndex - 1))[0];
	}

	public String[] getOperandNamesList() {
		String []operandList = {this.toString()};
		return operandList;
	}

	public int[] getOperandDataIndexsList() {
		int []operandArray = {0};
		return operandArray;
	}

	public float getValue(int dataIndex, int columnIndex) {
		if (dataIndex < 0 || dataIndex > m_objDataValue.size() - 1) {
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
		// columnIndex must be 0, since every entry is a single-element array.
		return  ((float[])m_objDataValue.elementAt(dataIndex))[columnIndex];
	}

	public int getCount() {
		return 0;
	}

	public String getIndicatorName() {
		return this.toString();
	}

	/**
	 * Same as the two-argument getValue, but the index is taken relative to startIndex;
	 * out-of-range requests return the default Y value.
	 */
	public float getValue(int dataIndex, int columnIndex, int startIndex, int visibleCount) {
		if (dataIndex < 0 || (startIndex + dataIndex) > m_objDataValue.size() - 1) {
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
		return  ((float[])m_objDataValue.get(startIndex + dataIndex))[columnIndex];
	}

	public void createSupportIndicators(GeneralizeConfigFrame mainGeneralizedConfigFrame) {
	}

	public GeneralConfigFrameInterface getMainIndicator() {
		return this;
	}

	public void clearAllVector() {
		m_objDataValue.clear();
	}

	/**
	 * Wraps the integer period as a float array, the form setPeriod accepts.
	 */
	public float[] getPeriodArray() {
		float []periodArray = new float[1];
		periodArray[0] = m_nCenterOfGravityValue;
		return periodArray;
	}
	
	/**
	 * Only type 100 has an effect. It stores the flag and passes the settings to GeneralMethods
	 * under the same names the constructor reads. The name and value arrays are matched by
	 * position, so both must keep the same order.
	 */
	public void setCheckFlag(boolean flagValue,int type){
		if(type == 100){
			m_bDefaultValues =  flagValue;
			String []strArray = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Period", "Indicator Type", "Chart Type", "SetDefault","Point Size"};
			Object []objArray = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nCenterOfGravityValue, m_nCenterOfGravityType, m_nChartTemplateType, m_bDefaultValues,m_nPointChartSize};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass,strArray,objArray,toString());
		}
	}
	
	public boolean getCheckFlag(int type){
		return m_bDefaultValues;
	}
	
	public int getChartTemplateType(){
		return m_nChartTemplateType;
	}
	
	public void setPreviousChartTemplateType(int chartTemplateType){
	}
	
	public int getPreviousChartTemplateType(){
		//Dummy Method
		return 0;
	}

	public float getValueForPivotpointIntraDay(int dataIndex, int columnIndex) {
		return 0;
	}
	/**
	 * Joins the price-indicator names looked up under the keys "0" to size-1, each followed by
	 * '~', in the same form used by getComponentsList.
	 */
	public String getIndicatorString(){
		String indicatorsStr = "";
		for(int i=0; i< m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++){
			indicatorsStr += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
		}
		return indicatorsStr;
	}
}
