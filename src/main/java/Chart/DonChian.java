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
*  This class implements the DonChian Channel technical indicator for the chart.
*/
public class DonChian implements Indicator,ActionListener,GeneralConfigFrameInterface,StudyOrIndicator{	 private  float m_nDonChianMin = 0, m_nDonChianMax= 0;
	/**
	 *   Constant for up trend color
	 */
	Color m_objUpTrendColor;
        /**
         * Constant for down trend color
         */
	Color m_objDownTrendColor;
	/**
	 *  Constant for width of lines
	 */
	float m_nLineWidth;
	/**
	 *  Constant for stroke style
	 */
	BasicStroke m_objLineStyle;
	/**
	 *  Constant for dashed style
	 */
	float []m_objDashPattern;
	/**
	 *   Reference to the Plotter class
	 */
	private Plotter m_objPlotter;
	/**
	 *   Constant for period
	 */
	int m_nDonChianPeriod;	
	/**
	 *   Constant for type of DonChian
	 */
	private int m_nDonChianType;
	/**
	 * Vector which holds data for DonChian Channel
	 */
	private Vector m_objDonChianVector = new Vector(0);
	/**
	 * variable for minimum value
	 */
	private float m_nLTPMin;
	/**
	 *  variable for maximum value
	 */
	private float m_nLTPMax;
	/**
	 *  Reference to the TGraph class
	 */
	TGraph m_objMainFrameClass;
	private int m_nNewStartIndex = 0;
	/**
	 *  checks whether to calculate again or not.
	 */
	boolean m_bSetCalcPeriod = true;
	/**
	 *  Constant for standard deviation value
	 */
	float m_nStandardDeviationValue = 2.0f;
        /**
         *   Constant for array of colors
         */
	private Color [] m_objColor = new Color[5];
        /**
         * Reference to the ChartGeneratorClass
         */
	ChartGenerator m_objChartGenerator;
	 int m_nOHLCIndex = 0;
        /**
         * Variable to store the name of the Indicator
         */
	private String m_strIndicatorName = "";
	/**
	 * Reference to the DonChianUpper class
	 */
	DonChianUpper m_objDonChianUp;
	/**
	 * Reference to the DonChianLower class
	 */
	DonChianLower m_objDonChianDown;
	/**
	 * Type of Chart
	 */
	private int m_nChartTemplateType;
	/**
	 * Boolean to set default value or not
	 */
	private boolean m_bDefaultValues;
	/**
	 * Stores previous chart type (Used for overlapping)
	 */
	private int m_nPrevChartTemplateType;
	/**
	 *  Popup menu for AWT for this class
	 */
	private IndicatorPopupMenu m_objPopupMenu;
	/**
	 * Popup menu for Swing for this class
	 */
	private IndicatorJPopupMenu m_objJPopupMenu;
        /**
         *  Y-axis provider
         */
	private int m_nYAxisData;
	/**
	 *  Reference to MovingAverage class
	 */
	MovingAverage m_objMovingAverage;
	/**
	 *  Type of class(Study or Indicator). Default is 0 (indicator)
	 */
	int m_nStudyORIndicator=0;
	/**
	 *  constant for point chart size
	 */
	private int m_nPointChartSize;
	/**
	 *  Constructor without arguments to initialize m_nStudyORIndicator to 0.
	 */
	public  DonChian(){
		m_nStudyORIndicator=0;
	}
	
