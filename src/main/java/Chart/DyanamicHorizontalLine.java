/*
 * Draws a horizontal line across the full width of a chart's plotting area at the height of the
 * newest data record's first value. Width, dash pattern, colour, type and a default flag come from
 * the owning graph's properties, under keys prefixed with the toString() name. The same settings
 * travel as a '|'-separated template string, written by saveConfigurationString and read by
 * loadTemplateObject. setGeneralConfigPanel must supply the plotter before draw, getArray,
 * setWidthAndStyle, setColor or deleteIndicator run, because each of them dereferences it. draw
 * also caches the last value that getArray and both getValue overloads report.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Many interface methods here are empty or return constants, because the line only tracks one live
 * value.
 */
class DyanamicHorizontalLine implements Indicator, GeneralConfigFrameInterface
{

    /**
     * Owning graph; it supplies the properties, base value, chart settings and display table.
     */
    private TGraph m_objMainFrameClass;

    private double m_nXPoint;

    private double m_nYPoint;

    /**
     * Slot 0 of the newest record, set by draw; getArray and getValue return 0 until draw first
     * runs.
     */
    private float m_nLastLTPTick;

    private float m_nLineWidth;

    private BasicStroke m_objLineStyle;

    /**
     * Two entries, dash length and gap; setWidthAndStyle replaces it with the caller's own array.
     */
    private float m_objDashPattern[];

    private Line2D m_objLine = new Line2D.Float();
    /**
     * Minimum passed to GeneralMethods.getValue and getRequiredMin when the height is scaled; set
     * by setLTPMin and reset to 0 by loadTemplateObject.
     */
    private float m_nHorizontalLineMin;
    /**
     * Only slot 0 is ever written, by getIndicatorsColor; the other four stay null.
     */
    private Color[] m_objColor = new Color[5];

    private Color m_objDyanamicHorizontalLineColor;
    private String m_strIndicatorName = "";
    /**
     * Null until setGeneralConfigPanel is called.
     */
    private Plotter m_objPlotter;
    private boolean m_bDefaultValues;
    private int m_nDyanamicHorizontalLineType;

    /**
     * Leaves the graph, width, dash pattern, colour and stroke unset; loadTemplateObject assigns
     * each of them.
     */
    public DyanamicHorizontalLine()
    {

    }

