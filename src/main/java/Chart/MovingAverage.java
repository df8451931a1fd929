/*
 * Computes and draws a moving-average line over chart data, using one of eight averaging types. It
 * works either laid over another plotter's series (m_nStudyORIndicator 0) or as a study in its own
 * plotter (1). A full computation runs through one of the computeCoordinates overloads, which
 * rebuild m_objMovingAverageReturnValuesVector with one float[1] per input point and leave running
 * sums, last averages and their last-step changes in fields. The computeLastTick overloads use
 * those fields to append or replace only the newest value, and fall back to a full rebuild when
 * there is no output yet. With an offset period, a right-shifted copy of the output is kept for
 * draw, getValue and valueAt.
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
 * The state is shared across the class. The compute methods write the output vector, the min/max
 * and the running fields, while draw, getValue, getArray and valueAt read them. The config-frame
 * callbacks (setPeriod, setMethodType, setColor, setWidthAndStyle) change settings and set
 * m_bSetCalcPeriod so that the next computeCoordinates rebuilds.
 */
class MovingAverage implements Indicator, GeneralConfigFrameInterface, ActionListener, StudyOrIndicator {

	/**
	 * Scale bounds passed to ChartGenerator when an indicator is drawn over a host series. They
	 * are set through setLTPMin and setLTPMax, and reset to 0 by the three-argument constructor
	 * and by loadTemplateObject.
	 */
	private float m_nLTPMin, m_nLTPMax;
	/**
	 * Range of the computed average. All full compute paths except the adaptive one seed both
	 * values with the price of the last input point. The simple, exponential, weighted, Wilder and
	 * triangular paths, and the incremental steps of those types, then widen them with each
	 * average. getIndicatorMax and getIndicatorMin report them for indicators only.
	 */
	public float m_nMovingAverageMax = 0, m_nMovingAverageMin = 0;
	/**
	 * Stroke width. m_objLineStyle is rebuilt from it and m_objDashPattern in the three-argument
	 * constructor, loadTemplateObject, setIndicatorStroke and setWidthAndStyle.
	 */
	private float m_nLineWidth;

	/**
	 * Built as BasicStroke(width, 2, 0, 10, dash, 0). The literals 2 and 0 are the AWT constants
	 * CAP_SQUARE and JOIN_MITER, 10 is the miter limit and the last argument is the dash phase.
	 */
	private BasicStroke m_objLineStyle;
	/**
	 * Two-entry dash array of alternating drawn and skipped lengths, as BasicStroke reads it. Both
	 * entries default to 1 from properties.
	 */
	private float[] m_objDashPattern;

	/**
	 * Plotter this object draws into and reads number formats from. It is set by the two-argument
	 * constructor, setGeneralConfigPanel, showPopMenu and loadTemplateObject. computeCoordinates
	 * creates one when it is still null and an offset has to be applied.
	 */
	private Plotter m_objPlotter;
	/**
	 * Window length. computeCoordinates overwrites it with its period argument before computing,
	 * so the value passed there wins over the stored one.
	 */
	protected int m_nMovingAveragePeriod;
	/**
	 * Fast and slow smoothing periods of the adaptive type (5). The defaults 2 and 30 give
	 * smoothing constants 2/3 and 2/31.
	 */
	int m_nFastSCPeriod, m_nSlowSCPeriod;
	/**
	 * Type codes: 0 simple, 1 exponential, 2 weighted, 3 Wilder, 4 triangular, 5 adaptive, 6
	 * modified, 7 pivot point. This is the order of the type list in getComponentsList. Both
	 * computeCoordinates switches send any other value to the simple path.
	 */
	protected int m_nMovingAverageType;
	/**
	 * Output series with one float[1] per input index, holding
	 * ChartConstants.INFOFEED_DEFAULT_Y_VALUE where no average exists yet. Full computes replace
	 * the Vector object itself. getIndicatorVector, getNewPlotterIndicatorVector and the Tick
	 * computeCoordinates hand out this live object.
	 */
	private Vector m_objMovingAverageReturnValuesVector = new Vector(0);
	/**
	 * First visible index, saved by draw. getArray and the four-argument getValue add it to the
	 * index they are given.
	 */
	private int m_nNewStartIndex;
	/**
	 * True forces the next computeCoordinates to rebuild from scratch. Each full compute method
	 * sets it back to false at the end of a completed computation. The early returns for too-short
	 * input leave it unchanged.
	 */
	protected boolean m_bSetCalcPeriod;
	/**
	 * Owning chart frame. It supplies the data (m_objData), the price-indicator list, the data
	 * table and plotter management, and setOffset.
	 */
	private TGraph m_objMainFrameClass;
	/**
	 * m_nDenometer is the weighted divisor period*(period+1)/2 and m_nExponentional is the
	 * exponential factor 2/(period+1). Both are left from the last full compute, and the weighted
	 * incremental step reuses m_nDenometer as it stands.
	 */
	private float m_nDenometer, m_nExponentional;
	/**
	 * Last exponential average. It starts as the mean of the first window and is advanced point by
	 * point, so the exponential incremental step can continue from the last one.
	 */
	float m_nFirstMV;
	/**
	 * Running window sum of the simple average. m_nDiffLastLTPSum holds how much the last step
	 * changed it, so a replaced newest point can be undone by subtracting that change.
	 */
	float m_nLastLTPSum;
	/**
	 * getIndicatorsColor fills the first two slots with the trend colours and returns this array
	 * object itself.
	 */
	private Color[] m_objColor;

	/**
	 * Up and down trend colours passed to ChartGenerator. Both default to red in the
	 * three-argument constructor.
	 */
	private Color m_objUpTrendColor, m_objDownTrendColor;

	/**
	 * Drawing helper created in the three-argument constructor and in loadTemplateObject. draw
	 * calls it in each branch.
	 */
	private ChartGenerator m_objChartGenerator;
	float m_nDiffLastLTPSum;
	/**
	 * Exponential average before the last step. computeLastTick restores it when the newest point
	 * is replaced rather than added.
	 */
	float m_nDiffFirstMV;
	/**
	 * Last Wilder average, left by the full compute and advanced by the incremental step. The Diff
	 * field next to it holds the value before the last step, for undo.
	 */
	private float m_nWilderMovingAverage;
	private float m_nWilderMovingAverageDiff;
	/**
	 * Selected price. For ticks it is 0 close (m_nLTP), 1 open, 2 high, 3 low, 4 combined; for
	 * float[] rows 0 to 3 are component indexes. In mode 4 a float[] row gives (component 2 +
	 * component 3)/2 when m_strIndicatorName is empty, and the mean of components 0 to 3
	 * otherwise.
	 */
	protected int m_nOHLCIndex;
	/**
	 * Besides serving as a label, whether it is empty decides what price index 4 means. The Tick
	 * computeCoordinates sets it to "MovingAverage", and getCount parses the number that follows
	 * that prefix.
	 */
	private String m_strIndicatorName;
	/**
	 * Chart style code passed to ChartGenerator. GeneralMethods.setChartType and getChartTypeIndex
	 * convert between this code and the position in the chart-type list.
	 */
	private int m_nChartTemplateType;
	/**
	 * Running window sums of the two triangular passes (over prices, then over first-pass
	 * averages), with their last-step changes. computeLastTick uses them the way it uses
	 * m_nLastLTPSum.
	 */
	private float m_nTriangularMAFirstLastLTPSum,
	            m_nTriangularMASecondLastLTPSum,
	            m_nDiffTriangularMAFirstLastLTPSum,
	            m_nDiffTriangularMASecondLastLTPSum;
	/**
	 * First-pass averages of the triangular type, one per input index. The incremental step reads
	 * element j2-k1 of it, then appends the new first-pass value.
	 */
	private Vector m_objTriangularFirstMovingAverageVector;
	/**
	 * Chart style to fall back on while the current style is the invisible one.
	 * getPreviousChartTemplateType returns it in that case.
	 */
	private int m_nPrevChartTemplateType;
	/**
	 * Whether the current settings are stored as defaults. setCheckFlag writes it, and
	 * getComponentsList re-reads it from properties.
	 */
	private boolean m_bDefaultValues;
	/**
	 * Only one of the two menus is created, chosen by m_bCheckIfWebForSwingComponents. showPopMenu
	 * shows the non-Swing one when it exists and the Swing one otherwise.
	 */
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	/**
	 * Passed to ChartGenerator when a study is drawn, and returned by getYAxisData for a study.
	 */
	private int m_nYAxisData;
	/**
	 * 0 overlays the average on an existing plotter (indicator); 1 gives it its own plotter
	 * (study). Compute, draw, naming, range and save methods all branch on it.
	 */
	int m_nStudyORIndicator = 0;
	/**
	 * Point size for point charts. setMethodType with type 9 sets it to 2*index+2.
	 */
	private int m_nPointChartSize;

	/**
	 * Copy of the output shifted right by m_nMovingAverageOffsetPeriod positions. draw, getValue
	 * and valueAt read it instead of the output while the offset is 1 or more.
	 */
	private Vector m_objMovingAverageOffSetVector = new Vector(0);
	/**
	 * Number of points the average is shifted into the future. The three-argument constructor
	 * starts it at 0 in m_bAsianChartFlag mode.
	 */
	int m_nMovingAverageOffsetPeriod = 0;

   /**
    * Leaves the frame, plotter, chart generator, dash pattern and stroke null. loadTemplateObject
    * later supplies the frame, generator and stroke. For an indicator, the plotter comes from
    * setGeneralConfigPanel or showPopMenu.
    */
   public MovingAverage()
   {
		m_strIndicatorName = "";
		m_objColor = new Color[5];
		m_objTriangularFirstMovingAverageVector = new Vector(0);
		m_nNewStartIndex = 0;
		m_bSetCalcPeriod = true;
		m_nMovingAverageMax = 0;
		m_nMovingAverageMin = 0;
		m_nFirstMV = 0;
		m_nLastLTPSum = 0;
		m_nTriangularMAFirstLastLTPSum = 0;
		m_nTriangularMASecondLastLTPSum = 0;
		m_nDiffLastLTPSum = 0;
		m_nDiffFirstMV = 0;
		m_nDiffTriangularMAFirstLastLTPSum = 0;
		m_nDiffTriangularMASecondLastLTPSum = 0;
		m_nWilderMovingAverage = 0;
		m_nWilderMovingAverageDiff = 0;
		m_nDenometer = 0;
		m_nExponentional = 0;
		m_nStudyORIndicator = 0;
   }

	/**
	 * Reads no properties and creates no ChartGenerator, dash pattern or stroke. Those stay null
	 * until loadTemplateObject or setWidthAndStyle sets them.
	 */
	public MovingAverage(TGraph graph, Plotter plotter)
	{
		m_objTriangularFirstMovingAverageVector = new Vector(0);
		m_nNewStartIndex = 0;
		m_bSetCalcPeriod = true;
		m_nMovingAverageMax = 0;
		m_nMovingAverageMin = 0;
		m_nFirstMV = 0;
		m_nLastLTPSum = 0;
		m_nTriangularMAFirstLastLTPSum = 0;
		m_nTriangularMASecondLastLTPSum = 0;
		m_nDiffLastLTPSum = 0;
		m_nDiffFirstMV = 0;
		m_nDiffTriangularMAFirstLastLTPSum = 0;
		m_nDiffTriangularMASecondLastLTPSum = 0;
		m_nWilderMovingAverage = 0;
		m_nWilderMovingAverageDiff = 0;
		m_nDenometer = 0;
		m_nExponentional = 0;
		m_objColor = new Color[5];
		m_objMainFrameClass = graph;
		m_objPlotter = plotter;
		m_strIndicatorName = "";
	}

	/**
	 * obj 0 builds an indicator and 1 builds a study. Settings come from TGraph.m_objProperties
	 * under keys prefixed "MovingAverage_", with the defaults shown in each call.
	 */
	public MovingAverage(TGraph graph, Integer obj)
	{
		m_objMainFrameClass = graph;
		// The reads below use the static TGraph.m_objProperties, so the frame loads it first.
		m_objMainFrameClass.loadProperties();
		m_nStudyORIndicator = obj.intValue();
		m_strIndicatorName = "";
		m_nLTPMin = 0;
		m_nLTPMax = 0;
		// Created here because draw uses it in every branch.
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);

		m_objColor = new Color[5];

