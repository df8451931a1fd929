package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

class ChaikinVolatility implements Indicator, ActionListener, GeneralConfigFrameInterface
{
	/**
	 * It saves indicator UpTrend Color.
	 */
	private Color m_objUpTrendColor;
	/**
	 * It saves indicator DownTrend Color.
	 */
	private Color m_objDownTrendColor;
	/**
	 * It saves width info of indicator.
	 */
	private float m_nLineWidth;
	/**
	 * It saves line style of indicator.
	 */
	private BasicStroke m_objLineStyle;
	/**
	 * It saves line style pattern of indicator.
	 */
	private float[] m_objDashPattern;
	/**
	 * It saves indicator Plotter panel.
	 */
	private Plotter m_objPlotter;
	/**
	 * It sets Indicator period.
	 */
	private int m_nChaikinVolatilityPeriod;
	/**
	 * It sets type of Indicator.
	 */
	private int m_nChaikinVolatilityType;
	/**
	 * It contain Indicator Menu item.
	 */
	private IndicatorPopupMenu m_objPopupMenu;
	/**
	 * It contain Indicator Menu item.
	 */
	private IndicatorJPopupMenu m_objJPopupMenu;
	/**
	 * It contain main class object.
	 */
	private TGraph m_objMainFrameClass;
	/**
	 * It hold indicator values.
	 */
	private Vector m_objDataValue = new Vector(0);
	/**
	 *It is TGraph Chart Generator class Object.
	 */
	private ChartGenerator m_objChartGenerator;
	/**
	 * Set when the indicator values must be recomputed.
	 */
	private boolean m_bSaveVector = true; 
	/**
	 * It saves value of indicator color.
	 */
	private Color m_objColor[] = new Color[5]; 
	/**
	 * It saves chart type of Indicator.
	 */
	private int m_nChartTemplateType;
	/**
	 *It is using for to represent type of IndicatorList. 
	 */
	private int m_nYAxisData;
	/**
	 * It sets moving average period.
	 */
	private int m_nMAPeriod;
	/**
	 *It stores the high-low range data. 
	 */
	private Vector<float[]> m_objPriceVector1;
	/**
	 * Checkbox value is true.
	 */
	private boolean m_bDefaultValues;
	/**
	 *	It stores the point size of Point Chart. 
	 */
	private int m_nPointChartSize;
	/**
	 * It saves moving average values.
	 */
	private Vector m_objMovingAvgVector = new Vector<Object>(0);
	public float m_nMovingAvgMax;
	public float m_nMovingAvgMin;
	int m_nStudyORIndicator = 0;
	int m_nMovingAvgType;
	private float m_nExponentional = 0;
	private float m_nFirstMV = 0;
	private float m_nDiffFirstMV = 0;
	int m_nOffset = 0;
	
	/**
	 * Moving average type used on the high-low range.
	 */
	int m_nDiffMovingAverageType;
	
	/**
	 * empty constructor.
	 */
	private ChaikinVolatility()
	{
	}
	
	/**
	 * It set main class reference and initializing ChaikinVolatility class members.
	 * 
	 * @param objMainFrameClass It contains main class reference.
	 */
	public ChaikinVolatility(TGraph objMainFrameClass)
	{
		m_objMainFrameClass = objMainFrameClass;
		m_objMainFrameClass.loadProperties();
		createPopUpMenu();
		m_nYAxisData = 1;
		
		m_objPriceVector1 = new Vector<float[]>();
	
		m_nDiffMovingAverageType = 1;
		
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
		
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
		
		m_objDashPattern = new float[2];
		// Each setting is read with this.toString() + "_" as its property key prefix. A missing
		// key falls back to the default shown.
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash0", String.valueOf(1.0f))).floatValue();
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash1", String.valueOf(1.0f))).floatValue();
			
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Width", String.valueOf(0.7f))).floatValue();
			
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0.0f);
		
