/*
 * Draws a two-point Gann box on a chart and stores its settings. drawTools turns the two anchor
 * points into a rectangle and splits it at 25, 50 and 75 percent of the price span. It then adds
 * square-of-nine lines or fan lines, chosen by two flags, and lineExtension can stretch the fan
 * lines to the chart's left or right edge. saveConfigurationString writes a '|'-separated record
 * that loadTemplateObject reads back in the same field order. The constructor seeds defaults from
 * TGraph.m_objProperties under keys prefixed with getIndicatorClassName. getComponentsList
 * describes the settings controls whose row ids reach setPeriod, setCheckFlag, getCheckFlag and
 * setMethodType, and each of the three setters calls m_objPlotter.start afterwards.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Two-point tool whose anchors live in the inherited m_objIndex, m_objDrawingIndex and m_objLTP
 * arrays; getNoOfPointsTool reports 2 to match the two entries drawTools reads.
 */
class GannBox extends ToolsAbstractClass
{
    
    
    
    /**
     * Starts false and is set true only when loadTemplateObject gets past parsing; cloneTool
     * copies it across.
     */
    private boolean m_bCheckIfPeriodIsChanged=false;
    
    /**
     * Percentages used as fractions of the box: each is divided by 100, so 25, 50 and 75 give the
     * quarter, half and three-quarter levels. No shown code changes them except cloneTool, which
     * copies them.
     */
    private float m_nIntegerValue1=25f;
    private float m_nIntegerValue2=50f;
    private float m_nIntegerValue3=75f;
    /**
     * drawTools checks m_bSqureofNine first, so if both flags are true the square-of-nine lines
     * win.
     */
    private boolean m_bSquareFanLines;
    private boolean m_bSqureofNine;
    /**
     * When true, the fan lines are built by lineExtension and run to a chart edge instead of
     * stopping at the box.
     */
    private boolean m_bCheckExtention;
    /**
     * Index chosen in the Gann type combo box: 0 for square fan lines, any other value for square
     * of nine (see setMethodType).
     */
    private int m_nGannType;
    
    /**
     * Leaves m_objLineArray unassigned; loadTemplateObject and cloneTool both allocate it before
     * drawTools can use it.
     */
    public GannBox()
    {
        
    }
    public GannBox(TGraph objTGraph)
    {
        // The base constructor runs first, so inherited state such as the properties access used
        // by specialCaseVariables is in place before the defaults are read.
        super(objTGraph);
        
        // Twenty slots: 0 to 3 hold the box edges, 4 to 13 the diagonal or fan lines, and 14 to 19
        // the three horizontal and three vertical grid lines.
        m_objLineArray = new Line2D[20];
        specialCaseVariables();
    }
    
