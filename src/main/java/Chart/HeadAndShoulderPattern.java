/*
 * Finds swing highs and lows in chart ticks and draws head-and-shoulders tops and inverted
 * bottoms, each built from seven consecutive swing points. drawTools drives each paint.
 * computeCoordinates runs a small state machine over every tick's high and low and records a
 * turning point whenever price moves at least m_nSwingPercentage percent against the current
 * swing. HeadAndShoulderPatternDraw then slides a seven-point window over that list, tests its
 * shape, and draws the neckline, zigzag, markers, shaded triangles and labels. The swing
 * percentage and display settings come from TGraph.m_objProperties, a '|'-separated template
 * record, setPeriod or setMethodType, and are written back by setCheckFlag and
 * saveConfigurationString.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Inherited fields such as m_objLineColor, m_objDashPattern, m_objColorArray, m_objLineArray,
 * m_objLineStyle and m_objPlotter hold the settings and drawing objects that the methods here read
 * and write.
 */
public class HeadAndShoulderPattern extends HarmonicsScannerClass {

	/** swing points found in the ticks, each entry is {price, tick index} */
	private Vector<float[]> m_objSwingVector = new Vector<float[]>(0); 
	
	/** current swing state: 0 none yet, 1 falling swing, -1 rising swing, 2 not yet confirmed */
	private short m_nConfirmedSwing = 0;
	
	/** denotes the starting previous confirm swing	*/
	private short m_nPreviousConfirmedSwing = 0;
	
	/** tick the current swing starts from */
	private float m_objStartingTick[] = null;
	
	/** last swing point replaced when the current swing was extended */
	private float m_objUpGradedSwing[] = null;
	
	
	/**
	 * Set to the value m_objStartingTick had just before each update in computeCoordinates; both
	 * start as tick 0.
	 */
	private float m_objPreviousStartingTick[] = null;
	
	/**
	 * Emptied by clearHarmonicScannerVector, which setPeriod calls before applying a new
	 * percentage.
	 */
	private Vector<float[]> m_objScannerVector = new Vector<float[]>(0);
	
	/**value of swingPercentage */
	private float m_nSwingPercentage;
	
	/** Name of the Indicator*/
	public String m_strIndicatorName = "";

	/**
	 * Shape used by contains for hit testing; specialCaseVariables assigns it a new GeneralPath.
	 */
	private GeneralPath m_objGeneralPath;
	
	public float m_nPercentage;

	private float m_nSwingPercentage1;
	
	/** head and shoulder pattern points*/
	private float m_nLTPatXA;
	/**
	 * Together with m_nLTPatXA these hold the prices of the seven swing points in the current
	 * window, XA the newest and G the oldest; every loop step in HeadAndShoulderPatternDraw
	 * overwrites them.
	 */
	private float m_nLTPatB;
	private float m_nLTPatC;
	private float m_nLTPatD;
	private float m_nLTPatE;
	private float m_nLTPatF;
	private float m_nLTPatG;
	private float Infinity;
	
	
	/**
	 * Does not call specialCaseVariables or read any property itself, unlike the TGraph
	 * constructor below.
	 */
	public HeadAndShoulderPattern(){
		
	}
	
	
	
public HeadAndShoulderPattern(TGraph objGraph, String strIndicatorName) {
		
		super(objGraph);
		
		// Eight slots: the extended neckline in slot 0 and the zigzag segments from XA back to G
		// in slots 1 to 7.
		m_objLineArray = new Line2D[8];		
		// Keys are the class name, "_" and the setting name, e.g.
		// "HeadAndShoulderPattern_Percentage", default 10; a stored value that is not a number
		// makes Float.valueOf throw NumberFormatException and the constructor fail.
		m_nSwingPercentage = Float.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"Percentage", String.valueOf(10)));
		specialCaseVariables();
		
	}
	
		


/**
 * Loads display settings from TGraph.m_objProperties, each falling back to a default when its key
 * is absent: slider 50, font Verdana, style 0, size 10, template font type 0, template style 0 and
 * template size index 3, which is the entry "10" in the size list setMethodType uses.
 */
