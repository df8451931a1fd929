/*
 * Holds the display and input settings for the "Down" line of a linear regression forecast, and
 * passes configuration-frame edits back to the LinearRegressionForeCast object it is built from.
 * The constructor reads every setting from the shared TGraph.m_objProperties. Each setter updates
 * local fields or the parent's fields and then calls m_objPlotter.start() to redraw. Most setters
 * branch on the parent's m_nStudyORIndicator. In mode 1 (the names ending in "[S]"), changes go
 * through the parent's computeCoordinates and the plotter's getDataToPlot. In the other mode, the
 * plotter re-ranges itself from the parent through setIndicatorMaxMin. setGeneralConfigPanel must
 * run before any setter or deleteIndicator, because they all dereference m_objPlotter.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Vector;

class LinearRegressionForeCastDown implements Indicator, GeneralConfigFrameInterface, StudyOrIndicator {

    /**
     * Both trend colors default to the string form of Color.BLUE. They fill slots 0 and 1 of
     * getIndicatorsColor and are replaced together by setColor.
     */
    Color m_objUpTrendColor;
    Color m_objDownTrendColor;
    float m_nLineWidth;
    BasicStroke m_objLineStyle;
    /**
     * Holds two entries, dash length then gap length, each 1.0 unless the properties say
     * otherwise. The array is passed to BasicStroke and also written into every spinner row of
     * getComponentsList.
     */
    float m_objDashPattern[];
    private Plotter m_objPlotter;
    private TGraph m_objMainFrameClass;
    /**
     * One five-slot array is reused by every getIndicatorsColor call, which fills only the first
     * two slots. Every caller therefore receives the same instance.
     */
    private Color m_objColor[] = new Color[5];
    private LinearRegressionForeCast m_objLinearRegressionForeCast;
    int m_nChartTemplateType;
    /**
     * Used as the name only outside mode 1. setIndicatorName changes it only when the parent's
     * mode is 0, and it stays "" until then.
     */
    private String m_strIndicatorName = "";
    /**
     * Overwritten from the properties each time getComponentsList runs, so a value set through
     * setCheckFlag lasts only until the next component list is built.
     */
    boolean m_bDefaultValues;
    public int m_nPrevChartTemplateType;
    /**
     * Defaults to 0. setMethodType with type 9 sets it to 2*nIndex+2.
     */
    public int m_nPointChartSize;

    /**
     * loadProperties runs before any getProperty call, so the static properties are filled before
     * they are read. Float.valueOf and Integer.valueOf throw NumberFormatException if a stored
     * value is not numeric.
     */
    public LinearRegressionForeCastDown(LinearRegressionForeCast objLinearRegressionForeCast) {
        this.m_objMainFrameClass = objLinearRegressionForeCast.m_objMainFrameClass;
        m_objMainFrameClass.loadProperties();
        this.m_objLinearRegressionForeCast = objLinearRegressionForeCast;
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("LinearRegressionForeCast_LinearRegressionForeCastDownDash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("LinearRegressionForeCast_LinearRegressionForeCastDownDash1", String.valueOf(1.0f)));
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "LinearRegressionForeCast_LinearRegressionForeCastDownUptrend Color", String.valueOf(Color.BLUE));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "LinearRegressionForeCast_LinearRegressionForeCastDownDowntrend Color", String.valueOf(Color.BLUE));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("LinearRegressionForeCast_LinearRegressionForeCastDownWidth", String.valueOf(0.7f)));

        // Square caps, miter joins, a miter limit of 10 and a dash phase of 0. With the defaults
        // (width 0.7, dash {1,1}) this draws a thin line of 1-unit dashes and 1-unit gaps.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,
                10.0f, m_objDashPattern, 0.0f);

        this.m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("LinearRegressionForeCast_LinearRegressionForeCastDownChart Type", String.valueOf(1)));
        this.m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("LinearRegressionForeCastDown_Previous Chart Type", String.valueOf(1)));
        this.m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("LinearRegressionForeCast_LinearRegressionForeCastDownPoint Size", String.valueOf(0)));
        this.m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("LinearRegressionForeCast_LinearRegressionForeCastDownSetDefault", String.valueOf(false)));
    }

    /**
     * Must be called before any method that redraws, recomputes or deletes, since they all use the
     * plotter stored here.
     */
    public void setGeneralConfigPanel(Plotter objPlotter) {
        this.m_objPlotter = objPlotter;
    }

    /**
     * The caller's dash array is kept by reference, not copied, so getDashPattern returns that
     * same array. The stroke is rebuilt because a BasicStroke cannot be changed after it is made.
     */
    public void setWidthAndStyle(float nLineWidth, float[] objDashPattern) {
        m_nLineWidth = nLineWidth;
        m_objDashPattern = objDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,
                10.0f, m_objDashPattern, 0.0f);
        m_objPlotter.start();
    }

    /**
     * nSpinnerIndex 0 sets the regression period and 1 sets the forecast period, each cast to int.
     * Any other index sets the standard deviation, which keeps its float value. For example,
     * {14.7, 5, 2.0} with index 0 sets the regression period to 14.
     */
    public void setPeriod(float objPeriodArray[], int nSpinnerIndex) {
        if (nSpinnerIndex == 0) {
            m_objLinearRegressionForeCast.m_nRegressionPeriod = (int) objPeriodArray[0];
        } else if (nSpinnerIndex == 1) {
            m_objLinearRegressionForeCast.m_nForeCastPeriod = (int) objPeriodArray[1];
        } else {
            m_objLinearRegressionForeCast.m_nStandardDeviationValue = objPeriodArray[2];
        }
        // In mode 1 the series gets its own full recomputation. Every config in the plotter is
        // flagged for recompute, then the parent recomputes over the whole data range 0..size with
        // the regression period and hands the result to the plotter.
        if (m_objLinearRegressionForeCast.m_nStudyORIndicator == 1) {
            for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
            }
            Vector<Tick> objVector = new Vector<Tick>();
            m_objLinearRegressionForeCast.m_bSetCalcPeriod = true;
            objVector = m_objLinearRegressionForeCast.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0,
                    m_objMainFrameClass.m_objData.size(), m_objLinearRegressionForeCast.m_nRegressionPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(objVector);
            m_objPlotter.start();
        } else {
            // Outside mode 1 nothing is recomputed here. The flag is raised and the plotter
            // re-derives its max and min from the parent before redrawing.
            m_objLinearRegressionForeCast.m_bSetCalcPeriod = true;
            m_objPlotter.setIndicatorMaxMin(m_objLinearRegressionForeCast);
            m_objPlotter.start();
        }
    }

    /**
     * nCheckBoxChanged is ignored. The array must hold at least two colors, since indexes 0 and 1
     * are always read.
     */
    public void setColor(Color objColor[], int nCheckBoxChanged) {
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];
        m_objPlotter.start();
    }

    /**
     * nType 9 resizes points and applies in both study and overlay mode; 0 changes the chart
     * type, 1 changes the OHLC field, and 3 is handed to the parent. Any other type is ignored.
     */
    public void setMethodType(int nIndex, int nType) {
        // The point size grows in steps of two: nIndex 0 gives 2, 1 gives 4 and 3 gives 8.
        if (nType == 9) {
            m_nPointChartSize = nIndex + nIndex + 2;
            m_objPlotter.start();
        } else if (m_objLinearRegressionForeCast.m_nStudyORIndicator == 1) {
            if (nType == 0) {
                // The combo index is turned into a chart-type constant. The config frame is then
                // rebuilt, using the fixed class name for both of its name arguments.
                this.m_nChartTemplateType = GeneralMethods.setChartType(nIndex);
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (nType == 1) {
                // The index follows the "Close~Open~High~Low" list of getComponentsList, so 0
                // selects Close and 3 selects Low.
                m_objLinearRegressionForeCast.m_nOHLCIndex = nIndex;
                for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                    m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
                }
                Vector<Tick> objVector = new Vector<Tick>();
                m_objLinearRegressionForeCast.m_bSetCalcPeriod = true;
                objVector = m_objLinearRegressionForeCast.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0,
                        m_objMainFrameClass.m_objData.size(), m_objLinearRegressionForeCast.m_nRegressionPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                m_objPlotter.getDataToPlot(objVector);
                m_objPlotter.start();
            } else if (nType == 3) {
                // Type 3 is passed unchanged to the parent, which owns that setting.
                m_objLinearRegressionForeCast.setMethodType(nIndex, nType);
            }
        } else {
            if (nType == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(nIndex);
                // Outside mode 1 the new type is also stored as the previous type. The frame title
                // comes from the plotter's host object, which must implement
                // GeneralConfigFrameInterface or the cast throws ClassCastException.
                m_nPrevChartTemplateType = m_nChartTemplateType;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (nType == 1) {
                // The parent is re-ranged and redrawn, then the plotter's overall bounds are
                // recomputed and it redraws once more.
                m_objLinearRegressionForeCast.m_nOHLCIndex = nIndex;
                m_objLinearRegressionForeCast.m_bSetCalcPeriod = true;
                m_objPlotter.setIndicatorMaxMin(m_objLinearRegressionForeCast);
                m_objPlotter.start();
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (nType == 3) {
                m_objLinearRegressionForeCast.setMethodType(nIndex, nType);
            }
        }
    }

    @Override
    public String getComponentsList() {
        // The position of the current chart type, used as the selected entry of the chart-type
        // list built below.
        int length = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String removeChartsList = "Line" + "~" + "Histogram" + "~" + "Mountain" + "~" + "Points" + "~" + "Invisible" + "~" + "Histogram Line";
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("LinearRegressionForeCast_LinearRegressionForeCastDownSetDefault", String.valueOf(false)));
        String strShowPropertiesWindow = GeneralMethods.styleWidthHideAndShow(this.m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);

        // Records are separated by "#|" and fields by "|". Code 5001 precedes a translated label,
        // 5003 a numeric spinner and 5004 a tilde-separated choice list. The regression and
        // forecast spinners range from 1 to Integer.MAX_VALUE. The deviation spinner ranges from
        // Float.MIN_VALUE to Float.MAX_VALUE. Each spinner row also carries the line width and
        // both dash entries.
        String strComponents = strShowPropertiesWindow
                + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Regression Period")
                + "#|" + "5003" + "|" + "1" + "|" + "0" + "|" + m_objLinearRegressionForeCast.m_nRegressionPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]
                + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ForeCast Period")
                + "#|" + "5003" + "|" + "1" + "|" + "1" + "|" + m_objLinearRegressionForeCast.m_nForeCastPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]
                + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Stn.Deviation")
                + "#|" + "5003" + "|" + "4" + "|" + "2" + "|" + m_objLinearRegressionForeCast.m_nStandardDeviationValue + "|" + Float.MIN_VALUE + "|" + Float.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]
                + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + "5004" + "|" + "0" + "|" + "0" + "|" + removeChartsList + "|" + String.valueOf(length);

        // The OHLC selector is added only in mode 1 or when the host object is one of the listed
        // price-chart types. Any other host gets no OHLC choice.
        if (m_objLinearRegressionForeCast.m_nStudyORIndicator == 1 || m_objPlotter.m_objIndicatorObject instanceof LTPChart
                || m_objPlotter.m_objIndicatorObject instanceof Price || m_objPlotter.m_objIndicatorObject instanceof HeikenAshiChart
                || m_objPlotter.m_objIndicatorObject instanceof Renko || m_objPlotter.m_objIndicatorObject instanceof Kagi
                || m_objPlotter.m_objIndicatorObject instanceof PointAndFigure || m_objPlotter.m_objIndicatorObject instanceof ThreeLineBreak
                || m_objPlotter.m_objIndicatorObject instanceof RangeBar) {
            strComponents += "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC")
                    + "#|" + "5004" + "|" + "0" + "|" + "1"
                    + "|" + "Close" + "~" + "Open" + "~" + "High" + "~" + "Low" + "|"
                    + m_objLinearRegressionForeCast.m_nOHLCIndex;
        }
        return strComponents;
    }

    @Override
    public void setCheckFlag(boolean flag, int checkBoxType) {
        // Only checkbox type 100 is handled, and it is forwarded to the parent as well. Other
        // types change nothing.
        if (checkBoxType == 100) {
            m_bDefaultValues = flag;
            m_objLinearRegressionForeCast.setCheckFlag(flag, checkBoxType);
        }
    }

    public void deleteIndicator() {
        // In mode 1 the whole plotter is deleted. Outside it, the parent, its Up companion and
        // this object are removed from the plotter's lists and the config frame's hashes, which
        // are keyed by toString. The plotter is then re-ranged and redrawn.
        if (m_objLinearRegressionForeCast.m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else {
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objLinearRegressionForeCast);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objLinearRegressionForeCast.m_objLinearRegressionForeCastUp);
            m_objPlotter.m_objSupportIndicatorsVector.remove(this);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objLinearRegressionForeCast.toString(), false, m_objLinearRegressionForeCast);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objLinearRegressionForeCast.m_objLinearRegressionForeCastUp.toString(), false, m_objLinearRegressionForeCast.m_objLinearRegressionForeCastUp);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(this.toString(), false, this);
            m_objMainFrameClass.tableDispose();
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    @Override
    public void computeLastTick(Vector<Tick> objData) {
    }

    @Override
    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objGeneralConfigFrame) {
    }

    @Override
    public String[] getOperandNamesList() {
        if (m_objLinearRegressionForeCast.m_nStudyORIndicator == 1) {
            // The three names are returned in the order Up, main, Down. They pair by position with
            // the data indexes of getOperandDataIndexsList.
            return new String[]{"LinearRegressionForeCastUp[S]", "LinearRegressionForeCast[S]", "LinearRegressionForeCastDown[S]"};
        } else {
            return new String[]{"LinearRegressionForeCastUp", "LinearRegressionForeCast", "LinearRegressionForeCastDown"};
        }
    }

    @Override
    public int[] getOperandDataIndexsList() {
        return new int[]{1, 0, 2};
    }

    @Override
    public Color[] getIndicatorsColor() {
        // Only the first two slots are written. The other three keep whatever they held before,
        // which is null unless set elsewhere.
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

    @Override
    public void clearAllVector() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Vector computeCoordinates(Vector<Tick> arrTickData, int width, int height, int startIndex, int endIndex, int period, float px, float py) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void showPopMenu(MouseEvent me, Plotter objPlotter) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public float getValue(int index, int dataIndex) {
        return 0;
    }

    @Override
    public float[] getPeriodArray() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setIndicatorMaxMinValue(float nMin, float nMax) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String valueAt(int index, int startIndex, int visibleCount) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void createHorizontalLine() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public float getNearestLocation(int index, float value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public int getChartType() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public int getYAxisData() {
        throw new UnsupportedOperationException("Not supported yet.");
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
    public void loadTemplateObject(String strTemplate, TGraph objGraph) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int getPeriod() {
        return 0;
    }

    public int getType() {
        return 0;
    }

    public void setIndicatorName(String strIndicatorName) {
        // A name given in mode 1 is dropped, because getIndicatorClassName and getIndicatorName
        // return fixed strings in that mode.
        if (m_objLinearRegressionForeCast.m_nStudyORIndicator == 0) {
            this.m_strIndicatorName = strIndicatorName;
        }
    }

    public void setChartTemplateType(int nChartTemplateType) {
        this.m_nChartTemplateType = nChartTemplateType;
    }

    public int getChartTemplateType() {
        return this.m_nChartTemplateType;
    }

    public void draw(Graphics g, Vector data, int width, int height, int startIndex, int endIndex, int period, float px, float py, int highlightFlag) {
    }

    public void computeCoordinates(Graphics g, Vector arrTickData, int width, int height, int startIndex, int endIndex, int period, float px, float py, int type, Vector<Tick> ticks) {
    }

    public float getIndicatorMax() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public float getIndicatorMin() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public Vector getIndicatorVector() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public String[] getArray(int nIndex) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setLTPMin(float ltpMin) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setLTPMax(float ltpMax) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setComputeFlag(boolean computeFlag) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getIndicatorClassName() {
        if (m_objLinearRegressionForeCast.m_nStudyORIndicator == 1) {
            return "LinearRegressionForeCastDown";
        } else {
            return m_strIndicatorName;
        }
    }

    public int getCount() {
        return 0;
    }

    public String getIndicatorName() {
        if (m_objLinearRegressionForeCast.m_nStudyORIndicator == 1) {
            return "LinearRegressionForeCastDown[S]";
        } else {
            return m_strIndicatorName;
        }
    }

    /**
     * Also serves as the hash key in deleteIndicator. The key differs between the two modes, so an
     * object must be removed under the same mode in which it was registered.
     */
    public String toString() {
        if (m_objLinearRegressionForeCast.m_nStudyORIndicator == 1) {
            return "LinearRegressionForeCastDown[S]";
        } else {
            return "LinearRegressionForeCastDown";
        }
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return m_objLinearRegressionForeCast;
    }

    /**
     * selectedIndex is ignored. Every checkbox reports the same default-values flag.
     */
    public boolean getCheckFlag(int selectedIndex) {
        return m_bDefaultValues;
    }

    public void setPreviousChartTemplateType(int nPreviousChartTemplateType) {
        this.m_nPrevChartTemplateType = nPreviousChartTemplateType;
    }

    public int getPreviousChartTemplateType() {
        // Returns the current type unless it is INVISIBLE_CHART, in which case the stored previous
        // type is returned.
        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
            return m_nChartTemplateType;
        }
        return m_nPrevChartTemplateType;
    }

    public int getStudyOrIndicatorType() {
        return m_objLinearRegressionForeCast.m_nStudyORIndicator;
    }

    public int getActualTypeOfStudyOrIndicator() {
        // Mode 0 maps to 0, and any other mode maps to 2.
        if (m_objLinearRegressionForeCast.m_nStudyORIndicator == 0) {
            return 0;
        } else {
            return 2;
        }
    }

    public float getValueForPivotpointIntraDay(int pivotIndex, int nCandleNo) {
        return 0;
    }

    @Override
    public String getIndicatorString() {
        return "";
    }
}
