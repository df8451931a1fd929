/*
 * Draws a six-point chart annotation as up to five joined line segments labeled (0), (A), (B),
 * (C), (D) and (E), and saves and restores its style and anchor points as a pipe-delimited string.
 * The constructor that takes a graph allocates the five-slot segment array and reads font defaults
 * from the shared property table, keyed by the class-name prefix. drawTools then paints from pixel
 * positions the caller supplies on each repaint. Setting changes update fields and call the
 * plotter's start to redraw. saveConfigurationString and loadTemplateObject must agree on token
 * order, and the loader reads its trailing groups only while tokens remain.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Slot i of m_objLineArray holds the segment from point i to point i+1, so five slots cover the
 * six points.
 */
public class ElliottTriangleWave extends  ToolsAbstractClass{

    /**
     * Set to true once a template string has been loaded, and carried across by cloneTool.
     */
    private boolean m_bCheckIfPeriodIsChanged = false;
    /**
     * Within this class it is only copied by cloneTool.
     */
    private boolean m_bFlag = false;

    /**
     * Does not allocate m_objLineArray; cloneTool and loadTemplateObject each assign a fresh array
     * before drawing relies on it.
     */
    public ElliottTriangleWave() {

    }

    /**
     * specialCaseVariables runs after super, so the property lookups use the parent state and the
     * key prefix from getIndicatorClassName.
     */
    public ElliottTriangleWave(TGraph objGraph) {
        super(objGraph);
        m_objLineArray=new Line2D[5];
        specialCaseVariables();
    }

