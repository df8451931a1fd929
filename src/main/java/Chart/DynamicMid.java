/*
 * Provides the mid line of the TDI group owned by a DynamicIndex: it holds the line's colors,
 * stroke, chart type and point size, and passes period and default-flag changes up to that parent.
 * The constructor reads every setting from the main frame's properties. setGeneralConfigPanel must
 * then attach a Plotter before any setter runs, since the setters end by calling start on it. The
 * parent's m_nStudyORIndicator drives the behavior throughout. A value of 1 makes the line a
 * separate study with fixed names and whole-plotter deletion. A value of 0 makes it an indicator
 * drawn on an existing plotter, with a settable name and per-item removal.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Vector;

public class DynamicMid implements GeneralConfigFrameInterface, StudyOrIndicator {

    /**
     * Two trend colors, handed out as slots 0 and 1 of getIndicatorsColor and replaced together by
     * setColor.
     */
    Color m_objUpTrendColor, m_objDownTrendColor;
    float m_nLineWidth;
    BasicStroke m_objLineStyle;
    private Plotter m_objPlotter;
    private TGraph m_objMainFrameClass;
    float m_objDashPattern[];
    /**
     * Reused by every getIndicatorsColor call; only slots 0 and 1 are ever written, so slots 2 to
     * 4 stay null.
     */
    private Color[] m_objColor = new Color[5];
    private DynamicIndex m_objDynamicIndex;
    private String m_strIndicatorName = "";
    int m_nChartTemplateType;
    boolean m_bDefaultValues;
    /**
     * Chart type to fall back to when m_nChartTemplateType is 7, as read by
     * getPreviousChartTemplateType.
     */
    public int m_nPrevChartTemplateType;
    /**
     * Point size, 0 by default and 2 * ID + 2 once set through method type 9.
     */
    protected int m_nPointChartSize;

    public DynamicMid(DynamicIndex argDynamicIndex) {
        m_objDynamicIndex = argDynamicIndex;
        m_objMainFrameClass = m_objDynamicIndex.m_objMainFrameClass;
        // Loaded first because every setting below is read from m_objProperties; the second
        // argument of each getProperty is used only when the key is missing.
        m_objMainFrameClass.loadProperties();
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "DynamicIndex_TDI MidUptrend Color", String.valueOf(Color.ORANGE));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "DynamicIndex_TDI MidDowntrend Color", String.valueOf(Color.ORANGE));
        m_objDashPattern = new float[2];
        // Each dash length defaults to 1.0, giving a 1-on, 1-off pattern when nothing is stored; a
        // non-numeric stored value makes Float.valueOf throw NumberFormatException.
        m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicIndex_TDI MidDash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicIndex_TDI MidDash1", String.valueOf(1.0f)));
        m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("ADXR_TDI MidWidth", String.valueOf(0.7f)));
        // Miter limit 10 and dash phase 0 are fixed; only the width and the two dash lengths come
        // from settings, and setWidthAndStyle rebuilds the stroke the same way.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicIndex_TDI MidChart Type", String.valueOf(1)));
        m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicIndex_TDI MidPrevious Chart Type", String.valueOf(1)));
        m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicIndex_TDI MidPoint Size", String.valueOf(0)));
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicIndex_TDI MidSetDefault", String.valueOf(false)));
    }

    @Override
    public void setChartTemplateType(int argRepType) {
        m_nChartTemplateType = argRepType;
    }

    /**
     * Must be called before setWidthAndStyle, setPeriod, setColor, setMethodType or
     * deleteIndicator, since each of them dereferences m_objPlotter.
     */
    public void setGeneralConfigPanel(Plotter argo) {
        m_objPlotter = argo;
    }

    @Override
    public void setWidthAndStyle(float width, float[] dashPattern) {
        m_nLineWidth = width;
        // The array is stored as given, not copied, so later changes by the caller alter the
        // pattern returned by getDashPattern.
        m_objDashPattern = dashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_objPlotter.start();
    }

    @Override
    public void setPeriod(float[] nPeriod, int nNewPeriodParam) {
        // nNewPeriodParam picks both the period to change and the index of nPeriod to read; for
        // example, 2 truncates nPeriod[2] = 14.7 to 14 for m_nRSIPlPrd. Any other value changes no
        // period but still recomputes and redraws.
        if (nNewPeriodParam == 0) {
            m_objDynamicIndex.m_nRSIPeriod = (int) nPeriod[0];
        } else if (nNewPeriodParam == 1) {
            m_objDynamicIndex.m_nbandPeriod = (int) nPeriod[1];
        } else if (nNewPeriodParam == 2) {
            m_objDynamicIndex.m_nRSIPlPrd = (int) nPeriod[2];
        } else if (nNewPeriodParam == 3) {
            m_objDynamicIndex.m_nTradeslPeriod = (int) nPeriod[3];
        }
        // A study owns its plotter, so every indicator config there is flagged for recompute. The
        // coordinates are then rebuilt over the whole series, from 0 to the data size, using the
        // RSI period, the plotter's size and its m_nPx and m_nPy.
        if (m_objDynamicIndex.m_nStudyORIndicator == 1) {
            for (int iLoop = 0; iLoop < m_objPlotter.m_objIndicatorConfigListVector.size(); iLoop++) {
                m_objPlotter.m_objIndicatorConfigListVector.get(iLoop).setComputeFlag(true);
            }
            Vector m_objVector = new Vector();
            m_objDynamicIndex.m_bSaveVector = true;
            m_objVector = m_objDynamicIndex.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_objDynamicIndex.m_nRSIPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(m_objVector);
            m_objPlotter.start();
        } else {
            // On a shared plotter only the value range is recomputed around the parent before
            // redrawing.
            m_objDynamicIndex.m_bSaveVector = true;
            m_objPlotter.setIndicatorMaxMin(m_objDynamicIndex);
            m_objPlotter.start();
        }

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
        // 0: chart type, 1: price indicator, 9: point size
        if (nMtdType == 0) {
            // nMethodID is mapped through GeneralMethods.setChartType; in indicator mode the
            // result is also kept as the previous type.
            m_nChartTemplateType = GeneralMethods.setChartType(nMethodID);
            if (m_objDynamicIndex.m_nStudyORIndicator == 0) {
                m_nPrevChartTemplateType = m_nChartTemplateType;
            }
            // Rebuilds the config frame under the name of the plotter's current indicator object,
            // which must implement GeneralConfigFrameInterface for this cast.
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) (m_objPlotter.m_objIndicatorObject)).getIndicatorName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        } else if (nMtdType == 1) {
            // ID 0 returns at once. Any other ID becomes a string key into
            // m_objPriceIndicatorHash, and the name found there creates a new indicator on this
            // plotter.
            if (nMethodID == 0) {
                return;
            } else {
                m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nMethodID))), m_objPlotter);
            }
        } else if (nMtdType == 9) {
            // Point size grows by 2 per step: ID 0 gives 2 and ID 3 gives 8.
            m_nPointChartSize = (nMethodID + nMethodID + 2);
            m_objPlotter.start();
        }

    }

    @Override
    public String getComponentsList() {
        // Records are separated by '#' and fields by '|'. Each 5003 record carries the index 0 to
        // 3 that setPeriod later receives as nNewPeriodParam, then the current period, 1,
        // Integer.MAX_VALUE, the width and both dash lengths. The closing 5004 record lists six
        // chart type names and the selected index.
        int m_nComboIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String m_strComboList = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // Refreshes m_bDefaultValues from the stored set-default property each time the list is
        // built.
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicIndex_SetDefault", String.valueOf(false)));
        String m_strChckComponent = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
        String m_strList = m_strChckComponent + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("LengthRSI") + "#|" + 5003 + "|" + 1 + "|" + 0 + "|" + m_objDynamicIndex.m_nRSIPeriod + "|" + 1 + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("LengthBand") + "#|" + 5003 + "|" + 1 + "|" + 1 + "|" + m_objDynamicIndex.m_nbandPeriod + "|" + 1 + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("LengthRSIpl") + "#|" + 5003 + "|" + 1 + "|" + 2 + "|" + m_objDynamicIndex.m_nRSIPlPrd + "|" + 1 + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("LengthTradesl") + "#|" + 5003 + "|" + 1 + "|" + 3 + "|" + m_objDynamicIndex.m_nTradeslPeriod + "|" + 1 + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + 0 + "|" + 0 + "|" + m_strComboList + "|" + String.valueOf(m_nComboIndex);
        return (m_strList);
    }

    @Override
    public void deleteIndicator() {
        if (m_objDynamicIndex.m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else {
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            // Removes the parent from the config list, and its Down, Mab and Mbb companions plus
            // this line from the support list. It then drops the parent's hash entry, keyed by the
            // parent's toString.
            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objDynamicIndex);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objDynamicIndex.m_objDynamicDown);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objDynamicIndex.m_objDynamicMab);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objDynamicIndex.m_objDynamicMbb);
            m_objPlotter.m_objSupportIndicatorsVector.remove(this);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objDynamicIndex.toString(), false, m_objDynamicIndex);
            m_objMainFrameClass.tableDispose();
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    @Override
    public Color[] getIndicatorsColor() {
        // Returns the shared array itself, so values held from an earlier call are overwritten by
        // the next one.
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
        if (m_objDynamicIndex.m_nStudyORIndicator == 1) {
            return "TDI Mid";
        } else {
            return m_strIndicatorName;
        }
    }

    @Override
    public void setIndicatorName(String argName) {
        // Names are only taken in indicator mode; in study mode the fixed "TDI Mid" is used
        // instead.
        if (m_objDynamicIndex.m_nStudyORIndicator == 0) {
            m_strIndicatorName = argName;
        }
    }

    @Override
    public void computeLastTick(Vector<Tick> m_objDataVector) {
    }

    @Override
    public void setStudiesUsed(Plotter m_objUsedPlotter, GeneralConfigFrameInterface m_objFrame) {
    }

    @Override
    public String[] getOperandNamesList() {
        if (m_objDynamicIndex.m_nStudyORIndicator == 1) {
            // Five names in the same order as getOperandDataIndexsList; indicator mode adds the
            // [I] suffix to each.
            return new String[]{"TDI Up", "TDI Down", "TDI Mid", "TDI Mab", "TDI Mbb"};
        } else {
            return new String[]{"TDI Up[I]", "TDI Down[I]", "TDI Mid[I]", "TDI Mab[I]", "TDI Mbb[I]"};
        }
    }

    @Override
    public int[] getOperandDataIndexsList() {
        return new int[]{0, 1, 2, 3, 4};
    }

    @Override
    public float getValue(int nIndex, int nSubIndex) {
        // Always 0, as is getCount below.
        return 0;
    }

    @Override
    public int getCount() {
        return (0);
    }


    @Override
    public String getIndicatorName() {
        if (m_objDynamicIndex.m_nStudyORIndicator == 1) {
            return "TDI Mid";
        } else {
            return m_strIndicatorName;
        }
    }

    @Override
    public String toString() {
        if (m_objDynamicIndex.m_nStudyORIndicator == 1) {
            return "TDI Mid";
        } else {
            return "TDI Mid[I]";
        }
    }

    @Override
    public GeneralConfigFrameInterface getMainIndicator() {
        return m_objDynamicIndex;
    }


    @Override
    public void setCheckFlag(boolean bDefaultValues, int nCode) {
        // 100 is the "set default" key
        if (nCode == 100) {
            m_bDefaultValues = bDefaultValues;
            m_objDynamicIndex.setCheckFlag(bDefaultValues, nCode);

        }
    }

    @Override
    public boolean getCheckFlag(int nCode) {
        // nCode is not checked; the single stored flag is returned for any code.
        return m_bDefaultValues;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int argPreChartType) {
        m_nPrevChartTemplateType = argPreChartType;
    }

    public int getPreviousChartTemplateType() {
        // Returns the current type unless it is 7, in which case the saved previous type is used
        // instead.
        if (m_nChartTemplateType != 7) {
            return m_nChartTemplateType;
        } else {
            return m_nPrevChartTemplateType;
        }
    }

    @Override
    public int getStudyOrIndicatorType() {
        return m_objDynamicIndex.m_nStudyORIndicator;
    }
    
     public int getActualTypeOfStudyOrIndicator() {
        // Maps study mode 1 to 1 and every other mode to 3.
        return ((m_objDynamicIndex.m_nStudyORIndicator == 1) ? 1 : 3);
    }

    @Override
    public float getValueForPivotpointIntraDay(int nIndex, int nLag) {
        return 0;
    }
}
