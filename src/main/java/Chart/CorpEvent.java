/*
 * Draws corporate event markers over a chart's price bars and supplies their details to a display
 * table. When the event cache is empty on a daily ticker-plant chart, computeCoordinates fetches
 * per-bar event lists on a single background thread. The result replaces the shared cache and the
 * plotter is restarted; draw then puts a boxed one-letter marker above the bar's high, stacking
 * several events upward. Font, color and vertical shift come from properties in the constructor,
 * from a saved template string, or from the config dialog. setGeneralConfigPanel must supply the
 * plotter before any method that draws, restarts or deletes.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Indicator with no numeric series: many interface methods here are empty or return fixed values,
 * and the state that matters is the event cache plus the marker's font, color and vertical shift.
 */
class CorpEvent implements Indicator,GeneralConfigFrameInterface{

	private float m_nCorpEventMin = 0f;
	private float m_nCorpEventMax = 0f;
	private float m_nLineWidth;
	private BasicStroke m_objLineStyle;
	private float[] m_objDashPattern;
	private Plotter m_objPlotter;
	private int m_nCorpEventPeriod;
	private int m_nCorpEventType;
	private TGraph m_objMainFrameClass;
	/**
	 * Event cache indexed like the chart's bars: element i holds the events on bar i and may be
	 * null. It is replaced wholesale by the background load and read by draw and the table
	 * accessors.
	 */
	private Vector<Vector<RBSInfo>> m_objCorpEventReturnValuesVector = new Vector<Vector<RBSInfo>>();
	/**
	 * Returned by getIndicatorVector; nothing in this class adds to it.
	 */
	private Vector m_objCorpEventReturnValuesVector1 = new Vector(0);
	/**
	 * Only slot 0 is ever filled, by getIndicatorsColor.
	 */
	private Color m_objColor[] = new Color[5];
	private String m_strIndicatorName = "";
	private Color m_objRBSColor;
	private String m_strFont;
	private int m_nStyle;
	private int m_nSize;
	private int m_nTemplateFontType;
	private int m_nTemplateFontStyle;
	private int m_nTemplateFontSize;
	private int m_nVerticalSpace;
	String l_strRBSString[] = {"XB","SS","XR"};
	/**
	 * Holds the inverted background color computed by setLineColor; used only when the marker
	 * color matches the background.
	 */
	private Color m_objLineContrastColor = Color.BLUE;
	private boolean m_bDefaultValues;
	private boolean m_bSetCalcPeriod = true;
	/**
	 * Created lazily on the first load, so at most one load task runs at a time and tasks run in
	 * submission order.
	 */
	private ExecutorService m_objCorpEventExecutor; 
	
	public CorpEvent(){
		
	}
	
