package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Vector;

public class DynamicMbb implements GeneralConfigFrameInterface, StudyOrIndicator
{
    /**
     * holds up trend color used for indicator.
     */
    Color m_objUpTrendColor;

    /**
     * holds down trend color used for indicator.
     */
    Color m_objDownTrendColor;

    /**
     * indicates the width of the indicator.
     */
    float m_nLineWidth;

    /**
     * holds the line style.
     */
    BasicStroke m_objLineStyle;

    /**
     * holds the style of the line
     */
    float[] m_objDashPattern;

    /**
     * holds the reference for the plotter this indicator is drawn on.
     */
    private Plotter m_objPlotter;

    /**
     * holds the reference for tgraph class.
     */
    private TGraph m_objMainFrameClass;

    /**
     * holds the color of the indicator
     */
    private Color m_objColor[] = new Color[5];

    /**
     * holds the reference for the parent dynamic index indicator.
     */
    private DynamicIndex m_objDynamicIndex;

    /**
     * holds the chart type
     */
    int m_nChartTemplateType;

    /**
     * holds the boolean value as default value configure panel
     */
    boolean m_bDefaultValues;

    /**
     * holds the previous chart type
     */
    public int m_nPrevChartTemplateType;

    /**
     * holds the name of the indicator.
     */
    private String m_strIndicatorName = "";

    /**
     * holds the point size used for points chart.
     */
    protected int m_nPointChartSize;

