/*
 * Computes a rolling mean absolute deviation (for each position, the average distance of the last
 * period values from their own mean) and draws it either in its own plotter from tick prices or as
 * a study over another indicator's float[] values. The computeCoordinates methods rebuild the
 * whole result vector and leave the window sum behind. computeLastTick then slides that sum
 * forward, or undoes its last slide, as ticks arrive or change. loadTemplateObject and
 * saveConfigurationString read and write the same pipe-delimited record. The config-frame
 * callbacks and draw need m_objPlotter, which showPopMenu or setGeneralConfigPanel sets.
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

class AbsoluteDeviation implements Indicator,GeneralConfigFrameInterface,ActionListener,StudyOrIndicator
{
	private Color m_objUpTrendColor, m_objDownTrendColor;
	private float m_nLineWidth;
	private BasicStroke m_objLineStyle;
	private float [] m_objDashPattern;
	private Plotter m_objPlotter;
	private int m_nAbsoluteDeviationPeriod;
	private int m_nAbsoluteDeviationType;
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private TGraph m_objMainFrameClass;
	/**
	 * Each entry is a one-element float[]. Positions before the first full window hold
	 * ChartConstants.INFOFEED_DEFAULT_Y_VALUE, so entry k lines up with source entry k.
	 */
	private Vector m_objDataValue = new Vector(0);  // for storing all X and Y axis values
	/**
	 * While false and the vector is filled, both computeCoordinates methods return without
	 * recomputing. setPeriod, setComputeFlag and setMethodType set it true to force a full
	 * rebuild.
	 */
	private boolean m_bSaveVector = true;
	/**
	 * Sum of the newest window of source values, left by the last full or incremental computation,
	 * so computeLastTick can slide it by one position instead of re-adding the window.
	 */
	private float m_nLastLTPSum = 0;
	private Color [] m_objColor = new Color[5];
	/**
	 * How much the last slide changed m_nLastLTPSum. A repeated computeLastTick for the same,
	 * revised bar subtracts it to get back the earlier sum.
	 */
	private float m_nDiffLastLTPSum = 0f;
	private int m_nChartTemplateType,m_nYAxisData; 
	private ChartGenerator m_objChartGenerator;
	private boolean m_bDefaultValues;
	private int m_nPrevChartTemplateType;
	/**
	 * Range of the study's values, passed to ChartGenerator in study mode. The study rebuild
	 * resets it from its first value; incremental steps only widen it.
	 */
	private float m_nAbsMin=0,m_nAbsMax=0;
	private String m_strIndicatorName="";
	/**
	 * 1 means the deviation has its own plotter and uses tick LTPs; 0 means it is a study over
	 * another indicator's float[] entries. Only the constructors and loadTemplateObject assign it,
	 * and most methods branch on it.
	 */
	int m_nStudyORIndicator=1;
	private float m_nLTPMin;
	private float m_nLTPMax;
	private int m_nPointChartSize;

	/**
	 * Leaves the other fields at their defaults and marks the object as a study;
	 * loadTemplateObject later supplies period, stroke and colours for instances created through
	 * Class.newInstance.
	 */
	public AbsoluteDeviation()
	{
		m_nStudyORIndicator = 0;
	}
	/**
	 * Reads saved defaults from the main frame's properties under AbsDev_ keys, falling back to
	 * period 20, width 0.7 and a 1,1 dash. The popup is built here only for indicator value 1;
	 * showPopMenu builds one on demand anyway.
	 */
	public AbsoluteDeviation(TGraph objMainFrameClass, Integer nIndicatorValue)
	{
		m_objMainFrameClass = objMainFrameClass;
		m_objMainFrameClass.loadProperties();
		m_nStudyORIndicator = nIndicatorValue;
		m_objChartGenerator= new ChartGenerator(objMainFrameClass);
		m_nYAxisData = 1;

		m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties,
				"AbsDev_Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties,
				"AbsDev_Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("AbsDev_Dash0",
				String.valueOf(1.0f))).floatValue();
		m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("AbsDev_Dash1",
				String.valueOf(1.0f))).floatValue();
		m_nLineWidth =  Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("AbsDev_Width", 
				String.valueOf(0.7f))).floatValue();
		// Square caps, miter joins with limit 10 and dash phase 0; every later rebuild of the
		// stroke uses the same settings with the current width and dash.
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
		m_nAbsoluteDeviationPeriod = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("AbsDev_Period",
				String.valueOf(20))).intValue();
		m_nAbsoluteDeviationType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("AbsDev_Indicator Type",
				String.valueOf(1))).intValue();
		m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("AbsDev_Chart Type", 
				String.valueOf(1))).intValue();
		m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(
				"AbsDev_Point Size", String.valueOf(0))).intValue();
		m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(
				"AbsDev_Previous Chart Type", String.valueOf(1))).intValue();
		m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(
				"AbsDev_SetDefault", String.valueOf(false))).booleanValue();

		// Only indicator value 1 gets a popup here; a study relies on its host plotter for menus.
		if(nIndicatorValue==1)
		{
			createPopUpMenu();
		}
	}
	public void setChartTemplateType(int nType)
	{
		m_nChartTemplateType = nType;
	}

	/**
	 * Uses the AWT popup unless the main frame's m_bCheckIfWebForSwingComponents flag is set, so a
	 * call fills just one of the two menu fields; both menus carry the ConfigureAbsoluteDeviation
	 * command that actionPerformed handles.
	 */
	private void createPopUpMenu()
	{
		if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
		{
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("ConfigureAbsoluteDeviation","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",
					null,null,"HideShowOnOff",this,m_objMainFrameClass);
		}
		else
		{
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("ConfigureAbsoluteDeviation","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",
					null,null,"HideShowOnOff",this,m_objMainFrameClass);
		}
	}
	/**
	 * The host's LTP range, read only by study-mode drawing as the scale of the underlying chart.
	 */
	public synchronized void setLTPMin(float nLTPMin)
	{
		m_nLTPMin = nLTPMin;
	}
	public synchronized void setLTPMax(float nLTPMax)
	{
		m_nLTPMax = nLTPMax;
	}
	/**
	 * 1 after an indicator-mode template load, 2 after a study-mode load, otherwise the saved
	 * property value.
	 */
	public synchronized int getType()
	{
		return m_nAbsoluteDeviationType;
	}
	/**
	 * The label doubles as the lookup key in valueAt and as the prefix getCount strips from
	 * numbered study names.
	 */
	public synchronized String toString()
	{
		if(m_nStudyORIndicator == 1)
			return "AbsDev";
		else
			return "AbsDev[I]";
	}

	/**
	 * Updates only the newest value from tick LTPs, continuing from the sum computeCoordinates
	 * left. If the tick count equals the stored count, the last bar was revised in place, so its
	 * earlier slide is undone and its value replaced; otherwise one value is appended. Example,
	 * period 3, LTPs 10, 12, 14, 20: sum 36 becomes 46, average 15.33, deviations 3.33, 1.33 and
	 * 4.67 average to 3.11. If 20 is later revised to 22, the sum returns to 36 and then becomes
	 * 48.
	 */
	public synchronized void computeLastTick(Vector<Tick> vObj)
	{
		// With no earlier full computation, or too few ticks beyond one window (period 20 needs at
		// least 22 ticks), there is no sum to slide, so the values are dropped until the next full
		// rebuild.
		if(m_objDataValue.isEmpty() || m_objDataValue == null || vObj.size()-m_nAbsoluteDeviationPeriod <=1)
		{
			clearAllVector();
			return;
		}
		else
		{
			if(vObj.size() == m_objDataValue.size())	
			{
				m_nLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
				m_objDataValue.remove(m_objDataValue.size()-1);
			}

			int index = vObj.size()-1;

			// The sum before the slide is held here so the change can be recorded right after it.
			m_nDiffLastLTPSum = m_nLastLTPSum;

			m_nLastLTPSum = m_nLastLTPSum - vObj.elementAt(index-m_nAbsoluteDeviationPeriod).m_nLTP + vObj.elementAt(index).m_nLTP ;

			m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;

			float average = m_nLastLTPSum /m_nAbsoluteDeviationPeriod;
			float nSum = 0.0f; 
			int i= m_nAbsoluteDeviationPeriod;
			int nCount = index;
			// Each deviation depends on the new average, so this part is recomputed over the whole
			// window, walking back from the newest tick.
			while(i>0)
			{
				nSum = nSum + Math.abs(vObj.elementAt(nCount).m_nLTP - average);
				i--;
				nCount--;
			}
			float temp = nSum / m_nAbsoluteDeviationPeriod;
			m_objDataValue.add(new float[]{temp});
		}
	}

	/**
	 * Study counterpart of computeLastTick that reads element 0 of each float[] in vTimeBasedObj.
	 * Its reset path rebuilds everything through the study computeCoordinates instead of leaving
	 * the vector empty. Each new value can only widen m_nAbsMin and m_nAbsMax.
	 */
	public synchronized void computeLastTick(Vector<Tick> vObj, Vector vTimeBasedObj)
	{
		if(m_objDataValue.isEmpty() || m_objDataValue == null || vTimeBasedObj.size()-m_nAbsoluteDeviationPeriod <=1)
		{
			clearAllVector();
			// The study overload reads only the source vector and the period here; the Graphics,
			// type and tick arguments are not used by it.
			computeCoordinates(null,vTimeBasedObj,0,0,0,vTimeBasedObj.size(),getPeriod(),0,0,getType(),null);
			return;
		}
		else
		{
			if(vTimeBasedObj.size() == m_objDataValue.size())	
			{
				m_nLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
				m_objDataValue.remove(m_objDataValue.size()-1);
			}

			int index = vTimeBasedObj.size()-1;

			m_nDiffLastLTPSum = m_nLastLTPSum;

			m_nLastLTPSum = m_nLastLTPSum - ((float[])vTimeBasedObj.elementAt(index-m_nAbsoluteDeviationPeriod))[0] + ((float[])vTimeBasedObj.elementAt(index))[0] ;

			m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;

			float average = m_nLastLTPSum /m_nAbsoluteDeviationPeriod;
			float nSum = 0.0f; 
			int i= m_nAbsoluteDeviationPeriod;
			int nCount = index;
			while(i>0)
			{
				nSum = nSum + Math.abs(((float[])vTimeBasedObj.elementAt(nCount))[0] - average);
				i--;
				nCount--;
			}
			float temp = nSum / m_nAbsoluteDeviationPeriod;
			m_objDataValue.add(new float[]{temp});
			if(temp>m_nAbsMax )
				m_nAbsMax = temp;
			if(temp< m_nAbsMin )
				m_nAbsMin = temp;
		}
	}

	/**
	 * Rebuilds the indicator-mode vector from tick LTPs so it ends with one entry per tick:
	 * nPeriod-1 placeholders, then one deviation per full window. The window sum slides one tick
	 * at a time, and its final value and last change stay in the fields computeLastTick continues
	 * from. The size, position and factor arguments are not read.
	 */
	public synchronized Vector computeCoordinates(Vector<Tick> vObj,int width,int height, int startPos, int endPos, int nPeriod, float xFactor, float yFactor)
	{
		// Fewer ticks than one window gives an empty vector, not a row of placeholders.
		if(nPeriod > vObj.size())
		{
				m_objDataValue.clear();
				return m_objDataValue;
		}
		
		if(!m_bSaveVector && !m_objDataValue.isEmpty() && m_objDataValue != null && vObj.size()-m_nAbsoluteDeviationPeriod >1)
		return m_objDataValue;
		
		// The old vector is emptied before a new one replaces it, so callers holding the earlier
		// reference see it empty. The new one has room for about 20% more entries than ticks and
		// grows in 20% steps.
		m_objDataValue.clear();
		m_objDataValue=null;
		m_objDataValue=new Vector(Math.round(vObj.size() * 1.2f), Math.round(vObj.size() * 0.2f));
		int i=0;
		float nSum = 0.0f;
		// Only nPeriod-1 values are summed here, leaving i at nPeriod-1, the first index whose
		// window is complete.
		for(i=0;i<nPeriod-1;i++)
		{
			Tick objTick = vObj.elementAt(i);
			nSum = nSum + objTick.m_nLTP;
			m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}
		
		// nSum holds the running sum of the last nPeriod LTP values
		nSum = nSum + vObj.elementAt(i).m_nLTP;
		float average = nSum/nPeriod;
		float nDeviation = 0.0f;
		
		int j=0;
		int nCount = i;
		while(j<nPeriod)
		{
			Tick objTick = vObj.elementAt(nCount);
			float  a = Math.abs( objTick.m_nLTP - average);
			nDeviation = nDeviation + a;
			j++;
			nCount--;
		}
		nDeviation /= nPeriod;

		m_objDataValue.add(new float[]{nDeviation});
		// Each later tick enters the window and the tick nPeriod places back leaves it; with
		// nPeriod 3 at i=3, the tick at 0 is dropped and the tick at 3 added.
		for(i=nPeriod;i<vObj.size();i++)
		{
			Tick objTick = vObj.elementAt(i);

			nDeviation=0.0f;

			// Recorded on every step so the last iteration leaves the change computeLastTick must
			// undo if the newest tick is later revised.
			m_nDiffLastLTPSum = nSum;

			nSum = nSum - vObj.elementAt(i-nPeriod).m_nLTP + objTick.m_nLTP ;

			m_nDiffLastLTPSum = nSum - m_nDiffLastLTPSum;
			
			average = nSum /nPeriod;

			j=nPeriod;
			nCount=i;
			while(j>0)
			{
				nDeviation = nDeviation + Math.abs(vObj.elementAt(nCount).m_nLTP - average);
				j--;
				nCount--;
			}
			m_objDataValue.add(new float[]{nDeviation / nPeriod});
		}
		m_bSaveVector = false;
		m_nLastLTPSum = nSum;

		return m_objDataValue;
	}

	/**
	 * Indicator mode plots the vObj passed in against the plotter's global max and min. Study mode
	 * plots its own vector against the host's LTP range and its own m_nAbsMax and m_nAbsMin.
	 * Either way m_objPlotter must already be set.
	 */
	public synchronized void draw(Graphics g,Vector vObj, int nWidth,int nHeight,int nStartIndex,int nEndIndex, int nPeriod, float xFactor, float yFactor, int nHighlightFlag)
	{
		if(m_nStudyORIndicator == 1)
			m_objChartGenerator.generateChart(g, vObj, nWidth, nHeight, nStartIndex,nEndIndex, xFactor, yFactor, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0,
					m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle, m_nPointChartSize);
		else
		{
			// nHighlightFlag 0 draws the study in the highlight colour used when an indicator is marked
			// for deletion. Any other value draws it in the trend colours.
			if(nHighlightFlag==0)
				m_objChartGenerator.generateChart(g,m_objDataValue,nWidth,nHeight, nStartIndex,nEndIndex,xFactor,yFactor,m_nLTPMax,m_nLTPMin,0,
						m_nChartTemplateType,m_objPlotter.m_objIndicatorObject.getYAxisData(),m_objPlotter,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR
						,false,m_objLineStyle,true,m_nAbsMax,m_nAbsMin, 1, m_nPointChartSize);
			else
				m_objChartGenerator.generateChart(g,m_objDataValue,nWidth,nHeight, nStartIndex,nEndIndex,xFactor,yFactor,m_nLTPMax,m_nLTPMin,0,
						m_nChartTemplateType,m_objPlotter.m_objIndicatorObject.getYAxisData(),m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,true,m_nAbsMax,
						m_nAbsMin, 1,m_nPointChartSize);

		}
	}

	/**
	 * Builds a new popup on every call and attaches the AWT one to the plotter only when it has no
	 * parent yet. The plotter is then remembered for later menu actions and drawing.
	 */
	public void showPopMenu(MouseEvent evt, Plotter frame)
	{
		createPopUpMenu();

		if(m_objPopupMenu != null)
		{
			if(null == m_objPopupMenu.getParent()){
				frame.add(m_objPopupMenu);
			}
			m_objPopupMenu.show(frame,evt.getX(),evt.getY());
		}
		else
			m_objJPopupMenu.show(frame,evt.getX(),evt.getY());

		m_objPlotter = frame;
	}

	public synchronized int getPeriod()
	{
		return m_nAbsoluteDeviationPeriod;
	}

	/**
	 * Builds a readout such as the localized label, then "[20]:" and the formatted value at
	 * nStartPos+nIndex; an index out of range gives an empty string, and study mode gives null.
	 */
	public String valueAt(int nIndex, int nStartPos, int nVisibleCount)
	{

		if(m_nStudyORIndicator == 1)
		{
			if(nIndex>=0 && nStartPos+nIndex<=m_objDataValue.size()-1)
				return m_objMainFrameClass.getStringToCorrespondingKey(toString())+"["+m_nAbsoluteDeviationPeriod+"]"+":"+m_objPlotter.m_objNumberFormat.format(((float[])m_objDataValue.get(nStartPos+nIndex))[0]);
			else
				return "";
		}
		else 
			return null;
	}

	public String[] getArray(int n)
	{
		return null;
	}

	public void setIndicatorStroke(Plotter fDialog)
	{
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER,10,m_objDashPattern,0);

		fDialog.setCheckRepaint(1);
		fDialog.repaint();
	}
	/**
	 * Restores settings from a record whose '|' fields follow saveConfigurationString's layout. In
	 * indicator mode the string is split on '#': the first token must be "true" for tool records
	 * to be rebuilt, the second is this object's record, and each further token is a child to
	 * recreate on the new plotter. In study mode the whole string is the record.
	 */
	public void loadTemplateObject(String strTemplate,TGraph objMainFrameClass) // Influenced by template 
	{
		m_objMainFrameClass = objMainFrameClass; 
		StringTokenizer objData = new StringTokenizer(strTemplate,"#");
		String strRecord = "";
		String strLines="";
		if(m_nStudyORIndicator == 1)
		{
			strLines = objData.nextToken();
			strRecord = objData.nextToken();	
		}
		else
			strRecord = strTemplate;

		StringTokenizer objData1 = new StringTokenizer(strRecord,"|");
		objData1.nextToken();//Caption Name
		String strUpColor="";
		String strDownColor="";
		String strHideOrShow="";
		float height =-1f;
		// Study records hold one more field before the period, so one more token is skipped.
		if(m_nStudyORIndicator == 0)
			objData1.nextToken();
		m_nAbsoluteDeviationPeriod = Integer.parseInt(objData1.nextToken());
		m_nLineWidth =  Float.parseFloat(objData1.nextToken());
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(objData1.nextToken());
		m_objDashPattern[1] = Float.parseFloat(objData1.nextToken());
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER,10,m_objDashPattern,0);
		strUpColor = objData1.nextToken();
		strDownColor = objData1.nextToken();

		// Chart type, height, hide/show flag, previous chart type, mode and point size are
		// optional trailing fields, so shorter records still load; height stays -1 when absent.
		if(objData1.hasMoreTokens())
			m_nChartTemplateType = Integer.parseInt(objData1.nextToken());
		else
			m_nChartTemplateType = 1; // by default 

		if(objData1.hasMoreTokens())
			height = Float.parseFloat(objData1.nextToken());

		m_objUpTrendColor = GeneralMethods.getColorFromString(strUpColor);
		m_objDownTrendColor = GeneralMethods.getColorFromString(strDownColor);
		m_nAbsoluteDeviationType= 1;
		if(objData1.hasMoreTokens())
			strHideOrShow = objData1.nextToken();
		if(objData1.hasMoreTokens())
			m_nPrevChartTemplateType = Integer.parseInt(objData1.nextToken());
		if(objData1.hasMoreTokens())
			m_nStudyORIndicator = Integer.parseInt(objData1.nextToken());
		if(objData1.hasMoreTokens())
			m_nPointChartSize = Integer.parseInt(objData1.nextToken());

		// getPreviousChartTemplateType reports the stored type only while the chart type is 7, so
		// for a study it follows the current type unless type 7 is active and an earlier type is
		// already known.
		if(m_nStudyORIndicator == 0 && (m_nChartTemplateType != 7 || m_nPrevChartTemplateType == 0))
			m_nPrevChartTemplateType = m_nChartTemplateType;

		// Indicator mode registers with the main frame, which adds a plotter at the saved height;
		// the last element of m_objNewPlotterVector is taken to be that plotter.
		if(m_nStudyORIndicator == 1)
		{
			createPopUpMenu();
			//Adding to the Main Chart Frame
			m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);

			m_objMainFrameClass.addPlotter(this, height);

			Plotter fDialog = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
			fDialog.setConfigFrame(this);

			fDialog.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHideOrShow));

			// Each remaining token is a child record whose first field picks the kind: 3 builds a
			// Tools object and any other value builds an Indicator. The second field names a class
			// in package Chart, created through its no-argument constructor. A failure is printed
			// and only that child is skipped.
			while(objData.hasMoreTokens()) //Influenced
			{
				String str = objData.nextToken();
				StringTokenizer st1 = new StringTokenizer(str,"|");

				if(Integer.parseInt(st1.nextToken()) == 3) //To identify tools,indicators to be created
				{
					if(strLines.equals("true")){
						String str2 = st1.nextToken();

						try
						{
							Class classDefinition = Class.forName("Chart." + str2);
							Tools objIndicator = (Tools)classDefinition.newInstance();
							objIndicator.loadTemplateObject(str,m_objMainFrameClass);
							fDialog.m_objToolsTickListVector.addElement(objIndicator);

						}catch(Exception ex)
						{
							ex.printStackTrace();
						}
					}
				}
				else
				{
					String str2 = st1.nextToken();
					try
					{
						Class classDefinition = Class.forName("Chart." + str2);
						Indicator objIndicator = (Indicator)classDefinition.newInstance();
						objIndicator.loadTemplateObject(str,m_objMainFrameClass); //Influenced Indicators

						fDialog.m_objIndicatorConfigListVector.add(objIndicator);

						GeneralConfigFrameInterface objGeneralConfigFrameInterface = (GeneralConfigFrameInterface)fDialog.m_objIndicatorConfigListVector.elementAt(fDialog.m_objIndicatorConfigListVector.size() - 1);
						String nType=objGeneralConfigFrameInterface.getIndicatorClassName();

						// Each study gets a config-frame entry holding a copy of the plotter's
						// study list as it stands now.
						GeneralConfigFrameClass objFrameClass = new GeneralConfigFrameClass();
						objFrameClass.m_objIndicator = objGeneralConfigFrameInterface;
						objFrameClass.m_objPlotter = fDialog;
						objFrameClass.m_objIndicatorConfigListVector = (Vector)fDialog.m_objIndicatorConfigListVector.clone();

						fDialog.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(nType,objFrameClass);

						if(objGeneralConfigFrameInterface instanceof Indicator)
						{
							Indicator objIndi = (Indicator)objGeneralConfigFrameInterface;
							objIndi.createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
						}

					}catch(Exception ex)
					{
						ex.printStackTrace();
					}
				}
			}
			// The stroke is rebuilt and the plotter repainted once all children are in place.
			setIndicatorStroke(fDialog);

		}else{

			this.m_objMainFrameClass = objMainFrameClass;

			// The shared display table is built the first time any study needs it, and the flag
			// stops it being built again.
			if(!this.m_objMainFrameClass.m_bCheckDisplayTable )
			{

				this.m_objMainFrameClass.addTable();
				this.m_objMainFrameClass.m_objDisplayTable.buildUI();
				this.m_objMainFrameClass.m_bCheckDisplayTable = true;
			}

			if(m_objMainFrameClass.m_bAddTable){ // Influenced by template
				this.m_objMainFrameClass.addTable();
			}

			m_objChartGenerator= new ChartGenerator(this.m_objMainFrameClass);
			// Study mode starts with an empty LTP range and type 2; setLTPMin and setLTPMax supply
			// the host's range later.
			m_nLTPMax = 0.0f;
			m_nLTPMin = 0.0f;
			m_nAbsoluteDeviationType= 2;
		}
	}

	/**
	 * Produces the record loadTemplateObject reads back. An indicator record starts with "@#|" and
	 * the class name, and a study record starts with "#|1|", a child entry whose first field is
	 * not 3. Both forms need m_objPlotter set.
	 */
	public String saveConfigurationString()
	{
		String st = "";		
		String strPeriod = String.valueOf(m_nAbsoluteDeviationPeriod);
		String strWidth = String.valueOf(m_nLineWidth);
		String strDash0 = String.valueOf(m_objDashPattern[0]);
		String strDash1 = String.valueOf(m_objDashPattern[1]);
		String strUpColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String strDownColor= GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String strChartType = String.valueOf(m_nChartTemplateType);
		// Height is saved as a percentage of the centre panel: a 150-pixel plotter in a 600-pixel
		// panel gives 25.0. The float cast comes first so integer division does not truncate the
		// ratio to zero.
		float nTempHeight = (float)m_objPlotter.getHeight()/m_objMainFrameClass.m_objCenterPanel.getHeight()*100;
		String strHeight = String.valueOf(nTempHeight);
		String nStudy = String.valueOf(m_nStudyORIndicator);

		if(m_nStudyORIndicator == 1)
			st = st +"@#|"+this.getClass().getName()+"|"+strPeriod+"|"+strWidth+"|"+strDash0+"|"+strDash1+"|"+strUpColor+"|"+strDownColor+"|"+strChartType+"|"+strHeight+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+
			"|"+m_nPrevChartTemplateType+"|"+nStudy+"|"+m_nPointChartSize;
		else
			st = st +"#|"+String.valueOf(1)+"|"+this.getClass().getName()+"|"+strPeriod+"|"+strWidth+"|"+strDash0+"|"+strDash1+"|"+strUpColor+"|"+strDownColor+"|"+strChartType+"|"+strHeight+
			"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPrevChartTemplateType+"|"+nStudy+"|"+m_nPointChartSize;
		return st;
	}
	////////////////////////////////////////////////
	//IndicatorImplMethods
	///////////////////////////////////////////////
	public void setGeneralConfigPanel(Plotter objPlotter)
	{
		m_objPlotter = objPlotter;
	}
	public void setWidthAndStyle(float nWidth,float [] arrDashPattern)
	{
		m_nLineWidth = nWidth;
		m_objDashPattern = arrDashPattern;
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();
	}

	public float getWidth()
	{
		return m_nLineWidth;
	}

	public float [] getDashPattern()
	{
		return m_objDashPattern;
	}

	/**
	 * Only arrRow[0] is used, truncated to an int. In indicator mode every study on the plotter is
	 * flagged for recomputation, and this vector is rebuilt over all loaded ticks before the
	 * plotter restarts. In study mode the rebuild flag is set and the plotter recomputes through
	 * setIndicatorMaxMin.
	 */
	public void setPeriod(float [] arrRow,int nCol)
	{
		if(m_nStudyORIndicator == 1)
		{
			m_nAbsoluteDeviationPeriod = (int)arrRow[0];

			for(int i=0;i<m_objPlotter.m_objIndicatorConfigListVector.size();i++)
			{
				((Indicator)m_objPlotter.m_objIndicatorConfigListVector.get(i)).setComputeFlag(true);
			}
			Vector vObj = new Vector();
			m_bSaveVector = true;
			vObj = computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),m_nAbsoluteDeviationPeriod,m_objPlotter.m_nPx,m_objPlotter.m_nPy);
			m_objPlotter.getDataToPlot(vObj);
			m_objPlotter.start();
		}
		else
		{
			m_nAbsoluteDeviationPeriod = (int)arrRow[0];
			m_bSaveVector = true;
			m_objPlotter.setIndicatorMaxMin(this);
			m_objPlotter.start();
		}
	}

	/**
	 * Indicator-mode objects ignore the flag; setPeriod forces their rebuild directly.
	 */
	public void setComputeFlag(boolean bFlag)
	{
		if(m_nStudyORIndicator == 0)
			m_bSaveVector = bFlag;
	}

	/**
	 * Only the first two colours are read, as up and down trend; nSizeOfArr is not used.
	 */
	public void setColor(Color[] objColor,int nSizeOfArr)
	{
		m_objUpTrendColor = objColor[0];
		m_objDownTrendColor = objColor[1];

		m_objPlotter.start();
	}

	/**
	 * nSequenceNo says which control changed. 9 is point size in both modes and 0 is chart type. 1
	 * adds an indicator by list index in indicator mode and forces a recompute in study mode.
	 */
	public void setMethodType(int nValue,int nSequenceNo)
	{
		if( nSequenceNo == 9)
		{
			// Point size grows by two per step: value 0 gives 2, value 3 gives 8.
			m_nPointChartSize = 2+nValue+nValue;
			m_objPlotter.start();
		}
		else if(m_nStudyORIndicator == 1)
		{
			if(nSequenceNo == 0)///ChartType
			{
				m_nChartTemplateType = GeneralMethods.setChartType(nValue);

				GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(),getIndicatorClassName(),m_objPlotter,this);
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
			}
			else if(nSequenceNo == 1)// Indicator
			{
				if(nValue == 0)
					return;

				// The index is looked up as a string key in m_objPriceIndicatorHash to get the
				// name createIndicator takes.
				m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nValue))),m_objPlotter);
			}
		}
		else
		{
			if(nSequenceNo == 0)///ChartType
			{
				m_nChartTemplateType = GeneralMethods.setChartType(nValue);
				m_nPrevChartTemplateType = m_nChartTemplateType;

				GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(),
						((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(),m_objPlotter,this);

				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
			}
			else if(nSequenceNo == 1)// No of Day
			{
				m_bSaveVector = true;
				m_objPlotter.setIndicatorMaxMin(this);
				m_objPlotter.start();
			}
		}
	}

	/**
	 * Describes the config frame's controls as '#'-separated entries of '|'-separated fields.
	 * These are the shared style block from GeneralMethods, a period field with the current period
	 * and stroke values, and a chart-type list with the current index selected. Indicator mode
	 * adds a list of indicators to apply. It also rereads the SetDefault property, so getCheckFlag
	 * reflects the saved state.
	 */
	public String getComponentsList()
	{
		int nValue = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String strChartTypeList = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("AbsDev_SetDefault", String.valueOf(false))).booleanValue();
		String strIndicatorList = ""; 
		// Keys run from "0" to size minus one, so the list follows key order and ends with a '~'.
		for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++)
		{
			strIndicatorList = strIndicatorList+String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
		}
		String st = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern, m_nPointChartSize)+
				"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Period")+"#|"+5003+
				"|"+1+"|"+"0"+"|"+m_nAbsoluteDeviationPeriod+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+"#|"+5001+"|"
				+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+5004+"|"+"0"+"|"+"0"+"|"+strChartTypeList+"|"+String.valueOf(nValue);
		if(m_nStudyORIndicator == 1)
			st = st +"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+"#|"+5004+"|"+"3"+"|"+"1"+"|"
			+strIndicatorList+"|"+ "0";					

			return st;
	}
	/**
	 * Indicator mode removes the whole plotter. Study mode detaches itself from the host's list,
	 * clears and disposes the display table, then recomputes the host's range before repainting.
	 */
	public void deleteIndicator()
	{
		if(m_nStudyORIndicator == 1)
			m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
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
	 * The same five-slot array is reused and returned on each call, with only the first two slots
	 * filled.
	 */
	public Color[] getIndicatorsColor()
	{
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}

	public int getChartType()
	{
		if(m_nStudyORIndicator == 1)
		{
			return m_nChartTemplateType;
		}
		else
			return 0;

	}
	public int getYAxisData()
	{
		if(m_nStudyORIndicator == 1)
		{
			return m_nYAxisData;
		}
		else
			return 0;
	}

	public String getIndicatorClassName()
	{
		return "AbsoluteDeviation";
	}
	public void setIndicatorName(String strIndicatorName)
	{
		if(m_nStudyORIndicator == 0)
		{
			m_strIndicatorName = strIndicatorName;
		}
	}

	public void actionPerformed(ActionEvent evt)
	{
		if(evt.getActionCommand().equals("ConfigureAbsoluteDeviation"))
		{
			GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter,this);
		}
		GeneralMethods.setPopUpAction("ConfigureAbsoluteDeviation", m_objMainFrameClass, m_objPlotter, this,evt);
	}
	public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objInterface)
	{
	}
	public void createHorizontalLine()
	{

	}
	public Vector getIndicatorVector()
	{
		return m_objDataValue;
	}

	public Vector getNewPlotterIndicatorVector()
	{
		return m_objDataValue;
	}
	/**
	 * Study-mode rebuild from another indicator's float[] values; indicator-mode objects return at
	 * once. Leading placeholders in the source are carried over, the first window starts at the
	 * first real value, and m_nAbsMax and m_nAbsMin are reset to the range of the new results.
	 * Example: 4 source placeholders and period 3 give placeholders at 0 to 5 and the first
	 * deviation at 6.
	 */
	public synchronized void computeCoordinates(Graphics g,Vector vObj,int nWidth,int nHeight,int nStartIndex,int nEndIndex,int nPeriod,float xFactor, float yFactor, int nType, Vector<Tick> objTicks)
	{
		if (m_nStudyORIndicator ==0)
		{
			int nSkipVal=0;
			
			// Finds the first source entry that is not a placeholder; if every entry is one,
			// nSkipVal stays 0.
			for (int pk=0;pk<vObj.size();pk++)
			{
				float [] arrTemp = (float[])vObj.elementAt(pk);
				
				if (arrTemp[0]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
				{
					nSkipVal=pk;
					break;
				}
			}
			
			if (nSkipVal+nPeriod > vObj.size())
			{
				m_objDataValue.clear();
				return ;
			}
			
			// Keeps the earlier result unless m_bSaveVector was set, as in the tick overload.
			if(!m_bSaveVector && !m_objDataValue.isEmpty() 
					&& m_objDataValue != null && vObj.size()-m_nAbsoluteDeviationPeriod >1)
			return;
			
			m_objDataValue.clear();
			m_objDataValue=null;
			m_objDataValue=new Vector(Math.round(vObj.size() * 1.2f), Math.round(vObj.size() * 0.2f));
			
			
			float nSum = 0.0f;
			int i=0;
			
			if (vObj.size() < nSkipVal + m_nAbsoluteDeviationPeriod) 
			{
				m_objDataValue.clear();
				return ;
			}
			
			for (int nSkip=0;nSkip<nSkipVal;nSkip++)
			{
				m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			}
			for(i=nSkipVal;i<nSkipVal+nPeriod-1;i++)
			{
				float [] arrTemp = (float[])vObj.elementAt(i);
				nSum = nSum + (arrTemp)[0];
				m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			}
			// nSum holds the running sum of the last nPeriod values
			nSum = nSum + ((float[])vObj.elementAt(i))[0];
			float average = nSum/nPeriod;
			
			float nDeviation = 0.0f;
			int j=0;
			int nCount = i;
			while(j<nPeriod)
			{
				nDeviation = nDeviation + Math.abs( ((float[])vObj.elementAt(nCount))[0]- average);
				j++;
				nCount--;
			}
			nDeviation = nDeviation / nPeriod;

			m_objDataValue.add(new float[]{nDeviation});

			// The range restarts from the first real value, so placeholders never enter it.
			m_nAbsMax = nDeviation;
			m_nAbsMin = nDeviation;
			// Same sliding window as the tick version, with every index shifted past the skipped
			// placeholders.
			for(i=nPeriod+nSkipVal;i<vObj.size();i++)
			{
				float[] objTick = (float[])vObj.elementAt(i);

				nDeviation=0.0f;

				m_nDiffLastLTPSum = nSum;

				nSum = nSum - ((float[])(vObj.elementAt(i-nPeriod)))[0] + objTick[0] ;

				m_nDiffLastLTPSum = nSum - m_nDiffLastLTPSum;

				average = nSum /nPeriod;

				j=nPeriod;
				nCount=i;
				while(j>0)
				{
					nDeviation = nDeviation + Math.abs(((float[])(vObj.elementAt(nCount)))[0] - average);
					j--;
					nCount--;
				}
				nDeviation = nDeviation / nPeriod;
				m_objDataValue.add(new float[]{nDeviation});

				if(nDeviation>m_nAbsMax )
					m_nAbsMax = nDeviation;
				if(nDeviation< m_nAbsMin )
					m_nAbsMin = nDeviation;

			}
			m_bSaveVector = false;
			m_nLastLTPSum = nSum;
		}
	}
	/**
	 * Overwrites the range outright, unlike the incremental updates, which only widen it.
	 */
	public void setIndicatorMaxMinValue(float min,float max)
	{
		m_nAbsMin = min;
		m_nAbsMax = max;
	}
	public float getIndicatorMax()
	{
		return m_nAbsMax ;
	}
	public float getIndicatorMin()
	{
		return m_nAbsMin ;
	}
	/**
	 * Returns the entry one position before nIndex, so nIndex must be between 1 and the vector
	 * size.
	 */
	public float getNearestLocation(int nIndex,float nValue)
	{
		// for ABSDEV, get value just fewer than index
		return ((float[])m_objDataValue.get(nIndex-1))[0];
	}
	public String[] getOperandNamesList() {

		return new String[]{toString()};
	}

	public int[] getOperandDataIndexsList() {

		return new int[]{0};
	}

	/**
	 * An offset out of range returns the placeholder value instead of throwing; dataIndex must be
	 * 0 because each entry holds one float.
	 */
	public float getValue(int offSet, int dataIndex) {
		if(offSet>=0 && offSet<=m_objDataValue.size()-1)
		{
			return ((float[])m_objDataValue.elementAt(offSet))[dataIndex];
		}
		else
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}
	/**
	 * A study name with a number after the label yields that number, e.g. "AbsDev[I]2" gives 2. A
	 * name equal to the label gives 0; any other suffix must parse as an integer.
	 */
	public int getCount()
	{
		if(m_nStudyORIndicator == 1)
			return 0;
		else
		{
			if(toString().equalsIgnoreCase(m_strIndicatorName))
				return 0;
			else
			{
				String st = m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length());
				return Integer.valueOf(st).intValue();
			}
		}
	}
	public String getIndicatorName()
	{
		if(m_nStudyORIndicator == 1)
			return toString();
		else
			return m_strIndicatorName;
	}
	/**
	 * Same as getValue with the offset counted from nStartPos; nVisibleCount is not read.
	 */
	public float getValue(int offSet, int dataIndex, int nStartPos, int nVisibleCount) {

		if(offSet>=0 && nStartPos+offSet<=m_objDataValue.size()-1)
		{
			return ((float[])m_objDataValue.get(nStartPos+offSet))[dataIndex];

		}
		else
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}
	public void createSupportIndicators(GeneralizeConfigFrame m_objGeneConfigFrame)
	{
	}
	public GeneralConfigFrameInterface getMainIndicator()
	{
		return this;
	}
	public void clearAllVector()
	{
		if(m_objDataValue != null)
			m_objDataValue.clear();
	}

	/**
	 * The period as a one-element array, the same form setPeriod receives in arrRow.
	 */
	public float[] getPeriodArray()
	{
		float []  p = new float[1]; 
		p[0] = m_nAbsoluteDeviationPeriod;
		return p;
	}

	/**
	 * Type 100 saves the current settings as defaults. The ten names are suffixes the constructor
	 * also reads after AbsDev_, paired by position with the current values and the new flag.
	 */
	public void setCheckFlag(boolean bFlag,int nType)
	{
		if(nType == 100)
		{
			m_bDefaultValues = bFlag;
			String st [] = new String []{"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Period","Indicator Type","Chart Type","SetDefault","Point Size"};
			Object [] obj = new Object[]{ m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nAbsoluteDeviationPeriod,m_nAbsoluteDeviationType,m_nChartTemplateType,m_bDefaultValues, m_nPointChartSize};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, st, obj, "AbsDev");
		}
	}
	public boolean getCheckFlag(int nType)
	{
		return m_bDefaultValues;
	}

	public int getChartTemplateType()
	{
		return m_nChartTemplateType;
	}

	public void setPreviousChartTemplateType(int nTemplateType)
	{
		m_nPrevChartTemplateType = nTemplateType;
	}
	/**
	 * While the chart type is 7 the remembered earlier type is reported; otherwise the current
	 * one.
	 */
	public int getPreviousChartTemplateType()
	{
		if(m_nChartTemplateType == 7)
			return m_nPrevChartTemplateType;
		else
			return m_nChartTemplateType;
	}

	public int getStudyOrIndicatorType()
	{
		//1 = Indicator
		//0 = Studies
		return m_nStudyORIndicator;
	}

	/**
	 * 1 for indicator mode and 3 for study mode.
	 */
	public int getActualTypeOfStudyOrIndicator()
	{
		if(m_nStudyORIndicator == 1)
		{
			return 1;
		}
		else
			return 3;

	}	

	public float  getValueForPivotpointIntraDay(int day,int pivotType)
	{
		return 0.0f;
	}
	
	/**
	 * The same '~'-joined list of price indicators that getComponentsList offers.
	 */
	public String getIndicatorString()
	{
		
		String strIndicatorList = ""; 
		for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++)
		{
			strIndicatorList = strIndicatorList+String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
		}
		return strIndicatorList;
	}
	
		
}
