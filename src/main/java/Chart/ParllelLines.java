/*
 * Draws a two-point chart tool as a pair of parallel lines, the second offset in y by a quarter of
 * the x distance between the points, optionally stretched to the chart edges, with arrows and
 * selection handles. Settings come from TGraph properties at construction, from a pipe-separated
 * template in loadTemplateObject, or from another instance in cloneTool. saveConfigurationString
 * writes the fields in the order loadTemplateObject reads them. setPeriod and setCheckFlag change
 * single settings offered by getComponentsList and then call start on the plotter.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.StringTokenizer;
import java.util.Vector;

class ParllelLines extends ToolsAbstractClass
{
	/**
	 * Arrow styles come from the StartArrow and EndArrow properties, are saved after the custom
	 * days and are passed to GeneralMethods.setArrows for both lines.
	 */
	private short m_nTypeOfArrowLeft;  ///** Type of Arrow On Left Side **///
	private short m_nTypeOfArrowRight; ///** Type Of Arrow On Right Side **///
	
	public ParllelLines()
	{
		super();
	}
	
	public ParllelLines(TGraph callerClass)
	{
		super(callerClass);
		m_objLineArray = new Line2D[2];
		specialCaseVariables();
	}
	@Override
	public void specialCaseVariables() 
	{
		// Property keys are the class name, "_" and a setting name, the same names setCheckFlag
		// writes for type 100; both extensions default to false and both arrows to 0.
		m_objExtensions[0] = Boolean.valueOf(TGraph.m_objProperties.getProperty( getIndicatorClassName()+"_"+"LeftExtension",String.valueOf(false)));
		m_objExtensions[1] = Boolean.valueOf(TGraph.m_objProperties.getProperty( getIndicatorClassName()+"_"+"RightExtension",String.valueOf(false)));
		// With no stored Save Values entry, this flag takes the value the left extension flag was
		// just given.
		m_objExtensions[2] =  Boolean.valueOf(TGraph.m_objProperties.getProperty( getIndicatorClassName()+"_"+"Save Values",String.valueOf(m_objExtensions[0])));
		m_nTypeOfArrowLeft = Short.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"StartArrow", String.valueOf(0)));
		m_nTypeOfArrowRight = Short.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"EndArrow",String.valueOf(0)));
	}
	/**
	 * Returns the line through (indLeft, value1) and (indRight, value2) stretched by
	 * extensionFlag: slot 0 extends toward x = 0 and slot 1 toward x = m_nGraphFinalLeft. With
	 * neither flag set it returns null; drawTools calls it only when a flag is on.
	 */
	private Line2D lineExtension(int indLeft, float value1, int indRight, float value2 , int m_nGraphFinalLeft, int graphBottom,boolean[] extensionFlag)
	{
		Line2D.Float line = null;
		// Slope in y per x unit, e.g. (10,100) to (20,120) gives 2. Equal x values divide by zero
		// here, so each branch tests the vertical case first and uses the slope only for distinct
		// x.
		float variable = (value2 - value1)/((float)indRight-indLeft);
		if(extensionFlag[0] && extensionFlag[1] )
		{
			if(indLeft == indRight)
			{
				line = new Line2D.Float(indLeft,0, indLeft, graphBottom);
			}
			else
			{
				// Both sides: y is evaluated at x = 0 and at the right edge; with the example
				// slope this runs from (0, 80) to (200, 480) for a width of 200.
				line = new Line2D.Float(0, (0 - indLeft)* variable + value1 , m_nGraphFinalLeft, (m_nGraphFinalLeft - indLeft)*variable + value1);
			}	
		}
		if(extensionFlag[1]&&!extensionFlag[0])
		{
			// Right only and vertical: the segment runs from the right point to y = 0 when value2
			// is not below value1, otherwise to graphBottom.
			if(indLeft == indRight&&value2>=value1)
			{
				line = new Line2D.Float(indRight,value2, indLeft,0);
			}		
			else if(indLeft == indRight&&value2<value1)
			{
				line = new Line2D.Float(indRight,value2, indLeft, graphBottom);
			}
			else
			{		
				// Right only, not vertical: keeps the left point and moves the far end to the
				// right edge, e.g. (10,100) to (200,480).
				line = new Line2D.Float(indLeft, value1, m_nGraphFinalLeft, (m_nGraphFinalLeft - indLeft)*variable + value1);
			}
		}
		if(extensionFlag[0]&&!extensionFlag[1])
		{
			// Left only and vertical: runs to graphBottom when value2 >= value1 and to y = 0
			// otherwise, the reverse of the right-only case.
			if(indLeft == indRight&&value2>=value1)
			{
				line = new Line2D.Float(indLeft,value1, indRight,graphBottom);
			}		
			else if(indLeft == indRight&&value2<value1)
			{
				line = new Line2D.Float(indLeft, value1, indRight, 0);
			}
			else 
			{		
				// Left only: keeps the right point and moves the other end to x = min(0, indLeft),
				// which is 0 unless indLeft is negative; the example gives (20,120) to (0,80).
				line = new Line2D.Float(indRight, value2, Math.min(0, indLeft), (Math.min(0, indLeft) - indLeft)*variable + value1);
			}
		}
		return line;
	}
	@Override
	public void drawTools(Vector objDataVector, Graphics graphics ,int[] nX,float[] nY,float 
			fPx,
			float yFactor,
			float nMin, 
			boolean bAllPoints, 
			int nWidth,
			int graphBottom, 
			Color primaryColor,
			Color secondaryColor , 
			int nPointsPlaced, 
			Plotter m_objPlotter)
	{
		this.m_objPlotter = m_objPlotter;
		// The points are ordered so topX <= bottomX, which makes the offset and the extension
		// sides independent of which point was placed first.
		int topX = nX[0] ;
		int bottomX = nX[1];
		float topY = nY[0];
		float bottomY = nY[1];
		if(bottomX < topX)
		{
			int XTemp = topX;
			float TempY = topY;
			topX = bottomX;
			topY = bottomY;
			bottomX = XTemp;
			bottomY = TempY;
		}
		setColorWidthAndStyle(graphics, primaryColor, secondaryColor);

		((Graphics2D) graphics).setStroke(m_objLineStyle);	
		
		// Lines need at least one placed point or bAllPoints; the selection handles further down
		// depend only on the third flag.
		if(nPointsPlaced>=1 || bAllPoints)
		{
			
			if(!m_objExtensions[0] && !m_objExtensions[1])
			{
				//if both points coincide, offset the start by one so the lines stay visible
				if(topX == bottomX && topY==bottomY)
				{
					// With equal points the x distance is 0, so both lines become the same
					// one-unit segment starting at y + 1, which keeps them visible.
					m_objLineArray[0] = new Line2D.Float(topX, topY + 1, bottomX, bottomY);	
					m_objLineArray[1] = new Line2D.Float(topX, topY + 1, bottomX, bottomY);
				}
				else
				{
					m_objLineArray[0] = new Line2D.Float(topX, topY, bottomX, bottomY);
					// The offset uses integer division: x values 10 and 30 give 20 / 4 = 5 added
					// to both y values, while equal x values give 0, so both lines overlap.
					m_objLineArray[1] = new Line2D.Float(topX, topY +Math.abs(bottomX - topX)/4 , bottomX, bottomY + Math.abs(bottomX - topX)/4);
				}
			}
			else
			{
				// Both lines pass through lineExtension with the same flags and nWidth as the
				// right edge, so they stay parallel after stretching.
				m_objLineArray[0] = lineExtension(topX, topY , bottomX, bottomY , nWidth, graphBottom,m_objExtensions);
				m_objLineArray[1] = lineExtension(topX, topY +Math.abs(bottomX - topX)/4 , bottomX, bottomY + Math.abs(bottomX - topX)/4 , nWidth, graphBottom,m_objExtensions);			
			}
			
			((Graphics2D) graphics).draw(m_objLineArray[0]);
			((Graphics2D) graphics).draw(m_objLineArray[1]);
			
			// Arrows use the ordered, unstretched endpoints of each line, so they stay at the
			// placed points even when the lines are extended.
			GeneralMethods.setArrows(this,(Graphics2D) graphics,m_nTypeOfArrowRight ,m_nTypeOfArrowLeft,topX, topY, bottomX, bottomY,m_nLineWidth);	
			GeneralMethods.setArrows(this,(Graphics2D) graphics,m_nTypeOfArrowRight ,m_nTypeOfArrowLeft,topX, topY + Math.abs(bottomX - topX)/4, bottomX,  bottomY + Math.abs(bottomX - topX)/4,m_nLineWidth);

		}
		// Selection handles come from the raw nX and nY passed in, whatever the number of placed
		// points.
		if(m_objExtensions[2])
		{
			GeneralMethods.selectionOfTool(this,graphics, m_objEllipseArray, secondaryColor, primaryColor, m_objLineColor, nX, nY,true, nWidth, graphBottom, m_objMainFrameClass,m_objPlotter);
		}
	}
	
	public void setChartTemplateType(int nChartTemplateType){
		
	}
	
	/**
	 * Builds "#", category 3, class name, m_nNoOfUnits date tokens and as many value tokens, both
	 * extension flags, width, dash pair, color, tick type, the system-format indices, x value,
	 * five chart fields, custom days, both arrows and the Save Values flag. loadTemplateObject
	 * reads these in exactly this order.
	 */
	public String saveConfigurationString()
	{
		String addValue = "", indexValue = "", indexInSystem = "", indexInLongFormat = "";
		// Each token carries its own leading "|", so the three lists can be joined straight onto
		// the other fields.
		for (int nIndex = 0; nIndex < m_nNoOfUnits; nIndex++) {
			indexInLongFormat += "|" + String.valueOf(m_objIndexInDateOrTimeFormat[nIndex]);
			indexValue += "|" + String.valueOf(m_objLTP[nIndex]);
			indexInSystem += "|" + String.valueOf(m_objIndexInSystemFormatDateOrTime[nIndex]);
		}
		String nWidth = String.valueOf(m_nLineWidth);
		String nDashPattern0 = String.valueOf(m_objDashPattern[0]);
		String nDashPattern1 = String.valueOf(m_objDashPattern[1]);
		String strColor_RGB = GeneralMethods.getStringFromColor(m_objLineColor);
		// loadTemplateObject splits with StringTokenizer, which drops empty tokens, so each field
		// written here has to be non-empty for the later fields to keep their positions.
		return "#"+"|"+String.valueOf(3) +"|"+ this.getClass().getName() + indexInLongFormat + indexValue+"|"+ m_objExtensions[0] +"|"+ m_objExtensions[1]+"|"+nWidth + "|" + nDashPattern0 + "|" + nDashPattern1 + "|" + strColor_RGB + "|" + m_nToolTickType + indexInSystem + "|" + m_nXValue + "|" + m_nChartType +"|"+ m_nChartPeriod +"|"+m_strChartDuration +"|"+ m_bX_Tick_flag + "|" + m_strPopupString + "|"+m_nCustomDays  + "|"+ m_nTypeOfArrowLeft + "|" + m_nTypeOfArrowRight +"|"+ m_objExtensions[2];
	}
		
	@Override
	public void loadTemplateObject(String strTemplate, TGraph callerClass)
	{
		StringTokenizer st;
		// Shared tool state for two points is set up before any token is read, and a new line
		// array is allocated because drawTools fills both slots.
		initializeVariable(callerClass, getNoOfPointsTool(), getIndicatorClassName());
		m_objLineArray = new Line2D[2];
		st = new StringTokenizer(strTemplate, "|");
		// The first token is parsed as an integer and discarded, so a template whose first token
		// is not a number throws NumberFormatException here.
		Integer.parseInt(st.nextToken()); // tool category
		st.nextToken(); // class name
		// Dates and values are read as two blocks of m_nNoOfUnits tokens each; a shorter template
		// makes nextToken throw NoSuchElementException.
		for (int i = 0; i < m_nNoOfUnits; i++) {
			m_objIndexInDateOrTimeFormat[i] = st.nextToken(); 
		}
		for (int i = 0; i < m_nNoOfUnits; i++) {
			m_objLTP[i] = Float.parseFloat(st.nextToken());
		}
		m_objExtensions[0] = Boolean.valueOf(st.nextToken());
		m_objExtensions[1] = Boolean.valueOf(st.nextToken());
		m_nLineWidth =Float.parseFloat(st.nextToken());
		m_objDashPattern[0] = Float.parseFloat(st.nextToken());
		m_objDashPattern[1] = Float.parseFloat(st.nextToken());
		m_objLineColor = GeneralMethods.getColorFromString(st.nextToken());
		// From the tick type on, each group is read only while tokens remain, and a field with no
		// token keeps its current value.
		if(st.hasMoreTokens()){
			m_nToolTickType = Integer.parseInt(st.nextToken());
			for (int i = 0; i < m_nNoOfUnits; i++) {
				m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(st.nextToken());
			}
			
		}
		if(st.hasMoreTokens()){	m_nXValue = Integer.parseInt(st.nextToken());}	

		// Chart fields are always written; skip them when they are not read below, apart from
		// the custom days.
		if(m_nToolTickType != -1 && st.hasMoreTokens()){
			// The five skipped tokens are chart type, period, duration, x flag and popup string;
			// for a positive tick type they are rebuilt further down.
			for (int i = 0; i < 5; i++) {
				st.nextToken();
			}
			if(st.hasMoreTokens()){m_nCustomDays = Integer.parseInt(st.nextToken());}
		}
		// This test and the one above are exclusive, so the five chart tokens are either skipped
		// or read, never both.
		if(m_nToolTickType == -1 && st.hasMoreTokens()){
			m_nChartType = Short.parseShort(st.nextToken());
			m_nChartPeriod = Integer.parseInt(st.nextToken());
			m_strChartDuration = st.nextToken();
			m_bX_Tick_flag = Boolean.parseBoolean(st.nextToken());
			m_strPopupString  =  st.nextToken();	
			if(st.hasMoreTokens()){m_nCustomDays = Integer.parseInt(st.nextToken());}	

		}else if(m_nToolTickType > 0){
			// Chart type, period and x flag come from the menu panel's table for the name that
			// getChartTypesElements gives; with the x flag set the saved x value replaces the
			// period, and the popup text is rebuilt. A tick type of 0 leaves all chart fields as
			// they were.
			String strChartType  = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
			m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_nChartType;
			m_strChartDuration  = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
			m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_nChartPeriod;
			m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_bXFlag;
			if(m_bX_Tick_flag)m_nChartPeriod = m_nXValue;
			m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, strChartType, m_bX_Tick_flag,m_nCustomDays);

		}
		// The arrow styles are read as a pair, so a template carrying a left arrow must also carry
		// the right one.
		if(st.hasMoreTokens()){
			m_nTypeOfArrowLeft = Short.valueOf(st.nextToken());
			m_nTypeOfArrowRight = Short.valueOf(st.nextToken());
		}
		if(st.hasMoreTokens()){ m_objExtensions[2] = Boolean.valueOf(st.nextToken()); }
				
		// Runs once every field is loaded; the stroke is then rebuilt from the loaded width and
		// dash pattern with square caps, miter joins and a miter limit of 10.
		setIndexFromDateOrTime();
		m_objLineStyle  = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);	
	}	
	/**
	 * Types 1, 2 and 3 set the left extension, right extension and Save Values flags; 100 sets
	 * m_bDefaultValues and stores the current settings under the keys specialCaseVariables reads.
	 * Other types change nothing, yet start is still called.
	 */
	public void setCheckFlag(boolean nCheckFlag ,int nType) 
	{
		if(nType ==1){
			m_objExtensions[0] =  nCheckFlag;
		}
		else if(nType ==2){
			m_objExtensions[1] =  nCheckFlag;
		}
		else if(nType ==3){
			m_objExtensions[2] =  nCheckFlag;
		}
		else if(nType ==100)
		{
			m_bDefaultValues =  nCheckFlag;
			// Keys and values are paired by position, so both arrays must keep the same order and
			// length.
			String[] key = { "Color",  "Width",  "Dash0", "Dash1",  "LeftExtension",  "RightExtension", "StartArrow","EndArrow","SetDefault","Save Values" };
			Object[] value = {m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_objExtensions[0], m_objExtensions[1], m_nTypeOfArrowLeft,m_nTypeOfArrowRight, m_bDefaultValues, m_objExtensions[2]};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, key, value, getIndicatorClassName());
		}
		m_objPlotter.start();
	}
	
	/**
	 * Any type other than 1 or 2 returns the Save Values flag.
	 */
	public boolean getCheckFlag(int nType) 
	{
		if(nType ==1)
		{
			return m_objExtensions[0];
		}
		else if(nType ==2)
		{
			return m_objExtensions[1];
		}
		else 
		{
			return m_objExtensions[2];
		}
	}

	/**
	 * nType picks both the field and the slot of param that is read: 0 and 1 set the two indices,
	 * 4 and 5 the two values, 6 and 7 the arrow styles, so param must reach that slot. Any other
	 * type changes nothing but still resets the drawing indices and calls start.
	 */
	@Override
	public void setPeriod(float[] param, int nType) 
	{
		if (nType == 0) {
			m_objIndex[0] =(int)param[0];
		} else if (nType == 1) {
			m_objIndex[1] = (int)param[1];
		} else if (nType == 6) {
			m_nTypeOfArrowLeft = (short)param[6];
		} else if (nType == 7) {
			m_nTypeOfArrowRight =(short) param[7];
		} else if(nType==4){
			m_objLTP[0] =  param[4];
		}else if(nType==5){
			m_objLTP[1] =  param[5];
		}
		setDrawingIndexs(m_objIndex);

		m_objPlotter.start();
	}

	public void setMethodType(int type)
	{
	}
	
	@Override
	public String getComponentsList()
	{
		// The numbers 0, 4, 6, 1, 5 and 7 in the date, value and arrow entries equal the types
		// setPeriod handles for those settings, and the 1, 2 and 3 on the extension entries equal
		// the types setCheckFlag takes.
		return "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Color")  + "#|"+5002 +"|"+0+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|"+5004+"|"+ (4)+"|"+(4)+"|"+"LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5"+"|"+0+"|"+(m_nLineWidth)+"|"+-1+"|"+-1+ "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Style")+"#|"+5004+"|"+(5)+"|"+(5)+"|"+"LineStyle1~LineStyle2~LineStyle3~LineStyle4"+"|"+0+"|"+(m_nLineWidth)+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+ "#|"+5001+"|"+ m_objMainFrameClass.getStringToCorrespondingKey("StartDate") + "#|"+5003+"|"+(5)+"|"+0+"|"+m_objIndex[0]+"|"+-1+"|"+-1+"|"+-1+"|"+-1+"|"+-1+
		  "#|"+5001+"|"+ m_objMainFrameClass.getStringToCorrespondingKey("StartValue") + "#|"+5003+"|"+(7)+"|"+4+"|"+m_objLTP[0]+"|"+(-1e9F)+"|"+Float.MAX_VALUE+"|"+-1+"|"+-1+"|"+-1+
		  "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("StartArrow")+"#|"+5004+"|"+(6)+"|"+(6)+"|"+"LineArrow1~LineArrow2~LineArrow3"+"|"+m_nTypeOfArrowLeft+"|"+-1+"|"+-1+"|"+-1+ 
		  "#|"+5001+"|"+ m_objMainFrameClass.getStringToCorrespondingKey("EndDate") + "#|"+5003+"|"+(5)+"|"+1+"|"+m_objIndex[1]+"|"+-1+"|"+-1+"|"+-1+"|"+-1+"|"+-1+
		  "#|"+5001+"|"+ m_objMainFrameClass.getStringToCorrespondingKey("EndValue") + "#|"+5003+"|"+(7)+"|"+5+"|"+m_objLTP[1]+"|"+(-1e9F)+"|"+Float.MAX_VALUE+"|"+-1+"|"+-1+"|"+-1+
		  "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("EndArrow")+"#|"+5004+"|"+(7)+"|"+(7)+"|"+"LineArrow1~LineArrow2~LineArrow3"+"|"+m_nTypeOfArrowRight+"|"+-1+"|"+-1+"|"+-1+
		  "#|"+5006+"|"+"1"+"|"+ m_objMainFrameClass.getStringToCorrespondingKey("Extension") + "|"+(m_objExtensions[0])+
		  "#|"+5006+"|"+"2"+"|"+ m_objMainFrameClass.getStringToCorrespondingKey("Extension") + "|"+(m_objExtensions[1])+
		  "#|"+5006+"|"+"3"+"|"+ m_objMainFrameClass.getStringToCorrespondingKey("Save Values") + "|"+(m_objExtensions[2]);
	}
	
	@Override
	public void setMethodType(int tickType, int nPeriod) {
		
	}
	/**
	 * ctoolsClass must be a ParllelLines or the cast throws ClassCastException; a new line array
	 * is allocated so the clone draws into its own lines.
	 */
	@Override
	public void cloneTool(Tools ctoolsClass)
	{
		ParllelLines ParllelLines = (ParllelLines) ctoolsClass;
		initializeCloneVariables(ParllelLines);
		m_objLineArray = new Line2D[2];
		m_objExtensions[0] = ParllelLines.m_objExtensions[0];
		m_objExtensions[1] = ParllelLines.m_objExtensions[1];
		m_objExtensions[2] =  ParllelLines.m_objExtensions[2];
		m_nTypeOfArrowLeft = ParllelLines.m_nTypeOfArrowLeft;
		m_nTypeOfArrowRight = ParllelLines.m_nTypeOfArrowRight;
	}

	/**
	 * Also the prefix of every property key read and written here, so changing it cuts the tool
	 * off from its stored defaults.
	 */
	@Override
	public String getIndicatorClassName() {
		return "ParllelLines";
	}

	/**
	 * loadTemplateObject passes this count to initializeVariable.
	 */
	@Override
	public short getNoOfPointsTool() {
		return 2;
	}
	@Override
	public float getValueForPivotpointIntraDay(int prevLatestIndexInSysFormat,int index){	return 0;}
}
