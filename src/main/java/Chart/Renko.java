/*
 * Turns the frame's tick series into Renko boxes. Each stored entry is a one-element float array
 * holding a box edge, and a parallel vector keeps one Tick per box that carries only the date of
 * the tick that closed it. computeCoordinates rebuilds both vectors when m_bSaveVector is set or
 * fewer than two boxes exist: it seeds from the first price and then extends tick by tick through
 * createRenkoVector. computeLastTick appends boxes for the newest tick, first letting removeTick
 * drop boxes from that tick's period. m_nBoxMax and m_nBoxMin are shared across these paths and
 * must describe the last box. Settings come from properties, a template string or the config
 * frame, and setPeriod and setMethodType force a rebuild.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;
import java.text.ParsePosition;

// Renko

class Renko implements Indicator,GeneralConfigFrameInterface,ActionListener
{

	private Color m_objUpTrendColor;
	private Color m_objDownTrendColor;
	private float m_nLineWidth;
	private BasicStroke m_objLineStyle;
	private float[] m_objDashPattern ;
	private Plotter m_objPlotter;
	/**
	 * Box height currently in use. It is recomputed before every build step, either as a
	 * percentage of a price or copied from m_nPercentBoxSize.
	 */
	private float m_nBoxSize = 2;
	/**
	 * Configured box amount. It is a percent of price when m_bPercentage is true and an absolute
	 * price step otherwise. It is what gets saved, loaded and shown in the config frame.
	 */
	private float m_nPercentBoxSize = 2;
	private boolean m_bPercentage;
	/**
	 * Always set to 1 here and reported by getType.
	 */
	private int m_nRenkoChartType;

	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu      m_objJPopupMenu ;

	private TGraph m_objMainFrameClass;
	/**
	 * Box list shared with the plotter through computeCoordinates and getIndicatorVector. Each
	 * element is a float[1] holding the top of an up box or the bottom of a down box.
	 */
	private Vector				m_objDataValue = new Vector(0);
	/**
	 * Rebuild request. setPeriod and setMethodType set it before calling computeCoordinates, which
	 * clears it afterwards. While it is true, computeLastTick does nothing.
	 */
	private boolean			m_bSaveVector = false;
	private Color				m_objColor[] = new Color[5];
	private int					m_nChartTemplateType ;
	private int					m_nYAxisData;
	/**
	 * Kept index-aligned with m_objDataValue: one Tick per box, with only the date filled in. It
	 * is also handed to the frame as m_objAsianChartDateVector.
	 */
	private Vector<Tick>			m_objDateVector;
	private ChartGenerator	m_objChartGenerator;
	/**
	 * Upper and lower edge of the last box built. The incremental methods compare each new price
	 * against these to decide whether a new box forms.
	 */
	private float				m_nBoxMax = 0f;
	private float				m_nBoxMin = 0f;
	private boolean m_bDefaultValues ;
	protected int				m_nPointChartSize;

	/**
	 * Position inside the PowerTradeUp, PowerTrade, PowerTradeDown sequence while
	 * loadTemplateObject reads a template; 0 means no sequence is open.
	 */
	private int                         m_nCurrentPowerTradeCount = 0 ;
	private IndicatorContainer          m_objContainer ;
	private Class m_objGeneralIndicatorContainer;

	public void setChartTemplateType(int p_nTemplateType)
	{
		m_nChartTemplateType = p_nTemplateType ;
	}

	private Renko()
	{
	}

	public Renko(TGraph p_objMainFrameClass)
	{
		m_objMainFrameClass = p_objMainFrameClass;

		m_objMainFrameClass.loadProperties();

		m_objMainFrameClass.setAsianChartString( m_objMainFrameClass.getStringToCorrespondingKey( "Renko" ) );

		m_objDateVector = new Vector<Tick>(0);

		// All property keys are prefixed with "Renko_" because toString returns "Renko". When a
		// key is absent, the default string shown is parsed instead.
		m_nChartTemplateType	= Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Chart Type",String.valueOf(10)));

		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash0" ,String.valueOf(1.0f)));
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash1" ,String.valueOf(1.0f)));
		m_nLineWidth        = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Width" ,String.valueOf(0.7f)));
		// Miter limit 10 with the two-element dash pattern. Every other place that builds this
		// stroke uses the same parameters.
		m_objLineStyle      = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER,
				10, m_objDashPattern, 0.0f);
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,toString() + "_" + "Uptrend Color", ChartConstants.UPTREND_COLOR.darker() + "");
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,toString() + "_" + "Downtrend Color",ChartConstants.DOWNTREND_COLOR + "");
		m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Point Size", String.valueOf(0)));
		m_bPercentage = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Percentage", String.valueOf(false)));
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);

		// A box amount is derived only when a reset range is set on both ends and is non-empty. It
		// is one twenty-fifth of that range, rounded through the frame's number format: max 150
		// and min 100 give 50 / 25 = 2. A result of zero or less falls back to 2.
		if(m_objMainFrameClass.m_objResetPlottingMax != -1 && m_objMainFrameClass.m_objResetPlottingMin != -1 && m_objMainFrameClass.m_objResetPlottingMin != m_objMainFrameClass.m_objResetPlottingMax)
		{
			m_nPercentBoxSize = getRoundedValue(((m_objMainFrameClass.m_objResetPlottingMax - m_objMainFrameClass.m_objResetPlottingMin)/25));
			if(m_nPercentBoxSize <= 0)
				m_nPercentBoxSize = 2;
		}

		m_nRenkoChartType = 1;

		// Builds the right-click menu; which of the two menu kinds is used depends on the frame's
		// web flag.
		createPopUpMenu();

		m_nYAxisData = 1;

	}

	private void createPopUpMenu()
	{
		// Only one of the two menu fields is filled per call. showPopMenu relies on m_objPopupMenu
		// being null to choose the other kind.
		if( !m_objMainFrameClass.m_bCheckIfWebForSwingComponents )
		{
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize( "ConfigureRenko",null,null,"DeleteAllIndicators",
					null,"ExporttoExcel"	,"CopyData","CopyImage",null,null,null,this,m_objMainFrameClass );
		}
		else
		{
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize( "ConfigureRenko",null,null,"DeleteAllIndicators",
					null,"ExporttoExcel"	,"CopyData","CopyImage",null,null,null,this,m_objMainFrameClass );
		}
	}

	public synchronized void setLTPMin(float p_nValue){}
	public synchronized void setLTPMax(float p_nValue){}

	public synchronized int gePeriod()
	{
		return 0 ;
	}

	public synchronized int getType()
	{
		return m_nRenkoChartType;
	}

	public synchronized String toString()
	{
		return "Renko";
	}

	/**
	 * Rounds by formatting with the frame's number format and parsing the text back with the same
	 * format.
	 */
	private float getRoundedValue(float p_nValue) {
		// Formats the value to text and parses that text back with the same format, so the result
		// keeps only the digits the format prints. With two fraction digits, 1.2345 becomes "1.23"
		// and then 1.23.
		return m_objMainFrameClass.m_objNumberFormat.parse(m_objMainFrameClass.m_objNumberFormat.format(p_nValue), new ParsePosition(0)).floatValue();
	}

	// drops the boxes that belong to the same period as the newest tick
	private void removeTick(Vector<Tick> p_objData)
	{
		// Compares the period key of the last box's date with that of the newest tick. Daily and
		// longer charts drop six trailing decimal digits, 1 to 4 hour charts drop four and minute
		// charts drop two. Any other chart type compares the full values.
		long l_nDateTime = m_objDateVector.lastElement().m_nDateTime;
		long l_nNewDateTime = p_objData.lastElement().m_nDateTime;
		if(m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.DAILY_CHART
				|| m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.WEEKLY_CHART
				|| m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.MONTHLY_CHART
				|| m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.YEARLY_CHART
				|| m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.QUARTERLY_CHART
				|| m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.HALFYEARLY_CHART)
		{
			l_nDateTime /= 1000000;
			l_nNewDateTime /= 1000000;
		}
		else
		{

			if("1Hour".equals(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand())
					||"2Hour".equals(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand())
					||"3Hour".equals(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand())
					||"4Hour".equals(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand()))
			{
				l_nDateTime = l_nDateTime / 10000;
				l_nNewDateTime = l_nNewDateTime / 10000;

			}
			else
				if(m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.MINUTE_CHART)
				{
					l_nDateTime /= 100;
					l_nNewDateTime /= 100;
				}
		}
		// Pops boxes, together with their dates, while the last remaining box falls in the newest
		// tick's period. After each pop the key is recomputed from the new last date with the same
		// divisor.
		while(l_nDateTime == l_nNewDateTime)
		{
			if(m_objDataValue.size() > 0)
			{
				m_objDataValue.remove(m_objDataValue.size() - 1);
			}
			if(m_objDateVector.size() > 0)
			{
				m_objDateVector.remove(m_objDateVector.size() - 1);
			}

			if(m_objDateVector.size() > 0)
				l_nDateTime = m_objDateVector.lastElement().m_nDateTime;

			if(m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.DAILY_CHART
					|| m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.WEEKLY_CHART
					|| m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.MONTHLY_CHART
					|| m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.YEARLY_CHART
					|| m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.QUARTERLY_CHART
					|| m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.HALFYEARLY_CHART)
			{
				l_nDateTime /= 1000000;
			}
			else
			{
				if("1Hour".equals(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand())
						||"2Hour".equals(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand())
						||"3Hour".equals(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand())
						||"4Hour".equals(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand()))
				{
					l_nDateTime = l_nDateTime / 10000;
				}
				else
					if(m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.MINUTE_CHART)
					{
						l_nDateTime /= 100;
					}
			}
		}

		if(m_objDataValue == null)
			return ;

		// Restores the running bounds from the last two boxes left. If the last value is higher
		// than the one before, it was an up box whose stored value is its top. Otherwise it is
		// taken as the bottom. With boxes 10 then 12 and size 2, max becomes 12 and min 10. The
		// size used is whatever m_nBoxSize held from the previous computation.
		if(m_objDataValue.size() >= 2)
		{
			if(((float[])m_objDataValue.elementAt(m_objDataValue.size() - 1))[0] > ((float[])m_objDataValue.elementAt(m_objDataValue.size() - 2))[0])
			{
				m_nBoxMax = ((float[])m_objDataValue.elementAt(m_objDataValue.size() - 1))[0];
				m_nBoxMin = m_nBoxMax - m_nBoxSize;
			}
			else
			{
				m_nBoxMin = ((float[])m_objDataValue.elementAt(m_objDataValue.size() - 1))[0];
				m_nBoxMax = m_nBoxMin + m_nBoxSize;
			}
		}
	}

	public void computeLastTick(Vector<Tick> p_objData)
	{
		if(m_objDataValue==null)
			return;

		// The incremental path runs only when at least two boxes exist and no rebuild is pending;
		// otherwise the call does nothing.
		if(m_objDataValue.size() > 1  && !m_bSaveVector)
		{
			// With two or fewer ticks everything is rebuilt. Clearing the box list first makes
			// computeCoordinates see fewer than two boxes and take its rebuild branch.
			if (p_objData.size() <= 2)
			{
				m_objDataValue.clear();
				m_objDateVector.clear();
				computeCoordinates(p_objData, 0, 0, 0,2, 0, 0, 0);
				return;
			}
			int l_nLength = m_objDataValue.size();
			int l_nNewDataPointerStartPos = 0;
			int	 l_nNewDataPointerEndPos = p_objData.size()-1;

			long l_nDateTime = m_objDateVector.lastElement().m_nDateTime;
			long l_nNewDateTime = p_objData.lastElement().m_nDateTime;

			if(m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.DAILY_CHART
					|| m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.WEEKLY_CHART
					|| m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.MONTHLY_CHART
					|| m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.YEARLY_CHART
					|| m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.QUARTERLY_CHART
					|| m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.HALFYEARLY_CHART)
			{
				l_nDateTime /= 1000000;
				l_nNewDateTime /= 1000000;
			}
			else
			{

				if("1Hour".equals(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand())
						||"2Hour".equals(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand())
						||"3Hour".equals(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand())
						||"4Hour".equals(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand()))

				{
					l_nDateTime = l_nDateTime / 10000;
					l_nNewDateTime = l_nNewDateTime / 10000;

				}
				else
					if(m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.MINUTE_CHART)
					{
						l_nDateTime /= 100;
						l_nNewDateTime /= 100;
					}
			}

			// When the newest tick is in the same period as the last box, those boxes are removed
			// so the updated tick replaces them instead of stacking on top.
			if(l_nDateTime == l_nNewDateTime)
				removeTick(p_objData);

			float l_nLTP = p_objData.get(l_nNewDataPointerEndPos).m_nLTP;


			// In percentage mode the size follows the latest price: LTP 250 at 2 percent gives a
			// box of 5.
			if(m_bPercentage)
				m_nBoxSize = (l_nLTP * m_nPercentBoxSize) /100;
			else
				m_nBoxSize = m_nPercentBoxSize;

			if(m_objDataValue == null)
				return;

			// Adds one up box per full step above the current top. With max 100, min 98, size 2
			// and LTP 105, it appends 102 and 104 and stops because 106 > 105. Every new box
			// carries the newest tick's date.
			if(m_nBoxMax + m_nBoxSize <= l_nLTP)
			{
				while(m_nBoxMax + m_nBoxSize <= l_nLTP)
				{
					m_nBoxMin = m_nBoxMin + m_nBoxSize;
					m_nBoxMax = m_nBoxMax + m_nBoxSize;
					m_objDataValue.add(new  float[]{m_nBoxMax});
					m_objDateVector.add(new Tick(p_objData.get(l_nNewDataPointerEndPos).m_nDateTime,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0));

				}
			}
			else
			{
				// Down boxes are considered only when no up box formed, and they need a full box
				// below the current bottom. After an up box spanning 98 to 100 with size 2, the
				// price must reach 96 or lower before a down box forms.
				if(m_nBoxMin - m_nBoxSize >= l_nLTP)
				{
					while(m_nBoxMin - m_nBoxSize >= l_nLTP)
					{
						m_nBoxMax = m_nBoxMax - m_nBoxSize;
						m_nBoxMin = m_nBoxMin - m_nBoxSize;
						m_objDataValue.add(new  float[]{m_nBoxMin});
						m_objDateVector.add(new Tick(p_objData.get(l_nNewDataPointerEndPos).m_nDateTime,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0));


					}
				}
			}
			m_objMainFrameClass.m_objAsianChartDateVector = this.m_objDateVector;
			int l_nNewLength = m_objDataValue.size() - l_nLength;

			// The view follows new boxes only when it already ended at the old last box. In that
			// case both indexes shift by the number of boxes added, and otherwise the visible
			// window stays where it was.
			if(l_nNewLength > 0)
			{
				if(m_objMainFrameClass.m_nEndIndex == l_nLength)
				{
					m_objMainFrameClass.m_nEndIndex += l_nNewLength;
					m_objMainFrameClass.m_nStartIndex += l_nNewLength;

				}
			}

			// Tells the newest plotter to pick up the changed vectors.
			m_objMainFrameClass.m_objNewPlotterVector.lastElement().setVectorForAsianchart();

		}
	}


	public synchronized Vector computeCoordinates(Vector<Tick> p_objData, int p_nWidth, int p_nHeight,
			int p_nStartIndex, int p_nEndIndex, int p_nPeriod, float p_nPx, float p_nPy)
	{
		// A rebuild runs on request or when fewer than two boxes exist. Otherwise the existing
		// vector is returned unchanged.
		if(m_bSaveVector || m_objDataValue.size() <= 1 || m_objDataValue == null)
		{
			int l_nNewDataPointerStartPos = 0;
			m_objDataValue.clear();
			m_objDateVector.clear();
			m_objDataValue = null;

			// Initial capacity is 1.2 times the tick count, growing by 0.2 times. For two or fewer
			// ticks the increment rounds to 0, and then Vector doubles its capacity instead.
			m_objDataValue = new Vector(Math.round(p_objData.size() * 1.2f),Math.round(p_objData.size() * 0.2f));
			float l_nFirst	 = 0.0f;
			float l_nMax	 = 0.0f;
			m_nBoxMax = 0;
			m_nBoxMin = 0;
			int i = 0;
			// The box size comes from the first price. With no ticks, the previous size is kept,
			// the search loop does not run and no boxes are produced.
			if(p_objData.size() > 0)
			{
				l_nFirst = p_objData.get(i).m_nLTP;

				if(m_bPercentage)
					m_nBoxSize = (l_nFirst * m_nPercentBoxSize) /100;
				else
					m_nBoxSize = m_nPercentBoxSize;

			}
			i = 1;
			// find the first tick that moves a full box away from the first price
			for(; i< p_objData.size() ; i++)
			{
				float l_nLTP = p_objData.get(i).m_nLTP;

				// The first up box is found. Its bottom (the first price) is stored and dated with
				// the first tick, then tops are added while they stay at or below the price. With
				// first 100, size 2 and tick 105, the stored values are 100, 102, 104. The final
				// step back leaves max 104 and min 102.
				if((l_nFirst + m_nBoxSize <= l_nLTP))
				{
					m_nBoxMax = l_nFirst + m_nBoxSize;
					m_nBoxMin = l_nFirst;
					l_nNewDataPointerStartPos = i;
					m_objDataValue.add(new float[]{m_nBoxMin});
					m_objDateVector.add(new Tick(p_objData.get(0).m_nDateTime,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0));

					while(m_nBoxMax <= l_nLTP)
					{


						m_objDataValue.add(new float[]{m_nBoxMax});
						m_objDateVector.add(new Tick(p_objData.get(i).m_nDateTime,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0));

						m_nBoxMax = m_nBoxMax + m_nBoxSize;
						m_nBoxMin = m_nBoxMin + m_nBoxSize;
					}

					m_nBoxMax = m_nBoxMax - m_nBoxSize;
					m_nBoxMin = m_nBoxMin - m_nBoxSize;
					break;
				}
				else
				{
					// Mirror case for a first move downward. With first 100, size 2 and tick 95,
					// the stored values are 100, 98, 96, and the step back leaves max 98 and min
					// 96.
					if((l_nFirst - m_nBoxSize >= l_nLTP))
					{
						m_nBoxMax = l_nFirst;
						m_nBoxMin = l_nFirst - m_nBoxSize;
						l_nNewDataPointerStartPos = i;

						m_objDataValue.add(new float[]{m_nBoxMax});
						m_objDateVector.add(new Tick(p_objData.get(0).m_nDateTime,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0));

						while(m_nBoxMin >= l_nLTP)
						{



							m_objDataValue.add(new float[]{m_nBoxMin});
							m_objDateVector.add(new Tick(p_objData.get(i).m_nDateTime,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0));


							m_nBoxMax = m_nBoxMax - m_nBoxSize;
							m_nBoxMin = m_nBoxMin - m_nBoxSize;
						}
						m_nBoxMax = m_nBoxMax + m_nBoxSize;
						m_nBoxMin = m_nBoxMin + m_nBoxSize;
						break;
					}
				}
			}

			// A successful seed always stores at least two entries, so this test is true exactly
			// when a full-box move was found.
			if(m_objDataValue.size() >= 2)
			{
				// Continues with the tick after the one that produced the seed, so that tick is
				// not counted twice.
				for(i = l_nNewDataPointerStartPos + 1; i < p_objData.size(); i++)
				{
					createRenkoVector(p_objData, i);
				}
			}

			m_objMainFrameClass.m_objAsianChartDateVector = this.m_objDateVector;
			m_bSaveVector = false;
		}
		// The plotter is refreshed on every call, whether or not a rebuild happened.
		m_objMainFrameClass.m_objNewPlotterVector.lastElement().setVectorForAsianchart();
		return m_objDataValue;
	}

	private void createRenkoVector(Vector<Tick> p_objData, int nLastDataPointer)
	{
		int l_nNewDataPointerEndPos = nLastDataPointer;

		float l_nLTP = p_objData.get(l_nNewDataPointerEndPos).m_nLTP;
		// The size is recomputed from this tick's price in percentage mode, so box heights can
		// differ along the series. The bounds are stepped with the new size.
		if(m_bPercentage)
			m_nBoxSize = (l_nLTP * m_nPercentBoxSize) /100;
		else
			m_nBoxSize = m_nPercentBoxSize;

		// Same stepping rule as in computeLastTick, but dated with tick nLastDataPointer instead
		// of the newest tick.
		if(m_nBoxMax + m_nBoxSize <= l_nLTP)
		{
			while(m_nBoxMax + m_nBoxSize <= l_nLTP)
			{
				m_nBoxMin = m_nBoxMin + m_nBoxSize;
				m_nBoxMax = m_nBoxMax + m_nBoxSize;
				m_objDataValue.add(new  float[]{m_nBoxMax});
				m_objDateVector.add(new Tick(p_objData.get(l_nNewDataPointerEndPos).m_nDateTime,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0));
			}
		}
		else
		{
			if(m_nBoxMin - m_nBoxSize >= l_nLTP)
			{
				while(m_nBoxMin - m_nBoxSize >= l_nLTP)
				{
					m_nBoxMax = m_nBoxMax - m_nBoxSize;
					m_nBoxMin = m_nBoxMin - m_nBoxSize;
					m_objDataValue.add(new  float[]{m_nBoxMin});
					m_objDateVector.add(new Tick(p_objData.get(l_nNewDataPointerEndPos).m_nDateTime,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0));

				}
			}
		}

	}

	public synchronized void draw(Graphics g, Vector p_objData, int p_nWidth, int p_nHeight,
			int p_nStartIndex, int p_nEndIndex, int p_nPeriod, float p_nPx, float p_nPy, int p_nHighlightFlag)
	{
		// The plotter is created on first draw if no other plotter was assigned before.
		if(m_objPlotter == null)
			m_objPlotter = new Plotter(m_objMainFrameClass,this,m_objMainFrameClass.m_objNumberFormat);

		// The tick vector is cloned (a shallow Vector copy) before it is handed over. The global
		// max and min come from the current plotter.
		m_objChartGenerator.generateChart(g, (Vector)p_objData.clone(), p_nWidth,p_nHeight, p_nStartIndex, p_nEndIndex, p_nPx, p_nPy,
				m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData,
				m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,m_nPointChartSize);
	}

	public void showPopMenu( MouseEvent p_e, Plotter p_objPlotter )
	{
		// A fresh menu is built on each right-click.
		createPopUpMenu();

		if(m_objPopupMenu != null)
		{
			// The AWT menu must belong to the plotter component before it can be shown there, so
			// it is added once, when it has no parent yet.
			if( null == m_objPopupMenu.getParent() )
				p_objPlotter.add( m_objPopupMenu );

			m_objPopupMenu.show( p_objPlotter, p_e.getX(), p_e.getY() );
		}
		else
		{
			m_objJPopupMenu.show(p_objPlotter, p_e.getX(), p_e.getY() );
		}

		// Remembers the clicked plotter. setPeriod, setColor, setMethodType and the menu actions
		// all act on this field.
		m_objPlotter = p_objPlotter;
		return;
	}

	public String valueAt( int p_nIndex, int p_nStartIndex, int p_nVisibleCount)
	{
		try
		{
			String l_sPercent = "";
			if(m_bPercentage)
				l_sPercent = "%";
			// p_nIndex is relative to p_nStartIndex. Negative or out-of-range positions, or a
			// missing plotter, give an empty string.
			if ( p_nIndex < 0 || (p_nStartIndex + p_nIndex > m_objDataValue.size()-1))
				return "";

			// plotter not set yet
			if ( null == m_objPlotter )
				return "";

			// In percentage mode the label shows the configured percent followed by "%". Otherwise
			// it shows the absolute size currently in use.
			if(m_bPercentage)
				return ( m_objMainFrameClass.getStringToCorrespondingKey( toString() ) + "[" + m_nPercentBoxSize + l_sPercent +"]" + ":" +
						m_objPlotter.m_objNumberFormat.format( ((float[])m_objDataValue.get( p_nStartIndex + p_nIndex))[0] )	);

			return ( m_objMainFrameClass.getStringToCorrespondingKey( toString() ) + "["+ m_nBoxSize +"]" + ":" +
					m_objPlotter.m_objNumberFormat.format( ((float[])m_objDataValue.get( p_nStartIndex + p_nIndex))[0] )	);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return "";
	}

	public String[] getArray( int p_nX)
	{
		return null;
	}

	public void setIndicatorStroke(Plotter p_objPlotter)
	{
		// Rebuilds the stroke from the stored width and dash values, then forces the plotter to
		// repaint.
		m_objLineStyle      = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER,
				10, m_objDashPattern, 0.0f);

		p_objPlotter.setCheckRepaint(1);
		p_objPlotter.repaint();
	}

	public void loadTemplateObject(String p_sStudyString, TGraph p_objMainFrameClass)
	{
		m_objMainFrameClass = p_objMainFrameClass;
		m_objMainFrameClass.setAsianChartString( "Renko" );

		// The template's first '#' token is skipped. The second holds this chart's own fields, and
		// each later token describes one attached indicator.
		StringTokenizer l_objTokenizer = new StringTokenizer(p_sStudyString,"#");
		l_objTokenizer.nextToken();
		String sStudyString = l_objTokenizer.nextToken();

		StringTokenizer l_objPropertiesTokenizer = new StringTokenizer(sStudyString,"|");
		// Field order matches saveConfigurationString: class name (skipped), box amount, width,
		// two dash values, and the up and down colors. After those come the optional chart type,
		// plotter height percent, chart flag, point size and percentage flag.
		l_objPropertiesTokenizer.nextToken();
		m_nPercentBoxSize = Float.parseFloat(l_objPropertiesTokenizer.nextToken());
		m_nLineWidth      = Float.parseFloat(l_objPropertiesTokenizer.nextToken());
		m_objDashPattern  = new float[2];
		m_objDashPattern[0] = Float.parseFloat(l_objPropertiesTokenizer.nextToken());
		m_objDashPattern[1] = Float.parseFloat(l_objPropertiesTokenizer.nextToken());
		m_objLineStyle      = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER,
				10, m_objDashPattern, 0.0f);

		String l_sUpTrendColor = l_objPropertiesTokenizer.nextToken();
		String l_sDownTrendColor = l_objPropertiesTokenizer.nextToken();

		if(l_objPropertiesTokenizer.hasMoreTokens())
			m_nChartTemplateType = Integer.parseInt(l_objPropertiesTokenizer.nextToken());
		else
			m_nChartTemplateType = 1;

		// -1 is kept when the template has no height field, and it is passed through to
		// addPlotterForJapanese.
		float l_nPlotterHeightPecentage = -1;
		if(l_objPropertiesTokenizer.hasMoreTokens())
			l_nPlotterHeightPecentage = Float.parseFloat(l_objPropertiesTokenizer.nextToken());


		if(l_objPropertiesTokenizer.hasMoreTokens())
			m_objMainFrameClass.m_bAsianChartFlag = Boolean.parseBoolean(l_objPropertiesTokenizer.nextToken());

		if(l_objPropertiesTokenizer.hasMoreTokens())
			m_nPointChartSize = Integer.parseInt(l_objPropertiesTokenizer.nextToken());

		if(l_objPropertiesTokenizer.hasMoreTokens())
			m_bPercentage = Boolean.parseBoolean(l_objPropertiesTokenizer.nextToken());

		m_objUpTrendColor = GeneralMethods.getColorFromString(l_sUpTrendColor);
		m_objDownTrendColor = GeneralMethods.getColorFromString(l_sDownTrendColor);

		m_nRenkoChartType = 1;
		Plotter l_objPlotter = null;

		// With the chart flag set, Renko becomes the chart of the last existing plotter. Otherwise
		// it is registered as an indicator, and a separate plotter is added for it at the saved
		// height.
		if( m_objMainFrameClass.m_bAsianChartFlag )
		{
			m_objMainFrameClass.setAsianChartObjects( this );
			l_objPlotter = (Plotter)m_objMainFrameClass.m_objNewPlotterVector.lastElement();
			l_objPlotter.setConfigFrame(this);
			m_objMainFrameClass.m_bJapaneseTemplate = false;

		}
		else
		{
			m_objMainFrameClass.setAsianIndicator( this );
			m_objMainFrameClass.m_objNewPlotterIndicatorVector.add( this );
			m_objMainFrameClass.m_bJapaneseTemplate = true;
			m_objMainFrameClass.addPlotterForJapanese(this , l_nPlotterHeightPecentage );
			l_objPlotter = (Plotter)m_objMainFrameClass.m_objNewPlotterVector.lastElement();
			l_objPlotter.setConfigFrame(this);
		}

		createPopUpMenu();

		while(l_objTokenizer.hasMoreTokens())
		{
			String l_sIndicatorString = l_objTokenizer.nextToken();

			StringTokenizer l_objProperties = new StringTokenizer(l_sIndicatorString,"|");

			// The first field of each indicator entry is parsed as an int and not kept.
			Integer.parseInt(l_objProperties.nextToken());
			String l_sComponentName = l_objProperties.nextToken();
			try
			{

				Indicator p_objIndicatorName = null;
				GeneralConfigFrameClass l_objGeneralizeConfigFrameClass = null;

				if( l_sComponentName.equalsIgnoreCase("CandleStickPatternGenrator"))
				{
					m_objMainFrameClass.m_objCheckBoxListPanel = new CheckBoxListPanel();
					// The candlestick generator is created through its constructor that takes the
					// frame and a new check-box panel. Every other component is created from
					// "Chart." plus its name with a no-argument constructor.
					p_objIndicatorName = (Indicator) Class.forName("Chart.CandleStickPatternGenrator").getDeclaredConstructor(m_objMainFrameClass.getClass(),m_objMainFrameClass.m_objCheckBoxListPanel.getClass()).newInstance(m_objMainFrameClass,m_objMainFrameClass.m_objCheckBoxListPanel);
					CandleStickPatternGenrator l_objTemp = (CandleStickPatternGenrator)p_objIndicatorName;
					l_objTemp.setGeneralConfigPanel(l_objPlotter);

				}
				else
				{
					p_objIndicatorName = (Indicator)Class.forName("Chart."+l_sComponentName).newInstance();

					// The three PowerTrade parts are expected in the order Up, middle, Down. Up
					// opens a new container, each part is added to it, and Down hands the
					// container to the plotter and resets the counter.
					if("PowerTradeUp".equalsIgnoreCase(l_sComponentName) || "PowerTrade".equalsIgnoreCase(l_sComponentName) ||"PowerTradeDown".equalsIgnoreCase(l_sComponentName))
					{
						if("PowerTradeUp".equalsIgnoreCase(l_sComponentName))
						{
							m_nCurrentPowerTradeCount = 1 ;
						}
						else if("PowerTrade".equalsIgnoreCase(l_sComponentName))
						{
							m_nCurrentPowerTradeCount = 2 ;
						}
						else if("PowerTradeDown".equalsIgnoreCase(l_sComponentName))
						{
							m_nCurrentPowerTradeCount = 3 ;
						}

						if(m_nCurrentPowerTradeCount == 1)
						{
							m_objGeneralIndicatorContainer = Class.forName("Chart.PowerTradeContainer");
							m_objContainer = (IndicatorContainer)m_objGeneralIndicatorContainer.newInstance();
						}

						if(m_objContainer!=null)
							m_objContainer.addIndicator(p_objIndicatorName);

						if(m_nCurrentPowerTradeCount == 3)
						{
							m_objPlotter.m_objIndicatorContainer.add(m_objContainer);
							m_nCurrentPowerTradeCount = 0 ;
						}

					}
				}

				// Each indicator reads its own settings from its part of the template.
				p_objIndicatorName.loadTemplateObject(l_sIndicatorString, m_objMainFrameClass);

				// CompareSecurity entries go only to the frame's custom index list. Every other
				// indicator is registered with the plotter's list and config frame, gets its max
				// and min set, and builds its support indicators.
				if(!(p_objIndicatorName instanceof CompareSecurity))
				{
					l_objPlotter.m_objIndicatorConfigListVector.add(p_objIndicatorName);

					GeneralConfigFrameInterface l_objGeneralConfigFrameInterface = (GeneralConfigFrameInterface)l_objPlotter.m_objIndicatorConfigListVector.elementAt(l_objPlotter.m_objIndicatorConfigListVector.size() - 1);
					String l_sClassName = l_objGeneralConfigFrameInterface.getIndicatorClassName();

					l_objGeneralizeConfigFrameClass = new GeneralConfigFrameClass();
					l_objGeneralizeConfigFrameClass.m_objIndicator = l_objGeneralConfigFrameInterface;
					l_objGeneralizeConfigFrameClass.m_objPlotter = l_objPlotter ;

					l_objGeneralizeConfigFrameClass.m_objIndicatorConfigListVector = (Vector)l_objPlotter.m_objIndicatorConfigListVector.clone();

					l_objPlotter.setIndicatorMaxMin((Indicator)l_objGeneralConfigFrameInterface);
					if(!(p_objIndicatorName instanceof CandleStickPatternGenrator))
					{
						if(m_objMainFrameClass.m_bJapaneseTemplate)
							l_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(l_sClassName,l_objGeneralizeConfigFrameClass);

						if(!m_objMainFrameClass.m_bJapaneseTemplate)
							l_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(l_sClassName,l_objGeneralizeConfigFrameClass);
					}

					if(l_objGeneralConfigFrameInterface instanceof Indicator)
					{
						if(m_objMainFrameClass.m_bJapaneseTemplate)
							((Indicator)l_objGeneralConfigFrameInterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
						if(!m_objMainFrameClass.m_bJapaneseTemplate)
							((Indicator)l_objGeneralConfigFrameInterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
					}
				}
				else
				{
					m_objMainFrameClass.m_objCustomIndexChartVector.add(p_objIndicatorName);
				}
			}
			catch(Exception e)
			{
				// A failure in one indicator entry is printed, and the loop goes on with the next
				// entry.
				e.printStackTrace();
			}

		}
		m_objMainFrameClass.m_objMenuPanel.m_objAsianChartButton.setText( m_objMainFrameClass.getStringToCorrespondingKey( "Renko" ));
		m_objMainFrameClass.m_objMenuPanel.m_objAsianChartButton.setActionCommand( "Renko" );
		createPopUpMenu();

		// Only in the indicator case: the plotter becomes the frame's Asian plotter, the last
		// entries just added to both plotter lists are removed again, and the centre panel is
		// re-laid out.
		if(m_objMainFrameClass.m_bJapaneseTemplate)
		{
			m_objMainFrameClass.m_objAsianPlotter = l_objPlotter;
			m_objMainFrameClass.m_objNewPlotterIndicatorVector.remove(m_objMainFrameClass.m_objNewPlotterIndicatorVector.lastElement());
			m_objMainFrameClass.m_objNewPlotterVector.remove(m_objMainFrameClass.m_objNewPlotterVector.lastElement());
			m_objMainFrameClass.m_objCenterPanel.validate();
		}
	}

	public String saveConfigurationString( )
	{

		String m_sSavedString = "";
		String l_sPeriod = String.valueOf(m_nPercentBoxSize);
		String l_sLineWidth	= String.valueOf(m_nLineWidth ) ;
		String l_sDash0 = String.valueOf(m_objDashPattern[0]);
		String l_sDash1 = String.valueOf(m_objDashPattern[1]);
		String l_sUpColor = GeneralMethods.getStringFromColor(m_objUpTrendColor );
		String l_sDownColor = GeneralMethods.getStringFromColor(m_objDownTrendColor );
		String l_sChartType = String.valueOf(m_nChartTemplateType);
		float l_nPlotterHeightPecentage = -1 ;
		if(m_objPlotter != null)
		{
			// Plotter height as a percent of the centre panel: 200 out of 800 pixels gives 25.0.
			// It stays -1 when no plotter is assigned.
			l_nPlotterHeightPecentage = ((float)m_objPlotter.getHeight() / (float)m_objMainFrameClass.m_objCenterPanel.getHeight() ) * 100f;
		}

		String l_sPlotterHeight = String.valueOf(l_nPlotterHeightPecentage);

		// The leading "@#" produces the skipped first '#' token that loadTemplateObject expects.
		// The field order must stay in step with that method.
		m_sSavedString = "@#|" + getClass().getName() + "|" + l_sPeriod  + "|" +l_sLineWidth+ "|" +l_sDash0 + "|" +l_sDash1+ "|" +l_sUpColor+ "|" + l_sDownColor + "|" + l_sChartType + "|" + l_sPlotterHeight + "|" + m_objMainFrameClass.m_bAsianChartFlag + "|" + m_nPointChartSize + "|" + m_bPercentage ;

		return m_sSavedString;

	}
	public void setGeneralConfigPanel( Plotter p_objPlotter )
	{
		m_objPlotter = p_objPlotter;
	}

	public void setWidthAndStyle( float width , float[] p_nDash )
	{
		m_nLineWidth = width;
		// The caller's array is stored directly, not copied. A plotter must already be assigned
		// for the repaint that follows.
		m_objDashPattern = p_nDash;
		m_objLineStyle      = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER,
				10, m_objDashPattern, 0.0f);
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();
	}

	public float getWidth()
	{
		return m_nLineWidth;
	}

	public float[] getDashPattern()
	{
		return m_objDashPattern;
	}

	public void setPeriod(float p_nPeriod[], int p_nScaleIndex)
	{
		// Only the first element of the array is used. It becomes the box amount, read as a
		// percent or an absolute value according to m_bPercentage.
		m_nPercentBoxSize = (float)p_nPeriod[0];

		for(int i = 0 ;i<m_objPlotter.m_objIndicatorConfigListVector.size(); i++)
		{
			// Every indicator on the plotter is flagged to recompute, since the box list it reads
			// is about to change.
			m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
		}

		Vector l_objVectorToDraw = new Vector();
		// Forces computeCoordinates to rebuild even when boxes already exist.
		m_bSaveVector = true;
		l_objVectorToDraw = computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),0, m_objPlotter.m_nPx, m_objPlotter.m_nPy);

		m_objPlotter.getDataToPlot(l_objVectorToDraw);
		// The visible window is reset to cover all boxes, from 0 to the box count.
		m_objMainFrameClass.m_nEndIndex = m_objDateVector.size();
		m_objMainFrameClass.m_nStartIndex = 0;

		m_objPlotter.setCheckRepaint(1);
		m_objMainFrameClass.scroll_Value_Update(true);
	}

	public void setComputeFlag(boolean p_bComputeFlag){}

	public void setColor(Color p_objColor[],int p_nScaleIndex)
	{
		// Index 0 is the up-trend color and index 1 the down-trend color.
		m_objUpTrendColor = p_objColor[0];
		m_objDownTrendColor = p_objColor[1];
		m_objPlotter.start();
	}
	public void setMethodType( int p_nType, int p_nComponentId )
	{
		if ( p_nComponentId == 9 )
		{
			// The point size is derived from the selected choice: choice 0 gives 2 and choice 1
			// gives 4.
			m_nPointChartSize = p_nType+p_nType+2;
			m_objPlotter.start();
		}
		else if ( p_nComponentId == 0 )
		{
			// Maps the chosen entry to a template type, refreshes the config frame, and recomputes
			// the plotter's range before redrawing.
			m_nChartTemplateType = GeneralMethods.setChartType( p_nType );
			GeneralMethods.setConfigFrame( m_objMainFrameClass,  getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this );
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}
		else if ( p_nComponentId == 1 )
		{
			// The choice is used as a key into the frame's indicator-name table. Choice 0 adds
			// nothing.
			if(p_nType == 0)
				return;
			else if(String.valueOf(m_objMainFrameClass.m_objJapanesePriceIndicatorHash.get(String.valueOf(p_nType))) == "PowerTrade")
			{
				// The three PowerTrade parts are created in turn, and each new indicator is taken
				// from the end of the plotter's list and added to one shared container.
				PowerTradeContainer l_objContainer = new PowerTradeContainer();
				m_objMainFrameClass.createIndicator("PowerTradeUp",m_objPlotter);
				l_objContainer.addIndicator(m_objPlotter.m_objIndicatorConfigListVector.get(m_objPlotter.m_objIndicatorConfigListVector.size() - 1));
				m_objPlotter.m_objIndicatorContainer.add(l_objContainer);
				m_objMainFrameClass.createIndicator("PowerTrade",m_objPlotter);
				l_objContainer.addIndicator(m_objPlotter.m_objIndicatorConfigListVector.get(m_objPlotter.m_objIndicatorConfigListVector.size() - 1));
				m_objPlotter.m_objIndicatorContainer.add(l_objContainer);
				m_objMainFrameClass.createIndicator("PowerTradeDown",m_objPlotter);
				l_objContainer.addIndicator(m_objPlotter.m_objIndicatorConfigListVector.get(m_objPlotter.m_objIndicatorConfigListVector.size() - 1));
				m_objPlotter.m_objIndicatorContainer.add(l_objContainer);
				return;
			}
			m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objJapanesePriceIndicatorHash.get(String.valueOf(p_nType))),m_objPlotter);
		}
		else if(p_nComponentId == 2)
		{
			// Choice 1 selects percentage boxes and any other choice selects absolute boxes. The
			// box list is then rebuilt and the view reset, as in setPeriod.
			if(p_nType ==1)
				m_bPercentage = true;
			else
				m_bPercentage = false;

			for(int i = 0 ;i<m_objPlotter.m_objIndicatorConfigListVector.size(); i++)
			{
				m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
			}

			Vector l_objVectorToDraw = new Vector();
			m_bSaveVector = true;
			l_objVectorToDraw = computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(), -1, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
			m_objPlotter.getDataToPlot(l_objVectorToDraw);
			m_objMainFrameClass.m_nEndIndex = m_objDateVector.size();
			m_objMainFrameClass.m_nStartIndex = 0;

			m_objPlotter.setCheckRepaint(1);
			m_objMainFrameClass.scroll_Value_Update(true);
			m_objPlotter.start();
		}
	}

	public String getComponentsList()
	{
		String l_sList = "";
		int l_nPercentageFlag = 0; 
		if(m_bPercentage)
			l_nPercentageFlag = 1;

		// Indicator names are looked up under keys "0" up to size - 1, and each is followed by
		// "~".
		for(int i = 0 ;i < m_objMainFrameClass.m_objJapanesePriceIndicatorHash.size() ;i++)
		{
			l_sList += String.valueOf(m_objMainFrameClass.m_objJapanesePriceIndicatorHash.get(String.valueOf(i))) +"~";

		}

		// Also refreshes m_bDefaultValues from the stored "Renko_SetDefault" property as a side
		// effect.
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false)));

		// Descriptor string for the config frame, made of '#'-separated entries. It carries the
		// current percentage flag as 0 or 1, the current box amount with bounds 0.0000001 and
		// Integer.MAX_VALUE, the width and dash values, and the indicator name list.
		return "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("UptrendColor") + "#|" + 5002 + "|" + "0" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("DowntrendColor") + "#|" + 5002 + "|" + "1" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Reversal") + "#|" + 5004 + "|" + "0" + "|" + "2" + "|" + "BoxSize~Percent" + "|" + l_nPercentageFlag + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Amount") + "#|" + 5003 + "|" + 4 + "|" + "0" + "|" + m_nPercentBoxSize + "|" + "0.0000001" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth+ "|"  + m_objDashPattern[0] + "|" + m_objDashPattern[1] +"#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")  + "#|" + 5004 + "|" + "3" + "|" + "1" + "|" + l_sList + "|"+ 0 ;
	}

	public void deleteIndicator()
	{
		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
	}

	public Color[] getIndicatorsColor()
	{
		// The same array instance is refilled and returned on each call; only slots 0 and 1 are
		// written.
		m_objColor[0] =  m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}

	public int getChartType()
	{
		return m_nChartTemplateType;
	}

	public int getYAxisData()
	{
		return m_nYAxisData;
	}

	public String getIndicatorClassName()
	{
		return "Renko";
	}

	public void setIndicatorName(String p_objName){}

	public void actionPerformed(ActionEvent e)
	{
		// Each command is tested separately, and only the export branch can return early, when the
		// frame has no data to export.
		if(e.getActionCommand().equals("ConfigureRenko"))
		{
			GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);

		}
		if(e.getActionCommand().equals("ExporttoExcel"))
		{
			String[][] l_objdata = m_objMainFrameClass.exportToExcelSheet(",","\n");
			if(l_objdata == null)
				return;
			m_objMainFrameClass.m_objUtils.exportData(l_objdata,0);
		}
		if(e.getActionCommand().equals("CopyData"))
		{
			m_objMainFrameClass.copyToClipBoard();
		}
		if(e.getActionCommand().equals("CopyImage"))
		{
			m_objMainFrameClass.copyImage();
		}
		if(e.getActionCommand().equals("ShowControlsOn/Off"))
		{
			m_objMainFrameClass.showOrHideControls();
		}
		if(e.getActionCommand().equals( "DeleteAllIndicators" ))
		{
			// Deleting all indicators is delegated under the "ConfigureLTP" command.
			GeneralMethods.setPopUpAction( "ConfigureLTP", m_objMainFrameClass, m_objPlotter, this,e );
		}
	}


	public void setStudiesUsed(Plotter p_objPlotter, GeneralConfigFrameInterface indicator){}

	public void createHorizontalLine(){}

	public Vector getIndicatorVector()
	{
		return m_objDataValue;
	}
	public Vector getNewPlotterIndicatorVector(){return m_objDataValue;}

	// THIS METHOD IS AN IMPLEMENT FOR THE INDICATOR INTERFACE ONLY
	public void computeCoordinates(Graphics g,Vector p_objData, int p_nWidth, int p_nHeight, int p_nStartIndex, int p_nEndIndex, int p_nPeriod, float p_nPx, float p_nPy, int p_nType, Vector<Tick> p_objTicks){}

	public void setIndicatorMaxMinValue(float p_nMin, float p_nMax ){}

	public float getIndicatorMax(){return 0f;}

	public float  getIndicatorMin(){return 0f;}

	public float getNearestLocation( int p_nIndex,float p_nValue)
	{
		// p_nIndex is taken as one-based here. Index 0, or one past the box count, throws.
		return ((float[])m_objDataValue.get(p_nIndex-1))[0];
	}

	public String[] getOperandNamesList()
	{
		return (new String[]{toString()});
	}

	public int[] getOperandDataIndexsList()
	{
		return (new  int[]{0});
	}

	public float getValue(int p_nPosition, int p_nDataIndex)
	{
		// Out-of-range positions give ChartConstants.INFOFEED_DEFAULT_Y_VALUE instead of throwing.
		if( p_nPosition >= 0 && p_nPosition <= m_objDataValue.size()-1 )
			return 	((float[])m_objDataValue.elementAt( p_nPosition ))[ p_nDataIndex ];
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	public int getCount(){return 0;}

	public String getIndicatorName()
	{
		return toString();
	}

	public float getValue(int iPosOfCurrentRecord, int field, int p_nStartIndex , int p_nVisibleCount)
	{
		// The position is relative to p_nStartIndex; a box outside the list gives the default
		// value.
		if( iPosOfCurrentRecord >= 0 && (p_nStartIndex + iPosOfCurrentRecord) <= m_objDataValue.size()-1 )
			return 	((float[])m_objDataValue.get( p_nStartIndex + iPosOfCurrentRecord ))[ field ];

		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	public void createSupportIndicators(GeneralizeConfigFrame p_objGeneralizeConfigFrame){}
	public GeneralConfigFrameInterface getMainIndicator()
	{
		return this;
	}

	public void clearAllVector()
	{
		// Both vectors are cleared together so they stay index-aligned.
		m_objDataValue.clear();
		m_objDateVector.clear();
	}
	public float[] getPeriodArray()
	{
		float p_nPeriod[] = new float[1];
		// Returns a new one-element array each call, holding the configured box amount.
		p_nPeriod[0] = (float)m_nPercentBoxSize;
		return p_nPeriod;
	}

	public int getPeriod()
	{
		return 0;
	}

	public void setCheckFlag(boolean p_bDefaultFlagValue, int p_nNumber)
	{
		// Only request number 100 writes anything.
		if(p_nNumber == 100)
		{
			m_bDefaultValues = p_bDefaultFlagValue;
			// Key names are paired by position with the values in the next array, so the two
			// arrays must stay the same length and order. Several of these keys are the ones the
			// constructor reads back with the "Renko_" prefix.
			String l_sString[] = {"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","BoxSize","Indicator Type","Chart Type", "SetDefault","Point Size","Percentage"};
			Object l_objDefaultvalues[] = new Object[]{m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nPercentBoxSize,m_nRenkoChartType,m_nChartTemplateType,m_bDefaultValues, m_nPointChartSize, m_bPercentage};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, l_sString, l_objDefaultvalues,toString());
		}
	}

	public boolean getCheckFlag(int p_nNumberValue)
	{
		return m_bDefaultValues;
	}

	public int getChartTemplateType()
	{
		return m_nChartTemplateType;
	}

	public void setPreviousChartTemplateType(int p_nPreviousChartType)
	{

	}

	public int getPreviousChartTemplateType()
	{
		return 0;
	}

	public float getValueForPivotpointIntraDay(int i, int p_nPeriod)
	{
		return 0;
	}

	public String getIndicatorString()
	{
		String l_sList = "";
		// A key missing from the table yields the text "null", since String.valueOf turns a null
		// into that string. The result always ends with "~" when the table is not empty.
		for(int i = 0 ;i < m_objMainFrameClass.m_objJapanesePriceIndicatorHash.size() ;i++)
		{
			l_sList += String.valueOf(m_objMainFrameClass.m_objJapanesePriceIndicatorHash.get(String.valueOf(i))) +"~";
		}
		return l_sList;
	}

}
