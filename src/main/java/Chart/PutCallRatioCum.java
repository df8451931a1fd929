/*
 * Plots the cumulative put/call ratio carried on each Tick, either as its own study panel
 * (m_nStudyORIndicator 1) or as an indicator overlaid on an existing plotter (0). The constructor
 * reads colours, dash pattern, width, chart type and point size from the frame's properties, using
 * keys prefixed by toString(). computeCoordinates caches one single-element float array per tick
 * in m_objDataVector, which draw, the value getters and computeLastTick then read.
 * saveConfigurationString writes a '|'-separated record that loadTemplateObject parses back in the
 * same field order. Most setters use m_objPlotter, so showPopMenu or setGeneralConfigPanel must
 * have set it first.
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
 * The same object serves as indicator, menu listener, configuration target and operand source, so
 * the frame and plotter hold it under several interface types.
 */
class PutCallRatioCum implements  Indicator,ActionListener, GeneralConfigFrameInterface , StudyOrIndicator{

    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    private Plotter m_objPlotter;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private TGraph m_objMainFrameClass;
    /**
     * Cache with one entry per tick, in the same order as the tick vector; each entry is a
     * one-element array holding that tick's m_nPutCallRatioCum.
     */
    private Vector< float []> m_objDataVector=new Vector<float []>(0);
    /**
     * Only slots 0 and 1 are filled, by getIndicatorsColor.
     */
    private Color [] m_objColor=new Color[5];
    private int m_nChartTemplateType;
    private int m_nYAxisData;
    private ChartGenerator m_objChartGenerator;
    private BasicStroke m_objLineStyle;
    private boolean m_bDefaultValues;
    private float m_nLineWidth;
    private float [] m_objDashPattern;
    private int m_nPointChartSize;
    
    /**
     * 1 means study panel, 0 means indicator; the field starts at 1, but the no-argument
     * constructor sets it to 0.
     */
    int m_nStudyORIndicator=1;
	/**
	 * Holds the chart type to fall back to when the current type is 7 (see
	 * getPreviousChartTemplateType and loadTemplateObject).
	 */
	public int m_nPrevChartTemplateType;
	
	/**
	 * Vertical range used by draw for an indicator that is not highlighted.
	 */
	private float m_nLTPMin,m_nLTPMax;
    /**
     * Set only in indicator mode, by setIndicatorMaxMinValue, and passed to generateChart in both
     * indicator branches of draw.
     */
    private float m_nPutCallRatioCumMax;
    private float m_nPutCallRatioCumMin;
    private String 		m_strIndicatorName="";
	/**
	 * Starts true, so the first computeCoordinates call builds the cache; setPeriod and
	 * setMethodType set it again to force a rebuild.
	 */
	private boolean m_bSaveVector=true;
    
    public PutCallRatioCum() {
    	// Leaves the frame, chart generator, colours and dash pattern null; loadTemplateObject
    	// fills them in for an indicator.
    	m_nStudyORIndicator=0;
    }
    
    public PutCallRatioCum(TGraph objFrameClass, Integer nStudyOrIndicator) {
        m_objMainFrameClass = objFrameClass;
        // Must be set before the property reads below, because toString() picks the key prefix
        // from it: the width key is "PutCallRatioCum._Width" for a study and
        // "PutCallRatioCum.[I]_Width" for an indicator.
        m_nStudyORIndicator=nStudyOrIndicator;
        m_objMainFrameClass.loadProperties();
        // Passed on to generateChart as the y-axis data selector and returned by getYAxisData.
        m_nYAxisData=7;
        m_objChartGenerator=new ChartGenerator(m_objMainFrameClass);
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, this.toString() + "_"+ "Uptrend Color",String.valueOf(ChartConstants.UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, this.toString() + "_"+ "Downtrend Color",String.valueOf(ChartConstants.DOWNTREND_COLOR));
        // Defaults when no property is stored: dash 1 and 1, width 0.7, chart type 1, point size
        // 0.
        m_objDashPattern=new float[2];
		m_objDashPattern [0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_"+ "Dash0",String.valueOf(1f))).floatValue();
		m_objDashPattern [1]= Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_"+ "Dash1",String.valueOf(1f))).floatValue();
		m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_"+ "Width",String.valueOf(0.7f))).floatValue();
		// Uses a square cap, a miter join, a miter limit of 10 and a dash phase of 0;
		// setWidthAndStyle and loadTemplateObject build the stroke the same way.
		m_objLineStyle=new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern ,0.0f);
		m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_"+ "Chart Type",String.valueOf(1))).intValue();
		m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_"+ "Chart Type",String.valueOf(1))).intValue();
		m_bDefaultValues=Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_"+ "SetDefault",String.valueOf(false))).booleanValue();
		m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_"+ "Point Size",String.valueOf(0))).intValue();
		// Only a study gets its menu at construction; showPopMenu rebuilds the menu on every call
		// in either mode.
		if(m_nStudyORIndicator==1)
		{
			createPopUpMenu();
		}
    }

