/*
 * Computes and draws the SuperTrend band for a price series. Each bar's true range is smoothed by
 * adding 1/period of it to (period-1)/period of the previous value. The band sits at the bar
 * midpoint minus multiplier times that range while the trend is up, and at the midpoint plus it
 * while down; within a trend the band only tightens, and the trend flips when the close crosses
 * it. A full pass rebuilds a per-bar value vector and a matching colour vector, and
 * computeLastTick then extends or redoes only the newest bar from snapshot fields saved before
 * that bar. A positive offset period copies the series into a second vector shifted forward in
 * time, and the object runs either inside a plotter's indicator list (m_nStudyORIndicator 0) or
 * with its own plotter (1).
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

class SuperTrend implements Indicator, GeneralConfigFrameInterface, ActionListener, StudyOrIndicator {
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    /**
     * Line width and the dash pattern below are combined into m_objLineStyle; every place that
     * changes either one rebuilds the stroke.
     */
    private float m_nLineWidth;
    private BasicStroke m_objLineStyle;
    private float[] m_objDashPattern;
    /**
     * Range of the band used when drawing; only setIndicatorMaxMinValue writes these, and only in
     * the form with m_nStudyORIndicator 0.
     */
    private float m_nSuperTrendMin = 0;
    private float m_nSuperTrendMax = 0;
    private Plotter m_objPlotter;
    /**
     * Main series: one float[1] per price bar, aligned by index with the price data. The first
     * period entries hold ChartConstants.INFOFEED_DEFAULT_Y_VALUE instead of a band value.
     */
    private Vector m_objSuperTrendVector = new Vector(0);
    /**
     * One trend colour per entry of m_objSuperTrendVector, so both vectors must always grow and
     * shrink together.
     */
    private Vector<Color> m_objSuperTrendColorVector = new Vector<>(0);
    /**
     * Vertical scale passed to the chart generator in the form with m_nStudyORIndicator 0, set
     * from outside through setLTPMin and setLTPMax.
     */
    private float m_nLTPMin;
    private float m_nLTPMax;
    private TGraph m_objMainFrameClass;
    /**
     * Start index recorded by the last draw call; getArray and the four-argument getValue add it
     * to their index.
     */
    private int m_nNewStartIndex = 0;
    /**
     * When true, computeCoordinates rebuilds the whole series; a successful full pass clears it.
     */
    private boolean m_bSetCalcPeriod = true;
    /**
     * Shared array handed out by getIndicatorsColor; only slots 0 and 1 are filled.
     */
    private Color[] m_objColor = new Color[5];
    private ChartGenerator m_objChartGenerator;
    private String m_strIndicatorName = "";
    private int m_nChartTemplateType;
    private int m_nSuperTrendPeriod;
    private float m_nMultiplier;
    /**
     * Holds the smoothed true range after the last computed bar, which seeds the smoothing of the
     * next bar.
     */
    private float m_nPreviousLTP = 0;
    /**
     * Smoothed true range as it stood before the newest bar, restored when that bar is recomputed
     * in place.
     */
    private float m_nDiffPreviousLTP = 0;
    /**
     * True while the trend is up, so the next bar goes through upTrendComputation first.
     */
    private boolean m_bSuperTrendFlag = true;
    /**
     * True when the next band value starts fresh from the midpoint instead of ratcheting against
     * m_nSuperTrendAggregated; set after each trend switch.
     */
    private boolean m_bTrendFirstValueFlag = true;
    /**
     * Current band level, which only rises during an up trend and only falls during a down trend.
     */
    private float m_nSuperTrendAggregated = 0;
    /**
     * These three snapshot fields, with m_nDiffPreviousLTP, record the trend state from before the
     * newest bar so computeLastTick can roll back.
     */
    private boolean m_bDiffSuperTrendFlag = true;
    private boolean m_bDiffTrendFirstValueFlag = true;
    private float m_nDiffSuperTrendAggregated = 0;
    /**
     * Colours used when the indicator is drawn highlighted; it is filled with one entry per
     * colour-vector entry on each full pass.
     */
    private Vector<Color> m_objHighLightedColorVector = new Vector<>(0);
    private boolean m_bDefaultValues;
    private int m_nPrevChartTemplateType;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private int m_nYAxisData;
    /**
     * Selects the form: 0 lives in an existing plotter's indicator list and is scaled by the LTP
     * range, 1 owns a plotter and is labelled with "[S]".
     */
    int m_nStudyORIndicator = 0;
    private int m_nSuperTrendType;
    private int m_nPointChartSize;
    /**
     * Shifted copy of the main series (values, colours, highlight colours),
     * m_nSuperTrendOffsetPeriod entries longer than the main series.
     */
    private Vector m_objSuperTrendOffSetVector = new Vector();
    public Vector<Color> m_objSuperTrendOffSetColorVector = new Vector<>();
    private Vector m_objHighLightedOffSetColorVector = new Vector();
    /**
     * Number of bars the shifted series is moved forward; 0 disables the shifted vectors entirely.
     */
    int m_nSuperTrendOffsetPeriod =0;

    /**
     * Leaves the colours, stroke, main frame and chart generator null, so loadTemplateObject must
     * run before any computing or drawing. Because m_nStudyORIndicator stays 0, loadTemplateObject
     * then parses its string in the layout of form 0; the reflective newInstance calls there rely
     * on this no-argument constructor.
     */
    public SuperTrend(){
        m_nStudyORIndicator = 0;
    }

    /**
     * Reads each setting from TGraph.m_objProperties under a "SuperTrend_" key, falling back to
     * period 10, multiplier 3, width 1.4, dash 1/1, chart type 1 and point size 0. A stored value
     * that does not parse throws from the valueOf call. The plotter is not set here; it arrives
     * later through setGeneralConfigPanel, showPopMenu or loadTemplateObject.
     */
    public SuperTrend(TGraph objMainFrameClass, Integer nStudyORIndicator){
        this.m_objMainFrameClass = objMainFrameClass;
        m_objMainFrameClass.loadProperties();


        m_objChartGenerator = new ChartGenerator(this.m_objMainFrameClass);
        m_nStudyORIndicator = nStudyORIndicator;
        m_nLTPMax = 0;
        m_nLTPMin = 0;

        m_objUpTrendColor = GeneralMethods.getColorFromProperties( TGraph.m_objProperties,"SuperTrend_Uptrend Color", String.valueOf(ChartConstants.UPTREND_DARKER_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties( TGraph.m_objProperties,"SuperTrend_Downtrend Color", String.valueOf(ChartConstants.DOWNTREND_COLOR));


        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("SuperTrend_Dash0", String.valueOf(1f))).floatValue();
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("SuperTrend_Dash1", String.valueOf(1f))).floatValue();
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("SuperTrend_Width", String.valueOf(1.4f))).floatValue();
        // The join argument 0 equals BasicStroke.JOIN_MITER, the same join the other stroke
        // constructions use, with miter limit 10 and dash phase 0.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,0, 10, m_objDashPattern,0);
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("SuperTrend_Chart Type", String.valueOf(1))).intValue();
        m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("SuperTrend_Previous Chart Type", String.valueOf(1))).intValue();

        m_nSuperTrendPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("SuperTrend_Period", String.valueOf(10))).intValue();
        m_nMultiplier = Float.valueOf(TGraph.m_objProperties.getProperty("SuperTrend_Multiplier", String.valueOf(3))).floatValue();
        m_bDefaultValues = Boolean.valueOf( TGraph.m_objProperties.getProperty("SuperTrend_SetDefault", String.valueOf(false ))).booleanValue();
        m_nPointChartSize = Integer.valueOf( TGraph.m_objProperties.getProperty("SuperTrend_Point Size", String.valueOf(0))).intValue();
        // On the Asian chart the offset is forced to 0, so no shifted series is built there, and
        // getComponentsList leaves the offset field out.
        if(!m_objMainFrameClass.m_bAsianChartFlag) {
            m_nSuperTrendOffsetPeriod = Integer.valueOf( TGraph.m_objProperties.getProperty("SuperTrend_OffsetPeriod", String.valueOf(0))).intValue();
        } else {
            m_nSuperTrendOffsetPeriod = 0;
        }
        // Only form 1 builds its menu now; form 0 gets one when showPopMenu runs.
        if(nStudyORIndicator==1)
            createPopUpMenu();
    }

    /**
     * Builds exactly one kind of menu, AWT or Swing, depending on m_bCheckIfWebForSwingComponents;
     * showPopMenu picks whichever field is non-null. Each call replaces the menu object built
     * before.
     */
    private void createPopUpMenu(){
        if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("Configure SuperTrend", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }else {
            m_objJPopupMenu=new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("Configure SuperTrend", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }
    }

    @Override
    public void setChartTemplateType(int nChartTemplateType){
        this.m_nChartTemplateType = nChartTemplateType;
    }


    @Override
    public void setLTPMin(float m_nLTPMin) {
        this.m_nLTPMin = m_nLTPMin;
    }

    @Override
    public void setLTPMax(float m_nLTPMax) {
        this.m_nLTPMax = m_nLTPMax;
    }

    /**
     * Callers can change the recompute flag only in form 0; form 1 sets it directly in setPeriod
     * and setColor.
     */
    @Override
    public void setComputeFlag(boolean bflag){
        if(m_nStudyORIndicator == 0)
        this.m_bSetCalcPeriod = bflag;
    }

    @Override
    public int getPeriod(){
        return m_nSuperTrendPeriod;
    }

    @Override
    public int getType(){
        return m_nSuperTrendType;
    }

    @Override
    public String toString(){
        if(m_nStudyORIndicator==1)
            return "SuperTrend"+"[S]";
        else
            return "SuperTrend";
    }

    public float getMax(){
        return 0;
    }

    public float getMin(){
        return 0;
    }

	/**
	 * Updates the series for the newest bar without a full pass. The price vector must be either
	 * the same length as the series (the last bar changed in place) or one longer (a new bar),
	 * because exactly one entry is appended. At least two bars must exist, since the true range
	 * reads the previous close at nLastPos - 1.
	 */
	public synchronized void computeLastTick(Vector<Tick> tickVector, Vector<float[]> dataVector) {
        int nLastPos;
        if (m_objMainFrameClass.m_bAsianChartFlag){
            // Clearing first makes the emptiness test below always pass, so the Asian chart always
            // gets a full rebuild; for form 1 that call does nothing because computeCoordinates
            // only works for form 0.
            clearAllVector();
            if (m_objSuperTrendVector.isEmpty() || m_objSuperTrendVector == null) {
				computeCoordinates(null, dataVector, 0, 0, 0, dataVector.size(), getPeriod(), 0, 0, getType(), null);
                return;
            }
        }else {
            // Only tickVector's emptiness is tested here; every price read below comes from
            // dataVector.
            if (tickVector.isEmpty() || tickVector == null) {
                clearAllVector();
                return;
            }

            nLastPos = dataVector.size() - 1;
            // With no series yet there is no smoothed range or trend state to continue from, so
            // the whole series is rebuilt instead.
            if (m_objSuperTrendVector.isEmpty() || m_objSuperTrendVector == null) {
				computeCoordinates(null, dataVector, 0, 0, 0, dataVector.size(), getPeriod(), 0, 0, getType(), null);
                return;
            }
            // the last bar is being updated: roll back to the state before it and recompute it
            if (dataVector.size() == m_objSuperTrendVector.size()) {
                // Restoring all four snapshots puts the trend, fresh-band flag, band and smoothed
                // range back to their state after the previous bar, so the updated bar is not
                // smoothed or ratcheted twice.
                m_bSuperTrendFlag = m_bDiffSuperTrendFlag;
                m_bTrendFirstValueFlag = m_bDiffTrendFirstValueFlag;
                m_nSuperTrendAggregated = m_nDiffSuperTrendAggregated;
                m_nPreviousLTP = m_nDiffPreviousLTP;
                // Dropping the stale entry keeps the series length equal to the bar count once the
                // recomputed entry is appended.
                m_objSuperTrendVector.remove(nLastPos);
                m_objSuperTrendColorVector.remove(nLastPos);
                // The shifted vectors mirror the removal so their last entry still matches the
                // main series.
                if (m_nSuperTrendOffsetPeriod >= 1) {
                    m_objSuperTrendOffSetVector.remove(m_objSuperTrendOffSetVector.size() - 1);
                    m_objSuperTrendOffSetColorVector.remove(m_objSuperTrendOffSetColorVector.size() - 1);
                }
            }


            float fValue;
            float fMidPrice;
            // True range is the largest of high-low, high-previous close and low-previous close;
            // for high 12, low 10 and previous close 13 it is max(2, 1, 3) = 3.
            fValue = Math.max(Math.max(Math.abs(dataVector.elementAt(nLastPos)[2] - dataVector.elementAt(nLastPos)[3]), Math.abs(dataVector.elementAt(nLastPos)[2] - dataVector.elementAt(nLastPos - 1)[0])), Math.abs(dataVector.elementAt(nLastPos)[3] - dataVector.elementAt(nLastPos - 1)[0]));
            // Example with period 10, previous smoothed range 2.0 and true range 3.0: 0.1 * 3.0 +
            // 2.0 * 0.9 = 2.1.
            fValue = ((1 / (float) m_nSuperTrendPeriod) * fValue) + (m_nPreviousLTP * ((float) (m_nSuperTrendPeriod - 1) / (float) m_nSuperTrendPeriod));
            // The pre-bar value is saved before it is overwritten, so a later in-place update of
            // this same bar can restore it.
            m_nDiffPreviousLTP = m_nPreviousLTP;
            m_nPreviousLTP = fValue;
            fMidPrice = (dataVector.elementAt(nLastPos)[2] + dataVector.elementAt(nLastPos)[3]) / (float) 2;


            // Index 0 of each price row is the close compared with the band; indexes 2 and 3 are
            // high and low.
            float fLTP = dataVector.elementAt(nLastPos)[0];
            // Snapshot taken just before the trend methods change state; the next in-place update
            // of this bar rolls back to it.
            m_bDiffSuperTrendFlag = m_bSuperTrendFlag;
            m_bDiffTrendFirstValueFlag = m_bTrendFirstValueFlag;
            m_nDiffSuperTrendAggregated = m_nSuperTrendAggregated;
            // Whichever method ends the possibly switched call chain appends exactly one value and
            // one colour.
            if (m_bSuperTrendFlag) {
                upTrendComputation(fLTP, fMidPrice, fValue);
            } else {
                downTrendComputation(fLTP, fMidPrice, fValue);
            }
            // Appending the newest band keeps the shift intact: after a full pass the shifted
            // entry at i equals the main entry at i - offset, and the appended entry lands offset
            // places beyond the main one.
            if (m_nSuperTrendOffsetPeriod >= 1) {
                if (!m_objSuperTrendVector.isEmpty())
                    m_objMainFrameClass.setOffset(m_nSuperTrendOffsetPeriod + m_objPlotter.getPlotterOffset());
                m_objSuperTrendOffSetVector.add(m_objSuperTrendVector.get(m_objSuperTrendVector.size() - 1));
                m_objSuperTrendOffSetColorVector.add(m_objSuperTrendColorVector.get(m_objSuperTrendColorVector.size() - 1));
            }
        }

    }

    /**
     * Up-trend step: the candidate band is midpoint minus multiplier times smoothed range, and the
     * band only moves up. Example: midpoint 100, range 2, multiplier 3 gives 94; if the band was
     * already 95 it stays 95. A close of 93 is below 95, so the trend flips and
     * downTrendComputation appends the fresh band 106 with the down colour.
     */
    public void upTrendComputation(float superTrendLTP, float midPrice , float fValue){
        float fUpTrend = midPrice - (fValue * m_nMultiplier );
        // After a switch, or on the first bar, the band restarts from the candidate instead of
        // comparing with the level left by the other trend.
        if(m_bTrendFirstValueFlag) {
            m_nSuperTrendAggregated = fUpTrend;
            m_bTrendFirstValueFlag = false;
        }else{
            if(m_nSuperTrendAggregated < fUpTrend) {
                m_nSuperTrendAggregated = fUpTrend;
            }
        }
        // With a non-negative multiplier the fresh down band (midpoint plus the same width) lies
        // above this close, so the switched call appends a value instead of switching back.
        if(superTrendLTP < m_nSuperTrendAggregated){
            m_bSuperTrendFlag = false;
            m_bTrendFirstValueFlag = true;
            downTrendComputation(superTrendLTP , midPrice , fValue);
        }else{
            m_objSuperTrendVector.add(new float[]{m_nSuperTrendAggregated});
            m_objSuperTrendColorVector.add(m_objUpTrendColor);
        }
    }

    /**
     * Down-trend mirror of upTrendComputation: the candidate is midpoint plus multiplier times
     * smoothed range, and the band only moves down until the close rises above it.
     */
    public void downTrendComputation(float superTrendLTP, float midPrice , float fValue){
        float fDownTrend = midPrice + (fValue * m_nMultiplier) ;
        if(m_bTrendFirstValueFlag) {
            m_nSuperTrendAggregated = fDownTrend;
            m_bTrendFirstValueFlag = false;
        }else{
            if(m_nSuperTrendAggregated > fDownTrend) {
                m_nSuperTrendAggregated = fDownTrend;
            }
        }
        // The fresh up band lies below a close that is above the down band when the multiplier is
        // non-negative, so the switched call appends rather than flipping again.
        if(superTrendLTP > m_nSuperTrendAggregated){
            m_bSuperTrendFlag = true;
            m_bTrendFirstValueFlag = true;
            upTrendComputation(superTrendLTP , midPrice , fValue);
        }else{
            m_objSuperTrendVector.add(new float[]{m_nSuperTrendAggregated});
            m_objSuperTrendColorVector.add(m_objDownTrendColor);
        }
    }

    /**
     * Rebuilds the whole series from float[] price rows. It writes nPeriod placeholders, then
     * seeds the smoothed range with the mean true range of bars 1 to nPeriod-1, since bar 0 has no
     * previous close. For period 10 that is bars 1 to 9 divided by 9. Each later bar appends one
     * entry, so the result is exactly dataVector.size() long, which computeLastTick relies on when
     * it compares sizes.
     */
    public void computeSuperTrendCoordinates( Graphics g, Vector<float[]> dataVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy ) {
        try {
            m_objSuperTrendVector.clear();
            m_objSuperTrendColorVector.clear();
            // Placeholder for bar 0; the loop below adds the rest of the warm-up placeholders,
            // nPeriod in all.
            m_objSuperTrendVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            m_objSuperTrendColorVector.add(m_objUpTrendColor);
            float fTheInitialTR = 0;
            float fThePreviousTR = 0;
            float fLTP = 0;
            float fMidPrice = 0;
            float fValue = 0;
            float fMaxVal = 0;
            float fMinVal = 0;
            m_bSuperTrendFlag = true;
            m_bTrendFirstValueFlag = true;

            for (int i=1; i<nPeriod; i++){
                m_objSuperTrendVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                m_objSuperTrendColorVector.add(m_objUpTrendColor);
                fTheInitialTR = fTheInitialTR + Math.max(Math.max(Math.abs(((float[])dataVector.elementAt(i))[2] - ((float[])dataVector.elementAt(i))[3]), Math.abs(((float[])dataVector.elementAt(i))[2] - ((float[])dataVector.elementAt(i-1))[0])), Math.abs(((float[])dataVector.elementAt(i))[3] - ((float[])dataVector.elementAt(i-1))[0]));
            }
            // With nPeriod 1 the loop above never runs and the seed stays 0, so the first band
            // uses a range of only its own true range.
            if(nPeriod != 1){
                fThePreviousTR = fTheInitialTR/(float)(nPeriod-1);
            }else{
                fThePreviousTR = fTheInitialTR;
            }
            // Throws IndexOutOfBounds through the catch below only if the data is shorter than
            // nPeriod; computeCoordinates checks that before calling.
            for (int i = nPeriod; i < dataVector.size(); i++) {
                fMaxVal = ((float[]) dataVector.elementAt(i))[2];
                fMinVal = ((float[]) dataVector.elementAt(i))[3];
                fValue = Math.max(Math.max(Math.abs(fMaxVal - fMinVal), Math.abs(fMaxVal - ((float[]) dataVector.elementAt(i - 1))[0])), Math.abs(fMinVal - ((float[]) dataVector.elementAt(i - 1))[0]));
                fValue = ((1 / (float) nPeriod) * fValue) + (fThePreviousTR * ((float) (nPeriod - 1) / (float) nPeriod));
                // The pre-bar range is kept on every pass, so after the loop it holds the value
                // from just before the last bar.
                m_nDiffPreviousLTP = fThePreviousTR;
                fThePreviousTR = fValue;
                fMidPrice = (fMaxVal + fMinVal) / (float) 2;
                fLTP = ((float[]) dataVector.elementAt(i))[0];
                m_bDiffSuperTrendFlag = m_bSuperTrendFlag;
                m_bDiffTrendFirstValueFlag = m_bTrendFirstValueFlag;
                m_nDiffSuperTrendAggregated = m_nSuperTrendAggregated;
                if(m_bSuperTrendFlag){
                    upTrendComputation(fLTP , fMidPrice , fValue);
                }else{
                    downTrendComputation(fLTP , fMidPrice , fValue);
                }
            }

            // After the loop the live fields describe the state after the last bar and the Diff
            // fields the state just before it, ready for computeLastTick.
            m_nPreviousLTP = fThePreviousTR;
            m_bSetCalcPeriod = false;
            // Highlight colours are rebuilt to the same length as the trend colours, so
            // highlighted drawing never runs short.
            m_objHighLightedColorVector.clear();
            for(int i=0; i<m_objSuperTrendColorVector.size(); i++){
                m_objHighLightedColorVector.add(ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR);
            }
            // Builds the shifted copy, which is offset entries longer than the main series.
            // Example: period 10, offset 2, 50 bars gives 52 entries; indexes 0 to 10 are
            // placeholders, index 11 copies main entry 9, and index 51 copies main entry 49.
            if (m_nSuperTrendOffsetPeriod >= 1) {
                if (!m_objSuperTrendVector.isEmpty()) {
                    // The plotter is created here only to read its offset when none has been
                    // attached yet.
                    if (m_objPlotter == null )
                        m_objPlotter = new Plotter(m_objMainFrameClass, this, m_objMainFrameClass.m_objNumberFormat);
                    m_objMainFrameClass.setOffset(m_nSuperTrendOffsetPeriod + m_objPlotter.getPlotterOffset());
                }
                // Copying starts at main index period-1, itself a placeholder, so the real bands
                // begin at shifted index period + offset. This uses the field m_nSuperTrendPeriod,
                // not the nPeriod argument.
                int setIndication = m_nSuperTrendPeriod-1;
                m_objSuperTrendOffSetVector.clear();
                m_objSuperTrendOffSetColorVector.clear();
                m_objHighLightedOffSetColorVector.clear();
                for (int i = 0; i < m_objSuperTrendVector.size() +  m_nSuperTrendOffsetPeriod ; i++) {
                    if ( i < (m_nSuperTrendOffsetPeriod + m_nSuperTrendPeriod - 1)) {
                        m_objSuperTrendOffSetVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                        m_objSuperTrendOffSetColorVector.add(m_objUpTrendColor);
                        m_objHighLightedOffSetColorVector.add(ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR);
                    }else {
                        m_objSuperTrendOffSetVector.add(m_objSuperTrendVector.get(setIndication));
                        m_objSuperTrendOffSetColorVector.add(m_objSuperTrendColorVector.get(setIndication));
                        m_objHighLightedOffSetColorVector.add(m_objHighLightedColorVector.get(setIndication));
                        setIndication++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Error in the SuperTrendCompute Coordinates");
        }
    }
    /**
     * Entry point for the full rebuild in form 0; the other parameters are passed through. With
     * fewer bars than the period or the offset the main vectors are emptied, and otherwise the
     * series is rebuilt only when flagged or empty, so repeated calls between changes cost
     * nothing.
     */
    @Override
    public synchronized void computeCoordinates( Graphics g, Vector dataVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int curvetype, Vector<Tick> tickVector) {
        if(m_nStudyORIndicator == 0) {
            if (dataVector.size() < nPeriod || dataVector.size() < m_nSuperTrendOffsetPeriod) {
                m_objSuperTrendVector.clear();
                m_objSuperTrendColorVector.clear();
                return;
            }
            if( m_bSetCalcPeriod || m_objSuperTrendVector.isEmpty() || m_objSuperTrendVector == null ) {
                computeSuperTrendCoordinates(g, dataVector, nWidth, nHeight, 0, dataVector.size(), nPeriod, nPx, nPy);
            }
        }
    }

    /**
     * Records the start index for later value lookups, then hands the right value and colour
     * vectors to ChartGenerator. With fewer bars than the period it draws nothing. Form 1 scales
     * by the plotter's global max and min, while form 0 scales by the LTP range and also passes
     * the band range.
     */
    @Override
    public synchronized void draw(Graphics g, Vector dataVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag) {
        m_nNewStartIndex = nStartIndex;

        if(  dataVector.size() < nPeriod ) {
            return;
        }
        if(m_nStudyORIndicator == 1){
            if (m_nSuperTrendOffsetPeriod < 1 ) {
                // Form 1 draws the vector it is given with the trend colours; with an offset it
                // draws the shifted vectors instead.
                m_objChartGenerator.setSuperTrendANDParabolicSARColorVector(m_objSuperTrendColorVector);
                m_objChartGenerator.generateChart(g, dataVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0,m_nChartTemplateType,m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle,m_nPointChartSize);
            }else{
                m_objChartGenerator.setSuperTrendANDParabolicSARColorVector(m_objSuperTrendOffSetColorVector);
                m_objChartGenerator.drawDataShiftingInFuture( g, m_objSuperTrendOffSetVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, false, m_nSuperTrendMax, m_nSuperTrendMin, 0,m_nPointChartSize,m_nSuperTrendOffsetPeriod);

            }
        }else {
            // nHighlightFlag == 0 draws with the highlight colors instead of the trend colors.
            if(nHighlightFlag == 0){
                // Highlighted drawing keeps the same choice between main and shifted vectors but
                // swaps in the highlight colours.
                if (m_nSuperTrendOffsetPeriod < 1) {
                    if( nHighlightFlag == 0 ) {
                        m_objChartGenerator.setSuperTrendANDParabolicSARColorVector(m_objHighLightedColorVector);
                        m_objChartGenerator.generateChart( g, m_objSuperTrendVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, true, m_objLineStyle, true, m_nSuperTrendMax, m_nSuperTrendMin, 0, m_nPointChartSize  );
                    }
                }else{
                    m_objChartGenerator.setSuperTrendANDParabolicSARColorVector(m_objHighLightedOffSetColorVector);
                    m_objChartGenerator.drawDataShiftingInFuture(g, m_objSuperTrendOffSetVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, true, m_objLineStyle, true, m_nSuperTrendMax, m_nSuperTrendMin, 0,m_nPointChartSize,m_nSuperTrendOffsetPeriod);

                }
            }else{
                // Normal drawing in form 0 uses the trend colour vectors that match the series
                // being drawn.
                if (m_nSuperTrendOffsetPeriod < 1) {
                    m_objChartGenerator.setSuperTrendANDParabolicSARColorVector(m_objSuperTrendColorVector);
                    m_objChartGenerator.generateChart(g, m_objSuperTrendVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, true, m_objLineStyle, true, m_nSuperTrendMax, m_nSuperTrendMin, 0,m_nPointChartSize);
                }else{
                    m_objChartGenerator.setSuperTrendANDParabolicSARColorVector(m_objSuperTrendOffSetColorVector);
                    m_objChartGenerator.drawDataShiftingInFuture(g, m_objSuperTrendOffSetVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, true, m_objLineStyle, true, m_nSuperTrendMax, m_nSuperTrendMin, 0,m_nPointChartSize,m_nSuperTrendOffsetPeriod);
                }
            }
        }
    }


    /**
     * Returns a four-slot array in which only slot 0 (the display name) and slot 1 (the formatted
     * value at nIndex plus the recorded start index) are filled. An index outside the series
     * leaves every slot null, and form 1 returns null.
     */
    @Override
    public String[] getArray(int nIndex) {
        String[] strVector = new String[4];
        if(m_nStudyORIndicator==0) {
            if (nIndex >= 0 && nIndex + m_nNewStartIndex <= (m_objSuperTrendVector.size()-1)) {
                strVector[0] = getIndicatorClassName();
                strVector[1] = m_objPlotter.m_objNumberFormat.format(((float[]) m_objSuperTrendVector.elementAt(nIndex + m_nNewStartIndex))[0]);
            }
            return strVector;
        }
        else
            return null;
    }

    /**
     * Writes the settings as '|'-separated fields in the order loadTemplateObject reads them:
     * multiplier, period, width, two dash values, two colours, chart type, previous chart type,
     * hide flag, height, form, point size and offset. Form 0 starts with "#|1|" and the class
     * name, form 1 with "@#|" and the class name. Height is the plotter height as a percent of the
     * centre panel: 150 px of 600 px gives 25.0.
     */
    @Override
    public String saveConfigurationString(){
        String strData="";
        String strMultiPlier = String.valueOf( m_nMultiplier );
        String strPeriod = String.valueOf( m_nSuperTrendPeriod );
        String strWidth = String.valueOf( m_nLineWidth );
        String strDash00 = String.valueOf( m_objDashPattern[ 0 ] );
        String strDash01 = String.valueOf( m_objDashPattern[ 1 ] );
        String strColor1= GeneralMethods.getStringFromColor( m_objUpTrendColor );
        String strColor2= GeneralMethods.getStringFromColor( m_objDownTrendColor );
        String strHeight = String.valueOf( (float)m_objPlotter.getHeight()/ ( float )m_objMainFrameClass.m_objCenterPanel.getHeight()*100 );
        String strStudyOrIndicator = String.valueOf(m_nStudyORIndicator);
        String strSuperTrendOffSetPeriod = String.valueOf(m_nSuperTrendOffsetPeriod);
        if(m_nStudyORIndicator == 0) {
            strData = "#" + "|" + String.valueOf(1) + "|" + this.getClass().getName() + "|" + strMultiPlier + "|" + strPeriod + "|" + strWidth + "|" + strDash00 + "|" + strDash01 + "|" + strColor1 + "|" + strColor2 + "|" + m_nChartTemplateType + "|" + m_nPrevChartTemplateType + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + strHeight + "|" + strStudyOrIndicator+ "|" + m_nPointChartSize +"|"+strSuperTrendOffSetPeriod;
        }else{
            strData = "@" + "#" + "|" + this.getClass().getName() + "|" + strMultiPlier + "|" + strPeriod + "|" + strWidth + "|" + strDash00 + "|" + strDash01 + "|" + strColor1 + "|" + strColor2 + "|" + m_nChartTemplateType + "|" + m_nPrevChartTemplateType + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + strHeight + "|" + strStudyOrIndicator+ "|" + m_nPointChartSize+"|"+strSuperTrendOffSetPeriod;
        }
        return strData;
    }

    /**
     * Restores the settings from a string made by saveConfigurationString and, for form 1, creates
     * and fills its own plotter. It branches on the m_nStudyORIndicator already in the object
     * before the stored form is read, so instances from the no-argument constructor take the form
     * 0 path.
     */
    @Override
    public void loadTemplateObject(String strString, TGraph objMainFrameClass){
        String strColor1;
        String strColor2;
        StringTokenizer stValues;
        this.m_objMainFrameClass = objMainFrameClass;
        // The display table is built only once per main frame; the flag stops later loads from
        // rebuilding it.
        if(!m_objMainFrameClass.m_bCheckDisplayTable){
            m_objMainFrameClass.addTable();
            m_objMainFrameClass.m_objDisplayTable.buildUI();
            m_objMainFrameClass.m_bCheckDisplayTable = true;
        }
        if(m_objMainFrameClass.m_bAddTable){
            m_objMainFrameClass.addTable();
        }
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        StringTokenizer stCompleteString = new StringTokenizer(strString,"#");
        String nAddToolTest ="";
        String strData = "";
        if(m_nStudyORIndicator==1) {
            // In form 1 the text before the first '#' is kept to decide below whether nested tools
            // are restored, and the next '#' segment holds this indicator's own fields.
            nAddToolTest = stCompleteString.nextToken();
            strData = stCompleteString.nextToken();
            stValues = new StringTokenizer( strData,"|" );
        }else{
            stValues = new StringTokenizer( strString,"|" );
            // Form 0 expects an integer type tag as its first field, which is parsed and
            // discarded; a non-numeric field throws NumberFormatException.
            Integer.parseInt(stValues.nextToken());
        }
        // Skips the class name in both layouts, so the multiplier is read next.
        stValues.nextToken();
        m_nMultiplier = Float.parseFloat( stValues.nextToken() );
        m_nSuperTrendPeriod = Integer.parseInt( stValues.nextToken() );
        m_nLineWidth = Float.parseFloat( stValues.nextToken() );
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat( stValues.nextToken() );
        m_objDashPattern[1] = Float.parseFloat( stValues.nextToken() );
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
                BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        strColor1 =  stValues.nextToken() ;
        strColor2 = stValues.nextToken();
        m_objUpTrendColor = GeneralMethods.getColorFromString( strColor1 );
        m_objDownTrendColor = GeneralMethods.getColorFromString( strColor2 );
        // Fields from the chart type on are optional: a missing chart type becomes 1, a missing
        // height becomes -1, and the others keep their current values.
        if(stValues.hasMoreTokens()){
            m_nChartTemplateType = Integer.parseInt( stValues.nextToken() );
        }
        else{
            m_nChartTemplateType = 1;
        }
        if(stValues.hasMoreTokens()){
            m_nPrevChartTemplateType = Integer.parseInt(stValues.nextToken());
        }
        String strHSuperTrend = "";
        if(stValues.hasMoreTokens()){
            strHSuperTrend = stValues.nextToken();
        }
        float fPlotterHeight = -1;
        if(stValues.hasMoreTokens()){
            fPlotterHeight = Float.parseFloat(stValues.nextToken());
        }

        if( stValues.hasMoreTokens() ) {
            m_nStudyORIndicator = Integer.parseInt(stValues.nextToken());
        }
        if(stValues.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(stValues.nextToken());
        }
        if(stValues.hasMoreTokens()){
            m_nSuperTrendOffsetPeriod = Integer.parseInt(stValues.nextToken());
        }
        m_nLTPMax = 0;
        m_nLTPMin = 0;
        // In form 0 the previous chart type follows the current one unless the current type is 7
        // and a non-zero previous type is stored; getPreviousChartTemplateType reads it only for
        // type 7.
        if(m_nStudyORIndicator == 0 ){
            if( m_nChartTemplateType != 7 || m_nPrevChartTemplateType == 0 ){
                m_nPrevChartTemplateType=m_nChartTemplateType;
            }
        }
        // Form 1 registers itself, asks the main frame for a plotter of the stored height and
        // adopts the last plotter in m_objNewPlotterVector as its own.
        if(m_nStudyORIndicator==1) {
            createPopUpMenu();
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
            m_objMainFrameClass.addPlotter(this,fPlotterHeight);
            Plotter objPlotter=m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            m_objPlotter = objPlotter;
            objPlotter.setConfigFrame(this);
            objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHSuperTrend));
            // Each remaining '#' segment is a nested object whose first field is its type and
            // whose second is a class name in the Chart package.
            while (stCompleteString.hasMoreTokens()){
                String strDepthObject =stCompleteString.nextToken();
                StringTokenizer stTokenizer = new StringTokenizer(strDepthObject,"|");
                int nClassType = Integer.parseInt(stTokenizer.nextToken());
                String strClassName;
                // Type 3 objects are added to the tick tools list, but only when the leading
                // segment was exactly "true"; otherwise they are skipped.
                if (nClassType == 3){
                    if (nAddToolTest.equals("true")){
                        strClassName = stTokenizer.nextToken();
                        try{
                            Tools objIndicator =( Tools )Class.forName("Chart."+strClassName).newInstance();
                            objIndicator.loadTemplateObject(strDepthObject,m_objMainFrameClass);
                            objPlotter.m_objToolsTickListVector.addElement(objIndicator);
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                }else{
                    strClassName = stTokenizer.nextToken();
                    try{
                        Indicator objIndicator =( Indicator )Class.forName("Chart."+strClassName).newInstance();
                        objIndicator.loadTemplateObject(strDepthObject,m_objMainFrameClass);
                        objPlotter.m_objIndicatorConfigListVector.add(objIndicator);
                        GeneralConfigFrameInterface objConfigFrame =
                                (GeneralConfigFrameInterface)
                                        objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size()-1);
                        String strClaasName = objConfigFrame.getIndicatorClassName();
                        GeneralConfigFrameClass objTempVector = new GeneralConfigFrameClass();
                        objTempVector.m_objIndicator = objConfigFrame;
                        objTempVector.m_objPlotter = objPlotter;
                        // The config frame entry gets a clone of the indicator list as it stands
                        // right after this indicator was added.
                        objTempVector.m_objIndicatorConfigListVector = (Vector) objPlotter.m_objIndicatorConfigListVector.clone();
                        objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strClaasName, objTempVector);
                        if(objConfigFrame instanceof Indicator){
                            ((Indicator) objConfigFrame).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            }
            setIndicatorStroke(objPlotter);
        }

    }
    /**
     * Rebuilds the stroke from the current width and dash pattern and asks the plotter to repaint
     * with it.
     */
    public void setIndicatorStroke(Plotter objPlotterRef){
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
                BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        objPlotterRef.setCheckRepaint(1);
        objPlotterRef.repaint();
    }
    /**
     * Attaches the plotter that the drawing, formatting and configuration calls use; most methods
     * here read m_objPlotter without a null check.
     */
    @Override
    public void setGeneralConfigPanel(Plotter objPlotterRef){
        m_objPlotter = objPlotterRef;
    }
    /**
     * Stores the dash array passed in, not a copy, and rebuilds the stroke; later changes to that
     * array would change the saved pattern but not the stroke until it is rebuilt.
     */
    @Override
    public void setWidthAndStyle( float nLineWidth, float []fDashPattern){
        m_nLineWidth = nLineWidth;
        m_objDashPattern = fDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
                BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        m_objPlotter.start();
    }

    @Override
    public float getWidth(){
        return m_nLineWidth;
    }
    @Override
    public float[] getDashPattern(){
        return m_objDashPattern;
    }
    @Override
    public Vector getIndicatorVector(){
        return m_objSuperTrendVector;
    }
    /**
     * nMethodType picks the setting: 0 stores fValue[0] as the multiplier, 1 stores fValue[1] as
     * the period and 3 stores fValue[3] as the offset, so that case needs at least four elements.
     * Any other type changes nothing but still recomputes.
     */
    @Override
    public void setPeriod( float []fValue, int  nMethodType ){
        if( nMethodType == 0 )
            m_nMultiplier =  fValue[0];
        else if( nMethodType == 1)
            m_nSuperTrendPeriod = (int)fValue[1];
        else if(nMethodType ==  3 ){
            m_nSuperTrendOffsetPeriod = (int)fValue[nMethodType];
        }
        if(m_nStudyORIndicator==1) {

            // Every indicator sharing this plotter is flagged so it recomputes against the new
            // values.
            for( int i=0; i<m_objPlotter.m_objIndicatorConfigListVector.size();i++ )
                ((Indicator)m_objPlotter.m_objIndicatorConfigListVector.get(i)).setComputeFlag( true );
            Vector objReturn = new Vector();
            m_bSetCalcPeriod = true;
            // Form 1 recomputes at once through the Tick overload and hands the returned vector to
            // the plotter.
            objReturn = computeCoordinates( m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nSuperTrendPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy );
            m_objPlotter.getDataToPlot(objReturn);
            m_objMainFrameClass.scroll_Value_Update(true);
            m_objPlotter.start();
        }
        else {
            // Form 0 only raises the flag; the rebuild happens in the next computeCoordinates
            // call, after the plotter refreshes its max and min.
            m_bSetCalcPeriod = true;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objMainFrameClass.scroll_Value_Update(true);
            m_objPlotter.start();
        }

    }
    /**
     * objColor[0] becomes the up colour and objColor[1] the down colour; already computed colour
     * vectors keep their old colours until the series is rebuilt.
     */
    @Override
    public void setColor( Color []objColor,int nMethodIndex ){
        if(m_nStudyORIndicator==1) {
            m_objUpTrendColor = objColor[0];
            m_objDownTrendColor = objColor[1];

            for( int i=0; i<m_objPlotter.m_objIndicatorConfigListVector.size(); i++ )
                ((Indicator)m_objPlotter.m_objIndicatorConfigListVector.get(i)).setComputeFlag( true );
            GeneralMethods.setConfigFrame( m_objMainFrameClass, this.getIndicatorClassName(), ((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this );
            m_bSetCalcPeriod = true;
            Vector objReturn = new Vector();
            objReturn = computeCoordinates( m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nSuperTrendPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy );
            m_objPlotter.getDataToPlot(objReturn);
            m_objPlotter.start();
        }
        else {
            m_objUpTrendColor = objColor[0];
            m_objDownTrendColor = objColor[1];
            m_bSetCalcPeriod = true;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        }
    }
    /**
     * nMethodCount 9 sets the point size to 2 * nMethodId + 2, so ids 0, 1 and 3 give 2, 4 and 8.
     * Count 0 sets the chart type in both forms, and in form 1 count 1 applies the price indicator
     * keyed by nMethodId to this plotter, with id 0 ignored.
     */
    @Override
    public void setMethodType( int nMethodId, int nMethodCount ){
        if( nMethodCount == 9 ) {
            m_nPointChartSize = (nMethodId + nMethodId) + 2;
            m_objPlotter.start();
        }
        else {
            if (m_nStudyORIndicator == 1) {
                if (nMethodCount == 0) {
                    m_nChartTemplateType = GeneralMethods.setChartType(nMethodId);
                    GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
                    m_objPlotter.setNewPlotterMinMax();
                    m_objPlotter.start();
                } else if (nMethodCount == 1) {
                    if(nMethodId==0)
                        return;
                    m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nMethodId))), m_objPlotter);
                }
            } else if (nMethodCount == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(nMethodId);
                m_nPrevChartTemplateType = m_nChartTemplateType;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            }
        }
    }

    /**
     * Form 1 always returns "SuperTrend". Form 0 strips "SuperTrend" from the stored name and
     * appends multiplier and period: name "SuperTrend2" with multiplier 3.0 and period 10 gives
     * "2[3.0,10]".
     */
    @Override
    public String getIndicatorClassName(){
        if(m_nStudyORIndicator == 1)
            return "SuperTrend";
        String strTwoTest = m_strIndicatorName.replace("SuperTrend" , "");
        return strTwoTest+"["+String.valueOf( m_nMultiplier )+","+String.valueOf( m_nSuperTrendPeriod )+"]";
    }
    @Override
    public void setIndicatorName(String strIndicatorName){
        if(m_nStudyORIndicator==0)
            this.m_strIndicatorName = strIndicatorName;
    }

    /**
     * Builds the configuration panel description as '#'-separated records of '|'-separated fields:
     * style fields from GeneralMethods, then chart type, multiplier, period and, except on the
     * Asian chart, offset. The third field of the multiplier, period and offset records (0, 1 and
     * 3) equals the nMethodType that setPeriod uses to store that value. m_bDefaultValues is
     * re-read from the properties on each call.
     */
    @Override
    public String getComponentsList(){
        int nListItem = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strItem = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        m_bDefaultValues = Boolean.valueOf( TGraph.m_objProperties.getProperty("SuperTrend_SetDefault", String.valueOf(false ))).booleanValue();

        String strIndicatorsString = "";
        // Lists the price indicators under the string keys "0" to size-1, each followed by '~'.
        for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
            strIndicatorsString = strIndicatorsString + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }
        String strStyleString = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);
        strStyleString +="#|"+"5001"+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+"5004"+"|"+"0"+"|"+"0"+"|"+strItem+"|"+String.valueOf(nListItem)+
                "#|"+"5001"+"|"+m_objMainFrameClass.getStringToCorrespondingKey("MultiPlier")+"#|"+"5003"+"|"+4+"|"+"0"+"|"+m_nMultiplier+"|"+Float.MIN_VALUE+"|"+Float.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1];
        if (m_objMainFrameClass.m_bAsianChartFlag){
            strStyleString +="#|"+"5001"+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Period")+"#|"+"5003"+"|"+1+"|"+"1"+"|"+m_nSuperTrendPeriod+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1];
        }else {
            strStyleString +="#|"+"5001"+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Period")+"#|"+"5003"+"|"+1+"|"+"1"+"|"+m_nSuperTrendPeriod+"|"+"1"+"|"+Integer.MAX_VALUE+
                    "#|"+"5001"+"|"+m_objMainFrameClass.getStringToCorrespondingKey("OffSet Period")+"#|"+"5003"+"|"+1+"|"+"3"+"|"+m_nSuperTrendOffsetPeriod+"|"+"0"+"|"+20+"|"+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1];
        }
        if(m_nStudyORIndicator==1) {
            strStyleString +="#|"+"5001"+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+"#|"+"5004"+"|"+"3"+"|"+"1"+"|"+strIndicatorsString+"|" +
                    0;
        }
        return strStyleString;

    }
    /**
     * Form 1 removes its whole plotter; form 0 only leaves its plotter's indicator list, clears
     * the display table and refreshes the plotter's range.
     */
    @Override
    public void deleteIndicator(){

        if(m_nStudyORIndicator ==1){
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        }
        else {
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(this);
            m_objMainFrameClass.tableDispose();
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }
    /**
     * Fills and returns the shared m_objColor array, so callers see later changes to it.
     */
    @Override
    public Color[] getIndicatorsColor(){
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }
    /**
     * Same incremental update as the two-argument version, reading high, low and close from Tick
     * fields. The series must be as long as the tick vector or one shorter, and at least two ticks
     * must exist for the previous close.
     */
    @Override
    public synchronized void computeLastTick(Vector<Tick> tickVector){
        int nLastPos;
        if ( tickVector.isEmpty() || tickVector == null ){
            clearAllVector();
            return;
        }

        nLastPos = tickVector.size()-1;
        // With no series yet the full rebuild runs instead, since there is no trend state to
        // continue from.
        if( m_objSuperTrendVector.isEmpty() || m_objSuperTrendVector == null ){
            computeCoordinates(null, tickVector, 0, 0, 0, tickVector.size(), getPeriod(), 0, 0, getType(), null );
            return;
        }
        // the last bar is being updated: roll back to the state before it and recompute it
        if (tickVector.size() ==  m_objSuperTrendVector.size()){
            // Rolls back to the state after the previous bar before the changed last bar is
            // computed again.
            m_bSuperTrendFlag = m_bDiffSuperTrendFlag;
            m_bTrendFirstValueFlag = m_bDiffTrendFirstValueFlag;
            m_nSuperTrendAggregated = m_nDiffSuperTrendAggregated;
            m_nPreviousLTP = m_nDiffPreviousLTP;
            m_objSuperTrendVector.remove(nLastPos);
            m_objSuperTrendColorVector.remove(nLastPos);
            if (m_nSuperTrendOffsetPeriod >= 1 ) {
                m_objSuperTrendOffSetVector.remove(m_objSuperTrendOffSetVector.size() - 1);
                m_objSuperTrendOffSetColorVector.remove(m_objSuperTrendOffSetColorVector.size() - 1);
            }
        }


        float fValue;
        float fMidPrice;
        // Same true range as in the price-row version: the largest of high-low and the distances
        // of high and low from the previous close.
        fValue = Math.max(Math.max(Math.abs(tickVector.elementAt(nLastPos).m_nHigh-tickVector.elementAt(nLastPos).m_nLow),Math.abs(tickVector.elementAt(nLastPos).m_nHigh-tickVector.elementAt(nLastPos - 1).m_nLTP)),Math.abs(tickVector.elementAt(nLastPos).m_nLow-tickVector.elementAt(nLastPos - 1).m_nLTP));
        fValue =((1/(float)m_nSuperTrendPeriod)*fValue) +(m_nPreviousLTP*((float)(m_nSuperTrendPeriod - 1)/(float)m_nSuperTrendPeriod));
        // The pre-bar range is kept before the overwrite so a further in-place update of this bar
        // can restore it.
        m_nDiffPreviousLTP = m_nPreviousLTP;
        m_nPreviousLTP = fValue;
        fMidPrice = (tickVector.elementAt(nLastPos).m_nHigh+tickVector.elementAt(nLastPos).m_nLow)/(float)2;


        float fLTP = tickVector.elementAt(nLastPos).m_nLTP;
        // Snapshot taken just before the trend methods change state, for the next rollback.
        m_bDiffSuperTrendFlag = m_bSuperTrendFlag;
        m_bDiffTrendFirstValueFlag = m_bTrendFirstValueFlag;
        m_nDiffSuperTrendAggregated = m_nSuperTrendAggregated;
        if(m_bSuperTrendFlag){
            upTrendComputation(fLTP , fMidPrice , fValue);
        }else{
            downTrendComputation(fLTP , fMidPrice , fValue);
        }
        // The newest value is also appended to the shifted vectors, keeping them offset entries
        // ahead of the main series.
        if (m_nSuperTrendOffsetPeriod >= 1) {
            if (!m_objSuperTrendVector.isEmpty())
                m_objMainFrameClass.setOffset(m_nSuperTrendOffsetPeriod + m_objPlotter.getPlotterOffset());
            m_objSuperTrendOffSetVector.add(m_objSuperTrendVector.get(m_objSuperTrendVector.size() - 1));
            m_objSuperTrendOffSetColorVector.add(m_objSuperTrendColorVector.get(m_objSuperTrendColorVector.size() - 1));
        }

    }
    @Override
    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objConfigFrame){
    }

    /**
     * Only form 0 keeps the band range; form 1 ignores the call and reports 0 from the getters
     * below.
     */
    @Override
    public void setIndicatorMaxMinValue(float nSuperTrendMin ,float nSuperTrendMax) {
        if(m_nStudyORIndicator==0) {
            this.m_nSuperTrendMax = nSuperTrendMax;
            this.m_nSuperTrendMin = nSuperTrendMin;
        }
    }

    @Override
    public float getIndicatorMax(){
        if(m_nStudyORIndicator==0)
            return m_nSuperTrendMax;
        else
            return 0;
    }

    @Override
    public float getIndicatorMin(){
        if(m_nStudyORIndicator==0)
            return m_nSuperTrendMin;
        else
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
     * With an offset, it reads the shifted vector and answers only nDataIndex 0; otherwise it
     * reads the main series. Out-of-range positions return the same INFOFEED_DEFAULT_Y_VALUE used
     * for warm-up placeholders.
     */
    @Override
    public float getValue(int nIndex, int nDataIndex) {
        if (m_nSuperTrendOffsetPeriod >= 1) {
            if (nIndex >= 0 && nIndex <= m_objSuperTrendOffSetVector.size() - 1 && nDataIndex == 0) {
                return ((float[]) m_objSuperTrendOffSetVector.elementAt(nIndex))[0];
            } else {
                return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            }
        } else {
            if (nIndex >= 0 && nIndex <= m_objSuperTrendVector.size() - 1) {
                return ((float[]) m_objSuperTrendVector.elementAt(nIndex))[nDataIndex];
            } else {
                return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            }
        }
    }

    /**
     * Reads the numeric suffix after "SuperTrend" in the stored name: "SuperTrend" gives 0 and
     * "SuperTrend2" gives 2. A non-numeric suffix throws NumberFormatException, and form 1 always
     * returns 0.
     */
    @Override
    public int getCount() {
        if(m_nStudyORIndicator==1) {
            return 0;
        }

        if(this.toString().equalsIgnoreCase(m_strIndicatorName))
            return 0;
        else
            return  Integer.valueOf(m_strIndicatorName.substring( this.toString().length(), m_strIndicatorName.length()));
    }

    @Override
    public String getIndicatorName() {
        if(m_nStudyORIndicator == 1)
            return this.toString();
        else
            return m_strIndicatorName;
    }

    /**
     * Like the two-argument getValue, but shifts nIndex by the start index recorded in the last
     * draw call.
     */
    @Override
    public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {
        if (m_nSuperTrendOffsetPeriod >= 1) {
            if (nIndex >= 0 && nIndex + m_nNewStartIndex <= m_objSuperTrendOffSetVector.size() - 1 && nDataIndex == 0) {
                return ((float[]) m_objSuperTrendOffSetVector.elementAt(nIndex + m_nNewStartIndex))[0];
            } else {
                return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            }
        } else {
            if (nIndex >= 0 && nIndex + m_nNewStartIndex <= m_objSuperTrendVector.size() - 1) {
                return ((float[]) m_objSuperTrendVector.elementAt(nIndex + m_nNewStartIndex))[nDataIndex];
            } else {
                return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            }
        }
    }

    @Override
    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame){
    }

    @Override
    public GeneralConfigFrameInterface getMainIndicator(){
        return this;
    }

    /**
     * Empties the value and colour vectors, main and shifted, leaving the highlight colours and
     * trend snapshots as they were; the next computeLastTick then takes the full-rebuild path.
     */
    @Override
    public void clearAllVector(){
        if (m_objSuperTrendVector != null)
            m_objSuperTrendVector.clear();
        if (m_objSuperTrendColorVector != null)
            m_objSuperTrendColorVector.clear();
        if (m_objSuperTrendOffSetVector != null)
            m_objSuperTrendOffSetVector.clear();
        if (m_objSuperTrendOffSetColorVector != null)
            m_objSuperTrendOffSetColorVector.clear();
    }
    /**
     * Index 0 is the multiplier and index 1 the period, matching setPeriod's method types 0 and 1;
     * the offset is not included.
     */
    @Override
    public float [] getPeriodArray(){
        float fPeriodsArray[] = new float[2];
        fPeriodsArray[0] = m_nMultiplier;
        fPeriodsArray[1] = m_nSuperTrendPeriod ;
        return  fPeriodsArray;
    }
    /**
     * Type 100 stores the current settings as the defaults. The names match the suffixes the
     * constructor reads after "SuperTrend_", except that the previous chart type is not written.
     */
    @Override
    public void setCheckFlag( boolean bValue,int nType ){
        if( nType == 100 ) {
            m_bDefaultValues = bValue;
            String strStore[] = {"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Period","Multiplier","Chart Type","SetDefault","Point Size","OffsetPeriod"};
            Object strStoreObject[]={ m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nSuperTrendPeriod,m_nMultiplier,m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize,m_nSuperTrendOffsetPeriod};
            GeneralMethods.writeAndremovProperties( m_objMainFrameClass, strStore, strStoreObject, "SuperTrend");
        }
    }

    @Override
    public boolean getCheckFlag( int nType ){
        return m_bDefaultValues;
    }

    @Override
    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    @Override
    public void setPreviousChartTemplateType(int nPreviousType) {
        this.m_nPrevChartTemplateType = nPreviousType;
    }

    /**
     * Chart type 7 reports the saved previous type; every other type reports itself.
     */
    @Override
    public int getPreviousChartTemplateType() {
        if( m_nChartTemplateType != 7 )
            return m_nChartTemplateType;
        else
            return m_nPrevChartTemplateType;
    }
    /**
     * Full rebuild from Tick data with the same steps as computeSuperTrendCoordinates: nPeriod
     * placeholders, a seed from the mean true range of ticks 1 to nPeriod-1, then one entry per
     * remaining tick. It returns the live series vector itself, which form 1 passes to the
     * plotter.
     */
    @Override
    public synchronized Vector computeCoordinates( Vector<Tick> tickVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy ) {
        try {
            m_objSuperTrendVector.clear();
            m_objSuperTrendColorVector.clear();
            m_objSuperTrendVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            // Too few ticks for one period leaves the series empty, and the empty vector is
            // returned.
            if (tickVector.size() < nPeriod){
                m_objSuperTrendVector.clear();
                m_objSuperTrendColorVector.clear();
                return m_objSuperTrendVector;
            }
            m_objSuperTrendColorVector.add(m_objUpTrendColor);
            float fTheInitialTR = 0;
            float fThePreviousTR = 0;
            float fLTP = 0;
            float fMidPrice = 0;
            float fValue = 0;
            float fMaxVal = 0;
            float fMinVal = 0;
            m_bSuperTrendFlag = true;
            m_bTrendFirstValueFlag = true;

            for (int i=1; i<nPeriod; i++){
                m_objSuperTrendVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                m_objSuperTrendColorVector.add(m_objUpTrendColor);
                fTheInitialTR = fTheInitialTR + Math.max(Math.max(Math.abs(tickVector.elementAt(i).m_nHigh - tickVector.elementAt(i).m_nLow), Math.abs(tickVector.elementAt(i).m_nHigh - tickVector.elementAt(i-1).m_nLTP)), Math.abs(tickVector.elementAt(i).m_nLow - tickVector.elementAt(i-1).m_nLTP));
            }
            // With nPeriod 1 the warm-up loop never runs and the seed is 0.
            if(nPeriod != 1){
                fThePreviousTR = fTheInitialTR/(float)(nPeriod-1);
            }else{
                fThePreviousTR = fTheInitialTR;
            }
            for (int i = nPeriod; i < tickVector.size(); i++) {
                fMaxVal = tickVector.elementAt(i).m_nHigh;
                fMinVal = tickVector.elementAt(i).m_nLow;
                fValue = Math.max(Math.max(Math.abs(fMaxVal - fMinVal), Math.abs(fMaxVal - tickVector.elementAt(i - 1).m_nLTP)), Math.abs(fMinVal - tickVector.elementAt(i - 1).m_nLTP));
                fValue = ((1 / (float) nPeriod) * fValue) + (fThePreviousTR * ((float) (nPeriod - 1) / (float) nPeriod));
                m_nDiffPreviousLTP = fThePreviousTR;
                fThePreviousTR = fValue;
                fMidPrice = (fMaxVal + fMinVal) / (float) 2;
                fLTP = tickVector.elementAt(i).m_nLTP;
                m_bDiffSuperTrendFlag = m_bSuperTrendFlag;
                m_bDiffTrendFirstValueFlag = m_bTrendFirstValueFlag;
                m_nDiffSuperTrendAggregated = m_nSuperTrendAggregated;
                if(m_bSuperTrendFlag){
                    upTrendComputation(fLTP , fMidPrice , fValue);
                }else{
                    downTrendComputation(fLTP , fMidPrice , fValue);
                }
            }

            // After the loop the live fields hold the state after the last tick and the Diff
            // fields the state before it.
            m_nPreviousLTP = fThePreviousTR;
            m_bSetCalcPeriod = false;
            m_objHighLightedColorVector.clear();
            for(int i=0; i<m_objSuperTrendColorVector.size(); i++){
                m_objHighLightedColorVector.add(ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR);
            }
            // The shifted copy is built exactly as in the price-row version: offset + period - 1
            // placeholders, then main entries from index period-1, for a total length of series
            // size plus offset.
            if (m_nSuperTrendOffsetPeriod >= 1) {
                if (!m_objSuperTrendVector.isEmpty()) {
                    if (m_objPlotter == null )
                        m_objPlotter = new Plotter(m_objMainFrameClass, this, m_objMainFrameClass.m_objNumberFormat);
                    m_objMainFrameClass.setOffset(m_nSuperTrendOffsetPeriod + m_objPlotter.getPlotterOffset());
                }
                int setIndication = m_nSuperTrendPeriod-1;
                m_objSuperTrendOffSetVector.clear();
                m_objSuperTrendOffSetColorVector.clear();
                m_objHighLightedOffSetColorVector.clear();
                for (int i = 0; i < m_objSuperTrendVector.size() +  m_nSuperTrendOffsetPeriod ; i++) {
                    if ( i < (m_nSuperTrendOffsetPeriod + m_nSuperTrendPeriod - 1)) {
                        m_objSuperTrendOffSetVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                        m_objSuperTrendOffSetColorVector.add(m_objUpTrendColor);
                        m_objHighLightedOffSetColorVector.add(ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR);
                    }else {
                        m_objSuperTrendOffSetVector.add(m_objSuperTrendVector.get(setIndication));
                        m_objSuperTrendOffSetColorVector.add(m_objSuperTrendColorVector.get(setIndication));
                        m_objHighLightedOffSetColorVector.add(m_objHighLightedColorVector.get(setIndication));
                        setIndication++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Error in the SuperTrendCompute Coordinates");
        }
        return m_objSuperTrendVector;
    }


    /**
     * Rebuilds the menu on every call and shows the AWT menu, added to the plotter if it has no
     * parent, or else the Swing one at the click point. It then adopts the clicked plotter as its
     * own.
     */
    @Override
    public void showPopMenu(MouseEvent objEvent, Plotter objPlotter) {
        createPopUpMenu();
        if (m_objPopupMenu != null) {
            if (null == m_objPopupMenu.getParent()) {
                objPlotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(objPlotter, objEvent.getX(), objEvent.getY());
        }
        else{
            m_objJPopupMenu.show(objPlotter, objEvent.getX(), objEvent.getY());
        }
        m_objPlotter = objPlotter;

    }
    /**
     * Form 1 returns a label of the form localized "SuperTrend", then "[multiplier,period]:" and
     * the formatted value, for example "SuperTrend[3.0,10]:101.25". A position outside the series
     * gives an empty string, and form 0 returns null.
     */
    @Override
    public String valueAt(int nIndex,int nStartIndex,int nVisibleCount) {
        if (m_nStudyORIndicator==1) {
            // For the study form the label reads the shifted series when an offset is set and the
            // position fits it, otherwise the main series, at position nStartIndex + nIndex.
            if (m_nSuperTrendOffsetPeriod >= 1 && nIndex >= 0 && nStartIndex + nIndex <= m_objSuperTrendOffSetVector.size() - 1) {
                return (m_objMainFrameClass.getStringToCorrespondingKey("SuperTrend") + "[" + m_nMultiplier + "," + m_nSuperTrendPeriod + "]" + ":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objSuperTrendOffSetVector.get(nStartIndex + nIndex))[0]));
            } else {
                if (nIndex >= 0 && nStartIndex + nIndex <= m_objSuperTrendVector.size() - 1) {
                    return (m_objMainFrameClass.getStringToCorrespondingKey("SuperTrend") + "[" + m_nMultiplier + "," + m_nSuperTrendPeriod + "]" + ":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objSuperTrendVector.get(nStartIndex + nIndex))[0]));
                } else
                    return "";

            }
        }
        else
            return null;
    }

    @Override
    public void createHorizontalLine(){}

    @Override
    public float getNearestLocation( int nIndex ,float nValue ){
        // Returns the band of the bar before nIndex, so nIndex must be at least 1.
        return ( (float[]) m_objSuperTrendVector.get( nIndex - 1 ))[ 0 ];
    }
    /**
     * Only form 1 reports its chart type here; form 0 always reports 0.
     */
    @Override
    public int getChartType(){
        if(m_nStudyORIndicator==1)
            return m_nChartTemplateType;
        else
            return 0;
    }

    @Override
    public int getYAxisData(){
        if(m_nStudyORIndicator==1)
            return m_nYAxisData;
        else
            return 0;
    }

    @Override
    public Vector getNewPlotterIndicatorVector(){
        return m_objSuperTrendVector;
    }
    /**
     * The configure command opens the configuration frame, and every command, the configure
     * command included, is then passed to GeneralMethods.setPopUpAction.
     */
    @Override
    public void actionPerformed(ActionEvent event){
        if (event.getActionCommand().equals("Configure SuperTrend")) {
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
        GeneralMethods.setPopUpAction("Configure SuperTrend", m_objMainFrameClass, m_objPlotter,this,event);
    }

    @Override
    public int getStudyOrIndicatorType() {
        return m_nStudyORIndicator;
    }

    /**
     * Maps form 0 to 0 and any other form value to 2.
     */
    @Override
    public int getActualTypeOfStudyOrIndicator() {
        if(m_nStudyORIndicator == 0){
            return 0;
        }else{
            return 2;
        }
    }

    @Override
    public float getValueForPivotpointIntraDay(int nLastPos,int nIndex){
        return 0.0f;
    }
    /**
     * Same '~'-terminated list of price indicators, keyed "0" to size-1, that getComponentsList
     * builds.
     */
    @Override
    public String getIndicatorString() {
        String strIndicatorsString = "";
        for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
            strIndicatorsString = strIndicatorsString + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }
        return strIndicatorsString;
    }
    public int getOffsetPeriod(){
        return m_nSuperTrendOffsetPeriod;
    }
}
