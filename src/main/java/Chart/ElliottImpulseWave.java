/*
 * Draws a six-point, five-segment wave on a chart, labels its points (0) to (5), and saves,
 * restores and edits the drawing's appearance. drawTools turns six device-space points into up to
 * five connected Line2D segments held in m_objLineArray. specialCaseVariables fills the font
 * fields from properties, setMethodType changes them by index into the same option lists that
 * getComponentsList offers, and setCheckFlag writes them back to the properties store.
 * saveConfigurationString and loadTemplateObject write and read one '|'-separated field order, so
 * a change to either must be mirrored in the other. setPeriod and setMethodType both end by
 * restarting m_objPlotter so the edit is redrawn.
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

public class ElliottImpulseWave extends ToolsAbstractClass
{
    /**
     * Set to true at the end of loadTemplateObject and carried over by cloneTool.
     */
    private boolean m_bCheckIfPeriodIsChanged = false;
    /**
     * Only copied by cloneTool.
     */
    private boolean m_bFlag = false;

    /**
     * Leaves m_objLineArray unassigned; cloneTool and loadTemplateObject each allocate a new one.
     */
    public ElliottImpulseWave()
    {
    }

    /**
     * Five slots, one per segment between consecutive points of the six-point tool.
     */
    public ElliottImpulseWave(TGraph objGraph)
    {
        super(objGraph);
        m_objLineArray = new Line2D[5];
        specialCaseVariables();
    }

    /**
     * Each key is the class name plus a suffix, such as ElliottImpulseWave_FontSize, with a
     * default when the key is absent. The template defaults are indexes into the lists in
     * setMethodType and getComponentsList, and they agree with the literal defaults: size index 3
     * is "10", font index 0 is "Verdana", and style index 0 is Plain. A stored value that is not a
     * number makes Integer.valueOf throw NumberFormatException.
     */
    public void specialCaseVariables()
    {
        m_strFont = String.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Font", "Verdana"));
        m_nStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontStyle", String.valueOf(Font.PLAIN)));
        m_nSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontSize", String.valueOf(10)));
        m_nTemplateFontType = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontType", String.valueOf(0)));
        m_nTemplateFontStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontStyle", String.valueOf(0)));
        m_nTemplateFontSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontSize", String.valueOf(3)));

    }
    /**
     * The index and price arrays must hold at least six entries, because all six are read before
     * any check. Segments appear one by one as nPointsPlaced grows, and bAllPoints forces
     * all five to be drawn at once.
     */
    public void drawTools(Vector objPointsToBeDrawn, Graphics objGraphics, int[] nPointIndexes, float[] fPointPrices, float fPx, float fPy, float fGlobalMin, boolean bAllPoints, int nWidth, int nHeight, Color objBackGroundColor, Color objContrastColor, int nPointsPlaced, Plotter objSourcePlotter)
    {
        // Kept so that setCheckFlag, setPeriod and setMethodType can restart this plotter later.
        m_objPlotter = objSourcePlotter;
        objGraphics.setFont(new Font(m_strFont, m_nStyle, m_nSize));
        // Indexes are x positions and prices are y positions in device space, because both go
        // straight into Line2D.Float and drawString.
        int nPoint1_Index = nPointIndexes[0];
        int nPoint2_Index = nPointIndexes[1];
        int nPoint3_Index = nPointIndexes[2];
        int nPoint4_Index = nPointIndexes[3];
        int nPoint5_Index = nPointIndexes[4];
        int nPoint6_Index = nPointIndexes[5];

        float fPriceOfFirstPoint_Point1 = fPointPrices[0];
        float fPriceOfFirstPoint_Point2 = fPointPrices[1];
        float fPriceOfFirstPoint_Point3 = fPointPrices[2];
        float fPriceOfFirstPoint_Point4 = fPointPrices[3];
        float fPriceOfFirstPoint_Point5 = fPointPrices[4];
        float fPriceOfFirstPoint_Point6 = fPointPrices[5];

        Graphics2D objGraphics2D = (Graphics2D) objGraphics.create();
        Object objClip = null;
        // Sets colour, width and style on the graphics before the stroke below is applied, so
        // every segment and label uses them.
        setColorWidthAndStyle(objGraphics, objBackGroundColor, objContrastColor);
        compareWithBackGroundColor(m_objLineColor, m_nSliderValue[0]);
        ((Graphics2D) objGraphics).setStroke(m_objLineStyle);
        // When the first four points share both x and y, each segment would have zero length. Four
        // identical lines are drawn instead, one unit tall, from y+1 up to y, so the tool stays
        // visible. Points five and six are not checked in this test.
        if ((nPoint1_Index == nPoint2_Index) && (fPriceOfFirstPoint_Point1 == fPriceOfFirstPoint_Point2) && (nPoint2_Index == nPoint3_Index) && (fPriceOfFirstPoint_Point2 == fPriceOfFirstPoint_Point3) && (nPoint3_Index == nPoint4_Index) && (fPriceOfFirstPoint_Point3 == fPriceOfFirstPoint_Point4))
        {

                m_objLineArray[0] = new Line2D.Float(nPoint1_Index, fPriceOfFirstPoint_Point1 + 1, nPoint2_Index, fPriceOfFirstPoint_Point2);
                ((Graphics2D) objGraphics).draw(m_objLineArray[0]);
                m_objLineArray[1] = new Line2D.Float(nPoint1_Index, fPriceOfFirstPoint_Point1 + 1, nPoint2_Index, fPriceOfFirstPoint_Point2);
                ((Graphics2D) objGraphics).draw(m_objLineArray[1]);
                m_objLineArray[2] = new Line2D.Float(nPoint1_Index, fPriceOfFirstPoint_Point1 + 1, nPoint2_Index, fPriceOfFirstPoint_Point2);
                ((Graphics2D) objGraphics).draw(m_objLineArray[2]);
                m_objLineArray[3] = new Line2D.Float(nPoint1_Index, fPriceOfFirstPoint_Point1 + 1, nPoint2_Index, fPriceOfFirstPoint_Point2);
                ((Graphics2D) objGraphics).draw(m_objLineArray[3]);

        } else
        {
            // The thresholds build the wave up while points are being placed. With nPointsPlaced =
            // 3, only segments 0 to 2 are drawn. bAllPoints draws all five whatever the count.
            if (nPointsPlaced >= 1 || bAllPoints)
            {
                m_objLineArray[0] = new Line2D.Float(nPoint1_Index, fPriceOfFirstPoint_Point1, nPoint2_Index, fPriceOfFirstPoint_Point2);
                ((Graphics2D) objGraphics).draw(m_objLineArray[0]);
                // In device space a larger y is lower on the screen. The label therefore goes 10
                // pixels on the side away from the next point. For example, with y1 = 200 and y2 =
                // 150, the label is drawn at y = 210, below point 1, while the segment rises.
                if (fPriceOfFirstPoint_Point1 > fPriceOfFirstPoint_Point2)
                {
                    ((Graphics2D) objGraphics).drawString("(0)", nPoint1_Index, fPriceOfFirstPoint_Point1 +10);
                } else
                {
                    ((Graphics2D) objGraphics).drawString("(0)", nPoint1_Index, fPriceOfFirstPoint_Point1 - 10);
                }
            }
            if (nPointsPlaced >= 2 || bAllPoints)
            {
                m_objLineArray[1] = new Line2D.Float(nPoint2_Index, fPriceOfFirstPoint_Point2, nPoint3_Index, fPriceOfFirstPoint_Point3);
                ((Graphics2D) objGraphics).draw(m_objLineArray[1]);
                if (fPriceOfFirstPoint_Point2 > fPriceOfFirstPoint_Point3)
                {
                    ((Graphics2D) objGraphics).drawString("(1)", nPoint2_Index, fPriceOfFirstPoint_Point2 + 10);
                } else
                {
                    ((Graphics2D) objGraphics).drawString("(1)", nPoint2_Index, fPriceOfFirstPoint_Point2 - 10);
                }
            }
            if (nPointsPlaced >= 3 || bAllPoints)
            {
                m_objLineArray[2] = new Line2D.Float(nPoint3_Index, fPriceOfFirstPoint_Point3, nPoint4_Index, fPriceOfFirstPoint_Point4);
                if (fPriceOfFirstPoint_Point3 > fPriceOfFirstPoint_Point4)
                {
                    ((Graphics2D) objGraphics).drawString("(2)", nPoint3_Index, fPriceOfFirstPoint_Point3 + 10);
                } else
                {
                    ((Graphics2D) objGraphics).drawString("(2)", nPoint3_Index, fPriceOfFirstPoint_Point3 - 10);
                }
                ((Graphics2D) objGraphics).draw(m_objLineArray[2]);
            }

            if (nPointsPlaced >= 4 || bAllPoints)
            {
                m_objLineArray[3] = new Line2D.Float(nPoint4_Index, fPriceOfFirstPoint_Point4, nPoint5_Index, fPriceOfFirstPoint_Point5);
                ((Graphics2D) objGraphics).draw(m_objLineArray[3]);
                if (fPriceOfFirstPoint_Point4 > fPriceOfFirstPoint_Point5)
                {
                    ((Graphics2D) objGraphics).drawString("(3)", nPoint4_Index, fPriceOfFirstPoint_Point4 + 10);
                } else
                {
                    ((Graphics2D) objGraphics).drawString("(3)", nPoint4_Index, fPriceOfFirstPoint_Point4 - 10);
                }
            }
            if (nPointsPlaced >= 5 || bAllPoints)
            {
                // The last segment joins points five and six, so this block also places the final
                // label.
                m_objLineArray[4] = new Line2D.Float(nPoint5_Index, fPriceOfFirstPoint_Point5, nPoint6_Index, fPriceOfFirstPoint_Point6);
                 ((Graphics2D) objGraphics).draw(m_objLineArray[4]);
                if (fPriceOfFirstPoint_Point5 > fPriceOfFirstPoint_Point6)
                {
                    ((Graphics2D) objGraphics).drawString("(4)", nPoint5_Index, fPriceOfFirstPoint_Point5 + 10);
                } else
                {
                    ((Graphics2D) objGraphics).drawString("(4)", nPoint5_Index, fPriceOfFirstPoint_Point5 - 10);
                }
                // Label (5) sits at point six but uses the same point five versus point six
                // comparison as label (4), so both labels fall on the same side.
                if (fPriceOfFirstPoint_Point5 > fPriceOfFirstPoint_Point6)
                {
                    ((Graphics2D) objGraphics).drawString("(5)", nPoint6_Index, fPriceOfFirstPoint_Point6 + 10);
                } else
                {
                    ((Graphics2D) objGraphics).drawString("(5)", nPoint6_Index, fPriceOfFirstPoint_Point6 - 10);
                }
            }
        }
    }

    public String getIndicatorClassName()
    {
        return "ElliottImpulseWave";
    }

    /**
     * Six points. drawTools reads six entries, and loadTemplateObject passes this count to
     * initializeVariable.
     */
    public short getNoOfPointsTool()
    {
        return 6;
    }

    /**
     * fromIndex 1 and 2 both restart the plotter and show m_objFrame. 100 saves the current
     * settings as property defaults. Any other value does nothing.
     */
    public void setCheckFlag(boolean bCheck, int fromIndex)
    {

        if (fromIndex == 1)
        {
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        } else if (fromIndex == 2)
        {
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        } else if (fromIndex == 100)
        {
            m_bDefaultValues = bCheck;
            // Key names and values are paired by position, so listnew and value must keep the same
            // order and length, eleven each.
            String listnew[] = new String[]
            {

                "Color", "Width", "Dash0", "Dash1", "FontSize", "FontStyle", "Font", "TemplateFontType", "TemplateFontStyle", "TemplateFontSize", "SetDefault",};
            Object value[] = new Object[]
            {

                m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nSize, m_nStyle, m_strFont, m_nTemplateFontType, m_nTemplateFontStyle, m_nTemplateFontSize, m_bDefaultValues
            };
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, listnew, value, getIndicatorClassName());
        }
    }

    /**
     * fromIndex is 1-based: 1 reads m_objExtensions[0], and 0 would throw
     * ArrayIndexOutOfBoundsException.
     */
    public boolean getCheckFlag(int fromIndex)
    {

        if (fromIndex == 1)
        {
            return m_objExtensions[fromIndex - 1];
        } else
        {
            return m_objExtensions[fromIndex - 1];

        }
    }

    /**
     * copyFrom must be an ElliottImpulseWave, or the cast throws ClassCastException. The copy gets
     * its own empty segment array, so the two tools never share Line2D slots.
     */
    public void cloneTool(Tools copyFrom)
    {

        ElliottImpulseWave objCopy = (ElliottImpulseWave) copyFrom;

        initializeCloneVariables(objCopy);

        m_bCheckIfPeriodIsChanged = objCopy.m_bCheckIfPeriodIsChanged;
        m_bFlag = objCopy.m_bFlag;
        m_objLineArray = new Line2D[5];
        m_strFont = objCopy.m_strFont;
        m_nStyle = objCopy.m_nStyle;
        m_nSize = objCopy.m_nSize;
        m_nTemplateFontType = objCopy.m_nTemplateFontType;
        m_nTemplateFontStyle = objCopy.m_nTemplateFontStyle;
        m_nTemplateFontSize = objCopy.m_nTemplateFontSize;
    }

    /**
     * nType picks both the entry read from value and the field it sets: 0 and 1 set the drawing
     * indexes, 4 and 5 set the prices, and 6 and 7 set the arrow types. Any other nType changes no
     * field, but indexes are still reapplied and the plotter restarted. value must be longer than
     * nType.
     */
    public void setPeriod(float value[], int nType)
    {

        if (nType == 0)
        {
            m_objIndex[nType] = (int) value[nType];
        } else if (nType == 1)
        {
            m_objIndex[1] = (int) value[nType];
        } else if (nType == 6)
        {
            m_objTypeOfArrow[0] = (short) value[nType];
        } else if (nType == 7)
        {
            m_objTypeOfArrow[1] = (short) value[nType];
        } else if (nType == 4)
        {
            m_objLTP[0] = value[nType];
        } else if (nType == 5)
        {
            m_objLTP[1] = value[nType];
        }

        setDrawingIndexs(m_objIndex);
        m_objPlotter.start();
    }

    public float getValueForPivotpointIntraDay(int index, int date)
    {
        return 0.0f;
    }

    /**
     * Records start with "#" and their fields are split by "|". Each 5001 record appears to carry
     * a caption and is followed by a record for its control. The font size, font and font style
     * lists here match those in setMethodType, which takes the index chosen in them, so the lists
     * must change together. The template fields give the preselected entries.
     */
    public String getComponentsList()
    {

        String componentsList = "";


        componentsList = "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Color") + "#|" + 5002 + "|" + "0"
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|" + 5004 + "|" + 4 + "|"
                + 4 + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|" + 0 + "|" + m_nLineWidth + "|" + -1 + "|" + -1 + "#|" + 5001 + "|"
                + (m_objMainFrameClass.getStringToCorrespondingKey("Style")) + "#|" + 5004 + "|" + 5 + "|"
                + 5 + "|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|" + 0 + "|" + m_nLineWidth + "|"
                + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("FontSize") + "#|" + 5004 + "|" + "0" + "|"
                + "8" + "|" + "4~6~8~10~12~14~16~18~20~22~24~26~28~30" + "|" + String.valueOf(m_nTemplateFontSize) + "#|" + 5001 + "|" + (m_objMainFrameClass.getStringToCorrespondingKey("Font")) + "#|" + 5004 + "|"
                + "0" + "|" + "2" + "|" + "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed" + "|" + String.valueOf(m_nTemplateFontType) + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("FontStyle") + "#|" + 5004 + "|" + "0" + "|"
                + "1" + "|" + "Plain~Italic~Bold~Bold&Italic" + "|" + String.valueOf(m_nTemplateFontStyle) + "";

        return componentsList;
    }

    /**
     * Output order: "#", 3, class name, m_nNoOfUnits x values, m_nNoOfUnits prices, width, two
     * dash values, colour, tick type, m_nNoOfUnits system times, font style, size, font name, x
     * value, chart fields, custom days, three template font indexes, background colour.
     * loadTemplateObject reads these fields in the same order.
     */
    public String saveConfigurationString()
    {

        String XArray = "";
        String YArray = "";
        String TimeOrDateArray = "";
        String SysTimeArray = "";

        // Every value gets a leading "|", so with two units and x values a and b, XArray becomes
        // "|a|b", ready to append after the class name.
        for (int i = 0; i < m_nNoOfUnits; i++)
        {

            XArray = XArray + "|" + String.valueOf(m_objIndexInDateOrTimeFormat[i]);
            YArray = YArray + "|" + String.valueOf(m_objLTP[i]);
        }

        for (int i = 0; i < m_nNoOfUnits; i++)
        {

            SysTimeArray = SysTimeArray + "|" + String.valueOf(m_objIndexInSystemFormatDateOrTime[i]);
        }


        String lineStyle = String.valueOf(m_nLineWidth);
        String dashPattern0 = String.valueOf(m_objDashPattern[0]);
        String dashPattern1 = String.valueOf(m_objDashPattern[1]);
        String lineColor = null;
        // A missing colour is replaced in the field itself, not only in the output, so the tool
        // keeps m_objFiboColor after saving.
        if (m_objLineColor == null)
        {

            m_objLineColor = m_objFiboColor;
        }


        lineColor = GeneralMethods.getStringFromColor(m_objLineColor);
        String objBackGroundColor = null;

        if (m_objBackGroundColor == null)
        {

            m_objBackGroundColor = m_objFiboColor;
        }

        objBackGroundColor = GeneralMethods.getStringFromColor(m_objBackGroundColor);


        int componentID = 3;

        // StringTokenizer on the loading side merges adjacent "|" delimiters. Every field written
        // here, including the popup string and font name, must be non-empty and free of "|", or
        // the later fields shift out of place when read back.
        String configurationString = "#|" + String.valueOf(componentID) + "|" + getClass().getName() + XArray + YArray + "|"
                + lineStyle + "|" + dashPattern0 + "|" + dashPattern1 + "|" + lineColor + "|"
                + (m_nToolTickType) + SysTimeArray + "|" + m_nStyle + "|" + m_nSize + "|" + m_strFont + "|" + m_nXValue + "|" + m_nChartType + "|"
                + m_nChartPeriod + "|" + m_strChartDuration + "" + "|" + m_bX_Tick_flag + "|" + m_strPopupString + "|" + m_nCustomDays + "|" + m_nTemplateFontSize + "|" + m_nTemplateFontType + "|" + m_nTemplateFontStyle + "|" + objBackGroundColor;

        return configurationString;
    }

    public void loadTemplateObject(String templateString, TGraph objSource)
    {

        try
        {

            // Allocates the per-point arrays for six points before any are filled from the string.
            initializeVariable(objSource, getNoOfPointsTool(), getIndicatorClassName());
            m_objLineArray = new Line2D[10];

            StringTokenizer stringtokenizer = new StringTokenizer(templateString, "|");
            // Skips the component id and then the class name. Both are read only to advance the
            // tokenizer.
            Integer.parseInt(stringtokenizer.nextToken());

            stringtokenizer.nextToken();

            
            for (int k = 0; k < m_nNoOfUnits; k++)
            {

                m_objIndexInDateOrTimeFormat[k] = stringtokenizer.nextToken();
            }


            for (int k = 0; k < m_nNoOfUnits; k++)
            {
                m_objLTP[k] = Float.parseFloat(stringtokenizer.nextToken());
            }

            m_nLineWidth = Float.parseFloat(stringtokenizer.nextToken());
            m_objDashPattern[0] = Float.parseFloat(stringtokenizer.nextToken());
            m_objDashPattern[1] = Float.parseFloat(stringtokenizer.nextToken());
            // The fields up to the colour are required. A missing token throws
            // NoSuchElementException and lands in the catch below.
            m_objLineColor = GeneralMethods.getColorFromString(stringtokenizer.nextToken());

            // Each optional group is read only when tokens remain, so shorter strings still load
            // their leading fields and keep the current values for the rest.
            if (stringtokenizer.hasMoreTokens())
            {

                m_nToolTickType = Integer.parseInt(stringtokenizer.nextToken());

                for (int k = 0; k < m_nNoOfUnits; k++)
                {
                    m_objIndexInSystemFormatDateOrTime[k] = Long.parseLong(stringtokenizer.nextToken());
                }
            }

            if (stringtokenizer.hasMoreTokens())
            {

                m_nStyle = Integer.parseInt(stringtokenizer.nextToken());
                m_nSize = Integer.parseInt(stringtokenizer.nextToken());
                m_strFont = stringtokenizer.nextToken();
            }

            if (stringtokenizer.hasMoreTokens())
            {
                m_nXValue = Integer.parseInt(stringtokenizer.nextToken());
            }
            // The chart fields saved inline are always read back here, so the later template font
            // and background fields stay in place. When the tick type is positive, the chart
            // fields are then rebuilt from the chart type table.
            if (stringtokenizer.hasMoreTokens())
            {
                m_nChartType = Short.parseShort(stringtokenizer.nextToken());
                m_nChartPeriod = Integer.parseInt(stringtokenizer.nextToken());
                m_strChartDuration = stringtokenizer.nextToken();
                m_bX_Tick_flag = Boolean.parseBoolean(stringtokenizer.nextToken());
                m_strPopupString = stringtokenizer.nextToken();
                if (stringtokenizer.hasMoreTokens())
                {
                    m_nCustomDays = Integer.parseInt(stringtokenizer.nextToken());
                }
            }
            // A positive tick type overrides the chart fields just read with values from the menu
            // panel's chart type table. Types whose X flag is set take their period from m_nXValue
            // instead.
            if (m_nToolTickType > 0)
            {
                String chartType = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(chartType).m_nChartType;
                m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(chartType).m_nChartPeriod;
                m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(chartType).m_bXFlag;
                if (m_bX_Tick_flag)
                {
                    m_nChartPeriod = m_nXValue;
                }
                m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, chartType, m_bX_Tick_flag, m_nCustomDays);
            }
            // Indexes are mapped from the stored date or time values before the template font
            // fields are read. They are mapped again at the end, after the background colour.
            setIndexFromDateOrTime();

            m_bCheckIfPeriodIsChanged = true;



            if (stringtokenizer.hasMoreTokens())
            {
                m_nTemplateFontSize = Integer.parseInt(stringtokenizer.nextToken());
                m_nTemplateFontType = Integer.parseInt(stringtokenizer.nextToken());
                m_nTemplateFontStyle = Integer.parseInt(stringtokenizer.nextToken());
            }
            if (stringtokenizer.hasMoreTokens())
            {
                m_objBackGroundColor = GeneralMethods.getColorFromString(stringtokenizer.nextToken());
            }
            setIndexFromDateOrTime();
            // drawTools applies m_objLineStyle as the stroke, so the loaded width and dash pattern
            // take effect through this rebuilt stroke. It uses square caps, miter joins, a miter
            // limit of 10 and a dash phase of 0.
            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        } catch (Exception e)
        {

            // Any parse or lookup failure stops loading here. Fields assigned before it keep their
            // new values, and the stroke is not rebuilt.
            System.out.println("Harmonics ABCD : LoadTemplateObject" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * calledFrom 1 sets the font style, 2 sets the font face, and any other value sets the size.
     * In every case methodType is stored as the template index first.
     */
    public void setMethodType(int methodType, int calledFrom)
    {

        if (calledFrom == 1)
        {
            m_nTemplateFontStyle = methodType;
            // Indexes 0 to 3 map to Plain, Italic, Bold and Bold with Italic, in the same order as
            // getComponentsList. Any other index is still stored, but m_nStyle keeps its previous
            // value.
            if (methodType == 0)
            {
                m_nStyle = Font.PLAIN;
            } else if (methodType == 1)
            {
                m_nStyle = Font.ITALIC;
            } else if (methodType == 2)
            {
                m_nStyle = Font.BOLD;
            } else if (methodType == 3)
            {
                m_nStyle = Font.BOLD | Font.ITALIC;
            }
        } else if (calledFrom == 2)
        {
            m_nTemplateFontType = methodType;
            String strFonts = "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed";
            String arrayOfFonts[] = strFonts.split("~");
            // methodType must lie in 0 to 7 for the eight fonts; a larger value throws
            // ArrayIndexOutOfBoundsException.
            m_strFont = GeneralMethods.getFontString(m_objMainFrameClass, arrayOfFonts[methodType]);
        } else
        {

            m_nTemplateFontSize = methodType;
            String strSizes = "4~6~8~10~12~14~16~18~20~22~24~26~28~30";
            String arrayOfSizes[] = strSizes.split("~");
            // For example, methodType 3 selects "10", so m_nSize becomes 10. Values outside 0 to
            // 13 throw ArrayIndexOutOfBoundsException.
            m_nSize = Integer.valueOf(arrayOfSizes[methodType]);
        }
        m_objPlotter.start();
    }
}
