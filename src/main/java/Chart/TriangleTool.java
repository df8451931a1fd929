/*
 * Draws a three-point triangle tool on a chart panel, saves its settings to a '|'-separated
 * configuration string and restores them, and supplies the list of settings for its editor.
 * drawTools reads the three screen points and draws up to three edges into m_objLineArray. When
 * m_objExtensions[0] is set, it also fills the triangle. setPeriod and setCheckFlag change the
 * anchor points or flags, then call m_objPlotter.start() to repaint. loadTemplateObject must read
 * tokens in the same order that saveConfigurationString writes them, because fields are matched by
 * position.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.StringTokenizer;
import java.util.Vector;

class TriangleTool extends ToolsAbstractClass
{
    private boolean m_bFlag = false;
    private boolean m_bCheckIfPeriodIsChanged = false;

    public TriangleTool()
    {
        
    }
    /**
     * Calls the base constructor first, so the inherited arrays exist before this constructor
     * fills them. It then makes one Line2D slot per edge and loads the stored fill and slider
     * defaults.
     */
    public TriangleTool(TGraph objTGraph)
    {
        super(objTGraph);

        m_objLineArray = new Line2D[3];

        specialCaseVariables();

    }

    /**
     * Reads the TriangleTool_LeftExtension and TriangleTool_SliderValue properties, with defaults
     * false and 50. A slider property that is not an integer makes Integer.valueOf throw a
     * NumberFormatException.
     */
    @Override
    public void specialCaseVariables()
    {
        m_objExtensions[0] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"LeftExtension", String.valueOf(false)));
        m_nSliderValue[0] = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"SliderValue", String.valueOf(50)));
    }

    /**
     * Draws with the colour, width and style set by setColorWidthAndStyle. The fill colour is
     * worked out from the line colour and m_nSliderValue[0]. It is applied only after the edges
     * are drawn, so the edges keep the stroke colour.
     */
    @Override
    public void drawTools(Vector objVector, Graphics g, int[] nXPoints, float[] nYPoints, float fPx, float fPy, float fGlobalMin, boolean bAllPoints, int nWidth, int nHeight, Color objBackGroundColor, Color objContrastColor, int nPointsPlaced, Plotter graphPanelObj)
    {
        Line2D objLine = null;

        this.m_objPlotter = graphPanelObj;
        int nX1 = nXPoints[0];
        int nX2 = nXPoints[1];
        int nX3 = nXPoints[2];
        
        float y1 = nYPoints[0]; float y2 = nYPoints[1]; float y3 = nYPoints[2];
        
        setColorWidthAndStyle(g, objBackGroundColor,objContrastColor);
        
        Color objColor = compareWithBackGroundColor(m_objLineColor, m_nSliderValue[0]);
        

        ((Graphics2D)g).setStroke(m_objLineStyle);

        // When all three points coincide, each edge becomes a segment from (x1, y1+1) to (x1, y1).
        // For example, a point at (40, 20.0) draws a one-pixel stroke from y 21.0 to 20.0 instead
        // of a zero-length line.
        if( (nX1 == nX2) && (y1 == y2) && (nX2 == nX3) && (y2 == y3) )
        {
            m_objLineArray[0] = new Line2D.Float(nX1, y1+1, nX2, y2);
            ((Graphics2D)g).draw(m_objLineArray[0]);

             m_objLineArray[1] = new Line2D.Float(nX1, y1+1, nX2, y2);
             ((Graphics2D)g).draw(m_objLineArray[1]);

             m_objLineArray[2] = new Line2D.Float(nX1, y1+1, nX2, y2);
             ((Graphics2D)g).draw(m_objLineArray[2]);

            // All three x values are equal here, so the polygon has no area.
            if(m_objExtensions[0]) //Left Extensions
            {
                g.setColor(objColor);
                ((Graphics2D)g).fillPolygon(new int[]{Math.round(nX1),Math.round(nX1),Math.round(nX1)}, 
                                            new int[]{Math.round(y1),Math.round(y2),Math.round(y3)}, 3);
            }
        }
        else
        {
            // nPointsPlaced is the number of points placed so far; bAllPoints forces the full shape, so with
            // one point only the first edge shows and the closing edges wait for the second.
            if(nPointsPlaced >= 1 || bAllPoints)
            {
                m_objLineArray[0] = new Line2D.Float(nX1, y1, nX2, y2);
                ((Graphics2D)g).draw(m_objLineArray[0]);
            }

            // The second and closing edges appear together once two points are placed. The fill is
            // drawn only in this branch, so it shows only when all three edges exist.
            if(nPointsPlaced >= 2 || bAllPoints)
            {
                objLine = m_objLineArray[1] = new Line2D.Float(nX2, y2, nX3, y3);
                ((Graphics2D)g).draw(objLine);

                m_objLineArray[2] = new Line2D.Float(nX1, y1, nX3, y3);
                ((Graphics2D)g).draw(m_objLineArray[2]);
                if(m_objExtensions[0]) //Left Extensions
                {
                    g.setColor(objColor);
                    ((Graphics2D)g).fillPolygon(new int[]{Math.round(nX1),Math.round(nX2),Math.round(nX3)},
                          new int[]{Math.round(y1),Math.round(y2),Math.round(y3)}, 3);
                }
            }
        }
    }

    /**
     * Sets the fill flag without repainting, unlike the two-argument overload, which also restarts
     * the plotter and shows the frame.
     */
    public void setCheckFlag(boolean bFlag)
    {
        m_objExtensions[0] = bFlag;
    }

    /**
     * Builds the string "#|3|className", then one field per unit for each index, then one per
     * price. After those come width, two constant -1.0 dash values, colour, tick type, one
     * system-format index per unit, x value, the five chart fields, custom days, slider,
     * background colour and fill flag.
     */
    @Override
    public String saveConfigurationString()
    {
        String strConfigurationString = "";
        String strIndex = "";
        String strLTP = "";
        String strIndexInSystemFormatDateOrTime = "";

        // Each value is prefixed with '|', so three units with indexes a, b and c give "|a|b|c".
        // The caller then appends these directly, with no extra separator.
        for(int ncount = 0; ncount < m_nNoOfUnits; ncount ++)
        {
            strIndex = strIndex + "|" + m_objIndexInDateOrTimeFormat[ncount];
            strLTP = strLTP + "|" + m_objLTP[ncount];
        }

        for(int i =0; i< m_nNoOfUnits; i++)
            strIndexInSystemFormatDateOrTime = strIndexInSystemFormatDateOrTime + "|" + m_objIndexInSystemFormatDateOrTime[i];

        String strWidth = (String.valueOf(m_nLineWidth));
        String strDash0 = String.valueOf(-1.0f);
        String strDash1 = String.valueOf(-1.0f);

        // A null line or background colour is replaced in the field itself by m_objFiboColor
        // before serializing, so the tool keeps that colour after saving.
        if(m_objLineColor == null)
            m_objLineColor = m_objFiboColor;

          String strColor = GeneralMethods.getStringFromColor(m_objLineColor);

          if(m_objBackGroundColor == null)
              m_objBackGroundColor = m_objFiboColor;

          String strbgColor = GeneralMethods.getStringFromColor(m_objBackGroundColor);

        strConfigurationString = "#"+ "|" + String.valueOf(3) + "|" + getClass().getName() + strIndex + strLTP + "|" + strWidth + "|" + strDash0 + "|" + strDash1 + "|" +
                                 strColor + "|" + m_nToolTickType + strIndexInSystemFormatDateOrTime + "|" + m_nXValue + "|" + m_nChartType  + "|" + m_nChartPeriod + "|" + m_strChartDuration +
                                 "|" + m_bX_Tick_flag + "|" + m_strPopupString + "|" + m_nCustomDays + "|" + m_nSliderValue[0] + "|" + strbgColor + "|" + m_objExtensions[0];
        return strConfigurationString;
    }

    /**
     * The first token must parse as an integer; otherwise the catch block ends the load. The
     * second token, the class name, is skipped. Later groups are read only while tokens remain, so
     * shorter strings still load and the missing fields keep their current values.
     */
    @Override
    public void loadTemplateObject(String strProperties, TGraph objTGraph)
    {
        try
        {
            short nNumberOfObjectCounts = getNoOfPointsTool();
            String strIndicatorClassName = getIndicatorClassName();
            initializeVariable(objTGraph, nNumberOfObjectCounts, strIndicatorClassName);

            // Fresh edge slots are made, so no shape from before the load is reused.
            m_objLineArray = new Line2D[3];

            StringTokenizer objStringTokenizer = new StringTokenizer(strProperties,"|");

            Integer.parseInt(objStringTokenizer.nextToken());

            objStringTokenizer.nextToken();

            for(int ncount = 0; ncount < m_nNoOfUnits; ncount ++)
                m_objIndexInDateOrTimeFormat[ncount] = objStringTokenizer.nextToken();

            for(int ncount = 0; ncount < m_nNoOfUnits; ncount ++)
                m_objLTP[ncount] = Float.parseFloat(objStringTokenizer.nextToken());

            m_nLineWidth = Float.parseFloat(objStringTokenizer.nextToken());
            // The two stored dash values are parsed only to move past them; the stroke is rebuilt
            // from m_objDashPattern instead.
            Float.parseFloat(objStringTokenizer.nextToken());
            Float.parseFloat(objStringTokenizer.nextToken());
            m_objLineColor = GeneralMethods.getColorFromString(objStringTokenizer.nextToken());

            // The tick type and the system-format indexes are read as one group. Once the tick
            // type is present, one long per unit must follow.
            if(objStringTokenizer.hasMoreTokens())
            {
                m_nToolTickType = Integer.parseInt(objStringTokenizer.nextToken());
                for(int i=0; i<m_nNoOfUnits; i++)
                    m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(objStringTokenizer.nextToken());
            }
            if(objStringTokenizer.hasMoreTokens())
                m_nXValue = Integer.parseInt(objStringTokenizer.nextToken());

            // The stored chart fields are passed over for other tick types, apart from the custom days.
            if (m_nToolTickType != -1 && objStringTokenizer.hasMoreTokens())
            {
                for (int i = 0; i < 5; i++)
                {
                    objStringTokenizer.nextToken();
                }
                if (objStringTokenizer.hasMoreTokens())
                {
                    m_nCustomDays = Integer.parseInt(objStringTokenizer.nextToken());
                }
            }
            // A tick type of -1 restores all five chart fields from the string. Positive tick
            // types rebuild them from the menu panel's chart type table in the branch below.
            if(m_nToolTickType == -1 && objStringTokenizer.hasMoreTokens())//Tick object(-1)
            {
                m_nChartType  = Short.parseShort(objStringTokenizer.nextToken());
                m_nChartPeriod = Integer.parseInt(objStringTokenizer.nextToken());
                m_strChartDuration = objStringTokenizer.nextToken();
                m_bX_Tick_flag = Boolean.parseBoolean(objStringTokenizer.nextToken());
                m_strPopupString = objStringTokenizer.nextToken();
                if(objStringTokenizer.hasMoreTokens())
                    m_nCustomDays = Integer.parseInt(objStringTokenizer.nextToken());
            }
            else if(m_nToolTickType > 0)
            {
                // getChartTypesElements is called twice with the same tick type: once for the
                // chart type name and once for its duration.
                String strChartType = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_nChartType;
                m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_nChartPeriod;
                m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_bXFlag;
                // For chart types whose x flag is set, the stored x value replaces the table's
                // period. For example, an m_nXValue of 15 makes m_nChartPeriod 15 before the popup
                // text is built.
                if(m_bX_Tick_flag)
                    m_nChartPeriod = m_nXValue;
                m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod,m_strChartDuration,strChartType,m_bX_Tick_flag,m_nCustomDays);
            }

            // Runs after the chart fields are restored, so the date or time indexes are resolved
            // against the restored settings.
            setIndexFromDateOrTime();
            m_bCheckIfPeriodIsChanged = true;
            // The slider, background colour and fill flag come last, in the same order that
            // saveConfigurationString appends them.
            if(objStringTokenizer.hasMoreTokens())
                m_nSliderValue[0] = Integer.valueOf(objStringTokenizer.nextToken());
            if(objStringTokenizer.hasMoreTokens())
                m_objBackGroundColor = GeneralMethods.getColorFromString(objStringTokenizer.nextToken());
            if(objStringTokenizer.hasMoreTokens())
                m_objExtensions[0] = Boolean.parseBoolean(objStringTokenizer.nextToken());

            // Rebuilt last from the loaded width. If an earlier parse fails, the catch block skips
            // this line and the previous stroke remains.
            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        }
        catch(Exception e)
        {
            System.out.println("TriangleTool : LoadTemplateObject" + e.getMessage());
        }
    }
    /**
     * Index 1 sets the fill flag and index 2 sets m_objExtensions[1]; both repaint and show the
     * frame. Index 100 records the default-values choice and passes these keys with their current
     * values, matched by position, to writeAndremovProperties. Other indexes do nothing.
     */
    @Override
    public void setCheckFlag(boolean bFlag, int nIndex)
    {
        if(nIndex == 1)
        {
            m_objExtensions[0] = bFlag;
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        }
        else if(nIndex == 2)
        {
            m_objExtensions[1] = bFlag;
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        }
        else if(nIndex == 100)
        {
            m_bDefaultValues = bFlag;
            String[] strDefaultKeys =  {"Color","Width","Dash0","Dash1","SetDefault","LeftExtension","SliderValue"};
            Object[] objOldValues = {m_objLineColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_bDefaultValues,m_objExtensions[0],m_nSliderValue[0]};

            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strDefaultKeys, objOldValues, getIndicatorClassName());
        }
    }

    /**
     * nExtensionValue is 1-based, so 1 reads m_objExtensions[0]. A value of 0 or less indexes out
     * of bounds.
     */
    @Override
    public boolean getCheckFlag(int nExtensionValue)
    {
        if(nExtensionValue == 1)
         return m_objExtensions[nExtensionValue-1];
        else
         return m_objExtensions[nExtensionValue-1];
    }

    /**
     * Preset numbers follow the editor entries: 0 writes the start index, 2 the middle index, 1
     * the end index, 3 the start price, 5 the middle price and 4 the end price. Any preset,
     * including an unmatched one, still recomputes the drawing indexes and repaints.
     */
    @Override
    public void setPeriod(float[] arrPeriodControls, int nPresetNo)
    {
        
        if(nPresetNo == 0)
            m_objIndex[0] = (int)arrPeriodControls[0];
        else if(nPresetNo == 1)
            m_objIndex[2] = (int)arrPeriodControls[1];
        else if(nPresetNo == 2)
            m_objIndex[1] = (int)arrPeriodControls[2];
        else if(nPresetNo == 3)
            m_objLTP[0] = arrPeriodControls[3];
        else if(nPresetNo == 4)
            m_objLTP[2] = arrPeriodControls[4];
        else if(nPresetNo == 5)
            m_objLTP[1] = arrPeriodControls[5];

        setDrawingIndexs(m_objIndex);
        m_objPlotter.start();
    }

    @Override
    public void setMethodType(int nValue, int nPresetNo)
    {
    }

    /**
     * Builds '#'-prefixed records joined into one string. In each date or value record, the field
     * after 5 or 7 equals the preset number that setPeriod uses for that value. For example,
     * MiddleDate carries 2, and preset 2 writes m_objIndex[1].
     */
    @Override
    public String getComponentsList()
    {
        String componentList ="";
        String strDefaultkey = "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("Color");
        componentList = componentList + strDefaultkey + "#|" + 5002 + "|" + "0";

        strDefaultkey = "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Width");
        String strLineWeigths = "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5";
        componentList = componentList + strDefaultkey + "#|" + 5004 + "|" + "4" + "|" + "4" + "|" + strLineWeigths +
                        "|" + "0" + "|" + m_nLineWidth + "|" +"-1" +  "|" +"-1" ;

        strDefaultkey = "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("StartDate");
        componentList = componentList + strDefaultkey + "#|" + 5003 +"|" + "5" + "|" + "0" + "|"+ m_objIndex[0] + "|" + "-1" + "|"+ "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1";

        strDefaultkey = "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("StartValue");
        componentList = componentList + strDefaultkey + "#|" + 5003 + "|" + "7" + "|" + "3" + "|"+ m_objLTP[0]  + "|" + (-1e9f) + "|" + (Float.MAX_VALUE) + "|" + "-1" + "|" + "-1"
                            + "|" + "-1";

        strDefaultkey = "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("MiddleDate");
        componentList = componentList + strDefaultkey + "#|" + 5003 + "|" + "5" + "|" + "2" + "|"+ m_objIndex[1] + "|" + "-1" + "|"+ "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1";

        strDefaultkey = "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("MiddleValue");
        componentList = componentList + strDefaultkey + "#|" + 5003 + "|" + "7" + "|" + "5" + "|"+ m_objLTP[1]  + "|" + (-1e9f) + "|" + (Float.MAX_VALUE) + "|" + "-1" + "|" + "-1"
                            + "|" + "-1";

        strDefaultkey = "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("EndDate");
        componentList = componentList + strDefaultkey + "#|" + 5003 + "|" + "5" + "|" + "1" + "|"+ m_objIndex[2]+ "|" + "-1" + "|"+ "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1";

        strDefaultkey = "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("EndValue");
        componentList = componentList + strDefaultkey + "#|" + 5003 + "|" + "7" + "|" + "4" + "|"+ m_objLTP[2] + "|" + (-1e9f) + "|" + (Float.MAX_VALUE) + "|" + "-1" + "|" + "-1"
                            + "|" + "-1";

        strDefaultkey = "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("Tool Background");
        componentList = componentList + strDefaultkey + "#|" + 5007 + "|" + "0";

        // The last record carries the current fill flag, so the editor's checkbox starts in the
        // tool's present state.
        strDefaultkey = "#|5006|"+ "1" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Tool Color") + "|" + m_objExtensions[0];
        componentList = componentList + strDefaultkey;

        return componentList;
    }

    /**
     * toolObj must be a TriangleTool, or the cast throws a ClassCastException.
     */
    @Override
    public void cloneTool(Tools toolObj)
    {
        TriangleTool objTriangle = (TriangleTool)toolObj;

        initializeCloneVariables(objTriangle);

        m_bCheckIfPeriodIsChanged = objTriangle.m_bCheckIfPeriodIsChanged;
        m_bFlag = objTriangle.m_bFlag;

        // A new edge array, so the clone does not share Line2D shapes with the source.
        m_objLineArray = new Line2D[3];

        m_objExtensions[0] = objTriangle.m_objExtensions[0];
    }

    @Override
    public String getIndicatorClassName()
    {
        return "TriangleTool";
    }

    /**
     * Sets how many anchor points loadTemplateObject passes to initializeVariable.
     */
    @Override
    public short getNoOfPointsTool()
    {
        return (short)3;
    }

    @Override
    public float getValueForPivotpointIntraDay(int arrVal, int nValueToreturn)
    {
        return 0.0f;
    }
}
