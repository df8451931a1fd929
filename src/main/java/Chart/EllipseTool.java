/*
 * Draws a two-point ellipse chart tool, hit-tests it, and saves or restores its settings as a
 * pipe-delimited string. drawTools puts the two screen points in y order and draws the ellipse,
 * filled when the fill flag is on. It also stores the outline plus copies shrunk and grown by 5
 * pixels, which contains later uses as a ring for selection. saveConfigurationString and
 * loadTemplateObject use the same field order, and the later fields are read only while tokens
 * remain. The fill flag and slider value start from stored properties and can be written back as
 * defaults through setCheckFlag with 100.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.util.StringTokenizer;
import java.util.Vector;

class EllipseTool extends ToolsAbstractClass {
	/**
	 * Set to true once loadTemplateObject finishes and copied by cloneTool; nothing else in this
	 * class reads it.
	 */
	private boolean m_bCheckIfPeriodIsChanged = false;
	/**
	 * Outline of the last ellipse drawn; null until drawTools runs with at least one point placed
	 * or all points.
	 */
	private Ellipse2D m_objEllipseTool;
    /**
     * Ellipse shrunk by 5 pixels on every side; a click that touches it is not a hit on the
     * outline.
     */
    private Ellipse2D m_objEllipseToolInside;
    /**
     * Ellipse grown by 5 pixels on every side; with the inner one it bounds a band about 10 pixels
     * wide around the outline, used by contains.
     */
    private Ellipse2D m_objEllipseToolOutside;
    
    /**
     * Leaves the fill flag and slider value as they are, unlike the TGraph constructor, which
     * loads them from properties.
     */
    public EllipseTool() {
	}
    public EllipseTool(TGraph objTGraph){
		super(objTGraph);
		specialCaseVariables();
	}
    public void specialCaseVariables(){
    	// Keys are the class name plus a suffix, such as EllipseTool_LeftExtension, matching the
    	// names written by setCheckFlag with 100; a missing fill key gives false and a missing
    	// slider key gives 50.
    	m_objExtensions[0] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"LeftExtension", String.valueOf(false))).booleanValue();
		m_nSliderValue[0] =Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"SliderValue", String.valueOf(50))).intValue();
	}
    
    /**
     * Draws the ellipse only when p_nPointsPlaced is at least 1 or p_bAllPoints is
     * set; otherwise nothing is drawn and the hit-test shapes keep their previous values.
     */
    public void drawTools(Vector p_objDataVector,Graphics graph, int indexArray[], float yCordinate[], float p_fPx, float p_fPy, float p_fGlobalMin, boolean p_bAllPoints, int p_nWidth, int p_nHeight, Color p_objBackGroundColor, Color p_objContrastColor, int p_nPointsPlaced, Plotter p_objPlotter) {

		// Kept so setCheckFlag and setPeriod can restart the plotter after a change.
		this.m_objPlotter = p_objPlotter;

		int l_nIntXCord1 = indexArray[0];
		int l_nIntXCord2 = indexArray[1];
       	float l_nIntYCord1 = yCordinate[0];
		float l_nIntYCord2 = yCordinate[1];
		int l_nIntTemp = 0;
		// Holds the original first y so the swap below still has it after l_nIntYCord1 is
		// overwritten.
		float l_nDoubleTemp = l_nIntYCord1;
		setColorWidthAndStyle(graph,p_objBackGroundColor,p_objContrastColor);
				//Tempraroty storing the color in l_objPaintColor varible
				Color l_objPaintColor = compareWithBackGroundColor(m_objLineColor, m_nSliderValue[0]);

				((Graphics2D) graph).setStroke(m_objLineStyle);
				if (p_nPointsPlaced >= 1 || p_bAllPoints) {
				// keep the smaller y value first
				if (l_nIntYCord2 < l_nIntYCord1) {
					l_nIntYCord1 = l_nIntYCord2;
					l_nIntYCord2 = l_nDoubleTemp;
				}
				// With x1 < x2 the left edge is the first x. Example: x {40,100}, y {20,80} gives
				// inner (45,25,50,50) and outer (35,15,70,70).
				if (l_nIntXCord1 < l_nIntXCord2) {
					l_nIntTemp = indexArray[0];
					m_objEllipseToolInside = new Ellipse2D.Float(l_nIntTemp+5,(l_nIntYCord1+5), Math.abs(indexArray[1]-indexArray[0]-5-5),Math.abs(l_nIntYCord2-l_nIntYCord1-5-5));
					m_objEllipseToolOutside =  new Ellipse2D.Float(l_nIntTemp-5,(l_nIntYCord1-5), Math.abs(indexArray[1]-indexArray[0]+5+5),Math.abs(l_nIntYCord2-l_nIntYCord1+5+5));
				}
				// Mirrored case: the left edge is the second x, and the signs inside Math.abs flip
				// so widths still come out as span minus or plus 10; x {100,40} gives the same
				// rectangles as {40,100}. Equal x values also take this branch.
				if (l_nIntXCord1 >= l_nIntXCord2) {
					l_nIntTemp = indexArray[1];
					m_objEllipseToolInside = new Ellipse2D.Float(l_nIntTemp+5,(l_nIntYCord1+5), Math.abs(indexArray[1]-indexArray[0]+5+5),Math.abs(l_nIntYCord2-l_nIntYCord1-5-5));
					m_objEllipseToolOutside =  new Ellipse2D.Float(l_nIntTemp-5,(l_nIntYCord1-5), Math.abs(indexArray[1]-indexArray[0]-5-5),Math.abs(l_nIntYCord2-l_nIntYCord1+5+5));
				
				}
				
				// Distinct x values give a normal ellipse from the left x; equal x values instead
				// produce a shape 1 pixel wide rather than 0.
				if (l_nIntXCord1 != l_nIntXCord2){
					
					m_objEllipseTool = new Ellipse2D.Float((float)l_nIntTemp,l_nIntYCord1,(float)Math.abs(indexArray[1]-indexArray[0]),Math.abs(l_nIntYCord2-l_nIntYCord1));
					((Graphics2D) graph).draw(m_objEllipseTool);
					// The fill is painted after the outline, over the same bounds rounded to whole
					// pixels. Its color is what compareWithBackGroundColor returns for the line
					// color and slider value.
					if (m_objExtensions[0]) {
						((Graphics2D) graph).setColor(l_objPaintColor);
						((Graphics2D) graph).fillOval(Math.round((float)l_nIntTemp),Math.round(l_nIntYCord1),Math.round(Math.abs(indexArray[1]-indexArray[0])),Math.round(Math.abs(l_nIntYCord2-l_nIntYCord1)));
					}
					
				}else{
					m_objEllipseTool = new Ellipse2D.Float(l_nIntXCord1,l_nIntYCord1,(float)1,Math.abs(l_nIntYCord2-l_nIntYCord1));			
					((Graphics2D) graph).draw(m_objEllipseTool);
					if (m_objExtensions[0]) {
						((Graphics2D) graph).setColor(l_objPaintColor);
						((Graphics2D) graph).fillOval(Math.round(l_nIntXCord1),Math.round(l_nIntYCord1),1,Math.round(Math.abs(l_nIntYCord2-l_nIntYCord1)));
					}
				}
			}
		}

