/*
 * Turns a series of price ticks into range bars, bars that each span a fixed price distance, and
 * serves them to the chart's plotter, popup menu and configuration panel. computeCoordinates
 * rebuilds every bar from the first tick, while computeLastTick reworks the tail for the newest
 * tick; both classify a price against the current bar and pass breakouts to greaterThanMax or
 * lessThanMin. Bars are close, open, high, low arrays kept parallel to one Tick per bar, and the
 * current bar's bounds persist in fields between calls. Template strings from
 * saveConfigurationString are read back by loadTemplateObject in the same field order.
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
import java.text.ParsePosition;

/**
 * Combines the indicator, configuration-frame and menu-listener roles in one object, so the popup
 * menu built in createPopUpMenu reports its commands back to actionPerformed here.
 */
class RangeBar implements Indicator, GeneralConfigFrameInterface, ActionListener {

    private RangeBar() {
    }
    /**
     * Upper bound of the bar currently being built; with m_nRangeBarMin it decides, through
     * getExactClosingValue, whether that bar has reached the full range size.
     */
    private float m_nRangeBarMax = 0; // to store the maximum value
    private float m_nRangeBarMin = 0; // to store the minimum value
    /**
     * m_nOpen is the open of the bar under construction; m_nClose is refreshed from the last
     * stored bar before each classification, so comparisons see the close already written there.
     */
    private float m_nOpen, m_nClose; // variables for storing Open and Close value of the current bar
    /**
     * Raw date-time of the tick last handled by computeLastTick; when the next tick carries the
     * same time and a snapshot is held, the snapshot is kept instead of taken again. Reset to 0 on
     * a full rebuild.
     */
    private long m_nDateBackUp = 0;
    /**
     * Snapshot of the bar that came before the bars of the current tick time, with its date in
     * m_nDateForStorage; computeLastTick appends it again after removeTick strips the bars of the
     * current period.
     */
    private float m_nHigh, m_nLow, m_nOpenValue, m_nCloseVlaue; // variables for storing Open High Low Close values
    private float m_nCurrentValue = 0; // variable for storing Current value
    /**
     * One float array per bar, laid out as close, open, high, low at indexes 0 to 3;
     * m_objDateVector holds one Tick per bar at the same index, so each add or remove here is
     * paired with one there.
     */
    private Vector<float[]> m_objDataVector = new Vector(0); // vector for storing the data
    private Vector<Tick> m_objDateVector; // vector for storing the dates
    /**
     * Scale used by getExactClosingValue: 10 keeps one decimal place, 100 keeps two, and so on. It
     * is raised from the instrument decimals during a rebuild only when the range size has a
     * fractional part.
     */
    private float m_nMultiplier = 10;
    /**
     * Decimal places counted while raising m_nMultiplier; it starts at 1 to match the initial
     * factor of 10.
     */
    private int m_nCountDecimalNo; // variable for storing number of decimal values in LTP
    /**
     * Absolute price span of one full bar, recomputed from m_nPercentRangeBarSize before each tick
     * is classified.
     */
    private float m_nRangeBarSize;
    private long m_nDateForStorage = 0;
    /**
     * Whether the current settings are stored as defaults; reread from the SetDefault property in
     * getComponentsList and written in setCheckFlag.
     */
    private boolean m_bDefaultValues;    // variable for storing the Flag Default Values
    /**
     * When true, the next computeCoordinates call discards all bars and rebuilds, and
     * computeLastTick does nothing; setPeriod and the percentage toggle set it, and the rebuild
     * clears it.
     */
    private boolean m_bSaveVector = false;
    private BasicStroke m_objLineStyle; //variable for dash lines
    /**
     * Plotter this object draws into; created in draw if none has been assigned, and replaced in
     * showPopMenu and setGeneralConfigPanel.
     */
    private Plotter m_objPlotter; //creation of object for Plotter
    /**
     * m_nPercentRangeBarSize is the configured size: a percentage of the price when m_bPercentage
     * is set, otherwise an absolute amount. With 2 and a price of 250 in percentage mode the bar
     * size becomes 250 × 2 / 100 = 5.
     */
    private float m_nLineWidth, m_nPercentRangeBarSize; //for line width and Size of Percentage Range Bar
    private float[] m_objDashPattern; //creation of object for dash pattern
    private TGraph m_objMainFrameClass; //creation of object for TGraph
    private Color m_objUpTrendColor, m_objDownTrendColor; // creation of object for uptrend and downtrend
    /**
     * Reused return buffer of getIndicatorsColor; only slots 0 and 1 are filled.
     */
    private Color m_objColor[] = new Color[5]; //array of color object
    /**
     * Chart template handed to ChartGenerator when drawing; read from properties, saved templates
     * or setMethodType.
     */
    private int m_nChartTemplateType; //variable for storing chart type for showing chart
    /**
     * Value returned by getType; it is set to 1 in the constructor and in loadTemplateObject and
     * nowhere else.
     */
    private int m_nRangeBarChartType; //variable for rangebar chart type in number format
    private int m_nYAxisData;
    private boolean m_bPercentage;  //variable for percentage
    private int m_nPointChartSize; //variable for storing pointsize for point to point chart

    private ChartGenerator m_objChartGenerator; //object for chartgenerator
    private IndicatorPopupMenu m_objPopupMenu; //object for popup menu
    private IndicatorJPopupMenu m_objJPopupMenu;

    /**
     * Position within a PowerTradeUp, PowerTrade, PowerTradeDown sequence while loadTemplateObject
     * reads child indicators; 1 starts a new container, 3 hands it to the plotter and resets the
     * count to 0.
     */
    private int m_nCurrentPowerTradeCount = 0;
    /**
     * PowerTrade container being filled while a template is loaded.
     */
    private IndicatorContainer m_objContainer;
    private Class m_objGeneralIndicatorContainer;

