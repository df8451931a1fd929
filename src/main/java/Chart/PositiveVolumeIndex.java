/*
 * Computes and draws a positive volume index: from a base of 1000, the value changes only on ticks
 * whose volume is above the previous tick's, and then by the percentage price change times the
 * previous value. The mode in m_nStudyORIndicator picks the setup: 1 draws from tick prices in a
 * plotter of its own, while 0 applies the index to another series' values and still takes volume
 * from the ticks. A full pass in computeCoordinates fills m_objDataValueVector and keeps the last
 * value and last step, which computeLastTick then extends or redoes one tick at a time. Settings
 * come from shared properties in the constructor or from a '|'-separated template in
 * loadTemplateObject, and saveConfigurationString writes that field order back; many methods need
 * m_objPlotter, which showPopMenu or setGeneralConfigPanel sets first.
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

class PositiveVolumeIndex implements Indicator, ActionListener, GeneralConfigFrameInterface,StudyOrIndicator {

	private Color m_objUpTrendColor;
	private Color m_objDownTrendColor;
	private float m_nLineWidth;
	private BasicStroke m_objLineStyle;
	private float[] m_objDashPattern;
	private Plotter m_objPlotter;
	/**
	 * Always reset to 1 by loadTemplateObject and written back as the "Indicator Type" default;
	 * getType returns it.
	 */
	private int m_nPositiveVolumeIndexType;
	/**
	 * Last computed index value, carried from one computeLastTick or computeCoordinates call to
	 * the next as the base for the following tick.
	 */
	private float m_nYesterdaysPositiveVolumeIndex;
	/**
	 * Change produced by the most recent step, kept so computeLastTick can undo that step when the
	 * same tick arrives again with new data.
	 */
	private float m_nDiffYesterdaysPositiveVolumeIndex;
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	/**
	 * Intialize main frame class in local
	 */
	private TGraph m_objMainFrameClass;
	/**
	 * Vector to store element of each array
	 */
	private Vector m_objDataValueVector = new Vector(0);;

	private ChartGenerator m_objChartGenerator;

	/**
	 * While true, the next computeCoordinates call rebuilds the whole series; a full rebuild
	 * clears it, and only setComputeFlag in mode 0 sets it again.
	 */
	private boolean m_bSaveVector = true;
	/**
	 * Shared array returned by getIndicatorsColor; only its first two slots are ever filled.
	 */
	private Color[] m_objColor = new Color[5];
	private int m_nChartTemplateType;
	private int m_nYAxisData;
	private boolean m_bDefaultValues;
	private int m_nPointChartSize;
	/**
	 * Mode switch: 1 means the index has its own plotter and uses tick prices, 0 means it is
	 * applied to another indicator's values; the no-arg constructor sets 0.
	 */
	int m_nStudyORIndicator = 1;

	/**
	 * Bounds of the host series, set from outside and used as the y range only when drawing in
	 * mode 0.
	 */
	private float m_nLTPMin;
	private float m_nLTPMax;
	private String m_strIndicatorName = "";
	private int m_nPrevChartTemplateType;
	/**
	 * Extremes of the index, starting at 0; the full computations compare only their final value,
	 * and computeLastTick compares each new value.
	 */
	private float m_nPositiveVolIndexMin = 0;
	private float m_nPositiveVolIndexMax = 0;

	public PositiveVolumeIndex() {
		m_nYesterdaysPositiveVolumeIndex = 0.0f;
		m_nDiffYesterdaysPositiveVolumeIndex = 0.0f;
		m_nStudyORIndicator =0;
	}

	/**
	 * Reads this instance's saved defaults from the shared properties, using keys made of
	 * toString() plus "_" and a setting name.
	 */
	public PositiveVolumeIndex(TGraph m_objMain,Integer nStudyOrIndicatorVal){

		this.m_objMainFrameClass =m_objMain;
		this.m_objMainFrameClass.loadProperties();
		// Must be set before the property reads below, because toString() and so every key prefix
		// depend on the mode.
		m_nStudyORIndicator = nStudyOrIndicatorVal;
		m_objUpTrendColor =GeneralMethods.getColorFromProperties(TGraph.m_objProperties, this.toString() + "_" + "Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
		m_objDownTrendColor =GeneralMethods.getColorFromProperties(TGraph.m_objProperties, this.toString()+ "_" + "Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR)); 
		m_objDashPattern =new float[2];
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Dash0", String.valueOf(1.0f)));
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Dash1", String.valueOf(1.0f)));
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Width", String.valueOf(0.7f)));
		// Dash pattern and width come from the properties above, each with a default of 1.0 or 0.7
		// when no key exists.
		m_objLineStyle= new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0.0f);
		m_nChartTemplateType=Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Chart Type", String.valueOf(1)));
		m_nPositiveVolumeIndexType= Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Indicator Type", String.valueOf(1)));
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "SetDefault", String.valueOf(false)));
		m_nPointChartSize =Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Point Size", String.valueOf(0)));
		m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Previous Chart Type", String.valueOf(1)));
		createPopUpMenu();
		m_objChartGenerator=new ChartGenerator(m_objMain);
		// Only this constructor sets the y-axis selector to 1; an instance from the no-arg
		// constructor keeps 0 until something else sets it.
		m_nYAxisData =1;
		
	}

	public void setChartTemplateType(int nChartTemplateType) {
		this.m_nChartTemplateType = nChartTemplateType;
		
	}


	/**
	 * This Method contains code to create Popup menu for indicator
	 */
	private void createPopUpMenu(){
		// Picks the AWT menu or the Swing menu by the main frame's flag, so exactly one of the two
		// menu fields is filled by each call.
		if(m_objMainFrameClass.m_bCheckIfWebForSwingComponents == false){
			m_objPopupMenu = new IndicatorPopupMenu();
			// The first argument is the action command that actionPerformed checks to open this
			// indicator's configuration frame.
			m_objPopupMenu.initialize("ConfigurePositiveVolumeIndex", "Add Studies/Indicators","DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this,m_objMainFrameClass);
		}else{
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("ConfigurePositiveVolumeIndex", "Add Studies/Indicators","DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this,m_objMainFrameClass);

		}
	}

	public synchronized void setLTPMin(float min){
		this.m_nLTPMin=min;
	}

	public synchronized void setLTPMax(float max){
		this.m_nLTPMax=max;
	}


	/**
	 * This  method used to check whether the values of Indicators is to be saved in vector or not
	 * @param nWhetherToComputeIndicator boolean
	 */
	public void setComputeFlag(boolean nWhetherToComputeIndicator) {
		// In mode 1 the request is ignored, so a rebuild there only happens when the stored series
		// is empty.
		if(m_nStudyORIndicator == 0){
			this.m_bSaveVector = nWhetherToComputeIndicator;
		}
	}

	public synchronized int gePeriod() {
		return 0;
	}

	/**
	 * This method returns the type of Indicator to Caller
	 * @return int Type of Indicator
	 */
	public synchronized int  getType() {
		return m_nPositiveVolumeIndexType;
	}
	/**
	 * This Method is called to create the Stoke of Indicator
	 * @param objPlotter Plotter
	 */
	public void setIndicatorStroke(Plotter objPlotter){
		m_objLineStyle= new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0.0f);
		objPlotter.setCheckRepaint(1);
		objPlotter.repaint();
	}
	/**
	 *  Returns Name of Indicator
	 * @return String Name of Indicator
	 */
	public synchronized String toString(){
		// The two names keep the property keys and displayed labels of the two modes apart.
		if(m_nStudyORIndicator == 1){
			return "+VolIndex";
		}
		return "+VolIndex[I]";
	}

	/**
	 * Compute last tick of indicator from the values of another series
	 * @param objTickData Vector of Tick
	 * @param objSourceValues Vector of values the indicator is computed on
	 */
	public synchronized void computeLastTick(Vector<Tick> objTickData ,Vector objSourceValues) {
		// At least two values are needed, because each step compares an element with the one
		// before it.
		if(1 >= objSourceValues.size()) { return; }

		// Equal sizes mean the last element is an update of a tick already computed, so its step
		// is undone and its entry dropped before it is recomputed. Example: stored values ending
		// 1000, 1100 with step 100 go back to a base of 1000 and one fewer entry.
		if(objSourceValues.size() == m_objDataValueVector.size()) {
			m_nYesterdaysPositiveVolumeIndex -= m_nDiffYesterdaysPositiveVolumeIndex;
			m_objDataValueVector.remove(m_objDataValueVector.size() - 1 );
		}

		int nIndexToCompute = objSourceValues.size() - 1;
		float nVolume =0, nLtp=0, nLastVolume=0, nLastLTP=0, nCurrIndexValue = 0 ;
		nCurrIndexValue = m_nYesterdaysPositiveVolumeIndex;
		// Volume is read from the ticks at the same positions as the source values, so objTickData
		// must be at least as long as objSourceValues.
		if((float)(objTickData.elementAt(nIndexToCompute)).m_nVolume > (float)(objTickData.elementAt(nIndexToCompute-1)).m_nVolume) {

			nLtp = ((float[])objSourceValues.elementAt(nIndexToCompute))[0];
			nLastLTP = ((float[])objSourceValues.elementAt(nIndexToCompute-1))[0];

			// A previous value of zero gives a float division by zero, which produces an infinite
			// or NaN result rather than an exception.
			nCurrIndexValue += ((nLtp - nLastLTP)/nLastLTP) * m_nYesterdaysPositiveVolumeIndex  ;

		}
		// The step is kept even when it is zero, so a later redo of this tick subtracts the right
		// amount.
		m_nDiffYesterdaysPositiveVolumeIndex = nCurrIndexValue - m_nYesterdaysPositiveVolumeIndex;
		m_nYesterdaysPositiveVolumeIndex = nCurrIndexValue;
		m_objDataValueVector.add(new float[]{nCurrIndexValue});

		if(nCurrIndexValue > m_nPositiveVolIndexMax){
			m_nPositiveVolIndexMax =nCurrIndexValue;
		}
		if(nCurrIndexValue < m_nPositiveVolIndexMin){
			m_nPositiveVolIndexMin =nCurrIndexValue;
		}

	}

	/**
	 * Compute last tick of indicator
	 * @param objTickData Vector of Tick
	 */
	public  void computeLastTick(Vector<Tick> objTickData) {
		// Same steps as the other overload, but both price and volume come from the ticks; this
		// one is not synchronized.
		if(1 >= objTickData.size()) { return; }

		if(objTickData.size() == m_objDataValueVector.size()) {
			m_nYesterdaysPositiveVolumeIndex -= m_nDiffYesterdaysPositiveVolumeIndex;
			m_objDataValueVector.remove(m_objDataValueVector.size() - 1 );
		}

		int nIndexToCompute = objTickData.size() - 1;
		float nVolume =0, nLtp=0, nLastVolume=0, nLastLTP=0, nCurrIndexValue = 0 ;
		nCurrIndexValue = m_nYesterdaysPositiveVolumeIndex;
		if((float)(objTickData.elementAt(nIndexToCompute)).m_nVolume > (float)(objTickData.elementAt(nIndexToCompute-1)).m_nVolume) {

			nLtp = (objTickData.elementAt(nIndexToCompute)).m_nLTP;
			nLastLTP = (objTickData.elementAt(nIndexToCompute-1)).m_nLTP;

			// Example: last price 50, price 55 and rising volume with a base of 1000 give 1000 +
			// (5 / 50) * 1000 = 1100.
			nCurrIndexValue += ((nLtp - nLastLTP)/nLastLTP) * m_nYesterdaysPositiveVolumeIndex  ;

		}
		m_nDiffYesterdaysPositiveVolumeIndex = nCurrIndexValue - m_nYesterdaysPositiveVolumeIndex;
		m_nYesterdaysPositiveVolumeIndex = nCurrIndexValue;
		m_objDataValueVector.add(new float[]{nCurrIndexValue});

		if(nCurrIndexValue > m_nPositiveVolIndexMax){
			m_nPositiveVolIndexMax =nCurrIndexValue;
		}
		if(nCurrIndexValue < m_nPositiveVolIndexMin){
			m_nPositiveVolIndexMin =nCurrIndexValue;
		}

	}

	/**
	 * This method will return Vector containing the points of Indicator
	 * @param objTickData Vector of Tick
	 * @param startPoint int not used; the series is always computed from the first tick
	 * @return m_objDataValueVector Vector
	 */
	public synchronized Vector computeCoordinates(Vector<Tick> objTickData ,int width, int height, int startIndex, int endIndex, int period,float px,float py) { //Compute the PositiveVolumeIndex array

		// With zero or one tick the stored series is replaced by an empty one and returned, so
		// callers see no points.
		if(1 >= objTickData.size()) {
			m_objDataValueVector.clear();
			m_objDataValueVector = null;
			m_objDataValueVector = new Vector(0);
			return m_objDataValueVector;
		}

		if(m_bSaveVector || m_objDataValueVector.isEmpty() || m_objDataValueVector == null){
			m_objDataValueVector.clear();
			m_objDataValueVector = null;
			// Capacity is 120% of the tick count with growth steps of 20%; for 100 ticks that is
			// 120 with steps of 20.
			m_objDataValueVector = new Vector(Math.round(objTickData.size()*1.2f), Math.round(objTickData.size()*0.2f));

			float nCurrIndexValue = 0, nLtp=0, nLastLTP=0, nVolume = 0, nLastVolume = 0, nLastIndexValue = 0; 
			for(int nIndex = 0; nIndex < objTickData.size(); nIndex++) 
			{
				// The first slot holds the chart's default y value instead of an index, so that
				// point has no real value; the running value restarts at the 1000 base.
				if(nIndex == 0 ) {
					nLastIndexValue = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
					m_objDataValueVector.add(new float[] { nLastIndexValue }); 
					nLastIndexValue = 1000f;//fix initial base
					nCurrIndexValue = nLastIndexValue; 
					m_nDiffYesterdaysPositiveVolumeIndex = nCurrIndexValue;
				}
				else {
					nVolume = (float)(objTickData.elementAt(nIndex)).m_nVolume;
					nLastVolume = (float)(objTickData.elementAt(nIndex-1)).m_nVolume;
					nCurrIndexValue = nLastIndexValue;

					// Ticks whose volume is equal or lower carry the previous value forward
					// unchanged. Example: after 1100, a volume drop from 200 to 150 leaves 1100.
					if(nVolume > nLastVolume )
					{
						nLtp = (objTickData.elementAt(nIndex)).m_nLTP;
						nLastLTP = (objTickData.elementAt(nIndex-1)).m_nLTP;
						nCurrIndexValue += ((nLtp - nLastLTP)/nLastLTP) * nLastIndexValue  ;
					}

					m_nDiffYesterdaysPositiveVolumeIndex = nCurrIndexValue - nLastIndexValue;
					m_objDataValueVector.add(new float[] { nCurrIndexValue });
					nLastIndexValue = nCurrIndexValue;
				}
			}
			// Only the value at the end of the series is compared with the stored extremes here.
			if(nLastIndexValue > m_nPositiveVolIndexMax){
				m_nPositiveVolIndexMax =nLastIndexValue;
			}
			if(nLastIndexValue < m_nPositiveVolIndexMin){
				m_nPositiveVolIndexMin =nLastIndexValue;
			}
			// Hands the final value to computeLastTick as the base for the next live tick.
			m_nYesterdaysPositiveVolumeIndex = nLastIndexValue;
			m_bSaveVector = false;
		}
		return m_objDataValueVector;
	}

	/**
	 * This method will show Popup menu of indicator
	 * @param e MouseEvent
	 * @param comp Plotter
	 */
	//Respective Indicator Plotter will show the Popup Menu
	public void showPopMenu(MouseEvent e, Plotter comp) {
		// A new menu is built on every call before it is shown.
		createPopUpMenu();
		if (m_objPopupMenu != null) {
			// Add the menu to the plotter only once
			if (null == m_objPopupMenu.getParent()) {
				comp.add(m_objPopupMenu);
			}
			m_objPopupMenu.show(comp, e.getX(), e.getY());
		} else {
			m_objJPopupMenu.show(comp, e.getX(), e.getY());
		}
		// The plotter clicked last becomes the one that configuration, drawing and saving work on.
		m_objPlotter  = comp;
	}

	/**
	 * Handles the popup menu actions
	 */
	public void actionPerformed(ActionEvent e) {

		// The configure command opens the frame; every command, including that one, is then passed
		// to the shared popup handler.
		if(e.getActionCommand().equals("ConfigurePositiveVolumeIndex")) {
			GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);
		}
		GeneralMethods.setPopUpAction("ConfigurePositiveVolumeIndex", m_objMainFrameClass, m_objPlotter, this, e);
	}

	/**
	 * This method is called to return period specified in configuration Frame
	 * @return int Period
	 */
	public synchronized int getPeriod() {
		return 0;
	}

	/**
	 * This method returns the value of the indicator at the given point as text
	 * @param nIndex int
	 * @param nNewArrayCount int
	 * @param nRemainder int
	 * @return String
	 */
	public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
		// Positions past the stored series, or a negative index, give an empty string instead of a
		// label.
		if(nIndex < 0 || (nStartIndex + nIndex)>((m_objDataValueVector.size())-1)) {
			return "";
		}
		// The label is the localized text for this indicator's name, then the value formatted by
		// the plotter's number format.
		return m_objMainFrameClass.getStringToCorrespondingKey(this.toString())+ ":" + (m_objPlotter.m_objNumberFormat.format(((float[])m_objDataValueVector.get(nStartIndex + nIndex))[0]));
	}
	/**
	 * This method will draw the complete indicator valued
	 * @param objRndr Graphics
	 * @param objDataVector Vector
	 * @param nHighlightFlag int
	 */
	public void draw(Graphics objRndr,Vector objDataVector,int nWidth,int nHeight,int nStartIndex,int nEndIndex ,int nPeriod,float nPx,float nPy,int nHighlightFlag){
		if(m_nStudyORIndicator == 1){
			// Mode 1 scales to the plotter's global maximum and minimum.
			m_objChartGenerator.generateChart(objRndr,objDataVector, nWidth, nHeight,nStartIndex,nEndIndex, nPx,nPy,m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,m_nPointChartSize); 
		}else{
			// With a highlight flag of 0 the input series is drawn in the delete-highlight colour;
			// otherwise this indicator's own values are drawn with its trend colours.
			if(nHighlightFlag == 0){
				// Here objDataVector, the caller's series, is drawn rather than this indicator's
				// stored values, scaled to the host's price bounds and this index's own bounds.
				m_objChartGenerator.generateChart(objRndr,objDataVector, nWidth, nHeight,nStartIndex,nEndIndex, nPx,nPy,m_nLTPMax,m_nLTPMin, 0, m_nChartTemplateType,m_objPlotter.m_objIndicatorObject.getYAxisData(),m_objPlotter,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,false,m_objLineStyle,true,m_nPositiveVolIndexMax,m_nPositiveVolIndexMin,1,m_nPointChartSize); 
			}else{
				m_objChartGenerator.generateChart(objRndr,m_objDataValueVector, nWidth, nHeight,nStartIndex,nEndIndex, nPx,nPy,m_nLTPMax,m_nLTPMin, 0, m_nChartTemplateType,m_objPlotter.m_objIndicatorObject.getYAxisData(),m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,true,m_nPositiveVolIndexMax,m_nPositiveVolIndexMin,1,m_nPointChartSize); 
			}
		}
	}

	/**
	 * This method will return array of values of Periods of indicators used
	 * @param nArrayIndex int
	 * @return null, this indicator has no periods
	 */
	public String[] getArray(int nArrayIndex) {
		return null;
	}

	public void loadTemplateObject(String strTemplate,TGraph objMainFrame) {

		this.m_objMainFrameClass = objMainFrame;
		// In mode 1 the template is split on "#": the first piece is a flag that allows drawing
		// tools to load, the second holds this indicator's fields, and any further pieces are
		// nested tools or indicators.
		StringTokenizer objTempChartTokenizer = new StringTokenizer(strTemplate,"#");
		String strIndicatorName = ""; 
		String strChartTokenizerString= "";

		if (m_nStudyORIndicator == 1)
		{
			strIndicatorName = objTempChartTokenizer.nextToken();
			strChartTokenizerString = objTempChartTokenizer.nextToken();
		}else
		{
			strChartTokenizerString = strTemplate;
		}

		StringTokenizer objTempIndicatorTokenizer = new StringTokenizer(strChartTokenizerString, "|");
		// The leading fields are skipped; in mode 0 an extra type field comes before the width.
		objTempIndicatorTokenizer.nextToken();//<IndicatorID>
		if(m_nStudyORIndicator ==0){
			objTempIndicatorTokenizer.nextToken();//<IndicatorType>
		}	
		  m_nLineWidth = Float.parseFloat(objTempIndicatorTokenizer.nextToken());
		  m_objDashPattern = new float[2];
		  m_objDashPattern[0] = Float.parseFloat(objTempIndicatorTokenizer.nextToken());
		  m_objDashPattern[1] = Float.parseFloat(objTempIndicatorTokenizer.nextToken());
		  m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0.0f);
		 String strUpTrendColor = objTempIndicatorTokenizer.nextToken();
		 String strDownTrendColor = objTempIndicatorTokenizer.nextToken();
		// The fields after the two colours are optional and read in order: chart type (line chart
		// if absent), height percent (-1 if absent), hide state, previous chart type, mode and
		// point size.
		if(objTempIndicatorTokenizer.hasMoreTokens()){
			 m_nChartTemplateType =Integer.parseInt(objTempIndicatorTokenizer.nextToken());
		}else{
			m_nChartTemplateType = ChartConstants.LINE_CHART;
		}
		float fPercent =-1;
		if(objTempIndicatorTokenizer.hasMoreTokens()){
			fPercent =Float.parseFloat(objTempIndicatorTokenizer.nextToken());
		}
		m_objUpTrendColor= GeneralMethods.getColorFromString(strUpTrendColor);
		m_objDownTrendColor= GeneralMethods.getColorFromString(strDownTrendColor);
		m_nPositiveVolumeIndexType = 1;
		// This field, the hide/show state, is kept here; in the 1 mode it is applied to the new
		// plotter below.
		String strHide = "";
		if(objTempIndicatorTokenizer.hasMoreTokens()){
			strHide = objTempIndicatorTokenizer.nextToken();
		}
		if(objTempIndicatorTokenizer.hasMoreTokens()){
			m_nPrevChartTemplateType =Integer.parseInt(objTempIndicatorTokenizer.nextToken());
		}		
		if(objTempIndicatorTokenizer.hasMoreTokens()){
			// A saved mode can switch the mode while parsing, and the branch below follows the new
			// value, not the one used to skip the leading fields.
			m_nStudyORIndicator = Integer.parseInt(objTempIndicatorTokenizer.nextToken());
		}

		if(objTempIndicatorTokenizer.hasMoreTokens()){
			m_nPointChartSize =Integer.parseInt(objTempIndicatorTokenizer.nextToken());
		}
		// In mode 0 the previous chart type follows the current one, unless the current type is
		// invisible and a non-zero previous type is already known.
		if(m_nStudyORIndicator == 0 && (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART || m_nPrevChartTemplateType == 0)){
			m_nPrevChartTemplateType = m_nChartTemplateType; 
		}

		if(m_nStudyORIndicator == 1){
			createPopUpMenu();
			
			// The plotter made by addPlotter is assumed to be the last element of the main frame's
			// plotter vector, so it is taken from there right away.
			m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
			m_objMainFrameClass.addPlotter(this,fPercent);
			Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
			objPlotter.setConfigFrame(this);
			objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHide));
			// A further hide token, if present, overrides the value just applied, and a further
			// point size overrides the one read earlier.
			if(objTempIndicatorTokenizer.hasMoreTokens()){
			objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(objTempIndicatorTokenizer.nextToken()));
			}
			if(objTempIndicatorTokenizer.hasMoreTokens()){
				m_nPointChartSize =Integer.parseInt(objTempIndicatorTokenizer.nextToken());
			}
			while (objTempChartTokenizer.hasMoreTokens()) {

				String strTempIndicName = objTempChartTokenizer.nextToken();
				StringTokenizer st = new StringTokenizer(strTempIndicName,"|");
				int nIndicatorID = Integer.parseInt(st.nextToken());
				// 3 marks a drawing tool
				if(nIndicatorID ==3){
					if(strIndicatorName.equals("true")){
						String strToolClassName =st.nextToken();
						
						try{
							// Tools and indicators are made by reflection from a class name in the
							// Chart package; any failure is printed and that item is skipped while
							// loading goes on.
							Tools objTool = (Tools)(Class.forName("Chart."+strToolClassName)).newInstance();
							objTool.loadTemplateObject(strTempIndicName, m_objMainFrameClass);
							objPlotter.m_objToolsTickListVector.addElement(objTool);
						}catch(Exception ex){
							ex.printStackTrace();
						}
					}
					continue;
				}
				String strIndicatorClass =st.nextToken();
				
				try {
					Indicator  objindicator = (Indicator)(Class.forName("Chart."+strIndicatorClass)).newInstance();
					objindicator.loadTemplateObject(strTempIndicName, m_objMainFrameClass);
					objPlotter.m_objIndicatorConfigListVector.add(objindicator);
					GeneralConfigFrameInterface objConfiFrameInterface =(GeneralConfigFrameInterface) objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size() -1);
					String strIndicatorClassName = objConfiFrameInterface.getIndicatorClassName();

					GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
					objGeneralConfigFrameClass.m_objIndicator = objConfiFrameInterface;
					objGeneralConfigFrameClass.m_objPlotter = objPlotter;
					// Each registered configuration entry gets a copy of the plotter's list as it
					// stood when that indicator was added.
					objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector)(objPlotter.m_objIndicatorConfigListVector.clone());
					objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strIndicatorClassName,objGeneralConfigFrameClass);
					if(objConfiFrameInterface instanceof Indicator) {
						Indicator supportindi = ((Indicator)objConfiFrameInterface);
						supportindi.createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
					}
				}catch(Exception ex) {
					ex.printStackTrace();
				}
			}
			// Rebuilds the stroke from the loaded width and dashes and repaints the new plotter.
			setIndicatorStroke(objPlotter);
		}else{
			this.m_objMainFrameClass = objMainFrame;
			// The shared display table is built only once, guarded by the main frame's flag.
			if(!this.m_objMainFrameClass.m_bCheckDisplayTable) {
				this.m_objMainFrameClass.addTable();
				this.m_objMainFrameClass.m_objDisplayTable.buildUI();
				this.m_objMainFrameClass.m_bCheckDisplayTable = true;
			}
			if(this.m_objMainFrameClass.m_bAddTable) {
				this.m_objMainFrameClass.addTable();
			}
			m_objChartGenerator=new ChartGenerator(this.m_objMainFrameClass);

			// Host price bounds start at zero until setLTPMin and setLTPMax supply them.
			m_nLTPMax =0f;
			m_nLTPMin = 0f;
			m_nPositiveVolumeIndexType = 1;
		}
	}

	public String saveConfigurationString() {

		String strConfigString = "";      
		String strLineWidth = String.valueOf(m_nLineWidth); 
		String strDash0 =String.valueOf(m_objDashPattern[0]);
		String strDash1 =String.valueOf(m_objDashPattern[1]);
		String strUpTrendColor= GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String strChartTemplateType =String.valueOf(m_nChartTemplateType);
		// Plotter height as a percent of the centre panel; a 150-pixel plotter in a 600-pixel
		// panel gives 25.0.
		String strPercent =String.valueOf(((float)m_objPlotter.getHeight()/m_objMainFrameClass.m_objCenterPanel.getHeight())*100);
		String strIndicatorORStudyModel = String.valueOf(m_nStudyORIndicator);
		if (m_nStudyORIndicator == 1)
		{
			// Field order matches what loadTemplateObject reads: class name, width, two dashes,
			// two colours, chart type, percent, hide state, previous chart type, mode and point
			// size.
			strConfigString = "@#"+"|"+getClass().getName()+"|"+strLineWidth +"|"+strDash0+"|"+strDash1 +"|"+strUpTrendColor+"|"+strDownTrendColor+"|"+strChartTemplateType+"|"+strPercent+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPrevChartTemplateType+"|"+strIndicatorORStudyModel+"|"+m_nPointChartSize;
		}else{

			// In mode 0 the value 1 is written as the indicator type ahead of the class name.
			strConfigString = "#"+"|"+String.valueOf(1)+"|"+getClass().getName()+"|"+strLineWidth +"|"+strDash0+"|"+strDash1 +"|"+strUpTrendColor+"|"+strDownTrendColor+"|"+strChartTemplateType+"|"+strPercent+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPrevChartTemplateType+"|"+strIndicatorORStudyModel+"|"+m_nPointChartSize;
		}

		return strConfigString;
	}

	/**
	 * This method will set the Current class instance as Reference
	 * in config data object
	 * @param objPlotter
	 */
	public void setGeneralConfigPanel(Plotter objPlotter) {
		this.m_objPlotter =objPlotter;
	}

	public void setWidthAndStyle(float nLineWidth, float[] nDashPattern) {
		m_nLineWidth  =nLineWidth;
	   	// The given array itself is stored, so later changes to it by the caller also change the
	   	// pattern that getDashPattern returns.
	   	m_objDashPattern = nDashPattern;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0.0f);
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();
	}


	public float getWidth() {
		return m_nLineWidth;
	}

	public float[] getDashPattern() {
		return m_objDashPattern;
	}

	public void setPeriod(float[] nPeriods, int nWhichPeriod) {

	}

	public void setColor(Color[] objColor, int nIndex) {
		// Index 0 of the array is taken as the uptrend colour and index 1 as the downtrend colour;
		// nIndex is not used.
		m_objUpTrendColor  = objColor[0];
		m_objDownTrendColor =objColor[1];
		m_objPlotter.start();
	}
	public int getChartType() {
		if (m_nStudyORIndicator == 1)
		{
			return m_nChartTemplateType;
		}else{
			// Mode 0 reports chart type 0 whatever type is stored.
			return 0;
		}
	}
	
	public int getYAxisData(){
		if (m_nStudyORIndicator == 1)
		{
			return m_nYAxisData;
		}else{
			return 0;
		}
	}

	
	public void setMethodType(int nMethodType, int nComponentType) {
		// Component 0 sets the chart type from a method index, 1 applies another indicator chosen
		// from the price indicator table, and 9 sets the point size; other components are ignored.
		if(nComponentType==0) {
			m_nChartTemplateType = GeneralMethods.setChartType(nMethodType);
			GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),getIndicatorClassName(),m_objPlotter,this);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}else if(nComponentType==1) {
			if(nMethodType==0){
				// Method 0 in the indicator list means no indicator, so nothing is created.
				return;
			}
			m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nMethodType))), m_objPlotter);
		}else if(nComponentType ==9){
			// Point size grows by two per step: a choice of 3 gives 3 + 3 + 2 = 8.
			m_nPointChartSize = nMethodType+nMethodType+2;
			m_objPlotter.start();
		}
	}
	/**
	 * Method to get all value to be shown in configuration window of indicator
	 */
	public String getComponentsList() {
	
		String strConfigStringChartType ="";
		String strConfigStringIndicatorType ="";

		int nChartTypeIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		// The chart type choices are joined with "~" and selected by the index from
		// getChartTypeIndex.
		String strChartTypeToken = "Line" + "~" +"Histogram" + "~" +""+ "Mountain"
		+ "~" + "Points"+ "~" +""+ "Invisible"+ "~"+"Histogram Line";
		/* For Default */
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "SetDefault", String.valueOf(false)));

		String strMainToken = "";
		// Indicator names are read by the keys "0" up to size minus one, so a gap in those keys
		// would add the text "null".
		for(int i=0;i< m_objMainFrameClass.m_objPriceIndicatorHash.size();i++){
			strMainToken += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+ "~";
		}

		String strStartAndStyleToken = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth, m_objDashPattern, m_nPointChartSize);

		strConfigStringChartType = strStartAndStyleToken +"#" +"|" + 5001+ "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+ "#" + "|"+5004+"|"+ "0" +"|"+ "0" +"|"+strChartTypeToken+"|"+String.valueOf(nChartTypeIndex);
		// The apply-indicator section is offered only in mode 1.
		if(m_nStudyORIndicator == 1){
			strConfigStringIndicatorType = "#" +"|" + 5001+ "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+ "#" + "|"+5004+"|"+ "3" +"|"+ "1" +"|"+strMainToken+"|"+0;
		}else{
			strConfigStringIndicatorType ="";
		}

		return strConfigStringChartType+strConfigStringIndicatorType;
	}

	/**
	 * This method suggest whether the indicator is able to create supportive indicator
	 * @param g GeneralizeConfigFrame
	 */
	public void createSupportIndicators(GeneralizeConfigFrame g)
	{		
	}	



	/**
	 * This method removes the indicator from its plotter
	 */
	public void deleteIndicator()
	{
		// In mode 1 the whole plotter goes; in mode 0 only this entry is removed from the host
		// plotter, then the table is cleared and the host rescaled and repainted.
		if(m_nStudyORIndicator == 1){
			m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
		}else{
			m_objPlotter.setCheckRepaint(1);
			m_objMainFrameClass.m_objDisplayTable.removeAllRows();
			m_objPlotter.m_objIndicatorConfigListVector.remove(this);
			m_objMainFrameClass.tableDispose();
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.repaint();
		}
	}

	public String getIndicatorClassName()
	{
		return "PositiveVolumeIndex";
	}

	public Color[] getIndicatorsColor()
	{
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;		
	}

	public void setIndicatorName(String strIndicatorName) {
		if(m_nStudyORIndicator == 0){
			this.m_strIndicatorName  = strIndicatorName;
		}

	}

	public void setStudiesUsed(Plotter objPlotter,GeneralConfigFrameInterface objIndicator)
	{
	}

	/*
	 *  Adds a horizontal line at zero to the new plotter panel
	 */
	public void createHorizontalLine(){

		if(m_nStudyORIndicator == 1){
			HorizontalLine objGenConfigFrame ;
			// Only in mode 1, a zero-price horizontal line is added to this plotter and registered
			// under the name HorizontalLine.
			objGenConfigFrame = new HorizontalLine(m_objMainFrameClass);
			objGenConfigFrame.setHorizontalLinePriceValue(0.0f);
			m_objPlotter.m_objIndicatorConfigListVector.addElement(objGenConfigFrame );
			GeneralConfigFrameClass objConfigFrameClass= new GeneralConfigFrameClass();
			objConfigFrameClass.m_objIndicator =objGenConfigFrame ;
			objConfigFrameClass.m_objPlotter = m_objPlotter;
			// Unlike the entries made in loadTemplateObject, this one shares the plotter's live
			// list instead of a copy.
			objConfigFrameClass.m_objIndicatorConfigListVector =m_objPlotter.m_objIndicatorConfigListVector;
			m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("HorizontalLine", objConfigFrameClass);
		}
	}

	public Vector getIndicatorVector(){
		return m_objDataValueVector;
	}

	public Vector getNewPlotterIndicatorVector(){
		return m_objDataValueVector;
	}

	public void computeCoordinates(Graphics g , Vector indicatorData, int width,int height, int startIndex,int endIndex, int period, float px,float py, int type,Vector<Tick> objRespectiveActuals){
		// Mode 0 full pass: prices come from element 0 of each entry in indicatorData and volumes
		// from objRespectiveActuals at the same positions, so the actuals must be at least as
		// long.
		if(1 >= indicatorData.size()) {
			m_objDataValueVector.clear();
			m_objDataValueVector = null;
			m_objDataValueVector = new Vector(0);
			return;
		}

		if(m_bSaveVector || m_objDataValueVector.isEmpty() || m_objDataValueVector == null){
			m_objDataValueVector.clear();
			m_objDataValueVector = null;
			m_objDataValueVector = new Vector(Math.round(indicatorData.size()*1.2f), Math.round(indicatorData.size()*0.2f));

			float nCurrIndexValue = 0, nLtp=0, nLastLTP=0, nVolume = 0, nLastVolume = 0, nLastIndexValue = 0; 
			for(int nIndex = 0; nIndex < indicatorData.size(); nIndex++) 
			{
				if(nIndex == 0 ) {
					// Same seed as the tick-based pass: a placeholder first point and a running
					// base of 1000.
					nLastIndexValue = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
					m_objDataValueVector.add(new float[] { nLastIndexValue }); 
					nLastIndexValue = 1000f;//fix initial base
					nCurrIndexValue = nLastIndexValue; 
					m_nDiffYesterdaysPositiveVolumeIndex = nCurrIndexValue;
				}
				else {
					nVolume = (float)(objRespectiveActuals.elementAt(nIndex)).m_nVolume;
					nLastVolume = (float)(objRespectiveActuals.elementAt(nIndex-1)).m_nVolume;
					nCurrIndexValue = nLastIndexValue;

					if(nVolume > nLastVolume )
					{
						nLtp = ((float[])indicatorData.elementAt(nIndex))[0];
						nLastLTP = ((float[])indicatorData.elementAt(nIndex-1))[0];
						nCurrIndexValue += ((nLtp - nLastLTP)/nLastLTP) * nLastIndexValue  ;
					}

					m_nDiffYesterdaysPositiveVolumeIndex = nCurrIndexValue - nLastIndexValue;
					m_objDataValueVector.add(new float[] { nCurrIndexValue });
					nLastIndexValue = nCurrIndexValue;
				}
			}
			if(nLastIndexValue > m_nPositiveVolIndexMax){
				m_nPositiveVolIndexMax =nLastIndexValue;
			}
			if(nLastIndexValue < m_nPositiveVolIndexMin){
				m_nPositiveVolIndexMin =nLastIndexValue;
			}
			// The last value becomes the base for computeLastTick, and the rebuild flag is
			// cleared.
			m_nYesterdaysPositiveVolumeIndex = nLastIndexValue;
			m_bSaveVector = false;
		}
		return;
	}

	/**
	 * Overwrites both extremes, which later computations only widen from these values.
	 */
	public void setIndicatorMaxMinValue(float minVal, float maxVal) {
		m_nPositiveVolIndexMin =minVal;
		m_nPositiveVolIndexMax =maxVal;
	}
	public float getIndicatorMax(){
		return m_nPositiveVolIndexMax;
	}
	public float getIndicatorMin(){
		return m_nPositiveVolIndexMin;
	}

	public float getNearestLocation(int nIndex,float nValue){
		// Reads the value one before the given index, so nIndex must be at least 1.
		return 	((float[])m_objDataValueVector.get(nIndex -1))[0];
	}
	public String[] getOperandNamesList() {
		String[] strOperandNameList = new String[1];
		strOperandNameList[0] =  this.toString();
		return strOperandNameList;
	}
	public int[] getOperandDataIndexsList() {
		int[] nOperandDataIndexsList = new int[1];
		nOperandDataIndexsList[0] = 0;
		return nOperandDataIndexsList;
	}

	public float getValue(int nIndex,int nOperandIndex)
	{
		// Out-of-range indexes give the chart's default y value; each entry holds one float, so
		// only operand 0 is valid.
		if((nIndex> m_objDataValueVector.size()-1) || (nIndex<0)) {
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
		return  ((float[])m_objDataValueVector.elementAt(nIndex))[nOperandIndex];
	}

	public int getCount()
	{
		if (m_nStudyORIndicator == 1)
		{
			return 0;
		}else{
			int nCount = 0;
			// In mode 0 the count is the number after the base name: "+VolIndex[I]2" gives 2, the
			// bare name (any case) gives 0, and a non-numeric suffix throws NumberFormatException.
			if(toString().equalsIgnoreCase(m_strIndicatorName)){
				return nCount;
			}
			nCount = Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length()));
			return nCount;
		}
	}

	public String getIndicatorName()
	{
		if (m_nStudyORIndicator == 1)
		{
			return toString();
		}else{
			return m_strIndicatorName;		
		}
	}

	public float getValue(int nIndex,int nOperandIndex,int nStartIndex,int nVisibleCount)
	{
		// Positions are relative to nStartIndex; nVisibleCount is not used.
		if((nIndex < 0) || ((nStartIndex+nIndex) > m_objDataValueVector.size()-1)) {
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
		return  ((float[])m_objDataValueVector.get((nStartIndex+nIndex)))[nOperandIndex];
	}

	public GeneralConfigFrameInterface getMainIndicator() {
		return this;
	}

	public void clearAllVector() {
		m_objDataValueVector.clear();
	}

	public float[] getPeriodArray() {
		return null;
	}



	public void setCheckFlag(boolean bCheckFlag,int nFlag) {
		// Only flag 100 acts: it saves the current settings as defaults under the same keys the
		// constructor reads.
		if(nFlag == 100){
			m_bDefaultValues = bCheckFlag;
			String[] strKeyset = new String[]{"Uptrend Color","Downtrend Color", "Width","Dash0","Dash1","Indicator Type","Chart Type","SetDefault", "Point Size"};
			Object[] objValue = new Object[]{m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nPositiveVolumeIndexType,m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass,strKeyset,objValue,this.toString()); 
		}
	}



	public boolean getCheckFlag(int nFlag) {
		return m_bDefaultValues;
	}
	public int getChartTemplateType() {
		return m_nChartTemplateType;
	}
	public void setPreviousChartTemplateType(int nPrevChartType) {
		m_nPrevChartTemplateType =nPrevChartType;
	}

	public int getPreviousChartTemplateType() {
		// While the chart is visible the current type counts as the previous one; only an
		// invisible chart returns the stored type.
		if(m_nChartTemplateType != ChartConstants.INVISIBLE_CHART){
			return m_nChartTemplateType;
		}
		return m_nPrevChartTemplateType;
	}
	public int getStudyOrIndicatorType(){
		return m_nStudyORIndicator;
	}
	public int getActualTypeOfStudyOrIndicator(){
		// Mode 1 reports 1 and mode 0 reports 3.
		if(m_nStudyORIndicator == 1){
			return 1;
		}else{
			return 3;
		}
	}

	public float getValueForPivotpointIntraDay(int nBaseIndex,int realTime) {
		return 0;
	}

	public String getIndicatorString() {

		String strIndicatorTypeToken = "";
		for(int i=0;i< m_objMainFrameClass.m_objLTPPriceIndicatorHash.size();i++){
			// Five named entries are left out; every other name from the LTP price indicator table
			// is appended, followed by "~".
			if(m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("PowerTrade") ||m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("DailyPivotPoint") ||m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("YearlyPivotPoint") ||m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("WeeklyPivotPoint") ||m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("VWAPCumulative")){
			}else{
				strIndicatorTypeToken += String.valueOf(m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)))+ "~";
			}
		}
		return strIndicatorTypeToken;
	}
}
