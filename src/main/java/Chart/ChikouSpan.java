/*
 * Holds the display settings of one line of an IchiMoku indicator and answers the general config
 * frame for the whole IchiMoku group. The constructor reads colors, dash pattern, width, chart
 * type, point size and a default flag from the shared TGraph properties, mostly under keys built
 * from the IchiMoku's toString, "_" and this class's toString. Setters called from the config
 * frame change these fields, or the IchiMoku's periods and colors, and then call
 * m_objPlotter.start() to redraw. For that reason setGeneralConfigPanel must run before any setter
 * that redraws. getComponentsList describes the table rows that those setters later serve, and
 * deleteIndicator removes all four IchiMoku sub-lines and the IchiMoku itself from the plotter.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Vector;

// Holds the configuration of the Chikou Span line of an IchiMoku indicator

class ChikouSpan implements  GeneralConfigFrameInterface {

     Color m_objUpTrendColor;//To store Up Trend Color
    Color m_objDownTrendColor;//To store Down Trend Color
    float m_nLineWidth;//Stores the width of the line
    BasicStroke m_objLineStyle;//Stores the style of the line
    float[] m_objDashPattern;//Stores the dash pattern
    /**
     * Assigned only by setGeneralConfigPanel and null until then, so every method that calls
     * start() or reads plotter vectors depends on that call.
     */
    private Plotter m_objPlotter;

    /**
     * Reused by getIndicatorsColor, which fills only indexes 0 to 3, so index 4 stays null and
     * every caller gets the same array.
     */
    private Color[] m_objColor = new Color[5];
    private IchiMoku m_objIchiMoku;//object to IchiMoku
    private TGraph m_objMainFrameClass;//object to TGraph
    int m_nChartTemplateType;//Stores int chart type ex.Histogram,Line etc
    public int m_nPrevChartTemplateType;
    public int m_nPointChartSize;
    private String m_strIndicatorName = "";//To store the IndicatorName
    boolean m_bDefaultValues;//Stores whether to display the default values
     public ChikouSpan(IchiMoku objIchiMoku)
     {
         this.m_objIchiMoku = objIchiMoku;
         m_objMainFrameClass = m_objIchiMoku.m_objMainFrameClass;
         // Properties are loaded before any of the reads below use TGraph.m_objProperties.
         m_objMainFrameClass.loadProperties();

         //Loading Chikou Span configuration details from property file
         m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,m_objIchiMoku.toString()+"_"+toString()+"Uptrend Color",String.valueOf(Color.MAGENTA));
         m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,m_objIchiMoku.toString()+"_"+toString()+"Downtrend Color",String.valueOf(Color.MAGENTA));
         m_objDashPattern = new float[2];
         // With no stored values the dash pattern is {1, 1}, the width is 0.7, the chart type is 1
         // and the point size is 0.
         m_objDashPattern[0] =Float.valueOf(TGraph.m_objProperties.getProperty(m_objIchiMoku.toString()+"_"+toString() + "Dash0",String.valueOf(1f)));
         m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(m_objIchiMoku.toString()+"_"+toString() + "Dash1",String.valueOf(1f)));
         m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(m_objIchiMoku.toString()+"_"+toString() + "Width",String.valueOf(0.7f)));
         // Miter limit 10 and dash phase 0; setWidthAndStyle rebuilds the stroke the same way.
         m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern, 0);
         m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(m_objIchiMoku.toString() + "_"+toString() + "Chart Type",String.valueOf(1)));
         // Unlike the other keys, this one has no IchiMoku prefix, so it is shared by every
         // ChikouSpan.
         m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Previous Chart Type",String.valueOf(1)));
         // This key has only the IchiMoku prefix, without this class's name.
         m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(this.m_objIchiMoku.toString()+"_"+"Point Size",String.valueOf(0)));
         m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(m_objIchiMoku.toString()+"_"+toString()+"SetDefault",String.valueOf(false)));
     }

    /**
     * Only stores the type; no redraw happens here.
     */
    public void setChartTemplateType(int chartType) {
        m_nChartTemplateType = chartType;

    }

    public void setGeneralConfigPanel(Plotter IndiBoard) {
        m_objPlotter = IndiBoard;
    }

    /*sets the width of the line and also sets the dash pattern for the line
    * Parameters : 1)float : represents the width of the line 2)float[] : represents the dash pattern
    */
    public void setWidthAndStyle(float width,float[] dash) {

         m_nLineWidth = width;
         // Keeps the caller's array itself, which getDashPattern later returns.
         m_objDashPattern = dash;
         m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,dash,0);
         m_objPlotter.start();
    }

    /**
     * nKeyCode chooses both the field and the array slot: 0 puts period[0] into Senkou Span B, 1
     * puts period[1] into Tenkan Sen, and 2 puts period[2] into Kijun Sen. Any other code changes
     * no period but still triggers the recalculation below.
     */
    public void setPeriod(float[] period,int nKeyCode){

         if(nKeyCode==0){
            m_objIchiMoku.m_nSenkaSpanBPerod=(int)period[0];
         }
         else if(nKeyCode==1){
             m_objIchiMoku.m_nTenkaSenPeriod=(int)period[1];
         }
         else if(nKeyCode==2){
             m_objIchiMoku.m_nKijuSenPeriod=(int)period[2];
         }

         // The flags make the IchiMoku recompute and redraw. Min/max are reset before the scroll
         // update and the repaint so that the new values are scaled correctly.
         m_objIchiMoku.m_bSetCalcPeriod = true;
         m_objIchiMoku.m_bRedraw =true;
         m_objPlotter.setIndicatorMaxMin(m_objIchiMoku);
         m_objPlotter.setNewPlotterMinMax();
         m_objMainFrameClass.scroll_Value_Update(true);
         m_objPlotter.start();
    }

    /**
     * The index i is ignored. Slots 0 to 3 map to the same fields that getIndicatorsColor returns
     * in the same order.
     */
    public void setColor(Color[] color,int i){
         m_objUpTrendColor = color[0];
         m_objDownTrendColor = color[1];
         m_objIchiMoku.m_objCloudUpColor = color[2];
         m_objIchiMoku.m_objCloudDownColor = color[3];
         m_objPlotter.start();
    }

    public void setMethodType(int nMethodIndex,int nIndex) {
        // nIndex 0 is the chart-type combo and nIndex 9 is the point-size selection.
        if(nIndex==0)
         {
            m_nChartTemplateType = GeneralMethods.setChartType(nMethodIndex);
            // The previous type is kept equal to the new one, so getPreviousChartTemplateType has
            // a value to fall back on later if the type becomes invisible.
            m_nPrevChartTemplateType = m_nChartTemplateType;
            // The config frame is rebuilt using the name of the plotter's current main indicator.
            GeneralMethods.setConfigFrame(m_objMainFrameClass,this.getIndicatorClassName(),((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(),m_objPlotter,this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
         }
        else if(nIndex==9)
         {
            //point size is derived from the selected index
            m_nPointChartSize = nMethodIndex+nMethodIndex+2;
            m_objPlotter.start();
         }
    }

    /*  This method returns the list of components for Chikou Span which has to be displayed in the left table of general config frame
    */
    public String getComponentsList() {

        String stylesSet;
        String chartTypeList = "";
        // Position of the current type within chartTypeList, sent as the selected combo entry.
        int combovalue = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        chartTypeList = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // Re-read on every call, so a property change made since construction is picked up here.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(m_objIchiMoku.toString()+"_"+toString()+"SetDefault",String.valueOf(false)));

        stylesSet = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth, m_objDashPattern,m_nPointChartSize);

        // Rows are separated by "#|" and fields by "|", and each row starts with a numeric code.
        // Each period row carries the key code 1, 2 or 0 that setPeriod receives, the current
        // period, the range 1 to Integer.MAX_VALUE, and the line width and dash values. The two
        // cloud color rows carry 2 and 3, the slots setColor uses for the cloud colors.
        return (stylesSet+"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("TenkaSenPeriod")+"#|"+5003+"|"+1+"|"+"1"+"|"+m_objIchiMoku.m_nTenkaSenPeriod+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+(m_objDashPattern[0])+"|"+(m_objDashPattern[1])+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("KijuSenPeriod")+"#|"+5003+"|"+1+"|"+"2"+"|"+m_objIchiMoku.m_nKijuSenPeriod+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+(m_objDashPattern[0])+"|"+(m_objDashPattern[1])+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("SenkouSpanBPeriod")+"#|"+5003+"|"+1+"|"+"0"+"|"+m_objIchiMoku.m_nSenkaSpanBPerod+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+(m_objDashPattern[0])+"|"+(m_objDashPattern[1])+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+5004+"|"+"0"+"|"+"0"+"|"+(chartTypeList)+"|"+(String.valueOf(combovalue))+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Up Kumo (Clouds)")+"#|"+5002+"|"+"2"+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Down Kumo (Clouds)")+"#|"+5002+"|"+"3"+"#|"+5006+"|"+"1"+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ShowCloud")+"|"+m_objIchiMoku.getShowCloud());
    }

    public int getCount(){
        return 0;
    }

    /**
     * Check flags are held by the owning IchiMoku, so they are shared by all of its sub-lines.
     */
    public void setCheckFlag(boolean  status,int clumnvalue ){
     m_objIchiMoku.setCheckFlag(status,clumnvalue);
    }

    public boolean getCheckFlag(int columnvalue){
       return m_objIchiMoku.getCheckFlag(columnvalue);
    }

    /**
     * Removes this line, Kijun Sen and both Senkou Spans from the support vector and from the
     * config hash, then removes the IchiMoku itself from the config list. After that it clears the
     * table, resets the offset, recomputes min/max and redraws.
     */
    public void deleteIndicator() {

        m_objMainFrameClass.m_objDisplayTable.removeAllRows();
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objIchiMoku.m_objKijunSen);
        m_objPlotter.m_objSupportIndicatorsVector.remove(this);
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objIchiMoku.m_objSenkouSpanA);
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objIchiMoku.m_objSenkouSpanB);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objIchiMoku.toString(),false,m_objIchiMoku);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objIchiMoku.m_objKijunSen.toString(),false,m_objIchiMoku.m_objKijunSen);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objIchiMoku.m_objSenkouSpanA.toString(),false,m_objIchiMoku.m_objSenkouSpanA);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objIchiMoku.m_objSenkouSpanB.toString(),false,m_objIchiMoku.m_objSenkouSpanB);
        m_objPlotter.m_objIndicatorConfigListVector.remove(m_objIchiMoku);
        m_objMainFrameClass.tableDispose();
        m_objMainFrameClass.setOffset(0);
        GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);

        m_objPlotter.setNewPlotterMinMax();
        m_objMainFrameClass.scroll_Value_Update(true);
        m_objPlotter.start();
    }

    /**
     * Order: up trend, down trend, cloud up, cloud down.
     */
    public Color[] getIndicatorsColor() {
       m_objColor[0] = m_objUpTrendColor;
       m_objColor[1] = m_objDownTrendColor;
       m_objColor[2] = m_objIchiMoku.m_objCloudUpColor;
       m_objColor[3] = m_objIchiMoku.m_objCloudDownColor;
       return m_objColor;
    }

    public float getWidth() {
        return m_nLineWidth;
    }

    public float[] getDashPattern(){
        return m_objDashPattern;
    }


    /**
     * Returns the same field as getIndicatorName.
     */
    public String getIndicatorClassName() {
        return m_strIndicatorName;
    }


    public void setIndicatorName(String indicatorname) {
        m_strIndicatorName = indicatorname;
    }


    public void computeLastTick(Vector<Tick> filteredVector) {
    }

    public void setStudiesUsed(Plotter plotter, GeneralConfigFrameInterface indiObj) {
    }

    /**
     * The names pair by position with the indexes 0 to 4 from getOperandDataIndexsList.
     */
    public String[] getOperandNamesList() {
     String arr[] = {"TS","KS","CS","SA","SB"};
     return arr;
    }

    public int[] getOperandDataIndexsList() {
     int arr[] = {0,1,2,3,4};
      return arr;
    }

    /**
     * Always 0 for this line, whatever index is passed.
     */
    public float getValue(int nindicatorindex, int filteredVectorSize) {
     return 0.0f;
    }

    public float getValueForPivotpointIntraDay(int nindicatorindex, int filteredVectorSize) {
       return 0.0f;
    }

    public String getIndicatorName() {
        return m_strIndicatorName;
    }

    /**
     * This string is part of nearly every property key above, so changing it changes which stored
     * settings are read.
     */
    public String toString()
    {
        return "ChikouSpan";
    }

    public GeneralConfigFrameInterface getMainIndicator() {
       return m_objIchiMoku;
    }


    public int getChartTemplateType() {
       return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int nPrevChartTemplateType) {
        this.m_nPrevChartTemplateType = nPrevChartTemplateType;
    }

    public int getPreviousChartTemplateType() {
        // When the line is invisible, the type it had before is returned so that it can be
        // restored.
        if(this.m_nChartTemplateType == ChartConstants.INVISIBLE_CHART)return this.m_nPrevChartTemplateType;
        else return this.m_nChartTemplateType;
    }
}
