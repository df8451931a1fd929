/*
 * Configuration companion for the lower band of a DonChian study. It holds the band's colours,
 * line width, dash pattern, chart type and point size, which it loads from TGraph's shared
 * properties when it is built. From the config frame it also changes the owning DonChian's period
 * and price source, then makes the owner recompute. Many of its drawing and data methods are empty
 * or return constants, while the coordinates come from the owner's computeCoordinates. Behaviour
 * branches on the owner's m_nStudyORIndicator: with 1, deleting removes the whole plotter; with 0,
 * deleting only detaches the DonChian entries from the current plotter.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Vector;

public class DonChianLower implements Indicator, GeneralConfigFrameInterface, StudyOrIndicator
{
	Color m_objUpTrendColor;
	Color m_objDownTrendColor;
	float m_nLineWidth;
	BasicStroke m_objLineStyle;
	/**
	 * Two dash lengths passed to BasicStroke; getComponentsList reads indices 0 and 1, so the
	 * array must keep at least two entries.
	 */
	float m_objDashPattern[];
	/**
	 * Assigned only by setGeneralConfigPanel; every setter that calls start() dereferences it, so
	 * that call must come first.
	 */
	private Plotter m_objPlotter;
	private TGraph m_objMainFrameClass;
	/**
	 * Reused by getIndicatorsColor, which fills only slots 0 and 1.
	 */
	private Color m_objColor[] = new Color[5];
	private DonChian m_objDonChianprice;
	int m_nChartTemplateType;
	/**
	 * Stays empty unless setIndicatorName runs while the owner is in mode 0.
	 */
	private String m_strIndicatorName = "";
	boolean m_bDefaultValues;
	public int m_nPrevChartTemplateType;
	public int m_nPointChartSize;

	/**
	 * Constructor
	 *
	 * @param objDonChianprice
	 */
	public DonChianLower(DonChian objDonChianprice)
	{
		// Properties are loaded before the getProperty calls below, which all read TGraph's static
		// m_objProperties.
		m_objMainFrameClass = objDonChianprice.m_objMainFrameClass;
		m_objMainFrameClass.loadProperties();
		m_objDonChianprice = objDonChianprice;
		m_objDashPattern = new float[2];
		// A missing key falls back to a default: dash lengths 1 and 1, red for both trend colours,
		// width 0.7, chart type 1, previous type 1, point size 0 and a defaults flag of false.
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("DonChian_DonChian DownDash0", String.valueOf(1.f))).floatValue();
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("DonChian_DonChian DownDash1", String.valueOf(1.f))).floatValue();
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "DonChian_DonChian DownUptrend Color", String.valueOf(Color.RED));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "DonChian_DonChian DownDowntrend Color", String.valueOf(Color.RED));
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("DonChian_DonChian DownWidth", String.valueOf(0.7f))).floatValue();
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.f, m_objDashPattern, 0.0f);
		m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("DonChian_DonChian DownChart Type", String.valueOf(1))).intValue();
		m_nPrevChartTemplateType = Integer.parseInt(TGraph.m_objProperties.getProperty("DonChian Down_Previous Chart Type", String.valueOf(1)));
		m_nPointChartSize = Integer.parseInt(TGraph.m_objProperties.getProperty("DonChian_DonChian DownPoint Size", String.valueOf(0)));
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("DonChian_DonChian DownSetDefault", String.valueOf(false))).booleanValue();
	}

	public void setGeneralConfigPanel(Plotter objPlotter)
	{
		m_objPlotter = objPlotter;
	}

	/**
	 * Rebuilds the stroke so that the new width and dash take effect, then restarts the plotter;
	 * the given dash array is kept by reference.
	 */
	public void setWidthAndStyle(float nLineWidth, float objDashPattern[])
	{
		m_nLineWidth = nLineWidth;
		m_objDashPattern = objDashPattern;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.f, m_objDashPattern, 0.0f);
		m_objPlotter.start();
	}

	/**
	 * nIndex 0 stores nPeriod[0] as the owner's DonChian period, truncated to int, so 20.7 becomes
	 * 20; nIndex 1 stores nPeriod[1] as the owner's standard deviation value; any other index
	 * changes nothing but still triggers the recompute below.
	 */
	public void setPeriod(float nPeriod[], int nIndex)
	{
		if (nIndex == 0)
			m_objDonChianprice.m_nDonChianPeriod = (int) nPeriod[0];
		else if (nIndex == 1)
			m_objDonChianprice.m_nStandardDeviationValue = nPeriod[1];

		// In study mode, every config in the plotter is flagged for recompute and coordinates are
		// rebuilt over the whole data range, from 0 to its size, then handed to the plotter before
		// it restarts.
		if (m_objDonChianprice.m_nStudyORIndicator == 1)
		{
			for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++)
			{
				m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
			}

			Vector<Integer> objCOrdinatesForXPolygon = new Vector<Integer>();

			m_objDonChianprice.m_bSetCalcPeriod = true;
			objCOrdinatesForXPolygon = m_objDonChianprice.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(),
					m_objDonChianprice.m_nDonChianPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
			m_objPlotter.getDataToPlot(objCOrdinatesForXPolygon);
			m_objPlotter.start();

		}
		else
		{
			// In indicator mode, the owner's range is refreshed through setIndicatorMaxMin instead
			// of rebuilding coordinates here.
			m_objDonChianprice.m_bSetCalcPeriod = true;
			m_objPlotter.setIndicatorMaxMin(m_objDonChianprice);
			m_objPlotter.start();
		}
	}

	/**
	 * Reads entries 0 and 1 as the up-trend and down-trend colours, so the array needs at least
	 * two entries.
	 */
	public void setColor(Color nColor[], int nTempType)
	{
		m_objUpTrendColor = nColor[0];
		m_objDownTrendColor = nColor[1];
		m_objPlotter.start();
	}

	/**
	 * Dispatches on the panel that changed: 9 sets the point size, 0 the chart type, 1 the owner's
	 * OHLC source, and 3 is passed on to the owner; other panels change nothing.
	 */
	public void setMethodType(int nIndex, int nSelectedPanelIndex)
	{
		if (nSelectedPanelIndex == 9)
		{
			// The point size is 2*nIndex+2, so choices 0, 1 and 2 give sizes 2, 4 and 6.
			m_nPointChartSize = nIndex + nIndex + 2;
			m_objPlotter.start();
		}
		else
		{
			if (m_objDonChianprice.m_nStudyORIndicator == 1)
			{
				if (nSelectedPanelIndex == 0)
				{
					// After the chart type changes, the config frame is rebuilt through
					// GeneralMethods.setConfigFrame, and the plotter's min and max are reset
					// before it repaints.
					m_nChartTemplateType = GeneralMethods.setChartType(nIndex);
					GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
					m_objPlotter.setNewPlotterMinMax();
					m_objPlotter.start();
				}
				else if (nSelectedPanelIndex == 1)
				{
					// The price source is set on the owner, followed by the same full recompute as
					// in setPeriod's study path.
					m_objDonChianprice.m_nOHLCIndex = nIndex;
					for (int j = 0; j < m_objPlotter.m_objIndicatorConfigListVector.size(); j++)
					{
						m_objPlotter.m_objIndicatorConfigListVector.get(j).setComputeFlag(true);
					}

					Vector<Integer> objCOrdinatesForXPolygon = new Vector<Integer>();

					m_objDonChianprice.m_bSetCalcPeriod = true;
					objCOrdinatesForXPolygon = m_objDonChianprice.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(),
							m_objDonChianprice.m_nDonChianPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
					m_objPlotter.getDataToPlot(objCOrdinatesForXPolygon);
					m_objPlotter.start();
				}
				else if (nSelectedPanelIndex == 3)
				{
					m_objDonChianprice.setMethodType(nIndex, nSelectedPanelIndex);
				}
			}
			else
			{
				if (nSelectedPanelIndex == 0)
				{
					m_nChartTemplateType = GeneralMethods.setChartType(nIndex);
					// Indicator mode also records the new type as the previous type, and it passes
					// the host plotter object's indicator name, not this class name, to
					// setConfigFrame.
					m_nPrevChartTemplateType = m_nChartTemplateType;
					GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
					m_objPlotter.setNewPlotterMinMax();
					m_objPlotter.start();
				}
				else if (nSelectedPanelIndex == 1)
				{
					m_objDonChianprice.m_nOHLCIndex = nIndex;
					m_objDonChianprice.m_bSetCalcPeriod = true;
					m_objPlotter.setIndicatorMaxMin(m_objDonChianprice);
					m_objPlotter.start();
					m_objPlotter.setNewPlotterMinMax();
					m_objPlotter.start();
				}
				else if (nSelectedPanelIndex == 3)
				{
					m_objDonChianprice.setMethodType(nIndex, nSelectedPanelIndex);
				}
			}
		}
	}

	/**
	 * Builds the config-frame description: first the style, width and visibility part from
	 * GeneralMethods, then records introduced by codes 5001, 5003 and 5004, with '#|' between
	 * records, '|' between fields and '~' between choices; the period field carries the limits 1
	 * and Integer.MAX_VALUE, followed by the width and both dash values.
	 */
	public String getComponentsList()
	{
		int nChartType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String strComponentList = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		// Reloads m_bDefaultValues from the properties each time the list is built.
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("DonChian Down_SetDefault", String.valueOf(false))).booleanValue();
		String strConfigString = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
		strConfigString +=
				"#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Period")+ "#|" +
				5003 + "|" + 1 + "|" + 0 + "|" + this.m_objDonChianprice.m_nDonChianPeriod + "|" + 1 + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" +
				this.m_objDashPattern[0] + "|" + this.m_objDashPattern[1] + "#|" +
				5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" +
				5004 + "|" + 0 + "|" + 0 + "|" + strComponentList + "|" + String.valueOf(nChartType);

		// The OHLC choice is added in study mode, and in indicator mode only when the host
		// plotter's main object is one of the listed price chart types; otherwise it is left out.
		if (m_objDonChianprice.m_nStudyORIndicator == 0 && (m_objPlotter.m_objIndicatorObject instanceof LTPChart || m_objPlotter.m_objIndicatorObject instanceof Price || m_objPlotter.m_objIndicatorObject instanceof HeikenAshiChart
				|| m_objPlotter.m_objIndicatorObject instanceof Renko || m_objPlotter.m_objIndicatorObject instanceof Kagi || m_objPlotter.m_objIndicatorObject instanceof PointAndFigure || m_objPlotter.m_objIndicatorObject instanceof ThreeLineBreak
				|| m_objPlotter.m_objIndicatorObject instanceof RangeBar))
		{
			strConfigString +=
					"#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|" +
					5004 + "|" + 0 + "|" + 1 + "|" + "High and Low~Open~Open High and Low~Close" + "|" + m_objDonChianprice.m_nOHLCIndex;
		}
		else if (m_objDonChianprice.m_nStudyORIndicator == 1)
		{
			strConfigString +=
					"#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|" +
					5004 + "|" + 0 + "|" + 1 + "|" + "High and Low~Open~Open High and Low~Close" + "|" + m_objDonChianprice.m_nOHLCIndex;
		}
		return strConfigString;
	}

	/**
	 * Study mode deletes the whole plotter; indicator mode clears the display table, detaches the
	 * owner, its upper band and this object from the plotter's lists and config frame, then
	 * rescales and repaints.
	 */
	public void deleteIndicator()
	{
		if (this.m_objDonChianprice.m_nStudyORIndicator == 1)
		{
			m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
		}
		else
		{
			m_objMainFrameClass.m_objDisplayTable.removeAllRows();
			m_objPlotter.m_objIndicatorConfigListVector.remove(m_objDonChianprice);
			m_objPlotter.m_objSupportIndicatorsVector.remove(m_objDonChianprice.m_objDonChianUp);
			m_objPlotter.m_objSupportIndicatorsVector.remove(this);
			m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objDonChianprice.toString(), false, m_objDonChianprice);
			m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objDonChianprice.m_objDonChianUp.toString(), false, m_objDonChianprice.m_objDonChianUp);

			m_objMainFrameClass.tableDispose();
			GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);

			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}
	}

	/**
	 * Returns the same array each time, after rewriting slots 0 and 1 with the current colours.
	 */
	public Color[] getIndicatorsColor()
	{
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}

	public void draw(Graphics objGraphics, Vector objPtrData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nRepaintMode)
	{
	}

	public float getWidth()
	{
		return m_nLineWidth;
	}

	public float[] getDashPattern()
	{
		return m_objDashPattern;
	}

	/**
	 * Study mode returns a fixed name; indicator mode returns whatever setIndicatorName stored,
	 * which is empty by default.
	 */
	public String getIndicatorClassName()
	{
		if (m_objDonChianprice.m_nStudyORIndicator == 1)
			return "DonChianLower";
		else
			return m_strIndicatorName;
	}

	public void setIndicatorName(String strIndicatorName)
	{
		if (m_objDonChianprice.m_nStudyORIndicator == 0)
			m_strIndicatorName = strIndicatorName;
	}

	public void computeLastTick(Vector<Tick> m_objDonChainIntermediateVector)
	{
	}

	public void computeCoordinates(Graphics objGraphics, Vector m_objDonChainIntermediateVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float px, float py, int nType, Vector<Tick> objPtrDataVector)
	{
	}

	public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objGCF)
	{
	}

	public int getPeriod()
	{
		return 0;
	}

	public int getType()
	{
		return 0;
	}

	/**
	 * Study-mode names carry an [S] suffix; the order lines up with getOperandDataIndexsList, so
	 * DonChian Up pairs with 1, DonChian with 0 and DonChian Down with 2.
	 */
	public String[] getOperandNamesList()
	{
		if (m_objDonChianprice.m_nStudyORIndicator == 1)
		{
			return new String[]
			{
				"DonChian Up[S]",
				"DonChian[S]",
				"DonChian Down[S]"
			};
		}
		else
		{
			return new String[]
			{
				"DonChian Up", "DonChian", "DonChian Down"
			};
		}
	}

	public int[] getOperandDataIndexsList()
	{
		return new int[]
		{
			1, 0, 2
		};
	}

	public float getValue(int nIndex, int nDataIndex)
	{
		return 0.0f;
	}

	public int getCount()
	{
		return 0;
	}

	public String getIndicatorName()
	{
		if (m_objDonChianprice.m_nStudyORIndicator == 1)
		{
			return "DonChian Down[S]";
		}
		else
		{
			return m_strIndicatorName;
		}
	}

	@Override
	public String toString()
	{
		if (m_objDonChianprice.m_nStudyORIndicator == 1)
		{
			return "DonChian Down[S]";
		}
		else
		{
			return "DonChian Down";
		}
	}

	public GeneralConfigFrameInterface getMainIndicator()
	{
		return m_objDonChianprice;
	}

	/**
	 * Only index 100 is handled: it stores the flag and passes it on to the owner; other indices
	 * change nothing.
	 */
	public void setCheckFlag(boolean bCheckFlag, int nIndex)
	{
		if (nIndex == 100)
		{
			m_bDefaultValues = bCheckFlag;
			m_objDonChianprice.setCheckFlag(bCheckFlag, nIndex);
		}
	}

	/**
	 * Returns the same flag whatever the index.
	 */
	public boolean getCheckFlag(int nIndex)
	{
		return m_bDefaultValues;
	}

	public void setChartTemplateType(int nChartTemplateType)
	{
		m_nChartTemplateType = nChartTemplateType;
	}

	public int getChartTemplateType()
	{
		return m_nChartTemplateType;
	}

	public void setPreviousChartTemplateType(int nPeriousChartTemplatetype)
	{
		this.m_nPrevChartTemplateType = nPeriousChartTemplatetype;
	}

	/**
	 * Returns the current type unless it is 7, in which case the stored previous type is returned.
	 */
	public int getPreviousChartTemplateType()
	{
		if (m_nChartTemplateType != 7)
			return m_nChartTemplateType;
		else
			return m_nPrevChartTemplateType;
	}

	public int getStudyOrIndicatorType()
	{
		return m_objDonChianprice.m_nStudyORIndicator;
	}

	/**
	 * Maps owner mode 0 to 0 and any other mode to 2.
	 */
	public int getActualTypeOfStudyOrIndicator()
	{
		if (m_objDonChianprice.m_nStudyORIndicator == 0)
			return 0;
		else
			return 2;
	}

	public float getValueForPivotpointIntraDay(int nIndex, int nOHLCIndex)
	{
		return 0;
	}

	public String getIndicatorString()
	{
		return "";
	}

	public void loadTemplateObject(String strTemplateValue, TGraph objTGraph)
	{
	}

	/**
	 * Returns 0 whatever m_nChartTemplateType holds; the configured type comes from
	 * getChartTemplateType.
	 */
	@Override
	public int getChartType()
	{
		return 0;
	}

	@Override
	public int getYAxisData()
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public float getIndicatorMax()
	{
		return 0;
	}

	@Override
	public float getIndicatorMin()
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount)
	{
		return 0;
	}

	@Override
	public Vector getNewPlotterIndicatorVector()
	{
		return null;
	}

	@Override
	public Vector getIndicatorVector()
	{
		return null;
	}

	@Override
	public String saveConfigurationString()
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public void setComputeFlag(boolean bComputeFlag)
	{
	}

	@Override
	public void setIndicatorMaxMinValue(float fMin, float fMax)
	{
	}

	@Override
	public void setLTPMax(float fPreviousDayLtp)
	{
	}

	@Override
	public void setLTPMin(float fPreviousDayLtp)
	{
	}

	@Override
	public float getNearestLocation(int nIndex, float nValue)
	{
		return 0;
	}

	@Override
	public void createHorizontalLine()
	{
	}

	@Override
	public String[] getArray(int nPlotterIndex)
	{
		return null;
	}

	@Override
	public String valueAt(int nIndex, int nStartIndex, int nVisibleCount)
	{
		return "";
	}

	@Override
	public void showPopMenu(MouseEvent e, Plotter objPlotter)
	{
	}

	@Override
	public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame)
	{
	}

	/**
	 * Returns null; the band's coordinates come from the owning DonChian's computeCoordinates,
	 * which setPeriod and setMethodType call.
	 */
	@Override
	public Vector computeCoordinates(Vector<Tick> objTickVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float px, float py)
	{
		return null;
	}

	@Override
	public void clearAllVector()
	{
	}

	@Override
	public float[] getPeriodArray()
	{
		return null;
	}
}
