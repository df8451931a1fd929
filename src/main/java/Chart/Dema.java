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
* This Class calculates the Dema on the selected OHLC price, it converts the information in to coordinates and assigns them 
* to a Plotter class,which is responsible for drawing the Dema on the screen.
*/

class Dema implements Indicator,GeneralConfigFrameInterface,ActionListener,StudyOrIndicator {

    /**
     * Running bounds of the computed DEMA series, handed to the chart generator for scaling. Each
     * full computation seeds both with the selected price of the last input row, and every DEMA
     * value (full or incremental) only widens them.
     */
    private float m_nDemaMin							= 0,m_nDemaMax   = 0;
	
	private Color m_objUpTrendColor ;
	private Color m_objDownTrendColor ;
	private float m_nLineWidth ;
	private BasicStroke m_objLineStyle ;
	private float[] m_objDashPattern ;
	private Plotter m_objPlotter ;
	private int m_nDemaPeriod ;
	private int m_nDemaType ;
	private IndicatorPopupMenu m_objPopupMenu ;
	private IndicatorJPopupMenu m_objJPopupMenu ;
	private float m_nLTPMin,m_nLTPMax ;
	private TGraph m_objMainFrameClass;
	/**
	 * DEMA result series, one float[1] per input row, so entry i lines up with input row i. Rows
	 * before the first computable value hold ChartConstants.INFOFEED_DEFAULT_Y_VALUE. The
	 * computeCoordinates overload for Tick vectors and the accessors return this same object.
	 */
	private Vector m_objDemaReturnValuesVector = new Vector (0);
	/**
	 * Left edge of the visible window as last passed to draw; getArray and the four-argument
	 * getValue add it to their row index.
	 */
	private int m_nNewStartIndex = 0;
	/**
	 * When true, the next computeCoordinates call rebuilds the whole series instead of keeping the
	 * cached one. Each full rebuild clears it; period, price-column and compute-flag changes set
	 * it.
	 */
	private boolean m_bSetCalcPeriod = true;
	
	/**
	 * Smoothing factor plus the latest EMA (MV1) and EMA-of-EMA (MV2) states left by the last
	 * computation; computeLastTick continues the series from the MV1/MV2 states one row at a time.
	 */
	private float m_nExponentional                      = 0,
		      	  m_nLastFirstMV1							= 0,
			      m_nLastFirstMV2							= 0;
	
	/**
	 * Only slots 0 and 1 are filled, by getIndicatorsColor.
	 */
	private Color[] m_objColor							= new Color[5];
	private ChartGenerator m_objChartGenerator;
	/**
	 * The MV1/MV2 states as they were before the latest row was applied. computeLastTick restores
	 * them when the last row is recomputed, so a changing bar is not smoothed in twice.
	 */
	private float m_nDiffLastFirstMV1,m_nDiffLastFirstMV2;
	
	/**
	 * Price column to smooth: 0 close/LTP, 1 open, 2 high, 3 low (see getOHLCPricePoint and the
	 * "Close~Open~High~Low" list in getComponentsList).
	 */
	private int m_nOHLCIndex                            = 0 ;
	private String m_strIndicatorName                   = "";
	private int m_nChartTemplateType,m_nYAxisData ;
	private boolean m_bDefaultValues;
	/**
	 * Mode switch tested throughout: 0 draws DEMA on an existing plotter, 1 is a study with its
	 * own plotter and popup menu (toString gives "Dema[S]").
	 */
	int m_nStudyORIndicator  = 0 ;
    private int m_nPrevChartTemplateType;
	private int m_nPointChartSize;
	
	/**
	 * Leaves every other field at its declared default; the object is usable only after
	 * loadTemplateObject supplies the frame and settings.
	 */
	public Dema () {
		m_nStudyORIndicator = 0 ;
	}
	
