/*
 * Builds and draws a cumulative VWAP study with an upper and a lower band on the price chart.
 * computeCoordinates uses the chart type and the selected interval to decide whether to rebuild
 * the series. VWAPDataFetcher then walks the VWAP records held by the main frame in step with the
 * price ticks, putting one float[]{high, VWAP, low} per tick into m_objVWAPVector. draw renders
 * that one vector three times: the middle line with this object's style, and the bands with the
 * styles of the VWAPHigh and VWAPLow children. saveConfigurationString and loadTemplateObject
 * write and read the same eighteen style fields for the three lines. Several setters end by
 * calling m_objPlotter.start(), so setGeneralConfigPanel must have supplied the plotter before
 * they run.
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
 * Serves as the plotter's indicator, as the source of settings for the config frame, and as the
 * listener for its own popup menu action.
 */
class VWAPCumulative implements Indicator, GeneralConfigFrameInterface, ActionListener
{
    /**
     * Vertical range of the indicator, set through setIndicatorMaxMinValue and passed to every
     * generateChart call in draw; both start at zero.
     */
    public float m_nVWAPMax;
    public float m_nVWAPMin;

    /**
     * Main frame that owns the shared VWAP records (m_objVWAPVector), the price ticks (m_objData),
     * the properties and the display table; it is set by the one-argument constructor or by
     * loadTemplateObject.
     */
    TGraph m_objMainFrameClass;
    private float m_nLineWidth;
    private float[] m_objDashPattern;
    /**
     * Stroke rebuilt whenever the width or dash pattern changes, always with square caps, mitre
     * joins, a mitre limit of 10 and a dash phase of 0.
     */
    private BasicStroke m_objLineStyle;
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;

    /**
     * Kept as the SetDefault property and written with the other style keys by setCheckFlag when
     * id is 100.
     */
    private boolean m_bDefaultValues;
    private String m_strIndicatorName = "";

    /**
     * Band indicators built with a reference back to this object; their width, dash, colours and
     * chart type are read directly here when drawing, saving and loading.
     */
    public VWAPHigh m_objVWAPHigh;
    public VWAPLow m_objVWAPLow;

    /**
     * Triple of the last entry placed in m_objVWAPVector; computeLastTick and the padding step
     * repeat it for ticks that have no VWAP record.
     */
    float m_nVWAPHighLastTick;
    float m_nVWAPLastTick;
    float m_nVWAPLowLastTick;

    /**
     * Price range from setLTPMax and setLTPMin, passed to generateChart alongside the VWAP range
     * and reset to zero on load.
     */
    private float m_nLTPMax;
    private float m_nLTPMin;

    private int m_nChartTemplateType;
    /**
     * Fallback reported by getPreviousChartTemplateType while the main line is invisible.
     */
    private int m_nPrevChartTemplateType;

    /**
     * Local VWAP series. Each element is a float[3] of {high, VWAP, low}, in the slot order given
     * by getOperandDataIndexsList, and after a rebuild it holds one element per price tick.
     */
    private Vector m_objVWAPVector = new Vector(0);
    private Plotter m_objPlotter;
    /**
     * Size of the main frame's shared VWAP vector at the last rebuild; computeCoordinates compares
     * it with the current size to tell when new records have arrived.
     */
    private int m_nVWAPDataSize;
    private ChartGenerator m_objChartGenerator;

    protected boolean m_bSetCalcPeriod = true;
    /**
     * Offset that getArray adds to the requested index; it starts at zero.
     */
    private int m_nNewStartIndex = 0;
    /**
     * computeCoordinates builds the series from empty only while this is zero.
     */
    private int ScripInitialDelay;

    /**
     * Returned by getIndicatorsColor; only slots 0 and 1 are ever filled.
     */
    private Color[] m_objColor = new Color[5];
    //******************************************************************************

    public VWAPCumulative()
    {
        // ininlizing m_nVWAPMax, m_nVWAPMin variables with the value zero
        m_nVWAPMax = 0;
        m_nVWAPMin = 0;
    }

    /**
     * The no-argument constructor sets only the range, so its main frame, children, chart
     * generator and stroke stay null until loadTemplateObject supplies them. This one reads every
     * style value from TGraph.m_objProperties under keys prefixed "VWAPCumulative_". When a key is
     * absent the defaults are blue for both colours, dash 1 and gap 1, width 0.7, chart type 1 and
     * SetDefault false. A value that does not parse as a number throws NumberFormatException. The
     * plotter is left unset here.
     */
    public VWAPCumulative(TGraph objMainFrameClass)
    {
        // ininlizing m_nVWAPMax, m_nVWAPMin variables with the value zero
        m_nVWAPMax = 0;
        m_nVWAPMin = 0;
        m_objMainFrameClass = objMainFrameClass;
        m_objMainFrameClass.loadProperties();
        // The children are created before this object's styles are read, and each keeps a
        // reference to this object.
        m_objVWAPHigh = new VWAPHigh(this);
        m_objVWAPLow = new VWAPLow(this);
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);

