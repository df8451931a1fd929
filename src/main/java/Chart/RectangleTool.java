/*
 * Draws a rectangle tool between two chart corners and saves and restores its settings as a
 * pipe-separated text record. drawTools sorts the two price values, outlines the box, optionally
 * fills it with a colour derived from the line colour and slider value, and keeps the edges in
 * m_objLineArray. saveConfigurationString writes the record that loadTemplateObject reads back
 * field by field, in the same order. setCheckFlag and setPeriod change state and then call start
 * on the plotter that drawTools stored. Defaults are read and written under property keys prefixed
 * with the class name.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.StringTokenizer;
import java.util.Vector;

class RectangleTool extends ToolsAbstractClass{

    public RectangleTool() {

    }

    /**
     * Allocates the four-slot edge array that drawTools fills and loads the stored defaults; the
     * no-argument constructor does neither, so such an instance gets its edge array only from
     * loadTemplateObject or cloneTool.
     */
    public RectangleTool(TGraph objChartCanvas) {
        super(objChartCanvas);
        m_objLineArray = new Line2D[4];
        specialCaseVariables();
    }

    /**
     * Reads the fill flag and slider value from the shared properties under
     * RectangleTool_LeftExtension and RectangleTool_SliderValue, defaulting to false and 50;
     * setCheckFlag with flag 100 writes these same keys back.
     */
    public void specialCaseVariables() {
        m_objExtensions[0]    = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "LeftExtension", String.valueOf(false)));
        m_nSliderValue[0]   = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "SliderValue", String.valueOf(50)));
    }

    /**
     * Only the first two entries of the index and price arrays are used, as opposite corners.
     * Nothing is drawn unless nPointsPlaced is at least 1 or the all-points flag is set.
     */
    public void drawTools(Vector objToolsTickVectorList, Graphics g, int[] p_indexChartArr, float[] p_ltpChartArr, float fPx, float fPy, float fGlobalMin, boolean bAllPoints, int nWidth, int nHeight, Color objBackGroundColor, Color objContrastColor, int nPointsPlaced, Plotter objPlotter)
    {
        // Kept so that setCheckFlag and setPeriod can later call start on this plotter.
        m_objPlotter = objPlotter;

        int xpos1=p_indexChartArr[0];
        int xpos2=p_indexChartArr[1];
        float ypos1=p_ltpChartArr[0];
        float ypos2=p_ltpChartArr[1];

        int leftX = 0;
        float temp=ypos1;

        setColorWidthAndStyle(g, objBackGroundColor, objContrastColor);
        // The fill colour is computed from the line colour and the slider value, but it is used
        // only when the fill flag is set.
        Color lineColorSpectrum = compareWithBackGroundColor(m_objLineColor, m_nSliderValue[0]);
        ((Graphics2D)g).setStroke(m_objLineStyle);

        if((nPointsPlaced>=1) ||  (bAllPoints)){

        // Sorts the prices so ypos1 holds the smaller one and can serve as the rectangle's top y.
        // Example: corners (10, 30) and (4, 20) give ypos1 20, ypos2 30 and leftX 4, so the
        // rectangle sits at (4, 20) and is 6 wide and 10 high.
        if(ypos2<ypos1){
            ypos1=ypos2;
            ypos2=temp;
        }
        // leftX becomes the smaller x. When the two x values are equal it stays 0, but that case takes
        // the line branch below.
        if(xpos1<xpos2){
            leftX=xpos1;

        }
        if(xpos1>xpos2){
            leftX=xpos2;
        }


        if(xpos1!=xpos2){

            Rectangle2D.Float rectangle = new Rectangle2D.Float((float)leftX, ypos1, Math.abs((xpos2-xpos1)), Math.abs((ypos2-ypos1)));
            (((Graphics2D)g)).draw(rectangle);

            // The fill is painted after the outline with the same bounds, rounded to whole pixels,
            // and it leaves the graphics colour set to the fill colour.
            if(m_objExtensions[0]){
                g.setColor(lineColorSpectrum);
                (((Graphics2D)g)).fillRect(Math.round((float)leftX), Math.round(ypos1),
                        Math.round(Math.abs((xpos2-xpos1))),Math.round(Math.abs((ypos2-ypos1))));
            }

            // Edges use the unsorted x values but the sorted prices, so each edge still joins two
            // real corners; in the example above the top edge runs from (10, 20) to (4, 20).
            m_objLineArray[0] = new Line2D.Float((float)xpos1, ypos1, (float)xpos2, ypos1);
            m_objLineArray[1] = new Line2D.Float((float)xpos1, ypos1, (float)xpos1, ypos2);
            m_objLineArray[2] = new Line2D.Float((float)xpos1, ypos2, (float)xpos2, ypos2);
            m_objLineArray[3] = new Line2D.Float((float)xpos2, ypos1, (float)xpos2, ypos2);


        }
        else{
             // zero-width rectangle: draw a single line, nudged when it is a single point
             if(xpos1 == xpos2 && ypos1 == ypos2)
             {
                 // A point at (7, 12) becomes a line from (7, 13) to (7, 12), which gives it one
                 // pixel of length. In this branch only slot 0 is replaced, and slots 1 to 3 keep
                 // what an earlier call stored.
                 m_objLineArray[0] = new Line2D.Float((float)xpos1, ypos1+1, (float)xpos2, ypos2);
             }
             else{
                  m_objLineArray[0] = new Line2D.Float((float)xpos1, ypos1, (float)xpos2, ypos2);
             }
            ((Graphics2D)g).draw(m_objLineArray[0]);
        }
        }
    }

    /**
     * The record holds '#', format number 3, the class name, the date-or-time text of each unit,
     * each unit's price, width, both dash values, line colour and tick type. It goes on with each
     * unit's system-format index, the x value, the six chart fields, and then the slider value,
     * background colour and fill flag.
     */
    public String saveConfigurationString() {
        String strTimePeriod = "";
        String strLTP        = "";
        String strXIndex     = "";
        // Each per-unit value gets its own leading separator, so with two units the prices appear
        // as |p0|p1.
        for(int count1=0; count1<m_nNoOfUnits; count1++) {
            strTimePeriod =strTimePeriod +"|"+String.valueOf(m_objIndexInDateOrTimeFormat[count1]);
            strLTP =strLTP+"|"+String.valueOf(m_objLTP[count1]);
            strXIndex=strXIndex+"|"+String.valueOf(m_objIndexInSystemFormatDateOrTime[count1]);
        }

        String strLineWidth = String.valueOf(m_nLineWidth);
        String strDash0     = String.valueOf(m_objDashPattern[0]);
        String strDash1     = String.valueOf(m_objDashPattern[1]);
        // A missing line or background colour is replaced by m_objFiboColor in the field itself,
        // not only in the output, so the tool keeps that colour afterwards.
        if(m_objLineColor == null){
            m_objLineColor = m_objFiboColor;
        }
        String lineColor=GeneralMethods.getStringFromColor(m_objLineColor);
        if(m_objBackGroundColor == null){
            m_objBackGroundColor = m_objFiboColor;
        }
        String BackGroundColor=GeneralMethods.getStringFromColor(m_objBackGroundColor);
        String strBuff = (new StringBuilder()).append("#|").append(String.valueOf(3)).append("|").append(super.getClass().getName()).append(strTimePeriod).append(strLTP).append("|").append(strLineWidth).append("|").append(strDash0).append("|").append(strDash1).append("|").append(lineColor).append("|").append(m_nToolTickType).append(strXIndex).append("|").append(m_nXValue).toString()
        +"|"+m_nChartType +"|"+m_nChartPeriod+"|"+m_strChartDuration+"|"+m_bX_Tick_flag+"|"+m_strPopupString+"|"+m_nCustomDays;
        strBuff = strBuff + "|"+ m_nSliderValue[0] + "|" + BackGroundColor +"|"+ m_objExtensions[0];
        return strBuff;
    }

    public void setChartTemplateType(int type){}

    /**
     * Each field is set as soon as its token is read. Any exception is caught and printed, which
     * leaves the fields read so far set, the rest unchanged and the stroke not rebuilt. Later
     * groups are guarded by hasMoreTokens so that shorter records still load.
     */
    public void loadTemplateObject(String arg, TGraph objCanvas) {

        try{
            initializeVariable(objCanvas, getNoOfPointsTool(), getIndicatorClassName());

            m_objLineArray = new Line2D[4];

            StringTokenizer st;
            st                = new StringTokenizer(arg,"|");
            // The leading numeric token and the token after it are read only to move the tokenizer
            // forward.
            Integer.parseInt(st.nextToken());
            st.nextToken();

            for(int nCount = 0; nCount < m_nNoOfUnits; nCount++) {
                m_objIndexInDateOrTimeFormat[nCount] = st.nextToken();
            }

            for(int nCount = 0; nCount < m_nNoOfUnits; nCount++) {
                m_objLTP[nCount] = Float.parseFloat(st.nextToken());
            }
            m_nLineWidth = Float.parseFloat(st.nextToken());
            m_objDashPattern[0] = Float.parseFloat(st.nextToken());
            m_objDashPattern[1] = Float.parseFloat(st.nextToken());
            m_objLineColor      = GeneralMethods.getColorFromString(st.nextToken());

            // Tick type and the system-format indexes are read as one group; a record that ends
            // after the colour leaves both as they were.
            if(st.hasMoreTokens()){
                m_nToolTickType = Integer.parseInt(st.nextToken());
                for(int nCount = 0; nCount < m_nNoOfUnits; nCount++) {
                 m_objIndexInSystemFormatDateOrTime[nCount] = Long.parseLong(st.nextToken());
                 }
            }
            if(st.hasMoreTokens()){
                m_nXValue = Integer.parseInt(st.nextToken());
            }
            // With tick type -1 the chart fields are taken from the record as stored. Once the
            // first is present, all five are read, and a missing one throws NoSuchElementException
            // into the catch.
            if(m_nToolTickType == -1 && st.hasMoreTokens()){
                m_nChartType = Short.parseShort( st.nextToken());
                m_nChartPeriod = Integer.parseInt(st.nextToken());
                m_strChartDuration =st.nextToken();
                m_bX_Tick_flag = Boolean.parseBoolean(st.nextToken());
                m_strPopupString = st.nextToken();
                if(st.hasMoreTokens()){
                        m_nCustomDays      = Integer.parseInt(st.nextToken());
                }
            }
            else if(m_nToolTickType>0){
                // The stored chart fields are passed over, since they are rebuilt from the tables;
                // the custom days are kept.
                if(st.hasMoreTokens()){
                    for(int nCount = 0; nCount < 5; nCount++) {
                        st.nextToken();
                    }
                    if(st.hasMoreTokens()){
                        m_nCustomDays      = Integer.parseInt(st.nextToken());
                    }
                }
                // The chart type name for this tick type is the key into the menu panel's chart
                // type table, which supplies the type, period and x flag. When the x flag is set,
                // the period is replaced by the stored x value before the popup text is built.
                String strTempKey = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                m_nChartType       =   m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strTempKey).m_nChartType;
                m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                m_nChartPeriod     = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strTempKey).m_nChartPeriod;
                m_bX_Tick_flag     = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strTempKey).m_bXFlag;
                if (m_bX_Tick_flag) m_nChartPeriod = m_nXValue;
                m_strPopupString   = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, strTempKey,m_bX_Tick_flag,m_nCustomDays);
            }
            // Slider value, background colour and fill flag are optional trailing fields, each
            // read only if present.
            if(st.hasMoreTokens()){
                m_nSliderValue[0] = Integer.valueOf(st.nextToken());
            }
            if(st.hasMoreTokens()) {
               m_objBackGroundColor = GeneralMethods.getColorFromString(st.nextToken());
           }
            if(st.hasMoreTokens()){
                m_objExtensions[0]    = Boolean.parseBoolean(st.nextToken());

            }

            // Index positions are recomputed from the date-or-time values just loaded. The stroke
            // is rebuilt from the loaded width and dash pattern with square caps, miter joins,
            // miter limit 10 and dash phase 0.
            setIndexFromDateOrTime();
             m_objLineStyle  = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0f);

        }
        catch(Exception e){
            System.out.println("RectangleTool : LoadTemplateObject"+e.getMessage());
        }

    }

    public void setToolsBackground(int selectedBackGround) {}

    /**
     * Flag 1 sets the fill flag and flag 2 the second extension entry, and each then shows
     * m_objFrame. Flag 100 stores the set-default choice and writes colour, width, dash, fill flag
     * and slider value under the keys that specialCaseVariables reads. Every flag ends with a
     * start call, so flags 1 and 2 call start twice.
     */
    public void setCheckFlag(boolean p_objValue, int p_nFlag) {
        if (p_nFlag == 1) {
            m_objExtensions[0] = p_objValue;
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        }
        else if (p_nFlag == 2) {
            m_objExtensions[1] = p_objValue;
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        }
        else if (p_nFlag == 100) {
            m_bDefaultValues = p_objValue;
            String[] keys = {"Color", "Width", "Dash0", "Dash1", "SetDefault", "LeftExtension", "SliderValue"};
            Object[] data = {m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_bDefaultValues, m_objExtensions[0], m_nSliderValue[0]};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass,keys,data,getIndicatorClassName());
        }
        m_objPlotter.start();
    }

    /**
     * Both branches return entry p_nFlag - 1, so flag 1 gives the fill flag, flag 2 the second
     * entry, and a flag below 1 falls outside the array.
     */
    public boolean getCheckFlag(int p_nFlag) {
        if (p_nFlag == 1)
            return m_objExtensions[p_nFlag - 1];
        return m_objExtensions[p_nFlag - 1];
    }

    public short getNoOfPointsTool() {
        // The two points are the opposite corners that drawTools reads from slots 0 and 1.
        return 2;
    }
    public void setCheckFlag(boolean value) {
    }

    public float getValueForPivotpointIntraDay(int thickNumber,int minuteData){
        return (0.0f);
    }

    /**
     * p_nCurrid picks both the field and the matching entry of data: 0 and 1 set the start and end
     * index (cast to int), and 2 and 3 set the start and end price. These are the ids given in the
     * date and value entries of getComponentsList. Any other id changes nothing but still updates
     * the drawing indexes and restarts the plotter.
     */
    public void setPeriod(float[] data, int p_nCurrid) {
        if (p_nCurrid == 0) m_objIndex[0] = (int)data[0];
        else if (p_nCurrid == 1) m_objIndex[1 ] = (int)data[1];
        else if (p_nCurrid == 2) m_objLTP[0] = data[2];
        else if (p_nCurrid == 3) m_objLTP[1] = data[3];
        setDrawingIndexs(m_objIndex);
        m_objPlotter.start();
    }

    public String getIndicatorClassName() {
        return "RectangleTool";
    }

    public String getComponentsList()  {
        // Each '#|' opens an entry whose first field is a numeric code. 5001 entries hold a label
        // looked up by key, and the others carry current values such as start and end index and
        // price, with prices bounded from -1E+09 to Float.MAX_VALUE. Both the width and style
        // entries carry the line width, only the style entry carries the dash values, and the last
        // entry carries the fill flag.
        return (new StringBuilder()).append("#|").append(5001).append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("Color")).append("#|").append(5002).append("|").append("0").append("#|").append(5001).append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("Width")).append("#|").append(5004).append("|").append("4").append("|").append("4").append("|").append("LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5").append("|").append("0").append("|").append(m_nLineWidth).append("|").append("-1").append("|").append("-1").append("#|").append(5001).append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("Style")).append("#|").append(5004).append("|").append("5").append("|").append("5").append("|").append("LineStyle1~LineStyle2~LineStyle3~LineStyle4").append("|").append("0").append("|").append(m_nLineWidth).append("|").append(m_objDashPattern[0]).append("|").append(m_objDashPattern[1]).append("#|").append(5001).append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("StartDate")).append("#|").append(5003).append("|").append(5).append("|").append("0").append("|").append(m_objIndex[0]).append("|").append("-1").append("|").append("-1").append("|").append("-1").append("|").append("-1").append("|").append("-1").append("#|").append(5001).append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("StartValue")).append("#|").append(5003).append("|").append(7).append("|").append("2").append("|").append(m_objLTP[0]).append("|").append(-1E+09F).append("|").append(Float.MAX_VALUE).append("|").append(-1).append("|").append(-1).append("|").append(-1).append("#|").append(5001).append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("EndDate")).append("#|").append(5003).append("|").append(5).append("|").append("1").append("|").append(m_objIndex[1]).append("|").append("-1").append("|").append("-1").append("|").append("-1").append("|").append("-1").append("|").append("-1").append("#|").append(5001).append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("EndValue")).append("#|").append(5003).append("|").append(7).append("|").append("3").append("|").append(m_objLTP[1]).append("|").append(-1E+09F).append("|").append(Float.MAX_VALUE).append("|").append(-1).append("|").append(-1).append("|").append(-1).append("#|").append(5001).append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("Tool Background")).append("#|").append(5007).append("|").append("0").append("#|").append(5006).append("|").append("1").append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("Tool Color")).append("|").append(m_objExtensions[0]).toString();
    }

    /**
     * Copies the shared fields through initializeCloneVariables, along with the fill flag, and
     * gives the copy its own edge array instead of sharing the source's.
     */
    public void cloneTool(Tools object) {
        RectangleTool objClonedTool = (RectangleTool)object;
        initializeCloneVariables(objClonedTool);
        m_objLineArray              = new Line2D[4];
        m_objExtensions[0]            = objClonedTool.m_objExtensions[0];

    }

}
