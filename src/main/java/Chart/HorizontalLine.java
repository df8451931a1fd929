/*
 * Draws one horizontal price line across the chart, with its price printed as a text label, and
 * keeps that line's price, color, width and dash pattern. Settings come from the shared properties
 * at construction, from a pipe-separated template string in loadTemplateObject, or from the config
 * panel through setters such as setPeriod, setColor and setWidthAndStyle; several of these setters
 * then ask the plotter to repaint. draw needs the main frame and the plotter set first, the
 * plotter through setGeneralConfigPanel, because the y position uses the plotter's scale type and
 * the frame's base value. Many of the remaining interface methods return fixed values or do
 * nothing.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;
import java.text.NumberFormat;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * One instance is one line on one plotter; it serves both as the drawable indicator and as the
 * object the general config frame edits.
 */
class HorizontalLine implements Indicator, GeneralConfigFrameInterface {


    /**
     * Last x and y in chart units, recomputed on every draw; x is the panel width, so the line
     * always reaches the right edge.
     */
    private double m_nXPoint;
    private double m_nYPoint;
    private float m_nLineWidth;
    /**
     * Built from m_nLineWidth and m_objDashPattern, so each place that changes either of them
     * rebuilds it.
     */
    private BasicStroke m_objLineStyle;
    private float m_objDashPattern[];
    private Plotter m_objPlotter;
    /**
     * The price the line is drawn at, shown in the label, saved in templates and returned by both
     * getValue overloads.
     */
    public float m_nHorizontalLinePriceValue;
    /**
     * Read from and written back to the "RSI_Price Value" property; nothing shown here draws it.
     */
    public float m_nHorizontalLinePriceValue1;
    private int m_nHorizontalLineType;

    /**
     * A single Line2D reused by every draw call instead of a new one per paint.
     */
    private Line2D m_objLine = new Line2D.Float();
    private float m_nLTPMin;
    private TGraph m_objMainFrameClass;
    /**
     * Only slot 0 is ever filled, by getIndicatorsColor.
     */
    private Color[] m_objColor = new Color[5];
    private Color m_objHorizontalLineColor;
    private String m_strIndicatorName = "";
    private boolean m_bDefaultValues;

    public HorizontalLine() {
    }

