/*
 * Computes and draws a triple exponential moving average (three times a first EMA, minus three
 * times the EMA of that EMA, plus the EMA of the second) over a price series. It runs either as a
 * study on its own plotter (m_nStudyORIndicator 1) or as an indicator overlaid on another plotter
 * (0). A full pass seeds each EMA with a simple average, pads the warm-up bars with gap markers
 * and fills m_objTemaReturnValuesVector with one entry per input bar while tracking its min and
 * max. computeTemaCoordinates does this over float[] rows and computeCoordinates over Tick
 * objects. computeLastTick then appends or replaces only the newest value from the three EMA
 * states the full pass left in fields, so a full pass has to run before it. Settings come from
 * properties in the constructor or from a saved template string in loadTemplateObject;
 * config-frame callbacks change them and set m_bSetCalcPeriod so the next call runs a full pass
 * again.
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

class Tema implements Indicator , GeneralConfigFrameInterface , ActionListener , StudyOrIndicator 
{
	/**
	 * Trend colors come from properties or a template, are handed to the chart generator when
	 * drawing and are exposed through getIndicatorsColor.
	 */
	private Color m_objUpTrendColor;
	private Color m_objDownTrendColor;
	/**
	 * Width and dash pattern are the inputs of m_objLineStyle, so every change to either must
	 * rebuild the stroke, as setWidthAndStyle and setIndicatorStroke do.
	 */
	private float m_nLineWidth; 
	private BasicStroke m_objLineStyle;
	private float m_objDashPattern[];

	private Plotter m_objPlotter; // panel on which indicator will be drawn
	private int m_nTemaPeriod; // period of Tema
	/**
	 * Read from properties, reset to 1 by loadTemplateObject and returned by getType; the
	 * calculation never reads it.
	 */
	private int m_nTemaType;
	
	/**
	 * Price range supplied by the plotter and passed as the scale when the overlay is drawn;
	 * loadTemplateObject resets both to 0.
	 */
	private float m_nLTPMin;
	private float m_nLTPMax;
	private TGraph m_objMainFrameClass;
	/**
	 * One float[1] per input bar, with gap markers for warm-up bars. Each full pass assigns a new
	 * Vector here, so a reference taken earlier from getIndicatorVector keeps pointing at the old,
	 * cleared one.
	 */
	private Vector m_objTemaReturnValuesVector = new Vector(0,0);
	/**
	 * First visible bar from the latest draw call; getArray and the four-argument getValue add it
	 * to their index.
	 */
	private int m_nNewStartIndex = 0;
	/**
	 * True forces the next compute call to run a full pass. It starts true and is cleared only at
	 * the end of a full pass that produced values.
	 */
	private boolean m_bSetCalcPeriod = true;
	
	/**
	 * Smoothing factor 2/(period+1), e.g. period 21 gives 2/22 ≈ 0.0909.
	 */
	private float m_nExponentional = 0;
	/**
	 * EMA1, EMA2 and EMA3 after the newest bar; computeLastTick continues the cascade from these.
	 */
	private float m_nLastFirstMV1 = 0;
	private float m_nLastSecondMV2 = 0;
	private float m_nLastThirdMV3 = 0;
	/**
	 * Reused by getIndicatorsColor, so every caller receives the same array.
	 */
	private Color[] m_objColor = new Color[5];
	private ChartGenerator m_objChartGenerator;
    /**
     * Span of the computed TEMA values and the last price, used as the overlay's own scale; it
     * only widens between full passes.
     */
    private float m_nTemaMin = 0;
    private float m_nTemaMax = 0;
    /**
     * EMA states as they stood one bar before the newest, restored when the newest bar is
     * recomputed in place.
     */
    private float m_nDiffLastFirstMV1 = 0;
    private float m_nDiffLastFirstMV2 = 0;
    private float m_nDiffLastFirstMV3 = 0;
    /**
     * Price component: 0 close (LTP), 1 open, 2 high, 3 low. For float[] rows it is used directly
     * as the array index.
     */
    private int m_nOHLCIndex = 0;
    /**
     * Overlay name; getCount parses its numeric suffix and getIndicatorClassName prefixes it.
     */
    private String m_strIndicatorName ="";
    
    /**
     * The previous template type is kept so a chart switched to the invisible type can be
     * restored, see getPreviousChartTemplateType.
     */
    private int m_nChartTemplateType;
    private int m_nPrevChartTemplateType;
    private boolean m_bHidden = false;
    private boolean m_bDefaultValues;
    /**
     * 1 means study with its own plotter and popup menu; 0 means an overlay on another plotter's
     * main chart.
     */
    int m_nStudyORIndicator = 0;
    /**
     * Only one of the two menus is created, chosen by m_bCheckIfWebForSwingComponents.
     */
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private int m_nYAxisData;
    private int m_nPointChartSize;
