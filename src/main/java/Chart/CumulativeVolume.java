/*
 * Builds and draws a volume series for one plotter pane from the frame's tick data. Its colors,
 * stroke and chart type come from the shared properties or from a saved template string.
 * computeCoordinates fills m_objDataVector only while it is empty, computeLastTick replaces or
 * appends the newest entry on ticker-plant charts, and draw hands that vector to ChartGenerator.
 * Each entry is a two-float array holding volume at index 0 and last traded price at index 1.
 * Popup and config-panel changes come back through actionPerformed, setMethodType, setColor and
 * setWidthAndStyle, which use m_objPlotter, assigned here only in showPopMenu and
 * setGeneralConfigPanel.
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
 * Many interface members below are empty or return 0 or null; only the volume series, styling,
 * menu and template methods carry behaviour.
 */
class CumulativeVolume implements Indicator,ActionListener,GeneralConfigFrameInterface{

	/**
	 * Point size passed to generateChart; setMethodType with methodType 9 sets it to 2*value+2.
	 */
	private	int m_nPointChartSize;
	private BasicStroke m_objLineStyle;
	private float m_nLineWidth;
	/**
	 * m_nYAxisData is fixed at 11 by both initialising paths and is passed unchanged to
	 * generateChart and getYAxisData.
	 */
	private int	m_nChartTemplateType,m_nYAxisData;
	private Color m_objUpTrendColor, m_objDownTrendColor;
	/**
	 * Each element is a float[2] of {volume, last price}; computeCoordinates replaces this empty
	 * vector on its first build.
	 */
	private Vector<float []>   m_objDataVector = new Vector<float []>(0);
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private Plotter m_objPlotter;
	private ChartGenerator m_objChartGenerator;
	private float[] m_objDashPattern;
	private boolean m_bDefaultValues;
	private TGraph m_objMainFrameClass;
	/**
	 * Shared array returned by getIndicatorsColor; only slots 0 and 1 are filled, and callers all
	 * receive the same instance.
	 */
	private Color[]  m_objColor = new Color[5];

	/**
	 * Reflection-based template loading (newInstance) needs this constructor; loadTemplateObject
	 * must then set the frame, generator, colors and stroke before anything draws or configures.
	 */
	public CumulativeVolume()
	{

	}
	
