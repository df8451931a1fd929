/*
 * Draws a one-point buy marker: a small triangle, a short stem and a rectangular hit area. It also
 * writes and reads the marker's anchor and chart settings as pipe-separated template strings.
 * drawTools stores the plotter and passes the first x and y to drawArrow. drawArrow rebuilds the
 * shared GeneralPath, and contains tests clicks against that path in mode 0. loadTemplateObject
 * fills dates, prices, colour and chart settings before it calls setIndexFromDateOrTime. setPeriod
 * moves the anchor and restarts the plotter that drawTools kept.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.StringTokenizer;
import java.util.Vector;

class BuySignal extends ToolsAbstractClass{

    /**
     * This constructor creates no GeneralPath. loadTemplateObject and cloneTool each create one,
     * and drawArrow and contains both use it.
     */
    public BuySignal()
    {
    }

    public BuySignal(TGraph p)
    {
        super(p);        
        // Each instance gets its own path, so one marker's hit area never picks up another
        // marker's rectangle.
        m_objPath = new GeneralPath();
        // The method is empty in this class, so here the call does nothing.
        specialCaseVariables();
    }

    public void specialCaseVariables()
    {

    }
    /**
     * Only the first entry of nXPoints and fYPoints is used, so both arrays must hold at least
     * one element; the y value is truncated to int pixels.
     */
    public void drawTools(Vector objData, Graphics oo_objGraphics, int nXPoints[],float fYPoints[],
        float fPx, float fPy, float fGlobalMin, boolean bAllPoints,int nWidth,
        int nHeight,  Color objBackGroundColor, Color objContrastColor, int nPointsPlaced,Plotter p)
    {
         
        m_objPlotter = p;
        int nXPoint = nXPoints[0];  
        float fYPoint = fYPoints[0]; 
        // The start and end points are the same, so drawArrow computes its direction as atan2(0,
        // 0) = 0. The marker therefore always points straight up or straight down.
        drawArrow((Graphics2D)oo_objGraphics,nXPoint,(int)fYPoint,nXPoint ,(int)fYPoint,2,objBackGroundColor, objContrastColor);
    }
    private void drawArrow(Graphics2D g, int x1m,int y1m, int x2m,int y2m, float fWidth, Color objBackGroundColor, Color objContrastColor)
    {        
        // Clearing the path first keeps only the latest drawing's rectangle as the hit area.
        m_objPath.reset();
        int x1 = x1m, x2=x2m; 
        int y1  =y1m;
        int y2  =y2m;
        double aDir=Math.atan2(x1-x2,y1-y2);
        // The 5-pixel stroke set on the next line replaces whatever stroke this call set.
        setColorWidthAndStyle(g, objBackGroundColor, objContrastColor);
        g.setStroke(new BasicStroke(5f));        
        Polygon tmpPoly=new Polygon();
        // Worked example with direction 0: xCor(2, 0.7) = (int)1.29 = 1 and yCor(2, 0.7) =
        // (int)1.53 = 1. For -0.7 the cast truncates toward zero, so xCor = -1 and yCor = 1.
        int nArrowLen=2;
        tmpPoly.addPoint(x2,y2);// arrow tip
        Line2D.Float s = null;
        Rectangle2D.Float rect = null;      
        // getIndicatorClassName returns "BuySignal" in this class, so here the else branch draws.
        // The first branch is taken only when that method reports "SellSignal".
        if(getIndicatorClassName().equalsIgnoreCase("SellSignal"))
        {
            // With direction 0 the base corners land at (x2-1, y2-1) and (x2+1, y2-1), so the
            // triangle sits just above the tip. The stem runs from y2-10 to y2-1.
            tmpPoly.addPoint(x2-xCor(nArrowLen,aDir+.7),y2-yCor(nArrowLen,aDir+.7));
            tmpPoly.addPoint(x2-xCor(nArrowLen,aDir-.7),y2-yCor(nArrowLen,aDir-.7));
            s = new Line2D.Float(x2,y2-10,x2,y2-1);//x1, y1, x2, y2
            // The hit box spans x2-5 to x2+5 and y2-20 to y2+2.
            rect = new Rectangle2D.Float(x2-5,y2-20,10f,22f); //x, y, wid, hei
        }
        else
        {
            // With direction 0 the base corners land at (x2+1, y2+1) and (x2-1, y2+1), so the
            // triangle opens below the tip. The stem runs down to y2+10.
            tmpPoly.addPoint(x2+xCor(nArrowLen,aDir+.7),y2+yCor(nArrowLen,aDir+.7));
            tmpPoly.addPoint(x2+xCor(nArrowLen,aDir-.7),y2+yCor(nArrowLen,aDir-.7));
            s = new Line2D.Float(x2,y2+1,x2,y2+10);//x1, y1, x2, y2
            // The hit box spans x2-5 to x2+5 and y2 to y2+20, covering the stem under the tip.
            rect = new Rectangle2D.Float(x2-5,y2,10f,20f); //x, y, wid, hei
        }
        g.drawPolygon(tmpPoly);
        g.draw(s);
        // Only the rectangle goes into the path, so hit tests use this box rather than the drawn
        // triangle or stem.
        m_objPath.append(rect, true);
        // The stroke is put back to 1 pixel so later drawing on the same Graphics is not 5 pixels
        // wide.
        g.setStroke(new BasicStroke(1f));
    }
    /**
     * The int cast truncates toward zero, so small offsets like 1.53 become 1 and -1.29 becomes
     * -1.
     */
    private int yCor(int len, double dir) {  return (int)(len * Math.cos(dir)); }
    private int xCor(int len, double dir) {  return (int)(len * Math.sin(dir)); }

    public int contains(int x1, int y1, int nMode)
    {
        // Mode 0 returns 1 for a point inside the last drawn rectangle. Mode 1 uses the inherited
        // ellipse test, and any other mode returns 0.
        if(nMode == 0) // check for marker or line/text
        {
           if(m_objPath.contains(x1, y1))
               return 1;
           return 0;
        }
        else if(nMode ==1)
            return toolSelectionEllipse(x1,y1);
        return 0;
    }

    public String saveConfigurationString()
    {
        String dateStr="";
        String dayStr="";
        String dateTimeStr="";
        // Each value is written twice. With one unit the string holds "|date|date|price|price" and
        // later "|time|time"; the loader reads the first copy and skips the second as a dummy
        // token.
        for(int i=0;i<m_nNoOfUnits;i++)
        {
            dateStr+="|"+m_objIndexInDateOrTimeFormat[i]+"|"+m_objIndexInDateOrTimeFormat[i];
            dayStr+="|"+m_objLTP[i]+"|"+m_objLTP[i];
            dateTimeStr+="|"+m_objIndexInSystemFormatDateOrTime[i]+"|"+m_objIndexInSystemFormatDateOrTime[i];
        }
        String strLineColor = GeneralMethods.getStringFromColor(m_objLineColor);
        // Field order: "#", the count 3, the class name, dates, prices, colour, tick type, system
        // times, X value, chart type, period, duration, x-tick flag, popup string, then custom
        // days.
        return  "#|"+String.valueOf(3)+"|"+getClass().getName()+dateStr+dayStr+"|"+strLineColor+"|"+
                m_nToolTickType+dateTimeStr+"|"+m_nXValue+"|"+
                m_nChartType+ "|"+
                m_nChartPeriod+"|"+m_strChartDuration+"|"+m_bX_Tick_flag+
                "|"+m_strPopupString+"|"+m_nCustomDays;

    }
    public void loadTemplateObject(String readLine,TGraph g)
    {
         
        try
        {
           
            // Setup runs with this tool's point count and name before any token is read. A fresh
            // path drops any earlier hit area.
            initializeVariable(g,getNoOfPointsTool(),getIndicatorClassName());
            m_objPath = new GeneralPath();
            StringTokenizer st = new StringTokenizer(readLine, "|");
            // The number is only parsed, which rejects a non-numeric first token; its value is
            // discarded.
            Integer.parseInt(st.nextToken()); // number of points
            st.nextToken();          // class name
            for(int i=0;i<m_nNoOfUnits;i++)
            {
                 m_objIndexInDateOrTimeFormat[i] =  st.nextToken();// date
            }
            // One skip matches the duplicate that saveConfigurationString writes when there is one
            // unit.
            st.nextToken();// dummy token
            for(int i=0;i<m_nNoOfUnits;i++)
            {
                 m_objLTP[i] = Float.parseFloat(st.nextToken());// price
            }
            st.nextToken(); // dummy token
            m_objLineColor = GeneralMethods.getColorFromString(st.nextToken());          // line color
            // Lines that end after the colour leave the tick type, system times and X value as
            // they were.
            if(st.hasMoreTokens())
            {
                m_nToolTickType = Integer.parseInt(st.nextToken());
                // store in system format
                for(int i=0;i<m_nNoOfUnits;i++)
                    m_objIndexInSystemFormatDateOrTime[i]=Long.parseLong(st.nextToken());
                st.nextToken(); // dummy token
            }
            if(st.hasMoreTokens())
                 m_nXValue =  Integer.parseInt(st.nextToken()); // X value
            // The stored chart fields are passed over for other tick types, apart from the custom days.
            if(m_nToolTickType!=-1 && st.hasMoreTokens())
            {
                // These five tokens are the chart type, period, duration, x-tick flag and popup
                // string, in the order saveConfigurationString writes them.
                for(int i=0;i<5;i++)
                    st.nextToken();
                if(st.hasMoreTokens())
                    m_nCustomDays=Integer.parseInt(st.nextToken());
            }
            if(m_nToolTickType==-1 && st.hasMoreTokens()) // tick type -1: chart details are stored in the string
            {
                 m_nChartType =  Short.parseShort(st.nextToken()); // chart type
                 m_nChartPeriod =  Integer.parseInt(st.nextToken()); // chart period
                 m_strChartDuration =  st.nextToken();// chart duration, e.g. days
                 m_bX_Tick_flag =Boolean.parseBoolean( st.nextToken());                  // x tick flag
                 m_strPopupString =  st.nextToken();                 // popup string
                 if(st.hasMoreTokens())
                    m_nCustomDays=Integer.parseInt(st.nextToken()); // custom days related to chart
                 
            }
            else
            {
                // This branch also runs when the tick type is -1 but no tokens remain. Since -1 is
                // not above 0, nothing changes; a tick type of 0 or less leaves the chart fields
                // as they were.
                if(m_nToolTickType>0) 
                {
                    // The chart-type name comes from the tick type, and the details come from the
                    // menu panel's table. A name missing from the table gives null, and the
                    // exception is caught below.
                    String strChartType = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                    m_nChartType =  m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_nChartType;
                    m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                    m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_nChartPeriod;
                    m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_bXFlag;
                    if(m_bX_Tick_flag)
                        m_nChartPeriod =  m_nXValue;
                    m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod,m_strChartDuration,strChartType,m_bX_Tick_flag,m_nCustomDays);
                }
            }
            // This runs last so the drawing index is derived from the dates and times just loaded.
            setIndexFromDateOrTime();
        }
        catch(Exception e)
        {
            // A parse or lookup failure only prints a message. Fields set before the failure keep
            // their new values, and setIndexFromDateOrTime is skipped.
            System.out.println("BuySignal : LoadTemplateObject" + e.getMessage());
        }
    }
    
    public void setPeriod(float fValues[],int nMode )
    {
        // fValues[0] carries the date index, truncated to int, and fValues[1] carries the price.
        // Only one of them is applied per call.
        if(nMode ==0)// date changed
            m_objIndex[0] = (int)fValues[0];
        else// price changed
            m_objLTP[0] = fValues[1];
        setDrawingIndexs(m_objIndex);
        // Here m_objPlotter is assigned only in drawTools, so the marker must have been drawn once
        // before this restart.
        m_objPlotter.start();
    } 
    public String getComponentsList()
    {

        // Describes the property editor as '#'-separated entries: labels for Color, Date and
        // Price, the date index from m_objIndex[0], and the price from m_objLTP[0] bounded by -1E9
        // and Float.MAX_VALUE.
        String sData = "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Color")+"#|"+5002+"|"+"0"+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Date")+
                          "#|"+5003+"|"+5 +"|"+"0"+"|"+m_objIndex[0] +"|"+"-1"+"|"+"-1"+
                          "|"+"-1"+"|"+"-1" +"|"+"-1"  +"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Price")                                                    +"#|"+5003+"|"+7 +"|"+"1"+"|"+m_objLTP[0]+"|"+-1E09F+"|"+Float.MAX_VALUE+"|"+"-1"+"|"+"-1"+"|"+"-1";

        return sData;
    }
     /**
     * This function is called by outside classes, the classes are for respective
     * toolbars to set the values of associated buttons
     */
    public void setCheckFlag(boolean flag, int nConstant)
    {
        // Only constant 100 acts: it stores the default flag and writes the colour and flag under
        // this tool's name.
        if(nConstant ==100)
        {
            m_bDefaultValues = flag;
            String strProperties[]= {"Color","SetDefault"};
            Object obj[]= {m_objLineColor, m_bDefaultValues};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass,strProperties,obj,getIndicatorClassName());
        }
    }
    /**
     * Returns the state of an associated button; this tool has none set
     */
    public boolean getCheckFlag(int nConstant)
    {
        return false;
    }

    /**
     * This function is to clone tools small functionality
     * @param objTools - reference of Tools
     */
    public void cloneTool(Tools objTools)
    {
        // The cast throws ClassCastException unless objTools is a BuySignal.
        initializeCloneVariables((BuySignal)objTools);
        // The clone gets its own empty path, so its hit area stays empty until it is drawn.
        m_objPath = new GeneralPath();
    }

    public String getIndicatorClassName()
    {
        // This name picks the drawArrow branch and is the key under which setCheckFlag writes
        // properties.
        return "BuySignal";
    }

    public float getValueForPivotpointIntraDay(int nPos, int nConstant)
    {
        return 0f;
    }
     public short getNoOfPointsTool()
     {
         // One anchor point, matching drawTools' use of only the first x and y.
         return 1;
     }
}
