/*
 * Computes momentum, the difference between a series value and the value a fixed number of bars
 * earlier, and draws and configures it in one of two modes. In study mode (m_nStudyORIndicator 1)
 * it reads each Tick's m_nLTP, owns its own plotter and popup menu, and hosts child indicators and
 * tools. In indicator mode (0) it reads element 0 of each float[] in another plotter's series and
 * draws on that plotter with its own min/max scale. In both modes the results live in
 * m_objDataValue as one float[1] per bar, index-aligned with the input, with
 * INFOFEED_DEFAULT_Y_VALUE for bars that have no value yet. A full rebuild runs only while
 * m_bSaveVector is set or the series is empty; computeLastTick then appends or replaces only the
 * newest bar. m_objPlotter must be set through showPopMenu, setGeneralConfigPanel or the host
 * before draw, valueAt, getArray, saving or any setter that repaints.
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
 * Most public methods branch on m_nStudyORIndicator, so the mode must be fixed, by constructor or
 * template load, before any computation.
 */
class Momentum implements Indicator, ActionListener, GeneralConfigFrameInterface,StudyOrIndicator
{
	/**
	 * Used for study drawing and for highlighted indicator drawing; both are saved in templates
	 * and default properties.
	 */
	private Color m_objUpTrendColor,m_objDownTrendColor;
	/**
	 * Width and dash pattern feed m_objLineStyle, and every method that changes either one
	 * rebuilds the stroke.
	 */
	private float m_nLineWidth;
	private BasicStroke m_objLineStyle;
	private float[] m_objDashPattern;
	private Plotter m_objPlotter;
	/**
	 * The period is the lookback distance in bars. The type is stored and saved, but
	 * loadTemplateObject always sets it to 1.
	 */
	private int m_nMomentumPeriod,m_nMomentumType ;
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private TGraph m_objMainFrameClass;
	/**
	 * Holds one float[1] per input bar; entries before the first computable bar hold
	 * INFOFEED_DEFAULT_Y_VALUE.
	 */
	private Vector m_objDataValue=new Vector(0);
	private ChartGenerator m_objChartGenerator;
	/**
	 * When true, the next computeCoordinates call rebuilds the whole series and then clears the
	 * flag; otherwise the cached vector is returned.
	 */
	private  boolean m_bSaveVector=true;
	/**
	 * Only slots 0 and 1 are ever filled, by getIndicatorsColor.
	 */
	private Color m_objColor[] = new Color[5];
	private int m_nChartTemplateType,m_nYAxisData ;
	private boolean m_bDefaultValues;
	/**
	 * 1 means study with its own plotter and 0 means indicator on a host plotter; the no-arg
	 * constructor overrides this default of 1 with 0.
	 */
	int 	m_nStudyORIndicator=1;
	/**
	 * The host plotter's y-range, passed to the chart generator when drawing in indicator mode.
	 */
	private float m_nLTPMin, m_nLTPMax;
	  /**
	   * The first visible bar from the last draw call, which getArray adds to screen-relative
	   * indexes.
	   */
	  private int m_nNewStartIndex=0;
	private String m_strIndicatorName ="";
	/**
	 * The range of the values in indicator mode; a full rebuild resets it, computeLastTick only
	 * widens it, and setIndicatorMaxMinValue can replace it.
	 */
	private float  m_nMomentumMin=0, m_nMomentumMax=0;
	/**
	 * getPreviousChartTemplateType returns this while the current type is INVISIBLE_CHART.
	 */
	public int m_nPrevChartTemplateType;
	protected int m_nPointChartSize;

	 /**
	  * Leaves indicator mode and all other fields at their defaults, with no main frame or chart
	  * generator; loadTemplateObject supplies both before use.
	  */
	 public Momentum()
	{
		m_nStudyORIndicator = 0;
	}