    /**
     * Properties are loaded before any read, and every key is prefixed with "HorizontalLine_" from
     * toString(). Defaults when a key is absent are a 1,1 dash, black, width 0.7, type 1, price
     * 30, second price 70 and no saved-default flag.
     */
    public HorizontalLine(TGraph p_objMainFrameClass) {
        m_objMainFrameClass = p_objMainFrameClass;
        m_objMainFrameClass.loadProperties();

        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash1", String.valueOf(1.0f)));
        m_objHorizontalLineColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Color", String.valueOf(Color.BLACK));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Width", String.valueOf(0.7f)));


        // Square caps, miter joins with a 10.0 miter limit and a dash phase of 0; setWidthAndStyle
        // and loadTemplateObject build the stroke the same way.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_nHorizontalLineType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Indicator Type", String.valueOf(1)));
        m_nHorizontalLinePriceValue = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Price Value", String.valueOf(30.0f)));
        m_nHorizontalLinePriceValue1 = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "RSI_Price Value", String.valueOf(70.0f)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false)));
    }

    public void setChartTemplateType(int templateType) {
    }

    /**
     * The key here is "Price", not the "Price Value" key that setCheckFlag writes, so unless a
     * "Price" property exists the line moves to the given last traded price.
     */
    protected void setLastLTPTick(float ltp) {

        m_nHorizontalLinePriceValue = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Price", String.valueOf(ltp)));
    }

    public int getPeriod() {
        return 0;
    }

    public int getType() {
        return m_nHorizontalLineType;
    }

    public String toString() {
        return "HorizontalLine";
    }

    /**
     * The minimum is kept for the y computation in drawHorizontalLine; loadTemplateObject resets
     * it to 0.
     */
    public void setLTPMin(float p_nLTPMin) {
        this.m_nLTPMin = p_nLTPMin;
    }

    public void setLTPMax(float p_nLTPMax) {
    }

    public void setComputeFlag(boolean p_bCheckFlag) {
    }

    public void draw(Graphics p_objGraphics, Vector p_objDataVector, int p_nWidth, int p_nHeight, int p_nStartIndex, int p_nEndIndex, int p_nPeriod, float nXScaleFactor, float nYScaleFactor, int p_nHighlightFlag) {
        // Nothing is drawn unless the data holds more bars than the period.
        if (p_nPeriod >= p_objDataVector.size()) {
            return;
        }
        // Flag 0 draws the line in the highlight color for delete selection instead of the
        // configured color.
        if (p_nHighlightFlag == 0) {
            drawHorizontalLine(p_objGraphics,p_objDataVector,p_nWidth,p_nHeight,nXScaleFactor,nYScaleFactor,p_nEndIndex,p_nStartIndex, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR);
        } else {
            drawHorizontalLine(p_objGraphics,p_objDataVector,p_nWidth,p_nHeight,nXScaleFactor,nYScaleFactor,p_nEndIndex,p_nStartIndex, m_objHorizontalLineColor);
        }

    }

    /**
     * Everything runs inside a try whose catch is empty, so any exception, including a null
     * plotter or frame, leaves the line undrawn without an error.
     */
    private void drawHorizontalLine(Graphics p_objGraphics, Vector p_objDataVector, int p_nWidth, int p_nHeight, float nXScaleFactor, float nYScaleFactor, int p_nEndIndex, int p_nStartIndex, Color objColor) {
        try {

            int nYPoint = 0;
            int nYPoint1 = 0;
            int nXPoint1 = 0;
            int nXPoint2 = 0;
            NumberFormat m_objNumberFormat = m_objMainFrameClass.m_objNumberFormat;
            p_objGraphics.setFont(new Font("Verdana", Font.PLAIN, 9));
            float dBaseValue = m_objMainFrameClass.getBaseValue();

           int  m_nDataScaleType=m_objPlotter.m_nDataScaleType;

            m_nXPoint = p_nWidth;
            // The price is mapped through the plotter's scale type and base value, then offset by
            // the scaled minimum and multiplied by the y scale factor, giving a height in pixels
            // measured from the bottom.
            m_nYPoint = nYScaleFactor * (GeneralMethods.getValue(m_nHorizontalLinePriceValue, dBaseValue, m_nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, m_nDataScaleType));
            try {
                nXPoint1 = 0;
                nYPoint1 = (int) m_nYPoint;
            } catch (Exception e) {
            }

            nXPoint2 = (int) m_nXPoint;
            nYPoint = (int) m_nYPoint;


            ((Graphics2D) p_objGraphics).setColor(checkForBestVisibleColor(objColor));
            // Scale type 3 uses the y coordinate as is, the others are flipped against the height
            if (m_objPlotter.m_nDataScaleType == 3) {
                m_objLine.setLine(nXPoint1, nYPoint1, nXPoint2, nYPoint);
            } else {
                m_objLine.setLine(nXPoint1, p_nHeight - nYPoint1, nXPoint2, p_nHeight - nYPoint);
            }
            ((Graphics2D) p_objGraphics).drawString("     " + m_objNumberFormat.format(m_nHorizontalLinePriceValue), 0, p_nHeight - nYPoint1 - 2);
            ((Graphics2D) p_objGraphics).setStroke(m_objLineStyle);
            ((Graphics2D) p_objGraphics).draw(m_objLine);


        } catch (Exception e) {
        }
    }

    /**
     * A negative bar number returns both entries as null; otherwise it returns the display name
     * and the price formatted with the plotter's number format.
     */
    public String[] getArray(int p_nBarNo) {
        String[] strData = new String[2];
        if (p_nBarNo >= 0) {
            strData[0] = getIndicatorClassName();
            strData[1] = m_objPlotter.m_objNumberFormat.format(Double.valueOf(String.valueOf(m_nHorizontalLinePriceValue)));
        }
        return strData;
    }

    public String saveConfigurationString() {
        String strConfiguration = "";
        String strConfigPrice = String.valueOf(m_nHorizontalLinePriceValue);
        String strConfigWidth = String.valueOf(m_nLineWidth);
        String strConfigDashPatternValue0 = String.valueOf(m_objDashPattern[0]);
        String strConfigDashPatternValue1 = String.valueOf(m_objDashPattern[1]);
        String strConfigColor;
        strConfigColor = GeneralMethods.getStringFromColor(m_objHorizontalLineColor);

        // The result has the form "#|1|<class name>|price|width|dash0|dash1|color", and
        // loadTemplateObject reads the fields after the class name in this order.
        strConfiguration = "#" + "|" + String.valueOf(1) + "|" + getClass().getName() + "|"
                + strConfigPrice + "|"
                + strConfigWidth + "|"
                + strConfigDashPatternValue0 + "|"
                + strConfigDashPatternValue1 + "|"
                + strConfigColor;

        return strConfiguration;
    }

    /**
     * The display table is added and built once per frame, guarded by m_bCheckDisplayTable, and
     * added again whenever m_bAddTable is set.
     */
    public void loadTemplateObject(String strConfiguration, TGraph p_objMainFrameClass) {

        m_objMainFrameClass = p_objMainFrameClass;

        if (!m_objMainFrameClass.m_bCheckDisplayTable) {
            m_objMainFrameClass.addTable();
            m_objMainFrameClass.m_objDisplayTable.buildUI();
            m_objMainFrameClass.m_bCheckDisplayTable = true;
        }
        if (m_objMainFrameClass.m_bAddTable) {
            m_objMainFrameClass.addTable();
        }

        // The first token must parse as an integer and the second is discarded. The next five
        // tokens are price, width, two dash values and a color string; too few tokens or a
        // non-numeric value throws and ends the load.
        StringTokenizer strTokenizer = new StringTokenizer(strConfiguration, "|");
        Integer.parseInt(strTokenizer.nextToken());
        strTokenizer.nextToken();
        m_nHorizontalLinePriceValue = Float.parseFloat(strTokenizer.nextToken());
        m_nLineWidth = Float.parseFloat(strTokenizer.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(strTokenizer.nextToken());
        m_objDashPattern[1] = Float.parseFloat(strTokenizer.nextToken());
        m_objHorizontalLineColor = GeneralMethods.getColorFromString(strTokenizer.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        // A loaded line starts from a minimum of 0 and type 1, whatever the properties hold.
        this.m_nLTPMin = 0;
        m_nHorizontalLineType = 1;
    }

    public void setGeneralConfigPanel(Plotter p_objPlotter) {
        m_objPlotter = p_objPlotter;
    }

    /**
     * The caller's dash array is kept as it is, not copied, and becomes the pattern used by the
     * stroke and by getDashPattern.
     */
    public void setWidthAndStyle(float nWidth, float[] dashType) {
        this.m_nLineWidth = nWidth;
        m_objDashPattern = dashType;

        m_objLineStyle = new BasicStroke(this.m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    public float getWidth() {
        return m_nLineWidth;
    }

    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    public void setHorizontalLinePriceValue(float nLastPrice) {
        this.m_nHorizontalLinePriceValue = nLastPrice;
    }


    /**
     * Only element 0 is used, as the new price; the index is ignored. It pairs with
     * getPeriodArray, which returns the price in the same slot.
     */
    public void setPeriod(float[] p_nArrPeriod, int p_nIndex) {
        m_nHorizontalLinePriceValue = p_nArrPeriod[0];
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    /**
     * The color index picks from the panel's array; the plotter is then restarted instead of
     * repainted.
     */
    public void setColor(Color[] p_objColorArray, int colorIndex) {
        m_objHorizontalLineColor = p_objColorArray[colorIndex];
        m_objPlotter.start();
    }

    public void setMethodType(int p_nMethodIndex, int p_nCompute) {
    }

    public String getIndicatorClassName() {
        return m_strIndicatorName;
    }

    public void setIndicatorName(String p_strName) {
        this.m_strIndicatorName = p_strName;
    }

    /**
     * The saved-default flag is read again from the properties before the descriptor is built.
     * Sections are separated by "#|" and carry localized labels for color, width, style and price
     * value, followed by the current width, dash values and price. The price section also carries
     * -1.0E9 and Float.MAX_VALUE.
     */
    public String getComponentsList() {

        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false)));
        String componentsList = "";
        componentsList = "#|" + 5001 + "|" + (m_objMainFrameClass.getStringToCorrespondingKey("Color")) + "#|"
                + 5002 + "|"
                + "0" + "#|"
                + 5001 + "|"
                + (m_objMainFrameClass.getStringToCorrespondingKey("Width")) + "#|"
                + 5004 + "|"
                + "4" + "|"
                + "4" + "|"
                + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|"
                + "0" + "|" + m_nLineWidth + "|" + "-1" + "|" + "-1" + "#|"
                + 5001 + "|"
                + (m_objMainFrameClass.getStringToCorrespondingKey("Style")) + "#|"
                + 5004 + "|"
                + "5" + "|"
                + "5" + "|"
                + "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|"
                + "0" + "|"
                + m_nLineWidth + "|"
                + m_objDashPattern[0] + "|"
                + m_objDashPattern[1] + "#|"
                + 5001 + "|"
                + (m_objMainFrameClass.getStringToCorrespondingKey("PriceValue")) + "#|"
                + 5003 + "|"
                + (int) 4 + "|"
                + String.valueOf(0) + "|"
                + m_nHorizontalLinePriceValue + "|"
                + -1.0E9f + "|"
                + Float.MAX_VALUE + "|"
                + m_nLineWidth + "|"
                + m_objDashPattern[0] + "|"
                + m_objDashPattern[1];

        return componentsList;
    }

    /**
     * Rows are cleared and the line is removed from the plotter's list before the plotter
     * recomputes its min and max, so the new range no longer counts this line, and only then does
     * it repaint.
     */
    public void deleteIndicator() {
        m_objPlotter.setCheckRepaint(1);
        m_objMainFrameClass.m_objDisplayTable.removeAllRows();
        m_objPlotter.m_objIndicatorConfigListVector.remove(this);
        m_objMainFrameClass.tableDispose();
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.repaint();

    }

    /**
     * The same five-slot array is returned on each call, with slot 0 refreshed to the current line
     * color.
     */
    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objHorizontalLineColor;
        return m_objColor;
    }

    public void computeLastTick(Vector<Tick> p_objDataVector) {
    }

    public void setStudiesUsed(Plotter p_objPlotter, GeneralConfigFrameInterface p_objGeneralConfigFrameInterface) {
    }

    public Vector getIndicatorVector() {
        return null;
    }

    public void computeCoordinates(Graphics p_objGraphics, Vector p_objDataVector, int p_nWidth, int p_nHeight, int p_nStartIndex, int p_nEndIndex, int p_nPeriod, float p_nPx, float p_nPy, int p_nType, Vector<Tick> p_objTicks) {
    }

    public void setIndicatorMaxMinValue(float min, float max) {
    }

    public float getIndicatorMax() {
        return 0;
    }

    public float getIndicatorMin() {
        return 0;
    }

    /**
     * A line color equal to the chart background is swapped for the chart setting's contrast color
     * so it stays visible; any other color is returned unchanged.
     */
    public Color checkForBestVisibleColor(Color m_objSidePanelColor) {
        Color objPanelColor;

        if (m_objSidePanelColor.equals(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor)) {
            objPanelColor = m_objMainFrameClass.m_objChartSetting.setContrastColor(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor);
        } else {
            objPanelColor = m_objSidePanelColor;
        }

        return objPanelColor;
    }

    public String[] getOperandNamesList() {
        return new String[]{toString()};
    }

    public int[] getOperandDataIndexsList() {
        return new int[]{0};
    }

    /**
     * The number after the "HorizontalLine" prefix, so "HorizontalLine3" gives 3 and a name equal
     * to the prefix in any case gives 0. A name with a non-numeric suffix throws
     * NumberFormatException.
     */
    public int getCount() {
        if (toString().equalsIgnoreCase(m_strIndicatorName)) {
            return 0;
        } else {
            return Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length()));
        }
    }

    public String getIndicatorName() {
        return m_strIndicatorName;
    }

    public float getValue(int p_nValueIndex, int p_nIndicatorIndex) {
        return m_nHorizontalLinePriceValue;
    }

    /**
     * A negative index returns a tiny nonzero value rather than the price.
     */
    public float getValue(int p_nIndex, int p_nDataIndex, int p_nStartIndex, int p_nVisibleCount) {
        if (p_nIndex >= 0) {
            return m_nHorizontalLinePriceValue;
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    public void createSupportIndicators(GeneralizeConfigFrame p_objConfigFrame) {
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    public void clearAllVector() {
    }

    /**
     * Each call returns a new one-element array holding the current price.
     */
    public float[] getPeriodArray() {
        float[] p_nArrPeriod = new float[1];
        p_nArrPeriod[0] = m_nHorizontalLinePriceValue;
        return p_nArrPeriod;
    }

    /**
     * Only index 100 has an effect: it stores the flag and writes eight keys with values in
     * matching order. These are the same keys the constructor reads, so the next line created
     * starts from these settings.
     */
    public void setCheckFlag(boolean flag, int p_nPeriodIndex) {
        if (p_nPeriodIndex == 100) {
            m_bDefaultValues = flag;
            String p_strKey[] = {"Color", "Width", "Dash0", "Dash1", "Indicator Type", "Price Value", "RSI_Price Value", "SetDefault"};
            Object p_objValueFromObject[] = {m_objHorizontalLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nHorizontalLineType, m_nHorizontalLinePriceValue, m_nHorizontalLinePriceValue1, m_bDefaultValues};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, p_strKey, p_objValueFromObject, toString());
        }

    }

    /**
     * The index is ignored; every caller gets the saved-default flag.
     */
    public boolean getCheckFlag(int p_nIndex) {
        return m_bDefaultValues;
    }

    public int getChartTemplateType() {
        return 0;
    }

    public void setPreviousChartTemplateType(int p_nPreviousTemplate) {
    }

    public int getPreviousChartTemplateType() {
        return 0;
    }

    public Vector computeCoordinates(Vector<Tick> p_objTicks, int p_nWidth, int p_nHeight, int p_nStartIndex, int p_nEndIndex, int p_nPeriod, float p_nPx, float p_nPy) {
        return null;
    }

    public void showPopMenu(MouseEvent me, Plotter p_objPlotter) {
    }

    public String valueAt(int p_nIndex, int p_nStartIndex, int p_nVisibleCount) {
        return "";
    }

    public void createHorizontalLine() {
    }

    public float getNearestLocation(int nTickNo, float dTickValue) {
        return 0;
    }

    public int getChartType() {
        return 0;
    }

    public int getYAxisData() {
        return 0;
    }

    public Vector getNewPlotterIndicatorVector() {
        return null;
    }

    public float getValueForPivotpointIntraDay(int p_nIndex, int p_nDataIndex) {
        return 0;
    }

    public String getIndicatorString() {
        return "";
    }


}
