package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Vector;

/**
 * This Class implements GeneralConfigFrameInterface to control Envelope Indicator.
 * Every indicator class must have a corresponding class with "-" symbol which
 * will implement GeneralConfigFrameInterface.
 *
 */
/*<br /><br />
This class is used to control color, width and period of Envelope from the GUI.
Default values are read from the file TD.properties.
 */
class EnvelopeMinus implements GeneralConfigFrameInterface, StudyOrIndicator {

    /* Envelope up Color */
    Color m_objUpTrendColor;
    /** Envelope down Color */
    Color m_objDownTrendColor;
    /** Envelope Chart width */
    float m_nLineWidth;
    /** style for Envelope Chart*/
    BasicStroke m_objLineStyle;
    /** dash pattern for Envelope Chart*/
    float[] m_objDashPattern;
    /**Plotter instance handled*/
    private Plotter m_objPlotter;
    /** TGraph main frame instance */
    private TGraph m_objMainFrameClass;
    /** Stores colors of Envelope Indicator */
    private Color[] m_objColor = new Color[5];
    /** Envelope instance handled*/
    private Envelope m_objEnvelope;
    int m_nChartTemplateType;
    /** Stores indicator name used for configuration & stored as Attribute name in Template.xml file */
    private String m_strIndicatorName = "";
    boolean m_bDefaultValues;
    /* Previous chart type of indicator */
    public int m_nPrevChartTemplateType;
    /* Point size for Point Chart */
    protected int m_nPointChartSize;