	public CumulativeVolume(TGraph objMainFrameClass){

		m_objMainFrameClass = objMainFrameClass; 
		// Properties are loaded before the reads below, which all use keys of the form
		// toString()+"_"+name, e.g. "CumulativeVolume_Width".
		m_objMainFrameClass.loadProperties();
		m_nYAxisData = 11;		
		m_objChartGenerator=new ChartGenerator(m_objMainFrameClass);
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,this.toString() + "_" + "Uptrend Color", String.valueOf(ChartConstants.UPTREND_COLOR)); 
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,this.toString() + "_" + "Downtrend Color", String.valueOf(ChartConstants.DOWNTREND_COLOR));
		
		m_objDashPattern = new float[2] ;
		m_objDashPattern[0]   = Float.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Dash0",String.valueOf(1.0F))) ;
		m_objDashPattern[1]   = Float.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Dash1",String.valueOf(1.0F))) ;
		m_nLineWidth  = Float.valueOf(TGraph.m_objProperties.getProperty( this.toString() + "_" + "Width",String.valueOf(0.7F))); 	
		// With no stored values this is a 0.7-wide stroke with dash pattern {1,1}, square caps,
		// miter joins and miter limit 10.
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,10.0F, m_objDashPattern,0.0F);
		m_nChartTemplateType=  Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Chart Type",String.valueOf(2)));
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString()+"_"+"SetDefault",String.valueOf(false)));
		m_nPointChartSize  = Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Point Size",String.valueOf(0))); 	
		// Needs m_objMainFrameClass already set, since the menu variant depends on its chart type
		// and web flag.
		createPopUpMenu();

	}

	/**
	 * Builds an AWT menu or, when the web flag is set, a Swing one; ticker-plant and custom-index
	 * charts also get the add, delete and hide entries. Each call makes a new menu object.
	 */
	private void createPopUpMenu(){

		if((m_objMainFrameClass.m_nChartType==ChartConstants.TICKERPLANTCHARTTYPE) || (m_objMainFrameClass.m_nChartType==ChartConstants.CUSTOMINDEXCHARTTYPE)){

			if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents){
				m_objPopupMenu = new IndicatorPopupMenu();
				m_objPopupMenu.initialize("ConfigureCumulativeVolume","Add Studies/Indicators",  "DeleteAllIndicators", "DeleteAllTools",null,null,"HideShowOnOff",this,m_objMainFrameClass);
			}else{
				m_objJPopupMenu = new IndicatorJPopupMenu();
				m_objJPopupMenu.initialize("ConfigureCumulativeVolume","Add Studies/Indicators",  "DeleteAllIndicators", "DeleteAllTools",null,null,"HideShowOnOff",this,m_objMainFrameClass);
			}

		}else{
			if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents){
				m_objPopupMenu = new IndicatorPopupMenu();
				m_objPopupMenu.initialize("ConfigureCumulativeVolume", null, null, null, null,null,null,this,m_objMainFrameClass);  
			}else{
				m_objJPopupMenu = new IndicatorJPopupMenu();
				m_objJPopupMenu.initialize("ConfigureCumulativeVolume", null, null, null, null,null,null,this,m_objMainFrameClass);
			}
		}
	}

	public synchronized void setLTPMin(float rMin){
	}

	public synchronized void setLTPMax(float rMax){
	}

	/**
	 * Returns 0 just like getPeriod.
	 */
	public synchronized int gePeriod(){
		return 0;
	}
	
	public synchronized int getType(){
		return 0;
	}

	/**
	 * Field order here matches loadTemplateObject: class name, up color, down color, chart type,
	 * height percent, width, dash0, dash1, hide flag, point size. Split on '#', "@" is the first
	 * token and the rest is the pipe list. StringTokenizer skips the empty field before the
	 * leading '|', so the class name is the token the loader discards.
	 */
	public String saveConfigurationString(){

		String strConfigurationString="";
		String nUpTrendColor=GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String nDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String strchartType   = String.valueOf(m_nChartTemplateType);
		String strwidth   = String.valueOf(m_nLineWidth);
		String strdash0   = String.valueOf(m_objDashPattern[0]);
		String strdash1   = String.valueOf(m_objDashPattern[1]);
		// Plotter height as a percentage of the center panel, e.g. 150 px in a 600 px panel gives
		// "25.0"; m_objPlotter must already be set.
		String strputheight = String.valueOf((float)m_objPlotter.getHeight()/(float)m_objMainFrameClass.m_objCenterPanel.getHeight()*100);

		strConfigurationString ="@#|"+this.getClass().getName()+"|"+nUpTrendColor+"|"+nDownTrendColor+"|"+strchartType+"|"+strputheight+"|"+strwidth+"|"+strdash0+"|"+strdash1+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPointChartSize;

		return strConfigurationString;
	}

	/**
	 * This string prefixes every property key read or written, so changing it changes which stored
	 * settings are found.
	 */
	public synchronized String toString(){		
		return "CumulativeVolume";
	}

	/**
	 * Only data is used; when the vector already has entries it is returned unchanged, so a
	 * rebuild first needs clearAllVector.
	 */
	public synchronized Vector computeCoordinates(Vector<Tick> data, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx,float nPy)
	{
			
		if((m_objDataVector.isEmpty())||(m_objDataVector==null)){
					
			m_objDataVector.clear(); 
			m_objDataVector= null;
			// Capacity is 1.2 times the tick count and the increment 0.2 times it, e.g. 100 ticks
			// give 120 and 20. With 2 ticks the increment rounds to 0, and Vector then doubles on
			// growth.
			m_objDataVector=new Vector<float []>(Math.round(((data.size())*1.2f)),Math.round(((data.size())*.2f)));
					
						for(int i=0; i<data.size(); i++){

							Tick objTickData = data.elementAt(i);

							// For daily charts, each entry keeps the running
							// total; otherwise it holds the per-tick difference.
							if(m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.DAILY_CHART){
								m_objDataVector.add(new float[]{objTickData.m_nCumulativeVol,objTickData.m_nLTP});
							}else{
								// The first tick has no predecessor, so its cumulative value is
								// stored as is.
								if(i == 0){
									m_objDataVector.add(new float[]{objTickData.m_nCumulativeVol,objTickData.m_nLTP});
								}else{
									Tick objTempTickData = data.elementAt(i-1);
									// E.g. previous 5000 and current 5200 store 200. An unchanged
									// total (difference 0) or a drop, such as 300 after 5200,
									// stores the current cumulative value (300) instead of the
									// difference.
									long nVolume = objTickData.m_nCumulativeVol - objTempTickData.m_nCumulativeVol;
									if(nVolume<= 0){
										nVolume = objTickData.m_nCumulativeVol;
									}
									m_objDataVector.add(new float[]{nVolume,objTickData.m_nLTP});
								}
							}								
						}
			}
				// The field itself is returned, so callers share the live vector.
				return m_objDataVector;		
	}

	public void draw(Graphics g, Vector objData,int nWidth,int nHeight,int nStartIndex,int nEndIndex, int nPeriod, float nPx, float nPy,int nNotHighlighted)
	{	
		// Uses the stored vector rather than objData, and the plotter's global max and min, so
		// m_objPlotter must be set before drawing.
		m_objChartGenerator.generateChart(g, m_objDataVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objUpTrendColor, m_objDownTrendColor,false,m_objLineStyle,m_nPointChartSize);

	}

	/**
	 * The menu is rebuilt on every call, and the plotter that was clicked becomes m_objPlotter for
	 * later configuration calls.
	 */
	public void showPopMenu(MouseEvent e,Plotter objPlotter){
		createPopUpMenu();
		if(m_objPopupMenu != null ){
			// An AWT PopupMenu must belong to a component before show, so it is added to the
			// plotter only when it has no parent yet.
			if( null == m_objPopupMenu.getParent() ){
				objPlotter.add(m_objPopupMenu); 
			}
			m_objPopupMenu.show(objPlotter,e.getX(),e.getY());
			m_objPlotter = objPlotter;
		}else{
			m_objJPopupMenu.show(objPlotter,e.getX(),e.getY());
			m_objPlotter = objPlotter;
		}
	}

	public void setChartTemplateType(int nChartTemplateType){	
		m_nChartTemplateType = nChartTemplateType;
	}

	/**
	 * The configure command also opens the frame; every command, including that one, is then
	 * passed to setPopUpAction.
	 */
	public void actionPerformed(ActionEvent e) {
	
		if(e.getActionCommand().equals("ConfigureCumulativeVolume")){
			GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);
		}
		GeneralMethods.setPopUpAction("ConfigureCumulativeVolume",m_objMainFrameClass, m_objPlotter,this,e);
	}

	public synchronized int getPeriod(){
		return 0;
	}
	
	public String valueAt(int nIndex,int nStartIndex,int nBarCount){
		  
		  String strData="";
		  
		  // nIndex is used as a data index and must lie within the visible width and the
		  // frame's tick count; otherwise an empty string is returned.
		  if(  (nIndex >= 0) && (nIndex < nBarCount)   && (nIndex <m_objMainFrameClass.m_objData.size())  ){
					
					// The cast to long drops any fraction, so 1234.0 is shown as "1234".
					long rMaxData= (long)m_objDataVector.get(nIndex)[0];
					strData=m_objMainFrameClass.getStringToCorrespondingKey("Cumulative Volume")+":"+rMaxData;
		  }				
		  return strData;
	}
	
	/**
	 * Expects '#' sections: a flag, this indicator's pipe fields, then any number of attached tool
	 * or indicator sections. The class name and two colors are required. Later fields are optional
	 * and read in order, but once a width is present dash0 and dash1 must follow it.
	 */
	public void loadTemplateObject(String StrObject,TGraph objMainWindow){

		m_objMainFrameClass = objMainWindow;
		m_nYAxisData = 11;
		m_objChartGenerator=new ChartGenerator(m_objMainFrameClass);

		StringTokenizer st=new StringTokenizer(StrObject,"#");
		String strChartData=st.nextToken();

		String indicatorData = st.nextToken();
		StringTokenizer indicatorStrToken = new StringTokenizer(indicatorData,"|");
		indicatorStrToken.nextToken();

		String nUpTrendColor=indicatorStrToken.nextToken();
		String nDownTrendColor=indicatorStrToken.nextToken();

		m_objUpTrendColor=GeneralMethods.getColorFromString(nUpTrendColor);
		m_objDownTrendColor=GeneralMethods.getColorFromString(nDownTrendColor);

		if(indicatorStrToken.hasMoreTokens()){
			m_nChartTemplateType   = Integer.parseInt(indicatorStrToken.nextToken());
		}else{
			// When there is no chart-type field, the series is drawn as a histogram.
			m_nChartTemplateType   = ChartConstants.HISTOGRAM_CHART;
		}
		// A solid 1.0 stroke is kept unless width and dashes are present; without them
		// m_objDashPattern stays unset.
		m_objLineStyle = new BasicStroke(1.0F);
		// A missing height field passes -1 to addPlotter.
		float rInputHeight = -1;
		if(indicatorStrToken.hasMoreTokens()){
			rInputHeight = Float.parseFloat(indicatorStrToken.nextToken());
		
		}
		if(indicatorStrToken.hasMoreTokens()){
			m_nLineWidth   = Float.parseFloat(indicatorStrToken.nextToken());
			m_objDashPattern   = new float[2] ;
			m_objDashPattern[0]   = Float.parseFloat(indicatorStrToken.nextToken());
			m_objDashPattern[1]   = Float.parseFloat(indicatorStrToken.nextToken());

			m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0F,m_objDashPattern,0.0F);
		}	

		createPopUpMenu();

		m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
		// The indicator is registered first; the last element of m_objNewPlotterVector is then
		// taken as the plotter just added.
		m_objMainFrameClass.addPlotter(this,rInputHeight);  

		Plotter objTemplatePlotter = (Plotter)m_objMainFrameClass.m_objNewPlotterVector.lastElement();

		objTemplatePlotter.setConfigFrame(this);

		// The hide flag is applied to that new plotter, so it can only be read after addPlotter.
		if(indicatorStrToken.hasMoreTokens()){
			objTemplatePlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(indicatorStrToken.nextToken()));
		}
		
		if(indicatorStrToken.hasMoreTokens()){
			m_nPointChartSize   = Integer.parseInt(indicatorStrToken.nextToken());
		}

		// Each remaining section starts with a numeric type field followed by a class name in
		// package Chart.
		while(st.hasMoreTokens()){

			String strIndicatorData = st.nextToken();

			StringTokenizer objTokenizer = new StringTokenizer(strIndicatorData,"|");

			int type = Integer.parseInt(objTokenizer.nextToken());

			// type 3 marks a drawing tool, anything else a sub-indicator
			if(type==3){

				// Tools are loaded only when the first section is exactly "true"; otherwise tool
				// sections are skipped.
				if(strChartData.equals("true")){

					String strToolName = objTokenizer.nextToken();

					try{

						Class ObjClass = Class.forName("Chart."+ strToolName);
						Tools objTools =(Tools)ObjClass.newInstance();
						objTools.loadTemplateObject(strIndicatorData,m_objMainFrameClass);
						objTemplatePlotter.m_objToolsTickListVector.addElement(objTools);
					}catch(Exception e){
						// A failing tool is printed and skipped, and the loop continues with the
						// next section.
						e.printStackTrace();
					}
				}

			}else{

				String strIndicatorName = objTokenizer.nextToken();

				try{
					Class ObjClass = Class.forName("Chart."+ strIndicatorName);
					Indicator objIndicator =(Indicator)ObjClass.newInstance();
					objIndicator.loadTemplateObject(strIndicatorData,m_objMainFrameClass);

					objTemplatePlotter.m_objIndicatorConfigListVector.add(objIndicator);

					// The entry just added is read back and cast; if it does not implement
					// GeneralConfigFrameInterface, the catch below skips it.
					GeneralConfigFrameInterface objGeneralConfigFrameInterface =(GeneralConfigFrameInterface)objTemplatePlotter.m_objIndicatorConfigListVector.elementAt(objTemplatePlotter.m_objIndicatorConfigListVector.size()-1) ;
					String strClassName=objGeneralConfigFrameInterface.getIndicatorClassName();

					GeneralConfigFrameClass objGeneralConfigFrameClass =new GeneralConfigFrameClass();
					objGeneralConfigFrameClass.m_objIndicator=objGeneralConfigFrameInterface;
					objGeneralConfigFrameClass.m_objPlotter=objTemplatePlotter;
					// A snapshot of the list at this point; indicators loaded later are not in
					// this clone.
					objGeneralConfigFrameClass.m_objIndicatorConfigListVector=(Vector)objTemplatePlotter.m_objIndicatorConfigListVector.clone();
					objTemplatePlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strClassName,objGeneralConfigFrameClass);

					if(objGeneralConfigFrameInterface instanceof Indicator){
						((Indicator)objGeneralConfigFrameInterface).createSupportIndicators(objTemplatePlotter.m_objGeneralizeConfigFrame);
					}	

				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}

	}

	public void setIndicatorStroke(Plotter objPlotter){
	
		 // Only the stroke changes to a solid 0.7 line; m_nLineWidth and m_objDashPattern keep
		 // their old values, and those are what saving writes.
		 m_objLineStyle = new BasicStroke(0.7F);	
		 objPlotter.setCheckRepaint(1);
		 objPlotter.repaint();
	}

	public void setGeneralConfigPanel(Plotter plotter){
		
		m_objPlotter = plotter;
	}

	public void setWidthAndStyle(float selectdwidth,float[] selectdstyle){

		m_nLineWidth = selectdwidth;

		// The caller's array is kept by reference, so later changes to it alter the saved pattern.
		m_objDashPattern   = selectdstyle; 
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,10.0F, selectdstyle,0.0F);	
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();
	}

	public float getWidth(){
		return m_nLineWidth;
	}

	public float[] getDashPattern(){
		return m_objDashPattern;
	}

	public void setPeriod(float[] period,int graphNo) {
		
	}

	public void setColor(Color[] color,int graphNo) {

		// Needs at least two colors, up then down; graphNo is not used.
		m_objUpTrendColor = color[0];
		m_objDownTrendColor = color[1];
		m_objPlotter.start();
	}

	/**
	 * methodType 0 sets the chart type and replots; 1 adds the price indicator keyed by
	 * String.valueOf(value), with 0 ignored; 9 sets point size, e.g. value 3 gives 8. Any other
	 * methodType does nothing.
	 */
	public void setMethodType(int value, int methodType) {

		if(methodType == 0){
			m_nChartTemplateType = GeneralMethods.setChartType(value);
			GeneralMethods.setConfigFrame(m_objMainFrameClass, this.getIndicatorClassName(),this.getIndicatorClassName(), m_objPlotter, this);
			m_objPlotter.getDataToPlot(m_objPlotter.m_objDataVector);
			m_objPlotter.start();

		}else if(methodType == 1){
			if (value==0) {
				return;
			}
			String strIndicatorString=String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(value)));

			m_objMainFrameClass.createIndicator(strIndicatorString,m_objPlotter);

		}else if(methodType == 9) {
			
			m_nPointChartSize=(value+value)+2;
			m_objPlotter.start();
			
		}
	}

	public String getComponentsList(){

		// Index of the current chart type within the six names listed next, sent as the selected
		// entry.
		int type= GeneralMethods.getChartTypeIndex(m_nChartTemplateType);

		String strChartTypeArray="Line"+"~"+"Histogram"+"~"+"Mountain"+"~"+"Points"+"~"+"Invisible"+"~"+"Histogram Line";	

		// SetDefault is re-read from the properties so the panel shows the stored flag.
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString()+"_"+"SetDefault",String.valueOf(false)));
		String strIndicatorsArray = "";

		// Keys are assumed to be "0" to size-1; a missing key adds the text "null", since
		// String.valueOf gives that for a null object.
		for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {

			strIndicatorsArray  =strIndicatorsArray+ String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
		}

		String strDataToSendToConfigPanel = GeneralMethods.styleWidthHideAndShow( m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);

		// Appends a label segment and a selector segment holding the chart-type names and the
		// current index, each segment starting with "#|".
		strDataToSendToConfigPanel = strDataToSendToConfigPanel +"#|"+ 5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+ 5004+"|"+0+"|"+0+"|"+strChartTypeArray+"|"+String.valueOf(type);

		// Same chart-type condition as the extra popup entries.
		if ((m_objMainFrameClass.m_nChartType==ChartConstants.TICKERPLANTCHARTTYPE) ||(m_objMainFrameClass.m_nChartType==ChartConstants.CUSTOMINDEXCHARTTYPE ))  {
			strDataToSendToConfigPanel = strDataToSendToConfigPanel +"#|"+ 5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+"#|"+ 5004+"|"+3+"|"+1+"|"+strIndicatorsArray+"|"+ 0;    
		}

		return strDataToSendToConfigPanel;

	}

	public synchronized void deleteIndicator(){
		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
	}

	public Color[] getIndicatorsColor(){
		 
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		
		return m_objColor;
	}

	public int getChartType(){
		return m_nChartTemplateType;
	}

	public int getYAxisData(){
		return m_nYAxisData;
	}
	
	public String getIndicatorClassName(){
		return "CumulativeVolume";
	}

	public void setIndicatorName(String strIndicator){
		
	}
	public void setStudiesUsed(Plotter objplotterName,GeneralConfigFrameInterface objGeneralConfigFrameInterface){
		
	}

	/**
	 * Only ticker-plant charts update here; the same difference rule as computeCoordinates
	 * applies, and a daily chart or k 0 keeps the cumulative value.
	 */
	public void computeLastTick(Vector<Tick> data){
		
		if(data.size()<=0)
			return;
			
			if(m_objMainFrameClass.m_nChartType==ChartConstants.TICKERPLANTCHARTTYPE){
				
				if(data.size()<=0)
					return;
				
				int k=data.size()-1;
				
				// Equal sizes mean the last tick changed in place, so its entry is replaced. E.g.
				// 10 ticks and 10 entries: entry 9 is removed and rebuilt, while 11 ticks and 10
				// entries append entry 10.
				if(data.size() == m_objDataVector.size()){
					
					m_objDataVector.remove(m_objDataVector.size() - 1);	
				}
				Tick objTickData = data.elementAt(k);
				if(m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.DAILY_CHART || k == 0){
					m_objDataVector.add(new float[]{objTickData.m_nCumulativeVol,objTickData.m_nLTP});
				}else{
					
					Tick objTempTickData = data.elementAt(k-1);
					long nVolume = objTickData.m_nCumulativeVol - objTempTickData.m_nCumulativeVol;
					if(nVolume<= 0){
						nVolume = objTickData.m_nCumulativeVol;
					}
					m_objDataVector.add(new float[]{nVolume,objTickData.m_nLTP});
				}	
			}
	}
	
	
  public void createHorizontalLine(){ 
   }
	
	/**
	 * Returns the volume column; nValue is not used.
	 */
	public float getNearestLocation(int nIndex,float nValue){  
		   // nIndex is 1-based; nIndex 0 throws.
		   return m_objDataVector.get(nIndex-1)[0];
	}

	public String[] getOperandNamesList(){
		 String[] strOperandList={this.toString()};  
		 return strOperandList;
	 }
	
	public int[] getOperandDataIndexsList(){
	   
		 // Data index 0 is the volume column, matching the one operand name above.
		 int[] nOperandList={0}; 
		 return nOperandList;
	 }

	/**
	 * Column 0 is volume and 1 last price; an index outside the vector gives the default Y value,
	 * and any other column throws.
	 */
	public float getValue(int nIndex, int nColumn){	
	
		  if( (nIndex>= 0) && (nIndex <=  m_objDataVector.size()-1) ){
			  return m_objDataVector.elementAt(nIndex)[nColumn];
		  }	 
		  return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	  }
	
	/**
	 * Returns 0 whatever the vector holds.
	 */
	public int getCount(){
	  return 0;
	}
	
	public String getIndicatorName(){
	  return this.toString();
	}
	
    public float GetValue(int  nIndex ,int  nColumn,int nFrom,int nTo){
    	
    // nIndex is relative to nFrom; subList throws if nFrom or nTo fall outside the vector.
    if( (nIndex>= 0) && (nIndex <  nTo)  && (nIndex < (m_objDataVector.subList(nFrom,nTo)).size())){
    	  // Returns the raw float, while the lower-case four-argument getValue rounds it.
    	  return (m_objDataVector.subList(nFrom,nTo)).get(nIndex)[nColumn];
    	}    	
      return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;  
    } 
    
    public GeneralConfigFrameInterface getMainIndicator(){
		  return this;
      }
    
	/**
	 * This and getNewPlotterIndicatorVector both return the live vector.
	 */
	public Vector getIndicatorVector(){
		  return m_objDataVector;
	  }  
	
	public Vector getNewPlotterIndicatorVector(){
		 return m_objDataVector;
	  }
	  
	public void clearAllVector(){
	   	
	     // Emptying the vector makes the next computeCoordinates rebuild it from the tick data.
	     m_objDataVector.clear();
	  }
	
	public float[] getPeriodArray(){
		return null;
	}	
	
	public void setCheckFlag(boolean val,int componentNo){
			
			 // Only component 100 acts: it writes the eight current settings under the keys the
			 // constructor reads, prefixed with toString().
			 if (componentNo==100) {
					m_bDefaultValues = val;
					String[] strHashKeyArray = {"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Chart Type", "SetDefault","Point Size"};
					Object[] strHashValueArray = {m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize};
					GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strHashKeyArray, strHashValueArray, this.toString());
				}
	}
	
	public boolean getCheckFlag(int componentNo){
		// componentNo is ignored; the flag last set or read is returned.
		return m_bDefaultValues;
	}
	
	public int getChartTemplateType(){
		return m_nChartTemplateType;
	}
	
		public void setPreviousChartTemplateType(int type){	
		
	}
			
	public int getPreviousChartTemplateType(){
		return 0;	
	}
			
	public void computeCoordinates(Graphics g, Vector objData,int nWidth,int nHeight,int nStartIndex,int nEndIndex, int nPeriod, float nPx, float nPy,int nType, Vector<Tick> data ){

	}
			
	public String[] getArray(int arrayindex) {
		return null;		
	}
	
	public void setIndicatorMaxMinValue(float minValue, float maxValue){
		
	}
	
	public float getIndicatorMax(){
		return 0;
	}
	
	public float getIndicatorMin(){
		return 0;
	}
	
	public void setComputeFlag(boolean flag){
		
	}

	public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame){
		
	}

	public float getValue(int nIndex, int nColumn,int nFrom, int nTo) {

		// nIndex is offset by nFrom, e.g. nFrom 10 and nIndex 3 read element 13; only nFrom+nIndex
		// is checked against the vector size.
		if( (nIndex >= 0) && (nIndex < nTo)   && ((nFrom+nIndex) < m_objDataVector.size()) )
		{
			// The value is rounded, e.g. 1234.6 gives 1235.0.
			return (float)Math.round(m_objDataVector.elementAt(nFrom+nIndex)[nColumn]);
		}		
		
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}
	 public float getValueForPivotpointIntraDay(int cnt, int idx)
	   {
		  return 0;
	   }
		public String getIndicatorString(){
			
			String strIndicatorsArray = "";
			
			// Same "~"-terminated list that getComponentsList builds, keyed "0" to size-1.
			for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {

				strIndicatorsArray  =strIndicatorsArray+ String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";

			}
			return strIndicatorsArray;
			
		}



}