    public void specialCaseVariables( ) {

        // Keys look like "ElliottTriangleWave_FontSize". The fallbacks are Verdana, plain, 10,
        // plain, plain and 3. TemplateFontSize is an index into the size list of
        // getComponentsList: index 3 picks "10", which matches the default m_nSize. A stored
        // non-numeric value makes Integer.valueOf throw NumberFormatException.
        m_strFont = String.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"Font","Verdana"));
        m_nStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"FontStyle",String.valueOf(Font.PLAIN)));
        m_nSize =Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"FontSize",String.valueOf(10)));
        m_nTemplateFontType =Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"TemplateFontType",String.valueOf(Font.PLAIN)));
        m_nTemplateFontStyle =Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"TemplateFontStyle",String.valueOf(Font.PLAIN)));
        m_nTemplateFontSize =Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"TemplateFontSize",String.valueOf(3)));

    }

    /**
     * Always reads six entries from arrIndexes and arrYpixelValue, whatever nPointsPlaced is, so
     * both arrays need at least six elements. The index values are used directly as pixel x
     * coordinates.
     */
    public void drawTools(Vector objOfTheInterface, Graphics g, int[] arrIndexes, float[] arrYpixelValue, float fPx, float fPy, float fGlobalMin, boolean bAllPoints, int nWidth, int nHeight, Color objBackGroundColor, Color objContrastColor, int nPointsPlaced, Plotter objPlotter) {

        // This is the only place in this class that assigns m_objPlotter. setCheckFlag, setPeriod
        // and setMethodType all call start on it.
        m_objPlotter = objPlotter;
        // The font is rebuilt from the current fields on every paint, so a change made by
        // setMethodType shows on the next redraw.
        g.setFont(new Font(m_strFont, m_nStyle, m_nSize));
        int nIndexX0 = arrIndexes[0];
        int nIndexX1 = arrIndexes[1];
        int nIndexX2 = arrIndexes[2];
        int nIndexX3 = arrIndexes[3];
        int nIndexX4 = arrIndexes[4];
        int nIndexX5 = arrIndexes[5];
        float fYPixel0 = arrYpixelValue[0];
        float fYPixel1 = arrYpixelValue[1];
        float fYPixel2 = arrYpixelValue[2];
        float fYPixel3 = arrYpixelValue[3];
        float fYPixel4 = arrYpixelValue[4];
        float fYPixel5 = arrYpixelValue[5];
        Graphics2D g2 = (Graphics2D)g.create();
    	BasicStroke objLineStyle=null;

        // The inherited color and style setup runs before m_objLineStyle is applied as the stroke
        // for every segment below.
        setColorWidthAndStyle(g, objBackGroundColor,objContrastColor);
        compareWithBackGroundColor(m_objLineColor, m_nSliderValue[0]);
        ((Graphics2D)g).setStroke(m_objLineStyle);

        // All leading points coincide: draw a one-pixel mark
        if(nIndexX0 == nIndexX1 && fYPixel0 == fYPixel1 &&  nIndexX1 == nIndexX2 && fYPixel1 == fYPixel2 &&  nIndexX2 == nIndexX3 && fYPixel2 == fYPixel3){
            // All four slots get the same segment from (x0, y0+1) to (x1, y1), which spans one
            // pixel because x0 equals x1. Slot 4 is not reassigned in this case.
            m_objLineArray[0]=new Line2D.Float(nIndexX0, fYPixel0+1, nIndexX1, fYPixel1);
            ((Graphics2D)g).draw(m_objLineArray[0]);
            m_objLineArray[1]=new Line2D.Float(nIndexX0, fYPixel0+1, nIndexX1, fYPixel1);
            ((Graphics2D)g).draw(m_objLineArray[1]);
            m_objLineArray[2]=new Line2D.Float(nIndexX0, fYPixel0+1, nIndexX1, fYPixel1);
            ((Graphics2D)g).draw(m_objLineArray[2]);
            m_objLineArray[3]=new Line2D.Float(nIndexX0, fYPixel0+1, nIndexX1, fYPixel1);
            ((Graphics2D)g).draw(m_objLineArray[3]);
        }
        else{

            // Segments appear one at a time as points are placed: nPointsPlaced 1 draws only
            // 0-A, and 5 draws all five. bAllPoints forces all five at once.
            if(nPointsPlaced >= 1 || bAllPoints){
                // Screen y grows downward, so fYPixel0 > fYPixel1 means the segment rises toward
                // point 1. The label then goes 10 px below point 0, away from the line. For
                // example, y0=200 and y1=150 puts "(0)" at y=210.
                m_objLineArray[0]=new Line2D.Float(nIndexX0, fYPixel0, nIndexX1, fYPixel1);
                ((Graphics2D)g).draw(m_objLineArray[0]);
                if(fYPixel0 > fYPixel1){
                    ((Graphics2D)g).drawString("(0)", nIndexX0, fYPixel0 + 10);
                }
                else{
                    ((Graphics2D)g).drawString("(0)", nIndexX0, fYPixel0 - 10);
                }
            }
            // Each later block repeats the same pattern, starting the segment at the previous end
            // point and labeling the start point.
            if(nPointsPlaced >= 2 || bAllPoints){
                m_objLineArray[1]=new Line2D.Float(nIndexX1, fYPixel1, nIndexX2, fYPixel2);
                ((Graphics2D)g).draw(m_objLineArray[1]);
                if(fYPixel1 > fYPixel2){
                    ((Graphics2D)g).drawString("(A)", nIndexX1, fYPixel1 + 10);
                }
                else{
                    ((Graphics2D)g).drawString("(A)", nIndexX1, fYPixel1 - 10);
                }
            }
            if(nPointsPlaced >= 3 || bAllPoints){
                m_objLineArray[2]=new Line2D.Float(nIndexX2, fYPixel2, nIndexX3, fYPixel3);
                // In this block the label is drawn before the segment, so the line paints over any
                // overlapping text.
                if(fYPixel2 > fYPixel3){
                    ((Graphics2D)g).drawString("(B)", nIndexX2, fYPixel2 + 10);
                }
                else{
                    ((Graphics2D)g).drawString("(B)", nIndexX2, fYPixel2 - 10);
                }
                ((Graphics2D)g).draw( m_objLineArray[2]);
            }
            if(nPointsPlaced >= 4 || bAllPoints){
                m_objLineArray[3]= new Line2D.Float(nIndexX3, fYPixel3, nIndexX4, fYPixel4);
                ((Graphics2D)g).draw(m_objLineArray[3]);
                if(fYPixel3 > fYPixel4){
                    ((Graphics2D)g).drawString("(C)", nIndexX3, fYPixel3 + 10);
                }
                else{
                    ((Graphics2D)g).drawString("(C)", nIndexX3, fYPixel3 - 10);
                }
            }
            // The fifth block labels both end points of the last segment.
            if(nPointsPlaced >= 5 || bAllPoints){
                m_objLineArray[4]=new Line2D.Float(nIndexX4, fYPixel4, nIndexX5, fYPixel5);
                ((Graphics2D)g).draw(m_objLineArray[4]);
                if(fYPixel4 > fYPixel5){
                    ((Graphics2D)g).drawString("(D)", nIndexX4, fYPixel4 + 10);
                }
                else{
                    ((Graphics2D)g).drawString("(D)", nIndexX4, fYPixel4 - 10);
                }
                // "(E)" is placed at point 5 using the same comparison as "(D)". When fYPixel4 >
                // fYPixel5 it sits 10 px below point 5.
                if(fYPixel4 > fYPixel5){
                    ((Graphics2D)g).drawString("(E)", nIndexX5, fYPixel5 + 10);
                }
                else{
                    ((Graphics2D)g).drawString("(E)", nIndexX5, fYPixel5 - 10);
                }
            }
        }
    }

    /**
     * Used as the key prefix for property reads, for writeAndremovProperties, and for
     * initializeVariable during template loading.
     */
    public String getIndicatorClassName(){
        return "ElliottTriangleWave";
    }

    public short getNoOfPointsTool(){
        // Six points: 0 and A through E. initializeVariable receives this count in
        // loadTemplateObject.
        return 6;
    }

    /**
     * Interfaces 1 and 2 both redraw and show m_objFrame, and 100 persists the settings. Any other
     * value does nothing. bCheckFlag is only used for 100.
     */
    public void setCheckFlag(boolean bCheckFlag, int nForWhichInterface){

        if(nForWhichInterface == 1){
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        }
        else if(nForWhichInterface == 2){
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        }
        else if(nForWhichInterface == 100){
            this.m_bDefaultValues = bCheckFlag;
            // The two arrays are paired by position, so adding a setting means inserting its key
            // and value at the same index in both.
            String [] arrstrConstants = {"Color", "Width", "Dash0", "Dash1", "FontSize", "FontStyle", "Font", "TemplateFontType", "TemplateFontStyle", "TemplateFontSize", "SetDefault"};
            Object [] arrObjSettings = {m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nSize, m_nStyle, m_strFont, m_nTemplateFontType, m_nTemplateFontStyle, m_nTemplateFontSize, m_bDefaultValues};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, arrstrConstants, arrObjSettings, getIndicatorClassName());
        }
    }

    /**
     * nLineToDevelop is 1-based: 1 reads m_objExtensions[0]. A value of 0 or less throws
     * ArrayIndexOutOfBoundsException.
     */
    public boolean getCheckFlag(int nLineToDevelop){

        if(nLineToDevelop == 1){
            return m_objExtensions[nLineToDevelop - 1];
        }
        else{
            return m_objExtensions[nLineToDevelop - 1];
        }
    }

    /**
     * The cast throws ClassCastException unless the source is an ElliottTriangleWave. A new
     * segment array is allocated so the clone does not share Line2D objects with the source.
     */
    public void cloneTool(Tools objToolsClone){

        ElliottTriangleWave objTempTool = (ElliottTriangleWave)objToolsClone;
        initializeCloneVariables(objTempTool);
        m_bCheckIfPeriodIsChanged = objTempTool.m_bCheckIfPeriodIsChanged;
        m_bFlag = objTempTool.m_bFlag;
        m_objLineArray=new Line2D[5];
        m_strFont = objTempTool.m_strFont;
        m_nStyle = objTempTool.m_nStyle;
        m_nSize = objTempTool.m_nSize;
        m_nTemplateFontType=objTempTool.m_nTemplateFontType;
        m_nTemplateFontStyle=objTempTool.m_nTemplateFontStyle;
        m_nTemplateFontSize=objTempTool.m_nTemplateFontSize;
    }

    /**
     * nWhichInterface picks both the target field and the slot read from arrValues. Values 0 and 1
     * set anchor indexes, 4 and 5 set prices, 6 and 7 set arrow types, and any other value changes
     * nothing but still recomputes indexes and redraws. For example, 5 with arrValues[5]=102.5
     * sets m_objLTP[1]=102.5, while 12.9 at slot 0 becomes index 12 by truncation.
     */
    public void setPeriod(float[] arrValues, int nWhichInterface){
        if(nWhichInterface == 0){
            m_objIndex[nWhichInterface] = (int)arrValues[nWhichInterface];
        }
        else if(nWhichInterface == 1){
            m_objIndex[1] = (int)arrValues[nWhichInterface];
        }
        else if(nWhichInterface == 6){
            m_objTypeOfArrow[0] = (short)arrValues[nWhichInterface];
        }
        else if(nWhichInterface == 7){
            m_objTypeOfArrow[1] = (short)arrValues[nWhichInterface];
        }
        else if(nWhichInterface == 4){
            m_objLTP[0] = arrValues[nWhichInterface];
        }
        else if(nWhichInterface == 5){
            m_objLTP[1] = arrValues[nWhichInterface];
        }
        setDrawingIndexs(m_objIndex);
        m_objPlotter.start();
    }


    /**
     * Returns 0 for every argument.
     */
    public float getValueForPivotpointIntraDay(int nSelectedValue, int nTypeOfValue){
        return 0;
    }


    /**
     * Records are separated by "#|" and fields by "|". The font-size list and font-name list here
     * must stay in the same order as the lists in setMethodType, because the stored template index
     * selects from both. For example, font index 2 means "Castellar" in each.
     */
    public String getComponentsList(){
        return "#|5001|"
                + m_objMainFrameClass.getStringToCorrespondingKey("Color")
                + "#|" + 5002 + "|" + 0
                + "#|" + 5001 + "|"
                + m_objMainFrameClass.getStringToCorrespondingKey("Width")
                + "#|" + 5004 + "|" + 4
                + "|" + 4
                + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5"
                + "|" + 0
                + "|" + m_nLineWidth
                + "|" + -1 + "|" + -1
                + "#|" + 5001 + "|"
                + m_objMainFrameClass.getStringToCorrespondingKey("Style")
                + "#|" + 5004 + "|"+  5 + "|" + 5
                + "|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4"
                + "|" + 0 + "|" + m_nLineWidth
                + "|" + m_objDashPattern[0]
                + "|" + m_objDashPattern[1]
                + "#|" + 5001 + "|"
                + m_objMainFrameClass.getStringToCorrespondingKey("FontSize")
                + "#|" + 5004 + "|"+  0 + "|" + 8
                + "|" + "4~6~8~10~12~14~16~18~20~22~24~26~28~30"
                + "|" + String.valueOf(m_nTemplateFontSize)
                + "#|" + 5001 + "|"
                + m_objMainFrameClass.getStringToCorrespondingKey("Font")
                + "#|" + 5004 + "|"+  0 + "|" + 2 + "|"
                + "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed"
                + "|" + String.valueOf(m_nTemplateFontType)
                + "#|" + 5001 + "|"
                + m_objMainFrameClass.getStringToCorrespondingKey("FontStyle")
                + "#|" + 5004 + "|"+  0 + "|" + 1
                + "|" + "Plain~Italic~Bold~Bold&Italic"+ "|"
                + String.valueOf(m_nTemplateFontStyle);
    }

    /**
     * Each per-unit loop emits one "|"-prefixed token per unit, so the token count grows with
     * m_nNoOfUnits and must match what loadTemplateObject reads.
     */
    public String saveConfigurationString(){

        String strFirst4DigitIndex = "", strFirst4DigitLTP = "", strFirst8DigitIndex = "";
        String strDateIndex = "";
        for(int nCount = 0; nCount < m_nNoOfUnits; nCount++){
            strFirst8DigitIndex = strFirst8DigitIndex + "|" + String.valueOf(m_objIndexInDateOrTimeFormat[nCount]);
            strFirst4DigitLTP = strFirst4DigitLTP + "|" + String.valueOf(m_objLTP[nCount]);
        }

        for(int nCount = 0; nCount < m_nNoOfUnits; nCount++){
            strDateIndex = strDateIndex + "|" + String.valueOf(m_objIndexInSystemFormatDateOrTime[nCount]);
        }

        String strLineWidth = String.valueOf(m_nLineWidth);
        String strFirstDashIndex = String.valueOf(m_objDashPattern[0]);
        String strSecondDashIndex = String.valueOf(m_objDashPattern[1]);
        // A null line or background color is replaced in the field itself with m_objFiboColor
        // before serializing, so saving can change the tool's state.
        if(m_objLineColor == null){
            m_objLineColor = this.m_objFiboColor;
        }
        String strColor = GeneralMethods.getStringFromColor(m_objLineColor);
        if(m_objBackGroundColor == null){
            m_objBackGroundColor = this.m_objFiboColor;
        }
        
        String strBackGroundColor = GeneralMethods.getStringFromColor(m_objBackGroundColor);
        // Token order: "3", class name, date indexes, prices, width, two dash values, color, tick
        // type, system-format dates, style, size, font, x value, five chart fields, custom days,
        // three template font indexes, background color. loadTemplateObject consumes them in this
        // sequence.
        String strConfigString = "#|" + String.valueOf(3) + "|"
                + getClass().getName() + strFirst8DigitIndex
                + strFirst4DigitLTP + "|" + strLineWidth + "|"
                + strFirstDashIndex + "|" + strSecondDashIndex
                + "|" + strColor + "|"
                + m_nToolTickType + strDateIndex + "|" + m_nStyle
                + "|" + m_nSize + "|" + m_strFont + "|" + m_nXValue
                + "|" + m_nChartType + "|" + m_nChartPeriod + "|" + m_strChartDuration
                + "|" + m_bX_Tick_flag + "|" + m_strPopupString + "|" + m_nCustomDays
                + "|" + m_nTemplateFontSize + "|" + m_nTemplateFontType
                + "|" + m_nTemplateFontStyle + "|" + strBackGroundColor;
        return strConfigString;
    }


    public void loadTemplateObject(String strString, TGraph objGraph){

        try{

            // Must run before the loops below, which read m_nNoOfUnits tokens into the per-unit
            // arrays.
            initializeVariable(objGraph, getNoOfPointsTool(), getIndicatorClassName());
            m_objLineArray=new Line2D[10];
            StringTokenizer objStringTokenizer = new StringTokenizer(strString, "|");
            // The leading number and class name are read only to move the tokenizer past them.
            int nLineIndex = Integer.parseInt(objStringTokenizer.nextToken());
            String strConfigName = objStringTokenizer.nextToken();
            for(int nCount = 0; nCount < m_nNoOfUnits; nCount++){
                m_objIndexInDateOrTimeFormat[nCount] = objStringTokenizer.nextToken();
            }

            for(int nCount = 0; nCount < m_nNoOfUnits; nCount++){
                m_objLTP[nCount] = Float.parseFloat(objStringTokenizer.nextToken());
            }
            m_nLineWidth = Float.parseFloat(objStringTokenizer.nextToken());
            m_objDashPattern[0] = Float.parseFloat(objStringTokenizer.nextToken());
            m_objDashPattern[1] = Float.parseFloat(objStringTokenizer.nextToken());
            m_objLineColor = GeneralMethods.getColorFromString(objStringTokenizer.nextToken());
            // Each optional group is read only if tokens remain, so a shorter string loads with
            // the later fields left at their initialized values.
            if (objStringTokenizer.hasMoreTokens()) {
                m_nToolTickType = Integer.parseInt(objStringTokenizer.nextToken());
                for (int nCount = 0; nCount < m_nNoOfUnits; nCount++) {
                    m_objIndexInSystemFormatDateOrTime[nCount] = Long.parseLong(objStringTokenizer.nextToken());
                }
            }
            if (objStringTokenizer.hasMoreTokens()) {
                m_nStyle = Integer.parseInt(objStringTokenizer.nextToken());
                m_nSize = Integer.parseInt(objStringTokenizer.nextToken());
                m_strFont = objStringTokenizer.nextToken();
            }

            if (objStringTokenizer.hasMoreTokens()) {
                m_nXValue = Integer.parseInt(objStringTokenizer.nextToken());
            }

            // The stored chart fields are passed over for other tick types, apart from the custom days.
            if (m_nToolTickType != -1 && objStringTokenizer.hasMoreTokens()) {
                for (int i = 0; i < 5; i++) {
                    objStringTokenizer.nextToken();
                }
                if (objStringTokenizer.hasMoreTokens()) {
                    m_nCustomDays = Integer.parseInt(objStringTokenizer.nextToken());
                }
            }
            // Tick type -1 restores the stored chart fields. A positive tick type rebuilds them
            // from the chart-type table instead. Zero or other negative values leave them as
            // initialized.
            if(m_nToolTickType == -1 && objStringTokenizer.hasMoreTokens()){
                m_nChartType = Short.parseShort(objStringTokenizer.nextToken());
                m_nChartPeriod = Integer.parseInt(objStringTokenizer.nextToken());
                m_strChartDuration = objStringTokenizer.nextToken();
                m_bX_Tick_flag = Boolean.parseBoolean(objStringTokenizer.nextToken());
                m_strPopupString = objStringTokenizer.nextToken();
                if(objStringTokenizer.hasMoreTokens()){
                    m_nCustomDays = Integer.parseInt(objStringTokenizer.nextToken());
                }
            }
            else if(m_nToolTickType > 0){
                String strChartType = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_nChartType;
                m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_nChartPeriod;
                m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_bXFlag;
                // With the X flag set, the period comes from m_nXValue, which was parsed earlier
                // from the string, rather than from the table.
                if(m_bX_Tick_flag){
                    m_nChartPeriod = this.m_nXValue;
                }
                m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, strChartType, m_bX_Tick_flag, m_nCustomDays);
            }
            setIndexFromDateOrTime();
            m_bCheckIfPeriodIsChanged = true;
            if(objStringTokenizer.hasMoreTokens()){
                m_nTemplateFontSize=Integer.parseInt(objStringTokenizer.nextToken());
                m_nTemplateFontType=Integer.parseInt(objStringTokenizer.nextToken());
                m_nTemplateFontStyle=Integer.parseInt(objStringTokenizer.nextToken());
            }
            if(objStringTokenizer.hasMoreTokens()){
                m_objBackGroundColor = GeneralMethods.getColorFromString(objStringTokenizer.nextToken());
            }
            setIndexFromDateOrTime();
            // The stroke is rebuilt from the loaded width and dash pattern with a miter limit of
            // 10. drawTools applies it on the next paint.
            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
                                             BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.f);
        }
        catch(Exception e){
            // Any parse failure stops loading at the failing token. Fields assigned before it keep
            // their new values, and the stroke is not rebuilt.
            System.out.println("Harmonics ABCD : LoadTemplateObject"+e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * nType 1 maps style index 0 to 3 onto plain, italic, bold and bold-italic; other indexes
     * update only the template index. nType 2 picks a font name, and any other nType picks a size,
     * e.g. index 5 gives 14. An index outside those lists throws ArrayIndexOutOfBoundsException.
     */
    public void setMethodType(int nIndex,int nType){
        if(nType==1){
            m_nTemplateFontStyle=nIndex;
            if(nIndex==0)
                this.m_nStyle=Font.PLAIN;
            else if(nIndex==1)
                this.m_nStyle= Font.ITALIC;
            else if(nIndex==2)
                this.m_nStyle=Font.BOLD;
            else if(nIndex==3)
                this.m_nStyle=Font.ITALIC | Font.BOLD;
        }else if(nType==2){
            m_nTemplateFontType=nIndex;
            String[] strValues=("Verdana"+"~"+"TimesNewRoman"+"~"+"Castellar"+"~"+"ArialNarrow"+"~"+"BodoniMTBlack"+"~"+"ArialRoundedMTBold"+"~"+"Batang"+"~"+"BodoniMTPosterCompressed").split("~");
            this.m_strFont=GeneralMethods.getFontString(m_objMainFrameClass, strValues[nIndex]);
        }else{
            m_nTemplateFontSize=nIndex;
            String[] strValues=("4"+"~"+"6"+"~"+"8"+"~"+"10"+"~"+"12"+"~"+"14"+"~"+"16"+"~"+"18"+"~"+"20"+"~"+"22"+"~"+"24"+"~"+"26"+"~"+"28"+"~"+"30").split("~");
            this.m_nSize=Integer.valueOf(strValues[nIndex]).intValue();
        }
        // The redraw lets drawTools rebuild its Font from the updated fields.
        m_objPlotter.start();
    }
}
