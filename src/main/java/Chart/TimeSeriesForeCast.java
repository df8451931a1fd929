/*
 * Computes and draws a rolling least-squares forecast over one chosen price column. For each bar
 * with a full window of period values, it fits a straight line to the window and stores the line's
 * value one step past that bar. The plotter drives it: computeCoordinates rebuilds the whole
 * series only when m_bSetCalcPeriod is set or the cache is empty, computeLastTick replaces or
 * appends the newest value as ticks arrive, and draw hands the cached vector to ChartGenerator.
 * Settings come from properties in the constructor or from a pipe-separated template string, and
 * setters that change the period or column raise the recompute flag before restarting the plotter.
 * draw also records the visible start index that getArray and the four-argument getValue add to
 * their index.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Holds one cached output row per input row as a one-element float array; getValue, getArray and
 * draw read column 0 of those rows.
 */
class TimeSeriesForeCast implements Indicator, GeneralConfigFrameInterface {
    /**
     * Vertical scale bounds handed to generateChart in draw; they start at zero, and
     * loadTemplateObject resets them to zero.
     */
    private float m_nLTPMin;
    private float m_nLTPMax;
    /**
     * Running min and max of the computed series, seeded from the last input row and widened as
     * values are produced; setIndicatorMaxMinValue can overwrite them.
     */
    private float m_nTImeSeriesForeCastMin = 0;
    private float m_nTimeSeriesForeCastMax = 0;
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    private float m_nLineWidth;
    /**
     * Rebuilt whenever the width or dash pattern changes, since a BasicStroke keeps the values it
     * was created with.
     */
    private BasicStroke m_objLineStyle;
    private float[] m_objDashPattern;
    private Plotter m_objPlotter;
    private int m_nTimeSeriesForeCastPeriod;
    private int m_nTimeSeriesForeCastType;
    /**
     * Output series; a full rebuild empties this Vector and then replaces the reference, so
     * callers that kept the earlier reference from getIndicatorVector see it emptied rather than
     * updated.
     */
    private Vector m_objTimeSeriesForeCastReturnValuesVector = new Vector(0);
    /**
     * Visible start index saved by the last draw call; getArray and the four-argument getValue add
     * it to the index they are given.
     */
    private int m_nNewStartIndex = 0;
    /**
     * When true, the next computeCoordinates call rebuilds the series even if a cached one exists;
     * it is cleared only after a rebuild that produced rows.
     */
    private boolean m_bSetCalcPeriod = false;
    private TGraph m_objMainFrameClass;
    private Color m_objColor[] = new Color[5];
    private ChartGenerator m_objChartGenerator;
    /**
     * Column read from each input float[] row for the calculation; getComponentsList offers Close,
     * Open, High and Low as choices 0 to 3.
     */
    private int m_nOHLCIndex = 0;
    private String m_strIndicatorName = "";
    private int m_nChartTemplateType;
    private boolean m_bDefaultValues;
	private int m_nPrevChartTemplateType;
    private int m_nPointChartSize;

    /**
     * Leaves the frame, chart generator, stroke, dash pattern and colours null until
     * loadTemplateObject assigns them.
     */
    public TimeSeriesForeCast() {

    }