	/**
	 *  Constructor to initialize the TGraph object.
	 *  @param objMainFrameClass This object is used to get the data from.
	 *  @param nStudyOrIndicator 1 for a study, 0 for an indicator.
	 */
	public  DonChian(TGraph objMainFrameClass,Integer nStudyOrIndicator){
		m_objMainFrameClass = objMainFrameClass;
		m_objMainFrameClass.loadProperties();
		m_nStudyORIndicator=nStudyOrIndicator;
		m_objDonChianUp = new DonChianUpper(this);
		m_objDonChianDown = new DonChianLower(this);
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		m_nLTPMax = 0;
		m_nLTPMin = 0;
        /*Default Values*/
		m_objDashPattern = new float[2];
		// Defaults come from the shared properties under "DonChian_" keys. A non-numeric value
		// makes the constructor throw NumberFormatException.
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("DonChian_Dash0",String.valueOf(1.0f))).floatValue();
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("DonChian_Dash1",String.valueOf(1.0f))).floatValue();
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"DonChian_Uptrend Color",String.valueOf(Color.BLUE));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"DonChian_Downtrend Color",String.valueOf(Color.BLUE));
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("DonChian_Width",String.valueOf(0.7f))).floatValue();
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern,0);
		m_nDonChianPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("DonChian_Period",String.valueOf(20))).intValue();
		m_nDonChianType = Integer.valueOf(TGraph.m_objProperties.getProperty("DonChian_Indicator Type",String.valueOf(0))).intValue();
		m_nStandardDeviationValue = Float.valueOf(TGraph.m_objProperties.getProperty("DonChian_Stn.Deviation",String.valueOf(2.0f))).floatValue();
		m_nChartTemplateType =Integer.valueOf(TGraph.m_objProperties.getProperty("DonChian_Chart Type",String.valueOf(1))).intValue();
		m_nPrevChartTemplateType =Integer.valueOf(TGraph.m_objProperties.getProperty("DonChian_Previous Chart Type",String.valueOf(1))).intValue();
		m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("DonChian_Point Size", String.valueOf(0))).intValue();
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("DonChian_SetDefault",String.valueOf(false))).booleanValue();
		m_nYAxisData = 1;
		// The popup is built up front only for studies. Indicators create it lazily in
		// showPopMenu.
		if(nStudyOrIndicator.intValue()==1)
			createPopUpMenu();
	}
	/**
	 *  Function which creates the popup menu when the mouse right button
	 *  is pressed on the chart.
	 */

	private  void createPopUpMenu(){
		if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
		{
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("Configure DonChian","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null, null,"HideShowOnOff",this,m_objMainFrameClass);
		}else
		{
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("Configure DonChian","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null, null,"HideShowOnOff",this,m_objMainFrameClass);
		}
	}
	
	/**
	 * This function performs the task related to the mouse click(action)
	 * such as display a confrigure frame properties, delete the plotter and showing plotter,
	 * closing plotter on selection of item from the popup menu.
	 * @param  objActionEvent Object to the ActionEvent class.
	 */
	public void actionPerformed(ActionEvent objActionEvent){
		if(objActionEvent.getActionCommand().equals("Configure DonChian")){
			GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);
		}
		GeneralMethods.setPopUpAction("Configure DonChian",m_objMainFrameClass,m_objPlotter,this,objActionEvent);
	}

	/**
	 *  Function to set the chart type.
	 *  @param nChartTemplateType to set the type of graph such as line,bar,histogram etc.
	 */
	public void setChartTemplateType(int nChartTemplateType){
		m_nChartTemplateType = nChartTemplateType;
	}

	/**
	 *  Function to set the LTP minimum value for the indicators.
	 *  @param nLTPMin to set the lowest value in the LTP range for chart.
	 */
	public void setLTPMin(float nLTPMin){
		m_nLTPMin = nLTPMin;
	}
	/**
	 *  Function to set the LTP maximum value for the indicators.
	 *  @param nLTPMax to set the highest value in the LTP range for chart.
	 */
	public void setLTPMax(float nLTPMax){
		m_nLTPMax = nLTPMax;
	}
	/**
	 *  Sets the value for m_bSetCalcPeriod (indicators only).
	 *  @param bSetCalcPeriod to calculate if changes to indicator form.
	 */
	public void setComputeFlag(boolean bSetCalcPeriod){
		if(m_nStudyORIndicator==0)
			m_bSetCalcPeriod = bSetCalcPeriod;
	}
	/**
	 * Function to get period for indicators when changing period in configure frame.
	 * @return m_nDonChianPeriod return the period for indicator.
	 */
	public int getPeriod(){
		return m_nDonChianPeriod;
	}
	
	/**
	 *  Function to return m_nDonChianType value.
	 */
	public int getType(){
		return m_nDonChianType;
	}
	public void setType(int m_nDonChianType)
	{
		this.m_nDonChianType=m_nDonChianType;
	}
	/**
	 *  Function to set stroke properties for the indicators
	 *  @param objPlotter Reference to the Plotter Class to update the content.
	 */
	public void setIndicatorStroke(Plotter objPlotter){
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern,0);
		objPlotter.setCheckRepaint(1);
		objPlotter.repaint();
	}
	/**
	 * Function to return the name of this class
	 */
	public String toString(){
		if(m_nStudyORIndicator==1)
			return "DonChian[S]";
		else
			return "DonChian";
	}
	/**
	 * Function called by Plotter class to set the popup menu
	 * selection handling.
	 * @param  objMouseEvent  Object of MouseEvent class to handle popup menu.
	 * @param  objPlotter  Object of Plotter class to draw the indicator with new values.
	 */
	public void showPopMenu(MouseEvent objMouseEvent,Plotter objPlotter){
		// A new popup is created on every right-click, replacing the previous menu object.
		createPopUpMenu();
		if(m_objPopupMenu!=null){
			if(null == m_objPopupMenu.getParent()){
				objPlotter.add(m_objPopupMenu);
			}
			m_objPopupMenu.show(objPlotter,objMouseEvent.getX(),objMouseEvent.getY());
		}
		else{
			m_objJPopupMenu.show(objPlotter,objMouseEvent.getX(),objMouseEvent.getY());
		}
		m_objPlotter = objPlotter;
	}
	/**
	 *  Function to retrieve the Max for indicator; always 0.
	 */
	public float getMax(){
		return 0.0f;
	}
	/**
	 *  Function to retrieve the Min for indicator; always 0.
	 */
	public float getMin(){
		return 0.0f;
	}
	/**
	 *  Function retrieves the offset value in case of newPlotter.
	 *  @param objData Vector containing the indicator data as input to find the offset.
	 *  @return nOffSet to return the offset value to draw data from starting index.
	 */
	public int getOffSet(Vector<float[]> objData){
		int nOffSet = 0;
		for(int nCtr = 0;nCtr<objData.size();nCtr++){
			// A first element equal to 1e-11f marks an empty row. If every row is empty, the
			// offset stays 0.
			if((objData.elementAt(nCtr)[0])!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
				nOffSet = nCtr;
				break;
			}
		}
		return nOffSet;
	}
	/**
	 *  Get the offset value to draw Ticks from the starting.
	 *  Function to get the offset value if the starting data is with zero value.
	 *   @param objData vector which contains tick objects.
	 *   @param nOHLCIndex not used.
	 */
	public int getOffSet(Vector<Tick> objData,int nOHLCIndex){
		int nOffSet = 0;
		for(int nCtr = 0;nCtr<objData.size();nCtr++){
			if(((Tick)(objData.elementAt(nCtr))).m_nLTP!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
				nOffSet = nCtr;
				break;
			}
		}
		return nOffSet;
	}
	
	/**
	 *  Function to draw the DonChian Channel in LTPChart.
	 *   @param objGraphics Reference to graphics Class to draw the lines.
	 *   @param objData vector which contains tick objects.
	 *   @param nWidth Width of plotter to draw the indicator
	 *   @param nHeight Height of plotter to draw the indicator
	 *   @param nNewStartIndex Plotter draw from that position
	 *   @param nEndIndex last index to draw
	 *   @param nPeriod period passed by the plotter, not used
	 *   @param nPx Value to calculate X co-ordinate point
	 *   @param nPy Value to calculate Y co-ordinate point
	 *   @param nHighlightFlag 0 when the indicator is highlighted
	 */
	public synchronized void draw(Graphics objGraphics,Vector objData,int nWidth,int nHeight,int nNewStartIndex,int nEndIndex,int nPeriod,float nPx,float nPy,int nHighlightFlag){
		m_nNewStartIndex = nNewStartIndex;
		// Drawing is skipped only when both the tick data and the cached channel are shorter than
		// the period.
		if(objData.size()<m_nDonChianPeriod && m_objDonChianVector.size() <m_nDonChianPeriod){
			return;
		}
		// A study draws from the data passed in, scaled to the plotter's global range. An
		// indicator draws from its own cached vector, scaled to the parent's LTP range. The third
		// argument 0, 1 or 2 chooses the middle, upper or lower column of each row.
		if(m_nStudyORIndicator==1){
			m_objChartGenerator.generateChart(objGraphics,objData,nWidth,nHeight,nNewStartIndex,nEndIndex,nPx,nPy,m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0,m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,m_nPointChartSize);
			m_objChartGenerator.generateChart(objGraphics,objData,nWidth,nHeight,nNewStartIndex,nEndIndex,nPx,nPy,m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,1,m_objDonChianUp.m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objDonChianUp.m_objUpTrendColor,m_objDonChianUp.m_objDownTrendColor,false,m_objDonChianUp.m_objLineStyle,m_objDonChianUp.m_nPointChartSize);
			m_objChartGenerator.generateChart(objGraphics,objData,nWidth,nHeight,nNewStartIndex,nEndIndex,nPx,nPy,m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,2,m_objDonChianDown.m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objDonChianDown.m_objUpTrendColor,m_objDonChianDown.m_objDownTrendColor,false,m_objDonChianDown.m_objLineStyle,m_objDonChianDown.m_nPointChartSize);
		}else
		{
			// A zero nHighlightFlag draws all three lines in the delete-highlight color instead of
			// their own colors.
			if(nHighlightFlag==0)//for back buffer
			{

				m_objChartGenerator.generateChart(objGraphics,m_objDonChianVector,nWidth,nHeight,nNewStartIndex,nEndIndex,
						nPx,nPy,m_nLTPMax,m_nLTPMin,0,m_nChartTemplateType,m_objPlotter.m_objIndicatorObject.getYAxisData(),m_objPlotter,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,true,m_objLineStyle,true,m_nDonChianMax,m_nDonChianMin,0,m_nPointChartSize);
				m_objChartGenerator.generateChart(objGraphics,m_objDonChianVector,nWidth,nHeight,nNewStartIndex,nEndIndex,
						nPx,nPy,m_nLTPMax,m_nLTPMin,1,m_objDonChianUp.m_nChartTemplateType,m_objPlotter.m_objIndicatorObject.getYAxisData(),m_objPlotter,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,true,m_objDonChianUp.m_objLineStyle,true,m_nDonChianMax,m_nDonChianMin,0,m_objDonChianUp.m_nPointChartSize);
				m_objChartGenerator.generateChart(objGraphics,m_objDonChianVector,nWidth,nHeight,nNewStartIndex,nEndIndex,
						nPx,nPy,m_nLTPMax,m_nLTPMin,2,m_objDonChianDown.m_nChartTemplateType,m_objPlotter.m_objIndicatorObject.getYAxisData(),m_objPlotter,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,true,m_objDonChianDown.m_objLineStyle,true,m_nDonChianMax,m_nDonChianMin,0,m_objDonChianDown.m_nPointChartSize);
			}else{
			m_objChartGenerator.generateChart(objGraphics,m_objDonChianVector,nWidth,nHeight,nNewStartIndex,nEndIndex,
					nPx,nPy,m_nLTPMax,m_nLTPMin,0,m_nChartTemplateType,m_objPlotter.m_objIndicatorObject.getYAxisData(),m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,true,m_objLineStyle,true,m_nDonChianMax,m_nDonChianMin,0,m_nPointChartSize);
			m_objChartGenerator.generateChart(objGraphics,m_objDonChianVector,nWidth,nHeight,nNewStartIndex,nEndIndex,
					nPx,nPy,m_nLTPMax,m_nLTPMin,1,m_objDonChianUp.m_nChartTemplateType,m_objPlotter.m_objIndicatorObject.getYAxisData(),m_objPlotter,m_objDonChianUp.m_objUpTrendColor,m_objDonChianUp.m_objDownTrendColor,true,m_objDonChianUp.m_objLineStyle,true,m_nDonChianMax,m_nDonChianMin,0,m_objDonChianUp.m_nPointChartSize);
			m_objChartGenerator.generateChart(objGraphics,m_objDonChianVector,nWidth,nHeight,nNewStartIndex,nEndIndex,
					nPx,nPy,m_nLTPMax,m_nLTPMin,2,m_objDonChianDown.m_nChartTemplateType,m_objPlotter.m_objIndicatorObject.getYAxisData(),m_objPlotter,m_objDonChianDown.m_objUpTrendColor,m_objDonChianDown.m_objDownTrendColor,true,m_objDonChianDown.m_objLineStyle,true,m_nDonChianMax,m_nDonChianMin,0,m_objDonChianDown.m_nPointChartSize);
		}
		}
		
	}
	/**
	 * Function to display information when mouse is moved over the chart.
	 */
	public String[] getArray(int nPositionIndex){
		if(m_nStudyORIndicator==0){
			String []strInfoString = new String[4];
			// Screen positions are shifted by the start index saved in the last draw call.
			// Positions past the end of the vector leave the array entries null, without throwing.
			if((nPositionIndex>=0)&&(nPositionIndex+m_nNewStartIndex<=m_objDonChianVector.size()-1)){
				strInfoString[0] = this.getIndicatorClassName();
				// Column 1 is the upper band, column 0 the middle and column 2 the lower, matching
				// getOperandDataIndexsList.
				strInfoString[1] = "D+:      "+m_objPlotter.m_objNumberFormat.format(((float[])m_objDonChianVector.elementAt(nPositionIndex+m_nNewStartIndex))[1]);
				strInfoString[2] = "D:      "+m_objPlotter.m_objNumberFormat.format(((float[])m_objDonChianVector.elementAt(nPositionIndex+m_nNewStartIndex))[0]);
				strInfoString[3] = "D-:      "+m_objPlotter.m_objNumberFormat.format(((float[])m_objDonChianVector.elementAt(nPositionIndex+m_nNewStartIndex))[2]);
			}
			return  strInfoString;
		}
		return null;
	}
	/**
	 *  Function to construct the string containing indicator properties and
	 *  functions involved.
	 *  @return strReturnValue the information string to store in the template.
	 */
	public String saveConfigurationString(){
		String strReturnValue = "";
		/*Values to store*/
		String strPeriod = String.valueOf(m_nDonChianPeriod);
		String strStdDeviation = String.valueOf(m_nStandardDeviationValue);
		String strWidth = String.valueOf(m_nLineWidth);
		String strDash0 = String.valueOf(m_objDashPattern[0]);
		String strDash1 = String.valueOf(m_objDashPattern[1]);
		String strUpTrend = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String strDownTrend = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String strUpWidth = String.valueOf(m_objDonChianUp.m_nLineWidth);
		String strUpDash0 = String.valueOf(m_objDonChianUp.m_objDashPattern[0]);
		String strUpDash1 = String.valueOf(m_objDonChianUp.m_objDashPattern[1]);
		String strUpUpTrend = GeneralMethods.getStringFromColor(m_objDonChianUp.m_objUpTrendColor);
		String strUpDownTrend = GeneralMethods.getStringFromColor(m_objDonChianUp.m_objDownTrendColor);

		String strLowerWidth = String.valueOf(m_objDonChianDown.m_nLineWidth);
		String strLowerDash0 = String.valueOf(m_objDonChianDown.m_objDashPattern[0]);
		String strLowerDash1 = String.valueOf(m_objDonChianDown.m_objDashPattern[1]);
		String strLowerUpTrend = GeneralMethods.getStringFromColor(m_objDonChianDown.m_objUpTrendColor);
		String strLowerDownTrend = GeneralMethods.getStringFromColor(m_objDonChianDown.m_objDownTrendColor);
		String strType = String.valueOf(m_nDonChianType);
		/*To get the calculated height percentage*/
		String strHeightPercentage = String.valueOf((m_objPlotter.getHeight()*1.0f/m_objMainFrameClass.m_objCenterPanel.getHeight())*100);
		/*To get the study type*/
		String strStudy = String.valueOf(m_nStudyORIndicator);
		// The token order here must match loadTemplateObject exactly. The indicator form starts
		// with "#" and a "1" token, while the study form starts with "@#" and no such token.
		if(m_nStudyORIndicator==0)
				strReturnValue = "#"+"|"+String.valueOf(1)+"|"+this.getClass().getName()+"|"+
				strPeriod+"|"+strStdDeviation+"|"+strWidth+"|"+strDash0+"|"+strDash1+"|"+strUpTrend+"|"+strDownTrend+"|"+m_nOHLCIndex+"|"+m_nChartTemplateType+"|"
				+strUpWidth+"|"+strUpDash0+"|"+strUpDash1+"|"+strUpUpTrend+"|"+strUpDownTrend+"|"+m_objDonChianUp.m_nChartTemplateType+"|"
				+""+strLowerWidth+"|"+strLowerDash0+"|"+strLowerDash1+"|"+strLowerUpTrend+"|"+strLowerDownTrend+"|"+m_objDonChianDown.m_nChartTemplateType+"|"+m_nPrevChartTemplateType+"|"+m_objDonChianUp.m_nPrevChartTemplateType+"|"+m_objDonChianDown.m_nPrevChartTemplateType+""
				+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+strHeightPercentage+"|"+strStudy+"|"+strType+"|"+m_nPointChartSize+"|"+m_objDonChianUp.m_nPointChartSize+"|"+
				m_objDonChianDown.m_nPointChartSize;
			
		else
			strReturnValue = "@#"+"|"+this.getClass().getName()+"|"+
			strPeriod+"|"+strStdDeviation+"|"+strWidth+"|"+strDash0+"|"+strDash1+"|"+strUpTrend+"|"+strDownTrend+"|"+m_nOHLCIndex+"|"+m_nChartTemplateType+"|"
			+strUpWidth+"|"+strUpDash0+"|"+strUpDash1+"|"+strUpUpTrend+"|"+strUpDownTrend+"|"+m_objDonChianUp.m_nChartTemplateType+"|"
			+""+strLowerWidth+"|"+strLowerDash0+"|"+strLowerDash1+"|"+strLowerUpTrend+"|"+strLowerDownTrend+"|"+m_objDonChianDown.m_nChartTemplateType+"|"+m_nPrevChartTemplateType+"|"+m_objDonChianUp.m_nPrevChartTemplateType+"|"+m_objDonChianDown.m_nPrevChartTemplateType+""
			+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+strHeightPercentage+"|"+strStudy+"|"+strType+"|"+m_nPointChartSize+"|"+m_objDonChianUp.m_nPointChartSize+"|"+m_objDonChianDown.m_nPointChartSize;
		return strReturnValue;
	}
	
	/**
	 *  Function to set indicator's  properties.
	 *  @param strTemplate the stored information string to load the values from.
	 *  @param objMainFrameClass Reference to the TGraph class to load the values of indicator.
	 */
	public void loadTemplateObject(String strTemplate,TGraph objMainFrameClass) {
      	m_objMainFrameClass=objMainFrameClass;
      	
         if(!m_objMainFrameClass.m_bCheckDisplayTable)
        {
        	m_objMainFrameClass.addTable();
			m_objMainFrameClass.m_objDisplayTable.buildUI();
			m_objMainFrameClass.m_bCheckDisplayTable=true;
        }
        if(m_objMainFrameClass.m_bAddTable)
        	m_objMainFrameClass.addTable();
        
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
			// For studies the template is split on "#". The first piece is the plotter flag, the
			// second holds this study's fields, and the rest are nested tools or indicators.
			StringTokenizer stIndicatorNameStringTokenizer = new StringTokenizer(strTemplate,"#");
		String strPlotter="";
		String st = "";
		String strHideUnhideIndicatorOnOff="";
		StringTokenizer st2StringTokenizer=null;
		 if(m_nStudyORIndicator==1)//for plotter
		   {
			strPlotter=stIndicatorNameStringTokenizer.nextToken();
			st = stIndicatorNameStringTokenizer.nextToken();
			st2StringTokenizer = new StringTokenizer(st,"|");
		}
		 else//for indicator
		 {
			st2StringTokenizer = new StringTokenizer(strTemplate,"|");
			
			// The leading numeric token of an indicator record is parsed and discarded. The next
			// nextToken then skips the class name.
			Integer.parseInt(st2StringTokenizer.nextToken());
		 }
		st2StringTokenizer.nextToken();   
		m_nDonChianPeriod = Integer.parseInt(st2StringTokenizer.nextToken());
		m_nStandardDeviationValue = Float.parseFloat(st2StringTokenizer.nextToken());
		m_nLineWidth = Float.parseFloat(st2StringTokenizer.nextToken());
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(st2StringTokenizer.nextToken());
		m_objDashPattern[1] = Float.parseFloat(st2StringTokenizer.nextToken());
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern,0);
		
		String strUpColor = st2StringTokenizer.nextToken();
		String strDownColor = st2StringTokenizer.nextToken();
		m_objUpTrendColor = GeneralMethods.getColorFromString(strUpColor);
		m_objDownTrendColor = GeneralMethods.getColorFromString(strDownColor);
		
		// Trailing fields are read only if present, so shorter templates load with defaults. Chart
		// types fall back to 1 and OHLC falls back to 0.
		if(st2StringTokenizer.hasMoreTokens()){
			m_nOHLCIndex = Integer.parseInt(st2StringTokenizer.nextToken());
		}
		else{
			m_nOHLCIndex = 0;
		}
		if(st2StringTokenizer.hasMoreTokens()){
			m_nChartTemplateType = Integer.parseInt(st2StringTokenizer.nextToken());
		}
		else{
			m_nChartTemplateType = 1;
		}
		
		m_objDonChianUp = new DonChianUpper(this);
		m_objDonChianDown = new DonChianLower(this);
		if(st2StringTokenizer.hasMoreTokens()){
			m_objDonChianUp.m_nLineWidth = Float.parseFloat(st2StringTokenizer.nextToken());
		}
		m_objDonChianUp.m_objDashPattern = new float[2];
		if(st2StringTokenizer.hasMoreTokens()){
			m_objDonChianUp.m_objDashPattern[0] = Float.parseFloat(st2StringTokenizer.nextToken());
		}
		if(st2StringTokenizer.hasMoreTokens()){
			m_objDonChianUp.m_objDashPattern[1] = Float.parseFloat(st2StringTokenizer.nextToken());
		}
		m_objDonChianUp.m_objLineStyle = new BasicStroke(m_objDonChianUp.m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDonChianUp.m_objDashPattern,0);
		
		// When a band's colors are missing, the previous colors are reused. For the lower band
		// these are read only after the chart-type block, at the end of the method.
		if(st2StringTokenizer.hasMoreTokens()){
			strUpColor = st2StringTokenizer.nextToken();
		}
		if(st2StringTokenizer.hasMoreTokens()){
			strDownColor = st2StringTokenizer.nextToken();
		}
		m_objDonChianUp.m_objUpTrendColor = GeneralMethods.getColorFromString(strUpColor);
		m_objDonChianUp.m_objDownTrendColor = GeneralMethods.getColorFromString(strDownColor);
		
		if(st2StringTokenizer.hasMoreTokens()){
			m_objDonChianUp.m_nChartTemplateType = Integer.parseInt(st2StringTokenizer.nextToken());
		}
		else{
			m_objDonChianUp.m_nChartTemplateType = 1;
		}
		
		if(st2StringTokenizer.hasMoreTokens()){
			m_objDonChianDown.m_nLineWidth = Float.parseFloat(st2StringTokenizer.nextToken());
		}
		m_objDonChianDown.m_objDashPattern = new float[2];
		if(st2StringTokenizer.hasMoreTokens()){
			m_objDonChianDown.m_objDashPattern[0] = Float.parseFloat(st2StringTokenizer.nextToken());
		}
		if(st2StringTokenizer.hasMoreTokens()){
			m_objDonChianDown.m_objDashPattern[1] = Float.parseFloat(st2StringTokenizer.nextToken());
		}
		m_objDonChianDown.m_objLineStyle = new BasicStroke(m_objDonChianDown.m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDonChianDown.m_objDashPattern,0);
		
		if(st2StringTokenizer.hasMoreTokens()){
			strUpColor = st2StringTokenizer.nextToken();
		}
		if(st2StringTokenizer.hasMoreTokens()){
			strDownColor = st2StringTokenizer.nextToken();
		}
		if(st2StringTokenizer.hasMoreTokens()){
			m_objDonChianDown.m_nChartTemplateType = Integer.parseInt(st2StringTokenizer.nextToken());
		}
		else{
			m_objDonChianDown.m_nChartTemplateType = 1;
		}
		//for applying the correct chart type when it is loaded while no chart apply
		if(st2StringTokenizer.hasMoreTokens())
		{
			// These three previous-chart-type tokens are read together. A template that has only
			// the first of them throws NoSuchElementException.
			m_nPrevChartTemplateType=Integer.parseInt(st2StringTokenizer.nextToken());
			m_objDonChianUp.m_nPrevChartTemplateType =Integer.parseInt(st2StringTokenizer.nextToken());
			m_objDonChianDown.m_nPrevChartTemplateType=Integer.parseInt(st2StringTokenizer.nextToken());
		}
		if(st2StringTokenizer.hasMoreTokens())
			strHideUnhideIndicatorOnOff=st2StringTokenizer.nextToken();
		//To get the percentage (obtained percentage value with respect to the previous height) for each indicator
    	float fPercentage=-1;
		if(st2StringTokenizer.hasMoreTokens())
			fPercentage=Float.parseFloat(st2StringTokenizer.nextToken());
		if(st2StringTokenizer.hasMoreTokens())
			m_nStudyORIndicator=Integer.parseInt(st2StringTokenizer.nextToken());
		if(st2StringTokenizer.hasMoreTokens())
			m_nDonChianType=Integer.parseInt(st2StringTokenizer.nextToken());
		if(st2StringTokenizer.hasMoreTokens())
		{
			m_nPointChartSize=Integer.parseInt(st2StringTokenizer.nextToken());
			m_objDonChianUp.m_nPointChartSize=Integer.parseInt(st2StringTokenizer.nextToken());
			m_objDonChianDown.m_nPointChartSize=Integer.parseInt(st2StringTokenizer.nextToken());
		}
		if(m_nStudyORIndicator==0)
		{
			// Chart type 7 keeps its stored previous type, unless that stored value is 0. Any
			// other type overwrites the previous type with the current one.
			if(m_nChartTemplateType!=7||m_nPrevChartTemplateType==0)
					m_nPrevChartTemplateType=m_nChartTemplateType;
				
			if(m_objDonChianUp.m_nChartTemplateType!=7||m_objDonChianUp.m_nPrevChartTemplateType==0)
				m_objDonChianUp.m_nPrevChartTemplateType=m_objDonChianUp.m_nChartTemplateType;
			if(m_objDonChianDown.m_nChartTemplateType!=7||m_objDonChianDown.m_nPrevChartTemplateType==0)
				m_objDonChianDown.m_nPrevChartTemplateType=m_objDonChianDown.m_nChartTemplateType;
		
        
		}
		m_objDonChianDown.m_objUpTrendColor = GeneralMethods.getColorFromString(strUpColor);
		m_objDonChianDown.m_objDownTrendColor = GeneralMethods.getColorFromString(strDownColor);
		m_nLTPMax = 0;
		m_nLTPMin = 0;
        /**If plotter tokens are available*/
		if(m_nStudyORIndicator==1)//for plotter
		{
			createPopUpMenu();
			m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
			m_objMainFrameClass.addPlotter(this, fPercentage);
			Plotter objPlotter=m_objMainFrameClass.m_objNewPlotterVector.lastElement();
			m_objPlotter=objPlotter;
			setStudiesUsed(objPlotter,this);
			objPlotter.setConfigFrame(this);		
			objPlotter.setIndicatorMaxMin((Indicator)this);
			createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
			objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHideUnhideIndicatorOnOff).booleanValue());
			//Setting indicators into plotter
			 String strClassName="";
				while(stIndicatorNameStringTokenizer.hasMoreTokens())
				{
					String strToken=stIndicatorNameStringTokenizer.nextToken();
					StringTokenizer stNext = new StringTokenizer(strToken, "|");
					// A nested record whose first field is 3 is a tool, and it is restored only
					// when the plotter flag is "true". Any other first field is loaded as an
					// indicator by class name from the Chart package.
					if(Integer.parseInt(stNext.nextToken())==3)
					{//tools ticks
						if(strPlotter.equals("true"))
						{
							String strToolsName=stNext.nextToken();
							Tools objTools = null;
							try {
									Class cls = Class.forName("Chart."+strToolsName);
									objTools = (Tools)cls.newInstance();
									objTools.loadTemplateObject(strToken, objMainFrameClass);
									objPlotter.m_objToolsTickListVector.addElement(objTools);
								 }
								catch (Exception e) {
									// A failing nested tool or indicator is only printed. Loading
									// then continues with the next record.
									e.printStackTrace();
								}
						}
					}
					else
					{
						String strIndicatorClassName=stNext.nextToken();
						Indicator  objIndicatorClass=null;
						try {
							 Class cls = Class.forName("Chart."+strIndicatorClassName);
							 objIndicatorClass = (Indicator)cls.newInstance();
							 objIndicatorClass.loadTemplateObject(strToken, m_objMainFrameClass);
						 objPlotter.m_objIndicatorConfigListVector.add(objIndicatorClass);
						 GeneralConfigFrameInterface objConfigFrame= (GeneralConfigFrameInterface)objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size()-1);
						 strClassName=objConfigFrame.getIndicatorClassName();
						 GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
						 objGeneralConfigFrameClass.m_objIndicator = objConfigFrame;
						 objGeneralConfigFrameClass.m_objPlotter = objPlotter;
						objPlotter.setIndicatorMaxMin((Indicator)objConfigFrame);
						objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector)objPlotter.m_objIndicatorConfigListVector.clone();
						objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strClassName,objGeneralConfigFrameClass);
						if(objConfigFrame instanceof Indicator)
							((Indicator)objConfigFrame).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
						}
					 catch (Exception e) {
							e.printStackTrace();
						}
					}
			}
			    setIndicatorStroke(objPlotter);	
		}
	}
	/**
	 * Function to set the m_objPlotter value.
	 * @param  objPlotter Reference to the Plotter class.
	 */
	public void setGeneralConfigPanel(Plotter objPlotter){
		m_objPlotter = objPlotter;
	}
	/**
	 * Function to set the Width and DashPattern values for this indicator.
	 * @param nWidth   width to set for the line
	 * @param objDashPattern  type of Dashed line pattern for the indicator
	 */
	public void setWidthAndStyle(float nWidth,float[] objDashPattern){
		m_nLineWidth = nWidth;
		m_objDashPattern = objDashPattern;
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern,0);
		m_objPlotter.start();
	}
	/**
	 * Function to return the width value of indicator.
	 */
	public float getWidth(){
		return m_nLineWidth;
	}
	/**
	 * Function to return the dashed pattern
	 * @return m_objDashPattern constant for dash style 
	 */
	public float[] getDashPattern(){
		return m_objDashPattern;
	}
	/**
	 *  function which returns the indicator information contained in vector
	 */
	public Vector getIndicatorVector(){
		return m_objDonChianVector;
	}
	/**
	 * Function to set Period and m_nStandardDeviationValue value for the indicator.
	 * @param nPeriod Changed period values for indicator to calculate
	 * and draw information respectively.
	 * @param nValue 0 to set the period, 1 to set the standard deviation.
	 */
	public void setPeriod(float []nPeriod,int nValue){
		// nValue 0 sets the period from nPeriod[0], and nValue 1 sets the deviation from
		// nPeriod[1]. Either way a recompute is forced.
		if(nValue==0)
			m_nDonChianPeriod = (int)nPeriod[0];
		else if(nValue==1){
			m_nStandardDeviationValue = nPeriod[nValue];
		}
		if(m_nStudyORIndicator==1){
		for(int nCtr=0;nCtr<m_objPlotter.m_objIndicatorConfigListVector.size();nCtr++){
			m_objPlotter.m_objIndicatorConfigListVector.get(nCtr).setComputeFlag(true);
		}
		Vector objSMA = new Vector();
		m_bSetCalcPeriod = true;
		objSMA = computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),m_nDonChianPeriod,m_objPlotter.m_nPx,m_objPlotter.m_nPy);
		m_objPlotter.getDataToPlot(objSMA);
		m_objPlotter.start();
		}
		else
		{
			m_bSetCalcPeriod = true;
			m_objPlotter.setIndicatorMaxMin( (Indicator)this);
			m_objPlotter.start();
		}
	}
	/**
	 * Function to set the lineColor for this indicator.
	 * @param objLineColor color to set the line.
	 */
	public void setColor(Color []objLineColor,int nID){
		m_objUpTrendColor = objLineColor[0];
		m_objDownTrendColor = objLineColor[1];
		m_objPlotter.start();
	}
	/**
	 * Function to set the corresponding OHLC value for the indicator.
	 */
	public void setMethodType(int nOhlcIndex,int nID){
		if(nID==9)//for point chart size change
		{
			// The point size is derived from the chosen index as 2*index+2. For example, index 0
			// gives 2 and index 3 gives 8.
			this.m_nPointChartSize=(nOhlcIndex+nOhlcIndex)+2;
			m_objPlotter.start();
		}
		else if(m_nStudyORIndicator==1){
		if(nID==0){
			m_nChartTemplateType = GeneralMethods.setChartType(nOhlcIndex);
			GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),getIndicatorClassName(),m_objPlotter,this);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}
		else if(nID ==1){
			if(nOhlcIndex == 0)
				return;
			else
				m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nOhlcIndex))),m_objPlotter);
		}
		else if(nID ==2){
			m_nOHLCIndex = nOhlcIndex;
			for(int nCtr=0;nCtr<m_objPlotter.m_objIndicatorConfigListVector.size();nCtr++){
				m_objPlotter.m_objIndicatorConfigListVector.get(nCtr).setComputeFlag(true);
			}
			Vector objDonChian = new Vector();
			m_bSetCalcPeriod = true;
			objDonChian = (Vector)computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),m_nDonChianPeriod,m_objPlotter.m_nPx,m_objPlotter.m_nPy);
			m_objPlotter.getDataToPlot(objDonChian);
			m_objPlotter.start();
		}
		else if(nID ==3){
			setType(nOhlcIndex);
			GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(),m_objPlotter,this);
			Vector objDonChian = new Vector();
			m_bSetCalcPeriod = true;
			// m_objMovingAverage is never assigned in this class, so this branch needs it set
			// elsewhere first.
			m_objMovingAverage.m_bSetCalcPeriod = true;
			objDonChian = (Vector)computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),m_nDonChianPeriod,m_objPlotter.m_nPx,m_objPlotter.m_nPy);
			m_objPlotter.getDataToPlot(objDonChian);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}}
		else if(m_nStudyORIndicator==0){
			if(nID==0){
				m_nChartTemplateType = GeneralMethods.setChartType(nOhlcIndex);
				m_nPrevChartTemplateType= m_nChartTemplateType;
				GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(),m_objPlotter,this);
		}
		else if(nID ==1){
			m_nOHLCIndex = nOhlcIndex;
			m_bSetCalcPeriod = true;
		}
		else if(nID ==3){
			setType(nOhlcIndex);
			m_objMovingAverage.m_nMovingAverageType =nOhlcIndex;
			GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(),m_objPlotter,this);
			m_bSetCalcPeriod = true;
		}
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}
	}
	
	/**
	 *  Function to return the class name along with period.
	 */
	public String getIndicatorClassName(){
		if(m_nStudyORIndicator==1)
			return "DonChian";
		else
			return m_strIndicatorName+"["+String.valueOf(m_nDonChianPeriod)+"]";
	}
	/**
	 *  Function to set name of the indicator.
	 */
	public void setIndicatorName(String strIndicatorName){
		if(m_nStudyORIndicator==0)
			m_strIndicatorName = strIndicatorName;
	}
	/**
	 *  Function to set the list of components for the indicator.(pop up menu)
	 */
	public String getComponentsList(){
		String strTemplate = "";
		int nChartTypeIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String strChartTemplateList = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		
		
		//to set the default value of default Checkbox
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("DonChian_SetDefault",String.valueOf(false))).booleanValue();
		String strPrice="";
		if(m_nStudyORIndicator==1){
			for(int nCtr=0;nCtr < m_objMainFrameClass.m_objPriceIndicatorHash.size();nCtr++){
				strPrice = strPrice+String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nCtr)))+"~";
			}
		}
		String strStyleString= GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);
		strTemplate=strStyleString+"#|5001|"
		+m_objMainFrameClass.getStringToCorrespondingKey("Period")
		+"#|"+5003
		+"|"+1
		+"|"+"0"
		+"|"+m_nDonChianPeriod
		+"|"+"1"
		+"|"+Integer.MAX_VALUE
		+"|"+m_nLineWidth
		+"|"+m_objDashPattern[0]
		+"|"+m_objDashPattern[1]
		+"#|"+5001
		+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")
		+"#|"+5004
		+"|"+"0"
		+"|"+"0"
		+"|"+strChartTemplateList
		+"|"+String.valueOf(nChartTypeIndex);
		if(m_nStudyORIndicator==0){
			if( (m_objPlotter.m_objIndicatorObject instanceof LTPChart)
				||(m_objPlotter.m_objIndicatorObject instanceof Price)
				||(m_objPlotter.m_objIndicatorObject instanceof HeikenAshiChart)
				||(m_objPlotter.m_objIndicatorObject instanceof Renko)
				||(m_objPlotter.m_objIndicatorObject instanceof Kagi)
				||(m_objPlotter.m_objIndicatorObject instanceof PointAndFigure)
				||(m_objPlotter.m_objIndicatorObject instanceof ThreeLineBreak)
				||(m_objPlotter.m_objIndicatorObject instanceof RangeBar)){
				strTemplate+="#|5001|"
				+m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC")
				+"#|"+5004
				+"|"+"0"
				+"|"+"1"
				+"|"+"High and Low~Open~Open High and Low~Close"
				+"|"+m_nOHLCIndex;
			}
		}
		else if(m_nStudyORIndicator==1){
			strTemplate+="#|5001|"
			+m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC")
			+"#|"+5004
			+"|"+"0"
			+"|"+"2"
			+"|"+"High and Low~Open~Open High and Low~Close"
			+"|"+m_nOHLCIndex
			+"#|"+5001
			+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")
			+"#|"+5004
			+"|"+"3"
			+"|"+"1"
			+"|"+strPrice
			+"|"+0;
		}
		
		
		return strTemplate;
	}
	/**
	 * Function to delete the particular indicator from the plotter.
	 */
	public void deleteIndicator(){
		if(m_nStudyORIndicator==1)
			m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
		else
		{
			m_objMainFrameClass.m_objDisplayTable.removeAllRows();
			m_objPlotter.m_objIndicatorConfigListVector.remove(this);
			m_objPlotter.m_objSupportIndicatorsVector.remove(m_objDonChianDown);
		     m_objPlotter.m_objSupportIndicatorsVector.remove(m_objDonChianUp);
		    m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objDonChianDown.toString(),false,m_objDonChianDown);
		    m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objDonChianUp.toString(),false,m_objDonChianUp);
		    m_objMainFrameClass.tableDispose();
		    GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
			
		}
		
	}
	/**
	 * Function to return the color for indicator which later
	 * used to set this returning color value to set into the toolbar of
	 * configure frame.
	 */
	public Color[] getIndicatorsColor(){
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}
	/**
	 * Function to set the indicators which used in this study class.
	 * @param objPlotter  For indicators check for which plotter it set/present
	 * @param objIndicatorClass Indicator used by this plotter
	 */
	public void setStudiesUsed(Plotter objPlotter,GeneralConfigFrameInterface objIndicatorClass){
		if(m_nStudyORIndicator==1){
			objPlotter.m_objNewPlotterIndicatorConfigListVector.add(objIndicatorClass);
		}
	}
	/**
	 * Function to store the Highest and Loweset value for indicator.
	 * @param   nMinValue  Minimum value of the indicator.
	 * @param   nMaxValue  Maximum value of the indicator.
	 */
	public void setIndicatorMaxMinValue(float nMinValue,float nMaxValue){
		// The same bounds are written to both the channel range and the LTP range that draw uses
		// for scaling.
		m_nDonChianMax = nMaxValue;
		m_nDonChianMin = nMinValue;
		m_nLTPMax= nMaxValue;
		m_nLTPMin = nMinValue;
	}
	/**
	 * Function to return the Highest value for indicator.
	 */
	public float getIndicatorMax(){
		return m_nDonChianMax; 
	}
	/**
	 * Function to return the Lowest value for indicator.
	 */
	public float getIndicatorMin(){
		return m_nDonChianMin;
	}
	/**
	 * Function to return the list of operand for this indicator.
	 */
	public String[] getOperandNamesList(){
		if(m_nStudyORIndicator==1){
			String []strList =  new String[3];
			strList[0] = "DonChian Up[S]";
			strList[1] = "DonChian[S]";
			strList[2] = "DonChian Down[S]";
			return strList;
		}
		else{
			String []strList =  new String[3];
			strList[0] = "DonChian Up";
			strList[1] = "DonChian";
			strList[2] = "DonChian Down";
			return strList;
		}
	}
	/**
	 * Function to return the index of values in the vector for each operand for this indicator.
	 */
	public int[] getOperandDataIndexsList(){
		// These indices follow the order of getOperandNamesList: Up maps to column 1, the middle
		// line to 0 and Down to 2.
		int []nIndex = {1,0,2};
		return nIndex;
	}
	/**
	 * Function to return the indicator value depending upon the selected operand for this indicator.
	 * @param  nRecordIndex  index of the record (array record which contains the indicator value) in the vector to get the corresponding operand value (nIndex).
	 * @param  nIndex   index of the vaule to get from the array record
	 */
	public float getValue(int nRecordIndex,int nIndex){
		if(nRecordIndex>=0&&nRecordIndex<=m_objDonChianVector.size()-1)
			return ((float [])(m_objDonChianVector).elementAt(nRecordIndex))[nIndex];
		else
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}
	/**
	 * Function to create the instance for the support indicators for this indcator(if any) and returns to the parent
	 * @param   objGeneralizeConfigFrame  instance of the GeneralConfigFrame
	 */
	public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame){
		GeneralConfigFrameClass objGeneralConfigFrameClass;
		objGeneralConfigFrameClass = new GeneralConfigFrameClass();
		objGeneralConfigFrameClass.m_objIndicator = m_objDonChianUp;
		objGeneralConfigFrameClass.m_objPlotter = m_objPlotter;
		// Indicators register their bands in m_objSupportIndicatorsVector and studies in
		// m_objSupportIndicatorsVector2. deleteIndicator removes them only from the first.
		if(m_nStudyORIndicator==0)
			m_objPlotter.m_objSupportIndicatorsVector.add(m_objDonChianUp);
		else
			m_objPlotter.m_objSupportIndicatorsVector2.add(m_objDonChianUp);
		objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector)m_objPlotter.m_objIndicatorConfigListVector.clone();
		objGeneralizeConfigFrame.setGeneralizeConfigFrame("",objGeneralConfigFrameClass);
		//creating down indicator
		 GeneralConfigFrameClass objGeneralConfigFrameClassDown = new GeneralConfigFrameClass();
		objGeneralConfigFrameClassDown.m_objIndicator = m_objDonChianDown;
		objGeneralConfigFrameClassDown.m_objPlotter = m_objPlotter;
		if(m_nStudyORIndicator==0)
			m_objPlotter.m_objSupportIndicatorsVector.add(m_objDonChianDown);
		else
			m_objPlotter.m_objSupportIndicatorsVector2.add(m_objDonChianDown);
		objGeneralConfigFrameClassDown.m_objIndicatorConfigListVector = (Vector)m_objPlotter.m_objIndicatorConfigListVector.clone();
		objGeneralizeConfigFrame.setGeneralizeConfigFrame("",objGeneralConfigFrameClassDown);
	}
	/**
	 * Function to get the duplicate count of this indicator
	 * (if two times then it return 2)
	 */
	public int getCount(){
		if(m_nStudyORIndicator==1)
			return 0;
		else{
			if(this.toString().equalsIgnoreCase(m_strIndicatorName))
				return 0;
			else{
				// The duplicate count is the numeric suffix after "DonChian" in the name. For
				// example, "DonChian2" gives 2. A non-numeric suffix throws NumberFormatException.
				return Integer.valueOf(m_strIndicatorName.substring(this.toString().length(),m_strIndicatorName.length())).intValue();
			}
		}
	}
	/**
	 * Function to return the name of this indicator.
	 */
	public String getIndicatorName(){
		if(m_nStudyORIndicator==1)
			return this.toString();
		else
			return m_strIndicatorName;
	}
	/**
	 * Function implemented from the Indicator interface which retrieves the value of the 
	 * indicator.
	 * @param   nIndex to mention the nIndex
	 * @param   nDataIndex to mention what type of value
	 * @param   nStartIndex not used
	 * @param   nVisibleCount not used
	 */
	public float getValue(int nIndex,int nDataIndex,int nStartIndex,int nVisibleCount){
		if(m_objDonChianVector==null)
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		// Indices are shifted by the start index saved at the last draw call. Out-of-range
		// requests return the 1e-11f empty marker.
		if((nIndex>=0)&&(nIndex+m_nNewStartIndex<=m_objDonChianVector.size()-1))
			return ((float[])m_objDonChianVector.elementAt(nIndex+m_nNewStartIndex))[nDataIndex];
		else
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;// as limit for zero values.	
	}
	/**
	 * Function to get the Main indicator for calling createIndicator
	 */
	public GeneralConfigFrameInterface getMainIndicator(){
		return this;
	}
	/**
	 * Function to clear all the vector
	 */
	public void clearAllVector(){
		if(m_objDonChianVector!=null)
			m_objDonChianVector.clear();
	}
	/**
	 * Function to return the period list for this indicator
	 * @return   nPeriod array which contains the period values
	 */
	public float [] getPeriodArray(){
		float [] nPeriod = {m_nDonChianPeriod};
		return nPeriod;
	}
	/**
	 *  Function to set the default checkbox value
	 *  @param bFlag  store the flag value 
	 *  @param nType  check for which action the value has to be set
	 */
	public void setCheckFlag(boolean bFlag,int nType){
		if(nType==100){
			m_bDefaultValues = bFlag;
			// Keys and values are matched by position, so both arrays have to change together.
			String[] strKeys = {"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Period","Stn.Deviation","Indicator Type","Chart Type","SetDefault","Point Size","DonChian DownUptrend Color","DonChian DownDowntrend Color","DonChian DownWidth",
					"DonChian DownDash0","DonChian DownDash1","DonChian DownChart Type","DonChian DownSetDefault","DonChian DownPoint Size","DonChian UPUptrend Color","DonChian UPDowntrend Color","DonChian UPWidth",
			"DonChian UPDash0","DonChian UPDash1","DonChian UPChart Type","DonChian UPSetDefault","DonChian UPPoint Size"};
			Object [] strValues = {m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],
					this.getPeriod(),this.m_nStandardDeviationValue,this.getType(),this.getChartTemplateType(),m_bDefaultValues,m_nPointChartSize,
					m_objDonChianDown.m_objUpTrendColor,m_objDonChianDown.m_objDownTrendColor,m_objDonChianDown.m_nLineWidth,
					m_objDonChianDown.m_objDashPattern[0],m_objDonChianDown.m_objDashPattern[1],m_objDonChianDown.m_nChartTemplateType,m_objDonChianDown.m_bDefaultValues,m_objDonChianDown.m_nPointChartSize,
					m_objDonChianUp.m_objUpTrendColor,m_objDonChianUp.m_objDownTrendColor,m_objDonChianUp.m_nLineWidth,
					m_objDonChianUp.m_objDashPattern[0],m_objDonChianUp.m_objDashPattern[1],m_objDonChianUp.m_nChartTemplateType,m_objDonChianUp.m_bDefaultValues,m_objDonChianUp.m_nPointChartSize};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass,strKeys,strValues,"DonChian");
		}
	}
	/**
	 *  Function to return the boolean value 
	 */
	public boolean getCheckFlag(int nType){
		return m_bDefaultValues;
	}
	/**
	 *  Function to return current chart type
	 */
	public int getChartTemplateType(){
		return m_nChartTemplateType;
	}
		
		private float getOHLCPricePoint(Vector objData,int nFlag){
		float nOHLCPricePoint = 0;
		// Index 2 reads High and index 3 reads Low, which differs from how
		// computeDonChainCoordinates maps 2 and 3.
		if(m_nOHLCIndex==0)
			nOHLCPricePoint = ((Tick)(objData.elementAt(nFlag))).m_nLTP;
		if(m_nOHLCIndex==1)
			nOHLCPricePoint = ((Tick)(objData.elementAt(nFlag))).m_nOpen;
		if(m_nOHLCIndex==2)
			nOHLCPricePoint = ((Tick)(objData.elementAt(nFlag))).m_nHigh;
		if(m_nOHLCIndex==3)
			nOHLCPricePoint = ((Tick)(objData.elementAt(nFlag))).m_nLow;
		
		return nOHLCPricePoint;
	}
	/**
	 * Function to display the information for indicator on top of the chart
	 * by taking values from the vector using the index (Index of the plotter where the mouse has pressed and is not same index of the vector).
	 * @param  nIndex to identify which co-ordinate value to display.
	 * @param  nStartIndex first visible bar, added to nIndex.
	 * @return  String to display information about the indicator.
	 */
	public String valueAt(int nIndex,int nStartIndex,int nVisibleCount){
		String strValue = "";
		if(m_nStudyORIndicator == 1){
	    // Each band value is read at nStartIndex+nIndex, and the bound check tests that same
	    // index.
	    if((nIndex>=0)&&(nStartIndex+nIndex<=m_objDonChianVector.size()-1))  //To show the value from starting.
			strValue = m_objMainFrameClass.getStringToCorrespondingKey("DonChian")+"["+m_nDonChianPeriod+"]"+":"+m_objPlotter.m_objNumberFormat.format(((float[])m_objDonChianVector.get(nStartIndex+nIndex))[0]);
		if((nIndex>=0)&&(nStartIndex+nIndex<=m_objDonChianVector.size()-1))  //To show the value from starting.
			strValue += ("  "+m_objMainFrameClass.getStringToCorrespondingKey("DonChian Up")+":"+m_objPlotter.m_objNumberFormat.format(((float[])m_objDonChianVector.get(nStartIndex+nIndex))[1]));
		if((nIndex>=0)&&(nStartIndex+nIndex<=m_objDonChianVector.size()-1))  //To show the value from starting.
			strValue +=("  "+m_objMainFrameClass.getStringToCorrespondingKey("DonChian Down")+":"+m_objPlotter.m_objNumberFormat.format(((float[])m_objDonChianVector.get(nStartIndex+nIndex))[2]));
	}
		return strValue;
		
	}
	/**
	 * Function to set the previous chart-type (to apply when the default is selected)
	 * @param m_nChartTemplateType,the value to set 
	 */
	 public void setPreviousChartTemplateType(int nChartTemplateType)
	 {
		 m_nPrevChartTemplateType=nChartTemplateType;
	 }
	 /**
	  * Function that returns the chart-type that to use while default value selected or not yet applied
	  * @return m_nPrevChartTemplateType,the exact previous chart-type
	  */
	 public int getPreviousChartTemplateType()
	 {
		 // Type 7 reports the stored previous type, and every other type reports itself.
		 if(m_nChartTemplateType!=7)
			return m_nChartTemplateType;
		 else
		 return m_nPrevChartTemplateType;
	 }
	 /**
		 *  Function to create the horizontal line for the chart.
		 */
		public  void createHorizontalLine(){

		}
		
		
		/**
		* Function that returns the value nearest to the given value at the given index
		* @param nIndex index (one-based) of the record to compare with.
		* @param nValue given value to find the nearest line value to.
		* @return value of the nearest line.
		*/
		public float getNearestLocation(int nIndex,float nValue)
		{
			// nIndex is one-based, and values 0 or below size fail with an out-of-range
			// exception.
			float nDiffMiddle = ((float [])(m_objDonChianVector).get(nIndex-1))[0]-nValue;
			float nDiffUpper = ((float [])(m_objDonChianVector).get(nIndex-1))[1]-nValue;
			float nDiffLower = ((float [])(m_objDonChianVector).get(nIndex-1))[2]-nValue;
			// The nearest of the three lines is chosen, and ties go to middle, then upper, then
			// lower. For example, with rows {10,12,8} and value 11.5, upper is 0.5 away, so 12 is
			// returned.
			float nMinDiff =Math.min(Math.min(Math.abs(nDiffMiddle), Math.abs(nDiffUpper)), Math.min(Math.abs(nDiffUpper), Math.abs(nDiffLower)));
			if (nMinDiff== Math.abs(nDiffMiddle)){
				nValue = nValue + nDiffMiddle;
			}else if (nMinDiff == Math.abs(nDiffUpper)){
				nValue = nValue + nDiffUpper;
			}else{
				nValue = nValue + nDiffLower;
			}

			return nValue;
		}

		/**
		 * Function returns the Chart Type.
		 * @return m_nChartTemplateType Type of Chart.
		 */
		public int getChartType()
		{	if(m_nStudyORIndicator == 1) 
				return m_nChartTemplateType;
			return 0;
	   }
		
		/**
		 * Function returns the Y Axis Data Provide.
		 * @return m_nYAxisData Name of Y Axis Type.
		 */
		public int getYAxisData()
		{	if(m_nStudyORIndicator == 1) 
				return m_nYAxisData;//This Variable set in start of its Constructor.
			return 0;
	    }

		/**
		 * Function returns the vector required for Display Table data
		 */
		public Vector getNewPlotterIndicatorVector() {
			return m_objDonChianVector;
		}

		public int getStudyOrIndicatorType()
		{
			return m_nStudyORIndicator;
		}
		public int getActualTypeOfStudyOrIndicator() {
			if(m_nStudyORIndicator==0)
				return 0;// casse for indicator
			return 2;//for Study 
		}

		
		/**
		 *  Function to retrieves the DonChian Channel values and will be used to draw in LTPChart.
		 *   @param objData The corresponding object (Vector)which contains data that need to be drawn.
		 *   @param nWidth Represent the width of the plotter.
		 *   @param nHeight Represent the height of the plotter.
		 *   @param nStartIndex  Represent the starting index of the viewing data.
		 *   @param nEndIndex  Represent the highest index of the viewing data + nStartIndex.
		 *   @param nPeriod  Represent the period of the indicator.
		 *   @param nPx  Represent the pixel value for x-axis.
		 *   @param nPy  Represent the pixel value for y-axis.
		 *   @return m_objDonChianVector it will contain the DonChian Channel values to calculate the display position.
		 */
	 public synchronized Vector computeCoordinates(Vector<Tick> objData,int nWidth,int nHeight,int nStartIndex,int nEndIndex,int nPeriod,float nPx,float nPy) {
			// A period equal to or larger than the data size gives a fresh, empty vector, so draw
			// then returns early because the vector is shorter than the period.
			if(nPeriod>=objData.size()){
				m_objDonChianVector.clear();
				m_objDonChianVector = null;
				m_objDonChianVector = new Vector(0);
				return m_objDonChianVector;
			}
			// The channel is recomputed when the flag is set, when there is no cached result, or
			// when the data is only period+1 or fewer ticks long. Otherwise the cached vector is
			// returned even if ticks were appended. The null check runs after isEmpty, so it never
			// guards against null.
			if(m_bSetCalcPeriod||m_objDonChianVector.isEmpty()||m_objDonChianVector==null||objData.size()-m_nDonChianPeriod<=1){
		    computeDonChainCoordinates(objData,nWidth,nHeight,0,objData.size(),nPeriod,nPx,nPy);
			}
			return m_objDonChianVector;
		}
		
		/**
		 *  Function to compute the DonChian Channel values from the data of the parent indicator.
		 */
		public synchronized void computeCoordinates(Graphics objGraphics,Vector objData,int nWidth,int nHeight,int nStartIndex,int nEndIndex,int nPeriod,float nPx,float nPy,int nType,Vector<Tick> objData2){
			if(m_nStudyORIndicator==0){
				if(objData.size()<m_nDonChianPeriod){
					m_objDonChianVector.clear();
					return;
				}
				// Uses the same recompute rule as the Tick overload, applied to the parent
				// indicator's float[] rows. For studies this method does nothing.
				if(m_bSetCalcPeriod||m_objDonChianVector.isEmpty()||m_objDonChianVector==null||objData.size()-m_nDonChianPeriod<=1){
		    		computeDonChainCoordinates(objGraphics,objData,nWidth,nHeight,0,objData.size(),nPeriod,nPx,nPy);
			}
		}
		}
		/**
		 *  Function to update the DonChian Channel value for the last tick.
		 *   @param objData Vector which contains the tick data.
		 */
		public synchronized  void computeLastTick(Vector<Tick> objData){
			// The isEmpty call runs before the null test, so a null objData throws instead of
			// reaching the clear branch.
			if(!objData.isEmpty()&&objData!=null){
				// An incremental update needs an existing result and more than period+1 ticks. In
				// every other case the code falls through to a full recompute.
				if(!m_objDonChianVector.isEmpty()&&m_objDonChianVector!=null&&objData.size()-this.m_nDonChianPeriod>1){
					// When the vector already holds a row for the last tick, that row is replaced.
					// This way a repeated update of the same tick does not append a duplicate.
					if(objData.size()==m_objDonChianVector.size())
						m_objDonChianVector.remove(objData.size()-1);
					int x = (objData.size()-1);
						float nHighValue = (((Tick)(objData.elementAt(x))).m_nHigh);
						float nLowValue = (((Tick)(objData.elementAt(x))).m_nLow);
						float nOpenHighValue = (((Tick)(objData.elementAt(x))).m_nOpen);
						float nOpenLowValue = (((Tick)(objData.elementAt(x))).m_nOpen);
						float nLTPHighValue = (((Tick)(objData.elementAt(x))).m_nLTP);
						float nLTPLowValue = (((Tick)(objData.elementAt(x))).m_nLTP);
						int nPeriod = m_nDonChianPeriod;
						// The loop walks back exactly m_nDonChianPeriod ticks, from the last tick
						// to size-period. The precondition size-period>1 keeps x at or above 2.
						x = objData.size()-1;
						while(nPeriod>0){
							if((((Tick)(objData.elementAt(x))).m_nHigh)>nHighValue)
								nHighValue =  (((Tick)(objData.elementAt(x))).m_nHigh);
							if((((Tick)(objData.elementAt(x))).m_nLow)<nLowValue)
								nLowValue =  (((Tick)(objData.elementAt(x))).m_nLow);
							if((((Tick)(objData.elementAt(x))).m_nOpen)>nOpenHighValue)
								nOpenHighValue =  (((Tick)(objData.elementAt(x))).m_nOpen);
							if((((Tick)(objData.elementAt(x))).m_nOpen)<nOpenLowValue)
								nOpenLowValue =  (((Tick)(objData.elementAt(x))).m_nOpen);
							if((((Tick)(objData.elementAt(x))).m_nLTP)>nLTPHighValue)
								nLTPHighValue =  (((Tick)(objData.elementAt(x))).m_nLTP);
							if((((Tick)(objData.elementAt(x))).m_nLTP)<nLTPLowValue)
								nLTPLowValue =  (((Tick)(objData.elementAt(x))).m_nLTP);
							nPeriod--;
							x--;
					    }
						// Calucate value here
						if(m_nOHLCIndex==0)
						m_objDonChianVector.add(new float[]{((nHighValue+nLowValue)/2),nHighValue,nLowValue}) ;
						else if(m_nOHLCIndex==1)
						m_objDonChianVector.add(new float[]{((nOpenHighValue+nOpenLowValue)/2),nOpenHighValue,nOpenLowValue}) ;
						else if(m_nOHLCIndex==2)
							m_objDonChianVector.add(new float[]{((((nHighValue+nOpenHighValue)/2)+((nLowValue+nOpenLowValue)/2))/2),((nHighValue+nOpenHighValue)/2),((nLowValue+nOpenLowValue)/2)}) ;
						else if(m_nOHLCIndex==3)
							m_objDonChianVector.add(new float[]{((nLTPHighValue+nLTPLowValue)/2),nLTPHighValue,nLTPLowValue}) ;
						
				}
				else{
					if(m_nStudyORIndicator==1){
					    computeCoordinates(objData,0,0,0,objData.size(),this.getPeriod(),0,0);
					}
					else
						computeCoordinates(null,objData,0,0,0,objData.size(),this.getPeriod(),0,0,getType(),null);
				}
			}
			else{
				this.clearAllVector();
			}
		}
		
		/**
		 *  Function to update the last value from the data of the parent indicator.
		 */
		public synchronized  void computeLastTick(Vector<Tick> objLTPData,Vector objData){
			// For the m_bAsianChartFlag case the cache is always cleared first, so the following
			// isEmpty test is always true and a full recompute always runs.
			if(m_objMainFrameClass.m_bAsianChartFlag){
				this.clearAllVector();
				if(m_objDonChianVector.isEmpty()||m_objDonChianVector==null||objLTPData.size()-this.m_nDonChianPeriod<=1){
					computeCoordinates(null,objData,0,0,0,objData.size(),this.getPeriod(),0,0,getType(),null);
					return;
				}
			}
			else{
			if(objData==null||objData.size()==0||objLTPData==null){
				return;
			}
			if(objData.isEmpty()||objData==null){
				this.clearAllVector();
				return;
			}
			if(m_objDonChianVector.isEmpty()||m_objDonChianVector==null||objLTPData.size()-this.m_nDonChianPeriod<=1){
				computeCoordinates(null,objData,0,0,0,objData.size(),this.getPeriod(),0,0,getType(),null);
				return;
			}
			// The row removed is at objLTPData.size()-1, while the size test uses objData. The two
			// vectors are expected to have equal length for this to replace the last row.
			if(objData.size()==m_objDonChianVector.size())
				m_objDonChianVector.remove(objLTPData.size()-1);
			int x = (objData.size()-1);
				// Parent rows use the same column layout as computeDonChainCoordinates: [0]=LTP,
				// [1]=Open, [2]=High, [3]=Low.
				float nHighValue = (((float[])(objData.elementAt(x)))[2]);
				float nLowValue = (((float[])(objData.elementAt(x)))[3]);
				float nOpenHighValue = (((float[])(objData.elementAt(x)))[1]);
				float nOpenLowValue = (((float[])(objData.elementAt(x)))[1]);
				float nLTPHighValue = (((float[])(objData.elementAt(x)))[0]);
				float nLTPLowValue = (((float[])(objData.elementAt(x)))[0]);
				int nPeriod = m_nDonChianPeriod;
				x = objData.size()-1;
				while(nPeriod>0){
					if((((float[])(objData.elementAt(x)))[2])>nHighValue)
						nHighValue =  (((float[])(objData.elementAt(x)))[2]);
					if((((float[])(objData.elementAt(x)))[3])<nLowValue)
						nLowValue =  (((float[])(objData.elementAt(x)))[3]);
					if((((float[])(objData.elementAt(x)))[1])>nOpenHighValue)
						nOpenHighValue =  (((float[])(objData.elementAt(x)))[1]);
					if((((float[])(objData.elementAt(x)))[1])<nOpenLowValue)
						nOpenLowValue =  (((float[])(objData.elementAt(x)))[1]);
					if((((float[])(objData.elementAt(x)))[0])>nLTPHighValue)
						nLTPHighValue =  (((float[])(objData.elementAt(x)))[0]);
					if((((float[])(objData.elementAt(x)))[0])<nLTPLowValue)
						nLTPLowValue =  (((float[])(objData.elementAt(x)))[0]);
					nPeriod--;
					x--;
			    }
				// Calucate value here
				if(m_nOHLCIndex==0)
				m_objDonChianVector.add(new float[]{((nHighValue+nLowValue)/2),nHighValue,nLowValue}) ;
				else if(m_nOHLCIndex==1)
				m_objDonChianVector.add(new float[]{((nOpenHighValue+nOpenLowValue)/2),nOpenHighValue,nOpenLowValue}) ;
				else if(m_nOHLCIndex==2)
					m_objDonChianVector.add(new float[]{((((nHighValue+nOpenHighValue)/2)+((nLowValue+nOpenLowValue)/2))/2),((nHighValue+nOpenHighValue)/2),((nLowValue+nOpenLowValue)/2)}) ;
				else if(m_nOHLCIndex==3)
					m_objDonChianVector.add(new float[]{((nLTPHighValue+nLTPLowValue)/2),nLTPHighValue,nLTPLowValue}) ;
				}
					}
		/**
		 *  Function to retrieves the DonChian Channel values and will be used to draw in LTPChart.
		 *   @param objData The corresponding object (Vector)which contains data that need to be drawn.
		 *   @param nWidth Represent the width of the plotter.
		 *   @param nHeight Represent the height of the plotter.
		 *   @param nStartIndex  Represent the starting index of the viewing data.
		 *   @param nEndIndex  Represent the highest index of the viewing data + nStartIndex.
		 *   @param nPeriod  Represent the period of the indicator.
		 *   @param nPx  Represent the pixel value for x-axis.
		 *   @param nPy  Represent the pixel value for y-axis.
		 */
	public void computeDonChainCoordinates(Vector<Tick> objData,int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx,
				float nPy) {
			// Seeds the channel min and max with the last element's price for the selected OHLC
			// index; they are overwritten later only through setIndicatorMaxMinValue. An empty
			// objData throws here, because index size()-1 becomes -1.
			m_nDonChianMax=getOHLCPricePoint(objData,objData.size()-1);
			m_nDonChianMin=getOHLCPricePoint(objData,objData.size()-1);
			m_objDonChianVector.clear();
			m_objDonChianVector = null;
			// Replaces the vector instead of clearing it in place, so any caller still holding the
			// previous reference keeps the old data. Capacity is 1.2 times the data size and grows
			// by 0.2 times; for 100 ticks that is an initial 120 with an increment of 20.
			m_objDonChianVector = new Vector(Math.round(objData.size()*1.2f),Math.round(objData.size()*0.2f));
			// Leading ticks whose LTP equals 1e-11f count as empty and are skipped. Every output
			// row before nOffSet is padded with 1e-11f, so output indices stay aligned with tick
			// indices.
			int nOffSet = this.getOffSet(objData,0);
			//variable for indicator calculations
			float nDonChianMiddle = 0,nDonChianUpper=0,nDonChianLower=0;
			float nDonChianHigh = 0;
			float nDonChianLow = 0;
			float nOpenHigh = 0;
			float nOpenLow=0;
			float nLTPHigh=0;
			float nLTPLow=0;
			// When fewer than nPeriod real ticks follow the offset, the result is left empty
			// rather than partly filled.
			if(objData.size()<(nOffSet+nPeriod)){
				m_objDonChianVector.clear();
				return;
			}
			for(int nTempCtr = 0;nTempCtr<nOffSet;nTempCtr++){
				m_objDonChianVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE,ChartConstants.INFOFEED_DEFAULT_Y_VALUE,ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			}
			nDonChianHigh = objData.elementAt(nOffSet).m_nHigh;
			nDonChianLow = objData.elementAt(nOffSet).m_nLow;
			nOpenHigh = objData.elementAt(nOffSet).m_nOpen;
			nOpenLow = objData.elementAt(nOffSet).m_nOpen;
			nLTPHigh = objData.elementAt(nOffSet).m_nLTP;
			nLTPLow = objData.elementAt(nOffSet).m_nLTP;
			// The first window covers ticks nOffSet to nOffSet+nPeriod-2, and each gets a 1e-11f
			// placeholder row. Only the tick at nOffSet+nPeriod-1 produces the first real value,
			// so with period 20 and offset 0 rows 0 to 18 are placeholders and row 19 is real.
			for(int nPerCtr = nOffSet;nPerCtr<nOffSet+nPeriod-1;nPerCtr++){
					if(objData.elementAt(nPerCtr).m_nHigh>nDonChianHigh){
						nDonChianHigh = objData.elementAt(nPerCtr).m_nHigh;
					}
					if(objData.elementAt(nPerCtr).m_nLow<nDonChianLow){
						nDonChianLow = objData.elementAt(nPerCtr).m_nLow;
					}
					if(objData.elementAt(nPerCtr).m_nOpen>nOpenHigh){
						nOpenHigh = objData.elementAt(nPerCtr).m_nOpen;
					}
					if(objData.elementAt(nPerCtr).m_nOpen<nOpenLow){
						nOpenLow = objData.elementAt(nPerCtr).m_nOpen;
					}
					if(objData.elementAt(nPerCtr).m_nLTP>nLTPHigh){
						nLTPHigh = objData.elementAt(nPerCtr).m_nLTP;
					}
					if(objData.elementAt(nPerCtr).m_nLTP<nLTPLow){
						nLTPLow = objData.elementAt(nPerCtr).m_nLTP;
					}
					m_objDonChianVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE,ChartConstants.INFOFEED_DEFAULT_Y_VALUE,ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
				}
			if(objData.elementAt(nOffSet+nPeriod-1).m_nHigh>nDonChianHigh){
				nDonChianHigh = objData.elementAt(nOffSet+nPeriod-1).m_nHigh;
			}
			if(objData.elementAt(nOffSet+nPeriod-1).m_nLow<nDonChianLow){
				nDonChianLow = objData.elementAt(nOffSet+nPeriod-1).m_nLow;
			}
			if(objData.elementAt(nOffSet+nPeriod-1).m_nOpen>nOpenHigh){
				nOpenHigh = objData.elementAt(nOffSet+nPeriod-1).m_nOpen;
			}
			if(objData.elementAt(nOffSet+nPeriod-1).m_nOpen<nOpenLow){
				nOpenLow = objData.elementAt(nOffSet+nPeriod-1).m_nOpen;
			}
			if(objData.elementAt(nOffSet+nPeriod-1).m_nLTP>nLTPHigh){
				nLTPHigh = objData.elementAt(nOffSet+nPeriod-1).m_nLTP;
			}
			if(objData.elementAt(nOffSet+nPeriod-1).m_nLTP<nLTPLow){
				nLTPLow = objData.elementAt(nOffSet+nPeriod-1).m_nLTP;
			}
			// Each row is laid out as {middle, upper, lower}. Index 0 uses High/Low, 1 uses Open,
			// 2 averages High/Low with Open, and 3 uses LTP. Any other m_nOHLCIndex adds no row,
			// which shifts alignment for every later tick.
			if(m_nOHLCIndex==0)
			m_objDonChianVector.add(new float[]{((nDonChianHigh+nDonChianLow)/2),nDonChianHigh,nDonChianLow});
			else if(m_nOHLCIndex==1)
				m_objDonChianVector.add(new float[]{((nOpenHigh+nOpenLow)/2),nOpenHigh,nOpenLow});
			else if(m_nOHLCIndex==2)
			m_objDonChianVector.add(new float[]{((((nDonChianHigh+nOpenHigh)/2)+((nDonChianLow+nOpenLow)/2))/2),((nDonChianHigh+nOpenHigh)/2),((nDonChianLow+nOpenLow)/2)}) ;
			else if(m_nOHLCIndex==3)
				m_objDonChianVector.add(new float[]{((nLTPHigh+nLTPLow)/2),nLTPHigh,nLTPLow});
			//Calucate value here
			for(int nCtr = nOffSet+nPeriod;nCtr<objData.size();nCtr++){
				nDonChianHigh = objData.elementAt(nCtr).m_nHigh;
				nDonChianLow = objData.elementAt(nCtr).m_nLow;
				nOpenHigh = objData.elementAt(nCtr).m_nOpen;
				nOpenLow = objData.elementAt(nCtr).m_nOpen;
				nLTPHigh = objData.elementAt(nCtr).m_nLTP;
				nLTPLow = objData.elementAt(nCtr).m_nLTP;
				for(int nD1 = nPeriod-1;nD1>0;nD1--){
					
					if(objData.elementAt(nCtr-nD1).m_nHigh>nDonChianHigh)
						nDonChianHigh = objData.elementAt(nCtr-nD1).m_nHigh;
					if(objData.elementAt(nCtr-nD1).m_nLow<nDonChianLow)
						nDonChianLow = objData.elementAt(nCtr-nD1).m_nLow;
					if(objData.elementAt(nCtr-nD1).m_nOpen>nOpenHigh)
						nOpenHigh = objData.elementAt(nCtr-nD1).m_nOpen;
					if(objData.elementAt(nCtr-nD1).m_nOpen<nOpenLow)
						nOpenLow = objData.elementAt(nCtr-nD1).m_nOpen;
					if(objData.elementAt(nCtr-nD1).m_nLTP>nLTPHigh)
						nLTPHigh = objData.elementAt(nCtr-nD1).m_nLTP;
					if(objData.elementAt(nCtr-nD1).m_nLTP<nLTPLow)
						nLTPLow = objData.elementAt(nCtr-nD1).m_nLTP;
				}
				if(m_nOHLCIndex==0)
					m_objDonChianVector.add(new float[]{((nDonChianHigh+nDonChianLow)/2),nDonChianHigh,nDonChianLow});
					else if(m_nOHLCIndex==1)
						m_objDonChianVector.add(new float[]{((nOpenHigh+nOpenLow)/2),nOpenHigh,nOpenLow});
					else if(m_nOHLCIndex==2)
					m_objDonChianVector.add(new float[]{((((nDonChianHigh+nOpenHigh)/2)+((nDonChianLow+nOpenLow)/2))/2),((nDonChianHigh+nOpenHigh)/2),((nDonChianLow+nOpenLow)/2)}) ;
					else if(m_nOHLCIndex==3)
						m_objDonChianVector.add(new float[]{((nLTPHigh+nLTPLow)/2),nLTPHigh,nLTPLow});
				
			}
			//makes the variable false when the recality is done
			m_bSetCalcPeriod = false;
		}
	 
	 public void computeDonChainCoordinates(Graphics objGraphics,Vector<float[]> objData,int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx,
				float nPy) {
		 // This overload reads float[] rows laid out as [0]=LTP, [1]=Open, [2]=High, [3]=Low,
		 // unlike the Tick fields of the other overload. m_nOHLCIndex is used directly as a column
		 // here, so it selects a different price than in the Tick version.
		 m_nDonChianMax=objData.elementAt(objData.size()-1)[m_nOHLCIndex];
			m_nDonChianMin=objData.elementAt(objData.size()-1)[m_nOHLCIndex];
			m_objDonChianVector.clear();
			m_objDonChianVector = null;
			m_objDonChianVector = new Vector(Math.round(objData.size()*1.2f),Math.round(objData.size()*0.2f));
			// As in the Tick overload, when fewer than nPeriod real rows follow the offset, the
			// result is left empty rather than partly filled.
			int nOffSet = this.getOffSet(objData);
			if(objData.size()<(nOffSet+nPeriod)){
				m_objDonChianVector.clear();
				return;
			}
			//variable for indicator calculations
			float nDonChianMiddle = 0,nDonChianUpper=0,nDonChianLower=0;
			float nDonChianHigh = 0;
			float nDonChianLow = 0;
			float nOpenHigh = 0;
			float nOpenLow=0;
			float nLTPHigh=0;
			float nLTPLow=0;
			for(int nTempCtr = 0;nTempCtr<nOffSet;nTempCtr++){
				m_objDonChianVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE,ChartConstants.INFOFEED_DEFAULT_Y_VALUE,ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			}
			nDonChianHigh = objData.elementAt(nOffSet)[2];
			nDonChianLow = objData.elementAt(nOffSet)[3];
			nOpenHigh = objData.elementAt(nOffSet)[1];
			nOpenLow = objData.elementAt(nOffSet)[1];
			nLTPHigh = objData.elementAt(nOffSet)[0];
			nLTPLow = objData.elementAt(nOffSet)[0];
			for(int nPerCtr = nOffSet;nPerCtr<nOffSet+nPeriod-1;nPerCtr++){
					if(objData.elementAt(nPerCtr)[2]>nDonChianHigh){
						nDonChianHigh = objData.elementAt(nPerCtr)[2];
					}
					if(objData.elementAt(nPerCtr)[3]<nDonChianLow){
						nDonChianLow = objData.elementAt(nPerCtr)[3];
					}
					if(objData.elementAt(nPerCtr)[1]>nOpenHigh){
						nOpenHigh = objData.elementAt(nPerCtr)[1];
					}
					if(objData.elementAt(nPerCtr)[1]<nOpenLow){
						nOpenLow = objData.elementAt(nPerCtr)[1];
					}
					if(objData.elementAt(nPerCtr)[0]>nLTPHigh){
						nLTPHigh = objData.elementAt(nPerCtr)[0];
					}
					if(objData.elementAt(nPerCtr)[0]<nLTPLow){
						nLTPLow = objData.elementAt(nPerCtr)[0];
					}
					m_objDonChianVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE,ChartConstants.INFOFEED_DEFAULT_Y_VALUE,ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
				}
			if(objData.elementAt(nOffSet+nPeriod-1)[2]>nDonChianHigh){
				nDonChianHigh = objData.elementAt(nOffSet+nPeriod-1)[2];
			}
			if(objData.elementAt(nOffSet+nPeriod-1)[3]<nDonChianLow){
				nDonChianLow = objData.elementAt(nOffSet+nPeriod-1)[3];
			}
			if(objData.elementAt(nOffSet+nPeriod-1)[1]>nOpenHigh){
				nOpenHigh = objData.elementAt(nOffSet+nPeriod-1)[1];
			}
			if(objData.elementAt(nOffSet+nPeriod-1)[1]<nOpenLow){
				nOpenLow = objData.elementAt(nOffSet+nPeriod-1)[1];
			}
			if(objData.elementAt(nOffSet+nPeriod-1)[0]>nLTPHigh){
				nLTPHigh = objData.elementAt(nOffSet+nPeriod-1)[0];
			}
			if(objData.elementAt(nOffSet+nPeriod-1)[0]<nLTPLow){
				nLTPLow = objData.elementAt(nOffSet+nPeriod-1)[0];
			}
			if(m_nOHLCIndex==0)
			m_objDonChianVector.add(new float[]{((nDonChianHigh+nDonChianLow)/2),nDonChianHigh,nDonChianLow});
			else if(m_nOHLCIndex==1)
				m_objDonChianVector.add(new float[]{((nOpenHigh+nOpenLow)/2),nOpenHigh,nOpenLow});
			else if(m_nOHLCIndex==2)
			m_objDonChianVector.add(new float[]{((((nDonChianHigh+nOpenHigh)/2)+((nDonChianLow+nOpenLow)/2))/2),((nDonChianHigh+nOpenHigh)/2),((nDonChianLow+nOpenLow)/2)}) ;
			else if(m_nOHLCIndex==3)
				m_objDonChianVector.add(new float[]{((nLTPHigh+nLTPLow)/2),nLTPHigh,nLTPLow});
			//Calucate value here
			for(int nCtr = nOffSet+nPeriod;nCtr<objData.size();nCtr++){
				nDonChianHigh = objData.elementAt(nCtr)[2];
				nDonChianLow = objData.elementAt(nCtr)[3];
				nOpenHigh = objData.elementAt(nCtr)[1];
				nOpenLow = objData.elementAt(nCtr)[1];
				nLTPHigh = objData.elementAt(nCtr)[0];
				nLTPLow = objData.elementAt(nCtr)[0];
				for(int nD1 = nPeriod-1;nD1>0;nD1--){
					
					if(objData.elementAt(nCtr-nD1)[2]>nDonChianHigh)
						nDonChianHigh = objData.elementAt(nCtr-nD1)[2];
					if(objData.elementAt(nCtr-nD1)[3]<nDonChianLow)
						nDonChianLow = objData.elementAt(nCtr-nD1)[3];
					if(objData.elementAt(nCtr-nD1)[1]>nOpenHigh)
						nOpenHigh = objData.elementAt(nCtr-nD1)[1];
					if(objData.elementAt(nCtr-nD1)[1]<nOpenLow)
						nOpenLow = objData.elementAt(nCtr-nD1)[1];
					if(objData.elementAt(nCtr-nD1)[0]>nLTPHigh)
						nLTPHigh = objData.elementAt(nCtr-nD1)[0];
					if(objData.elementAt(nCtr-nD1)[0]<nLTPLow)
						nLTPLow = objData.elementAt(nCtr-nD1)[0];
				}
				if(m_nOHLCIndex==0)
					m_objDonChianVector.add(new float[]{((nDonChianHigh+nDonChianLow)/2),nDonChianHigh,nDonChianLow});
					else if(m_nOHLCIndex==1)
						m_objDonChianVector.add(new float[]{((nOpenHigh+nOpenLow)/2),nOpenHigh,nOpenLow});
					else if(m_nOHLCIndex==2)
					m_objDonChianVector.add(new float[]{((((nDonChianHigh+nOpenHigh)/2)+((nDonChianLow+nOpenLow)/2))/2),((nDonChianHigh+nOpenHigh)/2),((nDonChianLow+nOpenLow)/2)}) ;
					else if(m_nOHLCIndex==3)
						m_objDonChianVector.add(new float[]{((nLTPHigh+nLTPLow)/2),nLTPHigh,nLTPLow});
				
			}
			//makes the variable false when the recality is done
			m_bSetCalcPeriod = false;
		}
		public float getValueForPivotpointIntraDay(int nIndex, int nValueType){
	    	return 0;
	    }
		/**
		 *   function which returns the indicators string
		 */
		public String getIndicatorString() {
			String strPrice="";
				for(int nCtr=0;nCtr < m_objMainFrameClass.m_objPriceIndicatorHash.size();nCtr++){
					strPrice = strPrice+String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nCtr)))+"~";
				}
			return strPrice;
		}

}
