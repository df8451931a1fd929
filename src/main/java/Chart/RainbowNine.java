/*
 * Computes the ninth line of a rainbow chart by taking the series produced by the owning Rainbow's
 * eighth layer and applying a simple, exponential or weighted moving average to it. Each result is
 * stored as a one-element float array in m_objRainbowVectorNine, and the running min and max are
 * tracked for scaling. The class also serves the configuration panel: it loads line style and
 * colours from TGraph.m_objProperties under "Rainbow_RainbowNine" keys, reacts to panel edits by
 * updating the owning Rainbow and restarting the Plotter, and builds the panel's component string.
 * Every computation reads m_objRainbow.m_objRainbowEight.m_objRainbowVectorEight, so the eighth
 * layer has to be computed first. The last-tick methods continue from the running sum, EMA value
 * and denominator left by a full computation. Whether the owning Rainbow is in study mode (1) or
 * indicator mode (0) decides names, deletion and the recompute path.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Vector;

class RainbowNine implements Indicator,GeneralConfigFrameInterface,StudyOrIndicator{

    /**
     * Up-trend colour, loaded from properties with green as the default; getIndicatorsColor
     * reports it in slot 0 and setColor replaces it with the first array element.
     */
    Color m_objUpTrendColor ;
    /**
     * Down-trend colour, also defaulting to green; reported in slot 1 and replaced by setColor's
     * second array element.
     */
    Color m_objDownTrendColor ;
    /**
     * Array returned by getIndicatorsColor; this class fills only slots 0 and 1 and returns the
     * array itself, not a copy.
     */
    private Color m_objColor[]=new Color[5];
    /**
     * Set by setGeneralConfigPanel; every setter that redraws calls methods on it, so it must be
     * set before those setters run.
     */
    private Plotter m_objPlotter;
    /**
     * Taken from the owning Rainbow; supplies the tick data, the properties loader, localized
     * labels and table handling.
     */
    private TGraph m_objMainFrameClass;
    /**
     * Owning Rainbow, which holds the shared period, average type, OHLC index, study/indicator
     * flag and the other layer objects.
     */
    private Rainbow m_objRainbow;
    /**
     * Name returned in indicator mode; it starts empty until setIndicatorName stores one.
     */
    private String m_strIndicatorName="";
    //CONFIGURATION
    RainbowEight m_objRainbowEight;
    /**
     * Line width; combined with the dash pattern into m_objLineStyle.
     */
    float m_nLineWidth;
    BasicStroke m_objLineStyle ;
    /**
     * Dash pattern with two entries; getComponentsList reads elements 0 and 1, so any pattern
     * passed in needs at least two.
     */
    float []m_objDashPattern;
    /**
     * Chart template code produced by GeneralMethods.setChartType; getComponentsList converts it
     * back to an index into the chart-type list.
     */
    int m_nChartTemplateType;
    public int m_nPrevChartTemplateType ;
    /**
     * Point size for point charts; setMethodType with flag 9 sets it to 2·n+2, so choice 3 gives
     * 8.
     */
    public int m_nPointChartSize;
    /**
     * State of the "set default" checkbox; setCheckFlag with 100 updates it, and getComponentsList
     * re-reads it from properties.
     */
    boolean m_bDefaultValues;
    //BOOLEANS
    boolean m_bSetCalcPeriod=true;
    /**
     * Output series holding one float[]{value} per position of the eighth-layer series, with
     * INFOFEED_DEFAULT_Y_VALUE where no average exists yet. All three full computations produce
     * exactly as many entries as the eighth series.
     */
    Vector m_objRainbowVectorNine=new Vector();
    /**
     * Running sum of the current simple-average window; the last-tick methods slide it by one
     * value instead of re-summing the whole window.
     */
    private float m_nLastLTPSum9=0;
    /**
     * Amount the running sum changed on its latest step; the last-tick methods subtract it to undo
     * that step when the newest tick is revised.
     */
    private float m_nDiffLastLTPSum9=0;
    /**
     * Largest value produced; each full computation seeds it and m_nRainbowMinNine from the last
     * eighth-layer value, so the range also covers that value.
     */
    public float m_nRainbowMinNine=0;
    public float m_nRainbowMaxNine=0;
    /**
     * Element read from each eighth-layer float[]; this class never assigns this field, so reads
     * use element 0 unless other code changes it.
     */
    int m_nOHLCIndex=0;
    /**
     * Set to 0 by the no-argument constructor; only getComponentsList tests this field, while the
     * other mode checks use the owning Rainbow's flag.
     */
    int m_nStudyORIndicator=0;
    /**
     * Current exponential average value, carried from one step to the next.
     */
    private float m_nFirstMV9=0;
    /**
     * Exponential average before its latest step, restored by the last-tick methods when the
     * newest tick is recomputed.
     */
    private float m_nDiffFirstMV9=0;
    /**
     * Smoothing factor 2/(n+1); a length of 9 gives 0.2.
     */
    private float m_nExponentional9=0;
    /**
     * Weighted-average divisor n(n+1)/2, the sum of the weights 1..n; a length of 5 gives 15.
     */
    private float m_nRainbowNineDenometer=0;

    /**
     * Leaves the Rainbow, main frame and plotter unset, so only methods that touch none of them
     * work on an instance built this way.
     */
    public RainbowNine() {
        this.m_nStudyORIndicator=0;
    }

    /**
     * Properties are reloaded first, so the values read below reflect the current stored
     * configuration. Each key is "Rainbow_RainbowNine" followed by a setting name, and each read
     * has a default.
     */
    public RainbowNine(Rainbow objRainbow){
        this.m_objMainFrameClass=objRainbow.m_objMainFrameClass;
        m_objMainFrameClass.loadProperties();
        this.m_objRainbow=objRainbow;
        //LOAD CONFIGURATION REQUIREMENTS
        this.m_objUpTrendColor =GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "Rainbow_"+"RainbowNine"+"Uptrend Color", String.valueOf(Color.GREEN));
        this.m_objDownTrendColor=GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "Rainbow_"+"RainbowNine"+"Downtrend Color", String.valueOf(Color.GREEN));
        this.m_objDashPattern =new float[2];
        // Float.valueOf throws NumberFormatException if the stored text is not a number; the same
        // applies to the Integer and Float reads below.
        this.m_objDashPattern[0]=Float.valueOf(TGraph.m_objProperties.getProperty("Rainbow_"+"RainbowNine"+"Dash0", String.valueOf(1.0f)));
        this.m_objDashPattern[1]=Float.valueOf(TGraph.m_objProperties.getProperty("Rainbow_"+"RainbowNine"+"Dash1", String.valueOf(1.0f)));
        this.m_nLineWidth=Float.valueOf(TGraph.m_objProperties.getProperty("Rainbow_"+"RainbowNine"+"Width", String.valueOf(0.7f)));
        // Square caps, miter joins with limit 10 and dash phase 0. BasicStroke throws
        // IllegalArgumentException for a negative width or a dash array that is all zeros or has
        // negative entries.
        this.m_objLineStyle=new BasicStroke(m_nLineWidth,
                        BasicStroke.CAP_SQUARE,
                        BasicStroke.JOIN_MITER,
                        10.0f,
                        m_objDashPattern,
                        0.0f);
        this.m_nChartTemplateType=Integer.valueOf(TGraph.m_objProperties.getProperty("Rainbow_"+"RainbowNine"+"Chart Type", String.valueOf(1)));
        // This key has no "RainbowNine" part, so all layers read the same stored previous chart
        // type.
        this.m_nPrevChartTemplateType=Integer.valueOf(TGraph.m_objProperties.getProperty("Rainbow_"+"Previous Chart Type", String.valueOf(1)));
        this.m_nPointChartSize=Integer.valueOf(TGraph.m_objProperties.getProperty("Rainbow_"+"RainbowNine"+"Point Size", String.valueOf(0)));
        this.m_bDefaultValues =Boolean.valueOf(TGraph.m_objProperties.getProperty("Rainbow_"+"RainbowNine"+"SetDefault", String.valueOf(false)));
    }

    /**
     * Empty: this layer draws nothing through this method.
     */
    public void draw(Graphics objGraphics, Vector objVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy ,int nHighlightFlag){}

    /**
     * Empty: no coordinates are computed through this overload.
     */
    public void computeCoordinates(Graphics objGraphics, Vector objVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy ,int nType,Vector<Tick> objTicks) {}

    /**
     * Returns 0, not the Rainbow period; the last-tick methods pass this value when they fall back
     * to a full recompute.
     */
    public int getPeriod() {return 0;}

    /**
     * Returns 0; the last-tick methods pass it as the type in their full-recompute fallback.
     */
    public int getType() {return 0;}

    public void setLTPMin(float f) {}

    public void setLTPMax(float f) {}

    public String[] getArray(int i) {return null;}

    /**
     * Returns the live series, not a copy; each full computation replaces the field with a new
     * Vector, so a reference taken earlier stops reflecting later results.
     */
    public Vector getIndicatorVector() {return m_objRainbowVectorNine;}

    public void setIndicatorMaxMinValue(float nMin,float nMax){}

        public float getIndicatorMax() {return 0;}

    public float getIndicatorMin() {return 0;}

    /**
     * Empty: the compute flag that setPeriod and setMethodType set on every configured indicator
     * has no effect on this object.
     */
    public void setComputeFlag(boolean flag){}

    public void createSupportIndicators(GeneralizeConfigFrame frameClass){}

    public float getValue(int nIndex,int nDataIndex,int nStartIndex ,int nVisibleCount){return 0;}

    /**
     * Empty, so the calls to it in the last-tick methods leave the series unchanged.
     */
    public void clearAllVector(){}

    public float[] getPeriodArray(){return null;}

    public Vector computeCoordinates(Vector<Tick> ticksVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {return null;}

    public void showPopMenu(MouseEvent evt, Plotter currPlotter) {}

    public String valueAt(int nIndex,int nStartIndex ,int nVisibleCount){return "";}

    public void createHorizontalLine() {}

    public float getNearestLocation(int nIndex, float nValue) {return 0;}

    public int getChartType() { return 0;}

    public int getYAxisData() {return 0;}

    /**
     * This method and the two below throw UnsupportedOperationException, so callers must not use
     * them on this class.
     */
    public Vector getNewPlotterIndicatorVector() {throw new UnsupportedOperationException("Not supported yet.");}

    public String saveConfigurationString() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void loadTemplateObject(String configString, TGraph objMainFrameClass) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Must be called before any setter that redraws, because those setters call methods on the
     * stored plotter.
     */
    public void setGeneralConfigPanel(Plotter objPlotter) {
        this.m_objPlotter=objPlotter;
    }

    /**
     * Stores the caller's pattern array itself, rebuilds the stroke with the same cap, join and
     * miter settings as the constructor, and redraws.
     */
    public void setWidthAndStyle(float nWidth, float[] nPattern) {
        this.m_nLineWidth=nWidth;
        m_objDashPattern=nPattern;
        m_objLineStyle=new BasicStroke(m_nLineWidth,
                                BasicStroke.CAP_SQUARE,
                                BasicStroke.JOIN_MITER,
                                10.0f,
                                m_objDashPattern,
                                0.0f);
        this.m_objPlotter.start();
    }

    /**
     * Only entry 0 changes the period, truncated to int (12.7 becomes 12). Any other entry number
     * triggers only the recompute and redraw below.
     */
    public void setPeriod(float []value,int nNo){
        if(nNo==0){
            this.m_objRainbow.m_nRainbowPeriod=(int)value[0];
        }
        // Study mode: every configured indicator is flagged for recompute, the Rainbow is
        // recomputed over the whole data range and the resulting ticks are handed to the plotter.
        // Indicator mode only asks the plotter to rescale to the Rainbow.
        if(m_objRainbow.m_nStudyORIndicator==1){
            for(int i=0;i<m_objPlotter.m_objIndicatorConfigListVector.size();i++){
                Object object=m_objPlotter.m_objIndicatorConfigListVector.get(i);
                 // Each element of the config list is cast to both interfaces, so a
                 // non-implementing element causes a ClassCastException.
                 GeneralConfigFrameInterface objGeneralConfigFrameInterface=(GeneralConfigFrameInterface)object;
                 ((Indicator) objGeneralConfigFrameInterface).setComputeFlag(true);
            }
            Vector<Tick> objDataVector = new Vector<Tick>();
            this.m_objRainbow.m_bSetCalcPeriod=true;
            // The recompute spans the full data range, from 0 up to the data size, using the
            // Rainbow's current period and the plotter's size and scale factors.
            objDataVector = m_objRainbow.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_objRainbow.m_nRainbowPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(objDataVector);
            m_objPlotter.start();
        }else{
            this.m_objRainbow.m_bSetCalcPeriod=true;
            m_objPlotter.setIndicatorMaxMin(m_objRainbow);
            m_objPlotter.start();
        }

    }

    /**
     * Reads elements 0 and 1 of the array and ignores nNo, so the array needs at least two
     * colours.
     */
    public void setColor(Color objColor[],int nNo) {
        this.m_objUpTrendColor=objColor[0];
        this.m_objDownTrendColor=objColor[1];
        this.m_objPlotter.start();
    }

    /**
     * Flag 9 sets the point size in either mode. Otherwise flag 0 changes the chart type, flag 1
     * changes the OHLC index and flag 3 is passed to the Rainbow; any other flag does nothing.
     */
    public void setMethodType(int nType,int nFlag) {
        if(nFlag==9){
            this.m_nPointChartSize=nType+nType+2;
            this.m_objPlotter.start();
        }else if(this.m_objRainbow.m_nStudyORIndicator==1){
            if(nFlag==0){
                // In study mode the config frame is rebuilt under this class's fixed name for both
                // of its name arguments.
                this.m_nChartTemplateType=GeneralMethods.setChartType(nType);
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
                this.m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            }else if(nFlag==1){
                // Changing the price component in study mode needs a full recompute, so the same
                // sequence as setPeriod follows.
                this.m_objRainbow.m_nOHLCIndex=nType;
                for(int i=0;i<m_objPlotter.m_objIndicatorConfigListVector.size();i++){
                    Object object=m_objPlotter.m_objIndicatorConfigListVector.get(i);
                     GeneralConfigFrameInterface objGeneralConfigFrameInterface=(GeneralConfigFrameInterface)object;
                     ((Indicator) objGeneralConfigFrameInterface).setComputeFlag(true);
                }
                Vector<Tick> objDataVector = new Vector<Tick>();
                this.m_objRainbow.m_bSetCalcPeriod=true;
                objDataVector = m_objRainbow.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_objRainbow.m_nRainbowPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                m_objPlotter.getDataToPlot(objDataVector);
                m_objPlotter.start();
            }else if(nFlag==3){
                m_objRainbow.setMethodType(nType, nFlag);
            }
        }else{
            if(nFlag==0){
                // In indicator mode the new type is also recorded as the previous one, and the
                // host indicator's name labels the config frame.
                this.m_nChartTemplateType=GeneralMethods.setChartType(nType);
                this.m_nPrevChartTemplateType=this.m_nChartTemplateType;
                // The plotter's indicator object is cast to GeneralConfigFrameInterface here, so
                // it has to implement that interface.
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                this.m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            }else if(nFlag==1){
                // In indicator mode the OHLC change only raises the Rainbow's flag and rescales
                // the plotter; no recompute is started here.
                this.m_objRainbow.m_nOHLCIndex=nType;
                this.m_objRainbow.m_bSetCalcPeriod=true;
                this.m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            }else if(nFlag==3){
                m_objRainbow.setMethodType(nType, nFlag);
            }
        }
    }

    /**
     * Builds the panel description: the style section followed by records separated by '#', each
     * made of '|'-separated fields. Choice records list '~'-separated options followed by the
     * selected index.
     */
    public String getComponentsList() {
        // Converts the stored template code into a position in the chart list below; position 0
        // selects "Line".
        int typeNo=GeneralMethods.getChartTypeIndex(this.m_nChartTemplateType);
        String chart="Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // Re-reads the default flag from properties on every call, replacing any value set by
        // setCheckFlag that was not stored.
        this.m_bDefaultValues =Boolean.valueOf(TGraph.m_objProperties.getProperty("Rainbow_"+"RainbowNine"+"SetDefault", String.valueOf(false)));
        String ohlc="";
        if(this.m_nStudyORIndicator==1){
            for(int i=0;i<this.m_objMainFrameClass.m_objPriceIndicatorHash.size();i++){
                ohlc+=String.valueOf(this.m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
            }
        }
        String style=GeneralMethods.styleWidthHideAndShow(this.m_objMainFrameClass, this.m_nChartTemplateType, this.m_nLineWidth, this.m_objDashPattern, this.m_nPointChartSize);
        // The period record carries the Rainbow period, the bounds 1 and Integer.MAX_VALUE, the
        // line width and both dash values. The type record selects Simple, Exponential or Weighted
        // by the Rainbow's getType result.
        String finalString=style+"#|5001|"+this.m_objMainFrameClass.getStringToCorrespondingKey("Period")+"#|5003|1|0|"+this.m_objRainbow.m_nRainbowPeriod+"|1|"+Integer.MAX_VALUE+"|"+this.m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+"#|5001|"+this.m_objMainFrameClass.getStringToCorrespondingKey("IndicatorType")+"#|5004|0|3|Simple~Exponential~Weighted|"+this.m_objRainbow.getType()+"#|5001|"+this.m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|5004|0|0|"+chart+"|"+String.valueOf(typeNo);
        // The OHLC choice is offered in indicator mode only when the host is an LTPChart or Price,
        // and always in study mode; its selection is the Rainbow's OHLC index.
        if(this.m_objRainbow.m_nStudyORIndicator==0 && ((this.m_objPlotter.m_objIndicatorObject instanceof LTPChart) || (this.m_objPlotter.m_objIndicatorObject instanceof Price))){
            finalString+="#|5001|"+this.m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC")+"#|5004|0|1|Close~Open~High~Low|"+m_objRainbow.m_nOHLCIndex;
        }else if(this.m_objRainbow.m_nStudyORIndicator==1){
            finalString+="#|5001|"+this.m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC")+"#|5004|0|1|Close~Open~High~Low|"+m_objRainbow.m_nOHLCIndex;
        }
        return finalString;
    }

    /**
     * In study mode the whole plotter is deleted. In indicator mode the Rainbow, all eight lower
     * layers and this object are removed from the plotter's lists and from the config frame's
     * table, which is keyed by each object's toString.
     */
    public void deleteIndicator() {
        if(this.m_objRainbow.m_nStudyORIndicator==1){
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        }else{
            this.m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            this.m_objPlotter.m_objIndicatorConfigListVector.remove(this.m_objRainbow);
            this.m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowEight);
            this.m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowSeven);
            this.m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowSix);
            this.m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowFive);
            this.m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowFour);
            this.m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowThree);
            this.m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowTwo);
            this.m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowOne);
            this.m_objPlotter.m_objSupportIndicatorsVector.remove(this);
            // Each removeHash call calls toString on a layer object, so layers one to eight must
            // all exist on the Rainbow when deleting in indicator mode.
            this.m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowEight.toString(), false, m_objRainbow.m_objRainbowEight);
            this.m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowSeven.toString(), false, m_objRainbow.m_objRainbowSeven);
            this.m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowSix.toString(), false, m_objRainbow.m_objRainbowSix);
            this.m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowFive.toString(), false, m_objRainbow.m_objRainbowFive);
            this.m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowFour.toString(), false, m_objRainbow.m_objRainbowFour);
            this.m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowThree.toString(), false, m_objRainbow.m_objRainbowThree);
            this.m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowTwo.toString(), false, m_objRainbow.m_objRainbowTwo);
            this.m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowOne.toString(), false, m_objRainbow.m_objRainbowOne);
            this.m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.toString(), false, m_objRainbow);
            // After the entries are removed, the table is disposed, hide flags are updated and the
            // plotter is rescaled and redrawn without this indicator.
            m_objMainFrameClass.tableDispose();
            GeneralMethods.setHideBooleanOnDeleteIndicator(this.m_objPlotter);
            this.m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    /**
     * Fills slots 0 and 1 from the trend colours and returns the shared array itself.
     */
    public Color[] getIndicatorsColor() {
        this.m_objColor[0]=this.m_objUpTrendColor;
        this.m_objColor[1]=this.m_objDownTrendColor;
        return this.m_objColor;
    }

    public float getWidth() {
        return this.m_nLineWidth;
    }

    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    /**
     * Study mode reports the fixed class name; indicator mode reports the stored name, which is
     * empty until set.
     */
    public String getIndicatorClassName() {
        if(m_objRainbow.m_nStudyORIndicator==1){
            return "RainbowNine";
        }else{
            return m_strIndicatorName;
        }
    }

    /**
     * Ignored in study mode, where the fixed names are used instead.
     */
    public void setIndicatorName(String indicator) {
        if(this.m_objRainbow.m_nStudyORIndicator==0){
            this.m_strIndicatorName=indicator;
        }
    }

    public String getIndicatorString() {
        return "";
    }

    public void computeLastTick(Vector<Tick> objDataVector) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setStudiesUsed(Plotter objPlotter,GeneralConfigFrameInterface objClass){}

    /**
     * In study mode this lists ten operands, the base Rainbow and then layers one to nine, in the
     * same order as indexes 0 to 9 from getOperandDataIndexsList. In indicator mode the list is
     * empty.
     */
    public String[] getOperandNamesList(){
        if(this.m_objRainbow.m_nStudyORIndicator==1){
            return new String[]{
                "Rainbow[S]",
                "RainbowOne[S]",
                "RainbowTwo[S]",
                "RainbowThree[S]",
                "RainbowFour[S]",
                "RainbowFive[S]",
                "RainbowSix[S]",
                "RainbowSeven[S]",
                "RainbowEight[S]",
                "RainbowNine[S]"
            };
        }else{
            return new String[]{};
        }
    }

    /**
     * Returns the ten indexes in both modes, even when getOperandNamesList is empty.
     */
    public int[] getOperandDataIndexsList() {
        return new int[]{0,1,2,3,4,5,6,7,8,9};
    }

    public float getValue(int nIndex, int nDataIndex) {
        return 0;
    }

    public int getCount() {
        return 0;
    }

    public float getValueForPivotpointIntraDay(int filterNo, int highlowidentifier) {
        return 0;
    }

    public String getIndicatorName() {
        if(this.m_objRainbow.m_nStudyORIndicator==1){
            return "RainbowNine[S]";
        }else{
            return this.m_strIndicatorName;
        }
    }

    /**
     * The "[S]" suffix marks study mode; indicator mode yields the bare class name.
     */
    public String toString(){
        if(this.m_objRainbow.m_nStudyORIndicator==1){
            return "RainbowNine[S]";
        }else{
            return "RainbowNine";
        }
    }

    public int getStudyOrIndicatorType() {
        return this.m_objRainbow.m_nStudyORIndicator;
    }

    /**
     * Maps indicator mode to 0 and any other flag value to 2.
     */
    public int getActualTypeOfStudyOrIndicator() {
        if(this.m_objRainbow.m_nStudyORIndicator==0){
            return 0;
        }else{
            return 2;
        }
    }

    public GeneralConfigFrameInterface getMainIndicator(){
        return m_objRainbow;
    }

    /**
     * Only option 100, the default-values checkbox, is handled; it is stored here and forwarded to
     * the Rainbow.
     */
    public void setCheckFlag(boolean flag, int nNo) {
        if(nNo==100){
            this.m_bDefaultValues =flag;
            this.m_objRainbow.setCheckFlag(flag, nNo);
        }
    }

    /**
     * Returns the default flag whatever nNo is.
     */
    public boolean getCheckFlag(int nNo) {
        return this.m_bDefaultValues;
    }

    public void setChartTemplateType(int nType) {
        this.m_nChartTemplateType=nType;
    }

    public int getChartTemplateType() {
        return this.m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int nType) {
        this.m_nPrevChartTemplateType=nType;
    }

    public int getPreviousChartTemplateType() {
        return this.m_nPrevChartTemplateType;
    }

    //MathalgoFunctions
        public Vector computeRainbowNineSimpleMovingAverageCoordinates(Graphics objGraphics, Vector<float []> objVector, int nXAxisStartIndex, int nYAxisStartPoint, int nXAxisEndIndex, int nYAxisEndPoint,int nRainbowPeriod, float nPx, float nPy) {
        // Unlike the other computations, this one first computes the eighth layer through the
        // Rainbow with the same arguments and records the period on the Rainbow. It then keeps a
        // rolling window sum over the eighth series.
        this.m_objRainbowEight=new RainbowEight();
        this.m_objRainbow.m_nRainbowPeriod=nRainbowPeriod;
        this.m_objRainbow.m_objRainbowEight.computeRainbowEightSimpleMovingAverageCoordinates(objGraphics, objVector, nXAxisStartIndex, nYAxisStartPoint, nXAxisEndIndex, nYAxisEndPoint,nRainbowPeriod, nPx, nPy);
        Vector m_objRainbowVectorEight = this.m_objRainbow.m_objRainbowEight.m_objRainbowVectorEight;
        // Too few eighth-layer values for one window: both series are cleared and the eighth-layer
        // Vector itself, now empty, is returned. For example, period 10 with 7 values.
        if (m_objRainbowVectorEight.size() < this.m_objRainbow.m_nRainbowPeriod) {
            m_objRainbowVectorEight.clear();
            this.m_objRainbow.m_objRainbowNine.m_objRainbowVectorNine.clear();
            return (Vector) m_objRainbowVectorEight;
        } else {
            m_nRainbowMaxNine = ((float[]) m_objRainbowVectorEight.elementAt(m_objRainbowVectorEight.size() - 1))[this.m_nOHLCIndex];
            m_nRainbowMinNine = ((float[]) m_objRainbowVectorEight.elementAt(m_objRainbowVectorEight.size() - 1))[this.m_nOHLCIndex];
            this.m_objRainbowVectorNine.clear();
            this.m_objRainbowVectorNine = null;
            // Initial capacity is 1.2 times the input size and the growth step is 0.2 times the
            // size, so 100 values give capacity 120 and step 20. A step that rounds to 0 makes
            // Vector double its capacity instead.
            this.m_objRainbowVectorNine = new Vector(Math.round(m_objRainbowVectorEight.size() * 1.2f), Math.round(m_objRainbowVectorEight.size() * 0.2f));
            int nIndex = 0;
            // Finds the first real value by skipping leading INFOFEED_DEFAULT_Y_VALUE
            // placeholders; if every entry is a placeholder, nIndex stays 0.
            for (int j = 0; j < m_objRainbowVectorEight.size(); j++) {
                if (((float[]) m_objRainbowVectorEight.elementAt(j))[this.m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    nIndex = j;
                    break;
                }
            }
            // A full window has to fit after the first real value; otherwise the Rainbow's
            // ninth-layer series is cleared and an empty copy is returned.
            if (m_objRainbowVectorEight.size() < (nIndex + this.m_objRainbow.m_nRainbowPeriod)) {
                this.m_objRainbow.m_objRainbowNine.m_objRainbowVectorNine.clear();
                return (Vector) this.m_objRainbow.m_objRainbowNine.m_objRainbowVectorNine.clone();
            } else {
                m_nLastLTPSum9 = 0;
                // Leading placeholders keep the output aligned index for index with the eighth
                // series. The first window's first period−1 values are summed while placeholders
                // are written for them.
                for (int j = 0; j < nIndex; j++) {
                    this.m_objRainbowVectorNine.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                }
                for (int j = nIndex; j < (nIndex + nRainbowPeriod - 1); j++) {
                    m_nLastLTPSum9 += ((float[]) m_objRainbowVectorEight.elementAt(j))[this.m_nOHLCIndex];
                    this.m_objRainbowVectorNine.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                }
                // Adding the window's last value completes the first sum. With values 2, 4, 6 and
                // period 3 starting at index 0, the sum is 12 and the average is 4 at index 2.
                m_nLastLTPSum9 += ((float[]) m_objRainbowVectorEight.elementAt((nIndex + nRainbowPeriod - 1)))[this.m_nOHLCIndex];
                m_nDiffLastLTPSum9 = ((float[]) m_objRainbowVectorEight.elementAt(nIndex + nRainbowPeriod - 1))[this.m_nOHLCIndex] - (nIndex > 0 ? ((float[]) m_objRainbowVectorEight.elementAt(nIndex - 1))[this.m_nOHLCIndex] : 0);
                float avg = m_nLastLTPSum9 / nRainbowPeriod;
                this.m_objRainbowVectorNine.add(new float[]{avg});
                if (avg > m_nRainbowMaxNine) {m_nRainbowMaxNine = avg;}
                if (avg < m_nRainbowMinNine) {m_nRainbowMinNine = avg;}
                // Each step drops the value that leaves the window and adds the new one. After 2,
                // 4, 6, a next value of 8 gives 12 − 2 + 8 = 18 and average 6, and the change 6 is
                // kept for undoing.
                for (int j = (nIndex + nRainbowPeriod); j < m_objRainbowVectorEight.size(); j++) {
                    m_nDiffLastLTPSum9 = m_nLastLTPSum9;
                    m_nLastLTPSum9 = (m_nLastLTPSum9 - ((float[]) m_objRainbowVectorEight.elementAt((j - nRainbowPeriod)))[this.m_nOHLCIndex] + ((float[]) m_objRainbowVectorEight.elementAt(j))[this.m_nOHLCIndex]);
                    m_nDiffLastLTPSum9 = m_nLastLTPSum9 - m_nDiffLastLTPSum9;
                    avg = m_nLastLTPSum9 / nRainbowPeriod;
                    if (avg > m_nRainbowMaxNine) {m_nRainbowMaxNine = avg;}
                    if (avg < m_nRainbowMinNine) {m_nRainbowMinNine = avg;}
                    this.m_objRainbowVectorNine.add(new float[]{avg});
                }
                m_bSetCalcPeriod=false;
                // Returns a shallow clone, so callers get their own Vector holding the same float
                // arrays.
                return (Vector) m_objRainbowVectorNine.clone();
            }
        }
    }
    /**
     * Results go only into m_objRainbowVectorNine. The seed is the simple average of the first
     * nStartLevel real values, and each later output mixes the new value and the previous average
     * by the factor 2/(n+1).
     */
    public void computeRainbowNineExponentionalMovingAverageCoordinates(Graphics objGraphics, Vector<float []> objVector, int nXAxisStartIndex, int nYAxisStartPoint, int nXAxisEndIndex, int nYAxisEndPoint, int nStartLevel, float nPx, float nPy,int nCalculatePeriod) {
        Vector m_objRainbowVectorEight = this.m_objRainbow.m_objRainbowEight.m_objRainbowVectorEight;
        if (m_objRainbowVectorEight.size() < this.m_objRainbow.m_nRainbowPeriod) {
            m_objRainbowVectorEight.clear();
            m_objRainbow.m_objRainbowNine.m_objRainbowVectorNine.clear();
            return ;
        } else {
            m_nRainbowMaxNine = ((float[]) m_objRainbowVectorEight.elementAt(m_objRainbowVectorEight.size() - 1))[this.m_nOHLCIndex];
            m_nRainbowMinNine = ((float[]) m_objRainbowVectorEight.elementAt(m_objRainbowVectorEight.size() - 1))[this.m_nOHLCIndex];
            this.m_objRainbowVectorNine.clear();
            this.m_objRainbowVectorNine=null;
            this.m_objRainbowVectorNine = new Vector(Math.round(m_objRainbowVectorEight.size() * 1.2f), Math.round(m_objRainbowVectorEight.size() * 0.2f));
            this.m_nExponentional9 = (float) 2 / (nStartLevel + 1);
            this.m_nFirstMV9 = 0;
            int nIndex = 0;
            for (int j = 0; j < m_objRainbowVectorEight.size(); j++) {
                if (((float[]) m_objRainbowVectorEight.elementAt(j))[this.m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    nIndex = j;
                    break;
                }
            }
            // This guard compares against the Rainbow period, while the seeding below reads
            // nStartLevel values from nIndex.
            if (m_objRainbowVectorEight.size() < (nIndex + this.m_objRainbow.m_nRainbowPeriod)) {
                this.m_objRainbowVectorNine.clear();
                return ;
            } else {
                // nIndex placeholders here plus nStartLevel−1 more in the loop below keep the
                // output the same length as the eighth series.
                for (int j = 0; j < nIndex; j++) {
                    this.m_objRainbowVectorNine.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                }
                for (int j = nIndex; j < (nIndex + nStartLevel); j++) {
                    this.m_nFirstMV9 += ((float[]) m_objRainbowVectorEight.elementAt(j))[this.m_nOHLCIndex];
                }
                this.m_nFirstMV9 = this.m_nFirstMV9 / nStartLevel;
                float nFirstSMANew9 = 0;
                // The first computed point is at the last seed value. With n=3 (factor 0.5) and
                // values 2, 4, 6, 8, the seed is 4, then 6·0.5+4·0.5 = 5, then 8·0.5+5·0.5 = 6.5.
                for (int j = nIndex; j < m_objRainbowVectorEight.size(); j++) {
                    if (j < (nIndex + nStartLevel - 1)) {
                        this.m_objRainbowVectorNine.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                    } else {
                        // The value before this step is saved so a later revision of the newest
                        // tick can restart from it.
                        this.m_nDiffFirstMV9=this.m_nFirstMV9;
                        nFirstSMANew9 = (float) (((float[]) m_objRainbowVectorEight.elementAt(j))[this.m_nOHLCIndex] * this.m_nExponentional9 + (this.m_nFirstMV9 * (float) (1 - this.m_nExponentional9)));
                        this.m_objRainbowVectorNine.add(new float[]{nFirstSMANew9});
                        if (nFirstSMANew9 > m_nRainbowMaxNine) {
                            m_nRainbowMaxNine = nFirstSMANew9;
                        }
                        if (nFirstSMANew9 < m_nRainbowMinNine) {
                            m_nRainbowMinNine = nFirstSMANew9;
                        }
                        this.m_nFirstMV9 = nFirstSMANew9;
                    }
                }
                m_bSetCalcPeriod=false;
              return ;
            }
        }
    }
    /**
     * Weights run from n for the newest value in a window down to 1 for the oldest, divided by
     * n(n+1)/2.
     */
    public void computeRainbowNineWeightedMovingAverageCoordinates(Graphics objGraphics, Vector<float []> objVector, int nXAxisStartIndex, int nYAxisStartPoint, int nXAxisEndIndex, int nYAxisEndPoint, int nStartLevel, float nPx, float nPy,int nCalculatePeriod) {
        Vector m_objRainbowVectorEight = this.m_objRainbow.m_objRainbowEight.m_objRainbowVectorEight;
        if (m_objRainbowVectorEight.size() < this.m_objRainbow.m_nRainbowPeriod) {
            m_objRainbowVectorEight.clear();
            this.m_objRainbow.m_objRainbowNine.m_objRainbowVectorNine.clear();
            return ;
        } else {
            m_nRainbowMaxNine = ((float[]) m_objRainbowVectorEight.elementAt(m_objRainbowVectorEight.size() - 1))[this.m_nOHLCIndex];
            m_nRainbowMinNine = ((float[]) m_objRainbowVectorEight.elementAt(m_objRainbowVectorEight.size() - 1))[this.m_nOHLCIndex];
            this.m_objRainbowVectorNine.clear();
            this.m_objRainbowVectorNine=null;
            this.m_objRainbowVectorNine = new Vector(Math.round(m_objRainbowVectorEight.size() * 1.2f), Math.round(m_objRainbowVectorEight.size() * 0.2f));
            this.m_nRainbowNineDenometer = (nStartLevel * (nStartLevel + 1)) / 2.0f;
            float nFirstWMANew = 0;
            int nIndex = 0;
            for (int j = 0; j < m_objRainbowVectorEight.size(); j++) {
                if (((float[]) m_objRainbowVectorEight.elementAt(j))[this.m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    nIndex = j;
                    break;
                }
            }
            if (m_objRainbowVectorEight.size() < (nIndex + nStartLevel)) {
                this.m_objRainbowVectorNine.clear();
                return ;
            } else {
                // Writes nIndex+n−1 placeholders, so the first average lands at the index of its
                // window's last value.
                for (int j = 0; j < (nIndex + nStartLevel - 1); j++) {
                    this.m_objRainbowVectorNine.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                }
                // j is one past the window's end, which is why it runs up to the size inclusive
                // and reads index l−1. With n=3 and values 2, 4, 6: (3·6 + 2·4 + 1·2)/6 = 28/6 ≈
                // 4.67.
                for (int j = (nIndex + nStartLevel); j <= m_objRainbowVectorEight.size(); j++) {
                    float nSumeLTP = 0;
                    int k = nStartLevel;
                    for (int l = j; l > j - nStartLevel; l--) {
                        nSumeLTP += k * ((float[]) m_objRainbowVectorEight.elementAt(l - 1))[this.m_nOHLCIndex];
                        k--;
                    }
                    nFirstWMANew = (float) (nSumeLTP / this.m_nRainbowNineDenometer);
                    if (nFirstWMANew > m_nRainbowMaxNine) {m_nRainbowMaxNine = nFirstWMANew;}
                    if (nFirstWMANew < m_nRainbowMinNine) {m_nRainbowMinNine = nFirstWMANew;}
                    this.m_objRainbowVectorNine.add(new float[]{nFirstWMANew});
                }
                m_bSetCalcPeriod=false;
                return ;
            }
        }
    }

    /**
     * Same rolling-sum average as the Graphics overload, but the eighth layer must already be
     * computed, and nStartLevel sets the window while the guards use the Rainbow period.
     */
    public Vector computeRainbowNineSimpleMovingAverageCoordinates(Vector<Tick> objVector, int nXAxisStartIndex, int nXAxisEndIndex, int nYAxisStartPoint, int nYAxisEndPoint, int nStartLevel, float nPx, float nPy) {
        Vector m_objRainbowVectorEight = this.m_objRainbow.m_objRainbowEight.m_objRainbowVectorEight;
        if (m_objRainbowVectorEight.size() < this.m_objRainbow.m_nRainbowPeriod) {
                m_objRainbowVectorEight.clear();
                m_objRainbow.m_objRainbowNine.m_objRainbowVectorNine.clear();
                // Too few values: both series are cleared and the eighth-layer Vector itself, now
                // empty, is returned.
                return (Vector) m_objRainbowVectorEight;
        } else {
                m_nRainbowMaxNine = ((float[]) m_objRainbowVectorEight.elementAt(m_objRainbowVectorEight.size() - 1))[this.m_nOHLCIndex];
                m_nRainbowMinNine = ((float[]) m_objRainbowVectorEight.elementAt(m_objRainbowVectorEight.size() - 1))[this.m_nOHLCIndex];
                this.m_objRainbowVectorNine.clear();
                this.m_objRainbowVectorNine = null;
                this.m_objRainbowVectorNine = new Vector(Math.round(m_objRainbowVectorEight.size() * 1.2f), Math.round(m_objRainbowVectorEight.size() * 0.2f));
                int nIndex = 0;
                for (int j = 0; j < m_objRainbowVectorEight.size(); j++) {
                        if (((float[]) m_objRainbowVectorEight.elementAt(j))[this.m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                                nIndex = j;
                                break;
                        }
                }
                if (m_objRainbowVectorEight.size() < (nIndex + this.m_objRainbow.m_nRainbowPeriod)) {
                        this.m_objRainbow.m_objRainbowNine.m_objRainbowVectorNine.clear();
                        return (Vector) this.m_objRainbow.m_objRainbowNine.m_objRainbowVectorNine.clone();
                } else {
                        // The sum restarts at zero because the field still holds the previous
                        // run's total.
                        m_nLastLTPSum9 = 0;
                        for (int j = 0; j < nIndex; j++) {
                                this.m_objRainbowVectorNine.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                        }
                        for (int j = nIndex; j < (nIndex + nStartLevel - 1); j++) {
                                m_nLastLTPSum9 += ((float[]) m_objRainbowVectorEight.elementAt(j))[this.m_nOHLCIndex];
                                this.m_objRainbowVectorNine.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                        }
                        m_nLastLTPSum9 += ((float[]) m_objRainbowVectorEight.elementAt((nIndex + nStartLevel - 1)))[this.m_nOHLCIndex];
                        m_nDiffLastLTPSum9 = ((float[]) m_objRainbowVectorEight.elementAt(nIndex + nStartLevel - 1))[this.m_nOHLCIndex] - (nIndex > 0 ? ((float[]) m_objRainbowVectorEight.elementAt(nIndex - 1))[this.m_nOHLCIndex] : 0);
                        float nAvg = m_nLastLTPSum9 / nStartLevel;
                        this.m_objRainbowVectorNine.add(new float[]{nAvg});
                        if (nAvg > m_nRainbowMaxNine) {m_nRainbowMaxNine = nAvg;}
                        if (nAvg < m_nRainbowMinNine) {m_nRainbowMinNine = nAvg;}
                        // Same slide step as the other overload: subtract the leaving value, add
                        // the entering one, and keep the change for undoing.
                        for (int j = (nIndex + nStartLevel); j < m_objRainbowVectorEight.size(); j++) {
                                this.m_nDiffLastLTPSum9 = m_nLastLTPSum9;
                                m_nLastLTPSum9 = (m_nLastLTPSum9 - ((float[]) m_objRainbowVectorEight.elementAt((j - nStartLevel)))[this.m_nOHLCIndex] + ((float[]) m_objRainbowVectorEight.elementAt(j))[this.m_nOHLCIndex]);
                                this.m_nDiffLastLTPSum9=this.m_nLastLTPSum9-this.m_nDiffLastLTPSum9;
                                nAvg = m_nLastLTPSum9 / nStartLevel;
                                if (nAvg > m_nRainbowMaxNine) {m_nRainbowMaxNine = nAvg;}
                                if (nAvg < m_nRainbowMinNine) {m_nRainbowMinNine = nAvg;}
                                this.m_objRainbowVectorNine.add(new float[]{nAvg});
                        }
                        m_bSetCalcPeriod=false;
                        return (Vector) m_objRainbowVectorNine.clone();
                }
        }
    }
    /**
     * Tick-based counterpart of the Graphics exponential computation, with identical seeding,
     * alignment and min/max handling.
     */
    public void computeRainbowNineExponentionalMovingAverageCoordinates(Vector<Tick> objVector, int nXAxisStartIndex, int nXAxisEndIndex, int nYAxisStartPoint, int nYAxisEndPoint, int nStartLevel, float nPx, float nPy,int nCalculatePeriod) {
            Vector m_objRainbowVectorEight = this.m_objRainbow.m_objRainbowEight.m_objRainbowVectorEight ;
            if (m_objRainbowVectorEight.size() < this.m_objRainbow.m_nRainbowPeriod) {
                    m_objRainbowVectorEight.clear();
                     m_objRainbow.m_objRainbowNine.m_objRainbowVectorNine.clear();
                    return ;
            } else {
                    m_nRainbowMaxNine = ((float[]) m_objRainbowVectorEight.elementAt(m_objRainbowVectorEight.size() - 1))[this.m_nOHLCIndex];
                    m_nRainbowMinNine = ((float[]) m_objRainbowVectorEight.elementAt(m_objRainbowVectorEight.size() - 1))[this.m_nOHLCIndex];
                    this.m_objRainbowVectorNine.clear();
                    this.m_objRainbowVectorNine=null;
                    this.m_objRainbowVectorNine = new Vector(Math.round(m_objRainbowVectorEight.size() * 1.2f), Math.round(m_objRainbowVectorEight.size() * 0.2f));
                    // For example, nStartLevel 4 gives a factor of 2/5 = 0.4.
                    this.m_nExponentional9= (float) 2 / (nStartLevel + 1);
                    this.m_nFirstMV9 = 0;
                    int nIndex = 0;
                    for (int j = 0; j < m_objRainbowVectorEight.size(); j++) {
                            if (((float[]) m_objRainbowVectorEight.elementAt(j))[this.m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                                    nIndex = j;
                                    break;
                            }
                    }
                    if (m_objRainbowVectorEight.size() < (nIndex + this.m_objRainbow.m_nRainbowPeriod)) {
                            this.m_objRainbowVectorNine.clear();
                            return ;
                    } else {
                            for (int j = 0; j < nIndex; j++) {
                                    this.m_objRainbowVectorNine.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                            }
                            for (int j = nIndex; j < (nIndex + nStartLevel); j++) {
                                    this.m_nFirstMV9 += ((float[]) m_objRainbowVectorEight.elementAt(j))[this.m_nOHLCIndex];
                            }

                            this.m_nFirstMV9= this.m_nFirstMV9 / nStartLevel;
                            float nFirstSMANew9 = 0;
                            for (int j = nIndex; j < m_objRainbowVectorEight.size(); j++) {
                                    if (j < (nIndex + nStartLevel - 1)) {
                                            this.m_objRainbowVectorNine.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                                    } else {
                                            // Previous value is saved before each step, as in the
                                            // other overload, for undoing the newest tick.
                                            this.m_nDiffFirstMV9=this.m_nFirstMV9;
                                            nFirstSMANew9= (float) (((float[]) m_objRainbowVectorEight.elementAt(j))[this.m_nOHLCIndex] * this.m_nExponentional9 + (this.m_nFirstMV9 * (float) (1 - this.m_nExponentional9)));
                                            this.m_objRainbowVectorNine.add(new float[]{nFirstSMANew9});
                                            if (nFirstSMANew9 > m_nRainbowMaxNine) {
                                                    m_nRainbowMaxNine = nFirstSMANew9;
                                            }
                                            if (nFirstSMANew9 < m_nRainbowMinNine) {
                                                    m_nRainbowMinNine = nFirstSMANew9;
                                            }
                                             this.m_nFirstMV9= nFirstSMANew9;
                                    }
                            }
                            m_bSetCalcPeriod=false;
                           return ;
                    }
            }
    }
    /**
     * Tick-based counterpart of the Graphics weighted computation; the divisor stored here is
     * reused by the last-tick methods.
     */
    public void computeRainbowNineWeightedMovingAverageCoordinates(Vector<Tick> objVector, int nXAxisStartIndex, int nXAxisEndIndex, int nYAxisStartPoint, int nYAxisEndPoint, int nStartLevel, float nPx, float nPy) {
        Vector m_objRainbowVectorEight = this.m_objRainbow.m_objRainbowEight.m_objRainbowVectorEight;
        if (m_objRainbowVectorEight.size() < this.m_objRainbow.m_nRainbowPeriod) {
                m_objRainbowVectorEight.clear();
                this.m_objRainbow.m_objRainbowNine.m_objRainbowVectorNine.clear();
                return ;
        } else {
                m_nRainbowMaxNine = ((float[]) m_objRainbowVectorEight.elementAt(m_objRainbowVectorEight.size() - 1))[this.m_nOHLCIndex];
                m_nRainbowMinNine = ((float[]) m_objRainbowVectorEight.elementAt(m_objRainbowVectorEight.size() - 1))[this.m_nOHLCIndex];
                this.m_objRainbowVectorNine = null;
                this.m_objRainbowVectorNine = new Vector(Math.round(m_objRainbowVectorEight.size() * 1.2f), Math.round(m_objRainbowVectorEight.size() * 0.2f));
                this.m_nRainbowNineDenometer = (nStartLevel * (nStartLevel + 1)) / 2.0f;
                float nFirstWMANew = 0;
                int nIndex = 0;
                for (int j = 0; j < m_objRainbowVectorEight.size(); j++) {
                        if (((float[]) m_objRainbowVectorEight.elementAt(j))[this.m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                                nIndex = j;
                                break;
                        }
                }
                if (m_objRainbowVectorEight.size() < (nIndex + nStartLevel)) {
                        this.m_objRainbowVectorNine.clear();
                        return ;
                } else {

                        // nIndex+n−1 placeholders align the first weighted average with its
                        // window's last value.
                        for (int j = 0; j < (nIndex + nStartLevel - 1); j++) {
                                this.m_objRainbowVectorNine.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                        }
                        // As in the other overload, j marks one past the window's end, which is
                        // why it runs up to the size inclusive.
                        for (int j = (nIndex + nStartLevel); j <= m_objRainbowVectorEight.size(); j++) {
                                float nSumeLTP = 0;
                                int k = nStartLevel;
                                for (int l = j; l > j - nStartLevel; l--) {
                                        nSumeLTP += k * ((float[]) m_objRainbowVectorEight.elementAt(l - 1))[this.m_nOHLCIndex];
                                        k--;
                                }
                                nFirstWMANew = (float) (nSumeLTP / this.m_nRainbowNineDenometer);
                                 if (nFirstWMANew > m_nRainbowMaxNine) {
                                        m_nRainbowMaxNine = nFirstWMANew;
                                }
                                if (nFirstWMANew < m_nRainbowMinNine) {
                                        m_nRainbowMinNine = nFirstWMANew;
                                }
                                this.m_objRainbowVectorNine.add(new float[]{nFirstWMANew});
                        }
                         m_bSetCalcPeriod=false;
                        return ;
                }
        }
    }

    /**
     * Appends or revises the newest point, keyed on the size of the passed Rainbow vector. The
     * data must be the eighth-layer series continued by one entry, and the running state must come
     * from a full computation of the same type and period.
     */
    public synchronized void rainbowNineLastTick(Vector<Tick> objData,Vector objRainbowVector) {
        // Nothing is done for a missing or empty Rainbow vector or missing data.
        if ((objRainbowVector== null || (objRainbowVector!= null && objRainbowVector.size() == 0)) || (objData==null)){
            return ;
        } else if ((objRainbowVector!= null && objRainbowVector.isEmpty()) || (objRainbowVector== null)) {
            this.clearAllVector();
            return ;
        } else if (m_objRainbowVectorNine.isEmpty() || m_objRainbowVectorNine== null || (objData.size() -this.m_objRainbow.m_nRainbowPeriod) <=1) {
            this.m_objRainbow.computeCoordinates(null, objRainbowVector, 0, 0, 0, objRainbowVector.size(), getPeriod(), 0, 0, getType(),null);
        } else {
            // Equal lengths mean the newest position already has a result, so the tick is a
            // revision. The EMA and sum are rolled back by their last change and the last entry is
            // dropped before recomputing. For example, a sum of 18 with a last change of 6 returns
            // to 12.
            if (objRainbowVector.size() == this.m_objRainbowVectorNine.size()) {
                this.m_nFirstMV9=this.m_nDiffFirstMV9;
                this.m_nLastLTPSum9 -= this.m_nDiffLastLTPSum9;
                this.m_objRainbowVectorNine.remove((objRainbowVector.size() - 1));
            }
            // Type 0 slides the simple sum, 1 advances the exponential average and 2 recomputes
            // one weighted window. For example, a revised newest value of 10 after the rollback to
            // 12 gives 12 − 2 + 10 = 20.
            if (m_objRainbow.m_nRainbowType == 0) {
                int lastTick = objRainbowVector.size() - 1;
                this.m_nDiffLastLTPSum9 = m_nLastLTPSum9;
                m_nLastLTPSum9 = (m_nLastLTPSum9 - ((float[]) this.m_objRainbow.m_objRainbowEight.m_objRainbowVectorEight.elementAt((lastTick - this.m_objRainbow.m_nRainbowPeriod))) [this.m_nOHLCIndex] + ((float[]) this.m_objRainbow.m_objRainbowEight.m_objRainbowVectorEight.elementAt(lastTick)) [this.m_nOHLCIndex]);
                this.m_nDiffLastLTPSum9=this.m_nLastLTPSum9-this.m_nDiffLastLTPSum9;
                float nAvg = m_nLastLTPSum9 / this.m_objRainbow.m_nRainbowPeriod;
                // Here max and min only widen; a revised tick that was an extreme keeps its effect
                // on the range until the next full computation.
                if (nAvg > m_nRainbowMaxNine){ m_nRainbowMaxNine = nAvg;}
                if (nAvg < m_nRainbowMinNine){m_nRainbowMinNine = nAvg;}
                m_objRainbowVectorNine.add(new float[]{nAvg});
            } else if (m_objRainbow.m_nRainbowType == 1) {
                // The factor is recomputed from the Rainbow period, so it matches the full
                // computation only if that used the same length.
                float avg = (float) 2 / (this.m_objRainbow.m_nRainbowPeriod + 1);
                this.m_nDiffFirstMV9=this.m_nFirstMV9;
                this.m_nFirstMV9= (float) ((float[]) this.m_objRainbow.m_objRainbowEight.m_objRainbowVectorEight.elementAt((objRainbowVector.size() - 1)))[this.m_nOHLCIndex] * avg + (this.m_nFirstMV9 * (float) (1 - avg));
                if (this.m_nFirstMV9 > m_nRainbowMaxNine) {
                    m_nRainbowMaxNine = this.m_nFirstMV9;
                }
                if (this.m_nFirstMV9 < m_nRainbowMinNine) {
                    m_nRainbowMinNine = this.m_nFirstMV9;
                }
                m_objRainbowVectorNine.add(new float[]{this.m_nFirstMV9});
            } else if (m_objRainbow.m_nRainbowType == 2) {
                // Uses the divisor left by the last full weighted computation, so that computation
                // must have used the current Rainbow period.
                int nTotalValue = objRainbowVector.size();
                float nSumeLTP = 0;
                int k = this.m_objRainbow.m_nRainbowPeriod;
                for (int j = nTotalValue; j > nTotalValue - this.m_objRainbow.m_nRainbowPeriod; j--) {
                    nSumeLTP += k * ((float[]) this.m_objRainbow.m_objRainbowEight.m_objRainbowVectorEight.elementAt(j - 1))[this.m_nOHLCIndex];
                    k--;
                }
                float nAvg = (float) (nSumeLTP / this.m_nRainbowNineDenometer);
                 if (nAvg > m_nRainbowMaxNine) {
                    m_nRainbowMaxNine = nAvg;
                }
                if (nAvg < m_nRainbowMinNine) {
                    m_nRainbowMinNine = nAvg;
                }
               m_objRainbowVectorNine.add(new float[]{nAvg});
            }
        }
    }

    /**
     * Same incremental update as rainbowNineLastTick, but keyed on the tick data size. It indexes
     * the eighth-layer series with that size, so both must have the same length.
     */
    public synchronized void rainbowNineComputeLastTick(Vector<Tick> objData) {
        // Empty data calls clearAllVector, which is empty, and returns.
        if (objData.isEmpty() || objData== null || objData.size() == 0){
            clearAllVector();
                return ;
        } else if (m_objRainbowVectorNine.isEmpty() || m_objRainbowVectorNine== null || (objData.size() -this.m_objRainbow.m_nRainbowPeriod) <=1) {
            // The fallback uses the Rainbow's tick-based computeCoordinates overload over the
            // whole data range, again with period 0 from getPeriod.
            this.m_objRainbow.computeCoordinates(objData, 0,0, 0,objData.size(), getPeriod(), 0, 0);
        } else {
            // A result already at the last data position means the newest tick changed, so the
            // last step is undone before being redone.
            if (objData.size() == m_objRainbowVectorNine.size()) {
                this.m_nFirstMV9=this.m_nDiffFirstMV9;
                this.m_nLastLTPSum9 -= this.m_nDiffLastLTPSum9;
                m_objRainbowVectorNine.remove((objData.size() - 1));
            }
            if (this.m_objRainbow.m_nRainbowType == 0) {
                int lastTick = objData.size() - 1;
                this.m_nDiffLastLTPSum9 = m_nLastLTPSum9;
                m_nLastLTPSum9 = (m_nLastLTPSum9 - ((float[]) this.m_objRainbow.m_objRainbowEight.m_objRainbowVectorEight.elementAt((lastTick - this.m_objRainbow.m_nRainbowPeriod))) [this.m_nOHLCIndex] + ((float[]) this.m_objRainbow.m_objRainbowEight.m_objRainbowVectorEight.elementAt(lastTick)) [this.m_nOHLCIndex]);
                this.m_nDiffLastLTPSum9=this.m_nLastLTPSum9-this.m_nDiffLastLTPSum9;
                float nAvg = m_nLastLTPSum9 / m_objRainbow.m_nRainbowPeriod;
                if (nAvg > m_nRainbowMaxNine){ m_nRainbowMaxNine = nAvg;}
                if (nAvg < m_nRainbowMinNine){m_nRainbowMinNine = nAvg;}
                m_objRainbowVectorNine.add(new float[]{nAvg});
            } else if (m_objRainbow.m_nRainbowType == 1) {
                float avg = (float) 2 / (m_objRainbow.m_nRainbowPeriod + 1);
                 this.m_nDiffFirstMV9=this.m_nFirstMV9;
                // The newest eighth-layer value is blended with the previous average; for example,
                // factor 0.2, value 15 and previous 10 give 11.
                this.m_nFirstMV9= (float) ((float[]) m_objRainbow.m_objRainbowEight.m_objRainbowVectorEight.elementAt((objData.size() - 1)))[this.m_nOHLCIndex] * avg + (this.m_nFirstMV9 * (float) (1 - avg));
                if (this.m_nFirstMV9 > this.m_nRainbowMaxNine) {
                    m_nRainbowMaxNine = this.m_nFirstMV9;
                }
                if (this.m_nFirstMV9 < this.m_nRainbowMinNine) {
                    m_nRainbowMinNine = this.m_nFirstMV9;
                }
                m_objRainbowVectorNine.add(new float[]{this.m_nFirstMV9});
            } else if (this.m_objRainbow.m_nRainbowType == 2) {
                int nTotalValue = objData.size();
                float nSumeLTP = 0;
                int k = this.m_objRainbow.m_nRainbowPeriod;
                // Rebuilds the newest weighted window from the last period values, newest weighted
                // highest.
                for (int j = nTotalValue; j > nTotalValue - this.m_objRainbow.m_nRainbowPeriod; j--) {
                    nSumeLTP += k * ((float[]) this.m_objRainbow.m_objRainbowEight.m_objRainbowVectorEight.elementAt(j - 1))[this.m_nOHLCIndex];
                    k--;
                }
                float nAvg = (float) (nSumeLTP / this.m_nRainbowNineDenometer);
                 if (nAvg > m_nRainbowMaxNine) {
                    m_nRainbowMaxNine = nAvg;
                }
                if (nAvg < m_nRainbowMinNine) {
                    m_nRainbowMinNine = nAvg;
                }
                this.m_objRainbowVectorNine.add(new float[]{nAvg});
            }
        }
    }
}
