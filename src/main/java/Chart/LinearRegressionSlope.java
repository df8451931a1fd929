/*
 * Computes and draws a linear-regression slope indicator. For each tick it finds the least-squares
 * slope of one chosen price (close, open, high or low) over the last N ticks, and stores it as a
 * one-element float[] in a vector aligned index-for-index with the tick list. computeCoordinates
 * rebuilds the whole series and then caches it until m_bSaveVector is raised again, and
 * computeLastTick refreshes only the newest entry. draw passes the cached series to
 * ChartGenerator. Settings come from the shared properties under keys prefixed with the indicator
 * name, and can be saved to and rebuilt from a '|'-separated template string.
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

class LinearRegressionSlope implements Indicator,ActionListener,GeneralConfigFrameInterface{ 

	private Color m_objUpTrendColor;
	private Color m_objDownTrendColor;
	private float m_nLineWidth;
	private BasicStroke m_objLineStyle;
	private float []m_objDashPattern;
    private Plotter m_objPlotter;
	private int m_nLinearRegressionSlopePeriod;
	private int m_nLinearRegressionSlopeType;
	private IndicatorPopupMenu m_objPopupMenu;
	
	private IndicatorJPopupMenu m_objJPopupMenu;
    private TGraph m_objMainFrameClass;
    /**
     * Cached result series, one float[]{slope} per tick. computeCoordinates replaces this object
     * when it recomputes, so references handed out earlier keep the old data.
     */
    private Vector m_objDataValueVector=new Vector(0);
	private ChartGenerator m_objChartGenerator;
	/**
	 * When true, the next computeCoordinates call rebuilds the series instead of returning the
	 * cache. It starts true, is cleared after a rebuild, and is raised by setPeriod and by a
	 * price-source change in setMethodType.
	 */
	private boolean m_bSaveVector=true;
	/**
	 * Reused by getIndicatorsColor, which fills only slots 0 and 1 and returns this same array
	 * each time.
	 */
	private Color []m_objColor=new Color[5];
	private int m_nChartTemplateType;
	private int m_nYAxisData;
	private int m_nOHLCIndex;
	private boolean m_bDefaultValues;
	protected int m_nPointChartSize;
	
    @SuppressWarnings("unused")
	private LinearRegressionSlope(){}

    
    /**
     * Reads each setting from TGraph.m_objProperties under the key "LinearRegressionSlope_<name>".
     * Defaults are period 14, width 0.7, dash 1/1, chart type 1 and point size 0. The price source
     * always starts at close.
     */
    public LinearRegressionSlope(TGraph obj)
	{
    	m_objMainFrameClass=obj;
    	// Properties must be loaded before any of the reads below, or every setting falls back to
    	// its default.
    	m_objMainFrameClass.loadProperties();
		m_objUpTrendColor=GeneralMethods.getColorFromProperties(TGraph.m_objProperties,toString()+"_"+"Uptrend Color",String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
		m_objDownTrendColor=GeneralMethods.getColorFromProperties(TGraph.m_objProperties,toString()+"_"+"Downtrend Color",String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
		m_objDashPattern =new float[2];
		m_objDashPattern[0] =Float.valueOf( TGraph.m_objProperties.getProperty(toString()+"_"+"Dash0",String.valueOf(1.0f))) ;
		m_objDashPattern[1] =Float.valueOf( TGraph.m_objProperties.getProperty(toString()+"_"+"Dash1",String.valueOf(1.0f)));
		m_nLineWidth=Float.valueOf( TGraph.m_objProperties.getProperty( toString()+"_"+"Width",String.valueOf(0.7f))) ;
		// Square caps, miter joins with limit 10, and the dash pattern starting at phase 0. The
		// same stroke is rebuilt wherever width or dash change.
		m_objLineStyle =new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern,0);
		m_nLinearRegressionSlopePeriod=Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Period",String.valueOf(14)));
		this.m_nChartTemplateType=Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Chart Type",String.valueOf(1))) ;
		
		this.m_nLinearRegressionSlopeType=Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Indicator Type",String.valueOf(1))) ;
		m_nOHLCIndex=0;//Close
		m_bDefaultValues=Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"SetDefault",String.valueOf(false)));
		m_nPointChartSize=Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Point Size",String.valueOf(0)));
		
		createPopUpMenu();
		m_objChartGenerator=new ChartGenerator(m_objMainFrameClass);
		m_nYAxisData=1;
	}
    /**
     * Builds a fresh menu on every call and replaces the previous one. The AWT menu is used unless
     * the frame flags web mode, where the Swing menu is used instead.
     */
    private void createPopUpMenu() {
    	if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents){
	    	m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("ConfigureLinearRegressionSlope","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,null,"HideShowOnOff",this, m_objMainFrameClass);

    	}else{
    		m_objJPopupMenu = new IndicatorJPopupMenu();
    		m_objJPopupMenu.initialize("ConfigureLinearRegressionSlope","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,null,"HideShowOnOff",this, m_objMainFrameClass);
    	}
	}
    
	public synchronized void setLTPMin(float value)
	{	}

    public synchronized void setLTPMax(float max)
    {}
    
    public void setComputeFlag(boolean var)
    {}
    
    public synchronized int gePeriod()
    {
    	return m_nLinearRegressionSlopePeriod;
    }

    public synchronized int getType()
    {   
    	return m_nLinearRegressionSlopeType;
    }
    
    public void setIndicatorStroke(Plotter plotter)
    {
    	m_objLineStyle =new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern,0);
		plotter.setCheckRepaint(1);
		plotter.repaint();
    }
    
    public synchronized String toString()
	{   
    	return "LinearRegressionSlope";
	}
    /**
     * Refreshes only the slope for the newest tick. When the cache already has one entry per tick,
     * the last entry is dropped and recomputed, because that tick's price has changed. Otherwise a
     * new entry is appended. With fewer ticks than the period, nothing happens.
     */
    public void computeLastTick(Vector<Tick> dataValues)
	{
    	if(m_nLinearRegressionSlopePeriod > dataValues.size())
			return ;
    	if(dataValues.size()==m_objDataValueVector.size())
    		m_objDataValueVector.remove(m_objDataValueVector.size()-1) ;
    	float sumX=0;
    	float sumXY=0;
    	float sumY=0;
    	float nSlope=0;
    	int nCount = dataValues.size() - 1;
    	for(int i=0;i < m_nLinearRegressionSlopePeriod;i++)
    	{
    		// Index of the i-th point in the window of the last N ticks. With size 20 and N=14, i
    		// runs 0..13 over ticks 6..19. This reads the price chosen by m_nOHLCIndex.
    		float fClose = getOHLCPricePoint(dataValues,nCount + 1 - m_nLinearRegressionSlopePeriod+i);
    		// Despite its name, sumX holds Σ(x·y) with x = i+1 running 1..N. sumY holds Σy.
    		sumX += (i + 1) * fClose;
			sumY += fClose ;
    	}
	   
		// This is the least-squares slope for x = 1..N, rewritten as 6·(2Σxy/(N+1) − Σy)/(N(N−1)).
		// For prices 1, 2, 3 with N=3: Σxy=14 and Σy=6, so 6·(28/4 − 6)/6 = 1.
		nSlope = 6*(2*sumX/(m_nLinearRegressionSlopePeriod+1) - sumY)/(m_nLinearRegressionSlopePeriod * (m_nLinearRegressionSlopePeriod - 1));
		m_objDataValueVector.add(new float[] {nSlope});
	}
	
    /**
     * Builds one single-element float[] per tick, holding the linear-regression slope of the
     * chosen price over nPeriod ticks. Any exception is printed and the current vector is
     * returned.
     */
    public synchronized Vector computeCoordinates(Vector<Tick> dataValues, int nWidth, int nHeight, int nFrom, int nTo, int nPeriod, float nPx, float nPy)
    {
		try
		{
    		// With fewer ticks than the period, the cache is replaced by an empty vector, so
    		// callers get no values at all.
    		if(nPeriod > dataValues.size()){
    			m_objDataValueVector.clear();
    			m_objDataValueVector =null;
    			m_objDataValueVector =new Vector(0);
    			return m_objDataValueVector;
    		}
    		// The series is rebuilt only when a rebuild was requested or the cache is empty.
    		// Otherwise the earlier result is returned unchanged.
    		if(m_bSaveVector || (m_objDataValueVector.isEmpty()) ||  m_objDataValueVector ==null){

    			m_objDataValueVector.clear();
    			m_objDataValueVector =null;
    			// Initial capacity is 1.2× the tick count and it grows by 0.2× that count. For 100
    			// ticks this gives capacity 120 with a step of 20.
    			m_objDataValueVector = new Vector(Math.round(dataValues.size()*1.2f),Math.round(dataValues.size()*0.2f));	
    			for(int i=0; i < dataValues.size();i++)
    			{
    				float sumXY=0;
    				float sumY=0;
    				// The first nPeriod−1 ticks cannot fill a window. A placeholder keeps the
    				// result aligned index-for-index with the ticks.
    				if(i < nPeriod-1)
    				{   	
    					// not enough history yet: placeholder value
    					m_objDataValueVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
    					if((m_objDataValueVector.size())>=nPeriod-1){
    					}
    				}
    				else
    				{

    					float sumX=0;
    					for(int j=1;j < nPeriod+1;j++)
    					{	
    						// j runs 1..nPeriod, so the window covers ticks i−nPeriod+1 through
    						// i. For example, i=13 and nPeriod=14 covers ticks 0..13.
    						float fClose = getOHLCPricePoint(dataValues,j+i-nPeriod);
    						sumX += j * fClose;
    						sumY += fClose ;
    					}
    					// The formula divides by nPeriod·(nPeriod−1), so only periods above 1 add
    					// an entry. With nPeriod 1, no tick gets a value.
    					if(nPeriod > 1)
    						m_objDataValueVector.add(new float[] {(6*(2*sumX/(nPeriod+1) - sumY)/(nPeriod * (nPeriod - 1)))});
    					if((m_objDataValueVector.size())>=nPeriod-1){
    					}
    				}
    			}
    			// Cleared only after a full rebuild, so later calls return this cached vector
    			// until a setter raises the flag again.
    			m_bSaveVector=false;
    		}
		}catch(Exception e){
			System.out.println(e);
		}

    	return m_objDataValueVector;
    }

    /**
     * Uses the plotter's global max and min as the vertical range. m_objPlotter must already be
     * set by showPopMenu or setGeneralConfigPanel.
     */
    public void draw(Graphics objGraphics ,Vector dataValues, int nWidth, int nHeight,  int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag)
    {
		m_objChartGenerator.generateChart(objGraphics, dataValues,nWidth,nHeight,nStartIndex, nEndIndex, nPx, nPy,  m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0,  m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
    }
    
	/**
	 * Rebuilds the menu on each right-click. The AWT menu has to be attached to the plotter once
	 * before it can be shown. The clicked plotter is kept for later configuration actions.
	 */
	public void showPopMenu(MouseEvent evt,Plotter plotter) {
		createPopUpMenu();
		if(m_objPopupMenu!=null){
			if(null ==m_objPopupMenu.getParent())
			{
				plotter.add(m_objPopupMenu);
			}	
			m_objPopupMenu.show(plotter,evt.getX(),evt.getY());
		}else{
			m_objJPopupMenu.show(plotter,evt.getX(),evt.getY());
		}
		m_objPlotter=plotter;
	}
	
	
	/**
	 * The configure command opens the config frame first. Every command, including configure, is
	 * then passed on to the shared popup handler.
	 */
	public void actionPerformed(ActionEvent acevt)
	{
		if (acevt.getActionCommand().equals("ConfigureLinearRegressionSlope"))
		{
			GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);
		}
		GeneralMethods.setPopUpAction("ConfigureLinearRegressionSlope", m_objMainFrameClass, m_objPlotter, this, acevt);
	}

	public synchronized int getPeriod() {
		
		return m_nLinearRegressionSlopePeriod;
	}

	public String valueAt(int nIndex, int nStartIndex, int nVisibleCount)
	{
		// The bounds check applies to nIndex, but the value read is at nIndex+nStartIndex. A
		// nonzero nStartIndex can therefore read outside the vector.
		if(nIndex >= 0 && nIndex <= m_objDataValueVector.size()-1)
			return  m_objMainFrameClass.getStringToCorrespondingKey(toString())+"["+m_nLinearRegressionSlopePeriod+"]"+":"+ m_objPlotter.m_objNumberFormat.format(((float[])m_objDataValueVector.get(nIndex+nStartIndex))[0]);
		return "";
	}
	@Override
	public void setChartTemplateType(int type) {
		this.m_nChartTemplateType=type;
	}
	
	public String[] getArray(int nIndex){
		return null;
	}

	/**
	 * Produces "@#|class|period|width|dash0|dash1|up|down|chartType|yAxis|ohlc|hide|pointSize".
	 * loadTemplateObject reads the fields back in this order.
	 */
	public String saveConfigurationString()
	{
		String strConfigValues="";
		String strPeriod=String.valueOf(m_nLinearRegressionSlopePeriod);
		String strWidth=String.valueOf(m_nLineWidth);
		String strDash0=String.valueOf(m_objDashPattern[0]);
		String strDash1=String.valueOf(m_objDashPattern[1]);
		String strUpTrendColor=GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String strDownTrendColor=GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String strChartType=String.valueOf(m_nChartTemplateType);
		// The plotter height as a percentage of the center panel height. For example, 150 out of
		// 600 pixels gives "25.0".
		String strYAxis=String.valueOf(m_objPlotter.getHeight()/(float)m_objMainFrameClass.m_objCenterPanel.getHeight()*100);
		String strOHLCIndex=String.valueOf(m_nOHLCIndex);
		
		strConfigValues="@#|"+this.getClass().getName()+"|"
		+strPeriod+"|"
		+strWidth+"|"
		+strDash0+"|"
		+strDash1+"|"
		+strUpTrendColor+"|"
		+strDownTrendColor+"|"
		+strChartType+"|"
		+strYAxis+"|"+strOHLCIndex+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPointChartSize;
		
	    return strConfigValues;
	}
	@SuppressWarnings("unchecked")
	public void loadTemplateObject(String strTemplate,TGraph objMainFrameClass){
		
		m_objMainFrameClass=objMainFrameClass;
		StringTokenizer objST=new StringTokenizer(strTemplate,"#");
		String strIsTools=objST.nextToken();
		String nValues=objST.nextToken();
		StringTokenizer objFirst=new StringTokenizer(nValues,"|");
		@SuppressWarnings("unused")
		String strName=objFirst.nextToken();
		m_nLinearRegressionSlopePeriod=Integer.parseInt(objFirst.nextToken());
		m_nLineWidth=Float.parseFloat(objFirst.nextToken());
		m_objDashPattern =new float[2];
		m_objDashPattern[0]=Float.parseFloat(objFirst.nextToken());
		m_objDashPattern[1]=Float.parseFloat(objFirst.nextToken());
		m_objLineStyle =new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern,  0);
		String strUpTrendColor=objFirst.nextToken();
		String strDownTrendColor=objFirst.nextToken();
		m_nChartTemplateType=Integer.parseInt(objFirst.nextToken());
		float yAxis=-1;
		yAxis=Float.parseFloat(objFirst.nextToken());
		// The price-source field is optional, so shorter templates keep the current index.
		if(objFirst.hasMoreTokens())
			m_nOHLCIndex=Integer.parseInt(objFirst.nextToken());
		
		m_objUpTrendColor=GeneralMethods.getColorFromString(strUpTrendColor);
		m_objDownTrendColor=GeneralMethods.getColorFromString(strDownTrendColor);
		m_nLinearRegressionSlopeType=1;
		createPopUpMenu();
		
		m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
		// addPlotter creates the plotter for this indicator at the saved height percentage. The
		// code then takes the last plotter in the vector as that new one, so these two steps must
		// stay together and in this order.
		m_objMainFrameClass.addPlotter(this,yAxis);
		Plotter objCurrentPlotter=m_objMainFrameClass.m_objNewPlotterVector.lastElement();
		objCurrentPlotter.setConfigFrame(this);
		// the hide/show flag and point size are optional in the template
		if(objFirst.hasMoreTokens())
			objCurrentPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(objFirst.nextToken()));
		// The hide/show flag is applied after the plotter exists, because it is stored on the
		// plotter rather than on this object.
		if(objFirst.hasMoreTokens())
			m_nPointChartSize=Integer.parseInt(objFirst.nextToken());
		while(objST.hasMoreTokens())
		{
			String str=objST.nextToken();
			StringTokenizer st=new StringTokenizer(str,"|");
			int nCount=Integer.parseInt(st.nextToken());
			// A leading count of 3 marks a tool, which is loaded only when the template's first
			// token is "true". Any other count is loaded as an indicator class from the Chart
			// package.
			if(nCount==3){
				if(strIsTools.equals("true")){
					String strClassName=st.nextToken();
					try {
						Tools objTools=(Tools)Class.forName("Chart."+strClassName).newInstance();
						objTools.loadTemplateObject(str,m_objMainFrameClass);
						objCurrentPlotter.m_objToolsTickListVector.addElement(objTools);
					}catch (Exception e) {
						e.printStackTrace();
					}
				}
			}else{
				String strClassName=st.nextToken();
				try {
					Indicator indicator=(Indicator) Class.forName("Chart."+strClassName).newInstance();
					indicator.loadTemplateObject(str,m_objMainFrameClass);
					objCurrentPlotter.m_objIndicatorConfigListVector.add(indicator);
					GeneralConfigFrameInterface objGeneralConfigFrameInterface=(GeneralConfigFrameInterface)objCurrentPlotter.m_objIndicatorConfigListVector.elementAt(objCurrentPlotter.m_objIndicatorConfigListVector.size()-1);
					String strIndicatorName=objGeneralConfigFrameInterface.getIndicatorClassName();
					GeneralConfigFrameClass objConfigFrameClass=new GeneralConfigFrameClass();
					objConfigFrameClass.m_objIndicator=objGeneralConfigFrameInterface;
					objConfigFrameClass.m_objPlotter=objCurrentPlotter;
					// The config entry gets a copy of the plotter's indicator list taken at this
					// point, so indicators added later are not in it.
					objConfigFrameClass.m_objIndicatorConfigListVector=(Vector) objCurrentPlotter.m_objIndicatorConfigListVector.clone();
					objCurrentPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strIndicatorName, objConfigFrameClass);
					if(objGeneralConfigFrameInterface instanceof Indicator){
						((Indicator)objGeneralConfigFrameInterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Rebuilds the stroke from the loaded width and dash, then repaints the new plotter.
		setIndicatorStroke(objCurrentPlotter);
	}
	
	public void setGeneralConfigPanel(Plotter plotter) {
		m_objPlotter=plotter;
	}
	
	/**
	 * The dash array passed in is stored as given, not copied.
	 */
	public void setWidthAndStyle(float width,float[] dash){
		this.m_nLineWidth=width;
		this.m_objDashPattern=dash;
		m_objLineStyle=new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern,0);
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();
	}
	
	public float getWidth()
	{
		return m_nLineWidth;
	}
	
	/**
	 * Returns the internal array. Changes made to it reach the stroke only after it is rebuilt.
	 */
	public float []getDashPattern()
	{
		return m_objDashPattern;
	}
	/**
	 * Only period[0] is used and it is truncated to an int. Every indicator on the plotter is
	 * flagged for recompute. This series is rebuilt at once over all ticks and pushed to the
	 * plotter.
	 */
	public void	setPeriod(float []period,int index){
		m_nLinearRegressionSlopePeriod=(int)period[0];
		for(int i=0;i<m_objPlotter.m_objIndicatorConfigListVector.size();i++) {
			m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
		}
		Vector NEWDATA=new Vector();
		m_bSaveVector=true;
		NEWDATA=computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nLinearRegressionSlopePeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
		m_objPlotter.getDataToPlot(NEWDATA);
		m_objPlotter.start();
	}
	
	public void setColor(Color []c,int component){
		m_objUpTrendColor=c[0];
		m_objDownTrendColor=c[1];
		m_objPlotter.start();
		
	}	
	
	/**
	 * type 9 sets the point size, type 0 the chart type, type 1 adds the price indicator chosen in
	 * the list (index 0 adds nothing), and type 2 switches the price source and recomputes. Any
	 * other type is ignored.
	 */
	public void setMethodType(int index,int type){
		if(type==9){
			// For point charts, the point size is 2·index+2. For example, index 3 gives size
			// 8.
			m_nPointChartSize=index+index+2;
			m_objPlotter.start();
		}else if(type==0){
			this.m_nChartTemplateType=GeneralMethods.setChartType(index);
			GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}else if(type==1){
			if(index==0){
				return;
			}
			// The list index is used as the string key into the frame's price-indicator map.
			m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(index))), m_objPlotter);
		}else if(type==2){
			this.m_nOHLCIndex=index;
			for(int i=0;i<m_objPlotter.m_objIndicatorConfigListVector.size();i++) {
				m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
			}
			Vector NEWDATA=new Vector();
			// Raising the flag makes computeCoordinates rebuild with the new price source instead
			// of returning the cached series.
			m_bSaveVector=true;
			NEWDATA=computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nLinearRegressionSlopePeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
			m_objPlotter.getDataToPlot(NEWDATA);
			m_objPlotter.start();
		}
	}
	
	public String getIndicatorClassName(){
		return "LinearRegressionSlope";
	}
	
	/**
	 * Describes the config panel as '#|'-separated sections. Labels are looked up by key, and the
	 * current price source, period, width, dash and chart-type index are filled in. SetDefault is
	 * read again from the properties on each call.
	 */
	public String getComponentsList(){
		
		int nDropDownIndex=GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String strChartType="Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		m_bDefaultValues=Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"SetDefault",String.valueOf(false)));
		String strCloseOHLC = "";
		// Builds the price-indicator list by asking the map for keys "0" up to size−1, joined with
		// '~'.
		for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++){
			strCloseOHLC +=String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
		}
		String strLayout = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern,m_nPointChartSize);
		
		String strConfigValues=strLayout+"#|"+5001+"|"+
								m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC")+
								"#|"+5004+"|"+"0"+"|"+"2"+"|"+"Close~Open~High~Low"+"|"+m_nOHLCIndex+
								"#|"+5001+"|"+
								m_objMainFrameClass.getStringToCorrespondingKey("Period")+
								"#|"+5003+"|"+1+"|"+"0"+"|"+m_nLinearRegressionSlopePeriod+"|"+"2"+"|"+Integer.MAX_VALUE+
								"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+
								"#|"+5001+"|"+
								m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+
								"#|"+5004+"|"+"0"+"|"+"0"+"|"+strChartType+"|"+nDropDownIndex+
								"#|"+5001+"|"+
								m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+
								"#|"+5004+"|"+"3"+"|"+"1"+"|"+strCloseOHLC+"|"+0;
	
		return 			strConfigValues;
	
	}
	
	public void deleteIndicator()
	{   
		
		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
	}

	
	public Color[] getIndicatorsColor() {
		m_objColor[0]=m_objUpTrendColor;
		m_objColor[1]=m_objDownTrendColor;
		return m_objColor;
	}

	@Override
	public void setIndicatorName(String indicatorName) {
		
	}

	@Override
	public void setStudiesUsed(Plotter plotter,GeneralConfigFrameInterface config) {
		
	}
	public int getChartType(){
		return m_nChartTemplateType;
	}

	@Override
	public int getYAxisData() {
		return m_nYAxisData;
	}
	@Override
	public void createHorizontalLine() {
		// Adds a horizontal line at value 0 to this plotter and registers its config frame under
		// "HorizontalLine". Here the config entry shares the plotter's own list rather than a
		// copy.
		HorizontalLine horizontalLine=new HorizontalLine(m_objMainFrameClass);
		horizontalLine.setHorizontalLinePriceValue(0f);
		GeneralConfigFrameClass generalConfigFrameClass=new GeneralConfigFrameClass();
		generalConfigFrameClass.m_objIndicator=horizontalLine;

		m_objPlotter.m_objIndicatorConfigListVector.addElement(horizontalLine);
		generalConfigFrameClass.m_objPlotter=m_objPlotter;
		generalConfigFrameClass.m_objIndicatorConfigListVector=m_objPlotter.m_objIndicatorConfigListVector;
		m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("HorizontalLine", generalConfigFrameClass);
	}

	@Override
	public Vector getIndicatorVector() { 
		return m_objDataValueVector;
	}

	@Override
	public Vector getNewPlotterIndicatorVector() {
		return m_objDataValueVector;
	}
	public void computeCoordinates(Graphics g,Vector vData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objTicks) {
		
	}
	@Override
	public void setIndicatorMaxMinValue(float min, float max) {
		

	}

	@Override
	public float getIndicatorMax() {
		return 0;
	}

	@Override
	public float getIndicatorMin() {
		return 0;
	}
	@Override
	public float getNearestLocation(int index, float value) {
		// index is treated as 1-based. A value of 0 or one past the end throws.
		return ((float[])m_objDataValueVector.get(index-1))[0];
	}

	@Override
	public String []getOperandNamesList() {
		String []strClass = new String[1];
		strClass[0]=this.toString();
		return  strClass;
	}
	@Override
	public int []getOperandDataIndexsList(){
		int []nDataIndex=new int [1];
		nDataIndex[0]=0;
		return nDataIndex;
	}
	
	@Override
	public float getValue(int index, int dataIndex) {
		// Out-of-range indexes return the default placeholder value instead of throwing.
		if(index>=0 && index<=m_objDataValueVector.size()-1)
			return ((float[])m_objDataValueVector.elementAt(index))[dataIndex];
		else
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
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
	public float getValue(int index, int dataIndex, int startIndex,
			int visibleCount) {
		// Only the lower bound of index is checked, not index+startIndex. A negative sum can still
		// throw.
		int reqestedIdex=index+startIndex;
		if(index>=0 && reqestedIdex<=m_objDataValueVector.size()-1)
			return ((float[])m_objDataValueVector.get(index+startIndex))[visibleCount];
		else
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	
	}

	@Override
	public void createSupportIndicators(GeneralizeConfigFrame gc) {
		
	}

	@Override
	public GeneralConfigFrameInterface getMainIndicator() {
		return this;
	}
	
	/**
	 * Emptying the cache makes the next computeCoordinates call rebuild the series, even with the
	 * flag cleared.
	 */
	public void clearAllVector(){
		m_objDataValueVector.clear();
	}
	
	public float[] getPeriodArray(){
		float []arr=new float[1];
		arr[0]=m_nLinearRegressionSlopePeriod;
		return arr;
	}
	
	// 0 = close, 1 = open, 2 = high, 3 = low
	private float getOHLCPricePoint(Vector<Tick> currentDataValue,int loopingIndex){
		// Any index other than 0..3 leaves the price at 0. Close is read from the tick's m_nLTP
		// field.
		float nPricePoint=0;
		if(m_nOHLCIndex==0){
			 nPricePoint = currentDataValue.elementAt(loopingIndex).m_nLTP;
		 }
		if(m_nOHLCIndex==1){
			 nPricePoint = currentDataValue.elementAt(loopingIndex).m_nOpen;
		}
		if(m_nOHLCIndex==2){
			 nPricePoint = currentDataValue.elementAt(loopingIndex).m_nHigh;
		}
		if(m_nOHLCIndex==3){
			nPricePoint = currentDataValue.elementAt(loopingIndex).m_nLow;
		}
		return nPricePoint;
	}
	
		@Override
	public void setCheckFlag(boolean check, int index) {
		// Only index 100 acts. It writes the current settings under this indicator's property
		// prefix, which are the keys the constructor reads.
		if(index==100){
			m_bDefaultValues=check;
			String []strProperties={"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Period","Indicator Type","ApplyOHLC","Chart Type","SetDefault","Point Size"};
			Object []objValues ={m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nLinearRegressionSlopePeriod,m_nLinearRegressionSlopeType,m_nOHLCIndex,m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass,strProperties,objValues,toString());
		}
	}
	@Override
	public boolean getCheckFlag(int type) {
		return m_bDefaultValues;
	}
	@Override
	public int getChartTemplateType() {
		return m_nChartTemplateType;
	}
	@Override
	public void setPreviousChartTemplateType(int type) {
		
	}
	@Override
	public int getPreviousChartTemplateType() {
		return 0;
	}
	
	@Override
	public float getValueForPivotpointIntraDay(int index, int dataIndex) {
		return 0;
	}
	@Override
	public String getIndicatorString() {
		String strCloseOHLC = "";
		for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++){
			strCloseOHLC +=String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
		}
		return strCloseOHLC;
	}
	
}
