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
 * Momentum oscillator: each value is the current input divided by the input one period earlier,
 * times 100. m_nStudyORIndicator is 1 when this is a study drawn on its own plotter from tick
 * prices, and 0 when it is applied as an indicator to another study's float[] values.
 */
class MomentumOscillator implements Indicator, ActionListener, GeneralConfigFrameInterface, StudyOrIndicator {

    /**
     * Two modes share this class. In study mode (1) the values come from Tick LTP prices and are
     * scaled by the plotter's global max/min. In indicator mode (0) they come from another study's
     * values and keep their own range in m_nMomentumOscMin/Max.
     */
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    private float m_nLineWidth;
    private BasicStroke m_objLineStyle;
    private float[] m_objDashPattern;
    private Plotter m_objPlotter;
    private int m_nMomentumOscillatorPeriod;
    private int m_nMomentumOscillatorType;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private TGraph m_objMainFrameClass;
    /**
     * Holds one float[]{value} per tick, index-aligned with the input, so index i here matches
     * tick i. Ticks before the first computable value hold the marker 1e-11.
     */
    private Vector m_objDataValue = new Vector(0);
    private ChartGenerator m_objChartGenerator;
    /**
     * When true, the next computeCoordinates call rebuilds m_objDataValue from scratch. It is set
     * again whenever the period, the chart type or the compute flag changes.
     */
    private boolean m_bSaveVector = true;
    private Color[] m_objColor = new Color[5];
    private int m_nChartTemplateType;
    private int m_nYAxisData;
    private boolean m_bDefaultValues;
    int m_nStudyORIndicator = 1;
    private float m_nLTPMin;
    private float m_nLTPMax;
    private int m_nNewStartIndex = 0;
    private String m_strIndicatorName = "";
    private float m_nMomentumOscMin = 0;
    private float m_nMomentumOscMax = 0;
    public int m_nPrevChartTemplateType;
    protected int m_nPointChartSize;

    /**
     * The no-argument constructor is used for reflective creation from a template
     * (Class.forName(...).newInstance()). It leaves every setting unset until loadTemplateObject
     * fills them in, and it starts in indicator mode.
     */
    public MomentumOscillator() {
        m_nStudyORIndicator = 0;
    }