    /**
     * Builds the older AWT menu when m_bCheckIfWebForSwingComponents is false, and the Swing menu
     * otherwise. Each call replaces the previous menu object.
     */
    private void createPopUpMenu() {
    	// Ticker-plant and custom-index charts get the add, delete-all and hide/show commands;
    	// other chart types get only the configure command.
    	if(m_objMainFrameClass.m_nChartType==ChartConstants.TICKERPLANTCHARTTYPE ||	m_objMainFrameClass.m_nChartType==ChartConstants.CUSTOMINDEXCHARTTYPE)
    	{
    		if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
    		{	
    			m_objPopupMenu=new IndicatorPopupMenu();
    			m_objPopupMenu.initialize("ConfigurePutCallRatioCum","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,null,"HideShowOnOff",this,m_objMainFrameClass);
        	}	
    		else
    		{
    			m_objJPopupMenu=new IndicatorJPopupMenu();
    			m_objJPopupMenu.initialize("ConfigurePutCallRatioCum","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,null,"HideShowOnOff",this,m_objMainFrameClass);
    		}	
    	}	
    	else
    	{	
    		if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
        	{	
    			m_objPopupMenu=new IndicatorPopupMenu();
    			m_objPopupMenu.initialize("ConfigurePutCallRatioCum",null,null,null,null,null,null,this,m_objMainFrameClass);
        	}
    		else
    		{	
    			m_objJPopupMenu=new IndicatorJPopupMenu();
    			m_objJPopupMenu.initialize("ConfigurePutCallRatioCum",null,null,null,null,null,null,this,m_objMainFrameClass);
    		}	
    	}	
	}

    public synchronized void setLTPMin(float nLTPMin)
	{
		this.m_nLTPMin=nLTPMin;
	}
	public synchronized void setLTPMax(float nLTPMax)
	{
		this.m_nLTPMax=nLTPMax;
	}

    /**
     * Returns 0, the same as getPeriod; this series has no period.
     */
    public synchronized int gePeriod() {
        return 0;
    }

    public synchronized int getType() {
        return 0;
    }

    /**
     * Needs m_objPlotter set. The height share is a float division, so a centre panel of zero
     * height gives Infinity or NaN instead of an exception.
     */
    public String saveConfigurationString() {
		String strConfigString="";
		String strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String strChartTemplateType=String.valueOf(m_nChartTemplateType);
		String strWidth=String.valueOf(m_nLineWidth);
		String strDash0=String.valueOf(m_objDashPattern [0]);
        String strDash1=String.valueOf(m_objDashPattern[1]);
        // Example: a plotter 150 pixels high in a 600-pixel centre panel gives 0.25, stored as
        // 25.0.
        float nHeightPercentage=(float)m_objPlotter.getHeight()/(float)m_objMainFrameClass.m_objCenterPanel.getHeight();
        nHeightPercentage=nHeightPercentage*100.0f;
        String strHeightPer=String.valueOf(nHeightPercentage);
        String strStudyOrIndicator=String.valueOf(m_nStudyORIndicator);
		if(m_nStudyORIndicator==1)
		{	
			// Study order: class name, up colour, down colour, chart type, height percent, width,
			// dash0, dash1, hide flag, point size; loadTemplateObject reads the fields in this
			// order after skipping the class name.
			strConfigString="@#|"+this.getClass().getName()+"|"+strUpTrendColor+"|"+strDownTrendColor+"|"+strChartTemplateType+"|"+strHeightPer+"|"+strWidth+"|"+strDash0+"|"+strDash1+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPointChartSize;
		}
		else
		{	
			// The indicator form adds the previous chart type and the study flag before the point
			// size. After the '#', its first '|' token is the object id 1, which the study loader
			// checks against 3.
			strConfigString="#|"+String.valueOf(1)+"|"+this.getClass().getName()+"|"+strUpTrendColor+"|"+strDownTrendColor+"|"+strChartTemplateType+"|"+strHeightPer+"|"+strWidth+"|"+strDash0+"|"+strDash1+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPrevChartTemplateType+"|"+strStudyOrIndicator+"|"+m_nPointChartSize;
		}	
        return strConfigString;
    }

    /**
     * Also serves as the properties key prefix and as the only operand name; the "[I]" suffix
     * keeps indicator settings apart from study settings.
     */
    public synchronized String toString() {
        if(m_nStudyORIndicator==1)
        	return "PutCallRatioCum.";
        else
        	return "PutCallRatioCum.[I]";
    }

    /**
     * Rebuilds the cache only when it is empty or m_bSaveVector is set; otherwise it returns the
     * existing cache unchanged, and later ticks are added through computeLastTick. The size and
     * index arguments are not used in building it.
     */
    public synchronized Vector  computeCoordinates(Vector<Tick> objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
    	if(m_objDataVector.isEmpty() || null==m_objDataVector || m_bSaveVector){
			m_objDataVector.clear();
			m_objDataVector=null;
			// Example: 100 ticks give an initial capacity of 120 and a growth step of 20; with 2
			// ticks the step rounds to 0, so the Vector doubles when it grows.
			m_objDataVector=new Vector<float []>(Math.round(objData.size()*1.2f), Math.round(objData.size()*0.2f));
			for(int nCounter=0;nCounter<objData.size();nCounter++)
			{
				Tick tick = ( Tick )objData.elementAt(nCounter);
				m_objDataVector.add(new float[]{tick.m_nPutCallRatioCum});
			}
			m_bSaveVector=false;
    	}
        return m_objDataVector;
    }

    /**
     * A study draws the passed series against the plotter's global max and min. An indicator draws
     * its own cache and also passes its own max and min to generateChart.
     */
    public void draw(Graphics g, Vector  objData, int nWidth,int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag) {
		if(m_nStudyORIndicator==1)
		{	
			m_objChartGenerator.generateChart(g, objData,nWidth,nHeight,nStartIndex,nEndIndex,nPx,nPy,m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0,m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,m_nPointChartSize);
		}
		else if(nHighlightFlag==0)
		{
			// highlighted drawing used while the indicator is selected for deletion
			m_objChartGenerator.generateChart(g, m_objDataVector,nWidth,nHeight,nStartIndex,nEndIndex,nPx,nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin,0,m_nChartTemplateType,m_nYAxisData,m_objPlotter,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,false,m_objLineStyle,true,m_nPutCallRatioCumMax, m_nPutCallRatioCumMin,1,m_nPointChartSize);
       
		}
		else
		{
			// Uses the LTP range set by setLTPMin and setLTPMax as the vertical scale, so the
			// overlay lines up with the price series.
			m_objChartGenerator.generateChart(g, m_objDataVector,nWidth,nHeight,nStartIndex,nEndIndex,nPx,nPy, m_nLTPMax, m_nLTPMin,0,m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,true,m_nPutCallRatioCumMax, m_nPutCallRatioCumMin,1,m_nPointChartSize);
		}	
    }

    /**
     * Rebuilds the menu each time. The AWT menu is attached to the plotter only while it has no
     * parent, so it is never added twice.
     */
    public void showPopMenu(MouseEvent e, Plotter objPlotter) {
        createPopUpMenu();
		if(null!=m_objPopupMenu)
		{
    		if(null==m_objPopupMenu.getParent())
    			objPlotter.add(m_objPopupMenu);
    		m_objPopupMenu.show(objPlotter,e.getX(),e.getY());
		}
		else
			m_objJPopupMenu.show(objPlotter,e.getX(),e.getY());
    	// Stored after the menu is shown; later menu actions such as actionPerformed use this
    	// plotter.
    	this.m_objPlotter = objPlotter;
    }

    public void setChartTemplateType(int nType) {
        m_nChartTemplateType=nType;
    }

    /**
     * The configure command opens the configuration frame first; every command, including that
     * one, is then passed to setPopUpAction.
     */
    public void actionPerformed(ActionEvent e) {
        if(e.getActionCommand().equals("ConfigurePutCallRatioCum")) {
         	GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);         
        }
        GeneralMethods.setPopUpAction("ConfigurePutCallRatioCum",m_objMainFrameClass,m_objPlotter,this,e);    
     }

    public synchronized int getPeriod() {
        return 0;
    }

    /**
     * Reads the ratio from the frame's tick data instead of the cache. A study returns a localized
     * label, a colon and the value (for example a value of 0.85 gives "<label>:0.85"), or an empty
     * string when nIndex is out of range. An indicator always returns null.
     */
    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
    	if(m_nStudyORIndicator==1)
    	{	
    		if(nIndex>=0 && nIndex<nVisibleCount && nIndex<m_objMainFrameClass.m_objData.size()) {

    			float nValue =m_objMainFrameClass.m_objData.get(nIndex).m_nPutCallRatioCum;
    			return m_objMainFrameClass.getStringToCorrespondingKey("Put Call Ratio Cum.")+":"+nValue;
    		}
    		else
    		{
    			return "";
    		}	
    	}
    	else
    	{
    		return null;
    	}	
    }
    
