/*
 * Computes a negative volume index series and draws it either as a study in its own plotter
 * (m_nStudyORIndicator == 1) or as an indicator laid over another series (0). The series starts at
 * 1000. On each tick whose volume is below the previous tick's volume, it moves by the fractional
 * change of the source value: the tick's LTP for a study, or the first float of the source
 * indicator vector for an indicator. Otherwise it carries the previous value forward.
 * computeCoordinates rebuilds the whole series into m_objDataValueVector, and computeLastTick then
 * updates only its newest entry. draw hands that vector to ChartGenerator, and settings round-trip
 * through properties keyed by toString() and a "#"/"|" template string.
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

class NegativeVolumeIndex implements Indicator, ActionListener, GeneralConfigFrameInterface, StudyOrIndicator {
    /**
     * Up and down trend colours passed to ChartGenerator; read from properties in the constructor,
     * from the template in loadTemplateObject, and replaced by setColor.
     */
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    /**
     * Width and two-entry dash pattern from which m_objLineStyle is rebuilt by the constructor,
     * setIndicatorStroke, loadTemplateObject and setWidthAndStyle.
     */
    private float m_nLineWidth;
    private java.awt.BasicStroke m_objLineStyle;
    private float[] m_objDashPattern;
    /**
     * Plotter set by showPopMenu or setGeneralConfigPanel; draw, valueAt, saveConfigurationString,
     * setColor, setMethodType and deleteIndicator dereference it, so it must be set before they
     * run.
     */
    private Plotter m_objPlotter;
    private int m_nNegativeVolumeIndexType;
    /**
     * Change that the latest computation added to the newest entry; computeLastTick subtracts it
     * to roll m_nYesterdaysNegativeVolumeIndex back before recomputing the same tick.
     */
    private float m_nDiffYesterdaysNegativeVolumeIndex = 0f;
    /**
     * Index value at the newest computed tick, the base for the next incremental step.
     */
    private float m_nYesterdaysNegativeVolumeIndex = 0f;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private TGraph m_objMainFrameClass;
    /**
     * Computed series with one float[1] per tick, index-aligned with the ticks; entry 0 holds
     * INFOFEED_DEFAULT_Y_VALUE rather than an index value.
     */
    private Vector m_objDataValueVector = new Vector(0); //dataVector value add in vector
    private ChartGenerator m_objChartGenerator;
    /**
     * When true, the next computeCoordinates rebuilds the whole series; each rebuild sets it back
     * to false, and setComputeFlag can only change it in indicator mode.
     */
    private boolean m_bSaveVector = true;
    /**
     * Five slots, of which getIndicatorsColor fills only the first two.
     */
    private Color[] m_objColor = new Color[5];
    private int m_nChartTemplateType;
    private int m_nYAxisData;
    private boolean m_bDefaultValues;
    private int m_nPointChartSize;
    /**
     * 1 means a study in its own plotter, 0 an indicator on another series; the no-argument
     * constructor sets 0, and a template may overwrite it.
     */
    int m_nStudyORIndicator = 1;
    /**
     * LTP range supplied by the host plotter and used as the vertical scale when drawing in
     * indicator mode; loadTemplateObject resets both to 0.
     */
    private float m_nLTPMin;
    private float m_nLTPMax;
    /**
     * Name given in indicator mode; getCount parses the number that follows the toString() prefix.
     */
    private String m_strIndicatorName = "";
    /**
     * Chart type to fall back to when the current type is the invisible chart.
     */
    private int m_nPrevChartTemplateType;
    /**
     * Both start at 0 and are only widened by the compute methods, which compare just the final
     * value of a rebuild or the newest value of a tick update; setIndicatorMaxMinValue overwrites
     * them.
     */
    private float m_nNegativeVolIndexMin = 0f;
    private float m_nNegativeVolIndexMax = 0f;


    //--------------------------- Constructor--------------------------------------------------
    public NegativeVolumeIndex() {
        // Sets only indicator mode; the main frame, generator and stroke stay unset until
        // loadTemplateObject fills them.
        m_nStudyORIndicator = 0;
    }

    public NegativeVolumeIndex(TGraph mainFrame, Integer nStudyORIndicator) {
        m_objMainFrameClass = mainFrame;
        // Properties are loaded before any key below is read.
        m_objMainFrameClass.loadProperties();
        // Must be assigned before the property reads, because every key is prefixed by toString(),
        // which depends on this mode. For example, a study reads "-VolIndex_Width" and an
        // indicator reads "-VolIndex[I]_Width".
        m_nStudyORIndicator = nStudyORIndicator;
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, this.toString() + "_" + "Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, this.toString() + "_" + "Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Dash0", String.valueOf(1.0f))).floatValue();
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Dash1", String.valueOf(1.0f))).floatValue();
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Width", String.valueOf(.7f))).floatValue();
        // Square caps, miter joins, miter limit 10 and dash phase 0; every rebuild of the stroke
        // in this class uses the same arguments.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Chart Type", String.valueOf(1))).intValue();
        m_nNegativeVolumeIndexType = Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Indicator Type", String.valueOf(1))).intValue();
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Point Size", String.valueOf(0))).intValue();
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Previous Chart Type", String.valueOf(1))).intValue();
        // Needs m_objMainFrameClass, which was assigned above.
        createPopUpMenu();
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);

        // Fixed at 1 here; getYAxisData reports it only in study mode.
        m_nYAxisData = 1;
    }

    //------------------------------------------------------------------------------------------
    public void setChartTemplateType(int nChartType) {
        m_nChartTemplateType = nChartType;
    }
    //------------------------- Create Pop-up Menu-------------------------------------------------

    private void createPopUpMenu() {
        // Builds an AWT menu unless the frame is flagged for Swing components. showPopMenu treats
        // a null m_objPopupMenu as the signal to use the Swing menu. The command
        // "ConfigureNegativeVolumeIndex" is the one actionPerformed checks.
        if (m_objMainFrameClass.m_bCheckIfWebForSwingComponents == false) {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("ConfigureNegativeVolumeIndex", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigureNegativeVolumeIndex", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }
    }

    //------------------------------------------------------------------------------------------
    public synchronized void setLTPMin(float nMin) {
        m_nLTPMin = nMin;
    }

    //------------------------------------------------------------------------------------------
    public synchronized void setLTPMax(float nMax) {
        m_nLTPMax = nMax;
    }
    //-------------------------------------------------------------------------------------------

    public void setComputeFlag(boolean bNeedToCompute) {
        // Study mode ignores the request, so there a rebuild happens only when the cached vector
        // is empty or on the first call.
        if (m_nStudyORIndicator == 0) {
            m_bSaveVector = bNeedToCompute;
        }
    }
    //------------------------------------------------------------------------------------------

    public synchronized int gePeriod() {
        // No averaging period is used, so 0 is returned.
        return 0;
    }
    //-------------------------------------------------------------------------------------------

    public synchronized int getType() {
        return m_nNegativeVolumeIndexType;
    }
    //-----------------------------------------------------------------------------------------------

    public void setIndicatorStroke(Plotter plotter) {
        // Rebuilds the stroke from the current width and dash pattern, then flags the plotter for
        // repaint and repaints it.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);

        plotter.setCheckRepaint(1);
        plotter.repaint();
    }
    //------------------------------------------------------------------------------------------

    public synchronized String toString() {
        // The returned text is also the prefix of every property key and the key for the label
        // lookup in valueAt.
        if (m_nStudyORIndicator == 1) {
            return "-VolIndex";
        } else {
            return "-VolIndex[I]";
        }
    }
    //-------------------------------------------------------------------------------
    //--------------------------- Compute Last Tick ------------------------------------------------

    public synchronized void computeLastTick(Vector<Tick> dataVector, Vector indicatorVector) {
        // Needs at least two entries because tick i - 1 is read; shorter input leaves the series
        // unchanged.
        if (1 >= indicatorVector.size()) {
            return;
        }
        // Equal sizes mean the newest tick was already computed, for example a tick whose values
        // changed. Subtracting the stored diff restores the previous day's value, and the last
        // entry is dropped so the tick is recomputed instead of appended twice. Example: base 1000
        // and last result 1010 give a diff of 10 and a stored value of 1010, so the rollback gives
        // 1000.
        if (indicatorVector.size() == m_objDataValueVector.size()) {
            m_nYesterdaysNegativeVolumeIndex = m_nYesterdaysNegativeVolumeIndex - m_nDiffYesterdaysNegativeVolumeIndex;
            m_objDataValueVector.remove(m_objDataValueVector.size() - 1);
        }
        float nToadyVolume = 0, nYesterdaysVolume = 0, compare = 0, valueLTP = 0;
        float nValue = 0;
        float member = 0, member1 = 0;
        // The same index reads both vectors, so dataVector must hold at least as many ticks as
        // indicatorVector has entries.
        int i = indicatorVector.size() - 1;
        nToadyVolume = (float) (dataVector.elementAt(i)).m_nVolume;
        nYesterdaysVolume = (float) (dataVector.elementAt(i - 1)).m_nVolume;

        // the index only moves on ticks whose volume fell below the previous one
        if (nToadyVolume < nYesterdaysVolume) {

            member1 = ((float[]) (indicatorVector.elementAt(i)))[0];
            member = ((float[]) (indicatorVector.elementAt(i - 1)))[0];
            // Scales the previous index by the fractional change of the source. For example, 1000
            // with a source going from 50 to 51 gives 1000 + (1/50)·1000 = 1020. A previous source
            // value of 0 makes float division yield an infinite or NaN result.
            nValue = m_nYesterdaysNegativeVolumeIndex + (((member1 - member) / member) * m_nYesterdaysNegativeVolumeIndex);
        } else {
            nValue = m_nYesterdaysNegativeVolumeIndex;
        }
        // Kept so that a repeated call for the same tick can undo this step.
        m_nDiffYesterdaysNegativeVolumeIndex = nValue - m_nYesterdaysNegativeVolumeIndex;
        m_nYesterdaysNegativeVolumeIndex = nValue;
        m_objDataValueVector.add(new float[]{nValue});
        // Only this newest value is compared, so the range widens but never shrinks.
        if (nValue > m_nNegativeVolIndexMax) {
            m_nNegativeVolIndexMax = nValue;
        }
        if (nValue < m_nNegativeVolIndexMin) {
            m_nNegativeVolIndexMin = nValue;
        }
    }

    /**
     * Study-mode version of the incremental update: same rollback and formula, but it uses each
     * tick's LTP as the source value.
     */
    public void computeLastTick(Vector<Tick> dataVector) {
        if (1 >= dataVector.size()) {
            return;
        }
        if (dataVector.size() == m_objDataValueVector.size()) {
            m_nYesterdaysNegativeVolumeIndex = m_nYesterdaysNegativeVolumeIndex - m_nDiffYesterdaysNegativeVolumeIndex;
            m_objDataValueVector.remove(m_objDataValueVector.size() - 1);
        }
        float nToadyVolume = 0, nYesterdaysVolume = 0, compare = 0, valueLTP = 0;
        float nValue = 0;
        float member = 0, member1 = 0;

        int i = dataVector.size() - 1;
        nToadyVolume = (float) (dataVector.elementAt(i)).m_nVolume;
        nYesterdaysVolume = (float) (dataVector.elementAt(i - 1)).m_nVolume;

        // Equal volumes count as not falling, so the value is carried forward.
        if (nToadyVolume < nYesterdaysVolume) {
            member1 = (dataVector.elementAt(i)).m_nLTP;
            member = (dataVector.elementAt(i - 1)).m_nLTP;
            nValue = m_nYesterdaysNegativeVolumeIndex + (((member1 - member) / member) * m_nYesterdaysNegativeVolumeIndex);
        } else {
            nValue = m_nYesterdaysNegativeVolumeIndex;
        }
        m_nDiffYesterdaysNegativeVolumeIndex = nValue - m_nYesterdaysNegativeVolumeIndex;
        m_nYesterdaysNegativeVolumeIndex = nValue;
        m_objDataValueVector.add(new float[]{nValue});
        if (nValue > m_nNegativeVolIndexMax) {
            m_nNegativeVolIndexMax = nValue;
        }
        if (nValue < m_nNegativeVolIndexMin) {
            m_nNegativeVolIndexMin = nValue;
        }
    }
    //------------------------- computeCoordinates-------------------------------------------------

    public synchronized java.util.Vector computeCoordinates(java.util.Vector<Tick> dataVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        // With fewer than two ticks there is no step to compute, so the series is replaced by an
        // empty vector, which is returned.
        if (1 >= dataVector.size()) {
            m_objDataValueVector.clear();
            m_objDataValueVector = null;
            m_objDataValueVector = new Vector(0);
            return m_objDataValueVector;
        }
        // Rebuilds when a recompute was requested or nothing is cached; otherwise the cached
        // series is returned unchanged. The capacity is 1.2 times the tick count, growing by 0.2
        // times, so for example 100 ticks give 120 slots growing by 20.
        if (m_bSaveVector || m_objDataValueVector.isEmpty() || m_objDataValueVector == null) {
            m_objDataValueVector.clear();
            m_objDataValueVector = null;
            m_objDataValueVector = new Vector(Math.round(dataVector.size() * 1.2f), Math.round(dataVector.size() * 0.2f));

            float nToadyVolume = 0, nYesterdaysVolume = 0, member = 0, member1 = 0;
            float nValue = 0;

            // The series always starts at the first tick, so the i == 0 seed sets the starting
            // value.
            for (int i = 0; i < dataVector.size(); i++) {
                if (i == 0) {
                    // first entry is a placeholder; the index starts at 1000
                    m_objDataValueVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                    // Base value of the index. The placeholder added above keeps entry i aligned
                    // with tick i.
                    nValue = 1000;
                    // Overwritten at i = 1, which always runs here because there are at least two
                    // ticks, so after the loop it holds the change of the last step.
                    m_nDiffYesterdaysNegativeVolumeIndex = nValue;
                } else {
                    nToadyVolume = (float) (dataVector.elementAt(i)).m_nVolume;
                    nYesterdaysVolume = (float) (dataVector.elementAt(i - 1)).m_nVolume;
                    // Value before this step, kept to record the final step's change for
                    // computeLastTick's rollback.
                    float nValue1 = nValue;
                    if (nToadyVolume < nYesterdaysVolume) {
                        member1 = (dataVector.elementAt(i)).m_nLTP;
                        member = (dataVector.elementAt(i - 1)).m_nLTP;
                        // Example: index 1000, LTP falling from 100 to 98 on lower volume gives
                        // 1000 + (-0.02)·1000 = 980.
                        nValue = nValue + (((member1 - member) / member) * nValue);
                    }
                    m_nDiffYesterdaysNegativeVolumeIndex = nValue - nValue1;
                    m_objDataValueVector.add(new float[]{nValue});
                }
            }
            // Only the final value of the rebuild is compared against the running range, not each
            // entry.
            if (nValue > m_nNegativeVolIndexMax) {
                m_nNegativeVolIndexMax = nValue;
            }
            if (nValue < m_nNegativeVolIndexMin) {
                m_nNegativeVolIndexMin = nValue;
            }
            // Seeds the incremental path and caches the series until setComputeFlag(true) is
            // called in indicator mode or the vector is emptied.
            m_nYesterdaysNegativeVolumeIndex = nValue;
            m_bSaveVector = false;
        }
        return m_objDataValueVector;
    }
    //++++++++++++++++++++showPopMenu ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    public void showPopMenu(MouseEvent e, Plotter plotter) {
        // The menu is rebuilt on each call. The AWT menu is attached to the plotter only if it has
        // no parent yet, and the plotter is kept for later configuration and drawing calls.
        createPopUpMenu();
        if (m_objPopupMenu != null) {
            if (null == m_objPopupMenu.getParent()) {
                plotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(plotter, e.getX(), e.getY());
        } else {
            m_objJPopupMenu.show(plotter, e.getX(), e.getY());
        }
        m_objPlotter = plotter;
    }

    public void actionPerformed(ActionEvent e) {
        // Only this command opens the configuration frame; every command, including this one, is
        // also passed to setPopUpAction.
        if (e.getActionCommand().equals("ConfigureNegativeVolumeIndex")) {
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
        GeneralMethods.setPopUpAction("ConfigureNegativeVolumeIndex", m_objMainFrameClass, m_objPlotter, this, e);
    }

    //----------------------------------------------------------------------------
    public synchronized int getPeriod() {
        return 0;
    }

    //................................................................................
    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
        // Study mode returns "label:value" with the label looked up by toString() and the value
        // formatted by the plotter; an index out of range gives "", and indicator mode gives null.
        if (m_nStudyORIndicator == 1) {
            // The range check covers the shifted index nStartIndex + nIndex that the read uses.
            if (nIndex >= 0 && nStartIndex + nIndex <= m_objDataValueVector.size() - 1) {
                return m_objMainFrameClass.getStringToCorrespondingKey(toString()) + ":" + m_objPlotter.m_objNumberFormat.format((((float[]) m_objDataValueVector.get(nStartIndex + nIndex))[0]));
            } else {
                return "";
            }
        } else {
            return null;
        }
    }

    //................................................................................
    public void draw(java.awt.Graphics graphics, java.util.Vector dataValueVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag) {
        // Both branches draw m_objDataValueVector, not the vector passed in. A study scales to the
        // plotter's global range. An indicator scales to the LTP range and also passes its own
        // min/max, the host's Y axis data and a flag of 1.
        if (m_nStudyORIndicator == 1) {
            m_objChartGenerator.generateChart(graphics, m_objDataValueVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
        } else {
            // A highlight flag of 0 draws in the highlight colour used when an indicator is marked
            // for deletion.
            if (nHighlightFlag == 0) {
                m_objChartGenerator.generateChart(graphics, m_objDataValueVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objLineStyle, true, m_nNegativeVolIndexMax, m_nNegativeVolIndexMin, 1, m_nPointChartSize);
            } else {
                m_objChartGenerator.generateChart(graphics, m_objDataValueVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, true, m_nNegativeVolIndexMax, m_nNegativeVolIndexMin, 1, m_nPointChartSize);
            }
        }
    }

    /**
     * Returns null.
     */
    public String[] getArray(int nIndex) {
        return null;
    }

    public void loadTemplateObject(String tempLate, TGraph objMainFrameClass) {
        m_objMainFrameClass = objMainFrameClass;
        // In study mode the template is split on "#". The first piece is the hide status, which
        // saveConfigurationString writes as "@". The second piece is this object's own "|" entry,
        // and any later pieces are nested tools or indicators. In indicator mode the whole string
        // is one entry.
        StringTokenizer objStrings = new StringTokenizer(tempLate, "#");
        String strClass = "";
        String strHideUnhidestatus = "";
        if (m_nStudyORIndicator == 1) {
            strHideUnhidestatus = objStrings.nextToken();
            strClass = objStrings.nextToken();
        } else {
            strClass = tempLate;
        }
        StringTokenizer objTmp = new StringTokenizer(strClass, "|");
        // StringTokenizer skips empty tokens, so for "|Chart.NegativeVolumeIndex|0.7|..." this
        // first token is the class name.
        objTmp.nextToken();
        String strValue = "";
        if (m_nStudyORIndicator == 0) {
            // An indicator entry such as "|1|Chart.NegativeVolumeIndex|..." starts with a type
            // token, so the class name is consumed here after that type.
            strValue = objTmp.nextToken();

        }
        // The fields follow the order saveConfigurationString writes: width, two dash values, up
        // colour and down colour, then optional chart type, height percentage, hide flag, previous
        // chart type, mode and point size.
        m_nLineWidth = Float.parseFloat(objTmp.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(objTmp.nextToken());
        m_objDashPattern[1] = Float.parseFloat(objTmp.nextToken());
        m_objLineStyle = new java.awt.BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        String strUpTrendColor = objTmp.nextToken();
        String strDownTrendColor = objTmp.nextToken();
        if (objTmp.hasMoreTokens() == true) {
            m_nChartTemplateType = Integer.parseInt(objTmp.nextToken());
        } else {
            m_nChartTemplateType = ChartConstants.LINE_CHART;
        }
        // Height percentage of the new plotter; -1 is passed to addPlotter when the template has
        // none.
        float northern = -1f;
        if (objTmp.hasMoreTokens() == true) {
            northern = Float.parseFloat(objTmp.nextToken());
        }
        m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);

        m_nNegativeVolumeIndexType = 1;
        String strHide = "";
        if (objTmp.hasMoreTokens() == true) {
            strHide = objTmp.nextToken();
        }

        if (objTmp.hasMoreTokens() == true) {
            m_nPrevChartTemplateType = Integer.parseInt(objTmp.nextToken());
        }

        if (objTmp.hasMoreTokens() == true) {
            // The template can switch this instance between study and indicator mode, which
            // decides the branches below.
            m_nStudyORIndicator = Integer.parseInt(objTmp.nextToken());
        }
        if (objTmp.hasMoreTokens() == true) {
            m_nPointChartSize = Integer.parseInt(objTmp.nextToken());
        }
        // In indicator mode the previous chart type follows the current one, unless the current
        // type is invisible and a nonzero previous type is stored.
        if (m_nStudyORIndicator == 0 && (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART || m_nPrevChartTemplateType == 0))
        {
            m_nPrevChartTemplateType = m_nChartTemplateType;
        }

        if (m_nStudyORIndicator == 1) {
            // In study mode this instance is registered with the frame, a plotter is added for it,
            // and the last plotter in the frame's list is taken as that new one.
            createPopUpMenu();
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
            m_objMainFrameClass.addPlotter(this, northern);
            Plotter plotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            plotter.setConfigFrame(this);
            if (!strHide.equals("")) {
                plotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHide));
            }
            // Optional tokens beyond those saveConfigurationString writes: a second hide flag and
            // a point size, applied only if present.
            if (objTmp.hasMoreTokens() == true) {
                plotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(objTmp.nextToken()));
            }
            if (objTmp.hasMoreTokens() == true) {
                m_nPointChartSize = Integer.parseInt(objTmp.nextToken());
            }

            String strClassName = "";
            while (objStrings.hasMoreTokens() == true) {
                String strNextToken = objStrings.nextToken();
                StringTokenizer objData = new StringTokenizer(strNextToken, "|");
                // Each nested piece starts with a type number followed by a class name in package
                // Chart, which is loaded reflectively. A failing piece prints its stack trace and
                // is skipped, and the loop continues with the next one.
                int nType = Integer.parseInt(objData.nextToken());

                // type 3 entries are drawing tools, the rest are indicators
                if (nType == 3) {
                    // Tools are restored only when the hide status piece is exactly "true".
                    if (strHideUnhidestatus.equals("true")) {
                        strClassName = objData.nextToken();
                        try {
                            Class classNew = Class.forName("Chart." + strClassName);
                            Tools obj = (Tools) classNew.newInstance();
                            obj.loadTemplateObject(strNextToken, objMainFrameClass);
                            plotter.m_objToolsTickListVector.addElement(obj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    strClassName = objData.nextToken();
                    try {
                        Class classNew = Class.forName("Chart." + strClassName);
                        Indicator obj = (Indicator) classNew.newInstance();
                        obj.loadTemplateObject(strNextToken, objMainFrameClass);
                        /* GeneralConfig Frame*/
                        plotter.m_objIndicatorConfigListVector.add(obj);
                        // Takes back the object just added, as a configuration interface, to
                        // register it in the plotter's configuration frame under its class name.
                        GeneralConfigFrameInterface objIndicator = (GeneralConfigFrameInterface) plotter.m_objIndicatorConfigListVector.elementAt(plotter.m_objIndicatorConfigListVector.size() - 1);
                        String strIndicatorName = objIndicator.getIndicatorClassName();
                        GeneralConfigFrameClass objData1 = new GeneralConfigFrameClass();
                        objData1.m_objIndicator = objIndicator;
                        objData1.m_objPlotter = plotter;
                        // A cloned snapshot of the plotter's list is stored in the record, so
                        // later additions do not appear in it.
                        objData1.m_objIndicatorConfigListVector = (Vector) plotter.m_objIndicatorConfigListVector.clone();
                        plotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strIndicatorName, objData1);
                        if (objIndicator instanceof Indicator) {
                            ((Indicator) objIndicator).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                        }
                        /* GeneralConfig Frame*/
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Applies the loaded stroke to the new plotter and repaints it.
            setIndicatorStroke(plotter);
        } else {
            m_objMainFrameClass = objMainFrameClass;
            // Builds the display table and its UI once per frame; an extra table is added when the
            // frame's m_bAddTable flag is set.
            if (m_objMainFrameClass.m_bCheckDisplayTable == false) {
                m_objMainFrameClass.addTable();
                m_objMainFrameClass.m_objDisplayTable.buildUI();
                m_objMainFrameClass.m_bCheckDisplayTable = true;
            }
            if (m_objMainFrameClass.m_bAddTable == true) {
                m_objMainFrameClass.addTable();
            }
            m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
            // Range reset to 0 until the host supplies it through setLTPMin and setLTPMax.
            m_nLTPMax = 0f;
            m_nLTPMin = 0f;
            m_nNegativeVolumeIndexType = 1;
        }
    }

    //++++++++++++++++++++++++Save the configradted data++++++++++++++++++++++++++++++++++++++++++++++
    public String saveConfigurationString() {
        String strSaveConfiguration = "";
        String strWidth = String.valueOf(m_nLineWidth);
        String strDashPattern0 = String.valueOf(m_objDashPattern[0]);
        String strDashPattern1 = String.valueOf(m_objDashPattern[1]);
        String strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String strChartType = String.valueOf(m_nChartTemplateType);
        // Plotter height as a percentage of the centre panel height; for example, 150 of 600
        // pixels gives "25.0". loadTemplateObject passes it back to addPlotter.
        String strNorthernValue = String.valueOf(((float) m_objPlotter.getHeight() / (float) m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100f) ;
        String strStudyORIndicator = String.valueOf(m_nStudyORIndicator);
        String strComma = "#";
        String strLine = "|";
        // A study string starts "@#|" so loadTemplateObject reads "@" as the hide status. An
        // indicator string starts "#|1|" so it can be appended as a nested piece whose type is 1.
        if (m_nStudyORIndicator == 1) {
            strSaveConfiguration = "@" + strComma + strLine + getClass().getName() + strLine + strWidth + strLine + strDashPattern0 + strLine + strDashPattern1 + strLine + strUpTrendColor + strLine + strDownTrendColor + strLine + strChartType + strLine + strNorthernValue + strLine + m_objPlotter.getHideUnhideIndicatorOnOff() + strLine + m_nPrevChartTemplateType + strLine + strStudyORIndicator + strLine + m_nPointChartSize;
            return strSaveConfiguration;
        } else {
            strSaveConfiguration = strComma + strLine + String.valueOf(1) + strLine + getClass().getName() + strLine + strWidth + strLine + strDashPattern0 + strLine + strDashPattern1 + strLine + strUpTrendColor + strLine + strDownTrendColor + strLine + strChartType + strLine + strNorthernValue + strLine + m_objPlotter.getHideUnhideIndicatorOnOff() + strLine + m_nPrevChartTemplateType + strLine + strStudyORIndicator + strLine + m_nPointChartSize;
            return strSaveConfiguration;
        }
    }
    //+++++++++++++++++++++++++++setGeneralConfigPanel++++++++++++++++++++++++++++++++++++++++

    public void setGeneralConfigPanel(Plotter Plotter) {
        m_objPlotter = Plotter;
    }

    public void setWidthAndStyle(float nWidth, float[] nDashPattern) {
        m_nLineWidth = nWidth;
        // The caller's array is kept by reference, not copied.
        m_objDashPattern = nDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    public float getWidth() {
        return m_nLineWidth;
    }

    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    //+++++++++++setPeroid++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    public void setPeriod(float[] nPeroid, int nIndex) {
    }
    //
    //------------------------setColor---------------------------------------------------------------/

    public void setColor(Color[] colorData, int nIndex) {
        // Needs at least two colours: index 0 is uptrend and index 1 downtrend; nIndex is ignored.
        m_objUpTrendColor = colorData[0];
        m_objDownTrendColor = colorData[1];
        m_objPlotter.start();
    }
    //--------------------------getChartType---------------------------------------------------------

    public int getChartType() {
        // Indicator mode reports 0 for the chart type and the Y axis data.
        if (m_nStudyORIndicator == 1) {
            return m_nChartTemplateType;
        } else {
            return 0;
        }
    }

    //-------------------getYAxisData------------------------------------------------------------------
    public int getYAxisData() {
        if (m_nStudyORIndicator == 1) {
            return m_nYAxisData;
        } else {
            return 0;
        }
    }
    //-------------------------setMethodType----------------------------------------------------------------

    public void setMethodType(int updateHashId, int type) {
        if (type == 9) {
            // Type 9 sets the point size to twice the index plus 2, so index 3 gives 8. The mode
            // checks below still run for the same call.
            m_nPointChartSize = updateHashId + updateHashId + 2;
            m_objPlotter.start();
        }
        if (m_nStudyORIndicator == 1) { // comparing weather the configgradation is for study or inidcator
            // Type 0 applies a chart type chosen from the combo box, refreshes the configuration
            // frame and recomputes the plotter's range before restarting. Type 1 applies the
            // indicator stored under the index's string key, and index 0 does nothing. Both modes
            // follow this same logic.
            if (type == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(updateHashId);
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);

                m_objPlotter.setNewPlotterMinMax();

                m_objPlotter.start();
            } else if (type == 1) {
                if (updateHashId == 0) {
                    return;
                } else {
                    m_objMainFrameClass.createIndicator(
                            String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(updateHashId))), m_objPlotter);
                }
            }
        } else {                         // if its a signal
            if (type == 0) {             // if the combo box from the signal configration has been choosen
                m_nChartTemplateType = GeneralMethods.setChartType(updateHashId);

                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);

                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();

            } else if (type == 1) {
                if (updateHashId == 0) {
                    return;
                } else {
                    m_objMainFrameClass.createIndicator(
                            String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(updateHashId))), m_objPlotter);

                }
            }

        }
    }

    //------------------getComponentList--------------------------------------------------------------
    public String getComponentsList() {
        // Builds the configuration panel description: the style section, a chart type combo with
        // its option list and selected index, and in study mode an indicator combo. It also
        // reloads m_bDefaultValues from the properties as a side effect.
        int nData = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strData = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();
        String strArrayList = "";
        // Reads the hash under keys "0" up to size - 1 and joins the values with "~".
        for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
            strArrayList = strArrayList + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }
        String Style = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
        String strReturnString = Style + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + strData + "|" + String.valueOf(nData);
        if (m_nStudyORIndicator == 1) {
            strReturnString = strReturnString + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|" + 5004 + "|" + "3" + "|" + "1" + "|" + strArrayList + "|" + 0;
        }
        return strReturnString;
    }

    //===============================================================================
    public void deleteIndicator() {
        // A study removes its whole plotter. An indicator clears the display table, removes itself
        // from the host's list, and recomputes the host's range before repainting.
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
    //-------------------------getIndicatorClassName----------------------------------------------------

    public String getIndicatorClassName() {
        return "NegativeVolumeIndex";
    }
    //_______________________getIndicatorsColor___________________________________________________

    public Color[] getIndicatorsColor() {
        // Returns the shared array after refreshing its first two slots, so callers see later
        // overwrites.
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    //------------------setIndicatorName------------------------------------------------------------
    public void setIndicatorName(String strIndicatorName) {
        // In study mode the name is ignored; getIndicatorName then uses toString().
        if (m_nStudyORIndicator == 0) {
            m_strIndicatorName = strIndicatorName;
        }
    }
    //_______________________________________________________________________________
//___________ setStudiesUsed____________________________________________

    public void setStudiesUsed(Plotter m_objPlotter, GeneralConfigFrameInterface objIndicator) {
    }
    //_________________________________________________________________________

    public void createHorizontalLine() {
        if (m_nStudyORIndicator == 1) {
            // Adds a horizontal line at price 0 to this plotter's list and registers it. Here the
            // record shares the live list rather than a clone.
            HorizontalLine m_objHorizontalLineTick = new HorizontalLine(m_objMainFrameClass);
            m_objHorizontalLineTick.setHorizontalLinePriceValue(0);
            m_objPlotter.m_objIndicatorConfigListVector.addElement(m_objHorizontalLineTick);
            GeneralConfigFrameClass objData = new GeneralConfigFrameClass();
            objData.m_objIndicator = m_objHorizontalLineTick;
            objData.m_objPlotter = m_objPlotter;
            objData.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
            m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("HorizontalLine", objData);
        }
    }
    //_______________________________________from the interface    getIndicatorVector__________________________________________________________

    public Vector getIndicatorVector() {
        // Both getters return the live cached vector, so changes by callers affect later draws and
        // lookups.
        return m_objDataValueVector;
    }

    public Vector getNewPlotterIndicatorVector() {
        return m_objDataValueVector;
    }
    //_______________________________________________________________________________

    public void computeCoordinates(Graphics graphics, java.util.Vector indicatorVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, java.util.Vector<Tick> dataVector) {
        // Indicator-mode rebuild: source values come from indicatorVector and volumes from
        // dataVector at the same index. Nothing is drawn here, and nType is not read.
        if (1 >= indicatorVector.size()) {
            m_objDataValueVector.clear();
            m_objDataValueVector = null;
            m_objDataValueVector = new Vector(0);
            return;
        }
        if (m_bSaveVector || m_objDataValueVector.isEmpty() || m_objDataValueVector == null) {
            m_objDataValueVector.clear();
            m_objDataValueVector = null;
            m_objDataValueVector = new Vector(Math.round(indicatorVector.size() * 1.2f), Math.round(indicatorVector.size() * 0.2f));
            float nToadyVolume = 0, nYesterdaysVolume = 0, compare = 0, valueLTP = 0;
            float nValue = 0;
            float member = 0, member1 = 0;
            for (int i = 0; i < indicatorVector.size(); i++) {
                if (i == 0) {
                    m_objDataValueVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                    nValue = 1000;
                    m_nDiffYesterdaysNegativeVolumeIndex = nValue;
                } else {
                    nToadyVolume = (float) (dataVector.elementAt(i)).m_nVolume;
                    nYesterdaysVolume = (float) (dataVector.elementAt(i - 1)).m_nVolume;
                    float nValue1 = nValue;

                    if (nToadyVolume < nYesterdaysVolume) {
                        member1 = ((float[]) (indicatorVector.elementAt(i)))[0];
                        member = ((float[]) (indicatorVector.elementAt(i - 1)))[0];
                        // Same step formula as the study rebuild, applied to the source
                        // indicator's first value.
                        nValue = nValue + (((member1 - member) / member) * nValue);
                    }
                    m_nDiffYesterdaysNegativeVolumeIndex = nValue - nValue1;
                    m_objDataValueVector.add(new float[]{nValue});

                }
            }
            if (nValue > m_nNegativeVolIndexMax) {
                m_nNegativeVolIndexMax = nValue;
            }
            if (nValue < m_nNegativeVolIndexMin) {
                m_nNegativeVolIndexMin = nValue;
            }
            m_nYesterdaysNegativeVolumeIndex = nValue;
            m_bSaveVector = false;
        }
    }
    //------------------------------------------------------------------------------------------------------------

    public void setIndicatorMaxMinValue(float nMin, float nMax) {
        m_nNegativeVolIndexMin = nMin;
        m_nNegativeVolIndexMax = nMax;
    }

    public float getIndicatorMax() {
        return m_nNegativeVolIndexMax;
    }

    public float getIndicatorMin() {
        return m_nNegativeVolIndexMin;
    }

    public float getNearestLocation(int nLocation, float nPrice) {

        // Reads entry nLocation - 1, so nLocation must lie between 1 and the series size; nPrice
        // is not used.
        return ((float[]) m_objDataValueVector.get(nLocation - 1))[0];
    }

    public String[] getOperandNamesList() {
        // Exposes a single operand, named by toString() and read from index 0 of each entry.
        String[] strOperandsList = new String[1];
        strOperandsList[0] = toString();
        return strOperandsList;
    }

    public int[] getOperandDataIndexsList() {
        int[] nOperandToString = new int[1];
        nOperandToString[0] = 0;
        return nOperandToString;
    }

    public float getValue(int nItem, int nOperand) {
        // An index outside the series returns INFOFEED_DEFAULT_Y_VALUE instead of throwing.
        if (nItem >= 0 && nItem <= m_objDataValueVector.size() - 1) {
            return ((float[]) m_objDataValueVector.elementAt(nItem))[nOperand];
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    public int getCount() {
        // A study returns 0. An indicator returns 0 when its name equals toString(); otherwise it
        // parses the suffix, so "-VolIndex[I]2" gives 2, and a non-numeric suffix throws
        // NumberFormatException.
        if (m_nStudyORIndicator == 1) {
            return 0;
        } else {
            int nCount = 0;
            if (toString().equalsIgnoreCase(m_strIndicatorName)) {
                return nCount;
            } else {
                return Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length()));
            }
        }
    }

    public String getIndicatorName() {
        if (m_nStudyORIndicator == 1) {
            return toString();
        } else {
            return m_strIndicatorName;
        }
    }

    public float getValue(int nIndex, int nValueIndex, int nOffset, int nVisibleCount) {
        // Reads at nIndex + nOffset and falls back to the default Y value when that position is
        // outside the series.
        if (nIndex >= 0 && ((nIndex + nOffset) <= m_objDataValueVector.size() - 1)) {
            return ((float[]) m_objDataValueVector.get(nIndex + nOffset))[nValueIndex];
        } else {

            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    //_______________________________________________________________________________
    public void createSupportIndicators(GeneralizeConfigFrame m_objGeneralizeConfigFrame) {
    }

    //_______________________________________________________________________________
    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    public void clearAllVector() {
        // An empty vector makes the next computeCoordinates call rebuild the series.
        m_objDataValueVector.clear();
    }

    //_______________________________________________________________________________
    public float[] getPeriodArray() {
        return null;
    }
    //________________________setChecFlag_________________________________________________________

    public void setCheckFlag(boolean checkFlag, int nCount) {
        // Only a count of 100 writes the current settings, keyed by the toString() prefix, back
        // through writeAndremovProperties.
        if (nCount == 100) {
            m_bDefaultValues = checkFlag;
            String strData[] = {"Uptrend Color", "Downtrend Color",
                    "Width", "Dash0", "Dash1", "Indicator Type", "Chart Type", "SetDefault", "Point Size"};
            Object data[] = {m_objUpTrendColor, m_objDownTrendColor,
                    m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1],
                    m_nNegativeVolumeIndexType, m_nChartTemplateType,
                    m_bDefaultValues, m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strData, data, this.toString());
        }
    }

    //........................................getCheckFlag........................................................
    public boolean getCheckFlag(int value) { //inside this method we are getting the check status of the default check bos from the configgration frame
        return m_bDefaultValues;
    }
    //.........................................getChartTemplatType......................................................

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    //_______________________setPreviousChartTemplateType_________________________________________

    public void setPreviousChartTemplateType(int nChartType) {
        m_nPrevChartTemplateType = nChartType;
    }
    //_______________________getPreviousChartTemplateType_________________________________________

    public int getPreviousChartTemplateType() {
        // Reports the stored previous type only while the current type is invisible.
        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
            return m_nChartTemplateType;
        } else {
            return m_nPrevChartTemplateType;
        }
    }
    //_______________________________static or indicator_____________________________________________

    public int getStudyOrIndicatorType() {
        return m_nStudyORIndicator;
    }

    public int getActualTypeOfStudyOrIndicator() {
        // 1 for a study and 3 for an indicator.
        if (m_nStudyORIndicator == 1) {
            return 1;
        } else {
            return 3;
        }

    }
//_________________________________________________________________________

    public float getValueForPivotpointIntraDay(int nValue, int nIndex) {
        return 0.0f;
    }
//_________________________________________________________________________

    public String getIndicatorString() {
        String strArrayList = "";
        // Same "~" joined list of the price indicator hash as in getComponentsList.
        for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
            strArrayList = strArrayList + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }
        return strArrayList;
    }
}
