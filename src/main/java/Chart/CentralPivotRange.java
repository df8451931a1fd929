/*
 * Computes floor-pivot levels for each price bar and draws them as short horizontal segments over
 * the price chart. Every bar gets an eleven-float row in m_objCentralPivotRangeVector. On daily
 * data the row comes from the previous bar. On intraday data it comes from the previous day's
 * high, low and close, and one row per day also goes into m_objCentralPivotIntraDayVector for
 * labels. computeCoordinates rebuilds both vectors when m_bSetCalcPeriod is set, and
 * computeLastTick appends rows as ticks arrive. On the line template draw then renders the visible
 * window and sets the flag again, so the next compute starts over. Settings come from shared
 * properties, a pipe-separated template string or the configuration panel; setColor and
 * setMethodType then restart the plotter.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Serves both as a plotted indicator and as its own configuration target. setGeneralConfigPanel
 * must supply the plotter before any drawing or setting change, because those paths use
 * m_objPlotter without a null check.
 */
class CentralPivotRange implements Indicator, GeneralConfigFrameInterface {

    /**
     * Line colors for the eleven levels. setColor, getIndicatorsColor and getComponentsList all
     * use the order pivot, R1 to R4, S1 to S4, upper, lower. That is not the slot order of the
     * computed rows.
     */
    private Color m_objPivotPointColor;
    private Color m_objRes1Color;
    private Color m_objRes2Color;
    private Color m_objRes3Color;
    private Color m_objRes4Color;
    private Color m_objSupp1Color;
    private Color m_objSupp2Color;
    private Color m_objSupp3Color;
    private Color m_objSupp4Color;
    private Color m_objPivotPointUpperColor;
    private Color m_objPivotPointLowerColor;
    /**
     * Stroke width shared by the three dash patterns built on every draw; setWidthAndStyle and the
     * Width property set it.
     */
    private float m_nLineWidth;
    /**
     * Plotter set by setGeneralConfigPanel. Drawing reads its scale type, getArray reads its
     * number format, and setters restart it after a change.
     */
    private Plotter m_objPlotter;
    /**
     * Returned by getType and written under the Indicator Type key. loadTemplateObject forces it
     * back to 1 whatever the template held.
     */
    private int m_nPivotPointType;
    /**
     * Lower bound of the price scale, supplied by the plotter. Each scaled level subtracts
     * GeneralMethods.getRequiredMin of this value before multiplying by the unit length, so a
     * stale value shifts every line.
     */
    private float m_nLTPMin;
    /**
     * Only 0 makes the compute paths set the pivot to (high + low + close) / 3. Any other value
     * leaves the pivot from the previous period, or 0 on the first one.
     */
    private int m_nPivotPointIndex;
    /**
     * Only 0 runs the level formulas. With any other value the daily path, the day-change path and
     * createPivotPointLastTick add no row for that bar.
     */
    private int m_nPivotFormulaIndex;
    /**
     * One float[11] row per bar: slot 0 pivot, 1 R1, 2 R2, 3 S1, 4 S2, 5 R3, 6 R4, 7 S3, 8 S4, 9
     * upper, 10 lower. Bars with no earlier period hold ChartConstants.INFOFEED_DEFAULT_Y_VALUE in
     * every slot. Row i must match price bar i because drawing, getArray and getValue index it by
     * bar number.
     */
    Vector m_objCentralPivotRangeVector;
    /**
     * Intraday only: one row per trading day in the same slot layout, with entry 0 a placeholder
     * for the first day. Drawing reads it by day count to print each day's labels once.
     */
    Vector m_objCentralPivotIntraDayVector = new Vector(0);
    /**
     * When true, the next computeCoordinates call discards both vectors and rebuilds them. draw
     * and the pivot and formula setters set it, and a finished rebuild clears it.
     */
    private boolean m_bSetCalcPeriod = true;
    /**
     * Main frame that supplies the price data m_objData (read by bar index for dates), the
     * intraday flag, chart colors, properties and the display table.
     */
    private TGraph m_objMainFrameClass;
    /**
     * Shared array filled and returned by getIndicatorsColor; every caller gets this same
     * instance.
     */
    private Color[] m_objColor1 = new Color[11];
    /**
     * Highest R2 and lowest S2 seen. Rebuilds seed them from the first bar's slot 0, then widen
     * them, and getIndicatorMax, getIndicatorMin and setIndicatorMaxMinValue read or replace them.
     */
    private float m_nPivotPointMax = 0;
    private float m_nPivotPointMin = 0;
    /**
     * First visible bar of the last draw call. getArray adds it to the window-relative index it
     * receives to reach the absolute row.
     */
    private int m_nNewStartIndex = 0;
    /**
     * True only until the intraday rebuild handles bar 0. It selects the branch that seeds the
     * day's running high and low.
     */
    private boolean m_bCheckDayFlag = true;
    /**
     * When true, drawing skips every bar that is not on the last date in the data, so only the
     * most recent day's levels appear.
     */
    private boolean m_bLastDayTick = true;
    /**
     * Running values the next levels are computed from. On daily data they are the previous bar's
     * values; on intraday data they are the current day's high, low and close so far.
     */
    private float m_nIntradayHigh = 0;
    private float m_nIntradayLow = 0;
    private float m_nIntradayOpen = 0;
    /**
     * Day key (date-time divided by 1000000) of the latest bar handled. computeLastTick compares
     * each newest tick against it to detect a change of day.
     */
    private long m_nDate = 0;
    private float m_nIntradayClose = 0;
    /**
     * Levels last computed for the current period. computeLastTick repeats them for each new bar
     * of the same day, and createPivotPointLastTick overwrites them.
     */
    private float m_nPivotPoint1 = 0;
    private float m_nResistor1 = 0;
    private float m_nResistor2 = 0;
    private float m_nResistor3 = 0;
    private float m_nResistor4 = 0;
    private float m_nSupportPoint1 = 0;
    private float m_nSupportPoint2 = 0;
    private float m_nSupportPoint3 = 0;
    private float m_nSupportPoint4 = 0;
    /**
     * Lower is the period's (high + low) / 2 and upper is that value mirrored about the pivot.
     */
    private float m_nPivotPointLower = 0;
    private float m_nPivotPointUpper = 0;
    /**
     * Row count already processed. computeLastTick compares the tick vector size against it to
     * tell a new bar (size grew) from an update to the last bar (size unchanged).
     */
    private int m_nDataEndIndex = 0;
    /**
     * Name reported by getIndicatorClassName and getIndicatorName; getCount overwrites it with the
     * class name.
     */
    private String m_strIndicatorName = "";
    /**
     * Chart template: 1 draws the lines, while 7 keeps the indicator but draw renders nothing.
     * These match the Line and Invisible choices in getComponentsList.
     */
    private int m_nChartTemplateType;
    private boolean m_bDefaultValues;
    /**
     * Type restored when the chart is not 7. loadTemplateObject and setMethodType keep it
     * consistent with m_nChartTemplateType.
     */
    private int m_nPrevChartTemplateType;
    /**
     * Level labels use at most two decimals, so 101.666 prints as 101.67.
     */
    NumberFormat m_objNumberformat = new DecimalFormat("#0.00");
    /**
     * Whether value labels are drawn beside the level segments; set by setCheckFlag type 2 and
     * saved in templates.
     */
    private boolean m_bCPRLable = false;
    /**
     * Armed when a drawn intraday segment should carry the day's label, and cleared after each
     * drawn segment, so a day is labelled once.
     */
    private boolean m_bCPRMappingLable = false;
    /**
     * Index into the per-day vector for the day being drawn. Each draw rebuilds it from scratch by
     * counting days.
     */
    private int m_nCPRIntradayCount;
    /**
     * Day key last counted by the draw loops. It is reset to 0 before the visible loop so the
     * first visible later day always counts as new.
     */
    private long m_nCPRIntradayMappingDate;
    /**
     * One font for all level labels, set on the graphics copy before drawing.
     */
    private Font m_objCPRLabelFont = new Font("Verdana", Font.PLAIN, 11);

    /**
     * Leaves the main frame, plotter and per-bar vector unset. loadTemplateObject must supply the
     * frame and a fresh vector before this instance computes or draws.
     */
    public CentralPivotRange() {
    }