    /**
     * Every setting is read from the frame's properties under a "Dema_" key, falling back to the
     * default shown when the key is absent. A value that does not parse as a number throws
     * NumberFormatException.
     */
    public Dema (TGraph frame,Integer strStudyORIndicator) {
        m_objMainFrameClass            = frame;
		m_objMainFrameClass.loadProperties();
		m_nStudyORIndicator            = strStudyORIndicator.intValue();
		m_objChartGenerator            = new ChartGenerator(m_objMainFrameClass);
		// Only getYAxisData in study mode and the study branch of draw use this.
		m_nYAxisData                   = 1 ;
        
		m_objDashPattern                = new float[2] ;
		m_objDashPattern[0]             = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Dema_Dash0", String.valueOf(1f))).floatValue() ;
		m_objDashPattern[1]             = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Dema_Dash1", String.valueOf(1f))).floatValue() ;
        m_objUpTrendColor               = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "Dema_Uptrend Color", String.valueOf(Color.blue));
        m_objDownTrendColor             = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "Dema_Downtrend Color", String.valueOf(Color.blue)); 
		m_nLineWidth                    = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Dema_Width", String.valueOf(.7f))).floatValue() ;
		
		// The stroke is rebuilt from width and dash pattern wherever either changes (here,
		// loadTemplateObject, setIndicatorStroke, setWidthAndStyle), because a BasicStroke cannot
		// be altered after construction.
		m_objLineStyle                  = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f) ;
		
		m_nDemaPeriod                   = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Dema_Period", String.valueOf(21))).intValue() ;
		m_nDemaType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Dema_Indicator Type", String.valueOf(1))).intValue() ;
		m_nChartTemplateType            = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Dema_Chart Type", String.valueOf(1))).intValue() ;
        m_nPrevChartTemplateType        = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Dema_Previous Chart Type", String.valueOf(1))).intValue() ;
        m_bDefaultValues                = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Dema_SetDefault", String.valueOf(false))).booleanValue();
        m_nPointChartSize               = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Dema_Point Size", String.valueOf(0))).intValue();
		// Only studies get their own popup menu. Overlay indicators are configured through the
		// plotter they are drawn on.
		if(strStudyORIndicator.intValue() == 1){
		createPopUpMenu();
		}
	}

	/**
	 * Picks the AWT menu or the Swing menu by the frame's flag. Exactly one of the two fields is
	 * set per call, and showPopMenu relies on this to choose which to show.
	 */
	private void createPopUpMenu() {
		if(false == m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
        	m_objPopupMenu   = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("Configure Dema","Add Studies/Indicators",	"DeleteAllIndicators",	"DeleteAllTools",	null,	null,"HideShowOnOff", this,m_objMainFrameClass);         
        }else{
        	m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("Configure Dema","Add Studies/Indicators",	"DeleteAllIndicators",	"DeleteAllTools",	null,	null,"HideShowOnOff", this,m_objMainFrameClass);         
        }
	}

	/**
	 *  This method set the chart type of Dema
	 * @param nChartType
	 */
	public void setChartTemplateType(int nChartType) {
		// Stored as given; getPreviousChartTemplateType and getChartType read it back.
		m_nChartTemplateType = nChartType;
	}

    /**
     * This method set the minimum of PLotter 
     */

	public void setLTPMin(float LTPMin) {
        m_nLTPMin = LTPMin;
	}

    /**
     * This method set the maximum of PLotter
     */
	public void setLTPMax(float LTPMax) {
        m_nLTPMax = LTPMax;
	}
	
	/**
	 * Has an effect only in overlay mode. Studies force a rebuild directly in setPeriod and
	 * setMethodType instead.
	 */
	public void setComputeFlag(boolean flag){
		if(m_nStudyORIndicator==0){
		m_bSetCalcPeriod = flag ;
		}
	}
	
	/**
	 * This method returns the Dema period
	 */
    public int getPeriod(){
      return m_nDemaPeriod ;
    }
    
    /**
     * Always 1 after loadTemplateObject; the constructor takes it from the "Dema_Indicator Type"
     * property.
     */
    public int getType(){
    	  return m_nDemaType ;
        }
    //This method returns the string of Dema class
    public String toString() {
    	// Study names carry an "[S]" suffix, which getCount relies on.
    	if(m_nStudyORIndicator==1) {
    		return "Dema[S]" ;
    	}
    	return "Dema" ;
    }

    /**
     * This method Computes The Co-ordinates for Dema on the selected price,for a specified time period
     * Dema = 2 * Exponential Moving Average - Exponential Moving Average of that Exponential Moving Average.
     */
    
	private void computeDemaCoordinates(Graphics g, Vector objVector, int nWidth, int nHeight, int nStartIndex	,int nEndIndex,int nPeriod,float nPx,float nPy) {
		
		// Rows are float arrays and m_nOHLCIndex picks the column. A null or empty input drops the
		// cached series entirely (field set to null), not just its contents.
		if((objVector != null)&&(objVector.size() > 0)&&(!objVector.isEmpty())) {
			
			// Capacity 120% of the input with 20% growth steps; e.g. 100 rows gives capacity 120
			// and increment 20.
			m_objDemaReturnValuesVector = new Vector (Math.round(objVector.size() * 1.2f), Math.round(objVector.size() * 0.2f));
			
			m_nDemaMax = ((float[])objVector.elementAt(objVector.size()-1))[m_nOHLCIndex];
			m_nDemaMin = ((float[])objVector.elementAt(objVector.size()-1))[m_nOHLCIndex];
			
			// EMA weight 2/(n+1); a period of 21 gives 2/22 ≈ 0.0909 per new value.
			m_nExponentional = (float)2/(nPeriod+1) ;
			float nSum = 0,nValue = 0,nSum1 = 0,nMVFirstValue1 = 0,nMVFirstValue2 = 0,
				  nExtraInitialValues = 0,
				  nFirstEMA = 0,nSecondEMA = 0,nDema = 0;
			int startIndex = 0;
			
			// Skips leading placeholder rows so smoothing begins at the first real price; when
			// every row is a placeholder, startIndex stays 0.
			for(int i=0;i<objVector.size();i++) {
				if(((float[])objVector.elementAt(i))[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
					startIndex = i;
					break;
				}
			}
			
			// Needs period rows to seed the first EMA and period-1 more to seed the second before
			// any DEMA exists; with period 21 and no placeholders that is 41 rows.
			if(objVector.size() < ((startIndex)+(2 * m_nDemaPeriod) - 1)){
				m_objDemaReturnValuesVector.clear();
				return;
			}
			
			// The first EMA is seeded with the simple average of the first period prices.
			for(int i= startIndex;i<(startIndex+nPeriod);i++) {
				nSum += ((float[])objVector.elementAt(i))[m_nOHLCIndex] ;
			}
			
			nFirstEMA = nSum/(float)nPeriod;
			
			// Steps the first EMA over period rows, starting on the last seed row, and averages
			// those EMA values to seed the EMA-of-EMA. With period 3 and prices 10..14 the seed
			// average is 11, the EMA steps give 11.5, 12.25, 13.125, and the second seed is about
			// 12.29.
			for(int i= startIndex+nPeriod-1;i<(startIndex+(nPeriod*2)-1);i++){
				nValue = (((float[])objVector.elementAt(i))[m_nOHLCIndex] * m_nExponentional)+ ((1-m_nExponentional)*nFirstEMA);
				nFirstEMA = nValue ;
				nSum1 += nValue ;
            }
            
			nSecondEMA = nSum1/(float)nPeriod ;
            
            m_objDemaReturnValuesVector.clear();
            // Pads the series with placeholders so the first DEMA lands on input row
            // startIndex+2·period−2 (row 4 for period 3), which keeps the output length equal to
            // the input length.
            for(int j=0;j<(startIndex+(nPeriod*2)-2);j++){
            	m_objDemaReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});	
            }
            
            
            nExtraInitialValues = nValue ;
            
            nMVFirstValue1 	= nExtraInitialValues ;
            // First DEMA from the seeds; in the period-3 example, 13.125 and 12.29 give an
            // EMA-of-EMA of about 12.71 and a DEMA of about 13.54.
            nMVFirstValue2  = ((nValue * m_nExponentional)+ ((1-m_nExponentional)* nSecondEMA));
            nDema 			= (2 * nExtraInitialValues) - nMVFirstValue2 ;
            
            m_objDemaReturnValuesVector.add(new float[] {nDema});
            	
				if(nDema > m_nDemaMax){
					m_nDemaMax = nDema ; 
				}
				if(nDema < m_nDemaMin){
					m_nDemaMin = nDema ; 
				}
            
           // Each later row advances EMA from the price and EMA-of-EMA from that new EMA. The
           // prior values are saved in the Diff fields before overwriting so the last row can be
           // rolled back.
           for(int i= startIndex+(nPeriod*2)-1;i<objVector.size();i++){
        	 
			nValue = (((float[])objVector.elementAt(i))[m_nOHLCIndex]*m_nExponentional)+ ((1-m_nExponentional)* nMVFirstValue1);
			m_nDiffLastFirstMV1 = nMVFirstValue1 ;
			nMVFirstValue1 = nValue ;
			
			nValue = ((nValue * m_nExponentional)+ ((1-m_nExponentional)*nMVFirstValue2));
			m_nDiffLastFirstMV2 = nMVFirstValue2 ; 
			nMVFirstValue2 = nValue ;
			nDema = (2 * nMVFirstValue1) - nMVFirstValue2 ;
			
			m_objDemaReturnValuesVector.add(new float[] {nDema});
			
			if(nDema > m_nDemaMax){
				m_nDemaMax = nDema ; 
			}
			if(nDema < m_nDemaMin){
				m_nDemaMin = nDema ; 
			}
			
           }
           
           // Leaves the final states for computeLastTick to continue from, and clears the rebuild
           // flag so later calls reuse the series.
           m_nLastFirstMV1 = nMVFirstValue1 ;
           m_nLastFirstMV2 = nMVFirstValue2 ;
           m_bSetCalcPeriod = false;
           
    }else{
    	m_objDemaReturnValuesVector.clear();
        m_objDemaReturnValuesVector = null ;
    }	
  }   

	/**
	* This method calls computeDemaCoordinates, which computes the co-ordinates on the selected price
	 */
		public synchronized void computeCoordinates(Graphics g, Vector objVector, int nWidth, int nHeight, int nStartIndex    ,int nEndIndex,
			  									int nPeriod,float nPx,float nPy,int type,Vector<Tick> objVec) {
			// Only overlay mode computes here; studies compute through the Tick-based
			// computeCoordinates. A too-short input empties the cached series so nothing stale is
			// drawn.
			if (m_nStudyORIndicator == 0){
				if(objVector.size()<(2 * m_nDemaPeriod)-1){
					m_objDemaReturnValuesVector.clear();
					return;
				}
				
				
			// A full rebuild runs only when forced or when no series is cached; otherwise the
			// incremental results from computeLastTick are kept.
			if (m_bSetCalcPeriod||(m_objDemaReturnValuesVector.isEmpty())||(m_objDemaReturnValuesVector==null)){
				computeDemaCoordinates(g, objVector,nWidth,nHeight,0,objVector.size(),nPeriod,nPx,nPy);
				}
            }
        }

    /**
     * This method draws the Dema on the particular Plotter class
     */
	public synchronized void draw(Graphics g,Vector objVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex,int nPeriod, float nPx, float nPy,int chartRepaintMode) {
		// Saved for getArray and the four-argument getValue, which map visible positions back to
		// series rows.
		m_nNewStartIndex = nStartIndex;
		// Nothing is drawn only when both the input and the cached series are shorter than
		// 2·period−1 rows.
		if ((objVector.size()<(2 * m_nDemaPeriod)-1)&&(m_objDemaReturnValuesVector.size()<(2 * m_nDemaPeriod)-1)){
				return;
		}else {
			
			// A study plots the passed data with its own Y-axis setting. An overlay plots the DEMA
			// series scaled by its own max/min, in the delete-highlight colour when
			// chartRepaintMode is 0 and in its trend colours otherwise.
			if(m_nStudyORIndicator == 1) {
				m_objChartGenerator.generateChart(g, objVector, nWidth, nHeight, nStartIndex, nEndIndex,
						 						  nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin,
						 						  0, m_nChartTemplateType ,m_nYAxisData,
						 						  m_objPlotter, m_objUpTrendColor, m_objDownTrendColor,false, m_objLineStyle,m_nPointChartSize);
			}else if(chartRepaintMode == 0) {
				m_objChartGenerator.generateChart(g, m_objDemaReturnValuesVector, nWidth, nHeight, nStartIndex, nEndIndex,
												  nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin,
												  0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(),
												  m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,false, m_objLineStyle, true, 
												  m_nDemaMax, m_nDemaMin,0,m_nPointChartSize);
			}else{
				m_objChartGenerator.generateChart(g, m_objDemaReturnValuesVector, nWidth, nHeight, nStartIndex, nEndIndex,
												  nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin,
												  0, m_nChartTemplateType ,m_objPlotter.m_objIndicatorObject.getYAxisData(),
												  m_objPlotter, m_objUpTrendColor, m_objDownTrendColor,false, m_objLineStyle, true, m_nDemaMax, m_nDemaMin,0,m_nPointChartSize);
			}
		}
    }
    
    /**
     * Returns {name, formatted value} for the row under the cursor in overlay mode. Both entries
     * stay null when the row is outside the series, and studies get null.
     */
    public String[] getArray(int tempIndicatorPtr) {
		String strIndicatorValues[] = new String[2] ;
		if(m_nStudyORIndicator==0) {
			if ((tempIndicatorPtr >= 0)&&(tempIndicatorPtr + m_nNewStartIndex<= m_objDemaReturnValuesVector.size()-1)) {
				strIndicatorValues[0] = getIndicatorClassName() ;
				strIndicatorValues[1] = m_objPlotter.m_objNumberFormat.format(((float[])m_objDemaReturnValuesVector.elementAt(tempIndicatorPtr+m_nNewStartIndex))[0]);
			}
		}else{
			return null;
		}
		    return strIndicatorValues ;
				
	}
	
	/**
	 * Writes fields separated by "|" in the order loadTemplateObject reads them back: period,
	 * width, two dash lengths, two colours, price column, chart type, previous chart type, hide
	 * flag, plotter height as a percentage of the centre panel, mode, point size. Overlays start
	 * with "#|1|" and studies with "@#|".
	 */
	public String saveConfigurationString() {
		String strTemplate ="";
		String strPeriod          = String.valueOf(m_nDemaPeriod);
		String strWidth           = String.valueOf(m_nLineWidth);
		String strDash0           = String.valueOf(m_objDashPattern[0]);
		String strDash1           = String.valueOf(m_objDashPattern[1]);
		String strUpTrendColor    = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String strDownTrendColor    = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		// Plotter height as a share of the centre panel; e.g. 150 of 600 pixels is stored as 25.0.
		String strHeight    =  String.valueOf((float)m_objPlotter.getHeight()/(float)m_objMainFrameClass.m_objCenterPanel.getHeight()*100);
		String strStudyIndicator = String.valueOf(m_nStudyORIndicator);
		if(m_nStudyORIndicator==0){
	    strTemplate = "#|"+String.valueOf(1)+"|"+getClass().getName()+"|"+strPeriod+"|"+strWidth+"|"+strDash0+"|"+strDash1+"|"+strUpTrendColor+"|"+strDownTrendColor+"|"+m_nOHLCIndex+"|"+m_nChartTemplateType+"|"+m_nPrevChartTemplateType+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+strHeight+"|"+strStudyIndicator+"|"+m_nPointChartSize;
		}else{
		    strTemplate = "@#|"+getClass().getName()+"|"+strPeriod+"|"+strWidth+"|"+strDash0+"|"+strDash1+"|"+strUpTrendColor+"|"+strDownTrendColor+"|"+m_nOHLCIndex+"|"+m_nChartTemplateType+"|"+m_nPrevChartTemplateType+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+strHeight+"|"+strStudyIndicator+"|"+m_nPointChartSize;
		}
			return strTemplate ;
	}

	/**
	 * Settings must already carry the mode, because the parsing path and the plotter registration
	 * both depend on m_nStudyORIndicator before the stored value is read.
	 */
	public void loadTemplateObject(String templateString, TGraph frame) {
		m_objMainFrameClass = frame;
		
		if(!m_objMainFrameClass.m_bCheckDisplayTable) { 
			m_objMainFrameClass.addTable();
			m_objMainFrameClass.m_objDisplayTable.buildUI();
			m_objMainFrameClass.m_bCheckDisplayTable = true;
		}   
		if(m_objMainFrameClass.m_bAddTable) {
        	m_objMainFrameClass.addTable();
		}
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		// In study mode the string is split on "#": the first piece is a flag that controls
		// loading tools, the second holds this study's own fields, and any further pieces describe
		// objects drawn on the study's plotter.
		StringTokenizer objTokenizer = new StringTokenizer(templateString, "#") ;
		String strStudyToolOperandVector = "";
		StringTokenizer objToolsTokenizer;
		String strTool = "";
		if(m_nStudyORIndicator==1){
		strStudyToolOperandVector = objTokenizer.nextToken() ;
		strTool = objTokenizer.nextToken() ;
		objToolsTokenizer = new StringTokenizer(strTool, "|");
		}else {
			objToolsTokenizer = new StringTokenizer(templateString, "|");
			// The leading number is parsed only to consume it.
			Integer.parseInt(objToolsTokenizer.nextToken());
		}
		// Skips one further leading token; from here the fields follow saveConfigurationString
		// from the period onward.
		objToolsTokenizer.nextToken() ;
		m_nDemaPeriod   = Integer.parseInt(objToolsTokenizer.nextToken());
		m_nLineWidth    = Float.parseFloat(objToolsTokenizer.nextToken());
		
		m_objDashPattern = new float[2] ;
		m_objDashPattern[0] = Float.parseFloat(objToolsTokenizer.nextToken());
		m_objDashPattern[1] = Float.parseFloat(objToolsTokenizer.nextToken());
		m_objLineStyle      = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f) ;
		String strUpTrendColor = objToolsTokenizer.nextToken() ;
		String strDownTrendColor = objToolsTokenizer.nextToken() ;	
		
		m_objUpTrendColor   = GeneralMethods.getColorFromString(strUpTrendColor);
		m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor) ;
		
		// Trailing fields are optional. A missing price column becomes 0 and a missing chart type
		// becomes 1, while the previous chart type, hide flag, height, mode and point size keep
		// their current values.
		if(objToolsTokenizer.hasMoreTokens()) {
			m_nOHLCIndex = Integer.parseInt(objToolsTokenizer.nextToken()) ;
		}else {
			m_nOHLCIndex = 0;
		}
		
		if(objToolsTokenizer.hasMoreTokens()) {
			m_nChartTemplateType = Integer.parseInt(objToolsTokenizer.nextToken()) ;
		}else {
			m_nChartTemplateType = 1;
		}
		if(objToolsTokenizer.hasMoreTokens()) {
			m_nPrevChartTemplateType = Integer.parseInt(objToolsTokenizer.nextToken()) ;
		}
		
        String strHideUnhideIndicatorOnOff = "";
		if(objToolsTokenizer.hasMoreTokens()) {
			strHideUnhideIndicatorOnOff = objToolsTokenizer.nextToken();
		}
		
		
		// -1 marks that no height percentage was stored and is passed as such to addPlotter.
		float percentChart = -1;
		if(objToolsTokenizer.hasMoreTokens()) {
			percentChart = Float.parseFloat(objToolsTokenizer.nextToken());
		}
		if(objToolsTokenizer.hasMoreTokens()) {
			m_nStudyORIndicator = Integer.parseInt(objToolsTokenizer.nextToken()) ;
		}
		if(objToolsTokenizer.hasMoreTokens()) {
			m_nPointChartSize		=Integer.parseInt(objToolsTokenizer.nextToken());
		}
		
		  m_nLTPMax = 0;
		  m_nLTPMin = 0;
		
		m_nDemaType = 1;	
		
		// For overlays the previous chart type follows the current one unless the current type is
		// 7 and a non-zero previous type was stored; getPreviousChartTemplateType reads the stored
		// value only for type 7.
		if((m_nStudyORIndicator==0)&&((m_nChartTemplateType != 7)||(m_nPrevChartTemplateType==0))) {
			m_nPrevChartTemplateType = m_nChartTemplateType;
		}
		// A study registers itself and gets a new plotter, which is assumed to be the last element
		// of the frame's plotter vector right after addPlotter.
		if(m_nStudyORIndicator == 1){
		createPopUpMenu();
		m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
		m_objMainFrameClass.addPlotter(this,percentChart);
		Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement() ;
		objPlotter.setConfigFrame(this);
		objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHideUnhideIndicatorOnOff));
		// Each remaining piece is one saved object whose first field is a type code. Code 3 is a
		// drawing tool, restored only when the leading flag is "true"; anything else is an
		// indicator. Both are created by reflection from "Chart." plus the saved name, and one
		// that fails is printed and skipped.
		while(objTokenizer.hasMoreTokens()) {
            String strVector = objTokenizer.nextToken();
            objToolsTokenizer = new StringTokenizer(strVector, "|");
			int type = Integer.parseInt(objToolsTokenizer.nextToken());
            if(type == 3) {
                    if(strStudyToolOperandVector.equals("true")){
                            String strName = objToolsTokenizer.nextToken();
                            try {
							Tools objTools = (Tools)(Class.forName("Chart."+strName)).newInstance();
							objTools.loadTemplateObject(strVector,frame);
                            objPlotter.m_objToolsTickListVector.addElement(objTools);
                            }catch(Exception e) {
                            	e.printStackTrace();
                            }
                    }
            }else {
                    String strName = objToolsTokenizer.nextToken();
                    try {
					Indicator objIndicator = (Indicator)(Class.forName("Chart."+strName)).newInstance();
					objIndicator.loadTemplateObject(strVector,frame);
                    objPlotter.m_objIndicatorConfigListVector.add(objIndicator);
					// Each restored indicator gets its own entry in the plotter's config frame,
					// holding a snapshot copy of the indicator list as it stood at that point.
					GeneralConfigFrameInterface configFrameInterface = (GeneralConfigFrameInterface)objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size()-1);
					String indicatorClassName = configFrameInterface.getIndicatorClassName();
					GeneralConfigFrameClass objIndicatorConfigDetails = new GeneralConfigFrameClass();
					objIndicatorConfigDetails.m_objIndicator = configFrameInterface;
					objIndicatorConfigDetails.m_objPlotter = objPlotter;
					objIndicatorConfigDetails.m_objIndicatorConfigListVector = (Vector)objPlotter.m_objIndicatorConfigListVector.clone();
					objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(indicatorClassName,objIndicatorConfigDetails);
					if(configFrameInterface instanceof Indicator){
						((Indicator)configFrameInterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
					}
                    }catch(Exception e) {
                    	e.printStackTrace();
                    }
            }
	     }
      
	   // Rebuilds the stroke and forces a repaint once everything is attached to the new plotter.
	   setIndicatorStroke(objPlotter);
		}
	}
	
	/**
	 * Also makes the plotter repaint, so calling it before the plotter is attached is not
	 * possible.
	 */
	public void setIndicatorStroke(Plotter objPlotter) {
	   m_objLineStyle      = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f) ;
	   objPlotter.setCheckRepaint(1);
	   objPlotter.repaint();
	}
	   
	/**
	 * Must run before draw, saveConfigurationString or any setter that dereferences the plotter.
	 */
	public void setGeneralConfigPanel(Plotter plotter) {   
		m_objPlotter = plotter ;
	}

	/**
	 * The caller's dash array is kept, not copied, so later changes to it affect saved settings
	 * but not the stroke until it is rebuilt.
	 */
	public void setWidthAndStyle(float nWidth, float dashPattern[]) {		
		m_nLineWidth = nWidth ;
		m_objDashPattern = dashPattern ;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f) ;
		m_objPlotter.start();
	}

		public float getWidth() {
			return m_nLineWidth ;
		}

	    public float[] getDashPattern() {
		    return m_objDashPattern ;
	    }

	    /**
	     * Only nPeriod[0] is used; nType is ignored. A study flags every indicator on its plotter
	     * for recomputation, rebuilds its own series from the frame's data and hands it to the
	     * plotter. An overlay only sets its rebuild flag and lets the plotter recompute max/min.
	     */
	    public void setPeriod(float nPeriod[],int nType) {
	    if(m_nStudyORIndicator==1){

		m_nDemaPeriod   = (int)nPeriod[0];
        for(int i1=0;i1<m_objPlotter.m_objIndicatorConfigListVector.size();i1++){
        	m_objPlotter.m_objIndicatorConfigListVector.get(i1).setComputeFlag(true);
        }
		Vector data = new Vector();
		m_bSetCalcPeriod =true;
		data = computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),m_nDemaPeriod,m_objPlotter.m_nPx,m_objPlotter.m_nPy);
        m_objPlotter.getDataToPlot(data);
		m_objPlotter.start();
	    }else{
	    	m_nDemaPeriod = (int)nPeriod[0];
	    	m_bSetCalcPeriod  = true;
	    	m_objPlotter.setIndicatorMaxMin(this);
    		m_objPlotter.start();
	    }
	}

	/**
	 * Reads only the first two entries, so the array needs at least two colours; nSize is unused.
	 */
	public void setColor(Color objColor[],int nSize) { 
		m_objUpTrendColor = objColor[0] ;
		m_objDownTrendColor = objColor[1] ;	
		m_objPlotter.start();
	}

    /**
     * nType selects the change: 9 sets point size to 2·index+2 (index 1 gives 4); 0 converts the
     * index to a chart type; 1 changes the price column and recomputes; 2, studies only, adds the
     * price indicator stored under that index, where index 0 does nothing.
     */
    public void setMethodType(int nOhlcIndex,int nType) {
     	if (nType == 9) {
     		m_nPointChartSize =  (nOhlcIndex + nOhlcIndex + 2); 
     		m_objPlotter.start();
     	}
     	else if(m_nStudyORIndicator==1){

     	
    if(nType == 0) {
			m_nChartTemplateType = GeneralMethods.setChartType(nOhlcIndex);
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}else if(nType == 2) {
			if(nOhlcIndex == 0){return ;}
			m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nOhlcIndex))),m_objPlotter);
       } else if(nType == 1) {
    	   	m_nOHLCIndex = nOhlcIndex ;
			for(int i1=0;i1<m_objPlotter.m_objIndicatorConfigListVector.size();i1++){
				m_objPlotter.m_objIndicatorConfigListVector.get(i1).setComputeFlag(true);
        	}
				Vector data = new Vector();
				m_bSetCalcPeriod =true;
				data = computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),m_nDemaPeriod,m_objPlotter.m_nPx,m_objPlotter.m_nPy);
				m_objPlotter.getDataToPlot(data);
    			m_objPlotter.start();
		}
     	}else{
			if (nType == 0) {
				m_nChartTemplateType = GeneralMethods.setChartType(nOhlcIndex);
				// Overlays keep the previous chart type equal to the newly chosen one.
				m_nPrevChartTemplateType = m_nChartTemplateType;
				GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
        	} else if (nType == 1) {
				m_nOHLCIndex = nOhlcIndex;
				m_bSetCalcPeriod = true;
				m_objPlotter.setIndicatorMaxMin(this);
				m_objPlotter.start();
			}
      	}
    }
	/**
	 * Overlays report their assigned name plus the period, e.g. a name of "Dema2" with period 21
	 * gives "Dema2[21]".
	 */
	public String getIndicatorClassName() {
		if(m_nStudyORIndicator == 1) {
			return "Dema" ;
		}
		return m_strIndicatorName+"["+String.valueOf(m_nDemaPeriod)+"]" ;
	}

	/**
	 * Names are kept only for overlays; studies always report toString().
	 */
	public void setIndicatorName(String strIndicatorName) {
		if(m_nStudyORIndicator==0) {
			m_strIndicatorName = strIndicatorName ;
		}
	}
	

    /**
     * Builds the config-panel description as "#"-separated groups of "|"-separated fields. The
     * price-column choice is offered only to studies or when the plotter's main object is one of
     * the listed price chart types, and the list of price indicators to apply only to studies.
     */
    public String getComponentsList() { 
		int nChartType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String m_strComponentList = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		
		// Re-reads the stored default flag so the panel reflects the current properties.
		m_bDefaultValues  = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Dema_SetDefault", String.valueOf(false))).booleanValue();
        String strIndicatorList = "";
		
		for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++){
			strIndicatorList += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
		}
		
		String strConfigType    = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize) ;
		
		strConfigType += "#|"+"5001"+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Period")+"#|"+5003+"|"+1+"|"+"0"+"|"+m_nDemaPeriod+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1];
		if(m_nStudyORIndicator==1||m_objPlotter.m_objIndicatorObject instanceof LTPChart||m_objPlotter.m_objIndicatorObject instanceof Price || m_objPlotter.m_objIndicatorObject instanceof HeikenAshiChart || m_objPlotter.m_objIndicatorObject instanceof Renko || m_objPlotter.m_objIndicatorObject instanceof Kagi || m_objPlotter.m_objIndicatorObject instanceof PointAndFigure || m_objPlotter.m_objIndicatorObject instanceof ThreeLineBreak || m_objPlotter.m_objIndicatorObject instanceof RangeBar){
		strConfigType +="#|"+"5001"+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC")+"#|"+5004+"|"+"0"+"|"+"1"+"|"+"Close~Open~High~Low"+"|"+m_nOHLCIndex;
		}
		
		strConfigType += "#|"+"5001"+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+5004+"|"+"0"+"|"+"0"+"|"+m_strComponentList+"|"+String.valueOf(nChartType);
		if(m_nStudyORIndicator==1){	
		strConfigType += "#|"+"5001"+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+"#|"+5004+"|"+"3"+"|"+"2"+"|"+strIndicatorList+"|"+String.valueOf(0);
		}
		return strConfigType ; 
	 }

	/**
	 * A study removes its whole plotter. An overlay removes itself from the plotter's list, then
	 * clears the value table and rescales and repaints the plotter.
	 */
	public void deleteIndicator() {
		if(m_nStudyORIndicator==1){	
		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
		}else{
			m_objPlotter.setCheckRepaint(1);
			m_objMainFrameClass.m_objDisplayTable.removeAllRows();
			m_objPlotter.m_objIndicatorConfigListVector.remove(this);
			m_objMainFrameClass.tableDispose();
			GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.repaint();
		}
	}
	
	/**
	 * Returns the shared array, so callers see later changes.
	 */
	public Color[] getIndicatorsColor() {
	    	
	    m_objColor[0] = m_objUpTrendColor ;
	    m_objColor[1] = m_objDownTrendColor ;
	    
	    return m_objColor ;
	}

    /**
     * Adds or replaces one DEMA value for the newest row instead of rebuilding. The result stays
     * aligned with objData only if the cached series was built from the same rows.
     */
    public synchronized void computeLastTick(Vector<Tick> objTicks,Vector objData) {
    	
    	// For the Asian chart mode the whole series is always rebuilt.
    	if(m_objMainFrameClass.m_bAsianChartFlag){
			clearAllVector();
    		computeCoordinates(null,objData,0,0,0,objData.size(),getPeriod(),0,0,getType(),null);
    		return ;
    	}
    	if(objData.isEmpty() || objData == null) {
    		clearAllVector();
    		return;
    	}
    
    	// Waits without changing anything while both the tick list and the series are still too
    	// short for a DEMA.
    	if ((objTicks.size()<(2 * m_nDemaPeriod)-1)&&(m_objDemaReturnValuesVector.size()<(2 * m_nDemaPeriod)-1)){
			return;
		}
    	int lastIndex = objData.size();
		float alpha 	  = (float)2 / (m_nDemaPeriod + 1),
			  ema	  = 0,
			  emaOfEma    = 0,
			  dema    = 0 ;

		// With no cached series, falls back to a full rebuild, which also seeds the MV states.
		if(m_objDemaReturnValuesVector.isEmpty() || m_objDemaReturnValuesVector== null){
		computeCoordinates(null,objData,0,0,0,objData.size(),getPeriod(),0,0,getType(),null);
		return ;
		}



		// Equal lengths mean the newest row already has a value. The states are rolled back to
		// before that row and its value is dropped, so the code below replaces it instead of
		// appending.
		if(objData.size() == m_objDemaReturnValuesVector.size()) { // Last record is being modified
			
			m_nLastFirstMV1 = m_nDiffLastFirstMV1 ;
			m_nLastFirstMV2 = m_nDiffLastFirstMV2 ;
			m_objDemaReturnValuesVector.remove(lastIndex-1) ;
			
		}
		// One EMA step. With alpha 0.5, previous EMA 10, previous EMA-of-EMA 10 and a price of 12:
		// EMA 11, EMA-of-EMA 10.5, DEMA 2·11−10.5 = 11.5.
		ema = ((((float[])objData.elementAt(lastIndex-1))[m_nOHLCIndex]*alpha)+(m_nLastFirstMV1*((float) (1.0 - alpha))));
		m_nDiffLastFirstMV1 = m_nLastFirstMV1 ;
		m_nLastFirstMV1 = ema ; // last EMA ;
		
		emaOfEma = ((ema * alpha)+(m_nLastFirstMV2 *((float) (1.0 - alpha))));
		m_nDiffLastFirstMV2 = m_nLastFirstMV2 ;
		m_nLastFirstMV2 = emaOfEma ; // last EMA of EMA ;

		dema = (2 * ema) - emaOfEma;

		// Max/min only widen; replacing a last value never narrows them back.
		if(dema > m_nDemaMax){ 
			m_nDemaMax = dema ;
		}
		if(dema < m_nDemaMin){ 
			m_nDemaMin = dema ;
		}

		m_objDemaReturnValuesVector.add(new float[]{dema});
    }

	/**
	 * Same incremental step as the other overload, but reads the price from Tick objects through
	 * getOHLCPricePoint and has no Asian-chart branch.
	 */
	public synchronized void computeLastTick(Vector<Tick> objTicks) {
		
		
		if(objTicks.isEmpty() || objTicks == null) {
			clearAllVector();
			return;
		}
		
		if ((objTicks.size()<(2 * m_nDemaPeriod)-1)&&(m_objDemaReturnValuesVector.size()<(2 * m_nDemaPeriod)-1)){
			return;
		}
		
		int lastIndex = objTicks.size();
		
		float alpha 	  = (float)2 / (m_nDemaPeriod + 1),
			  ema	  = 0,
			  emaOfEma    = 0,
			  dema    = 0 ;

		
		if(m_objDemaReturnValuesVector.isEmpty() || m_objDemaReturnValuesVector== null){
			// Full rebuild through the Tick-based computeCoordinates when nothing is cached yet.
			computeCoordinates(objTicks,0,0,0,objTicks.size(),getPeriod(),0,0);
			return ;
		 }
		
		// Rolls back the states and drops the last value, just as the float-row overload does.
		if(objTicks.size() == m_objDemaReturnValuesVector.size()) { // Last record is being modified
			m_nLastFirstMV1 = m_nDiffLastFirstMV1 ;
			m_nLastFirstMV2 = m_nDiffLastFirstMV2 ;
			m_objDemaReturnValuesVector.remove(lastIndex-1) ;
		}
			ema = ((getOHLCPricePoint(objTicks,lastIndex-1) * alpha)+(m_nLastFirstMV1*((float) (1.0 - alpha))));
			m_nDiffLastFirstMV1 = m_nLastFirstMV1 ;
			m_nLastFirstMV1 = ema ; // last EMA ;

			emaOfEma = ((ema * alpha)+(m_nLastFirstMV2 *(float) ((1.0 - alpha))));
			m_nDiffLastFirstMV2 = m_nLastFirstMV2 ;
			m_nLastFirstMV2 = emaOfEma ; // last EMA of EMA ;

			dema = (2 * ema) - emaOfEma;

			if(dema > m_nDemaMax){ 
				m_nDemaMax = dema ;
			}
			if(dema < m_nDemaMin){ 
				m_nDemaMin = dema ;
			}

		
		m_objDemaReturnValuesVector.add(new float[]{dema});
	}
	public void setStudiesUsed(Plotter objPlotter,GeneralConfigFrameInterface objFrameInterface) {
		
	}
	
	/**
	 * Returns the live series, not a copy.
	 */
	public Vector getIndicatorVector() {
    	return m_objDemaReturnValuesVector;
    }
    
    /**
     * Studies ignore externally supplied bounds and keep their computed ones.
     */
    public void setIndicatorMaxMinValue(float nMin,float nMax){
    	if(m_nStudyORIndicator == 0){
    		m_nDemaMin = nMin;
    		m_nDemaMax = nMax;
    	}
    }
    
    /**
     * Studies report 0 so they do not affect the host plotter's scaling.
     */
    public float getIndicatorMax() {
		if(m_nStudyORIndicator == 0){
			return m_nDemaMax ;
		}else{
    	return 0;
    }
    }
	
	public float getIndicatorMin() {
		if(m_nStudyORIndicator == 0){
			return m_nDemaMin ;
		}else{
			return 0;
		}
	}
	
	public String[] getOperandNamesList() {
		return (new String[] {toString()});
	}
	
	public int[] getOperandDataIndexsList() {
		return (new int[] {0});
	}

	/**
	 * Indexes the series directly, without the visible-window offset; out-of-range rows give the
	 * placeholder value.
	 */
	public float getValue(int nIndex,int nDataIndex) {
		if ((nIndex >= 0)&&(nIndex <= m_objDemaReturnValuesVector.size()-1)) {
			return ((float[])m_objDemaReturnValuesVector.elementAt(nIndex))[nDataIndex] ;
		} 
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE ;
	}

	/**
	 * Extracts the number that follows "Dema" in the assigned name, e.g. "Dema3" gives 3. A name
	 * equal to "Dema" gives 0, and a suffix that is not an integer throws NumberFormatException.
	 */
	public int getCount() {
		if(m_nStudyORIndicator==1) {
			return 0 ;
		}
		if(toString().equalsIgnoreCase(m_strIndicatorName)) {
			return 0 ;
		}else {
			return Integer.valueOf(m_strIndicatorName.substring(toString().length(),m_strIndicatorName.length())).intValue() ;
		}
    }
	
	public String getIndicatorName() {
		if(m_nStudyORIndicator==1){
			return toString() ;
		}
		return m_strIndicatorName ;
	}
	
	/**
	 * nStartIndex and nVisibleCount are not used; the offset comes from the window start saved by
	 * draw.
	 */
	public float getValue(int nIndex,int nDataIndex,int nStartIndex,int nVisibleCount) {
		if ((nIndex >= 0)&&(nIndex + m_nNewStartIndex <= m_objDemaReturnValuesVector.size()-1)) {
			return ((float[])m_objDemaReturnValuesVector.elementAt(nIndex+m_nNewStartIndex))[nDataIndex] ;
		}
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE ;
	}

	public void createSupportIndicators(GeneralizeConfigFrame configFrame){
		
	}
	public GeneralConfigFrameInterface getMainIndicator(){
			return this;
	}
		
	/**
	 * Empties the series but keeps the object, so later isEmpty checks succeed instead of failing
	 * on null.
	 */
	public void clearAllVector(){
    	if(m_objDemaReturnValuesVector != null){
    		m_objDemaReturnValuesVector.clear();
    	}
    }
	
	public float[] getPeriodArray() {
		float defaultValue[] = new float[1];
		
		defaultValue[0] = m_nDemaPeriod;
		return defaultValue;
	}
	
	
	/**
	 * Index 100 is the only one acted on. It stores the current settings under names that match
	 * the suffixes the constructor reads after "Dema_", so new instances start with them.
	 */
	public void setCheckFlag(boolean bDefaultValues,int nIndex)	{
    	if(nIndex==100) {
    		m_bDefaultValues=bDefaultValues;
    		String strStringParam[] = {"Uptrend Color","Downtrend Color","Width",
    				"Dash0","Dash1","Period","Indicator Type",
    				"Chart Type","SetDefault","Point Size"};
    	
    		Object objExtraParam[] = {m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,
    				m_objDashPattern[0],m_objDashPattern[1],m_nDemaPeriod,m_nDemaType,m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize};
    		
    		GeneralMethods.writeAndremovProperties(m_objMainFrameClass,strStringParam,objExtraParam,"Dema");    
    	}
	}
	
	public boolean getCheckFlag(int nIndex){
		return m_bDefaultValues;
	}
	
	public int getChartTemplateType() {
		return m_nChartTemplateType;
	}
	
	public void setPreviousChartTemplateType(int prevChartType) {
		m_nPrevChartTemplateType = prevChartType;
	}
	
	/**
	 * The stored previous type is used only while the current type is 7; otherwise the current
	 * type is reported.
	 */
	public int getPreviousChartTemplateType() {
		if(m_nChartTemplateType!= 7){
		return m_nChartTemplateType;
		}
		return m_nPrevChartTemplateType;
	}
	
	
	
	/**
     * This method Computes The Co-ordinates for Dema on the selected price,for a specified time period
     * Dema = 2 * Exponential Moving Average - Exponential Moving Average of that Exponential Moving Average.
     */
    public synchronized Vector computeCoordinates(Vector<Tick> objVector, int nWidth, int nHeight, int nStartIndex,
    									 int nEndIndex, int nPeriod,float nPx,float nPy) {
		

		// Tick-based twin of computeDemaCoordinates, used by studies and the incremental fallback.
		// The length check uses the configured period, while the smoothing uses nPeriod; callers
		// here pass the configured period for both.
		if((objVector.size() < ((2 * m_nDemaPeriod)-1))){
			m_objDemaReturnValuesVector.clear();
			return m_objDemaReturnValuesVector;
		}

		// Rebuilds only when forced or empty; otherwise returns the cached series unchanged.
		if (m_bSetCalcPeriod||(m_objDemaReturnValuesVector.isEmpty())||(m_objDemaReturnValuesVector==null)) {
			m_objDemaReturnValuesVector.clear();
			m_objDemaReturnValuesVector = null ;
		
			m_objDemaReturnValuesVector = new Vector (Math.round(objVector.size() * 1.2f), Math.round(objVector.size() * 0.2f));

			m_nDemaMax = getOHLCPricePoint(objVector, objVector.size()-1);
			m_nDemaMin = getOHLCPricePoint(objVector, objVector.size()-1);

			m_nExponentional = (float)2/(nPeriod+1) ;
			float nSum = 0,nValue = 0,nSum1 = 0,nMVFirstValue1 = 0,nMVFirstValue2 = 0,
				  nExtraInitialValues = 0,
				  nFirstEMA = 0,nSecondEMA = 0,nDema = 0;
			int startIndex = 0;
        	// Skips leading ticks whose selected price equals the placeholder value.
        	for(int i=0;i<objVector.size();i++) {
				if(getOHLCPricePoint(objVector, i) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
					startIndex = i;
					break;
				}
        	}
        	
        	if(objVector.size() < ((startIndex)+(2 * m_nDemaPeriod) - 1)){
				m_objDemaReturnValuesVector.clear();
				return m_objDemaReturnValuesVector;
			}
        	
        	// Seeding, padding and stepping follow computeDemaCoordinates exactly, so both paths
        	// give the same series for the same prices.
        	for(int i= startIndex;i<(startIndex+nPeriod);i++) {
				nSum += getOHLCPricePoint(objVector, i) ;
			}

			nFirstEMA = nSum/(float)nPeriod;

			for(int i= startIndex+nPeriod-1;i<(startIndex + (nPeriod*2)-1);i++){
				nValue = (getOHLCPricePoint(objVector, i) * m_nExponentional)+ ((1-m_nExponentional)*nFirstEMA);
				nFirstEMA = nValue ;
				nSum1 += nValue ;
			}
			nSecondEMA = nSum1/(float)nPeriod ;
			
            m_objDemaReturnValuesVector.clear();
            // Pads 2·period−2 placeholder entries past the first real tick so the output stays
            // aligned with the tick rows.
            for(int j=0;j<(startIndex+(nPeriod*2)-2);j++){
            	m_objDemaReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            }
            
			nExtraInitialValues = nValue ;

			nMVFirstValue1 	= nExtraInitialValues ;
			nMVFirstValue2  = ((nValue * m_nExponentional)+ ((1-m_nExponentional)* nSecondEMA));
			nDema 			= (2 * nExtraInitialValues) - nMVFirstValue2 ;

			
			m_objDemaReturnValuesVector.add(new float[] {nDema}); //  ADD DEMA
			
			if(nDema > m_nDemaMax){
				m_nDemaMax = nDema ; 
			}
			if(nDema < m_nDemaMin){
				m_nDemaMin = nDema ; 
			}


			// Saves each previous state in the Diff fields, which computeLastTick needs to replace
			// the last value.
			for(int i= startIndex+(nPeriod*2)-1;i<objVector.size();i++){
			nValue = (getOHLCPricePoint(objVector, i)*m_nExponentional)+ ((1-m_nExponentional)* nMVFirstValue1);
			m_nDiffLastFirstMV1 = nMVFirstValue1 ;
			nMVFirstValue1 = nValue ;

			nValue = ((nValue * m_nExponentional)+ ((1-m_nExponentional)*nMVFirstValue2));
			m_nDiffLastFirstMV2 = nMVFirstValue2 ; 
			nMVFirstValue2 = nValue ;
			nDema = (2 * nMVFirstValue1) - nMVFirstValue2 ;
			m_objDemaReturnValuesVector.add(new float[] {nDema});

			if(nDema > m_nDemaMax){
				m_nDemaMax = nDema ; 
			}
			if(nDema < m_nDemaMin){
				m_nDemaMin = nDema ; 
			}
		}

			// Final states seed the next computeLastTick step.
			m_nLastFirstMV1 = nMVFirstValue1 ;
			m_nLastFirstMV2 = nMVFirstValue2 ;
			m_bSetCalcPeriod = false;
        }
		return m_objDemaReturnValuesVector;
    }

	/**
	 * Maps the price column to the tick field: 0 LTP, 1 open, 2 high, 3 low. Any other column
	 * gives 0.
	 */
	private float getOHLCPricePoint(Vector<Tick> objVector, int index) {
    	float value = 0;
    	if (m_nOHLCIndex == 0) {
			value =objVector.elementAt(index).m_nLTP ; 
		}
		if (m_nOHLCIndex == 1) {
			value = objVector.elementAt(index).m_nOpen ; 
		}
		if (m_nOHLCIndex == 2) {
			value = objVector.elementAt(index).m_nHigh ; 
		}
		if (m_nOHLCIndex == 3) {
			value = objVector.elementAt(index).m_nLow ; 
		}
		return value;
	}
	
	/**
	 * Creates a fresh menu on every call and remembers the plotter it was shown on for later menu
	 * actions. The AWT menu is attached to the plotter only if it has no parent yet.
	 */
	public void showPopMenu(MouseEvent e ,Plotter objPlotter){
		createPopUpMenu();
		if(m_objPopupMenu != null){
			if(null == m_objPopupMenu.getParent()){
				objPlotter.add(m_objPopupMenu);
			}
			m_objPopupMenu.show(objPlotter, e.getX(), e.getY());
		}else{
			m_objJPopupMenu.show(objPlotter, e.getX(), e.getY());		
		}
		m_objPlotter = objPlotter ;
	}
	
	/**
	 * Only studies report a value; overlays get null, and rows outside the series give an empty
	 * string. The row is nStartIndex+nIndex, not the offset saved by draw.
	 */
	public String valueAt(int nIndex,int nStartIndex,int nVisibleCount) {
		if((m_nStudyORIndicator==1)){
		if ((nIndex >= 0)&&(nStartIndex+nIndex <= m_objDemaReturnValuesVector.size()-1)) {
    	return m_objMainFrameClass.getStringToCorrespondingKey("Dema")+"["+m_nDemaPeriod+"]"+":"+m_objPlotter.m_objNumberFormat.format(((float[])m_objDemaReturnValuesVector.get(nStartIndex+nIndex))[0]);
	}
		return "";
		}
				return null;
	}
	
	public void createHorizontalLine(){}
	
	public float getNearestLocation(int nIndex,float nValue){
    	// Reads the value one before nIndex, so nIndex must be at least 1.
    	return ((float[])m_objDemaReturnValuesVector.get(nIndex-1))[0] ;
    }
	/**
	 * Overlays report 0, studies their own chart type.
	 */
	public int getChartType() {
		if(m_nStudyORIndicator == 1){
			return m_nChartTemplateType;
		}else{
			return 0;
		}
	}
	
	public int getYAxisData(){
		if(m_nStudyORIndicator == 1){
			return m_nYAxisData ;
		}else{
		    return 0;
		}
	}
	public Vector getNewPlotterIndicatorVector() {
		return m_objDemaReturnValuesVector;
	}
	
	 /**
	  * "Configure Dema" opens the config frame, and every command, including that one, is then
	  * passed to the shared popup handler.
	  */
	 public void actionPerformed(ActionEvent e) {
			if (e.getActionCommand().equals("Configure Dema")) 
				GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
			GeneralMethods.setPopUpAction("Configure Dema",m_objMainFrameClass, m_objPlotter, this, e);
	 }
	 
	 public int getStudyOrIndicatorType(){
		    return m_nStudyORIndicator;
        }
        
        /**
         * Overlays report 0 and studies report 2.
         */
        public int getActualTypeOfStudyOrIndicator() {
        	if(m_nStudyORIndicator == 0) {
            	return 0;	
            }
        	return 2;
        }
 
    public float getValueForPivotpointIntraDay(int tempIndicatorPtr,int nIndex) {
		return 0 ;
    }

	/**
	 * Joins the frame's price indicator names in key order "0", "1", …, each followed by "~".
	 */
	public String getIndicatorString(){
		String strIndicatorList = "";
		for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++){
			strIndicatorList += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
		}
		return strIndicatorList;
	}
	
}
