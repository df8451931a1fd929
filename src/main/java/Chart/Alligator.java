package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

//Class for Alligator indicator (jaw, teeth and lips)

public class Alligator implements Indicator,ActionListener,GeneralConfigFrameInterface,StudyOrIndicator  {
	Color m_objUpTrendColor;//store the uptrend color
	Color m_objDownTrendColor;//store the downtrend color
	float m_nLineWidth;//store line width 
	BasicStroke m_objLineStyle;//store line style 
	float[] m_objDashPattern;//store dash pattern width 
	
	private float	m_nAlligatorJowMin = 0.0f;//store minimum value
	private float	m_nAlligatorJowMax = 0.0f;//store maximum value
	
	private Plotter m_objPlotter; // reference of  Plotter
	int m_nAlligatorJowPeriod;
	int m_nAlligatorJowType;//.....Indicator Type
	private Vector m_objAlligatorJowVector = new Vector(0);// stores the jaw coordinates
	Vector m_objAlligatorTeethVector = new Vector(0);// stores the teeth coordinates
	Vector m_objAlligatorLipsVector = new Vector(0);// stores the lips coordinates
	private float m_nLTPMin;     //local ltpmin to be shown
	private float m_nLTPMax;    //local ltpmax to be shown
	TGraph m_objMainFrameClass;// reference of  MainFrame
	private int m_nNewStartIndex=0;// maintains start index position
	boolean m_bSetCalcPeriod = true;// true means compute the values
	boolean m_bSetCalcPeriodTeeth = true;// true means compute the values
	boolean m_bSetCalcPeriodLips = true;// true means compute the values
	private Color		m_objColor[] = new Color[5];//array of colors
	ChartGenerator m_objChartGenerator;//charting Tool
	int  m_nOHLCIndex = 0;//applied price: 0=Close,1=Open,2=High,3=Low,4=(H+L)/2
	private String m_strIndicatorName = "";//stores the indicator name
	