    //If the user is importing the template file
	public void loadTemplateObject(String strMessage,TGraph objMainFrameClass) {
        // Parses a record written by saveConfigurationString. A study splits the message on '#',
        // keeps the first piece in strToken and skips the class name. An indicator expects a
        // record whose first two '|' tokens are an object id and the class name.
        m_objMainFrameClass=objMainFrameClass;
		String strTemp=strMessage;
		String strToken="";
		String strRecord="";
		StringTokenizer objStToken;
		StringTokenizer objStr;
		if(m_nStudyORIndicator==1)
		{	
			objStToken=new StringTokenizer(strTemp,"#");
			strToken=objStToken.nextToken();
			strRecord=objStToken.nextToken();
			objStr=new StringTokenizer(strRecord,"|");
			objStr.nextToken();
		}
		else
		{	
			objStToken=new StringTokenizer(strTemp,"|");
			strToken=objStToken.nextToken();
			objStToken.nextToken();
			objStr=objStToken;
			m_objChartGenerator=new ChartGenerator(m_objMainFrameClass);
		}	
		String strUpTrendColorString = objStr.nextToken();
		String strDownTrendColorString = objStr.nextToken();
		m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColorString);
		m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColorString);
		// Fields are optional from here on; a shorter record keeps defaults, such as chart type 1
		// and a plain 1.0 stroke.
		if(objStr.hasMoreTokens())
			m_nChartTemplateType=Integer.parseInt(objStr.nextToken());
		else
			m_nChartTemplateType=1;
		m_objLineStyle=new BasicStroke(1.0f);
		// This position holds the height percentage written by saveConfigurationString; it is
		// passed to addPlotter and stays -1 when absent.
		float nIndicatorMinValue=-1.0F;
		if(objStr.hasMoreTokens())
		{	
			nIndicatorMinValue=Float.parseFloat(objStr.nextToken());
		}	
		if(objStr.hasMoreTokens())
		{	
			m_nLineWidth=Float.parseFloat(objStr.nextToken());
			m_objDashPattern=new float[2];
			// The two dash values must follow the width; a record ending right after the width
			// throws NoSuchElementException.
			m_objDashPattern[0]=Float.parseFloat(objStr.nextToken());
			m_objDashPattern[1]=Float.parseFloat(objStr.nextToken());
			m_objLineStyle=new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern ,0.0f);
		}
		String strHideUnhideIndicatorOnOff="";
		if(objStr.hasMoreTokens())
		{	
			strHideUnhideIndicatorOnOff=objStr.nextToken();
		}
		// Only indicator records carry the previous chart type and the study flag, so a study goes
		// straight to the point size.
		if(m_nStudyORIndicator==0 && objStr.hasMoreTokens())
			m_nPrevChartTemplateType=Integer.parseInt(objStr.nextToken());
		if(m_nStudyORIndicator==0 && objStr.hasMoreTokens())
			m_nStudyORIndicator=Integer.parseInt(objStr.nextToken());
		if(objStr.hasMoreTokens())
			m_nPointChartSize=Integer.parseInt(objStr.nextToken());
	        
		// An indicator keeps chart type 7 and otherwise takes the saved previous type; for example
		// a saved type 3 with previous type 2 becomes 2.
		if(m_nStudyORIndicator==0)
		{	
			if(m_nChartTemplateType==7)
			{
				m_nChartTemplateType=7;
			}
			else
			{
				m_nChartTemplateType=m_nPrevChartTemplateType;
			}
		}
		// A previous type of 0 means none was stored, so the current type is copied.
		if(m_nPrevChartTemplateType==0)
			m_nPrevChartTemplateType=m_nChartTemplateType;
		if(m_nStudyORIndicator==1)
		{	
			createPopUpMenu();
			m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
			m_objMainFrameClass.addPlotter(this,nIndicatorMinValue);
			// Assumes addPlotter appended the new plotter to the end of m_objNewPlotterVector.
			Plotter objNewPlotter=this.m_objMainFrameClass.m_objNewPlotterVector.lastElement();
			objNewPlotter.setConfigFrame(this);
			objNewPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHideUnhideIndicatorOnOff));
			// Each remaining '#' record is a child object. Id 3 records are tools and are loaded
			// only when strToken equals "true"; all others are indicators. Both are instantiated
			// by class name from package Chart, and a failing record is printed and skipped, so
			// the rest still load.
			while(objStToken.hasMoreTokens()) {
				strRecord=objStToken.nextToken();
				StringTokenizer objStr1=new StringTokenizer(strRecord,"|");
				String nObjId=objStr1.nextToken();
				if(Integer.parseInt(nObjId)==3)
				{		
					if(strToken.equals("true"))
					{	
						String strImplClass=objStr1.nextToken();
						try {
							Tools objTools=(Tools)Class.forName("Chart."+strImplClass).newInstance();
							objTools.loadTemplateObject(strRecord,objMainFrameClass);
							objNewPlotter.m_objToolsTickListVector.addElement(objTools);
						}
						catch(Exception e) {
							e.printStackTrace();
						}
					}
				}
				else
				{	
					String strImplClass=objStr1.nextToken();
					try {
						Indicator objIndicator=(Indicator)Class.forName("Chart."+strImplClass).newInstance();
						objIndicator.loadTemplateObject(strRecord,objMainFrameClass);
						objNewPlotter.m_objIndicatorConfigListVector.add(objIndicator);
						GeneralConfigFrameInterface objTempIndicatorObject;
						objTempIndicatorObject=(GeneralConfigFrameInterface)objNewPlotter.m_objIndicatorConfigListVector.elementAt(objNewPlotter.m_objIndicatorConfigListVector.size()-1);
						String strIndicatorName=objTempIndicatorObject.getIndicatorClassName();
						GeneralConfigFrameClass objTemp1=new GeneralConfigFrameClass();
						objTemp1.m_objIndicator=objTempIndicatorObject;
						objTemp1.m_objPlotter=objNewPlotter;
						// A shallow copy, so the configuration entry keeps the list as it stood
						// when this indicator was added.
						objTemp1.m_objIndicatorConfigListVector=(Vector)objNewPlotter.m_objIndicatorConfigListVector.clone();
						objNewPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strIndicatorName,objTemp1);
						if(objTempIndicatorObject instanceof Indicator)
						{	
							Indicator objInd = (Indicator)objTempIndicatorObject;
							// This uses the new plotter's configuration frame.
							objInd.createSupportIndicators(objNewPlotter.m_objGeneralizeConfigFrame);
						}	
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}	
				}	
			}
			// Replaces the stroke just parsed from the template with a solid stroke of width 0.7
			// and repaints the new plotter.
			setIndicatorStroke(objNewPlotter);
		}
	}

	public void setIndicatorStroke(Plotter objPlotter) {
		m_objLineStyle=new BasicStroke(0.7f);
		objPlotter.setCheckRepaint(1);
		objPlotter.repaint();
	}

	/**
	 * Only stores the plotter; most setters below need this reference.
	 */
	public void setGeneralConfigPanel(Plotter objPlotter) {
		this.m_objPlotter=objPlotter;
	}

	/**
	 * Keeps the caller's dash array without copying it, so later changes to that array show up in
	 * getDashPattern.
	 */
	public  void setWidthAndStyle(float nWidth,float [] objDash) {
		this.m_nLineWidth= nWidth;
		this.m_objDashPattern=objDash;
		m_objLineStyle=new BasicStroke(this.m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern ,0.0f);
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();	
	}

	public float getWidth() {
		     return m_nLineWidth;
	}

	public float [] getDashPattern() {
		return m_objDashPattern;
	}

	/**
	 * Only an indicator reacts: it marks the cache stale, has the plotter recompute its range and
	 * restarts it. A study ignores the call.
	 */
	public void setPeriod(float [] nPeriod,int nPeriodType) {
	    	if(m_nStudyORIndicator==0)
			{
	    		m_bSaveVector=true;		
	    		m_objPlotter.setIndicatorMaxMin(this);
	    		m_objPlotter.start();
			}	
	}

	/**
	 * Expects at least two colours: index 0 for uptrend and index 1 for downtrend.
	 */
	public void setColor(Color []mutiColors,int colortype) {
		m_objUpTrendColor = mutiColors[0];
		m_objDownTrendColor = mutiColors[1];
		m_objPlotter.start();
	}

	public void setMethodType(int nNewMethodType,int methodType) {
    	if(methodType==9)
    	{
			// Point size grows by 2 per selection step: selection 0 gives 2, selection 3 gives 8.
			m_nPointChartSize=(2*nNewMethodType)+2;
			m_objPlotter.start();
    	}
    	else if(m_nStudyORIndicator==1)
		{	
    		// Option 0 maps the menu index to a chart type; option 1 adds the price indicator
    		// whose hash key is the selected index, and index 0 means nothing is added.
    		if(methodType==0)
    		{
				m_nChartTemplateType=GeneralMethods.setChartType(nNewMethodType);
				GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),getIndicatorClassName(),m_objPlotter,this);
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
    		}
    		else if(methodType==1)
    		{
    			if(nNewMethodType==0)
    			{
    				return;
    			}	
    	       	m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nNewMethodType))), m_objPlotter);
    		}
		}
		else
		{	
			if(methodType==0)
			{
				m_nChartTemplateType=GeneralMethods.setChartType(nNewMethodType);
				// An indicator also records the new type as the previous type, so
				// loadTemplateObject and getPreviousChartTemplateType restore it.
				m_nPrevChartTemplateType=m_nChartTemplateType;
				GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(),m_objPlotter,this);
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
			}
			else if(methodType==1)
			{	
				// Option 1 forces the cache to be rebuilt and the range to be recomputed, the same
				// as setPeriod.
				m_bSaveVector=true;		
				m_objPlotter.setIndicatorMaxMin(this);
				m_objPlotter.start();
			}	
		}	
	}
	
	/**
	 * Builds the '#'-separated control description for the configuration panel, starting from the
	 * style and width part. It also refreshes m_bDefaultValues from the stored SetDefault
	 * property.
	 */
	public String getComponentsList()
	{
		
		String strMessage="";

		if(m_nStudyORIndicator==1)
		{	
			int nChartTemplate = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
			String strChartType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
			m_bDefaultValues=Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_"+ "SetDefault",String.valueOf(false))).booleanValue();
			String strStyleAndWeight=GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);
			
		String	strApplyIndicators="";
		// Reads hash keys "0" to size-1 in order and ends each name with '~'; getIndicatorString
		// builds the same list.
		for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++){
			strApplyIndicators += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
		}
		strMessage=strStyleAndWeight+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+5004+"|"+"0"+"|"+"0"+"|"+strChartType+"|"+String.valueOf(nChartTemplate)+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+"#|"+5004+"|"+"3"+"|"+"1"+"|"+strApplyIndicators+"|"+"0";
		}
		else
		{	
			int nChartTemplate = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
			String strChartType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
			TGraph objTempPreferences=m_objMainFrameClass;
			m_bDefaultValues=Boolean.valueOf(objTempPreferences.m_objProperties.getProperty(toString() + "_"+ "SetDefault",String.valueOf(false))).booleanValue();
			String strStyleAndWeight=GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);
			if(m_objPlotter.equals(m_objMainFrameClass.m_objNewPlotterVector.firstElement()))
			{	
				strMessage=strStyleAndWeight+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+5004+"|"+"0"+"|"+"0"+"|"+strChartType+"|"+String.valueOf(nChartTemplate);
			}
			else
			{	
				strMessage=strStyleAndWeight+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+5004+"|"+"0"+"|"+"0"+"|"+strChartType+"|"+String.valueOf(nChartTemplate);
			}	
		}
		return strMessage;
	}

	/**
	 * A study removes its whole plotter. An indicator removes only itself from its plotter's list,
	 * clears the display table, recomputes the range and repaints.
	 */
	public synchronized void deleteIndicator() {
		if(m_nStudyORIndicator==1)
		{	
			m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
		}
		else
		{	
			m_objPlotter.setCheckRepaint(1);
			m_objMainFrameClass.m_objDisplayTable.removeAllRows();
			m_objPlotter.m_objIndicatorConfigListVector.remove(this);
			m_objMainFrameClass.tableDispose();
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.repaint();
		}
	}

	public Color[] getIndicatorsColor() {
		m_objColor[0]=m_objUpTrendColor;
		m_objColor[1]=m_objDownTrendColor;
		return m_objColor;
	}

	public int getChartType() {
		return m_nChartTemplateType;
	}

	public int getYAxisData() {
		return m_nYAxisData;
	}

	public String getIndicatorClassName() {
		return "PutCallRatioCum";
	}

	public void setIndicatorName(String strName) {
     	if(m_nStudyORIndicator==0)
    	{	
    		 m_strIndicatorName=strName;
    	}	
	}

	public void setStudiesUsed(Plotter objNewPlotter,GeneralConfigFrameInterface objTemp) {
	}

	/**
	 * Keeps the cache in step with the newest tick. When the cache already has as many entries as
	 * there are ticks, the last entry is replaced; otherwise a new entry is appended.
	 */
	public void computeLastTick(Vector<Tick> objData, Vector objDataVector) {
		int nCurrentPlotterDataSize = objDataVector.size();	
		if(0>=nCurrentPlotterDataSize)
			return;
		if(m_objDataVector.isEmpty() || null==m_objDataVector)
		{
			// The call passes objDataVector both as the sizing vector and as the tick source,
			// since it holds the ticks read below.
			computeCoordinates(null,objDataVector,0, 0, 0,  nCurrentPlotterDataSize,getPeriod(),0,0,getType(),objDataVector);
		}
		if(nCurrentPlotterDataSize==m_objDataVector.size())
			m_objDataVector.remove(m_objDataVector.size()-1);
		Tick objEachTick=(Tick)objDataVector.elementAt(nCurrentPlotterDataSize-1);
		m_objDataVector.add(new  float[]{objEachTick.m_nPutCallRatioCum});
	}

	@Override
	public void computeLastTick(Vector<Tick> objData) {
		int nCurrentPlotterDataSize = objData.size();		
			if(nCurrentPlotterDataSize<=0) return;
			if(objData.size()<=0)return;
			int nIdx = objData.size() - 1;
		if(nCurrentPlotterDataSize==m_objDataVector.size()){
			m_objDataVector.remove(m_objDataVector.size()-1);
		}
		Tick objEachTick=(Tick)objData.elementAt(nIdx);
		m_objDataVector.add(new  float[]{objEachTick.m_nPutCallRatioCum});
	}

	public void createHorizontalLine() {
	}

	@Override
	public float getNearestLocation(int nBarIndex, float nYLocation) {
		return m_objDataVector.get(nBarIndex-1)[0];
	}

	@Override
	public String[] getOperandNamesList() {
		return new String [] {toString()};
	}

	@Override
	public int[] getOperandDataIndexsList() {
		return new int [] {0};
	}

	@Override
	public float getValue(int nBarIndex, int nDataIndex) {
		// Zero-based bar index. Each entry holds one value, so nDataIndex must be 0; an
		// out-of-range bar gives the feed default constant.
		if(nBarIndex >= 0 && nBarIndex <= m_objDataVector.size()-1){
			return m_objDataVector.elementAt(nBarIndex )[nDataIndex];
		}else{
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
	}

	@Override
	public int getCount() {
		// A study always counts 0. An indicator parses the number after the "PutCallRatioCum.[I]"
		// prefix, so "PutCallRatioCum.[I]2" gives 2. The name must be set by setIndicatorName and
		// must start with that prefix.
		int nextIndex = 0;
		if(m_nStudyORIndicator==1)
		return nextIndex;
		else
		{	
			 if(toString().equalsIgnoreCase(m_strIndicatorName))
				return nextIndex;
			 else
				return Integer.valueOf(m_strIndicatorName.substring(toString().length(),m_strIndicatorName.length())).intValue();
		}	
	}

	@Override
	public String getIndicatorName() {
		if(m_nStudyORIndicator==1)
			return toString();
		else
			return m_strIndicatorName;
	}

	/**
	 * nBarIndex counts from nStartIndex; for example start 10, end 20 and bar 3 read cache entry
	 * 13. subList throws unless 0 <= start <= end <= cache size.
	 */
	public float GetValue(int nBarIndex, int nDataIndex, int nStartIndex,int nEndIndex) {
		if(nBarIndex >= 0 && nBarIndex <  nEndIndex && nBarIndex < m_objDataVector.subList(nStartIndex,nEndIndex).size ()){
			return m_objDataVector.subList(nStartIndex,nEndIndex).get(nBarIndex)[nDataIndex];
		}else{
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
	}

	public GeneralConfigFrameInterface getMainIndicator() {
		return this;
	}

	public Vector getIndicatorVector() {
		return m_objDataVector;
	}

	@Override
	public Vector getNewPlotterIndicatorVector() {
		return m_objDataVector;
	}
	
	/**
	 * An empty cache makes the next computeCoordinates call rebuild it.
	 */
	public void clearAllVector() {
		m_objDataVector.clear();
	}

	public float[] getPeriodArray() {
		return null;
	}

	/**
	 * Only type 100 persists the settings, writing each one under the toString() prefix with the
	 * same keys the constructor reads.
	 */
	public void setCheckFlag(boolean flag,int type) {
        if(type==100)
        {
           this.m_bDefaultValues=flag;
           String strPropertyKeys[]={"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Chart Type","SetDefault","Point Size"};
           Object strPropertyValues[]={m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize};
           GeneralMethods.writeAndremovProperties(m_objMainFrameClass,strPropertyKeys,strPropertyValues,toString());
        }
	}

	public boolean getCheckFlag(int nIndex) {
          return m_bDefaultValues;
	}

	public int getChartTemplateType() {
		return m_nChartTemplateType;
	}

	public void setPreviousChartTemplateType(int nPreviousChartTemplateType) {
		m_nPrevChartTemplateType=nPreviousChartTemplateType;
	}

	/**
	 * While the chart type is 7, the stored previous type is reported instead.
	 */
	public int getPreviousChartTemplateType() {
		int nFinalType=0;
		if(m_nChartTemplateType!=7)
			nFinalType=m_nChartTemplateType;
		else
			nFinalType=m_nPrevChartTemplateType;
		return nFinalType;
	}
	/**
	 * Sizes the cache from objDataVector but reads ticks from objData, so objData must hold at
	 * least as many ticks; unlike the other overload, it returns nothing.
	 */
	public void computeCoordinates(Graphics g,Vector objDataVector,int nWidth, int nHeight, int nStartIndex, int nEndIndex,  int nPeriod,float nPx, float nPy, int nType,Vector<Tick> objData) {
		if(m_objDataVector.isEmpty() || null==m_objDataVector || m_bSaveVector){
			m_objDataVector.clear();
			m_objDataVector=null;
			m_objDataVector=new Vector<float []>(Math.round(objDataVector.size()*1.2f), Math.round(objDataVector.size()*0.2f));
			for(int nCounter=0;nCounter<objDataVector.size();nCounter++)
			{
				Tick tick = ( Tick )objData.elementAt(nCounter);
				m_objDataVector.add(new float[]{tick.m_nPutCallRatioCum});
			}
			m_bSaveVector=false;
    	}
	}

	@Override
	public String[] getArray(int index) {
		return null;
	}

	@Override
	public void setIndicatorMaxMinValue(float nMin, float nMax) {
     	if(m_nStudyORIndicator==0)
    	{	
    		m_nPutCallRatioCumMax = nMax;
    		m_nPutCallRatioCumMin = nMin;
    	}	
	}

	@Override
	public float getIndicatorMax() {
		return m_nPutCallRatioCumMax;
	}

	@Override
	public float getIndicatorMin() {
		return m_nPutCallRatioCumMin;
	}
	@Override
	public void setComputeFlag(boolean operandProperty) {
		
	}

	@Override
	public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {
		
	}

	@Override
	public float getValue(int barIndex, int dataIndex, int startIndex, int visibleCount) {
		return 0.0f;
	}

	@Override
	public float getValueForPivotpointIntraDay(int barIndex, int dataIndex) {
		return 0.0f;
	}
	/**
	 * Lists the price indicator names in hash-key order, each followed by '~'.
	 */
	public String getIndicatorString() {
		String strRetVal = "";
		for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++){
			strRetVal += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
		}
		return strRetVal;
	}
	
	public int getStudyOrIndicatorType() {
		return m_nStudyORIndicator;
	}

	/**
	 * Maps a study to 1 and any other mode to 3.
	 */
	public int getActualTypeOfStudyOrIndicator() {
		if(m_nStudyORIndicator == 1)
			return 1;
		else
			return 3;
	}
}
