/*
 * Acts as the settings and identity object for the ADX line of a DirectionalMovement owner, and
 * holds no series of its own: draw, both computeCoordinates methods and the value getters are
 * empty or return zero, null or "". The constructor reads colours, dash, width, chart type,
 * default flag and point size from TGraph.m_objProperties under "ADX_" keys. Setters store a value
 * and then call m_objPlotter.start(), so setGeneralConfigPanel must run first or m_objPlotter is
 * null. The owner's m_nStudyORIndicator picks the mode (1 for a study on its own plotter, 0 for an
 * indicator sharing a plotter with DI+ and DI-), and the period is kept in the owner's
 * m_nADXPeriod.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * Implements three interfaces, so the config frame, the plotter and the study lists can all reach
 * the same ADX settings through this one object.
 */
class ADXIndicator implements Indicator, GeneralConfigFrameInterface, StudyOrIndicator {

    private String m_strIndicatorName = "";
    private Plotter m_objPlotter;
    private TGraph m_objMainFrameClass;
    /**
     * Reused on every getIndicatorsColor call, which fills only slots 0 and 1; slots 2 to 4 stay
     * null.
     */
    private Color[] m_objColor = new Color[5];
    float m_nLineWidth;
    BasicStroke m_objLineStyle;
    float[] m_objDashPattern;
    Color m_objUpTrendColor, m_objDownTrendColor;
    private DirectionalMovement m_objDirectionalMovement;
    int m_nChartTemplateType;
    boolean m_bDefaultValues;
    public int m_nPointChartSize;
    public int m_nPrevChartTemplateType;

