/*
 * Holds the display settings of the upper Bollinger band line (colors, dashed stroke, chart
 * template type, point size) for a parent BollingerOnprice, loading them from the shared
 * TGraph.m_objProperties when constructed. The configuration setters change this state, or the
 * parent's period, deviation and OHLC fields, and then call m_objPlotter.start() to redraw.
 * setGeneralConfigPanel must therefore run before any setter or getComponentsList, since they all
 * dereference m_objPlotter. Most methods branch on the parent's m_nStudyORIndicator: 1 recomputes
 * coordinates and hands them to the plotter, and 0 refreshes the plotter's min/max instead. Value
 * queries here always return zero.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Vector;

class BollingerlUp implements GeneralConfigFrameInterface, StudyOrIndicator
{

	Color m_objUpTrendColor;
	Color m_objDownTrendColor;
	float m_nLineWidth;
	BasicStroke m_objLineStyle;
	float m_objDashPattern[];
	private Plotter m_objPlotter;
	private TGraph m_objMainFrameClass;
	/**
	 * Has five slots, but getIndicatorsColor fills only the first two; the rest stay null.
	 */
	private Color m_objColor[] = new Color[5];
	private BollingerOnprice m_objBollingerOnprice;
	int m_nChartTemplateType;
	private String m_strIndicatorName = "";
	boolean m_bDefaultValues;
	public int m_nPrevChartTemplateType;
	public int m_nPointChartSize;

	public BollingerlUp(BollingerOnprice p_obj)
	{
		m_objMainFrameClass = p_obj.m_objMainFrameClass;
		// Properties are loaded before any read of the static TGraph.m_objProperties below, so the
		// stored keys are seen instead of only the defaults.
		m_objMainFrameClass.loadProperties();
		m_objBollingerOnprice = p_obj;
		m_objDashPattern = new float[2];
		// new Float(String) throws NumberFormatException if a stored value is not numeric; the
		// same applies to each numeric read below.
		m_objDashPattern[0] = new Float(TGraph.m_objProperties.getProperty("Boll_BollUpDash0", String.valueOf(1.0f))).floatValue();
		m_objDashPattern[1] = new Float(TGraph.m_objProperties.getProperty("Boll_BollUpDash1", String.valueOf(1.0f))).floatValue();
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "Boll_BollUpUptrend Color", String.valueOf(Color.BLUE));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "Boll_BollUpDowntrend Color", String.valueOf(Color.BLUE));
		m_nLineWidth = new Float(TGraph.m_objProperties.getProperty("Boll_BollUpWidth", String.valueOf(0.7f))).floatValue();
		// Builds a square-capped, mitered stroke with miter limit 10 and dash phase 0, so the
		// default {1,1} pattern draws alternating one-unit dashes and gaps.
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		m_nChartTemplateType = new Integer(TGraph.m_objProperties.getProperty("Boll_BollUpChart Type",String.valueOf(1))).intValue();
		m_nPointChartSize = new Integer(TGraph.m_objProperties.getProperty("Boll_BollUpPoint Size",String.valueOf(0))).intValue();
		// Read under the "BollUp_" prefix, unlike the other keys, which use "Boll_BollUp".
		m_nPrevChartTemplateType = new Integer(TGraph.m_objProperties.getProperty("BollUp_Previous Chart Type",String.valueOf(1))).intValue();
		m_bDefaultValues = new Boolean(TGraph.m_objProperties.getProperty("Boll_BollUpSetDefault",String.valueOf(false))).booleanValue();
	}

	public void setChartTemplateType(int p_nChartType)
	{
		m_nChartTemplateType = p_nChartType;
	}

	public void setGeneralConfigPanel(Plotter p_objPlotter)
	{
		m_objPlotter = p_objPlotter;
	}

	public void setWidthAndStyle(float p_nWidth, float dash[])
	{
		m_nLineWidth = p_nWidth;
		// Keeps the caller's array itself, so later changes to it show through getDashPattern.
		m_objDashPattern = dash;
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, dash, 0.0f);
		m_objPlotter.start();
	}

	/**
	 * Index 0 sets the period from p_nPeriod[0], truncated (20.7 becomes 20), and index 1 sets the
	 * deviation from p_nPeriod[1]. Any other index changes nothing but still triggers the
	 * recompute or min/max refresh below.
	 */
	public void setPeriod(float p_nPeriod[], int p_nIndex)
	{
		if(p_nIndex==0)
		{
			m_objBollingerOnprice.m_nBollingerOnpricePeriod = (int)p_nPeriod[0];
		}
		else if(p_nIndex==1)
			m_objBollingerOnprice.m_nStandardDeviationValue = p_nPeriod[1];
		if(m_objBollingerOnprice.m_nStudyORIndicator == 1)
		{
			// Marks every configured indicator for recomputation so the redraw does not reuse
			// stale values.
			for(int nIndex=0;nIndex<m_objPlotter.m_objIndicatorConfigListVector.size();nIndex++)
				m_objPlotter.m_objIndicatorConfigListVector.get(nIndex).setComputeFlag(true);
			Vector data = new Vector();
			m_objBollingerOnprice.m_bSetCalcPeriod=true;
			// Recomputes over the whole data range, from 0 to size, with the new period and the
			// plotter's current size and m_nPx/m_nPy.
			data = m_objBollingerOnprice.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(),
			                                                0, m_objMainFrameClass.m_objData.size(), m_objBollingerOnprice.m_nBollingerOnpricePeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
			m_objPlotter.getDataToPlot(data);
			m_objPlotter.start();
		}
		else
		{
			m_objBollingerOnprice.m_bSetCalcPeriod=true;
			m_objPlotter.setIndicatorMaxMin(m_objBollingerOnprice);
			m_objPlotter.start();
		}
	}

	/**
	 * Reads only slots 0 and 1, so the array needs at least two entries; p_nIndex is ignored.
	 */
	public void setColor(Color[] p_nColor, int p_nIndex)
	{
		m_objUpTrendColor = p_nColor[0];
		m_objDownTrendColor = p_nColor[1];
		m_objPlotter.start();
	}

