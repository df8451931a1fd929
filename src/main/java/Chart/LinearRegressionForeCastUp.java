/*
 * Holds the display and configuration settings of a "ForeCastUp" series that belongs to a
 * LinearRegressionForeCast, and lets the configuration UI change the period, forecast, deviation
 * and OHLC fields of that parent. The constructor reads colours, dash pattern, width, chart type,
 * point size and a default flag from the main frame's properties. Each setter either recomputes
 * coordinates on the plotter when the parent is a study (m_nStudyORIndicator 1) or sets the
 * parent's recalculation flag and resets the plotter's min/max, then calls start to redraw. The
 * plotter must be supplied through setGeneralConfigPanel before any setter that redraws is called.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Vector;

/**
 * Implements both the config-frame and study/indicator interfaces, but value queries such as
 * getValue and getCount return zero, so the parent supplies the plotted data.
 */
class LinearRegressionForeCastUp implements GeneralConfigFrameInterface, StudyOrIndicator {

    /**
     * Both trend colours default to Color.BLUE; getIndicatorsColor returns them in slots 0 and 1.
     */
    Color                   m_objUpTrendColor;
    Color                   m_objDownTrendColor;
    float                   m_nLineWidth;
    /**
     * Built from m_nLineWidth and m_objDashPattern, and rebuilt in the constructor and
     * setWidthAndStyle so the three fields stay in step.
     */
    BasicStroke             m_objLineStyle;
    float[]                 m_objDashPattern;
    /**
     * Null until setGeneralConfigPanel runs; every setter that calls start or reads the plotter's
     * vectors needs it set first.
     */
    private Plotter         m_objPlotter;
    private TGraph          m_objMainFrameClass;
    /**
     * Only slots 0 and 1 are ever filled; slots 2 to 4 stay null.
     */
    private Color[]         m_objColor = new Color[5];
    private LinearRegressionForeCast     m_objLinearRegressionForeCast;
    int                     m_nChartTemplateType;
    /**
     * Stays empty unless setIndicatorName is called while the parent is in indicator mode (0).
     */
    private String          m_strIndicatorName = "";
    boolean                 m_bDefaultValues;
    /**
     * Chart type to restore when the current type is the invisible chart; see
     * getPreviousChartTemplateType.
     */
    public int              m_nPrevChartTemplateType;
    /**
     * Set by setMethodType mode 9 as 2 * index + 2, so index 3 gives 8.
     */
    public int              m_nPointChartSize;