	/**
	 * Builds a study or indicator from the main frame's stored properties under the Momentum_
	 * prefix, with defaults of period 12, width 0.7 and dash 1/1.
	 */
	public Momentum(TGraph objMainFrameClass,Integer nStudyORIndicator)
	{
		m_objMainFrameClass=objMainFrameClass;
		
		// The properties must be loaded before any of the reads below use m_objProperties.
		m_objMainFrameClass.loadProperties();
		m_nStudyORIndicator	= nStudyORIndicator;
		m_nChartTemplateType = ChartConstants.LINE_CHART;

		m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "Momentum_Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "Momentum_Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));

		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Momentum_Dash0",String.valueOf(1.0F))).floatValue();
		m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Momentum_Dash1",String.valueOf(1.0F))).floatValue();
		m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Momentum_Width",String.valueOf(0.7F))).floatValue();
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);
		m_nMomentumPeriod = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Momentum_Period",String.valueOf(12)));

		// Replaces the LINE_CHART value set above with the stored chart type, or 1 if none is
		// stored.
		m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Momentum_Chart Type",String.valueOf(1)));
		m_nMomentumType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Momentum_Indicator Type",String.valueOf(1)));
		m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Momentum_SetDefault",String.valueOf(false))).booleanValue();
		m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Momentum_Previous Chart Type",String.valueOf(1)));


		m_nPointChartSize	= Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Momentum_Point Size", String.valueOf(0))).intValue();

		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		m_nYAxisData = 1;

		// Only a study gets its own popup menu; an indicator is reached through its host plotter.
		if(nStudyORIndicator.intValue() == 1)
		{
			createPopUpMenu();
		}
	}

	/**
	 * Picks the AWT or Swing menu from the frame's flag and registers this object as the listener
	 * for the ConfigureMomentum and shared commands; showPopMenu calls it again, so each
	 * right-click builds a new menu.
	 */
	private void createPopUpMenu()
	{
		if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
		{
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("ConfigureMomentum","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,null, "HideShowOnOff",this,m_objMainFrameClass);
		}
		else
		{
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("ConfigureMomentum","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,null, "HideShowOnOff",this,m_objMainFrameClass);
		}
	}

	public void setChartTemplateType(int nChartTemplateType)
	{
		m_nChartTemplateType = nChartTemplateType;
	}

	/**
	 * The host calls these LTP range setters before draw so indicator mode scales to the host's
	 * price range.
	 */
	public synchronized void setLTPMin(float ltpmin)
	{
		m_nLTPMin = ltpmin;
	}

	public synchronized void setLTPMax(float ltpmax)
	{
		m_nLTPMax = ltpmax;
	}

	/**
	 * Has an effect only in indicator mode; a study is marked for rebuild directly by setPeriod.
	 */
	public void setComputeFlag(boolean bSaveVector)
	{
		if(m_nStudyORIndicator == 0)
		{
			m_bSaveVector = bSaveVector;
	    }
	}

	/**
	 * Returns the same value as getPeriod.
	 */
	public synchronized int gePeriod()
	{
	    	return m_nMomentumPeriod;
	}

	public synchronized int getType()
	{
		return m_nMomentumType;
	}

	/**
	 * Rebuilds the stroke from the current width and dash pattern, then forces the given plotter
	 * to repaint.
	 */
	public  void setIndicatorStroke(Plotter objPlotter)
	{
		m_objLineStyle= new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);
		objPlotter.setCheckRepaint(1);
		objPlotter.repaint();
	}

	/**
	 * getCount depends on the indicator form "Momentum[I]" being the prefix of m_strIndicatorName.
	 */
	public synchronized String toString()
	{
		 if(m_nStudyORIndicator == 1)
			return "Momentum";
		else
			return "Momentum[I]";
	}

	/**
	 * Updates the last bar in indicator mode from the host series; objData is not read. Example:
	 * period 12 and 30 source bars give index 29, with value src[29][0] minus src[17][0].
	 */
	public synchronized void computeLastTick(Vector<Tick> objData,Vector objOHLCVector)
	{
		// With no stored series, or at most one computable bar (size minus period at most 1), it
		// falls back to a full rebuild through the indicator-mode computeCoordinates.
		if(m_objDataValue.isEmpty() || m_objDataValue==null || objOHLCVector.size()-m_nMomentumPeriod <= 1)
		{	//     more than 1 value need for computation
			computeCoordinates(null, objOHLCVector, 0, 0, 0, objOHLCVector.size(), getPeriod(), 0, 0, getType(), null);
			return;
		}

		// Equal lengths mean the newest bar already has a value, so that value is dropped and
		// recomputed instead of a new one being appended.
		if(objOHLCVector.size()==m_objDataValue.size())
		{
			m_objDataValue.remove(m_objDataValue.size()-1);
		}

		float fTemp1 =0, fTemp2=0;
		float fTemp=0;
		int index = objOHLCVector.size()-1;

		fTemp1=((float[])objOHLCVector.elementAt(index))[0];

		fTemp2 = ((float[])objOHLCVector.elementAt(index-m_nMomentumPeriod))[0];
		fTemp = fTemp1-fTemp2;
		m_objDataValue.add(new float[]{fTemp});

		float nYValues = fTemp;
		// Here the range only widens; replacing a value never shrinks it.
		if(nYValues > m_nMomentumMax)
		{
			m_nMomentumMax = nYValues;
		}
		if(nYValues<m_nMomentumMin)
		{
			m_nMomentumMin=nYValues;
		}
	}

	/**
	 * Updates the last bar in study mode from tick LTPs. Example: period 12 and 20 ticks give
	 * nSize 19 and value LTP[19] minus LTP[7].
	 */
	public synchronized void computeLastTick(Vector<Tick> objData)
	{
		// No momentum exists until there are more ticks than the period, so the series is emptied
		// in place.
		if(m_nMomentumPeriod >= objData.size() )
		{
			clearAllVector();
			return;
		}
		else
			if(objData.size()==m_objDataValue.size())
			{
				m_objDataValue.remove(m_objDataValue.size()-1);
			}

		float fTemp1=0,fTemp2=0;
		float fTemp=0;
		int nSize = objData.size() - 1;

		// After the series was emptied, the bars before the period get the no-value marker.
		while(m_objDataValue.size() < nSize)
			m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});

		fTemp1 = (objData.elementAt(nSize)).m_nLTP;

		fTemp2 = (objData.elementAt(nSize-m_nMomentumPeriod)).m_nLTP;
		fTemp = fTemp1-fTemp2;
		m_objDataValue.add(new float[]{fTemp});

	}


	/**
	 * Full study-mode build from tick LTPs; only objData and nPeriod affect the result. It returns
	 * the field's own vector, so the caller shares it with later incremental updates. Example:
	 * period 3 and LTPs 10, 11, 13, 12, 15 give [M, M, M, 2, 4], where M is the no-value marker.
	 */
	public synchronized Vector computeCoordinates(Vector<Tick> objData, int nWidth,int nHeight,int nStart,int nEnd,int nPeriod,float nPx,float nPy)
	{
		// With no bar far enough back, a new empty vector replaces the series and is returned.
		if(nPeriod >= objData.size() )
		{
			m_objDataValue.clear();
			m_objDataValue = null;
			m_objDataValue = new Vector(0);
			return m_objDataValue;
		}

		if(m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue==null)
		{
			m_objDataValue.clear();
			m_objDataValue = null;

			// Capacity of 1.2 times the size, with growth of 0.2 times the size, leaves room for
			// appended ticks. For 100 ticks that is 120 slots growing by 20; below 3 ticks the
			// increment rounds to 0 and Vector doubles instead.
			m_objDataValue = new Vector(Math.round(objData.size()*1.2f),Math.round(objData.size()*0.2f));

			for(int i=0; i<objData.size(); i++)
			{
					if(i<nPeriod)
					{
						m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
						continue;
					}
					else
					{
						float fTemp1=0,fTemp2=0,fValue;
						float fTemp=0;

						fTemp1 = (objData.elementAt(i)).m_nLTP;

						fTemp2 = (objData.elementAt(i-nPeriod)).m_nLTP;
						fValue = fTemp1-fTemp2;
						m_objDataValue.add(new float[]{fValue});
					}
			}
			// Marks the cache as valid until setPeriod, setMethodType or setComputeFlag sets the
			// flag again.
			m_bSaveVector = false;
		}

		return m_objDataValue;
	}

	/**
	 * Full indicator-mode build from element 0 of each host float[]; it does nothing in study
	 * mode. It skips the host's own leading no-value entries by finding the first real value at
	 * nTempJ, or 0 if there is none.
	 */
	public synchronized void computeCoordinates(Graphics objGraphis,Vector objOHLCVector,int nWidth,int nHeight,int nStart,int nEnd,int nPeriod,float nPx,float nPy,int nChartType,Vector<Tick> objData)
	{
		if(m_nStudyORIndicator == 0)
		{
			int nTempJ = 0;
			float[] arrYLow;
			for(int j=0;j<objOHLCVector.size();j++)
			{
				arrYLow= (float[])objOHLCVector.elementAt(j);
				if(arrYLow[0]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
				{
					nTempJ = j;
					break;
				}
			}
			// At most period entries after the first real value leave nothing to compute, so the
			// series becomes empty.
			if(objOHLCVector.size() <= m_nMomentumPeriod + nTempJ)
			{
				m_objDataValue.clear();
				m_objDataValue = null;
				m_objDataValue = new Vector(0);
				return;
			}

			if(m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue==null)
			{
				m_objDataValue.clear();
				m_objDataValue = null;

				m_objDataValue = new Vector(Math.round(objOHLCVector.size()*1.2f),Math.round(objOHLCVector.size()*0.2f));

				// Example: 5 leading host markers and period 4 pad 9 entries, so the first value
				// sits at index 9 and equals src[9] minus src[5].
				for(int i = 0; i<(nPeriod + nTempJ); i++)
					m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});

				boolean bFirstValue = true;
				for(int i = nPeriod + nTempJ; i<objOHLCVector.size(); i++)
				{
						float fTemp1=0,fTemp2=0,fValue;
						float fTemp=0;

						fTemp1 = ((float[])objOHLCVector.elementAt(i))[0];

						fTemp2 = ((float[])objOHLCVector.elementAt(i-nPeriod))[0];
						fValue = fTemp1-fTemp2;

						m_objDataValue.add(new float[]{fValue});

						float nYValues = fValue;

						// The first computed value resets min and max, so no range from an earlier
						// series survives the rebuild.
						if(bFirstValue)
						{
							m_nMomentumMax = nYValues;
							m_nMomentumMin = nYValues;
						}

						if(nYValues>m_nMomentumMax)
						{
							m_nMomentumMax = nYValues;
						}
						if(nYValues<m_nMomentumMin)
						{
							m_nMomentumMin=nYValues;
						}

					bFirstValue = false;
				}
				m_bSaveVector = false;
			}
		}
	}


	 /**
	  * In study mode it draws the data passed in against the plotter's global range. In indicator
	  * mode it draws its own series against the host LTP range plus its own min/max;
	  * nHighlightFlag 0 draws both trends in the delete-highlight color, any other value in the
	  * trend colors.
	  */
	 public void draw(Graphics objGraphics,Vector objData,int nWidth,int nHeight,int nOHLCStart,int nOHLCEnd,int nLength,float px,float py,int nHighlightFlag)
	 {
		 // Stored so that getArray can map a screen nWidth to an index in the full series.
		 m_nNewStartIndex=nOHLCStart;

		if(m_nStudyORIndicator == 1)
		{
			m_objChartGenerator.generateChart(objGraphics,objData,nWidth,nHeight,nOHLCStart,nOHLCEnd,px,py,m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0,m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,m_nPointChartSize);
		}
		else if(nHighlightFlag == 0)
		{
			m_objChartGenerator.generateChart(objGraphics,m_objDataValue,nWidth,nHeight,nOHLCStart,nOHLCEnd,px,py,m_nLTPMax,m_nLTPMin,0,m_nChartTemplateType,m_objPlotter.m_objIndicatorObject.getYAxisData(),m_objPlotter,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,false,m_objLineStyle,true, m_nMomentumMax,m_nMomentumMin,0, m_nPointChartSize);
		}
		else
		{
			m_objChartGenerator.generateChart(objGraphics,m_objDataValue,nWidth,nHeight, nOHLCStart,nOHLCEnd,px,py,m_nLTPMax,m_nLTPMin,0,m_nChartTemplateType,m_objPlotter.m_objIndicatorObject.getYAxisData(),m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,true, m_nMomentumMax,m_nMomentumMin,1, m_nPointChartSize);
		}
	 }

	 /**
	  * The AWT menu must be attached to the plotter before it is shown; the Swing menu is shown
	  * directly. The plotter is stored afterwards for later callbacks.
	  */
	 public  void showPopMenu(MouseEvent objMouseEvent,Plotter objPlotter)
	 {
		createPopUpMenu();
		if(m_objPopupMenu != null)
		{
			if(null == m_objPopupMenu.getParent())
			{
				objPlotter.add(m_objPopupMenu);
			}
			m_objPopupMenu.show(objPlotter,objMouseEvent.getX(),objMouseEvent.getY());
		}
		else
		{
			m_objJPopupMenu.show(objPlotter,objMouseEvent.getX(),objMouseEvent.getY());
		}

		m_objPlotter = objPlotter;
	}

	/**
	 * The configure command opens the config frame, and every command, including configure, is
	 * then passed to the shared popup handler.
	 */
	public void actionPerformed(ActionEvent objActionEvent)
	{
		if( objActionEvent.getActionCommand().equals("ConfigureMomentum"))
		{
			GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);
		}
		GeneralMethods.setPopUpAction("ConfigureMomentum",m_objMainFrameClass,m_objPlotter,this,objActionEvent);
	}

	public synchronized int getPeriod()
	{
		return m_nMomentumPeriod;
	}

	/**
	 * Study mode only. It returns text such as the localized name, then [12], then : and the
	 * formatted value at nX + nXOffset, or "" when out of range; indicator mode returns null.
	 * nVisibleCount is not read.
	 */
	public String valueAt( int nX, int nXOffset, int nVisibleCount)
	{
		if(m_nStudyORIndicator == 1)
		{
			// The upper bound is checked on nX + nXOffset, the index that is read.
			if(nX<0 || nX+nXOffset>m_objDataValue.size()-1)
			{
				return "";
			}
			nX = nX + nXOffset;
			return (new StringBuilder()).append(m_objMainFrameClass.getStringToCorrespondingKey(toString())).append("[").append(m_nMomentumPeriod).append("]").append(":") .append(m_objPlotter.m_objNumberFormat.format(((float[])m_objDataValue.get(nX))[0])).toString();
		}
		return null;
	}
	/**
	 * Indicator mode only. It returns the name and the formatted value at nX plus the last draw
	 * start; for example start 40 and nX 5 read index 45. Out of range it returns both slots null,
	 * and study mode returns null.
	 */
	public String[] getArray(int nX)
	{
		String[] arrSelectedPlotter = new String[2];
		if(m_nStudyORIndicator == 0)
		{
			if(nX < 0 || nX+m_nNewStartIndex > m_objDataValue.size()-1)
			{
				return arrSelectedPlotter;
			}
			arrSelectedPlotter[0] = getIndicatorClassName();
			arrSelectedPlotter[1] = m_objPlotter.m_objNumberFormat.format(((float[])m_objDataValue.elementAt(nX+m_nNewStartIndex))[0]);
			return arrSelectedPlotter;
		}
		return null;
	}

	/**
	 * Writes the fields in the order loadTemplateObject reads them: class, period, width, dash0,
	 * dash1, colors, chart type, height ratio, hide flag, previous type, mode and point size. A
	 * study record starts with @#, and an indicator record starts with # and component type 1.
	 */
	public String saveConfigurationString()
	{
		String strSaveConfig="";
		String strPeriod= String.valueOf(m_nMomentumPeriod);
		String strWidth = String.valueOf(m_nLineWidth);
		String strDash0 = String.valueOf(m_objDashPattern[0]);
		String strDash1 = String.valueOf(m_objDashPattern[1]);
		String strUpTrend=GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String strDownTrend=GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String strChartTemplateType =String.valueOf(m_nChartTemplateType);
		// The plotter's height as a percent of the center panel; for example 150 of 600 pixels
		// gives 25.0.
		String strPlotterRatio = String.valueOf(((float)m_objPlotter.getHeight()/m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100f );
		String strStudyOrIndicator = String.valueOf(m_nStudyORIndicator);

		if(m_nStudyORIndicator==1)
		{
			strSaveConfig="@#|"+getClass().getName()+"|"+strPeriod+"|"+strWidth+"|"+strDash0+"|"+strDash1+"|"+strUpTrend+"|"+strDownTrend+"|"+strChartTemplateType+"|"+strPlotterRatio+"|"+m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPrevChartTemplateType + "|" + strStudyOrIndicator + "|" +m_nPointChartSize;
		}
		else
		{
			strSaveConfig="#|"+String.valueOf(1)+"|"+getClass().getName()+"|"+strPeriod+"|"+strWidth+"|"+strDash0+"|"+strDash1+"|"+strUpTrend+"|"+strDownTrend+"|"+strChartTemplateType+"|"+strPlotterRatio+"|"+m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPrevChartTemplateType + "|" + strStudyOrIndicator + "|" + m_nPointChartSize;
		}
		return strSaveConfig;
	}
	/**
	 * In study mode the string is split on #: the first token is the tools-enabled flag, compared
	 * with "true"; the second holds this study's fields; and each further token is one child tool
	 * or indicator record. In indicator mode the whole string is this object's record, and a chart
	 * generator is created here because the no-arg constructor makes none.
	 */
	public void loadTemplateObject(String strConfigString,TGraph objReader)
	{
		m_objMainFrameClass=objReader;
		StringTokenizer objConfigTokens = new StringTokenizer(strConfigString, "#");
		String strTool = "";
		String strAddToolsEnabled = "";
		String strValues;
		if(m_nStudyORIndicator == 1)
		{
			strAddToolsEnabled = objConfigTokens.nextToken();
			strValues = objConfigTokens.nextToken();
		}
		else
		{
			strValues = strConfigString;
			m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		}

		StringTokenizer objTemplateTokens = new StringTokenizer(strValues, "|");

	    // Skips the first field, which is the class name for a study and the component type for an
	    // indicator record; an indicator record's class name follows and is skipped into strTemp.
	    objTemplateTokens.nextToken();
		String strTemp = "";

		if(m_nStudyORIndicator == 0)
			strTemp =objTemplateTokens.nextToken();

		m_nMomentumPeriod=Integer.parseInt(objTemplateTokens.nextToken());
		m_nLineWidth =Float.parseFloat(objTemplateTokens.nextToken());

		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(objTemplateTokens.nextToken());
		m_objDashPattern[1] = Float.parseFloat(objTemplateTokens.nextToken());
		m_objLineStyle=new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);

		Color objUpTrend;
		Color objDownTrend;

		String strUpTrend =objTemplateTokens.nextToken();
		String strDownTrend =objTemplateTokens.nextToken();

		// The fields from chart type onward are optional. Missing ones leave chart type as
		// LINE_CHART, ratio as -1, and the hide flag, previous type, mode and point size
		// unchanged.
		if(objTemplateTokens.hasMoreTokens())
			m_nChartTemplateType =Integer.parseInt(objTemplateTokens.nextToken());
		else
			m_nChartTemplateType = ChartConstants.LINE_CHART;

		float nRatio =-1;

		if(objTemplateTokens.hasMoreTokens())
			nRatio =Float.parseFloat(objTemplateTokens.nextToken());

		objUpTrend = GeneralMethods.getColorFromString(strUpTrend);
		objDownTrend = GeneralMethods.getColorFromString(strDownTrend);

		m_objUpTrendColor = objUpTrend;
		m_objDownTrendColor =objDownTrend;
		m_nMomentumType =1;

		String strHideUnhideIndicator ="";

		if( objTemplateTokens.hasMoreTokens())
			strHideUnhideIndicator = objTemplateTokens.nextToken();

		if( objTemplateTokens.hasMoreTokens())
			m_nPrevChartTemplateType = Integer.parseInt(objTemplateTokens.nextToken());

		if(objTemplateTokens.hasMoreTokens())
			m_nStudyORIndicator = Integer.parseInt(objTemplateTokens.nextToken());

		if(objTemplateTokens.hasMoreTokens())
			m_nPointChartSize = Integer.parseInt(objTemplateTokens.nextToken());

		// for indicators, keep the previous chart type unless the chart type is 7 and a previous type is set
		if(m_nStudyORIndicator == 0 && (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART || m_nPrevChartTemplateType == 0))
			m_nPrevChartTemplateType=m_nChartTemplateType;

		// A study registers itself, adds its plotter at the saved ratio, and takes the newest
		// plotter as its own; this relies on addPlotter appending it last.
		if(m_nStudyORIndicator == 1)
		{
			createPopUpMenu();

			m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
			m_objMainFrameClass.addPlotter( this ,nRatio);

			Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
			objPlotter.setConfigFrame(this);  //  set this plotter config frame. this will require for hide/unhide
			objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHideUnhideIndicator).booleanValue());


			while(objConfigTokens.hasMoreTokens())
			{
				strTool=objConfigTokens.nextToken();
				StringTokenizer objTools = new StringTokenizer(strTool,"|");
				int nComponentType=Integer.parseInt(objTools.nextToken());

				// Type 3 records are drawing tools, loaded only when the flag is "true"; every
				// other type is treated as an indicator class in package Chart.
				if(nComponentType == 3)
				{
					if(strAddToolsEnabled.equals("true"))
					{
						String strClassName = objTools.nextToken();

						try
						{
							Tools objTicks = (Tools)Class.forName("Chart." + strClassName).newInstance();
							objTicks.loadTemplateObject(strTool,m_objMainFrameClass);
							objPlotter.m_objToolsTickListVector.addElement(objTicks);
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
					}
				}
				else
				{
					String strClassName = objTools.nextToken();

					try
					{
						// A record whose class cannot be created or parsed prints its stack trace
						// and is skipped, so the remaining records still load.
						Indicator objIndicator = (Indicator)Class.forName("Chart." + strClassName).newInstance();
						objIndicator.loadTemplateObject(strTool,m_objMainFrameClass);

						objPlotter.m_objIndicatorConfigListVector.add(objIndicator);

						GeneralConfigFrameInterface  objInterface = (GeneralConfigFrameInterface)objPlotter.m_objIndicatorConfigListVector.elementAt(
						objPlotter.m_objIndicatorConfigListVector.size()-1);

						String strIndicatorName = objInterface.getIndicatorClassName();

						GeneralConfigFrameClass objGeneralConfigFrameClass=new GeneralConfigFrameClass();
						objGeneralConfigFrameClass.m_objIndicator=objInterface;
						objGeneralConfigFrameClass.m_objPlotter=objPlotter;
						// The config frame receives a snapshot clone of the list, so indicators
						// added later do not appear in this entry.
						objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector)objPlotter.m_objIndicatorConfigListVector.clone();
						objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strIndicatorName ,objGeneralConfigFrameClass);

						if(objInterface instanceof Indicator)//check for studies used
						{
							((Indicator)objInterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			}
			// Rebuilds the stroke and repaints once, after all children are attached.
			setIndicatorStroke(objPlotter);
		}
	}

	public  void setGeneralConfigPanel(Plotter objPlotter)
	{
		m_objPlotter = objPlotter;
	}

	/**
	 * Stores the caller's array itself, so later changes to it alter the dash pattern until the
	 * stroke is next rebuilt.
	 */
	public  void setWidthAndStyle(float nWidth,float[] arrDashPattren)
	{
		m_nLineWidth = nWidth;
		m_objDashPattern = arrDashPattren;
		m_objLineStyle=new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);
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
	 * Uses only arrPeriod[0], truncated to int. A study marks every child indicator for recompute,
	 * rebuilds its own series from the main frame's ticks and hands it to the plotter. An
	 * indicator only marks a rebuild and lets the host recompute its range.
	 */
	public  void setPeriod(float[] arrPeriod,int nPeriodType)
	{
		if(m_nStudyORIndicator == 1)
		{
			m_nMomentumPeriod=(int)arrPeriod[0];
			for(int nCount=0;nCount<m_objPlotter.m_objIndicatorConfigListVector.size();nCount++)
			{
				m_objPlotter.m_objIndicatorConfigListVector.get(nCount).setComputeFlag(true);
			}

			Vector objDaVlue = new Vector();
			m_bSaveVector = true;

			objDaVlue=computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),m_nMomentumPeriod,m_objPlotter.m_nPx,m_objPlotter.m_nPy);

			m_objPlotter.getDataToPlot(objDaVlue);
			m_objPlotter.start();
		}
		else // setting period for indicator
		{
			m_nMomentumPeriod=(int)arrPeriod[0];
			m_bSaveVector = true;
			m_objPlotter.setIndicatorMaxMin(this);
			m_objPlotter.start();
		}
	}

	/**
	 * Uses only the first two colors; nNoOfColors is not read.
	 */
	public void setColor(Color[] arrColor,int nNoOfColors)
	{
		m_objUpTrendColor=arrColor[0];
		m_objDownTrendColor=arrColor[1];
		m_objPlotter.start();
	}

	/**
	 * Source 9 sets the point size to 2 × nType + 2 in both modes; for example nType 3 gives 8.
	 * Source 0 changes the chart type. Source 1 applies a price indicator in study mode, ignoring
	 * nType 0, and forces a recompute in indicator mode.
	 */
	public void setMethodType( int nType, int nCallFrom)
	{
		if(nCallFrom == 9)
		{
			m_nPointChartSize = nType + nType + 2;
			m_objPlotter.start();
		}
		else if(m_nStudyORIndicator == 1)
		{
			if(nCallFrom==0)
			{
				m_nChartTemplateType=GeneralMethods.setChartType(nType);
				GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),getIndicatorClassName(),m_objPlotter,this);
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
			}
			else if(nCallFrom==1)
			{
				if(nType==0)
				{
					return;
				}
				m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nType))),m_objPlotter);
			}
		}
		else
		{
			if(nCallFrom==0)
			{
				m_nChartTemplateType=GeneralMethods.setChartType(nType);
				// An indicator records the new type as its previous type too, so toggling
				// invisible later returns to it.
				m_nPrevChartTemplateType = m_nChartTemplateType;
				//to set in chart mouse configframe chart dropdown
				GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(),m_objPlotter,this);
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
			}
			else if(nCallFrom==1)
			{
				m_bSaveVector = true;
				m_objPlotter.setIndicatorMaxMin(this);
				m_objPlotter.start();
			}
		}
	}


	/**
	 * In indicator mode it appends the period to the assigned name; for example the name
	 * Momentum[I]2 and period 12 give Momentum[I]2[12].
	 */
	public String getIndicatorClassName()
	{
		if(m_nStudyORIndicator==1)
			return "Momentum";
		else
			return (m_strIndicatorName +"["+String.valueOf(m_nMomentumPeriod)+"]");
	}

	/**
	 * Builds the config panel description: the style string, then #-separated records for the
	 * period label and field (current value, min 1, max Integer.MAX_VALUE, width, dashes) and the
	 * chart-type combo with the selected index. A study also gets an apply-indicators combo. It
	 * also reloads m_bDefaultValues from the properties.
	 */
	public String getComponentsList()  //All the GUI components List of that indicator
	{
		int nChartTypeIndex=GeneralMethods.getChartTypeIndex(m_nChartTemplateType);

		String strChartTypes = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";

		m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Momentum_SetDefault",String.valueOf(false))).booleanValue();
		String strPriceIndicators="";
		// Reads keys "0" to size-1 as strings; a missing key appends "null~".
		for(int nLoop=0;nLoop<m_objMainFrameClass.m_objPriceIndicatorHash.size();nLoop++)
		{
			strPriceIndicators+=String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nLoop)))+"~";
		}

		// to add point and line in chart type combo
		// get combo string value
		String strLinePoint = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);

		String strComponents=strLinePoint+
		"#|5001|"+

		m_objMainFrameClass.getStringToCorrespondingKey("Period")+

		"#|"+5003+
		"|"+1+"|"+"0"+"|"+m_nMomentumPeriod+ //Current Period
													"|"+"1"+   //min Period
													"|"+Integer.MAX_VALUE+  						   //max Period
													"|"+m_nLineWidth+
													"|"+m_objDashPattern[0]+
													"|"+m_objDashPattern[1]+

													"#|"+5001+

													"|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+

													"#|"+5004+
													"|"+"0"+
													"|"+"0"+

													"|"+strChartTypes+
													"|"+String.valueOf(nChartTypeIndex);
		if(m_nStudyORIndicator==1)
		{
						strComponents+="#|5001|"+

						m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+  	// Label Name

							"#|"+5004+
							"|"+"3"+
							"|"+"1"+

							"|"+strPriceIndicators+
							"|"+0;
		}
		return strComponents;

	}

	/**
	 * A study removes its whole plotter; an indicator removes only itself from the host list,
	 * clears the display table and recomputes the host range.
	 */
	public  void deleteIndicator()
	{
		if(m_nStudyORIndicator == 1)
		{
			m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
		}
		else
		{
			m_objPlotter.setCheckRepaint(1);
			m_objMainFrameClass.m_objDisplayTable.removeAllRows();
			m_objPlotter.m_objIndicatorConfigListVector.remove(this);
			m_objMainFrameClass.tableDispose();
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.repaint();
		}
	}
	 /**
	  * Returns the same shared array each time, overwriting slots 0 and 1.
	  */
	 public Color[] getIndicatorsColor()
	{
		m_objColor[0]=m_objUpTrendColor;
		m_objColor[1]=m_objDownTrendColor;
		return m_objColor;
	}

	 public void setIndicatorName(String strName)
	{
		if(m_nStudyORIndicator == 0)
		{
			m_strIndicatorName=strName;
		}
	}

	public void setStudiesUsed(Plotter objPlt ,GeneralConfigFrameInterface objInterface)
	{
	}

	/**
	 * Indicator mode reports 0 for chart type and y-axis data.
	 */
	public int getChartType()
	{
		if(m_nStudyORIndicator == 1)
			return m_nChartTemplateType;
		else
			return 0;
	}

	public int getYAxisData()
	{
		if(m_nStudyORIndicator == 1)
			return m_nYAxisData;
		else
			return 0;
	}

	// generation of Horizontal Line Indicator on Demand
	public void createHorizontalLine()
	{
		// Adds a zero-level horizontal line to the study's plotter. The config frame entry shares
		// the live list rather than a clone.
		if(m_nStudyORIndicator == 1)
		{
			HorizontalLine objHorizontalLine=new HorizontalLine(m_objMainFrameClass);
			objHorizontalLine.setHorizontalLinePriceValue(0);
			m_objPlotter.m_objIndicatorConfigListVector.addElement(objHorizontalLine);
			GeneralConfigFrameClass objGeneralConfigFrameClass=new GeneralConfigFrameClass();
			objGeneralConfigFrameClass.m_objIndicator=objHorizontalLine;
			objGeneralConfigFrameClass.m_objPlotter=m_objPlotter;
			objGeneralConfigFrameClass.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
			m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("HorizontalLine",objGeneralConfigFrameClass);
		}
	}
	/**
	 * Both getters return the live series, so callers see later rebuilds only until a rebuild
	 * replaces the vector object.
	 */
	public Vector getIndicatorVector()
	{
		return  m_objDataValue;
	}
	/**
	 * @return Returns the m_objDataValue.
	 */
	public Vector getNewPlotterIndicatorVector()
	{
		return m_objDataValue;
	}

	/**
	 * Only indicator mode accepts a range from outside.
	 */
	public void setIndicatorMaxMinValue(float nMin, float nMax)
	{
		if(m_nStudyORIndicator == 0)
		{
			m_nMomentumMin = nMin;
			m_nMomentumMax = nMax;
		}
	}

	public float getIndicatorMax()
	{
		return m_nMomentumMax;
	}
	public float getIndicatorMin()
	{
		return m_nMomentumMin;
	}

	/**
	 * Reads the value one bar before nIndex; nLTP is not read, and nIndex 0 or beyond size throws
	 * an index exception.
	 */
	public float getNearestLocation(int nIndex,float nLTP)
	{
		return ((float[])m_objDataValue.get(nIndex-1))[0];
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
	 * Out-of-range indexes return the no-value marker instead of throwing.
	 */
	public float getValue(int nX,int nIndex)
	{
		if(nX < 0 || nX > m_objDataValue.size()-1)
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		return((float[])m_objDataValue.elementAt(nX))[nIndex];
	}
	/**
	 * Parses the number after Momentum[I] in the indicator name; for example Momentum[I]3 gives 3.
	 * A name equal to Momentum[I], ignoring case, gives 0, and a non-numeric suffix throws
	 * NumberFormatException.
	 */
	public int getCount()
	{
		if(m_nStudyORIndicator == 1)
		{
			return 0;
		}
		else if (this.toString().equalsIgnoreCase(m_strIndicatorName))
		{
			return 0;
		}
		else
		{
			return Integer.valueOf(m_strIndicatorName.substring(this.toString().length(), m_strIndicatorName.length())).intValue();
		}
	}
	public String getIndicatorName()
	{
		if(m_nStudyORIndicator == 1)
		{
			return this.toString();
		}
		else
		{
			return m_strIndicatorName;
		}
	}

	public float getValue(int nX,int nIndex,int nStartIndex,int nVisibleCount)
	{
		// nX is taken relative to nStartIndex. An index outside the list returns the no-value
		// marker.
		int nNewX= nStartIndex + nX;
		if(nX < 0 || nNewX > m_objDataValue.size()-1)
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		return((float[])m_objDataValue.get(nNewX))[nIndex];
	}

	 public void  createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame)
	{
	}

	public GeneralConfigFrameInterface getMainIndicator()
	{
		return this;
	}

	/**
	 * Clears in place, so every holder of the vector sees it empty.
	 */
	public void  clearAllVector()
	{
		if(m_objDataValue != null)
			m_objDataValue.clear();
	}
	public float[] getPeriodArray()
	{
		float[] arrPeriod = new float[1];
		arrPeriod[0] = m_nMomentumPeriod;
		return arrPeriod;
	}
	/**
	 * Only component 100 is handled. It writes the ten current settings under the Momentum name;
	 * these names match the Momentum_ keys the constructor reads back.
	 */
	public void setCheckFlag(boolean bFlag,int nComponentID)
	{
		if(nComponentID ==100)
		{
			m_bDefaultValues = bFlag;

			String[] strParams = new String[]{"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Period","Indicator Type","Chart Type","SetDefault","Point Size"};
			Object[] objValues = new Object[10];
			objValues[0] = m_objUpTrendColor;
			objValues[1] = m_objDownTrendColor;
		 	objValues[2] = m_nLineWidth;
		 	objValues[3] = m_objDashPattern[0];
		 	objValues[4] = m_objDashPattern[1];
		  objValues[5] = m_nMomentumPeriod;
		  objValues[6] = m_nMomentumType;
			objValues[7] = m_nChartTemplateType;
			objValues[8] = m_bDefaultValues;
			objValues[9] = m_nPointChartSize;

      GeneralMethods.writeAndremovProperties(m_objMainFrameClass,strParams,objValues,"Momentum");

		}

	}
	public boolean getCheckFlag(int nComponentID)
	{
		return m_bDefaultValues;
	}

	public int getChartTemplateType()
	{
		return m_nChartTemplateType;
	}
	public void setPreviousChartTemplateType(int nPrevChartType)
	{
		m_nPrevChartTemplateType = nPrevChartType;
	}
	/**
	 * While the chart is invisible it returns the saved type, otherwise the current one.
	 */
	public int getPreviousChartTemplateType()
	{
		if(m_nChartTemplateType != ChartConstants.INVISIBLE_CHART)
			return m_nChartTemplateType;
		else
			return m_nPrevChartTemplateType;
	}

	public int getStudyOrIndicatorType()
	{
		return m_nStudyORIndicator;
	}

	/**
	 * Returns 1 for a study and 3 for an indicator.
	 */
	public int getActualTypeOfStudyOrIndicator()
	{
		if(m_nStudyORIndicator == 1)
			return 1;
		else
			return 3;
	}
	public float getValueForPivotpointIntraDay(int nX,int nIndex)
	{
		return 0;
	}

	/**
	 * Produces the same ~-separated list as the apply-indicators combo in getComponentsList.
	 */
	public String getIndicatorString()
	{
		String strIndicatorString="";
		for(int nLoop=0;nLoop<m_objMainFrameClass.m_objPriceIndicatorHash.size();nLoop++)
		{
			strIndicatorString+=String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nLoop)))+"~";
		}
		return strIndicatorString;
	}
}
