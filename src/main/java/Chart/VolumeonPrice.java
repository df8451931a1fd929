/*
 * Builds and draws a volume-on-price histogram that sums the traded volume of the visible ticks
 * into m_nNoofBars horizontal price bands between a stored minimum and maximum, then draws each
 * band as a horizontal bar whose length is its share of the total volume. draw hands the work to
 * computeVolumeonPriceCoordinates, but only while the chart type is the histogram type. That
 * method also collects the bar rectangles in a GeneralPath, which contains later hit-tests.
 * Settings come from the TGraph properties in the constructor, round-trip through
 * saveConfigurationString and loadTemplateObject as a pipe-delimited string, and change through
 * config-panel setters that then repaint the Plotter. setGeneralConfigPanel must supply the
 * Plotter before drawing or calling those setters, because they dereference it.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.StringTokenizer;
import java.util.Vector;

class VolumeonPrice implements Indicator, GeneralConfigFrameInterface {

    private Color m_objColor;
    private Plotter m_objPlotter;
    /**
     * Number of price bands the min-to-max range is split into; it also sizes the per-band volume
     * array on each compute.
     */
    int m_nNoofBars;
    private int m_nVolumeonPricePeriod;
    private int m_nVolumeonPriceType;
    private Vector m_objValues = new Vector(0);
    /**
     * Range set through setLTPMin and setLTPMax; under scale type 1 these are percentages of the
     * base value, otherwise absolute prices.
     */
    private float m_nVolumeonPriceMin;
    private float m_nVolumeonPriceMax;
    /**
     * Upper offset of the band being tested during the accumulation scan; it advances by one band
     * height per band and resets after each tick.
     */
    private float m_nVariationIndex = 0f;
    /**
     * Running volume over all bands for one compute, used as the denominator of each bar's share;
     * it is zeroed at the end of every compute so totals do not carry over.
     */
    private long m_nTotalVolumeofPrice = 0;
    private TGraph m_objMainFrameClass;
    /**
     * Single rectangle reused for every bar; its shape is copied into m_objPath with append before
     * the next bar overwrites it.
     */
    private Rectangle2D.Float m_objRectangle = new Rectangle2D.Float();
    private String m_strIndicatorName = "";
    private int m_nChartTemplateType;
    private GeneralPath m_objPath;
    private BasicStroke m_objLineStyle;
    private float m_nLineWidth;
    private boolean m_bDefaultValues;
    private float[] m_objDashPattern;
    /**
     * Chart type to return to when the indicator is invisible, as used by
     * getPreviousChartTemplateType.
     */
    private int m_nPrevChartTemplateType;
    /**
     * These layout fields are overwritten for every band, so after a compute they hold the values
     * of the last band drawn.
     */
    double m_nVolumePriceWidth;
    double m_nVolumePriceHeight;
    /**
     * Field initialisers run before the constructor assigns m_nNoofBars, so this starts as a
     * zero-length array until a compute points it at the per-band totals.
     */
    long[] m_objTotalVolumeindex = new long[m_nNoofBars];
    int m_nHeightForVolume;
    double m_nTotalofVolumeonPrice;
    int m_nWidth;
    double m_nHeight;
    Graphics m_objGraphics;
    /**
     * Index of the band whose volume label is drawn and whether to draw it, set by
     * getVolumeonPriceHeight and saved in the configuration string.
     */
    int m_nBarNo;
    boolean m_bBarFlag;

    public VolumeonPrice() {
    }

    /**
     * Reads each setting from the frame's properties under the key "VolumeonPrice_<name>", falling
     * back to defaults such as 25 bars, chart type 2 and a 1.4 line width.
     */
    public VolumeonPrice(TGraph in_class_objectClass) {
        this.m_objMainFrameClass = in_class_objectClass;
        // Properties must be loaded before any of the getProperty calls below read them.
        m_objMainFrameClass.loadProperties();
        m_nVolumeonPriceMin = m_nVolumeonPriceMax = 0;
        m_objPath = new GeneralPath();
        m_objColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, this.toString() + "_" + "Color", String.valueOf(new Color(200, 200, 200)));
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Dash0", String.valueOf(1f)));
        m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Dash1", String.valueOf(1f)));
        m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Width", String.valueOf(1.4f)));
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Chart Type", String.valueOf(2)));
        // Read from the same key as the current type, so both start equal.
        m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Chart Type", String.valueOf(2)));
        m_nVolumeonPricePeriod = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Period", String.valueOf(0)));
        m_nVolumeonPriceType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Indicator Type", String.valueOf(1)));
        m_nNoofBars = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "NbrBars", String.valueOf(25)));
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "SetDefault", String.valueOf(false)));
        m_bBarFlag = false;
    }

    @Override
    public void setComputeFlag(boolean flag) {
    }

    public void setLastLTPTick(float lastTick) {
    }

    @Override
    public void setChartTemplateType(int m_nChartTemplateType) {
        this.m_nChartTemplateType = m_nChartTemplateType;
    }

    @Override
    public void setLTPMin(float m_nVolumeonPriceMin) {
        this.m_nVolumeonPriceMin = m_nVolumeonPriceMin;
    }

    @Override
    public void setLTPMax(float m_nVolumeonPriceMax) {
        this.m_nVolumeonPriceMax = m_nVolumeonPriceMax;
    }

    @Override
    public int getPeriod() {
        return this.m_nVolumeonPricePeriod;
    }

    @Override
    public int getType() {
        return this.m_nVolumeonPriceType;
    }

    @Override
    public String toString() {
        return "VolumeonPrice";
    }

    /**
     * Draws the histogram directly onto the given graphics. Each data element is a float array
     * with the price at index 0 and the volume at index 4. The LTPmax and LTPmin arguments are
     * replaced by the stored range before use.
     */
    public synchronized void computeVolumeonPriceCoordinates(Graphics in_objGraphics, Vector<float[]> datatValues, int in_nWidth, int in_nHeight, int in_nPlottingStart, int in_nEndIndex, int in_nPeriod, float LTPmax, float LTPmin, Color in_objColor) {
        m_objValues.clear();
        m_objPath.reset();
        m_objValues = null;
        m_objValues = new Vector(Math.round(datatValues.size() * 1.2f), Math.round(datatValues.size() * 0.2f));
        int nEndIndex = in_nEndIndex;
        float strokewidth = 0.0f;
        float strokewidth1 = 0.0f;
        float base = m_objMainFrameClass.getBaseValue();
        int type = m_objPlotter.m_nDataScaleType;
        // The end index is clamped to the list size. The accumulation loop uses this clamped
        // value.
        if (nEndIndex >= datatValues.size()) {
            nEndIndex = datatValues.size();
        }

        // scale type 1: min and max are percentages relative to the base value
        if (type == 1) {
            // Example: base 100 with a stored max of 5 gives 5*100/100 + 100 = 105.
            LTPmax = (m_nVolumeonPriceMax * base / 100.0f) + base;
            LTPmin = (m_nVolumeonPriceMin * base / 100.0f) + base;
        } else {
            LTPmax = m_nVolumeonPriceMax;
            LTPmin = m_nVolumeonPriceMin;
        }
        // Band height in price units, e.g. max 110, min 100 and 25 bars give 0.4.
        m_nVariationIndex = (LTPmax - LTPmin) / m_nNoofBars;
        long m_objTotalVolumeofBar[] = new long[m_nNoofBars];
        float step = m_nVariationIndex;
        float val = 0f;
        // A price below LTPmin or above LTPmax matches no band, so its volume is left out of both
        // the band totals and the overall total.
        for (int m_nIndex = in_nPlottingStart; m_nIndex < nEndIndex; m_nIndex++) {

            // With min 100 and step 0.4, band 0 tests [100, 100.4), band 1 tests [100.4, 100.8),
            // and so on; val and m_nVariationIndex are the lower and upper offsets.
            for (int barindex = 0; barindex < m_nNoofBars; barindex++) {

                // A tick's value at index 0 is counted in a bar if it lies in that bar's price
                // band, from LTPmin + val inclusive to LTPmin + m_nVariationIndex exclusive. The
                // last bar also includes LTPmax.
                if (datatValues.elementAt(m_nIndex)[0] >= LTPmin + val && (datatValues.elementAt(m_nIndex)[0] < LTPmin + m_nVariationIndex || (barindex == m_nNoofBars - 1 && datatValues.elementAt(m_nIndex)[0] <= LTPmax))) {
                    // A long += float is evaluated in float and cast back to long, so the
                    // fractional part of the sum is dropped.
                    m_objTotalVolumeofBar[barindex] += datatValues.elementAt(m_nIndex)[4];
                    m_nTotalVolumeofPrice += datatValues.elementAt(m_nIndex)[4];
                }
                m_nVariationIndex = m_nVariationIndex + step;
                val += step;

            }
            // Both band offsets reset before the next tick so its scan starts again at band 0.
            m_nVariationIndex = step;
            val = 0f;
        }
        double l_nStart = 0;
        double m_nWeightedValue = 0;
        double m_nHeightLeft = 0;
        double m_nStartHeight = 0;
        // Each band's vertical thickness, which splits the panel height less 6 px evenly; e.g.
        // height 306 and 25 bars give 12 px.
        double m_nBarWidth = (in_nHeight - 6) / (double) (m_nNoofBars);
        double m_nBarHeight = m_nBarWidth;
        for (int m_nInputValueIndex = 0; m_nInputValueIndex < m_nNoofBars; m_nInputValueIndex++) {


            // Bar length is the band's share of total volume times half the panel width; e.g. 200
            // of 1000 on an 800 px panel gives 0.2*400 = 80 px. If no tick fell in range, 0/0 is
            // NaN, Math.round gives 0, and the minimum below applies.
            double m_objWeightedVolumeofBar = ((Double.valueOf(String.valueOf(m_objTotalVolumeofBar[m_nInputValueIndex])) / m_nTotalVolumeofPrice) * (in_nWidth / 2));

            double w = Math.round((m_objWeightedVolumeofBar));
            m_nVolumePriceWidth = m_nBarWidth;
            m_nVolumePriceHeight = Math.round((m_objWeightedVolumeofBar));
            // This assigns the same array reference, so m_objTotalVolumeindex shares the per-band
            // totals rather than copying them.
            m_objTotalVolumeindex = m_objTotalVolumeofBar;
            m_nHeightForVolume = in_nHeight;
            m_nTotalofVolumeonPrice = m_nTotalVolumeofPrice;
            m_nWidth = in_nWidth;
            m_nHeight = in_nHeight;
            // A 4 px minimum keeps empty bands visible and inside the hit-test path.
            if (w < 4) {
                w = 4;
            }

            // Band 0 sits at the bottom and each later band rises by one thickness; e.g. height
            // 306 with 12 px bands puts band 0 at y 294 and band 1 at y 282. Under scale type 3
            // the offset is measured from 3 instead of the panel height.
            if (m_objPlotter.m_nDataScaleType == 3) {
                m_objRectangle.setRect(5 + l_nStart, Math.abs(3 - m_nHeightLeft) - m_nBarHeight, w, m_nBarHeight);
            } else {
                m_objRectangle.setRect(5 + l_nStart, Math.abs(in_nHeight - m_nHeightLeft) - m_nBarHeight, w, m_nBarHeight);

            }
            ((Graphics2D) in_objGraphics).setColor(new Color(in_objColor.getRed(), in_objColor.getGreen(), in_objColor.getBlue(), 155));
            ((Graphics2D) in_objGraphics).fill(m_objRectangle);

            // darker() scales each component by a factor below one, so it returns an equal colour
            // only for black. Black bars get an inverted outline, e.g. white, so the edge stays
            // visible.
            if (in_objColor.equals(in_objColor.darker())) {
                ((Graphics2D) in_objGraphics).setColor(new Color(255 - (in_objColor.getRed()), 255 - (in_objColor.getGreen()), 255 - (in_objColor.getBlue()), 155));
            } else {
                ((Graphics2D) in_objGraphics).setColor(in_objColor.darker());
            }
            ((Graphics2D) in_objGraphics).setStroke(m_objLineStyle);
            ((Graphics2D) in_objGraphics).draw(m_objRectangle);
            // Only the band chosen through getVolumeonPriceHeight gets a label. The font size is
            // 80% of the band thickness clamped to 10..15, e.g. 12 px gives 9, raised to 10, and
            // 16 px gives 12.
            if (m_bBarFlag && m_nBarNo == m_nInputValueIndex) {
                String VolumeLbl = String.valueOf(m_objTotalVolumeofBar[m_nInputValueIndex]);
                int m_nSizefont = (int) (m_nBarHeight * 0.8);
                int size = 0;
                if (m_nSizefont >= 15) {
                    size = 15;
                } else if (m_nSizefont < 10) {
                    size = 10;
                } else {
                    size = m_nSizefont;
                }
                // The label takes the first colour of any listed indicator whose name matches
                // ignoring case, with white swapped for black. If several match, the last one
                // wins; if none match, the outline colour stays set.
                Vector generalConfigPanelVector = m_objPlotter.m_objGeneralizeConfigFrame.getIndicatorListVector();
                for (int i1 = 0; i1 < generalConfigPanelVector.size(); i1++) {
                    if (((Indicator) generalConfigPanelVector.elementAt(i1)).toString().equalsIgnoreCase("VolumeOnPrice")) {
                        GeneralConfigFrameInterface genInterface = (GeneralConfigFrameInterface) generalConfigPanelVector.elementAt(i1);
                        if (genInterface.getIndicatorsColor()[0].getRGB() == Color.WHITE.getRGB()) {
                            in_objGraphics.setColor(Color.BLACK);
                        } else {
                            in_objGraphics.setColor(genInterface.getIndicatorsColor()[0]);
                        }
                    }
                }
                ((Graphics2D) in_objGraphics).setFont(new Font("TimesNewRoman", Font.PLAIN, size));
                ((Graphics2D) in_objGraphics).drawString(VolumeLbl, Math.round((w + 15)), Math.round((m_nHeight - m_nHeightLeft - m_nBarHeight / 2 + size / 2)));
            }
            // This advances the offset to the next band up.
            m_nHeightLeft += m_nBarWidth;
            // The path gathers every bar outline of this compute for contains; it was reset at the
            // start of the method.
            m_objPath.append(m_objRectangle, true);
        }
        // The total is a field that grows with +=, so it must be zeroed here or the next compute
        // would divide by an inflated sum.
        m_nTotalVolumeofPrice = 0;

    }

    /**
     * Draws nothing when the period is at least the number of data points or when the chart type
     * is not the histogram type, as with the invisible type. in_fPx and in_fPy fill the LTP
     * max/min parameters, which the callee overwrites.
     */
    @Override
    public synchronized void draw(Graphics in_objGraphics, Vector datatValues, int in_nWidth, int in_nHeight, int in_nPlottingStart, int in_nEndIndex, int in_nPeriod, float in_fPx, float in_fPy, int in_nHighlightFlag) {
        if (in_nPeriod >= datatValues.size()) {
            return;
        }

        switch (m_nChartTemplateType) {
            case ChartConstants.HISTOGRAM_CHART:
                // A highlight flag of 0 draws the bars in the highlight colour that marks the
                // indicator for deletion.
                if (in_nHighlightFlag == 0) {
                    computeVolumeonPriceCoordinates(in_objGraphics, datatValues, in_nWidth, in_nHeight, in_nPlottingStart, in_nEndIndex, in_nPeriod, in_fPx, in_fPy, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR);
                } else {
                    computeVolumeonPriceCoordinates(in_objGraphics, datatValues, in_nWidth, in_nHeight, in_nPlottingStart, in_nEndIndex, in_nPeriod, in_fPx, in_fPy, m_objColor);
                }
                break;
        }

    }

    @Override
    public String[] getArray(int i) {
        String[] array = new String[m_objValues.size()];
        if (i >= 0 && i <= m_objValues.size() - 1) {
            if (m_objValues.size() != 0 && m_objValues.isEmpty()) {
                array[0] = getIndicatorClassName() + ":      " + m_objPlotter.m_objNumberFormat.format(Double.valueOf(String.valueOf(m_objValues.elementAt(i))));
            }
        }
        return array;
    }

    /**
     * Writes the fields in the order loadTemplateObject reads them. The empty field between the
     * second dash value and the previous chart type adds nothing on reading, because
     * StringTokenizer skips empty tokens.
     */
    @Override
    public String saveConfigurationString() {
        String m_strLayer = "";
        String periodArray = String.valueOf(m_nNoofBars);
        String strColor = GeneralMethods.getStringFromColor(m_objColor);
        String strWidth = String.valueOf(m_nLineWidth);
        String strDashIndex0 = String.valueOf(m_objDashPattern[0]);
        String strDashIndex1 = String.valueOf(m_objDashPattern[1]);
        m_strLayer = "#" + "|" + String.valueOf(1) + "|"
                + getClass().getName() + "|" + periodArray + "|" + m_nChartTemplateType + "|" + strColor + "|"
                + strWidth + "|" + strDashIndex0 + "|" + strDashIndex1 + "|"
                + "|" + m_nPrevChartTemplateType + "|"+m_nBarNo+"|"+m_bBarFlag;
        return m_strLayer;
    }

    /**
     * Reads a version integer, skips the class name, then reads the bar count and optional chart
     * type, colour/stroke, previous type, and label fields. The first token must parse as an
     * integer, so the leading "#" token that saveConfigurationString writes is not part of this
     * input. The display table is built only the first time, as tracked by m_bCheckDisplayTable.
     */
    @Override
    public void loadTemplateObject(String strTemplate, TGraph in_class_objectClass) {
        this.m_objMainFrameClass = in_class_objectClass;
        
         if (!m_objMainFrameClass.m_bCheckDisplayTable) {
            m_objMainFrameClass.addTable();
            m_objMainFrameClass.m_objDisplayTable.buildUI();
            m_objMainFrameClass.m_bCheckDisplayTable = true;
        }
        if (m_objMainFrameClass.m_bAddTable) {
            m_objMainFrameClass.addTable();
        }
        StringTokenizer stTemplate = new StringTokenizer(strTemplate, "|");
        Integer.parseInt(stTemplate.nextToken());
        stTemplate.nextToken();
        m_nNoofBars = Integer.parseInt(stTemplate.nextToken());
        if (stTemplate.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt(stTemplate.nextToken());
        } else {
            m_nChartTemplateType = ChartConstants.HISTOGRAM_CHART;
        }

        // The other settings go back to defaults first, so a short template without the later
        // tokens still leaves a complete state.
        m_nVolumeonPriceMin = m_nVolumeonPriceMax = 0;
        m_nVolumeonPricePeriod = 0;
        m_nVolumeonPriceType = 1;
        m_objPath = new GeneralPath();
        m_objColor = new Color(200, 200, 200);
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = (float) 1;
        m_objDashPattern[1] = (float) 1;
        m_nLineWidth = (float) 0.700;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);

        // A colour token means the width and both dash values follow, so the four are read
        // together.
        if (stTemplate.hasMoreTokens()) {
            m_objColor = GeneralMethods.getColorFromString(stTemplate.nextToken());
            m_objDashPattern = new float[2];
            m_nLineWidth = Float.parseFloat(stTemplate.nextToken());
            m_objDashPattern[0] = Float.parseFloat(stTemplate.nextToken());
            m_objDashPattern[1] = Float.parseFloat(stTemplate.nextToken());
            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        }
        // When a previous-type token exists, a visible saved type is replaced by it, while an
        // invisible type stays invisible.
        if (stTemplate.hasMoreTokens()) {
            m_nPrevChartTemplateType = Integer.parseInt(stTemplate.nextToken());
            if (m_nChartTemplateType == ChartConstants.INVISIBLE_CHART) {
                m_nChartTemplateType = ChartConstants.INVISIBLE_CHART;
            } else {
                m_nChartTemplateType = m_nPrevChartTemplateType;
            }
        }
        // Zero means no previous type was recorded, so the current type fills in.
        if (m_nPrevChartTemplateType == 0) {
            m_nPrevChartTemplateType = m_nChartTemplateType;
        }
        // The label band and flag are read as a pair; hasMoreElements behaves like hasMoreTokens.
        if(stTemplate.hasMoreElements()){
            m_nBarNo = Integer.parseInt(stTemplate.nextToken());
            m_bBarFlag = Boolean.parseBoolean(stTemplate.nextToken());
        }
       
    }

    @Override
    public void setGeneralConfigPanel(Plotter in_classPlotter) {
        this.m_objPlotter = in_classPlotter;
    }

    /**
     * The dash array is kept by reference, and the stroke is rebuilt so the next draw uses the new
     * width and pattern.
     */
    @Override
    public void setWidthAndStyle(float m_nLineWidth, float m_objdashTypeIndex[]) {
        this.m_nLineWidth = m_nLineWidth;
        this.m_objDashPattern = m_objdashTypeIndex;
        m_objLineStyle = new BasicStroke(this.m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    @Override
    public float getWidth() {
        return m_nLineWidth;
    }

    @Override
    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    /**
     * Builds the config-panel descriptor as "#|"-separated segments with numeric codes. The
     * bar-count segment carries the current m_nNoofBars and an upper limit of Integer.MAX_VALUE.
     * The chart-type combo selects index 0 for histogram and 1 for invisible, the same indices
     * setMethodType accepts.
     */
    @Override
    public String getComponentsList() {
        int m_nIndex = 0;
        if (m_nChartTemplateType == ChartConstants.HISTOGRAM_CHART) {
            m_nIndex = 0;
        } else if (m_nChartTemplateType == ChartConstants.INVISIBLE_CHART) {
            m_nIndex = 1;
        }

        String comboList = "Histogram" + "~" + "Invisible";
        // The default-values flag is refreshed from properties on each call, so the panel reflects
        // what setCheckFlag last wrote.
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "SetDefault", String.valueOf(false)));
        return ("#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Color") + "#|" + 5002 + "|"
                + 0 + "#|" + 5001 + "|"
                + m_objMainFrameClass.getStringToCorrespondingKey("NbrBars") + "#|" + 5003 + "|" + 1 + "|"
                + String.valueOf(0) + "|" + m_nNoofBars + "|" + 1 + "|" + Integer.MAX_VALUE + "|" + "-1" + "|"
                + "-1" + "|" + "-1" + "#|" + 5001
                + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + comboList + "|" + m_nIndex);
    }

    /**
     * Slot 0 becomes the band count by truncation, e.g. 30.7 gives 30; getPeriodArray returns it
     * in the same slot.
     */
    @Override
    public void setPeriod(float[] periodArray, int methodArray) {
        m_nNoofBars = (int) periodArray[0];
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    @Override
    public void setColor(Color colorArray[], int lineNumber) {
        m_objColor = colorArray[0];
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    /**
     * Acts only when methodArray is 0. Type 0 selects histogram and type 1 selects invisible, each
     * also stored as the previous type; any other type leaves the template unchanged but still
     * recomputes the plotter range and restarts it.
     */
    @Override
    public void setMethodType(int methodType, int methodArray) {
        if (methodArray == 0) {
            if (methodType == 0) {
                m_nChartTemplateType = ChartConstants.HISTOGRAM_CHART;
                m_nPrevChartTemplateType = m_nChartTemplateType;
            } else if (methodType == 1) {
                m_nChartTemplateType = ChartConstants.INVISIBLE_CHART;
                m_nPrevChartTemplateType = m_nChartTemplateType;
            }
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    /**
     * Example: name "VolumeonPrice1" with period 0 gives "VolumeonPrice1(0)".
     */
    @Override
    public String getIndicatorClassName() {
        return m_strIndicatorName + "(" + String.valueOf(m_nVolumeonPricePeriod) + ")";
    }

    @Override
    public void setIndicatorName(String strName) {
        this.m_strIndicatorName = strName;
    }

    /**
     * This tests the bars from the most recent compute; before the first draw the path is empty,
     * so every point returns false.
     */
    public boolean contains(int m_nX, int m_nY) {
        if (m_objPath.contains(m_nX, m_nY)) {
            return true;
        }
        return false;
    }

    @Override
    public float[] getPeriodArray() {
        float m_objPeriodArray[] = new float[1];
        m_objPeriodArray[0] = m_nNoofBars;
        return m_objPeriodArray;
    }

    /**
     * Only methodArray 100 writes. The nine values are saved under the same "VolumeonPrice_<name>"
     * keys the constructor reads, so a later instance starts from them.
     */
    @Override
    public void setCheckFlag(boolean checkFlag, int methodArray) {
        if (methodArray == 100) {
            m_bDefaultValues = checkFlag;
            String strProperty[] = new String[9];
            Object value[] = new Object[9];
            strProperty[0] = "Color";
            strProperty[1] = "Width";
            strProperty[2] = "Dash0";
            strProperty[3] = "Dash1";
            strProperty[4] = "Period";
            strProperty[5] = "Indicator Type";
            strProperty[6] = "NbrBars";
            strProperty[7] = "Chart Type";
            strProperty[8] = "SetDefault";
            value[0] = m_objColor;
            value[1] = m_nLineWidth;
            value[2] = m_objDashPattern[0];
            value[3] = m_objDashPattern[1];
            value[4] = m_nVolumeonPricePeriod;
            value[5] = m_nVolumeonPriceType;
            value[6] = m_nNoofBars;
            value[7] = m_nChartTemplateType;
            value[8] = m_bDefaultValues;
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strProperty, value, this.toString());
        }
    }

    @Override
    public boolean getCheckFlag(int methodArray) {
        return m_bDefaultValues;
    }

    @Override
    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    @Override
    public void setPreviousChartTemplateType(int templateType) {
        this.m_nPrevChartTemplateType = templateType;
    }

    /**
     * While visible this returns the current type; while invisible it returns the stored type, so
     * the view can be restored.
     */
    @Override
    public int getPreviousChartTemplateType() {
        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
            return m_nChartTemplateType;
        }
        return m_nPrevChartTemplateType;
    }

      public void setCheckFlag(boolean flag){
    }

    @Override
    public Vector computeCoordinates(Vector<Tick> in_objTickVector, int in_nWidth, int in_nHeight, int in_nStartIndex, int in_nEndIndex, int in_nPeriod, float in_fPx, float in_fPy) {
        return null;
    }

    @Override
    public void computeLastTick(Vector<Tick> lasttick) {
    }

    @Override
    public String getIndicatorString() {
        return "";
    }

    @Override
    public Vector getIndicatorVector() {
        return null;
    }

    @Override
    public void computeCoordinates(Graphics in_objGraphics, Vector values, int in_nWidth, int in_nHeight, int in_nStartIndex, int in_nEndIndex, int in_nPeriod, float in_fPx, float in_fPy, int in_nType, Vector<Tick> extentionVector) {
    }

    @Override
    public void setIndicatorMaxMinValue(float min, float max) {
    }

    @Override
    public float getIndicatorMin() {
        return 0;
    }

    @Override
    public float getIndicatorMax() {
        return 0;

    }

    @Override
    public String[] getOperandNamesList() {
        return new String[]{this.toString()};
    }

    @Override
    public int[] getOperandDataIndexsList() {
        return new int[]{0};
    }

    /**
     * Out-of-range indexes, including any index when the vector is empty, return the feed's
     * default Y value.
     */
    @Override
    public float getValue(int in_nIndex, int in_nOutputValueIndex) {
        if (in_nIndex >= 0 && in_nIndex <= m_objValues.size() - 1) {
            return ((float[]) m_objValues.elementAt(in_nIndex))[in_nOutputValueIndex];
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    @Override
    public float getValue(int in_nIndex, int in_nOutputValueIndex, int in_nStartIndex, int in_nVisibleCount) {
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    @Override
    public float getNearestLocation(int in_nIndex, float in_fPrice) {
        return 0;
    }

    /**
     * Parses the numeric suffix after "VolumeonPrice" in the indicator name, e.g. "VolumeonPrice3"
     * gives 3. A name equal to the base name, ignoring case, gives 0.
     */
    @Override
    public int getCount() {
        String strIndicatorname = toString();
        if (strIndicatorname.equalsIgnoreCase(m_strIndicatorName)) {
            return 0;
        } else {
            return Integer.valueOf(m_strIndicatorName.substring(strIndicatorname.length(), m_strIndicatorName.length()));
        }
    }

   @Override
    public String valueAt(int selectedIndex,int in_nStartIndex, int in_nVisibleBars) {
        return "";
    }

    @Override
    public String getIndicatorName() {
        return m_strIndicatorName;
    }

    @Override
    public void createSupportIndicators(GeneralizeConfigFrame generalConfigPanel) {
    }

    @Override
    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    @Override
    public void createHorizontalLine() {
    }

    @Override
    public int getChartType() {
        return 0;
    }

    @Override
    public int getYAxisData() {
        return 0;
    }
    
    @Override
    public void showPopMenu(MouseEvent me, Plotter objplotter) {
    }

    @Override
    public Vector getNewPlotterIndicatorVector() {
        return null;
    }

    /**
     * Flags the plotter, clears and disposes the display table, removes this indicator from the
     * plotter's list, then recomputes the range and repaints.
     */
    @Override
    public void deleteIndicator() {
        m_objPlotter.setCheckRepaint(1);
        m_objMainFrameClass.m_objDisplayTable.removeAllRows();
        m_objPlotter.m_objIndicatorConfigListVector.remove(this);
        m_objMainFrameClass.tableDispose();
         GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.repaint();
    }
    
    @Override
    public float getValueForPivotpointIntraDay(int m_nX1, int m_nY1){
        return 0;
    }

    /**
     * Only slot 0 is filled and the other four stay null; the label code in
     * computeVolumeonPriceCoordinates reads slot 0.
     */
    @Override
    public Color[] getIndicatorsColor() {
        Color[] m_objColor = new Color[5];
        m_objColor[0] = this.m_objColor;
        return m_objColor;
    }

    @Override
    public void clearAllVector() {
    }

    public void setStudiesUsed(Plotter p_objPlotter, GeneralConfigFrameInterface p_objIndicator) {
    }
    
    /**
     * Stores which band's volume is labelled and whether the label shows; the next draw uses both,
     * and saveConfigurationString persists them.
     */
    public void getVolumeonPriceHeight(int m_nBarNo,boolean m_bBarFlag){
        this.m_nBarNo = m_nBarNo;
        this.m_bBarFlag = m_bBarFlag;
    }

}
