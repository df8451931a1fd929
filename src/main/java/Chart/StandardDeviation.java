/*
 * Computes a rolling population standard deviation of each tick's LTP over a configurable period
 * and draws it in its own plotter panel. computeCoordinates builds one single-value float array
 * per tick, with a placeholder for the warm-up ticks. It also keeps a running window sum and the
 * last change to that sum, which computeLastTick uses to replace or append only the newest value.
 * Settings come from TGraph's shared properties under keys prefixed with the toString value, can
 * be written back through setCheckFlag, and are saved to and restored from a "|"-separated
 * template string. Popup menu and config-frame callbacks change settings on the plotter stored by
 * showPopMenu or setGeneralConfigPanel, then restart that plotter.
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
 * Acts as the indicator that computes and draws the values, as the listener for its own popup menu
 * commands, and as the target of the generic config frame's setting changes.
 */
class StandardDeviation implements Indicator,ActionListener,GeneralConfigFrameInterface
{
	private Color m_objUpTrendColor;
	private Color m_objDownTrendColor;
	private float m_nLineWidth;
	/**
	 * Rebuilt from the current width and dash pattern wherever either can change: the constructor,
	 * loadTemplateObject, setIndicatorStroke and setWidthAndStyle.
	 */
	private BasicStroke m_objLineStyle;
	private float m_objDashPattern[];
	/**
	 * Null until showPopMenu or setGeneralConfigPanel stores it; draw, valueAt,
	 * saveConfigurationString and every config callback dereference it.
	 */
	private Plotter m_objPlotter;
	private int m_nStandardDeviationPeriod;
	private int m_nStandardDeviationType;
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	/**
	 * Holds one float[1] per tick, at the same index as the tick in the data vector. A rebuild
	 * empties the old vector before replacing it, so a reference obtained earlier ends up empty
	 * rather than stale.
	 */
	private Vector m_objDataValue = new Vector(0);
	private ChartGenerator m_objChartGenerator;
	/**
	 * Starts true so the first computeCoordinates call does a full build; setPeriod sets it again
	 * to force a rebuild with the new period.
	 */
	private boolean m_bSaveVector = true;
	/**
	 * Sum of the LTPs in the most recent window, left by the last full or incremental computation.
	 */
	private float m_nLastLTPSum = 0;
	/**
	 * Reused by getIndicatorsColor, which fills only slots 0 and 1.
	 */
	private Color m_objColor[] = new Color[5];
	/**
	 * How much the last window slide changed m_nLastLTPSum; computeLastTick subtracts it to undo
	 * that slide when the final tick is revised instead of appended.
	 */
	private float m_nDiffLastSum = 0;
	private TGraph m_objMainFrameClass;
	private int m_nChartTemplateType;
	/**
	 * Fixed at 1 and passed unchanged to the chart generator.
	 */
	private int m_nYAxisData;
	private boolean m_bDefaultValues;
	protected int m_nPointChartSize;


	private StandardDeviation()
	{
	}
	/**
	 * Every setting is read with a key of toString plus "_" plus a name, for example
	 * "StdDev_Period". Defaults are a width of 0.7, a dash of 1 and 1, a period of 20, type 1,
	 * chart type 1 and point size 0.
	 */
	public StandardDeviation(TGraph objMainFrameClass)
	{
		m_objMainFrameClass = objMainFrameClass;
		// Properties must be loaded before the reads below use TGraph.m_objProperties.
		m_objMainFrameClass.loadProperties();
		m_nYAxisData = 1;
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);

