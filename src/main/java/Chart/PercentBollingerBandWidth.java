/*
 * Computes Bollinger %B and draws it. Bands sit k population standard deviations either side of a
 * simple moving average of the last N values, and each value's place between them is scaled so
 * that the lower band is 0 and the upper band is 100. The object also saves and restores its
 * settings in template strings and describes them to a configuration panel. m_nStudyORIndicator
 * selects the input: 1 reads the m_nLTP field of Tick objects and owns a plotter, while 0 reads
 * column 0 of another indicator's float[] series. A full pass fills m_objDataValue and leaves the
 * running window sum in the fields, and computeLastTick then updates only the newest point from
 * that sum. Many methods dereference m_objPlotter, so showPopMenu or setGeneralConfigPanel has to
 * run before them.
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
 * PercentBollingerBandWidth
 * This class <code>PercentBollingerBandWidth</code> computes and draws the Bollinger Bands %B indicator,
 * the position of the price between the lower and the upper Bollinger band in percent.
 */
class PercentBollingerBandWidth implements Indicator,ActionListener,GeneralConfigFrameInterface,StudyOrIndicator{
    
    
    /**
     * Colors passed to ChartGenerator as the up and down trend colors. They come from properties,
     * from a template or from setColor.
     */
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    /**
     * Line width and dash lengths that make up m_objLineStyle; every setter of either rebuilds the
     * stroke so the three stay in step.
     */
    private float m_nLineWidth;
    private BasicStroke m_objLineStyle;
    private float[] m_objDashPattern;
    /**
     * Plotter this object draws on and reports to; only showPopMenu and setGeneralConfigPanel
     * assign it.
     */
    private Plotter m_objPlotter;
    /**
     * Window length N. It must be at least 1, because the full passes read element N-1 and divide
     * by N.
     */
    private int m_nBollingerBandWidthPeriod;
    /**
     * Indicator type returned by getType; loadTemplateObject always sets it to 1.
     */
    private int m_nBollingerBandWidthType;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private TGraph m_objMainFrameClass;
    /**
     * Output series with one float[1] per input position, aligned by index with the input; the
     * first N-1 entries hold ChartConstants.INFOFEED_DEFAULT_Y_VALUE.
     */
    private Vector m_objDataValue= new Vector(0);
    private ChartGenerator m_objChartGenerator;
    /**
     * Shared five-slot array handed out by getIndicatorsColor; only the first two slots are ever
     * filled.
     */
    private Color[] m_objColor={null,null,null,null,null};
    /**
     * Band multiplier k applied to the standard deviation.
     */
    private float m_nStandardDeviationValue;
    /**
     * Sum of the newest N inputs as of the last computation; computeLastTick slides it forward
     * instead of summing the window again.
     */
    private float m_nMovingAverageLastLTPSum=0.0f;
    /**
     * Amount the last slide added to the running sum, kept so that a repeated update of the same
     * last tick can subtract it before sliding again.
     */
    private float m_nDiffMovingAverageLastLTPSum=0.0f;
    private int m_nChartTemplateType;
    private int m_nYAxisData;
    private boolean m_bDefaultValues;
    private int m_nPointChartSize;
    /**
     * Lowest and highest %B values found in indicator mode, used as drawing bounds; both start at
     * 0.
     */
    private float m_nRSIMin=0;
    private float m_nRSIMax=0;
    /**
     * Range of the underlying series, set from outside and used as the drawing bounds in indicator
     * mode.
     */
    private float m_nLTPMin;
    private float m_nLTPMax;
    /**
     * 1 draws in its own plotter from Tick data; 0 runs over another indicator's output. Both
     * constructors overwrite this initial value.
     */
    int m_nStudyORIndicator=1;
    /**
     * Display name in indicator mode, such as "BollingerBands%B[I]2"; getCount parses the suffix
     * after toString().
     */
    private String m_strIndicatorName="";
    /**
     * When true, computeCoordinates rebuilds the whole series instead of returning the cached one;
     * it is cleared after each rebuild.
     */
    protected boolean m_bSetCalcPeriod=true;
    /**
     * Form used by reflective creation. It leaves the object in indicator mode with no frame,
     * chart generator or settings until loadTemplateObject fills them in.
     */
    public PercentBollingerBandWidth() {
        m_nStudyORIndicator=0;
    }
    /**
     * Reads every setting from the frame's properties under the "BollingerBands%B_" prefix,
     * falling back to defaults: period 20, multiplier 2.0, width 0.7 and dashes 1/1.
     */
    public PercentBollingerBandWidth(TGraph objMainFrameClass,Integer nStudyOrIndicator) {
        
        m_objMainFrameClass = objMainFrameClass;
        // Must run before the property reads below, which go through the static
        // TGraph.m_objProperties.
        m_objMainFrameClass.loadProperties();
        m_nStudyORIndicator = nStudyOrIndicator;
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        m_nYAxisData=1;
        
        m_objUpTrendColor=
         GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"BollingerBands%B_Uptrend Color",String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
        
        m_objDownTrendColor=
             GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"BollingerBands%B_Downtrend Color",String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
        
        m_objDashPattern = new float[2];
        // Float.valueOf and Integer.valueOf throw NumberFormatException if a stored property is
        // not a number.
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("BollingerBands%B_Dash0",String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("BollingerBands%B_Dash1",String.valueOf(1.0f)));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("BollingerBands%B_Width",String.valueOf(0.7f)));
        
       
        
