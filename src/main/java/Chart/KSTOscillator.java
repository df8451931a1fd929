/*
 * Computes and draws a KST-style oscillator. For each bar it takes four rates of change of a
 * price, each over its own look-back (m_nLTPFirstBar1..4), and smooths each with one of eight
 * averaging kinds chosen by m_nKSTOscillatorType. It then adds them, weighted by
 * m_nWeightageOne..Four, into one value per bar stored in m_objKSTOscVector. When
 * m_nStudyORIndicator is 1 the oscillator owns a plotter and reads Tick objects; when it is 0 it
 * is laid over another plotter and reads float[] rows, so most computations exist once for each
 * input form. computeCoordinates rebuilds the whole series and leaves running sums and previous
 * averages in fields, which computeLastTick uses to append or replace only the newest bar.
 * Settings come from properties in the constructor, from a '|'-separated template in
 * loadTemplateObject, and from config-frame callbacks such as setPeriod and setMethodType, which
 * force a full recompute.
 */
package Chart;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.StringTokenizer;
/**
 * One object answers drawing, computing, saving, menu events and config-frame callbacks, so every
 * field below is shared by all of those paths and a change made through one path is seen by the
 * others.
 */
class KSTOscillator implements Indicator,ActionListener,GeneralConfigFrameInterface,StudyOrIndicator{
	/**
	 * Colours handed to ChartGenerator for rising and falling segments. They are read from
	 * properties keyed by toString(), replaced by setColor and loadTemplateObject, and reported
	 * back through getIndicatorsColor.
	 */
	private Color m_objUpTrendColor,m_objDownTrendColor;
	/**
	 * Line width. After any change to it or to m_objDashPattern, m_objLineStyle must be rebuilt,
	 * as setWidthAndStyle, setIndicatorStroke and loadTemplateObject do, because the stroke keeps
	 * the values it was built with.
	 */
	private float m_nLineWidth;
	private BasicStroke m_objLineStyle;
	/**
	 * Two-entry dash pattern, on length then off length. saveConfigurationString, setCheckFlag and
	 * getComponentsList read indexes 0 and 1, so any array put here must have at least two
	 * entries.
	 */
	private float[] m_objDashPattern;

	/**
	 * Plotter this object draws into. Only showPopMenu and setGeneralConfigPanel set it, while
	 * draw, valueAt, saveConfigurationString, setPeriod, setColor and setMethodType all
	 * dereference it, so one of those two setters has to run before any of them.
	 */
	private Plotter m_objPlotter;
	/**
	 * m_nKSTOscillatorPeriod starts from the Period property, but getPeriod overwrites it with the
	 * shortest of the four periods. m_nKSTOscillatorType selects the smoothing: 0 to 7 in the
	 * order getComponentsList lists them, with any other value falling back to the simple average.
	 */
	private int m_nKSTOscillatorPeriod,m_nKSTOscillatorType;
	/**
	 * Only one of the two menus is created, depending on the frame's
	 * m_bCheckIfWebForSwingComponents flag; showPopMenu tests the first for null to tell which one
	 * to show.
	 */
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private TGraph m_objMainFrameClass;
	/**
	 * Result series: one single-value float array per input bar, holding the empty marker for bars
	 * that have no value yet. Most computations assign a new Vector here rather than clearing in
	 * place, so a reference taken earlier through getIndicatorVector keeps pointing at the old
	 * series.
	 */
	private Vector m_objKSTOscVector  = new Vector(0);
	/**
	 * First stage of the triangular average. It is kept between calls because computeLastTick type
	 * 4 reads the value leaving its window and appends one entry to it for each new bar.
	 */
	private Vector m_objTriangularFirstMovingAverageVector  = new Vector(0);
	private ChartGenerator m_objChartGenerator;
	/**
	 * Never set to false in this class, so every computation that tests it discards the previous
	 * result vector and starts a new one.
	 */
	private boolean m_bSaveVector=true;
	/**
	 * Five slots, of which getIndicatorsColor fills only the first two with the trend colours; it
	 * returns the same array object each time.
	 */
	private Color []m_objColor = new Color[5];
	private int m_nChartTemplateType;
	/**
	 * Set to 1 in the constructor and passed unchanged to ChartGenerator on every draw.
	 */
	private int m_nYAxisData;
	/**
	 * Mirror of the SetDefault property. getComponentsList reads it again from the properties, and
	 * setCheckFlag writes it back together with the other settings.
	 */
	private boolean m_bDefaultValues;
	/**
	 *  Variable to store whether the coordinates are to be recomputed or not.
	 */
	protected boolean m_bSetCalcPeriod=true;
	/**
	 * Name given in the laid-over mode. getCount parses the number that follows the toString()
	 * prefix, and getIndicatorName returns this name in that mode.
	 */
	private String m_strIndicatorName = "";
	/**
	 * Point size for point charts. setMethodType case 9 stores 2*index+2, so index 0 gives 2 and
	 * index 3 gives 8.
	 */
	private int m_nPointChartSize;

	/**
	 * Smoothing lengths and weights of the four components. The oscillator value of a bar is
	 * weight one times average one plus the same for the other three. With the default weights 1,
	 * 2, 3, 4 and averages 0.5, 1.0, 1.5 and 2.0 the value is 0.5 + 2 + 4.5 + 8 = 15.
	 */
	private int m_nPeriodOne,m_nWeightageOne,m_nPeriodTwo,m_nWeightageTwo,m_nPeriodThree,m_nWeightageThree,m_nPeriodFour,m_nWeightageFour;
	/**
	 *  Variable stores which OHLC column index to be used for calculations
	 */
	protected int m_nOHLCIndex;
	/**
	 * Rate-of-change look-backs. The rate at bar i compares price i with price i - n + 1, giving
	 * (p[i]/p[i-n+1] - 1) * 100. With the default 10, bar 19 is compared with bar 10, nine bars
	 * earlier; a price of 110 against 100 gives 10.
	 */
	private int m_nLTPFirstBar1,m_nLTPFirstBar2,m_nLTPFirstBar3,m_nLTPFirstBar4;
	/**
	 * Chart type to restore when the current one is the invisible type;
	 * getPreviousChartTemplateType returns it only in that case.
	 */
	private int m_nPrevChartTemplateType;

	/**
	 * 1 when this object owns a plotter and reads Tick lists, 0 when it is laid over another
	 * plotter and reads float[] rows. The no-argument constructor sets 0. The value decides
	 * toString, the save format, the drawing bounds and which computation family runs.
	 */
	int m_nStudyORIndicator = 1;
	//ADAPTIVE MOVING VARIABLES
	private int m_nFastSCPeriod,m_nSlowSCPeriod;

	/**
	 * Amount the latest bar added to each of the four running sums. computeLastTick subtracts
	 * these to undo a bar before computing it again.
	 */
	private float m_nDiffLastLTPSum  = 0;
	private float m_nDiffLastLTPSum1 = 0;
	private float m_nDiffLastLTPSum2 = 0;
	private float m_nDiffLastLTPSum3 = 0;
	/**
	 * Running window sums of the four rate series used by the simple average. The triangular
	 * computation copies m_nLastLTPSum out after each of its two passes because both passes
	 * overwrite it.
	 */
	private float m_nLastLTPSum      = 0;
	private float m_nLastLTPSum1     = 0;
	private float m_nLastLTPSum2     = 0;
	private float m_nLastLTPSum3     = 0;	
	/**
	 * Previous exponential average of each component. The exponential computations leave their
	 * last values here so computeLastTick can continue from them with one more step.
	 */
	private float m_nFirstMV         = 0;
	private float m_nFirstMV1        = 0;
	private float m_nFirstMV2        = 0;
	private float m_nFirstMV3        = 0;	
	/**
	 * Oscillator range, set through setIndicatorMaxMinValue and passed to ChartGenerator when
	 * drawing in the laid-over mode.
	 */
	private float m_nKSTMax = 0;
	private float m_nKSTMin = 0;
	/**
	 * Weighted-average divisors N*(N+1)/2 for each period, e.g. 55 for N = 10. Only the weighted
	 * full computations set them, so computeLastTick type 2 needs one of those computations to
	 * have run first.
	 */
	private float m_nDenometer;
	private float m_nDenometer1;
	private float m_nDenometer2;
	private float m_nDenometer3;
	/**
	 * Exponential values from before the latest step. computeLastTick restores m_nFirstMV..3 from
	 * these when the newest bar is replaced instead of added.
	 */
	private float m_nDiffFirstMV;
	private float m_nDiffFirstMV1;
	private float m_nDiffFirstMV2;
	private float m_nDiffFirstMV3;

	/**
	 * Last weighted Wilder total. The Diff fields hold, for each component, the smoothed value
	 * from before the newest bar, which computeLastTick type 3 advances or reuses.
	 */
	private float m_nWilderMovingAverage;
	private float m_nWilderMovingAverageDiff;
	private float m_nWilderMovingAverageDiff1;
	private float m_nWilderMovingAverageDiff2;
	private float m_nWilderMovingAverageDiff3;

	/**
	 * Running sums of the two triangular passes and the amounts last added to them.
	 * computeLastTick type 4 uses them to roll a bar back and to extend both windows by one bar.
	 */
	private float m_nTriangularMAFirstLastLTPSum = 0;
	private float m_nDiffTriangularMAFirstLastLTPSum = 0;	
	private float m_nTriangularMASecondLastLTPSum = 0;
	private float m_nDiffTriangularMASecondLastLTPSum = 0;		
	/**
	 * Price range set through setLTPMin and setLTPMax. draw uses it as the bounds in the laid-over
	 * mode when the highlight flag is not 0.
	 */
	private float m_nLTPMin;
	private float m_nLTPMax;
	
	/**
	 * Leaves every setting at its field default and attaches no frame. Periods and weights stay 0
	 * and no ChartGenerator exists until loadTemplateObject fills them in.
	 */
	public KSTOscillator(){
		//constructor for StudyOrIndicator interface
		m_nStudyORIndicator = 0;
	}
	