//-------------------------------------------------------------------------
//	This function is used to set the chart template type, if the chart template changes
//-------------------------------------------------------------------------
	public void setMethodType(int p_nIndex, int p_nFlag)
	{
		// Flag 9 sets the point size to 2*index+2 (index 3 gives 8) and returns before the
		// study/indicator branch.
		if(p_nFlag == 9)
		{
			m_nPointChartSize = p_nIndex + 2 + p_nIndex;
			m_objPlotter.start();
			return;
		}
		if(m_objBollingerOnprice.m_nStudyORIndicator == 1)
		{

			// Flag 0 changes the chart type, 1 the OHLC source, and 3 passes the call to the
			// parent; any other flag does nothing.
			if(p_nFlag == 0)
			{
				m_nChartTemplateType = GeneralMethods.setChartType(p_nIndex);
				GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
			}
			else if(p_nFlag==1)
			{
				m_objBollingerOnprice.m_nOHLCIndex = p_nIndex;
				for(int nIndex=0;nIndex<m_objPlotter.m_objIndicatorConfigListVector.size();nIndex++)
					m_objPlotter.m_objIndicatorConfigListVector.get(nIndex).setComputeFlag(true);
				Vector data = new Vector();
				m_objBollingerOnprice.m_bSetCalcPeriod=true;
				// Same full-range recompute as in setPeriod, now using the new OHLC index.
				data = m_objBollingerOnprice.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(),
				                                                0, m_objMainFrameClass.m_objData.size(), m_objBollingerOnprice.m_nBollingerOnpricePeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
				m_objPlotter.getDataToPlot(data);
				m_objPlotter.start();
			}
			else if(p_nFlag==3)
				m_objBollingerOnprice.setMethodType(p_nIndex, p_nFlag);
		}//end of if(m_nStudyORIndicator == INDICATOR)
		else
		{
			if(p_nFlag==0)
			{
				m_nChartTemplateType = GeneralMethods.setChartType(p_nIndex);
				// Study mode also records the type as the previous one, which
				// getPreviousChartTemplateType returns when the current type is 7.
				m_nPrevChartTemplateType = m_nChartTemplateType;
				// The config frame is titled with the name of the plotter's main indicator, not
				// this line's own name.
				GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
			}

			else if(p_nFlag==1)
			{
				m_objBollingerOnprice.m_nOHLCIndex = p_nIndex;
				// Only flags the parent to recalculate; the plotter's min/max refresh and redraw
				// pick it up.
				m_objBollingerOnprice.m_bSetCalcPeriod=true;
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
			}
			else if(p_nFlag==3)
				m_objBollingerOnprice.setMethodType(p_nIndex, p_nFlag);
		}
	}

	/**
	 * Builds the config panel descriptor: entries are separated by "#|" and fields by "|". After
	 * the style section come the period field (range 1 to Integer.MAX_VALUE), the deviation field
	 * (Float.MIN_VALUE to Float.MAX_VALUE), a five-way average type chosen by getType(), and a
	 * six-way chart type list.
	 */
	public String getComponentsList()
	{
		int nChartType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String chartTypes = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		// Re-reads the default flag from the properties, overwriting any in-memory value set
		// through setCheckFlag.
		m_bDefaultValues = new Boolean(TGraph.m_objProperties.getProperty("Boll_BollUpSetDefault",String.valueOf(false))).booleanValue();
		String finalStringToReturn = GeneralMethods.styleWidthHideAndShow(	m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize)+
		                             "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|" + 5003 + "|" + 1 +
		                             "|" + "0" + "|" + m_objBollingerOnprice.m_nBollingerOnpricePeriod + "|" +"1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|"
		                             + m_objDashPattern[0] + "|" + m_objDashPattern[1]+ "#|" + "5001"
		                             + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Stn.Deviation") + "#|" + 5003 + "|" + 4 + "|" + "1" +
		                             "|" + m_objBollingerOnprice.m_nStandardDeviationValue + "|" + Float.MIN_VALUE + "|" + Float.MAX_VALUE+ "|" + m_nLineWidth + "|" + m_objDashPattern[0]
		                             + "|" + m_objDashPattern[1]+ "#|" +"5001"
		                             + "|" + m_objMainFrameClass.getStringToCorrespondingKey("IndicatorType") + "#|" + 5004 +"|" + "0" + "|" + "3" +
		                             "|" + "Simple~Exponential~Weighted~Wilder'sSmoothing~Triangular" + "|" + m_objBollingerOnprice.getType()+ "#|" + "5001"
		                             + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|"
		                             + chartTypes + "|" + String.valueOf(nChartType);

		// The OHLC choice is added in indicator mode, or in study mode only when the plotter's
		// main object is one of the listed price chart types; otherwise no OHLC entry appears.
		if(m_objBollingerOnprice.m_nStudyORIndicator == 0 && (m_objPlotter.m_objIndicatorObject instanceof LTPChart || m_objPlotter.m_objIndicatorObject instanceof Price ||
				m_objPlotter.m_objIndicatorObject instanceof HeikenAshiChart || m_objPlotter.m_objIndicatorObject instanceof Renko || m_objPlotter.m_objIndicatorObject instanceof Kagi ||
				m_objPlotter.m_objIndicatorObject instanceof PointAndFigure || m_objPlotter.m_objIndicatorObject instanceof ThreeLineBreak || m_objPlotter.m_objIndicatorObject instanceof RangeBar))
			finalStringToReturn+= "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|" + 5004 + "|" + "0"
			+ "|" + "1" + "|" + "Close~Open~High~Low" + "|" + m_objBollingerOnprice.m_nOHLCIndex;
		else if(m_objBollingerOnprice.m_nStudyORIndicator == 1)
			finalStringToReturn+= "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|" + 5004 + "|" + "0"
			                      + "|" + "1" + "|" + "Close~Open~High~Low" + "|" + m_objBollingerOnprice.m_nOHLCIndex;
		return finalStringToReturn;
	}

	/**
	 * Indicator mode removes the whole plotter. Study mode instead detaches the parent, the lower
	 * band (m_objBollDown) and this line from the plotter's lists and hash, then refreshes min/max
	 * and redraws.
	 */
	public void deleteIndicator()
	{
		if(m_objBollingerOnprice.m_nStudyORIndicator == 1)
			m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
		else
		{
			m_objMainFrameClass.m_objDisplayTable.removeAllRows();
			m_objPlotter.m_objIndicatorConfigListVector.remove(m_objBollingerOnprice);
			m_objPlotter.m_objSupportIndicatorsVector.remove(m_objBollingerOnprice.m_objBollDown);
			m_objPlotter.m_objSupportIndicatorsVector.remove(this);
			m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objBollingerOnprice.toString(),false,m_objBollingerOnprice);
			m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objBollingerOnprice.m_objBollDown.toString(),false,m_objBollingerOnprice.m_objBollDown);
			m_objMainFrameClass.tableDispose();
			GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}
	}

	/**
	 * Returns the same shared array on each call, refilled with the current up and down colors.
	 */
	public Color[] getIndicatorsColor()
	{
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}

	public void computeLastTick(Vector<Tick> data){}

	public void setStudiesUsed(Plotter indicatorData, GeneralConfigFrameInterface gn){}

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
		if(m_objBollingerOnprice.m_nStudyORIndicator == 1)
			return "BollUp";
		return m_strIndicatorName;
	}

	public String[] getOperandNamesList()
	{
		if(m_objBollingerOnprice.m_nStudyORIndicator == 1)
		{
			// Names pair by position with getOperandDataIndexsList; the "[S]" suffix appears only
			// when m_nStudyORIndicator is 1.
			String strOperandList[] = {"BollUp[S]","Boll[S]", "BollDown[S]"};
			return strOperandList;
		}
		else
		{
			String strOperandList[] = {"BollUp","Boll", "BollDown"};
			return strOperandList;
		}
	} //End of getOperandNamesList() function

	public int[] getOperandDataIndexsList()
	{
		// Maps BollUp to data index 1, Boll to 0 and BollDown to 2.
		int nDataList[]={1,0,2};
		return  nDataList;
	} //End of getOperandDataIndexsList() function

	public float getValue(int nSelectedIndex,int nExchangeObjectIndex)
	{
		return 0.0f;
	}

	public int getCount()
	{
		return 0;
	}//End of getCount() function

	/**
	 * In study mode this returns the name given through setIndicatorName, which is empty until one
	 * is set.
	 */
	public String getIndicatorName()
	{
		if(m_objBollingerOnprice.m_nStudyORIndicator == 1)
			return "BollUp[S]";
		return m_strIndicatorName;
	}

	public String toString()
	{
		if(m_objBollingerOnprice.m_nStudyORIndicator == 1)
			return "BollUp[S]";
		return "BollUp";
	}

	public void setIndicatorName(String p_strIndicatorName)
	{
		// Names are stored only in study mode (0); in indicator mode they are fixed, so the call
		// is ignored.
		if(m_objBollingerOnprice.m_nStudyORIndicator == 0)
			m_strIndicatorName = p_strIndicatorName;
	} //end of setIndicatorName(String p_strIndicatorName) function

	public GeneralConfigFrameInterface getMainIndicator()
	{
		return m_objBollingerOnprice;
	}

	public void setCheckFlag(boolean nChecked, int nIndex)
	{
		// Only index 100 has an effect; it is also passed on so the parent keeps the same default
		// flag.
		if(nIndex == 100)
		{
			m_bDefaultValues = nChecked;
			m_objBollingerOnprice.setCheckFlag(nChecked,nIndex);
		}
	}

	public boolean getCheckFlag(int nIndex)
	{
		// The index is ignored; the one default-values flag is returned for any index.
		return m_bDefaultValues;
	}

	public int getChartTemplateType()
	{
		return m_nChartTemplateType;
	}

	public void setPreviousChartTemplateType(int p_nPrevChartType)
	{
		m_nPrevChartTemplateType = p_nPrevChartType;
	}

	public int getPreviousChartTemplateType()
	{
		// Type 7 falls back to the stored previous type, so current 7 with previous 1 returns 1;
		// any other type returns itself.
		if(m_nChartTemplateType !=7)
			return m_nChartTemplateType;
		return m_nPrevChartTemplateType;
	}

	//This method is used to find whether this indicator is a study OR indicator.
	//0 for Study and 1 for Indicator
	public int getStudyOrIndicatorType()
	{
		return m_objBollingerOnprice.m_nStudyORIndicator;
	}

	//------------------------------------------------------------------------------------------
	//	This function will return the actual type of the study or indicator
	//	0 for study, 2 for indicator
	//
	//-------------------------------------------------------------------------------------------
	public int getActualTypeOfStudyOrIndicator()
	{
		// Any value other than 0 maps to 2.
		if(m_objBollingerOnprice.m_nStudyORIndicator ==0)
			return 0;
		return 2;
	}

	//This method is used to get the Value of pivot point for intraday
	//nSelectedIndex - gives the selected index of the study/Indicator
	//nDataIndex - gives the data index in the selected study/indicator
	public float getValueForPivotpointIntraDay(int nSelectedIndex, int nDataIndex)
	{
		return 0;
	}

}
