/*
 * Holds the line settings of a helper indicator tied to a VWAPCumulative object and answers the
 * general configuration frame's calls for it. The constructor reads colours, width, dash pattern,
 * default flag and chart type from properties prefixed "VWAPCumulative_VWAPHigh". The setters
 * update these fields and repaint through m_objPlotter, so setGeneralConfigPanel must be called
 * before any setter that calls start(). Deleting it removes the parent indicator, its m_objVWAPLow
 * sibling and this object from the plotter together. Several interface methods return fixed
 * values.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Vector;

class VWAPHigh implements GeneralConfigFrameInterface{
 
    Color m_objUpTrendColor, m_objDownTrendColor;
    float m_nLineWidth;
    BasicStroke m_objLineStyle ;
    float[] m_objDashPattern ;
    private Plotter m_objPlotter;
    private TGraph m_objMainFrameClass;
    private Color[] m_objColor= new Color[5];
    private String strIndicatorName = "";
    private VWAPCumulative m_objVWAP;
    boolean m_bDefaultValues;
    int m_nChartTemplateType;
    
   
    /**
     * loadProperties is called before any property is read, so the values come from the freshly
     * loaded set. Both trend colours default to green, the width to 0.7, the dash to 1.0 and 1.0,
     * and the chart type to 1.
     */
    public VWAPHigh(VWAPCumulative vwap)
    {
        m_objMainFrameClass = vwap.m_objMainFrameClass;
        m_objMainFrameClass.loadProperties();
        m_objVWAP = vwap;
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("VWAPCumulative_VWAPHighDash0",String.valueOf(1.0f))); 
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("VWAPCumulative_VWAPHighDash1",String.valueOf(1.0f))); 
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "VWAPCumulative_VWAPHighUptrend Color", String.valueOf(Color.green));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "VWAPCumulative_VWAPHighDowntrend Color", String.valueOf(Color.green));
        m_nLineWidth  = Float.valueOf(TGraph.m_objProperties.getProperty("VWAPCumulative_VWAPHighWidth", String.valueOf(0.7f)));
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("VWAPCumulative_VWAPHighSetDefault", String.valueOf(false)));
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("VWAPCumulative_VWAPHighChart Type", String.valueOf(1)));
    }

    public void setGeneralConfigPanel(Plotter objGeneralConfigPanel)
    {
        this.m_objPlotter =objGeneralConfigPanel;
    }
    
    /**
     * The caller's dash array is stored as it is, not copied. The stroke is rebuilt here because
     * BasicStroke cannot be changed after creation.
     */
    public void setWidthAndStyle(float nWidth, float[] nDashPattern)
    {
        this.m_nLineWidth =nWidth ;
        this.m_objDashPattern  = nDashPattern;
        this.m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f); 
        m_objPlotter.start();
    }
    
    public void setPeriod(float[] arrPeriodControls,int nPresetNumber)
    { 
    }
    
    /**
     * Only the first two entries of objColor are used, and iIndex is ignored.
     */
    public void setColor(Color[] objColor, int iIndex)
    {
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor =objColor[1];
        m_objPlotter.start();
    }    
    
    /**
     * Only preset 0 changes anything. It maps the selected value to a chart type, rebuilds the
     * config frame, recomputes the plotter's min and max, and then repaints.
     */
    public void setMethodType(int nValue, int nPresetNumber)
    { 
        if(nPresetNumber == 0)
        {
            m_nChartTemplateType = GeneralMethods.setChartType(nValue);
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }
    
    /**
     * The chart type combo's selected position comes from getChartTypeIndex on the current
     * template type. The Width and Style records both carry the current width, and only Style
     * carries the dash values.
     */
    @Override
    public String getComponentsList(){
        
        int  nGoodToBuySellType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
                       
        String strType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line"; //comboBoxType
        String strConfigurationKeys = "";

        strConfigurationKeys = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, 0, m_nLineWidth, m_objDashPattern,0);
        strConfigurationKeys = strConfigurationKeys +  "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|" + 5004 +"|" + 4 + "|" + 4 + "|"+ "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|" + 0 + "|" + m_nLineWidth + "|" + -1 + "|" + -1 ;
        strConfigurationKeys = strConfigurationKeys + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Style") +"#|" + 5004 +"|" + 5 + "|" + 5 + "|"+ "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|" + 0 + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];
        strConfigurationKeys = strConfigurationKeys +  "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") +"#|" + 5004 +"|" + 0 + "|" + 0 + "|"+ strType + "|"+ String.valueOf(nGoodToBuySellType) ;

        strConfigurationKeys = strConfigurationKeys + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Minute") + "#|" + 5005 + "|" + 30f;
        return strConfigurationKeys;
    }
    
    /**
     * The parent, the sibling m_objVWAPLow and this object are removed from the plotter's lists
     * and from the config frame's table. The VWAP flag and vector on the main frame are then
     * cleared, and the plotter's range is recomputed before repainting.
     */
    public void deleteIndicator()
    {
        m_objMainFrameClass.m_objDisplayTable.removeAllRows();
        m_objPlotter.m_objIndicatorConfigListVector.remove(m_objVWAP);
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objVWAP.m_objVWAPLow);
        m_objPlotter.m_objSupportIndicatorsVector.remove(this);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objVWAP.toString(), false, m_objVWAP);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objVWAP.m_objVWAPLow.toString(), false, m_objVWAP.m_objVWAPLow);
        m_objMainFrameClass.m_bVWAPflag = false;
        m_objMainFrameClass.m_objVWAPVector.clear();
        m_objMainFrameClass.tableDispose();
        
        GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.start();
    }
    
    /**
     * Fills slots 0 and 1 of the same five-element array on every call and returns it. Callers
     * therefore share one array, and slots 2 to 4 stay null.
     */
    public Color[] getIndicatorsColor()
    {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }
    
    public float getWidth()
    {
        return m_nLineWidth;
    }
    
    public float[] getDashPattern()
    {
        return m_objDashPattern;
    }
    
    public String getIndicatorClassName(){
        return "VWAPHigh";
    }
    
    public void setIndicatorName(String strIndicatorName)
    {
        this.strIndicatorName = strIndicatorName;
    }
    
    public void computeLastTick(Vector<Tick> TickData){  
    }
    
    public void setStudiesUsed(Plotter plotter, GeneralConfigFrameInterface configFrameObject){
    }
    
    /**
     * Parallel to getOperandDataIndexsList by position: VWAPHigh maps to 1, VWAP to 0 and VWAPLow
     * to 2.
     */
    public String[] getOperandNamesList(){
       return new String[]{"VWAPHigh", "VWAP", "VWAPLow"};
    }
    
    public int[] getOperandDataIndexsList(){
        return  new int[]{1, 0, 2};
    }
    
    public float getValue(int nIndex, int nLastIndex) {
        return 0;
    }
    
    public float getValueForPivotpointIntraDay(int nIndex, int nLastIndex){
        return 0;
    }
    
    public int getCount() {
        return 0;
    }
    
    public String getIndicatorName(){
        return strIndicatorName;
    }
    
    @Override
    public String toString() {
        return "VWAP - U";
    } 

    public GeneralConfigFrameInterface getMainIndicator()
    {
        return m_objVWAP;
    }
    
    /**
     * Only index 100 has an effect. It stores the default-values flag here and forwards the same
     * call to the parent VWAPCumulative.
     */
    public void setCheckFlag(boolean bTimeScaleExtension, int nIndex)
    {
        if(nIndex == 100)
        {
            this.m_bDefaultValues = bTimeScaleExtension;
            this.m_objVWAP.setCheckFlag(bTimeScaleExtension, nIndex);
        }
    }

    /**
     * Ignores nIndex and always returns the default-values flag.
     */
    public boolean getCheckFlag(int nIndex)
    {
        return m_bDefaultValues;
    }

    public void setChartTemplateType(int nIndex)
    {
        m_nChartTemplateType = nIndex;
    }

    public int getChartTemplateType()
    {
        return m_nChartTemplateType;
    }

    public int getPreviousChartTemplateType()
    {
        return 0;
    }

    public void setPreviousChartTemplateType(int nIndex)
    {
    }

}
