/*
 * Computes a True Strength Index series from a tick list and serves it to a chart pane. Settings
 * come from the frame's properties in the constructor, or from a saved template string in
 * loadTemplateObject. computeCoordinates builds the whole series, and computeLastTick extends or
 * redoes only its last value from eight kept running averages. computeLastTick falls back to a
 * full rebuild until the series reaches its first real value. The series m_objTSIVector and those
 * averages are shared by the two compute methods, which are both synchronized on this object. Many
 * methods read m_objPlotter, which showPopMenu or setGeneralConfigPanel set, and the setters
 * change one setting and then repaint or restart that pane.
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
 * True Strength Index: the close-to-close momentum smoothed twice by exponential averages, over
 * the same smoothing of its absolute value, TSI = 100 * EMA(EMA(m, long), short) /
 * EMA(EMA(|m|, long), short) with m = close - previous close. Values lie between -100 and 100.
 * Each average is seeded with the simple average of its first period inputs.
 */
class TrueStrengthIndex implements Indicator, ActionListener, GeneralConfigFrameInterface {

    /**
     * The two colours handed to ChartGenerator.generateChart; they come from properties, a
     * template or slots 0 and 1 of setColor, and setCheckFlag stores them.
     */
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    /**
     * Width and dash pattern from which m_objLineStyle is built; the stroke does not follow them
     * by itself, so every change to either rebuilds it.
     */
    private float m_nLineWidth;
    private BasicStroke m_objLineStyle;
    private float[] m_objDashPattern;
    /**
     * Pane this indicator draws on; showPopMenu and setGeneralConfigPanel set it, and draw,
     * valueAt and the setters read its scale, format and lists.
     */
    private Plotter m_objPlotter;
    /** period of the first smoothing */
    private int m_nLongTermPeriod;
    /** period of the second smoothing */
    private int m_nShortTermPeriod;
    /**
     * Returned by getType; the constructor reads it from properties with default 1, and
     * loadTemplateObject fixes it to 1.
     */
    private int m_nTrueStrengthIndexType;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private TGraph m_objMainFrameClass;
    /**
     * One float[1] per tick, aligned with the tick list by index. A rebuild assigns a new Vector,
     * so references taken earlier from getIndicatorVector keep the old series.
     */
    private Vector m_objTSIVector = new Vector(0);
    private ChartGenerator m_objChartGenerator;
    /**
     * Starts true so the first computeCoordinates builds the series; setPeriod and the fallback in
     * computeLastTick set it again, and each rebuild clears it.
     */
    private boolean m_bSaveVector = true;
    /**
     * getIndicatorsColor fills only slots 0 and 1 and returns this same array on every call.
     */
    private Color[] m_objColor = new Color[5];
    private int m_nChartTemplateType;
    /**
     * Always 1 in this class; passed to generateChart and returned by getYAxisData.
     */
    private int m_nYAxisData;
    /**
     * Mirrors the stored SetDefault property; getComponentsList re-reads it, and setCheckFlag with
     * index 100 writes it.
     */
    private boolean m_bDefaultValues;
    /**
     * Point size for point charts; setMethodType with operand 9 sets it to 2 * n + 2.
     */
    protected int m_nPointChartSize;
    /**
     * The four averages after the last tick (m_nLast*) and after the tick before it (m_nPrev*), so
     * a tick that updates the last bar can step back one bar before it recomputes.
     */
    private float m_nLastMomentumEMA1 = 0, m_nLastMomentumEMA2 = 0, m_nLastAbsMomentumEMA1 = 0, m_nLastAbsMomentumEMA2 = 0;
    private float m_nPrevMomentumEMA1 = 0, m_nPrevMomentumEMA2 = 0, m_nPrevAbsMomentumEMA1 = 0, m_nPrevAbsMomentumEMA2 = 0;

    /**
     * Leaves every field unset until loadTemplateObject fills them; a reflective newInstance, as
     * loadTemplateObject uses for nested indicators, needs this constructor.
     */
    public TrueStrengthIndex() {
    }

