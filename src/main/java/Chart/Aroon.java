/*
 * Keeps one cached {Up, Down} pair per bar and hands that cache to the plotter for drawing,
 * tooltips and formula operands. A full rebuild through either computeCoordinates form runs when
 * m_bSaveVector is set or the cache is empty, while computeLastTick keeps the cache in step tick
 * by tick by replacing or appending only its last entry. The compute, tick and draw methods are
 * synchronized on the instance, so a tick cannot change the cache in the middle of a draw.
 * Settings come from the chart's properties at construction, from the configuration frame through
 * setPeriod, setColor, setWidthAndStyle and setMethodType, and from a saved template through
 * loadTemplateObject, which reads the fields saveConfigurationString writes. A study builds and
 * owns its pane on load, whereas an overlay only parses its fields and returns.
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
 * Aroon Up and Aroon Down: how recently the highest high and the lowest low of the last period+1
 * bars were made. Up = 100 * (period - bars since the highest high) / period, Down the same with
 * the lowest low, so a new high gives Up 100 and a high period bars back gives 0. The Up line is
 * configured here, the Down line by its AroonDown. Drawn in its own pane as a study, or over
 * another pane as an indicator.
 */
class Aroon implements Indicator, ActionListener, GeneralConfigFrameInterface, StudyOrIndicator
{

	/**
	 * The Up line's two colours, read from "Aroon_Uptrend Color" and "Aroon_Downtrend Color";
	 * generateChart gets them as its pair of colours.
	 */
	private Color m_objUpTrendColor;
	private Color m_objDownTrendColor;
	/**
	 * Width and dash pattern are kept apart from the stroke so they can be saved and the stroke
	 * rebuilt; each place that changes them must also rebuild m_objLineStyle.
	 */
	private float m_nLineWidth;
	private BasicStroke m_objLineStyle;
	private float[] m_objDashPattern;

	/**
	 * The pane this indicator draws in, set by showPopMenu, setGeneralConfigPanel or
	 * loadTemplateObject; most configuration methods dereference it directly, so one of those must
	 * have run first.
	 */
	private Plotter m_objPlotter;
	/**
	 * Bars searched back for the extremes; each value needs period+1 bars, so with period 14 a
	 * chart of 14 bars or fewer gets an empty series.
	 */
	int m_nAroonPeriod;
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private ChartGenerator m_objChartGenerator;
	TGraph m_objMainFrameClass;
	/**
	 * When true, the next computeCoordinates rebuilds the series from scratch.
	 */
	boolean m_bSaveVector = true;
	/**
	 * Only entries 0 and 1 are ever filled, by getIndicatorsColor.
	 */
	private Color[] m_objColor = new Color[5];

	/**
	 * Index-aligned with the bars: entry i is {Aroon Up, Aroon Down} of bar i, and the first period
	 * entries hold the 1e-11 marker.
	 */
	private Vector m_objAroonVector = new Vector(0);
	/**
	 * Range of both lines, set to 100 and 0 by every rebuild or to any values by
	 * setIndicatorMaxMinValue; the overlay draw passes it along with the lines.
	 */
	private float m_nAroonMax = 0;
	private float m_nAroonMin = 0;
	/**
	 * Style code chosen from the chart type list through GeneralMethods; 1 when neither properties
	 * nor template give one.
	 */
	private int m_nChartTemplateType;
	public int m_nPrevChartTemplateType;
	/**
	 * Always 1 here; draw passes it for the study and for the Down line.
	 */
	private int m_nYAxisData;
	/**
	 * Style of the Down line; loadTemplateObject replaces it with a new object, so a reference
	 * taken before a load no longer matches what is drawn.
	 */
	AroonDown m_objAroonDown;
	/**
	 * State of the "set as default" box; getComponentsList rereads it from the properties each
	 * time.
	 */
	private boolean m_bDefaultValues;
	/**
	 * 1 means a separate study plotter, 0 means an overlay on another plotter.
	 */
	int m_nStudyORIndicator = 1;
	/**
	 * Pane scale used by the non-highlighted overlay draw, set through setLTPMin and setLTPMax.
	 */
	private float m_nLTPMin;
	private float m_nLTPMax;
	/**
	 * First visible bar of the last draw; getArray counts its index from here.
	 */
	int m_nNewStartIndex = 0;

	/**
	 * Point size; setMethodType with transaction 9 stores 2*n+2.
	 */
	protected int m_nPointChartSize;
	/**
	 * Set only for overlays; getCount reads its numeric suffix.
	 */
	private String m_strIndicatorName = "";

	/**
	 * The overlay form, the one Class.forName(...).newInstance() creates; every other field stays
	 * unset until loadTemplateObject fills it in.
	 */
	public Aroon()
	{
		m_nStudyORIndicator = 0;
	}

	public Aroon(TGraph objMainFrameClass,Integer studyOrIndicator)
	{
		m_objMainFrameClass=objMainFrameClass;
		// Properties must be loaded before the reads below, which all fall back to built-in
		// defaults for missing keys.
		objMainFrameClass.loadProperties();
		m_nStudyORIndicator = studyOrIndicator;
		m_nYAxisData =1;

		// The Down line's style object is given this instance and must exist before the first
		// draw, which reads its fields.
		m_objAroonDown =new AroonDown(this);
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);

		m_objUpTrendColor = GeneralMethods.getColorFromProperties(objMainFrameClass.m_objProperties,"Aroon_Uptrend Color",String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(objMainFrameClass.m_objProperties,"Aroon_Downtrend Color",String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));

