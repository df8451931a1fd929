/*
 * Computes the median price of each bar, the average of its high and low, and draws it through
 * ChartGenerator in one of two modes chosen by m_nStudyORIndicator: 1 gives the indicator its own
 * plotter and popup menu, 0 overlays it in another plotter's indicator list. The two
 * computeCoordinates overloads fill the m_objDataValue cache with one-element float arrays,
 * computeLastTick replaces only the newest entry on live updates, and draw, valueAt and the
 * getValue methods read that cache. The m_bSaveVector flag decides when the cache is rebuilt.
 * Settings come from TGraph properties in the constructor or from a template string in
 * loadTemplateObject, and saveConfigurationString writes them back. Many methods dereference
 * m_objPlotter, which is assigned only by showPopMenu and setGeneralConfigPanel.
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

class MedianPrice implements Indicator, GeneralConfigFrameInterface, ActionListener,StudyOrIndicator {

    private Color                   m_objUpTrendColor;              // Color for Up trend
    private Color                   m_objDownTrendColor;            // Color for Down trend
    private float                   m_nLineWidth;                   // Line width for the graph
    private BasicStroke             m_objLineStyle;                 // Line style for the graph
    /**
     * Two-entry dash pattern for BasicStroke, read from the "Dash0" and "Dash1" properties or from
     * the template, and written back in the same order by saveConfigurationString.
     */
    private float[]                 m_objDashPattern;
    private Plotter					m_objPlotter;
    private IndicatorPopupMenu      m_objPopupMenu;
    private IndicatorJPopupMenu     m_objJPopupMenu;
    private TGraph                  m_objMainFrameClass;
    /**
     * Cache of computed values, one float[]{median} per bar, with the same index as the bar it
     * came from; values are read from element 0.
     */
    private Vector                  m_objDataValue      = new Vector(0);
    private ChartGenerator          m_objChartGenerator;            // Chart generator class object
    /**
     * When true, the next computeCoordinates call rebuilds the whole cache; it starts true so the
     * first call computes, is cleared after a rebuild, and is set again by setPeriod and
     * setMethodType in overlay mode.
     */
    private boolean                 m_bSaveVector       = true;
    /**
     * Only slots 0 and 1 are ever filled, by getIndicatorsColor, which returns this same array on
     * each call.
     */
    private Color                   m_objColor[]        = new Color[5];
    private int                     m_nChartTemplateType;
    private int                     m_nYAxisData;
    private  boolean                m_bDefaultValues;
    /**
     * Mode flag: 1 means a study in its own plotter, 0 an overlay indicator; the no-arg
     * constructor sets 0, and loadTemplateObject can overwrite it from the template.
     */
    int m_nStudyORIndicator                = 1;

    /**
     * Chart type to fall back on while the chart is invisible; getPreviousChartTemplateType
     * returns it only when the current type is INVISIBLE_CHART.
     */
    public int                      m_nPrevChartTemplateType;
    /**
     * LTP range used as the vertical scale in draw's third branch, the overlay case that is not
     * highlighted.
     */
    private float m_nLTPMin;
    private float m_nLTPMax;
    /**
     * Indicator range stored by setIndicatorMaxMinValue in overlay mode only and passed to both
     * overlay calls in draw.
     */
    private float                   m_nMedianPriceMax;
    private float                   m_nMedianPriceMin;
    /**
     * Overlay name set through setIndicatorName; getCount reads the number that follows the
     * toString() prefix in it.
     */
    private String  m_strIndicatorName  = "";
    /**
     * Point size for point charts; setMethodType with type 9 sets it to 2*n+2.
     */
    protected int                     m_nPointChartSize;
    

    /**
     * No-arg constructor, suited to creation by class name as loadTemplateObject does for other
     * types; it sets overlay mode and leaves the frame, generator, colours and stroke unset until
     * loadTemplateObject fills them.
     */
    public MedianPrice() {
        super();
        m_nStudyORIndicator = 0;
    }

    /**
     * The mode is stored before any property lookup because toString(), the prefix of every
     * property key, returns a different name in each mode.
     */
    public MedianPrice(TGraph objMainFrameClass,Integer nStudyORIndicator) {
        m_objMainFrameClass = objMainFrameClass;
		 m_nStudyORIndicator = nStudyORIndicator;
        // Properties are loaded before the reads below, which all go through the static
        // TGraph.m_objProperties with keys like toString() + "_Width".
        m_objMainFrameClass.loadProperties();
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        // In study mode the key is "MedianPrice_Uptrend Color"; the constant given as a string is
        // the default when the key is absent.
        m_objUpTrendColor               = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Uptrend Color", "" + ChartConstants.NEW_PLOTTER_UPTREND_COLOR);
        m_objDownTrendColor             = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Downtrend Color", "" + ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR);
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash0", String.valueOf(1.0f))).floatValue();
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash1", String.valueOf(1.0f))).floatValue();
        m_nLineWidth                        = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Width",String.valueOf(0.7f))).floatValue();
        // Square caps, miter joins, miter limit 10 and dash phase 0, the same arguments used
        // wherever the stroke is rebuilt.
        m_objLineStyle                  = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,10,m_objDashPattern,0);
        // The current and previous chart types both read the "Chart Type" key with default 1, so
        // they start out equal.
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Chart Type",String.valueOf(1))).intValue();
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Chart Type", String.valueOf(1))).intValue();
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Point Size", String.valueOf(0))).intValue();
        // Only a study gets a popup menu at construction; in overlay mode the menu is built later
        // by showPopMenu.
        if(m_nStudyORIndicator==1){
        createPopUpMenu();}
        // Passed to every generateChart call; no code in this class changes it.
        m_nYAxisData = 1;
    }

    /**
     * Builds either an AWT or a Swing popup, depending on the frame's
     * m_bCheckIfWebForSwingComponents flag; this object is passed as the listener, so menu
     * commands reach actionPerformed. Each call makes a new menu object.
     */
    private void createPopUpMenu(){
     if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
     {
        m_objPopupMenu = new IndicatorPopupMenu();
        // The first command string is the one actionPerformed compares against to open the
        // configuration frame.
        m_objPopupMenu.initialize("ConfigureMedianPrice",
                                    "Add Studies/Indicators",
                                    "DeleteAllIndicators",
                                    "DeleteAllTools",
                                    null,
                                    null,
                                    "HideShowOnOff",
                                    this,
                                    m_objMainFrameClass);
     }
     else
     {
         m_objJPopupMenu = new IndicatorJPopupMenu();
         m_objJPopupMenu.initialize("ConfigureMedianPrice",
                                    "Add Studies/Indicators",
                                    "DeleteAllIndicators",
                                    "DeleteAllTools",
                                    null,
                                    null,
                                    "HideShowOnOff",
                                    this,
                                    m_objMainFrameClass);

     }
    }

    /**
     * Sets the minimum last traded price used for scaling
     */

    synchronized public void setLTPMin(float nMin) {
        m_nLTPMin = nMin;
    }

    /**
     * Sets the maximum last traded price used for scaling
     */
    synchronized public void setLTPMax(float nMax) {
        m_nLTPMax = nMax;
    }

    /**
     * Gives the maximum period required to calculate this indicator
     */

    synchronized public int gePeriod() {
        // Returns 0 because each value depends on a single bar, so no earlier bars are needed.
        return 0;
    }

    /**
     * @returns the type of the indicator
     */

    synchronized public int getType() {
        return 0;
    }

    /**
     * @returns a string that represents this indicator
     */

    synchronized public String toString() {
      // The returned name is the property key prefix, the operand name and the base of getCount's
      // parsing, so a change of mode after construction changes all three.
      if(m_nStudyORIndicator == 1) {
        return "MedianPrice";
        }else{
         return "MedianPrice[I]";
        }
    }

    /**
     * Called to compute the indicator value for the last tick
     */

    public void computeLastTick(Vector<Tick> objTickList) {

        // An empty tick list leaves the cache as it is.
        if (0 >= objTickList.size())
            return;

        // remove the last tick from the array, if this was the min tick
        if (objTickList.size() == m_objDataValue.size())
            m_objDataValue.remove(m_objDataValue.size()-1);

        // calculate the indicator value for the last tick
        Tick objLastTick    = objTickList.elementAt(objTickList.size() - 1);
        // For example, high 105 and low 95 give (105 + 95) / 2 = 100.
        float   nMedianPrice       = (objLastTick.m_nHigh + objLastTick.m_nLow)/(float)2;
        // If the cache was in step with the ticks before this call, its size again equals the tick
        // count after it.
        m_objDataValue.add(new float[] { nMedianPrice });
    }

    /**
     * Called to compute the indicator value for the last tick
     */

    public void computeLastTick(Vector<Tick> objTickList, Vector objXyaxisLowHigh) {

        // The overlay variant reads float[] rows rather than Tick objects and averages elements 2
        // and 3 of the last row.
        if (0 >= objXyaxisLowHigh.size())
            return;
        // An empty cache is first rebuilt in full from the rows, using the other overload with no
        // graphics and with period and type both 0 from getPeriod and getType.
        if (m_objDataValue.isEmpty() || m_objDataValue == null)   {
            this.computeCoordinates(null, objXyaxisLowHigh, 0, 0, 0, objXyaxisLowHigh.size(), this.getPeriod(), 0, 0, this.getType(), null);
        }

        // remove the last tick from the array, if this was the min tick
        if (objXyaxisLowHigh.size() == m_objDataValue.size())
            m_objDataValue.remove(m_objDataValue.size()-1);

        // calculate the indicator value for the last tick
        float[] objLastTick1 = (float[]) objXyaxisLowHigh.elementAt(objXyaxisLowHigh.size() - 1);
        // For example, a last row whose elements 2 and 3 are 110 and 90 gives a median of 100.
        float   nMedianPrice       = (objLastTick1[2] + objLastTick1[3])/(float)2;
        m_objDataValue.add(new float[] { nMedianPrice });
    }

    /**
     * Generates the data points array which has the x,y coordinates of
     * the data points to be plotted in this plotter's graph area. Each
     * Indicator gets the TickList and returns the array of data points
     * to be plotted for it.
     *
     * @param objTickList Vector of Tick objects
     * @param nWidth width of the graph area
     * @param nHeight height of the graph area
     * @param nStartIndex first visible bar
     * @param nEndIndex end of the visible bars
     * @param nPeriod period
     * @param nPx width of one bar on the graph
     * @param nPy pixels per price unit on the Y axis
     */

    synchronized public Vector computeCoordinates(Vector<Tick> objTickList,
                                    int nWidth, int nHeight,
                                    int nStartIndex, int nEndIndex,
                                    int nPeriod, float nPx,
                                    float nPy) {
        // The old vector is cleared before it is replaced, so any caller still holding it from
        // getIndicatorVector also sees it empty.
        if (0 >= objTickList.size()) {
            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue = new Vector(0);
            return m_objDataValue;
        }
        // Without the flag set and with a non-empty cache, the stored vector is returned
        // unchanged. The size, index and scale arguments are never used here.
        if (m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null){
             m_objDataValue.clear();
             m_objDataValue = null;
            int i = 0, nStart = 0, nEnd = objTickList.size();
            Tick objCurrentTick = null;
            float nMedianPrice = 0, nPrevMedianPrice = 0;
            // Capacity is 1.2 times the tick count and growth 0.2 times it: 100 ticks give 120 and
            // 20. With one or two ticks the increment rounds to 0, so the Vector doubles when it
            // grows.
            m_objDataValue = new Vector(Math.round(objTickList.size() * (float)1.2), Math.round(objTickList.size() * (float)0.2));
            // Every tick is processed from 0, whatever nStartIndex and nEndIndex say, so cache
            // index i always matches tick i.
            for(i = nStart; i < nEnd; i ++) {
                objCurrentTick  = objTickList.elementAt(i);
                nMedianPrice       = (objCurrentTick.m_nHigh + objCurrentTick.m_nLow)/(float)2;
                m_objDataValue.add(new float[] { nMedianPrice});
            }
            // Clearing the flag makes later calls reuse this cache until a setter or an empty
            // cache forces a rebuild.
            m_bSaveVector = false;
        }
        return m_objDataValue;
    }


    /**
     * Draws the data points on m_objDataValue graph
     *
     * @param objGraphics Graphics on which it has to be drawn
     * @param objTickList Vector of Ticks for which indicator to be drawn
     * @param nWidth width of the graph area
     * @param nHeight height of the graph area
     * @param nStartIndex first visible bar
     * @param nEndIndex end of the visible bars
     * @param nPeriod period
     * @param nPx width of one bar on the graph
     * @param nPy pixels per price unit on the Y axis
     * @param nHighlightFlag 0 draws the indicator highlighted for deletion
     */

    synchronized public void draw(Graphics  objGraphics, Vector  objTickList,
                                    int     nWidth,    int     nHeight,
                                    int     nStartIndex, int    nEndIndex,
                                    int     nPeriod,     float   nPx,
                                    float   nPy, int nHighlightFlag) {
        // Three paths: a study draws the tick list it is given, scaled to the plotter's global max
        // and min; an overlay with nHighlightFlag 0 draws the cache in the delete-highlight colour
        // for both trends; any other overlay draws the cache in its own colours, scaled to the LTP
        // range. All three dereference m_objPlotter.
        if(m_nStudyORIndicator==1){
        m_objChartGenerator.generateChart(objGraphics,objTickList,nWidth,nHeight,nStartIndex,nEndIndex, nPx,nPy,
                       m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0,m_nChartTemplateType,m_nYAxisData,
                       m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,m_nPointChartSize);
        }else if(nHighlightFlag == 0) {
            m_objChartGenerator.generateChart(objGraphics,m_objDataValue,nWidth,nHeight,nStartIndex,nEndIndex, nPx,nPy,
								   m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0,m_nChartTemplateType,m_nYAxisData,
								   m_objPlotter,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,false,m_objLineStyle,true,m_nMedianPriceMax,m_nMedianPriceMin,1,m_nPointChartSize);
        }else {
            m_objChartGenerator.generateChart(objGraphics,m_objDataValue,nWidth,nHeight,nStartIndex,nEndIndex, nPx,nPy,
								   m_nLTPMax,m_nLTPMin,0,m_nChartTemplateType,m_nYAxisData,
								   m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,true,m_nMedianPriceMax,m_nMedianPriceMin,1,m_nPointChartSize);
        }
    }

    /**
     * The menu is rebuilt on each call, so property or mode changes show up in it. The AWT menu is
     * added to the plotter only when it has no parent yet; when no AWT menu was built, the Swing
     * menu is shown instead.
     */
    public void showPopMenu(MouseEvent evt, Plotter objPlotter) {
        createPopUpMenu();
        if(m_objPopupMenu != null){
        if( null == m_objPopupMenu.getParent() )
            objPlotter.add(m_objPopupMenu);
        m_objPopupMenu.show(objPlotter, evt.getX(), evt.getY());
        }
        else
            m_objJPopupMenu.show(objPlotter, evt.getX(), evt.getY());
        // The clicked plotter is remembered so that later menu actions and setters work on it.
        this.m_objPlotter = objPlotter;
    }

    /**
     * @returns the maximum period needed for this indicatoe
     */

    synchronized public int getPeriod() {
        return 0;
    }

    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
        // Overlays return null and show no label here. For a study the index is counted from
        // nStartIndex: start 40 and index 5 read cache entry 45 and give "<localized
        // name>:<formatted value>", while any position outside the cache gives "".
        if(m_nStudyORIndicator!=1){
        return null;
        }else{
     if(nIndex >= 0 && nStartIndex + nIndex <= m_objDataValue.size()-1){ return m_objMainFrameClass.getStringToCorrespondingKey(toString())  + ":"+ m_objPlotter.m_objNumberFormat.format(((float[])m_objDataValue.get(nStartIndex + nIndex))[0]);}else return "";
        }
    }

    public String[] getArray(int noofbars){
        return null;
    }

    public void setIndicatorStroke(Plotter m_objPlotter){
        // The parameter has the same name as the field, so the plotter repainted is the one passed
        // in, not the stored field.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    /**
     * Parses a template. In study mode the string is split on '#': the first token goes into s,
     * the second holds this indicator's '|' fields, and any further tokens are child entries. In
     * overlay mode the whole string is split on '|' and its first token goes into s. In both modes
     * one more token is skipped before the fields are read.
     */
    public void loadTemplateObject(String template,TGraph m_mainClass) {

        m_objMainFrameClass = m_mainClass;
        String s = "";
        String indicatorproperty = "";
        StringTokenizer objStTemplateIndicatorLevels = null;
        StringTokenizer objStTemplateIndicator = null;
        if(m_nStudyORIndicator==1) {
            objStTemplateIndicatorLevels = new StringTokenizer(template,"#");
            s= objStTemplateIndicatorLevels.nextToken();
            indicatorproperty = objStTemplateIndicatorLevels.nextToken();
            objStTemplateIndicator = new StringTokenizer(indicatorproperty,"|");
            objStTemplateIndicator.nextToken();//class name
         } else {
            objStTemplateIndicator = new StringTokenizer(template,"|");
            objStTemplateIndicatorLevels = objStTemplateIndicator;
            s= objStTemplateIndicator.nextToken();
            objStTemplateIndicator.nextToken();//class name
            // Overlays are usually created by the no-arg constructor, which makes no generator, so
            // one is made here.
            m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
                }
        
        // Fixed fields in order: width, dash 0, dash 1, up colour, down colour. A missing one
        // makes nextToken throw and stops the load.
        m_nLineWidth    = Float.parseFloat(objStTemplateIndicator.nextToken());
        m_objDashPattern  = new float[2];
        m_objDashPattern[0] = Float.parseFloat(objStTemplateIndicator.nextToken());
        m_objDashPattern[1] = Float.parseFloat(objStTemplateIndicator.nextToken());
        m_objLineStyle  = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10,m_objDashPattern,0);
        String strUpColor = objStTemplateIndicator.nextToken();
        String s1       = objStTemplateIndicator.nextToken();
        // The optional fields that follow are read only while tokens remain: chart type (default
        // LINE_CHART), y-axis percentage, hide flag, previous type, mode and point size.
        if(objStTemplateIndicator.hasMoreTokens())
            m_nChartTemplateType = Integer.parseInt(objStTemplateIndicator.nextToken());
        else
         m_nChartTemplateType = ChartConstants.LINE_CHART;
        // Stays -1 when the template has no percentage; it is passed as given to addPlotter.
        float yAxisPercentage = -1;
        if(objStTemplateIndicator.hasMoreTokens())
            yAxisPercentage = Float.parseFloat(objStTemplateIndicator.nextToken());
        String hideOnOff         = "";
        if (objStTemplateIndicator.hasMoreTokens())
            hideOnOff = objStTemplateIndicator.nextToken();
        m_objUpTrendColor   = GeneralMethods.getColorFromString(strUpColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(s1);
        if(objStTemplateIndicator.hasMoreTokens())
            m_nPrevChartTemplateType = Integer.parseInt(objStTemplateIndicator.nextToken());
        if(objStTemplateIndicator.hasMoreTokens())
        m_nStudyORIndicator = Integer.parseInt(objStTemplateIndicator.nextToken());
        if(objStTemplateIndicator.hasMoreTokens())
        m_nPointChartSize = Integer.parseInt(objStTemplateIndicator.nextToken());
        // An overlay keeps an invisible chart invisible; otherwise its chart type is reset to the
        // stored previous type.
        if(m_nStudyORIndicator ==  0) {
            if(m_nChartTemplateType==ChartConstants.INVISIBLE_CHART)
                m_nChartTemplateType = ChartConstants.INVISIBLE_CHART;
            else
                m_nChartTemplateType = m_nPrevChartTemplateType;
        }
        // A previous type of 0 counts as unset and is copied from the current type, so
        // getPreviousChartTemplateType never falls back to 0 from here.
        if(m_nPrevChartTemplateType == 0)
            m_nPrevChartTemplateType = m_nChartTemplateType;

        // A study registers itself with the frame, gets a plotter and then loads the child entries
        // into that plotter.
        if(m_nStudyORIndicator ==  1){
            createPopUpMenu();
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
            m_objMainFrameClass.addPlotter(this, yAxisPercentage);
            // The last element of the frame's plotter vector is taken as this study's plotter.
            Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            objPlotter.setConfigFrame(this);
            objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(hideOnOff).booleanValue());
            // Each child entry starts with a type number. Type 3 entries are loaded only when s
            // equals "true"; every other type is created by class name and loaded from the same
            // entry string.
            while(objStTemplateIndicatorLevels.hasMoreTokens()) {
                indicatorproperty = objStTemplateIndicatorLevels.nextToken();
                objStTemplateIndicator = new StringTokenizer(indicatorproperty,"|");
                int nTemplateObjectType = Integer.parseInt(objStTemplateIndicator.nextToken());
                // type 3 entries are drawing tools
                if(nTemplateObjectType == 3) {
                    if(s.equals("true")) {
                        String indicatorProperty = objStTemplateIndicator.nextToken();
                        try {
                            Tools objTools = (Tools)Class.forName("Chart." + indicatorProperty).newInstance();
                            objTools.loadTemplateObject(indicatorproperty,m_objMainFrameClass);
                            objPlotter.m_objToolsTickListVector.addElement(objTools);
                        } catch (Exception e) {
                            // A failing entry is printed and skipped, and the loop goes on with
                            // the next one.
                            e.printStackTrace();
                        }
                    }
                } else {
                    String indicatorProperty = objStTemplateIndicator.nextToken();
                    try {
                        Indicator obj = (Indicator)Class.forName("Chart." + indicatorProperty).newInstance();
                        obj.loadTemplateObject(indicatorproperty,m_objMainFrameClass);
                        objPlotter.m_objIndicatorConfigListVector.add(obj);
                     
                         // The indicator just appended is read back and given its own
                         // configuration frame record, which holds a clone of the plotter's list
                         // as it stands now, so it does not change as more entries are added.
                         GeneralConfigFrameInterface objIndicator = (GeneralConfigFrameInterface)objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size()-1);
                         String className = objIndicator.getIndicatorClassName();
                         GeneralConfigFrameClass objGeneralConfigFrame = new GeneralConfigFrameClass();
                         objGeneralConfigFrame.m_objIndicator                   = objIndicator;
                         objGeneralConfigFrame.m_objPlotter                     = objPlotter;
                         objGeneralConfigFrame.m_objIndicatorConfigListVector   = (Vector) objPlotter.m_objIndicatorConfigListVector.clone();
                         objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(className,objGeneralConfigFrame);
                         if(objIndicator instanceof Indicator)
                             ((Indicator)objIndicator).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                    } catch (Exception e) {
                         e.printStackTrace();
                    }
                }
            }
        // The stroke is rebuilt and the plotter repainted only after every child entry is loaded.
        setIndicatorStroke(objPlotter);
        }
    }

    /**
     * Writes the fields in the same order loadTemplateObject reads them after the class name, with
     * every optional field included. It dereferences m_objPlotter and the dash array.
     */
    public String saveConfigurationString() {

        String sText        = "";
        String strLineWidth = String.valueOf(m_nLineWidth);
        String d0 = String.valueOf(m_objDashPattern[0]);
        String d1 = String.valueOf(m_objDashPattern[1]);
        String upTrendColor     = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String downTrendColor   = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String template         = String.valueOf(m_nChartTemplateType);
        // The plotter height as a percentage of the centre panel height: 150 of 600 pixels gives
        // "25.0".
        String s                = String.valueOf(100*((float)m_objPlotter.getHeight()/m_objMainFrameClass.m_objCenterPanel.getHeight()));
        String nStudyORIndicator    = String.valueOf(m_nStudyORIndicator);

        if(m_nStudyORIndicator==1){
         // A study string starts with "@#" and an overlay string with "#|1|"; the rest is
         // identical in both.
         sText = "@#" + "|" + getClass().getName()    + "|" + strLineWidth + "|" + d0 + "|" + d1 + "|" +
                    upTrendColor + "|" + downTrendColor + "|" + template + "|" + s+ "|" +m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPrevChartTemplateType + "|"+ nStudyORIndicator +  "|"+ m_nPointChartSize;
                return sText;
            }else{
        sText = "#"+"|"+String.valueOf(1) + "|" + getClass().getName() + "|" + strLineWidth + "|" + d0 + "|" + d1 + "|" + upTrendColor + "|" + downTrendColor +  "|" + template + "|" + s+ "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|"+m_nPrevChartTemplateType  +  "|"+ nStudyORIndicator +  "|"+ m_nPointChartSize;
                return sText;
            }
   }

    public void setGeneralConfigPanel(Plotter objPlotter) {
        m_objPlotter = objPlotter;
    }

    /**
     * The caller's array is stored as it is, not copied, so later changes to it also change what
     * is drawn and saved.
     */
    public void setWidthAndStyle(float nLineWidth,float[] nDashPattern){

        m_nLineWidth = nLineWidth;
        m_objDashPattern = nDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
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
     * Both arguments are ignored because the median has no period; an overlay only marks its cache
     * for a rebuild and asks the plotter to recompute its range and redraw.
     */
    public void setPeriod(float[] fPeriod,int nPeriodType){
        if(m_nStudyORIndicator==0){
        m_bSaveVector = true;
        m_objPlotter.setIndicatorMaxMin(this);
        m_objPlotter.start();
    }}

    public void setComputeFlag(boolean bFlag){

    }

    /**
     * Only the first two colours are used, as up and down trend; nCount is ignored.
     */
    public void setColor(Color[] objArray,int nCount){
        m_objUpTrendColor = objArray[0];
        m_objDownTrendColor = objArray[1];
        m_objPlotter.start();
    }

   /**
    * Method type 9 sets the point size in either mode: int1 3 gives 2*3+2 = 8. Type 0 changes the
    * chart type. For a study, type 1 adds the price indicator stored under key
    * String.valueOf(int1), and 0 means none was chosen; for an overlay, type 1 forces a rebuild of
    * the cache.
    */
   public void setMethodType(int int1, int nMethodType) {
       if(nMethodType == 9) {
			   m_nPointChartSize = (2*int1)+2;
			   m_objPlotter.start();
		   } else {
        if(m_nStudyORIndicator==1){
            if(nMethodType == 0) {
                 m_nChartTemplateType = GeneralMethods.setChartType(int1);
                 GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),getIndicatorClassName(),m_objPlotter,this);
                 m_objPlotter.setNewPlotterMinMax();
                 m_objPlotter.start();
             }
             else if(nMethodType == 1)
             {
                 if(int1 == 0)
                     return;
                 m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(int1))), m_objPlotter);
             }
        }else{
             if(nMethodType == 0) {
                 m_nChartTemplateType = GeneralMethods.setChartType(int1);
                 // In overlay mode the new type also becomes the previous type, which
                 // loadTemplateObject and getPreviousChartTemplateType use later.
                 m_nPrevChartTemplateType = m_nChartTemplateType;
                 GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(),m_objPlotter,this);
                 m_objPlotter.setNewPlotterMinMax();
                 m_objPlotter.start();
             } else if(nMethodType == 1) {
                m_bSaveVector = true;
                m_objPlotter.setIndicatorMaxMin(this);
                m_objPlotter.start();
             }
        }
       }
    }

    /**
     * Builds the '#'- and '|'-separated description that the configuration frame reads. A study
     * adds an indicator list after the chart-type choice; both overlay branches return the same
     * string.
     */
    public String getComponentsList(){
    if(m_nStudyORIndicator == 1){
            int selected = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
            String otherValues ="Line~Histogram~Mountain~Points~Invisible~Histogram Line";
            // Refreshes the default flag from properties each time, so it matches what
            // setCheckFlag last wrote.
            m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();

            String indicatorString = "";
            // Looks up keys "0" to size-1 and joins the values with '~', leaving a trailing '~';
            // values A and B give "A~B~", and a missing key adds "null".
            for(int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
                indicatorString +=  String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) +"~";
            }
            String s = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);
            return s+"#|5001|"+    m_objMainFrameClass.getStringToCorrespondingKey("ChartType") +
                               "#|"+5004 + "|" + "0"+ "|" + "0" + "|" +
                                       otherValues    + "|"+String.valueOf(selected) + "#|5001|"+
                                       m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") +"#|" +5004 + "|" + "3"+ "|" + "1" + "|" +
                                       indicatorString + "|"+0;
    }else{

            int selected = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
            String otherValues ="Line~Histogram~Mountain~Points~Invisible~Histogram Line";
            m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();

           String s = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);
            if(m_objPlotter.equals(m_objMainFrameClass.m_objNewPlotterVector.firstElement()))
            {
            return s+"#|5001|"+    m_objMainFrameClass.getStringToCorrespondingKey("ChartType") +
                               "#|"+5004 + "|" + "0"+ "|" + "0" + "|" +
                                       otherValues    + "|"+String.valueOf(selected);
            }
            else
            {
            return s+"#|5001|"+    m_objMainFrameClass.getStringToCorrespondingKey("ChartType") +
                               "#|"+5004 + "|" + "0"+ "|" + "0" + "|" +
                                       otherValues    + "|"+String.valueOf(selected);
            }
        }
    }

