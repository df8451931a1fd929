/*
 * Computes and draws the Parabolic SAR trailing stop for a price series. It runs either as an
 * indicator laid over an existing plotter (m_nStudyORIndicator 0) or as a study in its own plotter
 * with a popup menu (1). A full pass, in a float[]-bar form and a Tick form, walks every bar and
 * fills the SAR value vector and the parallel trend-colour vector. It leaves the running position,
 * SAR, extreme point and acceleration factor in fields, and the computeLastTick methods advance
 * that state by one bar, or redo the last bar when the bar count has not grown. computeCoordinates
 * reruns the full pass only when m_bSetCalcPeriod is set or nothing is cached, and the parameter
 * and colour setters raise that flag. draw hands the vectors to ChartGenerator, and the
 * configuration-string methods save and restore parameters, styling and, for a study, the nested
 * tools and indicators of its plotter.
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
 * Class to generate Parabolic SAR
 */
class ParabolicSAR implements Indicator, GeneralConfigFrameInterface, ActionListener, StudyOrIndicator {

    /**
     * Colour for entries while the series is in a long position; getOffSet also writes it for
     * placeholder entries.
     */
    private Color m_objUpTrendColor;           //color for uptrend
    private Color m_objDownTrendColor;           //color for downtrend
    /**
     * Kept apart from m_objLineStyle so that saveConfigurationString and getComponentsList can
     * report the width, and the stroke can be rebuilt from it.
     */
    private float m_nLineWidth;                 //width of the line
    private BasicStroke m_objLineStyle;       //style of line
    private float[] m_objDashPattern;              //dash of line
    /**
     * Value-axis bounds set by setIndicatorMaxMinValue. They are only updated and read in
     * indicator mode, where draw passes them to ChartGenerator.
     */
    private float m_nParabolicSARMin = 0;
    private float m_nParabolicSARMax = 0;
    private Plotter m_objPlotter;                         //plotter
    /**
     * Raw Vector of float[] entries with one element per bar, where element 0 is that bar's SAR;
     * getOffSet placeholders carry three default values. A full pass clears this object and then
     * replaces it, so a caller still holding the earlier reference sees it emptied rather than
     * refilled.
     */
    private Vector m_objParabolicSARVector = new Vector(0);                      //stores Parabolic SAR values to be plotted
    /**
     * Trend colour per entry, the same length as m_objParabolicSARVector after a full pass;
     * ChartGenerator uses it to colour the plot.
     */
    private Vector<Color> m_objParabolicSARColorVector = new Vector<Color>(0);        //stores Parabolic SAR colors for corresponding values
    /**
     * Price-axis bounds used by draw in indicator mode. They are zeroed in the constructor and in
     * loadTemplateObject, then set through setLTPMin and setLTPMax.
     */
    private float m_nLTPMin,
            m_nLTPMax;                //minimum and maximum values of ltp
    private TGraph m_objMainFrameClass;                        //passes MainFrame class
    /**
     * First visible index, stored by draw. getArray and the four-argument getValue add it to the
     * index they receive.
     */
    private int m_nNewStartIndex = 0; //starting index of a data
    /**
     * When true, the next computeCoordinates call runs a full pass, which clears it again. It
     * starts true, so the first call computes.
     */
    private boolean m_bSetCalcPeriod = true;                          //checks for any change in calculation period
    /**
     * Reused buffer returned by getIndicatorsColor; only slots 0 and 1 are ever filled.
     */
    private Color m_objColor[] = new Color[5];                            //array of colors
    private ChartGenerator m_objChartGenerator;                        //object of ChartGenerator
    private String m_strIndicatorName = "";
    /**
     * Codes held in m_nCurrentPosition: 1 is long with the SAR below price, 2 is short with the
     * SAR above price.
     */
    private short INFOFEED_PSAR_LONG_POSITION = 1;                               //position for INFOFEED_PSAR_LONG_POSITION
    private short INFOFEED_PSAR_SHORT_POSITION = 2;                              //position for INFOFEED_PSAR_SHORT_POSITION
    /**
     * Starting acceleration factor, applied again on every reversal. m_nAFIncrementor is added
     * each time a new extreme is reached, and the sum is capped at m_nMaxAF.
     */
    private float m_nInitialAF;                               //Minimum value of acceleration factor
    private float m_nAFIncrementor;                               //Acceleration factor step
    private float m_nMaxAF;                               //Maximum value of acceleration factor
    /**
     * Running state after the last processed bar: position, the SAR projected for the next bar,
     * that bar's high and low, extreme point and acceleration factor. A full pass writes it and
     * computeLastTick advances it.
     */
    private short m_nCurrentPosition;                              //value of current position
    private float m_nCurrentSAR = 0;                              //level at which SAR gets plotted
    private float m_nNewHigh = 0;                              //indicates new high value
    private float m_nNewLow = 0;                              //indicates new low value
    private float m_nCurrentEP = 0;                              //value of modified extremedy point
    private double m_nCurrentAF = 0;                               //current value of acceleration factor
    /**
     * Snapshot of the running state taken before the newest bar was applied. computeLastTick
     * restores it when the newest bar is updated rather than appended, so that bar is not applied
     * twice.
     */
    private short m_nPreviousCurrentPosition;                              //value of previous current position
    private float m_nPreviousCurrentSAR = 0;                              //value of previous current SAR
    private float m_nLastNewHigh = 0;                              //indicates last new high value
    private float m_nLastNewLow = 0;                              //indicates last new low value
    private float m_nPreviousCurrentEP = 0;                              //level at previous extremedy point
    private double m_nPreviousCurrentAF = 0;                               //previous current level of acceleration factor
    /**
     * Chart style code for ChartGenerator. m_nPrevChartTemplateType keeps the last visible style,
     * so getPreviousChartTemplateType can return it while the chart is INVISIBLE_CHART.
     */
    private int m_nChartTemplateType;
    /**
     * One highlight colour per colour entry, rebuilt after each full pass; draw uses it instead of
     * the trend colours when nHighlightFlag is 0.
     */
    private Vector<Color> m_objHighLightedColorVector = new Vector<Color>(0);
    private boolean m_bDefaultValues;
    private int m_nPrevChartTemplateType;
    /**
     * Only one of the two popups is created, chosen by m_bCheckIfWebForSwingComponents, and
     * showPopMenu shows whichever is non-null.
     */
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private int m_nYAxisData;
    /**
     * Point size for point-style charts; setMethodType sets it to 2 * nType + 2.
     */
    private int m_nPointChartSize;
    /**
     * 0 for an indicator drawn on an existing plotter, 1 for a study with its own plotter; most
     * methods branch on it.
     */
    int m_nStudyORIndicator = 0;

