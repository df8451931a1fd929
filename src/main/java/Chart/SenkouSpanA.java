/*
 * Holds the drawing settings for one line owned by an IchiMoku object: trend colours, stroke width
 * and dash pattern, chart type and point size. The constructor loads them from TGraph's shared
 * properties, keyed by the owner's toString, an underscore and this class's toString. Setters
 * change these settings, or the owner's periods and cloud colours, and then call the Plotter's
 * start to redraw, so setGeneralConfigPanel must run before any setter. getComponentsList
 * serialises the current state for a config form, and deleteIndicator removes the owner and its
 * sibling lines from the plotter.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Vector;

class SenkouSpanA implements GeneralConfigFrameInterface {

    Color m_objUpTrendColor, m_objDownTrendColor;
    float m_nLineWidth;
    BasicStroke m_objLineStyle;
    float[] m_objDashPattern;

    private Plotter m_objPlotter;
    private TGraph m_objMainFrameClass;
    private Color[] m_objColor = new Color[5];
    private IchiMoku m_objIchiMoku;
    int m_nChartTemplateType;
    private String m_strIndicatorName = "";
    boolean m_bDefaultValues;
    public int m_nPrevChartTemplateType;
    protected int m_nPointChartSize;

    public SenkouSpanA(IchiMoku objIchiMoku) {
        m_objIchiMoku = objIchiMoku;
        m_objMainFrameClass = m_objIchiMoku.m_objMainFrameClass;
        m_objMainFrameClass.loadProperties();
        // Keys have the form owner name + "_SenkouSpanA" + setting, for example "Uptrend Color".
        // When a key is absent, a grey Color's string form is passed as the default.
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, m_objIchiMoku.toString() + "_" + toString() + "Uptrend Color", String.valueOf(new Color(200, 200, 200)));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, m_objIchiMoku.toString() + "_" + toString() + "Downtrend Color", String.valueOf(new Color(200, 200, 200)));

        m_objDashPattern = new float[2];
        // Both dash lengths default to 1.0f. Float.valueOf throws NumberFormatException if the
        // stored text is not a number.
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(m_objIchiMoku.toString() + "_" + toString() + "Dash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(m_objIchiMoku.toString() + "_" + toString() + "Dash1", String.valueOf(1.0f)));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(m_objIchiMoku.toString() + "_" + toString() + "Width", String.valueOf(0.7f)));
        // The stroke is built once from the loaded width and dash array. Later changes go through
        // setWidthAndStyle, which rebuilds it.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0);
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(m_objIchiMoku.toString() + "_" + toString() + "Chart Type", String.valueOf(1)));
        // Unlike the other settings, this key has no owner-name prefix, so every owner reads the
        // same "SenkouSpanA_Previous Chart Type" entry.
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Previous Chart Type", String.valueOf(1)));
        // Point size is keyed by the owner name only, without this class's name, so it is shared
        // with any sibling that reads the same key.
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(m_objIchiMoku.toString() + "_" + "Point Size", String.valueOf(0)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(m_objIchiMoku.toString() + "_" + toString() + "SetDefault", String.valueOf(false)));
    }

    @Override
    public void setGeneralConfigPanel(Plotter objSrcPanel) {
        // Every setter below calls m_objPlotter.start(), so this must be assigned first.
        m_objPlotter = objSrcPanel;
    }

    @Override
    public void setChartTemplateType(int nChartType) {
        m_nChartTemplateType = nChartType;
    }

    @Override
    public void setWidthAndStyle(float nWidth, float[] fDashPattern) {
        m_nLineWidth = nWidth;
        // The caller's array is kept by reference. Later edits to it change what getDashPattern
        // and getComponentsList report, but not the stroke already built.
        m_objDashPattern = fDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, fDashPattern, 0);
        m_objPlotter.start();
    }

    @Override
    public void setPeriod(float[] fPeriodPrm, int nRepaitingValue) {
        // index 0: Senkou Span B, 1: Tenkan Sen, 2: Kijun Sen
        if (nRepaitingValue == 0) {
            // Only the element at the selected index is read. Any other nRepaitingValue leaves all
            // periods unchanged but still triggers the recalculation below.
            m_objIchiMoku.m_nSenkaSpanBPerod = (int) fPeriodPrm[0];
        } else if (nRepaitingValue == 1) {
            m_objIchiMoku.m_nTenkaSenPeriod = (int) fPeriodPrm[1];
        } else if (nRepaitingValue == 2) {
            m_objIchiMoku.m_nKijuSenPeriod = (int) fPeriodPrm[2];
        }
        // These flags make the owner recompute and redraw. The plotter's min/max is then
        // recomputed before the scroll update and repaint, so the axis fits the new values.
        m_objIchiMoku.m_bSetCalcPeriod = true;
        m_objIchiMoku.m_bRedraw = true;
        m_objPlotter.setIndicatorMaxMin(m_objIchiMoku);
        m_objPlotter.setNewPlotterMinMax();
        m_objMainFrameClass.scroll_Value_Update(true);
        m_objPlotter.start();
    }

    @Override
    public void setColor(Color[] objColor, int nColorType) {
        // objColor needs at least four entries. Entries 2 and 3 go into the owner's cloud colours,
        // which its sibling lines share.
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];
        m_objIchiMoku.m_objCloudUpColor = objColor[2];
        m_objIchiMoku.m_objCloudDownColor = objColor[3];
        m_objPlotter.start();
    }

    @Override
    public void setMethodType(int nMethodId, int nType) {
        if (nType == 9) {
            // Point size is 2 * nMethodId + 2, for example 0 gives 2 and 3 gives 8.
            m_nPointChartSize = nMethodId + nMethodId + 2;

            m_objPlotter.start();
        } else if (nType == 0) {
            if (nMethodId == 1) {
                // Method id 1 is passed to GeneralMethods.setChartType as 4 instead.
                nMethodId = 4;
            }
            m_nChartTemplateType = GeneralMethods.setChartType(nMethodId);
            // Keeping the previous type equal to the new one means getPreviousChartTemplateType
            // returns it even if the type later becomes 7.
            m_nPrevChartTemplateType = m_nChartTemplateType;
            // Reopens the config frame for whichever indicator object the plotter currently holds,
            // cast to this interface.
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    @Override
    public String getComponentsList() {
        // The template type is normalised from the mapped choice: choice 0 forces type 1 and
        // choice 1 forces type 7. Other results leave the type unchanged.
        int nChartTypeOfIChimoku = GeneralMethods.getChartTempletTypeOfIChimoku(m_nChartTemplateType);
        if (nChartTypeOfIChimoku == 0) {
            m_nChartTemplateType = 1;
        }
        if (nChartTypeOfIChimoku == 1) {
            m_nChartTemplateType = 7;
        }
        String strLineStyle = "Line~Invisible";
        // Re-read from properties on every call, so an external change to the SetDefault entry is
        // picked up here.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(m_objIchiMoku.toString() + "_" + toString() + "SetDefault", String.valueOf(false)));
        String strStyle = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
        // Each period entry carries its setPeriod index (1, 2, 0), the current period, then 1 and
        // Integer.MAX_VALUE, the width and both dash lengths. The numbers after 5002 (2 and 3)
        // match setColor's cloud-colour indices.
        String strValue = strStyle + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("TenkaSenPeriod") + "#|"
        + 5003 + "|" + 1 + "|1|" + m_objIchiMoku.m_nTenkaSenPeriod + "|1|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|"
        + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("KijuSenPeriod") + "#|"
        + 5003 + "|" + 1 + "|2|" + m_objIchiMoku.m_nKijuSenPeriod + "|1|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|"
        + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("SenkouSpanBPeriod") + "#|"
        + 5003 + "|" + 1 + "|0|" + m_objIchiMoku.m_nSenkaSpanBPerod + "|1|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|0|0|"
        + strLineStyle + "|" + String.valueOf(nChartTypeOfIChimoku) + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Up Kumo (Clouds)") + "#|" + 5002 + "|2#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Down Kumo (Clouds)") + "#|" + 5002 + "|3#|"
        + 5006 + "|1|" + m_objMainFrameClass.getStringToCorrespondingKey("ShowCloud") + "|" + m_objIchiMoku.getShowCloud();
        return strValue;
    }

    @Override
    public void setCheckFlag(boolean flag, int nType) {
        // Check flags live on the owner, so every line of the same IchiMoku sees the same values.
        m_objIchiMoku.setCheckFlag(flag, nType);
    }

    @Override
    public boolean getCheckFlag(int nType) {
        return m_objIchiMoku.getCheckFlag(nType);
    }

    @Override
    public void computeLastTick(Vector<Tick> objDates) {
    }

    @Override
    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objIndicatorClass) {
    }

    @Override
    public String[] getOperandNamesList() {
        // The five names line up by position with the indices returned by
        // getOperandDataIndexsList.
        return new String[]{"TS", "KS", "CS", "SA", "SB",};
    }

    @Override
    public int[] getOperandDataIndexsList() {
        return new int[]{0, 1, 2, 3, 4};
    }

    @Override
    public float getValue(int row, int column) {

        // This line supplies no data of its own: every cell reads 0 and getCount reports 0 rows.
        return 0f;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public String getIndicatorName() {
        return m_strIndicatorName;
    }

    @Override
    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    @Override
    public float getWidth() {
        return m_nLineWidth;
    }

    @Override
    public Color[] getIndicatorsColor() {
        // The same array field is refilled and returned on each call, so callers share one array.
        // Slot 4 is never assigned here.
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        m_objColor[2] = m_objIchiMoku.m_objCloudUpColor;
        m_objColor[3] = m_objIchiMoku.m_objCloudDownColor;
        return m_objColor;
    }

    @Override
    public void deleteIndicator() {
        // Clears the display table, then removes the owner from the config list and all four lines
        // from the support list. Hash entries are dropped for the owner, KijunSen, ChikouSpan and
        // SenkouSpanB. Finally it resets the offset, recomputes min/max, updates the scroll range
        // and repaints.
        m_objMainFrameClass.m_objDisplayTable.removeAllRows();
        m_objPlotter.m_objIndicatorConfigListVector.remove(m_objIchiMoku);
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objIchiMoku.m_objChikouSpan);
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objIchiMoku.m_objKijunSen);
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objIchiMoku.m_objSenkouSpanB);
        m_objPlotter.m_objSupportIndicatorsVector.remove(this);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objIchiMoku.toString(), false, m_objIchiMoku);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objIchiMoku.m_objKijunSen.toString(), false, m_objIchiMoku.m_objKijunSen);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objIchiMoku.m_objChikouSpan.toString(), false, m_objIchiMoku.m_objChikouSpan);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objIchiMoku.m_objSenkouSpanB.toString(), false, m_objIchiMoku.m_objSenkouSpanB);
        m_objMainFrameClass.tableDispose();
        m_objMainFrameClass.setOffset(0);
        GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
        m_objPlotter.setNewPlotterMinMax();
        m_objMainFrameClass.scroll_Value_Update(true);
        m_objPlotter.start();
    }

    @Override
    public void setIndicatorName(String strIndicatorName) {
        m_strIndicatorName = strIndicatorName;
    }

    @Override
    public String toString() {
        // This fixed name is part of every property key built in the constructor and in
        // getComponentsList.
        return "SenkouSpanA";
    }

    @Override
    public GeneralConfigFrameInterface getMainIndicator() {
        return m_objIchiMoku;
    }

    @Override
    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    @Override
    public void setPreviousChartTemplateType(int nChartType) {
        m_nPrevChartTemplateType = nChartType;
    }

    @Override
    public int getPreviousChartTemplateType() {
        // Type 7 falls back to the stored previous type. For example, current 7 with previous 3
        // returns 3, while current 2 returns 2.
        return ((m_nChartTemplateType != 7) ? m_nChartTemplateType : m_nPrevChartTemplateType);
    }

    @Override
    public float getValueForPivotpointIntraDay(int row, int column) {
        return 0f;
    }

    @Override
    public String getIndicatorClassName() {
        // Returns the same field as getIndicatorName, which is empty until setIndicatorName is
        // called.
        return m_strIndicatorName;
    }
}
