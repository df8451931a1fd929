package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Tool that draws a line through two selected points, extended across the chart.
 * The setPeriod method is used to change the Values of the Point1 and Point2.
 */
class LinebyPointTool extends ToolsAbstractClass{

    /**
     * Index of saveDefault used to appear in config.ini file when default button is set
     * Index of save_Values to write or remove the SaveValues in config.ini file when default button is set
     */
    private static final int save_Values=1;
    private static final int saveDefault=100;

    public LinebyPointTool() {
        super();
    }

    /**
     * It is just a call to the ToolsAbstract class Constructor.
     */
    public LinebyPointTool(TGraph m_objOwnerTGraph) {
        super(m_objOwnerTGraph);
        // One slot, because this tool draws a single line. drawTools and cloneTool write only
        // index 0.
        m_objLineArray = new Line2D[1];
        specialCaseVariables();
    }

    /**
     * Performs the TGraph.m_objProperties extraction to extract the Saved status of "Save Values"
     * for particular tool. 
     */
    public void specialCaseVariables(){
        // Falls back to the current in-memory value when config.ini has no "<class>_Save Values"
        // key.
        m_objExtensions[0] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"Save Values", String.valueOf(m_objExtensions[0]))).booleanValue();
    }

    /**
     * Gets called every time tools needs to be drawn.
     * It draws a line through the two points and also the line selection area.
     * @param inIndex 				Index array contains the startIndex and the endIndex of the array.
     * @param inValues 				Values array contains the startValue and endValue in the array.
     * @param bAllPoints Whether the tool is placed, so that its whole line is drawn.
     * @param objContrastColor 				The toolColor is the color which is selected.
     */
    public void drawTools(Vector objDataVector,Graphics g,int[] inIndex,float[] inValues,float nPx,float nPy,float nGlobalMin,boolean bAllPoints,int nWidth,int nHeight,Color objBackGroundColor,Color objContrastColor,int nPointsPlaced,Plotter objPlotter){

        this.m_objPlotter = objPlotter;

        /** Gets the startIndex and stores it in startIndex */
        int startIndex = inIndex[0];
        /** Gets the endIndex and stores it in endIndex */
        int endIndex = inIndex[1];
        /** Gets the startValue in the array and stores it in startValue */
        float startValue = inValues[0];
        /** Gets the endValue in the array and stores it in endValue */
        float endValue = inValues[1];

        // Colour and width are applied before the stroke, so the dash style set next is the one
        // used for the draw.
        setColorWidthAndStyle(g,objBackGroundColor,objContrastColor);
        ((Graphics2D)g).setStroke(m_objLineStyle);
        /** Draws the line once at least one point is present or the tool is between reset and delete */

        if(nPointsPlaced >=1||bAllPoints) {

            // With distinct x positions, the segment through the two points is stretched from x =
            // 0 to x = nWidth, so it crosses the visible chart.
            if (startIndex != endIndex) {

                // Only reached when the indices differ, so the denominator is never zero. The
                // float casts keep the division from truncating.
                float slope=(endValue -startValue)/((float)endIndex-(float)startIndex);
                // The y value where the extended line meets x = 0. With the points (2, 10) and (6,
                // 18), this is 10 + 2*(0-2) = 6.
                float intercept=startValue+slope*((float)0-(float)startIndex) ;

                float startIndex1=0;
                float startValue1=(intercept) ;
                float endIndex1=nWidth;
                // Projects the line to x = nWidth using the two-point slope. For example,
                // points (2, 10) and (6, 18) give slope 2, so nWidth 10 gives an end value
                // of 26.
                float endValue1=startValue + (slope * ((float)nWidth-(float)startIndex)) ;

                m_objLineArray[0] = new Line2D.Float(startIndex1,startValue1,endIndex1, endValue1);
            }
            else if(startValue == endValue && startIndex == endIndex || startIndex == endIndex){
                // With equal indices the slope is undefined, so a vertical line at that index is
                // drawn from 0 to nHeight instead. The condition is true whenever the
                // indices match, whatever the values are.
                m_objLineArray[0] = new Line2D.Float(startIndex,(float)0,startIndex,(float)nHeight);
            }
            ((Graphics2D)g).draw(m_objLineArray[0]);
        }
        // The selection area is drawn only while "Save Values" is on, and it is drawn even when
        // the line itself was skipped.
        if(m_objExtensions[0])
            GeneralMethods.selectionOfTool(this,g,m_objEllipseArray,objContrastColor,objBackGroundColor,m_objLineColor,inIndex,inValues,true, nWidth,nHeight,m_objMainFrameClass,objPlotter);//Draws a line selection area towards the toolSelected.
    }

    /**
     * It returns the information about the default values of the tool which are to be saved to the config file.
     * Whenever user opens the MCharts it reads this file and sets the default values of the tool.
     * @return 	returns the information to be saved.
     */
    public String saveConfigurationString(){

        String saveStr = "";
        String dateOrTimeFormat = "";
        String ltpOfSelectedPoints = "";
        String dateOrTimeInSystemFormat="";
        String firstField = new String().valueOf(3);

        // Each field is prefixed with "|", so the groups join straight onto the class name without
        // an extra separator.
        for (int i = 0; i < m_nNoOfUnits; i++) {	
            dateOrTimeFormat = dateOrTimeFormat + "|" + String.valueOf(m_objIndexInDateOrTimeFormat[i]);
            ltpOfSelectedPoints = ltpOfSelectedPoints + "|" + String.valueOf(m_objLTP[i]);
            dateOrTimeInSystemFormat = dateOrTimeInSystemFormat + "|" + String.valueOf(m_objIndexInSystemFormatDateOrTime[i]);
        }

        String strWeight = new String().valueOf(m_nLineWidth);
        String strDashPattern0 = new String().valueOf(m_objDashPattern[0]);
        String strDashPattern1 = new String().valueOf(m_objDashPattern[1]);
        String strCheckFlag = String.valueOf(m_objExtensions[0]);
        String lastValues = GeneralMethods.getStringFromColor(m_objLineColor);

        // Field order is a contract with loadTemplateObject. It is: marker, type 3, class name,
        // then per-unit date/time strings, then per-unit LTPs, width, two dash values, colour,
        // tick type, then per-unit system times, x value, chart type, period, duration, x flag,
        // popup text, custom days and finally the Save Values flag.
        saveStr = "#|" + firstField + "|" + this.getClass().getName() + dateOrTimeFormat + ltpOfSelectedPoints + "|" +strWeight + "|" + strDashPattern0 + "|" + strDashPattern1 +  "|" + lastValues+ "|" + m_nToolTickType+ dateOrTimeInSystemFormat
            + "|" + m_nXValue + "|" + m_nChartType + "|" + m_nChartPeriod + "|" + m_strChartDuration + "|" + m_bX_Tick_flag + "|"+m_strPopupString+"|"+m_nCustomDays+"|" + strCheckFlag ;

        return saveStr;
    }
    /**
     * this method is used to load the template objects
     *
     * @param dataStr 	contains the specailToolData and basicToolObject data.
     * @param m_objTGraph 	The graph class object.
     *
     */
    public void loadTemplateObject(String dataStr, TGraph m_objTGraph) {

        try {
            initializeVariable(m_objTGraph,getNoOfPointsTool(),getIndicatorClassName());
            m_objLineArray = new Line2D[1];
            // The stroke is built here so that it exists even if parsing fails partway. It is
            // rebuilt at the end with the loaded width and dashes.
            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);

            StringTokenizer objStrToken = new StringTokenizer(dataStr, "|");
            // Skips the leading type number. The value is parsed only so that a malformed value
            // throws.
            Integer.parseInt(objStrToken.nextToken());

            // Skips the class name token.
            objStrToken.nextToken();

            for (int i = 0; i < m_nNoOfUnits; i++){
                m_objIndexInDateOrTimeFormat[i] = objStrToken.nextToken();
            }

            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objLTP[i] = Float.parseFloat(objStrToken.nextToken());
            }

            m_nLineWidth = Float.parseFloat(objStrToken.nextToken());
            m_objDashPattern[0] = Float.parseFloat(objStrToken.nextToken());
            m_objDashPattern[1] = Float.parseFloat(objStrToken.nextToken());
            m_objLineColor = GeneralMethods.getColorFromString(objStrToken.nextToken());

            // Tick type and system times are optional, so shorter saved strings from older formats
            // still load.
            if(objStrToken.hasMoreTokens()){

                m_nToolTickType = Integer.parseInt(objStrToken.nextToken());

                for (int i = 0; i < m_nNoOfUnits; i++)
                    m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(objStrToken.nextToken());
            }

            if(objStrToken.hasMoreTokens())
                m_nXValue = Integer.parseInt(objStrToken.nextToken());

            // The stored chart fields are passed over for other tick types, apart from the custom days.
            if (m_nToolTickType != -1 && objStrToken.hasMoreTokens()) {
                for (int i = 0; i < 5; i++) {
                    objStrToken.nextToken();
                }
                if (objStrToken.hasMoreTokens()) {
                    m_nCustomDays = Integer.parseInt(objStrToken.nextToken());
                }
            }
            // A tick type of -1 means the chart settings were stored in the string itself. A
            // positive tick type means they are rebuilt from the chart-type tables instead.
            if(m_nToolTickType== -1 && objStrToken.hasMoreTokens()) {

                m_nChartType = Short.parseShort(objStrToken.nextToken());
                m_nChartPeriod = Integer.parseInt(objStrToken.nextToken());
                m_strChartDuration = objStrToken.nextToken();
                m_bX_Tick_flag = Boolean.parseBoolean(objStrToken.nextToken());
                m_strPopupString=objStrToken.nextToken();

                if (objStrToken.hasMoreTokens())
                    m_nCustomDays=Integer.parseInt(objStrToken.nextToken());

                if(objStrToken.hasMoreTokens())
                    m_objExtensions[0] = Boolean.parseBoolean(objStrToken.nextToken());
            }

            else if(m_nToolTickType>0){
                /** Getting chartDuration,Time and Flag from the saved chartType */
                String chartType = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(chartType).m_nChartType;
                m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(chartType).m_nChartPeriod;
                m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(chartType).m_bXFlag;

                // For x-flagged chart types, the period comes from the saved x value rather than
                // the table.
                if(m_bX_Tick_flag)
                    m_nChartPeriod = m_nXValue;

                m_strPopupString=GeneralMethods.getStringForPopupMenu(m_nChartPeriod,m_strChartDuration,chartType,m_bX_Tick_flag,m_nCustomDays);
            }
            // Must run after all date/time fields are loaded, because indices are recomputed from
            // them.
            setIndexFromDateOrTime();
            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        }

        catch (Exception e) {

            // Any parse error, including running out of tokens, is only printed. Fields read
            // before the failure keep their new values.
            System.out.println("LinebyPointTool : LoadTemplateObject" + e.getMessage());
        }
    }

    /**
     * Gets called everytime when the position of the tool's start and end point is changed.
     * Sets the changed index or value and redraws the tool.
     * @param info 		is an array which contains the new position of the highlighted tools.
     */
    public void setPeriod(float[] info,int number){
        // number chooses one field: 0 and 1 are the start and end index, 2 and 3 the start and end
        // value. Any other number changes nothing, but the indices are still re-applied and the
        // plot redrawn.
        if(number==0)
            m_objIndex[0] = (int)info[0];
        else if(number==1)
            m_objIndex[1] = (int)info[1];
        else if(number==2)
            m_objLTP[0] = info[2];
        else if(number==3)
            m_objLTP[1] = info[3];
        setDrawingIndexs(m_objIndex);
        m_objPlotter.start();
    }

    /**
     * It returns the list of toolcomponentlist to be used in the property sheet.
     * @return 	returns the list of componentlist of the tool.
     */
    public String getComponentsList(){
        // Each "#|" entry describes one property-sheet control. The numeric codes and positional
        // fields must match what the property sheet parser expects. The ranges on the value
        // entries limit input to -1e9 through Float.MAX_VALUE.
        String componentListStr = "#|" + 5001 +"|"+m_objMainFrameClass.getStringToCorrespondingKey("Color" )+
            "#|" + 5002 + "|"	+"0"+
            "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width")+
            "#|" + 5004   +"|"+"4"+"|"+"4"+
            "|"+"LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5"+"|"+"0"+"|"+m_nLineWidth+"|"+"-1"+"|"+"-1"+
            "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Style")+
            "#|" + 5004   +"|"+"5"+"|"+"5"+
            "|"+"LineStyle1~LineStyle2~LineStyle3~LineStyle4"+"|"+"0"+"|" +m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+
            "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("StartDate")+
            "#|" + 5003 +"|"+5+"|"+"0"+"|"+ m_objIndex[0]+"|"+"-1"+"|"+"-1"+"|"+"-1"+"|"+"-1"+"|"+"-1"+
            "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("StartValue")+
            "#|" + 5003 +"|"+7+"|"+"2"+"|"+ m_objLTP[0]+"|"+-1000000000.0F+"|"+Float.MAX_VALUE+"|"+"-1"+"|"+"-1"+"|"+"-1"+
            "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("EndDate")+
            "#|" + 5003 +"|"+5+"|"+"1"+"|"+ this.m_objIndex[1]+"|"+"-1"+"|"+"-1"+"|"+"-1"+"|"+"-1"+"|"+"-1"+
            "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("EndValue")+
            "#|" + 5003 +"|"+7+"|"+"3"+"|"+ m_objLTP[1]+"|"+-1000000000.0F+"|"+Float.MAX_VALUE+"|"+"-1"+"|"+"-1"+"|"+"-1"+
            "#|" + 5006 +"|"+"1"+"|"+ m_objMainFrameClass.getStringToCorrespondingKey("Save Values")+"|"+ this.m_objExtensions[0];

        return componentListStr;
    }

    /**
     * It is invoked for toggling the value of the corresponding checkbox availabel in the popup menu of the tool.
     * value of the setdefault checkbox is toggled and tool settings w.r.t to default is written in config file.
     * It calls the repaint method once it done with the appropiate changes settings.
     * @param checkFlag 	The state of the checkbox selected in the popup.
     * @param index 		value which identifies the selected checkbox among the available options in the popup menu.
     */
    public void setCheckFlag(boolean checkFlag,int index){
        // Index 1 only toggles Save Values in memory. Index 100 also writes the current style and
        // flags to config.ini under this tool's class name.
        if(index==save_Values)
            m_objExtensions[0] = checkFlag;
        else if(index==saveDefault){
            m_bDefaultValues=checkFlag;
            String[] objDataKeyArray={"Color","Width","Dash0","Dash1","SetDefault","Save Values"};
            Object[] objDataValueArray={m_objLineColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_bDefaultValues,m_objExtensions[0] };
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass,objDataKeyArray,objDataValueArray,getIndicatorClassName());
        }
        m_objPlotter.start();
    }

    /**
     * It returns the state of the corresponding checkbox selected in the popup menu of the tool.
     * It functions as a getter method.
     * @param i 			identifies the corresponding checkbox in the popup window, starting at 1.
     * @return 				returns the state of the corresponding checkbox.
     */
    public boolean getCheckFlag(int i){
        // Indices start at 1, so i = 1 reads m_objExtensions[0]. An i of 0 would throw.
        return this.m_objExtensions[i-1];
    }

    /**
     * In order to clone a newly created tool with the old tool , following method should be implemented as part of
     * creation of new tool class.
     * The specialtoolVariables which are not present in the base class are handled explicitly.
     * @param m_objTools 			The clonedTool  contains the tool containing newly added parameters
     */
    public void cloneTool(Tools m_objTools){
        LinebyPointTool cloneTool=(LinebyPointTool)m_objTools;
        initializeCloneVariables(cloneTool);
        // The base clone helper does not copy this flag, so it is copied by hand. A fresh line
        // array keeps the two tools from sharing the drawn Line2D.
        m_objExtensions[0]=cloneTool.m_objExtensions[0];
        this.m_objLineArray= new Line2D[1];
    }

    /**
     * returns the abstract method.
     * @return returns the idincator Class Name.
     */
    public String getIndicatorClassName(){

        // Used as the config.ini key prefix, so renaming it orphans saved settings.
        return "LinebyPointTool";
    }

    /**
     * return the no of points in the graph.
     * @return returns the number of points.
     */
    public short getNoOfPointsTool(){
        // Two points define the line. This also sets m_nNoOfUnits for the per-point arrays used in
        // saving and loading.
        return 2;
    }

    /**
     * Not used by this tool.
     * @return always 0.
     */
    public float getValueForPivotpointIntraDay(int firstIndex,int secondIndex){
        return 0;
    }
}
