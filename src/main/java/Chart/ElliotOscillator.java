/*
 * Computes an oscillator as the difference between a short and a long simple moving average of
 * each tick's last traded price (LTP), and serves that series to a chart plotter for drawing,
 * tooltips and templates. computeCoordinates decides whether to rebuild; computeDiffMACoordinates
 * copies the LTPs into m_objPriceVector, runs the two moving-average routines, which fill separate
 * result vectors, and subtracts them point by point into m_objDataValue. computeLastTick later
 * replaces or appends only the newest point. Settings come from TGraph properties under keys
 * prefixed with the indicator's name, and are written back through saveConfigurationString,
 * setCheckFlag and the configuration-frame callbacks.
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
 * One instance serves one plotter. draw, valueAt, setPeriod, setColor, setMethodType,
 * saveConfigurationString and the horizontal-line methods all dereference m_objPlotter, so
 * showPopMenu or setGeneralConfigPanel must have stored a plotter before any of them is called.
 */
class ElliotOscillator implements Indicator, ActionListener, GeneralConfigFrameInterface
{
	/**
	 * Colours handed to the chart generator for rising and falling segments; getIndicatorsColor
	 * and setColor expose them as slots 0 and 1.
	 */
	private Color m_objUpTrendColor, m_objDownTrendColor;
	/**
	 * Width and dash pattern are the inputs of m_objLineStyle; any change to either must be
	 * followed by rebuilding the stroke, as setWidthAndStyle and loadTemplateObject do, or drawing
	 * keeps the old style.
	 */
	private float  m_nLineWidth;
	private BasicStroke m_objLineStyle;
	private float m_objDashPattern[];
	private Plotter m_objPlotter;
	/**
	 * Short moving-average period, default 5; getPeriod returns it and setPeriod changes it at
	 * index 0.
	 */
	private int m_nElliotOscillatorPeriod;
	/**
	 * Set to 1 in the constructor and in loadTemplateObject and assigned nowhere else in this
	 * class; getType passes it on.
	 */
	private int m_nElliotOscillatorType;
	private IndicatorPopupMenu   m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private TGraph     		   m_objMainFrameClass;
	/**
	 * The oscillator series: one single-element float array per tick, aligned with the tick index,
	 * holding INFOFEED_DEFAULT_Y_VALUE where no value is defined.
	 */
	private Vector<float[]> m_objDataValue = new Vector(0);
	private ChartGenerator       m_objChartGenerator;
	/**
	 * When true, the next computeCoordinates call rebuilds the series; it starts true, is reset to
	 * false after each rebuild and is set again by setPeriod.
	 */
	private boolean                   m_bSaveVector = true;
	/**
	 * Reused by getIndicatorsColor; only slots 0 and 1 are written.
	 */
	private Color[] 				  m_objColor = new Color[5];
	private int                           m_nChartTemplateType;
	private int                           m_nYAxisData;
	/**
	 * Passed as the moving-average type; only type 0 (simple) produces values in the switch
	 * statements, so other values leave the result vectors as they were.
	 */
	private int                           m_nDiffMovingAverageType;
	/**
	 * Long moving-average period, default 34; setPeriod changes it for any index other than 0.
	 */
	private int                           m_nMA2Period;
	/**
	 * LTP of each tick as a single-element array; the input of both moving averages, kept the same
	 * length as the tick data by computeLastTick.
	 */
	private Vector<float[]>         m_objPriceVector;
	private boolean                   m_bDefaultValues;
	 protected int            m_nPointChartSize;
	 /**
	  * Column read from each price array by the moving-average code; the constructor sets 0, which
	  * matches the single-element LTP arrays. Value 4 selects the averaged-column branches, which
	  * read columns up to 3.
	  */
	 protected int                     m_nOHLCIndex;

	private String                     m_strIndicatorName = "";
	/**
	 * Running maximum and minimum of computed averages; both moving-average routines reseed them
	 * from the newest price and then widen them, so after a full run they reflect the second
	 * routine only.
	 */
	public float                     m_nMovingAverageMax = 0.0f;
	public float	                 m_nMovingAverageMin = 0.0f;
	/**
	 * Result of the first moving average, one entry per price; each full run replaces it with a
	 * new Vector, so a reference taken earlier keeps the old contents.
	 */
	private Vector  	             m_objMovingAverageReturnValuesVector = new Vector(0);
	/**
	 * Result of the second moving average, replaced the same way by the One variant.
	 */
	private Vector  	             m_objMovingAverageReturnValuesVector1 = new Vector(0);
	/**
	 * After computeDiffMACoordinates this holds the long period, because
	 * computeMovingAverageCoordinatesOne writes it last; it also drives the too-short checks
	 * inside both moving-average routines.
	 */
	protected int                    m_nMovingAveragePeriod;
	 /**
	  * Short period recorded by computeDiffMACoordinates; computeLastTick feeds it to the second
	  * routine and computeMovingAverageLastTick divides by it.
	  */
	 protected int                    m_nMovingAveragePeriodOne;
	 /**
	  * Long period recorded by computeDiffMACoordinates; computeMovingAverageLastTick1 divides by
	  * it.
	  */
	 protected int                    m_nMovingAveragePeriodTwo;
	protected int                    m_nMovingAverageType;
	protected boolean 			     m_bSetCalcPeriod = true;
	/**
	 * Rolling sum of the current first-average window, and below it the change made by the last
	 * step; the last-tick methods subtract that change to undo a step when the newest tick is
	 * revised. Example: a sum going from 36 to 42 leaves 6 as the change, and undoing gives 36
	 * again.
	 */
	private   float         	     m_nLastLTPSum = 0.0f;
	private float m_nDiffLastLTPSum = 0.0f;
	/**
	 * Same pair for the second average, written only when the One routine finishes and by
	 * computeMovingAverageLastTick1.
	 */
	private float m_nLastLTPSum1 = 0.0f;
	private float m_nDiffLastLTPSum1 = 0.0f;

	/**
	 * Private, so outside code must go through the TGraph constructor.
	 */
	private ElliotOscillator(){}

