/*
 * Draws a six-point, five-segment wave tool on a chart, labelling its vertices (0), (W), (X), (Y),
 * (X) and (Z), and stores its style and font settings. The constructor reads font defaults from
 * properties keyed by the class name, and drawTools builds the segments from screen coordinates as
 * points are placed. saveConfigurationString writes a pipe-delimited record, and
 * loadTemplateObject reads those fields back in the same order and rebuilds the stroke.
 * m_objPlotter is assigned in drawTools and used by setCheckFlag, setPeriod and setMethodType to
 * request a redraw.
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
 * Segment shapes are kept in m_objLineArray, one per pair of consecutive points, so six points
 * give five slots.
 */
public class ElliottTripleComboWave extends ToolsAbstractClass
{
    /**
     * Set to true once loadTemplateObject has parsed and indexed the points; cloneTool copies it
     * across.
     */
    private boolean m_bCheckIfPeriodIsChanged = false;
    private boolean m_bFlag;

    /**
     * Leaves m_objLineArray and the font fields unset; loadTemplateObject or cloneTool allocates
     * the array before drawing.
     */
    public ElliottTripleComboWave()
    {

    }

    public ElliottTripleComboWave(TGraph objTGraph)
    {
        super(objTGraph);
        m_objLineArray = new Line2D [5];
        // Font fields must be filled before drawTools, which builds its Font from them on every
        // call.
        specialCaseVariables();
    }

