/*
 * Holds the style settings for the lower band of a PrimeNumberBand indicator and passes edits from
 * the general configuration panel into them. The constructor reads dash, colours, width, chart
 * type, point size and a default flag from TGraph's shared properties, keyed by the parent band's
 * name. setGeneralConfigPanel must run before any setter that redraws, because those setters call
 * start on the stored plotter. Data methods here return zero or do nothing; the parent band,
 * returned by getMainIndicator, is the indicator object this one is attached to.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Vector;

class PrimeNumberBandLower implements GeneralConfigFrameInterface
{
    Color m_objUpTrendColor,m_objDownTrendColor;
    float                        m_nLineWidth;
    BasicStroke                  m_objLineStyle;
    float[]                      m_objDashPattern;
    private Plotter              m_objPlotter;
    private TGraph m_objMainFrameClass;
    /**
     * Has five slots, but getIndicatorsColor fills only the first two and returns this same array,
     * so callers share it.
     */
    private Color[]              m_objColor=new Color[5];
    private PrimeNumberBand      m_objPNumberBand;
    int                          m_nChartTemplateType;
    private String               m_strIndicatorName="";
    boolean m_bDefaultValues;
    public int                   m_nPrevChartTemplateType;
    protected int                m_nPointChartSize;

    public PrimeNumberBandLower(PrimeNumberBand m_objPNumberBand)
    {
        this.m_objMainFrameClass=m_objPNumberBand.m_objMainFrameClass;
        m_objMainFrameClass.loadProperties();
        this.m_objPNumberBand=m_objPNumberBand;
        m_objDashPattern=new float[2];
        // Most keys are the parent's name, "_", this object's name and a suffix; a parent named X
        // gives "X_PrimeNumberLowerBandDash0". Both dash entries default to 1.0.
        m_objDashPattern[0]=Float.valueOf(TGraph.m_objProperties.getProperty(this.m_objPNumberBand.toString()+"_"+toString()+"Dash0",String.valueOf(1.0f)));
        m_objDashPattern[1]=Float.valueOf(TGraph.m_objProperties.getProperty(this.m_objPNumberBand.toString()+"_"+toString()+"Dash1",String.valueOf(1.0f)));
        m_objUpTrendColor=GeneralMethods.getColorFromProperties(TGraph.m_objProperties,this.m_objPNumberBand.toString()+"_"+toString()+"Uptrend Color",String.valueOf(Color.RED));
        m_objDownTrendColor=GeneralMethods.getColorFromProperties(TGraph.m_objProperties,this.m_objPNumberBand.toString()+"_"+toString()+"Downtrend Color",String.valueOf(Color.RED));
        m_nLineWidth=Float.valueOf(TGraph.m_objProperties.getProperty(this.m_objPNumberBand.toString()+"_"+toString()+"Width",String.valueOf(0.7f)));
        // Uses the same cap, join and miter limit as setWidthAndStyle, so a stroke loaded from
        // properties matches one set from the panel.
        m_objLineStyle=new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);
        m_nChartTemplateType=Integer.valueOf(TGraph.m_objProperties.getProperty(this.m_objPNumberBand.toString()+"_"+toString()+"Chart Type",String.valueOf(1)));
        // This key uses only this object's name, while the point size key below uses only the
        // parent's name, not the combined prefix.
        m_nPrevChartTemplateType=(Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Previous Chart Type", String.valueOf(1))));
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(m_objPNumberBand.toString()+"_"+"Point Size", String.valueOf(0)));
        m_bDefaultValues=Boolean.valueOf(TGraph.m_objProperties.getProperty(this.m_objPNumberBand.toString()+"_"+toString()+"SetDefault",String.valueOf(false)));
    }
    public void setGeneralConfigPanel(Plotter plotter)
    {
        m_objPlotter=plotter;
    }
    public void setWidthAndStyle(float width,float[] dash)
    {
        m_nLineWidth=width;
        // Keeps the caller's array itself; getDashPattern later returns that same reference.
        m_objDashPattern=dash;
        m_objLineStyle=new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,dash,0.0f);
        m_objPlotter.start();
    }
    public void setPeriod(float[] periodValues,int index)
    {
       //setting periods is not applicable
    }
    public void setColor(Color[] objColor,int index)
    {
        // The index is ignored; objColor needs at least two entries, up-trend first.
        m_objUpTrendColor=objColor[0];
        m_objDownTrendColor=objColor[1];
        m_objPlotter.start();
    }
    public void setMethodType(int methodType,int buttonId)
    {
        // Button 9 sets the point size from the selection: 0 gives 2, 3 gives 8.
        if(buttonId==9)
        {
            m_nPointChartSize = (methodType * 2) + 2;
            m_objPlotter.start();
        }
        else if(buttonId==0)
        {
            // Button 0 converts the selection to a template type, records it as the previous type,
            // and rebuilds the config frame before recalculating the plot range and redrawing.
            m_nChartTemplateType=GeneralMethods.setChartType(methodType);
            m_nPrevChartTemplateType=m_nChartTemplateType;
            GeneralMethods.setConfigFrame(m_objMainFrameClass,this.getIndicatorClassName(), ((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter,this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
        else if(buttonId==1)
        {
            // Button 1 sets the parent's recalculation flag, then recomputes its max and min,
            // draws, resets the plot range and draws again. Other button ids do nothing.
            m_objPNumberBand.m_bSetCalcPeriod = true;
            m_objPlotter.setIndicatorMaxMin(m_objPNumberBand);
            m_objPlotter.start();
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }
    public String getComponentsList()
    {
        // The index selects among the six names in chartList.
        int chartType=GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String chartList="Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // Re-reads the flag from properties, so the panel shows the stored value rather than any
        // unsaved in-memory change.
        m_bDefaultValues=Boolean.valueOf(TGraph.m_objProperties.getProperty(m_objPNumberBand.toString()+"_"+toString()+"SetDefault",String.valueOf(false)));
        String componentString=GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);
        // Appends the localised ChartType text and the option list with the current index, each
        // section after a "#|" separator and a numeric code.
        componentString+="#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+5004+"|"+0+"|"+0+"|"+chartList+"|"+String.valueOf(chartType);
        return componentString;
    }
    /**
     * this method is called to delete the indicators
     */
    public void deleteIndicator()
    {
        // Removes the parent band from the config list and this object from the support list, then
        // clears the parent's hash entry before the plot range is recalculated.
        m_objMainFrameClass.m_objDisplayTable.removeAllRows();
        m_objPlotter.m_objIndicatorConfigListVector.remove(m_objPNumberBand);
        m_objPlotter.m_objSupportIndicatorsVector.remove(this);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objPNumberBand.toString(),false, m_objPNumberBand);
        m_objMainFrameClass.tableDispose();
        GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.start();
    }
    public Color[] getIndicatorsColor()
    {
        m_objColor[0]=m_objUpTrendColor;
        m_objColor[1]=m_objDownTrendColor;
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
    public String getIndicatorClassName()
    {
        return m_strIndicatorName;
    }

    public void computeLastTick(Vector<Tick> tickVector)
    {
    }
    public void setIndicatorName(String classname)
    {
        m_strIndicatorName=classname;
    }

    public void setStudiesUsed(Plotter plotter, GeneralConfigFrameInterface indicatorObject)
    {
    }
    public String[] getOperandNamesList()
    {
        return new String[] {"PrimeNumberUpperBand","PrimeNumberLowerBand"};
    }
    public int[] getOperandDataIndexsList()
    {
         return new int[] {1,0,2};
    }
    public float getValue(int index, int barIndex)
    {
        return 0;
    }

    public int getCount()
    {
        return 0;
    }

    public String getIndicatorName()
    {
        return m_strIndicatorName;
    }

    public String toString()
    {
        // This name is part of every property key read in the constructor, so changing it leaves
        // saved settings unread.
        return "PrimeNumberLowerBand";
    }

    public GeneralConfigFrameInterface getMainIndicator()
    {
        return m_objPNumberBand;
    }
    /**
     * This method is component check process to set wheather this object studies is removed to allow drawing this object studies or not
     * @param bValue
     * @param buttonId
     */
    public void setCheckFlag(boolean bValue, int buttonId)
    {
        // Only button 100 is handled; the value is also forwarded to the parent so both keep the
        // same flag.
        if(buttonId==100)
        {
            m_bDefaultValues=bValue;
            m_objPNumberBand.setCheckFlag(bValue, buttonId);
        }
    }
    /**
     *This method is used to get the check flag
     * @param buttonId
     * @return check flag
     */
    public boolean getCheckFlag(int buttonId)
    {
        // The button id is ignored; the same flag is returned for every id.
        return m_bDefaultValues;
    }
    public void setChartTemplateType(int nChartType)
    {
        m_nChartTemplateType=nChartType;
    }
    public int getChartTemplateType()
    {
        return m_nChartTemplateType;
    }
    public void setPreviousChartTemplateType(int nPrevChartTemplateType)
    {
       m_nPrevChartTemplateType=nPrevChartTemplateType;
    }
    public int getPreviousChartTemplateType()
    {
        // When the template type is 7, the stored previous type is returned instead; any other
        // type is returned as it is.
        if(m_nChartTemplateType!=7)
            return m_nChartTemplateType;
        else
            return m_nPrevChartTemplateType;

    }
    public float getValueForPivotpointIntraDay(int nIndex, int nChartTye)
    {
        return 0;
    }
}
