/*
 * Plots a second instrument's price series as an overlay on a chart, and keeps its drawing style,
 * its vertical range and its saved configuration. Each row of m_objCompareSecurityVector is one
 * bar held as a float[] in the order close, open, high, low, volume. Rows arrive through
 * setIndicatorVector, through the live-tick overload of computeLastTick, or through a plotter
 * store shared by the other overload. computeCoordinates finds the high and low of a range,
 * converts them for the plotter's scale type and widens the plotter's shared min and max; draw
 * then refreshes the highest, lowest and average statistics and hands the rows to ChartGenerator
 * using the range stored by that computation. saveConfigurationString and loadTemplateObject turn
 * style, chart type, symbol and instrument settings into a pipe-delimited string and back, and
 * loading also registers the instrument with the main frame's stores.
 */
package Chart;

import GalneTec.CInstrumentDataFetcherConfig;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

class CompareSecurity implements Indicator , GeneralConfigFrameInterface{
    
    /**
     * m_nLTPMin and m_nLTPMax hold the range last stored by computeCompareSecurityCoordinates, as
     * raw prices or, on scale type 1, as percentages; draw passes them to ChartGenerator as the
     * vertical limits.
     */
    private float m_nLTPMin ;
    private float m_nLTPMax ;
    /**
     * A second copy of the range, read through getIndicatorMin and getIndicatorMax;
     * setIndicatorMaxMinValue can overwrite it on its own, and draw checks the sign of the
     * minimum.
     */
    private float m_nCompareSecurityMin =0F;
    private float m_nCompareSecurityMax =0F;
    protected Color m_objUpTrendColor ;
    private Color m_objDownTrendColor ;
    private float m_nLineWidth ;
    private BasicStroke m_objLineStyle  ;
    private float[] m_objDashPattern ;
    private Plotter m_objPlotter ;
    private int m_nCompareSecurityPeriod  ;
    private int m_nCompareSecurityType  ;
    /**
     * One float[] per bar: index 0 close (from the tick's LTP), 1 open, 2 high, 3 low, 4 volume; a
     * bar with no data holds ChartConstants.INFOFEED_DEFAULT_Y_VALUE in every slot.
     */
    private Vector<float[]> m_objCompareSecurityVector = new Vector<float[]> ();
    /**
     * Left edge of the range last drawn; getArray adds it to its relative index to find the row.
     */
    private int m_nNewStartIndex =0 ;
    public TGraph m_objMainFrameClass ;
    /**
     * getIndicatorsColor fills only the first two slots.
     */
    private Color[] m_objColor = new Color[5] ;
    private ChartGenerator m_objChartGenerator ;
    private String m_strIndicatorName ="" ;
    /**
     * Instrument ID of the compared security; it is the key into the handler's last ticks, the
     * performance map's hashtables and the main frame's symbol stores.
     */
    private String m_strCompareSecurity ;
    public String m_strSymbol ;
    int m_nDecimal ;
    /**
     * Drawing style passed to ChartGenerator: the style combo index plus one, or
     * ChartConstants.HISTOGRAM_LINE_CHART. It is separate from m_objMainFrameClass.m_nChartType,
     * which selects the performance or custom-index behaviour.
     */
    private int m_nChartType ;
    private float m_nStandardDeviationValue  =2F ;
    public InstrumentConfiguration m_objInstrumentConfiguration ;
    /**
     * First valid close, used as the base for percentage scaling and for getActualValue; it holds
     * the sentinel until computeCompareSecurityCoordinates finds a valid bar.
     */
    private float m_nBaseValue = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    private float m_nPriceMultiplier = 1F ;
    /**
     * Only the values 2 and 3 change anything: they add a "-Bid" or "-Ask" suffix in toString.
     */
    private int m_nDataField = 0 ;
    private boolean m_bDefaultValues ;
    private DecimalFormat m_objCompareNumberFormat ;
    private int m_nPointChartSize ;
    /**
     * Filled by calculateHighLowAvg on each draw and read through getHHValue, getLLValue and
     * getAVGValue; the sentinel means no value has been found yet.
     */
    protected float m_nhhValue =ChartConstants.INFOFEED_DEFAULT_Y_VALUE ;
    protected float m_nllValue =ChartConstants.INFOFEED_DEFAULT_Y_VALUE ;
    protected float m_navgValue =0F ;
    /**
     * Date-times of the bars that hold the high and the low, as digit-packed longs that
     * timeInMills formats.
     */
    protected long m_nHighDate ;
    protected long m_nLowDate ;
    protected float m_nAverageSum ;
    public String m_strFormula ;
    public String m_strPerfSearchKey ;
    public String m_strFullSymbol ;
    
    /**
     * Leaves every reference field null. loadTemplateObject must therefore run before use: it sets
     * the main frame and the chart generator, and it creates an InstrumentConfiguration when none
     * exists.
     */
    public CompareSecurity(){
        
    }
    
    public CompareSecurity (TGraph objMainFrame,InstrumentConfiguration objInstrumentConfiguration){
        // One random colour is the default for both trend colours, so a new overlay with no stored
        // properties draws in a single colour that usually differs from one instance to the next.
        Random random = new Random();
        int n = random.nextInt(255);
        int m = random.nextInt(255);
        int  l = random.nextInt(255);
        m_objUpTrendColor = GeneralMethods.getColorFromProperties (TGraph.m_objProperties ,"CompareSecurity_Uptrend Color" , String.valueOf (new Color (n,m,l)));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties ,"CompareSecurity_Downtrend Color" , String.valueOf (new Color (n,m,l)));
        m_objMainFrameClass = objMainFrame ;
        m_objMainFrameClass.loadProperties () ;
        m_objInstrumentConfiguration = objInstrumentConfiguration ;
        // A null configuration is replaced by an empty one, so the field reads below have an
        // object to read from.
        if (m_objInstrumentConfiguration == null ){
            m_objInstrumentConfiguration = new InstrumentConfiguration () ;
        }
        // The configuration takes this overlay's multiplier, which is 1 at construction.
        m_objInstrumentConfiguration.m_nPriceMultiplier = m_nPriceMultiplier ;
        m_objChartGenerator = new ChartGenerator (m_objMainFrameClass) ;
        m_nLTPMax = 0F ;
        m_nLTPMin = 0F ;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_objDashPattern  = new float[2];
        m_objDashPattern[0] = Float.valueOf (TGraph.m_objProperties.getProperty("CompareSecurity_Dash0",String.valueOf(1.0F)));
        m_objDashPattern[1] = Float.valueOf (TGraph.m_objProperties.getProperty("CompareSecurity_Dash1",String.valueOf(1.0F)));
        m_nLineWidth = Float.valueOf (TGraph.m_objProperties.getProperty("CompareSecurity_Width",String.valueOf(0.7F))); 
        m_bDefaultValues = Boolean.valueOf (TGraph.m_objProperties.getProperty("CompareSecurity_SetDefault",String.valueOf(false)));
        // The stroke is built here, once width and dash have been read from the properties; every
        // later change to width or dash in this class also rebuilds the stroke.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_nCompareSecurityPeriod           = 20 ;
        m_strCompareSecurity = m_objInstrumentConfiguration.m_strInstrumentID ;
        m_strSymbol = m_objInstrumentConfiguration.m_strSymbol ;
        m_strFormula = m_objInstrumentConfiguration.m_strFormula ;
        m_strPerfSearchKey = m_objInstrumentConfiguration.m_strPerfSearchKey ;
        m_strFullSymbol = m_objInstrumentConfiguration.m_strFullSymbol ;
        // The default style is 1 ("Line" in the style list) for performance charts or for
        // instrument IDs ending in "<7", and 4 ("CandleStick") otherwise; a stored
        // CompareSecurity_Chart Type overrides either default.
        if(objMainFrame.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE || m_strCompareSecurity.endsWith("<7")){
            m_nChartType = Integer.valueOf (TGraph.m_objProperties.getProperty("CompareSecurity_Chart Type",String.valueOf(1)));
        }else{
            m_nChartType = Integer.valueOf (TGraph.m_objProperties.getProperty("CompareSecurity_Chart Type",String.valueOf(4)));
        }
        