    public TrueStrengthIndex(TGraph parentFrame) {
        this.m_objMainFrameClass = parentFrame;
        // Properties are loaded first so the reads below see the current stored defaults.
        m_objMainFrameClass.loadProperties();
        // Every key is toString() + "_" + name, the same names setCheckFlag writes. Defaults are
        // 25 and 13 for the periods, 0.7 for the width, 1 for both dash entries and both types,
        // and 0 for point size.
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, this.toString() + "_" + "Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, this.toString() + "_" + "Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Dash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Dash1", String.valueOf(1.0f)));
        m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Width", String.valueOf(0.7f)));
        // Square caps, miter joins, miter limit 10 and dash phase 0; every rebuild of the stroke
        // in this class uses the same arguments.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_nLongTermPeriod = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Period", String.valueOf(25)));
        m_nShortTermPeriod = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "ShortTermPeriod", String.valueOf(13)));
        m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Chart Type", String.valueOf(1)));
        m_nTrueStrengthIndexType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Indicator Type", String.valueOf(1)));
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "SetDefault", String.valueOf(false)));
        m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Point Size", String.valueOf(0)));
        createPopUpMenu();
        m_objChartGenerator = new ChartGenerator(parentFrame);
        m_nYAxisData = 1;
    }

    @Override
    public void setChartTemplateType(int type) {
        this.m_nChartTemplateType = type;
    }

    /**
     * Builds an AWT IndicatorPopupMenu unless the frame flags web use, in which case it builds a
     * Swing IndicatorJPopupMenu. showPopMenu tells the two apart by which field is non-null, and
     * it calls this method on every popup, so each showing gets a freshly initialized menu.
     */
    private void createPopUpMenu() {
        if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize(ChartConstants.TRUE_STRENGTH_INDEX_CONFIG_STRING, "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize(ChartConstants.TRUE_STRENGTH_INDEX_CONFIG_STRING, "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }
    }

    /**
     * The min/max setters and setComputeFlag do nothing here: draw takes the range from the pane's
     * global max and min, and rebuilds are driven by m_bSaveVector.
     */
    @Override
    public synchronized void setLTPMin(float currentMin) {
    }

    @Override
    public synchronized void setLTPMax(float currentMax) {
    }

    @Override
    public void setComputeFlag(boolean computeFlag) {
    }

    @Override
    public synchronized int getType() {
        return m_nTrueStrengthIndexType;
    }

    /**
     * Rebuilds the stroke from the current width and dash pattern and asks the given pane to
     * repaint; loadTemplateObject calls it last so the new pane shows the loaded style.
     */
    public void setIndicatorStroke(Plotter newPlotter) {
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        newPlotter.setCheckRepaint(1);
        newPlotter.repaint();
    }

    /**
     * The returned constant is also the prefix of every property key this class reads and writes,
     * and the key valueAt passes to getStringToCorrespondingKey.
     */
    @Override
    public synchronized String toString() {
        return ChartConstants.INFOFEED_TRUE_STRENGTH_INDEX_STRING;
    }

    /**
     * 100 * momentum average / absolute momentum average; 0 when prices did not move at all.
     */
    private float computeTrueStrengthIndex(float nMomentumEMA2, float nAbsMomentumEMA2) {
        // A zero absolute average would make the division 0/0, which is NaN in float arithmetic.
        if (nAbsMomentumEMA2 == 0) {
            return 0;
        }
        // For example averages of 0.5 and 2 give 100 * 0.5 / 2 = 25.
        return 100 * nMomentumEMA2 / nAbsMomentumEMA2;
    }

    /**
     * Appends the value of the last tick from the averages of the tick before it. A tick that
     * updates the last bar first steps the averages back one bar and drops the old value. With
     * too few ticks for a first value the whole series is recomputed.
     */
    @Override
    public synchronized void computeLastTick(Vector<Tick> vTickData) {
        // With the defaults 25 and 13 the first index value belongs to tick 37, so at least 38
        // ticks are needed before any value exists.
        int nFirstValueIndex = m_nLongTermPeriod + m_nShortTermPeriod - 1;
        // Rebuilds while there are at most first + 1 ticks, because the kept previous state is
        // then the seed itself, with no earlier state to step back to. It also rebuilds while the
        // series is shorter than its first value, as after clearAllVector.
        if (vTickData.size() <= nFirstValueIndex + 1 || m_objTSIVector.size() <= nFirstValueIndex) {
            m_bSaveVector = true;
            computeCoordinates(vTickData, 0, 0, 0, vTickData.size(), m_nLongTermPeriod, 0, 0);
            return;
        }
        // Equal lengths mean the last bar changed rather than a new one arriving. Example: with
        // values for ticks 0..99 and tick 99 updated, the averages go back to their state after
        // tick 98 and value 99 is dropped, so the steps below redo it with the new price.
        if (vTickData.size() == m_objTSIVector.size()) {
            m_nLastMomentumEMA1 = m_nPrevMomentumEMA1;
            m_nLastMomentumEMA2 = m_nPrevMomentumEMA2;
            m_nLastAbsMomentumEMA1 = m_nPrevAbsMomentumEMA1;
            m_nLastAbsMomentumEMA2 = m_nPrevAbsMomentumEMA2;
            m_objTSIVector.remove(m_objTSIVector.size() - 1);
        }
        int nLast = vTickData.size() - 1;
        // Momentum of the last tick against the one before it; the guard above ensures both ticks
        // exist.
        float nMomentum = vTickData.elementAt(nLast).m_nLTP - vTickData.elementAt(nLast - 1).m_nLTP;
        // Factors 2 / (period + 1) are 2/26 ≈ 0.077 for 25 and 2/14 ≈ 0.143 for 13, the same as in
        // the rebuild, so both paths give equal values.
        float nLongExponential = 2f / (m_nLongTermPeriod + 1);
        float nShortExponential = 2f / (m_nShortTermPeriod + 1);

        // Keeps the state before this tick so a later update of the same bar can step back again.
        m_nPrevMomentumEMA1 = m_nLastMomentumEMA1;
        m_nPrevMomentumEMA2 = m_nLastMomentumEMA2;
        m_nPrevAbsMomentumEMA1 = m_nLastAbsMomentumEMA1;
        m_nPrevAbsMomentumEMA2 = m_nLastAbsMomentumEMA2;

        // Each second average reads the first average updated just above it, so these four lines
        // must keep this order.
        m_nLastMomentumEMA1 = nMomentum * nLongExponential + m_nLastMomentumEMA1 * (1 - nLongExponential);
        m_nLastMomentumEMA2 = m_nLastMomentumEMA1 * nShortExponential + m_nLastMomentumEMA2 * (1 - nShortExponential);
        m_nLastAbsMomentumEMA1 = Math.abs(nMomentum) * nLongExponential + m_nLastAbsMomentumEMA1 * (1 - nLongExponential);
        m_nLastAbsMomentumEMA2 = m_nLastAbsMomentumEMA1 * nShortExponential + m_nLastAbsMomentumEMA2 * (1 - nShortExponential);

        // One value is appended per call, so the series stays one entry per tick while each call
        // sees at most one new tick.
        m_objTSIVector.add(new float[]{computeTrueStrengthIndex(m_nLastMomentumEMA2, m_nLastAbsMomentumEMA2)});
    }

    /**
     * This overload neither computes nor draws; the tick-list version below does the work.
     */
    @Override
    public synchronized void computeCoordinates(Graphics g, Vector vData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objTicks) {
    }

    /**
     * One value per tick: 1e-11 up to tick long + short - 2, the index first at tick long + short
     * - 1 (the first momentum belongs to tick 1, its first average to tick long, and the first
     * average of that to tick long + short - 1). Rebuilt only when m_bSaveVector is set or the
     * series is empty.
     */
    @Override
    public synchronized Vector computeCoordinates(Vector<Tick> vTickData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        int nFirstValueIndex = m_nLongTermPeriod + m_nShortTermPeriod - 1;
        // Non-positive periods or too few ticks leave an empty series, and the next
        // computeLastTick then rebuilds again.
        if (m_nLongTermPeriod < 1 || m_nShortTermPeriod < 1 || vTickData.size() <= nFirstValueIndex) {
            m_objTSIVector = new Vector(0);
            return m_objTSIVector;
        }
        // Without a set flag or an empty series, the vector from the last rebuild or from
        // computeLastTick is returned as is, whatever ticks are passed. The width, height and
        // period arguments are never used.
        if (m_bSaveVector || m_objTSIVector.isEmpty()) {
            // Capacity is 1.2 times the tick count, growing by a fifth of it and at least 1, to
            // leave room for later ticks; 500 ticks give 600 and steps of 100.
            m_objTSIVector = new Vector(Math.round(vTickData.size() * 1.2f), Math.max(1, Math.round(vTickData.size() * 0.2f)));
            float nLongExponential = 2f / (m_nLongTermPeriod + 1);
            float nShortExponential = 2f / (m_nShortTermPeriod + 1);
            float nMomentumEMA1 = 0, nMomentumEMA2 = 0, nAbsMomentumEMA1 = 0, nAbsMomentumEMA2 = 0;

            // first smoothing: seeded at tick long with the average of the momenta of ticks 1..long
            for (int i = 1; i <= m_nLongTermPeriod; i++) {
                float nMomentum = vTickData.elementAt(i).m_nLTP - vTickData.elementAt(i - 1).m_nLTP;
                nMomentumEMA1 += nMomentum;
                nAbsMomentumEMA1 += Math.abs(nMomentum);
            }
            // For example momenta summing to 5 over 25 ticks give a seed of 0.2.
            nMomentumEMA1 = nMomentumEMA1 / m_nLongTermPeriod;
            nAbsMomentumEMA1 = nAbsMomentumEMA1 / m_nLongTermPeriod;

            // second smoothing: seeded at tick long + short - 1 with the average of the first
            // short values of the first smoothing
            float nMomentumSum = nMomentumEMA1;
            float nAbsMomentumSum = nAbsMomentumEMA1;
            // Runs short - 1 more steps, which with the seed makes short values in each sum; for
            // 25 and 13 these are ticks 26..37 plus the seed from tick 25.
            for (int i = m_nLongTermPeriod + 1; i <= nFirstValueIndex; i++) {
                float nMomentum = vTickData.elementAt(i).m_nLTP - vTickData.elementAt(i - 1).m_nLTP;
                nMomentumEMA1 = nMomentum * nLongExponential + nMomentumEMA1 * (1 - nLongExponential);
                nAbsMomentumEMA1 = Math.abs(nMomentum) * nLongExponential + nAbsMomentumEMA1 * (1 - nLongExponential);
                nMomentumSum += nMomentumEMA1;
                nAbsMomentumSum += nAbsMomentumEMA1;
            }
            // The simple average of those short values is the seed of the second smoothing,
            // belonging to tick long + short - 1.
            nMomentumEMA2 = nMomentumSum / m_nShortTermPeriod;
            nAbsMomentumEMA2 = nAbsMomentumSum / m_nShortTermPeriod;

            // Placeholders fill indexes 0 to first - 1 so every later value sits at its tick's
            // index; with 25 and 13 that is 37 entries before the value of tick 37.
            for (int i = 0; i < nFirstValueIndex; i++) {
                m_objTSIVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            }
            m_objTSIVector.add(new float[]{computeTrueStrengthIndex(nMomentumEMA2, nAbsMomentumEMA2)});
            // the state before the last tick is kept for computeLastTick
            m_nPrevMomentumEMA1 = nMomentumEMA1;
            m_nPrevMomentumEMA2 = nMomentumEMA2;
            m_nPrevAbsMomentumEMA1 = nAbsMomentumEMA1;
            m_nPrevAbsMomentumEMA2 = nAbsMomentumEMA2;

            // Each further tick first saves the current averages as the previous ones and then
            // advances all four, so after the loop the previous state is the one before the last
            // tick.
            for (int i = nFirstValueIndex + 1; i < vTickData.size(); i++) {
                float nMomentum = vTickData.elementAt(i).m_nLTP - vTickData.elementAt(i - 1).m_nLTP;
                m_nPrevMomentumEMA1 = nMomentumEMA1;
                m_nPrevMomentumEMA2 = nMomentumEMA2;
                m_nPrevAbsMomentumEMA1 = nAbsMomentumEMA1;
                m_nPrevAbsMomentumEMA2 = nAbsMomentumEMA2;
                nMomentumEMA1 = nMomentum * nLongExponential + nMomentumEMA1 * (1 - nLongExponential);
                nMomentumEMA2 = nMomentumEMA1 * nShortExponential + nMomentumEMA2 * (1 - nShortExponential);
                nAbsMomentumEMA1 = Math.abs(nMomentum) * nLongExponential + nAbsMomentumEMA1 * (1 - nLongExponential);
                nAbsMomentumEMA2 = nAbsMomentumEMA1 * nShortExponential + nAbsMomentumEMA2 * (1 - nShortExponential);
                m_objTSIVector.add(new float[]{computeTrueStrengthIndex(nMomentumEMA2, nAbsMomentumEMA2)});
            }
            // The last state and the cleared flag hand over to computeLastTick, which continues
            // from here.
            m_nLastMomentumEMA1 = nMomentumEMA1;
            m_nLastMomentumEMA2 = nMomentumEMA2;
            m_nLastAbsMomentumEMA1 = nAbsMomentumEMA1;
            m_nLastAbsMomentumEMA2 = nAbsMomentumEMA2;
            m_bSaveVector = false;
        }
        return m_objTSIVector;
    }

    @Override
    public void draw(Graphics g, Vector vData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag) {
        // Draws whatever series it is given, scaled by the pane's global max and min, so
        // m_objPlotter must already be set.
        m_objChartGenerator.generateChart(g, vData, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
    }

    @Override
    public void showPopMenu(MouseEvent me, Plotter newPlotter) {
        createPopUpMenu();
        if (m_objPopupMenu != null) {
            // The AWT menu must belong to the pane before show can place it; it is added only
            // while it has no parent.
            if (null == m_objPopupMenu.getParent()) {
                newPlotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(newPlotter, me.getX(), me.getY());
        } else {
            m_objJPopupMenu.show(newPlotter, me.getX(), me.getY());
        }
        // Recording the pane lets the later menu action and the setters it leads to work on the
        // pane the menu was opened on.
        this.m_objPlotter = newPlotter;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // The config command first opens the settings frame; every command, that one included,
        // then goes to setPopUpAction.
        if (ae.getActionCommand().equals(ChartConstants.TRUE_STRENGTH_INDEX_CONFIG_STRING)) {
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
        GeneralMethods.setPopUpAction(ChartConstants.TRUE_STRENGTH_INDEX_CONFIG_STRING, m_objMainFrameClass, m_objPlotter, this, ae);
    }

    /**
     * Only the long period is reported here; getPeriodArray returns both.
     */
    @Override
    public synchronized int getPeriod() {
        return m_nLongTermPeriod;
    }

    @Override
    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
        // nIndex counts from the first visible bar nStartIndex, and out of range gives an empty
        // string. The text is the name for toString(), the two periods such as [25,13], a colon
        // and the value in the pane's number format.
        if (nIndex >= 0 && nStartIndex + nIndex <= m_objTSIVector.size() - 1) {
            return m_objMainFrameClass.getStringToCorrespondingKey(toString()) + "[" + m_nLongTermPeriod + "," + m_nShortTermPeriod + "]" + ":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objTSIVector.get(nStartIndex + nIndex))[0]);
        }
        return "";
    }

    @Override
    public String[] getArray(int nIndex) {
        return null;
    }

    @Override
    public String saveConfigurationString() {
        // Pane height as a percentage of the centre panel, e.g. 150 of 600 pixels gives 25.0;
        // loadTemplateObject passes it back to addPlotter.
        String percent = String.valueOf(((float) m_objPlotter.getHeight() / m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100);
        // Same order as loadTemplateObject: class, long period, short period, width, dash0, dash1,
        // colours, chart type, height, hide flag, point size.
        return "@#|" + this.getClass().getName() + "|" + m_nLongTermPeriod + "|" + m_nShortTermPeriod + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "|" + GeneralMethods.getStringFromColor(m_objUpTrendColor) + "|" + GeneralMethods.getStringFromColor(m_objDownTrendColor) + "|" + m_nChartTemplateType + "|" + percent + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPointChartSize;
    }

    @Override
    public void loadTemplateObject(String templateString, TGraph parentFrame) {
        this.m_objMainFrameClass = parentFrame;
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        m_nYAxisData = 1;
        // The template splits on '#' into a first segment that decides whether tools are restored,
        // this indicator's '|' fields, and one segment per nested tool or indicator.
        // StringTokenizer skips empty tokens, so the '|' right after '#' gives no empty field.
        StringTokenizer st = new StringTokenizer(templateString, "#");
        String isUpDownChecked = st.nextToken();
        StringTokenizer st1 = new StringTokenizer(st.nextToken(), "|");
        // class name
        st1.nextToken();
        m_nLongTermPeriod = Integer.parseInt(st1.nextToken());
        m_nShortTermPeriod = Integer.parseInt(st1.nextToken());
        m_nLineWidth = Float.parseFloat(st1.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(st1.nextToken());
        m_objDashPattern[1] = Float.parseFloat(st1.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_objUpTrendColor = GeneralMethods.getColorFromString(st1.nextToken());
        m_objDownTrendColor = GeneralMethods.getColorFromString(st1.nextToken());
        // Chart type, height percent, hide flag and point size are optional from the end, so
        // shorter templates still load; missing ones give a line chart, percent -1 and the point
        // size left as it was.
        if (st1.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt(st1.nextToken());
        } else {
            m_nChartTemplateType = ChartConstants.LINE_CHART;
        }
        float percent = -1;
        if (st1.hasMoreTokens()) {
            percent = Float.parseFloat(st1.nextToken());
        }
        // The indicator type is not in the template and is fixed to 1.
        m_nTrueStrengthIndexType = 1;
        createPopUpMenu();
        m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
        // addPlotter creates the pane, and the new pane is taken as the last element of the pane
        // vector; the hide flag and nested objects need that pane, so they come after.
        m_objMainFrameClass.addPlotter(this, percent);
        Plotter newPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
        newPlotter.setConfigFrame(this);
        if (st1.hasMoreTokens()) {
            newPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(st1.nextToken()));
        }
        if (st1.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(st1.nextToken());
        }

        while (st.hasMoreTokens()) {
            String objectString = st.nextToken();
            StringTokenizer objectST = new StringTokenizer(objectString, "|");
            // Each nested segment starts with its type and class name, and the class is looked up
            // in package Chart and created through its no-argument constructor.
            int type = Integer.parseInt(objectST.nextToken());
            // type 3 is a tool, restored only when the first segment is "true"
            if (type == 3) {
                if (isUpDownChecked.equals("true")) {
                    String className = objectST.nextToken();
                    // A failing segment is printed and skipped, so the rest of the template still
                    // loads.
                    try {
                        Tools toolClass = (Tools) (Class.forName("Chart." + className)).newInstance();
                        toolClass.loadTemplateObject(objectString, m_objMainFrameClass);
                        newPlotter.m_objToolsTickListVector.addElement(toolClass);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                String className = objectST.nextToken();
                try {
                    Indicator indicatorAddedClass = (Indicator) (Class.forName("Chart." + className)).newInstance();
                    indicatorAddedClass.loadTemplateObject(objectString, m_objMainFrameClass);
                    newPlotter.m_objIndicatorConfigListVector.add(indicatorAddedClass);
                    GeneralConfigFrameInterface fl = (GeneralConfigFrameInterface) indicatorAddedClass;
                    GeneralConfigFrameClass gcfc = new GeneralConfigFrameClass();
                    gcfc.m_objIndicator = fl;
                    gcfc.m_objPlotter = newPlotter;
                    // The config entry gets a copy of the indicator list as it stands once this
                    // indicator is added, unlike createHorizontalLine, which shares the live list.
                    gcfc.m_objIndicatorConfigListVector = (Vector) newPlotter.m_objIndicatorConfigListVector.clone();
                    newPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(fl.getIndicatorClassName(), gcfc);
                    indicatorAddedClass.createSupportIndicators(newPlotter.m_objGeneralizeConfigFrame);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        setIndicatorStroke(newPlotter);
    }

    @Override
    public void setGeneralConfigPanel(Plotter newPlotter) {
        this.m_objPlotter = newPlotter;
    }

    @Override
    public void setWidthAndStyle(float width, float[] dash) {
        m_nLineWidth = width;
        // The caller's array itself is kept, so getDashPattern returns that same array.
        m_objDashPattern = dash;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, dash, 0.0f);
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
     * Slot 0 is the long (first) smoothing period, slot 1 the short (second) one.
     */
    @Override
    public void setPeriod(float[] nPeriod, int nIndex) {
        // Slot 0 reads nPeriod[0] and slot 1 reads nPeriod[1], matching getPeriodArray. The cast
        // truncates, so 13.9 becomes 13, and any other slot changes nothing but still rebuilds.
        if (nIndex == 0) {
            m_nLongTermPeriod = (int) nPeriod[0];
        } else if (nIndex == 1) {
            m_nShortTermPeriod = (int) nPeriod[1];
        }
        // Every indicator on the pane is flagged to recompute, so those sharing the pane follow
        // the new periods.
        for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
            m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
        }
        // Forces the rebuild; without it computeCoordinates would return the series built with the
        // old periods.
        m_bSaveVector = true;
        Vector temp = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nLongTermPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
        m_objPlotter.getDataToPlot(temp);
        m_objPlotter.start();
    }

    @Override
    public void setColor(Color[] color, int select) {
        // select is ignored; slots 0 and 1 are the two colours, as in getIndicatorsColor.
        m_objUpTrendColor = color[0];
        m_objDownTrendColor = color[1];
        m_objPlotter.start();
    }

    @Override
    public int getChartType() {
        return m_nChartTemplateType;
    }

    @Override
    public int getYAxisData() {
        return m_nYAxisData;
    }

    /**
     * 9 sets the point size, 0 the chart type, 1 applies a price indicator to this pane (0 none).
     */
    @Override
    public void setMethodType(int nOperator, int nOperand) {
        if (nOperand == 9) {
            // For example nOperator 3 gives point size 8.
            m_nPointChartSize = nOperator + nOperator + 2;
            m_objPlotter.start();
        } else if (nOperand == 0) {
            m_nChartTemplateType = GeneralMethods.setChartType(nOperator);
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        } else if (nOperand == 1) {
            // Index 0 means no choice. Other indexes look up the hash under the index as a string,
            // the same keys getIndicatorString lists, and create that indicator on this pane.
            if (nOperator == 0) {
                return;
            }
            m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nOperator))), m_objPlotter);
        }
    }

    @Override
    public String getComponentsList() {
        int chartTypeIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String listChartType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // Re-read so the panel shows the stored default state.
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "SetDefault", String.valueOf(false)));
        String generalComponentList = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
        // two period fields, slots 0 and 1 of setPeriod
        generalComponentList += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("LongPeriod") + "#|" + 5003 + "|" + 1 + "|" + "0" + "|" + m_nLongTermPeriod + "|" + 1 + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];
        // Same layout as the long-period row, with slot 1 for the short period.
        generalComponentList += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ShortPeriod") + "#|" + 5003 + "|" + 1 + "|" + "1" + "|" + m_nShortTermPeriod + "|" + 1 + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];
        // The '~' list of chart types with the current type's index selected.
        generalComponentList += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + listChartType + "|" + String.valueOf(chartTypeIndex);
        // Price indicator list with index 0 preselected, the value setMethodType's operand-1
        // branch ignores.
        generalComponentList += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|" + 5004 + "|" + "3" + "|" + "1" + "|" + getIndicatorString() + "|" + 0;
        return generalComponentList;
    }

    @Override
    public String getIndicatorClassName() {
        return "TrueStrengthIndex";
    }

    @Override
    public void deleteIndicator() {
        m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
    }

    @Override
    public Color[] getIndicatorsColor() {
        // Slots 2 to 4 stay null.
        m_objColor[0] = this.m_objUpTrendColor;
        m_objColor[1] = this.m_objDownTrendColor;
        return m_objColor;
    }

    @Override
    public void setIndicatorName(String strIndicatorName) {
    }

    @Override
    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objIndicator) {
    }

    /**
     * The zero line: the index crossing it is the usual signal.
     */
    @Override
    public void createHorizontalLine() {
        HorizontalLine fl = new HorizontalLine(m_objMainFrameClass);
        fl.setHorizontalLinePriceValue(0);
        m_objPlotter.m_objIndicatorConfigListVector.addElement(fl);
        GeneralConfigFrameClass gcfc = new GeneralConfigFrameClass();
        gcfc.m_objIndicator = fl;
        gcfc.m_objPlotter = m_objPlotter;
        // Unlike loadTemplateObject, the config entry shares the pane's live list rather than a
        // copy.
        gcfc.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
        m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("HorizontalLine", gcfc);
    }

    @Override
    public Vector getIndicatorVector() {
        // The live series, not a copy: callers see later computeLastTick changes, but not a
        // rebuild, which replaces the Vector.
        return m_objTSIVector;
    }

    @Override
    public Vector getNewPlotterIndicatorVector() {
        return m_objTSIVector;
    }

    @Override
    public void setIndicatorMaxMinValue(float nMin, float nMax) {
    }

    @Override
    public float getIndicatorMax() {
        // Always 0 here; draw uses the pane's global max and min instead.
        return 0;
    }

    @Override
    public float getIndicatorMin() {
        return 0;
    }

    /**
     * nValue is ignored; the series value at that bar is returned.
     */
    @Override
    public float getNearestLocation(int index, float nValue) {
        // index counts bars from 1
        return ((float[]) m_objTSIVector.get(index - 1))[0];
    }

    @Override
    public String[] getOperandNamesList() {
        return new String[]{toString()};
    }

    @Override
    public int[] getOperandDataIndexsList() {
        return new int[]{0};
    }

    @Override
    public float getValue(int index, int nField) {
        // Only field 0 exists, since every entry is a one-element array; an index outside the
        // series gives the placeholder value used before the first index value.
        if (index >= 0 && (index <= m_objTSIVector.size() - 1)) {
            return ((float[]) m_objTSIVector.elementAt(index))[nField];
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public String getIndicatorName() {
        return this.toString();
    }

    @Override
    public float getValue(int index, int nField, int nStartIndex, int nVisibleCount) {
        // Same as above with the index counted from nStartIndex; start 100 and index 5 read entry
        // 105.
        if (index >= 0 && (nStartIndex + index <= m_objTSIVector.size() - 1)) {
            return ((float[]) m_objTSIVector.get(nStartIndex + index))[nField];
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    @Override
    public void createSupportIndicators(GeneralizeConfigFrame configFrame) {
    }

    @Override
    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    @Override
    public void clearAllVector() {
        // An empty series makes the next computeCoordinates or computeLastTick rebuild from the
        // ticks.
        m_objTSIVector.clear();
    }

    @Override
    public float[] getPeriodArray() {
        return new float[]{m_nLongTermPeriod, m_nShortTermPeriod};
    }

    @Override
    public void setCheckFlag(boolean bCheckFlag, int nIndex) {
        // only 100 stores the current settings as defaults, under the keys the constructor reads
        if (nIndex == 100) {
            m_bDefaultValues = bCheckFlag;
            // The two arrays pair up by position, so they must keep the same length and order; the
            // names are the keys the constructor reads.
            String names[] = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Period", "ShortTermPeriod", "Indicator Type", "Chart Type", "SetDefault", "Point Size"};
            Object objects[] = {this.m_objUpTrendColor, this.m_objDownTrendColor, this.m_nLineWidth, this.m_objDashPattern[0], this.m_objDashPattern[1], this.m_nLongTermPeriod, this.m_nShortTermPeriod, this.m_nTrueStrengthIndexType, this.m_nChartTemplateType, this.m_bDefaultValues, this.m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, names, objects, this.toString());
        }
    }

    @Override
    public boolean getCheckFlag(int nIndex) {
        // nIndex is ignored; the same flag is returned for every index.
        return m_bDefaultValues;
    }

    @Override
    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    @Override
    public void setPreviousChartTemplateType(int nChartType) {
    }

    @Override
    public int getPreviousChartTemplateType() {
        return 0;
    }

    @Override
    public float getValueForPivotpointIntraDay(int nIndex, int nDate) {
        return 0;
    }

    @Override
    public String getIndicatorString() {
        String priceIndicatorsList = "";
        // Keys are the strings "0" to size - 1, and each name is followed by '~', so three entries
        // give a list ending in '~'.
        for (int j = 0; j < m_objMainFrameClass.m_objPriceIndicatorHash.size(); j++) {
            priceIndicatorsList += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(j))) + "~";
        }
        return priceIndicatorsList;
    }
}
