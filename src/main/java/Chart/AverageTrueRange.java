/*
 * Computes the Average True Range of the chart's ticks and shows it as its own plotter panel, with
 * popup menus, a configuration frame and saved templates. computeCoordinates builds the whole
 * series into m_objDataValue, one float[] per tick, and keeps it until setPeriod asks for a
 * rebuild. computeLastTick then appends or replaces only the newest value, using the last two
 * smoothed values kept in fields. draw, valueAt and the getValue methods read that list, and the
 * plotter saved by showPopMenu or setGeneralConfigPanel is needed before drawing or reconfiguring.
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

class AverageTrueRange implements Indicator,ActionListener,GeneralConfigFrameInterface{

	private Color m_objUpTrendColor;
	private Color m_objDownTrendColor;
	private float m_nLineWidth;
	private BasicStroke m_objLineStyle;
	private float[] m_objDashPattern;
	private Plotter m_objPlotter;
	private int m_nAverageTrueRangePeriod;
	private int m_nAverageTrueRangeType;
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private ChartGenerator m_objChartGenrator;
	private TGraph m_objMainFrameClass;
	/**
	 * One single-element float[] per tick, at the same index as its tick; the first nPeriod
	 * entries hold the INFOFEED_DEFAULT_Y_VALUE placeholder.
	 */
	private Vector m_objDataValue = new Vector(0);
	/**
	 * True means the next computeCoordinates call rebuilds the series; while false, the cached
	 * list is returned unchanged.
	 */
	private boolean m_bSaveVector = true;
    private Color[] m_objColor=new Color[5];
	private int m_nChartTemplateType;
	private int m_nYAxisData;
	/**
	 * Latest smoothed ATR value, which is the seed for the next computeLastTick step.
	 */
	private float m_nPreviousLTP = 0f;
	/**
	 * Smoothed value from one step earlier, kept so that a recomputed last tick can roll back to
	 * it.
	 */
	private float m_nDiffPreviousLTP = 0f;
	private boolean m_bDefaultValues;
	private int m_nPointChartSize;
	
	
	public AverageTrueRange(){
		
	}
	
	/**
	 * Reads every setting from the shared properties under keys prefixed "ATR_" (from toString),
	 * falling back to period 14, width 0.7, dash 1/1, indicator type 1, chart type 1 and point
	 * size 0. These are the same key names that setCheckFlag writes back.
	 */
	public AverageTrueRange(TGraph objMainFrameClass){
		
		m_objMainFrameClass = objMainFrameClass;
		m_objMainFrameClass.loadProperties();
		m_nYAxisData = 1;
		m_objChartGenrator = new ChartGenerator(m_objMainFrameClass);
			
		String strClassName = 	toString()+"_";
		
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, strClassName+"Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, strClassName+"Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(strClassName + "Dash0",String.valueOf(1F)));
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(strClassName + "Dash1",String.valueOf(1F)));
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(strClassName + "Width",String.valueOf(0.7F)));
		// The stroke is rebuilt from width and dash pattern; whenever either changes, the same
		// constructor call is repeated elsewhere.
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10F,m_objDashPattern,0);
		m_nAverageTrueRangePeriod = Integer.valueOf(TGraph.m_objProperties.getProperty(strClassName + "Period",String.valueOf(14))).intValue();
		m_nAverageTrueRangeType = Integer.valueOf(TGraph.m_objProperties.getProperty(strClassName + "Indicator Type",String.valueOf(1))).intValue();
		m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(strClassName+"Chart Type",String.valueOf(1))).intValue();
		m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(strClassName + "Point Size",String.valueOf(0))).intValue();
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(strClassName+"SetDefault",String.valueOf(false))).booleanValue();
		createPopUpMenu();
		
	}
	
	/**
	 * Builds an AWT menu unless the main frame flags Swing components, in which case it builds a
	 * Swing menu; both register this object as the action listener for the listed commands.
	 */
	private void createPopUpMenu(){
		
		if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents){
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("ConfigureAverageTrueRange","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,
					null,"HideShowOnOff",AverageTrueRange.this,m_objMainFrameClass);
		}
		else{
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("ConfigureAverageTrueRange","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,
					null,"HideShowOnOff",AverageTrueRange.this,m_objMainFrameClass);
		}
	}
	
	@Override
	public synchronized void setLTPMin(float nLTPMin) {
	}

	@Override
	public synchronized void setLTPMax(float nLTPMax) {
	}

	@Override
	public void setComputeFlag(boolean bflag) {
	}

	@Override
	public synchronized int getType() {
		return m_nAverageTrueRangeType;
	}

	/**
	 * Rebuilds the stroke from the current width and dash values, then marks the given plotter for
	 * a full repaint.
	 */
	public void setIndicatorStroke(Plotter objPlotter) {
		
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10F,m_objDashPattern,0);
		objPlotter.setCheckRepaint(1);
		objPlotter.repaint();
	}

	@Override
	public synchronized String toString() {
		return "ATR";
	}

	@Override
	public void computeLastTick(Vector<Tick> objTickVector) {
		
		// At least period+1 ticks are needed, because the calculation reads the tick before the
		// last one.
		if(m_nAverageTrueRangePeriod >= objTickVector.size()){
			return ;
		}
		
		// The last tick is being recomputed, so step back to the value before it
		if(objTickVector.size() == m_objDataValue.size()){
			m_objDataValue.remove(m_objDataValue.size()-1);
			m_nPreviousLTP = m_nDiffPreviousLTP;
		}

		float nATRDTemp = 0,nATRD = 0;
		
		// True range: the largest of high minus low, |high minus previous m_nLTP| and |low minus
		// previous m_nLTP|. For example, high 12, low 10 and previous 13 give max(2, 1, 3) = 3.
		nATRDTemp = Math.max((float)Math.max(Math.abs(objTickVector.elementAt(objTickVector.size()-1).m_nHigh-objTickVector.elementAt(objTickVector.size()-1).m_nLow),
																		Math.abs(objTickVector.elementAt(objTickVector.size()-1).m_nHigh-objTickVector.elementAt(objTickVector.size()-2).m_nLTP)),
																		Math.abs(objTickVector.elementAt(objTickVector.size()-1).m_nLow-objTickVector.elementAt(objTickVector.size()-2).m_nLTP));			
		// Smoothing: new = previous*(n-1)/n + TR/n. With n=14, previous 2.0 and TR 3.5 this gives
		// 1.857 + 0.25 = 2.107.
		nATRD = (float)(nATRDTemp * ((float)1/(float)m_nAverageTrueRangePeriod));
		nATRDTemp = m_nPreviousLTP * (((float)m_nAverageTrueRangePeriod-(float)1) / (float)m_nAverageTrueRangePeriod);
		nATRDTemp = (float)(nATRDTemp + nATRD);

		// The old value is saved before it is replaced, so the next call for the same tick count
		// can restore it at the rollback step above.
		m_nDiffPreviousLTP = m_nPreviousLTP;
		m_nPreviousLTP = nATRDTemp;
		m_objDataValue.add(new float[]{nATRDTemp});		
	}

	@Override
	public synchronized 
	Vector computeCoordinates(Vector<Tick> objTickVector , int nWidth, int nHeight, int nFirstTick, int nLastTick , int nPeriod , float nPx , float nPy) {
	
		float nATRDTemp = 0,nATRD = 0;
		
		// Too few ticks for one period gives an empty, freshly allocated list.
		if(nPeriod >= objTickVector.size()){
			
			m_objDataValue.clear();
			m_objDataValue = null;
			m_objDataValue = new Vector(0);
			return  m_objDataValue;
		}
		
		if(m_bSaveVector  || m_objDataValue.isEmpty() || m_objDataValue == null){			
			
			m_objDataValue.clear();
			m_objDataValue = null;
			// Capacity is 1.2 times the tick count with growth of 0.2 times; 500 ticks give 600
			// slots and a growth step of 100.
			m_objDataValue = new Vector(Math.round((float)objTickVector.size()*1.2f) , Math.round((float)objTickVector.size()*0.2f));
			m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			// The average true range of the first period seeds the smoothing
			for(int nIndex = 1; nIndex < nPeriod; nIndex++){
					
					m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
					// Seeds from the true ranges of ticks 1 to nPeriod-1 (tick 0 has no previous
					// m_nLTP), and each of these ticks also gets a placeholder entry.
					nATRDTemp +=  Math.max(Math.max(Math.abs(objTickVector.elementAt(nIndex).m_nHigh-objTickVector.elementAt(nIndex).m_nLow),
					Math.abs(objTickVector.elementAt(nIndex).m_nHigh-objTickVector.elementAt(nIndex-1).m_nLTP)),
					Math.abs(objTickVector.elementAt(nIndex).m_nLow-objTickVector.elementAt(nIndex-1).m_nLTP));
			}
			// With a period of 1 the loop adds nothing and the seed stays 0, so this division is
			// skipped.
			if(nPeriod!=1){
				
				nATRDTemp = nATRDTemp / (float)(nPeriod-1);
			}
			
			// From tick nPeriod on, each tick gets a Wilder-style smoothed value; with nPeriod 14
			// the first real value is at index 14 and equals seed*13/14 + TR14/14.
			for(int nIndex = nPeriod; nIndex < objTickVector.size(); nIndex++){				
					
				nATRD = (float)Math.max(Math.max(Math.abs(objTickVector.elementAt(nIndex).m_nHigh-objTickVector.elementAt(nIndex).m_nLow),
						Math.abs(objTickVector.elementAt(nIndex).m_nHigh-objTickVector.elementAt(nIndex-1).m_nLTP)),
						Math.abs(objTickVector.elementAt(nIndex).m_nLow-objTickVector.elementAt(nIndex-1).m_nLTP));				
				nATRD = (float)(nATRD * ((float)1/(float)nPeriod));
				// Left holding the value before the final step, which computeLastTick relies on
				// when it replaces the last tick.
				m_nDiffPreviousLTP = nATRDTemp;
				nATRDTemp = nATRDTemp * (((float)nPeriod-(float)1) / (float)nPeriod);
				nATRDTemp = (float)(nATRDTemp + nATRD);
				m_objDataValue.add(new float[]{nATRDTemp});
			}	
			// Both seeds for computeLastTick are now set, and caching is switched on.
			m_nPreviousLTP = nATRDTemp;
			m_bSaveVector = false;
		}
		return m_objDataValue;
	}

	/**
	 * Hands the series to ChartGenerator, using the current plotter's global max and min for
	 * scaling, so m_objPlotter must already be set.
	 */
	@Override
	public void draw(Graphics objGraphics , Vector objPlotVector , int nWidth , int nHeight, int nFirstTick, int nLastTick, int nPeriod , float nPx , float nPy , int nHighlightFlag) {
		
		m_objChartGenrator.generateChart(objGraphics, objPlotVector , nWidth, nHeight, nFirstTick, nLastTick, nPx, nPy, m_objPlotter.m_nGlobalMax , m_objPlotter.m_nGlobalMin, 0,
				m_nChartTemplateType,m_nYAxisData, m_objPlotter, m_objUpTrendColor,m_objDownTrendColor, false, m_objLineStyle,m_nPointChartSize);
	}

	@Override
	public void showPopMenu(MouseEvent objEvent , Plotter objPlotter) {
		
		// A fresh menu is built on each request, so the AWT version has no parent yet and is
		// attached to the plotter before it is shown.
		createPopUpMenu();
		
		if(m_objPopupMenu != null){
			if(null == m_objPopupMenu.getParent()){
				objPlotter.add(m_objPopupMenu);
			}
			m_objPopupMenu.show(objPlotter,objEvent.getX(),objEvent.getY());
		}else{
			m_objJPopupMenu.show(objPlotter,objEvent.getX(),objEvent.getY());
		}

		// This plotter becomes the one that later configuration, formatting and drawing calls use.
		m_objPlotter = objPlotter;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		// The configure command opens the frame first; every command, including configure, is then
		// also passed to setPopUpAction.
		if(e.getActionCommand().equals("ConfigureAverageTrueRange")){
			GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter, (GeneralConfigFrameInterface)AverageTrueRange.this);			
		}
		GeneralMethods.setPopUpAction("ConfigureAverageTrueRange",m_objMainFrameClass,m_objPlotter, (GeneralConfigFrameInterface)AverageTrueRange.this, e);
	}

	@Override
	public void setChartTemplateType(int nChartType) {
		m_nChartTemplateType = nChartType;	
	}

	@Override
	public synchronized int getPeriod() {
		return m_nAverageTrueRangePeriod;
	}

	@Override
	public String valueAt(int nIndex , int nStartIndex ,final int nVisibleCount) {

		// The bounds check covers nIndex and the position read, nStartIndex+nIndex.
		if(nIndex < 0 || nIndex > m_objDataValue.size()-1 || nStartIndex+nIndex > m_objDataValue.size()-1){
			return "";
		}
		// Produces text such as "<localized ATR>[14]:2.107", with the number formatted by the
		// plotter's number format.
		return new StringBuilder().append(m_objMainFrameClass.getStringToCorrespondingKey(toString())).append("[").append(m_nAverageTrueRangePeriod).append("]").
		append(":").append(m_objPlotter.m_objNumberFormat.format(((float[])m_objDataValue.get(nStartIndex+nIndex))[0])).toString();
	}

	@Override
	public String[] getArray(int nTime){
		return null;
	}
	
	@Override
	public String saveConfigurationString() {

		String strConfigString = "";
		String strPeriod = String.valueOf(m_nAverageTrueRangePeriod);
		String strWidth = String.valueOf(m_nLineWidth);
		String strDashPattern0 = String.valueOf(m_objDashPattern[0]);
		String strDashPattern1 = String.valueOf(m_objDashPattern[1]);
		String strUpColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String strDownColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String strChartType = String.valueOf(m_nChartTemplateType);
		// Stores the panel height as a percentage of the center panel, for example 150 out of 600
		// pixels gives 25.0.
		String strPtrCustomPlotAreaCord = String.valueOf(((float)m_objPlotter.getHeight()/(float)m_objMainFrameClass.m_objCenterPanel.getHeight())*100F);
		// Field order here must match the order loadTemplateObject reads: class name, period,
		// width, two dash values, two colors, chart type, height percentage, hide flag and point
		// size.
		strConfigString = "@#|" + getClass().getName() 
						   + "|" + strPeriod + "|" + strWidth 
						   + "|" + strDashPattern0 + "|" + strDashPattern1 
						   + "|" + strUpColor + "|" + strDownColor + "|" + strChartType + "|" + strPtrCustomPlotAreaCord +"|"+ m_objPlotter.getHideUnhideIndicatorOnOff()+ 
						   "|"+m_nPointChartSize;

		return strConfigString;
	}

	@Override
	public void loadTemplateObject(String strConfigString,
			TGraph objMainFrameClass) {

		m_objMainFrameClass = objMainFrameClass;
		// The first "#" token is compared with "true" to decide whether drawing tools are
		// restored; the second holds this indicator's own fields; any later tokens are attached
		// tools and indicators.
		StringTokenizer objTemplateTokenizer = new StringTokenizer(strConfigString,"#");
		String strReplotterBoolean = objTemplateTokenizer.nextToken();
		String strConfigToken = objTemplateTokenizer.nextToken();
		StringTokenizer objConfigTokenizer = new StringTokenizer(strConfigToken,"|");
		// Skips the class name.
		objConfigTokenizer.nextToken();
		m_nAverageTrueRangePeriod = Integer.parseInt(objConfigTokenizer.nextToken());
		m_nLineWidth = Float.parseFloat(objConfigTokenizer.nextToken());
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(objConfigTokenizer.nextToken());
		m_objDashPattern[1] = Float.parseFloat(objConfigTokenizer.nextToken());
		m_objLineStyle = new BasicStroke(m_nLineWidth,
				BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,10F,
				m_objDashPattern,0);
		String strUpTrendColor = objConfigTokenizer.nextToken();
		String strDownTrendColor = objConfigTokenizer.nextToken();
		// Trailing fields are optional, so older strings still load: chart type defaults to 1 and
		// the height percentage to -1.
		if(objConfigTokenizer.hasMoreTokens()){
			m_nChartTemplateType=Integer.parseInt(objConfigTokenizer.nextToken());
		}
		else{
			m_nChartTemplateType = 1;
		}
		float nCustomPlotAreaCordValue = -1F;
		if(objConfigTokenizer.hasMoreTokens()){
			nCustomPlotAreaCordValue = Float.parseFloat(objConfigTokenizer.nextToken());
		}

		m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
		m_objDownTrendColor =  GeneralMethods.getColorFromString(strDownTrendColor);
		m_nAverageTrueRangeType = 1;
		createPopUpMenu();
		// The indicator is registered and given a plotter before the trailing fields and attached
		// items are applied, because those need that plotter.
		m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(AverageTrueRange.this);
		m_objMainFrameClass.addPlotter(AverageTrueRange.this,nCustomPlotAreaCordValue);
		// The plotter just added by addPlotter is taken as the last element of the plotter list.
		Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
		objPlotter.setConfigFrame(AverageTrueRange.this);
		if(objConfigTokenizer.hasMoreTokens()){
			m_objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(objConfigTokenizer.nextToken()));
		}
		if(objConfigTokenizer.hasMoreTokens()){
			
			m_nPointChartSize = Integer.parseInt(objConfigTokenizer.nextToken());
		}
		// Each remaining entry starts with an integer type; type 3 is a tool and any other value
		// is an indicator, with the class loaded by name from the Chart package.
		while(objTemplateTokenizer.hasMoreTokens()){
			
			String strClass = objTemplateTokenizer.nextToken();
			StringTokenizer objClassTokenizer = new StringTokenizer(strClass,"|");
			int nClassType = Integer.parseInt(objClassTokenizer.nextToken());
			// Type 3 entries are drawing tools
			if(nClassType == 3 ){
				
				if(strReplotterBoolean.equals("true")){
					
					String strToolsName = objClassTokenizer.nextToken();
					try{
				
						Tools objTools = (Tools)Class.forName("Chart."+strToolsName).newInstance();
						objTools.loadTemplateObject(strClass,m_objMainFrameClass);
						objPlotter.m_objToolsTickListVector.addElement(objTools);
					}
					catch (Exception e) {
						// A failed tool is reported and skipped, and the rest of the template
						// still loads.
						e.printStackTrace();
					}
				}
				continue;
			}
		
			String strIndicatorName = objClassTokenizer.nextToken();
			try {

				Indicator objIndicator = (Indicator)Class.forName("Chart."+strIndicatorName).newInstance();
				objIndicator.loadTemplateObject(strClass,m_objMainFrameClass);
				objPlotter.m_objIndicatorConfigListVector.add(objIndicator);
				GeneralConfigFrameInterface objIndicatorConfigFrame =  (GeneralConfigFrameInterface)objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size() -1);
				String strIndicatorClassName=objIndicatorConfigFrame.getIndicatorClassName();
				GeneralConfigFrameClass objGeneralFrameObject = new GeneralConfigFrameClass();
				objGeneralFrameObject.m_objIndicator = objIndicatorConfigFrame;
				objGeneralFrameObject.m_objPlotter = objPlotter;
				// The config record gets a copy of the indicator list as it stands after this
				// indicator was added.
				objGeneralFrameObject.m_objIndicatorConfigListVector = (Vector) objPlotter.m_objIndicatorConfigListVector.clone();
				objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strIndicatorClassName, objGeneralFrameObject);
				
				if(objIndicatorConfigFrame instanceof Indicator){
					((Indicator)objIndicatorConfigFrame).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
				}
			} 
			catch (Exception e) {
				// A failed indicator is reported and loading continues with the next entry.
				e.printStackTrace();
			}
		}
		// Ends by rebuilding the stroke and repainting with the loaded width and dash values.
		setIndicatorStroke(objPlotter);
	}

	@Override
	public void setGeneralConfigPanel(Plotter objPlotter) {
		m_objPlotter = objPlotter;	
	}

	/**
	 * Replaces width and dash pattern, rebuilds the stroke and repaints at once, so a plotter must
	 * be set.
	 */
	@Override
	public void setWidthAndStyle(float nWidth, float[] nDashPattern) {
		m_nLineWidth = nWidth;
		m_objDashPattern = nDashPattern;
		m_objLineStyle = new BasicStroke(m_nLineWidth,
				BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,
				10F, m_objDashPattern, 0);
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();
	}

	@Override
	public float getWidth() {		
		return m_nLineWidth;
	}

	@Override
	public float[] getDashPattern() {
		return m_objDashPattern;
	}

	@Override
	public String getIndicatorClassName() {
		return "AverageTrueRange";
	}

	@Override
	public void setPeriod(float[] nPeriod, int nParameterNumber) {
		m_nAverageTrueRangePeriod = (int)nPeriod[0];
		for(int nIndex = 0; nIndex < m_objPlotter.m_objIndicatorConfigListVector.size(); nIndex++){
    		m_objPlotter.m_objIndicatorConfigListVector.get(nIndex).setComputeFlag(true);
    	}
		Vector objVector = new Vector();
		m_bSaveVector = true;
		objVector=computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),m_nAverageTrueRangePeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
		m_objPlotter.getDataToPlot(objVector);
		m_objPlotter.start();
	}

	/**
	 * Slot 0 is the uptrend color and slot 1 the downtrend color.
	 */
	@Override
	public void setColor(Color[] ObjArrayColor, int nParameterNumber) {
		m_objUpTrendColor = ObjArrayColor[0];
		m_objDownTrendColor = ObjArrayColor[1];
		m_objPlotter.start();		
	}

	@Override
	public int getChartType(){
		return m_nChartTemplateType;
	}

	@Override
	public int getYAxisData() {
		return m_nYAxisData;
	}

	/**
	 * nType 0 changes the chart type and refreshes the config frame and the axis range. nType 1
	 * adds the price indicator stored under nValue, where 0 means none. nType 9 sets the point
	 * size to 2*nValue+2, so a value of 3 gives 8.
	 */
	@Override
	public void setMethodType(int nValue, int nType) {
		
		if(nType == 0){
			m_nChartTemplateType = GeneralMethods.setChartType(nValue);
			GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(),getIndicatorClassName(),m_objPlotter, this);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}
		else if(nType == 1){
			if(nValue == 0){
				return ;
			}else
			m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nValue))),m_objPlotter);
		}else if(nType == 9){
			m_nPointChartSize = (nValue + nValue + 2);
			m_objPlotter.start();
		}
		
	}

	@Override
	public String getComponentsList() {
	
		// The combo choice index comes from GeneralMethods.getChartTypeIndex, which maps the
		// stored chart type to a position in this list.
		String strComboValues="Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		int nChartTypeIndex=GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		// Re-reads the saved default flag, so the frame shows the value now stored in the
		// properties.
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"SetDefault",String.valueOf(false))).booleanValue();
		String strPriceIndicator="";
		
		for(int nIndex=0;nIndex<m_objMainFrameClass.m_objPriceIndicatorHash.size();nIndex++){
			strPriceIndicator+=String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nIndex)))+"~";
		}
		String strConfigString=	GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);
		// Builds "#|"-separated control descriptors after the style section: a period label and
		// field carrying the current period and Integer.MAX_VALUE, a chart type label and combo,
		// and a price indicator label and combo with selection 0.
		strConfigString+="#|"+5001+"|"+
		m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|"+ 5003 +"|"+"1"+"|"+
		"0"+"|"+m_nAverageTrueRangePeriod+"|"+ "1" + "|" +Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]
		+"#|"+5001+"|"+
		m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+  "#|"+ 5004 +"|"+"0"+"|"+"0"+"|"+strComboValues+"|"+String.valueOf(nChartTypeIndex) +
		"#|"+5001+"|"+
		m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+  "#|"+ 5004 +"|"+"3"+"|"+"1"+"|"+strPriceIndicator+"|"+0;
		return strConfigString;
	}

	@Override
	public void deleteIndicator() {
		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
	}

	/**
	 * Fills only the first two slots of the five-slot array and returns the same array each time.
	 */
	@Override
	public Color[] getIndicatorsColor() {
		
		m_objColor[0]=m_objUpTrendColor;
		m_objColor[1]=m_objDownTrendColor;
		return m_objColor;
	}

	@Override
	public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objIndicator) {
	}

	/**
	 * Adds a horizontal line at value 0 to this plotter and registers it with the plotter's own
	 * indicator list, not a copy.
	 */
	@Override
	public void createHorizontalLine() {
		HorizontalLine objHorizontalLine = new HorizontalLine(m_objMainFrameClass);
		objHorizontalLine.setHorizontalLinePriceValue(0);
		m_objPlotter.m_objIndicatorConfigListVector.addElement(objHorizontalLine);
		GeneralConfigFrameClass objGeneralFrameObject = new GeneralConfigFrameClass();
		objGeneralFrameObject.m_objIndicator = objHorizontalLine;
		objGeneralFrameObject.m_objPlotter = m_objPlotter;
		objGeneralFrameObject.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
		m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("HorizontalLine", objGeneralFrameObject);
	}

	@Override
	public Vector getIndicatorVector() {
		return m_objDataValue;
	}

	@Override
	public void setIndicatorName(String strIndicatorName) {
	}

	@Override
	public Vector getNewPlotterIndicatorVector() {
		return m_objDataValue;
	}
	
	@Override
	public void computeCoordinates(Graphics objDrawingGraphics, Vector objPlotVector, int nWidth,
	    		int nHeight, int nFirstTick, int nLastTick, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objTicks) {
	}

	  @Override
	  public void setIndicatorMaxMinValue(float nMin, float nMax) {
	  }
	  
	  @Override
	  public float getIndicatorMax(){
		  return 0F;
	  }
	  
	  @Override
	  public float getIndicatorMin(){
		  return 0F;
	  }

	/**
	 * nIndex must be between 1 and the list size, because entry nIndex-1 is read.
	 */
	@Override
    public float getNearestLocation(int nIndex, float nValue) {
		// The index is shifted down by one before lookup, so a caller's nIndex maps to entry nIndex-1.
		return ((float[])m_objDataValue.get(nIndex-1))[0];
	}

	@Override
	public String[] getOperandNamesList() {
	
			return new String[]{toString()};
	}

	@Override
	public int[] getOperandDataIndexsList() {
		 
		return new int[]{0};
	}

	/**
	 * Out-of-range indexes return the placeholder; each entry holds one float, so nDataIndex must
	 * be 0.
	 */
	@Override
	public float getValue(int nIndex, int nDataIndex) {
		
		if(nIndex < 0 || nIndex > m_objDataValue.size()-1){
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
		return ((float[])m_objDataValue.elementAt(nIndex))[nDataIndex];
	}
	
	@Override
	public int getCount() {
		
		return 0;
	}
	
	@Override
	public String getIndicatorName()
	{
		return toString();
	}

	@Override
	public float getValue(int nIndex, int nDataIndex, int nStartIndex,int nVisibleCount) {
		
		// nIndex and nDataIndex are added to give the position in the value list. Any position outside
		// the list returns the 1e-11 placeholder.
		if(nIndex >= 0 && (nDataIndex+ nIndex) <= m_objDataValue.size() -1 ){
			// nVisibleCount indexes into a single-element array, so only 0 reads a value.
			return ((float[])m_objDataValue.get(nDataIndex+nIndex))[nVisibleCount];
		}
		return  ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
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
	
		// Exposes the single period as a one-element array, matching what setPeriod reads back.
		float[] fPeriodArray=new float[1];
		fPeriodArray[0]=m_nAverageTrueRangePeriod;
		return fPeriodArray;
	}

	@Override
	public void setCheckFlag(boolean bCheck,int nIndex) {
		// 100 marks a change of the default settings
		if(nIndex==100 ){
   		    m_bDefaultValues=bCheck;
   		    String[] strArrayName={"Uptrend Color","Downtrend Color","Width","Dash0","Dash1",
   					"Period","Indicator Type","Chart Type","SetDefault","Point Size"};
   			Object[] objectArraykey={m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],
   					m_objDashPattern[1],m_nAverageTrueRangePeriod,m_nAverageTrueRangeType,m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize};
   			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strArrayName, objectArraykey, toString());	 
   	}
	}

	/**
	 * Returns the same flag whatever nIndex is.
	 */
	@Override
	public boolean getCheckFlag(int nIndex) {
		
		return m_bDefaultValues;
	}
	
	@Override
	public int getChartTemplateType() {
	
		return m_nChartTemplateType;
	}
	
	@Override
	public void setPreviousChartTemplateType(int nChartTemplateType){
		
	}
	
	@Override
    public int getPreviousChartTemplateType(){
	
		return 0;
	}

	@Override
	public float getValueForPivotpointIntraDay(int nHigh , int nLow) {
		return 0;
	}
	
	/**
	 * Joins the price indicator names for keys "0" up to size-1, each followed by "~", in the same
	 * way as getComponentsList.
	 */
	@Override
    public String getIndicatorString() {
	    
		String strTemp="";
		
		for(int nIndex=0;nIndex<m_objMainFrameClass.m_objPriceIndicatorHash.size();nIndex++){
			strTemp+=String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nIndex)))+"~";
		}
		
		return strTemp;
    }
}