	AlligatorTeeth m_objAlligatorTeeth;
	AlligatorLips m_objAlligatorLips;
	private int m_nChartTemplateType; //for indicator chart template type
	private boolean m_bDefaultValues;//store value if it is default 
	private int m_nPrevChartTemplateType;//stores the previous chart template type
	private IndicatorPopupMenu m_objPopupMenu;//pop up menu for plotter
	private IndicatorJPopupMenu m_objJPopupMenu;//pop up menu for plotter
	private int m_nYAxisData; //store y-axis location
	MovingAverage m_objMovingAverage; //moving average object
	MovingAverage m_objMovingAverageTeeth; //moving average object
	MovingAverage m_objMovingAverageLips; //moving average object
	int m_nStudyORIndicator=0;//1 for study (own plotter), 0 for indicator
	private int m_nPointChartSize;//size of the chart
	int m_nFastSCPeriod;//stores the fast period
	int m_nSlowSCPeriod;//stores the slow period
	int m_nAlligatorJowOffsetPeriod=0;
	private Vector m_objAlligatorJowVectorTemp = new Vector(0);// stores the shifted jaw coordinates
	private Vector m_objAlligatorTeethVectorTemp = new Vector(0);// stores the shifted teeth coordinates
	private Vector m_objAlligatorLipsVectorTemp = new Vector(0);// stores the shifted lips coordinates
	boolean m_bLogarithmicFlag=true;//logarithmic scale flag
	public Alligator() 
	{
		
		m_nStudyORIndicator=0;
	}	
	public Alligator(TGraph objMainFrameClass) //constructor
	{
			
		m_objMainFrameClass = objMainFrameClass;//copy the object
		m_objMainFrameClass.loadProperties();//load properties
		m_nStudyORIndicator=0;
		m_objAlligatorTeeth = new AlligatorTeeth(this);//alligator teeth object
		m_objAlligatorLips = new AlligatorLips(this);//alligator lips object
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);//chart generator object
		m_nLTPMax = 0.0f;//initialize ltp max
		m_nLTPMin = 0.0f;//initialize ltp min
		m_objDashPattern = new float[2];//dash pattern
		// The properties are read under "AlligatorJaw_" keys, with built-in defaults for any that
		// are missing.
		m_objDashPattern[0] =Float.valueOf(TGraph.m_objProperties.getProperty("AlligatorJaw_Dash0",String.valueOf(1.0f)));//read dash
		m_objDashPattern[1] =Float.valueOf(TGraph.m_objProperties.getProperty("AlligatorJaw_Dash1",String.valueOf(1.0f)));//read dash
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"AlligatorJaw_Uptrend Color",String.valueOf(Color.BLUE));//uptrend color
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"AlligatorJaw_Downtrend Color",String.valueOf(Color.BLUE));//downtrend color
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("AlligatorJaw_Width",String.valueOf(0.7f)));//line width
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10,m_objDashPattern , 0);//stroke
		m_nAlligatorJowPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("AlligatorJaw_Period",String.valueOf(13)));// get period 
		m_nAlligatorJowType = Integer.valueOf(TGraph.m_objProperties.getProperty("AlligatorJaw_Indicator Type",String.valueOf(0)));//....0indicator Type
		m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("AlligatorJaw_Chart Type",String.valueOf(1)));// get chart type
		m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("AlligatorJaw_Previous Chart Type",String.valueOf(1)));//chart type
		m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("AlligatorJaw_Point Size",String.valueOf(0)));// get point size
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("AlligatorJaw_SetDefault",String.valueOf(false)));// set default value
		m_nYAxisData=1;//data
		m_nFastSCPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("AlligatorJaw_FastSCPeriod",String.valueOf(2)));//fast period
		m_nSlowSCPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("AlligatorJaw_SlowSCPeriod",String.valueOf(30)));//slow period
		// With the Asian-chart flag set, the jaw offset is always 0.
		if(m_objMainFrameClass.m_bAsianChartFlag == false) 
		{
			m_nAlligatorJowOffsetPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("AlligatorJaw_OffsetPeriod",String.valueOf(0)));//offset period
		}
		else
		{
			m_nAlligatorJowOffsetPeriod = 0;
		}
		// The field was set to 0 just above, so the popup menu is not created here. It is created
		// on demand in showPopMenu.
		if (m_nStudyORIndicator==1)// create popup only for study
		{
			createPopUpMenu();
		}

	}
	private void createPopUpMenu()
	{
		
		if(m_objMainFrameClass.m_bCheckIfWebForSwingComponents == false)// not web: use java awt component 
		{
			m_objPopupMenu=new IndicatorPopupMenu();
			m_objPopupMenu.initialize("Configure Alligator", 
									"Add Studies/Indicators", 
									"DeleteAllIndicators",
									"DeleteAllTools",
									null,
									null,
									"HideShowOnOff",
									this,
									m_objMainFrameClass);
		}
		else
		{// use swing component for web 
			m_objJPopupMenu=new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("Configure Alligator", 
					"Add Studies/Indicators", 
					"DeleteAllIndicators",
					"DeleteAllTools",
					null,
					null,
					"HideShowOnOff",
					this,
					m_objMainFrameClass);			
		}
		
		
	}
	public void actionPerformed(ActionEvent objMenuClickedEvent) //handles action performed
	{
		if(objMenuClickedEvent.getActionCommand().equals("Configure Alligator"))// if configure alligator
		{
		
			GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);
		}
		// Every command is also passed to the shared popup handler, including "Configure
		// Alligator".
		GeneralMethods.setPopUpAction("Configure Alligator", m_objMainFrameClass, m_objPlotter, this, objMenuClickedEvent);// call menu 

	}
	//sets the chart template type
	public void setChartTemplateType(int nChartTemplateType)
	{
		m_nChartTemplateType = nChartTemplateType; //set to local variable
	}
	public void setLTPMin(float nLTPMin)
	{
		m_nLTPMin = nLTPMin;
	}
	public void setLTPMax(float nLTPMax)
	{
		m_nLTPMax = nLTPMax;
	}
	public void setComputeFlag(boolean bSetCalcPeriod)
	{
		// Only the indicator form accepts outside compute requests.
		if(m_nStudyORIndicator==0)
		{
			m_bSetCalcPeriod = bSetCalcPeriod;//set flag of computing
		}
		
	}	
	public int getPeriod()
	{
		return m_nAlligatorJowPeriod;
	}
	public int getType()
	{
		return m_nAlligatorJowType;
	}
	public void setType(int nAlligatorJowType)
	{	
		m_nAlligatorJowType = nAlligatorJowType;
	}	
	//sets the width and style object for indicator
	public void setIndicatorStroke(Plotter objNewPlotter)
	{
		//generates the width and style object for alligator
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10,m_objDashPattern , 0);
		objNewPlotter.setCheckRepaint(1);// set the repaint flag
		objNewPlotter.repaint();// call the paint of plotter
	}	
	public String toString()
	{
		if(m_nStudyORIndicator==1)
		{
			return "AlligatorJaw[S]";
		}
		return "AlligatorJaw";
	}
	//pop up menu for plotter
	public void showPopMenu(MouseEvent objMouseEvent,Plotter objPlotter) 
	{
		// The menu is rebuilt on every click. Only the AWT menu must be attached to the plotter
		// before it can be shown.
		createPopUpMenu();
		if(null!= m_objPopupMenu)
		{
			if(null== m_objPopupMenu.getParent())
			{
				objPlotter.add(m_objPopupMenu);
			}
			m_objPopupMenu.show(objPlotter,objMouseEvent.getX(),objMouseEvent.getY());
		}
		else
		{
			m_objJPopupMenu.show(objPlotter,objMouseEvent.getX(),objMouseEvent.getY());			
		}
		m_objPlotter = objPlotter;//copy the object
	}
	public float getMax()
	{
		return 0.0f;
	}
	public float getMin()
	{
		return 0.0f;
	}
	public int getOffSet(Vector<float[]> nJSSeries)
	{
		int nOffSet=0;
		for (int nIndex=0;nIndex<nJSSeries.size();nIndex++)
		{
			// 1e-11f is the placeholder for "no value". The first index holding a real value is
			// returned, and 0 is returned when every entry is a placeholder or the vector is
			// empty.
			if (nJSSeries.elementAt(nIndex)[0]!= ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				nOffSet=nIndex;
				break;
			}
		}
		return nOffSet;
	}
	//gets the off set value
	public int getOffSet(Vector<Tick> nSeries,int periods)
	{
		int nOffSet=0;
		for (int nIndex=0;nIndex<nSeries.size();nIndex++)
		{
			// This uses the same placeholder rule as above, applied to tick prices. The periods
			// argument is not used.
			if (nSeries.elementAt(nIndex).m_nLTP != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				nOffSet=nIndex;
				break;
			}
		}
		return nOffSet;
	}
	//calculates the alligator coordinates
	public void computeAlligatorCoordinates(Graphics g, Vector<float[]> nSeries, int nWidth,int nHeight,int nStartIndex,
			int nEndIndex,int periods,float px,float py) 
	{
		m_objMovingAverage=new MovingAverage(m_objMainFrameClass,m_objPlotter);//moving average
		m_objMovingAverage.m_nMovingAveragePeriod=m_nAlligatorJowPeriod;
		m_objMovingAverage.m_nOHLCIndex=m_nOHLCIndex;
		m_objMovingAverage.m_nFastSCPeriod=m_nFastSCPeriod;
		m_objMovingAverage.m_nSlowSCPeriod=m_nSlowSCPeriod;
		//moving average coordinates
		m_objMovingAverage.computeCoordinates(g,nSeries, nWidth, nHeight, nStartIndex, nEndIndex, m_nAlligatorJowPeriod,px,py,m_nAlligatorJowType,null);
		
		m_objMovingAverageTeeth=new MovingAverage(m_objMainFrameClass,m_objPlotter);//moving average
		m_objMovingAverageTeeth.m_nMovingAveragePeriod=m_objAlligatorTeeth.m_nAlligatorTeethPeriod;
		m_objMovingAverageTeeth.m_nOHLCIndex=m_nOHLCIndex;
		m_objMovingAverageTeeth.m_nFastSCPeriod=m_nFastSCPeriod;
		m_objMovingAverageTeeth.m_nSlowSCPeriod=m_nSlowSCPeriod;

		// move average teeth coordinates
		m_objMovingAverageTeeth.computeCoordinates(g,nSeries, nWidth, nHeight, nStartIndex, nEndIndex, m_objAlligatorTeeth.m_nAlligatorTeethPeriod,px,py,m_nAlligatorJowType,null);
		
		m_objMovingAverageLips=new MovingAverage(m_objMainFrameClass,m_objPlotter);//moving average
		m_objMovingAverageLips.m_nMovingAveragePeriod=m_objAlligatorLips.m_nAlligatorLipsPeriod;
		m_objMovingAverageLips.m_nOHLCIndex=m_nOHLCIndex;
		m_objMovingAverageLips.m_nFastSCPeriod=m_nFastSCPeriod;
		m_objMovingAverageLips.m_nSlowSCPeriod=m_nSlowSCPeriod;
		//moving average lips coordinate
		m_objMovingAverageLips.computeCoordinates(g,nSeries, nWidth, nHeight, nStartIndex, nEndIndex, m_objAlligatorLips.m_nAlligatorLipsPeriod,px,py,m_nAlligatorJowType,null);
		
		// These references replace the previous vectors, so later work reads the moving averages'
		// own vectors.
		m_objAlligatorJowVector = m_objMovingAverage.getIndicatorVector();
		m_objAlligatorTeethVector = m_objMovingAverageTeeth.getIndicatorVector();
		m_objAlligatorLipsVector = m_objMovingAverageLips.getIndicatorVector();
		float nMaxJaw = m_objMovingAverage.m_nMovingAverageMax;
		float nMaxTeeth = m_objMovingAverageTeeth.m_nMovingAverageMax;
		float nMaxLips = m_objMovingAverageLips.m_nMovingAverageMax;
		float nMinJaw = m_objMovingAverage.m_nMovingAverageMin;
		float nMinTeeth = m_objMovingAverageTeeth.m_nMovingAverageMin;
		float nMinLips = m_objMovingAverageLips.m_nMovingAverageMin;
		// The shared scale covers all three lines, so none of them is clipped against the jaw's
		// own range.
		m_nAlligatorJowMax = (Math.max(Math.max(nMaxJaw, nMaxTeeth), nMaxLips));
		m_nAlligatorJowMin = (Math.min(Math.min(nMinJaw, nMinTeeth), nMinLips));
		
	}

    public synchronized void computeCoordinates(Graphics objGraphics, Vector objFinalData, int nWidth,int nHeight,int nStartIndex,
			int nEndIndex,int nMovingAveragePeriod,float px,float py,int nIndicatorType,Vector<Tick> objTicks) 
	{
	
		if(m_nStudyORIndicator==0)
		{
			// The line is abandoned when the data is shorter than the jaw or teeth period, or than
			// the largest offset. The vectors are cleared and the frame offset is reset so no
			// stale lines or future space remain. The lips period is not part of this check.
			if((objFinalData.size()<m_nAlligatorJowPeriod)||(objFinalData.size()<m_objAlligatorTeeth.m_nAlligatorTeethPeriod)|| //check if the data has minimum size
					(objFinalData.size()<m_objAlligatorTeeth.m_nAlligatorTeethPeriod) ||(objFinalData.size()<Math.max(Math.max(m_nAlligatorJowOffsetPeriod,m_objAlligatorTeeth.m_nAlligatorTeethOffsetPeriod), m_objAlligatorLips.m_nAlligatorLipsOffsetPeriod)))
			{
				m_objAlligatorJowVector.clear();//clear the vector
				m_objAlligatorLipsVector.clear();//clear the vector
				m_objAlligatorTeethVector.clear();//clear the vector
				m_objMainFrameClass.setOffset(0);//set tha off set zero
				return; //not enough data
			}
			//Compute the alligator lines over the whole data
			if(m_bSetCalcPeriod ||( m_objAlligatorJowVector.isEmpty() || (m_objAlligatorJowVector == null)) || ((objFinalData.size()-m_nAlligatorJowPeriod)<=1))
			{
				computeAlligatorCoordinates(objGraphics,objFinalData, nWidth, nHeight, 0, objFinalData.size(), nMovingAveragePeriod,px,py);
			} 
			if(!(m_objAlligatorJowVector.isEmpty())||!(m_objAlligatorTeethVector.isEmpty())||!(m_objAlligatorLipsVector.isEmpty()))
			{
				// Reserves room to the right for the largest forward shift. Only the lips term
				// adds the plotter's own offset.
				m_objMainFrameClass.setOffset(Math.max(Math.max(m_nAlligatorJowOffsetPeriod, m_objAlligatorTeeth.m_nAlligatorTeethOffsetPeriod),(m_objAlligatorLips.m_nAlligatorLipsOffsetPeriod+m_objPlotter.getPlotterOffset())));
			}
			//build the vectors shifted by the offset period, padded with initial values
			int nOffSet=m_nAlligatorJowPeriod-1;
			m_objAlligatorJowVectorTemp.clear();
			// Each shifted vector is padded so the line is pushed right by its offset: the first
			// (offset + period - 1) entries hold the 1e-11f placeholder, then real values follow
			// from index period-1. Example: period 13 and offset 8 give 20 placeholders, and the
			// vector ends up offset entries longer than the source.
			for (int nIndex=0;nIndex<m_objAlligatorJowVector.size()+m_nAlligatorJowOffsetPeriod;nIndex++)
			{
				if(nIndex<(m_nAlligatorJowOffsetPeriod+m_nAlligatorJowPeriod)-1)
				{
					m_objAlligatorJowVectorTemp.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
				}
				else
				{
					m_objAlligatorJowVectorTemp.add(m_objAlligatorJowVector.get(nOffSet));
					nOffSet++;
				}
			}
			
			// This is the same padding-and-shift rule as the jaw, using the lips period and
			// offset.
			nOffSet=(m_objAlligatorLips.m_nAlligatorLipsPeriod-1);
			m_objAlligatorLipsVectorTemp.clear();
			for (int nIndex=0;nIndex<m_objAlligatorLipsVector.size()+m_objAlligatorLips.m_nAlligatorLipsOffsetPeriod;nIndex++)
			{
				if(nIndex<(m_objAlligatorLips.m_nAlligatorLipsOffsetPeriod+m_objAlligatorLips.m_nAlligatorLipsPeriod)-1)
				{
					m_objAlligatorLipsVectorTemp.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
				}
				else
				{
					m_objAlligatorLipsVectorTemp.add(m_objAlligatorLipsVector.get(nOffSet));
					nOffSet++;
				}
			}
			
			// This is the same padding-and-shift rule as the jaw, using the teeth period and
			// offset.
			nOffSet=(m_objAlligatorTeeth.m_nAlligatorTeethPeriod-1);
			m_objAlligatorTeethVectorTemp.clear();
			for (int nIndex=0;nIndex<m_objAlligatorTeethVector.size()+m_objAlligatorTeeth.m_nAlligatorTeethOffsetPeriod;nIndex++)
			{
				if(nIndex<(m_objAlligatorTeeth.m_nAlligatorTeethOffsetPeriod+m_objAlligatorTeeth.m_nAlligatorTeethPeriod)-1)
				{
					m_objAlligatorTeethVectorTemp.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
				}
				else
				{
					m_objAlligatorTeethVectorTemp.add(m_objAlligatorTeethVector.get(nOffSet));
					nOffSet++;
				}
			}
			
			
		}
	}

	/**
	 * Draw the jaw, teeth and lips lines
	 */
	public synchronized void draw(Graphics objGraphics, Vector objFinalData, int nWidth,int nHeight,int nStartIndex,int nEndIndex
			,int nMovingAveragePeriod,float px, float py,int nHighlightFlag) //draw the indicator chart
	{
		m_nNewStartIndex=nStartIndex;//copy the start index of plotter
		int nMaxPeriod=Math.max(m_nAlligatorJowPeriod,m_objAlligatorTeeth.m_nAlligatorTeethPeriod);//find the max period
		nMaxPeriod=Math.max(nMaxPeriod,m_objAlligatorLips.m_nAlligatorLipsPeriod);
		// Drawing is skipped only when both the data and the jaw result are shorter than the
		// longest of the three periods.
		if((objFinalData.size()<nMaxPeriod)&&(m_objAlligatorJowVector.size()<nMaxPeriod))
		{
			return; //not enough data
		}
		if(m_nStudyORIndicator==1)
		{
			// Draw the alligator chart
			m_objChartGenerator.generateChart(objGraphics, m_objAlligatorJowVector, nWidth, nHeight,  nStartIndex,  nEndIndex, px,py, m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType,m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle,m_nPointChartSize);
			m_objChartGenerator.generateChart(objGraphics, m_objAlligatorTeethVector, nWidth, nHeight,  nStartIndex,  nEndIndex, px,py, m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin, 0, m_objAlligatorTeeth.m_nChartTemplateType,m_nYAxisData, m_objPlotter, m_objAlligatorTeeth.m_objUpTrendColor, m_objAlligatorTeeth.m_objDownTrendColor, false, m_objAlligatorTeeth.m_objLineStyle,m_objAlligatorTeeth.m_nPointChartSize);
			m_objChartGenerator.generateChart(objGraphics, m_objAlligatorLipsVector, nWidth, nHeight,  nStartIndex,  nEndIndex, px,py, m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin, 0, m_objAlligatorLips.m_nChartTemplateType,m_nYAxisData, m_objPlotter, m_objAlligatorLips.m_objUpTrendColor, m_objAlligatorLips.m_objDownTrendColor, false, m_objAlligatorLips.m_objLineStyle,m_objAlligatorLips.m_nPointChartSize);			
		}
		else
		{
			// A highlight flag of 0 draws all three lines in the highlight colour and without
			// shifting. Otherwise each line is drawn normally, or into the future when its offset
			// is at least 1.
			if(nHighlightFlag == 0)
			{
				m_objChartGenerator.generateChart(objGraphics, m_objAlligatorJowVector, nWidth, nHeight,nStartIndex,  nEndIndex, px,py,m_nLTPMax,m_nLTPMin,0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, true, m_objLineStyle,true,m_nAlligatorJowMax,m_nAlligatorJowMin,0,m_nPointChartSize);
				m_objChartGenerator.generateChart(objGraphics, m_objAlligatorTeethVector, nWidth, nHeight,  nStartIndex,  nEndIndex, px,py, m_nLTPMax, m_nLTPMin, 0, m_objAlligatorTeeth.m_nChartTemplateType,m_objPlotter.m_objIndicatorObject.getYAxisData(),  m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, true, m_objAlligatorTeeth.m_objLineStyle,true,m_nAlligatorJowMax,m_nAlligatorJowMin,0,m_objAlligatorTeeth.m_nPointChartSize);
				m_objChartGenerator.generateChart(objGraphics, m_objAlligatorLipsVector, nWidth, nHeight,  nStartIndex,  nEndIndex, px,py, m_nLTPMax, m_nLTPMin, 0, m_objAlligatorLips.m_nChartTemplateType,m_objPlotter.m_objIndicatorObject.getYAxisData(),  m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, true, m_objAlligatorLips.m_objLineStyle,true,m_nAlligatorJowMax,m_nAlligatorJowMin,0,m_objAlligatorLips.m_nPointChartSize);			
			}
			else
			{
				
				// An offset below 1 draws the unshifted vector. A positive offset draws the padded
				// temp vector and passes the shift amount along.
				if(this.m_nAlligatorJowOffsetPeriod<1)
				{
					m_objChartGenerator.generateChart(objGraphics, m_objAlligatorJowVector, nWidth, nHeight,nStartIndex,  nEndIndex, px,py,m_nLTPMax,m_nLTPMin,0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, true, m_objLineStyle,true,m_nAlligatorJowMax,m_nAlligatorJowMin,0,m_nPointChartSize);				
				}
				else
				{
					m_objChartGenerator.drawDataShiftingInFuture(objGraphics, m_objAlligatorJowVectorTemp, nWidth, nHeight,nStartIndex,  nEndIndex, px,py,m_nLTPMax,m_nLTPMin,0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, true, m_objLineStyle,true,m_nAlligatorJowMax,m_nAlligatorJowMin,0,m_nPointChartSize,m_nAlligatorJowOffsetPeriod);
				}
				if(this.m_objAlligatorTeeth.m_nAlligatorTeethOffsetPeriod<1)
				{
					m_objChartGenerator.generateChart(objGraphics, m_objAlligatorTeethVector, nWidth, nHeight,  nStartIndex,  nEndIndex, px,py, m_nLTPMax, m_nLTPMin, 0, m_objAlligatorTeeth.m_nChartTemplateType,m_objPlotter.m_objIndicatorObject.getYAxisData(),  m_objPlotter, m_objAlligatorTeeth.m_objUpTrendColor, m_objAlligatorTeeth.m_objDownTrendColor, true, m_objAlligatorTeeth.m_objLineStyle,true,m_nAlligatorJowMax,m_nAlligatorJowMin,0,m_objAlligatorTeeth.m_nPointChartSize);
				}
				else
				{
					m_objChartGenerator.drawDataShiftingInFuture(objGraphics, m_objAlligatorTeethVectorTemp, nWidth, nHeight,  nStartIndex,  nEndIndex, px,py, m_nLTPMax, m_nLTPMin, 0, m_objAlligatorTeeth.m_nChartTemplateType,m_objPlotter.m_objIndicatorObject.getYAxisData(),  m_objPlotter, m_objAlligatorTeeth.m_objUpTrendColor, m_objAlligatorTeeth.m_objDownTrendColor, true, m_objAlligatorTeeth.m_objLineStyle,true,m_nAlligatorJowMax,m_nAlligatorJowMin,0,m_objAlligatorTeeth.m_nPointChartSize,m_objAlligatorTeeth.m_nAlligatorTeethOffsetPeriod);					
				}
				if(this.m_objAlligatorLips.m_nAlligatorLipsOffsetPeriod<1)
				{
					m_objChartGenerator.generateChart(objGraphics, m_objAlligatorLipsVector, nWidth, nHeight,  nStartIndex,  nEndIndex, px,py, m_nLTPMax, m_nLTPMin, 0, m_objAlligatorLips.m_nChartTemplateType,m_objPlotter.m_objIndicatorObject.getYAxisData(),  m_objPlotter, m_objAlligatorLips.m_objUpTrendColor, m_objAlligatorLips.m_objDownTrendColor, true, m_objAlligatorLips.m_objLineStyle,true,m_nAlligatorJowMax,m_nAlligatorJowMin,0,m_objAlligatorLips.m_nPointChartSize);	
				}
				else
				{
					m_objChartGenerator.drawDataShiftingInFuture(objGraphics, m_objAlligatorLipsVectorTemp, nWidth, nHeight,  nStartIndex,  nEndIndex, px,py, m_nLTPMax, m_nLTPMin, 0, m_objAlligatorLips.m_nChartTemplateType,m_objPlotter.m_objIndicatorObject.getYAxisData(),  m_objPlotter, m_objAlligatorLips.m_objUpTrendColor, m_objAlligatorLips.m_objDownTrendColor, true, m_objAlligatorLips.m_objLineStyle,true,m_nAlligatorJowMax,m_nAlligatorJowMin,0,m_objAlligatorLips.m_nPointChartSize,m_objAlligatorLips.m_nAlligatorLipsOffsetPeriod);												
				}
				
			}			
		}
	}
	public String[] getArray(int index) //gets the values to show in the table
	{
		if(m_nStudyORIndicator==0)
		{
			String[] strArr = new String[4];//string array 
			// A row is produced only while index + start index lies inside the jaw vector.
			// Otherwise the four slots are returned as nulls. The teeth and lips vectors are
			// assumed to be at least as long as the jaw vector.
			if(index>=0 &&index+m_nNewStartIndex<=m_objAlligatorJowVector.size()-1)
			{		 
				strArr[0] = getIndicatorClassName();
				strArr[1] = "AlligatorTeeth:      "+(m_objPlotter.m_objNumberFormat.format(((float[])m_objAlligatorTeethVector.elementAt(index+m_nNewStartIndex))[0]));
				strArr[2] = "AlligatorJaw:      "+(m_objPlotter.m_objNumberFormat.format(((float[])m_objAlligatorJowVector.elementAt(index+m_nNewStartIndex))[0]));
				strArr[3] = "AlligatorLips:      "+(m_objPlotter.m_objNumberFormat.format(((float[])m_objAlligatorLipsVector.elementAt(index+m_nNewStartIndex))[0]));
			}
			return strArr;//returns the values
		}
		return null;
	}
	public  String saveConfigurationString()
	{
		String strAlligator="";
		String strPeriod=String.valueOf(m_nAlligatorJowPeriod);//period
		String strTeethPeriod=String.valueOf(m_objAlligatorTeeth.m_nAlligatorTeethPeriod);//period
		String strLipsPeriod=String.valueOf(m_objAlligatorLips.m_nAlligatorLipsPeriod);//period
		String strWidth=String.valueOf(m_nLineWidth);//line width
		String strDash0=String.valueOf(m_objDashPattern[0]);//dash pattern width
		String strDash1=String.valueOf(m_objDashPattern[1]);//dash pattern width
		String strUpTrendColor=GeneralMethods.getStringFromColor(m_objUpTrendColor);//stores the up trend color
		String strDownTrendColor=GeneralMethods.getStringFromColor(m_objDownTrendColor);//stores the dpwn trend color
		String strTeethWidth=String.valueOf(m_objAlligatorTeeth.m_nLineWidth);//line width
		String strTeethDash0=String.valueOf(m_objAlligatorTeeth.m_objDashPattern[0]);//dash pattern width
		String strTeethDash1=String.valueOf(m_objAlligatorTeeth.m_objDashPattern[1]);//dash pattern width
		String strTeethUpTrendColor=GeneralMethods.getStringFromColor(m_objAlligatorTeeth.m_objUpTrendColor);//stores the up trend color
		String strTeethDownTrendColor=GeneralMethods.getStringFromColor(m_objAlligatorTeeth.m_objDownTrendColor);//stores the dpwn trend color
		String strLipsWidth=String.valueOf(m_objAlligatorLips.m_nLineWidth);//line width
		String strLipsDash0=String.valueOf(m_objAlligatorLips.m_objDashPattern[0]);//dash pattern width
		String strLipsDash1=String.valueOf(m_objAlligatorLips.m_objDashPattern[1]);//dash pattern width
		String strLipsUpTrendColor=GeneralMethods.getStringFromColor(m_objAlligatorLips.m_objUpTrendColor);//stores the up trend color
		String strLipsDownTrendColor=GeneralMethods.getStringFromColor(m_objAlligatorLips.m_objDownTrendColor);//stores the dpwn trend color
		String strType=String.valueOf(m_nAlligatorJowType);
		// The height is stored as a percentage of the center panel; for example, 150 out of 600
		// pixels is saved as 25.0. loadTemplateObject passes this value back to addPlotter.
		float nComponentHeightPercent=(float) m_objPlotter.getHeight()/ m_objMainFrameClass.m_objCenterPanel.getHeight();
		String strHeighPercent=String.valueOf((nComponentHeightPercent*100));
		String strStudyORIndicator=String.valueOf(m_nStudyORIndicator);
		String strOffSetPeriod=String.valueOf(m_nAlligatorJowOffsetPeriod);
		String strTeethOffSetPeriod=String.valueOf(m_objAlligatorTeeth.m_nAlligatorTeethOffsetPeriod);
		String strLipsOffSetPeriod=String.valueOf(m_objAlligatorLips.m_nAlligatorLipsOffsetPeriod);

	
		// Field order here must match the read order in loadTemplateObject. An indicator line
		// starts with "#|1|", and a study line starts with "@#|" and has no code token.
		if(m_nStudyORIndicator==0)
		{
			strAlligator="#|"+String.valueOf(1)+"|"+getClass().getName()+"|"+strPeriod+"|"+strTeethPeriod+"|"+strLipsPeriod+"|"+
			strWidth+"|"+strDash0+"|"+strDash1+"|"+strUpTrendColor+"|"+strDownTrendColor+"|"+
			m_nOHLCIndex+"|"+m_nChartTemplateType+"|"+
			strTeethWidth+"|"+strTeethDash0+"|"+strTeethDash1+"|"+strTeethUpTrendColor+"|"+strTeethDownTrendColor+"|"+
			m_objAlligatorTeeth.m_nChartTemplateType+"|"+
			strLipsWidth+"|"+strLipsDash0+"|"+strLipsDash1+"|"+strLipsUpTrendColor+"|"+strLipsDownTrendColor+"|"+
			m_objAlligatorLips.m_nChartTemplateType+"|"+
			m_nPrevChartTemplateType+"|"+m_objAlligatorTeeth.m_nPrevChartTemplateType+"|"+m_objAlligatorLips.m_nPrevChartTemplateType+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+
			strHeighPercent+"|"+strStudyORIndicator+"|"+strType+"|"+m_nPointChartSize+"|"+m_nFastSCPeriod+"|"+m_nSlowSCPeriod+"|"+m_objAlligatorTeeth.m_nPointChartSize+"|"+m_objAlligatorLips.m_nPointChartSize+"|"
			+strOffSetPeriod+"|"+strTeethOffSetPeriod+"|"+strLipsOffSetPeriod;
		}		
		else
		{
			strAlligator=  "@#|"+
			getClass().getName()+"|"+strPeriod+"|"+strTeethPeriod+"|"+strLipsPeriod+"|"+strWidth+"|"+strDash0+"|"+strDash1+"|"+
			strUpTrendColor+"|"+strDownTrendColor+"|"+
			m_nOHLCIndex+"|"+ m_nChartTemplateType+"|"+strTeethWidth+"|"+strTeethDash0+"|"+strTeethDash1+"|"+strTeethUpTrendColor+"|"+strTeethDownTrendColor+"|"+
			m_objAlligatorTeeth.m_nChartTemplateType+"|"+
			strLipsWidth+"|"+strLipsDash0+"|"+strLipsDash1+"|"+strLipsUpTrendColor+"|"+strLipsDownTrendColor+"|"+m_objAlligatorLips.m_nChartTemplateType+"|"+
			m_nPrevChartTemplateType+"|"+m_objAlligatorTeeth.m_nPrevChartTemplateType+"|"+m_objAlligatorLips.m_nPrevChartTemplateType+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+
			strHeighPercent+"|"+strStudyORIndicator+"|"+strType+"|"+m_nPointChartSize+"|"+m_nFastSCPeriod+"|"+m_nSlowSCPeriod+"|"+m_objAlligatorTeeth.m_nPointChartSize+"|"+m_objAlligatorLips.m_nPointChartSize+"|"+strOffSetPeriod+"|"+strTeethOffSetPeriod+"|"+strLipsOffSetPeriod;
		}
		return strAlligator;
	}	
	/**
	 * Set the properties of the Alligator object from the saved file
	 * @param strAlligator - string with the set parameters
	 * @param objMainFrameClass - a reference of the MainFrame
	 */
	public void loadTemplateObject(String strAlligator,TGraph objMainFrameClass) 
	{
		m_objMainFrameClass = objMainFrameClass;//copy the object		
		m_objAlligatorTeeth = new AlligatorTeeth(this);//creates AlligatorTeeth object
		m_objAlligatorLips = new AlligatorLips(this);//creates AlligatorLips object
		if(!m_objMainFrameClass.m_bCheckDisplayTable)
		{
			m_objMainFrameClass.addTable();//add a table
		    m_objMainFrameClass.m_objDisplayTable.buildUI();//calls the method to display the data
		    m_objMainFrameClass.m_bCheckDisplayTable = true;;
		}
		if(m_objMainFrameClass.m_bAddTable == true)
		{
			 m_objMainFrameClass.addTable();//add a table
		}	
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);//creates chart generator object
		// A study string is split on '#': the first token is the study flag text and the second
		// holds the fields. Any further tokens are the tools and indicators attached to the
		// study's plotter.
		StringTokenizer objStringTokenizer = new StringTokenizer(strAlligator,"#"); //separator #
		String strStudyORIndicatorStringTokenizer="";//stores the tokenizer string
		String strStudyORIndicator = "";//stores the study  and indicator value string
		StringTokenizer objStringTokenizerIndicator=null;
		if(m_nStudyORIndicator==1)
		{
			strStudyORIndicator = objStringTokenizer.nextToken();
			strStudyORIndicatorStringTokenizer = objStringTokenizer.nextToken();
			objStringTokenizerIndicator = new StringTokenizer( strStudyORIndicatorStringTokenizer,"|");
		}
		else
		{
			objStringTokenizerIndicator = new StringTokenizer(strAlligator, "|"); //tokenizer for alligator string
			// The leading code token of an indicator string is parsed and then dropped.
			Integer.parseInt(objStringTokenizerIndicator.nextToken());// read the code token
		}
		objStringTokenizerIndicator.nextToken();//read the Name of alligator 
		m_nAlligatorJowPeriod= Integer.parseInt(objStringTokenizerIndicator.nextToken());// read the period for alligator 
		m_objAlligatorTeeth.m_nAlligatorTeethPeriod= Integer.parseInt(objStringTokenizerIndicator.nextToken());// read the period for alligator 
		m_objAlligatorLips.m_nAlligatorLipsPeriod= Integer.parseInt(objStringTokenizerIndicator.nextToken());// read the period for alligator 
		float nWidth=Float.parseFloat(objStringTokenizerIndicator.nextToken());//read width
		m_nLineWidth=nWidth;
		m_objDashPattern = new float[2];//dash pattern
        m_objDashPattern[0]=Float.parseFloat(objStringTokenizerIndicator.nextToken()); //line style1
        m_objDashPattern[1]=Float.parseFloat(objStringTokenizerIndicator.nextToken()); //line style2
		float nDash[]=new float[2];//dash pattern
		nDash[0]=m_objDashPattern[0];//copy dash
		nDash[1]=m_objDashPattern[1];//copy dash		
		m_objLineStyle = new BasicStroke(nWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10,nDash , 0);//stroke
        String strUpColor = objStringTokenizerIndicator.nextToken();// read up trend color
        String strDownColor = objStringTokenizerIndicator.nextToken(); //read down trend color
        m_objUpTrendColor = GeneralMethods.getColorFromString(strUpColor); // get the color 
        m_objDownTrendColor = GeneralMethods.getColorFromString(strDownColor); // get the color
        // Later fields are optional, so shorter strings still load and missing values keep their
        // defaults.
        if(objStringTokenizerIndicator.hasMoreTokens())
        {
        	m_nOHLCIndex=Integer.parseInt(objStringTokenizerIndicator.nextToken());
        }
        else
        {
        	m_nOHLCIndex=0;
        }     	
        if (objStringTokenizerIndicator.hasMoreTokens()) 
        {
        	m_nChartTemplateType = Integer.parseInt(objStringTokenizerIndicator.nextToken()); // get the type of object
        }
        else
        { 
			m_nChartTemplateType=1;//set line by default
        }
        if(objStringTokenizerIndicator.hasMoreTokens())
        {
        	m_objAlligatorTeeth.m_nLineWidth=Float.parseFloat(objStringTokenizerIndicator.nextToken());//read width
        }
		m_objAlligatorTeeth.m_objDashPattern = new float[2];//dash pattern
        if(objStringTokenizerIndicator.hasMoreTokens())
        {
        	m_objAlligatorTeeth.m_objDashPattern[0]=Float.parseFloat(objStringTokenizerIndicator.nextToken()); //line style1
        }
        if(objStringTokenizerIndicator.hasMoreTokens())
        {
        	m_objAlligatorTeeth.m_objDashPattern[1]=Float.parseFloat(objStringTokenizerIndicator.nextToken()); //line style2
        }
		m_objAlligatorTeeth.m_objLineStyle = new BasicStroke(m_objAlligatorTeeth.m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10,m_objAlligatorTeeth.m_objDashPattern , 0);//stroke
		// When the teeth colours are missing, the jaw's colours carry over because the same local
		// strings are reused.
		if(objStringTokenizerIndicator.hasMoreTokens())
            {strUpColor = objStringTokenizerIndicator.nextToken();}// read up trend color
		if(objStringTokenizerIndicator.hasMoreTokens())
            {strDownColor = objStringTokenizerIndicator.nextToken();} //read down trend color
        m_objAlligatorTeeth.m_objUpTrendColor = GeneralMethods.getColorFromString(strUpColor); // get the color 
        m_objAlligatorTeeth.m_objDownTrendColor = GeneralMethods.getColorFromString(strDownColor); // get the color
        if (objStringTokenizerIndicator.hasMoreTokens()) 
        {
        	m_objAlligatorTeeth.m_nChartTemplateType = Integer.parseInt(objStringTokenizerIndicator.nextToken()); // get the type of object
        }
        else
        { 
			m_objAlligatorTeeth.m_nChartTemplateType=1;//set line by default
        }
        if(objStringTokenizerIndicator.hasMoreTokens())
        {
        	m_objAlligatorLips.m_nLineWidth=Float.parseFloat(objStringTokenizerIndicator.nextToken());//read width
        }
		m_objAlligatorLips.m_objDashPattern = new float[2];//dash pattern
        if(objStringTokenizerIndicator.hasMoreTokens())
        {
        	m_objAlligatorLips.m_objDashPattern[0]=Float.parseFloat(objStringTokenizerIndicator.nextToken()); //line style1
        }
        if(objStringTokenizerIndicator.hasMoreTokens())
        {
        	m_objAlligatorLips.m_objDashPattern[1]=Float.parseFloat(objStringTokenizerIndicator.nextToken()); //line style2
        }
		m_objAlligatorLips.m_objLineStyle = new BasicStroke(m_objAlligatorLips.m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10,m_objAlligatorLips.m_objDashPattern , 0);//stroke
		// The lips colours are read here but applied only after the template-type fixes below. If
		// they are missing, the teeth or jaw values carry over.
		if(objStringTokenizerIndicator.hasMoreTokens())
		{strUpColor = objStringTokenizerIndicator.nextToken();}// read up trend color
		if(objStringTokenizerIndicator.hasMoreTokens())
        {strDownColor = objStringTokenizerIndicator.nextToken();} //read down trend color
        if (objStringTokenizerIndicator.hasMoreTokens()) 
        {
        	m_objAlligatorLips.m_nChartTemplateType = Integer.parseInt(objStringTokenizerIndicator.nextToken()); // get the type of object
        }
        else
        { 
			m_objAlligatorLips.m_nChartTemplateType=1;//set line by default
        }
        // The three previous template types are stored as a group, so if the first one is present,
        // the other two must be present as well.
        if(objStringTokenizerIndicator.hasMoreTokens())
        {
		    m_nPrevChartTemplateType = Integer.parseInt(objStringTokenizerIndicator.nextToken()); // get the type of object
		    m_objAlligatorTeeth.m_nPrevChartTemplateType = Integer.parseInt(objStringTokenizerIndicator.nextToken()); // get the type of object
		    m_objAlligatorLips.m_nPrevChartTemplateType = Integer.parseInt(objStringTokenizerIndicator.nextToken()); // get the type of object
        }
        String strHideUnhideInidcatorOnOff = "";
        if (objStringTokenizerIndicator.hasMoreTokens()) 
        {
        	//read the Hide and show for plotter
        	strHideUnhideInidcatorOnOff = objStringTokenizerIndicator.nextToken();
        }
        float nHeight_In_Percentage = -1;
        if (objStringTokenizerIndicator.hasMoreTokens()) 
        {
        	//read the height of plotter
        	nHeight_In_Percentage =Float.parseFloat( objStringTokenizerIndicator.nextToken());//get the height
        }
        if(objStringTokenizerIndicator.hasMoreTokens())
        {
        	m_nStudyORIndicator=Integer.parseInt(objStringTokenizerIndicator.nextToken());//get the value of study OR Indicator type
        }
        if(objStringTokenizerIndicator.hasMoreTokens())
        {
        	m_nAlligatorJowType = Integer.parseInt(objStringTokenizerIndicator.nextToken()); // get the moving average type
        }	
        // The point sizes and the fast and slow periods are also read as a fixed group of five.
        if(objStringTokenizerIndicator.hasMoreTokens())
        {
			m_nPointChartSize = Integer.parseInt(objStringTokenizerIndicator.nextToken());
			m_nFastSCPeriod =Integer.parseInt(objStringTokenizerIndicator.nextToken());
			m_nSlowSCPeriod =Integer.parseInt(objStringTokenizerIndicator.nextToken());
			m_objAlligatorTeeth.m_nPointChartSize = Integer.parseInt(objStringTokenizerIndicator.nextToken());
			m_objAlligatorLips.m_nPointChartSize = Integer.parseInt(objStringTokenizerIndicator.nextToken());
		}
        if(objStringTokenizerIndicator.hasMoreTokens())
		{
			m_nAlligatorJowOffsetPeriod = Integer.parseInt(objStringTokenizerIndicator.nextToken()); // .to store the off set period
			m_objAlligatorTeeth.m_nAlligatorTeethOffsetPeriod = Integer.parseInt(objStringTokenizerIndicator.nextToken()); // .to store the off set period
			m_objAlligatorLips.m_nAlligatorLipsOffsetPeriod = Integer.parseInt(objStringTokenizerIndicator.nextToken()); // .to store the off set period
		}
		// For type 7, a non-zero saved previous type is kept. In every other case, the previous
		// type follows the current type.
		if(m_nStudyORIndicator==0)
		{
			if(m_nChartTemplateType==7 && m_nPrevChartTemplateType!=0)
			{
				
			}
			else
			{
				m_nPrevChartTemplateType=m_nChartTemplateType;
			}
			if(m_objAlligatorTeeth.m_nChartTemplateType==7 && m_objAlligatorTeeth.m_nPrevChartTemplateType!=0)
			{
				
			}
			else
			{
				m_objAlligatorTeeth.m_nPrevChartTemplateType=m_objAlligatorTeeth.m_nChartTemplateType;
			}
			if(m_objAlligatorLips.m_nChartTemplateType==7 && m_objAlligatorLips.m_nPrevChartTemplateType!=0)
			{
				
			}
			else
			{
				m_objAlligatorLips.m_nPrevChartTemplateType=m_objAlligatorLips.m_nChartTemplateType;
			}
			
		}
		m_objAlligatorLips.m_objUpTrendColor = GeneralMethods.getColorFromString(strUpColor); // get the color 
		m_objAlligatorLips.m_objDownTrendColor = GeneralMethods.getColorFromString(strDownColor); // get the color
		m_nLTPMax=0.0f; 
		m_nLTPMin=0.0f;     //local ltpmin to be shown
	
		// A study creates its own plotter and takes the most recently added one as its own. This
		// relies on addPlotter appending that plotter last.
		if(m_nStudyORIndicator==1)// for study m_nStudyORIndicator=1
		{//study initialization like add new plotter etc....
			createPopUpMenu();
	        m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);//add this class object to main class Obj vector
	        //add the plotter	        
	        m_objMainFrameClass.addPlotter(this,nHeight_In_Percentage);
	        
	        Plotter objPlotter= m_objMainFrameClass.m_objNewPlotterVector.lastElement(); //get the newly added plotter in currentPlotter	        
	        m_objPlotter=objPlotter;//set m_objPlotter	        
	        setStudiesUsed(m_objPlotter,this);
	        objPlotter.setConfigFrame(this);//set config frame reference	
	        objPlotter.setIndicatorMaxMin(this);//set minm max
	        createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);//create support indicator
	        objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHideUnhideInidcatorOnOff));//set the hide/show flag
	        //create tools and indicators if they are present
			while(objStringTokenizer.hasMoreTokens())
			{
				String strToolOrIndicator=objStringTokenizer.nextToken();//get each tool or indicator string	
				objStringTokenizerIndicator = new StringTokenizer( strToolOrIndicator,"|");//tokenize w.r.t |
				int nCodeType= Integer.parseInt(objStringTokenizerIndicator.nextToken());//read the first token containing the code 
				//if code=3 tools is created
				if(nCodeType==3)
				{
					if(strStudyORIndicator.equals("true"))
					{//create the tool
						String strToolName=objStringTokenizerIndicator.nextToken();//read the tools class name
						Tools objTools=null;
						// A sub-entry that fails to load is printed and skipped, so the rest of
						// the template still loads.
						try
						{
							Class objClass=Class.forName("Chart."+strToolName);//tool class
							Object objTool = objClass.newInstance();
							objTools=(Tools)objTool;//copy the tool object 
							objTools.loadTemplateObject(strToolOrIndicator, objMainFrameClass);
							objPlotter.m_objToolsTickListVector.addElement(objTools);
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
					}
				}
				else
				{
					String strNewIndicatorName=objStringTokenizerIndicator.nextToken(); //get the name of indicator under method load template
					Indicator objNewLoadedIndicator=null;
					try
					{
						Class objClass=Class.forName("Chart."+strNewIndicatorName);//indicator class
						Object objtemp = objClass.newInstance();
						objNewLoadedIndicator=(Indicator)objtemp;//copy the indicator object
						objNewLoadedIndicator.loadTemplateObject(strToolOrIndicator,objMainFrameClass);
						objPlotter.m_objIndicatorConfigListVector.add(objNewLoadedIndicator);//add the indicator class to the list
						GeneralConfigFrameInterface objIndicator = (GeneralConfigFrameInterface)objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size()- 1);
						String strIndicatorName=objIndicator.getIndicatorClassName(); //get the indicator name	
						GeneralConfigFrameClass objGeneralFrameClass=new GeneralConfigFrameClass();//create new general config frame Class object
						objGeneralFrameClass.m_objIndicator=objIndicator; //copy the class object	
						objGeneralFrameClass.m_objPlotter=objPlotter;//copy the plotter object
						objPlotter.setIndicatorMaxMin((Indicator)objIndicator);//set minm max
						// The frame gets a clone of the list, so it does not change when
						// indicators are added later.
						objGeneralFrameClass.m_objIndicatorConfigListVector= (Vector)objPlotter.m_objIndicatorConfigListVector.clone(); //create new list to get in case of multiple indicator and copy its reference
						objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strIndicatorName,objGeneralFrameClass); //request to generalconfig frame and pass all teh relevant object
						if (objIndicator instanceof Indicator)
						{//for supportind indicator
							((Indicator)objIndicator).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			}
			setIndicatorStroke(objPlotter);
		} 	
		   
	}

	public void setGeneralConfigPanel(Plotter objPlotter)
	{
		m_objPlotter=objPlotter;//copy the object	
	}
	public void setWidthAndStyle(float fLocalLineWidth,float[] nLineStyle)
	{
		m_nLineWidth=fLocalLineWidth; 
		m_objDashPattern=nLineStyle;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10,m_objDashPattern , 0);
		m_objPlotter.start();;
	}
	public float getWidth()
	{
		return m_nLineWidth;
	}
	public float[] getDashPattern()
	{
		return m_objDashPattern;
	}
	public Vector getIndicatorVector()
	{
		return m_objAlligatorJowVector;
	}
	public void setPeriod(float[] nPeriods,int nNoOfLocal)
	{
		// Slot 0 is the period, 1 the fast period, 3 the offset, and any other slot the slow
		// period. The fast and slow branches use the moving averages, so those must already have
		// been computed.
		if(nNoOfLocal==0)
		{
			m_nAlligatorJowPeriod=(int)nPeriods[0];
		}

		else if(nNoOfLocal==1)
		{
			m_nFastSCPeriod=(int)nPeriods[nNoOfLocal];
			m_objMovingAverage.m_nFastSCPeriod=m_nFastSCPeriod;
			m_objMovingAverageLips.m_nFastSCPeriod=m_nFastSCPeriod;
			m_objMovingAverageTeeth.m_nFastSCPeriod=m_nFastSCPeriod;
		}
		else if(nNoOfLocal==3)
		{
			m_nAlligatorJowOffsetPeriod=(int)nPeriods[nNoOfLocal];
		}
		else 
		{
			m_nSlowSCPeriod=(int)nPeriods[nNoOfLocal];
			m_objMovingAverage.m_nSlowSCPeriod=m_nSlowSCPeriod;
			m_objMovingAverageLips.m_nSlowSCPeriod=m_nSlowSCPeriod;
			m_objMovingAverageTeeth.m_nSlowSCPeriod=m_nSlowSCPeriod;

		}
		// A study marks every indicator on its plotter for recomputation, because they are built
		// on top of this study's output.
		if(m_nStudyORIndicator==1)// for study
		{
			for(int nTempLoop=0;nTempLoop<m_objPlotter.m_objIndicatorConfigListVector.size();nTempLoop++)
			{
				GeneralConfigFrameInterface objIndicator = (GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorConfigListVector.get(nTempLoop);
				((Indicator) objIndicator).setComputeFlag(true);
			}
			Vector nSeries=new Vector();  //vector containing y-axis values
			m_bSetCalcPeriod=true;;
			nSeries=computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nAlligatorJowPeriod, m_objPlotter.m_nPx,m_objPlotter.m_nPy); 
			m_objPlotter.getDataToPlot(nSeries);	
			m_objPlotter.start();;
		}
		else
		{
			m_bSetCalcPeriod=true;
			m_objPlotter.setIndicatorMaxMin(this);//set minm max
	        m_objPlotter.setNewPlotterMinMax();
			m_objMainFrameClass.scroll_Value_Update(true);
			m_objPlotter.start();;
		}
	
	}

	public void setColor(Color[] objColor,int nNoOfColor)
	{	
		m_objUpTrendColor=objColor[0];
		m_objDownTrendColor=objColor[1];
		m_objPlotter.start();;
	}
	public void setMethodType(int nLocalIndex,int nMethodType)
	{
		
		/*	Method Type Code:
		 *	 	ChartType=0.
		 *	 	PriceIndicator=1 (study), ApplyOHLC=1 (indicator).
		 *	 	ApplyOHLC=2 (study).
		 *	 	IndicatorType=3.
		 *		PointSize=9 
		 */		 	 			
		if(nMethodType==9)
		{
			// This maps the list index to an even point size; for example, index 0 gives 2 and
			// index 3 gives 8.
			m_nPointChartSize = nLocalIndex+nLocalIndex+2;
			m_objPlotter.start();;
		}
		else
		{
			if(m_nStudyORIndicator==1)//..for study
			{
				if(nMethodType==0)
				{
					m_nChartTemplateType = GeneralMethods.setChartType(nLocalIndex);
					GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
					m_objPlotter.setNewPlotterMinMax();
					m_objPlotter.start();;
				}
				else if(nMethodType==1)
				{
					// Index 0 of the price-indicator list selects nothing.
					if(nLocalIndex==0)
					{
						return;
					}
					m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nLocalIndex))),m_objPlotter);
				}
				else if(nMethodType==2)
				{
					m_nOHLCIndex = nLocalIndex; //set the applied to index
					for(int nTempLoop=0;nTempLoop<m_objPlotter.m_objIndicatorConfigListVector.size();nTempLoop++)
					{
						GeneralConfigFrameInterface objIndicator = (GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorConfigListVector.get(nTempLoop);
						((Indicator) objIndicator).setComputeFlag(true);
					}
					Vector nSeries=new Vector();  //vector containing y-axis values
					m_bSetCalcPeriod=true;;
					nSeries=computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nAlligatorJowPeriod, m_objPlotter.m_nPx,m_objPlotter.m_nPy); 
					m_objPlotter.getDataToPlot(nSeries);		        
					m_objPlotter.start();;
				}
				else if(nMethodType==3)
				{
					m_nAlligatorJowType = nLocalIndex;
					GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
					Vector nSeries=new Vector();  //vector containing y-axis values
					m_bSetCalcPeriod=true;
					m_objMovingAverage.m_bSetCalcPeriod = true;
					nSeries=computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nAlligatorJowPeriod, m_objPlotter.m_nPx,m_objPlotter.m_nPy); 
					m_objPlotter.getDataToPlot(nSeries);		        
					m_objPlotter.setNewPlotterMinMax();
					m_objPlotter.start();;
				}
			}
			else if(m_nStudyORIndicator==0)
			{
				if(nMethodType==0)
				{//..for chart type change
					m_nChartTemplateType=GeneralMethods.setChartType(nLocalIndex);	
					m_nPrevChartTemplateType=m_nChartTemplateType;
					GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);				        
				}
				else if(nMethodType==1)
				{
					m_nOHLCIndex = nLocalIndex; //set the applied to index
					m_bSetCalcPeriod=true;
					
				}
				else if(nMethodType==3)
				{
					m_nAlligatorJowType = nLocalIndex;
					m_objMovingAverage.m_nMovingAverageType = nLocalIndex;
					GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
					m_bSetCalcPeriod=true;

				}
				
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();;
				
			}
		}
	}
		
	public String getIndicatorClassName()
	{
		if(m_nStudyORIndicator==1)
		{
			return "Alligator";
		}
		return m_strIndicatorName + "[" + String.valueOf(m_nAlligatorJowPeriod) + "]";
	}
	public void setIndicatorName(String strIndicatorName)
	{
		if(m_nStudyORIndicator==0)
		{
			m_strIndicatorName = strIndicatorName;
		}
	}
	public String getComponentsList()
	{
		String strInfoResult = "";
		int nActualTypeOfChartTemplate = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String strChartType ="Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		// The default flag is reread from the properties each time, so the check box reflects what
		// is saved.
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("AlligatorJaw_SetDefault", String.valueOf(false)));// set default value
		String strPropVal="";
		if(m_nStudyORIndicator==1)
		{
			for(int nIndexHash=0;nIndexHash<m_objMainFrameClass.m_objPriceIndicatorHash.size();nIndexHash++)
			{
				strPropVal=strPropVal+String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nIndexHash)))+"~";
			}
		}
		String strLineWidthAndStyle=GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
		// With the Asian-chart flag set, the offset-period row is left out, matching the
		// constructor, which forces the offset to 0.
		if(m_objMainFrameClass.m_bAsianChartFlag)
		{
			strInfoResult = strLineWidthAndStyle+"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("Period")+"#|5003|"+
			"1|0|"+m_nAlligatorJowPeriod+"|1|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1];
		}
		else
		{
		strInfoResult = strLineWidthAndStyle+"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("Period")+"#|5003|"+
		"1|0|"+m_nAlligatorJowPeriod+"|1|"+Integer.MAX_VALUE+"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("OffSet Period")+
		"#|5003|1|3|"+m_nAlligatorJowOffsetPeriod+"|0|20|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1];
		}
		// Type 5 is listed as "Adaptive" below and is the only type that shows the fast and slow
		// periods.
		if (m_nAlligatorJowType==5)
		{
			strInfoResult = strInfoResult
			+"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("FastSC")+"#|5003|1|"+
			"1|"+m_nFastSCPeriod+"|1|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+
			"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("SlowSC")+"#|5003|1|"+
			"2|"+m_nSlowSCPeriod+"|1|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1];	
		}
		strInfoResult = strInfoResult+
		"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("IndicatorType")+"#|5004|0|3"+
		"|Simple~Exponential~Weighted~Wilder'sSmoothing~Triangular~Adaptive~Modified~PivotPoint|"+m_nAlligatorJowType+
		"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+
		"#|5004|0|0|"+strChartType+
		"|"+nActualTypeOfChartTemplate; //index stored 
		// Applied-price selection is offered only when the host chart is price-based.
		if(m_nStudyORIndicator==0 && (m_objPlotter.m_objIndicatorObject instanceof LTPChart ||
				m_objPlotter.m_objIndicatorObject instanceof Price || m_objPlotter.m_objIndicatorObject instanceof Renko
				|| m_objPlotter.m_objIndicatorObject instanceof Kagi
				||m_objPlotter.m_objIndicatorObject instanceof PointAndFigure
				||m_objPlotter.m_objIndicatorObject instanceof ThreeLineBreak
				||m_objPlotter.m_objIndicatorObject instanceof RangeBar))
		{
			strInfoResult =strInfoResult+
			"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC")+
			"#|5004|0|1|Close~Open~High~Low~(H+L)/2|"+m_nOHLCIndex;//index of selected price
				
		}		
		else if(m_nStudyORIndicator==1)
		{
			strInfoResult = strInfoResult
			+"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC")+
				"#|5004|0|2|Close~Open~High~Low~(H+L)/2|"+m_nOHLCIndex+
			"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+
			"#|5004|3|1|"+strPropVal+"|"+0;//index of selected price
		}
		
		return strInfoResult;
	}
	public void deleteIndicator()
	{	
		if (m_nStudyORIndicator==1)
		{
			m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
		}
		else
		{
		    m_objMainFrameClass.m_objDisplayTable.removeAllRows();// remove data from table
		    m_objPlotter.m_objIndicatorConfigListVector.remove(this);//remove it from the list 
			m_objPlotter.m_objSupportIndicatorsVector.remove(m_objAlligatorLips);;//remove it from the list
			m_objPlotter.m_objSupportIndicatorsVector.remove(m_objAlligatorTeeth);;//remove it from the list
			
			m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objAlligatorLips.toString(), false,m_objAlligatorLips);
			m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objAlligatorTeeth.toString(), false,m_objAlligatorTeeth);
			m_objMainFrameClass.tableDispose();
			m_objMainFrameClass.setOffset(0);//setting the offset to zero
			GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
			m_objPlotter.setNewPlotterMinMax();
			m_objMainFrameClass.scroll_Value_Update(true);
			m_objPlotter.start();
		}
	}
	public Color[] getIndicatorsColor()
	{	
		m_objColor[0]=m_objUpTrendColor;
		m_objColor[1]=m_objDownTrendColor;
		return m_objColor;
	}

	public synchronized void computeLastTick(Vector<Tick> nSeries,Vector objFinalData)
	{
		// With the Asian-chart flag set, everything is recomputed. Otherwise each average updates
		// only its last value.
		if(m_objMainFrameClass.m_bAsianChartFlag)
		{
			computeCoordinates(null,objFinalData, 0, 0, 0, objFinalData.size(), getPeriod(),0,0,getType(),null);
		}
		else
		{
			//jaw
			m_objMovingAverage.computeLastTick(nSeries, objFinalData);
			//teeth
			m_objMovingAverageTeeth.computeLastTick(nSeries, objFinalData);
			//lips
			m_objMovingAverageLips.computeLastTick(nSeries, objFinalData);
			float nMaxJaw = m_objMovingAverage.m_nMovingAverageMax;
			float nMaxTeeth = m_objMovingAverageTeeth.m_nMovingAverageMax;
			float nMaxLips = m_objMovingAverageLips.m_nMovingAverageMax;
			m_nAlligatorJowMax = (Math.max(Math.max(nMaxJaw, nMaxTeeth), nMaxLips));
			// With no shift, the last temp entry is replaced by the new last value. Shifted temp
			// vectors are left as they are.
			if((objFinalData.size()==m_objAlligatorJowVector.size())&&(m_nAlligatorJowOffsetPeriod<1))
			{
				m_objAlligatorJowVectorTemp.remove(m_objAlligatorJowVectorTemp.size()-1);
				m_objAlligatorJowVectorTemp.add(m_objAlligatorJowVector.get(m_objAlligatorJowVector.size()-1));
			}
			if((objFinalData.size()==m_objAlligatorLipsVector.size())&&(m_objAlligatorLips.m_nAlligatorLipsOffsetPeriod<1))
			{
				m_objAlligatorLipsVectorTemp.remove(m_objAlligatorLipsVectorTemp.size()-1);
				m_objAlligatorLipsVectorTemp.add(m_objAlligatorLipsVector.get(m_objAlligatorLipsVector.size()-1));
			}
			if((objFinalData.size()==m_objAlligatorTeethVector.size())&&(m_objAlligatorTeeth.m_nAlligatorTeethOffsetPeriod<1))
			{
				m_objAlligatorTeethVectorTemp.remove(m_objAlligatorTeethVectorTemp.size()-1);
				m_objAlligatorTeethVectorTemp.add(m_objAlligatorTeethVector.get(m_objAlligatorTeethVector.size()-1));
			}
		}
		
	}

	public synchronized void computeLastTick(Vector<Tick> nSeries) 
	{
		
	} 
	//adds the study to the plotter's study list
	public void setStudiesUsed(Plotter selectedPlotter, GeneralConfigFrameInterface genralConfigFrameInterface) {
		if(m_nStudyORIndicator==1)
		{
			selectedPlotter.m_objNewPlotterIndicatorConfigListVector.add(genralConfigFrameInterface);
		}
	}
	//sets the indicator max and min value
	public void setIndicatorMaxMinValue(float nMin, float nMax) 
	{
		// The shared scale is also used as the local range shown for this line.
		m_nAlligatorJowMax = nMax;//copy the max value
		m_nAlligatorJowMin = nMin;//copy the min value
		m_nLTPMax=m_nAlligatorJowMax;     //local ltpmax to be shown
		m_nLTPMin=m_nAlligatorJowMin;     //local ltpmin to be shown
	}
	//gets the max value
	public float getIndicatorMax() {
		
		return m_nAlligatorJowMax;
	}
	//gets the min value
	public float getIndicatorMin() {
		
		return m_nAlligatorJowMin;
	} 
	//gets the name of operand 
	public String[] getOperandNamesList()
	{
		if(m_nStudyORIndicator==1)
		{
			return new String[]{"AlligatorJaw[S]","AlligatorTeeth[S]","AlligatorLips[S]"};
		}
		else
		{
			return new String[]{"AlligatorJaw","AlligatorTeeth","AlligatorLips"};	
		}
		
	}
	//get the data index for operand
	public int[] getOperandDataIndexsList() 
	{
		
		return new int[]{0,1,2};
	}
	//gets the value of operand at specified index
	public float getValue(int nIndex, int nOperandDataIndex)
	{
		// The index counts from the start of the shifted temp vectors. Out-of-range requests
		// return the 1e-11f placeholder.
		if(nIndex>=0 &&nIndex<=m_objAlligatorJowVectorTemp.size()-1 &&nOperandDataIndex==0)
		{	
			return ((float[]) m_objAlligatorJowVectorTemp.elementAt(nIndex))[0];//returns the value of the operand
		}	
		else if(nIndex>=0 &&nIndex<=m_objAlligatorTeethVectorTemp.size()-1 &&nOperandDataIndex==1)
		{	
			return ((float[]) m_objAlligatorTeethVectorTemp.elementAt(nIndex))[0];//returns the value of the operand
		}		
		else if(nIndex>=0 &&nIndex<=m_objAlligatorLipsVectorTemp.size()-1 &&nOperandDataIndex==2)
		{	
			return ((float[]) m_objAlligatorLipsVectorTemp.elementAt(nIndex))[0];//returns the value of the operand
		}		
		else
		{		
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;//return initial value 
		}		
	}
	/**
	* Creates the support indicators (teeth and lips) and adds them to the list of support indicators
	*/
	public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame)
	{
		GeneralConfigFrameClass objGeneralConfigFrameTeeth = new GeneralConfigFrameClass();//creaing obj of general conf frame for alligator teeth
		objGeneralConfigFrameTeeth.m_objIndicator = m_objAlligatorTeeth;//copying the indicator
		objGeneralConfigFrameTeeth.m_objPlotter = m_objPlotter;//writing the plotter
		if(m_nStudyORIndicator==0)
		{
			m_objPlotter.m_objSupportIndicatorsVector.add(m_objAlligatorTeeth);//adding alligator teeth to support vector
		}
		else
		{
			m_objPlotter.m_objSupportIndicatorsVector2.add(m_objAlligatorTeeth);//adding alligator teeth to support vector
		}
		objGeneralConfigFrameTeeth.m_objIndicatorConfigListVector= (Vector)m_objPlotter.m_objIndicatorConfigListVector.clone();//cloning the indicator list vector
		objGeneralizeConfigFrame.setGeneralizeConfigFrame("",objGeneralConfigFrameTeeth);//setting the general frame
		
		GeneralConfigFrameClass objGeneralConfigFrameLips = new GeneralConfigFrameClass();//creaing obj of general conf frame for alligator lips
		objGeneralConfigFrameLips.m_objIndicator = m_objAlligatorLips;//copying the indicator
		objGeneralConfigFrameLips.m_objPlotter = m_objPlotter;//writing the plotter
		if(m_nStudyORIndicator==0)
		{
			m_objPlotter.m_objSupportIndicatorsVector.add(m_objAlligatorLips);//adding alligator lips to support vector
		}
		else
		{
			m_objPlotter.m_objSupportIndicatorsVector2.add(m_objAlligatorLips);//adding alligator lips to support vector
		}
		objGeneralConfigFrameLips.m_objIndicatorConfigListVector= (Vector)m_objPlotter.m_objIndicatorConfigListVector.clone();//cloning the indicator list vector
		objGeneralizeConfigFrame.setGeneralizeConfigFrame("",objGeneralConfigFrameLips);//setting the general frame
	}
	//gets the count of indicator 
	public int getCount() 
	{
		if(m_nStudyORIndicator==1)
		{
			return 0;
		}
		// The count is the numeric suffix after the base name; for example, "AlligatorJaw2" gives
		// 2. The exact base name gives 0.
		if(this.toString().equalsIgnoreCase(m_strIndicatorName))
		{
			return 0;
		}
		else
		{
			return Integer.valueOf(m_strIndicatorName.substring(this.toString().length(),m_strIndicatorName.length()) );
		}
		
	}
	//gets the indicator name	
	public String getIndicatorName() {
		if(m_nStudyORIndicator==1)
		{
			return this.toString();
		}
		else
		{
			return m_strIndicatorName;
		}
	}
	//gets the value of operand at specified index
	public float getValue(int nIndex, int nOperandDataIndex, int nStartIndex, int nVisibleCount)
	{
		// This version adds the plotter start index recorded by the last draw.
		if(nIndex>=0 &&nIndex+m_nNewStartIndex<=m_objAlligatorJowVectorTemp.size()-1 &&nOperandDataIndex==0)
		{	
			return ((float[]) m_objAlligatorJowVectorTemp.elementAt(nIndex+m_nNewStartIndex))[0];//returns the value of the operand
		}	
		else if(nIndex>=0 && nIndex+m_nNewStartIndex <=m_objAlligatorTeethVectorTemp.size()-1 &&nOperandDataIndex==1)
		{	
			return ((float[]) m_objAlligatorTeethVectorTemp.elementAt(nIndex+m_nNewStartIndex))[0];//returns the value of the operand
		}		
		else if(nIndex>=0 && nIndex+m_nNewStartIndex <=m_objAlligatorLipsVectorTemp.size()-1 && nOperandDataIndex==2)
		{	
			return ((float[]) m_objAlligatorLipsVectorTemp.elementAt(nIndex+m_nNewStartIndex))[0];//returns the value of the operand
		}		
		else
		{		
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;//return initial value 
		}
	}
	//return the this class object
	public GeneralConfigFrameInterface getMainIndicator()
	{
		return this;
	}
	//clears the complete vector for study/indicator
	public void clearAllVector()
	{
		if(m_objAlligatorJowVector!=null)
		{
			m_objAlligatorJowVector.clear();
		}
		
	}
	//gets the periods value
	public float[] getPeriodArray() {
		float []nArr=new float[1];
		nArr[0]=m_nAlligatorJowPeriod;
		if (m_nAlligatorJowType==5)
		{
			nArr=new float[3];
			nArr[0]=m_nAlligatorJowPeriod;
			nArr[1]=m_nFastSCPeriod;
			nArr[2]=m_nSlowSCPeriod;
		}
		return nArr;
	}

	//set the default flag
	public void setCheckFlag(boolean bCheckBox,int nCheckBoxIndex) 
	{
		if(nCheckBoxIndex==100)
		{
			m_bDefaultValues=bCheckBox;
			// Names and values are matched by position, so both arrays must stay in the same
			// order.
			String[] strAlligator={"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Period","Indicator Type","Chart Type","SetDefault","Point Size","FastSCPeriod","SlowSCPeriod","OffsetPeriod",
					"AlligatorLipsUptrend Color","AlligatorLipsDowntrend Color","AlligatorLipsWidth","AlligatorLipsDash0","AlligatorLipsDash1","AlligatorLipsChart Type",
					"AlligatorLipsSetDefault","AlligatorLipsPoint Size","AlligatorLipsPeriod","AlligatorLipsOffsetPeriod",
					"AlligatorTeethUptrend Color","AlligatorTeethDowntrend Color","AlligatorTeethWidth","AlligatorTeethDash0","AlligatorTeethDash1","AlligatorTeethChart Type",
					"AlligatorTeethSetDefault","AlligatorTeethPoint Size","AlligatorTeethPeriod","AlligatorTeethOffsetPeriod"};
			Object[] objArr={m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nAlligatorJowPeriod,m_nAlligatorJowType,m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize,m_nFastSCPeriod,m_nSlowSCPeriod,m_nAlligatorJowOffsetPeriod,
					m_objAlligatorLips.m_objUpTrendColor,m_objAlligatorLips.m_objDownTrendColor,m_objAlligatorLips.m_nLineWidth,m_objAlligatorLips.m_objDashPattern[0],m_objAlligatorLips.m_objDashPattern[1],m_objAlligatorLips.m_nChartTemplateType,
					m_objAlligatorLips.m_bDefaultValues,m_objAlligatorLips.m_nPointChartSize,m_objAlligatorLips.m_nAlligatorLipsPeriod,m_objAlligatorLips.m_nAlligatorLipsOffsetPeriod,
					m_objAlligatorTeeth.m_objUpTrendColor,m_objAlligatorTeeth.m_objDownTrendColor,m_objAlligatorTeeth.m_nLineWidth,m_objAlligatorTeeth.m_objDashPattern[0],m_objAlligatorTeeth.m_objDashPattern[1],m_objAlligatorTeeth.m_nChartTemplateType,
					m_objAlligatorTeeth.m_bDefaultValues,m_objAlligatorTeeth.m_nPointChartSize,m_objAlligatorTeeth.m_nAlligatorTeethPeriod,m_objAlligatorTeeth.m_nAlligatorTeethOffsetPeriod};
			//write and remove properties depending upon the check box
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strAlligator, objArr, "AlligatorJaw");
		}
		
	}
	
	public boolean getCheckFlag(int nCheckBoxIndex) {
		return m_bDefaultValues;
	}
	//gets the chart template type
	public int getChartTemplateType() 
	{
		return m_nChartTemplateType;
	}
	//not used for alligator, returns null
	public synchronized Vector computeCoordinates(Vector<Tick> objTicks,
			int nWidth, int nHeight, int nStartIndex, int nEndIndex,
			int periods, float px, float py) 
	{
		return null;
	}
	public String valueAt(int nIndex, int nStartIndex,int nVisibleCount) 
	{
		String strCrossover = "";
		if(m_nStudyORIndicator==1)
		{
			// A study reads all three values from one jaw entry, at positions 0, 1 and 2.
			if(nIndex>=0 &&nStartIndex+nIndex<=m_objAlligatorJowVector.size()-1)
			{
				strCrossover = m_objMainFrameClass.getStringToCorrespondingKey("AlligatorJow")+"["+m_nAlligatorJowPeriod+"]"+":"+m_objPlotter.m_objNumberFormat.format(((float[])m_objAlligatorJowVector.get(nStartIndex+nIndex))[0]);
			}
			if(nIndex>=0 &&nStartIndex+nIndex<=m_objAlligatorJowVector.size()-1)
			{
				strCrossover = strCrossover+"  "+m_objMainFrameClass.getStringToCorrespondingKey("AlligatorTeeth")+"["+m_nAlligatorJowPeriod+"]"+":"+m_objPlotter.m_objNumberFormat.format(((float[])m_objAlligatorJowVector.get(nStartIndex+nIndex))[1]);
			}
			if(nIndex>=0 &&nStartIndex+nIndex<=m_objAlligatorJowVector.size()-1)
			{
				strCrossover = strCrossover+"  "+m_objMainFrameClass.getStringToCorrespondingKey("AlligatorLips")+"["+m_nAlligatorJowPeriod+"]"+":"+m_objPlotter.m_objNumberFormat.format(((float[])m_objAlligatorJowVector.get(nStartIndex+nIndex))[2]);
			}
		}
		return strCrossover;
	}
	public void setPreviousChartTemplateType(int nPrevChartTemplateType) 
	{
		m_nPrevChartTemplateType=nPrevChartTemplateType;
	}
	public int getPreviousChartTemplateType() 
	{
		// Type 7 reports the stored previous type; any other type reports itself.
		if(m_nChartTemplateType!=7)
		{
			return m_nChartTemplateType;
		}
		return m_nPrevChartTemplateType;
	}
	public void createHorizontalLine() 
	{
		
	}
	public float getNearestLocation(int nIndex,float nPrice) 
	{
		float nNearestValue;
		// The entry before nIndex is used, and positions 0 to 2 are read as jaw, teeth and lips.
		// The candidate nearest to the price wins, with ties going to the jaw first and then the
		// teeth.
		float nDifJaw = (((float[] )m_objAlligatorJowVector.get(nIndex-1))[0]) - nPrice;
		float nDifTeeth = (((float[] )m_objAlligatorJowVector.get(nIndex-1))[1]) - nPrice;
		float nDifLips = (((float[] )m_objAlligatorJowVector.get(nIndex-1))[2]) - nPrice;
		float nMin;
		nMin = Math.min(Math.min(Math.abs(nDifJaw),Math.abs(nDifTeeth)),Math.min(Math.abs(nDifTeeth), Math.abs(nDifLips)));
		if(nMin == Math.abs(nDifJaw))
		{
			nNearestValue = nPrice + nDifJaw;
		}
		else if(nMin == Math.abs(nDifTeeth))
		{
			nNearestValue = nPrice + nDifTeeth;
		}
		else 
		{
			nNearestValue = nPrice + nDifLips;
		}
		return nNearestValue;
	}
	
	public int getChartType() 
	{
		if(m_nStudyORIndicator==1)
		{
			return m_nChartTemplateType;
		}
		return 0;
	}
	public int getYAxisData() {
		if(m_nStudyORIndicator==1)
		{
			return m_nYAxisData;
		}
		return 0;
		
	}
	@Override
	public Vector getNewPlotterIndicatorVector() {
		
		return m_objAlligatorJowVector;
	}
	@Override
	public int getStudyOrIndicatorType() 
	{
		
		return m_nStudyORIndicator;
	}
	@Override
	public int getActualTypeOfStudyOrIndicator() {
		
		if(m_nStudyORIndicator==0)
		{
			return 0;
		}
		else
		{
			return 2;	
		}
		
		
	}
	/**
	 * get the Period String of the jaw (0), teeth (1) or lips
	 */
	public String getIndicatorPeriodString(int nIndex)
	{
		if(nIndex==0)
		{
			String strIndicatorType="S";
			if (m_nAlligatorJowType==1)
			{
				strIndicatorType="E";
			}
			else if (m_nAlligatorJowType==2)
			{
				strIndicatorType="We";
			}
			else if (m_nAlligatorJowType==3)
			{
				strIndicatorType="Wi";
			}
			else if (m_nAlligatorJowType==4)
			{
				strIndicatorType="T";
			}
			else if (m_nAlligatorJowType==5)
			{
				strIndicatorType="A";
			}
			else if (m_nAlligatorJowType==6)
			{
				strIndicatorType="M";
			}
			else if (m_nAlligatorJowType==7)
			{
				strIndicatorType="P";
			}
			String strOHLCPriceType="C";
			if (m_nOHLCIndex==1)
			{
				strOHLCPriceType="O";
			}
			else if (m_nOHLCIndex==2)
			{
				strOHLCPriceType="H";
			}
			else if (m_nOHLCIndex==3)
			{
				strOHLCPriceType="L";
			}
			else if (m_nOHLCIndex==4)
			{
				strOHLCPriceType="(H+L)/2";
			}
			return  "["+m_nAlligatorJowPeriod+","+strOHLCPriceType+","+strIndicatorType+"]";
		}
		else if (nIndex==1)
		{
			return m_objAlligatorTeeth.getIndicatorPeriodString();
		}
		return m_objAlligatorLips.getIndicatorPeriodString();
	}
	public String getIndicatorString() 
	{
		String strPropVal="";
		for(int nIndexHash=0;nIndexHash<m_objMainFrameClass.m_objPriceIndicatorHash.size();nIndexHash++)
		{
			strPropVal=strPropVal+String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nIndexHash)))+"~";
		}
		return strPropVal;
	}
	/*
	 * returns the offset period
	 */
	public int getOffsetPeriod()
	{
		// This is the largest of the three offsets, without the plotter's offset added.
		return Math.max(Math.max(m_nAlligatorJowOffsetPeriod, m_objAlligatorTeeth.m_nAlligatorTeethOffsetPeriod),(m_objAlligatorLips.m_nAlligatorLipsOffsetPeriod));
	}
	@Override
	public float getValueForPivotpointIntraDay(int nIndex, int nOperandDataIndex)
	{
		return 0;
	}
}
