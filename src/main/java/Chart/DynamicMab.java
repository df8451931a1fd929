/*
 * Holds the display settings of the TDI Mab line of a parent DynamicIndex: colors, stroke, chart
 * type, point size and a default flag, all read from properties when the object is built. A config
 * frame calls the setters; each one changes this object or the parent's periods and then calls
 * m_objPlotter.start() to redraw. getComponentsList builds the delimited field description whose
 * order numbers come back as nOrder in setPeriod and setMethodType. Most behaviour branches on the
 * parent's m_nStudyORIndicator: 1 is handled as a standalone study, any other value as an overlay
 * on an existing plotter.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Vector;

/*
 * Sending this Mab to Plotter for Plotting.
 * Implementing GeneralConfigFrameInterface, StudyOrIndicator.
 */
public class DynamicMab implements GeneralConfigFrameInterface, StudyOrIndicator
{

	/**
	 * Up and down trend colors, returned in slots 0 and 1 of getIndicatorsColor.
	 */
	Color m_objUpTrendColor;
	Color m_objDownTrendColor;
	float m_nLineWidth;
	/**
	 * Built from m_nLineWidth and m_objDashPattern, and rebuilt in setWidthAndStyle whenever
	 * either changes.
	 */
	BasicStroke m_objLineStyle;
	float[] m_objDashPattern;
	private Plotter m_objPlotter;
	private TGraph m_objMainFrameClass;
	/**
	 * One array is reused and returned by every getIndicatorsColor call, so callers share it; only
	 * slots 0 and 1 are ever filled here.
	 */
	private Color[] m_objColor = new Color[5];
	private DynamicIndex m_objDynamicIndex;
	int m_nChartTemplateType;
	boolean m_bDefaultValues;
	public int m_nPrevChartTemplateType;
	/**
	 * Stays empty unless setIndicatorName runs while the parent's mode is 0.
	 */
	private String m_strIndicatorName = "";
	protected int m_nPointChartSize;

