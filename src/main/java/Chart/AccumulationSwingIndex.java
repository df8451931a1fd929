/*
 * Builds a running swing-index series from tick data (open, high, low and last traded price) and
 * hands it to ChartGenerator for drawing in a plotter of its own. Settings are read from
 * TGraph.m_objProperties under keys prefixed with toString() plus "_". setCheckFlag writes them
 * back as defaults. saveConfigurationString and loadTemplateObject write and read them as a
 * "|"-separated template. computeCoordinates rebuilds the whole series only while m_bSaveVector is
 * set or the series is empty, while computeLastTick replaces or appends just the newest value.
 * m_objPlotter is assigned in showPopMenu and setGeneralConfigPanel, and methods that use it need
 * one of these to have run first.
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

/*****************************************************************************************************************************************************************
 *	It calculates and displays Accumulation Swing Index.
 *****************************************************************************************************************************************************************/
class AccumulationSwingIndex implements Indicator, ActionListener, GeneralConfigFrameInterface
{
	/**
	 * Up and down colours passed to ChartGenerator; they also fill the first two slots returned by
	 * getIndicatorsColor.
	 */
	private Color m_objUpTrendColor;
	private Color m_objDownTrendColor;

	/**
	 * Width and the two-entry dash pattern are the inputs from which m_objLineStyle is rebuilt
	 * whenever either of them changes.
	 */
	private float m_nLineWidth;
	private BasicStroke m_objLineStyle;
	private float []m_objDashPattern; 

	private Plotter m_objPlotter;
	/**
	 * Divisor applied to each swing step and reported as the period; defaults to 5. Because the
	 * division is done in float, a value of 0 gives Infinity or NaN rather than an exception.
	 */
	private int m_nAccumulationSwingIndexValue;
	/**
	 * Returned by getType; defaults to 1 and is forced back to 1 by loadTemplateObject.
	 */
	private int m_nAccumulationSwingIndexType;

	/**
	 * Only one of the two menus is built, chosen by m_bCheckIfWebForSwingComponents; showPopMenu
	 * uses whichever one is non-null.
	 */
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private TGraph m_objMainFrameClass;

	/**
	 * Holds one float[1] per tick. A full rebuild from index 0 stores as many entries as there are
	 * ticks, and computeLastTick relies on that match.
	 */
	private Vector m_objDataValue = new Vector(0);
	private ChartGenerator m_objChartGenerator;

	/**
	 * While true, the next computeCoordinates rebuilds the series; the rebuild clears it and
	 * setPeriod sets it again.
	 */
	private boolean m_bSaveVector = true;
	/**
	 * Reused on every getIndicatorsColor call; only slots 0 and 1 are filled.
	 */
	private Color []m_objColor = new Color[5];

	private int m_nChartTemplateType;
	private int m_nYAxisData;
	private boolean m_bDefaultValues;

	/**
	 * Point size for point charts; setMethodType sets it to 2n+2 from a menu index n.
	 */
	private int m_nPointChartSize;


	private AccumulationSwingIndex()
	{
	}	