		m_objDashPattern  = new float[2];
		// Defaults: dash 1 and 1, width 0.7, period 14, chart type 1, point size 0.
		m_objDashPattern[0]=Float.valueOf(objMainFrameClass.m_objProperties.getProperty("Aroon_Dash0",String.valueOf(1)));
		m_objDashPattern[1]=Float.valueOf(objMainFrameClass.m_objProperties.getProperty("Aroon_Dash1",String.valueOf(1)));
		m_nLineWidth = Float.valueOf(objMainFrameClass.m_objProperties.getProperty("Aroon_Width",String.valueOf(0.7f)));
		// Square caps, mitre joins with limit 10 and dash phase 0; every rebuild of the stroke in
		// this class uses the same parameters.
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);

		m_nAroonPeriod = Integer.valueOf(objMainFrameClass.m_objProperties.getProperty("Aroon_Period",String.valueOf(14)));
		m_nChartTemplateType = Integer.valueOf(objMainFrameClass.m_objProperties.getProperty("Aroon_Chart Type",String.valueOf(1)));
		m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Aroon_Previous Chart Type",String.valueOf(1)));
		m_bDefaultValues=Boolean.valueOf(objMainFrameClass.m_objProperties.getProperty("Aroon_SetDefault",String.valueOf(false)));
		m_nPointChartSize = Integer.valueOf(objMainFrameClass.m_objProperties.getProperty("Aroon_Point Size",String.valueOf(0)));
		// Only a study gets its menu here; an overlay gets one when showPopMenu first runs.
		if(studyOrIndicator == 1)
		{
			createPopUpMenu();
		}
	}

	public void setChartTemplateType(int chartType) {
		m_nChartTemplateType = chartType;
	}

	/**
	 * Builds the AWT menu or the Swing menu depending on the chart's flag, both with the same
	 * commands and this instance as listener; showPopMenu calls it again for every display, so
	 * each one gets a fresh menu.
	 */
	private void createPopUpMenu() {
		if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
		{
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize(ChartConstants.AROON_CONFIG_STRING,"Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,null,"HideShowOnOff",this, m_objMainFrameClass);
		}
		else
		{
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize(ChartConstants.AROON_CONFIG_STRING,"Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,null,"HideShowOnOff",this, m_objMainFrameClass);
		}
	}

	public synchronized void setLTPMin(float min) {
		m_nLTPMin = min;
	}

	public synchronized void setLTPMax(float max) {
		m_nLTPMax = max;
	}

	/**
	 * 0 is the type the overlay computeLastTick passes on to computeCoordinates.
	 */
	public synchronized int getType() {
		return 0;
	}

	public synchronized String toString() {
		// An overlay's name carries the "[I]" suffix so both forms can sit in one chart.
		if(m_nStudyORIndicator == 1) {
			return ChartConstants.INFOFEED_AROON_STRING;
		}
		return ChartConstants.INFOFEED_AROON_STRING+"[I]";
	}

	/**
	 * {Up, Down} of the bar nLast from the highs and lows of bars nLast-nPeriod .. nLast. Bars are
	 * counted back from nLast (0 = nLast), and of equal extremes the most recent one counts.
	 * Example, period 4 and highs 10, 12, 11, 12, 9 (nLast the 9): the latest 12 is 1 bar back, so
	 * Up = 100 * (4 - 1) / 4 = 75.
	 */
	private float[] computeAroon(float[] objHigh, float[] objLow, int nLast, int nPeriod)
	{
		float nHigh = objHigh[nLast];
		float nLow = objLow[nLast];
		int nHHindex = 0;
		int nLLindex = 0;
		// Down example, period 4 and lows 8, 7, 9, 7, 10 (nLast the 10): the 7 one bar back is
		// taken, the equal 7 three bars back does not replace it, so Down = 100 * (4 - 1) / 4 =
		// 75.
		for(int k = 1; k <= nPeriod; k++)
		{
			if(objHigh[nLast-k] > nHigh)
			{
				nHigh = objHigh[nLast-k];
				nHHindex = k;
			}
			if(objLow[nLast-k] < nLow)
			{
				nLow = objLow[nLast-k];
				nLLindex = k;
			}
		}
		// The offsets run from 0 to nPeriod, so both values stay between 0 and 100.
		return new float[]{100.00f * (nPeriod - nHHindex) / nPeriod, 100.00f * (nPeriod - nLLindex) / nPeriod};
	}

	/**
	 * Full rebuild from highs and lows (one entry per bar): nPeriod markers, then one {Up, Down}
	 * per bar.
	 */
	private void computeAroonVector(float[] objHigh, float[] objLow, int nPeriod)
	{
		// Capacity is 20% over the bar count with a growth step of at least 1; 50 bars give
		// capacity 60 and step 10.
		m_objAroonVector = new Vector(Math.round(objHigh.length*1.2f), Math.max(1, Math.round(objHigh.length*0.2f)));
		// The bound on the array length keeps a series shorter than the period at one marker per
		// bar.
		for(int i=0; i<nPeriod && i<objHigh.length; i++) {
			m_objAroonVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}
		// From bar nPeriod on, each bar has the full nPeriod bars behind it that computeAroon
		// reads.
		for(int i=nPeriod; i<objHigh.length; i++) {
			m_objAroonVector.add(computeAroon(objHigh, objLow, i, nPeriod));
		}
		// both lines always lie between 0 and 100
		m_nAroonMax = 100;
		m_nAroonMin = 0;
		// With the flag cleared, later computeCoordinates calls reuse the cache until setPeriod,
		// setComputeFlag or setMethodType sets it again.
		m_bSaveVector = false;
	}

	// Appends (or replaces) the value of the last bar only
	public synchronized void computeLastTick(Vector<Tick> vObject) {
		if(vObject.isEmpty()) {
			clearAllVector();
			return;
		}
		// With period 14 a value needs 15 bars, so 14 bars or fewer clear the cache instead.
		if(m_nAroonPeriod >= vObject.size()) {
			clearAllVector();
			return;
		}
		// with nothing cached yet the whole series is built
		if(m_objAroonVector.isEmpty()) {
			computeCoordinates(vObject,0,0,0, vObject.size(), getPeriod(), 0,0);
			return;
		}
		// A tick that updated the last bar replaces its value, so there stays one entry per bar.
		if(vObject.size() == m_objAroonVector.size()) {
			m_objAroonVector.remove(m_objAroonVector.size()-1);
		}
		// Copies the last period+1 bars into a small window so computeAroon runs with nLast equal
		// to the period; period 14 and 100 bars copy bars 85 to 99.
		int nLast = vObject.size()-1;
		float[] objHigh = new float[m_nAroonPeriod+1];
		float[] objLow = new float[m_nAroonPeriod+1];
		for(int k=0; k<=m_nAroonPeriod; k++) {
			objHigh[k] = vObject.elementAt(nLast-m_nAroonPeriod+k).m_nHigh;
			objLow[k] = vObject.elementAt(nLast-m_nAroonPeriod+k).m_nLow;
		}
		// The new entry lines up with the newest bar only when the cache held exactly one entry
		// fewer than the bars.
		m_objAroonVector.add(computeAroon(objHigh, objLow, m_nAroonPeriod, m_nAroonPeriod));
	}

	/**
	 * Same update from the overlay's float[] rows, with column 2 as high and 3 as low.
	 */
	public synchronized void computeLastTick(Vector<Tick> vObject, Vector<float[]> vNewPlotter) {
		// Null, empty or too-short overlay rows all clear the cache.
		if(vNewPlotter == null || vNewPlotter.isEmpty() || m_nAroonPeriod >= vNewPlotter.size()) {
			clearAllVector();
			return;
		}
		if(m_objAroonVector.isEmpty()) {
			// This rebuild takes effect only for an overlay, since the overlay form of
			// computeCoordinates does nothing for a study.
			computeCoordinates(null,vNewPlotter,0,0,0, vNewPlotter.size(), getPeriod(), 0,0, getType(), null);
			return;
		}
		if(vNewPlotter.size() == m_objAroonVector.size()) {
			m_objAroonVector.remove(m_objAroonVector.size()-1);
		}
		// The same window copy as above, taken from columns 2 and 3 of the rows.
		int nLast = vNewPlotter.size()-1;
		float[] objHigh = new float[m_nAroonPeriod+1];
		float[] objLow = new float[m_nAroonPeriod+1];
		for(int k=0; k<=m_nAroonPeriod; k++) {
			objHigh[k] = vNewPlotter.elementAt(nLast-m_nAroonPeriod+k)[2];
			objLow[k] = vNewPlotter.elementAt(nLast-m_nAroonPeriod+k)[3];
		}
		m_objAroonVector.add(computeAroon(objHigh, objLow, m_nAroonPeriod, m_nAroonPeriod));
	}

	/**
	 * Full recompute from the ticks (the study form). Runs only when m_bSaveVector is set or the
	 * cache is empty; otherwise the cached vector is returned.
	 */
	public synchronized Vector computeCoordinates(Vector<Tick> vObject,int nWidth,int nHeight,int nStartIndex,int nEndIndex, int nPeriod,float px,float py)
	{
		// Both the returned vector and the cache become a fresh empty vector, so the next
		// computeLastTick starts with a full build.
		if(vObject.size() <= m_nAroonPeriod) {
			m_objAroonVector = new Vector(0);
			return m_objAroonVector;
		}
		// The size, index and period arguments are not read here; the period always comes from
		// m_nAroonPeriod.
		if(m_bSaveVector || m_objAroonVector.isEmpty()) {
			float[] objHigh = new float[vObject.size()];
			float[] objLow = new float[vObject.size()];
			for(int i=0; i<vObject.size(); i++) {
				objHigh[i] = vObject.elementAt(i).m_nHigh;
				objLow[i] = vObject.elementAt(i).m_nLow;
			}
			computeAroonVector(objHigh, objLow, m_nAroonPeriod);
		}
		return m_objAroonVector;
	}

	/**
	 * The overlay form, from float[] rows with column 2 as high and 3 as low. A study pane gets
	 * its rows from the ticks, so this does nothing there.
	 */
	public synchronized void computeCoordinates(Graphics g,Vector vObject,int nWidth,int nHeight,int nStartIndex,int nEndIndex, int nPeriod,float px,float py,int nType, Vector<Tick> vTickObject)
	{
		// Only an overlay computes here.
		if(m_nStudyORIndicator == 0) {
			if(vObject.size() <= m_nAroonPeriod) {
				m_objAroonVector = new Vector(0);
				return;
			}
			if(m_bSaveVector || m_objAroonVector.isEmpty()) {
				float[] objHigh = new float[vObject.size()];
				float[] objLow = new float[vObject.size()];
				for(int i=0; i<vObject.size(); i++) {
					objHigh[i] = ((float[])vObject.elementAt(i))[2];
					objLow[i] = ((float[])vObject.elementAt(i))[3];
				}
				computeAroonVector(objHigh, objLow, m_nAroonPeriod);
			}
		}
	}

	/**
	 * Column 0 (Up) is drawn with this indicator's style, column 1 (Down) with AroonDown's.
	 */
	public synchronized void draw(Graphics g,Vector vObject,int nWidth,int nHeight,int nStartIndex,int nLastIndex, int nPeriod,float px,float py, int nHighlightFlag) {
		// Recorded so getArray can turn a visible index into a cache index.
		m_nNewStartIndex = nStartIndex ;
		if(m_nStudyORIndicator == 1) {
			// The first call draws column 0 of the vector passed in, the second column 1 of the
			// cache with AroonDown's type, colours, stroke and point size, both against the pane's
			// global max and min.
			m_objChartGenerator.generateChart(g, vObject, nWidth, nHeight, nStartIndex,nLastIndex, px, py,  m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0,m_nChartTemplateType, m_nYAxisData,m_objPlotter,m_objUpTrendColor, m_objDownTrendColor , false, m_objLineStyle,  m_nPointChartSize);
			m_objChartGenerator.generateChart(g, m_objAroonVector, nWidth, nHeight, nStartIndex,nLastIndex, px, py,  m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,1,m_objAroonDown.m_nChartTemplateType, m_nYAxisData,m_objPlotter,m_objAroonDown.m_objUpTrendColor, m_objAroonDown.m_objDownTrendColor , false, m_objAroonDown.m_objLineStyle,  m_objAroonDown.m_nPointChartSize);
		}
		else if(nHighlightFlag == 0) {
			// the delete-highlight colour
			m_objChartGenerator.generateChart(g, m_objAroonVector, nWidth, nHeight, nStartIndex,nLastIndex, px, py,  m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0,m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(),m_objPlotter,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR , false, m_objLineStyle, true, m_nAroonMax, m_nAroonMin, 1, m_nPointChartSize);
			m_objChartGenerator.generateChart(g, m_objAroonVector, nWidth, nHeight, nStartIndex,nLastIndex, px, py,  m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,1,m_objAroonDown.m_nChartTemplateType, m_nYAxisData,m_objPlotter,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR , false, m_objAroonDown.m_objLineStyle, true, m_nAroonMax, m_nAroonMin, 1, m_objAroonDown.m_nPointChartSize);
		}
		else {
			// The non-highlighted overlay is scaled against the values from setLTPMax and
			// setLTPMin, with the Down line again in AroonDown's style.
			m_objChartGenerator.generateChart(g, m_objAroonVector, nWidth, nHeight, nStartIndex,nLastIndex, px, py,  m_nLTPMax,m_nLTPMin,0,m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(),m_objPlotter,m_objUpTrendColor,m_objDownTrendColor , false, m_objLineStyle, true, m_nAroonMax, m_nAroonMin, 1, m_nPointChartSize);
			m_objChartGenerator.generateChart(g, m_objAroonVector, nWidth, nHeight, nStartIndex,nLastIndex, px, py,  m_nLTPMax,m_nLTPMin,1,m_objAroonDown.m_nChartTemplateType, m_nYAxisData,m_objPlotter,m_objAroonDown.m_objUpTrendColor, m_objAroonDown.m_objDownTrendColor, false, m_objAroonDown.m_objLineStyle, true, m_nAroonMax, m_nAroonMin, 1, m_objAroonDown.m_nPointChartSize);
		}
	}

	public void showPopMenu(MouseEvent evt,Plotter objPlotter)
	{
		createPopUpMenu();
		// The AWT menu is added to the plotter only while it has no parent yet, then shown;
		// otherwise the Swing menu is shown.
		if(null !=m_objPopupMenu)
		{
			if(null == m_objPopupMenu.getParent())
			{
				objPlotter.add(m_objPopupMenu);
			}
			m_objPopupMenu.show(objPlotter,evt.getX(),evt.getY());
		}
		else
		{
			m_objJPopupMenu.show(objPlotter,evt.getX(),evt.getY());
		}
		// Stored after showing; actionPerformed then works on this plotter.
		m_objPlotter = objPlotter;
	}

	public void actionPerformed(ActionEvent event)
	{
		// The configuration command opens the frame, and setPopUpAction still receives every
		// command, this one included.
		if (event.getActionCommand().equals(ChartConstants.AROON_CONFIG_STRING))
		{
			GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);
		}
		GeneralMethods.setPopUpAction(ChartConstants.AROON_CONFIG_STRING, m_objMainFrameClass, m_objPlotter, this, event);
	}

	public synchronized int getPeriod() {
		return m_nAroonPeriod;
	}

	/**
	 * Study tooltip: both lines of the bar nStartIndex+nIndex.
	 */
	public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
		if(m_nStudyORIndicator == 1) {
			// A negative index or one past the end of the cache gives an empty tooltip.
			if (nIndex < 0 || nStartIndex+nIndex > m_objAroonVector.size()-1) {
				return "";
			}
			float[] objValue = (float[])m_objAroonVector.get(nStartIndex+nIndex);
			// Shows the period with the Up value, then the Down value, both in the pane's number
			// format.
			return m_objMainFrameClass.getStringToCorrespondingKey("Aroon+")+"[" + m_nAroonPeriod + "]"+":"+m_objPlotter.m_objNumberFormat.format(objValue[0])
					+ "  " + m_objMainFrameClass.getStringToCorrespondingKey("Aroon-") + ":" + m_objPlotter.m_objNumberFormat.format(objValue[1]);
		}
		return null;
	}

	public String[] getArray(int nIndex) {
		if(m_nStudyORIndicator == 0) {
			String[] strArray=new String[2];
			// relative to the start index recorded in draw; out of range gives two nulls
			if (nIndex < 0 || nIndex + m_nNewStartIndex > m_objAroonVector.size()-1) {
				return strArray;
			}
			// The name with its period, then the Up value; the Down line is reported through
			// AroonDown.
			strArray[0]=getIndicatorClassName();
			strArray[1]=m_objPlotter.m_objNumberFormat.format((((float [])m_objAroonVector.elementAt(nIndex + m_nNewStartIndex)) [0]));
			return strArray;
		}
		return null;
	}

	/**
	 * Rebuilds the stroke from the stored width and pattern, then starts the plotter so it
	 * redraws.
	 */
	private void setIndicatorStroke(Plotter objPlotter) {
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);
		objPlotter.start();
	}

	/**
	 * Field order must match loadTemplateObject. The study form starts with "@#|", the overlay
	 * form with "#|1|".
	 */
	public String saveConfigurationString()
	{
		// height of the pane as a percentage of the centre panel
		String strRange = String.valueOf((float)m_objPlotter.getHeight()/(float)m_objMainFrameClass.m_objCenterPanel.getHeight() * 100);
		// Example of strRange: a 140-pixel pane in a 700-pixel centre panel gives 20.0, which
		// loadTemplateObject later passes to addPlotter.
		String strFields = getClass().getName()+"|"+
				m_nAroonPeriod+"|"+
				m_nLineWidth+"|"+
				m_objDashPattern[0]+"|"+
				m_objDashPattern[1]+"|"+
				GeneralMethods.getStringFromColor(m_objUpTrendColor)+"|"+
				GeneralMethods.getStringFromColor(m_objDownTrendColor)+"|"+
				m_nChartTemplateType+"|"+
				strRange+"|"+
				m_objAroonDown.m_nLineWidth+"|"+
				m_objAroonDown.m_objDashPattern[0]+"|"+
				m_objAroonDown.m_objDashPattern[1]+"|"+
				GeneralMethods.getStringFromColor(m_objAroonDown.m_objUpTrendColor)+"|"+
				GeneralMethods.getStringFromColor(m_objAroonDown.m_objDownTrendColor)+"|"+
				m_objAroonDown.m_nChartTemplateType+"|"+
				m_nPrevChartTemplateType+"|"+
				m_objAroonDown.m_nPrevChartTemplateType+"|"+
				m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+
				m_nStudyORIndicator+"|"+
				m_nPointChartSize+"|"+m_objAroonDown.m_nPointChartSize;
		// The study form has no type code; the overlay form puts 1 before the class name.
		if(m_nStudyORIndicator == 1) {
			return "@#"+"|"+strFields;
		}
		return "#|"+String.valueOf(1)+"|"+strFields;
	}

	public void loadTemplateObject(String template, TGraph objMainFrameClass)
	{
		// The chart generator is rebuilt for the chart being loaded.
		m_objMainFrameClass = objMainFrameClass;
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		m_nYAxisData = 1;
		StringTokenizer stBuffer;
		StringTokenizer stBuffer1;
		String commonData = "";

		if(m_nStudyORIndicator == 1) {
			// "flag#fields#tool or indicator#..."; the first field is the class name
			stBuffer = new StringTokenizer(template,"#");
			// The first '#' section is compared with "true" further down to decide whether saved
			// tools are restored.
			commonData = stBuffer.nextToken();
			stBuffer1 = new StringTokenizer(stBuffer.nextToken(),"|");
			stBuffer1.nextToken();
		}
		else{
			// "#|1|class|fields"; the type code and the class name are skipped
			stBuffer = new StringTokenizer(template,"|");
			stBuffer.nextToken();
			stBuffer.nextToken();
			stBuffer1 = stBuffer;
		}
		// Period, width, the two dashes and the two colours are required, in this order; a missing
		// one makes nextToken throw NoSuchElementException.
		m_nAroonPeriod = Integer.parseInt(stBuffer1.nextToken());
		m_nLineWidth=Float.parseFloat(stBuffer1.nextToken());
		m_objDashPattern = new float[2];
		m_objDashPattern[0]=Float.parseFloat(stBuffer1.nextToken());
		m_objDashPattern[1]=Float.parseFloat(stBuffer1.nextToken());
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);
		String strUpColor=stBuffer1.nextToken();
		String strDownColor=stBuffer1.nextToken();
		// the fields from the chart type on are optional
		if(stBuffer1.hasMoreTokens()) {
			m_nChartTemplateType = Integer.parseInt(stBuffer1.nextToken());
		}
		else {
			m_nChartTemplateType = 1;
		}
		// -1 stands for a template without a saved pane height and is handed to addPlotter that
		// way.
		float range = -1;
		if(stBuffer1.hasMoreTokens()) {
			range = Float.parseFloat(stBuffer1.nextToken());
		}
		m_objUpTrendColor = GeneralMethods.getColorFromString(strUpColor);
		m_objDownTrendColor = GeneralMethods.getColorFromString(strDownColor);
		// A new Down line object is made on every load; its style fields are overwritten only when
		// the template carries them.
		m_objAroonDown = new AroonDown(this);
		if(stBuffer1.hasMoreTokens()) {
			m_objAroonDown.m_nLineWidth=Float.parseFloat(stBuffer1.nextToken());
			m_objAroonDown.m_objDashPattern = new float[2];
			m_objAroonDown.m_objDashPattern[0]=Float.parseFloat(stBuffer1.nextToken());
			m_objAroonDown.m_objDashPattern[1]=Float.parseFloat(stBuffer1.nextToken());
			m_objAroonDown.m_objLineStyle = new BasicStroke(m_objAroonDown.m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objAroonDown.m_objDashPattern,0.0f);
			m_objAroonDown.m_objUpTrendColor = GeneralMethods.getColorFromString(stBuffer1.nextToken());
			m_objAroonDown.m_objDownTrendColor = GeneralMethods.getColorFromString(stBuffer1.nextToken());
		}
		if(stBuffer1.hasMoreTokens()) {
			m_objAroonDown.m_nChartTemplateType = Integer.parseInt(stBuffer1.nextToken());
		}
		if(stBuffer1.hasMoreTokens()) {
			// The two previous chart types are stored as a pair and read together.
			m_nPrevChartTemplateType = Integer.parseInt(stBuffer1.nextToken());
			m_objAroonDown.m_nPrevChartTemplateType = Integer.parseInt(stBuffer1.nextToken());
		}
		String strNewPlotter = "";
		if(stBuffer1.hasMoreTokens()) {
			strNewPlotter = stBuffer1.nextToken();
		}
		if(stBuffer1.hasMoreTokens()) {
			m_nStudyORIndicator = Integer.parseInt(stBuffer1.nextToken());
		}
		if(stBuffer1.hasMoreTokens())
		{
			// Point sizes are likewise a pair, Up first.
			m_nPointChartSize = Integer.parseInt(stBuffer1.nextToken());
			m_objAroonDown.m_nPointChartSize= Integer.parseInt(stBuffer1.nextToken());
		}
		// An overlay stops here without a pane of its own.
		if(m_nStudyORIndicator == 0) {
			// type 7 keeps its stored previous type, every other type is its own previous type
			if(m_nChartTemplateType != 7 || m_nPrevChartTemplateType == 0) {
				m_nPrevChartTemplateType = m_nChartTemplateType;
			}
			if(m_objAroonDown.m_nChartTemplateType != 7 || m_objAroonDown.m_nPrevChartTemplateType == 0) {
				m_objAroonDown.m_nPrevChartTemplateType = m_objAroonDown.m_nChartTemplateType;
			}
			return;
		}

		// Study only: build the menu, register this indicator, add its pane with the saved height,
		// then wire the pane up.
		createPopUpMenu();
		m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
		m_objMainFrameClass.addPlotter(this,range);
		// The newest pane of the chart is taken as this study's own.
		Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
		m_objPlotter = objPlotter;
		setStudiesUsed(objPlotter,this);
		objPlotter.setConfigFrame(this);
		objPlotter.setIndicatorMaxMin(this);
		createSupportIndicators(objPlotter.m_objGeneralizeConfigFrame);
		objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strNewPlotter));
		// Each remaining '#' section is one tool or indicator of the pane, as
		// "status|class|fields".
		while(stBuffer.hasMoreTokens()) {
			String str = stBuffer.nextToken();
			StringTokenizer st = new StringTokenizer(str,"|");
			int status = Integer.parseInt(st.nextToken());
			// status 3 sections are tools, restored only when the common flag is "true"
			if(status == 3) {
				if(commonData.equals("true")) {
					String strSelectedSearch = st.nextToken();
					try
					{
						// Classes are looked up in package Chart by name; a failing section is
						// printed and skipped so the rest still load.
						Tools objTools = (Tools)(Class.forName("Chart."+strSelectedSearch).newInstance());
						objTools.loadTemplateObject(str,m_objMainFrameClass);
						objPlotter.m_objToolsTickListVector.addElement(objTools);
					}catch (Exception e) {e.printStackTrace();}
				}
			}
			else {
				String strSelectedSearch = st.nextToken();
				try
				{
					Indicator objIndicator = (Indicator)(Class.forName("Chart."+strSelectedSearch).newInstance());
					objIndicator.loadTemplateObject(str,m_objMainFrameClass);
					objPlotter.m_objIndicatorConfigListVector.add(objIndicator);
					GeneralConfigFrameInterface objGeneralConfig = (GeneralConfigFrameInterface)objIndicator;
					GeneralConfigFrameClass objGeneralConfigFrame = new GeneralConfigFrameClass();
					objGeneralConfigFrame.m_objIndicator = objGeneralConfig;
					objGeneralConfigFrame.m_objPlotter = objPlotter;
					// Each indicator's frame entry gets a copy of the pane's list as it stands at
					// this point.
					objGeneralConfigFrame.m_objIndicatorConfigListVector =(Vector)objPlotter.m_objIndicatorConfigListVector.clone();
					objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(objGeneralConfig.getIndicatorClassName(),objGeneralConfigFrame);
					objIndicator.createSupportIndicators(objPlotter.m_objGeneralizeConfigFrame);
				}catch (Exception e) {e.printStackTrace();}
			}
		}
		// The stroke is rebuilt last and the plotter started, so the pane draws with everything
		// loaded.
		setIndicatorStroke(objPlotter);
	}

	public void setGeneralConfigPanel(Plotter objPlotter)
	{
		m_objPlotter = objPlotter;
	}

	public void setWidthAndStyle(float lineWidth,float[] dashPattern)
	{
		// The given array itself is stored, and saveConfigurationString later writes its entries.
		m_nLineWidth = lineWidth;
		m_objDashPattern = dashPattern;
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,dashPattern,0.0f);
		// Repaint flag 1 is set before repainting.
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

	public String getIndicatorClassName()
	{
		if(m_nStudyORIndicator == 1){
			return ChartConstants.INFOFEED_AROON_STRING;
		}
		// An overlay's name carries its period, e.g. period 14 gives the suffix "[14]".
		return ChartConstants.INFOFEED_AROON_STRING+"[" + String.valueOf(m_nAroonPeriod) + "]";
	}

	/**
	 * A study recomputes its pane at once; an overlay is marked stale and rebuilt on the next
	 * min/max pass.
	 */
	public void setPeriod(float[] period,int nNeedComputeFlag)
	{
		// The float is truncated, so 14.7 becomes 14.
		m_nAroonPeriod = (int)period[0];
		m_bSaveVector=true;
		if(m_nStudyORIndicator ==1){
			// Marks each overlay on the study pane stale so they rebuild from the new series.
			for(int i=0;i<m_objPlotter.m_objIndicatorConfigListVector.size();i++)
			{
				m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
			}
			// m_bSaveVector was just set, so this rebuilds over all of the chart's bars before the
			// pane gets the new values.
			Vector v = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth() ,m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),m_nAroonPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
			m_objPlotter.getDataToPlot(v);
			m_objPlotter.start();
		}
		else{
			m_objPlotter.setIndicatorMaxMin(this);
			m_objPlotter.start();
		}
	}

	public void setColor(Color[] color,int nNeedComputeFlag)
	{
		// Only the first two entries of the array are read.
		m_objUpTrendColor = color[0];
		m_objDownTrendColor = color[1];
		m_objPlotter.start();
	}

	public int getChartType()
	{
		// An overlay reports chart type 0.
		if(m_nStudyORIndicator ==1){
			return m_nChartTemplateType;
		}
		return 0;
	}

	public int getYAxisData()
	{
		if(m_nStudyORIndicator ==1){
			return m_nYAxisData;
		}
		return 0;
	}

	public String getComponentsList()
	{
		int nSelectedIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String strChartTypeNames = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		m_bDefaultValues=Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Aroon_SetDefault",String.valueOf(false)));
		// period limited to 1 .. Integer.MAX_VALUE
		String strBuffer=GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType, m_nLineWidth, m_objDashPattern,m_nPointChartSize)+
				"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("Period")+"#|"+5003+"|"+1+"|"+
				"0"+"|"+ m_nAroonPeriod+"|"+
				"1"+"|"+ Integer.MAX_VALUE+"|"+
				m_nLineWidth+"|"+
				m_objDashPattern[0]+"|"+
				m_objDashPattern[1]+"#|"+
				5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+
				5004+"|"+"0"+"|"+"0"+"|"+strChartTypeNames+"|"+nSelectedIndex;
		if(m_nStudyORIndicator ==1){
			// A study also offers the list of price indicators with entry 0 selected, the entry
			// setMethodType ignores.
			strBuffer+= "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+"#|"+
					5004+"|"+"3"+"|"+"1"+"|"+getIndicatorString()+"|"+0;
		}
		return strBuffer;
	}

	public void deleteIndicator()
	{
		// A study removes its whole pane; an overlay unhooks itself and its Down line, clears the
		// display table and recalculates the pane's range.
		if(m_nStudyORIndicator ==1){
			m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
		}
		else{
			m_objPlotter.setCheckRepaint(1);
			m_objMainFrameClass.m_objDisplayTable.removeAllRows();
			m_objPlotter.m_objIndicatorConfigListVector.remove(this);
			m_objPlotter.m_objSupportIndicatorsVector.remove(m_objAroonDown);
			m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objAroonDown.toString(), false, m_objAroonDown);
			m_objMainFrameClass.tableDispose();
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.repaint();
		}
	}

	public Color[] getIndicatorsColor()
	{
		// The same array is filled and returned on each call.
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}

	public void setIndicatorName(String strIndicatorName) {
		// Only an overlay keeps a name; a study's name always comes from toString.
		if(m_nStudyORIndicator == 0) {
			m_strIndicatorName = strIndicatorName;
		}
	}

	public void setStudiesUsed(Plotter objPlotter,GeneralConfigFrameInterface objGeneralConfigFrame) {
		objPlotter.m_objNewPlotterIndicatorConfigListVector.add(objGeneralConfigFrame);
	}

	/**
	 * The usual reference levels 30 and 70 of the study pane.
	 */
	public void createHorizontalLine() {
		if(m_nStudyORIndicator == 1) {
			// Each line is registered under its own key, so the frame can tell the two apart.
			createTwoHorizontalLines(30,"HorizontalLine");
			createTwoHorizontalLines(70,"HorizontalLine1");
		}
	}

	private void createTwoHorizontalLines(int nLineObject,String strGeneralConfigFrameObject)
	{
		HorizontalLine objHorizontalLine=new HorizontalLine(m_objMainFrameClass);
		objHorizontalLine.setHorizontalLinePriceValue(nLineObject);
		m_objPlotter.m_objIndicatorConfigListVector.addElement(objHorizontalLine);
		GeneralConfigFrameClass objGeneralConfigFrame = new GeneralConfigFrameClass();
		objGeneralConfigFrame.m_objIndicator = objHorizontalLine;
		objGeneralConfigFrame.m_objPlotter = m_objPlotter;
		// This frame entry shares the pane's list itself, where the other entries in this class
		// get copies.
		objGeneralConfigFrame.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
		m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strGeneralConfigFrameObject,objGeneralConfigFrame);
	}

	public Vector getIndicatorVector() {
		// The cache itself is returned, so callers see later ticks and rebuilds in it.
		return m_objAroonVector;
	}

	public Vector getNewPlotterIndicatorVector() {
		return m_objAroonVector;
	}

	public void setIndicatorMaxMinValue(float nMin,float nMax) {
		// Replaces the 0 to 100 range until the next full rebuild resets it.
		m_nAroonMax = nMax;
		m_nAroonMin = nMin;
	}

	public float getIndicatorMax() {
		return m_nAroonMax;
	}

	public float getIndicatorMin() {
		return m_nAroonMin;
	}

	/**
	 * The value of the line nearer to nPrice at the bar nLocation (counted from 1).
	 */
	public float getNearestLocation(int nLocation,float nPrice){
		// Example: Up 80, Down 20 and price 70 give differences 10 and -50, so 80 is returned;
		// equal distances go to Up.
		float nUpDiff = ((float [])m_objAroonVector.get(nLocation-1)) [0] - nPrice;
		float nDownDiff = ((float [])m_objAroonVector.get(nLocation-1)) [1] - nPrice;
		if(Math.abs(nUpDiff) <= Math.abs(nDownDiff)){
			return nPrice + nUpDiff;
		}
		return nPrice + nDownDiff;
	}

	/**
	 * 9 sets the point size; 0 the chart type; 1 applies a price indicator (study) or recomputes
	 * the overlay.
	 */
	public void setMethodType(int nValue,int nTransactionType)
	{
		if(nTransactionType==9)
		{
			// Example: 3 gives point size 8.
			m_nPointChartSize= nValue + nValue + 2;
			m_objPlotter.start();
		}
		else if(m_nStudyORIndicator == 1){
			if(nTransactionType == 0){
				m_nChartTemplateType=GeneralMethods.setChartType(nValue);
				GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),getIndicatorClassName(),m_objPlotter,this);
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
			}
			else if(nTransactionType == 1) {
				// index 0 of the indicator list selects nothing
				if(nValue == 0 ) {
					return;
				}
				// The price indicator hash is keyed by the list index as a string.
				m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nValue))), m_objPlotter);
			}
		}
		else{
			if(nTransactionType == 0){
				m_nChartTemplateType=GeneralMethods.setChartType(nValue);
				// An overlay keeps its previous type equal to the new type.
				m_nPrevChartTemplateType = m_nChartTemplateType;
				GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(),m_objPlotter,this);
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
			}
			else if(nTransactionType == 1){
				// Marks the cache stale so the plotter's min/max pass rebuilds it.
				m_bSaveVector=true;
				m_objPlotter.setIndicatorMaxMin(this);
				m_objPlotter.start();
			}
		}
	}

	public void setComputeFlag(boolean bFlag) {
		if(m_nStudyORIndicator == 0){
			// A study ignores the flag; its rebuild goes through setPeriod.
			m_bSaveVector=bFlag;
		}
	}

	public String[] getOperandNamesList() {
		if(m_nStudyORIndicator == 1) {
			return new String[] {"Aroon+", "Aroon-"};
		}
		return new String[] {"Aroon+[I]", "Aroon-[I]"};
	}

	public int[] getOperandDataIndexsList() {
		// Indexes line up with getOperandNamesList: 0 is Up, 1 is Down.
		return new int[] {0,1};
	}

	public float getValue(int nIndex, int nDataType) {
		// Only columns 0 and 1 exist in each entry.
		if (nIndex >= 0 && nIndex <= m_objAroonVector.size() - 1 && (nDataType == 0 || nDataType == 1)) {
			return ((float[])m_objAroonVector.elementAt(nIndex))[nDataType];
		}
		// out of range: the marker of the warm-up bars
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	/**
	 * The numeric suffix of an overlay's name, "Aroon[I]2" gives 2; 0 for a study or the bare
	 * name.
	 */
	public int getCount() {
		if(m_nStudyORIndicator == 1 || this.toString().equalsIgnoreCase(m_strIndicatorName)){
			return 0;
		}
		return Integer.valueOf(m_strIndicatorName.substring(this.toString().length(),m_strIndicatorName.length()));
	}

	public String getIndicatorName()
	{
		if(m_nStudyORIndicator == 1){
			return toString();
		}
		return m_strIndicatorName;
	}

	public float getValue(int nIndex, int nDataType,int nStartIndex,int nVisibleCount) {
		// The index counts from nStartIndex, so index 3 with start 40 reads entry 43;
		// nVisibleCount is not read.
		if (nIndex >= 0 && nIndex + nStartIndex <= m_objAroonVector.size()-1 && (nDataType == 0 || nDataType == 1)) {
			return ((float[])m_objAroonVector.get(nIndex + nStartIndex))[nDataType];
		}
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	/**
	 * Registers AroonDown, the configuration of the Down line, with the pane and its frame.
	 */
	public void createSupportIndicators(GeneralizeConfigFrame m_objGeneralConfig1) {
		GeneralConfigFrameClass m_objGeneralConfigFrame = new GeneralConfigFrameClass();
		m_objGeneralConfigFrame.m_objIndicator = m_objAroonDown;
		m_objGeneralConfigFrame.m_objPlotter = m_objPlotter;
		// An overlay's Down line goes to the pane's first support list, a study's to the second.
		if(m_nStudyORIndicator == 0) {
			m_objPlotter.m_objSupportIndicatorsVector.add(m_objAroonDown);
		}
		else{
			m_objPlotter.m_objSupportIndicatorsVector2.add(m_objAroonDown);
		}
		// The frame entry gets a copy of the pane's list as it is now.
		m_objGeneralConfigFrame.m_objIndicatorConfigListVector = (Vector)m_objPlotter.m_objIndicatorConfigListVector.clone();
		m_objGeneralConfig1.setGeneralizeConfigFrame("",m_objGeneralConfigFrame);
	}

	public GeneralConfigFrameInterface getMainIndicator() {
		return this;
	}

	public void clearAllVector() {
		m_objAroonVector.clear();
	}

	public float[] getPeriodArray() {
		return new float[]{m_nAroonPeriod};
	}

	/**
	 * Id 100 stores the settings of both lines as defaults: the Down line's keys carry the
	 * "AroonDown" prefix AroonDown reads ("Aroon_AroonDownWidth").
	 */
	public void setCheckFlag(boolean bCheck, int nId) {
		if(nId == 100) {
			m_bDefaultValues=bCheck;
			// The 16 keys pair up with the 16 values below by position and are written under the
			// Aroon name.
			String[] propKey = {"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Period","Chart Type","SetDefault","Point Size",
					"AroonDownUptrend Color","AroonDownDowntrend Color","AroonDownWidth","AroonDownDash0","AroonDownDash1","AroonDownChart Type","AroonDownSetDefault"};
			Object[] propValue = {m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nAroonPeriod,m_nChartTemplateType, m_bDefaultValues,m_nPointChartSize,
					m_objAroonDown.m_objUpTrendColor,m_objAroonDown.m_objDownTrendColor,m_objAroonDown.m_nLineWidth,m_objAroonDown.m_objDashPattern[0],m_objAroonDown.m_objDashPattern[1],m_objAroonDown.m_nChartTemplateType,m_objAroonDown.m_bDefaultValues};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass,propKey,propValue,ChartConstants.INFOFEED_AROON_STRING);
		}
	}

	public boolean getCheckFlag(int nId) {
		// The same flag is returned for every id.
		return m_bDefaultValues;
	}

	public int getChartTemplateType() {
		return m_nChartTemplateType;
	}

	public void setPreviousChartTemplateType(int nChartType) {
		m_nPrevChartTemplateType = nChartType;
	}

	/**
	 * Chart type 7 defers to the stored previous type; any other type is returned as it is.
	 */
	public int getPreviousChartTemplateType() {
		if(m_nChartTemplateType != 7) {
			return m_nChartTemplateType;
		}
		return m_nPrevChartTemplateType;
	}

	public int getStudyOrIndicatorType(){
		return m_nStudyORIndicator;
	}

	public int getActualTypeOfStudyOrIndicator(){
		// 1 for a study, 3 for an overlay.
		if(m_nStudyORIndicator ==1){
			return 1;
		}
		return 3;
	}

	public float getValueForPivotpointIntraDay(int nIndex, int nDataType) {
		// Always 0 for this indicator.
		return 0;
	}

	public String getIndicatorString() {
		String strTemp = "";
		// Keys run from "0" to size-1 and each value is followed by "~"; a missing key gives the
		// text "null".
		for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++) {
			strTemp+= String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
		}
		return strTemp;
	}
}
