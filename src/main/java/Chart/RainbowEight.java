/*
 * Computes the eighth band of a Rainbow indicator: a simple, exponential or weighted moving
 * average of the seventh band's series. The seventh band is read as
 * m_objRainbow.m_objRainbowSeven.m_objRainbowVectorSeven. Results go into m_objRainbowVectorEight
 * as one-element float arrays, and the band's running min and max are widened as each value is
 * added. The full-compute methods must run before the last-tick methods. They leave behind the
 * running sum, the previous exponential value, the weighted denominator and the last step's
 * deltas, which the tick updates reuse to change only the tail. Configuration setters write into
 * the owning Rainbow or this band, then ask the shared Plotter to recompute or repaint through
 * start().
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * One object serves as a plotted series, a target for the generic configuration frame and a
 * study/indicator entry. Most branches choose their behaviour from the owning Rainbow's
 * m_nStudyORIndicator flag, where 1 selects the study paths.
 */
class RainbowEight implements Indicator, GeneralConfigFrameInterface, StudyOrIndicator {

    Color m_objUpTrendColor;
    Color m_objDownTrendColor;
    /**
     * Five slots, but getIndicatorsColor fills only slots 0 and 1 and returns this same array on
     * every call, so callers share it.
     */
    private Color m_objColor[] = new Color[5];
    private Plotter m_objPlotter;
    private TGraph m_objMainFrameClass;
    private Rainbow m_objRainbow;
    RainbowSeven m_objRainbowSeven;
    float m_nLineWidth;
    /**
     * Rebuilt from m_nLineWidth and m_objDashPattern whenever either changes, so the three fields
     * stay consistent.
     */
    BasicStroke m_objLineStyle;
    float m_objDashPattern[];
    private String m_strIndicatorName = "";
    int m_nChartTemplateType;
    public int m_nPrevChartTemplateType;
    public int m_nPointChartSize;
    boolean m_bDefaultValues;
    boolean m_bSetCalcPeriod = true;
    /**
     * Holds this band's values, one per band-seven entry after a full compute. Leading entries are
     * filled with ChartConstants.INFOFEED_DEFAULT_Y_VALUE until a full averaging window is
     * available. The compute methods replace the vector object, so a reference obtained earlier
     * goes stale.
     */
    Vector m_objRainbowVectorEight = new Vector();
    /**
     * Sum of the last nPeriod band-seven values. The simple average slides it forward by
     * subtracting the value leaving the window and adding the one entering.
     */
    private float m_nLastLTPSum8 = 0f;
    /**
     * The amount the last sliding step added to m_nLastLTPSum8. Subtracting it restores the
     * previous sum when the newest bar is replaced.
     */
    private float m_nDiffLastLTPSum8 = 0f;
    /**
     * Seeded from the last band-seven value and widened by every average computed, so the range
     * always contains that seed.
     */
    public float m_nRainbowMinEight = 0f;
    public float m_nRainbowMaxEight = 0f;
    int m_nOHLCIndex = 0;
    int m_nStudyORIndicator = 0;
    //Exponentional 
    private float m_nFirstMV8 = 0f;
    /**
     * m_nFirstMV8 carries the previous exponential average into the next step. This field keeps
     * the value it had before the latest step, so a replaced bar can be recomputed from the right
     * base.
     */
    private float m_nDiffFirstMV8 = 0f;
    /**
     * Smoothing factor 2/(period+1), for example 0.5 for a period of 3.
     */
    private float m_nExponentional8 = 0f;
    /**
     * Weighted-average divisor period*(period+1)/2. It is also reused by the weighted tick update,
     * so it must come from a full compute with the current period.
     */
    private float m_nRainbowEightDenometer = 0f;

    /**
     * Leaves m_objRainbow null. Methods that read the owner need an instance built with the
     * Rainbow constructor.
     */
    public RainbowEight()
    {
        m_nStudyORIndicator = 0;
    }