	/**
	 * Reads each setting under the key "AccSwingIndex_" + name, falling back to defaults when a
	 * key is absent (for example, width 0.7 and dash 1,1). It then builds the stroke, the chart
	 * generator and the popup menu.
	 */
	public AccumulationSwingIndex(TGraph chartProject)
	{
		m_objMainFrameClass = chartProject;

		// Properties must be loaded before any of the reads below; otherwise every setting falls
		// back to its default.
		m_objMainFrameClass.loadProperties();
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString()+ "_"+ "Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString()+ "_"+ "Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
		
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(toString()+ "_"+ "Dash0", String.valueOf(1.0f))).floatValue();
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(toString()+ "_"+ "Dash1", String.valueOf(1.0f))).floatValue();
		
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(toString()+ "_"+ "Width", String.valueOf(0.7f))).floatValue();
		// Square caps, miter joins with limit 10 and dash phase 0; every later stroke rebuild uses
		// the same parameters.
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10f,m_objDashPattern,0.0f);

		m_nAccumulationSwingIndexValue = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+ "_"+ "AccumulationSwingIndexValue", String.valueOf(5))).intValue();
		m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+ "_"+ "Chart Type", String.valueOf(1))).intValue();
		m_nAccumulationSwingIndexType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+ "_"+ "Indicator Type", String.valueOf(1))).intValue();
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() +"_"+"SetDefault", String.valueOf(false))).booleanValue();
		m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() +"_"+"Point Size", String.valueOf(0))).intValue();


		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		m_nYAxisData = 1;
		createPopUpMenu();
	}

	/**
	 * The menu registers this object as its listener, so its "ConfigureAccumulationSwingIndex"
	 * command returns through actionPerformed. showPopMenu calls this again, so each popup gets a
	 * fresh menu.
	 */
	private void createPopUpMenu()
	{
		if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
		{
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("ConfigureAccumulationSwingIndex", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
		}
		else
		{
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("ConfigureAccumulationSwingIndex", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);		
		}
	}

	public void setChartTemplateType(int chartTemplateType)
	{
	}

	public synchronized void setLTPMin(float nLTPMin)
	{
	}

	public synchronized void setLTPMax(float nLTPMin)
	{
	}

	public void setComputeFlag(boolean bComputeFlag)
	{
	}

	public synchronized int getType()
	{
		return m_nAccumulationSwingIndexType;
	}

	/**
	 * Rebuilds the stroke from the current width and dash pattern, then marks the given plotter
	 * for a full repaint before repainting it.
	 */
	public void setIndicatorStroke(Plotter objPlotter)
	{
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10f,m_objDashPattern,0.0f);
		objPlotter.setCheckRepaint(1);
		objPlotter.repaint();
	}

	/**
	 * Prefix of every stored property key and the name shown in valueAt and getOperandNamesList;
	 * changing it would stop saved properties from being found.
	 */
	public synchronized String toString()
	{
		return "AccSwingIndex";
	}

	/**
	 * Updates only the newest tick, using the same formula as the loop in computeCoordinates. It
	 * needs at least two ticks because it reads the previous tick k-1.
	 */
	public void computeLastTick(Vector<Tick> objTickData)
	{
		if (objTickData.size() <= 1)
		{
			return;
		}

		// the last tick is being updated: recompute its value instead of appending a new one
		if(objTickData.size() == m_objDataValue.size())
		{
			// Equal sizes mean the newest tick already has a value, so that value is dropped and
			// recomputed from the tick's updated prices.
			m_objDataValue.remove(m_objDataValue.size()-1); 
		}

		float val =0.0f;
		float val1 =0.0f; 
		float val2 =0.0f; 
		float val3 =0.0f; 
		float val4 =0.0f; 
		float day0range =0.0f;
		float day1val =0.0f; 
		float day1range = 0.0f;
		float shortterm = 0.0f;
		float day1shortterm =0.0f;
		float day1swingmultiplyfactor =0.0f;
		float swing = 0.0f;

		// k is the newest tick (day 0) and k-1 is the previous tick (day 1); each "1" suffix below
		// refers to the previous tick.
		int k = objTickData.size() - 1;
		float high1 = objTickData.elementAt(k-1).m_nHigh;
		float low1 = objTickData.elementAt(k-1).m_nLow;
		float open0 = objTickData.elementAt(k).m_nOpen;
		float close0 = objTickData.elementAt(k).m_nLTP;
		float open1 = objTickData.elementAt(k-1).m_nOpen;
		float close1 = objTickData.elementAt(k-1).m_nLTP;

		day1val = close1 - close0;
		day1swingmultiplyfactor = close1 - open1;
		day1shortterm = day1val + .5f * day1swingmultiplyfactor + .25f * (close0+open0);
		val1= high1 - close0;
		val2 = low1 - close0;
		val3 = Math.max(val1,val2);
		val4 = high1 - close1;
		// day1range is the largest of val1, val2 and val4. The chain below picks the day0range
		// formula for whichever is largest, testing in that order when values tie.
		day1range = Math.max(val3,val4);

		if (day1range == (high1 - close0))
			day0range  = high1 - close0 + .5f *(low1 - close0) + .25f * (close0+open0);
		else if (day1range == (low1 - close0))
			day0range = low1 - close0 +.5f * (high1 - close0) + .25f * (close0 + open0);
		else if (day1range == (high1 - close1))
			day0range = high1 - low1 + .25f * (close0+open0);

		// The step is skipped when it would divide by zero or when there is no earlier value to
		// add to. In that case 0 is appended, not the previous running value.
		if(day0range != 0 && day1shortterm != 0 && m_objDataValue.size() >= 1)
			swing = ((float[])m_objDataValue.get(m_objDataValue.size() - 1))[0] + 50 * (day1shortterm / day0range) * (val3/m_nAccumulationSwingIndexValue);

		m_objDataValue.add(new float[]{swing});
	}

	/**
	 * Returns the cached series unless a rebuild is pending or the series is empty. The result is
	 * built from data starting at startIndex and uses m_nAccumulationSwingIndexValue as the
	 * divisor.
	 */
	public synchronized Vector computeCoordinates(Vector<Tick> data,int nWidth,int nHeight,int startIndex,int endIndex,int nPeriod,float px,float py)
	{
		// With zero or one tick no swing can be formed, so an empty series replaces the old one.
		if(1 >= data.size())
		{
			m_objDataValue.clear();
			m_objDataValue = null;
			m_objDataValue = new Vector(0);
			return m_objDataValue;
		}

		if(  m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null)
		{
			try
			{
				m_objDataValue.clear();
				m_objDataValue = null;
				// Capacity is 1.2 times the tick count, with growth steps of 0.2 times the count.
				// For example, 100 ticks give capacity 120 and growth of 20, which leaves room for
				// live ticks appended later.
				m_objDataValue = new Vector(Math.round(data.size() * 1.2f),Math.round(data.size() * 0.2f));

				float val =0.0f;
				float val1 =0.0f,val2 =0.0f,val3 =0.0f,val4 =0.0f; 
				float day0range =0.0f;
				float day1val =0.0f,day1range =0.0f,shortterm =0.0f,day1shortterm =0.0f,day1swingmultiplyfactor =0.0f;;
				float swing = 0.0f;

				// Placeholder for the first tick, which has no previous tick; with startIndex 0
				// this keeps entry i aligned with tick i.
				m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});

				// each value accumulates the swing index of the current tick against the previous one
				for(int i = startIndex + 1;i < data.size();i++ )
				{	

					// Example: day1 with open 10, high 12, low 9 and LTP 11, and day0 with open 11
					// and LTP 10. This gives shortterm 1+0.5+5.25=6.75, val3=2 and
					// day0range=2-0.5+5.25=6.75, so with divisor 5 the step is 50*1*(2/5)=20.
					Tick day0 = data.elementAt(i);
					Tick day1 = data.elementAt(i-1);

					day1val = day1.m_nLTP - day0.m_nLTP;
					day1swingmultiplyfactor = day1.m_nLTP - day1.m_nOpen;
					day1shortterm = day1val + .5f * day1swingmultiplyfactor + .25f * (day0.m_nLTP+day0.m_nOpen);

					val1= (day1.m_nHigh) -(day0.m_nLTP);
					val2= (day1.m_nLow) - (day0.m_nLTP);
					val3= Math.max(val1,val2);
					val4=  (day1.m_nHigh) - (day1.m_nLTP);
					day1range = Math.max(val3,val4);

					if (day1range == (day1.m_nHigh) -(day0.m_nLTP))
						day0range = (day1.m_nHigh) -(day0.m_nLTP) + .5f *((day1.m_nLow) - (day0.m_nLTP)) + .25f * (day0.m_nLTP+day0.m_nOpen);
					else if (day1range == (day1.m_nLow) -(day0.m_nLTP))
						day0range = (day1.m_nLow) -(day0.m_nLTP) +.5f * ((day1.m_nHigh) - (day0.m_nLTP)) + .25f * (day0.m_nLTP + day0.m_nOpen);
					else if (day1range == (day1.m_nHigh) -(day1.m_nLTP))
						day0range = (day1.m_nHigh) - (day1.m_nLow) + .25f * (day0.m_nLTP+day0.m_nOpen);

					// When skipped, swing still holds the last computed step result (0 before
					// any), and that value is appended.
					if(day0range != 0 && day1shortterm != 0)
						swing = ((float[])m_objDataValue.get(m_objDataValue.size() - 1))[0] + 50 * (day1shortterm / day0range) * (val3/m_nAccumulationSwingIndexValue);

					m_objDataValue.add(new float[]{swing});
				}
			}
			catch( Exception e )
			{
				// A failure leaves whatever part of the series was built so far, and the flag
				// below is still cleared, so that partial series is reused until the next forced
				// rebuild.
				e.printStackTrace();
			}
			m_bSaveVector = false;
		}
		return m_objDataValue;
	}

	public void draw(Graphics objGraphics,Vector chartData,int nWidth,int nHeight,int nStartIndex,int nEndIndex,int nPeriod,float px,float py,int nHighlightFlag)
	{
		// Scales with the plotter's global max and min, so m_objPlotter must already be set.
		m_objChartGenerator.generateChart(objGraphics, chartData, nWidth, nHeight, nStartIndex, nEndIndex, px, py, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin,0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor,false, m_objLineStyle,m_nPointChartSize);
	}

	/**
	 * The AWT menu has to be attached to the plotter before it can be shown; the Swing menu is
	 * shown directly. The plotter is remembered for later menu actions.
	 */
	public void showPopMenu(MouseEvent me, Plotter objPlotter)	
	{
		createPopUpMenu();

		if(null != m_objPopupMenu)
		{
			if(null == m_objPopupMenu.getParent())
			{
				objPlotter.add(m_objPopupMenu);
			}
			m_objPopupMenu.show(objPlotter, me.getX(), me.getY());
		}
		else
		{
			m_objJPopupMenu.show(objPlotter, me.getX(), me.getY());
		}
		m_objPlotter = objPlotter;
	}

	public void actionPerformed(ActionEvent event)	
	{
		// Only the configure command opens the config frame, but every command, including that
		// one, is also passed to setPopUpAction.
		if(event.getActionCommand().equals("ConfigureAccumulationSwingIndex"))
			GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);

		GeneralMethods.setPopUpAction("ConfigureAccumulationSwingIndex", m_objMainFrameClass, m_objPlotter, this, event);
	}

	public synchronized int getPeriod()
	{
		return m_nAccumulationSwingIndexValue;
	}

	/**
	 * Produces "<localized name>[<period>]:<formatted value>" for entry nStartIndex+location, or
	 * "" when that index is outside the series.
	 */
	public String valueAt(int location,int nStartIndex, int nVisibleCount)	
	{
		if(( location >= 0 ) && ( (nStartIndex + location) <= (m_objDataValue.size()-1 ) ))
		{
			StringBuffer strReturn = new StringBuffer().append(m_objMainFrameClass.getStringToCorrespondingKey(toString())).append("[").append(
			m_nAccumulationSwingIndexValue).append("]").append(":").append(m_objPlotter.m_objNumberFormat.format(((float[])(m_objDataValue.get(nStartIndex + location)))[0]));
			return strReturn.toString();
		}
		
		return "";
	}

	public synchronized void setIndicatorVector(Vector objIndicatorVector)
	{
		// Vector.clone copies the list shallowly, so the float arrays are shared with the caller's
		// vector.
		m_objDataValue = (Vector) objIndicatorVector.clone();
	}

	public String []getArray(int nCrosshairoffset)
	{
		return null;
	}

	/**
	 * Field order is class name, period, width, dash0, dash1, up colour, down colour, chart type,
	 * plotter size, hide flag and point size. loadTemplateObject reads them in the same order.
	 */
	public String saveConfigurationString()
	{
		String strMethod = "";
		String str20 = String.valueOf(m_nAccumulationSwingIndexValue);
		String strLineWidth = String.valueOf(m_nLineWidth);
		String strDash0 = String.valueOf(m_objDashPattern[0]);
		String strDash1 = String.valueOf(m_objDashPattern[1]);
		String strUpCol = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String strDownCol = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String strChartType = String.valueOf(m_nChartTemplateType);
		// Plotter height as a percentage of the centre panel; for example, 150 out of 600 pixels
		// gives 25.0.
		String plotterSize = String.valueOf((float)m_objPlotter.getHeight()/ m_objMainFrameClass.m_objCenterPanel.getHeight()*100);

		return "@#|"+ this.getClass().getName() + "|"+ str20 +"|"+strLineWidth +"|"+ strDash0 +"|"+ strDash1 + "|"+strUpCol + "|"+ strDownCol +"|"+ strChartType+"|"+plotterSize +"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPointChartSize;
	}			

	/**
	 * Splits the template on '#'. The first token decides whether tool entries are restored, and
	 * the second holds this indicator's settings. Each remaining segment is one tool or indicator
	 * attached to the new plotter.
	 */
	public void loadTemplateObject(String strTemplate,TGraph chartProject)
	{
		m_objMainFrameClass = chartProject;

		StringTokenizer st1 = new StringTokenizer(strTemplate,"#");

		String strCopySameIndicator =st1.nextToken();
		String strIndicatorLocalItemsList =st1.nextToken();

		StringTokenizer st = new StringTokenizer(strIndicatorLocalItemsList,"|");
		// Class name token; it is skipped because the fields follow in a fixed order.
		String str5 = st.nextToken();
		m_nAccumulationSwingIndexValue   = Integer.parseInt(st.nextToken());
		m_nLineWidth = Float.parseFloat(st.nextToken());
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(st.nextToken());
		m_objDashPattern[1] = Float.parseFloat(st.nextToken());
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10f,m_objDashPattern,0.0f);

		String strUpTrendCol = st.nextToken();
		String strDownTrendCol = st.nextToken();

		// The trailing fields may be absent; chart type then defaults to 1 and plotter size to -1.
		if(st.hasMoreTokens())	m_nChartTemplateType = Integer.parseInt(st.nextToken());
		else					m_nChartTemplateType = 1;

		float plotterSize = -1;
		if(st.hasMoreTokens())	plotterSize = Float.parseFloat(st.nextToken());

		m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendCol);
		m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendCol);

		m_nAccumulationSwingIndexType = 1;
		createPopUpMenu();
		m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
		m_objMainFrameClass.addPlotter(this,plotterSize);

		// Relies on addPlotter having appended the new plotter as the last element.
		Plotter objPlotter = (Plotter)m_objMainFrameClass.m_objNewPlotterVector.lastElement();
		objPlotter.setConfigFrame(this);
		if(st.hasMoreTokens())	objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(st.nextToken()).booleanValue());
		if(st.hasMoreTokens())	m_nPointChartSize   = Integer.parseInt(st.nextToken());

		while(st1.hasMoreTokens())
		{
			strIndicatorLocalItemsList =st1.nextToken();
			st = new StringTokenizer(strIndicatorLocalItemsList,"|");

			// The leading token of each segment is its kind and the next is a class name in
			// package Chart, created by reflection. A failing entry is printed and loading
			// continues with the next one.
			int cloneType = Integer.parseInt(st.nextToken());
			// type 3 entries are tools, everything else is an indicator
			if(cloneType == 3)
			{
				// Tools are restored only when the first '#' token is exactly "true"; indicator
				// entries are always restored.
				if(strCopySameIndicator.equals("true"))
				{
					String className = st.nextToken();
					try 
					{
						Tools objTool = (Tools)Class.forName("Chart." + className).newInstance();
						objTool.loadTemplateObject(strIndicatorLocalItemsList,m_objMainFrameClass);
						objPlotter.m_objToolsTickListVector.addElement(objTool);
					}
					catch (Exception e) 
					{
						e.printStackTrace();
					}
				}
			}
			else
			{
				String className = st.nextToken();
				try 
				{
					Indicator objIndicator = (Indicator)Class.forName("Chart." + className).newInstance();
					objIndicator.loadTemplateObject(strIndicatorLocalItemsList,m_objMainFrameClass);
					objPlotter.m_objIndicatorConfigListVector.add(objIndicator);

					GeneralConfigFrameInterface gcfObject = (GeneralConfigFrameInterface)objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size()-1);
					String strSaveToHashKey = gcfObject.getIndicatorClassName();
					GeneralConfigFrameClass generalizeConfigFrameInstanceClass = new GeneralConfigFrameClass();
					generalizeConfigFrameInstanceClass.m_objIndicator = gcfObject;
					generalizeConfigFrameInstanceClass.m_objPlotter = (Plotter)objPlotter;
					// Each registration stores a snapshot copy of the plotter's indicator list
					// taken at that moment, keyed by the indicator's class name.
					generalizeConfigFrameInstanceClass.m_objIndicatorConfigListVector = (Vector)objPlotter.m_objIndicatorConfigListVector.clone();
					objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strSaveToHashKey,generalizeConfigFrameInstanceClass);

					if(gcfObject instanceof Indicator)
					{
						((Indicator)gcfObject).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
					}
				} 
				catch( Exception e ) 
				{
					e.printStackTrace();
				}
			}
		}

		// Applies the width and dash values read above to the stroke, then repaints the new
		// plotter.
		setIndicatorStroke(objPlotter);
	}

	public void setGeneralConfigPanel(Plotter objPlotter)
	{
		m_objPlotter = objPlotter;
	}

	/**
	 * Stores the given array itself as the dash pattern and rebuilds the stroke from it before
	 * repainting.
	 */
	public void setWidthAndStyle(float nLineWidth,float []objDashPattern)
	{
		m_nLineWidth = nLineWidth;
		m_objDashPattern = objDashPattern;
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10f,objDashPattern,0.0f);
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();
	}

	public float getWidth()
	{
		return m_nLineWidth;
	}

	public float []getDashPattern()
	{
		return m_objDashPattern; 
	}

	/**
	 * Only nPeriod[0] is used, truncated toward zero (5.9 becomes 5). Every indicator on the
	 * plotter is flagged to recompute, and a full rebuild from tick 0 is forced.
	 */
	public void setPeriod(float []nPeriod,int nMinimumPeriod)
	{
		m_nAccumulationSwingIndexValue = (int)nPeriod[0];

		for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++)
		{
			((Indicator)m_objPlotter.m_objIndicatorConfigListVector.get(i)).setComputeFlag(true);
		}

		// This local shadows the field; the field is still replaced inside computeCoordinates, and
		// the same vector is handed to the plotter.
		Vector m_objDataValue = new Vector();

		m_bSaveVector = true;
		m_objDataValue = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(),m_nAccumulationSwingIndexValue, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
		m_objPlotter.getDataToPlot(m_objDataValue);
		m_objPlotter.start();
	}

	/**
	 * Only the first two colours are used; restarting the plotter redraws with them.
	 */
	public void setColor(Color [] objaColorVector ,int blGenerateXValue)
	{
		m_objUpTrendColor = objaColorVector[0];
		m_objDownTrendColor = objaColorVector[1];
		m_objPlotter.start();
	}

	/**
	 * Item 0 changes the chart type and refreshes the config frame and plotter scale. Item 1
	 * creates the indicator whose name is stored under key nMethodType, with 0 meaning none. Item
	 * 9 sets the point size; for example, index 3 gives 8. Any other item does nothing.
	 */
	public void setMethodType(int nMethodType,int nItemName)
	{
		// 0: chart type, 1: apply indicators, 9: point size
		if(nItemName == 0)
		{
			m_nChartTemplateType = GeneralMethods.setChartType(nMethodType);
			GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter ,this);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
			return ;
		}
		else if(nItemName == 1)
		{
			if(nMethodType == 0)	return;
			m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nMethodType))) ,m_objPlotter);
			return ;
		}
		else if(nItemName == 9)
		{
			m_nPointChartSize = nMethodType+nMethodType+2;
			m_objPlotter.start();
			return ;
		}
	}

	/**
	 * Builds the config-panel description. It starts with the style section and adds sections
	 * joined by "#|": the period entry with its current value, bounds 1 and Integer.MAX_VALUE,
	 * width and dash values; a "~"-separated chart type list with the selected index; and the
	 * apply-indicators list.
	 */
	public String getComponentsList()
	{
		int selectedTemplateType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);

		String str18= "Line~Histogram~Mountain~Points~Invisible~Histogram Line";

		// Re-reads the stored default flag, so getCheckFlag reports the stored value after the
		// panel is built.
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" +"SetDefault", String.valueOf(false))).booleanValue();

		String ApplyIndicatorsList = "";
		// Assumes keys "0" to size-1; a missing key adds the text "null" to the list.
		for(int i=0;i < m_objMainFrameClass.m_objPriceIndicatorHash.size() ;i++)
			ApplyIndicatorsList = ApplyIndicatorsList + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) +"~";

		String strTemplate = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);

		return strTemplate + "#|"+

		"5001"+"|"+m_objMainFrameClass.getStringToCorrespondingKey("AccumulationSwingIndexValue")+"#|"+

		"5003"+"|"+

		"1"+"|"+

		"0"+"|"+

		String.valueOf(m_nAccumulationSwingIndexValue)+"|"+
		"1"+"|"+
		Integer.MAX_VALUE+"|"+
		m_nLineWidth+"|"+
		m_objDashPattern[0]+"|"+
		m_objDashPattern[1]+"#|"+


		"5001"+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+

		"5004"+"|"+

		"0"+"|"+

		"0"+"|"+

		str18+"|"+

		String.valueOf(selectedTemplateType)+"#|"+


		"5001"+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+"#|"+

		"5004"+"|"+

		"3"+"|"+

		"1"+"|"+

		ApplyIndicatorsList+"|"+
		0;
	}

	public void deleteIndicator()
	{
		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
	}

	/**
	 * Returns the same shared array on every call, refreshed with the current colours.
	 */
	public Color[] getIndicatorsColor()
	{
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}

	public String getIndicatorClassName()
	{
		return "AccumulationSwingIndex";
	}
	public void setIndicatorName(String strName)
	{
	}
	public void setStudiesUsed(Plotter objMainFrame,GeneralConfigFrameInterface objBaseIndicator)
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
	public void createHorizontalLine()
	{
	}
	/**
	 * Returns the live series, not a copy, as getNewPlotterIndicatorVector also does.
	 */
	public Vector getIndicatorVector()
	{
		return m_objDataValue;
	}
	public Vector getNewPlotterIndicatorVector()
	{
		return m_objDataValue;
	}
	public void computeCoordinates(Graphics objGraphics,Vector objData, int nWidth,int nHeight, int nStartIndex, int nEndIndex, int nPeriod,float px,float py,int nType, Vector<Tick> objTicks)
	{
	}
	public void setIndicatorMaxMinValue(float min,float max)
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
	/**
	 * Reads the entry before nLocation; nLocation 0 asks for index -1, which Vector rejects with
	 * an exception.
	 */
	public float getNearestLocation(int nLocation, float nValue)
	{
		return ((float[]) m_objDataValue.get(nLocation - 1))[0];
	}
	public String []getOperandNamesList()
	{
		return new String[]{this.toString()};
	}
	public int []getOperandDataIndexsList()
	{
		return new int[]{0};
	}
	/**
	 * nLocation is an absolute series index. Only nDataIndex 0 exists, since each entry holds one
	 * float. Indexes out of range yield the default Y value.
	 */
	public float getValue(int nLocation,int nDataIndex)
	{
		if((nLocation >= 0) && (nLocation <= ( m_objDataValue.size() - 1 )))
			return ((float[]) m_objDataValue.elementAt(nLocation))[nDataIndex];
		else
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}
	public int getCount()
	{
		return 0;
	}
	public String getIndicatorName()
	{
		return this.toString();
	}//returns string
	/**
	 * Same as the single-index lookup above, but offset by nStartIndex.
	 */
	public float getValue(int index,int nDataIndex, int nStartIndex, int nVisibleCount)
	{
		if ((index >= 0) && ((nStartIndex+index) <= (m_objDataValue.size() - 1)))
		{
			return ((float[]) m_objDataValue.get(nStartIndex + index))[nDataIndex];
		}
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	} //returns float
	public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame)
	{

	}
	public GeneralConfigFrameInterface getMainIndicator()
	{
		return this;
	}
	/**
	 * The flag is not set here, but the next computeCoordinates still rebuilds because the series
	 * is empty.
	 */
	public void clearAllVector()
	{
		m_objDataValue.clear();
	}
	public float[] getPeriodArray()
	{
		return new float[]{m_nAccumulationSwingIndexValue};
	}
	/**
	 * Only flag 100 has an effect. The two arrays pair up by position, so they must keep the same
	 * order and length; the stored names match the keys the constructor reads.
	 */
	public void setCheckFlag(boolean flagStatus, int flagType)
	{
		// 100: store the current settings as defaults
		if(flagType == 100)
		{
			m_bDefaultValues = flagStatus;

			String propaArray[] = {"Uptrend Color",
			"Downtrend Color", 
			"Width",
			"Dash0",
			"Dash1",
			"AccumulationSwingIndexValue",
			"Indicator Type",
			"Chart Type",
			"SetDefault","Point Size"};
			Object valueArray[] = 
				{	m_objUpTrendColor,
				m_objDownTrendColor,
				m_nLineWidth,
				m_objDashPattern[0],
				m_objDashPattern[1],
				m_nAccumulationSwingIndexValue,m_nAccumulationSwingIndexType,
				m_nChartTemplateType,
				this.m_bDefaultValues,
				m_nPointChartSize};

			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, propaArray, valueArray, toString());
			return;
		}
	}
	/**
	 * flagType is ignored; the result is the last value set here or re-read from properties.
	 */
	public boolean getCheckFlag(int flagType)
	{
		return m_bDefaultValues;
	}

	public int getChartTemplateType()
	{
		return m_nChartTemplateType;
	}

	public void setPreviousChartTemplateType(int nPreviousChartTemplateType)
	{

	}

	public int getPreviousChartTemplateType()
	{
		return 0;
	}

	public float getValueForPivotpointIntraDay(int nIndex, int nIntervalSize)
	{
		return 0;
	}

	/**
	 * Same "~"-terminated list of price indicator names that getComponentsList offers.
	 */
	public String getIndicatorString()
	{
		String ApplyIndicatorsList = "";
		for(int i=0;i < m_objMainFrameClass.m_objPriceIndicatorHash.size() ;i++)
			ApplyIndicatorsList = ApplyIndicatorsList + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) +"~";
		return ApplyIndicatorsList;
	}
}
