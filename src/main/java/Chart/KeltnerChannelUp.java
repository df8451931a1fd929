/*
 * Keeps the drawing settings of the upper line of a Keltner Channel study and routes edits of the
 * channel's parameters into the KeltnerChannel object it was built with. That object stores the
 * period, ATR period, price multiplier and moving average type for both lines. The constructor
 * loads colors, dash, width, chart type, point size and the default flag from
 * TGraph.m_objProperties, under keys made of the main study's toString() and "KeltnerChannelUp".
 * The plotter must be supplied through setGeneralConfigPanel before the style, period, color or
 * method setters run, since they redraw through m_objPlotter.start(). getComponentsList encodes
 * the configuration controls as a delimited string, and the value accessors report no data.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Vector;

class KeltnerChannelUp implements GeneralConfigFrameInterface {

    /**
     * Both colors fall back to the text form of Color.BLUE when no property is stored.
     */
    Color m_objUpTrendColor, m_objDownTrendColor;
    float m_nLineWidth;
    BasicStroke m_objLineStyle;
    float[] m_objDashPattern;
    Plotter m_objPlotter;
    TGraph m_objMainFrameClass;
    /**
     * The color array returned by getIndicatorsColor. It is allocated once, and only its first two
     * slots are filled.
     */
    private Color[] m_objColor = new Color[5];
    KeltnerChannel m_objKeltnerChannel;
    public int m_nChartTemplateType;
    private String m_strIndicatorName = "";
    boolean m_bDefaultValues;
    public int m_nPrevChartTemplateType;
    /**
     * Set by setMethodType as 2*nType+2; it is read from a key shared with the down line.
     */
    protected int m_nPointChartSize;

    public KeltnerChannelUp(KeltnerChannel keltnerChannel) {
        m_objKeltnerChannel = keltnerChannel;	// Taking the reference of Main Indicator

        m_objMainFrameClass = keltnerChannel.m_objMainFrameClass;
        // Loading the properties files
        m_objMainFrameClass.loadProperties();
        // For example, the stored key is the main study's toString(), "_", "KeltnerChannelUp" and
        // then "Uptrend Color".
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, m_objKeltnerChannel.toString() + "_" + this.toString() + "Uptrend Color", String.valueOf(Color.BLUE));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, m_objKeltnerChannel.toString() + "_" + this.toString() + "Downtrend Color", String.valueOf(Color.BLUE));
        m_objDashPattern = new float[2];
        // A stored value that is not numeric makes Float.valueOf throw NumberFormatException. With
        // no stored value the dash is {1, 1}.
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(m_objKeltnerChannel.toString() + "_" + this.toString() + "Dash0", String.valueOf(1)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(m_objKeltnerChannel.toString() + "_" + this.toString() + "Dash1", String.valueOf(1)));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(m_objKeltnerChannel.toString() + "_" + this.toString() + "Width", String.valueOf(.7f)));
        // With no stored values: width 0.7, square caps, miter joins, miter limit 10, dash {1, 1},
        // phase 0.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0);

        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(m_objKeltnerChannel.toString() + "_" + this.toString() + "Chart Type", String.valueOf(1)));
        // This key skips the main study prefix: "KeltnerChannelUp_Previous Chart Type".
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Previous Chart Type", String.valueOf(1)));
        // Same key as the down line uses, because the line name is left out, so both lines start
        // with one point size.
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(m_objKeltnerChannel.toString() + "_" + "Point Size", String.valueOf(0)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(m_objKeltnerChannel.toString() + "_" + this.toString() + "SetDefault", String.valueOf(false)));
    }

    public void setChartTemplateType(int nType) {
        m_nChartTemplateType = nType;
    }

    /**
     * setting the reference of the plotter object
     */
    public void setGeneralConfigPanel(Plotter objPlotter) {
        m_objPlotter = objPlotter;
    }

    /**
     * setting the new width and style from pattern
     */
    public void setWidthAndStyle(float nLineWidth, float[] objDashPattern) {

        m_nLineWidth = nLineWidth;
        m_objDashPattern = objDashPattern;
        // A new stroke is built from the new width and pattern; the array passed in is kept as is.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0);
        m_objPlotter.start();
    }

    /**
     * setting the new period for the study
     */
    public void setPeriod(float[] periodsArr, int nAlert) {

        // The slot read equals nAlert, so periodsArr must have at least nAlert+1 entries. Periods
        // are cast to int, which drops the fraction (20.6 becomes 20). An unmatched nAlert changes
        // nothing, yet the study is still flagged and redrawn.
        if (nAlert == 0) {
            m_objKeltnerChannel.m_nKeltnerChannelPeriod = (int) periodsArr[0];
        } else if (nAlert == 1) {
            m_objKeltnerChannel.m_nATRPeriod = (int) periodsArr[1];
        } else if (nAlert == 2) {
            m_objKeltnerChannel.m_nPriceMultiplier = periodsArr[2];
        }
        // Marks the shared study for recalculation, then refreshes its max and min before drawing.
        m_objKeltnerChannel.m_bSetCalcPeriod = true;
        m_objPlotter.setIndicatorMaxMin(m_objKeltnerChannel);
        m_objPlotter.start();
    }

    /**
     * setting the new colors for the uptrend and downtrend
     */
    public void setColor(Color[] color, int nAlert) {
        // Ignores nAlert and needs at least two colors; the first is the uptrend color and the
        // second the downtrend color.
        m_objUpTrendColor = color[0];
        m_objDownTrendColor = color[1];

        m_objPlotter.start();
    }

    public String getComponentsList() {
        // Position of the current template type in the chartType list, sent as the selected entry.
        int nType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String chartType = "Line" + "~" + "Histogram" + "~" + "Mountain" + "~" + "Points" + "~" + "Invisible" + "~" + "Histogram Line";
        // Read again from the properties on every call, which replaces any flag set through
        // setCheckFlag that was not stored.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(m_objKeltnerChannel.toString() + "_" + this.toString() + "SetDefault", String.valueOf(false)));

        // Records are joined by '#|' and fields by '|'. Each control has a 5001 label record, then
        // a 5003 number record or a 5004 choice record. The number records carry 0, 1 or 2,
        // matching setPeriod's nAlert cases, and the choice records carry 1 and 0, matching
        // setMethodType's cases. Each number record also holds its current value, its bounds, the
        // width and both dash entries. Float.MIN_VALUE as the multiplier's lower bound means the
        // multiplier must be above zero.
        String keltnerChannelUp = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize) + "#|" + 5001
                + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|" + 5003 + "|" + 1 + "|"
                + "0" + "|" + m_objKeltnerChannel.m_nKeltnerChannelPeriod + "|" + "1"
                + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]
                + "#|" + 5001
                + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ATR Period") + "#|" + 5003 + "|" + 1 + "|"
                + "1" + "|" + m_objKeltnerChannel.m_nATRPeriod + "|" + "1"
                + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|"
                + m_objDashPattern[1] + "#|" + 5001
                + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Price Multiplier") + "#|" + 5003 + "|" + 4
                + "|" + "2" + "|" + m_objKeltnerChannel.m_nPriceMultiplier + "|" + Float.MIN_VALUE
                + "|" + Float.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0]
                + "|" + m_objDashPattern[1]
                + "#|" + 5001
                + "|" + m_objMainFrameClass.getStringToCorrespondingKey("IndicatorType") + "#|" + 5004
                + "|" + "0" + "|" + "1" + "|" + "Simple~Exponential" + "|" + m_objKeltnerChannel.m_nKeltnerChannelMovingAverageType
                + "#|" + 5001
                + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004
                + "|" + "0" + "|" + "0" + "|" + chartType + "|" + String.valueOf(nType);

        return (keltnerChannelUp);
    }

    /**
     * setting the point size, the chart type or the moving average type
     */
    public void setMethodType(int nType, int nAlert) {
        // Point size is 2*nType+2, for example 1 gives 4. nAlert values other than 9, 0 and 1 are
        // ignored.
        if (nAlert == 9) {
            m_nPointChartSize = nType + nType + 2;
            m_objPlotter.start();
        } else if (nAlert == 0) {
            int nReturn = GeneralMethods.setChartType(nType);
            // The chart type comes from setChartType, and the previous type is set equal to it so
            // that getPreviousChartTemplateType reports it.
            m_nChartTemplateType = nReturn;
            m_nPrevChartTemplateType = m_nChartTemplateType;
            // Rebuilds the config frame for this line. The cast throws ClassCastException if the
            // plotter's indicator object does not implement GeneralConfigFrameInterface.
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) (m_objPlotter.m_objIndicatorObject)).getIndicatorName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        } else if (nAlert == 1) {
            // 0 selects Simple and 1 selects Exponential, in the order of the choice list in
            // getComponentsList.
            m_objKeltnerChannel.m_nKeltnerChannelMovingAverageType = nType;
            m_objKeltnerChannel.m_bSetCalcPeriod = true;
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    /**
     * deleting the Keltner Channel study together with its up and down lines
     */
    public void deleteIndicator() {
        // Deleting from either line removes the whole study: the main entry from the config list,
        // both lines from the support indicators, and the config entries of the main study and the
        // down line. It then resets hide flags, range and drawing.
        m_objMainFrameClass.m_objDisplayTable.removeAllRows();
        m_objPlotter.m_objIndicatorConfigListVector.remove(m_objKeltnerChannel);
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objKeltnerChannel.m_objKeltnerChannelDown);
        m_objPlotter.m_objSupportIndicatorsVector.remove(this);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objKeltnerChannel.toString(), false, m_objKeltnerChannel);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objKeltnerChannel.m_objKeltnerChannelDown.toString(), false, m_objKeltnerChannel.m_objKeltnerChannelDown);
        m_objMainFrameClass.tableDispose();
        GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.start();
    }

    /**
     * returning the color array of the uptrend/downtrend colors
     */
    public Color[] getIndicatorsColor() {
        // The same array is refilled and returned each time, so holders of an earlier result see
        // the new colors.
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return (m_objColor);
    }

    /**
     * returning the line width
     */
    public float getWidth() {
        return (m_nLineWidth);
    }

    /**
     * returning the dash pattern
     */
    public float[] getDashPattern() {
        // The stored array is returned directly, not a copy.
        return (m_objDashPattern);
    }

    /**
     * returning the indicator name
     */
    public String getIndicatorClassName() {
        return (m_strIndicatorName);
    }

    public void setIndicatorName(String str) {
        m_strIndicatorName = str;
    }

    /**
     * the Keltner Channel up line has no own last tick computation
     */
    public void computeLastTick(Vector<Tick> vector) {
    }

    /**
     * Does nothing for this line.
     */
    public void setStudiesUsed(Plotter plotter, GeneralConfigFrameInterface generalConfigFrame) {
    }

    /**
     * returning the list of all the operand names
     */
    public String[] getOperandNamesList() {
        // Names of the three operands of the channel, in the order that getOperandDataIndexsList
        // follows.
        String[] strArrOperands = new String[3];
        strArrOperands[0] = "KeltnerChannelUp";
        strArrOperands[1] = "KeltnerChannel";
        strArrOperands[2] = "KeltnerChannelDown";
        return (strArrOperands);
    }

    /**
     * returning the values of the parameters' index
     */
    public int[] getOperandDataIndexsList() {
        // Positional data indexes: the up line is 1, the main study is 0 and the down line is 2.
        int[] operandsIndex = new int[3];
        operandsIndex[0] = 1;
        operandsIndex[1] = 0;
        operandsIndex[2] = 2;
        return (operandsIndex);
    }

    public float getValueForPivotpointIntraDay(int nIndex, int nIntradayTickNo) {
        return 0;
    }

    /**
     * Always returns zero, and getCount returns zero, so the line exposes no data points.
     */
    public float getValue(int index, int resultCount) {
        return 0;
    }

    public int getCount() {
        return 0;
    }

    public String getIndicatorName() {
        return m_strIndicatorName;
    }

    /**
     * Used inside every property key this class reads, so renaming it loses access to stored
     * settings.
     */
    public String toString() {
        return ("KeltnerChannelUp");
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return (m_objKeltnerChannel);
    }

    public void setCheckFlag(boolean b, int nAlert) {
        // Acts only for nAlert 100; it keeps the flag and passes it on to the main study.
        if (nAlert == 100) {
            m_bDefaultValues = b;
            m_objKeltnerChannel.setCheckFlag(b, nAlert);
        }
    }

    /**
     * Returns the same flag whatever nAlert is.
     */
    public boolean getCheckFlag(int nAlert) {
        return m_bDefaultValues;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int nType) {
        m_nPrevChartTemplateType = nType;
    }

    public int getPreviousChartTemplateType() {
        // When the line is hidden, this returns the type saved before hiding; otherwise it returns
        // the current type.
        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
            return m_nChartTemplateType;
        } else {
            return m_nPrevChartTemplateType;
        }
    }
}