    /**
     * Each setting is read from key "DynamicHorizontalLine_" plus a name, such as
     * "DynamicHorizontalLine_Width". The fallbacks are dash 1/1, red, width 0.7, type 1 and
     * SetDefault false.
     */
    public DyanamicHorizontalLine(TGraph p_objMainFrameClass)
    {
        m_objMainFrameClass = p_objMainFrameClass;
        // Properties are loaded before any getProperty call, so stored values win over the
        // defaults.
        m_objMainFrameClass.loadProperties();
        m_nLastLTPTick = 0;
        m_nHorizontalLineMin = 0;
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Dash0", String.valueOf(1f)));
        m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Dash1", String.valueOf(1f)));
        m_objDyanamicHorizontalLineColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, this.toString() + "_" + "Color", String.valueOf((Color.RED)));
        // create the line style.
        m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Width", String.valueOf(.7f)));
        // Miter limit 10 and dash phase 0; with the default pattern 1/1 the line alternates one
        // unit drawn, one unit blank.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_nDyanamicHorizontalLineType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Indicator Type", String.valueOf(1)));
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "SetDefault", String.valueOf((false))));
    }

    public void setChartTemplateType(int p_nChartTemplateType)
    {

    }

    /**
     * Only the minimum affects drawing; setLTPMax discards its argument.
     */
    public void setLTPMin(float p_nLTPMin)
    {
        m_nHorizontalLineMin = p_nLTPMin;
    }

    public void setLTPMax(float p_nLTPMax)
    {

    }

    public void setComputeFlag(boolean p_bComputeFlag)
    {

    }

    public int getPeriod()
    {
        return 0;
    }

    public int getType()
    {
        return m_nDyanamicHorizontalLineType;
    }

    /**
     * Used as the property key prefix and as the display label, so changing it would stop stored
     * settings from being found.
     */
    public String toString()
    {
        return "DynamicHorizontalLine";
    }

    public void draw(Graphics p_fG, Vector p_vtrData, int p_nWidth, int p_nHeight, int p_nStartIndex, int p_nEndIndex, int p_nPeriod, float p_fPx, float p_fPy, int p_nHighlightFlag)
    {
        // Nothing is drawn unless p_nPeriod is a valid index into p_vtrData; this also returns when
        // the vector is empty, so elementAt(size() - 1) below never runs on an empty vector.
        if ((p_nPeriod >= p_vtrData.size()))
        {
            return;
        }
        float[] l_fltLastRecord;
        // Each element is a float[] whose slot 0 is taken as the last traded value; the line
        // always follows the newest record, not the tick under p_nPeriod.
        l_fltLastRecord = ((float[]) p_vtrData.elementAt(p_vtrData.size() - 1));
        m_nLastLTPTick = l_fltLastRecord[0];

        // A highlight flag of zero draws with the delete-highlight colour instead of the configured line
        // colour.
        if (p_nHighlightFlag == 0)
        {
            drawDyanamicHorizontalLine(p_fG, p_nWidth, p_nHeight, p_fPx, p_fPy, p_nEndIndex, p_nStartIndex, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR);
        }
        else
        {
            drawDyanamicHorizontalLine(p_fG, p_nWidth, p_nHeight, p_fPx, p_fPy, p_nEndIndex, p_nStartIndex, m_objDyanamicHorizontalLineColor);
        }

    }

    private void drawDyanamicHorizontalLine(Graphics p_fG, int p_nWidth, int p_nHeight, float p_fPx, float p_fPy, int p_nEndIndex, int p_nStartIndex, Color p_objColour)
    {
        try
        {
            int l_nX1 = 0;
            int l_nY1 = 0;
            int l_nX2 = 0;
            int l_nY2 = 0;

            // The base value from the graph and the plotter's scale type decide how
            // GeneralMethods.getValue maps the raw value.
            float l_nPlottingBase = m_objMainFrameClass.getBaseValue();
            int dataScaleType = 0;

            dataScaleType = m_objPlotter.m_nDataScaleType;
            // The end x is the full width, so the line spans the whole plotting area.
            m_nXPoint = p_nWidth;
            // Height is p_fPy times the scaled value minus the required minimum. For example,
            // p_fPy = 2 and a difference of 50 give 100, so with p_nHeight 400 the line is drawn
            // at screen y 300.
            m_nYPoint = (p_fPy * (GeneralMethods.getValue(m_nLastLTPTick, l_nPlottingBase, dataScaleType, m_nHorizontalLineMin) - GeneralMethods.getRequiredMin(m_nHorizontalLineMin, m_objPlotter.m_nDataScaleType)));

            try
            {
                l_nX1 = 0;
                // The line starts at x = 0 at the same height as its end, so it is horizontal from
                // the left edge to p_nWidth.
                l_nY1 = (int) m_nYPoint;
            } // end of try
            catch (Exception e)
            {
            }
            // The casts truncate toward zero, so a height of 99.8 becomes 99.
            l_nX2 = (int) m_nXPoint;
            l_nY2 = (int) m_nYPoint;
            // Screen y grows downward, so heights are subtracted from p_nHeight, the bottom of the
            // plotting area.
            m_objLine.setLine(l_nX1, p_nHeight - l_nY1, l_nX2, p_nHeight - l_nY2);

            ((Graphics2D) p_fG).setStroke(m_objLineStyle);
            ((Graphics2D) p_fG).setColor(checkForBestVisibleColor(p_objColour));
            ((Graphics2D) p_fG).draw(m_objLine);
        } // end of try
        catch (Exception e)
        {
        }
    }

    /**
     * For a non-negative tick this returns the name and the formatted last value; for a negative
     * tick both slots stay null.
     */
    public String[] getArray(int p_nCurrentTick)
    {
        String l_obiData[] = new String[2];
        if ((p_nCurrentTick >= 0))
        {
            l_obiData[0] = this.toString();
            // Going through String.valueOf keeps the float's short decimal form, so 0.1f is
            // formatted as 0.1 rather than 0.10000000149.
            l_obiData[1] = m_objPlotter.m_objNumberFormat.format(Double.valueOf(String.valueOf(m_nLastLTPTick)));
            return l_obiData;
        }
        return l_obiData;
    }

    /**
     * Produces "#|1|" + class name + "|width|dash0|dash1|colour", for example
     * "#|1|Chart.DyanamicHorizontalLine|0.7|1.0|1.0|" followed by the colour text.
     */
    public String saveConfigurationString()
    {
        String l_TemplateString;
        String l_strDashPattern0 = "";
        String l_strDashPattern1 = "";
        String l_strWidth = "";
        String l_strColor = "";

        l_TemplateString = "";

        l_strWidth = String.valueOf(m_nLineWidth);
        l_strDashPattern0 = String.valueOf(m_objDashPattern[0]);
        l_strDashPattern1 = String.valueOf(m_objDashPattern[1]);
        l_strColor = GeneralMethods.getStringFromColor(m_objDyanamicHorizontalLineColor);

        l_TemplateString = "#|" + String.valueOf(1) + "|" + this.getClass().getName() + "|" + l_strWidth + "|" + l_strDashPattern0 + "|" + l_strDashPattern1 + "|" + l_strColor;

        return l_TemplateString;

    }

    /**
     * The first token must parse as an integer, so the string starts at the type field, without
     * the leading "#". Fewer than six tokens throws NoSuchElementException.
     */
    public void loadTemplateObject(String p_strIndicatorString, TGraph p_objMainFrameClass)
    {
        m_objMainFrameClass = p_objMainFrameClass;

        // m_bCheckDisplayTable latches, so the table is built and its UI created only once per
        // graph.
        if (!m_objMainFrameClass.m_bCheckDisplayTable)
        {
            m_objMainFrameClass.addTable();
            m_objMainFrameClass.m_objDisplayTable.buildUI();
            m_objMainFrameClass.m_bCheckDisplayTable = true;
        }

        if (m_objMainFrameClass.m_bAddTable)
        {
            m_objMainFrameClass.addTable();
        }

        // StringTokenizer skips empty tokens, so "||" between fields does not produce an empty
        // value.
        StringTokenizer l_objStringTokenizer = new StringTokenizer(p_strIndicatorString, "|");
        // indicator type and class name are not needed here
        Integer.parseInt(l_objStringTokenizer.nextToken());
        l_objStringTokenizer.nextToken();
        m_nLineWidth = Float.parseFloat(l_objStringTokenizer.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(l_objStringTokenizer.nextToken());
        m_objDashPattern[1] = Float.parseFloat(l_objStringTokenizer.nextToken());
        m_objDyanamicHorizontalLineColor = GeneralMethods.getColorFromString(l_objStringTokenizer.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);

        // The template stores no type or minimum, so both go back to fixed values whatever was
        // saved.
        m_nHorizontalLineMin = 0;
        m_nDyanamicHorizontalLineType = 1;
    }

    public void setGeneralConfigPanel(Plotter p_objPlotter)
    {
        m_objPlotter = p_objPlotter;
    }

    /**
     * The caller's array is stored as is, so later edits to it change what saveConfigurationString
     * writes, but not the stroke until it is rebuilt.
     */
    public void setWidthAndStyle(float p_nWidth, float[] p_nStyle)
    {
        m_nLineWidth = p_nWidth;
        m_objDashPattern = p_nStyle;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, p_nStyle, 0.0f);
        // The plotter is flagged for a repaint and redrawn so the new stroke shows at once.
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    public float getWidth()
    {
        return m_nLineWidth;
    }

    /**
     * Returns the live array rather than a copy.
     */
    public float[] getDashPattern()
    {
        return m_objDashPattern;
    }

    public void setPeriod(float p_nPeriod[], int p_nType)
    {

    }

    /**
     * p_nType indexes the palette, so an index outside p_objColor throws
     * ArrayIndexOutOfBoundsException before the plotter restarts.
     */
    public void setColor(Color[] p_objColor, int p_nType)
    {
        m_objDyanamicHorizontalLineColor = p_objColor[p_nType];
        m_objPlotter.start();
    }

    public void setMethodType(int p_nType, int p_nType1)
    {

    }

    public String getIndicatorClassName()
    {
        return m_strIndicatorName;
    }

    public void setIndicatorName(String p_strIndicatorName)
    {
        m_strIndicatorName = p_strIndicatorName;
    }

    /**
     * Builds a '#'-separated descriptor list: 5001 entries carry localized labels, 5002 the colour
     * entry, and 5004 the width and style lists with the current width and dash values. SetDefault
     * is re-read from the properties first.
     */
    public String getComponentsList()
    {
        String l_strComponentString = "";
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "SetDefault", String.valueOf((false))));
        l_strComponentString = "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Color");
        l_strComponentString += "#|" + 5002 + "|" + "0";

        // create a string seperator for combo box
        l_strComponentString += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width");
        l_strComponentString += "#|" + 5004 + "|" + "4" + "|" + "4" + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5";

        l_strComponentString += "|" + "0" + "|" + m_nLineWidth + "|" + "-1" + "|" + "-1";
        l_strComponentString += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Style");
        l_strComponentString += "#|" + 5004 + "|" + "5" + "|" + "5" + "|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|" + "0" + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];
        return l_strComponentString;
    }

    /**
     * The indicator leaves the plotter's list before setNewPlotterMinMax and repaint, so both run
     * without it.
     */
    public void deleteIndicator()
    {
        m_objPlotter.setCheckRepaint(1);
        m_objMainFrameClass.m_objDisplayTable.removeAllRows();
        m_objPlotter.m_objIndicatorConfigListVector.remove(this);
        m_objMainFrameClass.tableDispose();
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.repaint();
    }

    /**
     * The same array object is returned on every call, with slot 0 refreshed to the current
     * colour.
     */
    public Color[] getIndicatorsColor()
    {
        m_objColor[0] = m_objDyanamicHorizontalLineColor;
        return m_objColor;
    }

    public void computeLastTick(Vector<Tick> VTick)
    {

    }

    public void setStudiesUsed(Plotter p_objPlotter, GeneralConfigFrameInterface p_objUsed)
    {

    }

    public Vector getIndicatorVector()
    {
        return null;
    }

    public void computeCoordinates(Graphics g, Vector p_vctCoeff, int p_nWidth, int p_nHeight, int p_nStartIndex, int p_nEndIndex, int p_nPeriod, float p_fPx, float p_fPy, int p_nType, Vector<Tick> p_obiPlottingArray)
    {
    }

    public void setIndicatorMaxMinValue(float p_nMin, float p_nMax)
    {
    }

    public float getIndicatorMax()
    {
        return 0;
    }

    public float getIndicatorMin()
    {
        return 0;
    }

    /**
     * Color.equals compares the full RGBA value, so a colour that is only close to the background
     * is kept unchanged.
     */
    public Color checkForBestVisibleColor(Color objColor)
    {
        Color l_objFinalColor;
        if (objColor.equals(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor))
        {
            l_objFinalColor = m_objMainFrameClass.m_objChartSetting.setContrastColor(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor);
        }
        else
        {
            l_objFinalColor = objColor;
        }
        return l_objFinalColor;
    }

    public String[] getOperandNamesList()
    {
        return new String[]{this.toString()};
    }

    public int[] getOperandDataIndexsList()
    {
        return new int[]{0};
    }

    public int getCount()
    {
        return 0;
    }

    public String getIndicatorName()
    {
        return this.toString();
    }

    /**
     * The data index is ignored; any non-negative tick gets the cached last value, and a negative
     * tick gets the default constant.
     */
    public float getValue(int p_nCurrentTick, int p_nDataIndex)
    {
        if ((p_nCurrentTick >= 0))
        {
            return m_nLastLTPTick;
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    public float getValue(int p_nCurrentTick, int p_nDataIndex, int p_nStartIndex, int p_nVisibleCount)
    {
        if ((p_nCurrentTick >= 0))
        {
            return m_nLastLTPTick;
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    public void createSupportIndicators(GeneralizeConfigFrame p_objGCF)
    {

    }

    public GeneralConfigFrameInterface getMainIndicator()
    {
        return this;
    }

    public void clearAllVector()
    {

    }

    public float[] getPeriodArray()
    {
        return null;
    }

    /**
     * Only type 100 persists anything: the six names are written in the same order as the six
     * values, under the toString() prefix, and other types are ignored.
     */
    public void setCheckFlag(boolean l_bFlag, int p_nType)
    {
        if (p_nType == 100)
        {
            m_bDefaultValues = l_bFlag;
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass,
                    new String[]
                    {
                        ("Color"), ("Width"), ("Dash0"),
                        ("Dash1"), "Indicator Type", ("SetDefault"),},
                    new Object[]
                    {
                        m_objDyanamicHorizontalLineColor,
                        m_nLineWidth,
                        m_objDashPattern[0],
                        m_objDashPattern[1],
                        m_nDyanamicHorizontalLineType,
                        m_bDefaultValues,},
                    this.toString());
        }
    }

    /**
     * Returns the same flag whatever type is asked for.
     */
    public boolean getCheckFlag(int p_nType)
    {
        return m_bDefaultValues;
    }

    public int getChartTemplateType()
    {
        return 0;
    }

    public void setPreviousChartTemplateType(int p_nChartTemplateType)
    {
    }

    public int getPreviousChartTemplateType()
    {
        return 0;
    }

    /**
     * The line has no per-tick coordinates, so this returns null instead of a vector.
     */
    public Vector computeCoordinates(Vector<Tick> p_obiPlottingArray, int p_nWidth, int p_nHeight, int p_nStartIndex, int p_nEndIndex, int p_nPeriod, float p_fPx, float p_fPy)
    {
        return null;

    }

    public void showPopMenu(MouseEvent e, Plotter p_objPlotter)
    {
    }

    /**
     * The line supplies no per-index text.
     */
    public String valueAt(int p_nIndex, int p_nStartIndex, int p_nVisibleCount)
    {
        return "";
    }

    public void createHorizontalLine()
    {

    }

    public float getNearestLocation(int p_nContinuousIndex, float p_nSnappingY)
    {
        return 0;
    }

    public int getChartType()
    {
        return 0;
    }

    public int getYAxisData()
    {
        return 0;
    }

    public Vector getNewPlotterIndicatorVector()
    {
        return null;
    }

    public float getValueForPivotpointIntraDay(int p_nCurrentTick, int p_nPeriod)
    {
        return 0;
    }

    /**
     * Returns an empty string; the line's settings are written by saveConfigurationString.
     */
    public String getIndicatorString()
    {
        return "";
    }
}