        // BasicStroke throws IllegalArgumentException for a negative width, a negative dash length
        // or dash lengths that are all zero.
        m_objLineStyle =
                new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f,
                                m_objDashPattern, 0.0f);
        m_nBollingerBandWidthPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("BollingerBands%B_Period",String.valueOf(20)));
        m_nStandardDeviationValue=Float.valueOf(TGraph.m_objProperties.getProperty("BollingerBands%B_Stn.Deviation",String.valueOf(2.0f)));
        m_nBollingerBandWidthType = Integer.valueOf(TGraph.m_objProperties.getProperty("BollingerBands%B_Indicator Type",String.valueOf(1)));
        m_nPointChartSize=Integer.valueOf(TGraph.m_objProperties.getProperty("BollingerBands%B_Point Size",String.valueOf(0)));
        m_nChartTemplateType  = Integer.valueOf(TGraph.m_objProperties.getProperty("BollingerBands%B_Chart Type",String.valueOf(1)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("BollingerBands%B_SetDefault",String.valueOf(false)));
        // Built at construction so the object has a menu before the first click; showPopMenu
        // builds it again anyway.
        createPopUpMenu();
    }
    public void setChartTemplateType(int nChartTemplateType) {
        m_nChartTemplateType = nChartTemplateType;
    }
    /**
     * Builds an AWT menu or a Swing menu depending on the frame flag. showPopMenu later picks
     * whichever field is non-null, checking the AWT one first.
     */
    private void createPopUpMenu() {
        if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents){
            m_objPopupMenu = new IndicatorPopupMenu();
        
       m_objPopupMenu.initialize("ConfigureBollingerBand%B","Add Studies/Indicators" ,
       "DeleteAllIndicators", "DeleteAllTools", null, null,
       "HideShowOnOff", this, m_objMainFrameClass);
        }else{
            m_objJPopupMenu = new IndicatorJPopupMenu();
        
       m_objJPopupMenu.initialize("ConfigureBollingerBand%B","Add Studies/Indicators" ,
       "DeleteAllIndicators", "DeleteAllTools", null, null,
       "HideShowOnOff", this, m_objMainFrameClass);
        }
            
    }
    
    public synchronized void setLTPMin(float nLTPMin) {
        m_nLTPMin = nLTPMin;
    }
    
    public synchronized void setLTPMax(float nLTPMax) {
        m_nLTPMax = nLTPMax;
    }
    /**
     * Only indicator-mode objects take the flag. setPeriod uses it on every object in the
     * plotter's list so that those objects recompute.
     */
    public void setComputeFlag(boolean bSetCalcPeriod){
        if (m_nStudyORIndicator == 0) {
            m_bSetCalcPeriod = bSetCalcPeriod;
        }
    }

    public synchronized int getType() {
        return m_nBollingerBandWidthType;
    }
    
    /**
     * Rebuilds the stroke from the current width and dashes, then marks the plotter with
     * setCheckRepaint(1) before repainting it.
     */
    public void setIndicatorStroke(Plotter objPlotter) {
         m_objLineStyle =
                new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f,
                        m_objDashPattern, 0.0f);
         objPlotter.setCheckRepaint(1);
         objPlotter.repaint();
    }
    
    /**
 * <code>toString</code> method
 * This method <code>toString</code> returns indicator display name.
 * ex. BollingerBands%B
 */
    public synchronized String toString() {
        // The "[I]" suffix also changes the property key read in getComponentsList and the prefix
        // that getCount strips.
        if (m_nStudyORIndicator == 1) {
            return "BollingerBands%B";
        } else {
            return "BollingerBands%B" + "[I]";
        }
    }

    /**
     * Updates only the newest %B value for float[] input, reusing the running window sum left by
     * the last full pass or the last call here.
     */
    public synchronized void computeLastTick(Vector<Tick> objDataVector,Vector<float[]> objCon)
    {    
        // The slide below reads the element N positions before the newest one, so at least N+1
        // inputs are needed; with fewer, nothing changes.
        if(m_nBollingerBandWidthPeriod>=objCon.size())
            return;        

        // Equal sizes mean the last input was replaced rather than appended, so the previous slide
        // is undone and the last output is dropped before being recomputed.
        if(objCon.size()==m_objDataValue.size()){
            //remove the last element
            m_nMovingAverageLastLTPSum =m_nMovingAverageLastLTPSum- m_nDiffMovingAverageLastLTPSum;
            m_objDataValue.remove(m_objDataValue.size()-1);
         
        }
        
        int nEndIndex =objCon.size()-1;
        float nMovingAverage=0;
        float nTemporaryUpperBollinger=0;
        float nTemporaryLowerBollinger=0;
        float nTemp=m_nMovingAverageLastLTPSum;
        // Slides the window: with N=3 and inputs 2,4,6 the sum is 12; appending 9 gives 12-2+9=19
        // with a stored difference of 7. If the 9 later becomes 10, the undo brings the sum back
        // to 12 and the slide gives 20.
        m_nMovingAverageLastLTPSum=m_nMovingAverageLastLTPSum-
        (objCon.elementAt(nEndIndex- m_nBollingerBandWidthPeriod))[0]+(objCon.elementAt(nEndIndex))[0];    
            m_nDiffMovingAverageLastLTPSum=m_nMovingAverageLastLTPSum-nTemp;
            nMovingAverage = m_nMovingAverageLastLTPSum / m_nBollingerBandWidthPeriod;
            int nLength=0;
            float nSum=0;
            int nIndex=nEndIndex;
            nTemp=nMovingAverage;
            nLength =  m_nBollingerBandWidthPeriod ;
            // Sums the squared distances from the window mean over the N newest values, stepping
            // back from the end; the nIndex>0 test stops it at index 1.
            while(nLength>0 && nIndex>0){
                nSum=(float)(nSum+java.lang.Math.pow((((objCon.elementAt(nIndex))[0]-nTemp)),2));
                nIndex--;
                   nLength--;
            }
            
            // Population deviation: it divides by N, not N-1.
            float nDeviation =(float)( Math.sqrt(nSum/ m_nBollingerBandWidthPeriod ));
            nTemporaryUpperBollinger=  nMovingAverage+(nDeviation*m_nStandardDeviationValue);
            nTemporaryLowerBollinger=nMovingAverage-(nDeviation*m_nStandardDeviationValue);
            float nEndValue=(objCon.elementAt(objCon.size()-1))[0];
            float nIndicatorValue = 0;
            // Upper minus lower equals 2·k·deviation, so it is zero when all N values are equal or
            // k is 0; the value then stays 0 instead of dividing by zero.
            if(nTemporaryUpperBollinger-nTemporaryLowerBollinger!=0) {
                // Example with N=3, k=2 and values 1,2,3: mean 2, deviation sqrt(2/3)≈0.816, bands
                // 0.367 and 3.633, so %B=(3-0.367)/3.266·100≈80.6. A value on the mean gives 50,
                // and values outside the bands go below 0 or above 100.
                nIndicatorValue = (nEndValue - nTemporaryLowerBollinger) / (nTemporaryUpperBollinger - nTemporaryLowerBollinger) * 100;
            }

            m_objDataValue.add(new float[]{nIndicatorValue});
        
    }
    
    /**
     * Same incremental update for Tick input, using m_nLTP as the value and sharing the
     * running-sum fields with the float[] form.
     */
    public void computeLastTick(Vector<Tick> objCon) {
        
        if(m_nBollingerBandWidthPeriod>=objCon.size())
            return;        

        // Equal sizes mean the last tick was updated in place: undo its slide and drop its output.
        if(objCon.size()==m_objDataValue.size()){
            //remove the last element
            m_nMovingAverageLastLTPSum =m_nMovingAverageLastLTPSum- m_nDiffMovingAverageLastLTPSum;
            m_objDataValue.remove(m_objDataValue.size()-1);
         
        }
        
            int nEndIndex = objCon.size()-1;
            float nMovingAverage=0;
            float nTemporaryUpperBollinger=0;
            float nTemporaryLowerBollinger=0;
            float nTemp=m_nMovingAverageLastLTPSum;
            // Removes the value that leaves the window and adds the newest one; the difference is
            // kept for a possible later undo.
            m_nMovingAverageLastLTPSum=m_nMovingAverageLastLTPSum-
             (objCon.elementAt(nEndIndex- m_nBollingerBandWidthPeriod)).m_nLTP+(objCon.elementAt(nEndIndex)).m_nLTP;
            m_nDiffMovingAverageLastLTPSum=m_nMovingAverageLastLTPSum-nTemp;
            nMovingAverage =  m_nMovingAverageLastLTPSum /  m_nBollingerBandWidthPeriod;
            int nLength=0;
            float nSum=0;
            int nIndex=nEndIndex;
            nTemp=nMovingAverage;
            nLength =  m_nBollingerBandWidthPeriod ;
            while(nLength>0 && nIndex>0){
                nSum=(float)(nSum+java.lang.Math.pow((((objCon.elementAt(nIndex)).m_nLTP-nTemp)),2));
                nIndex--;
                nLength--;
            }
            float nDeviation=0;
            nDeviation = (float)(Math.sqrt(nSum/m_nBollingerBandWidthPeriod));
            nTemporaryUpperBollinger=  nMovingAverage+(nDeviation*m_nStandardDeviationValue);
            nTemporaryLowerBollinger=nMovingAverage-(nDeviation*m_nStandardDeviationValue);
            float nEndValue=(objCon.elementAt(objCon.size()-1)).m_nLTP;
            float nIndicatorValue = 0;
            if(nTemporaryUpperBollinger-nTemporaryLowerBollinger!=0) {
                nIndicatorValue = (nEndValue - nTemporaryLowerBollinger) / (nTemporaryUpperBollinger - nTemporaryLowerBollinger) * 100;
            }
            m_objDataValue.add(new float[]{nIndicatorValue});
        
    }
    