        m_nDecimal =  m_objInstrumentConfiguration.m_nDecimals ;
        m_nPointChartSize  = Integer.valueOf (TGraph.m_objProperties.getProperty("CompareSecurity_Point Size",String.valueOf(0))) ;
        // This format follows the instrument's decimal count; loadTemplateObject rebuilds it from
        // the loaded decimals.
        m_objCompareNumberFormat = new DecimalFormat (m_objMainFrameClass.getDecimalFormat (m_nDecimal)) ;
        String strDecimal = "#0.";
        if(m_nDecimal > 0) {
            for(int i = 0; i < m_nDecimal; i++) {
                strDecimal = strDecimal + "0";
            }
        }else {
            strDecimal = strDecimal + "00";
        }
       
    }
    
    protected DecimalFormat getCompareNumberFormat(){
        return m_objCompareNumberFormat;
    }
    
    protected void setDelayParams(int nDecimal,int nDefaultDataIndex,String strSymbol){
        
    }
    
    protected void setCompareSecurityPeriod(int nPeriod){
        
    }
    
    
    
    public void setCompareSecurityType(int nCompareSecurityType){
        m_nCompareSecurityType = nCompareSecurityType ;
    }
    
    /**
     * Vector.clone makes a shallow copy: the list is new, but the float[] rows are the same
     * objects the caller holds.
     */
    protected void   setIndicatorVector(Vector objIndicatorVector){
        m_objCompareSecurityVector = (Vector<float[]>)objIndicatorVector.clone ();
    }
    
    public void setLTPMin(float nLTPMin){
        m_nLTPMin = nLTPMin ;
    }
    
    public void setLTPMax(float nLTPMax){
        m_nLTPMax = nLTPMax ;
    }
    
    public void setComputeFlag(boolean bComputeFlag){
    }
    
    public int getPeriod(){
        return m_nCompareSecurityPeriod ;
    }
    
    public int getType(){
        return m_nCompareSecurityType ;
    }
    
    
    /**
     * Builds the legend name "CompareSecurity (symbol )" and stores it through setIndicatorName as
     * a side effect. The performance symbol replaces the plain symbol only on a performance chart
     * whose exchange is "TICKER" (matched ignoring case).
     */
    public String toString(){
        if (m_objInstrumentConfiguration.m_strExChange != null ){
            if(m_objMainFrameClass.m_nChartType ==ChartConstants.PERFORMANCECHARTTYPE && m_objInstrumentConfiguration.m_strExChange.equalsIgnoreCase ("TICKER")){
                String strName = "CompareSecurity ("+m_objInstrumentConfiguration.m_strPerfSymbol+" )";
                switch(m_nDataField){
                    case 2 :strName += "-Bid"; break;
                    case 3 :strName += "-Ask"; break;
                }
                setIndicatorName (strName) ;
                return strName ;
            }else {
                String strName =  "CompareSecurity ("+m_strSymbol+" )";
                switch(m_nDataField){
                    case 2 :strName += "-Bid"; break;
                    case 3 :strName += "-Ask"; break;
                }
                setIndicatorName (strName) ;
                return strName;
            }
        }else {
            String strName = "CompareSecurity ("+m_strSymbol+" )";
            switch(m_nDataField){
                case 2 :strName += "-Bid"; break;
                case 3 :strName += "-Ask"; break;
            }
            setIndicatorName (strName) ;
            return strName ;
        }
        
    }
    
    /**
     * Computes this overlay's vertical range for bars nStartIndex to nEndIndex-1 from the
     * m_objCompareSecurityVector field and merges it into the plotter's shared m_nMax and m_nMin.
     * It returns without changes when there are no rows.
     */
    private  void computeCompareSecurityCoordinates(Vector<float[]> objDataVector,int nStartIndex ,int nEndIndex,int nField){
        if(m_objCompareSecurityVector ==null || m_objCompareSecurityVector.isEmpty()){
            return ;
        }
        float nHigh = 0F ;
        float nLow = 0F ;
        int nCurrentIndex = 0;
        // The styles fall into two groups: 1, 2, 5, 6, 7 and 15 measure the close at index 0,
        // while 3, 4 and 8 take highs from index 2 and lows from index 3. Any other style leaves
        // high and low at 0, and those zeros still go through the scaling below.
        switch (m_nChartType ){
            case 1:
            case 7:
                // The anchor is the first bar in the range whose close is not the sentinel. If no
                // bar qualifies, the anchor stays 0, so the seed and the scan then start from the
                // first row of the vector.
                for(int l = nStartIndex ; l < nEndIndex  ; l++ ){
                    if(m_objCompareSecurityVector.elementAt(l)[0] !=ChartConstants.INFOFEED_DEFAULT_Y_VALUE ){
                        nCurrentIndex = l;
                        break ;
                    }
                }
                if(nCurrentIndex >= m_objCompareSecurityVector.size()){
                    return ;
                }
                
                // On a performance chart the seed comes from the first valid bar before nEndIndex,
                // even one left of the visible range, while the scan still starts at the anchor.
                // Example: with valid data from row 3 and a visible range of 10 to 20, row 3's
                // close seeds high and low and can remain the extreme.
                if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE){
                    int nOffsetIndex = 0;
                    for(int i1 = 0; i1 <nEndIndex ; i1++ ){
                        if(m_objCompareSecurityVector.elementAt(i1)[0]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE ){
                            nOffsetIndex = i1 ;
                            break ;
                        }
                    }
                    nHigh = m_objCompareSecurityVector.elementAt(nOffsetIndex)[0] ;
                    nLow   = m_objCompareSecurityVector.elementAt(nOffsetIndex)[0] ;
                }else{
                    nHigh = m_objCompareSecurityVector.elementAt(nCurrentIndex)[0] ;
                    nLow   = m_objCompareSecurityVector.elementAt(nCurrentIndex)[0]  ;
                }
                // Styles 1 and 7 scan only from the anchor to the end of the range.
                for (int m = nCurrentIndex; m < nEndIndex ; m++) {
                    float[]  N = m_objCompareSecurityVector.elementAt(m)  ;
                    // Sentinel closes are skipped, so gaps in the data cannot become the high or
                    // the low.
                    if (N[0] > nHigh && N[0] !=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
                        nHigh = N[0]   ;
                    }
                    if (N[0]  < nLow && N[0] !=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
                        nLow = N[0]  ;
                    }
                }
                
                break ;
            case 2:
            case 15:
                for(int l = nStartIndex ; l < nEndIndex  ; l++ ){
                    if(m_objCompareSecurityVector.elementAt(l)[0] !=ChartConstants.INFOFEED_DEFAULT_Y_VALUE ){
                        nCurrentIndex = l;
                        break ;
                    }
                }
                if(nCurrentIndex >= m_objCompareSecurityVector.size()){
                    return ;
                }
                if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE){
                    int nOffsetIndex = 0;
                    for(int i1 = 0; i1 <nEndIndex ; i1++ ){
                        if(m_objCompareSecurityVector.elementAt(i1)[0]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE ){
                            nOffsetIndex = i1 ;
                            break ;
                        }
                    }
                    nHigh = m_objCompareSecurityVector.elementAt(nOffsetIndex)[0] ;
                    nLow   = m_objCompareSecurityVector.elementAt(nOffsetIndex)[0] ;
                }else{
                    nHigh = m_objCompareSecurityVector.elementAt(nCurrentIndex)[0] ;
                    nLow   = m_objCompareSecurityVector.elementAt(nCurrentIndex)[0] ;
                }
                
                
                for (int m = nCurrentIndex; m < nEndIndex ; m++) {
                    float[]  N = m_objCompareSecurityVector.elementAt(m)  ;
                    if (N[0] > nHigh && N[0] !=ChartConstants.INFOFEED_DEFAULT_Y_VALUE ){
                        nHigh = N[0]   ;
                    }
                    if (N[0]  < nLow && N[0] !=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
                        nLow = N[0]  ;
                    }
                    
                }
                
                break ;
                case 3:
                for(int l = nStartIndex ; l < nEndIndex  ; l++ ){
                    if(m_objCompareSecurityVector.elementAt(l)[0] !=ChartConstants.INFOFEED_DEFAULT_Y_VALUE ){
                        nCurrentIndex = l;
                        break ;
                    }
                }
                if(nCurrentIndex >= m_objCompareSecurityVector.size()){
                    return ;
                }
                if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE){
                    int nOffsetIndex = 0;
                    for(int i1 = 0; i1 <nEndIndex ; i1++ ){
                        if(m_objCompareSecurityVector.elementAt(i1)[0]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE ){
                            nOffsetIndex = i1 ;
                            break ;
                        }
                    }
                    nHigh = m_objCompareSecurityVector.elementAt(nOffsetIndex)[2] ;
                    nLow   = m_objCompareSecurityVector.elementAt(nOffsetIndex)[3] ;
                }else{
                    nHigh = m_objCompareSecurityVector.elementAt(nCurrentIndex)[2] ;
                    nLow   = m_objCompareSecurityVector.elementAt(nCurrentIndex)[3] ;
                }
                
                
                // High and low are checked separately, so a bar with a valid high but a sentinel
                // low can still raise the high.
                for (int m = nCurrentIndex; m < nEndIndex   ; m++) {
                    float[]  N = m_objCompareSecurityVector.elementAt(m)  ;
                    if (N[2] > nHigh && N[2] !=ChartConstants.INFOFEED_DEFAULT_Y_VALUE ){
                        nHigh = N[2]   ;
                    }
                    if (N[3]  < nLow && N[3] !=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
                        nLow = N[3]  ;
                    }
                    
                }
                
                break ;
                
                case 4:
                case 8:
                for(int l = nStartIndex ; l < nEndIndex  ; l++ ){
                    if(m_objCompareSecurityVector.elementAt(l)[0] !=ChartConstants.INFOFEED_DEFAULT_Y_VALUE ){
                        nCurrentIndex = l;
                        break ;
                    }
                }
                if(nCurrentIndex >= m_objCompareSecurityVector.size()){
                    return ;
                }
                if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE){
                    int nOffsetIndex = 0;
                    for(int i1 = 0; i1 <nEndIndex ; i1++ ){
                        if(m_objCompareSecurityVector.elementAt(i1)[0]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE ){
                            nOffsetIndex = i1 ;
                            break ;
                        }
                    }
                    nHigh = m_objCompareSecurityVector.elementAt(nOffsetIndex)[2] ;
                    nLow   = m_objCompareSecurityVector.elementAt(nOffsetIndex)[3] ;
                }else{
                    nHigh = m_objCompareSecurityVector.elementAt(nCurrentIndex)[2] ;
                    nLow   = m_objCompareSecurityVector.elementAt(nCurrentIndex)[3] ;
                }
                
                
                for (int m = nCurrentIndex; m < nEndIndex   ; m++) {
                    float[]  N = m_objCompareSecurityVector.elementAt(m)  ;
                    if (N[2] > nHigh && N[2] !=ChartConstants.INFOFEED_DEFAULT_Y_VALUE ){
                        nHigh = N[2]   ;
                    }
                    if (N[3]  < nLow && N[3] !=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
                        nLow = N[3]  ;
                    }
                    
                }
                
                break ;
                
                case 5:
                for(int l = nStartIndex ; l < nEndIndex  ; l++ ){
                    if(m_objCompareSecurityVector.elementAt(l)[0] !=ChartConstants.INFOFEED_DEFAULT_Y_VALUE ){
                        nCurrentIndex = l;
                        break ;
                    }
                }
                if(nCurrentIndex >= m_objCompareSecurityVector.size()){
                    return ;
                }
                if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE){
                    int nOffsetIndex = 0;
                    for(int i1 = 0; i1 <nEndIndex ; i1++ ){
                        if(m_objCompareSecurityVector.elementAt(i1)[0]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE ){
                            nOffsetIndex = i1 ;
                            break ;
                        }
                    }
                    nHigh = m_objCompareSecurityVector.elementAt(nOffsetIndex)[0] ;
                    nLow   = m_objCompareSecurityVector.elementAt(nOffsetIndex)[0]  ;
                }else{
                    nHigh = m_objCompareSecurityVector.elementAt(nCurrentIndex)[0] ;
                    nLow   = m_objCompareSecurityVector.elementAt(nCurrentIndex)[0] ;
                }
                for (int m = nCurrentIndex; m < nEndIndex   ; m++) {
                    float[]  N = m_objCompareSecurityVector.elementAt(m)  ;
                    if (N[0] > nHigh && N[0] !=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
                        nHigh = N[0]   ;
                    }
                    if (N[0]  < nLow && N[0] !=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
                        nLow = N[0]  ;
                    }
                }
                
                break ;
                
                case 6:
                for(int l = nStartIndex ; l < nEndIndex  ; l++ ){
                    if(m_objCompareSecurityVector.elementAt(l)[0] !=ChartConstants.INFOFEED_DEFAULT_Y_VALUE ){
                        nCurrentIndex = l;
                        break ;
                    }
                }
                if(nCurrentIndex >= m_objCompareSecurityVector.size()){
                    return ;
                }
                if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE){
                    int nOffsetIndex = 0;
                    for(int i1 = 0; i1 <nEndIndex ; i1++ ){
                        if(m_objCompareSecurityVector.elementAt(i1)[0]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE ){
                            nOffsetIndex = i1 ;
                            break ;
                        }
                    }
                    nHigh = m_objCompareSecurityVector.elementAt(nOffsetIndex)[0] ;
                    nLow   = m_objCompareSecurityVector.elementAt(nOffsetIndex)[0]  ;
                }else{
                    nHigh = m_objCompareSecurityVector.elementAt(nCurrentIndex)[0] ;
                    nLow   = m_objCompareSecurityVector.elementAt(nCurrentIndex)[0] ;
                }
                for (int m = nCurrentIndex; m < nEndIndex   ; m++) {
                    float[]  N = m_objCompareSecurityVector.elementAt(m)  ;
                    if (N[0] > nHigh && N[0] !=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
                        nHigh = N[0]   ;
                    }
                    if (N[0]  < nLow && N[0] !=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
                        nLow = N[0]  ;
                    }
                }
                break ;
            default:
                break ;
        }
        
        
        float nMinLimit = -100F;
        float nLTPMax  = 0  ;
        float nLTPMin  = 0 ;
        float nCompanyClose = 0 ;
        // The base close follows the same rule as the seed: the first valid bar of the whole
        // vector on a performance chart, and the anchor bar otherwise.
        if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE){
            int nOffsetIndex = 0;
            for(int i1 = 0; i1 <m_objCompareSecurityVector.size() ; i1++ ){
                if(m_objCompareSecurityVector.elementAt(i1)[0]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE ){
                    nOffsetIndex = i1 ;
                    break ;
                }
            }
            
            nCompanyClose = m_objCompareSecurityVector.elementAt(nOffsetIndex)[0] ;
            
        }else{
            nCompanyClose = m_objCompareSecurityVector.elementAt(nCurrentIndex)[0]  ;
        }
        m_nBaseValue = nCompanyClose ;
        // Without a valid base no range is reported, and the plotter and this overlay keep their
        // previous limits.
        if (m_nBaseValue == ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
            return ;
        }
        switch(m_objPlotter.m_nDataScaleType){
            case 0:
                nLTPMax = nHigh ;
                nLTPMin = nLow ;
                break;
            case 1:
                // percentage change against the first valid close
                if(nCompanyClose!=0){
                    // Example: base 200, high 230 and low 190 give a maximum of 15 and a minimum
                    // of -5. With a zero base the maximum stays 0 and the minimum falls back to
                    // -100.
                    nLTPMax = (nHigh-nCompanyClose )*100/Math.abs (nCompanyClose) ;
                }
                if(nCompanyClose!=0){
                    nLTPMin = (nLow -nCompanyClose)*100/Math.abs (nCompanyClose) ;
                }else {
                    nLTPMin = nMinLimit ;
                }
                break;
            case 2:
                nLTPMax = nHigh ;
                nLTPMin = nLow ;
                break;
            default:
                nLTPMax = nHigh ;
                nLTPMin = nLow ;
                break;
        }
        setLTPMax (nLTPMax) ;
        setLTPMin (nLTPMin);
        // The plotter range only ever widens: a larger max or a smaller min replaces it, and a
        // sentinel counts as unset, so successive calls build the union of the ranges reported to
        // it.
        if (nLTPMax  > m_objPlotter.m_nMax || m_objPlotter.m_nMax == ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
            m_objPlotter.m_nMax = nLTPMax ;
        }
        if (nLTPMin  < m_objPlotter.m_nMin || m_objPlotter.m_nMin == ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
            m_objPlotter.m_nMin = nLTPMin ;
        }
        m_nCompareSecurityMax = nLTPMax ;
        m_nCompareSecurityMin = nLTPMin ;
    }
    
    /**
     * Of all the rendering arguments only the start and end indices are used; the range comes from
     * the stored rows.
     */
    public synchronized void   computeCoordinates(Graphics g,Vector  objData,int nWidth,int nHeight,int nStartIndex,int nEndIndex,int nPeriod,float nPx,float nPy,int nType,Vector<Tick> objSubListVector ){
       computeCompareSecurityCoordinates (m_objCompareSecurityVector,nStartIndex,nEndIndex,0) ;
    }
    
    protected String getCompareSecurity(){
        return  m_strCompareSecurity ;
    }
    public void setCompareSecurity(String strCompareSecurity){
        m_strCompareSecurity = strCompareSecurity ;
    }
    
    /**
     * Draws with the m_nLTPMax and m_nLTPMin left by the last computeCoordinates call. It first
     * records nStartIndex for getArray and refreshes the high, low and average statistics.
     */
    public synchronized void draw(Graphics g,Vector  objData,int nWidth,int nHeight,int nStartIndex,int nEndIndex,int nPeriod,float nPx,float nPy,int nNotHighlighted){
        m_nNewStartIndex = nStartIndex ;
        
            calculateHighLowAvg(m_nNewStartIndex, nEndIndex) ;
            
        // The flag passed to generateChart is true only when the stored minimum is negative, as on
        // a percentage scale where some bar closes below the base.
        if (m_nCompareSecurityMin < 0){
            m_objChartGenerator.generateChart (g,m_objCompareSecurityVector,nWidth,nHeight,nStartIndex,nEndIndex,nPx,nPy,m_nLTPMax,m_nLTPMin, 0, m_nChartType, this.m_objPlotter.m_objIndicatorObject.getYAxisData(),m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,true,m_objLineStyle,m_nPointChartSize);
        }else{
            m_objChartGenerator.generateChart (g,m_objCompareSecurityVector,nWidth,nHeight,nStartIndex,nEndIndex,nPx,nPy,m_nLTPMax,m_nLTPMin, 0, m_nChartType, this.m_objPlotter.m_objIndicatorObject.getYAxisData(),m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,m_nPointChartSize);
            
        }
    }
    /**
     * Finds the highest high, lowest low, their dates and an average close over nStartIndex to
     * nEndIndex-1. The running sum is reset on every call, and the extremes are seeded from the
     * first bar of the range.
     */
    private synchronized void calculateHighLowAvg(int nStartIndex,int nEndIndex){
        try{
            int nHhIndex = 0;
            int nLlIndex = 0;
            m_nAverageSum = 0F;
            float []nData ;
            int nAvgCount = 0;
            for(int i=nStartIndex; i<nEndIndex; i++){
                    // When the range runs past the rows, the method returns early: the extremes
                    // found so far stay, but the dates and the average are not updated.
                    if(i >= m_objCompareSecurityVector.size()){
                        return;
                    }
                    nData = (m_objCompareSecurityVector.elementAt(i)) ;
                m_nAverageSum += nData[0] ;
                
                // Bars whose low is the sentinel are counted here and left out of the divisor of
                // the average.
                if(nData[3] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE ){
                    nAvgCount++;
                }
                
                if(i == nStartIndex) {
                    m_nhhValue = nData[2] ;
                    nHhIndex = i;
                    m_nllValue = nData[3] ;
                    nLlIndex = i;
                }
                if(nData[2]!= ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
                    if (m_nhhValue < nData[2]){
                        m_nhhValue =   nData[2]  ;
                        nHhIndex = i;
                    }else if(m_nhhValue == ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
                        m_nhhValue =   nData[2]  ;
                        nHhIndex = i;
                    }

                }
                if(nData[3]!= ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
                    if (m_nllValue > nData[3]){
                        m_nllValue = nData[3] ;
                        nLlIndex = i;
                    }else if(m_nllValue == ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
                        m_nllValue = nData[3] ;
                        nLlIndex = i;
                    }
                }
            }
            // The indices are looked up in the main frame's m_objData, so the rows here must line
            // up bar for bar with that data.
            m_nHighDate = m_objMainFrameClass.m_objData.elementAt(nHhIndex).m_nDateTime;
            m_nLowDate = m_objMainFrameClass.m_objData.elementAt(nLlIndex).m_nDateTime;
            // Example: 10 bars in the range, 2 of them with sentinel lows, gives the summed closes
            // divided by 8.
            m_navgValue = (float)(m_nAverageSum/(nEndIndex-nStartIndex-nAvgCount)) ;
        }catch(Exception e ){
            // missing data leaves the previous values in place
        }
    }
    
    public String getHHValueDate(){
        return timeInMills(m_nHighDate);
    }
    
    public float getHHValue(){
        
        return m_nhhValue ;
    }
    
    public String getLLValueDate(){
        return timeInMills(m_nLowDate);
    }
    
    public float getLLValue(){
        return m_nllValue ;
    }
    
    public float getAVGValue(){
        return m_navgValue ;
    }
    
    /**
     * Formats a digit-packed date-time for the high/low readouts. It returns an empty string for 0
     * or the sentinel, and the date alone unless the main frame is intraday.
     */
    protected String timeInMills(long currentTime){
        if(currentTime == 0 || currentTime == ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
            return "";
        }
        String toDate = "";
        String strDisplayDate = "";
        String strText = "";
        try{
            
            Calendar cal = Calendar.getInstance();
            cal.clear();
            String strTime = String.valueOf(currentTime).trim();
            // The digits are read as four for the year, then two each for month, day, hour and
            // minute, and the rest as seconds; the month is shifted down by one because Calendar
            // months count from 0.
            cal.set(Integer.parseInt(strTime.substring(0, 4)),Integer.parseInt(strTime.substring(4, 6))-1,Integer.parseInt(strTime.substring(6, 8)),Integer.parseInt(strTime.substring(8, 10)),Integer.parseInt(strTime.substring(10, 12)),Integer.parseInt(strTime.substring(12)));
            String STR_TIME_HOUR = "" + cal.get(Calendar.HOUR_OF_DAY);
            String STR_TIME_SECOND = "" + cal.get(Calendar.SECOND);
            String STR_TIME_MIN = "" + cal.get(Calendar.MINUTE);
            String strMonth[] = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
            // The date is the day, a space, the three-letter month and then the year with no space
            // before it; the time part pads each field to two digits.
            strDisplayDate =  cal.get(Calendar.DATE)  +" " +strMonth[cal.get(Calendar.MONTH)] + cal.get(Calendar.YEAR) ;
            toDate =  cal.get(Calendar.DATE)  +" " +strMonth[cal.get(Calendar.MONTH)] + cal.get(Calendar.YEAR);
            if(cal.get(Calendar.HOUR_OF_DAY) < 10){
                STR_TIME_HOUR = "0" + cal.get(Calendar.HOUR_OF_DAY);
            }
            if(cal.get(Calendar.MINUTE) < 10){
                STR_TIME_MIN  = "0" + cal.get(Calendar.MINUTE);
            }
            if(cal.get(Calendar.SECOND) < 10){
                STR_TIME_SECOND = "0" + cal.get(Calendar.SECOND);
            }
            strText =  STR_TIME_HOUR  + ":" + STR_TIME_MIN + ":" +STR_TIME_SECOND;
        }catch(Exception e){
            e.printStackTrace() ;
        }
        strDisplayDate = strDisplayDate+" " +strText ;
        // If parsing fails, both strings stay empty, so an intraday chart gets a single space and
        // a daily chart an empty string.
        if(m_objMainFrameClass.m_bIntraDay){
            return strDisplayDate;
        }else{
            return toDate;
        }
    }
    
    /**
     * Converts the compared security's last tick with the same base value and scale type used for
     * the plot, so the readout matches the drawn scale.
     */
    protected float getActualValue(){
        float nValue = m_objMainFrameClass.m_objHandler.getLastTick (getCompareSecurity ());
        return GeneralMethods.getActualValue (m_nBaseValue, nValue, m_objPlotter.m_nDataScaleType);
    }
    
    /**
     * Returns the legend label and the formatted close for the bar at index positions right of the
     * drawn start; out of range, both entries stay null.
     */
    public String[] getArray(int index){
        
        String[] strArray = new String[2];
        if(index>=0 && index+m_nNewStartIndex <=m_objCompareSecurityVector.size()-1){
            strArray[0]=getIndicatorClassName();
            strArray[1] = m_objPlotter.m_objNumberFormat.format ((m_objCompareSecurityVector.elementAt(index+m_nNewStartIndex))[0]);
        }
        
        
        return strArray;
    }
    
   
    
    /**
     * Serialises the overlay into a pipe-delimited string that loadTemplateObject reads back; the
     * instrument configuration goes in as a single field built with the "$$" separator.
     */
    public String saveConfigurationString(){

        String  strRenko  = "" ;
        String strPeriod =  String.valueOf (m_nCompareSecurityPeriod);
        String strStandardDeviation    = String.valueOf(m_nStandardDeviationValue) ;
        String strWidth =  String.valueOf (m_nLineWidth);
        String strDash0 =  String.valueOf (m_objDashPattern[0]);
        String strDash1 =  String.valueOf (m_objDashPattern[1]);
        String strUpTrendColor = GeneralMethods.getStringFromColor (m_objUpTrendColor);
        String strDownTrendColor = GeneralMethods.getStringFromColor (m_objDownTrendColor);
        String strCompareSecurity   = m_strCompareSecurity;
        // "|" is the field delimiter, so any "|" in the instrument ID is written as "*" and
        // loadTemplateObject turns it back, for example "A|B" becomes "A*B".
        String strMappedSecurityName =  m_strCompareSecurity.replace ("|", "*");
        Hashtable hsh = m_objMainFrameClass.getKeyAndExchangeHash() ;
        String strWebAddress = m_objMainFrameClass.m_objDataFetcher.getWebAddress() ;
        String strInstrumentConfig = m_objInstrumentConfiguration.savePerformanceChartConfiguration("$$", hsh,strWebAddress) ;
        // Field order: "#", the number 1, class name, period, deviation, width, two dash values,
        // up and down colours, chart type, security, decimals, symbol, instrument configuration,
        // multiplier, point size; the chart type is written as "-" plus the style, for example
        // "-4".
        String strPriceMuliplier =  String.valueOf (m_nPriceMultiplier);
        // the chart type is stored negated so loading can tell it from older templates
        return "#"+"|"+""+String.valueOf(1)+""+"|"+""+getClass().getName() +"|"+""+
                strPeriod+"|"+""+strStandardDeviation+"|"+""+
                strWidth+"|"+""+strDash0+"|"+""+
                strDash1+"|"+""+strUpTrendColor+"|"+""+
                strDownTrendColor+"|"+""+strRenko+"-"+m_nChartType+"|"+""+
                strMappedSecurityName+"|"+""+m_nDecimal+"|"+m_strSymbol+"|"+strInstrumentConfig+"|"+strPriceMuliplier+"|"+m_nPointChartSize;
    }
    
    
    /**
     * Rebuilds the overlay from a template string and registers its instrument with the main
     * frame. The tokens must come in the order saveConfigurationString writes them, starting at
     * its numeric field.
     */
    public void loadTemplateObject(String strTemplateString, TGraph mainClass) {
        m_objMainFrameClass = mainClass ;
        m_objChartGenerator = new ChartGenerator (m_objMainFrameClass) ;
        StringTokenizer strToken = new StringTokenizer(strTemplateString, "|");
        // The first token must parse as an integer, and the second, the class name, is skipped.
        Integer.parseInt(strToken.nextToken());
        strToken.nextToken();
        m_nCompareSecurityPeriod=Integer.parseInt(strToken.nextToken());
        m_nStandardDeviationValue=Float.parseFloat(strToken.nextToken());
        m_nLineWidth = Float.parseFloat(strToken.nextToken());
        m_objDashPattern = new float[2] ;
        m_objDashPattern[0] = Float.parseFloat(strToken.nextToken());
        m_objDashPattern[1] = Float.parseFloat(strToken.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        String strUpTrend = strToken.nextToken();
        String strDownTrend = strToken.nextToken();
        // A negative style is taken as its absolute value, and a non-negative one as a combo index
        // plus one: "-4" and "3" both load as style 4.
        int nChartType = Integer.valueOf(strToken.nextToken()) ;
        if(nChartType   < 0){
           m_nChartType = Math.abs(nChartType)   ;
        }else{
           m_nChartType = nChartType + 1 ;
        }
        m_strCompareSecurity              =  (strToken.nextToken()).replace ("*", "|");
        m_nDecimal=Integer.valueOf (strToken.nextToken()) ;
        m_objCompareNumberFormat = new DecimalFormat (m_objMainFrameClass.getDecimalFormat (m_nDecimal)) ;
        m_strSymbol  = strToken.nextToken() ;
        m_strSymbol = GeneralMethods.getUpdatedSymbol (m_strSymbol);
        
        if(m_objInstrumentConfiguration == null){
            m_objInstrumentConfiguration  = new InstrumentConfiguration ();
        }
        // The instrument configuration, the multiplier and the point size are optional trailing
        // fields, so shorter strings still load, keeping an existing configuration's data or
        // filling a new one from the security, symbol and decimals.
        if(strToken.hasMoreTokens()){
            String strInstrumentTemplate = strToken.nextToken() ;
            m_objInstrumentConfiguration.loadPerformanceChartTemplateObbject (strInstrumentTemplate,"$$");
        }else{
            m_objInstrumentConfiguration.m_strInstrumentID =  m_strCompareSecurity;
            m_objInstrumentConfiguration.m_strSymbol =m_strSymbol ;
            m_objInstrumentConfiguration.m_nDecimals = m_nDecimal ;
        }
        // The trading window and holiday list always come from the main frame's base instrument,
        // whatever the template held.
        m_objInstrumentConfiguration.m_strFromTime = m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strFromTime ;
        m_objInstrumentConfiguration.m_strToTime        = m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strToTime;
        m_objInstrumentConfiguration.m_strHolidayString = m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strHolidayString ;
        if(strToken.hasMoreTokens()){
            m_objInstrumentConfiguration.m_nPriceMultiplier = m_nPriceMultiplier = Float.valueOf (strToken.nextToken ());
        }
        if(strToken.hasMoreTokens()){
            m_nPointChartSize  = Integer.parseInt(strToken.nextToken()) ;
        }
        m_strFormula = m_objInstrumentConfiguration.m_strFormula;
        m_strPerfSearchKey = m_objInstrumentConfiguration.m_strPerfSearchKey ;
        m_strFullSymbol = m_objInstrumentConfiguration.m_strFullSymbol ;
        // Custom-index charts only hand the instrument to the main frame. Performance charts add
        // it to the ID and symbol stores. Other charts also subscribe it with the data fetcher and
        // handler before adding it to the stores.
        if(m_objMainFrameClass.m_nChartType != ChartConstants.CUSTOMINDEXCHARTTYPE){
            if(m_objMainFrameClass.m_nChartType ==ChartConstants.PERFORMANCECHARTTYPE){
                m_objMainFrameClass.m_objInstrumentIDStore.add (m_strCompareSecurity);
                m_objMainFrameClass.getKeyAndSymbolStoreHash ().put (m_strCompareSecurity, m_strSymbol);
                m_objMainFrameClass.getSymbolAndKeyStoreHash ().put (m_strSymbol, m_strCompareSecurity);
                m_objMainFrameClass.getSymbolNameStore ().add (m_strSymbol);
            }else{
                // Buffer capacity, delay and by default the web address come from the fetcher
                // settings of the main instrument; for product ID 4096 the instrument's own web
                // address is used.
                CInstrumentDataFetcherConfig obj = (CInstrumentDataFetcherConfig)m_objMainFrameClass.m_objDataFetcher.getInstrumentConfigurationHash().get(m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strInstrumentID) ;
                String strWebAddress = obj.m_strWebAddress ;
                if(m_objMainFrameClass.m_nProductID == 4096){
                    strWebAddress = m_objInstrumentConfiguration.m_strWebAddress;
                }
                m_objMainFrameClass.m_objDataFetcher.addInstrument (m_objInstrumentConfiguration,obj.m_nBufferCapacity,strWebAddress,obj.m_nDelay,m_objMainFrameClass);
                m_objMainFrameClass.m_objHandler .addInstrument (m_objInstrumentConfiguration,m_objMainFrameClass.m_objDataFetcher);
                m_objMainFrameClass.m_objInstrumentIDStore.add (m_strCompareSecurity);
                m_objMainFrameClass.getKeyAndSymbolStoreHash ().put (m_strCompareSecurity, m_strSymbol);
                m_objMainFrameClass.getSymbolAndKeyStoreHash ().put (m_strSymbol, m_strCompareSecurity);
                m_objMainFrameClass.getSymbolNameStore ().add (m_strSymbol);
            }
        }else {
            m_objMainFrameClass.setSymbolAndInstrumentIDForCustomChart (m_objInstrumentConfiguration.m_strInstrumentID,m_objInstrumentConfiguration.m_strSymbol);
            m_objMainFrameClass.setBasicInstrumentConfigurationCustomChart ();
        }
        // Colours are parsed last, from the tokens kept earlier, and the range is reset until the
        // next computeCoordinates.
        m_objUpTrendColor              =  GeneralMethods.getColorFromString (strUpTrend);
        m_objDownTrendColor            =  GeneralMethods.getColorFromString(strDownTrend);
        m_nLTPMax                      = 0F;
        m_nLTPMin                      = 0F;
    }
    
    /**
     * Must be called before computeCoordinates, draw, getArray and the setters that call
     * m_objPlotter.start, since all of them use the plotter.
     */
    public void  setGeneralConfigPanel(Plotter  panel ){
        m_objPlotter = panel ;
    }
    
    /**
     * Stores the caller's dash array itself, so later changes to that array show through
     * getDashPattern and the saved string.
     */
    public void setWidthAndStyle(float nWidth,float[] dash){
        m_nLineWidth = nWidth ;
        m_objDashPattern = dash;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_objPlotter.start ();
    }
    
    public float getWidth(){
        return m_nLineWidth ;
    }
    
    public float[] getDashPattern(){
        return m_objDashPattern;
    }
    /**
     * Only the first parameter, the price multiplier, is handled; it is written into the
     * configuration and the main frame's chart data is rebuilt, and every other count is ignored.
     */
    public  void setPeriod( float[] param,int count){
        if(count == 0){
            m_objInstrumentConfiguration.m_nPriceMultiplier = m_nPriceMultiplier = param[0] ;
            m_objMainFrameClass.m_bXTickFlag = true ;
            m_objMainFrameClass.setChartData (m_objMainFrameClass.m_objChartTypes);
        }
    }
    /**
     * Index 0 is the up colour and index 1 the down colour, matching the order of
     * getIndicatorsColor.
     */
    public void setColor(Color color[],int count){
        m_objUpTrendColor =color[0];
        m_objDownTrendColor = color[1];
        m_objPlotter.start () ;
    }
    /**
     * id 0 sets the style from a combo index: 8 maps to HISTOGRAM_LINE_CHART and any other index
     * to index plus one, after which the config frame and the plotter range are rebuilt. id 1
     * recomputes the plotter range. id 9 sets the point size to 2*nType+2, so choice 1 gives 4.
     */
    public void setMethodType(int nType,int id ){
        if (id == 0){
            if (nType == 8){
                m_nChartType = ChartConstants.HISTOGRAM_LINE_CHART;
            }else {
                m_nChartType = nType+ 1;
            }
            GeneralMethods.setConfigFrame (m_objMainFrameClass,getIndicatorClassName (),getIndicatorClassName (),m_objPlotter ,this) ;
            m_objPlotter.setNewPlotterMinMax ();
            m_objPlotter.start () ;
        }else if(id ==1){
            m_objPlotter.setIndicatorMaxMin (this) ;
            m_objPlotter.start () ;
        }else if (id == 9){
            m_nPointChartSize  = nType+nType+2 ;
            m_objPlotter.start () ;
        }
    }
    
    /**
     * Label used in getArray and as the config frame title: the performance symbol on a
     * performance chart whose exchange is "TICKER", and the plain symbol otherwise.
     */
    public String getIndicatorClassName(){
        if (m_objInstrumentConfiguration.m_strExChange != null ){
            if(m_objMainFrameClass.m_nChartType ==ChartConstants.PERFORMANCECHARTTYPE && m_objInstrumentConfiguration.m_strExChange.equalsIgnoreCase ("TICKER")){
                return  m_objInstrumentConfiguration.m_strPerfSymbol;
            }else {
                return m_strSymbol;
            }
        }else {
            return m_strSymbol;
        }
    }
    
    public void setIndicatorName(String strIndicatorName){
        m_strIndicatorName = strIndicatorName ;
    }
    /**
     * Builds the config panel description: style controls, a style list of nine names and the
     * price multiplier. HISTOGRAM_LINE_CHART is reported as 9 so that nChartType-1 selects index
     * 8, "Histogram Line", the reverse of setMethodType.
     */
    public String getComponentsList(){
        int nChartType = m_nChartType ;
        if (m_nChartType == ChartConstants.HISTOGRAM_LINE_CHART ){
            nChartType = 9 ;
        }
        // Reloads the set-default flag from the properties, so getCheckFlag matches what is
        // stored.
        m_bDefaultValues  = Boolean.valueOf (TGraph.m_objProperties.getProperty("CompareSecurity_SetDefault",String.valueOf(false)));
        
       return GeneralMethods.styleWidthHideAndShow (m_objMainFrameClass,m_nChartType,m_nLineWidth,m_objDashPattern,m_nPointChartSize)+ "#"+"|"+"5001"+"|"+""+ m_objMainFrameClass.getStringToCorrespondingKey ("ChartType")+"#"+"|"+""+5004 + "|"+"0"+"|"+"0"+"|"+("Line")+"~"+("Histogram")+"~"+("Bar")+"~" +("CandleStick")+"~"+("Mountain")+"~"+("Point")+"~"+("Invisible")+"~"+("Sm.CandleStick")+"~"+("Histogram Line")+"|"+String.valueOf (nChartType-1)+"#"+"|"+"5001"+"|"+m_objMainFrameClass.getStringToCorrespondingKey ("PriceMultiplier")+"#"+"|"+""+5005+"|"+""+Float.valueOf (m_nPriceMultiplier) ;
        }
    /**
     * Removes the security from the main frame and this overlay from the plotter, then recomputes
     * the plotter range without it and redraws.
     */
    public void deleteIndicator(){
        m_objMainFrameClass.deleteCompareSecurity (m_strCompareSecurity, m_objMainFrameClass.m_strCustomIndicationNoMessage);
        m_objPlotter.m_objIndicatorConfigListVector.remove (this) ;
        m_objPlotter.setNewPlotterMinMax () ;
        m_objPlotter.start () ;
    }
    
    
    
    /**
     * The same array is refilled and returned on every call, so callers share it.
     */
    public Color[] getIndicatorsColor (){
        m_objColor[0] =     m_objUpTrendColor   ;
        m_objColor[1] =     m_objDownTrendColor   ;
        return m_objColor ;
    }
    
    /**
     * Takes the plotter's store itself, not a copy, so rows added there appear here and
     * clearAllVector empties that store.
     */
    public void computeLastTick(Vector<Tick> objTickStore,  Vector objPlotterDataStore){
        m_objCompareSecurityVector = objPlotterDataStore ;
    }
    
    /**
     * Keeps one row per entry of the performance map, reading the hashtable of the latest key. If
     * that entry has this security, a row of [LTP, open, high, low, volume] is appended, replacing
     * the last row when the counts already match (map 10, rows 10: replace; rows 9: append).
     * Otherwise a sentinel row is appended only while the counts differ.
     */
    public void computeLastTick(Vector<Tick> objTickStore){
        Hashtable hsh  = m_objMainFrameClass.m_objPerfSortedMap.get (  m_objMainFrameClass.m_objPerfSortedMap.lastKey ());
        if (hsh.containsKey (m_strCompareSecurity) ){
            if ( m_objMainFrameClass.m_objPerfSortedMap.size () == m_objCompareSecurityVector.size ())
            {
                m_objCompareSecurityVector.remove (m_objCompareSecurityVector.size ()-1) ;
            }
            Tick obj=(	Tick )hsh.get (m_strCompareSecurity) ;
            m_objCompareSecurityVector.add (new float[]{obj.m_nLTP,obj.m_nOpen ,obj.m_nHigh,obj.m_nLow,obj.m_nVolume}) ;
        }
        else {
            if ( m_objMainFrameClass.m_objPerfSortedMap.size () != m_objCompareSecurityVector.size ())
            {
                float nValue  = ChartConstants.INFOFEED_DEFAULT_Y_VALUE ;
                m_objCompareSecurityVector.add (new float[]{nValue,nValue,nValue,nValue,nValue}) ;
            }
        }
    }
    
    public void setStudiesUsed(Plotter objPlotter,GeneralConfigFrameInterface Interface){
        
    }
    
    public Vector getIndicatorVector (){
        return  m_objCompareSecurityVector;
    }
    
    public void setIndicatorMaxMinValue(float nMin,float nMax){
        m_nCompareSecurityMax = nMax ;
        m_nCompareSecurityMin = nMin;
    }
    
    public float getIndicatorMax(){
        return m_nCompareSecurityMax ;
    }
    
    public float getIndicatorMin(){
        return m_nCompareSecurityMin ;
    }
    
    /**
     * Display names for the operands offered to formulas, in the same order as
     * getOperandDataIndexsList.
     */
    public String[] getOperandNamesList(){
        return new String[] { "Open", "High", "Low", "Close", "UC" }  ;
    }
    
    /**
     * Row indices for those names: Open reads 1, High 2, Low 3, Close 0, and UC maps to 4, which
     * getValue treats as the change in close.
     */
    public int[] getOperandDataIndexsList(){
        return new int [] {1,2,3,0,4} ;
    }
    
    /**
     * Returns row slot nDataType for bar nIndex, or the sentinel when the index is outside the
     * rows. For type 4 it returns this close minus the previous close (for example 101.5 after 100
     * gives 1.5), and 0 at index 0.
     */
    public float getValue(int nIndex, int nDataType){
        float nResult = 0;
        if(nIndex>=0 && nIndex <= m_objCompareSecurityVector.size()-1 && nDataType!=4){
            nResult = (m_objCompareSecurityVector.elementAt(nIndex))[nDataType];
        }else if(nIndex>=0 && nIndex <= m_objCompareSecurityVector.size()-1 && nDataType==4){
            float nVolCurrent =0F;
                float nVolPrev = 0F;
                if(nIndex > 0){
                    nVolCurrent = (m_objCompareSecurityVector.elementAt(nIndex))[0];
                    nVolPrev = (m_objCompareSecurityVector.elementAt(nIndex-1))[0];
                    nResult = nVolCurrent - nVolPrev;
                }
        }else{
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
        return nResult;
    }
    
    /**
     * toString stores its own result in m_strIndicatorName before the comparison reads that field,
     * so the names match and 0 is returned; the other branch would parse the trailing characters
     * after the base name as a number.
     */
    public int getCount(){
        int nCount = 0;
        if(toString().equalsIgnoreCase(m_strIndicatorName)){
            return nCount;
        }else {
            String str = m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length());
            return Integer.valueOf(str);
        }
    }
    /**
     * The same name as toString but without the Bid/Ask suffix and without storing it.
     */
    public String  getIndicatorName(){
         if (m_objInstrumentConfiguration.m_strExChange != null ){
            if(m_objInstrumentConfiguration.m_strExChange.equalsIgnoreCase ("TICKER") && m_objMainFrameClass.m_nChartType ==ChartConstants.PERFORMANCECHARTTYPE){
                return "CompareSecurity ("+m_objInstrumentConfiguration.m_strPerfSymbol+" )";
            }else {
                return "CompareSecurity ("+m_strSymbol+" )";
            }
        }else {
            return "CompareSecurity ("+m_strSymbol+" )";
        }
    }
    
    /**
     * Same as getValue(int, int), but nIndex is taken relative to nStartIndex and must be below
     * nVisibleCount.
     */
    public float getValue(int nIndex, int nDataType, int nStartIndex,int nVisibleCount) {
        float nResult = 0;
        // Example: nStartIndex 50 and nIndex 3 read row 53, as long as 3 is below nVisibleCount
        // and row 53 exists; a type-4 change at nIndex 0 returns 0 even when row 49 exists.
        if (nIndex >= 0 && nDataType != 4  && nIndex < nVisibleCount && (nStartIndex+ nIndex ) < m_objCompareSecurityVector.size()) {
            nResult = (m_objCompareSecurityVector.elementAt( nStartIndex+ nIndex))[nDataType];
        }else if(nIndex>=0 && nDataType ==4 && nIndex < nVisibleCount&& (nStartIndex+ nIndex ) < m_objCompareSecurityVector.size()){
             float nVolCurrent =0F;
                float nVolPrev = 0F;
                if(nIndex > 0){
                    nVolCurrent = (m_objCompareSecurityVector.elementAt( nStartIndex+nIndex))[0];
                    nVolPrev = (m_objCompareSecurityVector.elementAt( nStartIndex+nIndex-1))[0];
                    nResult = nVolCurrent - nVolPrev;
                }
        }  else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
        return nResult;
    }
    
    public void createSupportIndicators(GeneralizeConfigFrame objFrame){
        
    }
    
    public GeneralConfigFrameInterface getMainIndicator(){
        return this ;
    }
     /**
      * Clears the list in place, so a store shared through computeLastTick is emptied for its
      * other users too.
      */
     public void clearAllVector(){
        m_objCompareSecurityVector.clear ();
}
    /**
     * Takes the open time as HHMMSS digits, for example "93005" as 9 h, 30 min, 5 s. It rejects
     * hours above 23 or minutes and seconds above 59 with a dialog, and shows a different dialog
     * when the text is not numeric or a later step throws.
     */
    public   void setTimings(String str) {
        try {
            int nTime = Integer.valueOf (str);
            int nSec = nTime % 100 ;
            int nMin = (nTime/100) % 100 ;
            int nHr = (nTime/10000) % 100 ;
            
            if ((0 <= nHr && nHr <= 23) && (0 <= nMin && nMin <= 59) && (0 <= nSec && nSec <=59)){
            }else {
                JOptionPane.showMessageDialog (m_objMainFrameClass,"Enter Time in HH:MM:SS");
                return ;
            }
            String strSec = "";
            if (String.valueOf (nSec).length() == 2 ){
                strSec = String.valueOf (nSec);
            }else {
                strSec = "0"+ String.valueOf (nSec);
            }
            String strMin = "";
            if (String.valueOf (nMin).length() == 2 ){
                strMin = String.valueOf (nMin);
            }else {
                strMin = "0"+ String.valueOf (nMin);
            }
            String strHr = "";
            if (String.valueOf (nHr).length() == 2 ){
                strHr = String.valueOf (nHr);
            }else {
                strHr = "0"+ String.valueOf (nHr);
            }
            
            // The padded string goes back through Integer.valueOf, which drops any leading zero,
            // so "093005" is stored as 93005. The main frame is then given the new time and its
            // ticks and chart data are rebuilt.
            m_objInstrumentConfiguration.m_nScripOpenTime = Integer.valueOf (strHr+strMin+strSec);
            m_objMainFrameClass.setTiming (m_objInstrumentConfiguration.m_strInstrumentID ,Integer.valueOf(strHr+strMin+strSec));
            m_objMainFrameClass.setXTicksValue (true) ;
            m_objMainFrameClass.setChartData (m_objMainFrameClass.m_objChartTypes);
        }catch (Exception e){
            JOptionPane.showMessageDialog (m_objMainFrameClass,"Enter Numerical Value In HH:MM:SS");
        }
    }
    
    /**
     * The reverse of setTimings: the stored open time is split into hours, minutes and seconds and
     * each is padded to two digits, so 93005 gives "093005".
     */
    public  String setDefaultValue(){
        int m = m_objInstrumentConfiguration.m_nScripOpenTime;
            int nSec = m % 100;
            String strSec = "";
            if (String.valueOf(nSec).length() == 2) {
                strSec = String.valueOf(nSec);
            } else {
                strSec = "0" + String.valueOf(nSec);
            }
            
            int nMin = (m / 100) % 100;
            String strMin = "";
            if (String.valueOf(nMin).length() == 2) {
                strMin = String.valueOf(nMin);
            } else {
                strMin = "0" + String.valueOf(nMin);
            }
            int nHr = (m / 10000) % 100;
            String strHr = "";
            if (String.valueOf(nHr).length() == 2) {
                strHr = String.valueOf(nHr);
            } else {
                strHr = "0" + String.valueOf(nHr);
            }
            return strHr+strMin+strSec;
    }
     public float[] getPeriodArray(){
        return null ;
    }
    
    /**
     * Only id 100 acts: it stores the flag and writes or removes the current style under the same
     * names the constructor reads after the "CompareSecurity_" prefix, so new overlays start from
     * these values.
     */
    public  void  setCheckFlag(boolean strflag,int id){
         if (id ==100){
            m_bDefaultValues = strflag ;
            String[] strColorName = new String[]{"Uptrend Color", "Downtrend Color","Width","Dash0","Dash1","Chart Type","SetDefault","Point Size"};
            Object[] objColorObject = new Object[]{m_objUpTrendColor, m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nChartType,m_bDefaultValues,m_nPointChartSize};
            GeneralMethods.writeAndremovProperties (m_objMainFrameClass,strColorName,objColorObject,"CompareSecurity") ;
        }
    }
    
    public boolean  getCheckFlag(int id){
        return m_bDefaultValues ;
    }
    
    public void setChartTemplateType(int nTemplateType) {
    }

    public int getChartTemplateType() {
        return 0;
    }

    public void setPreviousChartTemplateType(int nChartType) {
    }

    public int getPreviousChartTemplateType() {
        return 0;
    }

    /**
     * Returns null; this overlay's range comes from the Graphics overload of computeCoordinates
     * instead.
     */
    public Vector computeCoordinates(Vector<Tick> objTickStore, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        return null;
    }


    public void createHorizontalLine() {
    }


    public float getNearestLocation(int nIndex, float nValue) {
        return 0f;
    }

    /**
     * Returns 0 whatever the drawing style held in m_nChartType.
     */
    public int getChartType() {
        return 0;
    }

    public int getYAxisData() {
        return 0;
    }

    public Vector getNewPlotterIndicatorVector() {
        return null;
    }

    public float getValueForPivotpointIntraDay(int nCurrentIndex, int nDataType) {
        return 0f;
    }

    public String getIndicatorString() {
        return "";
    }

    public void showPopMenu(MouseEvent e, Plotter objPlotter) {
    }

    public String valueAt(int nOffset, int nStartIndex, int nBarCount) {
        return "";
    }
}