    public RainbowEight(Rainbow objRainbow)
    {
        m_objMainFrameClass = objRainbow.m_objMainFrameClass;
        // Loads properties first so that every getProperty call below reads the current saved
        // settings rather than an unfilled table.
        m_objMainFrameClass.loadProperties();
        m_objRainbow = objRainbow;
        // Both trend colours fall back to the string form of Color.red when their keys are absent.
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "Rainbow_RainbowEightUptrend Color", String.valueOf(Color.red));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "Rainbow_RainbowEightDowntrend Color", String.valueOf(Color.red));
        m_objDashPattern = new float[2];
        // The two dash lengths default to 1 each, and the line width below defaults to 0.7. A
        // non-numeric saved value makes Float.valueOf throw NumberFormatException here.
        m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowEightDash0", String.valueOf(1f)));
        m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowEightDash1", String.valueOf(1f)));
        m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowEightWidth", String.valueOf(0.7f)));
        // Square caps, miter joins, a miter limit of 10 and dash phase 0. setWidthAndStyle uses
        // the same settings.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0f);
        m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowEightChart Type", String.valueOf(1)));
        m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Rainbow_Previous Chart Type", String.valueOf(1)));
        m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowEightPoint Size", String.valueOf(0)));
        // Boolean.valueOf yields true only for the text "true" in any case; anything else,
        // including a missing key with its "false" default, gives false.
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowEightSetDefault", String.valueOf(false)));

    }

    //Draw Method
    public void draw(Graphics g, Vector data, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag) {
    }

    public void computeCoordinates(Graphics g, Vector data, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objTicks) {
    }

    public int getPeriod() {
        return 0;

    }

    public int getType() {
        return 0;

    }

    public void setLTPMin(float nMin) {
    }

    public void setLTPMax(float nMax) {
    }

    public String[] getArray(int n) {
        return null;

    }

    /**
     * Returns the live vector, not a copy, so a later full compute that swaps in a new vector
     * leaves the caller holding the old one.
     */
    public Vector getIndicatorVector() {
        return m_objRainbowVectorEight;
    }

    public void setIndicatorMaxMinValue(float nMin, float nMax) {
    }

    public float getIndicatorMax() {
        return 0;

    }

    public float getIndicatorMin() {
        return 0;

    }

    public void setComputeFlag(boolean bFlag) {
    }

    public void createSupportIndicators(GeneralizeConfigFrame objConfigFrame) {
    }

    public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {
        return 0;
    }

    public void clearAllVector() {
    }

    public float[] getPeriodArray() {
        return null;

    }

    public Vector computeCoordinates(Vector<Tick> data, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        return null;

    }

    public void showPopMenu(MouseEvent evt, Plotter objPlotter) {
    }

    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
        return "";

    }

    public void createHorizontalLine() {
    }

    public float getNearestLocation(int nIndex, float nValue) {
        return 0;

    }

    public int getChartType() {
        return 0;

    }

    public int getYAxisData() {
        return 0;

    }

    /**
     * Callers of this method, saveConfigurationString, loadTemplateObject and computeLastTick get
     * an UnsupportedOperationException.
     */
    public Vector getNewPlotterIndicatorVector() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public String saveConfigurationString() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void loadTemplateObject(String template, TGraph mainFrame) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setGeneralConfigPanel(Plotter objPlotter) {
        // Must be called before any setter below, because they all dereference m_objPlotter.
        m_objPlotter = objPlotter;
    }

    //Set Width And Style From Property
    public void setWidthAndStyle(float width, float dash[]) {
        // Replaces width and dash and rebuilds the stroke from them. The dash array is stored as
        // passed, so the caller's array is kept.
        m_nLineWidth = width;
        m_objDashPattern = dash;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_objPlotter.start();

    }

    //Set Period
    public void setPeriod(float Param[], int nSetFlag) {

        // Only flag 0 writes the new period, stored on the owning Rainbow, which all nine bands
        // read.
        if (nSetFlag == 0) {
            m_objRainbow.m_nRainbowPeriod = (int) Param[0];
        }
        // In study mode the owner's series is recomputed immediately over the whole data set.
        // Otherwise only the calc flag and the plotter's range are updated and the repaint does
        // the rest.
        if (m_objRainbow.m_nStudyORIndicator == 1) {

            for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                // Marks every indicator attached to the plotter for recomputation, since the
                // owner's new series can change their inputs.
                m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
            }
            new Vector();
            m_objRainbow.m_bSetCalcPeriod = true;
            // Recomputes from index 0 through the full data size with the owner's period, so every
            // band is rebuilt before the plotter receives the result.
            Vector vector = m_objRainbow.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_objRainbow.m_nRainbowPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(vector);
            m_objPlotter.start();
        }
        else {
            m_objRainbow.m_bSetCalcPeriod = true;
            // Lets the plotter refit its vertical range to the owner's new values before
            // restarting.
            m_objPlotter.setIndicatorMaxMin(m_objRainbow);
            m_objPlotter.start();
        }
    }

    //Set Color
    public void setColor(Color color[], int index) {
        // Slot 0 is the up-trend colour and slot 1 the down-trend colour; the index argument is
        // not read.
        m_objUpTrendColor = color[0];
        m_objDownTrendColor = color[1];
        m_objPlotter.start();

    }

    //Set Method
    public void setMethodType(int nSelectedIndex, int nSetFlag) {

        // Flag 9 sets the point size as twice the selected index plus 2: index 0 gives 2, index 3
        // gives 8.
        if (nSetFlag == 9) {

            m_nPointChartSize = nSelectedIndex + nSelectedIndex + 2;
            m_objPlotter.start();
        }
        else if (m_objRainbow.m_nStudyORIndicator == 1) {
            // Flag 0 changes the chart type and then rebuilds the configuration frame so its
            // controls match the new type.
            if (nSetFlag == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(nSelectedIndex);
                // In study mode the class-name string is passed for both name arguments, and
                // getIndicatorClassName returns "RainbowEight" in this mode.
                GeneralMethods.setConfigFrame(this.m_objMainFrameClass, this.getIndicatorClassName(), this.getIndicatorClassName(), this.m_objPlotter, (GeneralConfigFrameInterface) this);
                m_objPlotter.setNewPlotterMinMax();

                m_objPlotter.start();
            }
            else if (nSetFlag == 1) {
                // Flag 1 selects the price field on the owner and then recomputes the owner's full
                // series at once, following the same path as setPeriod.
                m_objRainbow.m_nOHLCIndex = nSelectedIndex;

                for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                    m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
                }
                new Vector();

                m_objRainbow.m_bSetCalcPeriod = true;
                Vector vector = m_objRainbow.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_objRainbow.m_nRainbowPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                m_objPlotter.getDataToPlot(vector);
                m_objPlotter.start();
            }
            else if (nSetFlag == 3) {
                // Flag 3 is handed to the owner, which handles the moving-average method choice.
                m_objRainbow.setMethodType(nSelectedIndex, nSetFlag);
            }
        }
        else {
            if (nSetFlag == 0) {
                // In indicator mode the new chart type is also saved as the previous type, so the
                // two match after the change.
                m_nChartTemplateType = GeneralMethods.setChartType(nSelectedIndex);
                m_nPrevChartTemplateType = m_nChartTemplateType;
                // Uses the display name of the indicator the plotter is built on, cast to
                // GeneralConfigFrameInterface. The plotter's main object must implement that
                // interface.
                GeneralMethods.setConfigFrame(this.m_objMainFrameClass, this.getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), this.m_objPlotter, (GeneralConfigFrameInterface) this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            }
            else if (nSetFlag == 1) {
                // Only flags the owner for recalculation and refits the range; the recompute
                // happens on the next drawing pass.
                m_objRainbow.m_nOHLCIndex = nSelectedIndex;
                m_objRainbow.m_bSetCalcPeriod = true;
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();

            }
            else if (nSetFlag == 3) {
                m_objRainbow.setMethodType(nSelectedIndex, nSetFlag);
            }
        }
    }

    //Get value Of Component List
    public String getComponentsList() {
        // Converts the stored template type into the position used by the chart-type list built
        // next.
        int chartType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        // The six chart-type names are joined with "~", the separator the configuration string
        // uses for list choices.
        String chartTypeArray = "Line" + "~" + "Histogram" + "~" + "Mountain" + "~" + "Points" + "~" + "Invisible" + "~" + "Histogram Line";
        // Re-reads the "use defaults" setting so the frame reflects the saved value rather than
        // any unsaved change to the field.
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowEightSetDefault", String.valueOf(false)));
        String m_objStudies = "";
        // This test reads this object's own flag, not the owner's. When set, it gathers the
        // price-indicator names stored under keys "0", "1" and so on, each followed by "~".
        if (m_nStudyORIndicator == 1) {
            for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
                m_objStudies += m_objMainFrameClass.m_objPriceIndicatorHash.get((java.lang.String) String.valueOf(i)) + "" + "~";
            }
        }
        // Builds the leading part of the string from chart type, width, dash pattern and point
        // size.
        String m_nStudiesUsedIndex = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
        // Field groups are separated by "#|" and fields within a group by "|". The period group
        // carries the owner's current period with Integer.MAX_VALUE as a bound, plus the width and
        // both dash lengths. The method group lists Simple, Exponential and Weighted with the
        // owner's current type.
        String m_strPropertyString = m_nStudiesUsedIndex + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|" + 5003 + "|" + 1 + "|" + 0 + "|" + m_objRainbow.m_nRainbowPeriod + "|" + 1 + "|" + Integer.MAX_VALUE
                + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("IndicatorType") + "#|" + 5004 + "|" + 0 + "|" + 3 + "|" + "Simple" + "~" + "Exponential" + "~" + "Weighted" + "|" + m_objRainbow.getType() + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + 0 + "|" + 0 + "|" + chartTypeArray + "|" + String.valueOf(chartType);
        // The price-field selector (Close, Open, High, Low) is added in study mode, or in
        // indicator mode only when the plotter is built on an LTPChart or a Price object.
        if (m_objRainbow.m_nStudyORIndicator == 0 && (m_objPlotter.m_objIndicatorObject instanceof LTPChart || m_objPlotter.m_objIndicatorObject instanceof Price)) {
            m_strPropertyString += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|" + 5004 + "|" + 0 + "|" + 1 + "|" + "Close" + "~" + "Open" + "~" + "High" + "~" + "Low" + "|" + (m_objRainbow.m_nOHLCIndex);
        }
        else if (m_objRainbow.m_nStudyORIndicator == 1) {
            m_strPropertyString += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|" + 5004 + "|" + 0 + "|" + 1 + "|" + "Close" + "~" + "Open" + "~" + "High" + "~" + "Low" + "|" + (m_objRainbow.m_nOHLCIndex);
        }
        return m_strPropertyString;
    }

    //Delete Indicator
    public void deleteIndicator() {
        // A study owns its whole plotter, so deleting it removes the plotter.
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        }
        else {
            // The data table is emptied before the bands are detached. tableDispose then runs only
            // after every band and the owner are gone from the configuration frame.
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objRainbow);
            // Removes all nine band objects from the support list, this band included further
            // down. The owner itself is removed from the indicator config list above, not from
            // this list.
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowNine);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowSeven);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowSix);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowFive);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowFour);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowThree);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowTwo);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowOne);
            m_objPlotter.m_objSupportIndicatorsVector.remove(this);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowNine.toString(), false, m_objRainbow.m_objRainbowNine);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowSeven.toString(), false, m_objRainbow.m_objRainbowSeven);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowSix.toString(), false, m_objRainbow.m_objRainbowSix);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowFive.toString(), false, m_objRainbow.m_objRainbowFive);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowFour.toString(), false, m_objRainbow.m_objRainbowFour);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowThree.toString(), false, m_objRainbow.m_objRainbowThree);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowTwo.toString(), false, m_objRainbow.m_objRainbowTwo);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowOne.toString(), false, m_objRainbow.m_objRainbowOne);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(this.toString(), false, this);
            // The owner is dropped from the frame after its bands, so no band entry is left
            // pointing at a removed owner.
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.toString(), false, m_objRainbow);
            m_objMainFrameClass.tableDispose();
            // Hide flags are reset and the range refitted before the restart, so the repaint no
            // longer reserves space for the deleted bands.
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;

    }

    public float getWidth() {
        // Returns the stored width unchanged.
        float nLineWidth = this.m_nLineWidth;
        return nLineWidth;
    }

    public float[] getDashPattern() {
        return m_objDashPattern;

    }

    public String getIndicatorClassName() {
        // In study mode the fixed class name is returned; otherwise it is whatever
        // setIndicatorName stored, initially "".
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            return "RainbowEight";
        }
        return m_strIndicatorName;
    }

    public void setIndicatorName(String strIndicatorName) {
        // Names are accepted only in indicator mode, because study mode uses fixed names.
        if (m_objRainbow.m_nStudyORIndicator == 0) {
            m_strIndicatorName = strIndicatorName;
        }
    }

    public void computeLastTick(Vector<Tick> objData) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setStudiesUsed(Plotter objPanel, GeneralConfigFrameInterface objOldClass) {
    }

    public String[] getOperandNamesList() {
        // Lists the owner and its nine bands with the "[S]" study suffix. In indicator mode an
        // empty array is returned.
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            String m_arrOperands[] = {"Rainbow[S]", "RainbowOne[S]", "RainbowTwo[S]",
                "RainbowThree[S]", "RainbowFour[S]", "RainbowFive[S]",
                "RainbowSix[S]", "RainbowSeven[S]", "RainbowEight[S]",
                "RainbowNine[S]"
            };
            return m_arrOperands;
        }
        return new String[0];

    }

    public int[] getOperandDataIndexsList() {
        // Ten indexes, 0 to 9, which line up position for position with the study operand names
        // above.
        int m_arrDataIndex[] = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        return m_arrDataIndex;
    }

    public float getValue(int nIndex, int nDataIndex) {
        return 0;
    }

    public int getCount() {
        return 0;
    }

    public String getIndicatorName() {
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            return "RainbowEight[S]";
        }
        return m_strIndicatorName;
    }

    @Override
    public String toString() {
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            return "RainbowEight[S]";
        }
        return "RainbowEight";
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return m_objRainbow;
    }

    public void setCheckFlag(boolean bDefaultValues, int nType) {
        // Only type 100 is acted on. It also pushes the flag to the owner so both hold the same
        // value.
        if (nType == 100) {
            m_bDefaultValues = bDefaultValues;
            m_objRainbow.setCheckFlag(bDefaultValues, nType);
        }
    }

    public boolean getCheckFlag(int nType) {
        // Returns the stored flag whatever type is asked for.
        return m_bDefaultValues;
    }

    public void setChartTemplateType(int nChartTemplateType) {
        m_nChartTemplateType = nChartTemplateType;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int nChartTemplateType) {
        m_nPrevChartTemplateType = nChartTemplateType;
    }

    public int getPreviousChartTemplateType() {
        return m_nPrevChartTemplateType;
    }

    public int getStudyOrIndicatorType() {
        return m_objRainbow.m_nStudyORIndicator;
    }

    public int getActualTypeOfStudyOrIndicator() {
        // Mode 0 maps to 0, and every other value maps to 2.
        if (m_objRainbow.m_nStudyORIndicator == 0) {
            return 0;
        }
        else {
            return 2;
        }
    }

    /**
     * The one overload here that first recomputes band seven with the same arguments, so its
     * source series is fresh. It also stores nPeriod on the owner, and its other parameters are
     * only passed through to band seven. It returns a shallow copy of the result, or an empty
     * vector when band seven is too short.
     */
    public Vector computeRainbowEightSimpleMovingAverageCoordinates(Graphics g, Vector<float[]> data, int nWidth, int nHeight, int nMinLeft, int nMinRight, int nPeriod, float nPx, float nPy) {//Simple
        m_objRainbowSeven = new RainbowSeven();
        m_objRainbow.m_nRainbowPeriod = nPeriod;
        m_objRainbow.m_objRainbowSeven.computeRainbowSevenSimpleMovingAverageCoordinates(g, data, nWidth, nHeight, nMinLeft, nMinRight, nPeriod, nPx, nPy);

        // The source series is read through the owner's band-seven object; the RainbowSeven
        // created above is not the one used.
        Vector m_objRainbowVector = m_objRainbow.m_objRainbowSeven.m_objRainbowVectorSeven;

        // With fewer source values than one period, both the band-seven series and this band are
        // emptied, and the now-empty source vector is returned.
        if (m_objRainbowVector.size() < m_objRainbow.m_nRainbowPeriod) {
            m_objRainbowVector.clear();
            m_objRainbow.m_objRainbowEight.m_objRainbowVectorEight.clear();
            return m_objRainbowVector;
        }

        // Min and max both start at the last source value and are widened by each average below.
        m_nRainbowMaxEight = ((float[]) m_objRainbowVector.elementAt(m_objRainbowVector.size() - 1))[m_nOHLCIndex];
        m_nRainbowMinEight = ((float[]) m_objRainbowVector.elementAt(m_objRainbowVector.size() - 1))[m_nOHLCIndex];

        m_objRainbowVectorEight.clear();
        m_objRainbowVectorEight = null;
        // Capacity grows with the source. For 100 values it is 120, growing by 20. Below 3 values
        // the increment rounds to 0 and Vector then doubles its capacity as needed.
        m_objRainbowVectorEight = new Vector(Math.round(m_objRainbowVector.size() * 1.2f), Math.round(m_objRainbowVector.size() * 0.2f));

        int nIndex = 0;
        // Finds the first entry that is not the placeholder constant. If every entry is the
        // placeholder, nIndex stays 0.
        for (int i = 0; i < m_objRainbowVector.size(); i++) {
            if (((float[]) m_objRainbowVector.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nIndex = i;
                break;
            }
        }
        // Not enough real values after the leading placeholders to fill one window, so the band is
        // returned empty.
        if ((m_objRainbowVector.size()) < nIndex + m_objRainbow.m_nRainbowPeriod) {
            m_objRainbow.m_objRainbowEight.m_objRainbowVectorEight.clear();
            return (Vector) m_objRainbow.m_objRainbowEight.m_objRainbowVectorEight.clone();
        }
        
        m_nLastLTPSum8 = 0;
        for (int i = 0; i < nIndex; i++) {
            m_objRainbowVectorEight.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        // Adds the first period-1 real values to the sum and emits a placeholder for each, because
        // no full window exists yet.
        for (int i = nIndex; i < nIndex + nPeriod - 1; i++) {
            m_nLastLTPSum8 += ((float[]) m_objRainbowVector.elementAt(i))[m_nOHLCIndex];
            m_objRainbowVectorEight.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        // The window's last value completes the first full sum, and the first average sits at
        // position nIndex+nPeriod-1.
        m_nLastLTPSum8 += ((float[]) m_objRainbowVector.elementAt(nIndex + nPeriod - 1))[m_nOHLCIndex];

        float nAverage1 = m_nLastLTPSum8 / nPeriod;
        m_objRainbowVectorEight.add(new float[]{nAverage1});
        if (nAverage1 > m_nRainbowMaxEight) {
            m_nRainbowMaxEight = nAverage1;
        }
        if (nAverage1 < m_nRainbowMinEight) {
            m_nRainbowMinEight = nAverage1;
        }
        // Each step drops the value nPeriod back and adds the new one. Example with period 3 and
        // source 1,2,3,4: the first average is 6/3=2, then the sum becomes 6-1+4=9 and the average
        // is 3. The output length equals the source length.
        for (int i = nIndex + nPeriod; i < m_objRainbowVector.size(); i++) {
            // These three lines leave m_nDiffLastLTPSum8 equal to the last step's net change (3 in
            // the example), which the tick update subtracts to undo that step.
            m_nDiffLastLTPSum8 = m_nLastLTPSum8;
            m_nLastLTPSum8 = m_nLastLTPSum8 - ((float[]) m_objRainbowVector.elementAt(i - nPeriod))[m_nOHLCIndex] + ((float[]) m_objRainbowVector.elementAt(i))[m_nOHLCIndex];
            m_nDiffLastLTPSum8 = m_nLastLTPSum8 - m_nDiffLastLTPSum8;
            float AverageNext = m_nLastLTPSum8 / nPeriod;
            if (AverageNext > m_nRainbowMaxEight) {
                m_nRainbowMaxEight = AverageNext;
            }
            if (AverageNext < m_nRainbowMinEight) {
                m_nRainbowMinEight = AverageNext;
            }
            m_objRainbowVectorEight.add(new float[]{AverageNext});
        }
        // Clears this band's calc flag after a successful compute; the early exits above leave it
        // unchanged.
        m_bSetCalcPeriod = false;
        // Vector.clone is shallow, so the caller gets its own list but shares the float arrays
        // with this band.
        return (Vector) m_objRainbowVectorEight.clone();
    }

    /**
     * Exponential band from the current band-seven series. The early exits leave this band empty,
     * and this overload does not recompute band seven itself.
     */
    public void computeRainbowEightExponentionalMovingAverageCoordinates(Graphics g, Vector<float[]> data, int nWidth, int nHeight, int nMinLeft, int nMinRight, int nPeriod, float nPx, float nPy, int nExtended) {//Exponentional
        Vector m_objRainbowVector = m_objRainbow.m_objRainbowSeven.m_objRainbowVectorSeven;

        if (m_objRainbowVector.size() < m_objRainbow.m_nRainbowPeriod) {
            m_objRainbowVector.clear();
            m_objRainbow.m_objRainbowEight.m_objRainbowVectorEight.clear();
            return;
        }

        m_nRainbowMaxEight = ((float[]) m_objRainbowVector.elementAt(m_objRainbowVector.size() - 1))[m_nOHLCIndex];
        m_nRainbowMinEight = ((float[]) m_objRainbowVector.elementAt(m_objRainbowVector.size() - 1))[m_nOHLCIndex];

        m_objRainbowVectorEight.clear();
        m_objRainbowVectorEight = null;
        m_objRainbowVectorEight = new Vector(Math.round(m_objRainbowVector.size() * 1.2f), Math.round(m_objRainbowVector.size() * 0.2f));

        // Float division so the factor is fractional. Period 9 gives 2/10 = 0.2.
        m_nExponentional8 = (float) 2 / (nPeriod + 1);
        m_nFirstMV8 = 0f;

        int nIndex = 0;
        for (int i = 0; i < m_objRainbowVector.size(); i++) {
            if (((float[]) m_objRainbowVector.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nIndex = i;
                break;
            }
        }

        if ((m_objRainbowVector.size()) < nIndex + m_objRainbow.m_nRainbowPeriod) {
            m_objRainbowVectorEight.clear();
            return;
        }

        for (int i = 0; i < nIndex; i++) {

            m_objRainbowVectorEight.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        // Seeds the average with the plain mean of the first full window of real values.
        for (int i = nIndex; i < nIndex + nPeriod; i++) {
            m_nFirstMV8 += ((float[]) m_objRainbowVector.elementAt(i))[m_nOHLCIndex];
        }
        m_nFirstMV8 /= nPeriod;

        float nAverage = 0;
        // Positions before the window's last index get placeholders. From there on each value
        // blends the current source value with the previous average.
        for (int i = nIndex; i < m_objRainbowVector.size(); i++) {
            if (i < (nIndex + nPeriod - 1)) {
                m_objRainbowVectorEight.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            }
            else {
                m_nDiffFirstMV8 = m_nFirstMV8;
                // Example with period 3 and source 1,2,3,4: the seed is 2 and the factor 0.5,
                // giving 3*0.5+2*0.5=2.5 and then 4*0.5+2.5*0.5=3.25. The first output blends a
                // value that is already part of the seed.
                nAverage = ((float[]) m_objRainbowVector.elementAt(i))[m_nOHLCIndex] * m_nExponentional8 + m_nFirstMV8 * (1f - m_nExponentional8);
                m_objRainbowVectorEight.add(new float[]{nAverage});
                if (nAverage > m_nRainbowMaxEight) {
                    m_nRainbowMaxEight = nAverage;
                }
                if (nAverage < m_nRainbowMinEight) {
                    m_nRainbowMinEight = nAverage;
                }
                // Carries this result into the next step; m_nDiffFirstMV8 above keeps the value
                // from before the step.
                m_nFirstMV8 = nAverage;
            }
        }

        m_bSetCalcPeriod = false;



    }

    /**
     * Weighted band: the newest value in each window gets weight period, the one before it
     * period-1, and so on down to 1.
     */
    public void computeRainbowEightWeightedMovingAverageCoordinates(Graphics g, Vector<float[]> data, int nWidth, int nHeight, int nMinLeft, int nMinRight, int nPeriod, float nPx, float nPy, int nExtended) {//Weighted
        Vector m_objRainbowVector = m_objRainbow.m_objRainbowSeven.m_objRainbowVectorSeven;

        if (m_objRainbowVector.size() < m_objRainbow.m_nRainbowPeriod) {
            m_objRainbowVector.clear();
            m_objRainbow.m_objRainbowEight.m_objRainbowVectorEight.clear();
            return;
        }

        m_nRainbowMaxEight = ((float[]) m_objRainbowVector.elementAt(m_objRainbowVector.size() - 1))[m_nOHLCIndex];
        m_nRainbowMinEight = ((float[]) m_objRainbowVector.elementAt(m_objRainbowVector.size() - 1))[m_nOHLCIndex];

        m_objRainbowVectorEight.clear();
        m_objRainbowVectorEight = null;
        m_objRainbowVectorEight = new Vector(Math.round(m_objRainbowVector.size() * 1.2f), Math.round(m_objRainbowVector.size() * 0.2f));


        // Period 3 gives 3*4/2 = 6, the sum of the weights 3+2+1.
        m_nRainbowEightDenometer = ((nPeriod) * (nPeriod + 1)) / 2f;
        float nAverage = 0f;

        int nIndex = 0;
        for (int i = 0; i < m_objRainbowVector.size(); i++) {
            if (((float[]) m_objRainbowVector.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nIndex = i;
                break;
            }
        }

        // This check uses the nPeriod argument, where the simple and exponential variants use the
        // owner's stored period.
        if ((m_objRainbowVector.size()) < nIndex + nPeriod) {
            m_objRainbowVectorEight.clear();
            return;
        }

        // Writes nIndex+nPeriod-1 placeholders in one pass, covering both the leading invalid
        // entries and the incomplete first window.
        for (int i = 0; i < nIndex + nPeriod - 1; i++) {
            m_objRainbowVectorEight.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        // nCount is the exclusive end of each window, so the last pass covers the final source
        // value. Example with period 3 and source 1,2,3,4: (3*3+2*2+1*1)/6 ≈ 2.333, then
        // (4*3+3*2+2*1)/6 ≈ 3.333.
        for (int nCount = nIndex + nPeriod; nCount <= m_objRainbowVector.size(); nCount++) {
            nAverage = 0f;
            int nTempPeriod = nPeriod;
            // Walks backward from the window's newest element, lowering the weight by one at each
            // step.
            for (int nIncreament = nCount; nIncreament > nCount - nPeriod; nIncreament--) {
                nAverage += ((float[]) m_objRainbowVector.elementAt(nIncreament - 1))[m_nOHLCIndex] * nTempPeriod;
                nTempPeriod--;
            }
            nAverage = nAverage / m_nRainbowEightDenometer;
            if (nAverage > m_nRainbowMaxEight) {
                m_nRainbowMaxEight = nAverage;
            }
            if (nAverage < m_nRainbowMinEight) {
                m_nRainbowMinEight = nAverage;
            }
            m_objRainbowVectorEight.add(new float[]{nAverage});
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * Same calculation as the Graphics overload, but band seven must already be current because
     * this version does not recompute it. It also leaves the owner's stored period unchanged.
     */
    public Vector computeRainbowEightSimpleMovingAverageCoordinates(Vector<Tick> data, int nWidth, int nHeight, int nMinLeft, int nMinRight, int nPeriod, float nPx, float nPy) {//Simple
        Vector m_objRainbowVector = m_objRainbow.m_objRainbowSeven.m_objRainbowVectorSeven;

        if (m_objRainbowVector.size() < m_objRainbow.m_nRainbowPeriod) {
            m_objRainbowVector.clear();
            m_objRainbow.m_objRainbowEight.m_objRainbowVectorEight.clear();
            return m_objRainbowVector;
        }

        m_nRainbowMaxEight = ((float[]) m_objRainbowVector.elementAt(m_objRainbowVector.size() - 1))[m_nOHLCIndex];
        m_nRainbowMinEight = ((float[]) m_objRainbowVector.elementAt(m_objRainbowVector.size() - 1))[m_nOHLCIndex];

        m_objRainbowVectorEight.clear();
        m_objRainbowVectorEight = null;
        m_objRainbowVectorEight = new Vector(Math.round(m_objRainbowVector.size() * 1.2f), Math.round(m_objRainbowVector.size() * 0.2f));

        int nIndex = 0;
        for (int i = 0; i < m_objRainbowVector.size(); i++) {
            if (((float[]) m_objRainbowVector.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nIndex = i;
                break;
            }
        }
        if ((m_objRainbowVector.size()) < nIndex + m_objRainbow.m_nRainbowPeriod) {
            m_objRainbow.m_objRainbowEight.m_objRainbowVectorEight.clear();
            return (Vector) m_objRainbow.m_objRainbowEight.m_objRainbowVectorEight.clone();
        }
        
        m_nLastLTPSum8 = 0;
        for (int i = 0; i < nIndex; i++) {
            m_objRainbowVectorEight.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        for (int i = nIndex; i < nIndex + nPeriod - 1; i++) {
            m_nLastLTPSum8 += ((float[]) m_objRainbowVector.elementAt(i))[m_nOHLCIndex];
            m_objRainbowVectorEight.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        m_nLastLTPSum8 += ((float[]) m_objRainbowVector.elementAt(nIndex + nPeriod - 1))[m_nOHLCIndex];

        float nAverage1 = m_nLastLTPSum8 / nPeriod;
        m_objRainbowVectorEight.add(new float[]{nAverage1});
        if (nAverage1 > m_nRainbowMaxEight) {
            m_nRainbowMaxEight = nAverage1;
        }
        if (nAverage1 < m_nRainbowMinEight) {
            m_nRainbowMinEight = nAverage1;
        }
        for (int i = nIndex + nPeriod; i < m_objRainbowVector.size(); i++) {
            m_nDiffLastLTPSum8 = m_nLastLTPSum8;
            m_nLastLTPSum8 = m_nLastLTPSum8 - ((float[]) m_objRainbowVector.elementAt(i - nPeriod))[m_nOHLCIndex] + ((float[]) m_objRainbowVector.elementAt(i))[m_nOHLCIndex];
            m_nDiffLastLTPSum8 = m_nLastLTPSum8 - m_nDiffLastLTPSum8;
            float AverageNext = m_nLastLTPSum8 / nPeriod;
            if (AverageNext > m_nRainbowMaxEight) {
                m_nRainbowMaxEight = AverageNext;
            }
            if (AverageNext < m_nRainbowMinEight) {
                m_nRainbowMinEight = AverageNext;
            }
            m_objRainbowVectorEight.add(new float[]{AverageNext});
        }
        m_bSetCalcPeriod = false;
        return (Vector) m_objRainbowVectorEight.clone();
    }

    /**
     * Same exponential calculation as the Graphics overload, driven by the band-seven series as it
     * stands.
     */
    public void computeRainbowEightExponentionalMovingAverageCoordinates(Vector<Tick> data, int nWidth, int nHeight, int nMinLeft, int nMinRight, int nPeriod, float nPx, float nPy, int nExtended) {//Exponentional

        Vector m_objRainbowVector = m_objRainbow.m_objRainbowSeven.m_objRainbowVectorSeven;

        if (m_objRainbowVector.size() < m_objRainbow.m_nRainbowPeriod) {
            m_objRainbowVector.clear();
            m_objRainbow.m_objRainbowEight.m_objRainbowVectorEight.clear();
            return;
        }

        m_nRainbowMaxEight = ((float[]) m_objRainbowVector.elementAt(m_objRainbowVector.size() - 1))[m_nOHLCIndex];
        m_nRainbowMinEight = ((float[]) m_objRainbowVector.elementAt(m_objRainbowVector.size() - 1))[m_nOHLCIndex];

        m_objRainbowVectorEight.clear();
        m_objRainbowVectorEight = null;
        m_objRainbowVectorEight = new Vector(Math.round(m_objRainbowVector.size() * 1.2f), Math.round(m_objRainbowVector.size() * 0.2f));

        m_nExponentional8 = (float) 2 / (nPeriod + 1);
        m_nFirstMV8 = 0f;

        int nIndex = 0;
        for (int i = 0; i < m_objRainbowVector.size(); i++) {
            if (((float[]) m_objRainbowVector.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nIndex = i;
                break;
            }
        }

        if ((m_objRainbowVector.size()) < nIndex + m_objRainbow.m_nRainbowPeriod) {
            m_objRainbowVectorEight.clear();
            return;
        }

        for (int i = 0; i < nIndex; i++) {

            m_objRainbowVectorEight.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        for (int i = nIndex; i < nIndex + nPeriod; i++) {
            m_nFirstMV8 += ((float[]) m_objRainbowVector.elementAt(i))[m_nOHLCIndex];
        }
        m_nFirstMV8 /= nPeriod;

        float nAverage = 0;
        for (int i = nIndex; i < m_objRainbowVector.size(); i++) {
            if (i < (nIndex + nPeriod - 1)) {
                m_objRainbowVectorEight.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            }
            else {
                m_nDiffFirstMV8 = m_nFirstMV8;
                nAverage = ((float[]) m_objRainbowVector.elementAt(i))[m_nOHLCIndex] * m_nExponentional8 + m_nFirstMV8 * (1f - m_nExponentional8);
                m_objRainbowVectorEight.add(new float[]{nAverage});
                if (nAverage > m_nRainbowMaxEight) {
                    m_nRainbowMaxEight = nAverage;
                }
                if (nAverage < m_nRainbowMinEight) {
                    m_nRainbowMinEight = nAverage;
                }
                m_nFirstMV8 = nAverage;
            }
        }

        m_bSetCalcPeriod = false;



    }

    /**
     * Same weighted calculation as the Graphics overload, reading band seven as it stands.
     */
    public void computeRainbowEightWeightedMovingAverageCoordinates(Vector<Tick> data, int nWidth, int nHeight, int nMinLeft, int nMinRight, int nPeriod, float nPx, float nPy) {//Weighted
        Vector m_objRainbowVector = m_objRainbow.m_objRainbowSeven.m_objRainbowVectorSeven;

        if (m_objRainbowVector.size() < m_objRainbow.m_nRainbowPeriod) {
            m_objRainbowVector.clear();
            m_objRainbow.m_objRainbowEight.m_objRainbowVectorEight.clear();
            return;
        }

        m_nRainbowMaxEight = ((float[]) m_objRainbowVector.elementAt(m_objRainbowVector.size() - 1))[m_nOHLCIndex];
        m_nRainbowMinEight = ((float[]) m_objRainbowVector.elementAt(m_objRainbowVector.size() - 1))[m_nOHLCIndex];

        m_objRainbowVectorEight = null;
        m_objRainbowVectorEight = new Vector(Math.round(m_objRainbowVector.size() * 1.2f), Math.round(m_objRainbowVector.size() * 0.2f));

        m_nRainbowEightDenometer = ((nPeriod) * (nPeriod + 1)) / 2f;
        float nAverage = 0f;

        int nIndex = 0;
        for (int i = 0; i < m_objRainbowVector.size(); i++) {
            if (((float[]) m_objRainbowVector.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nIndex = i;
                break;
            }
        }

        if ((m_objRainbowVector.size()) < nIndex + nPeriod) {
            m_objRainbowVectorEight.clear();
            return;
        }

        for (int i = 0; i < nIndex + nPeriod - 1; i++) {
            m_objRainbowVectorEight.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        for (int nCount = nIndex + nPeriod; nCount <= m_objRainbowVector.size(); nCount++) {
            nAverage = 0f;
            int nTempPeriod = nPeriod;
            for (int nIncreament = nCount; nIncreament > nCount - nPeriod; nIncreament--) {
                nAverage += ((float[]) m_objRainbowVector.elementAt(nIncreament - 1))[m_nOHLCIndex] * nTempPeriod;
                nTempPeriod--;
            }
            nAverage = nAverage / m_nRainbowEightDenometer;
            if (nAverage > m_nRainbowMaxEight) {
                m_nRainbowMaxEight = nAverage;
            }
            if (nAverage < m_nRainbowMinEight) {
                m_nRainbowMinEight = nAverage;
            }
            m_objRainbowVectorEight.add(new float[]{nAverage});
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * Updates only the newest value after a tick, comparing against objData1's length. It relies
     * on the running sums, the deltas, the denominator and the band-seven series left by an
     * earlier full compute.
     */
    public synchronized void rainbowEightLastTick(Vector<Tick> data, Vector objData1) {

        // Nothing happens if objData1 is null or empty, or if data is null.
        if (objData1 != null && objData1.size() != 0 && data != null) {
            if (!(objData1.isEmpty()) && objData1 != null) {
                // Incremental work needs an existing band and more than period+1 data points.
                // Otherwise the owner's full compute runs instead.
                if (!(m_objRainbowVectorEight.isEmpty()) && m_objRainbowVectorEight != null && data.size() - m_objRainbow.m_nRainbowPeriod > 1) {
                    // Equal lengths mean the newest bar changed rather than a new bar arriving.
                    // The last step is undone by restoring the previous exponential value,
                    // subtracting the last sum delta and dropping the last value, and it is then
                    // recomputed below.
                    if (objData1.size() == m_objRainbowVectorEight.size()) {

                        m_nFirstMV8 = m_nDiffFirstMV8;
                        m_nLastLTPSum8 -= m_nDiffLastLTPSum8;
                        m_objRainbowVectorEight.remove(objData1.size() - 1);
                    }
                    if (m_objRainbow.m_nRainbowType == 0) { //Simple
                        // Slides the simple window to end at the newest index. With period 3 and 5
                        // bars, band-seven entry 1 leaves and entry 4 enters.
                        int nLast = objData1.size() - 1;
                        m_nDiffLastLTPSum8 = m_nLastLTPSum8;
                        m_nLastLTPSum8 = m_nLastLTPSum8 - ((float[]) m_objRainbow.m_objRainbowSeven.m_objRainbowVectorSeven.elementAt(nLast - m_objRainbow.m_nRainbowPeriod))[m_nOHLCIndex] + ((float[]) m_objRainbow.m_objRainbowSeven.m_objRainbowVectorSeven.elementAt(nLast))[m_nOHLCIndex];
                        m_nDiffLastLTPSum8 = m_nLastLTPSum8 - m_nDiffLastLTPSum8;
                        float AverageNext = m_nLastLTPSum8 / m_objRainbow.m_nRainbowPeriod;
                        if (AverageNext > m_nRainbowMaxEight) {
                            m_nRainbowMaxEight = AverageNext;
                        }
                        if (AverageNext < m_nRainbowMinEight) {
                            m_nRainbowMinEight = AverageNext;
                        }
                        m_objRainbowVectorEight.add(new float[]{AverageNext});
                    }
                    else if (m_objRainbow.m_nRainbowType == 1) { //Exponential
                        // Recomputes the factor from the owner's current period and blends the
                        // newest band-seven value into the carried average.
                        float nExponentionalNext = (float) 2 / (m_objRainbow.m_nRainbowPeriod + 1);
                        m_nDiffFirstMV8 = m_nFirstMV8;
                        float nAverageNext = ((float[]) m_objRainbow.m_objRainbowSeven.m_objRainbowVectorSeven.elementAt(objData1.size() - 1))[m_nOHLCIndex] * nExponentionalNext + m_nFirstMV8 * (1f - nExponentionalNext);
                        m_nFirstMV8 = nAverageNext;
                        if (nAverageNext > m_nRainbowMaxEight) {
                            m_nRainbowMaxEight = nAverageNext;
                        }
                        if (nAverageNext < m_nRainbowMinEight) {
                            m_nRainbowMinEight = nAverageNext;
                        }
                        m_objRainbowVectorEight.add(new float[]{nAverageNext});

                    }
                    else if (m_objRainbow.m_nRainbowType == 2) { //Weighted
                        // Recomputes one full weighted window ending at the newest entry, dividing
                        // by the denominator stored by the last full compute.
                        int size = objData1.size();
                        float nAverageLast = 0f;
                        int nTempPeriod = m_objRainbow.m_nRainbowPeriod;
                        for (int nIncreament = size; nIncreament > size - m_objRainbow.m_nRainbowPeriod; nIncreament--) {
                            nAverageLast += ((float[]) m_objRainbow.m_objRainbowSeven.m_objRainbowVectorSeven.elementAt(nIncreament - 1))[m_nOHLCIndex] * nTempPeriod;
                            nTempPeriod--;
                        }
                        nAverageLast = nAverageLast / m_nRainbowEightDenometer;
                        if (nAverageLast > m_nRainbowMaxEight) {
                            m_nRainbowMaxEight = nAverageLast;
                        }
                        if (nAverageLast < m_nRainbowMinEight) {
                            m_nRainbowMinEight = nAverageLast;
                        }
                        m_objRainbowVectorEight.add(new float[]{nAverageLast});
                    }
                }
                else {
                    // Falls back to a full recompute through the owner with this band's getPeriod
                    // and getType, both of which return 0 here.
                    m_objRainbow.computeCoordinates(null, objData1, 0, 0, 0, objData1.size(), this.getPeriod(), 0f, 0f, this.getType(), null);

                }
            }
            else {
                clearAllVector();
            }
        }
    }

    /**
     * The same incremental update as rainbowEightLastTick, but it uses the Tick vector's own
     * length to decide between replacing and appending the newest value.
     */
    public synchronized void rainbowEightComputeLastTick(Vector<Tick> data) {

        if (data != null && data.size() != 0) {
            if (!(data.isEmpty()) && data != null) {
                if (!(m_objRainbowVectorEight.isEmpty()) && m_objRainbowVectorEight != null && data.size() - m_objRainbow.m_nRainbowPeriod > 1) {
                    // Equal sizes mean the last bar was revised, so the previous step is undone
                    // before the recompute below.
                    if (data.size() == m_objRainbowVectorEight.size()) {
                        m_nFirstMV8 = m_nDiffFirstMV8;
                        m_nLastLTPSum8 -= m_nDiffLastLTPSum8;
                        m_objRainbowVectorEight.remove(data.size() - 1);
                    }
                    if (m_objRainbow.m_nRainbowType == 0) { //Simple
                        // The window ends at data.size()-1, and that index must also exist in band
                        // seven.
                        int nLast = data.size() - 1;
                        m_nDiffLastLTPSum8 = m_nLastLTPSum8;
                        m_nLastLTPSum8 = m_nLastLTPSum8 - ((float[]) m_objRainbow.m_objRainbowSeven.m_objRainbowVectorSeven.elementAt(nLast - m_objRainbow.m_nRainbowPeriod))[m_nOHLCIndex] + ((float[]) m_objRainbow.m_objRainbowSeven.m_objRainbowVectorSeven.elementAt(nLast))[m_nOHLCIndex];
                        m_nDiffLastLTPSum8 = m_nLastLTPSum8 - m_nDiffLastLTPSum8;
                        float AverageNext = m_nLastLTPSum8 / m_objRainbow.m_nRainbowPeriod;
                        if (AverageNext > m_nRainbowMaxEight) {
                            m_nRainbowMaxEight = AverageNext;
                        }
                        if (AverageNext < m_nRainbowMinEight) {
                            m_nRainbowMinEight = AverageNext;
                        }
                        m_objRainbowVectorEight.add(new float[]{AverageNext});
                    }
                    else if (m_objRainbow.m_nRainbowType == 1) { //Exponential
                        float nExponentionalNext = (float) 2 / (m_objRainbow.m_nRainbowPeriod + 1);
                        m_nDiffFirstMV8 = m_nFirstMV8;
                        float nAverageNext = ((float[]) m_objRainbow.m_objRainbowSeven.m_objRainbowVectorSeven.elementAt(data.size() - 1))[m_nOHLCIndex] * nExponentionalNext + m_nFirstMV8 * (1f - nExponentionalNext);
                        m_nFirstMV8 = nAverageNext;
                        if (nAverageNext > m_nRainbowMaxEight) {
                            m_nRainbowMaxEight = nAverageNext;
                        }
                        if (nAverageNext < m_nRainbowMinEight) {
                            m_nRainbowMinEight = nAverageNext;
                        }
                        m_objRainbowVectorEight.add(new float[]{nAverageNext});

                    }
                    else if (m_objRainbow.m_nRainbowType == 2) { //Weighted
                        int size = data.size();
                        float nAverageLast = 0f;
                        int nTempPeriod = m_objRainbow.m_nRainbowPeriod;
                        for (int nIncreament = size; nIncreament > size - m_objRainbow.m_nRainbowPeriod; nIncreament--) {
                            nAverageLast += ((float[]) m_objRainbow.m_objRainbowSeven.m_objRainbowVectorSeven.elementAt(nIncreament - 1))[m_nOHLCIndex] * nTempPeriod;
                            nTempPeriod--;
                        }
                        nAverageLast = nAverageLast / m_nRainbowEightDenometer;
                        if (nAverageLast > m_nRainbowMaxEight) {
                            m_nRainbowMaxEight = nAverageLast;
                        }
                        if (nAverageLast < m_nRainbowMinEight) {
                            m_nRainbowMinEight = nAverageLast;
                        }
                        m_objRainbowVectorEight.add(new float[]{nAverageLast});
                    }
                }
                else {
                    // Falls back to the owner's Tick-vector full compute over all of data when
                    // incremental conditions fail.
                    m_objRainbow.computeCoordinates(data, 0, 0, 0, data.size(), this.getPeriod(), 0f, 0f);

                }
            }
            else {
                clearAllVector();
            }
        }
    }

    public float getValueForPivotpointIntraDay(int nSelectedSR, int nType) {
        return 0;
    }

    public String getIndicatorString() {
        return "";
    }
}