     /**
      * Reads the saved defaults under keys such as "GannBox_LeftExtension". A missing key falls
      * back to false, 0, true and false in turn. Boolean.valueOf turns any text other than "true"
      * (case ignored) into false, while Integer.valueOf throws NumberFormatException on a
      * non-numeric GannTypes value.
      */
     public void specialCaseVariables() {
        
        m_bCheckExtention=Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"LeftExtension",String.valueOf(false)));
        m_nGannType=Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"GannTypes",String.valueOf(0)));
        m_bSquareFanLines=Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"SquareFanLines",String.valueOf(true)));
        m_bSqureofNine=Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"SqureofNine",String.valueOf(false)));
        
    }
    /**
     * Builds a line through (x1,y1) and (x2,y2) that reaches the chart edge on the requested side.
     * Callers in this class always pass exactly one side flag as true. If both flags are false,
     * the method returns null.
     */
    private Line2D lineExtension(int x1, float y1, int x2, float y2, int max_x, int max_y, boolean m_bLeftSide, boolean m_bRightSide) {

        Line2D.Float line_2 = null;

        // Float division, so a vertical pair gives an infinite or NaN slope instead of an
        // exception; the x1 == x2 branches below keep that slope out of the vertical cases they
        // handle. Example: (10,100) to (50,60) gives m = -40 / 40 = -1.
        float m = (y2 - y1) / ((float) x2 - x1);

        // Both sides: a vertical pair spans the full height from 0 to max_y, otherwise the line
        // runs from x = 0 to x = max_x using y = (x - x1) * m + y1.
        if (m_bLeftSide && m_bRightSide) {
            if (x1 == x2) {
                line_2 = new Line2D.Float(x1, 0, x1, max_y);

            } else {
                line_2 = new Line2D.Float(0, (0 - x1) * m + y1, max_x, (max_x - x1) * m + y1);

            }
        }
        // Right side only: a vertical pair runs from its lower screen point up to y = 0. Otherwise
        // the line starts at (x1,y1) and ends at max_x. With m = -1, x1 = 10 and max_x = 200, the
        // end is y = 190 * -1 + 100 = -90, which lies above the visible area.
        if (m_bRightSide && !m_bLeftSide) {
            if (x1 == x2 && y2 > y1) {
                line_2 = new Line2D.Float(x2, y2, x1, 0);
            } else if (x1 == x2 && y2 < y1) {
                line_2 = new Line2D.Float(x1, y1, x2, 0);
            } else {
                line_2 = new Line2D.Float(x1, y1, max_x, (max_x - x1) * m + y1);
            }
        }

        // Left side only: the non-vertical line starts at the second point and ends at the y it
        // would have at x = 0; Math.min(0, x1) makes the end x equal to 0 whenever x1 is not
        // negative.
        if (m_bLeftSide && !m_bRightSide) {
            if (x1 == x2 && y2 > y1) {
                line_2 = new Line2D.Float(x1, y1, x2, max_y);
            } else {
                line_2 = new Line2D.Float(x2, y2, Math.min(0, x1), (0 - x1) * m + y1);
            }
        }

        return line_2;
    }
    /**
     * Pixel x of the two anchors comes from nIndexArTemp and pixel y from fLtpArray. Prices come
     * from m_objLTP and bar indexes from m_objDrawingIndex. All built lines are kept in
     * m_objLineArray as well as drawn.
     */
    public void drawTools(Vector objDataVector,Graphics objGraphics, int[] nIndexArTemp, float[] fLtpArray, float xScale, float yScale, float fGlobalMin, boolean bAllPoints, int max_x, int max_y, Color objBackGroundColor, Color objContrastColor, int nPointsPlaced,Plotter refPlotter) {
        
        // Stored for later use by setPeriod, setCheckFlag and setMethodType, which call
        // m_objPlotter.start.
        m_objPlotter = refPlotter;
        
        int x1 = nIndexArTemp[0];
        int x2 = nIndexArTemp[1];
        float y1 = fLtpArray[0];
        float y2 = fLtpArray[1];

        setColorWidthAndStyle(objGraphics, objBackGroundColor, objContrastColor);

        // A flat or vertical pair is drawn as a single segment before setStroke, so it uses
        // whatever stroke setColorWidthAndStyle left on the graphics.
        if ((x1 == x2) || (y1 == y2)) {
            m_objLineArray[0] = new Line2D.Float(x1, y1, x2, y2);
            ((Graphics2D) objGraphics).draw(m_objLineArray[0]);
        }
        ((Graphics2D) objGraphics).setStroke(m_objLineStyle);
        // Coincident anchors are drawn as a one-pixel segment so the tool stays visible.
        if ((x1 == x2) && (y1 == y2)) {
            m_objLineArray[0] = new Line2D.Float(x1, y1 + 1, x2, y2);
            ((Graphics2D) objGraphics).draw(m_objLineArray[0]);
        } else if ((nPointsPlaced >= 1 || bAllPoints) && (x1 != x2) && (y1 != y2)) {
            // Currently made for 2 points only

            float Y1Temp = m_objLTP[1];
            float Y2Temp = 0F;
            float Y3Temp = 0F;
            float Y4Temp = 0F;
            float Y5Temp = 0F;
            float XStartTemp = 0F;
            float XEndTemp = 0F;
            float Y1Start = 0F;
            float Y2Start = 0F;
            float Y3Start = 0F;
            float Y4EndTemp = 0F;
            float Y5EndTemp = 0F;
            float Y4Start = 0F;
            float Y5Start = 0F;
            float YRange=0F;
            float XRange=0F;


            // YRange is the price span from m_objLTP[0] to m_objLTP[1]. It is made positive with
            // abs only when the second point sits lower or level on screen and the scale type is
            // not 3. Example: prices 100 and 200 with the second point higher give YRange = -100.
            if (y2 >= y1) {
                if (m_objPlotter.m_nDataScaleType == 3) {
                    YRange = m_objLTP[0] - m_objLTP[1];
                } else {
                    YRange = Math.abs(m_objLTP[0] - m_objLTP[1]);
                }
            } else {
                YRange = m_objLTP[0] - m_objLTP[1];
            }
            // Both branches leave XRange equal to m_objDrawingIndex[0] minus m_objDrawingIndex[1],
            // which is positive when the first anchor has the larger index.
            if (m_objDrawingIndex[0] > m_objDrawingIndex[1]) {
                XRange=Math.abs(m_objDrawingIndex[0]- m_objDrawingIndex[1]);
            } else {
                XRange = m_objDrawingIndex[0]- m_objDrawingIndex[1];
            }
            // When the first anchor is right of the second, the levels are measured from the first
            // price with the span reversed; otherwise they are measured from the second price.
            if (x1 >= x2) {
                Y1Start = m_objLTP[0];
                YRange =  -YRange;
            } else {
                Y1Start = Y1Temp;
            }
            
            float XTemp1=(int)(m_objDrawingIndex[0] - (XRange)*m_nIntegerValue1/100);
            float XTemp2=(int)(m_objDrawingIndex[0]- (XRange)*m_nIntegerValue2/100);
            float XTemp3=(int)(m_objDrawingIndex[0] - (XRange)*m_nIntegerValue3/100);
            // Price levels at 25, 50 and 75 percent along the span. Example: Y1Start = 100 and
            // YRange = 100 give 125, 150 and 175; Y1Start = 200 and YRange = -100 give 175, 150
            // and 125.
            float YTemp1=Y1Start + YRange * m_nIntegerValue1/100;
            float YTemp2=Y1Start + YRange * m_nIntegerValue2/100;
            float YTemp3= Y1Start + YRange * m_nIntegerValue3/100;
            
                XStartTemp=computeXCordinate(xScale,((int)(XTemp1))-m_objDrawingIndex[0]);
                XEndTemp=computeXCordinate(xScale,((int)(XTemp2))-m_objDrawingIndex[0]);
                float  XEnd3=computeXCordinate(xScale,((int)(XTemp3))-m_objDrawingIndex[0]);
                // Converts the three price levels to pixel y with the same scale, minimum, base
                // value and scale type used for the rest of the chart.
                Y2Start=GeneralMethods.computeYCoordinate(yScale, YTemp1, fGlobalMin, m_objMainFrameClass.getBaseValue(), m_objPlotter.m_nDataScaleType, max_y);
                Y3Start=GeneralMethods.computeYCoordinate(yScale, YTemp2, fGlobalMin, m_objMainFrameClass.getBaseValue(), m_objPlotter.m_nDataScaleType, max_y);
                Y4Start=GeneralMethods.computeYCoordinate(yScale, YTemp3, fGlobalMin, m_objMainFrameClass.getBaseValue(), m_objPlotter.m_nDataScaleType, max_y);
                // Despite the names, Y4EndTemp, Y5EndTemp and Y5Start hold x pixels. The zero
                // terms drop out, leaving x1 + (x2 - x1) * (level - y1) / (y2 - y1), the x at
                // which the main diagonal reaches that level. Example: x1 = 0, x2 = 100, y1 = 0,
                // y2 = 200 and a level of 150 give 75. The pair is not flat here, so y2 - y1 is
                // never zero.
                Y4EndTemp=(int)(x1 + (x2-x1)* ((y2 - y1)*(x1 - x1)-(x2 - x1)*(y1 - Y4Start) ) / ((y2 - y1)*(x2 - x1)-(x2 - x1)*(Y4Start - Y4Start)));
                Y5EndTemp=(int)(x1 + (x2-x1)* ((y2 - y1)*(x1 - x1)-(x2 - x1)*(y1 - Y2Start) ) / ((y2 - y1)*(x2 - x1)-(x2 - x1)*(Y2Start - Y2Start)));
                Y5Start=(int)(x1 + (x2-x1)* ((y2 - y1)*(x1 - x1)-(x2 - x1)*(y1 - Y3Start) ) / ((y2 - y1)*(x2 - x1)-(x2 - x1)*(Y3Start - Y3Start)));



            // The four edges of the rectangle spanned by the two anchors.
            m_objLineArray[0] = new Line2D.Float(x1, y1, x2, y1);
            m_objLineArray[1] = new Line2D.Float(x1, y1, x1, y2);
            m_objLineArray[2] = new Line2D.Float(x1, y2, x2, y2);
            m_objLineArray[3] = new Line2D.Float(x2, y1, x2, y2);

            ((Graphics2D) objGraphics).draw(m_objLineArray[0]);
            ((Graphics2D) objGraphics).draw(m_objLineArray[1]);
            ((Graphics2D) objGraphics).draw(m_objLineArray[2]);
            ((Graphics2D) objGraphics).draw(m_objLineArray[3]);

            // Horizontal grid lines at the three level heights, truncated to whole pixels.
            m_objLineArray[14] = new Line2D.Float(x2, (int)Y2Start, x1, (int)Y2Start);
            m_objLineArray[15] = new Line2D.Float(x2, (int)Y3Start, x1, (int)Y3Start);
            m_objLineArray[16] = new Line2D.Float(x2, (int)Y4Start, x1, (int)Y4Start);
            // Vertical grid lines at the x positions where the diagonal crosses the 75, 50 and 25
            // percent levels, each spanning the box height.
            m_objLineArray[17] = new Line2D.Float((int)  Y4EndTemp, y1, (int)Y4EndTemp, y2);
            m_objLineArray[18] = new Line2D.Float((int)  Y5Start, y1,(int) Y5Start, y2);
            m_objLineArray[19] = new Line2D.Float((int) Y5EndTemp, y1, (int) Y5EndTemp, y2);

            // Entries 4 to 13 are refilled only by one of the two branches below; if both flags
            // are false they keep whatever the array already holds when they are drawn.
            if (m_bSqureofNine ) {
                // Square of nine: lines from the corners to the midpoints of the opposite sides
                // (the 50 percent level on an edge and the 50 percent x along the top or bottom),
                // plus both full corner-to-corner diagonals.
                m_objLineArray[4] = new Line2D.Float(x2, y2, x1, Y3Start);
                m_objLineArray[5] = new Line2D.Float(x2, y1, x1, Y3Start);
                m_objLineArray[6] = new Line2D.Float(Y5Start, y1,x2,y2);
                m_objLineArray[7] = new Line2D.Float(Y5Start, y2,x2,y1);
                m_objLineArray[8] = new Line2D.Float(x1, y1,x2,y2);
                m_objLineArray[9] = new Line2D.Float(x1, y1, x2, Y3Start);
                m_objLineArray[10] = new Line2D.Float(x1, y2, x2, Y3Start);
                m_objLineArray[11] = new Line2D.Float(x1, y2, x2, y1);
                m_objLineArray[12] = new Line2D.Float(Y5Start, y2,x1,y1);
                m_objLineArray[13] = new Line2D.Float(Y5Start, y1, x1, y2);
            } else if (m_bSquareFanLines) {
                // Which anchor the fans start from depends on which one is further right, so the
                // rays always open across the box toward the other anchor.
                if (x1 > x2) {
                    if(m_bCheckExtention){

                    // Only the left side is asked for, and the points are passed swapped, so each
                    // ray starts at the right-hand anchor x1 and runs left past x2 to the chart's
                    // left edge.
                    m_objLineArray[4] = lineExtension(x2, y2, x1, y1, max_x, max_y, m_bCheckExtention , false);
                    m_objLineArray[5] = lineExtension(x2, y1, x1, y2, max_x, max_y, m_bCheckExtention, false);

                    m_objLineArray[6] = lineExtension(x2, Y2Start, x1, y1, max_x, max_y, m_bCheckExtention, false);
                    m_objLineArray[7] = lineExtension(x2, Y3Start, x1, y1, max_x, max_y, m_bCheckExtention, false);


                    m_objLineArray[8] = lineExtension((int)Y5EndTemp, y2, x1, y1, max_x, max_y, m_bCheckExtention, false);
                    m_objLineArray[9] = lineExtension((int)Y5Start, y2, x1, y1, max_x, max_y, m_bCheckExtention, false);
                    

                    m_objLineArray[10] = lineExtension((int)Y5EndTemp, y1, x1, y2, max_x, max_y, m_bCheckExtention, false);
                    m_objLineArray[11] = lineExtension((int)Y5Start, y1, x1, y2, max_x, max_y, m_bCheckExtention, false);
                    
                    m_objLineArray[12] = lineExtension(x2, Y3Start, x1, y2, max_x, max_y, m_bCheckExtention, false);
                    m_objLineArray[13] = lineExtension(x2, Y4Start, x1, y2, max_x, max_y, m_bCheckExtention, false);


                    }
                    else {
                        // Without extension the fans are plain segments that end on the far edge
                        // of the box.
                        m_objLineArray[4] = new Line2D.Float(x1, y1, x2, Y2Start);
                        m_objLineArray[5] = new Line2D.Float(x1, y2, x2, Y4Start);
                        m_objLineArray[6] = new Line2D.Float(Y5EndTemp, y2,x1,y1);
                        m_objLineArray[7] = new Line2D.Float(Y5EndTemp, y1,x1,y2);
                        m_objLineArray[8] = new Line2D.Float(x1, y1,x2,y2);
                        m_objLineArray[9] = new Line2D.Float(x1, y1, x2, Y3Start);
                        m_objLineArray[10] = new Line2D.Float(x1, y2, x2, Y3Start);
                        m_objLineArray[11] = new Line2D.Float(x1, y2, x2, y1);
                        m_objLineArray[12] = new Line2D.Float(Y5Start, y2,x1,y1);
                        m_objLineArray[13] = new Line2D.Float(Y5Start, y1, x1, y2);

                    }
                } else {
                    if(m_bCheckExtention){

                    // Only the right side is asked for, so each ray starts at the left-hand anchor
                    // x1 and runs to max_x.
                    m_objLineArray[4] = lineExtension(x1, y1, x2, Y4Start, max_x, max_y, false, m_bCheckExtention);
                    m_objLineArray[5] = lineExtension(x1, y2, x2, Y2Start, max_x, max_y, false, m_bCheckExtention);


                    m_objLineArray[6] = lineExtension(x1, y1, (int)Y4EndTemp, y2, max_x, max_y, false, m_bCheckExtention);
                    m_objLineArray[7] = lineExtension(x1, y2, (int)Y4EndTemp, y1, max_x, max_y, false, m_bCheckExtention);
                    
                    
                    m_objLineArray[8] = lineExtension(x1, y1,x2,y2, max_x, max_y, false, m_bCheckExtention);
                    
                    m_objLineArray[9] = lineExtension(x1, y1, x2, Y3Start, max_x, max_y, false, m_bCheckExtention);
                    m_objLineArray[10] = lineExtension(x1, y2, x2, Y3Start, max_x, max_y, false, m_bCheckExtention);
                    m_objLineArray[11] = lineExtension(x1, y2, x2, y1, max_x, max_y, false, m_bCheckExtention);
                    
                    
                    m_objLineArray[12] = lineExtension(x1, y1, (int)Y5Start, y2, max_x, max_y, false, m_bCheckExtention);
                    m_objLineArray[13] = lineExtension(x1, y2, (int)Y5Start, y1, max_x, max_y, false, m_bCheckExtention);

                    



                    }
                    else {
                        m_objLineArray[4] = new Line2D.Float(x1, y1, x2, Y4Start);
                        m_objLineArray[5] = new Line2D.Float(x1, y2, x2, Y2Start);
                        m_objLineArray[6] = new Line2D.Float(Y4EndTemp, y2,x1,y1);
                        m_objLineArray[7] = new Line2D.Float(Y4EndTemp, y1,x1,y2);
                        m_objLineArray[8] = new Line2D.Float(x1, y1,x2,y2);
                        m_objLineArray[9] = new Line2D.Float(x1, y1, x2, Y3Start);
                        m_objLineArray[10] = new Line2D.Float(x1, y2, x2, Y3Start);
                        m_objLineArray[11] = new Line2D.Float(x1, y2, x2, y1);
                        m_objLineArray[12] = new Line2D.Float(Y5Start, y2,x1,y1);
                        m_objLineArray[13] = new Line2D.Float(Y5Start, y1, x1, y2);

                    }
                }
            }

            
            ((Graphics2D) objGraphics).draw(m_objLineArray[4]);
            ((Graphics2D) objGraphics).draw(m_objLineArray[5]);
            ((Graphics2D) objGraphics).draw(m_objLineArray[6]);
            ((Graphics2D) objGraphics).draw(m_objLineArray[7]);
            ((Graphics2D) objGraphics).draw(m_objLineArray[8]);
            ((Graphics2D) objGraphics).draw(m_objLineArray[9]);
            ((Graphics2D) objGraphics).draw(m_objLineArray[10]);
            ((Graphics2D) objGraphics).draw(m_objLineArray[11]);
            ((Graphics2D) objGraphics).draw(m_objLineArray[12]);
            ((Graphics2D) objGraphics).draw(m_objLineArray[13]);
            ((Graphics2D) objGraphics).draw(m_objLineArray[14]);
            ((Graphics2D) objGraphics).draw(m_objLineArray[15]);
            ((Graphics2D) objGraphics).draw(m_objLineArray[16]);
            ((Graphics2D) objGraphics).draw(m_objLineArray[17]);
            ((Graphics2D) objGraphics).draw(m_objLineArray[18]);
            ((Graphics2D) objGraphics).draw(m_objLineArray[19]);

            
        }
    }

     /**
      * Field order after "#|3|" and the class name: all index strings, all prices, width, both
      * dash values, colour, tick type, all system-format indexes, x value, the five chart fields,
      * fan flag, nine flag, custom days, extension flag and Gann type. loadTemplateObject reads
      * the fields in this order.
      */
     public String saveConfigurationString() {
         String strSave = "";
         String strLTP="";
         String strIndex = "";
         String strPixel="";

         // Each per-point value goes into its own group, so the groups are written one after
         // another rather than point by point.
         for (int index = 0; index < (m_nNoOfUnits); index++) {
            strIndex = strIndex + "|" + String.valueOf((m_objIndexInDateOrTimeFormat[index]));

             strLTP=strLTP+"|"+String.valueOf(m_objLTP[index]);
             strPixel=strPixel+"|"+String.valueOf(m_objIndexInSystemFormatDateOrTime[index]);
         }
         String strLineWidth=String.valueOf(m_nLineWidth);
         String strDash0=String.valueOf(m_objDashPattern[0]);
         String strDash1=String.valueOf(m_objDashPattern[1]);
         String strColor=GeneralMethods.getStringFromColor(m_objLineColor);


         //#|...|...|...|...|...|...|...|...|...|...|...|
         strSave = strSave + "#" + "|"  + String.valueOf(3) + "|"+getClass().getName() + strIndex + strLTP + "|"
                 +strLineWidth+"|"+strDash0+"|"+strDash1+"|"+strColor+"|"+m_nToolTickType+strPixel
                 +"|"+m_nXValue+"|"+m_nChartType+"|"+m_nChartPeriod+"|"+m_strChartDuration+"|"+m_bX_Tick_flag+"|"+m_strPopupString
                 +"|"+this.m_bSquareFanLines +"|"+this.m_bSqureofNine+"|"+this.m_nCustomDays +"|"+this.m_bCheckExtention
                 +"|"+this.m_nGannType;
         // Empty fields vanish on reload because StringTokenizer treats adjacent '|' characters as
         // one delimiter, which would shift every later field.
         return strSave;
    }

   /**
    * Rebuilds the tool from a saved record. Every step runs inside one try, so a parse failure
    * keeps the fields read so far and skips setIndexFromDateOrTime, the period flag and the stroke
    * rebuild.
    */
   public void loadTemplateObject(String strValue, TGraph objTGraph)
    {
        try{

        // Runs before any parsing, so the per-point arrays sized from m_nNoOfUnits exist before
        // the loops fill them.
        initializeVariable(objTGraph,getNoOfPointsTool(),getIndicatorClassName());
        m_objLineArray = new Line2D[20];

        StringTokenizer objStr = new StringTokenizer(strValue, "|");
        // The first token must parse as an integer and the second is discarded; neither is stored.
        Integer.parseInt(objStr.nextToken());
        objStr.nextToken();
        
         for (int i = 0; i < m_nNoOfUnits; i++) {
                    m_objIndexInDateOrTimeFormat[i]=objStr.nextToken();
                    
        }
         for (int i = 0; i < m_nNoOfUnits; i++) {
             m_objLTP[i]=Float.parseFloat(objStr.nextToken());
             
        }
        
       
        m_nLineWidth=Float.parseFloat(objStr.nextToken());
        m_objDashPattern[0]=Float.parseFloat(objStr.nextToken());
        m_objDashPattern[1]=Float.parseFloat(objStr.nextToken());
        m_objLineColor=GeneralMethods.getColorFromString(objStr.nextToken());
        m_nToolTickType=Integer.parseInt(objStr.nextToken());
         
        
         // These long values follow the tick type, matching their place in
         // saveConfigurationString.
         for (int i = 0; i < m_nNoOfUnits; i++) {
             m_objIndexInSystemFormatDateOrTime[i]= Long.parseLong(objStr.nextToken());
        }
         m_nXValue=Integer.parseInt(objStr.nextToken());

         // A tick type of -1 means the chart fields were stored literally. A positive tick type
         // rebuilds them from the chart-type table. A tick type of 0 leaves them untouched. Any
         // other tick type skips their stored tokens before the Gann flags are read.
         if(m_nToolTickType==-1) {
         
             m_nChartType=Short.parseShort(objStr.nextToken());
             m_nChartPeriod=Integer.parseInt(objStr.nextToken());
             m_strChartDuration=objStr.nextToken();
             m_bX_Tick_flag=Boolean.parseBoolean(objStr.nextToken());
             m_strPopupString=objStr.nextToken();
         }else if(m_nToolTickType>0){

                        String strChartTypeValue=GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                        m_nChartType=m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartTypeValue).m_nChartType;
                        m_strChartDuration=GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                        m_nChartPeriod=m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartTypeValue).m_nChartPeriod;
                        m_bX_Tick_flag=m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartTypeValue).m_bXFlag;
                        if(m_bX_Tick_flag)
                            m_nChartPeriod=m_nXValue;
                        m_strPopupString=GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, strChartTypeValue, m_bX_Tick_flag,m_nCustomDays);

                    }
         if(m_nToolTickType!=-1) {
             // Five is the number of chart fields the save writes between m_nXValue and the fan
             // flag, so the Gann flags line up whichever branch ran.
             for (int i = 0; i < 5; i++) {
                 objStr.nextToken();
             }
         }

        m_bSquareFanLines=Boolean.valueOf(objStr.nextToken());
        m_bSqureofNine=Boolean.valueOf(objStr.nextToken());
         // Records that end after the nine flag still load, with the custom days, extension and
         // Gann type keeping their current values.
         if(objStr.hasMoreTokens()){
            m_nCustomDays=Integer.parseInt(objStr.nextToken());
         }
        if(objStr.hasMoreTokens()){
            
            // Extension and Gann type are read as a pair; a record holding one without the other
            // throws and lands in the catch.
            m_bCheckExtention=Boolean.valueOf(objStr.nextToken());
            m_nGannType = Integer.parseInt(objStr.nextToken());
            
        }
        // Runs after the saved index strings are in place, since it rebuilds the indexes from
        // them.
        setIndexFromDateOrTime();
        m_bCheckIfPeriodIsChanged=true;

        
            // Rebuilt because width and dash pattern were just loaded. BasicStroke throws on a
            // negative width or an all-zero dash array, which the catch below absorbs.
            m_objLineStyle=new BasicStroke(m_nLineWidth,
        BasicStroke.CAP_SQUARE,
        BasicStroke.JOIN_MITER,
        10.0f,
        m_objDashPattern,
        0.0f);

        }catch(Exception e){

            System.out.println("GannBox : LoadTemplateObject"+e.getMessage());
            // A load that stops before the Gann type flags keeps one type, so drawTools has fan
            // lines to draw.
            m_bSquareFanLines = !m_bSqureofNine;
        }
    }

     /**
      * Row 1 is the extension check box from getComponentsList. Row 100 stores the current
      * settings as defaults. Any row, including unknown ones, ends with m_objPlotter.start.
      */
     public void setCheckFlag(boolean flag,int rowIndex){

        if(rowIndex == 1){
                
                
                m_bCheckExtention = flag;
                
            }
        else  if(rowIndex == 100){
               m_bDefaultValues=flag;
               // These keys must match the ones specialCaseVariables and the base class read, or
               // saved defaults will not come back for new tools.
               String[] strKey={"Color", "Width", "Dash0", "Dash1", "LeftExtension", "GannTypes", "SquareFanLines", "SqureofNine", "SetDefault"};
                 Object[] strValue={m_objLineColor,m_nLineWidth,m_objDashPattern[0],
                 m_objDashPattern[1],m_bCheckExtention,m_nGannType,m_bSquareFanLines,m_bSqureofNine,m_bDefaultValues};
                 GeneralMethods.writeAndremovProperties(m_objMainFrameClass,strKey, strValue,getIndicatorClassName());

            }

        

         m_objPlotter.start();
    }

    /**
     * Only row 1 has a value; every other row reports false.
     */
    public boolean getCheckFlag(int RowIndex){
        
         boolean m_bStrValue = false;
           
            if(RowIndex==1){
                
                m_bStrValue=m_bCheckExtention;
            }
        return m_bStrValue;
    }

    /**
     * The flag array carries all four spinner values, and rowIndex picks the one to apply. Rows 0
     * and 1 are the start and end date spinners, rows 2 and 3 the start and end value spinners.
     */
    public void setPeriod(float[] flag,int rowIndex){


     if(rowIndex ==0){  // rowIndex 0 sets the start index
        m_objIndex[0]=(int)flag[0];
      }
    else if(rowIndex==1){
        // The cast truncates, so 12.9 becomes index 12.
        m_objIndex[1]=(int)flag[1];
       }
     else   if(rowIndex==2){
                m_objLTP[0]=flag[2];

            }
     else if(rowIndex ==3){
                m_objLTP[1]=flag[3];

            }
      // Runs for every row, so the drawing indexes are recomputed from m_objIndex even when only a
      // price changed.
      setDrawingIndexs(m_objIndex);

         m_objPlotter.start();

     }
    /**
     * Row 1 is the Gann type combo box. Its entry order "SquareFanLines~SquareofNine" maps index 0
     * to fan lines and 1 to square of nine.
     */
    public void setMethodType(int flag,int rowIndex){

         if(rowIndex == 1) {
             m_nGannType = flag;

             // The two flags are always set opposite here, so exactly one drawing branch in
             // drawTools applies after this call.
             if(m_nGannType == 0){

                 m_bSqureofNine = false;
                 m_bSquareFanLines = true;
             }
             else{
                 m_bSquareFanLines = false;
                 m_bSqureofNine = true;
             }



         }
        
         m_objPlotter.start();
    }

    /**
     * Returns one record per control, each starting with "#|" and a component type, in the order
     * the settings panel lists them. Label text is looked up by key through
     * getStringToCorrespondingKey.
     */
    public String getComponentsList() {

         String strMessage="";
         int nComponentId=0;
            //Color
            nComponentId=ChartConstants.GENERAL_LABEL_TYPE;
            strMessage="#|"+nComponentId+"|"+this.m_objMainFrameClass.getStringToCorrespondingKey("Color");
            //Color swatches

            nComponentId=ChartConstants.GENERAL_BUTTON_TYPE;
            strMessage+="#|"+nComponentId+"|"+0;

            //Line Width
            nComponentId=ChartConstants.GENERAL_LABEL_TYPE;
            strMessage+="#|"+nComponentId+"|"+this.m_objMainFrameClass.getStringToCorrespondingKey("Width");

            //collection
            int nId=4;
            nComponentId=ChartConstants.GENERAL_COMBOBOX_TYPE;
            String strCollectionElements="LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5";
            // Width combo box: its fields carry the current line width, and the -1 values fill the
            // slots where the style combo box places its dash values.
            strMessage+="#|"+nComponentId+"|"+nId+"|"+nId+"|"+strCollectionElements+"|"+0+"|"+m_nLineWidth+"|"+-1+"|"+-1;

            //Line Style
            nComponentId=ChartConstants.GENERAL_LABEL_TYPE;
            strMessage+="#|"+nComponentId+"|"+this.m_objMainFrameClass.getStringToCorrespondingKey("Style");

            //collection
            nId=5;
            nComponentId=ChartConstants.GENERAL_COMBOBOX_TYPE;
            strCollectionElements="LineStyle1~LineStyle2~LineStyle3~LineStyle4";
            strMessage+="#|"+nComponentId+"|"+nId+"|"+nId+"|"+strCollectionElements+"|"+0+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1];

            //startdate
            nComponentId=ChartConstants.GENERAL_LABEL_TYPE;
            strMessage+="#|"+nComponentId+"|"+this.m_objMainFrameClass.getStringToCorrespondingKey("StartDate");
            nId=5;
            nComponentId=ChartConstants.GENERAL_SPINNER_TYPE;
            // The field after the id is the row that setPeriod receives: 0 for the start date
            // here, then 2, 1 and 3 for the start value, end date and end value spinners.
            strMessage+="#|"+nComponentId+"|"+nId+"|"+0+"|"+m_objIndex[0]+"|"+-1+"|"+-1+"|"+-1+"|"+-1+"|"+-1;


            //start value
            nComponentId=ChartConstants.GENERAL_LABEL_TYPE;
            strMessage+="#|"+nComponentId+"|"+this.m_objMainFrameClass.getStringToCorrespondingKey("StartValue");
            nId=7;
            nComponentId=ChartConstants.GENERAL_SPINNER_TYPE;
            // Price spinners allow values from -1000000000 up to Float.MAX_VALUE, starting from
            // the current price of the anchor.
            strMessage+="#|"+nComponentId+"|"+nId+"|"+2+"|"+m_objLTP[0]+"|"+ -1000000000f+"|"+Float.MAX_VALUE+"|"+-1+"|"+-1+"|"+-1;


            //enddate
            nComponentId=ChartConstants.GENERAL_LABEL_TYPE;
            strMessage+="#|"+nComponentId+"|"+this.m_objMainFrameClass.getStringToCorrespondingKey("EndDate");
            nId=5;
            nComponentId=ChartConstants.GENERAL_SPINNER_TYPE;
            strMessage+="#|"+nComponentId+"|"+nId+"|"+1+"|"+m_objIndex[1]+"|"+-1+"|"+-1+"|"+-1+"|"+-1+"|"+-1;


            //end value
            nComponentId=ChartConstants.GENERAL_LABEL_TYPE;
            strMessage+="#|"+nComponentId+"|"+this.m_objMainFrameClass.getStringToCorrespondingKey("EndValue");
            nId=7;
            nComponentId=ChartConstants.GENERAL_SPINNER_TYPE;
            strMessage+="#|"+nComponentId+"|"+nId+"|"+3+"|"+m_objLTP[1]+"|"+ -1000000000f+"|"+Float.MAX_VALUE+"|"+-1+"|"+-1+"|"+-1;

            //Method
            nComponentId=ChartConstants.GENERAL_LABEL_TYPE;
            strMessage+="#|"+nComponentId+"|"+this.m_objMainFrameClass.getStringToCorrespondingKey("GannTypes");

            nId=0;
            nComponentId=ChartConstants.GENERAL_COMBOBOX_TYPE;
            strCollectionElements= "SquareFanLines~SquareofNine";
            // The 1 after the id is the row passed to setMethodType, and the current m_nGannType
            // selects the entry.
            strMessage+="#|"+nComponentId+"|"+nId+"|"+1+"|"+strCollectionElements+"|"+String.valueOf(m_nGannType);


            //Extension
            nComponentId=ChartConstants.GENERAL_CHECKBOX_TYPE;
            int nCheckBox=1;
            // Check box id 1 is the row that setCheckFlag and getCheckFlag handle.
            strMessage+="#|"+nComponentId+"|"+nCheckBox+"|"+this.m_objMainFrameClass.getStringToCorrespondingKey("Extension")+"|"+m_bCheckExtention;

            return strMessage;
    }

    /**
     * Copies another Gann box's state into this one; the cast throws ClassCastException if the
     * object is any other tool type.
     */
    @Override
    public  void cloneTool(Tools cloneObject) {
        
        GannBox objGannBoxObjectToClone=(GannBox)cloneObject;
        
        initializeCloneVariables(objGannBoxObjectToClone);
        this.m_bCheckIfPeriodIsChanged=objGannBoxObjectToClone.m_bCheckIfPeriodIsChanged;
        // A fresh array, so the two tools never write into the same line slots.
        m_objLineArray = new Line2D[20];
        m_nIntegerValue1=objGannBoxObjectToClone.m_nIntegerValue1;
        m_nIntegerValue2=objGannBoxObjectToClone.m_nIntegerValue2;
        m_nIntegerValue3=objGannBoxObjectToClone.m_nIntegerValue3;
        
        m_bSquareFanLines=objGannBoxObjectToClone.m_bSquareFanLines;
        m_bSqureofNine=objGannBoxObjectToClone.m_bSqureofNine;
        m_bCheckExtention=objGannBoxObjectToClone.m_bCheckExtention;
        m_nGannType=objGannBoxObjectToClone.m_nGannType ;
        
    }
    
    /**
     * Used as the prefix of every property key and passed to initializeVariable on load, so
     * changing it breaks access to saved defaults.
     */
    public String getIndicatorClassName() {
        
        return "GannBox";
    }
   public short getNoOfPointsTool() {
        
        return 2;
    }

    /**
     * Always returns 0 whatever the arguments.
     */
    public float getValueForPivotpointIntraDay(int nRef, int nNoOfDays) {
      return 0f;

    }
}
