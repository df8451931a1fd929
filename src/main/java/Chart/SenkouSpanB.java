package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Vector;

class SenkouSpanB implements GeneralConfigFrameInterface
{
	private Plotter m_objPlotter ;
	Color m_objUpTrendColor;
	Color m_objDownTrendColor;
	// store color values
	private Color []m_objColor = new Color[5];
	float m_nLineWidth;
	BasicStroke m_objLineStyle;
	float []m_objDashPattern;
	private IchiMoku m_objIchiMoku;
	private String m_strIndicatorName = "";
	private TGraph m_objMainFrameClass;
	int m_nChartTemplateType;
	boolean m_bDefaultValues;
	protected	int m_nPointChartSize;
	public  int m_nPrevChartTemplateType;
	// constructor
	public SenkouSpanB(IchiMoku objIchiMoku)
	{
		m_objIchiMoku = objIchiMoku;
		m_objMainFrameClass = objIchiMoku.m_objMainFrameClass;
		// load Properties from Property File
		m_objMainFrameClass.loadProperties();
		// read the trend colors from the properties
		m_objUpTrendColor  =  GeneralMethods.getColorFromProperties(TGraph.m_objProperties,m_objIchiMoku.toString()+ "_" + toString()+ "Uptrend Color",String.valueOf(new Color(200,200,200)));
		m_objDownTrendColor  =  GeneralMethods.getColorFromProperties(TGraph.m_objProperties,m_objIchiMoku.toString()+ "_" + toString()+ "Downtrend Color",String.valueOf(new Color(200,200,200)));
		// set Dash Pattern array value
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty( m_objIchiMoku.toString()+"_"+toString()+"Dash0",String.valueOf(1.0f)));
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty( m_objIchiMoku.toString()+"_"+toString()+"Dash1",String.valueOf(1.0f))); 
		// set Line Width value
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(m_objIchiMoku.toString()+"_"+toString()+"Width",String.valueOf(0.7f)));
		// Create Default Stroke and  Dash Pattern
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern,0.0f);
		// set Chart Template type
		m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(m_objIchiMoku.toString()  + "_" + toString() + "Chart Type",String.valueOf(1)));
		// Unlike the other keys, this one is read without the IchiMoku prefix, so it is shared by
		// every indicator whose toString() is "SenkouSpanB".
		m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()  + "_" + "Previous Chart Type",String.valueOf(1)));
		// Point size is keyed on the IchiMoku name alone, not on this line's name, so it is shared
		// with the parent indicator's key.
		m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(m_objIchiMoku.toString()  + "_" + "Point Size",String.valueOf(0)));
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(m_objIchiMoku.toString()+"_"+toString()+ "SetDefault",String.valueOf(false)));
	}
	/**
     * <br>
     * This is callback method is used to set the reference (objPlotClass) of the Plotter class
     * @param objPlotClass This holds the reference of the Plotter class
     */
	public void setGeneralConfigPanel(Plotter objPlotClass)
	{
		m_objPlotter = objPlotClass;
	}

	/**
	 * <br>
	 * This is callback method is used to set the width and dash Pattern value which is selected from the Line Style Combo box  in the Config Frame
	 * @param nWidth he float width value of the line  
	 * @param objDashPattern float []: The Dash Pattern values,which user selected from the Line Style combo box in the Config Frame 
	 */
	public void setWidthAndStyle(float nWidth,float [] objDashPattern)
	{
		//store width and dash pattern
		m_nLineWidth = nWidth;
		m_objDashPattern = objDashPattern;
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern,0.0f);
		m_objPlotter.start();
	}

	/**
	 * <br>
	 * This is callback method is used to set the period  value which is selected  in the Config Frame
	 * @param nPeriod he float array of period the line    
	 * @param index int: Index value which corresponding to selected field in the Parameter Table
	 */
	public void setPeriod(float []nPeriod,int index)
	{
		// The index picks which entry of nPeriod is read, so the array must hold at least index+1
		// values; any other index changes no period but still forces a recalculation and redraw.
		if(index == 0)
		{
			// if user want to change Senkou-Span B Period Value from Config Panel
			m_objIchiMoku.m_nSenkaSpanBPerod  = (int)nPeriod[0];
		}
		else if(index == 1)
		{
			// if user want to change Tenkan-sen Line Period Value from Config Panel
			m_objIchiMoku.m_nTenkaSenPeriod = (int)nPeriod[1];
		}
		else if(index == 2)
		{
			// if user want to change Kijun-sen Period Value from Config Panel
			m_objIchiMoku.m_nKijuSenPeriod = (int)nPeriod[2]; 
		}
		// Both flags are set before the min/max refresh so IchiMoku recomputes with the new period
		// when the plotter asks for its range.
		m_objIchiMoku.m_bSetCalcPeriod = true;
		m_objIchiMoku.m_bRedraw = true;
		m_objPlotter.setIndicatorMaxMin(m_objIchiMoku);
		m_objPlotter.setNewPlotterMinMax();
		// The scroll range is refreshed after the new min/max is known, then start() repaints.
		m_objMainFrameClass.scroll_Value_Update(true);
		m_objPlotter.start();
	}

	/**
	 * <br>
	 * This is callback method is used to set the Color which is selected from the Color Chooser  in the Config Frame
	 * @param objColor  Color []: Color array value .
	 * @param index int:index The value which indicates the selected field index from the Parameter Table  
	 */
	public void setColor(Color objColor[],int index)
	{
		// The array needs at least four entries; the index argument is ignored and all four colors
		// are replaced on every call.
		m_objUpTrendColor = objColor[0];
		m_objDownTrendColor = objColor[1];
		m_objIchiMoku.m_objCloudUpColor = objColor[2];
		m_objIchiMoku.m_objCloudDownColor = objColor[3];
		m_objPlotter.start();
	}

	/**
	 * <br>
	 * This is callback method is used to set the Config Panel type which is selected from the Combo Box  in the Config Frame
	 * @param nType int: method type which is selected from the Combo Box      
	 * @param methodType int: 9 sets the point size, 0 sets the chart type

	 */
	public void setMethodType(int nType,int methodType)
	{
		if(methodType == 9)
		{
			// The combo index maps to an even point size: index 0 gives 2, index 3 gives 8.
			m_nPointChartSize = nType+nType+2;
			m_objPlotter.start();		
		}
		else if(methodType  == 0)
		{
			// get the selected Chart type value
			if(nType == 1)
			{
				// Selection 1 is remapped to 4 before GeneralMethods.setChartType converts it, so
				// index 1 and index 4 yield the same template type.
				nType = 4;
			}
			m_nChartTemplateType = GeneralMethods.setChartType(nType) ;
			// Remembered so getPreviousChartTemplateType can return it when the template type is
			// later set to 7.
			m_nPrevChartTemplateType = m_nChartTemplateType ;
			// The config frame is rebuilt using the name of the plotter's current indicator
			// object, which must implement GeneralConfigFrameInterface or the cast fails.
			GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName() ,((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(),m_objPlotter,this);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}
	}

	/**
	 * <br>
	 *  <p>
	 * This method is used to get the method type ,color, period  setting.
	 * it formates the string based on the particular delimeter 
	 * and return to the caller 
	 * 
	 * 
	 *</p>
	 * @return String: return the string which contains the method list .
	 *
	 */
	public String getComponentsList()
	{
		// Normalises the stored template type: type 0 from the helper forces template 1, type 1
		// forces template 7, and nType is sent back as the selected chart-type index.
		int nType = GeneralMethods.getChartTempletTypeOfIChimoku(m_nChartTemplateType);
		if(nType  == 0)
			m_nChartTemplateType = 1;
		if(nType  == 1)
			m_nChartTemplateType = 7;
		String strMethodChooser = "Line~Invisible";
		// Read whether the default values are to be used
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(m_objIchiMoku.toString()+"_"+toString()+ "SetDefault",String.valueOf(false)));
		// Fields are separated by "#|" and values by "|"; the Tenkan, Kijun and Senkou B period
		// fields carry 1, 2 and 0, which match the indexes setPeriod switches on, and 2 and 3 on
		// the cloud colour fields match positions in setColor's array.
		strMethodChooser =	GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass  ,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize) + "#|5001|" +
		// 1st parameter is TenkaSen
		m_objMainFrameClass.getStringToCorrespondingKey("TenkaSenPeriod")+ "#|"+5003 +"|" + 	1 + "|"+"1" + "|" + m_objIchiMoku.m_nTenkaSenPeriod+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+"#|"+5001 +"|" +
		// 2nd parameter is KijunSen
		m_objMainFrameClass.getStringToCorrespondingKey("KijuSenPeriod")+ "#|"+5003 +"|" + 	1 + "|"+"2" + "|" + m_objIchiMoku.m_nKijuSenPeriod+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+"#|"+5001 +"|" +
		// 3rd parameter is SenkaSpanb
		m_objMainFrameClass.getStringToCorrespondingKey("SenkouSpanBPeriod")+ "#|"+5003 +"|" + 	1 + "|"+"0" + "|" + m_objIchiMoku.m_nSenkaSpanBPerod+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+"#|"+5001 +"|" +
		m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|"+5004 +"|" + 	"0" + "|"+"0" + "|" + strMethodChooser +"|"+nType +
		"#|" +5001 +"|" + m_objMainFrameClass.getStringToCorrespondingKey("Up Kumo (Clouds)")
		+ "#|" + 5002 + "|" + "2"+"#|" +5001 +"|" 
		+ m_objMainFrameClass.getStringToCorrespondingKey("Down Kumo (Clouds)")
		+ "#|" + 5002 + "|" + "3"
		+"#|" + 5006 + "|" + "1" + "|"+m_objMainFrameClass.getStringToCorrespondingKey("ShowCloud")+"|" + m_objIchiMoku.getShowCloud();
		return strMethodChooser;
	}

	public void setCheckFlag(boolean bChecked,int nRegionType)
	{
		m_objIchiMoku.setCheckFlag(bChecked, nRegionType);
	}
	public boolean getCheckFlag(int nRegionType)
	{
		return m_objIchiMoku.getCheckFlag(nRegionType);
	}
	public  void deleteIndicator()
	{
		// The table rows are cleared before the indicators are removed so the display no longer
		// shows data for the removed lines.
		m_objMainFrameClass.m_objDisplayTable.removeAllRows();
		//Removing Indicator from List and thereby Rendering is avoided
		m_objPlotter.m_objIndicatorConfigListVector.remove(m_objIchiMoku);
		// Removing CS, KS, SA and SB
		m_objPlotter.m_objSupportIndicatorsVector.remove(m_objIchiMoku.m_objChikouSpan);
		m_objPlotter.m_objSupportIndicatorsVector.remove(m_objIchiMoku.m_objKijunSen);
		m_objPlotter.m_objSupportIndicatorsVector.remove( m_objIchiMoku.m_objSenkouSpanA);
		// This object is removed from the support vector, but no removeHash call is made for it
		// here.
		m_objPlotter.m_objSupportIndicatorsVector.remove(this);	
		// Now remove Indicator and its parameter table from Hash
		m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objIchiMoku.toString(),false,m_objIchiMoku);
		m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objIchiMoku.m_objKijunSen.toString(),false, m_objIchiMoku.m_objKijunSen );
		m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objIchiMoku.m_objChikouSpan.toString(),false,m_objIchiMoku.m_objChikouSpan);
		m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objIchiMoku.m_objSenkouSpanA.toString(),false,m_objIchiMoku.m_objSenkouSpanA);
		m_objMainFrameClass.tableDispose();
		// The offset is reset before the min/max and scroll range are recomputed for the remaining
		// indicators.
		m_objMainFrameClass.setOffset(0);
		GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
		m_objPlotter.setNewPlotterMinMax();
		m_objMainFrameClass.scroll_Value_Update(true);
		m_objPlotter.start();
	}
	public Color[] getIndicatorsColor()
	{
		// The same five-slot array is filled again and returned on every call, so callers share
		// it; slot 4 is never set here and stays null.
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;		

		m_objColor[2] = m_objIchiMoku.m_objCloudUpColor;
		m_objColor[3] = m_objIchiMoku.m_objCloudDownColor;		

		return m_objColor;
	}
	public float getWidth()
	{
		return m_nLineWidth;
	}

	/**
	 * <br>
	 * <p>
	 * This is callback method is used to return the dash pattern     
	 * @return float[]: The Float array value 
	 *</p>
	 */
	public float []getDashPattern()
	{
		// The live array is returned, so changes a caller makes to it show up in this object's
		// dash pattern.
		return m_objDashPattern;
	}
	/**
	 * setIndicatorName(String strIndicatorName)
	 * @param strIndicatorName: gets the indicator Name as stored in Plotter
	 */
	public void setIndicatorName(String strIndicatorName)
	{
		this.m_strIndicatorName = strIndicatorName; 
	}
	public String getIndicatorClassName()
	{
		return m_strIndicatorName;
	}
	/**
	 * This line holds no data of its own: values and count are always 0.
	 */
	public float getValue(int index, int interval) {
		return 0;
	}
	public int getCount() {
		return 0;
	}
	public String getIndicatorName() {
		return m_strIndicatorName;
	}
	public String toString() {
		return "SenkouSpanB";
	}
	public int[] getOperandDataIndexsList() {
		// Operand index i corresponds to name i in getOperandNamesList.
		return new int []{0,1,2,3,4};
	}
	public String[] getOperandNamesList() {
		return new String[]{"TS", "KS", "CS", "SA", "SB"};
	}
	/**
	 * This method return the main technical indicator
	 * @return GeneralConfigFrameInterface
	 */
	public GeneralConfigFrameInterface getMainIndicator()
	{
		return m_objIchiMoku;
	}
	public void computeLastTick(Vector<Tick> metaTicksVector) {

	}
	public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objRef) {

	}
	public void setChartTemplateType(int nType)
	{
		m_nChartTemplateType = nType;
	}
	public int getChartTemplateType()
	{
		return m_nChartTemplateType;
	}
	public void setPreviousChartTemplateType(int nType)
	{
		m_nPrevChartTemplateType = nType;
	}
	public int getPreviousChartTemplateType()
	{
		// Template 7 is treated as temporary, so the remembered previous type is reported in its
		// place.
		if(m_nChartTemplateType != 7)
			return m_nChartTemplateType;
		else
			return m_nPrevChartTemplateType;		
	}

	public float getValueForPivotpointIntraDay(int nIntervel, int nIndex) {
		return 0;
	}
}