/**
 * <code>computeCoordinates</code> method
 * This method <code>computeCoordinates</code> calculates the %B values of the indicator.
 * @param objCon The tick data from which the values are to be computed.
 * @param nWidth The chart window's width.
 * @param nHeight The chart window's height. 
 * @param nCalcStartIndex The index from which the coordinates are to be calculated.
 * @param nEndIndex The destination index uptil which the coordinates are to be calculated.
 * @param nPeriod The period of the moving average.
 * @return Returns the computed values, or <code>objCon</code> when it is empty.
 */
    public synchronized Vector computeCoordinates(Vector<Tick> objCon, int nWidth, int nHeight, int nCalcStartIndex,
                                 int nEndIndex, int nPeriod, float nPx, float nPy) {
        
        
        // With fewer inputs than N, the output is replaced by a new empty vector, which is also
        // what the caller gets back.
        if(nPeriod > objCon.size()) {
            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue = new Vector(0);
            return m_objDataValue;
        }
        if(!objCon.isEmpty()&&objCon.size()>0){
            // Rebuilds only when flagged or when nothing is cached; otherwise the cached series
            // comes back unchanged, so new ticks must come through computeLastTick or the flag
            // must be set.
            if(m_bSetCalcPeriod||m_objDataValue.isEmpty()||m_objDataValue==null){
                m_objDataValue.clear();
                m_objDataValue = null;
                // Capacity is 120% of the input with growth steps of 20%: 100 ticks give capacity
                // 120 growing by 20. Below 3 ticks the step rounds to 0, and Vector then doubles
                // its capacity when it grows.
                m_objDataValue=new Vector(Math.round(objCon.size()*(1.2f)),Math.round((objCon.size())*0.2f));
                float nSum =0;
                // Adds the first N-1 values to the sum while writing placeholders, which keeps
                // output index i matched to input index i.
                for(int i=0;i<(nPeriod-1);i++){
                    nSum+=(objCon.elementAt(i)).m_nLTP;
                    m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                }
                // Completes the first full window, whose value goes at index N-1.
                nSum+=(objCon.elementAt(nPeriod-1)).m_nLTP;
                float nMovingAverage =  nSum / nPeriod;
                float nTemp=nMovingAverage;
                int nLength=nPeriod;
                int nIndex=nPeriod-1;
                float nSum2=0;
                // Needs no lower-bound check here, because the window covers exactly indices 0 to
                // N-1.
                while(nLength>0){
                    nSum2=(float)(nSum2+java.lang.Math.pow((((objCon.elementAt(nIndex)).m_nLTP-nTemp)),2));
                    nLength--;
                    nIndex--;
                }
                float nDeviation=0;
                nDeviation = (float)(Math.sqrt(nSum2/nPeriod));
                float nTemporaryUpperBollinger=  nMovingAverage+(nDeviation* m_nStandardDeviationValue);
                float nTemporaryLowerBollinger=nMovingAverage-(nDeviation* m_nStandardDeviationValue);
                float nEndValue=(objCon.elementAt(nPeriod-1)).m_nLTP;
                float nIndicatorValue = 0;
                if(nTemporaryUpperBollinger-nTemporaryLowerBollinger!=0) {
                    nIndicatorValue =
                            (nEndValue - nTemporaryLowerBollinger) / (nTemporaryUpperBollinger - nTemporaryLowerBollinger) * 100;
                }

                m_objDataValue.add(new float[]{nIndicatorValue});
                int nStartIndex;
                if(nCalcStartIndex==0) {
                    nStartIndex=nPeriod;
                }else{
                    nStartIndex=nCalcStartIndex;
                }
                // Each later index slides the window by one, recomputes the deviation and appends
                // one value, so the output ends the same length as the input.
                for(int i=nPeriod;i<objCon.size();i++){
                    if((i-nPeriod)>=0) {
                        // Keeps the amount this slide adds, so after the loop the field holds the
                        // last slide's difference for computeLastTick.
                        m_nDiffMovingAverageLastLTPSum=nSum;
                        nSum = nSum - (objCon.elementAt(i - nPeriod)).m_nLTP + (objCon.elementAt(i)).m_nLTP;
                        m_nDiffMovingAverageLastLTPSum=nSum-m_nDiffMovingAverageLastLTPSum;
                        nMovingAverage = nSum / nPeriod;
                    }
                    nTemp=nMovingAverage;
                    nLength=nPeriod;
                    nIndex=i;
                    nSum2=0;
                    while(nLength>0 && nIndex>0){
                        nSum2=(float)(nSum2+java.lang.Math.pow((((objCon.elementAt(nIndex)).m_nLTP-nTemp)),2));
                        nIndex--;
                        nLength--;
                    }
                    nDeviation = (float)(Math.sqrt(nSum2/nPeriod));
                    nTemporaryUpperBollinger=  nMovingAverage+(nDeviation* m_nStandardDeviationValue);
                    nTemporaryLowerBollinger=nMovingAverage-(nDeviation* m_nStandardDeviationValue);
                    nEndValue=0;         
                    nEndValue=(objCon.elementAt(i)).m_nLTP;
                    nIndicatorValue = 0;
                    if(nTemporaryUpperBollinger-nTemporaryLowerBollinger!=0) {
                        nIndicatorValue =
                                (nEndValue - nTemporaryLowerBollinger) / (nTemporaryUpperBollinger - nTemporaryLowerBollinger) *
                                100;
                    }

                    m_objDataValue.add(new float[]{nIndicatorValue});
                }
                // Leaves the final window sum for computeLastTick to slide from.
                m_nMovingAverageLastLTPSum =nSum;     
            // Cleared so that later calls return the cache until setPeriod, setMethodType or
            // setComputeFlag sets it again.
            m_bSetCalcPeriod=false;
            }
            return m_objDataValue;
            }
        else{
            return objCon;
        }
    }
  
