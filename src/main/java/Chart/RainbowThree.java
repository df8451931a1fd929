package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * Computes the RainbowThree series of the Rainbow indicator: a moving average (simple, exponential
 * or weighted, as the parent Rainbow says) of the RainbowTwo series. Style, colours and chart type
 * come from properties prefixed "Rainbow_RainbowThree"; period, averaging type and OHLC choice live
 * on the parent.
 */
class RainbowThree implements Indicator, GeneralConfigFrameInterface, StudyOrIndicator {

    Color m_objUpTrendColor;
    Color m_objDownTrendColor;
    float m_nLineWidth;
    BasicStroke m_objLineStyle;
    float[] m_objDashPattern;
    public float m_nRainbowMinThree = 0;
    public float m_nRainbowMaxThree = 0;
    private Plotter m_objPlotter;
    /**
     * Computed values of the RainbowThree series, one float[1] per bar, 1e-11f where there is no
     * value yet.
     */
    Vector m_objRainbowVectorThree = new Vector();
    TGraph m_objMainFrameClass;
    boolean m_bSetCalcPeriod = true;
    private Color[] m_objColor = new Color[5];
    /** the column read from the RainbowTwo rows */
    int m_nOHLCIndex = 0;
    private String m_strIndicatorName = "";
    private Rainbow m_objRainbow;
    int m_nChartTemplateType;
    boolean m_bDefaultValues;
    public int m_nPrevChartTemplateType;
    public int m_nPointChartSize;
    int m_nStudyORIndicator = 0;
    /**
     * Running state of the last computation, and its last step (m_nDiff*), so that a tick which
     * updates the last bar can undo that step before it recomputes.
     */
    private float m_nLastLTPSum3 = 0, m_nDiffLastLTPSum3 = 0;
    private float m_nFirstMV3 = 0, m_nDiffFirstMV3 = 0;
    private float m_nRainbowThreeDenometer = 0;

    public RainbowThree() {
        m_nStudyORIndicator = 0;
    }

