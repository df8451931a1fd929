/*
 * Computes, draws and configures an annualized historical volatility line for one chart pane. For
 * each window of N bars it takes the log of each last-traded-price ratio, finds their sample
 * variance, multiplies by the annualization factor, takes the square root and scales by 100.
 * Settings come from the main frame's properties in the constructor, are written to and read back
 * from a '|'-separated template string, and are changed through popup-menu and config-frame
 * callbacks. computeCoordinates fills and caches m_objDataValue, computeLastTick keeps its last
 * entry current, and draw hands it to ChartGenerator. m_objPlotter is assigned only in showPopMenu
 * and setGeneralConfigPanel, and draw, valueAt, saveConfigurationString, setPeriod and the other
 * config callbacks dereference it, so one of those two must run first.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Acts as the pane's Indicator for computation and drawing, as the ActionListener for its popup
 * menu, and as the GeneralConfigFrameInterface the configuration dialog reads and writes.
 */
class HistoricalVolatility implements Indicator, ActionListener, GeneralConfigFrameInterface {

    /**
     * The two colors are handed to ChartGenerator as its up and down colors and are saved as the
     * sixth and seventh template fields.
     */
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    /**
     * Width and dash pattern are the inputs to m_objLineStyle; each setter that changes them
     * builds a new stroke, because BasicStroke cannot be changed after it is built.
     */
    private float m_nLineWidth;
    private BasicStroke m_objLineStyle;
    private float[] m_objDashPattern;
    private Plotter m_objPlotter;
    /**
     * Window length in returns; it drives computeLastTick directly and reaches computeCoordinates
     * through setPeriod.
     */
    private int m_nHistoricalVolatilityPeriod;
    private int m_nHistoricalVolatilityType;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private ChartGenerator m_objChartGenerator;
    private TGraph m_objMainFrameClass;
    /**
     * One float[1] per entry, aligned with the tick vector once computed; callers of
     * getIndicatorVector receive this same object.
     */
    public Vector m_objDataValue = new Vector(0);
    /**
     * Starts true so the first computeCoordinates builds the series; setComputeFlag ignores its
     * argument, so only setPeriod raises it again.
     */
    private boolean m_bSaveVector = true;
    /**
     * Reused by getIndicatorsColor, which fills only slots 0 and 1 and leaves the other three
     * null.
     */
    private Color[] m_objColor = new Color[5];
    private int m_nChartTemplateType;
    private int m_nYAxisData;
    /**
     * Trading periods per year; variance is multiplied by it before the square root, 252 by
     * default.
     */
    private int m_nAnnualizedFactorMultiplier;
    private boolean m_bDefaultValues;
    /**
     * Set by setMethodType as item*2+2, so list item 3 gives a size of 8.
     */
    protected int m_nPointChartSize;

    /**
     * Leaves every setting at Java defaults until loadTemplateObject fills them.
     */
    public HistoricalVolatility() {
    }

