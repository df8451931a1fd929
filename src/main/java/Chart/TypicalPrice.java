/*
 * Computes the typical price series, (high + low + last price) / 3 per bar, and draws it either in
 * its own plotter (m_nStudyORIndicator 1) or as an overlay on an existing plotter (0). The series
 * is kept in m_objDataValue as one-element float arrays, one per input row. computeCoordinates
 * rebuilds it in full when m_bSaveVector is set, and computeLastTick updates it one bar at a time.
 * draw, valueAt and getValue read it. Settings come from the main frame's properties in the
 * constructor or from a '|'-separated template in loadTemplateObject, and saveConfigurationString
 * writes them back in the same order. m_objPlotter is assigned only by showPopMenu and
 * setGeneralConfigPanel, yet draw, saveConfigurationString, setColor, setMethodType and
 * deleteIndicator dereference it, so one of those two must run first.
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

class TypicalPrice implements Indicator, GeneralConfigFrameInterface, ActionListener, StudyOrIndicator {

    /**
     * Trend colours handed to ChartGenerator; they are read from properties keyed by toString()
     * plus a suffix, or from the template's colour tokens.
     */
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;

    /**
     * Width and dash pattern only take effect once m_objLineStyle is rebuilt from them, which the
     * constructor, loadTemplateObject, setIndicatorStroke and setWidthAndStyle each do.
     */
    private float m_nLineWidth;
    private BasicStroke m_objLineStyle;
    
    private float[] m_objDashPattern;
    private Plotter m_objPlotter;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private TGraph m_objMainFrameClass;
    /**
     * Computed series: entry i is a float[1] holding the typical price of input row i.
     * Recomputation clears the old Vector before replacing it, so anyone still holding the old
     * reference from getIndicatorVector sees it empty.
     */
    private Vector m_objDataValue = new Vector(0);
    private ChartGenerator m_objChartGenerator;

    /**
     * When true, the next computeCoordinates call recomputes the whole series. It starts true, is
     * set false after each rebuild, and is set true again by setPeriod and by setMethodType flag 1
     * in overlay mode.
     */
    private boolean m_bSaveVector = true;
    /**
     * Reused by getIndicatorsColor on every call; only slots 0 and 1 are ever filled.
     */
    private Color m_objColor[] = new Color[5];
    /**
     * Current chart type; m_nPrevChartTemplateType holds the type to fall back to when the current
     * one is INVISIBLE_CHART.
     */
    private int m_nChartTemplateType;

    /**
     * Set to 1 by the constructor and passed unchanged to every generateChart call.
     */
    private int m_nYAxisData;

    private boolean m_bDefaultValues;

    /**
     * 1 means the series has its own plotter and popup menu; 0 means it is drawn over another
     * plotter. The no-arg constructor sets 0, and a template token can overwrite either value.
     */
    int m_nStudyORIndicator = 1;
    
    public int m_nPrevChartTemplateType;

    /**
     * Axis range used by draw in overlay mode when the highlight flag is non-zero; set only
     * through setLTPMin and setLTPMax.
     */
    private float m_nLTPMin;
    private float m_nLTPMax;
    /**
     * Range of this series, stored only in overlay mode by setIndicatorMaxMinValue and passed to
     * generateChart; in study mode it stays 0.
     */
    private float m_nTypicalPriceMax;
    private float m_nTypicalPriceMin;
    /**
     * Overlay name such as "TypicalPrice[I]2"; getCount parses the part after toString().
     */
    private String m_strIndicatorName = "";
    
    private int m_nPointChartSize;     

    /**
     * Overlay instance with no main frame, generator or menu; loadTemplateObject supplies the
     * frame and, in its overlay branch, the ChartGenerator.
     */
    public TypicalPrice() {
        m_nStudyORIndicator = 0;
    }

    /**
     * m_nStudyORIndicator must be set before the property reads because toString() depends on it:
     * a study reads "TypicalPrice_Width" while an overlay reads "TypicalPrice[I]_Width".
     * loadProperties runs first so every read sees the loaded values.
     */
    public TypicalPrice(TGraph objMainFrameClass, Integer studyOrIndicator) {
        this.m_objMainFrameClass = objMainFrameClass;
        
        m_nStudyORIndicator = studyOrIndicator;
        this.m_objMainFrameClass.loadProperties();

        m_objChartGenerator = new ChartGenerator(objMainFrameClass);
        
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(this.m_objMainFrameClass.m_objProperties, toString() + "_" + "Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(this.m_objMainFrameClass.m_objProperties, toString() + "_" + "Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));

        m_objDashPattern = new float[2];
        // Defaults when no property exists: dashes 1 and 1, width 0.7, chart type 1, point size 0.
        m_objDashPattern[0] = Float.valueOf(this.m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Dash0", String.valueOf(1f))).floatValue();
        m_objDashPattern[1] = Float.valueOf(this.m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Dash1", String.valueOf(1f))).floatValue();

        m_nLineWidth = Float.valueOf(this.m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Width", String.valueOf(0.7f))).floatValue();

        // Square caps, miter joins with limit 10, dash phase 0; the same arguments are used
        // wherever the stroke is rebuilt.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0.0f);
        m_nChartTemplateType = Integer.valueOf(this.m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Chart Type", String.valueOf(1))).intValue();
                                                       
        // Read from the same "Chart Type" key, so current and previous types start out equal.
        m_nPrevChartTemplateType = Integer.valueOf(this.m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Chart Type", String.valueOf(1))).intValue();

        m_bDefaultValues = Boolean.valueOf(this.m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();
        m_nPointChartSize = Integer.valueOf(this.m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Point Size", String.valueOf(0))).intValue();
        // Only a study gets a popup menu; an overlay is configured through the plotter it sits on.
        if (m_nStudyORIndicator == 1) {
            createPopUpMenu();
        }
        m_nYAxisData = 1;
    }

    /**
     * Builds a fresh menu on every call, registering this object as listener so the
     * "ConfigureTypicalPrice" command reaches actionPerformed. The frame flag chooses between the
     * AWT IndicatorPopupMenu and the Swing IndicatorJPopupMenu.
     */
    private void createPopUpMenu() {
        if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) { // AWT popup, or a Swing popup when Swing components are in use
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("ConfigureTypicalPrice", "Add Studies/Indicators",
                    "DeleteAllIndicators", "DeleteAllTools", null, null,
                    "HideShowOnOff", this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigureTypicalPrice", "Add Studies/Indicators",
                    "DeleteAllIndicators", "DeleteAllTools", null, null,
                    "HideShowOnOff", this, m_objMainFrameClass);
        }
    }

    /**
     * Only draw reads these, in overlay mode with a non-zero highlight flag.
     */
    public synchronized void setLTPMin(float nLTPMIn) {
        this.m_nLTPMin = nLTPMIn;
    }

    public synchronized void setLTPMax(float nLTPMax) {
        this.m_nLTPMax = nLTPMax;
    }

    /**
     * Typical price has no period.
     *
     * @return always 0.
     */
    public synchronized int gePeriod() {
        return 0;
    }

    /**
     * Returns the type of the indicator.
     *
     * @return always 0.
     * @see Indicator
     */
    public synchronized int getType() {
        return 0;
    }

    /**
     * Used as the property-key prefix, the operand name and the label key in valueAt; the "[I]"
     * suffix keeps overlay settings apart from study settings.
     */
    public synchronized String toString() {
        if (m_nStudyORIndicator == 1) {
            return "TypicalPrice";
        } else {
            return "TypicalPrice[I]";
        }
    }

    /**
     * If the stored series is as long as the tick list, the last bar is still forming, so its
     * value is dropped and recomputed; otherwise the new bar is appended. For example, 10 ticks
     * and 10 values replaces value 9, while 11 ticks and 10 values appends value 10.
     */
    public void computeLastTick(Vector<Tick> objDataVector) {
        if (0 >= objDataVector.size()) {                                                                                                           // no data to compute
            return;
        }

        if (objDataVector.size() == m_objDataValue.size()) {
            m_objDataValue.remove(m_objDataValue.size() - 1);
        }

        float nTypicalPrice;
        int nLength = objDataVector.size() - 1;

        // Example: high 12, low 9, last 10.5 gives 31.5 / 3 = 10.5.
        nTypicalPrice = (objDataVector.elementAt(nLength).m_nHigh + objDataVector.elementAt(nLength).m_nLow + objDataVector.elementAt(nLength).m_nLTP) / 3;
        
        m_objDataValue.add(new float[]{nTypicalPrice});
    }

    // Recomputes the last value from float[] data rows.
    public void computeLastTick(Vector objDataVector, Vector objDataValue) {
        if (0 >= objDataValue.size()) {                                                                                                           // no data to compute
            return;
        }
        if (m_objDataValue.isEmpty() || m_objDataValue == null) {
            // An empty series is first rebuilt in full. The sizes then match, so the lines below
            // remove the last value and append the same value again.
            computeCoordinates(null, objDataValue, 0, 0, 0, objDataValue.size(), getPeriod(), 0, 0, getType(), null);
        }
        if (objDataValue.size() == m_objDataValue.size()) {
            m_objDataValue.remove(m_objDataValue.size() - 1);
        }

        float nTypicalPrice;
        int nLength = objDataValue.size() - 1;
        nTypicalPrice = (((float[]) objDataValue.elementAt(nLength))[2] + ((float[]) objDataValue.elementAt(nLength))[3] + ((float[]) objDataValue.elementAt(nLength))[0]) / 3;

        m_objDataValue.add(new float[]{nTypicalPrice});

    }

    /**
     * The size, index, period and pixel arguments are not used. When m_bSaveVector is false and
     * the series is not empty, the cached Vector is returned unchanged even if the ticks have
     * changed.
     */
    public synchronized Vector computeCoordinates(Vector<Tick> objTicks, int nWidth, int nHeight,
            int nStartIndex, int nEndIndex, int nPeriod,
            float nPx, float nPy) {
        // No ticks: the series is reset to a new empty Vector, which is also returned.
        if (0 >= objTicks.size()) {                                                                                                           // no data: reset the values
            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue = new Vector(0);
            return m_objDataValue;
        }

        if (m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null) {
            m_objDataValue.clear();
            m_objDataValue = null;
            // Capacity is 1.2 times the tick count and growth is 0.2 times: 100 ticks gives
            // capacity 120 growing by 20. Below 3 ticks the increment rounds to 0, and Vector then
            // doubles its size when it grows.
            m_objDataValue = new Vector(Math.round(objTicks.size() * 1.2f), Math.round(objTicks.size() * .2f));
            float nTypicalPrice;
            Object objIndicatorData = null;
            float nOffSet = 0.0f;

            Tick objTickData;
            for (int nLength = 0; nLength < objTicks.size(); nLength++) {
                objTickData = objTicks.elementAt(nLength);
                // typical price = (high + low + last traded price) / 3
                nTypicalPrice = (objTickData.m_nHigh + objTickData.m_nLow + objTickData.m_nLTP) / 3;
                m_objDataValue.add(new float[]{nTypicalPrice});
            }
            // Later calls reuse the cached series until something sets m_bSaveVector again or the
            // series is emptied.
            m_bSaveVector = false;
        }

        return m_objDataValue;
    }

    /**
     * Same caching rule as the Tick version, but it reads float[] rows and returns nothing;
     * computeLastTick calls it with null graphics and ticks, which this method never touches.
     */
    public void computeCoordinates(Graphics objGraphics, Vector objDataValue, int nWidth, int nHeight,
            int nStartIndex, int nEndIndex, int nPeriod,
            float nPx, float nPy, int nType, Vector<Tick> objTicks) {
        if (0 >= objDataValue.size()) {                                                                                                           // no data: reset the values
            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue = new Vector(0);
            return;
        }

        if (m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null) {
            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue = new Vector(Math.round(objDataValue.size() * 1.2f), Math.round(objDataValue.size() * .2f));
            float nTypicalPrice;
            Object objIndicatorData = null;
            float nOffSet = 0.0f;

            float fltData[];
            for (int nLength = 0; nLength < objDataValue.size(); nLength++) {
                fltData = (float[]) objDataValue.elementAt(nLength);
                // Same formula as the Tick version, taken from columns 2, 3 and 0 of each row.
                nTypicalPrice =(fltData[2] + fltData[3] + fltData[0]) / 3;

                m_objDataValue.add(new float[]{nTypicalPrice});
            }
            m_bSaveVector = false;
        }

    }

    public synchronized void draw(Graphics objGraphics,
            Vector objDataValue,
            int nWidth,
            int nHeight,
            int nStartIndex,
            int nEndIndex,
            int nPeriod,
            float nPx,
            float nPy,
            int nHighlightFlag) {
        // A study draws the Vector the caller passes, against the plotter's global range, while an
        // overlay draws its own m_objDataValue. Both paths read m_objPlotter, so it must already
        // be set.
        if (m_nStudyORIndicator == 1) {
            m_objChartGenerator.generateChart(objGraphics, objDataValue, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy,
                    m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0,
                    m_nChartTemplateType,
                    m_nYAxisData,
                    m_objPlotter,
                    m_objUpTrendColor,
                    m_objDownTrendColor, false, m_objLineStyle,m_nPointChartSize);
        } else {
            // Highlight flag 0 draws the overlay in the highlighting colour for both trends against
            // the plotter's global range; any other value draws against the LTP range set through
            // setLTPMin and setLTPMax.
            if (nHighlightFlag == 0) {

                m_objChartGenerator.generateChart(objGraphics, m_objDataValue,
                        nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy,
                        m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0,
                        m_nChartTemplateType,
                        m_nYAxisData,
                        m_objPlotter,
                        ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,
                        ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,
                        false, m_objLineStyle, true, m_nTypicalPriceMax, m_nTypicalPriceMin, 1,m_nPointChartSize);

            } else {
                m_objChartGenerator.generateChart(objGraphics, m_objDataValue,
                        nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy,
                        m_nLTPMax, m_nLTPMin, 0,
                        m_nChartTemplateType,
                        m_nYAxisData,
                        m_objPlotter,
                        m_objUpTrendColor,
                        m_objDownTrendColor,
                        false, m_objLineStyle, true, m_nTypicalPriceMax, m_nTypicalPriceMin, 1,m_nPointChartSize);
            }
        }
    }

    /**
     * The menu is rebuilt on each right-click. An AWT popup is attached to the plotter only when
     * it has no parent yet, because it must belong to a component before show. The plotter is then
     * stored for the configuration calls that follow.
     */
    public void showPopMenu(MouseEvent objMouseEvent, Plotter objPlotter) {
        createPopUpMenu();

        if (m_objPopupMenu != null) {
            if (null == m_objPopupMenu.getParent()) {
                objPlotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(objPlotter, objMouseEvent.getX(), objMouseEvent.getY());
        } else {
            m_objJPopupMenu.show(objPlotter, objMouseEvent.getX(), objMouseEvent.getY());
        }
        m_objPlotter = objPlotter;

    }

    /**
     * Always 0; computeLastTick passes it to computeCoordinates, which ignores it.
     */
    public synchronized int getPeriod() {
        return 0;
    }

    /**
     * A study returns "label:value", formatted with the plotter's number format, for row
     * nStartIndex + nIndex. It returns "" when that row is out of range. An overlay always returns
     * null.
     */
    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {

        if (m_nStudyORIndicator == 1) {
            if (nIndex >= 0 && nStartIndex + nIndex <= m_objDataValue.size() - 1) {
                return m_objMainFrameClass.getStringToCorrespondingKey(toString()) + ":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objDataValue.get(nStartIndex + nIndex))[0]);
            } else {
                return "";
            }
        } else {
            return null;
        }
    }

    public String[] getArray(int nYCordinate) {
        return null;
    }

    /**
     * Rebuilds the stroke from the stored width and dashes, then sets the plotter's repaint check
     * to 1 and repaints.
     */
    public void setIndicatorStroke(Plotter objPlotter) {
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0.0f);
        objPlotter.setCheckRepaint(1);
        objPlotter.repaint();
    }

    /**
     * Tokens are read in a fixed order: width, dash 0, dash 1, up colour, down colour, then the
     * optional chart type, window height percent, hide flag, previous chart type, mode and point
     * size. The optional fields are positional, so a later one can only be present if every
     * earlier one is.
     */
    public void loadTemplateObject(String strStudies, TGraph objTGraph) {
        this.m_objMainFrameClass = objTGraph;

        String strToolsOption = strStudies;
        StringTokenizer objStudiesString;
        StringTokenizer objConfigString;


        String strLineWidth = "";
        String strUpDownColor = "";
        String m_nPeriod = "";
        String nRowIndex = "";

        // Study templates are '#'-separated sections. The first section is a flag later compared
        // with "true", and the first '|' token of the second section is skipped before the width.
        // Overlay templates are a single '|' list whose first two tokens come before the width.
        if (m_nStudyORIndicator == 1) {
            objStudiesString = new StringTokenizer(strToolsOption, "#");
            nRowIndex = objStudiesString.nextToken();
            strToolsOption = objStudiesString.nextToken();
            objConfigString = new StringTokenizer(strToolsOption, "|");
            strToolsOption = objConfigString.nextToken();
        } else {
            objStudiesString = new StringTokenizer(strToolsOption, "|");
            nRowIndex = objStudiesString.nextToken();
            m_nPeriod = objStudiesString.nextToken();
            objConfigString = objStudiesString;
            m_objChartGenerator = new ChartGenerator(this.m_objMainFrameClass);
        }

        m_nLineWidth = Float.parseFloat(objConfigString.nextToken());

        // store the dash pattern internaly
        m_objDashPattern = new float[2];
      
        m_objDashPattern[0] = Float.parseFloat(objConfigString.nextToken());
        m_objDashPattern[1] = Float.parseFloat(objConfigString.nextToken());

        
        // set the new dashes to the basicstrok line style.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0.0f);
              
        String strUpTrendColor = objConfigString.nextToken();
        String strDownTrendColor = objConfigString.nextToken();
        if (objConfigString.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt(objConfigString.nextToken());
        } else {
            // A template without a chart type falls back to LINE_CHART.
            m_nChartTemplateType = ChartConstants.LINE_CHART;
        }
        // -1 when absent; the value is passed unchanged to addPlotter.
        float windowHeightPercent = -1F;
        if (objConfigString.hasMoreTokens()) {
            windowHeightPercent = Float.parseFloat(objConfigString.nextToken());
        }
        String hideunhide = "";
        if (objConfigString.hasMoreTokens()) {
            hideunhide = objConfigString.nextToken();
        }
        if (objConfigString.hasMoreTokens()) {
            m_nPrevChartTemplateType = Integer.parseInt(objConfigString.nextToken());
        }
        if (objConfigString.hasMoreTokens()) {
            m_nStudyORIndicator = Integer.parseInt(objConfigString.nextToken());
        }
        if (objConfigString.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(objConfigString.nextToken());
        }
        // An overlay that is not invisible takes the saved previous type when one was stored; an
        // invisible overlay stays invisible.
        if (m_nStudyORIndicator == 0) {
            if (m_nChartTemplateType == ChartConstants.INVISIBLE_CHART) {
                m_nChartTemplateType = ChartConstants.INVISIBLE_CHART;

            } else if (m_nPrevChartTemplateType != 0) {
                m_nChartTemplateType = m_nPrevChartTemplateType;

            }

        }
        
        // A previous type of 0 means none was saved, so the current type becomes the fallback used
        // by getPreviousChartTemplateType.
        if(m_nPrevChartTemplateType == 0){
           m_nPrevChartTemplateType = m_nChartTemplateType;
        }

        m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);

        // A study registers itself, and addPlotter creates its plotter. The last element of
        // m_objNewPlotterVector is taken as that new plotter, so this code depends on addPlotter
        // appending it.
        if (m_nStudyORIndicator == 1) {
            createPopUpMenu();

            this.m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
            this.m_objMainFrameClass.addPlotter(this, windowHeightPercent);

            Plotter objPlotter;
            objPlotter = this.m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            objPlotter.setConfigFrame(this);
            objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(hideunhide).booleanValue());

            // remaining '#' sections hold the tools and indicators of this plotter
            while (objStudiesString.hasMoreTokens()) {
                String strData = objStudiesString.nextToken();
                StringTokenizer objSectionTokens;
                objSectionTokens = new StringTokenizer(strData, "|");
                // Type 3 sections are drawing tools and load only when the first section was
                // "true". Every other type is an indicator created by reflection from "Chart."
                // plus the class name through its no-arg constructor. A failing section is printed
                // and skipped, and loading continues with the next one.
                int indicatorType = Integer.parseInt(objSectionTokens.nextToken());
                if (indicatorType == 3) {
                    if (nRowIndex.equals("true")) {
                        String toolClassName = objSectionTokens.nextToken();
                        try {
                            Tools objTools = (Tools) Class.forName("Chart." + toolClassName).newInstance();
                            objTools.loadTemplateObject(strData, this.m_objMainFrameClass);
                            objPlotter.m_objToolsTickListVector.addElement(objTools);

                        } catch (Exception objException) {
                            objException.printStackTrace();
                        }
                    }
                } else {
                    String strIndiClassName = objSectionTokens.nextToken();
                    try {
                        Indicator objIndicators = (Indicator) Class.forName("Chart." + strIndiClassName).newInstance(); // load the indicator class named in the template
                        objIndicators.loadTemplateObject(strData, this.m_objMainFrameClass);                             // load the save template
                        objPlotter.m_objIndicatorConfigListVector.add(objIndicators);

                        // Each loaded indicator is registered under its class name, with a config
                        // frame holding a clone of the plotter's indicator list as it stands at
                        // that moment.
                        GeneralConfigFrameInterface objGeneralConfigFrameInterface = (GeneralConfigFrameInterface) objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size() - 1);
                        String strKey = objGeneralConfigFrameInterface.getIndicatorClassName();
                        GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();    // instatially the frame class
                        objGeneralConfigFrameClass.m_objIndicator = objGeneralConfigFrameInterface;                      // set the indiacator object
                        objGeneralConfigFrameClass.m_objPlotter = objPlotter;                                          // set the plotter
                        objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) objPlotter.m_objIndicatorConfigListVector.clone();
                        objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strKey, objGeneralConfigFrameClass);
                        if (objGeneralConfigFrameInterface instanceof Indicator) {
                            ((Indicator) objGeneralConfigFrameInterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                        }
                    } catch (Exception objException) {
                        objException.printStackTrace();
                    }
                }
            }
            // Applied once after all sections load, so the plotter repaints a single time with
            // everything in place.
            setIndicatorStroke(objPlotter);

        }
    }

    public String saveConfigurationString() {
        String strTypicalPrice = "";

        String strLineWidth = String.valueOf(m_nLineWidth);
        String strDashPosition = String.valueOf(m_objDashPattern[0]);
        String strSpace = String.valueOf(m_objDashPattern[1]);

        String strUPTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String strChartType = String.valueOf(m_nChartTemplateType);
        // Plotter height as a percentage of the centre panel height; for example, 150 of 600
        // pixels gives 25.0.
        String windowHeightPercent = String.valueOf(((float) m_objPlotter.getHeight() / m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100);
       
        String strstudyOrIndicator = String.valueOf(m_nStudyORIndicator);
        // A study starts with "@#|" followed by the class name; an overlay starts with "#|1|". The
        // remaining fields follow the order loadTemplateObject reads them.
        if (m_nStudyORIndicator == 1) {
            strTypicalPrice = "@#|" + this.getClass().getName() + "|" +
                    strLineWidth + "|" + strDashPosition + "|" + strSpace + "|" + strUPTrendColor + "|" + strDownTrendColor + "|"
                    + strChartType + "|" + windowHeightPercent + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPrevChartTemplateType
                    + "|"+strstudyOrIndicator+"|"+m_nPointChartSize;
        } else {
            strTypicalPrice = "#|" + String.valueOf(1) + "|" +
                    this.getClass().getName() + "|" +
                    strLineWidth + "|" + strDashPosition + "|" + strSpace + "|" + strUPTrendColor + "|" + strDownTrendColor + "|"
                    + strChartType + "|" + windowHeightPercent + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPrevChartTemplateType 
                    + "|"+strstudyOrIndicator+"|"+m_nPointChartSize;
        }
        return strTypicalPrice;
    }

    public void setGeneralConfigPanel(Plotter objPlotter) {
        this.m_objPlotter = objPlotter;
    }

    /**
     * The caller's dash array is kept by reference, so later changes the caller makes to it show
     * up in getDashPattern and saveConfigurationString.
     */
    public void setWidthAndStyle(float nWidth, float[] nDashPattern) {
        // update the width
        m_nLineWidth = nWidth;

        // get the reference to the dashes for internal storage.
        m_objDashPattern = nDashPattern;

        // set the new dashes to the basicstrok line style.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0.0f);

        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    public float getWidth() {
        return m_nLineWidth;
    }

    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    /**
     * The arguments are ignored because the series has no period. An overlay is flagged for a full
     * rebuild, its range is recalculated and the plotter is restarted.
     */
    public void setPeriod(float nPeriod[], int arrayCount) {
        if (m_nStudyORIndicator == 0) {
            m_bSaveVector = true;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        }
    }

    public void setComputeFlag(boolean bComputeFlag) {
    }

    /**
     * Expects at least two colours: index 0 for the up trend and index 1 for the down trend.
     */
    public void setColor(Color[] objColor, int array_count) {
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];
        m_objPlotter.start();
    }

    public void setMethodType(int nType, int nFlag) {

        // Flag 9 sets the point size to 2 * nType + 2, so nType 3 gives 8, in either mode.
        if (nFlag == 9) {
            m_nPointChartSize = nType + nType + 2;

            m_objPlotter.start();
        } else if (m_nStudyORIndicator == 1) {
            if (nFlag == 0) {
                // Flag 0 changes the chart type and refreshes the config frame; flag 1 (study
                // only) adds the price indicator stored under key nType in
                // m_objPriceIndicatorHash, and index 0 does nothing.
                m_nChartTemplateType = GeneralMethods.setChartType(nType);

                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(),
                        getIndicatorClassName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (nFlag == 1) {
                if (nType == 0) {
                    return;
                }
                m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nType))), m_objPlotter);
            }
        } else {
            // An overlay also stores the new type as the fallback type and names the config frame
            // after the plotter's main indicator. Its flag 1 forces a recompute and a new range.
            if (nFlag == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(nType);
                m_nPrevChartTemplateType = m_nChartTemplateType;

                GeneralMethods.setConfigFrame(m_objMainFrameClass,
                        getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (nFlag == 1) {
                m_bSaveVector = true;
                m_objPlotter.setIndicatorMaxMin(this);
                m_objPlotter.start();
            }
        }
        
    }

    // Get the list of components in the config pane
    public String getComponentsList() {

        // Builds '#'-separated sections with '|'-separated fields, starting with the style block.
        // A study adds a chart-type list and a list of price indicators. In overlay mode both
        // branches below produce the same string. m_bDefaultValues is re-read from properties on
        // each call.
        if (m_nStudyORIndicator == 1) {
            String strList = "";
            int nChartTypeIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
            String strListType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
            m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();

            String m_strListIndicator = "";
            // The hash is looked up with keys "0" to size-1; a missing key adds "null" through
            // String.valueOf, and the list ends with a trailing "~".
            for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
                m_strListIndicator += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
            }

            // style, width and visibility settings for the current chart type
            String windowStyle = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern,m_nPointChartSize);

            strList = windowStyle + "#|" + 5001 + "|" + this.m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" +
                    5004 + "|" + "0" + "|" + "0" + "|" + strListType + "|" + String.valueOf(nChartTypeIndex) + "#|" +
                    5001 + "|" + this.m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|" +
                    5004 + "|" + "3" + "|" + "1" + "|" + m_strListIndicator + "|" + 0;
            return strList;
        } else {
            String strList = "";
            int nChartTypeIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
            String strListType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
            m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();

            // style, width and visibility settings for the current chart type
            String windowStyle = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern,m_nPointChartSize);
            if (m_objPlotter.equals(m_objMainFrameClass.m_objNewPlotterVector.firstElement())) {
                strList = windowStyle + "#|" + 5001 + "|" + this.m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" +
                        5004 + "|" + "0" + "|" + "0" + "|" + strListType + "|" + String.valueOf(nChartTypeIndex);
            } else {
                strList = windowStyle + "#|" + 5001 + "|" + this.m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" +
                        5004 + "|" + "0" + "|" + "0" + "|" + strListType + "|" + String.valueOf(nChartTypeIndex);

            }

            return strList;
        }
    }

    public void deleteIndicator() {
        // A study removes its whole plotter. An overlay removes only itself from the plotter's
        // list, clears and disposes the display table, then recalculates the plotter range and
        // repaints.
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
     * The same array is returned on every call, so callers share it.
     */
    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    public void setChartTemplateType(int nChartTemplateType) {
        m_nChartTemplateType = nChartTemplateType;
    }

    public String getIndicatorClassName() {
        return "TypicalPrice";
    }

    /**
     * Only overlays keep a name; a study's name is always toString().
     */
    public void setIndicatorName(String name) {
        if (m_nStudyORIndicator == 0) {
            m_strIndicatorName = name;
        }
    }

    /**
     * The configure command opens the config frame, and every command, that one included, is also
     * passed to setPopUpAction.
     */
    public void actionPerformed(ActionEvent objActionEvent) {
        if (objActionEvent.getActionCommand().equals("ConfigureTypicalPrice")) {
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
        GeneralMethods.setPopUpAction("ConfigureTypicalPrice", m_objMainFrameClass, m_objPlotter, this, objActionEvent);
    }                                        

    public void setStudiesUsed(Plotter bPlotterFlag, GeneralConfigFrameInterface objStudyObject) {
      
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
     * Both getters return the live series; callers see later in-place updates from
     * computeLastTick.
     */
    public Vector getIndicatorVector() {
        return m_objDataValue;
    }

    public Vector getNewPlotterIndicatorVector() {
        return m_objDataValue;
    }

    /**
     * Ignored for a study, so its getIndicatorMax and getIndicatorMin stay 0.
     */
    public void setIndicatorMaxMinValue(float nMin, float nMax) {
        if (m_nStudyORIndicator == 0) {
            m_nTypicalPriceMax = nMax;
            m_nTypicalPriceMin = nMin;

        }
    }

    public float getIndicatorMax() {
        return m_nTypicalPriceMax;
    }

    public float getIndicatorMin() {
        return m_nTypicalPriceMin;
    }

    /**
     * index is one-based: index 1 reads entry 0. nValue is not used.
     */
    public float getNearestLocation(int index, float nValue) {
        return ((float[]) m_objDataValue.get(index - 1))[0];
    }

    public String[] getOperandNamesList() {
        return new String[]{toString()};
    }

    public int[] getOperandDataIndexsList() {

        return new int[]{0};
    }

    /**
     * nIndex selects a column of the float[] entry, and only 0 exists; rows out of range return
     * INFOFEED_DEFAULT_Y_VALUE.
     */
    public float getValue(int nXCordinate, int nIndex) {
        if (nXCordinate >= 0 && nXCordinate <= m_objDataValue.size() - 1) {
            return ((float[]) m_objDataValue.elementAt(nXCordinate))[nIndex];
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    /**
     * A study always counts 0. For an overlay, the name "TypicalPrice[I]" gives 0, and
     * "TypicalPrice[I]2" parses the suffix as 2.
     */
    public int getCount() {
        if (m_nStudyORIndicator == 1) {
            return 0;
        } else {
            int count = 0;
            if(toString().equalsIgnoreCase(m_strIndicatorName)){
                return count;
            }
            else return Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length()));
        }
    }

    public String getIndicatorName() {
        if (m_nStudyORIndicator == 1) {
            return toString();
        } else {
            return m_strIndicatorName;
        }
    }

    public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {
        // Only the sum nStartIndex + nIndex is checked against the upper end; a negative
        // nStartIndex is not checked.
        if (nIndex >= 0 && nStartIndex + nIndex <= m_objDataValue.size() - 1) {
            // nVisibleCount is used as the column index, and each entry has only column 0.
            return ((float[]) m_objDataValue.get(nStartIndex + nIndex))[nVisibleCount];
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    /**
     * Empties the series in place; the next computeCoordinates call rebuilds it because the series
     * is empty.
     */
    public void clearAllVector() {
        if (m_objDataValue != null) {
            m_objDataValue.clear();
        }
    }

    public float[] getPeriodArray() {
        return null;
    }

    /**
     * Only flag 100 writes anything. The names and values arrays must stay aligned one-to-one, and
     * the keys get the same toString() prefix that the constructor reads.
     */
    public void setCheckFlag(boolean bDefaultSelected, int nFlagSelected) {
        if (nFlagSelected == 100) {
            m_bDefaultValues = bDefaultSelected;
            String[] strPropertyName = {"Uptrend Color", "Downtrend Color", "Width", "Dash0",
                "Dash1", "Chart Type", "SetDefault", "Point Size"};
            Object[] valu = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1],
                             m_nChartTemplateType, m_bDefaultValues, m_nPointChartSize};

            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strPropertyName, valu, toString());

        }
    }

    /**
     * The flag is ignored; the stored default choice is returned for every value.
     */
    public boolean getCheckFlag(int nFlagSelected) {
        return m_bDefaultValues;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

   
    public void setPreviousChartTemplateType(int nPrevType) {
        m_nPrevChartTemplateType = nPrevType;
    }

  
    /**
     * For example, with the current type INVISIBLE_CHART and previous type LINE_CHART, LINE_CHART
     * is returned so the series can be shown again; any visible type is returned as it is.
     */
    public int getPreviousChartTemplateType() {
          if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {

            return m_nChartTemplateType;
        } else {

            return m_nPrevChartTemplateType;
        }
    }

    public int getStudyOrIndicatorType() {

        return m_nStudyORIndicator;
    }

    public int getActualTypeOfStudyOrIndicator() {

        // A study reports 1 and an overlay reports 3.
        if (m_nStudyORIndicator == 1) {
            return 1;
        } else {
            return 3;
        }
    }

    public float getValueForPivotpointIntraDay(int xOrdinate, int index) {
        return 0f;
    }

    // Builds the '~'-separated list of price indicator names.
    public String getIndicatorString() {
        String m_strIndicator = "";
        // Uses the same lookup as getComponentsList: keys "0" to size-1, each name followed by
        // "~".
        for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
            m_strIndicator += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }
        return m_strIndicator;
    }
}