/**
 * <code>draw</code> method
 * This method <code>draw</code> draws the indicator depending on its type.
 * @param objGraphics <code>Graphics<code> on which the indicator is to be drawn.
 * @param nCoordinates The computed values of the indicator.
 * @param nPx The x distance between two points on the chart window.
 * @param nPy The y distance between two points on the chart window.
 * @return Returns <code>void<code>.
 */
    public void draw(Graphics objGraphics,Vector nCoordinates,int nWidth,int nHeight,int nStartIndex,int nEndIndex, 
    int nPeriod,float nPx,float nPy,int nHighlightFlag)
    {
        // Study mode draws the given coordinates against the plotter's global range. Indicator
        // mode draws its own m_objDataValue against the underlying series range and the %B range
        // gathered during computation.
        if(m_nStudyORIndicator==1) {
            m_objChartGenerator.generateChart(objGraphics, nCoordinates, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy,
                    m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0,
                    m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false,
                    m_objLineStyle, m_nPointChartSize);
        }else{
              m_objChartGenerator.generateChart(objGraphics, m_objDataValue, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy,
                      m_nLTPMax, m_nLTPMin, 0,
                    m_nChartTemplateType,m_objPlotter.m_objIndicatorObject.getYAxisData(),m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, true, m_objLineStyle, true,m_nRSIMax,m_nRSIMin,1,m_nPointChartSize);
        }
    }
 
/**
 * <code>showPopMenu</code> method
 * This method <code>showPopMenu</code> draws the indicator popup menu.
 * @param objMouseEvent <code>MouseEvent<code> that triggered the popup menu.
 * @param objPlotter <code>Plotter<code> requesting for popup menu.
 * @return Returns <code>void<code>.
 */
    public void showPopMenu(MouseEvent objMouseEvent,Plotter objPlotter) {
        // Builds a fresh menu on every call, so the menu always points at the current frame.
        createPopUpMenu();
        if(m_objPopupMenu!=null){
        // An AWT popup must belong to a component before it can be shown, so it is added to the
        // plotter the first time only.
        if(null == m_objPopupMenu.getParent())
            objPlotter.add(m_objPopupMenu);   
        m_objPopupMenu.show(objPlotter, objMouseEvent.getX(), objMouseEvent.getY());
        }else{
            m_objJPopupMenu.show(objPlotter, objMouseEvent.getX(), objMouseEvent.getY());
        }
        // Remembers the plotter so that the later menu actions and setters act on it.
        m_objPlotter=objPlotter;
    }

    public void actionPerformed(ActionEvent objActionEvent) {
        // The configure command opens the general configuration frame for this object.
        if(objActionEvent.getActionCommand().equals("ConfigureBollingerBand%B")){
            GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);
                       }

       // Every event, including the configure one, is also passed to the shared handler under the
       // key "ConfigureBollingerBandWidth".
       GeneralMethods.setPopUpAction("ConfigureBollingerBandWidth", m_objMainFrameClass, m_objPlotter, this,
                                     objActionEvent);

    }
    public synchronized int getPeriod() {
        return m_nBollingerBandWidthPeriod;
    
        
    }  
  
    /**
     * Builds a label from the translated name, the period, the multiplier and the formatted value,
     * for example "…[20,2.0]:" plus the number. It returns an empty string when the offset index
     * falls outside the series.
     */
    public String valueAt(int nIndex,int nStartIndex,int nVisibleCount)
    {if (nIndex >= 0 && nStartIndex + nIndex <= m_objDataValue.size() - 1)
     return    (m_objMainFrameClass.getStringToCorrespondingKey(toString()) + "[" + m_nBollingerBandWidthPeriod + "," +m_nStandardDeviationValue +"]" + ":" +
              m_objPlotter.m_objNumberFormat.format(((float[])m_objDataValue.get(nStartIndex+nIndex))[0]));
    
    return "";
    } 

    public String[] getArray(int nIndex)
    { return null;}
  