/**
 * Builds the same string as the study branch of getComponentsList, whatever the mode.
 */
public String getComponentsList1(){
			
			
            int selected = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
            String otherValues ="Line~Histogram~Mountain~Points~Invisible~Histogram Line";
            m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();

            String indicatorString = "";
            for(int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
                indicatorString +=  String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) +"~";
            }
            String s = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);
            return s+"#|5001|"+    m_objMainFrameClass.getStringToCorrespondingKey("ChartType") +
                               "#|"+5004 + "|" + "0"+ "|" + "0" + "|" +
                                       otherValues    + "|"+String.valueOf(selected) + "#|5001|"+
                                       m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") +"#|" +5004 + "|" + "3"+ "|" + "1" + "|" +
                                       indicatorString + "|"+0;
    }

    public void deleteIndicator(){
        // A study deletes its whole plotter; an overlay only removes itself from the plotter's
        // list, clears the display table and recomputes the plotter's range before repainting.
        if(m_nStudyORIndicator==1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else{
                m_objPlotter.setCheckRepaint(1);
                m_objMainFrameClass.m_objDisplayTable.removeAllRows();
                m_objPlotter.m_objIndicatorConfigListVector.remove(this);
                m_objMainFrameClass.tableDispose();
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.repaint();

            }
    }

    public  Color[] getIndicatorsColor(){
        // The returned array is the shared field, refilled on each call.
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
     }

    public void setChartTemplateType(int templateType){
        m_nChartTemplateType = templateType;
    }

    public String getIndicatorClassName(){
         return "MedianPrice";
    }

    public void setIndicatorName(String indicatorName){
        if(m_nStudyORIndicator == 0)
            m_strIndicatorName = indicatorName;
    }

      public void actionPerformed(ActionEvent e){
        {
            // Only this command opens the configuration frame, but every command, this one
            // included, is then passed to setPopUpAction.
            if(e.getActionCommand().equals("ConfigureMedianPrice")){
            GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);
            }
             GeneralMethods.setPopUpAction("ConfigureMedianPrice",m_objMainFrameClass,m_objPlotter,this,e);
        }

    }
      
      public void setStudiesUsed(Plotter selectedPlotter,GeneralConfigFrameInterface  m_objGeneralConfigFrameInterface){
      }

    public int getChartType() {
        return m_nChartTemplateType;
    }

    public int getYAxisData() {
        return m_nYAxisData;
    }

    public void createHorizontalLine() {
       
    }

 /**
     * Returns the indicator vector
     *
     */

    public Vector getIndicatorVector() {
        // Both getters return the live cache itself, so a later rebuild or clear is visible
        // through what they returned.
        return m_objDataValue;
    }

     /**
     * Returns the indicator vector
     *
     */

    public Vector getNewPlotterIndicatorVector() {
        return m_objDataValue;
    }


    /**
     * Generates the data points array which has the x,y coordinates of
     * the data points to be plotted in this plotter's graph area. Each
     * Indicator gets the TickList and returns the array of data points
     * to be plotted for it.
     *
     * @param objTickList Vector of Tick objects
     * @param nWidth width of the graph area
     * @param nHeight height of the graph area
     * @param nStartIndex first visible bar
     * @param nEndIndex end of the visible bars
     * @param nPeriod period
     * @param nPx width of one bar on the graph
     * @param nPy pixels per price unit on the Y axis
     * @param objTickList1 Tick List of the main data of the stock
     */

    public void computeCoordinates(Graphics objGraphics,Vector objTickList,
                                    int nWidth,int nHeight,
                                    int nStartIndex,int nEndIndex,
                                    int nPeriod,float nPx,
                                    float nPy,int nType,Vector<Tick> objTickList1) {

        // Same rules as the Tick-based overload, but the rows are float[] and elements 2 and 3 are
        // averaged. Graphics, type and objTickList1 are unused, and the result is only stored, not
        // returned.
        if (0 >= objTickList.size()) {
            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue = new Vector(0);
            return;
        }
        // Rebuilds only when flagged or when the cache is empty; otherwise the existing cache is
        // kept.
        if (m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null){
             m_objDataValue.clear();
             m_objDataValue = null;
            int i = 0, nStart = 0, nEnd = objTickList.size();
            
                    float nMedianPrice = 0, nPrevMedianPrice = 0;
            m_objDataValue = new Vector(Math.round(objTickList.size() * (float)1.2), Math.round(objTickList.size() * (float)0.2));
           
            for(i = nStart; i < nEnd; i ++) {
                float[] nTick = (float[])objTickList.elementAt(i);
                nMedianPrice       = (nTick[2] + nTick[3])/(float)2;
                m_objDataValue.add(new float[] { nMedianPrice});
            
            }
            m_bSaveVector = false;
        }

        
    }

   public void setIndicatorMaxMinValue(float nIndmin,float nIndmax){
      // Only overlays store the range, since only the overlay paths in draw use it.
      if(m_nStudyORIndicator == 0){ 
        m_nMedianPriceMax = nIndmax;
        m_nMedianPriceMin = nIndmin;
   }}

  public float getIndicatorMax(){
      return m_nMedianPriceMax;
  }

  public float getIndicatorMin(){
      return m_nMedianPriceMin;
  }

    public float getNearestLocation(int dataIndex, float location) {
        // dataIndex is counted from 1: dataIndex 1 reads cache entry 0. The location argument is
        // ignored.
        return ((float[])m_objDataValue.get(dataIndex - 1))[0];
    }

    public String[] getOperandNamesList(){
        String[] Opearands = new String[1] ;
        String ClassName = this.toString();              
        Opearands[0] = ClassName;
        return Opearands;
    }

    //data indexes list

    public int[] getOperandDataIndexsList(){
        // One operand with data index 0, matching the one-element arrays in the cache.
        int[] DataIndexs = new int[1];
        int IndexValue = 0;
        DataIndexs[0] = IndexValue;
        return DataIndexs;
    }

    /**This method gives the value of the indicator from Time time inerval*/
    public float getValue(int noOfBar, int dataIndex){
        // noOfBar is an absolute cache index, unlike the four-argument getValue; any position
        // outside the cache returns the default constant.
        if(noOfBar >= 0 && noOfBar <= m_objDataValue.size()-1){
        return ((float[])m_objDataValue.elementAt(noOfBar))[dataIndex] ;}else return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;       
    }
    public int getCount(){
        if(m_nStudyORIndicator == 1) return 0;
        Integer count = 0;      
        // The name is toString() followed by a number: "MedianPrice[I]3" gives 3, and the bare
        // base name gives 0. The suffix is cut off before the equality check, so that check only
        // decides whether to return 0.
        String Name=m_strIndicatorName.substring(toString().length(),m_strIndicatorName.length());
        if(toString().equalsIgnoreCase(m_strIndicatorName))return 0;             
        count = Integer.valueOf(Name);
        return count;
    }
    public String getIndicatorName(){
        if(m_nStudyORIndicator == 1) return toString();
        return m_strIndicatorName;
}

    public float[] getPeriodArray(){
        return null;
    }

 public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {
         if(nIndex >= 0 && nIndex+nStartIndex <= m_objDataValue.size()-1){
            // The index is counted from nStartIndex. Positions outside the cache return 1e-11.
            return ((float[])m_objDataValue.get(nStartIndex+nIndex))[nDataIndex];}else return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
     }
 
    public void createSupportIndicators(GeneralizeConfigFrame objConfig){}

    public GeneralConfigFrameInterface getMainIndicator(){
        return this;
    }
    
    public void clearAllVector(){
        // Leaves m_bSaveVector untouched; the empty cache alone makes the next computeCoordinates
        // rebuild it.
        m_objDataValue.clear();
       
    }

    public void setCheckFlag(boolean BNestRequired,int nNestRequired) {
        // Only code 100 saves anything; the eight keys, prefixed by toString(), are the ones the
        // constructor reads back.
        if(nNestRequired == 100){
            m_bDefaultValues = BNestRequired;
            String[] Keys = {"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Chart Type","SetDefault","Point Size"};
            Object[] Objects ={m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass,Keys,Objects,toString());
        }
  
    }

    public boolean getCheckFlag(int nNestRequired){
        return m_bDefaultValues;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }
    
        public void setPreviousChartTemplateType(int nPrevChartTemplateType){ m_nPrevChartTemplateType = nPrevChartTemplateType;}
    
    /**
     * While the chart is invisible this returns the remembered type; otherwise it returns the
     * current type.
     */
    public int getPreviousChartTemplateType(){ if(m_nChartTemplateType == ChartConstants.INVISIBLE_CHART) return m_nPrevChartTemplateType;
                                       else return m_nChartTemplateType;
                                     }

    public float getValueForPivotpointIntraDay( int nOffset, int Index) {
        return 0.0f;
    }
    
    public String getIndicatorString(){
        String indicatorString = "";
            // Same '~'-joined list of price indicators that getComponentsList builds for a study.
            for(int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
                indicatorString +=  String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) +"~";
            } return indicatorString;
    }

    public int getStudyOrIndicatorType() {
        return m_nStudyORIndicator;
    }

     public int getActualTypeOfStudyOrIndicator() {
      // A study reports 1 and an overlay reports 3.
      if(m_nStudyORIndicator == 1)    
        return 1;
      else
        return 3; 
     }

}
