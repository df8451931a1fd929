/*
 * Computes an Aroon-style oscillator over tick highs and lows. For each tick it takes 100·(period
 * − bars since the highest high)/period and subtracts the same term for the lowest low, looking
 * over the latest period+1 ticks. It caches the series and hands it to ChartGenerator to draw in
 * its own plotter. computeCoordinates builds the whole series and keeps it until setPeriod sets
 * m_bSaveVector again. computeLastTick redoes only the newest value, while valueAt, getValue and
 * getNearestLocation read the cache. Settings come from TGraph properties or from a template
 * string, and m_objPlotter is assigned in this class only by showPopMenu and
 * setGeneralConfigPanel, so one of them must run before draw, saveConfigurationString, setPeriod
 * or setColor.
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

class AroonOscillator implements Indicator , GeneralConfigFrameInterface, ActionListener
{
	private Color m_objUpTrendColor;
	private Color m_objDownTrendColor;
	private float			m_nLineWidth;
	private BasicStroke		m_objLineStyle;
	private float			m_objDashPattern[];
	private Plotter		m_objPlotter;
	private int				m_nAroonOscillatorPeriod;
	private int				m_nAroonOscillatorType;
	private IndicatorPopupMenu		m_objPopupMenu;
	private IndicatorJPopupMenu		m_objJPopupMenu;
	private TGraph			 m_objMainFrameClass;
	/**
	 * Cached series with one single-element float array per tick; after a full computation its
	 * index i matches index i of the tick data.
	 */
	private Vector<float[]>				m_objAroonOscVector = new Vector<float[]>(0);
	/**
	 * When true, the next computeCoordinates rebuilds the cache; it is cleared after a rebuild and
	 * set again by setPeriod.
	 */
	private boolean						m_bSaveVector = true;
	private Color m_objColor[] =new Color[5];
	private int m_nChartTemplateType;
	/**
	 * Y-axis mode passed to ChartGenerator; fixed at 1 by the constructor.
	 */
	private int m_nYAxisData;
	private ChartGenerator m_objChartGenerator;
	private boolean m_bDefaultValues;
	private int m_nPointChartSize;
	
	private AroonOscillator()
	{
	}
	
	public AroonOscillator(TGraph objMainFrameClass)
	{
		m_objMainFrameClass = objMainFrameClass;
		// Properties are loaded first because every setting below is read from
		// TGraph.m_objProperties under keys prefixed with "AroonOscillator_", the same keys
		// setCheckFlag writes.
		m_objMainFrameClass.loadProperties();
		m_nYAxisData = 1;
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" +"Uptrend Color" , String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
	    m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" +"Downtrend Color" , String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash0", String.valueOf(1.0f))).floatValue();
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash1", String.valueOf(1.0f))).floatValue();
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Width", String.valueOf(0.7f))).floatValue();
		// Square cap, miter join with limit 10 and dash phase 0; the same recipe is used wherever
		// the stroke is rebuilt after width or dash changes.
		m_objLineStyle = new BasicStroke (m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.f, m_objDashPattern, 0.0f);
		// Defaults to a 14-tick period when no saved value exists.
		m_nAroonOscillatorPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Period", String.valueOf(14))).intValue();
		m_nAroonOscillatorType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Indicator Type", String.valueOf(1))).intValue();
		m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Chart Type", String.valueOf(1))).intValue();
		m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Point Size", String.valueOf(0))).intValue();
		m_bDefaultValues=Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"SetDefault",String.valueOf(false))).booleanValue(); 
		createPopUpMenu();
	}

	public void setChartTemplateType(int nType)
	{
		m_nChartTemplateType = nType;
	}
	
	private void createPopUpMenu()
	{
		// The flag picks an AWT popup when false and a Swing popup otherwise; exactly one of the
		// two menu fields is set, which showPopMenu relies on.
		if(m_objMainFrameClass.m_bCheckIfWebForSwingComponents==false)
		{
			m_objPopupMenu = new IndicatorPopupMenu();
			// Menu actions are routed back to this object, so actionPerformed receives
			// "ConfigureAroonOscillator" and the other commands.
			m_objPopupMenu.initialize("ConfigureAroonOscillator", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
		}
		else
		{
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu. initialize("ConfigureAroonOscillator", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null , null, "HideShowOnOff", this, m_objMainFrameClass);	
		}		
	}
	
	public synchronized void setLTPMin(float x)
	{		
	}
	
	public synchronized void setLTPMax(float x)
	{		
	}
	
	public synchronized int getType()
	{
		return m_nAroonOscillatorType;
	}
	
	public synchronized String toString()
	{
		return "AroonOscillator";
	}
	
	public void computeLastTick(Vector<Tick> objData)
	{
		// The look-back needs period+1 ticks; with period ≥ size the window would start at a
		// negative index, so nothing is added.
		if(m_nAroonOscillatorPeriod >= objData.size())
		{
			return;
		}
		// When the cache already has one value per tick, the last tick was updated rather than
		// added, so its old value is dropped and recomputed. Otherwise the new value is appended,
		// which lines up with the newest tick only if the cache held one fewer entry than the
		// data.
		if(objData.size() == m_objAroonOscVector.size())
		{
			m_objAroonOscVector.remove(m_objAroonOscVector.size() -1);
		}
		Tick	objTick = null;
		float AroonOscillator = 0.0f;
		float	nHH = 0.0f;
		float	nLL = 0.0f;			
		float	nHigh = 0.0f;
		float	nLow = 0.0f;
		float	nHHindex = 0, nLLindex = 0;
		int j = 0;
		float	nTemp = 0.0f;
		float nPeriodIndex =0.0f;
		float nTem1 =0.0f;
		float nTem2 =0.0f;
		//and consider the last bar
		int nIndexAlongPeriod = objData.size() - m_nAroonOscillatorPeriod;
		// Scans from the newest tick backwards over period+1 ticks, the same window as the full
		// computation. For example, with period 14 and 100 ticks, i runs from 99 down to 85, and
		// nPeriodIndex counts how many bars back each tick is.
		for(int i = objData.size() - 1; i >= nIndexAlongPeriod-1 ; i--)
		{
			objTick	= objData.elementAt(i);
			if(i == objData.size() - 1)
			{
				nHigh = objTick.m_nHigh;
				nHHindex = nPeriodIndex;
			}
			else if(objTick.m_nHigh > nHigh)
			{
				nHigh = objTick.m_nHigh;
				nHHindex = nPeriodIndex;
			}
			if(i == objData.size() -1)
			{
				nLow = objTick.m_nLow;
				nLLindex = nPeriodIndex;
			}
			else if(objTick.m_nLow < nLow)
			{
				nLow = objTick.m_nLow;
				nLLindex = nPeriodIndex;
			}	
			nPeriodIndex++;
		}
		// Aroon Up minus Aroon Down, from the bars since the highest high and lowest low
		nTem1 = 100.00f * ((m_nAroonOscillatorPeriod - nHHindex) / m_nAroonOscillatorPeriod ) ;
		nTem2 = 100.00f * ((m_nAroonOscillatorPeriod - nLLindex) / m_nAroonOscillatorPeriod );	
		// The index fields are floats, so the division is not truncated. Example: period 14,
		// highest high 3 bars back and lowest low 10 bars back gives 100·11/14 ≈ 78.57 minus
		// 100·4/14 ≈ 28.57, which is 50.0.
		AroonOscillator = nTem1 - nTem2;
		m_objAroonOscVector.add(new float[]{AroonOscillator});
	}
	
	public synchronized Vector computeCoordinates(Vector<Tick> objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nAroonOscillatorPeriod, float nPx, float nPy)
	{
		// With too few ticks the cache is replaced by an empty vector, and that empty vector is
		// returned.
		if(nAroonOscillatorPeriod >= objData.size())
		{
			m_objAroonOscVector.clear();
			m_objAroonOscVector = null;
			m_objAroonOscVector = new Vector<float[]>(0);
			return m_objAroonOscVector;
		}
		// The series is rebuilt only on request or when the cache is empty. clearAllVector empties
		// it, so the next call recomputes.
		if(m_bSaveVector == true || m_objAroonOscVector.isEmpty() || m_objAroonOscVector == null)//img refresh
		{
			m_objAroonOscVector.clear();
			m_objAroonOscVector = null;
			// Capacity is 1.2 times the tick count with a growth step of 0.2 times; e.g. 100 ticks
			// give capacity 120 and step 20.
			m_objAroonOscVector = new Vector<float[]>(Math.round(objData.size()*1.2f),Math.round(objData.size()*0.2f));
			Tick	objTick = null;
			float AroonOscillator = 0.0f;
			float	nHigh = 0.0f;
			float	nLow = 0.0f;
			float nHHindex = 0, nLLindex = 0;
			float nTem1 =0.0f;
			float nTem2 =0.0f;
			float nPeriodIndex =0.0f;
			// The first period ticks lack a full window, so they get the default Y value, keeping
			// cache indexes aligned with tick indexes.
			for(int m=0; m< nAroonOscillatorPeriod; m++)
			{
				m_objAroonOscVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			}
			for(int i = nAroonOscillatorPeriod ; i <= objData.size() - 1; i++)
			{
				nPeriodIndex =0.0f;
				// Window from tick i back to i−period, which is period+1 ticks; nPeriodIndex is
				// reset per tick so the indexes count bars back from i.
				for(int k = i; k >= i-nAroonOscillatorPeriod; k--)
				{
					objTick	= objData.elementAt(k);
					if(k == i)
					{
						nHigh = objTick.m_nHigh;
						nHHindex =	nPeriodIndex;
					}
					else if(objTick.m_nHigh > nHigh)
					{
						nHigh = objTick.m_nHigh;
						nHHindex = nPeriodIndex;
					}
					if(k == i)
					{
						nLow = objTick.m_nLow;
						nLLindex = nPeriodIndex;
					}
					else if(objTick.m_nLow < nLow)
					{
						nLow = objTick.m_nLow;
						nLLindex = nPeriodIndex;
					}	
					nPeriodIndex++;
				}
				nTem1 = 100.00f * ((nAroonOscillatorPeriod - nHHindex) / nAroonOscillatorPeriod ) ;
				nTem2 = 100.00f * ((nAroonOscillatorPeriod - nLLindex) / nAroonOscillatorPeriod );	
				AroonOscillator = nTem1 - nTem2;			
				m_objAroonOscVector.add(new float[]{AroonOscillator});
			}	
			// Later calls return the cached vector unchanged until setPeriod or an emptied cache
			// forces a rebuild.
			m_bSaveVector = false; //for img refresh,not to calculate every time
		}
		return m_objAroonOscVector;		
	 }	
	
	 public synchronized void draw(Graphics objGraphics, Vector objTempGraphPoints, int nWidth, int nHeight, int nStartIndex,int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag)
	 {
			// Draws the cached series, not objTempGraphPoints, scaled to the plotter's global max
			// and min; m_objPlotter must already be set.
			m_objChartGenerator.generateChart(objGraphics,m_objAroonOscVector,nWidth,nHeight,nStartIndex,nEndIndex,nPx,nPy,m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin,0,
						m_nChartTemplateType,m_nYAxisData,m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);				
	 }
	 
	 public void showPopMenu(MouseEvent e, Plotter objPlotter)
	 {
		 // A fresh menu is built on every right-click.
		 createPopUpMenu();
		 if(m_objPopupMenu != null)
		 {
			 // An AWT popup must belong to a component before it can be shown, so it is attached
			 // to the plotter the first time.
			 if(null == m_objPopupMenu.getParent())
			 {
				 objPlotter.add(m_objPopupMenu);
			 }
			 m_objPopupMenu.show(objPlotter, e.getX(), e.getY());
		 }
		 else 
		 {
			 m_objJPopupMenu.show(objPlotter, e.getX(), e.getY());
		 }
		 // Remembers the clicked plotter; later configuration, colour and save calls act on it.
		 m_objPlotter = objPlotter;
	 }
	 
	 public synchronized int getPeriod()
	 {
		 return m_nAroonOscillatorPeriod;
	 }
	 
	 public String valueAt(int nIndex,int nStart, int nCount)
	 {
		 // Offsets the visible index by nStart; an out-of-range index yields an empty string
		 // rather than an exception.
		 if(nIndex >= 0 && nStart + nIndex <= (m_objAroonOscVector.size()-1))
		 {
			 // Produces a label such as name[14]:value, using the localized name and the plotter's
			 // number format.
			 return m_objMainFrameClass.getStringToCorrespondingKey(toString())+ "[" + m_nAroonOscillatorPeriod + "]" + ":" + m_objPlotter.m_objNumberFormat.format(m_objAroonOscVector.get(nStart + nIndex)[0]);
		 }
		 else {
			 return "";
		 }
	 }

	
	 public String[] getArray(int nIndex) {
		 return null;
		
	}
	 
	 public void setIndicatorStroke(Plotter plotter)
		{
			// Rebuilds the stroke from the current width and dash and flags the plotter for a
			// repaint so the new style shows at once.
			m_objLineStyle = new BasicStroke (m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.f, m_objDashPattern, 0.0f);	
			plotter.setCheckRepaint(1);
			plotter.repaint();
		}
	 public void loadTemplateObject(String strProperties, TGraph frameClass)
		{
			m_objMainFrameClass = frameClass;
			float nHeightPercentage = -1.0f;
			// The first '#' token decides whether drawing tools are restored, the second holds
			// this indicator's '|' fields, and each later '#' token is one child tool or
			// indicator.
			StringTokenizer stChkToken = new StringTokenizer(strProperties, "#");
			String strCheckToken = stChkToken.nextToken();
			String strToken = stChkToken.nextToken();
			StringTokenizer stPropertyToken = new StringTokenizer(strToken, "|");
			// Skips the class name field written by saveConfigurationString.
			stPropertyToken.nextToken();
			m_nAroonOscillatorPeriod = Integer.parseInt(stPropertyToken.nextToken());
			m_nLineWidth = Float.parseFloat(stPropertyToken.nextToken());
			m_objDashPattern = new float[2];
			m_objDashPattern[0] = Float.parseFloat(stPropertyToken.nextToken());
			m_objDashPattern[1] = Float.parseFloat(stPropertyToken.nextToken());
			m_objLineStyle = new BasicStroke (m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.f, m_objDashPattern, 0.0f);
			
			String strUpColor = stPropertyToken.nextToken();
			String strDownColor = stPropertyToken.nextToken();
			// Chart type and height percentage are optional; missing values fall back to chart
			// type 1 and −1.
			if(stPropertyToken.hasMoreTokens() == true)
			{
				m_nChartTemplateType = Integer.parseInt(stPropertyToken.nextToken());
			}
			else
			{
				m_nChartTemplateType = 1;
			}
			if(stPropertyToken.hasMoreTokens() == true)
			{
				nHeightPercentage = Float.parseFloat(stPropertyToken.nextToken());
			}
			m_objUpTrendColor = GeneralMethods.getColorFromString(strUpColor);
			m_objDownTrendColor = GeneralMethods.getColorFromString(strDownColor);
			
			m_nAroonOscillatorType = 1;
			createPopUpMenu();
			m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
			// The plotter must be added before lastElement is read below, since the new plotter is
			// taken as the last one in the list.
			m_objMainFrameClass.addPlotter(this, nHeightPercentage);
		
			Plotter objPlotter = (Plotter)m_objMainFrameClass.m_objNewPlotterVector.lastElement();
			objPlotter.setConfigFrame(this);
			
			//Hide/unhide on-off flag
			if(stPropertyToken.hasMoreTokens()==true)
			{
				objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(stPropertyToken.nextToken()));
			}
			if(stPropertyToken.hasMoreTokens()==true)
			{
				m_nPointChartSize=Integer.parseInt(stPropertyToken.nextToken());
			}		
			while(stChkToken.hasMoreTokens() == true)
			{
				strProperties = stChkToken.nextToken();
				stPropertyToken = new StringTokenizer(strProperties, "|");
				int nToken = Integer.parseInt(stPropertyToken.nextToken());
				
				// token 3 marks a drawing tool entry, anything else an indicator
				if(nToken == 3) 
				{
				 	// Tool entries are restored only when the leading check token is exactly
				 	// "true".
				 	if(strCheckToken.equals("true"))
				 	{
					 	String strToolType = stPropertyToken.nextToken();
					 	try {
						 	Object obj = Class.forName("Chart." + strToolType).newInstance();
						 	Tools objTools = (Tools)obj;
						 	objTools.loadTemplateObject(strProperties, m_objMainFrameClass);
						 	objPlotter.m_objToolsTickListVector.addElement(objTools);
					 	} catch (Exception e) {
						 	e.printStackTrace();
					 	}
				 	}
				}
				else 
				{
					String strIndicatorName = stPropertyToken.nextToken();
					try {
						Object obj = Class.forName("Chart." + strIndicatorName).newInstance();
					 	Indicator objIndicator = (Indicator)obj;
					 	objIndicator.loadTemplateObject(strProperties, m_objMainFrameClass);
					 	objPlotter.m_objIndicatorConfigListVector.add(objIndicator);
						 GeneralConfigFrameInterface objConfigIndicator = (GeneralConfigFrameInterface)objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size()-1);
						 String strName=objConfigIndicator.getIndicatorClassName();
						 GeneralConfigFrameClass objconfig=new GeneralConfigFrameClass();
						 objconfig.m_objIndicator=objConfigIndicator;
						 objconfig.m_objPlotter=objPlotter;
						 // The config record gets a copy of the indicator list as it stands after
						 // this indicator was added.
						 objconfig.m_objIndicatorConfigListVector=(Vector)objPlotter.m_objIndicatorConfigListVector.clone();	
						 objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strName, objconfig);
						 if(objConfigIndicator instanceof Indicator) {
							 Indicator objInd = (Indicator)objConfigIndicator;
							 objInd.createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
						 }
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// Applies the loaded stroke and repaints once all children are in place.
			setIndicatorStroke(objPlotter);
			
		}
	 
	 public String saveConfigurationString()
	 {			
		String strLineWidth = "";
		String strStyle0 ="";
		String strStyle1 ="";
		String strPeriod = String.valueOf(m_nAroonOscillatorPeriod);
		strLineWidth = String.valueOf(m_nLineWidth);
		strStyle0 = String.valueOf(m_objDashPattern[0]);
		strStyle1 = String.valueOf(m_objDashPattern[1]);

		String strColor1 = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String strColor2 = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String strChartType = String.valueOf(m_nChartTemplateType);
		// Height as a percentage of the centre panel; e.g. a 150-pixel plotter in a 600-pixel
		// panel gives 25.0. The result is read back as the optional height field by
		// loadTemplateObject.
		float fPercent = (((float)m_objPlotter.getHeight()) / m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100;
		String strPercent = String.valueOf(fPercent);
		// Field order matches what loadTemplateObject reads: class name, period, width, dash0,
		// dash1, colours, chart type, height percentage, hide flag and point size.
		return "@" + "#" + "|" + this.getClass().getName() + "|" + strPeriod + "|" + strLineWidth + "|" + strStyle0 + "|" + strStyle1 + "|" + strColor1 + "|" + strColor2 + "|" + strChartType + "|" + strPercent + "|"  + m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPointChartSize;
	 }
	
	 public void setGeneralConfigPanel(Plotter plotter)
		{
			m_objPlotter = plotter;
			
		}
	 public void setWidthAndStyle(float width, float[] dashPattern)
		{
			m_nLineWidth = width;
			// Keeps the caller's array itself, so later changes to it also show up in
			// getDashPattern.
			m_objDashPattern = dashPattern;
			m_objLineStyle = new BasicStroke (m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.f, dashPattern, 0.0f);
			m_objPlotter.setCheckRepaint(1);
			m_objPlotter.repaint();

		}
	 public float getWidth()
	 {			
			return m_nLineWidth;
	 }
	 
	 public float[] getDashPattern()
	 {			
			return m_objDashPattern;
	 }
	 public void setPeriod(float[] nPeriodArray, int nIndex)
	 {
		 // Takes only the first element, truncating to int; e.g. 14.9 becomes 14.
		 m_nAroonOscillatorPeriod = (int)nPeriodArray[0];
		 // Every indicator on this plotter is flagged to recompute, since children may depend on
		 // this series.
		 for(int i=0;i<m_objPlotter.m_objIndicatorConfigListVector.size();i++)
		 {
			 ((Indicator)m_objPlotter.m_objIndicatorConfigListVector.get(i)).setComputeFlag(true);
		 }
		 Vector objIndicatorVector = new Vector();
		 // Forces computeCoordinates to rebuild instead of returning the cached series from the
		 // old period.
		 m_bSaveVector = true;
		objIndicatorVector = computeCoordinates(m_objMainFrameClass.m_objData ,m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(),  
					m_nAroonOscillatorPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);		
		 m_objPlotter.getDataToPlot(objIndicatorVector);	
		 m_objPlotter.start();
	 }
	 public void setComputeFlag(boolean flag)
	 {
		 
	 }
	 public void setColor(Color color[],int nComponent)
	 {
		 // Index 0 holds the uptrend colour and index 1 the downtrend colour, matching
		 // getIndicatorsColor.
		 m_objUpTrendColor = color[0];
		 m_objDownTrendColor = color[1];
		 m_objPlotter.start();
	 }
	 
	 public void setMethodType(int nMethodType, int nType)
	 {
		 // nType 0 changes the chart type, 1 applies the price indicator stored under key
		 // nMethodType, and 9 sets the point size.
		 if(nType == 0)
		 {
			 m_nChartTemplateType = GeneralMethods.setChartType(nMethodType);
			 GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName() , getIndicatorClassName(), m_objPlotter, this);
			 m_objPlotter.setNewPlotterMinMax();
			 m_objPlotter.start();
		 }
		 else if(nType == 1)
		 {
			 if( nMethodType == 0)
			 {
				 // Key 0 selects no indicator, so nothing is created.
				 return;
			 }
			 m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nMethodType))), m_objPlotter);

		 }
		 else if(nType==9)
		 {
			 // Point size grows in steps of two; e.g. selection 3 gives 3·2 + 2 = 8.
			 m_nPointChartSize = (nMethodType*2) + 2;
			 
				m_objPlotter.start();
		 }
		 
	 }
	 public String getComponentsList()
	 {
		 
		int nIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String strAvailableItem = "Line"+"~"+"Histogram"+"~"+"Mountain"+"~"+"Points"+"~"+"Invisible"+"~"+"Histogram Line";
		// Re-reads the saved default flag from properties, so getCheckFlag reflects what was last
		// written.
		m_bDefaultValues=Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"SetDefault",String.valueOf(false))).booleanValue();
		String strSelectedMethodNames = "";
		
		// Hash keys are expected to be the strings "0" to size−1; the names are joined with '~'
		// separators.
		for(int count = 0; count < m_objMainFrameClass.m_objPriceIndicatorHash.size(); count++)
		{
			strSelectedMethodNames = strSelectedMethodNames + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(count))) + "~";
		}
		String stripProperty=GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern,m_nPointChartSize);
		
		
		// Builds '#'-separated entries of '|' fields for the config frame: the period with its
		// current value, width and dash; the chart-type options with the selected index; and the
		// list of applicable indicators.
		String strItemProperty =stripProperty + "#" + "|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#" + "|" +  5003
						+"|" + 1 + "|" + "0" + "|" + m_nAroonOscillatorPeriod + "|" + "1"	+ "|"+ Integer.MAX_VALUE
						+ "|" + m_nLineWidth + "|" + m_objDashPattern[0] +"|" + m_objDashPattern[1]
						 + "#" + "|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#" + "|" +  5004
						 + "|" + "0" + "|" + "0" + "|" + strAvailableItem + "|" + String.valueOf(nIndex) 
						 + "#" + "|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#" + "|" +  5004
						+ "|" + "3" + "|" + "1" +"|" + strSelectedMethodNames + "|" + "0";
		return strItemProperty;
		 
	 }

	 public void deleteIndicator()
	 {
		 m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
	 }
	
	 public Color[] getIndicatorsColor()
	 {
		 // Fills and returns the same shared array on each call.
		 m_objColor[0] = m_objUpTrendColor;
		 m_objColor[1] =m_objDownTrendColor;
		 return m_objColor;		
	 }
	 
	 public int getChartType()
	 {
		 
		 return m_nChartTemplateType;
	 }
	  
	 public int getYAxisData()
	 {
		 return m_nYAxisData;
	 }
	 public String getIndicatorClassName()
	 {
		 return "AroonOscillator";
	 }
	 public void setIndicatorName(String name) {
			
	}
	 
	 public void actionPerformed(ActionEvent objAE)
	 {
		 // The configure command opens the settings frame; every command, this one included, is
		 // then passed on to setPopUpAction.
		 if(objAE.getActionCommand().equals("ConfigureAroonOscillator"))
		 {
			 GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter, this);						
		 }
		 GeneralMethods.setPopUpAction("ConfigureAroonOscillator", m_objMainFrameClass, m_objPlotter, this, objAE);
	 }

	public void setStudiesUsed(Plotter plotter, GeneralConfigFrameInterface indicatorObject)
	{
		
	}

	public void createHorizontalLine() {
		
		// Adds reference lines at the values 30 and 70, registered under the keys HorizontalLine1
		// and HorizontalLine2.
		createTwoHorizontalLines(30, "HorizontalLine1");
		createTwoHorizontalLines(70, "HorizontalLine2");
	}
	public void createTwoHorizontalLines(int nHorizontalLinePrice, String strHorizontaLine)
	{
		HorizontalLine objHorizontalLine = new HorizontalLine(m_objMainFrameClass);
		objHorizontalLine.setHorizontalLinePriceValue(nHorizontalLinePrice);
		
		m_objPlotter.m_objIndicatorConfigListVector.addElement(objHorizontalLine);
		GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
	    objGeneralConfigFrameClass.m_objIndicator = objHorizontalLine;
	    objGeneralConfigFrameClass.m_objPlotter = m_objPlotter;
	    // Unlike loadTemplateObject, this record shares the plotter's live list rather than a
	    // copy.
	    objGeneralConfigFrameClass.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
	    m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strHorizontaLine, objGeneralConfigFrameClass);
	
	}

	@Override
	public Vector getIndicatorVector() {
		
		return m_objAroonOscVector;
	}

	@Override
	public Vector getNewPlotterIndicatorVector() {		
		return m_objAroonOscVector;
	}

	@Override
	public void computeCoordinates(Graphics objGraphics, Vector objTempGraphPoints, int nWidth, int nHeight, int nStartIndex, int nEndIndex,
			int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objData) {


	}
	
	
	@Override
	public void setIndicatorMaxMinValue(float nIndicatorMin, float nIndicatorMax) {
		
		
	}

	@Override
	public float getIndicatorMax() {
		
		return 0.0f;
	}

	@Override
	public float getIndicatorMin() {
		
		return 0.0f;
	}

	@Override
	public float getNearestLocation(int nIndex, float nValue) {
		
		// Treats nIndex as one-based, so index 1 reads the first cached value.
		return m_objAroonOscVector.get(nIndex-1)[0];
	}

	@Override
	public String[] getOperandNamesList() {
		String [] strArray ={ toString()};
		
		return strArray;
	}

	@Override
	public int[] getOperandDataIndexsList() {
		int [] nArray ={0};
		return nArray;
	}

	@Override
	public float getValue(int nRefIndex, int nDataIndex) {
		// Only the tick index is range-checked; nDataIndex must be 0 because each entry holds one
		// value.
		if(nRefIndex >= 0 && nRefIndex <= (m_objAroonOscVector.size()-1))
		 {
			return m_objAroonOscVector.elementAt(nRefIndex)[nDataIndex];
		 }
		else {
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
		
	}

	@Override
	public int getCount() {
		
		return 0;
	}
	public String getIndicatorName()
	{
		return toString();
	}
	@Override
	public float getValue(int index,int nDataIndex,int nStartIndex, int nVisibleCount)
	{
		// Same lookup with nStartIndex added, as for a visible window; out of range gives the
		// default Y value.
		if(index >= 0 && nStartIndex+index <= (m_objAroonOscVector.size()-1))
		 {
			return m_objAroonOscVector.get(nStartIndex+index)[nDataIndex];
			
		 }
		else {
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
	}

	@Override
	public void createSupportIndicators(
			GeneralizeConfigFrame generaleConfigFrame) {
		
		
	}

	public GeneralConfigFrameInterface getMainIndicator() {
		return this;
	}

	@Override
	public void clearAllVector() {		
		 // Emptying the cache makes the next computeCoordinates rebuild it even while
		 // m_bSaveVector is false.
		 m_objAroonOscVector.clear();
	}

	@Override
	public float[] getPeriodArray() {
		// A new array is returned on each call, holding the period as a float.
		float[] nPeriodArray= new float[1];
		nPeriodArray[0] = m_nAroonOscillatorPeriod;
		return nPeriodArray;
	}
	@Override
	public void setCheckFlag(boolean checkBox, int type){
		// Only type 100 does anything: it saves the current settings under the keys the
		// constructor reads, so new instances start from them.
		if(type==100)
		{
			m_bDefaultValues=checkBox;
			String  strKeyArray[]={"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Period","Indicator Type","Chart Type","SetDefault","Point Size"};
			Object strValueArray[]={m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0], m_objDashPattern[1],m_nAroonOscillatorPeriod,m_nAroonOscillatorType,m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKeyArray, strValueArray,toString());
		}
	}
	@Override
	public boolean getCheckFlag(int type){
	return m_bDefaultValues;
	}
	public int getChartTemplateType()
	{
		return m_nChartTemplateType;
	}
	
	public void setPreviousChartTemplateType(int nType)
	{
		
	}
	public int getPreviousChartTemplateType()
	{
		return 0;
	}
	@Override
	public float getValueForPivotpointIntraDay(int nCount, int nDataIndex)
	{
		return 0;
	}
	public String getIndicatorString()
	{
		String strSelectedMethodNames = "";
		
		// Same '~'-joined list of price indicator names that getComponentsList builds.
		for(int count = 0; count < m_objMainFrameClass.m_objPriceIndicatorHash.size(); count++)
		{
			strSelectedMethodNames = strSelectedMethodNames + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(count))) + "~";
		}
		return strSelectedMethodNames;
	}
}