/**
 * <code>saveConfigurationString</code> method
 * This method <code>saveConfigurationString</code> saves the properties of the indicator & returns them in a <code>String</code>
 * @return Returns <code>String<code>.
 */
    public String saveConfigurationString() {
        
        // Writes a record of pipe-separated fields in this order: class name, period, multiplier,
        // width, two dashes, two colors, chart type, plotter size, hide flag and point size;
        // loadTemplateObject reads them in the same order.
        String strCid ="";
        String strPeriod = String.valueOf(m_nBollingerBandWidthPeriod);
        String strStandardDeviation=String.valueOf(m_nStandardDeviationValue);
       
        String strWidth = String.valueOf(m_nLineWidth);
        String strDashPattern0 = String.valueOf(m_objDashPattern[0]);
        String strDashPattern1 = String.valueOf(m_objDashPattern[1]);
        String strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String strChartType = String.valueOf(m_nChartTemplateType);
        // Plotter height as a percentage of the center panel height: 150 on a 600-pixel panel
        // gives 25.0.
        String strPlotterSize=String.valueOf(((float)m_objPlotter.getHeight()/m_objMainFrameClass.m_objCenterPanel.getHeight())*100);
        
        String strData="@#|"+getClass().getName()+"|" + strPeriod + "|" + strStandardDeviation+"|" +strWidth + "|" + strDashPattern0 + "|" + strDashPattern1 + "|" 
        + strUpTrendColor + "|" + strDownTrendColor +"|"+strChartType+"|"+strPlotterSize+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPointChartSize;
        // The prefix depends on the mode: study records start with "@#|", and indicator records
        // start with "#|1|" before the class name.
        if(m_nStudyORIndicator==1){
            strData="@#|"+getClass().getName()+"|" + strPeriod + "|" + strStandardDeviation+"|" +strWidth + "|" + strDashPattern0 + "|" + strDashPattern1 + "|" 
        + strUpTrendColor + "|" + strDownTrendColor +"|"+strChartType+"|"+strPlotterSize+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPointChartSize;
        }else{
            strData="#|"+String.valueOf(1)+"|"+getClass().getName()+"|" + strPeriod + "|" + strStandardDeviation+"|" +strWidth + "|" + strDashPattern0 + "|" + strDashPattern1 + "|" 
        + strUpTrendColor + "|" + strDownTrendColor +"|"+strChartType+"|"+strPlotterSize+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPointChartSize;
        }
        return strData;
    
    }
    /**
     * Restores the settings from a template string and, in study mode, creates this object's
     * plotter and loads any nested tools and indicators stored after it.
     */
    public void loadTemplateObject(String strTemplateString,TGraph objMainFrame)
    {
        m_objMainFrameClass = objMainFrame;
        String strtokenData = strTemplateString;
        String strCount="";
        String strHeaderOfEachToken="";
        StringTokenizer stk;
        StringTokenizer stk1;
        // In study mode the text is split on '#'. Everything before the first '#' is kept as
        // strCount, and the next section is read field by field on '|'.
        if(m_nStudyORIndicator==1){
            stk = new StringTokenizer(strtokenData,"#");
            strCount=stk.nextToken();
            String strToken = stk.nextToken();
            stk1 = new StringTokenizer(strToken, "|");
            strHeaderOfEachToken = stk1.nextToken();
        }else{
            // In indicator mode the text is split on '|'. The first two tokens are taken as count
            // and header, and the setting fields are read from the same tokenizer.
            stk = new StringTokenizer(strtokenData,"|");
            strCount=stk.nextToken();
            stk1=stk;
            strHeaderOfEachToken =stk.nextToken();
            m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
            
        }
        
        // Reads period, multiplier, width and dashes in the order saveConfigurationString writes
        // them; a missing field throws NoSuchElementException.
        m_nBollingerBandWidthPeriod = Integer.parseInt(stk1.nextToken());
        m_nStandardDeviationValue=Float.parseFloat(stk1.nextToken());  
        m_nLineWidth = Float.parseFloat(stk1.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(stk1.nextToken());
        m_objDashPattern[1] = Float.parseFloat(stk1.nextToken());
        m_objLineStyle =
                new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f,
                                m_objDashPattern, 0.0f);
        String strUpTrendColor = stk1.nextToken();
        String strDownTrendColor = stk1.nextToken();
         // Trailing fields are optional: the chart type defaults to ChartConstants.LINE_CHART and
         // the plotter size to -1.
         if(stk1.hasMoreTokens())
             m_nChartTemplateType  = Integer.parseInt(stk1.nextToken());
         else
            m_nChartTemplateType=ChartConstants.LINE_CHART;
         float nSize=-1f;
         if(stk1.hasMoreTokens())
            nSize=Float.parseFloat(stk1.nextToken());
          m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
          m_objDownTrendColor =  GeneralMethods.getColorFromString(strDownTrendColor);
          m_nBollingerBandWidthType = 1;
          createPopUpMenu();
          Plotter objPlotter=null;
          // Study mode registers this object with the frame, has the frame add a plotter of the
          // stored size, and takes the newest plotter in the frame's vector as its own.
          if(m_nStudyORIndicator==1){
              m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
              m_objMainFrameClass.addPlotter(this,nSize);
              objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
              objPlotter.setConfigFrame(this);
              if(stk1.hasMoreTokens()){
                  String strOnOff=stk1.nextToken();
                  m_objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strOnOff));
              }
          }else{
              // Indicator mode reads past the hide flag without using it, so that the point size
              // after it is read correctly.
              if(stk1.hasMoreTokens())
                  stk1.nextToken();
          }
          
          if(stk1.hasMoreTokens()){
            m_nPointChartSize=Integer.parseInt(stk1.nextToken());
         }
         String strToken="";
        // Each remaining '#' section begins with a type number followed by a class name in package
        // Chart.
        while(stk.hasMoreTokens()){
            strToken = stk.nextToken();
            stk1 = new StringTokenizer(strToken,"|");
            int nType = Integer.parseInt(stk1.nextToken());
             // Type 3 sections are tools, created by name and added to the plotter's tool list,
             // but only when strCount is "true".
             if (nType == 3) {
                 if (strCount.equals("true")) {
                     strHeaderOfEachToken = stk1.nextToken();
                     try{
                         Tools objTools = (Tools) Class.forName("Chart." +
                             strHeaderOfEachToken).newInstance();
                         objTools.loadTemplateObject(strToken, m_objMainFrameClass);
                         objPlotter.m_objToolsTickListVector.addElement(objTools);
                     }catch(Exception e){
                         e.printStackTrace();
                     }
                 }

             } else {
                 // Other sections are indicators, created by name and appended to the plotter.
                 // Each is registered in the plotter's configuration frame under its class name,
                 // with a shallow copy of the list as it stands, before its support indicators are
                 // created; a section that fails is printed and skipped.
                 strHeaderOfEachToken = stk1.nextToken();
                 try{
                     Indicator objIndicator = (Indicator) Class.forName("Chart." +
                         strHeaderOfEachToken).newInstance();
                     objIndicator.loadTemplateObject(strToken, m_objMainFrameClass);
                     objPlotter.m_objIndicatorConfigListVector.add(objIndicator);
                     GeneralConfigFrameInterface objMainIndicator = (GeneralConfigFrameInterface) objPlotter.m_objIndicatorConfigListVector.
                         elementAt(objPlotter.m_objIndicatorConfigListVector.
                                   size() - 1); //the indicator just added
                     String strKey = objMainIndicator.getIndicatorClassName();
                     GeneralConfigFrameClass objGeneralConfigFrameClass = new
                         GeneralConfigFrameClass();
                     objGeneralConfigFrameClass.m_objIndicator = objMainIndicator;
                     objGeneralConfigFrameClass.m_objPlotter = objPlotter;
                     objGeneralConfigFrameClass.
                         m_objIndicatorConfigListVector = (Vector)
                         objPlotter.m_objIndicatorConfigListVector.clone();
                     objPlotter.m_objGeneralizeConfigFrame.
                         setGeneralizeConfigFrame(strKey,
                                                  objGeneralConfigFrameClass);
                     if(objMainIndicator instanceof Indicator) {
                         ((Indicator)objMainIndicator).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                     }
                 }catch(Exception e){
                     e.printStackTrace();
                 }
             }
        }
        // Applies the restored stroke and repaints the new plotter.
        if(m_nStudyORIndicator==1){
             setIndicatorStroke(objPlotter);
        }
        
    
    }
    public void setGeneralConfigPanel(Plotter objPlotter){
            this.m_objPlotter=objPlotter;
    }
    /**
     * Keeps the caller's array itself, so later changes to that array show up in getDashPattern
     * and saved templates.
     */
    public void setWidthAndStyle(float nWidth,float[] objDash){
        m_nLineWidth = nWidth;
        m_objDashPattern = objDash;
        m_objLineStyle =
            new BasicStroke(
                m_nLineWidth,
                BasicStroke.CAP_SQUARE,
                BasicStroke.JOIN_MITER,
                10.0f,
                m_objDashPattern,
                0.0f);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
        
        
    }
    public float getWidth(){
        return m_nLineWidth;
    }
    public float[] getDashPattern(){
        return m_objDashPattern;
    }
    /**
     * Index 0 sets the period, truncating the value (14.7 becomes 14); any other index sets the
     * multiplier.
     */
    public void setPeriod(float[] nPeriod,int nIndex) {
        if (nIndex == 0) {
            m_nBollingerBandWidthPeriod = (int)nPeriod[nIndex];
        } else {
            m_nStandardDeviationValue = nPeriod[nIndex];
        }
        if(m_nStudyORIndicator==1) {
            // Marks every object on the plotter for recomputation, so that indicators built on
            // this series follow the new values.
            for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
            }
            Vector objVector = new Vector();
            m_bSetCalcPeriod = true;
            // Forces a full rebuild over the frame's tick data and hands the result to the plotter
            // before restarting it.
            objVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(),
                    m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nBollingerBandWidthPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(objVector);
            m_objPlotter.start();
        }else{
           // Indicator mode only asks the plotter to recompute the drawing range for this object
           // and then restarts it.
           m_objPlotter.setIndicatorMaxMin(this);
           m_objPlotter.start();
        }
    }
    /**
     * Slot 0 becomes the up-trend color and slot 1 the down-trend color, followed by a restart of
     * the plotter.
     */
    public void setColor(Color[] objColor,int nId){
        m_objUpTrendColor=objColor[0];
        m_objDownTrendColor=objColor[1];
        m_objPlotter.start();
    }
    public int getChartType() {
        return m_nChartTemplateType;
    }
    public int getYAxisData() {
        if (m_nStudyORIndicator == 1) {
            return m_nYAxisData;
        } else {
            return 0;
        }
        
    }
    /**
     * Selection 0 changes the chart type, refreshes the configuration frame and rescales the
     * plotter. Selection 1 applies the price indicator stored under the selected number, with 0
     * changing nothing. Selection 9 sets the point size. Any other selection has no effect.
     */
    public void setMethodType(int nMethodType,int nSelectedIndex){
        if(nSelectedIndex==0) {
            m_nChartTemplateType = GeneralMethods.setChartType(nMethodType);
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(),
                    m_objPlotter, this);
            m_bSetCalcPeriod = true;
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }else if(nSelectedIndex==1){
            if(nMethodType==0){
              return;
            }
           m_bSetCalcPeriod=true;
           m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nMethodType))),m_objPlotter);
               
        }else if(nSelectedIndex == 9) {
                int nPointChartSize=0;
                // Point size is twice the selection plus 2: selection 3 gives 8.
                nPointChartSize=nMethodType+nMethodType+2;
                m_nPointChartSize=nPointChartSize;
                m_bSetCalcPeriod=true;
                m_objPlotter.start();
        }
       
    }
    
    /**
     * Builds the configuration panel description: '#'-separated sections, each pairing a numeric
     * code with a translated caption or with the control's values. The values are the current
     * period and multiplier with the line settings, and chart types as a '~' list with the
     * selected index.
     */
    public String getComponentsList(){
        int nChartType =GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        
        String strLine = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
       
        // The key follows toString(), so indicator mode reads "BollingerBands%B[I]_SetDefault".
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() +"_" + "SetDefault", String.valueOf(false)));
        String strPriceIndicators = "";
        // Joins the price indicators stored under the string keys "0" to size-1, each followed by
        // '~': entries X and Y give "X~Y~".
        for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
            strPriceIndicators += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) +
                "~";
        }

        String strLineWidth = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType, m_nLineWidth, m_objDashPattern,m_nPointChartSize);

        String strData = strLineWidth + "#" 
               

                
            + "|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Period")
         + "#" + "|" + 5003 + "|" + 1 + "|" + "0" + "|"+
        m_nBollingerBandWidthPeriod + "|" + "2" + "|" + Integer.MAX_VALUE + "|"+
        m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]
        
         + "#" + "|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Stn.Deviation")
         + "#" + "|" + 5003 + "|" + 4 + "|" + "1" + "|"+
        m_nStandardDeviationValue + "|" + Float.MIN_VALUE + "|" + Float.MAX_VALUE + "|"+
        m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]
         
         + "#" + "|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType")
        + "#" + "|" + 5004 + "|" + "0" + "|" + "0" + "|"
        + strLine + "|" + String.valueOf(nChartType);
                       
            // The list for applying further indicators is offered only in study mode.
            if(m_nStudyORIndicator==1){       
                   strData += "#" + "|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")
             + "#" + "|" + 5004 + "|" + "3" + "|" + "1" + "|"+
                    strPriceIndicators + "|" + 0;
            }          

            return strData;
    }
    public String getIndicatorClassName(){
        return "PercentBollingerBandWidth";
    }
    /**
     * Study mode removes the whole plotter. Indicator mode removes only this object from its
     * plotter, clears the frame's display table, rescales the plotter and repaints.
     */
    public void deleteIndicator(){
             if (m_nStudyORIndicator == 1) {
                 m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
             } else {
                 m_objPlotter.setCheckRepaint(1);
                 m_objMainFrameClass.m_objDisplayTable.removeAllRows();
                 m_objPlotter.m_objIndicatorConfigListVector.remove(this);
                 m_objMainFrameClass.tableDispose();
                 m_objPlotter.setNewPlotterMinMax();
                 m_objPlotter.repaint();
             }
    }
    /**
     * Fills the first two slots of the shared array and returns the same array on every call.
     */
    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }
    public void setIndicatorName(String nIndicatorName){
        if(m_nStudyORIndicator==0) {
            m_strIndicatorName = nIndicatorName;
        }
    }

    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objConfigFrameInterface) {

    }
    public void createSupportIndicators(GeneralizeConfigFrame objConfigInterface){

    }
    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }
    public void createHorizontalLine() {
    }

    public Vector getIndicatorVector() {
        return m_objDataValue;
    }

    public Vector getNewPlotterIndicatorVector() {
        return m_objDataValue;
    }

    public void computeCoordinates(Graphics objGraphics, Vector objCon, int nWidth, int nHeight, int nCalcStartIndex,
                                   int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objDataVector)
     {
        computePercentBollingerBandWidthCoordinates(objGraphics,objCon,nWidth,nHeight,nCalcStartIndex,nEndIndex,nPeriod,nPx,nPy,nType,objDataVector);
    }
    public void setIndicatorMaxMinValue(float nMinVal,float nMaxVal) {
          if(m_nStudyORIndicator==0) {
           m_nRSIMin = nMinVal;
           m_nRSIMax = nMaxVal;
          }
    }
    public float getIndicatorMax(){
        return m_nRSIMax;
    }
    public float getIndicatorMin(){
        return m_nRSIMin;
    }

    /**
     * Returns the value one position before nIndex, so nIndex must lie between 1 and the series
     * size; nValue does not affect the result.
     */
    public float getNearestLocation(int nIndex,float nValue) {
        return ((float[])m_objDataValue.get((nIndex-1)))[0];
    }
     public String[] getOperandNamesList(){
        String[] strOperandNames={toString()};      
        return strOperandNames;
     }
     public int[] getOperandDataIndexsList(){              
         int[] nIndex={0};         
         return nIndex;
     }
    /**
     * Returns the placeholder value for indexes outside the series instead of throwing.
     */
    public float getValue(int nIndex,int nDataIndex){
        if(nIndex>=0&&nIndex <=m_objDataValue.size()-1)
        return ((float[])m_objDataValue.elementAt((nIndex)))[nDataIndex];        
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }
    /**
     * Study mode returns 0. Indicator mode returns 0 when the name is exactly toString();
     * otherwise it returns the number after it, so "BollingerBands%B[I]2" gives 2.
     */
    public int getCount() {
        if(m_nStudyORIndicator==1) {
            return 0;
        }else{
            if(toString().equalsIgnoreCase(m_strIndicatorName))
            return 0;
            // A suffix that is not a number throws NumberFormatException.
            return Integer.valueOf(m_strIndicatorName.substring(toString().length(),m_strIndicatorName.length()));
        }
    }
    public String getIndicatorName(){
         if(m_nStudyORIndicator==1) {
            return toString();
        }else{
           return m_strIndicatorName;
        }
    }
    public float getValue(int nIndex,int nDataIndex,int nStartIndex,int nVisibleCount){
        // The offset nStartIndex is added to the index; positions outside the data give the placeholder.
        if(nIndex>=0&&nIndex+nStartIndex <=m_objDataValue.size()-1)
            return ((float[])m_objDataValue.get((nIndex+nStartIndex)))[nDataIndex];
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }
    public void clearAllVector() {
         m_objDataValue.clear();
    }
    /**
     * Returns a new array each time, with the period at index 0 and the multiplier at index 1,
     * matching the indexes setPeriod accepts.
     */
    public float[] getPeriodArray() {
       float[] objPeriod=new float[2];
       objPeriod[0] = m_nBollingerBandWidthPeriod;
       objPeriod[1] = m_nStandardDeviationValue;
       return objPeriod;
    }
    /**
     * Only item 100 has an effect. It stores the default flag and passes all eleven settings to be
     * written to or removed from properties under the prefix the constructor reads.
     */
    public void setCheckFlag(boolean bFlag,int nItemIndex){
        if(nItemIndex==100){
            m_bDefaultValues=bFlag;
            String[] strPropertiesKeys={"Uptrend Color","Downtrend Color","Width","Dash0",
            "Dash1","Period","Indicator Type","Chart Type","SetDefault",
            "Stn.Deviation","Point Size"};
            Object[] objPropertiesValues={m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],
            m_objDashPattern[1],m_nBollingerBandWidthPeriod,m_nBollingerBandWidthType,m_nChartTemplateType,
             m_bDefaultValues,m_nStandardDeviationValue,m_nPointChartSize};
             GeneralMethods.writeAndremovProperties(m_objMainFrameClass,strPropertiesKeys,objPropertiesValues,"BollingerBands%B");
        }
    }
    public boolean getCheckFlag(int nId){
        return m_bDefaultValues;
    }
    public int getChartTemplateType(){
       return m_nChartTemplateType;
    }
    public void setPreviousChartTemplateType(int nChartType){        
    }
    public int getPreviousChartTemplateType(){
      return 0;
    }
    public float getValueForPivotpointIntraDay(int nIndex, int nType){
       return 0;
    }
     /**
      * Joins the frame's price indicators the same way as getComponentsList, one '~' after each
      * entry.
      */
     public String getIndicatorString() {
        String strIndicators = "";
        for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
            strIndicators += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) +
                "~";
        }
        return strIndicators;
    }
