/*
 * Computes Heiken Ashi bars from price ticks and draws them, either in a plotter the chart owns
 * (m_nStudyORIndicator 1) or as an overlay on another plotter (0). Each bar is cached in
 * m_objDataVector as a float[5] in the order close, open, high, low, volume. The close is the mean
 * of a raw bar's four prices, and the open is the mean of the previous Heiken Ashi open and close,
 * so rows must be built from index 0 upward. The full computeCoordinates variants fill the cache
 * only when it is empty, computeLastTick replaces or appends the newest row as ticks arrive, and
 * draw hands the rows to ChartGenerator. Styles come from properties in the constructor or from a
 * template in loadTemplateObject, which reads fields in the order saveConfigurationString writes
 * them, and the plotter field must be set through showPopMenu or setGeneralConfigPanel before
 * drawing, saving or changing settings.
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
  * Implements four interfaces, so one object serves the chart list, the settings frame, popup menu
  * actions and the rule parser; most methods branch on m_nStudyORIndicator.
  */
 class  HeikenAshiChart implements Indicator, GeneralConfigFrameInterface, ActionListener, StudyOrIndicator{
	
	/**
	 * Colours passed to ChartGenerator for rising and falling bars; in overlay mode the highlight
	 * branch of draw uses one highlighting colour for both instead.
	 */
	private Color m_objUpTrendColor, m_objDownTrendColor;
	private float m_nLineWidth;
	/**
	 * Rebuilt from m_nLineWidth and m_objDashPattern, so changing those two fields alone restyles
	 * nothing until setIndicatorStroke, setWidthAndStyle or an overlay draw rebuilds it.
	 */
	private BasicStroke m_objLineStyle;
	private float[] m_objDashPattern;
	private Plotter m_objPlotter;
	/**
	 * Only compared against the tick count in computeCoordinates: when it exceeds the number of
	 * ticks the cached rows are cleared.
	 */
	private int m_nHeikenAshiPeriod; 
	private int m_nHeikenAshiType; 	
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	/**
	 * getIndicatorVector and getNewPlotterIndicatorVector return this very Vector, so callers see
	 * later appends, until a rebuild in computeCoordinates replaces it with a new Vector; rows are
	 * rebuilt only when it is empty, so clearAllVector forces a rebuild.
	 */
	private Vector<float[]> m_objDataVector = new Vector<float[]>(0);
	private TGraph m_objMainFrameClass;
	/**
	 * Five slots, of which getIndicatorsColor fills only the first two.
	 */
	private Color[] m_objColor = new Color[5];
	private int m_nChartTemplateType;
	private int m_nYAxisData;
	private ChartGenerator m_objChartGenerator;
	private boolean m_bDefaultValues;
	/**
	 * The full constructor overwrites this default with its argument, and loadTemplateObject may
	 * replace it from the template.
	 */
	int m_nStudyORIndicator = 1 ;
	/**
	 * Price range of the host plotter, set from outside and used as the vertical scale when an
	 * overlay is drawn.
	 */
	private float m_nLTPMin, m_nLTPMax; 
	/**
	 * Range over every open, high, low and close in the rows; computeLastTick only widens it,
	 * while the overlay rebuild resets it from the first row.
	 */
	private float m_nHeikenAshiMin = 0, m_nHeikenAshiMax = 0;
	/**
	 * Holds the offset given to the most recent draw call.
	 */
	int m_nNewStartIndex  = 0; 
	/**
	 * Chart type to return to when the current type is INVISIBLE_CHART; see
	 * getPreviousChartTemplateType.
	 */
	public int m_nPrevChartTemplateType;
	/**
	 * Overlay name, possibly followed by a numeric suffix that getCount parses.
	 */
	private String m_strIndicatorName = "";
	protected int m_nPointChartSize;

	//constructor
	public HeikenAshiChart(){
		// Leaves main frame, generator, colours and dash pattern unset; loadTemplateObject assigns
		// the main frame and, for an overlay, the generator.
		m_nStudyORIndicator = 0;
	}
	public HeikenAshiChart(TGraph tGraph ,Integer val){
		m_objMainFrameClass = tGraph;
		// Properties are loaded first because every getProperty call below reads m_objProperties,
		// each with a fallback default.
		m_objMainFrameClass.loadProperties();
		m_nStudyORIndicator = val; 
		m_nYAxisData=1; 
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		// These property names match the setCheckFlag list once the HeikenAshi_ prefix is dropped.
		m_objUpTrendColor      = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties,"HeikenAshi_Uptrend Color",String.valueOf(ChartConstants.UPTREND_COLOR));
		m_objDownTrendColor    = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties,"HeikenAshi_Downtrend Color",String.valueOf(ChartConstants.DOWNTREND_COLOR));
		// Without saved values the dash is 1,1 and the width 0.7.
		m_objDashPattern 	   = new float[2];
		m_objDashPattern[0] 	   = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("HeikenAshi_Dash0",String.valueOf(1f))); 
		m_objDashPattern[1]		   = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("HeikenAshi_Dash1",String.valueOf(1f)));
		m_nLineWidth		   = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("HeikenAshi_Width",String.valueOf(0.7f)));
		// Square caps, miter joins with limit 10 and dash phase 0; every place that rebuilds the
		// stroke uses the same arguments.
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern,0);
		m_nHeikenAshiPeriod         = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("HeikenAshi_Period",String.valueOf(0)));
		m_nHeikenAshiType   = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("HeikenAshi_Indicator Type",String.valueOf(1)));
		// Without saved values both the current and the previous chart type default to 4.
		m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("HeikenAshi_Chart Type",String.valueOf(4))) ;
		m_nPrevChartTemplateType     = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("HeikenAshi_Previous Chart Type", String.valueOf(4))) ;
		m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("HeikenAshi_SetDefault",String.valueOf(false)));
		m_nPointChartSize =  Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("HeikenAshi_Point Size", String.valueOf(0))) ;

		// Only a chart owning its plotter gets a menu at construction; overlays build theirs when
		// showPopMenu runs.
		if(val == 1){
			createPopUpMenu();
		}
	}

	// create main pop up menu.
	private void createPopUpMenu(){
		// Builds the AWT menu or the Swing menu depending on the main frame flag; showPopMenu
		// shows the AWT menu whenever that field is non-null, otherwise the Swing one.
		if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents){
			m_objPopupMenu = new IndicatorPopupMenu();
			//create indicator pop up menu.
			m_objPopupMenu.initialize("ConfigureHeikenAshi", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
		}else{
			//create indicator pop up menu.
			m_objJPopupMenu = new IndicatorJPopupMenu();
			// This object is passed as the listener, so the ConfigureHeikenAshi command arrives in
			// actionPerformed.
			m_objJPopupMenu.initialize("ConfigureHeikenAshi", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
		}
	}
	//function used to set minimum value for the plotter.
	public synchronized void setLTPMin(float nLTPMin){
		this.m_nLTPMin = nLTPMin;
	}
	//function used to set maximum value for the plotter.
	public synchronized void setLTPMax(float nLTPMax){
		this.m_nLTPMax = nLTPMax;
	}
	//function used to get the HeikenAshi period.
	public synchronized int gePeriod(){
		// Returns the same value as getPeriod.
		return m_nHeikenAshiPeriod ;
	}
	//function use to set the chart template type.
	public void setChartTemplateType (int nChartType){
		m_nChartTemplateType = nChartType;
	}
	//function used to get the HeikenAshi type.
	public synchronized int getType(){
		return m_nHeikenAshiType;
	}
	//function used to give the alias name for the HeikenAshi.
	public synchronized String toString(){ 
		// The overlay form ends in [I]; getCount uses the length of this text to strip a numeric
		// suffix from the overlay name.
		if(m_nStudyORIndicator == 1){
			return "HeikenAshi";
		}else{
			return "HeikenAshi[I]";
		}
	}
	//compute coordinate of tick value to be plot on screen, here Tick is Graph x or ohlcv values.
	public void computeLastTick(Vector<Tick> objData){
		// Nothing happens until a full computeCoordinates has filled the rows, because each row
		// needs the row before it.
		if(m_objDataVector.isEmpty() || m_objDataVector==null){
			return;
		}
		// Equal sizes mean the newest tick updates the last bar rather than adding one, so its
		// stale row is dropped and recomputed; e.g. 100 ticks and 100 rows leave 99 rows, then row
		// 99 is rebuilt from row 98.
		if(objData.size() == m_objDataVector.size()){
			m_objDataVector.remove(m_objDataVector.size()-1);
		}
			float[] fTempArray = null;
			fTempArray = getOHLCValueForCandleStickAndHeikenAshiChart(objData,objData.size()-1);
			m_objDataVector.add(fTempArray);
	}
	//compute coordinate of tick value to be plot on screen, here Tick is Graph x or ohlcv values.
	public synchronized void computeLastTick(Vector<Tick> v, Vector vTempValues){
		// With no rows yet this falls back to the full overlay rebuild, which only does work when
		// m_nStudyORIndicator is 0.
		if(m_objDataVector.isEmpty() ||m_objDataVector==null){
			computeCoordinates(null, vTempValues, 0, 0, 0, vTempValues.size(), getPeriod(), 0f, 0f, getType(), null);
			return;
		}
		if(m_objDataVector.isEmpty() ||m_objDataVector==null){
			return;
		}
		// Same replace-or-append rule as the Tick variant, here over raw float rows.
		if(vTempValues.size() == m_objDataVector.size()){
			m_objDataVector.remove(m_objDataVector.size()-1);
		}
			float[] fTempArray = null;
			fTempArray = getOHLCValueForCandleStickAndHeikenAshiChart1(vTempValues,vTempValues.size()-1);
			m_objDataVector.add(fTempArray);
			// A sorted copy of the four prices puts the lowest at index 0 and the highest at index
			// 3 without disturbing the stored row order.
			float[] fTempOHLCValues = {fTempArray[0],fTempArray[1],fTempArray[2],fTempArray[3]};
			java.util.Arrays.sort(fTempOHLCValues);
			// The range only grows here; if the recomputed last bar moves inward, the old extreme
			// stays.
			if(fTempOHLCValues[0] < this.m_nHeikenAshiMin){
				this.m_nHeikenAshiMin = fTempOHLCValues[0];
			}
			if(fTempOHLCValues[3] > this.m_nHeikenAshiMax){
				this.m_nHeikenAshiMax = fTempOHLCValues[3];
			}
	}
	//compute coordinate of tick value to be plot on screen, here Tick is Graph x or ohlcv values.
	public synchronized Vector computeCoordinates(Vector<Tick> v, int nWidth, int nHeight, int nOffset, int nActualSize,int nPeriod, float nPx, float nPy){

		// A period larger than the tick count clears the rows and returns the empty Vector; e.g.
		// period 20 over 15 ticks yields no rows.
		if(nPeriod > v.size()){
			m_objDataVector.clear();
			return m_objDataVector;
		}
		// Rows are built only when none exist, so a call with new data but a filled cache returns
		// the old rows unchanged.
		if(m_objDataVector.isEmpty() ||m_objDataVector==null){
			m_objDataVector.clear();
			m_objDataVector = null;
			// Capacity is 120% of the tick count, growing by 20% steps, e.g. 100 ticks give
			// capacity 120 and increment 20; below 3 ticks the increment rounds to 0, where Vector
			// doubles its size instead.
			m_objDataVector = new Vector<float[]>(Math.round(v.size() * 1.2f), Math.round(v.size() * 0.2f));
			// Built in index order because each row reads the previous row from m_objDataVector.
			for(int i = 0; i < v.size(); i++){
				float[] fTempArray = null;
				fTempArray = getOHLCValueForCandleStickAndHeikenAshiChart(v,i);
				m_objDataVector.add(fTempArray);
			}
		}
		return m_objDataVector;
	}
	//compute coordinate of tick value to be plot on screen, here Tick is Graph x or ohlcv values.
	public synchronized void computeCoordinates(Graphics g,Vector vMainValues,int nPanelWidth, int nPanelHeight, int nOffset, int nActualSize,int nPeriodInDays, float nPriceX, float nPriceY,int nType, Vector<Tick> data){
		// Only an overlay computes here; for a chart owning its plotter this call does nothing.
		if(m_nStudyORIndicator == 0){ // Backward compatability of tools
			if(nPeriodInDays > vMainValues.size()){
				m_objDataVector.clear();
				return ;
			}
			if(m_objDataVector.isEmpty() ||m_objDataVector==null){
				m_objDataVector.clear();
				m_objDataVector = null;
				m_objDataVector = new Vector<float[]>(Math.round(vMainValues.size() * 1.2f), Math.round(vMainValues.size() * 0.2f));
				// The first row seeds the range so min and max left from an earlier data set do
				// not survive the rebuild.
				boolean bIsFirstTime = true;
				for(int i = 0; i < vMainValues.size(); i++){
					float[] fTempArray = null;
					// Each element of vMainValues must be a float array with at least five values
					// in the row order close, open, high, low, volume.
					fTempArray = getOHLCValueForCandleStickAndHeikenAshiChart1((Vector<float[]>) vMainValues,i);
					m_objDataVector.add(fTempArray);
					float[] fTempOHLCValues = {fTempArray[0],fTempArray[1],fTempArray[2],fTempArray[3]};
					java.util.Arrays.sort(fTempOHLCValues);
					if(bIsFirstTime){
						m_nHeikenAshiMin = fTempOHLCValues[0];
						m_nHeikenAshiMax = fTempOHLCValues[3];
						bIsFirstTime = false;
					}
					if(fTempOHLCValues[0] < this.m_nHeikenAshiMin){
						this.m_nHeikenAshiMin = fTempOHLCValues[0];
					}
					if(fTempOHLCValues[3] > this.m_nHeikenAshiMax){
						this.m_nHeikenAshiMax = fTempOHLCValues[3];
					}
				}		
			}	
		}
	}
	/**
	 * Same Heiken Ashi step as the Tick variant below, but takes the raw prices from a float row;
	 * only its first five values are copied.
	 */
	private float[] getOHLCValueForCandleStickAndHeikenAshiChart1(Vector<float[]> v,int i){ 
		float[] fTempArrayOHLCV = v.elementAt(i);
		float[] fOHLCV = {fTempArrayOHLCV[0],fTempArrayOHLCV[1],fTempArrayOHLCV[2],fTempArrayOHLCV[3],fTempArrayOHLCV[4]};
		int nIndex = i;
		float[] fOpenCloseVal = null,fTempArray = new float[5];
		// Precondition: rows 0 to i-1 are already stored, since the open for row i comes from row
		// i-1.
		if(i!= 0){
			fOpenCloseVal = m_objDataVector.elementAt(nIndex-1);
		}
		// The first bar has no predecessor, so it keeps the raw open, high and low and only
		// averages the close; e.g. close 10, open 8, high 12, low 6 give a close of 9.
		if(i == 0){
			fTempArray[1] = fOHLCV[1];
			fTempArray[0] = (fOHLCV[0]+fOHLCV[1]+fOHLCV[2]+fOHLCV[3])/4;
			fTempArray[2] = fOHLCV[2];
			fTempArray[3] = fOHLCV[3];
			fTempArray[4] = fOHLCV[4];
		}else{
			// The open is the midpoint of the previous row's open and close, e.g. 8 and 9 give
			// 8.5; the close averages this bar's four raw prices, e.g. 11, 9, 13 and 8 give 10.25.
			float fOpenVal = (fOpenCloseVal[1]+fOpenCloseVal[0])/2;
			float fCloseVal = (fOHLCV[0]+fOHLCV[1]+fOHLCV[2]+fOHLCV[3])/4;
			// High and low extend the raw range only by the new open; with raw high 13, low 8 and
			// open 8.5 they stay 13 and 8.
			float fHighVal = Math.max(fOHLCV[2],fOpenVal);
			float fLowVal = Math.min(fOHLCV[3],fOpenVal);
			float fVolume = fOHLCV[4];
			fTempArray[1] = fOpenVal;
			fTempArray[0] = fCloseVal;
			fTempArray[2] = fHighVal;
			fTempArray[3] = fLowVal;
			fTempArray[4] = fVolume;
		}
		return fTempArray;
	}
	
	//function used to get close, open, high, low, volume values from the data vector.
	private float[] getOHLCValueForCandleStickAndHeikenAshiChart(Vector<Tick> v,int i){
		float[] fOHLCV ;
		Tick objTickData = v.elementAt(i);
		fOHLCV = new float[]{objTickData.m_nLTP, objTickData.m_nOpen, objTickData.m_nHigh, objTickData.m_nLow,objTickData.m_nVolume};

		int nIndex = i;
		float[] fOpenCloseVal = null,fTempArray = new float[5];
		if(i!= 0){
			fOpenCloseVal = m_objDataVector.elementAt(nIndex-1);
		}
		if(i == 0){
			fTempArray[1] = fOHLCV[1];
			fTempArray[0] = (fOHLCV[0]+fOHLCV[1]+fOHLCV[2]+fOHLCV[3])/4;
			fTempArray[2] = fOHLCV[2];
			fTempArray[3] = fOHLCV[3];
			fTempArray[4] = fOHLCV[4];
		}else{
			float fOpenVal = (fOpenCloseVal[1]+fOpenCloseVal[0])/2;
			float fCloseVal = (fOHLCV[0]+fOHLCV[1]+fOHLCV[2]+fOHLCV[3])/4;
			float fHighVal = Math.max(fOHLCV[2],fOpenVal);
			float fLowVal = Math.min(fOHLCV[3],fOpenVal);
			float fVolume = fOHLCV[4];
			fTempArray[1] = fOpenVal;
			fTempArray[0] = fCloseVal;
			fTempArray[2] = fHighVal;
			fTempArray[3] = fLowVal;
			fTempArray[4] = fVolume;
		}
		return fTempArray;
	}
	//will draw the graph on the paint of plotter.
	public synchronized void draw(Graphics g, Vector m_objOHLCValue, int nPanelWidth, int nPanelHeight, int nOffset,int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag){
		m_nNewStartIndex = nOffset;
		// An owning chart draws the vector it is given, scaled by the plotter's global max and
		// min; an overlay draws its cached rows scaled by the host's LTP range and also passes its
		// own Heiken Ashi range.
		if(m_nStudyORIndicator == 1){
			m_objChartGenerator.generateChart(g, m_objOHLCValue, nPanelWidth, nPanelHeight, nOffset, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,m_nPointChartSize);
		}else{ // For Drawing of Tools processing.
			// Flag 0 draws both trends in the highlighting colour; any other value uses the up and
			// down trend colours.
			if(nHighlightFlag == 0){
				// Rebuilt on each overlay paint, so width or dash changes show without a separate
				// call; m_objPlotter and its m_objIndicatorObject must be set by now.
				m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern,0);
				m_objChartGenerator.generateChart(g, m_objDataVector, nPanelWidth, nPanelHeight, nOffset, nEndIndex, nPx, nPy, this.m_nLTPMax, this.m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,false,m_objLineStyle, true, this.m_nHeikenAshiMax, this.m_nHeikenAshiMin,0,m_nPointChartSize);

			}else{
				m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern,0);
				m_objChartGenerator.generateChart(g, m_objDataVector, nPanelWidth, nPanelHeight, nOffset, nEndIndex, nPx, nPy, this.m_nLTPMax, this.m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,true, this.m_nHeikenAshiMax, this.m_nHeikenAshiMin,0,m_nPointChartSize);
			}
		}
	}
	//display pop up menu on mouse right click.
	public void showPopMenu(MouseEvent event, Plotter objPlotter){
		// A fresh menu object is built on every call, so the parent check finds it unattached and
		// adds the AWT menu to the plotter before showing it.
		createPopUpMenu();
		if(m_objPopupMenu != null){
			if(null == m_objPopupMenu.getParent()){
				objPlotter.add(m_objPopupMenu);
			}
			m_objPopupMenu.show(objPlotter, event.getX(),event.getY());
		}else{
			m_objJPopupMenu.show(objPlotter, event.getX(),event.getY());
		}
		// Menu actions and the setters use the plotter remembered here.
		m_objPlotter = objPlotter;
	}
	//function used to get the HeikenAshi period.
	public synchronized int getPeriod(){
		return m_nHeikenAshiPeriod ;
	}
	//function used to get the HeikenAshi value at a index.
	public String valueAt(int nPoint, int nNewStartIndex, int nVisibleCount){
		// Only an owning chart reports values; an overlay gets null, and an index outside the rows
		// gives an empty string.
		if(m_nStudyORIndicator == 1){
			// The row read is nNewStartIndex + nPoint, e.g. start 40 and point 5 read row 45.
			if((nPoint >= 0) && (nNewStartIndex + nPoint <= m_objDataVector.size()-1)){
				String strComma = "  ";
				float[] fVal = null;
				fVal = m_objDataVector.elementAt(nNewStartIndex + nPoint);
				
				String strOpen = m_objPlotter.m_objNumberFormat.format(fVal[1]);
				String strHigh = m_objPlotter.m_objNumberFormat.format(fVal[2]);
				String strLow = m_objPlotter.m_objNumberFormat.format(fVal[3]);
				String strClose =m_objPlotter.m_objNumberFormat.format(fVal[0]);
				// Produces text such as HeikenAshi O:8.5  H:13  L:8  C:10.25 with two spaces after
				// each value, formatted by the plotter's number format.
				return this.toString() + " "+"O:"+strOpen+strComma+"H:"+strHigh+strComma+"L:"+strLow+strComma+"C:"+strClose+strComma;
			}else{
				return "";
			}
		}
		return null;
	}
	//no array is provided for the HeikenAshi.
	public String[] getArray(int nIndex){
		return null;
	}
	//function used to set the width and style for the HeikenAshi.
	public void setIndicatorStroke(Plotter objPlotter){
		// Applies the current width and dash, then forces the plotter to repaint.
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern,0);
		objPlotter.setCheckRepaint(1);
		objPlotter.repaint();
	}
	//function used to load all the properties of the HeikenAshi.
	public void loadTemplateObject(String strTemplate, TGraph objMainFrame){
		m_objMainFrameClass = objMainFrame;
		String strLine = strTemplate;
		String strType = "",strUpTrendColor = "",strDownTrendColor = "";
		StringTokenizer objMainSt = null;
		String strIsCheckingToDraw = "";
		StringTokenizer objPlotterSt = null;
		// An owning chart receives '#'-separated sections: the first a flag for loading tools, the
		// second its settings, each further one a child tool or indicator; an overlay receives one
		// '|'-separated line whose first two tokens are the flag and the name.
		if(m_nStudyORIndicator == 1){
			objMainSt = new StringTokenizer(strLine,"#");
			strIsCheckingToDraw = objMainSt.nextToken();
			strType = objMainSt.nextToken();
			objPlotterSt = new StringTokenizer(strType,"|");
			String strName = objPlotterSt.nextToken();
		}else{
			objMainSt     = new StringTokenizer(strLine,"|");
			strIsCheckingToDraw = objMainSt.nextToken();
			String strName     = objMainSt.nextToken();
			objPlotterSt = objMainSt;
			m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		}
		// Built from the fields as they stand before parsing; the width and dash read below take
		// effect when setIndicatorStroke runs at the end for an owning chart, or on the next
		// overlay draw.
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern,0);
		// Settings follow the order saveConfigurationString writes: colours, chart type, size,
		// hide flag, previous type, mode, width, two dash values, point size; every token after
		// the colours is optional.
		strUpTrendColor = objPlotterSt.nextToken();
		strDownTrendColor = objPlotterSt.nextToken();
		if(objPlotterSt.hasMoreTokens()){
			m_nChartTemplateType = Integer.parseInt(objPlotterSt.nextToken());
		}else{
			m_nChartTemplateType = ChartConstants.LINE_CHART;
		}
		// -1 stands for no saved size and is passed to addPlotter as is.
		float nSize = -1;
		if(objPlotterSt.hasMoreTokens()){
			nSize = Float.parseFloat(objPlotterSt.nextToken());
		}
		m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
		m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);
		m_nHeikenAshiType = 1;
		String strHideShow = "";
		// A missing hide token leaves an empty string, which Boolean.valueOf turns into false.
		if(objPlotterSt.hasMoreTokens()){
			strHideShow = objPlotterSt.nextToken();
		}
		if(objPlotterSt.hasMoreTokens()){
			m_nPrevChartTemplateType = Integer.parseInt(objPlotterSt.nextToken()) ;
		}
		if(objPlotterSt.hasMoreTokens()){
			m_nStudyORIndicator   = Integer.parseInt(objPlotterSt.nextToken()) ;
		}
		// Width and both dash values are read as a group: once a width token exists, the two dash
		// tokens must follow.
		if(objPlotterSt.hasMoreTokens()){
			m_nLineWidth = (float) Float.parseFloat(objPlotterSt.nextToken());
			m_objDashPattern = new float[2];
			m_objDashPattern[0] = Float.parseFloat(objPlotterSt.nextToken());
			m_objDashPattern[1] = Float.parseFloat(objPlotterSt.nextToken());
		}
		
		if(objPlotterSt.hasMoreTokens()){
			m_nPointChartSize =  Integer.parseInt(objPlotterSt.nextToken()) ;
		}
		// An overlay's previous type follows the current one, except when it is hidden as
		// INVISIBLE_CHART with a non-zero previous type, so a hidden overlay keeps the type it
		// returns to.
		if(m_nStudyORIndicator == 0 && (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART || m_nPrevChartTemplateType == 0 )){
			m_nPrevChartTemplateType =m_nChartTemplateType;
		}
		if(m_nStudyORIndicator == 1){
			createPopUpMenu();
			// The chart is registered and given a plotter sized from the template; that plotter is
			// taken as the last element of m_objNewPlotterVector, so addPlotter must append it
			// there.
			m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
			m_objMainFrameClass.addPlotter(this, nSize);
			Plotter objTempPlotter = (Plotter) m_objMainFrameClass.m_objNewPlotterVector.lastElement();
			GeneralConfigFrameInterface objIndicator = (GeneralConfigFrameInterface) (this);
			objTempPlotter.setConfigFrame(objIndicator);
			objTempPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHideShow));
			// Each remaining '#' section holds one child whose first '|' token is a numeric key;
			// key 3 marks a tool.
			while(objMainSt.hasMoreTokens()){
				String strInnerLine = objMainSt.nextToken();
				StringTokenizer objInnerSt = new StringTokenizer(strInnerLine,"|");
				int nkey = Integer.parseInt(objInnerSt.nextToken());
				if(nkey == 3){ 
					// Tools are created only when the template's first token is exactly true.
					if(strIsCheckingToDraw.equals("true")){
						String strTemp = objInnerSt.nextToken();
						Tools objTemp =  null;
						try{
							// The child class is found by prefixing Chart. to the saved name and
							// needs a no-argument constructor; any failure is printed and that
							// child skipped, so the remaining sections still load.
							objTemp = (Tools)Class.forName("Chart."+strTemp).newInstance();
							objTemp.loadTemplateObject(strInnerLine,m_objMainFrameClass);
							objTempPlotter.m_objToolsTickListVector.addElement(objTemp);
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}else{ // any other key is an indicator of this plotter
					String strTemp = objInnerSt.nextToken(); 
					Indicator objTemp =  null;
					try{
						objTemp = (Indicator)Class.forName("Chart."+strTemp).newInstance();
						objTemp.loadTemplateObject(strInnerLine,m_objMainFrameClass);
						objTempPlotter.m_objIndicatorConfigListVector.add(objTemp);
						Object objTempArray = objTempPlotter.m_objIndicatorConfigListVector.elementAt(objTempPlotter.m_objIndicatorConfigListVector.size() - 1);
						GeneralConfigFrameInterface objTempAllComponentSettings = (GeneralConfigFrameInterface)objTempArray;
						String strGeneralName = objTempAllComponentSettings.getIndicatorClassName();
						GeneralConfigFrameClass objGCF = new GeneralConfigFrameClass();
						objGCF.m_objIndicator = objTempAllComponentSettings;
						objGCF.m_objPlotter = objTempPlotter;
						// The config frame gets a snapshot copy of the indicator list as it stands
						// right after this indicator was added.
						objGCF.m_objIndicatorConfigListVector = (Vector)objTempPlotter.m_objIndicatorConfigListVector.clone();
						objTempPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strGeneralName, objGCF);
						if(objTempAllComponentSettings instanceof Indicator){
							((Indicator)objTempAllComponentSettings).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
			// Rebuilds the stroke with the parsed width and dash and repaints the new plotter.
			setIndicatorStroke(objTempPlotter);
		}
	}
	//function used to get the HeikenAshi value of the saved indicator string.
	public String saveConfigurationString(){
		String strFullObject="" ;
		String strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String strWidth = String.valueOf(m_nLineWidth);
		String strDash0 = String.valueOf(m_objDashPattern[0]);
		String strDash1 = String.valueOf(m_objDashPattern[1]);
		String strChartType = String.valueOf(m_nChartTemplateType);
		// Plotter height as a percentage of the centre panel, e.g. 150 of 600 pixels gives 25.0;
		// the float cast comes first so integer division cannot truncate the result to 0.
		String strSize = String.valueOf((float)m_objPlotter.getHeight()/m_objMainFrameClass.m_objCenterPanel.getHeight()*100);
		String strStudyOrIndicator = String.valueOf(m_nStudyORIndicator);
		// After the class name, both forms list the fields in the order loadTemplateObject reads
		// them; an owning chart's string begins @#| and an overlay's begins #|1|.
		if(m_nStudyORIndicator == 1){
			strFullObject = "@#|"+this.getClass().getName()+"|"+strUpTrendColor+"|"+strDownTrendColor+"|"+strChartType+"|"+strSize+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPrevChartTemplateType+"|"+strStudyOrIndicator+"|"+strWidth+"|"+strDash0+"|"+strDash1+"|"+m_nPointChartSize;
		}else{
			strFullObject = "#|"+String.valueOf(1)+"|"+this.getClass().getName()+"|"+strUpTrendColor+"|"+strDownTrendColor+"|"+strChartType+"|"+strSize+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPrevChartTemplateType+"|"+strStudyOrIndicator+"|"+strWidth+"|"+strDash0+"|"+strDash1+"|"+m_nPointChartSize;
		}
		return strFullObject;
	}
	//set the general config panel for the heikenAshi.
	public void setGeneralConfigPanel(Plotter m_objPlotter){
		this.m_objPlotter = m_objPlotter;
	}
	//function used to set width and dash pattern of the HeikenAshi.
	public void setWidthAndStyle(float nWidth, float[] pattern){
		// The pattern array is stored as given, so later writes into it by the caller change the
		// next rebuilt stroke.
		m_nLineWidth = nWidth;
		m_objDashPattern = pattern;
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10,m_objDashPattern,0);
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();
	}
	//function used to get the width of the HeikenAshi.
	public float getWidth(){
		return m_nLineWidth;
	}
	//function used to get the dash pattern of the HeikenAshi.
	public float[] getDashPattern(){
		// Returns the stored array itself; writes into it change later strokes.
		return m_objDashPattern;
	}
	//function used to set the period to the HeikenAshi.
	public void setPeriod(float[] nPeriod ,int nIndicatorSetPeriodFlag){
		// For an owning chart every indicator on the plotter is flagged for recomputation, then
		// the rows from computeCoordinates over all main data are handed to the plotter; those
		// rows are rebuilt only if the cache is empty.
		if(m_nStudyORIndicator == 1){
			m_nHeikenAshiPeriod = (int)nPeriod[0];
			for(int i=0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++){
				Indicator m_objIndicatorObject=m_objPlotter.m_objIndicatorConfigListVector.get(i);
				m_objIndicatorObject.setComputeFlag(true);
			}
			Vector vTempForOHLCValue = new Vector();
			vTempForOHLCValue = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nHeikenAshiPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
			m_objPlotter.getDataToPlot(vTempForOHLCValue);
			m_objPlotter.start();
		}else{
			// An overlay only stores the period and lets the plotter recompute its value range.
			m_nHeikenAshiPeriod = (int) nPeriod[0];
			m_objPlotter.setIndicatorMaxMin(this);
			m_objPlotter.start();
		}
	}
	//function used to set compute flag for the HeikenAshi.
	public void setComputeFlag(boolean bCompute){
	}
	//function used to set color to HeikenAshi.
	public void setColor(Color[] color,int index){
		// Only color[0] and color[1] are read, so the array needs at least two entries.
		m_objUpTrendColor					= color[0];
		m_objDownTrendColor					= color[1];
		m_objPlotter.start(); 
	}
	//for setting the Method type.
	public void setMethodType(int nValue, int nMethodType){
		// Method type 9 sets the point size in either mode as 2*nValue+2, e.g. 3 gives 8.
		if(nMethodType == 9){
			m_nPointChartSize = (2 * nValue + 2);
			m_objPlotter.start();
		}else if(m_nStudyORIndicator == 1){
			if(nMethodType == 0){ // Apply Chart Type
				// Chart type combo index n maps to type n+1, except index 8, HistogramLine, which
				// maps to HISTOGRAM_LINE_CHART; getComponentsList applies the reverse mapping.
				if(nValue == 8){
					m_nChartTemplateType =ChartConstants.HISTOGRAM_LINE_CHART;
				}else{
					m_nChartTemplateType = nValue+1;
				}
				GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter,this);
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
			}else if(nMethodType == 1){ // Apply indicators selection
				// Entry 0 of the indicator list selects nothing; other entries are looked up by
				// their index as a string key.
				if(nValue == 0){
					return;
				}
				m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(nValue))),m_objPlotter);
			}
		}else{
			if(nMethodType == 0){ // Apply Chart Type
				if(nValue == 8){
					m_nChartTemplateType =ChartConstants.HISTOGRAM_LINE_CHART;
				}else{
					m_nChartTemplateType = nValue+1;
				}
				GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
				// Unlike an owning chart, an overlay also records the new type as its previous
				// type.
				m_nPrevChartTemplateType = m_nChartTemplateType;
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
			}else if(nMethodType == 1){ // Apply indicators selection
				if(nValue == 0){
					return;
				}
				m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(nValue))),m_objPlotter);
			}
		}
	}
	//function used to get the Indicator config panel values.
	public String getComponentsList(){
		String strFullJComponentList = "";
		int nChartType = m_nChartTemplateType;
		// Reverse of the setMethodType mapping: HISTOGRAM_LINE_CHART shows as 9, so the selected
		// combo index is 8; other types select index type-1.
		if(m_nChartTemplateType == ChartConstants.HISTOGRAM_LINE_CHART){
			nChartType = 9;
		}
		if(m_nStudyORIndicator == 1){
			// The default flag is refreshed from the LTP_SetDefault property each time the list is
			// built.
			m_bDefaultValues     = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("LTP_SetDefault",String.valueOf(false)));
			String strIndicatorList ="";
			// Keys are read as the strings 0 to size-1, so the hash must be keyed by consecutive
			// indices; PowerTrade, the three pivot point types and VWAPCumulative are left out,
			// and each kept name ends with a tilde.
			for(int i=0;i<m_objMainFrameClass.m_objLTPPriceIndicatorHash.size();i++){
				if(m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("PowerTrade") || 
						m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("DailyPivotPoint") || 
						m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("WeeklyPivotPoint") || 
						m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("YearlyPivotPoint") || 
						m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("VWAPCumulative")){
				}else{
					strIndicatorList  += String.valueOf(m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)))+"~";
				}
			}
			String strTempComponentEditingList = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern, m_nPointChartSize);
			//format:J component id|j component type|panel label|object id|object type|range1~range2~....~rangeN|selected object id 
			strFullJComponentList = strTempComponentEditingList+"#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 +  "|" + 0 + "|"+0+"|Line~Histogram~Bar~CandleStick~Mountain~Point~Invisible~Sm.CandleStick~HistogramLine|" + (nChartType-1) + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|" + 5004 + "|" + 3 + "|"+1+ "|"+ strIndicatorList+"|"+0;
		}else{
			m_bDefaultValues     = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("LTP_SetDefault",String.valueOf(false)));
			String strTempComponentEditingList = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);
			// An overlay gets the style controls and chart type but no indicator selection.
			strFullJComponentList = strTempComponentEditingList+"#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 +  "|" + 0 + "|"+0+"|Line~Histogram~Bar~CandleStick~Mountain~Point~Invisible~Sm.CandleStick~HistogramLine|" + (nChartType-1);
		}
		return strFullJComponentList;
	}

	//function used to delete the HeikenAshi.
	public void deleteIndicator(){
		// An owning chart deletes its whole plotter; an overlay removes only itself from the host
		// plotter, clears the display table and recomputes the host range before repainting.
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
	//function used to get the colors of the HeikenAshi indicator.
	public Color[] getIndicatorsColor(){
		// The same array is returned on each call, so earlier callers see these updates.
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}
	//function used to get the chart type of the HeikenAshi.
	public int getChartType(){
		// An overlay reports 0 here and in getYAxisData.
		if(m_nStudyORIndicator == 1){
			return m_nChartTemplateType;
		}else{
			return 0;
		}
	}
	//function used to get the y Axis data of the HeikenAshi.
	public int getYAxisData(){
		if(m_nStudyORIndicator == 1){
			return m_nYAxisData;
		}else{
			return 0;
		}
	}
	//function used to get the class of the HeikenAshi.
	public String getIndicatorClassName() {
		return "HeikenAshi";
	}
	//function used to set the indicatorName.
	public void setIndicatorName(String strIndicatorName){
		// Only overlays keep a name; an owning chart answers with toString, see getIndicatorName.
		if(m_nStudyORIndicator == 0){
			m_strIndicatorName = strIndicatorName;
		}
	}
	//perform the pop menu selection.
	public void actionPerformed(ActionEvent event){
		// Opens the configuration frame on ConfigureHeikenAshi, then passes every event, including
		// that one, to the shared popup handler.
		if(event.getActionCommand().equals("ConfigureHeikenAshi")){
				GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter, this);	
		}
		GeneralMethods.setPopUpAction("ConfigureHeikenAshi", m_objMainFrameClass, m_objPlotter, this, event);
	}
	public void setStudiesUsed(Plotter plotter,GeneralConfigFrameInterface objIndicator){
	}
	//function used to create horizontal line setting in indicator.
	public void createHorizontalLine() {
		
	}
	//function used to get the Heiken Ashi data Vector.
	public Vector getIndicatorVector(){
		return m_objDataVector;
	}
	//function used to get the Heiken Ashi values and set to new plotter data Vector.
	public Vector getNewPlotterIndicatorVector(){
		return m_objDataVector;
	}
	//function used to set the indicator Maximum and minimum value.
	public void setIndicatorMaxMinValue(float fIndicatorMin, float fIndicatorMax){
		// Overrides the computed range; later computeLastTick calls widen from these values.
		this.m_nHeikenAshiMin = fIndicatorMin;
		this.m_nHeikenAshiMax = fIndicatorMax;
	}
	//function used to get the Heiken Ashi Maximum value.
	public float getIndicatorMax() {
		return m_nHeikenAshiMax;
	}
	//function used to get the Heiken Ashi minimum value.
	public float getIndicatorMin() {
		return m_nHeikenAshiMin;
	}
	//function used to get the nearest location for tools.
	public float getNearestLocation(int nIndex, float fYCordValue) {
		// nIndex is one-based: row nIndex-1 is read, so nIndex must be at least 1.
		float fDiff = m_objDataVector.elementAt(nIndex-1)[0] - fYCordValue;//for close value diff 
		float fDiffVal = 0;
		// Bar and candlestick types snap to the nearest of open, high, low and close, ties going
		// to open, then high, then low; e.g. open 8, high 12, low 7, close 10 and y 11.2 give
		// distances 3.2, 0.8, 4.2, 1.2, so the result is 12.
		if(m_nChartTemplateType == ChartConstants.BAR_CHART || m_nChartTemplateType == ChartConstants.CANDLE_STICK_CHART || m_nChartTemplateType == ChartConstants.SM_CANDLE_STICK_CHART  ){
			float fOpenCalDiff = m_objDataVector.elementAt(nIndex-1)[1] - fYCordValue;//for open value diff
			float fHighCalDiff = m_objDataVector.elementAt(nIndex-1)[2] - fYCordValue; //for High value diff
			float fLowCalDiff = m_objDataVector.elementAt(nIndex-1)[3] - fYCordValue;//for low value diff
			float fMinDiff = Math.min(Math.abs(fOpenCalDiff), Math.min(Math.abs(fHighCalDiff), Math.min(Math.abs(fLowCalDiff), Math.abs(fDiff))));
			if(fMinDiff == Math.abs(fOpenCalDiff)){			// nearest of open, high, low and close
				fDiffVal = fYCordValue + fOpenCalDiff;
			}else if(fMinDiff == Math.abs(fHighCalDiff)){
				fDiffVal = fYCordValue + fHighCalDiff;
			}else if(fMinDiff == Math.abs(fLowCalDiff)){
				fDiffVal = fYCordValue + fLowCalDiff;
			}else{
				fDiffVal = fYCordValue + fDiff;
			}
		}else {
			// Other chart types always snap to the close.
			fDiffVal = fYCordValue + fDiff;
		}
		return fDiffVal;
	}
	//rule parsing 
	public String[] getOperandNamesList(){
		// Names pair by position with getOperandDataIndexsList; overlay names carry an [H] suffix.
		if(m_nStudyORIndicator == 1){
			return new String[] {"Open","High","Low","Close"};
		}else{
			return new String[] {"Open[H]","High[H]","Low[H]","Close[H]"};
		}

	}
	//rule parser
	public int[] getOperandDataIndexsList(){
		// Row indexes for Open, High, Low and Close in that order, matching the stored layout
		// where the close sits at index 0.
		return new int[] {1,2,3,0};
	}
	//rule parser 
	public float getValue(int nIndex, int nDataIndex){
		// An index outside the rows returns INFOFEED_DEFAULT_Y_VALUE instead of throwing.
		if((nIndex >= 0) && (nIndex <= m_objDataVector.size()-1)){
			return m_objDataVector.elementAt(nIndex)[nDataIndex];
		}else{
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
	}
	//rule parser 
	public int getCount() {
		// An owning chart, and an overlay named exactly HeikenAshi[I] ignoring case, count 0;
		// otherwise the text after that 13-character prefix is parsed, e.g. HeikenAshi[I]2 gives
		// 2.
		if(m_nStudyORIndicator == 1){
			return 0;
		}else{
			if(toString().equalsIgnoreCase(m_strIndicatorName)){
				return 0;
			}else{
				return Integer.valueOf(m_strIndicatorName.substring(toString().length(),m_strIndicatorName.length()));
			}
		}
	}
	public String getIndicatorName() {
		if(m_nStudyORIndicator == 1){
			return toString();
		}else{
			return m_strIndicatorName;
		}
	}
	/**
	 * Windowed lookup: nStartIndex 50 and nIndex 3 return row 53.
	 */
	public float getValue(int nIndex, int nDataIndex,int nStartIndex,int nVisibleCount){
		// Only nStartIndex+nIndex is bounded above; the element read is at nStartIndex+nIndex.
		if((nIndex >= 0) && (nStartIndex+nIndex <= m_objDataVector.size()-1)){
			return m_objDataVector.get(nStartIndex+nIndex)[nDataIndex];
		}else{
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
	}
	public float getValueForPivotpointIntraDay(int nIndex, int nIndexInt) {
		return 0;
	}

	public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {
	}
	public GeneralConfigFrameInterface getMainIndicator() {
		return this;
	}
	/**
	 * Empties the cache so the next full computeCoordinates rebuilds every row.
	 */
	public void clearAllVector() {
		m_objDataVector.clear();
	}
	public float[] getPeriodArray(){
		return null;
	}

	public void setCheckFlag(boolean bFlag,int nId){
		// Id 100 stores the current settings as defaults under the HeikenAshi prefix; the previous
		// chart type is not among the saved names.
		if(nId == 100){
			m_bDefaultValues = bFlag;
			String[] str ={"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Period","Indicator Type","Chart Type","SetDefault","Point Size"};
			Object[] valueobj ={m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nHeikenAshiPeriod,m_nHeikenAshiType,m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass,str,valueobj,"HeikenAshi");
		}
	}

	public boolean getCheckFlag(int nID) {
		// Returns the same flag whatever id is given.
		return m_bDefaultValues;
	}
	
	public int  getChartTemplateType() {
		return m_nChartTemplateType;
	}
	
	//function use to set the previous chart template type.
	public void setPreviousChartTemplateType (int m_nChartTemplateType){
		this.m_nPrevChartTemplateType = m_nChartTemplateType;
	}
	
	public int getPreviousChartTemplateType (){
		// When the current type is INVISIBLE_CHART the stored previous type is reported, so a
		// hidden chart can be restored to its earlier type.
		if(m_nChartTemplateType != ChartConstants.INVISIBLE_CHART){
			return m_nChartTemplateType;
		}else{
			return m_nPrevChartTemplateType;
		}
	}
	public int getStudyOrIndicatorType() {
		return m_nStudyORIndicator;
	}
	public int getActualTypeOfStudyOrIndicator() {
		// Maps an owning chart to 1 and an overlay to 3.
		if(m_nStudyORIndicator == 1){
			return 1;
		}else{
			return 3;
		}
	}

	public String getIndicatorString() {
		String strIndicatorList = "";
		for(int i=0;i<m_objMainFrameClass.m_objLTPPriceIndicatorHash.size();i++){
			// A ticker-plant chart lists every indicator; other chart types leave out the three
			// pivot point types and VWAPCumulative but, unlike getComponentsList, keep PowerTrade.
			if(m_objMainFrameClass.m_nChartType== ChartConstants.TICKERPLANTCHARTTYPE){
				strIndicatorList  += String.valueOf(m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)))+"~";
			}else{
				if(m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("DailyPivotPoint") || 
						m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("WeeklyPivotPoint") || 
						m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("YearlyPivotPoint") || 
						m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("VWAPCumulative")){
				}else{
					strIndicatorList  += String.valueOf(m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)))+"~";
				}
			}
		}
		return strIndicatorList;
	}
 }
