/*
 * Computes the balance of power for each price bar as (close − open) / (high − low), using 0 when
 * the bar's range or body is zero, and draws it either in its own plotter (mode 1) or overlaid on
 * an existing plotter (mode 0). Results are cached in m_objDataValue as one single-element float[]
 * per bar. computeCoordinates rebuilds the cache when m_bSaveVector is set or the cache is empty,
 * and computeLastTick replaces or appends only the newest bar. Settings come from the main frame's
 * properties under a key prefix that depends on the mode. They are written to and read back from
 * pipe-delimited template strings, and a plotter must be attached through showPopMenu or
 * setGeneralConfigPanel before drawing, configuring or saving.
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
 * The mode flag m_nStudyORIndicator drives most branches: 1 gives this object its own plotter and
 * popup menu, and 0 overlays it on another plotter's indicator list with its own value range.
 */
class Balanceofpower implements Indicator, ActionListener, GeneralConfigFrameInterface, StudyOrIndicator{    
    
    /**
     * Passed to the chart generator as its up and down colors. In overlay highlight-off drawing
     * both are replaced by the delete-highlight color.
     */
    private Color m_objUpTrendColor,m_objDownTrendColor;
    /**
     * Width and dash pattern are the inputs for m_objLineStyle, so every place that changes either
     * one builds a new stroke.
     */
    private float m_nLineWidth;
    private BasicStroke m_objLineStyle ;
    private float[] m_objDashPattern ;    
    /**
     * Set by showPopMenu and setGeneralConfigPanel. draw, saveConfigurationString, setColor,
     * setPeriod and most configuration calls dereference it without a check.
     */
    private Plotter m_objPlotter;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private TGraph m_objMainFrameClass;
    /**
     * One float[]{value} per input bar, with the same index as the bar it came from.
     */
    private Vector m_objDataValue = new Vector(0);
    private ChartGenerator m_objChartGenerator;
    /**
     * Starts true so the first computeCoordinates call builds the cache. A rebuild clears it, and
     * setPeriod or setMethodType set it again in overlay mode to force a recompute.
     */
    private boolean m_bSaveVector = true;
    /**
     * Only slots 0 and 1 are filled, by getIndicatorsColor.
     */
    private Color m_objColor[] = new Color[5];
    private int m_nChartTemplateType, m_nYAxisData;
    private boolean m_bDefaultValues;
    private int m_nPointChartSize;
    /**
     * 1 means a standalone plotter and 0 means an overlay. The field starts at 1, but both
     * constructors overwrite it.
     */
    int m_nStudyORIndicator=1;
    /**
     * The chart type to restore when the current type is 7. See loadTemplateObject and
     * getPreviousChartTemplateType.
     */
    public int m_nPrevChartTemplateType;
    /**
     * Price range supplied by the plotter and used as the y range when an overlay is drawn with
     * highlighting on.
     */
    private float m_nLTPMin ,m_nLTPMax;
    /**
     * The indicator's own value range, stored only in overlay mode through setIndicatorMaxMinValue
     * and passed to every overlay draw.
     */
    private float m_nBalanceofpowerMax,m_nBalanceofpowerMin;
    /**
     * Read by getCount, which parses the numeric suffix after the toString() prefix.
     */
    private String m_strIndicatorName ="";
    private int m_nBalnceofpowerType;
    
    /**
     * Leaves every other field at its default, including the chart generator, colors and stroke.
     * loadTemplateObject must run before this instance is drawn; its overlay branch creates the
     * generator.
     */
    public Balanceofpower() {
        m_nStudyORIndicator  = 0;
    }
    
    public Balanceofpower(final TGraph p_objMainFrameClass, final Integer p_nIndicator) {        
        m_objMainFrameClass = p_objMainFrameClass;        
        // Must be set before any toString() call below, because the property key prefix is
        // "Balanceofpower" in mode 1 and "Balanceofpower[I]" otherwise. For example, the width key
        // becomes "Balanceofpower_Width" or "Balanceofpower[I]_Width".
        m_nStudyORIndicator = p_nIndicator;
        // Loads the properties first so the getProperty calls below see the saved values and not
        // only the defaults.
        m_objMainFrameClass.loadProperties();
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        
        m_objUpTrendColor   = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, toString() + "_"+"Uptrend Color",  String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, toString() + "_"+"Downtrend Color",String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
        
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_"+"Dash0",String.valueOf(1.0f))).floatValue();
        m_objDashPattern[1] =Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_"+"Dash1",String.valueOf(1.0f))).floatValue();
        m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_"+"Width",String.valueOf(.7f))).floatValue();
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.JOIN_BEVEL, BasicStroke.CAP_BUTT, 10.0f, m_objDashPattern, 0.0f);
        m_nBalnceofpowerType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_"+"Indicator Type",String.valueOf(1))).intValue();
        m_nChartTemplateType=Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_"+"Chart Type",String.valueOf(1))).intValue();
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_"+"SetDefault", String.valueOf(false))).booleanValue();
        // Reads the same "Chart Type" key as the line above, so the current and previous chart
        // types start out equal.
        m_nPrevChartTemplateType=Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_"+"Chart Type",String.valueOf(1))).intValue();
        m_nPointChartSize       = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_"+"Point Size", String.valueOf(0))).intValue();
        