@Override
public void specialCaseVariables() {

	m_nSliderValue[0] = Integer.valueOf(TGraph.m_objProperties.getProperty(
			getIndicatorClassName() + "_" + "SliderValue", String.valueOf(50)));
	m_strFont = String.valueOf(TGraph.m_objProperties.getProperty(
			getIndicatorClassName() + "_" + "Font", "Verdana"));

	m_nStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(
			getIndicatorClassName() + "_" + "FontStyle", String.valueOf(0)));

	m_nSize = Integer.valueOf(TGraph.m_objProperties.getProperty(
			getIndicatorClassName() + "_" + "FontSize", String.valueOf(10)));
	
	m_nTemplateFontType = Integer.valueOf(TGraph.m_objProperties.getProperty(
			getIndicatorClassName() + "_" + "TemplateFontType", String.valueOf(0)));
	
	m_nTemplateFontStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(
			getIndicatorClassName() + "_" + "TemplateFontStyle", String.valueOf(0)));
	
	m_nTemplateFontSize = Integer.valueOf(TGraph.m_objProperties.getProperty(
			getIndicatorClassName() + "_" + "TemplateFontSize", String.valueOf(3)));
	
	// Unlike the keys above, the two colours are keyed by m_strToolClassName; slot 1 is the colour
	// HeadAndShoulderPatternDraw uses for the pattern lines.
	m_objColorArray[0]= GeneralMethods.getColorFromProperties(TGraph.m_objProperties,
			m_strToolClassName+"_"+"FiboRetraceCheckBoxButton"+0,String.valueOf(Color.BLUE));
	m_objColorArray[1]= GeneralMethods.getColorFromProperties(TGraph.m_objProperties,
			m_strToolClassName+"_"+"FiboRetraceCheckBoxButton"+1,String.valueOf(Color.BLACK.darker()));
	
	// contains tests points against this path.
	m_objGeneralPath = new GeneralPath();
	
	
	
}


	/**
	 * Also the prefix of the property keys this class reads and writes, e.g.
	 * "HeadAndShoulderPattern_SliderValue".
	 */
	@Override
	public String getIndicatorClassName() {
		return "HeadAndShoulderPattern";
	}

	@Override
	public short getNoOfPointsTool() {
		return 0;
	}

	
	/**
	 * Recomputes every swing point over the whole tick vector on each call, then draws any
	 * patterns; nPx reaches the draw step as nTickWidth, nPy as yRatio, and nHeight as the chart
	 * bottom in the y maths.
	 */
	@Override
	public void drawTools(Vector objTicksVector, Graphics graphics,
			int xCordinate[], float[] yCordinate,
			float  nPx, float nPy, float nGlobalMin,
			boolean bAllPoints, int nWidth, int nHeight,
			Color toolBackGroundCol, Color toolObjectCol,int nPointsPlaced,Plotter plotter) {
		
		// computeCoordinates reads elementAt(0) straight away, so an empty vector must stop here.
		if (objTicksVector.isEmpty())
			return;
		computeCoordinates(graphics, objTicksVector,nWidth,nHeight,0,objTicksVector.size(),
				(int)m_nSwingPercentage,nPx, nPy);
		
		// With one tick no swing can form; drawing also needs at least eight swing points, since
		// its loop starts at size minus 2 and runs only while that is 6 or more.
		if (objTicksVector.size() <= 1)
			return;
		HeadAndShoulderPatternDraw(m_objSwingVector,graphics,nPx,nPy,nWidth,nHeight,
				toolBackGroundCol,toolObjectCol,plotter);
		
		

		
	}
	
	
	/**
	 * Persists the settings only when templateAddFlag is 100, first storing FlagCheck in
	 * m_bDefaultValues so it is saved under "SetDefault"; the plotter is restarted in every case.
	 */
	@Override
	public void setCheckFlag(boolean FlagCheck, int templateAddFlag) {

		if (templateAddFlag == 100){
		this.m_bDefaultValues = FlagCheck;

		// Names and values are matched by position, so both arrays must keep the same length (15)
		// and order; a new setting goes into both at the same place.
		String strPropertiesNamesArray[] = {
				
				"Color",
				"Width",
				"Dash0",
				"Dash1",
				"FontSize",
				"FontStyle",
				"Font", 
				"Percentage",
				"TemplateFontType",
				"TemplateFontStyle",
				"TemplateFontSize",
				"SetDefault",
				"SliderValue",
				"FiboRetraceCheckBoxButton0",
				"FiboRetraceCheckBoxButton1"		
				
		};

		Object strPropertiesValueArray[] = {
				
				m_objLineColor,
				m_nLineWidth, 
				m_objDashPattern[0],
				m_objDashPattern[1], 
				m_nSize,
				m_nStyle,
				m_strFont,
				m_nSwingPercentage,	
				m_nTemplateFontType,
				m_nTemplateFontStyle,
				m_nTemplateFontSize,
				m_bDefaultValues,
				m_nSliderValue[0],
				m_objColorArray[0],
				m_objColorArray[1]
				
		};
		
		// Written under getIndicatorClassName(), the prefix the constructor and
		// specialCaseVariables use when reading the percentage and font settings back.
		GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strPropertiesNamesArray, strPropertiesValueArray,getIndicatorClassName());
		
	}
		m_objPlotter.start();
		
	}


	@Override
	public boolean getCheckFlag(int templateAddFlag) {
		return true;
	}

	
	@Override
	public void cloneTool(HarmonicsInterface objHarmonics) {
		
		
	}
	

	
	
	/**
	 * Takes the swing percentage from the chosen preset, e.g. index 1 of {5, 10, 20} gives 10, so
	 * the next drawTools call rebuilds the swings with a 10% threshold; the plotter range is reset
	 * before it is restarted.
	 */
	@Override
	public void setPeriod(float[] preDefineArray_Selected, int intIndex) {
		
		clearHarmonicScannerVector();

		m_nSwingPercentage = preDefineArray_Selected[intIndex];
		m_objPlotter.setNewPlotterMinMax();
		m_objPlotter.start();
	}
	
	
	/**
	 * Builds the settings descriptor from '#|'-separated entries, each setting being a 5001 label
	 * entry with text from getStringToCorrespondingKey followed by its control entry. The
	 * font-size and font-name lists hold the same entries, in the same order, as the arrays
	 * setMethodType indexes, and the Percentage entry carries the current value with bounds 0 and
	 * Float.MAX_VALUE.
	 */
	@Override
	public String getComponentsList() {
		String symPropertiesList = "#|"+ 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Color") + 

		// color

		"#|" + 5002 + "|" + 0 +
		 
		//weight 

		"#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|" + 5004 + "|" + 4 + "|" + 4 + "|" +
		"LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + 
		"|" + 0 + "|" +m_nLineWidth+"|"+-1+"|"+-1+
		//dash pattern

		"#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Style") + "#|" + 5004 + "|" + 5 + "|" +5+ "|" +
		"LineStyle1~" +"LineStyle2~"+"LineStyle3~"+"LineStyle4" + 
		"|" + 0 + "|" +m_nLineWidth+"|"+ m_objDashPattern[0]+"|"+m_objDashPattern[1]+


		//Font Size

		"#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("FontSize") + "#|" + 5004 + "|"
		+ 0 + "|" + 8 + "|" + "4~6~8~10~12~14~16~18~20~22~24~26~28~30"
		+ "|" + String.valueOf(m_nTemplateFontSize)+

		//Template Font

		"#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Font") + "#|" + 5004 + "|" + 0 + "|" + 2 + "|" +
		"Verdana~"+"TimesNewRoman~"+"Castellar~"+
		"ArialNarrow~"+"BodoniMTBlack~"+"ArialRoundedMTBold~"
		+"Batang~"+"BodoniMTPosterCompressed"+ "|" +String.valueOf(m_nTemplateFontType)+

		//Font Style
		"#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("FontStyle") + "#|" + 5004 + "|" + 0 + "|" + 1 + "|" +

		"Plain~"+"Italic~"+"Bold~"+"Bold&Italic"+"|" + String.valueOf(m_nTemplateFontStyle)+
		
		//Percentage
		"#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Percentage")+ "#|" + 5003 + "|" + 4 + "|" + "1" 
		+ "|" + m_nSwingPercentage  + "|" + "0" + "|" +  Float.MAX_VALUE+"|" + m_nLineWidth + "|"
		+ m_objDashPattern[0]+"|"+
		m_objDashPattern[1]+

		// Text color
					
		"#|"+ 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Font Color") + 
				
		"#|" + 5002 + "|" + 2 + 
		
		//backGround color
			
		"#|"+ 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("BackGround") + 
			
				"#|" + 5007 + "|" + 0;

		return symPropertiesList;
	}

	

	/**
	 * Serialises one '|'-separated record: "#", 4, the class name, percentage, line width, both
	 * dash values, line colour, font style, size and name, m_nXValue, chart type, period,
	 * duration, x-tick flag, custom days, template font size, type and style, slider value,
	 * background colour, an empty field, then the two colour-array colours; loadTemplateObject
	 * reads the same order.
	 */
	@Override
	public String saveConfigurationString() {


		String strReturnString = "";

		String strPercentage = String.valueOf(m_nSwingPercentage);
		
		String strLineWidth= String.valueOf(m_nLineWidth);
		
		String strDash0 = String.valueOf(m_objDashPattern[0]);
		
		String strDash1 = String.valueOf(m_objDashPattern[1]);
		
		// A null line or background colour is replaced by m_objDefaultColor on the object itself,
		// not just in the string, so later drawing uses the default too.
		if(m_objLineColor==null){
			
			m_objLineColor=m_objDefaultColor;
		}
		
		String strColor= GeneralMethods.getStringFromColor(m_objLineColor);
				
		if(m_objBackGroundColor==null){
			m_objBackGroundColor=m_objDefaultColor;
		}
				
		String strBackGroundColor= GeneralMethods.getStringFromColor(m_objBackGroundColor);
		
		String strFiboRetraceCheckBoxButton0 = GeneralMethods.getStringFromColor(m_objColorArray[0]);
		
		String strFiboRetraceCheckBoxButton1 = GeneralMethods.getStringFromColor(m_objColorArray[1]);

		// The "||" before the colour-array fields writes an empty field; StringTokenizer skips
		// empty tokens, so the load side reads the two colours straight after the background
		// colour.
		strReturnString += "#" + "|" + String.valueOf(4) + "|"
				+ getClass().getName() + "|" + strPercentage + "|"
				+ strLineWidth + "|" + strDash0 + "|"+ strDash1+ "|" 
				+ strColor + "|" + m_nStyle + "|" + m_nSize + "|"
				+ m_strFont + "|" + m_nXValue +

				"|" + m_nChartType + "|" + m_nChartPeriod + "|" + m_strChartDuration + "|" + m_bX_Tick_flag+"|"+m_nCustomDays+

				"|" + m_nTemplateFontSize+"|"+ m_nTemplateFontType + "|" + m_nTemplateFontStyle+ "|" + m_nSliderValue[0]+

				"|" + strBackGroundColor + "|"+ "|" + strFiboRetraceCheckBoxButton0 + "|" +strFiboRetraceCheckBoxButton1;

		return strReturnString;
	}

	

	
	/**
	 * Reads a record laid out as saveConfigurationString writes it, except that the first token
	 * must parse as an integer; a record that still starts with the "#" field throws at once and
	 * loads nothing.
	 */
	@Override
	public void loadTemplateObject(String strTemplateConfiguration, TGraph objTGraph) {
		// Any parse failure or missing mandatory token ends in the catch, which only prints;
		// fields assigned before the failure keep their new values and m_objLineStyle is not
		// rebuilt.
		try {
			initializeVariable(objTGraph,getIndicatorClassName());
			m_objLineArray = new Line2D[8];
			StringTokenizer objStringtokenizer = new StringTokenizer(
					strTemplateConfiguration, "|");
			
			// The format number and the class name are read and discarded.
			Integer.parseInt(objStringtokenizer.nextToken());
			objStringtokenizer.nextToken();
			
			m_nSwingPercentage = Float.parseFloat(objStringtokenizer.nextToken());
			
			m_nLineWidth = Float.parseFloat(objStringtokenizer.nextToken());
			
			m_objDashPattern[0] = Float.parseFloat(objStringtokenizer.nextToken());
			
			m_objDashPattern[1] = Float.parseFloat(objStringtokenizer.nextToken());
			
			m_objLineColor = GeneralMethods.getColorFromString(objStringtokenizer.nextToken());
					
			// Optional groups are guarded by hasMoreTokens, so shorter records keep the current
			// values; a group cut off part way, e.g. a style with no size after it, throws
			// NoSuchElementException.
			if(objStringtokenizer.hasMoreTokens()){	
				m_nStyle = Integer.parseInt(objStringtokenizer.nextToken());
				
			    m_nSize = Integer.parseInt(objStringtokenizer.nextToken());
			
				m_strFont = objStringtokenizer.nextToken();
			}
			if(objStringtokenizer.hasMoreTokens()){				
				m_nXValue = Integer.parseInt(objStringtokenizer.nextToken());			
			}			

			// These four fields have no guard, so a record that ends before them fails here.
			m_nChartType = Short.parseShort(objStringtokenizer.nextToken());
			m_nChartPeriod = Integer.parseInt(objStringtokenizer.nextToken());
			m_strChartDuration = objStringtokenizer.nextToken();
			m_bX_Tick_flag = Boolean.parseBoolean(objStringtokenizer.nextToken());
			
			if(objStringtokenizer.hasMoreTokens()){
				m_nCustomDays = Integer.parseInt(objStringtokenizer.nextToken());
			}
			
			// Read as one group in the order size, type, style, the same order
			// saveConfigurationString writes them.
			if(objStringtokenizer.hasMoreTokens()){
			
				m_nTemplateFontSize = Integer.parseInt(objStringtokenizer.nextToken());
				m_nTemplateFontType = Integer.parseInt(objStringtokenizer.nextToken());
				m_nTemplateFontStyle = Integer.parseInt(objStringtokenizer.nextToken());

			}
			if(objStringtokenizer.hasMoreTokens()){
				
				m_nSliderValue[0] = Integer.valueOf(objStringtokenizer.nextToken());
						
			}
			if(objStringtokenizer.hasMoreTokens()){
				
				m_objBackGroundColor = GeneralMethods.getColorFromString(objStringtokenizer.nextToken());
				
			}
			if(objStringtokenizer.hasMoreTokens()){
				
				m_objColorArray[0] = GeneralMethods.getColorFromString(objStringtokenizer.nextToken());
				
				m_objColorArray[1] = GeneralMethods.getColorFromString(objStringtokenizer.nextToken());
				
			}
			
			
			// Built from the loaded width and dash pattern with square caps and mitre joins;
			// HeadAndShoulderPatternDraw sets this stroke on the graphics and on both copies it
			// makes.
			m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
			
		} catch (Exception objException) {
			System.out.println("HeadAndShoulderScanner : LoadTemplateObject"+ objException.getMessage());
		}
	}

	
	@Override
	public float getValueForPivotpointIntraDay(int index, int templateType) {
		
		float fValue = 0;
		
		return fValue;
		
	}
	
	
	
	@Override	
	public void clearHarmonicScannerVector() {
		if(m_objScannerVector!=null)
		m_objScannerVector.clear();	
	}

	public boolean contains(int nArrayXPointRetrace,int nArrayYPointRetrace) {
		
		if(m_objGeneralPath.contains(nArrayXPointRetrace,nArrayYPointRetrace)){
			return true;
		}
		
		return false;
	}

	/**
	 * isFontParameter picks the setting: 1 is style, 2 is font name, and anything else is size.
	 * methodType is an index into the matching list; it is stored in the m_nTemplateFont* field
	 * and turned into the value used for drawing, and the plotter is restarted so the change
	 * shows.
	 */
	@Override
	public void setMethodType(int methodType,int isFontParameter) 
	{
		if(isFontParameter==1)
		{// for setting font style.
			m_nTemplateFontStyle=methodType;
			// Indexes 0 to 3 map to plain, italic, bold and bold-italic; any other index is still
			// stored in m_nTemplateFontStyle but leaves m_nStyle unchanged.
			if(methodType==0)
				m_nStyle=Font.PLAIN;
			else if(methodType==1)
				m_nStyle=Font.ITALIC;
			else if(methodType==2)
				m_nStyle=Font.BOLD;
			else if(methodType==3)
				m_nStyle=Font.BOLD|Font.ITALIC;

		}
		else if(isFontParameter==2)
		{// for setting actual font.
			m_nTemplateFontType = methodType;
			String strFontTypeArray[] = "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed".split("~");
			// An index outside 0 to 7 throws ArrayIndexOutOfBoundsException before m_strFont
			// changes; the chosen name passes through GeneralMethods.getFontString rather than
			// being used directly.
			m_strFont=GeneralMethods.getFontString(m_objMainFrameClass,strFontTypeArray[methodType]);
			
		}
		else
		{// for setting font size.
			m_nTemplateFontSize = methodType;
			// Example: index 3 selects "10", so m_nSize becomes 10; valid indexes run from 0 to
			// 13, and any other index throws.
			String strSelectedText="4~6~8~10~12~14~16~18~20~22~24~26~28~30".split("~")[methodType];
			m_nSize=Integer.valueOf(strSelectedText);

		}
		m_objPlotter.start();
	}

	@Override
	public void setIndicatorName(String strIndicatorName) {
		m_strIndicatorName = strIndicatorName;
		
	}

	
	/**
	 * Always "HeadAndShoulderPattern", because getPatternType here ignores the bearish flag.
	 */
	@Override
	public String toString()
	{

		String strPatternType = getPatternType(m_bBearishPatternType);
		
		return strPatternType;

	}

	
	@Override
	public String getIndicatorName() {
		return m_strIndicatorName;
	}

	
	@Override
	public String[] getOperandNamesList()
	{
			
		String strPatternType= toString();
		
		return new String[]{strPatternType};	
		

	}

	
	/**
	 * Indicator names are the pattern type followed by a number, so the count is that suffix:
	 * "HeadAndShoulderPattern3" gives 3, and the bare type name in any case gives 0. A suffix that
	 * is not an integer throws NumberFormatException, and a name shorter than the type name throws
	 * StringIndexOutOfBoundsException.
	 */
	@Override
	public int getCount() {
		
		int nCount = 0;
		
		String strPatternType = toString();
		
		if(strPatternType.equalsIgnoreCase(m_strIndicatorName)){
			
			return nCount;
		}else
		nCount = Integer.valueOf(m_strIndicatorName.substring(strPatternType.length(), m_strIndicatorName.length()));
		return nCount;
	}
	
	
	
	@Override
	protected String getPatternType(boolean bBearishPatternType) {
		
		String strPatternType="HeadAndShoulderPattern";
		return strPatternType;
	}
	
	
	/**
	 * for finding swing up and swing down in the all ticks
	 * @param objHistoricalDataVector ticks, each holding the high at index 2 and the low at index 3
	 */
	public void computeCoordinates(Graphics graphics, Vector<float[]> objHistoricalDataVector, int nWidth,
			int nHeight, int nStartIndex, int nEndIndex, int nSwingPercentage, float nPx, float nPy) {
		
		
		
		// A fresh vector replaces the old one, e.g. capacity 12 and increment 2 for 10 ticks, and
		// the state machine is reset, so nothing carries over from the previous call.
		m_objSwingVector.clear();
		m_objSwingVector = null;
		m_objSwingVector = new Vector<float[]>(Math.round(objHistoricalDataVector.size() * 1.2F),Math.round(objHistoricalDataVector.size() * 0.2F));
		m_objUpGradedSwing = null;
		
		m_nPreviousConfirmedSwing = 0;
		m_nConfirmedSwing = 0;
		
		// Only state 0 reads these flags, and that state is never re-entered once a flag is set,
		// because returning to 0 happens only through state 2 from the branch where both flags are
		// false.
		boolean bHighFlag = false;
		boolean bLowFlag = false;
		
		// setting first tick value to be initial swing up and swing down.
		
		m_objStartingTick = m_objPreviousStartingTick = objHistoricalDataVector.elementAt(0);
		
		float objTickSwingVal [];
		
		// start for loop for finding swings up and swings down

		for (int i=1;i<objHistoricalDataVector.size();i++){
			
			// State 2 marks the point added on the previous tick as provisional: the state reverts
			// to the one before it and the last point is dropped, so each tick is judged against
			// the confirmed swing again. When the provisional pair came from state 0, one point
			// goes here and the clear below removes the other.
			if (m_nConfirmedSwing == 2){
				m_nConfirmedSwing = m_nPreviousConfirmedSwing;
				m_objSwingVector.remove(m_objSwingVector.size()-1);
				
			}
			
			// State 0, no swing yet: the thresholds lie pct% below the starting high and pct%
			// above the starting low, and the starting tick is still tick 0. With pct 10, high 100
			// and low 95, fSwingUpVal is 90 and fSwingDownVal is 104.5, so a tick with low 89 sets
			// bLowFlag.
			if (m_nConfirmedSwing == 0){

				m_objSwingVector.clear();
				float [] objTicks = objHistoricalDataVector.elementAt(i);

				float fSwingUpVal = m_objStartingTick[2] - (m_nSwingPercentage *m_objStartingTick[2])/100;
				float fSwingDownVal = m_objStartingTick[3] + (m_nSwingPercentage *m_objStartingTick[3])/100;
			
				
				if (objTicks[3]<=fSwingUpVal){

					bLowFlag = true;
				}
				
				if (objTicks[2]>=fSwingDownVal){

					bHighFlag = true;
				}

				// When one tick crosses both thresholds the larger threshold decides: fSwingUpVal
				// above fSwingDownVal gives a falling swing (state 1), otherwise a rising one
				// (state -1). In the 100/95 example at 10% the values are 90 and 104.5, so such a
				// tick starts a rising swing.
				if (bLowFlag && bHighFlag){

					if (fSwingUpVal>fSwingDownVal){
						
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = 1;
											
						// The first point always carries index 0 because the starting tick is
						// still tick 0 here; the second point is the tick that crossed the
						// threshold, which becomes the new reference.
						objTickSwingVal = new float[]{m_objStartingTick[2],0};

						m_objSwingVector.add(objTickSwingVal);
						
						objTickSwingVal = new float[]{objTicks[3],i};
	
						m_objSwingVector.add(objTickSwingVal);
						
						m_objPreviousStartingTick = m_objStartingTick;
	
						m_objStartingTick = objTicks;
						
					}else{

						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = -1;

						objTickSwingVal = new float[]{m_objStartingTick[3],0};
	
						m_objSwingVector.add(objTickSwingVal);
						
						objTickSwingVal = new float[]{objTicks[2],i};
	
						m_objSwingVector.add(objTickSwingVal);
						
						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = objTicks;
												
					}

				}else if (bLowFlag){
					
					// Only the low threshold was crossed: the swing runs from the starting high
					// down to this tick's low.
					m_nPreviousConfirmedSwing = m_nConfirmedSwing;
					m_nConfirmedSwing = 1;
		
					objTickSwingVal = new float[]{m_objStartingTick[2],0};

					m_objSwingVector.add(objTickSwingVal);
					
					objTickSwingVal = new float[]{objTicks[3],i};

					m_objSwingVector.add(objTickSwingVal);
					
					m_objPreviousStartingTick = m_objStartingTick;
		
					m_objStartingTick = objTicks;
					
				}else if (bHighFlag){
					
					// Only the high threshold was crossed: the swing runs from the starting low up
					// to this tick's high.
					m_nPreviousConfirmedSwing = m_nConfirmedSwing;
					m_nConfirmedSwing = -1;
					
					objTickSwingVal = new float[]{m_objStartingTick[3],0};

					m_objSwingVector.add(objTickSwingVal);
					
					objTickSwingVal = new float[]{objTicks[2],i};

					m_objSwingVector.add(objTickSwingVal);
					
					m_objPreviousStartingTick = m_objStartingTick;

					m_objStartingTick = objTicks;
					
				}else{

					// Neither threshold was crossed: a provisional pair is added and the state is
					// set to 2 so the next tick removes it; the starting tick does not move, so
					// tick 0 stays the reference.
					m_nPreviousConfirmedSwing = m_nConfirmedSwing;
					m_nConfirmedSwing = 2;

					m_objPreviousStartingTick = m_objStartingTick;
					
					if (fSwingUpVal>fSwingDownVal){
						
						objTickSwingVal = new float[]{m_objStartingTick[2],0};	
						
						m_objSwingVector.add(objTickSwingVal);
						
						objTickSwingVal = new float[]{objTicks[3],i};
	
						m_objSwingVector.add(objTickSwingVal);
					
						
					}else{
						
						objTickSwingVal = new float[]{m_objStartingTick[3],0};	
						
						m_objSwingVector.add(objTickSwingVal);
						
						objTickSwingVal = new float[]{objTicks[2],i};
	
						m_objSwingVector.add(objTickSwingVal);
						
					}
				}
			}else if (m_nConfirmedSwing == 1) {

				// Falling swing: the last point is a low and m_objStartingTick is the tick that
				// made it. A reversal needs a high at least pct% above that low, e.g. low 89 at
				// 10% gives a threshold of 97.9.
				float objTicks[] = (float[]) objHistoricalDataVector.elementAt(i);
				
				float fSwingUpVal = (m_objStartingTick[3] + (m_nSwingPercentage * m_objStartingTick[3])/100);

				// A lower low extends the swing: the last point is replaced, not appended, so the
				// points keep alternating between lows and highs.
				if (objTicks[3] < m_objStartingTick[3]){
					
					m_nPreviousConfirmedSwing = m_nConfirmedSwing;
					m_objUpGradedSwing = m_objSwingVector.remove(m_objSwingVector.size()-1);
					objTickSwingVal = new float[]{objTicks[3],i};

					m_objSwingVector.add(objTickSwingVal);
					
					m_objPreviousStartingTick = m_objStartingTick;
					
					m_objStartingTick = objTicks;

				}else if (objTicks[2]>=fSwingUpVal){
					
					// Reversal, e.g. high 98 against the 97.9 threshold: this tick's high is
					// appended and becomes the reference for the rising swing.
					m_nPreviousConfirmedSwing = m_nConfirmedSwing;
					m_nConfirmedSwing = -1;
					
					objTickSwingVal = new float[]{objTicks[2],i};

					m_objSwingVector.add(objTickSwingVal);
					
					m_objPreviousStartingTick = m_objStartingTick;
					
					m_objStartingTick = objTicks;

				}else{

					// Neither case: this tick's high is appended as a provisional point with state
					// 2, to be removed on the next tick; after the final tick it remains, so the
					// vector can end with such a point.
					m_nPreviousConfirmedSwing = m_nConfirmedSwing;
					
					m_nConfirmedSwing = 2;
					
					m_objPreviousStartingTick = m_objStartingTick;
					
					objTickSwingVal = new float[]{objTicks[2],i};

					m_objSwingVector.add(objTickSwingVal);
				}
			}else if (m_nConfirmedSwing == -1) {
								

				float objTicks[] = (float[]) objHistoricalDataVector.elementAt(i);
				
				// Rising swing, the mirror of state 1: a higher high replaces the last point, and
				// a low at most pct% below the reference high reverses the swing, e.g. high 120 at
				// 10% gives a threshold of 108.
				float fSwingDownVal = (m_objStartingTick[2] - (m_nSwingPercentage * m_objStartingTick[2])/100);

				if (objTicks[2] > m_objStartingTick[2]){
					m_nPreviousConfirmedSwing = m_nConfirmedSwing;
					
					m_objUpGradedSwing = m_objSwingVector.remove(m_objSwingVector.size()-1);
					
					objTickSwingVal = new float[]{objTicks[2],i};

					m_objSwingVector.add(objTickSwingVal);
					
					m_objPreviousStartingTick = m_objStartingTick;
					
					m_objStartingTick = objTicks;

				}else if (objTicks[3] <= fSwingDownVal){
					
					m_nPreviousConfirmedSwing = m_nConfirmedSwing;
					m_nConfirmedSwing = 1;
					
					objTickSwingVal = new float[]{objTicks[3],i};

					m_objSwingVector.add(objTickSwingVal);
					
					m_objPreviousStartingTick = m_objStartingTick;
					
					m_objStartingTick = objTicks;
					
				}else{

					// Provisional low, handled like the provisional high in state 1.
					m_nPreviousConfirmedSwing = m_nConfirmedSwing;
					
					m_nConfirmedSwing = 2;
					
					m_objPreviousStartingTick = m_objStartingTick;
					
					objTickSwingVal = new float[]{objTicks[3],i};

					m_objSwingVector.add(objTickSwingVal);

							
				}
			}
		}
		
	}
	
	

	
	/**
	 * finds head and shoulder and inverted head and shoulder shapes in the swing points and draws them
	 */
	private void HeadAndShoulderPatternDraw(Vector<float[]> vector, Graphics graphics,float nTickWidth, float yRatio,

	int nChartWidth, int nChartBottom, Color toolBackGroundCol, Color toolObjectCol,Plotter plotter) {
	
	// The plotter passed by drawTools is kept in m_objPlotter; its m_nStartIndex and m_nGlobalMin
	// turn tick indexes and prices into screen positions below.
	this.m_objPlotter= plotter;
	
	
	// The font is rebuilt from m_strFont, m_nStyle and m_nSize on every paint, so setMethodType
	// changes show on the next draw.
	Font font = new Font(m_strFont,m_nStyle, m_nSize);
	
	graphics.setFont(font);	
	
	FontMetrics fontMetrics = ((Graphics2D) graphics).getFontMetrics(font);
	
	setColorWidthAndStyle(graphics, toolBackGroundCol, toolObjectCol);
	
	((Graphics2D)graphics).setStroke(m_objLineStyle);

	// Both copies take the font, colour and stroke that graphics has at this moment, so later
	// setColor calls on graphics change neither the triangle copy's stroke nor the label colour.
	Graphics2D gShape = (Graphics2D) graphics.create();
	gShape.setStroke(m_objLineStyle);	
	
	Graphics2D gShapeText = (Graphics2D) graphics.create();
	gShapeText.setStroke(m_objLineStyle);	
	

	// The triangle fill colour is derived from the line colour and the slider value.
	Color backGroundColorval = compareWithBackGroundColor(m_objLineColor,m_nSliderValue[0]);

	gShape.setColor(backGroundColorval);
	
	Ellipse2D.Float objPointsRectangleArray[] = new Ellipse2D.Float[8];
	
	int m_nStartIndex = m_objPlotter.m_nStartIndex;
	
	int fontWidth1 = fontMetrics.stringWidth("Left Shoulder");
	
	int fontWidth2 = fontMetrics.stringWidth("Right Shoulder");
	
	int fontWidth3 = fontMetrics.stringWidth("Head");

	// The search starts from the second-to-last swing point, so the newest window is tested first
	// and the last entry, which may be the provisional point left by computeCoordinates, is never
	// read; each window spans i down to i-6, hence the lower bound of 6.
	int lastIndex= vector.size()-2;
	
	// These flags allow at most one top and one inverted pattern per call: each is cleared by the
	// first window whose prices match, even if that window then fails the neckline checks and
	// draws nothing.
	boolean ts1 = true;
	
	boolean ts2 = true;
	
	for (int i=lastIndex;  i >=6;i--){
					
		// Seven consecutive swing points are read newest first: XA at i, then B, C, D, E, F and G
		// down to i-6, with prices going to the m_nLTPat fields and tick indexes to index through
		// index6; i ends at i-6 and is moved back further down.
		m_nLTPatXA  = (float)vector.elementAt(i)[0];
		float index = (int)vector.elementAt(i)[1];
		
        i--;
        
		m_nLTPatB  = (float)vector.elementAt(i)[0];
		float index1=(int)vector.elementAt(i)[1];
		
        i--;
        
		m_nLTPatC  = (float)vector.elementAt(i)[0];
		float index2=(int)vector.elementAt(i)[1];

		i--;
		
		m_nLTPatD  = (float)vector.elementAt(i)[0];
		float index3=(int)vector.elementAt(i)[1];
		
		i--;
		
		m_nLTPatE  = (float)vector.elementAt(i)[0];
		float index4=(int)vector.elementAt(i)[1];
	
		i--;
		
		m_nLTPatF  = (float)vector.elementAt(i)[0];
		float index5=(int)vector.elementAt(i)[1];
	
		i--;
		
		m_nLTPatG  = (float)vector.elementAt(i)[0];
		float index6=(int)vector.elementAt(i)[1];
		
		
			// bearish pattern  H/S shape							
			if (m_nLTPatXA < m_nLTPatB   && m_nLTPatB < m_nLTPatD 
					&& m_nLTPatD > m_nLTPatF && m_nLTPatC < m_nLTPatD 
					&& m_nLTPatE > m_nLTPatC && m_nLTPatXA < m_nLTPatC 
					&& m_nLTPatXA < m_nLTPatE && m_nLTPatG < m_nLTPatE 
					&& m_nLTPatG < m_nLTPatF && ts1==true ){
				
				
				// Top pattern: XA, C, E and G are lows, B, D and F are highs, D is above both
				// shoulders, XA lies below C and E, and G lies below E and F. In time order, G
				// 100, F 110, E 105, D 120, C 104, B 112 and XA 98 meet every test.
				ts1=false;

				// i goes back to the window's newest point and returns to the oldest at the end of
				// this block.
				i=(i+6);
				
				float Y1 =nChartBottom -yRatio*((float)vector.elementAt(i)[1] - m_objPlotter.m_nGlobalMin);
				float Y2 =nChartBottom -yRatio*((float)vector.elementAt(i-1)[1] - m_objPlotter.m_nGlobalMin);
				float Y3 =nChartBottom -yRatio*((float)vector.elementAt(i-2)[1] - m_objPlotter.m_nGlobalMin);
				float Y4 =nChartBottom -yRatio*((float)vector.elementAt(i-3)[1] - m_objPlotter.m_nGlobalMin);
				float Y5 =nChartBottom -yRatio*((float)vector.elementAt(i-4)[1] - m_objPlotter.m_nGlobalMin);
				float Y6 =nChartBottom -yRatio*((float)vector.elementAt(i-5)[1] - m_objPlotter.m_nGlobalMin);
				float Y7 =nChartBottom -yRatio*((float)vector.elementAt(i-6)[1] - m_objPlotter.m_nGlobalMin);				

				// x comes from the tick index plus one minus the plotter's start index. y is
				// nChartBottom minus yRatio times the price's height above m_nGlobalMin, e.g.
				// bottom 400, yRatio 2, price 110 and minimum 100 give 380.
				int fXA = computeXCordinate(nTickWidth, (int)((index + 1) - m_nStartIndex));
				
				int leftShoulderX = computeXCordinate(nTickWidth, (int)((index5 + 1) - m_nStartIndex));
				
				int fB = computeXCordinate(nTickWidth, (int)((index1 + 1) - m_nStartIndex));
				
				int headX = computeXCordinate(nTickWidth, (int)((index3 + 1) - m_nStartIndex));
				
				int neckLineX2 = computeXCordinate(nTickWidth, (int)((index2 + 1) - m_nStartIndex));
				
				int neckLineX1 = computeXCordinate(nTickWidth, (int)((index4 + 1) - m_nStartIndex));
				
				int fZ = computeXCordinate(nTickWidth, (int)((index6 + 1) - m_nStartIndex));
				
				
				float neckLineY2 = nChartBottom -yRatio*(m_nLTPatC - m_objPlotter.m_nGlobalMin);
				
				float neckLineY1 = nChartBottom -yRatio*(m_nLTPatE - m_objPlotter.m_nGlobalMin);
						
				float l = nChartBottom -yRatio*(m_nLTPatXA - m_objPlotter.m_nGlobalMin);
				
				float l1 = nChartBottom -yRatio*(m_nLTPatB - m_objPlotter.m_nGlobalMin);
				
				float l2 = nChartBottom -yRatio*(m_nLTPatD - m_objPlotter.m_nGlobalMin);
				
				float l3 = nChartBottom -yRatio*(m_nLTPatF - m_objPlotter.m_nGlobalMin);
				
				float l4 = nChartBottom -yRatio*(m_nLTPatG - m_objPlotter.m_nGlobalMin);
				
				// slope of the neckline through C and E
				float m = (neckLineY2-neckLineY1)/(neckLineX2-neckLineX1);
				
				// The neckline through C and E is stretched across the chart by evaluating it at x
				// 0 and x nChartWidth. When C and E map to the same x with different ys, the int
				// difference is 0, m is infinite, and the window is not drawn.
				m_objLineArray[0] = new Line2D.Float(0, neckLineY1 +  ((0-neckLineX1)*m) , nChartWidth,(neckLineY1 + ((nChartWidth-neckLineX1)*m)));
				
				// Segments follow the zigzag from XA back to G through B, C, D, E and F.
				m_objLineArray[1] = new Line2D.Float(fXA, l, fB, l1);
				
				m_objLineArray[2] = new Line2D.Float(fB, l1, neckLineX2, neckLineY2);
				
				m_objLineArray[3] = new Line2D.Float(neckLineX2, neckLineY2, headX, l2);
				
				m_objLineArray[4] = new Line2D.Float(headX, l2, neckLineX1, neckLineY1);
				
				m_objLineArray[5] = new Line2D.Float(headX, l2, neckLineX1, neckLineY1);
				
				m_objLineArray[6] = new Line2D.Float(neckLineX1, neckLineY1, leftShoulderX, l3 );
				
				m_objLineArray[7] = new Line2D.Float(leftShoulderX, l3, fZ, l4 );
			

				// Drawing needs both outer legs, XA to B and G to F, to cross the extended
				// neckline, and the neckline must not be vertical.
				boolean bStartPointLineFlag 	= Line2D.linesIntersect(fXA,  l,    fB, l1,  0, neckLineY1 +  ((0-neckLineX1)*m),
						nChartWidth,(neckLineY1 + ((nChartWidth-neckLineX1)*m)));
				
				boolean bEndPointLineFlag = Line2D.linesIntersect(fZ, l4, leftShoulderX,  l3, 0, neckLineY1 +  ((0-neckLineX1)*m),
						nChartWidth,(neckLineY1 + ((nChartWidth-neckLineX1)*m)));
				
				
				if((bStartPointLineFlag == true) && (bEndPointLineFlag == true) && Float.isInfinite(m)==false){
					
						// Seven 6 px circles centred on the swing points, each with its corner 3
						// px up and left of the point, are filled and outlined in the graphics'
						// current colour.
						objPointsRectangleArray[0] = new Ellipse2D.Float(neckLineX2 - 3, neckLineY2 - 3, 6, 6);
						
						objPointsRectangleArray[1] = new Ellipse2D.Float(neckLineX1 - 3, neckLineY1 - 3, 6, 6);
						
						objPointsRectangleArray[2] = new Ellipse2D.Float(fXA - 3, l - 3, 6, 6);
						
						objPointsRectangleArray[3] = new Ellipse2D.Float(fB - 3, l1 - 3, 6, 6);

						objPointsRectangleArray[4] = new Ellipse2D.Float(headX - 3, l2 - 3, 6, 6);
						
						objPointsRectangleArray[5] = new Ellipse2D.Float(leftShoulderX - 3, l3 - 3, 6, 6);
						
						objPointsRectangleArray[6] = new Ellipse2D.Float(fZ - 3, l4 - 3, 6, 6);
		
					
						((Graphics2D) graphics).fill(objPointsRectangleArray[0]);
		
						((Graphics2D) graphics).draw(objPointsRectangleArray[0]);
							
						((Graphics2D) graphics).fill(objPointsRectangleArray[1]);
	
						((Graphics2D) graphics).draw(objPointsRectangleArray[1]);
						
						((Graphics2D) graphics).fill(objPointsRectangleArray[2]);
	
						((Graphics2D) graphics).draw(objPointsRectangleArray[2]);
	
						((Graphics2D) graphics).fill(objPointsRectangleArray[3]);
	
						((Graphics2D) graphics).draw(objPointsRectangleArray[3]);

						((Graphics2D) graphics).fill(objPointsRectangleArray[4]);
	
						((Graphics2D) graphics).draw(objPointsRectangleArray[4]);

						((Graphics2D) graphics).fill(objPointsRectangleArray[5]);

						((Graphics2D) graphics).draw(objPointsRectangleArray[5]);
						
						((Graphics2D) graphics).fill(objPointsRectangleArray[6]);

						((Graphics2D) graphics).draw(objPointsRectangleArray[6]);
						
						// neckline as a*x + b*y = c
						float fNeckA = neckLineY1 - neckLineY2;
						// With A = y1 - y2 and B = x2 - x1, the line through E (x1, y1) and C (x2,
						// y2) satisfies A*x + B*y = A*x1 + B*y1, which is fNeckC.
						float fNeckB = -(neckLineX1 - neckLineX2);
						float fNeckC = (neckLineY1 - neckLineY2) * neckLineX1 - (neckLineX1 - neckLineX2) * neckLineY1;
						
						// crossing of the neckline with the line from XA to B
						float fStartA = l - l1;
						float fStartB = -(fXA - fB);
						float fStartC = (l - l1) * fXA - (fXA - fB) * l;
						float fStartDet = fNeckA * fStartB - fNeckB * fStartA;
						// Cramer's rule: x = (C1*B2 - B1*C2)/det and y = (A1*C2 - C1*A2)/det.
						// Example: neckline y=100 through (10,100) and (30,100) gives A 0, B 20, C
						// 2000; a leg from (40,120) to (35,80) gives A 40, B -5, C 1000; det -800
						// yields the crossing (37.5, 100).
						float fStartCrossX = (fNeckC * fStartB - fNeckB * fStartC) / fStartDet;
						float fStartCrossY = (fNeckA * fStartC - fNeckC * fStartA) / fStartDet;
						
						// crossing of the neckline with the line from F to G
						float fEndA = l4 - l3;
						float fEndB = -(fZ - leftShoulderX);
						float fEndC = (l4 - l3) * fZ - (fZ - leftShoulderX) * l4;
						float fEndDet = fNeckA * fEndB - fNeckB * fEndA;
						float fEndCrossX = (fNeckC * fEndB - fNeckB * fEndC) / fEndDet;
						float fEndCrossY = (fNeckA * fEndC - fNeckC * fEndA) / fEndDet;
						
						// Three shaded triangles, each with its apex on a shoulder or the head and
						// its base on the neckline: the XA-leg crossing, B and C; then C, D and E;
						// then E, F and the G-leg crossing. Coordinates are rounded for
						// fillPolygon.
						gShape.fillPolygon(new int[]{Math.round(fStartCrossX), Math.round(fB), Math.round(neckLineX2)},
								new int[]{Math.round(fStartCrossY), Math.round(l1), Math.round(neckLineY2)}, 3);
						
						gShape.fillPolygon(new int[]{Math.round(neckLineX2), Math.round(headX), Math.round(neckLineX1)},
								new int[]{Math.round(neckLineY2), Math.round(l2), Math.round(neckLineY1)}, 3);
						
						gShape.fillPolygon(new int[]{Math.round(neckLineX1), Math.round(leftShoulderX), Math.round(fEndCrossX)},
								new int[]{Math.round(neckLineY1), Math.round(l3), Math.round(fEndCrossY)}, 3);
						
						((Graphics2D) graphics).setColor(m_objColorArray[1]);
						
						((Graphics2D) graphics).draw(m_objLineArray[0]);
						((Graphics2D) graphics).draw(m_objLineArray[1]);
						((Graphics2D) graphics).draw(m_objLineArray[2]);
						((Graphics2D) graphics).draw(m_objLineArray[3]);
						((Graphics2D) graphics).draw(m_objLineArray[4]);
						((Graphics2D) graphics).draw(m_objLineArray[5]);
						((Graphics2D) graphics).draw(m_objLineArray[6]);
						((Graphics2D) graphics).draw(m_objLineArray[7]);
						
						((Graphics2D) graphics).setColor(m_objColorArray[1]);
						
						// Labels are centred over F, B and D using the widths measured before the
						// loop and sit 10 px above each point, drawn through gShapeText.
						gShapeText.drawString("Left Shoulder", leftShoulderX - fontWidth1 / 2, l3 - 10.0F);
						gShapeText.drawString("Right Shoulder", fB - fontWidth2 / 2, l1 - 10.0F);
						gShapeText.drawString("Head", headX - fontWidth3 / 2, l2 - 10.0F);
				}
				
				// Returns i to the window's oldest point; the inverted branch's else then restores
				// the newest.
				i=(i-6);
			}
			
			// bullish pattern  inverted H/S shape
			if (m_nLTPatXA > m_nLTPatB   && m_nLTPatB > m_nLTPatD &&
					m_nLTPatF > m_nLTPatD && m_nLTPatE < m_nLTPatC  && m_nLTPatE > m_nLTPatD &&
					m_nLTPatE < m_nLTPatXA &&  m_nLTPatXA > m_nLTPatC && m_nLTPatXA > m_nLTPatE 
					&& m_nLTPatG > m_nLTPatF && m_nLTPatG > m_nLTPatE && m_nLTPatG > m_nLTPatC
					&& ts2==true ){

				
				
				// The inverted pattern mirrors the top: XA, C, E and G are highs, B, D and F are
				// lows, D is below both shoulders, E lies between D and C, and G is above C, E and
				// F. In time order, G 120, F 105, E 112, D 95, C 114, B 104 and XA 118 meet every
				// test.
				ts2=false;
			

				i=(i+6);
				
				float Y1 =nChartBottom -yRatio*((float)vector.elementAt(i)[1] - m_objPlotter.m_nGlobalMin);
				
				float Y2 =nChartBottom -yRatio*((float)vector.elementAt(i-1)[1] - m_objPlotter.m_nGlobalMin);
				
				float Y3 =nChartBottom -yRatio*((float)vector.elementAt(i-2)[1] - m_objPlotter.m_nGlobalMin);
				
				float Y4 =nChartBottom -yRatio*((float)vector.elementAt(i-3)[1] - m_objPlotter.m_nGlobalMin);
				
				float Y5 =nChartBottom -yRatio*((float)vector.elementAt(i-4)[1] - m_objPlotter.m_nGlobalMin);
				
				float Y6 =nChartBottom -yRatio*((float)vector.elementAt(i-5)[1] - m_objPlotter.m_nGlobalMin);
				
				float Y7 =nChartBottom -yRatio*((float)vector.elementAt(i-6)[1] - m_objPlotter.m_nGlobalMin);

				
				int fXA = computeXCordinate(nTickWidth, (int)((index + 1) - m_nStartIndex));
				int leftShoulderX = computeXCordinate(nTickWidth, (int)((index5 + 1) - m_nStartIndex));
				int fB = computeXCordinate(nTickWidth, (int)((index1 + 1) - m_nStartIndex));
				int headX = computeXCordinate(nTickWidth, (int)((index3 + 1) - m_nStartIndex));
				int neckLineX2 = computeXCordinate(nTickWidth, (int)((index2 + 1) - m_nStartIndex));
				int neckLineX1 =computeXCordinate(nTickWidth, (int)((index4 + 1) - m_nStartIndex));
				int fZ = computeXCordinate(nTickWidth, (int)((index6 + 1) - m_nStartIndex));

					
				float neckLineY2 = nChartBottom -yRatio*(m_nLTPatC - m_objPlotter.m_nGlobalMin);
				
				float neckLineY1 = nChartBottom -yRatio*(m_nLTPatE - m_objPlotter.m_nGlobalMin);
				
				float l = nChartBottom -yRatio*(m_nLTPatXA - m_objPlotter.m_nGlobalMin);
				
				float l1 = nChartBottom -yRatio*(m_nLTPatB - m_objPlotter.m_nGlobalMin);
				
				float l2 = nChartBottom -yRatio*(m_nLTPatD - m_objPlotter.m_nGlobalMin);
				
				float l3 = nChartBottom -yRatio*(m_nLTPatF - m_objPlotter.m_nGlobalMin);
				
				float l4 = nChartBottom -yRatio*(m_nLTPatG - m_objPlotter.m_nGlobalMin);
				
				
				// slope of the neckline through C and E
				float m = (neckLineY2-neckLineY1)/(neckLineX2-neckLineX1);
				
				m_objLineArray[0] = new Line2D.Float(0, neckLineY1 +  ((0-neckLineX1)*m) , nChartWidth,(neckLineY1 + ((nChartWidth-neckLineX1)*m)));
				
				m_objLineArray[1] = new Line2D.Float(fXA, l, fB, l1);
				
				m_objLineArray[2] = new Line2D.Float(fB, l1, neckLineX2, neckLineY2);
				
				m_objLineArray[3] = new Line2D.Float(neckLineX2, neckLineY2, headX, l2);
				
				m_objLineArray[4] = new Line2D.Float(headX, l2, neckLineX1, neckLineY1);
				
				m_objLineArray[5] = new Line2D.Float(headX, l2, neckLineX1, neckLineY1);
				
				m_objLineArray[6] = new Line2D.Float(neckLineX1, neckLineY1, leftShoulderX, l3);
				
				m_objLineArray[7] = new Line2D.Float(leftShoulderX, l3, fZ, l4);
				

				boolean bStartPointLineFlag = Line2D.linesIntersect( fXA,  l,    fB, l1,
						 0, neckLineY1 +  ((0-neckLineX1)*m),
							nChartWidth,(neckLineY1 + ((nChartWidth-neckLineX1)*m)));
				
				boolean bEndPointLineFlag = Line2D.linesIntersect(fZ, l4, leftShoulderX, l3, 0, neckLineY1 +  ((0-neckLineX1)*m),
					nChartWidth,(neckLineY1 + ((nChartWidth-neckLineX1)*m)));
				
				
				// The geometry, checks and drawing match the top pattern; only the price test and
				// the "(I)" label suffix differ.
				if((bStartPointLineFlag == true) && (bEndPointLineFlag == true) && Float.isInfinite(m)==false){
					
	
						objPointsRectangleArray[0] = new Ellipse2D.Float(neckLineX2 - 3, neckLineY2 - 3, 6, 6);
						
						objPointsRectangleArray[1] = new Ellipse2D.Float(neckLineX1 - 3, neckLineY1 - 3, 6, 6);
						
						objPointsRectangleArray[2] = new Ellipse2D.Float(fXA - 3, l - 3, 6, 6);
						
						objPointsRectangleArray[3] = new Ellipse2D.Float(fB - 3, l1 - 3, 6, 6);
	
						objPointsRectangleArray[4] = new Ellipse2D.Float(headX - 3, l2 - 3, 6, 6);
						
						objPointsRectangleArray[5] = new Ellipse2D.Float(leftShoulderX - 3, l3 - 3, 6, 6);
						
						objPointsRectangleArray[6] = new Ellipse2D.Float(fZ - 3, l4 - 3, 6, 6);
		
					
						((Graphics2D) graphics).fill(objPointsRectangleArray[0]);
		
						((Graphics2D) graphics).draw(objPointsRectangleArray[0]);
							
						((Graphics2D) graphics).fill(objPointsRectangleArray[1]);
	
						((Graphics2D) graphics).draw(objPointsRectangleArray[1]);
						
						((Graphics2D) graphics).fill(objPointsRectangleArray[2]);
	
						((Graphics2D) graphics).draw(objPointsRectangleArray[2]);
	
						((Graphics2D) graphics).fill(objPointsRectangleArray[3]);
	
						((Graphics2D) graphics).draw(objPointsRectangleArray[3]);

						((Graphics2D) graphics).fill(objPointsRectangleArray[4]);
	
						((Graphics2D) graphics).draw(objPointsRectangleArray[4]);

						((Graphics2D) graphics).fill(objPointsRectangleArray[5]);

						((Graphics2D) graphics).draw(objPointsRectangleArray[5]);
						
						((Graphics2D) graphics).fill(objPointsRectangleArray[6]);

						((Graphics2D) graphics).draw(objPointsRectangleArray[6]);
						
						// neckline as a*x + b*y = c
						float fNeckA = neckLineY1 - neckLineY2;
						float fNeckB = -(neckLineX1 - neckLineX2);
						float fNeckC = (neckLineY1 - neckLineY2) * neckLineX1 - (neckLineX1 - neckLineX2) * neckLineY1;
						
						// crossing of the neckline with the line from XA to B
						float fStartA = l - l1;
						float fStartB = -(fXA - fB);
						float fStartC = (l - l1) * fXA - (fXA - fB) * l;
						float fStartDet = fNeckA * fStartB - fNeckB * fStartA;
						float fStartCrossX = (fNeckC * fStartB - fNeckB * fStartC) / fStartDet;
						float fStartCrossY = (fNeckA * fStartC - fNeckC * fStartA) / fStartDet;
						
						// crossing of the neckline with the line from F to G
						float fEndA = l4 - l3;
						float fEndB = -(fZ - leftShoulderX);
						float fEndC = (l4 - l3) * fZ - (fZ - leftShoulderX) * l4;
						float fEndDet = fNeckA * fEndB - fNeckB * fEndA;
						float fEndCrossX = (fNeckC * fEndB - fNeckB * fEndC) / fEndDet;
						float fEndCrossY = (fNeckA * fEndC - fNeckC * fEndA) / fEndDet;
						
						gShape.fillPolygon(new int[]{Math.round(fStartCrossX), Math.round(fB), Math.round(neckLineX2)},
								new int[]{Math.round(fStartCrossY), Math.round(l1), Math.round(neckLineY2)}, 3);
						
						gShape.fillPolygon(new int[]{Math.round(neckLineX2), Math.round(headX), Math.round(neckLineX1)},
								new int[]{Math.round(neckLineY2), Math.round(l2), Math.round(neckLineY1)}, 3);
						
						gShape.fillPolygon(new int[]{Math.round(neckLineX1), Math.round(leftShoulderX), Math.round(fEndCrossX)},
								new int[]{Math.round(neckLineY1), Math.round(l3), Math.round(fEndCrossY)}, 3);
						
						((Graphics2D) graphics).setColor(m_objColorArray[1]);
						
						((Graphics2D) graphics).draw(m_objLineArray[0]);
						((Graphics2D) graphics).draw(m_objLineArray[1]);
						((Graphics2D) graphics).draw(m_objLineArray[2]);
						((Graphics2D) graphics).draw(m_objLineArray[3]);
						((Graphics2D) graphics).draw(m_objLineArray[4]);
						((Graphics2D) graphics).draw(m_objLineArray[5]);
						((Graphics2D) graphics).draw(m_objLineArray[6]);
						((Graphics2D) graphics).draw(m_objLineArray[7]);
						
						((Graphics2D) graphics).setColor(m_objColorArray[1]);
						
						gShapeText.drawString("Left Shoulder(I)", leftShoulderX - fontWidth1 / 2, l3 - 10.0F);
						gShapeText.drawString("Right Shoulder(I)", fB - fontWidth2 / 2, l1 - 10.0F);
						gShapeText.drawString("Head(I)", headX - fontWidth3 / 2, l2 - 10.0F);
				}
				
				// After an inverted match, i stays at the window's oldest point, so after the
				// loop's i-- the next window starts just past this one with no overlap.
				i=(i-6);
			}else{
				// Otherwise i returns to the window's newest point, so after i-- the next window
				// starts one swing point older and shares six points with this one.
				i=(i+6);
			}
			
		}
	
	}

	
}