    /**
     * Property keys are the class name, an underscore and a suffix, e.g.
     * "ElliottTripleComboWave_FontSize" with default 10. The template defaults are list indices:
     * TemplateFontSize 3 selects "10" in the size list, matching FontSize, and TemplateFontType 0
     * selects Verdana. A stored value that is not an integer makes Integer.valueOf throw.
     */
    public void specialCaseVariables()
    {
        m_strFont = String.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"Font", "Verdana"));
        m_nStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"FontStyle", String.valueOf(0)));
        m_nSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"FontSize", String.valueOf(10)));
        m_nTemplateFontType = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"TemplateFontType", String.valueOf(0)));
        m_nTemplateFontStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"TemplateFontStyle", String.valueOf(0)));
        m_nTemplateFontSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"TemplateFontSize", String.valueOf(3)));
    }

    /**
     * nX and nY must each hold at least six entries, or the reads below throw
     * ArrayIndexOutOfBoundsException.
     */
    public void drawTools(Vector vVect, Graphics objGraphics, int []nX, float []nY, float fPx, float fPy, float fGlobalMin , boolean bAllPoints, int nWidth, int nHeight, Color objFirstColor, Color objSecondColor, int nPointsPlaced, Plotter objPlotter)
    {
        int nX1 = 0, nX2 = 0, nX3 = 0 , nX4 = 0,nX5 = 0,nX6 = 0;
        float  nY1 = 0, nY2 = 0, nY3 = 0, nY4 = 0, nY5 = 0, nY6 = 0;
        m_objPlotter = objPlotter;
        // A new Font is created per paint, so a change made by setMethodType shows on the next
        // draw.
        objGraphics.setFont(new Font(m_strFont,m_nStyle,m_nSize));

        nX1 = nX[0];
        nX2 = nX[1] ;
        nX3 = nX[2];
        nX4 = nX[3] ;
        nX5 = nX[4];
        nX6 = nX[5] ;
        nY1 = nY[0] ;
        nY2 = nY[1] ;
        nY3 = nY[2] ;
        nY4 = nY[3] ;
        nY5 = nY[4] ;
        nY6 = nY[5] ;
        Object objComponent = null;

        setColorWidthAndStyle(objGraphics,objFirstColor,objSecondColor);
        //Checks whether the linecolor and background color are same then line is not displayed .
        compareWithBackGroundColor(m_objLineColor,m_nSliderValue[0]);

        ((Graphics2D)objGraphics).setStroke(m_objLineStyle);

        // When the first four points coincide (only these are compared), four identical one-pixel
        // lines from (x1, y1+1) to (x2, y2) are drawn with no labels, so a just-started tool still
        // shows a dot.
        if(nX1 == nX2 && nY1 == nY2 && nX2 == nX3 && nY2 == nY3 && nX3 == nX4 && nY3 == nY4)
        {
            // Line 1.
            m_objLineArray[0] = new Line2D.Float(nX1,nY1+1,nX2,nY2);
            ((Graphics2D)objGraphics).draw(m_objLineArray[0]);
            //Line 2.
            m_objLineArray[1] = new Line2D.Float(nX1,nY1+1,nX2,nY2);
            ((Graphics2D)objGraphics).draw(m_objLineArray[1]);
            //Line 3.
            m_objLineArray[2] = new Line2D.Float(nX1,nY1+1,nX2,nY2);
            ((Graphics2D)objGraphics).draw(m_objLineArray[2]);
            //Line 4.
            m_objLineArray[3] = new Line2D.Float(nX1,nY1+1,nX2,nY2);
            ((Graphics2D)objGraphics).draw(m_objLineArray[3]);
        }

        else  // if any value is different in first set
        {
            //Line 1.
            if( nPointsPlaced>= 1 || bAllPoints == true )
            {

                // Each segment n is drawn once nPointsPlaced reaches n or bAllPoints is set; with
                // nPointsPlaced = 3, segments 1 to 3 and labels (0), (W), (X) appear.
                m_objLineArray[0] = new Line2D.Float(nX1,nY1,nX2,nY2);

                ((Graphics2D)objGraphics).draw(m_objLineArray[0]);

                // Screen y grows downward, so nY1 > nY2 means the start point sits lower than the
                // next one and its label goes 10 pixels below it; e.g. nY1 = 200, nY2 = 150 puts
                // "(0)" at y 210.
                if(nY1 > nY2)
                    ((Graphics2D)objGraphics).drawString("(0)",nX1,nY1+10);
                else
                    ((Graphics2D)objGraphics).drawString("(0)",nX1,nY1-10);

            }
            //Line 2.
            if( nPointsPlaced>= 2 || bAllPoints == true )
            {

                m_objLineArray[1] = new Line2D.Float(nX2,nY2,nX3,nY3);

                ((Graphics2D)objGraphics).draw(m_objLineArray[1]);

                if(nY2 > nY3)
                    ((Graphics2D)objGraphics).drawString("(W)",nX2,nY2+10);
                else
                    ((Graphics2D)objGraphics).drawString("(W)",nX2,nY2-10);

            }

            // Line 3.
            if( nPointsPlaced >= 3 || bAllPoints == true)
            {

                // Here the label is drawn before the line; the order only decides which one paints
                // over the other.
                m_objLineArray[2] = new Line2D.Float(nX3,nY3,nX4,nY4);
                if(nY3>nY4)
                    ((Graphics2D)objGraphics).drawString("(X)",nX3,nY3+10);
                else
                    ((Graphics2D)objGraphics).drawString("(X)",nX3,nY3-10);
                ((Graphics2D)objGraphics).draw(m_objLineArray[2]);

            }
            //line 4.
            if( nPointsPlaced >= 4 || bAllPoints == true)
            {

                m_objLineArray[3] = new Line2D.Float(nX4,nY4,nX5,nY5);

                ((Graphics2D)objGraphics).draw(m_objLineArray[3]);

                if(nY4>nY5)
                    ((Graphics2D)objGraphics).drawString("(Y)",nX4,nY4+10);
                else
                    ((Graphics2D)objGraphics).drawString("(Y)",nX4,nY4-10);

            }
             // line 5.
            if( nPointsPlaced >= 5 || bAllPoints == true)
            {
                m_objLineArray[4] = new Line2D.Float(nX5,nY5,nX6,nY6);

                ((Graphics2D)objGraphics).draw(m_objLineArray[4]);
                // The last segment labels both ends, its start as "(X)" and the sixth point as
                // "(Z)", each placed by the same above-or-below comparison.
                if(nY5>nY6)
                    ((Graphics2D)objGraphics).drawString("(X)",nX5,nY5+10);
                else
                    ((Graphics2D)objGraphics).drawString("(X)",nX5,nY5-10);
                if(nY5>nY6)
                    ((Graphics2D)objGraphics).drawString("(Z)",nX6,nY6+10);
                else
                    ((Graphics2D)objGraphics).drawString("(Z)",nX6,nY6-10);

            }
        }       // else ending
    }

    /**
     * Used as the prefix for property keys and as the section name when defaults are written.
     */
    public String getIndicatorClassName() {
        return("ElliottTripleComboWave");
    }

    /**
     * Six points; loadTemplateObject passes this count to initializeVariable.
     */
    public short getNoOfPointsTool() {
        return 6;
    }

    /**
     * nNo 1 and 2 both restart the plotter and show m_objFrame; 100 stores the current settings as
     * defaults; any other value does nothing.
     */
    public void setCheckFlag(boolean bFlag, int nNo)
    {
        if(nNo == 1)
        {
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        }

        else if(nNo == 2)
        {
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        }

        else if(nNo == 100 )
        {
            m_bDefaultValues = bFlag;
            // keys and values are paired by position, so an entry added to one array must be added
            // at the same place in the other.
            String [] keys = { "Color" ,"Width", "Dash0", "Dash1", "FontSize", "FontStyle", "Font", "TemplateFontType",
                            "TemplateFontStyle", "TemplateFontSize","SetDefault"};
            Object[] values = { m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nSize,
                            m_nStyle, m_strFont, m_nTemplateFontType, m_nTemplateFontStyle, m_nTemplateFontSize,m_bDefaultValues};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, keys, values, getIndicatorClassName());

        }
   }

   /**
    * Both branches return m_objExtensions[nNo-1], so nNo must be at least 1 and within the array.
    */
   public boolean getCheckFlag(int nNo)
   {
        if(nNo == 1)
        {
            return m_objExtensions[nNo-1];
        }

        else
        {
            return m_objExtensions[nNo-1];
        }
   }

   public void cloneTool(Tools objScr)
   {
      // Throws ClassCastException if the source is a different tool type.
      ElliottTripleComboWave objElliottWave = (ElliottTripleComboWave)objScr;

      initializeCloneVariables(objElliottWave);

      m_bCheckIfPeriodIsChanged = objElliottWave.m_bCheckIfPeriodIsChanged;
      m_bFlag = objElliottWave.m_bFlag;
      // A fresh array is allocated rather than shared, so the clone's segments are rebuilt on its
      // own next paint.
      m_objLineArray = new Line2D [5];
      m_strFont = objElliottWave.m_strFont;
      m_nStyle = objElliottWave.m_nStyle;
      m_nSize = objElliottWave.m_nSize;
      m_nTemplateFontType = objElliottWave.m_nTemplateFontType;
      m_nTemplateFontStyle = objElliottWave.m_nTemplateFontStyle;
      m_nTemplateFontSize = objElliottWave.m_nTemplateFontSize;
   }

    /**
     * Types 0 and 1 set drawing indices (truncated, so 12.7 becomes 12), 4 and 5 set prices, 6 and
     * 7 set arrow types; any type then reapplies the indices and redraws.
     */
    public void setPeriod(float []fPeriod, int nType)
    {
        //This method sets the value like period, days ... etc to draw the drawing tools.
        if(nType == 0)
            m_objIndex[nType] = (int)fPeriod[nType];
        else if(nType == 1)
            m_objIndex[1] = (int)fPeriod[nType];
        if(nType == 6)
            m_objTypeOfArrow[0] = (short)fPeriod[nType];
        else if(nType == 7)
            m_objTypeOfArrow[1] = (short)fPeriod[nType];
        else if(nType == 4)
            m_objLTP[0] = fPeriod[nType];
        else if(nType == 5)
            m_objLTP[1] = fPeriod[nType];
        setDrawingIndexs(m_objIndex);
        m_objPlotter.start();
    }

    /**
     * Fields are separated by '|' and records by '#'; 5001 records are labels and 5004 records are
     * choice lists whose options are separated by '~'. The font and size lists must keep the order
     * used by setMethodType, and the selected entry is taken from the matching template index.
     */
    public String getComponentsList()
    {
        String strComponents;
        strComponents="#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("Color")+"#|"+5002+"|"+"0"+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Width")+"#|"+
                   5004+"|"+"4"+"|"+"4"+"|"+"LineWeight1~"+"LineWeight2~"+"LineWeight3~"+"LineWeight4~"+"LineWeight5"+"|"+"0"+"|"+m_nLineWidth+
                   "|"+"-1"+"|"+"-1"+"#|"+
                   5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Style")+"#|"+5004+"|"+"5"+"|"+"5"+"|"+"LineStyle1~"+
                    "LineStyle2~"+"LineStyle3~"+"LineStyle4"+"|"+"0"+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+
                   "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("FontSize")+"#|"+5004+"|"+
                    "0"+"|"+"8"+"|"+"4~6~8~10~12~14~16~18~20~22~24~26~28~30"+"|"+String.valueOf(m_nTemplateFontSize)+
                   "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Font")+"#|"+5004+"|"+
                   "0"+"|"+"2"+"|"+"Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed"+"|"+String.valueOf(m_nTemplateFontType)+
                   "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("FontStyle")+"#|"+5004+"|"+
                   "0"+"|"+"1"+"|"+"Plain~Italic~Bold~Bold&Italic"+"|"+String.valueOf(m_nTemplateFontStyle);
        return strComponents;
    }



    /**
     * Field order is version 3, class name, one date or time string per unit, one price per unit,
     * width, two dash values, line colour, tick type, one system timestamp per unit, style, size,
     * font, x value, chart type, period, duration, x-tick flag, popup text, custom days, template
     * size, type and style, background colour.
     */
    public String saveConfigurationString()
    {
        //Builds the configuration string that stores this tool.
        String s="";
        String s2 = "";
        String s1="";
        String s4="";
        for(int i=0;i<m_nNoOfUnits;i++)
        {    s2=s2+ "|"+String.valueOf(m_objIndexInDateOrTimeFormat[i]);
             s1=s1+"|"+String.valueOf(m_objLTP[i]);
        }
        for(int i=0;i<m_nNoOfUnits;i++)
        {    s4 = s4 + "|"  + String.valueOf(m_objIndexInSystemFormatDateOrTime[i]);
        }
        String s6 = String.valueOf(m_nLineWidth);
        String s7 = String.valueOf(m_objDashPattern[0]);
        String s8 = String.valueOf(m_objDashPattern[1]);

        // A missing colour falls back to m_objFiboColor and is written back into the field, so
        // saving also changes the tool's state.
        if(m_objLineColor == null)
            m_objLineColor = m_objFiboColor;

        String s9  = GeneralMethods.getStringFromColor(m_objLineColor);
        if(m_objBackGroundColor == null)
            m_objBackGroundColor = m_objFiboColor;

        String bgColor = GeneralMethods.getStringFromColor(m_objBackGroundColor);
        s="#|"+String.valueOf(3)+"|"+getClass().getName()+s2+s1+"|"+s6+"|"+s7+"|"+s8+"|"+s9+"|"+m_nToolTickType+s4+"|"+
            m_nStyle+"|"+m_nSize+"|"+m_strFont+"|"+m_nXValue+"|"+m_nChartType+"|"+m_nChartPeriod+"|"+m_strChartDuration+"|"+m_bX_Tick_flag+"|"+m_strPopupString+"|"+m_nCustomDays+
            "|"+m_nTemplateFontSize+"|"+m_nTemplateFontType+"|"+m_nTemplateFontStyle+"|"+bgColor;

        return s;
    }

    /**
     * Later groups are read only while tokens remain, so shorter records still load. Any parse
     * error is caught and printed, and fields read before it keep their new values.
     */
    public void loadTemplateObject(String progressString,TGraph objGraph)
    {
        try
        {
            String strToken;
            int i;
            initializeVariable(objGraph,getNoOfPointsTool(),getIndicatorClassName());
            // Ten slots are allocated here; drawTools fills only the first five.
            m_objLineArray = new Line2D [10];
            StringTokenizer objStr = new StringTokenizer(progressString,"|");
            strToken = objStr.nextToken();
            // The version field must be an integer, though its value is not kept; the next token,
            // the class name, is skipped.
            Integer.parseInt(strToken);
            strToken = objStr.nextToken();
            for(i=0;i<m_nNoOfUnits;i++)
               m_objIndexInDateOrTimeFormat[i] = objStr.nextToken();
            for(i=0;i<m_nNoOfUnits;i++)
               m_objLTP[i] = Float.parseFloat(objStr.nextToken());
                // Line width follows the prices, matching the order written by
                // saveConfigurationString.
                m_nLineWidth = Float.parseFloat(objStr.nextToken());

            m_objDashPattern[0] = Float.parseFloat(objStr.nextToken());
            m_objDashPattern[1] = Float.parseFloat(objStr.nextToken());

            m_objLineColor = GeneralMethods.getColorFromString(objStr.nextToken());

            if(objStr.hasMoreTokens())
            {
                m_nToolTickType = Integer.parseInt(objStr.nextToken());
                for(i=0;i<m_nNoOfUnits;i++)
                    m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(objStr.nextToken());
            }

            if(objStr.hasMoreTokens())
            {
                m_nStyle = Integer.parseInt(objStr.nextToken());
                m_nSize = Integer.parseInt(objStr.nextToken());
                m_strFont = objStr.nextToken();
            }

            if(objStr.hasMoreTokens()) //for chart type and x tick
                m_nXValue = Integer.parseInt(objStr.nextToken());

            // Tick type -1 means the chart fields were stored literally; otherwise the five stored
            // chart fields are skipped and, for a positive tick type, derived from the chart type
            // table.
            if(m_nToolTickType == -1)
            {
                if(objStr.hasMoreTokens())
                {
                    m_nChartType = Short.parseShort(objStr.nextToken());
                    m_nChartPeriod = Integer.parseInt(objStr.nextToken());
                    m_strChartDuration = objStr.nextToken();
                    m_bX_Tick_flag = Boolean.parseBoolean(objStr.nextToken());
                    m_strPopupString = objStr.nextToken();
                    if(objStr.hasMoreTokens())
                        m_nCustomDays = Integer.parseInt(objStr.nextToken());
                }
            }
            else
            {
                if(objStr.hasMoreTokens())
                {
                    // Skips chart type, period, duration, x-tick flag and popup text.
                    for(i=0;i<5;i++)
                        objStr.nextToken();
                    if(objStr.hasMoreTokens())
                        m_nCustomDays = Integer.parseInt(objStr.nextToken());
                }
                if(m_nToolTickType > 0)
                {
                    String strChartTypeHashTable = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                    m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartTypeHashTable).m_nChartType;
                    m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                    m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartTypeHashTable).m_nChartPeriod;
                    m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartTypeHashTable).m_bXFlag;
                    // With the x-tick flag set, the period becomes the stored x value instead of
                    // the table's period.
                    if(m_bX_Tick_flag) m_nChartPeriod = m_nXValue;
                    m_strPopupString  = GeneralMethods.getStringForPopupMenu(m_nChartPeriod,m_strChartDuration,strChartTypeHashTable,m_bX_Tick_flag,m_nCustomDays);
                }
            }
            setIndexFromDateOrTime();
            m_bCheckIfPeriodIsChanged = true;

            if(objStr.hasMoreTokens())
            {
                m_nTemplateFontSize = Integer.parseInt(objStr.nextToken());
                m_nTemplateFontType = Integer.parseInt(objStr.nextToken());
                m_nTemplateFontStyle = Integer.parseInt(objStr.nextToken());
            }

            if(objStr.hasMoreTokens())
                m_objBackGroundColor  = GeneralMethods.getColorFromString(objStr.nextToken());

            // Indices are set again after the remaining fields are read.
            setIndexFromDateOrTime();
            // The stroke is rebuilt from the loaded width and dash pattern with a miter limit of
            // 10.
            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f,m_objDashPattern, 0.0f);
        }
        catch(Exception eX)
        {
            System.out.println("Harmonics ABCD : LoadTemplateObject"+eX.getMessage());
            eX.printStackTrace();
        }
    }

    /**
     * nType 1 selects the style, 2 the font, and any other value the size; nIndex is a position in
     * the lists offered by getComponentsList.
     */
    public void setMethodType(int nIndex, int nType)
    {
        if(nType == 1)
        {
            m_nTemplateFontStyle = nIndex;
            // A style index outside 0 to 3 still updates m_nTemplateFontStyle but leaves m_nStyle
            // unchanged.
            if(nIndex == 0)
                m_nStyle = Font.PLAIN;
             else if(nIndex == 1)
                m_nStyle = Font.ITALIC;
             else if(nIndex == 2)
                m_nStyle = Font.BOLD;
             else if(nIndex == 3)
                m_nStyle = Font.BOLD | Font.ITALIC;
        }
        else if(nType == 2)
        {
            m_nTemplateFontType = nIndex;
            // This list must keep the same order as the font list in getComponentsList, since
            // nIndex indexes into it; an index out of range throws.
            String strFontList = "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed";
            String strFontNames[] = strFontList.split("~");
            m_strFont = GeneralMethods.getFontString(m_objMainFrameClass,strFontNames[nIndex]);
        }
        else
        {
            m_nTemplateFontSize = nIndex;
            String strSizeList = "4~6~8~10~12~14~16~18~20~22~24~26~28~30";
            String strSizes[] = strSizeList.split("~");
            // Index 3 gives size 10; an index past 13 throws before the redraw, after
            // m_nTemplateFontSize has already been changed.
            m_nSize =Integer.valueOf(strSizes[nIndex]);
        }
        m_objPlotter.start();
    }

    /**
     * Returns 0 for any input.
     */
    public float getValueForPivotpointIntraDay(int nValue, int nDateValue)
    {
        return 0.0f;
    }

}