	/**
	 * Each property is read under the key "CorpEvent_" plus a name, falling back to a default: for
	 * example, "CorpEvent_FontSize" yields 14 when absent. The stroke is rebuilt at the end
	 * because width and dash pattern are only known after they are read.
	 */
	public CorpEvent(TGraph objMainFrameClass){
		m_objMainFrameClass = objMainFrameClass;
		m_objLineStyle = new BasicStroke(m_nLineWidth,	BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
		m_nCorpEventPeriod = 0;
		m_nCorpEventType = 1;
		
		m_objRBSColor = GeneralMethods.getColorFromProperties(
				TGraph.m_objProperties, toString() + "_"+"Uptrend Color", String.valueOf(Color.BLUE));
		m_objDashPattern = new float[2];

		
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties
				.getProperty(toString() + "_" + "Dash0", String.valueOf(1)))
				.floatValue();
		
		
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties
				.getProperty(toString() + "_" + "Dash1", String.valueOf(1)))
				.floatValue();
		
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties
				.getProperty(toString() + "_" + "Width", String.valueOf(.7f)))
				.floatValue();

		m_objLineStyle = new BasicStroke(m_nLineWidth,
				BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10,
				m_objDashPattern, 0);

		m_strFont = String.valueOf(TGraph.m_objProperties.getProperty(toString() + "_"
				+ "Font", "Verdana"));	
		
		m_nStyle = Integer.valueOf(TGraph.m_objProperties
				.getProperty(toString() + "_" + "FontStyle", String
						.valueOf(Font.BOLD))).intValue();		
		
		m_nSize = Integer.valueOf(TGraph.m_objProperties
				.getProperty(toString() + "_" + "FontSize", String
						.valueOf(14))).intValue();
		
		m_nTemplateFontType = Integer.valueOf(TGraph.m_objProperties
				.getProperty(toString() + "_" + "TemplateFontType", String
						.valueOf(0))).intValue();
		m_nTemplateFontStyle = Integer.valueOf(TGraph.m_objProperties
				.getProperty(toString() + "_" + "TemplateFontStyle", String
						.valueOf(0))).intValue();
		
		m_nTemplateFontSize = Integer.valueOf(TGraph.m_objProperties
				.getProperty(toString() + "_" + "TemplateFontSize", String
						.valueOf(1))).intValue();
		
		m_nVerticalSpace = Integer.valueOf(TGraph.m_objProperties
				.getProperty(toString() + "_" + "VerticalSpace", String
						.valueOf(10))).intValue();
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties
				.getProperty(toString() + "_" + "SetDefault", String
						.valueOf(false))).booleanValue();
		
	}
	
	public void setChartTemplateType(int nChartTemplateType)
	{
		return ;
	}
	
	public int getChartTemplateType()
	{
		return 0;
	}
	
	public void setPreviousChartTemplateType(int nPrevChartTemplateType)
	{
		return ;
	}
	
	public int getPreviousChartTemplateType()
	{
		return 0;
	}
	
	public void setLTPMin(float fMinValue)
	{
		return ;
	}
	
	public void setLTPMax(float fMaxValue)
	{
		return ;
	}
	public void setComputeFlag(boolean bResetCompute) {
		m_bSetCalcPeriod = bResetCompute;
	}
	public int getPeriod() {
		return m_nCorpEventPeriod;
	}
    
	public int getType() {
		return m_nCorpEventType;
	}
    
	public String toString() {
		return "CorpEvent";
	}
    
	/**
	 * Loads only when the cache is empty, chart types exist, the chart is a ticker-plant chart and
	 * its sub-type is daily; otherwise it does nothing. The fetch runs on the executor inside a
	 * privileged block, assigns the handler's result to the cache and restarts the plotter so draw
	 * sees the new data. Exceptions are printed and leave the cache empty, so a later call tries
	 * again.
	 */
	public synchronized void computeCoordinates(Graphics g, Vector indicatorV,int width, int height, int startIndex, int endIndex, int period, float px, float py,int type, Vector<Tick> ticks) {
			if(m_objCorpEventReturnValuesVector.isEmpty()){
				if(m_objMainFrameClass.m_objChartTypes==null){
					return;
				}
				if(m_objMainFrameClass.m_nChartType ==  ChartConstants.TICKERPLANTCHARTTYPE){
					if(m_objCorpEventReturnValuesVector.size()>=1){
						m_objCorpEventReturnValuesVector.clear();
					}
					if(m_objMainFrameClass.m_objChartTypes.m_nChartType==ChartConstants.DAILY_CHART){
						if(m_objCorpEventExecutor == null)
							m_objCorpEventExecutor = Executors.newSingleThreadExecutor();
						// Load the corporate event data in the background, then repaint
						m_objCorpEventExecutor.submit(new Runnable()
										 {
											public void run()
										    {
										    	try{
										    		AccessController.doPrivileged(new PrivilegedAction() { 
									                public Object run() {
													try{
														m_objCorpEventReturnValuesVector = m_objMainFrameClass.m_objHandler.getRBSData(m_objMainFrameClass.m_objChartTypes,m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strInstrumentID,true,m_objMainFrameClass.m_nDayStartTime);
														m_objPlotter.start();
									                    }catch(Exception ex){ex.printStackTrace();}
									                    	return null;
									                    }});
										    	}catch(Exception ex){ex.printStackTrace();}
										    }});
					}
			}
		}
	}

	public Vector computeCoordinates(Vector<Tick> indicatorV,int width, int height, int startIndex, int endIndex, int period, float px, float py) {
		return null;
	}

	/**
	 * Walks the cache from startIndex to its end, skipping null bars, and draws one marker per
	 * event on each bar. The marker's y is the bar's high mapped through GeneralMethods.getValue
	 * minus the scale's required minimum, times py.
	 */
	public synchronized void draw(Graphics g, Vector indicatorV, int width, int height, int startIndex, int endIndex, int period, float px, float py, int notHighlighted) {
		if(m_objCorpEventReturnValuesVector!=null){
			float nVal =0;
			for (int iIndex = startIndex; iIndex < m_objCorpEventReturnValuesVector.size(); iIndex++) {
				if(m_objCorpEventReturnValuesVector.elementAt(iIndex)!=null){
				Vector tVector = m_objCorpEventReturnValuesVector.elementAt(iIndex);
				for(int RBSCount =0;RBSCount<tVector.size();RBSCount++){
					String strRBSType = m_objCorpEventReturnValuesVector.elementAt(iIndex).get(RBSCount).getTypeOfRBS();
					// Centres the marker in its bar slot. For example, with px 10 the
					// first visible bar gives round(10 - 5) = 5.
					int posX = Math.round((iIndex-startIndex + 1)*px - (px/2));
					float pos1Y = 0;
					// With scale type 3 the scaled value is used without subtracting it from the
					// plot height. Every other scale measures up from height.
					if (m_objPlotter.m_nDataScaleType == 3)
						pos1Y = py
								* (GeneralMethods.getValue(
										m_objMainFrameClass.m_objData.elementAt(iIndex).m_nHigh,
										m_objMainFrameClass.getBaseValue(),
										m_objPlotter.m_nDataScaleType,
										m_objPlotter.m_nGlobalMin) - GeneralMethods
										.getRequiredMin(
												m_objPlotter.m_nGlobalMin,
												m_objPlotter.m_nDataScaleType));
					else
						pos1Y = height
								- (py * (GeneralMethods
										.getValue(
												m_objMainFrameClass.m_objData.elementAt(iIndex).m_nHigh,
												m_objMainFrameClass.getBaseValue(),
												m_objPlotter.m_nDataScaleType,
												m_objPlotter.m_nGlobalMin) - GeneralMethods
										.getRequiredMin(
												m_objPlotter.m_nGlobalMin,
												m_objPlotter.m_nDataScaleType)));
					// RBSCount is passed as the stacking index, so the second event on a bar is
					// drawn one text row higher than the first.
					drawCrossUpOrDown((Graphics2D) g, posX, Math.round(pos1Y),m_objPlotter.getBackgroundColor(),m_objPlotter.getDefaultContrastColor(),strRBSType,RBSCount);
				}
				}
			}
		}
	}
	
	public String[] getArray(int bottom) {
		return new String[5];
	}
	
	/**
	 * Writes "#|1|", the class name, then color, font style, font size, font name, template size
	 * index, template font index, template style index and vertical space, separated by "|".
	 * loadTemplateObject reads them in this order.
	 */
	public String saveConfigurationString() {
		String strPeriod = "";
		String strCorpEventRBSColor  = GeneralMethods.getStringFromColor(m_objRBSColor);
		return "#|"
				+ String.valueOf(1) + "|"
				+ this.getClass().getName() +"|"
				+ strCorpEventRBSColor + "|"
				+ m_nStyle + "|"
				+ m_nSize + "|"
				+ m_strFont + "|"
				+ m_nTemplateFontSize + "|"
			 	+ m_nTemplateFontType + "|"
			 	+  m_nTemplateFontStyle + "|"
			 	+ m_nVerticalSpace;
		
	}

	/**
	 * Builds the display table the first time any template is loaded, using the frame's flag so it
	 * happens once, and adds it again when the frame asks. The tokens parsed are the config type,
	 * the id, then the fields in saveConfigurationString's order; a missing or non-numeric token
	 * throws. Width and dash pattern go back to the constructor defaults 0.7 and {1, 1}.
	 */
	public void loadTemplateObject(String strStoredValues,TGraph objMainFrameClass) 
	{
		m_objMainFrameClass = objMainFrameClass;
		if(!(m_objMainFrameClass.m_bCheckDisplayTable))
		{
			m_objMainFrameClass.addTable();
			m_objMainFrameClass.m_objDisplayTable.buildUI();
			m_objMainFrameClass.m_bCheckDisplayTable = true;
		}
		if (m_objMainFrameClass.m_bAddTable)
			m_objMainFrameClass.addTable();
		StringTokenizer st = new StringTokenizer(strStoredValues, "|");
		int confType = Integer.parseInt(st.nextToken());
		String id = st.nextToken();
		String m_strCorpEventRBSColor = st.nextToken();
		m_objRBSColor = GeneralMethods.getColorFromString(m_strCorpEventRBSColor);
		m_nStyle =  Integer.parseInt(st.nextToken());
		m_nSize =  Integer.parseInt(st.nextToken());
		m_strFont = st.nextToken();
		m_nTemplateFontSize = Integer.parseInt(st.nextToken());
		m_nTemplateFontType = Integer.parseInt(st.nextToken());
		m_nTemplateFontStyle = Integer.parseInt(st.nextToken());
		m_nVerticalSpace = Integer.parseInt(st.nextToken());
		m_nCorpEventType = 1;

		m_objDashPattern = new float[2];
		m_objDashPattern[0] = 1;
		m_objDashPattern[1] = 1;
		m_nLineWidth = .7f;
	}
	
	public void setGeneralConfigPanel(Plotter objPlotter) 
	{
		m_objPlotter = objPlotter;
	}

	/**
	 * Rebuilds the stroke from the new values and restarts the plotter, so m_objPlotter must
	 * already be set.
	 */
	public void setWidthAndStyle(float nStroke, float[] dashPattern) {
		m_nLineWidth = nStroke;
		m_objDashPattern = dashPattern;
		m_objLineStyle = new BasicStroke(m_nLineWidth,	BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
		m_objPlotter.start();
	}

	public float getWidth() {
		return m_nLineWidth;
	}

	public float[] getDashPattern() 
	{
		return m_objDashPattern;
	}

	/**
	 * Only the first element is used, as the vertical shift in pixels; the cast truncates, so 12.7
	 * becomes 12.
	 */
	public void setPeriod(float[] periodArray, int curveType) {
		m_nVerticalSpace = (int)periodArray[0];
		m_objPlotter.setIndicatorMaxMin(this);
		m_bSetCalcPeriod = true;
		m_objPlotter.start();
	}

	public void setColor(Color[] objColor, int curveType) {
		m_objRBSColor = objColor[0];
		m_objPlotter.start();
	}
	/**
	 * tabIndex selects what type indexes. With 0 it is a style: 0 plain, 1 italic, 2 bold, 3 bold
	 * italic. With 1 it is a font from the list, and with 2 a size, for example 2 gives 18. Each
	 * tab also keeps the index for the template fields. An index beyond a list throws; an
	 * unmatched tabIndex changes nothing but still resets the plotter's range and restarts it.
	 */
	public void setMethodType(int type, int tabIndex)
	{
		if(tabIndex==0){
			m_nTemplateFontStyle = type;
			if (type == 0)
			{
				m_nStyle = Font.PLAIN;
			}
			else if (type == 1)
			{
				m_nStyle = Font.ITALIC;
			}
			else if (type == 2)
			{
				m_nStyle = Font.BOLD;
			}
			else if (type == 3)
			{
				m_nStyle = Font.BOLD | Font.ITALIC;
			}
		}else if(tabIndex==1){
			m_nTemplateFontType = type;
			String strFontType ="Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed";
			String strFontT[] = strFontType.split("~");
			m_strFont = GeneralMethods.getFontString(m_objMainFrameClass,strFontT[type]);
		}else if(tabIndex==2){
			m_nTemplateFontSize = type;
			String strFontSize = "12~14~18~22~26~30";
			String strFontS[] = strFontSize.split("~");
			m_nSize =  Integer.valueOf(strFontS[type]);
		}
		m_objPlotter.setNewPlotterMinMax();
		m_objPlotter.start();
	}
	
	public String getIndicatorClassName() {
		return m_strIndicatorName +"[" + m_nCorpEventPeriod + "]";
	}
	
	public void setIndicatorName(String strName) {
		m_strIndicatorName = strName;
	}

	/**
	 * Rereads the default flag from properties, then builds the config dialog description. The
	 * current font size index and vertical space are embedded as the values the dialog starts
	 * with.
	 */
	public String getComponentsList() {
		String strCorpEvent = "";
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault", String
				.valueOf(false))).booleanValue();	
			
		strCorpEvent = "#|"+ 5001 + "|"+ m_objMainFrameClass.getStringToCorrespondingKey("Color")+ 
						"#|"+ 5002 + "|"+ "0" + "#|"+ 5001 + "|"+ m_objMainFrameClass.getStringToCorrespondingKey("FontSize")+
						"#|"+ 5004 + "|"+ "0"+ "|"+ "2" + "|"+ "12~14~18~22~26~30" + "|"+String.valueOf(m_nTemplateFontSize)+ 
						"#|"+ 5001 + "|"+ m_objMainFrameClass.getStringToCorrespondingKey("Vertical Shift")+ 
						"#|"+ 5003 + "|"+ 1 +"|" + "0"+ "|"+ m_nVerticalSpace + "|"+"1" + "|"+"200"+"|"+"-1"+"|"+"-1"+"|"+"-1";
		return strCorpEvent;
	
	}

	/**
	 * Clears the table rows and drops this indicator from the plotter's list before recomputing
	 * the plotter's range. The range then no longer includes it, and the final repaint shows the
	 * chart without the markers.
	 */
	public void deleteIndicator() {		
			m_objPlotter.setCheckRepaint(1);
			m_objMainFrameClass.m_objDisplayTable.removeAllRows();
			m_objPlotter.m_objIndicatorConfigListVector.remove(this);
			m_objMainFrameClass.tableDispose();
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.repaint();

	}

	public Color[] getIndicatorsColor() {
		m_objColor[0] = m_objRBSColor;
		return m_objColor;
	}

	public void computeLastTick(Vector<Tick> indicatorV, Vector sphericalBoundsV) {}
	
	public void computeLastTick(Vector<Tick> indicatorV) {}
	
	public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objGeneralConfigFrameInterface) {}

	public Vector getIndicatorVector() {
		return m_objCorpEventReturnValuesVector1;
	}

	public void setIndicatorMaxMinValue(float min, float max) {
		m_nCorpEventMin = min;
		m_nCorpEventMax = max;
	}

	public float getIndicatorMax() {
		return m_nCorpEventMax;
	}

	public float getIndicatorMin() {
		return m_nCorpEventMin;
	}

	public String[] getOperandNamesList() {
		return new String[0];
	}

	public int[] getOperandDataIndexsList() {
		int[] dependendIndivator = { 0, 1 };
		return dependendIndivator;
	}

	/**
	 * Returns the feed's default y value for any index.
	 */
	public float getValue(int index, int dataIndex) {
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	public float getValue(int index, int dataIndex,int startIndex,int visibleCount) {
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	/**
	 * Returns 0 when the name equals "CorpEvent" ignoring case; otherwise it parses the text after
	 * those nine characters, so "CorpEvent2" gives 2. A non-numeric suffix throws
	 * NumberFormatException.
	 */
	public int getCount() {
		int Count =0;
		if(toString().equalsIgnoreCase(m_strIndicatorName)){
			return Count;
		}
		return Integer.valueOf(m_strIndicatorName.substring(toString().length(),m_strIndicatorName.length()));
	}

	public String getIndicatorName() {
		return m_strIndicatorName;
	}
	
	/**
	 * Reads the event at position index on bar arrindex + offset and turns its code into a column
	 * header. SS becomes Split, XB Bonus and XR Rights; any other code is used as it is. The
	 * second header is always "Ann_Date".
	 */
	public String[] getOperandNamesList(int index, int arrindex, int offset) {
			String HeaderNames = "";
			String strRbsName = "";
			if(m_objMainFrameClass.m_nProductID==4096)
				strRbsName = m_objCorpEventReturnValuesVector.elementAt(arrindex+offset).get(index).getTypeOfRBS();
			else
				strRbsName = m_objCorpEventReturnValuesVector.elementAt(arrindex+offset).get(index).getTypeOfRBS();
			if (strRbsName.equalsIgnoreCase("SS")) {
				strRbsName = "Split";
			}else if (strRbsName.equalsIgnoreCase("XB")) {
				strRbsName = "Bonus";
			} else if (strRbsName.equalsIgnoreCase("XR")) {
				strRbsName = "Rights";
			} 
			String strArray[] = {strRbsName,"Ann_Date"};
			return strArray;
	}

	/**
	 * Returns "" unless iIndex is non-negative and iIndex + offSet lies inside the cache. Column 0
	 * gives the event's ratio when the product ID is 4096 and its value otherwise. Column 1
	 * appends six zeros to the announcement date, parses it as a long and formats it with
	 * timeInMills.
	 */
	public String getValue(int iIndex,int nColumn,int offSet,int startIndex,boolean isAxisChnage, int arrIndex) {
		String strRBSValue = "";
			if(iIndex >= 0 && (iIndex + offSet <= m_objCorpEventReturnValuesVector.size()-1)){
			if(m_objCorpEventReturnValuesVector.elementAt(iIndex+offSet)!= null){
				if(nColumn==0){
					if(m_objMainFrameClass.m_nProductID==4096)
						strRBSValue = m_objCorpEventReturnValuesVector.elementAt(iIndex+offSet).get(arrIndex).getRatio();
					else
						strRBSValue = m_objCorpEventReturnValuesVector.elementAt(iIndex+offSet).get(arrIndex).getValue();
				}
				if(nColumn==1){
					strRBSValue = m_objMainFrameClass.timeInMills(Long.valueOf(m_objCorpEventReturnValuesVector.elementAt(iIndex+offSet).get(arrIndex).getAnnouncementDate()+"000000"),true, (short) 0, 0,(short) 0);
				}
			}else{
				strRBSValue = "";
			}
		}
		return strRBSValue;
	}
	
	/**
	 * Draws the second character of the event code, so "XB" shows "B", centred on x. It is raised
	 * by the vertical shift plus one text row and 5 px per stacking index. With shift 10, font
	 * height 17 and index 1, the baseline is y - (10 + 22) = y - 32. The 3D box leaves 2 px on
	 * each side of the letter.
	 */
	private  void drawCrossUpOrDown(Graphics2D g, int x, int y,Color objBackgroundColor,Color objDifaultContrastColor,String strRBSChar,int iIndex) {		
			float RBSX = 0f, RBSY = 0;
			Font objFont = new Font(m_strFont, m_nStyle, m_nSize);
			// Set Font
			g.setFont(objFont);
			FontMetrics fontMetrics = g.getFontMetrics(objFont);
			String TypeOfRbs = strRBSChar.substring(1,2);
			RBSX = x - Math.round(fontMetrics.stringWidth(TypeOfRbs)/2);
			RBSY = y - (m_nVerticalSpace+((iIndex)*(fontMetrics.getHeight()+5)));
			// Check for m_objRBSColor if it is same as BackgroundColor
			m_objRBSColor  = CheckForBestVisibleColor(m_objRBSColor);
			g.setColor(m_objRBSColor);
			g.drawString(TypeOfRbs, RBSX, RBSY);
			//Draw the Rectangle
			g.draw3DRect((int)RBSX-2, (int)RBSY-(fontMetrics.getHeight()-5), fontMetrics.stringWidth(TypeOfRbs)+4, fontMetrics.getHeight(), true);

	}
	
	/**
	 * Returns how many events sit on bar fIndex + SelectIndex. An empty cache or a null entry
	 * gives 0; an index past the end throws.
	 */
	protected synchronized int getRBSCount(int fIndex,int SelectIndex)
	{
		if (m_objCorpEventReturnValuesVector.size()>0)
		{
			if(m_objCorpEventReturnValuesVector.elementAt(fIndex+SelectIndex)!=null)
				return m_objCorpEventReturnValuesVector.elementAt(fIndex+SelectIndex).size();
			else
				return 0;
		}
		else
			return 0;
	}
	
	/**
	 * Returns the color unchanged unless it equals the chart background, in which case the
	 * inverted background is returned.
	 */
	private Color CheckForBestVisibleColor(Color objColor1) {
		Color objColor2 = objColor1;
		if (objColor1.equals(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor)) {
			setLineColor(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor);
			objColor2 = m_objLineContrastColor;
		}	
		return objColor2;
	}
	
	/**
	 * Inverts each channel: a white background (255, 255, 255) gives black (0, 0, 0).
	 */
	private void setLineColor(Color backGroundColor) {
		m_objLineContrastColor = backGroundColor;
		int red = 255 - m_objLineContrastColor.getRed();
		int green = 255 - m_objLineContrastColor.getGreen();
		int blue = 255 - m_objLineContrastColor.getBlue();
		m_objLineContrastColor = new Color(red, green, blue);
	}

	/**
	 * Only checkFor 100 acts. It writes the current settings under the same property names the
	 * constructor reads, so the key and value arrays must stay aligned by position.
	 */
	public void setCheckFlag(boolean flag,int checkFor)
	{
		if(checkFor==100)
		{
			String strDefaultIndicators[] ={"Uptrend Color","Width","Dash0","Dash1","VerticalSpace","SetDefault","FontSize","FontStyle","Font","TemplateFontType","TemplateFontStyle","TemplateFontSize"};
			Object objDefaultvalues[] ={m_objRBSColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nVerticalSpace,m_bDefaultValues,m_nSize,m_nStyle,m_strFont,m_nTemplateFontType,m_nTemplateFontStyle,m_nTemplateFontSize};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strDefaultIndicators, objDefaultvalues, toString());
		}
	}
	public boolean getCheckFlag(int nFlag)
	{
		return m_bDefaultValues;
	}

	public void showPopMenu(MouseEvent event, Plotter objPlotter1) {
		
	}
	
	public float getValueForPivotpointIntraDay(int i, int j)
	{
		return 0.0f;
	}

	public void createHorizontalLine() {
		
	}

	public float getNearestLocation(int index, float value) {
		return 0;
	}

	public int getChartType() {
		return 0;
	}

	public int getYAxisData() {
		return 0;
	}


	/**
	 * Holds only the period, which the constructor sets to 0. setPeriod reads its first element as
	 * the vertical shift instead.
	 */
	public float[] getPeriodArray() {
		float[] intArray = new float[1];
		intArray[0] = m_nCorpEventPeriod;
		return intArray;
	}


	public String getIndicatorString() {
		return "";
	}

	public Vector getNewPlotterIndicatorVector() {
		return null;
	}

	public String valueAt(int offset, int startIndex, int barCount) {
		return "";
	}
	
	public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame)
	{
		
	}
	public GeneralConfigFrameInterface getMainIndicator(){
		return this;
	}
	/**
	 * An empty cache lets the next computeCoordinates call start a new load.
	 */
	public void clearAllVector() {
		m_objCorpEventReturnValuesVector.clear();
	}

	protected ExecutorService getCorpEventExecutor() {
		return m_objCorpEventExecutor;
	}
	
}
