/*
 * Holds the display settings for the RSI line of a StochasticRSI and answers the configuration
 * frame's calls for it. The constructor loads colours, dash pattern, width, period, chart type,
 * point size and the set-default flag from the shared TGraph properties under StochasticRSI_RSI
 * keys, and writes the period into the owning StochasticRSI, so both objects read one period.
 * setGeneralConfigPanel must supply the Plotter before any setter runs, because the setters call
 * its start() to redraw. Most actions branch on the owner's m_nStudyORIndicator: with 1 they
 * recompute coordinates through the owner and hand them to the plotter, otherwise they lean on the
 * owner's computation or only refresh the plotter's min/max.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Vector;

public class RSI implements GeneralConfigFrameInterface, StudyOrIndicator {
	// Variables Declaration
	Color  				m_objUpTrendColor, m_objDownTrendColor;
	float  				m_nLineWidth;
	/**
	 * Rebuilt from m_nLineWidth and m_objDashPattern whenever either changes, so it never lags
	 * behind them.
	 */
	BasicStroke  		m_objLineStyle 	;
	/**
	 * Two entries, dash length then gap length, as BasicStroke alternates drawn and blank runs;
	 * both are also reported in getComponentsList.
	 */
	float[]   			m_objDashPattern ;

	private Plotter 	m_objPlotter ;
	private TGraph 		m_objMainFrameClass;

	/**
	 * Only slots 0 and 1 are filled, by getIndicatorsColor, and the same array is handed out on
	 * every call.
	 */
	private Color[]  	m_objColor = new Color[5];
	private StochasticRSI  m_objMainStochasticRSI;	//main indicator
	int					m_nChartTemplateType;
	
	private String 		m_strIndicatorName = "";
	boolean				m_bDefaultValues;
	public int 			m_nPrevChartTemplateType, m_nMinMaxPeriod ;
	public int 			m_nPointChartSize;
	// End of variables declaration

	public RSI(StochasticRSI objRelativeStrengthIndex) {
		m_objMainFrameClass				  	= 	objRelativeStrengthIndex.m_objMainFrameClass ;
		// Properties are loaded before any of the reads below, which would otherwise see whatever
		// TGraph.m_objProperties held before.
		m_objMainFrameClass.loadProperties();
		m_objMainStochasticRSI					=	objRelativeStrengthIndex;		
		
		m_objDashPattern						=	new float[2];
		// Float.valueOf throws NumberFormatException if the stored text is not a number; with both
		// defaults at 1.0 the line is drawn as 1-unit dashes with 1-unit gaps.
		m_objDashPattern[0]						=	Float.valueOf(TGraph.m_objProperties.getProperty("StochasticRSI_RSIDash0",String.valueOf(1.0f))) ;
		m_objDashPattern[1]						=	Float.valueOf(TGraph.m_objProperties.getProperty("StochasticRSI_RSIDash1",String.valueOf(1.0f))) ;
		
		m_objUpTrendColor					= 	GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"StochasticRSI_RSIUptrend Color" ,String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
		m_objDownTrendColor					= 	GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"StochasticRSI_RSIDowntrend Color",String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
		m_nLineWidth						=	Float.valueOf(TGraph.m_objProperties.getProperty("StochasticRSI_RSIWidth",String.valueOf(0.7f))) ;							
		// Square caps, miter joins with limit 10 and dash phase 0; width defaults to 0.7.
		m_objLineStyle						=	new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
			

		// Default period 14 is stored on the owner, not here, so computeCoordinates and
		// getIndicatorPeriodString both read it from there.
		m_objMainStochasticRSI.m_nRelativeStrengthIndexPeriod 			=	Integer.valueOf(TGraph.m_objProperties.getProperty("StochasticRSI_RSIPeriod",String.valueOf(14))) ;
		m_nChartTemplateType=Integer.valueOf(TGraph.m_objProperties.getProperty("StochasticRSI_RSIChart Type", String.valueOf(1)));
		m_nPointChartSize					= Integer.valueOf(TGraph.m_objProperties.getProperty("StochasticRSI_RSIPoint Size",String.valueOf(0)));
		m_nPrevChartTemplateType=Integer.valueOf(TGraph.m_objProperties.getProperty("StochasticRSI_RSIPrevious Chart Type", String.valueOf(1)));
		m_bDefaultValues					=Boolean.valueOf(TGraph.m_objProperties.getProperty("StochasticRSI_RSISetDefault", String.valueOf(false)));
	}

	public void setChartTemplateType(int m_nChartTemplateType) {
		this.m_nChartTemplateType=m_nChartTemplateType;
		
	}
	public void setGeneralConfigPanel(Plotter m_objPlotter){
		this.m_objPlotter	= 	m_objPlotter ;
	}
	/**
	 * Keeps the caller's array itself; BasicStroke throws IllegalArgumentException for a negative
	 * width or a dash array that is all zeros or has a negative entry.
	 */
	public void setWidthAndStyle(float m_nLineWidth,float[] m_objDashPatterns){
		this.m_nLineWidth			=	m_nLineWidth ;
		this.m_objDashPattern		=	m_objDashPatterns ;
		m_objLineStyle=    	new BasicStroke(this.m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,10f, m_objDashPattern, 0f) ;
		m_objPlotter.start();
	}
	/**
	 * Only periods[0] is used and start is ignored; the cast truncates, so 14.7 becomes period 14.
	 */
	public void setPeriod(float[] periods, int start) {
		
		if(m_objMainStochasticRSI.m_nStudyORIndicator==1) // child
		{
			
			m_objMainStochasticRSI.m_nRelativeStrengthIndexPeriod = (int) periods[0] ;
			// Every config on this plotter is marked for recomputation, not just this one, so
			// dependent lines follow the new period.
			for(int i=0; i<m_objPlotter.m_objIndicatorConfigListVector.size();i++)
		 	m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
		
			Vector unused = new Vector();
			// Set before computeCoordinates so that call sees it; the computation spans the whole
			// data range, from 0 to its size.
			m_objMainStochasticRSI.m_bSaveVector=true;	
			Vector coordinates = m_objMainStochasticRSI.computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(),0, m_objMainFrameClass.m_objData.size(),
					m_objMainStochasticRSI.m_nRelativeStrengthIndexPeriod,m_objPlotter.m_nPx,m_objPlotter.m_nPy);
			m_objPlotter.getDataToPlot(coordinates);
			m_objPlotter.start();
		}
		else
		{
			m_objMainStochasticRSI.m_nRelativeStrengthIndexPeriod = (int) periods[0] ;
			
			Vector unused = new Vector();
			m_objMainStochasticRSI.m_bSaveVector=true;	
			m_objMainStochasticRSI.computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(),0, m_objMainFrameClass.m_objData.size(),
					m_objMainStochasticRSI.m_nRelativeStrengthIndexPeriod,m_objPlotter.m_nPx,m_objPlotter.m_nPy);
			m_objPlotter.start();
		}
	}
	/**
	 * colors needs at least two entries: index 0 becomes the up-trend colour, index 1 the
	 * down-trend colour; start is ignored.
	 */
	public void setColor(Color[] colors,int start) {
		m_objUpTrendColor		=	colors[0] ;
		m_objDownTrendColor			=	colors[1] ;
		m_objPlotter.start();

	}
	public void setMethodType(int flag,int action) {
		// Point size applies whatever the study type: flag 0 gives size 2, flag 3 gives size 8.
		if(action== 9)
		{
			m_nPointChartSize=flag+flag+2;
			m_objPlotter.start();
		}
		else if(m_objMainStochasticRSI.m_nStudyORIndicator==1) // child
		{
			/*
			 action
			 0 -> chart type
			 1 -> recompute coordinates
			 3 -> passed on to the main indicator
			 */
			if(action == 0){ // here flag = chart Type
				// The config frame is rebuilt because the option rows from getComponentsList
				// depend on the chart type.
				this.m_nChartTemplateType=GeneralMethods.setChartType(flag);
				GeneralMethods.setConfigFrame( m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, (GeneralConfigFrameInterface)this);
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
			}
			else if(action== 1)
			{
				
				// As in setPeriod, all configs on the plotter recompute, then the full data range
				// is recomputed and passed to the plotter.
				for(int i=0; i<m_objPlotter.m_objIndicatorConfigListVector.size();i++)
			 	m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
				
			Vector coordinates = new Vector();
			coordinates=m_objMainStochasticRSI.computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(),0, m_objMainFrameClass.m_objData.size(),
					m_objMainStochasticRSI.m_nRelativeStrengthIndexPeriod,m_objPlotter.m_nPx,m_objPlotter.m_nPy);
			m_objPlotter.getDataToPlot(coordinates);
			m_objPlotter.start();
			}
			else if(action== 3)
			{
				// Action 3 is handled entirely by the owning StochasticRSI.
				m_objMainStochasticRSI.setMethodType( flag, action);
			}
		}
		else
		{
			if(action == 0){ // here flag = chart Type
				this.m_nChartTemplateType=GeneralMethods.setChartType(flag);
				// Only this branch records the new type as the previous one too.
				this.m_nPrevChartTemplateType=this.m_nChartTemplateType;
				// The frame title comes from the plotter's main indicator name rather than this
				// object's.
				GeneralMethods.setConfigFrame( m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, (GeneralConfigFrameInterface)this);
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
			}
			else if(action== 1)
			{
				// No recomputation here; only the plotter's value range is refreshed before
				// redrawing.
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
			}else if(action== 3)
			{
				m_objMainStochasticRSI.setMethodType( flag, action);
			}
		}
	}
	public String getComponentsList() {

		//there are 2 components to display in listbox : "Period", "ChartType"
		//List will contain list like : "name#|XXX|chtxt#|type|editable|holebuttonvisible|option_type/actual_number/Line~Histogram|chart_template_type"
		//here type : 5001 - for section header
		//              5003 - for integer number
		//              5004 - for option list
		String temparray="";
		final int i=GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		// Six options; the index i selects the entry matching the current chart type.
		String temp =  "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		// Re-reads the set-default flag from the same key used in the constructor.
		m_bDefaultValues=Boolean.valueOf(TGraph.m_objProperties.getProperty("StochasticRSI_RSISetDefault", String.valueOf(false)));
		// Style, width and visibility fields form the prefix the Period and ChartType rows are
		// appended to.
		temparray = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern,m_nPointChartSize);
		// The period row gives the current period with bounds 1 and Integer.MAX_VALUE, followed by
		// the width and both dash values.
		String first = temparray + "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("Period")+"#|"
		                + "5003" + "|" + "1" + "|" + "0" + "|" + m_objMainStochasticRSI.m_nRelativeStrengthIndexPeriod + "|" + "1" + "|" + Integer.MAX_VALUE 
		                + "|" + m_nLineWidth + "|"+m_objDashPattern[0]+ "|"+m_objDashPattern[1];
		String second =  first  + "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"
		                + "5004" + "|" + "0" + "|" + "0" + "|" + temp + "|"+ String.valueOf(i);
		return second ; 

	}
	public void deleteIndicator() {
		// With study type 1 the whole plotter is deleted; otherwise only the owner and its RSI are
		// detached from the plotter's lists and config hash, then the range and drawing are
		// refreshed.
		if(m_objMainStochasticRSI.m_nStudyORIndicator==1)
			m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
		else
		{
			
			m_objMainFrameClass.m_objDisplayTable.removeAllRows();
			m_objPlotter.m_objIndicatorConfigListVector.remove(m_objMainStochasticRSI);
			m_objPlotter.m_objSupportIndicatorsVector.remove(m_objMainStochasticRSI.m_objRSI);
			// The hash entry is keyed by the owner's toString, so that string must match the key
			// it was added under.
			m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objMainStochasticRSI.toString(),false,m_objMainStochasticRSI);
			m_objMainFrameClass.tableDispose();
			GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}
	}
	/**
	 * Returns the shared m_objColor array after refreshing slots 0 and 1; slots 2 to 4 stay as
	 * they were.
	 */
	public Color[] getIndicatorsColor() {
		 m_objColor[0]= m_objUpTrendColor;
	   	 m_objColor[1]= m_objDownTrendColor;		
		return m_objColor;
	}
	public float getWidth() {
		return m_nLineWidth;
	}
	public float[] getDashPattern() {
		return m_objDashPattern;
	}
	public String getIndicatorClassName() {
		// m_strIndicatorName is empty until setIndicatorName stores a name, which it does only
		// when the study type is 0.
		if(m_objMainStochasticRSI.m_nStudyORIndicator==1)
			return "RSI";
		else
			return m_strIndicatorName;
	}
	public void setIndicatorName(String str) {
		if(m_objMainStochasticRSI.m_nStudyORIndicator==0)
		m_strIndicatorName = str;
	}
	
	/**
	 * Does nothing, so appended ticks never update this object.
	 */
	public void computeLastTick(Vector<Tick> ticks) {
		
	}
	public void setStudiesUsed(Plotter plotter,GeneralConfigFrameInterface configFrame) {
		
	}
	/**
	 * Names pair by position with the indices 0 and 1 from getOperandDataIndexsList; type 1 adds
	 * the [S] suffix.
	 */
	public String[] getOperandNamesList() {
		if(m_objMainStochasticRSI.m_nStudyORIndicator==1)
		{
			String[] temp={"RSI[S]","StochasticRSI[S]"};
			return temp;
		}
		else
		{
			String temp[]={"RSI","StochasticRSI"};
			return temp;
		}
	}
	public int[] getOperandDataIndexsList() {
		int temp[] = {0,1};	
		return temp;
	}

	/**
	 * Always 0 regardless of arguments; the values live with the owning indicator.
	 */
	public float getValue(int type,int Vectortype) {
		return 0;
	}

	public int getCount() {
		return 0;
	}
	public String getIndicatorName() {
		if(m_objMainStochasticRSI.m_nStudyORIndicator==1)
			return "RSI";
		else
			return m_strIndicatorName;
	}
	/**
	 * Type 1 yields "RSI", any other type "RSI[I]".
	 */
	public String toString() {
		if(m_objMainStochasticRSI.m_nStudyORIndicator==1)
			return "RSI";
		else
			return "RSI[I]";
	}

	public GeneralConfigFrameInterface getMainIndicator() {
		 return m_objMainStochasticRSI;
	}
	public void setCheckFlag(boolean defaultValues,int flagType) {
		// Only flag type 100 is acted on, and it is forwarded so the owner keeps the same
		// set-default flag.
		if(flagType==100)
		{
			m_bDefaultValues = defaultValues;
			m_objMainStochasticRSI.setCheckFlag(defaultValues, flagType);
			 
		}
		
	}
	/**
	 * flagType is ignored; the single stored flag is returned.
	 */
	public boolean getCheckFlag(int flagType) {
		return m_bDefaultValues;
	}
	public int getChartTemplateType() {
		return m_nChartTemplateType;
	}

	public void setPreviousChartTemplateType(int chartTemplateType) {
		 this.m_nPrevChartTemplateType=chartTemplateType;
		
	}
	public int getPreviousChartTemplateType() {
		// Type 7 falls back to the stored previous type; any other current type is returned as is,
		// for example 3 returns 3.
		if(m_nChartTemplateType !=7)
		return m_nChartTemplateType;
		else
			return m_nPrevChartTemplateType;
	}

	public int getStudyOrIndicatorType() {
		return m_objMainStochasticRSI.m_nStudyORIndicator;
	}

	public int getActualTypeOfStudyOrIndicator() {
		// 0 maps to 0 and every other value, including 1, maps to 2.
		if(m_objMainStochasticRSI.m_nStudyORIndicator==0)
			return 0;
		else
			return 2;
	}
	public String getIndicatorPeriodString() {
		// Period 14 gives "[14]".
		return "["+m_objMainStochasticRSI.m_nRelativeStrengthIndexPeriod+"]";
	}

	public float getValueForPivotpointIntraDay(int type,int Vectortype) {
		return 0;
	}

}