        m_nLTPMin = 0;
        m_nLTPMax = 0;
        // Both trend colours fall back to blue, given as the text of Color.BLUE.
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "VWAPCumulative_Uptrend Color", Color.BLUE + "");
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "VWAPCumulative_Downtrend Color", Color.BLUE + "");

        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("VWAPCumulative_Dash0", 1.0f + "")).floatValue();
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("VWAPCumulative_Dash1", 1.0f + "")).floatValue();
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("VWAPCumulative_Width", 0.7f + "")).floatValue();
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
                BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0);
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("VWAPCumulative_Chart Type", 1 + "")).intValue();

        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("VWAPCumulative_Previous Chart Type", 1 + "")).intValue();
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("VWAPCumulative_SetDefault", false + "")).booleanValue();
    }

    //*****************************************************************************
    /**
     * Draws the VWAP line together with the VWAP high and VWAP low lines.
     */
    public void draw(Graphics g, Vector vctData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag)
    {

        // Nothing is drawn until a rebuild has filled the local series.
        if (m_objVWAPVector.isEmpty()) return;

        // Middle line, drawn with this object's template type, colours and stroke. The integer
        // after m_nLTPMin is 1 here, then 0 and 2 in the two calls below, the same slot numbers as
        // the {high, VWAP, low} triple. All three calls read Y-axis data through the plotter's
        // indicator object, so m_objPlotter must be set.
        m_objChartGenerator.generateChart(g, m_objVWAPVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy,
                m_nLTPMax, m_nLTPMin, 1, m_nChartTemplateType , m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, true, m_objLineStyle, true, m_nVWAPMax, m_nVWAPMin, 0, 0);

        // Upper band, slot 0, drawn with VWAPHigh's template type, colours and stroke.
        m_objChartGenerator.generateChart(g, m_objVWAPVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy,
                m_nLTPMax, m_nLTPMin, 0, m_objVWAPHigh.m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objVWAPHigh.m_objUpTrendColor, m_objVWAPHigh.m_objDownTrendColor, true, m_objVWAPHigh.m_objLineStyle, true, m_nVWAPMax, m_nVWAPMin, 0, 0);

        // Lower band, slot 2, drawn with VWAPLow's settings.
        m_objChartGenerator.generateChart(g, m_objVWAPVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy,
                m_nLTPMax, m_nLTPMin, 2, m_objVWAPLow.m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objVWAPLow.m_objUpTrendColor, m_objVWAPLow.m_objDownTrendColor, true, m_objVWAPLow.m_objLineStyle, true, m_nVWAPMax, m_nVWAPMin, 0, 0);
    }

    /**
     * Decides whether the local series must be rebuilt. When the series is empty, a build is tried
     * only on the ticker-plant chart type, only for tick or minute charts, and not for the fixed
     * intervals listed below. When the series already has data, it is rebuilt when the shared
     * vector has grown since the last build or holds exactly one record. The fetcher always
     * receives the main frame's m_objData as its price vector.
     */
    public void computeCoordinates(Graphics g, Vector vctData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> vctTicks)
    {

        if (m_objVWAPVector.isEmpty())
        {
            // Without chart types no interval can be read, so nothing is built.
            if (m_objMainFrameClass.m_objChartTypes == null) return;
            if (m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE)
            {
                if (m_objVWAPVector.size() >= 1)
                    m_objVWAPVector.clear();

                // Any chart kind other than tick or minute returns with the series still empty.
                if ((m_objMainFrameClass.m_objChartTypes.m_nChartType != ChartConstants.TICK_CHART) && (m_objMainFrameClass.m_objChartTypes.m_nChartType != ChartConstants.MINUTE_CHART))
                {
                    return;
                }
                else
                {

                    // The text of the interval button chooses the case; it is trimmed and compared
                    // without regard to case.
                    String strTimePeriod = m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getText();

                    // Any of these labels returns without building. A label outside this list,
                    // other than "X Minute", passes on to the build.
                    if (strTimePeriod.trim().equalsIgnoreCase("X Ticks") || strTimePeriod.trim().equalsIgnoreCase("5 Minute") || strTimePeriod.trim().equalsIgnoreCase("10 Minute") || strTimePeriod.trim().equalsIgnoreCase("15 Minute") || strTimePeriod.trim().equalsIgnoreCase("30 Minute") || strTimePeriod.trim().equalsIgnoreCase("1 Hour") || strTimePeriod.trim().equalsIgnoreCase("2 Hour") || strTimePeriod.trim().equalsIgnoreCase("3 Hour") || strTimePeriod.trim().equalsIgnoreCase("4 Hour"))
                    {
                        return;
                    }
                    if (strTimePeriod.trim().equalsIgnoreCase("X Minute"))
                    {
                        // An empty X value, or any value other than "1" or "3", such as "2",
                        // leaves the series empty.
                        if (m_objMainFrameClass.m_objMenuPanel.m_strXFieldValue.equals("") || (!m_objMainFrameClass.m_objMenuPanel.m_strXFieldValue.equals("1") && !m_objMainFrameClass.m_objMenuPanel.m_strXFieldValue.equals("3")))
                            return;
                    }
                }

                if (ScripInitialDelay == 0)
                {

                    // Clearing before the fetch keeps the new build from stacking on older
                    // entries.
                    m_objVWAPVector.clear();
                    VWAPDataFetcher(g, m_objMainFrameClass.m_objData, nWidth, nHeight, nStartIndex, nEndIndex, nPeriod, nPx, nPy, nType, vctTicks);
                    // Records the shared size so that the next call can detect growth.
                    m_nVWAPDataSize = m_objMainFrameClass.m_objVWAPVector.size();
                }

            }

        }
        else
        {
            // Example: if the shared vector held 40 records at the last build, 41 records clear
            // and rebuild the local series from scratch, while 40 leaves it alone. A shared vector
            // with exactly one record rebuilds on every call.
            if (m_nVWAPDataSize < m_objMainFrameClass.m_objVWAPVector.size() || m_objMainFrameClass.m_objVWAPVector.size() == 1)
            {
                m_objVWAPVector.clear();

                VWAPDataFetcher(g, m_objMainFrameClass.m_objData, nWidth, nHeight, nStartIndex, nEndIndex, nPeriod, nPx, nPy, nType, vctTicks);
                m_nVWAPDataSize = m_objMainFrameClass.m_objVWAPVector.size();
            }
            m_objPlotter.start();
        }

    }

    // Builds the VWAP series aligned to the date/time of each price tick
    private void VWAPDataFetcher(Graphics g, Vector vctData, int nWidth, int nHeight, int nStartIndex, int nEndIndex,
                                 int nPeriod, float nPx, float nPy, int nType, Vector<Tick> vctTicks)
    {
        // When the main frame holds no VWAP records yet, it is asked to fetch them for the
        // configured instrument. If the fetch leaves the vector empty, VWAP is marked not
        // applicable, and the loop and padding below add nothing.
        if (m_objMainFrameClass.m_objVWAPVector.size() == 0 || m_objMainFrameClass.m_objVWAPVector.isEmpty())
        {
            m_objMainFrameClass.fetchVWAPData(m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strInstrumentID, 0, true);

            if (m_objMainFrameClass.m_objVWAPVector.size() == 0)
                m_objMainFrameClass.m_bVWAPApplicableFlag = false;
        }

        VWAPTick m_objVWAPData;
        // Values given to ticks that come before the first matched record. They stay at the
        // default Y value until a record is matched, so leading ticks carry that marker.
        float vwapHigh = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        float vwap = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        float vwapLow = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;

        long lDateTimeForVWAP = 0;
        long lDateTimeForOHLC = 0;
        String strVWAPUnified;
        String strVWAPDate;
        String strVWAPTime;
        String strOHLCDateTime;
        // k is the index of the next price tick that has no VWAP entry yet. It only moves forward,
        // so each tick receives at most one entry. The walk works as a merge and lines up
        // correctly only when both records and ticks are in ascending time order.
        int k = 0;
        for (int i = 0; i < m_objMainFrameClass.m_objVWAPVector.size(); i++)
        {

            // Ends the whole walk, not just this record, when the price vector, the tick vector or
            // m_objData is empty.
            if (vctData.size() == 0 || vctData.isEmpty() || vctTicks.size() == 0 || vctTicks.isEmpty() ||
                    m_objMainFrameClass.m_objData.size() == 0 || m_objMainFrameClass.m_objData.isEmpty())
            {
                break;
            }
            m_objVWAPData = (VWAPTick) m_objMainFrameClass.m_objVWAPVector.elementAt(i);
            strVWAPDate = m_objVWAPData.m_strVWAPDate;
            strVWAPTime = m_objVWAPData.m_strVWAPTime;
            // Date and time are joined as text and compared with the tick's m_nDateTime, so the
            // joined text must form the same digits as that long. Joined text that is not a whole
            // number makes Long.parseLong throw NumberFormatException.
            strVWAPUnified = strVWAPDate + strVWAPTime;
            if (k < m_objMainFrameClass.m_objData.size())
            {
                // The loop is bounded by the size of m_objData but reads vctTicks, so vctTicks
                // must hold at least as many elements as m_objData.
                for (int j = k; j < m_objMainFrameClass.m_objData.size(); j++)
                {
                    strOHLCDateTime = Long.toString(vctTicks.elementAt(j).m_nDateTime);
                    lDateTimeForOHLC = Long.parseLong(strOHLCDateTime);
                    lDateTimeForVWAP = Long.parseLong(strVWAPUnified);
                    // Exact text match: this record fills tick j, its values become the carried
                    // and last-tick values, and the walk moves to the next record.
                    if (strVWAPUnified.equals(strOHLCDateTime))
                    {
                        vwapHigh = m_objVWAPData.m_nVWAPHigh;
                        vwap = m_objVWAPData.m_nVWAP;
                        vwapLow = m_objVWAPData.m_nVWAPLow;
                        m_nVWAPHighLastTick = vwapHigh;
                        m_nVWAPLastTick = vwap;
                        m_nVWAPLowLastTick = vwapLow;
                        m_objVWAPVector.add(new float[]{m_objVWAPData.m_nVWAPHigh, m_objVWAPData.m_nVWAP, m_objVWAPData.m_nVWAPLow});
                        k = j;
                        k++;
                        break;
                    }
                    else if (lDateTimeForVWAP > lDateTimeForOHLC)
                    {
                        // The tick comes before the record, so it gets the values carried from the
                        // last matched record, or the marker before any match, and the next tick
                        // is tried against the same record. Example: ticks at 100, 101, 102 and
                        // 103 with records at 101 and 103 give tick 100 the marker, tick 101
                        // record 101, tick 102 record 101 again and tick 103 record 103.
                        m_objVWAPVector.add(new float[]{vwapHigh, vwap, vwapLow}); // if suppose tick data is missing
                        k++;
                        continue;
                    }
                    else if (lDateTimeForVWAP < lDateTimeForOHLC)
                    {
                        // The record is older than tick j but still fills that tick, and the walk
                        // moves to the next record. Example: records at 98 and 99 against ticks at
                        // 100 and 101 fill tick 100 with record 98 and tick 101 with record 99.
                        vwapHigh = m_objVWAPData.m_nVWAPHigh;
                        vwap = m_objVWAPData.m_nVWAP;
                        vwapLow = m_objVWAPData.m_nVWAPLow;
                        m_nVWAPHighLastTick = vwapHigh;
                        m_nVWAPLastTick = vwap;
                        m_nVWAPLowLastTick = vwapLow;
                        m_objVWAPVector.add(new float[]{m_objVWAPData.m_nVWAPHigh, m_objVWAPData.m_nVWAP, m_objVWAPData.m_nVWAPLow});
                        k = j;
                        k++;


                        break;
                    }
                    // Reached only when the two numbers are equal but their texts differ, for
                    // example through leading zeros. No entry is added, k is unchanged, and the
                    // next record is tried against the same tick.
                    break;
                }
            }
        }

        // Pads the tail when the records run out before the ticks, so the series length matches
        // m_objData; an empty series stays empty. Example: 4 entries for 6 ticks add two more
        // copies of entry 3.
        if (m_objVWAPVector.size() < m_objMainFrameClass.m_objData.size() && !m_objVWAPVector.isEmpty())
        {
            // The last-tick values are refreshed from the actual last element, which may be a
            // carried value rather than the last matched record.
            m_nVWAPHighLastTick = ((float[]) m_objVWAPVector.elementAt(m_objVWAPVector.size() - 1))[0];
            m_nVWAPLastTick = ((float[]) m_objVWAPVector.elementAt(m_objVWAPVector.size() - 1))[1];
            m_nVWAPLowLastTick = ((float[]) m_objVWAPVector.elementAt(m_objVWAPVector.size() - 1))[2];

            for (int i = m_objVWAPVector.size(); i < m_objMainFrameClass.m_objData.size(); i++)
            {
                m_objVWAPVector.add(new float[]{m_nVWAPHighLastTick, m_nVWAPLastTick, m_nVWAPLowLastTick});

            }

        }

        m_objPlotter.start();
    }
    //******************************************************************************

    public float[] getPeriodArray()
    {
        return null;
    }

    public String[] getArray(int nIndex)
    {
        String[] strA;
        strA = new String[2];
        // Only slot 1, the middle VWAP value, is shown, formatted with the plotter's number
        // format, and slot 0 is empty text. Out of range, both slots stay null. The index is
        // shifted by m_nNewStartIndex.
        if (nIndex >= 0 && nIndex + m_nNewStartIndex <= (m_objVWAPVector.size() - 1))
        {
            strA[0] = "";
            strA[1] = m_objPlotter.m_objNumberFormat.format(((float[]) m_objVWAPVector.elementAt(nIndex + m_nNewStartIndex))[1]);

        }
        return strA;
    }

    public void setLTPMax(float nMax)
    {
        m_nLTPMax = nMax;
    }

    public void setLTPMin(float nMin)
    {
        m_nLTPMin = nMin;
    }


    public int getType()
    {
        return 0;
    }


    public int getPeriod()
    {
        return 0;
    }

    //***************************************************************************

    public void showPopMenu(MouseEvent evt, Plotter objPlotterClass_)
    {
    }

    public Vector computeCoordinates(Vector<Tick> vctTicks, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy)
    {
        return null;
    }

    /**
     * The first colour becomes the up trend and the second the down trend of the middle line, so
     * the array needs at least two entries.
     */
    public void setColor(Color[] colorGroup, int id)
    {
        m_objUpTrendColor = colorGroup[0];
        m_objDownTrendColor = colorGroup[1];
        m_objPlotter.start();

    }

    /**
     * Registers the upper band and then the lower band as support indicators and as entries of the
     * shared config frame, but only when the VWAP flag and the econometric privilege are both set.
     * Each entry takes a shallow clone of the plotter's indicator config list as it stands at that
     * moment. deleteIndicator removes both again.
     */
    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame)
    {
        if (m_objMainFrameClass.m_bVWAPflag)
        {
            if (m_objMainFrameClass.m_bEconometricDataPrivilege)
            {
                GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                objGeneralConfigFrameClass.m_objIndicator = m_objVWAPHigh;
                objGeneralConfigFrameClass.m_objPlotter = m_objPlotter;
                m_objPlotter.m_objSupportIndicatorsVector.add(m_objVWAPHigh);
                objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) m_objPlotter.m_objIndicatorConfigListVector.clone();
                objGeneralizeConfigFrame.setGeneralizeConfigFrame("", objGeneralConfigFrameClass);

                objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                objGeneralConfigFrameClass.m_objIndicator = m_objVWAPLow;
                objGeneralConfigFrameClass.m_objPlotter = m_objPlotter;
                m_objPlotter.m_objSupportIndicatorsVector.add(m_objVWAPLow);
                objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) m_objPlotter.m_objIndicatorConfigListVector.clone();
                objGeneralizeConfigFrame.setGeneralizeConfigFrame("", objGeneralConfigFrameClass);
            }
        }

    }

    public void setPeriod(float[] m_nIndicatorPeriod, int id)
    {
    }

