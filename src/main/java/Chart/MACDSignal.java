/*
 * Holds the drawing settings for the signal line of an MACD (trend colors, dashed stroke, chart
 * type, point size) and passes period and moving-average changes back to the MACD object that owns
 * it. The constructor reads its starting values from TGraph's shared properties, with defaults
 * where a key is absent. The configuration panel calls the setters, and each one updates fields
 * and then calls m_objPlotter.start() to redraw, so setGeneralConfigPanel must run before any of
 * them. The owning MACD's m_nStudyORIndicator (1 for study, 0 for indicator) decides naming,
 * deletion and how a recompute is done.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Vector;

class MACDSignal implements GeneralConfigFrameInterface,StudyOrIndicator{

    /**
     * Returned at index 0 and 1 by getIndicatorsColor; both default to blue when no property is
     * stored.
     */
    Color m_objUpTrendColor,m_objDownTrendColor;
    float m_nLineWidth;
    BasicStroke m_objLineStyle;
    /**
     * Two entries, the dash and gap lengths of m_objLineStyle; getDashPattern hands out this same
     * array reference.
     */
    float m_objDashPattern[];
    private Plotter m_objPlotter;
    private TGraph m_objMainFrameClass;
    /**
     * Reused on every getIndicatorsColor call; only the first two slots are ever filled here.
     */
    private Color m_objColor[] = new Color[5];
    private MACD m_objMACD;
    int m_nChartTemplateType;
    boolean m_bDefaultValues;
    private String m_strIndicatorName = "";
    /**
     * Remembered chart type, returned by getPreviousChartTemplateType only while the current type
     * is INVISIBLE_CHART.
     */
    public int m_nPrevChartTemplateType;
    public int m_nPointChartSize;

    public MACDSignal(MACD objMACD){
        m_objMACD = objMACD;
        m_objMainFrameClass = m_objMACD.m_objMainFrameClass;
        // Loaded before any getProperty call so the values below come from the stored settings
        // rather than only the defaults.
        m_objMainFrameClass.loadProperties();
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "MACD_MACDSignalUptrend Color", String.valueOf(Color.BLUE));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "MACD_MACDSignalDowntrend Color", String.valueOf(Color.BLUE));
        m_objDashPattern = new float[2];
        // Float.valueOf throws NumberFormatException if the stored text is not a number.
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("MACD_MACDSignalDash0", String.valueOf(1.0f) ));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("MACD_MACDSignalDash1", String.valueOf(1.0f) ));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("MACD_MACDSignalWidth", String.valueOf(0.7f) ));
        // Square caps, miter joins with limit 10 and dash phase 0; BasicStroke throws
        // IllegalArgumentException for a negative width or a dash array of all zeros.
        m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10.0f,m_objDashPattern,0.0f);
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("MACD_MACDSignalChart Type", String.valueOf(1)));
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("MACDSignal_Previous Chart Type", String.valueOf(1)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("MACD_MACDSignalSetDefault", String.valueOf(false)));
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("MACD_MACDSignalPoint Size", String.valueOf(0)));
    }
    public void setChartTemplateType(int nTemplateType){
        m_nChartTemplateType = nTemplateType;
    }
    public void setGeneralConfigPanel(Plotter objPlotter) {
        m_objPlotter = objPlotter;
    }
    public void setWidthAndStyle(float nLineWidth, float[] objDashPattern) {
        m_nLineWidth = nLineWidth;
        m_objDashPattern = objDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth,
                BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_objPlotter.start();
    }
    /**
     * nIndex picks both the target period and which element of nPeriod is read, so the array needs
     * at least nIndex+1 entries; the int cast truncates, e.g. 12.7 becomes 12. An nIndex outside
     * 0..4 changes no period but still recomputes and redraws.
     */
    public void setPeriod(float nPeriod[], int nIndex){
        if(nIndex == 0){ //Short Term SMA Period
            m_objMACD.m_nShortTermMovingAveragePeriod = (int)nPeriod[0];
        }else if(nIndex == 1){ //Long Term SMA Period
            m_objMACD.m_nLongTermMovingAveragePeriod = (int)nPeriod[1];
        }else if(nIndex == 2){ //MACD Signal Period
            m_objMACD.m_nMACDPeriod = (int)nPeriod[2];
        }else if(nIndex == 3){
            m_objMACD.m_nFastSCPeriod = (int)nPeriod[3];
        }else if(nIndex == 4){
            m_objMACD.m_nSlowSCPeriod = (int)nPeriod[4];
        }
        // In study mode every entry in the plotter's config list is flagged for recompute, and
        // each must be an Indicator or the cast fails. The MACD is then recomputed over the whole
        // data range, 0 to size, at the plotter's current size.
        if(m_objMACD.m_nStudyORIndicator == 1){//Study
            Vector objRVector;
            for(int nIndex2 = 0;nIndex2 < m_objPlotter.m_objIndicatorConfigListVector.size();nIndex2++){
                GeneralConfigFrameInterface objGeneralizeConfigFrameInterface = (GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorConfigListVector.get(nIndex2);
                ((Indicator) objGeneralizeConfigFrameInterface).setComputeFlag(true);
            }
            objRVector = new Vector();
            m_objMACD.m_bSaveVector = true;
            objRVector = m_objMACD.computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),-1,m_objPlotter.m_nPx,m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(objRVector);
            m_objPlotter.start();
        }else{//Indicator
            m_objMACD.m_bSaveVector = true;
            m_objPlotter.setIndicatorMaxMin(m_objMACD);
            m_objPlotter.start();
        }
    }
    /**
     * Only the first two colors are read and nIndex is ignored.
     */
    public void setColor(Color objColor[], int nIndex){
        m_objUpTrendColor = objColor[0];//Up Trend Color
        m_objDownTrendColor = objColor[1];//Down Trend Color
        m_objPlotter.start();
    }
    /**
     * nCaseType picks the setting that changed, and nMovingAverageType carries the selected list
     * index or value for it.
     */
    public void setMethodType(int nMovingAverageType, int nCaseType){//Simple, Exponential
        //0-ChartType, 1-ConfigSettings, 2-Plot, 3-Colors, 4-Axis, 5-Bold, 6-UpTrend, 7-DownTrend, 8-IndicatorType, 9-PointChartSize.
        if(nCaseType == 0){//Chart Type
            m_nChartTemplateType = GeneralMethods.setChartType(nMovingAverageType);
            if(m_objMACD.m_nStudyORIndicator == 0){
                // Only in indicator mode is the new type also kept as the previous type.
                m_nPrevChartTemplateType = m_nChartTemplateType;
            }
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }else if(nCaseType == 1){//Config Settings
            // Selection 0 creates no indicator.
            if(nMovingAverageType == 0){//Others
                return;
            }
            // The selected index is turned into a string key to look up the name of the indicator
            // to create in m_objPriceIndicatorHash.
            m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nMovingAverageType))), m_objPlotter);
        }else if(nCaseType == 9){//Point Chart Size
            // Maps a list index to an even size: index 0 gives 2, index 3 gives 8.
            m_nPointChartSize = nMovingAverageType + nMovingAverageType + 2;
            m_objPlotter.start();
        }else if(nCaseType == 8){//Indicator Type
            // The config frame is rebuilt after the recompute because getComponentsList adds the
            // FastSC and SlowSC rows only when the type is 5.
            m_objMACD.m_nMACDMovingAverageType = nMovingAverageType; //Indicator Type
            m_objMACD.computeAndDrawMACD();
            GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(), getIndicatorClassName(),m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }
    /**
     * Records are separated by '#' and fields by '|'; each spinner record (5003) carries as its
     * fourth field the nIndex later passed to setPeriod (0 short, 1 long, 2 signal, 3 FastSC, 4
     * SlowSC). Each list record (5004) carries as its third field the nCaseType passed to
     * setMethodType (0 chart type, 8 indicator type).
     */
    public String getComponentsList() {
        //5001-String, 5003-Integer, 5004-List, 5002-Decimal, 5005-checkbox, 5006-Format of Size, 5007-Color Format.
        String strReturnType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        String strBasicComponents = "", strComponentList = "";
        // Position of the current chart type within the strReturnType options, sent as the list's
        // selected entry.
        int nCount = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        // Re-read from the properties on every call, so a value set only through setCheckFlag is
        // replaced here.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("MACD_MACDSignalSetDefault", String.valueOf(false)));
        strBasicComponents = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
        strComponentList = strBasicComponents + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ShortPeriod") + "#|" + 5003 + "|" + 1 + "|" + "0" + "|" + String.valueOf(m_objMACD.m_nShortTermMovingAveragePeriod) + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + String.valueOf(m_nLineWidth) + "|" +String.valueOf(m_objDashPattern[0]) + "|" +String.valueOf(m_objDashPattern[1]) + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("LongPeriod") + "#|" + 5003 + "|" + 1 + "|" + "1" + "|" + String.valueOf(m_objMACD.m_nLongTermMovingAveragePeriod) + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + String.valueOf(m_nLineWidth) + "|" +String.valueOf(m_objDashPattern[0]) + "|" +String.valueOf(m_objDashPattern[1]) + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("MACDSignalPeriod") + "#|" + 5003 + "|" + 1 + "|" + "2" + "|" + String.valueOf(m_objMACD.m_nMACDPeriod) + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + String.valueOf(m_nLineWidth) + "|" +String.valueOf(m_objDashPattern[0]) + "|" +String.valueOf(m_objDashPattern[1]) + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + strReturnType + "|" + String.valueOf(nCount) + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("IndicatorType") + "#|" + 5004 + "|" + "0" + "|" + 8 + "|" + "Simple~Exponential" + "|" + String.valueOf(m_objMACD.m_nMACDMovingAverageType);
        // Moving-average type 5 appends two more spinners with indices 3 and 4.
        if(m_objMACD.m_nMACDMovingAverageType == 5)
            strComponentList += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("FastSC") + "#|" + 5003 + "|" + 1 + "|" + "3" + "|" + String.valueOf(m_objMACD.m_nFastSCPeriod) + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + String.valueOf(m_nLineWidth) + "|" +String.valueOf(m_objDashPattern[0]) + "|" +String.valueOf(m_objDashPattern[1]) + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("SlowSC") + "#|" + 5003 + "|" + 1 + "|" + "4" + "|" + String.valueOf(m_objMACD.m_nSlowSCPeriod) + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + String.valueOf(m_nLineWidth) + "|" +String.valueOf(m_objDashPattern[0]) + "|" +String.valueOf(m_objDashPattern[1]);
        
        return strComponentList;
    }
    /**
     * A study owns its whole plotter, so the plotter is deleted. An indicator shares it, so the
     * MACD, its histogram and this signal are taken out of the plotter's lists and config hashes,
     * and the plotter then rescales and redraws.
     */
    public void deleteIndicator(){
        if(m_objMACD.m_nStudyORIndicator == 1){//Study
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        }else { //Indicator
            // The display table is emptied before the entries are removed and is disposed of
            // afterwards.
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objMACD);
            //remove Histogram from plotter then it again draw it.
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objMACD.m_objMACDHistogram);
            m_objPlotter.m_objSupportIndicatorsVector.remove(this);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objMACD.toString(), false ,m_objMACD);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objMACD.m_objMACDHistogram.toString(), false, m_objMACD.m_objMACDHistogram);
            m_objMainFrameClass.tableDispose();
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }
    public void computeLastTick(Vector<Tick> m_ObjCoordinatesVector) {
        
    }  
    /**
     * Writes the current trend colors into the shared array on each call, so a caller keeping the
     * array sees later changes only after calling again.
     */
    public Color[] getIndicatorsColor(){
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }
    public float getWidth(){
        return m_nLineWidth;
    }
    public float[] getDashPattern(){
        return m_objDashPattern;
    }
    /**
     * A study always uses the fixed name; an indicator uses the name from setIndicatorName, which
     * is empty until set.
     */
    public String getIndicatorClassName() {
        if(m_objMACD.m_nStudyORIndicator == 1){
            return "MACD Signal";
        }
        return m_strIndicatorName;
    }
    /**
     * In study mode the name is ignored, because the fixed name is used.
     */
    public void setIndicatorName(String strName){
        if(m_objMACD.m_nStudyORIndicator == 0){
            this.m_strIndicatorName = strName;
        }
    }
    public void setStudiesUsed(Plotter p, GeneralConfigFrameInterface objGFCI){
    }
    /**
     * The three names pair by position with the indices 0, 1, 2 from getOperandDataIndexsList;
     * indicator mode adds an [I] suffix.
     */
    public String[] getOperandNamesList() {
        if(m_objMACD.m_nStudyORIndicator == 1){//Study
            return new String[] {toString(), "Signal", "Histogram"};
        }
        return new String[] {toString(), "Signal[I]", "Histogram[I]"};
    }
    public int[] getOperandDataIndexsList() {
        return new int[] {0, 1, 2};
    }
    public float getValue(int nIndex, int nDataIndex) {
        return 0.0f;
    }
    public int getCount() {
        return 0;
    }
    public String getIndicatorName() {
        if(m_objMACD.m_nStudyORIndicator == 1){
            return "MACD Signal";
        }
        return m_strIndicatorName;
    }
    public String toString(){
        if(m_objMACD.m_nStudyORIndicator == 1){
            return "MACDSignal";
        }
        return "MACDSignal[I]";
    }
    public GeneralConfigFrameInterface getMainIndicator(){
        return m_objMACD;
    }
    /**
     * Only index 100 is handled, and the flag is also passed on to the owning MACD.
     */
    public void setCheckFlag(boolean bValue, int nIndex) {
        if(nIndex == 100){
            m_bDefaultValues = bValue;
            m_objMACD.setCheckFlag(bValue, nIndex);
        }
    }
    /**
     * nIndex is ignored; the same default flag is returned for every index.
     */
    public boolean getCheckFlag(int nIndex) {
        return m_bDefaultValues;
    }
    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }
    public void setPreviousChartTemplateType(int prevChartTemplate) {
        m_nPrevChartTemplateType = prevChartTemplate;
    }
    /**
     * While the chart is visible the current type is returned, so the remembered one matters only
     * when hidden.
     */
    public int getPreviousChartTemplateType() {
        if(m_nChartTemplateType != ChartConstants.INVISIBLE_CHART){
            return m_nChartTemplateType;
        }
        return m_nPrevChartTemplateType;
    }

    public int getStudyOrIndicatorType() {
        return m_objMACD.m_nStudyORIndicator;
    }

    /**
     * 1 for a study, 3 for an indicator.
     */
    public int getActualTypeOfStudyOrIndicator() {
        if(m_objMACD.m_nStudyORIndicator == 1){
            return 1;
        }
        return 3;
    }

    public float getValueForPivotpointIntraDay(int nIndex, int nFrequency) {
        return 0;
    }
}
