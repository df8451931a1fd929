/*
 * Computes, for each bar, the highest and lowest value of one chosen price field over four
 * look-back windows A, B, C and D, plus a scaled midpoint of window D, and draws them as lines
 * with translucent fills between neighbouring bands. Each row of m_objMainVector holds nine
 * floats: highest A, lowest A, highest B, lowest B, highest C, lowest C, highest D, lowest D,
 * average. The object runs as an indicator (m_nStudyORIndicator 0) or as a study (1) with its own
 * plotter, and rows are built from either Tick objects or float[] price rows. The
 * computeCoordinates and computeLastTick methods fill the rows that draw, getValue and valueAt
 * read, while configuration setters raise m_bSetCalcPeriod and restart the plotter.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Implements the indicator, configuration-frame, popup-action and study interfaces, so one object
 * sits in a plotter's indicator list, answers the configuration frame and receives popup menu
 * commands.
 */
class DynamicSupportAndResistance implements Indicator,GeneralConfigFrameInterface,ActionListener, StudyOrIndicator {
	/**
	 * Value range passed as max and min to generateChart in indicator mode; it is set from outside
	 * through setLTPMin and setLTPMax, and reset to 0 on construction and on template load.
	 */
	private float m_nLTPMin;
	private float m_nLTPMax;
	/**
	 * Range of the indicator values; the full computations seed both from the last bar's price,
	 * computeLastTick resets them from the newest row, and setIndicatorMaxMinValue overwrites them
	 * in indicator mode. Both are passed on to generateChart and mountainChartGenerator.
	 */
	public float m_nDynamicSupportAndResistanceMax = 0;
	public float m_nDynamicSupportAndResistanceMin = 0;
	private Color m_objUpTrendColor;
	private Color m_objAreaAColor;
	private Color m_objAreaBColor;
	private Color m_objAreaCColor;
	protected Vector<Color> m_objColorVector;
	Color m_objBackGroundColor;
	private float m_nLineWidth;
	private BasicStroke m_objLineStyle;
	private float[] m_objDashPattern;
	private Plotter m_objPlotter;
	/**
	 * Computed rows, one float[9] per input bar. The full computations clear this Vector and then
	 * replace it with a new one, so a reference taken earlier from getIndicatorVector is left
	 * holding an emptied Vector.
	 */
	private Vector<float[]> m_objMainVector = new Vector<float[]>(0);
	/**
	 * Index of the first visible bar, stored by draw; getArray and the four-argument getValue add
	 * it to the mouse or screen index to reach the matching row.
	 */
	private int m_nNewStartIndex = 0;
	/**
	 * Recompute request: while true the next computeCoordinates rebuilds every row. The float[]
	 * row builder sets it to false, and configuration changes set it back to true.
	 */
	protected boolean m_bSetCalcPeriod = true;
	private TGraph m_objMainFrameClass;
	/**
	 * A single array reused by getIndicatorsColor, so each call returns the same array refreshed
	 * with the four current colors.
	 */
	private Color[] m_objColor = new Color[4];
	private ChartGenerator m_objChartGenerator;
	private String m_strIndicatorName = "";
	private int m_nChartTemplateType;
	private int m_nPrevChartTemplateType;
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private int m_nYAxisData;
	/**
	 * 0 means an indicator drawn over another chart, 1 means a study in its own plotter; nearly
	 * every method branches on it.
	 */
	int m_nStudyORIndicator = 0;
	private int m_nPointChartSize;
	/**
	 * Visibility switches for bands A to D and the average line, toggled through setCheckFlag
	 * indices 1 to 5 and kept in both the template string and the properties.
	 */
	public boolean m_bHabilitateA;
	public boolean m_bHabilitateB;
	public boolean m_bHabilitateC;
	public boolean m_bHabilitateD;
	public boolean m_bHabilitateAvg;
	private boolean m_bDefaultValues;
	/**
	 * Window length of band A in bars; both computeCoordinates variants overwrite it with their
	 * period argument on every call.
	 */
	int m_nBarsBack;
	/**
	 * User-set window lengths for bands B, C and D; a value below 1 makes that band use half of
	 * the previous band's window instead.
	 */
	int m_nCustomB;
	int m_nCustomC;
	int m_nCustomD;
	/**
	 * Effective window lengths, derived from the custom values each time rows are computed.
	 * Example with A of 20 and no custom values: B is 20/2 = 10, C is 10/2 = 5, D is 5/2 = 2,
	 * because the int division truncates before Math.round sees the value.
	 */
	int m_nB;
	int m_nC;
	int m_nD;
	/**
	 * Factor applied to the midpoint of band D to give the average column; 1 leaves the midpoint
	 * unchanged.
	 */
	float m_nAverageMultiplier;
	/**
	 * Inverse of the chart background, rebuilt by setLineColor and returned by
	 * checkForBestVisibleColor when a line color matches the background.
	 */
	private Color m_objLineContrastColor = Color.BLACK;
	boolean m_bLogarithmicFlag=true;
	/**
	 * Price field that the windows scan: 0 close (LTP for ticks), 1 open, 2 high, 3 low, matching
	 * the Close~Open~High~Low choice in getComponentsList. For float[] rows it is used directly as
	 * the array index.
	 */
	protected int m_nOHLCIndex;

	/**
	 * No-argument constructor, the form that reflective creation with newInstance needs; it leaves
	 * the object in indicator mode, and loadTemplateObject supplies the frame and chart generator
	 * afterwards.
	 */
	public DynamicSupportAndResistance() {
		super();
		m_nStudyORIndicator = 0;
	}

	/**
	 * Stores only the frame and plotter; colors, stroke, windows and the chart generator stay at
	 * their Java defaults, null or 0.
	 */
	public DynamicSupportAndResistance(TGraph m_objMainFrameClass, Plotter m_objPlotter) {
		super();
		this.m_objMainFrameClass = m_objMainFrameClass;
		this.m_objPlotter = m_objPlotter;
	}
	