    /**
     * Constructor to set the object of MainFrame class
     */
    public ParabolicSAR(TGraph objMainFrameClass, Integer nStudyOrIndicatorType) {
        m_objMainFrameClass = objMainFrameClass;
        // Properties are loaded first because every field below is read from m_objProperties, with
        // a default used when a key is missing.
        m_objMainFrameClass.loadProperties();
        m_nStudyORIndicator = nStudyOrIndicatorType; //indicates whether this is a study or an indicator
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        m_nLTPMax = 0;
        m_nLTPMin = 0;
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "ParabolicSAR_Uptrend Color", String.valueOf(ChartConstants.UPTREND_DARKER_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "ParabolicSAR_Downtrend Color", String.valueOf(ChartConstants.DOWNTREND_COLOR));
        // The two dash lengths and the width build a square-capped, mitre-joined stroke with a
        // miter limit of 10; with the 1.0 defaults the line alternates one unit drawn and one unit
        // blank.
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("ParabolicSAR_Dash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("ParabolicSAR_Dash1", String.valueOf(1.0f)));
        m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("ParabolicSAR_Width", String.valueOf(0.7f)));
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("ParabolicSAR_Chart Type", String.valueOf(6)));
        m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("ParabolicSAR_Previous Chart Type", String.valueOf(6)));
        m_nInitialAF = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("ParabolicSAR_Min Acc", String.valueOf(0.02f)));
        m_nAFIncrementor = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("ParabolicSAR_Acc Step", String.valueOf(0.02f)));
        // The key ends in a space; setCheckFlag writes "Max Acc " with the same space, so both
        // must change together.
        m_nMaxAF = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("ParabolicSAR_Max Acc ", String.valueOf(0.2f)));
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("ParabolicSAR_SetDefault", String.valueOf(false)));
        m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("ParabolicSAR_Point Size", String.valueOf(0)));
        // Only a study gets its popup at construction; an indicator gets one on demand in
        // showPopMenu.
        if (nStudyOrIndicatorType == 1) {
            createPopUpMenu();
        }
    }

    private void createPopUpMenu() {
        // The AWT popup is used unless the main frame asks for Swing components. Both carry the
        // same command labels and report to this object's actionPerformed.
        if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("Configure ParabolicSAR", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("Configure ParabolicSAR", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }
    }

    public void setChartTemplateType(int nChartTemplateType) {
        m_nChartTemplateType = nChartTemplateType;
    }

    /**
     * Default constructor, creates the indicator variant
     */
    public ParabolicSAR() {
        // Every other field keeps its declared default, with references null, so
        // loadTemplateObject and setGeneralConfigPanel have to run before this object computes or
        // draws.
        m_nStudyORIndicator = 0;
    }

    /**
     * To set minimum value
     */
    public void setLTPMin(float nLTPMin) {
        m_nLTPMin = nLTPMin;
    }

    /**
     * To set maximum value
     */
    public void setLTPMax(float nLTPMax) {
        m_nLTPMax = nLTPMax;
    }

    /**
     * To set change in calculation periods true or false
     */
    public void setComputeFlag(boolean bSetCalcPeriod) {
        // Ignored for a study, which sets m_bSetCalcPeriod itself in setPeriod and setColor.
        if (m_nStudyORIndicator == 0) {
            m_bSetCalcPeriod = bSetCalcPeriod;
        }
    }

    /**
     * returns period of the indicator
     */
    public int getPeriod() {
        // Parabolic SAR has no period; its three parameters are reached through getPeriodArray and
        // setPeriod.
        return 0;
    }

    /**
     * returns type of the indicator
     */
    public int getType() {
        return 0;
    }

    public String toString() {

        // The "[S]" suffix marks the study form. getCount uses the length of this string to cut
        // the instance number from the indicator name.
        if (m_nStudyORIndicator == 1) {
            return "ParabolicSAR[S]";
        } else {
            return "ParabolicSAR";
        }
    }//end;

    /**
     * returns 0
     */
    public float getMax() {
        return 0;
    }

    /**
     * returns 0
     */
    public float getMin() {
        return 0;
    }

    /**
     * return the first index
     *
     * @param objVector2 - the bars Vector
     * @return offSet - the offSet to cope with period
     */
    public int getOffSet(Vector objVector2) {

        // Scans for the first bar whose element 0 is not the default value. For each leading
        // default bar it appends a three-value placeholder and the up-trend colour, so SAR entries
        // stay index-aligned with bars. With bars [default, default, 10.5, ...] it appends two
        // entries and returns 2. It returns 0 when the first bar is real or when every bar is a
        // default.
        int offSet = 0;
        for (int i = 0; i < objVector2.size(); i++) {
            if ((((float[]) objVector2.elementAt(i))[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)) {
                offSet = i;
                break;
            } else {
                m_objParabolicSARVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                m_objParabolicSARColorVector.add(m_objUpTrendColor);
            }
        }
        return offSet;
    }

    /**
     * Method to set the modified extremdy point, current acceleration factor,
     * High value of candle stick, Low value of candle stick,
     * Current SAR and Position of SAR(in Long or Short)
     *
     * @param objVector2 : - vector of raw data
     * @param objVector1 : - vector of raw data
     */
    public synchronized void computeLastTick(Vector<Tick> objVector2, Vector<float[]> objVector1) {
        // Outside Asian-chart mode the SAR is advanced one bar at a time from the saved state; in
        // that mode it is recomputed from scratch on each call.
        if (!m_objMainFrameClass.m_bAsianChartFlag) {
            // objVector2 is only tested for emptiness; the bar values come from objVector1, where
            // element [2] is the high and [3] the low.
            if (objVector2.isEmpty() || objVector2 == null) {
                clearAllVector();
                return;
            }
            // Index of the newest bar, which is also the index of the SAR entry dropped when the
            // bar count has not grown.
            int nIndex = objVector1.size() - 1;
            // With no earlier result, the full pass runs instead; it also seeds the running-state
            // fields.
            if (m_objParabolicSARVector.isEmpty() || m_objParabolicSARVector == null) {
                computeCoordinates(null, objVector1, 0, 0, 0, objVector1.size(), getPeriod(), 0.0f, 0.0f, getType(), null);
                return;
            } else {

                // Equal sizes mean the newest bar already has an entry and has just been updated.
                // The state rolls back to the snapshot taken before that bar, and its entry is
                // dropped, so the step below reapplies it with the new high and low. When the bar
                // vector has grown by one, this block is skipped.
                if (objVector1.size() == m_objParabolicSARVector.size()) {

                    m_nCurrentPosition = m_nPreviousCurrentPosition;
                    m_nCurrentSAR = m_nPreviousCurrentSAR;
                    m_nNewHigh = m_nLastNewHigh;
                    m_nNewLow = m_nLastNewLow;
                    m_nCurrentEP = m_nPreviousCurrentEP;
                    m_nCurrentAF = m_nPreviousCurrentAF;

                    m_objParabolicSARVector.remove(nIndex);
                    m_objParabolicSARColorVector.remove(nIndex);
                }

                // Snapshot of the state before applying the newest bar, used by the rollback above
                // the next time this same bar is updated.
                m_nPreviousCurrentPosition = m_nCurrentPosition;
                m_nPreviousCurrentSAR = m_nCurrentSAR;
                m_nLastNewHigh = m_nNewHigh;
                m_nLastNewLow = m_nNewLow;
                m_nPreviousCurrentEP = m_nCurrentEP;
                m_nPreviousCurrentAF = m_nCurrentAF;

                // Previous bar's range; each new SAR is kept outside both this range and the
                // current bar's.
                float nOldHigh = m_nNewHigh;
                float nOldLow = m_nNewLow;


                m_nNewHigh = (objVector1.elementAt(nIndex))[2];
                m_nNewLow = (objVector1.elementAt(nIndex))[3];

                // In a long position, a low at or below the SAR reverses to short. Worked case:
                // SAR 10, EP 12, new low 9.5 ≤ 10 gives short, with the SAR reset to the old EP
                // 12, the EP set to 9.5 and the AF back to the initial factor.
                if (m_nCurrentPosition == INFOFEED_PSAR_LONG_POSITION) {
                    if (m_nNewLow <= m_nCurrentSAR) {
                        m_nCurrentPosition = INFOFEED_PSAR_SHORT_POSITION;
                        m_nCurrentSAR = m_nCurrentEP;
                        m_nCurrentEP = m_nNewLow;
                        m_nCurrentAF = m_nInitialAF;

                        // After a reversal to short, the SAR may not start below either high. With
                        // old high 11.8 and new high 10.4, the value 12 stays.
                        if (m_nCurrentSAR < nOldHigh) {
                            m_nCurrentSAR = nOldHigh;
                        }
                        if (m_nCurrentSAR < m_nNewHigh) {
                            m_nCurrentSAR = m_nNewHigh;
                        }

                        // The entry recorded for this bar is the reset SAR, while the projection
                        // below becomes the level tested against the next bar.
                        m_objParabolicSARVector.add(new float[]{m_nCurrentSAR});
                        m_objParabolicSARColorVector.add(m_objDownTrendColor);

                        // Projection toward the new EP: 12 + 0.02 × (9.5 − 12) = 11.95. It is then
                        // raised to at least both highs, and 11.8 and 10.4 leave it at 11.95.
                        m_nCurrentSAR = m_nCurrentSAR + ((float) m_nCurrentAF * (m_nCurrentEP - m_nCurrentSAR));


                        if (m_nCurrentSAR < nOldHigh) {
                            m_nCurrentSAR = nOldHigh;
                        }
                        if (m_nCurrentSAR < m_nNewHigh) {
                            m_nCurrentSAR = m_nNewHigh;
                        }

                    } else {
                        // No reversal: record the SAR that was projected for this bar, then
                        // project the next one.
                        m_objParabolicSARVector.add(new float[]{m_nCurrentSAR});
                        m_objParabolicSARColorVector.add(m_objUpTrendColor);

                        // A new high becomes the extreme point and raises the AF by one step,
                        // capped at m_nMaxAF. With the 0.02/0.02/0.2 defaults the AF goes 0.02,
                        // 0.04, … and reaches 0.2 after nine new highs.
                        if (m_nNewHigh > m_nCurrentEP) {
                            m_nCurrentEP = m_nNewHigh;
                            m_nCurrentAF = m_nCurrentAF + m_nAFIncrementor;
                            if (m_nCurrentAF > m_nMaxAF) {
                                m_nCurrentAF = m_nMaxAF;
                            }
                        }
                        // The long projection moves the SAR up toward the EP: SAR 10, EP 13, AF
                        // 0.04 gives 10 + 0.04 × 3 = 10.12. It is then capped at the lower of the
                        // previous and current lows, so it never enters either bar.
                        m_nCurrentSAR = m_nCurrentSAR + ((float) m_nCurrentAF * (m_nCurrentEP - m_nCurrentSAR));

                        if (m_nCurrentSAR > nOldLow) {
                            m_nCurrentSAR = nOldLow;
                        }
                        if (m_nCurrentSAR > m_nNewLow) {
                            m_nCurrentSAR = m_nNewLow;
                        }
                    }
                } else {
                    // In a short position, a high at or above the SAR reverses to long. This
                    // mirrors the long branch with highs and lows swapped, and the SAR is capped
                    // below both lows.
                    if (m_nNewHigh >= m_nCurrentSAR) {
                        m_nCurrentPosition = INFOFEED_PSAR_LONG_POSITION;
                        m_nCurrentSAR = m_nCurrentEP;
                        m_nCurrentEP = m_nNewHigh;
                        m_nCurrentAF = m_nInitialAF;

                        if (m_nCurrentSAR > nOldLow) {
                            m_nCurrentSAR = nOldLow;
                        }
                        if (m_nCurrentSAR > m_nNewLow) {
                            m_nCurrentSAR = m_nNewLow;
                        }

                        m_objParabolicSARVector.add(new float[]{m_nCurrentSAR});
                        m_objParabolicSARColorVector.add(m_objUpTrendColor);

                        m_nCurrentSAR = m_nCurrentSAR + ((float) m_nCurrentAF * (m_nCurrentEP - m_nCurrentSAR));

                        if (m_nCurrentSAR > nOldLow) {
                            m_nCurrentSAR = nOldLow;
                        }
                        if (m_nCurrentSAR > m_nNewLow) {
                            m_nCurrentSAR = m_nNewLow;
                        }

                    } else {
                        m_objParabolicSARVector.add(new float[]{m_nCurrentSAR});
                        m_objParabolicSARColorVector.add(m_objDownTrendColor);

                        // A new low extends the short extreme and accelerates the same way a new
                        // high does in the long branch.
                        if (m_nNewLow < m_nCurrentEP) {
                            m_nCurrentEP = m_nNewLow;
                            m_nCurrentAF = m_nCurrentAF + m_nAFIncrementor;

                            if (m_nCurrentAF > m_nMaxAF) {
                                m_nCurrentAF = m_nMaxAF;
                            }
                        }
                        // The short projection moves the SAR down toward the EP, then it is raised
                        // to at least both highs.
                        m_nCurrentSAR = m_nCurrentSAR + ((float) m_nCurrentAF * (m_nCurrentEP - m_nCurrentSAR));

                        if (m_nCurrentSAR < nOldHigh) {
                            m_nCurrentSAR = nOldHigh;
                        }
                        if (m_nCurrentSAR < m_nNewHigh) {
                            m_nCurrentSAR = m_nNewHigh;
                        }
                    }
                }
            }
        } else {

            // Clearing first makes the emptiness test below true, so in Asian mode every call
            // triggers a full recomputation.
            clearAllVector();
            if (m_objParabolicSARVector.isEmpty() || m_objParabolicSARVector == null) {
                computeCoordinates(null, objVector1, 0, 0, 0, objVector1.size(), getPeriod(), 0.0f, 0.0f, getType(), null);
                return;
            }
        }

    }

    /**
     * Method to compute the Parabolic SAR of the data
     *
     * @param objVector1 - vector of raw data
     */
    public void computeParabolicSARCoordinates(Graphics objGraphics, Vector<float[]> objVector1, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        // Runs a full pass over every float[] bar ([2] high, [3] low); the graphics, size, index
        // and period arguments are not read. The first bar seeds a long position with the SAR at
        // its low and the EP at its high, and each later bar is processed the same way
        // computeLastTick does it. At the end the running state is copied to the fields and
        // m_bSetCalcPeriod is cleared.
        try {
            // With no bars, nothing changes: the earlier vectors, state and flag stay as they
            // were.
            if (1 > objVector1.size()) {
                return;
            }
            float nData1,
                    nSAR,
                    nNewHigh,
                    nNewLow;
            float nOldHigh,
                    nOldLow;
            float nEX;                  //contains value of extreme point


            m_objParabolicSARVector.clear();
            m_objParabolicSARVector = null;
            // Fresh vectors are sized to 120% of the bar count and grow by 20%, so 100 bars give
            // capacity 120 and increment 20. For one or two bars the increment rounds to 0, and
            // Vector then doubles its capacity instead.
            m_objParabolicSARVector = new Vector(Math.round((float) objVector1.size() * 1.2f), Math.round((float) objVector1.size() * 0.2f));

            m_objParabolicSARColorVector.clear();
            m_objParabolicSARColorVector = null;
            m_objParabolicSARColorVector = new Vector<Color>(Math.round((float) objVector1.size() * 1.2f), Math.round((float) objVector1.size() * 0.2f));

            float nCurrentAF = m_nInitialAF;    //acceleration factor used while walking the data

            //the SAR starts at the low of the first bar
            nSAR = (objVector1.elementAt(0))[3];

            // Entry 0 gets a SAR but no colour. Each loop iteration adds one value and one colour,
            // and one colour is appended after the loop, so both vectors end with one entry per
            // bar and colour k is chosen while processing bar k+1.
            m_objParabolicSARVector.add(new float[]{nSAR});
            m_nCurrentPosition = INFOFEED_PSAR_LONG_POSITION;

            nNewHigh = (objVector1.elementAt(0))[2];
            nNewLow = (objVector1.elementAt(0))[3];

            nEX = nNewHigh;

            for (int i = 1; i < objVector1.size(); i++) {

                // The snapshot is taken before each bar, so after the loop it holds the state
                // before the last bar, which is what computeLastTick restores when that bar is
                // updated.
                m_nPreviousCurrentPosition = m_nCurrentPosition;
                m_nPreviousCurrentSAR = nSAR;
                m_nLastNewHigh = nNewHigh;
                m_nLastNewLow = nNewLow;
                m_nPreviousCurrentEP = nEX;
                m_nPreviousCurrentAF = nCurrentAF;

                // Previous bar's range, kept for the clamping after each projection.
                nOldHigh = nNewHigh;
                nOldLow = nNewLow;

                nData1 = (objVector1.elementAt(i))[2];
                nNewHigh = nData1;
                nData1 = (objVector1.elementAt(i))[3];
                nNewLow = nData1;

                if (m_nCurrentPosition == INFOFEED_PSAR_LONG_POSITION) {
                    // Same reversal rule as in computeLastTick; the colour appended in this branch
                    // is the up-trend colour of the position being left.
                    if (nNewLow <= nSAR) {
                        m_nCurrentPosition = INFOFEED_PSAR_SHORT_POSITION;
                        nSAR = nEX;
                        nEX = nNewLow;
                        nCurrentAF = m_nInitialAF;

                        if (nSAR < nOldHigh) {
                            nSAR = nOldHigh;
                        }
                        if (nSAR < nNewHigh) {
                            nSAR = nNewHigh;
                        }

                        m_objParabolicSARVector.add(new float[]{nSAR});
                        m_objParabolicSARColorVector.add(m_objUpTrendColor);

                        nSAR = nSAR + (nCurrentAF * (nEX - nSAR));

                        if (nSAR < nOldHigh) {
                            nSAR = nOldHigh;
                        }
                        if (nSAR < nNewHigh) {
                            nSAR = nNewHigh;
                        }

                    } else {
                        // No reversal: record the SAR projected for this bar along with the
                        // up-trend colour.
                        m_objParabolicSARVector.add(new float[]{nSAR});
                        m_objParabolicSARColorVector.add(m_objUpTrendColor);

                        if (nNewHigh > nEX) {
                            nEX = nNewHigh;
                            nCurrentAF = nCurrentAF + m_nAFIncrementor;
                            if (nCurrentAF > m_nMaxAF) {
                                nCurrentAF = m_nMaxAF;
                            }
                        }
                        // Each bar moves the SAR by AF times the remaining gap to the EP, then
                        // caps it at both lows.
                        nSAR = nSAR + (nCurrentAF * (nEX - nSAR));

                        if (nSAR > nOldLow) {
                            nSAR = nOldLow;
                        }
                        if (nSAR > nNewLow) {
                            nSAR = nNewLow;
                        }
                    }
                } else {
                    // Short-to-long reversal; the colour appended here is the down-trend colour of
                    // the position being left.
                    if (nNewHigh >= nSAR) {
                        m_nCurrentPosition = INFOFEED_PSAR_LONG_POSITION;
                        nSAR = nEX;
                        nEX = nNewHigh;
                        nCurrentAF = m_nInitialAF;

                        if (nSAR > nOldLow) {
                            nSAR = nOldLow;
                        }
                        if (nSAR > nNewLow) {
                            nSAR = nNewLow;
                        }

                        m_objParabolicSARVector.add(new float[]{nSAR});
                        m_objParabolicSARColorVector.add(m_objDownTrendColor);

                        nSAR = nSAR + (nCurrentAF * (nEX - nSAR));

                        if (nSAR > nOldLow) {
                            nSAR = nOldLow;
                        }
                        if (nSAR > nNewLow) {
                            nSAR = nNewLow;
                        }

                    } else {
                        m_objParabolicSARVector.add(new float[]{nSAR});
                        m_objParabolicSARColorVector.add(m_objDownTrendColor);

                        if (nNewLow < nEX) {
                            nEX = nNewLow;
                            nCurrentAF = nCurrentAF + m_nAFIncrementor;

                            if (nCurrentAF > m_nMaxAF) {
                                nCurrentAF = m_nMaxAF;
                            }
                        }
                        nSAR = nSAR + (nCurrentAF * (nEX - nSAR));

                        if (nSAR < nOldHigh) {
                            nSAR = nOldHigh;
                        }
                        if (nSAR < nNewHigh) {
                            nSAR = nNewHigh;
                        }
                    }
                }
            }

            // The final colour reflects the position after the last bar and makes the colour
            // vector as long as the value vector.
            if (m_nCurrentPosition == INFOFEED_PSAR_LONG_POSITION) {
                m_objParabolicSARColorVector.add(m_objUpTrendColor);
            } else {
                m_objParabolicSARColorVector.add(m_objDownTrendColor);
            }

            // Hands the state to the fields so the next computeLastTick continues from the last
            // bar.
            m_nNewHigh = nNewHigh;
            m_nNewLow = nNewLow;
            m_nCurrentSAR = nSAR;
            m_nCurrentEP = nEX;
            m_nCurrentAF = nCurrentAF;
            m_bSetCalcPeriod = false;

            // The highlight colours match the colour vector's length so draw can use either one.
            m_objHighLightedColorVector.clear();
            for (int i = 0; i < m_objParabolicSARColorVector.size(); i++) {
                m_objHighLightedColorVector.add(ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR);
            }

        } catch (Exception e) {
            // Exceptions are printed and swallowed. The vectors may then be partly filled, and
            // m_bSetCalcPeriod keeps its earlier value.
            e.printStackTrace();
            System.out.println("Error in the ParabolicSARCompute Coordinates");
        }
    }

    /**
     * Method to compute the Parabolic SAR of the data
     *
     * @param objVector1 - vector of raw data
     */
    public synchronized void computeCoordinates(Graphics objGraphics, Vector objVector1, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objTicks) {
        // clears the vectors when there is not enough data to compute
        if (objVector1.size() <= 1) {
            // A single bar is cleared too, so any result here spans at least two bars.
            m_objParabolicSARVector.clear();
            m_objParabolicSARColorVector.clear();
            return;
        }
        // The full pass always covers every bar from index 0, whatever nStartIndex and nEndIndex
        // say; otherwise the cached vectors are kept unchanged.
        if (m_bSetCalcPeriod || m_objParabolicSARVector.isEmpty() || m_objParabolicSARVector == null) {
            computeParabolicSARCoordinates(objGraphics, objVector1, nWidth, nHeight, 0, objVector1.size(), nPeriod, nPx, nPy);
        }
    }

    /**
     * Method to draw the data
     *
     * @param objGraphics1 - Graphics object
     * @param objVector1 - vector to be plotted
     * @param nStartIndex - index of the first value to draw
     * @param nHighlightFlag - 0 draws the indicator with the highlighting colors
     */
    public synchronized void draw(Graphics objGraphics1, Vector objVector1, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag) {
        // Stored before the empty check so getArray and getValue use the same start as this draw.
        m_nNewStartIndex = nStartIndex;

        // Drawing is skipped only when both the passed data and the SAR vector are empty.
        if (objVector1.size() <= 0 && m_objParabolicSARVector.size() <= 0) {
            return;
        }
        // A study draws the vector it is given, scaled by its plotter's global max and min, with
        // the trend colours attached.
        if (m_nStudyORIndicator == 1) {
            m_objChartGenerator.setSuperTrendANDParabolicSARColorVector(m_objParabolicSARColorVector);

            m_objChartGenerator.generateChart(objGraphics1, objVector1, nWidth, nHeight, m_nNewStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0,
                    m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);

        } else {

            // An indicator draws its own SAR vector on the host plotter's price scale; flag 0
            // replaces the trend colours with the uniform highlight colours.
            if (nHighlightFlag == 0) {
                m_objChartGenerator.setSuperTrendANDParabolicSARColorVector(m_objHighLightedColorVector);
            } else {
                m_objChartGenerator.setSuperTrendANDParabolicSARColorVector(m_objParabolicSARColorVector);
            }
            m_objChartGenerator.generateChart(objGraphics1, m_objParabolicSARVector, nWidth, nHeight, m_nNewStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 0,
                    m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, true, m_nParabolicSARMax, m_nParabolicSARMin, 0,
                    m_nPointChartSize);
        }
    }//end;

    /**
     * use to fetch the value of Parabolic SAR
     *
     * @param nVectorIndex - index of the value to fetch
     * @return strArray - string array of the symbol and corresponding values
     */
    public String[] getArray(int nVectorIndex) {
        // nVectorIndex is relative to the first visible bar stored by draw, so with start 40,
        // index 5 reads entry 45. Slot 0 gets the display name and slot 1 the formatted SAR; slots
        // 2 and 3, and every slot when the index is out of range, stay null.
        String strArray[] = new String[4];

        if ((nVectorIndex >= 0) && (nVectorIndex + m_nNewStartIndex <= m_objParabolicSARVector.size() - 1)) {
            strArray[0] = getIndicatorClassName();
            strArray[1] = m_objPlotter.m_objNumberFormat.format((((float[]) m_objParabolicSARVector.elementAt(nVectorIndex + m_nNewStartIndex))[0]));
        }
        return strArray;
    }//end;

    /**
     * returns configuration of indicator to be saved
     */
    public String saveConfigurationString() {
        // Fields are '|'-separated in the order loadTemplateObject reads them: min AF, step, max
        // AF, width, two dash lengths, two colours, chart type, previous chart type, hide flag,
        // plotter height, study flag and point size.
        String strConfigurationString = "";
        String strMinAF = String.valueOf(m_nInitialAF);
        String strAFInc = String.valueOf(m_nAFIncrementor);
        String strMaxAF = String.valueOf(m_nMaxAF);
        String strLineWidth = String.valueOf(m_nLineWidth);
        String strDash0 = String.valueOf(m_objDashPattern[0]);
        String strDash1 = String.valueOf(m_objDashPattern[1]);
        String strUpColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        // Height as a percentage of the centre panel: a 150-pixel plotter in a 600-pixel panel
        // gives 25.0.
        String strHeight = String.valueOf(((float) m_objPlotter.getHeight() / m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100f);
        String strStudyOrIndicator = String.valueOf(m_nStudyORIndicator);
        // The indicator form starts with "#|1|" and the study form with "@#|", so the two differ
        // in their leading characters.
        if (m_nStudyORIndicator == 0) {
            strConfigurationString = "#|" + String.valueOf(1) + "|" + getClass().getName() + "|" + strMinAF + "|" + strAFInc + "|" + strMaxAF + "|" + strLineWidth + "|" + strDash0 + "|" + strDash1 + "|" + strUpColor + "|" + strDownColor + "|" + m_nChartTemplateType + "|" + m_nPrevChartTemplateType + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + strHeight + "|" + strStudyOrIndicator + "|" + m_nPointChartSize;
        } else {
            strConfigurationString = "@#|" + getClass().getName() + "|" + strMinAF + "|" + strAFInc + "|" + strMaxAF + "|" + strLineWidth + "|" + strDash0 + "|" + strDash1 + "|" + strUpColor + "|" + strDownColor + "|" + m_nChartTemplateType + "|" + m_nPrevChartTemplateType + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + strHeight + "|" + strStudyOrIndicator + "|" + m_nPointChartSize;
        }

        return strConfigurationString;
    }//end;

    /**
     * used to load indicator from configuration string
     */
    public void loadTemplateObject(String strLine, TGraph objTGraph1) {
        m_objMainFrameClass = objTGraph1;
        // Builds the display table only once per frame, then adds it again whenever the frame asks
        // through m_bAddTable.
        if (!m_objMainFrameClass.m_bCheckDisplayTable) {
            m_objMainFrameClass.addTable();
            m_objMainFrameClass.m_objDisplayTable.buildUI();
            m_objMainFrameClass.m_bCheckDisplayTable = true;
        }
        if (m_objMainFrameClass.m_bAddTable) {
            m_objMainFrameClass.addTable();
        }
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        // '#' splits a study's string into its own section plus one section per nested tool or
        // indicator; an indicator's string is read with '|' only.
        StringTokenizer objMainTokenizer = new StringTokenizer(strLine, "#");
        StringTokenizer objTokenizer;

        String strTool = "";
        String strTemp = "";
        // For a study, the first '#' token is kept in strTool, and nested tools below load only
        // when it equals "true"; the second token holds this object's fields.
        if (m_nStudyORIndicator == 1) {
            strTool = objMainTokenizer.nextToken();
            strTemp = objMainTokenizer.nextToken();
            objTokenizer = new StringTokenizer(strTemp, "|");
        } else {
            objTokenizer = new StringTokenizer(strLine, "|");
            // For an indicator, the leading integer is parsed and discarded; a non-numeric token
            // throws NumberFormatException here.
            Integer.parseInt(objTokenizer.nextToken());
        }

        objTokenizer.nextToken(); //class name
        m_nInitialAF = Float.parseFloat(objTokenizer.nextToken());
        m_nAFIncrementor = Float.parseFloat(objTokenizer.nextToken());
        m_nMaxAF = Float.parseFloat(objTokenizer.nextToken());
        m_nLineWidth = Float.parseFloat(objTokenizer.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(objTokenizer.nextToken());
        m_objDashPattern[1] = Float.parseFloat(objTokenizer.nextToken());

        // The stroke is rebuilt to match the loaded width and dashes.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);

        String strUpColor = objTokenizer.nextToken();
        String strDownColor = objTokenizer.nextToken();
        m_objUpTrendColor = GeneralMethods.getColorFromString(strUpColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strDownColor);

        // From here on the fields are optional. A missing chart type falls back to LINE_CHART, the
        // others keep their current values, and the plotter height stays -1.
        if (objTokenizer.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt(objTokenizer.nextToken());
        } else {
            m_nChartTemplateType = ChartConstants.LINE_CHART;
        }
        if (objTokenizer.hasMoreTokens()) {
            m_nPrevChartTemplateType = Integer.parseInt(objTokenizer.nextToken());
        }

        String strHide = "";

        if (objTokenizer.hasMoreTokens()) {
            strHide = objTokenizer.nextToken();
        }
        float nPlotterHeight = -1;
        if (objTokenizer.hasMoreTokens()) {
            nPlotterHeight = Float.parseFloat(objTokenizer.nextToken());
        }
        if (objTokenizer.hasMoreTokens()) {
            m_nStudyORIndicator = Integer.parseInt(objTokenizer.nextToken());
        }
        if (objTokenizer.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(objTokenizer.nextToken());
        }
        m_nLTPMax = 0;
        m_nLTPMin = 0;
        if (m_nStudyORIndicator == 0) {
            // The loaded style is remembered as the last visible one unless the chart is invisible
            // and a previous style is already stored.
            if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART || m_nPrevChartTemplateType == 0) {
                m_nPrevChartTemplateType = m_nChartTemplateType;
            }

        } else if (m_nStudyORIndicator == 1) {
            // A study adds its own plotter, registers itself as that plotter's config frame and
            // restores the hide state, then loads each remaining section into it.
            createPopUpMenu();
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
            m_objMainFrameClass.addPlotter(this, nPlotterHeight);
            Plotter objNewPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            objNewPlotter.setConfigFrame(this);
            objNewPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHide));

            while (objMainTokenizer.hasMoreTokens()) {

                String strToolorIndicator = objMainTokenizer.nextToken();
                StringTokenizer objInternalStringtokenizer = new StringTokenizer(strToolorIndicator, "|");

                // A section whose first field is 3 is a tool; any other section is loaded as an
                // indicator, by class name inside the Chart package.
                if (Integer.parseInt(objInternalStringtokenizer.nextToken()) == 3) {
                    if (strTool.equals("true")) {
                        String strInterValueClassName = objInternalStringtokenizer.nextToken();
                        try {
                            // A failure to create or load one nested item is printed and skipped,
                            // so the remaining sections still load.
                            Tools objInternaltools = (Tools) Class.forName("Chart." + strInterValueClassName).newInstance();
                            objInternaltools.loadTemplateObject(strToolorIndicator, objTGraph1);
                            objNewPlotter.m_objToolsTickListVector.addElement(objInternaltools);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    String strInterValueClassName = objInternalStringtokenizer.nextToken();
                    try {
                        Indicator objInternalIndicator = (Indicator) Class.forName("Chart." + strInterValueClassName).newInstance();
                        objInternalIndicator.loadTemplateObject(strToolorIndicator, objTGraph1);
                        objNewPlotter.m_objIndicatorConfigListVector.add(objInternalIndicator);

                        GeneralConfigFrameInterface objInternalgeneralConfigInterface = (GeneralConfigFrameInterface) objNewPlotter.m_objIndicatorConfigListVector.elementAt(objNewPlotter.m_objIndicatorConfigListVector.size() - 1);

                        String strKey = objInternalgeneralConfigInterface.getIndicatorClassName();
                        GeneralizeConfigFrame objGeneralizeConfigFrame = objNewPlotter.m_objGeneralizeConfigFrame;

                        //Creation of GeneralConfigFrame
                        GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                        objGeneralConfigFrameClass.m_objIndicator = objInternalgeneralConfigInterface;
                        objGeneralConfigFrameClass.m_objPlotter = objNewPlotter;
                        // The config record gets a clone of the indicator list as it stands right
                        // after this indicator was added.
                        objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) objNewPlotter.m_objIndicatorConfigListVector.clone();
                        objGeneralizeConfigFrame.setGeneralizeConfigFrame(strKey, objGeneralConfigFrameClass);

                        if (objInternalgeneralConfigInterface instanceof Indicator) {
                            ((Indicator) objInternalgeneralConfigInterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The stroke is rebuilt and the plotter repainted once every nested item is in place.
            setIndicatorStroke(objNewPlotter);
        }
    }

    public void setIndicatorStroke(Plotter objNewPlotter) {
        // Rebuilds the stroke from the current width and dashes, flags the plotter for repaint and
        // repaints it.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        objNewPlotter.setCheckRepaint(1);
        objNewPlotter.repaint();
    }

    /**
     * sets the plotter this indicator belongs to
     */
    public void setGeneralConfigPanel(Plotter objPlotter1) {
        m_objPlotter = objPlotter1;
    }//end;

    /**
     * set width and dash of line
     */
    public void setWidthAndStyle(float nWidth, float[] nDash) {
        // The caller's array itself is stored, not a copy. The stroke is rebuilt and the plotter
        // restarted so the new style shows.
        m_nLineWidth = nWidth;
        m_objDashPattern = nDash;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, nDash, 0.0f);
        m_objPlotter.start();
    }//end;

    /**
     * get the width of the line
     */
    public float getWidth() {
        return m_nLineWidth;
    }

    /**
     * get the dash pattern of the line
     */
    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    /**
     * used to get vector
     */
    public Vector getIndicatorVector() {
        return m_objParabolicSARVector;
    }//end;

    /**
     * used to set period of the indicator
     */
    public void setPeriod(float[] nPeriod, int nZIndex) {

        // nZIndex selects which single value of nPeriod is taken: 0 for min AF, 1 for step, 2 for
        // max AF; the other slots are ignored. Any other index changes no parameter but still
        // triggers a recompute below.
        if (nZIndex == 0) {
            m_nInitialAF = nPeriod[0];
        } else if (nZIndex == 1) {
            m_nAFIncrementor = nPeriod[1];
        } else if (nZIndex == 2) {
            m_nMaxAF = nPeriod[2];
        }

        // A study marks every indicator in its plotter for recompute, rebuilds the SAR from the
        // main data through the Tick computeCoordinates, and passes the result to the plotter as
        // its data.
        if (m_nStudyORIndicator == 1) {

            for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
            }
            Vector objParabolicSARVector = new Vector();
            m_bSetCalcPeriod = true;
            objParabolicSARVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), 0, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(objParabolicSARVector);
            m_objPlotter.start();

        } else {
            // For an indicator, the raised flag makes the next computeCoordinates rebuild, and the
            // plotter rescales before it restarts.
            m_bSetCalcPeriod = true;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        }
    }//end;

    /**
     * used to set a color of an indicator
     */
    public void setColor(Color objColor[], int nZIndex) {
        // objColor[0] is the up-trend colour and [1] the down-trend colour, the same order
        // getIndicatorsColor uses; nZIndex is not read. Both branches force a recompute so the
        // colour vector is rebuilt with the new colours.
        if (m_nStudyORIndicator == 1) {
            m_objUpTrendColor = objColor[0];
            m_objDownTrendColor = objColor[1];
            for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
            }
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
            m_bSetCalcPeriod = true;
            Vector objParabolicSARVector = new Vector();
            objParabolicSARVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), 0, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(objParabolicSARVector);
            m_objPlotter.start();
        } else {
            m_objUpTrendColor = objColor[0];
            m_objDownTrendColor = objColor[1];
            m_bSetCalcPeriod = true;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        }
    }//end;

    /**
     * handles point size, chart type and applied indicator changes
     */
    public void setMethodType(int nType, int nMethod) {

        // Method 9 sets the point size for either form: nType 0 gives 2, nType 3 gives 8.
        if (nMethod == 9) {
            m_nPointChartSize = nType + nType + 2;
            m_objPlotter.start();
        } else if (m_nStudyORIndicator == 1) {
            // For a study, method 0 changes the chart type, and method 3 adds the indicator at
            // position nType of the price-indicator table to this plotter; position 0 does
            // nothing.
            if (nMethod == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(nType);
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (nMethod == 3) {
                if (nType == 0) {
                    return;
                }
                m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nType))), m_objPlotter);
            }
        } else {
            // For an indicator only method 0 is handled, and the new type is also stored as the
            // last visible one.
            if (nMethod == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(nType);
                m_nPrevChartTemplateType = m_nChartTemplateType;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            }
        }
    }//end;

    /**
     * returns class name
     */
    public String getIndicatorClassName() {

        // A study is always named "Parabolic". An indicator drops "Parabolic" from its name and
        // appends its parameters, so "ParabolicSAR2" with the defaults gives
        // "SAR2[0.02,0.02,0.2]".
        if (m_nStudyORIndicator == 1) {
            return "Parabolic";
        } else {
            String strTemp = m_strIndicatorName.replace("Parabolic", "");
            return strTemp + "[" + String.valueOf(m_nInitialAF) + "," + String.valueOf(m_nAFIncrementor) + "," + String.valueOf(m_nMaxAF) + "]";
        }
    }//end;

    /**
     * used to set indicator name
     */
    public void setIndicatorName(String str) {
        // Only an indicator keeps a name; getCount and getIndicatorClassName read it.
        if (m_nStudyORIndicator == 0) {
            m_strIndicatorName = str;
        }
    }//end;

    /**
     * used to get min acceleration factor, acceleration factor step, max
     * acceleration factor, line width, and chart type to be shown in parameters
     * panel
     */
    public String getComponentsList() {
        // Position of the current chart type in the list below, which the panel selects when it
        // opens.
        int nIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);

        String strChartTypeList = "Line~Histogram~Mountain~Points~Invisible~Histogram Line"; //list of all chart types
        // The defaults flag is re-read from the properties each time the panel is built.
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("ParabolicSAR_SetDefault", String.valueOf(false)));
        String strAllIndicatorList = "";
        // The table is read with the keys "0", "1", … up to its size and joined with '~'; a
        // position in this list is the nType that setMethodType later receives.
        for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
            strAllIndicatorList = strAllIndicatorList + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }

        //chart type list followed by the inputs for the three acceleration factor values
        String strComponent = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize) + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|5004|0|0|" + strChartTypeList + "|" + String.valueOf(nIndex) + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("MinAcc") + "#|5003|4|0|" + String.valueOf(m_nInitialAF) + "|" + String.valueOf(Double.MIN_VALUE) + "|" + String.valueOf(Float.MAX_VALUE) + "|" + String.valueOf(m_nLineWidth) + "|" + String.valueOf(m_objDashPattern[0]) + "|" + String.valueOf(m_objDashPattern[1]) + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("AccStep") + "#|5003|4|1|" + String.valueOf(m_nAFIncrementor) + "|" + String.valueOf(Double.MIN_VALUE) + "|" + String.valueOf(Float.MAX_VALUE) + "|" + String.valueOf(m_nLineWidth) + "|" + String.valueOf(m_objDashPattern[0]) + "|" + String.valueOf(m_objDashPattern[1]) + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("MaxAcc") + "#|5003|4|2|" + String.valueOf(m_nMaxAF) + "|" + String.valueOf(Double.MIN_VALUE) + "|" + String.valueOf(Float.MAX_VALUE) + "|" + String.valueOf(m_nLineWidth) + "|" + String.valueOf(m_objDashPattern[0]) + "|" + String.valueOf(m_objDashPattern[1]);

        // Only a study offers the list of indicators to apply, with entry 0 selected.
        if (m_nStudyORIndicator == 1) {
            strComponent = strComponent + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|5004|3|3|" + strAllIndicatorList + "|" + 0;
        }
        return strComponent;
    }//end;

    /**
     * used to delete new plotter or indicator
     */
    public void deleteIndicator() {
        // A study removes its whole plotter. An indicator removes itself from the host plotter's
        // list, clears the value table and rescales the plotter.
        if (m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else {
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(this);
            m_objMainFrameClass.tableDispose();
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }//end;

    /**
     * return the colors
     */
    public Color[] getIndicatorsColor() {
        // The same array is returned on every call, so all callers share it.
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }//end;

    /**
     * Tick-based twin of the non-Asian path of computeLastTick above, reading m_nHigh and m_nLow
     * from the newest Tick. When no SAR has been computed yet, it runs the Tick full pass through
     * computeCoordinates.
     */
    public synchronized void computeLastTick(Vector<Tick> objVector2) {
        if (objVector2.isEmpty() || objVector2 == null) {
            clearAllVector();
            return;
        }
        int nIndex = objVector2.size() - 1;
        if (m_objParabolicSARVector.isEmpty() || m_objParabolicSARVector == null) {
            computeCoordinates(objVector2, 0, 0, 0, objVector2.size(), getPeriod(), 0.0f, 0.0f);
            return;
        } else {

            // Same rollback rule as the float[] version: equal counts mean the last tick was
            // updated in place, so its entry and state step are undone first.
            if (objVector2.size() == m_objParabolicSARVector.size()) {

                m_nCurrentPosition = m_nPreviousCurrentPosition;
                m_nCurrentSAR = m_nPreviousCurrentSAR;
                m_nNewHigh = m_nLastNewHigh;
                m_nNewLow = m_nLastNewLow;
                m_nCurrentEP = m_nPreviousCurrentEP;
                m_nCurrentAF = m_nPreviousCurrentAF;

                m_objParabolicSARVector.remove(nIndex);
                m_objParabolicSARColorVector.remove(nIndex);
            }

            // Snapshot taken before applying the newest tick, for the next rollback.
            m_nPreviousCurrentPosition = m_nCurrentPosition;
            m_nPreviousCurrentSAR = m_nCurrentSAR;
            m_nLastNewHigh = m_nNewHigh;
            m_nLastNewLow = m_nNewLow;
            m_nPreviousCurrentEP = m_nCurrentEP;
            m_nPreviousCurrentAF = m_nCurrentAF;

            float nOldHigh = m_nNewHigh;
            float nOldLow = m_nNewLow;


            m_nNewHigh = objVector2.elementAt(nIndex).m_nHigh;
            m_nNewLow = objVector2.elementAt(nIndex).m_nLow;

            if (m_nCurrentPosition == INFOFEED_PSAR_LONG_POSITION) {
                // The reversal, acceleration and clamping rules here match the float[]
                // computeLastTick step for step.
                if (m_nNewLow <= m_nCurrentSAR) {
                    m_nCurrentPosition = INFOFEED_PSAR_SHORT_POSITION;
                    m_nCurrentSAR = m_nCurrentEP;
                    m_nCurrentEP = m_nNewLow;
                    m_nCurrentAF = m_nInitialAF;

                    if (m_nCurrentSAR < nOldHigh) {
                        m_nCurrentSAR = nOldHigh;
                    }
                    if (m_nCurrentSAR < m_nNewHigh) {
                        m_nCurrentSAR = m_nNewHigh;
                    }

                    m_objParabolicSARVector.add(new float[]{m_nCurrentSAR});
                    m_objParabolicSARColorVector.add(m_objDownTrendColor);

                    m_nCurrentSAR = m_nCurrentSAR + ((float) m_nCurrentAF * (m_nCurrentEP - m_nCurrentSAR));

                    if (m_nCurrentSAR < nOldHigh) {
                        m_nCurrentSAR = nOldHigh;
                    }
                    if (m_nCurrentSAR < m_nNewHigh) {
                        m_nCurrentSAR = m_nNewHigh;
                    }

                } else {
                    m_objParabolicSARVector.add(new float[]{m_nCurrentSAR});
                    m_objParabolicSARColorVector.add(m_objUpTrendColor);

                    if (m_nNewHigh > m_nCurrentEP) {
                        m_nCurrentEP = m_nNewHigh;
                        m_nCurrentAF = m_nCurrentAF + m_nAFIncrementor;
                        if (m_nCurrentAF > m_nMaxAF) {
                            m_nCurrentAF = m_nMaxAF;
                        }
                    }
                    // Long projection toward the EP, capped at both lows.
                    m_nCurrentSAR = m_nCurrentSAR + ((float) m_nCurrentAF * (m_nCurrentEP - m_nCurrentSAR));

                    if (m_nCurrentSAR > nOldLow) {
                        m_nCurrentSAR = nOldLow;
                    }
                    if (m_nCurrentSAR > m_nNewLow) {
                        m_nCurrentSAR = m_nNewLow;
                    }
                }
            } else {
                if (m_nNewHigh >= m_nCurrentSAR) {
                    m_nCurrentPosition = INFOFEED_PSAR_LONG_POSITION;
                    m_nCurrentSAR = m_nCurrentEP;
                    m_nCurrentEP = m_nNewHigh;
                    m_nCurrentAF = m_nInitialAF;

                    if (m_nCurrentSAR > nOldLow) {
                        m_nCurrentSAR = nOldLow;
                    }
                    if (m_nCurrentSAR > m_nNewLow) {
                        m_nCurrentSAR = m_nNewLow;
                    }

                    m_objParabolicSARVector.add(new float[]{m_nCurrentSAR});
                    m_objParabolicSARColorVector.add(m_objUpTrendColor);

                    m_nCurrentSAR = m_nCurrentSAR + ((float) m_nCurrentAF * (m_nCurrentEP - m_nCurrentSAR));

                    if (m_nCurrentSAR > nOldLow) {
                        m_nCurrentSAR = nOldLow;
                    }
                    if (m_nCurrentSAR > m_nNewLow) {
                        m_nCurrentSAR = m_nNewLow;
                    }

                } else {
                    m_objParabolicSARVector.add(new float[]{m_nCurrentSAR});
                    m_objParabolicSARColorVector.add(m_objDownTrendColor);

                    if (m_nNewLow < m_nCurrentEP) {
                        m_nCurrentEP = m_nNewLow;
                        m_nCurrentAF = m_nCurrentAF + m_nAFIncrementor;

                        if (m_nCurrentAF > m_nMaxAF) {
                            m_nCurrentAF = m_nMaxAF;
                        }
                    }
                    // Short projection toward the EP, raised to at least both highs.
                    m_nCurrentSAR = m_nCurrentSAR + ((float) m_nCurrentAF * (m_nCurrentEP - m_nCurrentSAR));

                    if (m_nCurrentSAR < nOldHigh) {
                        m_nCurrentSAR = nOldHigh;
                    }
                    if (m_nCurrentSAR < m_nNewHigh) {
                        m_nCurrentSAR = m_nNewHigh;
                    }
                }
            }
        }
    }

    public void setStudiesUsed(Plotter objGeneralPlotter, GeneralConfigFrameInterface objIndicator) {
    }//end;

    /**
     * set the Min and max values of studies
     */
    public void setIndicatorMaxMinValue(float nOpenPriceVolumeMin, float nOpenPriceVolumeMax) {
        // Only an indicator keeps its own value bounds; for a study the getters below report 0.
        if (m_nStudyORIndicator == 0) {
            m_nParabolicSARMax = nOpenPriceVolumeMax;
            m_nParabolicSARMin = nOpenPriceVolumeMin;
        }
    }//end;

    /**
     * get the indicator max value
     */
    public float getIndicatorMax() {
        if (m_nStudyORIndicator == 0) {
            return m_nParabolicSARMax;
        } else {
            return 0;
        }
    }//end;

    /**
     * get the indicator min value
     */
    public float getIndicatorMin() {
        if (m_nStudyORIndicator == 0) {
            return m_nParabolicSARMin;
        } else {
            return 0;
        }
    }//end;

    /**
     * get the operand names
     */
    public String[] getOperandNamesList() {
        // One operand, named by toString, found at data index 0 of each entry.
        return new String[]{toString()};
    }//end;

    /**
     * get the operand data index
     */
    public int[] getOperandDataIndexsList() {
        return new int[]{0};
    }//end;

    /**
     * get the value at
     */
    public float getValue(int nVectorIndex, int Operand) {
        // Absolute index, not shifted by the visible start; out of range it returns the default
        // value. SAR entries hold one element, so Operand 0 is the only index they accept.
        if ((nVectorIndex >= 0) && (nVectorIndex <= m_objParabolicSARVector.size() - 1)) {
            return ((float[]) m_objParabolicSARVector.elementAt(nVectorIndex))[Operand];
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }//end;

    /**
     * get the count
     */
    public int getCount() {
        if (m_nStudyORIndicator == 1) {
            return 0;
        }

        // A name equal to "ParabolicSAR" gives 0. "ParabolicSAR3" gives 3, taken from the text
        // after toString's 12 characters; a suffix that is not a number throws
        // NumberFormatException.
        if (toString().equalsIgnoreCase(m_strIndicatorName)) {
            return 0;
        } else {
            return Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length()));
        }
    }//end;

    /**
     * get indicator name if new plotter then return toString() else m_strIndicatorName
     */
    public String getIndicatorName() {
        if (m_nStudyORIndicator == 1) {
            return toString();
        } else {
            return m_strIndicatorName;
        }
    }//end;

    /**
     * get the value at
     */
    public float getValue(int nVectorIndex, int Operand, int nStartIndex, int nVisibleCount) {
        // Shifted by the start stored by draw; nStartIndex and nVisibleCount are not read.
        if ((nVectorIndex >= 0) && (nVectorIndex + m_nNewStartIndex <= m_objParabolicSARVector.size() - 1)) {
            return ((float[]) m_objParabolicSARVector.elementAt(nVectorIndex + m_nNewStartIndex))[Operand];
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }//end;

    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    public void clearAllVector() {
        // Clears both vectors in place, keeping the same Vector objects that callers may already
        // hold.
        if (m_objParabolicSARVector != null) {
            m_objParabolicSARVector.clear();
        }
        if (m_objParabolicSARColorVector != null) {
            m_objParabolicSARColorVector.clear();
        }
    }

    public float[] getPeriodArray() {
        // The order min, step, max matches the nZIndex values setPeriod accepts.
        float[] nArray = new float[3];
        nArray[0] = m_nInitialAF;
        nArray[1] = m_nAFIncrementor;
        nArray[2] = m_nMaxAF;
        return nArray;
    }

    public void setCheckFlag(boolean bDefaults, int nFlagType) {
        // Flag type 100 saves the current settings as defaults; the key names match those the
        // constructor reads, trailing space included.
        if (nFlagType == 100) {
            m_bDefaultValues = bDefaults;
            String[] strProperties = new String[]{"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Min Acc", "Acc Step", "Max Acc ", "Chart Type", "SetDefault", "Point Size"};
            Object[] objValues = new Object[]{m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nInitialAF, m_nAFIncrementor, m_nMaxAF, m_nChartTemplateType, m_bDefaultValues, m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strProperties, objValues, "ParabolicSAR");
        }
    }

    public boolean getCheckFlag(int nFlagType) {
        // nFlagType is not read.
        return m_bDefaultValues;
    }

    /**
     * get the chart template type
     */
    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int nPreviousChartTemplateType) {
        m_nPrevChartTemplateType = nPreviousChartTemplateType;
    }

    public int getPreviousChartTemplateType() {
        // While the chart is visible the current type is returned; while it is invisible, the type
        // stored before hiding.
        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
            return m_nChartTemplateType;
        } else {
            return m_nPrevChartTemplateType;
        }
    }

    public synchronized Vector computeCoordinates(Vector<Tick> objTickVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        // Returns the SAR vector, rebuilt from the ticks only when flagged or empty; an empty tick
        // vector clears both vectors and returns the emptied one.
        if (objTickVector.size() > 0 && objTickVector != null) {
            if (m_bSetCalcPeriod || m_objParabolicSARVector.isEmpty() || m_objParabolicSARVector == null) {
                computeParabolicSARCoordinates(objTickVector, nWidth, nHeight, 0, objTickVector.size(), nPeriod, nPx, nPy);
            }

        } else {
            m_objParabolicSARVector.clear();
            m_objParabolicSARColorVector.clear();
        }
        return m_objParabolicSARVector;

    }

    public void showPopMenu(MouseEvent objMouseEvent, Plotter objPlotter) {
        // A new popup is created on every call, and the AWT one is attached to the plotter only
        // when it has no parent yet. The plotter is remembered for the actions handled in
        // actionPerformed.
        createPopUpMenu();
        if (m_objPopupMenu != null) {
            if (null == m_objPopupMenu.getParent()) {
                objPlotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(objPlotter, objMouseEvent.getX(), objMouseEvent.getY());
        } else {
            m_objJPopupMenu.show(objPlotter, objMouseEvent.getX(), objMouseEvent.getY());
        }
        m_objPlotter = objPlotter;
    }

    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
        // Only a study returns text: the localized name, the three parameters and the formatted
        // value. An indicator gets null, and an out-of-range index an empty string.
        if (m_nStudyORIndicator == 1) {

            if (nIndex >= 0 && nStartIndex + nIndex <= m_objParabolicSARVector.size() - 1) {
                // The value index adds nStartIndex, and the range check uses the same sum.
                return m_objMainFrameClass.getStringToCorrespondingKey("ParabolicSAR") + "[" + m_nInitialAF + "," + m_nAFIncrementor + "," + m_nMaxAF + "]" + ":" + (m_objPlotter.m_objNumberFormat.format(((float[]) m_objParabolicSARVector.get(nStartIndex + nIndex))[0]));
            } else {
                return "";
            }
        } else {
            return null;
        }
    }

    public void createHorizontalLine() {
    }

    public float getNearestLocation(int nRowIndex, float nValue) {
        // Rows count from 1, so row 1 reads entry 0; nValue is not read.
        return ((float[]) m_objParabolicSARVector.get(nRowIndex - 1))[0];
    }

    public int getChartType() {
        // The chart type, and the y-axis data below, are reported only for a study; an indicator
        // reports 0.
        if (m_nStudyORIndicator == 1) {
            return m_nChartTemplateType;
        } else {
            return 0;
        }
    }

    public int getYAxisData() {
        if (m_nStudyORIndicator == 1) {
            return m_nYAxisData;
        } else {
            return 0;
        }
    }

    public Vector getNewPlotterIndicatorVector() {
        // Returns the same vector object as getIndicatorVector.
        return m_objParabolicSARVector;
    }

    public void actionPerformed(ActionEvent ae) {
        // The configure command opens the config frame, and every command, that one included, is
        // then passed to setPopUpAction.
        if (ae.getActionCommand().equals("Configure ParabolicSAR")) {
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
        GeneralMethods.setPopUpAction("Configure ParabolicSAR", m_objMainFrameClass, m_objPlotter, this, ae);
    }

    public int getStudyOrIndicatorType() {
        return m_nStudyORIndicator;
    }

    public int getActualTypeOfStudyOrIndicator() {
        // 0 for an indicator, 2 for a study.
        if (m_nStudyORIndicator == 0) {
            return 0;
        } else {
            return 2;
        }
    }

    /**
     * Method to compute the Parabolic SAR of the data
     *
     * @param objTickVector - vector of raw data
     */
    private void computeParabolicSARCoordinates(Vector<Tick> objTickVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        // Tick form of the full pass, the same step for step as the float[] version but reading
        // m_nLow and m_nHigh; it is reached only through the Tick computeCoordinates.
        try {
            if (1 > objTickVector.size()) {
                return;
            }

            float nSAR,
                    nNewHigh,
                    nNewLow;
            float nOldHigh,
                    nOldLow;
            float nEX;                  //contains value of extreme point

            // The old vectors are cleared before being replaced, so an earlier reference from
            // getIndicatorVector is left empty.
            m_objParabolicSARVector.clear();
            m_objParabolicSARVector = null;
            m_objParabolicSARVector = new Vector(Math.round((float) objTickVector.size() * 1.2f), Math.round((float) objTickVector.size() * 0.2f));

            m_objParabolicSARColorVector.clear();
            m_objParabolicSARColorVector = null;
            m_objParabolicSARColorVector = new Vector<Color>(Math.round((float) objTickVector.size() * 1.2f), Math.round((float) objTickVector.size() * 0.2f));

            float nCurrentAF = m_nInitialAF;    //acceleration factor used while walking the data

            //the SAR starts at the low of the first tick
            nSAR = objTickVector.elementAt(0).m_nLow;

            // Entry 0 has no colour of its own; the colour appended after the loop makes the
            // counts equal.
            m_objParabolicSARVector.add(new float[]{nSAR});
            m_nCurrentPosition = INFOFEED_PSAR_LONG_POSITION;

            nNewHigh = objTickVector.elementAt(0).m_nHigh;
            nNewLow = objTickVector.elementAt(0).m_nLow;

            nEX = nNewHigh;

            for (int i = 1; i < objTickVector.size(); i++) {

                // Per-tick snapshot, so after the loop it holds the state before the last tick.
                m_nPreviousCurrentPosition = m_nCurrentPosition;
                m_nPreviousCurrentSAR = nSAR;
                m_nLastNewHigh = nNewHigh;
                m_nLastNewLow = nNewLow;
                m_nPreviousCurrentEP = nEX;
                m_nPreviousCurrentAF = nCurrentAF;

                nOldHigh = nNewHigh;
                nOldLow = nNewLow;

                nNewHigh = objTickVector.elementAt(i).m_nHigh;
                nNewLow = objTickVector.elementAt(i).m_nLow;


                if (m_nCurrentPosition == INFOFEED_PSAR_LONG_POSITION) {
                    // A long-to-short reversal records the up-trend colour of the position being
                    // left.
                    if (nNewLow <= nSAR) {
                        m_nCurrentPosition = INFOFEED_PSAR_SHORT_POSITION;
                        nSAR = nEX;
                        nEX = nNewLow;
                        nCurrentAF = m_nInitialAF;

                        if (nSAR < nOldHigh) {
                            nSAR = nOldHigh;
                        }
                        if (nSAR < nNewHigh) {
                            nSAR = nNewHigh;
                        }

                        m_objParabolicSARVector.add(new float[]{nSAR});
                        m_objParabolicSARColorVector.add(m_objUpTrendColor);

                        nSAR = nSAR + (nCurrentAF * (nEX - nSAR));

                        if (nSAR < nOldHigh) {
                            nSAR = nOldHigh;
                        }
                        if (nSAR < nNewHigh) {
                            nSAR = nNewHigh;
                        }

                    } else {
                        m_objParabolicSARVector.add(new float[]{nSAR});
                        m_objParabolicSARColorVector.add(m_objUpTrendColor);

                        if (nNewHigh > nEX) {
                            nEX = nNewHigh;
                            nCurrentAF = nCurrentAF + m_nAFIncrementor;
                            if (nCurrentAF > m_nMaxAF) {
                                nCurrentAF = m_nMaxAF;
                            }
                        }
                        nSAR = nSAR + (nCurrentAF * (nEX - nSAR));

                        if (nSAR > nOldLow) {
                            nSAR = nOldLow;
                        }
                        if (nSAR > nNewLow) {
                            nSAR = nNewLow;
                        }
                    }
                } else {
                    // A short-to-long reversal records the down-trend colour of the position being
                    // left.
                    if (nNewHigh >= nSAR) {
                        m_nCurrentPosition = INFOFEED_PSAR_LONG_POSITION;
                        nSAR = nEX;
                        nEX = nNewHigh;
                        nCurrentAF = m_nInitialAF;

                        if (nSAR > nOldLow) {
                            nSAR = nOldLow;
                        }
                        if (nSAR > nNewLow) {
                            nSAR = nNewLow;
                        }

                        m_objParabolicSARVector.add(new float[]{nSAR});
                        m_objParabolicSARColorVector.add(m_objDownTrendColor);

                        nSAR = nSAR + (nCurrentAF * (nEX - nSAR));

                        if (nSAR > nOldLow) {
                            nSAR = nOldLow;
                        }
                        if (nSAR > nNewLow) {
                            nSAR = nNewLow;
                        }

                    } else {
                        m_objParabolicSARVector.add(new float[]{nSAR});
                        m_objParabolicSARColorVector.add(m_objDownTrendColor);

                        if (nNewLow < nEX) {
                            nEX = nNewLow;
                            nCurrentAF = nCurrentAF + m_nAFIncrementor;

                            if (nCurrentAF > m_nMaxAF) {
                                nCurrentAF = m_nMaxAF;
                            }
                        }
                        nSAR = nSAR + (nCurrentAF * (nEX - nSAR));

                        if (nSAR < nOldHigh) {
                            nSAR = nOldHigh;
                        }
                        if (nSAR < nNewHigh) {
                            nSAR = nNewHigh;
                        }
                    }
                }
            }

            // Closing colour for the position after the last tick.
            if (m_nCurrentPosition == INFOFEED_PSAR_LONG_POSITION) {
                m_objParabolicSARColorVector.add(m_objUpTrendColor);
            } else {
                m_objParabolicSARColorVector.add(m_objDownTrendColor);
            }

            // Hands the state to the fields for the Tick computeLastTick.
            m_nNewHigh = nNewHigh;
            m_nNewLow = nNewLow;
            m_nCurrentSAR = nSAR;
            m_nCurrentEP = nEX;
            m_nCurrentAF = nCurrentAF;
            m_bSetCalcPeriod = false;

            m_objHighLightedColorVector.clear();
            for (int i = 0; i < m_objParabolicSARColorVector.size(); i++) {
                m_objHighLightedColorVector.add(ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR);
            }

        } catch (Exception e) {
            // Exceptions are printed and swallowed, and m_bSetCalcPeriod keeps its earlier value.
            e.printStackTrace();
            System.out.println("Error in the ParabolicSARCompute Coordinates");
        }
    }

    public float getValueForPivotpointIntraDay(int nVectorIndex, int nOperand) {
        return 0.0f;
    }

    public String getIndicatorString() {
        String strAllIndicatorList = "";
        // Same '~'-joined list as in getComponentsList, read with the keys "0" up to the table
        // size.
        for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
            strAllIndicatorList = strAllIndicatorList + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }
        return strAllIndicatorList;

    }
}