		m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "MovingAverage_Uptrend Color", String.valueOf(Color.RED));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "MovingAverage_Downtrend Color", String.valueOf(Color.RED));

		m_objDashPattern = new float[2];

		// Float.valueOf throws NumberFormatException if a stored value is not a number. The
		// Integer and Boolean reads below read their values the same way.
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("MovingAverage_Dash0", String.valueOf(1F))).floatValue();
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("MovingAverage_Dash1", String.valueOf(1F))).floatValue();
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("MovingAverage_Width", String.valueOf(0.7F)));
		m_objLineStyle = new BasicStroke(m_nLineWidth, 2, 0, 10.0F, m_objDashPattern, 0.0F);
		// Defaults are period 20 and type 0 (simple). The price index starts at 0 (close)
		// regardless of properties.
		m_nMovingAveragePeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("MovingAverage_Period", String.valueOf(20))).intValue();
		m_nMovingAverageType = Integer.valueOf(TGraph.m_objProperties.getProperty("MovingAverage_Indicator Type", String.valueOf(0))).intValue();
		m_nOHLCIndex = 0;
		m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("MovingAverage_Chart Type", String.valueOf(1))).intValue();
		m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("MovingAverage_Previous Chart Type", String.valueOf(1))).intValue();
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("MovingAverage_SetDefault", String.valueOf(false))).booleanValue();
		m_nFastSCPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("MovingAverage_FastSCPeriod", String.valueOf(2))).intValue();
		m_nSlowSCPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("MovingAverage_SlowSCPeriod", String.valueOf(30))).intValue();
		m_nPointChartSize  = Integer.valueOf(TGraph.m_objProperties.getProperty("MovingAverage_Point Size", String.valueOf(0))).intValue();

		// In m_bAsianChartFlag mode the offset starts at 0, and getComponentsList offers no offset
		// field there.
		if(!m_objMainFrameClass.m_bAsianChartFlag)
		m_nMovingAverageOffsetPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("MovingAverage_OffsetPeriod", String.valueOf(0))).intValue();
		else
		m_nMovingAverageOffsetPeriod = 0;

		m_objTriangularFirstMovingAverageVector = new Vector(0);
		m_nNewStartIndex = 0;
		m_bSetCalcPeriod = true;
		m_nMovingAverageMax = 0;
		m_nMovingAverageMin = 0;
		m_nFirstMV = 0;
		m_nLastLTPSum = 0;
		m_nTriangularMAFirstLastLTPSum = 0;
		m_nTriangularMASecondLastLTPSum = 0;
		m_nDiffLastLTPSum = 0;
		m_nDiffFirstMV = 0;
		m_nDiffTriangularMAFirstLastLTPSum = 0;
		m_nDiffTriangularMASecondLastLTPSum = 0;
		m_nWilderMovingAverage = 0;
		m_nWilderMovingAverageDiff = 0;
		m_nDenometer = 0;
		m_nExponentional = 0;
		// Only a study gets a context menu at construction; showPopMenu builds one on demand for
		// either kind.
		if (obj.intValue() == 1)
			createPopUpMenu();
	}

	/**
	 * Builds either the non-Swing or the Swing menu, passing this object, which implements
	 * ActionListener, so that menu commands can reach actionPerformed. showPopMenu calls it again
	 * and replaces the earlier menu.
	 */
	private void createPopUpMenu() {

		if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
		{
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("Configure MovingAverage", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
		}
		else
		{
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("Configure MovingAverage", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
		}
	}



	public void setChartTemplateType(int chartType)
	{
		m_nChartTemplateType = chartType;
	}

	protected void setMovingAvergaePeriod(int period)
	{
		m_nMovingAveragePeriod = period;
	}

	public void setLTPMin(float fMinValue)
	{
		m_nLTPMin = fMinValue;
	}

	public void setLTPMax(float fMaxValue)
	{
		m_nLTPMax = fMaxValue;
	}

	/**
	 * Outside callers cannot set the flag on a study. setPeriod and setMethodType set
	 * m_bSetCalcPeriod on studies directly before recomputing.
	 */
	public void setComputeFlag(boolean flag)
	{
		if (m_nStudyORIndicator == 0)
			m_bSetCalcPeriod = flag;
	}

	/**
	 * The window length last stored, which computeCoordinates may have overwritten from its
	 * argument.
	 */
	public int getPeriod()
	{
		return m_nMovingAveragePeriod;
	}

	public void setType(int type)
	{
		m_nMovingAverageType = type;
	}

	public int getType()
	{
		return m_nMovingAverageType;
	}

	/**
	 * Returns "MovingAverage", or "MovingAverage[S]" for a study. getOperandNamesList and a
	 * study's getIndicatorName use it, and getCount uses its length as the prefix to strip.
	 */
	public String toString()
	{
		String str = "MovingAverage";
		if (m_nStudyORIndicator == 1)
			str = str + "[S]";
		return str;
	}

	/**
	 * Triangular average as two simple passes: a window of ceil((p+1)/2) over the prices, then a
	 * window of floor((p+1)/2) over those averages. For p 10 that is 6 then 5; for p 9 it is 5
	 * then 5.
	 */
	private void computeTriangularMovingAverageCoordinates(Graphics g, Vector vector, int width, int height, int startIndex, int endIndex, int period, float barWidth, float yScale)
	{
		m_objMovingAverageReturnValuesVector.clear();
		m_objTriangularFirstMovingAverageVector.clear();
  		int firstPassPeriod = (int)Math.ceil((float)(period + 1) / 2.0F);
		int secondPassPeriod = (int)Math.floor((float)(period + 1) / 2.0F);
		// The simple pass returns a copy, so replacing or editing the output field later does not
		// touch this first-pass vector.
		m_objTriangularFirstMovingAverageVector = computeSimpleMovingAverageCoordinates(g, vector, width, height, 0, vector.size(), firstPassPeriod, barWidth, yScale);
		// Saved now because the second pass overwrites m_nLastLTPSum and m_nDiffLastLTPSum.
		m_nTriangularMAFirstLastLTPSum = m_nLastLTPSum;
		m_nDiffTriangularMAFirstLastLTPSum = m_nDiffLastLTPSum;
		int savedOHLCIndex = m_nOHLCIndex;
		// First-pass rows are float[1]. With index 0 the second pass reads component 0 and its
		// first-value scan skips the first pass's leading markers. Index 4, or 1 to 3, would read
		// components these rows lack.
		m_nOHLCIndex = 0;
  		m_objMovingAverageReturnValuesVector = computeSimpleMovingAverageCoordinates(g, m_objTriangularFirstMovingAverageVector, width, height, 0, vector.size(), secondPassPeriod, barWidth, yScale);
		// Restored so that later computations read the user's selected price again.
		m_nOHLCIndex = savedOHLCIndex;
		m_nTriangularMASecondLastLTPSum = m_nLastLTPSum;
		m_nDiffTriangularMASecondLastLTPSum = m_nDiffLastLTPSum;
		m_bSetCalcPeriod = false;
	}

	/**
	 * Simple average over a window of period values. Example with period 3 and prices 2, 4, 6, 8:
	 * indexes 0 and 1 get the marker, index 2 gets 12/3 = 4, and index 3 slides the sum to 12-2+8
	 * = 18, giving 6. Returns a copy of the output vector.
	 */
	private Vector computeSimpleMovingAverageCoordinates(Graphics g, Vector vector, int width, int height, int startIndex, int endIndex, int period, float barWidth, float yScale)
	{
		// Seeds max and min with the last point's price in the selected mode, so the range covers
		// that price as well as the averages.
		if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
		{
			m_nMovingAverageMax = (((float[])vector.elementAt(vector.size() - 1))[2] + ((float[])vector.elementAt(vector.size() - 1))[3]) / 2.0F;
			m_nMovingAverageMin = (((float[])vector.elementAt(vector.size() - 1))[2] + ((float[])vector.elementAt(vector.size() - 1))[3]) / 2.0F;
		}
		else
		if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
		{
			m_nMovingAverageMax = (((float[])vector.elementAt(vector.size() - 1))[0] + ((float[])vector.elementAt(vector.size() - 1))[1] + ((float[])vector.elementAt(vector.size() - 1))[2] + ((float[])vector.elementAt(vector.size() - 1))[3]) / 4F;
			m_nMovingAverageMin = (((float[])vector.elementAt(vector.size() - 1))[0] + ((float[])vector.elementAt(vector.size() - 1))[1] + ((float[])vector.elementAt(vector.size() - 1))[2] + ((float[])vector.elementAt(vector.size() - 1))[3]) / 4F;
		}
		else
		{
			m_nMovingAverageMax = ((float[])vector.elementAt(vector.size() - 1))[m_nOHLCIndex];
			m_nMovingAverageMin = ((float[])vector.elementAt(vector.size() - 1))[m_nOHLCIndex];
		}
		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector=null;
		// Fresh Vector with capacity 1.2 times the input size and growth step 0.2 times it. For
		// 100 points that is 120 and 20. Below 3 points the step rounds to 0, and Vector then
		// doubles its capacity when it grows.
		m_objMovingAverageReturnValuesVector = new Vector(java.lang.Math.round(vector.size() * 1.2F), java.lang.Math.round(vector.size() * 0.2F));
		// Index of the first real value; stays 0 if every value is the empty marker.
		int firstValueIndex = 0;
		for (int p = 0; p < vector.size(); p++)
		{
			float value;
			// In mode 4 the scan tests component 0 rather than the combined price, so a row counts
			// as empty by its first component.
			if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
				value = ((float[])vector.elementAt(p))[0];
			else
			if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
				value = ((float[])vector.elementAt(p))[0];
			else
				value = ((float[])vector.elementAt(p))[m_nOHLCIndex];
			if (value != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				firstValueIndex = p;
				break;
			}
		}

		// Returns an empty copy when the input is too short after the leading empty points. This
		// test uses m_nMovingAveragePeriod, while the windows below use the period argument; the
		// two differ in the triangular passes.
		if (vector.size() < firstValueIndex + m_nMovingAveragePeriod)
		{
			m_objMovingAverageReturnValuesVector.clear();
			return (Vector)m_objMovingAverageReturnValuesVector.clone();
		}
		m_nLastLTPSum = 0.0F;
		int l1;
		// One marker per leading empty point keeps each output index equal to its input index.
		for (l1 = 0; l1 < firstValueIndex; l1++)
		m_objMovingAverageReturnValuesVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});

		// The first period-1 prices start the sum. Each gets a marker, because no full window ends
		// there yet.
		for (l1 = firstValueIndex; l1 < firstValueIndex + period - 1; l1++)
		{
			if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
				m_nLastLTPSum += (((float[])vector.elementAt(l1))[2]+ ((float[])vector.elementAt(l1))[3]) / 2.0F;
			else
			if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
				m_nLastLTPSum += (((float[])vector.elementAt(l1))[0]+ ((float[])vector.elementAt(l1))[1]+ ((float[])vector.elementAt(l1))[2]+ ((float[])vector.elementAt(l1))[3]) / 4F;
			else
			m_nLastLTPSum += ((float[])vector.elementAt(l1))[m_nOHLCIndex];
			m_objMovingAverageReturnValuesVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}

		// Adds the last price of the first window, at firstValueIndex+period-1, which is the first
		// index that gets a value.
		if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
			m_nLastLTPSum += (((float[])vector.elementAt(firstValueIndex + period - 1))[2] + ((float[])vector.elementAt(firstValueIndex + period - 1))[3]) / 2.0F;
		else
		if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
			m_nLastLTPSum += (((float[])vector.elementAt(firstValueIndex + period - 1))[0] + ((float[])vector.elementAt(firstValueIndex + period - 1))[1]+ ((float[])vector.elementAt(firstValueIndex + period - 1))[2]+ ((float[])vector.elementAt(firstValueIndex + period - 1))[3]) / 4F;
		else
		m_nLastLTPSum += ((float[])vector.elementAt(firstValueIndex + period - 1))[m_nOHLCIndex];
		// Division by the period argument; a period of 0 would make the float division yield NaN
		// or infinity rather than throw.
		float average = m_nLastLTPSum / period;
		m_objMovingAverageReturnValuesVector.add(new float[] {
			average
		});
		if (average > m_nMovingAverageMax)
			m_nMovingAverageMax = average;
		if (average < m_nMovingAverageMin)
			m_nMovingAverageMin = average;
		// Slides the window by subtracting the price leaving at l1-period and adding the one
		// entering at l1. This costs one step per point instead of re-summing the window.
		for (l1 = firstValueIndex + period; l1 < vector.size(); l1++)
		{
			// The sum before this step is parked here and turned into the step's change on the
			// following assignment. computeLastTick later subtracts that change to undo the last
			// step.
			m_nDiffLastLTPSum = m_nLastLTPSum;
			if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
				m_nLastLTPSum = (m_nLastLTPSum - (((float[])vector.elementAt(l1 - period))[2] + ((float[])vector.elementAt(l1 - period))[3]) / 2.0F) + (((float[])vector.elementAt(l1))[2] + ((float[])vector.elementAt(l1))[3]) / 2.0F;
			else
			if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
				m_nLastLTPSum = (m_nLastLTPSum - (((float[])vector.elementAt(l1 - period))[0] + ((float[])vector.elementAt(l1 - period))[1] + ((float[])vector.elementAt(l1 - period))[2] + ((float[])vector.elementAt(l1 - period))[3]) / 4F) + (((float[])vector.elementAt(l1))[0] + ((float[])vector.elementAt(l1))[1] + ((float[])vector.elementAt(l1))[2] + ((float[])vector.elementAt(l1))[3]) / 4F;
			else
			m_nLastLTPSum = (m_nLastLTPSum - ((float[])vector.elementAt(l1 - period))[m_nOHLCIndex]) + ((float[])vector.elementAt(l1))[m_nOHLCIndex];
			m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
			average = m_nLastLTPSum / period;
			if (average > m_nMovingAverageMax)
				m_nMovingAverageMax = average;
			if (average < m_nMovingAverageMin)
				m_nMovingAverageMin = average;
			m_objMovingAverageReturnValuesVector.add(new float[] {
				average
			});
		}

		m_bSetCalcPeriod = false;
		// Returns a copy, so the triangular caller keeps its first pass after the field is
		// replaced.
		return (Vector)m_objMovingAverageReturnValuesVector.clone();
	}

	/**
	 * Exponential average with factor 2/(period+1), seeded by the mean of the first window.
	 * Example with period 3 and prices 3, 6, 9, 12: factor 0.5 and seed 6. Index 2 gets
	 * 9*0.5+6*0.5 = 7.5 and index 3 gets 12*0.5+7.5*0.5 = 9.75; earlier indexes get the marker.
	 */
	private void computeExponentionalMovingAverageCoordinates(Graphics g, Vector vector, int width, int height, int startIndex, int endIndex, int period,
                                                              float barWidth, float yScale, int smoothingPeriod)
	{
		if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
		{
			m_nMovingAverageMax = (((float[])vector.elementAt(vector.size() - 1))[2] + ((float[])vector.elementAt(vector.size() - 1))[3]) / 2.0F;
			m_nMovingAverageMin = (((float[])vector.elementAt(vector.size() - 1))[2] + ((float[])vector.elementAt(vector.size() - 1))[3]) / 2.0F;
		}
		else
		if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
		{
			m_nMovingAverageMax = (((float[])vector.elementAt(vector.size() - 1))[0] +((float[])vector.elementAt(vector.size() - 1))[1]+ ((float[])vector.elementAt(vector.size() - 1))[2] + ((float[])vector.elementAt(vector.size() - 1))[3]) / 4F;
			m_nMovingAverageMin = (((float[])vector.elementAt(vector.size() - 1))[0] +((float[])vector.elementAt(vector.size() - 1))[1]+ ((float[])vector.elementAt(vector.size() - 1))[2] + ((float[])vector.elementAt(vector.size() - 1))[3]) / 4F;
		}
		else
		{
			m_nMovingAverageMax = ((float[])vector.elementAt(vector.size() - 1))[m_nOHLCIndex];
			m_nMovingAverageMin = ((float[])vector.elementAt(vector.size() - 1))[m_nOHLCIndex];
		}

		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector=null;
		m_objMovingAverageReturnValuesVector = new Vector(java.lang.Math.round(vector.size() * 1.2F), java.lang.Math.round(vector.size() * 0.2F));
		// For period 20 the factor is 2/21, about 0.095.
		m_nExponentional = 2.0F / (float)(period + 1);
		// Reset so the seed below is a fresh sum.
		m_nFirstMV = 0.0F;
		int firstValueIndex = 0;
		for (int p = 0; p < vector.size(); p++)
		{
			float value;
			if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
				value = ((float[])vector.elementAt(p))[0];
			else
			if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
				value = ((float[])vector.elementAt(p))[0];
			else
				value = ((float[])vector.elementAt(p))[m_nOHLCIndex];
			if (value != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				firstValueIndex = p;
				break;
			}
		}

		// Too short: the output field is left empty. This variant returns nothing, and its result
		// lives only in the field.
		if (vector.size() < firstValueIndex + m_nMovingAveragePeriod)
		{
			m_objMovingAverageReturnValuesVector.clear();
			return;
		}
		for (int i3 = 0; i3 < firstValueIndex; i3++)
			m_objMovingAverageReturnValuesVector.add(new float[] {
				ChartConstants.INFOFEED_DEFAULT_Y_VALUE
			});

		// The seed is the plain mean of the first period prices. The first output value blends the
		// window's last price with that seed once more.
		for (int i3 = firstValueIndex; i3 < firstValueIndex + period; i3++)
		{
			if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
				m_nFirstMV += (((float[])vector.elementAt(i3))[2] + ((float[])vector.elementAt(i3))[3]) / 2.0F;
			else
			if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
				m_nFirstMV += (((float[])vector.elementAt(i3))[0] + ((float[])vector.elementAt(i3))[1] + ((float[])vector.elementAt(i3))[2] + ((float[])vector.elementAt(i3))[3]) / 4F;
			else
			m_nFirstMV += ((float[])vector.elementAt(i3))[m_nOHLCIndex];
		}

		m_nFirstMV /= period;
		float average = 0.0F;
		// Indexes from firstValueIndex to firstValueIndex+period-2 get markers; values start at
		// firstValueIndex+period-1.
		for (int i3 = firstValueIndex; i3 < vector.size(); i3++)
		if (i3 < firstValueIndex + period - 1)
			m_objMovingAverageReturnValuesVector.add(new float[] {
				ChartConstants.INFOFEED_DEFAULT_Y_VALUE
			});
		else
		{
			// Average before this step, kept so computeLastTick can restore it when the newest
			// point is replaced.
			m_nDiffFirstMV = m_nFirstMV;
			if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
				average = (((float[])vector.elementAt(i3))[2] + ((float[])vector.elementAt(i3))[3]) / 2.0F * m_nExponentional + m_nFirstMV * (1.0F - m_nExponentional);
			else
			if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
				average = (((float[])vector.elementAt(i3))[0] + ((float[])vector.elementAt(i3))[1] + ((float[])vector.elementAt(i3))[2] + ((float[])vector.elementAt(i3))[3]) / 4F * m_nExponentional + m_nFirstMV * (1.0F - m_nExponentional);
			else
			average = ((float[])vector.elementAt(i3))[m_nOHLCIndex] * m_nExponentional + m_nFirstMV * (1.0F - m_nExponentional);
			m_objMovingAverageReturnValuesVector.add(new float[] {
				average
			});
			if (average > m_nMovingAverageMax)
				m_nMovingAverageMax = average;
			if (average < m_nMovingAverageMin)
				m_nMovingAverageMin = average;
			// Carries the new average forward as the base of the next step and of the exponential
			// incremental step.
			m_nFirstMV = average;
		}

		m_bSetCalcPeriod = false;
	}

	/**
	 * Modified average: the window mean plus 6*weightedSum/((period+1)*period), with weights
	 * (period-1)/2, (period-3)/2, ... running from newest to oldest. Example with period 3 and
	 * window 2, 4, 6 (oldest first): weights -1, 0, 1 give weightedSum 4, so the value is 4 +
	 * 24/12 = 6. Values start at firstValueIndex+period.
	 */
	private void computeModifiedMovingAverageCoordinates(Graphics g, Vector vector, int width, int height, int startIndex, int endIndex, int period, float barWidth, float yScale)
	{
		if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
		{
			m_nMovingAverageMax = (((float[])vector.elementAt(vector.size() - 1))[2] + ((float[])vector.elementAt(vector.size() - 1))[3]) / 2.0F;
			m_nMovingAverageMin = (((float[])vector.elementAt(vector.size() - 1))[2] + ((float[])vector.elementAt(vector.size() - 1))[3]) / 2.0F;
		}
		else
		if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
		{
			m_nMovingAverageMax = (((float[])vector.elementAt(vector.size() - 1))[0] + ((float[])vector.elementAt(vector.size() - 1))[1]+ ((float[])vector.elementAt(vector.size() - 1))[2] + ((float[])vector.elementAt(vector.size() - 1))[3]) / 4F;
			m_nMovingAverageMin = (((float[])vector.elementAt(vector.size() - 1))[0] + ((float[])vector.elementAt(vector.size() - 1))[1]+ ((float[])vector.elementAt(vector.size() - 1))[2] + ((float[])vector.elementAt(vector.size() - 1))[3]) / 4F;
		}
		else
		{
			m_nMovingAverageMax = ((float[])vector.elementAt(vector.size() - 1))[m_nOHLCIndex];
			m_nMovingAverageMin = ((float[])vector.elementAt(vector.size() - 1))[m_nOHLCIndex];
		}
		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector=null;
		m_objMovingAverageReturnValuesVector = new Vector(java.lang.Math.round(vector.size() * 1.2F), java.lang.Math.round(vector.size() * 0.2F));
		int firstValueIndex = 0;
		for (int p = 0; p < vector.size(); p++)
		{
			float pointPrice;
			if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
				pointPrice = ((float[])vector.elementAt(p))[0];
			else
			if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
				pointPrice = ((float[])vector.elementAt(p))[0];
			else
				pointPrice = ((float[])vector.elementAt(p))[m_nOHLCIndex];
			if (pointPrice != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				firstValueIndex = p;
				break;
			}
		}

		if (vector.size() < firstValueIndex + m_nMovingAveragePeriod)
		{
			m_objMovingAverageReturnValuesVector.clear();
			return;
		}
		for (int j1 = 0; j1 < firstValueIndex; j1++)
			m_objMovingAverageReturnValuesVector.add(new float[] {
				ChartConstants.INFOFEED_DEFAULT_Y_VALUE
			});

		for (int j1 = firstValueIndex; j1 < firstValueIndex + period; j1++)
		{
			if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
				m_nFirstMV += (((float[])vector.elementAt(j1))[2] + ((float[])vector.elementAt(j1))[3])/2;
			else if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
				m_nFirstMV += (((float[])vector.elementAt(j1))[0] + ((float[])vector.elementAt(j1))[1]+ ((float[])vector.elementAt(j1))[2] + ((float[])vector.elementAt(j1))[3])/4;
			else
			m_nFirstMV += ((float[])vector.elementAt(j1))[m_nOHLCIndex];
		}

		m_nFirstMV /= period;

		for (int j1 = firstValueIndex; j1 < vector.size(); j1++)
		{
			float windowSum = 0.0F;
			float weightedSum = 0.0F;
			// i2 steps 1, 3, 5, ..., so the weight (period-i2)/2 drops by one for each older
			// point.
			int i2 = 1;
			float f5 = 0.0F;
			// Markers run from firstValueIndex to firstValueIndex+period-1. That is one index more
			// than the simple path, so the first value appears one index later.
			if (j1 < firstValueIndex + period)
			m_objMovingAverageReturnValuesVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			else
			{
				int k1;
				// Walks the window from the newest point j1 back to j1-period+1.
				for (k1 = j1; k1 > j1 - period; k1--)
				if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
				{
					windowSum += (((float[])vector.elementAt(k1))[2] + ((float[])vector.elementAt(k1))[3])/2;
					weightedSum += (period - i2) / 2.0F * (((float[])vector.elementAt(k1))[2] + ((float[])vector.elementAt(k1))[3]) / 2.0F;
					i2 += 2;
				}
				else if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
				{
					windowSum += (((float[])vector.elementAt(k1))[0] + ((float[])vector.elementAt(k1))[1]+ ((float[])vector.elementAt(k1))[2] + ((float[])vector.elementAt(k1))[3])/4;
					weightedSum += (period - i2) / 2.0F * (((float[])vector.elementAt(k1))[0] + ((float[])vector.elementAt(k1))[1] + ((float[])vector.elementAt(k1))[2] + ((float[])vector.elementAt(k1))[3]) / 4.0F;
					i2 += 2;
				}
				else
				{
					windowSum += ((float[])vector.elementAt(k1))[m_nOHLCIndex];
					weightedSum += (period - i2) / 2.0F * ((float[])vector.elementAt(k1))[m_nOHLCIndex];
					i2 += 2;
				}

				// (period+1)*period is computed in int before the float division.
				m_objMovingAverageReturnValuesVector.add(new float[] {
					windowSum / period + 6.0F * weightedSum / ((period + 1) * period)
				});
			}
		}

		m_bSetCalcPeriod = false;
	}

	/**
	 * Pivot-point average: the window mean of each point's (price + component 2 + component 3)/3,
	 * where components 2 and 3 are high and low in the price index order. Example with period 2
	 * and points (10, 12, 8) and (12, 14, 10) as price, high and low: typical prices 10 and 12,
	 * average 11.
	 */
	private void computePivotPointMovingAverageCoordinates(Graphics g, Vector vector, int width, int height, int startIndex, int endIndex, int period, float barWidth, float yScale)
	{
		if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
		{
			m_nMovingAverageMax = (((float[])vector.elementAt(vector.size() - 1))[2] + ((float[])vector.elementAt(vector.size() - 1))[3]) / 2.0F;
			m_nMovingAverageMin = (((float[])vector.elementAt(vector.size() - 1))[2] + ((float[])vector.elementAt(vector.size() - 1))[3]) / 2.0F;
		}
		else
		if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
		{
			m_nMovingAverageMax = (((float[])vector.elementAt(vector.size() - 1))[0] + ((float[])vector.elementAt(vector.size() - 1))[1]+ ((float[])vector.elementAt(vector.size() - 1))[2] + ((float[])vector.elementAt(vector.size() - 1))[3]) / 4F;
			m_nMovingAverageMin = (((float[])vector.elementAt(vector.size() - 1))[0] + ((float[])vector.elementAt(vector.size() - 1))[1]+ ((float[])vector.elementAt(vector.size() - 1))[2] + ((float[])vector.elementAt(vector.size() - 1))[3]) / 4F;
		}
		else
		{
			m_nMovingAverageMax = ((float[])vector.elementAt(vector.size() - 1))[m_nOHLCIndex];
			m_nMovingAverageMin = ((float[])vector.elementAt(vector.size() - 1))[m_nOHLCIndex];
		}
		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector=null;
		m_objMovingAverageReturnValuesVector = new Vector(java.lang.Math.round(vector.size() * 1.2F), java.lang.Math.round(vector.size() * 0.2F));
		int firstValueIndex = 0;
		for (int p = 0; p < vector.size(); p++)
		{
			float pointPrice;
			if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
				pointPrice = ((float[])vector.elementAt(p))[0];
			else
			if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
				pointPrice = ((float[])vector.elementAt(p))[0];
			else
				pointPrice = ((float[])vector.elementAt(p))[m_nOHLCIndex];
			if (pointPrice != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				firstValueIndex = p;
				break;
			}
		}

		if (vector.size() < firstValueIndex + m_nMovingAveragePeriod)
		{
			m_objMovingAverageReturnValuesVector.clear();
			return;
		}
		// Markers cover everything up to firstValueIndex+period-2, including the leading empty
		// points, so values start at firstValueIndex+period-1 as in the simple path.
		for (int j1 = 0; j1 < firstValueIndex + period - 1; j1++)
			m_objMovingAverageReturnValuesVector.add(new float[] {
				ChartConstants.INFOFEED_DEFAULT_Y_VALUE
			});

		for (int j1 = firstValueIndex + period - 1; j1 < vector.size(); j1++)
		{
			float windowSum = 0.0F;
			float f4 = 0.0F;
			int k1;
			// Each output point re-sums its whole window, costing period steps per point.
			for (k1 = j1; k1 >= j1 - period + 1; k1--)
				if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
					windowSum += (((((float[])vector.elementAt(k1))[2] + ((float[])vector.elementAt(k1))[3]) / 2.0F + ((float[])vector.elementAt(k1))[2]+ ((float[])vector.elementAt(k1))[3])/3);
				else if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
					windowSum += (((((float[])vector.elementAt(k1))[0] + ((float[])vector.elementAt(k1))[1] + ((float[])vector.elementAt(k1))[2] + ((float[])vector.elementAt(k1))[3]) / 4F + ((float[])vector.elementAt(k1))[2]+ ((float[])vector.elementAt(k1))[3])/3);
				else
				windowSum += ((((float[])vector.elementAt(k1))[m_nOHLCIndex] + ((float[])vector.elementAt(k1))[2]+ ((float[])vector.elementAt(k1))[3]) / 3F);
			m_objMovingAverageReturnValuesVector.add(new float[] {
				windowSum / period
			});
		}

		m_bSetCalcPeriod = false;
	}

	/**
	 * Adaptive average: efficiency ratio = absolute net change over period / sum of absolute one-step
	 * changes; smoothing = (ER*(fast-slow)+slow)^2 with fast=2/(FastSC+1) and slow=2/(SlowSC+1).
	 * With the defaults 2 and 30, ER 1 gives (2/3)^2 ≈ 0.444.
	 */
	private void computeAdaptiveMovingAverageCoordinates(Graphics g, Vector vector, int width, int height, int startIndex, int endIndex, int period,
                                                         float barWidth, float yScale)
	{
		// This path leaves m_nMovingAverageMax and m_nMovingAverageMin as they were. Like the
		// others, its first-value scan tests component 0 in mode 4.
		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector=null;
		m_objMovingAverageReturnValuesVector = new Vector(java.lang.Math.round(vector.size() * 1.2F), java.lang.Math.round(vector.size() * 0.2F));
		float f2 = 0.0F;
		float f3 = 0.0F;
		float f4 = 0.0F;
		float f5 = 0.0F;
		float f6 = 0.0F;
		float f7 = 0.0F;
		int firstValueIndex = 0;
		float average = 0.0F;
		float fastConstant = 2.0F / ((float)m_nFastSCPeriod + 1.0F);
		float slowConstant = 2.0F / ((float)m_nSlowSCPeriod + 1.0F);
		for (int p = 0; p < vector.size(); p++)
		{
			float pointPrice;
			if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
				pointPrice = ((float[])vector.elementAt(p))[0];
			else
			if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
				pointPrice = ((float[])vector.elementAt(p))[0];
			else
				pointPrice = ((float[])vector.elementAt(p))[m_nOHLCIndex];
			if (pointPrice != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				firstValueIndex = p;
				break;
			}
		}

		// Needs more than period points after the leading empty points, because each change sum
		// reaches back period steps and the first output sits at firstValueIndex+period.
		if (vector.size() <= firstValueIndex + period)
		{
			m_objMovingAverageReturnValuesVector.clear();
			return;
		}
		// Writes markers up to firstValueIndex+period-1. At firstValueIndex+period it writes the
		// raw price itself, which becomes the starting average.
		for (int l1 = 0; l1 <= firstValueIndex + period; l1++)
		if (l1 == firstValueIndex + period)
		{
			if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
			{
				average = (((float[])vector.elementAt(l1))[2] + ((float[])vector.elementAt(l1))[3]) / 2.0F;
				m_objMovingAverageReturnValuesVector.add(new float[] {
					(((float[])vector.elementAt(l1))[2] + ((float[])vector.elementAt(l1))[3]) / 2.0F
				});
			}
			else
			if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
			{
				average = (((float[])vector.elementAt(l1))[0] +((float[])vector.elementAt(l1))[1]+ ((float[])vector.elementAt(l1))[2] + ((float[])vector.elementAt(l1))[3])/4;
				m_objMovingAverageReturnValuesVector.add(new float[] {
					(((float[])vector.elementAt(l1))[0] +((float[])vector.elementAt(l1))[1]+ ((float[])vector.elementAt(l1))[2] + ((float[])vector.elementAt(l1))[3])/4
				});
			}
			else
			{
				average = ((float[])vector.elementAt(l1))[m_nOHLCIndex];
				m_objMovingAverageReturnValuesVector.add(new float[] {
					((float[])vector.elementAt(l1))[m_nOHLCIndex]
				});
			}
		} else
		m_objMovingAverageReturnValuesVector.add(new float[] {
			ChartConstants.INFOFEED_DEFAULT_Y_VALUE
		});

		// Example of one step with prices 10, 12, 11, 13 and period 3: net change 3, change sum
		// 2+1+2 = 5, ratio 0.6. With the default periods, 0.6*(0.667-0.065)+0.065 ≈ 0.426, squared
		// ≈ 0.181, so the average moves about 18% of the way toward the price.
		for (int i2 = firstValueIndex + period + 1; i2 < vector.size(); i2++)
		{
			float changeSum = 0.0F;
			float f13 = 0.0F;
			float netChange = 0.0F;
			float f23 = 0.0F;
			if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
			{
				netChange = (((float[])vector.elementAt(i2))[2] + ((float[])vector.elementAt(i2))[3]) / 2.0F - (((float[])vector.elementAt(i2 - period))[2] + ((float[])vector.elementAt(i2 - period))[3]) / 2.0F;
				// changeSum adds |p(i2-k2) - p(i2-k2-1)| for k2 from 0 to period-1, reaching back
				// to index i2-period.
				for (int k2 = 0; k2 < period; k2++)
					changeSum += Math.abs((((float[])vector.elementAt(i2 - k2))[2] + ((float[])vector.elementAt(i2 - k2))[3]) / 2.0F - (((float[])vector
					     .elementAt(i2 - k2 - 1))[2] + ((float[])vector.elementAt(i2 - k2 - 1))[3]) / 2.0F);
			}
			else
			if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
			{
				netChange = (((float[])vector.elementAt(i2))[0] + ((float[])vector.elementAt(i2))[1] + ((float[])vector.elementAt(i2))[2] + ((float[])vector.elementAt(i2))[3]) / 4F - (((float[])vector.elementAt(i2 - period))[0] + ((float[])vector.elementAt(i2 - period))[1] + ((float[])vector.elementAt(i2 - period))[2] + ((float[])vector.elementAt(i2 - period))[3]) / 4F;
				for (int k2 = 0; k2 < period; k2++)
					changeSum += Math.abs((((float[])vector.elementAt(i2 - k2))[0] + ((float[])vector.elementAt(i2 - k2))[1] + ((float[])vector.elementAt(i2 - k2))[2] + ((float[])vector.elementAt(i2 - k2))[3]) / 4F - (((float[])vector
					     				.elementAt(i2 - k2 - 1))[0] + ((float[])vector.elementAt(i2 - k2 - 1))[1]+ ((float[])vector.elementAt(i2 - k2 - 1))[2]+ ((float[])vector.elementAt(i2 - k2 - 1))[3]) / 4F);
			}
			else
			{
				netChange = ((float[])vector.elementAt(i2))[m_nOHLCIndex] - ((float[])vector.elementAt(i2 - period))[m_nOHLCIndex];
				for (int k2 = 0; k2 < period; k2++)
					changeSum += Math.abs(((float[])vector.elementAt(i2 - k2))[m_nOHLCIndex] - ((float[])vector
					     .elementAt(i2 - k2 - 1))[m_nOHLCIndex]);
			}
			// A flat window would divide 0 by 0. The previous element is appended instead, so the
			// same float[] object sits at two positions of the output.
			if (netChange == 0.0D && changeSum == 0.0D)
			{
				m_objMovingAverageReturnValuesVector.add(m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size() - 1));
			} else
			{
				float efficiencyRatio = Math.abs(netChange) / changeSum;
				float scaledConstant = efficiencyRatio * (fastConstant - slowConstant) + slowConstant;
				float smoothing = scaledConstant * scaledConstant;
				// average accumulates each step toward the price; its starting value is the seed
				// price set in the padding loop above.
				if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
					average += smoothing * ((((float[])vector.elementAt(i2))[2] + ((float[])vector.elementAt(i2))[3]) / 2.0F - average);
				else if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
					average += smoothing * ((((float[])vector.elementAt(i2))[0] + ((float[])vector.elementAt(i2))[1] + ((float[])vector.elementAt(i2))[2] + ((float[])vector.elementAt(i2))[3]) / 4F - average);
				else
					average += smoothing * (((float[])vector.elementAt(i2))[m_nOHLCIndex] - average);
				m_objMovingAverageReturnValuesVector.add(new float[] {
					average
				});
			}
		}

		m_bSetCalcPeriod = false;
	}

	/**
	 * Weighted average: weights run from period for the newest price down to 1 for the oldest,
	 * divided by period*(period+1)/2. Example with period 3 and prices 1, 2, 3: (3*3+2*2+1*1)/6 =
	 * 14/6 ≈ 2.33. Values start at firstValueIndex+period-1.
	 */
	private void computeWeightedMovingAverageCoordinates(Graphics g, Vector vector, int width, int height, int startIndex, int endIndex, int period, float barWidth, float yScale)
	{
		if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
		{
			m_nMovingAverageMax = (((float[])vector.elementAt(vector.size() - 1))[2] + ((float[])vector.elementAt(vector.size() - 1))[3]) / 2.0F;
			m_nMovingAverageMin = (((float[])vector.elementAt(vector.size() - 1))[2] + ((float[])vector.elementAt(vector.size() - 1))[3]) / 2.0F;
		}
		else
		if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
		{
			m_nMovingAverageMax = (((float[])vector.elementAt(vector.size() - 1))[0] + ((float[])vector.elementAt(vector.size() - 1))[1]+ ((float[])vector.elementAt(vector.size() - 1))[2] + ((float[])vector.elementAt(vector.size() - 1))[3]) / 4F;
			m_nMovingAverageMin = (((float[])vector.elementAt(vector.size() - 1))[0] + ((float[])vector.elementAt(vector.size() - 1))[1]+ ((float[])vector.elementAt(vector.size() - 1))[2] + ((float[])vector.elementAt(vector.size() - 1))[3]) / 4F;
		}
		else
		{
			m_nMovingAverageMax = ((float[])vector.elementAt(vector.size() - 1))[m_nOHLCIndex];
			m_nMovingAverageMin = ((float[])vector.elementAt(vector.size() - 1))[m_nOHLCIndex];
		}
		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector=null;
		m_objMovingAverageReturnValuesVector = new Vector(java.lang.Math.round(vector.size() * 1.2F), java.lang.Math.round(vector.size() * 0.2F));
		// For period 4 the divisor is 10. It is kept in the field for the weighted incremental
		// step.
		m_nDenometer = (float)(period * (period + 1)) / 2.0F;
		int firstValueIndex = 0;
		float average = 0.0F;
		for (int p = 0; p < vector.size(); p++)
		{
			float value;
			if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
				value = ((float[])vector.elementAt(p))[0];
			else
			if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
				value = ((float[])vector.elementAt(p))[0];
			else
				value = ((float[])vector.elementAt(p))[m_nOHLCIndex];
			if (value != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				firstValueIndex = p;
				break;
			}
		}

		if (vector.size() < firstValueIndex + m_nMovingAveragePeriod)
		{
			m_objMovingAverageReturnValuesVector.clear();
			return;
		}
		// The marker count uses m_nMovingAveragePeriod. computeCoordinates sets it equal to period
		// before calling, so the first value lands at firstValueIndex+period-1.
		for (int k1 = 0; k1 < firstValueIndex + m_nMovingAveragePeriod - 1; k1++)
			m_objMovingAverageReturnValuesVector.add(new float[] {
				ChartConstants.INFOFEED_DEFAULT_Y_VALUE
			});

		// k1 points one past the window's newest point, hence the i2-1 reads and the <= bound that
		// reaches the last point.
		for (int k1 = firstValueIndex + period; k1 <= vector.size(); k1++)
		{
			float weightedSum = 0.0F;
			int weight = period;
			for (int i2 = k1; i2 > k1 - period; i2--)
			{
				if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
					weightedSum += weight * (((float[])vector.elementAt(i2 - 1))[2] + ((float[])vector.elementAt(i2 - 1))[3]) / 2.0F;
				else
				if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
					weightedSum += weight * (((float[])vector.elementAt(i2 - 1))[0]+ ((float[])vector.elementAt(i2 - 1))[1] + ((float[])vector.elementAt(i2 - 1))[2] + ((float[])vector.elementAt(i2 - 1))[3]) / 4.0F;
				else
				weightedSum += weight * ((float[])vector.elementAt(i2 - 1))[m_nOHLCIndex];
				weight--;
			}

			average = weightedSum / m_nDenometer;
			if (average > m_nMovingAverageMax)
				m_nMovingAverageMax = average;
			if (average < m_nMovingAverageMin)
				m_nMovingAverageMin = average;
			m_objMovingAverageReturnValuesVector.add(new float[] {
				average
			});
		}

		m_bSetCalcPeriod = false;
	}

	/**
	 * Wilder smoothing: the seed is the mean of the first period-1 prices, and each step keeps
	 * (period-1)/period of the average and adds price/period. Example with period 3 and prices 3,
	 * 6, 9, 12: seed 4.5, index 2 gets 3+3 = 6, index 3 gets 4+4 = 8.
	 */
	private synchronized void computeWilderMovingAverageCoordinates(Graphics g, Vector vector, int width, int height, int startIndex, int endIndex, int period,
                                                                    float barWidth, float yScale)
	{
		if (m_nOHLCIndex == 4)
		{
			m_nMovingAverageMax = (((float[])vector.elementAt(vector.size() - 1))[2] + ((float[])vector.elementAt(vector.size() - 1))[3]) / 2.0F;
			m_nMovingAverageMin = (((float[])vector.elementAt(vector.size() - 1))[2] + ((float[])vector.elementAt(vector.size() - 1))[3]) / 2.0F;
		}
		else
		if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
		{
			m_nMovingAverageMax = (((float[])vector.elementAt(vector.size() - 1))[0] + ((float[])vector.elementAt(vector.size() - 1))[1]+ ((float[])vector.elementAt(vector.size() - 1))[2] + ((float[])vector.elementAt(vector.size() - 1))[3]) / 4F;
			m_nMovingAverageMin = (((float[])vector.elementAt(vector.size() - 1))[0] + ((float[])vector.elementAt(vector.size() - 1))[1]+ ((float[])vector.elementAt(vector.size() - 1))[2] + ((float[])vector.elementAt(vector.size() - 1))[3]) / 4F;
		}
		else
		{
			m_nMovingAverageMax = ((float[])vector.elementAt(vector.size() - 1))[m_nOHLCIndex];
			m_nMovingAverageMin = ((float[])vector.elementAt(vector.size() - 1))[m_nOHLCIndex];
		}
		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector=null;
		m_objMovingAverageReturnValuesVector = new Vector(java.lang.Math.round(vector.size() * 1.2F), java.lang.Math.round(vector.size() * 0.2F));
		int firstValueIndex = 0;
		for (int p = 0; p < vector.size(); p++)
		{
			float value;
			if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
				value = ((float[])vector.elementAt(p))[0];
			else
			if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
				value = ((float[])vector.elementAt(p))[0];
			else
				value = ((float[])vector.elementAt(p))[m_nOHLCIndex];
			if (value != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				firstValueIndex = p;
				break;
			}
		}

		if (vector.size() < firstValueIndex + m_nMovingAveragePeriod)
		{
			m_objMovingAverageReturnValuesVector.clear();
			return;
		}
		for (int k1 = 0; k1 < firstValueIndex; k1++)
			m_objMovingAverageReturnValuesVector.add(new float[] {
				ChartConstants.INFOFEED_DEFAULT_Y_VALUE
			});

		float average = 0.0F;
		for (int l1 = firstValueIndex; l1 < firstValueIndex + period - 1; l1++)
		{
			if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
				average += (((float[])vector.elementAt(l1))[2] + ((float[])vector.elementAt(l1))[3]) / 2.0F;
			else
			if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
				average += (((float[])vector.elementAt(l1))[0] +((float[])vector.elementAt(l1))[1]+ ((float[])vector.elementAt(l1))[2] +  ((float[])vector.elementAt(l1))[3])/4;
			else
			average += ((float[])vector.elementAt(l1))[m_nOHLCIndex];

			m_objMovingAverageReturnValuesVector.add(new float[] {
				ChartConstants.INFOFEED_DEFAULT_Y_VALUE
			});
		}

		// With period 1 the seed loop adds nothing, so the division is skipped and the seed stays
		// 0. The first step then yields the price itself.
		if (period != 1)
			average /= period - 1;
		for (int i2 = firstValueIndex + period - 1; i2 < vector.size(); i2++)
		{
			// Average before this step, restored by computeLastTick when the newest point is
			// replaced. After the loop it holds the second-to-last average.
			m_nWilderMovingAverageDiff = average;
			if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
				average = (((float[])vector.elementAt(i2))[2] + ((float[])vector.elementAt(i2))[3]) / 2.0F * (1.0F / (float)period) + average * ((float)(period - 1) / (float)period);
			else
			if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
				average = (((float[])vector.elementAt(i2))[0] + ((float[])vector.elementAt(i2))[1] + ((float[])vector.elementAt(i2))[2] + ((float[])vector.elementAt(i2))[3]) / 4F * (1.0F / (float)period) + average * ((float)(period - 1) / (float)period);
			else
			average = ((float[])vector.elementAt(i2))[m_nOHLCIndex] * (1.0F / (float)period) + average * ((float)(period - 1) / (float)period);
			if (average > m_nMovingAverageMax)
				m_nMovingAverageMax = average;
			if (average < m_nMovingAverageMin)
				m_nMovingAverageMin = average;
			m_objMovingAverageReturnValuesVector.add(new float[] {
				average
			});
		}

		// The last average becomes the base of the Wilder incremental step.
		m_nWilderMovingAverage = average;
		m_bSetCalcPeriod = false;
	}

	/**
	 * Full computation over float[] rows, done for indicators only. A study does nothing here; its
	 * values come from the Tick overload, which setPeriod and setMethodType call. This method
	 * records type and period, rebuilds the output when needed, then refreshes the shifted copy.
	 */
	public synchronized void computeCoordinates(Graphics g, Vector vector, int width, int height, int startIndex, int endIndex, int period, float barWidth, float yScale,
                                                int type, Vector<Tick> asianVector)
	{
		if(m_nStudyORIndicator==0)
		{
 		m_nMovingAverageType = type;
		m_nMovingAveragePeriod = period;

		// With too few points for a window or for the offset, the output is cleared and the
		// shifted copy is left as it was.
		if (vector.size() < m_nMovingAveragePeriod || vector.size() < m_nMovingAverageOffsetPeriod)
		{
			m_objMovingAverageReturnValuesVector.clear();
			return;
		}
		switch (type)
		{
			case 0:
			default:
				// Rebuilds only when forced, when there is no output yet, or when the data is at
				// most one point longer than the period; otherwise the output kept by
				// computeLastTick stands. Each compute method is given 0 and the full size, so it
				// covers the whole vector.
				if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || vector.size() - m_nMovingAveragePeriod <= 1)
					computeSimpleMovingAverageCoordinates(g, vector, width, height, 0, vector.size(),
						period, barWidth, yScale);
				break;

			case 1:
				if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || vector.size() - m_nMovingAveragePeriod <= 1)
					computeExponentionalMovingAverageCoordinates(g, vector, width, height, 0, vector.size(), period, barWidth, yScale, period);
				break;

			case 2:
				if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || vector.size() - m_nMovingAveragePeriod <= 1)
					computeWeightedMovingAverageCoordinates(g, vector, width, height, 0, vector.size(), period, barWidth, yScale);
				break;

			case 3:
				if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || vector.size() - m_nMovingAveragePeriod <= 1)
					computeWilderMovingAverageCoordinates(g, vector, width, height, 0, vector.size(), period, barWidth, yScale);
				break;

			case 4:
				if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || vector.size() - m_nMovingAveragePeriod <= 1)
					computeTriangularMovingAverageCoordinates(g, vector, width, height, 0, vector.size(), period, barWidth, yScale);
				break;

			case 5:
				if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || vector.size() - m_nMovingAveragePeriod <= 1)
					computeAdaptiveMovingAverageCoordinates(g, vector, width, height, 0, vector.size(), period, barWidth, yScale);
				break;

			case 6:
				if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || vector.size() - m_nMovingAveragePeriod <= 1)
					computeModifiedMovingAverageCoordinates(g, vector, width, height, 0, vector.size(), period, barWidth, yScale);
				break;

			case 7:
				if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || vector.size() - m_nMovingAveragePeriod <= 1)
					computePivotPointMovingAverageCoordinates(g, vector, width, height, 0, vector.size(), period, barWidth, yScale);
				break;
		}
		// Builds the shifted copy: offset+period-1 markers, then output values from index period-1
		// onward, so output index i lands at i+offset. Example with 10 outputs, period 3 and
		// offset 2: markers at 0 to 3, then output[2] to output[9] at 4 to 11, for 12 entries.
		if(m_nMovingAverageOffsetPeriod >= 1)
		{
		if( !m_objMovingAverageReturnValuesVector.isEmpty())
		{
			if(m_objPlotter == null)
				m_objPlotter = new Plotter(m_objMainFrameClass, this, m_objMainFrameClass.m_objNumberFormat);
			// Tells the frame how far the chart has to extend: this offset plus the plotter's own
			// offset.
			m_objMainFrameClass.setOffset(m_nMovingAverageOffsetPeriod+m_objPlotter.getPlotterOffset());
		}
		int sourceIndex = m_nMovingAveragePeriod - 1;
		m_objMovingAverageOffSetVector.clear();
		for (int i3 = 0; i3 < m_objMovingAverageReturnValuesVector.size() + m_nMovingAverageOffsetPeriod; i3++)
		{
			if (i3 < m_nMovingAverageOffsetPeriod + m_nMovingAveragePeriod- 1)
			m_objMovingAverageOffSetVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			else
			{
				m_objMovingAverageOffSetVector.add(m_objMovingAverageReturnValuesVector.get(sourceIndex));
				sourceIndex++;
			}
		}
		}

		}
	}

	/**
	 * Draws the stored series; startIndex is kept as the first visible index for getArray and getValue.
	 */
	public synchronized void draw(Graphics graphics, Vector vector, int width, int height, int startIndex, int endIndex, int period, float barWidth,
								  float yScale, int highlightFlag)
	{
		m_nNewStartIndex = startIndex;
		// Drawing is skipped only when both the data and the output are shorter than the period.
		if (vector.size() < m_nMovingAveragePeriod
									&& m_objMovingAverageReturnValuesVector
												.size() < m_nMovingAveragePeriod)
						return;
		if(m_nStudyORIndicator == 1)
		{
			if(m_nMovingAverageOffsetPeriod < 1)
			{
				// A study without offset draws the vector it is passed, scaled to its plotter's
				// global max and min.
				m_objChartGenerator.generateChart(graphics, vector, width, height, startIndex, endIndex, barWidth, yScale, m_objPlotter.m_nGlobalMax,
				m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
			}
			else
			{
				// With an offset, the shifted copy is drawn instead, and the average's own max and
				// min are passed as well.
				m_objChartGenerator.drawDataShiftingInFuture(graphics, m_objMovingAverageOffSetVector, width, height, startIndex, endIndex, barWidth, yScale,
					m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin,
					0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor,
					false, m_objLineStyle, false, m_nMovingAverageMax, m_nMovingAverageMin, 0 , m_nPointChartSize, m_nMovingAverageOffsetPeriod);
			}
		}
		else
		{
			// highlightFlag 0 draws an overlay in the highlight colour used for delete selection.
			if(highlightFlag == 0)
			{
				// The highlight overlay also switches between the plain output and the shifted
				// copy according to the offset.
				if(m_nMovingAverageOffsetPeriod < 1)
				m_objChartGenerator.generateChart(graphics, m_objMovingAverageReturnValuesVector, width, height, startIndex, endIndex, barWidth, yScale,
										  m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType,
										  m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter,
										  ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,
										  ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false,
										  m_objLineStyle, true, m_nMovingAverageMax, m_nMovingAverageMin, 0 ,m_nPointChartSize);
				else
				m_objChartGenerator.drawDataShiftingInFuture(graphics, m_objMovingAverageOffSetVector, width, height, startIndex, endIndex, barWidth, yScale, m_nLTPMax, m_nLTPMin,
					0, m_nChartTemplateType,  m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter ,
					ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,
					ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,false, m_objLineStyle,true,
					m_nMovingAverageMax, m_nMovingAverageMin, 0, m_nPointChartSize, m_nMovingAverageOffsetPeriod);
			}
			else if(m_nMovingAverageOffsetPeriod < 1)
				m_objChartGenerator.generateChart(graphics, m_objMovingAverageReturnValuesVector, width, height, startIndex, endIndex, barWidth, yScale,
										  m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType,
										  m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter,
										  m_objUpTrendColor, m_objDownTrendColor, false,
										  m_objLineStyle, true, m_nMovingAverageMax, m_nMovingAverageMin, 0 ,m_nPointChartSize);
			else
				m_objChartGenerator.drawDataShiftingInFuture(graphics, m_objMovingAverageOffSetVector, width, height, startIndex, endIndex, barWidth, yScale, m_nLTPMax, m_nLTPMin,
					0, m_nChartTemplateType,  m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter , m_objUpTrendColor, m_objDownTrendColor,
					false, m_objLineStyle,true, m_nMovingAverageMax, m_nMovingAverageMin, 0, m_nPointChartSize, m_nMovingAverageOffsetPeriod);
		}
	}

   /**
    * Name and formatted value of the visible point at index for the data table; outside the output the
    * two slots stay null, and a study always returns null.
    */
   public String[] getArray(int index)
   {
       String as[] = new String[2];
	  if( m_nStudyORIndicator==0)
	  {
       // index counts from the first visible point. With a start index of 50, index 3 reads output
       // element 53.
       if (index >= 0 && index + m_nNewStartIndex <= m_objMovingAverageReturnValuesVector.size() - 1)
       {
		   as[0] = getIndicatorClassName();
		   as[1] = m_objPlotter.m_objNumberFormat.format(((float[])m_objMovingAverageReturnValuesVector.elementAt(index + m_nNewStartIndex))[0]);
       }
	   return as;
	  }
	  else
      return null;
   }

   /**
    * Serialises the settings as '|'-separated fields: type, period, width, two dash lengths, two
    * colours, price index, chart type, fast and slow periods, previous chart type, hide flag,
    * height share, study flag, point size and offset. Indicators start with "#|1|" and the class
    * name, studies with "@#|" and the class name. loadTemplateObject reads the fields back in this
    * order.
    */
   public String saveConfigurationString()
   {
       String s = "";
       String s1 = String.valueOf(m_nMovingAverageType);
       String s2 = String.valueOf(m_nMovingAveragePeriod);
       String s3 = String.valueOf(m_nLineWidth);
       String s4 = String.valueOf(m_objDashPattern[0]);
       String s5 = String.valueOf(m_objDashPattern[1]);
       String s6 = GeneralMethods.getStringFromColor(m_objUpTrendColor);
       String s7 = GeneralMethods.getStringFromColor(m_objDownTrendColor);
       // Plotter height as a percentage of the centre panel; 150 of 600 pixels gives 25.0.
       // loadTemplateObject passes it to addPlotter.
       String s8 = String.valueOf(((float)m_objPlotter.getHeight() / (float)m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100F);
       String s9 = String.valueOf(m_nStudyORIndicator);
        String Offset = String.valueOf(m_nMovingAverageOffsetPeriod);
        if(m_nStudyORIndicator == 0)
        s = (new StringBuilder()).append("#|").append(String.valueOf(1)).append("|").append(getClass().getName()).append("|").append(s1).append("|").append(s2).append("|").append(s3).append("|").append(s4).append("|").append(s5).append("|").append(s6).append("|").append(s7).append("|").append(m_nOHLCIndex).append("|").append(m_nChartTemplateType).append("|").append(m_nFastSCPeriod).append("|").append(m_nSlowSCPeriod).append("|").append(m_nPrevChartTemplateType).append("|").append(m_objPlotter.getHideUnhideIndicatorOnOff()).append("|").append(s8).append("|").append(s9).append("|").append(m_nPointChartSize).append("|").append(Offset).toString();
        else
        s = (new StringBuilder()).append("@#|").append(getClass().getName()).append("|").append(s1).append("|").append(s2).append("|").append(s3).append("|").append(s4).append("|").append(s5).append("|").append(s6).append("|").append(s7).append("|").append(m_nOHLCIndex).append("|").append(m_nChartTemplateType).append("|").append(m_nFastSCPeriod).append("|").append(m_nSlowSCPeriod).append("|").append(m_nPrevChartTemplateType).append("|").append(m_objPlotter.getHideUnhideIndicatorOnOff()).append("|").append(s8).append("|").append(s9).append("|").append(m_nPointChartSize).append("|").append(Offset).toString();

       return s;
   }

	/**
	 * Restores this indicator's settings from a saved template string.
	 */
	public void loadTemplateObject(String obj, TGraph m_objMainFrameClass) {
		// The frame parameter shadows the field, so this. targets the field; both name the same
		// frame from here on.
		this.m_objMainFrameClass = m_objMainFrameClass;
		// Builds the data table once per frame; m_bCheckDisplayTable marks it as built.
		if (!this.m_objMainFrameClass.m_bCheckDisplayTable) {
			this.m_objMainFrameClass.addTable();
			this.m_objMainFrameClass.m_objDisplayTable.buildUI();
			this.m_objMainFrameClass.m_bCheckDisplayTable = true;
		}

		if (this.m_objMainFrameClass.m_bAddTable) {
			this.m_objMainFrameClass.addTable();
		}
		// Defaults for strings that end before the fast and slow periods.
		m_nFastSCPeriod = 2;
		m_nSlowSCPeriod = 30;
		m_objChartGenerator = new ChartGenerator(this.m_objMainFrameClass);

		// A study string holds several '#'-separated parts: a flag, this study's own fields, then
		// one part per tool or indicator placed in its plotter.
		StringTokenizer tokenizer = new StringTokenizer(obj, "#");
		StringTokenizer stringTokenizer = null;
		String stToken = "";
		String flag = "";
		
		// A study takes the flag part and its own field part. An indicator tokenises the whole
		// string and reads, then discards, a leading integer.
		if (m_nStudyORIndicator == 1) {
			flag = tokenizer.nextToken();
			stToken = tokenizer.nextToken();
			stringTokenizer = new StringTokenizer(stToken, "|");
		} else {
			stringTokenizer = new StringTokenizer(obj, "|");
			Integer.parseInt(stringTokenizer.nextToken());
		}
		// Skips one more field before the type.
		stringTokenizer.nextToken();
		m_nMovingAverageType = Integer.parseInt(stringTokenizer.nextToken());
		m_nMovingAveragePeriod = Integer.parseInt(stringTokenizer.nextToken());
		m_nLineWidth = Float.parseFloat(stringTokenizer.nextToken());
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(stringTokenizer.nextToken());
		m_objDashPattern[1] = Float.parseFloat(stringTokenizer.nextToken());
		m_objLineStyle = new BasicStroke(m_nLineWidth, 2, 0, 10.0f, m_objDashPattern, 0.0f);

		String upColourFromProperties = stringTokenizer.nextToken();
		String downColourFromProperties = stringTokenizer.nextToken();
		
		// Fields from the price index on are optional, so shorter saved strings still load.
		// Missing fields get price 0, LINE_CHART and fast 2 and slow 30; the rest keep their
		// current values.
		if (stringTokenizer.hasMoreTokens())
			m_nOHLCIndex = Integer.parseInt(stringTokenizer.nextToken());
		else
			m_nOHLCIndex = 0;

		if (stringTokenizer.hasMoreTokens())
			m_nChartTemplateType=Integer.parseInt(stringTokenizer.nextToken());
		else
			m_nChartTemplateType = ChartConstants.LINE_CHART;
		// Fast and slow are read as a pair. A string that ends right after the fast period makes
		// the second nextToken throw NoSuchElementException.
		if (stringTokenizer.hasMoreTokens()) {
			m_nFastSCPeriod = Integer.parseInt(stringTokenizer.nextToken());
			m_nSlowSCPeriod = Integer.parseInt(stringTokenizer.nextToken());
		}

		if (stringTokenizer.hasMoreTokens())
			m_nPrevChartTemplateType = Integer.parseInt(stringTokenizer.nextToken());
		String checkIfHide = "";

		if (stringTokenizer.hasMoreTokens())
			checkIfHide = stringTokenizer.nextToken();
		// Stays -1 when the string carries no height share.
		float percentageOfHeight = -1;
		if (stringTokenizer.hasMoreTokens())
			percentageOfHeight = Float.parseFloat(stringTokenizer.nextToken());

		if (stringTokenizer.hasMoreTokens())
			m_nStudyORIndicator = Integer.parseInt(stringTokenizer.nextToken());
			
		if (stringTokenizer.hasMoreTokens())
			m_nPointChartSize = Integer.parseInt(stringTokenizer.nextToken());

		if (stringTokenizer.hasMoreTokens())
			m_nMovingAverageOffsetPeriod = Integer.parseInt(stringTokenizer.nextToken());

			
		// Colours are parsed from the two tokens saved earlier, once the remaining fields are
		// read.
		m_objUpTrendColor = GeneralMethods.getColorFromString(upColourFromProperties);
		m_objDownTrendColor = GeneralMethods.getColorFromString(downColourFromProperties);

		m_nLTPMin = 0;
		m_nLTPMax = 0;
		// For an indicator, the previous chart type follows the current one unless the current one
		// is invisible and a non-zero previous type is already stored.
		if ((m_nStudyORIndicator == 0) && ((m_nChartTemplateType != ChartConstants.INVISIBLE_CHART)
					|| (m_nPrevChartTemplateType == 0))) {
			m_nPrevChartTemplateType = m_nChartTemplateType;
		}
		// A study registers itself, gets a new plotter sized by the saved height share, and takes
		// the last plotter in the frame's list as its own. The nested parts then load into that
		// plotter.
		if (m_nStudyORIndicator == 1) {
			createPopUpMenu();
			
			m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
			m_objMainFrameClass.addPlotter(this, percentageOfHeight);
			Plotter _imPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
 			
			m_objPlotter = _imPlotter;
			_imPlotter.setConfigFrame(this);
			// The hide state is restored from the saved text; any value other than "true"
			// (ignoring case) reads as false.
			_imPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(checkIfHide).booleanValue());
			
						
			while (tokenizer.hasMoreTokens()) {
				String str = tokenizer.nextToken();
				StringTokenizer stringTokenizer1 = new StringTokenizer(str, "|");
				// A leading field of 3 marks a tool, which is loaded only when the flag part
				// equals "true"; any other value marks an indicator. Classes are looked up by name
				// in package Chart and created with their no-argument constructor.
				if (Integer.parseInt(stringTokenizer1.nextToken()) == 3) {
					if (flag.equals("true")) {
						String className = stringTokenizer1.nextToken();
						try {
							Tools tools = (Tools) Class.forName("Chart." + className).newInstance();
							tools.loadTemplateObject(str, this.m_objMainFrameClass);
                            _imPlotter.m_objToolsTickListVector.addElement(tools);
						} catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				}
				else
				{
					String className = stringTokenizer1.nextToken();
					try
					{
						Indicator _indicator = (Indicator) Class.forName("Chart." + className).newInstance();
						_indicator.loadTemplateObject(str, m_objMainFrameClass);
						_imPlotter.m_objIndicatorConfigListVector.add(_indicator);
						GeneralConfigFrameInterface _ginterface = (GeneralConfigFrameInterface) _imPlotter.m_objIndicatorConfigListVector.elementAt(_imPlotter.m_objIndicatorConfigListVector.size() - 1);
						String className1 = _ginterface.getIndicatorClassName();
						// Each nested indicator gets its own config frame, keyed by its class
						// name, holding a copy of the plotter's indicator list as it is at this
						// point.
						GeneralConfigFrameClass _gframe = new GeneralConfigFrameClass();
						_gframe.m_objIndicator = _ginterface;
						_gframe.m_objPlotter = _imPlotter;
						_gframe.m_objIndicatorConfigListVector = (Vector) _imPlotter.m_objIndicatorConfigListVector.clone();
						_imPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(className1, _gframe);
						if (_ginterface instanceof Indicator) {
							((Indicator) _ginterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
						}
					} catch (Exception e){
						e.printStackTrace();
					}
				}
			}
			// Rebuilds the stroke and repaints the new plotter once all parts are loaded.
			setIndicatorStroke(_imPlotter);
		}
	}

	public void setIndicatorStroke(Plotter m_objPlotter)
	{
		// Rebuilds the stroke from the current width and dash pattern, then repaints the given
		// plotter after setCheckRepaint(1). The parameter shadows the field.
		m_objLineStyle = new BasicStroke(m_nLineWidth, 2,
				0, 10.0f, m_objDashPattern, 0.0f);
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();
	}

	public void setGeneralConfigPanel(Plotter referenceToPlotter)
   {
       m_objPlotter = referenceToPlotter;
   }

   public void setWidthAndStyle(float width, float dashPattern[])
   {
       m_nLineWidth = width;
       // Keeps the caller's array itself, not a copy, so later writes to that array change the
       // dashes.
       m_objDashPattern = dashPattern;
       m_objLineStyle = new BasicStroke(m_nLineWidth, 2, 0, 10F, m_objDashPattern, 0.0F);
       m_objPlotter.start();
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
    * index picks the value from the period array: 0 period, 1 fast, 3 offset, anything else slow.
    * These match the field numbers in getComponentsList and, for 0 to 2, the order of
    * getPeriodArray.
    */
   public void setPeriod(float period[], int index)
   {
       if (index == 0)
           m_nMovingAveragePeriod = (int)period[index];
       else
       if (index == 1)
           m_nFastSCPeriod = (int)period[index];
       else
       if (index == 3)
           m_nMovingAverageOffsetPeriod = (int)period[index];
       else
       m_nSlowSCPeriod = (int)period[index];
	   // A study recomputes right away: each indicator in its plotter is flagged, the Tick
	   // overload rebuilds over the frame's data, and the result goes to the plotter. An indicator
	   // only sets its flag and asks the plotter to refresh its range.
	   if(m_nStudyORIndicator==1)
	   {
		for (int j = 0; j < m_objPlotter.m_objIndicatorConfigListVector.size(); j++)
		{
			m_objPlotter.m_objIndicatorConfigListVector.get(j).setComputeFlag(true);
		}
		Vector plotValues = new Vector();
   		m_bSetCalcPeriod = true;
		// The Tick overload returns the live output vector, so the plotter receives the field
		// itself.
		plotValues = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(),
										 m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(),
										 m_nMovingAveragePeriod, m_objPlotter.m_nPx,
										 m_objPlotter.m_nPy);
		m_objPlotter.getDataToPlot(plotValues);
		m_objMainFrameClass.scroll_Value_Update(true);
		m_objPlotter.start();
	   }
	   else
	   {
			m_bSetCalcPeriod = true;
			m_objPlotter.setIndicatorMaxMin(this);
			m_objMainFrameClass.scroll_Value_Update(true);
			m_objPlotter.start();
	   }
   }

   public void setColor(Color colors[], int component)
   {
       // colors[0] is the up colour and colors[1] the down colour, so the array needs at least two
       // entries.
       m_objUpTrendColor = colors[0];
       m_objDownTrendColor = colors[1];
       m_objPlotter.start();
   }

   /**
    * type selects the setting: 9 is point size (index+index+2, so 0 gives 2), 2 chart type, 1 applies another
    * indicator, 0 average type, 3 price selector.
    */
   public void setMethodType(int index, int type)
   {
	    if(type == 9)
		{
			// Index 0 gives size 2 and index 3 gives 8.
			m_nPointChartSize = index+index+2;
		    m_objPlotter.start();
		}
		else if(m_nStudyORIndicator==1)
		{
			if (type == 2)
			{
				// Converts the chart-type menu position to a chart style. The previous type
				// follows it, so getPreviousChartTemplateType has a value.
				m_nChartTemplateType = GeneralMethods.setChartType(index);
				m_nPrevChartTemplateType =  m_nChartTemplateType;
				GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(),
											  ((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject) .getIndicatorName(),
											   m_objPlotter, this);
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
			}
			else if( type== 1)
			{
				// Position 0 adds nothing. Other positions create, in this plotter, the indicator
				// named by the frame's price-indicator entry for that position.
				if(index==0)
					return;
				m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(index))),m_objPlotter);
			}
			else
			{
				// An average-type or price change flags each indicator in the plotter, refreshes
				// the config frame, then recomputes and hands the new output to the plotter.
				if(type==0 || type==3)
				{
					if(type==0)
  				    m_nMovingAverageType = index;
					else
      				m_nOHLCIndex = index;
					for (int k = 0; k < m_objPlotter.m_objIndicatorConfigListVector.size(); k++) 
					{
						m_objPlotter.m_objIndicatorConfigListVector.get(k).setComputeFlag(true);
					}

 					GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(),
										(( GeneralConfigFrameInterface )m_objPlotter.m_objIndicatorObject)
										.getIndicatorName(),m_objPlotter, this);
					m_bSetCalcPeriod = true;
					Vector plotValues = new Vector();
					plotValues = computeCoordinates(m_objMainFrameClass.m_objData,
										m_objPlotter.getWidth(),
										m_objPlotter.getHeight(),
									0,
									m_objMainFrameClass.m_objData.size(),
									m_nMovingAveragePeriod,
									m_objPlotter.m_nPx,
									m_objPlotter.m_nPy);
						m_objPlotter.getDataToPlot(plotValues);
						m_objPlotter.start();
						}
			}
		}
		else
		{
			// For an indicator, a type or price change only sets the flag that makes the next
			// computeCoordinates rebuild.
			if (type == 0)
			{
				m_nMovingAverageType = index;
				GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(),
											  ((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject)
											   .getIndicatorName(), m_objPlotter, this);
				m_bSetCalcPeriod = true;
			}
			else if(type==3)
			{
				m_nOHLCIndex = index;
				m_bSetCalcPeriod = true;
			}
	   		else if( type ==2)
			{
				m_nChartTemplateType = GeneralMethods.setChartType(index);
				m_nPrevChartTemplateType =  m_nChartTemplateType;
				GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(),
											   ((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject) .getIndicatorName(),
												m_objPlotter, this);
 			}
 			// Each indicator change ends with a range refresh and a restart of the plotter.
 			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}
   }

   /**
    * A study gets "MovingAverage". An indicator gets its name without "MovingAverage", prefixed by
    * the type abbreviation and followed by the period: name "MovingAverage2", type 1 and period 20
    * give "EMA2[20]". A type outside 0 to 7 gets no prefix.
    */
   public String getIndicatorClassName()
   {
       String temp = "MovingAverage";
	  if(m_nStudyORIndicator==1)
     	   return temp;
	  else
	  {
		temp = m_strIndicatorName.replace("MovingAverage","");
		if(m_nMovingAverageType == 0)
		temp= "SMA"+temp;
		else if(m_nMovingAverageType == 1)
    		temp= "EMA"+temp;
		else if(m_nMovingAverageType == 2)
		temp= "WgtMA"+temp;
		else if(m_nMovingAverageType == 3)
   		temp= "WEMA"+temp;
		else if(m_nMovingAverageType == 4)
		temp= "TMA"+temp;
	 	else if(m_nMovingAverageType == 5)
		temp= "AMA"+temp;
		else if(m_nMovingAverageType == 6)
    		temp= "MMA"+temp;
		else if(m_nMovingAverageType == 7)
   		temp= "PPMA"+temp;
		return temp+"["+String.valueOf(m_nMovingAveragePeriod)+"]";
		}
  }

	public void setIndicatorName(String name) {
		if (m_nStudyORIndicator == 0)
			m_strIndicatorName = name;
	}

   /**
    * Builds the settings description as '#'-separated entries whose '|' parameters start with a
    * code (5001, 5003 or 5004). Numeric entries carry the index setPeriod receives (0 period, 1
    * fast, 2 slow, 3 offset). List entries carry the type setMethodType receives (0 average type,
    * 3 price, 2 chart type, 1 apply indicators).
    */
   public String getComponentsList()
   {
       int i = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
       String s = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
 		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("MovingAverage_SetDefault", String.valueOf(false))).booleanValue();
		String s1  = "";
		String s2 = "";
		// Lists the frame's price-indicator names for keys "0" up to size-1, each followed by '~'.
		for(int m = 0; m<m_objMainFrameClass.m_objPriceIndicatorHash.size(); m++)
		s1 += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(m)))+ "~";

		String s7 = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
		// In m_bAsianChartFlag mode the offset field is left out. Otherwise it follows the period
		// entry, carrying 0 and 20 where the period entry carries 1 and Integer.MAX_VALUE.
		if(m_objMainFrameClass.m_bAsianChartFlag)
	    s2 = s7 + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|" + 5003 + "|"
				 + 1 + "|" + "0" + "|"
		         + m_nMovingAveragePeriod + "|" + "1" + "|" + Integer.MAX_VALUE
				 + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];
		else
		s2 = s7 + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|" + 5003 + "|"
				 + 1 + "|" + "0" + "|"
		         + m_nMovingAveragePeriod + "|" + "1" + "|" + Integer.MAX_VALUE
				 + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("OffSet Period")
				 + "#|" + 5003 + "|"
				 + 1 + "|" + "3" + "|" + m_nMovingAverageOffsetPeriod + "|"
			     + "0" + "|" + "20" + "|"
		         + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];
 	
	   
       // The fast and slow fields are added only for the adaptive type.
       if(m_nMovingAverageType==5)
		   s2 =  s2
				 + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("FastSC")
				 + "#|" + 5003 + "|" + 1 + "|"
				 + "1" + "|" + m_nFastSCPeriod + "|"
				 + "1" + "|" + Integer.MAX_VALUE + "|"
				 + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]
		
		 		 + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("SlowSC")
				 + "#|" + 5003 + "|" + 1 + "|"
								 + "2" + "|" + m_nSlowSCPeriod + "|"
								 + "1" + "|" + Integer.MAX_VALUE
								 + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];

  	   String s3 = s2 + "#|" + 5001
			+ "|" + m_objMainFrameClass.getStringToCorrespondingKey("IndicatorType") + "#|"
		    + 5004 + "|" + "0" + "|"
 			+ "0" + "|"
			+ "Simple~Exponential~Weighted~Wilder'sSmoothing~Triangular~Adaptive~Modified~PivotPoint" + "|" + m_nMovingAverageType;
 
	   
	   // The price selector is offered to a study and to an indicator whose host object is one of
	   // the listed price charts.
	   if(m_nStudyORIndicator==1 || m_objPlotter.m_objIndicatorObject instanceof LTPChart || m_objPlotter.m_objIndicatorObject instanceof Price
			|| m_objPlotter.m_objIndicatorObject  instanceof HeikenAshiChart || m_objPlotter.m_objIndicatorObject  instanceof Renko ||
			m_objPlotter.m_objIndicatorObject  instanceof Kagi || m_objPlotter.m_objIndicatorObject  instanceof PointAndFigure ||
			m_objPlotter.m_objIndicatorObject  instanceof ThreeLineBreak || m_objPlotter.m_objIndicatorObject  instanceof RangeBar)
	   s3 = s3 + "#|" + 5001 + "|"
						  + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC")
						  + "#|" + 5004 + "|" + "0"
			              + "|" + "3" + "|"
						  + "Close~Open~High~Low~(O+H+L+C)/4" + "|" + m_nOHLCIndex;
       		   
	   s3 = s3 + "#|" + 5001 + "|"
						  + m_objMainFrameClass.getStringToCorrespondingKey("ChartType")
						  + "#|" + 5004 + "|" + "0"
			              + "|" + "2" + "|"
						  + s + "|" + String.valueOf(i);
						  
	   // A study also gets the list of indicators to apply. For an indicator whose host is not
	   // LTPChart, Price or HeikenAshiChart, a pivot-point type (7) is reset to simple here, as a
	   // side effect of building the description.
	   if(m_nStudyORIndicator==1)
	    s3 = s3 + "#|" + 5001 + "|"
						  + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")
						  + "#|" + 5004 + "|" + "3"
			              + "|" + "1" + "|"
						  + s1 + "|" + 0;
	   else if(!(m_objPlotter.m_objIndicatorObject instanceof LTPChart) && !(m_objPlotter.m_objIndicatorObject instanceof Price) && !(m_objPlotter.m_objIndicatorObject instanceof HeikenAshiChart) && 
			m_nMovingAverageType == 7)
	      m_nMovingAverageType = 0;
       return s3;
   } 

   /**
    * A study removes its whole plotter. An indicator removes itself from the host plotter's list,
    * clears and disposes the data table, updates the hide state and range, and repaints.
    */
   public void deleteIndicator()
   {
		if(m_nStudyORIndicator==1)
		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
		else
		{
		m_objPlotter.setCheckRepaint(1);
		m_objMainFrameClass.m_objDisplayTable.removeAllRows();
		m_objPlotter.m_objIndicatorConfigListVector.remove(this);
		m_objMainFrameClass.tableDispose();
		GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
		m_objPlotter.setNewPlotterMinMax();
		m_objPlotter.repaint();
		}
   }

   public Color[] getIndicatorsColor()
   {
       m_objColor[0] = m_objUpTrendColor;
       m_objColor[1] = m_objDownTrendColor;
       return m_objColor;
   }

	/**
	 * Appends the value for the latest data point instead of recomputing the whole series.
	 */
	public synchronized void computeLastTick(Vector<Tick> tickVector, Vector vec) {
		// In m_bAsianChartFlag mode the output is cleared first, so the isEmpty test holds and
		// each call rebuilds the whole series through computeCoordinates.
		if (m_objMainFrameClass.m_bAsianChartFlag) {
			clearAllVector();
			if (m_objMovingAverageReturnValuesVector.isEmpty()
							|| m_objMovingAverageReturnValuesVector == null
							|| vec.size() - m_nMovingAveragePeriod <= 1) {
				computeCoordinates(null,vec, 0, 0, 0, vec.size(), getPeriod(), 0, 0,
									 getType(), null);
				return;
			}
		} else {
			// Empty input clears both the output and the shifted copy.
			if (vec.isEmpty() || vec == null) {
				clearAllVector();
				return;
			}
			int position = vec.size() - 1;
			// With no output yet, or data at most one point longer than the period, the whole
			// series is rebuilt instead of stepped.
			if (m_objMovingAverageReturnValuesVector.isEmpty()
							|| m_objMovingAverageReturnValuesVector == null
							|| vec.size() - m_nMovingAveragePeriod <= 1) {
				computeCoordinates(null,vec, 0, 0, 0, vec.size(), getPeriod(), 0, 0,
									 getType(), null);
				return;
			}
			// An output as long as the data means the newest point was updated, not added. Each
			// running value steps back by its saved last change and the last output entries are
			// dropped, so the code below replaces them. Example: a simple sum of 18 whose last
			// step added 6 returns to 12 before the new price goes in.
			if (vec.size() == m_objMovingAverageReturnValuesVector.size()) {
				m_nFirstMV = m_nDiffFirstMV;
				m_nWilderMovingAverage = m_nWilderMovingAverageDiff;
				m_nLastLTPSum -= m_nDiffLastLTPSum;
				m_nTriangularMAFirstLastLTPSum -= m_nDiffTriangularMAFirstLastLTPSum;
				m_nTriangularMASecondLastLTPSum -= m_nDiffTriangularMASecondLastLTPSum;
				if (m_nMovingAverageType == 4)
				m_objTriangularFirstMovingAverageVector.remove(position);
				m_objMovingAverageReturnValuesVector.remove(position);
				if(m_nMovingAverageOffsetPeriod >= 1)
				m_objMovingAverageOffSetVector.remove(m_objMovingAverageOffSetVector.size() - 1);
			}
			// Simple step: the price leaving at i-period comes out of the sum and the new one goes
			// in. Example with period 3, a sum of 12 over 2, 4, 6 and a new price 8: 12-2+8 = 18,
			// average 6.
			if (m_nMovingAverageType == 0) {
				int i = vec.size() - 1;
				m_nDiffLastLTPSum = m_nLastLTPSum;
				if (m_nOHLCIndex == 4 && m_strIndicatorName.equals("") ) {
					m_nLastLTPSum = m_nLastLTPSum
									- (((float[]) vec.elementAt(i - m_nMovingAveragePeriod))[2] + ((float[]) vec
													.elementAt(i - m_nMovingAveragePeriod))[3])
									/ 2.0F
									+ (((float[]) vec.elementAt(i))[2] + ((float[]) vec
													.elementAt(i))[3])
									/ 2.0F;
				}

				else if ( !m_strIndicatorName.equals("") && m_nOHLCIndex == 4 )
				{
					m_nLastLTPSum = m_nLastLTPSum
									- (((float[]) vec.elementAt(i - m_nMovingAveragePeriod))[0] + ((float[]) vec
													.elementAt(i - m_nMovingAveragePeriod))[1] + ((float[]) vec
													.elementAt(i - m_nMovingAveragePeriod))[2] + ((float[]) vec
													.elementAt(i - m_nMovingAveragePeriod))[3])
									/ 4F
									+ (((float[]) vec.elementAt(i))[0] + ((float[]) vec
													.elementAt(i))[1] +((float[]) vec
													.elementAt(i))[2] +((float[]) vec
													.elementAt(i))[3])
									/4F;
				}
				else
					m_nLastLTPSum = (m_nLastLTPSum - ((float[]) vec
									.elementAt(i - m_nMovingAveragePeriod))[m_nOHLCIndex])
									+ ((float[]) vec.elementAt(i))[m_nOHLCIndex];

				m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
				float f = m_nLastLTPSum / m_nMovingAveragePeriod;
				if (f > m_nMovingAverageMax)
					m_nMovingAverageMax = f;
				if (f < m_nMovingAverageMin)
					m_nMovingAverageMin = f;
				m_objMovingAverageReturnValuesVector.add(new float[] { f });
			} else if (m_nMovingAverageType == 2) {
				int j = vec.size();
				float f6 = 0.0F;
				int k1 = m_nMovingAveragePeriod;
				for (int k = j; k > j - m_nMovingAveragePeriod; k--) {
					if (m_nOHLCIndex == 4 & m_strIndicatorName.equals(""))
						f6 += k1 * (((float[]) vec.elementAt(k - 1))[2] + ((float[]) vec
										.elementAt(k - 1))[3])
										/ 2.0F;
					else if ( !m_strIndicatorName.equals("") && m_nOHLCIndex == 4 )
						f6 += k1 * (((float[]) vec.elementAt(k - 1))[0] + ((float[]) vec
										.elementAt(k - 1))[1] +((float[]) vec
										.elementAt(k - 1))[2]+((float[]) vec
										.elementAt(k - 1))[3]) / 4.0F;
					else
						f6 += k1 * ((float[]) vec.elementAt(k - 1))[m_nOHLCIndex];
					k1--;
				}

				float f8 = f6 / m_nDenometer;
				if (f8 > m_nMovingAverageMax)
					m_nMovingAverageMax = f8;
				if (f8 < m_nMovingAverageMin)
					m_nMovingAverageMin = f8;
				m_objMovingAverageReturnValuesVector.add(new float[] { f8 });
			} else if (m_nMovingAverageType == 1) {
				float f1 = 2.0F / (float) (m_nMovingAveragePeriod + 1);
				m_nDiffFirstMV = m_nFirstMV;
				float f2;
				if (m_nOHLCIndex == 4 && m_strIndicatorName.equals("") )
					f2 = (((float[]) vec.elementAt(vec.size() - 1))[2] + ((float[]) vec
									.elementAt(vec.size() - 1))[3])
									/ 2.0F
									* f1 + m_nFirstMV * (1.0F - f1);
				else
				if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
					f2 = (((float[]) vec.elementAt(vec.size() - 1))[0] + ((float[]) vec
									.elementAt(vec.size() - 1))[1] + ((float[]) vec
									.elementAt(vec.size() - 1))[2] + ((float[]) vec
									.elementAt(vec.size() - 1))[3])
									/ 4F
									* f1 + m_nFirstMV * (1.0F - f1);
				else
					f2 = ((float[]) vec.elementAt(vec.size() - 1))[m_nOHLCIndex]
									* f1 + m_nFirstMV * (1.0F - f1);
				m_nFirstMV = f2;
				if (f2 > m_nMovingAverageMax)
					m_nMovingAverageMax = f2;
				if (f2 < m_nMovingAverageMin)
					m_nMovingAverageMin = f2;
				m_objMovingAverageReturnValuesVector.add(new float[] { f2 });
			} else if (m_nMovingAverageType == 3) {
				m_nWilderMovingAverageDiff = m_nWilderMovingAverage;
				if (m_nOHLCIndex == 4 && m_strIndicatorName.equals("") )
					m_nWilderMovingAverage = (((float[]) vec.elementAt(vec
									.size() - 1))[2] + ((float[]) vec
									.elementAt(vec.size() - 1))[3])
									/ 2.0F
									* (1.0F / (float) m_nMovingAveragePeriod)
									+ m_nWilderMovingAverage
									* ((float) (m_nMovingAveragePeriod - 1) / (float) m_nMovingAveragePeriod);
				else
				if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
					m_nWilderMovingAverage = (((float[]) vec.elementAt(vec
									.size() - 1))[0] + ((float[]) vec
									.elementAt(vec.size() - 1))[1] + ((float[]) vec
									.elementAt(vec.size() - 1))[2] + ((float[]) vec
									.elementAt(vec.size() - 1))[3])
									/ 4F
									* (1.0F / (float) m_nMovingAveragePeriod)
									+ m_nWilderMovingAverage
									* ((float) (m_nMovingAveragePeriod - 1) / (float) m_nMovingAveragePeriod);
				else
					m_nWilderMovingAverage = ((float[]) vec.elementAt(vec
									.size() - 1))[m_nOHLCIndex]
									* (1.0F / (float) m_nMovingAveragePeriod)
									+ m_nWilderMovingAverage
									* ((float) (m_nMovingAveragePeriod - 1) / (float) m_nMovingAveragePeriod);
				if (m_nWilderMovingAverage > m_nMovingAverageMax)
					m_nMovingAverageMax = m_nWilderMovingAverage;
				if (m_nWilderMovingAverage < m_nMovingAverageMin)
					m_nMovingAverageMin = m_nWilderMovingAverage;
				m_objMovingAverageReturnValuesVector
								.add(new float[] { m_nWilderMovingAverage });
			}
			// The checks for types 6, 5, 7 and 4 are separate ifs, but the type codes exclude one
			// another, so at most one step runs per call. The modified step applies the
			// full-compute formula to the newest period points.
			if (m_nMovingAverageType == 6) {
				float f9 = 0.0F;
				float f15 = 0.0F;
				int i2 = 1;
				float f17 = 0.0F;
				for (int l = vec.size() - 1; l > vec.size() - 1
						- m_nMovingAveragePeriod; l--) {
					if (m_nOHLCIndex == 4 && m_strIndicatorName.equals("") ) {
						f9 += (((float[]) vec.elementAt(l))[2] + ((float[]) vec
										.elementAt(l))[3])/2;
						f15 += (m_nMovingAveragePeriod - i2) / 2.0F
										* (((float[]) vec.elementAt(l))[2] + ((float[]) vec
										.elementAt(l))[3]) / 2.0F;
					}
					else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
					{
						f9 += (((float[]) vec.elementAt(l))[0] + ((float[]) vec
										.elementAt(l))[1] +((float[]) vec
										.elementAt(l))[2]+((float[]) vec
										.elementAt(l))[3])/4;
						f15 += (m_nMovingAveragePeriod - i2) / 2.0F
										* (((float[]) vec.elementAt(l))[0] + ((float[]) vec
										.elementAt(l))[1]+ ((float[]) vec
										.elementAt(l))[2]+ ((float[]) vec
										.elementAt(l))[3]) / 4.0F;
 					}
					else
					{
						f9 += ((float[]) vec.elementAt(l))[m_nOHLCIndex];
						f15 += (m_nMovingAveragePeriod - i2) / 2.0F * ((float[]) vec.elementAt(l))[m_nOHLCIndex];
					}
					i2 += 2;
				}

				float f18 = f9 / m_nMovingAveragePeriod
						+ 6.0F * f15 / ((m_nMovingAveragePeriod + 1) * m_nMovingAveragePeriod);
				m_objMovingAverageReturnValuesVector.add(new float[] { f18 });
			}
			// Adaptive step: the net change over period steps and the sum of one-step changes give
			// the ratio; the squared scaled constant then moves the last output value toward the
			// new price.
			if (m_nMovingAverageType == 5) {
				float f10 = 0.0F;
				float f16 = 0.0F;
				float f3 = 0.0F;
				float f4 = 0.0F;
				float f5 = 0.0F;
				float f7 = 0.0F;
				float f19 = 0.0F;
				float f20 = 2.0F / ((float) m_nFastSCPeriod + 1.0F);
				float f21 = 2.0F / ((float) m_nSlowSCPeriod + 1.0F);
				float f11;
				if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
					f11 = (((float[]) vec.elementAt(vec.size() - 1))[2] + ((float[]) vec
									.elementAt(vec.size() - 1))[3])
									/ 2.0F
									- (((float[]) vec.elementAt(vec.size() - 1 - m_nMovingAveragePeriod))[2] + ((float[]) vec
													.elementAt(vec.size() - 1 - m_nMovingAveragePeriod))[3])
									/ 2.0F;
				else
				if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
					f11 = (((float[]) vec.elementAt(vec.size() - 1))[0] + 
					((float[]) vec.elementAt(vec.size() - 1))[1] + 
					((float[]) vec.elementAt(vec.size() - 1))[2] +
					((float[]) vec.elementAt(vec.size() - 1))[3]) / 4F - 
					(((float[]) vec.elementAt(vec.size() - 1 - m_nMovingAveragePeriod))[0] + 
					((float[]) vec.elementAt(vec.size() - 1 - m_nMovingAveragePeriod))[1] + 
					((float[]) vec.elementAt(vec.size() - 1 - m_nMovingAveragePeriod))[2] +
					((float[]) vec.elementAt(vec.size() - 1 - m_nMovingAveragePeriod))[3]) / 4F;
				else
					f11 = ((float[]) vec.elementAt(vec.size() - 1))[m_nOHLCIndex]
									- ((float[]) vec.elementAt(vec.size() - 1
													- m_nMovingAveragePeriod))[m_nOHLCIndex];
				for (int k2 = 0; k2 < m_nMovingAveragePeriod; k2++) {
					if (m_nOHLCIndex == 4 )
						f10 = (((float[]) vec.elementAt(vec.size() - 1 - k2))[2] + ((float[]) vec
										.elementAt(vec.size() - 1 - k2))[3])
										/ 2.0F
										- (((float[]) vec
														.elementAt(vec.size()
																		- k2 - 2))[2] + ((float[]) vec
														.elementAt(vec.size()
																		- k2 - 2))[3])
														/ 2.0F;
					else
						f10 = ((float[]) vec.elementAt(vec.size() - 1 - k2))[m_nOHLCIndex]
										- ((float[]) vec.elementAt(vec.size()
														- k2 - 2))[m_nOHLCIndex];
					f16 += Math.abs(f10);
				}

				// With no movement the last value is appended here and nothing more is appended
				// this step.
				if ((double) f11 == 0.0D && (double) f16 == 0.0D) {
					m_objMovingAverageReturnValuesVector
									.add(m_objMovingAverageReturnValuesVector
													.elementAt(m_objMovingAverageReturnValuesVector
																	.size() - 1));
				} else {
					// The ratio lies between 0 and 1, since the net change cannot exceed the sum
					// of the steps that make it up.
					f3 = Math.abs(f11) / f16;
				float f14 = f3 * (f20 - f21) + f21;
				float f13 = f14 * f14;
				float f12;
				if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
					f12 = ((float[]) m_objMovingAverageReturnValuesVector
									.elementAt(m_objMovingAverageReturnValuesVector
													.size() - 1))[0]
									+ f13
									* ((((float[]) vec.elementAt(vec.size() - 1))[2] + ((float[]) vec
													.elementAt(vec.size() - 1))[3])
													/ 2.0F - ((float[]) m_objMovingAverageReturnValuesVector
													.elementAt(m_objMovingAverageReturnValuesVector
																	.size() - 1))[0]);
				else
				if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
					f12 = ((float[]) m_objMovingAverageReturnValuesVector
									.elementAt(m_objMovingAverageReturnValuesVector
													.size() - 1))[0]
									+ f13
									* ((((float[]) vec.elementAt(vec.size() - 1))[0] + ((float[]) vec
													.elementAt(vec.size() - 1))[1] + ((float[]) vec
													.elementAt(vec.size() - 1))[2] + ((float[]) vec
													.elementAt(vec.size() - 1))[3])
													/ 4F - ((float[]) m_objMovingAverageReturnValuesVector
													.elementAt(m_objMovingAverageReturnValuesVector
																	.size() - 1))[0]);
				else
					f12 = ((float[]) m_objMovingAverageReturnValuesVector
									.elementAt(m_objMovingAverageReturnValuesVector
													.size() - 1))[0]
									+ f13
									* (((float[]) vec.elementAt(vec.size() - 1))[m_nOHLCIndex] - ((float[]) m_objMovingAverageReturnValuesVector
													.elementAt(m_objMovingAverageReturnValuesVector
																	.size() - 1))[0]);
				m_objMovingAverageReturnValuesVector.add(new float[] { f12 });
				}
			}
			// Pivot-point step: the mean typical price (price + high + low)/3 over the newest
			// period points.
			if (m_nMovingAverageType == 7) {
				float f12 = 0.0F;
				float f18 = 0.0F;
				for (int i1 = vec.size() - 1; i1 > vec.size() - 1
						- m_nMovingAveragePeriod; i1--)
					if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
						f12 += (((((float[]) vec.elementAt(i1))[2] + ((float[]) vec
										.elementAt(i1))[3]) / 2.0F
										+ ((float[]) vec.elementAt(i1))[2] + ((float[]) vec
										.elementAt(i1))[3])/3);
					else if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
						f12 += ((((((float[]) vec.elementAt(i1))[0] + 
						((float[]) vec.elementAt(i1))[1] + 
						((float[]) vec.elementAt(i1))[2] + 
						((float[]) vec.elementAt(i1))[3]) / 4F)+ ((float[]) vec
										.elementAt(i1))[2] + ((float[]) vec
										.elementAt(i1))[3])/3);
					else
						f12 += ((((float[]) vec.elementAt(i1))[m_nOHLCIndex] + ((float[]) vec
										.elementAt(i1))[2] + ((float[]) vec
										.elementAt(i1))[3])/3);

				float f22 = f12 / m_nMovingAveragePeriod;
				m_objMovingAverageReturnValuesVector
								.add(new float[] { f22 });
			}
			// Triangular step: the first-pass sum slides by one over the prices with window j1 =
			// ceil((p+1)/2). Its average f23 enters the second-pass sum, which drops the
			// first-pass value k1 = floor((p+1)/2) places back. For p 5, j1 and k1 are both 3.
			if (m_nMovingAverageType == 4) {
				int j1 = (int) Math
								.ceil((float) (m_nMovingAveragePeriod + 1) / 2.0F);
				int k1 = (int) Math
								.floor((float) (m_nMovingAveragePeriod + 1) / 2.0F);
				int j2 = vec.size() - 1;
				m_nDiffTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum;
				if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
					m_nTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum
									- (((float[]) vec.elementAt(j2 - j1))[2] + ((float[]) vec
													.elementAt(j2 - j1))[3])
													/ 2.0F + (((float[]) vec
									.elementAt(j2))[2] + ((float[]) vec
									.elementAt(j2))[3])/ 2.0F;
				else
				if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
					m_nTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum
									- (((float[]) vec.elementAt(j2 - j1))[0] + ((float[]) vec
													.elementAt(j2 - j1))[1] + ((float[]) vec
													.elementAt(j2 - j1))[2] + ((float[]) vec
													.elementAt(j2 - j1))[3])
													/ 4F + (((float[]) vec
									.elementAt(j2))[0] + ((float[]) vec
									.elementAt(j2))[1] +((float[]) vec
									.elementAt(j2))[2] + ((float[]) vec
									.elementAt(j2))[3])/ 4F;
				else
					m_nTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum
									- ((float[]) vec.elementAt(j2 - j1))[m_nOHLCIndex]
									+ ((float[]) vec.elementAt(j2))[m_nOHLCIndex];
				m_nDiffTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum
								- m_nDiffTriangularMAFirstLastLTPSum;
				float f23 = m_nTriangularMAFirstLastLTPSum / (float) j1;
				m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum;
				// Reads the first-pass vector before f23 is appended, so element j2-k1 is the
				// value leaving the second window.
				m_nTriangularMASecondLastLTPSum = (m_nTriangularMASecondLastLTPSum - ((float[]) m_objTriangularFirstMovingAverageVector
								.elementAt(j2 - k1))[0]) + f23;
				m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum
								- m_nDiffTriangularMASecondLastLTPSum;
				float f24 = m_nTriangularMASecondLastLTPSum / (float) k1;
				if (f24 > m_nMovingAverageMax)
					m_nMovingAverageMax = f24;
				if (f24 < m_nMovingAverageMin)
					m_nMovingAverageMin = f24;
				m_objTriangularFirstMovingAverageVector
								.add(new float[] { f23 });
				m_objMovingAverageReturnValuesVector
								.add(new float[] { f24 });
			}
			// The newest output value is appended to the shifted copy too, which stays offset
			// entries longer than the output.
			if(m_nMovingAverageOffsetPeriod >= 1)
			{
			if(!m_objMovingAverageReturnValuesVector.isEmpty())
			m_objMainFrameClass.setOffset(m_nMovingAverageOffsetPeriod + m_objPlotter.getPlotterOffset());
			m_objMovingAverageOffSetVector.add(m_objMovingAverageReturnValuesVector.get(m_objMovingAverageReturnValuesVector.size() - 1));
			}
		}
	}

	/**
	 * Appends the value for the latest tick instead of recomputing the whole series.
	 */
	public synchronized void computeLastTick(Vector<Tick> tickVec) 
	{
		// Tick version of the incremental step, reading prices through getOHLCPricePoint; the undo
		// and fallback rules match the other overload.
		if(tickVec.isEmpty()  || tickVec == null)
 		{
			clearAllVector();
			return;
		}
		else
		{
		int position = tickVec.size() - 1;
		if (m_objMovingAverageReturnValuesVector.isEmpty()
			|| m_objMovingAverageReturnValuesVector == null
			|| tickVec.size() - m_nMovingAveragePeriod <= 1) 
		{	
			// Rebuilds through the Tick overload, which also sets m_strIndicatorName to
			// "MovingAverage".
			computeCoordinates(tickVec, 0, 0, 0, tickVec.size(), getPeriod(), 0, 0);
			return;
		}
		// Undoes the last step when the newest tick was updated rather than added.
		if(tickVec.size() == m_objMovingAverageReturnValuesVector.size())
		{
				m_nFirstMV = m_nDiffFirstMV;
				m_nWilderMovingAverage = m_nWilderMovingAverageDiff;
				m_nLastLTPSum -= m_nDiffLastLTPSum;
				m_nTriangularMAFirstLastLTPSum -= m_nDiffTriangularMAFirstLastLTPSum;
				m_nTriangularMASecondLastLTPSum -= m_nDiffTriangularMASecondLastLTPSum;
				if (m_nMovingAverageType == 4)
				m_objTriangularFirstMovingAverageVector.remove(position);
				m_objMovingAverageReturnValuesVector.remove(position);
				if(m_nMovingAverageOffsetPeriod >= 1)
				m_objMovingAverageOffSetVector.remove(m_objMovingAverageOffSetVector.size() - 1);
		}
		
		if (m_nMovingAverageType == 0) 
		{
			int _size = tickVec.size() - 1;
			float tempLtp = m_nLastLTPSum;
			// Example with period 3, a close sum of 12 over 2, 4, 6 and a new close 8: 12-2+8 =
			// 18, average 6. The change of 6 is kept for undo.
			m_nLastLTPSum = m_nLastLTPSum - getOHLCPricePoint(tickVec, _size - m_nMovingAveragePeriod) + getOHLCPricePoint(tickVec, _size);               
            m_nDiffLastLTPSum = m_nLastLTPSum - tempLtp;
			float f = m_nLastLTPSum / m_nMovingAveragePeriod;
			if (f > m_nMovingAverageMax)
				m_nMovingAverageMax = f;
			if (f < m_nMovingAverageMin)
				m_nMovingAverageMin = f;

			m_objMovingAverageReturnValuesVector.add(new float[] { f });
		}
		
		else if (m_nMovingAverageType == 2) 
		{
			int _size = tickVec.size();
			float f6 = 0.0F;
			// Weights run from period on the newest tick down to 1; the divisor comes from the
			// last full compute.
			int k1 = m_nMovingAveragePeriod;
			for (int k = _size; k > _size - m_nMovingAveragePeriod; k--) {
					f6 += k1 * getOHLCPricePoint(tickVec, k - 1);
				k1--;
			}
			float f8 = f6 / m_nDenometer;
			if (f8 > m_nMovingAverageMax)
				m_nMovingAverageMax = f8;
			if (f8 < m_nMovingAverageMin)
				m_nMovingAverageMin = f8;
			m_objMovingAverageReturnValuesVector.add(new float[] { f8 });
		}
		
		else if (m_nMovingAverageType == 1) 
		{
			float f1 = 2.0F / (float) (m_nMovingAveragePeriod + 1);
			// The previous average is kept for undo before the step replaces it.
			m_nDiffFirstMV = m_nFirstMV;
			float f2=getOHLCPricePoint(tickVec, tickVec.size() - 1) * f1 + m_nFirstMV * (1.0F - f1);
			m_nFirstMV = f2;
			if (f2 > m_nMovingAverageMax)
				m_nMovingAverageMax = f2;
			if (f2 < m_nMovingAverageMin)
				m_nMovingAverageMin = f2;
			m_objMovingAverageReturnValuesVector.add(new float[] { f2 });
		} 
		else if (m_nMovingAverageType == 3) 
		{
			m_nWilderMovingAverageDiff = m_nWilderMovingAverage;
			m_nWilderMovingAverage = (getOHLCPricePoint(tickVec, tickVec.size() - 1))
									  * (1.0F / (float) m_nMovingAveragePeriod)
									  + m_nWilderMovingAverage
									  * ((float) (m_nMovingAveragePeriod - 1) / (float) m_nMovingAveragePeriod);
			
			if (m_nWilderMovingAverage > m_nMovingAverageMax)
				m_nMovingAverageMax = m_nWilderMovingAverage;
			if (m_nWilderMovingAverage < m_nMovingAverageMin)
				m_nMovingAverageMin = m_nWilderMovingAverage;
			m_objMovingAverageReturnValuesVector.add(new float[] { m_nWilderMovingAverage });
		}
		
		if (m_nMovingAverageType == 6) 
		{
			float f9 = 0.0F;
			float f15 = 0.0F;
			int i2 = 1;
			float f17 = 0.0F;
			for (int l = tickVec.size() - 1; l > tickVec.size() - 1
					- m_nMovingAveragePeriod; l--) {
				// Modified step over the newest period ticks, newest first, with weights
				// (period-1)/2, (period-3)/2, ....
				f9 += getOHLCPricePoint(tickVec, l);	
				f15 +=((m_nMovingAveragePeriod - i2) / 2.0F* getOHLCPricePoint(tickVec, l));
				i2 += 2;
			}
			float f18 = f9 / (float) m_nMovingAveragePeriod
								+ (6.0F * f15 / ((float) ((m_nMovingAveragePeriod + 1) * m_nMovingAveragePeriod)));
					m_objMovingAverageReturnValuesVector.add(new float[] { f18 });
		}
		
		if (m_nMovingAverageType == 5) 
		{
			float f10 = 0.0F;
			float f16 = 0.0F;
			float f3 = 0.0F;
			float f4 = 0.0F;
			float f5 = 0.0F;
			float f7 = 0.0F;
			float f19 = 0.0F;
			float f20 = 2.0F / ((float) m_nFastSCPeriod + 1.0F);
			float f21 = 2.0F / ((float) m_nSlowSCPeriod + 1.0F);
			// Net change over period ticks. f17 below first collects the one-step absolute changes
			// and later holds the new average.
			float f11 = getOHLCPricePoint(tickVec, tickVec.size() - 1) - getOHLCPricePoint(tickVec, tickVec.size() - 1 - m_nMovingAveragePeriod);
			float f17=0.0F;
			for (int k2 = 0; k2 < m_nMovingAveragePeriod; k2++) {
			 f17 += Math.abs(getOHLCPricePoint(tickVec, tickVec.size() - 1 - k2) -getOHLCPricePoint(tickVec, tickVec.size() - k2 - 2));

			}
			// As in the other overload, a flat window appends the last value once.
			if ((double) f11 == 0.0D && (double) f17 == 0.0D) {
				m_objMovingAverageReturnValuesVector.add(m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size() - 1));
			} else {
				f3 = Math.abs(f11) / f17;
			float f14 = f3 * (f20 - f21) + f21;
			
			f17 = ((float[]) m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size() - 1))[0]
									+ f14 * f14 * (getOHLCPricePoint(tickVec, tickVec.size() - 1) - ((float[]) m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size() - 1))[0]);
		
					m_objMovingAverageReturnValuesVector.add(new float[] { f17 });
			}
		}
		if (m_nMovingAverageType == 7) 
		{
			float f12 = 0.0F;
			float f18 = 0.0F;
			// Reads Tick fields directly. With a non-empty name and index 4, the four-price mean
			// replaces the close; otherwise the close (m_nLTP) is used regardless of the price
			// index.
			for (int i1 = tickVec.size() - 1; i1 > tickVec.size() - 1
					- m_nMovingAveragePeriod; i1--)
				if ( !(m_strIndicatorName.equals("")) && m_nOHLCIndex == 4)
					f12 += (((((tickVec.elementAt(i1).m_nLTP
									+ tickVec.elementAt(i1).m_nOpen
									+ tickVec.elementAt(i1).m_nHigh
									+ tickVec.elementAt(i1).m_nLow)/4) + tickVec.elementAt(i1).m_nHigh
									+ tickVec.elementAt(i1).m_nLow)/3));
				else
					f12 += ((tickVec.elementAt(i1).m_nLTP
									+ tickVec.elementAt(i1).m_nHigh + tickVec.elementAt(i1).m_nLow)/3);

			float f22 = f12 / m_nMovingAveragePeriod;
					m_objMovingAverageReturnValuesVector
									.add(new float[] { f22 });
		}
		// Same two-pass slide as the other overload, with prices from getOHLCPricePoint.
		if (m_nMovingAverageType == 4) 
		{
					int j1 = (int) Math
									.ceil((float) (m_nMovingAveragePeriod + 1) / 2.0F);
					int k1 = (int) Math
									.floor((float) (m_nMovingAveragePeriod + 1) / 2.0F);
					int j2 = tickVec.size() - 1;
					m_nDiffTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum;
					m_nTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum
										- getOHLCPricePoint(tickVec, j2 - j1) + getOHLCPricePoint(tickVec, j2);
					m_nDiffTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum
									  - m_nDiffTriangularMAFirstLastLTPSum;
					float f23 = m_nTriangularMAFirstLastLTPSum / (float) j1;
					m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum;
					m_nTriangularMASecondLastLTPSum = (m_nTriangularMASecondLastLTPSum - ((float[]) m_objTriangularFirstMovingAverageVector
									.elementAt(j2 - k1))[0]) + f23;
					m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum
									  - m_nDiffTriangularMASecondLastLTPSum;
					float f24 = m_nTriangularMASecondLastLTPSum
									  / (float) k1;
					if (f24 > m_nMovingAverageMax)
						m_nMovingAverageMax = f24;
					if (f24 < m_nMovingAverageMin)
						m_nMovingAverageMin = f24;
					m_objTriangularFirstMovingAverageVector
									.add(new float[] { f23 });
					m_objMovingAverageReturnValuesVector
									.add(new float[] { f24 });
		}
		// Keeps the shifted copy in step with the output.
		if(m_nMovingAverageOffsetPeriod >= 1)
		{
		if(!m_objMovingAverageReturnValuesVector.isEmpty())
		m_objMainFrameClass.setOffset(m_nMovingAverageOffsetPeriod + m_objPlotter.getPlotterOffset());
	    m_objMovingAverageOffSetVector.add(m_objMovingAverageReturnValuesVector.get(m_objMovingAverageReturnValuesVector.size() - 1));
		}	
		}
	
	}




	/**
	 * Has an empty body.
	 */
	public void setStudiesUsed(Plotter referenceToPlotter, GeneralConfigFrameInterface generalConfigFrame) {

	}
	

   	/**
   	 * Returns the live output vector, so callers see later rebuilds only until the field is
   	 * replaced, and their edits reach it.
   	 */
   	public Vector getIndicatorVector()
   	{
		return m_objMovingAverageReturnValuesVector;
   	}

	/**
	 * A study keeps its computed range; only an indicator takes values from outside.
	 */
	public void setIndicatorMaxMinValue(float fMinValue, float fMaxValue)
	{
		if (m_nStudyORIndicator == 0)
		{
			m_nMovingAverageMax = fMaxValue;
			m_nMovingAverageMin = fMinValue;
		}
	}
	
  	/**
  	 * A study reports 0 for both ends of its range.
  	 */
  	public float getIndicatorMax()
   	{
		if (m_nStudyORIndicator == 0)
		   	   return m_nMovingAverageMax;
		else
			return 0.0F;
   	} 

	public float getIndicatorMin()
	{
		if (m_nStudyORIndicator == 0)
			return m_nMovingAverageMin;
		else
			return 0.0F;
	}

    public String[] getOperandNamesList()
    {
        String as[] = {
			toString()
        };
        return as;
	}
	
	  public int[] getOperandDataIndexsList()
    {
        int ai[] = {0};
        return ai;
	}
	
    /**
     * With an offset, reads the shifted copy and answers only valueIndex 0; otherwise it reads the
     * output. Out-of-range positions give the marker value. Each element holds a single component.
     */
    public float getValue(int index, int valueIndex)
    {
		if( m_nMovingAverageOffsetPeriod >= 1)
		{
			if (index >= 0 && index <= m_objMovingAverageOffSetVector.size() - 1 && valueIndex == 0)
			return ((float[])m_objMovingAverageOffSetVector.elementAt(index))[0];
			else
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
		else
		{
			if (index >= 0 && index <= m_objMovingAverageReturnValuesVector.size() - 1)
			return ((float[])m_objMovingAverageReturnValuesVector.elementAt(index))[valueIndex];
			else
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
    }

     /**
      * Returns the number after "MovingAverage" in an indicator's name: "MovingAverage3" gives 3,
      * and the bare name gives 0. Any other name makes substring or Integer.valueOf throw.
      */
     public int getCount()
    {
        if(m_nStudyORIndicator==1)
		return 0;
        else if(toString().equalsIgnoreCase(m_strIndicatorName))
        return 0;
        else
        return Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length())).intValue();
	}
  	
	public String getIndicatorName()
    {
        if(m_nStudyORIndicator==1)
        return toString();
		else
        return m_strIndicatorName;
	}

	/**
	 * The position read is index plus the start index saved by draw; the startIndex and
	 * visibleCount arguments do not enter into it.
	 */
	public float getValue(int index, int valueIndex, int startIndex, int visibleCount) {
		if (m_nMovingAverageOffsetPeriod >= 1) {
			if (index >= 0 && index + m_nNewStartIndex <= m_objMovingAverageOffSetVector.size() - 1 && valueIndex == 0) {
				return ((float[]) m_objMovingAverageOffSetVector.elementAt(index + m_nNewStartIndex))[0];
			} else {
				return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			}
		} else {
			if (index >= 0 && index + m_nNewStartIndex <= m_objMovingAverageReturnValuesVector.size() - 1) {
				return ((float[]) m_objMovingAverageReturnValuesVector.elementAt(index + m_nNewStartIndex))[valueIndex];
			} else {
				return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			}
		}
	}

   	public void createSupportIndicators(GeneralizeConfigFrame generalizeConfigFrame)
   	{
   	}

   	public GeneralConfigFrameInterface getMainIndicator()
   	{
		return this;
	}

   	/**
   	 * Clears both vectors in place; the running sums and averages keep their values.
   	 */
   	public void clearAllVector()
   	{
   		if(m_objMovingAverageReturnValuesVector != null)
       	m_objMovingAverageReturnValuesVector.clear();
 		if(m_objMovingAverageOffSetVector != null)
		m_objMovingAverageOffSetVector.clear();
   	}

    /**
     * One entry for most types. The adaptive type returns period, fast and slow, in the index
     * order setPeriod uses.
     */
    public float[] getPeriodArray()
    {
		float af[] = new float[1];
		af[0] = m_nMovingAveragePeriod;
		if(m_nMovingAverageType == 5)
		{
			af = new float[3];
			af[0] = m_nMovingAveragePeriod;
			af[1] = m_nFastSCPeriod;
			af[2] = m_nSlowSCPeriod;
		}
		return af;
	}
 	/**
 	 * Index 100 stores the current settings as defaults under names that match the keys the
 	 * three-argument constructor reads after "MovingAverage_". Other indexes do nothing.
 	 */
 	public void setCheckFlag(boolean flag, int index)
 	{
 		if (index == 100)
 		{
 			m_bDefaultValues = flag;
 			String arr[]= {"Uptrend Color","Downtrend Color","Width","Dash0","Dash1",
						 "Period","Indicator Type","Chart Type","SetDefault",
						 "FastSCPeriod","SlowSCPeriod","Point Size","OffsetPeriod"};
 			Object values[]= {m_objUpTrendColor,
						m_objDownTrendColor,
 						m_nLineWidth,
 						m_objDashPattern[0],
 						m_objDashPattern[1],
 						m_nMovingAveragePeriod,
 						m_nMovingAverageType,
 						m_nChartTemplateType,
 						m_bDefaultValues,
						m_nFastSCPeriod,
						m_nSlowSCPeriod,
                        m_nPointChartSize,
						m_nMovingAverageOffsetPeriod};
 			GeneralMethods.writeAndremovProperties(m_objMainFrameClass,arr ,  values ,"MovingAverage");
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

	public void setPreviousChartTemplateType(int chartType)
	{
		m_nPrevChartTemplateType =chartType;
	}
	
	/**
	 * While the current chart is invisible, returns the stored previous type; otherwise it returns
	 * the current one.
	 */
	public int getPreviousChartTemplateType()
	{
		if(m_nChartTemplateType!=ChartConstants.INVISIBLE_CHART)
		{
		 	return m_nChartTemplateType;
		}
		else
		{
		 	return m_nPrevChartTemplateType;
		}
		
	}
	
	/**
	 * Price of the tick at position size: 0 close, 1 open, 2 high, 3 low. Index 4 gives
	 * (high+low)/2 with an empty name and the four-price mean otherwise; high 12 and low 8 give 10
	 * with an empty name. In mode 4 a marker close is passed through, so first-value scans still
	 * see it. Other indexes give 0.
	 */
	private float getOHLCPricePoint(Vector<Tick> tickVec, int size)
	{
		float temp= 0.0F;
		if (m_nOHLCIndex == 0)
			temp =  tickVec.elementAt(size).m_nLTP; 
		if (m_nOHLCIndex == 1)
			temp =  tickVec.elementAt(size).m_nOpen; 
		if (m_nOHLCIndex == 2)
			temp =  tickVec.elementAt(size).m_nHigh; 
		if (m_nOHLCIndex == 3)
			temp =  tickVec.elementAt(size).m_nLow; 
		if (m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
		{
			if(tickVec.elementAt(size).m_nLTP == ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
				temp = tickVec.elementAt(size).m_nLTP;
			else
			temp = (tickVec.elementAt(size).m_nHigh + tickVec
									.elementAt(size).m_nLow) / 2.0F;
		}
		if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4 )
		{
			if(tickVec.elementAt(size).m_nLTP == ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
				temp = tickVec.elementAt(size).m_nLTP; 
			else
			temp = (tickVec.elementAt(size).m_nOpen + tickVec
									.elementAt(size).m_nHigh +tickVec
									.elementAt(size).m_nLow + tickVec
									.elementAt(size).m_nLTP) / 4.0F;
		}
		return temp;
	}
	
	/**
	 * Full computation over ticks, for studies and indicators alike; the type comes from the
	 * field. Setting the name to "MovingAverage" makes price index 4 the four-price mean. Returns
	 * the live output vector, which setPeriod and setMethodType pass to the plotter.
	 */
	public synchronized Vector computeCoordinates(Vector<Tick> tickVec, int width, int height, int startIndex, int endIndex, int period, float barWidth, float yScale)
	{
		m_strIndicatorName = "MovingAverage";
		m_nMovingAveragePeriod = period;
		// Too short: the output is cleared and returned empty.
		if (tickVec.size() < m_nMovingAveragePeriod || tickVec.size() < m_nMovingAverageOffsetPeriod)
 		{
			m_objMovingAverageReturnValuesVector.clear();
			return m_objMovingAverageReturnValuesVector;
		}
		switch (m_nMovingAverageType)
		{
			case 0:
			default:
				// Same rebuild rule as the float[] overload.
				if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || tickVec.size() - m_nMovingAveragePeriod <= 1)
					computeSimpleMovingAverageCoordinates(tickVec, width, height, 0, tickVec.size(),
						period, barWidth, yScale);
				break;

			case 1:
				if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || tickVec.size() - m_nMovingAveragePeriod <= 1)
					computeExponentionalMovingAverageCoordinates(tickVec, width, height, 0, tickVec.size(), period, barWidth, yScale, period);
				break;

			case 2:
				if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || tickVec.size() - m_nMovingAveragePeriod <= 1)
					computeWeightedMovingAverageCoordinates(tickVec, width, height, 0, tickVec.size(), period, barWidth, yScale);
				break;

			case 3:
				if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || tickVec.size() - m_nMovingAveragePeriod <= 1)
					computeWilderMovingAverageCoordinates(tickVec, width, height, 0, tickVec.size(), period, barWidth, yScale);
				break;

			case 4:
				if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || tickVec.size() - m_nMovingAveragePeriod <= 1)
					computeTriangularMovingAverageCoordinates(tickVec, width, height, 0, tickVec.size(), period, barWidth, yScale);
				break;

			case 5:
				if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || tickVec.size() - m_nMovingAveragePeriod <= 1)
					computeAdaptiveMovingAverageCoordinates(tickVec, width, height, 0, tickVec.size(), period, barWidth, yScale);
				break;

			case 6:
				if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || tickVec.size() - m_nMovingAveragePeriod <= 1)
					computeModifiedMovingAverageCoordinates(tickVec, width, height, 0, tickVec.size(), period, barWidth, yScale);
				break;

			case 7:
				if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || tickVec.size() - m_nMovingAveragePeriod <= 1)
					computePivotPointMovingAverageCoordinates(tickVec, width, height, 0, tickVec.size(), period, barWidth, yScale);
				break;
		}
		// Same shifted copy as in the float[] overload.
		if(m_nMovingAverageOffsetPeriod >= 1)
		{
		if( !m_objMovingAverageReturnValuesVector.isEmpty())
		{
			if(m_objPlotter == null)
				m_objPlotter = new Plotter(m_objMainFrameClass, this, m_objMainFrameClass.m_objNumberFormat);
			m_objMainFrameClass.setOffset(m_nMovingAverageOffsetPeriod+m_objPlotter.getPlotterOffset());
		}
		int sourceIndex = m_nMovingAveragePeriod - 1;
		m_objMovingAverageOffSetVector.clear();
		for (int i3 = 0; i3 < m_objMovingAverageReturnValuesVector.size() + m_nMovingAverageOffsetPeriod; i3++)
		{
			if (i3 < m_nMovingAverageOffsetPeriod + m_nMovingAveragePeriod- 1)
			m_objMovingAverageOffSetVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			else
			{
				m_objMovingAverageOffSetVector.add(m_objMovingAverageReturnValuesVector.get(sourceIndex));
				sourceIndex++;
			}
		}
		}

		return m_objMovingAverageReturnValuesVector;
	}
	
	/**
	 * First pass over tick prices. The second pass runs through the float[] overload with a null
	 * Graphics and reads component 0 of the first-pass rows.
	 */
	private void computeTriangularMovingAverageCoordinates(Vector<Tick> tickVec, int width, int height, int startIndex, int endIndex, int period, float barWidth, float yScale)
	{
		m_objMovingAverageReturnValuesVector.clear();
		m_objTriangularFirstMovingAverageVector.clear();
		int firstPassPeriod = (int)Math.ceil((float)(period + 1) / 2.0F);
		int secondPassPeriod = (int)Math.floor((float)(period + 1) / 2.0F);
		m_objTriangularFirstMovingAverageVector = computeSimpleMovingAverageCoordinates(tickVec, width, height, 0, tickVec.size(), firstPassPeriod, barWidth, yScale);
		m_nTriangularMAFirstLastLTPSum = m_nLastLTPSum;
		m_nDiffTriangularMAFirstLastLTPSum = m_nDiffLastLTPSum;
		int savedOHLCIndex = m_nOHLCIndex;
		m_nOHLCIndex = 0;
  		m_objMovingAverageReturnValuesVector = computeSimpleMovingAverageCoordinates(null, m_objTriangularFirstMovingAverageVector, width, height, 0, tickVec.size(), secondPassPeriod, barWidth, yScale);
		m_nOHLCIndex = savedOHLCIndex;
		m_nTriangularMASecondLastLTPSum = m_nLastLTPSum;
		m_nDiffTriangularMASecondLastLTPSum = m_nDiffLastLTPSum;
		m_bSetCalcPeriod = false;
	}

	/**
	 * Tick version of the simple average. Prices come from getOHLCPricePoint, so an empty tick in
	 * mode 4 is still recognised by its close.
	 */
	private Vector computeSimpleMovingAverageCoordinates(Vector<Tick> tickVec, int width, int height, int startIndex, int endIndex, int period, float barWidth, float yScale)
	{
		m_nMovingAverageMax = getOHLCPricePoint(tickVec, tickVec.size() - 1);
		m_nMovingAverageMin = getOHLCPricePoint(tickVec, tickVec.size() - 1);

		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector=null;
		m_objMovingAverageReturnValuesVector = new Vector(java.lang.Math.round(tickVec.size() * 1.2F), java.lang.Math.round(tickVec.size() * 0.2F));

		// Index of the first real value; stays 0 if every value is the empty marker.
		int firstValueIndex = 0;
		for (int p = 0; p < tickVec.size(); p++)
		{	
			if (getOHLCPricePoint(tickVec,p) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				firstValueIndex = p;
				break;
			}
		}

		if (tickVec.size() < firstValueIndex + m_nMovingAveragePeriod)
		{
			m_objMovingAverageReturnValuesVector.clear();
			return (Vector)m_objMovingAverageReturnValuesVector.clone();
		}
		m_nLastLTPSum = 0.0F;
		int l1;
		for (l1 = 0; l1 < firstValueIndex; l1++)
			m_objMovingAverageReturnValuesVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });

		for (l1 = firstValueIndex; l1 < firstValueIndex + period - 1; l1++)
		{
			m_nLastLTPSum += getOHLCPricePoint(tickVec,l1);
			m_objMovingAverageReturnValuesVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
		}
		m_nLastLTPSum += getOHLCPricePoint(tickVec,firstValueIndex + period -1); 
		float average = m_nLastLTPSum / period;
		m_objMovingAverageReturnValuesVector.add(new float[] {average});
		if (average > m_nMovingAverageMax)
			m_nMovingAverageMax = average;
		if (average < m_nMovingAverageMin)
			m_nMovingAverageMin = average;
		
		// Slides the sum and records each step's change, as in the float[] version.
		for (l1 = firstValueIndex + period; l1 < tickVec.size(); l1++)
		{
			m_nDiffLastLTPSum = m_nLastLTPSum;
			m_nLastLTPSum = (m_nLastLTPSum - getOHLCPricePoint(tickVec,l1 - period)) + getOHLCPricePoint(tickVec,l1);
			m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
			average = m_nLastLTPSum / period;
			if (average > m_nMovingAverageMax)
				m_nMovingAverageMax = average;
			if (average < m_nMovingAverageMin)
				m_nMovingAverageMin = average;
			m_objMovingAverageReturnValuesVector.add(new float[] { average });
		}

		m_bSetCalcPeriod = false;
		return (Vector)m_objMovingAverageReturnValuesVector.clone();
	}

	