	/**
	 * Creates the indicator (0) or study (1) and loads its settings from the properties.
	 */
	public DynamicSupportAndResistance(TGraph m_objMainFrameClass, Integer studyOrIndicator) {
		super();
		this.m_objMainFrameClass = m_objMainFrameClass;
		// Properties are reloaded first so every read below sees the current stored defaults.
		m_objMainFrameClass.loadProperties();
		m_nStudyORIndicator = studyOrIndicator;
		m_nLTPMin = 0;
		m_nLTPMax = 0;
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		// Each color falls back to the string form of the given Color when its property key is
		// absent.
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, 
				"DynamicSupportAndResistance_Uptrend Color", String.valueOf(Color.BLACK));
		m_objAreaAColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties,
				"DynamicSupportAndResistance_Area A&B Color", String.valueOf(Color.BLACK));
		m_objAreaBColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, 
				"DynamicSupportAndResistance_Area B&C Color",String.valueOf(Color.BLACK));
		m_objAreaCColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties,
				"DynamicSupportAndResistance_Area C&D Color",String.valueOf(Color.BLACK));
		m_objBackGroundColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties,
				"ChartSetting_BackGroundColor",String.valueOf(Color.white));
		// The two dash values and the width build the single BasicStroke used for every line; with
		// the defaults this is a 0.7 wide stroke alternating 1-unit dashes and gaps.
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicSupportAndResistance_Dash0",String.valueOf(1.0f)));
		m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicSupportAndResistance_Dash1",String.valueOf(1.0f)));
		m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicSupportAndResistance_Width" , String.valueOf(0.7F)));
		m_objLineStyle =  new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f) ;
		// Window A is stored under the CustomA key, the same key setCheckFlag with index 100
		// writes back from m_nBarsBack.
		m_nBarsBack = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicSupportAndResistance_CustomA",String.valueOf(5)));
		m_nCustomB = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicSupportAndResistance_CustomB",String.valueOf(0)));
		m_nCustomC = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicSupportAndResistance_CustomC",String.valueOf(0)));
		m_nCustomD = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicSupportAndResistance_CustomD",String.valueOf(0)));
		m_nAverageMultiplier = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicSupportAndResistance_Average", String.valueOf(1)));
		m_bHabilitateA= Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicSupportAndResistance_HabilitateA",String.valueOf(true)));
		m_bHabilitateB= Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicSupportAndResistance_HabilitateB",String.valueOf(true)));
		m_bHabilitateC= Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicSupportAndResistance_HabilitateC",String.valueOf(true)));
		m_bHabilitateD= Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicSupportAndResistance_HabilitateD",String.valueOf(true)));
		m_bHabilitateAvg= Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicSupportAndResistance_HabilitateAvg",String.valueOf(true)));
		// Chart type 1 draws lines; 7 corresponds to the Invisible entry of the Line~Invisible
		// choice built in getComponentsList.
		m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicSupportAndResistance_Chart Type",String.valueOf(1)));
		m_nPrevChartTemplateType =  Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty
				("DynamicSupportAndResistance_Previous Chart Type",String.valueOf(1)));
		m_nOHLCIndex = 0;
		// Only a study builds its popup menu here; showPopMenu builds one on demand in either
		// mode.
		if(studyOrIndicator==1){
			createPopUpMenu();
		}
	}
	/**
	 * Builds an AWT popup, or a Swing popup when the frame's flag for Swing components is set,
	 * with the same command labels; actionPerformed matches the configure label exactly as spelled
	 * here.
	 */
	private void createPopUpMenu(){
		if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents){
			
			m_objPopupMenu=new IndicatorPopupMenu();
			m_objPopupMenu.initialize("Configure DyanmicSupportAndResistance", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this,m_objMainFrameClass);
		}else{
			m_objJPopupMenu=new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("Configure DyanmicSupportAndResistance", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this,m_objMainFrameClass);
			
		}
	}

	@Override
	public void setChartTemplateType(int type) {
		m_nChartTemplateType = type;
	}
	protected void setDynamicSupportAndResistancePeriod(int nPeriod){
		m_nBarsBack = nPeriod;
	}
	
	public void setLTPMin(float nLTPMin){
		m_nLTPMin = nLTPMin;
	}
	
	public void setLTPMax(float nLTPMax){
		m_nLTPMax = nLTPMax;
	}
	
	/**
	 * Only an indicator accepts outside recompute requests; a study keeps its own flag, which
	 * setPeriod and setMethodType set directly.
	 */
	public void setComputeFlag(boolean bFlag){
		if (m_nStudyORIndicator==0) {
			m_bSetCalcPeriod = bFlag ;
		}
	}
	
	//#######################################################
	//##	Method to get the period of the indicator
	//#######################################################
	
	public int getPeriod(){		
		return m_nBarsBack;
	}
	
	//#######################################################
	//##	Method to set type
	//#######################################################
	
	public void setType(int nType){
		
	}

	
	//#######################################################
	//##	Method to get type
	//#######################################################
	
	public int getType(){
		return 0;
	}
	
	//#######################################################
	//##	Method to get String expression of the indicator
	//#######################################################
	
	public String toString(){
		// The [S] suffix marks a study; getCount uses the plain name's length to cut the numeric
		// suffix off m_strIndicatorName.
		if(m_nStudyORIndicator==1){
			return "DynamicSupportAndResistance[S]"; 
		}else{
			return "DynamicSupportAndResistance";
		}
	}
	
	//#######################################################
	//##	Method to get highest value of close points over a period
	//#######################################################
	
	private float getHighestCloseValue(Vector<float[]> m_objDataVector, int nPeriod, int nIndex){
		// Returns the largest value of the chosen column over the nPeriod bars ending at nIndex,
		// or INFOFEED_DEFAULT_Y_VALUE while the window is not full. Example with nPeriod 5: nIndex
		// 3 gives 3+1 < 5, so the default; nIndex 4 scans rows 4 down to 0. A period of 0 passes
		// the guard, the loop runs zero times, and the row's own value is returned.
		float nHighest;

		if (m_objDataVector.size() < nPeriod || nIndex+1 < nPeriod) {
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
		nHighest = m_objDataVector.get(nIndex)[m_nOHLCIndex];

		for(int i=nIndex; i>=nIndex+1-nPeriod; i--){
			if( m_objDataVector.get(i)[m_nOHLCIndex]  >nHighest){
				nHighest =  m_objDataVector.get(i)[m_nOHLCIndex];
			}		
		}

		return nHighest;
	}
	
	//#######################################################
	//##	Method to get lowest value of close points over a period
	//#######################################################
	
	private float getLowestCloseValue(Vector<float[]> m_objDataVector, int nPeriod, int nIndex){
		// Mirror of getHighestCloseValue with the comparison reversed; it uses the same window
		// rule and returns the same default value for a window that is not yet full.
		float nLowest;
		
		if (m_objDataVector.size() < nPeriod || nIndex+1 < nPeriod) {
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
		nLowest = m_objDataVector.get(nIndex)[m_nOHLCIndex];

		for(int i=nIndex; i>=nIndex+1-nPeriod; i--){
			if( m_objDataVector.get(i)[m_nOHLCIndex] < nLowest ){
				nLowest = m_objDataVector.get(i)[m_nOHLCIndex] ;
			}			
		}
		
		return nLowest;
	}
	
	//#######################################################
	//##	Method to get lowest value of tick points over a period
	//#######################################################
	
	private float getTickLowestCloseValue(Vector<Tick> m_objDataVector, int nPeriod, int nIndex){
		// Tick counterpart of the lowest-value scan: the m_nOHLCIndex checks pick LTP, open, high
		// or low from each Tick. An index outside 0 to 3 leaves the seed at 0 and matches no
		// comparison, so the result is 0.
		float nLowest = 0.0f;

		if (m_objDataVector.size() < nPeriod || nIndex+1 < nPeriod) {
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
		if (m_nOHLCIndex == 0){
			nLowest = m_objDataVector.elementAt(nIndex).m_nLTP;
		}
		if (m_nOHLCIndex == 1){
			nLowest = m_objDataVector.elementAt(nIndex).m_nOpen;
		}
		if (m_nOHLCIndex == 2){
			nLowest = m_objDataVector.elementAt(nIndex).m_nHigh;
		}
		if (m_nOHLCIndex == 3){
			nLowest = m_objDataVector.elementAt(nIndex).m_nLow;
		}
		
		for(int i=nIndex; i>=nIndex+1-nPeriod; i--){

			if( m_nOHLCIndex == 0 && m_objDataVector.get(i).m_nLTP < nLowest){
				nLowest = m_objDataVector.get(i).m_nLTP;
			}
			if (m_nOHLCIndex == 1 && m_objDataVector.get(i).m_nOpen < nLowest){
				nLowest = m_objDataVector.get(i).m_nOpen;
			}
			if (m_nOHLCIndex == 2 && m_objDataVector.get(i).m_nHigh < nLowest){
				nLowest = m_objDataVector.get(i).m_nHigh;
			}
			if (m_nOHLCIndex == 3 && m_objDataVector.get(i).m_nLow < nLowest){
				nLowest = m_objDataVector.get(i).m_nLow;
			}
						
		}

		return nLowest;
	}

	//#######################################################
	//##	Method to get highest value of tick points over a period
	//#######################################################
	
	private float getTickHighestCloseValue(Vector<Tick> m_objDataVector, int nPeriod, int nIndex){
		// Tick counterpart of getHighestCloseValue; the field chosen by m_nOHLCIndex seeds the
		// maximum from the bar at nIndex before the scan back through the window.
		float nHighest = 0.0f;

		if (m_objDataVector.size() < nPeriod || nIndex+1 < nPeriod) {
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
		if (m_nOHLCIndex == 0){
			nHighest = m_objDataVector.elementAt(nIndex).m_nLTP;
		}
		if (m_nOHLCIndex == 1){
			nHighest = m_objDataVector.elementAt(nIndex).m_nOpen;
		}
		if (m_nOHLCIndex == 2){
			nHighest = m_objDataVector.elementAt(nIndex).m_nHigh;
		}
		if (m_nOHLCIndex == 3){
			nHighest = m_objDataVector.elementAt(nIndex).m_nLow;
		}
		
		for(int i=nIndex; i>=nIndex+1-nPeriod; i--){

			if( m_nOHLCIndex == 0 && m_objDataVector.get(i).m_nLTP > nHighest){
				nHighest = m_objDataVector.get(i).m_nLTP;
			}
			if (m_nOHLCIndex == 1 && m_objDataVector.get(i).m_nOpen > nHighest){
				nHighest = m_objDataVector.get(i).m_nOpen;
			}
			if (m_nOHLCIndex == 2 && m_objDataVector.get(i).m_nHigh > nHighest){
				nHighest = m_objDataVector.get(i).m_nHigh;
			}
			if (m_nOHLCIndex == 3 && m_objDataVector.get(i).m_nLow > nHighest){
				nHighest = m_objDataVector.get(i).m_nLow;
			}
						
		}

		return nHighest;
	}
	
	
	//#######################################################
	//##	Method to get indicator coordinates from data vector
	//#######################################################
	
	public synchronized void computeCoordinates(Graphics g, Vector vDataVector, int nDrawingPanelWidth, int nDrawingPanelHeight, 
			int nStartIndex, int nEndIndex, int nPeriod,  float px, float py,int nIndiType,Vector<Tick> objTicks){
		// Entry point for float[] price rows. A study returns at once; an indicator adopts nPeriod
		// as window A, empties the rows when there are fewer bars than the window, and otherwise
		// rebuilds all rows. Exceptions are printed and swallowed, leaving whatever rows were
		// built before the failure.
		try {
			
			if (m_nStudyORIndicator!=0) {
				return;
			}
			
			m_nBarsBack = nPeriod;
			
			if (vDataVector.size()<m_nBarsBack) { //If Total Number Of Available Items Less Than Period, Do Nothing
				m_objMainVector.clear();
				return;
			}
			
			m_objMainVector.clear();
			
			if ( !m_bSetCalcPeriod ) {	//If Calculations Flag Is Set To False Then Don't REcalculate
				if ( (!m_objMainVector.isEmpty()) && (m_objMainVector != null) ) {
					if (vDataVector.size() - m_nBarsBack > 1) {
						return;
					}
				}
			}
			
			// The start index and count arguments are replaced by 0 and the full size, so every
			// call rebuilds from the first bar whatever the visible range is.
			computeSupportAndResistanceCoordinate( vDataVector, nDrawingPanelWidth, nDrawingPanelHeight, 0, 
					vDataVector.size(), m_nBarsBack,  px, py);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//#######################################################
	//##	Method to compute Coordinates
	//#######################################################
	
	private synchronized Vector computeSupportAndResistanceCoordinate(Vector<float[]> vDataVector, int nDrawingPanelWidth, int nDrawingPanelHeight,
			int nStartIndex, int nNoOfItems, int nPeriod, float px, float py) {
		// Builds one row per bar: the four windows are derived from A and the custom values, then
		// each bar gets the highest and lowest of each window and the D average. Each bar costs
		// eight window scans, about 2·(A+B+C+D) reads. The method clears m_bSetCalcPeriod and
		// returns a clone, so later clears and appends on m_objMainVector do not change the Vector
		// handed back.
		float nHighestA, nLowestA, nHighestB, nLowestB, nHighestC, nLowestC, nHighestD, nLowestD;
		// Both range fields start from the last bar's price, and nothing in this method widens
		// them, so after a full rebuild max equals min until computeLastTick or
		// setIndicatorMaxMinValue replaces them.
		m_nDynamicSupportAndResistanceMax = vDataVector.elementAt(vDataVector.size()-1)[m_nOHLCIndex];
		m_nDynamicSupportAndResistanceMin = vDataVector.elementAt(vDataVector.size()-1)[m_nOHLCIndex];

		m_objMainVector.clear();
		
		// The new Vector leaves room for appended rows: 100 bars give an initial capacity of 120
		// and a growth step of 20.
		m_objMainVector = new Vector<float[]>( Math.round(vDataVector.size() * 1.2f), Math.round(vDataVector.size() * 0.2f) );
		// A custom window of 1 or more wins; otherwise the window is half the previous one with
		// int division. A of 5 gives B 2, C 1 and D 0, and a D window of 0 returns each bar's own
		// price, so band D and its average follow the price itself.
		if(m_nCustomB >= 1){
			m_nB = m_nCustomB;
		}else{
			m_nB = Math.round(m_nBarsBack/2);
		}
		if(m_nCustomC >= 1){
			m_nC = m_nCustomC;
		}else{
			m_nC = Math.round(m_nB/2);
		}
		
		if(m_nCustomD >= 1){
			m_nD = m_nCustomD;
		}else{
			m_nD = Math.round(m_nC/2);
		}
		
		for(int i=0; i < vDataVector.size();  i++){
			nHighestA = getHighestCloseValue(vDataVector, m_nBarsBack, i);
			nHighestB = getHighestCloseValue(vDataVector, m_nB, i);
			nHighestC = getHighestCloseValue(vDataVector, m_nC, i);
			nHighestD = getHighestCloseValue(vDataVector, m_nD, i);
			nLowestA = getLowestCloseValue(vDataVector, m_nBarsBack, i);
			nLowestB = getLowestCloseValue(vDataVector, m_nB, i);
			nLowestC = getLowestCloseValue(vDataVector, m_nC, i);
			nLowestD = getLowestCloseValue(vDataVector, m_nD, i);
			// Average of band D: the midpoint times m_nAverageMultiplier when both ends exist, a
			// single end times the multiplier when only one exists, and the default value when
			// neither does. Example: highest 110, lowest 100 and multiplier 1.02 give 105 · 1.02 =
			// 107.1.
			float nAverage=0;
			if(nHighestD == ChartConstants.INFOFEED_DEFAULT_Y_VALUE && nLowestD == ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
				nAverage = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			}else if(nHighestD != ChartConstants.INFOFEED_DEFAULT_Y_VALUE && nLowestD != ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
				nAverage = ((nHighestD + nLowestD)/2)*m_nAverageMultiplier;
			}else if(nHighestD != ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
				nAverage = nHighestD * m_nAverageMultiplier;
			}else if(nLowestD != ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
				nAverage = nLowestD * m_nAverageMultiplier;
			}
			
			// This column order defines the indices that draw, getValue, valueAt and
			// getOperandDataIndexsList rely on.
			m_objMainVector.add(new float[]{nHighestA,nLowestA,nHighestB,nLowestB,nHighestC,nLowestC,nHighestD,nLowestD,nAverage});
		}
			
		m_bSetCalcPeriod = false;
		return (Vector)m_objMainVector.clone();
	}
	/**
	 * Reads the price field picked by m_nOHLCIndex from one Tick; any other index returns 0.
	 */
	private float getOHLCPricePoint(Vector<Tick> vDataVector,int nIndex){
		float nPoint =0;
		if( m_nOHLCIndex == 0 ){
			nPoint = vDataVector.elementAt(nIndex).m_nLTP;
		}else if( m_nOHLCIndex == 1 ){
			nPoint = vDataVector.elementAt(nIndex).m_nOpen;
		}else if( m_nOHLCIndex == 2 ){
			nPoint = vDataVector.elementAt(nIndex).m_nHigh;
		}else if( m_nOHLCIndex == 3 ){
			nPoint = vDataVector.elementAt(nIndex).m_nLow;
		}
		return nPoint;
	}
	
	//#######################################################
	//##	Method to get indicator coordinates from data vector
	//#######################################################
	
	public synchronized Vector computeCoordinates(Vector<Tick> vDataVector, int nDrawingPanelWidth, int nDrawingPanelHeight, 
			int nStartIndex, int nEndIndex, int nPeriod,  float px, float py){
		
		// Tick entry point: adopts nPeriod as window A, returns a fresh empty Vector when there
		// are no more bars than the window, and otherwise rebuilds when a recompute was requested
		// or no rows exist. It returns the live m_objMainVector, not a copy.
		m_strIndicatorName = "DynamicSupportAndResistance";
		
		m_nBarsBack = nPeriod;
		
		// The test uses <=, so with A of 20, exactly 20 bars produce no rows here, while the
		// float[] path still computes them.
		if (vDataVector.size()<=m_nBarsBack) { //If Total Number Of Available Items Is Not More Than Period, Do Nothing
			m_objMainVector.clear();
			m_objMainVector = new Vector<float[]>( 0 );
			return m_objMainVector;
		}
		
		if ( m_bSetCalcPeriod ||  m_objMainVector.isEmpty() || m_objMainVector == null ) {	//If Calculations Flag Is Set Then Recalculate
			computeDynamicSupportAndResistanceCoordinates( vDataVector, nDrawingPanelWidth, nDrawingPanelHeight, 0, 
					vDataVector.size(), m_nBarsBack, px, py);
		}
		else{
			// Without a recompute request the rows are rebuilt only while the data is at most one
			// bar longer than window A; past that point computeLastTick updates the last row
			// instead.
			if ( vDataVector.size() - m_nBarsBack <= 1 ) {
				computeDynamicSupportAndResistanceCoordinates( vDataVector, nDrawingPanelWidth, nDrawingPanelHeight, 0, 
						vDataVector.size(), m_nBarsBack, px, py);
			}
		}
		
		return m_objMainVector;
	}
	
	//#######################################################
	//##	Method to compute Coordinates
	//#######################################################
	
	public synchronized void computeDynamicSupportAndResistanceCoordinates(Vector<Tick> vDataVector, int nDrawingPanelWidth, int nDrawingPanelHeight,
			int nStartIndex, int nNoOfItems, int nPeriod, float px, float py) {
		// Tick version of the row builder: same window derivation and average rule as the float[]
		// version, with fields read through getTickHighestCloseValue and getTickLowestCloseValue.
		// It returns nothing and leaves m_bSetCalcPeriod as it is.
		float nHighestA, nLowestA, nHighestB, nLowestB, nHighestC, nLowestC, nHighestD, nLowestD;
		// The range starts from the last tick's chosen price field.
		m_nDynamicSupportAndResistanceMax=getOHLCPricePoint(vDataVector, vDataVector.size()-1);
		m_nDynamicSupportAndResistanceMin=getOHLCPricePoint(vDataVector, vDataVector.size()-1);

		m_objMainVector.clear();
		
		m_objMainVector = new Vector<float[]>( Math.round(vDataVector.size() * 1.2f), Math.round(vDataVector.size() * 0.2f) );
		if(m_nCustomB >= 1){
			m_nB = m_nCustomB;
		}else{
			m_nB = Math.round(m_nBarsBack/2);
		}
		if(m_nCustomC >= 1){
			m_nC = m_nCustomC;
		}else{
			m_nC = Math.round(m_nB/2);
		}
		
		if(m_nCustomD >= 1){
			m_nD = m_nCustomD;
		}else{
			m_nD = Math.round(m_nC/2);
		}
		
		for(int i=0; i < vDataVector.size();  i++){
			nHighestA = getTickHighestCloseValue(vDataVector, m_nBarsBack, i);
			nHighestB = getTickHighestCloseValue(vDataVector, m_nB, i);
			nHighestC = getTickHighestCloseValue(vDataVector, m_nC, i);
			nHighestD = getTickHighestCloseValue(vDataVector, m_nD, i);
			nLowestA = getTickLowestCloseValue(vDataVector, m_nBarsBack, i);
			nLowestB = getTickLowestCloseValue(vDataVector, m_nB, i);
			nLowestC = getTickLowestCloseValue(vDataVector, m_nC, i);
			nLowestD = getTickLowestCloseValue(vDataVector, m_nD, i);
			float nAverage=0;
			if(nHighestD == ChartConstants.INFOFEED_DEFAULT_Y_VALUE && nLowestD == ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
				nAverage = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			}else if(nHighestD != ChartConstants.INFOFEED_DEFAULT_Y_VALUE && nLowestD != ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
				nAverage = ((nHighestD + nLowestD)/2)*m_nAverageMultiplier;
			}else if(nHighestD != ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
				nAverage = nHighestD*m_nAverageMultiplier;
			}else if(nLowestD != ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
				nAverage = nLowestD*m_nAverageMultiplier;
			}
			m_objMainVector.add(new float[]{nHighestA,nLowestA,nHighestB,nLowestB,nHighestC,nLowestC,nHighestD,nLowestD,nAverage});
			}
	}
	//#######################################################
	//##	Method to draw the indicator
	//#######################################################

	public synchronized void draw(Graphics g, Vector vDataVector, int nDrawingPanelWidth, int nDrawingPanelHeight,
			int nStartIndex, int nEndIndex, int nPeriod, float px, float py, int nHighlightFlag){		
		// Paints the enabled bands: each band draws its highest and lowest columns with two
		// generateChart calls, then the average, then translucent fills between adjacent enabled
		// bands on a line chart. A study draws the passed vDataVector against the plotter's global
		// range; an indicator draws its own rows against the LTP range. m_nNewStartIndex is saved
		// first so mouse lookups match what is drawn.
		m_nNewStartIndex = nStartIndex;
		
		// Drawing stops when, for any one window, both the passed data and the stored rows are
		// shorter than it; one of the two reaching the window length is enough to go on.
		if(vDataVector.size()<m_nBarsBack && m_objMainVector.size()<m_nBarsBack){
			return;
		}
		
		if(vDataVector.size()<m_nB && m_objMainVector.size()<m_nB){
			return;
		}
		
		if(vDataVector.size()<m_nC && m_objMainVector.size()<m_nC){
			return;
		}
		
		if(vDataVector.size()<m_nD && m_objMainVector.size()<m_nD){
			return;
		}
		if(m_nStudyORIndicator==1)
			{
			
			if(m_bHabilitateA){
				m_objChartGenerator.generateChart(g, vDataVector, nDrawingPanelWidth, nDrawingPanelHeight, m_nNewStartIndex, nEndIndex, px, py, m_objPlotter.m_nGlobalMax, 
						m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter,m_objUpTrendColor,m_objUpTrendColor,
						false, m_objLineStyle, m_nPointChartSize);
				m_objChartGenerator.generateChart(g, vDataVector, nDrawingPanelWidth, nDrawingPanelHeight, m_nNewStartIndex, nEndIndex, px, py, m_objPlotter.m_nGlobalMax, 
						m_objPlotter.m_nGlobalMin, 1, m_nChartTemplateType, m_nYAxisData, m_objPlotter,m_objUpTrendColor,m_objUpTrendColor,
						false, m_objLineStyle, m_nPointChartSize);
			}
			if(m_bHabilitateB){
				m_objChartGenerator.generateChart(g, vDataVector, nDrawingPanelWidth, nDrawingPanelHeight, m_nNewStartIndex, nEndIndex, px, py, m_objPlotter.m_nGlobalMax, 
						m_objPlotter.m_nGlobalMin, 2, m_nChartTemplateType, m_nYAxisData, m_objPlotter,m_objUpTrendColor,m_objUpTrendColor,
						false, m_objLineStyle, m_nPointChartSize);
				m_objChartGenerator.generateChart(g, vDataVector, nDrawingPanelWidth, nDrawingPanelHeight, m_nNewStartIndex, nEndIndex, px, py, m_objPlotter.m_nGlobalMax, 
						m_objPlotter.m_nGlobalMin, 3, m_nChartTemplateType, m_nYAxisData, m_objPlotter,m_objUpTrendColor,m_objUpTrendColor,
						false, m_objLineStyle, m_nPointChartSize);
			}
			if(m_bHabilitateC){
				m_objChartGenerator.generateChart(g, vDataVector, nDrawingPanelWidth, nDrawingPanelHeight, m_nNewStartIndex, nEndIndex, px, py, m_objPlotter.m_nGlobalMax, 
						m_objPlotter.m_nGlobalMin, 4, m_nChartTemplateType, m_nYAxisData, m_objPlotter,m_objUpTrendColor,m_objUpTrendColor,
						false, m_objLineStyle, m_nPointChartSize);
				m_objChartGenerator.generateChart(g, vDataVector, nDrawingPanelWidth, nDrawingPanelHeight, m_nNewStartIndex, nEndIndex, px, py, m_objPlotter.m_nGlobalMax, 
						m_objPlotter.m_nGlobalMin, 5, m_nChartTemplateType, m_nYAxisData, m_objPlotter,m_objUpTrendColor,m_objUpTrendColor,
						false, m_objLineStyle, m_nPointChartSize);
			}
			if(m_bHabilitateD){
				m_objChartGenerator.generateChart(g, vDataVector, nDrawingPanelWidth, nDrawingPanelHeight, m_nNewStartIndex, nEndIndex, px, py, m_objPlotter.m_nGlobalMax, 
						m_objPlotter.m_nGlobalMin, 6, m_nChartTemplateType, m_nYAxisData, m_objPlotter,m_objUpTrendColor,m_objUpTrendColor,
						false, m_objLineStyle, m_nPointChartSize);
				m_objChartGenerator.generateChart(g, vDataVector, nDrawingPanelWidth, nDrawingPanelHeight, m_nNewStartIndex, nEndIndex, px, py, m_objPlotter.m_nGlobalMax, 
						m_objPlotter.m_nGlobalMin, 7, m_nChartTemplateType, m_nYAxisData, m_objPlotter,m_objUpTrendColor,m_objUpTrendColor,
						false, m_objLineStyle, m_nPointChartSize);
			}
			if(m_bHabilitateAvg){
				m_objChartGenerator.generateChart(g, vDataVector, nDrawingPanelWidth, nDrawingPanelHeight, m_nNewStartIndex, nEndIndex, px, py, m_objPlotter.m_nGlobalMax, 
						m_objPlotter.m_nGlobalMin, 8, m_nChartTemplateType, m_nYAxisData, m_objPlotter,m_objUpTrendColor,m_objUpTrendColor,
						false, m_objLineStyle, m_nPointChartSize);
			}
			
			// Fills need both neighbouring bands visible and chart type 1. The first call shades
			// between the two highs (columns 0 and 2), the second between the two lows (1 and 3),
			// both in the area A&B color; the B&C and C&D blocks repeat this with columns shifted
			// by two.
			if(m_bHabilitateA && m_bHabilitateB && m_nChartTemplateType == 1){	
				mountainChartGenerator((Graphics2D)g, vDataVector, nDrawingPanelHeight ,
						m_nNewStartIndex, nEndIndex, px, py, m_objPlotter.m_nGlobalMax, 
						m_objPlotter.m_nGlobalMin, 0 ,2 , false,
						m_nDynamicSupportAndResistanceMax, m_nDynamicSupportAndResistanceMin, 0, m_objAreaAColor);
				mountainChartGenerator((Graphics2D)g, vDataVector, nDrawingPanelHeight ,
						m_nNewStartIndex, nEndIndex, px, py, m_objPlotter.m_nGlobalMax, 
						m_objPlotter.m_nGlobalMin, 1 , 3 , false,
						m_nDynamicSupportAndResistanceMax, m_nDynamicSupportAndResistanceMin, 0, m_objAreaAColor);
			}
			if(m_bHabilitateB && m_bHabilitateC && m_nChartTemplateType == 1){
				mountainChartGenerator((Graphics2D)g, vDataVector, nDrawingPanelHeight ,
						m_nNewStartIndex, nEndIndex, px, py, m_objPlotter.m_nGlobalMax, 
						m_objPlotter.m_nGlobalMin, 2 ,4 , false,
						m_nDynamicSupportAndResistanceMax, m_nDynamicSupportAndResistanceMin, 0, m_objAreaBColor);
				mountainChartGenerator((Graphics2D)g, vDataVector, nDrawingPanelHeight ,
						m_nNewStartIndex, nEndIndex, px, py, m_objPlotter.m_nGlobalMax, 
						m_objPlotter.m_nGlobalMin, 3 ,5 , false,
						m_nDynamicSupportAndResistanceMax, m_nDynamicSupportAndResistanceMin, 0, m_objAreaBColor);
			}
			if(m_bHabilitateC && m_bHabilitateD && m_nChartTemplateType == 1){
				mountainChartGenerator((Graphics2D)g, vDataVector, nDrawingPanelHeight ,
						m_nNewStartIndex, nEndIndex, px, py, m_objPlotter.m_nGlobalMax, 
						m_objPlotter.m_nGlobalMin, 4 ,6 , false,
						m_nDynamicSupportAndResistanceMax, m_nDynamicSupportAndResistanceMin, 0, m_objAreaCColor);
				mountainChartGenerator((Graphics2D)g, vDataVector, nDrawingPanelHeight ,
						m_nNewStartIndex, nEndIndex, px, py, m_objPlotter.m_nGlobalMax, 
						m_objPlotter.m_nGlobalMin, 5 ,7 , false,
						m_nDynamicSupportAndResistanceMax, m_nDynamicSupportAndResistanceMin, 0, m_objAreaCColor);
			}
				
		}else{
			// When nHighlightFlag is 0, only column 0 is drawn, in the delete-highlight color.
			if(nHighlightFlag == 0){
				m_objChartGenerator.generateChart(g, m_objMainVector, nDrawingPanelWidth, nDrawingPanelHeight, 
						m_nNewStartIndex, nEndIndex, px, py, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType,
						m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter,
						ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,
						 false, m_objLineStyle, true,
						 m_nDynamicSupportAndResistanceMax, m_nDynamicSupportAndResistanceMin, 0, m_nPointChartSize);
			}else{
				// In indicator mode each call passes true after the stroke, plus this object's own
				// max and min, whereas the study branch uses the shorter generateChart overload
				// without them.
				if(m_bHabilitateA){
					m_objChartGenerator.generateChart(g, m_objMainVector, nDrawingPanelWidth, nDrawingPanelHeight, 
							m_nNewStartIndex, nEndIndex, px, py, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType,
							m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter,m_objUpTrendColor,m_objUpTrendColor,
							false, m_objLineStyle, true,
							 m_nDynamicSupportAndResistanceMax, m_nDynamicSupportAndResistanceMin, 0, m_nPointChartSize);
					m_objChartGenerator.generateChart(g, m_objMainVector, nDrawingPanelWidth, nDrawingPanelHeight, 
							m_nNewStartIndex, nEndIndex, px, py, m_nLTPMax, m_nLTPMin, 1, m_nChartTemplateType,
							m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter,m_objUpTrendColor,m_objUpTrendColor,
							false, m_objLineStyle, true,
							m_nDynamicSupportAndResistanceMax, m_nDynamicSupportAndResistanceMin, 0, m_nPointChartSize);
				}
				if(m_bHabilitateB){
					m_objChartGenerator.generateChart(g, m_objMainVector, nDrawingPanelWidth, nDrawingPanelHeight, 
							m_nNewStartIndex, nEndIndex, px, py, m_nLTPMax, m_nLTPMin, 2, m_nChartTemplateType,
							m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter,m_objUpTrendColor,m_objUpTrendColor,
							false, m_objLineStyle, true,
							m_nDynamicSupportAndResistanceMax, m_nDynamicSupportAndResistanceMin, 0, m_nPointChartSize);
					m_objChartGenerator.generateChart(g, m_objMainVector, nDrawingPanelWidth, nDrawingPanelHeight, 
							m_nNewStartIndex, nEndIndex, px, py, m_nLTPMax, m_nLTPMin, 3, m_nChartTemplateType,
							m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter,m_objUpTrendColor,m_objUpTrendColor,
							false, m_objLineStyle, true,
							m_nDynamicSupportAndResistanceMax, m_nDynamicSupportAndResistanceMin, 0, m_nPointChartSize);
				}
				if(m_bHabilitateC){
					m_objChartGenerator.generateChart(g, m_objMainVector, nDrawingPanelWidth, nDrawingPanelHeight, 
							m_nNewStartIndex, nEndIndex, px, py, m_nLTPMax, m_nLTPMin, 4, m_nChartTemplateType,
							m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter,m_objUpTrendColor,m_objUpTrendColor,
							false, m_objLineStyle, true,
							m_nDynamicSupportAndResistanceMax, m_nDynamicSupportAndResistanceMin, 0, m_nPointChartSize);
					m_objChartGenerator.generateChart(g, m_objMainVector, nDrawingPanelWidth, nDrawingPanelHeight, 
							m_nNewStartIndex, nEndIndex, px, py, m_nLTPMax, m_nLTPMin, 5, m_nChartTemplateType,
							m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter,m_objUpTrendColor,m_objUpTrendColor,
							false, m_objLineStyle, true,
							m_nDynamicSupportAndResistanceMax, m_nDynamicSupportAndResistanceMin, 0, m_nPointChartSize);
				}
				if(m_bHabilitateD){
					m_objChartGenerator.generateChart(g, m_objMainVector, nDrawingPanelWidth, nDrawingPanelHeight, 
							m_nNewStartIndex, nEndIndex, px, py, m_nLTPMax, m_nLTPMin, 6, m_nChartTemplateType,
							m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter,m_objUpTrendColor,m_objUpTrendColor,
							false, m_objLineStyle, true,
							m_nDynamicSupportAndResistanceMax, m_nDynamicSupportAndResistanceMin, 0, m_nPointChartSize);
					m_objChartGenerator.generateChart(g, m_objMainVector, nDrawingPanelWidth, nDrawingPanelHeight, 
							m_nNewStartIndex, nEndIndex, px, py, m_nLTPMax, m_nLTPMin, 7, m_nChartTemplateType,
							m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter,m_objUpTrendColor,m_objUpTrendColor,
							false, m_objLineStyle, true,
							m_nDynamicSupportAndResistanceMax, m_nDynamicSupportAndResistanceMin, 0, m_nPointChartSize);
				}
				if(m_bHabilitateAvg){
					m_objChartGenerator.generateChart(g, m_objMainVector, nDrawingPanelWidth, nDrawingPanelHeight, 
							m_nNewStartIndex, nEndIndex, px, py, m_nLTPMax, m_nLTPMin, 8, m_nChartTemplateType,
							m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter,m_objUpTrendColor,m_objUpTrendColor,
							false, m_objLineStyle, true,
							m_nDynamicSupportAndResistanceMax, m_nDynamicSupportAndResistanceMin, 0, m_nPointChartSize);
				}
			
				// Same fills as in the study branch, drawn from this object's rows and scaled by
				// the LTP range.
				if(m_bHabilitateA && m_bHabilitateB && m_nChartTemplateType == 1){	
					mountainChartGenerator((Graphics2D)g, m_objMainVector, nDrawingPanelHeight ,
							m_nNewStartIndex, nEndIndex, px, py, m_nLTPMax, 
							m_nLTPMin, 0 ,2 , false,
							m_nDynamicSupportAndResistanceMax, m_nDynamicSupportAndResistanceMin, 0, m_objAreaAColor);
					mountainChartGenerator((Graphics2D)g, m_objMainVector, nDrawingPanelHeight ,
							m_nNewStartIndex, nEndIndex, px, py, m_nLTPMax, 
							m_nLTPMin, 1 ,3 , false,
							m_nDynamicSupportAndResistanceMax, m_nDynamicSupportAndResistanceMin, 0, m_objAreaAColor);
				}
				if(m_bHabilitateB && m_bHabilitateC && m_nChartTemplateType == 1){
					mountainChartGenerator((Graphics2D)g, m_objMainVector, nDrawingPanelHeight ,
							m_nNewStartIndex, nEndIndex, px, py, m_nLTPMax, 
							m_nLTPMin, 2 ,4 , false,
							m_nDynamicSupportAndResistanceMax, m_nDynamicSupportAndResistanceMin, 0, m_objAreaBColor);
					mountainChartGenerator((Graphics2D)g, m_objMainVector, nDrawingPanelHeight ,
							m_nNewStartIndex, nEndIndex, px, py, m_nLTPMax, 
							m_nLTPMin, 3 ,5 , false,
							m_nDynamicSupportAndResistanceMax, m_nDynamicSupportAndResistanceMin, 0, m_objAreaBColor);
				}
				if(m_bHabilitateC && m_bHabilitateD && m_nChartTemplateType == 1){
					mountainChartGenerator((Graphics2D)g, m_objMainVector, nDrawingPanelHeight ,
							m_nNewStartIndex, nEndIndex, px, py, m_nLTPMax, 
							m_nLTPMin, 4 ,6 , false,
							m_nDynamicSupportAndResistanceMax, m_nDynamicSupportAndResistanceMin, 0, m_objAreaCColor);
					mountainChartGenerator((Graphics2D)g, m_objMainVector, nDrawingPanelHeight ,
							m_nNewStartIndex, nEndIndex, px, py, m_nLTPMax, 
							m_nLTPMin, 5 ,7 , false,
							m_nDynamicSupportAndResistanceMax, m_nDynamicSupportAndResistanceMin, 0, m_objAreaCColor);
				}
			}
		
		}
	}
	
	/**
	 * When the line color equals the chart background, computes the inverted background through
	 * setLineColor and returns it; otherwise the color is returned unchanged. Example: on a white
	 * background (255,255,255) a white line becomes black (0,0,0).
	 */
	protected Color checkForBestVisibleColor(Color objLineColor){
		if(objLineColor.equals(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor)){
			this.setLineColor(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor);
			objLineColor = m_objLineContrastColor;
		}
		return objLineColor;
	}
	
	/**
	 * Stores the channel-wise inverse of the given color: red, green and blue each become 255
	 * minus themselves and alpha is dropped. Example: (30,144,255) becomes (225,111,0).
	 */
	public void setLineColor(Color m_objBackGroundColor){
		m_objLineContrastColor = m_objBackGroundColor;
		int nRed = 255-m_objLineContrastColor.getRed();
		int nBlue = 255-m_objLineContrastColor.getBlue();
		int nGreen = 255-m_objLineContrastColor.getGreen();
		m_objLineContrastColor = new Color(nRed, nGreen, nBlue);
	}
	
	/**
	 * Returns the color with alpha set to ntrancelucencyLevel, first swapped for the inverse of
	 * this object's background when the two match, either by equals or by their GeneralMethods
	 * string forms.
	 */
	public Color compareWithBackGroundColor(Color color,int ntrancelucencyLevel){
		Color temptColor;
		if(m_objBackGroundColor.equals(color)){
			temptColor = setContrastColor(m_objBackGroundColor);
			return  setTransparentColor(temptColor, ntrancelucencyLevel);
		}else if(GeneralMethods.getStringFromColor(m_objBackGroundColor).equals(GeneralMethods.getStringFromColor(color))){
			temptColor = setContrastColor(m_objBackGroundColor);
			return  setTransparentColor(temptColor, ntrancelucencyLevel);
			
		}else{
			return setTransparentColor(color, ntrancelucencyLevel);
		}
	}
	/**
	 * Keeps red, green and blue and replaces alpha; a level of 50 out of 255, the value
	 * mountainChartGenerator passes, gives about 20 percent opacity.
	 */
	protected Color setTransparentColor(Color color, int ntrancelucencyLevel){

		Color temptColor = color;
		int nRed = temptColor.getRed();
		int nGreen = temptColor.getGreen();
		int nBlue = temptColor.getBlue();
		return new Color(nRed, nGreen, nBlue, ntrancelucencyLevel);
	}
	public Color setContrastColor(Color color){
		int nRed = 255-color.getRed();
		int nBlue = 255-color.getBlue();
		int nGreen = 255-color.getGreen();
		return new Color(nRed, nGreen, nBlue);
	}


	//#######################################################
	//##	Method to get data of indicator at given position on mouse Event
	//#######################################################
	
	public String[] getArray(int nMousePositionIndex){
	// Tooltip data for indicator mode: element 0 is the class-name label and element 1 the
	// formatted highest-A value of the row under the mouse, offset by m_nNewStartIndex. An
	// out-of-range index leaves both elements null; a study gets null instead of an array.
	String[] strarray;
	strarray = new String[2];
	if (m_nStudyORIndicator==0) {
	
			if(nMousePositionIndex >=0 && (nMousePositionIndex + m_nNewStartIndex) <= (m_objMainVector.size()-1))
			{
			strarray[0] = this.getIndicatorClassName();
			strarray[1] = m_objPlotter.m_objNumberFormat.format(m_objMainVector.elementAt(nMousePositionIndex + m_nNewStartIndex)[0]);
			}
		return strarray;
	}else{
		return null;
	}
}
	
	//#######################################################
	//##	Method to get String of the indicator to save in user profile
	//#######################################################
	
	public String saveConfigurationString(){
		
		// Serializes the settings as '|'-separated fields: period, the three custom windows,
		// multiplier, width, two dash values, line color, price field, three area colors,
		// background, chart type, previous chart type, hide state, plotter height ratio, mode and
		// the five visibility flags. An indicator string starts with #|1|class, a study string
		// with @#|class; loadTemplateObject reads the fields in this order.
		String strSave = "";
		
		String strPeriod = String.valueOf(m_nBarsBack);
		String strCustomAB= String.valueOf(m_nCustomB);
		String strCustomBC = String.valueOf(m_nCustomC);
		String strCustomCD= String.valueOf(m_nCustomD);
		String strAverage = String.valueOf(m_nAverageMultiplier);
		String lineWidth = String.valueOf(m_nLineWidth);
		String dashPattern0 = String.valueOf(m_objDashPattern[0]);
		String dashPattern1 = String.valueOf(m_objDashPattern[1]);
		String strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String uptrendOHLC = String.valueOf(m_nOHLCIndex);
		String strAreaAColor = GeneralMethods.getStringFromColor(m_objAreaAColor);
		String strAreaBColor = GeneralMethods.getStringFromColor(m_objAreaBColor);
		String strAreaCColor = GeneralMethods.getStringFromColor(m_objAreaCColor);
		String strBackgroundColor = GeneralMethods.getStringFromColor(m_objBackGroundColor);
		// Plotter height over center-panel height times 100: a 150-pixel plotter in a 600-pixel
		// panel gives 25.0, which loadTemplateObject passes to addPlotter.
		String strPlotterRato = String.valueOf(((float)m_objPlotter.getHeight()/m_objMainFrameClass.m_objCenterPanel.getHeight())* 100.0f);
		String strStudyOrIndicator = String.valueOf(m_nStudyORIndicator);
		if (m_nStudyORIndicator==0) {
			strSave = "#|" + String.valueOf(1) + "|" + this.getClass().getName() +"|" +strPeriod+ "|" +strCustomAB+ "|" +strCustomBC+ "|" +strCustomCD+ "|" +strAverage+"|" +lineWidth+ "|" +dashPattern0+ "|" +dashPattern1
			+ "|" + strUpTrendColor+"|"+uptrendOHLC+ "|" + strAreaAColor+"|"+strAreaBColor+"|"+strAreaCColor+ "|" + strBackgroundColor+ "|" +m_nChartTemplateType +"|"
			+m_nPrevChartTemplateType + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + strPlotterRato + "|" + strStudyOrIndicator + "|"+m_bHabilitateA+"|"+m_bHabilitateB+"|"+m_bHabilitateC+"|"+m_bHabilitateD+"|"+m_bHabilitateAvg;
		}else{
			strSave = "@#|"	+ this.getClass().getName() +"|" +strPeriod+ "|" +strCustomAB+ "|" +strCustomBC+ "|" +strCustomCD+ "|" +strAverage+"|" +lineWidth+ "|" +dashPattern0+ "|" +dashPattern1
			+ "|" + strUpTrendColor+"|"+uptrendOHLC+ "|" + strAreaAColor+"|"+strAreaBColor+"|"+strAreaCColor+ "|" + strBackgroundColor+ "|" +m_nChartTemplateType +"|"
			+m_nPrevChartTemplateType + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + strPlotterRato + "|" + strStudyOrIndicator + "|"+m_bHabilitateA+"|"+m_bHabilitateB+"|"+m_bHabilitateC+"|"+m_bHabilitateD+"|"+m_bHabilitateAvg;
		}	
		return strSave;
	}
	
	//#######################################################
	//##	Method to load indicator from template saved in user profile
	//#######################################################
	
	
	public void loadTemplateObject(String strTemplate, TGraph mainFrameClass){
			
			// Restores settings from a saved string in the field order saveConfigurationString
			// writes. A study also rebuilds its plotter and the tools and indicators saved after
			// it, while an indicator restores only its own fields.
			float strPlotterRatio = -1;
			this. m_objMainFrameClass = mainFrameClass;
	
			// The display table is built and marked as built the first time; when m_bAddTable is
			// set, addTable runs again.
			if (!m_objMainFrameClass.m_bCheckDisplayTable) {
				m_objMainFrameClass.addTable();
				m_objMainFrameClass.m_objDisplayTable.buildUI();
				m_objMainFrameClass.m_bCheckDisplayTable = true;
			}
			if (m_objMainFrameClass.m_bAddTable) {
				m_objMainFrameClass.addTable();
			}
	
			m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
			StringTokenizer strTemplateTok = new StringTokenizer(strTemplate, "#");
			StringTokenizer strTok;
			String strSaveFile ="";
			// A study string is split on '#': its first section becomes strSaveFile, which decides
			// whether tools load, and the second holds this object's fields. An indicator string
			// is split on '|' directly and its leading integer discarded; in both cases the next
			// token, the class name, is skipped.
			if (m_nStudyORIndicator==1) {
				strSaveFile = strTemplateTok.nextToken();
				String strUpdatedTemplate = strTemplateTok.nextToken();
				strTok = new StringTokenizer(strUpdatedTemplate, "|");
			}else{
				strTok = new StringTokenizer(strTemplate, "|");
				Integer.parseInt(strTok.nextToken());
			}
			strTok.nextToken();
			m_nBarsBack = Integer.parseInt(strTok.nextToken());	
			m_nCustomB = Integer.parseInt(strTok.nextToken());	
			m_nCustomC = Integer.parseInt(strTok.nextToken());	
			m_nCustomD = Integer.parseInt(strTok.nextToken());	
			m_nAverageMultiplier = Float.parseFloat(strTok.nextToken());
			m_nLineWidth = Float.parseFloat(strTok.nextToken());
			m_objDashPattern = new float[2];
			m_objDashPattern[0] = Float.parseFloat(strTok.nextToken());
			m_objDashPattern[1] = Float.parseFloat(strTok.nextToken());
			// The stroke is rebuilt as soon as the width and dashes are read, so drawing after the
			// load uses the restored style.
			m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f) ;
			String strUpColor = strTok.nextToken();
			// Trailing fields are optional: a missing price field means close (0), a missing chart
			// type means 1, and missing flags keep their current values, so shorter strings still
			// load.
			if (strTok.hasMoreTokens()) {
				m_nOHLCIndex = Integer.parseInt(strTok.nextToken());
			}
			else {
				m_nOHLCIndex = 0;
			}
			
			String strAColor = strTok.nextToken();
			String strBColor = strTok.nextToken();
			String strCColor = strTok.nextToken();
			String strBackgroundoutsideband = strTok.nextToken();
			
			if (strTok.hasMoreTokens()) {
				m_nChartTemplateType = Integer.parseInt(strTok.nextToken());
			} else {
				m_nChartTemplateType = 1;
			}
			if (strTok.hasMoreTokens()) {
				m_nPrevChartTemplateType=Integer.parseInt(strTok.nextToken());
			}
			
			String hideUnhideString = "";
			
			if (strTok.hasMoreTokens()) {
				hideUnhideString=strTok.nextToken();
			}
			
			if (strTok.hasMoreTokens()) {
				strPlotterRatio = Float.parseFloat(strTok.nextToken());
			}
			
			if (strTok.hasMoreTokens()) {
				m_nStudyORIndicator = Integer.parseInt(strTok.nextToken());
			}
			
			if(strTok.hasMoreTokens()){
				m_bHabilitateA = Boolean.parseBoolean(strTok.nextToken());
			}
			if(strTok.hasMoreTokens()){
				m_bHabilitateB = Boolean.parseBoolean(strTok.nextToken());
			}
			if(strTok.hasMoreTokens()){
				m_bHabilitateC = Boolean.parseBoolean(strTok.nextToken());
			}
			if(strTok.hasMoreTokens()){
				m_bHabilitateD = Boolean.parseBoolean(strTok.nextToken());
			}
			if(strTok.hasMoreTokens()){
				m_bHabilitateAvg = Boolean.parseBoolean(strTok.nextToken());
			}
			
			// Colors are converted only after all tokens are read, from the strings kept while
			// parsing.
			m_objUpTrendColor = GeneralMethods.getColorFromString(strUpColor);
			m_objAreaAColor = GeneralMethods.getColorFromString(strAColor);
			m_objAreaBColor = GeneralMethods.getColorFromString(strBColor);
			m_objAreaCColor = GeneralMethods.getColorFromString(strCColor);
			m_objBackGroundColor = GeneralMethods.getColorFromString(strBackgroundoutsideband);

			// The LTP range is reset to 0 until setLTPMin and setLTPMax are called again.
			m_nLTPMin = 0;
			m_nLTPMax = 0;	
		
			// For an indicator the previous type follows the current one, except when the current
			// type is 7 and a non-zero previous type is stored; that keeps the type to go back to
			// from the Invisible setting.
			if (m_nStudyORIndicator==0) {
				if (m_nChartTemplateType!=7 || m_nPrevChartTemplateType==0) {
					m_nPrevChartTemplateType = m_nChartTemplateType;
				}	
			}
		
			// A study recreates its popup, registers itself and asks the frame for a new plotter
			// at the saved ratio; the last element of m_objNewPlotterVector is taken as its
			// plotter, so addPlotter has to append before lastElement is read.
			if(m_nStudyORIndicator==1){
				createPopUpMenu();
				m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
				Plotter objPlotter = null;
				m_objMainFrameClass.addPlotter(this, strPlotterRatio);
				objPlotter =m_objMainFrameClass.m_objNewPlotterVector.lastElement();
				objPlotter.setConfigFrame(this);
				objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(hideUnhideString));
				
				// Remaining sections hold the tools (type 3) and indicators of this study
				while (strTemplateTok.hasMoreTokens()) {
					String strPrice = strTemplateTok.nextToken();
					StringTokenizer strTmp = new StringTokenizer(strPrice, "|");
					// Tools load only when the first section read was the text true; a failure in
					// one tool or indicator is printed and the loop goes on with the next section.
					if (Integer.parseInt(strTmp.nextToken())==3) {
						if(strSaveFile.equals("true")){
							String strClassName = strTmp.nextToken();
							try {
								Tools objIC = (Tools) Class.forName("Chart." + strClassName).newInstance();
								objIC.loadTemplateObject(strPrice, m_objMainFrameClass);
								objPlotter.m_objToolsTickListVector.addElement(objIC);
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					}
					else {
						String strClassName = strTmp.nextToken();
						try {
							Indicator objIC = (Indicator) Class.forName("Chart." + strClassName).newInstance();
							objIC.loadTemplateObject(strPrice, m_objMainFrameClass);						
							objPlotter.m_objIndicatorConfigListVector.add(objIC);
							// The new indicator is registered with the plotter's generalized
							// configuration frame under its class name, together with a clone of
							// the plotter's indicator list taken at this moment.
							GeneralConfigFrameInterface objConfigFrame = (GeneralConfigFrameInterface)objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size()-1);
							String strIndicatorClassName = objConfigFrame.getIndicatorClassName();
							GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
							objGeneralConfigFrameClass.m_objIndicator = (GeneralConfigFrameInterface)objConfigFrame;
							objGeneralConfigFrameClass.m_objPlotter = objPlotter;
							objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector<GeneralConfigFrameInterface>)objPlotter.m_objIndicatorConfigListVector.clone();
							objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strIndicatorClassName, objGeneralConfigFrameClass);
							if(objConfigFrame instanceof Indicator){
								((Indicator)objConfigFrame).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
							}
						} catch (Exception e1) {
							e1.printStackTrace();
						}			
					}
				}
				// Rebuilds the stroke from the loaded width and dash pattern and repaints the new
				// plotter.
				setIndicatorStroke(objPlotter);
			}
	}
	
	/**
	 * Recreates the stroke from the current width and dash pattern, then flags the plotter for
	 * repaint and repaints it.
	 */
	public void setIndicatorStroke(Plotter objPlotter) {
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		objPlotter.setCheckRepaint(1);
		objPlotter.repaint();
	}

	public void setGeneralConfigPanel(Plotter objPlotter){
		m_objPlotter = objPlotter;
	}
	
	/**
	 * The array reference is stored rather than copied, so the saved dash values are whatever that
	 * array holds when saveConfigurationString runs.
	 */
	public void setWidthAndStyle(float nLineWidth, float dashArray[]){
		m_nLineWidth = nLineWidth;
		m_objDashPattern = dashArray;
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, dashArray, 0.0f) ;
		m_objPlotter.start();
	}
	
	public float getWidth(){
		return m_nLineWidth;
	}
	
	public float[] getDashPattern(){
		return m_objDashPattern;
	}
	
	
	/**
	 * Index 0 to 3 sets window A or custom B, C, D, with fractions cut by the int cast (12.7
	 * becomes 12); any other index sets the multiplier, so 4 with 1.5 gives 1.5. A study then
	 * makes every indicator on its plotter and itself recompute and hands the new rows to the
	 * plotter; an indicator only requests a recompute and lets the plotter refresh its range.
	 */
	public void setPeriod(float fPeriod[], int nPeriodIndex) {
		if (nPeriodIndex==0) {
			m_nBarsBack = (int)fPeriod[nPeriodIndex];
		}else if(nPeriodIndex==1) {
			m_nCustomB = (int)fPeriod[nPeriodIndex];
		}else if(nPeriodIndex==2) {
			m_nCustomC = (int)fPeriod[nPeriodIndex];
		}else if(nPeriodIndex==3) {
			m_nCustomD = (int)fPeriod[nPeriodIndex];
		}else{
			m_nAverageMultiplier = fPeriod[nPeriodIndex];
		}
		if (m_nStudyORIndicator==1) {
			for (int i=0; i<m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
				m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
			}
			// The live row Vector returned by the Tick computeCoordinates is handed to the plotter
			// before it restarts.
			Vector<float[]> m_objDataToPlot = new Vector();
			m_bSetCalcPeriod = true;
			m_objDataToPlot = (Vector)computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(),0,
					m_objMainFrameClass.m_objData.size(), m_nBarsBack,
					 m_objPlotter.m_nPx, m_objPlotter.m_nPy);
			
			m_objPlotter.getDataToPlot(m_objDataToPlot);
			m_objPlotter.start();
		}else{
			m_bSetCalcPeriod = true;
			m_objPlotter.setIndicatorMaxMin(this);
			m_objPlotter.start();
		}
	}
	
	/**
	 * Colors arrive in the same order getIndicatorsColor returns them: line, area A&B, area B&C,
	 * area C&D.
	 */
	public void setColor(Color  objColor[], int nIndex){
		m_objUpTrendColor = objColor[0];
		m_objAreaAColor = objColor[1];
		m_objAreaBColor = objColor[2];
		m_objAreaCColor = objColor[3];
		m_objPlotter.start();
	}
	
	/**
	 * Handles configuration choices by action: 1 adds the price indicator at the chosen list index
	 * (study only, index 0 ignored), 2 sets chart type 1 for index 0 or 7 otherwise, 3 sets the
	 * price field and requests a recompute. In indicator mode action 2 changes the type only for
	 * index 0 or 1, and every action ends with a range refresh and restart.
	 */
	public void setMethodType(int nIndex, int nAction){
		if (m_nStudyORIndicator==1) {
			if (nAction == 1) {
				if (nIndex==0) {
					return;
				}
				// nIndex is looked up as a string key in m_objPriceIndicatorHash, the map
				// getComponentsList walks in key order.
				m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nIndex))), m_objPlotter);
			}else if (nAction == 2) {
				if (nIndex==0) {
					m_nChartTemplateType =1;
					m_nPrevChartTemplateType =m_nChartTemplateType;
				}else{
					m_nChartTemplateType = 7;
					m_nPrevChartTemplateType =m_nChartTemplateType;
				}
				GeneralMethods.setConfigFrame(m_objMainFrameClass, 
						this.getIndicatorClassName(), ((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter,this);
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
			}else if (nAction ==3) {
				// A new price field invalidates every row, so all indicators on this study's
				// plotter and the study itself are recomputed before the plotter receives the new
				// rows.
				m_nOHLCIndex = nIndex;
				for (int i=0; i<m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
					m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
				}
				GeneralMethods.setConfigFrame(m_objMainFrameClass,
						this.getIndicatorClassName(), ((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter,this);
				m_bSetCalcPeriod = true;
				Vector<float[]> m_objDataToPlot = new Vector();
				m_objDataToPlot = (Vector)computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(),0,
						m_objMainFrameClass.m_objData.size(), m_nBarsBack,
						 m_objPlotter.m_nPx, m_objPlotter.m_nPy);
				
				m_objPlotter.getDataToPlot(m_objDataToPlot);
				m_objPlotter.start();
			}
		}else{
			int nType = nAction;
			if(nType == 2){
				if (nIndex==0) {
					m_nChartTemplateType =1;
					m_nPrevChartTemplateType = m_nChartTemplateType;
				}else if(nIndex==1) {
					m_nChartTemplateType = 7;
					m_nPrevChartTemplateType =m_nChartTemplateType;
				}
				GeneralMethods.setConfigFrame(m_objMainFrameClass, 
						this.getIndicatorClassName(), ((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter,this);
			}else if (nType == 3) {
				m_nOHLCIndex = nIndex;
				m_bSetCalcPeriod = true;
			}
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}
	}

	/**
	 * A study reports its plain name; an indicator strips the base name from m_strIndicatorName
	 * and appends the four windows with no separators. Example: name DynamicSupportAndResistance2
	 * with windows 5, 0, 0, 0 gives 2[5000].
	 */
	public String getIndicatorClassName(){
		if (m_nStudyORIndicator==1) {
			return "DynamicSupportAndResistance";
		}else{
			String str = m_strIndicatorName.replace("DynamicSupportAndResistance", "");
			return (str + "[" + String.valueOf(m_nBarsBack) + String.valueOf(m_nCustomB)+ String.valueOf(m_nCustomC)+ String.valueOf(m_nCustomD) + "]");
		}
	}
	
	public void setIndicatorName(String strName){
		if (m_nStudyORIndicator==0) {
			m_strIndicatorName = strName;
		}
		
	}
	
	/**
	 * Describes the configuration form as '#|'-tagged sections: colors, width and style choices,
	 * the four windows and the multiplier with their current values, optional price-field and
	 * indicator lists, the chart type choice and five check boxes. The chart type goes out as 0
	 * for type 1 and 1 for type 7.
	 */
	public String getComponentsList(){
		int ntemplateType = 0;

		if (m_nChartTemplateType == 1) {
			ntemplateType = 0;
		}else if (m_nChartTemplateType == 7) {
			ntemplateType = 1;
		}
		// Choice labels for the chart type, matched by position to ntemplateType.
		String m_strToolTipText = "Line~Invisible";
	
		// Reads the stored set-default flag so getCheckFlag can report it for any index outside 1
		// to 5.
		m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicSupportAndResistance_SetDefault",String.valueOf(false)));
		String strTemplate = "";
		
		// Collects the price indicator names under keys "0", "1" and so on in key order, each
		// followed by '~', for the indicator list offered to a study.
		for (int i=0; i<m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
			strTemplate = strTemplate + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
		}
		
		String strType = "";
		strType = "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Line Color")
		+ "#|" + 5002 + "|" + "0" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Area A&B Color")
		+ "#|" + 5002 + "|" + "1" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Area B&C Color")
		+ "#|" + 5002 + "|" + "2" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Area C&D Color")
		+ "#|" + 5002 + "|" + "3"+ "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width")+ "#|" + 5004 + "|" + "4" 
		+ "|" + "4" + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|" + "0" + "|" + m_nLineWidth  + "|" + "-1" + "|" + "-1"
		+ "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Style")+ "#|" + 5004 + "|" + "5" +"|" + "5" + "|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|" + "0" + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] 
		+ "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("A(Bars Back)") + "#|" + 5003 + "|" + 1 + "|" + "0" + "|" + m_nBarsBack + "|" + "1"+ "|"+ Integer.MAX_VALUE + "|" + m_nLineWidth  + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] 
		+ "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Custom B 0=(A/2)") + "#|" + 5003 + "|" + 1 + "|" + "1" + "|" + m_nCustomB + "|" + "0"+ "|"+ Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] 
		+ "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Custom C 0=(B/2)") + "#|" + 5003 + "|" + 1 + "|" + "2" + "|" + m_nCustomC + "|" + "0"+ "|"+ Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] 
		+ "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Custom D 0=(C/2)") + "#|" + 5003 + "|" + 1 + "|" + "3" + "|" + m_nCustomD + "|" + "0"+ "|"+ Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] 
		+ "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Multiplier Of Avg.") + "#|" + 5003 + "|" + 4 + "|" + "4" + "|" + m_nAverageMultiplier + "|" + "-10"+ "|"+ Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] ;
	
		// The price field choice is offered to a study, or to an indicator whose plotter's main
		// object is one of the listed price chart classes.
		if(m_nStudyORIndicator==1 || m_objPlotter.m_objIndicatorObject instanceof  LTPChart || m_objPlotter.m_objIndicatorObject instanceof  Price || m_objPlotter.m_objIndicatorObject instanceof  HeikenAshiChart || m_objPlotter.m_objIndicatorObject instanceof  Renko || m_objPlotter.m_objIndicatorObject instanceof  Kagi ||m_objPlotter.m_objIndicatorObject instanceof  PointAndFigure  || m_objPlotter.m_objIndicatorObject instanceof  ThreeLineBreak || m_objPlotter.m_objIndicatorObject instanceof  RangeBar){
			strType = strType + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|" + 5004 + "|" + "0" + "|" + "3" + "|" + "Close~Open~High~Low" + "|" + m_nOHLCIndex ;
		}
		
	
		strType = strType +
		"#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "2" + "|" + m_strToolTipText + "|" + String.valueOf(ntemplateType);
		
		if(m_nStudyORIndicator==1){
			strType = strType+ "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|" + 5004 + "|" + "3" + "|" + "1" + "|" + strTemplate + "|" + 0;
		}
		
		// Check boxes 1 to 5 match the setCheckFlag and getCheckFlag indices for bands A to D and
		// the average.
		strType = strType + "#|" +5006 + "|1|" +m_objMainFrameClass.getStringToCorrespondingKey("Habilitate A")+"|"+ m_bHabilitateA
		+ "#|" +5006 + "|2|" +m_objMainFrameClass.getStringToCorrespondingKey("Habilitate B")+"|"+ m_bHabilitateB
		+ "#|" +5006 + "|3|" +m_objMainFrameClass.getStringToCorrespondingKey("Habilitate C")+"|"+ m_bHabilitateC
		+ "#|" +5006 + "|4|" +m_objMainFrameClass.getStringToCorrespondingKey("Habilitate D")+"|"+ m_bHabilitateD
		+ "#|" +5006 + "|5|" +m_objMainFrameClass.getStringToCorrespondingKey("Habilitate Avg.")+"|"+ m_bHabilitateAvg
		+ "#|"+5001+"|"+" "+"#|"+5001+"|"+"      Of D"+"#|"+"|"+String.valueOf(ntemplateType);
		return strType;
	}
	
	//#######################################################
	//##	Delete the indicator from Plotter
	//#######################################################
	
	public void deleteIndicator(){
		// A study removes its whole plotter; an indicator removes itself from its plotter's list,
		// clears and disposes the display table, updates the hide flag and the range, and
		// repaints.
		if (m_nStudyORIndicator==1) {
			m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
		} else {
			m_objPlotter.setCheckRepaint(1);
			 m_objMainFrameClass.m_objDisplayTable.removeAllRows();
			m_objPlotter.m_objIndicatorConfigListVector.remove(this);
			m_objMainFrameClass.tableDispose();
			GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.repaint();
		}
	}
	
	/**
	 * The order matches setColor, so the array can be edited and passed back.
	 */
	public Color[] getIndicatorsColor(){
		this.m_objColor[0] = m_objUpTrendColor;
		this.m_objColor[1] = m_objAreaAColor;
		this.m_objColor[2] = m_objAreaBColor;
		this.m_objColor[3] = m_objAreaCColor;
		return m_objColor;
	}
	
	/**
	 * Incremental update after a new tick. When rows exist and the data is more than one bar
	 * longer than window A, the last row is replaced if the row count equals the data size,
	 * otherwise a row is appended. Example: 100 ticks and 100 rows drop row 99 and append a fresh
	 * row 99; 101 ticks and 100 rows append row 100. Other cases rebuild in full, and empty data
	 * clears the rows.
	 */
	public synchronized void computeLastTick(Vector<Tick> vDataVector){
		if( !vDataVector.isEmpty() && vDataVector != null ){
			int nLastIndex = vDataVector.size() - 1;
			if ( (!m_objMainVector.isEmpty()) && (m_objMainVector != null) && vDataVector.size() - m_nBarsBack > 1) {
				float nHighestA=0, nLowestA=0,nHighestB=0,nLowestB=0,nHighestC=0, nLowestC=0,nHighestD=0,nLowestD=0;
				if ( vDataVector.size() == m_objMainVector.size() ) {
					m_objMainVector.remove(nLastIndex);
				}
				if(m_nCustomB >= 1){
					m_nB = m_nCustomB;
				}else{
					m_nB = Math.round(m_nBarsBack/2);
				}
					
				if(m_nCustomC >= 1){
					m_nC = m_nCustomC;
				}else{
					m_nC = Math.round(m_nB/2);
				}
							
				if(m_nCustomD >= 1){
					m_nD = m_nCustomD;
				}else{
					m_nD = Math.round(m_nC/2);
				}
				// Each band is computed only when the last index reaches its window, else its two
				// columns stay 0 in this row. Example with A of 20: index 19 leaves A at 0, index
				// 20 computes it.
				if (nLastIndex >= m_nBarsBack) {
					nHighestA = getTickHighestCloseValue(vDataVector, m_nBarsBack, nLastIndex);
					nLowestA = getTickLowestCloseValue(vDataVector, m_nBarsBack, nLastIndex);
				}
				if (nLastIndex >= m_nB) {
					nHighestB = getTickHighestCloseValue(vDataVector, m_nB, nLastIndex);
					nLowestB = getTickLowestCloseValue(vDataVector, m_nB, nLastIndex);
				}
				if (nLastIndex >= m_nC) {
					nHighestC = getTickHighestCloseValue(vDataVector, m_nC, nLastIndex);
					nLowestC = getTickLowestCloseValue(vDataVector, m_nC, nLastIndex);
				}
				if (nLastIndex >= m_nD) {
					nHighestD = getTickHighestCloseValue(vDataVector, m_nD, nLastIndex);
					nLowestD = getTickLowestCloseValue(vDataVector, m_nD, nLastIndex);
				}
				float nAverage=0f;
				if(nHighestD == ChartConstants.INFOFEED_DEFAULT_Y_VALUE && nLowestD == ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
					nAverage = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
				}else if(nHighestD != ChartConstants.INFOFEED_DEFAULT_Y_VALUE && nLowestD != ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
					nAverage = (nHighestD+nLowestD)/2 * m_nAverageMultiplier;
				}else if(nHighestD != ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
					nAverage = (nHighestD)* m_nAverageMultiplier;
				}else if(nLowestD != ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
					nAverage = (nLowestD)* m_nAverageMultiplier;
				}
				// The range is reset from the new row alone, using the four highs, lowest A,
				// lowest B and the average; earlier rows take no part.
				m_nDynamicSupportAndResistanceMax = Math.max(Math.max(Math.max(Math.max(Math.max(Math.max(Math.max(Math.max(nHighestA, nHighestB),nHighestC),nHighestD),nLowestA),nLowestB),nHighestC),nHighestD),nAverage); 
				m_nDynamicSupportAndResistanceMin = Math.min(Math.min(Math.min(Math.min(Math.min(Math.min(Math.min(Math.min(nHighestA, nHighestB),nHighestC),nHighestD),nLowestA),nLowestB),nHighestC),nHighestD),nAverage);
				m_objMainVector.add(new float[]{nHighestA,nLowestA,nHighestB,nLowestB,nHighestC,nLowestC,nHighestD,nLowestD,nAverage});
			}else{
				// The fallback passes window A from getPeriod and zero panel sizes; the Tick
				// computation uses neither size.
				computeCoordinates(vDataVector, 0, 0, 0, vDataVector.size(), getPeriod(), 0 , 0);
			}
		}else{
			clearAllVector();
		}
	}
	
	/**
	 * Incremental update from float[] rows on a chart that also has tick data. With the frame's
	 * Asian chart flag the rows are cleared and then, being empty, rebuilt in full. Otherwise
	 * missing data clears the rows, empty rows or a short series trigger a rebuild, and anything
	 * else replaces or appends only the last row, with the last index taken from the tick vector.
	 */
	public synchronized void computeLastTick(Vector<Tick> TickDataVectror, Vector vDataVectror){
		if(m_objMainFrameClass.m_bAsianChartFlag){
			clearAllVector();
			if(m_objMainVector.isEmpty() || m_objMainVector == null || vDataVectror.size()-m_nBarsBack <= 1){ 
				computeCoordinates(null, vDataVectror, 0, 0, 0, vDataVectror.size(), getPeriod(),0,0,getType(),null);
			}
		}else{
			if( vDataVectror.isEmpty() || vDataVectror == null || TickDataVectror == null)
			{	
				clearAllVector();
			}else{
				int nLastIndex = TickDataVectror.size() - 1;
				if ( (m_objMainVector.isEmpty()) || (m_objMainVector == null) || vDataVectror.size() - m_nBarsBack <= 1) {
					computeCoordinates(null, vDataVectror, 0, 0, 0, vDataVectror.size(), getPeriod(),0,0,getType(),null);
					return;
				}else{			
					float nHighestA=0, nLowestA=0,nHighestB=0,nLowestB=0,nHighestC=0, nLowestC=0,nHighestD=0,nLowestD=0;
					
					if (vDataVectror.size() == m_objMainVector.size()) {
						m_objMainVector.remove(nLastIndex);
					}
					
					if(m_nCustomB >= 1){
						m_nB = m_nCustomB;
					}else{
						m_nB = Math.round(m_nBarsBack/2);
					}
						
					if(m_nCustomC >= 1){
						m_nC = m_nCustomC;
					}else{
						m_nC = Math.round(m_nB/2);
					}
								
					if(m_nCustomD >= 1){
						m_nD = m_nCustomD;
					}else{
						m_nD = Math.round(m_nC/2);
					}
					
					// Float[] rows use the same window guard as the Tick version: a band stays 0
					// until the last tick index reaches its window.
					if (nLastIndex >= m_nBarsBack) {
					nHighestA = getHighestCloseValue(vDataVectror, m_nBarsBack, nLastIndex);
					nLowestA = getLowestCloseValue(vDataVectror, m_nBarsBack, nLastIndex);
					}
					if (nLastIndex >= m_nB) {
					nHighestB = getHighestCloseValue(vDataVectror, m_nB, nLastIndex);
					nLowestB = getLowestCloseValue(vDataVectror, m_nB, nLastIndex);
					}
					if (nLastIndex >= m_nC) {
					nHighestC = getHighestCloseValue(vDataVectror, m_nC, nLastIndex);
					nLowestC = getLowestCloseValue(vDataVectror, m_nC, nLastIndex);
					}
					if (nLastIndex >= m_nD) {
					nHighestD = getHighestCloseValue(vDataVectror, m_nD, nLastIndex);
					nLowestD = getLowestCloseValue(vDataVectror, m_nD, nLastIndex);
					}
					
					float nAverage=0f;
					if(nHighestD == ChartConstants.INFOFEED_DEFAULT_Y_VALUE && nLowestD == ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
						nAverage = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
					}else if(nHighestD != ChartConstants.INFOFEED_DEFAULT_Y_VALUE && nLowestD != ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
						nAverage = (nHighestD+nLowestD)/2 * m_nAverageMultiplier;
					}else if(nHighestD != ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
						nAverage = (nHighestD)* m_nAverageMultiplier;
					}else if(nLowestD != ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
						nAverage = (nLowestD)* m_nAverageMultiplier;
					}
					m_nDynamicSupportAndResistanceMax = Math.max(Math.max(Math.max(Math.max(Math.max(Math.max(Math.max(Math.max(nHighestA, nHighestB),nHighestC),nHighestD),nLowestA),nLowestB),nHighestC),nHighestD),nAverage); 
					m_nDynamicSupportAndResistanceMin = Math.min(Math.min(Math.min(Math.min(Math.min(Math.min(Math.min(Math.min(nHighestA, nHighestB),nHighestC),nHighestD),nLowestA),nLowestB),nHighestC),nHighestD),nAverage);
					m_objMainVector.add(new float[]{nHighestA,nLowestA,nHighestB,nLowestB,nHighestC,nLowestC,nHighestD,nLowestD,nAverage});
				}
			}
		}
	}

	public void setStudiesUsed(Plotter oldPlotter, GeneralConfigFrameInterface iFramedata) {
	}
	
	/**
	 * Returns the live rows rather than a copy; after a full recomputation a held reference points
	 * to an emptied Vector.
	 */
	public Vector getIndicatorVector(){
			return m_objMainVector;
	}
	
	/**
	 * Only an indicator takes its range from outside; a study keeps its values and reports 0 for
	 * both through getIndicatorMax and getIndicatorMin.
	 */
	public void setIndicatorMaxMinValue( float nNewMin, float nNewMax){
		if (m_nStudyORIndicator==0) {
			m_nDynamicSupportAndResistanceMax = nNewMax;
			m_nDynamicSupportAndResistanceMin = nNewMin;
		}
	}

	
	public float getIndicatorMax() {
		if (m_nStudyORIndicator==0) {
			return m_nDynamicSupportAndResistanceMax;
		}else{
			return 0;
		}
	}

	
	public float getIndicatorMin() {
		if (m_nStudyORIndicator==0) {
			return m_nDynamicSupportAndResistanceMin;
		}else{
			return 0;
		}
	}

	@Override
	public String[] getOperandNamesList() {
		// Names run from the top band down through the average to the bottom band;
		// getOperandDataIndexsList gives their columns in the same order.
		if(m_nStudyORIndicator==1){
			return new String[]{"HighestA[S]","HighestB[S]","HighestC[S]","HighestD[S]","AverageD[S]","LowestD[S]","LowestC[S]","LowestB[S]","LowestA[S]"};
		}else{
			return new String[]{"HighestA","HighestB","HighestC","HighestD","AverageD","LowestD","LowestC","LowestB","LowestA"};
		}
	}

	@Override
	public int[] getOperandDataIndexsList() {
		// Column for each operand name in order: HighestA 0, HighestB 2, HighestC 4, HighestD 6,
		// AverageD 8, then LowestD 7, LowestC 5, LowestB 3, LowestA 1.
		return new int[]{0,2,4,6,8,7,5,3,1};
	}

	@Override
	public float getValue(int nIndex, int nProperty) {
			// Reads column nProperty of row nIndex with no visible-range offset; a column outside
			// 0 to 8 or an index outside the rows returns INFOFEED_DEFAULT_Y_VALUE.
			if( nIndex >= 0 && nIndex <= (m_objMainVector.size()-1) && nProperty == 0 ){
				return m_objMainVector.elementAt(nIndex)[0];
			}else if( nIndex >= 0 && nIndex <= (m_objMainVector.size()-1) && nProperty == 1 ){
				return m_objMainVector.elementAt(nIndex)[1];
			}else if( nIndex >= 0 && nIndex <= (m_objMainVector.size()-1) && nProperty == 2 ){
				return m_objMainVector.elementAt(nIndex)[2];
			}else if( nIndex >= 0 && nIndex <= (m_objMainVector.size()-1) && nProperty == 3 ){
				return m_objMainVector.elementAt(nIndex)[3];
			}else if( nIndex >= 0 && nIndex <= (m_objMainVector.size()-1) && nProperty == 4 ){
				return m_objMainVector.elementAt(nIndex)[4];
			}else if( nIndex >= 0 && nIndex <= (m_objMainVector.size()-1) && nProperty == 5 ){
				return m_objMainVector.elementAt(nIndex)[5];
			}else if( nIndex >= 0 && nIndex <= (m_objMainVector.size()-1) && nProperty == 6 ){
				return m_objMainVector.elementAt(nIndex)[6];
			}else if( nIndex >= 0 && nIndex <= (m_objMainVector.size()-1) && nProperty == 7 ){
				return m_objMainVector.elementAt(nIndex)[7];
			}else if( nIndex >= 0 && nIndex <= (m_objMainVector.size()-1) && nProperty == 8 ){
				return m_objMainVector.elementAt(nIndex)[8];
			}else{
				return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			}
	}

	@Override
	public int getCount() {
		// A study counts as 0. An indicator returns the number after the base name in
		// m_strIndicatorName, for example 3 for DynamicSupportAndResistance3, and 0 when there is
		// no suffix; a non-numeric suffix makes Integer.valueOf throw NumberFormatException.
		if (m_nStudyORIndicator==1) {
			return 0;
		}else{
			if (this.toString().equalsIgnoreCase(m_strIndicatorName)) {
				return 0;
			}else{
				return Integer.valueOf(m_strIndicatorName.substring(this.toString().length(),m_strIndicatorName.length()));
			}
		}
	}

	@Override
	public String getIndicatorName() {
		if(m_nStudyORIndicator==1){
			return toString();
		}else{
			return m_strIndicatorName;
		}
	}

	/**
	 * nColumn selects the column 0 to 8. The index is offset by the
	 * first visible bar saved in draw.
	 */
	@Override
	public synchronized float getValue(int nIndex, int nColumn, int nStartIndex, int nVisibleCount) {
		if(m_objMainVector==null){
				return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}else if( nIndex >= 0 && (nIndex + m_nNewStartIndex) <= (m_objMainVector.size()-1) && nColumn == 0 ){
			return m_objMainVector.elementAt(nIndex + m_nNewStartIndex)[0];
		}else if( nIndex >= 0 && (nIndex + m_nNewStartIndex) <= (m_objMainVector.size()-1) && nColumn == 1 ){
			return m_objMainVector.elementAt(nIndex + m_nNewStartIndex)[1];
		}else if( nIndex >= 0 && (nIndex + m_nNewStartIndex) <= (m_objMainVector.size()-1) && nColumn == 2 ){
			return m_objMainVector.elementAt(nIndex + m_nNewStartIndex)[2];
		}else if( nIndex >= 0 && (nIndex + m_nNewStartIndex) <= (m_objMainVector.size()-1) && nColumn == 3 ){
			return m_objMainVector.elementAt(nIndex + m_nNewStartIndex)[3];
		}else if( nIndex >= 0 && (nIndex + m_nNewStartIndex) <= (m_objMainVector.size()-1) && nColumn == 4 ){
			return m_objMainVector.elementAt(nIndex + m_nNewStartIndex)[4];
		}else if( nIndex >= 0 && (nIndex + m_nNewStartIndex) <= (m_objMainVector.size()-1) && nColumn == 5 ){
			return m_objMainVector.elementAt(nIndex + m_nNewStartIndex)[5];
		}else if( nIndex >= 0 && (nIndex + m_nNewStartIndex) <= (m_objMainVector.size()-1) && nColumn == 6 ){
			return m_objMainVector.elementAt(nIndex + m_nNewStartIndex)[6];
		}else if( nIndex >= 0 && (nIndex + m_nNewStartIndex) <= (m_objMainVector.size()-1) && nColumn == 7 ){
			return m_objMainVector.elementAt(nIndex + m_nNewStartIndex)[7];
		}else if( nIndex >= 0 && (nIndex + m_nNewStartIndex) <= (m_objMainVector.size()-1) && nColumn == 8 ){
			return m_objMainVector.elementAt(nIndex + m_nNewStartIndex)[8];
		}else{
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
	}
	

	@Override
	public void createSupportIndicators(GeneralizeConfigFrame generalizeConfigFrame) {
	}

	@Override
	public GeneralConfigFrameInterface getMainIndicator() {
		return this;
	}

	@Override
	public void clearAllVector() {
		// Empties the rows in place, so references taken from getIndicatorVector see the empty
		// Vector as well.
		if (m_objMainVector != null) {
			m_objMainVector.clear();
		}
	}
	@Override
	public float[] getPeriodArray() {
		// Packs the five values setPeriod accepts, in its index order: window A, custom B, C and
		// D, then the multiplier.
		float nPeriod[] = new float[5];
		nPeriod[0] = m_nBarsBack;
		nPeriod[1] = m_nCustomB;
		nPeriod[2] = m_nCustomC;
		nPeriod[3] = m_nCustomD;
		nPeriod[4] = m_nAverageMultiplier;
		return nPeriod;
	}

	@Override
	public void setCheckFlag(boolean isCheck, int nIndex) {
		// Indices 1 to 5 toggle bands A to D and the average and restart the plotter; only the
		// average also refreshes the plotter range. Index 100 stores the set-default flag and
		// writes the current settings to the properties under the class prefix, with m_nBarsBack
		// written under both Period and CustomA.
		if (nIndex == 1) {
			m_bHabilitateA = isCheck;
			m_objPlotter.start();
		}
		if (nIndex == 2) {
			m_bHabilitateB = isCheck;
			m_objPlotter.start();
		}
		if (nIndex == 3) {
			m_bHabilitateC = isCheck;
			m_objPlotter.start();
		}
		if (nIndex == 4) {
			m_bHabilitateD = isCheck;
			m_objPlotter.start();
		}
		if (nIndex == 5) {
			m_bHabilitateAvg = isCheck;
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}
		if (nIndex==100) {
			m_bDefaultValues = isCheck;
			// Keys and values are paired by position, so both arrays must keep the same length and
			// order.
			String[] strKey = {"Uptrend Color","Area A&B Color","Area B&C Color","Area C&D Color","Width","Dash0","Dash1","Period","Chart Type","SetDefault","CustomA","CustomB","CustomC","CustomD","HabilitateA","HabilitateB","HabilitateC","HabilitateD","HabilitateAvg","Average"};
			Object[] strValues = {m_objUpTrendColor,m_objAreaAColor,m_objAreaBColor,m_objAreaCColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],
					m_nBarsBack,m_nChartTemplateType,m_bDefaultValues,m_nBarsBack,m_nCustomB,m_nCustomC,m_nCustomD,m_bHabilitateA,m_bHabilitateB,m_bHabilitateC,m_bHabilitateD,m_bHabilitateAvg,m_nAverageMultiplier};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass,strKey,strValues,"DynamicSupportAndResistance");	
		}	
		
	}

	@Override
	public boolean getCheckFlag(int nIndex) {
		// Any index other than 1 to 5 returns the set-default flag.
		if (nIndex == 1) {
			return m_bHabilitateA;
		}
		if (nIndex == 2) {
			return m_bHabilitateB;
		}
		if (nIndex == 3) {
			return m_bHabilitateC;
		}
		if (nIndex == 4) {
			return m_bHabilitateD;
		}
		if (nIndex == 5) {
			return m_bHabilitateAvg;
		}
		return m_bDefaultValues;	
	}

	@Override
	public int getChartTemplateType() {
			return m_nChartTemplateType;
	}

	@Override
	public void setPreviousChartTemplateType(int nType) {
		m_nPrevChartTemplateType = nType;
	}
	
	@Override
	public int getPreviousChartTemplateType() {
		// While the chart type is 7 the stored previous type is returned; any other type counts as
		// its own previous type.
		if(m_nChartTemplateType != 7){
			return m_nChartTemplateType;
		}
		return m_nPrevChartTemplateType;
	}
	@Override
	public void showPopMenu(MouseEvent event, Plotter plotter) {
		// Builds a new popup menu on every call and shows it at the mouse position, attaching an
		// AWT popup to the plotter first when it has no parent. The clicked plotter becomes this
		// object's plotter, which later configuration calls use.
		createPopUpMenu();
		if(m_objPopupMenu!=null){
			if(null == m_objPopupMenu.getParent()){
				plotter.add(m_objPopupMenu);
			}
			m_objPopupMenu.show(plotter,event.getX(),event.getY());
		}else{
			m_objJPopupMenu.show(plotter,event.getX(),event.getY());
		}
		m_objPlotter = plotter;
	}
	@Override
	public String valueAt(int nMousePosition, int nNewStartIndex, int nVisibleCount) {
		// Status text for a study: each enabled band as a highest,lowest pair, then the average,
		// joined by commas and prefixed with the localized name and getIndicatorPeriodString.
		// Example with A and the average enabled under a plain number format:
		// name[5,0,0,0,1.0]:110,100,105. An out-of-range position gives an empty string; an
		// indicator gets null.
		if (m_nStudyORIndicator==1) {
			String strDisplayData = "";
			if (nMousePosition>=0 && nNewStartIndex+nMousePosition<=m_objMainVector.size()-1) {
				if (m_bHabilitateA) {
					strDisplayData = m_objPlotter.m_objNumberFormat.format(m_objMainVector.get(nNewStartIndex+nMousePosition)[0]) + "," + m_objPlotter.m_objNumberFormat.format(m_objMainVector.get(nNewStartIndex+nMousePosition)[1]);
				}
				if(m_bHabilitateB){
					if (strDisplayData=="") {
						strDisplayData = m_objPlotter.m_objNumberFormat.format(m_objMainVector.get(nNewStartIndex+nMousePosition)[2]) + "," + m_objPlotter.m_objNumberFormat.format(m_objMainVector.get(nNewStartIndex+nMousePosition)[3]);
					}else{
						strDisplayData = strDisplayData + "," + m_objPlotter.m_objNumberFormat.format(m_objMainVector.get(nNewStartIndex+nMousePosition)[2]) + "," + m_objPlotter.m_objNumberFormat.format(m_objMainVector.get(nNewStartIndex+nMousePosition)[3]);
					}
				}
				if(m_bHabilitateC){
					if (strDisplayData=="") {
						strDisplayData = m_objPlotter.m_objNumberFormat.format(m_objMainVector.get(nNewStartIndex+nMousePosition)[4]) + "," + m_objPlotter.m_objNumberFormat.format(m_objMainVector.get(nNewStartIndex+nMousePosition)[5]);
					}else{
						strDisplayData = strDisplayData + "," + m_objPlotter.m_objNumberFormat.format(m_objMainVector.get(nNewStartIndex+nMousePosition)[4]) + "," + m_objPlotter.m_objNumberFormat.format(m_objMainVector.get(nNewStartIndex+nMousePosition)[5]);
					}
				}
				if(m_bHabilitateD){
					if (strDisplayData=="") {
						strDisplayData = m_objPlotter.m_objNumberFormat.format(m_objMainVector.get(nNewStartIndex+nMousePosition)[6]) + "," + m_objPlotter.m_objNumberFormat.format(m_objMainVector.get(nNewStartIndex+nMousePosition)[7]);
					}else{
						strDisplayData = strDisplayData + "," + m_objPlotter.m_objNumberFormat.format(m_objMainVector.get(nNewStartIndex+nMousePosition)[6]) + "," + m_objPlotter.m_objNumberFormat.format(m_objMainVector.get(nNewStartIndex+nMousePosition)[7]);
					}
				}
				if(m_bHabilitateAvg){
					if (strDisplayData=="") {
						strDisplayData = m_objPlotter.m_objNumberFormat.format(m_objMainVector.get(nNewStartIndex+nMousePosition)[8]);
					}else{
						strDisplayData = strDisplayData + "," + m_objPlotter.m_objNumberFormat.format(m_objMainVector.get(nNewStartIndex+nMousePosition)[8]);
					}
				}
			return m_objMainFrameClass.getStringToCorrespondingKey("DynamicSupportAndResistance") + getIndicatorPeriodString() + ":" +strDisplayData;
			}else{
				return "";
			}
		}else{
			return null;
		}
	}

	@Override
	public void createHorizontalLine() {
	}

	@Override
	public float getNearestLocation(int nIndex, float nValue) {
		// Returns highest A from the row before nIndex, so nIndex 1 reads row 0.
		return m_objMainVector.get(nIndex - 1)[0];
	}

	@Override
	public int getChartType() {
		// Only a study reports its chart type; an indicator reports 0.
		if (m_nStudyORIndicator==1) {
			return m_nChartTemplateType;
		}else{
			return 0;
		}
	}

	@Override
	public int getYAxisData() {
		if (m_nStudyORIndicator==1) {
			return m_nYAxisData;
		}else{
			return 0;
		}
	}

	@Override
	public Vector getNewPlotterIndicatorVector() {
		return m_objMainVector;
	}
	/**
	 * The configure command opens the configuration frame; every command, that one included, is
	 * then passed to the shared popup handler.
	 */
	public void actionPerformed(ActionEvent event) {
		if (event.getActionCommand().equals("Configure DyanmicSupportAndResistance")) {
			
			GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);
		}
		GeneralMethods.setPopUpAction("Configure DyanmicSupportAndResistance", m_objMainFrameClass, m_objPlotter, this, event);
	}
	@Override
	public int getStudyOrIndicatorType() {
		return m_nStudyORIndicator;
	}
	@Override
	public int getActualTypeOfStudyOrIndicator() {
		// A study reports 2 here, while getStudyOrIndicatorType reports the raw mode 1.
		if(m_nStudyORIndicator==0){
			return 0;
		}else{
			return 2;
		}
	}
	
	/**
	 * Example: windows 20, 0, 0, 0 and multiplier 1.0 give [20,0,0,0,1.0].
	 */
	public String getIndicatorPeriodString()
	{
		return "[" + m_nBarsBack + "," + m_nCustomB + "," + m_nCustomC + "," + m_nCustomD + "," + m_nAverageMultiplier + "]";
		 
	}
	public void setOHLCIndex(int nOHLCIndex) {
		
	}
	
	
	public float getValueForPivotpointIntraDay(int nIndex, int nProperty){
		return 0;
	}
	@Override
	public String getIndicatorString() {
		// Joins the price indicator names in key order, each followed by '~', the same list
		// getComponentsList builds.
		String str = "";
		for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
			str += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
		}
		return str;
	}
	
	// Fills the area between the two series nBar1 and nBar2 with a translucent color
	private void mountainChartGenerator(Graphics2D g2d, Vector<float[]> vDataVector,
			int nDrawingPanelHeight , int nStartIndex, int nEndIndex, float px, float py, float nGlobalMax,
			float nGlobalMin, int nBar1,int nBar2,boolean isCheckLTPOnly,float nNewIndicatorMax,
			float nNewIndicatorMin, int yAxisData, Color objLineColor ) {

		// Each step fills a four-corner polygon over one bar width: the nBar1 values at bars i and
		// i+1 on one side and the nBar2 values at i+1 and i on the other. Data scale type 1 maps
		// values to percent change from the frame's base value through getvalueTemp; other scale
		// types map them through the chart generator's getValue.
		float nMainPrevClosePrice =  m_objMainFrameClass.getBaseValue();
		float nMainGlobalMin = GeneralMethods.getRequiredMin(nGlobalMin,m_objPlotter.m_nDataScaleType) ;
		int nDataScaleType = m_objPlotter.m_nDataScaleType;
		// Empty data draws nothing.
		if(vDataVector.size()<=0){
			return;
		}
		try{
			float nX = px / 2;
			float nPrevX = px / 2;
			float nY1 = 0.0f,nNextY = 0.0f;
			float nNextY2 = 0.0f;
			float nY2 = 0.0f;
			int[] nXPoints = new int[4];
			int[] nYPoints = new int[4];
			int nStartPoint = nStartIndex;
	
			// Alpha 50 keeps the fill translucent, so what lies underneath still shows through.
			Color fillColor = compareWithBackGroundColor(objLineColor,50);
			// Bars narrower than one pixel: several bars can share a pixel column, so this branch
			// merges them before filling.
			if (px<1) {
				// Skips leading bars where either series still holds INFOFEED_DEFAULT_Y_VALUE,
				// moving x one bar width per skipped bar, so the first polygon starts at the first
				// bar where both series have values.
				for (int i=nStartIndex; i<vDataVector.size(); i++) {
					float fPrice =vDataVector.elementAt(i)[nBar1];
					float closePrice =vDataVector.elementAt(i)[nBar2];
					nPrevX = nPrevX+px;
					nX = nX+px;
					if (fPrice!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE && closePrice!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
						nStartPoint =i;
						break;
					}
				}
				float nPrevousX = nX - px;
				float nCurrentX = nPrevX - px;
				float zeroPoint =0;
				// The base of the value mapping is the chart's base value for an LTP-only chart.
				// For a performance chart it is the first valid value in the series. Otherwise it is
				// the value at the first drawn bar.
				if(isCheckLTPOnly && (m_objPlotter.m_objIndicatorObject instanceof LTPChart)){
					zeroPoint = m_objMainFrameClass.getBaseValue();
				}else if(m_objMainFrameClass.m_nChartType==ChartConstants.PERFORMANCECHARTTYPE){
					int myStartPoint = 0;
					for(int in =0;in<vDataVector.size();in++){
						if(vDataVector.elementAt(in)[nBar1]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
							myStartPoint=in;
							break;
						}
					}
					zeroPoint = vDataVector.elementAt(myStartPoint)[nBar1];
				}else{
					zeroPoint = vDataVector.elementAt(nStartPoint)[nBar1];
				}
				for (int i=nStartPoint; i<nEndIndex-1; i++) {
					// While the current x rounds to the same pixel as the previous edge, no
					// polygon is drawn; the upper value is carried as a running maximum and x
					// advances until it reaches a new pixel column.
					if(Math.round(nPrevousX) == Math.round(nCurrentX)) {
						if(i==nStartPoint) {
							nY1 = nNextY;
							nPrevousX = nCurrentX;
						}else {
							float nPrevious = Math.max(nNextY, nY1);
							nNextY = py*(m_objChartGenerator.getValue(vDataVector.elementAt(i)[nBar1],zeroPoint,  nDataScaleType, nGlobalMin, nGlobalMax, 
									isCheckLTPOnly, nNewIndicatorMax, nNewIndicatorMin,yAxisData) - nMainGlobalMin);
							nY2 = py*(m_objChartGenerator.getValue(vDataVector.elementAt(i)[nBar2],zeroPoint,  nDataScaleType, nGlobalMin, nGlobalMax, 
									isCheckLTPOnly, nNewIndicatorMax, nNewIndicatorMin,yAxisData) - nMainGlobalMin);
							nY1 = Math.max(nPrevious, nNextY);
							nCurrentX += px;
						}
						continue;
					}
					// Percent scale: 110 against a base of 100 maps to 10 before the scale minimum
					// is subtracted and the result multiplied by py.
					if (m_objPlotter.m_nDataScaleType == 1) {
						nY1 = py*(getvalueTemp(vDataVector.elementAt(i)[nBar1],nMainPrevClosePrice) - nMainGlobalMin);
						if(i < (vDataVector.size() -1)){
							nNextY = py*(getvalueTemp(vDataVector.elementAt(i+1)[nBar1],nMainPrevClosePrice) - nMainGlobalMin);
						}
						if(i < (vDataVector.size() -1)){
							nNextY2 = py*(getvalueTemp(vDataVector.elementAt(i+1)[nBar2],nMainPrevClosePrice) - nMainGlobalMin);
						}
						if(vDataVector.elementAt(i)[nBar2]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
							nY2 = py*(getvalueTemp(vDataVector.elementAt(i)[nBar2],nMainPrevClosePrice) - nMainGlobalMin);
						}
					}else {
						nY1 = py*(m_objChartGenerator.getValue(vDataVector.elementAt(i)[nBar1],
								zeroPoint,nDataScaleType, nGlobalMin, nGlobalMax, 
								isCheckLTPOnly, nNewIndicatorMax, nNewIndicatorMin,yAxisData) - nMainGlobalMin);
						if(i < (vDataVector.size() -1)){
							nNextY = py*(m_objChartGenerator.getValue(vDataVector.elementAt(i+1)[nBar1],zeroPoint,nDataScaleType, nGlobalMin, nGlobalMax, 
									isCheckLTPOnly, nNewIndicatorMax, nNewIndicatorMin,yAxisData) - nMainGlobalMin);
						}
						if(i < (vDataVector.size() -1)){
							nNextY2 = py*(m_objChartGenerator.getValue(vDataVector.elementAt(i+1)[nBar2],zeroPoint,nDataScaleType, nGlobalMin, nGlobalMax, 
									isCheckLTPOnly, nNewIndicatorMax, nNewIndicatorMin,yAxisData) - nMainGlobalMin);
						}
						if(i < (vDataVector.size() -1)){
							nY2 = py*(m_objChartGenerator.getValue(vDataVector.elementAt(i)[nBar2],zeroPoint,nDataScaleType, nGlobalMin, nGlobalMax, 
									isCheckLTPOnly, nNewIndicatorMax, nNewIndicatorMin,yAxisData) - nMainGlobalMin);
						}
					}
					g2d.setColor(fillColor);
					nXPoints[0] = Math.round(nPrevousX);
					nXPoints[1] = Math.round(nCurrentX);
					nXPoints[2] = Math.round(nCurrentX);
					nXPoints[3] = Math.round(nPrevousX);
					// Scale type 3 uses the mapped values directly as screen y; other types
					// subtract them from the panel height because screen y grows downward.
					if (m_objPlotter.m_nDataScaleType==3) {
						nYPoints[0] = Math.round(nNextY);
						nYPoints[1] = Math.round(nY1);
					}else {
						nYPoints[0] = nDrawingPanelHeight - Math.round(nY1);
						nYPoints[1] = nDrawingPanelHeight - Math.round(nNextY);
					}
					if (m_objPlotter.m_nDataScaleType==3) {
						nYPoints[2] = Math.round(nY2);
						nYPoints[3] = Math.round(nNextY2);
					}else {
						nYPoints[2] = nDrawingPanelHeight - Math.round(nNextY2);
						nYPoints[3] = nDrawingPanelHeight - Math.round(nY2);
					}
					g2d.setColor(fillColor);
					g2d.fillPolygon(new Polygon(nXPoints,nYPoints,4));
					nPrevousX = nCurrentX;
					nCurrentX += px;
				}
				return;
			}
			// Bars at least one pixel wide: the same leading skip, after which the first polygon
			// spans from nX - px to nX. Example with px 10 and the first valid bar at index 0: x
			// starts at 5, so the polygon runs from 5 to 15.
			for(int i=nStartIndex; i<vDataVector.size(); i++){
				float fPrice =vDataVector.elementAt(i)[nBar1];
				float closePrice =vDataVector.elementAt(i)[nBar2];
				nX = nX+px;	
				nPrevX = nX+px;
				if (fPrice!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE && closePrice!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
					nStartPoint =i;
					break;
				}
			}
			float nPrevousX = nX - px;
			float nCurrentX = nPrevX - px;
			float zeroPoint =0;
			if(isCheckLTPOnly && (m_objPlotter.m_objIndicatorObject instanceof LTPChart)){
				zeroPoint = m_objMainFrameClass.getBaseValue();
			}else if(m_objMainFrameClass.m_nChartType==ChartConstants.PERFORMANCECHARTTYPE){
				int myStartPoint = 0;
				for(int in =0;in<vDataVector.size();in++){
					if(vDataVector.elementAt(in)[nBar1]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
						myStartPoint=in;
						break;
					}
				}
				zeroPoint = vDataVector.elementAt(myStartPoint)[nBar1];
			}else{
				zeroPoint = vDataVector.elementAt(nStartPoint)[nBar1];
			}
			// The loop stops at nEndIndex - 2 because each polygon also reads bar i+1; the checks
			// against the last row keep those i+1 reads inside the data when nEndIndex exceeds its
			// size.
			for(int i=nStartPoint; i<nEndIndex-1; i++){
				if (m_objPlotter.m_nDataScaleType == 1) {
					nY1 = py*(getvalueTemp(vDataVector.elementAt(i)[nBar1],nMainPrevClosePrice) - nMainGlobalMin);
					if(i < (vDataVector.size() -1)){
						nNextY = py*(getvalueTemp(vDataVector.elementAt(i+1)[nBar1],nMainPrevClosePrice) - nMainGlobalMin);
					}
					if(i < (vDataVector.size() -1)){
						nNextY2 = py*(getvalueTemp(vDataVector.elementAt(i+1)[nBar2],nMainPrevClosePrice) - nMainGlobalMin);
					}
					if(vDataVector.elementAt(i)[nBar2]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
						nY2 = py*(getvalueTemp(vDataVector.elementAt(i)[nBar2],nMainPrevClosePrice) - nMainGlobalMin);
					}
				}else {
					nY1 = py*(m_objChartGenerator.getValue(vDataVector.elementAt(i)[nBar1],
							zeroPoint,nDataScaleType, nGlobalMin, nGlobalMax, 
							isCheckLTPOnly, nNewIndicatorMax, nNewIndicatorMin,yAxisData) - nMainGlobalMin);
					if(i < (vDataVector.size() -1)){
						nNextY = py*(m_objChartGenerator.getValue(vDataVector.elementAt(i+1)[nBar1],zeroPoint,nDataScaleType, nGlobalMin, nGlobalMax, 
								isCheckLTPOnly, nNewIndicatorMax, nNewIndicatorMin,yAxisData) - nMainGlobalMin);
					}
					if(i < (vDataVector.size() -1)){
						nNextY2 = py*(m_objChartGenerator.getValue(vDataVector.elementAt(i+1)[nBar2],zeroPoint,nDataScaleType, nGlobalMin, nGlobalMax, 
								isCheckLTPOnly, nNewIndicatorMax, nNewIndicatorMin,yAxisData) - nMainGlobalMin);
					}
					if(vDataVector.elementAt(i)[nBar2]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
						nY2 = py*(m_objChartGenerator.getValue(vDataVector.elementAt(i)[nBar2],zeroPoint,nDataScaleType, nGlobalMin, nGlobalMax, 
								isCheckLTPOnly, nNewIndicatorMax, nNewIndicatorMin,yAxisData) - nMainGlobalMin);
					}
				}
				g2d.setColor(fillColor);
				nXPoints[0] = Math.round(nPrevousX);
				nXPoints[1] = Math.round(nCurrentX);
				nXPoints[2] = Math.round(nCurrentX);
				nXPoints[3] = Math.round(nPrevousX);
				// Type 3 lists the corners as nY2, nNextY2, nNextY, nY1 without flipping; every
				// other scale flips each value against the panel height.
				if (m_objPlotter.m_nDataScaleType==3) {
					nYPoints[0] = Math.round(nY2);
					nYPoints[1] = Math.round(nNextY2);
					nYPoints[2] = Math.round(nNextY);
					nYPoints[3] = Math.round(nY1);
				}else {
					nYPoints[0] = nDrawingPanelHeight - Math.round(nY1);
					nYPoints[1] = nDrawingPanelHeight - Math.round(nNextY);
					nYPoints[2] = nDrawingPanelHeight - Math.round(nNextY2);
					nYPoints[3] = nDrawingPanelHeight - Math.round(nY2);	
				}
				g2d.setColor(fillColor);
				g2d.fillPolygon(new Polygon(nXPoints,nYPoints,4));
				nPrevousX = nCurrentX;
				nCurrentX += px;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	/**
	 * Percent change from prevPeice: (clsPrice - base) · 100 / |base|, so 95 against 100 gives -5.
	 * A base of 0 yields an infinite or NaN float rather than an exception.
	 */
	private float getvalueTemp(float clsPrice, float prevPeice) {
		return (clsPrice - prevPeice)*100/Math.abs(prevPeice);
	}
	
}//class
