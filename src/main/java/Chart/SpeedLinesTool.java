/*
 * Draws a speed-lines chart tool: three rays fanned out from the leftmost of two anchor points,
 * and it handles their settings and their saving and loading. drawTools orders the anchors and
 * computes three target levels at the second anchor's x. The targets use either Fibonacci shares
 * or thirds of the vertical span, chosen by a flag. It then extends each ray to a plot edge and
 * draws it. The flag and anchors also travel through a '|'-separated save string, a
 * settings-component list, checkbox callbacks and cloning, and setPeriod and setCheckFlag redraw
 * through the plotter kept by the last drawTools call.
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
 * Two-point tool whose only own setting is the Fibonacci flag; the other state it uses is
 * inherited.
 */
@SuppressWarnings({"unchecked","deprecation"})
class SpeedLinesTool extends ToolsAbstractClass
{

    // Chooses the ratio set. It is read from properties at construction and can be replaced by a
    // loaded template, a cloned tool or checkbox id 1.
    private boolean m_bFibonacciCheckBox;
    // Creates no line array and does not read the flag; loadTemplateObject and cloneTool each
    // create the array.
    public SpeedLinesTool()
    {
    }
    public SpeedLinesTool(TGraph objGraph)
    {
        super(objGraph);
        m_objLineArray = new Line2D[3];
        specialCaseVariables();
    }
    public void specialCaseVariables()
    {
        // The property key is the class name plus "_Fibonacci", and the default is false when the
        // key is absent.
        m_bFibonacciCheckBox = Boolean.valueOf(TGraph.m_objProperties.getProperty((new StringBuilder()).append(getIndicatorClassName()).append("_").append("Fibonacci").toString(), String.valueOf(false))).booleanValue();
    }
    public void drawTools(Vector objToolsTickVectorList, Graphics g, int nDrawingIndexs[], float fLTP[], float fPx, float fPy, float fGlobalMin, boolean bAllPoints, int nWidth, int nHeight, Color objBackGroundColor,
            Color objContrastColor, int nPointsPlaced, Plotter objPlotter)
    {
        // Kept so that setPeriod and setCheckFlag can call start on it after an edit.
        m_objPlotter = objPlotter;
        int x1 = nDrawingIndexs[0];
        int x2 = nDrawingIndexs[1];
        float y1 = fLTP[0];
        float y2 = fLTP[1];
        // Swaps the points as pairs so that the rays always start at the left point and each y
        // keeps its own x.
        if(x1 > x2)
        {
            int ss = x1;
            x1 = x2;
            x2 = ss;
            float ss1 = y1;
            y1 = y2;
            y2 = ss1;
        }
        g.setFont(new Font("Verdana", 0, 9));
        setColorWidthAndStyle(g, objBackGroundColor, objContrastColor);
        ((Graphics2D)g).setStroke(m_objLineStyle);
        // Nothing is drawn unless nPointsPlaced is at least 1 or bAllPoints is set.
        if(nPointsPlaced >= 1 || bAllPoints)
        {
            // Signed vertical span from the left point to the right one; it is negative when y2 <
            // y1.
            float caliculatedValue = y2 - y1;
            float priceFactor = 0.0F;
            float value382 = 0.0F;
            float value618 = 0.0F;
            float value236 = 0.0F;
            float p100 = 0.0F;
            float p618 = 0.0F;
            float p382 = 0.0F;
            // Fibonacci ratios (1, 0.618, 0.382) or thirds (1, 2/3, 1/3)
            if(m_bFibonacciCheckBox)
            {
                priceFactor = caliculatedValue * 1.0F;
                // value382 holds the 0.618 share and value618 the 0.382 share. With a span of -100
                // they give -61.8 and -38.2.
                value382 = caliculatedValue * 0.618F;
                value618 = caliculatedValue * 0.382F;
            }
            else
            {
                priceFactor = (caliculatedValue * 1.0F) / 1.0F;
                // With a span of -90 the three offsets are -90, -60 and -30.
                value382 = (caliculatedValue * 2.0F) / 3F;
                value618 = (caliculatedValue * 1.0F) / 3F;
            }
            // Each target is a y level at x2, so p100 equals y2 and the first ray passes through
            // the second point.
            p100 = y1 + priceFactor;
            p618 = y1 + value382;
            p382 = y1 + value618;
            // A flat pair would divide by zero in the slope formulas below. It is drawn instead as
            // a horizontal line out to x=nWidth, which is passed in as the right extent.
            if(y2 == y1 && x1 < x2)
            {
                m_objLineArray[0] = new Line2D.Float(x1, y1, nWidth, y1);
                m_objLineArray[1] = new Line2D.Float(x1, y1, nWidth, y1);
                m_objLineArray[2] = new Line2D.Float(x1, y1, nWidth, y1);
            }
            if(y2 == y1 && x1 >= x2)
            {
                // After the swap this is reached only when both points coincide; all three rays
                // then become one vertical segment up to y=0.
                m_objLineArray[0] = new Line2D.Float(x1, y1, x1, 0.0F);
                m_objLineArray[1] = new Line2D.Float(x1, y1, x1, 0.0F);
                m_objLineArray[2] = new Line2D.Float(x1, y1, x1, 0.0F);
            }
            if(y2 < y1)
            {
                // Falling case: each ray is extended up to y=0 using the slope through (x2, p).
                // With x1=100, y1=300, x2=150 and p100=200, the end is x = 100 - 300*50/(-100) =
                // 250.
                m_objLineArray[0] = new Line2D.Float(x1, y1, x1 - (y1 * (x2 - x1)) / (p100 - y1), 0.0F);
                m_objLineArray[1] = new Line2D.Float(x1, y1, x1 - (y1 * (x2 - x1)) / (p618 - y1), 0.0F);
                m_objLineArray[2] = new Line2D.Float(x1, y1, x1 - (y1 * (x2 - x1)) / (p382 - y1), 0.0F);
            }
            if(y2 > y1)
            {
                // Rising case: each ray is extended down to y=nHeight, which is passed in as the lower
                // edge of the plot. For example, with x1=100, y1=100, x2=150, p100=200 and nHeight=400,
                // the full ray ends at x = 100 + 300*50/100 = 250.
                m_objLineArray[0] = new Line2D.Float(x1, y1, x1 + ((nHeight - y1) * (x2 - x1)) / (p100 - y1), nHeight);
                m_objLineArray[1] = new Line2D.Float(x1, y1, x1 + ((nHeight - y1) * (x2 - x1)) / (p618 - y1), nHeight);
                m_objLineArray[2] = new Line2D.Float(x1, y1, x1 + ((nHeight - y1) * (x2 - x1)) / (p382 - y1), nHeight);
            }
            ((Graphics2D)g).draw(m_objLineArray[0]);
            ((Graphics2D)g).draw(m_objLineArray[1]);
            ((Graphics2D)g).draw(m_objLineArray[2]);
        }
    }

