/*
 * Represents the histogram part of a MACD: it loads its up and down colours, dashed stroke, chart
 * type, point size and default flag from the shared TGraph properties, then serves them to the
 * configuration frame and the plotter. Edits from the frame arrive through the setters, which
 * change this object's state or the owning MACD's periods and types, then redraw through the
 * plotter. setGeneralConfigPanel must run before any of them, since they dereference m_objPlotter.
 * Most behaviour splits on the MACD's m_nStudyORIndicator, where 1 takes the study path and any
 * other value the path whose names carry the "[I]" suffix.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Vector;

class MACDHistogram implements GeneralConfigFrameInterface,StudyOrIndicator
{
    int m_nChartTemplateType;
    Color m_objUpTrendColor,m_objDownTrendColor;
    float m_nLineWidth;
    BasicStroke m_objLineStyle;
    float[] m_objDashPattern;

    private Plotter m_objPlotter;
    private TGraph m_objMainFrameClass;
    /**
     * Shared buffer that getIndicatorsColor refills and returns on every call. Only slots 0 and 1
     * are ever written.
     */
    private Color []m_objColor = new Color[5];
    private String m_strIndicatorName ="" ;

    private MACD m_objMACD;

    public MACDHistogram(MACD objMACD)
    {
        m_objMACD = objMACD;
        m_objMainFrameClass = m_objMACD.m_objMainFrameClass;
        // Runs before the lookups below, all of which read TGraph.m_objProperties. Float.valueOf,
        // Integer.valueOf and the colour lookups fall back to the given defaults only when a key
        // is absent.
        m_objMainFrameClass.loadProperties();

        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"MACD_MACDHistogramUptrend Color", String.valueOf(ChartConstants.UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"MACD_MACDHistogramDowntrend Color", String.valueOf(ChartConstants.DOWNTREND_COLOR));

        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("MACD_MACDHistogramDash0",String.valueOf(1.0F)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("MACD_MACDHistogramDash1",String.valueOf(1.0F)));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("MACD_MACDHistogramWidth",String.valueOf(0.7F)));
        // Square caps, miter joins with limit 10, and dash phase 0. setWidthAndStyle rebuilds the
        // stroke the same way.
        m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern,0.0f);
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("MACD_MACDHistogramChart Type",String.valueOf(2)));

        // Reads a key with the "MACDHistogram_" prefix, unlike the "MACD_MACDHistogram" keys
        // around it.
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("MACDHistogram_Previous Chart Type",String.valueOf(2)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("MACD_MACDHistogramSetDefault",String.valueOf(false)));
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("MACD_MACDHistogramPoint Size",String.valueOf(0)));
    }

    public void setGeneralConfigPanel(Plotter i_objPlotter)
    {
        m_objPlotter = i_objPlotter;
    }

    public void setChartTemplateType(int i_nChartTemplateType)
    {
        m_nChartTemplateType = i_nChartTemplateType;
    }

    public void setWidthAndStyle(float i_nWidth , float[] i_objDashStyle)
    {
        m_nLineWidth = i_nWidth;
        m_objDashPattern = i_objDashStyle;
        m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern,0.0f);
        // Triggers a redraw, so m_objPlotter must already be set.
        m_objPlotter.start();
    }

    /**
     * Reads only the array slot matching the component index and truncates it to int; for example
     * index 1 with {12, 26.9, 9} stores 26. An index outside 0 to 4 changes no period but still
     * runs the refresh below.
     */
    public void setPeriod(float []i_objParameters , int i_nComponentIndex)
    {
        if(i_nComponentIndex == 0)
        {
            m_objMACD.m_nShortTermMovingAveragePeriod = (int)i_objParameters[0];
        }
        else if(i_nComponentIndex == 1)
        {
            m_objMACD.m_nLongTermMovingAveragePeriod = (int)i_objParameters[1];
        }
        else if(i_nComponentIndex == 2)
        {
            m_objMACD.m_nMACDPeriod = (int)i_objParameters[2];
        }
        else if(i_nComponentIndex == 3)
        {
            m_objMACD.m_nFastSCPeriod = (int)i_objParameters[3];
        }
        else if(i_nComponentIndex == 4)
        {
            m_objMACD.m_nSlowSCPeriod = (int)i_objParameters[4];
        }

        if(m_objMACD.m_nStudyORIndicator == 1)
        {
            // Flags every indicator config in the plotter for recomputation before the MACD is
            // recomputed.
            for(int i=0;i<m_objPlotter.m_objIndicatorConfigListVector.size();i++)
                m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);

            Vector< Vector< Coordinates > > objVector = new Vector< Vector< Coordinates > >();

            m_objMACD.m_bSaveVector =true;

            // Recomputes over the whole data range, from 0 to size(), at the plotter's current
            // size and m_nPx and m_nPy offsets, then hands the result to the plotter.
            objVector = m_objMACD.computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(),0,
                    m_objMainFrameClass.m_objData.size(),-1,m_objPlotter.m_nPx,m_objPlotter.m_nPy);

            m_objPlotter.getDataToPlot(objVector);
            m_objPlotter.start();
        }
        else
        {
            m_objMACD.m_bSaveVector =true;
            // In this branch the plotter rescales against the MACD instead of taking fresh
            // coordinates.
            m_objPlotter.setIndicatorMaxMin(m_objMACD);
            m_objPlotter.start();
        }
    }

    /**
     * Ignores the component index. Slot 0 becomes the up-trend colour and slot 1 the down-trend
     * colour, so the array needs at least two entries.
     */
    public void setColor(Color[] i_objColor,int i_nComponentIndex)
    {
        m_objUpTrendColor = i_objColor[0];
        m_objDownTrendColor = i_objColor[1];
        m_objPlotter.start();
    }
    public Color[] getIndicatorsColor()
    {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }
    public float getWidth()
    {
        return m_nLineWidth;
    }
    public float[] getDashPattern()
    {
        return m_objDashPattern;
    }

    public void setMethodType(int i_nMethodType,int i_nComponentIndex)
    {
        if(i_nComponentIndex == 0)
        {
            // Component 0 is the chart type. The previous type is kept only when
            // m_nStudyORIndicator is 0, and the config frame is then rebuilt.
            m_nChartTemplateType = GeneralMethods.setChartType(i_nMethodType);

            if(m_objMACD.m_nStudyORIndicator == 0)
                m_nPrevChartTemplateType = m_nChartTemplateType;

            GeneralMethods.setConfigFrame(m_objMainFrameClass,this.getIndicatorClassName(),
                    ((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(),
                    m_objPlotter,this);

            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
        else if(i_nComponentIndex == 1) //Price
        {
            // Component 1 creates a price indicator by looking up the method type in
            // m_objPriceIndicatorHash. Type 0 does nothing.
            if(i_nMethodType == 0) return;
            m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i_nMethodType))),m_objPlotter);
        }
        else if(i_nComponentIndex == 9)
        {
            // Point size is 2 * type + 2, so type 3 gives 8.
            m_nPointChartSize = i_nMethodType + i_nMethodType + 2;
            m_objPlotter.start();
        }
        else if(i_nComponentIndex ==8)
        {
            // Component 8 is the moving-average type. The MACD recomputes and redraws itself
            // before the frame is rebuilt under this class name.
            m_objMACD.m_nMACDMovingAverageType = i_nMethodType;
            m_objMACD.computeAndDrawMACD();

            GeneralMethods.setConfigFrame(m_objMainFrameClass,this.getIndicatorClassName(),
                    this.getIndicatorClassName(),
                    m_objPlotter,this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    /**
     * Builds the frame descriptor as records joined by "#|". A 5001 record is a label. A 5003
     * record is a numeric field holding the component index, the current value, the range 1 to
     * Integer.MAX_VALUE, and the width and dash values. A 5004 record is a "~"-separated choice
     * list with its selected index. The indices 0 to 4 match setPeriod and 8 matches
     * setMethodType.
     */
    public String getComponentsList()
    {
        int nIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strList = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";

        // Reloads the default flag from properties on each call, overwriting any value stored by
        // setCheckFlag.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("MACD_MACDHistogramSetDefault",String.valueOf(false)));

        String str = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern, m_nPointChartSize);

        str += "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ShortPeriod")+
        "#|"+ 5003 +"|1|0|"+m_objMACD.m_nShortTermMovingAveragePeriod+
        "|1|"+ Integer.MAX_VALUE +"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+

        "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("LongPeriod")+
        "#|"+ 5003 +"|1|1|"+m_objMACD.m_nLongTermMovingAveragePeriod+
        "|1|"+ Integer.MAX_VALUE +"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+

        "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("MACDSignalPeriod")+
        "#|"+ 5003 +"|1|2|"+m_objMACD.m_nMACDPeriod+
        "|1|"+ Integer.MAX_VALUE +"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+

        "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+ 5004 +"|0|0" +"|"+strList+"|"+nIndex+

        "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("IndicatorType")+"#|"+ 5004 +
        "|0|8|Simple~Exponential|"+m_objMACD.m_nMACDMovingAverageType;

        // The FastSC and SlowSC rows, components 3 and 4, are added only when the moving-average
        // type equals 5.
        if(m_objMACD.m_nMACDMovingAverageType == 5)
        {
            str += "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("FastSC")+
            "#|"+ 5003 +"|1|3|"+m_objMACD.m_nFastSCPeriod+
            "|1|"+ Integer.MAX_VALUE +"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+

            "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("SlowSC")+
            "#|"+ 5003 +"|1|4|"+m_objMACD.m_nSlowSCPeriod+
            "|1|"+ Integer.MAX_VALUE +"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1];
        }
        return str;
    }

    public void deleteIndicator()
    {
        // With m_nStudyORIndicator at 1 the whole plotter is deleted. Otherwise the MACD, its
        // signal and this histogram are taken out of the plotter's lists and the frame hashes,
        // then the plotter rescales and redraws.
        if(m_objMACD.m_nStudyORIndicator == 1)
        {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        }
        else
        {
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objMACD);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objMACD.m_objMACDSignal);
            m_objPlotter.m_objSupportIndicatorsVector.remove(this);

            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objMACD.toString(), false, m_objMACD);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objMACD.m_objMACDSignal.toString(), false, m_objMACD.m_objMACDSignal);

            m_objMainFrameClass.tableDispose();
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    /**
     * Gives the fixed "MACD Histogram" when m_nStudyORIndicator is 1, else the name set through
     * setIndicatorName, which starts empty.
     */
    public String getIndicatorClassName()
    {
        if(m_objMACD.m_nStudyORIndicator == 1)
            return "MACD Histogram";
        else
            return m_strIndicatorName;
    }

    public void setIndicatorName(String i_strIndicatorName)
    {
        // The name is stored only when m_nStudyORIndicator is 0 and is ignored otherwise.
        if(m_objMACD.m_nStudyORIndicator == 0)
            m_strIndicatorName = i_strIndicatorName;
    }

    public void computeLastTick(Vector<Tick> i_objVector)
    {
    }

    public void setStudiesUsed(Plotter objPlotter,GeneralConfigFrameInterface objIndi)
    {
    }
    /**
     * Three operand names, parallel to the data indexes 0, 1 and 2 from getOperandDataIndexsList.
     * The "[I]" suffix marks the non-study case.
     */
    public String[] getOperandNamesList()
    {
        if(m_objMACD.m_nStudyORIndicator == 1)
            return new String[]{toString(),"Signal","Histogram"};
        else
            return new String[]{toString(),"Signal[I]","Histogram[I]"};
    }

    public int[] getOperandDataIndexsList()
    {
        return new int[]{0,1,2};
    }
    /**
     * Every index returns 0, and getCount reports 0 values.
     */
    public float getValue(int i_nIndex , int i_nSubIndex)
    {
        return 0.0f;
    }
    public int getCount()
    {
        return 0;
    }
    public String getIndicatorName()
    {
        if(m_objMACD.m_nStudyORIndicator == 1)
            return "MACD Histogram";
        else
            return m_strIndicatorName;
    }

    public String toString()
    {
        if(m_objMACD.m_nStudyORIndicator == 1)
            return "MACDHistogram";
        else
            return "MACDHistogram[I]";
    }

    public GeneralConfigFrameInterface getMainIndicator()
    {
        return m_objMACD;
    }
    boolean m_bDefaultValues;

    public void setCheckFlag(boolean i_bDefaultValues,int i_nIndex)
    {
        // Only index 100 acts, and it also forwards the flag to the owning MACD. getCheckFlag
        // ignores its index.
        if(i_nIndex == 100)
        {
            m_bDefaultValues = i_bDefaultValues;
            m_objMACD.setCheckFlag(i_bDefaultValues,i_nIndex);
        }
    }

    public boolean getCheckFlag(int i_nIndex)
    {
        return m_bDefaultValues;
    }

    public int getChartTemplateType()
    {
        return m_nChartTemplateType;
    }

    public int m_nPrevChartTemplateType;

    public void setPreviousChartTemplateType(int i_nChartTemplateType)
    {
        m_nPrevChartTemplateType = i_nChartTemplateType;
    }
    public int getPreviousChartTemplateType()
    {
        // Returns the current chart type unless it is INVISIBLE_CHART, in which case it returns
        // the stored previous type.
        if(m_nChartTemplateType != ChartConstants.INVISIBLE_CHART)
            return m_nChartTemplateType;
        return m_nPrevChartTemplateType;
    }
    public int m_nPointChartSize;

    public int getStudyOrIndicatorType()
    {
        return m_objMACD.m_nStudyORIndicator;
    }
    public int getActualTypeOfStudyOrIndicator()
    {
        // Maps m_nStudyORIndicator 1 to 1 and every other value to 3.
        if(m_objMACD.m_nStudyORIndicator == 1)
            return 1;
        else
            return 3;
    }

    public float getValueForPivotpointIntraDay(int index,int nDataIndex)
    {
        return 0.0f;
    }
}