    /**
     * Reads every setting from TGraph.m_objProperties under keys prefixed "MomentumOscillator_",
     * falling back to the defaults given here: period 12, width 0.7, dash 1/1, chart type 1. A
     * stored value that is not a number throws NumberFormatException here.
     */
    public MomentumOscillator(TGraph objMainFrameClass, Integer studyORIndicator) {
        m_objMainFrameClass = objMainFrameClass;
        // Properties must be loaded before the reads below, or the defaults would always win.
        m_objMainFrameClass.loadProperties();
        m_nChartTemplateType = ChartConstants.LINE_CHART;
        m_nStudyORIndicator = studyORIndicator;
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "MomentumOscillator_Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "MomentumOscillator_Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("MomentumOscillator_Dash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("MomentumOscillator_Dash1", String.valueOf(1.0f)));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("MomentumOscillator_Width", String.valueOf(0.7f)));
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        m_nMomentumOscillatorPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("MomentumOscillator_Period", String.valueOf(12)));
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("MomentumOscillator_Chart Type", String.valueOf(1)));
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("MomentumOscillator_Previous Chart Type", String.valueOf(1)));
        m_nMomentumOscillatorType = Integer.valueOf(TGraph.m_objProperties.getProperty("MomentumOscillator_Indicator Type", String.valueOf(1)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("MomentumOscillator_SetDefault", String.valueOf(false)));
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("MomentumOscillator_Point Size", String.valueOf(0)));
        // Only a study gets its own popup menu. An indicator is reached through the menu of the
        // plotter that hosts it.
        if (studyORIndicator == 1) {
            createPopUpMenu();
        }
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        m_nYAxisData = 1;
    }

    /**
     * Builds an AWT menu or a Swing menu depending on the host's web flag, and leaves the other
     * one null. showPopMenu relies on exactly one of them being set.
     */
    private void createPopUpMenu() {
        if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents){
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("ConfigureMomentumOscillator",
                    "Add Studies/Indicators",
                    "DeleteAllIndicators",
                    "DeleteAllTools",
                    null,
                    null,
                    "HideShowOnOff",
                    this,
                    m_objMainFrameClass);
        }else{
           m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigureMomentumOscillator",
                    "Add Studies/Indicators",
                    "DeleteAllIndicators",
                    "DeleteAllTools",
                    null,
                    null,
                    "HideShowOnOff",
                    this,
                    m_objMainFrameClass);
        }
    }

    /**
     * <code>setLTPMin</code> sets the Minimum LTP value of the
     * <code>Vector</code> object
     */
    public synchronized void setLTPMin(float nLTPMin) {
        m_nLTPMin = nLTPMin;
    }

    /**
     * <code>setLTPMax</code> sets the Maximum LTP value of the
     * <code>Vector</code> object
     */
    public synchronized void setLTPMax(float nLTPMax) {
        m_nLTPMax = nLTPMax;
    }

    /**
     * <code>setComputeFlag</code> method sets the compute Flag.
     *
     */
    public void setComputeFlag(boolean bComputeFlag) {
        if (m_nStudyORIndicator == 0) {
            m_bSaveVector = bComputeFlag;
        }
    }

    /**
     * <code>gePeriod</code> method returns the Indicators Period used to
     * compute the coordinates
     *
     * @return an the MomentumOscillator period value to generate the coordinates
     */
    public synchronized int gePeriod() {
        return m_nMomentumOscillatorPeriod;
    }

    /**
     * <code>getType</code> Method is used to return the Indicator Type to generate
     * Coordinates
     *
     * @return Indicator Type
     */
    public synchronized int getType() {
        return m_nMomentumOscillatorType;
    }

    public void setIndicatorStroke( Plotter plotter) {
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        plotter.setCheckRepaint(1);
        plotter.repaint();
    }

    /**
     * <code>toString</code> method returns the MomentumOscillator Indicator Name.
     *
     * @return Returns the MomentumOscillator Indicator Name
     */
    public synchronized String toString() {
        if (m_nStudyORIndicator == 1) {
            return "MomentumOscillator";
        } else {
            return "MomentumOscillator[I]";
        }
    }

    /**
     * <code>computeLastTick</code> method recomputes the value for the last
     * tick
     *
     * @param objTickValue Vector will contain the values to create the
     * coordinates
     */
    public synchronized void computeLastTick(Vector objTickValue) {
        if (m_nMomentumOscillatorPeriod >= objTickValue.size()) {
            clearAllVector();
            return;
        }
        float nCurrentRatio = 0;
        float nPreviousRatio = 0;
        float nMomentumOscValue = 0;
        int nSize = objTickValue.size();
        int nLastIndex = nSize - 1;
        float nCurrentValue = ((Tick) objTickValue.elementAt(nLastIndex)).m_nLTP;
        // With period p and n ticks this compares tick n-1 with tick n-1-p. The guard above
        // ensures n-1-p >= 0.
        float nPreviousValue = ((Tick) objTickValue.elementAt(nLastIndex - m_nMomentumOscillatorPeriod)).m_nLTP;

        // current value as a percentage of the value one period earlier
        if (nPreviousValue != 0) {
            nMomentumOscValue = (nCurrentValue / nPreviousValue) * 100;
        } else {
            nMomentumOscValue = (float) 100;
        } 

        // When the sizes match, the last tick was an update of the same bar rather than a new bar,
        // so its old value is replaced instead of appended. This keeps the list aligned with the
        // ticks.
        if (objTickValue.size() == m_objDataValue.size()) {
            m_objDataValue.remove(m_objDataValue.size() - 1);
        }
                m_objDataValue.add(new float[]{nMomentumOscValue});
    }

    /**
     * Recomputes the last value when this indicator is applied to another
     * study, or all values if there is nothing computed yet.
     *
     * @param objDataValues the ticks
     * @param objValues the values of the study this indicator is applied to
     */
    public synchronized void computeLastTick(Vector objDataValues, Vector objValues) {

        if (!m_objDataValue.isEmpty() && m_objDataValue != null && objValues.size() - m_nMomentumOscillatorPeriod > 1) {
            float nCurrentRatio = 0;
            float nPreviousRatio = 0;
            float nMomentumOscValue = 0;
            int nSize = objValues.size();
            int nLastIndex = nSize - 1;
            float nCurrentValue = ((float[]) objValues.elementAt(nLastIndex))[0];
            float nPreviousValue = ((float[]) objValues.elementAt(nLastIndex - m_nMomentumOscillatorPeriod))[0];

            if (nPreviousValue != 0) {
                nMomentumOscValue = (nCurrentValue / nPreviousValue) * 100;
            } else {
                nMomentumOscValue = (float) 100;
            }
            if (objValues.size() == m_objDataValue.size()) {
                m_objDataValue.remove(m_objDataValue.size() - 1);
            }
            m_objDataValue.add(new float[]{nMomentumOscValue});
            
            // The running min/max only widen here. A value that drops out of range is not removed
            // until a full recompute resets them.
            float nCurrentValueTemp = nMomentumOscValue;
            if (nCurrentValueTemp > m_nMomentumOscMax) {
                m_nMomentumOscMax = nCurrentValueTemp;
            }
            if (nCurrentValueTemp < m_nMomentumOscMin) {
                m_nMomentumOscMin = nCurrentValueTemp;
            }
            return;
        } else {
            // A full recompute with the current period and type. Graphics and template ticks are
            // not used by that overload.
            computeCoordinates(null, objValues, 0, 0, 0, objValues.size(), getPeriod(), 0F, 0F, getType(), null);
        }

    }

    // <code>computeCoordinates</code> method is used to create the coordinates for the Method
    // MomentumOscillator[period]. The Coordinates will be returned as an Vector of float[] to the method
    // Plotter.getDataToPlot()
    // @param objData Vector will contain the coordinates data to
    // determine the max and minimum value to draw the Coordinates
    // @param nPlotterWidth int will contain the width of the Plotter
    // @param nPlotterHeight int will contain the height of the Plotter
    // @param nStartIndex int will contain the first data value index to generate
    // coordinate
    // @param nLastIndex int will contain the last data value index to generate
    // the coordinates
    // @param nPeriod int will contain the period to generate the coordinates for
    // MomentumOscillator[period]
    // @param nPx will contain value of the x
    // @param nPy will contain value of the y
    // @return Returns Coordinates of MomentumOscillator[period]
    public synchronized  Vector computeCoordinates(Vector objData,
            int nPlotterWidth,
            int nPlotterHeight,
            int nStartIndex,
            int nLastIndex,
            int nPeriod,
            float nPx,
            float nPy) {
        // With no more ticks than the period there is nothing to compute. A new empty vector is
        // returned rather than the old contents.
        if (nPeriod >= objData.size()) {
            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue = new Vector(0);
            return m_objDataValue;
        }

        if (m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null) {
            m_objDataValue.clear();
            m_objDataValue = null;
            // Capacity of 120% of the tick count, growing by 20%, leaves room for new ticks to be
            // appended without early reallocation. For 1000 ticks that is 1200, growing by 200.
            m_objDataValue = new Vector(Math.round(objData.size() * 1.2f),
                    Math.round(objData.size() * 0.20f));

            for (int i = 0; i < objData.size(); i++) {

                // The first nPeriod ticks have no tick one period earlier. They get the 1e-11
                // marker, which other code treats as "no value", so indices stay aligned.
                if (i < nPeriod) {
                    // placeholder for ticks without a value
                     m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                    continue;
                }

                float nCurrentRatio = 0;
                float nPreviousRatio = 0;
                float nMomentumOscValue = 0;

                float nCurrentValue = ((Tick) objData.elementAt(i)).m_nLTP;
                float nPreviousValue = ((Tick) objData.elementAt(i - nPeriod)).m_nLTP;

                if (nPreviousValue != 0) {
                    nMomentumOscValue = (nCurrentValue / nPreviousValue) * 100;
                } else {
                    nMomentumOscValue = (float) 100;
                }
                m_objDataValue.add(new float[]{nMomentumOscValue});
            }
            // Clearing the flag makes later calls return the cached vector until something sets it
            // again.
            m_bSaveVector = false;
        }
        return m_objDataValue;
    }

    /**
     * <code>computeCoordinates</code> method is used to create the coordinates
     * for the MomentumOscillator[period] applied to another study. The
     * Coordinates are stored as a Vector of float[] in m_objDataValue.
     *
     * @param objData Vector will contain the coordinates data to determine the
     * max and minimum value to draw the Coordinates
     * @param nPlotterWidth int will contain the width of the Plotter
     * @param nPlotterHeight int will contain the height of the Plotter
     * @param nStartIndex int will contain the first data value index to generate
     * coordinate
     * @param nLastIndex int will contain the last data value index to generate
     * the coordinates
     * @param nPeriod int will contain the period to generate the coordinates for
     * MomentumOscillator[period]
     * @param nPx float will contain value of the x
     * @param nPy float will contain value of the y
     */
    public synchronized void computeCoordinates(Graphics Graphic, Vector objData, int nPlotterWidth, int nPlotterHeight, int nStartIndex, int nLastIndex, int nPeriod, float nPx, float nPy, int ChartType, Vector objTemplateTicks) {
        if (m_nStudyORIndicator == 0) {
            int nIndicatorStartIndex = 0;
            // If every input is a marker, nIndicatorStartIndex stays 0.
            for (int i = 0; i < objData.size(); i++) {
                if (((float[]) objData.elementAt(i))[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    nIndicatorStartIndex = i;
                    break;
                }
            }
            // Example: period 12 on a source whose values start at index 9 needs more than 21
            // inputs. Otherwise the result is an empty vector.
            if (m_nMomentumOscillatorPeriod + nIndicatorStartIndex >= objData.size()) {
                m_objDataValue.clear();
                m_objDataValue = null;
                m_objDataValue = new Vector(0);
                return;
            }

            if (m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null) {
                m_objDataValue.clear();
                m_objDataValue = null;
                m_objDataValue = new Vector(Math.round(objData.size() * 1.2f),
                        Math.round(objData.size() * 0.20f));
                // Pads with markers up to the source's own start plus the period, so the first
                // real value sits at the first index where an input exists one period back.
                for (int i = 0; i < nIndicatorStartIndex + nPeriod; i++) {
                    m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                }

                boolean bFirstStart = true;

                for (int i = nIndicatorStartIndex + nPeriod; i < objData.size(); i++) {
                    float nCurrentRatio = 0;
                    float nPreviousRatio = 0;
                    float nMomentumOscValue = 0;

                    float nCurrentValue = ((float[]) objData.elementAt(i))[0];
                    float nPreviousValue = ((float[]) objData.elementAt(i - nPeriod))[0];

                    if (nPreviousValue != 0) {
                        nMomentumOscValue = (nCurrentValue / nPreviousValue) * 100;
                    } else {
                        nMomentumOscValue = (float) 100;
                    }
                    m_objDataValue.add(new float[]{nMomentumOscValue});
                    float nCurrentValueTemp = nMomentumOscValue;
                    // The first computed value seeds min and max. Without this the 0 they start
                    // with would always fall inside the range and stretch the scale.
                    if (bFirstStart == true) {
                        m_nMomentumOscMax = nCurrentValueTemp;
                        m_nMomentumOscMin = nCurrentValueTemp;
                        bFirstStart = false;
                    }

                    if (nCurrentValueTemp > m_nMomentumOscMax) {
                        m_nMomentumOscMax = nCurrentValueTemp;
                    }
                    if (nCurrentValueTemp < m_nMomentumOscMin) {
                        m_nMomentumOscMin = nCurrentValueTemp;
                    }
                }
                m_bSaveVector = false;
            }
        } else {
            // Study mode does not use this overload. Its values come from the four-argument
            // overload.
            return;
        }
    }

    // <code>draw</code> Method is used to Pass the parameter to ChartGenerator
    // Class of MomentumOscillator[period] to draw the Indicator
    // @param Graphic Contains the java.awt.Graphic template to draw the
    // MomentumOscillator
    // @param objData4Plot Vector will contain the value to draw the Indicator
    // @param nPlotterWidth int will contain the Plotter width
    // @param nPlotterHeight int will contain the Plotter Height
    // @param nStartIndex int will contain the index of the value where the
    // drawing of Indicator should be started
    // @param nEndIndex int will contain the index of the last value to draw
    // @param nPeriod int will contain the period (not used here)
    public void draw(Graphics Graphic,
            Vector objData4Plot,
            int nPlotterWidth,
            int nPlotterHeight,
            int nStartIndex,
            int nEndIndex, int nPeriod,
            float nPx,
            float nPy, int nHighlightFlag) {
        if (m_nStudyORIndicator == 1) {
            m_objChartGenerator.generateChart(Graphic,
                    objData4Plot,
                    nPlotterWidth,
                    nPlotterHeight,
                    nStartIndex,
                    nEndIndex,
                    nPx,
                    nPy,
                    m_objPlotter.m_nGlobalMax,
                    m_objPlotter.m_nGlobalMin,
                    0,
                    m_nChartTemplateType,
                    m_nYAxisData,
                    m_objPlotter,
                    m_objUpTrendColor,
                    m_objDownTrendColor,
                    false,
                    m_objLineStyle, m_nPointChartSize);
        } else if (nHighlightFlag == 0) {
            m_objChartGenerator.generateChart(Graphic,
                    m_objDataValue,
                    nPlotterWidth,
                    nPlotterHeight,
                    nStartIndex,
                    nEndIndex,
                    nPx,
                    nPy,
                    m_nLTPMax,
                    m_nLTPMin,
                    0,
                    m_nChartTemplateType,
                    m_nYAxisData,
                    m_objPlotter,
                    ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,
                    ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,
                    false,
                    m_objLineStyle, true, m_nMomentumOscMax, m_nMomentumOscMin, 0, m_nPointChartSize);
        } else {
            m_objChartGenerator.generateChart(Graphic,
                    m_objDataValue,
                    nPlotterWidth,
                    nPlotterHeight,
                    nStartIndex,
                    nEndIndex,
                    nPx,
                    nPy,
                    m_nLTPMax,
                    m_nLTPMin,
                    0,
                    m_nChartTemplateType,
                    m_nYAxisData,
                    m_objPlotter,
                    m_objUpTrendColor,
                    m_objDownTrendColor,
                    false,
                    m_objLineStyle, true, m_nMomentumOscMax, m_nMomentumOscMin, 1, m_nPointChartSize);
        }
    }

    /**
     * <code>showPopMenu</code> method shows the PopUp Menu of
     * m_objPopupMenu.
     *
     * @param Mouse MouseEvent will contain the Mouse of the Plotter Object
     * @param objPlotter Plotter will contain the Plotter
     */
    public void showPopMenu(MouseEvent Mouse, Plotter objPlotter) {
            // Rebuilds the menu on each show. The AWT menu must be added to the plotter before it
            // can be shown, and it is added only once. The plotter is stored after showing, so
            // later menu actions act on it.
            createPopUpMenu();
            if (m_objPopupMenu != null) {
               if (null == m_objPopupMenu.getParent()) {
                objPlotter.add(m_objPopupMenu);
              }
            m_objPopupMenu.show(objPlotter, Mouse.getX(), Mouse.getY());
        } else {
            m_objJPopupMenu.show(objPlotter, Mouse.getX(), Mouse.getY());
        }
        this.m_objPlotter = objPlotter;
    }

    /**
     * ActionPerformed Method for ConfigFrames
     *
     * @param event is an object of the ActionEvent Class for the events.
     */
    public void actionPerformed(ActionEvent event) {
        if (event.getActionCommand().equals("ConfigureMomentumOscillator")) {
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
        GeneralMethods.setPopUpAction("ConfigureMomentumOscillator",
                m_objMainFrameClass,
                m_objPlotter,
                this,
                event);
    }

    /**
     * <code>getPeriod</code> method returns the Period used to compute the
     * Indicators Coordinates
     */
    public synchronized int getPeriod() {
        return m_nMomentumOscillatorPeriod;
    }

    /**
     * <code>valueAt</code> method is used for getting the value of the
     * indicator as a display text.
     */
    public String valueAt(int nIndex, int nHorizontalAxisStartIndex, int nVisibleCount) {
        if (m_nStudyORIndicator == 1) {
            if (nIndex >= 0 && nHorizontalAxisStartIndex + nIndex <= m_objDataValue.size() - 1) {
                return m_objMainFrameClass.getStringToCorrespondingKey(this.toString()) + "[" + m_nMomentumOscillatorPeriod + "]" + ":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objDataValue.get(nHorizontalAxisStartIndex + nIndex))[0]);
            } else {
                return "";
            }
        } else {
            return null;
        }
    }

    /**
     * Indicator mode only. It returns the name and the formatted value, or two null entries when
     * the index is out of range. m_nNewStartIndex always stays 0 in this class.
     */
    public String[] getArray(int nIndex) {
        String[] strArray = new String[2];
        if (m_nStudyORIndicator == 0) {
            if (nIndex >= 0 && nIndex + m_nNewStartIndex <= m_objDataValue.size() - 1) {
                strArray[0] = getIndicatorClassName();
                strArray[1] = m_objPlotter.m_objNumberFormat.format(((float[]) m_objDataValue.elementAt(nIndex + m_nNewStartIndex))[0]);
            }
            return strArray;
        } else {
            return null;
        }
    }

    /**
     * Returns the current configuration of this indicator as a template
     * string.
     */
    public String saveConfigurationString() {
        String strConfigString = "";
        String strPeriod = String.valueOf(m_nMomentumOscillatorPeriod);
        String strLineWidth = String.valueOf(m_nLineWidth);
        String strDashPattern0 = String.valueOf(m_objDashPattern[0]);
        String strDashPattern1 = String.valueOf(m_objDashPattern[1]);
        String strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String strChartType = String.valueOf(m_nChartTemplateType);
        // The plotter's height as a percentage of the centre panel. Example: 150 of 600 pixels
        // gives 25.0. It is used to restore the plotter's size on load.
        String strPlotterHeightRatio = String.valueOf(((float) m_objPlotter.getHeight() / m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100);
        String strIsItIndicator = String.valueOf(m_nStudyORIndicator);
        if (m_nStudyORIndicator == 1) {
            strConfigString = "@#|" + this.getClass().getName() + "|" + strPeriod + "|" + strLineWidth + "|" + strDashPattern0 + "|"
                    + strDashPattern1 + "|" + strUpTrendColor + "|" + strDownTrendColor + "|"
                    + strChartType + "|" + strPlotterHeightRatio + "|"
                    + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPrevChartTemplateType + "|" + strIsItIndicator + "|" + m_nPointChartSize;
            return strConfigString;
        }
        strConfigString = "#|" + String.valueOf(1) + "|" + this.getClass().getName() + "|" + strPeriod + "|" + strLineWidth
                + "|" + strDashPattern0 + "|" + strDashPattern1 + "|" + strUpTrendColor + "|"
                + strDownTrendColor + "|" + strChartType + "|"
                + strPlotterHeightRatio + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPrevChartTemplateType + "|" + strIsItIndicator + "|" + m_nPointChartSize;
        return strConfigString;
    }

    /**
     * Recreates the indicator from the given configuration string
     *
     * @param strTemplateInputStream will contain the template string from which
     * MomentumOscillator Indicator should be created
     */
    public void loadTemplateObject(String strTemplateInputStream, TGraph objMainFrameClass) {
        m_objMainFrameClass = objMainFrameClass;
        StringTokenizer objSectionTokens = new StringTokenizer(strTemplateInputStream, "#");
        StringTokenizer objStringToken = null;
        String strTemp = "";
        String strHideUnhideOnOff = "";
        if (m_nStudyORIndicator == 1) {
            strHideUnhideOnOff = objSectionTokens.nextToken();
            strTemp = objSectionTokens.nextToken();
        } else {
            strTemp = strTemplateInputStream;
            m_objChartGenerator = new ChartGenerator(objMainFrameClass);
        }
        StringTokenizer objStringToken1 = new StringTokenizer(strTemp, "|");
        // Skips the leading token: "@" for a study, "1" for an indicator. An indicator string also
        // carries the class name, which is consumed next.
        objStringToken1.nextToken();
        String strClassName = "";
        if(m_nStudyORIndicator == 0){
            strClassName = objStringToken1.nextToken();
        }
        m_nMomentumOscillatorPeriod = Integer.parseInt(objStringToken1.nextToken());
        m_nLineWidth = Float.parseFloat(objStringToken1.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(objStringToken1.nextToken());
        m_objDashPattern[1] = Float.parseFloat(objStringToken1.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        String strUpTrendColor = objStringToken1.nextToken();
        String strDownTrendColor = objStringToken1.nextToken();
        m_nChartTemplateType = Integer.parseInt(objStringToken1.nextToken());
        float nPlotterHeightRatio = -1;
        nPlotterHeightRatio = Float.parseFloat(objStringToken1.nextToken());
        m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);
        String strHideUnHide = "";
        // The trailing fields are optional, so shorter strings still load with the current values
        // kept.
        if (objStringToken1.hasMoreTokens()) {
            strHideUnHide = objStringToken1.nextToken();
        }
        // The type is always reset to 1 and is not read from the template.
        m_nMomentumOscillatorType = 1;

        if (objStringToken1.hasMoreTokens()) {
            m_nPrevChartTemplateType = Integer.parseInt(objStringToken1.nextToken());
        }

        if (objStringToken1.hasMoreTokens()) {
            m_nStudyORIndicator = Integer.parseInt(objStringToken1.nextToken());
        }
        if (objStringToken1.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(objStringToken1.nextToken());
        }


        if (m_nStudyORIndicator == 0) {
            // Chart type 7 keeps a separately stored previous type. For any other type, or when
            // none was stored, the previous type follows the current one.
            if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART || m_nPrevChartTemplateType == 0) {
                 m_nPrevChartTemplateType =  m_nChartTemplateType;
            }
        }

        if (m_nStudyORIndicator == 1) {
            createPopUpMenu();
            // Registration must happen before lastElement() is read, so that the new plotter is
            // the one created for this study.
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
            m_objMainFrameClass.addPlotter(this, nPlotterHeightRatio);
            Plotter objNewPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            objNewPlotter.setConfigFrame(this);
            objNewPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHideUnHide));
            while (objSectionTokens.hasMoreTokens()) {
                String strVolumeAndPrd = objSectionTokens.nextToken();
                objStringToken = new StringTokenizer(strVolumeAndPrd, "|");
                int nIndicat = Integer.parseInt(objStringToken.nextToken());
                if (nIndicat == 3) {
                  // Tools are restored only when the saved hide flag is "true". Failures are
                  // printed and skipped, so one bad section does not stop the others from loading.
                  if (strHideUnhideOnOff.equals("true")) {
                    strClassName = objStringToken.nextToken();
                    try {
                        Tools objMainToolsClass = (Tools) Class.forName("Chart." + strClassName).newInstance();
                        objMainToolsClass.loadTemplateObject(strVolumeAndPrd, m_objMainFrameClass);
                        objNewPlotter.m_objToolsTickListVector.addElement(objMainToolsClass);
                    } catch (Exception Ex) {
                        Ex.printStackTrace();
                    }
                   }
                } else {    //Indicator Class

                    strClassName = objStringToken.nextToken();
                    Indicator objIndicatorTemp = null;
                    try {
                        objIndicatorTemp = (Indicator) Class.forName("Chart." + strClassName).newInstance();
                        objIndicatorTemp.loadTemplateObject(strVolumeAndPrd, m_objMainFrameClass);
                        objNewPlotter.m_objIndicatorConfigListVector.add(objIndicatorTemp);

                        GeneralConfigFrameInterface objTempConfigFrameClass = (GeneralConfigFrameInterface) objNewPlotter.m_objIndicatorConfigListVector.elementAt(objNewPlotter.m_objIndicatorConfigListVector.size() - 1);
                        String strTempClassName = objTempConfigFrameClass.getIndicatorClassName();
                        GeneralConfigFrameClass obj = new GeneralConfigFrameClass();
                        obj.m_objIndicator = objTempConfigFrameClass;
                        obj.m_objPlotter = objNewPlotter;
                        // The config frame gets a snapshot of the indicator list as it is at this
                        // point, not a live view.
                        obj.m_objIndicatorConfigListVector = (Vector) objNewPlotter.m_objIndicatorConfigListVector.clone();
                        objNewPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strTempClassName, obj);
                        if (objTempConfigFrameClass instanceof Indicator) {
                            ((Indicator) objTempConfigFrameClass).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                        }
                    } catch (Exception Ex) {
                        Ex.printStackTrace();
                    }

                }
            }
            setIndicatorStroke(objNewPlotter);
        }
    }

    /**
     * <code>setGeneralConfigPanel</code> stores the Plotter of this indicator
     *
     * @param objPlotter Plotter will contain the Plotter from where the popupmenu
     * has been selected
     */
    public void setGeneralConfigPanel(Plotter objPlotter) {
        m_objPlotter = objPlotter;
    }

    /**
     * <code>setWidthAndStyle</code> Method is used for setting the
     * new line style to the Indicator.
     */
    public void setWidthAndStyle(float nWidth, float[] nDashPattern) {
        m_nLineWidth = nWidth;
        m_objDashPattern = nDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    /**
     * <code>getWidth</code> returns the Line Width
     */
    public float getWidth() {
        return m_nLineWidth;
    }

    /**
     * <code>getDashPattern</code> returns the Line Style
     */
    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    /**
     * <code>setPeriod</code> Method is used to set the Period to generate the
     * Coordinates for the MomentumOscillator[period] Indicator and to recompute
     * them.
     */
    public void setPeriod(float[] nPeriod, int nPoints) {
        if (m_nStudyORIndicator == 1) {
            m_nMomentumOscillatorPeriod = (int) nPeriod[0];
            for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                (m_objPlotter.m_objIndicatorConfigListVector.get(i)).setComputeFlag(true);
            }
            Vector objDataTemp = new Vector();
            m_bSaveVector = true;
            objDataTemp = this.computeCoordinates(m_objMainFrameClass.m_objData,
                    m_objPlotter.getWidth(),
                    m_objPlotter.getHeight(), 0,
                    m_objMainFrameClass.m_objData.size(),
                    m_nMomentumOscillatorPeriod,
                    m_objPlotter.m_nPx,
                    m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(objDataTemp);
            m_objPlotter.start();
        } else {
            m_nMomentumOscillatorPeriod = (int) nPeriod[0];
            m_bSaveVector = true;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        }
    }

    /**
     * <code>setColor</code> Method is used for setting the TrendColor to the
     * Indicator.
     */
    public void setColor(Color[] objColor, int nSize) {
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];
        m_objPlotter.start();
    }

    /**
     * <code>setMethodType</code> Method is used for setting the Method type
     * parameters to the Indicator.
     */
    public void setMethodType(int nMethodType, int nType) {
        if (nType == 9) {
            m_nPointChartSize = nMethodType + nMethodType + 2;
            m_objPlotter.start();
        } else if (m_nStudyORIndicator == 1) {
            if (nType == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(nMethodType);
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(),
                        getIndicatorClassName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();

            } else if (nType == 1) {
                if(nMethodType == 0){
                    return;
                }
                m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nMethodType))), m_objPlotter);
            }

        } else {
            if (nType == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(nMethodType);
                m_nPrevChartTemplateType = m_nChartTemplateType;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(),
                        ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (nType == 1) {
                m_bSaveVector = true;
                m_objPlotter.setIndicatorMaxMin(this);
                m_objPlotter.start();
            }
        }
    }

    /**
     * <code>getIndicatorClassName</code> Method is used to return Indicator
     * name.
     */
    public String getIndicatorClassName() {
        if (m_nStudyORIndicator == 1) {
            return "MomentumOscillator";
        } else {
            return m_strIndicatorName + "[" + String.valueOf(m_nMomentumOscillatorPeriod) + "]";
        }

    }

    /**
     * Builds the description of the configuration panel: style and width
     * settings, the period, the chart type and, for a study, the indicators
     * that can be applied to it.
     */
    public String getComponentsList() {
        // Fields are joined with "|" and sections with "#". The numbers 5001, 5003 and 5004 select
        // the kind of control in the config panel. The period control takes the range 1 to
        // Integer.MAX_VALUE.
        int nIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strItems = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("MomentumOscillator_SetDefault", String.valueOf(false)));
        String supportIndicators = "";
        // Assumes the hash has keys "0" through size-1. A missing key would add the text "null".
        for(int i=0; i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++){
            supportIndicators  = supportIndicators + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }
        String strList = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize) +
                "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") +
                "#|" + 5003 + "|" + 1 + "|" + "0" + "|" + m_nMomentumOscillatorPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] +
                "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") +
                "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + strItems +
                "|" + nIndex;
        if(m_nStudyORIndicator == 1){
			strList = strList + 
					"#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") +
					"#|" + 5004 + "|" + "3" + "|" + "1" + "|" + supportIndicators + "|" + 0;
        }
        return strList;
    }

    /**
     * <code>deleteIndicator</code> Method is used for deleting the Indicator
     * only from Plotter
     */
    public void deleteIndicator() {
        // A study owns its plotter, so deleting it removes the whole plotter. An indicator only
        // removes itself from its host's list and refreshes the host's range.
        if (m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else {
            m_objPlotter.setCheckRepaint(1);
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(this);
            m_objMainFrameClass.tableDispose();
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.repaint();
        }
    }

    /**
     * <code>getIndicatorsColor</code> Method is used for returning of Array of
     * Colors.
     *
     * @return Returns Array of Colors
     */
    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    /**
     * <code>setIndicatorName</code> Method is used for setting the Indicator
     * name.
     *
     * @param strIndicatorName contains the corrected workout IndicatorName
     */
    public void setIndicatorName(String strIndicatorName) {
        if (m_nStudyORIndicator == 0) {
            m_strIndicatorName = strIndicatorName;
        }
    }

    /**
     * <code>setStudiesUsed</code> does nothing for this indicator.
     */
    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objTempConfig) {
    }

    /**
     * <code>getChartType</code> Method is used to Get the chart Type like Line
     * Chart , Bar Chart etc..
     *
     * @return The Chart Template Type
     */
    public int getChartType() {
        if (m_nStudyORIndicator == 1) {
            return m_nChartTemplateType;
        } else {
            return 0;
        }
    }

    /**
     * <code>getYAxisData</code> Method is used to Get the Y Axis Data either (
     * OPEN-HIGHT-LOW-CLOSE ) or only Close etc..
     *
     * @return The Y Axis Data Types
     */
    public int getYAxisData() {
        if (m_nStudyORIndicator == 1) {
            return m_nYAxisData;
        } else {
            return 0;
        }
    }

    /**
     * <code>createHorizontalLine</code> does nothing for this indicator.
     */
    public void createHorizontalLine() {
    }

    /**
     * <code>getIndicatorVector</code>
     *
     * @return returns the Vector
     */
    public Vector getIndicatorVector() {
        return m_objDataValue;
    }

    /**
     * <code>getNewPlotterIndicatorVector</code> this method gets the Indicator
     * Vector.
     */
    public Vector getNewPlotterIndicatorVector() {
        return m_objDataValue;
    }

    /**
     * <code>setIndicatorMaxMinValue</code> sets MaxMinValue
     *
     * @param nMin float will contain minimum value
     * @param nMax float will contain maximum value
     */
    public void setIndicatorMaxMinValue(float nMin, float nMax) {
        if (m_nStudyORIndicator == 0) {
            m_nMomentumOscMin = nMin;
            m_nMomentumOscMax = nMax;
        }
    }

    /**
     * <code>getIndicatorMax</code> returns the maximum
     *
     * @return float will contains the maximum
     */
    public float getIndicatorMax() {
        return m_nMomentumOscMax;
    }

    /**
     * <code>getIndicatorMin</code> returns the minimum
     *
     * @return float will contains the minimum
     */
    public float getIndicatorMin() {
        return m_nMomentumOscMin;
    }

    /**
     * <code>getNearestLocation</code> gets the value nearest to the mouse
     * position
     *
     * @param nIndex int will contain the mouse position index at x
     * @param nValue is neglected.
     * @return float value of the indicator before that index
     */
    public float getNearestLocation(int nIndex, float nValue) {
        return ((float[]) m_objDataValue.get(nIndex - 1))[0];
    }

    /**
     * <code>getOperandNamesList</code> this method return the operand name list.
     * @return String[] containing the operand name list.
     */
    public String[] getOperandNamesList() {
        return new String[]{this.toString()};
    }

    /**
     * <code>getOperandDataIndexsList</code> this method return the index list.
     * @return int[] containing the operand data indexes.
     */
    public int[] getOperandDataIndexsList() {
        return new int[]{0};
    }

    /**
     * <code>getValue</code> returns the value of the indicator
     * @param nIndex int will contain the index position
     * @param nDataIndex int will contain the index of the operand
     */
    public float getValue(int nIndex, int nDataIndex) {
        if (nIndex >= 0 && nIndex <= m_objDataValue.size() - 1) {
            return ((float[]) m_objDataValue.elementAt(nIndex))[nDataIndex];
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    /**
     * <code>getCount</code> returns the nth count of Indicator for example if
     * you have indicator like as follows SMA(2)[1] SMA(2)[2] so for the above
     * indicator they will have unique name as follows along with count SMA(2)_1
     * SMA(2)_2 so now this method should return 1 for SMA(2)_1
     */
    public int getCount() {
        if(m_nStudyORIndicator == 1){
            return 0;
        }
        if (this.toString().equalsIgnoreCase(m_strIndicatorName)) {
            return 0;
        } else {
            return Integer.valueOf(m_strIndicatorName.substring(this.toString().length(), m_strIndicatorName.length()));
        }
    }

    /**
     * <code>getIndicatorName</code> returns the name of the Indicator
     */
    public String getIndicatorName() {
        if (m_nStudyORIndicator == 1) {
            return this.toString();
        }
        return m_strIndicatorName;
    }

    public float getValue(int nIndex, int nOperandDataIndex, int nHorizontalAxisStartIndex, int nVisibleCount) {
        if (nIndex >= 0 && nHorizontalAxisStartIndex + nIndex <= m_objDataValue.size() - 1) {
            return ((float[]) m_objDataValue.get(nHorizontalAxisStartIndex + nIndex))[nOperandDataIndex];
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    public void createSupportIndicators(GeneralizeConfigFrame objGenerelConfigFrame) {

    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    public void clearAllVector() {
        if (m_objDataValue != null) {
            m_objDataValue.clear();
        }
    }

    public float[] getPeriodArray() {
        float nPeriodArray[] = new float[1];
        nPeriodArray[0] = m_nMomentumOscillatorPeriod;
        return nPeriodArray;
    }

    /**
     * Only nValue 100 saves the current settings as property defaults. The keys must match the
     * ones the constructor reads.
     */
    public void setCheckFlag(boolean bDefaultValues, int nValue) {
        if (nValue == 100) {
            m_bDefaultValues = bDefaultValues;
            String[] strObject = new String[]{"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Period", "Indicator Type", "Chart Type", "SetDefault", "Point Size"};
            Object[] values = new Object[]{m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nMomentumOscillatorPeriod, m_nMomentumOscillatorType, m_nChartTemplateType, m_bDefaultValues, m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strObject, values, "MomentumOscillator");
        }
    }

    public boolean getCheckFlag(int nValue) {
        return m_bDefaultValues;
    }

    public void setChartTemplateType(int nChartType) {
        m_nChartTemplateType = nChartType;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }
    
    public void setPreviousChartTemplateType(int nPrevChartType) {
        m_nPrevChartTemplateType = nPrevChartType;
    }

    /**
     * Type 7 hides the real type, so the previous type is returned for it.
     */
    public int getPreviousChartTemplateType() {
        if (m_nChartTemplateType == ChartConstants.INVISIBLE_CHART) {
            return m_nPrevChartTemplateType;
        }
        return m_nChartTemplateType;
    }

    public int getStudyOrIndicatorType() {
        return m_nStudyORIndicator;
    }

    public int getActualTypeOfStudyOrIndicator() {
        if (m_nStudyORIndicator == 1) {
            return 1;
        } else {
            return 3;
        }
    }


    public float getValueForPivotpointIntraDay(int nIndex, int nHorizontalAxisStartIndex) {
        return 0;
    }
    public String getIndicatorString(){
        String supportIndicators = "";
        for(int i=0; i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++){
            supportIndicators  = supportIndicators + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }
        return supportIndicators;
    }


   }
