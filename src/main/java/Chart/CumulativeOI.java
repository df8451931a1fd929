/*
 * Plots each tick's cumulative open interest in its own plotter panel. Style settings come either
 * from the grapher's properties, in the constructor, or from a saved template string in
 * loadTemplateObject, and saveConfigurationString writes that same string back. computeCoordinates
 * fills the cached pair list once, computeLastTick keeps its last entry current as ticks arrive,
 * and draw passes the list to ChartGenerator. The plotter is only known after showPopMenu or
 * setGeneralConfigPanel has run, and most drawing, saving and setter methods use it.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

class CumulativeOI implements Indicator , ActionListener , GeneralConfigFrameInterface {
	
	/**
	 * Written as the first two colour fields of the template and handed to ChartGenerator as the
	 * up and down colours.
	 */
	private  Color m_objUpTrendColor;  
	private  Color m_objDownTrendColor;
	/**
	 * Null until showPopMenu or setGeneralConfigPanel stores the plotter this indicator draws in.
	 */
	private Plotter m_objPlotter;
	/**
	 * createPopUpMenu fills this one or the Swing menu below, depending on the grapher's web flag;
	 * showPopMenu uses this one whenever it is non-null.
	 */
	private  IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu ;
	private TGraph m_objMainFrameClass;
	/**
	 * One float[2] per tick: column 0 is the cumulative open interest, column 1 the last traded
	 * price.
	 */
	private Vector <float[]> m_objDataVector = new Vector <float[]>(0);
	/**
	 * getIndicatorsColor fills only the first two of the five slots.
	 */
	private Color[] m_objColor = new Color[5];
	private int m_nChartTemplateType;
	/**
	 * Set to 10 in both set-up paths and passed unchanged to generateChart.
	 */
	private int m_nYAxisData;
	private ChartGenerator m_objChartGenerator; 
	private BasicStroke m_objLineStyle;
	private boolean m_bDefaultValues;
	private float m_nLineWidth;
	private float[] m_objDashPattern;
	/**
	 * setMethodType type 9 sets this to 2 * index + 2.
	 */
	private int m_nPointChartSize;
	
	
	/**
	 * Leaves every field unset, so loadTemplateObject has to fill them before the object is drawn
	 * or saved.
	 */
	public CumulativeOI() {}
	
	public CumulativeOI(TGraph objGrapher) {
		
		m_objMainFrameClass = objGrapher ;
		// Properties are loaded before any of the reads below. Each key is prefixed with
		// toString(), giving keys such as "CumulativeOI_Width".
		m_objMainFrameClass.loadProperties();
		m_nYAxisData =  10;
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(objGrapher.m_objProperties, toString()+"_"+"Uptrend Color", String.valueOf(ChartConstants.UPTREND_COLOR));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(objGrapher.m_objProperties, toString()+"_"+"Downtrend Color", String.valueOf(ChartConstants.DOWNTREND_COLOR));
		m_objDashPattern = new float[2];
		// Defaults are dash 1.0/1.0, width 0.7, chart type 2 and point size 0. A stored value that
		// cannot be parsed throws NumberFormatException out of the constructor.
		m_objDashPattern[0] = (Float.valueOf(objGrapher.m_objProperties.getProperty(toString()+"_"+"Dash0", String.valueOf(1.0f)))).floatValue();
		m_objDashPattern[1] = (Float.valueOf(objGrapher.m_objProperties.getProperty(toString()+"_"+"Dash1", String.valueOf(1.0f)))).floatValue();
		m_nLineWidth = (Float.valueOf(objGrapher.m_objProperties.getProperty(toString()+"_"+ "Width", String.valueOf(0.7f)))).floatValue();
		// Square caps, mitre joins with limit 10, dash phase 0, the same stroke setWidthAndStyle
		// and loadTemplateObject build.
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
		m_nChartTemplateType = (Integer.valueOf(objGrapher.m_objProperties.getProperty(toString()+"_"+"Chart Type", String.valueOf(2)))).intValue(); 
		m_bDefaultValues = (Boolean.valueOf(objGrapher.m_objProperties.getProperty(toString()+"_"+"SetDefault", String.valueOf(false)))).booleanValue();
		m_nPointChartSize = (Integer.valueOf(objGrapher.m_objProperties.getProperty(toString()+"_"+"Point Size", String.valueOf(0)))).intValue();
		createPopUpMenu();
	}
	
	/**
	 * Ticker-plant and custom-index charts get the extra add-studies, delete and hide/show
	 * entries; other chart types get only the configure entry. Each call builds a new menu and
	 * replaces the previous one.
	 */
	private void createPopUpMenu(){
		if((m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) || (m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)){
			
			if( ! m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
			{
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("ConfigureCumulativeOI" , "Add Studies/Indicators" , "DeleteAllIndicators" , "DeleteAllTools" , null , null, "HideShowOnOff" , this , m_objMainFrameClass);
		    }
		    else{
		    	m_objJPopupMenu = new IndicatorJPopupMenu();
		    	m_objJPopupMenu.initialize("ConfigureCumulativeOI" , "Add Studies/Indicators" , "DeleteAllIndicators" , "DeleteAllTools" , null , null, "HideShowOnOff" , this , m_objMainFrameClass);
		    }
		}
		else{
			if( ! m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
			{
				m_objPopupMenu = new IndicatorPopupMenu();
				m_objPopupMenu.initialize("ConfigureCumulativeOI" , null,  null , null , null , null, null , this , m_objMainFrameClass);
			}
			else{
				m_objJPopupMenu = new IndicatorJPopupMenu();
				m_objJPopupMenu.initialize("ConfigureCumulativeOI" , null,  null , null , null , null , null, this , m_objMainFrameClass);
			}
		}
	}

	public synchronized void setLTPMin(float f){}

	public synchronized void setLTPMax(float f) {}

	

	public synchronized int gePeriod(){
		return 0 ;
	}
	
	public synchronized int getType()
	{
		return 0;
	}
	
	/**
	 * The fields come out in the order loadTemplateObject reads them: class, two colours, chart
	 * type, height, width, two dashes, hide flag, point size. It needs m_objPlotter to be set.
	 */
	public String saveConfigurationString() {

		String strConfigString = "";
		String strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String strChartType = String.valueOf(m_nChartTemplateType);
		String strWidth = String.valueOf(m_nLineWidth);
		String strDash0 = String.valueOf(m_objDashPattern[0]);
		String strDash1 = String.valueOf(m_objDashPattern[1]);
		float fHeight = (float)m_objPlotter.getHeight();
		float fCenterPanelHeight = (float)m_objMainFrameClass.m_objCenterPanel.getHeight();
		// Plotter height as a percentage of the centre panel: a 150-pixel plotter in a 600-pixel
		// panel gives "25.0", which loadTemplateObject reads back as the plotter position.
		String strHight = String.valueOf((fHeight/ fCenterPanelHeight)*100);
		
		strConfigString = "@#|" + getClass().getName() + "|" + strUpTrendColor + "|" + strDownTrendColor+ "|" + strChartType +"|" + strHight + "|" + strWidth + "|" + strDash0 + "|" + strDash1 + "|"
								+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPointChartSize;
	
		return strConfigString;
	}
	
	
	public synchronized String toString(){	
		return "CumulativeOI";
	}
	
	
	/**
	 * Builds the list only while it is empty; later calls return the cached list unchanged and
	 * ignore their arguments, so clearAllVector is needed to force a rebuild.
	 */
	public synchronized Vector computeCoordinates(Vector<Tick> vData , int nWidth , int nHeight , int nStartIndex , int nEndIndex , int nPeriod , float nPx , float nPy) {
		
		if((m_objDataVector.isEmpty()) || (m_objDataVector == null)){
			m_objDataVector.clear();
			Tick objTick = null;
			m_objDataVector = null;
			// Initial capacity is 1.2 times the tick count and growth is 0.2 times it: for 100
			// ticks, capacity 120 growing by 20. Below 3 ticks the growth rounds to 0.
			m_objDataVector = new Vector<float[]>(Math.round(vData.size() * 1.2F), Math.round(vData.size() * .2F));	
			for (int i = 0; i <vData.size() ; i++) {
				objTick = (Tick) vData.elementAt(i);
				m_objDataVector.add(new float[]{objTick.m_nCumulativeOI,objTick.m_nLTP});
			}
		}
		return m_objDataVector;
	}
	

	/**
	 * Ignores vData and draws the cached list, scaled to the plotter's global maximum and minimum.
	 */
	public void draw(Graphics g , Vector vData , int nWidth , int nHeight , int nStartIndex , int nEndIndex , int nPeriod , float nPx , float nPy , int nNotHighlighted){
		
		
		m_objChartGenerator.generateChart(g, m_objDataVector , nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy,m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,
										  0,m_nChartTemplateType, m_nYAxisData, 
										  m_objPlotter,m_objUpTrendColor,
				                          m_objDownTrendColor,false, m_objLineStyle,m_nPointChartSize);
	}
	
	public void showPopMenu(MouseEvent mouseEvt , Plotter p)
	{
		// The menu is rebuilt on every right click, so a popup made for an earlier chart type is
		// never reused.
		createPopUpMenu();
		if(m_objPopupMenu!=null)
		{
			// The AWT menu is attached to the plotter only while it has no parent, so it is not
			// added twice.
			if(null ==m_objPopupMenu.getParent() )
			{
				p.add(m_objPopupMenu);
			}
			this.m_objPopupMenu.show(p,mouseEvt.getX(),mouseEvt.getY());
		}
		else
		{
			this.m_objJPopupMenu.show(p,mouseEvt.getX(),mouseEvt.getY());
		}
		// Stored after showing, so the menu actions that follow apply to the plotter that was
		// clicked.
		m_objPlotter = p;
	}
	
	public void setChartTemplateType(int nChartTemplateType){
		m_nChartTemplateType = nChartTemplateType;	
	}
	
	
	public void actionPerformed(ActionEvent e)
	{
		// The configure command opens the config frame, then setPopUpAction runs for every
		// command, this one included.
		if((e.getActionCommand()).equals("ConfigureCumulativeOI")){
			GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
		}
		GeneralMethods.setPopUpAction("ConfigureCumulativeOI" , m_objMainFrameClass, m_objPlotter , this , e);
	}
	
	public synchronized int getPeriod(){
		 return 0 ;
	  }
	
	public String valueAt(int nIndex, int nStartIndex , int nBarCount){
		
		// The index must be below both nBarCount and the size of the main data list; otherwise an empty
		// string is returned so the tooltip shows nothing.
		if(nIndex >= 0 && nIndex < nBarCount && nIndex<m_objMainFrameClass.m_objData.size()) {
			// Reads the main tick list, not the cached pair list, so the tooltip shows the exact
			// value rather than its float copy.
			long l_CumulativeOI = m_objMainFrameClass.m_objData.get(nIndex).m_nCumulativeOI;
			return m_objMainFrameClass.getStringToCorrespondingKey("CumulativeOI") +":" + l_CumulativeOI ;
		}
		else {
			return "";
		}
		
	}
		
	public void loadTemplateObject(String strTemplate,TGraph objGrapher)
	{
		this.m_objMainFrameClass = objGrapher;
		m_nYAxisData =  10;
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		// Sections are split on '#': the first token decides whether tools load, the second holds
		// this indicator's fields, and any further sections describe tools or child indicators.
		StringTokenizer objMainTemplate = new StringTokenizer(strTemplate, "#");
		String strCheckIfCall = objMainTemplate.nextToken();			  // if true .. call it 
		String strTemplateString = objMainTemplate.nextToken();
		StringTokenizer objIndicatorStringTokens = new StringTokenizer(strTemplateString,"|");
		objIndicatorStringTokens.nextToken();						  // indicator name
		String strUpTrendColor = objIndicatorStringTokens.nextToken();  // getting the color1
		String strDownTrendColor = objIndicatorStringTokens.nextToken(); //Getting the color2
		m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
		m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);
		// A template without a chart type falls back to a histogram.
		if(objIndicatorStringTokens.hasMoreTokens()) {
			m_nChartTemplateType =  Integer.parseInt(objIndicatorStringTokens.nextToken());  // getting the chart type chart template //
		}
		else {
			m_nChartTemplateType =  ChartConstants.HISTOGRAM_CHART;
		}
		// Solid width-1 stroke and dash {1,1} stay in effect when the template has no width
		// fields.
		m_objLineStyle = new BasicStroke(1);
		m_objDashPattern = new float[]{1.0f, 1.0f};
		// A position of -1 is passed to addPlotter when the template has none.
		float fPlotterPosition = -1;
		if(objIndicatorStringTokens.hasMoreTokens()){
			fPlotterPosition = Float.parseFloat(objIndicatorStringTokens.nextToken());  // getting plotter position //
		}
		// Width and both dash values are read together: a template with a width but no dashes
		// throws NoSuchElementException here.
		if(objIndicatorStringTokens.hasMoreTokens()){
			m_nLineWidth = Float.parseFloat(objIndicatorStringTokens.nextToken());
			m_objDashPattern = new float[2];
			m_objDashPattern[0] = Float.parseFloat(objIndicatorStringTokens.nextToken());
			m_objDashPattern[1] = Float.parseFloat(objIndicatorStringTokens.nextToken());
			m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
		}
		createPopUpMenu();
		m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
		m_objMainFrameClass.addPlotter( this , fPlotterPosition);				  // Adding Cumulative OI
		// Takes the last element of the plotter list as the plotter addPlotter just created, so
		// the tools and settings below attach to it.
		Plotter lastAddedPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
		lastAddedPlotter.setConfigFrame(this);


		// The hide flag and point size are optional trailing fields and are applied only after the
		// plotter exists.
		if(objIndicatorStringTokens.hasMoreTokens()){
			lastAddedPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(objIndicatorStringTokens.nextToken()));
		}

		if(objIndicatorStringTokens.hasMoreTokens()){
			m_nPointChartSize = Integer.parseInt(objIndicatorStringTokens.nextToken());
		}
		while(objMainTemplate.hasMoreTokens()){

			String strToolTemplate = objMainTemplate.nextToken();
			StringTokenizer objToolTockens = new StringTokenizer(strToolTemplate ,"|");
			int nId = Integer.parseInt(objToolTockens.nextToken());
			// id 3 marks a drawing tool, anything else an indicator
			if(nId == 3) {

				// Tool sections load only when the first template token is exactly "true";
				// otherwise they are skipped.
				if(strCheckIfCall.equals("true")) {
					String strClassName = objToolTockens.nextToken();
					try {					
						// Class names are looked up in package Chart. A missing class or a failed
						// load is printed and skipped, and the next section still loads.
						Class objClass = Class.forName("Chart." + strClassName);
						Tools objIndicator = (Tools)objClass.newInstance();						
						objIndicator.loadTemplateObject(strToolTemplate,objGrapher);
						lastAddedPlotter.m_objToolsTickListVector.addElement(objIndicator);
					}
					catch (Exception ne) {
						ne.printStackTrace();
					}
				}

			}
			else{
				String strClassName = objToolTockens.nextToken();
				try {					
					Class objClass = Class.forName("Chart."+strClassName);
					Indicator objIndicator = (Indicator)objClass.newInstance();					
					objIndicator.loadTemplateObject(strToolTemplate,objGrapher);
					lastAddedPlotter.m_objIndicatorConfigListVector.add(objIndicator);
					GeneralConfigFrameInterface objMainIndicator = (GeneralConfigFrameInterface)lastAddedPlotter.m_objIndicatorConfigListVector.elementAt(lastAddedPlotter.m_objIndicatorConfigListVector.size() - 1);
					String strIndicatorName = objMainIndicator.getIndicatorClassName();
					GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
					objGeneralConfigFrameClass.m_objIndicator = objMainIndicator;
					objGeneralConfigFrameClass.m_objPlotter = lastAddedPlotter;
					// The config entry gets a snapshot of the indicator list as it stands now, so
					// indicators added later are not in it.
					objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector)lastAddedPlotter.m_objIndicatorConfigListVector.clone();
					lastAddedPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strIndicatorName,objGeneralConfigFrameClass);  
					if(objMainIndicator instanceof Indicator)
					{
						((Indicator)objMainIndicator).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
					}

				}
				catch (Exception ie) {
					ie.printStackTrace();

				}

			}
		}
		
	}
	
	/**
	 * Resets the drawn stroke to solid 0.7 but leaves m_nLineWidth and the dash pattern alone, so
	 * a later save still writes the old values.
	 */
	public void setIndicatorStroke(Plotter plotter)
	{
		m_objLineStyle = new BasicStroke(0.7F);
		// The check flag is set before repaint so the plotter redraws with the new stroke.
		plotter.setCheckRepaint(1);
		plotter.repaint();
	}
	
	public void setGeneralConfigPanel(Plotter p)
	{
		m_objPlotter = p;
	}
	
	public void setWidthAndStyle(float fWidth , float[] dashArray)
	{
		m_nLineWidth = fWidth;
		// The caller's array is kept as it is and is what getDashPattern returns and
		// saveConfigurationString writes.
		m_objDashPattern = dashArray;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();
	}
	
	public float getWidth()
	{
		return m_nLineWidth;
	}
	
	public float[] getDashPattern(){
		return m_objDashPattern;
	}

	public void setPeriod(float[] fArray, int n) {
		
	}
	
	/**
	 * Reads only entries 0 and 1, ignores m, and restarts the plotter so the new colours show.
	 */
	public void setColor(Color[] objColorForIndicators,int m) {
		m_objUpTrendColor=objColorForIndicators[0];
		m_objDownTrendColor=objColorForIndicators[1];
		m_objPlotter.start();
	}
	
	public void setMethodType( int nApplyChartsTypeIndex,int methodType ) {
		// Type 0 changes the chart style and rebuilds the config frame and plot data; type 1
		// applies the price indicator at that index, with index 0 doing nothing; type 9 sets the
		// point size, e.g. index 2 gives 2 + 2 + 2 = 6.
		if(methodType == 0) {
			m_nChartTemplateType =  GeneralMethods.setChartType(nApplyChartsTypeIndex);
			GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
			m_objPlotter.getDataToPlot(m_objPlotter.m_objDataVector);
			m_objPlotter.start();

		}

		else if(methodType == 1){
			if(nApplyChartsTypeIndex == 0) {
				return;
			}
			m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nApplyChartsTypeIndex))),m_objPlotter);
		}
		
		else if(methodType == 9){						
			m_nPointChartSize = nApplyChartsTypeIndex+nApplyChartsTypeIndex+2;
			m_objPlotter.start();
		}
	}
	
	/**
	 * Builds the descriptor the config panel reads: the style block, then the chart-type list of
	 * six styles with the current one's index, and, for ticker-plant or custom-index charts, a
	 * list of price indicators.
	 */
	public String getComponentsList() {
		
		int nIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String strGraphics = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		// Refreshes m_bDefaultValues from the stored "SetDefault" property each time the panel is
		// built.
		m_bDefaultValues = (Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString()+"_"+"SetDefault", String.valueOf(false)))).booleanValue();
		String strIndicatorList = "";
		// Expects hash keys "0" to size-1; a missing key is concatenated as "null".
		for(int i=0 ; i<m_objMainFrameClass.m_objPriceIndicatorHash.size() ; i++) {
			strIndicatorList += m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))+"~";
		}
		String strAddstyle = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth , m_objDashPattern,m_nPointChartSize);
		String chartStyleString = strAddstyle + "#|"+ 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|"+5004+"|"+"0"+"|"+"0"+"|"+ strGraphics+"|"+String.valueOf(nIndex);
		if((m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) || (m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)){
			chartStyleString += "#|"+5001 + "|"+ m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") +"#|"+5004+"|"+"3"+"|"+"1"+"|"+ strIndicatorList+"|"+0;
		}
		
		return chartStyleString;
	}
	
	public synchronized void deleteIndicator(){
		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
	}
	
	public Color[] getIndicatorsColor(){
		m_objColor[0]=m_objUpTrendColor;
		m_objColor[1]=m_objDownTrendColor;
		return m_objColor;
	}
	
	public int getChartType(){
		return m_nChartTemplateType;
	}
	
	public int getYAxisData(){
		return m_nYAxisData;
	}
	
	public String getIndicatorClassName(){
		return "CumulativeOI";
	}
	
	public void setIndicatorName(String str_){
	}
	
	public void setStudiesUsed(Plotter p, GeneralConfigFrameInterface obj){
	}
	
	public void computeLastTick(Vector<Tick> vData) {
		
		// With no ticks, nothing is updated.
		if(vData.size() <= 0) {
			return ;
		}
		if((m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) || (m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)){
			if(vData.size()<=0){
				return ;
			}
			int index = vData.size()-1;
			// When the list already has one entry per tick, the last tick is still forming, so its
			// entry is replaced rather than appended. With 50 ticks and 50 entries the 50th is
			// replaced; with 51 ticks and 50 entries a 51st is added.
			if((vData.size() == m_objDataVector.size())){
				m_objDataVector.remove(m_objDataVector.size() - 1);
			}
			Tick objTick = (Tick)vData.elementAt(index);
			m_objDataVector.add(new float[]{objTick.m_nCumulativeOI,objTick.m_nLTP});
		}
		else{

			// Other chart types read the newest snapshot in the sorted map, keyed by instrument
			// id.
			Hashtable<String ,Tick> htPerfSortedData = (Hashtable<String ,Tick>)m_objMainFrameClass.m_objPerfSortedMap.get(m_objMainFrameClass.m_objPerfSortedMap.lastKey());
			if(htPerfSortedData.containsKey(m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strInstrumentID)){
				if(m_objMainFrameClass.m_objPerfSortedMap.size() == m_objDataVector.size()){
					m_objDataVector.remove(m_objDataVector.size() - 1);
					
				}
				Tick objTick = (Tick)htPerfSortedData.get(m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strInstrumentID);
				m_objDataVector.add(new float[]{objTick.m_nCumulativeOI, objTick.m_nLTP });
			}
			else{
				// If the instrument is missing from the newest snapshot and the list already
				// matches the map size, the list is left as it is; otherwise a placeholder pair of
				// default values is appended to keep one entry per snapshot.
				if(m_objMainFrameClass.m_objPerfSortedMap.size() == m_objDataVector.size()){
					
				}
				else{
					float fPrice = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
					m_objDataVector.add(new float[]{fPrice,fPrice});
				}
			}
		}

	}
	
	public void createHorizontalLine(){}
	
	public float getNearestLocation (int nIndex , float nValue){
		
		// The index nIndex is one-based here: nIndex of 1 reads the first entry, and nIndex of 0 throws.
		return (((float[])m_objDataVector.get(nIndex-1)))[0];
	}
	
	/**
	 * One operand, named "CumulativeOI", matched to data column 0 by getOperandDataIndexsList.
	 */
	public String[] getOperandNamesList(){
		String arrVolumeVWAP[]={this.toString()};
		return arrVolumeVWAP;
	}
	
	public int[] getOperandDataIndexsList(){
		int arrVolumeVWAP[]={0};
		return arrVolumeVWAP;
	}
	
	/**
	 * Column 0 gives open interest and column 1 the price; an index outside the list returns the
	 * default value, but a column above 1 throws.
	 */
	public float getValue(int nIndex, int nColumn){
		 float Value =0;
		 if ( nIndex >= 0 && nIndex <= (m_objDataVector.size()-1) ) {
			 Value = ((float[])m_objDataVector.elementAt(nIndex))[nColumn];
		 }
		 else {
			 float fPrice = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			 Value = fPrice; 
		 }
			return Value;
	}
	 
	
	public int getCount() {
		return 0;
	}
	
	public String getIndicatorName(){
		return toString();
	}

	public float GetValue(int nIndex, int nColumn , int nFrom ,int nTo ) {
		 
		float fValue =0;
		// The range check runs against the window from nFrom to nTo, so nIndex is an offset into that window,
		// not an absolute index; building the sub-list twice throws if nFrom or nTo fall outside the
		// vector or nFrom exceeds nTo.
		if (nIndex >= 0 && nIndex < nTo && nIndex<m_objDataVector.subList(nFrom, nTo).size()) {
			// For nFrom 10, nTo 20 and nIndex 3, this reads absolute entry 13.
			fValue = ((float[])m_objDataVector.subList(nFrom, nTo).get(nIndex))[nColumn];
		}
		else {
			float fPrice = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			fValue = fPrice; 
		}

		return fValue;

	}
	
	public GeneralConfigFrameInterface getMainIndicator(){
		return this;
	}
	/**
	 * Both getters return the live cached list, so callers that change it change what draw plots.
	 */
	public Vector getIndicatorVector(){
		return m_objDataVector;
	}
	public Vector getNewPlotterIndicatorVector(){
		return m_objDataVector;
	}
	/**
	 * Emptying the list makes the next computeCoordinates rebuild it from the ticks.
	 */
	public void clearAllVector(){
		m_objDataVector.clear();
	}
	
	public float[] getPeriodArray(){
		return null;
	}
	
	/**
	 * Only click type 100 acts: the eight names match the constructor's property keys and line up
	 * one-to-one with the values, so the next constructor starts from these settings.
	 */
	public void setCheckFlag(boolean bCheck,int clickType){
		if(clickType == 100){
			m_bDefaultValues = bCheck;
			String arrStringList[] = {"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Chart Type","SetDefault","Point Size"};
			Object arrObjectList[] = {this.m_objUpTrendColor,this.m_objDownTrendColor,this.m_nLineWidth,
										this.m_objDashPattern[0],this.m_objDashPattern[1],this.m_nChartTemplateType,this.m_bDefaultValues,this.m_nPointChartSize};
		    GeneralMethods.writeAndremovProperties(m_objMainFrameClass,arrStringList,arrObjectList , this.toString());
		}
	}
	
	/**
	 * Returns the same flag whatever the click type.
	 */
	public boolean getCheckFlag(int clickType){
		return m_bDefaultValues;
	}
	
	public int getChartTemplateType()
	{
		return m_nChartTemplateType;
	}
	
	public void setPreviousChartTemplateType(int nChartTemplateType){
	}
	 
	public int getPreviousChartTemplateType()
	{
		return 0;
	}
	
	public void computeCoordinates (Graphics g , Vector vData , int nWidth , int nHeight , int nStartIndex , int nEndIndex , int nPeriod , float nPx , float nPy , int nType, Vector<Tick> vOfAllTickVectors){}

	public String[] getArray(int nVolume){
		return null;
	}
	
	public void setIndicatorMaxMinValue(float fLow, float fhigh){
		
	}
	
	public float getIndicatorMax(){
		return 0;
	}
	
	public float getIndicatorMin(){
		return 0;
	}
	 
	public void setComputeFlag(boolean bComputeFlag){
	}
	
	public void createSupportIndicators(GeneralizeConfigFrame m_objGeneralizeConfigFrame){
		
	}

	@Override
	public float getValue(int index, int column, int nStartIndex,
			int nVisibleCount) {
		return 0;
	}

	@Override
	public float getValueForPivotpointIntraDay(int index, int calculationPeriod) {
		return 0;
	}
	
	/**
	 * Builds the same tilde-separated indicator list as getComponentsList, with the same key
	 * expectations.
	 */
	public String getIndicatorString(){
		String strIndicatorList = "";
		for(int i=0 ; i<m_objMainFrameClass.m_objPriceIndicatorHash.size() ; i++) {
			strIndicatorList += m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))+"~";
		}
		return strIndicatorList;
	}
}