	/**
	 * Loads every setting from the frame's properties. toString() depends on m_nStudyORIndicator,
	 * so that field is set before any key is built; as a result the two modes read their display
	 * settings under different prefixes.
	 */
	public KSTOscillator(TGraph objMainFrameClass,Integer nChartType){
		m_objMainFrameClass = objMainFrameClass;
		m_objMainFrameClass.loadProperties();
		m_nStudyORIndicator = nChartType;
		// Replaced a few lines below by the Chart Type property, which defaults to 1.
		m_nChartTemplateType = ChartConstants.LINE_CHART;
		
		// Missing colour keys fall back to the plotter's default up and down colours, passed as
		// their string forms.
		m_objUpTrendColor    = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties,toString()+"_"+"Uptrend Color",ChartConstants.NEW_PLOTTER_UPTREND_COLOR+"");
		m_objDownTrendColor  = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties,toString()+"_"+"Downtrend Color",ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR+"");
		m_objDashPattern     = new float[2];
		// Dash on and off lengths default to 1.0 each, and the width to 0.7. A BasicStroke with
		// square caps and miter joins is built from them right away.
		m_objDashPattern[0]  = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Dash0",String.valueOf(1.0f))).floatValue();
		m_objDashPattern[1]  = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Dash1",String.valueOf(1.0f))).floatValue();						
		m_nLineWidth         = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Width",String.valueOf(0.7f))).floatValue();
		m_objLineStyle       = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		// Each setting is stored as text and parsed here, so a property that is not a number makes
		// the constructor throw NumberFormatException.
		m_nKSTOscillatorPeriod   = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Period",String.valueOf(10))).intValue();
		m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Chart Type",String.valueOf(1))).intValue();
		m_nKSTOscillatorType     = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Indicator Type",String.valueOf(0))).intValue();
		m_bDefaultValues     = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"SetDefault",String.valueOf(false))).booleanValue();

		
		// The menu's listener is this object, so its commands arrive in actionPerformed.
		createPopUpMenu();		
		m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Point Size",String.valueOf(0))).intValue();

		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		m_nYAxisData        = 1;		
		// The previous chart type, and further down the fast and slow adaptive periods, are read
		// under the MovingAverage prefix rather than this class's own.
		m_nPrevChartTemplateType  = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("MovingAverage"+"_"+"Previous Chart Type",String.valueOf(1))).intValue();
 
		// Look-backs, periods and weights use the fixed KSTOscillator prefix, so both modes share
		// them, unlike the colour and style keys above that use toString().
		m_nLTPFirstBar1 = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("KSTOscillator"+"_"+"PriceBarOne",String.valueOf(10))).intValue();
		m_nLTPFirstBar2 = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("KSTOscillator"+"_"+"PriceBarTwo",String.valueOf(15))).intValue();
		m_nLTPFirstBar3 = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("KSTOscillator"+"_"+"PriceBarThree",String.valueOf(20))).intValue();
		m_nLTPFirstBar4 = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("KSTOscillator"+"_"+"PriceBarFour",String.valueOf(30))).intValue();		
		
		m_nPeriodOne =  Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("KSTOscillator"+"_"+"PeriodOne",String.valueOf(10))).intValue();
		m_nPeriodTwo =  Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("KSTOscillator"+"_"+"PeriodTwo",String.valueOf(10))).intValue();
		m_nPeriodThree =  Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("KSTOscillator"+"_"+"PeriodThree",String.valueOf(10))).intValue();
		m_nPeriodFour =  Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("KSTOscillator"+"_"+"PeriodFour",String.valueOf(15))).intValue();		

		// Default weights rise 1, 2, 3, 4, so the component with the longest default look-back
		// (30) counts four times as much as the first.
		m_nWeightageOne =  Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("KSTOscillator"+"_"+"WeightageOne",String.valueOf(1))).intValue();
		m_nWeightageTwo =  Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("KSTOscillator"+"_"+"WeightageTwo",String.valueOf(2))).intValue();
		m_nWeightageThree =  Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("KSTOscillator"+"_"+"WeightageThree",String.valueOf(3))).intValue();
		m_nWeightageFour =  Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("KSTOscillator"+"_"+"WeightageFour",String.valueOf(4))).intValue();	
		
		// Adaptive Moving Average		
		m_nFastSCPeriod =  Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("MovingAverage"+"_"+"FastSCPeriod",String.valueOf(2))).intValue();
		// These lengths give the adaptive smoothing constants 2/(n+1): 2/3 for 2 and 2/31 for 30.
		m_nSlowSCPeriod  =  Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("MovingAverage"+"_"+"SlowSCPeriod",String.valueOf(30))).intValue();
	}
	/**
	 * Empty. This object decides when to recompute through m_bSetCalcPeriod instead, so setPeriod
	 * and setMethodType calling this on the plotter's list does not change anything here.
	 */
	public void setComputeFlag(boolean bComputeFlag){
		
	}
	/**
	 * Builds a new menu on every call. The AWT or Swing menu is chosen by the frame's flag, and
	 * only the chosen field is replaced.
	 */
	private void createPopUpMenu(){
		if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents){
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("ConfigureKSTOscillator","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,null,"HideShowOnOff",this,m_objMainFrameClass);				
		}else{
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("ConfigureKSTOscillator","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,null,"HideShowOnOff",this,m_objMainFrameClass);
		}
	}
	/**
	 * Bounds used by draw in the laid-over mode.
	 */
	public synchronized void setLTPMin(float nLTPMin){
		m_nLTPMin = nLTPMin;
	}
	public synchronized void setLTPMax(float nLTPMax){
		m_nLTPMax = nLTPMax;
	}
	/**
	 * Returns the stored period without recomputing it. getPeriod, by contrast, first sets it to
	 * the shortest of the four periods.
	 */
	public synchronized int gePeriod(){
		return m_nKSTOscillatorPeriod;
	}
	public synchronized int getType(){
    	return m_nKSTOscillatorType;
    }
	
	/**
	 * Rebuilds the stroke from the current width and dash pattern, then marks the plotter for
	 * repaint. loadTemplateObject calls this last so that the loaded style takes effect.
	 */
	public void setIndicatorStroke(Plotter objPlotter){
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		objPlotter.setCheckRepaint(1);
		objPlotter.repaint();
	}
    /**
     * The two names serve as property-key prefixes and as the label key in valueAt, so changing
     * them changes which stored settings are found.
     */
    public synchronized String toString(){
    	if(m_nStudyORIndicator==1){
    		return "KSTOscillator";
    	}else{
    		return "KSTOscillator[I]";
    	}
    	   	
    } 
    /**
     * Draws the stored series and computes nothing, so m_objKSTOscVector must already be filled.
     * The own-plotter mode scales to the plotter's global range. The laid-over mode also passes
     * the oscillator's own range, m_nKSTMax and m_nKSTMin.
     */
    public synchronized void draw(Graphics objGraphics,Vector objOHLCVector,int nWidth, int nHeight , int nStartIndex , int nEndIndex, int nPeriod,float nPx,float nPy,int nHighlightFlag){
		if(m_nStudyORIndicator==1){
			m_objChartGenerator.generateChart(objGraphics,m_objKSTOscVector,nWidth,nHeight,nStartIndex,nEndIndex,nPx,nPy,m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0, m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,m_nPointChartSize);
		}else{
			// A highlight flag of 0 draws with the delete highlighting colour; otherwise the
			// trend colours and the price range set through setLTPMin and setLTPMax are used.
			if(nHighlightFlag == 0){
				m_objChartGenerator.generateChart(objGraphics,m_objKSTOscVector,nWidth,nHeight,nStartIndex,nEndIndex,nPx,nPy,m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0, m_nChartTemplateType,m_nYAxisData,m_objPlotter,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,false,m_objLineStyle,true,m_nKSTMax,m_nKSTMin,1,m_nPointChartSize);	
			}else{
				m_objChartGenerator.generateChart(objGraphics,m_objKSTOscVector,nWidth,nHeight,nStartIndex,nEndIndex,nPx,nPy,m_nLTPMax,m_nLTPMin,0, m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,true,m_nKSTMax,m_nKSTMin,1,m_nPointChartSize);
			}
			
		}
    }
	
	/**
	 * Full recompute for the own-plotter mode from Tick bars. It first requires more bars than
	 * every period. It then runs the selected computation, unless a result exists,
	 * m_bSetCalcPeriod is false and more than one bar lies beyond the period; in that case the
	 * stored series is kept.
	 */
	public synchronized Vector computeCoordinates(Vector<Tick> objOHLCVector,int nWidth, int nHeight, int nStartIndex , int nEndIndex, int nPeriod,float nPx,float nPy){
		// Example: with periods 10, 10, 10, 15 and 15 bars, the first three checks pass and the
		// fourth clears the series, so nothing is shown until the 16th bar.
		if(objOHLCVector.size() <= m_nPeriodOne){
			m_objKSTOscVector.clear();
			return (Vector)m_objKSTOscVector.clone();
		}else if(objOHLCVector.size() <= m_nPeriodTwo){
			m_objKSTOscVector.clear();
			return (Vector)m_objKSTOscVector.clone();
		}
		else if(objOHLCVector.size() <= m_nPeriodThree){
			m_objKSTOscVector.clear();
			return (Vector)m_objKSTOscVector.clone();
		}
		else if(objOHLCVector.size() <= m_nPeriodFour){
			m_objKSTOscVector.clear();
			return (Vector)m_objKSTOscVector.clone();
		}
		switch(m_nKSTOscillatorType){
			case 0:
				// Reuse test shared by every case. Each computation clears m_bSetCalcPeriod when
				// it finishes, so later calls keep the stored series until something sets the flag
				// true again, as setPeriod and setMethodType do.
				if(!m_bSetCalcPeriod && m_objKSTOscVector.size()!=0 && m_objKSTOscVector!=null && (objOHLCVector.size()-m_nKSTOscillatorPeriod) >1 ){
					// keep the previously computed coordinates
				}else{
				//call simple moving average method
					computeSimpleMovingAverageCoordinates(objOHLCVector,nWidth,nHeight,0,objOHLCVector.size(),nPeriod,nPx,nPy,false);
				}
				break;
			case 1:
				if(!m_bSetCalcPeriod && m_objKSTOscVector.size()!=0 && m_objKSTOscVector!=null && (objOHLCVector.size()-m_nKSTOscillatorPeriod) >1 ){
				}else{
					// This overload is void: the result is read from m_objKSTOscVector after the
					// switch.
					computeExponentionalMovingAverageCoordinates(objOHLCVector,nWidth,nHeight,0,objOHLCVector.size(),nPeriod,nPx,nPy);
				}
				break;
			case 2:
				if(!m_bSetCalcPeriod && m_objKSTOscVector.size()!=0 && m_objKSTOscVector!=null && (objOHLCVector.size()-m_nKSTOscillatorPeriod) >1 ){
				}else{
					computeWeightedMovingAverageCoordinates(objOHLCVector,nWidth,nHeight,0,objOHLCVector.size(),nPeriod,nPx,nPy);
				}
				//call weighted moving average method
				break;
			case 3:
				if(!m_bSetCalcPeriod && m_objKSTOscVector.size()!=0 && m_objKSTOscVector!=null && (objOHLCVector.size()-m_nKSTOscillatorPeriod) >1 ){
				}else{
					// Here the period passed in is the nPeriod of the Wilder computation. It both
					// guards the data size and sets where the smoothing loop starts.
					computeWilderMovingAverageCoordinates(objOHLCVector,nWidth,nHeight,0,objOHLCVector.size(),nPeriod,nPx,nPy);
				}
				//call wilder moving average method
				break;
			case 4:
				if(!m_bSetCalcPeriod && m_objKSTOscVector.size()!=0 && m_objKSTOscVector!=null && (objOHLCVector.size()-m_nKSTOscillatorPeriod) >1 ){
				}else{
					// Builds a simple-average series of a simple-average series, with both lengths
					// derived from the shortest period.
					computeTriangularMovingAverageCoordinates(objOHLCVector,nWidth,nHeight,0,objOHLCVector.size(),nPeriod,nPx,nPy);
				}
				//call triangular moving average method
				break;
			case 5:
				if(!m_bSetCalcPeriod && m_objKSTOscVector.size()!=0 && m_objKSTOscVector!=null && (objOHLCVector.size()-m_nKSTOscillatorPeriod) >1 ){
				}else{
					// The period arrives as p_nTotPoints, which only guards against too little
					// data.
					computeAdaptiveMovingAverageCoordinates(objOHLCVector,nWidth,nHeight,0,objOHLCVector.size(),nPeriod,nPx,nPy);
				}
				//call adaptive moving average method
				break;
			case 6:
				if(!m_bSetCalcPeriod && m_objKSTOscVector.size()!=0 && m_objKSTOscVector!=null && (objOHLCVector.size()-m_nKSTOscillatorPeriod) >1 ){
				}else{
					// The period arrives as p_nTotPoints, which only guards against too little
					// data.
					computeModifiedMovingAverageCoordinates(objOHLCVector,nWidth,nHeight,0,objOHLCVector.size(),nPeriod,nPx,nPy);
				}
				//call modified moving average method
				break;
			case 7:
				if(!m_bSetCalcPeriod && m_objKSTOscVector.size()!=0 && m_objKSTOscVector!=null && (objOHLCVector.size()-m_nKSTOscillatorPeriod) >1 ){
				}else{
					// The period arrives as nBottom, which only guards against too little data.
					computePivotPointMovingAverageCoordinates(objOHLCVector,nWidth,nHeight,0,objOHLCVector.size(),nPeriod,nPx,nPy);
				}
				//call pivot point moving average method
				break;	
			default:
				if(!m_bSetCalcPeriod && m_objKSTOscVector.size()!=0 && m_objKSTOscVector!=null && (objOHLCVector.size()-m_nKSTOscillatorPeriod) >1 ){
				}else{
					// Any type outside 0 to 7 is computed as the simple average.
					computeSimpleMovingAverageCoordinates(objOHLCVector,nWidth,nHeight,0,objOHLCVector.size(),nPeriod,nPx,nPy,false);
				}
				//call simple moving averages
		}
		// Returns the live field, not a copy, unlike the early returns above, which hand out
		// clones of the emptied series.
		return m_objKSTOscVector;    
	}
	/**
	 * Creates the menu again on every call, attaches the AWT menu to the plotter once, and records
	 * the plotter, which later callbacks such as setPeriod need.
	 */
	public void showPopMenu(MouseEvent objMouseEvent,Plotter objPlotter){
		createPopUpMenu();
		if(m_objPopupMenu!=null){
			// An AWT PopupMenu must be added to a component before it can be shown there, so it is
			// added only when it has no parent yet.
			if(null == m_objPopupMenu.getParent()){
				objPlotter.add(m_objPopupMenu);
			}
			m_objPopupMenu.show(objPlotter,objMouseEvent.getX(),objMouseEvent.getY());
		}else{
			m_objJPopupMenu.show(objPlotter,objMouseEvent.getX(),objMouseEvent.getY());				
		}
		// The plotter is recorded here, so any later menu command that reaches actionPerformed
		// sees it.
		m_objPlotter = objPlotter;

	}
	/**
	 * The configure command opens the config frame first. Every command, including that one, then
	 * goes through setPopUpAction.
	 */
	public void actionPerformed(ActionEvent objActionEvent){

		if (objActionEvent.getActionCommand().equals("ConfigureKSTOscillator")){
			GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);
		}
		GeneralMethods.setPopUpAction("ConfigureKSTOscillator",m_objMainFrameClass,m_objPlotter,this,objActionEvent);
	}	
	// Begin - Indicators Methods
	
	public synchronized int getPeriod() {
		// Sorts the four periods and keeps the smallest; e.g. 10, 10, 10, 15 gives 10. The result
		// also replaces m_nKSTOscillatorPeriod, so calling this getter changes what gePeriod,
		// valueAt and getPeriodArray report.
		List<Integer> objPeriods = new ArrayList<Integer>();
		objPeriods.add(m_nPeriodOne);
		objPeriods.add(m_nPeriodTwo);
		objPeriods.add(m_nPeriodThree);
		objPeriods.add(m_nPeriodFour);
		Collections.sort(objPeriods);
		m_nKSTOscillatorPeriod = objPeriods.get(0);
		return (m_nKSTOscillatorPeriod);
	}
	public String valueAt(int nIndex,int nStartIndex,int nVisibleCount){
		// Only nIndex is range checked; the element read is at nStartIndex plus nIndex, so a
		// positive nStartIndex can still index past the end of the vector.
		if(nIndex < 0 || nIndex > m_objKSTOscVector.size()-1)
			return "";
		float nKSTOscMovingAverageYcoord[] = (float[])m_objKSTOscVector.get(nStartIndex+nIndex);
		// The label is the localised name, the stored period in brackets and the value formatted
		// by the plotter, e.g. name[10]:12.5. It needs m_objPlotter to be set.
		return m_objMainFrameClass.getStringToCorrespondingKey(toString())+"["+m_nKSTOscillatorPeriod+"]"+":"+m_objPlotter.m_objNumberFormat.format(nKSTOscMovingAverageYcoord[0]);		
	}
	/**
	 * Returns null; this object offers no per-bar array.
	 */
	public String[] getArray(int nIndex){		  
	    return null;
	}
	// End - Indicators Methods


    @Override
    public synchronized void computeCoordinates(Graphics g, Vector data, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nKSTOscillatorPeriod, float nPx, float nPy, int nType, Vector<Tick> vTick) {

        // Only the laid-over mode computes here. In the own-plotter mode this overload does
        // nothing, and the Tick overload above does the work.
        if (m_nStudyORIndicator == 0) {

            // Same length checks as the Tick overload: with no more bars than any one period the
            // series is emptied.
            if (data.size() <= m_nPeriodOne) {
                m_objKSTOscVector.clear();
                return;
            }

            if (data.size() <= m_nPeriodTwo) {
                m_objKSTOscVector.clear();
                return;
            }

            if (data.size() <= m_nPeriodThree) {
                m_objKSTOscVector.clear();
                return;
            }

            if (data.size() <= m_nPeriodFour) {
                m_objKSTOscVector.clear();
                return;
            }

            switch (m_nKSTOscillatorType) {
                case 0:
                    // A break inside the case leaves the switch without recomputing, keeping the
                    // stored series when the reuse test holds.
                    if (!m_bSetCalcPeriod && m_objKSTOscVector.size() != 0 && m_objKSTOscVector != null && data.size() - m_nKSTOscillatorPeriod > 1) {
                        break;
                    }
                    // The period arrives as nEndX. finalUse false makes the simple computation use
                    // the shortest period to place its first value.
                    computeSimpleMovingAverageCoordinates(g, data, nWidth, nHeight, 0, data.size(), nKSTOscillatorPeriod, nPx, nPy, false);
                    break;
                case 1:
                    if (!m_bSetCalcPeriod && m_objKSTOscVector.size() != 0 && m_objKSTOscVector != null && data.size() - m_nKSTOscillatorPeriod > 1) {
                        break;
                    }
                    // The period is passed twice; in this overload nEndX decides whether the
                    // result vector is replaced.
                    computeExponentionalMovingAverageCoordinates(g, data, nWidth, nHeight, 0, data.size(), nKSTOscillatorPeriod, nPx, nPy, nKSTOscillatorPeriod);
                    break;
                case 2:
                    if (!m_bSetCalcPeriod && m_objKSTOscVector.size() != 0 && m_objKSTOscVector != null && data.size() - m_nKSTOscillatorPeriod > 1) {
                        break;
                    }
                    // The period arrives as in_nCollapseFactor, which serves as the minimum data
                    // size.
                    computeWeightedMovingAverageCoordinates(g, data, nWidth, nHeight, 0, data.size(), nKSTOscillatorPeriod, nPx, nPy);
                    break;
                case 3:
                    if (!m_bSetCalcPeriod && m_objKSTOscVector.size() != 0 && m_objKSTOscVector != null && data.size() - m_nKSTOscillatorPeriod > 1) {
                        break;
                    }
                    // nPeriod also sets where the smoothing loop begins: at the first valid row
                    // plus nPeriod - 1.
                    computeWilderMovingAverageCoordinates(g, data, nWidth, nHeight, 0, data.size(), nKSTOscillatorPeriod, nPx, nPy);
                    break;
                case 4:
                    if (!m_bSetCalcPeriod && m_objKSTOscVector.size() != 0 && m_objKSTOscVector != null && data.size() - m_nKSTOscillatorPeriod > 1) {
                        break;
                    }
                    // Two simple passes with lengths derived from the shortest period; the period
                    // passed here only guards the data size.
                    computeTriangularMovingAverageCoordinates(g, data, nWidth, nHeight, 0, data.size(), nKSTOscillatorPeriod, nPx, nPy);
                    break;
                case 5:
                    if (!m_bSetCalcPeriod && m_objKSTOscVector.size() != 0 && m_objKSTOscVector != null && data.size() - m_nKSTOscillatorPeriod > 1) {
                        break;
                    }
                    // The period arrives as _nFirstIndex and only guards the data size.
                    computeAdaptiveMovingAverageCoordinates(g, data, nWidth, nHeight, 0, data.size(), nKSTOscillatorPeriod, nPx, nPy);
                    break;
                case 6:
                    if (!m_bSetCalcPeriod && m_objKSTOscVector.size() != 0 && m_objKSTOscVector != null && data.size() - m_nKSTOscillatorPeriod > 1) {
                        break;
                    }
                    computeModifiedMovingAverageCoordinates(g, data, nWidth, nHeight, 0, data.size(), nKSTOscillatorPeriod, nPx, nPy);
                    break;
                case 7:
                    if (!m_bSetCalcPeriod && m_objKSTOscVector.size() != 0 && m_objKSTOscVector != null && data.size() - m_nKSTOscillatorPeriod > 1) {
                        break;
                    }
                    // The period arrives as in_nCollapseFactor and only guards the data size.
                    computePivotPointMovingAverageCoordinates(g, data, nWidth, nHeight, 0, data.size(), nKSTOscillatorPeriod, nPx, nPy);
                    break;
                default:
                    if (!m_bSetCalcPeriod && m_objKSTOscVector.size() != 0 && m_objKSTOscVector != null && data.size() - m_nKSTOscillatorPeriod > 1) {
                        break;
                    }
                    computeSimpleMovingAverageCoordinates(g, data, nWidth, nHeight, 0, data.size(), nKSTOscillatorPeriod, nPx, nPy, false);
                    break;
            }
        }
    }

    @Override
    public String saveConfigurationString() {
        // Writes the settings as '|'-separated text in the fixed order loadTemplateObject reads
        // back: width, dash on, dash off, two colours, chart type, height ratio, hide flag,
        // previous chart type, mode, type, point size, then four look-backs, four weights and four
        // periods.
        String strConfig = "";
        String strLineWidth = String.valueOf(m_nLineWidth);
        String strDashOn = String.valueOf(m_objDashPattern[0]);
        String strDashOff = String.valueOf(m_objDashPattern[1]);
        String strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String strChartTemplateType = String.valueOf(m_nChartTemplateType);
        // Height ratio is the plotter's share of the centre panel's height in percent; e.g. 150 of
        // 600 pixels gives 25.0. loadTemplateObject passes it to addPlotter.
        String strHeightRatio = String.valueOf((float) (m_objPlotter.getHeight()) / (float) (m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100);
        String strltpFirstBar1 = String.valueOf(m_nLTPFirstBar1);
        String strltpFirstBar2 = String.valueOf(m_nLTPFirstBar2);
        String strltpFirstBar3 = String.valueOf(m_nLTPFirstBar3);
        String strltpFirstBar4 = String.valueOf(m_nLTPFirstBar4);
        String strWeightageOne = String.valueOf(m_nWeightageOne);
        String strWeightageTwo = String.valueOf(m_nWeightageTwo);
        String strWeightageThree = String.valueOf(m_nWeightageThree);
        String strWeightageFour = String.valueOf(m_nWeightageFour);
        String strPeriodOne = String.valueOf(m_nPeriodOne);
        String strPeriodTwo = String.valueOf(m_nPeriodTwo);
        String strPeriodThree = String.valueOf(m_nPeriodThree);
        String strPeriodFour = String.valueOf(m_nPeriodFour);

        // The own-plotter form starts with '@#' and the class name, the laid-over form with '#', a
        // 1 and the class name; the fields after that are the same in both.
        if (m_nStudyORIndicator == 1) {
            strConfig = "@#|" + this.getClass().getName() + "|" + strLineWidth + "|" + strDashOn + "|" + strDashOff + "|" + strUpTrendColor + "|" + strDownTrendColor + "|" + strChartTemplateType + "|" + strHeightRatio + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPrevChartTemplateType + "|" + m_nStudyORIndicator + "|" + m_nKSTOscillatorType + "|" + m_nPointChartSize + "|" + strltpFirstBar1 + "|" + strltpFirstBar2 + "|" + strltpFirstBar3 + "|" + strltpFirstBar4 + "|" + strWeightageOne + "|" + strWeightageTwo + "|" + strWeightageThree + "|" + strWeightageFour + "|" + strPeriodOne + "|" + strPeriodTwo + "|" + strPeriodThree + "|" + strPeriodFour;
        } else {
            strConfig = "#|" + String.valueOf(1) + "|" + this.getClass().getName() + "|" + strLineWidth + "|" + strDashOn + "|" + strDashOff + "|" + strUpTrendColor + "|" + strDownTrendColor + "|" + strChartTemplateType + "|" + strHeightRatio + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPrevChartTemplateType + "|" + m_nStudyORIndicator + "|" + m_nKSTOscillatorType + "|" + m_nPointChartSize + "|" + strltpFirstBar1 + "|" + strltpFirstBar2 + "|" + strltpFirstBar3 + "|" + strltpFirstBar4 + "|" + strWeightageOne + "|" + strWeightageTwo + "|" + strWeightageThree + "|" + strWeightageFour + "|" + strPeriodOne + "|" + strPeriodTwo + "|" + strPeriodThree + "|" + strPeriodFour;
        }
        return strConfig;
    }

    @Override
    public void loadTemplateObject(String strKSTOscillatorConfig, TGraph objMainFrameClass) {
        // Rebuilds the object from a saved string whose fields follow the order
        // saveConfigurationString writes them in.
        m_objMainFrameClass = objMainFrameClass;
        String strLTP = strKSTOscillatorConfig;
        String strWithoutRawData = "";
        String strWithRawData = "";
        StringTokenizer objTemplateTokens;
        StringTokenizer objIndicatorTokens;

        // Own-plotter mode: the text before the first '#' is a flag, where "true" lets tools load.
        // The next '#' part holds this indicator's fields, and any further '#' parts describe
        // tools and indicators for the new plotter.
        if (m_nStudyORIndicator == 1) {
            objTemplateTokens = new StringTokenizer(strLTP, "#");
            strWithoutRawData = objTemplateTokens.nextToken();
            strWithRawData = objTemplateTokens.nextToken();
            objIndicatorTokens = new StringTokenizer(strWithRawData, "|");
            // Skips the class name at the start of the indicator part.
            objIndicatorTokens.nextToken();
        } else {
            // Laid-over mode: the first two '|' fields are set aside and the rest are read from
            // the same tokenizer. A new ChartGenerator is made here because the no-argument
            // constructor never creates one.
            objTemplateTokens = new StringTokenizer(strLTP, "|");
            strWithoutRawData = objTemplateTokens.nextToken();
            strWithRawData = objTemplateTokens.nextToken();
            objIndicatorTokens = objTemplateTokens;
            m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        }
        // Float.parseFloat throws on a malformed field, so a damaged string stops loading
        // part-way, with earlier fields already changed.
        m_nLineWidth = Float.parseFloat(objIndicatorTokens.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(objIndicatorTokens.nextToken());
        m_objDashPattern[1] = Float.parseFloat(objIndicatorTokens.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        String strUpTrendColor = objIndicatorTokens.nextToken();
        String strDownTrendColor = objIndicatorTokens.nextToken();
        m_nChartTemplateType = Integer.parseInt(objIndicatorTokens.nextToken());
        float fHeightRatio = Float.parseFloat(objIndicatorTokens.nextToken());
        String strHideUnhideIndicatorOnOff = objIndicatorTokens.nextToken();
        // The next four fields are optional and override the current values when present. A stored
        // mode replaces m_nStudyORIndicator before the checks below use it.
        if (objIndicatorTokens.hasMoreTokens()) {
            m_nPrevChartTemplateType = Integer.parseInt(objIndicatorTokens.nextToken());
        }
        if (objIndicatorTokens.hasMoreTokens()) {
            m_nStudyORIndicator = Integer.parseInt(objIndicatorTokens.nextToken());
        }
        if (objIndicatorTokens.hasMoreTokens()) {
            m_nKSTOscillatorType = Integer.parseInt(objIndicatorTokens.nextToken());
        }
        if (objIndicatorTokens.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(objIndicatorTokens.nextToken());
        }
        // In the laid-over mode the previous chart type follows the current one, unless the
        // current one is invisible and a previous type is already stored.
        if (m_nStudyORIndicator == 0) {
            if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART || m_nPrevChartTemplateType == 0) {
                m_nPrevChartTemplateType = m_nChartTemplateType;
            }
        }
        // These twelve fields are read without any check, so a string that ends after the optional
        // fields throws NoSuchElementException here.
        m_nLTPFirstBar1 = Integer.parseInt(objIndicatorTokens.nextToken());
        m_nLTPFirstBar2 = Integer.parseInt(objIndicatorTokens.nextToken());
        m_nLTPFirstBar3 = Integer.parseInt(objIndicatorTokens.nextToken());
        m_nLTPFirstBar4 = Integer.parseInt(objIndicatorTokens.nextToken());
        m_nWeightageOne = Integer.parseInt(objIndicatorTokens.nextToken());
        m_nWeightageTwo = Integer.parseInt(objIndicatorTokens.nextToken());
        m_nWeightageThree = Integer.parseInt(objIndicatorTokens.nextToken());
        m_nWeightageFour = Integer.parseInt(objIndicatorTokens.nextToken());
        m_nPeriodOne = Integer.parseInt(objIndicatorTokens.nextToken());
        m_nPeriodTwo = Integer.parseInt(objIndicatorTokens.nextToken());
        m_nPeriodThree = Integer.parseInt(objIndicatorTokens.nextToken());
        m_nPeriodFour = Integer.parseInt(objIndicatorTokens.nextToken());

        // Colours are parsed last, from the strings kept above.
        m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);

        // Own-plotter mode registers this object, adds a plotter sized by the saved height ratio,
        // and takes the newest plotter as its own.
        if (m_nStudyORIndicator == 1) {
            createPopUpMenu();
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
            m_objMainFrameClass.addPlotter(this, fHeightRatio);
            // Takes the last plotter in the frame's list as the one just added for this object.
            Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            objPlotter.setConfigFrame(this);
            objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHideUnhideIndicatorOnOff));
            while (objTemplateTokens.hasMoreTokens()) {
                String strNewToken = objTemplateTokens.nextToken();
                StringTokenizer objNewTokens = new StringTokenizer(strNewToken, "|");
                // A part whose first field is 3 is loaded as a chart tool, and only when the
                // leading flag is "true"; any other value is loaded as an indicator. Both kinds
                // are created by class name from the Chart package.
                if (Integer.parseInt(objNewTokens.nextToken()) == 3) {
                    if (strWithoutRawData.equals("true")) {
                        String strToolName = objNewTokens.nextToken();
                        try {
                            // Class.forName with newInstance needs a no-argument constructor. Any
                            // failure is printed and that part is skipped, so loading carries on
                            // with the remaining parts.
                            Tools objChartTool = (Tools) Class.forName("Chart." + strToolName).newInstance();
                            objChartTool.loadTemplateObject(strNewToken, m_objMainFrameClass);
                            objPlotter.m_objToolsTickListVector.addElement(objChartTool);
                        } catch (Exception objException) {
                            objException.printStackTrace();
                        }
                    }
                } else {
                    String strIndicatorName = objNewTokens.nextToken();
                    try {
                        Indicator objIndicator = (Indicator) Class.forName("Chart." + strIndicatorName).newInstance();
                        objIndicator.loadTemplateObject(strNewToken, m_objMainFrameClass);
                        objPlotter.m_objIndicatorConfigListVector.add(objIndicator);
                        // The indicator just added is read back from the end of the list as a
                        // config interface. Its class name keys a new config entry, which holds a
                        // copy of the list as it stands at this point.
                        GeneralConfigFrameInterface objGeneralizeConfigFrameInterface = (GeneralConfigFrameInterface) objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size() - 1);
                        String strTempIndicatorName = objGeneralizeConfigFrameInterface.getIndicatorClassName();
                        GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                        objGeneralConfigFrameClass.m_objIndicator = objGeneralizeConfigFrameInterface;
                        objGeneralConfigFrameClass.m_objPlotter = objPlotter;
                        objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) objPlotter.m_objIndicatorConfigListVector.clone();
                        objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strTempIndicatorName, objGeneralConfigFrameClass);
                        if (objGeneralizeConfigFrameInterface instanceof Indicator) {
                            ((Indicator) objGeneralizeConfigFrameInterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                        }
                    } catch (Exception objException) {
                        objException.printStackTrace();
                    }
                }
            }
            // Applies the loaded width and dash pattern to the plotter that now holds this object.
            setIndicatorStroke(objPlotter);
        }
    }

    @Override
    public void setGeneralConfigPanel(Plotter objPlotter) {
        // Only records the plotter; later callbacks use it.
        m_objPlotter = objPlotter;
    }

    @Override
    public void setWidthAndStyle(float nLineWidth, float[] dashPattern) {
        // Keeps the caller's array by reference and rebuilds the stroke, then asks the plotter to
        // repaint.
        m_nLineWidth = nLineWidth;
        m_objDashPattern = dashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, dashPattern, 0.0f);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    @Override
    public float getWidth() {
        return m_nLineWidth;
    }

    @Override
    public float[] getDashPattern() {
        // Returns the stored array itself, not a copy.
        return m_objDashPattern;
    }

    @Override
    public void setPeriod(float[] fPeriod, int nPeriodType) {
        // nPeriodType picks one setting: 0 to 3 the look-backs, 4 to 7 the weights, 8 to 11 the
        // periods. These are the same numbers getComponentsList writes for each field. Values are
        // cast to int, so 12.9 becomes 12, and fPeriod must have at least nPeriodType + 1 entries.
        if (nPeriodType == 0) {
            m_nLTPFirstBar1 = (int) fPeriod[0];
        } else if (nPeriodType == 1) {
            m_nLTPFirstBar2 = (int) fPeriod[nPeriodType];
        } else if (nPeriodType == 2) {
            m_nLTPFirstBar3 = (int) fPeriod[nPeriodType];
        } else if (nPeriodType == 3) {
            m_nLTPFirstBar4 = (int) fPeriod[nPeriodType];
        } else if (nPeriodType == 4) {
            m_nWeightageOne = (int) fPeriod[nPeriodType];
        } else if (nPeriodType == 5) {
            m_nWeightageTwo = (int) fPeriod[nPeriodType];
        } else if (nPeriodType == 6) {
            m_nWeightageThree = (int) fPeriod[nPeriodType];
        } else if (nPeriodType == 7) {
            m_nWeightageFour = (int) fPeriod[nPeriodType];
        } else if (nPeriodType == 8) {
            m_nPeriodOne = (int) fPeriod[nPeriodType];
        } else if (nPeriodType == 9) {
            m_nPeriodTwo = (int) fPeriod[nPeriodType];
        } else if (nPeriodType == 10) {
            m_nPeriodThree = (int) fPeriod[nPeriodType];
        } else if (nPeriodType == 11) {
            m_nPeriodFour = (int) fPeriod[nPeriodType];
        }

        // Own-plotter mode recomputes at once and hands the result to the plotter. The laid-over
        // mode only sets the flag, then asks the plotter for a new range and a restart.
        if (m_nStudyORIndicator == 1) {
            for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
            }
            Vector objNewData = new Vector();

            // The flag is set first so that the reuse test in computeCoordinates does not keep the
            // old series.
            m_bSetCalcPeriod = true;
            // Uses the frame's full data from index 0, with the stored period.
            objNewData = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nKSTOscillatorPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(objNewData);
            m_objPlotter.start();
        } else {
            m_bSetCalcPeriod = true;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        }
    }

    @Override
    public void setColor(Color objColor[], int nIndex) {
        // Index 0 sets the rising colour and index 1 the falling one, so the array needs both
        // entries.
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];
        m_objPlotter.start();
    }

    @Override
    public void setPreviousChartTemplateType(int nChartTemplateType) {
        m_nPrevChartTemplateType = nChartTemplateType;
    }

    @Override
    public int getPreviousChartTemplateType() {
        // Reports the current type unless it is the invisible one, in which case the stored
        // previous type is returned.
        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
            return m_nChartTemplateType;
        } else {
            return m_nPrevChartTemplateType;
        }
    }

    /**
     * Changes the smoothing without setting m_bSetCalcPeriod, so a stored series is kept until
     * something else forces a recompute.
     */
    public void setType(int nKSTOscillatorType) {
        m_nKSTOscillatorType = nKSTOscillatorType;
    }

    @Override
    public void setMethodType(int nLastIndex, int nCase) {
        // nCase picks which setting nLastIndex changes: 9 point size, 2 chart type, 1 apply
        // another indicator, 0 smoothing type, 3 price column. Case 9 is handled the same way in
        // both modes.
        if (nCase == 9) {
            // Point size 2*i+2: index 0 gives 2, index 2 gives 6.
            m_nPointChartSize = nLastIndex + nLastIndex + 2;
            m_objPlotter.start();
        } else {
            if (m_nStudyORIndicator == 1) {
                if (nCase == 2) {
                    m_nChartTemplateType = GeneralMethods.setChartType(nLastIndex);
                    m_nPrevChartTemplateType = m_nChartTemplateType;
                    // Refreshes the config frame under the name of the plotter's main indicator,
                    // which must implement GeneralConfigFrameInterface or the cast throws.
                    GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                    m_objPlotter.setNewPlotterMinMax();
                    m_objPlotter.start();
                } else if (nCase == 1) {
                    // Index 0 of the indicator list creates nothing.
                    if (nLastIndex == 0) {
                        return;
                    }
                    // Creates the indicator whose name is stored under this index in the frame's
                    // price-indicator table, on the same plotter.
                    m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nLastIndex))), m_objPlotter);

                } else if (nCase == 0 || nCase == 3) {
                    // In the own-plotter mode a change of type or price column recomputes the
                    // series at once and hands it to the plotter.
                    if (nCase == 0) {
                        m_nKSTOscillatorType = nLastIndex;
                    } else {
                        m_nOHLCIndex = nLastIndex;
                    }
                    //compute coords
                    for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                        m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
                    }
                    GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                    Vector objNewData = new Vector();

                    m_bSetCalcPeriod = true;
                    objNewData = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nKSTOscillatorPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                    m_objPlotter.getDataToPlot(objNewData);
                    m_objPlotter.start();
                }
            } else {
                // Laid-over mode: cases 0 and 3 only store the choice and set the recompute flag,
                // and case 2 changes the chart type. The plotter's new range and restart follow
                // for every case.
                if (nCase == 0) {
                    m_nKSTOscillatorType = nLastIndex;
                    GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                    m_bSetCalcPeriod = true;
                } else if (nCase == 3) {
                    m_nOHLCIndex = nLastIndex;
                    m_bSetCalcPeriod = true;
                } else if (nCase == 2) {
                    m_nChartTemplateType = GeneralMethods.setChartType(nLastIndex);
                    m_nPrevChartTemplateType = m_nChartTemplateType;
                    GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                }
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            }
        }
    }

    @Override
    public String getIndicatorClassName() {
        // Fixed name, the same in both modes; setMethodType passes it when refreshing the config
        // frame.
        return "KSTOscillator";
    }


    /**
     * getComponentsList() returns the properties of KSTOscillator.
     *
     * @return the component list of KSTOscillator Indicator.
     */

    public String getComponentsList()
    {
        // Builds the config-frame description as '#'-separated entries, each label entry followed
        // by a control entry. Style and width come first, then the price column (own-plotter mode
        // or a price-type main indicator), the indicator list (own-plotter mode only), the chart
        // type, the smoothing type and the twelve numeric settings.
        int nIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strChartsName = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";

        // Reads SetDefault again from the shared properties so the frame shows the stored choice.
        m_bDefaultValues= Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"SetDefault", String.valueOf(false))).booleanValue();
        String strIndicatorCombo ="";
        // Indicator names are taken from the table under the keys "0", "1", and so on up to its
        // size, each followed by '~'. A missing key shows as "null".
        for(int nCount1=0;nCount1<m_objMainFrameClass.m_objPriceIndicatorHash.size();nCount1++)
            strIndicatorCombo+=String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nCount1)))+"~";

       
        String strTempComponentList =GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType, m_nLineWidth,m_objDashPattern,m_nPointChartSize);//returns style width hide and show.
        // The price-column control appears in the own-plotter mode or when the main indicator is a
        // price chart. Otherwise type 7 is reset to 0 before the list is built, so the type
        // control shows the simple average.
        if(m_nStudyORIndicator==1|| m_objPlotter.m_objIndicatorObject instanceof  LTPChart
                || m_objPlotter.m_objIndicatorObject instanceof  Price || m_objPlotter.m_objIndicatorObject instanceof HeikenAshiChart)
            strTempComponentList+="#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC")+"#|"+5004+"|"+"0"+"|"+"3"+"|"+"Close~Open~High~Low"+"|"+m_nOHLCIndex;
        else
        {  if(m_objPlotter.m_objIndicatorObject instanceof  LTPChart || m_objPlotter.m_objIndicatorObject instanceof  Price
                || m_objPlotter.m_objIndicatorObject instanceof HeikenAshiChart)
            ;
        else if(m_nKSTOscillatorType ==7)
            m_nKSTOscillatorType=0;
        }
        if(m_nStudyORIndicator==1)
            strTempComponentList+="#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+"#|"+5004+"|"+"3"+"|"+"1"+"|"+strIndicatorCombo+"|"+0;
        // The smoothing names follow the order of the switch cases 0 to 7. Each numeric entry
        // carries its setPeriod index 0 to 11 and its current value, followed by 1,
        // Integer.MAX_VALUE, the width and the dash pattern.
        String strComponentList = strTempComponentList+"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+5004+"|"+"0"+"|"+"2"+"|"+strChartsName+"|"+String.valueOf(nIndex)
                +"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("IndicatorType")+"#|"+5004+"|"+"0"+"|"+"0"+"|"+"Simple~Exponential~Weighted~Wilder'sSmoothing~Triangular~Adaptive~Modified~PivotPoint"+"|"+getType()
                +"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("PriceBarOne")+"#|"+5003+"|"+1+"|"+"0"+"|"+m_nLTPFirstBar1+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]
                +"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("PriceBarTwo")+"#|"+5003+"|"+1+"|"+"1"+"|"+m_nLTPFirstBar2+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]
                +"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("PriceBarThree")+"#|"+5003+"|"+1+"|"+"2"+"|"+m_nLTPFirstBar3+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]
                +"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("PriceBarFour")+"#|"+5003+"|"+1+"|"+"3"+"|"+m_nLTPFirstBar4+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]
                +"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("WeightageOne")+"#|"+5003+"|"+1+"|"+"4"+"|"+m_nWeightageOne+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]
                +"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("WeightageTwo")+"#|"+5003+"|"+1+"|"+"5"+"|"+m_nWeightageTwo+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]
                +"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("WeightageThree")+"#|"+5003+"|"+1+"|"+"6"+"|"+m_nWeightageThree+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]
                +"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("WeightageFour")+"#|"+5003+"|"+1+"|"+"7"+"|"+m_nWeightageFour+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]
                +"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("PeriodOne")+"#|"+5003+"|"+1+"|"+"8"+"|"+m_nPeriodOne+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]
                +"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("PeriodTwo")+"#|"+5003+"|"+1+"|"+"9"+"|"+m_nPeriodTwo+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]
                +"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("PeriodThree")+"#|"+5003+"|"+1+"|"+"10"+"|"+m_nPeriodThree+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]
                +"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("PeriodFour")+"#|"+5003+"|"+1+"|"+"11"+"|"+m_nPeriodFour+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]
                +"|"+m_objDashPattern[1];

        return strComponentList;
    }

    /*
        Removes this indicator, either its whole plotter or its entry in the plotter's configuration.
     */
    public void deleteIndicator()
    {
        // Own-plotter mode removes the whole plotter. Otherwise the object is taken out of the
        // plotter's list and config table, the table view is cleared and disposed, and the plotter
        // recomputes its range and restarts.
        if(m_nStudyORIndicator==1)
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        else
        {
            m_objPlotter.setCheckRepaint(1);
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(this);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(toString(), false, this);
            m_objMainFrameClass.tableDispose();
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);//set the false value of hide boolean of respective indicator on the plotter.
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
            m_objPlotter.m_objGeneralizeConfigFrame.setSize(480,500);
        }
    }

    /**
     * getIndicatorsColor() returns the color objects of Indicator.
     *
     * @return the array of colors of the chart.
     */

    public Color[] getIndicatorsColor()
    {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    /**
     * setIndicatorName() sets the name of the indicator when it is used as a study.
     */

    public void setIndicatorName(String a_strString)
    {
        // Stored only in the laid-over mode; in the other mode the name is always toString().
        if(m_nStudyORIndicator==0)
            m_strIndicatorName = a_strString;
    }

    public void setStudiesUsed(Plotter a_objPlotter,GeneralConfigFrameInterface a_strConfigFrame){}

    public int getChartType()
    {
        // The laid-over mode reports 0 whatever type is stored.
        if(m_nStudyORIndicator==1)
            return m_nChartTemplateType;
        else
            return 0;
    }

    public int getYAxisData(){
        return m_nYAxisData;
    }

    public void createHorizontalLine() {

    }

    /**
     * Returns the live series, which goes stale once the next computation puts a new vector in the
     * field.
     */
    public Vector getIndicatorVector()
    {
        return m_objKSTOscVector;
    }

    /**
     * Same object as getIndicatorVector; the same staleness applies.
     */
    public Vector getNewPlotterIndicatorVector()
    {
        return m_objKSTOscVector;
    }
    
    /**
     * Parameters arrive minimum first, maximum second.
     */
    public void setIndicatorMaxMinValue(float a_nKSTMin,float a_nKSTMax)
    {
       m_nKSTMax=a_nKSTMax;
        m_nKSTMin=a_nKSTMin;
    }
    
    
    public float getIndicatorMax()
    {
      return  m_nKSTMax;
    }
    
    public float getIndicatorMin()
    {
      return  m_nKSTMin;
    }

    public float getNearestLocation(int a_nIndex,float a_nLocation)
    {
        // a_nIndex counts from 1: index 1 reads the first entry, and 0 or a value above the size
        // throws.
        return ((float[]) m_objKSTOscVector.get(a_nIndex-1))[0];
    }


    public String[] getOperandNamesList(){
        return new String[]{toString()};
    }

    public int[] getOperandDataIndexsList(){
        return new int[]{0};
    }

    public float getValue(int a_nIndex,int a_nType)
    {
        // Out-of-range indexes return the empty marker instead of throwing. a_nType picks the
        // column, and every entry has only column 0.
        if((a_nIndex >= 0) && (a_nIndex <= m_objKSTOscVector.size()-1))
            return ((float[]) m_objKSTOscVector.elementAt(a_nIndex))[a_nType];
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    public int getCount()
    {
        if(m_nStudyORIndicator==1)
            return 0;
        else
        {
            // Returns the number after the toString() prefix, e.g. 2 for "KSTOscillator[I]2" in
            // the laid-over mode. The name must start with that prefix and the rest must be
            // digits, or substring or valueOf throws.
            if(toString().equalsIgnoreCase(m_strIndicatorName))
                return 0;
            else
            {
                return Integer.valueOf(m_strIndicatorName.substring(toString().length(),m_strIndicatorName.length())).intValue();
            }
        }
    }

    public String getIndicatorName()
    {
        if(m_nStudyORIndicator==1)
            return toString();
        else
            return m_strIndicatorName;
    }

    public float getValue(int a_nIndex, int a_nType, int a_nStartIndex, int a_nVisibleCount)
    {
        // a_nIndex is relative to a_nStartIndex. The range check applies to the absolute position
        // a_nStartIndex+a_nIndex.
        if((a_nIndex >= 0) && ((a_nStartIndex+a_nIndex) <= m_objKSTOscVector.size()-1))
            return ((float[]) m_objKSTOscVector.get(a_nStartIndex+a_nIndex))[a_nType];
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    public void createSupportIndicators(GeneralizeConfigFrame a_objGeneralizeConfigFrame){

    }
    
    public GeneralConfigFrameInterface getMainIndicator()
    {
        return this;
    }

    public void clearAllVector()
    {
        // Empties the series in place, so the next computeLastTick finds it empty and recomputes
        // fully.
        m_objKSTOscVector.clear();
    }

    public float[] getPeriodArray()
    {
        // A single entry: the stored period, which getPeriod keeps at the shortest of the four.
        float nPeriodArray[]=new float[1];
        nPeriodArray[0] =m_nKSTOscillatorPeriod;
        return nPeriodArray;
    }
    public void setCheckFlag(boolean a_bValue,int a_nFrameIdentifier)
    {
        // Only identifier 100 writes settings. The two arrays pair keys and values by position, 21
        // entries each, and are written under the KSTOscillator prefix.
        if(a_nFrameIdentifier == 100)
        {
            m_bDefaultValues = a_bValue;
            String[] PropertiesKeys = {"Uptrend Color","Downtrend Color","Width","Dash0","Dash1",
                                       "Chart Type","Indicator Type","PriceBarOne","PriceBarTwo","PriceBarThree","PriceBarFour","WeightageOne","WeightageTwo","WeightageThree"," WeightageFour","PeriodOne","PeriodTwo","PeriodThree","PeriodFour","SetDefault",
                                       "Point Size"};
            Object[] PropertiesValue = {m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],
                                        m_nChartTemplateType,m_nKSTOscillatorType,m_nLTPFirstBar1,m_nLTPFirstBar2,m_nLTPFirstBar3,m_nLTPFirstBar4,m_nWeightageOne,m_nWeightageTwo,m_nWeightageThree,m_nWeightageFour,m_nPeriodOne,m_nPeriodTwo,m_nPeriodThree,m_nPeriodFour,m_bDefaultValues,
                                        m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass,PropertiesKeys,PropertiesValue,"KSTOscillator");
        }
    }

    public boolean getCheckFlag(int a_nFrameIdentifier)
    {
        return m_bDefaultValues;
    }

    public void setChartTemplateType(int a_nChartTemplateType)
    {
        m_nChartTemplateType = a_nChartTemplateType;
    }

    public int getChartTemplateType()
    {
        return m_nChartTemplateType;
    }

    /**
     * Reads the column chosen by m_nOHLCIndex from a Tick: 0 last traded price, 1 open, 2 high, 3
     * low. This matches the Close~Open~High~Low order shown by getComponentsList; any other index
     * gives 0.
     */
    private float getOHLCPricePoint(Vector<Tick> a_objTickVector, int a_nIndex)
    {
        float nValue=0;
        if (m_nOHLCIndex == 0)
            nValue = a_objTickVector.elementAt(a_nIndex).m_nLTP;
        if (m_nOHLCIndex == 1)
            nValue = a_objTickVector.elementAt(a_nIndex).m_nOpen;
        if (m_nOHLCIndex == 2)
            nValue = a_objTickVector.elementAt(a_nIndex).m_nHigh;
        if (m_nOHLCIndex == 3)
            nValue = a_objTickVector.elementAt(a_nIndex).m_nLow;
        return nValue;
    }

	
	
	/**
	 * Simple-average KST from Tick bars. It finds the first bar with a price and pads the result
	 * and four rate series with the marker up to there, then fills the rates, seeds four running
	 * sums and adds one weighted value per bar. The result ends with exactly one entry per bar,
	 * which computeLastTick relies on to tell a new bar from a replaced one.
	 */
	private synchronized  Vector computeSimpleMovingAverageCoordinates(Vector<Tick> vector, int nLeft, int nRight, int nWidth, int nTop, int nBottom, float nHorizontalScale, float nVerticalScale, boolean isIntraday) {
		// nBottom is the period from computeCoordinates, or the first triangular length; a value
		// not below the data size gives an empty series.
		if(nBottom >= vector.size())
		{
			m_objKSTOscVector.clear();
			return m_objKSTOscVector;
		}
		// Since m_bSaveVector stays true, a new vector is made every time, sized 1.2 times the bar
		// count with growth steps of 0.2 times; e.g. 120 and 20 for 100 bars.
		if (m_bSaveVector || m_objKSTOscVector.isEmpty() || m_objKSTOscVector == null) {
			m_objKSTOscVector.clear();
			m_objKSTOscVector = null;
			m_objKSTOscVector = new Vector(Math.round(vector.size() * 1.2f), Math.round(vector.size() * 0.2f));
		}
		float      nTemp;
		Vector objPriceVector1_Sum = new Vector(); 
		Vector objPriceVector2_Sum = new Vector(); 
		Vector objPriceVector3_Sum = new Vector(); 
		Vector objPriceVector4_Sum = new Vector(); 
		//first moving average data
		objPriceVector1_Sum.clear();
		Object objPriceVector1_SumTemp = null;
		Vector objPriceVector1 = new Vector(Math.round(vector.size() * 1.2f), Math.round(vector.size() * 0.2f)); // Price Vector for first Moving Average Line
		//second moving average data
		objPriceVector2_Sum.clear();
		Object objPriceVector2_SumTemp ;
		objPriceVector2_SumTemp = null;
		Vector objPriceVector2 = new Vector(Math.round(vector.size() * 1.2f), Math.round(vector.size() * 0.2f));
		//third moving average data
		objPriceVector3_Sum.clear();
		Object objPriceVector3_SumTemp ;
		objPriceVector3_SumTemp = null;
		Vector objPriceVector3 = new Vector(Math.round(vector.size() * 1.2f), Math.round(vector.size() * 0.2f));
		//fourth moving average data
		objPriceVector4_Sum.clear();
		Object objPriceVector4_SumTemp ;
		objPriceVector4_SumTemp = null;
		Vector objPriceVector4 = new Vector(Math.round(vector.size() * 1.2f), Math.round(vector.size() * 0.2f));
		
		
		List lstPeriods = new ArrayList();  
		lstPeriods.add(m_nPeriodOne);
		lstPeriods.add(m_nPeriodTwo);
		lstPeriods.add(m_nPeriodThree);
		lstPeriods.add(m_nPeriodFour);
		Collections.sort(lstPeriods);
		int nShortestPeriod = (int) lstPeriods.get(0);
		// Intraday charts use nBottom as calculation period, others the shortest of the four periods
		int nCalcPeriod = 0;
		// The intraday flag comes from the triangular computation, which passes its own length in
		// nBottom. A plain call uses the shortest of the four periods, e.g. 10 for 10, 10, 10, 15.
		if(isIntraday)
			nCalcPeriod = nBottom;
		else
			nCalcPeriod = (int) lstPeriods.get(0);
		// Get the first bar whose price is not the empty marker 1e-11F.
		int nFirstBar =0;
		for(int i = 0; i < vector.size(); i++)
			if( ChartConstants.INFOFEED_DEFAULT_Y_VALUE != getOHLCPricePoint(vector, i))
			{
				// If every bar is empty, the loop ends with nFirstBar still 0.
				nFirstBar = i;
				break;
			}
		// Needs nCalcPeriod bars from the first valid one; e.g. first valid bar 3 and period 10
		// need at least 13 bars.
		if (vector.size() < nFirstBar+ nCalcPeriod) {
			m_objKSTOscVector.clear();
			return (Vector)m_objKSTOscVector.clone();
		}
		// Leading empty bars get the marker in the result and in all four rate series, so indexes
		// stay aligned with the bars.
		for (int i1 = 0; i1 < nFirstBar; i1++) {
				m_objKSTOscVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
				objPriceVector1.add(Float.valueOf(ChartConstants.INFOFEED_DEFAULT_Y_VALUE));
				objPriceVector2.add(Float.valueOf(ChartConstants.INFOFEED_DEFAULT_Y_VALUE));
			    objPriceVector3.add(Float.valueOf(ChartConstants.INFOFEED_DEFAULT_Y_VALUE));
				objPriceVector4.add(Float.valueOf(ChartConstants.INFOFEED_DEFAULT_Y_VALUE));
			}
		// The first nCalcPeriod - 1 valid bars have no value yet. The marker goes into the result
		// and into the rate series, where the running sums later count it as zero.
		for (int i1 = nFirstBar; i1 < nFirstBar + nCalcPeriod-1; i1++) {
			objPriceVector1.add(Float.valueOf(ChartConstants.INFOFEED_DEFAULT_Y_VALUE));
			objPriceVector2.add(Float.valueOf(ChartConstants.INFOFEED_DEFAULT_Y_VALUE));
		    objPriceVector3.add(Float.valueOf(ChartConstants.INFOFEED_DEFAULT_Y_VALUE));
			objPriceVector4.add(Float.valueOf(ChartConstants.INFOFEED_DEFAULT_Y_VALUE));
			m_objKSTOscVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}
	
		// Rates are filled from the first bar that gets a result. A rate needs its reference bar i
		// - n + 1 to be at or after the first valid bar, otherwise 0 is stored. Example: first
		// valid bar 2 and look-back 10 give the first rate at bar 11, compared with bar 2; a price
		// of 110 against 100 stores 10.
		for (int i1 = nFirstBar + nCalcPeriod-1; i1 < vector.size(); i1++) {
			//----------------- Population For First Moving Average ----------------------------
			if(i1-m_nLTPFirstBar1-(nFirstBar-1) >=0)
			{
				float  nLTP=0; 
				float  nHigha=0;
				float  nLowa=0; 
				
				// rate of change in percent against the bar m_nLTPFirstBar1 - 1 back
			    nTemp= (((getOHLCPricePoint(vector, i1) / getOHLCPricePoint(vector, i1 - m_nLTPFirstBar1+1))-1)*100);
			   
			    objPriceVector1.add(Float.valueOf(nTemp));
				}
			else
			{
				objPriceVector1.add(Float.valueOf(0f));
			}	
			if(i1-m_nLTPFirstBar2-(nFirstBar-1) >=0)
			{
					float  nLTP=0;
					float  nHigha=0;
					float  nLowa=0;

			    float nTemp2= (((getOHLCPricePoint(vector, i1) / getOHLCPricePoint(vector, i1 - m_nLTPFirstBar2+1))-1)*100);
			    objPriceVector2.add(Float.valueOf(nTemp2));
			}
			else
			{
				objPriceVector2.add(Float.valueOf(0f));
			}
					
	//		third row
			if(i1-m_nLTPFirstBar3-(nFirstBar-1) >=0)
			{

				float  nLTP=0;
				float  nHigha=0;
				float  nLowa=0;

			    float nTemp3= (((getOHLCPricePoint(vector, i1) / getOHLCPricePoint(vector, i1 - m_nLTPFirstBar3+1))-1)*100);
			    objPriceVector3.add(Float.valueOf(nTemp3));
			}
			else
			{
				objPriceVector3.add(Float.valueOf(0f));
			}
					
			// four row
			if(i1-m_nLTPFirstBar4-(nFirstBar-1) >=0)
			{
				
				float  nLTP=0;
				float  nHigha=0;
				float  nLowa=0;

			    float nTemp4= (((getOHLCPricePoint(vector, i1) / getOHLCPricePoint(vector, i1 - m_nLTPFirstBar4+1))-1)*100);
			   	
			    objPriceVector4.add(Float.valueOf(nTemp4));
 
				}
			else
			{
				objPriceVector4.add(Float.valueOf(0f));
			}
			
		}
		
		// Seed of the first running sum: the rate values from the first valid bar over the next
		// PeriodOne - 1 bars, with markers counted as zero. The other three sums below are seeded
		// the same way.
		m_nLastLTPSum = 0;
		for(int i = nFirstBar ;i < nFirstBar+m_nPeriodOne - 1;i++)
		{
			m_nLastLTPSum = m_nLastLTPSum + (((Float)objPriceVector1.get(i)).floatValue() == ChartConstants.INFOFEED_DEFAULT_Y_VALUE ? 0 : ((Float)objPriceVector1.get(i)).floatValue());
		}
		float nSimpleMovingAvgValue1 = (float) m_nLastLTPSum/m_nPeriodOne;
				
		m_nLastLTPSum1 = 0;
		for(int i = nFirstBar ;i < nFirstBar+m_nPeriodTwo - 1;i++)
		{
			m_nLastLTPSum1 = m_nLastLTPSum1 + (((Float)objPriceVector2.get(i)).floatValue() == ChartConstants.INFOFEED_DEFAULT_Y_VALUE ? 0 : ((Float)objPriceVector2.get(i)).floatValue());
		}
		float nSimpleMovingAvgValue2 = (float) m_nLastLTPSum1/m_nPeriodTwo;
		
			
		m_nLastLTPSum2 = 0;
		for(int i = nFirstBar ;i < nFirstBar+m_nPeriodThree - 1;i++)
		{
			m_nLastLTPSum2 = m_nLastLTPSum2 + (((Float)objPriceVector3.get(i)).floatValue() == ChartConstants.INFOFEED_DEFAULT_Y_VALUE ? 0 : ((Float)objPriceVector3.get(i)).floatValue());
		}
		float nSimpleMovingAvgValue3 = (float) m_nLastLTPSum2/m_nPeriodThree;
	
		m_nLastLTPSum3 = 0;
		for(int i = nFirstBar ;i < nFirstBar+m_nPeriodFour - 1;i++)
		{
			m_nLastLTPSum3 = m_nLastLTPSum3 + (((Float)objPriceVector4.get(i)).floatValue() == ChartConstants.INFOFEED_DEFAULT_Y_VALUE ? 0 : ((Float)objPriceVector4.get(i)).floatValue());
		}
		
		float nSimpleMovingAvgValue4 = (float) m_nLastLTPSum3/m_nPeriodFour;
		float nSimpleMovingAvgValue7=0;
		float nSimpleMovingAvgValue8=0;
		float nSimpleMovingAvgValue9=0;
		float nSimpleMovingAvgValue10=0;
		// Second pass: one result per bar, starting at the same bar as the rates.
		for (int i1 = nFirstBar + nCalcPeriod-1; i1 < vector.size(); i1++) {
			
			float nSimpleMovingAvgValue5=0;
			float nSimpleMovingAvgValue6=0;
			float nSimpleMovingAvgValue11=0;
			float nSimpleMovingAvgValue12=0;
			
				// A component stays 0 until the bar index reaches its period. The index counts
				// from the start of the data, not from the first valid bar.
				if(i1 >= m_nPeriodOne)
				{	
					// The sum is saved before the update so the change can be stored;
					// computeLastTick subtracts that change to undo this bar.
					m_nDiffLastLTPSum = m_nLastLTPSum;
					// Removes the value nCalcPeriod places back, with a marker counting as zero,
					// and adds the current rate.
					float temp = (((Float)objPriceVector1.get(i1-nCalcPeriod)).floatValue() == ChartConstants.INFOFEED_DEFAULT_Y_VALUE ? 0 : ((Float)objPriceVector1.get(i1-nCalcPeriod)).floatValue());
					m_nLastLTPSum = m_nLastLTPSum - temp + (Float)objPriceVector1.get(i1);
					m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
				   nSimpleMovingAvgValue5 =  (float) m_nLastLTPSum/m_nPeriodOne; 
				}
				
				if(i1 >= m_nPeriodTwo )
				{	
					m_nDiffLastLTPSum1 = m_nLastLTPSum1;
					float temp =(((Float)objPriceVector2.get(i1-nCalcPeriod)).floatValue() == ChartConstants.INFOFEED_DEFAULT_Y_VALUE ? 0 : ((Float)objPriceVector2.get(i1-nCalcPeriod)).floatValue());
					m_nLastLTPSum1 = m_nLastLTPSum1 - temp + (Float)objPriceVector2.get(i1);
					m_nDiffLastLTPSum1 = m_nLastLTPSum1 - m_nDiffLastLTPSum1;
					nSimpleMovingAvgValue6 =  (float) m_nLastLTPSum1/m_nPeriodTwo;
				}
				
				if(i1 >= m_nPeriodThree )				
				{	
					m_nDiffLastLTPSum2 = m_nLastLTPSum2;
					float temp =(((Float)objPriceVector3.get(i1-nCalcPeriod)).floatValue() == ChartConstants.INFOFEED_DEFAULT_Y_VALUE ? 0 : ((Float)objPriceVector3.get(i1-nCalcPeriod)).floatValue());
					m_nLastLTPSum2 = m_nLastLTPSum2 - temp + (Float)objPriceVector3.get(i1);
					m_nDiffLastLTPSum2 = m_nLastLTPSum2 - m_nDiffLastLTPSum2;
					nSimpleMovingAvgValue11 =  (float) m_nLastLTPSum2/m_nPeriodThree; 
				}
				
				if(i1 >= m_nPeriodFour)
				{	
					m_nDiffLastLTPSum3 = m_nLastLTPSum3;
					float temp =(((Float)objPriceVector4.get(i1-nCalcPeriod)).floatValue() == ChartConstants.INFOFEED_DEFAULT_Y_VALUE ? 0 : ((Float)objPriceVector4.get(i1-nCalcPeriod)).floatValue());
					m_nLastLTPSum3 = m_nLastLTPSum3 - temp + (Float)objPriceVector4.get(i1);
					m_nDiffLastLTPSum3 = m_nLastLTPSum3 - m_nDiffLastLTPSum3;
					nSimpleMovingAvgValue12 =  (float) m_nLastLTPSum3/m_nPeriodFour;
				}
				
				
			// weighted sum of the four moving averages
			float nSimpleMovingAvgValue =0;
			nSimpleMovingAvgValue=(nSimpleMovingAvgValue5*m_nWeightageOne)+(nSimpleMovingAvgValue6*m_nWeightageTwo)+(nSimpleMovingAvgValue11*m_nWeightageThree)+(nSimpleMovingAvgValue12*m_nWeightageFour);
			m_objKSTOscVector.add(new float[]{nSimpleMovingAvgValue });
		}
		// Clearing the flag lets computeCoordinates reuse this series on later calls.
		m_bSetCalcPeriod = false;
		// Returns a copy, so the triangular computation can keep this result as its first stage
		// while the field is rebuilt by its second pass.
		return (Vector)m_objKSTOscVector.clone();
	}

	// Pivot KST: each rate of change is the average over LTP, high and low
	private synchronized Vector computePivotPointMovingAverageCoordinates(Vector<Tick> vector, int nLeft, int nRight, int nWidth, int nTop, int nBottom, float nHorizontalScale, float nVerticalScale) 
	{
		
		// nBottom carries the period from computeCoordinates; a value not below the data size
		// empties the series.
		if(nBottom >= vector.size())
		{
			m_objKSTOscVector.clear();
			return m_objKSTOscVector;
		}
		
		
		if (m_bSaveVector || m_objKSTOscVector.isEmpty() || m_objKSTOscVector == null) 
		{
			m_objKSTOscVector.clear();
			m_objKSTOscVector = null;
			m_objKSTOscVector = new Vector(Math.round(vector.size() * 1.2f), Math.round(vector.size() * 0.2f));
		}
		
		
		
		
		
		// Fewer bars than any single period also gives an empty series.
		if (vector.size() < m_nPeriodOne) {
			m_objKSTOscVector.clear();
			return (Vector)m_objKSTOscVector.clone();
		}
		
		if (vector.size() < m_nPeriodTwo) {
			m_objKSTOscVector.clear();
			return (Vector)m_objKSTOscVector.clone();
		}
		
		if (vector.size() < m_nPeriodThree) {
			m_objKSTOscVector.clear();
			return (Vector)m_objKSTOscVector.clone();
		}
		
		if (vector.size() < m_nPeriodFour) {
			m_objKSTOscVector.clear();
			return (Vector)m_objKSTOscVector.clone();
		}	
		
		float      nTemp;
		Vector objPriceVector1_Sum = new Vector(); 
		Vector objPriceVector2_Sum = new Vector(); 
		Vector objPriceVector3_Sum = new Vector(); 
		Vector objPriceVector4_Sum = new Vector(); 
		//first moving average data
		objPriceVector1_Sum.clear();
		Object objPriceVector1_SumTemp = null;
		Vector objPriceVector1 = new Vector(Math.round(vector.size() * 1.2f), Math.round(vector.size() * 0.2f)); // Price Vector for first Moving Average Line
		//second moving average data
		objPriceVector2_Sum.clear();
		Object objPriceVector2_SumTemp ;
		objPriceVector2_SumTemp = null;
		Vector objPriceVector2 = new Vector(Math.round(vector.size() * 1.2f), Math.round(vector.size() * 0.2f));
		//third moving average data
		objPriceVector3_Sum.clear();
		Object objPriceVector3_SumTemp ;
		objPriceVector3_SumTemp = null;
		Vector objPriceVector3 = new Vector(Math.round(vector.size() * 1.2f), Math.round(vector.size() * 0.2f));
		//fourth moving average data
		objPriceVector4_Sum.clear();
		Object objPriceVector4_SumTemp ;
		objPriceVector4_SumTemp = null;
		Vector objPriceVector4 = new Vector(Math.round(vector.size() * 1.2f), Math.round(vector.size() * 0.2f));
		
		
		List lstPeriods = new ArrayList();  
		lstPeriods.add(m_nPeriodOne);
		lstPeriods.add(m_nPeriodTwo);
		lstPeriods.add(m_nPeriodThree);
		lstPeriods.add(m_nPeriodFour);
		Collections.sort(lstPeriods);
		int nShortestPeriod = (int) lstPeriods.get(0);
		// This computation has no intraday form and always starts at the shortest period.
		int nCalcPeriod = nShortestPeriod;
	
		// Get the first bar whose price is not the empty marker 1e-11F.
		int nFirstBar =0;
		for(int i = 0; i < vector.size(); i++)
			if( ChartConstants.INFOFEED_DEFAULT_Y_VALUE != getOHLCPricePoint(vector, i))
			{
				nFirstBar = i;
				break;
			}
		if (vector.size() < nFirstBar+ nCalcPeriod) {
			m_objKSTOscVector.clear();
			return (Vector)m_objKSTOscVector.clone();
		}
		for (int i1 = 0; i1 < nFirstBar; i1++) {
				m_objKSTOscVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
				objPriceVector1.add(Float.valueOf(ChartConstants.INFOFEED_DEFAULT_Y_VALUE));
			    objPriceVector2.add(Float.valueOf(ChartConstants.INFOFEED_DEFAULT_Y_VALUE));
			    objPriceVector3.add(Float.valueOf(ChartConstants.INFOFEED_DEFAULT_Y_VALUE));
				objPriceVector4.add(Float.valueOf(ChartConstants.INFOFEED_DEFAULT_Y_VALUE));
			}
		for (int i1 = nFirstBar; i1 < nFirstBar + nCalcPeriod-1; i1++) {
			objPriceVector1.add(Float.valueOf(ChartConstants.INFOFEED_DEFAULT_Y_VALUE));
		    objPriceVector2.add(Float.valueOf(ChartConstants.INFOFEED_DEFAULT_Y_VALUE));
		    objPriceVector3.add(Float.valueOf(ChartConstants.INFOFEED_DEFAULT_Y_VALUE));
			objPriceVector4.add(Float.valueOf(ChartConstants.INFOFEED_DEFAULT_Y_VALUE));
			m_objKSTOscVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}
		// Each rate here averages three rates of change, of last price, high and low, each
		// measured against the same reference bar.
		for (int i1 = nFirstBar + nCalcPeriod-1; i1 < vector.size(); i1++) {
			//----------------- Population For Moving Average ----------------------------
			if(i1-m_nLTPFirstBar1-(nFirstBar-1) >=0)
			{

				float  nLTP=0;
				float  nHigha=0;
				float  nLowa=0;

				float  nLTPa=0;
				float  nHigh1=0;
				float  nLow1=0;
				
				 // Reads the Tick fields directly, so m_nOHLCIndex plays no part in this type.
				 nLTP =vector.elementAt(i1).m_nLTP;
				 nHigha = vector.elementAt(i1).m_nHigh;
				 nLowa = vector.elementAt(i1).m_nLow;
				 
				 nLTPa=vector.elementAt(i1 - m_nLTPFirstBar1+1).m_nLTP;
				 nHigh1 = vector.elementAt(i1 - m_nLTPFirstBar1+1).m_nHigh;
				 nLow1 = vector.elementAt(i1 - m_nLTPFirstBar1+1).m_nLow;
				 
				 // Example: last 110 against 100, high 112 against 104 and low 108 against 100
				 // give 10, about 7.69 and 8, which average to about 8.56.
				 float  nLTP1 =  ((( nLTP /nLTPa)-1)*100);
				  float  nHigh2= ((( nHigha/nHigh1)-1)*100);
				  float  nLow2= ((( nLowa/nLow1)-1)*100);
				 
			    nTemp = (( nLTP1+nHigh2+nLow2)/3.000f);
			 
			    objPriceVector1.add(Float.valueOf(nTemp));
			}
			else
			{
				objPriceVector1.add(Float.valueOf(0f));
			}	
			
			if(i1-m_nLTPFirstBar2-(nFirstBar-1) >=0)
			{  				
				float  nLTP=0;
				float  nHigha=0;
				float  nLowa=0;

				 nLTP =vector.elementAt(i1).m_nLTP;
				 nHigha = vector.elementAt(i1).m_nHigh;
				 nLowa = vector.elementAt(i1).m_nLow;
				 
				 float  nLTPa=vector.elementAt(i1 - m_nLTPFirstBar2+1).m_nLTP;
				 float  nHigh1 = vector.elementAt(i1 - m_nLTPFirstBar2+1).m_nHigh;
				 float  nLow1 = vector.elementAt(i1 - m_nLTPFirstBar2+1).m_nLow;
				 
				 
				 
				  float nLTP1 =  ((( nLTP /nLTPa)-1)*100);
				  float nHigh2= ((( nHigha/nHigh1)-1)*100);
				  float nLow2= ((( nLowa/nLow1)-1)*100);
				
				
			    float nTemp2 =  ( ( nLTP1+nHigh2+nLow2)/3.000f);
			    objPriceVector2.add(Float.valueOf(nTemp2));
			}
			else
			{
				objPriceVector2.add(Float.valueOf(0f));
			}
					
			if(i1-m_nLTPFirstBar3-(nFirstBar-1) >=0)
			{
				float  nLTP=0;
				float  nHigha=0;
				float  nLowa=0;

				 nLTP =vector.elementAt(i1).m_nLTP;
				 nHigha = vector.elementAt(i1).m_nHigh;
				 nLowa = vector.elementAt(i1).m_nLow;
				 
				 float  nLTPa=vector.elementAt(i1 - m_nLTPFirstBar3+1).m_nLTP;
				 float  nHigh1 = vector.elementAt(i1 - m_nLTPFirstBar3+1).m_nHigh;
				 float  nLow1 = vector.elementAt(i1 - m_nLTPFirstBar3+1).m_nLow;
				
				 
				 float  nLTP1 =  ((( nLTP /nLTPa)-1)*100);
				  float  nHigh2= ((( nHigha/nHigh1)-1)*100);
				  float  nLow2= ((( nLowa/nLow1)-1)*100);
				float nTemp3 =  ((nLTP1+nHigh2+nLow2)/3.000f);
			    objPriceVector3.add(Float.valueOf(nTemp3));
			}
			else
			{
				objPriceVector3.add(Float.valueOf(0f));
			}
					
			if(i1-m_nLTPFirstBar4-(nFirstBar-1) >=0)
			{					
				float  nLTP=0;
				float  nHigha=0;
				float  nLowa=0;

				 nLTP =vector.elementAt(i1).m_nLTP;
				 nHigha = vector.elementAt(i1).m_nHigh;
				 nLowa = vector.elementAt(i1).m_nLow;
				 
				 float  nLTPa=vector.elementAt(i1 - m_nLTPFirstBar4+1).m_nLTP;
				 float  nHigh1 = vector.elementAt(i1 - m_nLTPFirstBar4+1).m_nHigh;
				 float  nLow1 = vector.elementAt(i1 - m_nLTPFirstBar4+1).m_nLow;
				 
				 
				 
				  float nLTP1 =  ((( nLTP /nLTPa)-1)*100);
				  float nHigh2= ((( nHigha/nHigh1)-1)*100);
				  float nLow2= ((( nLowa/nLow1)-1)*100);
				
				
			    float nTemp4 =  ( ( nLTP1+nHigh2+nLow2)/3.000f);
			   	
			    objPriceVector4.add(Float.valueOf(nTemp4));

 
			}
			else
			{
				objPriceVector4.add(Float.valueOf(0f));
			}
			
		}
	
		// Each bar sums recent rates afresh instead of keeping running sums, so this type leaves
		// no state behind for computeLastTick apart from the series.
		for (int i1 = nFirstBar + nCalcPeriod-1; i1 < vector.size(); i1++) 
		{
			
			float nPriceVector1_Sum = 0;
			float nPriceVector2_Sum = 0;
			float nPriceVector3_Sum = 0;
			float nPriceVector4_Sum = 0;
			
			
			 
			if( i1 >= m_nPeriodOne )
			{
				
				for(int k = i1; k > i1 - m_nPeriodOne + 1;k--)
				{
					nPriceVector1_Sum = nPriceVector1_Sum + (Float)objPriceVector1.get(k);
				}
			}
			else
			{
				nPriceVector1_Sum = 0;
			}
			if( i1 >= m_nPeriodTwo )
			{
				
				for(int k = i1; k > i1 - m_nPeriodTwo + 1;k--)
				{
					nPriceVector2_Sum = nPriceVector2_Sum + (Float)objPriceVector2.get(k);
				}
			}
			else
			{
				nPriceVector2_Sum = 0;
			}
			

			if( i1 >= m_nPeriodThree )				
			{
				
				for(int k = i1; k > i1 - m_nPeriodThree + 1;k--)
				{
					nPriceVector3_Sum = nPriceVector3_Sum + (Float)objPriceVector3.get(k);
				}
			}
			else
			{
				nPriceVector3_Sum = 0;
			}
			
			if( i1 >= m_nPeriodFour )
			{
				
				for(int k = i1; k > i1 - m_nPeriodFour + 1;k--)
				{
					nPriceVector4_Sum = nPriceVector4_Sum + (Float)objPriceVector4.get(k);
				}
			}
			else
			{
				nPriceVector4_Sum = 0;
			}
			
			
			
			float nSimpleMovingAvgValue1 = (float) nPriceVector1_Sum/m_nPeriodOne;	
			float nSimpleMovingAvgValue2 = (float) nPriceVector2_Sum/m_nPeriodTwo;	
			float nSimpleMovingAvgValue3 = (float) nPriceVector3_Sum/m_nPeriodThree;
			float nSimpleMovingAvgValue4 = (float) nPriceVector4_Sum/m_nPeriodFour;
			// weighted sum of the four moving averages
			
			float nSimpleMovingAvgValue =0;
			 
			nSimpleMovingAvgValue=(nSimpleMovingAvgValue1*m_nWeightageOne)+(nSimpleMovingAvgValue2*m_nWeightageTwo)+(nSimpleMovingAvgValue3*m_nWeightageThree)+(nSimpleMovingAvgValue4*m_nWeightageFour);
			m_objKSTOscVector.add(new float[]{nSimpleMovingAvgValue });
		}
		
		// Clearing the flag lets computeCoordinates reuse this series.
		m_bSetCalcPeriod = false;
		return (Vector)m_objKSTOscVector.clone();
	}


    /**
     * Weighted-average KST from Tick bars. It builds the four rate series as the simple
     * computation does, then weights recent rates more, from N for the newest down to 1, and
     * divides by N*(N+1)/2. The divisors are kept in fields for computeLastTick type 2.
     */
    private void computeWeightedMovingAverageCoordinates(Vector<Tick> m_objDataVector, int NoOfPoints, int x1, int y1, int w, int h, float MinTick, float TickBlockChange) {

        if (NoOfPoints >= m_objDataVector.size()) {
            this.m_objKSTOscVector.clear();
        }

        // A new result vector is made every time, since m_bSaveVector stays true.
        if (this.m_bSaveVector || this.m_objKSTOscVector.isEmpty() || this.m_objKSTOscVector == null) {
            this.m_objKSTOscVector.clear();
            this.m_objKSTOscVector = null;
            this.m_objKSTOscVector = (Vector) (new Vector(Math.round((float) m_objDataVector.size() * 1.2F), Math.round((float) m_objDataVector.size() * 0.2F)));
        }

        float m_nlValue = 0.0F;
        float m_nlValue1 = 0.0F;
        float m_nlValue2 = 0.0F;
        float m_nlValue3 = 0.0F;
        float m_nSum = 0.0F;
        float m_nSum1 = 0.0F;
        float m_nSum2 = 0.0F;
        float m_nSum3 = 0.0F;
        Vector ROCPeriod1Vector = new Vector();
        ROCPeriod1Vector.clear();
        Object ROCPeriod1SeriesVector = null;
        ROCPeriod1SeriesVector = new Vector(Math.round((float) m_objDataVector.size() * 1.2F), Math.round((float) m_objDataVector.size() * 0.2F));
        Vector ROCPeriod2Vector = new Vector();
        ROCPeriod2Vector.clear();
        Object ROCPeriod2SeriesVector = null;
        ROCPeriod2SeriesVector = new Vector(Math.round((float) m_objDataVector.size() * 1.2F), Math.round((float) m_objDataVector.size() * 0.2F));
        Vector ROCPeriod3Vector = new Vector();
        ROCPeriod3Vector.clear();
        Object ROCPeriod3SeriesVector = null;
        ROCPeriod3SeriesVector = new Vector(Math.round((float) m_objDataVector.size() * 1.2F), Math.round((float) m_objDataVector.size() * 0.2F));
        Vector ROCPeriod4Vector = new Vector();
        ROCPeriod4Vector.clear();
        Object ROCPeriod4SeriesVector = null;
        ROCPeriod4SeriesVector = new Vector(Math.round((float) m_objDataVector.size() * 1.2F), Math.round((float) m_objDataVector.size() * 0.2F));
        List m_objList = new ArrayList();
        m_objList.add(this.m_nPeriodOne);
        m_objList.add(this.m_nPeriodTwo);
        m_objList.add(this.m_nPeriodThree);
        m_objList.add(this.m_nPeriodFour);
        Collections.sort(m_objList);
        int m_nMin = ((Integer) m_objList.get(0)).intValue();
        int m_nStart = 0;
        int f;

        // 1.0E-11F marks a bar without a value; find the first bar that has one
        for (f = 0; f < m_objDataVector.size(); ++f) {
            if (this.getOHLCPricePoint(m_objDataVector, f) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                m_nStart = f;
                break;
            }
        }

        if (m_objDataVector.size() < m_nStart + m_nMin) {
            this.m_objKSTOscVector.clear();
        }

        int i;
        for (f = 0; f < m_nStart; ++f) {
            this.m_objKSTOscVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            ROCPeriod1Vector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            ROCPeriod2Vector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            ROCPeriod3Vector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            ROCPeriod4Vector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
        }

        for (f = m_nStart; f < m_nStart + m_nMin - 1; ++f) {
            ROCPeriod1Vector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            ROCPeriod2Vector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            ROCPeriod3Vector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            ROCPeriod4Vector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            this.m_objKSTOscVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        f = m_nStart + m_nMin - 1;

        // The nested endless loops run their body only once: the innermost loop fills the rates,
        // and the code after it computes the averages and returns, so control never goes back to
        // the top.
        while (true) {
            while (true) {
                // Fills the four rate series from the first bar that gets a result, with 0 where
                // the reference bar would fall before the first valid bar.
                while (f < m_objDataVector.size()) {
                    if (f - this.m_nLTPFirstBar1 - (m_nStart - 1) >= 0) {
                        i = f - this.m_nLTPFirstBar1 + 1;
                        m_nlValue = 0.0F;
                        m_nSum = 0.0F;
                        float m_nROCValuePrev = 0.0F;
                        ROCPeriod1Vector.add(Float.valueOf(100.0F * (this.getOHLCPricePoint(m_objDataVector, f) / this.getOHLCPricePoint(m_objDataVector, i) - 1.0F)));
                    } else {
                        ROCPeriod1Vector.add(Float.valueOf(0.0F));
                    }

                    if (f - this.m_nLTPFirstBar2 - (m_nStart - 1) >= 0) {
                        i = f - this.m_nLTPFirstBar2 + 1;
                        m_nlValue1 = 0.0F;
                        m_nSum1 = 0.0F;
                        float m_nROCValuePrev1 = 0.0F;
                        ROCPeriod2Vector.add(Float.valueOf(100.0F * (this.getOHLCPricePoint(m_objDataVector, f) / this.getOHLCPricePoint(m_objDataVector, i) - 1.0F)));
                    } else {
                        ROCPeriod2Vector.add(Float.valueOf(0.0F));
                    }

                    if (f - this.m_nLTPFirstBar3 - (m_nStart - 1) >= 0) {
                        i = f - this.m_nLTPFirstBar3 + 1;
                        m_nlValue2 = 0.0F;
                        m_nSum2 = 0.0F;
                        float m_nROCValuePrev2 = 0.0F;
                        ROCPeriod3Vector.add(Float.valueOf(100.0F * (this.getOHLCPricePoint(m_objDataVector, f) / this.getOHLCPricePoint(m_objDataVector, i) - 1.0F)));
                    } else {
                        ROCPeriod3Vector.add(Float.valueOf(0.0F));
                    }

                    if (f - this.m_nLTPFirstBar4 - (m_nStart - 1) >= 0) {
                        i = f - this.m_nLTPFirstBar4 + 1;
                        m_nlValue3 = 0.0F;
                        m_nSum3 = 0.0F;
                        float m_nROCValuePrev3 = 0.0F;
                        ROCPeriod4Vector.add(Float.valueOf(100.0F * (this.getOHLCPricePoint(m_objDataVector, f) / this.getOHLCPricePoint(m_objDataVector, i) - 1.0F)));
                    } else {
                        ROCPeriod4Vector.add(Float.valueOf(0.0F));
                    }

                    ++f;
                }

                float nROC1 = 0.0F;
                float nROC2 = 0.0F;
                float nROC3 = 0.0F;
                float nROC4 = 0.0F;
                // Divisors N*(N+1)/2, e.g. 55 for N = 10 and 120 for N = 15, stored for
                // computeLastTick type 2.
                this.m_nDenometer = (float) (this.m_nPeriodOne * (this.m_nPeriodOne + 1)) / 2.0F;
                this.m_nDenometer1 = (float) (this.m_nPeriodTwo * (this.m_nPeriodTwo + 1)) / 2.0F;
                this.m_nDenometer2 = (float) (this.m_nPeriodThree * (this.m_nPeriodThree + 1)) / 2.0F;
                this.m_nDenometer3 = (float) (this.m_nPeriodFour * (this.m_nPeriodFour + 1)) / 2.0F;

                for (f = m_nStart + m_nMin - 1; f < m_objDataVector.size(); ++f) {
                    m_nlValue = 0.0F;
                    m_nlValue1 = 0.0F;
                    m_nlValue2 = 0.0F;
                    m_nlValue3 = 0.0F;
                    m_nSum = 0.0F;
                    m_nSum1 = 0.0F;
                    m_nSum2 = 0.0F;
                    m_nSum3 = 0.0F;
                    // Weights run from N down to 1 over entries f-1 back to f-N. For N = 3 and
                    // rates 1, 2, 3 at f-3, f-2, f-1 the average is (3*3 + 2*2 + 1*1)/6 = 14/6,
                    // about 2.33.
                    if (f >= this.m_nPeriodOne) {
                        i = this.m_nPeriodOne;

                        for (int u = f; u > f - this.m_nPeriodOne; --u) {
                            m_nSum += (float) i * (Float) ROCPeriod1Vector.get(u - 1);
                            --i;
                        }

                        nROC1 = m_nSum / this.m_nDenometer;
                    } else {
                        nROC1 = 0.0F;
                    }

                    if (f >= this.m_nPeriodTwo) {
                        i = this.m_nPeriodTwo;

                        int u2;
                        for (u2 = f; u2 > f - this.m_nPeriodTwo; --u2) {
                            m_nSum1 += (float) i * (Float) ROCPeriod2Vector.get(u2 - 1);
                            --i;
                        }

                        nROC2 = m_nSum1 / this.m_nDenometer1;
                    } else {
                        nROC2 = 0.0F;
                    }

                    if (f >= this.m_nPeriodThree) {
                        i = this.m_nPeriodThree;

                        int u2;
                        for (u2 = f; u2 > f - this.m_nPeriodThree; --u2) {
                            m_nSum2 += (float) i * (Float) ROCPeriod3Vector.get(u2 - 1);
                            --i;
                        }

                        nROC3 = m_nSum2 / this.m_nDenometer2;
                    } else {
                        nROC3 = 0.0F;
                    }

                    if (f >= this.m_nPeriodFour) {
                        i = this.m_nPeriodFour;

                        int u2;
                        for (u2 = f; u2 > f - this.m_nPeriodFour; --u2) {
                            m_nSum3 += (float) i * (Float) ROCPeriod4Vector.get(u2 - 1);
                            --i;
                        }

                        nROC4 = m_nSum3 / this.m_nDenometer3;
                    } else {
                        nROC4 = 0.0F;
                    }

                    float m_nROCValue = 0.0F;
                    // Weighted total of the four weighted averages; components whose period is not
                    // yet reached add 0.
                    m_nROCValue = nROC1 * (float) this.m_nWeightageOne + nROC2 * (float) this.m_nWeightageTwo + nROC3 * (float) this.m_nWeightageThree + nROC4 * (float) this.m_nWeightageFour;
                    this.m_objKSTOscVector.add(new float[]{m_nROCValue});
                }

                // Clearing the flag lets computeCoordinates reuse this series.
                this.m_bSetCalcPeriod = false;
                return;
            }
        }
    }

    /**
     * Exponential KST from Tick bars. Rates are built as in the other computations, and each
     * component is seeded with the plain average of its first N rates. Each bar then mixes the new
     * rate with the previous value using alpha = 2/(N+1). The last values stay in m_nFirstMV..3
     * for computeLastTick.
     */
    private void computeExponentionalMovingAverageCoordinates(Vector<Tick> m_objDataVector, int NoOfPoints, int x1, int y1, int w, int h, float MinTick, float TickBlockChange) {
        if (NoOfPoints >= m_objDataVector.size()) {
            this.m_objKSTOscVector.clear();
            this.m_objKSTOscVector = null;
            this.m_objKSTOscVector = new Vector(0);
        }

        if (this.m_bSaveVector || this.m_objKSTOscVector.isEmpty() || this.m_objKSTOscVector == null) {
            this.m_objKSTOscVector.clear();
            this.m_objKSTOscVector = null;
            this.m_objKSTOscVector = new Vector(Math.round((float) m_objDataVector.size() * 1.2F), Math.round((float) m_objDataVector.size() * 0.2F));
        }

        if (m_objDataVector.size() < this.m_nPeriodOne) {
            this.m_objKSTOscVector.clear();
        }

        if (m_objDataVector.size() < this.m_nPeriodTwo) {
            this.m_objKSTOscVector.clear();
        }

        if (m_objDataVector.size() < this.m_nPeriodThree) {
            this.m_objKSTOscVector.clear();
        }

        if (m_objDataVector.size() < this.m_nPeriodFour) {
            this.m_objKSTOscVector.clear();
        }

        Vector ROCPeriod1Vector = new Vector();
        Vector ROCPeriod2Vector = new Vector();
        Vector ROCPeriod3Vector = new Vector();
        Vector ROCPeriod4Vector = new Vector();
        ROCPeriod1Vector.clear();
        Object ROCPeriod1SeriesVector = null;
        ROCPeriod1SeriesVector = new Vector(Math.round((float) m_objDataVector.size() * 1.2F), Math.round((float) m_objDataVector.size() * 0.2F));
        ROCPeriod2Vector.clear();
        Object ROCPeriod2SeriesVector = null;
        ROCPeriod2SeriesVector = new Vector(Math.round((float) m_objDataVector.size() * 1.2F), Math.round((float) m_objDataVector.size() * 0.2F));
        ROCPeriod3Vector.clear();
        Object ROCPeriod3SeriesVector = null;
        ROCPeriod3SeriesVector = new Vector(Math.round((float) m_objDataVector.size() * 1.2F), Math.round((float) m_objDataVector.size() * 0.2F));
        ROCPeriod4Vector.clear();
        Object ROCPeriod4SeriesVector = null;
        ROCPeriod4SeriesVector = new Vector(Math.round((float) m_objDataVector.size() * 1.2F), Math.round((float) m_objDataVector.size() * 0.2F));
        List m_objList = new ArrayList();
        m_objList.add(this.m_nPeriodOne);
        m_objList.add(this.m_nPeriodTwo);
        m_objList.add(this.m_nPeriodThree);
        m_objList.add(this.m_nPeriodFour);
        Collections.sort(m_objList);
        int m_nMin = ((Integer) m_objList.get(0)).intValue();
        int m_nStart = 0;
        if (m_objDataVector.size() < m_nStart + m_nMin) {
            this.m_objKSTOscVector.clear();
        }

        // 1.0E-11F marks a bar without a value; find the first bar that has one
        int f;
        for (f = 0; f < m_objDataVector.size(); ++f) {
            if ((float) this.getOHLCPricePoint(m_objDataVector, f) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                m_nStart = f;
                break;
            }
        }

        for (f = 0; f < m_nStart; ++f) {
            this.m_objKSTOscVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            ROCPeriod1Vector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            ROCPeriod2Vector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            ROCPeriod3Vector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            ROCPeriod4Vector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
        }

        for (f = m_nStart; f < m_nStart + m_nMin - 1; ++f) {
            ROCPeriod1Vector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            ROCPeriod2Vector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            ROCPeriod3Vector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            ROCPeriod4Vector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            this.m_objKSTOscVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        f = m_nStart + m_nMin - 1;

        int i;
        while (true) {
            while (true) {
                while (f < m_objDataVector.size()) {
                    if (f - this.m_nLTPFirstBar1 - (m_nStart - 1) >= 0) {
                        i = f - this.m_nLTPFirstBar1 + 1;
                        float m_nlValue = 0.0F;
                        float m_nSum = 0.0F;
                        float m_nROCValuePrev = 0.0F;
                        ROCPeriod1Vector.add(Float.valueOf(100.0F * (this.getOHLCPricePoint(m_objDataVector, f) / this.getOHLCPricePoint(m_objDataVector, i) - 1.0F)));
                    } else {
                        ROCPeriod1Vector.add(Float.valueOf(0.0F));
                    }

                    if (f - this.m_nLTPFirstBar2 - (m_nStart - 1) >= 0) {
                        i = f - this.m_nLTPFirstBar2 + 1;
                        float m_nlValue1 = 0.0F;
                        float m_nSum1 = 0.0F;
                        float m_nROCValuePrev1 = 0.0F;
                        ROCPeriod2Vector.add(Float.valueOf(100.0F * (this.getOHLCPricePoint(m_objDataVector, f) / this.getOHLCPricePoint(m_objDataVector, i) - 1.0F)));
                    } else {
                        ROCPeriod2Vector.add(Float.valueOf(0.0F));
                    }

                    if (f - this.m_nLTPFirstBar3 - (m_nStart - 1) >= 0) {
                        i = f - this.m_nLTPFirstBar3 + 1;
                        float m_nlValue2 = 0.0F;
                        float m_nSum2 = 0.0F;
                        float m_nROCValuePrev2 = 0.0F;
                        ROCPeriod3Vector.add(Float.valueOf(100.0F * (this.getOHLCPricePoint(m_objDataVector, f) / this.getOHLCPricePoint(m_objDataVector, i) - 1.0F)));
                    } else {
                        ROCPeriod3Vector.add(Float.valueOf(0.0F));
                    }

                    if (f - this.m_nLTPFirstBar4 - (m_nStart - 1) >= 0) {
                        i = f - this.m_nLTPFirstBar4 + 1;
                        float m_nlValue3 = 0.0F;
                        float m_nSum3 = 0.0F;
                        float m_nROCValuePrev3 = 0.0F;
                        ROCPeriod4Vector.add(Float.valueOf(100.0F * (this.getOHLCPricePoint(m_objDataVector, f) / this.getOHLCPricePoint(m_objDataVector, i) - 1.0F)));
                    } else {
                        ROCPeriod4Vector.add(Float.valueOf(0.0F));
                    }

                    ++f;
                }

                float nEMA1 = 0.0F;
                float nEMA2 = 0.0F;
                float nEMA3 = 0.0F;
                float nEMA4 = 0.0F;
                float m_nSmotherConst1 = 0.0F;
                float m_nSmotherConst2 = 0.0F;
                float m_nSmotherConst3 = 0.0F;
                float m_nSmotherConst4 = 0.0F;
                // alpha = 2/(N+1), e.g. 2/11, about 0.18, for N = 10; longer periods react more
                // slowly.
                m_nSmotherConst1 = 2.0F / ((float) this.m_nPeriodOne + 1.0F);
                m_nSmotherConst2 = 2.0F / ((float) this.m_nPeriodTwo + 1.0F);
                m_nSmotherConst3 = 2.0F / ((float) this.m_nPeriodThree + 1.0F);
                m_nSmotherConst4 = 2.0F / ((float) this.m_nPeriodFour + 1.0F);
                this.m_nFirstMV = 0.0F;
                this.m_nFirstMV1 = 0.0F;
                this.m_nFirstMV2 = 0.0F;
                this.m_nFirstMV3 = 0.0F;

                // seed each EMA with the simple average of its first period
                for (f = m_nStart; f < m_nStart + this.m_nPeriodOne; ++f) {
                    this.m_nFirstMV += (Float) ROCPeriod1Vector.get(f);
                }

                this.m_nFirstMV /= (float) this.m_nPeriodOne;

                for (f = m_nStart; f < m_nStart + this.m_nPeriodTwo; ++f) {
                    this.m_nFirstMV1 += (Float) ROCPeriod2Vector.get(f);
                }

                this.m_nFirstMV1 /= (float) this.m_nPeriodTwo;

                for (f = m_nStart; f < m_nStart + this.m_nPeriodThree; ++f) {
                    this.m_nFirstMV2 += (Float) ROCPeriod3Vector.get(f);
                }

                this.m_nFirstMV2 /= (float) this.m_nPeriodThree;

                for (f = m_nStart; f < m_nStart + this.m_nPeriodFour; ++f) {
                    this.m_nFirstMV3 += (Float) ROCPeriod4Vector.get(f);
                }

                this.m_nFirstMV3 /= (float) this.m_nPeriodFour;

                for (f = m_nStart + m_nMin - 1; f < m_objDataVector.size(); ++f) {
                    nEMA1 = 0.0F;
                    nEMA2 = 0.0F;
                    nEMA3 = 0.0F;
                    nEMA4 = 0.0F;
                    // Example with alpha 2/11: a previous value of 2.0 and a rate of 4.0 give
                    // 4*0.18 + 2*0.82, about 2.36.
                    if (f >= this.m_nPeriodOne) {
                        // The value from before this step is kept so computeLastTick can step back
                        // when the last bar is replaced.
                        this.m_nDiffFirstMV = this.m_nFirstMV;
                        nEMA1 = (Float) ROCPeriod1Vector.get(f) * m_nSmotherConst1 + this.m_nFirstMV * (1.0F - m_nSmotherConst1);
                    } else {
                        nEMA1 = 0.0F;
                    }

                    if (f >= this.m_nPeriodTwo) {
                        this.m_nDiffFirstMV1 = this.m_nFirstMV1;
                        nEMA2 = (Float) ROCPeriod2Vector.get(f) * m_nSmotherConst2 + this.m_nFirstMV1 * (1.0F - m_nSmotherConst2);
                    } else {
                        nEMA2 = 0.0F;
                    }

                    if (f >= this.m_nPeriodThree) {
                        this.m_nDiffFirstMV2 = this.m_nFirstMV2;
                        nEMA3 = (Float) ROCPeriod3Vector.get(f) * m_nSmotherConst3 + this.m_nFirstMV2 * (1.0F - m_nSmotherConst3);
                    } else {
                        nEMA3 = 0.0F;
                    }

                    if (f >= this.m_nPeriodFour) {
                        this.m_nDiffFirstMV3 = this.m_nFirstMV3;
                        nEMA4 = (Float) ROCPeriod4Vector.get(f) * m_nSmotherConst4 + this.m_nFirstMV3 * (1.0F - m_nSmotherConst4);
                    } else {
                        nEMA4 = 0.0F;
                    }

                    float m_nROCValue = 0.0F;
                    m_nROCValue = nEMA1 * (float) this.m_nWeightageOne + nEMA2 * (float) this.m_nWeightageTwo + nEMA3 * (float) this.m_nWeightageThree + nEMA4 * (float) this.m_nWeightageFour;
                    this.m_objKSTOscVector.add(new float[]{m_nROCValue});
                    // The new values become the previous ones for the next bar and, after the
                    // loop, for computeLastTick.
                    this.m_nFirstMV = nEMA1;
                    this.m_nFirstMV1 = nEMA2;
                    this.m_nFirstMV2 = nEMA3;
                    this.m_nFirstMV3 = nEMA4;
                }

                this.m_bSetCalcPeriod = false;
                return;
            }
        }
    }


    /**
     * KST for type 6 from Tick bars. Rates are built as elsewhere, padded up to nStart plus the
     * shortest period. Each component then combines a mean with a weighted term 6*sum/((N+1)*N),
     * whose weights step through (N-1)/2, (N-3)/2 and so on.
     */
    private Vector computeModifiedMovingAverageCoordinates(
            Vector<Tick> p_vecObject, int pointPositioners, int nBarWidth, int x,
            int nNumOfBarsFitWithGap, int p_nTotPoints, float startX,
            float startY) {
        // Locks on this object, the same lock the synchronized methods use, so a full recompute
        // and computeLastTick cannot run at the same time.
        synchronized (this) {

            float close = 0;

            // p_nTotPoints carries the period; when it reaches the data size, a new empty vector
            // is returned.
            if (p_nTotPoints >= p_vecObject.size()) {
                m_objKSTOscVector.clear();
                m_objKSTOscVector = null;
                m_objKSTOscVector = new Vector(0);
                return m_objKSTOscVector;
            } else {
                if (m_bSaveVector == true || m_objKSTOscVector.isEmpty()
                        || m_objKSTOscVector == null) {

                    m_objKSTOscVector.clear();
                    m_objKSTOscVector = null;
                    m_objKSTOscVector = new Vector(Math.round(p_vecObject
                            .size() * 1.2f), Math.round(p_vecObject.size()
                            * 0.2f));

                } // end if

                if (p_vecObject.size() < m_nPeriodOne) { // we have fewer points
                    // than the period,
                    // so we can't show
                    // 1st one
                    m_objKSTOscVector.clear();
                    return (Vector) m_objKSTOscVector.clone(); // return empty
                    // object, no need
                    // to do
                    // anything
                    // further
                } // if

                if (p_vecObject.size() < m_nPeriodTwo) { // we have fewer
                    // points than the
                    // period, so we
                    // can't show 1st
                    // one
                    m_objKSTOscVector.clear();
                    return (Vector) m_objKSTOscVector.clone(); // return empty
                    // object, no need
                    // to do
                    // anything
                    // further
                } // if

                if (p_vecObject.size() < m_nPeriodThree) { // we have fewer
                    // points than the
                    // period, so we
                    // can't show 1st
                    // one
                    m_objKSTOscVector.clear();
                    return (Vector) m_objKSTOscVector.clone(); // return empty
                    // object, no need
                    // to do
                    // anything
                    // further
                } // if

                if (p_vecObject.size() < m_nPeriodFour) { // we have fewer
                    // points than the
                    // period, so we
                    // can't show 1st
                    // one
                    m_objKSTOscVector.clear();
                    return (Vector) m_objKSTOscVector.clone(); // return empty
                    // object, no need
                    // to do
                    // anything
                    // further
                } // if

                Vector vecRateOfChange1 = new Vector();
                vecRateOfChange1.clear();
                vecRateOfChange1 = null;
                vecRateOfChange1 = new Vector(Math.round(p_vecObject.size()
                        * 1.2f), Math.round(p_vecObject.size() * 0.2f));
                Vector vecRateOfChange2 = new Vector();
                vecRateOfChange2.clear();
                vecRateOfChange2 = null;
                vecRateOfChange2 = new Vector(Math.round(p_vecObject.size()
                        * 1.2f), Math.round(p_vecObject.size() * 0.2f));
                Vector vecRateOfChange3 = new Vector();
                vecRateOfChange3.clear();
                vecRateOfChange3 = null;
                vecRateOfChange3 = new Vector(Math.round(p_vecObject.size()
                        * 1.2f), Math.round(p_vecObject.size() * 0.2f));
                Vector vecRateOfChange4 = new Vector();
                vecRateOfChange4.clear();
                vecRateOfChange4 = null;
                vecRateOfChange4 = new Vector(Math.round(p_vecObject.size()
                        * 1.2f), Math.round(p_vecObject.size() * 0.2f));

                List lstPeriod = new ArrayList();
                lstPeriod.add(m_nPeriodOne);
                lstPeriod.add(m_nPeriodTwo);
                lstPeriod.add(m_nPeriodThree);
                lstPeriod.add(m_nPeriodFour);

                Collections.sort(lstPeriod); // Ascending order

                int nMaxPeriod = (Integer) lstPeriod.get(0); // Get min period
                int nStart = 0;

                // Looks for the first bar whose chosen price is not the empty marker; if all bars
                // are empty, nStart stays 0.
                for (int itemp = 0; itemp < p_vecObject.size(); itemp++) {
                    close = getOHLCPricePoint(p_vecObject, itemp);

                    if (close == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        continue;
                    } else {
                        nStart = itemp;
                        break;
                    }
                } // end for

                if ((p_vecObject.size() < (nStart + nMaxPeriod))) { // we have
                    // fewer
                    // points
                    // than the
                    // period,
                    // so we
                    // can't
                    // show 1st
                    // one
                    m_objKSTOscVector.clear();
                    return (Vector) m_objKSTOscVector.clone(); // return empty
                    // object, no
                    // need to do
                    // anything
                    // further
                } // if
                else {
                    m_nLastLTPSum = 0;
                    // add empty points in the oscillator
                    for (int m = 0; m < (nStart); m++) {
                        m_objKSTOscVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });

                        vecRateOfChange1.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
                        vecRateOfChange2.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
                        vecRateOfChange3.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
                        vecRateOfChange4.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);

                    } // for
                    // add empty points in the oscillator
                    for (int m = nStart; m < (nStart + nMaxPeriod); m++) {
                        // Here nStart plus the full shortest period are padded, so the first value
                        // comes one bar later than in the simple, weighted and exponential
                        // computations.
                        vecRateOfChange1.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
                        vecRateOfChange2.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
                        vecRateOfChange3.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
                        vecRateOfChange4.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);

                        m_objKSTOscVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });

                    } // for

                    // Rates start after the padding, and the look-back test keeps every reference
                    // bar at or after nStart.
                    for (int i = (nStart + nMaxPeriod); i < p_vecObject.size(); i++) {
                        if ((i - m_nLTPFirstBar1 - (nStart - 1)) >= 0) {
                            float LTP_I = 0;
                            float LTP_I_Nth = 0;

                            float ROC = 0;
                            LTP_I = getOHLCPricePoint(p_vecObject, i); // Current
                            // Bar
                            // close
                            LTP_I_Nth = getOHLCPricePoint(p_vecObject, i
                                    - m_nLTPFirstBar1 + 1); // (i -
                            // m_nLTPFirstBar1 + 1)
                            // th
                            // Bar
                            // close

                            ROC = ((LTP_I / LTP_I_Nth) - 1) * 100;

                            vecRateOfChange1.add(ROC);

                        } // if
                        else {
                            vecRateOfChange1.add(0f); // Add 0 as rate of
                            // change
                        } // else

                        if ((i - m_nLTPFirstBar2 - (nStart - 1)) >= 0) {
                            float LTP_I = 0;
                            float LTP_I_Nth = 0;

                            float ROC = 0;
                            LTP_I = getOHLCPricePoint(p_vecObject, i); // Current
                            // Bar
                            // close
                            LTP_I_Nth = getOHLCPricePoint(p_vecObject, i
                                    - m_nLTPFirstBar2 + 1);

                            ROC = ((LTP_I / LTP_I_Nth) - 1) * 100;

                            vecRateOfChange2.add(ROC);

                        } // if
                        else {
                            vecRateOfChange2.add(0f); // Add 0 as rate of
                            // change
                        } // else

                        if ((i - m_nLTPFirstBar3 - (nStart - 1)) >= 0) {
                            float LTP_I = 0;
                            float LTP_I_Nth = 0;

                            float ROC = 0;
                            LTP_I = getOHLCPricePoint(p_vecObject, i); // Current
                            // Bar
                            // close
                            LTP_I_Nth = getOHLCPricePoint(p_vecObject, i
                                    - m_nLTPFirstBar3 + 1);

                            ROC = ((LTP_I / LTP_I_Nth) - 1) * 100;

                            vecRateOfChange3.add(ROC);

                        } // if
                        else {
                            vecRateOfChange3.add(0f); // Add 0 as rate of
                            // change
                        } // else

                        if ((i - m_nLTPFirstBar4 - (nStart - 1)) >= 0) {
                            float LTP_I = 0;
                            float LTP_I_Nth = 0;

                            float ROC = 0;
                            LTP_I = getOHLCPricePoint(p_vecObject, i); // Current
                            // Bar
                            // close
                            LTP_I_Nth = getOHLCPricePoint(p_vecObject, i
                                    - m_nLTPFirstBar4 + 1);

                            ROC = ((LTP_I / LTP_I_Nth) - 1) * 100;

                            vecRateOfChange4.add(ROC);

                        } // if
                        else {
                            vecRateOfChange4.add(0f); // Add 0 as rate of
                            // change
                        } // else

                    } // for

                } // else

                float maxTemp = 0f;
                float minTemp = 0f;
                float SMA1 = 0;
                float SMA2 = 0;
                float SMA3 = 0;
                float SMA4 = 0;
                float sumSMA1 = 0;
                float sumSMA2 = 0;
                float sumSMA3 = 0;
                float sumSMA4 = 0;

                for (int i = nStart; i < (nStart + m_nPeriodOne); i++) {
                    sumSMA1 += (Float) vecRateOfChange1.get(i);
                } // for
                SMA1 = (sumSMA1 / m_nPeriodOne);

                for (int i = nStart; i < (nStart + m_nPeriodTwo); i++) {
                    sumSMA2 += (Float) vecRateOfChange2.get(i);
                } // for
                SMA2 = (sumSMA2 / m_nPeriodTwo);

                for (int i = nStart; i < (nStart + m_nPeriodThree); i++) {
                    sumSMA3 += (Float) vecRateOfChange3.get(i);
                } // for
                SMA3 = (sumSMA3 / m_nPeriodThree);

                for (int i = nStart; i < (nStart + m_nPeriodFour); i++) {
                    sumSMA4 += (Float) vecRateOfChange4.get(i);
                } // for
                SMA4 = (sumSMA4 / m_nPeriodFour);

                // Calculate LMMA
                for (int nBarCount = nStart + nMaxPeriod; nBarCount < p_vecObject
                        .size(); nBarCount++) {
                    // One result per bar from the first rate onwards, so the series still has one
                    // entry per bar.
                    int j = 0;
                    // odd weight steps, shared by all four averages
                    int nWeightStep = 1;
                    float divDigit = 0;
                    float multDigit = 0;

                    float nSumForSlopeCalc1 = 0;
                    float lmma1Temp = 0;
                    float lmmaTemp1 = 0;
                    float lmma1 = 0;

                    float nSumForSlopeCalc2 = 0;
                    float lmma2Temp = 0;
                    float lmmaTemp2 = 0;
                    float lmma2 = 0;

                    float nSumForSlopeCalc3 = 0;
                    float lmma3Temp = 0;
                    float lmmaTemp3 = 0;
                    float lmma3 = 0;

                    float nSumForSlopeCalc4 = 0;
                    float lmma4Temp = 0;
                    float lmmaTemp4 = 0;
                    float lmma4 = 0;

                    // Each component waits until the bar index reaches its period and is 0 before
                    // that.
                    if (nBarCount >= m_nPeriodOne) {
                        for (j = m_nPeriodOne; j > 0; j--) {
                            divDigit = ((m_nPeriodOne - nWeightStep) / 2.0f);

                            nSumForSlopeCalc1 += (Float) vecRateOfChange1
                                    .get(nBarCount);

                            lmma1Temp += (divDigit * (Float) vecRateOfChange1
                                    .get(nBarCount));
                            nWeightStep += 2;
                        } // for

                        lmmaTemp1 = (nSumForSlopeCalc1 / m_nPeriodOne);
                        // Correction term 6*weighted sum/((N+1)*N); for N = 10 the divisor is 110.
                        multDigit = (6.0f * lmma1Temp / ((m_nPeriodOne + 1) * m_nPeriodOne));
                        lmma1 = lmmaTemp1 + multDigit;

                    } else {
                        lmma1 = 0;
                    } // else

                    if (nBarCount >= m_nPeriodTwo) {
                        for (j = m_nPeriodTwo; j > 0; j--) {
                            divDigit = ((m_nPeriodTwo - nWeightStep) / 2.0f);

                            nSumForSlopeCalc2 += (Float) vecRateOfChange2
                                    .get(nBarCount);

                            lmma2Temp += (divDigit * (Float) vecRateOfChange2
                                    .get(nBarCount));
                            nWeightStep += 2;
                        } // for

                        lmmaTemp2 = (nSumForSlopeCalc2 / m_nPeriodTwo);
                        multDigit = (6.0f * lmma2Temp / ((m_nPeriodTwo + 1) * m_nPeriodTwo));
                        lmma2 = lmmaTemp2 + multDigit;

                    } else {
                        lmma2 = 0;
                    } // else

                    if (nBarCount >= m_nPeriodThree) {
                        for (j = m_nPeriodThree; j > 0; j--) {
                            divDigit = ((m_nPeriodThree - nWeightStep) / 2.0f);

                            nSumForSlopeCalc3 += (Float) vecRateOfChange3
                                    .get(nBarCount);

                            lmma3Temp += (divDigit * (Float) vecRateOfChange3
                                    .get(nBarCount));
                            nWeightStep += 2;
                        } // for

                        lmmaTemp3 = (nSumForSlopeCalc3 / m_nPeriodThree);
                        multDigit = (6.0f * lmma3Temp / ((m_nPeriodThree + 1) * m_nPeriodThree));
                        lmma3 = lmmaTemp3 + multDigit;

                    } else {
                        lmma3 = 0;
                    } // else

                    if (nBarCount >= m_nPeriodFour) {
                        for (j = m_nPeriodFour; j > 0; j--) {
                            divDigit = ((m_nPeriodFour - nWeightStep) / 2.0f);

                            nSumForSlopeCalc4 += (Float) vecRateOfChange4
                                    .get(nBarCount);

                            lmma4Temp += (divDigit * (Float) vecRateOfChange4
                                    .get(nBarCount));
                            nWeightStep += 2;
                        } // for

                        lmmaTemp4 = (nSumForSlopeCalc4 / m_nPeriodFour);
                        multDigit = (6.0f * lmma4Temp / ((m_nPeriodFour + 1) * m_nPeriodFour));
                        lmma4 = lmmaTemp4 + multDigit;

                    } else {
                        lmma4 = 0;
                    } // else

                    float nWeightedLMMA1 = 0;
                    float nWeightedLMMA2 = 0;
                    float nWeightedLMMA3 = 0;
                    float nWeightedLMMA4 = 0;
                    float KST = 0;

                    nWeightedLMMA1 = (lmma1 * m_nWeightageOne);
                    nWeightedLMMA2 = (lmma2 * m_nWeightageTwo);
                    nWeightedLMMA3 = (lmma3 * m_nWeightageThree);
                    nWeightedLMMA4 = (lmma4 * m_nWeightageFour);

                    KST = (nWeightedLMMA1 + nWeightedLMMA2 + nWeightedLMMA3 + nWeightedLMMA4);

                    m_objKSTOscVector.add(new float[] { KST });

                } // for

                // Clearing the flag lets computeCoordinates reuse this series.
                m_bSetCalcPeriod = false;

                return (Vector) m_objKSTOscVector.clone();

            } // else
        } // synch

    }

    /**
     * Adaptive KST from Tick bars (type 5). Rates are built as elsewhere. Each component then
     * follows the rates at a speed set by its efficiency ratio: the net change over N bars divided
     * by the summed absolute bar-to-bar changes, mapped between the slow and fast constants and
     * squared.
     */
    private Vector computeAdaptiveMovingAverageCoordinates(
            Vector<Tick> p_vecObject, int pointPositioners, int nBarWidth, int x,
            int nNumOfBarsFitWithGap, int p_nTotPoints, float startX,
            float startY) {

        // Declared outside the lock but used only inside it.
        int nStart = 0;

        synchronized (this) {

            float close = 0;

            // p_nTotPoints carries the period; when it reaches the data size, a new empty vector
            // is returned.
            if (p_nTotPoints >= p_vecObject.size()) {
                m_objKSTOscVector.clear();
                m_objKSTOscVector = null;
                m_objKSTOscVector = new Vector(0);
                return m_objKSTOscVector;
            } // if
            else {
                if (m_bSaveVector == true || m_objKSTOscVector.isEmpty()
                        || m_objKSTOscVector == null) {

                    m_objKSTOscVector.clear();
                    m_objKSTOscVector = null;
                    m_objKSTOscVector = new Vector(Math.round(p_vecObject
                            .size() * 1.2f), Math.round(p_vecObject.size()
                            * 0.2f));

                } // end if

                if (p_vecObject.size() < m_nPeriodOne) {
                    m_objKSTOscVector.clear();
                    return (Vector) m_objKSTOscVector.clone();
                } // if
                if (p_vecObject.size() < m_nPeriodTwo) {
                    m_objKSTOscVector.clear();
                    return (Vector) m_objKSTOscVector.clone();
                } // if
                if (p_vecObject.size() < m_nPeriodThree) {
                    m_objKSTOscVector.clear();
                    return (Vector) m_objKSTOscVector.clone();
                } // if
                if (p_vecObject.size() < m_nPeriodFour) {
                    m_objKSTOscVector.clear();
                    return (Vector) m_objKSTOscVector.clone();
                } // if

                Vector vecRateOfChange1 = new Vector();
                vecRateOfChange1.clear();
                vecRateOfChange1 = null;
                vecRateOfChange1 = new Vector(Math.round(p_vecObject.size()
                        * 1.2f), Math.round(p_vecObject.size() * 0.2f));
                Vector vecRateOfChange2 = new Vector();
                vecRateOfChange2.clear();
                vecRateOfChange2 = null;
                vecRateOfChange2 = new Vector(Math.round(p_vecObject.size()
                        * 1.2f), Math.round(p_vecObject.size() * 0.2f));
                Vector vecRateOfChange3 = new Vector();
                vecRateOfChange3.clear();
                vecRateOfChange3 = null;
                vecRateOfChange3 = new Vector(Math.round(p_vecObject.size()
                        * 1.2f), Math.round(p_vecObject.size() * 0.2f));
                Vector vecRateOfChange4 = new Vector();
                vecRateOfChange4.clear();
                vecRateOfChange4 = null;
                vecRateOfChange4 = new Vector(Math.round(p_vecObject.size()
                        * 1.2f), Math.round(p_vecObject.size() * 0.2f));

                List lstPeriod = new ArrayList();
                lstPeriod.add(m_nPeriodOne);
                lstPeriod.add(m_nPeriodTwo);
                lstPeriod.add(m_nPeriodThree);
                lstPeriod.add(m_nPeriodFour);

                Collections.sort(lstPeriod); // Ascending order

                int nMaxPeriod = (Integer) lstPeriod.get(0); // Get min period

                for (int itemp = 0; itemp < p_vecObject.size(); itemp++) {
                    close = getOHLCPricePoint(p_vecObject, itemp);

                    if (close == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        continue;
                    } else {
                        nStart = itemp;
                        break;
                    }
                } // end for

                if ((p_vecObject.size() < (nStart + nMaxPeriod))) { // we have
                    // fewer
                    // points
                    // than the
                    // period,
                    // so we
                    // can't
                    // show 1st
                    // one
                    m_objKSTOscVector.clear();
                    return (Vector) m_objKSTOscVector.clone(); // return empty
                    // object, no
                    // need to do
                    // anything
                    // further
                } // if
                else {
                    // add empty points in the oscillator
                    for (int m = 0; m < (nStart); m++) {
                        m_objKSTOscVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });

                        vecRateOfChange1.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
                        vecRateOfChange2.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
                        vecRateOfChange3.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
                        vecRateOfChange4.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);

                    } // for
                    // add empty points in the oscillator
                    for (int m = nStart; m < (nStart + nMaxPeriod); m++) {
                        vecRateOfChange1.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
                        vecRateOfChange2.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
                        vecRateOfChange3.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
                        vecRateOfChange4.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);

                        m_objKSTOscVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });

                    } // for

                    for (int i = (nStart + nMaxPeriod); i < p_vecObject.size(); i++) {
                        if ((i - m_nLTPFirstBar1 - (nStart - 1)) >= 0) {
                            float LTP_I = 0;
                            float LTP_I_Nth = 0;

                            float ROC = 0;
                            LTP_I = getOHLCPricePoint(p_vecObject, i); // Current
                            // Bar
                            // close
                            LTP_I_Nth = getOHLCPricePoint(p_vecObject, i
                                    - m_nLTPFirstBar1 + 1); // (i -
                            // m_nLTPFirstBar1 + 1)
                            // th
                            // Bar
                            // close

                            ROC = ((LTP_I / LTP_I_Nth) - 1) * 100;

                            vecRateOfChange1.add(ROC);

                        } // if
                        else {
                            vecRateOfChange1.add(0f); // Add 0 as rate of
                            // change
                        } // else

                        if ((i - m_nLTPFirstBar2 - (nStart - 1)) >= 0) {
                            float LTP_I = 0;
                            float LTP_I_Nth = 0;

                            float ROC = 0;
                            LTP_I = getOHLCPricePoint(p_vecObject, i); // Current
                            // Bar
                            // close
                            LTP_I_Nth = getOHLCPricePoint(p_vecObject, i
                                    - m_nLTPFirstBar2 + 1);

                            ROC = ((LTP_I / LTP_I_Nth) - 1) * 100;

                            vecRateOfChange2.add(ROC);

                        } // if
                        else {
                            vecRateOfChange2.add(0f); // Add 0 as rate of
                            // change
                        } // else

                        if ((i - m_nLTPFirstBar3 - (nStart - 1)) >= 0) {
                            float LTP_I = 0;
                            float LTP_I_Nth = 0;

                            float ROC = 0;
                            LTP_I = getOHLCPricePoint(p_vecObject, i); // Current
                            // Bar
                            // close
                            LTP_I_Nth = getOHLCPricePoint(p_vecObject, i
                                    - m_nLTPFirstBar3 + 1);

                            ROC = ((LTP_I / LTP_I_Nth) - 1) * 100;

                            vecRateOfChange3.add(ROC);

                        } // if
                        else {
                            vecRateOfChange3.add(0f); // Add 0 as rate of
                            // change
                        } // else

                        if ((i - m_nLTPFirstBar4 - (nStart - 1)) >= 0) {
                            float LTP_I = 0;
                            float LTP_I_Nth = 0;

                            float ROC = 0;
                            LTP_I = getOHLCPricePoint(p_vecObject, i); // Current
                            // Bar
                            // close
                            LTP_I_Nth = getOHLCPricePoint(p_vecObject, i
                                    - m_nLTPFirstBar4 + 1);

                            ROC = ((LTP_I / LTP_I_Nth) - 1) * 100;

                            vecRateOfChange4.add(ROC);

                        } // if
                        else {
                            vecRateOfChange4.add(0f); // Add 0 as rate of
                            // change
                        } // else

                    } // for

                } // else

                float maxTemp = 0f;
                float minTemp = 0f;
                float EMA1 = 0;
                float EMA2 = 0;
                float EMA3 = 0;
                float EMA4 = 0;
                float KST = 0;
                float sumEMA1 = 0;
                float sumEMA2 = 0;
                float sumEMA3 = 0;
                float sumEMA4 = 0;

                // The seed of a component is its rate at nStart + N, taken only when that index
                // does not pass nStart plus the shortest period; for a longer period the loop
                // never reaches it and the seed stays 0.
                for (int i = 0; i <= (nStart + nMaxPeriod); i++) {
                    if (i == (nStart + m_nPeriodOne)) {
                        sumEMA1 = (Float) vecRateOfChange1.get(i);
                    } // if
                } // for
                EMA1 = sumEMA1;

                for (int i = 0; i <= (nStart + nMaxPeriod); i++) {
                    if (i == (nStart + m_nPeriodTwo)) {
                        sumEMA2 = (Float) vecRateOfChange2.get(i);
                    } // if
                } // for
                EMA2 = sumEMA2;

                for (int i = 0; i <= (nStart + nMaxPeriod); i++) {
                    if (i == (nStart + m_nPeriodThree)) {
                        sumEMA3 = (Float) vecRateOfChange3.get(i);
                    } // if
                } // for
                EMA3 = sumEMA3;

                for (int i = 0; i <= (nStart + nMaxPeriod); i++) {
                    if (i == (nStart + m_nPeriodFour)) {
                        sumEMA4 = (Float) vecRateOfChange4.get(i);
                    } // if
                } // for
                EMA4 = sumEMA4;

                // first point is the sum of the four seeds, which also seeds the first average
                EMA1 = EMA1 + EMA2 + EMA3 + EMA4;
                m_objKSTOscVector.add(new float[] { EMA1 });

                float nSCofER = 0;
                // Fast and slow constants from the adaptive periods: 2/3 and 2/31 with the
                // defaults 2 and 30.
                float nSCStartFactor = (2 / ((float) m_nFastSCPeriod + 1));
                float nSCEndFactor = (2 / ((float) m_nSlowSCPeriod + 1));
                float nSCFactor = 0;

                float nTemp = 0;
                float nER = 0;

                float nER1 = 0;
                float nER2 = 0;
                float nER3 = 0;
                float nER4 = 0;

                float nSigma1 = 0;
                float nSigma2 = 0;
                float nSigma3 = 0;
                float nSigma4 = 0;

                float nTemp_En = 0;
                float nTemp_En1 = 0;

                // Calculate KAMA
                for (int nBarCount = (nStart + (nMaxPeriod + 1)); nBarCount < p_vecObject
                        .size(); nBarCount++) {
                    // Starts one bar after the first point added above, so that point and this
                    // loop together give one entry per remaining bar.
                    if (nBarCount >= m_nPeriodOne) {
                        // Net change of the rate over N bars, the numerator of the efficiency
                        // ratio.
                        nER = ((Float) vecRateOfChange1.get(nBarCount) - (Float) vecRateOfChange1
                                .get(nBarCount - m_nPeriodOne));

                        for (int j = 0; j < m_nPeriodOne; j++) {
                            nTemp = ((Float) vecRateOfChange1
                                    .get((nBarCount - j))).floatValue()
                                    - ((Float) vecRateOfChange1.get(
                                            (nBarCount - j - 1))).floatValue();

                            nER1 += Math.abs(nTemp);
                        } // for

                        // No movement at all would mean dividing by zero, so the component is set
                        // to 0 instead.
                        if (nER1 == 0) {
                            EMA1 = 0;
                        } // if
                        else {
                            nSigma1 = (nER / nER1);

                            // Example: a ratio of 0.5 with constants 2/3 and 2/31 gives 0.5*(0.667
                            // - 0.065) + 0.065, about 0.366, which squared is about 0.134, so the
                            // average moves about 13.4% of the way towards the new rate.
                            nSCofER = (nSigma1 * (nSCStartFactor - nSCEndFactor))
                                    + nSCEndFactor;
                            nSCFactor = (nSCofER * nSCofER);

                            nTemp_En = ((Float) vecRateOfChange1.get(nBarCount) - EMA1);

                            nTemp_En1 = EMA1
                                    + (nSCFactor * nTemp_En);

                            EMA1 = nTemp_En1;
                        } // else

                    } // if
                    else {
                        EMA1 = 0;
                    } // else

                    if (nBarCount >= m_nPeriodTwo) {
                        nER = ((Float) vecRateOfChange2.get(nBarCount) - (Float) vecRateOfChange2
                                .get(nBarCount - m_nPeriodTwo));

                        for (int j = 0; j < m_nPeriodTwo; j++) {
                            nTemp = ((Float) vecRateOfChange2
                                    .get((nBarCount - j))).floatValue()
                                    - ((Float) vecRateOfChange2.get(
                                            (nBarCount - j - 1))).floatValue();

                            nER2 += Math.abs(nTemp);
                        } // for

                        if (nER2 == 0) {
                            EMA2 = 0;
                        } // if
                        else {
                            nSigma2 = (nER / nER2);

                            nSCofER = (nSigma2 * (nSCStartFactor - nSCEndFactor))
                                    + nSCEndFactor;
                            nSCFactor = (nSCofER * nSCofER);

                            nTemp_En = ((Float) vecRateOfChange2.get(nBarCount) - EMA2);

                            nTemp_En1 = EMA2
                                    + (nSCFactor * nTemp_En);

                            EMA2 = nTemp_En1;
                        } // else

                    } // if
                    else {
                        EMA2 = 0;
                    } // else

                    if (nBarCount >= m_nPeriodThree) {
                        nER = ((Float) vecRateOfChange3.get(nBarCount) - (Float) vecRateOfChange3
                                .get(nBarCount - m_nPeriodThree));

                        for (int j = 0; j < m_nPeriodThree; j++) {
                            nTemp = ((Float) vecRateOfChange3
                                    .get((nBarCount - j))).floatValue()
                                    - ((Float) vecRateOfChange3.get(
                                            (nBarCount - j - 1))).floatValue();

                            nER3 += Math.abs(nTemp);
                        } // for

                        if (nER3 == 0) {
                            EMA3 = 0;
                        } // if
                        else {
                            nSigma3 = (nER / nER3);

                            nSCofER = (nSigma3 * (nSCStartFactor - nSCEndFactor))
                                    + nSCEndFactor;
                            nSCFactor = (nSCofER * nSCofER);

                            nTemp_En = ((Float) vecRateOfChange3.get(nBarCount) - EMA3);

                            nTemp_En1 = EMA3
                                    + (nSCFactor * nTemp_En);

                            EMA3 = nTemp_En1;
                        } // else

                    } // if
                    else {
                        EMA3 = 0;
                    } // else

                    if (nBarCount >= m_nPeriodFour) {
                        nER = ((Float) vecRateOfChange4.get(nBarCount) - (Float) vecRateOfChange4
                                .get(nBarCount - m_nPeriodFour));

                        for (int j = 0; j < m_nPeriodFour; j++) {
                            nTemp = ((Float) vecRateOfChange4
                                    .get((nBarCount - j))).floatValue()
                                    - ((Float) vecRateOfChange4.get(
                                            (nBarCount - j - 1))).floatValue();

                            nER4 += Math.abs(nTemp);
                        } // for

                        if (nER4 == 0) {
                            EMA4 = 0;
                        } // if
                        else {
                            nSigma4 = (nER / nER4);

                            nSCofER = (nSigma4 * (nSCStartFactor - nSCEndFactor))
                                    + nSCEndFactor;
                            nSCFactor = (nSCofER * nSCofER);

                            nTemp_En = ((Float) vecRateOfChange4.get(nBarCount) - EMA4);

                            nTemp_En1 = EMA4
                                    + (nSCFactor * nTemp_En);

                            EMA4 = nTemp_En1;
                        } // else

                    } // if
                    else {
                        EMA4 = 0;
                    } // else

                    KST = 0;
                    KST = ((EMA1 * m_nWeightageOne)
                            + (EMA2 * m_nWeightageTwo)
                            + (EMA3 * m_nWeightageThree) + (EMA4 * m_nWeightageFour));

                    m_objKSTOscVector.add(new float[] { KST });

                } // for

                // Clearing the flag lets computeCoordinates reuse this series.
                m_bSetCalcPeriod = false;

                return (Vector) m_objKSTOscVector.clone();

            } // else
        } // synch

    }



    /*Computes the KST Oscillator from Wilder moving averages of the ROC values.*/
    private synchronized Vector computeWilderMovingAverageCoordinates(
            Vector<Tick> chartPriceDataVector, int nStartIndex, int nEndIndex,
            int nXInc, int nTotalSize, int nPeriod, float nYMax,
            float nYMaxPricePix) {

        // Wilder KST from Tick bars. Rates are built as elsewhere, and each component is seeded
        // with the mean of its first N - 1 rates, then smoothed as rate/N + previous*(N-1)/N.
        int nLastDataIndex = -1;

        // nPeriod guards the data size here and later sets where the smoothing starts.
        if ((chartPriceDataVector.size() <= nPeriod)) {
            m_objKSTOscVector.clear();
            m_objKSTOscVector = null;
            m_objKSTOscVector = new Vector(0);

            return (m_objKSTOscVector);
        }

        if (m_bSaveVector || (m_objKSTOscVector.isEmpty())
                || (m_objKSTOscVector == null)) {
            m_objKSTOscVector.clear();
            m_objKSTOscVector = null;
            m_objKSTOscVector = new Vector(Math.round(chartPriceDataVector.
                    size() * 1.2f),
                    Math.round(chartPriceDataVector.size() * 0.2f));
        }

        if (chartPriceDataVector.size() < m_nPeriodOne) {
            m_objKSTOscVector.clear();

            return ((Vector) m_objKSTOscVector.clone());
        }

        if (chartPriceDataVector.size() < m_nPeriodTwo) {
            m_objKSTOscVector.clear();

            return ((Vector) m_objKSTOscVector.clone());
        }

        if (chartPriceDataVector.size() < m_nPeriodThree) {
            m_objKSTOscVector.clear();

            return ((Vector) m_objKSTOscVector.clone());
        }

        if (chartPriceDataVector.size() < m_nPeriodFour) {
            m_objKSTOscVector.clear();

            return ((Vector) m_objKSTOscVector.clone());
        }

        float nAvg = 0.0f;
        float nCurrentROC1 = 0.0f;
        float nMoving = 0.0f;

        Vector<Float> nROC1DataVector = new Vector<Float>();
        nROC1DataVector.clear();

        Vector<float[]> nROC1DataVectorOHLC;
        nROC1DataVectorOHLC = null;
        nROC1DataVector = new Vector<Float>(Math.round(chartPriceDataVector.
                size() * 1.2f),
                Math.round(chartPriceDataVector.size() * 0.2f));

        Vector<Float> nROC2DataVector = new Vector<Float>();
        nROC2DataVector.clear();

        Vector<float[]> nROC2DataVectorOHLC;
        nROC2DataVectorOHLC = null;
        nROC2DataVector = new Vector<Float>(Math.round(chartPriceDataVector.
                size() * 1.2f),
                Math.round(chartPriceDataVector.size() * 0.2f));

        Vector<Float> nROC3DataVector = new Vector<Float>();
        nROC3DataVector.clear();

        Vector<float[]> nROC3DataVectorOHLC;
        nROC3DataVectorOHLC = null;
        nROC3DataVector = new Vector<Float>(Math.round(chartPriceDataVector.
                size() * 1.2f),
                Math.round(chartPriceDataVector.size() * 0.2f));

        Vector<Float> nROC4DataVector = new Vector<Float>();
        nROC4DataVector.clear();

        Vector<float[]> nROC4DataVectorOHLC;
        nROC4DataVectorOHLC = null;
        nROC4DataVector = new Vector<Float>(Math.round(chartPriceDataVector.
                size() * 1.2f),
                Math.round(chartPriceDataVector.size() * 0.2f));

        List t_list = new ArrayList();
        t_list.add(m_nPeriodOne);
        t_list.add(m_nPeriodTwo);
        t_list.add(m_nPeriodThree);
        t_list.add(m_nPeriodFour);

        Collections.sort(t_list);

        int t_nSmallPeriod = (int) (Integer) (t_list.get(0));

        int nStartDataIndex = 0;

        for (int nLastDataIndex1 = 0; nLastDataIndex1 < chartPriceDataVector.size();
                     nLastDataIndex1++) {
            if (getOHLCPricePoint(chartPriceDataVector, nLastDataIndex1) !=
                    ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nStartDataIndex = nLastDataIndex1;

                break;
            }
        }

        if (chartPriceDataVector.size() < (nStartDataIndex + t_nSmallPeriod)) {
            m_objKSTOscVector.clear();

            return ((Vector) m_objKSTOscVector.clone());
        }

        for (nLastDataIndex = 0; nLastDataIndex < nStartDataIndex;
                     nLastDataIndex++) {
            m_objKSTOscVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE
            });
            nROC1DataVector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            nROC2DataVector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            nROC3DataVector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            nROC4DataVector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
        }

        for (nLastDataIndex = nStartDataIndex;
                     nLastDataIndex < (nStartDataIndex + t_nSmallPeriod - 1);
                     nLastDataIndex++) {
            nROC1DataVector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            nROC2DataVector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            nROC3DataVector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            nROC4DataVector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            m_objKSTOscVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE
            });
        }

        for (nLastDataIndex = (nStartDataIndex + t_nSmallPeriod) - 1;
                     nLastDataIndex < chartPriceDataVector.size();
                     ++nLastDataIndex) {
            if (((nLastDataIndex - m_nLTPFirstBar1) -
                    (nStartDataIndex - 1)) >= 0) {
                nROC1DataVector.add(((getOHLCPricePoint(chartPriceDataVector,
                        nLastDataIndex) / getOHLCPricePoint(chartPriceDataVector,
                                nLastDataIndex -
                                m_nLTPFirstBar1 + 1)) - 1.0f) * 100.0f);
            } else {
                nROC1DataVector.add(0.0f);
            }

            if (((nLastDataIndex - m_nLTPFirstBar2) -
                    (nStartDataIndex - 1)) >= 0) {
                nROC2DataVector.add(((getOHLCPricePoint(chartPriceDataVector,
                        nLastDataIndex) / getOHLCPricePoint(chartPriceDataVector,
                                nLastDataIndex -
                                m_nLTPFirstBar2 + 1)) - 1.0f) * 100.0f);
            } else {
                nROC2DataVector.add(0.0f);
            }

            if (((nLastDataIndex - m_nLTPFirstBar3) -
                    (nStartDataIndex - 1)) >= 0) {
                nROC3DataVector.add(((getOHLCPricePoint(chartPriceDataVector,
                        nLastDataIndex) / getOHLCPricePoint(chartPriceDataVector,
                                nLastDataIndex -
                                m_nLTPFirstBar3 + 1)) - 1.0f) * 100.0f);
            } else {
                nROC3DataVector.add(0.0f);
            }

            if (((nLastDataIndex - m_nLTPFirstBar4) -
                    (nStartDataIndex - 1)) >= 0) {
                nROC4DataVector.add(((getOHLCPricePoint(chartPriceDataVector,
                        nLastDataIndex) / getOHLCPricePoint(chartPriceDataVector,
                                nLastDataIndex -
                                m_nLTPFirstBar4 + 1)) - 1.0f) * 100.0f);
            } else {
                nROC4DataVector.add(0.0f);
            }
        }

        float nROC1SMA = 0.0f;
        float nROC2SMA = 0.0f;
        float nROC3SMA = 0.0f;
        float nROC4SMA = 0.0f;

        for (nLastDataIndex = nStartDataIndex;
                     nLastDataIndex < (nStartDataIndex + m_nPeriodOne - 1);
                     ++nLastDataIndex) {
            nROC1SMA = nROC1SMA + nROC1DataVector.get(nLastDataIndex);
        }

        // Divides by N - 1, the number of rates summed. With a period of 1 nothing is summed and
        // the seed stays 0.
        if (m_nPeriodOne != 1) {
            nROC1SMA = nROC1SMA / (m_nPeriodOne - 1);
        }

        for (nLastDataIndex = nStartDataIndex;
                     nLastDataIndex < (nStartDataIndex + m_nPeriodTwo - 1);
                     ++nLastDataIndex) {
            nROC2SMA = nROC2SMA + nROC2DataVector.get(nLastDataIndex);
        }

        if (m_nPeriodTwo != 1) {
            nROC2SMA = nROC2SMA / (m_nPeriodTwo - 1);
        }

        for (nLastDataIndex = nStartDataIndex;
                     nLastDataIndex < (nStartDataIndex + m_nPeriodThree - 1);
                     ++nLastDataIndex) {
            nROC3SMA = nROC3SMA + nROC3DataVector.get(nLastDataIndex);
        }

        if (m_nPeriodThree != 1) {
            nROC3SMA = nROC3SMA / (m_nPeriodThree - 1);
        }

        for (nLastDataIndex = nStartDataIndex;
                     nLastDataIndex < (nStartDataIndex + m_nPeriodFour - 1);
                     ++nLastDataIndex) {
            nROC4SMA = nROC4SMA + nROC4DataVector.get(nLastDataIndex);
        }

        if (m_nPeriodFour != 1) {
            nROC4SMA = nROC4SMA / (m_nPeriodFour - 1);
        }

        float nSum = (float) 0.0;

        // Starts at the first valid bar plus nPeriod - 1, using the period passed in rather than
        // one of the four.
        for (nLastDataIndex = nStartDataIndex + nPeriod - 1;
                     nLastDataIndex < chartPriceDataVector.size();
                     ++nLastDataIndex) {
            if (nLastDataIndex >= m_nPeriodOne) {
                // Keeps each component's value from before this step; computeLastTick type 3
                // continues from these.
                m_nWilderMovingAverageDiff = nROC1SMA;
                // Example with N = 10: a previous value of 2.0 and a rate of 4.0 give 0.4 + 1.8 =
                // 2.2.
                nROC1SMA = (nROC1DataVector.get(nLastDataIndex) * ((float) 1.0 /
                        m_nPeriodOne)) +
                        (nROC1SMA * (((float) (m_nPeriodOne - 1)) / m_nPeriodOne));
            } else {
                nROC1SMA = 0.0f;
            }

            if (nLastDataIndex >= m_nPeriodTwo) {
                m_nWilderMovingAverageDiff1 = nROC2SMA;
                nROC2SMA = (nROC2DataVector.get(nLastDataIndex) * ((float) 1.0 /
                        m_nPeriodTwo)) +
                        (nROC2SMA * (((float) (m_nPeriodTwo - 1)) / m_nPeriodTwo));
            } else {
                nROC2SMA = 0.0f;
            }

            if (nLastDataIndex >= m_nPeriodThree) {
                m_nWilderMovingAverageDiff2 = nROC3SMA;
                nROC3SMA = (nROC3DataVector.get(nLastDataIndex) * ((float) 1.0 /
                        m_nPeriodThree)) +
                        (nROC3SMA * (((float) (m_nPeriodThree - 1)) / m_nPeriodThree));
            } else {
                nROC3SMA = 0.0f;
            }

            if (nLastDataIndex >= m_nPeriodFour) {
                m_nWilderMovingAverageDiff3 = nROC4SMA;
                nROC4SMA = (nROC4DataVector.get(nLastDataIndex) * ((float) 1.0 /
                        m_nPeriodFour)) +
                        (nROC4SMA * (((float) (m_nPeriodFour - 1)) / m_nPeriodFour));
            } else {
                nROC4SMA = 0.0f;
            }

            nSum = ((nROC1SMA * m_nWeightageOne) +
                    (nROC2SMA * m_nWeightageTwo) + (nROC3SMA * m_nWeightageThree) +
                    (nROC4SMA * m_nWeightageFour));

            m_objKSTOscVector.add(new float[]{nSum
            });
        }

        // Also stores the final weighted total.
        m_nWilderMovingAverage = nSum;
        m_bSetCalcPeriod = false;

        return ((Vector) m_objKSTOscVector.clone());
    }

    /*Computes the Triangular Moving Average.*/
    private synchronized void computeTriangularMovingAverageCoordinates(
            Vector<Tick> chartPriceDataVector, int nStartIndex, int nEndIndex,
            int nXInc, int nTotalSize, int nPeriod, float nYMax,
            float nYMaxPricePix) {
        // nPeriod only guards the data size; the two lengths come from the shortest period.
        if ((chartPriceDataVector.size() <= nPeriod)) {
            m_objKSTOscVector.clear();

            return;
        }

        if (m_bSaveVector || (m_objKSTOscVector.isEmpty())
                || (m_objKSTOscVector == null)) {
            m_objKSTOscVector.clear();
            m_objKSTOscVector = null;
            m_objKSTOscVector = new Vector(Math.round(chartPriceDataVector.
                    size() * 1.2f),
                    Math.round(chartPriceDataVector.size() * 0.2f));
        }

        List t_list = new ArrayList();
        t_list.add(m_nPeriodOne);
        t_list.add(m_nPeriodTwo);
        t_list.add(m_nPeriodThree);
        t_list.add(m_nPeriodFour);

        Collections.sort(t_list);

        int t_nSmallPeriod = (int) (Integer) (t_list.get(0));
        // Lengths ceil((m+1)/2) and floor((m+1)/2): for a shortest period of 10 they are 6 and 5,
        // and for 9 both are 5.
        int t_First = (int) Math.ceil((t_nSmallPeriod + 1) / 2.0f);
        int t_Second = (int) Math.floor((t_nSmallPeriod + 1) / 2.0f);

        // First pass: a simple-average KST of the bars with the first length. The length is passed
        // as nBottom with the intraday flag, so it replaces the shortest period.
        m_objTriangularFirstMovingAverageVector =
                computeSimpleMovingAverageCoordinates(chartPriceDataVector, nStartIndex,
                                                      nEndIndex, 0,
                                                      chartPriceDataVector.size(), t_First,
                                                      nYMax, nYMaxPricePix,
                                                      true);
        // Copied out because the second pass resets and overwrites the same running sums.
        m_nTriangularMAFirstLastLTPSum = m_nLastLTPSum;
        m_nDiffTriangularMAFirstLastLTPSum = m_nDiffLastLTPSum;

        int t_nOHLCIndex1 = m_nOHLCIndex;
        // The second pass reads one-value float arrays, so the column must be 0 while it runs; the
        // chosen column is restored right after.
        m_nOHLCIndex = 0;
        // Second pass: the float-array simple computation, with null graphics, applied to the
        // first pass with the second length.
        m_objKSTOscVector = computeSimpleMovingAverageCoordinates(null,
                m_objTriangularFirstMovingAverageVector, nStartIndex, nEndIndex,
                0, chartPriceDataVector.size(), t_Second,
                nYMax, nYMaxPricePix, true);
        m_nOHLCIndex = t_nOHLCIndex1;
        m_nTriangularMASecondLastLTPSum = m_nLastLTPSum;
        m_nDiffTriangularMASecondLastLTPSum = m_nDiffLastLTPSum;

        m_bSetCalcPeriod = false;
    }



    @Override
    public synchronized void computeLastTick(Vector<Tick> objTicksVector) {
        // Incremental update for one new or changed bar. With no ticks the series is cleared. With
        // no series yet, or a single tick, a full recompute in the matching mode runs instead.
        // Otherwise the stored running values are rolled back if the last bar is being replaced,
        // all rates are rebuilt, and one value of the current type is appended.
        int nStartIndex = 0;
        if ((objTicksVector == null) || (objTicksVector.isEmpty()) || (nStartIndex > objTicksVector.size())) {
            clearAllVector();
            return;
        }
        // getPeriod also refreshes the stored period to the shortest of the four before the full
        // recompute.
        if ((m_objKSTOscVector.isEmpty()) || (m_objKSTOscVector == null) || (objTicksVector.size() - nStartIndex <= 1)){
            if (m_nStudyORIndicator == 0) {
                computeCoordinates(null, objTicksVector, 0, 0, 0, objTicksVector.size(), getPeriod(), 0, 0, getType(), null);
            } else {
                computeCoordinates(objTicksVector, 0, 0, 0, objTicksVector.size(), getPeriod(), 0, 0);
            }
            return;
        }
        int lastIndex = objTicksVector.size() - 1;
        // Equal lengths mean the last tick already has a result, so it is replaced rather than
        // added; this depends on every computation producing one entry per bar.
        boolean bReplaceLastBar = (objTicksVector.size() == m_objKSTOscVector.size());
        // the last bar is being replaced: roll the running values back before recomputing it
        if (bReplaceLastBar) {
            m_nFirstMV = m_nDiffFirstMV;
            m_nFirstMV1 = m_nDiffFirstMV1;
            m_nFirstMV2 = m_nDiffFirstMV2;
            m_nFirstMV3 = m_nDiffFirstMV3;
            m_nWilderMovingAverage = m_nWilderMovingAverageDiff;
            m_nLastLTPSum -= m_nDiffLastLTPSum;
            m_nLastLTPSum1 -= m_nDiffLastLTPSum1;
            m_nLastLTPSum2 -= m_nDiffLastLTPSum2;
            m_nLastLTPSum3 -= m_nDiffLastLTPSum3;
            m_nTriangularMAFirstLastLTPSum -= m_nDiffTriangularMAFirstLastLTPSum;
            m_nTriangularMASecondLastLTPSum -= m_nDiffTriangularMASecondLastLTPSum;
            if (m_nKSTOscillatorType == 4){
                // Keeps the first triangular stage the same length as the result.
                m_objTriangularFirstMovingAverageVector.remove(lastIndex);
            }
            m_objKSTOscVector.remove(lastIndex);
        }
        float nROC1 = 0;
        float nROC2 = 0;
        float nROC3 = 0;
        float nROC4 = 0;
        Vector objROCVector1 = new Vector();
        Vector objROCVector2 = new Vector();
        Vector objROCVector3 = new Vector();
        Vector objROCVector4 = new Vector();
        // Rates are rebuilt over all ticks on each call, so an update takes time in proportion to
        // the length of the history.
        List ob = new ArrayList();
        ob.add(m_nPeriodOne);
        ob.add(m_nPeriodTwo);
        ob.add(m_nPeriodThree);
        ob.add(m_nPeriodFour);
        Collections.sort(ob);
        int MaxValue = (int) ob.get(0);
        float firstLTPBarValue1 = 0;
        float firstLTPBarValue2 = 0;
        float firstLTPBarValue3 = 0;
        float firstLTPBarValue4 = 0;
        int x = 0;
        float nFastSCValue1 = 0;
        float nFastSCValue2 = 0;
        float nFastSCValue3 = 0;
        float nFastSCValue4 = 0;
        float nLastFastValue1 = 0;
        float nLastFastValue2 = 0;
        float nLastFastValue3 = 0;
        float nLastFastValue4 = 0;
        float nLastSlowValue1= 0;
        float nLastSlowValue2 = 0;
        float nLastSlowValue3 = 0;
        float nLastSlowValue4 = 0;
            // leading bars get a marker value that the running sums treat as zero
            for (int i = x; i < x + MaxValue; i++) {
                objROCVector1.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
                objROCVector2.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
                objROCVector3.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
                objROCVector4.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            }
            // With x = 0 the look-back test reduces to i >= n - 1, so the reference bar i - n + 1
            // is never negative.
            for (int i = x + MaxValue; i < objTicksVector.size(); i++) {
                if ((i - m_nLTPFirstBar1 - (x - 1)) >= 0) {
                    nROC1 = ((getOHLCPricePoint(objTicksVector, i) / getOHLCPricePoint(objTicksVector, i - m_nLTPFirstBar1 + 1)) - 1) * 100;
                    objROCVector1.add(nROC1);
                } else {
                    objROCVector1.add(0.0f);
                }
                if ((i - m_nLTPFirstBar2 - (x - 1)) >= 0) {
                    nROC2 = ((getOHLCPricePoint(objTicksVector, i) / getOHLCPricePoint(objTicksVector, i - m_nLTPFirstBar2 + 1)) - 1) * 100;
                    objROCVector2.add(nROC2);
                } else {
                    objROCVector2.add(0.0f);
                }
                if ((i - m_nLTPFirstBar3 - (x - 1)) >= 0) {
                    nROC3 = ((getOHLCPricePoint(objTicksVector, i) / getOHLCPricePoint(objTicksVector, i - m_nLTPFirstBar3 + 1)) - 1) * 100;
                    objROCVector3.add(nROC3);
                } else {
                    objROCVector3.add(0.0f);
                }
                if ((i - m_nLTPFirstBar4 - (x - 1)) >= 0) {
                    nROC4 = ((getOHLCPricePoint(objTicksVector, i) / getOHLCPricePoint(objTicksVector, i - m_nLTPFirstBar4 + 1)) - 1) * 100;
                    objROCVector4.add(nROC4);
                } else {
                    objROCVector4.add(0.0f);
                }

            }

        if (m_nKSTOscillatorType == 0) {
            float value1 = 0;
            float value2 = 0;
            float value3 = 0;
            float value4 = 0;
            float nValue = 0;
            float nDummyFloat;
            // Example with N = 10: a sum of 20 that drops 2 and gains 5 becomes 23, stores 3 as
            // the step, and gives 2.3.
            if (lastIndex >= m_nPeriodOne) {
                m_nDiffLastLTPSum = m_nLastLTPSum;
                // The rate leaving the window is N places back; a marker counts as zero.
                m_nLastLTPSum -= (float)objROCVector1.get(lastIndex - m_nPeriodOne) == ChartConstants.INFOFEED_DEFAULT_Y_VALUE? 0 : (float)objROCVector1.get(lastIndex - m_nPeriodOne);
                m_nLastLTPSum += (float) objROCVector1.get(lastIndex);
                m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
                value1 = m_nLastLTPSum / m_nPeriodOne;
            }
            if (lastIndex >= m_nPeriodTwo) {
                m_nDiffLastLTPSum1 = m_nLastLTPSum1;
                m_nLastLTPSum1 -= (float)objROCVector2.get(lastIndex - m_nPeriodTwo) == ChartConstants.INFOFEED_DEFAULT_Y_VALUE? 0 : (float)objROCVector2.get(lastIndex - m_nPeriodTwo);
                m_nLastLTPSum1 += (float) objROCVector2.get(lastIndex);
                m_nDiffLastLTPSum1 = m_nLastLTPSum1 - m_nDiffLastLTPSum1;
                value2 = m_nLastLTPSum1 / m_nPeriodTwo;
            }
            if (lastIndex >= m_nPeriodThree) {
                m_nDiffLastLTPSum2 = m_nLastLTPSum2;
                m_nLastLTPSum2 -= (float)objROCVector3.get(lastIndex - m_nPeriodThree) == ChartConstants.INFOFEED_DEFAULT_Y_VALUE?0:(float)objROCVector3.get(lastIndex - m_nPeriodThree);
                m_nLastLTPSum2 += (float) objROCVector3.get(lastIndex);
                m_nDiffLastLTPSum2 = m_nLastLTPSum2 - m_nDiffLastLTPSum2;
                value3 = m_nLastLTPSum2 / m_nPeriodThree;
            }
            if (lastIndex >= m_nPeriodFour) {
                m_nDiffLastLTPSum3 = m_nLastLTPSum3;
                m_nLastLTPSum3 -= (float)objROCVector4.get(lastIndex - m_nPeriodFour) == ChartConstants.INFOFEED_DEFAULT_Y_VALUE?0:(float)objROCVector4.get(lastIndex - m_nPeriodFour);
                m_nLastLTPSum3 += (float) objROCVector4.get(lastIndex);
                m_nDiffLastLTPSum3 = m_nLastLTPSum3 - m_nDiffLastLTPSum3;
                value4 = m_nLastLTPSum3 / m_nPeriodFour;
            }
            nDummyFloat = 0;
            nValue = value1 * m_nWeightageOne + value2 * m_nWeightageTwo + value3 * m_nWeightageThree + value4 * m_nWeightageFour;
            m_objKSTOscVector.add(new float[]{nValue});
        }

        if (m_nKSTOscillatorType == 1) {
            float value1 = 0;
            float value2 = 0;
            float value3 = 0;
            float value4 = 0;
            float nValue = 0;
            float alpha1 = 2f / (m_nPeriodOne + 1);
            float alpha2 = 2f / (m_nPeriodTwo + 1);
            float alpha3 = 2f / (m_nPeriodThree + 1);
            float alpha4 = 2f / (m_nPeriodFour + 1);

            // Saved before the step so that a later replacement of this bar can restore the
            // previous averages.
            m_nDiffFirstMV = m_nFirstMV;
            m_nDiffFirstMV1 = m_nFirstMV1;
            m_nDiffFirstMV2 = m_nFirstMV2;
            m_nDiffFirstMV3 = m_nFirstMV3;
            float nDummyFloat;
            if (lastIndex >= m_nPeriodOne) {
                m_nDiffFirstMV = m_nFirstMV;
                value1 = (alpha1 * ((float) objROCVector1.get(lastIndex)) + (1 - alpha1) * m_nFirstMV);
            }
            if (lastIndex >= m_nPeriodTwo) {
                m_nDiffFirstMV1 = m_nFirstMV1;
                value2 = (alpha2 * ((float) objROCVector2.get(lastIndex)) + (1 - alpha2) * m_nFirstMV1);
            }
            if (lastIndex >= m_nPeriodThree) {
                m_nDiffFirstMV2 = m_nFirstMV2;
                value3 = (alpha3 * ((float) objROCVector3.get(lastIndex)) + (1 - alpha3) * m_nFirstMV2);
            }
            if (lastIndex >= m_nPeriodFour) {
                m_nDiffFirstMV3 = m_nFirstMV3;
                value4 = (alpha4 * ((float) objROCVector4.get(lastIndex)) + (1 - alpha4) * m_nFirstMV3);
            }
            nDummyFloat = 0;
            nValue = value1 * m_nWeightageOne + value2 * m_nWeightageTwo + value3 * m_nWeightageThree + value4 * m_nWeightageFour;
            m_objKSTOscVector.add(new float[]{nValue});
            // These become the base for the next tick.
            m_nFirstMV = value1;
            m_nFirstMV1 = value2;
            m_nFirstMV2 = value3;
            m_nFirstMV3 = value4;

        }

        if (m_nKSTOscillatorType == 2) {
            float WMA1 = 0;
            float WMA2 = 0;
            float WMA3 = 0;
            float WMA4 = 0;
            float nValue;
            if (lastIndex >= m_nPeriodOne) {
                // Uses the divisors stored by the weighted full computation. They are 0 until that
                // computation has run, so this type needs it to have run first.
                int nDeno = m_nPeriodOne;
                for (int j = lastIndex; j > (lastIndex - m_nPeriodOne); j--) {
                    WMA1 += (nDeno * (float) objROCVector1.get(j - 1));
                    nDeno--;
                }
                WMA1 = WMA1 / m_nDenometer;
            }
            if (lastIndex >= m_nPeriodTwo) {
                int nDeno = m_nPeriodTwo;
                for (int j = lastIndex; j > (lastIndex - m_nPeriodTwo); j--) {
                    WMA2 += (nDeno * (float) objROCVector2.get(j - 1));
                    nDeno--;
                }
                WMA2 = WMA2 / m_nDenometer1;
            }
            if (lastIndex >= m_nPeriodThree) {
                int nDeno = m_nPeriodThree;
                for (int j = lastIndex; j > (lastIndex - m_nPeriodThree); j--) {
                    WMA3 += (nDeno * (float) objROCVector3.get(j - 1));
                    nDeno--;
                }
                WMA3 = WMA3 / m_nDenometer2;
            }
            if (lastIndex >= m_nPeriodFour) {
                int nDeno = m_nPeriodFour;
                for (int j = lastIndex; j > (lastIndex - m_nPeriodFour); j--) {
                    WMA4 += (nDeno * (float) objROCVector4.get(j - 1));
                    nDeno--;
                }
                WMA4 = WMA4 / m_nDenometer3;
            }
            float nDummyFloat = 0;
            nValue = WMA1 * m_nWeightageOne + WMA2 * m_nWeightageTwo + WMA3 * m_nWeightageThree + WMA4 * m_nWeightageFour;
            m_objKSTOscVector.add(new float[]{nValue});
        }

        if (m_nKSTOscillatorType == 3) {
            float value1 = 0;
            float value2 = 0;
            float value3 = 0;
            float value4 = 0;
            float nDummyFloat;
            float nValue;

            // Each component keeps its own Wilder state in m_nWilderMovingAverageDiff..Diff3: its
            // smoothed value from before the newest stored bar. A new bar first advances that
            // state over the previous bar; a replaced bar reuses it as it is.
            if (!bReplaceLastBar) {
                m_nWilderMovingAverageDiff = (lastIndex - 1 >= m_nPeriodOne) ? (((float) objROCVector1.get(lastIndex - 1)) * (1f / m_nPeriodOne)) + (m_nWilderMovingAverageDiff * ((float) (m_nPeriodOne - 1) / m_nPeriodOne)) : 0f;
                m_nWilderMovingAverageDiff1 = (lastIndex - 1 >= m_nPeriodTwo) ? (((float) objROCVector2.get(lastIndex - 1)) * (1f / m_nPeriodTwo)) + (m_nWilderMovingAverageDiff1 * ((float) (m_nPeriodTwo - 1) / m_nPeriodTwo)) : 0f;
                m_nWilderMovingAverageDiff2 = (lastIndex - 1 >= m_nPeriodThree) ? (((float) objROCVector3.get(lastIndex - 1)) * (1f / m_nPeriodThree)) + (m_nWilderMovingAverageDiff2 * ((float) (m_nPeriodThree - 1) / m_nPeriodThree)) : 0f;
                m_nWilderMovingAverageDiff3 = (lastIndex - 1 >= m_nPeriodFour) ? (((float) objROCVector4.get(lastIndex - 1)) * (1f / m_nPeriodFour)) + (m_nWilderMovingAverageDiff3 * ((float) (m_nPeriodFour - 1) / m_nPeriodFour)) : 0f;
            }

            if (lastIndex >= m_nPeriodOne) {
                value1 = (((float) objROCVector1.get(lastIndex)) * (1f / m_nPeriodOne)) + (m_nWilderMovingAverageDiff * ((float) (m_nPeriodOne - 1) / m_nPeriodOne));
            }
            if (lastIndex >= m_nPeriodTwo) {
                value2 = (((float) objROCVector2.get(lastIndex)) * (1f / m_nPeriodTwo)) + (m_nWilderMovingAverageDiff1 * ((float) (m_nPeriodTwo - 1) / m_nPeriodTwo));
            }
            if (lastIndex >= m_nPeriodThree) {
                value3 = (((float) objROCVector3.get(lastIndex)) * (1f / m_nPeriodThree)) + (m_nWilderMovingAverageDiff2 * ((float) (m_nPeriodThree - 1) / m_nPeriodThree));
            }
            if (lastIndex >= m_nPeriodFour) {
                value4 = (((float) objROCVector4.get(lastIndex)) * (1f / m_nPeriodFour)) + (m_nWilderMovingAverageDiff3 * ((float) (m_nPeriodFour - 1) / m_nPeriodFour));
            }

            nValue = value1 * m_nWeightageOne + value2 * m_nWeightageTwo + value3 * m_nWeightageThree + value4 * m_nWeightageFour;
            m_objKSTOscVector.add(new float[]{nValue});

        }

        // Type 6 recomputes each component from the last N rates and keeps no state between calls.
        if (m_nKSTOscillatorType == 6) {
            int nWeight = 1;
            float WMA1 = 0;
            float WMA2 = 0;
            float WMA3 = 0;
            float WMA4 = 0;
            float WMAArclen1 = 0;
            float WMAArclen2 = 0;
            float WMAArclen3 = 0;
            float WMAArclen4 = 0;
            float nValue = 0;
            if (lastIndex >= m_nPeriodOne) {
                for (int j = lastIndex; j > (lastIndex - m_nPeriodOne); j--) {
                    WMA1 += ((float) objROCVector1.get(j));
                    float nArclen = (m_nPeriodOne - nWeight) / 2f;
                    WMAArclen1 += (nArclen * (float) objROCVector1.get(j));

                    nWeight += 2;
                }
                WMA1 = (WMA1 / m_nPeriodOne) + ((6 * WMAArclen1) / (m_nPeriodOne * (m_nPeriodOne + 1)));
            }
            if (lastIndex >= m_nPeriodTwo) {
                for (int j = lastIndex; j > (lastIndex - m_nPeriodTwo); j--) {
                    WMA2 += ((float) objROCVector2.get(j));
                    float nArclen = (m_nPeriodTwo - nWeight) / 2f;
                    WMAArclen2 += (nArclen * (float) objROCVector2.get(j));

                    nWeight += 2;
                }
                WMA2 = (WMA2 / m_nPeriodTwo) + ((6 * WMAArclen2) / (m_nPeriodTwo * (m_nPeriodTwo + 1)));
            }
            if (lastIndex >= m_nPeriodThree) {
                for (int j = lastIndex; j > (lastIndex - m_nPeriodThree); j--) {
                    WMA3 += ((float) objROCVector3.get(j));
                    float nArclen = (m_nPeriodThree - nWeight) / 2f;
                    WMAArclen3 += (nArclen * (float) objROCVector3.get(j));

                    nWeight += 2;
                }
                WMA3 = (WMA3 / m_nPeriodThree) + ((6 * WMAArclen3) / (m_nPeriodThree * (m_nPeriodThree + 1)));
            }
            if (lastIndex >= m_nPeriodFour) {
                for (int j = lastIndex; j > (lastIndex - m_nPeriodFour); j--) {
                    WMA4 += ((float) objROCVector4.get(j));
                    float nArclen = (m_nPeriodFour - nWeight) / 2f;
                    WMAArclen4 += (nArclen * (float) objROCVector4.get(j));

                    nWeight += 2;
                }
                WMA4 = (WMA4 / m_nPeriodFour) + ((6 * WMAArclen4) / (m_nPeriodFour * (m_nPeriodFour + 1)));
            }
            float nDummyFloat = 0;
            nValue = WMA1 * m_nWeightageOne + WMA2 * m_nWeightageTwo + WMA3 * m_nWeightageThree + WMA4 * m_nWeightageFour;
            m_objKSTOscVector.add(new float[]{nValue});
        }

        // Type 7 averages the last N rates of each component, from lastIndex back to lastIndex - N
        // + 1. A component whose period is not yet reached adds 0 divided by N.
        if (m_nKSTOscillatorType == 7) {
            float value1 = 0;
            float value2 = 0;
            float value3 = 0;
            float value4 = 0;
            float nValue;

            if (lastIndex >= m_nPeriodOne) {
                for (int j = lastIndex; j > (lastIndex - m_nPeriodOne); j--) {
                    value1 += (float) objROCVector1.get(j);
                }
            }
            if (lastIndex >= m_nPeriodTwo) {
                for (int j = lastIndex; j > (lastIndex - m_nPeriodTwo); j--) {
                    value2 += (float) objROCVector2.get(j);
                }
            }
            if (lastIndex >= m_nPeriodThree) {
                for (int j = lastIndex; j > (lastIndex - m_nPeriodThree); j--) {
                    value3 += (float) objROCVector3.get(j);
                }
            }
            if (lastIndex >= m_nPeriodFour) {
                for (int j = lastIndex; j > (lastIndex - m_nPeriodFour); j--) {
                    value4 += (float) objROCVector4.get(j);
                }
            }
            value1 = value1 / m_nPeriodOne;
            value2 = value2 / m_nPeriodTwo;
            value3 = value3 / m_nPeriodThree;
            value4 = value4 / m_nPeriodFour;
            float nDummyFloat = 0;
            nValue = value1 * m_nWeightageOne + value2 * m_nWeightageTwo + value3 * m_nWeightageThree + value4 * m_nWeightageFour;
            m_objKSTOscVector.add(new float[]{nValue});
        }

        // Type 5 recomputes from the last N rates and keeps no state; the fast and slow constants
        // come from the adaptive periods.
        if (m_nKSTOscillatorType == 5) {
            float direction;
            float er;
            float nValue;
            float value1 = 0;
            float value2 = 0;
            float value3 = 0;
            float value4 = 0;
            float alphaFast = 2f / (m_nFastSCPeriod + 1f);
            float alphaSlow = 2f / (m_nSlowSCPeriod + 1f);
            float volatility1 =0;
            float volatility2 =0;
            float volatility3 =0;
            float volatility4 =0;
            if (lastIndex >= m_nPeriodOne) {
                direction = (float) objROCVector1.get(lastIndex) - (float) objROCVector1.get(lastIndex - m_nPeriodOne);
                // Volatility sums the absolute bar-to-bar changes over the last N steps, which
                // needs index lastIndex - N to exist.
                for (int i = 0; i < m_nPeriodOne; i++) {
                    volatility1 += Math.abs(((float) objROCVector1.get(lastIndex - i)) - ((float) objROCVector1.get(lastIndex - i - 1)));
                }
                // Zero volatility would mean dividing by zero, so the component becomes 0.
                if (volatility1 == 0f) {
                    value1 = 0f;
                } else {
                    // efficiency ratio scaled between the slow and fast smoothing constants
                    er = direction / volatility1;
                    float a = er * (alphaFast - alphaSlow) + alphaSlow;
                    value1 = (float) objROCVector1.get(lastIndex) + a * a * (float) objROCVector1.get(lastIndex) - (float) objROCVector1.get(lastIndex);
                }
            }
            if (lastIndex >= m_nPeriodTwo) {
                direction = (float) objROCVector2.get(lastIndex) - (float) objROCVector2.get(lastIndex - m_nPeriodTwo);
                for (int i = 0; i < m_nPeriodTwo; i++) {
                    volatility2 += Math.abs(((float) objROCVector2.get(lastIndex - i)) - ((float) objROCVector2.get(lastIndex - i - 1)));
                }
                if (volatility2 == 0f) {
                    value2 = 0f;
                } else {
                    er = direction / volatility2;
                    float a = er * (alphaFast - alphaSlow) + alphaSlow;
                    value2 = (float) objROCVector2.get(lastIndex) + a * a * (float) objROCVector2.get(lastIndex) - (float) objROCVector2.get(lastIndex);
                }
            }
            if (lastIndex >= m_nPeriodThree) {
                direction = (float) objROCVector3.get(lastIndex) - (float) objROCVector3.get(lastIndex - m_nPeriodThree);
                for (int i = 0; i < m_nPeriodThree; i++) {
                    volatility3 += Math.abs(((float) objROCVector3.get(lastIndex - i)) - ((float) objROCVector3.get(lastIndex - i - 1)));
                }
                if (volatility3 == 0f) {
                    value3 = 0f;
                } else {
                    er = direction / volatility3;
                    float a = er * (alphaFast - alphaSlow) + alphaSlow;
                    value3 = (float) objROCVector3.get(lastIndex) + a * a * (float) objROCVector3.get(lastIndex) - (float) objROCVector3.get(lastIndex);
                }
            }
            if (lastIndex >= m_nPeriodFour) {
                direction = (float) objROCVector4.get(lastIndex) - (float) objROCVector4.get(lastIndex - m_nPeriodFour);
                for (int i = 0; i < m_nPeriodFour; i++) {
                    volatility4 += Math.abs(((float) objROCVector4.get(lastIndex - i)) - ((float) objROCVector4.get(lastIndex - i - 1)));
                }
                if (volatility4 == 0f) {
                    value4 = 0f;
                } else {
                    er = direction / volatility4;
                    float a = er * (alphaFast - alphaSlow) + alphaSlow;
                    value4 = (float) objROCVector4.get(lastIndex) + a * a * (float) objROCVector4.get(lastIndex) - (float) objROCVector4.get(lastIndex);
                }
            }
            nValue = value1 * m_nWeightageOne + value2 * m_nWeightageTwo + value3 * m_nWeightageThree + value4 * m_nWeightageFour;
            m_objKSTOscVector.add(new float[] {nValue});

        }

        // Type 4 extends both triangular windows by one bar, using the sums left by the full
        // computation and the first-stage series.
        if (m_nKSTOscillatorType == 4) {
            float nMA1 = 0;
            float nMA2 = 0;
            float nDummyFloat;

            // Same lengths as the full triangular computation, e.g. 6 and 5 for a shortest period
            // of 10.
            int mValue1 = (int) Math.ceil((MaxValue + 1) / 2f);
            int mValue2 = (int) Math.floor((MaxValue + 1) / 2f);

            m_nDiffTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum;
            m_nDiffTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum - m_nDiffTriangularMAFirstLastLTPSum;
            nMA1 = m_nTriangularMAFirstLastLTPSum / mValue1;

            m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum;
            // The first-stage value mValue2 places back is the one that leaves the second window.
            float nLatestLastLoseValue = ((float[]) m_objTriangularFirstMovingAverageVector.elementAt(lastIndex - mValue2))[0];
            m_nTriangularMASecondLastLTPSum -= nLatestLastLoseValue;
            m_nTriangularMASecondLastLTPSum += nMA1;
            m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum - m_nDiffTriangularMASecondLastLTPSum;
            nMA2 = m_nTriangularMASecondLastLTPSum / mValue2;

            // Appends to both series so the first stage stays as long as the result.
            m_objTriangularFirstMovingAverageVector.add(new float[]{nMA1});
            m_objKSTOscVector.add(new float[]{nMA2});
        }
    }



	/**
	 * Variant that also takes the coordinates. It clears everything when either list is empty, and
	 * updates the newest bar when a series exists and there is more than one tick and more than
	 * one coordinate. Otherwise it recomputes fully through the float-array overload.
	 */
	public synchronized void computeLastTick(Vector<Tick> tickList, Vector CoordinatesVec)
		{
		if(CoordinatesVec.isEmpty() || CoordinatesVec == null || tickList.isEmpty() || tickList == null)
			{
			clearAllVector();
			return;
			}
		// With nXPixelCount at 0, the range checks below reduce to size tests.
		int nXPixelCount = 0;
	       if(!m_objKSTOscVector.isEmpty() && m_objKSTOscVector != null && CoordinatesVec.size()-nXPixelCount>1)
		     {
		     if(nXPixelCount > CoordinatesVec.size() || nXPixelCount > tickList.size())
			     {
			     clearAllVector();
			     return;
			     }
		     if(!m_objKSTOscVector.isEmpty() && m_objKSTOscVector != null && tickList.size()-nXPixelCount>1)
			     {
			     int last = tickList.size()-1;
			     // the last bar is being recomputed: undo its previous contribution first
			     if(tickList.size() == m_objKSTOscVector.size())
				     {
				     m_nFirstMV = m_nDiffFirstMV;
				     m_nFirstMV1 = m_nDiffFirstMV1;
				     m_nFirstMV2 = m_nDiffFirstMV2;
				     m_nFirstMV3 = m_nDiffFirstMV3;
				     m_nWilderMovingAverage = m_nWilderMovingAverageDiff;
				     m_nLastLTPSum -= m_nDiffLastLTPSum;
				     m_nLastLTPSum1 -= m_nDiffLastLTPSum1;
				     m_nLastLTPSum2 -= m_nDiffLastLTPSum2;
				     m_nLastLTPSum3 -= m_nDiffLastLTPSum3;
				     m_nTriangularMAFirstLastLTPSum -= m_nDiffTriangularMAFirstLastLTPSum;
				     m_nTriangularMASecondLastLTPSum -= m_nDiffTriangularMASecondLastLTPSum;
				     if(m_nKSTOscillatorType == 4)
					     {
					     m_objTriangularFirstMovingAverageVector.remove(last);
					     }
				     m_objKSTOscVector.remove(last);
				     }
		     float nPreviousMV = 0;
		     float nPreviousMV1 = 0;
		     float nPreviousMV2 = 0;
		     float nPreviousMV3 = 0;
		     Vector<Float> objKSTOscVector1 = new Vector<Float>();
		     Vector<Float> objKSTOscVector2 = new Vector<Float>();
		     Vector<Float> objKSTOscVector3 = new Vector<Float>();
		     Vector<Float> objKSTOscVector4 = new Vector<Float>();
		     java.util.List <Integer> list1 = new ArrayList <Integer>();
		     list1.add(m_nPeriodOne);
		     list1.add(m_nPeriodTwo);
		     list1.add(m_nPeriodThree);
		     list1.add(m_nPeriodFour);
		     Collections.sort(list1);
		     // Shortest period, which sets how many leading rates are markers.
		     int nMinPeriod = list1.get(0);
		     float nLWMAFirstPartSum = 0;
		     float nLWMASecondPartSum = 0;
		     float nLWMAFirstPartSum1 = 0;
		     float nLWMASecondPartSum1 = 0;
		     float nLWMAFirstPartSum2 = 0;
		     float nLWMASecondPartSum2 = 0;
		     float nLWMAFirstPartSum3 = 0;
		     float nLWMASecondPartSum3 = 0;
		     int nLWMAWeightage = 1;
		     float nWMAFirstROC = 0;
		     float nWMAFirstROC1 = 0;
		     float nWMAFirstROC2 = 0;
		     float nWMAFirstROC3 = 0;
		     float nLWMAFirstROC = 0;
		     float nLWMAFirstROC1 = 0;
		     float nLWMAFirstROC2 = 0;
		     float nLWMAFirstROC3 = 0;
			     // leading bars get a marker value instead of a rate of change
			     for(int i = nXPixelCount; i < (nXPixelCount+nMinPeriod);i++)
				     {
				     objKSTOscVector1.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
				     objKSTOscVector2.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
				     objKSTOscVector3.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
		     		     objKSTOscVector4.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
				     }
			     for(int i = (nXPixelCount+nMinPeriod); i < tickList.size(); i++)
				     {
				     if((i-m_nLTPFirstBar1-(nXPixelCount-1)) >= 0)
					     {
					     objKSTOscVector1.add(((getOHLCPricePoint(tickList,i)/getOHLCPricePoint(tickList,(i-m_nLTPFirstBar1+1))-1)*100));
					     }
				     else
					     {
					     objKSTOscVector1.add((float)0);
					     }
				     if((i-m_nLTPFirstBar2-(nXPixelCount-1)) >= 0)
					     {
					     objKSTOscVector2.add(((getOHLCPricePoint(tickList,i)/getOHLCPricePoint(tickList,(i-m_nLTPFirstBar2+1))-1)*100));
					     }
				     else
					     {
					     objKSTOscVector2.add((float)0);
					     }
				     if((i-m_nLTPFirstBar3-(nXPixelCount-1))>=0)
					     {
					     objKSTOscVector3.add(((getOHLCPricePoint(tickList,i)/getOHLCPricePoint(tickList,(i-m_nLTPFirstBar3+1))-1)*100));
					     }
				     else
					     {
					     objKSTOscVector3.add((float)0);
					     }
		     		     if((i-m_nLTPFirstBar4-(nXPixelCount-1)) >= 0)
					     {
					     objKSTOscVector4.add(((getOHLCPricePoint(tickList,i)/getOHLCPricePoint(tickList,(i-m_nLTPFirstBar4+1))-1)*100));
					     }
				     else
					     {
					     objKSTOscVector4.add((float)0);
					     }
				     }
		     // simple moving average
		     if(m_nKSTOscillatorType == 0)
			     {
			     float nSimpleMA = 0;
			     float nSimpleMA1 = 0;
			     float nSimpleMA2 = 0;
			     float nSimpleMA3 = 0;
			     if(last >= m_nPeriodOne)
				     {
				     m_nDiffLastLTPSum = m_nLastLTPSum;
				     // Same running-sum step as in the other incremental update; the change is
				     // stored for a later rollback.
				     m_nLastLTPSum = m_nLastLTPSum - ((objKSTOscVector1.get(last-(m_nPeriodOne)) == (ChartConstants.INFOFEED_DEFAULT_Y_VALUE))? 0: objKSTOscVector1.get(last-(m_nPeriodOne))) + (objKSTOscVector1.get(last));
				     m_nDiffLastLTPSum = (m_nLastLTPSum - m_nDiffLastLTPSum);
				     nSimpleMA = m_nLastLTPSum/m_nPeriodOne;
				     }
			     if(last >= m_nPeriodTwo)
				     {
				     m_nDiffLastLTPSum1 = m_nLastLTPSum1;
				     m_nLastLTPSum1 = m_nLastLTPSum1 - ((objKSTOscVector2.get(last-(m_nPeriodTwo)) == (ChartConstants.INFOFEED_DEFAULT_Y_VALUE))? 0: objKSTOscVector2.get(last-(m_nPeriodTwo))) + (objKSTOscVector2.get(last));
				     m_nDiffLastLTPSum1 = (m_nLastLTPSum1 - m_nDiffLastLTPSum1);
				     nSimpleMA1 = m_nLastLTPSum1/m_nPeriodTwo;
				     }
			     if(last >= m_nPeriodThree)
				     {
				     m_nDiffLastLTPSum2 = m_nLastLTPSum2;
				     m_nLastLTPSum2 = m_nLastLTPSum2 - ((objKSTOscVector3.get(last-(m_nPeriodThree)) == (ChartConstants.INFOFEED_DEFAULT_Y_VALUE))? 0: objKSTOscVector3.get(last-(m_nPeriodThree))) + (objKSTOscVector3.get(last));
				     m_nDiffLastLTPSum2 = (m_nLastLTPSum2 - m_nDiffLastLTPSum2);
				     nSimpleMA2 = m_nLastLTPSum2/m_nPeriodThree;
				     }
		             if(last >= m_nPeriodFour)
			             {
				     m_nDiffLastLTPSum3 = m_nLastLTPSum3;
				     m_nLastLTPSum3 = m_nLastLTPSum3 - ((objKSTOscVector4.get(last-(m_nPeriodFour)) == (ChartConstants.INFOFEED_DEFAULT_Y_VALUE))? 0: objKSTOscVector4.get(last-(m_nPeriodFour))) + (objKSTOscVector4.get(last));
				     m_nDiffLastLTPSum3 = (m_nLastLTPSum3 - m_nDiffLastLTPSum3);
				     nSimpleMA3 = m_nLastLTPSum3/m_nPeriodFour;
				     }
			     float KSTValue = (nSimpleMA*m_nWeightageOne)+(nSimpleMA1*m_nWeightageTwo)+(nSimpleMA2*m_nWeightageThree)+(nSimpleMA3*m_nWeightageFour);
			     m_objKSTOscVector.add(new float[]{KSTValue});
			     }
		     // exponential moving average
		     if(m_nKSTOscillatorType == 1)
			     {
			     float nMultiplier = (float)(2/((float)m_nPeriodOne+1));
			     float nMultiplier1 = (float)(2/((float)m_nPeriodTwo+1));
			     float nMultiplier2 = (float)(2/((float)m_nPeriodThree+1));
			     float nMultiplier3 = (float)(2/((float)m_nPeriodFour+1));
			     float nCurrentExponentialMV = 0;
			     float nCurrentExponentialMV1 = 0;
			     float nCurrentExponentialMV2 = 0;
			     float nCurrentExponentialMV3 = 0;
			     // Previous averages are saved first, so a replacement of this bar can restore
			     // them.
			     m_nDiffFirstMV = m_nFirstMV;
			     m_nDiffFirstMV1 = m_nFirstMV1;
			     m_nDiffFirstMV2 = m_nFirstMV2;
			     m_nDiffFirstMV3 = m_nFirstMV3;
			     if(last >= m_nPeriodOne)
				     {
				     nPreviousMV = (objKSTOscVector1.get(last));
				     nCurrentExponentialMV = (nPreviousMV*nMultiplier) + (m_nFirstMV*(1-nMultiplier));
				     m_nDiffFirstMV = m_nFirstMV;
				     }
			     if(last >= m_nPeriodTwo)
				     {
				     nPreviousMV1 = (objKSTOscVector2.get(last));
	     			     nCurrentExponentialMV1 = (nPreviousMV1*nMultiplier1) + (m_nFirstMV1*(1-nMultiplier1));
				     m_nDiffFirstMV1 = m_nFirstMV1;
				     }
			     if(last >= m_nPeriodThree)
				     {
				     nPreviousMV2 = (objKSTOscVector3.get(last));
				     nCurrentExponentialMV2 = (nPreviousMV2*nMultiplier2) + (m_nFirstMV2*(1-nMultiplier2));
				     m_nDiffFirstMV2 = m_nFirstMV2;
				     }
			     if(last >= m_nPeriodFour)
				     {
				     nPreviousMV3 = (objKSTOscVector4.get(last));
				     nCurrentExponentialMV3 = (nPreviousMV3*nMultiplier3) + (m_nFirstMV3*(1-nMultiplier3));
				     m_nDiffFirstMV3 = m_nFirstMV3;
				     }
			     float KSTValue = (nCurrentExponentialMV *m_nWeightageOne)+(nCurrentExponentialMV1*m_nWeightageTwo)+(nCurrentExponentialMV2*m_nWeightageThree)+(nCurrentExponentialMV3*m_nWeightageFour);
			     m_objKSTOscVector.add(new float[]{KSTValue});
			     m_nFirstMV = nCurrentExponentialMV;
			     m_nFirstMV1 = nCurrentExponentialMV1;
			     m_nFirstMV2 = nCurrentExponentialMV2;
			     m_nFirstMV3 = nCurrentExponentialMV3;
			     }
	             // weighted moving average
	             if(m_nKSTOscillatorType == 2)
			     {
			     if(last >= m_nPeriodOne)
				     {
	     			     int nDenominator = m_nPeriodOne;
				     for(int i = last;i > (last-(m_nPeriodOne)); i--)
					     {
					     nWMAFirstROC += nDenominator*(objKSTOscVector1.get(i-1));
					     nDenominator--;
					     }
				     // Relies on m_nDenometer from an earlier weighted full computation.
				     nWMAFirstROC = nWMAFirstROC/m_nDenometer;
				     }
			     if(last >= m_nPeriodTwo)
				     {
				     int nDenominator1 = m_nPeriodTwo;
				     for(int i = last;i > (last-(m_nPeriodTwo)); i--)
					     {
					     nWMAFirstROC1 += nDenominator1*(objKSTOscVector2.get(i-1));
					     nDenominator1--;
					     }
				     nWMAFirstROC1 = nWMAFirstROC1/m_nDenometer1;
				     }
			     if(last >= m_nPeriodThree)
				     {
				     int nDenominator2 = m_nPeriodThree;
				     for(int i = last;i > (last-(m_nPeriodThree)); i--)
					     {
					     nWMAFirstROC2 += nDenominator2*(objKSTOscVector3.get(i-1));
			     		     nDenominator2--;
					     }
				     nWMAFirstROC2 = nWMAFirstROC2/m_nDenometer2;
			     	     }
			     if(last >= m_nPeriodFour)
	     			     {
				     int nDenominator3 = m_nPeriodFour;
	     			     for(int i = last;i > (last-(m_nPeriodFour)); i--)
		     			     {
					     nWMAFirstROC3 += nDenominator3*(objKSTOscVector4.get(i-1));
			     		     nDenominator3--;
					     }
				     nWMAFirstROC3 = nWMAFirstROC3/m_nDenometer3; 
			     	     }
			     float KSTValue = (nWMAFirstROC*m_nWeightageOne)+(nWMAFirstROC1*m_nWeightageTwo)+(nWMAFirstROC2*m_nWeightageThree)+(nWMAFirstROC3*m_nWeightageFour);
			     m_objKSTOscVector.add(new float[]{KSTValue});
			     }
		     // Wilder's smoothing
		     if(m_nKSTOscillatorType == 3)
			     {
			     float nWilderMA = 0;
			     float nWilderMA1 = 0;
			     float nWilderMA2 = 0;
			     float nWilderMA3 = 0;
			     m_nWilderMovingAverageDiff = m_nWilderMovingAverage;
			     if(last >= m_nPeriodOne)
				     {
				     nWilderMA = ((objKSTOscVector1.get(last)) * (1/(float)(m_nPeriodOne))) + m_nWilderMovingAverage * (((float)(m_nPeriodOne-1))/((float)(m_nPeriodOne)));
				     }
		  	     if(last >= m_nPeriodTwo)
				     {
				     nWilderMA1 = ((objKSTOscVector2.get(last)) * (1/(float)(m_nPeriodTwo))) + m_nWilderMovingAverage * (((float)(m_nPeriodTwo-1))/((float)(m_nPeriodTwo)));
				     }
			     if(last >= m_nPeriodThree)
				     {
				     nWilderMA2 = ((objKSTOscVector3.get(last)) * (1/(float)(m_nPeriodThree))) + m_nWilderMovingAverage * (((float)(m_nPeriodThree-1))/((float)(m_nPeriodThree)));
				     }
	     		     if(last >= m_nPeriodFour)
				     {
				     nWilderMA3 = ((objKSTOscVector4.get(last)) * (1/(float)(m_nPeriodFour))) + m_nWilderMovingAverage * (((float)(m_nPeriodFour-1))/((float)(m_nPeriodFour)));
				     }
		             float KSTValue = (nWilderMA*m_nWeightageOne)+(nWilderMA1*m_nWeightageTwo)+(nWilderMA2*m_nWeightageThree)+(nWilderMA3*m_nWeightageFour);
			     m_objKSTOscVector.add(new float[]{KSTValue});
			     }
		     // linearly weighted moving average
		     if(m_nKSTOscillatorType == 6)
			     {
			     if(last >= m_nPeriodOne)
				     {
				     for(int i = last; i > (last-(m_nPeriodOne)); i--)
					     {
					     nLWMAFirstPartSum += objKSTOscVector1.get(i);
					     nLWMASecondPartSum += ((m_nPeriodOne-nLWMAWeightage)/2.0f)*(objKSTOscVector1.get(i));
					     nLWMAWeightage += 2;
					     }
				     nLWMAFirstROC = ((float)(((float)(nLWMAFirstPartSum)/m_nPeriodOne)+((float)((6*nLWMASecondPartSum)/(float)((m_nPeriodOne+1)*(m_nPeriodOne))))));
				     }
			     if(last >= m_nPeriodTwo)
				     {
				     for(int i = last; i > (last-(m_nPeriodTwo)); i--)
					     {
					     nLWMAFirstPartSum1 += objKSTOscVector2.get(i);
					     nLWMASecondPartSum1 += ((m_nPeriodTwo-nLWMAWeightage)/2.0f)*(objKSTOscVector2.get(i));
					     nLWMAWeightage += 2;
					     }
				     nLWMAFirstROC1 = ((float)(((float)(nLWMAFirstPartSum1)/m_nPeriodTwo)+((float)((6*nLWMASecondPartSum1)/(float)((m_nPeriodTwo+1)*(m_nPeriodTwo))))));
				     }
			     if(last >= m_nPeriodThree)
				     {
				     for(int i = last; i > (last-(m_nPeriodThree)); i--)
					     {
					     nLWMAFirstPartSum2 += objKSTOscVector3.get(i);
					     nLWMASecondPartSum2 += ((m_nPeriodThree-nLWMAWeightage)/2.0f)*(objKSTOscVector3.get(i));
					     nLWMAWeightage += 2;
					     }
				     nLWMAFirstROC2 = ((float)(((float)(nLWMAFirstPartSum2)/m_nPeriodThree)+((float)((6*nLWMASecondPartSum2)/(float)((m_nPeriodThree+1)*(m_nPeriodThree))))));
				     }
			     if(last >= m_nPeriodFour)
				     {
				     for(int i = last; i > (last-(m_nPeriodFour)); i--)
					     {
					     nLWMAFirstPartSum3 += objKSTOscVector4.get(i);
					     nLWMASecondPartSum3 += ((m_nPeriodFour-nLWMAWeightage)/2.0f)*(objKSTOscVector4.get(i));
					     nLWMAWeightage += 2;
					     }
				     nLWMAFirstROC3 = ((float)(((float)(nLWMAFirstPartSum3)/m_nPeriodFour)+((float)((6*nLWMASecondPartSum3)/(float)((m_nPeriodFour+1)*(m_nPeriodFour))))));
				     }
			     float KSTValue = (nLWMAFirstROC*m_nWeightageOne)+(nLWMAFirstROC1*m_nWeightageTwo)+(nLWMAFirstROC2*m_nWeightageThree)+(nLWMAFirstROC3*m_nWeightageFour);
			     m_objKSTOscVector.add(new float[]{KSTValue});
			     }
		     // plain average of each rate of change over its period
		     if(m_nKSTOscillatorType == 7)
			     {
			     float nROCSum = 0;
			     float nROCSum1 = 0;
			     float nROCSum2 = 0;
			     float nROCSum3 = 0;
			     if(last >= m_nPeriodOne)
				     {
				     for(int i = last; i > (last-(m_nPeriodOne)); i--)
					     {
					     nROCSum += objKSTOscVector1.get(i);
					     }
				     }
			     if(last >= m_nPeriodTwo)
				     {
				     for(int i = last; i > (last-(m_nPeriodTwo)); i--)
					     {
					     nROCSum1 += objKSTOscVector2.get(i);
					     }
				     }
			     if(last >= m_nPeriodThree)
				     {
				     for(int i = last; i > (last-(m_nPeriodThree)); i--)
					     {
					     nROCSum2 += objKSTOscVector3.get(i);
					     }
				     }
			     if(last >= m_nPeriodFour)
				     {
				     for(int i = last; i > (last-(m_nPeriodFour)); i--)
					     {
					     nROCSum3 += objKSTOscVector4.get(i);
					     }
				     }
			     float KSTValue = ((nROCSum/m_nPeriodOne)*m_nWeightageOne)+((nROCSum1/m_nPeriodTwo)*m_nWeightageTwo)+((nROCSum2/m_nPeriodThree)*m_nWeightageThree)+((nROCSum3/m_nPeriodFour)*m_nWeightageFour);
			     m_objKSTOscVector.add(new float[]{KSTValue});
			     }
		     // variable index dynamic average
		     if(m_nKSTOscillatorType == 5)
			     {
			     float nMomentum0 = 0;
			     float nMomentum01 = 0;
			     float nMomentum02 = 0;
			     float nMomentum03 = 0;
			     float nAbsoluteSum = 0;
			     float nAbsoluteSum1 = 0;
			     float nAbsoluteSum2 = 0;
			     float nAbsoluteSum3 = 0;
			     float nMultiplier = 2/(float)(m_nFastSCPeriod+1);
			     float nMultiplier1 = 2/(float)(m_nSlowSCPeriod+1);
			     float nCurrentSMA = 0;
			     float nCurrentSMA1 = 0;
			     float nCurrentSMA2 = 0;
			     float nCurrentSMA3 = 0;
			     float nCurrentEMA = 0;
			     float nCurrentEMA1 = 0;
			     float nCurrentEMA2 = 0;
			     float nCurrentEMA3 = 0;
			     if(last >= m_nPeriodOne)
				     {
				     nMomentum0 = (objKSTOscVector1.get(last)) - (objKSTOscVector1.get(last-(m_nPeriodOne)));
				     for(int i = 0; i < (m_nPeriodOne); i++)
					     {
					     nAbsoluteSum += Math.abs((objKSTOscVector1.get(last-i)) - (objKSTOscVector1.get(last-i-1)));
					     }
				     // No movement in the window gives 0 rather than dividing by zero.
				     if(nAbsoluteSum == 0)
					     {
					     nCurrentEMA = 0;
					     }
				     else
					     {
					     nCurrentSMA = (nMomentum0/nAbsoluteSum)*(nMultiplier - nMultiplier1)+ nMultiplier1;
					     nCurrentEMA = ((objKSTOscVector1.get(last)) + (nCurrentSMA*nCurrentSMA*(objKSTOscVector1.get(last))) - (objKSTOscVector1.get(last)));
					     }
				     }
			     if(last >= m_nPeriodTwo)
				     {
				     nMomentum01 = (objKSTOscVector2.get(last)) - (objKSTOscVector2.get(last-(m_nPeriodTwo)));
				     for(int i = 0; i < (m_nPeriodTwo); i++)
					     {
					     nAbsoluteSum1 += Math.abs((objKSTOscVector2.get(last-i)) - (objKSTOscVector2.get(last-i-1)));
					     }
					     {
					     if(nAbsoluteSum1 == 0)
						     {
						     nCurrentEMA1 = 0;
						     }
					     else
						     {
						     nCurrentSMA1 = (nMomentum01/nAbsoluteSum1)*(nMultiplier - nMultiplier1)+ nMultiplier1;
						     nCurrentEMA1 = ((objKSTOscVector2.get(last)) + (nCurrentSMA1*nCurrentSMA1*(objKSTOscVector2.get(last))) - (objKSTOscVector2.get(last)));
						     }
					     }
				     }
			     if(last >= m_nPeriodThree)
				     {
				     nMomentum02 = (objKSTOscVector3.get(last)) - (objKSTOscVector3.get(last-(m_nPeriodThree)));
				     for(int i = 0; i < (m_nPeriodThree); i++)
					     {
					     nAbsoluteSum2 += Math.abs((objKSTOscVector3.get(last-i)) - (objKSTOscVector3.get(last-i-1)));
					     }
					     {
					     if(nAbsoluteSum2 == 0)
						     {
						     nCurrentEMA2 = 0;
						     }
					     else
						     {
						     nCurrentSMA2 = (nMomentum02/nAbsoluteSum2)*(nMultiplier - nMultiplier1)+ nMultiplier1;
						     nCurrentEMA2 = ((objKSTOscVector3.get(last)) + (nCurrentSMA2*nCurrentSMA2*(objKSTOscVector3.get(last))) - (objKSTOscVector3.get(last)));
						     }
					     }
				     }
			     if(last >= m_nPeriodFour)
				     {
				     nMomentum03 = (objKSTOscVector4.get(last)) - (objKSTOscVector4.get(last-(m_nPeriodFour)));
				     for(int i = 0; i < (m_nPeriodFour); i++)
					     {
					     nAbsoluteSum3 += Math.abs((objKSTOscVector4.get(last-i)) - (objKSTOscVector4.get(last-i-1)));
					     }
				     if(nAbsoluteSum3 == 0)
					     {
					     nCurrentEMA3 = 0;
					     }
				     else
					     {
					     nCurrentSMA3 = (nMomentum03/nAbsoluteSum3)*(nMultiplier - nMultiplier1)+ nMultiplier1;
					     nCurrentEMA3 = ((objKSTOscVector4.get(last)) + (nCurrentSMA3*nCurrentSMA3*(objKSTOscVector4.get(last))) - (objKSTOscVector4.get(last)));
					     }
				     }
			     float KSTValue = (nCurrentEMA*m_nWeightageOne)+(nCurrentEMA1*m_nWeightageTwo)+(nCurrentEMA2*m_nWeightageThree)+(nCurrentEMA3*m_nWeightageFour);
			     m_objKSTOscVector.add(new float[]{KSTValue});
			     }
		     // triangular moving average
		     if(m_nKSTOscillatorType == 4)
			     {
			     // Triangular lengths from the shortest period, e.g. 6 and 5 for 10.
			     int nFirstTriangularWeight = (int)Math.ceil((nMinPeriod+1)/(2.0f));
			     int nSecondTriangularWeight = (int)Math.floor((nMinPeriod+1)/(2.0f));
			     m_nDiffTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum;
			     m_nDiffTriangularMAFirstLastLTPSum = (m_nTriangularMAFirstLastLTPSum - m_nDiffTriangularMAFirstLastLTPSum);
			     float nTriangularSMA = m_nTriangularMAFirstLastLTPSum/nFirstTriangularWeight;
			     m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum;
			     m_nTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum-((float[])m_objTriangularFirstMovingAverageVector.elementAt(last - nSecondTriangularWeight))[0]+nTriangularSMA;
			     m_nDiffTriangularMASecondLastLTPSum = (m_nTriangularMASecondLastLTPSum - m_nDiffTriangularMASecondLastLTPSum);
			     float KSTValue = m_nTriangularMASecondLastLTPSum/nSecondTriangularWeight;
			     // Appends to the first stage so it stays aligned with the result.
			     m_objTriangularFirstMovingAverageVector.add(new float[]{nTriangularSMA});
			     m_objKSTOscVector.add(new float[]{KSTValue});
			     }
		     }
		     else
			     {
		             // Only one tick: a full recompute runs instead.
		             computeCoordinates(null, tickList, 0, 0, 0, tickList.size(), getPeriod(), 0, 0, getType(), null);
			     }
			 }
		     else
			     {
			     // No stored series, or only one coordinate: full recompute from the coordinates.
			     computeCoordinates(null, CoordinatesVec, 0, 0, 0, CoordinatesVec.size(), getPeriod(), 0, 0, getType(), null);
			     }
	}


	/**
	 * Simple-average KST from float[] rows, reading column m_nOHLCIndex. It follows the Tick
	 * version step for step: pad up to the first valid row, compute four rates, seed the running
	 * sums, then add one weighted value per row. The triangular computations call it a second time
	 * on one-column results.
	 */
	private Vector computeSimpleMovingAverageCoordinates(Graphics g, Vector<float[]> vPoints, int nX, int nY, int nStartX, int nStartY, int nEndX, float t, float u, boolean finalUse) {
        int point = 0;
		int period = 0;
		int k = 0;

        // nEndX carries the period or a triangular length.
        if (nEndX >= vPoints.size()) {
			m_objKSTOscVector.clear();
			m_objKSTOscVector = null;
			m_objKSTOscVector = new Vector(0);
		}
		if (m_bSaveVector || m_objKSTOscVector.isEmpty() || m_objKSTOscVector == null) {
			m_objKSTOscVector.clear();
			m_objKSTOscVector = null;
			m_objKSTOscVector = new Vector(Math.round(vPoints.size() * 1.2f), Math.round(vPoints.size() * 0.20f));
		}
		Vector vSaveList1, vSaveList2, vSaveList3, vSaveList4;
		Vector vSaveBuffer1, vSaveBuffer2, vSaveBuffer3, vSaveBuffer4;

		vSaveList1 = new Vector();
		vSaveBuffer1 = null;
		vSaveBuffer1 = new Vector(Math.round(vPoints.size() * 1.2f), Math.round(vPoints.size() * 0.20f));
		vSaveList2 = new Vector();
		vSaveBuffer2 = null;
		vSaveBuffer2 = new Vector(Math.round(vPoints.size() * 1.2f), Math.round(vPoints.size() * 0.20f));
		vSaveList3 = new Vector();
		vSaveBuffer3 = null;
		vSaveBuffer3 = new Vector(Math.round(vPoints.size() * 1.2f), Math.round(vPoints.size() * 0.20f));
		vSaveList4 = new Vector();
		vSaveBuffer4 = null;
		vSaveBuffer4 = new Vector(Math.round(vPoints.size() * 1.2f), Math.round(vPoints.size() * 0.20f));

        int periodMin = 0;
		
		List list = new ArrayList();
		list.add(m_nPeriodOne);
		list.add(m_nPeriodTwo);
		list.add(m_nPeriodThree);
		list.add(m_nPeriodFour);
		Collections.sort(list);
		periodMin = (int)list.get(0);
		
		int initializationPeriod = 0;
		// finalUse is set by the triangular computations, so that their length, rather than the
		// shortest period, decides where values start.
		if(finalUse)
			initializationPeriod = nEndX;
		else 
			initializationPeriod = (Integer) list.get(0);

		// 1e-11f marks bars without data
        for (int i = 0; i < vPoints.size(); i++) {
            if (((float[]) vPoints.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                k = i;
                break;
            }
        }
		// Needs initializationPeriod rows from the first valid one; e.g. first valid row 0 and
		// length 5 need five rows.
		if (vPoints.size() < k + initializationPeriod) {
            m_objKSTOscVector.clear();
            return (Vector) m_objKSTOscVector.clone();
        }

		for (period = 0; period < k; period++) {
            m_objKSTOscVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			vSaveBuffer1.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
			vSaveBuffer2.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
			vSaveBuffer3.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
			vSaveBuffer4.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
		}

		for (point = k; point < k + initializationPeriod - 1; point++) {
			vSaveBuffer1.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
			vSaveBuffer2.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
			vSaveBuffer3.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
			vSaveBuffer4.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
			m_objKSTOscVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}

		for (point = k + initializationPeriod - 1; point < vPoints.size(); point++) {
			float nROCOne = 0.0f, t1 = 0.0f, u1 = 0.0f, v1 = 0.0f;
			if (point - m_nLTPFirstBar1 - (k-1) >= 0) {
				t1 = ((float[]) vPoints.elementAt(point))[m_nOHLCIndex];
				u1 = ((float[]) vPoints.elementAt(point - m_nLTPFirstBar1 + 1))[m_nOHLCIndex];
				// A zero reference price gives a rate of 0 instead of dividing by zero.
				if(u1 == 0.0f )
					nROCOne = 0.0f;
				else
					nROCOne = (t1 / u1 - 1.0f) * 100.0f;
				vSaveBuffer1.add(nROCOne);
			} else vSaveBuffer1.add(0.0f);
			float nROCTwo = 0.0f, t2 = 0.0f, u2 = 0.0f, v2 = 0.0f;
			if (point - m_nLTPFirstBar2 - (k-1) >= 0) {
				t2 = ((float[]) vPoints.elementAt(point))[m_nOHLCIndex];
				u2 = ((float[]) vPoints.elementAt(point - m_nLTPFirstBar2 + 1))[m_nOHLCIndex];
				if(u2 == 0.0f )
					nROCTwo = 0.0f;
				else
					nROCTwo = (t2 / u2 - 1.0f) * 100.0f;
				vSaveBuffer2.add(nROCTwo);
			} else	vSaveBuffer2.add(0.0f);
			float nROCThree = 0.0f, t3 = 0.0f, u3 = 0.0f, v3 = 0.0f;
			if (point - m_nLTPFirstBar3 - (k-1) >= 0) {
				t3 = ((float[]) vPoints.elementAt(point))[m_nOHLCIndex];
				u3 = ((float[]) vPoints.elementAt(point - m_nLTPFirstBar3 + 1))[m_nOHLCIndex];
				if(u3 == 0.0f )
					nROCThree = 0.0f;
				else
					nROCThree = (t3 / u3 - 1.0f) * 100.0f;
				vSaveBuffer3.add(nROCThree);
			} else vSaveBuffer3.add(0.0f);
			float nROCFour = 0.0f, t4 = 0.0f, u4 = 0.0f, v4 = 0.0f;
			if (point - m_nLTPFirstBar4 - (k-1) >= 0) {
				t4 = ((float[]) vPoints.elementAt(point))[m_nOHLCIndex];
				u4 = ((float[]) vPoints.elementAt(point - m_nLTPFirstBar4 + 1))[m_nOHLCIndex];
				if(u4 == 0.0f )
					nROCFour = 0.0f;
				else
					nROCFour = (t4 / u4 - 1.0f) * 100.0f;
				vSaveBuffer4.add(nROCFour);
			} else vSaveBuffer4.add(0.0f);
		}

		// Seeds the four running sums over the first N - 1 rows from the first valid row, with
		// markers counted as zero.
		m_nLastLTPSum = 0.0f;
		for (period = k; period < k + m_nPeriodOne - 1; period++) {
			m_nLastLTPSum = m_nLastLTPSum + (((float)vSaveBuffer1.get(period) == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) ? 0.0f : (float)vSaveBuffer1.get(period));
		}
		float nFirstSMV = m_nLastLTPSum / m_nPeriodOne;
		m_nLastLTPSum1 = 0.0f;
		for (period = k; period < k + m_nPeriodTwo-1; period++) {
			m_nLastLTPSum1 = m_nLastLTPSum1 + (((float)vSaveBuffer2.get(period) == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) ? 0.0f : (float)vSaveBuffer2.get(period));
		}
		float nFirstSMV1 = m_nLastLTPSum1 / m_nPeriodTwo;
		m_nLastLTPSum2 = 0.0f;
		for (period = k; period < k + m_nPeriodThree-1; period++) {
			m_nLastLTPSum2 = m_nLastLTPSum2 + (((float)vSaveBuffer3.get(period) == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) ? 0.0f : (float)vSaveBuffer3.get(period));
		}
		float nFirstSMV2 = m_nLastLTPSum2 / m_nPeriodThree;
		m_nLastLTPSum3 = 0.0f;
		for (period = k; period < k + m_nPeriodFour-1; period++) {
			m_nLastLTPSum3 = m_nLastLTPSum3 + (((float)vSaveBuffer4.get(period) == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) ? 0.0f : (float)vSaveBuffer4.get(period));
		}
		float nFirstSMV3 = m_nLastLTPSum3 / m_nPeriodFour;


		float nDiffAaya_WMALTP = 0.0f, nDiffLastLTP = 0.0f, nDiffAayaLTP = 0.0f;
		float nFirstSMV4 = 0.0f, nFirstMV = 0.0f, t1 = 0.0f, u1 = 0.0f, v1 = 0.0f;
		float nFirstMV1 = 0.0f, t2 = 0.0f, u2 = 0.0f, v2 = 0.0f;
		float nFirstMV2 = 0.0f, t3 = 0.0f, u3 = 0.0f, v3 = 0.0f;
		float nFirstMV3 = 0.0f, t4 = 0.0f, u4 = 0.0f, v4 = 0.0f;
		for (point = k + initializationPeriod - 1;point < vPoints.size();point++) {
			// Removes the rate initializationPeriod places back, with a marker counting as zero,
			// and adds the current one; the step is kept for rollback.
			if (point >= m_nPeriodOne ) {
				m_nDiffLastLTPSum = m_nLastLTPSum;
				m_nLastLTPSum = m_nLastLTPSum - (((float)vSaveBuffer1.get(point - initializationPeriod) == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) ? 0.0f : (float)vSaveBuffer1.get(point - initializationPeriod)) + (float)vSaveBuffer1.get(point);
				m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
				nFirstMV = m_nLastLTPSum / m_nPeriodOne;
			}
			else {
				nFirstMV = 0.0f;
			}
			if (point >= m_nPeriodTwo) {
				m_nDiffLastLTPSum1 = m_nLastLTPSum1;
				m_nLastLTPSum1 = m_nLastLTPSum1 - (((float)vSaveBuffer2.get(point - initializationPeriod) == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) ? 0.0f : (float)vSaveBuffer2.get(point - initializationPeriod)) + (float)vSaveBuffer2.get(point);
				m_nDiffLastLTPSum1 = m_nLastLTPSum1 - m_nDiffLastLTPSum1;
				nFirstMV1 = m_nLastLTPSum1 / m_nPeriodTwo;
			}
			else {
				nFirstMV1 = 0.0f;
			}
			if (point >= m_nPeriodThree) {
				m_nDiffLastLTPSum2 = m_nLastLTPSum2;
				m_nLastLTPSum2 = m_nLastLTPSum2 - (((float)vSaveBuffer3.get(point - initializationPeriod) == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) ? 0.0f : (float)vSaveBuffer3.get(point - initializationPeriod)) + (float)vSaveBuffer3.get(point);
				m_nDiffLastLTPSum2 = m_nLastLTPSum2 - m_nDiffLastLTPSum2;
				nFirstMV2 = m_nLastLTPSum2 / m_nPeriodThree;
			}
			else {
				nFirstMV2 = 0.0f;
			}
			if (point >= m_nPeriodFour) {
				m_nDiffLastLTPSum3 = m_nLastLTPSum3;
				m_nLastLTPSum3 = m_nLastLTPSum3 - (((float)vSaveBuffer4.get(point - initializationPeriod) == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) ? 0.0f : (float)vSaveBuffer4.get(point - initializationPeriod)) + (float)vSaveBuffer4.get(point);
				m_nDiffLastLTPSum3 = m_nLastLTPSum3 - m_nDiffLastLTPSum3;
				nFirstMV3 = m_nLastLTPSum3 / m_nPeriodFour;
			}
			else {
				nFirstMV3 = 0.0f;
			}
			float nFirstSimpMV = 0.0f;
			nFirstSimpMV = ( nFirstMV * m_nWeightageOne +  nFirstMV1 * m_nWeightageTwo +  nFirstMV2 * m_nWeightageThree +  nFirstMV3 * m_nWeightageFour);
			m_objKSTOscVector.add(new float[]{nFirstSimpMV});
		}
		// Clearing the flag lets computeCoordinates reuse this series.
		m_bSetCalcPeriod = false;
		// Returns a copy, which the triangular computations keep as their first stage.
		return (Vector) m_objKSTOscVector.clone();
	}

	/**
	 * Exponential KST from float[] rows. It follows the same steps as the Tick version, with the
	 * column chosen by m_nOHLCIndex, and leaves the last averages in m_nFirstMV..3.
	 */
	private Vector computeExponentionalMovingAverageCoordinates(Graphics g, Vector<float[]> vPoints, int nX, int nY, int nStartX, int nStartY, int nEndX, float t, float u, int nOption) {
		int point = 0;
		int period = 0;
		int k = 0;

		if (nEndX >= vPoints.size()) {
			m_objKSTOscVector.clear();
			m_objKSTOscVector = null;
			m_objKSTOscVector = new Vector(0);
		}
		if (m_bSaveVector || m_objKSTOscVector.isEmpty() || m_objKSTOscVector == null) {
			m_objKSTOscVector.clear();
			m_objKSTOscVector = null;
			m_objKSTOscVector = new Vector(Math.round(vPoints.size() * 1.2f), Math.round(vPoints.size() * 0.20f));
		}
		if (vPoints.size() < m_nPeriodOne)
			m_objKSTOscVector.clear();
		if (vPoints.size() < m_nPeriodTwo)
			m_objKSTOscVector.clear();
		if (vPoints.size() < m_nPeriodThree)
			m_objKSTOscVector.clear();
		if (vPoints.size() < m_nPeriodFour)
			m_objKSTOscVector.clear();

		Vector vSaveList1, vSaveList2, vSaveList3, vSaveList4;
		Vector vSaveBuffer1, vSaveBuffer2, vSaveBuffer3, vSaveBuffer4;

		vSaveList1 = new Vector();
		vSaveBuffer1 = null;
		vSaveBuffer1 = new Vector(Math.round(vPoints.size() * 1.2f), Math.round(vPoints.size() * 0.20f));
		vSaveList2 = new Vector();
		vSaveBuffer2 = null;
		vSaveBuffer2 = new Vector(Math.round(vPoints.size() * 1.2f), Math.round(vPoints.size() * 0.20f));
		vSaveList3 = new Vector();
		vSaveBuffer3 = null;
		vSaveBuffer3 = new Vector(Math.round(vPoints.size() * 1.2f), Math.round(vPoints.size() * 0.20f));
		vSaveList4 = new Vector();
		vSaveBuffer4 = null;
		vSaveBuffer4 = new Vector(Math.round(vPoints.size() * 1.2f), Math.round(vPoints.size() * 0.20f));

		List list = new ArrayList();
		list.add(m_nPeriodOne);
		list.add(m_nPeriodTwo);
		list.add(m_nPeriodThree);
		list.add(m_nPeriodFour);
		Collections.sort(list);
		int periodMin = (Integer) list.get(0);

		if (vPoints.size() < k + periodMin) {
			m_objKSTOscVector.clear();
			return (Vector) m_objKSTOscVector.clone();
		}

		// 1e-11f marks bars without data
		for (int i = 0; i < vPoints.size(); i++) {
			if (((float[]) vPoints.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
				k = i;
				break;
			}
		}

		for (period = 0; period < k; period++) {
			m_objKSTOscVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			vSaveBuffer1.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
			vSaveBuffer2.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
			vSaveBuffer3.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
			vSaveBuffer4.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
		}

		for (point = k; point < k + periodMin - 1; point++) {
			vSaveBuffer1.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
			vSaveBuffer2.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
			vSaveBuffer3.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
			vSaveBuffer4.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
			m_objKSTOscVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}

		for (point = k + periodMin - 1; point < vPoints.size(); point++) {
			if (point - m_nLTPFirstBar1 - (k-1) >= 0) {
				vSaveBuffer1.add((vPoints.elementAt(point)[m_nOHLCIndex] / vPoints.elementAt(point - m_nLTPFirstBar1 + 1)[m_nOHLCIndex] - 1.0f) * 100.0f);
			} else vSaveBuffer1.add(0.0f);
			if (point - m_nLTPFirstBar2 - (k-1) >= 0) {
				vSaveBuffer2.add((vPoints.elementAt(point)[m_nOHLCIndex] / vPoints.elementAt(point - m_nLTPFirstBar2 + 1)[m_nOHLCIndex] - 1.0f) * 100.0f);
			} else vSaveBuffer2.add(0.0f);
			if (point - m_nLTPFirstBar3 - (k-1) >= 0) {
				vSaveBuffer3.add((vPoints.elementAt(point)[m_nOHLCIndex] / vPoints.elementAt(point - m_nLTPFirstBar3 + 1)[m_nOHLCIndex] - 1.0f) * 100.0f);
			} else vSaveBuffer3.add(0.0f);
			if (point - m_nLTPFirstBar4 - (k-1) >= 0) {
				vSaveBuffer4.add((vPoints.elementAt(point)[m_nOHLCIndex] / vPoints.elementAt(point - m_nLTPFirstBar4 + 1)[m_nOHLCIndex] - 1.0f) * 100.0f);
			} else vSaveBuffer4.add(0.0f);
		}

		// smoothing factors of the four exponential averages
		float nAlpha1 = 2.0f / (m_nPeriodOne + 1);
		float nAlpha2 = 2.0f / (m_nPeriodTwo + 1);
		float nAlpha3 = 2.0f / (m_nPeriodThree + 1);
		float nAlpha4 = 2.0f / (m_nPeriodFour + 1);
		m_nFirstMV = 0.0f;
		m_nFirstMV1 = 0.0f;
		m_nFirstMV2 = 0.0f;
		m_nFirstMV3 = 0.0f;
		// Seed: plain average of the first N rates from the first valid row; any marker inside
		// that span adds the marker value itself.
		for (period = k; period < k + m_nPeriodOne; period++) {
			m_nFirstMV += (float) vSaveBuffer1.get(period);
		}
		m_nFirstMV /= (float) m_nPeriodOne;
		for (period = k; period < k + m_nPeriodTwo; period++) {
			m_nFirstMV1 += (float) vSaveBuffer2.get(period);
		}
		m_nFirstMV1 /= (float) m_nPeriodTwo;
		for (period = k; period < k + m_nPeriodThree; period++) {
			m_nFirstMV2 += (float) vSaveBuffer3.get(period);
		}
		m_nFirstMV2 /= (float) m_nPeriodThree;
		for (period = k; period < k + m_nPeriodFour; period++) {
			m_nFirstMV3 += (float) vSaveBuffer4.get(period);
		}
		m_nFirstMV3 /= (float) m_nPeriodFour;

		for (point = k + periodMin - 1; point < vPoints.size(); point++) {
			float nExpMV;
			// A component stays 0 until the row index reaches its period.
			if (point >= m_nPeriodOne) {
				m_nDiffFirstMV = m_nFirstMV;
				nExpMV = (float) vSaveBuffer1.get(point) * nAlpha1 + m_nFirstMV * (1.0f - nAlpha1);
			}
			else {
				nExpMV = 0.0f;
			}
			float nExpMV1;
			if (point >= m_nPeriodTwo) {
				m_nDiffFirstMV1 = m_nFirstMV1;
				nExpMV1 = (float) vSaveBuffer2.get(point) * nAlpha2 + m_nFirstMV1 * (1.0f - nAlpha2);
			}
			else {
				nExpMV1 = 0.0f;
			}
			float nExpMV2;
			if (point >= m_nPeriodThree) {
				m_nDiffFirstMV2 = m_nFirstMV2;
				nExpMV2 = (float) vSaveBuffer3.get(point) * nAlpha3 + m_nFirstMV2 * (1.0f - nAlpha3);
			}
			else {
				nExpMV2 = 0.0f;
			}
			float nExpMV3;
			if (point >= m_nPeriodFour) {
				m_nDiffFirstMV3 = m_nFirstMV3;
				nExpMV3 = (float) vSaveBuffer4.get(point) * nAlpha4 + m_nFirstMV3 * (1.0f - nAlpha4);
			}
			else {
				nExpMV3 = 0.0f;
			}
			float nKST = ( nExpMV * m_nWeightageOne +  nExpMV1 * m_nWeightageTwo +  nExpMV2 * m_nWeightageThree +  nExpMV3 * m_nWeightageFour);
			m_objKSTOscVector.add(new float[]{nKST});
			// Carries the new values forward for the next row and for computeLastTick.
			m_nFirstMV = nExpMV;
			m_nFirstMV1 = nExpMV1;
			m_nFirstMV2 = nExpMV2;
			m_nFirstMV3 = nExpMV3;
		}
		m_bSetCalcPeriod = false;
		return (Vector) m_objKSTOscVector.clone();
	}

    /**
     * Weighted KST from float[] rows. Rates are built as elsewhere. Each component then weights
     * its last N rates from N down to 1 and divides by N*(N+1)/2, which is stored in the divisor
     * fields for computeLastTick.
     */
    private Vector computeWeightedMovingAverageCoordinates(Graphics in_objGraphics, Vector<float[]> in_objBarChartVector, int in_nLeft, int in_nRight, int in_nTop, int in_nBottom, int in_nCollapseFactor, float in_nStartStockPrice, float in_nEndStockPrice)
    {
        // in_nCollapseFactor carries the period; when it reaches the data size, the series is
        // emptied and returned as it is.
        if( in_nCollapseFactor >= in_objBarChartVector.size() )
        {
            m_objKSTOscVector.clear();
            return m_objKSTOscVector;
        }
        if(m_bSaveVector || m_objKSTOscVector.isEmpty() || m_objKSTOscVector == null) {
            m_objKSTOscVector.clear();
            m_objKSTOscVector = null;
            m_objKSTOscVector = new Vector(Math.round(in_objBarChartVector.size() * 1.20F), Math.round(in_objBarChartVector.size() * 0.20F));
        }
        Vector                  objTempVector1 = new Vector();
        Vector                  objTempVector2 = new Vector();
        Vector                  objTempVector3 = new Vector();
        Vector                  objTempVector4 = new Vector();
        objTempVector1.clear();
        Object objVector                 = null;
        Vector   roc1 = new Vector(Math.round(in_objBarChartVector.size() * 1.20F), Math.round(in_objBarChartVector.size() * 0.20F));
        objTempVector2.clear();
        Object objVector1                 = null;
        Vector roc2 = new Vector(Math.round(in_objBarChartVector.size() * 1.20F), Math.round(in_objBarChartVector.size() * 0.20F));
        objTempVector3.clear();
        Object objVector2                 = null;
        Vector roc3 = new Vector(Math.round(in_objBarChartVector.size() * 1.20F), Math.round(in_objBarChartVector.size() * 0.20F));
        objTempVector4.clear();
        Object objVector3                 = null;
        Vector roc4 = new Vector(Math.round(in_objBarChartVector.size() * 1.20F), Math.round(in_objBarChartVector.size() * 0.20F));
        float nROC = 0;
        int maxmaximum =0;
        List<Integer> integers = new ArrayList<Integer>();
        integers.add(m_nPeriodOne);
        integers.add(m_nPeriodTwo);
        integers.add(m_nPeriodThree);
        integers.add(m_nPeriodFour);


        // after sorting, the first entry is the shortest of the four periods
        Collections.sort(integers);
        maxmaximum = integers.get(0);
        float[] floats = null ;

        int step = 0;

        // first bar that carries real data (empty bars hold 1E-11F)
        for(int u=0; u< in_objBarChartVector.size() ; u++){
            floats = (float[]) in_objBarChartVector.elementAt(u);
            if(floats[m_nOHLCIndex]!= ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                step = u;
                break;
            }
        }

        // Needs the shortest period's worth of rows from the first valid one.
        if(in_objBarChartVector.size() < step+maxmaximum){
            m_objKSTOscVector.clear();
            return (Vector)m_objKSTOscVector.clone();
        }
        for(int i=0;i<step;i++){
            m_objKSTOscVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            roc1.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            roc2.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            roc3.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            roc4.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
        }
        for(int t=step;t<(step+maxmaximum-1);t++){
            roc1.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            roc2.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            roc3.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            roc4.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            m_objKSTOscVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        for(int nCounter=step+maxmaximum -1; nCounter<in_objBarChartVector.size();nCounter++){
            if(nCounter - m_nLTPFirstBar1-(step-1)>=0) {
                float currLastValue = 0, lastAvg = 0, currAvg = 0;
                // The reference row is n - 1 rows back, e.g. 9 rows for n = 10.
                currLastValue = ((float[]) in_objBarChartVector.elementAt(nCounter))[m_nOHLCIndex];
                lastAvg = ((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar1+1))[m_nOHLCIndex];
                nROC = (currLastValue/lastAvg-1)*100;
                roc1.add(nROC);
            }else{
                roc1.add(0F);
            }
            if(nCounter - m_nLTPFirstBar2-(step-1)>=0) {
                float currLastValue = 0, lastAvg = 0, currAvg = 0;
                currLastValue = ((float[]) in_objBarChartVector.elementAt(nCounter))[m_nOHLCIndex];
                lastAvg = ((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar2+1))[m_nOHLCIndex];
                nROC = (currLastValue/lastAvg-1)*100;
                roc2.add(nROC);
            }else{
                roc2.add(0F);
            }
            if(nCounter - m_nLTPFirstBar3-(step-1)>=0) {
                float currLastValue = 0, lastAvg = 0, currAvg = 0;
                currLastValue = ((float[]) in_objBarChartVector.elementAt(nCounter))[m_nOHLCIndex];
                lastAvg = ((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar3+1))[m_nOHLCIndex];
                nROC = (currLastValue/lastAvg-1)*100;
                roc3.add(nROC);
            }else{
                roc3.add(0F);
            }
            if(nCounter - m_nLTPFirstBar4-(step-1)>=0) {
                float currLastValue = 0, lastAvg = 0, currAvg = 0;
                currLastValue = ((float[]) in_objBarChartVector.elementAt(nCounter))[m_nOHLCIndex];
                lastAvg = ((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar4+1))[m_nOHLCIndex];
                nROC = (currLastValue/lastAvg-1)*100;
                roc4.add(nROC);
            }else{
                roc4.add(0F);
            }


        }
        float nMaxGreater = 0;
        float  nWeightedAveragePeriodOne =0, nWeightedAveragePeriodTwo =0,nWeightedAveragePeriodThree =0,nWeightedAveragePeriodFour =0;

        // e.g. 55 for N = 10 and 120 for N = 15.
        m_nDenometer = ((                                      m_nPeriodOne * ( m_nPeriodOne + 1 ))/2F);
        m_nDenometer1 = ((                                      m_nPeriodTwo * ( m_nPeriodTwo + 1 ))/2F);
        m_nDenometer2 = ((                                      m_nPeriodThree * ( m_nPeriodThree + 1 ))/2F);
        m_nDenometer3 = ((                                      m_nPeriodFour * ( m_nPeriodFour + 1 ))/2F);
        for(int nCounter=step+maxmaximum -1; nCounter<in_objBarChartVector.size();nCounter++){
            float nAveragePeriod =0,nAveragePeriod1 =0,nAveragePeriod2 =0,nAveragePeriod3 =0;
            float mysum =0,mysum1 =0,mysum2 =0,mysum3 =0;
            float portion =0, mlt =0;
            // Weights N down to 1 go to the rates at nCounter-1 back to nCounter-N.
            if(nCounter>= m_nPeriodOne){
                int nPeriodOne                   = m_nPeriodOne;
                for(int nCounter1 = nCounter; nCounter1> nCounter - m_nPeriodOne ;nCounter1--){
                    mlt = nPeriodOne * ( (Float)roc1.get(nCounter1-1) ) ;
                    mysum += mlt;
                    nPeriodOne--;
                }

                portion = mysum/ m_nDenometer;
                nWeightedAveragePeriodOne = portion;
            } else {
                nWeightedAveragePeriodOne = 0F;
            }
            if(nCounter>= m_nPeriodTwo){
                int nPeriodOne                   = m_nPeriodTwo;
                for(int nCounter1 = nCounter; nCounter1> nCounter - m_nPeriodTwo ;nCounter1--){
                    mlt = nPeriodOne * ( (Float)roc2.get(nCounter1-1) ) ;
                    mysum1 += mlt;
                    nPeriodOne--;
                    portion = mysum1/ m_nDenometer1;
                    nWeightedAveragePeriodTwo = portion;
                }

            } else {
                nWeightedAveragePeriodTwo = 0F;
            }
            if(nCounter>= m_nPeriodThree){
                int nPeriodOne                   = m_nPeriodThree;
                for(int nCounter1 = nCounter; nCounter1> nCounter - m_nPeriodThree ;nCounter1--){
                    mlt = nPeriodOne * ( (Float)roc3.get(nCounter1-1) ) ;
                    mysum2 += mlt;
                    nPeriodOne--;
                }

                portion = mysum2/ m_nDenometer2;
                nWeightedAveragePeriodThree = portion;
            } else {
                nWeightedAveragePeriodThree = 0F;
            }
            if(nCounter>= m_nPeriodFour){
                int nPeriodOne                   = m_nPeriodFour;
                for(int nCounter1 = nCounter; nCounter1> nCounter - m_nPeriodFour ;nCounter1--){
                    mlt = nPeriodOne * ( (Float)roc4.get(nCounter1-1) ) ;
                    mysum3 += mlt;
                    nPeriodOne--;
                }

                portion = mysum3/ m_nDenometer3;
                nWeightedAveragePeriodFour = portion;
            } else {
                nWeightedAveragePeriodFour = 0F;
            }
            float nKSTOscValue = 0;

            nKSTOscValue = ((nWeightedAveragePeriodOne*m_nWeightageOne + nWeightedAveragePeriodTwo*m_nWeightageTwo + nWeightedAveragePeriodThree*m_nWeightageThree + nWeightedAveragePeriodFour*m_nWeightageFour));

            m_objKSTOscVector.add(new float[] {nKSTOscValue});

        }
        // Clearing the flag lets computeCoordinates reuse this series.
        m_bSetCalcPeriod =false;
        return (Vector)m_objKSTOscVector.clone();
    }
    /**
     * Type 7 KST from float[] rows in the laid-over mode: each rate averages three rates of
     * change, and each component is a plain windowed average.
     */
    private Vector computePivotPointMovingAverageCoordinates(Graphics in_objGraphics, Vector<float[]> in_objBarChartVector, int in_nLeft, int in_nRight, int in_nTop, int in_nBottom, int in_nCollapseFactor, float in_nStartStockPrice, float in_nEndStockPrice)
    {
        // in_nCollapseFactor carries the period; when it reaches the data size, the series is
        // emptied.
        if( in_nCollapseFactor >= in_objBarChartVector.size() )
        {
            m_objKSTOscVector.clear();
            return m_objKSTOscVector;
        }
        if(m_bSaveVector || m_objKSTOscVector.isEmpty() || m_objKSTOscVector == null) {
            m_objKSTOscVector.clear();
            m_objKSTOscVector = null;
            m_objKSTOscVector = new Vector(Math.round(in_objBarChartVector.size() * 1.20F), Math.round(in_objBarChartVector.size() * 0.20F));
        }
        if(in_objBarChartVector.size() < m_nPeriodOne){
            m_objKSTOscVector.clear();
            return (Vector)m_objKSTOscVector.clone();
        }
        if(in_objBarChartVector.size() < m_nPeriodTwo){
            m_objKSTOscVector.clear();
            return (Vector)m_objKSTOscVector.clone();

        }
        if(in_objBarChartVector.size() < m_nPeriodThree){
            m_objKSTOscVector.clear();
            return (Vector)m_objKSTOscVector.clone();

        }
        if(in_objBarChartVector.size() < m_nPeriodFour){
            m_objKSTOscVector.clear();
            return (Vector)m_objKSTOscVector.clone();

        }
        Vector                  objTempVector1 = new Vector();
        Vector                  objTempVector2 = new Vector();
        Vector                  objTempVector3 = new Vector();
        Vector                  objTempVector4 = new Vector();
        objTempVector1.clear();
        Object objVector                 = null;
        Vector   roc1 = new Vector(Math.round(in_objBarChartVector.size() * 1.20F), Math.round(in_objBarChartVector.size() * 0.20F));
        objTempVector2.clear();
        Object objVector1                 = null;
        Vector roc2 = new Vector(Math.round(in_objBarChartVector.size() * 1.20F), Math.round(in_objBarChartVector.size() * 0.20F));
        objTempVector3.clear();
        Object objVector2                 = null;
        Vector roc3 = new Vector(Math.round(in_objBarChartVector.size() * 1.20F), Math.round(in_objBarChartVector.size() * 0.20F));
        objTempVector4.clear();
        Object objVector3                 = null;
        Vector roc4 = new Vector(Math.round(in_objBarChartVector.size() * 1.20F), Math.round(in_objBarChartVector.size() * 0.20F));
        float nROC = 0;
        int maxmaximum =0;
        List<Integer> integers = new ArrayList<Integer>();
        integers.add(m_nPeriodOne);
        integers.add(m_nPeriodTwo);
        integers.add(m_nPeriodThree);
        integers.add(m_nPeriodFour);


        // after sorting, the first entry is the shortest of the four periods
        Collections.sort(integers);
        maxmaximum = integers.get(0);
        float[] floats = null ;

        int step = 0;

        // first bar that carries real data (empty bars hold 1E-11F)
        for(int u=0; u< in_objBarChartVector.size() ; u++){
            floats = (float[]) in_objBarChartVector.elementAt(u);
            if(floats[m_nOHLCIndex]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                step = u;
                break;
            }
        }

        if(in_objBarChartVector.size() < step+maxmaximum){
            m_objKSTOscVector.clear();
            return (Vector)m_objKSTOscVector.clone();
        }
        for(int i=0;i<step;i++){
            m_objKSTOscVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            roc1.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            roc2.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            roc3.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            roc4.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
        }
        for(int t=step;t<(step+maxmaximum-1);t++){
            roc1.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            roc2.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            roc3.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            roc4.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            m_objKSTOscVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        // each rate of change is the mean of the changes in the selected value, column 2 and column 3
        for(int nCounter=step+maxmaximum -1; nCounter<in_objBarChartVector.size();nCounter++){
            // Example: rates of 10, 5 and 6 average to 7.
            if(nCounter - m_nLTPFirstBar1-(step-1)>=0) {
                float currLastValue = 0, lastAvg = 0, currAvg = 0,currOpenValue = 0, lastOpenAvg = 0, lastLowAvg = 0,   nOpenROC = 0, nLowROC = 0, nHighROC = 0;
                currLastValue = (float)(((float[]) in_objBarChartVector.elementAt(nCounter))[m_nOHLCIndex]);
                currOpenValue = (float)(((float[]) in_objBarChartVector.elementAt(nCounter))[2]);
                currAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter))[3]);
                lastAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar1+1))[m_nOHLCIndex]);

                lastOpenAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar1+1))[2]);
                lastLowAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar1+1))[3]);

                nROC = (currLastValue/lastAvg-1)*100;
                nOpenROC = (currOpenValue/lastOpenAvg-1)*100;
                nLowROC = (currAvg/lastLowAvg-1)*100;
                float total = nROC+nOpenROC+nLowROC;
                roc1.add(total/3);
            }else{
                roc1.add(0F);
            }
            if(nCounter - m_nLTPFirstBar2-(step-1)>=0) {
                float currLastValue = 0, lastAvg = 0, currAvg = 0,currOpenValue = 0, lastOpenAvg = 0, lastLowAvg = 0,   nOpenROC = 0, nLowROC = 0, nHighROC = 0;
                currLastValue = (float)(((float[]) in_objBarChartVector.elementAt(nCounter))[m_nOHLCIndex]);
                currOpenValue = (float)(((float[]) in_objBarChartVector.elementAt(nCounter))[2]);
                currAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter))[3]);
                lastAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar2+1))[m_nOHLCIndex]);

                lastOpenAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar2+1))[2]);

                nROC = (currLastValue/lastAvg-1)*100;
                nOpenROC = (currOpenValue/lastOpenAvg-1)*100;
                lastLowAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar2+1))[3]);
                nLowROC = (1-currAvg/lastLowAvg)*100;
                float total = nROC+nOpenROC+(currAvg/lastLowAvg-1)*100;
                roc2.add(total/3);
            }else{
                roc2.add(0F);
            }
            if(nCounter - m_nLTPFirstBar3-(step-1)>=0) {
                float currLastValue = 0, lastAvg = 0, currAvg = 0,currOpenValue = 0, lastOpenAvg = 0, lastLowAvg = 0,   nOpenROC = 0, nLowROC = 0, nHighROC = 0;
                currLastValue = (float)(((float[]) in_objBarChartVector.elementAt(nCounter))[m_nOHLCIndex]);
                currOpenValue = (float)(((float[]) in_objBarChartVector.elementAt(nCounter))[2]);
                currAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter))[3]);
                lastAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar3+1))[m_nOHLCIndex]);

                lastOpenAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar3+1))[2]);
                lastLowAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar3+1))[3]);

                nROC = (currLastValue/lastAvg-1)*100;
                nOpenROC = (currOpenValue/lastOpenAvg-1)*100;
                nLowROC = (currAvg/lastLowAvg-1)*100;
                float total = nROC+nOpenROC+nLowROC;
                roc3.add(total/3);
            }else{
                roc3.add(0F);
            }
            if(nCounter - m_nLTPFirstBar4-(step-1)>=0) {
                float currLastValue = 0, lastAvg = 0, currAvg = 0,currOpenValue = 0, lastOpenAvg = 0, lastLowAvg = 0,   nOpenROC = 0, nLowROC = 0, nHighROC = 0;
                currLastValue = (float)(((float[]) in_objBarChartVector.elementAt(nCounter))[m_nOHLCIndex]);
                currOpenValue = (float)(((float[]) in_objBarChartVector.elementAt(nCounter))[2]);
                currAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter))[3]);
                lastAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar4+1))[m_nOHLCIndex]);

                lastOpenAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar4+1))[2]);
                lastLowAvg = (float)(((float[]) in_objBarChartVector.elementAt(nCounter - m_nLTPFirstBar4+1))[3]);

                nROC = (currLastValue/lastAvg-1)*100;
                nOpenROC = (currOpenValue/lastOpenAvg-1)*100;
                nLowROC = (currAvg/lastLowAvg-1)*100;
                float total = nROC+nOpenROC+nLowROC;
                roc4.add(total/3);
            }else{
                roc4.add(0F);
            }


        }
        float nMaxGreater = 0;
        float  nWeightedAveragePeriodOne =0, nWeightedAveragePeriodTwo =0,nWeightedAveragePeriodThree =0,nWeightedAveragePeriodFour =0;


        for(int nCounter=step+maxmaximum -1; nCounter<in_objBarChartVector.size();nCounter++){
            float nAveragePeriod =0,nAveragePeriod1 =0,nAveragePeriod2 =0,nAveragePeriod3 =0;
            float mysum =0,mysum1 =0,mysum2 =0,mysum3 =0;
            float portion =0, mlt =0;
            if(nCounter>= m_nPeriodOne){
                for(int nCounter1 = nCounter; nCounter1 > nCounter - (m_nPeriodOne)+1 ; nCounter1--){
                    mysum += (Float)roc1.get(nCounter1);
                }

                portion = mysum/ m_nPeriodOne;
                nWeightedAveragePeriodOne = portion;
            } else {
                nWeightedAveragePeriodOne = 0F;
            }
            if(nCounter>= m_nPeriodTwo){
                for(int nCounter1 = nCounter; nCounter1 > nCounter - (m_nPeriodTwo)+1 ; nCounter1--){
                    mysum1 += (Float)roc2.get(nCounter1);
                }

                portion = mysum1/ m_nPeriodTwo;
                nWeightedAveragePeriodTwo = portion;
            } else {
                nWeightedAveragePeriodTwo = 0F;
            }
            if(nCounter>= m_nPeriodThree){
                for(int nCounter1 = nCounter; nCounter1 > nCounter - (m_nPeriodThree)+1 ; nCounter1--){
                    mysum2 += (Float)roc3.get(nCounter1);
                }

                portion = mysum2/ m_nPeriodThree;
                nWeightedAveragePeriodThree = portion;
            } else {
                nWeightedAveragePeriodThree = 0F;
            }
            if(nCounter>= m_nPeriodFour){
                for(int nCounter1 = nCounter; nCounter1 > nCounter - (m_nPeriodFour)+1 ; nCounter1--){
                    mysum3 += (Float)roc4.get(nCounter1);
                }

                portion = mysum3/ m_nPeriodFour;
                nWeightedAveragePeriodFour = portion;
            } else {
                nWeightedAveragePeriodFour = 0F;
            }
            float nKSTOscValue = 0;

            nKSTOscValue = ((nWeightedAveragePeriodOne*m_nWeightageOne + nWeightedAveragePeriodTwo*m_nWeightageTwo + nWeightedAveragePeriodThree*m_nWeightageThree + nWeightedAveragePeriodFour*m_nWeightageFour));

            m_objKSTOscVector.add(new float[] {nKSTOscValue});

        }
        m_bSetCalcPeriod =false;
        return (Vector)m_objKSTOscVector.clone();
    }


    /**
     * Wilder KST from float[] rows. It mirrors the Tick version, leaving the per-component
     * previous values in m_nWilderMovingAverageDiff..3 and the final total in
     * m_nWilderMovingAverage.
     */
    private Vector computeWilderMovingAverageCoordinates(Graphics objGraphics, Vector<float[]> objOHLCVector, int nWidth,
                                                         int nHeight, int nStartIndex, int nEndIndex, int nPeriod,
                                                         float nGapBetween2BarsScaleX, float nMaxLTPScaleY)
    {
        //Each element of the result vector is a one-value float array
        float[] TMPJI = null;

        //For incorrect period or low data
        if (nPeriod >= objOHLCVector.size())
        {
            m_objKSTOscVector.clear();
            m_objKSTOscVector = null;
            m_objKSTOscVector = new Vector(0);
            return m_objKSTOscVector;
        }

        if (m_bSaveVector || m_objKSTOscVector.isEmpty() || m_objKSTOscVector == null)
        {
            //Resetting objKSTOscVector
            m_objKSTOscVector.clear ();
            m_objKSTOscVector = null;
            m_objKSTOscVector =  new Vector(Math.round(objOHLCVector.size ()*1.2f), 
                                            Math.round(objOHLCVector.size ()*0.2f));
        }

        //==========* Error checking logic *=====================================================================

        //First condition
        if (objOHLCVector.size() < m_nPeriodOne )
        {
            m_objKSTOscVector.clear();
            return ((Vector)m_objKSTOscVector.clone());
        }

        //Second condition
        if (objOHLCVector.size() < m_nPeriodTwo )
        {
            m_objKSTOscVector.clear();
            return ((Vector)m_objKSTOscVector.clone());
        }

        //Third condition
        if (objOHLCVector.size() < m_nPeriodThree )
        {
            m_objKSTOscVector.clear();
            return ((Vector)m_objKSTOscVector.clone());
        }

        //Fourth condition
        if (objOHLCVector.size() < m_nPeriodFour )
        {
            m_objKSTOscVector.clear();
            return ((Vector)m_objKSTOscVector.clone());
        }
        //==========****************************************************************************************


        //==========* Wilder moving average *===========================================================================

        Vector objWilderOneVector = new Vector();
        Vector objWilderTwoVector = new Vector();
        Vector objWilderThreeVector = new Vector();
        Vector objWilderFourVector = new Vector();

        objWilderOneVector.clear ();
        objWilderOneVector = null;
        objWilderOneVector =  new Vector(Math.round(objOHLCVector.size ()*1.2f),
                                         Math.round(objOHLCVector.size ()*0.2f));
        objWilderTwoVector.clear ();
        objWilderTwoVector = null;
        objWilderTwoVector =  new Vector(Math.round(objOHLCVector.size ()*1.2f),
                                         Math.round(objOHLCVector.size ()*0.2f));
        objWilderThreeVector.clear ();
        objWilderThreeVector = null;
        objWilderThreeVector =  new Vector(Math.round(objOHLCVector.size ()*1.2f),
                                           Math.round(objOHLCVector.size ()*0.2f));
        objWilderFourVector.clear ();
        objWilderFourVector = null;
        objWilderFourVector = new Vector(Math.round(objOHLCVector.size ()*1.2f),
                                         Math.round(objOHLCVector.size ()*0.2f));

        List minPeriod=new ArrayList();
        
        minPeriod.add(m_nPeriodOne);
        minPeriod.add(m_nPeriodTwo);
        minPeriod.add(m_nPeriodThree);
        minPeriod.add(m_nPeriodFour);
        
        Collections.sort(minPeriod);
        
        int nWilderPeriod=(Integer) minPeriod.get(0);
        
        int nFirstValidIndex = 0;

        for(int J=0;J<objOHLCVector.size();J++)
        {
            if(((float[])objOHLCVector.elementAt(J))[m_nOHLCIndex]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
            {
                 nFirstValidIndex=J;
                break;
            }
        }

        //Check whether there are enough data points after the first valid one
        if( objOHLCVector.size() < (nFirstValidIndex+nWilderPeriod ))
        {
            m_objKSTOscVector.clear();
            return ((Vector)m_objKSTOscVector.clone());
        }
 
        //Inserting first valid index value inside the float vector
        for(int J=0;J<nFirstValidIndex;J++)
        {
            TMPJI = new float[1];
            TMPJI[0]=ChartConstants.INFOFEED_DEFAULT_Y_VALUE;

            m_objKSTOscVector.add(TMPJI);//for new gap area
            objWilderOneVector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            objWilderTwoVector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            objWilderThreeVector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
            objWilderFourVector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
        }

        for(int I=nFirstValidIndex; I< (nFirstValidIndex+nWilderPeriod-1); I++)
        {
          objWilderOneVector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
          objWilderTwoVector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
          objWilderThreeVector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
          objWilderFourVector.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
          TMPJI = new float[1];
          TMPJI[0]=ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
          m_objKSTOscVector.add(TMPJI);

        }

        for(int I=(nFirstValidIndex+nWilderPeriod-1); I<objOHLCVector.size(); I+=1)
        {

           if (I-m_nLTPFirstBar1 - (nFirstValidIndex-1) >=0)
           {
              objWilderOneVector.add(((((float[])objOHLCVector.elementAt(I))[m_nOHLCIndex]/((float[])objOHLCVector.elementAt(I-m_nLTPFirstBar1+1))[m_nOHLCIndex])-1)*100);
           }
           else
           {
               objWilderOneVector.add(0f);
           }
           if (I-m_nLTPFirstBar2 - (nFirstValidIndex-1)>=0)
           {
              objWilderTwoVector.add(((((float[])objOHLCVector.elementAt(I))[m_nOHLCIndex]/((float[])objOHLCVector.elementAt(I-m_nLTPFirstBar2+1))[m_nOHLCIndex])-1)*100);
           }
           else
           {
               objWilderTwoVector.add(0f);
           }
           if (I-m_nLTPFirstBar3 - (nFirstValidIndex-1)>=0)
           {
              objWilderThreeVector.add(((((float[])objOHLCVector.elementAt(I))[m_nOHLCIndex]/((float[])objOHLCVector.elementAt(I-m_nLTPFirstBar3+1))[m_nOHLCIndex])-1)*100);
           }
           else
           {
               objWilderThreeVector.add(0f);
           }
           if (I-m_nLTPFirstBar4 - (nFirstValidIndex-1)>=0)
           {
              objWilderFourVector.add(((((float[])objOHLCVector.elementAt(I))[m_nOHLCIndex]/((float[])objOHLCVector.elementAt(I-m_nLTPFirstBar4+1))[m_nOHLCIndex])-1)*100);
           }
           else
           {
               objWilderFourVector.add(0f);
           }
        }

        //First MA

        //Getting the last LTP sum
        float nLastLTPSum = 0;
        float nLastLTPSum1 = 0;
        float nLastLTPSum2 = 0;
        float nLastLTPSum3 = 0;

        float nDiffLastLTPSum = 0;
        float nDiffLastLTPSum1 = 0;
        float nDiffLastLTPSum2 = 0;
        float nDiffLastLTPSum3 = 0;

        float nSum = 0;

        // Seed: mean of the first N - 1 rates; with N = 1 nothing is summed and the seed stays 0.
        for(int I=nFirstValidIndex; I<(nFirstValidIndex+m_nPeriodOne-1); I++)
        {
           nLastLTPSum += ((Float)objWilderOneVector.get(I)).floatValue();
        }

        if (m_nPeriodOne != 1)
        {
           nDiffLastLTPSum = (nLastLTPSum/(m_nPeriodOne-1));
        }
        else
        {
           nDiffLastLTPSum =  nLastLTPSum;
        }

        for(int I=nFirstValidIndex; I<(nFirstValidIndex+m_nPeriodTwo-1); I++)
        {
           nLastLTPSum1 += ((Float)objWilderTwoVector.get(I)).floatValue();
        }

        if (m_nPeriodTwo != 1)
        {
           nDiffLastLTPSum1 = (nLastLTPSum1/(m_nPeriodTwo-1));
        }
        else
        {
           nDiffLastLTPSum1 = nLastLTPSum1;
        }

        for(int I=nFirstValidIndex; I<(nFirstValidIndex+m_nPeriodThree-1); I++)
        {
           nLastLTPSum2 += ((Float)objWilderThreeVector.get(I)).floatValue();
        }

        if (m_nPeriodThree != 1)
        {
           nDiffLastLTPSum2 = (nLastLTPSum2/(m_nPeriodThree-1));
        }
        else
        {
           nDiffLastLTPSum2 = nLastLTPSum2;
        }

        for(int I=nFirstValidIndex; I<(nFirstValidIndex+m_nPeriodFour-1); I++)
        {
           nLastLTPSum3 += ((Float)objWilderFourVector.get(I)).floatValue();
        }

        if (m_nPeriodFour != 1)
        {
           nDiffLastLTPSum3 = (nLastLTPSum3/(m_nPeriodFour-1));
        }
        else
        {
           nDiffLastLTPSum3 = nLastLTPSum3;
        }

        // Starts at the first valid row plus nPeriod - 1, where nPeriod is the period passed in.
        for(int I=(nFirstValidIndex+nPeriod-1); I<objOHLCVector.size(); I++)
        {
            if (I>=m_nPeriodOne)
            {
               m_nWilderMovingAverageDiff = nDiffLastLTPSum;
               // Example with N = 10: a seed of 2.0 and a rate of 4.0 give 2.2.
               nDiffLastLTPSum = ((((Float)objWilderOneVector.get(I)).floatValue())*(1f/m_nPeriodOne))+nDiffLastLTPSum*((float)(m_nPeriodOne-1)/(float)m_nPeriodOne);
            }
            else
            {
               nDiffLastLTPSum = 0;
            }

            if (I>=m_nPeriodTwo)
            {
               m_nWilderMovingAverageDiff1 = nDiffLastLTPSum1;
               nDiffLastLTPSum1 = ((((Float)objWilderTwoVector.get(I)).floatValue())*(1f/m_nPeriodTwo))+nDiffLastLTPSum1*((float)(m_nPeriodTwo-1)/(float)m_nPeriodTwo);
            }
            else
            {
               nDiffLastLTPSum1 = 0;
            }

            if (I>=m_nPeriodThree)
            {
               m_nWilderMovingAverageDiff2 = nDiffLastLTPSum2;
               nDiffLastLTPSum2 = ((((Float)objWilderThreeVector.get(I)).floatValue())*(1f/m_nPeriodThree))+nDiffLastLTPSum2*((float)(m_nPeriodThree-1)/(float)m_nPeriodThree);
            }
            else
            {
               nDiffLastLTPSum2 = 0;
            }

            if (I>=m_nPeriodFour)
            {
               m_nWilderMovingAverageDiff3 = nDiffLastLTPSum3;
               nDiffLastLTPSum3 = ((((Float)objWilderFourVector.get(I)).floatValue())*(1f/m_nPeriodFour))+nDiffLastLTPSum3*((float)(m_nPeriodFour-1)/(float)m_nPeriodFour);
            }
            else
            {
               nDiffLastLTPSum3 = 0;
            }

            nSum = (nDiffLastLTPSum)*m_nWeightageOne + (nDiffLastLTPSum1)*m_nWeightageTwo +
                   (nDiffLastLTPSum2)*m_nWeightageThree + (nDiffLastLTPSum3)*m_nWeightageFour;
            TMPJI = new float[1];
            TMPJI[0] = nSum;
            m_objKSTOscVector.add(TMPJI);
        }

        //Outside for-loop

        //Storing the last weighted sum in the variable
        m_nWilderMovingAverage = nSum;

        m_bSetCalcPeriod = false;

        return ((Vector) m_objKSTOscVector.clone ());
    }

    /**
     * Triangular KST from float[] rows: two simple passes with lengths ceil((m+1)/2) and
     * floor((m+1)/2) of the shortest period m, the second run over the one-column result of the
     * first.
     */
    private void computeTriangularMovingAverageCoordinates(Graphics objGraphics, Vector<float[]> objOHLCVector, int nWidth,
                                                         int nHeight, int nStartIndex, int nEndIndex, int nPeriod,
                                                         float nGapBetween2BarsScaleX, float nMaxLTPScaleY)
    {
        //For incorrect period or low data
        if (nPeriod >= objOHLCVector.size())
        {
            m_objKSTOscVector.clear();
            return;
        }


        if (m_bSaveVector || m_objKSTOscVector.isEmpty() || m_objKSTOscVector == null)
        {
            //Resetting objKSTOscVector
            m_objKSTOscVector.clear ();
            m_objKSTOscVector = null;
            m_objKSTOscVector =  new Vector(Math.round(objOHLCVector.size ()*1.2f),
                                            Math.round(objOHLCVector.size ()*0.2f));
        }

        List minPeriod=new ArrayList();
        
        minPeriod.add(m_nPeriodOne);
        minPeriod.add(m_nPeriodTwo);
        minPeriod.add(m_nPeriodThree);
        minPeriod.add(m_nPeriodFour);
        
        Collections.sort(minPeriod);
        
        int nWilderPeriod=(Integer) minPeriod.get(0);

        int nPeriod1 = (int)Math.ceil((nWilderPeriod+1)/2f);

        int nPeriod2 = (int)Math.floor((nWilderPeriod+1)/2f);

        m_objTriangularFirstMovingAverageVector = computeSimpleMovingAverageCoordinates(objGraphics, objOHLCVector, nWidth,
                                                                            nHeight, 0, objOHLCVector.size(), nPeriod1,
                                                                            nGapBetween2BarsScaleX, nMaxLTPScaleY, true);

        // Copied out before the second pass overwrites the running sums.
        m_nTriangularMAFirstLastLTPSum = m_nLastLTPSum;
        m_nDiffTriangularMAFirstLastLTPSum = m_nDiffLastLTPSum;

        int nTmp = m_nOHLCIndex;
        // The first pass's rows hold one value each, so the column is set to 0 for the second pass
        // and restored afterwards.
        m_nOHLCIndex = 0;

        m_objKSTOscVector = computeSimpleMovingAverageCoordinates(objGraphics, m_objTriangularFirstMovingAverageVector, nWidth,
                                                                            nHeight, 0, objOHLCVector.size(), nPeriod2,
                                                                            nGapBetween2BarsScaleX, nMaxLTPScaleY, true);
        m_nOHLCIndex = nTmp;

        m_nTriangularMASecondLastLTPSum = m_nLastLTPSum;
        m_nDiffTriangularMASecondLastLTPSum = m_nDiffLastLTPSum;

        m_bSetCalcPeriod = false;
    }

	/* KST coordinates computation for Adaptive Moving Average */
	private Vector computeAdaptiveMovingAverageCoordinates(Graphics _objGraph,Vector<float[]> _objStockVector
			,int _nVectorStart
			,int _nVectorEnd
			,int _nXCoordinate
			,int _nYCoordinate
			,int _nFirstIndex
			,float _fMaxValue
			,float _fMinValue)
	{
		// nothing to compute when the first index lies past the data
		if(_nFirstIndex>=_objStockVector.size())
		{
			m_objKSTOscVector.clear();
			m_objKSTOscVector=null;
			m_objKSTOscVector=new Vector(0);
			return m_objKSTOscVector;
		}
		// A new result vector is made every time, since m_bSaveVector stays true.
		if(m_bSaveVector || m_objKSTOscVector.isEmpty() || m_objKSTOscVector==null)
		{
			m_objKSTOscVector.clear();
			m_objKSTOscVector=null;
			m_objKSTOscVector=new Vector(Math.round(1.2f*_objStockVector.size())
					,Math.round(.2f*_objStockVector.size()) );
		}
		int i=0, j=0;
		float nEMAOldOne=0,nEMAOldTwo=0,nEMAOldThree=0,nEMAOldFour=0;	// variable used for computing the average values
		if(_objStockVector.size()< m_nPeriodOne)
		{
			m_objKSTOscVector.clear();   // clearing the vector contents
			return (Vector)m_objKSTOscVector.clone();
		}
		if(_objStockVector.size()< m_nPeriodTwo)
		{
			m_objKSTOscVector.clear();   // clearing the vector contents
			return (Vector)m_objKSTOscVector.clone();
		}
		if(_objStockVector.size()< m_nPeriodThree)
		{
			m_objKSTOscVector.clear();   // clearing the vector contents
			return (Vector)m_objKSTOscVector.clone();
		}
		if(_objStockVector.size()< m_nPeriodFour)
		{
			m_objKSTOscVector.clear();   // clearing the vector contents
			return (Vector)m_objKSTOscVector.clone();
		}
		Vector _objOneVector=new Vector();
		Vector _objTwoVector=new Vector();
		Vector _objThreeVector=new Vector();
		Vector _objFourVector=new Vector();
			
		 _objOneVector.clear();
		 _objOneVector=null;
		 Vector _objOneAMAVector =new Vector(Math.round(1.2f*_objStockVector.size())
						,Math.round(.2f*_objStockVector.size()) );
		
		 _objTwoVector.clear();
		 _objTwoVector=null;
		 Vector _objTwoAMAVector =new Vector(Math.round(1.2f*_objStockVector.size())
						,Math.round(.2f*_objStockVector.size()) );
		
		
		 _objThreeVector.clear();
		 _objThreeVector=null;
		 Vector _objThreeAMAVector =new Vector(Math.round(1.2f*_objStockVector.size())
						,Math.round(.2f*_objStockVector.size()) );
		
		 _objFourVector.clear();
		 _objFourVector=null;
		 Vector _objFourAMAVector =new Vector(Math.round(1.2f*_objStockVector.size())
						,Math.round(.2f*_objStockVector.size()) );
		
		List _objKSTList=new ArrayList();
	    _objKSTList.add(m_nPeriodOne);
	    _objKSTList.add(m_nPeriodTwo);
	    _objKSTList.add(m_nPeriodThree);
	    _objKSTList.add(m_nPeriodFour);
	    Collections.sort(_objKSTList);
	    
		int nMinPeriod=(Integer)_objKSTList.get(0);
		int nStart=0;
		for (i=0; i<_objStockVector.size(); i++)    // find the first bar that has a price value (1e-11 marks a missing value)
		{
			if(((float[])_objStockVector.elementAt(i))[m_nOHLCIndex]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				nStart = i;
				break;
			}
		}

		// Needs the shortest period's worth of rows from the first valid one.
		if(_objStockVector.size()<(nStart+nMinPeriod))
		{
			m_objKSTOscVector.clear();   // clearing the vector contents
			return (Vector)m_objKSTOscVector.clone();
		}
		
		for(i=0;i<nStart;i++)
		{	// setting initial value to 1e-11
			m_objKSTOscVector.add(new float[]{ ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			_objOneAMAVector.add((float)ChartConstants.INFOFEED_DEFAULT_Y_VALUE); 
			_objTwoAMAVector.add((float)ChartConstants.INFOFEED_DEFAULT_Y_VALUE); 
			_objThreeAMAVector.add((float)ChartConstants.INFOFEED_DEFAULT_Y_VALUE); 
			_objFourAMAVector.add((float)ChartConstants.INFOFEED_DEFAULT_Y_VALUE); 
		}
		
		for (i=nStart; i<nStart+nMinPeriod; i++)
		{
			// no value yet for the bars of the shortest period
			_objOneAMAVector.add((float)ChartConstants.INFOFEED_DEFAULT_Y_VALUE); 
			_objTwoAMAVector.add((float)ChartConstants.INFOFEED_DEFAULT_Y_VALUE); 
			_objThreeAMAVector.add((float)ChartConstants.INFOFEED_DEFAULT_Y_VALUE); 
			_objFourAMAVector.add((float)ChartConstants.INFOFEED_DEFAULT_Y_VALUE); 
			
			m_objKSTOscVector.add(new float[]{ ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			
		}
		float rocOne, rocTwo, rocThree, rocFour,kstIndicator; 
		rocOne=rocTwo=rocThree=rocFour=kstIndicator=0;
		for (i=nStart+nMinPeriod; i<_objStockVector.size(); i++)
		{
			//Calculate ROC (Rate of change of Price)
			
			rocOne = 0f;
			rocTwo = 0f;
			rocThree = 0f;
			rocFour = 0f;
			
			//First ROC Calculation
			if(i-m_nLTPFirstBar1-(nStart-1) >= 0)
				_objOneAMAVector.add((float)(100f*((_objStockVector.elementAt(i)[m_nOHLCIndex]/_objStockVector.elementAt(i-m_nLTPFirstBar1+1)[m_nOHLCIndex])-1f)));
			else
				_objOneAMAVector.add((float)0f); 
			
			//Second ROC Calculation
			if(i-m_nLTPFirstBar2-(nStart-1) >= 0)
				_objTwoAMAVector.add((float)(100f*((_objStockVector.elementAt(i)[m_nOHLCIndex]/_objStockVector.elementAt(i-m_nLTPFirstBar2+1)[m_nOHLCIndex])-1f)));
			else
				_objTwoAMAVector.add((float)0f); 
			
			//Thired ROC Calculation
			if(i-m_nLTPFirstBar3-(nStart-1) >= 0)
				_objThreeAMAVector.add((float)(100f*((_objStockVector.elementAt(i)[m_nOHLCIndex]/_objStockVector.elementAt(i-m_nLTPFirstBar3+1)[m_nOHLCIndex])-1f)));
			else
				_objThreeAMAVector.add((float)0f); 
			
			//Fourth ROC Calculation
			if(i-m_nLTPFirstBar4-(nStart-1) >= 0)
				_objFourAMAVector.add((float)(100f*((_objStockVector.elementAt(i)[m_nOHLCIndex]/_objStockVector.elementAt(i-m_nLTPFirstBar4+1)[m_nOHLCIndex])-1f)));
			else
				_objFourAMAVector.add((float)0f); 
			
		}
		
		// Seeds are taken as in the Tick version: the rate at nStart + N, reached only when N does
		// not exceed the shortest period, and 0 otherwise.
		for (i = 0; i <= nStart+nMinPeriod; i++)
		{
			if(i==nStart+m_nPeriodOne)
				nEMAOldOne=(Float) _objOneAMAVector.get(i);	
		}
		
		for (i = 0; i <= nStart+nMinPeriod; i++)
		{
			if(i==nStart+m_nPeriodTwo)
				nEMAOldTwo=(Float) _objTwoAMAVector.get(i);	
		}
		
		for (i = 0; i <= nStart+nMinPeriod; i++)
		{
			if(i==nStart+m_nPeriodThree)
				nEMAOldThree=(Float) _objThreeAMAVector.get(i);	
		}
		
		for (i = 0; i <= nStart+nMinPeriod; i++)
		{
			if(i==nStart+m_nPeriodFour)
				nEMAOldFour=(Float) _objFourAMAVector.get(i);	
		}
			
		kstIndicator=nEMAOldOne+nEMAOldTwo+nEMAOldThree+nEMAOldFour;
		m_objKSTOscVector.add(new float[]{ kstIndicator});
		
		// Calculate AMA Calculation
		float nUpAMAOne,nUpAMATwo,nUpAMAThree,nUpAMAFour;	// summed price changes of each period
		nUpAMAOne=nUpAMATwo=nUpAMAThree=nUpAMAFour=0;
		float nEffeciencyRatio;
		nEffeciencyRatio=0f;
		float nSmoothConstant1,nSmoothConstant2,nEMADirection,nSmoothing;
		nEMADirection=nSmoothing=0;
		// the running averages start from the values computed above
		float nAMAOne=kstIndicator,nAMATwo=nEMAOldTwo,nAMAThree=nEMAOldThree,nAMAFour=nEMAOldFour;
		
		// Fixed at 2 and 30 here. This also replaces the values loaded from properties, and later
		// incremental updates of type 5 use the fixed ones.
		m_nFastSCPeriod=2;
		m_nSlowSCPeriod=30;

		nSmoothConstant1 = 2/(m_nFastSCPeriod+1f);			
        nSmoothConstant2 = 2/(m_nSlowSCPeriod+1f);	
        
		// Starts one row after the first point, keeping one entry per row.
		for (i = nStart+nMinPeriod+1; i <_objStockVector.size(); i++)
		{
			if(i>=m_nPeriodOne)
			{
				nEMADirection=(Float) _objOneAMAVector.get(i) - (Float) _objOneAMAVector.get(i-m_nPeriodOne);	
				for (j = 0; j < m_nPeriodOne; j++)
					nUpAMAOne=nUpAMAOne+ Math.abs((Float) _objOneAMAVector.get(i-j) - (Float) _objOneAMAVector.get(i-j-1));

				// A window without movement gives 0 rather than dividing by zero.
				if (nUpAMAOne==0)
					nAMAOne= 0;
				else
				{
				   nEffeciencyRatio = nEMADirection/ nUpAMAOne;
				   nSmoothing = nEffeciencyRatio*(nSmoothConstant1- nSmoothConstant2) +  nSmoothConstant2;	
				   nAMAOne= nAMAOne + (nSmoothing * nSmoothing * ((Float) _objOneAMAVector.get(i) -  nAMAOne));	
				}
			}
			else
				nAMAOne= 0;
			
			if(i>=m_nPeriodTwo)
			{
				nEMADirection=(Float) _objTwoAMAVector.get(i) - (Float) _objTwoAMAVector.get(i-m_nPeriodTwo);	
				for (j = 0; j < m_nPeriodTwo; j++)
					nUpAMATwo=nUpAMATwo+ Math.abs((Float) _objTwoAMAVector.get(i-j) - (Float) _objTwoAMAVector.get(i-j-1));

				if (nUpAMATwo==0)
					nAMATwo= 0;
				else
				{
				   nEffeciencyRatio = nEMADirection/ nUpAMATwo;
				   nSmoothing = nEffeciencyRatio*(nSmoothConstant1- nSmoothConstant2) +  nSmoothConstant2;	
				   nAMATwo= nAMATwo + (nSmoothing * nSmoothing * ((Float) _objTwoAMAVector.get(i) -  nAMATwo));	
				}
			}
			else
				nAMATwo= 0;
			
			if(i>=m_nPeriodThree)
			{
				nEMADirection=(Float) _objThreeAMAVector.get(i) - (Float) _objThreeAMAVector.get(i-m_nPeriodThree);	
				for (j = 0; j < m_nPeriodThree; j++)
					nUpAMAThree=nUpAMAThree+ Math.abs((Float) _objThreeAMAVector.get(i-j) - (Float) _objThreeAMAVector.get(i-j-1));

				if (nUpAMAThree==0)
					nAMAThree= 0;
				else
				{
				   nEffeciencyRatio = nEMADirection/ nUpAMAThree;
				   nSmoothing = nEffeciencyRatio*(nSmoothConstant1- nSmoothConstant2) +  nSmoothConstant2;	
				   nAMAThree= nAMAThree + (nSmoothing * nSmoothing * ((Float) _objThreeAMAVector.get(i) -  nAMAThree));	
				}
			}
			else
				nAMAThree= 0;
			
			if(i>=m_nPeriodFour)
			{
				nEMADirection=(Float) _objFourAMAVector.get(i) - (Float) _objFourAMAVector.get(i-m_nPeriodFour);	
				for (j = 0; j < m_nPeriodFour; j++)
					nUpAMAFour=nUpAMAFour+ Math.abs((Float) _objFourAMAVector.get(i-j) - (Float) _objFourAMAVector.get(i-j-1));

				if (nUpAMAFour==0)
					nAMAFour= 0;
				else
				{
				   nEffeciencyRatio = nEMADirection/ nUpAMAFour;
				   nSmoothing = nEffeciencyRatio*(nSmoothConstant1- nSmoothConstant2) +  nSmoothConstant2;	
				   nAMAFour= nAMAFour + (nSmoothing * nSmoothing * ((Float) _objFourAMAVector.get(i) -  nAMAFour));	
				}
			}
			else
				nAMAFour= 0;
			
			float kstValue=0;
			kstValue=m_nWeightageOne*nAMAOne+m_nWeightageTwo*nAMATwo+m_nWeightageThree*nAMAThree+m_nWeightageFour*nAMAFour;	
			
			m_objKSTOscVector.add(new float[]{kstValue });
		 } 
		// Clearing the flag lets computeCoordinates reuse this series.
		m_bSetCalcPeriod=false;
		return (Vector)m_objKSTOscVector.clone();
	}
	
	/* KST Oscillator coordinates computation for Modified  Moving Average */
	private Vector computeModifiedMovingAverageCoordinates(Graphics _objGraph,Vector<float[]> _objStockVector
			,int _nVectorStart
			,int _nVectorEnd
			,int _nXCoordinate
			,int _nYCoordinate
			,int _nFirstIndex
			,float _fMaxValue
			,float _fMinValue)
	{
		
		// nothing to compute when the first index lies past the data
		if(_nFirstIndex>=_objStockVector.size()){
			m_objKSTOscVector.clear();
			m_objKSTOscVector=null;
			m_objKSTOscVector=new Vector(0);
			return m_objKSTOscVector;
		}
		
		if(m_bSaveVector || m_objKSTOscVector.isEmpty() || m_objKSTOscVector==null)
		{
			m_objKSTOscVector.clear();
			m_objKSTOscVector=null;
			m_objKSTOscVector=new Vector(Math.round(1.2f*_objStockVector.size())
					,Math.round(.2f*_objStockVector.size()) );
		}

		int i=0;
		float nEMAOne=0,nEMATwo=0,nEMAThree=0,nEMAFour=0;	// variable used for computing the average values
		
		if(_objStockVector.size()< this.m_nPeriodOne)
		{
			m_objKSTOscVector.clear();   // clearing the vector contents
			return (Vector)m_objKSTOscVector.clone();
		}
		
		if(_objStockVector.size()< this.m_nPeriodTwo)
		{
			m_objKSTOscVector.clear();   // clearing the vector contents
			return (Vector)m_objKSTOscVector.clone();
		}
		
		if(_objStockVector.size()< this.m_nPeriodThree)
		{
			m_objKSTOscVector.clear();   // clearing the vector contents
			return (Vector)m_objKSTOscVector.clone();
		}
		
		if(_objStockVector.size()< this.m_nPeriodFour)
		{
			m_objKSTOscVector.clear();   // clearing the vector contents
			return (Vector)m_objKSTOscVector.clone();
		}
	
		
		Vector _objOneVector=new Vector();
		Vector _objTwoVector=new Vector();
		Vector _objThreeVector=new Vector();
		Vector _objFourVector=new Vector();
			
		 _objOneVector.clear();
		 _objOneVector=null;
		 Vector _objOneAMAVector =new Vector(Math.round(1.2f*_objStockVector.size())
						,Math.round(.2f*_objStockVector.size()) );
		
		 _objTwoVector.clear();
		 _objTwoVector=null;
		 Vector _objTwoAMAVector =new Vector(Math.round(1.2f*_objStockVector.size())
						,Math.round(.2f*_objStockVector.size()) );
		
		
		 _objThreeVector.clear();
		 _objThreeVector=null;
		 Vector _objThreeAMAVector =new Vector(Math.round(1.2f*_objStockVector.size())
						,Math.round(.2f*_objStockVector.size()) );
		
		 _objFourVector.clear();
		 _objFourVector=null;
		 Vector _objFourAMAVector =new Vector(Math.round(1.2f*_objStockVector.size())
						,Math.round(.2f*_objStockVector.size()) );
		
		List _objKSTList=new ArrayList();
	    _objKSTList.add(m_nPeriodOne);
	    _objKSTList.add(m_nPeriodTwo);
	    _objKSTList.add(m_nPeriodThree);
	    _objKSTList.add(m_nPeriodFour);
	    Collections.sort(_objKSTList);
	    
		int nMinPeriod=(Integer)_objKSTList.get(0);
		int nStart=0;
        for (i=0; i<_objStockVector.size(); i++)    // find the first bar that has a price value (1e-11 marks a missing value)
        {
            if(((float[])_objStockVector.elementAt(i))[m_nOHLCIndex]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
            {
                nStart = i;
                break;
            }
        }

		// Needs the shortest period's worth of rows from the first valid one.
		if(_objStockVector.size()<(nStart+nMinPeriod))
		{
			m_objKSTOscVector.clear();   // clearing the vector contents
			return (Vector)m_objKSTOscVector.clone();
		}
		m_nLastLTPSum=0f;
		for(i=0;i<nStart;i++)
		{	// setting initial value to 1e-11
			m_objKSTOscVector.add(new float[]{ ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			_objOneAMAVector.add((float)ChartConstants.INFOFEED_DEFAULT_Y_VALUE); 
			_objTwoAMAVector.add((float)ChartConstants.INFOFEED_DEFAULT_Y_VALUE); 
			_objThreeAMAVector.add((float)ChartConstants.INFOFEED_DEFAULT_Y_VALUE); 
			_objFourAMAVector.add((float)ChartConstants.INFOFEED_DEFAULT_Y_VALUE); 
		}
		
		
		
		for (i=nStart; i<nStart+nMinPeriod; i++)
		{
			// no value yet for the bars of the shortest period
			_objOneAMAVector.add((float)ChartConstants.INFOFEED_DEFAULT_Y_VALUE); 
			_objTwoAMAVector.add((float)ChartConstants.INFOFEED_DEFAULT_Y_VALUE); 
			_objThreeAMAVector.add((float)ChartConstants.INFOFEED_DEFAULT_Y_VALUE); 
			_objFourAMAVector.add((float)ChartConstants.INFOFEED_DEFAULT_Y_VALUE); 
			
			m_objKSTOscVector.add(new float[]{ ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			
		}
		float rocOne, rocTwo, rocThree, rocFour;
		rocOne=rocTwo=rocThree=rocFour=0;
		for (i=nStart+nMinPeriod; i<_objStockVector.size(); i++)
		{
			//Calculate ROC (Rate of change of Price)
			
			rocOne = 0f;
			rocTwo = 0f;
			rocThree = 0f;
			rocFour = 0f;
			
			//First ROC Calculation
			if(i-m_nLTPFirstBar1-(nStart-1) >= 0)
				_objOneAMAVector.add((float)(100f*((_objStockVector.elementAt(i)[m_nOHLCIndex]/_objStockVector.elementAt(i-m_nLTPFirstBar1+1)[m_nOHLCIndex])-1f)));
			else
				_objOneAMAVector.add((float)0f); 
			
			//Second ROC Calculation
			if(i-m_nLTPFirstBar2-(nStart-1) >= 0)
				_objTwoAMAVector.add((float)(100f*((_objStockVector.elementAt(i)[m_nOHLCIndex]/_objStockVector.elementAt(i-m_nLTPFirstBar2+1)[m_nOHLCIndex])-1f)));
			else
				_objTwoAMAVector.add((float)0f); 
			
			//Thired ROC Calculation
			if(i-m_nLTPFirstBar3-(nStart-1) >= 0)
				_objThreeAMAVector.add((float)(100f*((_objStockVector.elementAt(i)[m_nOHLCIndex]/_objStockVector.elementAt(i-m_nLTPFirstBar3+1)[m_nOHLCIndex])-1f)));
			else
				_objThreeAMAVector.add((float)0f); 
			
			//Fourth ROC Calculation
			if(i-m_nLTPFirstBar4-(nStart-1) >= 0)
				_objFourAMAVector.add((float)(100f*((_objStockVector.elementAt(i)[m_nOHLCIndex]/_objStockVector.elementAt(i-m_nLTPFirstBar4+1)[m_nOHLCIndex])-1f)));
			else
				_objFourAMAVector.add((float)0f); 
			
		}
		
		float rocARGDOne, rocARGDTwo, rocARGDThree,rocARGDFour;
		rocARGDOne=0;
		rocARGDTwo=0;
		rocARGDThree=0;
		rocARGDFour=0;
		for(int k=nStart;k<nStart+m_nPeriodOne;k++)
		{
			rocARGDOne=rocARGDOne+(Float)_objOneAMAVector.get(k) ;
		}
		rocARGDOne=rocARGDOne/m_nPeriodOne;
		
		for(int k=nStart;k<nStart+m_nPeriodTwo;k++)
		{
			rocARGDTwo=rocARGDTwo+(Float)_objTwoAMAVector.get(k) ;
		}
		rocARGDTwo=rocARGDTwo/m_nPeriodTwo;
		
		for(int k=nStart;k<nStart+m_nPeriodThree;k++)
		{
			rocARGDThree=rocARGDThree+(Float)_objThreeAMAVector.get(k) ;
		}
		rocARGDThree=rocARGDThree/m_nPeriodThree;
		
		for(int k=nStart;k<nStart+m_nPeriodThree;k++)
		{
			rocARGDFour=rocARGDFour+(Float)_objFourAMAVector.get(k) ;
		}
		rocARGDFour=rocARGDFour/m_nPeriodFour;
	
		float rocWMA=0f;
		// One result per row from nStart plus the shortest period, matching the padding above.
		for (i=nStart+nMinPeriod; i<_objStockVector.size(); i++)
		{
			// m keeps counting on through the four periods of a bar
			int m=1;
			float sum1 = 0f;
			if(i>=m_nPeriodOne)
			{
				rocWMA=0f;
				for (int k = m_nPeriodOne; k > 0; k--) 
	            {
	                rocWMA +=(Float) _objOneAMAVector.get(i) ;					
	            }
	            rocWMA = rocWMA / (float)(m_nPeriodOne);      
	            m=1;
	            sum1 = 0f;
	            for (int k = m_nPeriodOne; k > 0; k--)
	            {
	                sum1 +=((float)(m_nPeriodOne-m))/2 * (float)(Float)_objOneAMAVector.get(i);
	                m = m + 2 ;
	            }
	            nEMAOne= rocWMA + 6*sum1/((m_nPeriodOne+1)*m_nPeriodOne);
			}
			else
				nEMAOne= 0;
            
			if(i>=m_nPeriodTwo)
			{
				rocWMA=0f;
				for (int k = m_nPeriodTwo; k > 0; k--) 
	            {
	                rocWMA +=(Float) _objTwoAMAVector.get(i) ;					
	            }
	            rocWMA = rocWMA / (float)(m_nPeriodTwo);      
	            sum1 = 0f;
	            for (int k = m_nPeriodTwo; k > 0; k--)
	            {
	                sum1 +=((float)(m_nPeriodTwo-m))/2 * (float)(Float)_objTwoAMAVector.get(i);
	                m = m + 2 ;
	            }
	            nEMATwo= rocWMA + 6*sum1/((m_nPeriodTwo+1)*m_nPeriodTwo);
			}
			else
				nEMATwo= 0;
            
			if(i>=m_nPeriodThree)
			{
				rocWMA=0f;
				for (int k = m_nPeriodThree; k > 0; k--) 
	            {
	                rocWMA +=(Float) _objThreeAMAVector.get(i) ;					
	            }
	            rocWMA = rocWMA / (float)(m_nPeriodThree);      
	            sum1 = 0f;
	            for (int k = m_nPeriodThree; k > 0; k--)
	            {
	                sum1 += ((float)(m_nPeriodThree-m))/2 * (float)(Float)_objThreeAMAVector.get(i);
	                m = m + 2 ;
	            }
	            nEMAThree= rocWMA + 6*sum1/((m_nPeriodThree+1)*m_nPeriodThree);
			}
			else
				nEMAThree= 0;
            
			if(i>=m_nPeriodFour)
			{
				rocWMA=0f;
				for (int k = m_nPeriodFour; k > 0; k--) 
	            {
	                rocWMA +=(Float) _objFourAMAVector.get(i) ;					
	            }
	            rocWMA = rocWMA / (float)(m_nPeriodFour);      
	            sum1 = 0f;
	            for (int k = m_nPeriodFour; k > 0; k--)
	            {
	                sum1 +=(((float)(m_nPeriodFour-m))/2) * (float)(Float)_objFourAMAVector.get(i);
	                m = m + 2 ;
	            }
	            nEMAFour= rocWMA + 6*sum1/((m_nPeriodFour+1)*m_nPeriodFour);
			}
			else
				nEMAFour= 0;
            // Weighted total of the four components; components whose period is not yet reached
            // add 0.
            float kstVal=m_nWeightageOne*nEMAOne+m_nWeightageTwo*nEMATwo+m_nWeightageThree*nEMAThree+m_nWeightageFour*nEMAFour;			
            m_objKSTOscVector.add(new float[]{kstVal});
		}
		m_bSetCalcPeriod=false;
		return (Vector)m_objKSTOscVector.clone();
	}
	
	public int getStudyOrIndicatorType()		// return whether the current object is of study or indicator type
	{
		return m_nStudyORIndicator;
	}
	
	public int getActualTypeOfStudyOrIndicator() // returns 1 when the type is 1, otherwise 3
	{
		if(m_nStudyORIndicator==1)
			return 1;
		else
			return 3;
	}

	/**
	 * Returns 0 for any index and type.
	 */
	public float getValueForPivotpointIntraDay(int nIndex,int nType) {	
		return 0f;
	}
	
	public String getIndicatorString() // returns the Indicator as string
	{
		// Joins the table's names under the keys 0 to size-1 with '~', as getComponentsList does,
		// leaving a trailing '~'.
		String sIndicator="";
		for(int nIndicatorCnt=0; nIndicatorCnt<m_objMainFrameClass.m_objPriceIndicatorHash.size(); nIndicatorCnt++)
			sIndicator += m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nIndicatorCnt)) + "~";
		return sIndicator;	
	}
}
