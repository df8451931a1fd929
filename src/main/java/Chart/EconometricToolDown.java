/*
 * Provides the down line of an EconometricTool group, keeping its two colors, width and dash
 * pattern, all read from the main frame's properties at construction. setGeneralConfigPanel must
 * attach a Plotter before setWidthAndStyle, setColor or deleteIndicator, each of which redraws
 * through it. Period, method type and chart template calls do nothing, and getValue and getCount
 * return 0. Deleting removes the whole group and resets the main frame's econometric state.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Vector;

class EconometricToolDown implements GeneralConfigFrameInterface {

    Color m_objUpTrendColor, m_objDownTrendColor;
    float m_nLineWidth;
    BasicStroke m_objLineStyle;
    private Plotter m_objPlotter;
    private TGraph m_objMainFrameClass;
    float m_objDashPattern[];
    private Color[] m_objColor = new Color[5];
    /**
     * Parent group; setCheckFlag forwards to it and getMainIndicator returns it.
     */
    private EconometricTool m_objEconometricTool;
    /**
     * Empty until setIndicatorName is called; both name getters return it.
     */
    private String m_strIndicatorName = "";
    boolean m_bDefaultValues;

    public EconometricToolDown(EconometricTool argEconometricTool) {
        m_objMainFrameClass = argEconometricTool.m_objMainFrameClass;
        m_objMainFrameClass.loadProperties();
        m_objEconometricTool = argEconometricTool;

        m_objDashPattern = new float[2];
        // The dash lengths and the width are parsed with Float.valueOf, so a non-numeric stored
        // value throws NumberFormatException here; each dash defaults to 1.0.
        m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("EconometricTool_EconometricToolDownDash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("EconometricTool_EconometricToolDownDash1", String.valueOf(1.0f)));
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "EconometricTool_EconometricToolDownUptrend Color", String.valueOf(Color.GREEN));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "EconometricTool_EconometricToolDownDowntrend Color", String.valueOf(Color.GREEN));
        m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("EconometricTool_EconometricToolDownWidth", String.valueOf(0.7f)));
        // Miter limit 10 and dash phase 0 are fixed, matching the rebuild in setWidthAndStyle.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("EconometricTool_EconometricToolDownSetDefault", String.valueOf(false)));

    }

    public void setGeneralConfigPanel(Plotter argo) {
        m_objPlotter = argo;
    }

    @Override
    public void setWidthAndStyle(float width, float[] dashPattern) {
        m_nLineWidth = width;
        // The array is kept by reference, so later changes by the caller show up in
        // getDashPattern.
        m_objDashPattern = dashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_objPlotter.start();
    }

    @Override
    public void setPeriod(float[] nPeriod, int nNewPeriodParam) {
    }

    @Override
    public void setColor(Color[] setColor, int selectedColorIndex) {
        // Only the first two entries are read, so the array needs at least two elements;
        // selectedColorIndex is ignored.
        m_objUpTrendColor = setColor[0];
        m_objDownTrendColor = setColor[1];
        m_objPlotter.start();
    }

    @Override
    public void setMethodType(int nMethodID, int nMtdType) {
    }

    @Override
    public String getComponentsList() {
        // Passes 0 as chart type and point size. Two 5004 records follow. The first lists five
        // width names followed by 0, the current width and -1, -1. The second lists four style
        // names followed by 0, the width and the two dash lengths.
        String m_strChckComponent = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,0, m_nLineWidth, m_objDashPattern, 0);
        String m_StrLineWidth = "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5";
        String m_strLineStyle = "LineStyle1~LineStyle2~LineStyle3~LineStyle4";
        String m_strList = m_strChckComponent + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|" + 5004 + "|" + 4 + "|" + 4 + "|" + m_StrLineWidth + "|" + 0 + "|" + m_nLineWidth + "|" + -1 + "|" + -1
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Style") + "#|" + 5004 + "|" + 5 + "|" + 5 + "|" + m_strLineStyle + "|" + 0 + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];
        return (m_strList);
    }

    @Override
    public void deleteIndicator() {
        // Runs only while the main frame's econometric flag is set; clearing that flag below makes
        // a second call do nothing.
        if (m_objMainFrameClass.m_bEconometricflag == true) {
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            // Removes the parent from the config list, and the Up companion and this line from the
            // support list. It then drops the hash entries of the parent and Up, each keyed by its
            // toString.
            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objEconometricTool);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objEconometricTool.m_objEconometricToolUp);
            m_objPlotter.m_objSupportIndicatorsVector.remove(this);

            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objEconometricTool.toString(), false, m_objEconometricTool);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objEconometricTool.m_objEconometricToolUp.toString(), false, m_objEconometricTool.m_objEconometricToolUp);

            // Resets the main frame's econometric state: the flag is turned off and the tool
            // vector emptied.
            m_objMainFrameClass.m_bEconometricflag = false;
            m_objMainFrameClass.m_objEconometricToolVector.clear();
            m_objMainFrameClass.tableDispose();
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    @Override
    public Color[] getIndicatorsColor() {
        // Returns the shared array; only slots 0 and 1 are written, and each call overwrites the
        // values held by earlier callers.
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return (m_objColor);
    }

    @Override
    public float getWidth() {
        return (m_nLineWidth);
    }

    @Override
    public float[] getDashPattern() {
        return (m_objDashPattern);
    }

    @Override
    public String getIndicatorClassName() {
        return m_strIndicatorName;
    }

    @Override
    public void setIndicatorName(String argName) {
        m_strIndicatorName = argName;
    }

    @Override
    public void computeLastTick(Vector<Tick> m_objDataVector) {
    }

    @Override
    public void setStudiesUsed(Plotter m_objUsedPlotter, GeneralConfigFrameInterface m_objFrame) {
    }

    @Override
    public String[] getOperandNamesList() {
        return new String[]{"EconometricToolUp", "EconometricTool", "EconometricToolDown"};
    }

    @Override
    public int[] getOperandDataIndexsList() {
        // Pairs positionally with getOperandNamesList: EconometricToolUp maps to 1,
        // EconometricTool to 0 and EconometricToolDown to 2.
        return new int[]{1, 0, 2};
    }

    @Override
    public float getValue(int nIndex, int nSubIndex) {
        return 0;
    }

    @Override
    public int getCount() {
        return (0);
    }


    @Override
    public String getIndicatorName() {
        return m_strIndicatorName;
    }

    @Override
    public String toString() {
        return "EconometricToolDown";
    }

    @Override
    public GeneralConfigFrameInterface getMainIndicator() {
        return m_objEconometricTool;
    }

    @Override
    public void setCheckFlag(boolean bDefaultValues, int nCode) {
        // 100 is the "set default" key
        if (nCode == 100) {
            m_bDefaultValues = bDefaultValues;
            // For code 100 the flag is stored here and passed to the parent tool; other codes are
            // ignored.
            m_objEconometricTool.setCheckFlag(bDefaultValues, nCode);
        }
    }

    @Override
    public boolean getCheckFlag(int nCode) {
        // nCode is not checked; the single stored flag is returned for any code.
        return m_bDefaultValues;
    }

    /**
     * Chart template type is fixed at 0: both setters ignore their argument and both getters
     * return 0.
     */
    public void setChartTemplateType(int argesType) {
    }

    public int getChartTemplateType() {
        return (0);
    }

    public void setPreviousChartTemplateType(int argesType) {
    }

    public int getPreviousChartTemplateType() {
        return (0);
    }

    @Override
    public float getValueForPivotpointIntraDay(int nIndex, int nLag) {
        return 0;
    }

    public String getIndicatorString() {
        return "";
    }
}