    public ADXIndicator(final DirectionalMovement objDirectionalMovement) {
        this.m_objDirectionalMovement = objDirectionalMovement;
        m_objMainFrameClass = objDirectionalMovement.m_objMainFrameClass;
        // Properties are reloaded first so the reads below see the stored values and not stale
        // ones.
        m_objMainFrameClass.loadProperties();
        // If a key is missing, the text form of Color.BLUE is passed to getColorFromProperties as
        // the default, for both the up and down colours.
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "ADX_Uptrend Color", String.valueOf(Color.BLUE));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "ADX_Downtrend Color", String.valueOf(Color.BLUE));
        this.m_objDashPattern = new float[2];
        // Each dash entry defaults to 1.0; stored text that is not a number makes Float.valueOf
        // throw NumberFormatException and the constructor fails.
        this.m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("ADX_Dash0", String.valueOf(1.0f)));
        this.m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("ADX_Dash1", String.valueOf(1.0f)));
        this.m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("ADX_Width", String.valueOf(0.7f)));
        // The stroke is derived from width and dash, with miter limit 10 and phase 0, so it has to
        // be rebuilt whenever either one changes, as setWidthAndStyle does.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("ADX_Chart Type", String.valueOf(1)));
        // Read from the same key as the current type, so at construction the previous type equals
        // the current one.
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("ADX_Chart Type", String.valueOf(1)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("ADX_SetDefault", String.valueOf(false)));
        // Defaults to 0 until setMethodType with type 9 sets it.
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("ADX_Point Size", String.valueOf(0)));

    }

    @Override
    public void setChartTemplateType(final int nChartTemplateType) {
        this.m_nChartTemplateType = nChartTemplateType;

    }

    @Override
    public void setGeneralConfigPanel(final Plotter objPlotter) {
        this.m_objPlotter = objPlotter;
    }

    @Override
    public void setWidthAndStyle(final float width, final float[] objDashPattern) {
        this.m_nLineWidth = width;
        this.m_objDashPattern = objDashPattern; //here we change the reference of array
        this.m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        // Redraw so the new stroke shows at once.
        m_objPlotter.start();
    }

    @Override
    public void setPeriod(final float[] array, final int itemCount) {

        // In study mode the ADX is recomputed and handed to the plotter here; in indicator mode
        // the plotter is only asked to rescale.
        if (m_objDirectionalMovement.m_nStudyORIndicator == 1) {

            // Only array[0] is used and the cast truncates, so 14.9 gives a period of 14;
            // itemCount is ignored.
            m_objDirectionalMovement.m_nADXPeriod = (int) array[0];
            // Every config entry on the plotter is flagged to recompute, so the others also pick
            // up the new period.
            for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
            }
            Vector nvPlusYList = new Vector();
            m_objDirectionalMovement.m_bSaveVector = true;
            // Recomputes over the full data range from 0 to the data size, using the plotter's
            // size and scale (m_nPx, m_nPy), and the result becomes the plotter's data.
            nvPlusYList = m_objDirectionalMovement.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_objDirectionalMovement.m_nADXPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(nvPlusYList);
            m_objPlotter.start();
        } else {
            m_objDirectionalMovement.m_nADXPeriod = (int) array[0];
            m_objDirectionalMovement.m_bSaveVector = true;
            // The flag is raised before the plotter rescales from the owner.
            m_objPlotter.setIndicatorMaxMin(m_objDirectionalMovement);
            m_objPlotter.start();
        }
    }

    @Override
    public void setColor(final Color[] objColor, final int nItemCount) {
        // objColor must hold at least two entries; nItemCount is not checked.
        this.m_objUpTrendColor = objColor[0];
        this.m_objDownTrendColor = objColor[1];
        m_objPlotter.start();

    }

    @Override
    public void setMethodType(final int nItemCount, final int nMethodType) {
        // Type 0 is a chart-type change: nItemCount is a list index that
        // GeneralMethods.setChartType turns into a template type.
        if (nMethodType == 0) {
            this.m_nChartTemplateType = GeneralMethods.setChartType(nItemCount);
            // In indicator mode a visible type is kept as the previous type, so a later switch to
            // 7 (invisible) can fall back to it through getPreviousChartTemplateType.
            if (m_objDirectionalMovement.m_nStudyORIndicator == 0 && this.m_nChartTemplateType != 7) {
                this.m_nPrevChartTemplateType = this.m_nChartTemplateType;
            }
            // The config frame is rebuilt, then min and max are recomputed before the redraw,
            // because a new chart type can change the plotted range.
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
            this.m_objPlotter.setNewPlotterMinMax();
            this.m_objPlotter.start();
        } else if (nMethodType == 1) {
            // Index 0 creates nothing; any other index is looked up as a string in
            // m_objPriceIndicatorHash, and that name is created on this plotter.
            if (nItemCount == 0) {
                return;
            }
            m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nItemCount))), m_objPlotter);
        } else if (nMethodType == 9) {
            // Point size is 2n+2: index 0 gives 2 and index 3 gives 8.
            this.m_nPointChartSize = nItemCount + nItemCount + 2;
            m_objPlotter.start();
        }
    }

    @Override
    public String getComponentsList() {
        String strList = "";
        final int tempSelectedValue = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        // Tilde-separated style names; tempSelectedValue is the index of the current type in this
        // list.
        String chartStyle = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // Re-reading the stored flag replaces any value set in memory through setCheckFlag.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("ADX_SetDefault", String.valueOf(false)));
        String strLeft = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
        // Sections are joined with "#|" and fields with "|". The tags 5001, 5003 and 5004 lead
        // their sections. The period section carries m_nADXPeriod, Integer.MAX_VALUE, the width
        // and both dash entries, so changing the field order changes what the reader of this
        // string receives.
        strList = strLeft + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|" + 5003 + "|" + 1 + "|" + 0 + "|" + m_objDirectionalMovement.m_nADXPeriod + "|" + 1 + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + 0 + "|" + 0 + "|" + chartStyle + "|" + tempSelectedValue;
        return strList;
    }

    @Override
    public void deleteIndicator() {
        // A study owns its plotter, so the whole plotter is deleted.
        if (m_objDirectionalMovement.m_nStudyORIndicator == 1) {

            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);

        } else {
            // In indicator mode the owner, both DI support objects and this object are removed
            // from the plotter vectors and from the config-frame hash. The range is rescaled only
            // after that, so the removed lines do not count toward it.
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objDirectionalMovement);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objDirectionalMovement.m_objDIMinus);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objDirectionalMovement.m_objDIPluse);
            m_objPlotter.m_objSupportIndicatorsVector.remove(this);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objDirectionalMovement.toString(), false, m_objDirectionalMovement);

            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objDirectionalMovement.m_objDIMinus.toString(), false, m_objDirectionalMovement.m_objDIMinus);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objDirectionalMovement.m_objDIPluse.toString(), false, m_objDirectionalMovement.m_objDIPluse);
            m_objMainFrameClass.tableDispose();
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    @Override
    public Color[] getIndicatorsColor() {
        // The same array is filled and returned each time, so callers share it.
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
        // Returns the live array, which after setWidthAndStyle is the caller's own array.
        return this.m_objDashPattern;
    }

    @Override
    public String getIndicatorClassName() {
        // A study is always named "ADX". An indicator uses the name given to setIndicatorName, and
        // that is "" until one is set.
        if (m_objDirectionalMovement.m_nStudyORIndicator == 1) {
            return "ADX";
        } else {
            return m_strIndicatorName;
        }
    }

    @Override
    public void setIndicatorName(final String strIndicatorName) {
        // Names given in study mode are dropped.
        if (m_objDirectionalMovement.m_nStudyORIndicator == 0) {
            m_strIndicatorName = strIndicatorName;
        }
    }

    @Override
    public void computeLastTick(final Vector<Tick> objTicks) {
    }

    @Override
    public void setStudiesUsed(final Plotter objPlotter, final GeneralConfigFrameInterface iface) {
    }

    @Override
    public String[] getOperandNamesList() {
        if (m_objDirectionalMovement.m_nStudyORIndicator == 1) {
            // The "[I]" suffix marks indicator mode; positions 0 to 3 match
            // getOperandDataIndexsList.
            return new String[]{"DI+", "DI-", "DI", "ADX"};
        }
        return new String[]{"DI+[I]", "DI-[I]", "DI[I]", "ADX[I]"};
    }

    @Override
    public int[] getOperandDataIndexsList() {
        return new int[]{0, 1, 2, 3};
    }

    /**
     * This object keeps no values, so these lookups report zero.
     */
    @Override
    public float getValue(final int nRow, final int nColumn) {
        return 0;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public String getIndicatorName() {
        if (m_objDirectionalMovement.m_nStudyORIndicator == 1) {
            return "ADX";
        }
        return m_strIndicatorName;

    }

    @Override
    public String toString() {
        if (m_objDirectionalMovement.m_nStudyORIndicator == 1) {
            return "ADX";
        } else {
            return "ADX[I]";
        }
    }

    @Override
    public GeneralConfigFrameInterface getMainIndicator() {
        return m_objDirectionalMovement;
    }

    @Override
    public void setCheckFlag(final boolean nCheck, final int nFlagType) {
        // Only flag type 100 is handled, and it is passed on so the owner holds the same default
        // flag.
        if (nFlagType == 100) {
            this.m_bDefaultValues = nCheck;
            m_objDirectionalMovement.setCheckFlag(nCheck, nFlagType);
        }
    }

    @Override
    public boolean getCheckFlag(final int nFlagType) {
        // nFlagType is ignored and the one stored flag is returned.
        return m_bDefaultValues;
    }

    @Override
    public int getChartTemplateType() {
        return this.m_nChartTemplateType;
    }

    @Override
    public void setPreviousChartTemplateType(final int nPrevChartTemplateType) {
        this.m_nPrevChartTemplateType = nPrevChartTemplateType;
    }

    @Override
    public int getPreviousChartTemplateType() {
        // type 7 is the invisible chart; fall back to the type used before it was hidden
        if (m_nChartTemplateType != 7) {
            return m_nChartTemplateType;
        }
        return this.m_nPrevChartTemplateType;
    }

    @Override
    public int getStudyOrIndicatorType() {

        // Returns the owner's mode directly, so this object and the owner always report the same
        // type.
        return m_objDirectionalMovement.m_nStudyORIndicator;
    }

    @Override
    public int getActualTypeOfStudyOrIndicator() {
        // A study reports 1 and any other mode reports 3.
        if (m_objDirectionalMovement.m_nStudyORIndicator == 1) {
            return 1;
        }
        return 3;
    }

    @Override
    public float getValueForPivotpointIntraDay(int position, int nDataIndex) {
        return 0.0f;
    }

    /**
     * Empty here, so nothing is painted through this object.
     */
    @Override
    public void draw(final Graphics objGraphics, final Vector objData, final int nWidth, final int nHeight, final int nStartIndex, final int nEndIndex, final int nPeriod, final float px, final float py, final int nHighlightFlag) {
    }

    @Override
    public void computeCoordinates(final Graphics objGraphics, final Vector objData, final int nWidth, final int nHeight, final int nStartIndex, final int nEndIndex, final int nPeriod, final float px, final float py, final int nType, final Vector<Tick> objTicks) {
    }

    @Override
    public int getPeriod() {
        return this.m_objDirectionalMovement.m_nADXPeriod;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void setLTPMin(float nLTPVal) {
    }

    @Override
    public void setLTPMax(float nLTPVal) {
    }

    @Override
    public String[] getArray(int nBinRange) {
        return null;
    }

    @Override
    public Vector getIndicatorVector() {
        // Returns the owner's m_objDMSVector, which is not the vector that clearAllVector empties.
        return m_objDirectionalMovement.m_objDMSVector;
    }

    @Override
    public void setIndicatorMaxMinValue(float min, float max) {
    }

    @Override
    public float getIndicatorMax() {
        return 0.0f;
    }

    @Override
    public float getIndicatorMin() {
        return 0.0f;
    }

    @Override
    public void setComputeFlag(boolean nComputeFlag) {
    }

    @Override
    public void createSupportIndicators(GeneralizeConfigFrame _obj) {
    }

    @Override
    public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {
        return 0.0f;
    }

    @Override
    public void clearAllVector() {
        // The null check skips clearing when the owner has not built its vector yet.
        if (m_objDirectionalMovement.m_objDirectionalMovementVector != null) {
            m_objDirectionalMovement.m_objDirectionalMovementVector.clear();
        }
    }

    public String getIndicatorPeriodString(int nPeriodType) {

        // nPeriodType is ignored; a period of 14 gives "[14]".
        return "[" + m_objDirectionalMovement.m_nADXPeriod + "]";

    }

    @Override
    public float[] getPeriodArray() {
        // One entry holding the period, in the same slot that setPeriod reads back.
        float[] array = new float[1];
        array[0] = m_objDirectionalMovement.m_nADXPeriod;
        return array;
    }

    @Override
    public Vector computeCoordinates(Vector<Tick> objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float px, float py) {
        return null;
    }

    @Override
    public void showPopMenu(MouseEvent me, Plotter objChart) {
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

        return null;
    }

    @Override
    public String getIndicatorString() {
        return "";
    }

    @Override
    public String saveConfigurationString() {
        return "";
    }

    @Override
    public void loadTemplateObject(String a_objString, TGraph objGraph) {
    }

}
