/*
 * Holds the settings and menu behaviour of the +DI line that belongs to a DirectionalMovement
 * object, which owns the period, the +DI data vector and the mode flag m_nStudyORIndicator. The
 * constructor reads colours, dash pattern, width, chart type, point size and the default flag from
 * the shared TGraph properties. The setters change this state and then call the plotter's start()
 * to redraw, so setGeneralConfigPanel must run before any of them. Mode 1 changes the names
 * returned, how a period change is recomputed and what deleteIndicator removes. Most compute and
 * draw methods here return zero, null or nothing, and the period and data vector are read from the
 * owning DirectionalMovement.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Vector;

class DIPluse implements Indicator, GeneralConfigFrameInterface, StudyOrIndicator {

    private DirectionalMovement  m_objDirectionalMovement; //The main indicator    
    /**
     * Five slots, but getIndicatorsColor fills only the first two, and it returns this same array
     * on every call, so callers share it.
     */
    private Color[] m_objColor = new Color[5];
    Color m_objUpTrendColor;
    Color m_objDownTrendColor;
    /**
     * Stroke width, 0.7 by default; setWidthAndStyle and the constructor both rebuild
     * m_objLineStyle from it.
     */
    float m_nLineWidth;
    BasicStroke m_objLineStyle;
    float m_objDashPattern[];
    private String m_strIndicatorName = "";
    private Plotter m_objPlotter;
    private TGraph m_objMainFrameClass;
    int m_nChartTemplateType;
    /**
     * Chart type to fall back to while m_nChartTemplateType is the invisible type (see
     * getPreviousChartTemplateType).
     */
    public int m_nPrevChartTemplateType;
    /**
     * Point size; key code 9 in setMethodType sets it to 2n+2.
     */
    public int m_nPointChartSize;
    boolean m_bDefaultValues;

    public DIPluse(DirectionalMovement directionalMovement) {
        m_objDirectionalMovement = directionalMovement;
        m_objMainFrameClass = directionalMovement.m_objMainFrameClass;
        // The properties must be loaded before any of the reads below, because every field falls
        // back to its default when a key is missing.
        m_objMainFrameClass.loadProperties();
        // Both the up and the down colour default to darker green.
        m_objUpTrendColor =
                GeneralMethods.getColorFromProperties(TGraph.m_objProperties,
                "DirectionalMovement_+DIUptrend Color", String.valueOf(Color.GREEN.darker()));
        m_objDownTrendColor =
                GeneralMethods.getColorFromProperties(TGraph.m_objProperties,
                "DirectionalMovement_+DIDowntrend Color", String.valueOf(Color.GREEN.darker()));

        // Two entries, both 1.0 by default, so the default stroke is a 1-unit dash followed by a
        // 1-unit gap.
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("DirectionalMovement_+DIDash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("DirectionalMovement_+DIDash1", String.valueOf(1.0f)));

        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("DirectionalMovement_+DIWidth", String.valueOf(0.7f)));
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("DirectionalMovement_+DIChart Type", String.valueOf(1)));
        // Unlike the other keys, this one has no +DI part.
        m_nPointChartSize = (int) (Integer.valueOf(TGraph.m_objProperties.getProperty("DirectionalMovement_Point Size", String.valueOf(0))));
        // Reads the same key as the current chart type, so both start out equal.
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("DirectionalMovement_+DIChart Type", String.valueOf(1)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("DirectionalMovement_+DISetDefault", String.valueOf(false)));
    }

    public void setChartTemplateType(int ChartType) {
        m_nChartTemplateType = ChartType;
    }

    public void setGeneralConfigPanel(Plotter objPlotter) {
        m_objPlotter = objPlotter;
    }

    /**
     * The caller's array is stored as given and later read at indexes 0 and 1 by
     * getComponentsList, so it needs at least two entries. BasicStroke rejects an empty or
     * all-zero dash array.
     */
    public void setWidthAndStyle(float Width, float[] DashPattern) {
        m_nLineWidth = Width;
        m_objDashPattern = DashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_objPlotter.start();
    }

    /**
     * Only m_nPeriod[0] is used, and the cast drops any fraction, so 14.7 becomes period 14.
     */
    public void setPeriod(float[] m_nPeriod, int objwhatisit) {
        if (m_objDirectionalMovement.m_nStudyORIndicator == 1) {
            m_objDirectionalMovement.m_nDIPlusePeriod = (int) m_nPeriod[0];
            // Marks every indicator on the plotter for recomputation, because the shared scale can
            // change with the new period.
            for (int nCount = 0; nCount < m_objPlotter.m_objIndicatorConfigListVector.size(); nCount++) {
                m_objPlotter.m_objIndicatorConfigListVector.get(nCount).setComputeFlag(true);
            }
            //Computing the coordinate vector of the directional movement
            Vector m_objCoordinateVector = new Vector();
            m_objDirectionalMovement.m_bSaveVector = true;
            // Recomputes over the full data range, from 0 to size(), using the plotter's current
            // size and scale factors, and hands the result to the plotter before redrawing.
            m_objCoordinateVector = m_objDirectionalMovement.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(),
                    m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(),
                    m_objDirectionalMovement.m_nDIPlusePeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(m_objCoordinateVector);
            m_objPlotter.start();
        } else {
            m_objDirectionalMovement.m_nDIPlusePeriod = (int) m_nPeriod[0];
            m_objDirectionalMovement.m_bSaveVector = true;
            // In other modes nothing is recomputed here; the plotter only refreshes its max/min
            // from the parent indicator before redrawing.
            m_objPlotter.setIndicatorMaxMin(m_objDirectionalMovement);
            m_objPlotter.start();
        }
    }

    /**
     * Index 0 is the uptrend colour and index 1 the downtrend colour, so the array needs at least
     * two entries; TypeofComponent is ignored.
     */
    public void setColor(Color[] ObColor, int TypeofComponent) {
        m_objUpTrendColor = ObColor[0];
        m_objDownTrendColor = ObColor[1];
        m_objPlotter.start();
    }

    /**
     * nKeyCode selects the action. 0 changes the chart type, 1 adds an indicator and 9 sets the
     * point size; any other code does nothing.
     */
    public void setMethodType(int nChartType, int nKeyCode) {
        if (nKeyCode == 0) {//for setting the Type of Valus
            m_nChartTemplateType = GeneralMethods.setChartType(nChartType);
            if (m_objDirectionalMovement.m_nStudyORIndicator == 0) {
                // In mode 0 the new type is also kept as the fallback type for when the line is
                // later made invisible.
                m_nPrevChartTemplateType = m_nChartTemplateType;
            }
            // Rebuilds the config frame using the name of the plotter's current indicator object,
            // which must implement GeneralConfigFrameInterface or the cast fails.
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        } else if (nKeyCode == 1) {//For Adding Indicator
            if (nChartType == 0) {//if Select is Blank Then return
                return;
            }
            // nChartType is turned into a string and looked up in m_objPriceIndicatorHash to find
            // the indicator to create on this plotter.
            m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nChartType))), m_objPlotter);
        } else if (nKeyCode == 9) {
            // For example, selection 3 gives a point size of 3 + 3 + 2 = 8.
            m_nPointChartSize = nChartType + nChartType + 2;
            m_objPlotter.start();
        }
    }

    /**
     * Builds the config panel description: the style and width part from GeneralMethods, then a
     * period section (5001 header, 5003 row) and a chart type section (5001 header, 5004 row).
     * Fields inside a section are separated by "|" and sections by "#|".
     */
    public String getComponentsList() {
        int m_nIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        StringBuilder objSetMethodType = new StringBuilder();
        // These six names are sent joined by "~", and m_nIndex is sent as the entry currently
        // selected.
        objSetMethodType.append("Line");
        objSetMethodType.append("~");
        objSetMethodType.append("Histogram");
        objSetMethodType.append("~");
        objSetMethodType.append("Mountain");
        objSetMethodType.append("~");
        objSetMethodType.append("Points");
        objSetMethodType.append("~");
        objSetMethodType.append("Invisible");
        objSetMethodType.append("~");
        objSetMethodType.append("Histogram Line");
        // Reloads the default flag from the properties on each call, which overwrites whatever
        // setCheckFlag last stored.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("DirectionalMovement_+DISetDefault", String.valueOf(false)));
        String size = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
        // The period row carries the current period, a minimum of 1 and a maximum of
        // Integer.MAX_VALUE, followed by the current width and both dash values.
        return size + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|" + 5003 + "|" + "1" + //Header
                "|" + "0" + //Default Hide
                "|" + m_objDirectionalMovement.m_nDIPlusePeriod + //Default Period
                "|" + "1" + // Min (In case of Integer)
                "|" + Integer.MAX_VALUE + //Max (In case of Integer)
                "|" + m_nLineWidth + // default Line Width
                "|" + m_objDashPattern[0] + //Dash Patter 0
                "|" + m_objDashPattern[1] + //Dash Patter 1
                "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + //Header
                "|" + "0" + //Default Hide
                "|" + objSetMethodType.toString() + //Array of Store Values for Chart Type
                "|" + String.valueOf(m_nIndex); //Indexing
    }

    public String[] getArray(int nCount) {
        return null;
    }

    /**
     * In mode 1 the whole plotter is deleted. Otherwise the parent and its -DI and ADX lines are
     * taken off this plotter and out of the config frame, and the plotter rescales and redraws.
     */
    public void deleteIndicator() {
        if (m_objDirectionalMovement.m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else {
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objDirectionalMovement);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objDirectionalMovement.m_objDIMinus);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objDirectionalMovement.m_objADXIndicator);
            m_objPlotter.m_objSupportIndicatorsVector.remove(this);
            // The config frame entries are removed by each object's toString() value, so these
            // keys depend on the current mode.
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objDirectionalMovement.toString(), false, m_objDirectionalMovement);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objDirectionalMovement.m_objDIMinus.toString(), false, m_objDirectionalMovement.m_objDIMinus);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objDirectionalMovement.m_objADXIndicator.toString(), false, m_objDirectionalMovement.m_objADXIndicator);
            m_objMainFrameClass.tableDispose();
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    /**
     * Refills and returns the shared m_objColor array; only slots 0 and 1 are set.
     */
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
     * In mode 1 the name is always "+DI". In any other mode it is whatever setIndicatorName
     * stored, which stays "" unless the mode was 0 when setIndicatorName was called.
     */
    public String getIndicatorClassName() {
        if (m_objDirectionalMovement.m_nStudyORIndicator == 1) {
            return "+DI";
        }
        return m_strIndicatorName;
    }

    /**
     * Ignored unless the parent is in mode 0.
     */
    public void setIndicatorName(String strClassName) {
        if (m_objDirectionalMovement.m_nStudyORIndicator == 0) {
            m_strIndicatorName = strClassName;
        }
    }

    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objIndicatorSupport) {
    }

    /**
     * Four operands whose positions match the indexes 0 to 3 from getOperandDataIndexsList;
     * outside mode 1 each name gets an "[I]" suffix.
     */
    public String[] getOperandNamesList() {
        if (m_objDirectionalMovement.m_nStudyORIndicator == 1) {
            return new String[]{"DI+", "DI-", "DI", "ADX"};
        }
        return new String[]{"DI+[I]", "DI-[I]", "DI[I]", "ADX[I]"};
    }

    public int[] getOperandDataIndexsList() {
        return new int[]{0, 1, 2, 3};
    }

    public float getValue(int nIndex, int nDataIndex) {
        return 0;
    }

    public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {
        return 0;
    }

    public int getCount() {
        return 0;
    }

    public String getIndicatorName() {
        if (m_objDirectionalMovement.m_nStudyORIndicator == 1) {
            return "+DI";
        }
        return m_strIndicatorName;
    }

    public void clearAllVector() {
        if (m_objDirectionalMovement.m_objDIPluseVector != null) {
            m_objDirectionalMovement.m_objDIPluseVector.clear();
        }
    }

    public String toString() {
        if (m_objDirectionalMovement.m_nStudyORIndicator == 1) {
            return "+DI";
        }
        return "+DI[I]";
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return m_objDirectionalMovement;
    }

    public float getValueForPivotpointIntraDay(int index, int nCase) {
        return 0;
    }

    /**
     * Only code 100 acts. It also passes the flag to the parent so the parent and this line keep
     * the same default setting.
     */
    public void setCheckFlag(boolean bSetDefault, int whatisit) {
        if (whatisit == 100) {
            m_bDefaultValues = bSetDefault;
            m_objDirectionalMovement.setCheckFlag(bSetDefault, whatisit);
        }
    }

    /**
     * The argument is ignored.
     */
    public boolean getCheckFlag(int whatfor) {
        return m_bDefaultValues;
    }

    public void draw(Graphics g, Vector vector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nNotHighlighted) {
    }

    public void computeLastTick(Vector<Tick> objLastTickVector) {
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int nPrevChartTemplateType) {
        m_nPrevChartTemplateType = nPrevChartTemplateType;
    }

    /**
     * While the line is invisible, this returns the remembered type so it can be restored;
     * otherwise it returns the current type.
     */
    public int getPreviousChartTemplateType() {
        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
            return m_nChartTemplateType;
        }
        return m_nPrevChartTemplateType;
    }

    public Vector computeCoordinates(Vector<Tick> objTicks, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        return null;
    }

    public int getStudyOrIndicatorType() {
        return m_objDirectionalMovement.m_nStudyORIndicator;
    }

    /**
     * Mode 1 is reported as 1, and every other mode is reported as 3.
     */
    public int getActualTypeOfStudyOrIndicator() {
        if (m_objDirectionalMovement.m_nStudyORIndicator == 1) {
            return 1;
        }
        return 3;
    }

    public void computeCoordinates(Graphics g, Vector vector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objTicks) {
    }

    public int getPeriod() {
        return m_objDirectionalMovement.m_nDIPlusePeriod;
    }

    public void showPopMenu(MouseEvent e, Plotter objPlotter) {
    }

    public int getType() {
        return 0;
    }

    public void createHorizontalLine() {
    }

    public void setLTPMin(float min) {
    }

    public void setLTPMax(float max) {
    }

    public String valueAt(int nOffset, int nStartIndex, int nBarCount) {
        return "";
    }

    /**
     * A one-element array, the same shape that setPeriod reads back from index 0.
     */
    public float[] getPeriodArray() {
        float[] fPeriodArray = new float[1];
        fPeriodArray[0] = m_objDirectionalMovement.m_nDIPlusePeriod;
        return fPeriodArray;
    }

    public void setComputeFlag(boolean bCopmuteFalg) {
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
     * The +DI values are stored in the parent, so clearAllVector and this getter act on the same
     * vector.
     */
    public Vector getIndicatorVector() {
        return m_objDirectionalMovement.m_objDIPluseVector;
    }

    public Vector getNewPlotterIndicatorVector() {
        return null;
    }

    public void createSupportIndicators(GeneralizeConfigFrame m_objGeneralizeConfigFrame) {
    }

    public void setIndicatorMaxMinValue(float min, float max) {
    }

    public float getIndicatorMax() {
        return 0;
    }

    public float getIndicatorMin() {
        return 0;
    }

    /**
     * For example, period 14 gives "[14]".
     */
    public String getIndicatorPeriodString(int whatfor) {
        return "[" + m_objDirectionalMovement.m_nDIPlusePeriod + "]";
    }

    /**
     * Returns an empty string, so this line adds nothing of its own to a saved configuration.
     */
    public String saveConfigurationString() {
        return "";
    }

    public String getIndicatorString() {
        return "";
    }

    public void loadTemplateObject(String header, TGraph destinationChart) {
    }
}