    // Builds the save string in the order loadTemplateObject reads it: anchor dates, values,
    // width, colour, tick type, system times, then the flag and chart fields.
    public String saveConfigurationString()
    {
        String x_Axis_value = "";
        String y_Axis_value = "";
        String time = "";
        String time_long = "";
        for(int i = 0; i < m_nNoOfUnits; i++)
        {
            // Each entry is prefixed with '|', so the series join straight onto the class name
            // without a separator of their own.
            x_Axis_value = (new StringBuilder()).append(x_Axis_value).append("|").append(m_objIndexInDateOrTimeFormat[i]).toString();
            y_Axis_value = (new StringBuilder()).append(y_Axis_value).append("|").append(m_objLTP[i]).toString();
            time_long = (new StringBuilder()).append(time_long).append("|").append(m_objIndexInSystemFormatDateOrTime[i]).toString();
        }

        String linewidth = String.valueOf(m_nLineWidth);
        String colorcode = GeneralMethods.getStringFromColor(m_objLineColor);
        String tool_Data = "#|" + String.valueOf(3) + "|" + getClass().getName() + x_Axis_value + y_Axis_value + "|" + linewidth + "|" + colorcode + "|" + m_nToolTickType + time_long;
        // These trailing fields follow the system times, ending with the custom days.
        return (new StringBuilder()).append(tool_Data).append("|").append(m_bFibonacciCheckBox).append("|").append(m_nXValue).append("|").append(m_nChartType).append("|")
        .append(m_nChartPeriod).append("|").append(m_strChartDuration).append("|").append(m_bX_Tick_flag).append("|").append(m_strPopupString)
        .append("|").append(m_nCustomDays).toString();
    }