//	 ** constructor
	public Tema() {
	// Leaves the frame, chart generator and stroke null, so loadTemplateObject has to run before
	// the object is drawn or computed.
	m_nStudyORIndicator = 0; 
		
	}
	
	/**
	 * Properties are reloaded first so the "Tema_"-prefixed keys below reflect the current file;
	 * each missing key falls back to its default (period 21, width 0.7, dash 1/1, chart type 1,
	 * point size 0).
	 */
	public Tema( TGraph objMainFrameClass ,Integer nStudyORIndicator )
	{
		
		m_objMainFrameClass = objMainFrameClass; 
		m_objMainFrameClass.loadProperties();
		m_nStudyORIndicator = nStudyORIndicator;
		m_nYAxisData = 1;
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		// The dash array has to exist before its two entries are read and before the stroke is
		// built from it.
		m_objDashPattern = new float[2] ;
		
		m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Tema_Chart Type", String.valueOf(1)));
		m_nPrevChartTemplateType =  Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Tema_Previous Chart Type", String.valueOf(1)));
		m_objDashPattern[0]                  = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Tema_Dash0", String.valueOf(1)));
			m_objDashPattern[1]              = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Tema_Dash1", String.valueOf(1)));
			m_objUpTrendColor   		     = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "Tema_Uptrend Color", String.valueOf(Color.RED));
			m_objDownTrendColor			     = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "Tema_Downtrend Color", String.valueOf(Color.RED));
			m_nLineWidth				     = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Tema_Width", String.valueOf(.7F)));
			m_objLineStyle 				     = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern,0);
			m_nTemaPeriod 					 = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Tema_Period", String.valueOf(21)));
			m_nTemaType                     = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Tema_Indicator Type", String.valueOf(1)));
			m_bDefaultValues                = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Tema_SetDefault", String.valueOf(false)));
			m_nPointChartSize               = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Tema_Point Size", String.valueOf(0)));
		// Only a study owns a popup menu; an overlay is configured through its host plotter.
		if(nStudyORIndicator.intValue() == 1)
			createPopUpMenu();
		
		
	}

	/**
	 * Builds an AWT menu or a Swing menu and wires this object as listener; showPopMenu calls it
	 * on every click, replacing the previous menu.
	 */
	private void  createPopUpMenu(){
		if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
		{
		 m_objPopupMenu = new IndicatorPopupMenu();
		 m_objPopupMenu.initialize("Configure Tema","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools", null, null ,"HideShowOnOff", this, m_objMainFrameClass);
		}
		else
		{
			m_objJPopupMenu = new  IndicatorJPopupMenu();
			 m_objJPopupMenu.initialize("Configure Tema","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools", null, null ,"HideShowOnOff", this, m_objMainFrameClass);
		}	
	}
	
	public void setLTPMin(float nMin){ // set minimum of all the data of ltp on bargraph
		
		m_nLTPMin = nMin; // set min for current bar graph
		
	}

	public void setLTPMax(float nMax){// set maximum of all the data of ltp on bargraph
		 m_nLTPMax =  nMax; // set max for current bar graph
	}
	
	/**
	 * Honored only in overlay mode; a study sets its own flag directly in setPeriod and
	 * setMethodType.
	 */
	public void setComputeFlag(boolean bSet){ // set flag responsible for recalculating coordinates
		if(m_nStudyORIndicator == 0)
			m_bSetCalcPeriod = bSet;
	}
	
	public int getPeriod(){ // returns period by which Tema is calculated
		return m_nTemaPeriod;
	}

	public int getType(){ // returns type of Tema
		return m_nTemaType;
	}
	
	/**
	 * Rebuilds the stroke from the current width and dash pattern, then marks the plotter with
	 * setCheckRepaint(1) before repainting it.
	 */
	public void setIndicatorStroke(Plotter plotter)
	{
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern,0);
		plotter.setCheckRepaint(1);
    	plotter.repaint();
	}
	/**
	 * The returned text is also the prefix getCount strips from the overlay name and the only
	 * operand name.
	 */
	public String toString(){ // returns string naming Tema
		
		if(m_nStudyORIndicator == 1)
			return "Tema[S]";
		else
		 return "Tema";
		
	}	
	
	public void setChartTemplateType(int nChartTemplate){
  		  m_nChartTemplateType = nChartTemplate;
	}
	
	/**
	 * Full pass over float[] rows. Only vecTickListVector and nPeriod affect the result; graphics,
	 * size, index and scale arguments are ignored.
	 */
	private void computeTemaCoordinates(Graphics objGraphics, Vector vecTickListVector, int nWidth, int nHeight,
			 int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) 
	{
		
		
		float nTotalFirstMV1 = 0;
		float nFirstMV1 = 0;
		float nFirstMV2 = 0;
		float nFirstMV3 = 0;
		float nFinalMV = 0;
		float nSecondMV1 = 0;
		float nThirdMV1 = 0;
	    float nThirdMV2 = 0;
	    float nThirdMV3 = 0;
		float nDiff =0;
		float nSum = 0 ;
		
		int nCount = 0;
	    // Min and max start at the last bar's price, so the range includes that price even though
	    // warm-up placeholders are never counted.
	    m_nTemaMax = ((float[])vecTickListVector.elementAt(vecTickListVector.size()-1))[m_nOHLCIndex];
        m_nTemaMin = ((float[])vecTickListVector.elementAt(vecTickListVector.size()-1))[m_nOHLCIndex];
		m_nExponentional = ((float)2/(nPeriod+1));
		m_objTemaReturnValuesVector.clear(); // clear the vector,which plots Tema on panel
		m_objTemaReturnValuesVector = null;
		// Capacity is 1.2 times the input and the increment 0.2 times it, e.g. 100 bars give 120
		// and 20; below 3 bars the increment rounds to 0 and the Vector doubles when it grows.
		m_objTemaReturnValuesVector = new Vector(Math.round(vecTickListVector.size()*1.2f), Math.round(vecTickListVector.size()*0.2f));
		
		// check if first value is 1e-11
		for(int i=0;i<vecTickListVector.size();i++)
        {
        	// The gap test reads component 0 even though the averages use m_nOHLCIndex. If every
        	// row is a gap marker, nCount stays 0.
        	if(((float[])vecTickListVector.elementAt(i))[0] !=  ChartConstants.INFOFEED_DEFAULT_Y_VALUE ) 
        	{
        		nCount = i;
        	   break;
        	}
        }
		
		// The first TEMA lands at index nCount+3p-3, so more rows than that are required, e.g. p
		// 21 and nCount 5 need at least 66; otherwise the result stays empty and the flag stays
		// set.
		if(!(vecTickListVector.size()>nCount+3*m_nTemaPeriod-3)) 
		{
			m_objTemaReturnValuesVector.clear();
		    return;
		}
		
		
        
		
		// The simple average of the first p prices from nCount seeds EMA1.
		for(int i = nCount ; i< nCount+nPeriod ;i++)
		{
			nSum =  nSum + ((float[])vecTickListVector.elementAt(i))[m_nOHLCIndex]	;		
			
		}
		
	   
		nFirstMV1 = nSum / nPeriod ; // simple average seeds the first EMA
		
		
		// Runs EMA1 from bar nCount+p-1 through nCount+3p-3, so the first step re-applies the last
		// seed price. The first p EMA1 values, up to bar nCount+2p-2, are summed to seed EMA2, and
		// nFirstMV3 ends as EMA1 at bar nCount+3p-3.
		for(int i = nCount+nPeriod-1; i< nCount+nPeriod*3-2;i++)
		{
			nSecondMV1 =  (((float[])vecTickListVector.elementAt(i))[m_nOHLCIndex]) * m_nExponentional +  nFirstMV1 * (1-m_nExponentional);
			nFirstMV1 = nSecondMV1;
				     
			if(i < nCount+nPeriod*2-1)
			    nTotalFirstMV1 += nSecondMV1 ;
				    
			nFirstMV3 = nSecondMV1;
		}	
		
		nFirstMV2 = nTotalFirstMV1/nPeriod;
		     
		// p steps. Each feeds the running nSecondMV1 into EMA2 and then advances nSecondMV1 with
		// the price at i+2p-2. The EMA2 values are summed in nDiff to seed EMA3, and afterwards
		// nThirdMV1 and nFirstMV2 both hold the last EMA2.
		for(int i = nCount; i< nCount+nPeriod;i++)
		{
			nThirdMV1 = nSecondMV1 * m_nExponentional + nFirstMV2 * (1-m_nExponentional);
			nSecondMV1 =  ((float[])vecTickListVector.elementAt(i+nPeriod*2-2))[m_nOHLCIndex] * m_nExponentional + nSecondMV1 *(1-m_nExponentional);
			nFirstMV2 = nThirdMV1;
	        
			nDiff +=  nThirdMV1;
		}	
		nThirdMV2 = nDiff/nPeriod;
		// nCount+3p-3 placeholders put the first real value at the index of the bar it belongs to,
		// e.g. p 21 and nCount 0 give 60 markers and the first value at index 60.
		for(int i = 0; i<nCount+ nPeriod*3-3;i++)
		{
			m_objTemaReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}
		// EMA3 starts from the average of the EMA2 values advanced once by the last EMA2; the
		// first TEMA combines it with EMA1 and EMA2 at the same bar.
		nThirdMV3 = nThirdMV1 * m_nExponentional + nThirdMV2 *(1-m_nExponentional);
		nFinalMV = nFirstMV3 * 3 - nThirdMV1 * 3 + nThirdMV3;
		m_objTemaReturnValuesVector.add(new float[]{(nFinalMV)});
		
		if(nFinalMV>m_nTemaMax)
               m_nTemaMax = nFinalMV;
        if(nFinalMV<m_nTemaMin)
               m_nTemaMin = nFinalMV;
		
		// One value per remaining bar, so the output ends exactly as long as the input, which
		// computeLastTick relies on. Each EMA state is copied into its m_nDiffLast field before
		// being overwritten, so after the loop those fields hold the second-to-last bar's states.
		for(int i= nCount+nPeriod*3-2; i < vecTickListVector.size();i++)
		{
			float nNewFirstMV1 =  (((float[])vecTickListVector.elementAt(i))[m_nOHLCIndex]) * m_nExponentional +  nFirstMV1 * (1-m_nExponentional);
	        m_nDiffLastFirstMV1 = nFirstMV1;
	        nFirstMV1 = nNewFirstMV1;
	        float nNewSecondMV2 =  nNewFirstMV1 * m_nExponentional + nFirstMV2 * (1-m_nExponentional);
	        m_nDiffLastFirstMV2 = nFirstMV2;
	        nFirstMV2 = nNewSecondMV2;
	           
            float nNewThirdMV3 =  nNewSecondMV2 * m_nExponentional + nThirdMV3 *(1-m_nExponentional);
            m_nDiffLastFirstMV3 = nThirdMV3;
            nThirdMV3 = nNewThirdMV3;
            nFinalMV = nNewFirstMV1 * 3 - nNewSecondMV2 * 3 + nNewThirdMV3;
            m_objTemaReturnValuesVector.add(new float[]{(nFinalMV)});
	        
	        if(nFinalMV>m_nTemaMax)
               m_nTemaMax = nFinalMV;
	        if(nFinalMV<m_nTemaMin)
               m_nTemaMin = nFinalMV;
			
		}	
		
		// These three states are where computeLastTick resumes.
		m_nLastFirstMV1 = nFirstMV1;
		m_nLastSecondMV2 = nFirstMV2;
		m_nLastThirdMV3 = nThirdMV3;
		
		 m_bSetCalcPeriod = false;
		}
	
	/**
	 * Recomputes only when the flag is set or nothing is cached. The width, height and end index
	 * arguments are not used for the values.
	 */
	public synchronized void computeCoordinates(Graphics objGraphics,Vector  vecTickListVector,int nWidth, int nHeight,  
			int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> vecPlottedPoints){

		
				
		// The guard uses the stored period while the full pass uses nPeriod; the shown callers
		// pass getPeriod(), so both agree.
		if(!(vecTickListVector.size()>3*m_nTemaPeriod-3))
		{
			m_objTemaReturnValuesVector.clear(); 
		   return; // if vecTickListVector has 3*period-3 or fewer values then there cannot be Tema
		}
		
					
		// A full pass runs when the flag is set or nothing is cached, always from index 0 to the
		// end of the input.
		if(m_bSetCalcPeriod || m_objTemaReturnValuesVector.isEmpty()  || m_objTemaReturnValuesVector == null)
			computeTemaCoordinates(objGraphics, vecTickListVector, nWidth, nHeight,  0,  vecTickListVector.size(),  nPeriod,  nPx,  nPy);

	}
								

	public void draw(Graphics objGraphics, Vector  vecTickListVector,int nWidth, int nHeight,int nNewStartIndex,int nEndIndex,int nPeriod, float nPx, float nPy, int nHighlightFlag)
	{ 
	   	
	   // The start index is stored before the size check, so getArray and getValue use the latest
	   // viewport even when nothing is drawn.
	   m_nNewStartIndex = nNewStartIndex;
	   
		if(!(vecTickListVector.size()>3*m_nTemaPeriod-3)) return; // if vecTickListVector has 3*period-3 or fewer values then there cannot be Tema
		
		if(m_nStudyORIndicator == 1){
	
			 // A study draws the raw tick vector against the plotter's global range with the trend
			 // colors; its TEMA vector is not passed to this call.
			 m_objChartGenerator.generateChart(objGraphics,vecTickListVector,nWidth,nHeight,m_nNewStartIndex,nEndIndex,nPx,nPy,   m_objPlotter.m_nGlobalMax,  m_objPlotter.m_nGlobalMin, 0,
					 m_nChartTemplateType,m_nYAxisData,  m_objPlotter, m_objUpTrendColor, m_objDownTrendColor,false,m_objLineStyle,m_nPointChartSize);
		
		}
		else
		{
			
		 // Highlight flag 0 draws both up and down in the delete-highlight color; any other value
		 // uses the configured colors. Both calls pass the LTP range and the TEMA range as scales.
		 if(nHighlightFlag == 0)
		   {
		   	

		   	 m_objChartGenerator.generateChart(objGraphics,m_objTemaReturnValuesVector,nWidth,nHeight,
			  		m_nNewStartIndex,nEndIndex,nPx,nPy, m_nLTPMax, m_nLTPMin,0,
			  		m_nChartTemplateType,m_objPlotter.m_objIndicatorObject.getYAxisData(),  m_objPlotter,  
			  		ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,  ChartConstants.
			  		HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,false,m_objLineStyle,true,m_nTemaMax,  m_nTemaMin,0,m_nPointChartSize);
		       
		   }
		   else
		   {
		   		 
		   	    m_objChartGenerator.generateChart(objGraphics,m_objTemaReturnValuesVector,nWidth,nHeight,
					   		 m_nNewStartIndex,nEndIndex,nPx,nPy,   m_nLTPMax, m_nLTPMin,0, 
					   		 m_nChartTemplateType,m_objPlotter.m_objIndicatorObject.getYAxisData(),  m_objPlotter,  
					   	     m_objUpTrendColor,  m_objDownTrendColor,false,m_objLineStyle, true,m_nTemaMax,  m_nTemaMin,0,m_nPointChartSize);

		   } 
		
		}
	}
	 
	/**
	 * Returns the overlay name and the formatted value at nIndex plus the visible start. An
	 * out-of-range index leaves both entries null, and a study gets null.
	 */
	public  String[] getArray(int nIndex)
	 {
		 String [] strResult = new String [2];
		if(m_nStudyORIndicator == 0)
		{
		 	if((nIndex >=0) && (nIndex + m_nNewStartIndex <= m_objTemaReturnValuesVector.size()-1))
		 	{
		 	  strResult [0] = getIndicatorClassName(); 
		 	 strResult [1] = m_objPlotter.m_objNumberFormat.format(((float[])m_objTemaReturnValuesVector.elementAt(nIndex + m_nNewStartIndex))[0]);
		 	}
		    return strResult;
		 }
		else
		 	return null;
	 }


	/**
	 * Joins the settings with "|" in the order loadTemplateObject reads them. The plotter height
	 * is stored as a percentage of the center panel, e.g. 150 of 600 pixels gives 25.0.
	 */
	public String saveConfigurationString(){ // returns string which is used by template writer
		
		String strTemaPeriod; 
		String strLineWidth;   
		String strDashPattern0;
		String strDashPattern1;
		String strUpTrendColor;
		String strDownTrendColor;
		String strPlotterHeight;
		String strStudyOrIndicator;
		
		strTemaPeriod = String.valueOf(m_nTemaPeriod);
		strLineWidth =  String.valueOf(m_nLineWidth);
		strDashPattern0 =  String.valueOf(m_objDashPattern[0]);
		strDashPattern1 =  String.valueOf(m_objDashPattern[1]);
		strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);     
		strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);     
		strPlotterHeight = String.valueOf(((float)m_objPlotter.getHeight() / (float)m_objMainFrameClass.m_objCenterPanel.getHeight() )* 100);
		strStudyOrIndicator = String.valueOf(m_nStudyORIndicator);
		
		
		String strReturn=""; // declare return variable
		
		if(m_nStudyORIndicator ==  0){
			// Overlay form: "#", a type field 1, then class name, period, width, both dash values,
			// both colors, price component, chart type, previous chart type, hide flag, height
			// percentage, mode and point size.
			strReturn = "#"+"|"+String.valueOf(1)
			+"|"+
			getClass().getName()+"|"+strTemaPeriod+"|"+
			strLineWidth+"|"+strDashPattern0+"|"+strDashPattern1+"|"+
			strUpTrendColor+"|"+strDownTrendColor+"|"+m_nOHLCIndex+"|"+m_nChartTemplateType+"|"+m_nPrevChartTemplateType+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()
			+"|"+strPlotterHeight+"|"+strStudyOrIndicator+ "|"+m_nPointChartSize;
			
		}
		else{
			// Study form: starts with "@#" and has no type field; the remaining fields follow in
			// the same order.
			strReturn = "@"+"#"+"|"+getClass().getName()+"|"+strTemaPeriod+"|"+
			strLineWidth+"|"+strDashPattern0+"|"+strDashPattern1+"|"+
			strUpTrendColor+"|"+strDownTrendColor+"|"+m_nOHLCIndex+"|"+m_nChartTemplateType+"|"+m_nPrevChartTemplateType+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()
			+"|"+strPlotterHeight +"|"+strStudyOrIndicator+ "|"+m_nPointChartSize;
		}
		return strReturn;// return required string;
		
	}
	
	/**
	 * Updates the result for the newest plotted row instead of recomputing everything.
	 */
	public synchronized void computeLastTick(Vector<Tick> vecTickListVector, Vector vecPlottedPoints) {
	     
		// On Asian charts the result is cleared first, so the empty check below always succeeds
		// and every call runs a full pass over the plotted points.
		if(m_objMainFrameClass.m_bAsianChartFlag){
	    	
	    	clearAllVector();
	        if(m_objTemaReturnValuesVector.isEmpty() || m_objTemaReturnValuesVector == null) // m_objTemaReturnValuesVector will be populated only once
	    	{
	    		   computeCoordinates(null,vecPlottedPoints,0,0,0,vecPlottedPoints.size(),getPeriod(),0,0,getType(),null);
	    	       return;
	    	} 
	    }
	    else
	    {
	    	
            if(vecPlottedPoints.isEmpty() ||vecPlottedPoints == null){
    	    	clearAllVector();
    	    	return;
    	    }
    	   
            // Returns only when both the tick list and the result are shorter than 2p-1, e.g.
            // below 41 for p 21.
            if((!(vecTickListVector.size() >= 2*m_nTemaPeriod-1)) && (m_objTemaReturnValuesVector.size() < 2*m_nTemaPeriod-1)) return;  //comparison done from last  
    	    
    	    int nLastTick = vecPlottedPoints.size()-1; // last tick of vector
    	    float nLastTema = 0;
    	    
    	    float nFirstMV1 = 0;
    	    float nSecondMV2 = 0;
    	    float nThirdMV3 = 0;
    	    
    	    // Without cached values there are no EMA states to continue from, so a full pass runs
    	    // instead.
    	    if(m_objTemaReturnValuesVector.isEmpty() || m_objTemaReturnValuesVector == null) // m_objTemaReturnValuesVector will be populated only once
    	    {
    	    	   computeCoordinates(null,vecPlottedPoints,0,0,0,vecPlottedPoints.size(),getPeriod(),0,0,getType(),null);
    	       return;
    	    }        
    	    // Equal sizes mean the newest bar changed in place: the states from one bar earlier
    	    // are restored and the last value is removed so the value computed below replaces it.
    	    // Otherwise exactly one appended bar is assumed; only the last row is ever processed.
    	    if(vecPlottedPoints.size() == m_objTemaReturnValuesVector.size()) // previous size of ltp vector is equal to current vector may be intraday time period
    	    {
    	    	m_nLastFirstMV1 = m_nDiffLastFirstMV1;
    	    	m_nLastSecondMV2 = m_nDiffLastFirstMV2;
    	    	m_nLastThirdMV3 = m_nDiffLastFirstMV3;
    	    	m_objTemaReturnValuesVector.remove(nLastTick);
    	    }
    	    
    	    float nExponentional = ((float)2/(m_nTemaPeriod+1));
    	    
    	    // Same cascade as the full pass. Each old state is saved to its m_nDiffLast field
    	    // first, so repeated updates of the same bar can roll back again.
    	    nFirstMV1 =  (((float[])vecPlottedPoints.elementAt(nLastTick))[m_nOHLCIndex]) * nExponentional +  m_nLastFirstMV1 * (1-nExponentional);
    	    m_nDiffLastFirstMV1 = m_nLastFirstMV1;
    	    m_nLastFirstMV1 = nFirstMV1;
    	    nSecondMV2 = nFirstMV1 * nExponentional + m_nLastSecondMV2 *(1-nExponentional);
    	    m_nDiffLastFirstMV2 = m_nLastSecondMV2;
    	    m_nLastSecondMV2  = nSecondMV2; 
    	    nThirdMV3 =  nSecondMV2 * nExponentional + m_nLastThirdMV3 *(1-nExponentional);  
    	    m_nDiffLastFirstMV3 = m_nLastThirdMV3;
    	    m_nLastThirdMV3 = nThirdMV3;
    	    nLastTema = nFirstMV1 * 3 - nSecondMV2 * 3  + nThirdMV3;
    	    
     	    // The range only widens, so a replaced bar's previous value can still set the min or
     	    // max.
     	    if(nLastTema>m_nTemaMax)
               m_nTemaMax = nLastTema;
            if(nLastTema<m_nTemaMin)
               m_nTemaMin = nLastTema;
      	      
    	    m_objTemaReturnValuesVector.add(new float[]{(nLastTema)});
     	    
     	}
		

		
	}		
			/**
			 * Same incremental update for Tick lists, reading the price through getOHLCPricePoint
			 * and with no Asian-chart branch.
			 */
			public synchronized void computeLastTick(Vector<Tick> vecTickListVector){
			
			    if(vecTickListVector.isEmpty() ||vecTickListVector == null){
			    	
			    	clearAllVector();
			    	return;
			    }
			    else
				{
					if((!(vecTickListVector.size() >= 2*m_nTemaPeriod-1)) && (m_objTemaReturnValuesVector.size() < 2*m_nTemaPeriod-1)) return;  //comparison done from last    
			      
					int nLastTick = vecTickListVector.size()-1; // last tick of vector
				    float nLastTema = 0;
		    	    float nFirstMV1 = 0;
		    	    float nSecondMV2 = 0;
		    	    float nThirdMV3 = 0;
				    
				    if(m_objTemaReturnValuesVector.isEmpty() || m_objTemaReturnValuesVector == null) // m_objTemaReturnValuesVector will be populated only once
		    	    {
		    	    	   // The first call on a Tick list runs the Tick-based full pass.
		    	    	   computeCoordinates(vecTickListVector,0,0,0,vecTickListVector.size(),getPeriod(),0,0);
			    		   return;
			    	}
      
		    	    if(vecTickListVector.size() == m_objTemaReturnValuesVector.size()) // previous size of ltp vector is equal to current vector may be intraday time period
		    	    {
		    	    	m_nLastFirstMV1 = m_nDiffLastFirstMV1;
		    	    	m_nLastSecondMV2 = m_nDiffLastFirstMV2;
		    	    	m_nLastThirdMV3 = m_nDiffLastFirstMV3;
		    	    	m_objTemaReturnValuesVector.remove(nLastTick);
		    	    }
					float nExponentional = ((float)2/(m_nTemaPeriod+1));
      
					nFirstMV1 =  getOHLCPricePoint(vecTickListVector, nLastTick) * nExponentional +  m_nLastFirstMV1 * (1-nExponentional);
					m_nDiffLastFirstMV1 = m_nLastFirstMV1;
					m_nLastFirstMV1 = nFirstMV1;	
					nSecondMV2 = nFirstMV1 * nExponentional + m_nLastSecondMV2 *(1-nExponentional);
					m_nDiffLastFirstMV2 = m_nLastSecondMV2;
					m_nLastSecondMV2  = nSecondMV2; 
					nThirdMV3 =  nSecondMV2 * nExponentional + m_nLastThirdMV3 *(1-nExponentional);  
					m_nDiffLastFirstMV3 = m_nLastThirdMV3;
					m_nLastThirdMV3 = nThirdMV3;
					nLastTema = nFirstMV1 * 3 - nSecondMV2 * 3  + nThirdMV3;
    	    
					if(nLastTema>m_nTemaMax)
         	          m_nTemaMax = nLastTema;
		            if(nLastTema<m_nTemaMin)
        	           m_nTemaMin = nLastTema;
    	    
					m_objTemaReturnValuesVector.add(new float[]{(nLastTema)});
    	    
				}
			}


	/**
	 * Rebuilds all settings from a saved string and, for a study, recreates its plotter together
	 * with the tools and indicators stored after it.
	 */
	public void loadTemplateObject(String strParseString, TGraph  objMainFrameClass){// generates object and pours data
		
		m_objMainFrameClass = objMainFrameClass;	
		// The display table is built once per frame, guarded by m_bCheckDisplayTable; m_bAddTable
		// requests another addTable call.
		if(!m_objMainFrameClass.m_bCheckDisplayTable){
			m_objMainFrameClass.addTable();
			m_objMainFrameClass.m_objDisplayTable.buildUI();
			m_objMainFrameClass.m_bCheckDisplayTable = true;
		}
		if(m_objMainFrameClass.m_bAddTable)
		  	m_objMainFrameClass.addTable(); 
		
		
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		StringTokenizer stkParseString=new StringTokenizer(strParseString,"#"); // extract string by assuming no sub tool values
		String strPlotterProperties = ""; // string to reconstruct plotter panel
		String strHide = "";
		String strValuesProperties = "";
		StringTokenizer stkValuesString;
		// Study: the first "#" section is the hide flag compared with "true", the second holds the
		// "|"-separated settings, and any further sections are sub-items.
		if(m_nStudyORIndicator == 1){
			strHide = stkParseString.nextToken();	
			strPlotterProperties = stkParseString.nextToken(); // extract plotter properties
			stkValuesString = new StringTokenizer(strPlotterProperties,"|");
		}
		else{
			// Overlay: the whole string is split on "|" and the first field is parsed as an
			// integer and discarded, so a non-numeric first field throws NumberFormatException.
			stkValuesString = new StringTokenizer(strParseString,"|");
			Integer.parseInt(stkValuesString.nextToken()); // skip the indicator type
		}
	    
		stkValuesString.nextToken(); //class name
		m_nTemaPeriod  = Integer.parseInt(stkValuesString.nextToken()); //  set period 
		
		m_nLineWidth   = Float.parseFloat(stkValuesString.nextToken()); // get linewidth 
		m_objDashPattern = new float[2] ;
		m_objDashPattern[0]=Float.parseFloat(stkValuesString.nextToken()); // get dash pattern
		m_objDashPattern[1]=Float.parseFloat(stkValuesString.nextToken()); // get dash pattern
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern,0);
		
		String strUpTrendColor = stkValuesString.nextToken(); // get color of linestring 
		String strDownTrendColor = stkValuesString.nextToken(); // get color of linestring 
		
		
		// Trailing fields are optional and read in save order; when absent, the price component
		// becomes 0, the chart type LINE_CHART, the percentage -1, and the remaining fields keep
		// their current values.
		if(stkValuesString.hasMoreTokens())
		    m_nOHLCIndex = Integer.parseInt(stkValuesString.nextToken());
		else
			m_nOHLCIndex = 0;
		
		if(stkValuesString.hasMoreTokens())
		      m_nChartTemplateType =  Integer.parseInt(stkValuesString.nextToken());
		else
			  m_nChartTemplateType = ChartConstants.LINE_CHART;
		if(stkValuesString.hasMoreTokens())
	  			m_nPrevChartTemplateType =  Integer.parseInt(stkValuesString.nextToken());
		String strHideFlag = "";
		if(stkValuesString.hasMoreTokens())
			strHideFlag = stkValuesString.nextToken();
	  	float nTempPercentage = -1;
	  	if(stkValuesString.hasMoreTokens())
	  	  nTempPercentage = Float.parseFloat(stkValuesString.nextToken());   
	  	if(stkValuesString.hasMoreTokens())
	  	  m_nStudyORIndicator =  Integer.parseInt(stkValuesString.nextToken());
	  	
	  	if(stkValuesString.hasMoreTokens())
	  	  m_nPointChartSize =  Integer.parseInt(stkValuesString.nextToken());
    
	  	// An overlay copies its current chart type into the previous one unless it is invisible
	  	// and a nonzero previous type exists to restore.
	  	if(m_nStudyORIndicator ==0 && (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART  ||  m_nPrevChartTemplateType == 0))
	  		 m_nPrevChartTemplateType = m_nChartTemplateType;
		  
		m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);   
		m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);
    
		m_nLTPMax = 0; // reset maximum
		m_nLTPMin = 0; // reset minimum
		m_nTemaType=1;
	
		// set tema in arraylist 
	
	  	if(m_nStudyORIndicator == 1){ 
	  		// The study registers itself, adds a plotter sized by the saved percentage and takes
	  		// the newest plotter as its own.
	  		createPopUpMenu();
	  	    m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
	  		m_objMainFrameClass.addPlotter(this,nTempPercentage);
	  		Plotter objTempPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
	  		objTempPlotter.setConfigFrame(this);
	  		objTempPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHideFlag));
	  		int nTempIndex  = 0;
			 // Each further "#" section starts with a "|" type field. Type 3 is a tool, loaded
			 // only when the hide flag is "true"; any other type is an indicator class named
			 // "Chart."+name. Load failures are printed and the section is skipped.
			 while(stkParseString.hasMoreTokens()){
				 strValuesProperties = stkParseString.nextToken(); // extract string 
				 StringTokenizer stkTempValuesProperties = new StringTokenizer(strValuesProperties,"|");
	     		 nTempIndex  = Integer.parseInt(stkTempValuesProperties.nextToken()); 
	     		 if(nTempIndex == 3)
				 {
		    		 if(strHide.equals("true")){
		    			 String strSubToolName = stkTempValuesProperties.nextToken();
		    			 Tools tTempTools;
	    				 try{
		    				 tTempTools = (Tools)Class.forName("Chart."+strSubToolName).newInstance();
		    				 tTempTools.loadTemplateObject(strValuesProperties ,m_objMainFrameClass);
		    			     objTempPlotter.m_objToolsTickListVector.addElement(tTempTools); // add tool to plotters listvector
		    			 }catch(Exception excep){ // if sub tools not found then continue
		    				  excep.printStackTrace();
		    			    }
		    		 } 
				 }
				 else
				 {
					 String strIndicatorName = stkTempValuesProperties.nextToken();
					 try{
							Indicator tTempIndicator = (Indicator)Class.forName("Chart."+strIndicatorName).newInstance();
							tTempIndicator.loadTemplateObject(strValuesProperties ,m_objMainFrameClass);
					
						 objTempPlotter.m_objIndicatorConfigListVector.add(tTempIndicator); // add tTemp to the vector 
					
						 GeneralConfigFrameInterface objGeneralConfigFrame = (GeneralConfigFrameInterface) objTempPlotter.m_objIndicatorConfigListVector.elementAt(objTempPlotter.m_objIndicatorConfigListVector.size()-1);
						 String strIndicatorClassName = objGeneralConfigFrame.getIndicatorClassName();
						 GeneralConfigFrameClass objConfig = new GeneralConfigFrameClass();
						 objConfig.m_objIndicator = objGeneralConfigFrame;
						 objConfig.m_objPlotter = objTempPlotter;
						 // The config object keeps a snapshot of the indicator list as it stands
						 // after this indicator was added.
						 objConfig.m_objIndicatorConfigListVector = (Vector)objTempPlotter.m_objIndicatorConfigListVector.clone();
						 objTempPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strIndicatorClassName, objConfig);
						 if(objGeneralConfigFrame instanceof Indicator)
				     		 ((Indicator)objGeneralConfigFrame).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
					}catch(Exception excep){ // if indicator not found then continue
			  			 excep.printStackTrace();
			  	    	}
				 }
			}
			// The stroke is rebuilt and the plotter repainted only after all sub-items have been
			// added.
			setIndicatorStroke(objTempPlotter);
			
	 }// if condition closes here
}
	
	/**
	 * Sets the plotter that drawing, value lookups, saving and every config callback dereference,
	 * so it has to be set before any of them run.
	 */
	public void setGeneralConfigPanel(Plotter objPlotterParam){
			
		m_objPlotter = objPlotterParam;
	}
	
    /**	 changes the widht and style of plotting line and plotting line and repaints the screen	 */
	
	public void setWidthAndStyle(float nWidth, float[] nPattern){
        
		m_nLineWidth = nWidth;
		// The caller's array is stored without copying, so later edits to it change what is saved
		// and returned, but the stroke only changes when it is rebuilt.
		m_objDashPattern=nPattern;
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,nPattern,0);
		m_objPlotter.start();
	}

	/**
	 *   returns current linewidth of plotting string for tema
	 */
	public float getWidth(){

		return m_nLineWidth;
	}
	
	/**
	*   returns current style of plotting string for tema
	*/
	public float[] getDashPattern(){

		return m_objDashPattern;	
	}
	

	/**
	*   changes the period of tema and recalculates it
	*/
	public void setPeriod(float[] nPeriod, int nSetEnableFlag){
		
		if(m_nStudyORIndicator == 1){
			// Only the first element is used, truncated, e.g. 14.7 gives period 14.
			m_nTemaPeriod  = (int)nPeriod[0];
			m_bSetCalcPeriod = true;
			
			// Every indicator on this plotter is flagged so each one recomputes on its next pass.
			for(int i=0; i<m_objPlotter.m_objIndicatorConfigListVector.size(); i++)
				  m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
			
			Vector temp = new  Vector();
			  // The flag was just set, so this call runs a full pass over the frame's main data,
			  // and the result is handed to the plotter.
			  temp =   computeCoordinates(m_objMainFrameClass.m_objData,
										  m_objPlotter.getWidth(),
										  m_objPlotter.getHeight(),
										  0,
										  m_objMainFrameClass.m_objData.size(),
										  m_nTemaPeriod,
										  m_objPlotter.m_nPx,
										  m_objPlotter.m_nPy);
               								
			 m_objPlotter.getDataToPlot(temp); 
			 m_objPlotter.start();
		}
		else{
			m_nTemaPeriod  = (int)nPeriod[0];
			m_bSetCalcPeriod = true;
			// An overlay is recomputed lazily: the flag is set and the plotter recomputes its
			// range before restarting.
			m_objPlotter.setIndicatorMaxMin(this);
			m_objPlotter.start();
		}
	}
	  
		  
	/**
	*   changes the color of plotting line of tema
	*/
 	public void setColor(Color objColor[], int nSetEnableFlag){ // changes color on line string
		
		// The array needs at least two entries: index 0 is the up color and index 1 the down
		// color.
		m_objUpTrendColor = objColor[0];
		m_objDownTrendColor = objColor[1];
		m_objPlotter.start();
	}
	
	/**	   changes the method of calculation of tema
	*/		
	public void setMethodType(int nEnableFlag, int nFlag){ // set seperately  method of calculation

		if(nFlag==9){ // added for point chart template
			     // Maps the selection to an even size, e.g. selection 3 gives 2*3+2 = 8.
			     m_nPointChartSize = 2*nEnableFlag + 2;
			     m_objPlotter.start();
		   }
		else if(m_nStudyORIndicator == 1 ){  // if study i.e. main chart is tema

			if(nFlag==0){ // for changing chart template
                
                m_nChartTemplateType = GeneralMethods.setChartType(nEnableFlag);
				 m_nPrevChartTemplateType = m_nChartTemplateType;
				 GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName() ,((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);

				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
				
			}	
			else if(nFlag==2){  // for adding indicators in table
		    	// Selection 0 adds nothing; otherwise the indicator name is looked up in
		    	// m_objPriceIndicatorHash by its numeric key as text.
		    	if(nEnableFlag == 0) return;
		    	m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nEnableFlag))),m_objPlotter);
		    }
			else if(nFlag==1){ // getOHLC method
				// Changing the price component of a study changes every value, so its plotter's
				// indicators are flagged and a full pass is forced.
				m_nOHLCIndex = nEnableFlag;
				
			    for(int i=0; i<m_objPlotter.m_objIndicatorConfigListVector.size(); i++)
					  m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
				
			    Vector temp = new  Vector();
			      m_bSetCalcPeriod = true;
				 temp =   computeCoordinates(m_objMainFrameClass.m_objData,
											  m_objPlotter.getWidth(),
											  m_objPlotter.getHeight(),
							 				  0,
											  m_objMainFrameClass.m_objData.size(),
											  m_nTemaPeriod,
											  m_objPlotter.m_nPx,
								  	  m_objPlotter.m_nPy);
									
				 m_objPlotter.getDataToPlot(temp); 
			    m_objPlotter.start();
			}
		  }
 		else { // if not study
  			 if(nFlag==0){ // for template changes
 				m_nChartTemplateType = GeneralMethods.setChartType(nEnableFlag);
 				 m_nPrevChartTemplateType = m_nChartTemplateType;
 				 GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName() ,((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
 				m_objPlotter.setNewPlotterMinMax();
 			    m_objPlotter.start(); 
 			 }
 			 else if(nFlag==1){ // getOHLC method
				  // An overlay only flags itself and lets the plotter recompute its range.
				  m_nOHLCIndex = nEnableFlag;
				  m_bSetCalcPeriod = true;
				  m_objPlotter.setIndicatorMaxMin(this);
 				  m_objPlotter.start();
 			   }
 		    }
	  }
	
				
    /**
	*   returns string on basis of which tema class is called 
	*/
	public String getIndicatorClassName(){ 
		// A study is always "Tema"; an overlay appends the period to its name, e.g. "Tema1" with
		// period 21 gives "Tema1[21]".
		if(m_nStudyORIndicator == 1)
		 return "Tema";
		else
		  return  m_strIndicatorName +"["+String.valueOf(m_nTemaPeriod)+"]";
	}
	 
	public void setIndicatorName(String strName)
	{
		if(m_nStudyORIndicator == 0)
		  m_strIndicatorName = strName;
	}
	
	/**
	* returns string which designs structure of general integrated config panel	
	*/
	public String getComponentsList(){ 
		
		int nChartType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String strTemplates = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";  

		// The default-values flag is reread from properties on every call.
		m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Tema_SetDefault", String.valueOf(false)));
		String strIndicators = "";
		// Indicator names are joined with "~" in key order "0" to size-1; a missing key appears as
		// "null".
		for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++)
			strIndicators += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
		
		String strConfig =GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,  m_nLineWidth,m_objDashPattern,m_nPointChartSize )+   
				 "#|5001|"
  				 + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|"
  				 + 5003 + "|" + 1
  				 + "|" + "0"
  				 + "|" + m_nTemaPeriod
  				 + "|" + "1"
  				 + "|" + Integer.MAX_VALUE
  				 + "|" + m_nLineWidth
  				 + "|" + m_objDashPattern[0]			
  				 + "|" + m_objDashPattern[1];
	  		 				 
  		// The price-component section appears only for a study or when the host plotter's main
  		// chart is one of the listed price chart types.
  		if((m_nStudyORIndicator == 1) || ((m_objPlotter.m_objIndicatorObject instanceof LTPChart) ||
  				(m_objPlotter.m_objIndicatorObject instanceof Price) ||  (m_objPlotter.m_objIndicatorObject instanceof HeikenAshiChart) 
  				||  (m_objPlotter.m_objIndicatorObject instanceof Renko)  || (m_objPlotter.m_objIndicatorObject instanceof Kagi) 
  				 ||  (m_objPlotter.m_objIndicatorObject instanceof PointAndFigure) || (m_objPlotter.m_objIndicatorObject instanceof ThreeLineBreak) ||
  				 (m_objPlotter.m_objIndicatorObject instanceof RangeBar)))
  			strConfig = strConfig
		  			 + "#|5001|"
  	  				 + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|"
  	  				 + 5004 + "|" + "0"
  	  				 + "|" + "1"
  	  				 + "|" + "Close~Open~High~Low"
  	  				 + "|" + (m_nOHLCIndex);
  	  				 
	  		 	
	  		 				 

				
		strConfig = strConfig
		          + "#|5001|"
				  + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|"
				  + 5004
				  + "|"
				  + "0"
				  + "|"
				  + "0"
				  + "|"
				  + strTemplates
				  + "|"
				  + String.valueOf(nChartType);
		
		// Only a study offers the list of indicators that can be added to it.
		if(m_nStudyORIndicator == 1 ){     // any study will add indicators in table view 

			
			strConfig = strConfig
			          + "#|5001|"
					  + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|"
					  + 5004
					  + "|"
					  + "3"
					  + "|"
					  + "2"
					  + "|"
					  + strIndicators
					  + "|"
					  + String.valueOf(0);
		}
		
		return strConfig; 
	}
	/**
	* delete hold tema
	*/
	public void deleteIndicator(){ 
			
		// A study removes its whole plotter; an overlay removes only itself from its plotter,
		// clears the table and recomputes and repaints the plotter.
		if(m_nStudyORIndicator == 1 ){
		 	m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
		}

		else{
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
	* returns array of current TEMA color( used for selecting current color in general config frame
	*/
	public Color[] getIndicatorsColor(){ 
		// Both entries are overwritten on each call, in the shared array returned to every caller.
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}

	public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objStudy){
		
	}

	public Vector getIndicatorVector() { // returns m_objTemaReturnValuesVector
		
		// Returns the live result vector, valid until the next full pass replaces it.
		return m_objTemaReturnValuesVector;
	}
	
	public void setIndicatorMaxMinValue(float nMin,float nMax){
		
		   // Only an overlay accepts an externally computed range; a study ignores the call.
		   if(m_nStudyORIndicator == 0 )
		   {
		      m_nTemaMin =nMin;
		      m_nTemaMax = nMax;
		   }
	}
	public float getIndicatorMax()
	{   
		// A study reports 0 because it has no overlay range.
		if(m_nStudyORIndicator == 0 )
			return m_nTemaMax;
		else
			return 0;
	}
	public float getIndicatorMin()
	{
		if(m_nStudyORIndicator == 0 )
			return m_nTemaMin;
		else
		return 0;
	}
	public String[] getOperandNamesList()
	{
		return new String[]{toString()};
	}
	public int[] getOperandDataIndexsList()
	{
		return new int[]{0};
	}
       
	public float getValue(int nIndex,int nComponentIndex)
	{
      // Absolute index with no viewport offset; out of range returns the gap marker.
      if((nIndex >= 0) && (nIndex <= m_objTemaReturnValuesVector.size()-1))
	     {return ((float[])m_objTemaReturnValuesVector.elementAt(nIndex))[nComponentIndex];
	   }
	   
	 else
			 return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		
	}
    public int getCount()
	{
    	 if(m_nStudyORIndicator == 1 )
    		 return 0;
    	 // Parses the numeric suffix after "Tema" in the overlay name, e.g. "Tema12" gives 12; a
    	 // name equal to "Tema" in any case gives 0.
    	 if(toString().equalsIgnoreCase(m_strIndicatorName))
    		 return 0;
		return Integer.valueOf(m_strIndicatorName.substring(toString().length(),m_strIndicatorName.length()));
	}
	
	public String getIndicatorName()
	{
		if(m_nStudyORIndicator == 1 )
			return toString();
		else
		    return m_strIndicatorName;
	}

	/**
	 * nStartIndex and nVisibleCount are ignored; the offset comes from the latest draw call.
	 */
	public float getValue(int nIndex, int nComponentIndex, int nStartIndex, int nVisibleCount) 
	 {
	      if((nIndex >= 0) && (nIndex+m_nNewStartIndex <= m_objTemaReturnValuesVector.size()-1))
		     {
	    	  
		      return ((float[])m_objTemaReturnValuesVector.elementAt(nIndex+ m_nNewStartIndex))[nComponentIndex];
		      }
		   
		 else
			 return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) 
	{
		
	}

	public GeneralConfigFrameInterface getMainIndicator() {
		
		return this;
	}

	public void clearAllVector() {
		
		if(m_objTemaReturnValuesVector != null)
			m_objTemaReturnValuesVector.clear();
			
	}

	public float[] getPeriodArray()
	{
		float f[] = new float[1];
		f[0] = m_nTemaPeriod;
		return f;
	}
	
	public void setCheckFlag(boolean bCheckFlag , int nFlag)
	{
		
	  // Only flag 100 acts. It writes the ten current settings under names matching the "Tema_"
	  // keys the constructor reads, so new instances start with them.
	  if(nFlag ==  100){
		  m_bDefaultValues = bCheckFlag;
		  
		  String[] strComponents ={ "Uptrend Color", "Downtrend Color","Width","Dash0","Dash1","Period", "Indicator Type", "Chart Type","SetDefault","Point Size"};
		  Object[] objColor = {m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nTemaPeriod,m_nTemaType,
				  m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize};
		  
		  GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strComponents,
				  										objColor,
														"Tema");
		  
	  }
	  
	}

	public boolean getCheckFlag(int Nothing )
    {
			
	 // The argument is ignored.
	 return m_bDefaultValues;
	}
	
	public int getChartTemplateType(){
		return m_nChartTemplateType;
	}
    
	public void setPreviousChartTemplateType(int nFlag){
		m_nPrevChartTemplateType = nFlag;
	}
    
	public int getPreviousChartTemplateType(){
	    // While the chart is invisible this returns the stored type to switch back to; otherwise
	    // it returns the current type.
	    if(m_nChartTemplateType != ChartConstants.INVISIBLE_CHART)
		   return m_nChartTemplateType; 
		return m_nPrevChartTemplateType;
	}
	/**
	 * Maps the price component to a Tick field; any index other than 0 to 3 yields 0.
	 */
	private float getOHLCPricePoint(Vector vecParam, int nIndex) {
        	float nPointParam = 0;
        	if(m_nOHLCIndex==0) 
        		nPointParam = ((Tick)vecParam.elementAt(nIndex)).m_nLTP;
        	if(m_nOHLCIndex==1) 
        		nPointParam = ((Tick)vecParam.elementAt(nIndex)).m_nOpen;
        	if(m_nOHLCIndex==2) 
        		nPointParam = ((Tick)vecParam.elementAt(nIndex)).m_nHigh;
        	if(m_nOHLCIndex==3) 
        		nPointParam = ((Tick)vecParam.elementAt(nIndex)).m_nLow;
        	return nPointParam;
        }
    

	/**
	 * Tick-based full pass using the same algorithm as computeTemaCoordinates, reading prices
	 * through getOHLCPricePoint. It returns the live result vector, cleared when the input is too
	 * short.
	 */
	public synchronized Vector  computeCoordinates(Vector<Tick> vecTick, int nWidth, int nHeight, int nStartIndex, int nEndIndex,int nPeriod, float nPx, float nPy) {

		
		// A coarse first check; the precise requirement of more than nCount+3p-3 bars is tested
		// once nCount is known.
		if(!(vecTick.size()>=2*m_nTemaPeriod-1)) //if not enough data points are there to calculate Tema?
		{
			m_objTemaReturnValuesVector.clear();
			return m_objTemaReturnValuesVector; // clear Tema vector and return same vector
		}

		// With the flag clear and values cached, the cached vector is returned unchanged.
		if(m_bSetCalcPeriod || m_objTemaReturnValuesVector.isEmpty()  || m_objTemaReturnValuesVector == null){ // first scrutinize flag to reduce load

		float nTotalFirstMV1 = 0;
		float nFirstMV1 = 0;
		float nFirstMV2 = 0;
		float nFirstMV3 = 0;
		float nFinalMV = 0;
		float nSecondMV1 = 0;
		float nThirdMV1 = 0;
	    float nThirdMV2 = 0;
	    float nThirdMV3 = 0;
		float nDiff =0;
		float nSum = 0 ;
		
		int nCount = 0;
	      // start max and min from the last price point
	      m_nTemaMax = getOHLCPricePoint(vecTick, vecTick.size()-1);
          m_nTemaMin = getOHLCPricePoint(vecTick, vecTick.size()-1);
		
		m_nExponentional = ((float)2/(nPeriod+1));		 
		m_objTemaReturnValuesVector.clear(); // clear the vector,which plots Tema on panel
		m_objTemaReturnValuesVector = null;
		m_objTemaReturnValuesVector = new Vector(Math.round(vecTick.size()*1.2f), Math.round(vecTick.size()*0.2f));
		
		for(int i=0;i<vecTick.size();i++)
        {
        	// Unlike the float[] path, the gap test here reads the selected price component.
        	if(getOHLCPricePoint(vecTick, i) !=  ChartConstants.INFOFEED_DEFAULT_Y_VALUE ) 
        	{
        		nCount = i;
        	   break;
        	}
        }
		
		if(!(vecTick.size()>nCount+3*m_nTemaPeriod-3)) 
		{
			m_objTemaReturnValuesVector.clear();
		    return m_objTemaReturnValuesVector;
		}
		for(int i = nCount; i< nCount+nPeriod;i++)
		{
			
			nSum =  nSum + getOHLCPricePoint(vecTick, i)	;		
			
		}
		nFirstMV1 = nSum / nPeriod ; // simple average seeds the first EMA
		
		
		for(int i = nCount+nPeriod-1; i< nCount+nPeriod*3-2;i++)
		{
			nSecondMV1 = getOHLCPricePoint(vecTick, i)* m_nExponentional +  nFirstMV1 * (1-m_nExponentional);
			nFirstMV1 = nSecondMV1;
				     
			if(i < nCount+nPeriod*2-1)
			    nTotalFirstMV1 += nSecondMV1 ;
				    
			nFirstMV3 = nSecondMV1;
		}
		
		nFirstMV2 = nTotalFirstMV1/nPeriod;
		     
		// This loop indexes from nCount, matching the loop in computeTemaCoordinates, so leading
		// gap markers are skipped.
		for(int i = nCount; i< nCount+nPeriod;i++)
		{
			nThirdMV1 = nSecondMV1 * m_nExponentional + nFirstMV2 * (1-m_nExponentional);
			nSecondMV1 = getOHLCPricePoint(vecTick, i+nPeriod*2-2) * m_nExponentional + nSecondMV1 *(1-m_nExponentional);
			nFirstMV2 = nThirdMV1;
	        
			nDiff +=  nThirdMV1;
		}	
		nThirdMV2 = nDiff/nPeriod;
		for(int i = 0; i<nCount+ nPeriod*3-3;i++)
		{
			m_objTemaReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}
		nThirdMV3 = nThirdMV1 * m_nExponentional + nThirdMV2 *(1-m_nExponentional);
		nFinalMV = nFirstMV3 * 3 - nThirdMV1 * 3 + nThirdMV3;
		m_objTemaReturnValuesVector.add(new float[]{(nFinalMV)});
		
		 if(nFinalMV>m_nTemaMax)
             m_nTemaMax = nFinalMV;
	     if(nFinalMV<m_nTemaMin)
             m_nTemaMin = nFinalMV;
		
		for(int i= nCount+nPeriod*3-2; i < vecTick.size();i++)
		{
			float nNewFirstMV1 = getOHLCPricePoint(vecTick, i)* m_nExponentional +  nFirstMV1 * (1-m_nExponentional);
	        m_nDiffLastFirstMV1 = nFirstMV1;
	        nFirstMV1 = nNewFirstMV1;
	        
	        float nNewSecondMV2 = nNewFirstMV1 * m_nExponentional + nFirstMV2 * (1-m_nExponentional);
	        m_nDiffLastFirstMV2 = nFirstMV2;
	        nFirstMV2 = nNewSecondMV2;
	           
            float nNewThirdMV3 =  nNewSecondMV2 * m_nExponentional + nThirdMV3 *(1-m_nExponentional);
            m_nDiffLastFirstMV3 = nThirdMV3;
            nThirdMV3 = nNewThirdMV3;
            nFinalMV = nNewFirstMV1 * 3 - nNewSecondMV2 * 3 + nNewThirdMV3;
            m_objTemaReturnValuesVector.add(new float[]{(nFinalMV)});
	        
	        if(nFinalMV>m_nTemaMax)
               m_nTemaMax = nFinalMV;
	        if(nFinalMV<m_nTemaMin)
               m_nTemaMin = nFinalMV;
			
		}	
		
		m_nLastFirstMV1 = nFirstMV1;
		m_nLastSecondMV2 = nFirstMV2;
		m_nLastThirdMV3 = nThirdMV3;
		
		 m_bSetCalcPeriod = false;
	}
	return m_objTemaReturnValuesVector; // return the vector m_objTemaReturnValuesVector

	}
	/**
	   displays popup menu for general_indicator_configframe
	*/
	public void showPopMenu(MouseEvent e ,Plotter objPlotter){ // pops up menu on mouseevent
		// A new menu is built on every call. Only the AWT menu is attached to the plotter before
		// showing, and the plotter is stored as this object's own afterwards.
		createPopUpMenu();
        if(	m_objPopupMenu !=null)
         {
			if(null==m_objPopupMenu.getParent())
				objPlotter.add(m_objPopupMenu);
  		
			m_objPopupMenu.show(objPlotter,e.getX(),e.getY());
         }
		else
		{	
		  m_objJPopupMenu.show(objPlotter,e.getX(),e.getY());
			
		}	
		
		m_objPlotter = objPlotter;
	

	}

	public String valueAt(int nIndex , int nStartIndex, int nVisibleCount){
		
		// Only a study returns a label: the localized "Tema" text, the period and the formatted
		// value at nIndex plus nStartIndex; an out-of-range index gives an empty string and an
		// overlay gets null.
		if(m_nStudyORIndicator == 1 ){

			
			if((nIndex >= 0) && (nIndex+nStartIndex <= m_objTemaReturnValuesVector.size()-1))
				return (m_objMainFrameClass.getStringToCorrespondingKey("Tema") + "[" +m_nTemaPeriod + "]"+":"+
						m_objPlotter.m_objNumberFormat.format(((float[])m_objTemaReturnValuesVector.get(nIndex+nStartIndex))[0]));
			else
				return "";
		}
		return null;
	}
	public void createHorizontalLine() {
		
		
	}


	public float getNearestLocation(int nIndex, float nValue) {
		
		// Returns the value one bar before nIndex and ignores nValue, so nIndex must be between 1
		// and the result size.
		return ((float[])m_objTemaReturnValuesVector.get(nIndex-1))[0];
	}
	
	public int getChartType()
	{
		// An overlay reports 0 for both chart type and Y-axis data.
		if(m_nStudyORIndicator == 1 ){
		return m_nChartTemplateType;
		}else
			return 0;
	}
	public int getYAxisData()
	{
		if(m_nStudyORIndicator == 1 ){
			return m_nYAxisData;
		}else
		   return 0;
	}

	public Vector getNewPlotterIndicatorVector()
	{
		
		return m_objTemaReturnValuesVector;
	}

public void actionPerformed(ActionEvent e) {
		
		// The configure command opens the config frame, and every command, including that one, is
		// then passed to setPopUpAction.
		if(e.getActionCommand().equals("Configure Tema")){
			
			GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);
		}
		GeneralMethods.setPopUpAction( "Configure Tema", m_objMainFrameClass, m_objPlotter,this, e);
	}
	
   public int getStudyOrIndicatorType()
	{
	
		return m_nStudyORIndicator;
	}
   
   public int getActualTypeOfStudyOrIndicator(){
	
	   // A study reports 2 rather than 1 here.
	   if(m_nStudyORIndicator == 0 ){
		   
		   return 0;
	   }
	   else
	   {
		   return 2;
	   }
	   
   }

public float getValueForPivotpointIntraDay(int nNumDays, int nIndex) {
	
	return 0;
}
/**
 * Same "~"-joined list of indicator names that getComponentsList offers a study.
 */
public String getIndicatorString() {
	String strIndicators = "";
	for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++)
		strIndicators += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
	return strIndicators;
}
}
