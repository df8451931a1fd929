/*
 * Holds the drawing settings of the minus line of a Vortex study or indicator: two colours, stroke
 * width and dash pattern, chart template type and point size, read from TGraph.m_objProperties
 * when built. The configuration frame calls the setters, and each one stores its value and redraws
 * through m_objPlotter.start(), so setGeneralConfigPanel must run first. Period changes and
 * deletion act on the owning Vortex, whose m_nStudyORIndicator value picks study (1) or indicator
 * (0) behaviour in most methods. getComponentsList encodes the current settings for the frame's
 * controls.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Vector;

/**
 * getValue, getCount and getValueForPivotpointIntraDay return zero, so an instance carries style
 * and routes configuration rather than holding computed values.
 */
class VortexMinus implements GeneralConfigFrameInterface, StudyOrIndicator {
    private TGraph m_objMainFrameClass;
    private String m_strIndicatorName = "";
    /**
     * Only slots 0 and 1 are filled by getIndicatorsColor, and the same array is returned on every
     * call, so callers share it.
     */
    private Color[] m_objColor = new Color[5];
    private Vortex m_objVortex;
    Color m_objUpTrendColor;
    Color m_objDownTrendColor;
    float m_nLineWidth;
    BasicStroke m_objLineStyle;
    float[] m_objDashPattern;
    private Plotter m_objPlotter;
    int m_nChartTemplateType;
    /**
     * Set through setMethodType item type 9 as twice the selected index plus two.
     */
    protected int m_nPointChartSize;
    /**
     * Mirrors the "VortexMinus_SetDefault" property and is read again from it on each
     * getComponentsList call.
     */
    boolean m_bDefaultValues;
    /**
     * Keeps the type to show again when the line is made invisible.
     */
    public int m_nPrevChartTemplateType;

