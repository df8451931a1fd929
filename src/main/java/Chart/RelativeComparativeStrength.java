/*
 * Computes a relative comparative strength series: for each timestamp in the main frame's
 * m_objPerfSortedMap it divides the compare security's last traded price by the basic security's.
 * When one side has no tick or holds the default sentinel, it carries forward the previous tick or
 * ratio. computeCoordinates rebuilds the whole series into m_objRCSVector and m_objRCSSortedMap
 * when m_bSaveVector is set or the vector is empty, then clears the flag. computeLastTick then
 * adds or replaces only the newest point, using the previous-tick fields left behind by the
 * rebuild. draw passes the vector to a ChartGenerator together with the plotter captured by
 * showPopMenu or setGeneralConfigPanel, so one of those must run before drawing, value lookups or
 * configuration changes. Style and security choices persist through property keys prefixed with
 * the class name, and through a '|'-separated template string written by saveConfigurationString
 * and read back by loadTemplateObject.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

class RelativeComparativeStrength implements Indicator,GeneralConfigFrameInterface,ActionListener{
    /**
     * Uptrend colour handed to ChartGenerator; it is also returned by getIndicatorsColor and saved
     * as the first colour token of the template.
     */
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    private float m_nLineWidth;
    /**
     * Stroke built from m_nLineWidth and m_objDashPattern; it is rebuilt whenever either changes
     * (constructor, template load, setWidthAndStyle, setIndicatorStroke).
     */
    private BasicStroke m_objLineStyle;
    /**
     * Two-element dash array in BasicStroke form, alternating opaque and transparent lengths; it
     * is saved as the Dash0 and Dash1 values.
     */
    private float[] m_objDashPattern;
    /**
     * Assigned only by showPopMenu and setGeneralConfigPanel; draw, valueAt, setColor,
     * setWidthAndStyle and setMethodType all dereference it.
     */
    private Plotter m_objPlotter;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private TGraph m_objMainFrameClass;
    /**
     * The plotted series: one float[1] per perf-map key, in ascending key order, so index i
     * matches the i-th timestamp.
     */
    private java.util.Vector m_objRCSVector= new java.util.Vector(0);
    /**
     * When true, the next computeCoordinates call discards and rebuilds the series; security
     * changes set it and a finished rebuild clears it.
     */
    private boolean m_bSaveVector= true;
    /**
     * Shared array returned by getIndicatorsColor; only slots 0 and 1 are ever filled.
     */
    private Color[] m_objColor = new Color[5];    
    private int m_nChartTemplateType;
    private int m_nYAxisData;
    private ChartGenerator m_objChartGenerator;    
    private String m_strBasicSecurityID;
    private String m_strCompareSecurityID;
    /**
     * Timestamp to a table holding the ratio repeated five times; computeLastTick compares its
     * size with the perf map to tell whether the newest key already has a point.
     */
    private SortedMap<Long, Hashtable<String, float[]>>  m_objRCSSortedMap ; 
    /**
     * Last ratio produced; it is reused whenever a fresh ratio cannot be formed for a timestamp.
     */
    private float m_nPrevRCS;  
    /**
     * Symbols of all instruments joined with '~', rebuilt on each getComponentsList call.
     */
    private String m_strSecurityList="";
    /**
     * Last basic-security tick seen; it is used as the denominator for timestamps where only the
     * compare security traded.
     */
    private Tick m_nPrevBasicSecTick;
    /**
     * Last compare-security tick seen; it is used as the numerator for timestamps where only the
     * basic security traded.
     */
    Tick m_nPrevCompareSecTick;
    /**
     * The "SetDefault" flag; setCheckFlag writes it to properties along with the style values.
     */
    private boolean m_bDefaultValues;
    protected int m_nPointChartSize;

    /**
     * Sets nothing beyond the field initialisers; loadTemplateObject is what supplies the frame,
     * style and security IDs on this path.
     */
    public RelativeComparativeStrength() {                
    }
    
    /**
     * Reads each style value from TGraph.m_objProperties under keys such as
     * "RelativeComparativeStrength_Width". The defaults are width 0.7, dash {1,1}, chart type 1,
     * point size 0 and SetDefault false. loadProperties runs first so those reads see the current
     * file.
     */
    public RelativeComparativeStrength(TGraph object) {        
        m_objMainFrameClass= object;
        m_objMainFrameClass.loadProperties();
        m_objChartGenerator= new ChartGenerator(m_objMainFrameClass);
        String ID = getIndicatorClassName();
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,ID+"_" + "Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,ID+"_" + "Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
        m_objDashPattern= new float[2];
        m_objDashPattern[0]= Float.valueOf(TGraph.m_objProperties.getProperty(ID+"_" + "Dash0", String.valueOf(1.0f)));
        m_objDashPattern[1]= Float.valueOf(TGraph.m_objProperties.getProperty(ID+"_" + "Dash1", String.valueOf(1.0f)));        
        m_nLineWidth= Float.valueOf(TGraph.m_objProperties.getProperty(ID+"_" + "Width", String.valueOf((float)0.7f)));
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10f, m_objDashPattern, 0f);
        m_nChartTemplateType= Integer.valueOf(TGraph.m_objProperties.getProperty(ID+"_" + "Chart Type", String.valueOf(1)));        
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(ID + "_" + "SetDefault", String.valueOf(false)));
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(ID + "_" + "Point Size", String.valueOf(0)));        
        createPopUpMenu();        
        m_nYAxisData = 1;
        
        // Requires at least one instrument in the store. With a single instrument the compare ID
        // stays "", so neither ratio branch can match it until the user picks one.
        m_strBasicSecurityID =(String)m_objMainFrameClass.getInstrumentIDStore().elementAt(0);
        m_strCompareSecurityID = "";
        if(m_objMainFrameClass.getInstrumentIDStore().size() >1){
            m_strCompareSecurityID =(String)m_objMainFrameClass.getInstrumentIDStore().elementAt(1);
        }
        // The TreeMap keeps timestamps ascending, matching the order in which the vector is
        // filled.
        m_objRCSSortedMap = Collections.synchronizedSortedMap(new TreeMap<Long, Hashtable<String, float[]>>());
        m_nPrevBasicSecTick = new Tick();
        m_nPrevCompareSecTick = new Tick();
    }
    
    /**
     * Exactly one of the two menu fields is set per call, chosen by
     * m_bCheckIfWebForSwingComponents. The "ConfigureRelativeComparativeStrength" command passed
     * here is the one actionPerformed listens for.
     */
    private void createPopUpMenu() {
        if(m_objMainFrameClass.m_bCheckIfWebForSwingComponents == false){
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("ConfigureRelativeComparativeStrength", "Add Studies/Indicators",null,null, null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }else{
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigureRelativeComparativeStrength", "Add Studies/Indicators",null,null, null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }
    }

    @Override
    public synchronized void setLTPMin(float nMin) {
    }

    @Override
    public synchronized void setLTPMax(float nMax) {
    }

    public synchronized int gePeriod() {
        return 0;
    }
    
     @Override
    public synchronized int getType() {
        return 0;
    }
     
    public String getCompareSecurity(){
        return m_strCompareSecurityID;
    }
    
    public String getBasicSecurtiy(){
        return m_strBasicSecurityID;
    }
    public void setSecurity(){
        
    }
    
    /**
     * Builds the legend label from the formula store, but only tests the symbol store for the IDs.
     * With formulas "X" and "Y" the label is "RCS  (X  v/s Y)". If the basic ID is unknown, the
     * IDs are first reset from the instrument store, so calling this can change the selected
     * securities.
     */
    @Override
    public synchronized String toString(){
        String strTemp =""; 
        if(m_objMainFrameClass.getKeyAndSymbolStoreHash().containsKey(m_strBasicSecurityID)&&m_objMainFrameClass.getKeyAndSymbolStoreHash().containsKey(m_strCompareSecurityID)){
           strTemp = "RCS  " +"(" + (String)m_objMainFrameClass.getKeyAndFormulaStoreHash().get(m_strBasicSecurityID)+" "+" v/s "+(String)m_objMainFrameClass.getKeyAndFormulaStoreHash().get(m_strCompareSecurityID) + ")";
        }else if(m_objMainFrameClass.getKeyAndSymbolStoreHash().containsKey(m_strBasicSecurityID)){           
            strTemp = "RCS  " +"(" + (String)m_objMainFrameClass.getKeyAndFormulaStoreHash().get(m_strBasicSecurityID)+")";
        }else{
            // With one instrument only the basic ID is reset and the compare ID is left as it was.
            if(m_objMainFrameClass.getInstrumentIDStore().size() == 1){
                m_strBasicSecurityID =(String)m_objMainFrameClass.getInstrumentIDStore().elementAt(0);
            }
            if(m_objMainFrameClass.getInstrumentIDStore().size() >1){
                m_strBasicSecurityID =(String)m_objMainFrameClass.getInstrumentIDStore().elementAt(0);
                m_strCompareSecurityID =(String)m_objMainFrameClass.getInstrumentIDStore().elementAt(1);
            }
            strTemp = "RCS  " +"(" + (String)m_objMainFrameClass.getKeyAndFormulaStoreHash().get(m_strBasicSecurityID)+")";
        }        
     return strTemp;
    }

    /**
     * Processes only the newest perf-map key. If both maps have the same size, that key was
     * already handled, so its vector element is dropped before re-adding. For example, 10 perf
     * keys with 10 RCS keys means the 10th element is replaced, while 11 perf keys with 10 RCS
     * keys means one is appended. The map put simply overwrites the same key.
     */
    @Override
    public synchronized void computeLastTick(Vector<Tick> objVector) {
        if(m_objMainFrameClass.m_objPerfSortedMap.size() == m_objRCSSortedMap.size()){
            m_objRCSVector.remove(m_objRCSVector.size()-1);                
        }
        
        // Holds the newest (last) key of the performance map, not the first.
        Long firstkey = m_objMainFrameClass.m_objPerfSortedMap.lastKey();        
        Hashtable objDataSet = (Hashtable) m_objMainFrameClass.m_objPerfSortedMap.get(firstkey);
        if (objDataSet == null) {
            return;
        }
        // Four cases, depending on which of the two securities has a tick at this timestamp; each
        // case adds exactly one vector element.
        if(objDataSet.containsKey(m_strBasicSecurityID) && objDataSet.containsKey(m_strCompareSecurityID)){
            Tick BasicSecTick = (Tick)objDataSet.get(m_strBasicSecurityID);
            Tick CompareSecTick = (Tick)objDataSet.get(m_strCompareSecurityID);
            Hashtable objRCSTable = new Hashtable();            
            float rcsValue = 0.0f;            
            // If the basic price is 0, or either price is the sentinel, no ratio is formed and
            // this path stores the compare price itself.
            if(BasicSecTick.m_nLTP ==0|| BasicSecTick.m_nLTP ==ChartConstants.INFOFEED_DEFAULT_Y_VALUE || CompareSecTick.m_nLTP ==ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
                rcsValue = CompareSecTick.m_nLTP;                
            }else{
                // Example: compare 50 and basic 200 give 0.25.
                rcsValue = CompareSecTick.m_nLTP/BasicSecTick.m_nLTP;                
            }
            m_nPrevBasicSecTick = BasicSecTick;
            m_nPrevCompareSecTick = CompareSecTick;
            m_nPrevRCS = rcsValue;
            // The ratio is repeated in all five slots and keyed by the first instrument ID, which
            // can differ from m_strBasicSecurityID after the user picks another basic security.
            objRCSTable.put(m_objMainFrameClass.getInstrumentIDStore().elementAt(0), new float[]{rcsValue,rcsValue,rcsValue,rcsValue,rcsValue});
            m_objRCSSortedMap.put(firstkey, objRCSTable);
            m_objRCSVector.add(new float[]{rcsValue});
        }else if(objDataSet.containsKey(m_strBasicSecurityID) && !objDataSet.containsKey(m_strCompareSecurityID)){
            Tick BasicSecTick = (Tick)objDataSet.get(m_strBasicSecurityID);
            Hashtable objRCSTable = new Hashtable();            
            float rcsValue = 0.0f;            
            // Only the basic security traded, so the last compare tick seen supplies the
            // numerator; the previous compare tick is not updated here.
            if(BasicSecTick.m_nLTP ==0|| BasicSecTick.m_nLTP ==ChartConstants.INFOFEED_DEFAULT_Y_VALUE || m_nPrevCompareSecTick.m_nLTP ==ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
                rcsValue = m_nPrevCompareSecTick.m_nLTP;                
            }else{
                rcsValue = m_nPrevCompareSecTick.m_nLTP/BasicSecTick.m_nLTP;                
            }
            objRCSTable.put(m_objMainFrameClass.getInstrumentIDStore().elementAt(0), new float[]{rcsValue,rcsValue,rcsValue,rcsValue,rcsValue});
            m_objRCSSortedMap.put(firstkey, objRCSTable);
            m_objRCSVector.add(new float[]{rcsValue});
            m_nPrevBasicSecTick = BasicSecTick;
            m_nPrevRCS =rcsValue;
        }else if(!objDataSet.containsKey(m_strBasicSecurityID) && objDataSet.containsKey(m_strCompareSecurityID)){
            Tick CompareSecTick = (Tick)objDataSet.get(m_strCompareSecurityID);
            float rcsValue;
            // Only the compare security traded: the last basic tick is the denominator, and
            // m_nPrevRCS is repeated when that tick is 0 or either price is the sentinel.
            if(m_nPrevBasicSecTick.m_nLTP ==0 || m_nPrevBasicSecTick.m_nLTP ==ChartConstants.INFOFEED_DEFAULT_Y_VALUE || CompareSecTick.m_nLTP ==ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
                rcsValue = m_nPrevRCS;
            else{
               rcsValue = CompareSecTick.m_nLTP/m_nPrevBasicSecTick.m_nLTP;
            }     
            Hashtable objRCSTable = new Hashtable();
            objRCSTable.put(m_objMainFrameClass.getInstrumentIDStore().elementAt(0), new float[]{rcsValue,rcsValue,rcsValue,rcsValue,rcsValue});
            m_objRCSSortedMap.put(firstkey, objRCSTable);
            m_objRCSVector.add(new float[]{rcsValue});
            m_nPrevCompareSecTick =CompareSecTick;
            m_nPrevRCS =rcsValue;
        }else{           
            Hashtable objRCSTable = new Hashtable();
            objRCSTable.put(m_objMainFrameClass.getInstrumentIDStore().elementAt(0), new float[]{m_nPrevRCS,m_nPrevRCS,m_nPrevRCS,m_nPrevRCS,m_nPrevRCS});
            m_objRCSSortedMap.put(firstkey, objRCSTable);
            m_objRCSVector.add(new float[]{m_nPrevRCS});                
        }
    }

    /**
     * The size and index arguments are not used here, and p_objVector only decides the empty case;
     * the rebuild walks the perf map itself. The return value is always m_objRCSVector.
     */
    @Override
    public synchronized Vector computeCoordinates(Vector<Tick> p_objVector,int nWidth,int nHeight ,int nStartIndex,int nEndIndex, int nPeriod, float nPx, float nPy) {                
        try {            
            // Empty input resets both stores and the previous ticks and returns an empty vector.
            // m_bSaveVector is left alone, but the now-empty vector forces a rebuild on the next
            // non-empty call.
            if(0 >= p_objVector.size()){                                                
                m_objRCSSortedMap.clear();
                m_objRCSSortedMap =null;
                m_objRCSSortedMap = Collections.synchronizedSortedMap(new TreeMap<Long, Hashtable<String, float[]>>());
                m_objRCSVector.clear();
                m_objRCSVector = null;
                // The map was just recreated, so its size is 0 and both capacity and increment
                // round to 0; a Vector with a non-positive increment doubles its capacity when it
                // grows.
                m_objRCSVector = new Vector(Math.round(m_objRCSSortedMap.size() * 1.2f),Math.round(m_objRCSSortedMap.size()* 0.2f));
                m_nPrevBasicSecTick = new Tick();
                m_nPrevCompareSecTick = new Tick();
                return m_objRCSVector;
            }else if(m_bSaveVector || m_objRCSVector.isEmpty()|| m_objRCSVector ==null) {
                m_objRCSSortedMap.clear();
                m_objRCSSortedMap =null;
                m_objRCSSortedMap = Collections.synchronizedSortedMap(new TreeMap<Long, Hashtable<String, float[]>>());
                m_objRCSVector.clear();
                m_objRCSVector = null;
                m_objRCSVector = new Vector(Math.round(m_objRCSSortedMap.size() * 1.2f),Math.round(m_objRCSSortedMap.size()* 0.2f));
                m_nPrevBasicSecTick = new Tick();
                m_nPrevCompareSecTick = new Tick();
                Hashtable objDataSet;                
                /* Rebuild the RCS series from the performance map */
                Iterator<Long> itr = m_objMainFrameClass.m_objPerfSortedMap.keySet().iterator();
                // Seeding with the sentinel means timestamps before the first valid ratio carry
                // the sentinel value rather than 0.
                float rcsValue = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
                m_nPrevRCS = rcsValue;
                Long key;
                while (itr.hasNext()) {
                    key = itr.next();
                    objDataSet = (Hashtable) m_objMainFrameClass.m_objPerfSortedMap.get(key);                   
                if(objDataSet.containsKey(m_strBasicSecurityID) && objDataSet.containsKey(m_strCompareSecurityID)){
                    Tick BasicSecTick = (Tick)objDataSet.get(m_strBasicSecurityID);
                    Tick CompareSecTick = (Tick)objDataSet.get(m_strCompareSecurityID);
                    Hashtable objRCSTable = new Hashtable();                    
                    
                    // If the division throws, the error is printed and rcsValue keeps the value
                    // from the previous timestamp.
                    try{
                    if(CompareSecTick!=null && BasicSecTick!=null && BasicSecTick.m_nLTP !=0 && BasicSecTick.m_nLTP !=ChartConstants.INFOFEED_DEFAULT_Y_VALUE  && CompareSecTick.m_nLTP !=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
                        rcsValue = CompareSecTick.m_nLTP/BasicSecTick.m_nLTP;                        
                    }else{
                        rcsValue = m_nPrevRCS;                        
                    }
                    }catch(Exception e){
                        e.printStackTrace();
                    }catch(Error err){
                        err.printStackTrace();
                    }
                    m_nPrevRCS = rcsValue;
                    // The previous ticks are updated even when the ratio fell back to m_nPrevRCS,
                    // so later one-sided timestamps divide by these latest prices.
                    m_nPrevBasicSecTick = BasicSecTick;
                    m_nPrevCompareSecTick = CompareSecTick;                    
                    objRCSTable.put(m_objMainFrameClass.getInstrumentIDStore().elementAt(0), new float[]{rcsValue,rcsValue,rcsValue,rcsValue,rcsValue});
                    m_objRCSSortedMap.put(key, objRCSTable);
                     m_objRCSVector.add(new float[]{rcsValue});
                }else if(objDataSet.containsKey(m_strBasicSecurityID) && !objDataSet.containsKey(m_strCompareSecurityID)){
                    Tick BasicSecTick = (Tick)objDataSet.get(m_strBasicSecurityID);                    
                    try{
                    // Unlike the incremental path, an unusable price here repeats m_nPrevRCS
                    // instead of storing the compare price.
                    if(m_nPrevCompareSecTick!=null && BasicSecTick!=null && BasicSecTick.m_nLTP !=0 && BasicSecTick.m_nLTP !=ChartConstants.INFOFEED_DEFAULT_Y_VALUE && m_nPrevCompareSecTick.m_nLTP !=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
                        rcsValue = m_nPrevCompareSecTick.m_nLTP/BasicSecTick.m_nLTP;                        
                    }else{
                        rcsValue = m_nPrevRCS;                        
                    }
                    }catch(Exception e){
                        e.printStackTrace();
                    }catch(Error err){
                        err.printStackTrace();
                    }
                    Hashtable objRCSTable = new Hashtable();                    
                    objRCSTable.put(m_objMainFrameClass.getInstrumentIDStore().elementAt(0),new float[]{rcsValue,rcsValue,rcsValue,rcsValue,rcsValue} );
                    m_objRCSSortedMap.put(key, objRCSTable);
                    m_objRCSVector.add(new float[]{rcsValue});
                    m_nPrevBasicSecTick = BasicSecTick;
                    m_nPrevRCS = rcsValue;
                }else if(!objDataSet.containsKey(m_strBasicSecurityID) && objDataSet.containsKey(m_strCompareSecurityID)){
                    Tick CompareSecTick = (Tick)objDataSet.get(m_strCompareSecurityID);
                    try{                    
                    if(CompareSecTick!=null && m_nPrevBasicSecTick!=null && m_nPrevBasicSecTick.m_nLTP !=0 && m_nPrevBasicSecTick.m_nLTP !=ChartConstants.INFOFEED_DEFAULT_Y_VALUE && CompareSecTick.m_nLTP !=ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
                        rcsValue = CompareSecTick.m_nLTP/m_nPrevBasicSecTick.m_nLTP;
                    else                        
                        rcsValue = m_nPrevRCS;
                    }catch(Exception e){
                        e.printStackTrace();
                    }catch(Error err){
                        err.printStackTrace();
                    }
                    Hashtable objRCSTable = new Hashtable();                    
                    objRCSTable.put(m_objMainFrameClass.getInstrumentIDStore().elementAt(0),new float[]{rcsValue,rcsValue,rcsValue,rcsValue,rcsValue} );
                    m_objRCSSortedMap.put(key, objRCSTable);
                    m_objRCSVector.add(new float[]{rcsValue});
                    // Only the compare tick advances here; the previous basic tick stays as the
                    // denominator for following compare-only timestamps.
                    m_nPrevCompareSecTick = CompareSecTick;
                    m_nPrevRCS = rcsValue;
                }else{
                    Hashtable objRCSTable = new Hashtable();                                
                    // In this branch the table is keyed by m_strBasicSecurityID, while the other
                    // branches use the first instrument ID.
                    objRCSTable.put(m_strBasicSecurityID, new float[]{m_nPrevRCS,m_nPrevRCS,m_nPrevRCS,m_nPrevRCS,m_nPrevRCS});
                    m_objRCSSortedMap .put(key, objRCSTable);
                    m_objRCSVector.add(new float[]{m_nPrevRCS});                    
                }
            }
            // Cleared only after the loop completes; if the outer catch fires first, the flag
            // stays set and the next call rebuilds again.
            m_bSaveVector = false;            
            }            
        } catch (Exception objEx) {
            // On failure the vector is returned as far as it was filled.
            objEx.printStackTrace();
        }
        return m_objRCSVector;
    }    

    /**
     * Ignores p_objVector and plots the class's own series. It scales by the plotter's global max
     * and min, so m_objPlotter must already be set.
     */
    @Override
    public synchronized void draw(Graphics g, Vector p_objVector,int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag) {
      m_objChartGenerator.generateChart(g, m_objRCSVector,nWidth, nHeight,nStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
    }

    /**
     * A fresh menu is created on every click. The AWT menu must be attached to the plotter
     * component before show, whereas the Swing menu needs no attach step. The source plotter is
     * remembered for later configuration actions.
     */
    @Override
    public void showPopMenu(MouseEvent e, Plotter source) {
        createPopUpMenu();
        if(m_objPopupMenu != null){
            if (null == m_objPopupMenu.getParent()){
                source.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(source, e.getX(), e.getY());
        }else{
            m_objJPopupMenu.show(source, e.getX(), e.getY());
        }
        m_objPlotter = source;
    }

    @Override
    public synchronized int getPeriod() {
        return 0;
    }

    /**
     * nIndex is relative to nStartIndex and the result is a localised label, a colon and the
     * formatted value. Example: start 100 and index 5 read element 105; with a vector size of 105
     * that is out of range and "" is returned.
     */
    @Override
    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
        if(nIndex < 0 || nStartIndex+nIndex > m_objRCSVector.size()-1){
            return "";
        }
        return m_objMainFrameClass.getStringToCorrespondingKey(this.toString())+ ":" +m_objPlotter.m_objNumberFormat.format(((float[])m_objRCSVector.get(nStartIndex+nIndex))[0]);
    }
    
    @Override
    public String[] getArray(int p_nPerdod){
        return null;
    }

    /**
     * The stroke is rebuilt from the current width and dash values; setCheckRepaint(1) is set
     * before repaint so the plotter redraws.
     */
    public void setIndicatorStroke(Plotter source) {
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10f, m_objDashPattern, 0f);
        source.setCheckRepaint(1);
        source.repaint();
    }

    /**
     * The template is split on '#'. The first segment is a flag, and the second is '|'-separated:
     * class name (skipped), width, dash0, dash1, two colours, basic ID, compare ID, then optional
     * chart type and point size. Any later segments describe child objects attached to this
     * indicator's plotter.
     */
    @Override
    public void loadTemplateObject(String strTemplate, TGraph objMainFrame) {
        m_objMainFrameClass= objMainFrame;
        StringTokenizer mainST = new StringTokenizer(strTemplate, "#");
        String isOnBasePanel    = mainST.nextToken();
        String graphProperty    = mainST.nextToken();
        StringTokenizer graphPropertyTokenizer = new StringTokenizer(graphProperty, "|");        
        // Skips the class-name token that saveConfigurationString writes first.
        graphPropertyTokenizer.nextToken();        
        m_nLineWidth =  Float.parseFloat(graphPropertyTokenizer.nextToken());
        m_objDashPattern= new float[2];
        m_objDashPattern[0]= Float.parseFloat(graphPropertyTokenizer.nextToken());        
        m_objDashPattern[1]= Float.parseFloat(graphPropertyTokenizer.nextToken());    
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10f, m_objDashPattern, 0f);
        String colorStrg1       = graphPropertyTokenizer.nextToken();
        String colorStrg2       = graphPropertyTokenizer.nextToken();
        // IDs were saved with '|' turned into '*' because '|' separates the fields; this turns
        // them back.
        m_strBasicSecurityID =graphPropertyTokenizer.nextToken().replace("*", "|");
        m_strCompareSecurityID =graphPropertyTokenizer.nextToken().replace("*", "|");   

        if (graphPropertyTokenizer.hasMoreTokens())
            m_nChartTemplateType= Integer.parseInt(graphPropertyTokenizer.nextToken());
        if (graphPropertyTokenizer.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(graphPropertyTokenizer.nextToken());
        }
        m_objUpTrendColor       = GeneralMethods.getColorFromString(colorStrg1);
        m_objDownTrendColor  = GeneralMethods.getColorFromString(colorStrg2);
        createPopUpMenu();       
        m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
        m_objMainFrameClass.addPlotter(this, -1.0f);
        
        // Assumes addPlotter appended the new plotter, so the last element is the one created for
        // this indicator.
        Plotter plotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
        plotter.setConfigFrame(this);
            
        while(mainST.hasMoreTokens()) {
            String strProp= mainST.nextToken();
            StringTokenizer objTemplateStringTokenizer = new StringTokenizer(strProp, "|");
            String controlType = objTemplateStringTokenizer.nextToken();
            // Control type 3 marks a child object. When the first segment is "true" it is loaded
            // as a Tools object, otherwise as an Indicator. Either way the class is instantiated
            // reflectively from "Chart." plus the saved class name.
            if(Integer.parseInt(controlType)== 3) {
             if(isOnBasePanel.equals("true")) {
                String className = objTemplateStringTokenizer.nextToken();
                try{
                    Tools obj = (Tools)Class.forName("Chart."+ className).newInstance();
                    obj.loadTemplateObject(strProp, objMainFrame);
                    plotter.m_objToolsTickListVector.addElement(obj);

                }catch(Exception e) {
                    e.printStackTrace();
                }
             } else {

                String className = objTemplateStringTokenizer.nextToken();
                try{
                    Indicator obj = (Indicator)Class.forName("Chart."+ className).newInstance();
                    obj.loadTemplateObject(strProp, objMainFrame);    
                    plotter.m_objIndicatorConfigListVector.add(obj);
                    // The indicator just added is read back and registered in the plotter's
                    // generalised config frame under its own class name, together with a copy of
                    // the plotter's current indicator list.
                    GeneralConfigFrameInterface objGeneralConfig = (GeneralConfigFrameInterface)(plotter.m_objIndicatorConfigListVector.elementAt(plotter.m_objIndicatorConfigListVector.size() - 1));
                    String indicatorName = objGeneralConfig.getIndicatorClassName();
                    GeneralConfigFrameClass objTemplateGeneralConfig = new GeneralConfigFrameClass();
                    objTemplateGeneralConfig.m_objIndicator = objGeneralConfig;
                    objTemplateGeneralConfig.m_objPlotter = plotter;
                    objTemplateGeneralConfig.m_objIndicatorConfigListVector = (Vector)plotter.m_objIndicatorConfigListVector.clone();
                    plotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(indicatorName, objTemplateGeneralConfig);
                    if(objGeneralConfig instanceof Indicator) {
                        ((Indicator)objGeneralConfig).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                    }
                }catch(Exception e) {
                    e.printStackTrace();
                }
             }
            }
           // Runs once for every remaining segment, type 3 or not, so the stroke is reset and the
           // plotter restarted after each one.
           setIndicatorStroke(plotter);
           plotter.start();
        } 
    }

    /**
     * Produces "@#|<class>|width|dash0|dash1|colour1|colour2|basic|compare|chartType|pointSize",
     * the layout loadTemplateObject parses.
     */
    @Override
    public String saveConfigurationString() {
    String config           = "";
    String strWidth         = String.valueOf(m_nLineWidth);
    String strDashPattern1  = String.valueOf(m_objDashPattern[0]);
    String strDashPattern2  = String.valueOf(m_objDashPattern[1]);
    String strColor1        = GeneralMethods.getStringFromColor(m_objUpTrendColor);
    String strColor2        = GeneralMethods.getStringFromColor(m_objDownTrendColor);
    String basic             = m_strBasicSecurityID;
    String compare           = m_strCompareSecurityID;
    // Example: an ID "N|1" is saved as "N*1" so it stays a single token.
    basic =basic.replace("|", "*");
    compare = compare.replace("|", "*");
    // An empty ID would be skipped by StringTokenizer and shift every later field on load, so a
    // non-empty filler is written instead.
    if(basic.trim().length() <= 0 ){        
        basic="-1*-1*-1*";
    }
    if(compare.trim().length() <= 0 ){        
        compare="-1*-1*-1*";
    }
    
    config = "@#|";
    config += this.getClass().getName() + "|"+strWidth + "|" + strDashPattern1 + "|" +  strDashPattern2  + "|"+ strColor1 + "|" + strColor2 + "|" + basic+ "|" + compare+ "|" +m_nChartTemplateType+ "|" +m_nPointChartSize;

    return config;
    }
    
    @Override
    public void setGeneralConfigPanel(Plotter source) {
        m_objPlotter = source;
    }

    /**
     * Keeps a reference to the caller's array rather than a copy; the stroke is rebuilt and the
     * plotter repainted at once.
     */
    @Override
    public void setWidthAndStyle(float value, float[] lineStyle) {
        m_nLineWidth=value;
        m_objDashPattern= lineStyle;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10f, lineStyle, 0f);
        m_objPlotter.setCheckRepaint(1);        
        m_objPlotter.repaint();
    }

    @Override
    public float getWidth() {
       return m_nLineWidth;
    }

    @Override
    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    @Override
    public void setPeriod(float[] value, int chartPeriod) {
        
    }

    @Override
    public void setComputeFlag(boolean flag) {    
    }

    /**
     * Only the first two colours are used; the plotter restarts to redraw with them.
     */
    @Override
    public void setColor(Color[] colorList, int returnType) {
        m_objUpTrendColor= colorList[0];
        m_objDownTrendColor= colorList[1];
        m_objPlotter.start();
    }

    /**
     * The action depends on returnType. 9 sets the point size to 2·value+2, so value 3 gives 8. 0
     * sets the chart type, and 1 creates the indicator that value maps to in
     * m_objPriceIndicatorHash, with 0 ignored. 2 and 3 change the basic or compare security by
     * index into the symbol name store.
     */
    @Override
    public void setMethodType(int value, int returnType) {
        if(returnType == 9){
            m_nPointChartSize = (value + value) + 2;
            m_objPlotter.start();
        }else if(returnType ==0){  
            m_nChartTemplateType = GeneralMethods.setChartType(value);
            GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }else if (returnType == 1) {
            if (value == 0) {
                return;
            }
            String indicator = String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(value)));
            m_objMainFrameClass.createIndicator(indicator, m_objPlotter);                                  
        }else if(returnType ==2){
           String baseSecurity = (String)m_objMainFrameClass.getSymbolNameStore().elementAt(value);
           if(m_objMainFrameClass.getSymbolAndKeyStoreHash().containsKey(baseSecurity)){
               m_strBasicSecurityID = (String)m_objMainFrameClass.getSymbolAndKeyStoreHash().get(baseSecurity);
           }
           m_bSaveVector =true;   
           // Forces a rebuild; the -1 arguments are ignored by computeCoordinates. The new series
           // goes to the plotter before it restarts and the scroll range is refreshed. An unknown
           // symbol leaves the ID unchanged, but the rebuild still runs.
           m_objPlotter.getDataToPlot(this.computeCoordinates(m_objMainFrameClass.m_objData,-1,-1,-1,-1,-1,-1,-1));
           m_objPlotter.start();
           m_objMainFrameClass.scroll_Value_Update(true);                     
        }else if(returnType == 3){
            String compareSecurity = (String)m_objMainFrameClass.getSymbolNameStore().elementAt(value);
            if(m_objMainFrameClass.getSymbolAndKeyStoreHash().containsKey(compareSecurity)){
               m_strCompareSecurityID = (String)m_objMainFrameClass.getSymbolAndKeyStoreHash().get(compareSecurity); 
            }
            m_bSaveVector =true;   
            m_objPlotter.getDataToPlot(this.computeCoordinates(m_objMainFrameClass.m_objData,-1,-1,-1,-1,-1,-1,-1));
            m_objPlotter.start();
            m_objMainFrameClass.scroll_Value_Update(true);
        }
    }

    /**
     * Same steps as returnType 2 of the two-argument overload: select the basic security by symbol
     * index, then rebuild and replot.
     */
    public void setMethodType(int value) {
           String baseSecurity = (String)m_objMainFrameClass.getSymbolNameStore().elementAt(value);
           if(m_objMainFrameClass.getSymbolAndKeyStoreHash().containsKey(baseSecurity)){
               m_strBasicSecurityID = (String)m_objMainFrameClass.getSymbolAndKeyStoreHash().get(baseSecurity);
           }
           m_bSaveVector =true;   
           m_objPlotter.getDataToPlot(this.computeCoordinates(m_objMainFrameClass.m_objData,-1,-1,-1,-1,-1,-1,-1));
           m_objPlotter.start();
           m_objMainFrameClass.scroll_Value_Update(true);                     
    }

    /**
     * Same steps as returnType 3: select the compare security by symbol index, then rebuild and
     * replot.
     */
    public void setCompareMethodType(int value) {
            String compareSecurity = (String)m_objMainFrameClass.getSymbolNameStore().elementAt(value);
            if(m_objMainFrameClass.getSymbolAndKeyStoreHash().containsKey(compareSecurity)){
               m_strCompareSecurityID = (String)m_objMainFrameClass.getSymbolAndKeyStoreHash().get(compareSecurity); 
            }
            m_bSaveVector =true;   
            m_objPlotter.getDataToPlot(this.computeCoordinates(m_objMainFrameClass.m_objData,-1,-1,-1,-1,-1,-1,-1));
            m_objPlotter.start();
            m_objMainFrameClass.scroll_Value_Update(true);
    }

    @Override
    public void deleteIndicator() {
        m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
    }

    @Override
    public Color[] getIndicatorsColor() {
        // Fills the shared array in place, so every caller receives the same array object.
        m_objColor[0]= m_objUpTrendColor;
        m_objColor[1]= m_objDownTrendColor;
        return m_objColor;
    }

    @Override
    public int getChartType() {
        return m_nChartTemplateType;
    }

    @Override
    public int getYAxisData() {
       return m_nYAxisData;
    }

    @Override
    public String getIndicatorClassName() {
        return "RelativeComparativeStrength";
    }

    @Override
    public void setIndicatorName(String value) {
    }

    @Override
    public void actionPerformed(ActionEvent e) {
            if (e.getActionCommand().equals("ConfigureRelativeComparativeStrength"))
                GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter ,this);

            // Only runs when the plotter holds indicators. If saved backtests and a current
            // backtest instance exist, dialog results 1, 2 or -1 abandon the deletion.
            if (e.getActionCommand().equals("DeleteAllIndicators")&& (m_objPlotter.m_objIndicatorConfigListVector.size() > 0)) {
                if(m_objMainFrameClass.getSavedProbackTestList().size()>0 && m_objMainFrameClass.getCurrentCProbackTestClassInstance() != null){
                   int option = GeneralMethods.showJOptionDialog(m_objMainFrameClass);
                   if(option == 2 || option ==1 || option == -1)
                       return;
               }
                m_objPlotter.deleteAllIndicators();
                m_objPlotter.start();
            }
            if (e.getActionCommand().equals("DeleteAllTools")) {
                m_objPlotter.m_objToolsTickListVector.removeAllElements();
                m_objPlotter.start();
            }    
    }

    @Override
    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objIndicator) {
    }

    @Override
    public void createHorizontalLine() {
        
    }
    
    @Override
    public Vector getIndicatorVector() {
        return m_objRCSVector;
    }

    @Override
    public Vector getNewPlotterIndicatorVector() {
        return m_objRCSVector;
    }
    /**
     * Does nothing; the overload returning a Vector does the computing.
     */
    @Override
    public void computeCoordinates(Graphics g, Vector inputPacket,int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType ,Vector<Tick> p_objDOHLCVolumeVector) {        
    }

    @Override
    public void setIndicatorMaxMinValue(float min, float max) {
    }

    @Override
    public float getIndicatorMax() {
        return 0.0f;
    }

    @Override
    public float getIndicatorMin() {
        return 0.0f;
    }

    /**
     * Builds the config-frame descriptor: the width/style string, then '#'-separated rows, where
     * 5001 rows carry a localised label and 5004 rows carry a '~' list with a selected index. The
     * third field of each 5004 row (0, 2, 3) equals the returnType values setMethodType handles
     * for chart type, basic and compare.
     */
    @Override
    public String getComponentsList() {
        int chartType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String chartTypes = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // This read uses toString() as the key prefix, whereas the constructor and setCheckFlag
        // use the class name.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" +"SetDefault", String.valueOf(false)));
        m_strSecurityList = "";
        // Example: instruments with symbols X and Y give "X~Y~", which split turns into ["X","Y"]
        // because trailing empty strings are dropped.
        for(int i=0; i< m_objMainFrameClass.getInstrumentIDStore().size(); i++){
            m_strSecurityList +=(String)m_objMainFrameClass.getKeyAndSymbolStoreHash().get(m_objMainFrameClass.getInstrumentIDStore().elementAt(i));
            m_strSecurityList +="~";
        }
        int nBasicSecurityIndex=0;
        int nCompareSecurityIndex =0;
        String[] strSecurity = m_strSecurityList.split("~");
        // Finds the position of the basic security in that list; if nothing matches, the index
        // stays 0.
        for(int i=0; i < strSecurity.length;i++){
            if(((String)m_objMainFrameClass.getSymbolAndKeyStoreHash().get(strSecurity[i])).equalsIgnoreCase(m_strBasicSecurityID)){
                nBasicSecurityIndex=i;
                break;
            }
        }
        for(int j =0;j < strSecurity.length;j++){
            if(((String)m_objMainFrameClass.getSymbolAndKeyStoreHash().get(strSecurity[j])).equalsIgnoreCase(m_strCompareSecurityID)){
                nCompareSecurityIndex =j;
                break;
            }              
        }
        String strWidth = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType, m_nLineWidth, m_objDashPattern,m_nPointChartSize);
        String data = null;
        // With a single instrument, the compare selector starts at the basic security's index, nBasicSecurityIndex.
        if(m_objMainFrameClass.getInstrumentIDStore().size() > 1){
            data = strWidth+"#|5001|"+ m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|5004|0|0|"+chartTypes+"|"+ chartType+ "#|5001|"+ m_objMainFrameClass.getStringToCorrespondingKey("BasicSecurity")+"#|5004|0|2|"+m_strSecurityList+"|"+ nBasicSecurityIndex+ "#|5001|"+ m_objMainFrameClass.getStringToCorrespondingKey("CompareSecurity")+"#|5004|0|3|"+m_strSecurityList+"|"+ nCompareSecurityIndex;
        }else{
            data = strWidth+"#|5001|"+ m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|5004|0|0|"+chartTypes+"|"+ chartType+ "#|5001|"+ m_objMainFrameClass.getStringToCorrespondingKey("BasicSecurity")+"#|5004|0|2|"+m_strSecurityList+"|"+ nBasicSecurityIndex+ "#|5001|"+ m_objMainFrameClass.getStringToCorrespondingKey("CompareSecurity")+"#|5004|0|3|"+m_strSecurityList+"|"+ nBasicSecurityIndex;
        }
       return data;
    }

    /**
     * selectedIndex is one-based: 1 reads element 0.
     */
    @Override
    public float getNearestLocation(int selectedIndex, float cross_Y_Location) {
        return ((float[])m_objRCSVector.get(selectedIndex-1))[0];
    }

    @Override
    public String[] getOperandNamesList() {
        String[] list = {this.toString()};
        return list;
    }

    @Override
    public int[] getOperandDataIndexsList() {
        int[] list = {0};
        return list;
    }

    /**
     * Out-of-range indices return the sentinel. Each element has length 1, so dataIndex 0 is the
     * only readable slot.
     */
    @Override
    public float getValue(int index, int dataIndex) {
        if(index < 0 || index > m_objRCSVector.size()-1){
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
        return ((float[])m_objRCSVector.elementAt(index))[dataIndex];
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public String getIndicatorName() {
        return this.toString();
    }

    /**
     * Same as getValue, but index is counted from startIndex, so startIndex + index must lie
     * inside the vector.
     */
    @Override
    public float getValue(int index, int dataIndex, int startIndex, int visibleCount) {
        if(index < 0 || startIndex + index > m_objRCSVector.size()-1){
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
        return ((float[])m_objRCSVector.get(startIndex + index))[dataIndex];
    }

    @Override
    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {
       
    }

    @Override
    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    /**
     * Only the vector is cleared; the next computeCoordinates call sees it empty and rebuilds both
     * stores.
     */
    @Override
    public void clearAllVector() {        
        m_objRCSVector.clear();        
    }

    @Override
    public float[] getPeriodArray() {
        
        return null;
    }

    /**
     * Only value 100 acts: it stores the flag and writes every style value under
     * class-name-prefixed keys through GeneralMethods.writeAndremovProperties.
     */
    @Override
    public void setCheckFlag(boolean flag, int value) {
        if (value == 100) {
            m_bDefaultValues = flag;
            String[] strKeys ={"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Chart Type","SetDefault","Point Size"};
            Object[] strValues ={m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKeys, strValues, getIndicatorClassName());
        }
    }

    @Override
    public boolean getCheckFlag(int nType) {
        return m_bDefaultValues;
    }

    @Override
    public void setChartTemplateType(int nChartTemplateType) {
        m_nChartTemplateType =nChartTemplateType;
    }

    @Override
    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    @Override
    public String getIndicatorString() {
        return "";
    } 

    @Override
    public void setPreviousChartTemplateType(int nPreviousChartTemplate) {
        
    }

    @Override
    public int getPreviousChartTemplateType() {
        return 0;
    }

    @Override
    public float getValueForPivotpointIntraDay(int selectedIndex, int dataindex) {
        return 0.0f;
    }
    
}
