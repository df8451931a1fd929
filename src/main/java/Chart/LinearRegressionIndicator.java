/*
 * Computes a least-squares linear regression line over a sliding window of price bars and supplies
 * it to the chart, either drawn over an existing plotter (m_nStudyORIndicator 0) or as a study
 * with its own plotter (1). Settings come from the shared properties in the constructor, or from a
 * template string in loadTemplateObject, and saveConfigurationString writes them back.
 * computeCoordinates builds the whole series and its min/max, computeLastTick redoes only the
 * newest value as ticks arrive, and draw passes the series to ChartGenerator. The configuration
 * callbacks change a setting, set the recompute flag where the numbers change, and restart the
 * plotter, which must first be set through setGeneralConfigPanel or showPopMenu.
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

class LinearRegressionIndicator implements Indicator, GeneralConfigFrameInterface, ActionListener, StudyOrIndicator {

    /**
     * Price range passed to ChartGenerator in overlay mode; the constructor and loadTemplateObject
     * reset both to 0, and the setters below replace them.
     */
    private float m_nLTPMin;
    private float m_nLTPMax;

    /**
     * Both bounds are seeded from the last bar's price at the start of a full compute and then
     * only widened by each computed value, so the range always contains that last price.
     */
    private float m_nLinearRegressionMin = 0;   //The minimum value of Linear Regression for the chart
    private float m_nLinearRegressionMax = 0;  //The maximum value of Linear Regression for the chart
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    private float m_nLineWidth;
    private BasicStroke m_objLineStyle;
    /**
     * Two-element dash array (dash, gap) used to build m_objLineStyle; every place that changes
     * width or dash rebuilds the stroke from it.
     */
    private float[] m_objDashPattern;
    private Plotter m_objPlotter;
    /**
     * Number of bars in the regression window; defaults to 10 from properties and bounds the early
     * "not enough data" checks.
     */
    private int m_nLinearRegressionIndicatorPeriod;
    private int m_nLinearRegressionIndicatorType;
    /**
     * One float[1] per input bar, aligned by index with the data vector; bars with no regression
     * value hold ChartConstants.INFOFEED_DEFAULT_Y_VALUE.
     */
    private Vector m_objLinearRegressionReturnValuesVector = new Vector(0);
    /**
     * First visible bar index recorded by draw; getArray and the four-argument getValue add it to
     * their index, so they read from the window last drawn.
     */
    private int m_nNewStartIndex = 0;
    /**
     * When true the next computeCoordinates call rebuilds the whole series even if one exists; a
     * full compute clears it only when it gets past the length check.
     */
    private boolean m_bSetCalcPeriod = false;
    private TGraph m_objMainFrameClass;
    /**
     * Reused array returned by getIndicatorsColor; only slots 0 and 1 are ever filled.
     */
    private Color[] m_objColor = new Color[5];
    private ChartGenerator m_objChartGenerator;
    /**
     * Which price field feeds the regression: 0 close/LTP, 1 open, 2 high, 3 low, as read by
     * getOHLCPricePoint and by the float[] data rows.
     */
    private int m_nOHLCIndex = 0;
    private String m_strIndicatorName = "";
    private int m_nChartTemplateType;
    private boolean m_bDefaultValues;
    /**
     * Chart type to restore when the current type is ChartConstants.INVISIBLE_CHART; see
     * getPreviousChartTemplateType.
     */
    private int m_nPrevChartTemplateType;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private int m_nYAxisData;
    /**
     * 0 means the line is drawn over another plotter; 1 means it runs as a study with its own
     * plotter, popup menu and "[S]" suffix in toString.
     */
    int m_nStudyORIndicator = 0;
    /**
     * Point size for point charts; setMethodType with type 9 sets it to 2 * index + 2.
     */
    protected int m_nPointChartSize;

    /**
     * Default constructor
     */
    public LinearRegressionIndicator() {
        // Only the mode flag is set here, so every other object stays null until
        // loadTemplateObject fills it in. The reflective loading in loadTemplateObject creates
        // indicators through no-argument constructors like this one.
        m_nStudyORIndicator = 0;
    }
    /**
     * LinearRegressionIndicator constructor
     * @param TGraph instance the main class object
     */
    public LinearRegressionIndicator(TGraph objMainFrameClass, Integer nStudyORIndicatorType) {
        m_objMainFrameClass = objMainFrameClass;
        // loadProperties runs before any read from TGraph.m_objProperties, so the defaults below
        // apply only to keys that are missing.
        m_objMainFrameClass.loadProperties();

        m_nStudyORIndicator = nStudyORIndicatorType;

        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);

        m_nLTPMax = 0;  //represents the daily high
        m_nLTPMin = 0;  //represents the daily low
        /*Initially sets Period,Indicator type,Uptrend Color and Downtrend color
        for computing LinearRegression Indicator */

        m_objUpTrendColor = GeneralMethods.getColorFromProperties(
                TGraph.m_objProperties,
                "LinearRegn_Uptrend Color",
                String.valueOf(Color.RED));

        // Both trend colors fall back to the string form of Color.RED when their property keys are
        // missing.
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(
                TGraph.m_objProperties,
                "LinearRegn_Downtrend Color",
                String.valueOf(Color.RED));

        m_objDashPattern = new float[2];

        // Each dash entry defaults to 1, so a fresh instance draws a 1-on, 1-off dash unless the
        // properties say otherwise.
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("LinearRegn_Dash0",
                String.valueOf(1f))).floatValue();

        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("LinearRegn_Dash1",
                String.valueOf(1f))).floatValue();

        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("LinearRegn_Width",
                String.valueOf(0.7f))).floatValue();

        // Square caps and mitred joins with a miter limit of 10; the same parameters are used
        // wherever the stroke is rebuilt, so lines look the same after reloads and width changes.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0f);

        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("LinearRegn_Chart Type",
                String.valueOf(1))).intValue();

        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("LinearRegn_Previous Chart Type",
                String.valueOf(1))).intValue();

        // Property defaults apply in order: period 10, indicator type 1, SetDefault false and
        // point size 0 when their keys are absent.
        m_nLinearRegressionIndicatorPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("LinearRegn_Period",
                String.valueOf(10))).intValue();

        m_nLinearRegressionIndicatorType = Integer.valueOf(TGraph.m_objProperties.getProperty("LinearRegn_Indicator Type",
                String.valueOf(1))).intValue();

        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("LinearRegn_SetDefault",
                String.valueOf(false))).booleanValue();

        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("LinearRegn_Point Size",
                String.valueOf(0))).intValue();

        // Only studies get a popup menu at construction; showPopMenu builds one on demand for
        // either mode.
        if (nStudyORIndicatorType == 1) {
           createPopUpMenu();
        }
    }

    private void createPopUpMenu() {

          // The AWT IndicatorPopupMenu is used unless the main frame flags Swing components, in
          // which case the JPopupMenu variant is built; showPopMenu tells which one exists by
          // whether m_objPopupMenu is null.
          if (m_objMainFrameClass.m_bCheckIfWebForSwingComponents == false) {

               m_objPopupMenu = new IndicatorPopupMenu();

               m_objPopupMenu.initialize("Configure LinearRegression", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);

           } else {
               m_objJPopupMenu = new IndicatorJPopupMenu();

               m_objJPopupMenu.initialize("Configure LinearRegression", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
          }
    }

      /**
     * Sets the instance variable 'm_objLinearRegressionReturnValuesVector' with the corresponding
     * Linear Regression indicator vector
     * @param Vector the linear regression indicator vector
     */
    public void setIndicatorVector(Vector objVector) {
        // Vector.clone is shallow, so the new vector shares the float[] rows with the caller's
        // vector.
        m_objLinearRegressionReturnValuesVector = (Vector) objVector.clone();
    }

    /**
     * Sets Minimum price of the Linear Regression indicator
     * @param nLTPMin
     */
    public void setLTPMin(float nLTPMin) {
        m_nLTPMin = nLTPMin;
    }

    /**
     * Sets Maximum price of the Linear Regression indicator
     * @param nLTPMax
     */

    public void setLTPMax(float nLTPMax) {
        m_nLTPMax = nLTPMax;
    }

    /**
     * Sets the calculation period flag for Linear Regression indicator
     * @param objBoolean a boolean flag to set
     */
    public void setComputeFlag(boolean objBoolean) {

       // Studies ignore this; they set m_bSetCalcPeriod directly in setPeriod and setMethodType.
       if(m_nStudyORIndicator == 0){
        m_bSetCalcPeriod = objBoolean;
       }
    }

    /**
     * Returns Linear Regression indicator period
     */
    public int getPeriod() {

        return (m_nLinearRegressionIndicatorPeriod);
    }

    /**
     * Returns Linear Regression indicator type
     */
    public int getType() {
        return (m_nLinearRegressionIndicatorType);
    }

    /**
     * Returns the string when the indicator object is invoked
     */
    public String toString() {

        // The overlay result "LinearRegn" is also the prefix that getCount strips from
        // m_strIndicatorName.
        if (m_nStudyORIndicator == 1) {
            return ("LinearRegn[S]");
        } else {
            return ("LinearRegn");
        }
    }

    /**
     * Computes Linear Regression indicator coordinates for the plotter to plot
     * @param Graphics the graphics object for computing the indicator to be plotted
     * @param Vector data points
     * @param nWidth width of the chart
     * @param nHeight height of the chart
     * @param nStartIndex start index of the data vector
     * @param nEndIndex end index of the data vector
     * @param nPeriod period of the indicator
     * @param px pixel increment in x point
     * @param py pixel increment in y point
     */
    private void computeLinearRegressionCoordinates(Graphics objGraphics, Vector objVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float px, float py) {

        // Both bounds start at the last row's price in the selected field and are widened below.
        // If the length check then returns early they keep this seed.
        m_nLinearRegressionMax = ((float[]) objVector.elementAt(objVector.size() - 1))[m_nOHLCIndex];  //The maximum value of linear regression for the chart
        m_nLinearRegressionMin = ((float[]) objVector.elementAt(objVector.size() - 1))[m_nOHLCIndex];  //The minimum value of linear regression for the chart

        // The old vector is replaced with a new one sized 1.2 times the input with growth steps of
        // 0.2 times it, leaving room for bars appended later by computeLastTick.
        m_objLinearRegressionReturnValuesVector.clear();
        m_objLinearRegressionReturnValuesVector = null;
        m_objLinearRegressionReturnValuesVector = new Vector(Math.round(objVector.size() * 1.2f), Math.round(objVector.size() * 0.2f));
        // nBegin becomes the first row whose element 0 is not the placeholder value; it stays 0 if
        // every row is a placeholder.
        int nBegin = 0;  //begin of the data vector
        float nValue;   //value of the indicator when computing the indicator
        float nSumValue;  //sum of the value to assign for the indicator for the corresponing index

        //computing the begin
        for (int i = 0; i < objVector.size(); i++) {

            if (((float[]) objVector.elementAt(i))[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nBegin = i;
                break;
            }

        }
        // Needs more than nBegin + period rows. With nBegin 0 and period 10, 10 rows return an
        // empty series and 11 rows give one value. On this return m_bSetCalcPeriod stays set, so
        // the next call tries again.
        if (objVector.size() <= nBegin + m_nLinearRegressionIndicatorPeriod) {
            m_objLinearRegressionReturnValuesVector.clear();
            return;
        }

        // Placeholders for the leading empty bars keep the output aligned index for index with the
        // input.
        for (int i = 0; i < nBegin; i++) {
            m_objLinearRegressionReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        for (int i = nBegin; i < objVector.size(); i++) {
            // The first period - 1 bars after nBegin cannot fill a window and get placeholders.
            // With nBegin 2 and period 3, indices 0 to 3 are placeholders and the first value
            // lands at index 4.
            if (i < (nBegin + (nPeriod) - 1)) {
                m_objLinearRegressionReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            } else {
                nSumValue = 0.0f;
                // The window covers bars i - period + 1 through i, and j = 1 weights the oldest
                // bar. Because i is at least nBegin + period - 1, every index tested here stays
                // inside the vector.
                for (int j = 1; j < nPeriod + 1; j++) {

                    if (!((j + i - nPeriod >= objVector.size()) || (j + i - nPeriod < 0))) {
                        // Each bar is weighted by j - (period + 1) / 3, so older bars in a long
                        // window get negative weights and newer ones positive weights.
                        nSumValue += ((float) j - (float) (nPeriod + 1) / 3) * ((float[]) objVector.elementAt(j + i - nPeriod))[m_nOHLCIndex];
                    }
                }

                // Scaling by 6 / (n(n+1)) makes the weights sum to 1 and gives the least-squares
                // line's value at the newest bar. For prices 10, 12, 14 with period 3, the sum is
                // -10/3 + 24/3 + 70/3 = 28, and 28 * 6 / 12 = 14.
                nValue = nSumValue * 6.0f / (float) (nPeriod * (nPeriod + 1));
                m_objLinearRegressionReturnValuesVector.add(new float[]{nValue});   //Adding the corresponding value to the vector
                if (nValue > m_nLinearRegressionMax) {
                    m_nLinearRegressionMax = nValue; //calculating the initial  m_nLinearRegressionMax
                }
                if (nValue < m_nLinearRegressionMin) {
                    m_nLinearRegressionMin = nValue; //calculating the initial  m_nLinearRegressionMin
                }
            }
        }
        // Cleared only after a full pass, so later calls reuse this series until the period, price
        // field or data changes set the flag again.
        m_bSetCalcPeriod = false;
    }

    /**
     * Compute the coordinates of the Linear Regression after the plotters have been adjusted
     * @param Graphics the graphics object after adjusting the plotter
     * @param Vector the data points
     * @param nWidth width of the chart
     * @param nHeight height of the chart
     * @param nStartIndex start index of the data vector
     * @param nEndIndex end index of the data vector
     * @param nPeriod period of the data vector
     * @param px pixel increment in x point
     * @param py pixel increment in y point
     * @param nIndexCode indicator type
     * @Synchronized safely stores the Linear Regression coordinates
     */
    public synchronized void computeCoordinates(Graphics objGraphics, Vector objVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float px, float py, int nType, Vector<Tick> objExOHLCTickListVector) {
        // Too little data empties the series without touching the recompute flag or the min/max.
        if (objVector.size() < m_nLinearRegressionIndicatorPeriod) {
            m_objLinearRegressionReturnValuesVector.clear();
            return;
        }

        // A full rebuild happens only when forced or when no series exists yet; otherwise the
        // cached series from earlier calls or computeLastTick is kept.
        if (m_bSetCalcPeriod == true || m_objLinearRegressionReturnValuesVector.isEmpty() || m_objLinearRegressionReturnValuesVector == null) {
            computeLinearRegressionCoordinates(objGraphics, objVector, nWidth, nHeight, 0, objVector.size(), nPeriod, px, py);
        }
    }

    /**
     * Draws the indicator on the plotter
     * @param Graphics the graphics object after the plotter has been adjusted
     * @param Vector the data points
     * @param nWidth width of the chart
     * @param nHeight height of the chart
     * @param nNewStartIndex new start index of the data vector
     * @param px pixel increment in x point
     * @param py pixel increment in y point
     * @param nSelectedIndex selected index of the chart
     */
    public synchronized void draw(Graphics objGraphics, Vector objVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float px, float py, int nHighlightFlag) {

        // Recorded before the early return, so getArray and getValue follow the visible window
        // even when nothing is drawn.
        m_nNewStartIndex = nStartIndex;
        // Drawing is skipped only when both the input data and the stored series are shorter than
        // the period.
        if (objVector.size() < m_nLinearRegressionIndicatorPeriod && m_objLinearRegressionReturnValuesVector.size() < m_nLinearRegressionIndicatorPeriod) {
            return;
        }    // Full period not present

        // In study mode the input data is passed to ChartGenerator with the plotter's global
        // max/min, the study's own colors and the y-axis data field. The overlay branches below
        // instead pass the regression series with the price range and regression range.
        if (m_nStudyORIndicator == 1) {

            m_objChartGenerator.generateChart(objGraphics, objVector, nWidth, nHeight, m_nNewStartIndex, nEndIndex, px, py, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);

        } else {

            // 0 marks the indicator selected for deletion
            if (nHighlightFlag == 0) {

                // Both trend colors are replaced by the delete-highlight color so the whole line
                // shows as selected.
                m_objChartGenerator.generateChart(objGraphics, m_objLinearRegressionReturnValuesVector, nWidth, nHeight, m_nNewStartIndex, nEndIndex, px, py, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType,
                        m_objPlotter.m_objIndicatorObject.getYAxisData(),
                        m_objPlotter,
                        ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,
                        ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objLineStyle, true,
                        m_nLinearRegressionMax, m_nLinearRegressionMin, 0, m_nPointChartSize);


            } else {


                m_objChartGenerator.generateChart(objGraphics, m_objLinearRegressionReturnValuesVector, nWidth, nHeight, m_nNewStartIndex, nEndIndex, px, py, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType,
                        m_objPlotter.m_objIndicatorObject.getYAxisData(),
                        m_objPlotter,
                        m_objUpTrendColor,
                        m_objDownTrendColor, false, m_objLineStyle, true,
                        m_nLinearRegressionMax, m_nLinearRegressionMin, 0, m_nPointChartSize);
            }
        }

        return;
    }

    /**
     * Returns the Linear Regression corresponding for the Time or Ticks
     */
    public String[] getArray(int nIndex) {
        String strArr[] = new String[2];
        // The upper bound is checked against the shifted index, so nIndex counts from the visible
        // start. An out-of-range index returns an array of two nulls.
        if (nIndex >= 0 && nIndex + m_nNewStartIndex <= (m_objLinearRegressionReturnValuesVector.size() - 1)) {

            strArr[0] = getIndicatorClassName();

            // The value is formatted with the plotter's number format, so m_objPlotter must be set
            // before this is called.
            strArr[1] = m_objPlotter.m_objNumberFormat.format(((float[]) m_objLinearRegressionReturnValuesVector.elementAt(nIndex + m_nNewStartIndex))[0]);

        }

        return (strArr);
    }

    /**
     * Returns the Linear Regression indicator values as a string for corresponding user configuration to be saved
     */
    public String saveConfigurationString() {


        String strProperties = "";         //the string containing the properties to be set

        String strPeriod = String.valueOf(m_nLinearRegressionIndicatorPeriod);
        String strWidth = String.valueOf(m_nLineWidth);
        String strDash0 = String.valueOf(m_objDashPattern[0]);
        String strDash1 = String.valueOf(m_objDashPattern[1]);
        String strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        // Plotter height as a percentage of the center panel, using float division: a 150-pixel
        // plotter in a 600-pixel panel gives 25.0. loadTemplateObject passes it back to
        // addPlotter.
        String strPlotterSize = String.valueOf((float) m_objPlotter.getHeight() / m_objMainFrameClass.m_objCenterPanel.getHeight() * 100);
        String strStudyORIndicatorType = String.valueOf(m_nStudyORIndicator);

        // Both layouts list the same fields in the same order: class, period, width, two dashes,
        // two colors, price field, chart type, previous type, hide flag, plotter size, mode and
        // point size. loadTemplateObject reads them by position.
        if (m_nStudyORIndicator == 0) {
            strProperties = "#" + "|" + String.valueOf(1) + "|"
                    + this.getClass().getName()
                    + "|" + strPeriod
                    + "|" + strWidth
                    + "|" + strDash0
                    + "|" + strDash1
                    + "|" + strUpTrendColor
                    + "|" + strDownTrendColor
                    + "|" + m_nOHLCIndex
                    + "|" + m_nChartTemplateType
                    + "|" + m_nPrevChartTemplateType
                    + "|" + m_objPlotter.getHideUnhideIndicatorOnOff()
                    + "|" + strPlotterSize
                    + "|" + strStudyORIndicatorType
                    + "|" + m_nPointChartSize;
        } else {

            // The study layout starts with "@#" and has no leading numeric field before the class
            // name.
            strProperties = "@#" + "|"
                    + this.getClass().getName()
                    + "|" + strPeriod
                    + "|" + strWidth
                    + "|" + strDash0
                    + "|" + strDash1
                    + "|" + strUpTrendColor
                    + "|" + strDownTrendColor
                    + "|" + m_nOHLCIndex
                    + "|" + m_nChartTemplateType
                    + "|" + m_nPrevChartTemplateType
                    + "|" + m_objPlotter.getHideUnhideIndicatorOnOff()
                    + "|" + strPlotterSize
                    + "|" + strStudyORIndicatorType
                    + "|" + m_nPointChartSize;
        }

        return (strProperties);
    }

    /**
     * Get the corresponding values from parsed string and sets in the object
     * @param String object holding the corresponding values from user configuration saved file
     * @param TGraph object of TGraph main frame class
     */
    public void loadTemplateObject(String strLinearRegressionValues, TGraph objMainFrameClass) {

        m_objMainFrameClass = objMainFrameClass;

        if(!m_objMainFrameClass.m_bCheckDisplayTable) {
           m_objMainFrameClass.addTable();
           m_objMainFrameClass.m_objDisplayTable.buildUI();
           m_objMainFrameClass.m_bCheckDisplayTable = true;
        }

        if (m_objMainFrameClass.m_bAddTable) {
            m_objMainFrameClass.addTable();
        }

         m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);

        // Sections of the template are separated by "#". For a study, the first section is the
        // studies-used flag, the second holds this study's fields, and any later sections describe
        // child tools and indicators.
        StringTokenizer objStockTemplateTokens = new StringTokenizer(strLinearRegressionValues, "#");
        String strStudiesUsed = "";
        StringTokenizer objStockTemplateTokens2;

        // StringTokenizer merges runs of delimiters, so an empty field would shift every field
        // after it; each field in the saved string must be non-empty.
        if(m_nStudyORIndicator == 1){
            strStudiesUsed = objStockTemplateTokens.nextToken();
            String strStudiesData  = objStockTemplateTokens.nextToken();
             objStockTemplateTokens2 = new StringTokenizer(strStudiesData, "|");
         }else{
             objStockTemplateTokens2 = new StringTokenizer(strLinearRegressionValues, "|");
             // The overlay layout's leading number is read and discarded, and the next token, the
             // class name, is skipped below.
             Integer.parseInt(objStockTemplateTokens2.nextToken());
         }

        // skips the class name
        objStockTemplateTokens2.nextToken();
        // Period, width and both dash values are required: a missing or non-numeric token throws
        // here and aborts the load.
        m_nLinearRegressionIndicatorPeriod = Integer.parseInt(objStockTemplateTokens2.nextToken());
        m_nLineWidth = Float.parseFloat(objStockTemplateTokens2.nextToken());

        m_objDashPattern = new float[2];

        m_objDashPattern[0] = Float.parseFloat(objStockTemplateTokens2.nextToken());
        m_objDashPattern[1] = Float.parseFloat(objStockTemplateTokens2.nextToken());

        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0f);

        String strUptrendColor = objStockTemplateTokens2.nextToken();
        String strDowntrendColor = objStockTemplateTokens2.nextToken();

        // Fields from the price field onward are optional and can only be left off the end.
        // Missing ones default to close (0), LINE_CHART, an unchanged previous type, an empty hide
        // flag, plotter size -1, an unchanged mode and an unchanged point size.
        if (objStockTemplateTokens2.hasMoreTokens()) {

            m_nOHLCIndex = Integer.parseInt(objStockTemplateTokens2.nextToken());
        } else {
            m_nOHLCIndex = 0;
        } // 0-close, 1-open, 2-high, 3-low

        if (objStockTemplateTokens2.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt(objStockTemplateTokens2.nextToken());
        } else {
            m_nChartTemplateType = ChartConstants.LINE_CHART;
        }


        if (objStockTemplateTokens2.hasMoreTokens()) {

            m_nPrevChartTemplateType = Integer.parseInt(objStockTemplateTokens2.nextToken());

        }

        // An empty hide string later becomes false through Boolean.valueOf.
        String strHide = "";
        if (objStockTemplateTokens2.hasMoreTokens()) {
            strHide = objStockTemplateTokens2.nextToken();
        }
        float nPlotterSize = -1;

        if (objStockTemplateTokens2.hasMoreTokens()) {
          nPlotterSize = Float.parseFloat(objStockTemplateTokens2.nextToken());
        }

        if (objStockTemplateTokens2.hasMoreTokens()) {
          m_nStudyORIndicator = Integer.parseInt(objStockTemplateTokens2.nextToken());
        }

        if (objStockTemplateTokens2.hasMoreTokens()) {
          m_nPointChartSize = Integer.parseInt(objStockTemplateTokens2.nextToken());
        }


        // The colors are parsed only after all fields are read, so a bad color string does not
        // change the position of the numeric fields.
        m_objUpTrendColor = GeneralMethods.getColorFromString(strUptrendColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strDowntrendColor);
        m_nLTPMax = 0; //represents the daily high
        m_nLTPMin = 0; //represents the daily low
        m_nLinearRegressionIndicatorType = 1;

        // The previous type follows the current type unless the chart is invisible and a nonzero
        // previous type was saved. With type INVISIBLE_CHART and previous 2, the previous type
        // stays 2 so it can be restored.
        if (m_nStudyORIndicator == 0) {
           if((m_nChartTemplateType != ChartConstants.INVISIBLE_CHART || m_nPrevChartTemplateType == 0)) {
            m_nPrevChartTemplateType = m_nChartTemplateType;
           }
        }
        if (m_nStudyORIndicator == 1) {

            // A study gets its popup and is registered in the main frame's study list before its
            // plotter is created.
            createPopUpMenu();

            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);

            m_objMainFrameClass.addPlotter(this, nPlotterSize);
            // The study's plotter is taken as the last element of m_objNewPlotterVector after
            // addPlotter, so no other plotter may be added between these two calls.
            Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();

            objPlotter.setConfigFrame(this);

            objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHide));


            // Each remaining "#" section is one child; its first "|" field is a type code and its
            // second a class name that is loaded by reflection from the Chart package.
            while (objStockTemplateTokens.hasMoreTokens()) {
                String strTradeVsLossTemplate = objStockTemplateTokens.nextToken();

                StringTokenizer objStockTemplateTokens1 = new StringTokenizer(strTradeVsLossTemplate, "|");

                int nType = Integer.parseInt(objStockTemplateTokens1.nextToken());
                // Type 3 sections are drawing tools and are loaded only when the studies-used flag
                // reads exactly "true"; every other type is loaded as an indicator.
                if (nType == 3) {

                    if(strStudiesUsed.equals("true")){
                    String strToolClassName = objStockTemplateTokens1.nextToken();

                    Tools objTemp;
                    try {
                        // A failing class lookup, instantiation or template parse prints the stack
                        // trace and skips only that tool, so the other children still load.
                        objTemp = (Tools) Class.forName("Chart." + strToolClassName).newInstance();
                        objTemp.loadTemplateObject(strTradeVsLossTemplate, m_objMainFrameClass);
                        objPlotter.m_objToolsTickListVector.addElement(objTemp);

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    }

                } else {

                    String strIndicatorClassName = objStockTemplateTokens1.nextToken();

                    Indicator objTemp;

                    try {
                        // The child indicator loads its own template, joins the plotter's
                        // indicator list, and gets a config-frame entry under its class name that
                        // holds a snapshot copy of the list at that moment.
                        objTemp = (Indicator) Class.forName("Chart." + strIndicatorClassName).newInstance();

                        objTemp.loadTemplateObject(strTradeVsLossTemplate, m_objMainFrameClass);
                        objPlotter.m_objIndicatorConfigListVector.add(objTemp);

                        GeneralConfigFrameInterface objTemp1 =
                                (GeneralConfigFrameInterface) objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size() - 1);

                        String strTemp =

                                objTemp1.getIndicatorClassName();

                        GeneralConfigFrameClass objConfigFrameClass = new GeneralConfigFrameClass();
                        objConfigFrameClass.m_objIndicator = objTemp1;
                        objConfigFrameClass.m_objPlotter = objPlotter;
                        objConfigFrameClass.m_objIndicatorConfigListVector = (Vector) objPlotter.m_objIndicatorConfigListVector.clone();
                        objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strTemp, objConfigFrameClass);

                        if(objTemp1 instanceof Indicator){ 
                           ((Indicator)objTemp1).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                        }

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }

            }

            // Rebuilds the stroke and forces a full repaint only after every child has been added.
            setIndicatorStroke(objPlotter);

        }

    }

    public void setIndicatorStroke(Plotter objPlotter) {

        // The plotter's check-repaint flag is set to 1 before repaint so the whole plotter is
        // redrawn with the new stroke.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0f);
        objPlotter.setCheckRepaint(1);   //Code for completely repainting the plotter
        objPlotter.repaint();

    }

    public void setGeneralConfigPanel(Plotter objPlotter) {

        m_objPlotter = objPlotter;

    }

    public void setWidthAndStyle(float nWidth, float[] objDash) {

        m_nLineWidth = nWidth;
        // The caller's array is stored as is, not copied, and getDashPattern returns the same
        // array.
        m_objDashPattern = objDash;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0f);

        // The plotter must already be set; a width or dash change restarts drawing but does not
        // recompute values.
        m_objPlotter.start();
    }

    public float getWidth() {
        return m_nLineWidth;
    }

    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    public void setPeriod(float[] nPeriod, int nFlag) {

        if (m_nStudyORIndicator == 1) {

            // Only element 0 of the period array is used, cast from float to int.
            m_nLinearRegressionIndicatorPeriod = (int) nPeriod[0];
            for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                // Every child indicator on the study's plotter is marked to recompute, since their
                // input is this study's series.
                m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
            }
            Vector objVector = new Vector();
            m_bSetCalcPeriod = true;

            // The study recomputes at once from the main frame's data through the Tick-based
            // computeCoordinates and hands the returned series to the plotter.
            objVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nLinearRegressionIndicatorPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(objVector);
            m_objPlotter.start();

        } else {
            // An overlay only sets the period and the recompute flag; the plotter's
            // setIndicatorMaxMin call and restart lead to the rebuild.
            m_nLinearRegressionIndicatorPeriod = (int) nPeriod[0];
            m_bSetCalcPeriod = true;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        }
    }

    public void setColor(Color[] objColor, int nFlag) {

        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];
        m_objPlotter.start();
    }

    public void setMethodType(int nIndex, int nType) {

        if (nType == 9) {

            // Point sizes go 2, 4, 6, and so on: list index 3 gives 3 + 3 + 2 = 8.
            m_nPointChartSize = (nIndex + nIndex) + 2;
            m_objPlotter.start();

        } else {

            if (m_nStudyORIndicator == 1) {

                // For a study, nType selects the action: 0 changes the chart type, 1 adds the
                // indicator chosen from the price indicator table (0 means none), and 2 changes
                // the price source and forces every indicator on the plotter to recompute.
                if (nType == 0) {

                    m_nChartTemplateType = GeneralMethods.setChartType(nIndex);
                    GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
                    m_objPlotter.setNewPlotterMinMax();
                    m_objPlotter.start();

                } else if (nType == 1) {

                    if (nIndex == 0) {
                        return;
                    }

                    m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nIndex))), m_objPlotter);

                } else if (nType == 2) {

                    m_nOHLCIndex = nIndex;

                    for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                        m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
                    }
                    Vector objVector = new Vector();

                    m_bSetCalcPeriod = true;

                    objVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nLinearRegressionIndicatorPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                    m_objPlotter.getDataToPlot(objVector);
                    m_objPlotter.start();

                }

            } else {

                // For an overlay, type 0 changes the chart type and also records it as the
                // previous type; type 1 changes the price field and forces a recompute. Other type
                // codes do nothing.
                if (nType == 0) {

                    m_nChartTemplateType = GeneralMethods.setChartType(nIndex);
                    m_nPrevChartTemplateType = m_nChartTemplateType;
                    GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                    m_objPlotter.setNewPlotterMinMax();
                    m_objPlotter.start();


                } else if (nType == 1) {

                    m_nOHLCIndex = nIndex;
                    m_bSetCalcPeriod = true;

                    m_objPlotter.setIndicatorMaxMin(this);
                    m_objPlotter.start();
                }
            }
        }
    }

    /**
     * Returns the Indicator name used for  plotter or table column name
     */
    public String getIndicatorName() {

        if (m_nStudyORIndicator == 1) {
            return toString();
        } else {
            return (m_strIndicatorName);
        }
    }

    /**
     * Returns the Indicator name used for  plotter or table column name
     */
    public String getIndicatorClassName() {

        if (m_nStudyORIndicator == 1) {
            return ("LinearRegression");
        } else {
            m_strIndicatorName.replace("LinearRegression", "");
            // The visible name is m_strIndicatorName with the period in brackets, for example
            // "LinearRegn" with period 14 gives "LinearRegn[14]".
            return (m_strIndicatorName + "[" + String.valueOf(m_nLinearRegressionIndicatorPeriod) + "]");
        }
    }

    /**
     * sets the Indicator name used for  plotter or table column name
     */
    public void setIndicatorName(String strName) {

        if (m_nStudyORIndicator == 0) {
           m_strIndicatorName = strName;
        }
    }

    public String getComponentsList() {

        // The chart type is turned into its position in the component list "Line~Histogram~…" for
        // the chart-type section appended at the end.
        int nChartTemplateType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strComponents = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // Re-reads the SetDefault property on every call, so changes written through setCheckFlag
        // show the next time the dialog is built.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("LinearRegn_SetDefault",
                String.valueOf(false))).booleanValue();

          String strIndicators = "";

            // Price indicator names are taken from keys "0" up to size - 1 of the hash, each
            // followed by "~".
            for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
                strIndicators += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
            }

        String strStyleWidthHideAndShow = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
        // Sections are joined with "#|", and each section's fields with "|". The period section
        // carries the current period and Integer.MAX_VALUE, followed by the current width and both
        // dash values.
        strStyleWidthHideAndShow += "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|" + "5003" + "|" + "1" + "|" + "0" + "|" + m_nLinearRegressionIndicatorPeriod + "|" + "1" + "|" + "" + Integer.MAX_VALUE
                + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];
    // The price-field choice is offered for studies, and for overlays only when the plotter's main
    // object is one of the listed price chart types.
    if((m_nStudyORIndicator == 1 || (m_objPlotter.m_objIndicatorObject instanceof LTPChart) || (m_objPlotter.m_objIndicatorObject instanceof Price) ||
        (m_objPlotter.m_objIndicatorObject instanceof HeikenAshiChart) || (m_objPlotter.m_objIndicatorObject instanceof Renko) ||
        (m_objPlotter.m_objIndicatorObject instanceof Kagi) || (m_objPlotter.m_objIndicatorObject instanceof PointAndFigure) ||
         (m_objPlotter.m_objIndicatorObject instanceof ThreeLineBreak) || (m_objPlotter.m_objIndicatorObject instanceof RangeBar))){
        strStyleWidthHideAndShow += "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|" + "5004" + "|" + "0" + "|" + "2" + "|" + "Close~Open~High~Low"
                + "|" + m_nOHLCIndex;
    }
    // For studies the chart-type section is followed by an indicator picker whose selection starts
    // at 0, which setMethodType type 1 treats as "none".
    strStyleWidthHideAndShow += "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + "5004" + "|" + "0" + "|" + "0" + "|" + strComponents + "|" + String.valueOf(nChartTemplateType);

    if (m_nStudyORIndicator == 1) {
        strStyleWidthHideAndShow += "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|" + "5004" + "|" + "3" + "|" + "1" + "|" + strIndicators + "|" + 0;
    }

        return  strStyleWidthHideAndShow;

    }

    public void deleteIndicator() {

        if(m_nStudyORIndicator == 1) {
        // Deleting a study removes its whole plotter; an overlay only removes itself from the
        // plotter it is drawn on.
        m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        }else {
        // The display table rows are cleared and the table disposed around the removal, then the
        // plotter's range is recalculated before the repaint.
        m_objPlotter.setCheckRepaint(1);   //Code for completely repainting the plotter

        m_objMainFrameClass.m_objDisplayTable.removeAllRows();
        m_objPlotter.m_objIndicatorConfigListVector.remove(this);
        m_objMainFrameClass.tableDispose();

        GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.repaint();
     }

    }

    public Color[] getIndicatorsColor() {

        // Returns the shared array, so a caller that keeps it sees later color changes after the
        // next call.
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;

        return m_objColor;

    }

    public synchronized void computeLastTick(Vector<Tick> exOHLCTickListVector, Vector objVector) {

        // When the main frame's Asian chart flag is set, the series is cleared every time, so the
        // empty check below always passes and the whole series is rebuilt from objVector.
        if (m_objMainFrameClass.m_bAsianChartFlag) {

            clearAllVector();
            // if palce periond exeeds when the chart loads
            if (m_objLinearRegressionReturnValuesVector.isEmpty() || m_objLinearRegressionReturnValuesVector == null) {
                computeCoordinates(null, objVector, 0, 0, 0, objVector.size(), getPeriod(), 0f, 0f, getType(), null);
                return;
            }

        }else{

        if (objVector.isEmpty() || objVector == null) {
            clearAllVector();
            return;

        } else {

            // Outside that mode only the newest bar is recomputed. If no series exists yet, a full
            // compute runs instead and nothing is appended.
            int nMaxIndex = objVector.size() - 1;
            // if palce periond exeeds when the chart loads
            if (m_objLinearRegressionReturnValuesVector.isEmpty() || m_objLinearRegressionReturnValuesVector == null) {
                computeCoordinates(null, objVector, 0, 0, 0, objVector.size(), getPeriod(), 0f, 0f, getType(), null);
                return;
            }

            // Equal lengths mean the last bar was updated in place, so its old value is dropped
            // and replaced. With 50 bars and 50 values, index 49 is removed and recomputed; with
            // 51 bars and 50 values, one value is appended.
            if (objVector.size() == m_objLinearRegressionReturnValuesVector.size()) {
                m_objLinearRegressionReturnValuesVector.remove(nMaxIndex);
            }

            float nSumValue = 0;
            // Same weighting and scale as the full compute, applied to the window that ends at the
            // last bar.
            int nPeriod = m_nLinearRegressionIndicatorPeriod;
            int nIndex = objVector.size() - 1;

            for (int j = 1; j < nPeriod + 1; j++) {

                if (!((j + nIndex - nPeriod) >= objVector.size() || (j + nIndex - nPeriod) < 0)) {

                    nSumValue += ((float) j - (float) (nPeriod + 1) / 3) * ((float[]) objVector.elementAt(j + nIndex - nPeriod))[m_nOHLCIndex];
                }
            }

            float nValue = nSumValue * 6.0f / (float) (nPeriod * (nPeriod + 1));

            // The range is only widened here, never narrowed, so a replaced value that was the
            // extreme still bounds the range until the next full compute.
            if (nValue > m_nLinearRegressionMax) {
                m_nLinearRegressionMax = nValue; //calculating the initial  m_nLinearRegressionMax
            }

            if (nValue < m_nLinearRegressionMin) {
                m_nLinearRegressionMin = nValue; //calculating the initial  m_nLinearRegressionMin
            }

            m_objLinearRegressionReturnValuesVector.add(new float[]{nValue});

        }
     }
    }

    public synchronized void computeLastTick(Vector<Tick> exOHLCTickListVector) {

        // Same incremental update as the method above, reading prices from Tick objects through
        // getOHLCPricePoint; an empty tick list clears the series.
        if (exOHLCTickListVector.isEmpty() || exOHLCTickListVector == null) {
            clearAllVector();
            return;

        } else {

            int nMaxIndex = exOHLCTickListVector.size() - 1;
            // if palce periond exeeds when the chart loads
            if (m_objLinearRegressionReturnValuesVector.isEmpty() || m_objLinearRegressionReturnValuesVector == null) {
                computeCoordinates(exOHLCTickListVector, 0, 0, 0, exOHLCTickListVector.size(), getPeriod(), 0f, 0f);
                return;
            }

            // Equal lengths mean the last tick's bar is being revised, so its value is removed
            // before the new one is appended.
            if (exOHLCTickListVector.size() == m_objLinearRegressionReturnValuesVector.size()) {
                m_objLinearRegressionReturnValuesVector.remove(nMaxIndex);
            }

            float nSumValue = 0;
            int nPeriod = m_nLinearRegressionIndicatorPeriod;
            int nIndex = exOHLCTickListVector.size() - 1;

            for (int j = 1; j < nPeriod + 1; j++) {

                if (!((j + nIndex - nPeriod) >= exOHLCTickListVector.size() || (j + nIndex - nPeriod) < 0)) {

                    // Prices come from the field chosen by m_nOHLCIndex; an index outside 0 to 3
                    // reads as 0.
                    nSumValue += ((float) j - (float) (nPeriod + 1) / 3) * getOHLCPricePoint(exOHLCTickListVector, j + nIndex - nPeriod);
                }
            }

            float nValue = nSumValue * 6.0f / (float) (nPeriod * (nPeriod + 1));

            if (nValue > m_nLinearRegressionMax) {
                m_nLinearRegressionMax = nValue; //calculating the initial  m_nLinearRegressionMax
            }

            if (nValue < m_nLinearRegressionMin) {
                m_nLinearRegressionMin = nValue; //calculating the initial  m_nLinearRegressionMin
            }

            m_objLinearRegressionReturnValuesVector.add(new float[]{nValue});

        }

    }

    public void setStudiesUsed(Plotter objPlotter,GeneralConfigFrameInterface objIndicator) {
    }

    public Vector getIndicatorVector() {

        return m_objLinearRegressionReturnValuesVector;
    }

    public void setIndicatorMaxMinValue(float nMin, float nMax) {

        m_nLinearRegressionMax = nMax;
        m_nLinearRegressionMin = nMin;
    }

    public float getIndicatorMax() {

        return m_nLinearRegressionMax;
    }

    public float getIndicatorMin() {

        return m_nLinearRegressionMin;
    }

    public String[] getOperandNamesList() {

        return new String[]{this.toString()};
    }

    public int[] getOperandDataIndexsList() {

        return new int[]{0};
    }

    public float getValue(int nOperandIndex, int nDataIndex) {

        // Here the first argument is a position in the series, and the second picks an element of
        // that float[]. Each row has one element, matching getOperandDataIndexsList, so only data
        // index 0 is in range.
        if (nOperandIndex >= 0 && nOperandIndex <= (m_objLinearRegressionReturnValuesVector.size() - 1)) {

            return (((float[]) m_objLinearRegressionReturnValuesVector.elementAt(nOperandIndex))[nDataIndex]);

        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;

    }

    public int getCount() {
        if(m_nStudyORIndicator == 1) {
        return 0;

        } else {
            // A name equal to "LinearRegn", ignoring case, has no period suffix and counts as 0.
            if (this.toString().equalsIgnoreCase(m_strIndicatorName)) {
                return 0;
            }

            // The digits after the "LinearRegn" prefix are read as the period: "LinearRegn20"
            // gives 20. Any non-numeric suffix throws NumberFormatException.
            int nPeriod = Integer.valueOf(m_strIndicatorName.substring(this.toString().length(), m_strIndicatorName.length())).intValue();
            return nPeriod;
        }
    }
     public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {

        // nStartIndex and nVisibleCount are not used; the offset comes from m_nNewStartIndex, set
        // by the last draw.
        if (nIndex >= 0 && nIndex + m_nNewStartIndex <= (m_objLinearRegressionReturnValuesVector.size() - 1)) {

            return (((float[]) m_objLinearRegressionReturnValuesVector.elementAt(nIndex + m_nNewStartIndex))[0]);

        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;

    }

    public void createSupportIndicators(GeneralizeConfigFrame objConfigFrame) {
        // There are no support indicators for this indicator
    }

    public GeneralConfigFrameInterface getMainIndicator() {

        return this;
    }

    /* clearing all the values of the return vectors in Indicators*/

    public void clearAllVector() {

        if (m_objLinearRegressionReturnValuesVector != null) {
            m_objLinearRegressionReturnValuesVector.clear();

        }
    }

    public float[] getPeriodArray() {
        float[] nPeriod = new float[1];
        nPeriod[0] = m_nLinearRegressionIndicatorPeriod;
        return nPeriod;
    }

    public void setCheckFlag(boolean bDefaultValues, int nIndex) {

        // Only index 100 writes settings; other indices are ignored.
        if (nIndex == 100) {

            this.m_bDefaultValues = bDefaultValues;
            // The names match the suffixes after "LinearRegn_" that the constructor reads, so
            // saved defaults come back for new instances. The previous chart type is not among
            // them.
            String strName[] = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Period", "Indicator Type", "Chart Type", "SetDefault", "Point Size"};
            Object strValue[] = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nLinearRegressionIndicatorPeriod, m_nLinearRegressionIndicatorType, m_nChartTemplateType, this.m_bDefaultValues, m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strName, strValue, "LinearRegn");
        }

    }

    public boolean getCheckFlag(int nIndex) {

        return m_bDefaultValues;
    }

    public void setChartTemplateType(int nStyle) {

        m_nChartTemplateType = nStyle;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;

    }

    public void setPreviousChartTemplateType(int nStyle) {

        m_nPrevChartTemplateType = nStyle;

    }

    public int getPreviousChartTemplateType() {
        // While the chart is invisible, the stored previous type is returned so the visible type
        // can be restored.
        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
            return m_nChartTemplateType;
        } else {
            return m_nPrevChartTemplateType;
        }

    }

    private float getOHLCPricePoint(Vector objTickVector, int index) {

        float nHLPtVal = 0;
        // 0 reads the last traded price, 1 open, 2 high, 3 low; any other index returns 0.
        if (m_nOHLCIndex == 0) {
            nHLPtVal = ((Tick) objTickVector.elementAt(index)).m_nLTP;
        }
        if (m_nOHLCIndex == 1) {
            nHLPtVal = ((Tick) objTickVector.elementAt(index)).m_nOpen;
        }
        if (m_nOHLCIndex == 2) {
            nHLPtVal = ((Tick) objTickVector.elementAt(index)).m_nHigh;
        }
        if (m_nOHLCIndex == 3) {
            nHLPtVal = ((Tick) objTickVector.elementAt(index)).m_nLow;
        }

        return nHLPtVal;

    }

    /**
     * Computes Linear Regression indicator coordinates for the plotter to plot
     * @param Vector data points
     * @param nWidth width of the chart
     * @param nHeight height of the chart
     * @param nStartIndex start index of the data vector
     * @param nEndIndex end index of the data vector
     * @param nPeriod period of the indicator
     * @param px pixel increment in x point
     * @param py pixel increment in y point
     */
    public synchronized Vector computeCoordinates(Vector<Tick> exTickListVector, int nWidth, int nHeight, int nStartIndex,
            int nEndIndex, int nPeriod, float px, float py) {

        // Tick-list twin of the Graphics version: too little data empties the series and returns
        // it, and the recompute flag is left as it was.
        if (exTickListVector.size() < m_nLinearRegressionIndicatorPeriod) {
            m_objLinearRegressionReturnValuesVector.clear();
            return m_objLinearRegressionReturnValuesVector;
        }

        // The same vector object is returned whether it was rebuilt or reused, so callers such as
        // setPeriod receive the live series.
        if (m_bSetCalcPeriod == true || m_objLinearRegressionReturnValuesVector.isEmpty() || m_objLinearRegressionReturnValuesVector == null) {
            computeLinearRegressionCoordinates(exTickListVector, nWidth, nHeight, 0, exTickListVector.size(), nPeriod, px, py);
        }
        return m_objLinearRegressionReturnValuesVector;
    }

    private void computeLinearRegressionCoordinates(Vector exTickListVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float px, float py) {

        // Both bounds are seeded from the selected price of the last tick before the full pass
        // widens them.
        m_nLinearRegressionMax = getOHLCPricePoint(exTickListVector, exTickListVector.size() - 1);  //The maximum value of linear regression for the chart
        m_nLinearRegressionMin = getOHLCPricePoint(exTickListVector, exTickListVector.size() - 1);  //The minimum value of linear regression for the chart

        m_objLinearRegressionReturnValuesVector.clear();
        m_objLinearRegressionReturnValuesVector = null;
        m_objLinearRegressionReturnValuesVector = new Vector(Math.round(exTickListVector.size() * 1.2f), Math.round(exTickListVector.size() * 0.2f));
        int nBegin = 0;  //begin of the data vector
        float nValue;   //value of the indicator when computing the indicator
        float nSumValue;  //sum of the value to assign for the indicator for the corresponing index

        //computing the begin
        for (int i = 0; i < exTickListVector.size(); i++) {

            // The first tick whose selected price is not the placeholder marks where values start;
            // unlike the float[] version, the test uses the chosen field rather than element 0.
            if (getOHLCPricePoint(exTickListVector, i) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nBegin = i;
                break;
            }

        }
        // Requires more than nBegin + period ticks; shorter lists leave an empty series with the
        // recompute flag still set.
        if (exTickListVector.size() <= nBegin + m_nLinearRegressionIndicatorPeriod) {
            m_objLinearRegressionReturnValuesVector.clear();
            return;
        }

        for (int i = 0; i < nBegin; i++) {
            m_objLinearRegressionReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        for (int i = nBegin; i < exTickListVector.size(); i++) {
            // Warm-up ticks inside the first incomplete window get placeholders so indices stay
            // aligned with the tick list.
            if (i < (nBegin + (nPeriod) - 1)) {
                m_objLinearRegressionReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            } else {
                nSumValue = 0.0f;
                for (int j = 1; j < nPeriod + 1; j++) {

                    if (!((j + i - nPeriod >= exTickListVector.size()) || (j + i - nPeriod < 0))) {
                        nSumValue += ((float) j - (float) (nPeriod + 1) / 3) * getOHLCPricePoint(exTickListVector, j + i - nPeriod);
                    }
                }

                // Least-squares endpoint over the window. For prices 10, 12, 14 with period 3, the
                // result is 14, the newest point on the fitted line.
                nValue = nSumValue * 6.0f / (float) (nPeriod * (nPeriod + 1));
                m_objLinearRegressionReturnValuesVector.add(new float[]{nValue});   //Adding the corresponding value to the vector
                if (nValue > m_nLinearRegressionMax) {
                    m_nLinearRegressionMax = nValue; //calculating the initial  m_nLinearRegressionMax
                }
                if (nValue < m_nLinearRegressionMin) {
                    m_nLinearRegressionMin = nValue; //calculating the initial  m_nLinearRegressionMin
                }
            }
        }
        // Reached only after the whole list is processed.
        m_bSetCalcPeriod = false;
    }
    public void showPopMenu(MouseEvent e, Plotter mplotter) {

         // The popup is rebuilt on every right-click, so it always uses this instance and the
         // current Swing/AWT choice.
         createPopUpMenu();

        if (m_objPopupMenu != null) {

            // The AWT menu must have the plotter as its parent before show, so it is added only
            // once.
            if (null == m_objPopupMenu.getParent()) {
                mplotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(mplotter, e.getX(), e.getY());
        } else{

             m_objJPopupMenu.show(mplotter, e.getX(), e.getY());
        }

        // The plotter that was clicked becomes the target for later configuration and delete
        // actions triggered from the menu.
        m_objPlotter = mplotter;
    }

    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {

        if(m_nStudyORIndicator == 1) {
        // The upper bound check covers the read index nIndex + nStartIndex.
        if (nIndex >= 0 && nIndex + nStartIndex <= (m_objLinearRegressionReturnValuesVector.size() - 1)) {
            return m_objMainFrameClass.getStringToCorrespondingKey("LinearRegression") + "[" + m_nLinearRegressionIndicatorPeriod + "]" + ":"
                    + m_objPlotter.m_objNumberFormat.format(((float[]) m_objLinearRegressionReturnValuesVector.get(nIndex + nStartIndex))[0]);

        }
        return "";
        } else {
        // Overlays return null rather than an empty string.
        return null;
        }
    }

    public void createHorizontalLine() {
       //Do nothing
    }

    /**
     * The nValue argument is not used, and nIndex 0 or below throws because the read index would
     * be negative.
     */
    public float getNearestLocation(int nIndex,float nValue) {

       // nIndex is one-based here, and index 1 reads the first stored value.
       return ((float[]) m_objLinearRegressionReturnValuesVector.get(nIndex-1))[0];
    }
    public int getChartType() {
        if(m_nStudyORIndicator == 1) {
         // Overlays report chart type 0 and y-axis data 0, whatever they hold.
         return m_nChartTemplateType;
        }else {
         return 0;
        }
    }
    public int getYAxisData() {
        if(m_nStudyORIndicator == 1) {
        return m_nYAxisData;
        }else {
            return 0;
        }
    }
    public Vector getNewPlotterIndicatorVector(){
       return m_objLinearRegressionReturnValuesVector;
    }

    public void actionPerformed(ActionEvent e) {
           // The configure command opens the configuration frame first; the event then still goes
           // to the shared popup handler along with every other command.
           if (e.getActionCommand().equals("Configure LinearRegression")) {
               GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
           }

           GeneralMethods.setPopUpAction("Configure LinearRegression", m_objMainFrameClass, m_objPlotter, this, e);

       }

    public int getStudyOrIndicatorType() {

        return m_nStudyORIndicator;
    }

    public int getActualTypeOfStudyOrIndicator() {

        // Any mode other than 0 is reported as 2.
        if(m_nStudyORIndicator == 0) {
            return 0;
        }else {
        return 2;
        }
    }

    public float getValueForPivotpointIntraDay(int nHighLowIndicator,  int nLinerStartIndex) {
        return 0f;
    }

    public String getIndicatorString() {
        String strIndicatos = "";
        // Builds the same "~"-terminated list of price indicator names as getComponentsList,
        // reading keys "0" up to size - 1.
        for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
            strIndicatos += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }

        return strIndicatos;
    }

}