	/**
	 * Constructor of Dynamic Mab class.
	 * 
	 * @param DynamicIndex
	 *            Parent DynamicIndex
	 */
	public DynamicMab(DynamicIndex objDynamicIndex)
	{
		this.m_objDynamicIndex = objDynamicIndex;
		m_objMainFrameClass = objDynamicIndex.m_objMainFrameClass;
		// Properties are loaded before the reads below so stored user values take precedence over
		// the defaults.
		m_objMainFrameClass.loadProperties();

		m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"DynamicIndex_TDI MabUptrend Color", String.valueOf(Color.GREEN));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"DynamicIndex_TDI MabDowntrend Color", String.valueOf(Color.GREEN));

		
			// Two-entry dash pattern, each entry defaulting to 1.0; Float.valueOf throws
			// NumberFormatException if a stored value cannot be parsed.
			m_objDashPattern = new float[2];
			m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicIndex_TDI MabDash0", String.valueOf(1.0f)));
			m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicIndex_TDI MabDash1", String.valueOf(1.0f)));
	
		
		m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("ADXR_TDI MabWidth", String.valueOf(0.7f)));
		// Miter limit 10 and dash phase 0; BasicStroke throws IllegalArgumentException for a
		// negative width or an invalid dash array.
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0f);
		
		//	TemplateType 
		m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicIndex_TDI MabChart Type", String.valueOf(1)));		
		
		// Kept so getPreviousChartTemplateType can fall back to it when the current type is 7.
		m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicIndex_TDI MabPrevious Chart Type", String.valueOf(1)));
		m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicIndex_TDI MabPoint Size", String.valueOf(0)));		
		m_bDefaultValues =  Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicIndex_TDI MabSetDefault", String.valueOf(false)));
	}

	/**
	 * to Set Mab Template Type
	 * 
	 * @param int
	 *            nType Chart Template Type
	 */
	public void setChartTemplateType(int nType)
	{
		// Unlike the other setters, this does not trigger a redraw.
		m_nChartTemplateType = nType;
	}

	/**
	 * Set Object of Plotter.
	 * 
	 * @param Plotter
	 *            m_objPlotter Object of Plotter
	 */
	public void setGeneralConfigPanel(Plotter objPlotter)
	{
		// Must be called before any setter that touches m_objPlotter, since the field starts null.
		m_objPlotter = objPlotter;
	}

	/**
	 * Set Dashpattern and Width for this Mab .
	 * 
	 * @param float
	 *            LineSize
	 */

	public void setWidthAndStyle(float nLineSize, float[] objDashpattern)
	{
		m_nLineWidth = nLineSize;
		// The caller's array is kept by reference, so later changes to it also change this
		// pattern.
		m_objDashPattern = objDashpattern;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0f);
		m_objPlotter.start();
	}

	/**
	 * Set Period for this Mab.
	 * 
	 * @param float[] PeriodValues
	 */

	public void setPeriod(float[] nPeriod, int nOrder)
	{
		// nOrder picks one parent period and reads the value at the same index, so nPeriod needs
		// at least nOrder+1 entries. Example: nPeriod={14,34,2,7} with nOrder 1 sets m_nbandPeriod
		// to 34; the cast truncates, so 14.9 becomes 14. Any other nOrder changes no period but
		// still recomputes.
		if (nOrder == 0)
			m_objDynamicIndex.m_nRSIPeriod = (int) nPeriod[nOrder];
		else if (nOrder == 1)
			m_objDynamicIndex.m_nbandPeriod = (int) nPeriod[nOrder];
		else if (nOrder == 2)
			m_objDynamicIndex.m_nRSIPlPrd = (int) nPeriod[nOrder];
		else if (nOrder == 3)
			m_objDynamicIndex.m_nTradeslPeriod= (int) nPeriod[nOrder];
		// Standalone mode: every config on the plotter is flagged to recompute, then the parent is
		// recomputed over the full data range from 0 to size and the result is handed to the
		// plotter.
		if (m_objDynamicIndex.m_nStudyORIndicator == 1) {
			for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
				(m_objPlotter.m_objIndicatorConfigListVector.get(i))
						.setComputeFlag(true);
			}
			Vector<GraphPoints> objResultVector = new Vector<GraphPoints>();
			m_objDynamicIndex.m_bSaveVector = true;

			// m_nRSIPeriod is passed whichever period changed; the other periods are read from the
			// parent's fields.
			objResultVector =m_objDynamicIndex.computeCoordinates(
							m_objMainFrameClass.m_objData,
							m_objPlotter.getWidth(),
							m_objPlotter.getHeight(), 0,
							m_objMainFrameClass.m_objData.size(),
							m_objDynamicIndex.m_nRSIPeriod, m_objPlotter.m_nPx,
							m_objPlotter.m_nPy);
			m_objPlotter.getDataToPlot(objResultVector);
			m_objPlotter.start();

		} else {
			// Overlay mode only refreshes the plotter's max/min for the parent before redrawing.
			m_objDynamicIndex.m_bSaveVector=true;
			m_objPlotter.setIndicatorMaxMin(m_objDynamicIndex);
			m_objPlotter.start();
		}
	}

	/**
	 * to set Color for Mab.
	 * 
	 * @param Color
	 *            Array of Colors
	 */

	public void setColor(Color[] objColor, int nOrder)
	{
		// Only the first two colors are used, so the array needs at least two entries; nOrder is
		// ignored.
		m_objUpTrendColor = objColor[0];
		m_objDownTrendColor = objColor[1];
		m_objPlotter.start();
	}

	/**
	 * to set ChartTemplateType
	 * 
	 * @param int
	 *            ChartTemplateType Value
	 */

	public void setMethodType(int nIndex, int nOrder)
	{
		if (nOrder == 0)
			{
				// Order 0 maps the combo index to a chart type; in mode 0 it is also stored as the
				// previous type, then the config frame is rebuilt and the plotter's range
				// recomputed.
				m_nChartTemplateType = GeneralMethods.setChartType(nIndex);
				
				if(m_objDynamicIndex.m_nStudyORIndicator==0){
					m_nPrevChartTemplateType=m_nChartTemplateType;
				}
				GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(),
						((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
			}
		else if (nOrder == 1)
		{
			// Order 1 ignores index 0; any other index is looked up as a string key in
			// m_objPriceIndicatorHash and that indicator is created on this plotter.
			if (nIndex == 0)
				return;
			m_objMainFrameClass.createIndicator(String
					.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash
							.get(String.valueOf(nIndex))), m_objPlotter);
		}else if (nOrder == 9) {
			// Order 9 maps index to point size 2*index+2, so index 0 gives 2 and index 3 gives 8.
			m_nPointChartSize=nIndex+nIndex+2;
			m_objPlotter.start();
		}
				
		
	}

	/**
	 * to Get Component List
	 * 
	 * @param
	 */

	public String getComponentsList()
	{
		// Position of the current type in the '~' list below, sent as the selected choice.
		int nChartType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);

		String m_sChartType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		
		// Re-reads the default flag, this time from the shared DynamicIndex_SetDefault key rather
		// than the Mab key used in the constructor.
		m_bDefaultValues =  Boolean.valueOf(TGraph.m_objProperties.getProperty("DynamicIndex_SetDefault", String.valueOf(false)));
		String m_sStyleWidthHideandShow=GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType,m_nLineWidth,m_objDashPattern, m_nPointChartSize);
		
		StringBuilder objBuffer = new StringBuilder(m_sStyleWidthHideandShow);
		// Each period field is a 5001 label segment followed by a 5003 segment whose third number,
		// 0 to 3, is the same order setPeriod uses for that period; the value is followed by 1,
		// Integer.MAX_VALUE, the width and both dash entries. The closing 5004 segment lists the
		// chart types and uses order 0, matching setMethodType's chart-type branch.
		objBuffer.append(
				"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("LengthRSI")+"#|")
				.append(5003).append("|")
				.append("1").append("|")
				.append("0").append("|")
				.append(m_objDynamicIndex.m_nRSIPeriod).append("|")
				.append("1").append("|")
				.append(Integer.MAX_VALUE).append("|")
				.append(m_nLineWidth).append("|")
				.append(m_objDashPattern[0]).append("|")
				.append(m_objDashPattern[1]).append("#|")
				.append("5001|"+m_objMainFrameClass.getStringToCorrespondingKey("LengthBand")+"#|")
				.append(5003).append("|")
				.append("1").append("|")
				.append("1").append("|")
				.append(m_objDynamicIndex.m_nbandPeriod).append("|")
				.append("1").append("|")
				.append(Integer.MAX_VALUE).append("|")
				.append(m_nLineWidth).append("|")
				.append(m_objDashPattern[0]).append("|")
				.append(m_objDashPattern[1]).append("#|")
				.append("5001|"+m_objMainFrameClass.getStringToCorrespondingKey("LengthRSIpl")+"#|")
				.append(5003).append("|")
				.append("1").append("|")
				.append("2").append("|")
				.append(m_objDynamicIndex.m_nRSIPlPrd).append("|")
				.append("1").append("|")
				.append(Integer.MAX_VALUE).append("|")
				.append(m_nLineWidth).append("|")
				.append(m_objDashPattern[0]).append("|")
				.append(m_objDashPattern[1]).append("#|")
				.append("5001|"+m_objMainFrameClass.getStringToCorrespondingKey("LengthTradesl")+"#|")
				.append(5003).append("|")
				.append("1").append("|")
				.append("3").append("|")
				.append(m_objDynamicIndex.m_nTradeslPeriod).append("|")
				.append("1").append("|")
				.append(Integer.MAX_VALUE).append("|")
				.append(m_nLineWidth).append("|")
				.append(m_objDashPattern[0]).append("|")
				.append(m_objDashPattern[1]).append("#|")
				.append("5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|")
				.append(5004).append("|")
				.append("0").append("|")
				.append("0").append("|")
				.append(m_sChartType).append("|")
				.append(String.valueOf(nChartType));

		return objBuffer.toString();
	}

	/**
	 * to Remove this Mab.
	 */
	public void deleteIndicator()
	{
		// Standalone mode removes the whole plotter. Otherwise the parent, its Mid, Down and Mbb
		// siblings and this object are removed from the plotter's lists, along with the hash entry
		// keyed by the parent's toString, before the range is recomputed and the plotter is
		// redrawn.
		if(m_objDynamicIndex.m_nStudyORIndicator == 1){
			m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
		}
		else {
			m_objMainFrameClass.m_objDisplayTable.removeAllRows();
			m_objPlotter.m_objIndicatorConfigListVector.remove(m_objDynamicIndex);
			m_objPlotter.m_objSupportIndicatorsVector.remove(m_objDynamicIndex.m_objDynamicMid);
			m_objPlotter.m_objSupportIndicatorsVector.remove(m_objDynamicIndex.m_objDynamicDown);
			m_objPlotter.m_objSupportIndicatorsVector.remove(m_objDynamicIndex.m_objDynamicMbb);
			m_objPlotter.m_objSupportIndicatorsVector.remove(this);
			
			m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objDynamicIndex.toString(),false,m_objDynamicIndex);
			m_objMainFrameClass.tableDispose();
			
			GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
	
		}
	}

	/**
	 * to Get Color for this Mab.
	 */
	public Color[] getIndicatorsColor()
	{
		// Refills the shared array so callers see the latest colors.
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;  
	}

	/**
	 * To get Line Width for this Mab.
	 */
	public float getWidth()
	{
		return m_nLineWidth;
	}

	/**
	 * To get Dash Pattern for this Mab.
	 */
	public float[] getDashPattern()
	{
		return m_objDashPattern;
	}

	/**
	 * Not used for this component.
	 */
	
	public void computeLastTick(Vector<Tick> objTempVector) {
		
	}
	/**
	 * Get Class Name for this Class
	 * 
	 */
	public String getIndicatorClassName()
	{
		// Standalone mode uses a fixed name; otherwise the name stored by setIndicatorName is
		// returned.
		if(m_objDynamicIndex.m_nStudyORIndicator == 1){
			return "TDI Mab";
		}
		else
			return m_strIndicatorName;
		
	}

	/**
	 * Set currently used indicator name to  variable if Indicator Mode is ON;
	 *  
	 * @param String
	 *            IndicatorName Older Indicator Name
	 */
	public void setIndicatorName(String m_strIndicatorName) {
		// In any mode other than 0 the call has no effect.
		if(m_objDynamicIndex.m_nStudyORIndicator == 0){
		this.m_strIndicatorName = m_strIndicatorName;
		}

	}
	/**
	 * Not used for this component.
	 * @param Plotter
	 * @param IndicatorObject
	 * 
	 */
	
	public void setStudiesUsed(Plotter objPlotter,GeneralConfigFrameInterface objIndicatorObject) {
		

	}
	/**
	 * Get the operand names of the TDI components.
	 * 
	 */
	
	public String[] getOperandNamesList() {
		// Five operand names whose positions match the indexes 0 to 4 returned by
		// getOperandDataIndexsList.
		if(m_objDynamicIndex.m_nStudyORIndicator == 1){
			return new String[]{"TDI Up","TDI Down","TDI Mid","TDI Mab","TDI Mbb"};
		}else
			return new String[]{"TDI Up[I]","TDI Down[I]","TDI Mid[I]","TDI Mab[I]","TDI Mbb[I]"};
	}
	/**
	 * Get the data indexes of the operands.
	 * 
	 */
	
	public int[] getOperandDataIndexsList() {
		return new int[]{0,1,2,3,4};
	}
	/**
	 * Not used for this component; always returns 0.
	 * 
	 */
	public float getValue(int nIndex, int nShortOrLong) {
		// Both value getters here return 0 for every input.
		return 0;
	}
	public int getCount() {
		return 0;
	}
	

	/**
	 * Returns 0 for every index and type.
	 */
	@Override
	public float getValueForPivotpointIntraDay(int nIndex, int nTypeOfValue) {
		
		return 0;
	}
	
	/* Method to get Indicator Name */
	
	public String getIndicatorName() {
		if(m_objDynamicIndex.m_nStudyORIndicator == 1){
			return "TDI Mab";
		}
		else
			return m_strIndicatorName;
		}
	/**
	 * To Get This Class Name 
	 * 
	 */
	
	public String toString(){
		if(m_objDynamicIndex.m_nStudyORIndicator == 1){
			return "TDI Mab";
		}
		else
			return "TDI Mab[I]";
	}
	/*
	 * Returns the parent DynamicIndex.
	 */
	public GeneralConfigFrameInterface getMainIndicator() {
		GeneralConfigFrameInterface m_objMainObject =  m_objDynamicIndex;
		return m_objMainObject;
	}
	/**
	 * To Set setDefaultValue
	 * 
	 */
	public void setCheckFlag(boolean bSetDefault, int nOrder) {
		// Only order 100 is acted on; the flag is stored here and forwarded to the parent.
		if(nOrder==100){
			m_bDefaultValues = 	bSetDefault;
			m_objDynamicIndex.setCheckFlag(bSetDefault,nOrder);
		}
		
	}
	
	/*
	 * Methods For setDefaultFunctionality
	 */
	
	public boolean getCheckFlag(int nOrder) {
		// nOrder is ignored; the single stored flag is returned.
		return m_bDefaultValues;
	}
	
	public int getChartTemplateType() {
		return m_nChartTemplateType;
	}
	
	public void setPreviousChartTemplateType(int nType) {
		m_nPrevChartTemplateType = nType;
	}
	
	public int getPreviousChartTemplateType() {
		// When the current type is 7, the saved previous type is returned instead of the current
		// one.
		if(m_nChartTemplateType!=7){
			return m_nChartTemplateType;
		}else
			return m_nPrevChartTemplateType;
	}
	public int getStudyOrIndicatorType() {
		return m_objDynamicIndex.m_nStudyORIndicator;
	}
	@Override
	public int getActualTypeOfStudyOrIndicator() {
		// Returns 1 in standalone mode and 3 for any other mode.
		if (this.m_objDynamicIndex.m_nStudyORIndicator == 1)
			return 1;
		else
			return 3;
	}
}