    public HistoricalVolatility(TGraph objMainFrameClass) {
        this.m_objMainFrameClass = objMainFrameClass;
        // Properties must be loaded before the reads below; each key is prefixed with toString()
        // plus '_', so "Period" is read as "HistoricalVolatility_Period".
        m_objMainFrameClass.loadProperties();
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, this.toString() + "_" + "Uptrend Color", String.valueOf(ChartConstants.UPTREND_COLOR.darker()));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, this.toString() + "_" + "Downtrend Color", String.valueOf(ChartConstants.DOWNTREND_COLOR));
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty((this.toString() + "_" + "Dash0"), String.valueOf(1.0F))).floatValue();
        m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty((this.toString() + "_" + "Dash1"), String.valueOf(1.0F))).floatValue();
        m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty((this.toString() + "_" + "Width"), String.valueOf(0.7F))).floatValue();
        // Square caps, miter joins with limit 10, and the dash pattern starting at phase 0; the
        // same arguments are used wherever the stroke is rebuilt.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        m_nHistoricalVolatilityPeriod = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty((this.toString() + "_" + "Period"), String.valueOf(20))).intValue();
        m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty((this.toString() + "_" + "Chart Type"), String.valueOf(1))).intValue();
        m_nHistoricalVolatilityType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty((this.toString() + "_" + "Indicator Type"), String.valueOf(1))).intValue();
        m_nAnnualizedFactorMultiplier = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty((this.toString() + "_" + "Annualization Fac."), String.valueOf(252))).intValue();
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty((this.toString() + "_" + "SetDefault"), String.valueOf(false))).booleanValue();
        m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty((this.toString() + "_" + "Point Size"), String.valueOf(0))).intValue();
        // The menu needs m_objMainFrameClass, so it is built only after the frame reference is
        // stored.
        createPopUpMenu();
        m_objChartGenerator = new ChartGenerator(objMainFrameClass);
        m_nYAxisData = 1;
    }

    /**
     * Builds either the AWT or the Swing menu depending on the frame's flag, so one of the two
     * fields is set per call; the first command string is the one actionPerformed matches to open
     * the config frame.
     */
    private void createPopUpMenu() {
        if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("ConfigureHistoricalVolatility", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigureHistoricalVolatility", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }
    }

    public synchronized void setLTPMin(float nLTPMin) {
    }

    public synchronized void setLTPMax(float nLTPMax) {
    }

    /**
     * Does nothing, so a recompute request through this method leaves the cached series in place.
     */
    public void setComputeFlag(boolean bSaveVector) {
    }

    /**
     * Returns the same period as getPeriod.
     */
    public synchronized int gePeriod() {
        return m_nHistoricalVolatilityPeriod;
    }

    public synchronized int getType() {
        return m_nHistoricalVolatilityType;
    }

    /**
     * Rebuilds the stroke from the current width and dash, then marks the given plotter for
     * repaint before repainting it.
     */
    public void setIndicatorStroke(Plotter objPlotter) {
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        objPlotter.setCheckRepaint(1);
        objPlotter.repaint();
    }

    public synchronized String toString() {
        return "HistoricalVolatility";
    }

    /**
     * Updates only the newest value: it returns until more than period values exist, and when the
     * stored series is already as long as the tick data it replaces the last entry instead of
     * appending, so one growing tick is recomputed in place.
     */
    public void computeLastTick(Vector<Tick> objData) {
        float fXValue;
        float fYValue;
        if (m_objDataValue.size() <= m_nHistoricalVolatilityPeriod || m_objDataValue == null) {
            return;
        }
        // A full computeCoordinates stores nPeriod placeholders plus size-nPeriod values, so equal
        // sizes mean the last tick was updated rather than added.
        if (objData.size() == m_objDataValue.size()) {
            m_objDataValue.remove(m_objDataValue.size() - 1);
        }
        float fSum = 0;
        float fAverage = 0;
        float fTotalLTP;
        float fLTPChange = 0;
        float fSquareOfSum;
        fTotalLTP = fSquareOfSum = 0;
        int xval, yint;
        // With 100 ticks and period 20, yint is 80 and both loops cover the ratios tick80/tick79
        // through tick99/tick98, the last 20 returns.
        yint = objData.size() - m_nHistoricalVolatilityPeriod;
        for (xval = yint; xval < m_nHistoricalVolatilityPeriod + yint; xval++) //ln(stockprice i / stockprice i-1)
        {
            fXValue = (((Tick) objData.elementAt(xval)).m_nLTP) / (((Tick) objData.elementAt(xval - 1)).m_nLTP);
            // A non-positive ratio adds nothing to the sum, yet the mean below still divides by
            // the full period.
            if (fXValue > 0) {
                fLTPChange += Math.log(fXValue);
            }
        }
        fAverage = fLTPChange / m_nHistoricalVolatilityPeriod;
        // Walks the same 20 ratios backwards, from tick99/tick98 down to tick80/tick79, with the
        // indexes shifted by one relative to the first loop.
        for (xval = m_nHistoricalVolatilityPeriod + yint; xval > yint; xval--) {
            fXValue = (((Tick) objData.elementAt(xval - 1)).m_nLTP) / (((Tick) objData.elementAt(xval - 2)).m_nLTP);
            if (fXValue > 0) {
                fSquareOfSum += Math.pow((float) Math.log(fXValue) - fAverage, 2);
            }
        }
        // Sample variance divides by period-1; with a period of 1 this is a float division by
        // zero, giving NaN or infinity rather than an exception.
        fYValue = fSquareOfSum / (m_nHistoricalVolatilityPeriod - 1);
        // A variance of 0.0001 with factor 252 gives sqrt(0.0252), about 0.1587, stored as 15.87.
        fTotalLTP = (float) Math.sqrt(fYValue * m_nAnnualizedFactorMultiplier) * 100;  //sqrt (annualization factor * variance) in percent
        m_objDataValue.add(new float[]{fTotalLTP});
    }

    /**
     * Only objData and nPeriod are used; the sizes, range and pixel scales are ignored.
     */
    public synchronized Vector computeCoordinates(Vector<Tick> objData, int nWidth, int nHeight, int nFrom, int nTo, int nPeriod, float fPixelPerUnitX, float fPixelPerUnitY) {
        float fXValue;
        float fYValue;
        // With 20 ticks and a period of 20 there are no 20 returns to take, so the cache is
        // replaced by an empty vector.
        if (nPeriod >= objData.size()) {
            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue = new Vector(0);
            return m_objDataValue;
        }
        // A fresh vector is built only when a recompute is flagged or the cache is empty;
        // references handed out earlier keep pointing at the old vector.
        if (m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null) {
            m_objDataValue.clear();
            m_objDataValue = null;
            // For 500 ticks the vector starts with room for 600 entries and grows by 100.
            m_objDataValue = new Vector(Math.round(objData.size() * 1.2F), Math.round(objData.size() * 0.2F));
            float fSum = 0;
            float fAverage = 0;
            int index, i;
            float fTotalLTP;
            float fLTPChange = 0;
            float fSquareOfSum;
            fTotalLTP = fSquareOfSum = 0;
            // Placeholder values for the bars before the first full period
            for (index = 0; index < nPeriod; index++) {
                m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            }
            // With 25 ticks and period 20, twenty placeholders are followed by five values, and
            // entry 20 uses the returns ending at tick 20, so each value sits at the last tick of
            // its window.
            for (index = 0; index < objData.size(); index++) {
                // Both accumulators are reset for every window; otherwise each value would include
                // the returns of all earlier windows.
                fLTPChange = 0;
                fSquareOfSum = 0;
                // Only indexes that leave a full window of nPeriod returns ahead of them
                // produce a value, so this adds size minus nPeriod entries.
                if (index < objData.size() - nPeriod) {
                    // The window for output index holds the returns of ticks index+1 through
                    // index+nPeriod, each divided by the tick just before it, so index 0 never
                    // reads index -1.
                    for (i = index + 1; i <= nPeriod + index; i++) //ln(stockprice i / stockprice i-1)
                    {
                        fXValue = (objData.elementAt(i).m_nLTP) / (objData.elementAt(i - 1).m_nLTP);
                        if (fXValue > 0) {
                            fLTPChange += Math.log(fXValue);
                        }
                    }
                    fAverage = fLTPChange / nPeriod;
                    for (i = nPeriod + index; i > index; i--) {
                        fXValue = (objData.elementAt(i).m_nLTP) / (objData.elementAt(i - 1).m_nLTP);
                        if (fXValue > 0) {
                            fSquareOfSum += Math.pow((float) Math.log(fXValue) - fAverage, 2);
                        }
                    }
                    fYValue = fSquareOfSum / (nPeriod - 1);
                    fTotalLTP = (float) Math.sqrt(fYValue * m_nAnnualizedFactorMultiplier) * 100;  //sqrt (annualization factor * variance) in percent
                    m_objDataValue.add(new float[]{fTotalLTP});
                }
            }
            // Later calls return the cached series unchanged until setPeriod raises the flag
            // again.
            m_bSaveVector = false;
        }
        return m_objDataValue;
    }

    public void draw(Graphics objGraphics, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag) {
        // Scales against the plotter's global max and min, so m_objPlotter must already be set;
        // nPeriod and nHighlightFlag are not used.
        m_objChartGenerator.generateChart(objGraphics, objData, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
    }

    /**
     * A new menu is created on every call, so the if below shows whichever menu this call built.
     */
    public void showPopMenu(MouseEvent e, Plotter objPlotter) {
        createPopUpMenu();
        if (m_objPopupMenu != null) {
            // An AWT PopupMenu has to belong to the component it is shown on, so a menu with no
            // parent is first added to the plotter.
            if (null == m_objPopupMenu.getParent()) {
                objPlotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(objPlotter, e.getX(), e.getY());
        } else {
            m_objJPopupMenu.show(objPlotter, e.getX(), e.getY());
        }
        // Stored so the later config callbacks act on the pane that was right-clicked.
        m_objPlotter = objPlotter;

    }

    public void actionPerformed(ActionEvent objEvent) {

        // The configure command opens the config frame, and every command, this one included, is
        // then passed on to setPopUpAction.
        if (objEvent.getActionCommand().equals("ConfigureHistoricalVolatility")) {
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
        GeneralMethods.setPopUpAction("ConfigureHistoricalVolatility", m_objMainFrameClass, m_objPlotter, this, objEvent);

    }

    public void setChartTemplateType(int nChartType) {
        m_nChartTemplateType = nChartType;
    }

    public synchronized int getPeriod() {
        return m_nHistoricalVolatilityPeriod;
    }

    /**
     * Builds a label such as "<localized name>[20,252]:15.87", using the plotter's number format;
     * an index outside the stored series gives an empty string.
     */
    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
        if (nIndex < 0 || nIndex > m_objDataValue.size() - 1) {
            return "";
        }

        // The row is looked up in the sublist from nStartIndex to nVisibleCount, but it was bounds-checked against
        // the whole vector above.
        return m_objMainFrameClass.getStringToCorrespondingKey(this.toString()) + "[" + m_nHistoricalVolatilityPeriod + "," + m_nAnnualizedFactorMultiplier + "]" + ":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objDataValue.subList(nStartIndex, nVisibleCount).get(nIndex))[0]);
    }

    public String[] getArray(int nIndex) {
        return null;
    }

    /**
     * Writes "@#|" followed by class name, period, width, dash0, dash1, up color, down color,
     * chart type, pane height ratio, factor, hide flag and point size; loadTemplateObject reads
     * them back in this order.
     */
    public String saveConfigurationString() {
        String strToken = "";
        String strPeriod = String.valueOf(m_nHistoricalVolatilityPeriod);
        String strLineWidth = String.valueOf(m_nLineWidth);
        String strDash0 = String.valueOf(m_objDashPattern[0]);
        String strDash1 = String.valueOf(m_objDashPattern[1]);
        String strColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String strCTTYPE = String.valueOf(m_nChartTemplateType);
        // The pane's share of the center panel in percent, so a 150-pixel pane in a 600-pixel
        // panel gives 25.0; it is read back as the y-axis location.
        String heightRatio = String.valueOf(((float) m_objPlotter.getHeight() / m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100);
        String strTDFVOD = String.valueOf(m_nAnnualizedFactorMultiplier);
        strToken = "@#" + '|' + getClass().getName() + '|' + strPeriod + '|' + strLineWidth + '|' + strDash0 + '|' + strDash1 + '|' + strColor + '|' + strDownColor + '|' + strCTTYPE + '|' + heightRatio + '|' + strTDFVOD + '|' + m_objPlotter.getHideUnhideIndicatorOnOff() + '|' + m_nPointChartSize;
        return strToken;
    }

    public void loadTemplateObject(String strString, TGraph objMainFrameClass) {
        this.m_objMainFrameClass = objMainFrameClass;
        // The first '#' segment is a marker that decides whether drawing tools are restored; the
        // second holds this indicator's fields; any further segments each describe one tool or one
        // indicator for this pane.
        StringTokenizer stTemplateTools = new StringTokenizer(strString, "#");

        String strUnique = stTemplateTools.nextToken();
        String strunique = stTemplateTools.nextToken();

        StringTokenizer stHistoricalVolatility = new StringTokenizer(strunique, "|");
        // The first field is the class name, which is read and not used.
        String strKey = stHistoricalVolatility.nextToken();
        m_nHistoricalVolatilityPeriod = Integer.parseInt(stHistoricalVolatility.nextToken());
        m_nLineWidth = Float.parseFloat(stHistoricalVolatility.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(stHistoricalVolatility.nextToken());
        m_objDashPattern[1] = Float.parseFloat(stHistoricalVolatility.nextToken());

        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);

        String tempUpColor = stHistoricalVolatility.nextToken();
        String tempDOWNColor = stHistoricalVolatility.nextToken();
        // Chart type and pane location are optional, defaulting to a line chart and -1, and
        // StringTokenizer skips empty fields, so a missing field shifts the ones after it.
        if (stHistoricalVolatility.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt(stHistoricalVolatility.nextToken());
        } else {
            m_nChartTemplateType = ChartConstants.LINE_CHART;

        }
        float yAxisLocation = -1.0F;
        if (stHistoricalVolatility.hasMoreTokens()) {
            yAxisLocation = Float.parseFloat(stHistoricalVolatility.nextToken());
        }
        // Unlike the optional fields around it, the factor is read with no hasMoreTokens check, so
        // a string that ends before it throws NoSuchElementException.
        m_nAnnualizedFactorMultiplier = Integer.parseInt(stHistoricalVolatility.nextToken());
        m_objUpTrendColor = GeneralMethods.getColorFromString(tempUpColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(tempDOWNColor);
        m_nHistoricalVolatilityType = 1;
        createPopUpMenu();
        m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);

        // The pane is created only after the indicator is registered, and the plotter used below
        // is whatever element is last in m_objNewPlotterVector right after this call.
        m_objMainFrameClass.addPlotter(this, yAxisLocation);

        Plotter plotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();

        plotter.setConfigFrame(this);
        // Hide flag and point size are read only when present, so shorter strings keep the current
        // values.
        if (stHistoricalVolatility.hasMoreTokens()) {
            plotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(stHistoricalVolatility.nextToken()).booleanValue());
        }
        if (stHistoricalVolatility.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(stHistoricalVolatility.nextToken());
        }

        while (stTemplateTools.hasMoreTokens()) {
            String strTemplateTools = stTemplateTools.nextToken();

            StringTokenizer stTemplateToolName = new StringTokenizer(strTemplateTools, "|");
            // Each extra segment starts with a numeric kind: 3 means a drawing tool, which is
            // restored only when the marker segment is "true"; any other kind is an indicator.
            int nToken = Integer.parseInt(stTemplateToolName.nextToken());
            if (nToken == 3) {
                if (strUnique.equals("true")) {
                    String strTool = stTemplateToolName.nextToken();
                    try {
                        // The class is resolved as "Chart." plus the second field; a missing class
                        // or a failed cast is printed and that segment is skipped.
                        Tools objTools = (Tools) Class.forName("Chart." + strTool).newInstance();
                        objTools.loadTemplateObject(strTemplateTools, objMainFrameClass);
                        plotter.m_objToolsTickListVector.addElement(objTools);
                    } catch (Exception exe) {
                        exe.printStackTrace();
                    }
                }
            } else {
                String strIndicator = stTemplateToolName.nextToken();
                try {
                    Indicator objIndicator = (Indicator) Class.forName("Chart." + strIndicator).newInstance();
                    objIndicator.loadTemplateObject(strTemplateTools, objMainFrameClass);
                    plotter.m_objIndicatorConfigListVector.add(objIndicator);
                    // Reads back the element just added so it can be registered with the config
                    // frame under its own class name.
                    GeneralConfigFrameInterface objTemp = ((GeneralConfigFrameInterface) plotter.m_objIndicatorConfigListVector.elementAt(plotter.m_objIndicatorConfigListVector.size() - 1));

                    String strName = objTemp.getIndicatorClassName();
                    GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                    objGeneralConfigFrameClass.m_objIndicator = objTemp;
                    objGeneralConfigFrameClass.m_objPlotter = plotter;
                    // The config entry gets a clone of the list at this point, so indicators
                    // restored later in the loop are not in its copy.
                    objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) plotter.m_objIndicatorConfigListVector.clone();
                    plotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strName, objGeneralConfigFrameClass);
                    if (objTemp instanceof Indicator) {
                        ((Indicator) objTemp).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                    }

                } catch (Exception exe) {
                    exe.printStackTrace();
                }
            }

        }
        // Rebuilds the stroke and repaints the new pane once all its tools and indicators are
        // attached.
        setIndicatorStroke(plotter);
    }

    public void setGeneralConfigPanel(Plotter objPlotter) {
        m_objPlotter = objPlotter;
    }

    public void setWidthAndStyle(float nWidth, float fPattern[]) {
        m_nLineWidth = nWidth;
        // Keeps the caller's array itself, so later changes to that array affect
        // saveConfigurationString and getDashPattern.
        m_objDashPattern = fPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, fPattern, 0);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    public float getWidth() {
        return m_nLineWidth;
    }

    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    public String getIndicatorClassName() {
        return "" + "HistoricalVolatility";
    }

    /**
     * Method 0 takes the period from nPeriod[0] and method 1 takes the factor from nPeriod[1],
     * both truncated, so 20.7 becomes 20; any other method changes nothing but still recomputes.
     */
    public void setPeriod(float nPeriod[], int nMethod) {
        if (nMethod == 0) {
            m_nHistoricalVolatilityPeriod = (int) nPeriod[0];
        } else if (nMethod == 1) {
            m_nAnnualizedFactorMultiplier = (int) nPeriod[1];
        }

        // Every indicator on the pane is asked to recompute, because some of them may be computed
        // from this series.
        for (int nIndex = 0; nIndex < m_objPlotter.m_objIndicatorConfigListVector.size(); nIndex++) {
            ((Indicator) (m_objPlotter.m_objIndicatorConfigListVector.get(nIndex))).setComputeFlag(true);
        }
        Vector m_objDataToPlot = new Vector();
        // Must be set before the call below, or computeCoordinates would return the cached,
        // outdated series.
        m_bSaveVector = true;
        // The period is passed as nPeriod, which is the window length computeCoordinates uses
        // for every value.
        m_objDataToPlot = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nHistoricalVolatilityPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
        // The new series is handed to the plotter and start() redraws it.
        m_objPlotter.getDataToPlot(m_objDataToPlot);
        m_objPlotter.start();
    }

    /**
     * Only the first two colors are used and nComponent is ignored; the plotter is restarted so
     * the new colors are drawn.
     */
    public void setColor(Color[] objColor, int nComponent) {
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];
        m_objPlotter.start();
    }

    public int getChartType() {
        return m_nChartTemplateType;
    }

    public int getYAxisData() {
        return m_nYAxisData;
    }

    public void setMethodType(int nItemNo, int nType) {
        if (nType == 9) {
            // Point-size list item 0 maps to 2, item 1 to 4, and so on in steps of 2.
            m_nPointChartSize = (nItemNo * 2) + 2;
            m_objPlotter.start();
        } else if (nType == 0) {
            // The list index is mapped to a chart type, the config frame is rebuilt to match, and
            // the pane's min and max are recomputed before redrawing, since a histogram or
            // mountain may need a different range.
            m_nChartTemplateType = GeneralMethods.setChartType(nItemNo);
            GeneralMethods.setConfigFrame(m_objMainFrameClass, this.getIndicatorClassName(), this.getIndicatorClassName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        } else if (nType == 1) {
            // Item 0 is the first entry of the apply list and is ignored; other items create the
            // indicator named under that index on this pane.
            if (nItemNo == 0) {
                return;
            }
            m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nItemNo))), m_objPlotter);
        }

    }

    /**
     * Builds the dialog description: '#'-separated rows, each label row tagged 5001 followed by a
     * control row carrying the current value and its literals.
     */
    public String getComponentsList() {
        int nChartTypeortype = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        // The order must match the index mapping that GeneralMethods.getChartTypeIndex and
        // setChartType use.
        String strListOfChartType = "Line" + '~' + "Histogram" + '~' + "Mountain" + '~' + "Points" + '~' + "Invisible" + '~' + "Histogram Line";
        // Re-read from properties so the dialog shows the stored default flag rather than a value
        // changed earlier in the session.
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty((this.toString() + "_" + "SetDefault"), String.valueOf(false))).booleanValue();
        String strIndicatorList = "";
        // Assumes the hash keys are "0" to size-1; a missing key adds the text "null" to the list.
        for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
            strIndicatorList += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + '~';
        }
        String components = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);

        // The period row carries the current period with the literals "2" and Integer.MAX_VALUE
        // plus width and dash, the list rows carry '~' items and a selected index, and the factor
        // row carries the factor with "1" and "100000".
        components += "#" + '|' + 5001 + '|' + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#" + '|' + 5003 + '|' + 1 + '|' + "0" + '|' + m_nHistoricalVolatilityPeriod + '|' + "2" + '|' + Integer.MAX_VALUE + '|' + m_nLineWidth + '|' + m_objDashPattern[0] + '|' + m_objDashPattern[1] + "#" + '|' + 5001 + '|' + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#" + '|' + 5004 + '|' + "0" + '|' + "0" + '|' + strListOfChartType + '|' + String.valueOf(nChartTypeortype) + "#" + '|' + 5001 + '|' + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#" + '|' + 5004 + '|' + "3" + '|' + "1" + '|' + strIndicatorList + '|' + 0 + "#" + '|' + 5001 + '|' + m_objMainFrameClass.getStringToCorrespondingKey("AnnualizationFac.") + "#" + '|' + 5003 + '|' + 1 + '|' + "1" + '|' + m_nAnnualizedFactorMultiplier + '|' + "1" + '|' + "100000" + '|' + "-1" + '|' + "-1" + '|' + "-1";
        return components;
    }

    public void deleteIndicator() {
        m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
    }

    /**
     * Returns the shared array, so each call overwrites slots 0 and 1 in the array an earlier
     * caller received.
     */
    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    public void setIndicatorName(String strName) {
    }

    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objIndicator) {
    }

    /**
     * Adds a horizontal line at value 0 to the pane; unlike loadTemplateObject, the config entry
     * here shares the pane's list rather than a copy.
     */
    public void createHorizontalLine() {
        HorizontalLine objHorizontalLine = new HorizontalLine(m_objMainFrameClass);
        objHorizontalLine.setHorizontalLinePriceValue(0);
        m_objPlotter.m_objIndicatorConfigListVector.addElement(objHorizontalLine);
        GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
        objGeneralConfigFrameClass.m_objIndicator = objHorizontalLine;
        objGeneralConfigFrameClass.m_objPlotter = m_objPlotter;
        objGeneralConfigFrameClass.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
        m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("HorizontalLine", objGeneralConfigFrameClass);

    }

    /**
     * Both getters return the live cache, which computeCoordinates later replaces with a new
     * vector.
     */
    public Vector getIndicatorVector() {
        return m_objDataValue;
    }

    public Vector getNewPlotterIndicatorVector() {
        return m_objDataValue;
    }

    public void computeCoordinates(Graphics objGraphics, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objTicks) {

    }

    public void setIndicatorMaxMinValue(float fMinValue, float fMaxValue) {

    }

    public float getIndicatorMax() {
        return 0;
    }

    public float getIndicatorMin() {
        return 0;
    }

    public float getNearestLocation(int nIndex, float nValue) {
        // The value returned belongs to the bar before nIndex, so nIndex has to be at
        // least 1.
        return ((float[]) m_objDataValue.get(nIndex - 1))[0];
    }

    public String[] getOperandNamesList() {
        return new String[]{this.toString()};
    }

    public int[] getOperandDataIndexsList() {
        return new int[]{0};
    }

    /**
     * Each entry holds one float, so only nOutputIndex 0 is in range; an out-of-range entry index
     * gives the default placeholder value.
     */
    public float getValue(int nComputedValueIndex, int nOutputIndex) {
        if (nComputedValueIndex < 0 || nComputedValueIndex > m_objDataValue.size() - 1) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
        return ((float[]) m_objDataValue.elementAt(nComputedValueIndex))[nOutputIndex];
    }

    public int getCount() {
        return 0;
    }

    public String getIndicatorName() {
        return this.toString();
    }

    /**
     * The index is relative to the first visible bar, so start 40 and index 5 read entry 45;
     * nVisibleCount is not used.
     */
    public float getValue(int nIndex, int nOutputIndex, int nStartIndex, int nVisibleCount) {
        if (nIndex >= 0 && nStartIndex + nIndex <= m_objDataValue.size() - 1) {
            return ((float[]) m_objDataValue.get(nStartIndex + nIndex))[nOutputIndex];
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {

    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    public void clearAllVector() {
        m_objDataValue.clear();
    }

    public float[] getPeriodArray() {
        return null;
    }

    /**
     * Only index 100 acts; each key is paired with the value at the same position, and the keys
     * are the names the constructor reads under the HistoricalVolatility_ prefix.
     */
    public void setCheckFlag(boolean bFlag, int nIndex) {
        if (nIndex == 100) {
            m_bDefaultValues = bFlag;
            final String[] strKey = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Period", "Indicator Type", "Annualization Fac.", "Chart Type", "SetDefault", "Point Size"};
            final Object[] value = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nHistoricalVolatilityPeriod, m_nHistoricalVolatilityType, m_nAnnualizedFactorMultiplier, m_nChartTemplateType, bFlag, m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKey, value, this.toString());
        }
    }

    /**
     * nIndex is ignored; the one stored flag is returned.
     */
    public boolean getCheckFlag(int nIndex) {
        return m_bDefaultValues;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int nPrevType) {
    }

    public int getPreviousChartTemplateType() {
        return 0;
    }

    public float getValueForPivotpointIntraDay(int nIndex, int nOutputIndex) {
        return 0;
    }

    /**
     * Produces the same '~'-terminated list as getComponentsList, so keys "0" and "1" mapping to A
     * and B give "A~B~".
     */
    public String getIndicatorString() {
        String strIndicatorList = "";
        for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
            strIndicatorList += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + '~';
        }
        return strIndicatorList;
    }
}
