/*
 * Draws one horizontal line across the chart at the LTP of the first tick in the main frame's last
 * chunk vector, with the formatted value as a label just above it. Colour, width, dash pattern,
 * type and default flag are read in the constructor from the frame's properties under the "ATP_"
 * prefix, and setCheckFlag writes the same keys back. loadTemplateObject rebuilds the stroke from
 * a pipe-separated string close to what saveConfigurationString produces. setGeneralConfigPanel
 * must be called before draw, getArray, setWidthAndStyle, setColor or deleteIndicator, since each
 * of these dereferences the plotter. draw caches the LTP it plots, and getArray and getValue later
 * report that cached value.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.text.NumberFormat;
import java.util.StringTokenizer;
import java.util.Vector;

class ATP implements Indicator, GeneralConfigFrameInterface {

    private Color m_objATPColor;
    private float m_nLineWidth;
    private BasicStroke m_objLineStyle;
    private float[] m_objDashPattern;
    /**
     * Cached by draw from the first tick of the chunk vector. It stays 0 until a draw finds a
     * non-empty vector, and getArray and getValue read it.
     */
    private float m_nLastLTPTick;
    /**
     * Set by setLTPMin and reset to 0 by loadTemplateObject. draw uses it as the lower bound when
     * turning the LTP into a pixel offset.
     */
    private float m_nHorizontalLineMin;
    private TGraph m_objMainFrameClass;
    private Plotter m_objPlotter;
    /**
     * Five slots, but only index 0 is ever filled, by getIndicatorsColor. The other four stay
     * null.
     */
    private Color m_objColor[] = new Color[5];
    private String m_strIndicatorName = "";
    private int m_nATPType;
    private boolean m_bDefaultValues;

    public ATP() {
    }

    public ATP(TGraph mainFrameClass) {
        m_objMainFrameClass = mainFrameClass;
        m_objMainFrameClass.loadProperties();

        m_nLastLTPTick = 0;
        m_nHorizontalLineMin = 0;
        m_objDashPattern = new float[2];
        // Keys take the form "ATP_Dash0" because toString returns "ATP". With the defaults of 1
        // and 1 the line alternates one unit on and one unit off. An unparseable stored value
        // makes Float.valueOf throw out of the constructor.
        m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Dash0", String.valueOf(1f)));
        m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Dash1", String.valueOf(1f)));
        m_objATPColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, this.toString() + "_" + "Color", String.valueOf(Color.red));
        m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Width", String.valueOf(0.7f)));
        // Square caps, miter joins, miter limit 10 and dash phase 0. loadTemplateObject and
        // setWidthAndStyle build the stroke the same way, so keep all three in step.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0.0f);
        // Integer.valueOf throws NumberFormatException if the stored type is not a plain integer.
        m_nATPType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Indicator Type", String.valueOf(1)));
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "SetDefault", String.valueOf(false)));
    }

    //<editor-fold defaultstate="collapsed" desc="OVERRIDED Methods">
    public void setChartTemplateType(int chartTemplateType) {
    }

    public void setLTPMin(float fMinValue) {
        m_nHorizontalLineMin = fMinValue;
    }

    public void setLTPMax(float fMaxValue) {
    }

    public void setComputeFlag(boolean flag) {
    }

    public int getPeriod() {
        return 0;
    }

    public int getType() {
        return m_nATPType;
    }

    @Override
    public String toString() {
        return "ATP";
    }

    /**
     * Only nWidth, nHeight, nPx and nHighlightFlag shape the output. The data vector, index range,
     * period and nPy are not read. Nothing is drawn when the chunk vector is empty.
     */
    public void draw(Graphics g, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag) {
        try {
            final Vector panelObjDrawnChunkVector = m_objMainFrameClass.m_objLastChunkVector;
            if (!panelObjDrawnChunkVector.isEmpty()) {
                // A non-Tick first element throws ClassCastException, which the outer catch
                // absorbs, so nothing is drawn.
                m_nLastLTPTick = ((Tick) panelObjDrawnChunkVector.get(0)).m_nLTP;

                NumberFormat l_DecimalFormat = m_objMainFrameClass.m_objNumberFormat;

                g.setFont(new Font("Verdana", Font.PLAIN, 10));
                float l_nValue;
                int nDataScaleType = m_objPlotter.m_nDataScaleType;
                float l_nBaseValue = m_objMainFrameClass.getBaseValue();
                int yCord;
                float l_nLastLTPTick = m_nLastLTPTick;

                final float l_nMinimumValue = GeneralMethods.getRequiredMin(m_nHorizontalLineMin, m_objPlotter.m_nDataScaleType);

                // Converts the raw LTP into the plotter's scale using the base value, the scale
                // type and the stored minimum, so the line matches the other plotted data.
                l_nValue = GeneralMethods.getValue(l_nLastLTPTick, l_nBaseValue, nDataScaleType, m_nHorizontalLineMin);

                // Pixel distance above the minimum. For example, with nPx 2, value 105 and minimum
                // 100, the result is 10.0.
                double l_nLineY = nPx * (l_nValue - l_nMinimumValue);

                ((Graphics2D) g).setStroke(m_objLineStyle);


                ((Graphics2D) g).setColor(checkForBestVisibleColor(m_objATPColor));

                // Highlight flag 0 replaces the configured colour with the delete-highlighting
                // colour, so the line is still drawn but shown as marked.
                if (nHighlightFlag == 0) {
                    ((Graphics2D) g).setColor(checkForBestVisibleColor(ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR));
                }
                // scale type 3 draws from the top edge
                if (m_objPlotter.m_nDataScaleType == 3) {
                    // Continuing that example, the line sits at y 10 measured down from the top.
                    // The label goes at y 8, and its five leading spaces move the text right of x
                    // 0.
                    yCord = (int) l_nLineY;
                    ((Graphics2D) g).drawLine(0, yCord, nWidth, yCord);

                    ((Graphics2D) g).drawString("     " + l_DecimalFormat.format(m_nLastLTPTick), 0, yCord - 2);


                } else {
                    // The other scale types measure up from the bottom, so with nHeight 300 the
                    // same offset of 10 puts the line at y 290.
                    yCord = nHeight - (int) l_nLineY;

                    ((Graphics2D) g).drawLine(0, yCord, nWidth, yCord);
                    ((Graphics2D) g).drawString("     " + l_DecimalFormat.format(m_nLastLTPTick), 0, yCord - 2);

                }
            }

        } catch (Exception ee) {
            // Every exception, including a null plotter or frame field, ends here. Only a console
            // message is printed, and the caller sees a normal return.
            System.out.println("ATP Draw Error...");
        }

    }

    /**
     * Returns two entries, the name and the cached LTP formatted with the plotter's number format.
     * For a negative position both entries stay null.
     */
    public String[] getArray(int coOrdinatesXPosition) {
        String str[] = new String[2];
        if (coOrdinatesXPosition >= 0) {
            str[0] = toString();
            str[1] = m_objPlotter.m_objNumberFormat.format(Double.valueOf(String.valueOf(m_nLastLTPTick)));
        }
        return str;
    }

    @Override
    public String saveConfigurationString() {
        String indicatorProperty = "";
        String l_nWidth = String.valueOf(m_nLineWidth);
        final String firstDashPattern = String.valueOf(m_objDashPattern[0]);
        final String secondDashPattern = String.valueOf(m_objDashPattern[1]);
        String color = GeneralMethods.getStringFromColor(m_objATPColor);

        // Produces "#|1|<class name>|width|dash0|dash1|colour", for example
        // "#|1|Chart.ATP|0.7|1.0|1.0|" followed by the colour string.
        indicatorProperty = "#|" + String.valueOf(1) + "|" + this.getClass().getName() + "|" + l_nWidth + "|" + firstDashPattern + "|" + secondDashPattern + "|" + color;
        return indicatorProperty;
    }

    /**
     * The first token must parse as an integer, and its value is discarded. The second token is
     * skipped. Then come width, two dash values and colour, so the input has to start at the
     * number: a string still led by "#" throws at parseInt.
     */
    public void loadTemplateObject(String removeCommas, TGraph mainFrameClass) {
        m_objMainFrameClass = mainFrameClass;
        // The display table is built and its UI created only on the first load for a frame,
        // guarded by the flag. A further addTable happens whenever m_bAddTable is set.
        if (!m_objMainFrameClass.m_bCheckDisplayTable) {
            m_objMainFrameClass.addTable();
            m_objMainFrameClass.m_objDisplayTable.buildUI();
            m_objMainFrameClass.m_bCheckDisplayTable = true;
        }
        if (m_objMainFrameClass.m_bAddTable) {
            m_objMainFrameClass.addTable();
        }

        StringTokenizer tokens = new StringTokenizer(removeCommas, "|");
        Integer.parseInt(tokens.nextToken());
        tokens.nextToken();
        m_nLineWidth = Float.parseFloat(tokens.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(tokens.nextToken());
        m_objDashPattern[1] = Float.parseFloat(tokens.nextToken());
        m_objATPColor = GeneralMethods.getColorFromString(tokens.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0.0f);

        // The minimum and type are reset to fixed values here instead of being taken from the
        // template or the properties.
        m_nHorizontalLineMin = 0.0f;
        m_nATPType = 1;

    }

    //</editor-fold>
    public void setGeneralConfigPanel(Plotter plotter) {
        m_objPlotter = plotter;
    }

    /**
     * Stores the caller's array reference as it is, so getDashPattern hands back that same array.
     * The plotter must already be set for the repaint.
     */
    public void setWidthAndStyle(float nWidth, float[] nDashPattern) {
        m_nLineWidth = nWidth;
        m_objDashPattern = nDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0.0f);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    public float getWidth() {
        return m_nLineWidth;
    }

    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    public void setPeriod(float[] nPeroids, int nSelectedIndex) {
    }

    /**
     * Takes the colour at nSelectedIndex from the caller's array. An index outside that array
     * throws before the plotter is started.
     */
    public void setColor(Color obColor[], int nSelectedIndex) {
        m_objATPColor = obColor[nSelectedIndex];
        m_objPlotter.start();
    }

    public void setMethodType(int nMethodType, int arrayIndex) {
    }

    public String getIndicatorClassName() {
        return m_strIndicatorName;
    }

    public void setIndicatorName(String indicatorName) {
        m_strIndicatorName = indicatorName;
    }

    /**
     * Re-reads SetDefault from the properties first, so the flag reflects the stored value and not
     * one set earlier on this object. Segments are joined with "#|". Both the width and style
     * entries carry the current width, and the style entry also carries both dash values.
     */
    public String getComponentsList() {
        m_bDefaultValues = (Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "SetDefault", String.valueOf(false))));
        String str = "#|5001|";
        str += m_objMainFrameClass.getStringToCorrespondingKey("Color");
        str += "#|" + 5002 + "|" + "0";
        str += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width");
        str += "#|" + 5004 + "|" + "4" + "|" + "4" + "|";
        str += "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|" + "0" + "|" + m_nLineWidth + "|" + "-1" + "|" + "-1";

        str += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Style");
        str += "#|" + 5004 + "|" + "5" + "|" + "5" + "|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|" + "0";
        str += "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];

        return str;
    }

    /**
     * Order matters: rows are cleared before the indicator leaves the plotter's list, and min/max
     * is recomputed only after removal so this line no longer counts. setCheckRepaint(1) precedes
     * the repaint, as in setWidthAndStyle.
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
     * Returns the shared field array itself, so a caller's writes land in this object's storage.
     */
    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objATPColor;
        return m_objColor;

    }

    //<editor-fold defaultstate="collapsed" desc="USELESS Methods">
    public void computeLastTick(Vector<Tick> calculationVector) {
    }

    public void setStudiesUsed(Plotter plotter, GeneralConfigFrameInterface studiesUsed) {
    }

    public Vector getIndicatorVector() {
        return null;
    }

    public void computeCoordinates(Graphics g, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float px, float py, int nType, Vector<Tick> objTicks) {
    }

    public void setIndicatorMaxMinValue(float fMinValue, float fMaxValue) {
    }

    public float getIndicatorMax() {
        return 0;
    }

    public float getIndicatorMin() {
        return 0;
    }
    //</editor-fold>

    /**
     * if the Plotter background-color is similar to Plotter component
     * color,set new color
     */
    public Color checkForBestVisibleColor(Color obColor) {
        // Uses exact colour equality. Only a colour identical to the background is swapped for the
        // chart setting's contrast colour, and near matches pass through unchanged.
        Color objNewColor = null;
        if (obColor.equals(this.m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor)) {

            objNewColor = this.m_objMainFrameClass.m_objChartSetting.setContrastColor(this.m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor);
        } else {
            objNewColor = obColor;
        }
        return objNewColor;
    }

    public String[] getOperandNamesList() {
        return new String[]{this.toString()};
    }

    public int[] getOperandDataIndexsList() {
        return new int[]{0};
    }

    public int getCount() {
        return 0;
    }

    public String getIndicatorName() {
        return this.toString();
    }

    /**
     * The indices only matter by their sign. Every non-negative index returns the same cached LTP.
     */
    public float getValue(int nIndex, int nDataIndex) {
        if (nIndex >= 0) {
            return m_nLastLTPTick;
        } else {
            // A negative index returns a tiny non-zero value instead of the last LTP.
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    /**
     * Behaves the same as the two-argument form. The start index and visible count are not read.
     */
    public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {
        if (nIndex >= 0) {
            return m_nLastLTPTick;
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    public void createSupportIndicators(GeneralizeConfigFrame configFrame) {
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    public void clearAllVector() {
    }

    public float[] getPeriodArray() {
        return null;
    }

    public void setCheckFlag(boolean nType, int TypeOfButton) {
        // 100 marks the "set as default" button
        if (TypeOfButton == 100) {
            // The six keys match the ones the constructor reads, so an ATP built afterwards starts
            // from these values. Other button codes leave the flag and the properties untouched.
            this.m_bDefaultValues = nType;
            String keys[] = {"Color", "Width", "Dash0", "Dash1", "Indicator Type", "SetDefault"};
            Object values[] = {m_objATPColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nATPType, m_bDefaultValues};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, keys, values, this.toString());
        }
    }

    public boolean getCheckFlag(int nType) {
        // The argument is ignored. The result is whatever setCheckFlag or getComponentsList last
        // stored.
        return this.m_bDefaultValues;
    }

    public int getChartTemplateType() {
        return 0;
    }

    public void setPreviousChartTemplateType(int chartTemplateType) {
    }

    public int getPreviousChartTemplateType() {
        return 0;
    }

    public Vector computeCoordinates(Vector<Tick> objTicks, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float px, float py) {
        return null;
    }

    public void showPopMenu(MouseEvent evt, Plotter m_objPlotter) {
    }

    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
        return "";
    }

    public void createHorizontalLine() {
    }

    public float getNearestLocation(int nIndex, float nValue) {
        return 0.0f;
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

    public float getValueForPivotpointIntraDay(int ctr, int nIndex) {
        return 0;
    }

    public String getIndicatorString() {
        return "";
    }
}