        // Only a standalone plotter gets its menu here. Overlay instances never build one in the
        // constructor.
        if(m_nStudyORIndicator == 1){            
            createPopUpMenu();        
        }
        
        m_nYAxisData = 1;
        
    }
    
    
    public void setChartTemplateType(int newChartType) {
        
        m_nChartTemplateType = newChartType;
        
    }
    
    
    /**
     * Builds a fresh menu on each call. An AWT popup is used when m_bCheckIfWebForSwingComponents
     * is false and a Swing popup otherwise, and showPopMenu uses whichever one is non-null.
     */
    private void createPopUpMenu() {
        if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents){
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("Balance of power","Add Studies/Indicators","DeleteAllIndicators" ,"DeleteAllTools",null,null, "HideShowOnOff" ,this,m_objMainFrameClass);
        }else{
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("Balance of power","Add Studies/Indicators","DeleteAllIndicators" ,"DeleteAllTools",null,null, "HideShowOnOff" ,this,m_objMainFrameClass);
        }
    }
    
    public synchronized void setLTPMin(float minLTP) {
        m_nLTPMin = minLTP;
    }
    
    public synchronized void setLTPMax(float maxLTP) {
        m_nLTPMax = maxLTP;
    }
    
    public void setComputeFlag(boolean flag){
    }
    
    public synchronized int getType() {
        return m_nBalnceofpowerType;
    }
    
    /**
     * Builds the stroke from the current width and dash pattern, then marks the given plotter for
     * repaint before repainting it.
     */
    public void setIndicatorStroke(Plotter plotter){
        m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.JOIN_BEVEL, BasicStroke.CAP_BUTT, 10.0f, m_objDashPattern, 0.0f);
        plotter.setCheckRepaint(1);
        plotter.repaint();
    }
    
    /**
     * The returned name is used as the properties key prefix, as the label key in valueAt, as the
     * operand name, and as the prefix that getCount strips.
     */
    public synchronized String toString() {
        if(m_nStudyORIndicator == 1){
            return "Balanceofpower";
        }else{
            return "Balanceofpower[I]";
        }
    
    }
    
    
    
    /**
     * When the cache is empty, first builds it in full through the float[] overload of
     * computeCoordinates. If the cache then holds as many entries as the input, its last value is
     * dropped and recomputed; otherwise one value is appended. Example: 10 bars with 10 cached
     * values removes entry 9 and re-adds it, while 11 bars with 10 values appends entry 10.
     */
    public void computeLastTick(java.util.Vector ticks,java.util.Vector dailyIndicatorData){
        
        if(0 >= dailyIndicatorData.size()){
            return;
        }
        if(m_objDataValue.isEmpty() || m_objDataValue==null){
            computeCoordinates(null, dailyIndicatorData,0,0,0, dailyIndicatorData.size(), getPeriod(),0,0,getType(), null);
        }
        if (dailyIndicatorData.size() == m_objDataValue.size()){
            m_objDataValue.remove(m_objDataValue.size() - 1);
        }
        
        int i = dailyIndicatorData.size()-1;
        float nBalanceofpower = 0;
        Object objDate = null;
        // each entry holds LTP, open, high and low in that order
        float[] fData = (float[])dailyIndicatorData.elementAt(i);
        float nLTP    = fData[0];
        float nOpen   = fData[1];
        float nHigh   = fData[2];
        float nLow    = fData[3];
        
        // Example: LTP 105, open 100, high 110, low 95 gives 5 / 15 ≈ 0.333. A zero high-low range
        // yields 0 and so avoids a float division by zero, which would give NaN or infinity.
        if((nHigh-nLow) != 0.0 && (nLTP-nOpen) != 0.0){
            nBalanceofpower  = (nLTP - nOpen)/(nHigh-nLow);
        }else{
            nBalanceofpower  = 0;
        }
        
        m_objDataValue.add(new float[]{ nBalanceofpower});
        
        
    }
    
    
    
    /**
     * Same replace-or-append rule as the other overload, but it reads the newest Tick and never
     * rebuilds the whole cache. With no ticks, nothing is appended.
     */
    public void computeLastTick(java.util.Vector ticks){
        int i = ticks.size() - 1;
        if(ticks.size() == m_objDataValue.size()){
            m_objDataValue.remove(m_objDataValue.size() - 1);
        }
        float nBalanceofpower = 0;
        if(ticks.size()>0){
            Tick objData = (Tick)ticks.elementAt(i);
            
            float nLTP = objData.m_nLTP, nOpen = objData.m_nOpen, nHigh = objData.m_nHigh, nLow = objData.m_nLow;
            
            if((nHigh-nLow) != 0.0 && (nLTP-nOpen) != 0.0){
               nBalanceofpower  = (nLTP - nOpen)/(nHigh-nLow);
            }else{
               nBalanceofpower  = 0;
            }
            
            m_objDataValue.add(new float[]{ nBalanceofpower});
            
        }
    }
    
    /**
     * The result depends only on ticks. The size and index arguments do not affect it. When no
     * rebuild is needed, the existing cache is returned unchanged, so edits to the bars after the
     * first build are not seen until the flag is set or the cache is emptied.
     */
    public synchronized Vector computeCoordinates(java.util.Vector ticks ,int nWidth,int nHeight,int nStartIndex,int nEndIndex,int nPeriod, float px, float py){
        if(m_objDataValue.isEmpty() || m_objDataValue==null || m_bSaveVector){
            m_objDataValue.clear();
            m_objDataValue = null;
            // Initial capacity is 1.2× the bar count and it grows in steps of 0.2×. For example,
            // 100 ticks gives capacity 120 that grows by 20. With 0 ticks the increment rounds to
            // 0, and Vector then doubles its capacity instead.
            m_objDataValue = new Vector(Math.round(ticks.size()*1.2f),Math.round(ticks.size()*0.2f));
            float nBalanceofpower = 0f;
            for(int i=0;i<ticks.size();i++){
                
              Tick objData = (Tick)ticks.elementAt(i);
              float nLTP = objData.m_nLTP, nOpen = objData.m_nOpen, nHigh = objData.m_nHigh, nLow = objData.m_nLow;
              // balance of power: (close - open) / (high - low)
              if((nHigh-nLow)!=0d && (nLTP-nOpen)!=0d){
                    nBalanceofpower  = (nLTP - nOpen)/(nHigh-nLow);
               }else{
                    nBalanceofpower  = 0;
               }
              m_objDataValue.add(new float[]{ nBalanceofpower});
                
            }
            
            // Clearing the flag makes later calls reuse this cache until setPeriod or
            // setMethodType sets it again.
            m_bSaveVector= false;
            
        }
        
        
        return m_objDataValue;
    }
    
    
    
    /**
     * In standalone mode the passed ticks are drawn against the plotter's global range with the
     * trend colors. In overlay mode the cached values are drawn: with nHighlightFlag 0 they use
     * the plotter's global range and the delete-highlight color for both trends, and otherwise
     * they use the LTP range and the trend colors. Both overlay calls also pass the indicator's
     * own max/min.
     */
    public void draw(Graphics g1 ,Vector ticks,int nWidth,int nHeight,int nStartIndex,int nEndIndex,int nPeriod, float px, float py, int nHighlightFlag){
        
        if(m_nStudyORIndicator == 1){
            m_objChartGenerator.generateChart(g1,ticks,nWidth,nHeight,nStartIndex,nEndIndex, px, py,m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0,m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objUpTrendColor, m_objDownTrendColor,false,m_objLineStyle, m_nPointChartSize);
        }else{
            if(nHighlightFlag == 0){
                m_objChartGenerator.generateChart(g1,m_objDataValue,nWidth,nHeight,nStartIndex,nEndIndex, px, py,  m_objPlotter.m_nGlobalMax,  m_objPlotter.m_nGlobalMin, 0,m_nChartTemplateType,m_nYAxisData, m_objPlotter,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,false,m_objLineStyle,true, m_nBalanceofpowerMax, m_nBalanceofpowerMin,1,m_nPointChartSize);
            }else{
                m_objChartGenerator.generateChart(g1,m_objDataValue,nWidth,nHeight,nStartIndex,nEndIndex, px, py,  m_nLTPMax, m_nLTPMin, 0,m_nChartTemplateType,m_nYAxisData, m_objPlotter,m_objUpTrendColor, m_objDownTrendColor,false,m_objLineStyle,true, m_nBalanceofpowerMax, m_nBalanceofpowerMin,1,m_nPointChartSize);
            }
        }
    }
    
    /**
     * The AWT menu is added to the plotter only when it has no parent yet, and then shown at the
     * mouse position. The plotter is stored after showing so that later actionPerformed and
     * configuration calls act on it.
     */
    public void  showPopMenu(MouseEvent e, Plotter plotter){
        createPopUpMenu();
        if(m_objPopupMenu!=null){
            if(null==m_objPopupMenu.getParent()){
                plotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(plotter, e.getX(), e.getY());
        }else{
            m_objJPopupMenu.show(plotter, e.getX(), e.getY());
        }
        m_objPlotter = plotter;
    }
    
    /**
     * The "Balance of power" command also opens the configuration frame. Every command, that one
     * included, is then handed to setPopUpAction.
     */
    public void actionPerformed(ActionEvent ae){
        if(ae.getActionCommand().equals("Balance of power")){
            GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);
        }
        GeneralMethods.setPopUpAction("Balance of power",m_objMainFrameClass, m_objPlotter, this, ae);
    }
 
    /**
     * Always 0. computeLastTick passes this through to the full computation.
     */
    public synchronized int getPeriod(){
        return 0;
    }
    
    /**
     * Values are shown only in standalone mode; overlay mode returns null. The bounds check uses
     * nIndex alone, but the element read is at nStartIndex + nIndex, so a non-zero
     * nStartIndex shifts the position read.
     */
    public String valueAt(final int nIndex ,int nStartIndex, int nVisibleCount ) {  
        if(m_nStudyORIndicator == 1){
            if(nIndex>=0 && nStartIndex + nIndex <= (m_objDataValue.size()-1)){                
                return  m_objMainFrameClass.getStringToCorrespondingKey(toString())+":"+ m_objPlotter.m_objNumberFormat.format(((float[])m_objDataValue.get(nStartIndex + nIndex))[0]);
            }else{
                return "";
            }
        }
    return null;
    }
    
    
    public synchronized void setIndicatorVector(Vector v){
        // Vector.clone is shallow, so the float[] entries remain shared with the caller's vector.
        m_objDataValue = (Vector)v.clone();
    }
    
    
    public String[] getArray(int nDataIndex) {
        return null;
    }
    
    
  
    /**
     * Standalone layout:
     * "@#|class|width|dash0|dash1|up|down|chartType|height|hideFlag|prevType|mode|pointSize". The
     * overlay layout starts with "#|1|" and then continues from the class name in the same order.
     * loadTemplateObject reads the fields in this order.
     */
    public String saveConfigurationString(){
        String strSave="";
        String strWidth=String.valueOf(m_nLineWidth);
        String strDash0=String.valueOf(m_objDashPattern[0]);
        String strDash1=String.valueOf(m_objDashPattern[1]);
        String strUpTrendColor=GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownTrendColor=GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String strGraphType=String.valueOf(m_nChartTemplateType);
        // Plotter height as a percentage of the center panel. For example, 150 px in a 600 px
        // panel gives "25.0". loadTemplateObject passes this value back to addPlotter.
        String strHeight=  String.valueOf((float)((float)m_objPlotter.getHeight()/m_objMainFrameClass.m_objCenterPanel.getHeight())*100) ;
        String strStudyOrIndicatorTag = String.valueOf(m_nStudyORIndicator);
        if(m_nStudyORIndicator == 1){
            strSave ="@#|" +this.getClass().getName()+"|"+
                    strWidth+"|"+strDash0+"|"+strDash1+"|"+
                    strUpTrendColor+"|"+strDownTrendColor+"|"+
                    strGraphType+"|"+strHeight+"|" + m_objPlotter.getHideUnhideIndicatorOnOff()+
                    "|"+m_nPrevChartTemplateType+"|" + strStudyOrIndicatorTag +
                    "|"+m_nPointChartSize;
        }else{
            strSave ="#|" + String.valueOf(1)+"|"+
                    this.getClass().getName()+"|"+strWidth+"|"+strDash0+"|"+
                    strDash1+"|"+strUpTrendColor+"|" +
                          strDownTrendColor+"|"+strGraphType+"|"+
                          strHeight+"|" + m_objPlotter.getHideUnhideIndicatorOnOff()+
                          "|" + m_nPrevChartTemplateType+"|" + strStudyOrIndicatorTag+
                          "|"+m_nPointChartSize;
        }
        
        
        return strSave;
    }
    
    /**
     * The saved mode picks the parse path. Standalone splits on "#", keeps the first token as the
     * tools flag, and skips the class-name field of the second segment. Overlay splits the whole
     * string on "|", keeps the first token as the flag and skips the second.
     */
    public void loadTemplateObject(String sTemplateString,TGraph tGraph){
        m_objMainFrameClass = tGraph;
        
        StringTokenizer strToken = null;
        String sToolsFlag = "";
        String hideUnhideIndicator="";
        StringTokenizer strIndicatorsToken = null;
        
        
        
        if(m_nStudyORIndicator == 1){
            // "#" separates this plotter's settings from the indicators and tools added to it
            strIndicatorsToken = new StringTokenizer(sTemplateString,"#");
            sToolsFlag = strIndicatorsToken.nextToken();
            String nextToken = strIndicatorsToken.nextToken();
            strToken = new StringTokenizer(nextToken, "|");
            strToken.nextToken();
            
        }else {
            strIndicatorsToken = new StringTokenizer(sTemplateString, "|");
            sToolsFlag = strIndicatorsToken.nextToken();
            strIndicatorsToken.nextToken();
            strToken = strIndicatorsToken;
            m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        }
        
        
        
        // Fields are read in the saved order. The first seven are required and
        // NumberFormatException or NoSuchElementException escape when one is missing or malformed.
        m_nLineWidth = Float.parseFloat(strToken.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(strToken.nextToken());
        m_objDashPattern[1] = Float.parseFloat(strToken.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.JOIN_BEVEL, BasicStroke.CAP_BUTT, 10.0f, m_objDashPattern, 0.0f);
        String sUptrendColor = strToken.nextToken();
        String sDowntrendColor = strToken.nextToken();
        m_nChartTemplateType = Integer.parseInt(strToken.nextToken());
        float nHeightToSet = -1.f;
        nHeightToSet = Float.parseFloat(strToken.nextToken());
        float nSGHeight = nHeightToSet;
        m_objUpTrendColor = GeneralMethods.getColorFromString(sUptrendColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(sDowntrendColor);
        // Always reset to 1 on load. The type is not part of the saved string.
        m_nBalnceofpowerType=1;
        // The four trailing fields are optional. When one is absent, the current value is kept, so
        // shorter strings still load.
        if(strToken.hasMoreTokens()){
            hideUnhideIndicator = strToken.nextToken();
        }
        if(strToken.hasMoreTokens()){
            m_nPrevChartTemplateType = Integer.parseInt(strToken.nextToken());
        }
        if(strToken.hasMoreTokens()){
            // The mode can change here. The tokenizing above used the mode on entry, while
            // everything below uses the mode read from the string.
            m_nStudyORIndicator = Integer.parseInt(strToken.nextToken());
        }
        if(strToken.hasMoreTokens()){
            m_nPointChartSize= Integer.parseInt(strToken.nextToken());
        }
        
        // In overlay mode any chart type other than 7 is replaced by the previous type, when one
        // was saved, and type 7 is kept.
        if(m_nStudyORIndicator == 0){
            if(m_nChartTemplateType == 7){
                m_nChartTemplateType = 7;
            }else if(m_nPrevChartTemplateType != 0){
                m_nChartTemplateType = m_nPrevChartTemplateType;
            }
        }
        // A missing or zero previous type is taken from the current type. For example, saved type
        // 3 with previous 0 leaves both at 3.
        if(m_nPrevChartTemplateType ==0){
            m_nPrevChartTemplateType = m_nChartTemplateType;
        }
        
        
        // Registers this object, creates its plotter at the saved height, and takes the last
        // plotter in the vector as the new one. This relies on addPlotter having appended it.
        if(m_nStudyORIndicator == 1){
            createPopUpMenu();
           
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);           
            
            m_objMainFrameClass.addPlotter(this, nSGHeight);
            Plotter objNewPlotter = (Plotter)m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            objNewPlotter.setConfigFrame(this);
            objNewPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(hideUnhideIndicator));
            
            
            
            // Each remaining "#" segment describes one attached item. A first field of 3 marks a
            // tool, which is loaded only when the tools flag is "true"; any other value marks an
            // indicator. The class is found by name in package Chart and receives the whole
            // segment.
            while(strIndicatorsToken.hasMoreTokens()){
                String tokens = strIndicatorsToken.nextToken();
                StringTokenizer strToken1 = new StringTokenizer(tokens, "|");
                int isStudyOrIndicator = Integer.parseInt(strToken1.nextToken());                
                if(isStudyOrIndicator == 3){                    
                    if(sToolsFlag.equals("true")){
                        String toolsName = strToken1.nextToken();
                        try{
                            Tools obj = (Tools)Class.forName("Chart."+toolsName).newInstance();                            
                            obj.loadTemplateObject(tokens, m_objMainFrameClass);
                            objNewPlotter.m_objToolsTickListVector.addElement(obj);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                    
                }else{
                    String indicatorName = strToken1.nextToken();
                    try{
                        Indicator obj = (Indicator)Class.forName("Chart."+indicatorName).newInstance();                        
                        obj.loadTemplateObject(tokens, m_objMainFrameClass);
                        objNewPlotter.m_objIndicatorConfigListVector.add(obj);                        
                        // This is the object just added, read back from the end of the list.
                        GeneralConfigFrameInterface IndicatorObject = (GeneralConfigFrameInterface) objNewPlotter.m_objIndicatorConfigListVector.elementAt(objNewPlotter.m_objIndicatorConfigListVector.size() - 1);
                        String indicatorClassName = IndicatorObject.getIndicatorClassName();
                        
                        GeneralConfigFrameClass objGCFC = new GeneralConfigFrameClass();
                        objGCFC.m_objIndicator = IndicatorObject;
                        objGCFC.m_objPlotter  = objNewPlotter;
                        // The configuration frame receives a copy of the list as it is at this
                        // point, so items added later are not in that copy.
                        objGCFC.m_objIndicatorConfigListVector = (Vector) objNewPlotter.m_objIndicatorConfigListVector.clone();
                        objNewPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(indicatorClassName,objGCFC);
                        if(IndicatorObject instanceof Indicator){
                            Indicator indicatorObj = ((Indicator)IndicatorObject);
                            indicatorObj.createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }
            
            // Applies the loaded width and dash pattern to the new plotter and repaints it.
            setIndicatorStroke(objNewPlotter);            
        }
        
    }    
    
    public void setGeneralConfigPanel(Plotter plotter){
        m_objPlotter =  plotter;
    }
    
    
    /**
     * The dash array is stored as given. getDashPattern and saveConfigurationString read it later.
     * A plotter must already be attached.
     */
    public void setWidthAndStyle(float lineWidth, float[] dashPattern) {
        m_nLineWidth = lineWidth;
        m_objDashPattern = dashPattern;
        
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.JOIN_BEVEL, BasicStroke.CAP_BUTT, 10.0f, m_objDashPattern, 0.0f);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
        
    }
   
    public float getWidth(){
        return m_nLineWidth;
    }
    
    public float[] getDashPattern() {
        return m_objDashPattern;
    }
    
    /**
     * The period arguments are ignored. Only overlay mode reacts: it marks the cache stale, asks
     * the plotter to recompute its range, and restarts it.
     */
    public void setPeriod(float []period,int type) {
        if(m_nStudyORIndicator == 0){
            m_bSaveVector = true;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        }
    }
    
    /**
     * Expects at least two entries: [0] is the up-trend color and [1] the down-trend color.
     */
    public void setColor(Color []colors,int type){
        m_objUpTrendColor = colors[0];
        m_objDownTrendColor = colors[1];
        m_objPlotter.start();
    }
    
    public void setMethodType(int index, int type){
        // Type 9 converts a combo index to a point size as 2 × index + 2. For example, index 0
        // gives 2 and index 3 gives 8.
        if(type==9){
            m_nPointChartSize = index+index+2;
            m_objPlotter.start();
        }else{
            if(m_nStudyORIndicator == 1){
                // Type 0 is the chart-type combo. Type 1 in standalone mode applies a price
                // indicator chosen from the same hash that getComponentsList lists.
                if(type == 0){
                    m_nChartTemplateType=GeneralMethods.setChartType(index);
                    GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),getIndicatorClassName(),m_objPlotter,this);
                    m_objPlotter.setNewPlotterMinMax();
                    m_objPlotter.start();
                }else if(type == 1){
                    // Index 0 selects nothing.
                    if(index == 0) return;
                    m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(index))),m_objPlotter);
                }
            }else{
                if(type == 0){
                    m_nChartTemplateType=GeneralMethods.setChartType(index);
                    // In overlay mode the previous type follows the chosen type, so
                    // loadTemplateObject restores it.
                    m_nPrevChartTemplateType=m_nChartTemplateType;
                    GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(),m_objPlotter,this);
                    m_objPlotter.setNewPlotterMinMax();
                    m_objPlotter.start();
                }else if(type == 1){
                    // In overlay mode, type 1 forces a rebuild of the cache and of the plotter's
                    // range.
                    m_bSaveVector= true;
                    m_objPlotter.setIndicatorMaxMin(this);
                    m_objPlotter.start();
                }
            }
        }
        
        
    }
    
    /**
     * Builds the configuration panel descriptor. It starts with the style and width block,
     * followed by "#"-separated "|" records, where 5001 is a label and 5004 is a combo with its
     * values separated by "~" and then the selected index. Standalone mode adds a second combo of
     * price indicators. SetDefault is re-read from properties on each call.
     */
    public String getComponentsList() {
        if(m_nStudyORIndicator == 1){
            int ChartType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
            String strChartTypeComboValues="Line~Histogram~Mountain~Points~Invisible~Histogram Line";
            m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_"+"SetDefault", String.valueOf(false))).booleanValue();
            String applyIndicatorCombo = "";
            // Keys are the strings "0" to "size-1", and each entry is followed by "~".
            for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++){
                applyIndicatorCombo=applyIndicatorCombo+String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
            }
            
            String strYAxisTypeCombo = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);
            
            return strYAxisTypeCombo+"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+
                    5004+"|"+"0"+"|"+
                    "0"+"|"+strChartTypeComboValues+"|"+String.valueOf(ChartType)+
                    "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+"#|"+
                    5004+"|"+"3"+"|"+
                    "1"+"|"+applyIndicatorCombo+"|"+0;
            
        }else{
            int ChartType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
            String strChartTypeCombo="Line~Histogram~Mountain~Points~Invisible~Histogram Line";
            m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_"+"SetDefault", String.valueOf(false))).booleanValue();
            String strYAxisComboValues = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);
            
            if(m_objPlotter.equals(m_objMainFrameClass.m_objNewPlotterVector.firstElement())){
                return strYAxisComboValues+"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+5004+"|"+
                        "0"+"|"+"0"+"|"+
                        strChartTypeCombo+"|"+
                        String.valueOf(ChartType);
            }else{
                return strYAxisComboValues+"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+5004+"|"+
                        "0"+"|"+"0"+"|"+
                        strChartTypeCombo+"|"+
                        String.valueOf(ChartType);
            }
        }
    }
    
    /**
     * Standalone mode removes the whole plotter. Overlay mode removes only this object from its
     * plotter's list, clears the display table, then recomputes the range and repaints.
     */
    public void deleteIndicator(){
        if(m_nStudyORIndicator == 1){
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        }else{
            m_objPlotter.setCheckRepaint(1);
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(this);
            m_objMainFrameClass.tableDispose();
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.repaint();
        }
    }
    
    /**
     * Returns the same shared array on every call, refreshed with the current trend colors.
     */
    public Color [] getIndicatorsColor(){
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return  m_objColor;
    }
    
    public String getIndicatorClassName(){
        return "Balanceofpower";
    }
    
    /**
     * Only overlay instances keep a name, and getCount parses it.
     */
    public void setIndicatorName(String strIndicatorName){
        if(m_nStudyORIndicator == 0){
            m_strIndicatorName = strIndicatorName;
        }
    }
    
    public void setStudiesUsed(Plotter newPlotter,GeneralConfigFrameInterface IndicatorObject){
    }
    
    public int getChartType(){
        return m_nChartTemplateType;
    }
    
    public int getYAxisData(){
        return m_nYAxisData;
    }
    
    /**
     * Adds a line at 0 to the attached plotter and registers its configuration under
     * "HorizontalLine". Unlike loadTemplateObject, the configuration gets the plotter's live list,
     * not a copy.
     */
    public void createHorizontalLine() {
        HorizontalLine horizonatalLine = new HorizontalLine(m_objMainFrameClass);
        horizonatalLine.setHorizontalLinePriceValue(0.0f);
        m_objPlotter.m_objIndicatorConfigListVector.addElement(horizonatalLine);
        GeneralConfigFrameClass objGCFC = new GeneralConfigFrameClass();
        objGCFC.m_objIndicator = horizonatalLine;
        objGCFC.m_objPlotter = m_objPlotter;
        objGCFC.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
        m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("HorizontalLine", objGCFC);
    }
  
    public java.util.Vector getIndicatorVector(){
        return m_objDataValue;
    }
    
    public Vector getNewPlotterIndicatorVector(){
        return m_objDataValue;
    }
    
    
    
    /**
     * Input entries are float[] {LTP, open, high, low}. The result depends only on ticks. Empty
     * input replaces the cache with an empty vector and leaves m_bSaveVector as it was, so the
     * next non-empty call rebuilds.
     */
    public void computeCoordinates(java.awt.Graphics g ,java.util.Vector ticks ,int nWidth,int nHeight,int nStartIndex,int nEndIndex,int nPeriod, float px, float py, int nType, Vector objTicks){
        
        if(0 >= ticks.size()){
            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue = new Vector(0);
            return;
            
        }
  
        if(m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue==null){
           m_objDataValue.clear();
           m_objDataValue = null;
           m_objDataValue = new Vector(Math.round(ticks.size()*1.2f),Math.round(ticks.size()*0.2f));
           float nBalanceofpower = 0;
           Object objDate = null;
           for(int i=0;i<ticks.size();i++){
               
              // each entry holds LTP, open, high and low in that order
              float[] fData = (float[])ticks.elementAt(i);
              float nLTP    = fData[0];
              float nOpen   = fData[1];
              float nHigh   = fData[2];
              float nLow    = fData[3];

              if((nHigh-nLow) != 0.0 && (nLTP-nOpen) != 0.0){
                  nBalanceofpower  = (nLTP - nOpen)/(nHigh-nLow);
              }else{
                  nBalanceofpower  = 0;
              }

              m_objDataValue.add(new float[]{ nBalanceofpower});
           }
             
            m_bSaveVector= false;
        }
    }
    
    
    
    /**
     * Standalone instances ignore this, so their max and min stay 0.
     */
    public void setIndicatorMaxMinValue(float min,float max){
        if(m_nStudyORIndicator == 0){
            m_nBalanceofpowerMax = max;
            m_nBalanceofpowerMin = min;
        }
    }
    
    public float getIndicatorMax(){
        return m_nBalanceofpowerMax;
    }
    
    public float getIndicatorMin(){
        return m_nBalanceofpowerMin;
    }
    
    /**
     * nIndex is 1-based. A value of 0 or beyond the size throws.
     */
    public float getNearestLocation(final int nIndex, float nValue){
        return ((float[])m_objDataValue.get(nIndex - 1))[0];
    }

    public String []getOperandNamesList(){
        return new String[]{toString()};
    }
    
    public int []getOperandDataIndexsList(){
        return new int[]{0};
    }
    
    /**
     * Each cached entry has one element, so nDataIndex must be 0 or ArrayIndexOutOfBoundsException
     * is thrown. An index outside the cache returns the default y value.
     */
    public float getValue(final int nIndex, int nDataIndex){
        if(nIndex>=0 && nIndex<= (m_objDataValue.size()-1)){
           return ((float[])m_objDataValue.elementAt(nIndex))[nDataIndex];
        }else{
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }
    
    /**
     * Standalone returns 0. In overlay mode a name equal to toString(), ignoring case, also gives
     * 0; otherwise the text after the prefix is parsed. For example, "Balanceofpower[I]2" gives 2,
     * and a non-numeric suffix throws NumberFormatException.
     */
    public int  getCount(){
        int indicatorCount = 0;
        if(m_nStudyORIndicator == 1){
            return indicatorCount;
        }else{
            if(toString().equalsIgnoreCase(m_strIndicatorName)){
            }else{
                indicatorCount = Integer.valueOf(m_strIndicatorName.substring(toString().length(),m_strIndicatorName.length()));
            }
            return indicatorCount;
        }
    }
    
    public String getIndicatorName(){
        return toString();
    }
    
    /**
     * The index is offset by nStartIndex. Only the combined upper bound is checked.
     */
    public float getValue(final int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount ){
        if(nIndex>=0 && (nStartIndex+nIndex)<= (m_objDataValue.size()-1)){
            return ((float[])m_objDataValue.get(nStartIndex+nIndex))[nDataIndex];
        }else{
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }
    
    
    
    
    public void createSupportIndicators(GeneralizeConfigFrame generalConfigFrame){
        
    }
    
    
    public GeneralConfigFrameInterface getMainIndicator(){
        return this;
    }
    
    /**
     * Leaves m_bSaveVector unchanged. The now-empty cache is enough to make the next
     * computeCoordinates call rebuild.
     */
    public void clearAllVector(){
        m_objDataValue.clear();
    }
    
    public float [] getPeriodArray(){
        return new float[]{0f};
    }
    
    /**
     * Only code 100 acts. It writes the current settings under the mode's key prefix, with names
     * and values paired by position, and these are the keys the constructor reads, so a new
     * instance starts from these values.
     */
    public void setCheckFlag(boolean value,int indexId){
        if(indexId == 100){
            m_bDefaultValues = value;
            String strPropertyArray[] = {"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Indicator Type","Chart Type", "SetDefault","Point Size"};
            Object value1[] = {m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nBalnceofpowerType,m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass,strPropertyArray , value1, toString());
        }
    }
    
    public boolean getCheckFlag(int  nSetDefaultCode){
        return m_bDefaultValues;
    }
    public int getChartTemplateType(){
    return m_nChartTemplateType;
    }
    
    
    public void setPreviousChartTemplateType(int m_nPrevChartTemplateType) {
        this.m_nPrevChartTemplateType = m_nPrevChartTemplateType;
    }
    
    /**
     * Returns the current type unless it is 7, in which case the stored previous type is returned.
     */
    public int getPreviousChartTemplateType(){
        if(m_nChartTemplateType != 7){
            return m_nChartTemplateType;
        }else{
            return m_nPrevChartTemplateType;
        }
    }
    
  
    public float getValueForPivotpointIntraDay(final int nDataIndex, int arrayIndex){
        return 0f;
    }

    public String getIndicatorString(){
        String indicatorCombo = "";
        for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++){
            indicatorCombo=indicatorCombo+String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
        }
        
        return indicatorCombo;
    }
    
    public int getStudyOrIndicatorType(){
        return m_nStudyORIndicator;
    }
    
    /**
     * Mode 1 maps to 1, and any other mode maps to 3.
     */
    public int getActualTypeOfStudyOrIndicator(){
        if(m_nStudyORIndicator == 1){
            return 1;
        }else{
            return 3;
        }
    }
}
