/*
 * Holds the settings and computed values of the first line of a Rainbow indicator and draws
 * nothing itself; period, average type, study/indicator flag and source vector all come from the
 * parent Rainbow. Setters change the parent or the local style fields, then call the plotter's
 * start() to repaint, and some recompute everything first. The compute methods turn the parent's
 * m_objRainbowVector into m_objRainbowVectorOne as a simple, exponential or weighted moving
 * average, padded with the marker constant, while tracking min and max. The last-tick methods then
 * update only the final value, using running state left by a full compute, so one must run first.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * Most behaviour depends on the parent's m_nStudyORIndicator (1 for study, 0 for indicator), not
 * on the field of the same name declared here. Many interface methods are stubs that return 0,
 * null or an empty value, or throw UnsupportedOperationException.
 */
class RainbowOne implements Indicator, GeneralConfigFrameInterface, StudyOrIndicator {
    /**
     * Set only by setGeneralConfigPanel. Every setter and deleteIndicator dereferences it, so it
     * must be assigned before any of them run.
     */
    private Plotter m_objPlotter;
    /**
     * Stroke width shared by the constructor, setWidthAndStyle, getWidth and the period descriptor
     * in getComponentsList.
     */
    float m_nLineWidth;

    /**
     * Always rebuilt from m_nLineWidth and m_objDashPattern; it is never updated on its own.
     */
    BasicStroke m_objLineStyle;
    /**
     * Two entries, both read by getComponentsList as dash values 0 and 1.
     */
    float[] m_objDashPattern;
    /**
     * Reported as slot 0 by getIndicatorsColor and replaced by entry 0 in setColor.
     */
    Color m_objUpTrendColor;
    /**
     * Reported as slot 1 by getIndicatorsColor and replaced by entry 1 in setColor.
     */
    Color m_objDownTrendColor;
    /**
     * One array reused on every getIndicatorsColor call, so callers share the same instance. Only
     * slots 0 and 1 are ever filled.
     */
    private Color[] m_objColor = new Color[5];
    private TGraph m_objMainFrameClass;
    private Rainbow m_objRainbow;
    /**
     * Name used in indicator mode by getIndicatorClassName and getIndicatorName. It stays empty
     * until setIndicatorName runs while the parent is in indicator mode.
     */
    private String m_strIndicatorName = ""; //NOI18N
    int m_nChartTemplateType;
    public int m_nPrevChartTemplateType, m_nPointChartSize;
    /**
     * Mirrors the SetDefault property. setCheckFlag overwrites it, and getComponentsList reads the
     * property into it again.
     */
    boolean m_bDefaultValues;
    /**
     * Output series with one single-element float array per source entry, so its length matches
     * the parent's source. Each full compute replaces this Vector object, so a reference taken
     * earlier from getIndicatorVector stops seeing new values.
     */
    Vector m_objRainbowVectorOne = new Vector();
    /**
     * Running sum of the current simple-average window. The last-tick methods slide it by one bar
     * instead of summing the whole window again.
     */
    private float m_nLastLTPSum1 = 0;
    /**
     * Lowest and highest averages, each first seeded with the last source value, so the range
     * always includes that value.
     */
    public float m_nRainbowMinOne = 0;
    public float m_nRainbowMaxOne = 0;
    /**
     * Column read from every float[] source entry in all computations here. setMethodType writes
     * the parent's field of the same name, not this one.
     */
    int m_nOHLCIndex = 0;
    /**
     * Set false on this object by each full compute; setPeriod and setMethodType set the parent's
     * flag instead.
     */
    boolean m_bSetCalcPeriod = true;
    int m_nStudyORIndicator = 0; // (study=1) AND (indicator=0)
    /**
     * m_nFirstMV1 is the running exponential average: first the seed, then each result.
     * m_nDiffFirstMV1 keeps the value before the last step, and m_nDiffLastLTPSum1 keeps the last
     * change to the simple sum, so a tick that revises the last bar can undo one step.
     * m_nExponentional1 is the smoothing factor.
     */
    private float m_nFirstMV1 = 0, m_nDiffFirstMV1 = 0, m_nExponentional1 = 0, m_nDiffLastLTPSum1 = 0;
    private int m_nNewStartIndex1 = 0;
    /**
     * Weighted-average divisor set by the full weighted computes. The type-2 tick path reuses it
     * without computing it again.
     */
    private float m_nRainbowOneDenometer = 0;

    /**
     * Leaves the parent, frame and plotter references null, so configuration and compute calls on
     * this instance would throw NullPointerException.
     */
    public RainbowOne() {
        m_nStudyORIndicator = 0;
    }