    /**
     * Each setting is read from the shared properties under keys prefixed with toString() and an
     * underscore, such as TimeSeriesForecast_Period, falling back to period 14, width 0.7, dashes
     * 1 and 1 and red for both colours; loadProperties is called before any lookup.
     */
    public TimeSeriesForeCast(TGraph objMainFrameClass) {
        m_objMainFrameClass = objMainFrameClass;
        m_objMainFrameClass.loadProperties();
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        m_nLTPMax = 0;
        m_nLTPMin = 0;
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Uptrend Color", String.valueOf(Color.RED));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Downtrend Color", String.valueOf(Color.RED));
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash1", String.valueOf(1.0f)));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Width", String.valueOf(0.7f)));
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0.0f);
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Chart Type", String.valueOf(1)));
        m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Previous Chart Type", String.valueOf(1)));
        m_nTimeSeriesForeCastPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Period", String.valueOf(14)));
        m_nTimeSeriesForeCastType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Indicator Type", String.valueOf(1)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false)));
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Point Size", String.valueOf(0)));
    }

    public void setIndicatorVector(Vector objIndicatorVector) {
        // Vector.clone is shallow, so the Vector is new but its float[] rows are the caller's own
        // arrays.
        m_objTimeSeriesForeCastReturnValuesVector = (Vector) objIndicatorVector.clone();
    }

    public void setLTPMin(float nLTPMin) {
        m_nLTPMin = nLTPMin;

    }

    public void setLTPMax(float nLTPMax) {
        m_nLTPMax = nLTPMax;

    }

    public void setComputeFlag(boolean bSetCalcPeriod) {
        m_bSetCalcPeriod = bSetCalcPeriod;
    }

    public int getPeriod() {
        return (m_nTimeSeriesForeCastPeriod);
    }

    public int getType() {
        return (m_nTimeSeriesForeCastType);
    }

    public String toString() {
        return ("TimeSeriesForecast");
    }

    /**
     * Rebuilds the whole output vector so that it has one row per row of objValuesVector. Rows
     * before the first real tick, and rows whose window is not yet full, get 1e-11f. The max and
     * min are updated as values are produced. nStartIndex, endIndex and the scale arguments are not
     * used here.
     */
    public void computeTimeSeriesForeCastCoordinates(Graphics graphics, Vector objValuesVector, int width, int height, int nStartIndex, int endIndex, int period, float scaleX, float scaleY) {
        int nIndex;

        // Seeding both min and max from the last row's chosen column makes the range include the
        // latest price as well as the forecast values.
        m_nTimeSeriesForeCastMax = ((float[]) objValuesVector.elementAt(objValuesVector.size() - 1))[m_nOHLCIndex];
        m_nTImeSeriesForeCastMin = ((float[]) objValuesVector.elementAt(objValuesVector.size() - 1))[m_nOHLCIndex];
        // The old vector is emptied before its reference is replaced. A capacity of 1.2 times the
        // input size, growing by 0.2 times it, leaves room for values computeLastTick appends
        // later: 100 rows give capacity 120 and step 20.
        m_objTimeSeriesForeCastReturnValuesVector.clear();
        m_objTimeSeriesForeCastReturnValuesVector = null;
        m_objTimeSeriesForeCastReturnValuesVector = new Vector(Math.round(objValuesVector.size() * 1.2f), Math.round(objValuesVector.size() * 0.2f));

        // The first row whose column 0 differs from the default marks where real data begins; if
        // every row holds the default, the index stays 0.
        int m_nFirstTickIndex = 0;
        for (int i = 0; i < objValuesVector.size(); i++) {
            if (((float[]) objValuesVector.elementAt(i))[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                m_nFirstTickIndex = i;
                break;
            }
        }

        // Too few rows after the first tick for one window, so the series stays empty;
        // m_bSetCalcPeriod keeps its value, so a later call tries again.
        if (objValuesVector.size() < m_nFirstTickIndex + m_nTimeSeriesForeCastPeriod) {
            m_objTimeSeriesForeCastReturnValuesVector.clear();
            return;
        }

        // Placeholder rows keep output indexes equal to input indexes.
        for (int i = 0; i < m_nFirstTickIndex; i++) {
            m_objTimeSeriesForeCastReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        for (nIndex = m_nFirstTickIndex; nIndex < objValuesVector.size(); nIndex++) {
            // The first computed row is the one whose window starts exactly at the first tick:
            // with first tick 2 and period 5, rows 2 to 5 get the default and row 6 uses rows 2 to
            // 6.
            if (nIndex < m_nFirstTickIndex + period - 1) {
                m_objTimeSeriesForeCastReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                continue;
            }

            float numeratorA;
            float numeratorB;
            float denominator;
            float numerator_Sk_1;
            float Sk_mul_Y;
            numeratorA = 0;
            numeratorB = 0;
            numerator_Sk_1 = 0;
            denominator = 0;
            Sk_mul_Y = 0;

            // j runs from 1 to period across the window, with j = period being the current row;
            // the sums built are the values weighted by j minus (period+1)/3, the values weighted
            // by j, and the plain sum of values.
            for (int j = 1; j < period + 1; j++) {

                if (j + nIndex - period < 0 || j + nIndex - period >= objValuesVector.size()) {
                    continue;
                }


                // Calculate constant a.
                Sk_mul_Y = Sk_mul_Y + (j - ((period + 1) / 3.0f)) * ((float[]) objValuesVector.elementAt(j + nIndex - period))[m_nOHLCIndex];
                float Yi = ((float[]) objValuesVector.elementAt(j + nIndex - period))[m_nOHLCIndex];
                numerator_Sk_1 = numerator_Sk_1 + j * Yi;
                denominator = denominator + Yi;
            }
            // nBVal is the least-squares slope of the window and nAval the fitted value at its
            // last row, so their sum is the line extended one step. For period 3 and values 1, 2,
            // 3: nBVal = 6*(2*14/4 - 6)/6 = 1, nAval = 6*6/12 = 3, result 4. A constant window c
            // gives slope 0 and c.
            float nBVal = 6 * (numerator_Sk_1 * 2.0f / (period + 1) - denominator) / (period * (period - 1));
            float nAval = Sk_mul_Y * 6 / (period * (period + 1));

            float nConstant = nBVal + nAval;
            m_objTimeSeriesForeCastReturnValuesVector.add(new float[]{nConstant});

            if (nConstant > m_nTimeSeriesForeCastMax) {
                m_nTimeSeriesForeCastMax = nConstant;
            }
            if (nConstant < m_nTImeSeriesForeCastMin) {
                m_nTImeSeriesForeCastMin = nConstant;
            }
        }
        // Reached only after a full rebuild, so the cache counts as current until a setter raises
        // the flag again.
        m_bSetCalcPeriod = false;
    }

    public synchronized void computeCoordinates(Graphics graphics, Vector objValuesVector, int width, int height, int startIndex, int endIndex, int period, float scaleX, float scaleY, int chartType, Vector objTimeScale) {
        // Fewer input rows than the stored period empties the cache and skips the rebuild.
        if (objValuesVector.size() < m_nTimeSeriesForeCastPeriod) {
            m_objTimeSeriesForeCastReturnValuesVector.clear();
            return;
        }

        // Reuses the cached series unless a setter raised the flag or the cache is empty.
        if (!m_bSetCalcPeriod && m_objTimeSeriesForeCastReturnValuesVector.isEmpty() == false && m_objTimeSeriesForeCastReturnValuesVector != null) {
            return;
        }

        // Always rebuilds from row 0 across all rows, whatever startIndex and endIndex were passed
        // in.
        computeTimeSeriesForeCastCoordinates(graphics, objValuesVector, width, height, 0, objValuesVector.size(), period, scaleX, scaleY);
    }

    public synchronized void draw(Graphics graphics, Vector objValuesVector, int width, int height, int startIndex, int endIndex, int period, float scaleX, float scaleY, int highlightFlag) {
        // Saved before the size check, so index lookups follow the latest visible window even when
        // nothing gets drawn.
        m_nNewStartIndex = startIndex;

        // Drawing is skipped only when both the input and the cached series are shorter than the
        // period.
        if (objValuesVector.size() < m_nTimeSeriesForeCastPeriod && m_objTimeSeriesForeCastReturnValuesVector.size() < m_nTimeSeriesForeCastPeriod) {
            return;
        }
        // highlightFlag 0 draws in the highlighting colour used for delete; any other value draws in
        // the trend colours.
        if (highlightFlag == 0) {
            // The vertical scale is m_nLTPMax and m_nLTPMin as set through setLTPMax and
            // setLTPMin, and the y-axis data comes from the plotter's main indicator object.
            m_objChartGenerator.generateChart(graphics, m_objTimeSeriesForeCastReturnValuesVector, width, height, startIndex, endIndex, scaleX, scaleY, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objLineStyle, true, 0.0f, 0.0f, 0,m_nPointChartSize);
        } else {
            m_objChartGenerator.generateChart(graphics, m_objTimeSeriesForeCastReturnValuesVector, width, height, startIndex, endIndex, scaleX, scaleY, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, true, 0.0f, 0.0f, 0,m_nPointChartSize);
        }
    }

    public String[] getArray(int nIndex) {
        String[] strDisplayString = new String[2];
        // nIndex is relative to the visible start saved by draw: with start 100, nIndex 5 reads
        // row 105. Out of range returns a two-element array of nulls.
        if (nIndex < 0 || (nIndex + m_nNewStartIndex) > m_objTimeSeriesForeCastReturnValuesVector.size() - 1) {
            return strDisplayString;
        }

        strDisplayString[0] = getIndicatorClassName();
        strDisplayString[1] = m_objPlotter.m_objNumberFormat.format(((float[]) m_objTimeSeriesForeCastReturnValuesVector.elementAt(nIndex + m_nNewStartIndex))[0]);

        return strDisplayString;

    }

    public String saveConfigurationString() {
        String strSaveConfigurationString = "";
        String m_nPeriod = String.valueOf(m_nTimeSeriesForeCastPeriod);
        String strLineWidth = String.valueOf(m_nLineWidth);
        String strStyle0 = String.valueOf(m_objDashPattern[0]);
        String strStyle1 = String.valueOf(m_objDashPattern[1]);
        String strUpColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        // Field order: '#', 1, class name, period, width, dash0, dash1, up colour, down colour,
        // OHLC index, chart type, previous chart type, point size. loadTemplateObject parses its
        // first token as an integer, so it must receive the string from the 1 onward, without the
        // leading '#'.
        strSaveConfigurationString = "#" + "|" + String.valueOf(1) + "|" + getClass().getName() + "|" + m_nPeriod + "|" + strLineWidth + "|" + strStyle0 + "|" + strStyle1 + "|" + strUpColor + "|" + strDownColor + "|" + m_nOHLCIndex + "|" + m_nChartTemplateType + "|" + m_nPrevChartTemplateType+ "|" +m_nPointChartSize;
        return strSaveConfigurationString;
    }

    /*Here We Load The Studies From Templates*/
    public void loadTemplateObject(String strSaveTemplateString, TGraph objMainFrameClass) {

        m_objMainFrameClass = objMainFrameClass;
        // The display table is built once per frame, tracked by m_bCheckDisplayTable, while
        // m_bAddTable adds a further table on every load.
        if (!m_objMainFrameClass.m_bCheckDisplayTable) {
            m_objMainFrameClass.addTable();
            m_objMainFrameClass.m_objDisplayTable.buildUI();
            m_objMainFrameClass.m_bCheckDisplayTable = true;
        }
        if (m_objMainFrameClass.m_bAddTable == true) {
            m_objMainFrameClass.addTable();            //add indicator table
        }
        // A new ChartGenerator is bound to the frame passed in, replacing any earlier one.
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        StringTokenizer objStringTokenizer = new StringTokenizer(strSaveTemplateString, "|");
        // chart type and class name are skipped
        Integer.parseInt(objStringTokenizer.nextToken());
        objStringTokenizer.nextToken();
        // Tokens are read in the order saveConfigurationString writes them. A token missing up to
        // the chart type makes nextToken throw NoSuchElementException, and a non-numeric one makes
        // the parse throw NumberFormatException.
        m_nTimeSeriesForeCastPeriod = Integer.parseInt(objStringTokenizer.nextToken());
        m_nLineWidth = Float.parseFloat(objStringTokenizer.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(objStringTokenizer.nextToken());
        m_objDashPattern[1] = Float.parseFloat(objStringTokenizer.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0.0f);
        String strUpColor = objStringTokenizer.nextToken();
        String strDownColor = objStringTokenizer.nextToken();
        m_nOHLCIndex = Integer.parseInt(objStringTokenizer.nextToken());
        m_nChartTemplateType = Integer.parseInt(objStringTokenizer.nextToken());
        m_objUpTrendColor = GeneralMethods.getColorFromString(strUpColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strDownColor);
		// Previous chart type and point size are optional trailing fields. When the previous type
		// is present, it replaces the chart type unless the saved chart type is INVISIBLE_CHART,
		// so a hidden study stays hidden.
		if(objStringTokenizer.hasMoreTokens()){
            m_nPrevChartTemplateType = Integer.parseInt(objStringTokenizer.nextToken());
            if (m_nChartTemplateType == ChartConstants.INVISIBLE_CHART) {
                m_nChartTemplateType = ChartConstants.INVISIBLE_CHART;
            } else {
                m_nChartTemplateType = m_nPrevChartTemplateType;
            }
        }
        if(objStringTokenizer.hasMoreTokens()){
             m_nPointChartSize = Integer.parseInt(objStringTokenizer.nextToken());
        }
		// A previous type of 0 falls back to the chart type just loaded.
		if (m_nPrevChartTemplateType == 0) {
            m_nPrevChartTemplateType = m_nChartTemplateType;
        }
        m_nLTPMax = 0;
        m_nLTPMin = 0;
        // Templates always restore type 1, whatever the constructor read from properties.
        m_nTimeSeriesForeCastType = 1;
    }

    public void setGeneralConfigPanel(Plotter objPlotter) {
        m_objPlotter = objPlotter;
    }

    public void setWidthAndStyle(float nLineWidth, float[] nDashPattern) {
        // The caller's dash array itself is kept, and the stroke is rebuilt from it; the plotter
        // is then restarted, as the other setters do.
        m_nLineWidth = nLineWidth;
        m_objDashPattern = nDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0.0f);
        m_objPlotter.start();
    }

    public float getWidth() {

        return (m_nLineWidth);
    }

    public float[] getDashPattern() {

        return (m_objDashPattern);
    }

    public void setPeriod(float nArray[], int nPeriodSize) {
        // Only the first element is used, truncated to int, so 14.9 becomes 14. Raising
        // m_bSetCalcPeriod makes the next computeCoordinates rebuild with the new period.
        m_nTimeSeriesForeCastPeriod = (int) nArray[0];
        m_bSetCalcPeriod = true;
        m_objPlotter.setIndicatorMaxMin(this);
        m_objPlotter.start();

    }

    public void setColor(Color objColor[], int nColorSize) {
        // Index 0 is the up-trend colour and index 1 the down-trend colour; further entries are
        // ignored.
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];
        m_objPlotter.start();
    }

    public void setMethodType(int nMethodType, int nMethodCaseIndicator) {
        // nMethodCaseIndicator picks what nMethodType means: 0 is chart style, 1 is OHLC column
        // and 9 is point size; any other value does nothing.
        if (nMethodCaseIndicator == 0) {
            m_nChartTemplateType = GeneralMethods.setChartType(nMethodType);
            // Setting the previous type as well keeps getPreviousChartTemplateType and saved
            // templates in step with the chosen style.
            m_nPrevChartTemplateType = m_nChartTemplateType;
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        } else if (nMethodCaseIndicator == 1) {
            m_nOHLCIndex = nMethodType;
            // A new column invalidates every cached value, so the flag forces a full rebuild.
            m_bSetCalcPeriod = true;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        }else if (nMethodCaseIndicator == 9) {
            // Point size is 2*nMethodType + 2, so index 0 gives 2 and index 3 gives 8.
            m_nPointChartSize = nMethodType+nMethodType+2;
            m_objPlotter.start();
        }
    }

    public String getIndicatorClassName() {
        // For name TimeSeriesForecast1 and period 14 this yields TimeSeriesForecast1[14].
        return m_strIndicatorName + "[" + String.valueOf(m_nTimeSeriesForeCastPeriod) + "]";
    }

    public void setIndicatorName(String strIndicatorName) {
       m_strIndicatorName = strIndicatorName;
    }

    public String getComponentsList() {
        int nChartType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String chartStyles = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // The SetDefault flag is read again from properties each time the list is built.
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false)));
        String WidthTitle = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern,m_nPointChartSize);
        String strComponentList = "";
        // The two branches below give the same list, which includes the OHLC column choice; any
        // other main indicator gets only period and chart type.
        if ((m_objPlotter.m_objIndicatorObject instanceof LTPChart) || (m_objPlotter.m_objIndicatorObject instanceof Price)) {
            strComponentList = WidthTitle + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|5003|1|0|" + m_nTimeSeriesForeCastPeriod + "|2|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|5004|0|1|Close~Open~High~Low|" + m_nOHLCIndex + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|5004|0|0|" + chartStyles + "|" + String.valueOf(nChartType);
        } else if ((m_objPlotter.m_objIndicatorObject instanceof Renko) || (m_objPlotter.m_objIndicatorObject instanceof Kagi) || (m_objPlotter.m_objIndicatorObject instanceof PointAndFigure) || (m_objPlotter.m_objIndicatorObject instanceof ThreeLineBreak) || (m_objPlotter.m_objIndicatorObject instanceof RangeBar)) {
            strComponentList = WidthTitle + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|5003|1|0|" + m_nTimeSeriesForeCastPeriod + "|2|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|5004|0|1|Close~Open~High~Low|" + m_nOHLCIndex + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|5004|0|0|" + chartStyles + "|" + String.valueOf(nChartType);
        } else {
            strComponentList = WidthTitle + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|5003|1|0|" + m_nTimeSeriesForeCastPeriod + "|2|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|5004|0|0|" + chartStyles + "|" + String.valueOf(nChartType);
        }
        return strComponentList;
    }

    public void deleteIndicator() {
        m_objPlotter.setCheckRepaint(1);
        m_objMainFrameClass.m_objDisplayTable.removeAllRows();
        m_objPlotter.m_objIndicatorConfigListVector.remove(this);
        m_objMainFrameClass.tableDispose();
        GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.repaint();
    }

    public Color[] getIndicatorsColor() {
        // Fills the same five-slot array on each call, so all callers share it; slots 2 to 4 stay
        // null.
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    public void computeLastTick(Vector<Tick> objTickVector) {
    }

    public void computeLastTick(Vector<Tick> objTickVector, Vector objValuesVector) {
        // In this mode the cache is cleared first, so the emptiness check below passes and
        // computeCoordinates rebuilds from scratch on every tick.
        if (m_objMainFrameClass.m_bAsianChartFlag == true) {
            clearAllVector();
            if (m_objTimeSeriesForeCastReturnValuesVector.isEmpty() || m_objTimeSeriesForeCastReturnValuesVector == null) {
                computeCoordinates(null, objValuesVector, 0, 0, 0, objValuesVector.size(), getPeriod(), 0, 0, getType(), null);
                return;
            }
        } else {
            if (objValuesVector.isEmpty() || objValuesVector == null) {
                clearAllVector();
                return;
            }

            int nVectorTickSize = objValuesVector.size() - 1;
            if (m_objTimeSeriesForeCastReturnValuesVector.isEmpty() || m_objTimeSeriesForeCastReturnValuesVector == null) {
                computeCoordinates(null, objValuesVector, 0, 0, 0, objValuesVector.size(), getPeriod(), 0, 0, getType(), null);
                return;
            }

            // Equal sizes mean the last bar was updated rather than added, so its old value is
            // dropped and recomputed; otherwise the new value is appended. This relies on the
            // cache being equal in length to the input or one row shorter.
            if (objValuesVector.size() == m_objTimeSeriesForeCastReturnValuesVector.size()) {
                m_objTimeSeriesForeCastReturnValuesVector.remove(nVectorTickSize);
            }
            int nIndex = objValuesVector.size() - 1;
            float numeratorA;
            float numeratorB;
            float denominator;
            float numerator_Sk_1;
            float Sk_mul_Y;
            numeratorA = 0;
            numeratorB = 0;
            numerator_Sk_1 = 0;
            denominator = 0;
            Sk_mul_Y = 0;

            // Same window sums as the full rebuild, using the stored period; window rows whose
            // index is not below objTickVector's size are left out of the sums.
            for (int j = 1; j < m_nTimeSeriesForeCastPeriod + 1; j++) {
                if (j + nIndex - m_nTimeSeriesForeCastPeriod < 0 || j + nIndex - m_nTimeSeriesForeCastPeriod >= objTickVector.size()) {
                    continue;
                }
                // Calculate constant a.
                Sk_mul_Y = Sk_mul_Y + (j - ((m_nTimeSeriesForeCastPeriod + 1) / 3.0f)) * ((float[]) objValuesVector.elementAt(j + nIndex - m_nTimeSeriesForeCastPeriod))[m_nOHLCIndex];
                float Yi = ((float[]) objValuesVector.elementAt(j + nIndex - m_nTimeSeriesForeCastPeriod))[m_nOHLCIndex];

                numerator_Sk_1 = numerator_Sk_1 + (j * Yi);
                denominator = denominator + Yi;
            }
            float nBVal = 6 * (numerator_Sk_1 * 2.0f / (m_nTimeSeriesForeCastPeriod + 1) - denominator) / (m_nTimeSeriesForeCastPeriod * (m_nTimeSeriesForeCastPeriod - 1));
            float nAval = Sk_mul_Y * 6 / (m_nTimeSeriesForeCastPeriod * (m_nTimeSeriesForeCastPeriod + 1));
            float nConstant = nAval + nBVal;
            m_objTimeSeriesForeCastReturnValuesVector.add(new float[]{nConstant});

            // Max and min only widen here; they do not shrink when an updated last value falls
            // back inside the range.
            if (nConstant > m_nTimeSeriesForeCastMax) {
                m_nTimeSeriesForeCastMax = nConstant;
            }
            if (nConstant < m_nTImeSeriesForeCastMin) {
                m_nTImeSeriesForeCastMin = nConstant;
            }
        }
    }

    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objTmp) {

    }

    public Vector getIndicatorVector() {
        return (m_objTimeSeriesForeCastReturnValuesVector);
    }

    public void setIndicatorMaxMinValue(float nMin, float nMax) {
        m_nTimeSeriesForeCastMax = nMax;
        m_nTImeSeriesForeCastMin = nMin;
    }

    public float getIndicatorMax() {
        return (m_nTimeSeriesForeCastMax);
    }

    public float getIndicatorMin() {
        return (m_nTImeSeriesForeCastMin);
    }

    public String[] getOperandNamesList() {
        return (new String[]{toString()});
    }

    public int[] getOperandDataIndexsList() {
        return ((new int[]{0}));
    }

    public float getValue(int nIndex, int nIndicatorComponentIndex) {
        // nIndex is an absolute row index here, unlike in the four-argument overload; out of range
        // returns the default value.
        if (nIndex < 0 || nIndex > m_objTimeSeriesForeCastReturnValuesVector.size() - 1) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
        return (((float[]) m_objTimeSeriesForeCastReturnValuesVector.elementAt(nIndex))[nIndicatorComponentIndex]);
    }

    public int getCount() {
        String strCount = "";
        // The name is expected to be toString() followed by a number: TimeSeriesForecast3 gives 3,
        // a name equal to TimeSeriesForecast in any letter case gives 0, and any non-numeric
        // suffix makes Integer.valueOf throw NumberFormatException.
        if (toString().equalsIgnoreCase(m_strIndicatorName)) {
            return 0;
        } else {
            strCount = m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length());
            return Integer.valueOf(strCount);
        }
    }

    public String getIndicatorName() {
        return m_strIndicatorName;
    }

    public float getValue(int nIndex, int nIndicatorComponentIndex, int nStartIndex, int nVisibleCount) {
       // Reads column 0 at nIndex plus the start saved by draw; nStartIndex, nVisibleCount and
       // nIndicatorComponentIndex do not change the result.
       if (nIndex < 0 || (nIndex + m_nNewStartIndex) > m_objTimeSeriesForeCastReturnValuesVector.size() - 1) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
        return ((float[]) m_objTimeSeriesForeCastReturnValuesVector.elementAt(nIndex + m_nNewStartIndex))[0];
    }
    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame){

    }
    public GeneralConfigFrameInterface getMainIndicator(){
        return this;
    }
    /*Here we clear the all Vector
     */
    public void clearAllVector() {
         // Clears in place, so references obtained from getIndicatorVector are emptied too.
         if (m_objTimeSeriesForeCastReturnValuesVector != null) {
            m_objTimeSeriesForeCastReturnValuesVector.clear();
         }
    }
  public String getIndicatorString() {
        return "";
    }
  public float[] getPeriodArray(){
      // Single-element array holding the period as a float, the same layout setPeriod reads.
      float[] nPeriodArray = new float[1];
      nPeriodArray[0]= m_nTimeSeriesForeCastPeriod;
      return nPeriodArray;
  }
  public void setCheckFlag(boolean bDefaultValues ,int nIndicatorType){
      // Only type 100 writes anything; each key is paired with the value at the same position,
      // under the toString() prefix the constructor reads from.
      if(nIndicatorType==100){
            this.m_bDefaultValues = bDefaultValues;
            String[] strKey ={"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Period","Indicator Type","Chart Type","SetDefault","Point Size"};
            Object[] objValue ={m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nTimeSeriesForeCastPeriod,m_nTimeSeriesForeCastType,m_nChartTemplateType,this.m_bDefaultValues,m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass,strKey,objValue,toString());
      }
  }
  public boolean getCheckFlag(int nIndicatorType){
      return m_bDefaultValues;
  }
  public void setChartTemplateType(int nChartType) {
        this.m_nChartTemplateType = nChartType;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int nChartType) {
		this.m_nPrevChartTemplateType = nChartType;
    }

    public int getPreviousChartTemplateType() {
        // While the study is visible the current type is reported; only for INVISIBLE_CHART is the
        // stored previous type returned.
        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
            return m_nChartTemplateType;
        }
		return m_nPrevChartTemplateType;
    }
    public Vector computeCoordinates(Vector<Tick> objValuesVector, int width, int height, int startIndex, int endIndex, int period, float scaleX, float scaleY) {
        return null;
    }
    public void showPopMenu(MouseEvent objMouseEvent, Plotter objPlotter){

    }
    public String valueAt(int nIndex,int nStartIndex,int nVisibleCount){
           return "";
    }
    public void createHorizontalLine(){

    }
    public float getNearestLocation(int nIndex,float nValue){
         return 0.0f;
    }
    public int getChartType(){
        return 0;
    }
    public int getYAxisData(){
        return 0;
    }
    public Vector getNewPlotterIndicatorVector(){
      return null;
    }
     public float getValueForPivotpointIntraDay(int dataPosition, int index) {
        return 0;
    }
}
