/*
 * Computes the volume rate of change in percent: each bar is compared with the bar one period
 * earlier as 100*(v[i]-v[i-p])/v[i-p], and the result is -100 when either volume is not positive.
 * Each result is stored as a one-element float array in m_objDataValue, at the same index as its
 * tick. computeCoordinates rebuilds that vector whenever m_bSaveVector is set, and computeLastTick
 * keeps its tail current. Settings come from TGraph properties in the constructor or from a
 * template string in loadTemplateObject, and they are written back by saveConfigurationString and
 * setCheckFlag. Methods that touch m_objPlotter need showPopMenu or setGeneralConfigPanel to have
 * set it first, since only those two assign it.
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

@SuppressWarnings("rawtypes")
class VolumeRateOfChange implements Indicator, ActionListener,GeneralConfigFrameInterface
{
	/**
	 * Colours handed to ChartGenerator for rising and falling segments; getIndicatorsColor and
	 * saveConfigurationString read them too.
	 */
	private Color m_objUpTrendColor, m_objDownTrendColor;
	/**
	 * Width and dash pattern are the inputs of m_objLineStyle, which is rebuilt each time either
	 * one changes.
	 */
	private float m_nLineWidth;
	private BasicStroke m_objLineStyle;
	private float[] m_objDashPattern;
	private Plotter m_objPlotter;
	/**
	 * Look-back distance in bars; it defaults to 14 when no property is stored.
	 */
	private int m_nVolumeRateOfChangePeriod;
	private int m_nVolumeRateOfChangeType;
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private TGraph m_objMainFrameClass;
	/**
	 * One float[1] per tick, with the index matching the tick index. computeCoordinates swaps in a
	 * new instance on rebuild, so a reference obtained earlier keeps the old data.
	 */
	private Vector m_objDataValue = new Vector(0);
	private ChartGenerator m_objChartGenerator;
	/**
	 * When true, computeCoordinates recomputes every value. It starts true, is cleared after a
	 * rebuild, and setPeriod sets it again.
	 */
	private boolean m_bSaveVector = true;
	/**
	 * Five slots, but getIndicatorsColor fills only the first two.
	 */
	private Color m_objColor[] = new Color[5];
	private int m_nChartTemplateType;
	/**
	 * Fixed at 1 and only passed on to generateChart.
	 */
	private int m_nYAxisData;
	private boolean m_bDefaultValues;
	private int m_nPointChartSize;

	private VolumeRateOfChange()
	{

	}

	public VolumeRateOfChange(TGraph a_objMainFrameClass)
	{
		m_objMainFrameClass=a_objMainFrameClass;
		// Properties must be loaded before any of the reads below. Every key is prefixed with
		// toString(), so the period is read from "Vol-RoC_Period".
		m_objMainFrameClass.loadProperties();
		m_objUpTrendColor=GeneralMethods.getColorFromProperties(TGraph.m_objProperties, this.toString()+"_"+"Uptrend Color",String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
		m_objDownTrendColor=GeneralMethods.getColorFromProperties(TGraph.m_objProperties, this.toString()+"_"+"Downtrend Color",String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
		m_objDashPattern = new float[2];
		m_objDashPattern[0]=Float.valueOf(TGraph.m_objProperties.getProperty(this.toString()+"_"+"Dash0",String.valueOf(1.0f)));
		m_objDashPattern[1]=Float.valueOf(TGraph.m_objProperties.getProperty(this.toString()+"_"+"Dash1",String.valueOf(1.0f)));
		m_nLineWidth=Float.valueOf(TGraph.m_objProperties.getProperty(this.toString()+"_"+"Width",String.valueOf(0.7f)));
		// The stroke combines the width and dash pattern just read with a miter limit of 10 and a
		// dash phase of 0.
		m_objLineStyle=new BasicStroke(m_nLineWidth,BasicStroke.JOIN_BEVEL,BasicStroke.CAP_BUTT,10.0f, m_objDashPattern,0.0f);
		m_nVolumeRateOfChangePeriod=Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString()+"_"+"Period",String.valueOf(14)));
		m_nChartTemplateType=Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString()+"_"+"Chart Type",String.valueOf(1)));
		m_nVolumeRateOfChangeType=Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString()+"_"+"Indicator Type",String.valueOf(1)));
		m_bDefaultValues=Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString()+"_"+"SetDefault",String.valueOf(false)));
		createPopUpMenu();
		m_nPointChartSize=Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString()+"_"+"Point Size",String.valueOf(0)));

		m_objChartGenerator=new ChartGenerator(m_objMainFrameClass);
		m_nYAxisData = 1;
	}

	/**
	 * The menu kind depends on m_bCheckIfWebForSwingComponents: an AWT IndicatorPopupMenu when the
	 * flag is false, otherwise a Swing IndicatorJPopupMenu. Its first command string is the same
	 * one actionPerformed tests for.
	 */
	private void createPopUpMenu()
	{
		//This method is use to initialize and create the pop up menu .
		if(m_objMainFrameClass.m_bCheckIfWebForSwingComponents==false)
		{
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("ConfigureVolumeRateOfChange","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,null,"HideShowOnOff",this,m_objMainFrameClass);
		}
		else
		{
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("ConfigureVolumeRateOfChange","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,null,"HideShowOnOff",this,m_objMainFrameClass);
		}
	}

	//Function for knowing if is line or candle chart
	public  void setChartTemplateType(int Type)
	{
		m_nChartTemplateType=Type;
	}

	public   synchronized void setLTPMin(float a_nMin)
	{

	}

	public   synchronized void setLTPMax(float a_nMax)
	{

	}

	public void setComputeFlag(boolean a_bComputeFlag)
	{

	}



	/**
	 * Returns the same value as getPeriod.
	 */
	public  synchronized int gePeriod()
	{
		return m_nVolumeRateOfChangePeriod;
	}

	public  synchronized int getType()
	{
		return m_nVolumeRateOfChangeType;		
	}

	/**
	 * Rebuilds the stroke from the current width and dash values, then asks the given plotter to
	 * repaint.
	 */
	public void setIndicatorStroke(Plotter a_objPlotter)
	{
		m_objLineStyle=new BasicStroke(m_nLineWidth,BasicStroke.JOIN_BEVEL,BasicStroke.CAP_BUTT,
				10.0f, m_objDashPattern,0.0f);

		a_objPlotter.setCheckRepaint(1);
		a_objPlotter.repaint();		
	}

	public synchronized String toString() 
	{		
		return "Vol-RoC";
	}

	/**
	 * A new bar is appended, while an update of the current bar replaces the last value. Example:
	 * p=14, 20 ticks, v[19]=1500 and v[5]=1000 gives (1500-1000)/1000*100 = 50.
	 */
	public void computeLastTick(Vector<Tick> a_objData)
	{
		// At least p+1 ticks are needed so that the index i-p below is not negative.
		if (m_nVolumeRateOfChangePeriod >= a_objData.size())
		{
			return;
		}
		// Equal sizes mean the last tick changed rather than a new one arriving, so its stale
		// value is dropped before re-adding.
		if (a_objData.size()==m_objDataValue.size())
		{
			m_objDataValue.remove(m_objDataValue.size()-1);
		}
		float x0 = 0;
		float x1 = 0;
		float m_nVolumeRateOfChange = 0;
		int i = a_objData.size()-1;
		x0 = a_objData.elementAt(i).m_nVolume;
		x1 = a_objData.elementAt(i-m_nVolumeRateOfChangePeriod).m_nVolume;
		// A zero volume at either end is stored as -100, which also keeps x1 out of the divisor
		// when it is 0.
		if (x0 > 0 && x1 > 0)
		{
			m_nVolumeRateOfChange = ((x0 - x1)/x1)*100; 
		}
		else
		{
			m_nVolumeRateOfChange = -100; 
		}
		m_objDataValue.add(new float[] { m_nVolumeRateOfChange });
	}
	
	/**
	 * Only a_objData and a_nPeriod affect the values. When nothing triggers a rebuild, the cached
	 * vector is returned as it is. Example: period 3 with volumes [100,200,0,300,400] yields three
	 * markers, then (300-100)/100*100 = 200 and (400-200)/200*100 = 100.
	 */
	public synchronized Vector computeCoordinates(Vector<Tick> a_objData, int a_nWidth, int a_nHight, int a_nStartIndex,int a_nEndIndex, int a_nPeriod,float a_nPx,float a_nPy)
	{
		// When there are fewer ticks than the period, the result is replaced by an empty vector
		// and no values are computed.
		if (a_nPeriod > a_objData.size())
		{
			m_objDataValue.clear();
			m_objDataValue=null;
			m_objDataValue=new Vector(0);
			return m_objDataValue;
		}
		if (m_bSaveVector || m_objDataValue.isEmpty()||m_objDataValue==null)
		{
			m_objDataValue.clear();
			m_objDataValue=null;
			// Capacity is 1.2x the tick count with an increment of 0.2x, so 100 ticks start at 120
			// slots and grow by 20.
			m_objDataValue=new Vector(Math.round(a_objData.size()*1.2f),Math.round(a_objData.size()*.2f));
			
			for (int i =0; i < a_objData.size(); i++)
			{
				if (i<a_nPeriod)
				{
					// The first a_nPeriod entries have no bar that far back; 1e-11f marks them
					// as empty. getValue returns the same marker for out-of-range indexes, so both
					// read alike.
					m_objDataValue.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
				}
				else
				{
					float x0 = 0;
					float x1 = 0;
					float m_nVolumeRateOfChange = 0;
					x0 = a_objData.elementAt(i).m_nVolume;
					// The look-back distance is a_nPeriod, not the stored period. setPeriod
					// passes the period here, so the two agree only on that path.
					x1 = a_objData.elementAt(i-a_nPeriod).m_nVolume;
					if (x0 > 0 && x1 > 0)
					{
						m_nVolumeRateOfChange = ((x0 - x1)/x1)*100; 
					}
					else
					{
						m_nVolumeRateOfChange = -100; 
					}
					m_objDataValue.add(new float[] { m_nVolumeRateOfChange });
				}
			}
			m_bSaveVector = false;
		}
		return m_objDataValue;
	}		

	/** 
	  * Function "draw" is used to paint indicator value.
	  */
	public void draw(Graphics a_objGraphics, Vector a_objData,int a_nWidth, int a_nHeight, int a_nStartIndex, int a_nEndIndex, int a_nPeriod,float a_nPx, float a_nPy,int a_nHighlightFlag)
	{
		// The whole value vector is passed along with the visible start and end indexes; the
		// vertical range comes from the plotter's global max and min.
		m_objChartGenerator.generateChart( a_objGraphics,  a_objData, a_nWidth,  a_nHeight,  a_nStartIndex,  a_nEndIndex,  a_nPx,  a_nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin,0, m_nChartTemplateType, m_nYAxisData, m_objPlotter,m_objUpTrendColor, m_objDownTrendColor,false, m_objLineStyle, m_nPointChartSize);		
	}



	/**
	 * createPopUpMenu runs on each call, so a fresh menu is built each time. The plotter is
	 * remembered for later configuration calls.
	 */
	public void showPopMenu(MouseEvent a_objMouseEvent,Plotter a_objPlotter)
	{
		createPopUpMenu();

		if(m_objPopupMenu!=null)
		{
			// An AWT popup has to be added to a component before it can be shown, so it is
			// attached to the plotter once.
			if(null == m_objPopupMenu.getParent())
			{
				a_objPlotter.add(m_objPopupMenu);
			}
			m_objPopupMenu.show(a_objPlotter,a_objMouseEvent.getX(),a_objMouseEvent.getY());
		}
		else
		{
			m_objJPopupMenu.show(a_objPlotter,a_objMouseEvent.getX(),a_objMouseEvent.getY());
		}
		m_objPlotter = a_objPlotter;
	}

	/**
	 * setPopUpAction runs for every command, including the configure command, after the config
	 * frame is opened.
	 */
	public void actionPerformed(ActionEvent a_objActionEvent)
	{
		if (a_objActionEvent.getActionCommand().equals("ConfigureVolumeRateOfChange"))
		{
			GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
		}
		GeneralMethods.setPopUpAction("ConfigureVolumeRateOfChange",m_objMainFrameClass,m_objPlotter,this,a_objActionEvent);
	}

	public synchronized int getPeriod()
	{
		return m_nVolumeRateOfChangePeriod;
	}

	/**
	 * Builds text like "<name>[14]:50", formatted by the plotter's number format, and returns an
	 * empty string when the index falls outside the stored values.
	 */
	public String valueAt(int a_nIndex,int a_nStartIndex,int a_nVisibleCount)
	{		
		if(a_nIndex>=0 && a_nIndex+a_nStartIndex<=m_objDataValue.size()-1)
		{
			return m_objMainFrameClass.getStringToCorrespondingKey(toString())+"["+m_nVolumeRateOfChangePeriod+"]"+":"+(m_objPlotter.m_objNumberFormat.format(((float[])m_objDataValue.get(a_nIndex+a_nStartIndex))[0]));
		}
		else
		{
			return "";
		}
	} 

	public String[] getArray(int a_nStartIndex)
	{
		return null;
	}

	/**
	 * Writes "@#|class|period|width|dash0|dash1|up|down|chartType|height|hideFlag|pointSize".
	 * loadTemplateObject reads these fields back in the same order.
	 */
	public String saveConfigurationString()
	{
		String l_rsDummyStringValue="";

		String l_rsPeriod = String.valueOf(m_nVolumeRateOfChangePeriod);
		String l_rsLineWidth = String.valueOf(m_nLineWidth);
		String l_rsDash0 = String.valueOf(m_objDashPattern[0]);
		String l_rsDash1 =String.valueOf(m_objDashPattern[1]);

		String l_rsUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String l_rsDownTrendColor=GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String Templatetype=String.valueOf(m_nChartTemplateType);
		// Plotter height as a percentage of the centre panel, so 150 out of 600 pixels saves 25.0.
		String l_rsHeightOfPlotter=String.valueOf(((float)m_objPlotter.getHeight()/m_objMainFrameClass.m_objCenterPanel.getHeight())*100f);
		l_rsDummyStringValue ="@#"+"|"+this.getClass().getName()  +"|"+ l_rsPeriod +"|"+l_rsLineWidth+"|"+l_rsDash0+"|"+l_rsDash1+"|"+l_rsUpTrendColor+"|"+l_rsDownTrendColor+"|"+Templatetype+"|"+l_rsHeightOfPlotter+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPointChartSize;	
		return l_rsDummyStringValue;
	}

	/**
	 * Tokens are read strictly in the order saveConfigurationString writes them. Trailing fields
	 * are optional, and any further '#' sections describe tools or indicators to attach to the new
	 * plotter.
	 */
	public void loadTemplateObject(String a_rsString,TGraph a_objMainFrameClass)
	{
		m_objMainFrameClass = a_objMainFrameClass;
		StringTokenizer l_objMainToken = new StringTokenizer(a_rsString,"#");

		String l_rsTokenString = l_objMainToken.nextToken();
		// The first '#' token is kept for the tool check below; the second holds this indicator's
		// own fields.
		String l_rsDataToken = l_objMainToken.nextToken();

		StringTokenizer l_objDataToken = new StringTokenizer(l_rsDataToken,"|");
		// StringTokenizer skips the empty token before the leading '|', so this call discards the
		// class name.
		l_objDataToken.nextToken();

		String l_rsPeriod = l_objDataToken.nextToken().toString();	
		m_nVolumeRateOfChangePeriod=Integer.parseInt(l_rsPeriod);

		String l_rsLineWidth = l_objDataToken.nextToken();	
		m_nLineWidth = Float.parseFloat(l_rsLineWidth);

		m_objDashPattern = new float[2];
		String l_rsDash0 = l_objDataToken.nextToken();
		m_objDashPattern[0] =  Float.parseFloat(l_rsDash0);

		String l_rsDash1 = l_objDataToken.nextToken();
		m_objDashPattern[1] =  Float.parseFloat(l_rsDash1);

		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.JOIN_BEVEL,BasicStroke.CAP_BUTT,
				10.0f, m_objDashPattern,0.0f);

		String l_rsUpTrendColor = l_objDataToken.nextToken();
		String l_rsDownTrendColor = l_objDataToken.nextToken();

		if(l_objDataToken.hasMoreTokens())
		{
			// An older template without a chart type field falls back to a line chart.
			m_nChartTemplateType=Integer.parseInt(l_objDataToken.nextToken());
		}
		else
		{
			m_nChartTemplateType=ChartConstants.LINE_CHART;
		}

		// Set Height of Plotter
		float l_rsPlotterHeight=-1f;
		// A height of -1 is passed to addPlotter when the template stores none.
		if(l_objDataToken.hasMoreTokens())
		{			
			l_rsPlotterHeight=(Float.parseFloat(l_objDataToken.nextToken()));
		}
		m_objUpTrendColor =(Color)GeneralMethods.getColorFromString(l_rsUpTrendColor);
		m_objDownTrendColor =(Color)GeneralMethods.getColorFromString(l_rsDownTrendColor);
		m_nVolumeRateOfChangeType=1;
		createPopUpMenu();

		m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
		m_objMainFrameClass.addPlotter(this,l_rsPlotterHeight);
		// The last entry of m_objNewPlotterVector is taken as this indicator's plotter, so this
		// line must follow addPlotter.
		Plotter l_objPlotter=m_objMainFrameClass.m_objNewPlotterVector.lastElement();
		l_objPlotter.setConfigFrame(this);
		
		// The hide flag is read only now because it is applied to the plotter created above.
		if(l_objDataToken.hasMoreTokens())
		{
			l_objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(l_objDataToken.nextToken()));
		}
		
		if(l_objDataToken.hasMoreTokens())
		{
			m_nPointChartSize=Integer.parseInt(l_objDataToken.nextToken());
		}
		while(l_objMainToken.hasMoreTokens())
		{
			String l_rsNewToken=l_objMainToken.nextToken();
			StringTokenizer l_objNewToken=new StringTokenizer(l_rsNewToken,"|");

			// A leading count of 3 marks a tool, which is loaded only when the first '#' token
			// equals "true". Any other count is loaded as an indicator.
			int l_nCount=Integer.parseInt(l_objNewToken.nextToken());

			if(l_nCount==3)
			{
				if(l_rsTokenString.equals("true"))
				{
					String l_rsTool=l_objNewToken.nextToken();
					try
					{
						// The class name from the template is instantiated by reflection inside
						// the Chart package. Any failure is printed and that entry is skipped.
						Tools l_objToolObject=(Tools)Class.forName("Chart."+l_rsTool).newInstance();
						l_objToolObject.loadTemplateObject(l_rsNewToken,m_objMainFrameClass);
						l_objPlotter.m_objToolsTickListVector.addElement(l_objToolObject);
					}
					catch(Exception exe)
					{
						exe.printStackTrace();
					}
				}
			}
			else
			{
				String l_rsIndicator=l_objNewToken.nextToken();
				try
				{
					Indicator l_objIndicatorObject=(Indicator)Class.forName("Chart."+l_rsIndicator).newInstance();
					l_objIndicatorObject.loadTemplateObject(l_rsNewToken,m_objMainFrameClass);
					l_objPlotter.m_objIndicatorConfigListVector.add(l_objIndicatorObject);
					
					//here set the generalizeConfigFrame & also its supportIndicator
					GeneralConfigFrameInterface l_objGCFI = (GeneralConfigFrameInterface)l_objPlotter.m_objIndicatorConfigListVector.elementAt(l_objPlotter.m_objIndicatorConfigListVector.size()-1);
					String l_rsClassName = l_objGCFI.getIndicatorClassName();
					GeneralConfigFrameClass l_objGCFC = new GeneralConfigFrameClass();
					l_objGCFC.m_objIndicator = l_objGCFI;
					l_objGCFC.m_objPlotter = l_objPlotter;
					// The config entry receives a shallow copy of the list as it stands now, so
					// entries loaded afterwards do not appear in it.
					l_objGCFC.m_objIndicatorConfigListVector = (Vector)l_objPlotter.m_objIndicatorConfigListVector.clone();
					
					l_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(l_rsClassName,l_objGCFC);
					if(l_objGCFI instanceof Indicator)
					{
						((Indicator)l_objGCFI).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
					}	
				}
				catch(Exception exe)
				{
					exe.printStackTrace();
				}
			}
		}
		// The stroke is rebuilt and the plotter repainted once all attached entries are loaded.
		setIndicatorStroke(l_objPlotter);	
	}

	public void setGeneralConfigPanel(Plotter a_objPlotter)
	{
		m_objPlotter = a_objPlotter;		
	}

	/**
	 * The dash array is kept by reference, and the plotter from setGeneralConfigPanel or
	 * showPopMenu is repainted.
	 */
	@Override
	public void setWidthAndStyle(float a_nLineWidth, float[] a_objDashPattern)
	{
		m_nLineWidth = a_nLineWidth;
		m_objDashPattern = a_objDashPattern;

		m_objLineStyle=new BasicStroke(m_nLineWidth,BasicStroke.JOIN_BEVEL,BasicStroke.CAP_BUTT,
				10.0f, m_objDashPattern,0.0f);

		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();	

	}

	@Override
	public float getWidth()
	{
		return m_nLineWidth;
	}

	public float[] getDashPattern()
	{
		return m_objDashPattern;
	}

	/**
	 * Only element 0 of a_nPeriod is used, and a_nIndex is ignored. Every indicator on the plotter
	 * is flagged to recompute, and a full rebuild over all ticks is forced before the plotter
	 * restarts.
	 */
	@Override
	public void setPeriod(float[] a_nPeriod, int a_nIndex)
	{
		m_nVolumeRateOfChangePeriod = (int)a_nPeriod[0];

		for (int i=0; i<m_objPlotter.m_objIndicatorConfigListVector.size(); i++)
			((Indicator)m_objPlotter.m_objIndicatorConfigListVector.get(i)).setComputeFlag(true);

		Vector l_objVector =new  Vector();
		m_bSaveVector = true;
		l_objVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nVolumeRateOfChangePeriod, m_objPlotter.m_nPx,m_objPlotter.m_nPy);
		m_objPlotter.getDataToPlot(l_objVector);
		m_objPlotter.start();		
	}

	/**
	 * Index 0 becomes the uptrend colour and index 1 the downtrend colour; a_nIndex is ignored.
	 */
	@Override
	public void setColor(Color[] a_ObjColor, int a_nIndex)
	{
		m_objUpTrendColor = a_ObjColor[0];
		m_objDownTrendColor = a_ObjColor[1];
		m_objPlotter.start();	
	}

	public int getChartType()
	{
		return m_nChartTemplateType;
	}

	@Override
	public int getYAxisData()
	{
		return m_nYAxisData;
	}

	/**
	 * Code 0 changes the chart type, code 1 adds a price indicator chosen by key, and code 9 sets
	 * the point size; other codes do nothing.
	 */
	@Override
	public void setMethodType(int a_nMethodIndex, int a_nMethodCode)
	{
		if(a_nMethodCode == 0)
		{
			m_nChartTemplateType = GeneralMethods.setChartType(a_nMethodIndex);
			GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),getIndicatorClassName(),m_objPlotter,this);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();		
		}
		else if(a_nMethodCode == 1)
		{

			// Choice 0 in the indicator list adds nothing.
			if(a_nMethodIndex == 0)
				return;
			m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(a_nMethodIndex))),m_objPlotter);
		}
		else if(a_nMethodCode == 9)
		{
			// The size is 2*index+2, so index 0 gives 2 and index 3 gives 8.
			m_nPointChartSize = a_nMethodIndex + a_nMethodIndex + 2;
			m_objPlotter.start();	
		}

	}

	@Override
	public String getIndicatorClassName()
	{
		return "VolumeRateOfChange";
	}

	/**
	 * Builds a '#'-separated descriptor of '|' fields holding the period, line settings, chart
	 * type choices with the current index, and the price indicator names. As a side effect, it
	 * reloads m_bDefaultValues from the properties.
	 */
	public String getComponentsList()
	{
		String l_rsType = null;
		String l_rsDummyStringValue = null;
		int l_nChartTemplateIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);

		String l_rsLineType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString()+"_"+"SetDefault",String.valueOf(false)));
		String l_rsIndicatorName = "";
		// Names are looked up under keys "0", "1" and so on, up to the map size, and each one is
		// followed by '~'.
		for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++)
		{
			l_rsIndicatorName +=String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
		}
		
		l_rsType= GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);
		l_rsDummyStringValue=l_rsType+"#"+"|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Period")+"#"+"|"+5003+"|"+1+"|"+"0"+"|"+m_nVolumeRateOfChangePeriod+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+"#"+"|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#"+"|"+5004+"|"+"0"+"|"+"0"+"|"+l_rsLineType+"|"+String.valueOf(l_nChartTemplateIndex)+"#"+"|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+"#"+"|"+5004+"|"+"3"+"|"+"1"+"|"+l_rsIndicatorName+"|"+0;	
		return l_rsDummyStringValue;
	}

	@SuppressWarnings("deprecation")
	public void deleteIndicator()
	{
		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
	}

	/**
	 * Each call fills and returns the same array object.
	 */
	public Color[] getIndicatorsColor()
	{
		m_objColor[0]=m_objUpTrendColor;
		m_objColor[1]=m_objDownTrendColor;
		return m_objColor;
	}

	@Override
	public void setIndicatorName(String a_rsName)
	{
		
	}

	@Override
	public void setStudiesUsed(Plotter a_objPlotter,
	GeneralConfigFrameInterface a_objGeneralConfigInterfaceObject)
	{
		
	}

	/**
	 * Adds a horizontal line at 0, the level where the rate changes sign. Its config entry shares
	 * the live indicator list rather than a copy.
	 */
	@Override
	public void createHorizontalLine()
	{
		HorizontalLine l_objHorizontalLine = new HorizontalLine(m_objMainFrameClass);
		l_objHorizontalLine.setHorizontalLinePriceValue(0f);
		m_objPlotter.m_objIndicatorConfigListVector.addElement(l_objHorizontalLine);
		GeneralConfigFrameClass l_objGCFC = new GeneralConfigFrameClass();
		l_objGCFC.m_objIndicator = (GeneralConfigFrameInterface)l_objHorizontalLine;
		l_objGCFC.m_objPlotter = m_objPlotter;
		l_objGCFC.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
		m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("HorizontalLine",l_objGCFC);		
	}

	/**
	 * Returns the live vector itself, the same object getNewPlotterIndicatorVector returns.
	 */
	@Override
	public Vector getIndicatorVector()
	{
		return m_objDataValue;
	}

	@Override
	public Vector getNewPlotterIndicatorVector()
	{
		return m_objDataValue;
	}

    @Override
    public void computeCoordinates(Graphics a_objGraphics,Vector a_objData, int a_nWidth,
            int a_nHeight, int a_nStartIndex, int a_nEndIndex, int a_nPeriod,
            float a_nPx, float a_nPy, int a_nType,
            Vector<Tick> a_objTicks)
    {
        
    }

	@Override
	public void setIndicatorMaxMinValue(float a_nMin, float a_nMax)
	{
		
	}

	@Override
	public float getIndicatorMax()
	{
		return 0;
	}

	@Override
	public float getIndicatorMin()
	{
		return 0;
	}

	/**
	 * Ignores the price and reads the value one index back, so index 10 returns the value of bar
	 * 9.
	 */
	@Override
	public float getNearestLocation(int a_nIndex, float a_nPrice)
	{
		
		return ((float[])m_objDataValue.get(a_nIndex-1))[0];
	}

	@Override
	public String[] getOperandNamesList()
	{
		return new String[] {toString()};
	}

	/**
	 * Each stored array has one element, so 0 is the only data index.
	 */
	@Override
	public int[] getOperandDataIndexsList()
	{
		return new int[] {0};
	}

	/**
	 * Indexes outside the stored values return the same marker used for the warm-up bars.
	 */
	@Override
	public float getValue(int a_nIndex, int a_nDataIndex)
	{
		if (a_nIndex >= 0 && a_nIndex <= m_objDataValue.size()-1)
			return ((float[])m_objDataValue.elementAt(a_nIndex))[a_nDataIndex];
		else
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	@Override
	public int getCount()
	{
		return 0;
	}

	@Override
	public String getIndicatorName()
	{
		return toString();
	}

	@Override
	public float getValue(int a_nIndex, int a_nDataIndex, int a_nStartIndex,
			int a_nVisibleCount) 
	{
		// The read position is a_nStartIndex+a_nIndex. a_nVisibleCount is not used.
		if (a_nIndex >= 0 && a_nStartIndex + a_nIndex <= m_objDataValue.size()-1)
			return ((float[])m_objDataValue.get(a_nStartIndex + a_nIndex))[a_nDataIndex];
		else
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	@Override
	public void createSupportIndicators(
			GeneralizeConfigFrame a_objGeneralizeConfigFrame) 
	{

	}

	@Override
	public GeneralConfigFrameInterface getMainIndicator() 
	{
		return (GeneralConfigFrameInterface)this;
	}

	/**
	 * Once emptied, the next computeCoordinates call rebuilds everything, because an empty vector
	 * triggers a rebuild.
	 */
	@Override
	public void clearAllVector() 
	{
		m_objDataValue.clear();
	}

	/**
	 * Returns a new one-element array on each call.
	 */
	@Override
	public float[] getPeriodArray() 
	{
		float[] m_nPeriodArray = new float[1];
		m_nPeriodArray[0] = m_nVolumeRateOfChangePeriod;
		return m_nPeriodArray;
	}

	/**
	 * Only index 100 writes anything. Names and values pair by position, and the names match the
	 * constructor's keys, so the next instance reads the saved values.
	 */
	@Override
	public void setCheckFlag(boolean a_bDefaults,int l_nIndex)
	{
		if (l_nIndex == 100)
		{
		m_bDefaultValues = a_bDefaults;
		String l_rsName[]  =  {"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Period","Indicator Type","Chart Type","SetDefault","Point Size"};
		Object l_rsValue[] = {m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nVolumeRateOfChangePeriod,m_nVolumeRateOfChangeType,m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize};
		GeneralMethods.writeAndremovProperties(m_objMainFrameClass,l_rsName,l_rsValue,this.toString());
		}
	}

	/**
	 * Returns the stored flag whatever the index.
	 */
	@Override
	public boolean getCheckFlag(int l_nIndex) 
	{
		return m_bDefaultValues;
	}
	
	@Override
	public int getChartTemplateType() 
	{
		return m_nChartTemplateType;
	}
	
	@Override
	public void setPreviousChartTemplateType(int a_nType) {
		
	}
	
	@Override
	public int getPreviousChartTemplateType() {
		return 0;
	}
	
	@Override
	public float getValueForPivotpointIntraDay(int a_nIndex, int a_nOffset)
	{
		return 0.0f;
		
	}

	/**
	 * Joins the price indicator names the same way getComponentsList does, with a trailing '~'
	 * after each.
	 */
	@Override
	public String getIndicatorString()
	{
		String l_rsIndicatorName = "";
		for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++)
		{
			l_rsIndicatorName +=String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
		}
		return l_rsIndicatorName;
	}
}