    // Restores the tool from a '|'-separated string. StringTokenizer skips empty fields, so every
    // stored field must be non-empty for the positions to line up.
    public void loadTemplateObject(String templateDataString, TGraph objGraph)
    {
        try
        {
            // Resets the inherited state before parsing, so any field absent from a short string
            // keeps its initialized value.
            initializeVariable(objGraph, getNoOfPointsTool(), getIndicatorClassName());
            m_objLineArray = new Line2D[3];
            StringTokenizer tempStr = new StringTokenizer(templateDataString, "|");
            // A non-integer first token throws, and the catch below ends the load; the second
            // token is read and discarded.
            Integer.parseInt(tempStr.nextToken());
            tempStr.nextToken();
            for(int i=0; i < m_nNoOfUnits; i++)
                m_objIndexInDateOrTimeFormat[i] = tempStr.nextToken();
            for(int i=0; i < m_nNoOfUnits; i++)
                m_objLTP[i] = Float.parseFloat(tempStr.nextToken());
            m_nLineWidth = Float.parseFloat(tempStr.nextToken());
            m_objLineColor = GeneralMethods.getColorFromString(tempStr.nextToken());
            // Each later section is read only if tokens remain, so shorter strings still load.
            if(tempStr.hasMoreTokens())
            {
                m_nToolTickType= Integer.parseInt(tempStr.nextToken());
                for(int i=0; i < m_nNoOfUnits; i++)
                    m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(tempStr.nextToken());
            }
            if(tempStr.hasMoreTokens())
                m_bFibonacciCheckBox= Boolean.valueOf(tempStr.nextToken()).booleanValue();
            if(tempStr.hasMoreTokens())
				m_nXValue= Integer.parseInt(tempStr.nextToken());
            // The stored chart fields are passed over for other tick types, apart from the custom days.
            if(m_nToolTickType != -1 && tempStr.hasMoreTokens())
            {
                // Skips the five stored chart fields: type, period, duration, X flag and popup
                // text.
                for(int i=0; i < 5; i++)
                    tempStr.nextToken();
                if(tempStr.hasMoreTokens())
                    m_nCustomDays = Integer.parseInt(tempStr.nextToken());
            }
            if(m_nToolTickType == -1 && tempStr.hasMoreTokens())
            {
                m_nChartType = Short.parseShort(tempStr.nextToken());
                m_nChartPeriod = Integer.parseInt(tempStr.nextToken());
                m_strChartDuration = tempStr.nextToken();
                m_bX_Tick_flag = Boolean.parseBoolean(tempStr.nextToken());
                m_strPopupString = tempStr.nextToken();
                if(tempStr.hasMoreTokens())
                    m_nCustomDays = Integer.parseInt(tempStr.nextToken());
            }
            else
            if(m_nToolTickType > 0)
            {
                // For a positive tick type, the chart settings are rebuilt from the menu's
                // chart-type table instead of the string; when the X flag is set, the period comes
                // from m_nXValue.
                String ss = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(ss).m_nChartType;
                m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(ss).m_nChartPeriod;
                m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(ss).m_bXFlag;
                if(m_bX_Tick_flag)
                    m_nChartPeriod = m_nXValue;
                m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, ss, m_bX_Tick_flag, m_nCustomDays);
            }
            setIndexFromDateOrTime();
            // Cap style 2 and join style 0 are BasicStroke.CAP_SQUARE and JOIN_MITER, with a miter
            // limit of 10.
            m_objLineStyle = new BasicStroke(m_nLineWidth, 2, 0, 10F, m_objDashPattern, 0.0F);
        }
        catch(Exception e)
        {
            // Any parse error or missing token stops the load here, with only the fields read so
            // far updated and the stroke not rebuilt.
            System.out.println("SpeedLinesTool : LoadTemplateObject" + e.getMessage());
        }
    }

    // Ids 0 and 1 set the left and right x indexes, truncating the float; ids 2 and 3 set the two
    // y values. Any other id changes nothing but still redraws.
    public void setPeriod(float p[], int id)
    {
        if(id == 0)
            m_objIndex[0] = (int)p[0];
        else
        if(id == 1)
            m_objIndex[1] = (int)p[1];
        else
        if(id == 2)
            m_objLTP[0] = p[2];
        else
        if(id == 3)
            m_objLTP[1] = p[3];
        setDrawingIndexs(m_objIndex);
        m_objPlotter.start();
    }

    // Has no method types to set.
    public void setMethodType(int i, int id)
    {
    }

    public String getComponentsList()
    {
        // The StartDate, EndDate, StartValue and EndValue entries carry 0, 1, 2 and 3 next to the
        // values that setPeriod stores for those ids. The Fibonacci checkbox entry carries id 1,
        // which setCheckFlag handles.
        String listOfComponents = (new StringBuilder()).append("#|5001|").append(m_objMainFrameClass.getStringToCorrespondingKey("Color")).toString() + "#|" + String.valueOf(5002) + "|" + "0" + "#|" + String.valueOf(5001) + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|" + String.valueOf(5004) + "|" + "4" + "|" + "4" + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|" + "0" + "|" + m_nLineWidth
                + "|" + "-1" + "|" + "-1" + "#|" + String.valueOf(5001) + "|" + m_objMainFrameClass.getStringToCorrespondingKey("StartDate") + "#|" + String.valueOf(5003) + "|" + 5 + "|" + "0" + "|" + m_objIndex[0] + "|"
                + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1" + "#|" + String.valueOf(5001) + "|" + m_objMainFrameClass.getStringToCorrespondingKey("StartValue") + "#|" + String.valueOf(5003) + "|" + 7 + "|" + "2" + "|" + m_objLTP[0] + "|" + (-1F * 1000000000F)
                + "|" + Float.MAX_VALUE + "|" + "-1" + "|" + "-1" + "|" + "-1" + "#|" + String.valueOf(5001) + "|" + m_objMainFrameClass.getStringToCorrespondingKey("EndDate") + "#|" + String.valueOf(5003) + "|" + 5 + "|" + "1" + "|" + m_objIndex[1] + "|"
                + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1" + "#|" + String.valueOf(5001) + "|" + m_objMainFrameClass.getStringToCorrespondingKey("EndValue") + "#|" + String.valueOf(5003) + "|" + 7 + "|" + "3" + "|" + m_objLTP[1] + "|" + (-1F * 1000000000F)
                + "|" + Float.MAX_VALUE + "|" + "-1" + "|" + "-1" + "|" + "-1" + "#|" + String.valueOf(5006) + "|" + "1" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Fibonacci") + "|" + String.valueOf(m_bFibonacciCheckBox) + "#|" + String.valueOf(5001) + "|" + " ";
        return listOfComponents;
    }

    public void setCheckFlag(boolean flag, int id)
    {
        // Id 1 sets the ratio choice; id 100 saves the current colour, width, dash, flag and
        // default setting under the class name, the same prefix specialCaseVariables reads.
        if(id == 1)
            m_bFibonacciCheckBox = flag;
        else
        if(id == 100)
        {
            m_bDefaultValues = flag;
            String strKeys[] = {
            "Color", "Width", "Dash0", "Dash1", "Fibonacci", "SetDefault"
            };
            Object obj[] = {
            m_objLineColor, new Float(m_nLineWidth), new Float(m_objDashPattern[0]), new Float(m_objDashPattern[1]), new Boolean(m_bFibonacciCheckBox), new Boolean(m_bDefaultValues)
            };
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKeys, obj, getIndicatorClassName());
        }
        m_objPlotter.start();
    }

    public boolean getCheckFlag(int id)
    {
        // Returns the Fibonacci flag whatever the id.
        return m_bFibonacciCheckBox;
    }

    public float getValueForPivotpointIntraDay(int ptID, int i_TrendPivotPoint)
    {
        // The tool has no pivot values, so it returns 0 for every point.
        return 0.0F;
    }

    public void cloneTool(Tools NewTool)
    {
        // Copies from the given tool into this one, reading its flag, and gives this tool its own
        // new line array.
        SpeedLinesTool clonedTool = (SpeedLinesTool)NewTool;
        initializeCloneVariables(clonedTool);
        m_objLineArray = new Line2D[3];
        m_bFibonacciCheckBox = clonedTool.m_bFibonacciCheckBox;
    }

    public String getIndicatorClassName()
    {
        // Used as the prefix of property keys and passed to initializeVariable when loading.
        return "SpeedLinesTool";
    }

    public short getNoOfPointsTool()
    {
        // Two anchor points, passed to initializeVariable in loadTemplateObject.
        return 2;
    }

}