		m_objUpTrendColor    = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,String.valueOf(this.toString()+"_"+"Uptrend Color"),String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
		m_objDownTrendColor  = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,String.valueOf(this.toString()+"_"+"Downtrend Color"),String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
		m_objDashPattern = new float[2];
		m_objDashPattern[0]  	   = Float.valueOf(TGraph.m_objProperties.getProperty(String.valueOf(this.toString()+"_"+"Dash0"),String.valueOf(1.0f))).floatValue();
		m_objDashPattern[1]  	   = Float.valueOf(TGraph.m_objProperties.getProperty(String.valueOf(this.toString()+"_"+"Dash1"),String.valueOf(1.0f))).floatValue();
		m_nLineWidth         = Float.valueOf(TGraph.m_objProperties.getProperty(String.valueOf(this.toString()+"_"+"Width"),String.valueOf(0.7f))).floatValue();
		// Square caps, miter joins with a limit of 10, and a dash phase of 0; the same arguments
		// are used at every place the stroke is rebuilt.
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.f,m_objDashPattern,0);
		m_nStandardDeviationPeriod     = Integer.valueOf(TGraph.m_objProperties.getProperty(String.valueOf(this.toString()+"_"+"Period"),String.valueOf(20))).intValue();
		m_nStandardDeviationType       = Integer.valueOf(TGraph.m_objProperties.getProperty(String.valueOf(this.toString()+"_"+"Indicator Type"),String.valueOf(1))).intValue();
		m_nChartTemplateType	     = Integer.valueOf(TGraph.m_objProperties.getProperty(String.valueOf(this.toString()+"_"+"Chart Type"),String.valueOf(1))).intValue();
		m_bDefaultValues             = Boolean.valueOf(TGraph.m_objProperties.getProperty(String.valueOf(this.toString()+"_"+"SetDefault"),String.valueOf(false))).booleanValue();
		m_nPointChartSize	     =  Integer.valueOf(TGraph.m_objProperties.getProperty(String.valueOf(this.toString()+"_"+"Point Size"),String.valueOf(0))).intValue();
		createPopUpMenu();
	}
	/**
	 * Builds the AWT menu or the Swing menu depending on the main frame's flag. Both register this
	 * object as listener and use the "ConfigureStandardDeviation" command that actionPerformed
	 * matches.
	 */
	private void createPopUpMenu()
	{
		if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
		{
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("ConfigureStandardDeviation","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,null,"HideShowOnOff",this,m_objMainFrameClass);
		}
		else
		{
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("ConfigureStandardDeviation","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,null,"HideShowOnOff",this,m_objMainFrameClass);
		}

	}
	public void setChartTemplateType(int nChartType)
	{
		m_nChartTemplateType = nChartType;
	}
	public synchronized void setLTPMin(float nLTPMin)
	{
	}
	public synchronized void setLTPMax(float nLTPMax)
	{
	}
	public void setComputeFlag(boolean bFlag)
	{
	}
	/**
	 * Returns the same value as getPeriod.
	 */
	public synchronized int gePeriod()
	{
		return m_nStandardDeviationPeriod ;
	}
	public synchronized int getType()
	{
		return m_nStandardDeviationType;
	}
	/**
	 * Rebuilds the stroke from the current width and dash pattern, then forces the given plotter
	 * to repaint.
	 */
	public void setIndicatorStroke(Plotter objTempPlotter)
	{
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.f,m_objDashPattern,0);
		objTempPlotter.setCheckRepaint(1);
		objTempPlotter.repaint();
	}
	/**
	 * Used as the properties key prefix, the localized label key in valueAt and the only operand
	 * name.
	 */
	public synchronized String toString()
	{
		return "StdDev";
	}
	/**
	 * Updates only the newest value, reusing the running sum from the previous computation. With
	 * period 3, LTPs 2,4,6,8, a stored sum of 18 and a last change of 6, a revised last LTP of 11
	 * restores the sum to 12, then slides it to 12-2+11=21, which is the window 4,6,11.
	 */
	public void computeLastTick(Vector<Tick> objData)
	{
		// Skips the update when there are fewer ticks than the period, nothing has been computed
		// yet, or there are too few ticks. The last test uses the period, as computeCoordinates
		// does at this point.
		if(m_nStandardDeviationPeriod > objData.size() || m_objDataValue.isEmpty() || objData.size() - m_nStandardDeviationPeriod <= 1)
		{
			return;
		}
		// Equal sizes mean the last tick was revised rather than a new one added, so the previous
		// slide and its stored value are undone before recomputing.
		if(objData.size() == m_objDataValue.size())
		{
			m_nLastLTPSum -= m_nDiffLastSum;
			m_objDataValue.remove(m_objDataValue.size()-1);
		}
		/*save last sum value for calculations afterwards*/

		m_nDiffLastSum = m_nLastLTPSum;
		// Drops the tick just before the window and adds the newest one, so the sum again covers
		// exactly the last period ticks.
		m_nLastLTPSum = m_nLastLTPSum - ((Tick)objData.elementAt(objData.size()-m_nStandardDeviationPeriod-1)).m_nLTP + ((Tick)objData.elementAt(objData.size()-1)).m_nLTP;
		/*get the difference value*/
		m_nDiffLastSum = m_nLastLTPSum - m_nDiffLastSum;
		/*find out the average by dividing the sum with number of periods*/
		float nAverageLTP1 = m_nLastLTPSum/m_nStandardDeviationPeriod;
		/*now for each tick get (ltp minus nAverageLTP1) and find out its square*/
		float nStandardDeviationSum = 0;
		// Walks back the period ticks ending at the last tick, squaring each tick's distance from
		// the window mean.
		for(int i = m_nStandardDeviationPeriod,nTickIndex = objData.size()-1;i>0;i--,nTickIndex--)
		{
			nStandardDeviationSum += Math.pow((((Tick)objData.elementAt(nTickIndex)).m_nLTP - nAverageLTP1),2);

		}
		/*now find average of nStandardDeviationSum by dividing it by number of periods*/
		nStandardDeviationSum/= m_nStandardDeviationPeriod;
		/*now find out the square root of it, that is the standard deviation for current value*/
		m_objDataValue.add(new float[]{(float)Math.sqrt(nStandardDeviationSum)});

	}
	/**
	 * Does a full build when forced or when incremental updating is not possible, and otherwise
	 * returns the vector maintained by computeLastTick. The result always has one entry per tick,
	 * and the first nPeriod-1 entries are placeholders.
	 */
	public synchronized Vector computeCoordinates(Vector<Tick> objData,int nWidth,int nHeight,int nStartIndex,int i,int nPeriod,float nPx,float nPy)
	{

		// With period 20 and only 15 ticks no window fits, so an empty vector is returned.
		// m_bSaveVector stays as it was.
		if(nPeriod > objData.size())
		{
			m_objDataValue.clear();
			m_objDataValue = null;
			m_objDataValue = new Vector(0);
			return m_objDataValue;
		}

		// Rebuilds when forced, when nothing is stored yet, or when there are at most one more
		// ticks than the period.
		if(m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null || objData.size() - m_nStandardDeviationPeriod <= 1)
		{
			m_objDataValue.clear();
			m_objDataValue = null;
			// Initial capacity is 120% of the tick count and the growth step is 20% of it; for 100
			// ticks that is 120 and 20.
			m_objDataValue = new Vector( Math.round(1.2f*(float)objData.size()),Math.round((0.2f*(float)objData.size())));
			/*ticks before the first full period get a placeholder value*/
			float nSum = 0.0f;
			float nAverageLTP1 = 0.0f;
			float nStandardDeviationSum = 0.0f;
			int nIndex = 0;
			// Accumulates the first nPeriod-1 LTPs and stores a placeholder for each, because
			// those ticks have no full window.
			for(nIndex = 0;nIndex<nPeriod-1 ;nIndex++)
			{
				if(nIndex < objData.size())
				{
					nSum += ((Tick)objData.elementAt(nIndex)).m_nLTP;
					m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
				}
			}
			// Adds the tick at index nPeriod-1 to complete the first window.
			nSum += ((Tick)objData.elementAt(nPeriod-1)).m_nLTP;
			/*find out the average by dividing the sum with number of periods*/
			nAverageLTP1 = nSum/(float)nPeriod;
			nStandardDeviationSum = 0;

			// With period 3 and LTPs 2,4,6 the mean is 4, the squared distances sum to 8, 8/3 is
			// about 2.667, and the square root is about 1.633.
			for(int j = nPeriod,nTickIndex = nPeriod-1;j>0;j--,nTickIndex--)
			{
				nStandardDeviationSum += Math.pow((((Tick)objData.elementAt(nTickIndex)).m_nLTP - nAverageLTP1),2);

			}
			/*now find average of nStandardDeviationSum by dividing it by number of periods*/
			nStandardDeviationSum/= (float)nPeriod;
			/*now find out the square root of it, that is the standard deviation for current value*/
			m_objDataValue.add(new float[]{(float)Math.sqrt(nStandardDeviationSum)});
			/*save last sum value for calculations afterwards*/
			m_nDiffLastSum = 0;
			m_nLastLTPSum = 0;

			// Slides the window one tick at a time, recording the change to the sum so that
			// computeLastTick can undo the final step.
			for(i = nPeriod; i<objData.size(); i++)
			{
				m_nDiffLastSum = nSum;
				nSum = nSum - ((Tick)objData.elementAt(i-nPeriod)).m_nLTP + ((Tick)objData.elementAt(i)).m_nLTP;
				/*get the difference value*/
				m_nDiffLastSum = nSum - m_nDiffLastSum;
				/*find out the average by dividing the sum with number of periods*/
				nAverageLTP1 = nSum/(float)nPeriod;
				nStandardDeviationSum = 0;
				for(int j = nPeriod,nTickIndex = i;j>0;j--,nTickIndex--)
				{
					nStandardDeviationSum += Math.pow((((Tick)objData.elementAt(nTickIndex)).m_nLTP - nAverageLTP1),2);
				}
				/*now find average of nStandardDeviationSum by dividing it by number of periods*/
				nStandardDeviationSum/= (float)nPeriod;
				/*now find out the square root of it, that is the standard deviation for current value*/
				m_objDataValue.add(new float[]{(float)Math.sqrt(nStandardDeviationSum)});
			}
			// Saves the final window sum for computeLastTick; with LTPs 2,4,6,8 and period 3 this
			// is 18, with a last change of 6.
			m_nLastLTPSum = nSum;
			m_bSaveVector = false;
		}
		return m_objDataValue;
	}
	/**
	 * Hands all drawing to the chart generator, scaled by the stored plotter's global maximum and
	 * minimum and styled with this indicator's colors, stroke, chart type and point size.
	 */
	public void draw(Graphics objGc,Vector objData,int nWidth,int nHeight,int nStartIndex,int nEndIndex,int nPeriod,float nPx,float nPy,int nHighlightFlag)
	{
		m_objChartGenerator.generateChart(objGc,objData,nWidth,nHeight,nStartIndex,nEndIndex,nPx,nPy,m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0,m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,m_nPointChartSize);
	}

	/**
	 * The menu is rebuilt on every call; the plotter is stored only after the menu is shown.
	 */
	public void showPopMenu(MouseEvent e,Plotter objPlotter)
	{
		createPopUpMenu();
		if(m_objPopupMenu != null)
		{
			// An AWT popup must belong to the component it is shown on, so it is added to the
			// plotter only while it has no parent.
			if (null == m_objPopupMenu.getParent())
			{
				objPlotter.add(m_objPopupMenu);
			}
			m_objPopupMenu.show(objPlotter, e.getX(), e.getY());
		}
		else
		{
			m_objJPopupMenu.show(objPlotter, e.getX(), e.getY());
		}
		this.m_objPlotter = objPlotter;
	}

	/**
	 * Opens the config frame for the configure command, and passes every command, that one
	 * included, on to the shared popup handler.
	 */
	public void actionPerformed(ActionEvent ae)
	{
		if(ae.getActionCommand().equals("ConfigureStandardDeviation"))
		{
			GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);
		}
		GeneralMethods.setPopUpAction("ConfigureStandardDeviation",m_objMainFrameClass,m_objPlotter,this,ae);
	}

	public synchronized int getPeriod()
	{
		return m_nStandardDeviationPeriod;
	}
	/**
	 * Formats the label as the localized name, the period in brackets and the value, for example
	 * "StdDev[20]:1.63". It returns an empty string when the offset index falls outside the stored
	 * values.
	 */
	public String valueAt(int nCurrentItem,int nStartIndex,int nVisibleCount)
	{
		if(nCurrentItem >=0 && nCurrentItem + nStartIndex <=m_objDataValue.size()-1)
		{
			return m_objMainFrameClass.getStringToCorrespondingKey(toString())+"["+m_nStandardDeviationPeriod +"]"+":"+m_objPlotter.m_objNumberFormat.format(((float[])(m_objDataValue.get(nCurrentItem + nStartIndex)))[0]);
		}
		return "";
	}

	public String[] getArray(int nResolution)
	{
		return null;
	}

	/**
	 * Writes the fields in the order loadTemplateObject reads them back: class name, period,
	 * width, two dash values, colors, chart type, panel height share, hide flag and point size.
	 */
	public String saveConfigurationString()
	{
		String strMiddleLevel = "";
		String minPeriod = String.valueOf(m_nStandardDeviationPeriod);
		String lineWidth = String.valueOf(m_nLineWidth);
		String dashPattern1 = String.valueOf(m_objDashPattern[0]);
		String dashPattern2 = String.valueOf(m_objDashPattern[1]);
		String upTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String downTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String chartType     = String.valueOf(m_nChartTemplateType);
		// Height share of the panel in percent; a 150-pixel plotter in a 600-pixel center panel
		// gives 25.0.
		float nIncrVal = (float)m_objPlotter.getHeight()/(float)m_objMainFrameClass.m_objCenterPanel.getHeight();
		strMiddleLevel	     =	String.valueOf(nIncrVal * 100.0f);//percentage of increment
		String objectConfigValues =  "@#|"+getClass().getName()+"|"+ minPeriod +"|"+ lineWidth +"|"+ dashPattern1+"|"+ dashPattern2+"|"+ upTrendColor+"|"+downTrendColor+"|"+chartType+"|"+strMiddleLevel+"|"+
			m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPointChartSize;
		return objectConfigValues;
	}
	/**
	 * Restores settings from a "#"-separated template. The first segment decides whether tools are
	 * loaded, the second holds this indicator's fields, and later segments describe tools or
	 * indicators attached to the same plotter.
	 */
	public void loadTemplateObject(String sTemplateString,TGraph objMainFrameClass)
	{
		m_objMainFrameClass = objMainFrameClass;
		StringTokenizer objST = new StringTokenizer(sTemplateString,"#");
		String strIsToolsRequired = objST.nextToken();
		String strObjectConfigValues = objST.nextToken();
		StringTokenizer objConfigST = new StringTokenizer(strObjectConfigValues,"|");
		// Skips the class-name field that saveConfigurationString writes first.
		objConfigST.nextToken();
		m_nStandardDeviationPeriod = Integer.parseInt(objConfigST.nextToken());
		m_nLineWidth = Float.parseFloat(objConfigST.nextToken());
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(objConfigST.nextToken());
		m_objDashPattern[1] = Float.parseFloat(objConfigST.nextToken());
		m_objLineStyle  = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.f,m_objDashPattern,0);
		String upTrendColor = objConfigST.nextToken();
		String downTrendColor = objConfigST.nextToken();
		// Older templates may stop after the colors, so chart type falls back to 1 and the middle
		// level to -1.
		if(objConfigST.hasMoreTokens())
			m_nChartTemplateType = Integer.parseInt(objConfigST.nextToken());
		else
			m_nChartTemplateType = 1;
		float nMiddleLevel = -1.0f;
		if(objConfigST.hasMoreTokens())
			nMiddleLevel = Float.parseFloat(objConfigST.nextToken());
		m_objUpTrendColor = GeneralMethods.getColorFromString(upTrendColor);
		m_objDownTrendColor = GeneralMethods.getColorFromString(downTrendColor);
		m_nStandardDeviationType = 1;
		createPopUpMenu();
		// Registers this indicator and creates its plotter. The plotter is then fetched as the
		// last element of the main frame's plotter vector.
		m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
		m_objMainFrameClass.addPlotter(this,nMiddleLevel);
		Plotter objTempPlotter = (Plotter)m_objMainFrameClass.m_objNewPlotterVector.lastElement();
		objTempPlotter.setConfigFrame(this);
		// Hide flag and point size are optional trailing fields, read only when present.
		if(objConfigST.hasMoreTokens())
		{
			boolean bHideUnhideIndicator = Boolean.valueOf(objConfigST.nextToken()).booleanValue();
			objTempPlotter.setHideUnhideIndicatorOnOff(bHideUnhideIndicator);
		}
		if(objConfigST.hasMoreTokens())
		{
			m_nPointChartSize = Integer.parseInt(objConfigST.nextToken());
		}
		// Each later segment starts with a numeric type; type 3 is a tool, and any other value is
		// an indicator class name in package Chart.
		while(objST.hasMoreTokens())
		{
			String strToolsConfig  = objST.nextToken();
			StringTokenizer objTempST = new StringTokenizer(strToolsConfig,"|");
			int nRequiredTokenType = Integer.parseInt(objTempST.nextToken());
			if(nRequiredTokenType == 3)
			{
				if(strIsToolsRequired.equals("true"))
				{
					String strToolsClassName = objTempST.nextToken();
					try
					{
						// Tools are created by reflection and parse their own segment. A failure
						// is printed and the loop moves on to the next segment.
						Tools objToolsTickListClass  = (Tools)(Class.forName("Chart."+strToolsClassName).newInstance());
						objToolsTickListClass.loadTemplateObject(strToolsConfig,m_objMainFrameClass);
						objTempPlotter.m_objToolsTickListVector.addElement(objToolsTickListClass);
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			}
			else
			{
				String strIndicatorClassName = objTempST.nextToken();
				try
				{
					// The indicator parses its own segment, is added to the plotter's list, and is
					// registered with a config-frame entry holding a copy of that list.
					Indicator objIndicatorWindow = (Indicator)(Class.forName("Chart."+strIndicatorClassName).newInstance());
					objIndicatorWindow.loadTemplateObject(strToolsConfig,m_objMainFrameClass);
					objTempPlotter.m_objIndicatorConfigListVector.add(objIndicatorWindow);
					GeneralConfigFrameInterface objSetIndicator = (GeneralConfigFrameInterface)objTempPlotter.m_objIndicatorConfigListVector.elementAt(objTempPlotter.m_objIndicatorConfigListVector.size()-1);
					String strIndicatorType = objSetIndicator.getIndicatorClassName();
					GeneralConfigFrameClass objGCF = new GeneralConfigFrameClass();
					objGCF.m_objIndicator  = objSetIndicator;
					objGCF.m_objPlotter = objTempPlotter;
					objGCF.m_objIndicatorConfigListVector = (Vector)objTempPlotter.m_objIndicatorConfigListVector.clone();
					objTempPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strIndicatorType,objGCF);
					if(objSetIndicator instanceof Indicator)
						((Indicator)objSetIndicator).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);

				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		// Rebuilds the stroke once all parsing is done and repaints the new plotter.
		setIndicatorStroke(objTempPlotter);
	}


	public void setGeneralConfigPanel(Plotter objPlotter)
	{
		m_objPlotter = objPlotter;
	}

	/**
	 * Stores the caller's dash array itself, then rebuilds the stroke and repaints the stored
	 * plotter.
	 */
	public void setWidthAndStyle(float nLineWidth,float []nDashPattern)
	{
		m_nLineWidth = nLineWidth;
		m_objDashPattern = nDashPattern;
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.f,nDashPattern,0);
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

	/**
	 * The period comes from value[0], with any fraction cut off. The method then rebuilds over the
	 * full data set and hands the result to the plotter.
	 */
	public void setPeriod(float[] value, int flags)
	{
		m_nStandardDeviationPeriod = (int)value[0];
		// Marks every indicator on this plotter for recomputation, not just this one.
		for(int i=0;i<m_objPlotter.m_objIndicatorConfigListVector.size();i++)
		{
			Indicator objStandardDeviation = (Indicator)m_objPlotter.m_objIndicatorConfigListVector.get(i);
			objStandardDeviation.setComputeFlag(true);
		}
		Vector objTemp = new Vector();
		// Forces a full rebuild, because values stored for the old period would be wrong.
		m_bSaveVector = true;
		objTemp = computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),m_nStandardDeviationPeriod,m_objPlotter.m_nPx,m_objPlotter.m_nPy);
		m_objPlotter.getDataToPlot(objTemp);
		m_objPlotter.start();
	}

	/**
	 * Index 0 is the uptrend color and index 1 the downtrend color.
	 */
	public void setColor(Color[] objColorArray,int flags)
	{
		m_objUpTrendColor = objColorArray[0];
		m_objDownTrendColor = objColorArray[1];
		m_objPlotter.start();
	}

	/**
	 * diffKey 9 sets the point size to 2*nKey+2, so nKey 3 gives 8. diffKey 0 changes the chart
	 * type and recomputes the plotter's range. diffKey 1 adds the study whose name is stored under
	 * nKey; key 0 does nothing. Other diffKey values are ignored.
	 */
	public void setMethodType( int nKey , int diffKey)
	{
		if(diffKey == 9)
		{
			m_nPointChartSize =(nKey+nKey) + 2 ;
			m_objPlotter.start();
		}
		else if(diffKey == 0)
		{
			m_nChartTemplateType = GeneralMethods.setChartType (nKey);
			GeneralMethods.setConfigFrame (m_objMainFrameClass, getIndicatorClassName (), getIndicatorClassName (), m_objPlotter,this );
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}
		else if(diffKey == 1)
		{
			if(nKey == 0)
				return;
			m_objMainFrameClass.createIndicator(String.valueOf((m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nKey)))),m_objPlotter);
		}
	}

	/**
	 * Builds the "#"-separated field description the config panel reads: the style fields, then
	 * the period field, the chart type choice and the list of studies that can be applied.
	 */
	public String getComponentsList()
	{
		String strResult = "";
		// These names are "~"-separated, and the selected one is given by the index from
		// getChartTypeIndex.
		String chartType     = "Line~" +"Histogram~" +"Mountain~"+"Points~"+"Invisible~"+"Histogram Line";
		int chartTypeIndex   = GeneralMethods.getChartTypeIndex (m_nChartTemplateType);
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(String.valueOf(this.toString()+"_"+"SetDefault"),String.valueOf(false))).booleanValue();
		String m_nStudiesList = "";
		// Study names are looked up by the keys "0" to size-1. A missing key would add the text
		// "null", because String.valueOf turns a null object into that text.
		for(int j=0;j< m_objMainFrameClass.m_objPriceIndicatorHash.size();j++)
		{
			m_nStudiesList = m_nStudiesList + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(j)))+"~";
		}
		String styles = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);
		strResult = 	styles+
			"#|5001|"+ m_objMainFrameClass.getStringToCorrespondingKey("Period") +
			"#|"+ 5003
			+"|"+"1"+"|"+"0"+"|"+m_nStandardDeviationPeriod+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+
			"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+
			"#|"+ 5004
			+"|"+"0"+"|"+"0"+"|"+chartType+"|"+String.valueOf(chartTypeIndex) +
			"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+
			"#|"+ 5004
			+"|"+"3"+"|"+"1"+"|"+m_nStudiesList+"|"+0 ;

		return strResult;
	}

	public String getIndicatorClassName()
	{
		return "StandardDeviation";
	}

	/**
	 * Removes the whole plotter stored by this indicator through the main frame.
	 */
	public void deleteIndicator()
	{
		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
	}
	public void setIndicatorName(String minPeriod)
	{
		//do nothing
	}
	public void setStudiesUsed(Plotter objTempPlotter,GeneralConfigFrameInterface objConfigFrameInterface)
	{
		//do nothing
	}
	/**
	 * Returns the same shared array on each call.
	 */
	public Color[] getIndicatorsColor()
	{
		m_objColor[0] = m_objUpTrendColor;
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

	/**
	 * Adds a horizontal line at 0 to this plotter. Its config entry shares the plotter's list
	 * rather than a copy of it.
	 */
	public void createHorizontalLine()
	{
		HorizontalLine objHorizontalLine = new HorizontalLine(m_objMainFrameClass);
		objHorizontalLine.setHorizontalLinePriceValue ( 0.0f);
		m_objPlotter.m_objIndicatorConfigListVector.addElement(objHorizontalLine);
		GeneralConfigFrameClass objGCF = new GeneralConfigFrameClass();
		objGCF.m_objIndicator  = objHorizontalLine;
		objGCF.m_objPlotter = m_objPlotter;
		objGCF.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
		m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame ( "HorizontalLine", objGCF );
	}
	public void computeCoordinates(Graphics gr,Vector objData,int nWidth,int nHeight,int indexStart,int indexEnd, int nPeriod, float nPx, float nPy, int nType,Vector<Tick> objVector)
	{
	}

	public Vector getIndicatorVector()
	{
		return m_objDataValue;
	}

	public void setIndicatorMaxMinValue(float fMinValue,float fMaxValue)
	{

	}

	public float getIndicatorMax()
	{
		return 0.0f;
	}

	public float getIndicatorMin()
	{
		return 0.0f;
	}

	public Vector getNewPlotterIndicatorVector()
	{
		return m_objDataValue;
	}

	/**
	 * Reads the entry before nCurrentItem, so nCurrentItem must be between 1 and the number of
	 * stored values.
	 */
	public float getNearestLocation(int nCurrentItem,float nValue)
	{
		return ((float[])(m_objDataValue.get(nCurrentItem-1)))[0];
	}
	public String[] getOperandNamesList()
	{
		return new String[] { this.toString()};
	}
	public int[] getOperandDataIndexsList()
	{
		return new int[] { 0 };
	}
	/**
	 * Out-of-range items give the placeholder value. Only field index 0 exists, since every stored
	 * array has one element.
	 */
	public float getValue(int nCurrentItem, int nFieldIndex)
	{
		float nResult = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		if(nCurrentItem>=0 && nCurrentItem <= m_objDataValue.size()-1)
		{
			nResult = ((float[])(m_objDataValue.elementAt(nCurrentItem)))[nFieldIndex];
		}
		return nResult;
	}
	public int getCount()
	{
		return 0;
	}
	public String getIndicatorName()
	{
		return this.toString();
	}
	public float getValue(int nCurrentItem,int nFieldIndex,int nStartIndex,int nVisibleCount)
	{
		float nResult = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		// The stored index is offset by the start index. Out-of-range reads return the same
		// tiny placeholder used for the warm-up ticks.
		int nAbsoluteIndex = nStartIndex +  nCurrentItem ;
		if(nCurrentItem >=0 && nAbsoluteIndex <= m_objDataValue.size()-1)
		{
			nResult = ((float[])(m_objDataValue.get( nAbsoluteIndex)))[ nFieldIndex];
		}
		return nResult;
	}

	public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame)
	{
	}

	public GeneralConfigFrameInterface getMainIndicator()
	{
		return this;
	}

	/**
	 * After this, computeLastTick returns early and the next computeCoordinates call does a full
	 * rebuild, because the vector is empty.
	 */
	public void clearAllVector()
	{
		m_objDataValue.clear();
	}

	public float[] getPeriodArray()
	{
		float nPeriod[] = new float[1];
		nPeriod[0] = m_nStandardDeviationPeriod ;
		return nPeriod;
	}
	/**
	 * Only flag 100 acts. It writes every setting back under the same "StdDev_" keys the
	 * constructor reads, so later instances start with these values.
	 */
	public void setCheckFlag(boolean bDefaultFlag,int flags)
	{
		if(flags == 100)
		{
			m_bDefaultValues = bDefaultFlag;
			String strTemp[] = new String[]{"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Period","Indicator Type","Chart Type","SetDefault","Point Size"};
			Object objTemp[] = new Object[]{m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nStandardDeviationPeriod,m_nStandardDeviationType,m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass,strTemp,objTemp,toString());
		}

	}
	public boolean getCheckFlag(int index)
	{
		return m_bDefaultValues;
	}
	public int getChartTemplateType()
	{
		return m_nChartTemplateType;
	}
	public void setPreviousChartTemplateType(int value)
	{
             // do nothing
        }
	public int getPreviousChartTemplateType()
	{
		return 0;
	}
	public float getValueForPivotpointIntraDay(int nCurrentItem,int nFieldIndex)
	{
		return 0.0f;
	}
    /**
     * Joins the study names under keys "0" to size-1 with a "~" after each, the same list
     * getComponentsList builds.
     */
    public String getIndicatorString()
    {
        String m_objStudiesList ="";
        for(int j=0; j< m_objMainFrameClass.m_objPriceIndicatorHash.size();j++)
		{
            m_objStudiesList = m_objStudiesList + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(j)))+"~";
		}
        return m_objStudiesList;
    }

}