    /**
     * This method is used to initialize values for fields of this class by
     * accepting object of Envelope class.
     */
    public EnvelopeMinus(Envelope a_objEnvelopeConfig) {
        //presets handled to local variables
        m_objEnvelope = a_objEnvelopeConfig;
        m_objMainFrameClass = a_objEnvelopeConfig.m_objMainFrameClass;

        // The properties are reloaded before they are read, so edits to TD.properties are picked
        // up each time a config object is built.
        m_objMainFrameClass.loadProperties();
        //user may have changed the values in TD.properties file,
        //so reading the values from TD.properties on each request.
        String DownTrendColor = String.valueOf(ChartConstants.UPTREND_DARKER_COLOR);
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,
                "+Envelope_-EnvelopeUptrend Color", String.valueOf(ChartConstants.UPTREND_DARKER_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,
                "+Envelope_-EnvelopeDowntrend Color", DownTrendColor);
        m_objDashPattern = new float[2];
        // The dash values default to 1.0 and 1.0; the chart type and previous chart type both
        // default to 1.
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("+Envelope_-EnvelopeDash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("+Envelope_-EnvelopeDash1", String.valueOf(1.0f)));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("+Envelope_-EnvelopeWidth", String.valueOf(0.7f)));
        // The square cap, miter join and 10.0 miter limit are also used in setWidthAndStyle, so
        // strokes built here and on later edits look the same.
        m_objLineStyle =
                new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,
                10.0f, m_objDashPattern, 0.0f);
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("+Envelope_-EnvelopeChart Type",
                String.valueOf(1)));
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("-Envelope_Previous Chart Type",
                String.valueOf(1)));
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("+Envelope_-EnvelopePoint Size",
                String.valueOf(0)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("+Envelope_-EnvelopeSetDefault",
                String.valueOf(false)));
    }

    /**
     * This is a public method that sets the Plotter used in this class.
     */
    public void setGeneralConfigPanel(Plotter a_objGeneralConfig) {
        this.m_objPlotter = a_objGeneralConfig;
    }

    public void setChartTemplateType(int a_nChartTemplateType) {
        this.m_nChartTemplateType = a_nChartTemplateType;
    }

    /** This method is used to set the width and style which is passed from the user  for the Indicator Chart. <br />
     * @input - nLineWidth, dashPattern 
     * @output - void
     */
    public void setWidthAndStyle(float a_nLineWidth, float[] a_objDashPattern) {
        m_nLineWidth = a_nLineWidth;
        m_objDashPattern = a_objDashPattern;
        // The stroke is rebuilt from the new values; the caller's dash array is stored as given,
        // not copied.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        // setGeneralConfigPanel must be called before any setter that redraws, because
        // m_objPlotter is only assigned there.
        m_objPlotter.start();
    }

    /**
     * This method is used to set the new period to the Envelope when its value
     * changed through the GUI. When period changed then the plotter dataToPlot
     * Vector will be recalculated.
     *
     */
    public void setPeriod(float[] a_nPeriod, int a_nMethodType) {
        // Method type 0 sets the period from slot 0 (truncated to int) and method type 1 sets the
        // vertical shift percentage from slot 1. Any other type changes neither value but still
        // recomputes and redraws.
        if (a_nMethodType == 0) {
            m_objEnvelope.m_nEnvelopePeriod = (int) a_nPeriod[0];
        } else if (a_nMethodType == 1) {
            m_objEnvelope.m_nVerticalShiftPercentage = a_nPeriod[1];
        }
        if (m_objEnvelope.m_nStudyORIndicator == 1) {
            // Every indicator on a study plotter is flagged for recomputation, because others may
            // take their input from this envelope's output.
            for (int iLoop = 0; iLoop < m_objPlotter.m_objIndicatorConfigListVector.size(); iLoop++) {
                m_objPlotter.m_objIndicatorConfigListVector.get(iLoop).setComputeFlag(true);
            }

            // This vector is never filled or passed on; only the coordinates returned by
            // computeCoordinates reach the plotter.
            Vector<Tick> a_vecTempData = new Vector<>();
            // m_bSetCalcPeriod is set before the recomputation so the envelope treats it as a
            // first-time calculation.
            m_objEnvelope.m_bSetCalcPeriod = true;
            // The full data range from index 0 to the data size is recomputed, because a changed
            // period alters every envelope value and not just the visible part.
            Vector l_vectTemp = m_objEnvelope.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(),
                    m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_objEnvelope.m_nEnvelopePeriod,
                    m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(l_vectTemp);
            m_objPlotter.start();
        } else {
            // When used as an indicator, only the plotter max and min are refreshed; the envelope
            // is recomputed through the plotter rather than here.
            m_objEnvelope.m_bSetCalcPeriod = true;
            m_objPlotter.setIndicatorMaxMin(m_objEnvelope);
            m_objPlotter.start();
        }
    }
    /*set the colors for envelope indicator*/

    public void setColor(Color[] a_objColors, int a_nType) {
        // The incoming array needs at least two entries: slot 0 is the up color and slot 1 the
        // down color. a_nType is not used.
        m_objUpTrendColor = a_objColors[0];
        m_objDownTrendColor = a_objColors[1];
        m_objPlotter.start();

    }

    /* set the method type to envelope indicator*/
    public void setMethodType(int a_nIndex, int a_nType) {
        if (a_nType == 9) {
            // Type 9 only resizes points and returns before any study or indicator branch;
            // index 0 gives size 2, index 3 gives size 8.
            m_nPointChartSize = (a_nIndex + a_nIndex) + 2;
            m_objPlotter.start();
            return;
        }
        if (m_objEnvelope.m_nStudyORIndicator == 1) {
            if (a_nType == 0) //controls for the studies
            {
                // The index is taken as a chart type selection here and mapped to a template
                // chart type.
                m_nChartTemplateType = GeneralMethods.setChartType(a_nIndex);

                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (a_nType == 1) {
                // With type 1 the value is an OHLC price index (Close, Open, High, Low in
                // the order listed in getComponentsList).
                m_objEnvelope.m_nOHLCIndex = a_nIndex;
                //to reset the computing for all other indicators used for studies
                for (int iLoop = 0; iLoop < m_objPlotter.m_objIndicatorConfigListVector.size(); iLoop++) {
                    m_objPlotter.m_objIndicatorConfigListVector.get(iLoop).setComputeFlag(true);
                }
                //to recompute the ohlc value using this config
                Vector<Tick> a_vecTempData = new Vector<>();

                //setting boolean value to true, as indicator has to be computed for the first time
                m_objEnvelope.m_bSetCalcPeriod = true;
                Vector l_vectTemp = m_objEnvelope.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(),
                        m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_objEnvelope.m_nEnvelopePeriod,
                        m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                m_objPlotter.getDataToPlot(l_vectTemp);
                m_objPlotter.start();
            }
        } else {
            if (a_nType == 0) //controls for the indicators
            {
                m_nChartTemplateType = GeneralMethods.setChartType(a_nIndex);
                // For indicators the previous chart type follows the new one, so
                // getPreviousChartTemplateType has a value to fall back to when the type becomes
                // 7.
                m_nPrevChartTemplateType = m_nChartTemplateType; //set previous chart type
                // For an indicator, the config frame is keyed by the name of the plotter's main
                // indicator rather than this class's name.
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(),
                        ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (a_nType == 1) {
                m_objEnvelope.m_nOHLCIndex = a_nIndex;

                // For indicators only the flag and plotter bounds are refreshed, with no direct
                // call to computeCoordinates as in the study branch.
                m_objEnvelope.m_bSetCalcPeriod = true;
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            }
        }
    }

    /**
     * This method is used to get the components list for Envelope Indicator.
     * This method contains the criteria of controlling controls to GUI.
     * Components list instance is returned and it is displayed to user in Table
     * format in TD Chart.
     *
     * @return ComponentsList String instance.
     */
    public String getComponentsList() {
        int l_nChartTypeIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        StringBuffer l_strComponentList;
        String l_strChartTypeList = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // The default-values flag is read again from the properties on each call, so a value set
        // through setCheckFlag is replaced by the stored one here.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("+Envelope_-EnvelopeSetDefault",
                String.valueOf(false)));
         String strStyleWidthValues= GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth,
        		 m_objDashPattern, m_nPointChartSize);
        // The list is made of "#|"-separated controls whose fields are split by "|". 5001 entries
        // are labels; 5003 entries hold type, current value, lower bound, upper bound, width and
        // dash. The period is bounded from 1 to Integer.MAX_VALUE and the shift from 0 to
        // Float.MAX_VALUE.
        l_strComponentList = new StringBuffer(strStyleWidthValues + "#|" + 5001 + "|"
                + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|" + 5003 + "|" + 1 + "|" + "0"
                + "|" + m_objEnvelope.m_nEnvelopePeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0]
                + "|" + m_objDashPattern[1] + "#|" + 5001 + "|"
                + m_objMainFrameClass.getStringToCorrespondingKey("VerticalShiftPercentage") + "#|"
                + 5003 + "|" + 4 + "|"
                + "1" + "|" + m_objEnvelope.m_nVerticalShiftPercentage + "|" + "0" + "|" + Float.MAX_VALUE
                + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]);
        /*when indicator is being used as a study show this component*/
        if (m_objEnvelope.m_nStudyORIndicator == 1
                || m_objPlotter.m_objIndicatorObject instanceof LTPChart
                || m_objPlotter.m_objIndicatorObject instanceof Price
                || m_objPlotter.m_objIndicatorObject instanceof HeikenAshiChart
                || m_objPlotter.m_objIndicatorObject instanceof Renko
                || m_objPlotter.m_objIndicatorObject instanceof Kagi
                || m_objPlotter.m_objIndicatorObject instanceof PointAndFigure
                || m_objPlotter.m_objIndicatorObject instanceof ThreeLineBreak
                || m_objPlotter.m_objIndicatorObject instanceof RangeBar) {
            l_strComponentList.append("#|" + 5001 + "|"
                    + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|"
                    + 5004 + "|" + "0" + "|" + "1" + "|"
                    + "Close~Open~High~Low" + "|" + m_objEnvelope.m_nOHLCIndex);
        }
        // The chart type selector is always appended last, and its index comes from the template
        // type through getChartTypeIndex.
        l_strComponentList.append("#|" + 5001 + "|"
                + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|"
                + 5004 + "|" + "0" + "|" + "0" + "|" + l_strChartTypeList + "|" + String.valueOf(l_nChartTypeIndex));
        return l_strComponentList.toString();
    }

    /**
     * This method is used to delete the envelope. When used as a study its
     * plotter is deleted, otherwise the envelope is removed from the plotter
     * and the plotter is redrawn.
     */
    public void deleteIndicator() {
        if (m_objEnvelope.m_nStudyORIndicator == 1) { //to delete this study
            // A study owns its whole plotter, so the plotter is removed instead of this entry
            // alone.
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else {
            // The indicator is removed from the config list, from the support list and from the
            // config frame hash before the plotter is recalculated, so the redraw no longer
            // includes it.
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objEnvelope);
            m_objPlotter.m_objSupportIndicatorsVector.remove(this);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objEnvelope.toString(), false, m_objEnvelope);
            m_objMainFrameClass.tableDispose();
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);

            //Updates the plotter max, min,start values
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    /**
     * This method is used to get the colors of Envelope.
     *
     * @return the colors as Color array.
     */
    public Color[] getIndicatorsColor() {
        // Only slots 0 and 1 are filled; slots 2 to 4 stay null. The same array is returned on
        // each call.
        m_objColor[0] = m_objUpTrendColor;         //up trend color
        m_objColor[1] = m_objDownTrendColor;     //down trend color
        return m_objColor;
    }

    /**
     * This method is used to get the width of Envelope lines Chart Type.
     *
     * @return the width of the chart as float value.
     */
    public float getWidth() {
        return m_nLineWidth;
    }

    /**
     * This method is used to get the dash pattern of Envelope Lines.
     *
     * @return the dash pattern of the chart as float array.
     */
    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    /**
     * This method is used to get the name of Indicator class name.
     *
     * @return As "-Indicator Name String instance.
     */
    public String getIndicatorClassName() {
        if (m_objEnvelope.m_nStudyORIndicator == 1) { //when type is study
            return "-Envelope";
        } else {
            return m_strIndicatorName;
        }
    }

    /** Method for setting name of indicator. */
    public void setIndicatorName(String a_strIndicatorName) {
        // A custom name is kept only for indicators; studies always report fixed names.
        if (m_objEnvelope.m_nStudyORIndicator == 0) {
            m_strIndicatorName = a_strIndicatorName;
        }
    }

    /** Method for getting name of indicator. */
    public String getIndicatorName() {
        if (m_objEnvelope.m_nStudyORIndicator == 1) { //when type is study
            return "-Envelope[S]";
        } else {
            return m_strIndicatorName;
        }
    }

    /**
     * This method is used to get the name of Indicator class name.
     *
     * @return As "Indicator Name String instance.
     */
    public String toString() {
        // The result depends on the study flag, so it serves as the hash key used on deletion and
        // changes if the flag changes.
        if (m_objEnvelope.m_nStudyORIndicator == 1) { //when type is study
            return "-Envelope[S]";
        } else {
            return "-Envelope";
        }
    }

    /**
     * This method is used to get the Operand Names list of Envelope Indicator.
     * This method will return OperandName String Array Instance.
     *
     * @return OperandNames String Array instance.
     */
    public String[] getOperandNamesList() {

        if (m_objEnvelope.m_nStudyORIndicator == 1) //when type is study
        {
            return (new String[]{"EnvelopeUp[S]", "EnvelopeDown[S]"});
        } else {
            return (new String[]{"EnvelopeUp", "EnvelopeDown"});
        }
    }

    /**
     * This method is used to get the Operand data index list of Envelope. This
     * method will return operandDataIndex Array instance.
     *
     * @return getOperandDataIndexList as Array instance.
     */
    public int[] getOperandDataIndexsList() {
        // The indexes 0 and 1 match the order of getOperandNamesList: up first, then down.
        int[] l_nOperandDataIndex = new int[]{0, 1};
        return (l_nOperandDataIndex);
    }

    /**
     * This method is not used for Envelope and always returns zero.
     *
     * @param a_nStartIndex The start index of the Vector.
     * @param a_nEndIndex The end index.
     * @return always 0.
     */
    public float getValue(int a_nStartIndex, int a_nEndIndex) {
        return (0.0f);
        //returning dummy
    }

    /**
     * This method is not used for Envelope and always returns zero.
     *
     * @return getCount as int value.
     */
    public int getCount() {
        return (0);
        //returning dummy
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return m_objEnvelope;
    }

    /* set the check flag if user uses default values*/
    public void setCheckFlag(boolean a_bChecked, int type) {
        // Only type 100 is handled; for other types the call has no effect.
        if (type == 100) {
            m_bDefaultValues = a_bChecked;
            m_objEnvelope.setCheckFlag(a_bChecked, type);
        }
    }
    /* get the check flag if user uses default values*/

    public boolean getCheckFlag(int type) {
        // The type argument is ignored, so one flag serves all types.
        return this.m_bDefaultValues;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    /** Method for Set the Previous Chart Type of Indicator */
    public void setPreviousChartTemplateType(int a_nPreviousChartType) {
        m_nPrevChartTemplateType = a_nPreviousChartType;
    }

    /** Method for Get the Previous Chart Type of Indicator */
    public int getPreviousChartTemplateType() {
        // Type 7 is the one type for which the stored previous type is returned instead of the
        // current one.
        if (m_nChartTemplateType != 7) {
            return m_nChartTemplateType;
        } else {
            return m_nPrevChartTemplateType;
        }
    }
    /** To get the study or indicator type. */
    public int getStudyOrIndicatorType() {
        return m_objEnvelope.m_nStudyORIndicator;
    }

    /** To get the actual type of the study or indicator type. */
    public int getActualTypeOfStudyOrIndicator() {
        // A study is reported as 2 here, while getStudyOrIndicatorType returns the raw flag of 1.
        if (m_objEnvelope.m_nStudyORIndicator == 0) {
            return 0;
        } else {
            return 2;
        }
    }

    /* (non-Javadoc)
     * @see Chart.GeneralConfigFrameInterface#computeLastTick(java.util.Vector)
     */
    @Override
    public void computeLastTick(Vector<Tick> a_vecLastTickIndicatorValues) {
    }

    /* (non-Javadoc)
     * @see Chart.GeneralConfigFrameInterface#getValueForPivotpointIntraDay(int, int)
     */
    @Override
    public float getValueForPivotpointIntraDay(int startIndex, int length) {
        return 0;
    }

    @Override
    public void setStudiesUsed(Plotter a_objPlotter, GeneralConfigFrameInterface a_objGenInterface) {
    }
}