/**
 * Mode 0 tests a 3x3 box anchored at (x,y). It is a hit when the box touches the outer ellipse but
 * not the inner one, that is, when it lies in the band near the outline. Returns 0 before any
 * draw, while the band shapes are null. Mode 1 delegates to toolSelectionEllipse, and any other
 * mode returns 0.
 */
public int contains(int x, int y,int p_nSelectMove) {		
		int l_returnValue = 0;
		if(p_nSelectMove == 0)
		{		
		Rectangle2D.Float selectionBox = new Rectangle2D.Float(x,y,3,3);
		
		if(m_objEllipseToolOutside == null || m_objEllipseToolInside == null)
			return l_returnValue;
		
		if (m_objEllipseToolOutside.intersects(selectionBox) && !m_objEllipseToolInside.intersects(selectionBox)) {
			l_returnValue = 1;
		} else {
			l_returnValue =  0;
		}
		}
		else if(p_nSelectMove == 1){
			
			l_returnValue =  toolSelectionEllipse( x, y);
			
		}
		
		
		return l_returnValue;
		
	}
//create the string used to save the tool

	public String saveConfigurationString() {
		// Missing colors fall back to m_objFiboColor and are stored back into the fields, so
		// saving also changes the tool's state.
		String l_strDate = "";
		String l_strLTP = "";
		String l_objDate = "";
		for(int count = 0;count<m_nNoOfUnits;count++){
			l_strDate += "|"+m_objIndexInDateOrTimeFormat[count];
			l_strLTP += "|"+m_objLTP[count];
			l_objDate += "|"+m_objIndexInSystemFormatDateOrTime[count];
		}
		String l_strLineWidth =String.valueOf(m_nLineWidth);
		String l_strDash1 = String.valueOf(m_objDashPattern[0]);
		String l_strDash2 = String.valueOf(m_objDashPattern[1]);
		if(m_objLineColor == null)
			m_objLineColor = m_objFiboColor;
		String l_strLineColor = GeneralMethods.getStringFromColor(m_objLineColor);
		String l_strType = getClass().getName() ;
		if(m_objBackGroundColor == null)//if not present we use the default tool color
			m_objBackGroundColor = m_objFiboColor;
		String l_strBackGroundColor = GeneralMethods.getStringFromColor(m_objBackGroundColor);
		final int hh = 3;
		// Order after '#', 3 and the class name: per-point dates, per-point prices, width, two
		// dash values, line color, tick type, per-point system times, x value, chart type, period,
		// duration, x flag, popup string, custom days, slider, background color, fill flag.
		return "#|"+ String.valueOf(hh)+"|"+l_strType+l_strDate+l_strLTP+"|"+l_strLineWidth+"|"+l_strDash1+"|"+l_strDash2+"|"+l_strLineColor+"|"+m_nToolTickType+l_objDate+"|"+m_nXValue+"|"+m_nChartType+"|"+m_nChartPeriod+"|"+m_strChartDuration+"|"+m_bX_Tick_flag +"|"+m_strPopupString+"|"+ m_nCustomDays+"|"+m_nSliderValue[0]+"|"+l_strBackGroundColor+"|"+m_objExtensions[0];
			
		
	}



