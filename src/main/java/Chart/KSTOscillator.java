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

class KSTOscillator implements Indicator,ActionListener,GeneralConfigFrameInterface,StudyOrIndicator{
	private Color m_objUpTrendColor,m_objDownTrendColor;
	private float m_nLineWidth;
	private BasicStroke m_objLineStyle;
	private float[] m_objDashPattern;

	private Plotter m_objPlotter;
	private int m_nKSTOscillatorPeriod,m_nKSTOscillatorType;
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private TGraph m_objMainFrameClass;
	private Vector m_objKSTOscVector  = new Vector(0);
	private Vector m_objTriangularFirstMovingAverageVector  = new Vector(0);
	private ChartGenerator m_objChartGenerator;
	private boolean m_bSaveVector=true;
	private Color []m_objColor = new Color[5];
	private int m_nChartTemplateType;
	private int m_nYAxisData;
	private boolean m_bDefaultValues;
	/**
	 *  Variable to store whether the coordinates are to be recomputed or not.
	 */
	protected boolean m_bSetCalcPeriod=true;
	private String m_strIndicatorName = "";
	private int m_nPointChartSize;

	private int m_nPeriodOne,m_nWeightageOne,m_nPeriodTwo,m_nWeightageTwo,m_nPeriodThree,m_nWeightageThree,m_nPeriodFour,m_nWeightageFour;
	/**
	 *  Variable stores which OHLC column index to be used for calculations
	 */
	protected int m_nOHLCIndex;
	private int m_nLTPFirstBar1,m_nLTPFirstBar2,m_nLTPFirstBar3,m_nLTPFirstBar4;
	private int m_nPrevChartTemplateType;

	int m_nStudyORIndicator = 1;
	//ADAPTIVE MOVING VARIABLES
	private int m_nFastSCPeriod,m_nSlowSCPeriod;

	private float m_nDiffLastLTPSum  = 0;
	private float m_nDiffLastLTPSum1 = 0;
	private float m_nDiffLastLTPSum2 = 0;
	private float m_nDiffLastLTPSum3 = 0;
	private float m_nLastLTPSum      = 0;
	private float m_nLastLTPSum1     = 0;
	private float m_nLastLTPSum2     = 0;
	private float m_nLastLTPSum3     = 0;	
	private float m_nFirstMV         = 0;
	private float m_nFirstMV1        = 0;
	private float m_nFirstMV2        = 0;
	private float m_nFirstMV3        = 0;	
	private float m_nKSTMax = 0;
	private float m_nKSTMin = 0;
	private float m_nDenometer;
	private float m_nDenometer1;
	private float m_nDenometer2;
	private float m_nDenometer3;
	private float m_nDiffFirstMV;
	private float m_nDiffFirstMV1;
	private float m_nDiffFirstMV2;
	private float m_nDiffFirstMV3;

	private float m_nWilderMovingAverage;
	private float m_nWilderMovingAverageDiff;
	private float m_nWilderMovingAverageDiff1;
	private float m_nWilderMovingAverageDiff2;
	private float m_nWilderMovingAverageDiff3;

	private float m_nTriangularMAFirstLastLTPSum = 0;
	private float m_nDiffTriangularMAFirstLastLTPSum = 0;	
	private float m_nTriangularMASecondLastLTPSum = 0;
	private float m_nDiffTriangularMASecondLastLTPSum = 0;		
	private float m_nLTPMin;
	private float m_nLTPMax;
	
	/**
	 * Used only to tell studies from indicators; nothing else is initialised, so drawing or
	 * computing on this instance would dereference null fields.
	 */
	public KSTOscillator(){
		//constructor for StudyOrIndicator interface
		m_nStudyORIndicator = 0;
	}
	
