/*
 * Computes and draws a force index. Each tick's raw force is the change in last traded price from
 * the previous tick, times the tick's volume, and the plotted series is an exponential moving
 * average of that raw force over a configurable period. computeCoordinates rebuilds both the raw
 * vector and the smoothed vector from the whole tick list. computeLastTick and
 * computeLastTickForceIndex extend or replace only the newest value, relying on the previous
 * smoothed value kept in fields. Style, colors, period and chart type come from the shared
 * properties, from a '#'- and '|'-separated template that saveConfigurationString writes in the
 * same field order, or from the configuration panel through the setters. Methods that draw, format
 * or recompute use m_objPlotter, which showPopMenu or setGeneralConfigPanel must set first.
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

/**
 * Acts both as the indicator that the plotter asks for values and as the action listener for its
 * own popup menu.
 */
class ForceIndex implements Indicator, ActionListener, GeneralConfigFrameInterface
{
	private Color m_objUpTrendColor, m_objDownTrendColor;
	private float m_nLineWidth1;
	private BasicStroke m_objLineStyle;
	private float m_objDashPattern[];
	private Plotter m_objPlotter;
	private int m_nForceIndexType;
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private TGraph m_objMainFrameClass;
	private Vector m_objDataValue = new Vector(0); //one float[] with the raw force value per tick
	private ChartGenerator m_objChartGenerator;
	/**
	 * Private and never cleared in this class, so computeCoordinates takes its rebuild branch on
	 * every call.
	 */
	private boolean m_bSaveVector = true;
	/**
	 * Only slots 0 and 1 are filled, by getIndicatorsColor, and the same array is handed out each
	 * time.
	 */
	private Color m_objColor[] = new Color[5];
	private int m_nChartTemplateType;
	/**
	 * Fixed at 1 in the constructor and passed to ChartGenerator as the y-axis data index.
	 */
	private int m_nYAxisData;
	private boolean m_bDefaultValues;

	/**
	 * Smoothing period; computeCoordinates overwrites it with its nSampleCount argument, so
	 * callers pass the current period to keep it.
	 */
	protected int m_nForceIndexPeriod;
	protected boolean m_bSetCalcPeriod = true;
    /**
     * Point size for point charts; setMethodType sets it to 2*nIndex+2.
     */
    protected int m_nPointChartSize;

	private ForceIndex(){}
	
