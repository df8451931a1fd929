/*
 * Draws a two-point price-range tool on a chart. It puts a horizontal line at each of the two
 * prices across the span between the two anchors, fills the band between them, and adds a rounded
 * label with the absolute and percentage change from the first price to the second. Settings start
 * from TGraph properties, are written into a pipe-delimited configuration string by
 * saveConfigurationString, and are read back field by field in the same order by
 * loadTemplateObject. The setters update shared fields and then call m_objPlotter.start() to
 * redraw, so drawTools must have run once to store the plotter.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.RoundRectangle2D;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.StringTokenizer;
import java.util.Vector;

public class PriceRange extends ToolsAbstractClass {

    /**
     * The check if period is changed.
     */
    private boolean m_bCheckIfPeriodIsChanged = false;
    private boolean m_bFlag = false;

    /**
     * Rebuilt on every labelled draw as the rounded box behind the change text.
     */
    RoundRectangle2D m_objRoundRect;

    /**
     * Label text from the last labelled draw; it is the final field of the saved configuration and
     * is restored from it on load.
     */
    String m_strLTPPlusPercentage ;


    /**
     * The inverse.
     */
    private boolean m_bInverse;

    /**
     * Instantiates a new price range.
     */
    public PriceRange() {
        // This constructor neither allocates m_objLineArray nor loads property defaults;
        // loadTemplateObject allocates the array itself.
        super();
    }

    /**
     * Instantiates a new price range.
     *
     * @param objChartField the obj chart field
     */
    public PriceRange(TGraph objChartField) {

        super(objChartField);
            // Three slots are allocated, but drawTools fills only slots 0 and 1.
            m_objLineArray    = new Line2D[3];

        specialCaseVariables();
    }

    /** Add any specialCase Variable or initialise any array here
     *
     */
    @Override
    public void specialCaseVariables() {
      // Each setting is read from the shared properties under "PriceRange_<name>", with the given
      // default. A stored value that is not numeric makes Integer.valueOf throw
      // NumberFormatException. The default template size index 3 matches size 10 in the size list
      // used by setMethodType, and template font type 0 matches Verdana.
      m_nSliderValue[0]    = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "SliderValue", String.valueOf(50))).intValue();
        m_strFont            = String.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Font", "Verdana"));
        m_nStyle             = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontStyle", String.valueOf(0))).intValue();
        m_nSize              = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontSize", String.valueOf(10))).intValue();
        m_nTemplateFontType  = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontType", String.valueOf(0))).intValue();
        m_nTemplateFontStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontStyle", String.valueOf(0))).intValue();
        m_nTemplateFontSize  = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontSize", String.valueOf(3))).intValue();
        // The two label colours are keyed by m_strToolClassName, not getIndicatorClassName(). Slot
        // 0 is the label box fill and slot 1 is the label text.
        m_objColorArray[0]   = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, m_strToolClassName + "_" + "FiboRetraceCheckBoxButton" + 0, String.valueOf(Color.BLUE));
        m_objColorArray[1]   = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, m_strToolClassName + "_" + "FiboRetraceCheckBoxButton" + 1, String.valueOf(Color.BLACK.darker()));
        m_nSubType           = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "m_nSubType", "0")).intValue();
        // Uses the chart-wide background key, not a tool-specific one.
        m_objBackGroundColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "ChartSetting_BackGroundColor", String.valueOf(Color.white));
    }

    /*
     * Draws the two price lines, the shaded range between them and a label
     * with the absolute and percentage change.
     */
    @Override
    public void drawTools(Vector dataVector, Graphics graphics, int xPixel[], float yValue[],float px, float py,float globalMin, boolean allPoints, int paneWidth, int paneHeight, Color backgroundColor, Color contrastColor,int pointsPlaced,Plotter refToPlotter){
        // Kept so that the setters below can trigger a repaint.
        this.m_objPlotter = refToPlotter;
        // Formats to three decimals with no grouping, for example 5 becomes "5.000".
        NumberFormat objTwoDecimalWithCommas = new DecimalFormat("#0.000");


       //Create a new font.
        Font font1 = new Font(m_strFont, m_nStyle, m_nSize);

        //Set the font
        graphics.setFont(font1);

        //Get the font metrics for the font
        FontMetrics fontMetrics = ((Graphics2D) graphics).getFontMetrics(font1);

        // Only the first two anchor pixels and y positions are used. The label values come from
        // m_objLTP, not from these pixel positions.
        int nX0 = xPixel[0];
        int nX1 = xPixel[1];

        float yValue0 = yValue[0];
        float yValue1 = yValue[1];


        float percentage = 0.0f, percentby100 = 0.0f;
        FontMetrics objFontMetrics = null;

        // calculate percentage
        Color m_ObjTemplateTextColor = compareWithBackGroundColor(m_objColorArray[0], m_nSliderValue[0]);

        // The midpoint uses integer division before widening, so nX0 = 10 and nX1 = 25 give 10 + 7
        // = 17.
        float nMidX = nX0 + (nX1 - nX0)/2;

        float nLTP    = m_objLTP[0];
        // Despite its name, this holds the change from the first price to the second.
        float nNewLTP = m_objLTP[1]-nLTP;

        // A zero first price would divide by zero, so the percentage stays 0 in that case.
        if(nLTP!= 0)
           percentby100 = (nNewLTP*100)/nLTP;



        // A copy of the context, so the colour set on g2d for the band fill does not change the
        // colour used on graphics for the lines and label.
        Graphics2D g2d             = (Graphics2D) graphics.create();
        Color      objColor        = null;

        setColorWidthAndStyle(graphics , backgroundColor, contrastColor); // set the brush color and stroke

        Color      objColor1       = compareWithBackGroundColor(m_objLineColor, m_nSliderValue[0]);

        ((Graphics2D)graphics).setStroke(m_objLineStyle);
        //set the color
        g2d.setColor(objColor1);



        // When both anchors are at the same spot, only a short segment from the point is recorded
        // and nothing is drawn.
        if( nX0 == nX1 && yValue0 == yValue1) {
                m_objLineArray[0] = new Line2D.Float(nX0, yValue0+1, nX1+5, yValue1);

        }else if( pointsPlaced >= 1 || allPoints){
            m_objLineArray[0] = new Line2D.Float(nX0, yValue0, nX1, yValue0);
            m_objLineArray[1] = new Line2D.Float(nX0, yValue1, nX1, yValue1);
             ((Graphics2D)graphics).draw(m_objLineArray[0]);
             ((Graphics2D)graphics).draw(m_objLineArray[1]);

            String strChange = objTwoDecimalWithCommas.format(nNewLTP);
            String strPercentChange = objTwoDecimalWithCommas.format(percentby100);


            // With prices 100 and 105 the text is "5.000 (5.000%)".
            m_strLTPPlusPercentage = strChange +" ("+strPercentChange+"%"+")" ;

            String strFullText      = m_strLTPPlusPercentage;
            int    width            = fontMetrics.stringWidth(strFullText);

            if(yValue0 >= yValue1) {
             // The box is built around the text drawn after it: 4 px padding on each side (width+8),
             // and its top sits m_nSize+8 above the baseline offset of 10. With m_nSize 10 the box
             // spans from yValue1-28 to yValue1-12.
             m_objRoundRect = new RoundRectangle2D.Float( nMidX-width/2-4,  yValue1-(10+m_nSize+8), width+8, m_nSize+6 ,10,10);

            } else {
              // The second anchor is lower on screen, so the box goes below it. Its top is at
              // yValue1+10 and its height is m_nSize+8. With size 10 it spans yValue1+10 to
              // yValue1+28, around the baseline at yValue1+20.
              m_objRoundRect = new RoundRectangle2D.Float(nMidX-width/2-4, yValue1+10, width+8, m_nSize+8,10,10);

            }

            // The box must be filled before the text is drawn, or the fill would cover the text.
            graphics.setColor(m_ObjTemplateTextColor);
            ((Graphics2D)graphics).fill(m_objRoundRect);

            graphics.setColor(m_objColorArray[1]);
            // The text baseline mirrors the box choice: 16 px above the second line, or 10+m_nSize
            // px below it.
            if(yValue0 >= yValue1) {
             ((Graphics2D)graphics).drawString(strFullText, nMidX-width/2,  yValue1-10-6 );
            } else {
              ((Graphics2D)graphics).drawString(strFullText, nMidX-width/2,  yValue1+10+m_nSize );
            }

            // Fills the band between the two price lines on the g2d copy, in the line-based colour
            // set earlier, after the lines and label have been drawn.
            g2d.fillPolygon( new int[] {Math.round(nX0), Math.round(nX1),Math.round(nX1), Math.round(nX0)},new int[] {Math.round(yValue0), Math.round(yValue0), Math.round(yValue1), Math.round(yValue1) }, 4);



        }

    }



    /*
     *Return the indicator name
     */
    @Override
    public String getIndicatorClassName() {
        // Used as the property key prefix and as the section name when defaults are written.
        return "PriceRange";
    }

    /**
     * Two anchors, passed to initializeVariable during template loading.
     */
    @Override
    public short getNoOfPointsTool() {
            return 2;
    }

    @Override
    public void setCheckFlag(boolean booleanValue, int tempType) {
                // Types 1 and 2 set the matching extension flag and type 3 sets m_bInverse; each
                // of these also starts the plotter and shows m_objFrame. Type 100 stores the
                // current settings as defaults. Any other type only triggers the redraw at the
                // end.
                if(tempType == 1) {
                     m_objExtensions[0] = booleanValue;
                      m_objPlotter.start();
                      m_objFrame.setVisible(true);
                } else if(tempType == 2) {
                      m_objExtensions[1] = booleanValue;
                      m_objPlotter.start();
                      m_objFrame.setVisible(true);
                } else if(tempType == 3) {
                      m_bInverse = booleanValue;
                      m_objPlotter.start();
                      m_objFrame.setVisible(true);
                } else if(tempType == 100) {
                      m_bDefaultValues      = booleanValue;
                      // strKeys and objValues are parallel arrays: each key is paired with the
                      // value at the same position, so they must be edited together.
                      String []  strKeys    =  {"Color","Width","Dash0","Dash1","FontSize","FontStyle","Font","TemplateFontType","TemplateFontStyle","TemplateFontSize","SetDefault","SliderValue","FiboRetraceCheckBoxButton0","FiboRetraceCheckBoxButton1"};
                      Object []  objValues  =  {m_objLineColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nSize,m_nStyle,m_strFont,m_nTemplateFontType,m_nTemplateFontStyle,m_nTemplateFontSize, m_bDefaultValues,m_nSliderValue[0],m_objColorArray[0],m_objColorArray[1] };
                      GeneralMethods.writeAndremovProperties(m_objMainFrameClass,strKeys,objValues, getIndicatorClassName());
                }
       // Runs for every type, so types 1 to 3 start the plotter twice.
       m_objPlotter.start();
    }

    /**
     * @param tempType type of extension checkbox (1-based index into the extensions)
     */
    @Override
    public boolean getCheckFlag(int tempType) {

            // Both branches read index tempType-1, so type 1 reads slot 0. A tempType of 0 or
            // below throws ArrayIndexOutOfBoundsException.
            if(tempType==1)
            return m_objExtensions[(tempType-1)];
            return m_objExtensions[tempType-1];
    }

    @Override
    public void cloneTool(Tools toolsLayer ) {
    }

    /**
     * @param f values of the indexes and prices
     * @param ChartType which value of f to apply
     */
    @Override
    public void setPeriod(float[] fValues, int nIndex) {

            // nIndex selects which single element of fValues is applied: 0 and 1 are bar indexes
            // (truncated to int), while 2 and 3 are the two prices. Any other value changes
            // nothing but still refreshes the drawing indexes.
            if(nIndex == 0)
              m_objIndex[0] = (int) fValues[nIndex];
            else if(nIndex ==1)
                 m_objIndex[1] = (int) fValues[nIndex];
            else if(nIndex ==2)
                    m_objLTP[0] = fValues[nIndex];
            else if(nIndex ==3)
                    m_objLTP[1] = fValues[nIndex];

        // Refreshes the drawing indexes from m_objIndex even when only a price changed.
        setDrawingIndexs(m_objIndex);

        m_objPlotter.start();

    }

    /**
     * Builds the settings panel description as "#|"-separated records. Each 5001 record carries a
     * localized caption, followed by a record for its control. The font size, font and font style
     * lists, with their selected indexes, must stay in the same order as the lists decoded by
     * setMethodType.
     */
    @Override
    public String getComponentsList(){

       return  "#|" +  5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("LineColor") +
		  		 "#|"  + 5002 + "|" + "0" +
		  		 "#|"  + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") +
				 "#|"  + 5004 + "|" + "4" + "|" + "4" + "|"  + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5"+ "|" +
		  		 "0" + "|" +  m_nLineWidth + "|" +
		  		 "-1" + "|" + "-1" +
		  		 "#|"  + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Style") +
		  		 "#|"  + 5004 + "|" + "5" + "|" + "5" + "|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|"  + "0" +
		  		 "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] +

                 "#|" + 5001 + "|"  + m_objMainFrameClass.getStringToCorrespondingKey("FontSize") +
		  		 "#|" + 5004 + "|" + "0" + "|" + "8" + "|"  + "4~6~8~10~12~14~16~18~20~22~24~26~28~30"+ "|" + String.valueOf(m_nTemplateFontSize) +

		  		 "#|"  + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Font") +
				 "#|"  + 5004 + "|" + "0" + "|" + "2" + "|"  + "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed"+ "|" + String.valueOf(m_nTemplateFontType)+

		  		 "#|" + 5001 + "|"  + m_objMainFrameClass.getStringToCorrespondingKey("FontStyle") +
				 "#|" + 5004 + "|" + "0" + "|" + "1" + "|"  + "Plain~Italic~Bold~Bold&Italic" + "|" + String.valueOf(m_nTemplateFontStyle) +

				 "#|"  + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Font Color") +
				 "#|"  + 5002 + "|" + "2" +

				 "#|"  + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Box Color") +
				 "#|"  + 5002 + "|" + "1" +

		         "#|"  + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Tool Background") +
                 "#|"  + 5007 + "|" + "0";

             }


    /**
     * @return Configuration String which holds the settings and values of this tool
     */
    @Override
    public String saveConfigurationString() {

         // Field order: tag 3, class name, one date/time per unit, one price per unit, width, two
         // dash values, line colour, tick type, one system-format time per unit, font style, size
         // and name, X value, chart type, period, duration, X flag, popup text, custom days,
         // template size, type and style, slider, background, the two label colours, and label
         // text. loadTemplateObject depends on this exact order.
         String strY = "";
        String strX = "";
        String strLTPValue = "";
        String strXDateOrTimeInSysFormat = "";
        // StringTokenizer on load skips empty tokens, so every value written here must be
        // non-empty and free of "|", or the later fields shift.
        for(int i = 0; i < m_nNoOfUnits; i++){
            strX     = strX   + "|" + String.valueOf(m_objIndexInDateOrTimeFormat[i]);
            strLTPValue = strLTPValue + "|" + String.valueOf(m_objLTP[i]);
        }
        for(int i = 0; i < m_nNoOfUnits; i++){
            strXDateOrTimeInSysFormat = strXDateOrTimeInSysFormat + "|" + String.valueOf(m_objIndexInSystemFormatDateOrTime[i]);
        }

        String strLineWidth       = String.valueOf(m_nLineWidth);
        String strDashes0         = String.valueOf(m_objDashPattern[0]);
        String strDashes1         = String.valueOf(m_objDashPattern[1]);

		// Missing colours are replaced with m_objFiboColor in the fields themselves, not only in
		// the output.
		if(m_objLineColor == null){
			m_objLineColor         = m_objFiboColor;
		}

		String lineColor          = GeneralMethods.getStringFromColor(m_objLineColor);
		if(m_objBackGroundColor   == null){
			m_objBackGroundColor   = m_objFiboColor;
		}
		String backGroundColor    = GeneralMethods.getStringFromColor(m_objBackGroundColor);

		String color0             = GeneralMethods.getStringFromColor (m_objColorArray[0]);
		String color1             = GeneralMethods.getStringFromColor (m_objColorArray[1]);

        return  "#|" + String.valueOf(3) + "|" +
        getClass().getName() +
        strX + strLTPValue + "|" + strLineWidth + "|" +
        strDashes0 + "|" + strDashes1 + "|" + lineColor + "|" + m_nToolTickType + strXDateOrTimeInSysFormat +
        "|" + m_nStyle + "|" + m_nSize + "|" + m_strFont + "|" + m_nXValue + "|" + m_nChartType + "|" +
        m_nChartPeriod + "|" + m_strChartDuration + "|" + m_bX_Tick_flag + "|" + m_strPopupString + "|" +
        m_nCustomDays + "|" + m_nTemplateFontSize + "|" + m_nTemplateFontType + "|" + m_nTemplateFontStyle + "|" +
        m_nSliderValue[0] + "|" + backGroundColor + "|" + color0 + "|" + color1 + "|" + m_strLTPPlusPercentage ;
    }

    /**
     * Load template object.
     *
     * @param strConfiguration the str configuration
     * @param objIChart_Panel the obj i chart_ panel
     */
    @Override
    public void loadTemplateObject(String strConfiguration, TGraph objIChart_Panel) {
        StringTokenizer st = null;
        try {

            // Resets the base state for a two-point tool before any saved field is applied.
            initializeVariable(objIChart_Panel, getNoOfPointsTool(), getIndicatorClassName());

            m_objLineArray    = new Line2D[3];


            st = new StringTokenizer(strConfiguration, "|");
            // The leading tag is only consumed, and the class name token after it is skipped.
            Integer.parseInt(st.nextToken());
            st.nextToken();
            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objIndexInDateOrTimeFormat[i] = st.nextToken();
            }//for

            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objLTP[i] = Float.parseFloat(st.nextToken());
            }//for

            m_nLineWidth = Float.parseFloat(st.nextToken());
            m_objDashPattern[0] = Float.parseFloat(st.nextToken());
            m_objDashPattern[1] = Float.parseFloat(st.nextToken());
            m_objLineColor = GeneralMethods.getColorFromString(st.nextToken()); // to set the color
            // Each later group is read only if tokens remain, so shorter saved strings still load
            // and keep the defaults for anything missing. Inside a group, the tokens are read
            // without further checks.
            if(st.hasMoreTokens()){
                m_nToolTickType = Integer.parseInt(st.nextToken());
                for(int i=0;i<m_nNoOfUnits;i++){
                    m_objIndexInSystemFormatDateOrTime[i] =  Long.parseLong(st.nextToken());

                }
            }

            if(st.hasMoreTokens()){
                m_nStyle = Integer.parseInt(st.nextToken());
                m_nSize  = Integer.parseInt(st.nextToken());
                m_strFont = st.nextToken();
            }

             if(st.hasMoreTokens()){
                m_nXValue =  Integer.parseInt(st.nextToken());
             }

            // Tick type -1 means the chart settings were saved inline. A positive type looks them
            // up from the menu panel's chart type table. A type of 0 changes neither.
            if(m_nToolTickType == -1 && st.hasMoreTokens()){
                m_nChartType     = Short.parseShort(st.nextToken());
                m_nChartPeriod   = Integer.parseInt(st.nextToken());
                m_strChartDuration = st.nextToken();
                m_bX_Tick_flag   = Boolean.parseBoolean(st.nextToken());
                m_strPopupString = st.nextToken();
                if(st.hasMoreTokens()){
                    m_nCustomDays  = Integer.parseInt(st.nextToken());
                }

            }else if(m_nToolTickType > 0 ){
                String m_sChartType = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                m_nChartType      = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(m_sChartType).m_nChartType;
                m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                m_nChartPeriod    = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(m_sChartType).m_nChartPeriod;
                m_bX_Tick_flag    = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(m_sChartType).m_bXFlag;
                // With the X flag set, the period is taken from the saved X value instead of the
                // table.
                if(m_bX_Tick_flag){
                    m_nChartPeriod = m_nXValue;
                }
                m_strPopupString  = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, m_sChartType, m_bX_Tick_flag, m_nCustomDays);
            }
            // Runs after the chart period is settled, turning the saved dates or times into bar
            // indexes.
            setIndexFromDateOrTime();
            m_bCheckIfPeriodIsChanged = true;

            if(st.hasMoreTokens()){
                 m_nTemplateFontSize  =  Integer.parseInt(st.nextToken());
                 m_nTemplateFontType  =  Integer.parseInt(st.nextToken());
                 m_nTemplateFontStyle =  Integer.parseInt(st.nextToken());
            }

            if(st.hasMoreTokens()){
               m_nSliderValue[0] =  Integer.valueOf(st.nextToken());
             }

            if(st.hasMoreTokens()){
               m_objBackGroundColor = GeneralMethods.getColorFromString(st.nextToken());
             }

            if(st.hasMoreTokens()){

               m_objColorArray[0]  = GeneralMethods.getColorFromString(st.nextToken());
               m_objColorArray[1]  = GeneralMethods.getColorFromString(st.nextToken());

             }
            if(st.hasMoreTokens()){

               m_strLTPPlusPercentage  = st.nextToken();

             }

            // The stroke is rebuilt from the loaded width and dash pattern, with miter limit 10.
            m_objLineStyle=  new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10,m_objDashPattern, 0.0f);


        } catch (Exception e) {
            // A parse failure keeps every field read up to that point and skips the stroke
            // rebuild.
            e.printStackTrace();
        }

    }


    @Override
    public float getValueForPivotpointIntraDay(int nIndex, int values) {


      // Always returns 0, whatever the arguments.
      return 0;

    }


    /**
     * @param typeNo the selected index of the font style, font or font size list
     * @param Type 1 for font style, 2 for font, otherwise font size
     */
    @Override
    public void setMethodType(int typeNo, int Type) {
        // List order is Plain, Italic, Bold, Bold&Italic, while Font uses PLAIN 0, BOLD 1, ITALIC
        // 2. So index 1 maps to 2, index 2 maps to 1, and index 3 maps to 3 (BOLD|ITALIC). Other
        // indexes keep the old style.
        if(Type == 1){
            m_nTemplateFontStyle = typeNo;
            if(typeNo == 0){
                m_nStyle = 0;
            }else if(typeNo == 1){
                m_nStyle = 2;
            }else if(typeNo == 2){
                m_nStyle = 1;
            }else if(typeNo == 3){
                m_nStyle = 3;
            }
        }else if(Type == 2){
            m_nTemplateFontType = typeNo;
            String m_strFontValues[] = "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed".split("~");
            // An index outside the eight names throws ArrayIndexOutOfBoundsException. The name is
            // passed through getFontString before use.
            m_strFont = GeneralMethods.getFontString(m_objMainFrameClass, m_strFontValues[typeNo]);
        }else{
            m_nTemplateFontSize = typeNo;
            String m_strSizeValues[] = "4~6~8~10~12~14~16~18~20~22~24~26~28~30".split("~");
            // For example, index 3 gives size 10. Indexes past 13 throw
            // ArrayIndexOutOfBoundsException.
            m_nSize = Integer.valueOf(m_strSizeValues[typeNo]).intValue();
        }
         // Redraws so that the new font applies to the label.
         m_objPlotter.start();
    }


}