	/**
	 * Properties are loaded first because every field below is read from them, falling back to the
	 * given default when a key is absent.
	 */
	public KSTOscillator(TGraph objMainFrameClass,Integer nChartType){
		m_objMainFrameClass = objMainFrameClass;
		m_objMainFrameClass.loadProperties();
		m_nStudyORIndicator = nChartType;
		m_nChartTemplateType = 1;
		
		// toString must already reflect the chart type here, which is why m_nStudyORIndicator is
		// set before these reads.
		m_objUpTrendColor    = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties,toString()+"_"+"Uptrend Color",ChartConstants.NEW_PLOTTER_UPTREND_COLOR+"");
		m_objDownTrendColor  = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties,toString()+"_"+"Downtrend Color",ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR+"");
		m_objDashPattern     = new float[2];
		m_objDashPattern[0]  = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Dash0",String.valueOf(1.0f))).floatValue();
		m_objDashPattern[1]  = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Dash1",String.valueOf(1.0f))).floatValue();						
		m_nLineWidth         = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Width",String.valueOf(0.7f))).floatValue();
		// The stroke is built from the width and dash pattern just read; setIndicatorStroke
		// rebuilds it the same way after they change.
		m_objLineStyle       = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		m_nKSTOscillatorPeriod   = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Period",String.valueOf(10))).intValue();
		m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Chart Type",String.valueOf(1))).intValue();
		m_nKSTOscillatorType     = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Indicator Type",String.valueOf(0))).intValue();
		m_bDefaultValues     = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"SetDefault",String.valueOf(false))).booleanValue();

		
		createPopUpMenu();		
		m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Point Size",String.valueOf(0))).intValue();

		// The generator must exist before draw is called; draw also needs m_objPlotter, which is
		// only set by showPopMenu.
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		m_nYAxisData        = 1;		
		// This key is shared with the moving average settings rather than using this indicator's
		// own prefix.
		m_nPrevChartTemplateType  = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("MovingAverage"+"_"+"Previous Chart Type",String.valueOf(1))).intValue();
 
		// These per-bar and per-period keys use a fixed prefix, so they are shared by the study
		// and indicator modes.
		m_nLTPFirstBar1 = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("KSTOscillator"+"_"+"PriceBarOne",String.valueOf(10))).intValue();
		m_nLTPFirstBar2 = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("KSTOscillator"+"_"+"PriceBarTwo",String.valueOf(15))).intValue();
		m_nLTPFirstBar3 = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("KSTOscillator"+"_"+"PriceBarThree",String.valueOf(20))).intValue();
		m_nLTPFirstBar4 = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("KSTOscillator"+"_"+"PriceBarFour",String.valueOf(30))).intValue();		
		
		m_nPeriodOne =  Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("KSTOscillator"+"_"+"PeriodOne",String.valueOf(10))).intValue();
		m_nPeriodTwo =  Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("KSTOscillator"+"_"+"PeriodTwo",String.valueOf(10))).intValue();
		m_nPeriodThree =  Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("KSTOscillator"+"_"+"PeriodThree",String.valueOf(10))).intValue();
		m_nPeriodFour =  Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("KSTOscillator"+"_"+"PeriodFour",String.valueOf(15))).intValue();		

		m_nWeightageOne =  Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("KSTOscillator"+"_"+"WeightageOne",String.valueOf(1))).intValue();
		m_nWeightageTwo =  Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("KSTOscillator"+"_"+"WeightageTwo",String.valueOf(2))).intValue();
		m_nWeightageThree =  Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("KSTOscillator"+"_"+"WeightageThree",String.valueOf(3))).intValue();
		m_nWeightageFour =  Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("KSTOscillator"+"_"+"WeightageFour",String.valueOf(4))).intValue();	
		
		// Adaptive Moving Average		
		m_nFastSCPeriod =  Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("MovingAverage"+"_"+"FastSCPeriod",String.valueOf(2))).intValue();
		m_nSlowSCPeriod  =  Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("MovingAverage"+"_"+"SlowSCPeriod",String.valueOf(30))).intValue();
	}
	public void setComputeFlag(boolean bComputeFlag){
		
	}
	private void createPopUpMenu(){
		// Exactly one of the two menu kinds is created, chosen by the frame's flag; showPopMenu
		// relies on the other staying null.
		if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents){
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("ConfigureKSTOscillator","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,null,"HideShowOnOff",this,m_objMainFrameClass);				
		}else{
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("ConfigureKSTOscillator","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,null,"HideShowOnOff",this,m_objMainFrameClass);
		}
	}
	public synchronized void setLTPMin(float nLTPMin){
		m_nLTPMin = nLTPMin;
	}
	public synchronized void setLTPMax(float nLTPMax){
		m_nLTPMax = nLTPMax;
	}
	/**
	 * Returns the stored period as last loaded or last set by getPeriod, without recomputing the
	 * minimum.
	 */
	public synchronized int gePeriod(){
		return m_nKSTOscillatorPeriod;
	}
	public synchronized int getType(){
    	return m_nKSTOscillatorType;
    }
	
	/**
	 * Rebuilds the stroke from the current width and dash pattern and forces the plotter to
	 * repaint with it.
	 */
	public void setIndicatorStroke(Plotter objPlotter){
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		objPlotter.setCheckRepaint(1);
		objPlotter.repaint();
	}
    /**
     * The returned name is also the prefix of every property key read in the constructor, so
     * switching between study and indicator mode reads settings under a different key.
     */
    public synchronized String toString(){
    	if(m_nStudyORIndicator==1){
    		return "KSTOscillator";
    	}else{
    		return "KSTOscillator[I]";
    	}
    	   	
    } 
    public synchronized void draw(Graphics objGraphics,Vector objOHLCVector,int nWidth, int nHeight , int nRightMargin , int nTopMargin, int nXAxislabelsGap,float nYLabelsGap,float nTicksIntervals,int nPlotterIndex){
		// In study mode the chart is scaled to the plotter's global range; in indicator mode the
		// KST range is passed as well.
		if(m_nStudyORIndicator==1){
			m_objChartGenerator.generateChart(objGraphics,m_objKSTOscVector,nWidth,nHeight,nRightMargin,nTopMargin,nYLabelsGap,nTicksIntervals,m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0, m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,m_nPointChartSize);
		}else{
			// The first plotter draws with the delete highlighting colour, while others use the
			// trend colours and the price range set through setLTPMin and setLTPMax.
			if(nPlotterIndex == 0){
				m_objChartGenerator.generateChart(objGraphics,m_objKSTOscVector,nWidth,nHeight,nRightMargin,nTopMargin,nYLabelsGap,nTicksIntervals,m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0, m_nChartTemplateType,m_nYAxisData,m_objPlotter,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,false,m_objLineStyle,true,m_nKSTMax,m_nKSTMin,1,m_nPointChartSize);	
			}else{
				m_objChartGenerator.generateChart(objGraphics,m_objKSTOscVector,nWidth,nHeight,nRightMargin,nTopMargin,nYLabelsGap,nTicksIntervals,m_nLTPMax,m_nLTPMin,0, m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,true,m_nKSTMax,m_nKSTMin,1,m_nPointChartSize);
			}
			
		}
    }
	
	/**
	 * Returns the internal vector itself after a computation, but a clone of the cleared vector
	 * when there are too few ticks, so callers must not rely on the result being shared or
	 * independent.
	 */
	public synchronized Vector computeCoordinates(Vector<Tick> objOHLCVector,int nHeight, int nWidth, int nRightMargin , int nTopMargin, int nXAxislabelsGap,float nYLabelsGap,float nTicksIntervals){
		// Each of the four periods must be strictly less than the tick count; with size equal to a
		// period there is no earlier bar to compare against, so the oscillator is emptied rather
		// than partly computed.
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
		// Type 0 and any unknown type both fall back to the simple moving average; types 1 to 7
		// select the other averaging methods.
		switch(m_nKSTOscillatorType){
			case 0:
				// Coordinates are reused only when recomputation is switched off, earlier results
				// exist and more than one bar lies beyond the period; otherwise everything is
				// rebuilt from index 0 to the full tick count.
				if(!m_bSetCalcPeriod && m_objKSTOscVector.size()!=0 && m_objKSTOscVector!=null && (objOHLCVector.size()-m_nKSTOscillatorPeriod) >1 ){
					// keep the previously computed coordinates
				}else{
				//call simple moving average method
					computeSimpleMovingAverageCoordinates(objOHLCVector,nHeight,nWidth,0,objOHLCVector.size(),nXAxislabelsGap,nYLabelsGap,nTicksIntervals,false);
				}
				break;
			case 1:
				if(!m_bSetCalcPeriod && m_objKSTOscVector.size()!=0 && m_objKSTOscVector!=null && (objOHLCVector.size()-m_nKSTOscillatorPeriod) >1 ){
				}else{
					computeExponentionalMovingAverageCoordinates(objOHLCVector,nHeight,nWidth,0,objOHLCVector.size(),nXAxislabelsGap,nYLabelsGap,nTicksIntervals);
				}
				break;
			case 2:
				if(!m_bSetCalcPeriod && m_objKSTOscVector.size()!=0 && m_objKSTOscVector!=null && (objOHLCVector.size()-m_nKSTOscillatorPeriod) >1 ){
				}else{
					computeWeightedMovingAverageCoordinates(objOHLCVector,nHeight,nWidth,0,objOHLCVector.size(),nXAxislabelsGap,nYLabelsGap,nTicksIntervals);
				}
				//call weighted moving average method
				break;
			case 3:
				if(!m_bSetCalcPeriod && m_objKSTOscVector.size()!=0 && m_objKSTOscVector!=null && (objOHLCVector.size()-m_nKSTOscillatorPeriod) >1 ){
				}else{
					computeWilderMovingAverageCoordinates(objOHLCVector,nHeight,nWidth,0,objOHLCVector.size(),nXAxislabelsGap,nYLabelsGap,nTicksIntervals);
				}
				//call wilder moving average method
				break;
			case 4:
				if(!m_bSetCalcPeriod && m_objKSTOscVector.size()!=0 && m_objKSTOscVector!=null && (objOHLCVector.size()-m_nKSTOscillatorPeriod) >1 ){
				}else{
					computeTriangularMovingAverageCoordinates(objOHLCVector,nHeight,nWidth,0,objOHLCVector.size(),nXAxislabelsGap,nYLabelsGap,nTicksIntervals);
				}
				//call triangular moving average method
				break;
			case 5:
				if(!m_bSetCalcPeriod && m_objKSTOscVector.size()!=0 && m_objKSTOscVector!=null && (objOHLCVector.size()-m_nKSTOscillatorPeriod) >1 ){
				}else{
					computeAdaptiveMovingAverageCoordinates(objOHLCVector,nHeight,nWidth,0,objOHLCVector.size(),nXAxislabelsGap,nYLabelsGap,nTicksIntervals);
				}
				//call adaptive moving average method
				break;
			case 6:
				if(!m_bSetCalcPeriod && m_objKSTOscVector.size()!=0 && m_objKSTOscVector!=null && (objOHLCVector.size()-m_nKSTOscillatorPeriod) >1 ){
				}else{
					computeModifiedMovingAverageCoordinates(objOHLCVector,nHeight,nWidth,0,objOHLCVector.size(),nXAxislabelsGap,nYLabelsGap,nTicksIntervals);
				}
				//call modified moving average method
				break;
			case 7:
				if(!m_bSetCalcPeriod && m_objKSTOscVector.size()!=0 && m_objKSTOscVector!=null && (objOHLCVector.size()-m_nKSTOscillatorPeriod) >1 ){
				}else{
					computePivotPointMovingAverageCoordinates(objOHLCVector,nHeight,nWidth,0,objOHLCVector.size(),nXAxislabelsGap,nYLabelsGap,nTicksIntervals);
				}
				//call pivot point moving average method
				break;	
			default:
				if(!m_bSetCalcPeriod && m_objKSTOscVector.size()!=0 && m_objKSTOscVector!=null && (objOHLCVector.size()-m_nKSTOscillatorPeriod) >1 ){
				}else{
					computeSimpleMovingAverageCoordinates(objOHLCVector,nHeight,nWidth,0,objOHLCVector.size(),nXAxislabelsGap,nYLabelsGap,nTicksIntervals,false);
				}
				//call simple moving averages
		}
		return m_objKSTOscVector;    
	}
	public void showPopMenu(MouseEvent objMouseEvent,Plotter objPlotter){
		// The menu is recreated on every call, so the parent check below applies to the new
		// instance each time.
		createPopUpMenu();
		if(m_objPopupMenu!=null){
			if(null == m_objPopupMenu.getParent()){
				// The menu is added to the plotter before it is shown, and only when it has no
				// parent yet.
				objPlotter.add(m_objPopupMenu);
			}
			m_objPopupMenu.show(objPlotter,objMouseEvent.getX(),objMouseEvent.getY());
		}else{
			m_objJPopupMenu.show(objPlotter,objMouseEvent.getX(),objMouseEvent.getY());				
		}
		// The plotter is remembered here, which later configuration actions and valueAt depend on.
		m_objPlotter = objPlotter;

	}
	public void actionPerformed(ActionEvent objActionEvent){

		// Only the configure command opens the frame; every command, including this one, is still
		// passed on to the shared popup handler.
		if (objActionEvent.getActionCommand().equals("ConfigureKSTOscillator")){
			GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);
		}
		GeneralMethods.setPopUpAction("ConfigureKSTOscillator",m_objMainFrameClass,m_objPlotter,this,objActionEvent);
	}	
	// Begin - Indicators Methods
	
	public synchronized int getPeriod() {
		// The shortest of the four periods becomes the reported period and is also stored, so
		// valueAt shows this minimum afterwards; with periods 10, 10, 10 and 15 it returns 10.
		List<Integer> objPeriods = new ArrayList<Integer>();
		objPeriods.add(m_nPeriodOne);
		objPeriods.add(m_nPeriodTwo);
		objPeriods.add(m_nPeriodThree);
		objPeriods.add(m_nPeriodFour);
		Collections.sort(objPeriods);
		m_nKSTOscillatorPeriod = objPeriods.get(0);
		return (m_nKSTOscillatorPeriod);
	}
	public String valueAt(int nOHLCCounter,int nX,int nY){
		// Only the counter is range checked; the element read is at nX plus the counter, so a
		// positive nX can still index past the end of the vector.
		if(nOHLCCounter < 0 || nOHLCCounter > m_objKSTOscVector.size()-1)
			return "";
		// Each element of the oscillator vector is a float array whose first entry is the value
		// shown in the tooltip.
		float nKSTOscMovingAverageYcoord[] = (float[])m_objKSTOscVector.get(nX+nOHLCCounter);
		return m_objMainFrameClass.getStringToCorrespondingKey(toString())+"["+m_nKSTOscillatorPeriod+"]"+":"+m_objPlotter.m_objNumberFormat.format(nKSTOscMovingAverageYcoord[0]);		
	}
	/**
	 * Always returns null; callers must handle that.
	 */
	public String[] getArray(int nOHLCCounter){		  
	    return null;
	}
	// End - Indicators Methods
}