	public ForceIndex(TGraph mainFrameClass)
	{
		m_objMainFrameClass = mainFrameClass;
		// Properties are loaded before any lookup, so saved values under keys such as
		// ForceIndex_Period win over the defaults: width 0.7, dashes 1 and 1, chart type 1, period
		// 13 and point size 0.
		m_objMainFrameClass.loadProperties();

		//default values
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties,toString()+"_"+"Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties,toString()+"_"+"Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));

		m_objDashPattern = new float[2];
		m_objDashPattern[0] =  Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Dash0",String.valueOf(1.0f))).floatValue();
		m_objDashPattern[1] =  Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Dash1",String.valueOf(1.0f))).floatValue();
		m_nLineWidth1 =  Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Width", String.valueOf(0.7f))).floatValue();
		m_objLineStyle = new BasicStroke(m_nLineWidth1, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Chart Type", String.valueOf(1))).intValue();
		m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"SetDefault", String.valueOf(false))).booleanValue();
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		m_nYAxisData = 1;

		m_nForceIndexPeriod = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Period", String.valueOf(13))).intValue();
		m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Point Size", String.valueOf(0))).intValue();
		createPopUpMenu();
	}

	/**
	 * Builds the AWT popup unless the main frame flags a Swing environment, in which case it
	 * builds the Swing one; showPopMenu shows the AWT menu whenever it exists and otherwise the
	 * Swing one.
	 */
	private void createPopUpMenu()
	{
		if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
		{
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("ConfigureForceIndex","Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null,"HideShowOnOff",this,m_objMainFrameClass);
		}else
			{
				m_objJPopupMenu = new IndicatorJPopupMenu();
				m_objJPopupMenu.initialize("ConfigureForceIndex","Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null,"HideShowOnOff",this,m_objMainFrameClass);
			}
	}
	
	public void setChartTemplateType(int nChartType)
	{
		m_nChartTemplateType = nChartType;
	}

	synchronized public void setLTPMin(float ltpMin){}
	synchronized public void setLTPMax(float ltpMax){}

	public void setComputeFlag(boolean bCalculatePeriod)
	{
		m_bSetCalcPeriod = bCalculatePeriod;
	}

	synchronized public int getType()
	{
		return m_nForceIndexType;
	}

	synchronized public void setType(int nType)
	{
		this.m_nForceIndexType = nType;
	}

	/**
	 * Rebuilds the stroke from the current width and dash pattern, then makes the given plotter
	 * repaint; loadTemplateObject calls it last so that the parsed style takes effect.
	 */
	public void setIndicatorStroke(Plotter objPlotter)
	{
		m_objLineStyle = new BasicStroke(m_nLineWidth1, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		objPlotter.setCheckRepaint(1);
		objPlotter.repaint();
	}
	
	/**
	 * Also the prefix for every property key this class reads or writes, such as ForceIndex_Width.
	 */
	synchronized public String toString()
	{
		return "ForceIndex";
	}

	/**
	 * Updates the raw series for the newest tick, then hands off to computeLastTickForceIndex for
	 * the smoothed value. With fewer than two ticks there is no previous price, so it returns at
	 * once.
	 */
	public void computeLastTick(Vector objData)
	{
		float nForceIndexValue = 0, nPriceForceValue = 0, nTempPriceForce = 0;
		int nStart = 1, nEnd = objData.size(), nSampleCount = nEnd - nStart, index = 0;
		float nCurrentHigh = 0, nCurrentLow = 0, nPreviousClose = 0;
		float nCurrentVolume = 0;

		if((nEnd - nStart) <= 0)
			return;

		// Equal sizes mean the newest tick was revised rather than appended, so its old raw value
		// is dropped and recomputed; after a new tick the raw vector is one shorter and nothing is
		// removed.
		if(objData.size() == m_objDataValue.size())
			m_objDataValue.remove(m_objDataValue.size()-1);

		// The loop runs once, for index objData.size()-1. Example: prices 10 then 12 with volume
		// 500 give (12-10)*500 = 1000.
		for(index = nEnd-1; index < objData.size(); index++)
		{
			nCurrentVolume = ((Tick)objData.elementAt(index)).m_nVolume;
			nCurrentHigh = ((Tick)objData.elementAt(index)).m_nLTP;
			nPreviousClose =((Tick)objData.elementAt(index-1)).m_nLTP ;
			nCurrentLow = ((Tick)objData.elementAt(index-1)).m_nLTP ;
			nForceIndexValue = (nCurrentHigh - nCurrentLow) * nCurrentVolume;
			m_objDataValue.add(new float[]{nForceIndexValue});
		}

		computeLastTickForceIndex(objData,m_objDataValue);
	}

	/**
	 * Rebuilds the raw force vector and its exponential moving average from the full tick list. It
	 * returns an empty vector when there are no ticks, null when there are fewer ticks than the
	 * first usable tick plus the period, and otherwise m_objForceIndexVector. nWidth, nHeight, nPx
	 * and nPy are not used.
	 */
	synchronized public Vector computeCoordinates(Vector objData, int nWidth, int nHeight, int nStart, int nEnd, int nSampleCount, float nPx, float nPy)
	{
		// Every call shown passes getPeriod() or m_nForceIndexPeriod here, so the period stays as
		// it was.
		m_nForceIndexPeriod = nSampleCount;
		if(0 >= objData.size())
		{
			m_objDataValue.clear();
			m_objDataValue = null;
			m_objDataValue = new Vector(0);
			return m_objDataValue;
		}

		if(m_bSaveVector == true || m_objDataValue.isEmpty() || null == m_objDataValue)
		{
			m_objDataValue.clear();
			m_objDataValue = null;
			// Capacity is 1.2 times the tick count and growth is 0.2 times it; for example, 100
			// ticks give a capacity of 120 and an increment of 20.
			m_objDataValue = new Vector(Math.round(objData.size()*1.2f),Math.round(objData.size()*0.2f));
			
			float nForceIndexValue = 0, nPriceForceValue = 0, nTempPriceForce = 0;
			int index = 0;
			float nCurrentHigh = 0, nCurrentLow = 0, nPreviousClose = 0;
			float nCurrentVolume = 0;

			// With nStart of 0, as in every call shown, entry i matches tick i; tick 0 has no
			// predecessor and gets 0.
			for(int i = nStart; i < objData.size(); i++)
			{
				if(i == 0)
				{
					nForceIndexValue = 0;
					m_objDataValue.add(new float[]{nForceIndexValue});
				}
				else
				{
					nCurrentVolume = ((Tick)objData.elementAt(i)).m_nVolume;
					nCurrentHigh = ((Tick)objData.elementAt(i)).m_nLTP;
					nPreviousClose =((Tick)objData.elementAt(i-1)).m_nLTP ;
					nCurrentLow = ((Tick)objData.elementAt(i-1)).m_nLTP ;
					nForceIndexValue = (nCurrentHigh - nCurrentLow) * nCurrentVolume;
					m_objDataValue.add(new float[]{nForceIndexValue});
				}
			}
			
			// Max and min start from the last raw value and are then widened by each smoothed
			// value.
			m_nForceIndexMax = ((float[])m_objDataValue.elementAt(m_objDataValue.size()-1))[0];
			m_nForceIndexMin = ((float[])m_objDataValue.elementAt(m_objDataValue.size()-1))[0];
			m_objForceIndexVector.clear();
			m_objForceIndexVector = null;
			m_objForceIndexVector = new Vector(Math.round(objData.size()*1.2f),Math.round(objData.size()*0.2f));
			float nFirstForceIndex = 0;
			int tick = 0;
			m_nFirstForceIndex = 0;
			// Weight of the newest value is 2/(period+1), for example 2/14, about 0.143, for a
			// period of 13.
			m_nExponentional = (2/((float)(m_nForceIndexPeriod+1)));

			// 1e-11f marks an empty data point; find the first real one
			for(index = 0; index < objData.size(); index++)
			{
				float nForceIndexData = ((float[])m_objDataValue.elementAt(index))[0];
				// If no entry differs from the marker, tick stays 0.
				if(nForceIndexData != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
				{
					tick = index;
					break;
				}
			}

			// With too few ticks for one full period after the first real value, the smoothed
			// vector is emptied and null is returned, so callers must handle null. Example: 10
			// ticks with period 13 and tick 0 give 10 < 13.
			if(objData.size() < tick + m_nForceIndexPeriod)
			{
				m_objForceIndexVector.clear();
				return null;
			}

			// Padding with the marker keeps smoothed indices equal to tick indices.
			for(index = 0; index < tick; index++)
			{
				m_objForceIndexVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			}

			// The seed is the plain mean of the first period raw values, starting at tick.
			for(index = tick; index < tick + m_nForceIndexPeriod; index++)
			{
				float nData = ((float[])m_objDataValue.elementAt(index))[0];
				m_nFirstForceIndex = m_nFirstForceIndex + nData;
			}
			m_nFirstForceIndex = m_nFirstForceIndex/m_nForceIndexPeriod;

			// Entries before tick+period-1 get the marker. From there on, each value is raw*weight
			// + previous*(1-weight), and the first previous value is the seed. Example with period
			// 3, tick 0 and raw 0, 6, 3, 9: the seed is (0+6+3)/3 = 3 and the weight is 0.5, so
			// the output is marker, marker, 3*0.5+3*0.5 = 3, then 9*0.5+3*0.5 = 6.
			for(index = tick; index < objData.size(); index++)
			{
				if(index < (tick + m_nForceIndexPeriod) - 1)
					 m_objForceIndexVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
				else
				{
					// Keeps the value before this step so that computeLastTickForceIndex can undo
					// the newest one. After the loop it holds the next-to-last smoothed value, and
					// m_nFirstForceIndex holds the last.
					m_nDiffForceIndex = m_nFirstForceIndex;
					nForceIndexValue = (((float[])m_objDataValue.elementAt(index))[0] * m_nExponentional) + (m_nFirstForceIndex * (1 - m_nExponentional));
					m_objForceIndexVector.add(new float[]{nForceIndexValue});
					if(nForceIndexValue > m_nForceIndexMax)
						m_nForceIndexMax = nForceIndexValue;
					if(nForceIndexValue < m_nForceIndexMin)
						m_nForceIndexMin = nForceIndexValue;
					m_nFirstForceIndex = nForceIndexValue;
				}
			}
		}
		// If the rebuild branch is skipped, the vector from the last rebuild is returned
		// unchanged.
		return m_objForceIndexVector;
	}

	/**
	 * Rebuilds the popup on every call before showing it at the mouse position.
	 */
	public void showPopMenu(MouseEvent event,  Plotter objPlotter)
	{
		createPopUpMenu();
		if(m_objPopupMenu != null)
		{
			// An AWT popup has to be added to a component before it is shown, so it is attached to
			// the plotter the first time.
			if(null == m_objPopupMenu.getParent())
				objPlotter.add(m_objPopupMenu);
			m_objPopupMenu.show(objPlotter , event.getX(), event.getY());
		}else
			m_objJPopupMenu.show(objPlotter , event.getX(), event.getY());
			// Runs after either branch despite its indentation; it remembers the plotter that the
			// other methods draw on and read sizes from.
			m_objPlotter = objPlotter;
	}

	public void actionPerformed(ActionEvent event)
	{
		// The configure command opens the config frame first; every command, including that one,
		// then goes to GeneralMethods.setPopUpAction.
		if(event.getActionCommand().equals("ConfigureForceIndex"))
        {
			GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter, this);
        }
        GeneralMethods.setPopUpAction("ConfigureForceIndex",m_objMainFrameClass,m_objPlotter,this,event);
	}

	synchronized public int getPeriod()
	{
		return m_nForceIndexPeriod;
	}
	
	/**
	 * The bounds test is on nIndex alone, but the lookup uses nStartIndex+nIndex, so callers must keep nStartIndex+nIndex
	 * inside the vector.
	 */
	public String valueAt(int nIndex, int nStartIndex, int nVisibleCount)
	{
		// The label key is the class name plus the bracketed period, for example ForceIndex[13],
		// resolved through getStringToCorrespondingKey. It is followed by a colon and the value
		// formatted with the plotter's number format, so m_objPlotter must be set.
		if(!(nIndex >= 0 && nIndex <= m_objForceIndexVector.size()-1))
			return "";
		else
			return m_objMainFrameClass.getStringToCorrespondingKey(toString()+getIndicatorPeriodString())+":"+m_objPlotter.m_objNumberFormat.format(((float[])m_objForceIndexVector.get(nStartIndex+nIndex))[0]);
	}

	public String getIndicatorPeriodString()
	{
		return "["+m_nForceIndexPeriod+"]";
	}

	public void draw(Graphics objBufferedImage,  Vector objData, int width, int height, int startIndex, int endIndex, int period, float px, float py, int nRepaintMode)
	{
        // Delegates all drawing to ChartGenerator, passing the plotter's global max and min as the
        // vertical range, y-axis data index 1, the up and down colors, the current stroke and the
        // point size; period and nRepaintMode are not passed on.
        m_objChartGenerator.generateChart(objBufferedImage, objData, width, height, startIndex, endIndex, px, py, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
	}
	
	public String[] getArray(int count)
	{
		return null;
	}
	
	/**
	 * Restores the indicator from a template. '#' separates sections: the first holds a flag that
	 * enables tools, the second holds this indicator's '|' fields in the order
	 * saveConfigurationString writes them, and any further sections are child tools or indicators
	 * for the same plotter. A missing or non-numeric required field throws out of this method.
	 */
	public void loadTemplateObject(String template,TGraph mainFrameClass)
	{
		m_objMainFrameClass = mainFrameClass;
		StringTokenizer global = new StringTokenizer(template, "#");
		String instrumentTokens = global.nextToken();
		String indicatorTokens = global.nextToken();

        // StringTokenizer drops empty tokens, so the leading '|' of a saved section still yields
        // the class name as the first field.
        StringTokenizer indicatorFields = new StringTokenizer(indicatorTokens, "|");

		String indicatorName = indicatorFields.nextToken();

		m_nLineWidth1 = Float.parseFloat(indicatorFields.nextToken());

        m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(indicatorFields.nextToken());
		m_objDashPattern[1] = Float.parseFloat(indicatorFields.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth1, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);

		String strColor = indicatorFields.nextToken();
		String strColor1 = indicatorFields.nextToken();
		
		// Chart type and plotter height are optional; missing ones fall back to 1 and -1, and -1
		// is passed to addPlotter as is.
		if (indicatorFields.hasMoreTokens())
			m_nChartTemplateType = Integer.parseInt(indicatorFields.nextToken());
		else
			m_nChartTemplateType =  1;

		float nPlotterHeightPercent = -1;
		if(indicatorFields.hasMoreTokens())
			nPlotterHeightPercent = Float.parseFloat(indicatorFields.nextToken());

		m_objUpTrendColor = GeneralMethods.getColorFromString(strColor);
		m_objDownTrendColor = GeneralMethods.getColorFromString(strColor1);

    	m_nForceIndexType = 1;

    	createPopUpMenu();
        
        // The indicator is registered and its plotter is created before the trailing fields are
        // read, because the hide flag is applied to that new plotter, taken as the last element of
        // the plotter vector.
        m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
        m_objMainFrameClass.addPlotter(this,nPlotterHeightPercent);
        Plotter objPlotter = (Plotter)m_objMainFrameClass.m_objNewPlotterVector.lastElement();
        objPlotter.setConfigFrame(this);

		if(indicatorFields.hasMoreTokens())
			objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(indicatorFields.nextToken()).booleanValue());

		// Period and point size are optional; missing ones keep the values read in the
		// constructor.
		if(indicatorFields.hasMoreTokens())
			m_nForceIndexPeriod = Integer.parseInt(indicatorFields.nextToken());

		if(indicatorFields.hasMoreTokens())
			m_nPointChartSize = Integer.parseInt(indicatorFields.nextToken());

		// Each further section starts with a numeric category followed by a class name in package
		// Chart; the class is created by reflection and loaded from the whole section string.
		while(global.hasMoreTokens())
		{
			String strToken = global.nextToken();
			StringTokenizer indicatorPropertyTokens = new StringTokenizer(strToken, "|");
			int nType = Integer.parseInt(indicatorPropertyTokens.nextToken());
			// category 3 entries are drawing tools
			if(nType == 3)
			{
				// Tools are loaded only when the first section is exactly "true"; otherwise
				// category 3 sections are skipped.
				if(instrumentTokens.equals("true"))
				{
					String indicatorClassName = indicatorPropertyTokens.nextToken();
					try
					{
						Tools tools = (Tools)Class.forName("Chart."+indicatorClassName).newInstance();
						tools.loadTemplateObject(strToken,m_objMainFrameClass);
						objPlotter.m_objToolsTickListVector.addElement(tools);
					}
					catch (Exception e)
					{
						// A failing section is printed and skipped, and the loop goes on with the
						// next one.
						e.printStackTrace();
					}
				}
			}else
				{
					// Any other category is an indicator. It is added to this plotter's list and
					// registered with the plotter's config frame under its class name, together
					// with a copy of the list as it stands.
					String indicatorClassName = indicatorPropertyTokens.nextToken();
					try
					{
						Indicator indicator = (Indicator)Class.forName("Chart."+indicatorClassName).newInstance(); // actual indicator
						indicator.loadTemplateObject(strToken,m_objMainFrameClass); // filling values for indicator
						objPlotter.m_objIndicatorConfigListVector.add(indicator);

						GeneralConfigFrameInterface generalFrame = (GeneralConfigFrameInterface)objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size()-1);
						String className = generalFrame.getIndicatorClassName();

						GeneralConfigFrameClass generalFrameClass = new GeneralConfigFrameClass(); // filling class for templates
						generalFrameClass.m_objIndicator = generalFrame;
						generalFrameClass.m_objPlotter = objPlotter;
						generalFrameClass.m_objIndicatorConfigListVector = (Vector)objPlotter.m_objIndicatorConfigListVector.clone();
						objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(className,generalFrameClass);

						if(generalFrame instanceof Indicator)
						{
							((Indicator)generalFrame).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
						}
					}catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			
		}
		setIndicatorStroke(objPlotter);
	}

	/**
	 * Writes the sections that loadTemplateObject reads: '@', then the '|'-joined class name,
	 * width, dashes, up and down colors, chart type, plotter height, hide flag, period and point
	 * size.
	 */
	public String saveConfigurationString()
    {
		String strConfiguration = "";
		String strLineWidth1 = String.valueOf(m_nLineWidth1);
		String strDash0 = String.valueOf(m_objDashPattern[0]);
		String strDash1 = String.valueOf(m_objDashPattern[1]);
		String strLineColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String strLineColor1 = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String strChartTemplateType = String.valueOf(m_nChartTemplateType);
		// Plotter height as a percentage of the center panel, for example 150 of 600 pixels gives
		// 25.0; a zero-height panel gives infinity or NaN in float division.
		float nTopData = ((float)m_objPlotter.getHeight() / (float)m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100f;
		String strPlotterHeight = String.valueOf(nTopData);
		String strForceIndexPeriod = String.valueOf(m_nForceIndexPeriod);
		strConfiguration = "@"+"#"+"|"+getClass().getName()+"|"+strLineWidth1+"|"+strDash0+"|"+strDash1+"|"+strLineColor+"|"+strLineColor1+"|"+strChartTemplateType
        +"|"+strPlotterHeight+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+strForceIndexPeriod+"|"+m_nPointChartSize;

		return strConfiguration;
    }

	public void setGeneralConfigPanel(Plotter objPlotter)
	{
        m_objPlotter = objPlotter;
    }

	/**
	 * Keeps the caller's array itself as the dash pattern, so later changes to it show up in
	 * getDashPattern and saveConfigurationString.
	 */
	public void setWidthAndStyle(float nLineWidth1, float objDashPattern[])
    {
        m_nLineWidth1 = nLineWidth1;
        m_objDashPattern = objDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth1, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, objDashPattern, 0.0f);
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();
    }

	public float getWidth()
	{
		return m_nLineWidth1;
	}

	public float[] getDashPattern()
	{
		return m_objDashPattern;
	}

	/**
	 * Takes the new period from nPeriod[0], truncated toward zero, and marks every indicator on
	 * this plotter for recomputation. It then rebuilds the whole series from tick 0 and hands it
	 * to the plotter before restarting it; the result may be null when there are too few ticks.
	 */
	public void setPeriod(float[] nPeriod,int index)
	{
		m_nForceIndexPeriod = (int)nPeriod[0];
		for(int i=0; i<m_objPlotter.m_objIndicatorConfigListVector.size();i++)
		{
			Indicator objIndicatorConfig = (Indicator)m_objPlotter.m_objIndicatorConfigListVector.get(i);
			objIndicatorConfig.setComputeFlag(true);
		}
		Vector objDataToPlot = new Vector();
		m_bSetCalcPeriod = true;
		m_bSaveVector = true;
		objDataToPlot = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nForceIndexPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
		m_objPlotter.getDataToPlot(objDataToPlot);
		m_objPlotter.start();
	}

	/**
	 * Slot 0 is the uptrend color and slot 1 the downtrend color; index is ignored.
	 */
	public void setColor(Color objColor[],int index)
    {
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];
        m_objPlotter.start();
    }

	/**
	 * Acts by nType. 9 sets the point size, for example nIndex 2 gives 6. 0 maps nIndex to a chart
	 * type and refreshes the config frame and the plotter range. 1 creates the price indicator
	 * stored under key nIndex, and nIndex 0 does nothing. Other types are ignored.
	 */
	public void setMethodType(int nIndex,int nType)
	{
		if(nType == 9)
		{
			m_nPointChartSize = nIndex+nIndex+2;
			m_objPlotter.start();
		}else
			if(nType == 0)
			{
				m_nChartTemplateType = GeneralMethods.setChartType(nIndex);
                GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),getIndicatorClassName(),m_objPlotter,this);
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
			}else
				if(nType == 1)
				{
					if(nIndex == 0)
					{
						return;
					}
					m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nIndex))),m_objPlotter);
				}
	}

	/**
	 * Builds the '#'-separated control description for the configuration panel: the style and
	 * width part from GeneralMethods, then a period entry carrying the current period, 1 and
	 * Integer.MAX_VALUE, a chart type list over strType with the current index, and the list of
	 * price indicators. It also reloads m_bDefaultValues from the properties.
	 */
	public String getComponentsList()
	{
		int nCurrentType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String strType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"SetDefault", String.valueOf(false))).booleanValue();
		String strIndicatorNames = "";
		// Keys are the strings "0" to size-1, and each name is followed by '~', so the list ends
		// with one.
		for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++)
		{
			strIndicatorNames = strIndicatorNames + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
		}
		String strComponents = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType,m_nLineWidth1,m_objDashPattern,m_nPointChartSize);
		strComponents+="#"+"|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Period")+"#"+"|"+5003;
		strComponents+= "|"+1+"|"+"0"
		+"|"+m_nForceIndexPeriod+"|"+"1"+"|"+Integer.MAX_VALUE;
		strComponents+= "#"+"|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#"+"|"+5004;
		strComponents+= "|"+0+"|"+"0"+"|"+strType+"|"+String.valueOf(nCurrentType);
		strComponents+="#"+"|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+"#"+"|"+5004;
		strComponents+= "|"+"3"+"|"+"1"
		+"|"+strIndicatorNames+"|"+0;
		return strComponents;
	}

	public void deleteIndicator()
	{
		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
	}

	public String getIndicatorClassName()
	{
		return "ForceIndex";
	}

	/**
	 * Fills slots 0 and 1 of the shared array and returns it, so every caller sees the same array.
	 */
	public Color[] getIndicatorsColor()
	{
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}
	public void setIndicatorName(String str)
	{
	}
	public void setStudiesUsed(Plotter objPlotter,GeneralConfigFrameInterface objIndicator)
	{
	}
	public int getChartType()
	{
		return m_nChartTemplateType;
	}
	public int getYAxisData()
	{
		return m_nYAxisData;
	}
	/**
	 * Adds a horizontal line at value 0 to this plotter's list; unlike template loading, the
	 * config entry gets the live list and not a copy.
	 */
	public void createHorizontalLine()
	{
		HorizontalLine objHorizontalLine = new HorizontalLine(m_objMainFrameClass);
		objHorizontalLine.setHorizontalLinePriceValue(0);
		m_objPlotter.m_objIndicatorConfigListVector.addElement(objHorizontalLine);
		GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
		objGeneralConfigFrameClass.m_objIndicator = objHorizontalLine;
		objGeneralConfigFrameClass.m_objPlotter = m_objPlotter;
		objGeneralConfigFrameClass.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
		m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("HorizontalLine",objGeneralConfigFrameClass);
	}
	/**
	 * Returns the live smoothed vector; a later full rebuild replaces the field with a new vector,
	 * so a reference held across computeCoordinates goes stale.
	 */
	public Vector getIndicatorVector()
	{
		return m_objForceIndexVector;
	}

	public Vector getNewPlotterIndicatorVector()
	{
		return m_objForceIndexVector;
	}

	public void computeCoordinates(Graphics objBufferedImage,Vector objData, int width, int height, int startIndex, int endIndex, int period, float px, float py, int nType,Vector objIndicatorVector)
	{
	}

	public void setIndicatorMaxMinValue(float nMin, float nMax)
	{
	}
	public float getIndicatorMax()
	{
		return 0;
	}
	public float getIndicatorMin()
	{
		return 0;
	}
	public Color getDefaultContrastColorOfPlotter()
	{
		return m_objPlotter.getDefaultContrastColor();
	}
	public Color getBackGroundColorPlotter()
	{
		return m_objPlotter.getBackground();
	}

	/**
	 * Latest smoothed value, which serves as the previous value for the next step.
	 */
	private float m_nFirstForceIndex = 0;
	/**
	 * Smoothed value before the latest one, restored when the newest tick is revised.
	 */
	private float m_nDiffForceIndex = 0;
	/**
	 * Smoothed series: one single-element array per tick, with the marker value before the first
	 * full period.
	 */
	private Vector m_objForceIndexVector = new Vector(0);
	/**
	 * Running range, seeded from the last raw value and widened by each smoothed value.
	 */
	private float m_nForceIndexMax = 0, m_nForceIndexMin = 0;
	/**
	 * Weight set by computeCoordinates; computeLastTickForceIndex works from its own local copy.
	 */
	private float m_nExponentional = 0;

	/**
	 * nIndex is 1-based here; nIndex of 0 reads before the first entry.
	 */
	public float getNearestLocation(int nIndex ,float nValue)
	{
		return ((float[])m_objForceIndexVector.get(nIndex-1))[0];
	}

	public String[] getOperandNamesList()
	{
		return new String[]{toString()};
	}

	public int[] getOperandDataIndexsList()
	{
		return new int[]{0};
	}

	/**
	 * Every entry is a one-element array, so only nDataIndex 0 is in range.
	 */
	public float getValue(int nIndex, int nDataIndex)
	{
		if(!(nIndex >= 0 && nIndex <= m_objForceIndexVector.size()-1))
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		else
			return ((float[])m_objForceIndexVector.elementAt(nIndex))[nDataIndex];
	}
	public int getCount()
	{
		return 0;
	}
	public String getIndicatorName()
	{
		return toString();
	}
	/**
	 * Reads at an offset of nStartIndex into the series; anything out of range gives the 1e-11f marker.
	 */
	public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount)
	{
		if(nIndex >= 0 && nStartIndex+nIndex <= m_objForceIndexVector.size()-1)
			return ((float[])m_objForceIndexVector.get(nStartIndex+nIndex))[nDataIndex];
		else
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}
	public void createSupportIndicators(GeneralizeConfigFrame configFrame)
	{
	}

	public GeneralConfigFrameInterface getMainIndicator()
	{
		return this;
	}

	/**
	 * Empties only the raw vector; the smoothed vector is left as it is.
	 */
	public void clearAllVector()
	{
    	m_objDataValue.clear();
	}

	public float[] getPeriodArray()
	{
		float temp[] = new float[1];
		temp[0] = m_nForceIndexPeriod;
		return temp;
	}

	/**
	 * Only nType 100 acts. It stores the flag and writes the current settings under keys prefixed
	 * with ForceIndex_: the same keys the constructor reads, plus Indicator Type.
	 */
	public void setCheckFlag(boolean flag,int nType)
	{
		if(nType == 100)
		{
        	m_bDefaultValues = flag;
			String strKeyName[] =  {"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Indicator Type","Chart Type","SetDefault","Period","Point Size"};
    		Object objValue[] = {m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth1,m_objDashPattern[0],m_objDashPattern[1],m_nForceIndexType,m_nChartTemplateType,m_bDefaultValues,m_nForceIndexPeriod,m_nPointChartSize};
    		GeneralMethods.writeAndremovProperties(m_objMainFrameClass,strKeyName,objValue,toString());
		}
	}
	/**
	 * nType is ignored.
	 */
	public boolean getCheckFlag(int nType)
	{
		return m_bDefaultValues;
	}

	public int getChartTemplateType()
	{
		return m_nChartTemplateType;
	}
	
	public void setPreviousChartTemplateType(int nType)
	{
	}
	
	public int getPreviousChartTemplateType()
	{
		return 0;
	}
	
	public float getValueForPivotpointIntraDay(int x, int index)
	{
		return 0;
	}

	/**
	 * Extends or revises the newest smoothed value from the newest raw value, and falls back to a
	 * full computeCoordinates rebuild when there is too little history.
	 */
	public void computeLastTickForceIndex(Vector objData,Vector objDataValue)
    {
		if(m_objMainFrameClass.m_bAsianChartFlag)
		{
			// This path empties the raw vector first, so the size test below holds for any period
			// of -1 or more and the whole series is rebuilt from objData.
			clearAllVector();

			if(m_objForceIndexVector.isEmpty() || null == m_objForceIndexVector || m_objDataValue.size()-m_nForceIndexPeriod <= 1)
			{
				computeCoordinates(objData,0,0,0,objData.size(),getPeriod(),0,0);
				return;
			}

		}else
			{
				if(objDataValue.isEmpty() || null == objDataValue)
				{
					clearAllVector();
					return;
				}
				int index = objDataValue.size()-1;

				// The series is rebuilt in full when there is no smoothed series yet, or until the
				// raw vector is at least period+2 entries long.
				if(m_objForceIndexVector.isEmpty() || null == m_objForceIndexVector || objDataValue.size()-m_nForceIndexPeriod <= 1)
				{
					computeCoordinates(objData,0,0,0,objData.size(),getPeriod(),0,0);
					return;
				}

				float nForceIndexValue = 0;

				// the last tick is being updated: undo its previous value first
				if(m_objDataValue.size() == m_objForceIndexVector.size())
				{
					// Equal sizes mean computeLastTick replaced the last raw value; restoring the
					// previous smoothed value and removing the last entry lets that value be
					// recomputed. Example with period 3: previous 3, last 6 from raw 9; a revised
					// raw of 5 gives 5*0.5+3*0.5 = 4 in its place.
					m_nFirstForceIndex = m_nDiffForceIndex;
					m_objForceIndexVector.remove(index);
				}

				// Same weight as in computeCoordinates, recomputed here from the current period.
				float nExponentional = (2/((float)(m_nForceIndexPeriod+1)));
				// Saved before the update so that a later revision of this tick can undo it.
				m_nDiffForceIndex = m_nFirstForceIndex;
				nForceIndexValue= ((((float[])objDataValue.elementAt(objDataValue.size()-1))[0] * nExponentional) + (m_nFirstForceIndex * (1-nExponentional)));
				m_nFirstForceIndex = nForceIndexValue;
				if(nForceIndexValue > m_nForceIndexMax)
					m_nForceIndexMax = nForceIndexValue;
				if(nForceIndexValue < m_nForceIndexMin)
					m_nForceIndexMin = nForceIndexValue;
				m_objForceIndexVector.add(new float[]{nForceIndexValue});
			}
    }
	/**
	 * The same '~'-terminated list of price indicator names as in getComponentsList.
	 */
	public String getIndicatorString()
	{
		String strIndicatorNames = "";
		for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++)
		{
			strIndicatorNames = strIndicatorNames + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
		}
		return strIndicatorNames;
	}
}