/**
 * Tick version of the exponential average, with the same seed and factor.
 */
private void computeExponentionalMovingAverageCoordinates(Vector<Tick> tickVec, int width, int height, int startIndex, int endIndex, int period, float barWidth, float yScale, int smoothingPeriod)
	{
		m_nMovingAverageMax = getOHLCPricePoint(tickVec, tickVec.size() - 1);
		m_nMovingAverageMin = getOHLCPricePoint(tickVec, tickVec.size() - 1);

		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector=null;
		m_objMovingAverageReturnValuesVector = new Vector(java.lang.Math.round(tickVec.size() * 1.2F), java.lang.Math.round(tickVec.size() * 0.2F));
		m_nExponentional = 2.0F / (float)(period + 1);
		m_nFirstMV = 0.0F;

		int firstValueIndex = 0;
		for (int p = 0; p < tickVec.size(); p++)
		{	
			if (getOHLCPricePoint(tickVec,p) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				firstValueIndex = p;
				break;
			}
		}

		if (tickVec.size() < firstValueIndex + m_nMovingAveragePeriod)
		{
			m_objMovingAverageReturnValuesVector.clear();
			return;
		}
		for (int i3 = 0; i3 < firstValueIndex; i3++)
			m_objMovingAverageReturnValuesVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });

		for (int i3 = firstValueIndex; i3 < firstValueIndex + period; i3++)
			m_nFirstMV += getOHLCPricePoint(tickVec,i3);

		m_nFirstMV /= period;
		float average = 0.0F;
		// Markers up to firstValueIndex+period-2, then one blended value per tick.
		for (int i3 = firstValueIndex; i3 < tickVec.size(); i3++)
		if (i3 < firstValueIndex + period - 1)
			m_objMovingAverageReturnValuesVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
		else
		{
			m_nDiffFirstMV = m_nFirstMV;

			average = getOHLCPricePoint(tickVec,i3) * m_nExponentional + m_nFirstMV * (1.0F - m_nExponentional);
			m_objMovingAverageReturnValuesVector.add(new float[] { average });
			if (average > m_nMovingAverageMax)
				m_nMovingAverageMax = average;
			if (average < m_nMovingAverageMin)
				m_nMovingAverageMin = average;
			m_nFirstMV = average;
		}

		m_bSetCalcPeriod = false;
	}

	/**
	 * Tick version of the modified average, with the same weights and the same first index
	 * firstValueIndex+period.
	 */
	private void computeModifiedMovingAverageCoordinates(Vector<Tick> tickVec, int width, int height, int startIndex, int endIndex, int period, float barWidth, float yScale)
	{
		m_nMovingAverageMax = getOHLCPricePoint(tickVec, tickVec.size() - 1);
		m_nMovingAverageMin = getOHLCPricePoint(tickVec, tickVec.size() - 1);
		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector=null;
		m_objMovingAverageReturnValuesVector = new Vector(java.lang.Math.round(tickVec.size() * 1.2F), java.lang.Math.round(tickVec.size() * 0.2F));
		
		int firstValueIndex = 0;
		for (int p = 0; p < tickVec.size(); p++)
		{
			if (getOHLCPricePoint(tickVec,p) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				firstValueIndex = p;
				break;
			}
		}

		if (tickVec.size() < firstValueIndex + m_nMovingAveragePeriod)
		{
			m_objMovingAverageReturnValuesVector.clear();
			return;
		}
		for (int j2 = 0; j2 < firstValueIndex; j2++)
			m_objMovingAverageReturnValuesVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });

		for (int j2 = firstValueIndex; j2 < firstValueIndex + period; j2++)
			m_nFirstMV += getOHLCPricePoint(tickVec,j2);

		m_nFirstMV /= period;
		for (int j2 = firstValueIndex; j2 < tickVec.size(); j2++)
		{
			float windowSum = 0.0F;
			float weightedSum = 0.0F;
			int i2 = 1;
			float f5 = 0.0F;
			if (j2 < firstValueIndex + period)
			m_objMovingAverageReturnValuesVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			else
			{
				int k1;
				for (k1 = j2; k1 > j2 - period; k1--)
				{
					windowSum += getOHLCPricePoint(tickVec,k1);
					// The float literal keeps (period-i2)/2 from dropping halves in integer
					// division.
					weightedSum += (((period - i2) / 2f) * getOHLCPricePoint(tickVec,k1));
					i2 += 2;
				}

				m_objMovingAverageReturnValuesVector.add(new float[] {windowSum / period + 6.0F * weightedSum / ((period + 1) * period)});
			}
		}
		m_bSetCalcPeriod = false;
	}

	/**
	 * Tick version of the pivot-point average. The typical price uses close, high and low, or the
	 * four-price mean with high and low when the name is set and the index is 4; the close is used
	 * for indexes 0 to 3.
	 */
	private void computePivotPointMovingAverageCoordinates(Vector<Tick> tickVec, int width, int height, int startIndex, int endIndex, int period, float barWidth, float yScale)
	{
		m_nMovingAverageMax = getOHLCPricePoint(tickVec, tickVec.size() - 1);
		m_nMovingAverageMin = getOHLCPricePoint(tickVec, tickVec.size() - 1);
		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector=null;
		m_objMovingAverageReturnValuesVector = new Vector(java.lang.Math.round(tickVec.size() * 1.2F), java.lang.Math.round(tickVec.size() * 0.2F));
		int firstValueIndex = 0;
		for (int p = 0; p < tickVec.size(); p++)
		{
			if (getOHLCPricePoint(tickVec,p) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				firstValueIndex = p;
				break;
			}
		}

		if (tickVec.size() < firstValueIndex + m_nMovingAveragePeriod)
		{
			m_objMovingAverageReturnValuesVector.clear();
			return;
		}
		for (int j2 = 0; j2 < firstValueIndex + period - 1; j2++)
			m_objMovingAverageReturnValuesVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });

		for (int j2 = firstValueIndex + period - 1; j2 < tickVec.size(); j2++)
		{
			float windowSum = 0.0F;
			float f4 = 0.0F;
			int k1;
			for (k1 = j2; k1 >= j2 - period + 1; k1--)
				if (!(m_strIndicatorName.equals("")) && m_nOHLCIndex == 4)
					windowSum += (((tickVec.elementAt(k1).m_nLTP + tickVec
									.elementAt(k1).m_nOpen
									+ tickVec.elementAt(k1).m_nHigh
									+ tickVec.elementAt(k1).m_nLow)/4) + tickVec
									.elementAt(k1).m_nHigh
									+ tickVec.elementAt(k1).m_nLow)/3;
				else
					windowSum += ((tickVec.elementAt(k1).m_nLTP
									+ tickVec.elementAt(k1).m_nHigh + tickVec
									.elementAt(k1).m_nLow)/3);
		
		m_objMovingAverageReturnValuesVector.add(new float[] { windowSum / period });
}

		m_bSetCalcPeriod = false;
	}

	/**
	 * Tick version of the adaptive average. The seed is the price at firstValueIndex+period, and
	 * max and min are left unchanged.
	 */
	private void computeAdaptiveMovingAverageCoordinates(Vector<Tick> tickVec, int width, int height, int startIndex, int endIndex, int period, float barWidth, float yScale)
	{
		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector=null;
		m_objMovingAverageReturnValuesVector = new Vector(java.lang.Math.round(tickVec.size() * 1.2F), java.lang.Math.round(tickVec.size() * 0.2F));
		float f2 = 0.0F;
		float f3 = 0.0F;
		float f4 = 0.0F;
		float f5 = 0.0F;
		float f6 = 0.0F;
		float f7 = 0.0F;
		int firstValueIndex = 0;
		float average = 0.0F;
		float fastConstant = 2.0F / ((float)m_nFastSCPeriod + 1.0F);
		float slowConstant = 2.0F / ((float)m_nSlowSCPeriod + 1.0F);
		for (int p = 0; p < tickVec.size(); p++)
		{
			float pointPrice = getOHLCPricePoint(tickVec,p);
			if (pointPrice != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				firstValueIndex = p;
				break;
			}
		}

		if (tickVec.size() <= firstValueIndex + period)
		{
			m_objMovingAverageReturnValuesVector.clear();
			return;
		}
		for (int l1 = 0; l1 <= firstValueIndex + period; l1++)
		if (l1 == firstValueIndex + period)
		{
				average = getOHLCPricePoint(tickVec,l1);
				m_objMovingAverageReturnValuesVector.add(new float[] {getOHLCPricePoint(tickVec,l1)});
		} else
		m_objMovingAverageReturnValuesVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});

		for (int i2 = firstValueIndex + period + 1; i2 < tickVec.size(); i2++)
		{
			float changeSum = 0.0F;
			float f13 = 0.0F;
			float netChange = 0.0F;
			float f23 = 0.0F;
			netChange = getOHLCPricePoint(tickVec,i2) - getOHLCPricePoint(tickVec,i2 - period);
			for (int k2 = 0; k2 < period; k2++)
			changeSum += Math.abs((getOHLCPricePoint(tickVec, i2 - k2) - getOHLCPricePoint(tickVec, i2 - k2 - 1)));
			// A flat window appends the previous element again instead of dividing 0 by 0.
			if (netChange == 0.0D && changeSum == 0.0D)
				m_objMovingAverageReturnValuesVector.add(m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size() - 1));
			else
			{
				float efficiencyRatio = Math.abs(netChange) / changeSum;
				float scaledConstant = efficiencyRatio * (fastConstant - slowConstant) + slowConstant;
				float smoothing = scaledConstant * scaledConstant;
				average += smoothing * (getOHLCPricePoint(tickVec,i2) - average);
				m_objMovingAverageReturnValuesVector.add(new float[] {average});
			}
		}
		m_bSetCalcPeriod = false;
	}

	/**
	 * Tick version of the weighted average; m_nDenometer is stored for the incremental step.
	 */
	private void computeWeightedMovingAverageCoordinates(Vector<Tick> tickVec, int width, int height, int startIndex, int endIndex, int period, float barWidth, float yScale)
	{
		m_nMovingAverageMax = getOHLCPricePoint(tickVec, tickVec.size() - 1);
		m_nMovingAverageMin = getOHLCPricePoint(tickVec, tickVec.size() - 1);
		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector=null;
		m_objMovingAverageReturnValuesVector = new Vector(java.lang.Math.round(tickVec.size() * 1.2F), java.lang.Math.round(tickVec.size() * 0.2F));
		m_nDenometer = (float)(period * (period + 1)) / 2.0F;
		int firstValueIndex = 0;
		float average = 0.0F;
		for (int p = 0; p < tickVec.size(); p++)
		{
			float value = getOHLCPricePoint(tickVec,p);
			if (value != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				firstValueIndex = p;
				break;
			}
		}

		if (tickVec.size() < firstValueIndex + m_nMovingAveragePeriod)
		{
			m_objMovingAverageReturnValuesVector.clear();
			return;
		}
		for (int k1 = 0; k1 < firstValueIndex + m_nMovingAveragePeriod - 1; k1++)
			m_objMovingAverageReturnValuesVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });

		for (int k1 = firstValueIndex + period; k1 <= tickVec.size(); k1++)
		{
			float weightedSum = 0.0F;
			int weight = period;
			for (int i2 = k1; i2 > k1 - period; i2--)
			{
				weightedSum += weight * getOHLCPricePoint(tickVec,i2 - 1);
				weight--;
			}

			average = weightedSum / m_nDenometer;
			if (average > m_nMovingAverageMax)
				m_nMovingAverageMax = average;
			if (average < m_nMovingAverageMin)
				m_nMovingAverageMin = average;
			m_objMovingAverageReturnValuesVector.add(new float[] { average });
		}

		m_bSetCalcPeriod = false;
	}

	/**
	 * Tick version of Wilder smoothing. It leaves m_nWilderMovingAverage and its Diff field ready
	 * for computeLastTick.
	 */
	private synchronized void computeWilderMovingAverageCoordinates(Vector<Tick> tickVec, int width, int height, int startIndex, int endIndex, int period, float barWidth, float yScale)
	{
		m_nMovingAverageMax = getOHLCPricePoint(tickVec, tickVec.size() - 1);
		m_nMovingAverageMin = getOHLCPricePoint(tickVec, tickVec.size() - 1);	
		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector=null;
		m_objMovingAverageReturnValuesVector = new Vector(java.lang.Math.round(tickVec.size() * 1.2F), java.lang.Math.round(tickVec.size() * 0.2F));
		
		int firstValueIndex = 0;
		for (int p = 0; p < tickVec.size(); p++)
		{
			float value = getOHLCPricePoint(tickVec,p);
			if (value != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				firstValueIndex = p;
				break;
			}
		}

		if (tickVec.size() < firstValueIndex + m_nMovingAveragePeriod)
		{
			m_objMovingAverageReturnValuesVector.clear();
			return;
		}
		for (int k1 = 0; k1 < firstValueIndex; k1++)
			m_objMovingAverageReturnValuesVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });

		float average = 0.0F;
		for (int l1 = firstValueIndex; l1 < firstValueIndex + period - 1; l1++)
		{
			average += getOHLCPricePoint(tickVec,l1);
			m_objMovingAverageReturnValuesVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
		}

		// With period 1 the seed stays 0, and the first step gives the price itself.
		if (period != 1)
			average /= period - 1;
		for (int i2 = firstValueIndex + period - 1; i2 < tickVec.size(); i2++)
		{
			m_nWilderMovingAverageDiff = average;

			average = getOHLCPricePoint(tickVec,i2) * (1.0F / (float)period) + average * ((float)(period - 1) / (float)period);
		
			if (average > m_nMovingAverageMax)
				m_nMovingAverageMax = average;
			if (average < m_nMovingAverageMin)
				m_nMovingAverageMin = average;
			m_objMovingAverageReturnValuesVector.add(new float[] { average });
		}

		m_nWilderMovingAverage = average;
		m_bSetCalcPeriod = false;
	}
	
   /**
    * Rebuilds the menu on each call. The non-Swing menu is added to the plotter when it has no
    * parent yet. The plotter that was clicked becomes this object's plotter.
    */
   public void showPopMenu(MouseEvent mouseevent, Plotter plotter)
   {
      createPopUpMenu();

			if (m_objPopupMenu != null) {
				if (null == m_objPopupMenu.getParent()) {
					plotter.add(m_objPopupMenu);
				}
				m_objPopupMenu.show(plotter, mouseevent.getX(), mouseevent.getY());
			} else {
				m_objJPopupMenu.show(plotter, mouseevent.getX(), mouseevent.getY());
			}
		m_objPlotter = plotter;
   }

   /**
    * Tooltip text for a study. The shifted series is read only while an offset is set. The range
    * checks cover startIndex+index, the position that is read.
    */
   public String valueAt(int index, int startIndex , int visibleCount)
   {
	   if(m_nStudyORIndicator==1)
	   {
			 String tempValue="";
  			 // The label is the localised "MovingAverage" text, then getIndicatorPeriodString, a
  			 // colon and the formatted value; a 20-period simple close average shows "[20,C,S]"
  			 // before the number.
  			 if(m_nMovingAverageOffsetPeriod >= 1 && index>=0 && startIndex+index<=m_objMovingAverageOffSetVector.size()-1)
			 {
       			tempValue = tempValue + m_objMainFrameClass.getStringToCorrespondingKey("MovingAverage")+ getIndicatorPeriodString() +":"+m_objPlotter.m_objNumberFormat.format(((float[]) m_objMovingAverageOffSetVector.get(startIndex+index))[0]);
			 }
			else if(index>=0 && startIndex+index<=m_objMovingAverageReturnValuesVector.size()-1)
			 {
       			tempValue = tempValue + m_objMainFrameClass.getStringToCorrespondingKey("MovingAverage")+ getIndicatorPeriodString() +":"+m_objPlotter.m_objNumberFormat.format(((float[]) m_objMovingAverageReturnValuesVector.get(startIndex+index))[0]);
			 }
          	return tempValue;
	   }
	   else
			return null;
	}

   public void createHorizontalLine()
   {
   }
   /**
    * Value of the point before index; index must be 1 or more and within the output.
    */
   public float getNearestLocation(int index, float value)
   {
    	return ((float[]) m_objMovingAverageReturnValuesVector.get(index-1))[0];
	}

   public int getChartType()
   {
	 // An indicator reports 0 here; a study reports its chart style.
	 if(m_nStudyORIndicator==1)
	 return m_nChartTemplateType;
	 else
	 return 0;
	}

	public int getYAxisData()
	{
	 if(m_nStudyORIndicator==1)
	 return m_nYAxisData;
	 else
	 return 0;
	}

    public Vector getNewPlotterIndicatorVector()
    {
	     return m_objMovingAverageReturnValuesVector;
	}

   	/**
   	 * Opens the config frame for the configure command, then passes every command, that one
   	 * included, to GeneralMethods.setPopUpAction.
   	 */
   	public void actionPerformed(ActionEvent actionevent)
   
   	{
   		if( actionevent.getActionCommand().equals("Configure MovingAverage"))
      	{
      	GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
      	}

		GeneralMethods.setPopUpAction("Configure MovingAverage", m_objMainFrameClass, m_objPlotter, this,actionevent);
   }

   public int getStudyOrIndicatorType()
   {
		return m_nStudyORIndicator;
	}

   public int getActualTypeOfStudyOrIndicator()
   {
	  // 0 for an indicator and 2 for a study.
	  if(m_nStudyORIndicator==0)
	   return 0;
	  else
	   return 2;
   }

   public void setOHLCIndex(int OHLCIndex)
   {
		m_nOHLCIndex = OHLCIndex;
   }

   /**
    * Short tag of period, price letter and type letter: period 14, index 4 and type 1 give
    * "[14,(O+H+L+C)/4,E]". Unknown codes fall back to C and S.
    */
   public String getIndicatorPeriodString()
   {
   	String name = "S";
	if(m_nMovingAverageType ==1 )
	name = "E";
	else 	if(m_nMovingAverageType ==2 )
	name = "We";
	else 	if(m_nMovingAverageType ==3 )
	name = "Wi";
	else 	if(m_nMovingAverageType ==4 )
	name = "T";
	else 	if(m_nMovingAverageType ==5 )
	name = "A";
	else 	if(m_nMovingAverageType ==6 )
	name = "M";
	else 	if(m_nMovingAverageType ==7 )
	name = "P";
	String name1 = "C";
	if(m_nOHLCIndex ==1 )
	name1 = "O";
	else if(m_nOHLCIndex ==2 )
	name1 = "H";
	else if(m_nOHLCIndex ==3 )
	name1 = "L";
	else if(m_nOHLCIndex ==4 )
	name1 = "(O+H+L+C)/4";

   	return "["+m_nMovingAveragePeriod+","+name1+","+name+"]";
   }

   public float getValueForPivotpointIntraDay(int index, int type)
   {
		return 0.0F;
   }
      /**
       * Joins the price-indicator names for keys "0" to size-1 with '~'; a missing key appears as
       * "null".
       */
      public String getIndicatorString()
   {
   
   String s1  = "";
		for(int m = 0; m<m_objMainFrameClass.m_objPriceIndicatorHash.size(); m++)
		s1 += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(m)))+ "~";
	return s1;

   }

	public int getOffsetPeriod()
	{
		return m_nMovingAverageOffsetPeriod;
	}
}