/**
 * Full computation for indicator mode over column 0 of another series; in study mode it does
 * nothing.
 */
public void computePercentBollingerBandWidthCoordinates(Graphics objGraphics,Vector<float[]> objCon,int nWidth,int nHeight,int nCalcStartIndex,
int nEndIndex,int nPeriod,float nPx,float nPy,int nType,Vector<Tick> objDataVector)
{
        if(m_nStudyORIndicator==0) {
            // With fewer inputs than N, the series is replaced by an empty vector and nothing is
            // drawn.
            if (nPeriod > objCon.size()) {
                m_objDataValue.clear();
                m_objDataValue = null;
                m_objDataValue = new Vector(0);
                return;
            }
            // Always rebuilds from scratch, unlike computeCoordinates, which can return its cache.
            if (!objCon.isEmpty() && objCon.size() > 0) {
                m_objDataValue.clear();
                m_objDataValue = null;
                m_objDataValue = new Vector(Math.round(objCon.size() * (1.2f)), Math.round((objCon.size()) * 0.2f));
                float nSum = 0;
                // Placeholders for the first N-1 positions keep the output aligned with the input
                // series.
                for (int i = 0; i < (nPeriod - 1); i++) {
                    nSum += (objCon.elementAt(i))[0];
                    m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                }
                nSum += (objCon.elementAt(nPeriod - 1))[0];
                float nMovingAverage = nSum / nPeriod;
                float nTemp = nMovingAverage;
                int nLength = nPeriod;
                int nIndex = nPeriod - 1;
                float nSum2 = 0;
                while (nLength > 0) {
                    nSum2 = (float) (nSum2 + java.lang.Math.pow((((objCon.elementAt(nIndex))[0] - nTemp)), 2));
                    nLength--;
                    nIndex--;
                }
                float nDeviation = 0;
                nDeviation = (float) (Math.sqrt(nSum2 / nPeriod));
                float nTemporaryUpperBollinger = nMovingAverage + (nDeviation * m_nStandardDeviationValue);
                float nTemporaryLowerBollinger = nMovingAverage - (nDeviation * m_nStandardDeviationValue);
                float nEndValue = (objCon.elementAt(nPeriod - 1))[0];
                float nIndicatorValue = 0;
                if (nTemporaryUpperBollinger - nTemporaryLowerBollinger != 0) {
                    nIndicatorValue =
                            (nEndValue - nTemporaryLowerBollinger) / (nTemporaryUpperBollinger - nTemporaryLowerBollinger) *
                            100;
                }

                m_objDataValue.add(new float[]{nIndicatorValue});
                int nStartIndex;
                if (nCalcStartIndex == 0) {
                    nStartIndex = nPeriod;
                } else {
                    nStartIndex = nCalcStartIndex;
                }
                // Slides the window one input at a time and recomputes the bands, following the
                // same steps as computeCoordinates.
                for (int i = nPeriod; i < objCon.size(); i++) {
                    if ((i - nPeriod) >= 0) {
                        m_nDiffMovingAverageLastLTPSum = nSum;
                        nSum = nSum - (objCon.elementAt(i - nPeriod))[0] + (objCon.elementAt(i))[0];
                        m_nDiffMovingAverageLastLTPSum = nSum - m_nDiffMovingAverageLastLTPSum;

                        nMovingAverage = nSum / nPeriod;
                    }
                    nTemp = nMovingAverage;
                    nLength = nPeriod;
                    nIndex = i;
                    nSum2 = 0;
                    while (nLength > 0 && nIndex > 0) {
                        nSum2 =
                                (float) (nSum2 + java.lang.Math.pow((((objCon.elementAt(nIndex))[0] - nTemp)), 2));
                        nIndex--;
                        nLength--;
                    }
                    nDeviation = (float) (Math.sqrt(nSum2 / nPeriod));
                    nTemporaryUpperBollinger = nMovingAverage + (nDeviation * m_nStandardDeviationValue);
                    nTemporaryLowerBollinger = nMovingAverage - (nDeviation * m_nStandardDeviationValue);
                    nEndValue = 0;
                    nEndValue = (objCon.elementAt(i))[0];
                    nIndicatorValue = 0;
                    if (nTemporaryUpperBollinger - nTemporaryLowerBollinger != 0) {
                        nIndicatorValue =
                                (nEndValue - nTemporaryLowerBollinger) / (nTemporaryUpperBollinger - nTemporaryLowerBollinger) *
                                100;
                    }

                    m_objDataValue.add(new float[]{nIndicatorValue});
                    // The range is only widened here and both ends start at 0, so it always
                    // includes 0 unless setIndicatorMaxMinValue replaces it.
                    if (nIndicatorValue > m_nRSIMax) {
                        m_nRSIMax = nIndicatorValue;
                    }
                    if (nIndicatorValue < m_nRSIMin) {
                        m_nRSIMin = nIndicatorValue;
                    }
                }
               // Leaves the final window sum for computeLastTick.
               m_nMovingAverageLastLTPSum =nSum;
            }
        }
}
    public int getStudyOrIndicatorType() {
        return m_nStudyORIndicator;
    }

    /**
     * Returns 1 for study mode and 3 for indicator mode.
     */
    public int getActualTypeOfStudyOrIndicator() {
        if (m_nStudyORIndicator == 1) {
            return 1;
        }
        return 3;
    }
}