    /**
     * The parent must already have its main frame set. loadProperties runs before any lookup, and
     * each lookup falls back to a default when its key is absent.
     */
    public RainbowOne(Rainbow objRainbow) {
        m_objMainFrameClass = objRainbow.m_objMainFrameClass;
         m_objMainFrameClass.loadProperties();
        m_objRainbow = objRainbow;
        // Both colours default to the string form of Color.BLUE, which GeneralMethods parses.
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "Rainbow_RainbowOneUptrend Color", String.valueOf(Color.BLUE));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "Rainbow_RainbowOneDowntrend Color", String.valueOf(Color.BLUE));
        m_objDashPattern = new float[2];
        // Float.valueOf throws NumberFormatException if a stored value is not numeric. The same
        // holds for the Integer and width parses below.
        m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowOneDash0", String.valueOf(1.0f))).floatValue();
        m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowOneDash1", String.valueOf(1.0f))).floatValue();
        m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowOneWidth", String.valueOf(0.7f))).floatValue();
        // BasicStroke throws IllegalArgumentException if the width is negative or the dash entries
        // are all zero or any is negative, so bad stored values fail here.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowOneChart Type", String.valueOf(1))).intValue();
        m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("RainbowOne_Previous Chart Type", String.valueOf(1))).intValue();
        m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowOnePoint Size", String.valueOf(0))).intValue();
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowOneSetDefault", String.valueOf(false))).booleanValue();
    }

    /**
     * Stores the Plotter used for repainting, recomputing and reaching the indicator lists.
     */
    public void setGeneralConfigPanel(Plotter objPlotter) {
        m_objPlotter = objPlotter;
    }

    /**
     * Only call index 0 changes the period; the cast truncates, so 9.7 becomes 9. The recompute
     * and repaint happen for any index.
     */
    public void setPeriod(float[] nPeriodArray, int i) {
        if (i == 0) {
            m_objRainbow.m_nRainbowPeriod = (int) nPeriodArray[0];
        }
        // In study mode the whole study is recomputed from index 0 to the data size and handed to
        // the plotter. In indicator mode only the parent's flag is set and the plotter asks for
        // new bounds.
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            // Marks every config-listed indicator for recomputation. The call throws on an entry
            // whose setComputeFlag is unsupported, as in this class.
            for (int j = 0; j < m_objPlotter.m_objIndicatorConfigListVector.size(); j++) {
                m_objPlotter.m_objIndicatorConfigListVector.get(j).setComputeFlag(true);
            }
            // The empty Vector is replaced at once by the computeCoordinates result.
            Vector objOriginalVector = new Vector();
            m_objRainbow.m_bSetCalcPeriod = true;
            objOriginalVector = m_objRainbow.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_objRainbow.m_nRainbowPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(objOriginalVector);
            m_objPlotter.start();
        } else {
            m_objRainbow.m_bSetCalcPeriod = true;
            m_objPlotter.setIndicatorMaxMin(m_objRainbow);
            m_objPlotter.start();
        }
    }

    /**
     * Keeps the caller's array by reference, so later changes to it show through getDashPattern
     * and the next rebuilt stroke.
     */
    public void setWidthAndStyle(float objWidth, float[] objDashPattern) {
        m_nLineWidth = objWidth;
        m_objDashPattern = objDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_objPlotter.start();
    }

    /**
     * roll is not read, and only the first two entries are used; a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setColor(Color[] objColor, int roll) {
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];
        m_objPlotter.start();
    }

    public void setMethodType(int nValue, int nMethodIndex) {
        // Method index 9 is point size. The result is 2*nValue+2, so nValue 3 gives 8.
        if (nMethodIndex == 9) {
            m_nPointChartSize = nValue + nValue + 2;
            m_objPlotter.start();//to recall the paint method
        } else {
            // Study mode: index 0 changes the chart type, 1 changes the parent's OHLC column and
            // recomputes everything, and 3 goes to the parent. Any other index does nothing.
            if (m_objRainbow.m_nStudyORIndicator == 1) {
                if (nMethodIndex == 0) {
                    m_nChartTemplateType = GeneralMethods.setChartType(nValue);
                    // The class name is passed for both name arguments because in study mode it is
                    // the fixed string RainbowOne.
                    GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
                    m_objPlotter.setNewPlotterMinMax();
                    m_objPlotter.start();
                } else if (nMethodIndex == 1) {
                    m_objRainbow.m_nOHLCIndex = nValue;
                    for (int j = 0; j < m_objPlotter.m_objIndicatorConfigListVector.size(); j++) {
                        m_objPlotter.m_objIndicatorConfigListVector.get(j).setComputeFlag(true);
                    }
                    Vector objOriginalVector = new Vector();
                    m_objRainbow.m_bSetCalcPeriod = true;
                    objOriginalVector = m_objRainbow.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_objRainbow.m_nRainbowPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                    m_objPlotter.getDataToPlot(objOriginalVector);
                    m_objPlotter.start();
                } else if (nMethodIndex == 3) {
                    m_objRainbow.setMethodType(nValue, nMethodIndex);
                }

            } else {
                // Indicator mode: index 0 also records the new type as the previous type and names
                // the frame after the plotter's main indicator. Index 1 only flags the parent and
                // refreshes bounds instead of recomputing everything.
                if (nMethodIndex == 0) {
                    m_nChartTemplateType = GeneralMethods.setChartType(nValue);
                    m_nPrevChartTemplateType = m_nChartTemplateType;
                    // The plotter's m_objIndicatorObject must implement
                    // GeneralConfigFrameInterface, or this cast throws ClassCastException.
                    GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                    m_objPlotter.setNewPlotterMinMax();
                    m_objPlotter.start();
                } else if (nMethodIndex == 1) {
                    m_objRainbow.m_nOHLCIndex = nValue;
                    m_objRainbow.m_bSetCalcPeriod = true;
                    m_objPlotter.setNewPlotterMinMax();
                    m_objPlotter.start();
                } else if (nMethodIndex == 3) {
                    m_objRainbow.setMethodType(nValue, nMethodIndex);
                }
            }
        }
    }

    /**
     * Builds the descriptor string for the configuration dialog. It starts from the style section
     * from GeneralMethods, then appends '#|'-separated sections for the period, the average type
     * (from the parent's getType), the chart type (index from getChartTypeIndex), and, only in
     * some cases, the OHLC column.
     */
    public String getComponentsList() {
        // Turns the stored template type into its position in the strTypes list below.
        int roll = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strTypes = "Line~Histogram~Mountain~Points~Invisible~Histogram Line"; //NOI18N
        // Reads the property again, so a value set earlier through setCheckFlag is replaced by the
        // stored one here.
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowOneSetDefault", String.valueOf(false))).booleanValue();
        String strSymbolNameList = "";
        if (m_nStudyORIndicator == 1) {
            for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
                strSymbolNameList += (String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~");
            }
        }
        String strComponents = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
        // After the translated label, the period section carries the parent's current period, the
        // literals 1 and Integer.MAX_VALUE, then the line width and both dash entries.
        strComponents += ("#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|" + 5003 + "|" + 1 + "|" + "0" + "|" + m_objRainbow.m_nRainbowPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]);
        // The three names are in the order of the parent's average types 0, 1 and 2, the same
        // values the last-tick methods branch on.
        strComponents += ("#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("IndicatorType") + "#|5004|" + "0" + "|" + "3" + "|" + "Simple~Exponential~Weighted" + "|" + m_objRainbow.getType());
        strComponents += ("#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|5004|" + "0" + "|" + "0" + "|" + strTypes + "|" + String.valueOf(roll));
        // The OHLC section is offered in indicator mode only when the host is an LTPChart or Price
        // chart, and always in study mode. Both branches append the same text.
        if (m_objRainbow.m_nStudyORIndicator == 0 && (m_objPlotter.m_objIndicatorObject instanceof LTPChart || m_objPlotter.m_objIndicatorObject instanceof Chart.Price)) {
            strComponents += ("#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|5004|" + "0" + "|" + "1" + "|" + "Close~Open~High~Low" + "|" + m_objRainbow.m_nOHLCIndex);
        } else if (m_objRainbow.m_nStudyORIndicator == 1) {
            strComponents += ("#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|5004|" + "0" + "|" + "1" + "|" + "Close~Open~High~Low" + "|" + m_objRainbow.m_nOHLCIndex);
        }
        return strComponents;
    }

    /**
     * In study mode the whole plotter is deleted. In indicator mode the parent, its sub-lines Two
     * to Nine and this object are removed one by one, and bounds are recomputed only after every
     * removal.
     */
    public void deleteIndicator() {
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else {
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            // The parent sits in the config list, while the sub-lines, including this object, sit
            // in the support list.
            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objRainbow);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowNine);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowEight);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowSeven);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowSix);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowFive);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowFour);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowThree);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowTwo);
            m_objPlotter.m_objSupportIndicatorsVector.remove(this);
            // Each frame entry is keyed by the object's toString, which in indicator mode is the
            // plain class-style name.
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowNine.toString(), false, m_objRainbow.m_objRainbowNine);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowEight.toString(), false, m_objRainbow.m_objRainbowEight);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowSeven.toString(), false, m_objRainbow.m_objRainbowSeven);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowSix.toString(), false, m_objRainbow.m_objRainbowSix);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowFive.toString(), false, m_objRainbow.m_objRainbowFive);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowFour.toString(), false, m_objRainbow.m_objRainbowFour);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowThree.toString(), false, m_objRainbow.m_objRainbowThree);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowTwo.toString(), false, m_objRainbow.m_objRainbowTwo);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.toString(), false, m_objRainbow);
            m_objMainFrameClass.tableDispose();



            // The plotter's hide flags are reset before new bounds are computed, and start() comes
            // last so the repaint uses them.
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    /**
     * Refreshes slots 0 and 1 from the current colours before returning. Slots 2 to 4 stay null.
     */
    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    /**
     * Same value used to build m_objLineStyle.
     */
    public float getWidth() {
        return m_nLineWidth;
    }

    /**
     * Returns the stored array itself, so changes by the caller affect the stroke when it is next
     * rebuilt.
     */
    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objIndicatorInterface) {
    }

    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {
    }

    /**
     * Always 0; the computed values are read through getIndicatorVector instead.
     */
    public float getValue(int nIndex, int nLine) {
        return 0;
    }

    public float getValue(int nIndex, int nLine, int nStart, int nCount) {
        return 0;
    }

    /**
     * Reports 0 even when m_objRainbowVectorOne holds values.
     */
    public int getCount() {
        return 0;
    }

    /**
     * Study mode gives the fixed name; indicator mode gives the name from setIndicatorName, which
     * is empty until it is called.
     */
    public String getIndicatorClassName() {
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            return "RainbowOne"; //NOI18N
        }
        return m_strIndicatorName;
    }

    /**
     * Ignored in study mode, where names are fixed strings.
     */
    public void setIndicatorName(String strName) {
        if (m_objRainbow.m_nStudyORIndicator == 0) {
            m_strIndicatorName = strName;
        }
    }

    public void clearAllVector() {
    }

    /**
     * Study mode lists ten operands, the parent and its nine lines, matching the ten indexes from
     * getOperandDataIndexsList. Indicator mode gives none.
     */
    public String[] getOperandNamesList() {
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            return new String[]{"Rainbow[S]", "RainbowOne[S]", "RainbowTwo[S]", "RainbowThree[S]", "RainbowFour[S]", "RainbowFive[S]", "RainbowSix[S]", "RainbowSeven[S]", "RainbowEight[S]", "RainbowNine[S]"}; //NOI18N
        }
        return new String[]{}; //NOI18N
    }

    /**
     * Always ten indexes, 0 to 9, whatever the mode.
     */
    public int[] getOperandDataIndexsList() {
        return new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
    }

    /**
     * Always 0. The fallback branches of the last-tick methods pass this to the parent's
     * computeCoordinates.
     */
    public int getPeriod() {
        return 0;
    }

    public void computeLastTick(Vector<Tick> objTicks) {
    }

    public float[] getPeriodArray() {
        return null;
    }

    /**
     * This is the key used when deleteIndicator removes entries from the config frame.
     */
    public String toString() {
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            return "RainbowOne[S]"; //NOI18N
        }
        return ("RainbowOne"); //NOI18N
    }

    /**
     * Matches toString in study mode and getIndicatorClassName in indicator mode.
     */
    public String getIndicatorName() {
        if (m_objRainbow.m_nStudyORIndicator == 1) { //NOI18N
            return "RainbowOne[S]"; //NOI18N
        }
        return m_strIndicatorName;
    }

    /**
     * Gives the parent so callers can reach the shared period, type and flag.
     */
    public GeneralConfigFrameInterface getMainIndicator() {
        return m_objRainbow;
    }

    /**
     * Acts only when nFlag is 100, and forwards the flag to the parent so the two keep the same
     * value.
     */
    public void setCheckFlag(boolean flag, int nFlag) {
        if (nFlag == 100) {
            m_bDefaultValues = flag;
            m_objRainbow.setCheckFlag(flag, nFlag);
        }
    }

    /**
     * id is ignored; the only flag kept is m_bDefaultValues.
     */
    public boolean getCheckFlag(int id) {
        return m_bDefaultValues;
    }

    public void setLTPMin(float nMin) {
    }

    public void setLTPMax(float nMax) {
    }

    public String[] getArray(int i) {
        return null;
    }

    /**
     * Returns the live output Vector, not a clone as the simple-average computes return. It is
     * replaced by the next full compute.
     */
    public Vector getIndicatorVector() {
        return m_objRainbowVectorOne;
    }

    public void setIndicatorMaxMinValue(float nMin, float nMax) {
    }

    public float getIndicatorMax() {
        return 0;
    }

    public float getIndicatorMin() {
        return 0;
    }

    /**
     * Always 0; the average type shown in the dialog comes from the parent's getType.
     */
    public int getType() {
        return 0;
    }

    public void setChartTemplateType(int nChartTemplateType) {
        m_nChartTemplateType = nChartTemplateType;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int nPrevChartTemplateType) {
        m_nPrevChartTemplateType = nPrevChartTemplateType;
    }

    public int getPreviousChartTemplateType() {
        return m_nPrevChartTemplateType;
    }

    /**
     * Taken from the parent, so this object's own m_nStudyORIndicator is not consulted.
     */
    public int getStudyOrIndicatorType() {
        return m_objRainbow.m_nStudyORIndicator;
    }

    /**
     * Maps indicator mode 0 to 0 and any other parent value to 2.
     */
    public int getActualTypeOfStudyOrIndicator() {
        if (m_objRainbow.m_nStudyORIndicator == 0) {
            return 0;
        }
        return 2;
    }

    /**
     * Always throws, so this object must stay out of the m_objIndicatorConfigListVector that
     * setPeriod and setMethodType walk.
     */
    public void setComputeFlag(boolean flag) {
        throw new UnsupportedOperationException("Not supported yet."); //NOI18N
    }

    /**
     * Draws nothing; its arguments are ignored.
     */
    public void draw(Graphics objGraphics, Vector objOriginalVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag) {
    }

    /**
     * This Graphics overload always throws UnsupportedOperationException.
     */
    public void computeCoordinates(Graphics objGraphics, Vector objPlotterVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objTicks) {
        throw new UnsupportedOperationException("Not supported yet."); //NOI18N
    }

    /**
     * Simple moving average: sets the parent's period, lets the parent run its own simple average,
     * then averages the parent's m_objRainbowVector. For example, period 3 and source [marker, 2,
     * 4, 6, 8] gives nFirstIndex 1 and markers at 0 to 2. Index 3 gets (2+4+6)/3 = 4, and index 4
     * gets (12-2+8)/3 = 6, so the output length is 5, the same as the source.
     */
    public Vector computeRainbowOneSimpleMovingAverageCoordinates(Graphics objGraphics, Vector<float[]> objPlotterVector, int nXStart, int nYStart, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        m_objRainbow.m_nRainbowPeriod = nPeriod;
        m_objRainbow.computeRainbowSimpleMovingAverageCoordinates(objGraphics, objPlotterVector, nXStart, nYStart, nStartIndex, nEndIndex, nPeriod, nPx, nPy);
        // The local is the parent's own Vector, not a copy, so the clear below empties the
        // parent's source as well.
        Vector m_objDataVector = m_objRainbow.m_objRainbowVector;
        // Too few entries for one window: both series are cleared and the parent's now-empty
        // Vector itself is returned, not a clone.
        if (m_objDataVector.size() < m_objRainbow.m_nRainbowPeriod) {
            m_objDataVector.clear();
            m_objRainbow.m_objRainbowOne.m_objRainbowVectorOne.clear();
            return m_objDataVector;
        }
        float[] m_fPlotArray = new float[1];
        m_nRainbowMaxOne = ((float[]) m_objDataVector.elementAt(m_objDataVector.size() - 1))[m_nOHLCIndex];
        m_nRainbowMinOne = ((float[]) m_objDataVector.elementAt(m_objDataVector.size() - 1))[m_nOHLCIndex];
        m_objRainbowVectorOne.clear();
        m_objRainbowVectorOne = null;
        // Starting capacity is 1.2 times the source size and growth is 0.2 times it, so 100
        // entries give 120 and 20. With 1 or 2 entries the growth rounds to 0, and Vector then
        // doubles instead.
        m_objRainbowVectorOne = new Vector(Math.round(1.2f * m_objDataVector.size()), Math.round(0.2f * m_objDataVector.size()));
        // first entry that is not the 1e-11F placeholder
        int nFirstIndex = 0;
        // If every entry is the marker, nFirstIndex stays 0 and the averages are taken over the
        // markers too.
        for (int i1 = 0; i1 < m_objDataVector.size(); i1++) {
            if (((float[]) m_objDataVector.elementAt(i1))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nFirstIndex = i1;
                break;
            }
        }
        // Leading markers count here too: 10 entries with nFirstIndex 8 and period 3 fail because
        // 10 < 11, and an empty clone is returned.
        if (m_objDataVector.size() < nFirstIndex + m_objRainbow.m_nRainbowPeriod) {
            m_objRainbow.m_objRainbowOne.m_objRainbowVectorOne.clear();
            return (Vector) m_objRainbow.m_objRainbowOne.m_objRainbowVectorOne.clone();
        }
        // The sum must start at zero because the field keeps the previous run's total.
        m_nLastLTPSum1 = 0;
        // Copies the source's leading markers so output indexes line up with source indexes.
        for (int i1 = 0; i1 < nFirstIndex; i1++) {
            m_fPlotArray = new float[1];
            m_fPlotArray[0] = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
             m_objRainbowVectorOne.add(m_fPlotArray);
        }
        m_fPlotArray = new float[1];
        // Sums the first period-1 values and writes the marker for each, so the first average
        // lands at index nFirstIndex+period-1.
        for (int i1 = nFirstIndex; i1 < (nFirstIndex + (nPeriod - 1)); i1++) {
            m_nLastLTPSum1 += ((float[]) m_objDataVector.elementAt(i1))[m_nOHLCIndex];
            m_fPlotArray = new float[1];
            m_fPlotArray[0] = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            m_objRainbowVectorOne.add(m_fPlotArray);
        }
        // Adds the period-th value, so the sum now covers the first full window.
        m_nLastLTPSum1 = m_nLastLTPSum1 + ((float[]) m_objDataVector.elementAt(nFirstIndex + (nPeriod - 1)))[m_nOHLCIndex];
        float result = m_nLastLTPSum1 / nPeriod;
        m_fPlotArray = new float[1];
        m_fPlotArray[0] = result;
        m_objRainbowVectorOne.add(m_fPlotArray);
        if (result > m_nRainbowMaxOne) {
            m_nRainbowMaxOne = result;
        }
        if (result < m_nRainbowMinOne) {
            m_nRainbowMinOne = result;
        }

        // Slides the window one step: the value leaving (index i1 minus period) is subtracted and
        // the new one added. The net change is kept so a tick revising this bar can subtract it
        // again.
        for (int i1 = nFirstIndex + nPeriod; i1 < m_objDataVector.size(); i1++) {
            m_nDiffLastLTPSum1 = m_nLastLTPSum1;
            m_nLastLTPSum1 = m_nLastLTPSum1 - ((float[]) m_objDataVector.elementAt((i1 - nPeriod)))[m_nOHLCIndex] + ((float[]) m_objDataVector.elementAt(i1))[m_nOHLCIndex];
            m_nDiffLastLTPSum1 = m_nLastLTPSum1 - m_nDiffLastLTPSum1;
            result = m_nLastLTPSum1 / nPeriod;
            if (result > m_nRainbowMaxOne) {
                m_nRainbowMaxOne = result;
            }
            if (result < m_nRainbowMinOne) {
                m_nRainbowMinOne = result;
            }
            m_fPlotArray = new float[1];
            m_fPlotArray[0] = result;
            m_objRainbowVectorOne.add(m_fPlotArray);
        }
        m_bSetCalcPeriod = false;
        // A clone is returned, so the caller's list is not changed by later tick updates to the
        // field.
        return (Vector) m_objRainbowVectorOne.clone();
    }

    /**
     * Exponential moving average with smoothing 2/(nPeriod+1), so nPeriod = 9 gives 0.2. The seed is the
     * simple average of the first nPeriod real values. The output length matches the source and uses
     * 1e-11F before the first value.
     */
    public void computeRainbowOneExponentionalMovingAverageCoordinates(Graphics objGraphics, Vector<float[]> objPlotterVector, int nXStart, int nYStart, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int n) {
        // The average comes straight from the parent's source; unlike the simple version, the
        // parent is not asked to compute first and the parent's period is not set.
        Vector m_objDataVector = m_objRainbow.m_objRainbowVector;
        // Too short: both the parent's source and this output are cleared and nothing is written.
        if (m_objDataVector.size() < m_objRainbow.m_nRainbowPeriod) {
            m_objDataVector.clear();
            m_objRainbow.m_objRainbowOne.m_objRainbowVectorOne.clear();
            return;
        }

        m_nRainbowMaxOne = ((float[]) m_objDataVector.elementAt(m_objDataVector.size() - 1))[m_nOHLCIndex];
        float result = 0;
        m_nRainbowMinOne = ((float[]) m_objDataVector.elementAt(m_objDataVector.size() - 1))[m_nOHLCIndex];
        m_objRainbowVectorOne.clear();
        m_objRainbowVectorOne = null;
        m_objRainbowVectorOne = new Vector(Math.round(1.2f * m_objDataVector.size()), Math.round(0.2f * m_objDataVector.size()));
          // Uses nPeriod from the argument, while the length checks use the parent's period. These must
          // agree for the window bounds to hold.
          m_nExponentional1 = 2 / (float) (nPeriod + 1);
        // The seed must start at zero because the field still holds the last average of the
        // previous run.
        m_nFirstMV1 = 0;

        int nFirstIndex = 0;
        for (int x = 0; x < m_objDataVector.size(); x++) {
            if (((float[]) m_objDataVector.elementAt(x))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nFirstIndex = x;
                break;
            }
        }
        // Unlike the simple version, a short series empties only this output, and the parent's
        // source is kept.
        if (m_objDataVector.size() < nFirstIndex + m_objRainbow.m_nRainbowPeriod) {
            m_objRainbowVectorOne.clear();
            return;
        }
        float[] m_fPlotArray;

        for (int i1 = 0; i1 < nFirstIndex; i1++) {
            m_fPlotArray = new float[1];
            m_fPlotArray[0] = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            m_objRainbowVectorOne.add(m_fPlotArray);
        }
        m_fPlotArray = new float[1];
        // Seeds with the plain average of the first nPeriod real values. For period 3 and values
        // 2, 4, 6, 8 from index 0, the seed is 4.
        for (int i1 = nFirstIndex; i1 < (nFirstIndex + nPeriod); i1++) {
            m_nFirstMV1 = m_nFirstMV1 + ((float[]) m_objDataVector.elementAt(i1))[m_nOHLCIndex];
        }
        m_nFirstMV1 = m_nFirstMV1 / nPeriod;
        // Continuing the example with factor 0.5: index 2 gives 6*0.5 + 4*0.5 = 5, and index 3
        // gives 8*0.5 + 5*0.5 = 6.5. Earlier indexes get markers.
        for (int i1 = nFirstIndex; i1 < m_objDataVector.size(); i1++) {
            // The first output appears at index nFirstIndex+nPeriod-1. At that index, smoothing is applied to the
            // seed together with that bar's own value.
            if (i1 < nFirstIndex + (nPeriod - 1)) {
                m_fPlotArray = new float[1];
                m_fPlotArray[0] = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
                m_objRainbowVectorOne.add(m_fPlotArray);
                continue;
            }

            // Keeps the average before this step so a tick revising the last bar can restore it.
            m_nDiffFirstMV1 = m_nFirstMV1;
            result = (((float[]) m_objDataVector.elementAt(i1))[m_nOHLCIndex] * m_nExponentional1) + ((m_nFirstMV1) * (1 - m_nExponentional1));
            m_fPlotArray = new float[1];
            m_fPlotArray[0] = result;
            m_objRainbowVectorOne.add(m_fPlotArray);
            if (result > m_nRainbowMaxOne) {
                m_nRainbowMaxOne = result;
            }
            if (result < m_nRainbowMinOne) {
                m_nRainbowMinOne = result;
            }
            m_nFirstMV1 = result;
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * Weighted moving average. The newest value gets weight nPeriod and the oldest gets 1, divided by
     * nPeriod(nPeriod+1)/2. With nPeriod = 4 the divisor is 10: values 1, 2, 3, 4 give (4*4+3*3+2*2+1*1)/10 = 3.
     */
    public void computeRainbowOneWeightedMovingAverageCoordinates(Graphics objGraphics, Vector<float[]> objPlotterVector, int nXStart, int nYStart, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int n) {
        // The source is the parent's m_objRainbowVector. Each output is one full weighted sum,
        // with no running total carried between bars.
        float result = 0;
        Vector m_objDataVector = m_objRainbow.m_objRainbowVector;
        if (m_objDataVector.size() < m_objRainbow.m_nRainbowPeriod) {
            m_objDataVector.clear();
            m_objRainbow.m_objRainbowOne.m_objRainbowVectorOne.clear();
            return;
        }
        float[] m_fPlotArray;
        m_nRainbowMaxOne = ((float[]) m_objDataVector.elementAt(m_objDataVector.size() - 1))[m_nOHLCIndex];
        m_nRainbowMinOne = ((float[]) m_objDataVector.elementAt(m_objDataVector.size() - 1))[m_nOHLCIndex];
        m_objRainbowVectorOne.clear();
        m_objRainbowVectorOne = null;
        m_objRainbowVectorOne = new Vector(Math.round(1.2f * m_objDataVector.size()), Math.round(0.2f * m_objDataVector.size()));
        // The division is done in float; for period 3 the divisor is 6.
        m_nRainbowOneDenometer = nPeriod * (nPeriod + 1) / (float) 2;

        /**
         * *** Finding out the index from which we should be starting the
         * calculation ** *
         */
        int nFirstIndex = 0;
        for (int i1 = 0; i1 < m_objDataVector.size(); i1++) {
            if (((float[]) m_objDataVector.elementAt(i1))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nFirstIndex = i1;
                break;
            }
        }

        // Unlike the simple and exponential versions, this check uses the nPeriod argument, not
        // the parent's period.
        if (m_objDataVector.size() < nFirstIndex + nPeriod) {
            m_objRainbowVectorOne.clear();
            return;
        }

        // Writes nFirstIndex+nPeriod-1 markers so the first average sits at index nFirstIndex+nPeriod-1.
        for (int i1 = 0; i1 < nFirstIndex + nPeriod - 1; i1++) {
            m_fPlotArray = new float[1];
            m_fPlotArray[0] = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            m_objRainbowVectorOne.add(m_fPlotArray);
        }
        int nCount;
        // i1 is a one-based end position, so the loop runs up to the source size inclusive and
        // reads indexes i1-nPeriod to i1-1. With 6 entries, nFirstIndex 0 and period 4, i1 takes
        // 4, 5 and 6, giving 3 values after 3 markers, 6 in all.
        for (int i1 = nFirstIndex + nPeriod; i1 <= m_objDataVector.size(); i1++) {
            nCount = nPeriod;
            result = 0;
            // Walks backwards from the newest value, giving weight nPeriod to the newest and 1 to
            // the oldest.
            for (int i3 = i1; i3 > i1 - nPeriod; i3--) {
                result = result + (nCount * ((float[]) m_objDataVector.elementAt(i3 - 1))[m_nOHLCIndex]);
                nCount--;
            }
            float fResult = result / m_nRainbowOneDenometer; //(100+99+...+3+2+1)
            if (fResult > m_nRainbowMaxOne) {
                m_nRainbowMaxOne = fResult;
            }
            if (fResult < m_nRainbowMinOne) {
                m_nRainbowMinOne = fResult;
            }
            m_fPlotArray = new float[1];
            m_fPlotArray[0] = fResult;
            m_objRainbowVectorOne.add(m_fPlotArray);
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * Tick overload of the simple average. objDataVector and the position arguments are not read;
     * it averages the parent's existing source without asking the parent to compute first and
     * without setting the parent's period.
     */
    public Vector computeRainbowOneSimpleMovingAverageCoordinates(Vector<Tick> objDataVector, int nXStart, int nYStart, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        Vector m_objDataVector = m_objRainbow.m_objRainbowVector;
        // Too short: both series are cleared and the parent's own Vector is returned, not a clone.
        if (m_objDataVector.size() < m_objRainbow.m_nRainbowPeriod) {
            m_objDataVector.clear();
            m_objRainbow.m_objRainbowOne.m_objRainbowVectorOne.clear();
            return m_objDataVector;
        }
        float[] m_fPlotArray = new float[1];

        m_nRainbowMaxOne = ((float[]) m_objDataVector.elementAt(m_objDataVector.size() - 1))[m_nOHLCIndex];
        m_nRainbowMinOne = ((float[]) m_objDataVector.elementAt(m_objDataVector.size() - 1))[m_nOHLCIndex];
        m_objRainbowVectorOne.clear();
        m_objRainbowVectorOne = null;
        m_objRainbowVectorOne = new Vector(Math.round(1.2f * m_objDataVector.size()), Math.round(0.2f * m_objDataVector.size()));
        int nFirstIndex = 0;
        for (int i1 = 0; i1 < m_objDataVector.size(); i1++) {
            if (((float[]) m_objDataVector.elementAt(i1))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nFirstIndex = i1;
                break;
            }
        }
        // Leading markers count toward the minimum length; when it is not met an empty clone is
        // returned.
        if (m_objDataVector.size() < nFirstIndex + m_objRainbow.m_nRainbowPeriod) {
            m_objRainbow.m_objRainbowOne.m_objRainbowVectorOne.clear();
            return (Vector) m_objRainbow.m_objRainbowOne.m_objRainbowVectorOne.clone();
        }


        m_nLastLTPSum1 = 0;
        for (int j1 = 0; j1 < nFirstIndex; j1++) {
            m_fPlotArray = new float[1];
            m_fPlotArray[0] = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            m_objRainbowVectorOne.add(m_fPlotArray);
        }
        m_fPlotArray = new float[1];
        // Sums the first period-1 real values and writes a marker for each.
        for (int j1 = nFirstIndex; j1 < (nFirstIndex + (nPeriod - 1)); j1++) {
            m_nLastLTPSum1 += ((float[]) m_objDataVector.elementAt(j1))[m_nOHLCIndex];
            m_fPlotArray = new float[1];
            m_fPlotArray[0] = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            m_objRainbowVectorOne.add(m_fPlotArray);
        }
        m_nLastLTPSum1 = m_nLastLTPSum1 + ((float[]) m_objDataVector.elementAt(nFirstIndex + (nPeriod - 1)))[m_nOHLCIndex];
        float result = m_nLastLTPSum1 / nPeriod;
        m_fPlotArray = new float[1];
        m_fPlotArray[0] = result;
        m_objRainbowVectorOne.add(m_fPlotArray);
        if (result > m_nRainbowMaxOne) {
            m_nRainbowMaxOne = result;
        }
        if (result < m_nRainbowMinOne) {
            m_nRainbowMinOne = result;
        }

        // Sliding-window step, recording the net change for tick rollback as in the Graphics
        // overload.
        for (int j1 = nFirstIndex + nPeriod; j1 < m_objDataVector.size(); j1++) {
            m_nDiffLastLTPSum1 = m_nLastLTPSum1;
            m_nLastLTPSum1 = m_nLastLTPSum1 - ((float[]) m_objDataVector.elementAt((j1 - nPeriod)))[m_nOHLCIndex] + ((float[]) m_objDataVector.elementAt(j1))[m_nOHLCIndex];
            m_nDiffLastLTPSum1 = m_nLastLTPSum1 - m_nDiffLastLTPSum1;
            result = m_nLastLTPSum1 / nPeriod;
            if (result > m_nRainbowMaxOne) {
                m_nRainbowMaxOne = result;
            }
            if (result < m_nRainbowMinOne) {
                m_nRainbowMinOne = result;
            }
            m_fPlotArray = new float[1];
            m_fPlotArray[0] = result;
            m_objRainbowVectorOne.add(m_fPlotArray);
        }
        m_bSetCalcPeriod = false;
        return (Vector) m_objRainbowVectorOne.clone();
    }

    /**
     * Tick overload with the same steps and results as the Graphics exponential version.
     * objDataVector is not read.
     */
    public void computeRainbowOneExponentionalMovingAverageCoordinates(Vector<Tick> objDataVector, int nXStart, int nYStart, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int n) {
        Vector m_objDataVector = m_objRainbow.m_objRainbowVector;
        if (m_objDataVector.size() < m_objRainbow.m_nRainbowPeriod) {
            m_objDataVector.clear();
            m_objRainbow.m_objRainbowOne.m_objRainbowVectorOne.clear();
            return;
        }
        m_nRainbowMaxOne = ((float[]) m_objDataVector.elementAt(m_objDataVector.size() - 1))[m_nOHLCIndex];
        float result = 0;
        m_nRainbowMinOne = ((float[]) m_objDataVector.elementAt(m_objDataVector.size() - 1))[m_nOHLCIndex];
        m_objRainbowVectorOne.clear();
        m_objRainbowVectorOne = null;
        m_objRainbowVectorOne = new Vector(Math.round(1.2f * m_objDataVector.size()), Math.round(0.2f * m_objDataVector.size()));
          // Smoothing comes from the nPeriod argument; period 4 gives 2/5 = 0.4.
          m_nExponentional1 = 2 / (float) (nPeriod + 1);
        m_nFirstMV1 = 0;

        int nFirstIndex = 0;
        for (int x = 0; x < m_objDataVector.size(); x++) {
            if (((float[]) m_objDataVector.elementAt(x))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nFirstIndex = x;
                break;
            }
        }
        // A short series after the leading markers clears only this output.
        if (m_objDataVector.size() < nFirstIndex + m_objRainbow.m_nRainbowPeriod) {
            m_objRainbowVectorOne.clear();
            return;
        }
        float[] m_fPlotArray;

        for (int i1 = 0; i1 < nFirstIndex; i1++) {
            m_fPlotArray = new float[1];
            m_fPlotArray[0] = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            m_objRainbowVectorOne.add(m_fPlotArray);
        }
        m_fPlotArray = new float[1];
        // Seed is the plain average of the first nPeriod real values.
        for (int i1 = nFirstIndex; i1 < (nFirstIndex + nPeriod); i1++) {
            m_nFirstMV1 = m_nFirstMV1 + ((float[]) m_objDataVector.elementAt(i1))[m_nOHLCIndex];
        }
        m_nFirstMV1 = m_nFirstMV1 / nPeriod;
        for (int i1 = nFirstIndex; i1 < m_objDataVector.size(); i1++) {
            // Markers fill the positions before the first full window.
            if (i1 < nFirstIndex + (nPeriod - 1)) {
                m_fPlotArray = new float[1];
                m_fPlotArray[0] = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
                m_objRainbowVectorOne.add(m_fPlotArray);
                continue;
            }

            m_nDiffFirstMV1 = m_nFirstMV1;
            result = (((float[]) m_objDataVector.elementAt(i1))[m_nOHLCIndex] * m_nExponentional1) + ((m_nFirstMV1) * (1 - m_nExponentional1));
            m_fPlotArray = new float[1];
            m_fPlotArray[0] = result;
            m_objRainbowVectorOne.add(m_fPlotArray);
            if (result > m_nRainbowMaxOne) {
                m_nRainbowMaxOne = result;
            }
            if (result < m_nRainbowMinOne) {
                m_nRainbowMinOne = result;
            }
            // Each result becomes the base for the next bar.
            m_nFirstMV1 = result;
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * Tick overload of the weighted average. objDataVector is not read. When the source is shorter
     * than the parent's period it clears only the parent's source and leaves this output as it
     * was.
     */
    public void computeRainbowOneWeightedMovingAverageCoordinates(Vector<Tick> objDataVector, int nXStart, int nYStart, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        float result = 0;
        Vector m_objDataVector = m_objRainbow.m_objRainbowVector;
        if (m_objDataVector.size() < m_objRainbow.m_nRainbowPeriod) {
            m_objDataVector.clear();
            return;
        }
        float[] m_fPlotArray;
        m_nRainbowMaxOne = ((float[]) m_objDataVector.elementAt(m_objDataVector.size() - 1))[m_nOHLCIndex];
        m_nRainbowMinOne = ((float[]) m_objDataVector.elementAt(m_objDataVector.size() - 1))[m_nOHLCIndex];
        m_objRainbowVectorOne.clear();
        m_objRainbowVectorOne = null;
        m_objRainbowVectorOne = new Vector(Math.round(1.2f * m_objDataVector.size()), Math.round(0.2f * m_objDataVector.size()));
        // Divisor stored for reuse by the type-2 tick updates.
        m_nRainbowOneDenometer = nPeriod * (nPeriod + 1) / (float) 2;

        /**
         * *** Finding out the index from which we should be starting the
         * calculation ** *
         */
        int nFirstIndex = 0;
        for (int i1 = 0; i1 < m_objDataVector.size(); i1++) {
            if (((float[]) m_objDataVector.elementAt(i1))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nFirstIndex = i1;
                break;
            }
        }

        // Length check uses nPeriod plus the leading markers.
        if (m_objDataVector.size() < nFirstIndex + nPeriod) {
            m_objRainbowVectorOne.clear();
            return;
        }

        for (int i1 = 0; i1 < nFirstIndex + nPeriod - 1; i1++) {
            m_fPlotArray = new float[1];
            m_fPlotArray[0] = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            m_objRainbowVectorOne.add(m_fPlotArray);
        }
        int nCount;
        // Same one-based end positions as in the Graphics overload: each pass reads indexes
        // i1-nPeriod to i1-1.
        for (int i1 = nFirstIndex + nPeriod; i1 <= m_objDataVector.size(); i1++) {
            nCount = nPeriod;
            result = 0;
            for (int i3 = i1; i3 > i1 - nPeriod; i3--) {
                result = result + (nCount * ((float[]) m_objDataVector.elementAt(i3 - 1))[m_nOHLCIndex]);
                nCount--;
            }
            float fResult = result / m_nRainbowOneDenometer; //(100+99+...+3+2+1)
            if (fResult > m_nRainbowMaxOne) {
                m_nRainbowMaxOne = fResult;
            }
            if (fResult < m_nRainbowMinOne) {
                m_nRainbowMinOne = fResult;
            }
            m_fPlotArray = new float[1];
            m_fPlotArray[0] = fResult;
            m_objRainbowVectorOne.add(m_fPlotArray);
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * Updates only the last value for a new or revised tick. It needs a non-empty output and more
     * than period+1 data entries; otherwise the parent recomputes everything. When the tick count
     * equals the output length the last bar is being revised: the sum and smoothing state go back
     * one step and the last output is dropped. Then one value is appended for the parent's average
     * type.
     */
    public synchronized void rainbowOneLastTick(Vector<Tick> objDataVector, Vector objTicks) {
        float[] fTemp = null;
        if (objTicks != null && objTicks.size() != 0 && objDataVector != null) {
            if (!objTicks.isEmpty() && objTicks != null) {
                // The length test uses objDataVector, while the indexes below use the size of
                // objTicks.
                if (!m_objRainbowVectorOne.isEmpty() && m_objRainbowVectorOne != null && (objDataVector.size() - m_objRainbow.m_nRainbowPeriod > 1)) {
                    if (objTicks.size() == m_objRainbowVectorOne.size()) {
                        // Undoes the last step. For example, a sum of 18 reached by adding 8 and
                        // dropping 2 (change +6) goes back to 12, ready to take the revised bar.
                        m_nFirstMV1 = m_nDiffFirstMV1;
                        m_nLastLTPSum1 = m_nLastLTPSum1 - m_nDiffLastLTPSum1;
                        m_objRainbowVectorOne.remove(objTicks.size() - 1);
                    }
                    if (m_objRainbow.m_nRainbowType == 0) {
                        // Type 0 is the simple average: the sum slides to the window ending at the
                        // last tick.
                        int nLastIndex = objTicks.size() - 1;

                        m_nDiffLastLTPSum1 = m_nLastLTPSum1;
                        // Subtracts the value one period back from the last index and adds the
                        // last value, which keeps the window exactly one period long.
                        m_nLastLTPSum1 = (m_nLastLTPSum1) - ((float[]) m_objRainbow.m_objRainbowVector.elementAt(nLastIndex - m_objRainbow.m_nRainbowPeriod))[m_nOHLCIndex] + ((float[]) m_objRainbow.m_objRainbowVector.elementAt(nLastIndex))[m_nOHLCIndex];
                        m_nDiffLastLTPSum1 = m_nLastLTPSum1 - m_nDiffLastLTPSum1;
                        float result = m_nLastLTPSum1 / m_objRainbow.m_nRainbowPeriod;
                        if (result > m_nRainbowMaxOne) {
                            m_nRainbowMaxOne = result;
                        }
                        if (result < m_nRainbowMinOne) {
                            m_nRainbowMinOne = result;
                        }
                        fTemp = new float[1];
                        fTemp[0] = result;
                        m_objRainbowVectorOne.add(fTemp);
                    } else if (m_objRainbow.m_nRainbowType == 1) {
                        float result = 0;
                        // Smoothing is computed again from the parent's period rather than read
                        // from m_nExponentional1.
                        float nExp = 2 / (float) (m_objRainbow.m_nRainbowPeriod + 1);
                        m_nDiffFirstMV1 = m_nFirstMV1;
                        // Smooths the last source value against the previous average, then stores
                        // the result for the next tick.
                        result = (((float[]) m_objRainbow.m_objRainbowVector.elementAt(objTicks.size() - 1))[m_nOHLCIndex] * nExp) + (m_nFirstMV1 * (1 - nExp));
                        m_nFirstMV1 = result;
                        if (result > m_nRainbowMaxOne) {
                            m_nRainbowMaxOne = result;
                        }
                        if (result < m_nRainbowMinOne) {
                            m_nRainbowMinOne = result;
                        }
                        fTemp = new float[1];
                        fTemp[0] = result;
                        m_objRainbowVectorOne.add(fTemp);

                    } else if (m_objRainbow.m_nRainbowType == 2) {
                        float result = 0;
                        // Weighted sum over the last period entries, newest first, as in the full
                        // compute.
                        int i2 = objTicks.size();
                        int count = m_objRainbow.m_nRainbowPeriod;
                        for (int i3 = i2; i3 > i2 - m_objRainbow.m_nRainbowPeriod; i3--) {
                            result = result + (count * ((float[]) m_objRainbow.m_objRainbowVector.elementAt(i3 - 1))[m_nOHLCIndex]);
                            count--;
                        }
                        // Divisor from the last full weighted compute, which must have used the
                        // same period.
                        float fResult = result / m_nRainbowOneDenometer; //(100+99+...+3+2+1)
                        if (fResult > m_nRainbowMaxOne) {
                            m_nRainbowMaxOne = fResult;
                        }
                        if (fResult < m_nRainbowMinOne) {
                            m_nRainbowMinOne = fResult;
                        }
                        fTemp = new float[1];
                        fTemp[0] = fResult;
                        m_objRainbowVectorOne.add(fTemp);

                    }
                } else {
                    // Falls back to the parent's full compute with period and type taken from
                    // getPeriod and getType, both 0 here.
                    m_objRainbow.computeCoordinates(null, objTicks, 0, 0, 0, objTicks.size(), getPeriod(), 0, 0, getType(), null);
                }
            } else {
                clearAllVector();
            }
        }
    }

    /**
     * Same incremental update as rainbowOneLastTick, but one vector supplies both the count and
     * the length test. It undoes the last step when the count equals the output length, then
     * appends one value for the parent's type.
     */
    public synchronized void rainbowOneComputeLastTick(Vector<Tick> objDataVector) {
        Vector objTempVector = objDataVector;
        float[] fTemp = null;
        if (objTempVector != null && objTempVector.size() != 0) {
            if (!objTempVector.isEmpty() && objTempVector != null) {
                if (!m_objRainbowVectorOne.isEmpty() && m_objRainbowVectorOne != null && (objTempVector.size() - m_objRainbow.m_nRainbowPeriod > 1)) {
                    // Equal lengths mean the last bar is being revised, not appended.
                    if (objTempVector.size() == m_objRainbowVectorOne.size()) {
                        m_nFirstMV1 = m_nDiffFirstMV1;
                        m_nLastLTPSum1 = m_nLastLTPSum1 - m_nDiffLastLTPSum1;
                        m_objRainbowVectorOne.remove(objTempVector.size() - 1);
                    }
                    if (m_objRainbow.m_nRainbowType == 0) {
                        int nLastIndex = objTempVector.size() - 1;

                        m_nDiffLastLTPSum1 = m_nLastLTPSum1;
                        // Same one-bar slide of the simple-average window as the other tick
                        // method.
                        m_nLastLTPSum1 = (m_nLastLTPSum1) - ((float[]) m_objRainbow.m_objRainbowVector.elementAt(nLastIndex - m_objRainbow.m_nRainbowPeriod))[m_nOHLCIndex] + ((float[]) m_objRainbow.m_objRainbowVector.elementAt(nLastIndex))[m_nOHLCIndex];
                        m_nDiffLastLTPSum1 = m_nLastLTPSum1 - m_nDiffLastLTPSum1;
                        float result = m_nLastLTPSum1 / m_objRainbow.m_nRainbowPeriod;
                        if (result > m_nRainbowMaxOne) {
                            m_nRainbowMaxOne = result;
                        }
                        if (result < m_nRainbowMinOne) {
                            m_nRainbowMinOne = result;
                        }
                        fTemp = new float[1];
                        fTemp[0] = result;
                        m_objRainbowVectorOne.add(fTemp);
                    } else if (m_objRainbow.m_nRainbowType == 1) {
                        float result = 0;
                        float nExp = 2 / (float) (m_objRainbow.m_nRainbowPeriod + 1);
                        m_nDiffFirstMV1 = m_nFirstMV1;
                        // Exponential step against the previous average, using a factor from the
                        // parent's period.
                        result = (((float[]) m_objRainbow.m_objRainbowVector.elementAt(objTempVector.size() - 1))[m_nOHLCIndex] * nExp) + (m_nFirstMV1 * (1 - nExp));
                        m_nFirstMV1 = result;
                        if (result > m_nRainbowMaxOne) {
                            m_nRainbowMaxOne = result;
                        }
                        if (result < m_nRainbowMinOne) {
                            m_nRainbowMinOne = result;
                        }
                        fTemp = new float[1];
                        fTemp[0] = result;
                        m_objRainbowVectorOne.add(fTemp);

                    } else if (m_objRainbow.m_nRainbowType == 2) {
                        float result = 0;
                        int i2 = objTempVector.size();
                        int count = m_objRainbow.m_nRainbowPeriod;
                        // Weighted sum of the last period values, newest weighted highest.
                        for (int i3 = i2; i3 > i2 - m_objRainbow.m_nRainbowPeriod; i3--) {
                            result = result + (count * ((float[]) m_objRainbow.m_objRainbowVector.elementAt(i3 - 1))[m_nOHLCIndex]);
                            count--;
                        }
                        // Reuses the divisor left by the last full weighted compute.
                        float fResult = result / m_nRainbowOneDenometer; //(100+99+...+3+2+1)
                        if (fResult > m_nRainbowMaxOne) {
                            m_nRainbowMaxOne = fResult;
                        }
                        if (fResult < m_nRainbowMinOne) {
                            m_nRainbowMinOne = fResult;
                        }
                        fTemp = new float[1];
                        fTemp[0] = fResult;
                        m_objRainbowVectorOne.add(fTemp);

                    }

                } else {
                    // Falls back to the parent's eight-argument computeCoordinates over all
                    // entries, with the period from getPeriod, which is 0.
                    m_objRainbow.computeCoordinates( objDataVector, 0, 0, 0, objDataVector.size(), getPeriod(), 0, 0);
                }
            } else {
                clearAllVector();
            }
        }
    }

    /**
     * This overload always throws UnsupportedOperationException.
     */
    public Vector computeCoordinates(Vector<Tick> objDataVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        throw new UnsupportedOperationException("Not supported yet."); //NOI18N
    }

    /**
     * Shows no menu.
     */
    public void showPopMenu(MouseEvent objE, Plotter objBase) {
    }

    /**
     * Returns an empty string for any index.
     */
    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
        return "";
    }

    /**
     * Always 0 for any index and value.
     */
    public float getNearestLocation(int nIndex, float nYValue) {
        return 0;
    }

    public int getChartType() {
        return 0;
    }

    public int getYAxisData() {
        return 0;
    }

    /**
     * Always throws UnsupportedOperationException.
     */
    public Vector getNewPlotterIndicatorVector() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public String getIndicatorString() {
        return "";
    }

    /**
     * Always throws, so this object's configuration cannot be saved through this method.
     */
    public String saveConfigurationString() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Always throws, so no template can be loaded through this method.
     */
    public void loadTemplateObject(String Key, TGraph objMainFrameMethods) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void createHorizontalLine() {
    }

    /**
     * Always 0 for any index and type.
     */
    public float getValueForPivotpointIntraDay(int index, int type) {
        return 0f;
    }
}