    public VortexMinus(Vortex vortex) {
        m_objVortex = vortex;
        // The main frame comes from the Vortex, and its properties are loaded before any of the
        // reads below.
        m_objMainFrameClass = m_objVortex.m_objMainFrameClass;
        m_objMainFrameClass.loadProperties();
        // Every key uses the "VortexMinus_" prefix, and both colours fall back to the same
        // default.
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "VortexMinus_Uptrend Color", String.valueOf(Color.RED));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "VortexMinus_Downtrend Color", String.valueOf(Color.RED));
        m_objDashPattern = new float[2];
        // Float.valueOf and Integer.valueOf throw NumberFormatException if a stored value is not
        // numeric text.
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("VortexMinus_Dash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("VortexMinus_Dash1", String.valueOf(1.0f)));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("VortexMinus_Width", String.valueOf(0.7f)));
        // Defaults give width 0.7 with dash {1, 1}; setWidthAndStyle rebuilds the stroke with the
        // same cap, join, miter limit 10 and phase 0.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("VortexMinus_Chart Type", String.valueOf(1)));
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("VortexMinus_Previous Chart Type", String.valueOf(1)));
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("VortexMinus_Point Size", String.valueOf(0)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("VortexMinus_SetDefault", String.valueOf(false)));
    }

    public void setChartTemplateType(int nIndex) {
        m_nChartTemplateType = nIndex;
    }

    /**
     * Every setter below dereferences m_objPlotter, so this must be called before any of them.
     */
    public void setGeneralConfigPanel(Plotter objPlotter) {
        m_objPlotter = objPlotter;
    }

    public void setWidthAndStyle(float nLineWidth, float[] dashPattern) {
        m_nLineWidth = nLineWidth;
        m_objDashPattern = dashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, dashPattern, 0);
        m_objPlotter.start();
    }

    public void setPeriod(float[] fltPeriod, int type) {
        // As a study, every indicator on the plotter is flagged to recompute and the whole series,
        // index 0 to size, is recomputed with the new period; as an indicator, only the plotter's
        // max and min are refreshed.
        if (m_objVortex.m_nStudyORIndicator == 1) {
            // The period is truncated to an int, so 14.9 becomes 14.
            m_objVortex.m_nVortexPeriod = (int) fltPeriod[0];
            for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
            }
            Vector<Tick> colVortexRes = new Vector<Tick>();
            // m_bSaveVector is set before computeCoordinates in both branches.
            m_objVortex.m_bSaveVector = true;
            colVortexRes = m_objVortex.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_objVortex.m_nVortexPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(colVortexRes);
            m_objPlotter.start();
        } else {
            m_objVortex.m_nVortexPeriod = (int) fltPeriod[0];
            m_objVortex.m_bSaveVector = true;
            m_objPlotter.setIndicatorMaxMin(m_objVortex);
            m_objPlotter.start();
        }
    }

    public void setColor(Color[] objColor, int type) {
        // The array needs at least two entries; index 0 is the up colour and index 1 the down
        // colour.
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];
        m_objPlotter.start();
    }

    public void setMethodType(int nselectedIndex, int ntextItemType) {

        // ntextItemType names the control that changed: 0 chart type, 1 price indicator choice, 9
        // point size; other values do nothing.
        if (ntextItemType == 0) {
            m_nChartTemplateType = GeneralMethods.setChartType(nselectedIndex);
            // Only in indicator mode does the previous type follow the new type at once.
            if (m_objVortex.m_nStudyORIndicator == 0) {
                (this).m_nPrevChartTemplateType = m_nChartTemplateType;
            }
            // The frame is rebuilt for the plotter's main indicator, then the plotter's range is
            // recomputed before redrawing.
            GeneralMethods.setConfigFrame(m_objMainFrameClass, this.getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        } else if (ntextItemType == 1) {
            // Selection 0 creates nothing.
            if (nselectedIndex == 0) {
                return;
            }
            // The hash is keyed by the index as text; String.valueOf turns a missing entry into
            // "null".
            String objIndicatorName = String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nselectedIndex)));
            m_objMainFrameClass.createIndicator(objIndicatorName, m_objPlotter);
        } else if (ntextItemType == 9) {
            // Index 0 gives size 2 and index 3 gives 8.
            m_nPointChartSize = (nselectedIndex + nselectedIndex) + 2;
            m_objPlotter.start();
        }
    }

    public String getComponentsList() {

        // Sections are separated by "#|" and fields by "|", each section opening with a control
        // code such as 5001, 5003 or 5004.
        int nSelectedChartType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        // Six options; nSelectedChartType indexes this list and is appended as the combo's
        // selection.
        String strTypeList = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("VortexMinus_SetDefault", String.valueOf(false)));
        String strKey = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
        strKey += "#|5001|";
        strKey += m_objMainFrameClass.getStringToCorrespondingKey("Period");
        strKey += "#|" + 5003 + "|";
        strKey += 1 + "|";
        strKey += "0" + "|";
        // The current period sits among the fixed fields, followed by width and both dash entries.
        strKey += m_objVortex.m_nVortexPeriod + "|";
        strKey += "1" + "|";
        strKey += Integer.MAX_VALUE + "|";
        strKey += m_nLineWidth + "|";
        strKey += m_objDashPattern[0] + "|";
        strKey += m_objDashPattern[1];
        strKey += "#|" + 5001 + "|";
        strKey += m_objMainFrameClass.getStringToCorrespondingKey("ChartType");
        strKey += "#|" + 5004 + "|";
        strKey += "0" + "|";
        strKey += "0" + "|";
        strKey += strTypeList + "|";
        strKey += String.valueOf(nSelectedChartType); // initial selected items in combobox
        return strKey;
    }

    public void deleteIndicator() {
        // A study removes its whole plotter; an indicator is unhooked from the plotter's lists and
        // config frame, the table is cleared and the range recomputed.
        if (m_objVortex.m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else {
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objVortex);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objVortex.m_objVortexMinus);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objVortex.toString(), false, m_objVortex);
            m_objMainFrameClass.tableDispose();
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
        return m_nLineWidth;
    }

    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    /**
     * In indicator mode this is whatever setIndicatorName stored, empty until then.
     */
    public String getIndicatorClassName() {
        if (m_objVortex.m_nStudyORIndicator == 1)
            return "Vortex Minus";
        else
            return m_strIndicatorName;
    }

    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objGeneralConfig) {
    }

    public void setIndicatorName(String strIndicatorName) {
        if (m_objVortex.m_nStudyORIndicator == 0)
            m_strIndicatorName = strIndicatorName;
    }

    public void computeLastTick(Vector<Tick> colData) {
    }

    /**
     * The "[I]" suffix marks indicator mode, matching toString.
     */
    public String[] getOperandNamesList() {
        if (m_objVortex.m_nStudyORIndicator == 1)
            return new String[]{"Vortex", this.toString()};
        else
            return new String[]{"Vortex" + "[I]", this.toString()};
    }

    /**
     * Indices 0 and 1 pair with the two operand names.
     */
    public int[] getOperandDataIndexsList() {
        return new int[]{0, 1};
    }

    public float getValue(int index, int dataIndex) {
        return 0;
    }

    public int getCount() {
        return 0;
    }

    public String getIndicatorName() {
        if (m_objVortex.m_nStudyORIndicator == 1)
            return "VortexMinus";
        else
            return m_strIndicatorName;
    }

    public String toString() {
        if (m_objVortex.m_nStudyORIndicator == 1)
            return "VortexMinus";
        else
            return "VortexMinus" + "[I]";
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return m_objVortex;
    }

    /**
     * Only code 100 is handled, and it is passed on to the Vortex too.
     */
    public void setCheckFlag(boolean bFlag, int code) {
        if (code == 100) {
            m_bDefaultValues = bFlag;
            m_objVortex.setCheckFlag(bFlag, code);
        }
    }

    public boolean getCheckFlag(int code) {
        // The code argument is ignored here.
        return m_bDefaultValues;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int nPrevChartType) {
        m_nPrevChartTemplateType = nPrevChartType;
    }

    public int getPreviousChartTemplateType() {
        // When the line is invisible the stored previous type is returned, so a template set
        // invisible with previous type 1 yields 1.
        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
            return m_nChartTemplateType;
        }
        return m_nPrevChartTemplateType;
    }

    public int getStudyOrIndicatorType() {
        return m_objVortex.m_nStudyORIndicator;
    }

    public int getActualTypeOfStudyOrIndicator() {
        // 1 for a study, 3 for an indicator.
        if (m_objVortex.m_nStudyORIndicator == 1)
            return 1;
        else
            return 3;
    }

    @Override
    public float getValueForPivotpointIntraDay(int index, int dataIndex) {
        return 0;
    }
}