    public LinearRegressionForeCastUp(LinearRegressionForeCast p_Instance) {

        m_objMainFrameClass = p_Instance.m_objMainFrameClass;
        // Properties are reloaded first so every read below sees the current stored values.
        m_objMainFrameClass.loadProperties();

        this.m_objLinearRegressionForeCast          = (LinearRegressionForeCast) p_Instance;
        this.m_objDashPattern                       = new float[2];

        // Each key is built as the prefix plus field name, for example
        // LinearRegressionForeCast_LinearRegressionForeCastUpDash0; missing keys give a dash of 1
        // on and 1 off.
        this.m_objDashPattern[0]    = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("LinearRegressionForeCast_" + "LinearRegressionForeCastUp" + "Dash0", String.valueOf(1))).floatValue();
        this.m_objDashPattern[1]    = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("LinearRegressionForeCast_" + "LinearRegressionForeCastUp" + "Dash1", String.valueOf(1))).floatValue();

        // Colour keys have no separator before the field name, giving
        // LinearRegressionForeCast_LinearRegressionForeCastUpUptrend Color.
        this.m_objUpTrendColor      = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "LinearRegressionForeCast" + "_" + "LinearRegressionForeCastUp" + "Uptrend Color", String.valueOf(Color.BLUE));
        this.m_objDownTrendColor    = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "LinearRegressionForeCast" + "_" + "LinearRegressionForeCastUp" + "Downtrend Color", String.valueOf(Color.BLUE));
        this.m_nLineWidth           = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("LinearRegressionForeCast_" + "LinearRegressionForeCastUp" + "Width", String.valueOf(0.7f))).floatValue();

        // BasicStroke throws IllegalArgumentException for a negative width, or for dash lengths
        // that are negative or all zero, so bad stored values fail here.
        this.m_objLineStyle         = new BasicStroke(this.m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, this.m_objDashPattern, 0.0f);

        this.m_nChartTemplateType   = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("LinearRegressionForeCast_" + "LinearRegressionForeCastUp" + "Chart Type", String.valueOf(1))).intValue();
        this.m_nPointChartSize      = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("LinearRegressionForeCast_" + "LinearRegressionForeCastUp" + "Point Size", String.valueOf(0))).intValue();

        // This key uses the prefix LinearRegressionForeCastUp_ rather than the
        // LinearRegressionForeCast_ form of the other keys.
        this.m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("LinearRegressionForeCastUp_Previous Chart Type", String.valueOf(1))).intValue();

        // getComponentsList later overwrites this flag from the key
        // LinearRegressionForeCast_SetDefault.
        this.m_bDefaultValues       = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("LinearRegressionForeCast_" + "LinearRegressionForeCastUp" + "SetDefault", String.valueOf(false))).booleanValue();

    }




    public void setChartTemplateType(int p_nChartTemplateType) {
        this.m_nChartTemplateType = p_nChartTemplateType;
    }

    public void setGeneralConfigPanel(Plotter p_objPlotter) {
        this.m_objPlotter = p_objPlotter;
    }

    /**
     * The array is stored as passed, so later changes to it by the caller reach this object.
     */
    public void  setWidthAndStyle(float p_nWidth, float[] p_lStyle) {

        this.m_nLineWidth       = p_nWidth;
        this.m_objDashPattern   = p_lStyle;
        this.m_objLineStyle     = new BasicStroke(this.m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, this.m_objDashPattern, 0.0f);
        this.m_objPlotter.start();
    }
    /**
     * p_nIndex selects a single slot of the array: 0 sets the regression period, 1 the forecast
     * period, and any other value the deviation from slot 2, so the array must reach that slot.
     * Periods are truncated, so 14.7 becomes 14.
     */
    public void setPeriod(float[] p_nPeriodArray, int p_nIndex) {

        if (p_nIndex == 0)
            m_objLinearRegressionForeCast.m_nRegressionPeriod = (int) p_nPeriodArray[0];
        else if (p_nIndex == 1)
            m_objLinearRegressionForeCast.m_nForeCastPeriod = (int) p_nPeriodArray[1];
        else
            m_objLinearRegressionForeCast.m_nStandardDeviationValue = p_nPeriodArray[2];

        // 1 = study
        if (m_objLinearRegressionForeCast.m_nStudyORIndicator == 1) {

            // Study path: every config in the plotter is marked for recompute, then the parent
            // recomputes the whole data range from 0 to size with its regression period and the
            // plotter replots.
            int             i;
            Vector<Tick>    l_objNewPoints;

            for (i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++)
                m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);

            l_objNewPoints = new Vector();

            // The flag is set before computeCoordinates so the new period is used in this pass.
            m_objLinearRegressionForeCast.m_bSetCalcPeriod = true;
            l_objNewPoints = m_objLinearRegressionForeCast.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), this.m_objLinearRegressionForeCast.m_nRegressionPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(l_objNewPoints);
            m_objPlotter.start();
        }
        else {

            // Indicator path: no direct recompute; the plotter derives its max/min from the parent
            // after the flag is set.
            m_objLinearRegressionForeCast.m_bSetCalcPeriod = true;
            m_objPlotter.setIndicatorMaxMin(m_objLinearRegressionForeCast);
            m_objPlotter.start();
        }

    }

    /**
     * status is ignored; the array needs at least two entries.
     */
    public void setColor(Color[] p_oColorArray, int status) {
        this.m_objUpTrendColor = p_oColorArray[0];
        this.m_objDownTrendColor = p_oColorArray[1];
        m_objPlotter.start();
    }
    public void setMethodType(int p_nType, int p_nMode) {

        // mode 9: point chart size, 0: chart type, 1: applied OHLC field, 3: forwarded to the main indicator
        if (p_nMode == 9) {
            // Point size depends only on the index, for example 0 gives 2 and 2 gives 6.
            this.m_nPointChartSize = (p_nType + p_nType + 2);
            m_objPlotter.start();
            return;
        }

        // Modes not matched below, such as 2, change nothing in either branch.
        if (this.m_objLinearRegressionForeCast.m_nStudyORIndicator == 1) {

            int             i;
            Vector<Tick>    l_objNewPoints;

            if (p_nMode == 0) {
                // setChartType turns the UI index into a template constant, and the config frame
                // is rebuilt under this class name before the plotter is rescaled.
                this.m_nChartTemplateType = GeneralMethods.setChartType(p_nType);
                GeneralMethods.setConfigFrame(this.m_objMainFrameClass, this.getIndicatorClassName(), this.getIndicatorClassName(), this.m_objPlotter, this);
                this.m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            }
            else if (p_nMode == 1) {

                this.m_objLinearRegressionForeCast.m_nOHLCIndex = p_nType;

                for (i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size() ; i++)
                    m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);

                l_objNewPoints = new Vector();

                m_objLinearRegressionForeCast.m_bSetCalcPeriod = true;
                // Uses the same full-range recompute as setPeriod, now with the new OHLC index.
                l_objNewPoints = m_objLinearRegressionForeCast.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), this.m_objLinearRegressionForeCast.m_nRegressionPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                m_objPlotter.getDataToPlot(l_objNewPoints);
                m_objPlotter.start();
            }
            else if (p_nMode == 3)
                this.m_objLinearRegressionForeCast.setMethodType(p_nType, p_nMode);

        }
        else {

            if (p_nMode == 0) {

                this.m_nChartTemplateType = GeneralMethods.setChartType(p_nType);
                // In indicator mode the chosen type is also kept as the previous type, so
                // switching back from invisible restores it.
                this.m_nPrevChartTemplateType = this.m_nChartTemplateType;

                // The cast throws ClassCastException if the plotter's indicator object does not
                // implement GeneralConfigFrameInterface.
                GeneralMethods.setConfigFrame(this.m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) this.m_objPlotter.m_objIndicatorObject).getIndicatorName(), this.m_objPlotter, this);
                this.m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            }
            else if (p_nMode == 1) {
                // Indicator mode only flags recalculation and rescales; no coordinates are
                // recomputed here.
                this.m_objLinearRegressionForeCast.m_nOHLCIndex = p_nType;
                this.m_objLinearRegressionForeCast.m_bSetCalcPeriod = true;
                this.m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            }
            else if (p_nMode == 3)
                this.m_objLinearRegressionForeCast.setMethodType(p_nType, p_nMode);

        }
    }
    /**
     * Builds the settings pop-up as one string of entries joined by "#|" with fields joined by "|"
     * and option lists joined by "~". Each 5001 label entry is followed by a 5003 or 5004 entry,
     * and the style and width part from GeneralMethods comes first.
     */
    public String getComponentsList() {

        String  l_PopUpString = "";
        // Turns the stored template constant into the index of the selected name in
        // l_strChartName.
        int     l_nChartType = GeneralMethods.getChartTypeIndex(this.m_nChartTemplateType);
        String  l_strChartName = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";

        // Rereads the default flag on each call, so the value from the constructor or setCheckFlag
        // is replaced here.
        m_bDefaultValues = Boolean.valueOf(this.m_objMainFrameClass.m_objProperties.getProperty("LinearRegressionForeCast_" + "SetDefault", String.valueOf(false))).booleanValue();

        l_PopUpString += GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, this.m_nChartTemplateType, this.m_nLineWidth, this.m_objDashPattern, this.m_nPointChartSize);

        l_PopUpString +=    "#|5001|" + this.m_objMainFrameClass.getStringToCorrespondingKey("Regression Period") +
                            "#|" + 5003 + "|" + 1 + "|" + 0 + "|" + this.m_objLinearRegressionForeCast.m_nRegressionPeriod + "|" + 1 + "|" + Integer.MAX_VALUE +
                            "|" + this.m_nLineWidth + "|" + this.m_objDashPattern[0] + "|" + this.m_objDashPattern[1] +
                            "#|" + 5001 + "|" + this.m_objMainFrameClass.getStringToCorrespondingKey("ForeCast Period") +
                            "#|" + 5003 + "|" + 1 + "|" + 1 + "|" + this.m_objLinearRegressionForeCast.m_nForeCastPeriod + "|" + 2 + "|" + Integer.MAX_VALUE +
                            "|" + this.m_nLineWidth + "|" + this.m_objDashPattern[0] + "|" + this.m_objDashPattern[1] +
                            "#|" + 5001 + "|" + this.m_objMainFrameClass.getStringToCorrespondingKey("Stn.Deviation") +
                            "#|" + 5003 + "|" + 4 + "|" + 1 + "|" + this.m_objLinearRegressionForeCast.m_nStandardDeviationValue + "|" + Float.MIN_VALUE + "|" + Float.MAX_VALUE +
                            "|" + this.m_nLineWidth + "|" + this.m_objDashPattern[0] + "|" + this.m_objDashPattern[1] +
                            "#|" + 5001 + "|" + this.m_objMainFrameClass.getStringToCorrespondingKey("ChartType") +
                            "#|" + 5004 + "|" + 0 + "|" + 0 + "|" + l_strChartName + "|" + String.valueOf(l_nChartType);

        // The OHLC choice is offered only for a study or when the plotter's main object is one of
        // the listed price-chart classes; otherwise it is left out.
        if ((this.m_objLinearRegressionForeCast.m_nStudyORIndicator == 1 || m_objPlotter.m_objIndicatorObject instanceof LTPChart || m_objPlotter.m_objIndicatorObject instanceof Price
                || m_objPlotter.m_objIndicatorObject instanceof HeikenAshiChart || m_objPlotter.m_objIndicatorObject instanceof Renko
                || m_objPlotter.m_objIndicatorObject instanceof Kagi || m_objPlotter.m_objIndicatorObject instanceof PointAndFigure
                || m_objPlotter.m_objIndicatorObject instanceof ThreeLineBreak || m_objPlotter.m_objIndicatorObject instanceof RangeBar)) {

            l_PopUpString +=    "#|" + 5001 + "|" + this.m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") +
                    "#|" + 5004 + "|" + 0 + "|" + 1 + "|" + "Close~Open~High~Low" + "|" + this.m_objLinearRegressionForeCast.m_nOHLCIndex;

        }

        return l_PopUpString;
    }

    /**
     * A study owns its plotter, so the whole plotter is deleted. As an indicator, the parent, its
     * Down companion and this object are removed from the plotter's lists and hash, then the table
     * is cleared and the plotter is rescaled and redrawn.
     */
    public void deleteIndicator() {

        if (this.m_objLinearRegressionForeCast.m_nStudyORIndicator == 1)
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        else {
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(this.m_objLinearRegressionForeCast);
            m_objPlotter.m_objSupportIndicatorsVector.remove(this.m_objLinearRegressionForeCast.m_objLinearRegressionForeCastDown);
            m_objPlotter.m_objSupportIndicatorsVector.remove(this);
            // removeHash is keyed by toString of the parent and of the Down companion.
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objLinearRegressionForeCast.toString(), false, this.m_objLinearRegressionForeCast);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objLinearRegressionForeCast.m_objLinearRegressionForeCastDown.toString(), false, this.m_objLinearRegressionForeCast.m_objLinearRegressionForeCastDown);
            m_objMainFrameClass.tableDispose();
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    /**
     * The same array is reused on every call, so callers share it and see later colour changes.
     */
    public Color[] getIndicatorsColor() {

        this.m_objColor[0] = this.m_objUpTrendColor;
        this.m_objColor[1] = this.m_objDownTrendColor;

        return this.m_objColor;
    }
    public float getWidth() {
        return this.m_nLineWidth;
    }
    public float[] getDashPattern() {
        return this.m_objDashPattern;
    }
    /**
     * Study mode returns LinearRegressionUp, which differs from the string getIndicatorName
     * returns.
     */
    public String getIndicatorClassName() {

        if (this.m_objLinearRegressionForeCast.m_nStudyORIndicator == 1) {
            return "LinearRegressionUp";
        }
        else
            return this.m_strIndicatorName;

    }

    public void setIndicatorName(String p_strIndicatorName) {
        // Ignored unless the parent is in indicator mode (0).
        if (this.m_objLinearRegressionForeCast.m_nStudyORIndicator == 0)
            this.m_strIndicatorName = p_strIndicatorName;
    }
    /**
     * Intentionally empty, like setStudiesUsed below; the parent handles tick updates.
     */
    public void computeLastTick(Vector<Tick> p_objListLastTick) {
    }
    public void setStudiesUsed(Plotter p_objPlotter, GeneralConfigFrameInterface p_objConfigClass) {
    }
    /**
     * Names line up with getOperandDataIndexsList: Up maps to 1, the main series to 0 and Down to
     * 2; study mode adds the [S] suffix.
     */
    public String[] getOperandNamesList() {
        if (this.m_objLinearRegressionForeCast.m_nStudyORIndicator == 1) {
            return new String[] {"LinearRegressionForeCastUp[S]", "LinearRegressionForeCast[S]", "LinearRegressionForeCastDown[S]"};
        }
        return new String[] {"LinearRegressionForeCastUp", "LinearRegressionForeCast", "LinearRegressionForeCastDown"};
    }
    public int[] getOperandDataIndexsList() {
        return new int[] {1, 0, 2};
    }
    /**
     * Always 0, as does getCount, so the values come from the parent rather than this object.
     */
    public float getValue(int p_nIndex,int p_nValueIndex) {
        return 0.0f;
    }
    public int getCount() {
        return 0;
    }

    public String getIndicatorName() {
        if (this.m_objLinearRegressionForeCast.m_nStudyORIndicator == 1) {
            return "LinearRegressionForeCastUp[S]";
        }
        else
            return this.m_strIndicatorName;
    }
    /**
     * Returns a fixed name for each mode rather than the user-set indicator name.
     */
    public String toString() {
        if (this.m_objLinearRegressionForeCast.m_nStudyORIndicator == 1) {
            return "LinearRegressionForeCastUp[S]";
        }
        else
            return "LinearRegressionForeCastUp";
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this.m_objLinearRegressionForeCast;
    }
    /**
     * Only index 100 has an effect, and it is passed to the parent so both keep the same default
     * flag.
     */
    public void setCheckFlag(boolean p_value, int p_nIndex) {
        if (p_nIndex == 100) {
            this.m_bDefaultValues = p_value;
            this.m_objLinearRegressionForeCast.setCheckFlag(p_value, p_nIndex);
        }
    }
    /**
     * The index is ignored; there is only one flag.
     */
    public boolean getCheckFlag(int p_nIndex) {
        return this.m_bDefaultValues;
    }
    public int getChartTemplateType() {
        return this.m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int p_nChartTemplateType) {
        this.m_nPrevChartTemplateType = p_nChartTemplateType;
    }

    /**
     * Lets the UI recover the last visible type while the series is hidden.
     */
    public int getPreviousChartTemplateType() {
        // 7 = invisible chart type
        return ((this.m_nChartTemplateType == ChartConstants.INVISIBLE_CHART) ? this.m_nPrevChartTemplateType : this.m_nChartTemplateType);
    }

    public int getStudyOrIndicatorType() {
        return this.m_objLinearRegressionForeCast.m_nStudyORIndicator;
    }

    /**
     * Maps 0 to 0 and every other value to 2, so a study (1) reports 2.
     */
    public int getActualTypeOfStudyOrIndicator() {
        return (this.m_objLinearRegressionForeCast.m_nStudyORIndicator == 0 ? 0 : 2);
    }

    @Override
    public float getValueForPivotpointIntraDay(int p_nIndex, int p_nKeyFlag) {
        return 0f;
    }
}