    /**
     * Creates the RainbowThree series of the given Rainbow and loads its settings.
     */
    public RainbowThree(Rainbow a_objRainbow) {
        m_objMainFrameClass = a_objRainbow.m_objMainFrameClass;
        // Properties are loaded before any of the keys below are read.
        m_objMainFrameClass.loadProperties();
        m_objRainbow = a_objRainbow;

        // Keys join series and setting with no separator, as in "Rainbow_RainbowThreeUptrend
        // Color". Orange is the default for both colours.
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "Rainbow" + "_" + "RainbowThree" + "Uptrend Color", String.valueOf(Color.ORANGE));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "Rainbow" + "_" + "RainbowThree" + "Downtrend Color", String.valueOf(Color.ORANGE));
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("Rainbow" + "_" + "RainbowThree" + "Dash0", String.valueOf(1f)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("Rainbow" + "_" + "RainbowThree" + "Dash1", String.valueOf(1f)));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("Rainbow" + "_" + "RainbowThree" + "Width", String.valueOf(0.7f)));
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("Rainbow" + "_" + "RainbowThree" + "Chart Type", String.valueOf(1)));
        // This key has no series name, so every Rainbow series reads the same previous chart type.
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("Rainbow" + "_" + "Previous Chart Type", String.valueOf(1)));
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("Rainbow" + "_" + "RainbowThree" + "Point Size", String.valueOf(0)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("Rainbow" + "_" + "RainbowThree" + "SetDefault", String.valueOf(false)));
    }

    public void draw(Graphics a_objGraphics, Vector a_objDisplayData, int a_nWidth, int a_nHeight, int a_nStartIndex, int a_nEndIndex, int a_nPeriod, float a_nPx, float a_nPy, int a_nHighlightFlag) {
    }

    public void computeCoordinates(Graphics a_objGraphics, Vector a_objDisplay, int a_nWidth, int a_nHeight, int a_nStartIndex, int a_nEndIndex, int a_nPeriod, float a_nPx, float a_nPy, int a_nType, Vector<Tick> a_objTicks) {
    }

    public int getPeriod() {
        return 0;
    }

    public int getType() {
        return 0;
    }

    public void setLTPMin(float a_nLTPMin) {
    }

    public void setLTPMax(float a_nLTPMax) {
    }

    public String[] getArray(int a_nChartType) {
        return null;
    }

    public Vector getIndicatorVector() {
        return m_objRainbowVectorThree;
    }

    public void setIndicatorMaxMinValue(float a_nMin, float a_nMax) {
    }

    public float getIndicatorMax() {
        return 0;
    }

    public float getIndicatorMin() {
        return 0;
    }

    public void setComputeFlag(boolean a_bFlag) {
    }

    public void createSupportIndicators(GeneralizeConfigFrame generalizeConfigFrame) {
    }

    public float getValue(int a_nIndex, int a_nDataIndex, int a_nStartIndex, int a_nVisibleCount) {
        return 0;
    }

    public void clearAllVector() {
    }

    public float[] getPeriodArray() {
        return null;
    }

    public Vector computeCoordinates(Vector<Tick> a_objTicksVector, int a_nWidth, int a_nHeight, int a_nStartIndex, int a_nEndIndex, int a_nPeriod, float a_nPx, float a_nPy) {
        return null;
    }

    public void showPopMenu(MouseEvent a_objMouseAdapter, Plotter a_objPlotter) {
    }

    public String valueAt(int a_nIndex, int a_nStartIndex, int a_nVisibleCount) {
        return "";
    }

    public void createHorizontalLine() {
    }

    public float getNearestLocation(int a_nIndex, float a_nValue) {
        return 0;
    }

    public int getChartType() {
        return 0;
    }

    public int getYAxisData() {
        return 0;
    }

    public Vector getNewPlotterIndicatorVector() {
        return m_objRainbowVectorThree;
    }

    public String saveConfigurationString() {
        return "";
    }

    public void loadTemplateObject(String a_strIndicatorData, TGraph a_objMainFrameClass) {
    }

    public void setGeneralConfigPanel(Plotter a_objSelectedPlotter) {
        m_objPlotter = a_objSelectedPlotter;
    }

    public void setWidthAndStyle(float a_nWidth, float[] a_objDashPattern) {
        m_nLineWidth = a_nWidth;
        m_objDashPattern = a_objDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        // setGeneralConfigPanel must have set the plotter before any setter that restarts it, or
        // these calls have no plotter to use.
        m_objPlotter.start();
    }

    /**
     * Sets the period of the Rainbow (slot 0) and recomputes it: a study at once over all data, an
     * indicator on the next pass.
     */
    public void setPeriod(float a_nPeriod[], int a_nIndexConstant) {
        // Only slot 0 carries the period. Any call still marks the whole Rainbow for
        // recomputation.
        if (a_nIndexConstant == 0) {
            m_objRainbow.m_nRainbowPeriod = (int) a_nPeriod[0];
        }
        m_objRainbow.m_bSetCalcPeriod = true;
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            // Every indicator on the plotter is flagged before the full pass from row 0 to the end
            // of the data, so series that build on the Rainbow recompute as well.
            for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
            }
            Vector a_objDisplayData = m_objRainbow.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(),
                    m_objRainbow.m_nRainbowPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(a_objDisplayData);
            m_objPlotter.start();
        } else {
            m_objPlotter.setIndicatorMaxMin(m_objRainbow);
            m_objPlotter.start();
        }
    }

    public void setColor(java.awt.Color[] a_objColor, int a_nIndex) {
        m_objUpTrendColor = a_objColor[0];
        m_objDownTrendColor = a_objColor[1];
        m_objPlotter.start();
    }

    /**
     * 9 sets the point size, 0 the chart type of this series, 1 the OHLC column of the Rainbow and
     * 3 the averaging type of the Rainbow.
     */
    public void setMethodType(int a_nIndex, int a_nIndexConstant) {
        if (a_nIndexConstant == 9) {
            // Point size is 2 * index + 2, so index 0 gives 2 and index 3 gives 8.
            m_nPointChartSize = (a_nIndex + a_nIndex + 2);
            m_objPlotter.start();
        } else if (a_nIndexConstant == 0) {
            m_nChartTemplateType = GeneralMethods.setChartType(a_nIndex);
            if (m_objRainbow.m_nStudyORIndicator == 1) {
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
            } else {
                // For an indicator the previous chart type follows the new one.
                m_nPrevChartTemplateType = m_nChartTemplateType;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
            }
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        } else if (a_nIndexConstant == 1) {
            m_objRainbow.m_nOHLCIndex = a_nIndex;
            m_objRainbow.m_bSetCalcPeriod = true;
            if (m_objRainbow.m_nStudyORIndicator == 1) {
                for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                    m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
                }
                Vector a_objDisplayData = m_objRainbow.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(),
                        m_objRainbow.m_nRainbowPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                m_objPlotter.getDataToPlot(a_objDisplayData);
            } else {
                m_objPlotter.setNewPlotterMinMax();
            }
            m_objPlotter.start();
        } else if (a_nIndexConstant == 3) {
            // The averaging type is shared by all series, so the parent applies it.
            m_objRainbow.setMethodType(a_nIndex, a_nIndexConstant);
        }
    }

    public String getComponentsList() {
        String indicatorTypeList = "Simple~Exponential~Weighted";
        int a_nChartsIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String chartList = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // The default flag is read again from the properties on each call, so the list shows the
        // stored value.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("Rainbow" + "_" + "RainbowThree" + "SetDefault", String.valueOf(false)));
        String buff = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize)
                + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|" + 5003 + "|" + 1 + "|" + "0" + "|" + m_objRainbow.m_nRainbowPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("IndicatorType") + "#|" + 5004 + "|" + "0" + "|" + "3" + "|" + indicatorTypeList + "|" + m_objRainbow.getType()
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + chartList + "|" + String.valueOf(a_nChartsIndex);
        // the OHLC choice: always for a study, for an indicator only over a price or LTP chart
        if (m_objRainbow.m_nStudyORIndicator == 1 || m_objPlotter.m_objIndicatorObject instanceof LTPChart || m_objPlotter.m_objIndicatorObject instanceof Price) {
            buff = buff + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|" + 5004 + "|" + "0" + "|" + "1" + "|" + "Close~Open~High~Low" + "|" + m_objRainbow.m_nOHLCIndex;
        }
        return buff;
    }

    /**
     * A study owns its plotter, which is deleted; an indicator removes the Rainbow and all its
     * series from the shared plotter.
     */
    public void deleteIndicator() {
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else {
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objRainbow);
            // All nine series, with this one in third place. Each is removed from the support list
            // and the config frame after the Rainbow itself leaves the indicator list.
            GeneralConfigFrameInterface[] objSeries = {m_objRainbow.m_objRainbowOne, m_objRainbow.m_objRainbowTwo, this, m_objRainbow.m_objRainbowFour, m_objRainbow.m_objRainbowFive,
                m_objRainbow.m_objRainbowSix, m_objRainbow.m_objRainbowSeven, m_objRainbow.m_objRainbowEight, m_objRainbow.m_objRainbowNine};
            for (int i = 0; i < objSeries.length; i++) {
                m_objPlotter.m_objSupportIndicatorsVector.remove(objSeries[i]);
                m_objPlotter.m_objGeneralizeConfigFrame.removeHash(objSeries[i].toString(), false, objSeries[i]);
            }
            // The parent's own entry in the config frame goes last, after its series.
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.toString(), false, m_objRainbow);
            m_objMainFrameClass.tableDispose();
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    public Color[] getIndicatorsColor() {
        // Only slots 0 and 1 are filled. The same array is returned on every call, so callers
        // share it.
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    public float getWidth() {
        return m_nLineWidth;
    }

    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    public void setIndicatorName(String strInd) {
        // A study keeps its fixed name, and only an indicator stores the given one.
        if (m_objRainbow.m_nStudyORIndicator == 0) {
            m_strIndicatorName = strInd;
        }
    }

    public String getIndicatorClassName() {
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            return "RainbowThree";
        }
        return m_strIndicatorName;
    }

    public String getIndicatorString() {
        return "";
    }

    public void computeLastTick(Vector<Tick> a_objTicks) {
    }

    public void setStudiesUsed(Plotter a_objPlotter, GeneralConfigFrameInterface a_objNodeBuilder) {
    }

    public String[] getOperandNamesList() {
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            return new String[]{"Rainbow[S]", "RainbowOne[S]", "RainbowTwo[S]", "RainbowThree[S]", "RainbowFour[S]", "RainbowFive[S]", "RainbowSix[S]", "RainbowSeven[S]", "RainbowEight[S]", "RainbowNine[S]"};
        }
        return new String[]{};
    }

    public int[] getOperandDataIndexsList() {
        // The ten data indices are returned even when the names list above is empty.
        return new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
    }

    public float getValue(int a_nBarNumber, int a_nOperandIndex) {
        return 0;
    }

    public int getCount() {
        return 0;
    }

    public String toString() {
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            return "RainbowThree[S]";
        }
        return "RainbowThree";
    }

    public String getIndicatorName() {
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            return "RainbowThree[S]";
        }
        return m_strIndicatorName;
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return m_objRainbow;
    }

    /**
     * Only index 100 is handled: the flag is kept and passed on to the parent Rainbow, which
     * stores the settings of all series.
     */
    public void setCheckFlag(boolean a_bFlag, int a_nIndex) {
        // Any other index is ignored. The parent stores the flag for all series.
        if (a_nIndex == 100) {
            m_bDefaultValues = a_bFlag;
            m_objRainbow.setCheckFlag(a_bFlag, a_nIndex);
        }
    }

    public boolean getCheckFlag(int a_nIndex) {
        return m_bDefaultValues;
    }

    public void setChartTemplateType(int a_nChartCombo) {
        m_nChartTemplateType = a_nChartCombo;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int a_nChartType) {
        m_nPrevChartTemplateType = a_nChartType;
    }

    public int getPreviousChartTemplateType() {
        return m_nPrevChartTemplateType;
    }

    public int getStudyOrIndicatorType() {
        return m_objRainbow.m_nStudyORIndicator;
    }

    /**
     * 0 for an indicator, 2 for a study.
     */
    public int getActualTypeOfStudyOrIndicator() {
        if (m_objRainbow.m_nStudyORIndicator == 0) {
            return 0;
        }
        return 2;
    }

    //*****************   RAINBOW-THREE HISTORICAL COMPUTATION   **************//

    /**
     * Index of the first RainbowTwo value that is not the 1e-11f marker, or -1 when the series is
     * too short to hold one full window after it (the output is then emptied). Also starts a new
     * output vector and seeds the min and max from the last source value.
     */
    private int startRainbowThree(Vector a_objSource, int a_nPeriod) {
        // Compares the source length with the parent's period, not with a_nPeriod; on the simple
        // path the two are equal because the period is written back first. A period below 1 also
        // ends here, so nothing below ever divides by zero.
        if (a_nPeriod < 1 || a_objSource.size() < m_objRainbow.m_nRainbowPeriod) {
            m_objRainbowVectorThree = new Vector();
            return -1;
        }
        int nFirst = 0;
        for (int i = 0; i < a_objSource.size(); i++) {
            // The 1e-11f marker means "no value" in RainbowTwo. If every row is a marker, nFirst
            // stays 0 and the window starts at the first row.
            if (((float[]) a_objSource.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nFirst = i;
                break;
            }
        }
        // A full window of a_nPeriod values must fit after nFirst. With nFirst 2 and period 3, at
        // least 5 source rows are needed.
        if (a_objSource.size() < nFirst + a_nPeriod) {
            m_objRainbowVectorThree = new Vector();
            return -1;
        }
        // Min and max start from the last source value, not the first. addRainbowThreeValue then
        // widens them, so they cover every value added plus that seed.
        m_nRainbowMaxThree = ((float[]) a_objSource.elementAt(a_objSource.size() - 1))[m_nOHLCIndex];
        m_nRainbowMinThree = m_nRainbowMaxThree;
        // Capacity is 1.2 times the source, growing by 20% at a time. With 100 rows that is 120,
        // growing by 20. Below 3 rows 20% rounds to 0, which Vector would treat as doubling, so
        // the step is held at least 1.
        m_objRainbowVectorThree = new Vector(Math.round(a_objSource.size() * 1.20f), Math.max(1, Math.round(a_objSource.size() * 0.20f)));
        // markers keep RainbowThree aligned bar for bar with RainbowTwo and the ticks; the first
        // value sits at the end of the first full window
        for (int i = 0; i < nFirst + a_nPeriod - 1; i++) {
            m_objRainbowVectorThree.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        return nFirst;
    }

    private void addRainbowThreeValue(float a_nValue) {
        if (a_nValue > m_nRainbowMaxThree) {
            m_nRainbowMaxThree = a_nValue;
        }
        if (a_nValue < m_nRainbowMinThree) {
            m_nRainbowMinThree = a_nValue;
        }
        m_objRainbowVectorThree.add(new float[]{a_nValue});
    }

    /**
     * Simple moving average of RainbowTwo. RainbowTwo (and through it every series below) is
     * computed first from the given price rows. With period 3 and RainbowTwo values 10, 11, 15 the
     * first average is 12.
     */
    public Vector computeRainbowThreeSimpleMovingAverageCoordinates(Graphics a_objGraphics, Vector<float[]> a_objDisplay, int a_nStart, int a_nEnd, int a_nXStart, int a_nYStart, int a_nPeriod, float a_nDiffX, float a_nDiffY) {
        // the period is written back so the live updates use the same window
        m_objRainbow.m_nRainbowPeriod = a_nPeriod;
        // RainbowTwo is recomputed here from the price rows, so the source read below belongs to
        // this same pass.
        m_objRainbow.m_objRainbowTwo.computeRainbowTwoSimpleMovingAverageCoordinates(a_objGraphics, a_objDisplay, a_nStart, a_nEnd, a_nXStart, a_nYStart, a_nPeriod, a_nDiffX, a_nDiffY);
        Vector objSource = m_objRainbow.m_objRainbowTwo.m_objRainbowVectorTwo;
        int nFirst = startRainbowThree(objSource, a_nPeriod);
        if (nFirst < 0) {
            // The caller gets a copy of the emptied vector, never the field itself.
            return (Vector) m_objRainbowVectorThree.clone();
        }
        m_nLastLTPSum3 = 0;
        for (int i = nFirst; i < nFirst + a_nPeriod; i++) {
            m_nLastLTPSum3 = m_nLastLTPSum3 + ((float[]) objSource.elementAt(i))[m_nOHLCIndex];
        }
        // The first window also records a step, taken as the window's last value minus the row
        // just before it (0 when the window starts at row 0). This lets a tick on that bar
        // subtract it back out.
        m_nDiffLastLTPSum3 = ((float[]) objSource.elementAt(nFirst + a_nPeriod - 1))[m_nOHLCIndex] - (nFirst > 0 ? ((float[]) objSource.elementAt(nFirst - 1))[m_nOHLCIndex] : 0);
        addRainbowThreeValue(m_nLastLTPSum3 / a_nPeriod);
        // rolling sum: the value leaving the window goes out, the new one comes in; the change is
        // kept so a live tick can undo it
        for (int i = nFirst + a_nPeriod; i < objSource.size(); i++) {
            float nPreviousSum = m_nLastLTPSum3;
            m_nLastLTPSum3 = m_nLastLTPSum3 - ((float[]) objSource.elementAt(i - a_nPeriod))[m_nOHLCIndex] + ((float[]) objSource.elementAt(i))[m_nOHLCIndex];
            m_nDiffLastLTPSum3 = m_nLastLTPSum3 - nPreviousSum;
            addRainbowThreeValue(m_nLastLTPSum3 / a_nPeriod);
        }
        // This clears this series' own flag. The parent's m_bSetCalcPeriod is not touched here.
        m_bSetCalcPeriod = false;
        // Vector.clone is shallow. The returned vector is new, but its float[1] rows are the same
        // objects as in the field.
        return (Vector) m_objRainbowVectorThree.clone();
    }

    /**
     * Exponential moving average of the RainbowTwo series (already computed), factor 2/(period+1),
     * seeded with the simple average of the first period values; the first output blends the last
     * seed value with that average.
     */
    public void computeRainbowThreeExponentionalMovingAverageCoordinates(Graphics a_objGraphics, Vector<float[]> a_objDisplay, int a_nStart, int a_nEnd, int a_nXStart, int a_nYStart, int a_nPeriod, float a_nDiffX, float a_nDiffY, int a_nPx) {
        Vector objSource = m_objRainbow.m_objRainbowTwo.m_objRainbowVectorTwo;
        int nFirst = startRainbowThree(objSource, a_nPeriod);
        if (nFirst < 0) {
            return;
        }
        // Period 3 gives factor 0.5, period 9 gives 0.2.
        float nExponentional = 2f / (a_nPeriod + 1);
        m_nFirstMV3 = 0;
        for (int i = nFirst; i < nFirst + a_nPeriod; i++) {
            m_nFirstMV3 = m_nFirstMV3 + ((float[]) objSource.elementAt(i))[m_nOHLCIndex];
        }
        m_nFirstMV3 = m_nFirstMV3 / a_nPeriod;
        // The loop starts on the last seed value. With period 3 and values 10, 11, 15 the seed
        // average is 12, and the first output is 15 * 0.5 + 12 * 0.5 = 13.5.
        for (int i = nFirst + a_nPeriod - 1; i < objSource.size(); i++) {
            // The average before this step is kept so that a live tick replacing the same bar can
            // restore it.
            m_nDiffFirstMV3 = m_nFirstMV3;
            m_nFirstMV3 = ((float[]) objSource.elementAt(i))[m_nOHLCIndex] * nExponentional + m_nFirstMV3 * (1 - nExponentional);
            addRainbowThreeValue(m_nFirstMV3);
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * Weighted moving average of the RainbowTwo series (already computed): the newest value
     * weighs period, the oldest 1, over period(period+1)/2.
     */
    public void computeRainbowThreeWeightedMovingAverageCoordinates(Graphics a_objGraphics, Vector<float[]> a_objDisplay, int a_nStart, int a_nEnd, int a_nXStart, int a_nYStart, int a_nPeriod, float a_nDiffX, float a_nDiffY, int a_nPx) {
        Vector objSource = m_objRainbow.m_objRainbowTwo.m_objRainbowVectorTwo;
        int nFirst = startRainbowThree(objSource, a_nPeriod);
        if (nFirst < 0) {
            return;
        }
        // Sum of the weights 1..period. Period 3 gives 6, period 10 gives 55.
        m_nRainbowThreeDenometer = ((float) (a_nPeriod * (a_nPeriod + 1))) / 2;
        for (int i = nFirst + a_nPeriod - 1; i < objSource.size(); i++) {
            addRainbowThreeValue(weightedRainbowThree(objSource, i, a_nPeriod));
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * Weighted average of the window of period RainbowTwo values ending at a_nLast.
     */
    private float weightedRainbowThree(Vector a_objSource, int a_nLast, int a_nPeriod) {
        float nSum = 0;
        int nWeight = a_nPeriod;
        // Walks back from the newest value, with weight falling from period to 1. For 10, 11, 15
        // at period 3 this gives (15*3 + 11*2 + 10*1) / 6 = 77 / 6, about 12.83. The denominator
        // is the one stored by the last weighted pass, so that pass must have run with the same
        // period.
        for (int j = a_nLast; j > a_nLast - a_nPeriod; j--) {
            nSum = nSum + nWeight * ((float[]) a_objSource.elementAt(j))[m_nOHLCIndex];
            nWeight--;
        }
        return nSum / m_nRainbowThreeDenometer;
    }

    //*****************   RAINBOW-THREE LIVE COMPUTATION   ***********************//

    /**
     * Appends the value of the last bar (a_nBars bars in all), or replaces it when the series
     * already has one for that bar. RainbowTwo must already hold its value for that bar.
     */
    private void rainbowThreeLastValue(int a_nBars) {
        // The series already has a value for this bar, so the tick updates it. Both running states
        // are rolled back one step, since only the one for the current type matters. The old value
        // is then dropped and recomputed.
        if (a_nBars == m_objRainbowVectorThree.size()) {
            m_nFirstMV3 = m_nDiffFirstMV3;
            m_nLastLTPSum3 = m_nLastLTPSum3 - m_nDiffLastLTPSum3;
            m_objRainbowVectorThree.remove(a_nBars - 1);
        }
        Vector objSource = m_objRainbow.m_objRainbowTwo.m_objRainbowVectorTwo;
        int nPeriod = m_objRainbow.m_nRainbowPeriod;
        int nLast = a_nBars - 1;
        // type 0 simple, 1 exponential, 2 weighted, the order of "Simple~Exponential~Weighted"
        if (m_objRainbow.m_nRainbowType == 0) {
            float nPreviousSum = m_nLastLTPSum3;
            // Reads index nLast - nPeriod, so this needs at least nPeriod + 1 bars. The callers
            // only come here when bars minus period is more than 1.
            m_nLastLTPSum3 = m_nLastLTPSum3 - ((float[]) objSource.elementAt(nLast - nPeriod))[m_nOHLCIndex] + ((float[]) objSource.elementAt(nLast))[m_nOHLCIndex];
            m_nDiffLastLTPSum3 = m_nLastLTPSum3 - nPreviousSum;
            addRainbowThreeValue(m_nLastLTPSum3 / nPeriod);
        } else if (m_objRainbow.m_nRainbowType == 1) {
            // Same factor as the historical pass. Type 1 continues from m_nFirstMV3 as that pass
            // or the last tick left it.
            float nExponentional = 2.0f / (nPeriod + 1);
            m_nDiffFirstMV3 = m_nFirstMV3;
            m_nFirstMV3 = ((float[]) objSource.elementAt(nLast))[m_nOHLCIndex] * nExponentional + m_nFirstMV3 * (1 - nExponentional);
            addRainbowThreeValue(m_nFirstMV3);
        } else if (m_objRainbow.m_nRainbowType == 2) {
            // The weighted value is recomputed from its whole window each time, so it needs no
            // undo state.
            addRainbowThreeValue(weightedRainbowThree(objSource, nLast, nPeriod));
        }
    }

    /**
     * Live update of an indicator from the rows of its plotter; with no series yet, or not more
     * than one bar beyond the period, the whole Rainbow is recomputed instead.
     */
    public synchronized void rainbowThreeLastTick(Vector<Tick> a_objDisplayData, Vector a_objTicks) {
        // No ticks or no display rows: nothing is computed and the series is left as it is.
        if ((a_objTicks == null) || (a_objTicks.size() == 0) || (a_objDisplayData == null)) {
            return;
        }
        // With period 10, up to 11 rows forces a full recomputation, and from 12 rows on only the
        // last bar is updated.
        if (m_objRainbowVectorThree.isEmpty() || (a_objDisplayData.size() - m_objRainbow.m_nRainbowPeriod) <= 1) {
            m_objRainbow.computeCoordinates(null, a_objTicks, 0, 0, 0, a_objTicks.size(), getPeriod(), 0, 0, getType(), null);
        } else {
            // The bar count comes from the ticks, while the test above used the display rows.
            rainbowThreeLastValue(a_objTicks.size());
        }
    }

    /**
     * Live update of a study from the ticks, with the same fallback to a full recomputation.
     */
    public synchronized void rainbowThreeComputeLastTick(Vector<Tick> a_objTicks) {
        if (a_objTicks == null || a_objTicks.isEmpty()) {
            return;
        }
        // Same threshold as the indicator path, counted on the ticks.
        if (m_objRainbowVectorThree.isEmpty() || (a_objTicks.size() - m_objRainbow.m_nRainbowPeriod) <= 1) {
            m_objRainbow.computeCoordinates(a_objTicks, 0, 0, 0, a_objTicks.size(), getPeriod(), 0, 0);
        } else {
            rainbowThreeLastValue(a_objTicks.size());
        }
    }

    public float getValueForPivotpointIntraDay(int a_nIndex, int a_nIndexConstant) {
        return 0;
    }
}