	/**
	 * Reads every setting from TGraph.m_objProperties under keys of the form
	 * ElliotOscillator_<name>, falling back to width 0.7, dash 1 and 1, periods 5 and 34, chart
	 * type 2 and point size 0. A malformed number in the properties makes valueOf throw
	 * NumberFormatException and construction fails.
	 */
	public ElliotOscillator(TGraph objMainFrameClass)
	{
		m_objMainFrameClass = objMainFrameClass;
		// Properties are loaded first so the reads below see the stored settings.
		m_objMainFrameClass.loadProperties();
		m_nYAxisData           = 1;
		m_objPriceVector	                   = new Vector<float[]>();
		m_nDiffMovingAverageType      = 0;
		m_nElliotOscillatorType              =  1;
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString()+"_"+"Uptrend Color", String.valueOf(ChartConstants.UPTREND_DARKER_COLOR));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString()+"_"+"Downtrend Color", String.valueOf(ChartConstants.DOWNTREND_COLOR));
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Dash0", String.valueOf(1.0f))).floatValue();
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Dash1", String.valueOf(1.0f))).floatValue();
		m_nLineWidth  = Float.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Width", String.valueOf(0.7f))).floatValue();
		// Square caps, mitre joins with limit 10 and dash phase 0; the same stroke recipe is
		// repeated wherever width or dash change.
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
		m_nElliotOscillatorPeriod                = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"ShortTermPeriod", String.valueOf(5))).intValue();
		m_nMA2Period                = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"LongTermPeriod", String.valueOf(34))).intValue();
		m_nChartTemplateType =  Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Chart Type", String.valueOf(2))).intValue();
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"SetDefault", String.valueOf(false))).booleanValue();
		m_nPointChartSize        = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Point Size", String.valueOf(0))).intValue();
		// Column 0 is the LTP in the single-element price arrays this class builds.
		m_nOHLCIndex = 0;
		createPopUpMenu();
	}

	/**
	 * Builds an AWT popup when the frame's web-Swing flag is false and a Swing popup otherwise;
	 * both carry the same command names with this object as listener. Each call creates a new menu
	 * of that kind, and the other kind's field keeps whatever it held.
	 */
	private void createPopUpMenu()
	{
		if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
		{
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("ConfigureElliotOscillator", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools",null, null,"HideShowOnOff",this,m_objMainFrameClass);
		}
		else
		{
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("ConfigureElliotOscillator", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools",null, null,"HideShowOnOff",this,m_objMainFrameClass);
		}
	}

	public void setChartTemplateType(int nChartType)
	{
		m_nChartTemplateType = nChartType;
	}

	public synchronized void setLTPMin(float nValue)
	{
	}

	public synchronized void setLTPMax(float nValue)
	{
	}

	public void setComputeFlag(boolean bChecked)
	{
	}

	public synchronized int getType()
	{
		return m_nElliotOscillatorType;
	}


	/**
	 * Rebuilds the stroke from the current width and dash pattern and has the given plotter
	 * repaint, so a style changed elsewhere becomes visible.
	 */
	public void setIndicatorStroke(Plotter objPlotter)
	{
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
		objPlotter.setCheckRepaint(1);
		objPlotter.repaint();
	}

	/**
	 * The returned name is also the prefix of every property key this class reads or writes.
	 */
	public synchronized String toString()
	{
		return "ElliotOscillator";
	}

	/**
	 * Updates the series for the newest tick only: it appends the tick's LTP to m_objPriceVector,
	 * reruns both moving averages over the whole price vector and appends short average minus long
	 * average as the last point. Until computeDiffMACoordinates has produced a non-empty series it
	 * only records the price.
	 */
	public void  computeLastTick(Vector<Tick> objData)
	{
		int vectorSize = objData.size()-1;
		if(objData.isEmpty() || (objData==null))
		{
			computeCoordinates(null, objData, 0, 0, 0, objData.size(), getPeriod(), 0, 0, getType(), null);
			return;
		}

		// Equal sizes mean the newest tick revises a bar already in the series, so its point and
		// price are dropped and recomputed; with 100 ticks and 100 points entry 99 is replaced,
		// with 101 ticks a point is appended.
		if (objData.size() == m_objDataValue.size())
		{
			m_objDataValue.remove(m_objDataValue.size()-1);
			m_objPriceVector.remove(m_objPriceVector.size()-1);
		}

		float[] nLTP = {objData.get(vectorSize).m_nLTP};
		m_objPriceVector.add(nLTP);
		// Both periods must fit in the price vector; with a long period of 34 and 20 prices no
		// point is added.
		if((m_objDataValue.size()==0) || m_nElliotOscillatorPeriod > m_objPriceVector.size()  ||  m_nMA2Period > m_objPriceVector.size())
			return;

		// After a full computation m_nMovingAveragePeriod holds the long period and
		// m_nMovingAveragePeriodOne the short one, so objValue is the long average and objValue1
		// the short average.
		computeSimpleMovingAverageCoordinates(null, m_objPriceVector,0,0,0, m_objPriceVector.size(),m_nMovingAveragePeriod, 0,0);
		Vector objValue = (Vector)getMovingAverageIndicatorVector();

		computeSimpleMovingAverageCoordinatesOne(null, m_objPriceVector,0,0,0, m_objPriceVector.size(),m_nMovingAveragePeriodOne, 0,0);
		Vector objValue1 = (Vector)getMovingAverageIndicatorVectorOne();

		// Both result vectors have one entry per price, so index vectorSize is the newest tick; a
		// short average of 14 and a long average of 12.5 give 1.5.
		float nValue= ((float[])objValue1.get(vectorSize))[0] - ((float[])objValue.get(vectorSize))[0];

		m_objDataValue.add(new float[]{ nValue});

	}

	/**
	 * Records the type and period, clears the first result vector when there are fewer values than
	 * the period, and for type 0 runs the simple moving average over the whole vector; nStartIndex
	 * and nEndIndex are replaced by 0 and the size.
	 */
	public synchronized void computeMovingAverageCoordinates(Graphics objGraphics, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType,Vector<Tick> objData1)
	{
		m_nMovingAverageType = nType;
		m_nMovingAveragePeriod = nPeriod;
		if (objData.size()<m_nMovingAveragePeriod)
		{
			m_objMovingAverageReturnValuesVector.clear();
		 	return;
		}
		switch (nType)
		{
			case 0:
				computeSimpleMovingAverageCoordinates(objGraphics, objData, nWidth, nHeight, 0,
					objData.size(), nPeriod, nPx, nPy);
				break;
			default:
				break;

		}
	}

	/**
	 * Counterpart for the second result vector. It writes the same m_nMovingAverageType and
	 * m_nMovingAveragePeriod fields, and its too-short branch clears
	 * m_objMovingAverageReturnValuesVector, the first vector, leaving the second as it was.
	 */
	public synchronized void computeMovingAverageCoordinatesOne(Graphics objGraphics, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType,Vector<Tick> objData1)
	{
		m_nMovingAverageType = nType;
		m_nMovingAveragePeriod = nPeriod;
		if (objData.size()<m_nMovingAveragePeriod)
		{
			m_objMovingAverageReturnValuesVector.clear();
		 	return;
		}
		switch (nType)
		{
			case 0:
				computeSimpleMovingAverageCoordinatesOne(objGraphics, objData, nWidth, nHeight, 0,
					objData.size(), nPeriod, nPx, nPy);
				break;
			default:
				break;

		}
	}

	/**
	 * Returns the live vector object; the next full moving-average run swaps in a new one.
	 */
	public Vector getMovingAverageIndicatorVector()
	{
		return m_objMovingAverageReturnValuesVector;
	}

	public Vector getMovingAverageIndicatorVectorOne()
	{
		return m_objMovingAverageReturnValuesVector1;
	}

	/**
	 * Rebuilds the whole oscillator series from the tick data. It copies each LTP into
	 * m_objPriceVector, computes the short average with period nPeriod and then the long one with
	 * m_nMA2Period, and stores short minus long per tick, using INFOFEED_DEFAULT_Y_VALUE wherever
	 * either average is zero or undefined. The returned vector is m_objDataValue itself.
	 */
	public synchronized Vector computeDiffMACoordinates(Graphics objGraphics, Vector<Tick> objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy)
	{

	//  Replace old object with new object.
		m_objDataValue.clear();
		m_objPriceVector.clear();
		m_objDataValue = null;
		// Capacity is 120 percent of the tick count with growth steps of 20 percent: 100 ticks
		// give 120 slots growing by 20. For zero ticks both round to 0, and a Vector with
		// increment 0 doubles when it grows.
		m_objDataValue = new Vector<float[]>(Math.round(objData.size()*1.2f), Math.round(objData.size()*0.2f));

		float rValue;
		float rValue1;
		float rDiffValue = 0.0f;
		float nMax =  0.0f;
		float nMin =  0.0f;

		for(int data=0; data< objData.size(); data++)
		{
			float nLTP = (float)objData.elementAt(data).m_nLTP;
			m_objPriceVector.add(new float[]{nLTP});
		}
		// Only the smaller period is checked here. With periods 5 and 34 and 10 ticks the code
		// goes on, the long-average call finds 10 below 34 and clears the first result vector,
		// which objVector still refers to, so the size test below fails and the series stays
		// empty.
		if (Math.min(m_nElliotOscillatorPeriod,m_nMA2Period) > m_objPriceVector.size())
		{
			m_bSaveVector = false;
			return m_objDataValue;
		}

		computeMovingAverageCoordinates(objGraphics,m_objPriceVector, nWidth, nHeight, nStartIndex, nEndIndex,nPeriod, nPx, nPy,m_nDiffMovingAverageType,null);
		// The short period is kept here because the next call overwrites m_nMovingAveragePeriod
		// with the long period.
		m_nMovingAveragePeriodOne= nPeriod;
		Vector objVector = getMovingAverageIndicatorVector();

		computeMovingAverageCoordinatesOne(objGraphics,m_objPriceVector, nWidth, nHeight, nStartIndex, nEndIndex,m_nMA2Period, nPx, nPy,m_nDiffMovingAverageType,null);
		m_nMovingAveragePeriodTwo= m_nMA2Period;
		Vector objVector1 = getMovingAverageIndicatorVectorOne();
		// Both averages must have produced entries; their lengths equal the price count, which the
		// loop below indexes by.
		if(objVector!=null && objVector1!=null && objVector1.size()!=0 && objVector.size()!=0)
		{
			for(int data=0; data< m_objPriceVector.size(); data++)
			{
				rValue = ((float[])objVector.get(data))[0];
				rValue1 = ((float[])objVector1.get(data))[0];
				rDiffValue=rValue-rValue1;
				// With periods 5 and 34, entries 0 to 32 come out as INFOFEED_DEFAULT_Y_VALUE
				// because the long average is not yet defined, and from entry 33 on the point is
				// the difference, for example 101.2 minus 100.4 giving about 0.8. An average of
				// exactly 0 is likewise written as INFOFEED_DEFAULT_Y_VALUE.
				if (rValue == 0.0f || rValue1 == 0.0f||rValue==ChartConstants.INFOFEED_DEFAULT_Y_VALUE||rValue1==ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
				{
					m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
					continue;
				}
				m_objDataValue.add(new float[]{rDiffValue});


			}
		}

		// Clearing the flag makes later computeCoordinates calls return this series without
		// recomputing until setPeriod sets it again.
		m_bSaveVector = false;
		return m_objDataValue;
	}

	/**
	 * Entry point from the plotter, with nPeriod the short period. Too little data empties both
	 * the series and the price vector; otherwise the series is rebuilt over the full tick range
	 * only when m_bSaveVector is set or the series is empty, and the cached vector is returned.
	 */
	public synchronized Vector computeCoordinates(Vector<Tick> objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy)
	{
		// Example: with periods 5 and 34, fewer than 5 ticks return a fresh empty series.
		if (Math.min(nPeriod,m_nMA2Period)>objData.size())
		{
			m_objDataValue.clear();
			m_objDataValue = null;
			m_objDataValue = new Vector<float[]>(0);
			m_objPriceVector.clear();
			return m_objDataValue;
		}

		if ((m_bSaveVector ) || (m_objDataValue.isEmpty()) || (m_objDataValue==null))
			computeDiffMACoordinates(null, objData, nWidth, nHeight, 0, objData.size(), nPeriod,nPx, nPy);

 		return m_objDataValue;
	}

	/**
	 * Draws through ChartGenerator using the plotter's global maximum and minimum as the vertical
	 * range, together with this indicator's chart type, colours, stroke and point size.
	 */
	public void draw(Graphics objScreenGraphics, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag)
	{
		m_objChartGenerator.generateChart( objScreenGraphics, objData, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle, m_nPointChartSize);
	}

	/**
	 * Recreates the menu on every call, then shows it at the mouse position. An AWT popup has to
	 * be added to the plotter before it is shown, which the null-parent test does once per menu.
	 * The plotter is stored afterwards, so commands from the menu act on it.
	 */
	public void showPopMenu(MouseEvent evt,Plotter objPlotter)
	{
		createPopUpMenu();
		if(m_objPopupMenu != null)
		{
			if (null == m_objPopupMenu.getParent())
				objPlotter.add(m_objPopupMenu);
			m_objPopupMenu.show(objPlotter, evt.getX(), evt.getY());
		}
		else
		{
			m_objJPopupMenu.show(objPlotter, evt.getX(), evt.getY());
		}
		m_objPlotter = objPlotter;
	}

	/**
	 * Only the configure command opens the configuration frame; every command, including that one,
	 * is then passed to GeneralMethods.setPopUpAction.
	 */
	public void actionPerformed(ActionEvent objEvt)
	{
	    if (objEvt.getActionCommand().equals("ConfigureElliotOscillator"))
			GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);
        GeneralMethods.setPopUpAction("ConfigureElliotOscillator",m_objMainFrameClass,m_objPlotter,this,objEvt);

	}

	public synchronized int getPeriod()
	{
		return m_nElliotOscillatorPeriod;
	}

	/**
	 * Tooltip text for a visible bar: index counts from the first visible bar nStartIndex, the
	 * label is the localized indicator name and the value goes through the plotter's number
	 * format.
	 */
	public String valueAt(int index, int nStartIndex, int nVisibleCount)
	{
		// The read position nStartIndex+index is checked against the series size.
		// Output looks like "<name>[5,34]:<value>".
		if(index<0 || (nStartIndex+index)>(m_objDataValue.size()-1))
			return "";
		else
			return m_objMainFrameClass.getStringToCorrespondingKey(toString())+"["+m_nElliotOscillatorPeriod+","+m_nMA2Period+"]"+":"+m_objPlotter.m_objNumberFormat.format(m_objDataValue.get(nStartIndex+index)[0]);
	}

	public String[] getArray(int index)
	{
		return null;
	}

	/**
	 * Serializes the settings as fields separated by '|', after the marker '@#|' and the class
	 * name: short period, long period, width, both dash values, both colours, chart type, the
	 * plotter's height share, hide/show state and point size. loadTemplateObject reads the fields
	 * back in this order.
	 */
	public String saveConfigurationString()
	{
		String strConfiguration = "";
		String strShortTermPeriod = String.valueOf(m_nElliotOscillatorPeriod);
		String strLongTermPeriod = String.valueOf(m_nMA2Period);
		String strWidth = String.valueOf(m_nLineWidth);
		String strDash0 = String.valueOf(m_objDashPattern[0]);
		String strDash1 = String.valueOf(m_objDashPattern[1]);
		String strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String strChartType = String.valueOf(m_nChartTemplateType);
		// Height share in percent: a 150-pixel plotter in a 600-pixel centre panel gives 25.0; the
		// float cast keeps the division fractional.
		String strYAxis = String.valueOf((float)m_objPlotter.getHeight() / m_objMainFrameClass.m_objCenterPanel.getHeight()* 100.0f);
		return strConfiguration = "@#|"+getClass().getName()+ "|" +strShortTermPeriod + "|"+strLongTermPeriod+ "|" +strWidth+ "|" +strDash0 +"|"+strDash1+ "|"+strUpTrendColor+"|"+strDownTrendColor+"|"+strChartType+"|"+strYAxis+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPointChartSize;
	}

	/**
	 * Restores an indicator from a template string split at '#': the first part is a flag, the
	 * second holds this indicator's '|' fields, and every later part describes a tool or another
	 * indicator on the same plotter. A missing chart type falls back to 1 and a missing height
	 * share to -1; hide/show and point size are applied only when present.
	 */
	public void loadTemplateObject(String strTemplate,TGraph objMainFrameClass)
	{
		m_objMainFrameClass = objMainFrameClass;
	 	StringTokenizer objTokens = new StringTokenizer(strTemplate,"#");
		String strConfig = objTokens.nextToken();
		String strForTool = objTokens.nextToken();
		StringTokenizer objTempTokens = new StringTokenizer(strForTool,"|");
		// Skips the class-name field.
		objTempTokens.nextToken();
		m_nElliotOscillatorPeriod = Integer.parseInt(objTempTokens.nextToken());
		m_nMA2Period = Integer.parseInt(objTempTokens.nextToken());
		m_nLineWidth = Float.parseFloat(objTempTokens.nextToken());
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(objTempTokens.nextToken());
		m_objDashPattern[1] = Float.parseFloat(objTempTokens.nextToken());
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
		String strUpTrend =  objTempTokens.nextToken();
		String strDownTrend = objTempTokens.nextToken();
		if(objTempTokens.hasMoreTokens())
			m_nChartTemplateType  = Integer.parseInt(objTempTokens.nextToken());
		else
			m_nChartTemplateType = 1;
		// -1 is what addPlotter receives when the template has no height share.
		float nTemp=-1.0f;
		if(objTempTokens.hasMoreTokens())
			nTemp = Float.parseFloat(objTempTokens.nextToken());
		m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrend);
		m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrend);
		m_nElliotOscillatorType              =  1;

		createPopUpMenu();
		// The indicator is registered and given a plotter before any sub-entries are loaded,
		// because tools and other indicators are attached to that plotter. The last element of
		// m_objNewPlotterVector is taken to be the plotter addPlotter just created.
		m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
		m_objMainFrameClass.addPlotter(this,nTemp);
		Plotter objTempPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
		objTempPlotter.setConfigFrame(this);
		if(objTempTokens.hasMoreTokens())
			objTempPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(objTempTokens.nextToken()).booleanValue());
		if(objTempTokens.hasMoreTokens())
			m_nPointChartSize        = Integer.parseInt(objTempTokens.nextToken());


	   while(objTokens.hasMoreTokens())
	   {
			String strSubConfig = objTokens.nextToken();
			objTempTokens  = new StringTokenizer(strSubConfig,"|");
			int nType = Integer.parseInt(objTempTokens.nextToken());
			// Entries whose first field is 3 are tools; they are loaded by class name from the
			// Chart package only when the first template part is the string true, and skipped
			// otherwise. A failure to create or load one is printed and the loop moves on.
			if(nType==3)
			{
				if(strConfig.equals("true"))
				{
					String strClassName = objTempTokens.nextToken();
					try
					{
						Tools objNewTool =  (Tools)Class.forName("Chart."+strClassName).newInstance();
						objNewTool.loadTemplateObject(strSubConfig,objMainFrameClass);
						objTempPlotter.m_objToolsTickListVector.addElement(objNewTool);
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
				continue;
			}
			// Any other entry is an indicator, created by class name from the Chart package,
			// loaded, appended to the plotter's list and registered with the generalized
			// configuration frame under its class name, with a copy of the list as it stands at
			// that moment.
			String strClassName = objTempTokens.nextToken();
			try
			{
				Indicator objNewIndicator =  (Indicator)Class.forName("Chart."+strClassName).newInstance();
				objNewIndicator.loadTemplateObject(strSubConfig,objMainFrameClass);
				objTempPlotter.m_objIndicatorConfigListVector.add(objNewIndicator);
				GeneralConfigFrameInterface obGeneralConfigFrameInterface = (GeneralConfigFrameInterface)objTempPlotter.m_objIndicatorConfigListVector.elementAt(objTempPlotter.m_objIndicatorConfigListVector.size()-1);
				String strIndicatorClassName = obGeneralConfigFrameInterface.getIndicatorClassName();
				GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
				objGeneralConfigFrameClass.m_objIndicator = obGeneralConfigFrameInterface;
				objGeneralConfigFrameClass.m_objPlotter = objTempPlotter;
				objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector)objTempPlotter.m_objIndicatorConfigListVector.clone();
				objTempPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strIndicatorClassName,objGeneralConfigFrameClass);
				if(obGeneralConfigFrameInterface instanceof Indicator)
					((Indicator)obGeneralConfigFrameInterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
			}
			catch(Exception e)
			{
				e.printStackTrace();	
			}
		}
		 // Builds the stroke once more and repaints the new plotter after all entries are in
		 // place.
		 setIndicatorStroke(objTempPlotter);
	}

	/**
	 * One of the two ways m_objPlotter gets set, here when the configuration panel binds this
	 * indicator to its plotter.
	 */
	public void setGeneralConfigPanel(Plotter plotter)
	{
		m_objPlotter = plotter;
	}

	/**
	 * Keeps the caller's array itself, not a copy, rebuilds the stroke and repaints the plotter.
	 */
	public void setWidthAndStyle(float nWidth, float strDashPattern[])
	{
		m_nLineWidth = nWidth;
		m_objDashPattern = strDashPattern;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();

	}

	public  float getWidth()
	{
		return m_nLineWidth;
	}

	/**
	 * Returns the internal array, so writes to it reach the next stroke rebuild.
	 */
	public  float[] getDashPattern()
	{
		return m_objDashPattern;
	}

	/**
	 * nIndex 0 sets the short period, any other index the long one; the float is truncated, so 5.9
	 * becomes 5. Every indicator on the plotter is flagged to recompute, and m_bSaveVector forces
	 * computeCoordinates to rebuild the series before it is handed to the plotter and the plotter
	 * restarted.
	 */
	public void setPeriod(float nValue[], int nIndex)
	{
		if(nIndex==0)
			m_nElliotOscillatorPeriod = (int)nValue[nIndex];
		else
			m_nMA2Period = (int)nValue[nIndex];

		int nSize = m_objPlotter.m_objIndicatorConfigListVector.size();
		for(int loop=0; loop<nSize; loop++)
		{
			m_objPlotter.m_objIndicatorConfigListVector.get(loop).setComputeFlag(true);
		}
		Vector objTempVector = new Vector();
		m_bSaveVector = true;
		objTempVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nElliotOscillatorPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
		m_objPlotter.getDataToPlot(objTempVector);
		m_objPlotter.start();
	}

	public void setColor(Color[] objColor, int nType)
	{
		m_objUpTrendColor = objColor[0];
		m_objDownTrendColor = objColor[1];
		m_objPlotter.start();

	}

	public int  getChartType()
	{
		return m_nChartTemplateType;
	}

	public int getYAxisData()
	{
		return  m_nYAxisData;
	}

	/**
	 * Dispatches a change from the configuration dialog by nMethodType: 9 sets the point size, 0
	 * the chart type and 1 applies a price indicator; other values do nothing.
	 */
	public void setMethodType(int nIndex,int nMethodType)
	{
		if(nMethodType==9)
		{
			// Point size grows by 2 per list index starting at 2: index 0 gives 2, index 3 gives
			// 8.
			m_nPointChartSize = nIndex+nIndex+2;
			m_objPlotter.start();
		}
		else if(nMethodType==0)
		{
			// GeneralMethods maps the dialog index to a chart type; the configuration frame is
			// then refreshed and the plotter's min and max recomputed before it restarts.
			m_nChartTemplateType = GeneralMethods.setChartType(nIndex);
			GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}
		else if(nMethodType==1)
		{
			// Index 0 is ignored; other indices pick the price indicator stored in
			// m_objPriceIndicatorHash under the index as a string.
			if(nIndex==0)
				return;
			m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nIndex))),m_objPlotter);
		}
	}

	/**
	 * Builds the configuration dialog description: the style and width part from GeneralMethods
	 * followed by '#|'-separated entries for the short period, the long period, the chart type
	 * with its six choices and current index, and the list of price indicators. Each entry is a
	 * 5001 record with a localized label followed by a 5003 or 5004 record with its parameters.
	 */
	public String getComponentsList()
	{
		String strComponentsList = null;
		int nType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String strChartType =  "Line"+"~"+"Histogram"+"~"+"Mountain"+"~"+"Points"+"~"+"Invisible"+"~"+"Histogram Line";
		// Re-reads the SetDefault flag so the value getCheckFlag returns follows the stored
		// properties.
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"SetDefault", String.valueOf(false))).booleanValue();
		String strPriceIndicators = "";
		// The hash is read with keys 0 to size-1 as strings and each name is followed by '~', so
		// two entries A and B give A~B~.
		for(int nCount=0; nCount<m_objMainFrameClass.m_objPriceIndicatorHash.size(); nCount++)
		{
			strPriceIndicators = strPriceIndicators+String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nCount)))+"~";
		}
		String strStyleAndWidth = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern, m_nPointChartSize);
		return strComponentsList = strStyleAndWidth+"#|"+String.valueOf(5001)		  +"|"+m_objMainFrameClass.getStringToCorrespondingKey("ShortTermPeriod")+"#|"+
								 String.valueOf(5003) +"|"+
								 String.valueOf(1)					  +"|"+
								 String.valueOf("0")						  +"|"+
								 String.valueOf(m_nElliotOscillatorPeriod)		  +"|"+
								 String.valueOf(1)					  +"|"+
								 String.valueOf(Integer.MAX_VALUE)		  +"|"+
								 String.valueOf(m_nLineWidth)				  +"|"+
								 String.valueOf(m_objDashPattern[0])		  +"|"+
								 String.valueOf(m_objDashPattern[1])+"#|"+

								 String.valueOf(5001)		  +"|"+m_objMainFrameClass.getStringToCorrespondingKey("LongTermPeriod")+"#|"+
								 String.valueOf(5003) +"|"+
								 String.valueOf(1)					  +"|"+
								 String.valueOf("1")						  +"|"+
								 String.valueOf(m_nMA2Period)		  +"|"+
								 String.valueOf(1)					  +"|"+
								 String.valueOf(Integer.MAX_VALUE)		  +"|"+
								 String.valueOf(m_nLineWidth)				  +"|"+
								 String.valueOf(m_objDashPattern[0])		  +"|"+
								 String.valueOf(m_objDashPattern[1])+"#|"+

								 String.valueOf(5001)		  +"|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+
								 String.valueOf(5004) 		  +"|"+
								 String.valueOf("0")					  			+"|"+
								 String.valueOf("0")						  +"|"+
								 strChartType              +"|"+
								 String.valueOf(nType)			  +"#|"+

								String.valueOf(5001)		  +"|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+"#|"+
								String.valueOf(5004) 	  +"|"+
								"3"					  +"|"+
								"1"						  +"|"+
								strPriceIndicators		  +"|"+
								0;

	}

	public String getIndicatorClassName()
	{
		return "ElliotOscillator";
	}

	public void deleteIndicator()
	{
		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
	}

 	/**
 	 * Fills the shared array on each call and returns it, so callers holding it see later updates;
 	 * slots 2 to 4 stay null.
 	 */
 	public Color[] getIndicatorsColor()
 	{
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
	  	return m_objColor;
 	}

	public void setIndicatorName(String strIndicatorStudyName)
	{

	}

 	public void setStudiesUsed(Plotter objPlotter,GeneralConfigFrameInterface objToolsClass)
 	{

 	}

	public Vector getIndicatorVector()
	{
		return m_objDataValue;
	}

	/**
	 * Same object as getIndicatorVector returns.
	 */
	public Vector getNewPlotterIndicatorVector()
	{
		return m_objDataValue;
	}

	public void computeCoordinates(Graphics objGraphics, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType,Vector<Tick> objTickVector)
	{

	}

	public void setIndicatorMaxMinValue(float nMin, float nMax)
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

	/**
	 * nIndex counts from 1 here: nIndex 1 returns the first point, and callers must pass a value
	 * from 1 to the series size or Vector.get throws.
	 */
	public float getNearestLocation(int nIndex,float nValue)
	{
		return m_objDataValue.get(nIndex-1)[0];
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
	 * Out-of-range indexes return INFOFEED_DEFAULT_Y_VALUE instead of throwing; nDataIndex must be
	 * 0, since each point holds one value.
	 */
	public float getValue(int nIndex, int nDataIndex)
	{
		if(nIndex<0 || nIndex>(m_objDataValue.size()-1))
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		return m_objDataValue.elementAt(nIndex)[nDataIndex];

	}
	public int getCount()
	{
		return 0;
	}
	public String getIndicatorName()
	{
		return toString();
	}

	public float getValue(int nIndex, int nDataIndex,int nStartIndex,int nVisibleCount)
	{

	 	// The read position is the start index plus the index, and it is bounds-checked on
	 	// that sum.
	 	if(nIndex<0 || ((nStartIndex+nIndex)>(m_objDataValue.size()-1)))
		  return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		return m_objDataValue.get(nStartIndex+nIndex)[nDataIndex];
	}

	/**
	 * Adds one horizontal line at level 0, registered under the name HorizontalLine1.
	 */
	public void createHorizontalLine()
	{
		createThreeHorizontalLines(0, "HorizontalLine1");

	}

	/**
	 * Creates a HorizontalLine at the given level, appends it to the plotter's indicator list and
	 * registers it with the generalized configuration frame under strHorizontalLine. The
	 * registration holds the live list, whereas loadTemplateObject registers a copy.
	 */
	public void createThreeHorizontalLines(int diffValue, String strHorizontalLine)
	{
				HorizontalLine  objHorizontalLine  = new  HorizontalLine(m_objMainFrameClass);
				objHorizontalLine.setHorizontalLinePriceValue(diffValue);
				m_objPlotter.m_objIndicatorConfigListVector.addElement(objHorizontalLine);

				GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
				objGeneralConfigFrameClass.m_objIndicator = objHorizontalLine;
				objGeneralConfigFrameClass.m_objPlotter  = m_objPlotter;
				objGeneralConfigFrameClass.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
				m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strHorizontalLine,objGeneralConfigFrameClass);

	}

 	public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame)
	{

	}

 	public GeneralConfigFrameInterface getMainIndicator()
	{
		return  this;
 	}

	/**
	 * Empties the series and price vector in place; the objects stay the same, so references
	 * handed out earlier see the empty state.
	 */
	public void clearAllVector()
	{
			m_objDataValue.clear();
			m_objPriceVector.clear();
	}

	/**
	 * Periods as floats in the order setPeriod's index uses: 0 short, 1 long.
	 */
	public float[] getPeriodArray()
	{
		float nTemp[] = new float[2];
		nTemp[0] = m_nElliotOscillatorPeriod;
		nTemp[1] = m_nMA2Period;
 		return nTemp;
 	}

 	/**
 	 * Only code 100 does anything: it stores bFlag as the default flag and writes the current
 	 * settings through GeneralMethods under the same keys the constructor reads, each key matched
 	 * to the value at the same position.
 	 */
 	public void setCheckFlag(boolean bFlag, int nValue)
 	{
		if(nValue==100)
		{
			m_bDefaultValues = bFlag;
			String[] strKeys = new String[]{"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","ShortTermPeriod","LongTermPeriod","Chart Type","SetDefault","Point Size" };
			Object[] nDefaultValues = new Object[]{m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nElliotOscillatorPeriod,m_nMA2Period,m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize };
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKeys, nDefaultValues, toString());

		}
 	}

 	/**
 	 * Returns the default flag whatever the method type.
 	 */
 	public boolean getCheckFlag(int nMethodType)
 	{
		return m_bDefaultValues;
 	}

	public int getChartTemplateType()
	{
		return m_nChartTemplateType;
	}

	public void setPreviousChartTemplateType(int nChartType)
	{

	}

	public int getPreviousChartTemplateType()
	{
		return 0;
	}

	public float getValueForPivotpointIntraDay(int nIndex, int nDataIndex)
	{
		return 0.0f;
	}

	/**
	 * Computes a simple moving average over objData into a fresh first result vector with one
	 * entry per input. Entries before the first defined value and the next nPeriod-1 entries get
	 * INFOFEED_DEFAULT_Y_VALUE; from there a rolling sum adds the entering value and subtracts the
	 * leaving one. Example: values 10, 12, 14, 16 with period 3 give two default entries, then
	 * 36/3 = 12 and 42/3 = 14. It also updates the running maximum and minimum, leaves the rolling
	 * sum and last step change for computeMovingAverageLastTick, and returns a clone of the
	 * result.
	 */
	private   Vector computeSimpleMovingAverageCoordinates(Graphics objGraphics, Vector<float[]> objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy)
	{
		// Seeds max and min with the newest value; with m_nOHLCIndex 4 the first two branches
		// average columns 2 and 3, or all four columns when an indicator name is set.
		if ((m_nOHLCIndex==4) && (m_strIndicatorName.equals("")))
		{
		 	m_nMovingAverageMax = (objData.elementAt(objData.size()-1)[2]+objData.elementAt(objData.size()-1)[3])/2.0f;
		 	m_nMovingAverageMin = (objData.elementAt(objData.size()-1)[2]+objData.elementAt(objData.size()-1)[3])/2.0f;
		}
		else if (!m_strIndicatorName.equals("") && (m_nOHLCIndex==4))
		{
			m_nMovingAverageMax =(objData.elementAt(objData.size()-1)[0]+objData.elementAt(objData.size()-1)[1]+objData.elementAt(objData.size()-1)[2]+objData.elementAt(objData.size()-1)[3])/4.0f;
			m_nMovingAverageMin= (objData.elementAt(objData.size()-1)[0]+objData.elementAt(objData.size()-1)[1]+objData.elementAt(objData.size()-1)[2]+objData.elementAt(objData.size()-1)[3])/4.0f;
		}
		else
		{
		 	m_nMovingAverageMax = objData.elementAt(objData.size()-1)[m_nOHLCIndex];
		 	m_nMovingAverageMin = objData.elementAt(objData.size()-1)[m_nOHLCIndex];
		}
		// A new Vector is created rather than reused, so holders of the previous one keep its
		// contents.
		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector =null;
		m_objMovingAverageReturnValuesVector = new Vector(Math.round(objData.size()*1.2f), Math.round(objData.size()*0.2f));

		float nLTPValue;
		int nIndTemp=0;
		// Finds the first index whose value is not INFOFEED_DEFAULT_Y_VALUE; if there is none
		// nIndTemp stays 0. With m_nOHLCIndex 4 column 0 is tested.
		for(int i=0; i<objData.size(); i++)
		{
			if((m_nOHLCIndex==4)&& (m_strIndicatorName.equals("")))
				nLTPValue = objData.elementAt(i)[0];
			else if (!(m_strIndicatorName.equals(""))&&(m_nOHLCIndex==4))
				nLTPValue = objData.elementAt(i)[0];
			else
				nLTPValue = objData.elementAt(i)[m_nOHLCIndex];

			if(nLTPValue!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				nIndTemp = i;
				break;
			}
		}

		// The size test uses the m_nMovingAveragePeriod field, not nPeriod; with 3 leading
		// undefined values and a period of 5 at least 8 values are needed, and fewer yield an
		// empty result.
		if (objData.size()<(nIndTemp+m_nMovingAveragePeriod))
		{
			m_objMovingAverageReturnValuesVector.clear();
		 	return (Vector)m_objMovingAverageReturnValuesVector.clone();
		}
		m_nLastLTPSum  = 0;
		// Padding for the leading undefined values keeps the result aligned with the input index.
		for(int nLoop3 = 0; nLoop3 <nIndTemp; nLoop3++)
		{
			m_objMovingAverageReturnValuesVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
	 	}

	  	// Collects the first nPeriod-1 values of the window; each of those indexes gets a default
	  	// entry because no full window ends there yet.
	  	for(int nLoop = nIndTemp; nLoop <nIndTemp+nPeriod - 1; nLoop++)
		{
			if((m_nOHLCIndex==4)&& (m_strIndicatorName.equals("")))
				m_nLastLTPSum += (objData.elementAt(nLoop)[2]+ objData.elementAt(nLoop)[3])/2.0f;
			else if (!(m_strIndicatorName.equals(""))&&(m_nOHLCIndex==4))
				m_nLastLTPSum +=(objData.elementAt(nLoop)[0]+objData.elementAt(nLoop)[1]+objData.elementAt(nLoop)[2]+objData.elementAt(nLoop)[3])/4.0f;
			else
				m_nLastLTPSum += objData.elementAt(nLoop)[m_nOHLCIndex];

		 	m_objMovingAverageReturnValuesVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});

	 	}

		if((m_nOHLCIndex==4)&& (m_strIndicatorName.equals("")))
			m_nLastLTPSum += (objData.elementAt(nIndTemp+nPeriod - 1)[2]+objData.elementAt(nIndTemp+nPeriod - 1)[3])/2.0f;
		else if (!(m_strIndicatorName.equals(""))&&(m_nOHLCIndex==4))
			m_nLastLTPSum += (objData.elementAt(nIndTemp+nPeriod - 1)[0]+objData.elementAt(nIndTemp+nPeriod - 1)[1]+objData.elementAt(nIndTemp+nPeriod - 1)[2]+objData.elementAt(nIndTemp+nPeriod - 1)[3])/4.0f;
		else
			m_nLastLTPSum += objData.elementAt(nIndTemp+nPeriod - 1)[m_nOHLCIndex];

		// First complete window, stored at index nIndTemp+nPeriod-1.
		float nTemp = m_nLastLTPSum/ (float)nPeriod;
		m_objMovingAverageReturnValuesVector.add(new float[] {nTemp});
		if(nTemp>m_nMovingAverageMax)
			m_nMovingAverageMax = nTemp;
		if(nTemp<m_nMovingAverageMin)
			m_nMovingAverageMin = nTemp;


	  	// Slides the window one step: index nLoop2-nPeriod leaves and nLoop2 enters.
	  	for(int nLoop2 = nIndTemp+nPeriod; nLoop2 < objData.size(); nLoop2++)
		{
			m_nDiffLastLTPSum = m_nLastLTPSum;
			if((m_nOHLCIndex==4)&& (m_strIndicatorName.equals("")))
				m_nLastLTPSum = m_nLastLTPSum  - (objData.elementAt(nLoop2 - nPeriod)[2]+ objData.elementAt(nLoop2 - nPeriod)[3])/2.0f+(objData.elementAt(nLoop2)[2]+objData.elementAt(nLoop2)[3])/2.0f;
			else if (!(m_strIndicatorName.equals(""))&&(m_nOHLCIndex==4))
			 	m_nLastLTPSum = m_nLastLTPSum - (objData.elementAt(nLoop2 - nPeriod)[0]+objData.elementAt(nLoop2 - nPeriod)[1]+objData.elementAt(nLoop2 - nPeriod)[2]+objData.elementAt(nLoop2-nPeriod)[3])/4.0f+(objData.elementAt(nLoop2)[0]+objData.elementAt(nLoop2)[1]+objData.elementAt(nLoop2)[2]+objData.elementAt(nLoop2)[3])/4.0f;
			else
				m_nLastLTPSum = m_nLastLTPSum - objData.elementAt(nLoop2 - nPeriod)[m_nOHLCIndex] + objData.elementAt(nLoop2)[m_nOHLCIndex];

			// The change of this step is kept so a last-tick method can take the final step back
			// when the newest tick is revised.
			m_nDiffLastLTPSum = m_nLastLTPSum-m_nDiffLastLTPSum;

			float nOut  = m_nLastLTPSum / (float)nPeriod;

			if(nOut>m_nMovingAverageMax)
				m_nMovingAverageMax = nOut;
			if(nOut<m_nMovingAverageMin)
				m_nMovingAverageMin = nOut;

		 	m_objMovingAverageReturnValuesVector.add(new float[] {nOut});
		 }

		m_bSetCalcPeriod = false;
		return (Vector)m_objMovingAverageReturnValuesVector.clone();

	}

	/**
	 * Same algorithm as computeSimpleMovingAverageCoordinates, but writing to the second result
	 * vector. Its rolling-sum state ends up in m_nLastLTPSum1 and m_nDiffLastLTPSum1, and the
	 * first computation's sums are left as they were.
	 */
	private   Vector computeSimpleMovingAverageCoordinatesOne(Graphics objGraphics, Vector<float[]> objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy)
	{
		if ((m_nOHLCIndex==4) && (m_strIndicatorName.equals("")))
		{
		 	m_nMovingAverageMax = (objData.elementAt(objData.size()-1)[2]+objData.elementAt(objData.size()-1)[3])/2.0f;
		 	m_nMovingAverageMin = (objData.elementAt(objData.size()-1)[2]+objData.elementAt(objData.size()-1)[3])/2.0f;
		}
		else if (!m_strIndicatorName.equals("") && (m_nOHLCIndex==4))
		{
			m_nMovingAverageMax =(objData.elementAt(objData.size()-1)[0]+objData.elementAt(objData.size()-1)[1]+objData.elementAt(objData.size()-1)[2]+objData.elementAt(objData.size()-1)[3])/4.0f;
			m_nMovingAverageMin= (objData.elementAt(objData.size()-1)[0]+objData.elementAt(objData.size()-1)[1]+objData.elementAt(objData.size()-1)[2]+objData.elementAt(objData.size()-1)[3])/4.0f;
		}
		else
		{
		 	m_nMovingAverageMax = objData.elementAt(objData.size()-1)[m_nOHLCIndex];
		 	m_nMovingAverageMin = objData.elementAt(objData.size()-1)[m_nOHLCIndex];
		}
		m_objMovingAverageReturnValuesVector1.clear();
		m_objMovingAverageReturnValuesVector1 =null;
		m_objMovingAverageReturnValuesVector1 = new Vector(Math.round(objData.size()*1.2f), Math.round(objData.size()*0.2f));

		float nLTPValue;
		int nIndTemp=0;
		for(int i=0; i<objData.size(); i++)
		{
			if((m_nOHLCIndex==4)&& (m_strIndicatorName.equals("")))
				nLTPValue = objData.elementAt(i)[0];
			else if (!(m_strIndicatorName.equals(""))&&(m_nOHLCIndex==4))
				nLTPValue = objData.elementAt(i)[0];
			else
				nLTPValue = objData.elementAt(i)[m_nOHLCIndex];

			if(nLTPValue!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				nIndTemp = i;
				break;
			}
		}

		if (objData.size()<(nIndTemp+m_nMovingAveragePeriod))
		{
			m_objMovingAverageReturnValuesVector1.clear();
		 	return (Vector)m_objMovingAverageReturnValuesVector1.clone();
		}
		// The shared rolling-sum fields are used as scratch below, so the first average's values
		// are saved here and put back at the end.
		float nSavedSum = m_nLastLTPSum;
		float nSavedDiffSum = m_nDiffLastLTPSum;
	m_nLastLTPSum  = 0;
         for(int nLoop3 = 0; nLoop3 <nIndTemp; nLoop3++)
         {
            m_objMovingAverageReturnValuesVector1.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
         }

        for(int nLoop = nIndTemp; nLoop <nIndTemp+nPeriod - 1; nLoop++)
         {
			 if((m_nOHLCIndex==4)&& (m_strIndicatorName.equals("")))
 				m_nLastLTPSum += (objData.elementAt(nLoop)[2]+ objData.elementAt(nLoop)[3])/2.0f;
			else if (!(m_strIndicatorName.equals(""))&&(m_nOHLCIndex==4))
				m_nLastLTPSum +=(objData.elementAt(nLoop)[0]+objData.elementAt(nLoop)[1]+objData.elementAt(nLoop)[2]+objData.elementAt(nLoop)[3])/4.0f;
			else
				m_nLastLTPSum += objData.elementAt(nLoop)[m_nOHLCIndex];

 	        m_objMovingAverageReturnValuesVector1.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});

         }


		if((m_nOHLCIndex==4)&& (m_strIndicatorName.equals("")))
			m_nLastLTPSum += (objData.elementAt(nIndTemp+nPeriod - 1)[2]+objData.elementAt(nIndTemp+nPeriod - 1)[3])/2.0f;
		else if (!(m_strIndicatorName.equals(""))&&(m_nOHLCIndex==4))
			m_nLastLTPSum += (objData.elementAt(nIndTemp+nPeriod - 1)[0]+objData.elementAt(nIndTemp+nPeriod - 1)[1]+objData.elementAt(nIndTemp+nPeriod - 1)[2]+objData.elementAt(nIndTemp+nPeriod - 1)[3])/4.0f;

		else
			m_nLastLTPSum += objData.elementAt(nIndTemp+nPeriod - 1)[m_nOHLCIndex];

		float nTemp = m_nLastLTPSum/ (float)nPeriod;
		m_objMovingAverageReturnValuesVector1.add(new float[] {nTemp});
		if(nTemp>m_nMovingAverageMax)
			m_nMovingAverageMax = nTemp;
		if(nTemp<m_nMovingAverageMin)
			m_nMovingAverageMin = nTemp;

        for(int nLoop2 = nIndTemp+nPeriod; nLoop2 < objData.size(); nLoop2++)
         {
			m_nDiffLastLTPSum = m_nLastLTPSum;
			if((m_nOHLCIndex==4)&& (m_strIndicatorName.equals("")))
				m_nLastLTPSum = m_nLastLTPSum  - (objData.elementAt(nLoop2 - nPeriod)[2]+ objData.elementAt(nLoop2 - nPeriod)[3])/2.0f+(objData.elementAt(nLoop2)[2]+objData.elementAt(nLoop2)[3])/2.0f;
			else if (!(m_strIndicatorName.equals(""))&&(m_nOHLCIndex==4))
 			 	m_nLastLTPSum = m_nLastLTPSum - (objData.elementAt(nLoop2 - nPeriod)[0]+objData.elementAt(nLoop2 - nPeriod)[1]+objData.elementAt(nLoop2 - nPeriod)[2]+objData.elementAt(nLoop2-nPeriod)[3])/4.0f+(objData.elementAt(nLoop2)[0]+objData.elementAt(nLoop2)[1]+objData.elementAt(nLoop2)[2]+objData.elementAt(nLoop2)[3])/4.0f;
			else
				m_nLastLTPSum = m_nLastLTPSum - objData.elementAt(nLoop2 - nPeriod)[m_nOHLCIndex] + objData.elementAt(nLoop2)[m_nOHLCIndex];

 			m_nDiffLastLTPSum = m_nLastLTPSum-m_nDiffLastLTPSum;

 			float nOut  = m_nLastLTPSum / (float)nPeriod;

 			if(nOut>m_nMovingAverageMax)
 				m_nMovingAverageMax = nOut;
 			if(nOut<m_nMovingAverageMin)
 				m_nMovingAverageMin = nOut;

            m_objMovingAverageReturnValuesVector1.add(new float[] {nOut});
         }

		m_nLastLTPSum1 = m_nLastLTPSum;
		m_nDiffLastLTPSum1 = m_nDiffLastLTPSum;
		m_nLastLTPSum = nSavedSum;
		m_nDiffLastLTPSum = nSavedDiffSum;
  		m_bSetCalcPeriod = false;
 		return (Vector)m_objMovingAverageReturnValuesVector1.clone();

	}

	/**
	 * Incrementally updates the first average for the newest value of objValues. A revised last
	 * value first undoes the previous step and removes the last average, then one step of the
	 * rolling sum produces the new last average. With no prior result or too little history it
	 * hands over to the eleven-argument computeCoordinates and returns.
	 */
	public synchronized void computeMovingAverageLastTick(Vector<Tick> objData, Vector objValues)
	{
		if(objValues.isEmpty() || (objValues==null))
		{
			clearAllVector();
			return;
		}
		int vectorSize = objValues.size()-1;
		// objValues.size() - m_nMovingAveragePeriod <= 1 holds for up to period+1 values; with
		// period 34 that is up to 35 values.
		if(m_objMovingAverageReturnValuesVector.isEmpty() || m_objMovingAverageReturnValuesVector==null ||  objValues.size() - m_nMovingAveragePeriod <= 1)
		{
			computeCoordinates(null, objValues ,0,0,0,objValues.size() ,getPeriod() ,0.0f,0.0f, getType(), null);
			return;
		}
		// Same length means the last value revised an existing point: subtracting the stored step
		// change brings the sum back to the previous window before it is recomputed.
		if (objValues.size() == m_objMovingAverageReturnValuesVector.size())
		{
			m_nLastLTPSum -= m_nDiffLastLTPSum;
			m_objMovingAverageReturnValuesVector.remove(vectorSize);
		}
		if(m_nMovingAverageType==0)
		{
			// The window drops the value P positions before the newest and adds the newest, with P
			// the period used in the branch. Example with P 3 and values 10, 12, 14, 16, 18: the
			// sum 42 of 12, 14 and 16 loses 12 and gains 18, giving 48 and an average of 16.
			int nLastIndex = objValues.size()-1;
			m_nDiffLastLTPSum =m_nLastLTPSum ;
			if ((m_nOHLCIndex==4) && (m_strIndicatorName.equals("")))
				m_nLastLTPSum=(m_nLastLTPSum  - (((float[])objValues.elementAt(nLastIndex -m_nMovingAveragePeriod))[2]+((float[])objValues.elementAt(nLastIndex -m_nMovingAveragePeriod))[3])/2 + (((float[])objValues.elementAt(nLastIndex))[2]+((float[])objValues.elementAt(nLastIndex))[3])/2);
			else if (!(m_strIndicatorName.equals(""))&&(m_nOHLCIndex==4))
			 	m_nLastLTPSum =(m_nLastLTPSum - (((float[])objValues.elementAt(nLastIndex -m_nMovingAveragePeriod))[0]+((float[])objValues.elementAt(nLastIndex -m_nMovingAveragePeriod))[1]+((float[])objValues.elementAt(nLastIndex -m_nMovingAveragePeriod))[2]+((float[])objValues.elementAt(nLastIndex -m_nMovingAveragePeriod))[3])/4 + (((float[])objValues.elementAt(nLastIndex))[0]+((float[])objValues.elementAt(nLastIndex))[1]+((float[])objValues.elementAt(nLastIndex))[2]+((float[])objValues.elementAt(nLastIndex))[3])/4);
			else
				m_nLastLTPSum =(m_nLastLTPSum - ((float[])objValues.elementAt(nLastIndex -m_nMovingAveragePeriodOne))[m_nOHLCIndex] + ((float[])objValues.elementAt(nLastIndex))[m_nOHLCIndex]);
			m_nDiffLastLTPSum = m_nLastLTPSum-m_nDiffLastLTPSum;
			// The sum is divided by m_nMovingAveragePeriodOne, and the LTP window removal uses
			// the same period.
			float nOut  = m_nLastLTPSum/ (float)m_nMovingAveragePeriodOne;
			if(nOut>m_nMovingAverageMax)
				m_nMovingAverageMax = nOut;
			if(nOut<m_nMovingAverageMin)
				m_nMovingAverageMin = nOut;
			m_objMovingAverageReturnValuesVector.add(new float[] {nOut});
		}
	}

	/**
	 * Counterpart of computeMovingAverageLastTick for the second result vector. It keeps its own
	 * rolling-sum fields, so the two methods do not change each other's state.
	 */
	public synchronized void computeMovingAverageLastTick1(Vector<Tick> objData, Vector objValues)
	{
		if(objValues.isEmpty() || (objValues==null))
		{
			clearAllVector();
			return;
		}
		int vectorSize = objValues.size()-1;

		// Uses the same history test on m_nMovingAveragePeriod as the first method.
		if(m_objMovingAverageReturnValuesVector1.isEmpty() || m_objMovingAverageReturnValuesVector1==null || objValues.size() - m_nMovingAveragePeriod <=1)
		{
			computeCoordinates(null, objValues ,0,0,0,objValues.size() ,getPeriod() ,0.0f,0.0f, getType(),null);
			return;

		}
		if (objValues.size() == m_objMovingAverageReturnValuesVector1.size())
		{
			m_nLastLTPSum1 -= m_nDiffLastLTPSum1;
			m_objMovingAverageReturnValuesVector1.remove(vectorSize);
		}
		if(m_nMovingAverageType==0)
		{
			int nLastIndex = objValues.size()-1;
			m_nDiffLastLTPSum1 =m_nLastLTPSum1 ;
			if ((m_nOHLCIndex==4) && (m_strIndicatorName.equals("")))
				m_nLastLTPSum1=(m_nLastLTPSum1  - (((float[])objValues.elementAt(nLastIndex -m_nMovingAveragePeriod))[2]+((float[])objValues.elementAt(nLastIndex -m_nMovingAveragePeriod))[3])/2 + (((float[])objValues.elementAt(nLastIndex))[2]+((float[])objValues.elementAt(nLastIndex))[3])/2);
			else if (!(m_strIndicatorName.equals(""))&&(m_nOHLCIndex==4))
			 	m_nLastLTPSum1 =(m_nLastLTPSum1 - (((float[])objValues.elementAt(nLastIndex -m_nMovingAveragePeriod))[0]+((float[])objValues.elementAt(nLastIndex -m_nMovingAveragePeriod))[1]+((float[])objValues.elementAt(nLastIndex -m_nMovingAveragePeriod))[2]+((float[])objValues.elementAt(nLastIndex -m_nMovingAveragePeriod))[3])/4 + (((float[])objValues.elementAt(nLastIndex))[0]+((float[])objValues.elementAt(nLastIndex))[1]+((float[])objValues.elementAt(nLastIndex))[2]+((float[])objValues.elementAt(nLastIndex))[3])/4);
			else
				m_nLastLTPSum1 =(m_nLastLTPSum1 - ((float[])objValues.elementAt(nLastIndex -m_nMovingAveragePeriod))[m_nOHLCIndex] + ((float[])objValues.elementAt(nLastIndex))[m_nOHLCIndex]);
			m_nDiffLastLTPSum1 = m_nLastLTPSum1-m_nDiffLastLTPSum1;
			// Divides by m_nMovingAveragePeriodTwo while the window step uses
			// m_nMovingAveragePeriod; after computeDiffMACoordinates both hold the long period.
			float nOut  = m_nLastLTPSum1/ (float)m_nMovingAveragePeriodTwo;
			if(nOut>m_nMovingAverageMax)
				m_nMovingAverageMax = nOut;
			if(nOut<m_nMovingAverageMin)
				m_nMovingAverageMin = nOut;
			m_objMovingAverageReturnValuesVector1.add(new float[] {nOut});
		}
	}

	/**
	 * Lists the price indicator names in key order 0 to size-1, each followed by '~', the same
	 * text getComponentsList builds.
	 */
	public String getIndicatorString()
	{
		String strIndicatorString = "";
		for(int num=0; num<m_objMainFrameClass.m_objPriceIndicatorHash.size(); num++)
		{
			strIndicatorString +=String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(num)))+"~";
		}
		return  strIndicatorString;
	}
}
