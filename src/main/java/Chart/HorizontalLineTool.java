/*
 * Draws a chart tool that is one straight line through a single stored point: horizontal at a
 * price level with that price printed above it, or vertical down the full chart height when the
 * class name check reports VerticalLineTool. The constructor and specialCaseVariables seed the
 * arrow types and the selection flag from shared properties, and drawTools renders from the
 * point's screen coordinates. saveConfigurationString writes a pipe-separated record that
 * loadTemplateObject reads back in the same field order. getComponentsList describes a settings
 * dialog whose ids come back through setPeriod and setCheckFlag, which repaint or restart the
 * plotter.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.text.NumberFormat;
import java.util.StringTokenizer;
import java.util.Vector;

class HorizontalLineTool extends ToolsAbstractClass
{   private int m_nTypeOfArrowLeft; //typeOfArrowLeft
    private int m_nTypeOfArrowRight;//typeOfArrowRight

    public HorizontalLineTool()
    {}

    /**
     * Unlike the no-argument constructor, this one allocates the one-slot line array and loads
     * stored defaults; the no-argument form leaves the array to loadTemplateObject or cloneTool.
     */
    public HorizontalLineTool(TGraph tgraph)
    {
        super(tgraph);
        m_objLineArray = new Line2D[1 ];
        specialCaseVariables();
    }

    /**
     * Reads defaults from TGraph.m_objProperties under keys made of the class name, an underscore
     * and the setting, e.g. HorizontalLineTool_StartArrow. A missing arrow key gives 0, and a
     * missing Save Values key keeps the current flag. Arrow values are parsed as short, so a
     * stored value that is not a whole number in short range throws NumberFormatException out of
     * the constructor.
     */
    public void specialCaseVariables()
    {
        m_nTypeOfArrowLeft=Short.valueOf(TGraph.m_objProperties.getProperty(this.getIndicatorClassName()+"_"+"StartArrow",String.valueOf(0))).shortValue();
        m_nTypeOfArrowRight=Short.valueOf(TGraph.m_objProperties.getProperty(this.getIndicatorClassName()+"_"+"EndArrow",String.valueOf(0))).shortValue();
        m_objExtensions[0]=Boolean.valueOf(TGraph.m_objProperties.getProperty(this.getIndicatorClassName()+"_"+"Save Values",String.valueOf(m_objExtensions[0]))).booleanValue();
    }

    /**
     * Only x[0] and y[0] are used, as the screen position of the one point. Arrows and the price
     * label are drawn before m_objLineStyle is applied, so they use whatever stroke g holds after
     * setColorWidthAndStyle; only the line itself uses the dashed stroke.
     */
    public void drawTools(Vector vector, Graphics g, int x[], float y[], float nPx, float nPy, float nGlobalMin, boolean bAllPoints, int xEnd, int yEnd, Color objBackGroundColor, Color objContrastColor, int nPointsPlaced,Plotter objPlotter)
    {
        m_objPlotter=objPlotter;
        NumberFormat m_objNumberFormat = m_objMainFrameClass.m_objNumberFormat;
        int xValue = x[0];
        float ycor = y[0];
        g.setFont(new Font("Verdana", Font.PLAIN, 9));
        setColorWidthAndStyle(g, objBackGroundColor, objContrastColor);
        if(getIndicatorClassName().equalsIgnoreCase("VerticalLineTool"))
        {
            // Vertical case: the line runs from the top (0) to yEnd at the point's x, while the
            // arrow segment stops at yEnd - 2. The right arrow type is passed before the left one.
            GeneralMethods.setArrows(this, (Graphics2D)g, (short)m_nTypeOfArrowRight, (short)m_nTypeOfArrowLeft, xValue, 0.0F, xValue, yEnd - 2, m_nLineWidth);
            ((Graphics2D)g).setStroke(m_objLineStyle);
            m_objLineArray[0] = new java.awt.geom.Line2D.Float(xValue, 0.0F, xValue, yEnd);
        } else
        {
            // Horizontal case: the line spans the whole width, from 0 to xEnd, at the point's y.
            GeneralMethods.setArrows(this, (Graphics2D)g, (short)m_nTypeOfArrowRight, (short)m_nTypeOfArrowLeft, 0, ycor, xEnd, ycor, m_nLineWidth);
            // The label shows the stored price m_objLTP[0], not the screen y, formatted with the
            // main frame's NumberFormat and padded with five spaces. It is drawn at x = 2, two
            // pixels above the line.
            String stringForHorizontalLineTool = "     " + m_objNumberFormat.format(m_objLTP[0]);
            ((Graphics2D)g).drawString(stringForHorizontalLineTool, 2.0F, ycor - 2.0F);
            ((Graphics2D)g).setStroke(m_objLineStyle);
            m_objLineArray[0] = new java.awt.geom.Line2D.Float(0.0F, ycor, xEnd, ycor);
        }
        ((Graphics2D)g).draw(m_objLineArray[0]);
        // Selection handles are drawn only while m_objExtensions[0] is true, which is the flag the
        // dialog's check id 1 toggles.
        if(m_objExtensions[0])
            GeneralMethods.selectionOfTool(this,g, m_objEllipseArray, objContrastColor, objBackGroundColor, m_objLineColor, x, y, true, xEnd, yEnd,m_objMainFrameClass,objPlotter);
    }

    /**
     * Builds "#|3|" plus the runtime class name, then for each unit the date-or-time index (three
     * copies for VerticalLineTool, two otherwise), the price twice and, later, the system-format
     * index twice. With one unit on a horizontal tool the result reads
     * #|3|Chart.HorizontalLineTool|D|D|P|P|width|dash0|dash1|color|tickType|S|S|left|right|xValue|chartType|period|duration|xFlag|popup|customDays|saveValues.
     */
    public String saveConfigurationString()
    {
        String strXCordinate = "";
        String strYCordinate = "";
        String strIndexInSystemFormatCade = "";
        for(int nTemp = 0; nTemp < m_nNoOfUnits; nTemp++)
            if(m_strToolClassName.equalsIgnoreCase("VerticalLineTool"))
            {
                strXCordinate = strXCordinate + "|" + String.valueOf(m_objIndexInDateOrTimeFormat[nTemp]) + "|" + String.valueOf(m_objIndexInDateOrTimeFormat[nTemp]) + "|" + String.valueOf(m_objIndexInDateOrTimeFormat[nTemp]);
                strYCordinate = strYCordinate + "|" + String.valueOf(m_objLTP[nTemp]) + "|" + String.valueOf(m_objLTP[nTemp]);
                strIndexInSystemFormatCade = strIndexInSystemFormatCade + "|" + String.valueOf(m_objIndexInSystemFormatDateOrTime[nTemp]) + "|" + String.valueOf(m_objIndexInSystemFormatDateOrTime[nTemp]);
            } else
            {
                strXCordinate = strXCordinate + "|" + String.valueOf(m_objIndexInDateOrTimeFormat[nTemp]) + "|" + String.valueOf(m_objIndexInDateOrTimeFormat[nTemp]);
                strYCordinate = strYCordinate + "|" + String.valueOf(m_objLTP[nTemp]) + "|" + String.valueOf(m_objLTP[nTemp]);
                strIndexInSystemFormatCade = strIndexInSystemFormatCade + "|" + String.valueOf(m_objIndexInSystemFormatDateOrTime[nTemp]) + "|" + String.valueOf(m_objIndexInSystemFormatDateOrTime[nTemp]);
            }

        String strForWidth = String.valueOf(m_nLineWidth);
        String strForDashPattern0 = String.valueOf(m_objDashPattern[0]);
        String strForDashPattern1 = String.valueOf(m_objDashPattern[1]);
        String strForColor = GeneralMethods.getStringFromColor(m_objLineColor);
        String strTemplate = "#|" + String.valueOf(3) + "|" + getClass().getName() + strXCordinate + strYCordinate + "|" + strForWidth + "|" + strForDashPattern0 + "|" + strForDashPattern1 + "|" + strForColor + "|" + m_nToolTickType + strIndexInSystemFormatCade + "|" + m_nTypeOfArrowLeft + "|" + m_nTypeOfArrowRight + "|" + m_nXValue + "|" + m_nChartType + "|" + m_nChartPeriod + "|" + m_strChartDuration + "|" + m_bX_Tick_flag + "|" + m_strPopupString + "|"+m_nCustomDays+"|"+m_objExtensions[0];
        return strTemplate;
    }

    /**
     * Restores the tool from a record in the layout saveConfigurationString produces. Fields after
     * the colour are read only while tokens remain, so a shorter record keeps the values present
     * after initializeVariable. Any exception, such as a non-numeric token or running out of
     * tokens inside a block, is caught and printed; fields already read stay set, and the stroke
     * is not rebuilt.
     */
    public void loadTemplateObject(String strLineString, TGraph tgraph)
    {
        try
        {
            initializeVariable(tgraph, getNoOfPointsTool(), getIndicatorClassName());
            m_objLineArray = new Line2D[1 ];
            // StringTokenizer merges consecutive separators, so an empty field, for example an
            // empty popup string, yields no token and shifts every later field.
            StringTokenizer st = new StringTokenizer(strLineString, "|");
            // The first token must parse as an integer or the whole load falls to the catch; its
            // value is discarded, and the next token, the class name, is skipped.
            Integer.parseInt(st.nextToken());
            st.nextToken();
            for(int nTemp = 0; nTemp < m_nNoOfUnits; nTemp++)
                m_objIndexInDateOrTimeFormat[nTemp] = st.nextToken();

            // Skips the second copy of the date index; a VerticalLineTool record has a third copy,
            // which is skipped next.
            st.nextToken();
            if(getIndicatorClassName().equalsIgnoreCase("VerticalLineTool"))
                st.nextToken();
            for(int nTemp = 0; nTemp < m_nNoOfUnits; nTemp++)
                m_objLTP[nTemp] = Float.parseFloat(st.nextToken());

            // Skips the duplicate price written on save.
            st.nextToken();
            m_nLineWidth=Float.parseFloat(st.nextToken());
            m_objDashPattern[0]=Float.parseFloat(st.nextToken());
            m_objDashPattern[1]=Float.parseFloat(st.nextToken());
            m_objLineColor=GeneralMethods.getColorFromString(st.nextToken());
            // Tick type and system-format indexes, followed by their duplicate copy, which is
            // skipped.
            if(st.hasMoreTokens())
            {
                m_nToolTickType=Integer.parseInt(st.nextToken());
                for(int nTemp = 0; nTemp < m_nNoOfUnits; nTemp++)
                    m_objIndexInSystemFormatDateOrTime[nTemp]=Long.parseLong(st.nextToken());

                st.nextToken();
            }
            if(st.hasMoreTokens())
            {
                m_nTypeOfArrowLeft=Integer.parseInt(st.nextToken());
                m_nTypeOfArrowRight=Integer.parseInt(st.nextToken());
            }
            if(st.hasMoreTokens())
                m_nXValue=Integer.parseInt(st.nextToken());
            // The stored chart fields are passed over for other tick types, apart from the custom
            // days and Save Values.
            if(m_nToolTickType != -1 && st.hasMoreTokens())
            {
                // The five skipped tokens are the chart type, period, duration, x-tick flag and
                // popup string, in saved order; for a positive tick type these are rebuilt below
                // from the chart type tables instead.
                for(int nTemp = 0; nTemp < 5; nTemp++)
                    st.nextToken();
                if(st.hasMoreTokens())
                    m_nCustomDays=Integer.parseInt(st.nextToken());
                if(st.hasMoreTokens())
                    m_objExtensions[0]=Boolean.parseBoolean(st.nextToken());
            }
            if(m_nToolTickType == -1 && st.hasMoreTokens())
            {
                m_nChartType=Short.parseShort(st.nextToken());
                m_nChartPeriod=Integer.parseInt(st.nextToken());
                m_strChartDuration=st.nextToken();
                m_bX_Tick_flag=Boolean.parseBoolean(st.nextToken());
                m_strPopupString=st.nextToken();
                if(st.hasMoreTokens())
                m_nCustomDays=Integer.parseInt(st.nextToken());
                if(st.hasMoreTokens())
                m_objExtensions[0]=Boolean.parseBoolean(st.nextToken());
            } else
            if(m_nToolTickType > 0)
            {
                // A positive tick type is turned into a chart type name and duration, and the menu
                // panel's chart type table supplies the type, period and x-tick flag. When that
                // flag is set, the saved x value replaces the period. Tick type 0, and negative
                // values other than -1, leave these fields untouched.
                String m_strChartType=GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                m_nChartType=m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(m_strChartType).m_nChartType;
                m_strChartDuration=GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                m_nChartPeriod=m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(m_strChartType).m_nChartPeriod;
                m_bX_Tick_flag=m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(m_strChartType).m_bXFlag;
                if(m_bX_Tick_flag)
                    m_nChartPeriod=m_nXValue;
                m_strPopupString=GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, m_strChartType,m_bX_Tick_flag,m_nCustomDays);
            }

            // A right arrow type of 3 or 4 is loaded as 2; the dialog's arrow list offers three
            // choices.
            if(m_nTypeOfArrowRight == 4 || m_nTypeOfArrowRight == 3)
                m_nTypeOfArrowRight = 2;
            setIndexFromDateOrTime();
            // Rebuilds the stroke from the loaded width and dash pair, with square caps, mitred
            // joins at limit 10 and dash phase 0.
            m_objLineStyle =  new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10F, m_objDashPattern, 0F);
        }
        catch(Exception exception)
        {
            System.out.println("HorizontalLineTool : LoadTemplateObject"+exception.getMessage());
        }
    }

    /**
     * The index matches the dialog ids used in getComponentsList: 0 price, 1 start index, 6 start
     * arrow, 7 end arrow; other ids only trigger the repaint.
     */
    public void setPeriod(float fValues[], int index)
    {
       // fValues is read at the same position as the id, so it must hold at least eight entries
       // when id 7 arrives. Arrow values are truncated to short.
       if(index == 0)
            m_objLTP[0] = fValues[0];
       else if(index ==  1)
            m_objIndex[0] = (int)fValues[index];
        else if(index ==  6)
            m_nTypeOfArrowLeft = (short)fValues[6];
       else if(index ==  7)
            m_nTypeOfArrowRight = (short)fValues[7];
        // For every id, including ones that change nothing, the plotter's repaint check is set to
        // 1 and a repaint is requested, and this happens twice.
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    /**
     * Builds the settings dialog description. Records start with "#|" and a type code, fields
     * within a record are separated by "|", and choice lists use "~". The second number after each
     * 5003 or 5004 code is the id setPeriod receives: 0 for price, 1 for the start index, 4 for
     * width, 5 for style, and 6 and 7 for the arrows. The final 5006 record carries check id 1 for
     * setCheckFlag.
     */
    public String getComponentsList()
    {
        String strTempDefaultValues = "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Color") +
                                    "#|" + 5002 +
                                    "|" + "0" +
                                    "#|" + 5001 +
                                    "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") +
                                    "#|" + 5004 +
                                    "|" + "4" +
                                    "|" + "4" +
                                    "|" +"LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5"+
                                    "|" + "0" +
                                    "|" + m_nLineWidth +
                                    "|" + "-1" +
                                    "|" + "-1" +

                                    "#|" + 5001 +
                                    "|" + m_objMainFrameClass.getStringToCorrespondingKey("Style") +
                                    "#|" + 5004 +
                                    "|" + "5" +
                                    "|" + "5" +
                                    "|" +"LineStyle1~LineStyle2~LineStyle3~LineStyle4"+
                                    "|" + "0" +
                                    "|" + m_nLineWidth +
                                    "|" + m_objDashPattern[0] +
                                    "|" + m_objDashPattern[1];
        // Chooses with m_strToolClassName rather than getIndicatorClassName between a start-date
        // field (id 1, showing m_objIndex[0]) and a price field (id 0, bounded by -1000000000 and
        // Float.MAX_VALUE).
        if(m_strToolClassName.equalsIgnoreCase("VerticalLineTool"))
            strTempDefaultValues = strTempDefaultValues +
                                    "#|" + 5001 +
                                    "|" + m_objMainFrameClass.getStringToCorrespondingKey("StartDate") +
                                    "#|" + 5003 +
                                    "|" + 5 +
                                    "|" + "1" +
                                    "|" + m_objIndex[0]+
                                    "|" + "-1" +
                                    "|" + "-1" +
                                    "|" + "-1" +
                                    "|" + "-1" +
                                    "|" + "-1" ;

        else
            strTempDefaultValues = strTempDefaultValues +
                                    "#|" + 5001 +
                                    "|" + m_objMainFrameClass.getStringToCorrespondingKey("Price") +
                                    "#|" + 5003 +
                                    "|" + 7 +
                                    "|" + "0" +
                                    "|" + m_objLTP[0]+
                                    "|" + (-1000000000.0f) +
                                    "|" + Float.MAX_VALUE +
                                    "|" + m_nLineWidth +
                                    "|" + m_objDashPattern[0] +
                                    "|" + m_objDashPattern[1];

        // Each arrow list starts on the tool's current arrow type, and the check box starts on
        // m_objExtensions[0].
        strTempDefaultValues = strTempDefaultValues +
                                    "#|" + 5001 +
                                    "|" + m_objMainFrameClass.getStringToCorrespondingKey("StartArrow")+
                                    "#|" + 5004 +
                                    "|" + "6" +
                                    "|" + "6" +
                                    "|" + "LineArrow1~LineArrow2~LineArrow3" +
                                    "|" + m_nTypeOfArrowLeft +
                                    "|" + "-1" +
                                    "|" + "-1" +
                                    "|" + "-1" +

                                    "#|" + 5001 +
                                    "|" + m_objMainFrameClass.getStringToCorrespondingKey("EndArrow")+
                                    "#|" + 5004 +
                                    "|" + "7" +
                                    "|" + "7" +
                                    "|" + "LineArrow1~LineArrow2~LineArrow3" +
                                    "|" + m_nTypeOfArrowRight +
                                    "|" + "-1" +
                                    "|" + "-1" +
                                    "|" + "-1" +

                                    "#|" + 5006 +
                                    "|" + "1" +
                                    "|" + m_objMainFrameClass.getStringToCorrespondingKey("Save Values")+
                                    "|" + m_objExtensions[0];
        return strTempDefaultValues;
    }

     /**
      * Check id 1 sets m_objExtensions[0]. Id 100 stores the flag as m_bDefaultValues and passes
      * the colour, width, dash pair, arrows, that flag and Save Values to
      * GeneralMethods.writeAndremovProperties under the class name; StartArrow, EndArrow and Save
      * Values are the same names specialCaseVariables looks up after the class-name prefix. Every
      * call ends with m_objPlotter.start().
      */
     public void setCheckFlag(boolean flag, int nCheckId)
    {
        if(nCheckId == 1)
        {
            m_objExtensions[0]=flag;
        }
        if(nCheckId == 100)
        {
           m_bDefaultValues = flag;
            String strNameArray[] = {"Color", "Width", "Dash0", "Dash1", "StartArrow","EndArrow", "SetDefault","Save Values"};
            Object strValueArray[] = {m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nTypeOfArrowLeft, m_nTypeOfArrowRight, m_bDefaultValues,m_objExtensions[0]};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass,strNameArray, strValueArray, getIndicatorClassName());
        }
        m_objPlotter.start();
    }

    /**
     * Maps check id n to m_objExtensions[n - 1], so id 1 reads the Save Values flag; id 0, or an
     * id past the array's end, throws ArrayIndexOutOfBoundsException.
     */
    public boolean getCheckFlag(int nCheckId)
    {
        return m_objExtensions[nCheckId - 1];
    }

    /**
     * The argument must be a HorizontalLineTool or the cast throws ClassCastException. A fresh
     * one-slot line array is made instead of reusing the source's, so the clone's shape is set by
     * its own next drawTools call.
     */
    public void cloneTool(Tools tools)
    {
        HorizontalLineTool horizontallinetool = (HorizontalLineTool)tools;
        initializeCloneVariables(horizontallinetool);
        m_objLineArray = new Line2D[1 ];
        m_nTypeOfArrowLeft = horizontallinetool.m_nTypeOfArrowLeft;
        m_nTypeOfArrowRight = horizontallinetool.m_nTypeOfArrowRight;
    }

    /**
     * This name prefixes the property keys and is compared with VerticalLineTool in drawTools and
     * loadTemplateObject, so those vertical branches run only when an overriding class returns
     * that name.
     */
    public String getIndicatorClassName()
    {
        return "HorizontalLineTool";
    }

    /**
     * Passed to initializeVariable by loadTemplateObject; the line is fixed by a single point.
     */
    public short getNoOfPointsTool()
    {
        return 1;
    }

    /**
     * Returns 0 for any index and start.
     */
    public float getValueForPivotpointIntraDay(int index, int startIndex)
    {
        return (float)0;
    }

}