//load template from the saved configuration string
	public void loadTemplateObject(String  dataString, TGraph  objTGraph) {
		try{
		// Runs before parsing, with the point count 2 from getNoOfPointsTool.
		initializeVariable(objTGraph,getNoOfPointsTool(),getIndicatorClassName());
		m_objDashPattern = new float[2];
		// StringTokenizer drops empty fields, so an empty value such as a blank popup string
		// shifts every later field by one.
		StringTokenizer StringToken = new StringTokenizer(dataString,"|");
		// The first token must parse as an integer, or the catch below ends the load; it and the
		// class-name token are discarded.
		Integer.parseInt(StringToken.nextToken());	
		StringToken.nextToken();		
		for(int count = 0;count<m_nNoOfUnits;count++){
			m_objIndexInDateOrTimeFormat[count] = StringToken.nextToken();
		}
		for(int count = 0;count<m_nNoOfUnits;count++){
			m_objLTP[count] = Float.parseFloat(StringToken.nextToken());
		}
		m_nLineWidth =  Float.parseFloat(StringToken.nextToken());
		m_objDashPattern[0] =  Float.parseFloat(StringToken.nextToken());
		m_objDashPattern[1] =  Float.parseFloat(StringToken.nextToken());
		m_objLineColor = GeneralMethods.getColorFromString(StringToken.nextToken());
		// Strings that stop after the line color keep their previous tick type and system times.
		if(StringToken.hasMoreTokens()){		
			m_nToolTickType = Integer.parseInt(StringToken.nextToken());
			for(int count = 0;count<m_nNoOfUnits;count++){
				
				m_objIndexInSystemFormatDateOrTime[count] = Long.parseLong(StringToken.nextToken());				
			}		
		}
		if(StringToken.hasMoreTokens()){
			m_nXValue = Integer.parseInt(StringToken.nextToken());
		}
		// Other tick types still carry the six chart fields in the string; pass over them,
		// apart from the custom days.
		if (m_nToolTickType != -1) {
			// Skips chart type, period, duration, x flag and popup, stopping early if the string
			// runs out, so the next token is custom days.
			for (int count = 0; count < 5 && StringToken.hasMoreTokens(); count++) {
				StringToken.nextToken();
			}
			if(StringToken.hasMoreTokens())
				m_nCustomDays = Integer.parseInt(StringToken.nextToken());
		}
		// Tick type -1 reads the chart fields as saved, and a positive tick type rebuilds them
		// from the chart-type tables. Tick type 0 and other negatives keep whatever the fields
		// held.
		if (m_nToolTickType == -1) {
			if(StringToken.hasMoreTokens()){	
				
			//Reading popup String
				m_nChartType = Short.parseShort(StringToken.nextToken());
				// These five reads have no checks, so a string that ends partway through throws
				// and is caught below.
				m_nChartPeriod = Integer.parseInt(StringToken.nextToken());
				m_strChartDuration= StringToken.nextToken();
				m_bX_Tick_flag= Boolean.parseBoolean(StringToken.nextToken());
				m_strPopupString = StringToken.nextToken();			
				if(StringToken.hasMoreTokens())
					m_nCustomDays = Integer.parseInt(StringToken.nextToken());
			}
			}
			else if (m_nToolTickType > 0 ) {
				String l_strPopupMenuString = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
						m_nChartType =m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(l_strPopupMenuString).m_nChartType;
					m_strChartDuration =GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
					m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(l_strPopupMenuString).m_nChartPeriod;
					m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(l_strPopupMenuString).m_bXFlag;
					// For x-tick chart types the period comes from the saved x value instead of
					// the table.
					if(m_bX_Tick_flag){
						m_nChartPeriod = m_nXValue;
					}
				m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, l_strPopupMenuString, m_bX_Tick_flag, m_nCustomDays);
			
			}
		if(StringToken.hasMoreTokens()){
			m_nSliderValue[0] = Integer.parseInt(StringToken.nextToken());
		}
		if(StringToken.hasMoreTokens()){
			m_objBackGroundColor = GeneralMethods.getColorFromString(StringToken.nextToken());
		}
		if(StringToken.hasMoreTokens()){
			m_objExtensions[0] = Boolean.parseBoolean(StringToken.nextToken());
		}
		// Called only after the dates and system times have been restored.
		setIndexFromDateOrTime();  
		m_bCheckIfPeriodIsChanged = true;
		// The stroke is rebuilt from the restored width and dash pattern, with square caps, miter
		// joins and a miter limit of 10. If parsing throws earlier, this line is skipped and the
		// old stroke stays.
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
	}catch(Exception exception){
		// Errors are only printed; fields already parsed keep their new values.
		System.out.println("EllipseTool : LoadTemplateObject"+exception.getMessage());
	}
	}

	/**
	 * num 1 sets the fill flag and num 2 the second extension flag, each restarting the plotter
	 * and showing m_objFrame. num 100 stores the default flag and writes color, width, dash, fill
	 * and slider under the names specialCaseVariables reads. Other values do nothing.
	 */
	public void setCheckFlag(boolean flag , int num){
		if(num == 1){
			m_objExtensions[0] = flag;
			m_objPlotter.start();
			m_objFrame.setVisible(true);
		}
		else if(num ==2){
			m_objExtensions[1] = flag;
			m_objPlotter.start();
			m_objFrame.setVisible(true);
		}else if(num == 100){
			m_bDefaultValues = flag;
			String p_objVariableNames[] = {"Color","Width","Dash0","Dash1","SetDefault","LeftExtension","SliderValue"};
			Object p_objVariableValues[] = {m_objLineColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_bDefaultValues,m_objExtensions[0],m_nSliderValue[0]};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, p_objVariableNames, p_objVariableValues, getIndicatorClassName());
 
		}
 }
	public void setCheckFlag( boolean flag){
			m_objExtensions[0] = flag;
		 }
	 
	 /**
	  * Both branches return m_objExtensions[flag-1], so flag 1 reads the fill flag and flag 2 the
	  * second extension; a flag below 1 throws ArrayIndexOutOfBoundsException.
	  */
	 public boolean getCheckFlag(int flag){
		if(flag == 1)
		return m_objExtensions[flag-1];
		else return m_objExtensions[flag-1];
	}
	 /**
	  * Index 0 and 1 set the point positions, truncated toward zero (12.7 becomes 12), and index 2
	  * and 3 set the point prices; value is read at the same index. The drawing indexes are
	  * refreshed and the plotter restarted even for an unknown index.
	  */
	 public void setPeriod(float value[], int index) {
		if (index == 0) {
			m_objIndex[0] = (int) value[0];
		}
		else if (index == 1) {
			m_objIndex[1] = (int) value[1];
		}
		else if (index == 2) {
			m_objLTP[0] = (float) value[2];
			
		}else if (index == 3) {
			m_objLTP[1] = (float) value[3];
		}
		setDrawingIndexs(m_objIndex);				
		m_objPlotter.start();
	}
	 public String getComponentsList(){
			
			// Records are separated by '#' and fields by '|'. In each 5003 record the third field
			// (0, 2, 1, 3) equals the index setPeriod uses for start date, start value, end date
			// and end value. The price bounds run from -1E9 to Float.MAX_VALUE.
			return "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Color")+"#|"+5002+"|"+"0"+
			"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Width")+"#|"+5004+"|"+4+"|"+4+"|"+
			"LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5"+"|"+"0"+"|"
			+m_nLineWidth +"|"+"-1"+"|"+"-1"+
			"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Style")+"#|"+5004+"|"+5+"|"+5+"|"+
			"LineStyle1~LineStyle2~LineStyle3~LineStyle4"+"|"+0+"|"
			+m_nLineWidth +"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+
			"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("StartDate")+"#|"+5003+"|"+5+
			"|"+"0"+"|"
			+m_objIndex[0] +"|"+"-1"+"|"+"-1"+"|"+"-1"+"|"+"-1"+"|"+"-1"+
			"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("StartValue")+"#|"+5003+"|"+7+
			"|"+"2"+"|"
			+m_objLTP[0] +"|"+-1E09F+"|"+ Float.MAX_VALUE+"|"+-1+"|"+-1+"|"+-1+
			"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("EndDate")+"#|"+5003+"|"+5+
			"|"+"1"+"|"
			+m_objIndex[1] +"|"+"-1"+"|"+"-1"+"|"+"-1"+"|"+"-1"+"|"+"-1"+
			"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("EndValue")+"#|"+5003+"|"+7+
			"|"+"3"+"|"
			+m_objLTP[1] +"|"+-1E09F+"|"+ Float.MAX_VALUE+"|"+-1+"|"+-1+"|"+-1+
			"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Tool Background")+"#|"+5007+"|"+"0"+"#|"+5006+"|"+1+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Tool Color") +"|"+m_objExtensions[0];
					}
	 public void cloneTool(Tools objThis){
			// The cast throws ClassCastException for any other tool type. The ellipse shapes are
			// shared by reference with the source until the next drawTools replaces them.
			EllipseTool objClone = (EllipseTool)objThis;
			initializeCloneVariables(objClone);
			m_bCheckIfPeriodIsChanged = objClone.m_bCheckIfPeriodIsChanged;
			m_objEllipseTool = objClone.m_objEllipseTool;
			m_objEllipseToolInside = objClone.m_objEllipseToolInside;
			m_objEllipseToolOutside = objClone.m_objEllipseToolOutside;
			m_objExtensions[0] = objClone.m_objExtensions[0];
			 
	 }

		
		/**
		 * Always returns 0 for this tool.
		 */
		public float getValueForPivotpointIntraDay(int pivotPoint,int pivotPointtype){
			return 0.0f;
				}
		public String getIndicatorClassName(){
			return "EllipseTool";
		}
		/**
		 * Two points: the corners read from indexArray and yCordinate in drawTools, and the count
		 * passed to initializeVariable on load.
		 */
		public short getNoOfPointsTool() {
			return 2;
		}
	}