		m_nMAPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "MovingAverage", String.valueOf(10))).intValue();
		
		m_nChaikinVolatilityPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "RateofChange", String.valueOf(10))).intValue();
		
		m_nChaikinVolatilityType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Indicator Type", String.valueOf(1))).intValue();

		// The moving-average type is read from the shared MovingAverage key, not from a
		// ChaikinVolatility key.
		m_nMovingAvgType = Integer.valueOf(TGraph.m_objProperties.getProperty("MovingAverage_Indicator Type", String.valueOf(0))).intValue();
		
		m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Point Size", String.valueOf(0))).intValue();

		m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Chart Type", String.valueOf(1))).intValue();

		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();
	}
	
	/**
	 * It creats Indicator Popup Menu and adds all items into PopUp Menu.
	 */
	private void createPopUpMenu()
	{
		if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
		{
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("ConfigureChaikinVolatility", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null,"HideShowOnOff", this, m_objMainFrameClass); 
		}
		else
		{
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("ConfigureChaikinVolatility", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null,"HideShowOnOff", this, m_objMainFrameClass); 
		}
	}
	
	/**
	 * It sets <code>synchronized</code>LTPMin.
	 */
	synchronized public void setLTPMin(float nLTPMin)
	{
	}
	
	/**
	 * It sets <code>synchronized</code> LTPMax.
	 */
	synchronized public void setLTPMax(float nLTPMax)
	{
	}
	
	/**
	 * It sets Chart Template Type.
	 */
	public void setChartTemplateType(int nChartTemplateType)
	{
		m_nChartTemplateType = nChartTemplateType;
	}
	
	/**
	 * It sets Compute Flag.
	 */
	public void setComputeFlag(boolean bComputeFlag)
	{
	}
	
	/**
	 * It gets <code>synchronized</code>Type.
	 */
	synchronized public int getType()
	{
		return m_nChaikinVolatilityType;
	}
	
	/**
	 * It sets Indicator Stroke.
	 */
	public void setIndicatorStroke(Plotter objPlotter)
	{
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0.0f);
		objPlotter.setCheckRepaint(1);
		objPlotter.repaint();
	}
	
	/**
	 * It returns Indicator name as <code>toString</code>
	 */
	synchronized public String toString()
	{
		return "ChaikinVolatility";
	}
	
	/**
	 * It updates the indicator value for the last tick.
	 * @param  vector It contains the tick data.
	 */
	public void computeLastTick(Vector<Tick> vector)
	{
		float poPL = 0;
		float ROCRatio = 0;
		
		int nPosition = vector.size()-1;
		Vector ma;
		if(!vector.isEmpty() && vector != null)
		{
			// The same tick is being updated again: the last stored value and range are dropped so
			// the lists stay the same length as the tick data.
			if (vector.size() == m_objDataValue.size())
				{
					m_objDataValue.remove(m_objDataValue.size()-1);
					m_objPriceVector1.remove(m_objPriceVector1.size()-1);
				}
			
			// The very first tick contributes a range of 0, unlike the full computation, which
			// uses that tick's real high-low.
			if(nPosition != 0)
				poPL = ((Tick)vector.get(nPosition)).m_nHigh - ((Tick)vector.get(nPosition)).m_nLow ;
			
			m_objPriceVector1.add(new float[]{poPL});	
			if(m_objDataValue.size() != 0)
			{
				// A value needs enough ranges for both the moving average and the lookback.
				// Example: MA 10 and ROC 10 need 20 ranges.
				if(m_nChaikinVolatilityPeriod + m_nMAPeriod <= m_objPriceVector1.size())
				{
					ma = new Vector<float[]>(0);
					ma.clear();
					ma = computeLastTickChaikinVolatility(vector,m_objPriceVector1);
					// In Asian chart mode the call above has recomputed the whole series.
					if(m_objMainFrameClass.m_bAsianChartFlag)
						return;
					float t1 = ((float[])ma.get(ma.size()-1))[0];
					// Compares the newest average with the one m_nChaikinVolatilityPeriod
					// positions earlier.
					float t2 = ((float[])ma.get((ma.size()-1) - m_nChaikinVolatilityPeriod))[0];
					// A zero base average is skipped, so the previous ratio is reused instead of
					// dividing by zero.
					if(t2 != 0)
						ROCRatio = (t1 - t2) / t2;
					m_objDataValue.add(new float[]{ROCRatio*100});
				}
			}
			
		}
		else
		{
			computeCoordinates(null, vector, 0,0, 0, vector.size(), getPeriod(), 0, 0,getType(),null);
		}
		
	}
	
	/**
	 * It computes the rate of change of the moving average of the high-low range.
	 */
	public synchronized Vector computeChaikinVolatilityCoordinates(Graphics graph, Vector<Tick> vector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float px, float py)
	{
		m_objDataValue.clear();
		m_objPriceVector1.clear();
		m_objDataValue = null;
		m_objDataValue = new Vector(Math.round(vector.size()*1.2f), Math.round(vector.size()*0.2f));
		float nH = 0;
		float nL = 0;
		float poPL = 0;
		float ROCRatio = 0;
		for(int i=0;i<vector.size();i++)
		{
			poPL = ((Tick)vector.elementAt(i)).m_nHigh - ((Tick)vector.elementAt(i)).m_nLow ;
			m_objPriceVector1.add(new float[]{poPL});
		}

		// With too little data, the result is an empty vector.
		if(m_nChaikinVolatilityPeriod + m_nMAPeriod <= m_objPriceVector1.size())
		{
			Vector ma = computeCoordinatesOFChaikin(graph, m_objPriceVector1, nWidth,nHeight, nStartIndex,nEndIndex,m_nMAPeriod,px,py,m_nDiffMovingAverageType, null);
			// Pads the first MA+ROC-1 slots with the filler, so index k of the result lines up
			// with tick k.
			for(int q=0 ; q<m_nMAPeriod + m_nChaikinVolatilityPeriod -1 ; q++)
			{
				m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			}

			for(int k=m_nMAPeriod + m_nChaikinVolatilityPeriod -1; k<ma.size(); k++)
			{
				float t1 = ((float[])ma.get(k))[0];
				float t2 = ((float[])ma.get(k - m_nChaikinVolatilityPeriod))[0];
				// When the base is zero, ROCRatio keeps its last value, starting from 0.
				if(t2 != 0)
					ROCRatio = (t1 - t2) / t2;
				m_objDataValue.add(new float[]{ROCRatio*100});
			}
		}
		// Clears the recompute flag. computeCoordinates then reuses the cached values until
		// setPeriod sets the flag again.
		m_bSaveVector = false;
		return m_objDataValue;
	}
	
	/**
	 * It computes the co-ordinates of Indicator Values for display.
	 * @param  vector It contains the tick data.
	 * @param  nWidth It contains width of screen window.
	 * @param  nHeight It contains height of screen window.
	 * @param  nStartIndex It contains starting index of visible area.
	 * @param  nEndIndex It contains ending index of visible area.
	 * @param  nPeriod It contains period value to calculate indiator value.
	 * @param  px It contains percentage of screen width.
	 * @param  py It contains percentage of screen width.
	 * @return It returns the Co-ordinates vector.
	 */
	synchronized public Vector computeCoordinates(Vector<Tick> vector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float px, float py)
	{
		// Resets to empty only when both periods exceed the data size.
		if(nPeriod > vector.size() && m_nMAPeriod > vector.size() )
		{
			m_objDataValue.clear();
			m_objDataValue =  null;
			m_objDataValue = new Vector(0);
			m_objPriceVector1.clear();
			return m_objDataValue;
		}
		// Recomputes when the cache is flagged stale or is empty. The end index is always passed
		// as the full data size.
		if(m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null) 
		{
			// The visible range passed by the caller is ignored here: the whole history is
			// computed every time.
			computeChaikinVolatilityCoordinates(null, vector, nWidth,nHeight, 0,vector.size(),nPeriod,px,py);
		}
		return m_objDataValue;
	}

	/**
	 * It draws the ChaikinVolatility Indicator on the Graphics provided.
	 * @param  graph It contains reference of Graphics.
	 * @param  objVector It contains reference of LineSeriesTickVector.
	 * @param  nWidth It contains width of screen window.
	 * @param  nHeight It contains height of screen window.
	 * @param  nStartIndex It contains starting index of visible area.
	 * @param  nEndIndex It contains ending index of visible area.
	 * @param  nPeriod It contains period value to calculate indiator value.
	 * @param  nPx It contains percentage of screen width.
	 * @param  nPy It contains percentage of screen width.
	 */
	public void draw(Graphics graph, Vector objVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nNotHighlighted)
	{
		m_objChartGenerator.generateChart(graph, objVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
	}
	
	/**
	 * It draws Indicator Popup Menu on the Graphics provided.
	 * @param  mouseEvent It contains reference of MouseEvent.
	 * @param  m_objPlotter It contains reference of Plotter.
	 */
	public void showPopMenu(MouseEvent mouseEvent, Plotter objPlotter)
	{
		// The popup menu is rebuilt on every show. The AWT menu is attached to the plotter before
		// first use.
		createPopUpMenu();
		if(m_objPopupMenu != null)
		{
			if(null == m_objPopupMenu.getParent())
				objPlotter.add(m_objPopupMenu);
			m_objPopupMenu.show(objPlotter,mouseEvent.getX(), mouseEvent.getY());
		}
		else
			m_objJPopupMenu.show(objPlotter,mouseEvent.getX(), mouseEvent.getY());
		this.m_objPlotter = objPlotter;
	}
	
	/**
	 * It invoke ActionEvent.
	 */
	public void actionPerformed(ActionEvent aEvent)
	{
		if(aEvent.getActionCommand().equals("ConfigureChaikinVolatility"))
		{
			GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
		}
		GeneralMethods.setPopUpAction("ConfigureChaikinVolatility", m_objMainFrameClass, m_objPlotter, this, aEvent);

	}
	
	/**
	 * It returns ChaikinVolatility period.
	 */
	synchronized public int getPeriod()
	{
		return m_nChaikinVolatilityPeriod;
	}
	
	/**
	 * It returns Strings for ChaikinVolatility Indicator.
	 */
	public String valueAt(int nIndex,int nStartIndex, int nBarCount)
	{
		if(nIndex >=0 &&  nIndex <= m_objDataValue.size()-1 )
		{
			// The index checked is nIndex, but the value read is at nStartIndex + nIndex. The caller
			// keeps that sum in range.
			String strReturn =  m_objMainFrameClass.getStringToCorrespondingKey(toString()) +"["+m_nMAPeriod+","+m_nChaikinVolatilityPeriod+"]" + ":" + m_objPlotter.m_objNumberFormat.format(((float[])(m_objDataValue.get(nStartIndex + nIndex)))[0]);
			return strReturn;
		}
		return "";
	}
	
	/**
	 * It return the array containing String.
	 */
	public String[] getArray(int index)
	{
		return null;
	}

	/**
	 * It saves ChaikinVolatility indicator properties.
	 */
	public String saveConfigurationString()
	{
		String strROCPeriod = "";
		String strMAPeriod = "";
		String strWidth = "";
		String strDash0 = "";
		String strDash1 = "";
		String strUpColor = "";
		String strDownColor = "";
		String strChartType = "";
		String strPlotterHeight = "";
		
		strROCPeriod = String.valueOf(m_nChaikinVolatilityPeriod);
		strMAPeriod = String.valueOf(m_nMAPeriod);
		strWidth = String.valueOf(m_nLineWidth);
		strDash0 = String.valueOf(m_objDashPattern[0]);
		strDash1 = String.valueOf(m_objDashPattern[1]);
		strUpColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		strDownColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		strChartType = String.valueOf(m_nChartTemplateType);
		
		// The plotter height is saved as a percentage of the centre panel height. Example: 150 of
		// 600 gives 25.0.
		strPlotterHeight = String.valueOf(((float)m_objPlotter.getHeight()/ m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100);
		
		// Field order here has to match the order in which loadTemplateObject reads the fields
		// back.
		return "@#|" +  this.getClass().getName() + "|" + strROCPeriod + "|" + strMAPeriod + "|" + strWidth + "|" + strDash0 + "|" + strDash1 + "|" + strUpColor + "|" + strDownColor + "|" + strChartType + "|" + strPlotterHeight + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPointChartSize;
	}
	
	/**
	 * It loads ChaikinVolatility indicator properties.
	 */
	public void loadTemplateObject(String strInputString, TGraph objMainFrameClass)
	{
		m_objMainFrameClass = objMainFrameClass;
		
		String strUpColor;
		String strDownColor;
		float nPlotterHeight = -1;
		
		String strWeeklyOption;
		String strTemp;
		StringTokenizer stSection1;
		StringTokenizer stSection2;
		String strSection1;
		
		// The text before the first '#' is the weekly option flag. Each later section describes
		// one nested tool or indicator.
		stSection1 = new StringTokenizer(strInputString, "#");
		strWeeklyOption = stSection1.nextToken(); //-- Old Weekly Option
		strSection1 = stSection1.nextToken();
		
		stSection2 = new StringTokenizer(strSection1, "|");
		stSection2.nextToken(); //-- Class name
		
		// The fields are read in the same order saveConfigurationString writes them. A missing
		// field throws NoSuchElementException.
		m_nChaikinVolatilityPeriod = Integer.parseInt(stSection2.nextToken());
		m_nMAPeriod = Integer.parseInt(stSection2.nextToken());
		
		m_nLineWidth = Float.parseFloat(stSection2.nextToken());
		
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(stSection2.nextToken());
		m_objDashPattern[1] = Float.parseFloat(stSection2.nextToken());
		
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0.0f);
		
		strUpColor = stSection2.nextToken();
		strDownColor = stSection2.nextToken();
		
		// The chart type and plotter height are optional and default to 1 and -1 when absent.
		if(stSection2.hasMoreTokens())
		{
			strTemp = stSection2.nextToken();
			m_nChartTemplateType = Integer.parseInt(strTemp);
		}
		else
			m_nChartTemplateType = ChartConstants.LINE_CHART;
		
		if(stSection2.hasMoreTokens())
			nPlotterHeight = Float.parseFloat(stSection2.nextToken());
		
		m_objUpTrendColor = GeneralMethods.getColorFromString(strUpColor);
		m_objDownTrendColor = GeneralMethods.getColorFromString(strDownColor);
		m_nChaikinVolatilityType = 1;
		
		createPopUpMenu();
		
		m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
		// addPlotter is expected to set m_objPlotter, which the hide/show step below uses. The new
		// plotter is also taken as the last element of the plotter list.
		m_objMainFrameClass.addPlotter(this, nPlotterHeight);
		
		Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
		objPlotter.setConfigFrame(this);
		
		if(stSection2.hasMoreTokens())
			m_objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(stSection2.nextToken()).booleanValue());
		
		if(stSection2.hasMoreTokens())
			m_nPointChartSize = Integer.parseInt(stSection2.nextToken());	
		
		while(stSection1.hasMoreTokens())
		{
			strSection1 = stSection1.nextToken();
			stSection2 = new StringTokenizer(strSection1, "|");
			
			// Section type 3 holds replay tools, which are only restored when the weekly option
			// equals "true".
			if(Integer.parseInt(stSection2.nextToken()) == 3) //-- replay tools
			{
				if(strWeeklyOption.equals("true"))
				{
					strTemp = stSection2.nextToken(); //-- class name
					try
					{
						Tools objTools;
						// Nested classes are loaded by name from the Chart package. A failure is
						// printed and skipped, so one bad section does not stop the rest from
						// loading.
						objTools = (Tools) Class.forName("Chart." + strTemp).newInstance();
						
						objTools.loadTemplateObject(strSection1, m_objMainFrameClass);
						objPlotter.m_objToolsTickListVector.addElement(objTools);
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			}
			else
			{
				strTemp = stSection2.nextToken(); //-- class name
				try
				{
					Indicator objIndicator;
					objIndicator = (Indicator) Class.forName("Chart." + strTemp).newInstance();
					objIndicator.loadTemplateObject(strSection1, m_objMainFrameClass);
					objPlotter.m_objIndicatorConfigListVector.add(objIndicator);
					
					// Registers the nested indicator's config frame under its class name, using a
					// copy of the current indicator list.
					GeneralConfigFrameInterface objIndicatorTemp = (GeneralConfigFrameInterface) objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size() - 1);
					String strKey = objIndicatorTemp.getIndicatorClassName();
					
					GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
					
					objGeneralConfigFrameClass.m_objIndicator = objIndicatorTemp;
					objGeneralConfigFrameClass.m_objPlotter = objPlotter;
					objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) objPlotter.m_objIndicatorConfigListVector.clone();
					objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strKey, objGeneralConfigFrameClass);
					
					if(objIndicatorTemp instanceof Indicator)					
						((Indicator) objIndicatorTemp).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		setIndicatorStroke(objPlotter);
	}

	/**
	 * It sets General Config Panel object.
	 */
	public void setGeneralConfigPanel(Plotter objPlotter)
	{
		m_objPlotter = objPlotter;
	}

	/**
	 * It sets PlotterWidth and Style of Indicator line.
	 */
	public void setWidthAndStyle(float nWidth, float[] nStyle)
	{
		m_nLineWidth = nWidth;
		m_objDashPattern = nStyle;
		
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0.0f);
		
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();
	}
	
	/**
	 * It returns indicator Width.
	 */
	public float getWidth()
	{
		return m_nLineWidth;
	}
	
	/**
	 * It gets The Dash Pattern used to draw lines.
	 */
	public float[] getDashPattern()
	{
		return m_objDashPattern;
	}
	
	/**
	 * It calculates Indicator values for the new period.
	 */
	public void setPeriod(float[] nPeriod, int nRow)
	{
		// Row 0 is the ROC period, any other row is the MA period. Note that getPeriodArray
		// returns these in the opposite order.
		if(nRow == 0)
			m_nChaikinVolatilityPeriod = (int)nPeriod[nRow];
		else
			m_nMAPeriod = (int)nPeriod[nRow];
			
		for(int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++)
		{
			m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
		}
			
		Vector vector = new Vector();
		// Forces a full recomputation, because the cached values were computed with the old
		// periods.
		m_bSaveVector = true;
		vector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nChaikinVolatilityPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
		
		m_objPlotter.getDataToPlot(vector);
		m_objPlotter.start();
	}

	/**
	 * It sets color to Indicator.
	 */
	public void setColor(Color[] color, int nOption)
	{
		m_objUpTrendColor = color[0];
		m_objDownTrendColor = color[1];
		m_objPlotter.start();
	}

	/**
	 * It returns Indicator ChartType.
	 */
	public int getChartType()
	{
		return m_nChartTemplateType;
	}

	/**
	 * It gets indicator list type it may by price,volume etc.
	 */
	public int getYAxisData()
	{
		return m_nYAxisData;
	}

	/**
	 * It sets chart type for indicator.
	 */
	public void setMethodType(int value, int methodId)
	{
		if(methodId == 0)
		{
			m_nChartTemplateType = GeneralMethods.setChartType(value);
			GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName() , getIndicatorClassName(), m_objPlotter, this);
			m_objPlotter.setNewPlotterMinMax(); 
			m_objPlotter.start();
		}
		else if(methodId == 1)
		{
			if(value == 0)
				return;
			
			m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(value))), m_objPlotter);
		}
		else if(methodId == 9)
		{
			// Maps a point-size index to an even pixel size. Example: index 3 gives 8.
			m_nPointChartSize = value + value + 2;
			m_objPlotter.start();
		}
	}

	/**
	 * It contains list of chart type, Indicator Component Data and their respective Operation.
	 */
	public String getComponentsList()
	{
		int chartTypeIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String strChartType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();
		String strWidth_Color = "";
		
		String indicatorlist = "";
			for(int j=0;j<m_objMainFrameClass.m_objPriceIndicatorHash.size();j++)
			{
				indicatorlist+= String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(j))) + "~";
			}
		
		strWidth_Color = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType, m_nLineWidth,m_objDashPattern,m_nPointChartSize);

		String strComponentList = "";
		strComponentList = strWidth_Color +
						   "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("MovingAverage") + "#|" + 5003 + "|" + 1 + "|" + 
						   "1" + "|" + m_nMAPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + 
						   m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] +
						   "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("RateofChange") + "#|" + 5003 + "|" + 1 + "|" + 
						   "0" + "|" + m_nChaikinVolatilityPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" +
						   m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] +
						   "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + 
						   "0" + "|" + "0" + "|" + strChartType + "|" + String.valueOf(chartTypeIndex) +
						   "#|" + 5001 + "|" +  m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|" + 5004 + "|" + 
						   "3" + "|" + "1" + "|" +   indicatorlist + "|" + 0;
		return strComponentList;
	}

	/**
	 * It gives name of Indicator as String.
	 */
	public String getIndicatorClassName()
	{
		return "ChaikinVolatility";
	}

	/**
	 * It deletes the Indicator.
	 */
	public void deleteIndicator()
	{
		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
	}

	/**
	 * It returns color value of Indicator.
	 */
	public Color[] getIndicatorsColor()
	{
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}
	
	public void setIndicatorName(String strName){}

	public void setStudiesUsed(Plotter plotter,GeneralConfigFrameInterface gcfi ){}
	
	/**
	 * It creates Horizontal Line.
	 */
	public void createHorizontalLine() 
	{
	}

	/**
	 * It gives IniatorData to calculate ChaikinVolatility Indicator.
	 */
	
	public Vector getIndicatorVector()
	{
		return m_objDataValue;
	}
	
	/**
	 * It returns indicator value when use it as Operand.
	 */
	public Vector getNewPlotterIndicatorVector()
	{
		return m_objDataValue;
	}
	
	public void computeCoordinates(Graphics graph, Vector vector,
			int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy,int nType, Vector<Tick> dependentTickVector) 
	{
		
	}
	public void setIndicatorMaxMinValue(float nMin, float nMax) {}
	public float getIndicatorMax() {return 0;}
	public float getIndicatorMin() {return 0;}

	public float getNearestLocation(int nLocation, float nValue) 
	{
		// nLocation is treated as 1-based, so 0 or a value beyond the size throws.
		return ((float[])(m_objDataValue.get(nLocation - 1)))[0];
	}

	public String[] getOperandNamesList()
	{
		return new String[] {this.toString()};
	}
	
	public int[] getOperandDataIndexsList()
	{
		int nArrayReturn[] = {0};
		return nArrayReturn;
	}

	public float getValue(int index, int dataIndex) 
	{
		// Out-of-range indices return the same filler value used for padding, not 0.
		if(index >=0 &&  index <= m_objDataValue.size()-1 )
			return ((float[])(m_objDataValue.elementAt(index)))[dataIndex];
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}
	
	public int getCount(){return 0;}
	
	public String getIndicatorName(){ return toString();}
	public float getValue(int nIndex, int nDataIndex , int nStartIndex, int nVisibleCount){
		
		if(nIndex >=0 &&  nStartIndex+ nIndex <= m_objDataValue.size()-1 )
			return ((float[])(m_objDataValue.get(nStartIndex+ nIndex)))[nVisibleCount];
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}
	public void createSupportIndicators(GeneralizeConfigFrame genarateConfig ) {
		
	}
	public GeneralConfigFrameInterface getMainIndicator() {
		return this;
	}
	/**
	 * It clears all Vectors of Indicator.
	 */
	public void clearAllVector() 
	{
		m_objDataValue.clear();
		m_objPriceVector1.clear();
	}
	/**
	 * gives Array of period .
	 */
	public float[] getPeriodArray() {
		
		float[]nPeriodArray = new float[2];
		nPeriodArray[0]=m_nMAPeriod;
		nPeriodArray[1]=m_nChaikinVolatilityPeriod;
		return nPeriodArray;
	}

	public void setCheckFlag(boolean bDefaultValuesFlag , int nTabValue) {
		
		if(nTabValue==100){
			
			m_bDefaultValues = bDefaultValuesFlag;
			
			// The keys and values are paired by position. Both arrays must keep the same order.
			String strKey[] = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "MovingAverage" ,"RateofChange", "Indicator Type", "Chart Type", "SetDefault", "Point Size"};
			Object[] strvalues = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nMAPeriod ,m_nChaikinVolatilityPeriod, m_nChaikinVolatilityType, m_nChartTemplateType, m_bDefaultValues, m_nPointChartSize};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKey, strvalues, toString());
		}
		
	}
	
	public boolean getCheckFlag(int nTabValue) {
		
		return m_bDefaultValues;
	}
	
	public int getChartTemplateType() {return m_nChartTemplateType;}
	
	public void setPreviousChartTemplateType(int nChartType) {}
	public int getPreviousChartTemplateType() {return 0;}

	public float getValueForPivotpointIntraDay(int nIndex, int nOP) 
	{
		return 0;
	}
	
	/**
	 * Updates the moving average for the newest range only. It must run after
	 * computeCoordinatesOFChaikin has set m_nFirstMV and m_nDiffFirstMV.
	 */
	public Vector<float[]> computeLastTickChaikinVolatility(Vector<Tick> ticks,Vector vector)
	{
		float fMovingAvg = 0,HL=0;
		// In Asian chart mode all vectors are cleared first. The average is only returned here
		// when the early-exit condition below holds.
		if(m_objMainFrameClass.m_bAsianChartFlag)
		{
			clearAllVector();
			if(m_objMovingAvgVector.isEmpty() || m_objMovingAvgVector == null || vector.size()-m_nMAPeriod<=1 )
			{
				computeCoordinates(ticks, 0, 0, 0, 0,getPeriod(), 0, 0);
				return m_objMovingAvgVector;
			}
		}
		else
		{
		      if(vector.isEmpty() || vector == null)
		      {
		    	 clearAllVector();
		    	 return null;
		      }
		    
		      int nPosition = vector.size()-1;
		      
		      // The same tick is being updated again, not a new tick. The previous average is
		      // restored and its slot removed, so the update replaces the value instead of
		      // appending.
		      if(vector.size() == m_objMovingAvgVector.size())
		      {
		    	  m_nFirstMV = m_nDiffFirstMV;
		    	  m_objMovingAvgVector.remove(nPosition);
		      }
		      // The smoothing factor is the same 2/(period+1) that the full computation uses.
		      float expoPeriod = 2/(float)(m_nMAPeriod + 1);
		      m_nDiffFirstMV = m_nFirstMV;
		      // Standard EMA step: newest range times the factor, plus the previous average times
		      // (1 - factor).
		      m_nFirstMV = ((float[])(vector.elementAt(vector.size()-1)))[0] * expoPeriod + ( m_nFirstMV * (1 - expoPeriod ))  ;
		      fMovingAvg = m_nFirstMV;
		      HL = ((float[])(vector.elementAt(vector.size()-1)))[0];
		      if(m_nFirstMV > m_nMovingAvgMax)
		    	  m_nMovingAvgMax = m_nFirstMV; 
		    	if(m_nFirstMV < m_nMovingAvgMin)
		        	m_nMovingAvgMin = m_nFirstMV;  
		      	m_objMovingAvgVector.add(new float[]{fMovingAvg});
		}
		return m_objMovingAvgVector;
	}
	/**
	 * Builds an exponential moving average of the high-low ranges. Entries equal to the
	 * 0.00000000001 filler count as leading padding and are skipped. The first real value is a
	 * simple average of the first m_nMAPeriod entries, and each later value folds in the next
	 * entry. Example: with a period of 10 the smoothing factor is 2/11, about 0.1818. When
	 * m_nStudyORIndicator is not 0, nothing is recomputed and the previous vector is returned.
	 */
	public Vector<float[]> computeCoordinatesOFChaikin( Graphics graph, Vector objChartVector, int nWidth, int nHeight, int nStartIndex,  int nEndIndex, int nConstantPeriod, float nPx, float nPy, int nMovingAvgType, Vector<Tick> vector)
	{	
		// keep in mind the Indicator might be Study or Main Indicator so the computation will be done accordingly 
		if(m_nStudyORIndicator == 0)
		{
				
		m_nMovingAvgType = nMovingAvgType;
		m_nMAPeriod = nConstantPeriod;
		// Fewer entries than the period returns null, not an empty vector. Callers that use the
		// result must account for that.
		if(objChartVector.size() < m_nMAPeriod)
		{
			m_objMovingAvgVector.clear();
			return null;
		}

		// Max and min start from the last entry and are then widened by every average that is
		// produced.
		m_nMovingAvgMax = ((float[])(objChartVector.elementAt(objChartVector.size()-1)))[0];
		m_nMovingAvgMin = ((float[])(objChartVector.elementAt(objChartVector.size()-1)))[0];
		m_objMovingAvgVector.clear();
		m_objMovingAvgVector = null;
		m_objMovingAvgVector = new Vector(Math.round(objChartVector.size()*1.2f), Math.round(objChartVector.size()*0.2f));

		m_nExponentional =  2/(float)(m_nMAPeriod+1);
		m_nFirstMV = 0;
		float fMovingAvg;
		int _nOffset = 0;
		/**
		 *Condition is for to set the Indicator from where starts. 
		 */
		for(int l=0; l<objChartVector.size(); l++)
		{
			// The offset is the first index whose value is not the filler. If every entry is
			// filler, the offset stays at 0.
			if(((float[])(objChartVector.elementAt(l)))[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				_nOffset = l;
				break;
			}
		}

		m_nOffset = _nOffset;
		/**
		 * if the Indicator out of scope then return an empty vector.
		 */
		if(objChartVector.size() < _nOffset+m_nMAPeriod)
		{	
			m_objMovingAvgVector.clear();
			return m_objMovingAvgVector;
		}
		/**
		 * Filling the previous starting data with the constant value.
		 */
		for(int l=0; l<_nOffset; l++)
		{	
			m_objMovingAvgVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}

		// Seeds the average with the plain mean of the first period. Example: ranges 1 to 10 with
		// a period of 10 give a seed of 5.5.
		for(int l=_nOffset; l<_nOffset+m_nMAPeriod; l++)
		{
			m_nFirstMV += ((float[])(objChartVector.elementAt(l)))[0];
		}

		m_nFirstMV =  m_nFirstMV/m_nMAPeriod;

		float _val = 0;
		for(int n = _nOffset; n<objChartVector.size(); n++)
		{
			// The first period-1 slots after the offset get the filler, so the output always has
			// the same length as the input.
			if(n < _nOffset+m_nMAPeriod-1)
				m_objMovingAvgVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			else
			{
				// Keeps the previous average so the live-tick path can roll back when the same
				// tick is updated again.
				m_nDiffFirstMV = m_nFirstMV;
				// The slot that ends the seed period also applies the EMA step to its own entry,
				// so its value is not the plain seed mean.
				m_nFirstMV = ((float[])(objChartVector.elementAt(n)))[0] * m_nExponentional + (m_nFirstMV * (1 - m_nExponentional)) ; 
				fMovingAvg = m_nFirstMV;
				m_objMovingAvgVector.add(new float[]{fMovingAvg});
				if(fMovingAvg > m_nMovingAvgMax)
					m_nMovingAvgMax = fMovingAvg;  
				if(fMovingAvg < m_nMovingAvgMin)
					m_nMovingAvgMin = fMovingAvg; 

			}
		}
		}
		return m_objMovingAvgVector;
	}
	public String getIndicatorString() 
	{
//		Builds a '~' separated list of the price indicators.
		String indicatorlist = "";
		for(int j=0;j<m_objMainFrameClass.m_objPriceIndicatorHash.size();j++)
		{
			indicatorlist+= String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(j))) + "~";
		}
			
		return indicatorlist;
	}
	
}
