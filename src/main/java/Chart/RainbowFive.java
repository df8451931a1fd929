/*
 * Computes and configures the fifth band of a rainbow study. The band is a moving average taken
 * over the output of the parent Rainbow's fourth band, not over raw prices. The full-compute
 * methods read m_objRainbow.m_objRainbowFour.m_objRainbowVectorFour and skip its leading
 * placeholder entries. They fill m_objRainbowVectorFive with one single-value float array per
 * input entry, using simple, exponential or weighted averaging, and track the band's min and max.
 * The two last-tick methods then add or replace only the newest point, continuing from the running
 * sum, previous average and last-step change that a full compute leaves behind, so a full compute
 * must run first. Configuration callbacks keep styling locally, route period, type and price-field
 * changes to the parent Rainbow, and have the Plotter recompute and repaint; most of them branch
 * on m_objRainbow.m_nStudyORIndicator, where 1 selects the study path and 0 the indicator path.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Vector;

class RainbowFive implements Indicator, GeneralConfigFrameInterface, StudyOrIndicator {

    /**
     * Display name used in indicator mode; it is set only through setIndicatorName and returned by
     * getIndicatorClassName and getIndicatorName when m_objRainbow.m_nStudyORIndicator is 0.
     */
    private String m_strIndicatorName = "";
    /**
     * Owning plotter, assigned by setGeneralConfigPanel; every configuration setter calls start()
     * on it, so it must be set before any of them runs.
     */
    private Plotter m_objPlotter;
    private TGraph m_objMainFrameClass;
    /**
     * Parent Rainbow that holds the period, average type, price-field index and the sibling bands;
     * every computation here reads its fourth band.
     */
    private Rainbow m_objRainbow;
    /**
     * Assigned a fresh RainbowFour by the Graphics-based simple average, while the computations
     * themselves go through m_objRainbow.m_objRainbowFour.
     */
    RainbowFour m_objRainbowFour;
    /**
     * Output series, one float[1] per entry of the fourth band's vector, with placeholder entries
     * before the first computed average. Each full compute swaps in a new Vector, so a reference
     * obtained earlier no longer tracks the band.
     */
    Vector m_objRainbowVectorFive = new Vector();
    Color m_objUpTrendColor, m_objDownTrendColor;
    float m_nLineWidth;
    BasicStroke m_objLineStyle;
    float[] m_objDashPattern;
    int m_nChartTemplateType;
    public int m_nPrevChartTemplateType;
    public int m_nPointChartSize;
    /**
     * Running sum of the current simple-average window, kept between calls so the last-tick
     * methods can slide it by one entry.
     */
    private float m_nLastLTPSum5 = 0;
    /**
     * Change the most recent step applied to m_nLastLTPSum5; subtracting it rolls the sum back one
     * step when the newest point has to be recomputed.
     */
    private float m_nDiffLastLTPSum5 = 0;
    /**
     * Range of the band, seeded from the fourth band's newest value and widened by every average
     * produced.
     */
    public float m_nRainbowMinFive = 0;
    public float m_nRainbowMaxFive = 0;
    /**
     * Colour array handed out by getIndicatorsColor; only slots 0 and 1 are written in this class.
     */
    private Color[] m_objColor = new Color[5];
    /**
     * m_nExponentional5 is the factor 2/(period+1), m_nFirstMV5 the latest exponential average,
     * m_nDiffFirstMV5 the one before it for roll-back, and m_nRainbowFiveDenometer the
     * weighted-average divisor, which the weighted last-tick path reuses as stored.
     */
    private float m_nExponentional5, m_nFirstMV5, m_nDiffFirstMV5, m_nRainbowFiveDenometer;
    /**
     * Default-values flag for check type 100; getComponentsList reloads it from properties each
     * time it runs.
     */
    boolean m_bDefaultValues;
    /**
     * Set to false at the end of each successful full compute.
     */
    boolean m_bSetCalcPeriod = true;
    /**
     * Index read from each fourth-band entry by all averages. It belongs to this instance and is
     * separate from m_objRainbow.m_nOHLCIndex, which is the field setMethodType updates.
     */
    int m_nOHLCIndex = 0;
    /**
     * This object's own mode flag, which gates only the price-indicator loop in getComponentsList;
     * all other mode checks read m_objRainbow.m_nStudyORIndicator.
     */
    int m_nStudyORIndicator = 0;

    /**
     * Leaves m_objRainbow, the main frame and the plotter null, so methods that dereference them
     * fail unless the object is built through the Rainbow constructor.
     */
    public RainbowFive() {
        m_nStudyORIndicator = 0;
    }

    /**
     * Binds the band to its parent and takes the main frame from it, then loads styling from
     * TGraph.m_objProperties under keys prefixed Rainbow_RainbowFive, after loadProperties has
     * run.
     */
    public RainbowFive(Rainbow objRainbow) {
        m_objRainbow = objRainbow;
        m_objMainFrameClass = m_objRainbow.m_objMainFrameClass;

        m_objMainFrameClass.loadProperties();

        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "Rainbow_RainbowFiveUptrend Color", String.valueOf(Color.GREEN));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "Rainbow_RainbowFiveDowntrend Color", String.valueOf(Color.GREEN));

        m_objDashPattern = new float[2];

        // Float.valueOf and Integer.valueOf throw NumberFormatException if a stored value is not a
        // number, which aborts construction.
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("Rainbow_RainbowFiveDash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("Rainbow_RainbowFiveDash1", String.valueOf(1.0f)));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("Rainbow_RainbowFiveWidth", String.valueOf(0.7f)));
        // Square caps, miter joins with limit 10 and the two-element dash pattern starting at
        // phase 0; setWidthAndStyle rebuilds the stroke with the same settings.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("Rainbow_RainbowFiveChart Type", String.valueOf(1)));
        // Read from a key shared under the Rainbow prefix rather than one specific to the fifth
        // band.
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("Rainbow_Previous Chart Type", String.valueOf(1)));

        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("Rainbow_RainbowFivePoint Size", String.valueOf(0)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("Rainbow_RainbowFiveSetDefault", String.valueOf(false)));

    }

    @Override
    public void draw(Graphics objGraphics, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag) {
        
    }

    @Override
    public void computeCoordinates(Graphics objGraphics, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objTicks) {
       
    }

    @Override
    public int getPeriod() {
        return 0;
        
    }

    @Override
    public int getType() {
        return 0;
        
    }

    @Override
    public void setLTPMin(float nLTPMin) {
       
    }

    @Override
    public void setLTPMax(float nLTPMax) {
        
    }

    @Override
    public String[] getArray(int nIndex) {
        return null;
       
    }

    /**
     * Returns the live output vector, not a copy, unlike the simple-average methods, which return
     * clones.
     */
    @Override
    public Vector getIndicatorVector() {
        return m_objRainbowVectorFive;
    }

    @Override
    public void setIndicatorMaxMinValue(float nIndicatorMin, float nIndicatorMax) {
        
    }

    @Override
    public float getIndicatorMax() {
        return 0;
        
    }

    @Override
    public float getIndicatorMin() {
        return 0;
        
    }

    @Override
    public void setComputeFlag(boolean bFlag) {
        
    }

    @Override
    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {
        
    }

    @Override
    public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {
        return 0;
        
    }

    @Override
    public void clearAllVector() {
        
    }

    @Override
    public float[] getPeriodArray() {
        return null;
        
    }

    @Override
    public Vector computeCoordinates(Vector<Tick> objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        return null;
        
    }

    @Override
    public void showPopMenu(MouseEvent e, Plotter objPlotter) {
       
    }

    @Override
    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
        return "";
        
    }

    @Override
    public void createHorizontalLine() {
        
    }

    @Override
    public float getNearestLocation(int nIndex, float nValue) {
        return 0;
        
    }

    @Override
    public int getChartType() {
        return 0;
       
    }

    @Override
    public int getYAxisData() {
        return 0;
        
    }

    @Override
    public Vector getNewPlotterIndicatorVector() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String saveConfigurationString() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void loadTemplateObject(String stringWithType, TGraph objFrame) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Must be called before any of the setters below, since each of them calls
     * m_objPlotter.start().
     */
    @Override
    public void setGeneralConfigPanel(Plotter objPlotter) {
        m_objPlotter = objPlotter;
    }

    /**
     * Rebuilds the stroke from the new width and dash array, keeping the caller's array by
     * reference, then repaints through the plotter.
     */
    @Override
    public void setWidthAndStyle(float nWidth, float[] objDash) {
        m_nLineWidth = nWidth;
        m_objDashPattern = objDash;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_objPlotter.start();
    }

    /**
     * Only index 0 changes the period, truncating the float to an int on the parent; any index
     * then triggers a recompute. In study mode the parent recomputes over the whole data range,
     * from 0 to its size, and the plotter takes the new points. In indicator mode the parent is
     * only flagged and the plotter recalculates its range from it.
     */
    @Override
    public void setPeriod(float[] nPeriodList, int nIndex) {

        if (nIndex == 0) {
            m_objRainbow.m_nRainbowPeriod = (int) nPeriodList[0];
        }
        if (m_objRainbow.m_nStudyORIndicator == 1) {

            // Flags each configured indicator in the plotter for recomputation before the parent
            // recomputes the whole series.
            for (int k = 0; k < m_objPlotter.m_objIndicatorConfigListVector.size(); k++) {
                ((Indicator) (m_objPlotter.m_objIndicatorConfigListVector.elementAt(k))).setComputeFlag(true);
            }

            Vector vectorFive = new Vector();

            m_objRainbow.m_bSetCalcPeriod = true;
            vectorFive = m_objRainbow.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_objRainbow.m_nRainbowPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);

            m_objPlotter.getDataToPlot(vectorFive);
            m_objPlotter.start();
        } else {
            m_objRainbow.m_bSetCalcPeriod = true;
            m_objPlotter.setIndicatorMaxMin(m_objRainbow);
            m_objPlotter.start();
        }

    }

    /**
     * Only the first two colours are used, as the up-trend and down-trend colours; objColors must
     * hold at least two entries, and nIndex is ignored.
     */
    @Override
    public void setColor(Color[] objColors, int nIndex) {
        m_objUpTrendColor = objColors[0];
        m_objDownTrendColor = objColors[1];
        m_objPlotter.start();
    }

    /**
     * nPeriodIndex selects what nType carries: 9 is the point size in either mode, 0 the chart
     * type, 1 the parent's price-field index, and 3 is passed on to the parent's setMethodType.
     * Any other index changes nothing.
     */
    @Override
    public void setMethodType(int nType, int nPeriodIndex) {
        if (nPeriodIndex == 9) {
            // Point size is twice the selection plus two, so selection 0 gives 2 and selection 3
            // gives 8.
            m_nPointChartSize = (nType + nType) + 2;
            m_objPlotter.start();
        } else {
            if (m_objRainbow.m_nStudyORIndicator == 1) {
                if (nPeriodIndex == 0) {
                    // In study mode the config frame is set up with the class name for both name
                    // arguments, and the previous chart type is left as it was.
                    m_nChartTemplateType = GeneralMethods.setChartType(nType);
                    GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
                    m_objPlotter.setNewPlotterMinMax();
                    m_objPlotter.start();
                } else if (nPeriodIndex == 1) {
                    // Changing the price field forces a full recompute of the parent over all
                    // data, the same sequence as a period change.
                    m_objRainbow.m_nOHLCIndex = nType;

                    for (int k = 0; k < m_objPlotter.m_objIndicatorConfigListVector.size(); k++) {
                        ((Indicator) (m_objPlotter.m_objIndicatorConfigListVector.elementAt(k))).setComputeFlag(true);
                    }

                    Vector vectorFive = new Vector();

                    m_objRainbow.m_bSetCalcPeriod = true;
                    vectorFive = m_objRainbow.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_objRainbow.m_nRainbowPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);

                    m_objPlotter.getDataToPlot(vectorFive);
                    m_objPlotter.start();
                } else if (nPeriodIndex == 3) {
                    m_objRainbow.setMethodType(nType, nPeriodIndex);
                }
            } else {
                if (nPeriodIndex == 0) {
                    m_nChartTemplateType = GeneralMethods.setChartType(nType);
                    // Indicator mode also records the new chart type as the previous type.
                    m_nPrevChartTemplateType = m_nChartTemplateType;
                    // Here the config frame takes its display name from the plotter's main
                    // indicator object.
                    GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) (m_objPlotter.m_objIndicatorObject)).getIndicatorName(), m_objPlotter, this);
                    m_objPlotter.setNewPlotterMinMax();
                    m_objPlotter.start();
                } else if (nPeriodIndex == 1) {
                    // Only flags the parent for recalculation and recomputes the plotter range;
                    // unlike study mode, no coordinates are recomputed here.
                    m_objRainbow.m_nOHLCIndex = nType;
                    m_objRainbow.m_bSetCalcPeriod = true;
                    m_objPlotter.setNewPlotterMinMax();
                    m_objPlotter.start();
                } else if (nPeriodIndex == 3) {
                    m_objRainbow.setMethodType(nType, nPeriodIndex);
                }
            }
        }
    }

    /**
     * Builds the configuration-panel description. Sections are separated by '#' and fields by '|',
     * and each section after the style prefix starts with a numeric field code. The sections are a
     * Period label, a period field carrying the parent's period with the line width and both dash
     * values, an IndicatorType label with Simple~Exponential~Weighted and the parent's type, and a
     * ChartType label with the six styles and the current index. A price-field section is appended
     * in study mode, and in indicator mode only over an LTPChart or Price object.
     */
    @Override
    public String getComponentsList() {
        String strReturn = "";
        // Converts the stored chart type to its position in strTypeForRainbow, which becomes the
        // selected value of the chart-type field.
        int nIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strTypeForRainbow = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // The flag is re-read from properties each time the panel description is built, replacing
        // the in-memory value.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("Rainbow_RainbowFiveSetDefault", String.valueOf(false)));
        String strIndicatorsList = "";
        if (m_nStudyORIndicator == 1) {
            for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
                strIndicatorsList += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
            }
        }
        String strWidthAndHideandShow = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);

        strReturn = strWidthAndHideandShow + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|" + 5003 + "|" + 1 + "|" + 0 + "|" + m_objRainbow.m_nRainbowPeriod + "|" + 1 + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("IndicatorType") + "#|" + 5004 + "|" + 0 + "|" + 3 + "|" + "Simple~Exponential~Weighted" + "|" + m_objRainbow.getType() + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + 0 + "|" + 0 + "|" + strTypeForRainbow + "|" + String.valueOf(nIndex);
        
        // Both branches append the same Close~Open~High~Low section with the parent's current
        // price index; in indicator mode it is left out when the plotter's main object is neither
        // LTPChart nor Price.
        if (m_objRainbow.m_nStudyORIndicator == 0 && (m_objPlotter.m_objIndicatorObject instanceof LTPChart || m_objPlotter.m_objIndicatorObject instanceof Price)) {
            strReturn += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|" + 5004 + "|" + 0 + "|" + 1 + "|" + "Close~Open~High~Low" + "|" + m_objRainbow.m_nOHLCIndex;
        } else if (m_objRainbow.m_nStudyORIndicator == 1) {
            strReturn += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|" + 5004 + "|" + 0 + "|" + 1 + "|" + "Close~Open~High~Low" + "|" + m_objRainbow.m_nOHLCIndex;
        }
        

        return strReturn;
    }

    /**
     * In study mode the whole plotter is removed. In indicator mode the display table is emptied,
     * the parent leaves the plotter's config list, and the sibling bands and this one leave the
     * support list. The config frame drops the entries keyed by the siblings' and the parent's
     * toString values, and the plotter then recomputes its range and repaints.
     */
    @Override
    public void deleteIndicator() {
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else {
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objRainbow);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowNine);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowEight);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowSeven);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowSix);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowFour);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowThree);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowTwo);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowOne);
            m_objPlotter.m_objSupportIndicatorsVector.remove(this);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowNine.toString(), false, m_objRainbow.m_objRainbowNine);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowEight.toString(), false, m_objRainbow.m_objRainbowEight);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowSeven.toString(), false, m_objRainbow.m_objRainbowSeven);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowSix.toString(), false, m_objRainbow.m_objRainbowSix);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowFour.toString(), false, m_objRainbow.m_objRainbowFour);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowThree.toString(), false, m_objRainbow.m_objRainbowThree);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowTwo.toString(), false, m_objRainbow.m_objRainbowTwo);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowOne.toString(), false, m_objRainbow.m_objRainbowOne);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.toString(), false, m_objRainbow);
            m_objMainFrameClass.tableDispose();
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    /**
     * Fills slots 0 and 1 and returns the same array on every call, so a caller that edits it
     * changes what later callers receive; slots 2 to 4 stay null unless a caller writes into them.
     */
    @Override
    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    @Override
    public float getWidth() {
        return m_nLineWidth;
    }

    @Override
    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    /**
     * Study mode always yields the fixed class name; indicator mode yields whatever
     * setIndicatorName stored, which is empty until it is called.
     */
    @Override
    public String getIndicatorClassName() {
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            return "RainbowFive";
        } else {
            return m_strIndicatorName;
        }
    }

    /**
     * Ignored in study mode, where the name is fixed.
     */
    @Override
    public void setIndicatorName(String strName) {
        if (m_objRainbow.m_nStudyORIndicator == 0) {
            m_strIndicatorName = strName;
        }
    }

    @Override
    public void computeLastTick(Vector<Tick> data) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setStudiesUsed(Plotter p, GeneralConfigFrameInterface c) {
        
    }

    /**
     * In study mode lists the parent and its nine bands in the same order as the indices from
     * getOperandDataIndexsList; indicator mode yields an empty array.
     */
    @Override
    public String[] getOperandNamesList() {
        String[] strStudiesNameArray = null;
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            strStudiesNameArray = new String[]{
                        "Rainbow[S]",
                        "RainbowOne[S]",
                        "RainbowTwo[S]",
                        "RainbowThree[S]",
                        "RainbowFour[S]",
                        "RainbowFive[S]",
                        "RainbowSix[S]",
                        "RainbowSeven[S]",
                        "RainbowEight[S]",
                        "RainbowNine[S]"};
            return strStudiesNameArray;
        }
        return new String[0];
        
    }

    /**
     * Returns the ten indices 0 to 9 in either mode.
     */
    @Override
    public int[] getOperandDataIndexsList() {
        return new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        
    }

    @Override
    public float getValue(int nIndex, int nDataIndex) {
        return 0;
        
    }

    @Override
    public int getCount() {
        return 0;
        
    }

    /**
     * Study mode gives the fixed [S]-suffixed name; indicator mode gives the stored name.
     */
    @Override
    public String getIndicatorName() {
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            return "RainbowFive[S]";
        }
        return m_strIndicatorName;
    }
    
    /**
     * Gives the [S]-suffixed name in study mode and the plain class name otherwise;
     * deleteIndicator uses the bands' toString values as config-frame keys.
     */
    @Override
    public String toString() {
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            return "RainbowFive[S]";
        }
        return "RainbowFive";
    }

    @Override
    public GeneralConfigFrameInterface getMainIndicator() {
        return m_objRainbow;
    }

    /**
     * Only check type 100 is handled: the flag is stored here and forwarded to the parent, and any
     * other type is ignored.
     */
    @Override
    public void setCheckFlag(boolean bFlag, int nType) {
        if (nType == 100) {
            m_bDefaultValues = bFlag;
            m_objRainbow.setCheckFlag(bFlag, nType);
        }
    }

    /**
     * Returns the default-values flag whatever type is asked for.
     */
    @Override
    public boolean getCheckFlag(int nType) {
        return m_bDefaultValues;
    }

    @Override
    public void setChartTemplateType(int nType) {
        m_nChartTemplateType = nType;
    }

    @Override
    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    @Override
    public void setPreviousChartTemplateType(int nType) {
            m_nPrevChartTemplateType = nType;
    }

    @Override
    public int getPreviousChartTemplateType() {
        return m_nPrevChartTemplateType;
    }

    @Override
    public int getStudyOrIndicatorType() {
        return m_objRainbow.m_nStudyORIndicator;
    }
    
    /**
     * Maps the parent's mode to 0 when it is 0 and to 2 for any other value.
     */
    @Override
    public int getActualTypeOfStudyOrIndicator() {
        if(m_objRainbow.m_nStudyORIndicator == 0){
            return 0;
        }
        return 2;
    }

    /**
     * Simple-average full compute that first makes the parent's fourth band recompute from
     * objData, then averages that band's output. It returns a clone of the new series, or an empty
     * vector when the input is too short. When the fourth band has fewer entries than the period,
     * the emptied fourth-band vector itself is returned.
     */
    public Vector computeRainbowFiveSimpleMovingAverageCoordinates(Graphics objGraphics, Vector<float[]> objData, int nWidth, int nHeight, int nPx, int nPy, int nRainbowFiveperiod, float nMinLTP, float nMaxLTP) {
        m_objRainbowFour = new RainbowFour();
        // The period is stored on the parent first because the size checks below compare against
        // m_objRainbow.m_nRainbowPeriod.
        m_objRainbow.m_nRainbowPeriod = nRainbowFiveperiod;
        // Recomputes the fourth band so the input below matches objData and the period.
        m_objRainbow.m_objRainbowFour.computeRainbowFourSimpleMovingAverageCoordinates(objGraphics, objData, nWidth, nHeight, nPx, nPy, nRainbowFiveperiod, nMinLTP, nMaxLTP);
        Vector m_objRainbowVectorFour = m_objRainbow.m_objRainbowFour.m_objRainbowVectorFour;

        // Too few inputs for even one window, so both the fourth band and the parent's fifth band
        // are emptied.
        if (m_objRainbowVectorFour.size() < m_objRainbow.m_nRainbowPeriod) {
            m_objRainbowVectorFour.clear();
            m_objRainbow.m_objRainbowFive.m_objRainbowVectorFive.clear();
            return m_objRainbowVectorFour;
        }

        // Seeds max and min with the fourth band's newest value, so the range always includes it.
        m_nRainbowMaxFive = ((float[]) (m_objRainbowVectorFour.elementAt(m_objRainbowVectorFour.size() - 1)))[m_nOHLCIndex];
        m_nRainbowMinFive = ((float[]) (m_objRainbowVectorFour.elementAt(m_objRainbowVectorFour.size() - 1)))[m_nOHLCIndex];

        m_objRainbowVectorFive.clear();
        m_objRainbowVectorFive = null;
        // Fresh vector sized for the input plus headroom: 100 inputs give a capacity of 120 and a
        // growth step of 20.
        m_objRainbowVectorFive = new Vector(Math.round(m_objRainbowVectorFour.size() * 1.2f), Math.round(m_objRainbowVectorFour.size() * 0.2f));
        int nStartIndex = 0;

        // 1e-11f marks a point without a value; find the first real one
        for (int i = 0; i < m_objRainbowVectorFour.size(); i++) {
            // If every entry is a placeholder, nStartIndex stays 0.
            if (((float[]) m_objRainbowVectorFour.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nStartIndex = i;
                break;
            }
        }

        // A full window must fit after the first real value; for example, 12 inputs with start 5
        // and period 8 fail because 12 < 13.
        if (m_objRainbowVectorFour.size() < (nStartIndex + m_objRainbow.m_nRainbowPeriod)) {
            m_objRainbow.m_objRainbowFive.m_objRainbowVectorFive.clear();
            return (Vector) m_objRainbow.m_objRainbowFive.m_objRainbowVectorFive.clone();
        }

        // Resetting the sum keeps values from an earlier compute out of the new window.
        m_nLastLTPSum5 = 0;

        // Placeholders before nStartIndex keep output indexes aligned with the fourth band's
        // indexes.
        for (int i = 0; i < nStartIndex; i++) {
            m_objRainbowVectorFive.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        // The first period-1 real values feed the sum but get placeholders, because no full window
        // ends at those positions yet.
        for (int i = nStartIndex; i < nStartIndex + nRainbowFiveperiod - 1; i++) {
            m_nLastLTPSum5 += ((float[]) (m_objRainbowVectorFour.elementAt(i)))[m_nOHLCIndex];
            m_objRainbowVectorFive.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        // The window's last value completes the first sum. With period 3 and real values 10, 11,
        // 12 starting at index 2, indexes 0 to 3 hold placeholders and index 4 holds 33 / 3 = 11.
        m_nLastLTPSum5 += ((float[]) (m_objRainbowVectorFour.elementAt(nStartIndex + nRainbowFiveperiod - 1)))[m_nOHLCIndex];
        float nSMA = m_nLastLTPSum5 / nRainbowFiveperiod;
        m_objRainbowVectorFive.add(new float[]{nSMA});
        if (nSMA > m_nRainbowMaxFive) {
            m_nRainbowMaxFive = nSMA;
        }
        if (nSMA < m_nRainbowMinFive) {
            m_nRainbowMinFive = nSMA;
        }

        // Slides the window one entry at a time, dropping the value that leaves it and adding the
        // new one. Continuing the example, a value of 14 at index 5 turns the sum 33 into 37,
        // giving 12.33, and records 4 as the last change.
        for (int nLocation = nStartIndex + nRainbowFiveperiod; nLocation < m_objRainbowVectorFour.size(); nLocation++) {
            // Keeping the sum from before the step lets its change be stored for the last-tick
            // methods' roll-back.
            m_nDiffLastLTPSum5 = m_nLastLTPSum5;
            m_nLastLTPSum5 -= ((float[]) (m_objRainbowVectorFour.elementAt(nLocation - nRainbowFiveperiod)))[m_nOHLCIndex];
            m_nLastLTPSum5 += ((float[]) (m_objRainbowVectorFour.elementAt(nLocation)))[m_nOHLCIndex];
            m_nDiffLastLTPSum5 = m_nLastLTPSum5 - m_nDiffLastLTPSum5;
            nSMA = m_nLastLTPSum5 / nRainbowFiveperiod;

            if (nSMA > m_nRainbowMaxFive) {
                m_nRainbowMaxFive = nSMA;
            }
            if (nSMA < m_nRainbowMinFive) {
                m_nRainbowMinFive = nSMA;
            }

            m_objRainbowVectorFive.add(new float[]{nSMA});
        }

        m_bSetCalcPeriod = false;
        // Returns a copy, so the caller's vector is independent of the field that later computes
        // replace.
        return (Vector) m_objRainbowVectorFive.clone();
    }

    /**
     * Exponential-average full compute over the fourth band's current output. Unlike the Graphics
     * simple average it does not recompute the fourth band, so that band must already be up to
     * date. Results go into m_objRainbowVectorFive and the range fields; nothing is returned.
     */
    public void computeRainbowFiveExponentionalMovingAverageCoordinates(Graphics objGraphics, Vector<float[]> objData, int nWidth, int nHeight, int nPx, int nPy, int nRainbowFiveperiod, float nMinLTP, float nMaxLTP, int nType) {

        Vector m_objRainbowVectorFour = m_objRainbow.m_objRainbowFour.m_objRainbowVectorFour;
        // On short input both vectors are emptied, as in the simple version.
        if (m_objRainbowVectorFour.size() < m_objRainbow.m_nRainbowPeriod) {
            m_objRainbowVectorFour.clear();
            m_objRainbow.m_objRainbowFive.m_objRainbowVectorFive.clear();
            return;
        }

        m_nRainbowMaxFive = ((float[]) (m_objRainbowVectorFour.elementAt(m_objRainbowVectorFour.size() - 1)))[m_nOHLCIndex];
        m_nRainbowMinFive = ((float[]) (m_objRainbowVectorFour.elementAt(m_objRainbowVectorFour.size() - 1)))[m_nOHLCIndex];
        m_objRainbowVectorFive.clear();
        m_objRainbowVectorFive = null;
        m_objRainbowVectorFive = new Vector(Math.round(m_objRainbowVectorFour.size() * 1.2f), Math.round(m_objRainbowVectorFour.size() * 0.2f));

        // Smoothing factor 2/(period+1): period 9 gives 0.2 and period 3 gives 0.5.
        m_nExponentional5 = (float) 2 / (float) (nRainbowFiveperiod + 1);
        m_nFirstMV5 = 0;
        float nRainbowFiveSum = 0;

        int nStartIndex = 0;

        for (int i = 0; i < m_objRainbowVectorFour.size(); i++) {
            if (((float[]) m_objRainbowVectorFour.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nStartIndex = i;
                break;
            }
        }

        if (m_objRainbowVectorFour.size() < (nStartIndex + m_objRainbow.m_nRainbowPeriod)) {
            m_objRainbowVectorFive.clear();
            return;
        }
        for (int i = 0; i < nStartIndex; i++) {
            m_objRainbowVectorFive.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        // The mean of the first full window seeds the exponential chain.
        for (int i = nStartIndex; i < nStartIndex + nRainbowFiveperiod; i++) {
            nRainbowFiveSum += ((float[]) (m_objRainbowVectorFour.elementAt(i)))[m_nOHLCIndex];
        }
        nRainbowFiveSum /= nRainbowFiveperiod;
        m_nFirstMV5 = nRainbowFiveSum;

        float nEMA = 0;

        // Placeholders fill the first period-1 real positions; from the window's last position on,
        // each value is blended with the previous average. With period 3 and values 10, 11, 12 the
        // seed is 11, and the first output is 12 × 0.5 + 11 × 0.5 = 11.5, not the seed itself.
        for (int nLocation = nStartIndex; nLocation < m_objRainbowVectorFour.size(); nLocation++) {

            if (nLocation < (nStartIndex + nRainbowFiveperiod - 1)) {
                m_objRainbowVectorFive.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            } else {
                // Keeps the previous average so the last-tick methods can restore it when the
                // newest point is recomputed.
                m_nDiffFirstMV5 = m_nFirstMV5;
                nEMA = (((float[]) (m_objRainbowVectorFour.elementAt(nLocation)))[m_nOHLCIndex] * m_nExponentional5) + (m_nFirstMV5 * (1f - m_nExponentional5));
                m_objRainbowVectorFive.add(new float[]{nEMA});

                if (nEMA > m_nRainbowMaxFive) {
                    m_nRainbowMaxFive = nEMA;
                }
                if (nEMA < m_nRainbowMinFive) {
                    m_nRainbowMinFive = nEMA;
                }

                // Becomes the previous average for the next position, and after the loop the
                // starting point for the last-tick methods.
                m_nFirstMV5 = nEMA;
            }
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * Weighted-average full compute over the fourth band's current output. Weights run linearly
     * from period on the newest value down to 1 on the oldest, and the total is divided by the sum
     * of the weights.
     */
    public void computeRainbowFiveWeightedMovingAverageCoordinates(Graphics objGraphics, Vector<float[]> objData, int nWidth, int nHeight, int nPx, int nPy, int nRainbowFiveperiod, float nMinLTP, float nMaxLTP, int nType) {

        Vector m_objRainbowVectorFour = m_objRainbow.m_objRainbowFour.m_objRainbowVectorFour;

        if (m_objRainbowVectorFour.size() < m_objRainbow.m_nRainbowPeriod) {
            m_objRainbowVectorFour.clear();
            m_objRainbow.m_objRainbowFive.m_objRainbowVectorFive.clear();
            return;
        }

        m_nRainbowMaxFive = ((float[]) (m_objRainbowVectorFour.elementAt(m_objRainbowVectorFour.size() - 1)))[m_nOHLCIndex];
        m_nRainbowMinFive = ((float[]) (m_objRainbowVectorFour.elementAt(m_objRainbowVectorFour.size() - 1)))[m_nOHLCIndex];
        m_objRainbowVectorFive.clear();
        m_objRainbowVectorFive = null;
        m_objRainbowVectorFive = new Vector(Math.round(m_objRainbowVectorFour.size() * 1.2f), Math.round(m_objRainbowVectorFour.size() * 0.2f));

        float nWma = 0;

        // Sum of the weights 1 to period: period 4 gives 10 and period 3 gives 6; it is kept in
        // the field for the weighted last-tick path.
        m_nRainbowFiveDenometer = (float) (nRainbowFiveperiod * (nRainbowFiveperiod + 1)) / (float) 2;

        int nStartIndex = 0;

        for (int i = 0; i < m_objRainbowVectorFour.size(); i++) {
            if (((float[]) m_objRainbowVectorFour.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nStartIndex = i;
                break;
            }
        }

        // This length check uses the period argument rather than the parent's period.
        if (m_objRainbowVectorFour.size() < (nStartIndex + nRainbowFiveperiod)) {
            m_objRainbowVectorFive.clear();
            return;
        }

        // One placeholder per position before the first full window ends, covering the leading
        // placeholders as well.
        for (int j = 0; j < ((nStartIndex) + (nRainbowFiveperiod - 1)); j++) {
            m_objRainbowVectorFive.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        // i is one past the window's newest index, so it runs up to the size inclusive and reads
        // entry j - 1. Each pass yields the average for index i - 1, which keeps the output the
        // same length as the input.
        for (int i = ((nStartIndex) + (nRainbowFiveperiod)); i <= m_objRainbowVectorFour.size(); i++) {

            int k = nRainbowFiveperiod;
            float nLastLTPSum = 0;

            // Weights fall from period to 1 going back in time: period 3 over 10, 11, 12 gives (3
            // × 12 + 2 × 11 + 1 × 10) / 6 = 68 / 6 ≈ 11.33.
            for (int j = i; j > (i - nRainbowFiveperiod); j--) {
                nLastLTPSum += (k) * ((float[]) m_objRainbowVectorFour.elementAt(j - 1))[m_nOHLCIndex];
                k--;
            }
            nWma = nLastLTPSum / m_nRainbowFiveDenometer;
            if (nWma > m_nRainbowMaxFive) {
                m_nRainbowMaxFive = nWma;
            }
            if (nWma < m_nRainbowMinFive) {
                m_nRainbowMinFive = nWma;
            }

            m_objRainbowVectorFive.add(new float[]{nWma});
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * Same simple average as the Graphics overload, but it reads the fourth band as it stands
     * instead of recomputing it, so that band must be computed first. It returns a clone of the
     * new series, or an empty vector on short input.
     */
    public Vector computeRainbowFiveSimpleMovingAverageCoordinates(Vector<Tick> objData, int nWidth, int nHeight, int nPx, int nPy, int nPeriodFive, float nMinLTP, float nMaxLTP) {

        Vector m_objRainbowVectorFour = m_objRainbow.m_objRainbowFour.m_objRainbowVectorFour;

        if (m_objRainbowVectorFour.size() < m_objRainbow.m_nRainbowPeriod) {
            m_objRainbowVectorFour.clear();
            m_objRainbow.m_objRainbowFive.m_objRainbowVectorFive.clear();
            return m_objRainbowVectorFour;
        }
        m_nRainbowMaxFive = ((float[]) (m_objRainbowVectorFour.elementAt(m_objRainbowVectorFour.size() - 1)))[m_nOHLCIndex];
        m_nRainbowMinFive = ((float[]) (m_objRainbowVectorFour.elementAt(m_objRainbowVectorFour.size() - 1)))[m_nOHLCIndex];
        m_objRainbowVectorFive.clear();
        m_objRainbowVectorFive = null;
        m_objRainbowVectorFive = new Vector(Math.round(m_objRainbowVectorFour.size() * 1.2f), Math.round(m_objRainbowVectorFour.size() * 0.2f));

        int nStartIndex = 0;

        for (int i = 0; i < m_objRainbowVectorFour.size(); i++) {
            if (((float[]) m_objRainbowVectorFour.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nStartIndex = i;
                break;
            }
        }

        if (m_objRainbowVectorFour.size() < (nStartIndex + m_objRainbow.m_nRainbowPeriod)) {
            m_objRainbow.m_objRainbowFive.m_objRainbowVectorFive.clear();
            return (Vector) m_objRainbow.m_objRainbowFive.m_objRainbowVectorFive.clone();
        }

        m_nLastLTPSum5 = 0;

        for (int i = 0; i < nStartIndex; i++) {
            m_objRainbowVectorFive.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        for (int i = nStartIndex; i < nStartIndex + nPeriodFive - 1; i++) {
            m_nLastLTPSum5 += ((float[]) (m_objRainbowVectorFour.elementAt(i)))[m_nOHLCIndex];
            m_objRainbowVectorFive.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        m_nLastLTPSum5 += ((float[]) (m_objRainbowVectorFour.elementAt(nStartIndex + nPeriodFive - 1)))[m_nOHLCIndex];
        float nSMA = m_nLastLTPSum5 / nPeriodFive;
        m_objRainbowVectorFive.add(new float[]{nSMA});
        if (nSMA > m_nRainbowMaxFive) {
            m_nRainbowMaxFive = nSMA;
        }
        if (nSMA < m_nRainbowMinFive) {
            m_nRainbowMinFive = nSMA;
        }

        // Sliding window as in the Graphics overload. m_nLastLTPSum5 and m_nDiffLastLTPSum5 end up
        // holding the last window's sum and its last change, and both last-tick methods continue
        // from these values.
        for (int nLocation = nStartIndex + nPeriodFive; nLocation < m_objRainbowVectorFour.size(); nLocation++) {
            m_nDiffLastLTPSum5 = m_nLastLTPSum5;
            m_nLastLTPSum5 -= ((float[]) (m_objRainbowVectorFour.elementAt(nLocation - nPeriodFive)))[m_nOHLCIndex];
            m_nLastLTPSum5 += ((float[]) (m_objRainbowVectorFour.elementAt(nLocation)))[m_nOHLCIndex];
            m_nDiffLastLTPSum5 = m_nLastLTPSum5 - m_nDiffLastLTPSum5;
            nSMA = m_nLastLTPSum5 / nPeriodFive;

            if (nSMA > m_nRainbowMaxFive) {
                m_nRainbowMaxFive = nSMA;
            }
            if (nSMA < m_nRainbowMinFive) {
                m_nRainbowMinFive = nSMA;
            }

            m_objRainbowVectorFive.add(new float[]{nSMA});
        }
        m_bSetCalcPeriod = false;
        return (Vector) m_objRainbowVectorFive.clone();
    }

    /**
     * Tick-based exponential compute with the same steps as the Graphics overload; it leaves
     * m_nFirstMV5 and m_nDiffFirstMV5 at the last two averages for the last-tick methods.
     */
    public void computeRainbowFiveExponentionalMovingAverageCoordinates(Vector<Tick> objData, int nWidth, int nHeight, int nPx, int nPy, int nPeriodFive, float nMinLTP, float nMaxLTP, int nType) {

        Vector m_objRainbowVectorFour = m_objRainbow.m_objRainbowFour.m_objRainbowVectorFour;
        if (m_objRainbowVectorFour.size() < m_objRainbow.m_nRainbowPeriod) {
            m_objRainbowVectorFour.clear();
            m_objRainbow.m_objRainbowFive.m_objRainbowVectorFive.clear();
            return;
        }

        m_nRainbowMaxFive = ((float[]) (m_objRainbowVectorFour.elementAt(m_objRainbowVectorFour.size() - 1)))[m_nOHLCIndex];
        m_nRainbowMinFive = ((float[]) (m_objRainbowVectorFour.elementAt(m_objRainbowVectorFour.size() - 1)))[m_nOHLCIndex];
        m_objRainbowVectorFive.clear();
        m_objRainbowVectorFive = null;
        m_objRainbowVectorFive = new Vector(Math.round(m_objRainbowVectorFour.size() * 1.2f), Math.round(m_objRainbowVectorFour.size() * 0.2f));

        // Same factor as the Graphics overload: period 9 gives 0.2.
        m_nExponentional5 = (float) 2 / (float) (nPeriodFive + 1);
        m_nFirstMV5 = 0;
        float nRainbowFiveSum = 0;

        int nStartIndex = 0;

        for (int i = 0; i < m_objRainbowVectorFour.size(); i++) {
            if (((float[]) m_objRainbowVectorFour.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nStartIndex = i;
                break;
            }
        }

        if (m_objRainbowVectorFour.size() < (nStartIndex + m_objRainbow.m_nRainbowPeriod)) {
            m_objRainbowVectorFive.clear();
            return;
        }
        for (int i = 0; i < nStartIndex; i++) {
            m_objRainbowVectorFive.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        for (int i = nStartIndex; i < nStartIndex + nPeriodFive; i++) {
            nRainbowFiveSum += ((float[]) (m_objRainbowVectorFour.elementAt(i)))[m_nOHLCIndex];
        }
        nRainbowFiveSum /= nPeriodFive;
        m_nFirstMV5 = nRainbowFiveSum;

        float nEMA = 0;

        for (int nLocation = nStartIndex; nLocation < m_objRainbowVectorFour.size(); nLocation++) {

            if (nLocation < (nStartIndex + nPeriodFive - 1)) {
                m_objRainbowVectorFive.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            } else {
                m_nDiffFirstMV5 = m_nFirstMV5;
                nEMA = (((float[]) (m_objRainbowVectorFour.elementAt(nLocation)))[m_nOHLCIndex] * m_nExponentional5) + (m_nFirstMV5 * (1f - m_nExponentional5));
                m_objRainbowVectorFive.add(new float[]{nEMA});

                if (nEMA > m_nRainbowMaxFive) {
                    m_nRainbowMaxFive = nEMA;
                }
                if (nEMA < m_nRainbowMinFive) {
                    m_nRainbowMinFive = nEMA;
                }

                m_nFirstMV5 = nEMA;
            }
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * Tick-based weighted compute with the same steps as the Graphics overload; the
     * m_nRainbowFiveDenometer it stores is what the weighted last-tick path divides by.
     */
    public void computeRainbowFiveWeightedMovingAverageCoordinates(Vector<Tick> objData, int nWidth, int nHeight, int nPx, int nPy, int nPeriodFive, float nMinLTP, float nMaxLTP) {

        Vector m_objRainbowVectorFour = m_objRainbow.m_objRainbowFour.m_objRainbowVectorFour;

        if (m_objRainbowVectorFour.size() < m_objRainbow.m_nRainbowPeriod) {
            m_objRainbowVectorFour.clear();
            m_objRainbow.m_objRainbowFive.m_objRainbowVectorFive.clear();
            return;
        }

        m_nRainbowMaxFive = ((float[]) (m_objRainbowVectorFour.elementAt(m_objRainbowVectorFour.size() - 1)))[m_nOHLCIndex];
        m_nRainbowMinFive = ((float[]) (m_objRainbowVectorFour.elementAt(m_objRainbowVectorFour.size() - 1)))[m_nOHLCIndex];
        m_objRainbowVectorFive = null;
        m_objRainbowVectorFive = new Vector(Math.round(m_objRainbowVectorFour.size() * 1.2f), Math.round(m_objRainbowVectorFour.size() * 0.2f));

        float nWma = 0;

        m_nRainbowFiveDenometer = (float) (nPeriodFive * (nPeriodFive + 1)) / (float) 2;

        int nStartIndex = 0;

        for (int i = 0; i < m_objRainbowVectorFour.size(); i++) {
            if (((float[]) m_objRainbowVectorFour.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nStartIndex = i;
                break;
            }
        }


        if (m_objRainbowVectorFour.size() < (nStartIndex + nPeriodFive)) {
            m_objRainbowVectorFive.clear();
            return;
        }

        for (int j = 0; j < ((nStartIndex) + (nPeriodFive - 1)); j++) {
            m_objRainbowVectorFive.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        // Same end-exclusive indexing as the Graphics overload: i marks one past the newest entry
        // in the window.
        for (int i = ((nStartIndex) + (nPeriodFive)); i <= m_objRainbowVectorFour.size(); i++) {

            int k = nPeriodFive;
            float nLastLTPSum = 0;

            for (int j = i; j > (i - nPeriodFive); j--) {
                nLastLTPSum += (k) * ((float[]) m_objRainbowVectorFour.elementAt(j - 1))[m_nOHLCIndex];
                k--;
            }
            nWma = nLastLTPSum / m_nRainbowFiveDenometer;
            if (nWma > m_nRainbowMaxFive) {
                m_nRainbowMaxFive = nWma;
            }
            if (nWma < m_nRainbowMinFive) {
                m_nRainbowMinFive = nWma;
            }

            m_objRainbowVectorFive.add(new float[]{nWma});
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * Adds or replaces the band's newest point after a tick, using res.size() as the current
     * series length. The fourth band must already hold the entry at res.size() - 1, since every
     * branch reads it. With no output yet or too little data, it falls back to a full compute
     * through the parent. synchronized stops the two last-tick methods from interleaving on one
     * instance.
     */
    public synchronized void rainbowFiveLastTick(Vector<Tick> objData, Vector res) {
        if ((res == null) || (res.size() == 0) || (objData == null)) {
            return;
        }
        if (!res.isEmpty() && res != null) {
            // The incremental path needs existing output and objData.size() greater than period +
            // 1; with period 9 that means at least 11 entries.
            if (!m_objRainbowVectorFive.isEmpty() && m_objRainbowVectorFive != null && (objData.size() - m_objRainbow.m_nRainbowPeriod) > 1) {
                // Equal lengths mean the newest point already exists and its tick changed, so the
                // last step is undone first: the exponential average and the running sum roll back
                // one step and the last output entry is dropped. Otherwise res is one entry longer
                // and the new point is simply appended.
                if (res.size() == m_objRainbowVectorFive.size()) {
                    m_nFirstMV5 = m_nDiffFirstMV5;
                    m_nLastLTPSum5 -= m_nDiffLastLTPSum5;
                    m_objRainbowVectorFive.remove(res.size() - 1);
                }
                // Branches on the parent's average type: 0 simple, 1 exponential, 2 weighted, the
                // same order as the Simple~Exponential~Weighted list; any other type appends
                // nothing.
                if (m_objRainbow.m_nRainbowType == 0) {
                    int nIndex = res.size() - 1;
                    m_nDiffLastLTPSum5 = m_nLastLTPSum5;
                    // Slides the window by one as in the full compute: with period 3, the sum 33
                    // over 10, 11, 12 and a new value 14, the sum becomes 37, and the change 4 is
                    // kept for the next roll-back.
                    m_nLastLTPSum5 -= ((float[]) m_objRainbow.m_objRainbowFour.m_objRainbowVectorFour.elementAt(nIndex - m_objRainbow.m_nRainbowPeriod))[m_nOHLCIndex];
                    m_nLastLTPSum5 += ((float[]) m_objRainbow.m_objRainbowFour.m_objRainbowVectorFour.elementAt(nIndex))[m_nOHLCIndex];
                    m_nDiffLastLTPSum5 = m_nLastLTPSum5 - m_nDiffLastLTPSum5;

                    float nSMA = m_nLastLTPSum5 / m_objRainbow.m_nRainbowPeriod;
                    if (nSMA > m_nRainbowMaxFive) {
                        m_nRainbowMaxFive = nSMA;
                    }
                    if (nSMA < m_nRainbowMinFive) {
                        m_nRainbowMinFive = nSMA;
                    }

                    m_objRainbowVectorFive.add(new float[]{nSMA});
                } else if (m_objRainbow.m_nRainbowType == 1) {
                    // The factor is recomputed from the parent's period instead of being read from
                    // m_nExponentional5.
                    float nExponent = (float) 2 / (float) (m_objRainbow.m_nRainbowPeriod + 1);
                    m_nDiffFirstMV5 = m_nFirstMV5;
                    float nEMA = (((float[]) m_objRainbow.m_objRainbowFour.m_objRainbowVectorFour.elementAt(res.size() - 1))[m_nOHLCIndex] * nExponent) + (m_nFirstMV5 * (1f - nExponent));
                    m_nFirstMV5 = nEMA;
                    if (nEMA > m_nRainbowMaxFive) {
                        m_nRainbowMaxFive = nEMA;
                    }
                    if (nEMA < m_nRainbowMinFive) {
                        m_nRainbowMinFive = nEMA;
                    }
                    m_objRainbowVectorFive.add(new float[]{nEMA});
                } else if (m_objRainbow.m_nRainbowType == 2) {
                    // Weighted sum over the last period entries ending at res.size() - 1, with the
                    // newest weighted highest. It divides by the divisor stored by the last full
                    // weighted compute, so a period change needs a full compute first.
                    int nResIndex = res.size();
                    int k = m_objRainbow.m_nRainbowPeriod;
                    float nLastLTPSum = 0;

                    for (int j = nResIndex; j > (nResIndex - m_objRainbow.m_nRainbowPeriod); j--) {
                        nLastLTPSum = nLastLTPSum + ((k) * ((float[]) m_objRainbow.m_objRainbowFour.m_objRainbowVectorFour.elementAt(j - 1))[m_nOHLCIndex]);
                        k--;
                    }

                    float nWma = nLastLTPSum / m_nRainbowFiveDenometer;

                    if (nWma > m_nRainbowMaxFive) {
                        m_nRainbowMaxFive = nWma;
                    }
                    if (nWma < m_nRainbowMinFive) {
                        m_nRainbowMinFive = nWma;
                    }

                    m_objRainbowVectorFive.add(new float[]{nWma});
                }
            } else {
                // With no output yet or too little history, the parent recomputes everything from
                // res.
                m_objRainbow.computeCoordinates(null, res, 0, 0, 0, res.size(), this.getPeriod(), 0, 0, this.getType(), null);
            }
        } else {
            clearAllVector();
        }
    }

    /**
     * Same incremental update as rainbowFiveLastTick, but driven by objData alone: its length
     * decides whether the newest point is replaced or appended, and the fallback is the parent's
     * Tick-based full compute.
     */
    public synchronized void rainbowFiveComputeLastTick(Vector<Tick> objData) {
        if ((objData == null) || (objData.size() == 0)) {
            return;
        }
        if (!objData.isEmpty() && objData != null) {
            if (!m_objRainbowVectorFive.isEmpty() && m_objRainbowVectorFive != null && (objData.size() - m_objRainbow.m_nRainbowPeriod) > 1) {
                // Equal lengths mean the newest point is being replaced, so the last step is
                // rolled back before it is recomputed.
                if (objData.size() == m_objRainbowVectorFive.size()) {
                    m_nFirstMV5 = m_nDiffFirstMV5;
                    m_nLastLTPSum5 -= m_nDiffLastLTPSum5;
                    m_objRainbowVectorFive.remove(objData.size() - 1);
                }
                if (m_objRainbow.m_nRainbowType == 0) {
                    int nIndex = objData.size() - 1;
                    m_nDiffLastLTPSum5 = m_nLastLTPSum5;
                    // Requires the fourth band to already include the entry at objData.size() - 1
                    // and the one a full period before it.
                    m_nLastLTPSum5 -= ((float[]) m_objRainbow.m_objRainbowFour.m_objRainbowVectorFour.elementAt(nIndex - m_objRainbow.m_nRainbowPeriod))[m_nOHLCIndex];
                    m_nLastLTPSum5 += ((float[]) m_objRainbow.m_objRainbowFour.m_objRainbowVectorFour.elementAt(nIndex))[m_nOHLCIndex];
                    m_nDiffLastLTPSum5 = m_nLastLTPSum5 - m_nDiffLastLTPSum5;

                    float nSMA = m_nLastLTPSum5 / m_objRainbow.m_nRainbowPeriod;
                    if (nSMA > m_nRainbowMaxFive) {
                        m_nRainbowMaxFive = nSMA;
                    }
                    if (nSMA < m_nRainbowMinFive) {
                        m_nRainbowMinFive = nSMA;
                    }

                    m_objRainbowVectorFive.add(new float[]{nSMA});
                } else if (m_objRainbow.m_nRainbowType == 1) {
                    float nExponent = (float) 2 / (float) (m_objRainbow.m_nRainbowPeriod + 1);
                    m_nDiffFirstMV5 = m_nFirstMV5;
                    float nEMA = (((float[]) m_objRainbow.m_objRainbowFour.m_objRainbowVectorFour.elementAt(objData.size() - 1))[m_nOHLCIndex] * nExponent) + (m_nFirstMV5 * (1f - nExponent));
                    m_nFirstMV5 = nEMA;
                    if (nEMA > m_nRainbowMaxFive) {
                        m_nRainbowMaxFive = nEMA;
                    }
                    if (nEMA < m_nRainbowMinFive) {
                        m_nRainbowMinFive = nEMA;
                    }
                    m_objRainbowVectorFive.add(new float[]{nEMA});
                } else if (m_objRainbow.m_nRainbowType == 2) {
                    // Weighted window ending at objData.size() - 1, divided by the divisor stored
                    // by the last full weighted compute.
                    int nResIndex = objData.size();
                    int k = m_objRainbow.m_nRainbowPeriod;
                    float nLastLTPSum = 0;

                    for (int j = nResIndex; j > (nResIndex - m_objRainbow.m_nRainbowPeriod); j--) {
                        nLastLTPSum = nLastLTPSum + ((k) * ((float[]) m_objRainbow.m_objRainbowFour.m_objRainbowVectorFour.elementAt(j - 1))[m_nOHLCIndex]);
                        k--;
                    }

                    float nWma = nLastLTPSum / m_nRainbowFiveDenometer;

                    if (nWma > m_nRainbowMaxFive) {
                        m_nRainbowMaxFive = nWma;
                    }
                    if (nWma < m_nRainbowMinFive) {
                        m_nRainbowMinFive = nWma;
                    }

                    m_objRainbowVectorFive.add(new float[]{nWma});
                }
            } else {
                // Full recompute through the parent over the whole data range.
                m_objRainbow.computeCoordinates(objData, 0, 0, 0, objData.size(), this.getPeriod(), 0, 0);
            }
        } else {
            clearAllVector();
        }
    }

    @Override
    public float getValueForPivotpointIntraDay(int nIndex, int nDataIndex) {
        return 0;
        
    }

    @Override
    public String getIndicatorString() {
        return "";
    }
    

}
