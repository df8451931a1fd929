/*
 * Computes pivot-point support and resistance levels for each chart bar and draws each level as a
 * short horizontal line, with optional value labels. computeCoordinates rebuilds
 * m_objPivotPointVector, which holds one nine-float row per bar in the order P, R1, R2, S1, S2,
 * R3, R4, S3, S4. When m_bIntraDay is set it also builds m_objPivotPointIntraDayVector, with one
 * row per date, and computeLastTick appends rows as ticks arrive. draw calls drawPivotPoint, which
 * maps those rows to pixels and gives each level a stroke and a colour. Settings come from TGraph
 * properties, a pipe-separated template string or the config-frame setters, and m_bSetCalcPeriod
 * marks when the cached rows must be rebuilt.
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
 * The indicator holds its own settings and the computed level rows. Drawing, computing and most
 * setters dereference the Plotter from setGeneralConfigPanel and the TGraph from the constructor
 * or loadTemplateObject without checks, so both must be set first.
 */
class PivotPoint
    implements Indicator, GeneralConfigFrameInterface
{

    /**
     * This constructor leaves m_objMainFrameClass, m_objPlotter, m_objPivotPointVector and all
     * nine level colours null. loadTemplateObject and setGeneralConfigPanel fill these in before
     * the instance is used. m_bSetCalcPeriod starts true, so the first computeCoordinates call
     * builds the rows.
     */
    public PivotPoint()
    {
        m_objPivotPointIntraDayVector = new Vector(0);
        m_bSetCalcPeriod = true;
        m_bCheckDayFlag = true;
        m_bLastDayTick = true;
        // Nine slots, filled by getIndicatorsColor in the order P, R1–R4, S1–S4, which is the same
        // order setColor reads its argument.
        m_objColor1 = new Color[9];
        m_nPivotPointMax = 0.0F;
        m_nPivotPointMin = 0.0F;
        m_nNewStartIndex = 0;
        m_strIndicatorName = "";
        m_bDefaultValues = false;
        // Label values print with at least one integer digit and exactly two decimals, so 105.3333
        // becomes "105.33" and 0.5 becomes "0.50".
        m_objNumberformat = new DecimalFormat("#0.00");
        m_bPivotPointLable = false;
        m_bPivotPointMappingLable = false;
        // Style 0 is Font.PLAIN. drawPivotPoint installs this font on the Graphics before it draws
        // any line or label.
        m_objPivotLabelFont = new Font("Verdana", 0, 11);
    }

    /**
     * Reads every setting from TGraph.m_objProperties under a key made of toString(), "_" and the
     * setting name, e.g. "PivotPoint_Width". A missing key falls back to the literal default:
     * pivot and formula index 0, blue pivot, red resistances, green supports and width 1.0. Type,
     * chart type and previous chart type default to 1, last-day-tick to on, and labels and
     * SetDefault to off. A stored number that Integer.valueOf or Float.valueOf cannot parse throws
     * NumberFormatException out of the constructor.
     */
    public PivotPoint(TGraph tgraph)
    {
        m_objPivotPointIntraDayVector = new Vector(0);
        m_bSetCalcPeriod = true;
        m_bCheckDayFlag = true;
        m_bLastDayTick = true;
        m_objColor1 = new Color[9];
        m_nPivotPointMax = 0.0F;
        m_nPivotPointMin = 0.0F;
        m_nNewStartIndex = 0;
        m_strIndicatorName = "";
        m_bDefaultValues = false;
        m_objNumberformat = new DecimalFormat("#0.00");
        m_bPivotPointLable = false;
        m_bPivotPointMappingLable = false;
        m_objPivotLabelFont = new Font("Verdana", 0, 11);
        m_objMainFrameClass = tgraph;
        // Properties are loaded first because every read below goes through the static
        // TGraph.m_objProperties.
        m_objMainFrameClass.loadProperties();
        m_nPivotPointIndex = Integer.valueOf(TGraph.m_objProperties.getProperty((new StringBuilder(String.valueOf(toString()))).append("_").append("PivotPointIndex").toString(), String.valueOf(0))).intValue();
        m_nPivotFormulaIndex = Integer.valueOf(TGraph.m_objProperties.getProperty((new StringBuilder(String.valueOf(toString()))).append("_").append("PivotFormulaIndex").toString(), String.valueOf(0))).intValue();
        m_objPivotPointVector = new Vector(0);
        m_objPivotPointIntraDayVector = new Vector(0);
        m_objPivotPointColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, (new StringBuilder(String.valueOf(toString()))).append("_").append("PivotPointColor").toString(), String.valueOf(Color.BLUE));
        m_objRes1Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, (new StringBuilder(String.valueOf(toString()))).append("_").append("Res1Color").toString(), String.valueOf(Color.RED));
        m_objRes2Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, (new StringBuilder(String.valueOf(toString()))).append("_").append("Res2Color").toString(), String.valueOf(Color.RED));
        m_objRes3Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, (new StringBuilder(String.valueOf(toString()))).append("_").append("Res3Color").toString(), String.valueOf(Color.RED));
        m_objRes4Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, (new StringBuilder(String.valueOf(toString()))).append("_").append("Res4Color").toString(), String.valueOf(Color.RED));
        m_objSupp1Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, (new StringBuilder(String.valueOf(toString()))).append("_").append("Supp1Color").toString(), String.valueOf(Color.GREEN));
        m_objSupp2Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, (new StringBuilder(String.valueOf(toString()))).append("_").append("Supp2Color").toString(), String.valueOf(Color.GREEN));
        m_objSupp3Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, (new StringBuilder(String.valueOf(toString()))).append("_").append("Supp3Color").toString(), String.valueOf(Color.GREEN));
        m_objSupp4Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, (new StringBuilder(String.valueOf(toString()))).append("_").append("Supp4Color").toString(), String.valueOf(Color.GREEN));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty((new StringBuilder(String.valueOf(toString()))).append("_").append("Width").toString(), String.valueOf(1.0F))).floatValue();
        m_nPivotPointType = Integer.valueOf(TGraph.m_objProperties.getProperty((new StringBuilder(String.valueOf(toString()))).append("_").append("Indicator Type").toString(), String.valueOf(1))).intValue();
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty((new StringBuilder(String.valueOf(toString()))).append("_").append("Chart Type").toString(), String.valueOf(1))).intValue();
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty((new StringBuilder(String.valueOf(toString()))).append("_").append("Previous Chart Type").toString(), String.valueOf(1))).intValue();
        // Boolean.valueOf yields true only for the text "true" in any letter case, so a malformed
        // stored flag reads as false instead of failing.
        m_bLastDayTick = Boolean.valueOf(TGraph.m_objProperties.getProperty((new StringBuilder(String.valueOf(toString()))).append("_").append("LastDayTick").toString(), String.valueOf(true))).booleanValue();
        m_bPivotPointLable = Boolean.valueOf(TGraph.m_objProperties.getProperty((new StringBuilder(String.valueOf(toString()))).append("_").append("PPLable").toString(), String.valueOf(false))).booleanValue();
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty((new StringBuilder(String.valueOf(toString()))).append("_").append("SetDefault").toString(), String.valueOf(false))).booleanValue();
    }

    public void setChartTemplateType(int nChartTemplateType)
    {
        m_nChartTemplateType = nChartTemplateType;
    }

    public void setLTPMin(float fLTPMin)
    {
        // m_nLTPMin is passed to GeneralMethods.getValue and getRequiredMin for every level in
        // drawPivotPoint, so it must be current before each draw for the lines to sit at the right
        // heights.
        m_nLTPMin = fLTPMin;
    }

    public void setLTPMax(float fLTPMax)
    {
    }

    public void setComputeFlag(boolean bFlag)
    {
    }

    public int getPeriod()
    {
        return 0;
    }

    public int getType()
    {
        // Returns 1 unless an "Indicator Type" property held another value; loadTemplateObject
        // always sets it back to 1.
        return m_nPivotPointType;
    }

    public String toString()
    {
        // The returned text is the prefix of every property key read in the constructor and
        // written by setCheckFlag, so changing it changes which stored settings are found.
        return "PivotPoint";
    }

    /**
     * Draws the nine level lines and optional labels for bars nStartIndex up to nEndIndex - 1,
     * using their rows in m_objPivotPointVector. Bars narrower than one pixel are merged into runs
     * that each cross at least one rounded pixel; wider bars each get their own segment. With
     * m_bLastDayTick set, only bars on the last date of m_objData get lines. Otherwise bars on the
     * first date are passed over, because their rows hold placeholder values. Any exception stops
     * drawing at that point.
     */
    public synchronized void drawPivotPoint(Graphics graphics, Vector<float[]> vector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, 
            int nPeriod, float fBarWidth, float fScale, Color color)
    {
        Color color1 = null;
        Color color2 = null;
        Color color3 = null;
        Color color4 = null;
        Color color5 = null;
        Color color6 = null;
        Color color7 = null;
        Color color8 = null;
        Color color9 = null;
        try
        {
            // A non-null colour paints all nine levels alike. draw passes the delete-highlighting
            // colour here when nHighlightFlag is 0 and null otherwise, and null selects the
            // per-level colours.
            if(color != null)
            {
                color1 = color;
                color2 = color;
                color3 = color;
                color4 = color;
                color5 = color;
                color6 = color;
                color7 = color;
                color8 = color;
                color9 = color;
            } else
            {
                color1 = m_objPivotPointColor;
                color2 = m_objRes1Color;
                color3 = m_objRes2Color;
                color4 = m_objRes3Color;
                color5 = m_objRes4Color;
                color6 = m_objSupp1Color;
                color7 = m_objSupp2Color;
                color8 = m_objSupp3Color;
                color9 = m_objSupp4Color;
            }
            // Without data there are no date keys to line bars up with, so nothing is drawn.
            if(m_objMainFrameClass.m_objData == null || m_objMainFrameClass.m_objData.size() <= 0)
                return;
            // One array serves all three strokes, and each BasicStroke is built before the array
            // is refilled. The fine stroke is 1 on/1 off, sparse is 1 on/10 off and dashed is 7
            // on/10 off. Cap 2 is BasicStroke.CAP_SQUARE and join 0 is JOIN_MITER, with a miter
            // limit of 10.
            float dashPattern[] = {
                1.0F, 1.0F
            };
            BasicStroke strokeFine = new BasicStroke(m_nLineWidth, 2, 0, 10F, dashPattern, 0.0F);
            dashPattern[0] = 1.0F;
            dashPattern[1] = 10F;
            BasicStroke strokeSparse = new BasicStroke(m_nLineWidth, 2, 0, 10F, dashPattern, 0.0F);
            dashPattern[0] = 7F;
            dashPattern[1] = 10F;
            BasicStroke strokeDashed = new BasicStroke(m_nLineWidth, 2, 0, 10F, dashPattern, 0.0F);
            // The base value and the scale type are read once and passed to
            // GeneralMethods.getValue for every level, so all nine lines share one value-to-axis
            // mapping.
            float fBaseValue = m_objMainFrameClass.getBaseValue();
            graphics.setFont(m_objPivotLabelFont);
            int nDataScaleType = m_objPlotter.m_nDataScaleType;
            // Below one pixel per bar, several bars share a pixel column, so a segment is emitted
            // only when the running x crosses into a new rounded pixel. From one pixel per bar
            // upward, each bar draws its own segment.
            if(fBarWidth < 1.0F)
            {
                float fStartX = fBarWidth / 2.0F;
                float fUnused1 = 0.0F;
                float fEndX = fBarWidth / 2.0F;
                float fUnused2 = 0.0F;
                float fUnused3 = 0.0F;
                float fUnused4 = 0.0F;
                float fUnused5 = 0.0F;
                float fUnused6 = 0.0F;
                float fUnused7 = 0.0F;
                float fUnused8 = 0.0F;
                float fSkippedWidth = 0.0F;
                // The date key is m_nDateTime divided by 0xf4240L, and two bars are on the same
                // date when their keys are equal. lStartDate is the key of the very first bar in
                // m_objData.
                long lStartDate = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 0xf4240L;
                // The mapping date and the count are reset so that the scan below works out which
                // row of m_objPivotPointIntraDayVector holds the levels for the first visible
                // bar's date.
                m_nPivotIntradayMappingDate = 0L;
                m_nPivotIntradayCount = 0;
                // Walks the bars hidden before nStartIndex and counts each change to a date other
                // than the first one. This only happens when m_bLastDayTick is off, because
                // last-day mode always labels from the last intraday row.
                for(int nIndex = 0; nIndex < nStartIndex; nIndex++)
                {
                    long lCurrentDate = m_objMainFrameClass.m_objData.elementAt(nIndex).m_nDateTime / 0xf4240L;
                    if(lStartDate == m_objMainFrameClass.m_objData.elementAt(nIndex).m_nDateTime / 0xf4240L && !m_bLastDayTick)
                    {
                        fSkippedWidth += fBarWidth;
                        continue;
                    }
                    if(lStartDate != m_objMainFrameClass.m_objData.elementAt(nIndex).m_nDateTime / 0xf4240L && !m_bLastDayTick)
                    {
                        long lTickDate = m_objMainFrameClass.m_objData.elementAt(nIndex).m_nDateTime / 0xf4240L;
                        if(m_nPivotIntradayMappingDate != lTickDate)
                        {
                            m_nPivotIntradayCount++;
                            m_nPivotIntradayMappingDate = lTickDate;
                        }
                    }
                }

                long lFirstDate = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 0xf4240L;
                long lLastDate = m_objMainFrameClass.m_objData.elementAt(m_objMainFrameClass.m_objData.size() - 1).m_nDateTime / 0xf4240L;
                m_nPivotIntradayMappingDate = 0L;
                // The draw loop restarts from mapping date 0 and counts the first visible date
                // again, so one is taken off here. Example: hidden bars on dates A (the first), B
                // and C give a count of 2, which drops to 1. The first visible bar, on C, differs
                // from mapping date 0 and raises the count back to 2. That is C's row, because row
                // 0 is A's placeholder and row 1 is B's.
                if(m_nPivotIntradayCount != 0)
                    m_nPivotIntradayCount--;
                for(int nIndex = nStartIndex; nIndex < nEndIndex; nIndex++)
                {
                    long lCurrentDate = m_objMainFrameClass.m_objData.elementAt(nIndex).m_nDateTime / 0xf4240L;
                    // Outside last-day mode, bars on the first date only move x. Both ends move
                    // together, so no segment covers them.
                    if(lFirstDate == m_objMainFrameClass.m_objData.elementAt(nIndex).m_nDateTime / 0xf4240L && !m_bLastDayTick)
                    {
                        fEndX += fBarWidth;
                        fStartX = fEndX;
                        continue;
                    }
                    // The first bar seen on a new date advances to that date's intraday row and
                    // allows its labels. The flag is cleared after the next drawn segment, so
                    // intraday labels appear once per date.
                    if(lFirstDate != m_objMainFrameClass.m_objData.elementAt(nIndex).m_nDateTime / 0xf4240L && !m_bLastDayTick)
                    {
                        long lTickDate = m_objMainFrameClass.m_objData.elementAt(nIndex).m_nDateTime / 0xf4240L;
                        if(m_nPivotIntradayMappingDate != lTickDate)
                        {
                            m_nPivotIntradayCount++;
                            m_bPivotPointMappingLable = true;
                            m_nPivotIntradayMappingDate = lTickDate;
                        }
                    }
                    // In last-day mode every bar before the final date is passed over. Labels
                    // point at the last intraday row, which holds the levels computed for the
                    // final date.
                    if(lLastDate != m_objMainFrameClass.m_objData.elementAt(nIndex).m_nDateTime / 0xf4240L && m_bLastDayTick)
                    {
                        fEndX += fBarWidth;
                        fStartX = fEndX;
                        m_bPivotPointMappingLable = true;
                        m_nPivotIntradayCount = m_objPivotPointIntraDayVector.size() - 1;
                    } else
                    if(Math.round(fStartX) != Math.round(fEndX))
                    {
                        // Reached when start and end round to different pixels: the end moves one
                        // more bar and the segment is drawn with the current bar's row. Example
                        // with fBarWidth 0.4: bar one finds 0.2 and 0.2 round alike and only moves
                        // the end to 0.6. Bar two sees 0 against 1, moves the end to 1.0 and draws
                        // from 0 to 1. Bars three and four move the end to 1.4 and 1.8. Bar five
                        // sees 1 against 2 and draws from 1 to 2.2.
                        fEndX += fBarWidth;
                        // Height in pixels is (getValue(level) - getRequiredMin(m_nLTPMin)) *
                        // fScale. If those calls give 105 and 100 and fScale is 4, the height is
                        // 20. The line is drawn at y 20 when the scale type is 3, and at nHeight -
                        // 20 otherwise.
                        float fPivotY = (GeneralMethods.getValue(((float[])m_objPivotPointVector.elementAt(nIndex))[0], fBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType)) * fScale;
                        ((Graphics2D)graphics).setStroke(strokeDashed);
                        // checkForBestVisibleColor replaces a level colour that equals the chart
                        // background with the chart's contrast colour.
                        graphics.setColor(checkForBestVisibleColor(color1));
                        // Scale type 3 uses the computed height directly as the y coordinate.
                        // Every other type subtracts it from nHeight, so larger values sit higher
                        // on the panel.
                        if(m_objPlotter.m_nDataScaleType == 3)
                        {
                            graphics.drawLine(Math.round(fStartX), Math.round(fPivotY), Math.round(fEndX), Math.round(fPivotY));
                            // Outside m_bIntraDay, each drawn segment is labelled with its own
                            // bar's row. Inside it, the value comes from the date's row in the
                            // intraday vector, and only while the mapping flag is set.
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[0];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                // The label text starts at the segment's left end and sits 5
                                // pixels above the line.
                                graphics.drawString((new StringBuilder("PP : ")).append(strLabel).toString(), Math.round(fStartX), Math.round(fPivotY - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                // m_nPivotIntradayCount must be a valid index into
                                // m_objPivotPointIntraDayVector here. A count out of range throws,
                                // and the catch at the bottom ends the drawing.
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[0];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("PP : ")).append(strLabel).toString(), Math.round(fStartX), Math.round(fPivotY - 5F));
                            }
                        } else
                        {
                            graphics.drawLine(Math.round(fStartX), Math.round((float)nHeight - fPivotY), Math.round(fEndX), Math.round((float)nHeight - fPivotY));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[0];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("PP : ")).append(strLabel).toString(), Math.round(fStartX), Math.round((float)nHeight - fPivotY - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[0];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("PP : ")).append(strLabel).toString(), Math.round(fStartX), Math.round((float)nHeight - fPivotY - 5F));
                            }
                        }
                        // The other eight levels use the same mapping. The column numbers follow
                        // the row layout, so column 2 is R2, column 5 is R3 and column 8 is S4.
                        float fRes2Y = (GeneralMethods.getValue(((float[])m_objPivotPointVector.elementAt(nIndex))[2], fBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType)) * fScale;
                        float fRes1Y = (GeneralMethods.getValue(((float[])m_objPivotPointVector.elementAt(nIndex))[1], fBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType)) * fScale;
                        float fSupp1Y = (GeneralMethods.getValue(((float[])m_objPivotPointVector.elementAt(nIndex))[3], fBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType)) * fScale;
                        float fSupp2Y = (GeneralMethods.getValue(((float[])m_objPivotPointVector.elementAt(nIndex))[4], fBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType)) * fScale;
                        float fRes3Y = (GeneralMethods.getValue(((float[])m_objPivotPointVector.elementAt(nIndex))[5], fBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType)) * fScale;
                        float fRes4Y = (GeneralMethods.getValue(((float[])m_objPivotPointVector.elementAt(nIndex))[6], fBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType)) * fScale;
                        float fSupp3Y = (GeneralMethods.getValue(((float[])m_objPivotPointVector.elementAt(nIndex))[7], fBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType)) * fScale;
                        float fSupp4Y = (GeneralMethods.getValue(((float[])m_objPivotPointVector.elementAt(nIndex))[8], fBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType)) * fScale;
                        ((Graphics2D)graphics).setStroke(strokeFine);
                        // Colour slots follow setColor's order: color2–color5 are R1–R4 and
                        // color6–color9 are S1–S4, so R2 uses color3.
                        graphics.setColor(checkForBestVisibleColor(color3));
                        if(m_objPlotter.m_nDataScaleType == 3)
                        {
                            graphics.drawLine(Math.round(fStartX), Math.round(fRes2Y), Math.round(fEndX), Math.round(fRes2Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[2];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R2 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round(fRes2Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[2];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R2 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round(fRes2Y - 5F));
                            }
                            // S2 keeps the fine stroke set for R2; only the colour changes.
                            graphics.setColor(checkForBestVisibleColor(color7));
                            graphics.drawLine(Math.round(fStartX), Math.round(fSupp2Y), Math.round(fEndX), Math.round(fSupp2Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[4];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S2 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round(fSupp2Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[4];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S2 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round(fSupp2Y - 5F));
                            }
                            ((Graphics2D)graphics).setStroke(strokeSparse);
                            // R1 and S1 switch to the sparse stroke. In this narrow-bar branch,
                            // R3, R4, S3 and S4 are drawn after them without another setStroke
                            // call, so they are sparse as well.
                            graphics.setColor(checkForBestVisibleColor(color2));
                            graphics.drawLine(Math.round(fStartX), Math.round(fRes1Y), Math.round(fEndX), Math.round(fRes1Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[1];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R1 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round(fRes1Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[1];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R1 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round(fRes1Y - 5F));
                            }
                            graphics.setColor(checkForBestVisibleColor(color6));
                            graphics.drawLine(Math.round(fStartX), Math.round(fSupp1Y), Math.round(fEndX), Math.round(fSupp1Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[3];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S1 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round(fSupp1Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[3];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S1 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round(fSupp1Y - 5F));
                            }
                            graphics.setColor(checkForBestVisibleColor(color4));
                            graphics.drawLine(Math.round(fStartX), Math.round(fRes3Y), Math.round(fEndX), Math.round(fRes3Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[5];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R3 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round(fRes3Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[5];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R3 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round(fRes3Y - 5F));
                            }
                            graphics.setColor(checkForBestVisibleColor(color5));
                            graphics.drawLine(Math.round(fStartX), Math.round(fRes4Y), Math.round(fEndX), Math.round(fRes4Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[6];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R4 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round(fRes4Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[6];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R4 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round(fRes4Y - 5F));
                            }
                            graphics.setColor(checkForBestVisibleColor(color8));
                            graphics.drawLine(Math.round(fStartX), Math.round(fSupp3Y), Math.round(fEndX), Math.round(fSupp3Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[7];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S3 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round(fSupp3Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[7];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S3 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round(fSupp3Y - 5F));
                            }
                            graphics.setColor(checkForBestVisibleColor(color9));
                            graphics.drawLine(Math.round(fStartX), Math.round(fSupp4Y), Math.round(fEndX), Math.round(fSupp4Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[8];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S4 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round(fSupp4Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[8];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S4 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round(fSupp4Y - 5F));
                            }
                        } else
                        {
                            graphics.drawLine(Math.round(fStartX), Math.round((float)nHeight - fRes2Y), Math.round(fEndX), Math.round((float)nHeight - fRes2Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[2];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R2 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round((float)nHeight - fRes2Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[2];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R2 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round((float)nHeight - fRes2Y - 5F));
                            }
                            graphics.setColor(checkForBestVisibleColor(color7));
                            graphics.drawLine(Math.round(fStartX), Math.round((float)nHeight - fSupp2Y), Math.round(fEndX), Math.round((float)nHeight - fSupp2Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[4];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S2 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round((float)nHeight - fSupp2Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[4];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S2 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round((float)nHeight - fSupp2Y - 5F));
                            }
                            ((Graphics2D)graphics).setStroke(strokeSparse);
                            graphics.setColor(checkForBestVisibleColor(color2));
                            graphics.drawLine(Math.round(fStartX), Math.round((float)nHeight - fRes1Y), Math.round(fEndX), Math.round((float)nHeight - fRes1Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[1];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R1 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round((float)nHeight - fRes1Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[1];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R1 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round((float)nHeight - fRes1Y - 5F));
                            }
                            graphics.setColor(checkForBestVisibleColor(color6));
                            graphics.drawLine(Math.round(fStartX), Math.round((float)nHeight - fSupp1Y), Math.round(fEndX), Math.round((float)nHeight - fSupp1Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[3];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S1 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round((float)nHeight - fSupp1Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[3];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S1 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round((float)nHeight - fSupp1Y - 5F));
                            }
                            graphics.setColor(checkForBestVisibleColor(color4));
                            graphics.drawLine(Math.round(fStartX), Math.round((float)nHeight - fRes3Y), Math.round(fEndX), Math.round((float)nHeight - fRes3Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[5];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R3 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round((float)nHeight - fRes3Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[5];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R3 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round((float)nHeight - fRes3Y - 5F));
                            }
                            graphics.setColor(checkForBestVisibleColor(color5));
                            graphics.drawLine(Math.round(fStartX), Math.round((float)nHeight - fRes4Y), Math.round(fEndX), Math.round((float)nHeight - fRes4Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[6];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R4 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round((float)nHeight - fRes4Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[6];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R4 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round((float)nHeight - fRes4Y - 5F));
                            }
                            graphics.setColor(checkForBestVisibleColor(color8));
                            graphics.drawLine(Math.round(fStartX), Math.round((float)nHeight - fSupp3Y), Math.round(fEndX), Math.round((float)nHeight - fSupp3Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[7];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S3 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round((float)nHeight - fSupp3Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[7];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S3 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round((float)nHeight - fSupp3Y - 5F));
                            }
                            graphics.setColor(checkForBestVisibleColor(color9));
                            graphics.drawLine(Math.round(fStartX), Math.round((float)nHeight - fSupp4Y), Math.round(fEndX), Math.round((float)nHeight - fSupp4Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[8];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S4 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round((float)nHeight - fSupp4Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[8];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S4 : ")).append(strLabel).toString(), Math.round(fStartX), Math.round((float)nHeight - fSupp4Y - 5F));
                            }
                        }
                        // The next run starts where this one ended, so neighbouring runs meet
                        // without a gap or an overlap.
                        fStartX = fEndX;
                        // Clearing the flag limits intraday labels to the first segment drawn
                        // after a date change.
                        m_bPivotPointMappingLable = false;
                    } else
                    {
                        // Still within the same rounded pixel, so the pending run widens by one
                        // bar and nothing is drawn yet.
                        fEndX += fBarWidth;
                    }
                }

            } else
            {
                // Branch for one pixel or more per bar. Its first scan counts the dates passed
                // before nStartIndex, exactly as the narrow branch does, to find the first visible
                // bar's intraday row.
                float fInitialWidth = fBarWidth;
                float fInitialX = fBarWidth / 2.0F;
                if(fInitialWidth <= 1.0F)
                    fInitialWidth = 1.0F;
                long lStartDate = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 0xf4240L;
                m_nPivotIntradayMappingDate = 0L;
                m_nPivotIntradayCount = 0;
                // Same count as in the narrow branch: each date other than the first adds one, and
                // only when m_bLastDayTick is off.
                for(int nIndex = 0; nIndex < nStartIndex; nIndex++)
                {
                    long lCurrentDate = m_objMainFrameClass.m_objData.elementAt(nIndex).m_nDateTime / 0xf4240L;
                    if(lStartDate == m_objMainFrameClass.m_objData.elementAt(nIndex).m_nDateTime / 0xf4240L && !m_bLastDayTick)
                    {
                        fInitialX += fBarWidth;
                        continue;
                    }
                    if(lStartDate != m_objMainFrameClass.m_objData.elementAt(nIndex).m_nDateTime / 0xf4240L && !m_bLastDayTick)
                    {
                        long lTickDate = m_objMainFrameClass.m_objData.elementAt(nIndex).m_nDateTime / 0xf4240L;
                        if(m_nPivotIntradayMappingDate != lTickDate)
                        {
                            m_nPivotIntradayCount++;
                            m_nPivotIntradayMappingDate = lTickDate;
                        }
                    }
                }

                // Each segment runs from fX to fX + fLineLength. That length is one bar wide, and
                // never less than one pixel.
                float fLineLength = fBarWidth;
                float fX = fBarWidth / 2.0F;
                if(fLineLength <= 1.0F)
                    fLineLength = 1.0F;
                // Same one-off correction as in the narrow branch, because the loop counts the
                // first visible date again starting from mapping date 0.
                if(m_nPivotIntradayCount != 0)
                    m_nPivotIntradayCount--;
                long lFirstDate = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 0xf4240L;
                long lLastDate = m_objMainFrameClass.m_objData.elementAt(m_objMainFrameClass.m_objData.size() - 1).m_nDateTime / 0xf4240L;
                m_nPivotIntradayMappingDate = 0L;
                for(int nIndex = nStartIndex; nIndex < nEndIndex; nIndex++)
                {
                    long lCurrentDate = m_objMainFrameClass.m_objData.elementAt(nIndex).m_nDateTime / 0xf4240L;
                    // Outside last-day mode, first-date bars only move x forward, because their
                    // rows are placeholders.
                    if(lFirstDate == m_objMainFrameClass.m_objData.elementAt(nIndex).m_nDateTime / 0xf4240L && !m_bLastDayTick)
                    {
                        fX += fBarWidth;
                        continue;
                    }
                    if(lFirstDate != m_objMainFrameClass.m_objData.elementAt(nIndex).m_nDateTime / 0xf4240L && !m_bLastDayTick)
                    {
                        long lTickDate = m_objMainFrameClass.m_objData.elementAt(nIndex).m_nDateTime / 0xf4240L;
                        if(m_nPivotIntradayMappingDate != lTickDate)
                        {
                            m_nPivotIntradayCount++;
                            m_bPivotPointMappingLable = true;
                            m_nPivotIntradayMappingDate = lTickDate;
                        }
                    }
                    // In last-day mode, each bar before the final date just moves x forward by one
                    // bar and points labels at the last intraday row.
                    if(lLastDate != m_objMainFrameClass.m_objData.elementAt(nIndex).m_nDateTime / 0xf4240L && m_bLastDayTick)
                    {
                        fX += fBarWidth;
                        m_bPivotPointMappingLable = true;
                        m_nPivotIntradayCount = m_objPivotPointIntraDayVector.size() - 1;
                    } else
                    {
                        // Drawing stops at the first bar that has no computed row, so an nEndIndex
                        // beyond the row count ends the loop instead of throwing.
                        if(nIndex >= m_objPivotPointVector.size())
                            return;
                        float fRes2Y = (GeneralMethods.getValue(((float[])m_objPivotPointVector.elementAt(nIndex))[2], fBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType)) * fScale;
                        float fPivotY = (GeneralMethods.getValue(((float[])m_objPivotPointVector.elementAt(nIndex))[0], fBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType)) * fScale;
                        float fRes1Y = (GeneralMethods.getValue(((float[])m_objPivotPointVector.elementAt(nIndex))[1], fBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType)) * fScale;
                        float fSupp1Y = (GeneralMethods.getValue(((float[])m_objPivotPointVector.elementAt(nIndex))[3], fBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType)) * fScale;
                        float fSupp2Y = (GeneralMethods.getValue(((float[])m_objPivotPointVector.elementAt(nIndex))[4], fBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType)) * fScale;
                        float fRes3Y = (GeneralMethods.getValue(((float[])m_objPivotPointVector.elementAt(nIndex))[5], fBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType)) * fScale;
                        float fRes4Y = (GeneralMethods.getValue(((float[])m_objPivotPointVector.elementAt(nIndex))[6], fBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType)) * fScale;
                        float fSupp3Y = (GeneralMethods.getValue(((float[])m_objPivotPointVector.elementAt(nIndex))[7], fBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType)) * fScale;
                        float fSupp4Y = (GeneralMethods.getValue(((float[])m_objPivotPointVector.elementAt(nIndex))[8], fBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType)) * fScale;
                        // In this branch the order is R2, S2, R1, S1, P, R3, R4, S3, S4, and each
                        // group sets its own stroke. Only the pivot is dashed, R1 and S1 are
                        // sparse, and every other level is fine.
                        graphics.setColor(checkForBestVisibleColor(color3));
                        ((Graphics2D)graphics).setStroke(strokeFine);
                        if(m_objPlotter.m_nDataScaleType == 3)
                        {
                            graphics.drawLine(Math.round(fX), Math.round(fRes2Y), Math.round(fX + fLineLength), Math.round(fRes2Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[2];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R2 : ")).append(strLabel).toString(), Math.round(fX), Math.round(fRes2Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[2];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R2 : ")).append(strLabel).toString(), Math.round(fX), Math.round(fRes2Y - 5F));
                            }
                            graphics.setColor(checkForBestVisibleColor(color7));
                            graphics.drawLine(Math.round(fX), Math.round(fSupp2Y), Math.round(fX + fLineLength), Math.round(fSupp2Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[4];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S2 : ")).append(strLabel).toString(), Math.round(fX), Math.round(fSupp2Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[4];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S2 : ")).append(strLabel).toString(), Math.round(fX), Math.round(fSupp2Y - 5F));
                            }
                            graphics.setColor(checkForBestVisibleColor(color2));
                            ((Graphics2D)graphics).setStroke(strokeSparse);
                            graphics.drawLine(Math.round(fX), Math.round(fRes1Y), Math.round(fX + fLineLength), Math.round(fRes1Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[1];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R1 : ")).append(strLabel).toString(), Math.round(fX), Math.round(fRes1Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[1];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R1 : ")).append(strLabel).toString(), Math.round(fX), Math.round(fRes1Y - 5F));
                            }
                            graphics.setColor(checkForBestVisibleColor(color6));
                            graphics.drawLine(Math.round(fX), Math.round(fSupp1Y), Math.round(fX + fLineLength), Math.round(fSupp1Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[3];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S1 : ")).append(strLabel).toString(), Math.round(fX), Math.round(fSupp1Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[3];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S1 : ")).append(strLabel).toString(), Math.round(fX), Math.round(fSupp1Y - 5F));
                            }
                            graphics.setColor(checkForBestVisibleColor(color1));
                            ((Graphics2D)graphics).setStroke(strokeDashed);
                            graphics.drawLine(Math.round(fX), Math.round(fPivotY), Math.round(fX + fLineLength), Math.round(fPivotY));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[0];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("PP : ")).append(strLabel).toString(), Math.round(fX), Math.round(fPivotY - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[0];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("PP : ")).append(strLabel).toString(), Math.round(fX), Math.round(fPivotY - 5F));
                            }
                            graphics.setColor(checkForBestVisibleColor(color4));
                            ((Graphics2D)graphics).setStroke(strokeFine);
                            graphics.drawLine(Math.round(fX), Math.round(fRes3Y), Math.round(fX + fLineLength), Math.round(fRes3Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[5];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R3 : ")).append(strLabel).toString(), Math.round(fX), Math.round(fRes3Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[5];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R3 : ")).append(strLabel).toString(), Math.round(fX), Math.round(fRes3Y - 5F));
                            }
                            graphics.setColor(checkForBestVisibleColor(color5));
                            ((Graphics2D)graphics).setStroke(strokeFine);
                            graphics.drawLine(Math.round(fX), Math.round(fRes4Y), Math.round(fX + fLineLength), Math.round(fRes4Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[6];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R4 : ")).append(strLabel).toString(), Math.round(fX), Math.round(fRes4Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[6];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R4 : ")).append(strLabel).toString(), Math.round(fX), Math.round(fRes4Y - 5F));
                            }
                            graphics.setColor(checkForBestVisibleColor(color8));
                            ((Graphics2D)graphics).setStroke(strokeFine);
                            graphics.drawLine(Math.round(fX), Math.round(fSupp3Y), Math.round(fX + fLineLength), Math.round(fSupp3Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[7];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S3 : ")).append(strLabel).toString(), Math.round(fX), Math.round(fSupp3Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[7];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S3 : ")).append(strLabel).toString(), Math.round(fX), Math.round(fSupp3Y - 5F));
                            }
                            graphics.setColor(checkForBestVisibleColor(color9));
                            ((Graphics2D)graphics).setStroke(strokeFine);
                            graphics.drawLine(Math.round(fX), Math.round(fSupp4Y), Math.round(fX + fLineLength), Math.round(fSupp4Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[8];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S4 : ")).append(strLabel).toString(), Math.round(fX), Math.round(fSupp4Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[8];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S4 : ")).append(strLabel).toString(), Math.round(fX), Math.round(fSupp4Y - 5F));
                            }
                        } else
                        {
                            // Same sequence, with y measured from the bottom as nHeight minus the
                            // computed height.
                            graphics.drawLine(Math.round(fX), Math.round((float)nHeight - fRes2Y), Math.round(fX + fLineLength), Math.round((float)nHeight - fRes2Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[2];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R2 : ")).append(strLabel).toString(), Math.round(fX), Math.round((float)nHeight - fRes2Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[2];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R2 : ")).append(strLabel).toString(), Math.round(fX), Math.round((float)nHeight - fRes2Y - 5F));
                            }
                            graphics.setColor(checkForBestVisibleColor(color7));
                            graphics.drawLine(Math.round(fX), Math.round((float)nHeight - fSupp2Y), Math.round(fX + fLineLength), Math.round((float)nHeight - fSupp2Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[4];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S2 : ")).append(strLabel).toString(), Math.round(fX), Math.round((float)nHeight - fSupp2Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[4];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S2 : ")).append(strLabel).toString(), Math.round(fX), Math.round((float)nHeight - fSupp2Y - 5F));
                            }
                            ((Graphics2D)graphics).setStroke(strokeSparse);
                            graphics.setColor(checkForBestVisibleColor(color2));
                            graphics.drawLine(Math.round(fX), Math.round((float)nHeight - fRes1Y), Math.round(fX + fLineLength), Math.round((float)nHeight - fRes1Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[1];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R1 : ")).append(strLabel).toString(), Math.round(fX), Math.round((float)nHeight - fRes1Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[1];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R1 : ")).append(strLabel).toString(), Math.round(fX), Math.round((float)nHeight - fRes1Y - 5F));
                            }
                            graphics.setColor(checkForBestVisibleColor(color6));
                            graphics.drawLine(Math.round(fX), Math.round((float)nHeight - fSupp1Y), Math.round(fX + fLineLength), Math.round((float)nHeight - fSupp1Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[3];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S1 : ")).append(strLabel).toString(), Math.round(fX), Math.round((float)nHeight - fSupp1Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[3];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S1 : ")).append(strLabel).toString(), Math.round(fX), Math.round((float)nHeight - fSupp1Y - 5F));
                            }
                            graphics.setColor(checkForBestVisibleColor(color1));
                            ((Graphics2D)graphics).setStroke(strokeDashed);
                            graphics.drawLine(Math.round(fX), Math.round((float)nHeight - fPivotY), Math.round(fX + fLineLength), Math.round((float)nHeight - fPivotY));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[0];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("PP : ")).append(strLabel).toString(), Math.round(fX), Math.round((float)nHeight - fPivotY - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[0];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("PP : ")).append(strLabel).toString(), Math.round(fX), Math.round((float)nHeight - fPivotY - 5F));
                            }
                            graphics.setColor(checkForBestVisibleColor(color4));
                            ((Graphics2D)graphics).setStroke(strokeFine);
                            graphics.drawLine(Math.round(fX), Math.round((float)nHeight - fRes3Y), Math.round(fX + fLineLength), Math.round((float)nHeight - fRes3Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[5];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R3 : ")).append(strLabel).toString(), Math.round(fX), Math.round((float)nHeight - fRes3Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[5];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R3 : ")).append(strLabel).toString(), Math.round(fX), Math.round((float)nHeight - fRes3Y - 5F));
                            }
                            graphics.setColor(checkForBestVisibleColor(color5));
                            ((Graphics2D)graphics).setStroke(strokeFine);
                            graphics.drawLine(Math.round(fX), Math.round((float)nHeight - fRes4Y), Math.round(fX + fLineLength), Math.round((float)nHeight - fRes4Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[6];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R4 : ")).append(strLabel).toString(), Math.round(fX), Math.round((float)nHeight - fRes4Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[6];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("R4 : ")).append(strLabel).toString(), Math.round(fX), Math.round((float)nHeight - fRes4Y - 5F));
                            }
                            graphics.setColor(checkForBestVisibleColor(color8));
                            ((Graphics2D)graphics).setStroke(strokeFine);
                            graphics.drawLine(Math.round(fX), Math.round((float)nHeight - fSupp3Y), Math.round(fX + fLineLength), Math.round((float)nHeight - fSupp3Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[7];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S3 : ")).append(strLabel).toString(), Math.round(fX), Math.round((float)nHeight - fSupp3Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[7];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S3 : ")).append(strLabel).toString(), Math.round(fX), Math.round((float)nHeight - fSupp3Y - 5F));
                            }
                            graphics.setColor(checkForBestVisibleColor(color9));
                            ((Graphics2D)graphics).setStroke(strokeFine);
                            graphics.drawLine(Math.round(fX), Math.round((float)nHeight - fSupp4Y), Math.round(fX + fLineLength), Math.round((float)nHeight - fSupp4Y));
                            if(m_bPivotPointLable && !m_objMainFrameClass.m_bIntraDay)
                            {
                                float fLabelValue = ((float[])m_objPivotPointVector.elementAt(nIndex))[8];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S4 : ")).append(strLabel).toString(), Math.round(fX), Math.round((float)nHeight - fSupp4Y - 5F));
                            } else
                            if(m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable)
                            {
                                float fLabelValue = ((float[])m_objPivotPointIntraDayVector.elementAt(m_nPivotIntradayCount))[8];
                                String strLabel = m_objNumberformat.format(fLabelValue);
                                graphics.drawString((new StringBuilder("S4 : ")).append(strLabel).toString(), Math.round(fX), Math.round((float)nHeight - fSupp4Y - 5F));
                            }
                        }
                        // Every drawn bar moves x forward by exactly one bar width, which keeps
                        // segment starts in line with bar positions.
                        fX += fBarWidth;
                        m_bPivotPointMappingLable = false;
                    }
                }

            }
        }
        catch(Exception e)
        {
            // A failure such as a bad index into either row vector ends the whole draw. Lines
            // already drawn stay on screen, and only this text is printed.
            System.out.println("Pivot Point");
        }
    }

    /**
     * Called by the plotter to draw. It works on a copy made by graphics.create(), so the strokes,
     * colours and font set in drawPivotPoint do not reach the caller's Graphics. Fewer than two
     * rows in vector draw nothing. Only ChartConstants.LINE_CHART draws; every other template
     * type, including INVISIBLE_CHART, falls into the empty default.
     */
    public synchronized void draw(Graphics graphics, Vector vector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, 
            float fBarWidth, float fScale, int nHighlightFlag)
    {
        Graphics graphicsCopy = graphics.create();
        // Saved for getArray, which offsets its row index by the first visible bar.
        m_nNewStartIndex = nStartIndex;
        if(2 > vector.size())
            return;
        switch(m_nChartTemplateType)
        {
        default:
            break;

        case ChartConstants.LINE_CHART:
            // Flag 0 draws every level in the delete-highlighting colour; any other value uses the
            // configured colours.
            if(nHighlightFlag == 0)
                drawPivotPoint(graphicsCopy, vector, nWidth, nHeight, nStartIndex, nEndIndex, nPeriod, fBarWidth, fScale, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR);
            else
                drawPivotPoint(graphicsCopy, vector, nWidth, nHeight, nStartIndex, nEndIndex, nPeriod, fBarWidth, fScale, null);
            // Setting this after every line-chart draw makes the next computeCoordinates call
            // rebuild the rows instead of reusing them.
            m_bSetCalcPeriod = true;
            break;
        }
    }

    /**
     * Builds six display strings for one visible bar: the indicator name, then P, R1, R2, S1 and
     * S2, formatted with the plotter's number format. nIndex counts from the first visible bar, so
     * with m_nNewStartIndex 40, nIndex 2 shows row 42.
     */
    public String[] getArray(int nIndex)
    {
        String strValues[] = new String[6];
        // Out of range, the array is returned with all six slots still null.
        if(nIndex >= 0 && nIndex + m_nNewStartIndex <= m_objPivotPointVector.size() - 1)
        {
            strValues[0] = getIndicatorClassName();
            strValues[1] = (new StringBuilder("P:      ")).append(m_objPlotter.m_objNumberFormat.format(((float[])m_objPivotPointVector.elementAt(nIndex + m_nNewStartIndex))[0])).toString();
            strValues[2] = (new StringBuilder("R1:     ")).append(m_objPlotter.m_objNumberFormat.format(((float[])m_objPivotPointVector.elementAt(nIndex + m_nNewStartIndex))[1])).toString();
            strValues[3] = (new StringBuilder("R2:     ")).append(m_objPlotter.m_objNumberFormat.format(((float[])m_objPivotPointVector.elementAt(nIndex + m_nNewStartIndex))[2])).toString();
            strValues[4] = (new StringBuilder("S1:     ")).append(m_objPlotter.m_objNumberFormat.format(((float[])m_objPivotPointVector.elementAt(nIndex + m_nNewStartIndex))[3])).toString();
            strValues[5] = (new StringBuilder("S2:     ")).append(m_objPlotter.m_objNumberFormat.format(((float[])m_objPivotPointVector.elementAt(nIndex + m_nNewStartIndex))[4])).toString();
        }
        return strValues;
    }

    /**
     * Writes the settings as "#|1|", the class name, and then, separated by pipes: pivot index,
     * width, the P, R1, R2, S1 and S2 colours, last-day-tick, chart type, the R3, R4, S3 and S4
     * colours, formula index, previous chart type and the label flag. loadTemplateObject reads
     * them back in this order and treats the fields after last-day-tick as optional, so new fields
     * belong at the end.
     */
    public String saveConfigurationString()
    {
        String strConfig = "";
        String strPivotIndex = String.valueOf(m_nPivotPointIndex);
        String strFormulaIndex = String.valueOf(m_nPivotFormulaIndex);
        String strLineWidth = String.valueOf(m_nLineWidth);
        String strPivotColor = GeneralMethods.getStringFromColor(m_objPivotPointColor);
        String strRes1Color = GeneralMethods.getStringFromColor(m_objRes1Color);
        String strRes2Color = GeneralMethods.getStringFromColor(m_objRes2Color);
        String strSupp1Color = GeneralMethods.getStringFromColor(m_objSupp1Color);
        String strSupp2Color = GeneralMethods.getStringFromColor(m_objSupp2Color);
        String strRes3Color = GeneralMethods.getStringFromColor(m_objRes3Color);
        String strRes4Color = GeneralMethods.getStringFromColor(m_objRes4Color);
        String strSupp3Color = GeneralMethods.getStringFromColor(m_objSupp3Color);
        String strSupp4Color = GeneralMethods.getStringFromColor(m_objSupp4Color);
        // StringBuilder writes booleans as "true" or "false", which Boolean.valueOf reads back.
        // Colours go out through GeneralMethods.getStringFromColor and come back through
        // getColorFromString.
        strConfig = (new StringBuilder("#|")).append(String.valueOf(1)).append("|").append(getClass().getName()).append("|").append(strPivotIndex).append("|").append(strLineWidth).append("|").append(strPivotColor).append("|").append(strRes1Color).append("|").append(strRes2Color).append("|").append(strSupp1Color).append("|").append(strSupp2Color).append("|").append(m_bLastDayTick).append("|").append(m_nChartTemplateType).append("|").append(strRes3Color).append("|").append(strRes4Color).append("|").append(strSupp3Color).append("|").append(strSupp4Color).append("|").append(strFormulaIndex).append("|").append(m_nPrevChartTemplateType).append("|").append(m_bPivotPointLable).toString();
        return strConfig;
    }

    /**
     * Restores settings from a template string. Each tail field is checked with hasMoreTokens, so
     * a string that ends early still loads, with defaults for what is missing. The TGraph is made
     * to have a display table first. The row vector is replaced with an empty one so the next
     * computeCoordinates call computes afresh.
     */
    public void loadTemplateObject(String strConfig, TGraph tgraph)
    {
        m_objMainFrameClass = tgraph;
        // m_bCheckDisplayTable guards the one-time table creation and buildUI. When m_bAddTable is
        // set, addTable is called on every load.
        if(!m_objMainFrameClass.m_bCheckDisplayTable)
        {
            m_objMainFrameClass.addTable();
            m_objMainFrameClass.m_objDisplayTable.buildUI();
            m_objMainFrameClass.m_bCheckDisplayTable = true;
        }
        if(m_objMainFrameClass.m_bAddTable)
            m_objMainFrameClass.addTable();
        StringTokenizer tokenizer = new StringTokenizer(strConfig, "|");
        // StringTokenizer collapses repeated pipes and drops empty fields, so every position needs
        // a non-empty token. The first token is parsed as an integer and discarded, the second is
        // skipped, and the pivot index comes next. A non-numeric first token throws
        // NumberFormatException.
        Integer.parseInt(tokenizer.nextToken());
        tokenizer.nextToken();
        m_nPivotPointIndex = Integer.parseInt(tokenizer.nextToken());
        m_nLineWidth = Float.parseFloat(tokenizer.nextToken());
        String strPivotColor = tokenizer.nextToken();
        String strRes1Color = tokenizer.nextToken();
        String strRes2Color = tokenizer.nextToken();
        String strSupp1Color = tokenizer.nextToken();
        String strSupp2Color = tokenizer.nextToken();
        m_objPivotPointColor = GeneralMethods.getColorFromString(strPivotColor);
        m_objRes1Color = GeneralMethods.getColorFromString(strRes1Color);
        m_objRes2Color = GeneralMethods.getColorFromString(strRes2Color);
        m_objSupp1Color = GeneralMethods.getColorFromString(strSupp1Color);
        m_objSupp2Color = GeneralMethods.getColorFromString(strSupp2Color);
        m_bLastDayTick = Boolean.valueOf(tokenizer.nextToken()).booleanValue();
        // A missing chart type defaults to LINE_CHART.
        if(tokenizer.hasMoreTokens())
            m_nChartTemplateType = Integer.parseInt(tokenizer.nextToken());
        else
            m_nChartTemplateType = ChartConstants.LINE_CHART;
        // Once an R3 colour is present, R4, S3 and S4 must follow, because nextToken throws
        // NoSuchElementException when tokens run out. Without them, R3 and R4 default to red and
        // S3 and S4 to green.
        if(tokenizer.hasMoreTokens())
        {
            String strRes3Color = tokenizer.nextToken();
            String strRes4Color = tokenizer.nextToken();
            String strSupp3Color = tokenizer.nextToken();
            String strSupp4Color = tokenizer.nextToken();
            m_objRes3Color = GeneralMethods.getColorFromString(strRes3Color);
            m_objRes4Color = GeneralMethods.getColorFromString(strRes4Color);
            m_objSupp3Color = GeneralMethods.getColorFromString(strSupp3Color);
            m_objSupp4Color = GeneralMethods.getColorFromString(strSupp4Color);
        } else
        {
            m_objRes3Color = Color.red;
            m_objRes4Color = Color.red;
            m_objSupp3Color = Color.green;
            m_objSupp4Color = Color.green;
        }
        // Without a formula token, the current m_nPivotFormulaIndex is kept.
        if(tokenizer.hasMoreTokens())
            m_nPivotFormulaIndex = Integer.parseInt(tokenizer.nextToken());
        if(tokenizer.hasMoreTokens())
        {
            m_nPrevChartTemplateType = Integer.parseInt(tokenizer.nextToken());
            // An invisible chart type stays invisible. Otherwise the saved previous type replaces
            // the chart type just read, so the two match after loading.
            if(m_nChartTemplateType == ChartConstants.INVISIBLE_CHART)
                m_nChartTemplateType = ChartConstants.INVISIBLE_CHART;
            else
                m_nChartTemplateType = m_nPrevChartTemplateType;
        }
        // A previous type of 0 is replaced by the chart type.
        if(m_nPrevChartTemplateType == 0)
            m_nPrevChartTemplateType = m_nChartTemplateType;
        if(tokenizer.hasMoreTokens())
            m_bPivotPointLable = Boolean.valueOf(tokenizer.nextToken()).booleanValue();
        // The rows are emptied but m_bSetCalcPeriod is left alone; computeCoordinates still
        // rebuilds, because it only reuses a non-empty vector.
        m_objPivotPointVector = new Vector(0);
        m_nPivotPointType = 1;
    }

    /**
     * Must run before drawing and before any setter that refreshes the plotter, since m_objPlotter
     * is dereferenced without checks.
     */
    public void setGeneralConfigPanel(Plotter plotter)
    {
        m_objPlotter = plotter;
    }

    /**
     * The new width applies to all three strokes from the next draw, which the plotter's start
     * triggers.
     */
    public void setWidthAndStyle(float fLineWidth, float fsDashPattern[])
    {
        m_nLineWidth = fLineWidth;
        m_objPlotter.start();
    }

    public float getWidth()
    {
        return m_nLineWidth;
    }

    public float[] getDashPattern()
    {
        return null;
    }

    public void setPeriod(float fsPeriod[], int nIndex)
    {
    }

    /**
     * colors needs at least nine entries, in the order P, R1, R2, R3, R4, S1, S2, S3, S4, matching
     * getIndicatorsColor. The plotter then recalculates its range and redraws.
     */
    public void setColor(Color colors[], int nIndex)
    {
        m_objPivotPointColor = colors[0];
        m_objRes1Color = colors[1];
        m_objRes2Color = colors[2];
        m_objRes3Color = colors[3];
        m_objRes4Color = colors[4];
        m_objSupp1Color = colors[5];
        m_objSupp2Color = colors[6];
        m_objSupp3Color = colors[7];
        m_objSupp4Color = colors[8];
        m_objPlotter.setIndicatorMaxMin(this);
        m_objPlotter.start();
    }

    /**
     * nMethodType picks the setting. Type 0 stores a pivot formula index (0–7, as listed in
     * getOperandNamesList). Type 1 maps choice 0 to LINE_CHART and choice 1 to INVISIBLE_CHART and
     * records it as the previous type too. Type 2 stores a level formula and resets the pivot
     * index. Types 0 and 2 set m_bSetCalcPeriod so the rows are recomputed. Every call ends by
     * recalculating the plotter's range and restarting it.
     */
    public void setMethodType(int nValue, int nMethodType)
    {
        if(nMethodType == 0)
        {
            m_nPivotPointIndex = nValue;
            m_bSetCalcPeriod = true;
        } else
        if(nMethodType == 1)
        {
            if(nValue == 0)
            {
                m_nChartTemplateType = ChartConstants.LINE_CHART;
                m_nPrevChartTemplateType = m_nChartTemplateType;
            } else
            if(nValue == 1)
            {
                m_nChartTemplateType = ChartConstants.INVISIBLE_CHART;
                m_nPrevChartTemplateType = m_nChartTemplateType;
            }
        } else
        if(nMethodType == 2)
        {
            m_nPivotFormulaIndex = nValue;
            // The level formula also picks the pivot. Formula 2 (Woodie in getComponentsList) uses
            // pivot index 4, (H+L+TO+TO)/4. Formulas 0, 1, 3 and 4 use index 0, (H+L+C)/3. Any
            // other value leaves the pivot index unchanged.
            if(m_nPivotFormulaIndex == 0)
                m_nPivotPointIndex = 0;
            if(m_nPivotFormulaIndex == 1)
                m_nPivotPointIndex = 0;
            if(m_nPivotFormulaIndex == 2)
                m_nPivotPointIndex = 4;
            if(m_nPivotFormulaIndex == 3)
                m_nPivotPointIndex = 0;
            if(m_nPivotFormulaIndex == 4)
                m_nPivotPointIndex = 0;
            m_bSetCalcPeriod = true;
            // Rebuilds the configuration frame so it shows the new pivot choice. The plotter's
            // current indicator object must implement GeneralConfigFrameInterface, or the cast
            // throws ClassCastException.
            GeneralMethods.setConfigFrame(m_objMainFrameClass, m_strIndicatorName, ((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
        }
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.start();
    }

    public String getIndicatorClassName()
    {
        return m_strIndicatorName;
    }

    public void setIndicatorName(String strIndicatorName)
    {
        m_strIndicatorName = strIndicatorName;
    }

    /**
     * Flag 1 is last-day mode and flag 2 is the labels; each change is followed by a plotter range
     * update and redraw. These are the same ids getComponentsList gives its two check boxes. Flag
     * 100 records the default choice and writes the current settings as properties. Any other flag
     * type does nothing.
     */
    public void setCheckFlag(boolean bFlag, int nFlagType)
    {
        if(nFlagType == 1)
        {
            m_bLastDayTick = bFlag;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        } else
        if(nFlagType == 2)
        {
            m_bPivotPointLable = bFlag;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        } else
        if(nFlagType == 100)
        {
            m_bDefaultValues = bFlag;
            // Keys and values pair by position, so the two arrays must keep the same length and
            // order. GeneralMethods.writeAndremovProperties stores them under the "PivotPoint"
            // prefix. "Previous Chart Type", which the constructor reads, is not among these keys.
            String strKeys[] = {
                "PivotPointColor", "Res1Color", "Res2Color", "Res3Color", "Res4Color", "Supp1Color", "Supp2Color", "Supp3Color", "Supp4Color", "Width", "PivotPointIndex", "PivotFormulaIndex", "LastDayTick", "PPLable", 
                "Indicator Type", "Chart Type", "SetDefault"
            };
            Object objValues[] = {
                m_objPivotPointColor, m_objRes1Color, m_objRes2Color, m_objRes3Color, m_objRes4Color, m_objSupp1Color, m_objSupp2Color, m_objSupp3Color, m_objSupp4Color, Float.valueOf(m_nLineWidth), Integer.valueOf(m_nPivotPointIndex), Integer.valueOf(m_nPivotFormulaIndex), Boolean.valueOf(m_bLastDayTick), Boolean.valueOf(m_bPivotPointLable), 
                Integer.valueOf(m_nPivotPointType), Integer.valueOf(m_nChartTemplateType), Boolean.valueOf(m_bDefaultValues)
            };
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKeys, objValues, toString());
        }
    }

    /**
     * Any flag type other than 1 or 2 returns the default-values flag.
     */
    public boolean getCheckFlag(int nFlagType)
    {
        if(nFlagType == 1)
            return m_bLastDayTick;
        if(nFlagType == 2)
            return m_bPivotPointLable;
        else
            return m_bDefaultValues;
    }

    /**
     * Describes the configuration controls as "#"-separated records, with fields split by "|" and
     * list entries split by "~". Each 5001 record carries a caption from
     * getStringToCorrespondingKey and comes before the record for its control. The Pivot Point,
     * Formula's and ChartType records carry 0, 2 and 1, the nMethodType values setMethodType uses
     * for those settings, and end with the selected index. The two 5006 records carry flag ids 1
     * and 2 for setCheckFlag, with their current values.
     */
    public String getComponentsList()
    {
        String strComponents = "";
        int nChartTypeIndex = 0;
        // A template type that is neither line nor invisible is shown as Line, index 0.
        if(m_nChartTemplateType == ChartConstants.LINE_CHART)
            nChartTypeIndex = 0;
        else
        if(m_nChartTemplateType == ChartConstants.INVISIBLE_CHART)
            nChartTypeIndex = 1;
        // The Width record offers five line weights with the current width. The Color record lists
        // the nine level names in setColor's order. The Pivot Point list matches pivot indices
        // 0–7, and the Formula's list matches formula indices 0–4.
        strComponents = (new StringBuilder("#|5001|")).append(m_objMainFrameClass.getStringToCorrespondingKey("Width")).append("#|").append(5004).append("|").append("4").append("|").append("4").append("|").append("LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5").append("|").append("0").append("|").append(m_nLineWidth).append("|").append("-1").append("|").append("-1").append("#|").append(5001).append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("Color")).append("#|").append(5004).append("|").append("1").append("|").append("-1").append("|").append("PivotPoint~Res1~Res2~Res3~Res4~Supp1~Supp2~Supp3~Supp4~").append("|").append(0).append("#|").append(5001).append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("Pivot Point")).append("#|").append(5004).append("|").append("0").append("|").append("0").append("|").append("(H+L+C)/3~(H+L+C+TO)/4~(H+L+TO)/3~(H+L+C+C)/4~(H+L+TO+TO)/4~(H+L)/2~(H+C)/2~(L+C)/2").append("|").append(m_nPivotPointIndex).append("#|").append(5001).append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("Formula's")).append("#|").append(5004).append("|").append("0").append("|").append("2").append("|").append("Standard~Camarilla~Woodie~Floor~Fibonacci").append("|").append(m_nPivotFormulaIndex).append("#|").append(5001).append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("ChartType")).append("#|").append(5004).append("|").append("0").append("|").append("1").append("|").append("Line~Invisible").append("|").append(String.valueOf(nChartTypeIndex)).append("#|").append(5001).append("|").append(" ").append("#|").append(5006).append("|").append("1").append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("LastDayTick")).append("|").append(m_bLastDayTick).append("#|").append(5001).append("|").append(" ").append("#|").append(5006).append("|").append("2").append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("PP Label")).append("|").append(m_bPivotPointLable).toString();
        return strComponents;
    }

    /**
     * setCheckRepaint(1) is issued first. The method then clears the display table's rows, removes
     * this indicator from the plotter's list and disposes the table, then updates the hide flags,
     * recalculates the plotter's range without this indicator and repaints.
     */
    public void deleteIndicator()
    {
        m_objPlotter.setCheckRepaint(1);
        m_objMainFrameClass.m_objDisplayTable.removeAllRows();
        m_objPlotter.m_objIndicatorConfigListVector.remove(this);
        m_objMainFrameClass.tableDispose();
        GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.repaint();
    }

    /**
     * Refills and returns the same nine-slot array on every call, so anyone holding it sees the
     * colours from the latest call.
     */
    public Color[] getIndicatorsColor()
    {
        m_objColor1[0] = m_objPivotPointColor;
        m_objColor1[1] = m_objRes1Color;
        m_objColor1[2] = m_objRes2Color;
        m_objColor1[3] = m_objRes3Color;
        m_objColor1[4] = m_objRes4Color;
        m_objColor1[5] = m_objSupp1Color;
        m_objColor1[6] = m_objSupp2Color;
        m_objColor1[7] = m_objSupp3Color;
        m_objColor1[8] = m_objSupp4Color;
        return m_objColor1;
    }

    /**
     * Appends one row computed from the m_nIntraday high, low, open and close fields, which
     * computeLastTick sets just before calling. Unlike computeCoordinates, it does not reorder the
     * levels. A pivot index outside 0–7 keeps the previous m_nPivotPoint1. A formula index outside
     * 0–4 appends nothing, which leaves the row vector one row short of the data.
     */
    public synchronized void createPivotPointLastTick()
    {
        // Worked example for the formulas below: H 110, L 100 and C 106 give a range of 10 and,
        // with pivot index 0, P = 316 / 3 ≈ 105.33.
        float fRange = m_nIntradayHigh - m_nIntradayLow;
        // Indices follow the list in getComponentsList. Index 0 is (H+L+C)/3; 1 adds the open; 2
        // uses the open instead of the close; 3 counts the close twice; 4 counts the open twice; 5
        // to 7 average two of high, low and close.
        if(m_nPivotPointIndex == 0)
            m_nPivotPoint1 = (m_nIntradayHigh + m_nIntradayLow + m_nIntradayClose) / 3F;
        if(m_nPivotPointIndex == 1)
            m_nPivotPoint1 = (m_nIntradayHigh + m_nIntradayLow + m_nIntradayClose + m_nIntradayOpen) / 4F;
        if(m_nPivotPointIndex == 2)
            m_nPivotPoint1 = (m_nIntradayHigh + m_nIntradayLow + m_nIntradayOpen) / 3F;
        if(m_nPivotPointIndex == 3)
            m_nPivotPoint1 = (m_nIntradayHigh + m_nIntradayLow + m_nIntradayClose + m_nIntradayClose) / 4F;
        if(m_nPivotPointIndex == 4)
            m_nPivotPoint1 = (m_nIntradayHigh + m_nIntradayLow + m_nIntradayOpen + m_nIntradayOpen) / 4F;
        if(m_nPivotPointIndex == 5)
            m_nPivotPoint1 = (m_nIntradayHigh + m_nIntradayLow) / 2.0F;
        if(m_nPivotPointIndex == 6)
            m_nPivotPoint1 = (m_nIntradayHigh + m_nIntradayClose) / 2.0F;
        if(m_nPivotPointIndex == 7)
            m_nPivotPoint1 = (m_nIntradayLow + m_nIntradayClose) / 2.0F;
        // Formula 0 (Standard in the list) sets R1 = 2P - L and S1 = 2P - H, then steps out by
        // one, two and three ranges. With the example, R1 ≈ 110.67 and S1 ≈ 100.67; R2 ≈ 115.33
        // and S2 ≈ 95.33; R3 ≈ 125.33 and S3 ≈ 85.33; R4 ≈ 135.33 and S4 ≈ 75.33.
        if(m_nPivotFormulaIndex == 0)
        {
            m_nResistor1 = 2.0F * m_nPivotPoint1 - m_nIntradayLow;
            m_nResistor2 = m_nPivotPoint1 + fRange;
            m_nResistor3 = m_nPivotPoint1 + fRange * 2.0F;
            m_nResistor4 = m_nPivotPoint1 + fRange * 3F;
            m_nSupportPoint1 = 2.0F * m_nPivotPoint1 - m_nIntradayHigh;
            m_nSupportPoint2 = m_nPivotPoint1 - fRange;
            m_nSupportPoint3 = m_nPivotPoint1 - fRange * 2.0F;
            m_nSupportPoint4 = m_nPivotPoint1 - fRange * 3F;
            // The stored order is P, R1, R2, S1, S2, R3, R4, S3, S4. drawPivotPoint, getArray and
            // getOperandDataIndexsList all depend on these positions.
            m_objPivotPointVector.add(new float[] {
                m_nPivotPoint1, m_nResistor1, m_nResistor2, m_nSupportPoint1, m_nSupportPoint2, m_nResistor3, m_nResistor4, m_nSupportPoint3, m_nSupportPoint4
            });
        }
        // Formula 1 (Camarilla in the list) centres on the close and uses 1.1 times the range
        // divided by 12, 6, 4 and 2. P is stored but takes no part in the levels. With the example
        // the scaled range is 11, so R1 ≈ 106.92, R2 ≈ 107.83, R3 = 108.75 and R4 = 111.5. The
        // supports mirror these below 106.
        if(m_nPivotFormulaIndex == 1)
        {
            m_nResistor1 = m_nIntradayClose + (fRange * 1.1F) / 12F;
            m_nResistor2 = m_nIntradayClose + (fRange * 1.1F) / 6F;
            m_nResistor3 = m_nIntradayClose + (fRange * 1.1F) / 4F;
            m_nResistor4 = m_nIntradayClose + (fRange * 1.1F) / 2.0F;
            m_nSupportPoint1 = m_nIntradayClose - (fRange * 1.1F) / 12F;
            m_nSupportPoint2 = m_nIntradayClose - (fRange * 1.1F) / 6F;
            m_nSupportPoint3 = m_nIntradayClose - (fRange * 1.1F) / 4F;
            m_nSupportPoint4 = m_nIntradayClose - (fRange * 1.1F) / 2.0F;
            m_objPivotPointVector.add(new float[] {
                m_nPivotPoint1, m_nResistor1, m_nResistor2, m_nSupportPoint1, m_nSupportPoint2, m_nResistor3, m_nResistor4, m_nSupportPoint3, m_nSupportPoint4
            });
        }
        // Formula 2 (Woodie) keeps Standard's R1, R2, S1 and S2. It sets R3 = H + 2(P - L) and S3
        // = L - 2(H - P), with R4 and S4 one range further out. Example: R3 ≈ 120.67, R4 ≈ 130.67,
        // S3 ≈ 90.67, S4 ≈ 80.67.
        if(m_nPivotFormulaIndex == 2)
        {
            m_nResistor1 = 2.0F * m_nPivotPoint1 - m_nIntradayLow;
            m_nResistor2 = m_nPivotPoint1 + fRange;
            m_nResistor3 = m_nIntradayHigh + 2.0F * (m_nPivotPoint1 - m_nIntradayLow);
            m_nResistor4 = m_nResistor3 + fRange;
            m_nSupportPoint1 = 2.0F * m_nPivotPoint1 - m_nIntradayHigh;
            m_nSupportPoint2 = m_nPivotPoint1 - fRange;
            m_nSupportPoint3 = m_nIntradayLow - 2.0F * (m_nIntradayHigh - m_nPivotPoint1);
            m_nSupportPoint4 = m_nSupportPoint3 - fRange;
            m_objPivotPointVector.add(new float[] {
                m_nPivotPoint1, m_nResistor1, m_nResistor2, m_nSupportPoint1, m_nSupportPoint2, m_nResistor3, m_nResistor4, m_nSupportPoint3, m_nSupportPoint4
            });
        }
        // Formula 3 (Floor) derives R2 and S2 from the spread between R1 and S1, and uses factors
        // of 2 and 3 for the outer levels. Example: R2 = (105.33 - 100.67) + 110.67 ≈ 115.33 and
        // S2 ≈ 95.33. R4 = 110 + 3 × 5.33 ≈ 126 and S4 = 100 - 3 × 4.67 ≈ 86.
        if(m_nPivotFormulaIndex == 3)
        {
            m_nResistor1 = 2.0F * m_nPivotPoint1 - m_nIntradayLow;
            m_nSupportPoint1 = 2.0F * m_nPivotPoint1 - m_nIntradayHigh;
            m_nResistor2 = (m_nPivotPoint1 - m_nSupportPoint1) + m_nResistor1;
            m_nResistor3 = m_nIntradayHigh + 2.0F * (m_nPivotPoint1 - m_nIntradayLow);
            m_nResistor4 = m_nIntradayHigh + 3F * (m_nPivotPoint1 - m_nIntradayLow);
            m_nSupportPoint2 = m_nPivotPoint1 - (m_nResistor1 - m_nSupportPoint1);
            m_nSupportPoint3 = m_nIntradayLow - 2.0F * (m_nIntradayHigh - m_nPivotPoint1);
            m_nSupportPoint4 = m_nIntradayLow - 3F * (m_nIntradayHigh - m_nPivotPoint1);
            m_objPivotPointVector.add(new float[] {
                m_nPivotPoint1, m_nResistor1, m_nResistor2, m_nSupportPoint1, m_nSupportPoint2, m_nResistor3, m_nResistor4, m_nSupportPoint3, m_nSupportPoint4
            });
        }
        // Formula 4 (Fibonacci) places the levels 0.382, 0.618, 1 and 1.618 ranges from P.
        // Example: R1 ≈ 109.15, R2 ≈ 111.51, R3 ≈ 115.33 and R4 ≈ 121.51; S1 ≈ 101.51 and S4 ≈
        // 89.15.
        if(m_nPivotFormulaIndex == 4)
        {
            m_nResistor1 = m_nPivotPoint1 + 0.382F * fRange;
            m_nResistor2 = m_nPivotPoint1 + 0.618F * fRange;
            m_nResistor3 = m_nPivotPoint1 + 1.0F * fRange;
            m_nResistor4 = m_nPivotPoint1 + 1.618F * fRange;
            m_nSupportPoint1 = m_nPivotPoint1 - 0.382F * fRange;
            m_nSupportPoint2 = m_nPivotPoint1 - 0.618F * fRange;
            m_nSupportPoint3 = m_nPivotPoint1 - 1.0F * fRange;
            m_nSupportPoint4 = m_nPivotPoint1 - 1.618F * fRange;
            m_objPivotPointVector.add(new float[] {
                m_nPivotPoint1, m_nResistor1, m_nResistor2, m_nSupportPoint1, m_nSupportPoint2, m_nResistor3, m_nResistor4, m_nSupportPoint3, m_nSupportPoint4
            });
        }
    }

    /**
     * Keeps the rows current as ticks arrive, without a full rebuild. m_nDataEndIndex, the data
     * size at the last update, tells an updated last bar apart from a new one. Without
     * m_bIntraDay, each new bar gets levels from the bar before it. With m_bIntraDay, later bars
     * of the current date repeat that date's levels, and the first bar of a new date computes
     * levels from the finished date. A null or empty vector clears the rows.
     */
    public synchronized void computeLastTick(Vector<Tick> vector)
    {
        if(vector == null || vector.isEmpty())
            clearAllVector();
        else
        {
            int nLastIndex = vector.size() - 1;
            if(vector.size() <= 0)
                return;
            Tick tick = vector.elementAt(nLastIndex);
            if(!m_objMainFrameClass.m_bIntraDay)
            {
                // Nothing to do when no bar was added since the last update, or when there is no
                // earlier bar to take levels from.
                if(vector.size() == m_nDataEndIndex || vector.size() <= 1)
                    return;
                // The new bar's levels use the previous bar's high, low and last traded price with
                // the new bar's own open. computeCoordinates pairs the values the same way.
                m_nIntradayHigh = vector.elementAt(nLastIndex - 1).m_nHigh;
                m_nIntradayLow = vector.elementAt(nLastIndex - 1).m_nLow;
                m_nIntradayOpen = vector.elementAt(nLastIndex).m_nOpen;
                m_nIntradayClose = vector.elementAt(nLastIndex - 1).m_nLTP;
                m_nDataEndIndex = vector.size();
                createPivotPointLastTick();
            } else
            if(m_objMainFrameClass.m_bIntraDay)
            {
                // Key of the first bar's date. Bars still on that date get placeholder rows, as in
                // computeCoordinates.
                long lFirstDate = vector.elementAt(0).m_nDateTime / 0xf4240L;
                // A single bar seeds the date key, the running high, low and close, and the max
                // and min from its last price.
                if(vector.size() == 1)
                {
                    m_nDate = tick.m_nDateTime / 0xf4240L;
                    m_nIntradayHigh = vector.elementAt(nLastIndex).m_nHigh;
                    m_nIntradayLow = vector.elementAt(nLastIndex).m_nLow;
                    m_nIntradayOpen = vector.elementAt(nLastIndex).m_nHigh;
                    m_nIntradayClose = vector.elementAt(nLastIndex).m_nLTP;
                    m_nPivotPointMax = vector.elementAt(nLastIndex).m_nLTP;
                    m_nPivotPointMin = vector.elementAt(nLastIndex).m_nLTP;
                }
                // The same size as before means the last bar was updated in place. The running
                // high and low widen, its price becomes the close, and no row is added.
                if(vector.size() == m_nDataEndIndex)
                {
                    if(vector.elementAt(nLastIndex).m_nHigh > m_nIntradayHigh)
                        m_nIntradayHigh = vector.elementAt(nLastIndex).m_nHigh;
                    if(vector.elementAt(nLastIndex).m_nLow < m_nIntradayLow)
                        m_nIntradayLow = vector.elementAt(nLastIndex).m_nLow;
                    m_nIntradayClose = vector.elementAt(nLastIndex).m_nLTP;
                    return;
                }
                // Recording the size here sends the next call with the same size down the in-place
                // update path above.
                m_nDataEndIndex = vector.size();
                // At exactly three bars, two extra placeholder rows are appended before this bar's
                // own row.
                if(vector.size() == 3)
                {
                    m_objPivotPointVector.add(new float[] {
                        ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE
                    });
                    m_objPivotPointVector.add(new float[] {
                        ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE
                    });
                }
                // Still on the current date, so the running high and low are extended. The bar's
                // row is a placeholder on the first date and otherwise a copy of the last computed
                // levels, so all bars of a date share one set of lines.
                if(m_nDate == tick.m_nDateTime / 0xf4240L)
                {
                    if(vector.elementAt(nLastIndex).m_nHigh > m_nIntradayHigh)
                        m_nIntradayHigh = vector.elementAt(nLastIndex).m_nHigh;
                    if(vector.elementAt(nLastIndex).m_nLow < m_nIntradayLow)
                        m_nIntradayLow = vector.elementAt(nLastIndex).m_nLow;
                    m_nIntradayClose = vector.elementAt(nLastIndex).m_nLTP;
                    if(lFirstDate == tick.m_nDateTime / 0xf4240L)
                        m_objPivotPointVector.add(new float[] {
                            ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE
                        });
                    else
                        m_objPivotPointVector.add(new float[] {
                            m_nPivotPoint1, m_nResistor1, m_nResistor2, m_nSupportPoint1, m_nSupportPoint2, m_nResistor3, m_nResistor4, m_nSupportPoint3, m_nSupportPoint4
                        });
                    return;
                }
                // A new date: the running high, low and close belong to the date just finished.
                // The new bar's open supplies TO for pivot indices 1, 2 and 4.
                m_nDate = tick.m_nDateTime / 0xf4240L;
                m_nIntradayOpen = vector.elementAt(nLastIndex).m_nOpen;
                float fRange = m_nIntradayHigh - m_nIntradayLow;
                // Same pivot and level formulas as createPivotPointLastTick, applied to the
                // finished date's running values.
                if(m_nPivotPointIndex == 0)
                    m_nPivotPoint1 = (m_nIntradayHigh + m_nIntradayLow + m_nIntradayClose) / 3F;
                if(m_nPivotPointIndex == 1)
                    m_nPivotPoint1 = (m_nIntradayHigh + m_nIntradayLow + m_nIntradayClose + m_nIntradayOpen) / 4F;
                if(m_nPivotPointIndex == 2)
                    m_nPivotPoint1 = (m_nIntradayHigh + m_nIntradayLow + m_nIntradayOpen) / 3F;
                if(m_nPivotPointIndex == 3)
                    m_nPivotPoint1 = (m_nIntradayHigh + m_nIntradayLow + m_nIntradayClose + m_nIntradayClose) / 4F;
                if(m_nPivotPointIndex == 4)
                    m_nPivotPoint1 = (m_nIntradayHigh + m_nIntradayLow + m_nIntradayOpen + m_nIntradayOpen) / 4F;
                if(m_nPivotPointIndex == 5)
                    m_nPivotPoint1 = (m_nIntradayHigh + m_nIntradayLow) / 2.0F;
                if(m_nPivotPointIndex == 6)
                    m_nPivotPoint1 = (m_nIntradayHigh + m_nIntradayClose) / 2.0F;
                if(m_nPivotPointIndex == 7)
                    m_nPivotPoint1 = (m_nIntradayLow + m_nIntradayClose) / 2.0F;
                if(m_nPivotFormulaIndex == 0)
                {
                    m_nResistor1 = 2.0F * m_nPivotPoint1 - m_nIntradayLow;
                    m_nResistor2 = m_nPivotPoint1 + fRange;
                    m_nResistor3 = m_nPivotPoint1 + fRange * 2.0F;
                    m_nResistor4 = m_nPivotPoint1 + fRange * 3F;
                    m_nSupportPoint1 = 2.0F * m_nPivotPoint1 - m_nIntradayHigh;
                    m_nSupportPoint2 = m_nPivotPoint1 - fRange;
                    m_nSupportPoint3 = m_nPivotPoint1 - fRange * 2.0F;
                    m_nSupportPoint4 = m_nPivotPoint1 - fRange * 3F;
                    m_objPivotPointVector.add(new float[] {
                        m_nPivotPoint1, m_nResistor1, m_nResistor2, m_nSupportPoint1, m_nSupportPoint2, m_nResistor3, m_nResistor4, m_nSupportPoint3, m_nSupportPoint4
                    });
                }
                if(m_nPivotFormulaIndex == 1)
                {
                    m_nResistor1 = m_nIntradayClose + (fRange * 1.1F) / 12F;
                    m_nResistor2 = m_nIntradayClose + (fRange * 1.1F) / 6F;
                    m_nResistor3 = m_nIntradayClose + (fRange * 1.1F) / 4F;
                    m_nResistor4 = m_nIntradayClose + (fRange * 1.1F) / 2.0F;
                    m_nSupportPoint1 = m_nIntradayClose - (fRange * 1.1F) / 12F;
                    m_nSupportPoint2 = m_nIntradayClose - (fRange * 1.1F) / 6F;
                    m_nSupportPoint3 = m_nIntradayClose - (fRange * 1.1F) / 4F;
                    m_nSupportPoint4 = m_nIntradayClose - (fRange * 1.1F) / 2.0F;
                    m_objPivotPointVector.add(new float[] {
                        m_nPivotPoint1, m_nResistor1, m_nResistor2, m_nSupportPoint1, m_nSupportPoint2, m_nResistor3, m_nResistor4, m_nSupportPoint3, m_nSupportPoint4
                    });
                }
                if(m_nPivotFormulaIndex == 2)
                {
                    m_nResistor1 = 2.0F * m_nPivotPoint1 - m_nIntradayLow;
                    m_nResistor2 = m_nPivotPoint1 + fRange;
                    m_nResistor3 = m_nIntradayHigh + 2.0F * (m_nPivotPoint1 - m_nIntradayLow);
                    m_nResistor4 = m_nResistor3 + fRange;
                    m_nSupportPoint1 = 2.0F * m_nPivotPoint1 - m_nIntradayHigh;
                    m_nSupportPoint2 = m_nPivotPoint1 - fRange;
                    m_nSupportPoint3 = m_nIntradayLow - 2.0F * (m_nIntradayHigh - m_nPivotPoint1);
                    m_nSupportPoint4 = m_nSupportPoint3 - fRange;
                    m_objPivotPointVector.add(new float[] {
                        m_nPivotPoint1, m_nResistor1, m_nResistor2, m_nSupportPoint1, m_nSupportPoint2, m_nResistor3, m_nResistor4, m_nSupportPoint3, m_nSupportPoint4
                    });
                }
                if(m_nPivotFormulaIndex == 3)
                {
                    m_nResistor1 = 2.0F * m_nPivotPoint1 - m_nIntradayLow;
                    m_nSupportPoint1 = 2.0F * m_nPivotPoint1 - m_nIntradayHigh;
                    m_nResistor2 = (m_nPivotPoint1 - m_nSupportPoint1) + m_nResistor1;
                    m_nResistor3 = m_nIntradayHigh + 2.0F * (m_nPivotPoint1 - m_nIntradayLow);
                    m_nResistor4 = m_nIntradayHigh + 3F * (m_nPivotPoint1 - m_nIntradayLow);
                    m_nSupportPoint2 = m_nPivotPoint1 - (m_nResistor1 - m_nSupportPoint1);
                    m_nSupportPoint3 = m_nIntradayLow - 2.0F * (m_nIntradayHigh - m_nPivotPoint1);
                    m_nSupportPoint4 = m_nIntradayLow - 3F * (m_nIntradayHigh - m_nPivotPoint1);
                    m_objPivotPointVector.add(new float[] {
                        m_nPivotPoint1, m_nResistor1, m_nResistor2, m_nSupportPoint1, m_nSupportPoint2, m_nResistor3, m_nResistor4, m_nSupportPoint3, m_nSupportPoint4
                    });
                }
                if(m_nPivotFormulaIndex == 4)
                {
                    m_nResistor1 = m_nPivotPoint1 + 0.382F * fRange;
                    m_nResistor2 = m_nPivotPoint1 + 0.618F * fRange;
                    m_nResistor3 = m_nPivotPoint1 + 1.0F * fRange;
                    m_nResistor4 = m_nPivotPoint1 + 1.618F * fRange;
                    m_nSupportPoint1 = m_nPivotPoint1 - 0.382F * fRange;
                    m_nSupportPoint2 = m_nPivotPoint1 - 0.618F * fRange;
                    m_nSupportPoint3 = m_nPivotPoint1 - 1.0F * fRange;
                    m_nSupportPoint4 = m_nPivotPoint1 - 1.618F * fRange;
                    m_objPivotPointVector.add(new float[] {
                        m_nPivotPoint1, m_nResistor1, m_nResistor2, m_nSupportPoint1, m_nSupportPoint2, m_nResistor3, m_nResistor4, m_nSupportPoint3, m_nSupportPoint4
                    });
                }
                // Only R2 and S2 widen the range reported through getIndicatorMax and
                // getIndicatorMin.
                if(m_nResistor2 > m_nPivotPointMax)
                    m_nPivotPointMax = m_nResistor2;
                if(m_nSupportPoint2 < m_nPivotPointMin)
                    m_nPivotPointMin = m_nSupportPoint2;
                // Once the finished date's levels are stored, the running values restart from the
                // new bar.
                m_nIntradayClose = vector.elementAt(nLastIndex).m_nLTP;
                m_nIntradayHigh = vector.elementAt(nLastIndex).m_nHigh;
                m_nIntradayLow = vector.elementAt(nLastIndex).m_nLow;
            }
        }
    }

    public void setStudiesUsed(Plotter plotter, GeneralConfigFrameInterface generalConfigFrameInterface)
    {
    }

    public Vector getIndicatorVector()
    {
        return null;
    }

    /**
     * Rebuilds both row vectors. Prices come from vector, whose float[] entries hold close, open,
     * high and low at indices 0–3, as the formula labels show; date keys come from m_objData at
     * the same index. m_objData must therefore be at least as long as vector. The result has one
     * row per bar in m_objPivotPointVector and, with m_bIntraDay, one row per date in
     * m_objPivotPointIntraDayVector.
     */
    public synchronized void computeCoordinates(Graphics graphics, Vector vector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, 
            float fBarWidth, float fScale, int nType, Vector<Tick> tickVector)
    {
        if(m_objMainFrameClass.m_objData == null || m_objMainFrameClass.m_objData.size() <= 0 || vector == null || vector.size() <= 0)
            return;
        Vector objDataVector = vector;
        // Rows are reused while m_bSetCalcPeriod is false and some rows exist. draw and several
        // setters set the flag to force a rebuild.
        if(!m_bSetCalcPeriod && !m_objPivotPointVector.isEmpty() && m_objPivotPointVector != null)
            return;
        m_objPivotPointVector.clear();
        m_objPivotPointVector = null;
        // Capacity is 1.2 times the bar count, growing in steps of 0.2 times it, so 100 bars give
        // capacity 120 growing by 20. With one or two bars the step rounds to 0, and Vector then
        // doubles its capacity when full.
        m_objPivotPointVector = new Vector(Math.round((float)vector.size() * 1.2F), Math.round((float)vector.size() * 0.2F));
        m_objPivotPointIntraDayVector.clear();
        m_objPivotPointIntraDayVector = null;
        m_objPivotPointIntraDayVector = new Vector(Math.round((float)vector.size() * 1.2F), Math.round((float)vector.size() * 0.2F));
        long lFirstDate = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 0xf4240L;
        // m_nDate starts at the last bar's date, so computeLastTick treats further ticks on that
        // date as the current date.
        m_nDate = m_objMainFrameClass.m_objData.elementAt(m_objMainFrameClass.m_objData.size() - 1).m_nDateTime / 0xf4240L;
        float fPivot = 0.0F;
        float fRes1 = 0.0F;
        float fRes2 = 0.0F;
        float fRes3 = 0.0F;
        float fRes4 = 0.0F;
        float fSupp1 = 0.0F;
        float fSupp2 = 0.0F;
        float fSupp3 = 0.0F;
        float fSupp4 = 0.0F;
        float fUnused1 = 0.0F;
        float fUnused2 = 0.0F;
        // True only until the first bar is handled; nothing in the loop sets it back to true.
        m_bCheckDayFlag = true;
        // The range starts at the first bar's close and is widened by each computed R2 and S2.
        m_nPivotPointMax = ((float[])objDataVector.elementAt(0))[0];
        m_nPivotPointMin = ((float[])objDataVector.elementAt(0))[0];
        if(m_objMainFrameClass.m_bIntraDay)
        {
            float fDayHigh = 0.0F;
            float fDayLow = 0.0F;
            float fDayClose = 0.0F;
            // lCurrentDay is the date being accumulated. fDayHigh, fDayLow and fDayClose hold that
            // date's running high, low and latest close.
            long lCurrentDay = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 0xf4240L;
            for(int nIndex = 0; nIndex < objDataVector.size(); nIndex++)
            {
                if(lCurrentDay != m_objMainFrameClass.m_objData.elementAt(nIndex).m_nDateTime / 0xf4240L)
                {
                    // a new day starts: compute the levels from the previous day's range
                    m_bCheckDayFlag = false;
                    lCurrentDay = m_objMainFrameClass.m_objData.elementAt(nIndex).m_nDateTime / 0xf4240L;
                    // The new date's first open serves as TO for pivot indices 1, 2 and 4. Control
                    // then falls through to the level computation below instead of continuing.
                    m_nIntradayOpen = ((float[])objDataVector.elementAt(nIndex))[1];
                } else
                if(m_bCheckDayFlag)
                {
                    // Very first bar: the running values start here. On the first date it gets a
                    // placeholder in both vectors, which makes row 0 of the intraday vector belong
                    // to the first date.
                    m_bCheckDayFlag = false;
                    fDayHigh = ((float[])objDataVector.elementAt(nIndex))[2];
                    fDayLow = ((float[])objDataVector.elementAt(nIndex))[3];
                    fDayClose = ((float[])objDataVector.elementAt(nIndex))[0];
                    m_nIntradayHigh = fDayHigh;
                    m_nIntradayLow = fDayLow;
                    m_nIntradayClose = fDayClose;
                    if(lFirstDate == m_objMainFrameClass.m_objData.elementAt(nIndex).m_nDateTime / 0xf4240L)
                    {
                        m_objPivotPointVector.add(new float[] {
                            ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE
                        });
                        m_objPivotPointIntraDayVector.add(new float[] {
                            ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE
                        });
                        continue;
                    }
                    m_objPivotPointVector.add(new float[] {
                        fPivot, fRes1, fRes2, fSupp1, fSupp2, fRes3, fRes4, fSupp3, fSupp4
                    });
                    continue;
                } else
                if(!m_bCheckDayFlag)
                {
                    // Later bars of the same date extend the running high and low and take the
                    // latest close. Their row is a placeholder on the first date, and otherwise
                    // repeats the levels computed when this date began.
                    if(((float[])objDataVector.elementAt(nIndex))[2] > fDayHigh)
                        fDayHigh = ((float[])objDataVector.elementAt(nIndex))[2];
                    if(((float[])objDataVector.elementAt(nIndex))[3] < fDayLow)
                        fDayLow = ((float[])objDataVector.elementAt(nIndex))[3];
                    m_nIntradayHigh = fDayHigh;
                    m_nIntradayLow = fDayLow;
                    m_nIntradayClose = ((float[])objDataVector.elementAt(nIndex))[0];
                    if(lFirstDate == m_objMainFrameClass.m_objData.elementAt(nIndex).m_nDateTime / 0xf4240L)
                    {
                        m_objPivotPointVector.add(new float[] {
                            ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE
                        });
                        continue;
                    }
                    m_objPivotPointVector.add(new float[] {
                        fPivot, fRes1, fRes2, fSupp1, fSupp2, fRes3, fRes4, fSupp3, fSupp4
                    });
                    continue;
                }
                // Range and pivot use the finished date's high, low and close, together with the
                // new date's open.
                float fRange = m_nIntradayHigh - m_nIntradayLow;
                if(m_nPivotPointIndex == 0)
                    fPivot = (m_nIntradayHigh + m_nIntradayLow + m_nIntradayClose) / 3F;
                if(m_nPivotPointIndex == 1)
                    fPivot = (m_nIntradayHigh + m_nIntradayLow + m_nIntradayClose + m_nIntradayOpen) / 4F;
                if(m_nPivotPointIndex == 2)
                    fPivot = (m_nIntradayHigh + m_nIntradayLow + m_nIntradayOpen) / 3F;
                if(m_nPivotPointIndex == 3)
                    fPivot = (m_nIntradayHigh + m_nIntradayLow + m_nIntradayClose + m_nIntradayClose) / 4F;
                if(m_nPivotPointIndex == 4)
                    fPivot = (m_nIntradayHigh + m_nIntradayLow + m_nIntradayOpen + m_nIntradayOpen) / 4F;
                if(m_nPivotPointIndex == 5)
                    fPivot = (m_nIntradayHigh + m_nIntradayLow) / 2.0F;
                if(m_nPivotPointIndex == 6)
                    fPivot = (m_nIntradayHigh + m_nIntradayClose) / 2.0F;
                if(m_nPivotPointIndex == 7)
                    fPivot = (m_nIntradayLow + m_nIntradayClose) / 2.0F;
                if(m_nPivotFormulaIndex == 0)
                {
                    fRes1 = 2.0F * fPivot - m_nIntradayLow;
                    fRes2 = fPivot + fRange;
                    fRes3 = fPivot + fRange * 2.0F;
                    fRes4 = fPivot + fRange * 3F;
                    fSupp1 = 2.0F * fPivot - m_nIntradayHigh;
                    fSupp2 = fPivot - fRange;
                    fSupp3 = fPivot - fRange * 2.0F;
                    fSupp4 = fPivot - fRange * 3F;
                    // One pass of adjacent swaps. R1/R2, R2/R3 and R3/R4 carry the largest
                    // resistance into R4, and S4/S3, S3/S2 and S2/S1 carry the largest support
                    // into S1. Example: R1 12 and R2 11 come out as R1 11 and R2 12.
                    if(fRes2 < fRes1)
                    {
                        float fTemp = fRes2;
                        fRes2 = fRes1;
                        fRes1 = fTemp;
                    }
                    if(fRes3 < fRes2)
                    {
                        float fTemp = fRes3;
                        fRes3 = fRes2;
                        fRes2 = fTemp;
                    }
                    if(fRes4 < fRes3)
                    {
                        float fTemp = fRes4;
                        fRes4 = fRes3;
                        fRes3 = fTemp;
                    }
                    if(fSupp3 < fSupp4)
                    {
                        float fTemp = fSupp3;
                        fSupp3 = fSupp4;
                        fSupp4 = fTemp;
                    }
                    if(fSupp2 < fSupp3)
                    {
                        float fTemp = fSupp2;
                        fSupp2 = fSupp3;
                        fSupp3 = fTemp;
                    }
                    if(fSupp1 < fSupp2)
                    {
                        float fTemp = fSupp1;
                        fSupp1 = fSupp2;
                        fSupp2 = fTemp;
                    }
                    // Each new date's levels go into both vectors: the per-bar row for this bar,
                    // and the per-date row that intraday labels read.
                    m_objPivotPointVector.add(new float[] {
                        fPivot, fRes1, fRes2, fSupp1, fSupp2, fRes3, fRes4, fSupp3, fSupp4
                    });
                    m_objPivotPointIntraDayVector.add(new float[] {
                        fPivot, fRes1, fRes2, fSupp1, fSupp2, fRes3, fRes4, fSupp3, fSupp4
                    });
                }
                // Formulas 1 to 4 use createPivotPointLastTick's arithmetic (see there for worked
                // numbers), each followed by the same swap pass.
                if(m_nPivotFormulaIndex == 1)
                {
                    fRes1 = m_nIntradayClose + (fRange * 1.1F) / 12F;
                    fRes2 = m_nIntradayClose + (fRange * 1.1F) / 6F;
                    fRes3 = m_nIntradayClose + (fRange * 1.1F) / 4F;
                    fRes4 = m_nIntradayClose + (fRange * 1.1F) / 2.0F;
                    fSupp1 = m_nIntradayClose - (fRange * 1.1F) / 12F;
                    fSupp2 = m_nIntradayClose - (fRange * 1.1F) / 6F;
                    fSupp3 = m_nIntradayClose - (fRange * 1.1F) / 4F;
                    fSupp4 = m_nIntradayClose - (fRange * 1.1F) / 2.0F;
                    if(fRes2 < fRes1)
                    {
                        float fTemp = fRes2;
                        fRes2 = fRes1;
                        fRes1 = fTemp;
                    }
                    if(fRes3 < fRes2)
                    {
                        float fTemp = fRes3;
                        fRes3 = fRes2;
                        fRes2 = fTemp;
                    }
                    if(fRes4 < fRes3)
                    {
                        float fTemp = fRes4;
                        fRes4 = fRes3;
                        fRes3 = fTemp;
                    }
                    if(fSupp3 < fSupp4)
                    {
                        float fTemp = fSupp3;
                        fSupp3 = fSupp4;
                        fSupp4 = fTemp;
                    }
                    if(fSupp2 < fSupp3)
                    {
                        float fTemp = fSupp2;
                        fSupp2 = fSupp3;
                        fSupp3 = fTemp;
                    }
                    if(fSupp1 < fSupp2)
                    {
                        float fTemp = fSupp1;
                        fSupp1 = fSupp2;
                        fSupp2 = fTemp;
                    }
                    m_objPivotPointVector.add(new float[] {
                        fPivot, fRes1, fRes2, fSupp1, fSupp2, fRes3, fRes4, fSupp3, fSupp4
                    });
                    m_objPivotPointIntraDayVector.add(new float[] {
                        fPivot, fRes1, fRes2, fSupp1, fSupp2, fRes3, fRes4, fSupp3, fSupp4
                    });
                }
                if(m_nPivotFormulaIndex == 2)
                {
                    fRes1 = 2.0F * fPivot - m_nIntradayLow;
                    fRes2 = fPivot + fRange;
                    fRes3 = m_nIntradayHigh + 2.0F * (fPivot - m_nIntradayLow);
                    fRes4 = fRes3 + fRange;
                    fSupp1 = 2.0F * fPivot - m_nIntradayHigh;
                    fSupp2 = fPivot - fRange;
                    fSupp3 = m_nIntradayLow - 2.0F * (m_nIntradayHigh - fPivot);
                    fSupp4 = fSupp3 - fRange;
                    if(fRes2 < fRes1)
                    {
                        float fTemp = fRes2;
                        fRes2 = fRes1;
                        fRes1 = fTemp;
                    }
                    if(fRes3 < fRes2)
                    {
                        float fTemp = fRes3;
                        fRes3 = fRes2;
                        fRes2 = fTemp;
                    }
                    if(fRes4 < fRes3)
                    {
                        float fTemp = fRes4;
                        fRes4 = fRes3;
                        fRes3 = fTemp;
                    }
                    if(fSupp3 < fSupp4)
                    {
                        float fTemp = fSupp3;
                        fSupp3 = fSupp4;
                        fSupp4 = fTemp;
                    }
                    if(fSupp2 < fSupp3)
                    {
                        float fTemp = fSupp2;
                        fSupp2 = fSupp3;
                        fSupp3 = fTemp;
                    }
                    if(fSupp1 < fSupp2)
                    {
                        float fTemp = fSupp1;
                        fSupp1 = fSupp2;
                        fSupp2 = fTemp;
                    }
                    m_objPivotPointVector.add(new float[] {
                        fPivot, fRes1, fRes2, fSupp1, fSupp2, fRes3, fRes4, fSupp3, fSupp4
                    });
                    m_objPivotPointIntraDayVector.add(new float[] {
                        fPivot, fRes1, fRes2, fSupp1, fSupp2, fRes3, fRes4, fSupp3, fSupp4
                    });
                }
                if(m_nPivotFormulaIndex == 3)
                {
                    fRes1 = 2.0F * fPivot - m_nIntradayLow;
                    fSupp1 = 2.0F * fPivot - m_nIntradayHigh;
                    fRes2 = (fPivot - fSupp1) + fRes1;
                    fRes3 = m_nIntradayHigh + 2.0F * (fPivot - m_nIntradayLow);
                    fRes4 = m_nIntradayHigh + 3F * (fPivot - m_nIntradayLow);
                    fSupp2 = fPivot - (fRes1 - fSupp1);
                    fSupp3 = m_nIntradayLow - 2.0F * (m_nIntradayHigh - fPivot);
                    fSupp4 = m_nIntradayLow - 3F * (m_nIntradayHigh - fPivot);
                    if(fRes2 < fRes1)
                    {
                        float fTemp = fRes2;
                        fRes2 = fRes1;
                        fRes1 = fTemp;
                    }
                    if(fRes3 < fRes2)
                    {
                        float fTemp = fRes3;
                        fRes3 = fRes2;
                        fRes2 = fTemp;
                    }
                    if(fRes4 < fRes3)
                    {
                        float fTemp = fRes4;
                        fRes4 = fRes3;
                        fRes3 = fTemp;
                    }
                    if(fSupp3 < fSupp4)
                    {
                        float fTemp = fSupp3;
                        fSupp3 = fSupp4;
                        fSupp4 = fTemp;
                    }
                    if(fSupp2 < fSupp3)
                    {
                        float fTemp = fSupp2;
                        fSupp2 = fSupp3;
                        fSupp3 = fTemp;
                    }
                    if(fSupp1 < fSupp2)
                    {
                        float fTemp = fSupp1;
                        fSupp1 = fSupp2;
                        fSupp2 = fTemp;
                    }
                    m_objPivotPointVector.add(new float[] {
                        fPivot, fRes1, fRes2, fSupp1, fSupp2, fRes3, fRes4, fSupp3, fSupp4
                    });
                    m_objPivotPointIntraDayVector.add(new float[] {
                        fPivot, fRes1, fRes2, fSupp1, fSupp2, fRes3, fRes4, fSupp3, fSupp4
                    });
                }
                if(m_nPivotFormulaIndex == 4)
                {
                    fRes1 = fPivot + 0.382F * fRange;
                    fRes2 = fPivot + 0.618F * fRange;
                    fRes3 = fPivot + 1.0F * fRange;
                    fRes4 = fPivot + 1.618F * fRange;
                    fSupp1 = fPivot - 0.382F * fRange;
                    fSupp2 = fPivot - 0.618F * fRange;
                    fSupp3 = fPivot - 1.0F * fRange;
                    fSupp4 = fPivot - 1.618F * fRange;
                    if(fRes2 < fRes1)
                    {
                        float fTemp = fRes2;
                        fRes2 = fRes1;
                        fRes1 = fTemp;
                    }
                    if(fRes3 < fRes2)
                    {
                        float fTemp = fRes3;
                        fRes3 = fRes2;
                        fRes2 = fTemp;
                    }
                    if(fRes4 < fRes3)
                    {
                        float fTemp = fRes4;
                        fRes4 = fRes3;
                        fRes3 = fTemp;
                    }
                    if(fSupp3 < fSupp4)
                    {
                        float fTemp = fSupp3;
                        fSupp3 = fSupp4;
                        fSupp4 = fTemp;
                    }
                    if(fSupp2 < fSupp3)
                    {
                        float fTemp = fSupp2;
                        fSupp2 = fSupp3;
                        fSupp3 = fTemp;
                    }
                    if(fSupp1 < fSupp2)
                    {
                        float fTemp = fSupp1;
                        fSupp1 = fSupp2;
                        fSupp2 = fTemp;
                    }
                    m_objPivotPointVector.add(new float[] {
                        fPivot, fRes1, fRes2, fSupp1, fSupp2, fRes3, fRes4, fSupp3, fSupp4
                    });
                    m_objPivotPointIntraDayVector.add(new float[] {
                        fPivot, fRes1, fRes2, fSupp1, fSupp2, fRes3, fRes4, fSupp3, fSupp4
                    });
                }
                // The new date's running values restart from this bar, which is that date's first
                // bar.
                fDayHigh = ((float[])objDataVector.elementAt(nIndex))[2];
                fDayLow = ((float[])objDataVector.elementAt(nIndex))[3];
                fDayClose = ((float[])objDataVector.elementAt(nIndex))[0];
                m_nIntradayHigh = fDayHigh;
                m_nIntradayLow = fDayLow;
                m_nIntradayClose = fDayClose;
                // On this path the reported range grows only at date changes, by that date's R2
                // and S2.
                if(fRes2 > m_nPivotPointMax)
                    m_nPivotPointMax = fRes2;
                if(fSupp2 < m_nPivotPointMin)
                    m_nPivotPointMin = fSupp2;
            }

            // The last computed levels are kept in fields so computeLastTick can copy them into
            // rows for later bars of the same date.
            m_nPivotPoint1 = fPivot;
            m_nResistor1 = fRes1;
            m_nResistor2 = fRes2;
            m_nResistor3 = fRes3;
            m_nResistor4 = fRes4;
            m_nSupportPoint1 = fSupp1;
            m_nSupportPoint2 = fSupp2;
            m_nSupportPoint3 = fSupp3;
            m_nSupportPoint4 = fSupp4;
        } else
        {
            // the first bar has no previous bar to derive levels from
            m_objPivotPointVector.add(new float[] {
                ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE
            });
            // Each bar i from 1 onward takes its levels from bar i-1's high, low and close plus
            // bar i's own open, so row i always belongs to bar i. Example: a previous bar with H
            // 110, L 100 and C 106 under formula 0 gives R1 ≈ 110.67 and S1 ≈ 100.67 for bar i.
            for(int nIndex = 1; nIndex < objDataVector.size(); nIndex++)
            {
                float fRange = ((float[])objDataVector.elementAt(nIndex - 1))[2] - ((float[])objDataVector.elementAt(nIndex - 1))[3];
                if(m_nPivotPointIndex == 0)
                    fPivot = (((float[])objDataVector.elementAt(nIndex - 1))[2] + ((float[])objDataVector.elementAt(nIndex - 1))[3] + ((float[])objDataVector.elementAt(nIndex - 1))[0]) / 3F;
                // Pivot indices 1, 2 and 4 read the current bar's open at index 1; the other
                // indices use only the previous bar.
                if(m_nPivotPointIndex == 1)
                    fPivot = (((float[])objDataVector.elementAt(nIndex - 1))[2] + ((float[])objDataVector.elementAt(nIndex - 1))[3] + ((float[])objDataVector.elementAt(nIndex - 1))[0] + ((float[])objDataVector.elementAt(nIndex))[1]) / 4F;
                if(m_nPivotPointIndex == 2)
                    fPivot = (((float[])objDataVector.elementAt(nIndex - 1))[2] + ((float[])objDataVector.elementAt(nIndex - 1))[3] + ((float[])objDataVector.elementAt(nIndex))[1]) / 3F;
                if(m_nPivotPointIndex == 3)
                    fPivot = (((float[])objDataVector.elementAt(nIndex - 1))[2] + ((float[])objDataVector.elementAt(nIndex - 1))[3] + ((float[])objDataVector.elementAt(nIndex - 1))[0] + ((float[])objDataVector.elementAt(nIndex - 1))[0]) / 4F;
                if(m_nPivotPointIndex == 4)
                    fPivot = (((float[])objDataVector.elementAt(nIndex - 1))[2] + ((float[])objDataVector.elementAt(nIndex - 1))[3] + ((float[])objDataVector.elementAt(nIndex))[1] + ((float[])objDataVector.elementAt(nIndex))[1]) / 4F;
                if(m_nPivotPointIndex == 5)
                    fPivot = (((float[])objDataVector.elementAt(nIndex - 1))[2] + ((float[])objDataVector.elementAt(nIndex - 1))[3]) / 2.0F;
                if(m_nPivotPointIndex == 6)
                    fPivot = (((float[])objDataVector.elementAt(nIndex - 1))[2] + ((float[])objDataVector.elementAt(nIndex - 1))[0]) / 2.0F;
                if(m_nPivotPointIndex == 7)
                    fPivot = (((float[])objDataVector.elementAt(nIndex - 1))[3] + ((float[])objDataVector.elementAt(nIndex - 1))[0]) / 2.0F;
                if(m_nPivotFormulaIndex == 0)
                {
                    fRes1 = 2.0F * fPivot - ((float[])objDataVector.elementAt(nIndex - 1))[3];
                    fRes2 = fPivot + fRange;
                    fRes3 = fPivot + fRange * 2.0F;
                    fRes4 = fPivot + fRange * 3F;
                    fSupp1 = 2.0F * fPivot - ((float[])objDataVector.elementAt(nIndex - 1))[2];
                    fSupp2 = fPivot - fRange;
                    fSupp3 = fPivot - fRange * 2.0F;
                    fSupp4 = fPivot - fRange * 3F;
                    if(fRes2 < fRes1)
                    {
                        float fTemp = fRes2;
                        fRes2 = fRes1;
                        fRes1 = fTemp;
                    }
                    if(fRes3 < fRes2)
                    {
                        float fTemp = fRes3;
                        fRes3 = fRes2;
                        fRes2 = fTemp;
                    }
                    if(fRes4 < fRes3)
                    {
                        float fTemp = fRes4;
                        fRes4 = fRes3;
                        fRes3 = fTemp;
                    }
                    if(fSupp3 < fSupp4)
                    {
                        float fTemp = fSupp3;
                        fSupp3 = fSupp4;
                        fSupp4 = fTemp;
                    }
                    if(fSupp2 < fSupp3)
                    {
                        float fTemp = fSupp2;
                        fSupp2 = fSupp3;
                        fSupp3 = fTemp;
                    }
                    if(fSupp1 < fSupp2)
                    {
                        float fTemp = fSupp1;
                        fSupp1 = fSupp2;
                        fSupp2 = fTemp;
                    }
                    m_objPivotPointVector.add(new float[] {
                        fPivot, fRes1, fRes2, fSupp1, fSupp2, fRes3, fRes4, fSupp3, fSupp4
                    });
                }
                // The remaining formulas match createPivotPointLastTick, using the previous bar's
                // values in place of the running fields, and each is followed by the same swap
                // pass.
                if(m_nPivotFormulaIndex == 1)
                {
                    fRes1 = ((float[])objDataVector.elementAt(nIndex - 1))[0] + (fRange * 1.1F) / 12F;
                    fRes2 = ((float[])objDataVector.elementAt(nIndex - 1))[0] + (fRange * 1.1F) / 6F;
                    fRes3 = ((float[])objDataVector.elementAt(nIndex - 1))[0] + (fRange * 1.1F) / 4F;
                    fRes4 = ((float[])objDataVector.elementAt(nIndex - 1))[0] + (fRange * 1.1F) / 2.0F;
                    fSupp1 = ((float[])objDataVector.elementAt(nIndex - 1))[0] - (fRange * 1.1F) / 12F;
                    fSupp2 = ((float[])objDataVector.elementAt(nIndex - 1))[0] - (fRange * 1.1F) / 6F;
                    fSupp3 = ((float[])objDataVector.elementAt(nIndex - 1))[0] - (fRange * 1.1F) / 4F;
                    fSupp4 = ((float[])objDataVector.elementAt(nIndex - 1))[0] - (fRange * 1.1F) / 2.0F;
                    if(fRes2 < fRes1)
                    {
                        float fTemp = fRes2;
                        fRes2 = fRes1;
                        fRes1 = fTemp;
                    }
                    if(fRes3 < fRes2)
                    {
                        float fTemp = fRes3;
                        fRes3 = fRes2;
                        fRes2 = fTemp;
                    }
                    if(fRes4 < fRes3)
                    {
                        float fTemp = fRes4;
                        fRes4 = fRes3;
                        fRes3 = fTemp;
                    }
                    if(fSupp3 < fSupp4)
                    {
                        float fTemp = fSupp3;
                        fSupp3 = fSupp4;
                        fSupp4 = fTemp;
                    }
                    if(fSupp2 < fSupp3)
                    {
                        float fTemp = fSupp2;
                        fSupp2 = fSupp3;
                        fSupp3 = fTemp;
                    }
                    if(fSupp1 < fSupp2)
                    {
                        float fTemp = fSupp1;
                        fSupp1 = fSupp2;
                        fSupp2 = fTemp;
                    }
                    m_objPivotPointVector.add(new float[] {
                        fPivot, fRes1, fRes2, fSupp1, fSupp2, fRes3, fRes4, fSupp3, fSupp4
                    });
                }
                if(m_nPivotFormulaIndex == 2)
                {
                    fRes1 = 2.0F * fPivot - ((float[])objDataVector.elementAt(nIndex - 1))[3];
                    fRes2 = fPivot + fRange;
                    fRes3 = ((float[])objDataVector.elementAt(nIndex - 1))[2] + 2.0F * (fPivot - ((float[])objDataVector.elementAt(nIndex - 1))[3]);
                    fRes4 = fRes3 + fRange;
                    fSupp1 = 2.0F * fPivot - ((float[])objDataVector.elementAt(nIndex - 1))[2];
                    fSupp2 = fPivot - fRange;
                    fSupp3 = ((float[])objDataVector.elementAt(nIndex - 1))[3] - 2.0F * (((float[])objDataVector.elementAt(nIndex - 1))[2] - fPivot);
                    fSupp4 = fSupp3 - fRange;
                    if(fRes2 < fRes1)
                    {
                        float fTemp = fRes2;
                        fRes2 = fRes1;
                        fRes1 = fTemp;
                    }
                    if(fRes3 < fRes2)
                    {
                        float fTemp = fRes3;
                        fRes3 = fRes2;
                        fRes2 = fTemp;
                    }
                    if(fRes4 < fRes3)
                    {
                        float fTemp = fRes4;
                        fRes4 = fRes3;
                        fRes3 = fTemp;
                    }
                    if(fSupp3 < fSupp4)
                    {
                        float fTemp = fSupp3;
                        fSupp3 = fSupp4;
                        fSupp4 = fTemp;
                    }
                    if(fSupp2 < fSupp3)
                    {
                        float fTemp = fSupp2;
                        fSupp2 = fSupp3;
                        fSupp3 = fTemp;
                    }
                    if(fSupp1 < fSupp2)
                    {
                        float fTemp = fSupp1;
                        fSupp1 = fSupp2;
                        fSupp2 = fTemp;
                    }
                    m_objPivotPointVector.add(new float[] {
                        fPivot, fRes1, fRes2, fSupp1, fSupp2, fRes3, fRes4, fSupp3, fSupp4
                    });
                }
                if(m_nPivotFormulaIndex == 3)
                {
                    fRes1 = 2.0F * fPivot - ((float[])objDataVector.elementAt(nIndex - 1))[3];
                    fSupp1 = 2.0F * fPivot - ((float[])objDataVector.elementAt(nIndex - 1))[2];
                    fRes2 = (fPivot - fSupp1) + fRes1;
                    fRes3 = ((float[])objDataVector.elementAt(nIndex - 1))[2] + 2.0F * (fPivot - ((float[])objDataVector.elementAt(nIndex - 1))[3]);
                    fRes4 = ((float[])objDataVector.elementAt(nIndex - 1))[2] + 3F * (fPivot - ((float[])objDataVector.elementAt(nIndex - 1))[3]);
                    fSupp2 = fPivot - (fRes1 - fSupp1);
                    fSupp3 = ((float[])objDataVector.elementAt(nIndex - 1))[3] - 2.0F * (((float[])objDataVector.elementAt(nIndex - 1))[2] - fPivot);
                    fSupp4 = ((float[])objDataVector.elementAt(nIndex - 1))[3] - 3F * (((float[])objDataVector.elementAt(nIndex - 1))[2] - fPivot);
                    if(fRes2 < fRes1)
                    {
                        float fTemp = fRes2;
                        fRes2 = fRes1;
                        fRes1 = fTemp;
                    }
                    if(fRes3 < fRes2)
                    {
                        float fTemp = fRes3;
                        fRes3 = fRes2;
                        fRes2 = fTemp;
                    }
                    if(fRes4 < fRes3)
                    {
                        float fTemp = fRes4;
                        fRes4 = fRes3;
                        fRes3 = fTemp;
                    }
                    if(fSupp3 < fSupp4)
                    {
                        float fTemp = fSupp3;
                        fSupp3 = fSupp4;
                        fSupp4 = fTemp;
                    }
                    if(fSupp2 < fSupp3)
                    {
                        float fTemp = fSupp2;
                        fSupp2 = fSupp3;
                        fSupp3 = fTemp;
                    }
                    if(fSupp1 < fSupp2)
                    {
                        float fTemp = fSupp1;
                        fSupp1 = fSupp2;
                        fSupp2 = fTemp;
                    }
                    m_objPivotPointVector.add(new float[] {
                        fPivot, fRes1, fRes2, fSupp1, fSupp2, fRes3, fRes4, fSupp3, fSupp4
                    });
                }
                if(m_nPivotFormulaIndex == 4)
                {
                    fRes1 = fPivot + 0.382F * fRange;
                    fRes2 = fPivot + 0.618F * fRange;
                    fRes3 = fPivot + 1.0F * fRange;
                    fRes4 = fPivot + 1.618F * fRange;
                    fSupp1 = fPivot - 0.382F * fRange;
                    fSupp2 = fPivot - 0.618F * fRange;
                    fSupp3 = fPivot - 1.0F * fRange;
                    fSupp4 = fPivot - 1.618F * fRange;
                    if(fRes2 < fRes1)
                    {
                        float fTemp = fRes2;
                        fRes2 = fRes1;
                        fRes1 = fTemp;
                    }
                    if(fRes3 < fRes2)
                    {
                        float fTemp = fRes3;
                        fRes3 = fRes2;
                        fRes2 = fTemp;
                    }
                    if(fRes4 < fRes3)
                    {
                        float fTemp = fRes4;
                        fRes4 = fRes3;
                        fRes3 = fTemp;
                    }
                    if(fSupp3 < fSupp4)
                    {
                        float fTemp = fSupp3;
                        fSupp3 = fSupp4;
                        fSupp4 = fTemp;
                    }
                    if(fSupp2 < fSupp3)
                    {
                        float fTemp = fSupp2;
                        fSupp2 = fSupp3;
                        fSupp3 = fTemp;
                    }
                    if(fSupp1 < fSupp2)
                    {
                        float fTemp = fSupp1;
                        fSupp1 = fSupp2;
                        fSupp2 = fTemp;
                    }
                    m_objPivotPointVector.add(new float[] {
                        fPivot, fRes1, fRes2, fSupp1, fSupp2, fRes3, fRes4, fSupp3, fSupp4
                    });
                }
                // Only R2 and S2 widen the reported range.
                if(fRes2 > m_nPivotPointMax)
                    m_nPivotPointMax = fRes2;
                if(fSupp2 < m_nPivotPointMin)
                    m_nPivotPointMin = fSupp2;
                // After the last pass, these fields hold the values of the bar before the last
                // one.
                m_nIntradayHigh = ((float[])objDataVector.elementAt(nIndex - 1))[2];
                m_nIntradayLow = ((float[])objDataVector.elementAt(nIndex - 1))[3];
                m_nIntradayOpen = ((float[])objDataVector.elementAt(nIndex - 1))[1];
                m_nIntradayClose = ((float[])objDataVector.elementAt(nIndex - 1))[0];
            }

        }
        // Clearing the flag keeps the rows cached until draw or a setter sets it again.
        // m_nDataEndIndex lets computeLastTick skip ticks that add no bar.
        m_bSetCalcPeriod = false;
        m_nDataEndIndex = vector.size();
    }

    /**
     * Lets the plotter override the range. The next computeCoordinates call, or a tick that starts
     * a new date, reseeds or widens it again.
     */
    public void setIndicatorMaxMinValue(float fMin, float fMax)
    {
        m_nPivotPointMin = fMin;
        m_nPivotPointMax = fMax;
    }

    public float getIndicatorMax()
    {
        return m_nPivotPointMax;
    }

    /**
     * Compares with Color.equals, so only an exact match of RGB and alpha with the background is
     * swapped. color must be non-null, since equals is called on it.
     */
    public Color checkForBestVisibleColor(Color color)
    {
        Color contrastColor;
        if(color.equals(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor))
            contrastColor = m_objMainFrameClass.m_objChartSetting.m_objContrastColor;
        else
            contrastColor = color;
        return contrastColor;
    }

    public float getIndicatorMin()
    {
        return m_nPivotPointMin;
    }

    /**
     * Names run from R4 down through P to S4 and pair by position with getOperandDataIndexsList.
     * The pivot name carries its formula, e.g. "P [(H+L+C)/3]". m_nPivotPointIndex must be 0–7, or
     * the array lookup throws.
     */
    public String[] getOperandNamesList()
    {
        String strFormula = "";
        String strFormulas[] = {
            "(H+L+C)/3", "(H+L+C+TO)/4", "(H+L+TO)/3", "(H+L+C+C)/4", "(H+L+TO+TO)/4", "(H+L)/2", "(H+C)/2", "(L+C)/2"
        };
        strFormula = strFormulas[m_nPivotPointIndex];
        String strNames[] = {
            "RFour", "RThree", "RTwo", "ROne", (new StringBuilder("P [")).append(strFormula).append("]").toString(), "SOne", "STwo", "SThree", "SFour"
        };
        return strNames;
    }

    /**
     * Row columns for the names above: R4 is column 6, R3 5, R2 2, R1 1, P 0, S1 3, S2 4, S3 7 and
     * S4 8.
     */
    public int[] getOperandDataIndexsList()
    {
        return (new int[] {
            6, 5, 2, 1, 0, 3, 4, 7, 8
        });
    }

    /**
     * Out-of-range rows return the placeholder value, but nColumn is not checked and must be 0–8.
     */
    public float getValue(int nIndex, int nColumn)
    {
        if(nIndex >= 0 && nIndex <= m_objPivotPointVector.size() - 1)
            return ((float[])m_objPivotPointVector.elementAt(nIndex))[nColumn];
        else
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    /**
     * Sets the indicator name to "PivotPoint", then derives a count from the text after that
     * prefix. A case-insensitive match gives 0; a name such as "PivotPoint3" would give 3 through
     * Integer.valueOf on the suffix. The overwritten name is also what getIndicatorName and
     * getArray report afterwards.
     */
    public int getCount()
    {
        m_strIndicatorName = "PivotPoint";
        int nCount = 0;
        if(toString().equalsIgnoreCase(m_strIndicatorName))
            nCount = 0;
        else
            nCount = Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length())).intValue();
        return nCount;
    }

    public String getIndicatorName()
    {
        return m_strIndicatorName;
    }

    /**
     * Walks back from row nIndex to the nearest earlier row whose value in nColumn differs, which
     * is the level in force before the current one. Example: with column values a, a, b, b, c,
     * nIndex 4 gives b and nIndex 3 gives a. If nothing earlier differs, or nIndex is 0, row 0's
     * value is returned. The intraday vector must be non-empty, though its rows are not read.
     */
    public float getValueForPivotpointIntraDay(int nIndex, int nColumn)
    {
        int nFoundIndex = 0;
        if(nIndex >= 0 && nIndex <= m_objPivotPointVector.size() - 1 && m_objPivotPointIntraDayVector.size() > 0)
        {
            float fsCurrent[] = (float[])m_objPivotPointVector.elementAt(nIndex);
            if(nIndex > 0)
            {
                for(int nPrevIndex = nIndex - 1; nPrevIndex >= 0; nPrevIndex--)
                {
                    float fsPrevious[] = (float[])m_objPivotPointVector.elementAt(nPrevIndex);
                    if(fsCurrent[nColumn] == fsPrevious[nColumn])
                        continue;
                    nFoundIndex = nPrevIndex;
                    break;
                }

            }
            return ((float[])m_objPivotPointVector.elementAt(nFoundIndex))[nColumn];
        } else
        {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    /**
     * nStartIndex shifts the row index; out of range returns the placeholder value.
     */
    public float getValue(int nIndex, int nColumn, int nStartIndex, int nVisibleCount)
    {
        // Example: nStartIndex 50 and nIndex 3 read row 53; nColumn must be 0–8.
        if(nIndex >= 0 && nIndex + nStartIndex <= m_objPivotPointVector.size() - 1)
            return ((float[])m_objPivotPointVector.elementAt(nIndex + nStartIndex))[nColumn];
        else
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    public void createSupportIndicators(GeneralizeConfigFrame generalizeConfigFrame)
    {
    }

    public GeneralConfigFrameInterface getMainIndicator()
    {
        return this;
    }

    /**
     * The null check covers an instance built with the no-argument constructor before
     * loadTemplateObject. The intraday vector is left untouched.
     */
    public void clearAllVector()
    {
        if(m_objPivotPointVector != null)
            m_objPivotPointVector.clear();
    }

    public float[] getPeriodArray()
    {
        return null;
    }

    public int getChartTemplateType()
    {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int nPrevChartTemplateType)
    {
        m_nPrevChartTemplateType = nPrevChartTemplateType;
    }

    /**
     * While the chart is invisible, this reports the type to restore; otherwise it reports the
     * current type.
     */
    public int getPreviousChartTemplateType()
    {
        if(m_nChartTemplateType != ChartConstants.INVISIBLE_CHART)
            return m_nChartTemplateType;
        else
            return m_nPrevChartTemplateType;
    }

    public Vector computeCoordinates(Vector<Tick> vector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float fBarWidth, 
            float fScale)
    {
        return null;
    }

    public void showPopMenu(MouseEvent event, Plotter plotter)
    {
    }

    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount)
    {
        return "";
    }

    public void createHorizontalLine()
    {
    }

    public float getNearestLocation(int nIndex, float fValue)
    {
        return 0.0F;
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

    public String getIndicatorString()
    {
        return "";
    }

    /**
     * Chart frame that supplies m_objData, the properties, the display table and the chart
     * colours. It is set by the TGraph constructor or by loadTemplateObject.
     */
    private TGraph m_objMainFrameClass;
    /**
     * Name shown by getArray and passed to the configuration frame; getCount overwrites it with
     * "PivotPoint".
     */
    private String m_strIndicatorName;
    private Plotter m_objPlotter;
    /**
     * Stroke width shared by the fine, sparse and dashed strokes.
     */
    private float m_nLineWidth;
    private Color m_objPivotPointColor;
    private Color m_objRes1Color;
    private Color m_objRes2Color;
    private Color m_objRes3Color;
    private Color m_objRes4Color;
    private Color m_objSupp1Color;
    private Color m_objSupp2Color;
    private Color m_objSupp3Color;
    private Color m_objSupp4Color;
    /**
     * One float[9] per bar, in the order P, R1, R2, S1, S2, R3, R4, S3, S4. Placeholder rows hold
     * ChartConstants.INFOFEED_DEFAULT_Y_VALUE in every slot.
     */
    Vector m_objPivotPointVector;
    /**
     * Last computed levels, which computeLastTick copies into rows for later bars of the same
     * date.
     */
    private float m_nPivotPoint1;
    private float m_nResistor1;
    private float m_nResistor2;
    private float m_nResistor3;
    private float m_nResistor4;
    private float m_nSupportPoint1;
    private float m_nSupportPoint2;
    private float m_nSupportPoint3;
    private float m_nSupportPoint4;
    private int m_nPivotPointType;
    /**
     * Pivot formula, 0–7, in the order listed by getOperandNamesList.
     */
    private int m_nPivotPointIndex;
    /**
     * Level formula, 0–4, in the order Standard, Camarilla, Woodie, Floor, Fibonacci given by
     * getComponentsList.
     */
    private int m_nPivotFormulaIndex;
    /**
     * Data size at the last computeCoordinates or computeLastTick update.
     */
    private int m_nDataEndIndex;
    /**
     * Running high, low, close and open, shared by computeLastTick and createPivotPointLastTick.
     */
    private float m_nIntradayHigh;
    private float m_nIntradayLow;
    private float m_nIntradayClose;
    private float m_nIntradayOpen;
    /**
     * Date key of the date that computeLastTick is accumulating.
     */
    private long m_nDate;
    /**
     * LINE_CHART draws the lines. INVISIBLE_CHART hides them, while m_nPrevChartTemplateType keeps
     * the type to restore.
     */
    private int m_nChartTemplateType;
    private int m_nPrevChartTemplateType;
    /**
     * One row per date when m_bIntraDay is set: row 0 is the first date's placeholder, followed by
     * one computed row for each later date.
     */
    Vector m_objPivotPointIntraDayVector;
    /**
     * True means the next computeCoordinates call must rebuild the rows.
     */
    private boolean m_bSetCalcPeriod;
    private boolean m_bCheckDayFlag;
    /**
     * When true, only bars on the last date get lines, and labels use the last intraday row.
     */
    private boolean m_bLastDayTick;
    private float m_nLTPMin;
    private Color m_objColor1[];
    /**
     * Range reported to the plotter through getIndicatorMax and getIndicatorMin.
     */
    private float m_nPivotPointMax;
    private float m_nPivotPointMin;
    /**
     * First visible bar from the last draw call, used by getArray.
     */
    private int m_nNewStartIndex;
    private boolean m_bDefaultValues;
    NumberFormat m_objNumberformat;
    private boolean m_bPivotPointLable;
    /**
     * Index into the intraday vector for the date being drawn.
     */
    private int m_nPivotIntradayCount;
    /**
     * Date key last counted while drawing; it is reset to 0 before each scan.
     */
    private long m_nPivotIntradayMappingDate;
    /**
     * Set when a drawn segment starts a new date, which allows intraday labels for that segment
     * only.
     */
    private boolean m_bPivotPointMappingLable;
    private Font m_objPivotLabelFont;
}