    /**
     * Reads every setting from the shared properties. Keys are the class name, an underscore and
     * the setting name, and each read falls back to the given default when the key is missing.
     */
    public CentralPivotRange(TGraph mainframeClass) {
        this.m_objMainFrameClass = mainframeClass;
        // Loads the stored settings before any read below, since every read goes through
        // TGraph.m_objProperties.
        this.m_objMainFrameClass.loadProperties();
        // Integer.valueOf throws NumberFormatException if a stored value is not a whole number,
        // and nothing here catches it.
        m_nPivotPointIndex = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "PivotPointIndex", String.valueOf(0)));
        m_nPivotFormulaIndex = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "PivotFormulaIndex", String.valueOf(0)));
        m_objCentralPivotRangeVector = new Vector(0);
        m_objCentralPivotIntraDayVector = new Vector(0);
        // With no stored color, the pivot falls back to blue, resistances to red, supports to
        // green and the lower line to black.
        m_objPivotPointColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "PivotPointColor", String.valueOf(Color.BLUE));
        m_objRes1Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Res1Color", String.valueOf(Color.RED));
        m_objRes2Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Res2Color", String.valueOf(Color.RED));
        m_objRes3Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Res3Color", String.valueOf(Color.RED));
        m_objRes4Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Res4Color", String.valueOf(Color.RED));
        m_objSupp1Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Supp1Color", String.valueOf(Color.GREEN));
        m_objSupp2Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Supp2Color", String.valueOf(Color.GREEN));
        m_objSupp3Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Supp3Color", String.valueOf(Color.GREEN));
        m_objSupp4Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Supp4Color", String.valueOf(Color.GREEN));
        m_objPivotPointUpperColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "PivotPointUpperColor", String.valueOf("139*139*0"));
        m_objPivotPointLowerColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "PivotPointLowerColor", String.valueOf(Color.BLACK));
        // The width default is written from 1.0F as the text 1.0 and parsed back as a float.
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Width", String.valueOf(1.0F)));
        // Indicator Type and Chart Type both default to 1, the visible line template.
        m_nPivotPointType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Indicator Type", String.valueOf(1)));
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Chart Type", String.valueOf(1)));
        TGraph objMainFrame = m_objMainFrameClass;
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Previous Chart Type", String.valueOf(1)));
        // Boolean.valueOf returns true only for the text true in any letter case, so any other
        // stored text turns the flag off.
        m_bLastDayTick = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "LastDayTick", String.valueOf(true)));
        m_bCPRLable = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "CPRLable", String.valueOf(false)));
        // SetDefault holds the defaults checkbox, which setCheckFlag type 100 writes back together
        // with the other settings.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false)));
    }

    public void setChartTemplateType(int nChartTemplateType) {
        this.m_nChartTemplateType = nChartTemplateType;
    }

    /**
     * The plotter calls this with its current scale minimum. Drawing reads it for every segment,
     * so it must be set before draw.
     */
    public void setLTPMin(float nLTPMin) {
        this.m_nLTPMin = nLTPMin;
    }

    public void setLTPMax(float nMax) {
    }

    public void setComputeFlag(boolean bComputeFlag) {
    }

    public int getPeriod() {
        return 0;
    }

    public int getType() {
        return m_nPivotPointType;
    }

    /**
     * This name prefixes every property key and is compared in getCount. Changing it would stop
     * stored settings from being found under the old keys.
     */
    public String toString() {
        return "CentralPivotRange";
    }

    /*
     * Draw the CentralPivot Range & Intraday Graph in the Plotting area
     */
    public synchronized void drawCentralPivotRange(Graphics g, Vector<float[]> objVector, int horizontalAxisWidth, int verticalAxisHeight, int nStartIndex, int nEndIndex, int nPeriod, float nBarSpace, float nUnitLength, Color objHighlightColor) {

        // Picks colors and builds three dash strokes, then walks bars nStartIndex to nEndIndex - 1
        // in one of two layouts. When a bar is narrower than a pixel, consecutive bars merge into
        // one segment per whole pixel; otherwise each bar gets its own segment. Levels come from
        // m_objCentralPivotRangeVector, which must already hold a row for each drawn bar. Any
        // exception is caught below, so drawing simply stops partway.
        Color objPPColor = null;
        Color objRes1Color = null;
        Color objRes2Color = null;
        Color objRes3Color = null;
        Color objRes4Color = null;
        Color objSupp1Color = null;
        Color objSupp2Color = null;
        Color objSupp3Color = null;
        Color objSupp4Color = null;
        Color objPPUpperColor = null;
        Color objPPLowerColor = null;
        try {

            // A non-null highlight color paints all eleven lines in that color. draw passes one
            // when nHighlightFlag is 0.
            if (objHighlightColor != null) {
                objPPColor = objHighlightColor;
                objRes1Color = objHighlightColor;
                objRes2Color = objHighlightColor;
                objRes3Color = objHighlightColor;
                objRes4Color = objHighlightColor;
                objSupp1Color = objHighlightColor;
                objSupp2Color = objHighlightColor;
                objSupp3Color = objHighlightColor;
                objSupp4Color = objHighlightColor;
                objPPUpperColor = objHighlightColor;
                objPPLowerColor = objHighlightColor;
            } else {
                objPPColor = m_objPivotPointColor;
                objRes1Color = m_objRes1Color;
                objRes2Color = m_objRes2Color;
                objRes3Color = m_objRes3Color;
                objRes4Color = m_objRes4Color;
                objSupp1Color = m_objSupp1Color;
                objSupp2Color = m_objSupp2Color;
                objSupp3Color = m_objSupp3Color;
                objSupp4Color = m_objSupp4Color;
                objPPUpperColor = m_objPivotPointUpperColor;
                objPPLowerColor = m_objPivotPointLowerColor;
            }

            // Without price data there are no dates to align with; both loops read day keys from
            // m_objData by bar index.
            if (m_objMainFrameClass.m_objData == null || m_objMainFrameClass.m_objData.size() <= 0) {
                return;
            }
            // Dash patterns as on/off lengths. {1,1} is the fine stroke for R2 and S2, {1,10}
            // gives sparse dots for R1 and S1, and {7,10} gives dashes for the pivot. The one
            // array is refilled between constructions.
            float strokes[] = new float[2];
            strokes[0] = 1;
            strokes[1] = 1;
            BasicStroke objBasicStroke3 = new BasicStroke(
                    m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,
                    10.0f, strokes, 0.0F);
            strokes[0] = 1;
            strokes[1] = 10;
            BasicStroke objBasicStroke_Pp_R1_S1_Dots = new BasicStroke(
                    m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,
                    10.0f, strokes, 0.0F);
            strokes[0] = 7;
            strokes[1] = 10;
            BasicStroke objBasicStroke_Pp_R1_S1_LargeDots = new BasicStroke(
                    m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,
                    10.0f, strokes, 0.0F);
            // Base value passed with the scale type and m_nLTPMin into GeneralMethods.getValue,
            // which converts a price into scale units.
            float nBaseValue = m_objMainFrameClass.getBaseValue();
            float nRescaledR2Value = 0;
            float nRescaledR1Value = 0;
            float nRescaledPPValue = 0;
            float nRescaledS2Value = 0;
            float nRescaledS1Value = 0;
            float nRescaledR3Value = 0;
            float nRescaledR4Value = 0;
            float nRescaledS3Value = 0;
            float nRescaledS4Value = 0;
            float nRescaledPivotPointUpper = 0;
            float nRescaledPivotPointLower = 0;
            // Holds the unscaled level price that each label formats; only the line positions are
            // scaled.
            float yReScaledValue = 0;
            // Set once so every label below uses the same font.
            g.setFont(m_objCPRLabelFont);
            // Scale type 3 uses each scaled value directly as the y pixel. Every other scale type
            // measures from the bottom as verticalAxisHeight minus the scaled value.
            int nDataScaleType = m_objPlotter.m_nDataScaleType;

            // Narrow-bar layout. With nBarSpace below one pixel, several bars share a pixel, so
            // bars accumulate and a segment is drawn each time the rounded x position advances.
            if (nBarSpace < 1) {
                float nCurrentVal = nBarSpace / 2;
                float nCurrentEndValue = nBarSpace / 2;
                float nSkipValue = 0;
                // Day key of the very first bar. When m_bLastDayTick is off, bars on this day are
                // never drawn because they have no earlier day.
                long lcur = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 1000000L;
                m_nCPRIntradayMappingDate = 0;
                m_nCPRIntradayCount = 0;
                // Before the window, counts each later day that starts among the hidden bars, so
                // the per-day label index begins at the right day. This runs only when
                // m_bLastDayTick is off.
                for (int k = 0; k < nStartIndex; k++) {
                    if (lcur == (m_objMainFrameClass.m_objData.elementAt(k).m_nDateTime / 1000000L) && !m_bLastDayTick) {
                        nSkipValue += nBarSpace;
                    } else if (lcur != (m_objMainFrameClass.m_objData.elementAt(k).m_nDateTime / 1000000L) && !m_bLastDayTick) {
                        // A hidden bar on a later day counts once per new day key; further bars of
                        // the same day match m_nCPRIntradayMappingDate and add nothing.
                        long ldate = m_objMainFrameClass.m_objData.elementAt(k).m_nDateTime / 1000000L;
                        if (m_nCPRIntradayMappingDate != ldate) {
                            m_nCPRIntradayCount++;
                            m_nCPRIntradayMappingDate = ldate;
                        }
                    }
                }
                // First and last day keys of the whole data set. lstart marks bars with no prior
                // day, and lend is the day kept in last-day mode.
                long lstart = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 1000000L;
                long lend = m_objMainFrameClass.m_objData.elementAt(
                        m_objMainFrameClass.m_objData.size() - 1).m_nDateTime / 1000000L;
                // Reset so the visible loop re-detects the first visible day as new.
                m_nCPRIntradayMappingDate = 0;
                // Steps back one day because the visible loop's first new-day check fires again
                // for the day the window opens on. Example: a window starting mid third day counts
                // 2 here, drops to 1, and the loop raises it back to 2, the third day's per-day
                // entry.
                if (m_nCPRIntradayCount != 0) {
                    m_nCPRIntradayCount = m_nCPRIntradayCount - 1;
                }

                // nCurrentVal is the left end of the pending segment and nCurrentEndValue its
                // growing right end, both in pixels.
                for (int nCounter = nStartIndex; nCounter < nEndIndex; nCounter++) {
                    // First-day bars advance both ends together, which leaves an empty gap in
                    // their place.
                    if (lstart == (m_objMainFrameClass.m_objData.elementAt(nCounter).m_nDateTime / 1000000L) && !m_bLastDayTick) {
                        nCurrentEndValue += nBarSpace;
                        nCurrentVal = nCurrentEndValue;
                    } else {
                        // Outside last-day mode, the first visible bar of each later day bumps the
                        // per-day index and arms the label flag. Later bars of the same day leave
                        // both alone.
                        if (lstart != (m_objMainFrameClass.m_objData.elementAt(nCounter).m_nDateTime / 1000000L) && !m_bLastDayTick) {
                            long ldate = m_objMainFrameClass.m_objData.elementAt(nCounter).m_nDateTime / 1000000L;
                            if (m_nCPRIntradayMappingDate != ldate) {
                                m_nCPRIntradayCount++;
                                m_bCPRMappingLable = true;
                                m_nCPRIntradayMappingDate = ldate;
                            }
                        }
                        // In last-day mode, every bar before the final day only advances x. The
                        // label index is pinned to the last per-day entry and the flag armed, so
                        // the first drawn segment carries the final day's labels.
                        if ((lend != (m_objMainFrameClass.m_objData.elementAt(nCounter).m_nDateTime / 1000000L)) && (m_bLastDayTick)) {
                            nCurrentEndValue += nBarSpace;
                            nCurrentVal = nCurrentEndValue;
                            m_bCPRMappingLable = true;
                            // size() - 1 addresses the last per-day entry. On daily data that
                            // vector stays empty, giving -1, but it is read only when intraday
                            // labels are drawn.
                            m_nCPRIntradayCount = m_objCentralPivotIntraDayVector.size() - 1;
                        } else if (Math.round(nCurrentVal) != Math.round(nCurrentEndValue)) {
                            nCurrentEndValue += nBarSpace;
                            // Scaled height of the pivot (slot 0): unit length times the price in
                            // scale units minus the scale minimum.
                            nRescaledPPValue = nUnitLength * (GeneralMethods.getValue(((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[0], nBaseValue, nDataScaleType, m_nLTPMin)
                                    - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                            ((Graphics2D) g).setStroke(objBasicStroke_Pp_R1_S1_LargeDots);
                            // checkForBestVisibleColor swaps a line color that equals the chart
                            // background for the chart's contrast color, so no level disappears.
                            g.setColor(checkForBestVisibleColor(objPPColor));
                            if (m_objPlotter.m_nDataScaleType == 3) {
                                g.drawLine(Math.round(nCurrentVal), Math.round(nRescaledPPValue), Math.round(nCurrentEndValue), Math.round(nRescaledPPValue));
                                // Daily data labels every drawn segment with that bar's own row
                                // value.
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[0];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    // The label's baseline is 5 pixels less in y than the line it
                                    // annotates.
                                    g.drawString("PP : " + strVal, Math.round(nCurrentVal), Math.round(nRescaledPPValue - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[0];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("PP : " + strVal, Math.round(nCurrentVal), Math.round(nRescaledPPValue - 5));
                                }
                            } else {
                                g.drawLine(Math.round(nCurrentVal), Math.round(verticalAxisHeight - nRescaledPPValue), Math.round(nCurrentEndValue), Math.round(verticalAxisHeight - nRescaledPPValue));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[0];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("PP : " + strVal, Math.round(nCurrentVal), Math.round((verticalAxisHeight - nRescaledPPValue) - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[0];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("PP : " + strVal, Math.round(nCurrentVal), Math.round((verticalAxisHeight - nRescaledPPValue) - 5));
                                }
                            }
                            // The remaining ten levels are scaled the same way, from slots 2, 1,
                            // 3, 4, 5, 6, 7, 8, 9 and 10: R2, R1, S1, S2, R3, R4, S3, S4, upper
                            // and lower.
                            nRescaledR2Value = nUnitLength * (GeneralMethods.getValue(((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[2], nBaseValue, nDataScaleType, m_nLTPMin)
                                    - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                            nRescaledR1Value = nUnitLength * (GeneralMethods.getValue(((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[1], nBaseValue, nDataScaleType, m_nLTPMin)
                                    - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                            nRescaledS1Value = nUnitLength * (GeneralMethods.getValue(((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[3], nBaseValue, nDataScaleType, m_nLTPMin)
                                    - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                            nRescaledS2Value = nUnitLength * (GeneralMethods.getValue(((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[4], nBaseValue, nDataScaleType, m_nLTPMin)
                                    - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                            nRescaledR3Value = nUnitLength * (GeneralMethods.getValue(((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[5], nBaseValue, nDataScaleType, m_nLTPMin)
                                    - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                            nRescaledR4Value = nUnitLength * (GeneralMethods.getValue(((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[6], nBaseValue, nDataScaleType, m_nLTPMin)
                                    - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                            nRescaledS3Value = nUnitLength * (GeneralMethods.getValue(((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[7], nBaseValue, nDataScaleType, m_nLTPMin)
                                    - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                            nRescaledS4Value = nUnitLength * (GeneralMethods.getValue(((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[8], nBaseValue, nDataScaleType, m_nLTPMin)
                                    - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                            nRescaledPivotPointUpper = nUnitLength * (GeneralMethods.getValue(((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[9], nBaseValue, nDataScaleType, m_nLTPMin)
                                    - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                            nRescaledPivotPointLower = nUnitLength * (GeneralMethods.getValue(((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[10], nBaseValue, nDataScaleType, m_nLTPMin)
                                    - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));

                            ((Graphics2D) g).setStroke(objBasicStroke3);

                            // R2 and S2 use the fine {1,1} stroke set just above. The pivot's dash
                            // stroke, set before it, no longer applies.
                            g.setColor(checkForBestVisibleColor(objRes2Color));
                            if (m_objPlotter.m_nDataScaleType == 3) {
                                g.drawLine(Math.round(nCurrentVal), Math.round(nRescaledR2Value), Math.round(nCurrentEndValue), Math.round(nRescaledR2Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[2];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R2 : " + strVal, Math.round(nCurrentVal), Math.round(nRescaledR2Value - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[2];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R2 : " + strVal, Math.round(nCurrentVal), Math.round(nRescaledR2Value - 5));
                                }

                                g.setColor(checkForBestVisibleColor(objSupp2Color));
                                g.drawLine(Math.round(nCurrentVal), Math.round(nRescaledS2Value), Math.round(nCurrentEndValue), Math.round(nRescaledS2Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[4];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S2 : " + strVal, Math.round(nCurrentVal), Math.round(nRescaledS2Value - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[4];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S2 : " + strVal, Math.round(nCurrentVal), Math.round(nRescaledS2Value - 5));
                                }
                                ((Graphics2D) g).setStroke(objBasicStroke_Pp_R1_S1_Dots);
                                // From here R1 and S1 use the sparse {1,10} stroke. No later call
                                // in this branch changes it, so R3 through the lower line are
                                // drawn dotted as well.
                                g.setColor(checkForBestVisibleColor(objRes1Color));
                                g.drawLine(Math.round(nCurrentVal), Math.round(nRescaledR1Value), Math.round(nCurrentEndValue), Math.round(nRescaledR1Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[1];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R1 : " + strVal, Math.round(nCurrentVal), Math.round(nRescaledR1Value - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[1];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R1 : " + strVal, Math.round(nCurrentVal), Math.round(nRescaledR1Value - 5));
                                }
                                g.setColor(checkForBestVisibleColor(objSupp1Color));
                                g.drawLine(Math.round(nCurrentVal), Math.round(nRescaledS1Value), Math.round(nCurrentEndValue), Math.round(nRescaledS1Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[3];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S1 : " + strVal, Math.round(nCurrentVal), Math.round(nRescaledS1Value - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[3];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S1 : " + strVal, Math.round(nCurrentVal), Math.round(nRescaledS1Value - 5));
                                }

                                // R3 and R4 read slots 5 and 6 of the row, which follow S2 in the
                                // slot layout.
                                g.setColor(checkForBestVisibleColor(objRes3Color));
                                g.drawLine(Math.round(nCurrentVal), Math.round(nRescaledR3Value), Math.round(nCurrentEndValue), Math.round(nRescaledR3Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[5];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R3 : " + strVal, Math.round(nCurrentVal), Math.round(nRescaledR3Value - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[5];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R3 : " + strVal, Math.round(nCurrentVal), Math.round(nRescaledR3Value - 5));
                                }
                                g.setColor(checkForBestVisibleColor(objRes4Color));
                                g.drawLine(Math.round(nCurrentVal), Math.round(nRescaledR4Value), Math.round(nCurrentEndValue), Math.round(nRescaledR4Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[6];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R4 : " + strVal, Math.round(nCurrentVal), Math.round(nRescaledR4Value - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[6];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R4 : " + strVal, Math.round(nCurrentVal), Math.round(nRescaledR4Value - 5));
                                }
                                g.setColor(checkForBestVisibleColor(objSupp3Color));
                                g.drawLine(Math.round(nCurrentVal), Math.round(nRescaledS3Value), Math.round(nCurrentEndValue), Math.round(nRescaledS3Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[7];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S3 : " + strVal, Math.round(nCurrentVal), Math.round(nRescaledS3Value - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[7];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S3 : " + strVal, Math.round(nCurrentVal), Math.round(nRescaledS3Value - 5));
                                }
                                g.setColor(checkForBestVisibleColor(objSupp4Color));
                                g.drawLine(Math.round(nCurrentVal), Math.round(nRescaledS4Value), Math.round(nCurrentEndValue), Math.round(nRescaledS4Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[8];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S4 : " + strVal, Math.round(nCurrentVal), Math.round(nRescaledS4Value - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[8];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S4 : " + strVal, Math.round(nCurrentVal), Math.round(nRescaledS4Value - 5));
                                }

                                // The upper line reads slot 9. Its label text here is PPUp, while
                                // the flipped orientation writes PPUpper.
                                g.setColor(checkForBestVisibleColor(objPPUpperColor));
                                g.drawLine(Math.round(nCurrentVal), Math.round(nRescaledPivotPointUpper), Math.round(nCurrentEndValue), Math.round(nRescaledPivotPointUpper));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[9];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("PPUp : " + strVal, Math.round(nCurrentVal), Math.round(nRescaledPivotPointUpper - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[9];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("PPUp: " + strVal, Math.round(nCurrentVal), Math.round(nRescaledPivotPointUpper - 5));
                                }
                                g.setColor(checkForBestVisibleColor(objPPLowerColor));
                                g.drawLine(Math.round(nCurrentVal), Math.round(nRescaledPivotPointLower), Math.round(nCurrentEndValue), Math.round(nRescaledPivotPointLower));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[10];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("PPLower : " + strVal, Math.round(nCurrentVal), Math.round(nRescaledPivotPointLower - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[10];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("PPLower: " + strVal, Math.round(nCurrentVal), Math.round(nRescaledPivotPointLower - 5));
                                }

                            } else {

                                // Flipped orientation of the same levels, each y measured down
                                // from verticalAxisHeight. The R2 color was already set before the
                                // scale test, and here S4 is drawn last.
                                g.drawLine(Math.round(nCurrentVal), Math.round(verticalAxisHeight - nRescaledR2Value), Math.round(nCurrentEndValue), Math.round(verticalAxisHeight - nRescaledR2Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[2];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R2 : " + strVal, Math.round(nCurrentVal), Math.round((verticalAxisHeight - nRescaledR2Value) - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[2];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R2 : " + strVal, Math.round(nCurrentVal), Math.round((verticalAxisHeight - nRescaledR2Value) - 5));
                                }
                                g.setColor(checkForBestVisibleColor(objSupp2Color));
                                g.drawLine(Math.round(nCurrentVal), Math.round(verticalAxisHeight - nRescaledS2Value), Math.round(nCurrentEndValue), Math.round(verticalAxisHeight - nRescaledS2Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[4];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S2 : " + strVal, Math.round(nCurrentVal), Math.round((verticalAxisHeight - nRescaledS2Value) - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[4];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S2 : " + strVal, Math.round(nCurrentVal), Math.round((verticalAxisHeight - nRescaledS2Value) - 5));
                                }

                                ((Graphics2D) g).setStroke(objBasicStroke_Pp_R1_S1_Dots);
                                g.setColor(checkForBestVisibleColor(objRes1Color));
                                g.drawLine(Math.round(nCurrentVal), Math.round(verticalAxisHeight - nRescaledR1Value), Math.round(nCurrentEndValue), Math.round(verticalAxisHeight - nRescaledR1Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[1];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R1 : " + strVal, Math.round(nCurrentVal), Math.round((verticalAxisHeight - nRescaledR1Value) - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[1];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R1 : " + strVal, Math.round(nCurrentVal), Math.round((verticalAxisHeight - nRescaledR1Value) - 5));
                                }
                                g.setColor(checkForBestVisibleColor(objSupp1Color));
                                g.drawLine(Math.round(nCurrentVal), Math.round(verticalAxisHeight - nRescaledS1Value), Math.round(nCurrentEndValue), Math.round(verticalAxisHeight - nRescaledS1Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[3];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S1 : " + strVal, Math.round(nCurrentVal), Math.round((verticalAxisHeight - nRescaledS1Value) - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[3];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S1 : " + strVal, Math.round(nCurrentVal), Math.round((verticalAxisHeight - nRescaledS1Value) - 5));
                                }

                                g.setColor(checkForBestVisibleColor(objRes3Color));
                                g.drawLine(Math.round(nCurrentVal), Math.round(verticalAxisHeight - nRescaledR3Value), Math.round(nCurrentEndValue), Math.round(verticalAxisHeight - nRescaledR3Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[5];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R3 : " + strVal, Math.round(nCurrentVal), Math.round((verticalAxisHeight - nRescaledR3Value) - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[5];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R3 : " + strVal, Math.round(nCurrentVal), Math.round((verticalAxisHeight - nRescaledR3Value) - 5));
                                }
                                g.setColor(checkForBestVisibleColor(objRes4Color));
                                g.drawLine(Math.round(nCurrentVal), Math.round(verticalAxisHeight - nRescaledR4Value), Math.round(nCurrentEndValue), Math.round(verticalAxisHeight - nRescaledR4Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[6];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R4 : " + strVal, Math.round(nCurrentVal), Math.round((verticalAxisHeight - nRescaledR4Value) - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[6];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R4 : " + strVal, Math.round(nCurrentVal), Math.round((verticalAxisHeight - nRescaledR4Value) - 5));
                                }
                                g.setColor(checkForBestVisibleColor(objSupp3Color));
                                g.drawLine(Math.round(nCurrentVal), Math.round(verticalAxisHeight - nRescaledS3Value), Math.round(nCurrentEndValue), Math.round(verticalAxisHeight - nRescaledS3Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[7];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S3 : " + strVal, Math.round(nCurrentVal), Math.round((verticalAxisHeight - nRescaledS3Value) - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[7];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S3 : " + strVal, Math.round(nCurrentVal), Math.round((verticalAxisHeight - nRescaledS3Value) - 5));
                                }
                                // In this orientation the upper and lower lines come before S4 and
                                // keep the sparse stroke set for R1.
                                g.setColor(checkForBestVisibleColor(objPPUpperColor));
                                g.drawLine(Math.round(nCurrentVal), Math.round(verticalAxisHeight - nRescaledPivotPointUpper), Math.round(nCurrentEndValue), Math.round(verticalAxisHeight - nRescaledPivotPointUpper));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[9];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("PPUpper : " + strVal, Math.round(nCurrentVal), Math.round((verticalAxisHeight - nRescaledPivotPointUpper) - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[9];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("PPUpper : " + strVal, Math.round(nCurrentVal), Math.round((verticalAxisHeight - nRescaledPivotPointUpper) - 5));
                                }

                                g.setColor(checkForBestVisibleColor(objPPLowerColor));
                                g.drawLine(Math.round(nCurrentVal), Math.round(verticalAxisHeight - nRescaledPivotPointLower), Math.round(nCurrentEndValue), Math.round(verticalAxisHeight - nRescaledPivotPointLower));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[10];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("PPLower : " + strVal, Math.round(nCurrentVal), Math.round((verticalAxisHeight - nRescaledPivotPointLower) - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[10];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("PPLower : " + strVal, Math.round(nCurrentVal), Math.round((verticalAxisHeight - nRescaledPivotPointLower) - 5));
                                }
                                g.setColor(checkForBestVisibleColor(objSupp4Color));
                                g.drawLine(Math.round(nCurrentVal), Math.round(verticalAxisHeight - nRescaledS4Value), Math.round(nCurrentEndValue), Math.round(verticalAxisHeight - nRescaledS4Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[8];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S4 : " + strVal, Math.round(nCurrentVal), Math.round((verticalAxisHeight - nRescaledS4Value) - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[8];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S4 : " + strVal, Math.round(nCurrentVal), Math.round((verticalAxisHeight - nRescaledS4Value) - 5));
                                }
                            }
                            // The next segment starts where this one ended. The label flag is
                            // cleared so a day's label is not repeated.
                            nCurrentVal = nCurrentEndValue;
                            m_bCPRMappingLable = false;
                        } else {
                            // The bar merges into the pending segment without drawing anything.
                            nCurrentEndValue += nBarSpace;
                        }
                    }
                }
            } else {
                // Wide-bar layout: each drawn bar gets its own segment of at least one pixel.
                float nSkipValue = nBarSpace / 2;

                long lcur = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 1000000L;
                m_nCPRIntradayMappingDate = 0;
                m_nCPRIntradayCount = 0;

                // Same hidden-day count as in the narrow layout, with its own one-day step back
                // after it.
                for (int k = 0; k < nStartIndex; k++) {
                    if (lcur == (m_objMainFrameClass.m_objData.elementAt(k).m_nDateTime / 1000000L) && !m_bLastDayTick) {
                        nSkipValue += nBarSpace;
                    } else if (lcur != (m_objMainFrameClass.m_objData.elementAt(k).m_nDateTime / 1000000L) && !m_bLastDayTick) {
                        long ldate = m_objMainFrameClass.m_objData.elementAt(k).m_nDateTime / 1000000L;
                        if (m_nCPRIntradayMappingDate != ldate) {
                            m_nCPRIntradayCount++;
                            m_nCPRIntradayMappingDate = ldate;
                        }
                    }
                }

                // line length per bar, at least one pixel
                float nPreviousVal = nBarSpace;
                // x of the current bar, starting half a bar in. Example with nBarSpace 8: the
                // first bar's segment runs from x 4 to 12 and the next from 12 to 20.
                float nPreviousClipXValue = nBarSpace / 2;
                if (nPreviousVal <= 1) {
                    nPreviousVal = 1;
                }
                if (m_nCPRIntradayCount != 0) {
                    m_nCPRIntradayCount = m_nCPRIntradayCount - 1;
                }
                // First and last day keys again, used for the first-day and last-day skips below.
                long lstart = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 1000000L;
                long lend = m_objMainFrameClass.m_objData.elementAt(
                        m_objMainFrameClass.m_objData.size() - 1).m_nDateTime / 1000000L;
                // Reset so the first visible later day counts as new.
                m_nCPRIntradayMappingDate = 0;
                for (int nCounter = nStartIndex; nCounter < nEndIndex; nCounter++) {
                    // First-day bars only advance x, since they have no earlier day to take levels
                    // from.
                    if (lstart == (m_objMainFrameClass.m_objData.elementAt(nCounter).m_nDateTime / 1000000L) && !m_bLastDayTick) {
                        nPreviousClipXValue += nBarSpace;
                    } else {
                        // The first bar of each later visible day bumps the per-day index and arms
                        // the label flag.
                        if (lstart != (m_objMainFrameClass.m_objData.elementAt(nCounter).m_nDateTime / 1000000L) && !m_bLastDayTick) {
                            long ldate = m_objMainFrameClass.m_objData.elementAt(nCounter).m_nDateTime / 1000000L;
                            if (m_nCPRIntradayMappingDate != ldate) {
                                m_nCPRIntradayCount++;
                                m_bCPRMappingLable = true;
                                m_nCPRIntradayMappingDate = ldate;
                            }
                        }
                        // Same last-day rule as the narrow layout: earlier bars only advance x and
                        // pin the label index to the final day's entry.
                        if ((lend != (m_objMainFrameClass.m_objData.elementAt(nCounter).m_nDateTime / 1000000L)) && (m_bLastDayTick)) {
                            nPreviousClipXValue += nBarSpace;
                            m_bCPRMappingLable = true;
                            m_nCPRIntradayCount = m_objCentralPivotIntraDayVector.size() - 1;
                        } else {
                            // Stops drawing once the window runs past the computed rows, for
                            // example when price data has grown since the last compute.
                            if (nCounter >= m_objCentralPivotRangeVector.size()) {
                                return;
                            }
                            // All eleven levels are scaled up front because the lines below reuse
                            // them in a different order.
                            nRescaledR2Value = nUnitLength * (GeneralMethods.getValue(((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[2], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                            nRescaledPPValue = nUnitLength * (GeneralMethods.getValue(((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[0], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                            nRescaledR1Value = nUnitLength * (GeneralMethods.getValue(((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[1], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                            nRescaledS1Value = nUnitLength * (GeneralMethods.getValue(((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[3], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                            nRescaledS2Value = nUnitLength * (GeneralMethods.getValue(((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[4], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                            nRescaledR3Value = nUnitLength * (GeneralMethods.getValue(((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[5], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                            nRescaledR4Value = nUnitLength * (GeneralMethods.getValue(((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[6], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                            nRescaledS3Value = nUnitLength * (GeneralMethods.getValue(((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[7], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                            nRescaledS4Value = nUnitLength * (GeneralMethods.getValue(((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[8], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                            nRescaledPivotPointUpper = nUnitLength * (GeneralMethods.getValue(((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[9], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                            nRescaledPivotPointLower = nUnitLength * (GeneralMethods.getValue(((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[10], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));

                            // Stroke sequence in this layout: R2 and S2 fine, R1 and S1 sparse
                            // dots, the pivot dashed, then the fine stroke set again before each
                            // outer level.
                            g.setColor(checkForBestVisibleColor(objRes2Color));
                            ((Graphics2D) g).setStroke(objBasicStroke3);

                            if (m_objPlotter.m_nDataScaleType == 3) {
                                // Each segment starts at the bar's x and spans nPreviousVal
                                // pixels.
                                g.drawLine(Math.round(nPreviousClipXValue), Math.round(nRescaledR2Value), Math.round(nPreviousClipXValue + nPreviousVal), Math.round(nRescaledR2Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[2];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R2 : " + strVal, Math.round(nPreviousClipXValue), Math.round(nRescaledR2Value - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[2];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R2 : " + strVal, Math.round(nPreviousClipXValue), Math.round(nRescaledR2Value - 5));
                                }

                                g.setColor(checkForBestVisibleColor(objSupp2Color));
                                g.drawLine(Math.round(nPreviousClipXValue), Math.round(nRescaledS2Value), Math.round(nPreviousClipXValue + nPreviousVal), Math.round(nRescaledS2Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[4];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S2 : " + strVal, Math.round(nPreviousClipXValue), Math.round(nRescaledS2Value - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[4];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S2 : " + strVal, Math.round(nPreviousClipXValue), Math.round(nRescaledS2Value - 5));
                                }

                                g.setColor(checkForBestVisibleColor(objRes1Color));
                                ((Graphics2D) g).setStroke(objBasicStroke_Pp_R1_S1_Dots);
                                g.drawLine(Math.round(nPreviousClipXValue), Math.round(nRescaledR1Value), Math.round(nPreviousClipXValue + nPreviousVal), Math.round(nRescaledR1Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[1];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R1 : " + strVal, Math.round(nPreviousClipXValue), Math.round(nRescaledR1Value - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[1];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R1 : " + strVal, Math.round(nPreviousClipXValue), Math.round(nRescaledR1Value - 5));
                                }
                                g.setColor(checkForBestVisibleColor(objSupp1Color));
                                g.drawLine(Math.round(nPreviousClipXValue), Math.round(nRescaledS1Value), Math.round(nPreviousClipXValue + nPreviousVal), Math.round(nRescaledS1Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[3];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S1 : " + strVal, Math.round(nPreviousClipXValue), Math.round(nRescaledS1Value - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[3];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S1 : " + strVal, Math.round(nPreviousClipXValue), Math.round(nRescaledS1Value - 5));
                                }
                                // The pivot is drawn after the inner levels here, whereas the
                                // narrow layout draws it first.
                                g.setColor(checkForBestVisibleColor(objPPColor));
                                ((Graphics2D) g).setStroke(objBasicStroke_Pp_R1_S1_LargeDots);
                                g.drawLine(Math.round(nPreviousClipXValue), Math.round(nRescaledPPValue), Math.round(nPreviousClipXValue + nPreviousVal), Math.round(nRescaledPPValue));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[0];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("PP : " + strVal, Math.round(nPreviousClipXValue), Math.round(nRescaledPPValue - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[0];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("PP : " + strVal, Math.round(nPreviousClipXValue), Math.round(nRescaledPPValue - 5));
                                }

                                // Because the fine stroke is set right before each outer level,
                                // these blocks keep their stroke if reordered.
                                g.setColor(checkForBestVisibleColor(objRes3Color));
                                ((Graphics2D) g).setStroke(objBasicStroke3);
                                g.drawLine(Math.round(nPreviousClipXValue), Math.round(nRescaledR3Value), Math.round(nPreviousClipXValue + nPreviousVal), Math.round(nRescaledR3Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[5];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R3 : " + strVal, Math.round(nPreviousClipXValue), Math.round(nRescaledR3Value - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[5];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R3 : " + strVal, Math.round(nPreviousClipXValue), Math.round(nRescaledR3Value - 5));
                                }
                                g.setColor(checkForBestVisibleColor(objRes4Color));
                                ((Graphics2D) g).setStroke(objBasicStroke3);
                                g.drawLine(Math.round(nPreviousClipXValue), Math.round(nRescaledR4Value), Math.round(nPreviousClipXValue + nPreviousVal), Math.round(nRescaledR4Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[6];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R4 : " + strVal, Math.round(nPreviousClipXValue), Math.round(nRescaledR4Value - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[6];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R4 : " + strVal, Math.round(nPreviousClipXValue), Math.round(nRescaledR4Value - 5));
                                }
                                g.setColor(checkForBestVisibleColor(objSupp3Color));
                                ((Graphics2D) g).setStroke(objBasicStroke3);
                                g.drawLine(Math.round(nPreviousClipXValue), Math.round(nRescaledS3Value), Math.round(nPreviousClipXValue + nPreviousVal), Math.round(nRescaledS3Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[7];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S3 : " + strVal, Math.round(nPreviousClipXValue), Math.round(nRescaledS3Value - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[7];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S3 : " + strVal, Math.round(nPreviousClipXValue), Math.round(nRescaledS3Value - 5));
                                }
                                g.setColor(checkForBestVisibleColor(objPPUpperColor));
                                g.drawLine(Math.round(nPreviousClipXValue), Math.round(nRescaledPivotPointUpper), Math.round(nPreviousClipXValue + nPreviousVal), Math.round(nRescaledPivotPointUpper));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[9];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    // Labels in this layout read P Up and P Low, not the PPUp and
                                    // PPLower text of the narrow layout.
                                    g.drawString("P Up : " + strVal, Math.round(nPreviousClipXValue), Math.round(nRescaledPivotPointUpper - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[9];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("P Up  : " + strVal, Math.round(nPreviousClipXValue), Math.round(nRescaledPivotPointUpper - 5));
                                }

                                g.setColor(checkForBestVisibleColor(objPPLowerColor));
                                g.drawLine(Math.round(nPreviousClipXValue), Math.round(nRescaledPivotPointLower), Math.round(nPreviousClipXValue + nPreviousVal), Math.round(nRescaledPivotPointLower));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[10];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("P Low  : " + strVal, Math.round(nPreviousClipXValue), Math.round(nRescaledPivotPointLower - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[10];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("P Low : " + strVal, Math.round(nPreviousClipXValue), Math.round(nRescaledPivotPointLower - 5));
                                }
                                g.setColor(checkForBestVisibleColor(objSupp4Color));
                                ((Graphics2D) g).setStroke(objBasicStroke3);
                                g.drawLine(Math.round(nPreviousClipXValue), Math.round(nRescaledS4Value), Math.round(nPreviousClipXValue + nPreviousVal), Math.round(nRescaledS4Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[8];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S4 : " + strVal, Math.round(nPreviousClipXValue), Math.round(nRescaledS4Value - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[8];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S4 : " + strVal, Math.round(nPreviousClipXValue), Math.round(nRescaledS4Value - 5));
                                }
                            } else {
                                // Flipped orientation of the same sequence; the R2 color was set
                                // before the scale test.
                                g.drawLine(Math.round(nPreviousClipXValue), Math.round(verticalAxisHeight - nRescaledR2Value), Math.round(nPreviousClipXValue + nPreviousVal), Math.round(verticalAxisHeight - nRescaledR2Value));

                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[2];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R2 : " + strVal, Math.round(nPreviousClipXValue), Math.round((verticalAxisHeight - nRescaledR2Value) - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[2];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R2 : " + strVal, Math.round(nPreviousClipXValue), Math.round((verticalAxisHeight - nRescaledR2Value) - 5));
                                }
                                g.setColor(checkForBestVisibleColor(objSupp2Color));
                                g.drawLine(Math.round(nPreviousClipXValue), Math.round(verticalAxisHeight - nRescaledS2Value), Math.round(nPreviousClipXValue + nPreviousVal), Math.round(verticalAxisHeight - nRescaledS2Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[4];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S2 : " + strVal, Math.round(nPreviousClipXValue), Math.round((verticalAxisHeight - nRescaledS2Value) - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[4];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S2 : " + strVal, Math.round(nPreviousClipXValue), Math.round((verticalAxisHeight - nRescaledS2Value) - 5));
                                }

                                g.setColor(checkForBestVisibleColor(objRes1Color));
                                ((Graphics2D) g).setStroke(objBasicStroke_Pp_R1_S1_Dots);
                                g.drawLine(Math.round(nPreviousClipXValue), Math.round(verticalAxisHeight - nRescaledR1Value), Math.round(nPreviousClipXValue + nPreviousVal), Math.round(verticalAxisHeight - nRescaledR1Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[1];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R1 : " + strVal, Math.round(nPreviousClipXValue), Math.round((verticalAxisHeight - nRescaledR1Value) - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[1];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R1 : " + strVal, Math.round(nPreviousClipXValue), Math.round((verticalAxisHeight - nRescaledR1Value) - 5));
                                }
                                g.setColor(checkForBestVisibleColor(objSupp1Color));
                                g.drawLine(Math.round(nPreviousClipXValue), Math.round(verticalAxisHeight - nRescaledS1Value), Math.round(nPreviousClipXValue + nPreviousVal), Math.round(verticalAxisHeight - nRescaledS1Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[3];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S1 : " + strVal, Math.round(nPreviousClipXValue), Math.round((verticalAxisHeight - nRescaledS1Value) - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[3];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S1 : " + strVal, Math.round(nPreviousClipXValue), Math.round((verticalAxisHeight - nRescaledS1Value) - 5));
                                }
                                // The pivot again uses the dash stroke, set right before it.
                                g.setColor(checkForBestVisibleColor(objPPColor));
                                ((Graphics2D) g).setStroke(objBasicStroke_Pp_R1_S1_LargeDots);
                                g.drawLine(Math.round(nPreviousClipXValue), Math.round(verticalAxisHeight - nRescaledPPValue), Math.round(nPreviousClipXValue + nPreviousVal), Math.round(verticalAxisHeight - nRescaledPPValue));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[0];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("PP : " + strVal, Math.round(nPreviousClipXValue), Math.round((verticalAxisHeight - nRescaledPPValue) - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[0];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("PP : " + strVal, Math.round(nPreviousClipXValue), Math.round((verticalAxisHeight - nRescaledPPValue) - 5));
                                }
                                g.setColor(checkForBestVisibleColor(objRes3Color));
                                ((Graphics2D) g).setStroke(objBasicStroke3);
                                g.drawLine(Math.round(nPreviousClipXValue), Math.round(verticalAxisHeight - nRescaledR3Value), Math.round(nPreviousClipXValue + nPreviousVal), Math.round(verticalAxisHeight - nRescaledR3Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[5];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R3 : " + strVal, Math.round(nPreviousClipXValue), Math.round((verticalAxisHeight - nRescaledR3Value) - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[5];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R3 : " + strVal, Math.round(nPreviousClipXValue), Math.round((verticalAxisHeight - nRescaledR3Value) - 5));
                                }
                                g.setColor(checkForBestVisibleColor(objRes4Color));
                                ((Graphics2D) g).setStroke(objBasicStroke3);
                                g.drawLine(Math.round(nPreviousClipXValue), Math.round(verticalAxisHeight - nRescaledR4Value), Math.round(nPreviousClipXValue + nPreviousVal), Math.round(verticalAxisHeight - nRescaledR4Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[6];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R4 : " + strVal, Math.round(nPreviousClipXValue), Math.round((verticalAxisHeight - nRescaledR4Value) - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[6];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("R4 : " + strVal, Math.round(nPreviousClipXValue), Math.round((verticalAxisHeight - nRescaledR4Value) - 5));
                                }
                                g.setColor(checkForBestVisibleColor(objSupp3Color));
                                ((Graphics2D) g).setStroke(objBasicStroke3);
                                g.drawLine(Math.round(nPreviousClipXValue), Math.round(verticalAxisHeight - nRescaledS3Value), Math.round(nPreviousClipXValue + nPreviousVal), Math.round(verticalAxisHeight - nRescaledS3Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[7];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S3 : " + strVal, Math.round(nPreviousClipXValue), Math.round((verticalAxisHeight - nRescaledS3Value) - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[7];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S3 : " + strVal, Math.round(nPreviousClipXValue), Math.round((verticalAxisHeight - nRescaledS3Value) - 5));
                                }
                                g.setColor(checkForBestVisibleColor(objPPUpperColor));
                                g.drawLine(Math.round(nPreviousClipXValue), Math.round(verticalAxisHeight - nRescaledPivotPointUpper), Math.round(nPreviousClipXValue + nPreviousVal), Math.round(verticalAxisHeight - nRescaledPivotPointUpper));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[9];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("P Up : " + strVal, Math.round(nPreviousClipXValue), Math.round((verticalAxisHeight - nRescaledPivotPointUpper) - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[9];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("P Up : " + strVal, Math.round(nPreviousClipXValue), Math.round((verticalAxisHeight - nRescaledPivotPointUpper) - 5));
                                }

                                g.setColor(checkForBestVisibleColor(objPPLowerColor));
                                g.drawLine(Math.round(nPreviousClipXValue), Math.round(verticalAxisHeight - nRescaledPivotPointLower), Math.round(nPreviousClipXValue + nPreviousVal), Math.round(verticalAxisHeight - nRescaledPivotPointLower));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[10];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("P Low : " + strVal, Math.round(nPreviousClipXValue), Math.round((verticalAxisHeight - nRescaledPivotPointLower) - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[10];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("P Low : " + strVal, Math.round(nPreviousClipXValue), Math.round((verticalAxisHeight - nRescaledPivotPointLower) - 5));
                                }
                                g.setColor(checkForBestVisibleColor(objSupp4Color));
                                ((Graphics2D) g).setStroke(objBasicStroke3);
                                g.drawLine(Math.round(nPreviousClipXValue), Math.round(verticalAxisHeight - nRescaledS4Value), Math.round(nPreviousClipXValue + nPreviousVal), Math.round(verticalAxisHeight - nRescaledS4Value));
                                if (m_bCPRLable && !m_objMainFrameClass.m_bIntraDay) {
                                    yReScaledValue = ((float[]) m_objCentralPivotRangeVector.elementAt(nCounter))[8];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S4 : " + strVal, Math.round(nPreviousClipXValue), Math.round((verticalAxisHeight - nRescaledS4Value) - 5));
                                } else if (m_bCPRLable && m_objMainFrameClass.m_bIntraDay && m_bCPRMappingLable) {
                                    yReScaledValue = ((float[]) m_objCentralPivotIntraDayVector.elementAt(m_nCPRIntradayCount))[8];
                                    String strVal = m_objNumberformat.format(yReScaledValue);
                                    g.drawString("S4 : " + strVal, Math.round(nPreviousClipXValue), Math.round((verticalAxisHeight - nRescaledS4Value) - 5));
                                }

                            }
                            // Advance one bar and clear the label flag, so only a day's first
                            // drawn bar carries the day's label.
                            nPreviousClipXValue += nBarSpace;
                            m_bCPRMappingLable = false;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception, such as an index past the end of either vector, ends drawing at that
            // point with only this console message.
            System.out.println("CPR Point");
        }
    }

    /*
     * Draws the central pivot range for the line chart template
     */
    public synchronized void draw(Graphics gg, Vector objVector, int horizontalAxisWidth, int verticalAxisHeight, int nStartIndex, int nEndIndex, int nPeriod, float nBarSpace, float nUnitLength, int nHighlightFlag) {

        // Draws only for the line template, on a copy of the graphics context, then marks the rows
        // for a full rebuild.
        Graphics g;
        // Graphics.create returns a copy, so the strokes, colors and font set while drawing stay
        // off the caller's context.
        g = gg.create();
        // Remembered for getArray, which receives window-relative indexes.
        this.m_nNewStartIndex = nStartIndex;
        // Fewer than two rows in objVector draws nothing and leaves the rebuild flag as it was.
        if (2 > objVector.size()) {
            return;
        }
        // Only template type 1 draws. Type 7, the Invisible choice, and any other value skip
        // drawing.
        switch (m_nChartTemplateType) {
            case 1:
                // Flag 0 paints every line in
                // ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR; any other flag uses the
                // configured colors.
                if (nHighlightFlag == 0) {
                    drawCentralPivotRange(g, objVector, horizontalAxisWidth, verticalAxisHeight, nStartIndex, nEndIndex, nPeriod, nBarSpace, nUnitLength, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR);
                } else {
                    drawCentralPivotRange(g, objVector, horizontalAxisWidth, verticalAxisHeight, nStartIndex, nEndIndex, nPeriod, nBarSpace, nUnitLength, null);
                }
                // Forces the next computeCoordinates to rebuild both vectors from scratch, so each
                // drawn frame is followed by a full recompute.
                m_bSetCalcPeriod = true;
                break;
            default:
                break;
        }
    }

    /*
     * Crosshair labels for the given index
     */
    public String[] getArray(int nIndex) {
        // Builds six crosshair lines: the indicator name, then pivot, R1, R2, S1 and S2 from the
        // row at nIndex + m_nNewStartIndex. Example: start 100 and nIndex 5 read row 105. Out of
        // range, every element stays null.
        String objCrossHairLabels[] = new String[6];
        // The window index must not be negative, and the shifted row must exist.
        if (nIndex >= 0 && (nIndex + m_nNewStartIndex) <= (m_objCentralPivotRangeVector.size() - 1)) {
            objCrossHairLabels[0] = getIndicatorClassName();
            // Values use the plotter's number format, not the two-decimal format used for chart
            // labels.
            objCrossHairLabels[1] = "P:" + "      " + m_objPlotter.m_objNumberFormat.format(((float[]) m_objCentralPivotRangeVector.elementAt(nIndex + m_nNewStartIndex))[0]);
            objCrossHairLabels[2] = "R1:" + "     " + m_objPlotter.m_objNumberFormat.format(((float[]) m_objCentralPivotRangeVector.elementAt(nIndex + m_nNewStartIndex))[1]);
            objCrossHairLabels[3] = "R2:" + "     " + m_objPlotter.m_objNumberFormat.format(((float[]) m_objCentralPivotRangeVector.elementAt(nIndex + m_nNewStartIndex))[2]);
            objCrossHairLabels[4] = "S1:" + "     " + m_objPlotter.m_objNumberFormat.format(((float[]) m_objCentralPivotRangeVector.elementAt(nIndex + m_nNewStartIndex))[3]);
            objCrossHairLabels[5] = "S2:" + "     " + m_objPlotter.m_objNumberFormat.format(((float[]) m_objCentralPivotRangeVector.elementAt(nIndex + m_nNewStartIndex))[4]);
        }
        return objCrossHairLabels;
    }

    /*
     * Configuration string saved with the template
     */
    public String saveConfigurationString() {
        // Writes a pipe-separated record: a # marker, 1, the class name, pivot index, width, the
        // pivot, R1, R2, S1 and S2 colors, the last-day flag and the chart type. After those come
        // the R3, R4, S3 and S4 colors, formula index, previous chart type, upper and lower
        // colors, and the label flag. loadTemplateObject reads these in order, so any new field
        // belongs at the end.
        String strSymbolString = "";
        String strPivotPointIndex = String.valueOf(m_nPivotPointIndex);
        String strPivotFormulaIndex = String.valueOf(m_nPivotFormulaIndex);
        String strLineWidth = String.valueOf(m_nLineWidth);
        String strPPColor = GeneralMethods.getStringFromColor(m_objPivotPointColor);
        String strRes1Color = GeneralMethods.getStringFromColor(m_objRes1Color);
        String strRes2Color = GeneralMethods.getStringFromColor(m_objRes2Color);
        String strSupp1Color = GeneralMethods.getStringFromColor(m_objSupp1Color);
        String strSupp2Color = GeneralMethods.getStringFromColor(m_objSupp2Color);
        String strRes3Color = GeneralMethods.getStringFromColor(m_objRes3Color);
        String strRes4Color = GeneralMethods.getStringFromColor(m_objRes4Color);
        String strSupp3Color = GeneralMethods.getStringFromColor(m_objSupp3Color);
        String strSupp4Color = GeneralMethods.getStringFromColor(m_objSupp4Color);
        String strPPUpperColor = GeneralMethods.getStringFromColor(m_objPivotPointUpperColor);
        String strPPLowerColor = GeneralMethods.getStringFromColor(m_objPivotPointLowerColor);
        // Booleans and numbers use their default string forms, such as true and 1.0. No field may
        // contain a pipe or be empty, or every later field shifts when parsed.
        strSymbolString = "#|" + String.valueOf(1) + "|" + this.getClass().getName() + "|" + strPivotPointIndex + "|" + strLineWidth + "|" + strPPColor + "|" + strRes1Color + "|" + strRes2Color + "|" + strSupp1Color + "|" + strSupp2Color + "|" + m_bLastDayTick + "|" + m_nChartTemplateType + "|" + strRes3Color + "|" + strRes4Color + "|" + strSupp3Color + "|" + strSupp4Color + "|" + strPivotFormulaIndex + "|" + m_nPrevChartTemplateType + "|" + strPPUpperColor + "|" + strPPLowerColor + "|" + m_bCPRLable;
        return strSymbolString;

    }

    /**
     * Restores settings from a record in the saved layout, starting at its first number. The first
     * token is parsed as an int, so a leading # field throws NumberFormatException.
     */
    public void loadTemplateObject(String strTemplate, TGraph mainframeClass) {
        this.m_objMainFrameClass = mainframeClass;
        // The display table is added and built once per frame; the frame's flag records that this
        // has happened.
        if (!this.m_objMainFrameClass.m_bCheckDisplayTable) {
            this.m_objMainFrameClass.addTable();
            this.m_objMainFrameClass.m_objDisplayTable.buildUI();
            this.m_objMainFrameClass.m_bCheckDisplayTable = true;
        }
        // When m_bAddTable is set, addTable runs again even if the table was just created.
        if (this.m_objMainFrameClass.m_bAddTable) {
            this.m_objMainFrameClass.addTable();
        }
        // StringTokenizer skips empty fields, so an empty value would shift every later field by
        // one position.
        StringTokenizer stTemplateTokenizer = new StringTokenizer(strTemplate, "|");
        // The type number and class name fields are consumed first, in the saved order.
        int mainType = Integer.parseInt(stTemplateTokenizer.nextToken());
        String indicatrType = stTemplateTokenizer.nextToken();
        // A malformed number throws here and stops the load partway, with the frame and table
        // steps already applied.
        m_nPivotPointIndex = Integer.parseInt(stTemplateTokenizer.nextToken());
        m_nLineWidth = Float.parseFloat(stTemplateTokenizer.nextToken());
        String strPPColor = stTemplateTokenizer.nextToken();
        String strRes1Color = stTemplateTokenizer.nextToken();
        String strRes2Color = stTemplateTokenizer.nextToken();
        String strSupp1Color = stTemplateTokenizer.nextToken();
        String strSupp2Color = stTemplateTokenizer.nextToken();
        m_objPivotPointColor = GeneralMethods.getColorFromString(strPPColor);
        m_objRes1Color = GeneralMethods.getColorFromString(strRes1Color);
        m_objRes2Color = GeneralMethods.getColorFromString(strRes2Color);
        m_objSupp1Color = GeneralMethods.getColorFromString(strSupp1Color);
        m_objSupp2Color = GeneralMethods.getColorFromString(strSupp2Color);
        // The last-day flag is the last field every record must contain; everything after it is
        // optional.
        m_bLastDayTick = Boolean.valueOf(stTemplateTokenizer.nextToken());
        // Each optional group is read only if tokens remain, with a default otherwise. Example: a
        // record ending after the last-day flag gets chart type 1 and red and green outer levels.
        if (stTemplateTokenizer.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt(stTemplateTokenizer.nextToken());
        } else {
            m_nChartTemplateType = 1;
        }
        // Once this group starts, all four colors must be present, or nextToken throws
        // NoSuchElementException.
        if (stTemplateTokenizer.hasMoreTokens()) {
            String strRes3Color = stTemplateTokenizer.nextToken();
            String strRes4Color = stTemplateTokenizer.nextToken();
            String strSupp3Color = stTemplateTokenizer.nextToken();
            String strSupp4Color = stTemplateTokenizer.nextToken();
            m_objRes3Color = GeneralMethods.getColorFromString(strRes3Color);
            m_objRes4Color = GeneralMethods.getColorFromString(strRes4Color);
            m_objSupp3Color = GeneralMethods.getColorFromString(strSupp3Color);
            m_objSupp4Color = GeneralMethods.getColorFromString(strSupp4Color);
        } else {
            // Without this group, the outer resistances become red and the outer supports green.
            m_objRes3Color = Color.red;
            m_objRes4Color = Color.red;
            m_objSupp3Color = Color.green;
            m_objSupp4Color = Color.green;
        }
        // Without a formula field, the value already held (from the properties or an earlier load)
        // stays.
        if (stTemplateTokenizer.hasMoreTokens()) {
            m_nPivotFormulaIndex = Integer.parseInt(stTemplateTokenizer.nextToken());
        }
        // A stored previous type replaces the current chart type unless the current type is 7,
        // which is kept. Example: current 7 and previous 1 stay 7; current 1 and previous 3 become
        // 3.
        if (stTemplateTokenizer.hasMoreTokens()) {
            m_nPrevChartTemplateType = Integer.parseInt(stTemplateTokenizer.nextToken());
            if (m_nChartTemplateType == 7) {
                m_nChartTemplateType = 7;
            } else {
                m_nChartTemplateType = m_nPrevChartTemplateType;
            }
        }
        // A previous type of 0 takes the current chart type.
        if (m_nPrevChartTemplateType == 0) {
            m_nPrevChartTemplateType = m_nChartTemplateType;
        }
        // Upper and lower colors come as a pair; a record holding only one of them throws.
        if (stTemplateTokenizer.hasMoreTokens()) {
            String strPPUpColor = stTemplateTokenizer.nextToken();
            String strPPLowerColor = stTemplateTokenizer.nextToken();
            m_objPivotPointUpperColor = GeneralMethods.getColorFromString(strPPUpColor);
            m_objPivotPointLowerColor = GeneralMethods.getColorFromString(strPPLowerColor);

        }
        // The label flag is the last optional field.
        if (stTemplateTokenizer.hasMoreTokens()) {
            m_bCPRLable = Boolean.valueOf(stTemplateTokenizer.nextToken());
        }
        // Starts with an empty row vector. Because it is empty, the next computeCoordinates call
        // rebuilds it.
        m_objCentralPivotRangeVector = new Vector(0);
        // The type is reset to 1 regardless of the stored Indicator Type property.
        this.m_nPivotPointType = 1;
    }

    /**
     * Must run before drawing or any setter that restarts the plotter.
     */
    public void setGeneralConfigPanel(Plotter plotter) {
        m_objPlotter = plotter;
    }

    /**
     * Only the width is applied; the plotter restart then redraws with it.
     */
    public void setWidthAndStyle(float linewidth, float strokes[]) {
        this.m_nLineWidth = linewidth;
        m_objPlotter.start();
    }

    public float getWidth() {
        return m_nLineWidth;
    }

    public float[] getDashPattern() {
        return null;
    }

    public void setPeriod(float period[], int type) {
    }

    /**
     * Expects at least eleven colors in the order pivot, R1 to R4, S1 to S4, upper, lower. A
     * shorter array throws ArrayIndexOutOfBoundsException partway, with the earlier colors already
     * replaced.
     */
    public void setColor(Color objColor[], int type) {
        m_objPivotPointColor = objColor[0];
        m_objRes1Color = objColor[1];
        m_objRes2Color = objColor[2];
        m_objRes3Color = objColor[3];
        m_objRes4Color = objColor[4];
        m_objSupp1Color = objColor[5];
        m_objSupp2Color = objColor[6];
        m_objSupp3Color = objColor[7];
        m_objSupp4Color = objColor[8];
        m_objPivotPointUpperColor = objColor[9];
        m_objPivotPointLowerColor = objColor[10];
        // Refreshes this indicator's range in the plotter, then restarts it so the new colors are
        // drawn.
        m_objPlotter.setIndicatorMaxMin(this);
        m_objPlotter.start();
    }

    /**
     * rdMethodButton selects which control changed: 0 the pivot method, 1 the chart-type combo, 2
     * the formula. Every call, including unknown button values, ends by recomputing the plotter
     * range and restarting it.
     */
    public void setMethodType(int nmethodIndex, int rdMethodButton) {
        if (rdMethodButton == 0) {
            this.m_nPivotPointIndex = nmethodIndex;
            // A new pivot method requires the rows to be rebuilt on the next compute.
            m_bSetCalcPeriod = true;
        } else if (rdMethodButton == 1) {
            // Combo index 0 selects Line (type 1) and index 1 selects Invisible (type 7); other
            // indexes change nothing. The previous type gets the same value.
            if (nmethodIndex == 0) {
                this.m_nChartTemplateType = 1;
                this.m_nPrevChartTemplateType = this.m_nChartTemplateType;
            } else if (nmethodIndex == 1) {
                this.m_nChartTemplateType = 7;
                this.m_nPrevChartTemplateType = this.m_nChartTemplateType;
            }
        } else if (rdMethodButton == 2) {
            // Formula 0 also resets the pivot method to 0, whose pivot is (high + low + close) /
            // 3.
            this.m_nPivotFormulaIndex = nmethodIndex;
            if (m_nPivotFormulaIndex == 0) {
                this.m_nPivotPointIndex = 0;
            }
            m_bSetCalcPeriod = true;
            // Rebuilds the config frame for the plotter's current indicator. m_objIndicatorObject
            // must implement GeneralConfigFrameInterface, or the cast throws ClassCastException.
            GeneralMethods.setConfigFrame(m_objMainFrameClass, m_strIndicatorName, ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
        }
        // The range refresh and restart run for every button value.
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.start();
    }

    public String getIndicatorClassName() {
        return m_strIndicatorName;
    }

    public void setIndicatorName(String indicatorClassName) {
        m_strIndicatorName = indicatorClassName;
    }

    /**
     * Type 1 sets the last-day flag and type 2 the label flag, each followed by a range refresh
     * and restart. Type 100 stores the defaults flag and writes the current settings to
     * properties. Other types do nothing.
     */
    public void setCheckFlag(boolean bCheckFlag, int type) {
        if (type == 1) {
            m_bLastDayTick = bCheckFlag;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        } else if (type == 2) {
            m_bCPRLable = bCheckFlag;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        } else if (type == 100) {
            m_bDefaultValues = bCheckFlag;
            // key and value are parallel arrays, with entry i of one naming entry i of the other.
            // A new setting must go into both at the same position. Every key here is one the
            // constructor reads.
            String key[] = new String[]{"PivotPointColor", "Res1Color", "Res2Color", "Res3Color", "Res4Color", "Supp1Color", "Supp2Color", "Supp3Color", "Supp4Color", "Width", "PivotPointIndex", "PivotFormulaIndex", "LastDayTick", "CPRLable", "Indicator Type", "Chart Type", "PivotPointUpperColor", "PivotPointLowerColor", "SetDefault"};
            Object value[] = new Object[]{m_objPivotPointColor, m_objRes1Color, m_objRes2Color, m_objRes3Color, m_objRes4Color, m_objSupp1Color, m_objSupp2Color, m_objSupp3Color, m_objSupp4Color, m_nLineWidth, m_nPivotPointIndex,
                m_nPivotFormulaIndex, m_bLastDayTick, m_bCPRLable, m_nPivotPointType, m_nChartTemplateType, m_objPivotPointUpperColor, m_objPivotPointLowerColor, m_bDefaultValues};
            // Passes the pairs to GeneralMethods.writeAndremovProperties under this class's key
            // prefix.
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, key, value, this.toString());
        }
    }

    /**
     * Any type other than 1 or 2 returns the defaults flag.
     */
    public boolean getCheckFlag(int type) {
        if (type == 1) { //last Day TIck checkbox
            return m_bLastDayTick;
        } else if (type == 2) {
            return m_bCPRLable;
        } else {
            return m_bDefaultValues;
        }
    }

    /**
     * Builds the configuration panel description as #-separated entries of pipe-separated fields.
     * It embeds the current width, chart-type choice and both check flags, so the panel opens on
     * the live values.
     */
    public String getComponentsList() {
        // Combo position for the chart type: 0 for type 1 (Line), 1 for type 7 (Invisible), and 0
        // for any other type.
        int comboHint = 0;
        if (m_nChartTemplateType == 1) {
            comboHint = 0;
        } else if (m_nChartTemplateType == 7) {
            comboHint = 1;
        }
        // The two checkbox entries carry 1 with the last-day text and flag and 2 with the label
        // text and flag. These are the type numbers setCheckFlag and getCheckFlag use for those
        // flags. The color list follows the setColor order.
        String strComponentList = "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|" + 5004 + "|" + "4" + "|" + "4" + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|" + 0 + "|" + m_nLineWidth + "|" + -1 + "|" + -1 + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Color") + "#|" + 5004 + "|" + "1" + "|" + -1 + "|" + "PivotPoint~Res1~Res2~Res3~Res4~Supp1~Supp2~Supp3~Supp4~PivotUpper~PivotLower" + "|" + 0 + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "1" + "|" + "Line~Invisible" + "|" + String.valueOf(comboHint) + "#|" + 5001 + "|" + " " + "#|" + 5006 + "|" + "1" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("LastDayTick") + "|" + m_bLastDayTick + "#|" + 5001 + "|" + " " + "#|" + 5006 + "|" + "2" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("CPR Label") + "|" + m_bCPRLable;

        return strComponentList;
    }

    /**
     * Teardown order: mark the plotter for repaint, then empty the display table. Next drop this
     * indicator from the plotter's list and dispose the table. Finally reset hide flags, recompute
     * the range without these levels and repaint.
     */
    public void deleteIndicator() {
        m_objPlotter.setCheckRepaint(1);
        m_objMainFrameClass.m_objDisplayTable.removeAllRows();
        m_objPlotter.m_objIndicatorConfigListVector.remove(this);
        m_objMainFrameClass.tableDispose();
        GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.repaint();
    }

    /**
     * Fills the shared m_objColor1 in the order setColor accepts, so its output can be passed
     * straight back to setColor.
     */
    public Color[] getIndicatorsColor() {
        m_objColor1[0] = m_objPivotPointColor;
        m_objColor1[1] = m_objRes1Color;
        m_objColor1[2] = m_objRes2Color;
        m_objColor1[3] = m_objRes3Color;
        m_objColor1[4] = m_objRes4Color;
        m_objColor1[5] = m_objSupp1Color;
        m_objColor1[6] = m_objSupp2Color;
        m_objColor1[7] = m_objSupp3Color;
        m_objColor1[8] = m_objSupp4Color;
        m_objColor1[9] = m_objPivotPointUpperColor;
        m_objColor1[10] = m_objPivotPointLowerColor;
        return m_objColor1;
    }

    /**
     * Appends one row computed from the running high, low and close, and stores the levels in the
     * current-level fields. Example: high 110, low 90, close 105 give range 20, pivot 101.67, R1
     * 113.33, R2 121.67, R3 141.67, R4 161.67, S1 93.33, S2 81.67, S3 61.67, S4 41.67, lower 100,
     * upper 103.33. Unlike the full rebuild, it neither reorders levels nor widens the max and
     * min.
     */
    public synchronized void createPivotPointLastTick() {
        float nRng = 0;

        // Range of the period the running values describe; R2 to R4 and S2 to S4 step this far
        // apart.
        nRng = m_nIntradayHigh - m_nIntradayLow;

        // Any pivot method other than 0 keeps the pivot from the previous call.
        if (m_nPivotPointIndex == 0) {
            m_nPivotPoint1 = (m_nIntradayHigh + m_nIntradayLow + m_nIntradayClose) / 3;
        }
        // Only formula 0 appends a row. Another formula appends nothing, which leaves the row
        // vector one row short of the bars.
        if (m_nPivotFormulaIndex == 0) {
            m_nResistor1 = (2 * m_nPivotPoint1) - m_nIntradayLow;
            m_nResistor2 = m_nPivotPoint1 + nRng;
            m_nResistor3 = m_nPivotPoint1 + (2 * nRng);
            m_nResistor4 = m_nPivotPoint1 + (3 * nRng);
            m_nSupportPoint1 = (2 * m_nPivotPoint1) - m_nIntradayHigh;
            m_nSupportPoint2 = m_nPivotPoint1 - nRng;
            m_nSupportPoint3 = m_nPivotPoint1 - (2 * nRng);
            m_nSupportPoint4 = m_nPivotPoint1 - (3 * nRng);
            // The lower line is the midpoint of high and low.
            m_nPivotPointLower = (m_nIntradayHigh + m_nIntradayLow) / 2;
            // Upper is the lower value mirrored about the pivot: 2 * pivot - lower.
            m_nPivotPointUpper = m_nPivotPoint1 - m_nPivotPointLower + m_nPivotPoint1;
            // Rows are appended at the end, so this must run once per new bar to keep rows aligned
            // with bars.
            m_objCentralPivotRangeVector.add(new float[]{m_nPivotPoint1, m_nResistor1, m_nResistor2, m_nSupportPoint1, m_nSupportPoint2, m_nResistor3, m_nResistor4, m_nSupportPoint3, m_nSupportPoint4, m_nPivotPointUpper, m_nPivotPointLower});
        }
    }
    /*
     * Compute function for Floor Pivot Points
     */

    public synchronized void computeLastTick(Vector<Tick> objVector) {
        // Incremental update as ticks arrive. Daily data appends one row per new bar. Intraday
        // data folds a changed last bar into the running values, appends a row for each new bar,
        // and computes fresh levels when a bar starts a new day. A null or empty vector clears the
        // rows.
        if (objVector == null || objVector.isEmpty()) {
            clearAllVector();
            return;
        }
        // Index of the newest tick.
        int nDataSize = objVector.size() - 1;

        if (objVector.size() <= 0) {
            return;
        }
        // Newest tick; its date decides whether an intraday bar starts a new day.
        Tick tck = objVector.elementAt(nDataSize);

        // Daily path: one row per new bar, with levels from the bar before it.
        if (m_objMainFrameClass.m_bIntraDay == false) {
            // Nothing is added when no bar is new since the last call, or when there is no earlier
            // bar to take levels from.
            if (objVector.size() == m_nDataEndIndex || objVector.size() <= 1) {
                return;
            }
            // The levels use the previous bar's high, low and last price; only the open comes from
            // the newest bar.
            m_nIntradayHigh = objVector.elementAt(nDataSize - 1).m_nHigh;
            m_nIntradayLow = objVector.elementAt(nDataSize - 1).m_nLow;
            m_nIntradayOpen = objVector.elementAt(nDataSize).m_nOpen;
            m_nIntradayClose = objVector.elementAt(nDataSize - 1).m_nLTP;
            // Recorded first, so the same size is ignored on the next call.
            m_nDataEndIndex = objVector.size();
            // Appends exactly one row for the new bar.
            createPivotPointLastTick();
        } else if (m_objMainFrameClass.m_bIntraDay != false) {

            // Day key of the first tick. Bars on that day get placeholder rows because there is no
            // earlier day.
            long lCur = objVector.elementAt(0).m_nDateTime / 1000000L;

            // A single tick seeds the day key, the running values and the max and min from itself.
            if (objVector.size() == 1) {
                m_nDate = tck.m_nDateTime / 1000000L;
                m_nIntradayHigh = objVector.elementAt(nDataSize).m_nHigh;
                m_nIntradayLow = objVector.elementAt(nDataSize).m_nLow;
                m_nIntradayOpen = objVector.elementAt(nDataSize).m_nHigh;
                m_nIntradayClose = objVector.elementAt(nDataSize).m_nLTP;
                m_nPivotPointMax = objVector.elementAt(nDataSize).m_nLTP;
                m_nPivotPointMin = objVector.elementAt(nDataSize).m_nLTP;
            }
            // Same size as last time means the newest bar changed in place. The running high, low
            // and close are widened or moved, and no row is added.
            if ((objVector.size() == m_nDataEndIndex)) {
                if (objVector.elementAt(nDataSize).m_nHigh > m_nIntradayHigh) {
                    m_nIntradayHigh = objVector.elementAt(nDataSize).m_nHigh;
                }
                if (objVector.elementAt(nDataSize).m_nLow < m_nIntradayLow) {
                    m_nIntradayLow = objVector.elementAt(nDataSize).m_nLow;
                }
                m_nIntradayClose = objVector.elementAt(nDataSize).m_nLTP;
                // Returns without a row, so the row count still matches the bar count.
                return;
            } else {

                // A new bar: record the size, then choose between the same day and a new day.
                m_nDataEndIndex = objVector.size();
                // Same day as the latest handled bar. The bar folds into the running values, and a
                // row repeating the day's stored levels is appended, or placeholders while still
                // on the first day.
                if (m_nDate == tck.m_nDateTime / 1000000L) {
                    if (objVector.elementAt(nDataSize).m_nHigh > m_nIntradayHigh) {
                        m_nIntradayHigh = objVector.elementAt(nDataSize).m_nHigh;
                    }

                    if (objVector.elementAt(nDataSize).m_nLow < m_nIntradayLow) {
                        m_nIntradayLow = objVector.elementAt(nDataSize).m_nLow;
                    }
                    m_nIntradayClose = objVector.elementAt(nDataSize).m_nLTP;
                    // Bars still on the data's first day have no earlier day and get placeholders.
                    if (lCur == tck.m_nDateTime / 1000000L) {
                        m_objCentralPivotRangeVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                        return;
                    } else {
                        // Repeats the day's levels, last set by computeCoordinates or by an
                        // earlier day change here.
                        m_objCentralPivotRangeVector.add(new float[]{m_nPivotPoint1, m_nResistor1, m_nResistor2, m_nSupportPoint1, m_nSupportPoint2, m_nResistor3, m_nResistor4, m_nSupportPoint3, m_nSupportPoint4, m_nPivotPointUpper, m_nPivotPointLower});
                        return;
                    }
                } else {

                    // New day: the running values still describe the day that just ended. The
                    // levels must be computed from them before they are reset to this bar at the
                    // end.
                    m_nDate = tck.m_nDateTime / 1000000L;
                    m_nIntradayOpen = objVector.elementAt(nDataSize).m_nOpen;
                    // Example: a finished day with high 52, low 48 and close 50 gives range 4,
                    // pivot 50, R1 52, R2 54, S1 48, S2 46, lower 50 and upper 50 for every bar of
                    // the new day.
                    float nRng = m_nIntradayHigh - m_nIntradayLow;
                    if (m_nPivotPointIndex == 0) {
                        m_nPivotPoint1 = (m_nIntradayHigh + m_nIntradayLow + m_nIntradayClose) / 3;
                    }
                    // Only the per-bar vector receives the new row; the per-day vector used for
                    // labels is filled only by computeCoordinates.
                    if (m_nPivotFormulaIndex == 0) {
                        m_nResistor1 = (2 * m_nPivotPoint1) - m_nIntradayLow;
                        m_nResistor2 = m_nPivotPoint1 + nRng;
                        m_nResistor3 = m_nPivotPoint1 + (2 * nRng);
                        m_nResistor4 = m_nPivotPoint1 + (3 * nRng);
                        m_nSupportPoint1 = (2 * m_nPivotPoint1) - m_nIntradayHigh;
                        m_nSupportPoint2 = m_nPivotPoint1 - nRng;
                        m_nSupportPoint3 = m_nPivotPoint1 - (2 * nRng);
                        m_nSupportPoint4 = m_nPivotPoint1 - (3 * nRng);
                        m_nPivotPointLower = (m_nIntradayHigh + m_nIntradayLow) / 2;
                        m_nPivotPointUpper = m_nPivotPoint1 - m_nPivotPointLower + m_nPivotPoint1;
                        m_objCentralPivotRangeVector.add(new float[]{m_nPivotPoint1, m_nResistor1, m_nResistor2, m_nSupportPoint1, m_nSupportPoint2, m_nResistor3, m_nResistor4, m_nSupportPoint3, m_nSupportPoint4, m_nPivotPointUpper, m_nPivotPointLower});
                    }
                    // Only R2 and S2 widen the indicator range, so R3, R4, S3 and S4 can lie
                    // outside it.
                    if (m_nResistor2 > m_nPivotPointMax) {
                        m_nPivotPointMax = m_nResistor2;
                    }
                    if (m_nSupportPoint2 < m_nPivotPointMin) {
                        m_nPivotPointMin = m_nSupportPoint2;
                    }

                    // The new bar starts the new day's running high, low and close.
                    m_nIntradayClose = objVector.elementAt(nDataSize).m_nLTP;
                    m_nIntradayHigh = objVector.elementAt(nDataSize).m_nHigh;
                    m_nIntradayLow = objVector.elementAt(nDataSize).m_nLow;
                }
            }
        }
    }

    public void setStudiesUsed(Plotter refPlotter, GeneralConfigFrameInterface objConfigObj) {
    }

    public Vector getIndicatorVector() {
        return null;
    }

    /**
     * Full rebuild of both level vectors from the bar rows in vc. Slot 0 is used as the close, 1
     * as the open, 2 as the high and 3 as the low. Bar k of vc takes its date from bar k of the
     * frame's price data, so vc must not be longer than m_objData and must be aligned with it.
     */
    public synchronized void computeCoordinates(Graphics g, Vector vc, int horizontalAxisWidth, int verticalAxisHeight, int nStartIndex, int nEndIndex, int nPeriod, float nBarSpace, float nUnitLength, int nType, Vector<Tick> objTicks) {
        // With no price data or no bar rows, whatever was computed before is kept.
        if (m_objMainFrameClass.m_objData == null || m_objMainFrameClass.m_objData.size() <= 0 || vc == null || vc.size() <= 0) {
            return;
        }
        Vector objVectorNew = vc;
        // Rebuild when asked or when no rows exist; otherwise the existing rows are reused
        // unchanged.
        if (m_bSetCalcPeriod == true || m_objCentralPivotRangeVector.isEmpty() || m_objCentralPivotRangeVector == null) {
            m_objCentralPivotRangeVector.clear();
            m_objCentralPivotRangeVector = null;
            // Initial capacity is 1.2 times the bar count and the growth step 0.2 times it.
            // Example: 500 bars give room for 600 rows, growing by 100.
            m_objCentralPivotRangeVector = new Vector(Math.round(vc.size() * 1.2F), Math.round(vc.size() * 0.2F));
            // The per-day vector is rebuilt alongside, so label indexes match the new rows.
            m_objCentralPivotIntraDayVector.clear();
            m_objCentralPivotIntraDayVector = null;
            m_objCentralPivotIntraDayVector = new Vector(Math.round(vc.size() * 1.2F), Math.round(vc.size() * 0.2F));
            float nCurrLTP = 0;
            // First day key; on intraday data, bars on this day get placeholders.
            long lstart = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 1000000L;
            // Latest day key, so computeLastTick treats later ticks on this date as the same day.
            m_nDate = m_objMainFrameClass.m_objData.elementAt(
                    m_objMainFrameClass.m_objData.size() - 1).m_nDateTime / 1000000L;
            float nRng = 0;
            float nPP = 0;
            float nRes1 = 0;
            float nRes2 = 0;
            float nRes3 = 0;
            float nRes4 = 0;
            float nSup1 = 0;
            float nSup2 = 0;
            float nSup3 = 0;
            float nSup4 = 0;
            float nUpper = 0;
            float nLower = 0;
            // Reset so the intraday loop seeds its running values from bar 0.
            m_bCheckDayFlag = true;
            // Max and min start at bar 0's slot 0 and only widen from there.
            m_nPivotPointMax = ((float[]) objVectorNew.elementAt(0))[0];
            m_nPivotPointMin = ((float[]) objVectorNew.elementAt(0))[0];
            // Daily path: row k holds levels from bar k - 1.
            if (m_objMainFrameClass.m_bIntraDay == false) {
                // Bar 0 has no previous bar, so its row is a placeholder and every later row stays
                // aligned with its bar.
                m_objCentralPivotRangeVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                for (int k = 1; k < objVectorNew.size(); k++) {
                    // Range of the previous bar: its high minus its low.
                    float nHighLow = ((float[]) objVectorNew.elementAt(k - 1))[2] - ((float[]) objVectorNew.elementAt(k - 1))[3];
                    // Pivot method 0 uses (high + low + close) / 3 of the previous bar. Another
                    // method leaves nPP at its last value, which is 0 on the first bar.
                    if (m_nPivotPointIndex == 0) {
                        nPP = (((float[]) objVectorNew.elementAt(k - 1))[2] + ((float[]) objVectorNew.elementAt(k - 1))[3] + ((float[]) objVectorNew.elementAt(k - 1))[0]) / 3;
                    }
                    if (m_nPivotFormulaIndex == 0) {
                        // R1 = 2 * pivot - previous low and S1 = 2 * pivot - previous high. R2 to
                        // R4 and S2 to S4 step one range apart from the pivot.
                        float nR1 = (2 * nPP) - ((float[]) objVectorNew.elementAt(k - 1))[3];
                        float nR2 = nPP + nHighLow;
                        float nR3 = nPP + (2 * nHighLow);
                        float nR4 = nPP + (3 * nHighLow);
                        float ns1 = (2 * nPP) - ((float[]) objVectorNew.elementAt(k - 1))[2];
                        float ns2 = nPP - nHighLow;
                        float ns3 = nPP - (2 * nHighLow);
                        float ns4 = nPP - (3 * nHighLow);
                        // Lower is the previous bar's midpoint, and upper mirrors it about the
                        // pivot.
                        float lower = (((float[]) objVectorNew.elementAt(k - 1))[2] + ((float[]) objVectorNew.elementAt(k - 1))[3]) / 2;
                        float upper = nPP - lower + nPP;
                        // One pass of adjacent swaps moves larger resistances toward R4 and larger
                        // supports toward S1. When low ≤ close ≤ high, none of them fire; they
                        // only reorder inconsistent input, such as a high below the low.
                        if (nR2 < nR1) {
                            float tmpnR1 = nR2;
                            nR2 = nR1;
                            nR1 = tmpnR1;

                        }
                        if (nR3 < nR2) {
                            float tmpnR2 = nR3;
                            nR3 = nR2;
                            nR2 = tmpnR2;
                        }
                        if (nR4 < nR3) {
                            float tmpnR3 = nR4;
                            nR4 = nR3;
                            nR3 = tmpnR3;

                        }
                        if (ns3 < ns4) {
                            float tmpns3 = ns3;
                            ns3 = ns4;
                            ns4 = tmpns3;
                        }
                        if (ns2 < ns3) {
                            float tmpns2 = ns2;
                            ns2 = ns3;
                            ns3 = tmpns2;
                        }
                        if (ns1 < ns2) {
                            float tmpns1 = ns1;
                            ns1 = ns2;
                            ns2 = tmpns1;
                        }

                        // R3 and R4 come after S2 in the slot layout, not straight after R2.
                        m_objCentralPivotRangeVector.add(new float[]{nPP, nR1, nR2, ns1, ns2, nR3, nR4, ns3, ns4, upper, lower});
                        // Only R2 and S2 widen the max and min here.
                        if (nR2 > m_nPivotPointMax) {
                            m_nPivotPointMax = nR2;
                        }
                        if (ns2 < m_nPivotPointMin) {
                            m_nPivotPointMin = ns2;
                        }
                    }
                    // After the loop these hold the second-to-last bar's values.
                    m_nIntradayHigh = ((float[]) objVectorNew.elementAt(k - 1))[2];
                    m_nIntradayLow = ((float[]) objVectorNew.elementAt(k - 1))[3];
                    m_nIntradayOpen = ((float[]) objVectorNew.elementAt(k - 1))[1];
                    m_nIntradayClose = ((float[]) objVectorNew.elementAt(k - 1))[0];
                }
            } else {

                // Intraday rebuild. Bars of the first day get placeholders. The first bar of every
                // later day computes that day's levels from the previous day and adds them to both
                // vectors. Later bars of a day repeat those levels.
                float nHigh = 0;
                float nLow = 0;
                // Day key of the bar being tracked; it changes whenever a bar's date differs.
                long lCur = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 1000000L;
                for (int k = 0; k < objVectorNew.size(); k++) {
                    // Day change: start the new day, then fall through to the level formulas
                    // below.
                    if (lCur != (m_objMainFrameClass.m_objData.elementAt(k).m_nDateTime / 1000000L)) {
                        m_bCheckDayFlag = false;
                        lCur = m_objMainFrameClass.m_objData.elementAt(k).m_nDateTime / 1000000L;
                        // The new day's open comes from its first bar's slot 1.
                        m_nIntradayOpen = ((float[]) objVectorNew.elementAt(k))[1];
                    } else {
                        // Only bar 0 reaches this branch with the flag still true, because every
                        // path clears it.
                        if (m_bCheckDayFlag == true) {
                            m_bCheckDayFlag = false;
                            nHigh = ((float[]) objVectorNew.elementAt(k))[2];
                            nLow = ((float[]) objVectorNew.elementAt(k))[3];
                            nCurrLTP = ((float[]) objVectorNew.elementAt(k))[0];
                            m_nIntradayHigh = nHigh;
                            m_nIntradayLow = nLow;
                            m_nIntradayClose = nCurrLTP;
                            // Always true for bar 0, so this adds the placeholder that makes
                            // per-day entry 0 stand for the first day.
                            if (lstart == m_objMainFrameClass.m_objData.elementAt(k).m_nDateTime / 1000000L) {
                                m_objCentralPivotRangeVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                                m_objCentralPivotIntraDayVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                            } else {
                                m_objCentralPivotRangeVector.add(new float[]{nPP, nRes1, nRes2, nSup1, nSup2, nRes3, nRes4, nSup3, nSup4, nUpper, nLower});
                            }
                            // continue skips the level formulas, which run only on a day change.
                            continue;
                        } else if (m_bCheckDayFlag == false) {
                            // A later bar of the same day widens the day's high and low and takes
                            // its close.
                            if (((float[]) objVectorNew.elementAt(k))[2] > nHigh) {
                                nHigh = ((float[]) objVectorNew.elementAt(k))[2];
                            }
                            if (((float[]) objVectorNew.elementAt(k))[3] < nLow) {
                                nLow = ((float[]) objVectorNew.elementAt(k))[3];
                            }
                            m_nIntradayHigh = nHigh;
                            m_nIntradayLow = nLow;
                            m_nIntradayClose = ((float[]) objVectorNew.elementAt(k))[0];
                            // First-day bars stay placeholders; later days repeat the levels
                            // computed at their first bar.
                            if (lstart == m_objMainFrameClass.m_objData.elementAt(k).m_nDateTime / 1000000L) {
                                m_objCentralPivotRangeVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                            } else {
                                m_objCentralPivotRangeVector.add(new float[]{nPP, nRes1, nRes2, nSup1, nSup2, nRes3, nRes4, nSup3, nSup4, nUpper, nLower});
                            }
                            continue;
                        }
                    }
                    // a new day has started: compute the levels from the previous day
                    nRng = m_nIntradayHigh - m_nIntradayLow;
                    // The running values still hold the finished day and must be read before they
                    // are overwritten further down.
                    if (m_nPivotPointIndex == 0) {
                        nPP = (m_nIntradayHigh + m_nIntradayLow + m_nIntradayClose) / 3;
                    }

                    if (m_nPivotFormulaIndex == 0) {
                        nRes1 = (2 * nPP) - m_nIntradayLow;
                        nRes2 = nPP + nRng;
                        nRes3 = nPP + (2 * nRng);
                        nRes4 = nPP + (3 * nRng);
                        nSup1 = (2 * nPP) - m_nIntradayHigh;
                        nSup2 = nPP - nRng;
                        nSup3 = nPP - (2 * nRng);
                        nSup4 = nPP - (3 * nRng);
                        // Lower and upper use the same midpoint and mirror rule as the daily path.
                        nLower = (m_nIntradayHigh + m_nIntradayLow) / 2;
                        nUpper = nPP - nLower + nPP;

                        // Same single-pass reordering as the daily path.
                        if (nRes2 < nRes1) {
                            float tmpnR1 = nRes2;
                            nRes2 = nRes1;
                            nRes1 = tmpnR1;
                        }
                        if (nRes3 < nRes2) {
                            float tmpnR2 = nRes3;
                            nRes3 = nRes2;
                            nRes2 = tmpnR2;
                        }
                        if (nRes4 < nRes3) {
                            float tmpnR3 = nRes4;
                            nRes4 = nRes3;
                            nRes3 = tmpnR3;
                        }
                        if (nSup3 < nSup4) {
                            float tmpns3 = nSup3;
                            nSup3 = nSup4;
                            nSup4 = tmpns3;
                        }
                        if (nSup2 < nSup3) {
                            float tmpns2 = nSup2;
                            nSup2 = nSup3;
                            nSup3 = tmpns2;
                        }
                        if (nSup1 < nSup2) {
                            float tmpns1 = nSup1;
                            nSup1 = nSup2;
                            nSup2 = tmpns1;
                        }
                        m_objCentralPivotRangeVector.add(new float[]{nPP, nRes1, nRes2, nSup1, nSup2, nRes3, nRes4, nSup3, nSup4, nUpper, nLower});
                        // With formula 0, each new day also adds its levels to the per-day vector,
                        // so entry d describes day d counting from 0.
                        m_objCentralPivotIntraDayVector.add(new float[]{nPP, nRes1, nRes2, nSup1, nSup2, nRes3, nRes4, nSup3, nSup4, nUpper, nLower});

                    }
                    // The new day's first bar seeds its running high, low and close.
                    nHigh = ((float[]) objVectorNew.elementAt(k))[2];
                    nLow = ((float[]) objVectorNew.elementAt(k))[3];
                    nCurrLTP = ((float[]) objVectorNew.elementAt(k))[0];
                    m_nIntradayHigh = nHigh;
                    m_nIntradayLow = nLow;
                    m_nIntradayClose = nCurrLTP;
                    // The range widens once per day, at that day's first bar.
                    if (nRes2 > m_nPivotPointMax) {
                        m_nPivotPointMax = nRes2;
                    }
                    if (nSup2 < m_nPivotPointMin) {
                        m_nPivotPointMin = nSup2;
                    }
                }
                // The final day's levels are kept so computeLastTick can append rows for further
                // bars of that day.
                m_nPivotPoint1 = nPP;
                m_nResistor1 = nRes1;
                m_nResistor2 = nRes2;
                m_nResistor3 = nRes3;
                m_nResistor4 = nRes4;
                m_nSupportPoint1 = nSup1;
                m_nSupportPoint2 = nSup2;
                m_nSupportPoint3 = nSup3;
                m_nSupportPoint4 = nSup4;
                m_nPivotPointLower = nLower;
                m_nPivotPointUpper = nUpper;
            }
            // Rebuild done; the rows stay until a draw or a setting change sets the flag again.
            m_bSetCalcPeriod = false;
            // Records how many bars were processed, so computeLastTick reacts only to growth.
            m_nDataEndIndex = vc.size();
        }
    }

    /**
     * Lets the caller replace the range; a later rebuild reseeds it, and a new-day tick widens it.
     */
    public void setIndicatorMaxMinValue(float nMin, float nMax) {
        this.m_nPivotPointMin = nMin;
        this.m_nPivotPointMax = nMax;
    }

    public float getIndicatorMax() {
        return m_nPivotPointMax;
    }

    /**
     * Returns the contrast color only on an exact match with the background. A null line color
     * throws NullPointerException, which the drawing code catches.
     */
    public Color checkForBestVisibleColor(Color objLineColor) {
        Color objFinalColor = objLineColor;
        if (objLineColor.equals(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor)) {
            objFinalColor = m_objMainFrameClass.m_objChartSetting.m_objContrastColor;
        }
        return objFinalColor;
    }

    public float getIndicatorMin() {
        return m_nPivotPointMin;
    }

    /**
     * Names pair by position with getOperandDataIndexsList: CRFour maps to slot 6 (R4), CP to slot
     * 0 and P Lower to slot 10.
     */
    public String[] getOperandNamesList() {
        String ss[] = {"CRFour", "CRThree", "CRTwo", "CROne", "CP", "CSOne", "CSTwo", "CSThree", "CSFour", "P Upper", "P Lower"};

        return ss;
    }

    /**
     * Row slots for the names above, from R4 down through the pivot to S4, then upper and lower.
     */
    public int[] getOperandDataIndexsList() {
        int s[] = {6, 5, 2, 1, 0, 3, 4, 7, 8, 9, 10};
        return s;
    }

    /**
     * Only the row is bounds-checked; nOperandIndex must be from 0 to 10.
     */
    public float getValue(int nDataIndex, int nOperandIndex) {
        if (nDataIndex < 0 || nDataIndex > (m_objCentralPivotRangeVector.size() - 1)) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
        return ((float[]) m_objCentralPivotRangeVector.elementAt(nDataIndex))[nOperandIndex];
    }

    /**
     * Overwrites the indicator name with the class name, replacing any name given through
     * setIndicatorName. With this class's toString the two strings match and 0 is returned;
     * otherwise the text after the class name would be parsed as a number.
     */
    public int getCount() {
        m_strIndicatorName = "CentralPivotRange";
        if (this.toString().equalsIgnoreCase(m_strIndicatorName)) {
            return 0;
        } else {
            return (Integer.valueOf(m_strIndicatorName.substring(this.toString().length(), m_strIndicatorName.length())));
        }
    }

    public String getIndicatorName() {
        return m_strIndicatorName;
    }

    /**
     * Searches back from nDataIndex - 1 for the nearest row whose chosen slot differs from row
     * nDataIndex, and returns that row's value. Example: slot values D, D, 100, 100, 120, 120 with
     * nDataIndex 5 return 100. If nothing differs, or nDataIndex is 0, row 0's value is returned.
     * An empty per-day vector gives the default value.
     */
    public float getValueForPivotpointIntraDay(int nDataIndex, int nOperandIndex) {
        if (nDataIndex < 0 || nDataIndex > (m_objCentralPivotRangeVector.size() - 1) || m_objCentralPivotIntraDayVector.size() <= 0) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
        int nnDatIndex = 0;
        float[] objVal = (float[]) m_objCentralPivotRangeVector.elementAt(nDataIndex);
        // Row 0 has nothing before it and returns its own value through the starting index 0.
        if (nDataIndex > 0) {

            for (int i = nDataIndex - 1; i >= 0; i--) {

                float[] objPrev = (float[]) m_objCentralPivotRangeVector.elementAt(i);
                // The float comparison is exact, so only bit-identical values count as the same
                // run.
                if (objVal[nOperandIndex] != objPrev[nOperandIndex]) {
                    nnDatIndex = i;
                    break;
                }

            }
        }

        return ((float[]) m_objCentralPivotRangeVector.elementAt(nnDatIndex))[nOperandIndex];
    }

    public float getValue(int nDataIndex, int nOperandIndex, int nStartIndex, int nVisibleCount) {
        // nStartIndex shifts the index. The shifted index is checked against the row count.
        if (nDataIndex < 0 || (nDataIndex + nStartIndex) > (m_objCentralPivotRangeVector.size() - 1)) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
        // Example: nDataIndex 3 with nStartIndex 100 reads row 103.
        return ((float[]) m_objCentralPivotRangeVector.elementAt(nDataIndex + nStartIndex))[nOperandIndex];
    }

    public void createSupportIndicators(GeneralizeConfigFrame objConfigPanel) {
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    /**
     * Only the per-bar rows are cleared; the per-day vector keeps its entries until the next
     * rebuild.
     */
    public void clearAllVector() {
        if (m_objCentralPivotRangeVector != null) {
            m_objCentralPivotRangeVector.clear();
        }
    }

    public float[] getPeriodArray() {
        return null;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int charttype) {
        m_nPrevChartTemplateType = charttype;
    }

    /**
     * While the indicator is invisible (type 7), reports the type to return to; otherwise reports
     * the current type.
     */
    public int getPreviousChartTemplateType() {
        if (m_nChartTemplateType != 7) {
            return m_nChartTemplateType;
        } else {
            return m_nPrevChartTemplateType;
        }
    }

    public Vector computeCoordinates(Vector<Tick> objNewVector, int horizontalAxisWidth, int verticalAxisHeight, int nStartIndex, int nEndIndex, int nPeriod, float nBarSpace, float nUnitLength) {
        return null;
    }

    public void showPopMenu(MouseEvent e, Plotter refPlotter) {
    }

    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
        return "";

    }

    public void createHorizontalLine() {
    }

    public float getNearestLocation(int nDataIndex, float nValue) {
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

    public String getIndicatorString() {
        return "";

    }
}
