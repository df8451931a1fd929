/*
 * Acts as the short-side companion of a ChandelierExit object and handles its configuration, while
 * the parent holds the period, multiplier, OHLC index and study/indicator mode. The constructor
 * seeds color, dash, width, chart type, point size and default flag from TGraph's shared
 * properties. setGeneralConfigPanel must then supply the Plotter, because the width, color and
 * period setters and most method-type branches call start on it. Period and method-type changes
 * are written into the parent. In mode 1 they then recompute the parent's coordinates and hand
 * them to the plotter; otherwise they go through setIndicatorMaxMin. Display names gain an "[S]"
 * suffix in mode 1.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Vector;

public class ChandelierExitShort implements Indicator,GeneralConfigFrameInterface,StudyOrIndicator {

    Color m_objUpTrendColor;
    Color m_objDownTrendColor;
    float m_nLineWidth;
    BasicStroke m_objLineStyle;
    float[] m_objDashPattern;
    private Plotter m_objPlotter;
    private TGraph m_objMainFrameClass;
    /**
     * Five slots, but getIndicatorsColor fills only the first two and returns this same array on
     * each call.
     */
    private Color[] m_objColor = new Color[5];
    private ChandelierExit m_objChandelierExit;
    int m_nChartTemplateType;
    /**
     * Stays empty until setIndicatorName stores a name, which happens only in mode 0;
     * getIndicatorClassName and getIndicatorName return it outside mode 1.
     */
    private String m_strIndicatorName = "";
    boolean m_bDefaultValues;
    /**
     * Type to fall back on while the current chart type is invisible; see
     * getPreviousChartTemplateType.
     */
    public int m_nPrevChartTemplateType;
    public int m_nPointChartSize ;
    public float m_nPriceMultiplier = 0f;

    public ChandelierExitShort(ChandelierExit objChandelierExit){
        
        this.m_objMainFrameClass = objChandelierExit.m_objMainFrameClass;
        // Properties must be loaded before the reads below, which all go through
        // TGraph.m_objProperties; each getProperty falls back to its given default when the key is
        // absent.
        m_objMainFrameClass.loadProperties();
        this.m_objChandelierExit = objChandelierExit;
        // The dash array alternates drawn and gap lengths; both default to 1.0.
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("ChandelierExit_ChandelierExitShortDash0", String.valueOf(1.0f))).floatValue();
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("ChandelierExit_ChandelierExitShortDash1", String.valueOf(1.0f))).floatValue();
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "ChandelierExit_ChandelierExitShortUptrend Color",String.valueOf(Color.RED));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "ChandelierExit_ChandelierExitShortDowntrend Color",String.valueOf(Color.RED));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("ChandelierExit_ChandelierExitShortWidth", String.valueOf(0.7f))).floatValue();
        // Square caps, miter joins with limit 10 and dash phase 0; setWidthAndStyle builds the
        // same stroke again whenever width or dash change.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("ChandelierExit_ChandelierExitShortChart Type", String.valueOf(1))).intValue();
        // This key uses the ChandelierExitShort_ prefix, while the other keys here use
        // ChandelierExit_ChandelierExitShort.
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("ChandelierExitShort_Previous Chart Type", String.valueOf(1))).intValue();
        // Point size defaults to 0; method type 9 in setMethodType replaces it.
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("ChandelierExit_ChandelierExitShortPoint Size", String.valueOf(0))).intValue();
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("ChandelierExit_ChandelierExitShortSetDefault", String.valueOf(false))).booleanValue();
    }

    /**
     * Must run before deleteIndicator and before the setters that refresh the chart, since they
     * dereference m_objPlotter.
     */
    public void setGeneralConfigPanel(Plotter objPlotter) {
        this.m_objPlotter = objPlotter;
    }
    
    @Override
    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Width and dash are replaced together because the stroke has to be built again from both; the
     * array is stored as passed, so later changes by the caller show through.
     */
    public void setWidthAndStyle(float nWidth, float[] nDashPattern) {
        m_nLineWidth = nWidth;
        m_objDashPattern = nDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        m_objPlotter.start();
    }

    /**
     * Only Period[0] or Period[1] is read, chosen by nItemIndex. For example, Period {14.7, 3.0}
     * with index 0 sets the parent period to 14 by truncation, and index 1 sets the multiplier to
     * 3.0. Any other index changes nothing but still runs the refresh below.
     */
    public void setPeriod(float[] Period, int nItemIndex) {
        if (nItemIndex == 0) {
            m_objChandelierExit.m_nChandelierExitPeriod = (int) Period[0];
        } else if (nItemIndex == 1) {
            m_objChandelierExit.m_nPriceMultiplier = Period[1];
        }
        // In mode 1 every config in the plotter's list is flagged for recompute. The parent's
        // coordinates are then rebuilt over the whole data range, from 0 to its size, and handed
        // to the plotter.
        if (m_objChandelierExit.m_nStudyORIndicator == 1) {
            for (int nIndex = 0; nIndex < m_objPlotter.m_objIndicatorConfigListVector.size(); nIndex++) {
                m_objPlotter.m_objIndicatorConfigListVector.get(nIndex).setComputeFlag(true);
            }
            Vector objTemp = new Vector();
            // The calc-period flag is raised before the parent recomputes.
            m_objChandelierExit.m_bSetCalcPeriod = true;
            objTemp = m_objChandelierExit.computeCoordinates(m_objMainFrameClass.m_objData, (int) m_objPlotter.getWidth(), (int) m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_objChandelierExit.m_nChandelierExitPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(objTemp);
            m_objPlotter.start();
        } else {
            m_objChandelierExit.m_bSetCalcPeriod = true;
            m_objPlotter.setIndicatorMaxMin(m_objChandelierExit);
            m_objPlotter.start();
        }
    }

    /**
     * Both colors come from slots 0 and 1 whatever nItemIndex is, so the array needs at least two
     * entries.
     */
    public void setColor(Color[] objColor, int nItemIndex) {
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];
        m_objPlotter.start();
    }

    /**
     * Type 9 is handled before the mode check and returns early: the point size becomes 2 ×
     * nOHLCIndex + 2, so index 3 gives 8.
     */
    public void setMethodType(int nOHLCIndex, int nMethodType) {
        if (nMethodType == 9) {
            this.m_nPointChartSize = (nOHLCIndex + nOHLCIndex) + 2;
            m_objPlotter.start();
            return;
        }
        // Type 0 changes the chart type, type 1 stores nOHLCIndex in the parent and recomputes,
        // and type 3 is forwarded to the parent; other types do nothing here.
        if (m_objChandelierExit.m_nStudyORIndicator == 1) {
            if (nMethodType == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(nOHLCIndex);
                // In mode 1 the fixed class name is passed as both the class name and the display
                // name.
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (nMethodType == 1) {
                m_objChandelierExit.m_nOHLCIndex = nOHLCIndex;
                for (int nIndex = 0; nIndex < m_objPlotter.m_objIndicatorConfigListVector.size(); nIndex++) {
                    m_objPlotter.m_objIndicatorConfigListVector.get(nIndex).setComputeFlag(true);
                }
                Vector objTemp = new Vector();
                m_objChandelierExit.m_bSetCalcPeriod = true;
                objTemp = m_objChandelierExit.computeCoordinates(m_objMainFrameClass.m_objData, (int) m_objPlotter.getWidth(), (int) m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_objChandelierExit.m_nChandelierExitPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                m_objPlotter.getDataToPlot(objTemp);
                m_objPlotter.start();
            } else if (nMethodType == 3) {
                m_objChandelierExit.setMethodType(nOHLCIndex, nMethodType);
            }
        } else {
            if (nMethodType == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(nOHLCIndex);
                // Unlike mode 1, mode 0 also records the new type as the previous type, and the
                // display name comes from the plotter's current indicator object.
                m_nPrevChartTemplateType = m_nChartTemplateType;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (nMethodType == 1) {
                // Unlike mode 1, no configs are flagged and no coordinates are handed over
                // directly; the parent goes to setIndicatorMaxMin, and the range is reset before
                // the second start.
                m_objChandelierExit.m_nOHLCIndex = nOHLCIndex;
                m_objChandelierExit.m_bSetCalcPeriod = true;
                m_objPlotter.setIndicatorMaxMin(m_objChandelierExit);
                m_objPlotter.start();
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (nMethodType == 3) {
                m_objChandelierExit.setMethodType(nOHLCIndex, nMethodType);
            }
        }
    }

    /**
     * Builds the config-dialog description: the style, width and visibility text from
     * GeneralMethods, followed by the Period, Multiplier and ChartType rows.
     */
    public String getComponentsList() {
        int chartType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strChartTypes = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // Read again from properties on every call, which replaces any value setCheckFlag stored
        // in memory.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("ChandelierExit_ChandelierExitShortSetDefault", String.valueOf(false))).booleanValue();
        String m_strTick = "";

        m_strTick = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);

        // Each "#|" block describes one config-dialog row: heading, field type and its settings
        m_strTick += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|" + 5003 + "|" + 1
                + "|" + "0" + "|" + m_objChandelierExit.m_nChandelierExitPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];
        
        // Multiplier bounds run from Float.MIN_VALUE, the smallest positive float, to
        // Float.MAX_VALUE; the period row above allows 1 up to Integer.MAX_VALUE.
        m_strTick += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Multiplier") + "#|" + 5003 + "|" + 4 + "|" + "1" + "|" + m_objChandelierExit.m_nPriceMultiplier + "|" + Float.MIN_VALUE + "|" + Float.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];


        // Chart names are separated by tildes, and the selected entry is the index GeneralMethods
        // maps from the current template type.
        m_strTick += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + strChartTypes
                + "|" + String.valueOf(chartType);
      
        return m_strTick;
    }

    /**
     * Mode 1 removes the whole plotter. Otherwise the parent and this companion are taken out of
     * the plotter's lists and config hash, the display table is cleared and disposed, hide flags
     * are updated, and the range is reset before start.
     */
    public void deleteIndicator() {
        if (m_objChandelierExit.m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else {
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objChandelierExit);
            m_objPlotter.m_objSupportIndicatorsVector.remove(this);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objChandelierExit.toString(), false, m_objChandelierExit);
            m_objMainFrameClass.tableDispose();
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    /**
     * Returns the shared field array itself, so callers see later color changes; slots 2 to 4 stay
     * null.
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
     * Mode 1 always gets the fixed "[S]" name; other modes get the stored name, which is empty
     * until setIndicatorName runs.
     */
    public String getIndicatorClassName() {
        if (m_objChandelierExit.m_nStudyORIndicator == 1) {
            return "ChandelierExitShort[S]";
        } else {
            return m_strIndicatorName;
        }
    }

    public void setIndicatorName(String strName) {
        // Names are stored only in mode 0, so a call in any other mode is ignored.
        if (m_objChandelierExit.m_nStudyORIndicator == 0) {
            m_strIndicatorName = strName;
        }
    }

    public void computeLastTick(Vector<Tick> vector) {
    }

    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objIndicator) {
    }

    public String[] getOperandNamesList() {
        if (m_objChandelierExit.m_nStudyORIndicator == 1) {
            return new String[]{"ChandelierExit[S]", "ChandelierExitShort[S]"};
        } else {
            return new String[]{"ChandelierExit", "ChandelierExitShort"};
        }
    }

    public int[] getOperandDataIndexsList() {
        return new int[]{1, 0};
    }

    public float getValue(int nIndex, int nDataIndex) {
        return 0;
    }

    public int getCount() {
        return 0;
    }

    public String getIndicatorName() {
        if (m_objChandelierExit.m_nStudyORIndicator == 1) {
            return "ChandelierExitShort[S]";
        } else {
            return m_strIndicatorName;
        }
    }

    /**
     * Returns fixed names only, unlike getIndicatorName, which returns the stored name outside
     * mode 1.
     */
    public String toString() {
        if (m_objChandelierExit.m_nStudyORIndicator == 1) {
            return "ChandelierExitShort[S]";
        } else {
            return "ChandelierExitShort";
        }
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return m_objChandelierExit;
    }

    /**
     * Only index 100 is acted on, and the flag is passed on to the parent as well; getCheckFlag
     * ignores its index and returns this one flag.
     */
    public void setCheckFlag(boolean flag, int nIndex) {
        if (nIndex == 100) {
            m_bDefaultValues = flag;
            m_objChandelierExit.setCheckFlag(flag, nIndex);
        }
    }

    public boolean getCheckFlag(int nIndex) {
        return m_bDefaultValues;
    }

    public void setChartTemplateType(int ChartType) {
        m_nChartTemplateType = ChartType;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void draw(Graphics g, Vector vector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nNotHighlighted) {
    }

    public void computeCoordinates(Graphics g, Vector vector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> cordinatesVector) {
    }
    public String[] getArray(int nIndex) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    public Vector getIndicatorVector() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    public void setIndicatorMaxMinValue(float min, float max) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
     public float getIndicatorMax()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    public float getIndicatorMin()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    public void setComputeFlag(boolean flag) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int getPeriod() { return 0;
    }

    public int getType() {return 0;
    }

    public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void clearAllVector() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setLTPMin(float min) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    public void setLTPMax(float max) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    public float[] getPeriodArray() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public Vector computeCoordinates(Vector<Tick> objTicks, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void showPopMenu(MouseEvent e, Plotter objPlotter) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    public String valueAt(int nIndex, int nStartIndex, int nBarCount) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    public float getValueForPivotpointIntraDay(int nIndex, int nPivotPointID) {
        return 0;
    }
    public void createHorizontalLine() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    public float getNearestLocation(int nIndex,float nValue) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    public int getChartType() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    public int getYAxisData() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    public Vector getNewPlotterIndicatorVector()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }   
    public String saveConfigurationString(){
        throw new UnsupportedOperationException("Not supported yet.");
    }
    public void loadTemplateObject(String strTemplateName, TGraph objParent){
       throw new UnsupportedOperationException("Not supported yet.");
    }
    public void setPreviousChartTemplateType(int PrevChartType) {
        this.m_nPrevChartTemplateType = PrevChartType;
    }

    /**
     * Returns the stored previous type only while the current type is INVISIBLE_CHART; in every
     * other case the current type is returned.
     */
    public int getPreviousChartTemplateType() {
        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
            return m_nChartTemplateType;
        } else {
            return m_nPrevChartTemplateType;
        }
    }
    public String getIndicatorString() {
        return "";
    }

    public int getStudyOrIndicatorType() {
        return m_objChandelierExit.m_nStudyORIndicator;
    }

    /**
     * Maps mode 0 to 0 and any other mode to 2, so mode 1 gives 2.
     */
    public int getActualTypeOfStudyOrIndicator() {
        if (m_objChandelierExit.m_nStudyORIndicator == 0) {
            return 0;
        } else {
            return 2;
        }
    }
}
