/*
 * Holds the drawing settings for one companion line of a DynamicIndex (two colours, line width and
 * dash pattern, chart style, point size) and passes period and delete actions back to that index
 * and its Plotter. The constructor loads saved values from TGraph.m_objProperties with defaults,
 * and each setter changes state and then calls m_objPlotter.start() to redraw. Most methods branch
 * on m_objDynamicIndex.m_nStudyORIndicator: 1 treats the index as a study in its own plotter, any
 * other value as an indicator inside a shared plotter. setGeneralConfigPanel must run before any
 * setter, because they all use m_objPlotter.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Vector;

public class DynamicDown implements GeneralConfigFrameInterface,StudyOrIndicator  {
	
	/**
	 * Returned in slot 0 by getIndicatorsColor and replaced by objColor[0] in setColor.
	 */
	Color m_objUpTrendColor;
	Color m_objDownTrendColor;
	float m_nLineWidth;
	BasicStroke m_objLineStyle;
	/**
	 * Two entries, dash length then gap; getComponentsList reads both, so a replacement array
	 * needs at least two.
	 */
	float m_objDashPattern[];
	private Plotter m_objPlotter;
	private TGraph m_objMainFrameClass;
	/**
	 * Reused on every getIndicatorsColor call; only slots 0 and 1 are ever written, so slots 2 to
	 * 4 stay null.
	 */
	private Color m_objColor[] = new Color[5];
	private DynamicIndex m_objDynamicIndex;
	/**
	 * The value 7 is special: getPreviousChartTemplateType then answers with
	 * m_nPrevChartTemplateType instead.
	 */
	int m_nChartTemplateType;
	boolean m_bDefaultValues;
	public int m_nPrevChartTemplateType;
	private String m_strIndicatorName = "";
	/**
	 * Defaults to 0; setMethodType type 9 sets it to 2*index+2, so index 3 gives 8.
	 */
	protected int m_nPointChartSize;
	
	public DynamicDown(DynamicIndex objDynamicIndex)
	{
		m_objDynamicIndex = objDynamicIndex;
		
		m_objMainFrameClass = objDynamicIndex.m_objMainFrameClass;
		// Properties are loaded here so the reads below see the saved values rather than only the
		// defaults.
		m_objMainFrameClass.loadProperties();
		
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties
				,"DynamicIndex_TDI DownUptrend Color",String.valueOf(Color.BLUE));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties
				,"DynamicIndex_TDI DownDowntrend Color",String.valueOf(Color.BLUE));

		m_objDashPattern = new float[2];
		// A saved value that is not a number makes Float.valueOf throw, which aborts construction.
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(
				"DynamicIndex_TDI DownDash0", String.valueOf(1f)));
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(
				"DynamicIndex_TDI DownDash1", String.valueOf(1f)));
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(
				"DynamicIndex_TDI DownWidth", String.valueOf(0.7f)));
		// Square caps, miter joins with limit 10, dash phase 0; with the defaults this is a 0.7
		// wide line dashed 1 on, 1 off.
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE
				, BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0f);
		
		m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("DynamicIndex_TDI DownChart Type",String.valueOf(1)));
		m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("DynamicIndex_TDI DownPrevious Chart Type",String.valueOf(1)));
		m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("DynamicIndex_TDI DownPoint Size",String.valueOf(0)));
		
		// Read under this line's own key; getComponentsList later overwrites it from the shared
		// "DynamicIndex_SetDefault" key.
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("DynamicIndex_TDI DownSetDefault", String.valueOf(false)));
	}

	public void setChartTemplateType(int nChartTypeTemplate) {
		m_nChartTemplateType = nChartTypeTemplate;
	}

	public void setGeneralConfigPanel(Plotter objPlotter) {
		m_objPlotter = objPlotter;
	}

	/**
	 * The stroke must be rebuilt because BasicStroke is immutable; the dash array is stored by
	 * reference, not copied.
	 */
	public void setWidthAndStyle(float nWidth, float[] dashPattern) {
		m_nLineWidth = nWidth;
		m_objDashPattern = dashPattern;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE
				, BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0f);
		m_objPlotter.start();
	}

	public void setPeriod(float[] nTDIPeriod,int nIndex) {
		
		// Only the period chosen by nIndex is copied out of nTDIPeriod, so the array must have at least
		// nIndex+1 entries. Any nIndex outside 0 to 3 changes nothing but still triggers the recompute
		// below.
		if(nIndex==0)
			m_objDynamicIndex.m_nRSIPeriod = (int)nTDIPeriod[0];
		else if(nIndex==1)
			m_objDynamicIndex.m_nbandPeriod = (int)nTDIPeriod[1];
		else if(nIndex==2)
			m_objDynamicIndex.m_nRSIPlPrd = (int)nTDIPeriod[2];
		else if(nIndex==3)
			m_objDynamicIndex.m_nTradeslPeriod = (int)nTDIPeriod[3];
	
		// In study mode every indicator on the plotter is flagged for recompute, then coordinates
		// are rebuilt over the whole data range, index 0 to size, and handed to the plotter before
		// redrawing.
		if(m_objDynamicIndex.m_nStudyORIndicator == 1)
		{
			for(int i=0;i<m_objPlotter.m_objIndicatorConfigListVector.size();i++)
			{
				m_objPlotter.m_objIndicatorConfigListVector.get(i).
				setComputeFlag(true);
			}
			Vector objData = new Vector();
			
			// Set before computing (or before setIndicatorMaxMin in the other branch) so the
			// recomputed values are kept in the index.
			m_objDynamicIndex.m_bSaveVector = true;
			objData = m_objDynamicIndex.computeCoordinates(m_objMainFrameClass.m_objData,
					m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(),
					m_objDynamicIndex.m_nRSIPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
			
			m_objPlotter.getDataToPlot(objData);
			m_objPlotter.start();
		}
		else
		{	
			m_objDynamicIndex.m_bSaveVector = true;
			m_objPlotter.setIndicatorMaxMin(m_objDynamicIndex);
			m_objPlotter.start();
		}
	}

	/**
	 * nBarCount is ignored; objColor needs at least two entries, up trend then down trend.
	 */
	public void setColor(Color[] objColor,int nBarCount) {
		m_objUpTrendColor = objColor[0];
		m_objDownTrendColor = objColor[1];
		m_objPlotter.start();
	}

	public void setMethodType(int nMethodIndex, int nMethodType) {
		
		// Type 0 picks a chart style, type 1 adds a price indicator looked up by index, type 9
		// sets the point size; other types do nothing.
		if(nMethodType==0)
		{
			m_nChartTemplateType = GeneralMethods.setChartType(nMethodIndex);
			// In indicator mode the previous style follows the current one, so a later switch to
			// style 7 can fall back to it.
			if(m_objDynamicIndex.m_nStudyORIndicator == 0)
				m_nPrevChartTemplateType = m_nChartTemplateType;
			
			GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(),
					((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}
		else if(nMethodType==1)
		{
			// Index 0 adds nothing, so the method returns before the lookup.
			if(nMethodIndex==0)
				return;
			
			Object  strData = m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nMethodIndex));
			m_objMainFrameClass.createIndicator(String.valueOf(strData), m_objPlotter);
		}
		else if(nMethodType==9){
			m_nPointChartSize = nMethodIndex + nMethodIndex + 2;
			m_objPlotter.start();
		}
	}

	/**
	 * Get the indicators selected components list for saving
	 */
	public String getComponentsList() {
		
		// Segments are joined by "#|" and fields by "|"; each 5001 segment carries a label and the
		// following 5003 segment a period with bounds 1 to Integer.MAX_VALUE, ordered like
		// setPeriod's indices 0 to 3.
		int nChartStyleIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String strAllChartStyles = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("DynamicIndex_SetDefault",
				String.valueOf(false)));
		
		String strSelectedComponents = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, 
				m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
		
		strSelectedComponents	+= 	  "#|" + 5001+ "|"
		  	 + m_objMainFrameClass.getStringToCorrespondingKey("LengthRSI") + "#|" + 5003 + "|" + 1 + "|"+0+"|"+
					m_objDynamicIndex.m_nRSIPeriod+ "|" + 1 + "|"+Integer.MAX_VALUE+"|" +
					m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]
		   	+ "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("LengthBand")+
   			"#|"+5003+"|"+1+"|"+1+"|"+
				 m_objDynamicIndex.m_nbandPeriod +"|"+1+"|"+Integer.MAX_VALUE+"|"+
				m_nLineWidth + "|" + m_objDashPattern[0] +
					"|" + m_objDashPattern[1]
	   	 	+ "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("LengthRSIpl")+
  			"#|"+5003+"|"+1+"|"+2+"|"+
				m_objDynamicIndex.m_nRSIPlPrd+"|"+1+"|"+Integer.MAX_VALUE+"|"+
					m_nLineWidth + "|" + m_objDashPattern[0] +
							"|" + m_objDashPattern[1]
	   	 	+ "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("LengthTradesl")+
  			"#|"+5003+"|"+1+"|"+3+"|"+
				m_objDynamicIndex.m_nTradeslPeriod+"|"+1+"|"+Integer.MAX_VALUE+"|"+
					m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]
		 + "#|" + 5001 + "|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")
		 + "#|" + 5004 + "|0|0|"+ strAllChartStyles+"|"
		+ String.valueOf(nChartStyleIndex);
		
		return strSelectedComponents;
	}

	public void deleteIndicator() {

		// A study owns its plotter, so the whole plotter goes; otherwise only the main index and
		// its Mid, Mab, Mbb and Down lines are removed from the shared plotter before rescaling
		// and redrawing.
		if(m_objDynamicIndex.m_nStudyORIndicator == 1)
		{
			m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
		}
		else
		{
			m_objMainFrameClass.m_objDisplayTable.removeAllRows();
		
			m_objPlotter.m_objIndicatorConfigListVector.remove(m_objDynamicIndex);
			m_objPlotter.m_objSupportIndicatorsVector.remove(m_objDynamicIndex.m_objDynamicMid);
			m_objPlotter.m_objSupportIndicatorsVector.remove(m_objDynamicIndex.m_objDynamicMab);
			m_objPlotter.m_objSupportIndicatorsVector.remove(m_objDynamicIndex.m_objDynamicMbb);
			m_objPlotter.m_objSupportIndicatorsVector.remove(this);
			
			m_objPlotter.m_objGeneralizeConfigFrame.removeHash( m_objDynamicIndex.toString(),
				false,m_objDynamicIndex);
			m_objMainFrameClass.tableDispose();
			GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}
	
	}

	public Color[] getIndicatorsColor() {
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}

	public float getWidth() {
		return m_nLineWidth;
	}

	public float[] getDashPattern() {
		return m_objDashPattern;
	}

	/**
	 * In indicator mode this returns the name given through setIndicatorName, which stays empty
	 * until then.
	 */
	public String getIndicatorClassName() {
		if(m_objDynamicIndex.m_nStudyORIndicator == 1)
			return "TDI Down";
		else
			return m_strIndicatorName;
	}

	public void setIndicatorName(String strIndicatorName) {
		// Names are accepted only in indicator mode; in study mode the fixed name is used.
		if(m_objDynamicIndex.m_nStudyORIndicator == 0 )
			m_strIndicatorName = strIndicatorName;
	}

	public void computeLastTick(Vector<Tick> objData) {
		
	}

	public void setStudiesUsed(Plotter objPlotter,GeneralConfigFrameInterface obj) {
		
	}

	public String[] getOperandNamesList() {
		String strRet[];
		// The five names line up with indices 0 to 4 from getOperandDataIndexsList; the "[I]"
		// suffix marks indicator mode.
		if(m_objDynamicIndex.m_nStudyORIndicator == 1)
			strRet = new String[]{"TDI Up","TDI Down","TDI Mid","TDI Mab","TDI Mbb"};
		else
			strRet = new String[]{"TDI Up[I]","TDI Down[I]","TDI Mid[I]","TDI Mab[I]","TDI Mbb[I]"};
		return strRet;
	}
	
	public int[] getOperandDataIndexsList() {
		return new int[]{0,1,2,3,4};
	}
	
	/**
	 * Returns 0 whatever the arguments, and getCount likewise returns 0.
	 */
	public float getValue(int nIndex,int nInterval)
	{
		return 0;
	}
	
	public int getCount()
	{
		return 0;
	}
	
	public String getIndicatorName()
	{
		if(m_objDynamicIndex.m_nStudyORIndicator == 1)
			return "TDI Down";
		else
			return m_strIndicatorName;
	}
	
	public String toString()
	{
		if(m_objDynamicIndex.m_nStudyORIndicator == 1)
			return "TDI Down";
		else
			return "TDI Down[I]";
	}

	public GeneralConfigFrameInterface getMainIndicator() {
		return m_objDynamicIndex;
	}

	public void setCheckFlag(boolean bDefaultValues, int nType)
	{
		// Only type 100 is handled, and the flag is forwarded to the main index as well;
		// getCheckFlag ignores its type argument.
		if(nType==100)
		{
			this.m_bDefaultValues = bDefaultValues;
			m_objDynamicIndex.setCheckFlag(bDefaultValues, nType);	
		}
	}
	
	public boolean getCheckFlag(int nType)
	{
		return m_bDefaultValues;
	}

	public int getChartTemplateType() {
		return m_nChartTemplateType;
	}

	public void setPreviousChartTemplateType(int nPreviousChartStyle) {
		m_nPrevChartTemplateType = nPreviousChartStyle;
	}

	public int getPreviousChartTemplateType() {
		// When the current style is 7, the stored previous style is returned; any other style is
		// returned as is.
		if (m_nChartTemplateType != 7)
			return m_nChartTemplateType;
		else
			return m_nPrevChartTemplateType;
	}

	public int getStudyOrIndicatorType() {
		return m_objDynamicIndex.m_nStudyORIndicator;
	}

	public int getActualTypeOfStudyOrIndicator() {
		// Study mode reports 1; any other mode reports 3.
		if(m_objDynamicIndex.m_nStudyORIndicator == 1)
			return 1;
		else
			return 3;
	}

	@Override
	public float getValueForPivotpointIntraDay(int nIndex, int nEndDateIndex) {
		return 0;
	}
}