//******************************************************************************

    public void setGeneralConfigPanel(Plotter objPlotter)
    {
        // Must run before draw, the rebuild or any setter, because each of them calls
        // m_objPlotter.
        m_objPlotter = objPlotter;
    }

    public void setWidthAndStyle(float nLineWidth, float[] objDashPattern)
    {
        m_nLineWidth = nLineWidth;
        m_objDashPattern = objDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
                BasicStroke.JOIN_MITER, 10f, objDashPattern, 0);
        m_objPlotter.start();
    }

    public void setMethodType(int nMethordType, int id)
    {
        // Converts the menu choice to a template type, then rebuilds the config frame, recomputes
        // the plotter's range and restarts the plotter, in that order.
        m_nChartTemplateType = GeneralMethods.setChartType(nMethordType);
        GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), this.getIndicatorClassName(), m_objPlotter, this);

        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.start();
    }

    //******************************************************************************

    public String getComponentsList()
    {
        // Builds the settings layout as records separated by '#' with fields separated by '|'.
        // Each 5001 label record is followed by a 5004 or 5005 control record, and lists inside a
        // field are separated by '~'.
        String strProperties = "";

        // Maps the template type back to a position in the six-entry chart type list below.
        int nChartTypeIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strChartTypes = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        strProperties = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, 0, m_nLineWidth, m_objDashPattern, 0);
        strProperties = strProperties + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|" + 5004 + "|" + "4" + "|" + "4" + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|" + "0" + "|" + m_nLineWidth + "|" + "-1" + "|" + "-1";
        strProperties = strProperties + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Style") + "#|" + 5004 + "|" + "5" + "|" + "5" + "|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|" + "0" + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];
        strProperties = strProperties + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + strChartTypes + "|" + String.valueOf(nChartTypeIndex);
        // The minute value is fixed at 30, the same period shown in the names from
        // getOperandNamesList.
        strProperties = strProperties + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Minute") + "#|" + 5005 + "|" + Float.valueOf(30f);

        return strProperties;
    }

    //******************************************************************************
    public void deleteIndicator()
    {
        // Takes this object and both bands out of the plotter's lists and the config hash before
        // clearing the VWAP flag. Emptying the main frame's shared records means that the next
        // VWAP added fetches them again in VWAPDataFetcher.
        m_objMainFrameClass.m_objDisplayTable.removeAllRows();
        m_objPlotter.m_objIndicatorConfigListVector.remove(this);
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objVWAPHigh);
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objVWAPLow);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objVWAPLow.toString(), false, m_objVWAPLow);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objVWAPHigh.toString(), false, m_objVWAPHigh);

        m_objMainFrameClass.m_bVWAPflag = false;
        m_objMainFrameClass.m_objVWAPVector.clear();
        m_objMainFrameClass.tableDispose();
        GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.start();
    }

    //******************************************************************************

    public Color[] getIndicatorsColor()
    {
        // Returns the same array on every call, so a later call overwrites slots 0 and 1 that an
        // earlier caller still holds.
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    public float getWidth()
    {
        return m_nLineWidth;
    }

    public float[] getDashPattern()
    {
        return m_objDashPattern;
    }

    public int getChartTemplateType()
    {
        return m_nChartTemplateType;
    }

    /**
     * Reports the template type, the same value that getChartTemplateType returns.
     */
    public int getChartType()
    {
        return m_nChartTemplateType;
    }

    //******************************************************************************
    public String getIndicatorClassName()
    {
        // Fixed label, different from toString's "VWAP - C", which getCount uses.
        return "VWAP";
    }

    public void setIndicatorName(String strIndicatorName)
    {
        m_strIndicatorName = strIndicatorName;
    }

    public String getIndicatorString()
    {
        String strIndicators = "";
        // Looks up the keys "0", "1" and so on up to the hash size, adding '~' after each value;
        // three entries a, b and c give "a~b~c~".
        for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++)
        {
            strIndicators = strIndicators + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }
        return strIndicators;
    }

    public void setChartTemplateType(int chartTemplateType)
    {
        m_nChartTemplateType = chartTemplateType;
    }

    public int getYAxisData()
    {
        return 0;
    }

    public void setPreviousChartTemplateType(int m_nData)
    {

    }

    public int getPreviousChartTemplateType()
    {
        // While the main line is hidden, reports the stored previous type; otherwise it reports
        // the current type.
        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART)
            return m_nChartTemplateType;
        else
            return m_nPrevChartTemplateType;
    }

    public Vector getNewPlotterIndicatorVector()
    {
        // Returns the live local series itself, so changes made by callers show up in draw.
        return m_objVWAPVector;
    }


    public void computeLastTick(Vector<Tick> vctXCoordinates)
    {
        // Adds at most one entry per call, repeating the last triple, when there are more ticks
        // than entries. Example: 50 ticks against 49 entries add entry 49 as a copy of the last
        // triple. An empty series is started only by a rebuild, never here.
        if (vctXCoordinates.size() > m_objVWAPVector.size() && !m_objVWAPVector.isEmpty())
        {
            m_objVWAPVector.add(new float[]{m_nVWAPHighLastTick, m_nVWAPLastTick, m_nVWAPLowLastTick});
        }
    }

    public void computeLastTick(Vector<Tick> vctData, Vector<float[]> vctXCoordinates)
    {
        // Follows the same one-entry rule, measured against the size of vctData.
        if (vctData.size() > m_objVWAPVector.size() && !m_objVWAPVector.isEmpty())
        {
            m_objVWAPVector.add(new float[]{m_nVWAPHighLastTick, m_nVWAPLastTick, m_nVWAPLowLastTick});
        }
    }

    /**
     * Layout joined with '|': '#', the number 1, the class name, then six fields per line in the
     * order width, dash, gap, up colour, down colour and chart type. The lines come in the order
     * middle line, upper band, lower band, and loadTemplateObject reads the fields back in exactly
     * that order.
     */
    public String saveConfigurationString()
    {
        String strObjectCreator = "#";
        strObjectCreator = strObjectCreator + "|";
        strObjectCreator = strObjectCreator + 1;
        strObjectCreator = strObjectCreator + "|";
        strObjectCreator = strObjectCreator + getClass().getName();
        strObjectCreator = strObjectCreator + "|";
        strObjectCreator = strObjectCreator + m_nLineWidth;
        strObjectCreator = strObjectCreator + "|";
        strObjectCreator = strObjectCreator + m_objDashPattern[0];
        strObjectCreator = strObjectCreator + "|";
        strObjectCreator = strObjectCreator + m_objDashPattern[1];
        strObjectCreator = strObjectCreator + "|";
        strObjectCreator = strObjectCreator + (GeneralMethods.getStringFromColor(m_objUpTrendColor));
        strObjectCreator = strObjectCreator + "|";
        strObjectCreator = strObjectCreator + (GeneralMethods.getStringFromColor(m_objDownTrendColor));
        strObjectCreator = strObjectCreator + "|";
        strObjectCreator = strObjectCreator + m_nChartTemplateType;

        strObjectCreator = strObjectCreator + "|";
        strObjectCreator = strObjectCreator + this.m_objVWAPHigh.m_nLineWidth;
        strObjectCreator = strObjectCreator + "|";
        strObjectCreator = strObjectCreator + this.m_objVWAPHigh.m_objDashPattern[0];
        strObjectCreator = strObjectCreator + "|";
        strObjectCreator = strObjectCreator + this.m_objVWAPHigh.m_objDashPattern[1];
        strObjectCreator = strObjectCreator + "|";
        strObjectCreator = strObjectCreator + (GeneralMethods.getStringFromColor(this.m_objVWAPHigh.m_objUpTrendColor));
        strObjectCreator = strObjectCreator + "|";
        strObjectCreator = strObjectCreator + (GeneralMethods.getStringFromColor(this.m_objVWAPHigh.m_objDownTrendColor));
        strObjectCreator = strObjectCreator + "|";
        strObjectCreator = strObjectCreator + m_objVWAPHigh.m_nChartTemplateType;

        strObjectCreator = strObjectCreator + "|";
        strObjectCreator = strObjectCreator + m_objVWAPLow.m_nLineWidth;
        strObjectCreator = strObjectCreator + "|";
        strObjectCreator = strObjectCreator + m_objVWAPLow.m_objDashPattern[0];
        strObjectCreator = strObjectCreator + "|";
        strObjectCreator = strObjectCreator + m_objVWAPLow.m_objDashPattern[1];
        strObjectCreator = strObjectCreator + "|";
        strObjectCreator = strObjectCreator + (GeneralMethods.getStringFromColor(m_objVWAPLow.m_objUpTrendColor));
        strObjectCreator = strObjectCreator + "|";
        strObjectCreator = strObjectCreator + (GeneralMethods.getStringFromColor(m_objVWAPLow.m_objDownTrendColor));
        strObjectCreator = strObjectCreator + "|";
        strObjectCreator = strObjectCreator + m_objVWAPLow.m_nChartTemplateType;


        return strObjectCreator;
    }

    public void loadTemplateObject(String strObjectCreateor, TGraph objTGraph)
    {
        m_objMainFrameClass = objTGraph;

        // Builds the display table on the first load only, then adds it again whenever the main
        // frame's m_bAddTable flag asks for it.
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

        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        // StringTokenizer drops empty fields, so an empty value would shift every later field by
        // one.
        StringTokenizer objSt = new StringTokenizer(strObjectCreateor, "|");
        // The first token must be an integer and the second is skipped, so the expected text
        // begins with the number 1 and the class name. If the leading '#' of the saved string is
        // still in place, parseInt throws NumberFormatException.
        Integer.parseInt(objSt.nextToken());
        objSt.nextToken();
        m_nLineWidth = Float.parseFloat(objSt.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(objSt.nextToken());
        m_objDashPattern[1] = Float.parseFloat(objSt.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
                BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0);
        String objuptrendcolor = objSt.nextToken();
        String objdowntrendcolor = objSt.nextToken();

        m_objUpTrendColor = GeneralMethods.getColorFromString(objuptrendcolor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(objdowntrendcolor);
        m_nChartTemplateType = Integer.parseInt(objSt.nextToken());

        // New children replace any existing ones. Their settings are then overwritten from the
        // next twelve tokens, upper band first and lower band second.
        m_objVWAPHigh = new VWAPHigh(this);
        m_objVWAPLow = new VWAPLow(this);

        m_objVWAPHigh.m_nLineWidth = Float.parseFloat(objSt.nextToken());
        m_objVWAPHigh.m_objDashPattern = new float[2];
        m_objVWAPHigh.m_objDashPattern[0] = Float.parseFloat(objSt.nextToken());
        m_objVWAPHigh.m_objDashPattern[1] = Float.parseFloat(objSt.nextToken());
        m_objVWAPHigh.m_objLineStyle = new BasicStroke(m_objVWAPHigh.m_nLineWidth, BasicStroke.CAP_SQUARE,
                BasicStroke.JOIN_MITER, 10f, m_objVWAPHigh.m_objDashPattern, 0);

        objuptrendcolor = objSt.nextToken();
        objdowntrendcolor = objSt.nextToken();

        m_objVWAPHigh.m_objUpTrendColor = GeneralMethods.getColorFromString(objuptrendcolor);
        m_objVWAPHigh.m_objDownTrendColor = GeneralMethods.getColorFromString(objdowntrendcolor);
        m_objVWAPHigh.m_nChartTemplateType = Integer.parseInt(objSt.nextToken());


        m_objVWAPLow.m_nLineWidth = Float.parseFloat(objSt.nextToken());
        m_objVWAPLow.m_objDashPattern = new float[2];
        m_objVWAPLow.m_objDashPattern[0] = Float.parseFloat(objSt.nextToken());
        m_objVWAPLow.m_objDashPattern[1] = Float.parseFloat(objSt.nextToken());
        m_objVWAPLow.m_objLineStyle = new BasicStroke(m_objVWAPLow.m_nLineWidth, BasicStroke.CAP_SQUARE,
                BasicStroke.JOIN_MITER, 10f, m_objVWAPLow.m_objDashPattern, 0);


        objuptrendcolor = objSt.nextToken();
        objdowntrendcolor = objSt.nextToken();

        m_objVWAPLow.m_objUpTrendColor = GeneralMethods.getColorFromString(objuptrendcolor);
        m_objVWAPLow.m_objDownTrendColor = GeneralMethods.getColorFromString(objdowntrendcolor);
        m_objVWAPLow.m_nChartTemplateType = Integer.parseInt(objSt.nextToken());

       
        // The price range stays zero until setLTPMax and setLTPMin are called.
        m_nLTPMax = 0;
        m_nLTPMin = 0;

        // Marks VWAP as active and starts the main frame's timer for the instrument.
        m_objMainFrameClass.m_bVWAPflag = true;
        m_objMainFrameClass.startTimer(m_objMainFrameClass.m_strInstrumentID, 0);
    }

    public String toString()
    {

        // Also the base name that getCount strips from the indicator name.
        return "VWAP - C";
    }


    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objGeneralConfigFrameInterface)
    {
    }

//******************************************************************************

    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount)
    {
        return null;
    }

    // Names of the upper, cumulative and lower VWAP operands
    public String[] getOperandNamesList()
    {
        // Labels in slot order: upper, middle, lower.
        String[] strOperandNamesList = new String[]{"VWAP(30) - U", "VWAP(30) - C", "VWAP(30) - L"};
        return strOperandNamesList;
    }

    // Indexes of the operands inside each float[] of the VWAP vector
    public int[] getOperandDataIndexsList()
    {
        return new int[]{0,1,2};
    }

    public void setCheckFlag(boolean bFlag, int id)
    {
        // Only id 100 saves defaults. The flag is updated first, so the SetDefault value written
        // is the new one. The eighteen keys and values pair by position in the order main line,
        // lower band, upper band, and are passed with the "VWAPCumulative" prefix. Chart types are
        // not among them.
        if (id == 100)
        {
            m_bDefaultValues = bFlag;
            String[] strKeys = new String[]{"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "SetDefault",
                    "VWAPLowUptrend Color", "VWAPLowDowntrend Color", "VWAPLowWidth", "VWAPLowDash0", "VWAPLowDash1", "VWAPLowSetDefault",
                    "VWAPHighUptrend Color", "VWAPHighDowntrend Color", "VWAPHighWidth", "VWAPHighDash0", "VWAPHighDash1", "VWAPHighSetDefault"};
            Object[] ObjValues = new Object[]{m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_bDefaultValues,
                    m_objVWAPLow.m_objUpTrendColor, m_objVWAPLow.m_objDownTrendColor, m_objVWAPLow.m_nLineWidth, m_objVWAPLow.m_objDashPattern[0], m_objVWAPLow.m_objDashPattern[1], m_objVWAPLow.m_bDefaultValues,
                    m_objVWAPHigh.m_objUpTrendColor, m_objVWAPHigh.m_objDownTrendColor, m_objVWAPHigh.m_nLineWidth, m_objVWAPHigh.m_objDashPattern[0], m_objVWAPHigh.m_objDashPattern[1], m_objVWAPHigh.m_bDefaultValues};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKeys, ObjValues, "VWAPCumulative");
        }
    }

    public boolean getCheckFlag(int id)
    {
        return m_bDefaultValues;
    }

    public float getValue(int nIndex, int nDataIndex)
    {
        // nDataIndex picks the slot: 0 is the upper band, 1 the middle line and 2 the lower band.
        // Any other value throws ArrayIndexOutOfBoundsException.
        if (nIndex >= 0 && nIndex <= m_objVWAPVector.size() - 1)
            return ((float[]) m_objVWAPVector.elementAt(nIndex))[nDataIndex];
        else
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount)
    {
        // nStartIndex shifts the index; indexes past the end return the 1e-11f marker instead of
        // throwing.
        if (m_objVWAPVector.size() - 1 < nStartIndex + nIndex)
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        // The first check covers the end with the offset applied, and this one rejects a negative
        // nIndex. Example: with 10 entries, start 8 and index 1 read entry 9, while index 2
        // returns the marker.
        if (nIndex >= 0 && nIndex <= m_objVWAPVector.size() - 1)
            return ((float[]) m_objVWAPVector.elementAt(nStartIndex + nIndex))[nDataIndex];
        else
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    public float getValueForPivotpointIntraDay(int ndata, int index)
    {
        return 0;
    }

    /**
     * The value read is slot 0, the upper band, of that entry.
     */
    public float getNearestLocation(int nIndex, float nValue)
    {
        // nIndex is taken as 1-based; a value of 0 or above the series size throws.
        return ((float[]) m_objVWAPVector.get(nIndex - 1))[0];
    }

    /**
     * The minimum comes first and the maximum second.
     */
    public void setIndicatorMaxMinValue(float nMin, float nMax)
    {
        m_nVWAPMax = nMax;
        m_nVWAPMin = nMin;
    }

    public float getIndicatorMax()
    {
        return 0;
    }

    public float getIndicatorMin()
    {
        return m_nVWAPMin;
    }

    public String getIndicatorName()
    {
        return m_strIndicatorName;
    }

    /**
     * Example: the name "VWAP - C" gives 0 and "VWAP - C3" gives 3, parsed from the text after the
     * first eight characters. A name shorter than eight characters, including the initial empty
     * name, throws StringIndexOutOfBoundsException, and a non-numeric suffix throws
     * NumberFormatException.
     */
    public int getCount()
    {
        if (toString().equalsIgnoreCase(m_strIndicatorName))
        {
            return 0;
        }
        else
        {
            return Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length())).intValue();
        }

    }

    public Vector getIndicatorVector()
    {
        return m_objVWAPVector;
    }
//******************************************************************************

    public void clearAllVector()
    {
        // Clears only the local series; the main frame's shared records stay as they are.
        if (m_objVWAPVector != null)
            m_objVWAPVector.clear();
    }

//******************************************************************************

    public void setComputeFlag(boolean flag)
    {
        m_bSetCalcPeriod = flag;
    }

//******************************************************************************

    public GeneralConfigFrameInterface getMainIndicator()
    {

        return this;
    }

//******************************************************************************

    public void actionPerformed(ActionEvent evt)
    {
        // Passes every action to the shared popup handler under the title "Configure VWAP".
        GeneralMethods.setPopUpAction("Configure VWAP", m_objMainFrameClass, m_objPlotter, this, evt);
    }

//******************************************************************************

    public void createHorizontalLine()
    {
        //no implementation
    }

//******************************************************************************
}