    /**
     * Reads persisted settings from properties under keys of the form RangeBar_<name>, since
     * toString returns RangeBar, falling back to built-in defaults: dash 1 and 1, width 0.7, chart
     * type 4, size setting 2.0, absolute sizing and point size 0. loadProperties runs before any
     * property is read.
     */
    public RangeBar(TGraph objMainFrameClass) {
        m_objMainFrameClass = objMainFrameClass;
        m_objMainFrameClass.loadProperties();
        // The label set on the frame is the localized text for the RangeBar key.
        m_objMainFrameClass.setAsianChartString(m_objMainFrameClass.getStringToCorrespondingKey("RangeBar"));
        m_objDateVector = new Vector(0); //initializing vector
        //setting default values

        m_nChartTemplateType = 4;
        m_objDashPattern = new float[2];

        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash1", String.valueOf(1.0f)));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Width", String.valueOf(0.700f)));
        // The stroke is built once from width and dash here; setWidthAndStyle, setIndicatorStroke
        // and loadTemplateObject rebuild it whenever those inputs change.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);

        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Uptrend Color",
                String.valueOf(ChartConstants.UPTREND_COLOR.darker()));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Downtrend Color",
                String.valueOf(ChartConstants.DOWNTREND_COLOR));
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Chart Type", String.valueOf(4)));
        m_nPercentRangeBarSize = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "RangeBarSize", String.valueOf(2.0f)));
        m_objChartGenerator = new ChartGenerator(objMainFrameClass);
        m_bPercentage = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Percentage", String.valueOf(false)));
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Point Size", String.valueOf(0)));
        m_nRangeBarChartType = 1;
        // The menu is built before the constructor returns so the first showPopMenu finds it.
        createPopUpMenu();
        m_nYAxisData = 1;
    }

    /**
     * Builds either an AWT IndicatorPopupMenu or a Swing IndicatorJPopupMenu, chosen by the
     * frame's web flag, with this object as listener so the chosen commands reach actionPerformed.
     * It runs again on every showPopMenu, so each display gets a new menu.
     */
    private void createPopUpMenu() {
        if (m_objMainFrameClass.m_bCheckIfWebForSwingComponents == false) {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("ConfigureRangeBar", null, null, "DeleteAllIndicators", null, "ExporttoExcel", "CopyData", "CopyImage", null, null, null, this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigureRangeBar", null, null, "DeleteAllIndicators", null, "ExporttoExcel", "CopyData", "CopyImage", null, null, null, this, m_objMainFrameClass);
        }

    }

    @Override
    public synchronized void setLTPMin(float aValue) {
    }

    @Override
    public synchronized void setLTPMax(float aValue) {
    }

    public synchronized int gePeriod() {
        return 0;
    }

    @Override
    public synchronized int getType() {
        return m_nRangeBarChartType;
    }

    /**
     * The returned name forms the prefix of every property key and the lookup key for the
     * localized chart label, so changing it changes which stored settings are found.
     */
    @Override
    public synchronized String toString() {
        return "RangeBar";
    }

    /**
     * Removes the trailing bars that fall into the same period as the latest tick
     *
     * @param objDateVector Vector<Tick>
     */
    private synchronized void removeTick(Vector<Tick> objDateVector) {
        long nPreviousTickTime, nCurrentTickTime;


        // Compares the date of the last stored bar with the date of the newest incoming tick.
        nPreviousTickTime = m_objDateVector.lastElement().m_nDateTime;
        nCurrentTickTime = objDateVector.lastElement().m_nDateTime;

        //-- code to avoid rare scenario for adding duplicate entry in date vector starts
        if (m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.DAILY_CHART
                || m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.WEEKLY_CHART
                || m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.MONTHLY_CHART
                || m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.YEARLY_CHART
                || m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.QUARTERLY_CHART
                || m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.HALFYEARLY_CHART) {
            // Both times are divided by the same factor so ticks of one period compare equal:
            // 1000000 for day and longer charts, 10000 when the first data button shows an hour
            // setting, 100 for minute charts; 1234567 and 1234599 both become 12345 when divided
            // by 100. Other charts compare raw times.
            nPreviousTickTime = (nPreviousTickTime / 1000000L);
            nCurrentTickTime = (nCurrentTickTime / 1000000L);

        } else if ("1Hour".equals(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand())
                || "2Hour".equals(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand())
                || "3Hour".equals(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand())
                || "4Hour".equals(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand())) {

            nPreviousTickTime = (nPreviousTickTime / 10000L);
            nCurrentTickTime = (nCurrentTickTime / 10000L);
        } else if (m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.MINUTE_CHART) {
            nPreviousTickTime = (nPreviousTickTime / 100L);
            nCurrentTickTime = (nCurrentTickTime / 100L);
        }

        // Pops bars from both vectors while the last stored bar falls in the same period as the
        // new tick, restoring the current bar's high, low, open and close from the new last bar
        // each time. When the vectors run empty, the size check ends the loop and the bounds keep
        // their last values.
        while (nPreviousTickTime == nCurrentTickTime && m_objDataVector.size() > 0) {
            if (m_objDataVector.size() > 0 && m_objDateVector.size() > 0) //for last tick
            {
                m_objDataVector.remove(m_objDataVector.size() - 1);
                m_objDateVector.remove(m_objDateVector.size() - 1);
                if (m_objDataVector.size() > 0 && m_objDateVector.size() > 0) {
                    m_nRangeBarMax = m_objDataVector.get(m_objDataVector.size() - 1)[2];
                    m_nRangeBarMin = m_objDataVector.get(m_objDataVector.size() - 1)[3];
                    m_nOpen = m_objDataVector.get(m_objDataVector.size() - 1)[1];
                    m_nClose = m_objDataVector.get(m_objDataVector.size() - 1)[0];
                    // The new last date is read raw and divided below with the same factor, so the
                    // loop test stays in period units.
                    nPreviousTickTime = m_objDateVector.lastElement().m_nDateTime;
                }
            }
            if (m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.DAILY_CHART
                    || m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.WEEKLY_CHART
                    || m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.MONTHLY_CHART
                    || m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.YEARLY_CHART
                    || m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.QUARTERLY_CHART
                    || m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.HALFYEARLY_CHART) {
                nPreviousTickTime = (nPreviousTickTime / 1000000L);
            } else if ("1Hour".equals(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand())
                    || "2Hour".equals(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand())
                    || "3Hour".equals(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand())
                    || "4Hour".equals(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand())) {
                nPreviousTickTime = (nPreviousTickTime / 10000L);
            } else if (m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.MINUTE_CHART) {
                nPreviousTickTime = (nPreviousTickTime / 100L);
            }
        }//ends

        if (m_objDataVector == null) {
            return;
        }
    }

    /**
     * Updates the tail of the bar list for the newest tick without reprocessing history. It does
     * nothing while the vectors are empty or a rebuild is pending, and rebuilds fully when two or
     * fewer ticks exist. Otherwise it snapshots the bar before the current tick time, strips and
     * restores bars of the same period, classifies the new price the same way computeCoordinates
     * does, shifts the visible window if it sat at the end, and republishes the bars to the last
     * plotter.
     */
    @Override
    public synchronized void computeLastTick(Vector<Tick> objDateVector) {

        if (m_objDataVector != null && m_objDateVector != null && !m_objDataVector.isEmpty() && !m_objDateVector.isEmpty() && !m_bSaveVector) {

            if (objDateVector.size() <= 2) // too few ticks: rebuild the whole chart
            {
                // Clearing first makes computeCoordinates see an empty data vector and take its
                // rebuild branch.
                m_objDataVector.clear();
                m_objDateVector.clear();
                computeCoordinates(objDateVector, 0, 0, 0, 2, 0, 0, 0);
                return;
            }
            int nRemainder1 = 0;
            int nVectorSizeOld = 0;
            long nPreviousTickTime, nCurrentTickTime, nBackTickTime, nSearchTickTime;
            long nVectorDate = 0;

            // Size before the update, compared after classification to tell how many bars were
            // added.
            nVectorSizeOld = m_objDataVector.size();

            int nNormalCount = 0;
            int nBackCount = 0, nVectorCount = 0;

            nPreviousTickTime = m_objDateVector.lastElement().m_nDateTime;
            nCurrentTickTime = objDateVector.lastElement().m_nDateTime;

            // The raw, undivided time of the new tick; it dates each bar written in this call and
            // is stored in m_nDateBackUp at the end.
            nBackTickTime = nCurrentTickTime;
            nSearchTickTime = m_objDateVector.lastElement().m_nDateTime;

            m_nCurrentValue = (float) objDateVector.get(objDateVector.size() - 1).m_nLTP;

            // In percentage mode the size follows the latest price: a setting of 2 with a price of
            // 150 gives 3.
            if (m_bPercentage) {
                m_nRangeBarSize = (m_nCurrentValue * m_nPercentRangeBarSize) / 100;
            } else {
                m_nRangeBarSize = m_nPercentRangeBarSize;
            }
            nVectorCount = m_objDateVector.size();
            // The snapshot is retaken unless this tick has the same raw time as the last one
            // handled and a snapshot is already held; repeated ticks at one time thus all regrow
            // from the same starting bar.
            if (!((m_nDateBackUp == nCurrentTickTime) && (m_nHigh != 0 || m_nLow != 0 || m_nCloseVlaue != 0 || m_nOpenValue != 0 || m_nDateBackUp != 0 || m_nDateForStorage != 0))) {
                // step back over the bars belonging to the current tick time
                while (nSearchTickTime == nCurrentTickTime) {
                    // Walks back while dates equal the new tick's time. With stored dates T1, T2,
                    // T2 and a tick at T2 the loop reads indexes size-1, size-2 and size-3,
                    // stopping with nBackCount 3 at the T1 bar; for a new time it does not run and
                    // nBackCount stays 0. nVectorCount stops the walk at the first bar.
                    nSearchTickTime = m_objDateVector.get(m_objDateVector.size() - (nBackCount + 1)).m_nDateTime;
                    nBackCount++;
                    if (--nVectorCount == 0) {
                        break;
                    }
                }
                if (nNormalCount == 0) {
                    // A count of 0 is turned into 1 so the snapshot falls on the last bar.
                    int nBackIndex = nBackCount;
                    if (nBackCount == 0) {
                        nBackIndex = nBackCount + 1;
                    }
                    // Copies the chosen bar's high, low, open, close and date into the snapshot
                    // fields.
                    m_nHigh = m_objDataVector.get(m_objDataVector.size() - nBackIndex)[2];
                    m_nLow = m_objDataVector.get(m_objDataVector.size() - nBackIndex)[3];
                    m_nOpenValue = m_objDataVector.get(m_objDataVector.size() - nBackIndex)[1];
                    m_nCloseVlaue = m_objDataVector.get(m_objDataVector.size() - nBackIndex)[0];
                    m_nDateForStorage = m_objDateVector.get(m_objDateVector.size() - nBackIndex).m_nDateTime;
                    ++nNormalCount;
                }
            }

            // Same period bucketing as in removeTick, applied to the last stored bar's date and to
            // the tick's date.
            if (m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.DAILY_CHART
                    || m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.WEEKLY_CHART
                    || m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.MONTHLY_CHART
                    || m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.YEARLY_CHART
                    || m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.QUARTERLY_CHART
                    || m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.HALFYEARLY_CHART) {
                nPreviousTickTime = (nPreviousTickTime / 1000000L);
                nCurrentTickTime = (nCurrentTickTime / 1000000L);
            } else if ("1Hour".equals(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand())
                    || "2Hour".equals(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand())
                    || "3Hour".equals(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand())
                    || "4Hour".equals(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand())) {
                nPreviousTickTime = (nPreviousTickTime / 10000L);
                nCurrentTickTime = (nCurrentTickTime / 10000L);
            } else if (m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.MINUTE_CHART) {
                nPreviousTickTime = (nPreviousTickTime / 100L);
                nCurrentTickTime = (nCurrentTickTime / 100L);
            }
            // Only a tick in the same period as the last bar replaces the bars of that period; a
            // tick in a new period keeps all stored bars and extends from the current bar.
            if (nPreviousTickTime == nCurrentTickTime) {
                boolean bCondition = false;
                // Remove theTick
                removeTick(objDateVector);
                //----logic for adding similar candle --- starts
                if (getExactClosingValue(m_nHigh - m_nLow) != m_nRangeBarSize) {
                    bCondition = true;

                } else if (getExactClosingValue(m_nHigh - m_nLow) == m_nRangeBarSize) {
                    if ((m_objDataVector.size() > 0)
                            && m_objDataVector.get(m_objDataVector.size() - 1)[0] != m_nCloseVlaue
                            && m_objDataVector.get(m_objDataVector.size() - 1)[1] != m_nOpenValue
                            && m_objDataVector.get(m_objDataVector.size() - 1)[2] != m_nHigh
                            && m_objDataVector.get(m_objDataVector.size() - 1)[3] != m_nLow) {
                        bCondition = true;
                    }
                }
                if (bCondition) {
                    m_objDataVector.add(new float[]{m_nCloseVlaue, m_nOpenValue, m_nHigh, m_nLow});
                    m_objDateVector.add(new Tick(m_nDateForStorage, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));

                    // The shared bounds are reset from the snapshot so the classification below
                    // continues from the snapshot bar.
                    m_nRangeBarMax = m_nHigh;
                    m_nRangeBarMin = m_nLow;
                    m_nOpen = m_nOpenValue;
                    m_nClose = m_nCloseVlaue;
                }
            }
            if (m_objDataVector == null) {
                return;

            }

            // Full-bar branch, matching computeCoordinates: a price at the opposite bound only
            // rewrites the close, and a price beyond a bound starts new bars.
            if (getExactClosingValue(m_nRangeBarMax - m_nRangeBarMin) == m_nRangeBarSize && m_objDataVector.size() >= 1) {
                m_nClose = m_objDataVector.get(m_objDataVector.size() - 1)[0];
                if ((m_nClose != m_nRangeBarMin && m_nCurrentValue == m_nRangeBarMin)) {//Calculation of last tick
                    addTickToVector(nBackTickTime, m_nOpen, m_nRangeBarMax, m_nRangeBarMin, m_nRangeBarMin, true);
                } else if ((m_nClose != m_nRangeBarMax && m_nCurrentValue == m_nRangeBarMax)) {
                    //Calculation of last tick
                    addTickToVector(nBackTickTime, m_nOpen, m_nRangeBarMax, m_nRangeBarMin, m_nRangeBarMax, true);
                } else if (m_nCurrentValue > m_nRangeBarMax) {
                    greaterThanMax(nBackTickTime);
                } else if (m_nCurrentValue < m_nRangeBarMin) {
                    lessThanMin(nBackTickTime);
                }
            } else if (getExactClosingValue(m_nRangeBarMax - m_nRangeBarMin) != m_nRangeBarSize && m_objDataVector.size() >= 1) {
                // Partial-bar branch: a price within reach of one bar widens it, and a price
                // further out goes to greaterThanMax or lessThanMin.
                m_nClose = m_objDataVector.get(m_objDataVector.size() - 1)[0];
                if (m_nOpen < m_nRangeBarMax && m_nOpen > m_nRangeBarMin && m_nClose == m_nRangeBarMin && m_nCurrentValue == m_nRangeBarMax) {//Calculation of last tick
                    addTickToVector(nBackTickTime, m_nOpen, m_nRangeBarMax, m_nRangeBarMin, m_nRangeBarMax, true);
                } else if (m_nOpen < m_nRangeBarMax && m_nOpen > m_nRangeBarMin && m_nClose == m_nRangeBarMax && m_nCurrentValue == m_nRangeBarMin) {//Calculation of last tick
                    addTickToVector(nBackTickTime, m_nOpen, m_nRangeBarMax, m_nRangeBarMin, m_nRangeBarMin, true);
                } else if (m_nCurrentValue > m_nRangeBarMax && m_nCurrentValue <= (m_nRangeBarMin + m_nRangeBarSize)) {
                    m_nRangeBarMax = m_nCurrentValue;
                    //Calculation of last tick
                    addTickToVector(nBackTickTime, m_nOpen, m_nRangeBarMax, m_nRangeBarMin, m_nRangeBarMax, true);
                } else if (m_nCurrentValue < m_nRangeBarMin && m_nCurrentValue >= (m_nRangeBarMax - m_nRangeBarSize)) {
                    m_nRangeBarMin = m_nCurrentValue;
                    //Calculation of last tick
                    addTickToVector(nBackTickTime, m_nOpen, m_nRangeBarMax, m_nRangeBarMin, m_nRangeBarMin, true);
                } else if (m_nRangeBarMin + m_nRangeBarSize < m_nCurrentValue) {
                    greaterThanMax(nBackTickTime);
                } else if (m_nRangeBarMax - m_nRangeBarSize > m_nCurrentValue) {
                    lessThanMin(nBackTickTime);
                }

            }
            // Publishes the date vector to the main frame as the same object, not a copy.
            m_objMainFrameClass.m_objAsianChartDateVector = m_objDateVector;
            // If bars were added and the visible window ended at the old last bar, both window
            // ends move by the number of new bars: old size 50 with window 20 to 50 and two new
            // bars gives 22 to 52. A window scrolled back stays put.
            int nVectorSizeDiff = m_objDataVector.size() - nVectorSizeOld;
            if (nVectorSizeDiff > 0 && m_objMainFrameClass.m_nEndIndex == nVectorSizeOld) {
                m_objMainFrameClass.m_nEndIndex += nVectorSizeDiff;
                m_objMainFrameClass.m_nStartIndex += nVectorSizeDiff;
            }

            // Remembered to gate the snapshot on the next call.
            m_nDateBackUp = nBackTickTime;

            // The last plotter's bar list is replaced with the current bars; the float arrays
            // themselves are shared, not copied.
            m_objMainFrameClass.m_objNewPlotterVector.lastElement().m_objJapaneesDataVector.clear();
            m_objMainFrameClass.m_objNewPlotterVector.lastElement().m_objJapaneesDataVector.addAll(m_objDataVector);
        }
    }

    /**
     * Replaces the last record of the data vector, and the last date when
     * bDateTimeChange is set
     */
    private void addTickToVector(long nBackTickTime, float nOpen, float nRangeBarMax, float nRangeBarMin, float nClose, boolean bDateTimeChange) {

        // Needs a non-empty data vector; on an empty one the index is -1 and Vector throws
        // ArrayIndexOutOfBoundsException. The new array follows the close, open, high, low layout.
        m_objDataVector.remove(m_objDataVector.size() - 1);
        m_objDataVector.add(new float[]{nClose, nOpen, nRangeBarMax, nRangeBarMin});

        // With the flag false the bar keeps its date, which greaterThanMax and lessThanMin use
        // when closing a full bar.
        if (bDateTimeChange) {
            m_objDateVector.remove(m_objDateVector.size() - 1);
            m_objDateVector.add(new Tick(nBackTickTime, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        }
    }

    /**
     * Returns the bar list, rebuilding it from every tick when a rebuild is pending or no bars
     * exist; otherwise the current bars come back unchanged, leaving incremental updates to
     * computeLastTick. Width, height, indexes, period and pixel scales are not read here. Unless
     * the tick list is empty, the result is also copied into the last plotter's bar list.
     */
    @Override
    public synchronized Vector computeCoordinates(Vector<Tick> objDateVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {

        long nBackTickTime;
        // An empty tick list clears both vectors and returns the empty data vector without
        // touching the plotter.
        if (objDateVector.size() <= 0) {

            m_objDataVector.clear();
            m_objDateVector.clear();
            return m_objDataVector;
        }

        if (m_bSaveVector || m_objDataVector.size() <= 0 || m_objDataVector == null) {
            m_objDataVector.clear();
            m_objDateVector.clear();
            m_objDataVector = null;
            m_objDateVector = null;
            m_objDateVector = new Vector(0);
            m_bSaveVector = false;

            // Clearing the snapshot and m_nDateBackUp makes the next computeLastTick take a fresh
            // snapshot.
            m_nOpenValue = 0;
            m_nCloseVlaue = 0;
            m_nLow = 0;
            m_nHigh = 0;
            m_nDateForStorage = 0;
            m_nDateBackUp = 0;

            //Initializing and accessing all the variables for calculation of values
            m_objDataVector = new Vector(Math.round(objDateVector.size() * 1.2f), Math.round(objDateVector.size() * 0.2f));
            // The vector just created holds about 1.2 times the tick count and grows by 0.2 times
            // it, so 1000 ticks give 1200 and 200; for one or two ticks the step rounds to 0 and
            // Vector doubles when full. The first tick then seeds a zero-height bar.
            float nLTP = (float) objDateVector.get(0).m_nLTP;

            if (m_bPercentage) {
                m_nRangeBarSize = (nLTP * m_nPercentRangeBarSize) / 100;
            } else {
                m_nRangeBarSize = m_nPercentRangeBarSize;
            }
            // The multiplier is recomputed on each rebuild, while the new vector is still empty,
            // from the instrument decimals; it starts at 10 (one decimal place).
            if (m_nRangeBarSize % 1 != 0) {
                if (m_objDataVector.isEmpty()) {
                    m_nMultiplier = 10;
                    m_nCountDecimalNo = 1;
                    // With 2 instrument decimals the factor goes from 10 to 100 and stops; with 4
                    // it reaches 10000; with 1 or 0 it stays 10. A whole bar size leaves the
                    // factor as it was.
                    while (m_nCountDecimalNo < m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_nDecimals) {
                        m_nMultiplier = m_nMultiplier * 10;
                        m_nCountDecimalNo++;
                    }
                }
            }
            m_objDataVector.add(new float[]{nLTP, nLTP, nLTP, nLTP});
            m_objDateVector.add(new Tick(objDateVector.get(0).m_nDateTime, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));

            // Both bounds start at the first price, so the first move of a full bar size fills the
            // bar.
            m_nRangeBarMax = nLTP;
            m_nRangeBarMin = nLTP;
            m_nOpen = nLTP;
            if (objDateVector.size() > 1) {
                // Each later tick is classified against the current bar; the size is recomputed
                // per tick so percentage bars follow the price.
                for (int nIndex = 1; nIndex < objDateVector.size(); nIndex++) {
                    m_nCurrentValue = (float) objDateVector.get(nIndex).m_nLTP;
                    if (m_bPercentage) {
                        m_nRangeBarSize = (m_nCurrentValue * m_nPercentRangeBarSize) / 100;
                    } else {
                        m_nRangeBarSize = m_nPercentRangeBarSize;
                    }
                    nBackTickTime = objDateVector.get(nIndex).m_nDateTime;
                    // The close is read from the stored bar because addTickToVector may have
                    // rewritten it on an earlier tick.
                    m_nClose = m_objDataVector.get(m_objDataVector.size() - 1)[0];

                    // A bar counts as full when its rounded height equals the size; rounding
                    // through getExactClosingValue keeps float error such as 0.9999999 from hiding
                    // a full bar of 1.
                    if (getExactClosingValue(m_nRangeBarMax - m_nRangeBarMin) == m_nRangeBarSize) {
                        //Add line to the top
                        if ((m_nClose != m_nRangeBarMin && m_nCurrentValue == m_nRangeBarMin)) {
                            //Calculation of last tick
                            addTickToVector(nBackTickTime, m_nOpen, m_nRangeBarMax, m_nRangeBarMin, m_nRangeBarMin, true);
                        } else if ((m_nClose != m_nRangeBarMax && m_nCurrentValue == m_nRangeBarMax)) {
                            //Calculation of last tick
                            addTickToVector(nBackTickTime, m_nOpen, m_nRangeBarMax, m_nRangeBarMin, m_nRangeBarMax, true);
                        } else if (m_nCurrentValue > m_nRangeBarMax) {
                            // A price above a full bar closes it at its top and builds bars
                            // upward; a price strictly between the bounds changes nothing.
                            greaterThanMax(nBackTickTime);
                        } else if (m_nCurrentValue < m_nRangeBarMin) {
                            //Calculation of Tick
                            lessThanMin(nBackTickTime);
                        }
                    } else if (getExactClosingValue(m_nRangeBarMax - m_nRangeBarMin) != m_nRangeBarSize) {
                        // For a partial bar whose open lies strictly between its bounds, a return
                        // to the opposite bound only rewrites the close.
                        if (m_nOpen < m_nRangeBarMax && m_nOpen > m_nRangeBarMin && m_nClose == m_nRangeBarMin && m_nCurrentValue == m_nRangeBarMax) {//Calculation of last tick
                            addTickToVector(nBackTickTime, m_nOpen, m_nRangeBarMax, m_nRangeBarMin, m_nRangeBarMax, true);
                        } else if (m_nOpen < m_nRangeBarMax && m_nOpen > m_nRangeBarMin && m_nClose == m_nRangeBarMax && m_nCurrentValue == m_nRangeBarMin) {//Calculation of last tick
                            addTickToVector(nBackTickTime, m_nOpen, m_nRangeBarMax, m_nRangeBarMin, m_nRangeBarMin, true);
                        } else if (m_nCurrentValue > m_nRangeBarMax && m_nCurrentValue <= (m_nRangeBarMin + m_nRangeBarSize)) {
                            // A price above the high but within min plus size widens the bar
                            // upward: min 10, max 10.4, size 1 and price 10.8 give a bar 10 to
                            // 10.8 closing at 10.8.
                            m_nRangeBarMax = m_nCurrentValue;
                            //Calculation of last tick
                            addTickToVector(nBackTickTime, m_nOpen, m_nRangeBarMax, m_nRangeBarMin, m_nRangeBarMax, true);
                        } else if (m_nCurrentValue < m_nRangeBarMin && m_nCurrentValue >= (m_nRangeBarMax - m_nRangeBarSize)) {
                            m_nRangeBarMin = m_nCurrentValue;
                            //Calculation of last tick
                            addTickToVector(nBackTickTime, m_nOpen, m_nRangeBarMax, m_nRangeBarMin, m_nRangeBarMin, true);
                        } else if (m_nRangeBarMin + m_nRangeBarSize < m_nCurrentValue) {
                            // A price beyond the reach of one bar, such as 11.5 for min 10 and
                            // size 1, closes this bar and starts new ones.
                            greaterThanMax(nBackTickTime);
                        } else if (m_nRangeBarMax - m_nRangeBarSize > m_nCurrentValue) {
                            lessThanMin(nBackTickTime);
                        }
                    }
                }
            }
            // Shares the rebuilt date vector with the main frame.
            m_objMainFrameClass.m_objAsianChartDateVector = m_objDateVector;
        }

        m_objMainFrameClass.m_objNewPlotterVector.lastElement().m_objJapaneesDataVector.clear();
        m_objMainFrameClass.m_objNewPlotterVector.lastElement().m_objJapaneesDataVector.addAll(m_objDataVector);

        return m_objDataVector;
    }

    /**
     * Closes the current bar at min plus size, fills whole bars upward while another fits below
     * the price, then opens a partial bar from the last top to the price. Size 1, bar 10 to 10.5,
     * price 13.2: the bar becomes 10 to 11, bars 11 to 12 and 12 to 13 are added, and a partial
     * bar 13 to 13.2 closes at 13.2. Every new bar takes the tick's time.
     */
    private void greaterThanMax(long nBackTickTime) {//Add line to the top
        // The test reduces to a full bar whose close is not at its low; that bar keeps its date
        // while its close moves to the top, whereas a partial bar, or a full one closed at its
        // low, is also redated to the tick.
        if (getExactClosingValue(m_nRangeBarMax - m_nRangeBarMin) == m_nRangeBarSize && (getExactClosingValue(m_nRangeBarMax - m_nRangeBarMin) != m_nRangeBarSize || m_nClose != m_nRangeBarMin)) {
            if (getExactClosingValue(m_nRangeBarMax - m_nRangeBarMin) == m_nRangeBarSize) {
                m_nRangeBarMax = m_nRangeBarMin + m_nRangeBarSize;
                //Calculation of last tick
                addTickToVector(nBackTickTime, m_nOpen, m_nRangeBarMax, m_nRangeBarMin, m_nRangeBarMax, false);
            }
        } else {
            m_nRangeBarMax = m_nRangeBarMin + m_nRangeBarSize;
            //Calculation of last tick
            addTickToVector(nBackTickTime, m_nOpen, m_nRangeBarMax, m_nRangeBarMin, m_nRangeBarMax, true);
        }
        // Strict comparison: a price exactly one size above the top, such as 12 after a top of 11,
        // ends the loop and becomes the partial bar 11 to 12, which reads as full on the next
        // tick.
        while (m_nRangeBarMax + m_nRangeBarSize < m_nCurrentValue) {

            m_nOpen = m_nRangeBarMax;
            m_nRangeBarMax = m_nRangeBarMax + m_nRangeBarSize;
            m_nRangeBarMin = m_nRangeBarMin + m_nRangeBarSize;
            // Whole up bars open at their low and close at their high.
            m_objDataVector.add(new float[]{m_nRangeBarMax, m_nOpen, m_nRangeBarMax, m_nRangeBarMin});
            m_objDateVector.add(new Tick(nBackTickTime, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        }
        // Each new bar's low is the previous bar's high, so bars join without gaps.
        m_nOpen = m_nRangeBarMax;
        m_nRangeBarMin = m_nRangeBarMax;
        m_nRangeBarMax = m_nCurrentValue;
        m_objDataVector.add(new float[]{m_nRangeBarMax, m_nOpen, m_nRangeBarMax, m_nRangeBarMin});
        m_objDateVector.add(new Tick(nBackTickTime, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
    }

    /**
     * Mirror of greaterThanMax downward: closes the current bar at max minus size, adds whole down
     * bars while another fits above the price, then opens a partial bar from the last bottom to
     * the price. Size 1, bar 10 to 10.5, price 8.4: the bar becomes 9.5 to 10.5, a bar 8.5 to 9.5
     * is added, and a partial bar 8.4 to 8.5 closes at 8.4.
     */
    private void lessThanMin(long nBackTickTime) { //Add line to the bottom
        // Keeps the date of a full bar whose close is not at its high; every other case redates
        // the bar to the tick.
        if (getExactClosingValue(m_nRangeBarMax - m_nRangeBarMin) == m_nRangeBarSize && (getExactClosingValue(m_nRangeBarMax - m_nRangeBarMin) != m_nRangeBarSize || m_nClose != m_nRangeBarMax)) {
            if (getExactClosingValue(m_nRangeBarMax - m_nRangeBarMin) == m_nRangeBarSize) {
                m_nRangeBarMin = m_nRangeBarMax - m_nRangeBarSize;
                //Calculation of last tick
                addTickToVector(nBackTickTime, m_nOpen, m_nRangeBarMax, m_nRangeBarMin, m_nRangeBarMin, false);
            }
        } else {
            m_nRangeBarMin = m_nRangeBarMax - m_nRangeBarSize;
            //Calculation of last tick
            addTickToVector(nBackTickTime, m_nOpen, m_nRangeBarMax, m_nRangeBarMin, m_nRangeBarMin, true);
        }
        while (m_nRangeBarMin - m_nRangeBarSize > m_nCurrentValue) {

            m_nOpen = m_nRangeBarMin;
            m_nRangeBarMax = m_nRangeBarMax - m_nRangeBarSize;
            m_nRangeBarMin = m_nRangeBarMin - m_nRangeBarSize;

            // Whole down bars open at their high and close at their low.
            m_objDataVector.add(new float[]{m_nRangeBarMin, m_nOpen, m_nRangeBarMax, m_nRangeBarMin});
            m_objDateVector.add(new Tick(nBackTickTime, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));

        }
        m_nOpen = m_nRangeBarMin;
        m_nRangeBarMax = m_nRangeBarMin;
        m_nRangeBarMin = m_nCurrentValue;
        m_objDataVector.add(new float[]{m_nRangeBarMin, m_nOpen, m_nRangeBarMax, m_nRangeBarMin});
        m_objDateVector.add(new Tick(nBackTickTime, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
    }

    /**
     * Creates a Plotter on first use if none was assigned, then passes a shallow clone of the bar
     * list to ChartGenerator, with the plotter's global max and min as the price scale and this
     * object's colours, stroke and chart template.
     */
    @Override
    public synchronized void draw(Graphics objGraphics, Vector objIndicatorVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag) {

        if (m_objPlotter == null) {
            m_objPlotter = new Plotter(m_objMainFrameClass, this, m_objMainFrameClass.m_objNumberFormat); //creating object of Plotter
        }

        m_objChartGenerator.generateChart(objGraphics, (Vector) objIndicatorVector.clone(), nWidth,
                nHeight, nStartIndex, nEndIndex, nPx, nPy,
                m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0,
                m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor,
                m_objDownTrendColor, false, m_objLineStyle,
                m_nPointChartSize);
    }

    /**
     * Builds a new menu on each call. The AWT menu has to be attached to a component before it can
     * show, so it is added to the plotter when it has no parent; the Swing menu is shown directly.
     * The clicked plotter then becomes this object's plotter.
     */
    @Override
    public void showPopMenu(MouseEvent e, Plotter objPlotter) {
        createPopUpMenu();
        if (m_objPopupMenu != null) {
            if (null == m_objPopupMenu.getParent()) {
                objPlotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(objPlotter, e.getX(), e.getY());
        } else {
            m_objJPopupMenu.show(objPlotter, e.getX(), e.getY());
        }
        m_objPlotter = objPlotter;
    }

    /**
     * Formats the localized name with the size in brackets, the setting plus % in percentage mode
     * or the computed absolute size otherwise, followed by open, high, low and close of the bar at
     * nStartIndex plus offset. UC is the rounded change between the last two closes, not the
     * hovered bar's, and is 0 with two bars or fewer. An index outside the list, a missing plotter
     * or any exception yields an empty string.
     */
    @Override
    public String valueAt(int offset, int nStartIndex, int nVisibleCount) {
        try {
            String sPercentage = "";
            if (m_bPercentage) {
                sPercentage = "%";
            }

            if (offset < 0 || nStartIndex + offset > m_objDataVector.size() - 1 || m_objDataVector.size() < 1) {
                return "";
            }

            String sSpace = "  ";
            float[] objRBData = m_objDataVector.elementAt(nStartIndex + offset);
            if (m_objPlotter == null) {
                return "";
            }
            String sOpen = m_objPlotter.m_objNumberFormat.format(objRBData[1]);
            String sHigh = m_objPlotter.m_objNumberFormat.format(objRBData[2]);
            String sLow = m_objPlotter.m_objNumberFormat.format(objRBData[3]);
            String sClose = m_objPlotter.m_objNumberFormat.format(objRBData[0]);
            float nCurrentClose = m_objDataVector.get(m_objDataVector.size() - 1)[0];//close of the last bar
            float nUC = 0;
            if (m_objDataVector.size() > 2) {
                nUC = getExactClosingValue(nCurrentClose - m_objDataVector.get(m_objDataVector.size() - 2)[0]);
            }
            if (m_bPercentage) {
                return m_objMainFrameClass.getStringToCorrespondingKey(toString()) + "[" + m_nPercentRangeBarSize + sPercentage + "]" + " [" + "O:" + sOpen + sSpace + "H:" + sHigh + sSpace + "L:" + sLow + sSpace + "C:" + sClose + sSpace + "UC:" + nUC + "]";
            } else {
                return m_objMainFrameClass.getStringToCorrespondingKey(toString()) + "[" + m_nRangeBarSize + "]" + " [" + "O:" + sOpen + sSpace + "H:" + sHigh + sSpace + "L:" + sLow + sSpace + "C:" + sClose + sSpace + "UC:" + nUC + "]";
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }

    @Override
    public String[] getArray(int i) {
        return null;
    }

    /**
     * Sets the Indicator Stroke
     *
     * @param objPlotter
     */
    public void setIndicatorStroke(Plotter objPlotter) {
        // Rebuilds the stroke from the current width and dash so a changed pattern shows on the
        // next paint.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f); //Adding the width of line and style
        objPlotter.setCheckRepaint(1);
        objPlotter.repaint(); // calling the paint method
    }

    /**
     * Restores this chart and its child indicators from a string in the layout written by
     * saveConfigurationString: '#' separates records and '|' separates fields. The first record is
     * skipped and the second holds this object's fields; each later record describes one child
     * indicator, created by reflection, loaded from its own record and attached to the plotter.
     */
    @Override
    public void loadTemplateObject(String sSavedConfigData, TGraph objMainFrameClass) {
        String sSelectedIndicator;
        m_objMainFrameClass = objMainFrameClass;
        m_objMainFrameClass.setAsianChartString("RangeBar");
        StringTokenizer stSavedConfigData = new StringTokenizer(sSavedConfigData, "#");
        // The leading token is the @ marker written first by saveConfigurationString.
        stSavedConfigData.nextToken();
        sSelectedIndicator = stSavedConfigData.nextToken();

        StringTokenizer stUpdate = new StringTokenizer(sSelectedIndicator, "|");
        // Skips the class name; StringTokenizer drops the empty field before it, so the first
        // token is the name.
        stUpdate.nextToken();
        String sUpTrendColor, sDownTrendColor;
        // Fields follow in save order: size setting, width, two dash values, up colour, down
        // colour, chart type, height percent, Asian chart flag and, when present, the percentage
        // flag.
        m_nPercentRangeBarSize = Float.parseFloat(stUpdate.nextToken());
        m_nLineWidth = Float.parseFloat(stUpdate.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(stUpdate.nextToken());
        m_objDashPattern[1] = Float.parseFloat(stUpdate.nextToken());

        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        sUpTrendColor = stUpdate.nextToken();
        sDownTrendColor = stUpdate.nextToken();

        // A record without a chart type falls back to template 1.
        if (stUpdate.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt(stUpdate.nextToken());
        } else {
            m_nChartTemplateType = 1;
        }

        float nPIHeight = -1;
        nPIHeight = Float.parseFloat(stUpdate.nextToken());
        // The flag decides below whether this object becomes the Asian chart on the last plotter
        // or joins as an indicator with a plotter of the saved height.
        m_objMainFrameClass.m_bAsianChartFlag = Boolean.parseBoolean(stUpdate.nextToken());
        if (stUpdate.hasMoreTokens()) {
            m_bPercentage = Boolean.parseBoolean(stUpdate.nextToken());
        }

        m_objUpTrendColor = GeneralMethods.getColorFromString(sUpTrendColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(sDownTrendColor);

        m_nRangeBarChartType = 1;

        Plotter objPlotter = null;
        if (m_objMainFrameClass.m_bAsianChartFlag) {
            m_objMainFrameClass.setAsianChartObjects(this);
            objPlotter = (m_objMainFrameClass.m_objNewPlotterVector.lastElement()); //last added Plotter
            objPlotter.setConfigFrame(this);
        } else {
            m_objMainFrameClass.setAsianIndicator(this);
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
            m_objMainFrameClass.m_bJapaneseTemplate = true;
            m_objMainFrameClass.addPlotterForJapanese(this, nPIHeight);
            // The plotter is read back as the last element of the plotter vector after
            // addPlotterForJapanese.
            objPlotter = (m_objMainFrameClass.m_objNewPlotterVector.lastElement()); //last added Plotter

            objPlotter.setConfigFrame(this);
        }

        // Each remaining record is one child indicator: a leading number, parsed but not kept,
        // then a class name inside package Chart.
        while (stSavedConfigData.hasMoreTokens()) {
            String sInd = stSavedConfigData.nextToken();
            StringTokenizer stInd = new StringTokenizer(sInd, "|");
            Integer.parseInt(stInd.nextToken());
            String sIndicatorName = stInd.nextToken();

            try {
                GeneralConfigFrameInterface objConfigFrame = null;
                Object obj = null;
                Indicator objIndicator;

                // CandleStickPatternGenrator is built with a constructor taking the main frame and
                // a new CheckBoxListPanel, which also replaces the frame's panel; other classes
                // use their no-argument constructor.
                if (sIndicatorName.equalsIgnoreCase("CandleStickPatternGenrator")) {
                    m_objMainFrameClass.m_objCheckBoxListPanel = new CheckBoxListPanel();
                    objIndicator = (Indicator) Class.forName("Chart.CandleStickPatternGenrator").getDeclaredConstructor(m_objMainFrameClass.getClass(), m_objMainFrameClass.m_objCheckBoxListPanel.getClass()).newInstance(m_objMainFrameClass, m_objMainFrameClass.m_objCheckBoxListPanel);
                    ((CandleStickPatternGenrator) objIndicator).setGeneralConfigPanel(objPlotter);
                } else {
                    objIndicator = (Indicator) Class.forName("Chart." + sIndicatorName).newInstance();

                    // PowerTrade records are grouped into one container: PowerTradeUp starts it,
                    // each of the three is added, and PowerTradeDown hands it to m_objPlotter's
                    // container list. This relies on saved order; a record arriving before any Up
                    // record is added only if a container already exists.
                    if ("PowerTradeUp".equalsIgnoreCase(sIndicatorName)
                            || "PowerTrade".equalsIgnoreCase(sIndicatorName)
                            || "PowerTradeDown".equalsIgnoreCase(sIndicatorName)) {

                        if ("PowerTradeUp".equalsIgnoreCase(sIndicatorName)) {
                            m_nCurrentPowerTradeCount = 1;
                        } else if ("PowerTrade".equalsIgnoreCase(sIndicatorName)) {
                            m_nCurrentPowerTradeCount = 2;
                        } else if ("PowerTradeDown".equalsIgnoreCase(sIndicatorName)) {
                            m_nCurrentPowerTradeCount = 3;
                        }

                        if (m_nCurrentPowerTradeCount == 1) {
                            m_objGeneralIndicatorContainer = Class.forName("Chart.PowerTradeContainer");
                            m_objContainer = (IndicatorContainer) m_objGeneralIndicatorContainer.newInstance();
                        }

                        if (m_objContainer != null) {
                            m_objContainer.addIndicator(objIndicator);
                        }

                        if (m_nCurrentPowerTradeCount == 3) {

                            m_objPlotter.m_objIndicatorContainer.add(m_objContainer);
                            m_nCurrentPowerTradeCount = 0;
                        }
                    }
                }

                // Each child parses its own record, passed whole including the leading number and
                // name.
                objIndicator.loadTemplateObject(sInd, m_objMainFrameClass);

                // CompareSecurity children skip the plotter's indicator list; in a Japanese
                // template they go to the custom index chart list instead.
                if (!(objIndicator instanceof CompareSecurity)) {
                    objPlotter.m_objIndicatorConfigListVector.add(objIndicator);
                    objConfigFrame = ((GeneralConfigFrameInterface) objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size() - 1));
                    String sIndicatorClass = objConfigFrame.getIndicatorClassName();
                    GeneralConfigFrameClass objGCFClass = new GeneralConfigFrameClass();
                    objGCFClass.m_objIndicator = objConfigFrame;
                    objGCFClass.m_objPlotter = objPlotter;
                    // The wrapper gets a clone of the list, so later additions to the plotter's
                    // list do not appear in it.
                    objGCFClass.m_objIndicatorConfigListVector = (Vector) objPlotter.m_objIndicatorConfigListVector.clone();

                    objPlotter.setIndicatorMaxMin((Indicator) objConfigFrame);

                    if (!(objIndicator instanceof CandleStickPatternGenrator)) {

                        // The generalize-frame call is made whichever value the Japanese template
                        // flag holds, and likewise for support indicators below.
                        if (m_objMainFrameClass.m_bJapaneseTemplate) {
                            objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(sIndicatorClass, objGCFClass);
                        }
                        if (!m_objMainFrameClass.m_bJapaneseTemplate) {
                            objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(sIndicatorClass, objGCFClass);
                        }
                    }
                    if (objConfigFrame instanceof Indicator) {
                        if (m_objMainFrameClass.m_bJapaneseTemplate) {
                            ((Indicator) objConfigFrame).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                        }
                        if (!m_objMainFrameClass.m_bJapaneseTemplate) {
                            ((Indicator) objConfigFrame).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                        }
                    }
                } else if (m_objMainFrameClass.m_bJapaneseTemplate) {
                    m_objMainFrameClass.m_objCustomIndexChartVector.add(objIndicator);
                }
            } catch (Exception e) {
                // A failing child is reported and skipped; the loop goes on with the next record.
                e.printStackTrace();
            }
        }
        // Labels the menu's Asian chart button and sets the command it sends.
        m_objMainFrameClass.m_objMenuPanel.m_objAsianChartButton.setText(m_objMainFrameClass.getStringToCorrespondingKey("RangeBar"));
        m_objMainFrameClass.m_objMenuPanel.m_objAsianChartButton.setActionCommand("RangeBar");
        m_objMainFrameClass.m_objAsianPlotter = objPlotter;

        // In a Japanese template the last entries of the plotter indicator vector and the plotter
        // vector are removed once loading is done.
        if (m_objMainFrameClass.m_bJapaneseTemplate) {
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.remove(m_objMainFrameClass.m_objNewPlotterIndicatorVector.lastElement());
            m_objMainFrameClass.m_objNewPlotterVector.remove(m_objMainFrameClass.m_objNewPlotterVector.lastElement());
        }
        // Rebuilds the popup menu against the frame just assigned.
        createPopUpMenu();
    }

    /**
     * Writes the fields behind an @# marker in the order loadTemplateObject reads them. The height
     * is the plotter's share of the centre panel in percent: 150 of 600 pixels gives 25.0; -1 is
     * written when no plotter is set. The saved size is the setting, not the computed absolute
     * size.
     */
    @Override
    public String saveConfigurationString() {
        String sConfig = "";
        String sRangeBarSize = String.valueOf(m_nPercentRangeBarSize);
        String sWidth = String.valueOf(m_nLineWidth);
        String sDash0 = String.valueOf(m_objDashPattern[0]);
        String sDash1 = String.valueOf(m_objDashPattern[1]);
        String sUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String sDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String sChartType = String.valueOf(m_nChartTemplateType);
        float nPIHeight = -1f;
        if (m_objPlotter != null) {
            nPIHeight = (float) (m_objPlotter.getHeight()) / m_objMainFrameClass.m_objCenterPanel.getHeight() * 100; // calculating the height of indicator on basis of plotter
        }

        String sPIHeight = String.valueOf(nPIHeight);

        sConfig = "@#" + "|" + this.getClass().getName() + "|" + sRangeBarSize
                + "|" + sWidth + "|" + sDash0 + "|" + sDash1 + "|" + sUpTrendColor
                + "|" + sDownTrendColor + "|" + sChartType + "|" + sPIHeight + "|" + m_objMainFrameClass.m_bAsianChartFlag + "|" + m_bPercentage;

        return sConfig;

    }

    @Override
    public void setGeneralConfigPanel(Plotter objPlotter) {
        m_objPlotter = objPlotter;
    }

    /**
     * Stores the given pattern array itself and repaints; a plotter has to be set first.
     */
    @Override
    public void setWidthAndStyle(float nWidth, float[] nDashPattern) {
        m_nLineWidth = nWidth;
        m_objDashPattern = nDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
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
     * Applies a new size setting from the first array entry and rebuilds every bar: child
     * indicators are flagged to recompute, the plotter receives the new bars, and the window is
     * reset to run from bar 0 to the last bar.
     */
    @Override
    public void setPeriod(float[] nPeriodValue, int nSelectedIndex) {

        m_nPercentRangeBarSize = nPeriodValue[0];


        for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++)
        {
            m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
        }

        Vector objIndicatorVector = new Vector();
        // Must be set before the call; without it computeCoordinates would return the old bars
        // unchanged.
        m_bSaveVector = true;
        int nIndex = 0;
        objIndicatorVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), nIndex, m_objMainFrameClass.m_objData.size(), 0, m_objPlotter.m_nPx, m_objPlotter.m_nPy);

        m_objPlotter.getDataToPlot(objIndicatorVector);

        // The window is counted in bars, not ticks: with 40 bars it runs from 0 to 40.
        m_objMainFrameClass.m_nEndIndex = m_objDateVector.size();
        m_objMainFrameClass.m_nStartIndex = 0;

        m_objPlotter.setCheckRepaint(1);

        m_objMainFrameClass.scroll_Value_Update(true);
    }

    @Override
    public void setComputeFlag(boolean bFlag) {
    }

    /**
     * Reads the up colour from index 0 and the down colour from index 1, so the array needs at
     * least two entries, then restarts the plotter.
     */
    @Override
    public void setColor(Color[] objColor, int nRepaintFlag) {

        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];

        m_objPlotter.start();
    }

    /**
     * Dispatches on nMethodID: 0 changes the chart template and refreshes the plotter's range, 1
     * adds the price indicator stored in the frame's hash under methodType, and 2 switches
     * percentage sizing and rebuilds every bar the way setPeriod does.
     */
    @Override
    public void setMethodType(int methodType, int nMethodID) {
        if (nMethodID == 0) {
            m_nChartTemplateType = GeneralMethods.setChartType(methodType);
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();

        } else if (nMethodID == 1) {//Indicator Type
            // Index 0 adds nothing.
            if (methodType == 0) {
                return;
            }
            // The String values are compared by content.
            if ("PowerTrade".equals(String.valueOf(m_objMainFrameClass.m_objJapanesePriceIndicatorHash.get(String.valueOf(methodType))))) {
                // PowerTrade is created as three indicators, Up, the middle one and Down, each
                // taken as the newest entry of the plotter's list and put into one shared
                // container, which is added to the plotter's container list after each creation.
                PowerTradeContainer objPowerTradeContainer = new PowerTradeContainer();

                m_objMainFrameClass.createIndicator("PowerTradeUp", m_objPlotter);
                objPowerTradeContainer.addIndicator(m_objPlotter.m_objIndicatorConfigListVector.get(m_objPlotter.m_objIndicatorConfigListVector.size() - 1));
                m_objPlotter.m_objIndicatorContainer.add(objPowerTradeContainer);

                m_objMainFrameClass.createIndicator("PowerTrade", m_objPlotter);
                objPowerTradeContainer.addIndicator(m_objPlotter.m_objIndicatorConfigListVector.get(m_objPlotter.m_objIndicatorConfigListVector.size() - 1));
                m_objPlotter.m_objIndicatorContainer.add(objPowerTradeContainer);

                m_objMainFrameClass.createIndicator("PowerTradeDown", m_objPlotter);
                objPowerTradeContainer.addIndicator(m_objPlotter.m_objIndicatorConfigListVector.get(m_objPlotter.m_objIndicatorConfigListVector.size() - 1));
                m_objPlotter.m_objIndicatorContainer.add(objPowerTradeContainer);

            } else {
                // Any other entry is created using its hash value as the indicator name.
                m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objJapanesePriceIndicatorHash.get(String.valueOf(methodType))), m_objPlotter);
            }
        } else if (nMethodID == 2) { // for percentage

            // methodType 1 turns percentage sizing on; any other value turns it off.
            if (methodType == 1) {
                m_bPercentage = true;
            } else {
                m_bPercentage = false;
            }


            for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++)
            {
                m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
            }

            Vector objIndicatorVector = new Vector();
            m_bSaveVector = true;
            // Rebuild as in setPeriod; the period argument -1 is not read by computeCoordinates.
            objIndicatorVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), -1, m_objPlotter.m_nPx, m_objPlotter.m_nPy);

            m_objPlotter.getDataToPlot(objIndicatorVector);

            m_objMainFrameClass.m_nEndIndex = m_objDateVector.size();
            m_objMainFrameClass.m_nStartIndex = 0;

            m_objPlotter.setCheckRepaint(1);

            m_objMainFrameClass.scroll_Value_Update(true);

            m_objPlotter.start();
        }
    }

    /**
     * Builds the descriptor the configuration panel reads: records split by '#' and fields by '|',
     * each led by a numeric field code, holding localized labels, colour slots 0 and 1, a
     * RangeBarSize/Percent selector with the current mode, the size setting with its bounds plus
     * width and dash, and the list of available indicators. It also reloads m_bDefaultValues from
     * properties.
     */
    @Override
    public String getComponentsList() {
        String sComponentsList = "";
        int nIsPercentageChartOn = 0;
        if (m_bPercentage) {               //selecting true or false
            nIsPercentageChartOn = 1;
        }
        // Indicators are read from the hash by the keys "0", "1" and so on, each followed by ~; a
        // missing key yields the text null.
        for (int nIndex = 0; nIndex < m_objMainFrameClass.m_objJapanesePriceIndicatorHash.size(); nIndex++) {
            sComponentsList += String.valueOf(m_objMainFrameClass.m_objJapanesePriceIndicatorHash.get(String.valueOf(nIndex))) + "~";
        }

        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false)));

        return "#" + "|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("UptrendColor")
                + "#" + "|" + 5002 + "|" + "0" + "#" + "|"
                + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("DowntrendColor")
                + "#" + "|" + 5002 + "|" + "1" + "#"
                + "|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Reversal") + "#"
                + "|" + 5004 + "|" + "0" + "|" + "2"
                + "|" + "RangeBarSize~Percent"
                + "|" + nIsPercentageChartOn
                + "#" + "|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Amount")
                + "#" + "|" + 5003 + "|" + 4 + "|"
                + "0" + "|" + m_nPercentRangeBarSize
                + "|" + "0.0000001" + "|" + Integer.MAX_VALUE + "|"
                + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]
                + "#" + "|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#"
                + "|" + 5004 + "|" + "3"
                + "|" + "1" + "|" + sComponentsList + "|" + 0;
    }

    @Override
    public void deleteIndicator() {
        m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
    }

    @Override
    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    @Override
    public int getChartType() {
        return m_nChartTemplateType;
    }

    @Override
    public int getYAxisData() {
        return m_nYAxisData;
    }

    @Override
    public String getIndicatorClassName() {
        return "RangeBar";
    }

    @Override
    public void setIndicatorName(String IndicatorName) {
    }

    /**
     * Each popup command is tested separately, so one event runs the branch matching its command.
     * Export builds comma-separated rows with newline delimiters and stops when the frame returns
     * no data; DeleteAllIndicators forwards the event under the ConfigureLTP name.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equals("ConfigureRangeBar")) {
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
        if (e.getActionCommand().equals("ExporttoExcel")) {
            String m_sSeparator = ",";
            String m_sDelimiter = "\n";
            String[][] sData = m_objMainFrameClass.exportToExcelSheet(m_sSeparator, m_sDelimiter);
            if (sData == null) {
                return;
            }
            m_objMainFrameClass.m_objUtils.exportData(sData, 0);
        }
        if (e.getActionCommand().equals("CopyData")) {
            m_objMainFrameClass.copyToClipBoard();
        }
        if (e.getActionCommand().equals("CopyImage")) {
            m_objMainFrameClass.copyImage();
        }
        if (e.getActionCommand().equals("ShowControlsOn/Off")) {
            m_objMainFrameClass.showOrHideControls();
        }
        if (e.getActionCommand().equals("DeleteAllIndicators")) {
            GeneralMethods.setPopUpAction("ConfigureLTP", m_objMainFrameClass, m_objPlotter, this, e);
        }
    }

    @Override
    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objIndicator) {
    }

    @Override
    public void createHorizontalLine() {
    }

    /**
     * Returns the current data vector itself, not a copy; a rebuild replaces it with a new vector,
     * so a held reference does not see later rebuilds.
     */
    @Override
    public Vector getIndicatorVector() {
        return m_objDataVector;
    }

    @Override
    public Vector getNewPlotterIndicatorVector() {
        return m_objDataVector;
    }

    @Override
    public void computeCoordinates(Graphics objGraphics, Vector objIndicatorVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objTickVector) {
    }

    @Override
    public void setIndicatorMaxMinValue(float nIndicatorMin, float nIndicatorMax) {
    }

    @Override
    public float getIndicatorMax() {
        return 0;
    }

    @Override
    public float getIndicatorMin() {
        return 0;
    }

    @Override
    public float getNearestLocation(int offset, float nValue) {
        // Returns the close of the bar before offset; an offset of 0 falls outside the list.
        return (float) m_objDataVector.get(offset - 1)[0];
    }

    @Override
    public String[] getOperandNamesList() {
        // Names line up with getOperandDataIndexsList: Open, High, Low and Close map to array
        // slots 1, 2, 3 and 0, and UC maps to 4, which getValue computes instead of reading.
        String[] aStringDataType = {"Open", "High", "Low", "Close", "UC"};
        return aStringDataType;
    }

    @Override
    public int[] getOperandDataIndexsList() {
        int[] objDataIndex = {1, 2, 3, 0, 4};
        return objDataIndex;
    }

    /**
     * Returns a stored price for slots 0 to 3, or for slot 4 the change from the previous bar's
     * close, so closes 11 then 12 give 1 and the first bar gives 0. Indexes outside the list
     * return ChartConstants.INFOFEED_DEFAULT_Y_VALUE.
     */
    @Override
    public float getValue(int nIndex, int nDataIndex) {

        if (nIndex >= 0 && nIndex <= m_objDataVector.size() - 1 && nDataIndex != 4) {
            return ((float[]) m_objDataVector.elementAt(nIndex))[nDataIndex];
        } else if (nIndex >= 0 && nIndex <= m_objDataVector.size() - 1 && nDataIndex == 4) {
            float nUC = 0;
            if (nIndex > 0) {
                nUC = (float) m_objDataVector.elementAt(nIndex)[0] - m_objDataVector.elementAt(nIndex - 1)[0];
            }
            return nUC;
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public String getIndicatorName() {
        return toString();
    }

    /**
     * Works like the two-argument getValue with nIndex counted from nStartIndex and limited to
     * nVisibleCount; UC is 0 for the first visible bar even when an earlier bar exists.
     */
    @Override
    public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {

        if ((nIndex >= 0) && (nDataIndex != 4) && (nIndex < nVisibleCount) && (nStartIndex + nIndex) < (m_objDataVector.size())) {
            return ((float[]) m_objDataVector.elementAt(nStartIndex + nIndex))[nDataIndex];
        } else if ((nIndex >= 0) && (nDataIndex == 4) && (nIndex < nVisibleCount) && (nStartIndex + nIndex) < (m_objDataVector.size())) {
            float nUC = 0;
            if (nIndex > 0) {
                nUC = (m_objDataVector.elementAt(nStartIndex + nIndex))[0] - ((m_objDataVector.elementAt((nStartIndex + nIndex) - 1))[0]);
            }
            return nUC;
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    @Override
    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {
    }

    @Override
    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    /**
     * Empties both vectors, so the next computeCoordinates rebuilds and computeLastTick does
     * nothing until then.
     */
    @Override
    public void clearAllVector() {
        m_objDataVector.clear();
        m_objDateVector.clear();
    }

    @Override
    public float[] getPeriodArray() {

        // Returns the size setting, percent or absolute, as a one-entry array, the form setPeriod
        // reads back.
        float[] nPeriod = new float[1];
        nPeriod[0] = m_nPercentRangeBarSize;
        return nPeriod;
    }

    @Override
    public int getPeriod() {
        return 0;
    }

    /**
     * Rounds to the decimals set by m_nMultiplier: with 100, 0.999999 gives round(99.9999) = 100
     * and then 1.0, and 0.123 gives 0.12. Bar-height comparisons go through this so float error
     * does not hide a full bar.
     */
    public float getExactClosingValue(float nValue) {
        return Math.round(nValue * m_nMultiplier) / m_nMultiplier;
    }

    public float getRoundedValue(float nValue) {
        // Returns the value as it reads after formatting and parsing back with the frame's number
        // format.
        return m_objMainFrameClass.m_objNumberFormat.parse(m_objMainFrameClass.m_objNumberFormat.format(nValue), new ParsePosition(0)).floatValue();
    }

    @Override
    public void setCheckFlag(boolean selected, int nCheckBoxIndex) {
        // Only checkbox 100 acts: it records the default flag and writes each setting under the
        // name at the same position in saVariableName, so the two arrays must stay in the same
        // order.
        if (nCheckBoxIndex == 100) {
            m_bDefaultValues = selected;
            String[] saVariableName = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "RangeBarSize", "Indicator Type", "Chart Type", "SetDefault", "Percentage"};
            Object[] objVariableValue = {m_objUpTrendColor,
                m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0],
                m_objDashPattern[1], m_nPercentRangeBarSize, m_nRangeBarChartType, m_nChartTemplateType, m_bDefaultValues, m_bPercentage
            };
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, saVariableName, objVariableValue, toString());
        }
    }

    @Override
    public boolean getCheckFlag(int nCheckBoxIndex) {
        // Returns the default flag whatever index is passed.
        return m_bDefaultValues;
    }

    @Override
    public void setChartTemplateType(int nChartIndex) {
        m_nChartTemplateType = nChartIndex;
    }

    @Override
    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    @Override
    public void setPreviousChartTemplateType(int nChartIndex) {
    }

    @Override
    public int getPreviousChartTemplateType() {
        return 0;
    }

    @Override
    public float getValueForPivotpointIntraDay(int nCloseIndex, int nIndex) {
        return 0;
    }

    @Override
    public String getIndicatorString() {
        String sIndicatorString = "";
        // Same list as in getComponentsList: hash values for keys "0" up to size minus one, each
        // followed by ~.
        for (int nIndex = 0; nIndex < m_objMainFrameClass.m_objJapanesePriceIndicatorHash.size(); nIndex++) {
            sIndicatorString += String.valueOf(m_objMainFrameClass.m_objJapanesePriceIndicatorHash.get(String.valueOf(nIndex))) + "~";
        }
        return sIndicatorString;
    }
}
