/*
 * Keeps the drawing settings of the lower line of a Keltner Channel study and passes parameter
 * edits on to the shared KeltnerChannel object, which holds the period, ATR period, price
 * multiplier and moving average type. The constructor reads colors, dash, width, chart type, point
 * size and the default flag from TGraph.m_objProperties, under keys built from the main study's
 * toString() and "KeltnerChannelDown". setGeneralConfigPanel has to run before the style, period,
 * color and method setters, because they redraw through m_objPlotter.start(). getComponentsList
 * describes the configuration controls as one delimited string. The value accessors return zero,
 * so the line holds no computed data of its own.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Vector;

class KeltnerChannelDown implements GeneralConfigFrameInterface
{
    Color		m_objUpTrendColor, m_objDownTrendColor;
    float		m_nLineWidth;
    BasicStroke m_objLineStyle;
    float[]     m_objDashPattern;
    Plotter		m_objPlotter;
	TGraph		m_objMainFrameClass;
    /**
     * Reused on every getIndicatorsColor call; only slots 0 and 1 are ever filled, so slots 2 to 4
     * stay null.
     */
    private Color[]	m_objColor = new Color[5];
	KeltnerChannel	m_objKeltnerChannel;
	public int				m_nChartTemplateType;
    private String          m_strIndicatorName = "";
	boolean m_bDefaultValues;
	public int				m_nPrevChartTemplateType;
	/**
	 * Filled by setMethodType as 2*nType+2 and passed to styleWidthHideAndShow.
	 */
	protected int			m_nPointChartSize;
	
	public KeltnerChannelDown(KeltnerChannel keltnerChannel)
	{
		m_objKeltnerChannel = keltnerChannel;	// Taking the reference of Main Indicator	
        m_objMainFrameClass = keltnerChannel.m_objMainFrameClass;
        // Runs before the reads below, all of which come from TGraph.m_objProperties.
        m_objMainFrameClass.loadProperties();
		
		// The key is the main study's toString(), "_", "KeltnerChannelDown" and the setting name.
		// When the key is missing, the fallback is the text form of Color.BLUE.
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, m_objKeltnerChannel.toString()+"_"+this.toString()+"Uptrend Color", String.valueOf(Color.BLUE));		
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, m_objKeltnerChannel.toString()+"_"+this.toString()+"Downtrend Color", String.valueOf(Color.BLUE));
		m_objDashPattern	= new float[2];
		// Float.valueOf throws NumberFormatException if the stored text is not a number. With no
		// stored value the pattern is {1, 1}.
		m_objDashPattern[0]	= Float.valueOf(TGraph.m_objProperties.getProperty(m_objKeltnerChannel.toString()+"_"+this.toString()+"Dash0", String.valueOf(1)));
		m_objDashPattern[1]	= Float.valueOf(TGraph.m_objProperties.getProperty(m_objKeltnerChannel.toString()+"_"+this.toString()+"Dash1", String.valueOf(1)));
		m_nLineWidth	= Float.valueOf(TGraph.m_objProperties.getProperty(m_objKeltnerChannel.toString()+"_"+this.toString()+"Width", String.valueOf(.7f)));
		// Default stroke: width 0.7, square caps, miter joins with limit 10, dash {1, 1} starting
		// at phase 0.
		m_objLineStyle	= new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0);
		
		m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(m_objKeltnerChannel.toString()+"_"+this.toString()+"Chart Type", String.valueOf(1)));
		// Unlike the other keys, this one has no main study prefix, so it is just
		// "KeltnerChannelDown_Previous Chart Type".
		m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString()+"_"+"Previous Chart Type",String.valueOf(1)));
		// No line name in this key, so the down and up lines read the same stored point size.
		m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(m_objKeltnerChannel.toString()+"_"+"Point Size",String.valueOf(0)));
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(m_objKeltnerChannel.toString()+"_"+this.toString()+"SetDefault", String.valueOf(false)));
	}
	

	/**
	* setting the reference of the plotter object
	*/
	public void setGeneralConfigPanel(Plotter objPlotter)
	{
        m_objPlotter = objPlotter;
	}
	
    /**
	* setting the new width and style from pattern
	*/
	public void setWidthAndStyle(float nLineWidth, float[] objDashPattern)
	{

		m_nLineWidth = nLineWidth;
		m_objDashPattern = objDashPattern;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0);
		m_objPlotter.start();
	}
	

	/**
	* setting the new period for the study
	*/
	public void setPeriod(float[] periodsArr, int nAlert)
	{
        
		// nAlert picks both the field and the array slot. For example, nAlert 1 reads
		// periodsArr[1], so the array needs at least nAlert+1 entries. Periods are truncated to
		// int (14.9 becomes 14). Any other nAlert changes nothing but still falls through to the
		// recalculation and redraw below.
		if(nAlert == 0)
		{
			m_objKeltnerChannel.m_nKeltnerChannelPeriod = (int)periodsArr[0];
		}
		else if(nAlert == 1)
		{
			m_objKeltnerChannel.m_nATRPeriod = (int)periodsArr[1];
		}
		else if(nAlert == 2)
		{
			m_objKeltnerChannel.m_nPriceMultiplier = periodsArr[2];
		}
		// Flags the shared study for recalculation, and updates its plot range before the redraw.
		m_objKeltnerChannel.m_bSetCalcPeriod = true;
		m_objPlotter.setIndicatorMaxMin(m_objKeltnerChannel);
		m_objPlotter.start();
	}
	

	/**
	* setting the new colors for the uptrend and downtrend
	*/
	public void setColor(Color[] color, int nAlert)
	{
		// nAlert is ignored, and color needs at least two entries.
		m_objUpTrendColor = color[0];
		m_objDownTrendColor = color[1];
		m_objPlotter.start();
	}
	
	public String getComponentsList()
	{
		// Index of the current template type within the chartType list below, sent as the selected
		// choice.
		int nType=GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String chartType = "Line"+ "~" + "Histogram"+ "~" + "Mountain"+ "~" + "Points" + "~" + "Invisible" + "~" + "Histogram Line";
		// Reloaded from the properties on each call, so a flag set through setCheckFlag but never
		// stored is replaced here.
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(m_objKeltnerChannel.toString()+"_"+this.toString()+"SetDefault", String.valueOf(false)));

		// After the style section, each control is a 5001 label record followed by a 5003 numeric
		// or 5004 choice record. Fields are joined by '|' and records by '#|'. The 0, 1 and 2 in
		// the numeric records match the nAlert cases of setPeriod. The 1 and 0 in the choice
		// records match the moving average and chart type cases of setMethodType. Periods are
		// bounded 1 to Integer.MAX_VALUE, and the multiplier runs from Float.MIN_VALUE, the
		// smallest positive float, to Float.MAX_VALUE.
		String keltnerChannelDown = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType,m_nLineWidth,m_objDashPattern, m_nPointChartSize)+ "#|" + 5001 +
		"|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|" + 5003 + "|" + 1 + "|" +
		"0" + "|" + m_objKeltnerChannel.m_nKeltnerChannelPeriod + "|" + "1" +
		"|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]
		+ "#|" + 5001 +
		"|" + m_objMainFrameClass.getStringToCorrespondingKey("ATR Period") + "#|" + 5003 + "|" + 1 + "|" +
		"1" + "|" + m_objKeltnerChannel.m_nATRPeriod + "|" + "1" +
		"|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|"
		+ m_objDashPattern[1] + "#|" + 5001 +
		"|" + m_objMainFrameClass.getStringToCorrespondingKey("Price Multiplier") + "#|" + 5003 + "|" + 4 +
		"|" + "2" + "|" + m_objKeltnerChannel.m_nPriceMultiplier + "|" + Float.MIN_VALUE +
		"|" + Float.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0]
		+ "|" + m_objDashPattern[1]
		+"#|" + 5001 +
		"|" + m_objMainFrameClass.getStringToCorrespondingKey("IndicatorType") + "#|" + 5004
		+ "|" + "0" + "|" + "1" + "|" + "Simple~Exponential" + "|" +m_objKeltnerChannel.m_nKeltnerChannelMovingAverageType +
		"#|" + 5001 +
		"|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004
		+ "|" + "0" + "|" + "0" + "|" + chartType + "|" + String.valueOf(nType);
		
		return(keltnerChannelDown);
	}
	
	/**
	* setting the point size, the chart type or the moving average type
	*/
	public void setMethodType(int nType, int nAlert)
	{
		// nAlert 9 sets the point size to 2*nType+2, so index 0 gives 2 and index 3 gives 8.
		// nAlert values other than 9, 0 and 1 do nothing.
		if(nAlert == 9)
		{
			m_nPointChartSize = nType+nType+2;
			m_objPlotter.start();
		}
		else if(nAlert == 0)
		{
			int nReturn = GeneralMethods.setChartType(nType);
			m_nChartTemplateType = nReturn;
			// Both fields get the new type, so getPreviousChartTemplateType returns it even when
			// it is invisible.
			m_nPrevChartTemplateType = m_nChartTemplateType;
			// Throws ClassCastException if the plotter's current indicator object does not
			// implement GeneralConfigFrameInterface.
			GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface)(m_objPlotter.m_objIndicatorObject)).getIndicatorName(), m_objPlotter, this);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}
		else if(nAlert == 1)
		{
			// The index follows the "Simple~Exponential" list: 0 is simple and 1 is exponential.
			m_objKeltnerChannel.m_nKeltnerChannelMovingAverageType = nType;
			m_objKeltnerChannel.m_bSetCalcPeriod = true;
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}
	}
	
	/**
	* deleting the Keltner Channel study together with its up and down lines
	*/
	public void deleteIndicator()
	{
		// Removes the main study from the config list, removes both lines from the support
		// indicators, and drops the config entries of the main study and the up line. It then
		// closes the table, resets the hide flags and redraws with a new range.
		m_objMainFrameClass.m_objDisplayTable.removeAllRows();
		m_objPlotter.m_objIndicatorConfigListVector.remove(m_objKeltnerChannel);
		m_objPlotter.m_objSupportIndicatorsVector.remove(m_objKeltnerChannel.m_objKeltnerChannelUp);
		m_objPlotter.m_objSupportIndicatorsVector.remove(this);
		m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objKeltnerChannel.toString(), false, m_objKeltnerChannel) ;
		m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objKeltnerChannel.m_objKeltnerChannelUp.toString(), false, m_objKeltnerChannel.m_objKeltnerChannelUp) ;
		m_objMainFrameClass.tableDispose();	
		GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
		m_objPlotter.setNewPlotterMinMax();
		m_objPlotter.start();
	}
	
	/**
	* returning the color array of the uptrend/downtrend colors
	*/
    public Color[] getIndicatorsColor()
    {
        	// Hands out the same array on every call, so a caller that keeps it sees later color
        	// changes.
        	m_objColor[0] = m_objUpTrendColor;
            m_objColor[1] = m_objDownTrendColor;
        
        return(m_objColor);
    }

	/**
	* returning the line width
	*/
    public float getWidth()
    {
        return(m_nLineWidth);
    }
	
	/**
	* returning the dash pattern
	*/
	public float[] getDashPattern()
    {
        // Returns the stored array itself, not a copy.
        return(m_objDashPattern);
    }
	
	
	
	/**
	* returning the indicator name
	*/
    public String getIndicatorClassName()
    {
		return(m_strIndicatorName);
	}
    public void setIndicatorName(String str)
    {
       m_strIndicatorName = str ;
    }

	/**
	* the Keltner Channel down line has no own last tick computation
	*/
    public void computeLastTick(Vector<Tick> vector)
    {
		// The values come from the main study, so there is nothing to do per tick.
		return;
	}
	
    public void setStudiesUsed(Plotter plotter , GeneralConfigFrameInterface generalConfigFrame )
    {
        return;
    }
	
	
	/**
	* returning the list of all the operand names
	*/
    public String[] getOperandNamesList()
    {
        String[] strArrOperands=new String[3];
        strArrOperands[0] = "KeltnerChannelUp";
        strArrOperands[1] = "KeltnerChannel";
        strArrOperands[2] = "KeltnerChannelDown";
        return(strArrOperands);
    }
    
	/**
	* returning the values of the parameters' index
	*/
    public int[] getOperandDataIndexsList()
    {
        int[] operandsIndex=new int[3];
        operandsIndex[0] = 1;
        operandsIndex[1] = 0;
        operandsIndex[2] = 2;
        return(operandsIndex);
    }
    public float getValueForPivotpointIntraDay(int nIndex, int nIntradayTickNo)
    {
	// Always returns zero; the line has no values of its own.
	return 0;
    }
     public float getValue(int index, int resultCount)
     {
     	return  0.0f;
     }
     public int getCount()
     {
		return 0;
     }
     public String getIndicatorName()
     {
        return m_strIndicatorName ;
     }
     public String toString()
     {
        // Part of every property key built in the constructor, so changing it stops stored
        // settings from being found.
        return("KeltnerChannelDown");
     }
    public GeneralConfigFrameInterface getMainIndicator()
    {
        return(m_objKeltnerChannel);
    }
	
   	public void setCheckFlag(boolean b, int nAlert)
	{
		// Only nAlert 100 has any effect. It stores the flag here and forwards it to the main
		// study.
		if (nAlert == 100)
		{
			m_bDefaultValues = b;
			m_objKeltnerChannel.setCheckFlag( b , nAlert);
		}
	}

	public boolean getCheckFlag(int nAlert)
	{
		// nAlert is ignored; the same flag is returned for every value.
		return m_bDefaultValues;
	}
	public void setChartTemplateType(int nType)
	{
		m_nChartTemplateType = nType;
	}
	public int getChartTemplateType()
	{
       return m_nChartTemplateType;
	}
        
	public void setPreviousChartTemplateType(int nType)
	{
		  m_nPrevChartTemplateType=nType;  
	}
        
	public int getPreviousChartTemplateType()
	{
	   // While the line is invisible, this returns the type it had before it was hidden; otherwise
	   // it returns the current type.
	   if(m_nChartTemplateType != ChartConstants.INVISIBLE_CHART)           
		  return m_nChartTemplateType; 
	   else
	   return m_nPrevChartTemplateType;
	}
}