    /**
     * This is constructor and
     * intializes the instance variables and members.
     */
    public DynamicMbb(DynamicIndex objDynamicIndex)
    {
        m_objDynamicIndex = objDynamicIndex;
        m_objMainFrameClass = m_objDynamicIndex.m_objMainFrameClass;
        // Properties are loaded first because every setting below is read from them.
        m_objMainFrameClass.loadProperties();

        // Both trend colors fall back to red when no property is saved, so up and down look alike
        // until configured.
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "DynamicIndex_TDI MbbUptrend Color", String.valueOf(Color.RED));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "DynamicIndex_TDI MbbDowntrend Color", String.valueOf(Color.RED));

        m_objDashPattern = new float[2];

        // The dash pattern defaults to 1 on, 1 off, which draws a dotted line.
        m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicIndex_TDI MbbDash0", String.valueOf(1.0f))).floatValue();
        m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicIndex_TDI MbbDash1", String.valueOf(1.0f))).floatValue();
        m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicIndex_TDI MbbWidth", String.valueOf(.7f))).floatValue();

        // The miter limit 10 is the BasicStroke default, and the dash phase 0 starts each line at
        // the beginning of the pattern.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);

        // A stored value that is not a number makes Integer.valueOf throw, and the constructor
        // fails.
        m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicIndex_TDI MbbChart Type", String.valueOf(1))).intValue();
        m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicIndex_TDI MbbPrevious Chart Type", String.valueOf(1))).intValue();

        m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicIndex_TDI MbbPoint Size", String.valueOf(0))).intValue();
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicIndex_TDI MbbSetDefault", String.valueOf(false))).booleanValue();
    }

    /**
     * This method sets the chart template Type.
     *
     * @param   nChartTemplateType      holds the value of chart template type.
     */
    public void setChartTemplateType(int nChartTemplateType)
    {
        m_nChartTemplateType = nChartTemplateType;
    }

    /**
     * This method sets the reference for the plotter.
     *
     * @param   objGeneralConfigPanel   holds the reference for the plotter.
     */
    public void setGeneralConfigPanel(Plotter objGeneralConfigPanel)
    {
        m_objPlotter = objGeneralConfigPanel;
    }

    /**
     * This method sets the indicator width and style.
     *
     * @param   nWidth          holds the indicator width.
     * @param   objStyle        holds the indicator style.
     */
    public void setWidthAndStyle(float nWidth, float[] objStyle)
    {
        m_nLineWidth = nWidth;
        // The caller's array is kept by reference, so changing it later changes the pattern
        // reported by getDashPattern.
        m_objDashPattern = objStyle;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);

        // The plotter must be set through setGeneralConfigPanel before any setter that redraws, or
        // these calls throw NullPointerException.
        m_objPlotter.start();
    }

    /**
     * This method sets the period of this indicator.
     *
     * @param   nPeriod     holds the value of the period.
     * @param   count       holds the index of the period to be set.
     */
    public void setPeriod(float nPeriod[], int count)
    {
        // The count selects which period slot changed; it matches the slot number in the component
        // string of getComponentsList (0 RSI, 1 band, 2 RSI pl, 3 trade sl). Other counts change
        // no period but still trigger the redraw below.
        if (count == 0)
        {
            // The float from the dialog is truncated toward zero when cast, so 14.9 becomes 14.
            m_objDynamicIndex.m_nRSIPeriod = (int) nPeriod[0];
        }
        else if (count == 1)
        {
            m_objDynamicIndex.m_nbandPeriod = (int) nPeriod[1];
        }
        else if (count == 2)
        {
            m_objDynamicIndex.m_nRSIPlPrd = (int) nPeriod[2];
        }
        else if (count == 3)
        {
            m_objDynamicIndex.m_nTradeslPeriod = (int) nPeriod[3];
        }

        if (m_objDynamicIndex.m_nStudyORIndicator == 1)
        {
            // Every indicator on this plotter is flagged for recompute, because they share the
            // plot and a period change here moves the scaled coordinates of all of them.
            for (int nCtr = 0; nCtr < m_objPlotter.m_objIndicatorConfigListVector.size(); nCtr++)
            {
                ((Indicator) m_objPlotter.m_objIndicatorConfigListVector.get(nCtr)).setComputeFlag(true);
            }

            Vector<Tick> m_objCopyVector = new Vector<Tick>();
            // Set before computeCoordinates so the recomputed values are kept on the parent index.
            m_objDynamicIndex.m_bSaveVector = true;
            // The full data range is recomputed from index 0 to the data size with the RSI period,
            // so a change to any of the four periods redraws the whole study.
            m_objCopyVector = m_objDynamicIndex.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_objDynamicIndex.m_nRSIPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(m_objCopyVector);
            m_objPlotter.start();
        }
        else
        {
            m_objDynamicIndex.m_bSaveVector = true;
            m_objPlotter.setIndicatorMaxMin(m_objDynamicIndex);
            m_objPlotter.start();
        }
    }

    /**
     * This method sets the colors of the indicator.
     *
     * @param   arrColors       holds the list of colors.
     */
    public void setColor(Color[] arrColors, int count)
    {
        // Only the first two entries are read, so the array must hold at least two colors; count
        // is ignored.
        m_objUpTrendColor = arrColors[0];
        m_objDownTrendColor = arrColors[1];

        m_objPlotter.start();
    }

    /**
     * This method sets the method type of the indicator.
     *
     * @param   nIndex      holds the index of the chosen entry.
     * @param    nMethodType            holds the type of method to be invoked.
     */
    public void setMethodType(int nIndex, int nMethodType)
    {
        // Method type 0 changes the chart type, 1 creates a price indicator on this plotter, and 9
        // sets the point size; other values are ignored.
        if (nMethodType == 0)
        {
            m_nChartTemplateType = GeneralMethods.setChartType(nIndex);

            // Only an overlay indicator records the chosen type as the previous one, so
            // getPreviousChartTemplateType can fall back to it.
            if (m_objDynamicIndex.m_nStudyORIndicator == 0)
            {
                m_nPrevChartTemplateType = m_nChartTemplateType;
            }

            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
        else if (nMethodType == 1)
        {
            // Index 0 means no price indicator was picked, so nothing is created.
            if (nIndex == 0)
            {
                return;
            }
            // The chart template index is used as a string key into the price indicator table, and
            // the value found is passed on as the name of the indicator to create.
            m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nIndex))), m_objPlotter);
        }
        else if (nMethodType == 9)
        {
            // Maps the size selector index to an even pixel size: index 0 gives 2, index 1 gives
            // 4, index 3 gives 8.
            m_nPointChartSize = nIndex + nIndex + 2;
            m_objPlotter.start();
        }
    }

    /**
     * This method returns the all the strings which contains details of all the labels and checkbox and values.
     *
     * @return  COMPONENT_STRING    of all labels and checkbox.
     */
    public String getComponentsList()
    {
        // Converts the stored chart type code into the position of its caption in objCaptions.
        int objIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String objCaptions = "Line" + "~" + "Histogram" + "~" + "Mountain" + "~" + "Points" + "~" + "Invisible" + "~" + "Histogram Line";
        // This reads the parent's shared SetDefault key, not the TDI Mbb key read in the
        // constructor, so the checkbox reflects the whole Dynamic Index default setting.
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicIndex_SetDefault", String.valueOf(false))).booleanValue();

        // The string is split by the config frame on "#|" per component and "|" per field. Each
        // period row gives its slot index (0 to 3), the current value and the range 1 to
        // Integer.MAX_VALUE. The last row lists the chart type captions separated by "~" with the
        // selected index.
        String COMPONENT_STRING = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize) + "#|"

                + 5001 + "|"
                + m_objMainFrameClass.getStringToCorrespondingKey("LengthRSI") + "#|"
                + 5003 + "|"
                + 1 + "|"
                + 0 + "|"
                + m_objDynamicIndex.m_nRSIPeriod + "|"
                + 1 + "|"
                + Integer.MAX_VALUE + "|"
                + m_nLineWidth + "|"
                + m_objDashPattern[0] + "|"
                + m_objDashPattern[1] + "#|"

                + 5001 + "|"
                + m_objMainFrameClass.getStringToCorrespondingKey("LengthBand") + "#|"
                + 5003 + "|"
                + 1 + "|"
                + 1 + "|"
                + m_objDynamicIndex.m_nbandPeriod + "|"
                + 1 + "|"
                + Integer.MAX_VALUE + "|"
                + m_nLineWidth + "|"
                + m_objDashPattern[0] + "|"
                + m_objDashPattern[1] + "#|"

                + 5001 + "|"
                + m_objMainFrameClass.getStringToCorrespondingKey("LengthRSIpl") + "#|"
                + 5003 + "|"
                + 1 + "|"
                + 2 + "|"
                + m_objDynamicIndex.m_nRSIPlPrd + "|"
                + 1 + "|"
                + Integer.MAX_VALUE + "|"
                + m_nLineWidth + "|"
                + m_objDashPattern[0] + "|"
                + m_objDashPattern[1] + "#|"

                + 5001 + "|"
                + m_objMainFrameClass.getStringToCorrespondingKey("LengthTradesl") + "#|"
                + 5003 + "|"
                + 1 + "|"
                + 3 + "|"
                + m_objDynamicIndex.m_nTradeslPeriod + "|"
                + 1 + "|"
                + Integer.MAX_VALUE + "|"
                + m_nLineWidth + "|"
                + m_objDashPattern[0] + "|"
                + m_objDashPattern[1] + "#|"

                + 5001 + "|"
                + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|"
                + 5004 + "|"
                + 0 + "|"
                + 0 + "|"
                + objCaptions + "|"
                + String.valueOf(objIndex);

        return COMPONENT_STRING;
    }


    /**
     * This method deletes the indicator from the panel.
     */
    public void deleteIndicator()
    {
        // A study lives on its own plotter, which is deleted whole. An overlay is unlinked from a
        // shared plotter: the parent, its support lines and this line are removed, and the scale
        // is reset.
        if (m_objDynamicIndex.m_nStudyORIndicator == 1)
        {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        }
        else
        {
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objDynamicIndex);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objDynamicIndex.m_objDynamicMid);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objDynamicIndex.m_objDynamicMab);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objDynamicIndex.m_objDynamicDown);

            m_objPlotter.m_objSupportIndicatorsVector.remove(this);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objDynamicIndex.toString(), false, m_objDynamicIndex);
            m_objMainFrameClass.tableDispose();
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    /**
     * This method returns the colors to be displayed.
     *
     * @return m_objColor       Color array which contains colors to be displayed.
     */
    public Color[] getIndicatorsColor()
    {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    /**
     * This method returns the width of the indicator.
     */
    public float getWidth()
    {
        return (m_nLineWidth);
    }

    /**
     * This method returns the Dash pattern.
     */
    public float[] getDashPattern()
    {
        return (m_objDashPattern);
    }

    /**
     * This method returns the Indicator Name.
     *
     * @return      indicator name.
     */
    public String getIndicatorClassName()
    {
        // A study always uses the fixed name, while an overlay uses the name set through
        // setIndicatorName.
        if (m_objDynamicIndex.m_nStudyORIndicator == 1)
        {
            return "TDI Mbb";
        }
        else
        {
            return (m_strIndicatorName);
        }
    }

    /**
     * This method sets the indicator name.
     */
    public void setIndicatorName(String strIndicatorName)
    {
        // Names are stored only for overlays, because a study always reports its fixed name.
        if (m_objDynamicIndex.m_nStudyORIndicator == 0)
        {
            m_strIndicatorName = strIndicatorName;
        }
    }

    /**
     * Not used by this indicator.
     *
     * @param   objVector       vector containing data.
     */
    public void computeLastTick(Vector<Tick> objVector)
    {
    }

    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objGeneralConfigFrameInterface)
    {
    }

    public String[] getOperandNamesList()
    {
        if (m_objDynamicIndex.m_nStudyORIndicator == 1)
        {
            String FIELD_NAMES_LIST[] = {"TDI Up", "TDI Down", "TDI Mid", "TDI Mab", "TDI Mbb"};
            return (FIELD_NAMES_LIST);
        }
        else
        {
            String FIELD_NAMES_LIST[] = {"TDI Up[I]", "TDI Down[I]", "TDI Mid[I]", "TDI Mab[I]", "TDI Mbb[I]"};
            return (FIELD_NAMES_LIST);
        }
    }

    public int[] getOperandDataIndexsList()
    {
        int[] objIndexs = {0, 1, 2, 3, 4};
        return (objIndexs);
    }

    public float getValue(int index, int count)
    {
        return 0.0f;
    }

    public int getCount()
    {
        return 0;
    }

    public String getIndicatorName()
    {
        if (m_objDynamicIndex.m_nStudyORIndicator == 1)
        {
            return "TDI Mbb";
        }
        else
        {
            return m_strIndicatorName;
        }
    }

    public String toString()
    {
        if (m_objDynamicIndex.m_nStudyORIndicator == 1)
        {
            return "TDI Mbb";
        }
        else
        {
            return "TDI Mbb[I]";
        }
    }

    public GeneralConfigFrameInterface getMainIndicator()
    {
        return m_objDynamicIndex;
    }

    /**
     * This method sets the boolean for default settings.
     *
     * @param   bCheckFlag      holds the boolean for defaults settings.
     */
    public void setCheckFlag(boolean bCheckFlag, int count)
    {
        // Only count 100, the default values checkbox, is handled, and the flag is passed on to
        // the parent index.
        if (count == 100)
        {
            m_bDefaultValues = bCheckFlag;
            m_objDynamicIndex.setCheckFlag(m_bDefaultValues, 100);
        }
    }

    /**
     * This method returns the boolean whether to set it as default value
     * or cancel to default value.
     */
    public boolean getCheckFlag(int count)
    {
        return m_bDefaultValues;
    }

    /**
     * This method returns the chart type.
     *
     * @return      index of chart type.
     */
    public int getChartTemplateType()
    {
        return (m_nChartTemplateType);
    }

    /**
     * This method sets the index for previous chart type.
     *
     * @param   nPrevChartTemplateType   index of previous chart type.
     */
    public void setPreviousChartTemplateType(int nPrevChartTemplateType)
    {
        m_nPrevChartTemplateType = nPrevChartTemplateType;
    }

    /**
     * This method returns previous chart type.
     */
    public int getPreviousChartTemplateType()
    {
        // Type 7 is not reported as a current type; the last stored type is returned instead.
        if (m_nChartTemplateType != 7)
        {
            return (m_nChartTemplateType);
        }
        else
        {
            return (m_nPrevChartTemplateType);
        }
    }

    /**
     * This method returns the flag for study or indicator based on this flag decide to display indicator.
     */
    public int getStudyOrIndicatorType()
    {
        return (m_objDynamicIndex.m_nStudyORIndicator);
    }

    /**
     * This method returns the flag for study or indicator based on this flag decide the type of the indicator.
     */
    public int getActualTypeOfStudyOrIndicator()
    {
        // A study reports type 1 and an overlay reports type 3.
        if (m_objDynamicIndex.m_nStudyORIndicator == 1)
        {
            return 1;
        }
        else
        {
            return 3;
        }
    }

    /**
     * This method returns the values for intraday data for pivot scale.
     */
    public float getValueForPivotpointIntraDay(int index, int count)
    {
        return 0.0f;
    }
}
