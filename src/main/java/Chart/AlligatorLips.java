/*
 * Draws and configures the "lips" line of an alligator indicator, which is a moving average whose
 * period, offset, colours, stroke and chart type belong to this object. The averaging method, OHLC
 * source, fast/slow SC periods and study-or-indicator mode are read from the Alligator passed to
 * the constructor, and several changes are forwarded to it. The configuration UI first hands over
 * the plotter through setGeneralConfigPanel; the setters then change fields and call
 * m_objPlotter.start(), so they depend on that call having been made. The Graphics form of
 * computeCoordinates builds a new MovingAverage and stores its output on the Alligator, which is
 * where getIndicatorVector reads it from. getComponentsList encodes the editable controls as a
 * delimited string, and its control indexes match the cases handled by setPeriod and
 * setMethodType.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Vector;

public class AlligatorLips implements Indicator, GeneralConfigFrameInterface, StudyOrIndicator {

    /**
     * Colour pair exposed through getIndicatorsColor and replaced together by setColor, which
     * reads them from slots 0 and 1.
     */
    Color m_objUpTrendColor;
    Color m_objDownTrendColor;
    float m_nLineWidth;
    /**
     * Kept in step with m_nLineWidth and m_objDashPattern: the constructor and setWidthAndStyle
     * both rebuild it from those two fields.
     */
    BasicStroke m_objLineStyle;
    float m_objDashPattern[];
    private Plotter m_objPlotter;
    private TGraph m_objMainFrameClass;
    /**
     * Only slots 0 and 1 are filled, by getIndicatorsColor; callers receive this same array on
     * every call rather than a new one.
     */
    private Color m_objColor[] = new Color[5];
    private Alligator m_objAlligatorJow;
    int m_nChartTemplateType;
    private String m_strIndicatorName = "";
    boolean m_bDefaultValues;
    public int m_nPrevChartTemplateType;
    public int m_nPointChartSize;
    /**
     * The initial 1 applies only until the constructor runs, which replaces it with the stored
     * property or a default of 5.
     */
    public int m_nAlligatorLipsPeriod = 1;
    /**
     * Forced to 0 on Asian charts, which also leave the offset control out of getComponentsList.
     */
    public int m_nAlligatorLipsOffsetPeriod = 0;

    public AlligatorLips(Alligator objAlligatorJow) {
        m_objMainFrameClass = objAlligatorJow.m_objMainFrameClass;
        // Properties must be loaded before the reads below, since every setting comes from the
        // shared TGraph.m_objProperties.
        m_objMainFrameClass.loadProperties();
        m_objAlligatorJow = objAlligatorJow;
        m_objDashPattern = new float[2];
        // Both dash entries default to 1.0, giving equal dash and gap lengths; the array is passed
        // straight into the stroke built below.
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("AlligatorJaw_AlligatorLipsDash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("AlligatorJaw_AlligatorLipsDash1", String.valueOf(1.0f)));
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "AlligatorJaw_AlligatorLipsUptrend Color", String.valueOf(Color.GREEN));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "AlligatorJaw_AlligatorLipsDowntrend Color", String.valueOf(Color.GREEN));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("AlligatorJaw_AlligatorLipsWidth", String.valueOf(0.7f)));
        // A miter limit of 10 and a dash phase of 0 are the same values setWidthAndStyle uses, so
        // a restyle only changes width and dashes.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("AlligatorJaw_AlligatorLipsChart Type", String.valueOf(1)));
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("AlligatorLips_Previous Chart Type", String.valueOf(1)));
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("AlligatorJaw_AlligatorLipsPoint Size", String.valueOf(0)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("AlligatorJaw_AlligatorLipsSetDefault", "" + false));
        m_nAlligatorLipsPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("AlligatorJaw_AlligatorLipsPeriod", String.valueOf(5)));
        // The offset is read from properties only for non-Asian charts; on Asian charts any stored
        // offset is ignored.
        if (m_objMainFrameClass.m_bAsianChartFlag == false) {
            m_nAlligatorLipsOffsetPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("AlligatorJaw_AlligatorLipsOffsetPeriod", String.valueOf(0)));
        } else {
            m_nAlligatorLipsOffsetPeriod = 0;
        }
    }

    @Override
    public void setGeneralConfigPanel(Plotter objPlotter) {
        m_objPlotter = objPlotter;
    }

    @Override
    public void setWidthAndStyle(float nWidth, float[] objDashPattern) {
        m_nLineWidth = nWidth;
        m_objDashPattern = objDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_objPlotter.start();
    }

    @Override
    public void setPeriod(float nPeriod[], int nIndexVal) {
        int i;
        if (nIndexVal == 0) {
            m_nAlligatorLipsPeriod = (int) nPeriod[0];
        } else if (nIndexVal == 1) {
            m_objAlligatorJow.setPeriod(nPeriod, nIndexVal);
        } else if (nIndexVal == 3) {
            // The value is read from slot 3 of nPeriod, not slot 0, so callers must fill the array
            // at the control's own index.
            m_nAlligatorLipsOffsetPeriod = (int) nPeriod[nIndexVal];
        } else {
            m_objAlligatorJow.setPeriod(nPeriod, nIndexVal);
        }
        // Mode 1 (study) marks every configured indicator for recomputation and pushes freshly
        // computed points to its own plotter. Any other mode rescales the host plotter around the
        // Alligator and refreshes the scroll position.
        if (m_objAlligatorJow.m_nStudyORIndicator == 1) {
            Vector vecDrawValues;

            for (i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
            }

            vecDrawValues = new Vector();
            // Set before computeCoordinates so the Alligator sees that a period changed when it
            // recomputes.
            m_objAlligatorJow.m_bSetCalcPeriod = true;
            vecDrawValues = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nAlligatorLipsPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(vecDrawValues);
            m_objPlotter.start();
        } else {
            m_objAlligatorJow.m_bSetCalcPeriod = true;
            m_objPlotter.setIndicatorMaxMin(m_objAlligatorJow);
            m_objPlotter.setNewPlotterMinMax();
            m_objMainFrameClass.scroll_Value_Update(true);
            m_objPlotter.start();
        }
    }

    @Override
    public void setColor(Color objColor[], int nIndex) {
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];
        m_objPlotter.start();
    }

    @Override
    public void setMethodType(int nComponentId, int nComponentType) {
        int i;
        // Component type 9 is the point-size control: ids 0, 1, 2 map to sizes 2, 4, 6, so id 3
        // gives 3+3+2 = 8.
        if (nComponentType == 9) {
            m_nPointChartSize = (nComponentId + nComponentId + 2);
            m_objPlotter.start();
        } else if (m_objAlligatorJow.m_nStudyORIndicator == 1) {
            Vector vecDrawValues;

            // In study mode, type 0 is the chart-type dropdown, 1 is the OHLC source and 3 is the
            // averaging method; these match the indexes used in the 5004 entries of
            // getComponentsList.
            if (nComponentType == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(nComponentId);
                // In study mode the class name is also passed as the frame title, because
                // getIndicatorClassName returns a fixed name in that mode.
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (nComponentType == 1) {
                m_objAlligatorJow.m_nOHLCIndex = nComponentId;
                for (i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                    m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
                }

                vecDrawValues = new Vector();
                m_objAlligatorJow.m_bSetCalcPeriod = true;
                // This recompute passes the Alligator's own jaw period, while the setPeriod path
                // passes m_nAlligatorLipsPeriod.
                vecDrawValues = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_objAlligatorJow.m_nAlligatorJowPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                m_objPlotter.getDataToPlot(vecDrawValues);
                m_objPlotter.start();
            } else if (nComponentType == 3) {
                m_objAlligatorJow.setMethodType(nComponentId, nComponentType);
            }
        } else if (nComponentType == 0) {
            m_nChartTemplateType = GeneralMethods.setChartType(nComponentId);
            // Only indicator mode records the new type as the previous one as well; study mode
            // leaves m_nPrevChartTemplateType unchanged.
            m_nPrevChartTemplateType = m_nChartTemplateType;
            // In indicator mode the frame is titled with the name of the plotter's main object
            // instead of this line's name.
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        } else if (nComponentType == 1) {
            m_objAlligatorJow.m_nOHLCIndex = nComponentId;
            // The Alligator is flagged and its max/min recomputed before the plotter range is
            // reset, so the new OHLC source is reflected in the scale.
            m_objAlligatorJow.m_bSetCalcPeriod = true;
            m_objPlotter.setIndicatorMaxMin(m_objAlligatorJow);
            m_objPlotter.start();
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        } else if (nComponentType == 3) {
            m_objAlligatorJow.setMethodType(nComponentId, nComponentType);
        }
    }

    @Override
    public String getComponentsList() {
        // Converts the stored template type into a position in strChartTypes, so the dropdown
        // opens on the current type.
        int nChartTypeIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strChartTypes = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        String strComplist;

        // The default-values flag is read again from properties on each call, which replaces any
        // value set earlier through setCheckFlag.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("AlligatorJaw_AlligatorLipsSetDefault", String.valueOf(false)));
        strComplist = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);

        if (m_objMainFrameClass.m_bAsianChartFlag) {
            // Entries are joined with "#|": code 5001 carries a label, and code 5003 carries a
            // numeric field given as index, current value, minimum and maximum. Here that is index
            // 0, the period, 1 to Integer.MAX_VALUE. Width and dash values are appended after the
            // last numeric field.
            strComplist += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|" + 5003 + "|" + 1 + "|" + "0" + "|" + m_nAlligatorLipsPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "";
        } else {
            // Non-Asian charts add a second numeric field for the offset at index 3, limited to
            // 0–20; that index is the one setPeriod reads the offset from.
            strComplist += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|" + 5003 + "|" + 1 + "|" + "0" + "|" + m_nAlligatorLipsPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("OffSet Period") + "#|" + 5003 + "|" + 1 + "|" + "3" + "|" + m_nAlligatorLipsOffsetPeriod + "|" + "0" + "|" + "20" + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "";
        }
        // Only averaging type 5 (Adaptive in the type list below) has FastSC and SlowSC fields, at
        // indexes 1 and 2, which setPeriod forwards to the Alligator.
        if (m_objAlligatorJow.m_nAlligatorJowType == 5) {
            strComplist += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("FastSC") + "#|" + 5003 + "|" + 1 + "|" + "1" + "|" + m_objAlligatorJow.m_nFastSCPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("SlowSC") + "#|" + 5003 + "|" + 1 + "|" + "2" + "|" + m_objAlligatorJow.m_nSlowSCPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "";
        }

        // Code 5004 is a dropdown whose items are separated by "~" and whose last field is the
        // selected index; component type 3 sends the choice to setMethodType, which forwards it to
        // the Alligator.
        strComplist += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("IndicatorType") + "#|" + 5004 + "|" + "0" + "|" + "3" + "|" + "Simple~Exponential~Weighted~Wilder'sSmoothing~Triangular~Adaptive~Modified~PivotPoint" + "|" + m_objAlligatorJow.getType();
        strComplist += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + strChartTypes + "|" + String.valueOf(nChartTypeIndex);
        if (m_objAlligatorJow.m_nStudyORIndicator == 0) {
            // In indicator mode the OHLC choice is offered only when the plotter's main object is
            // one of these price-style charts; in study mode it is always offered.
            if (m_objPlotter.m_objIndicatorObject instanceof LTPChart || m_objPlotter.m_objIndicatorObject instanceof Price || m_objPlotter.m_objIndicatorObject instanceof Renko || m_objPlotter.m_objIndicatorObject instanceof Kagi || m_objPlotter.m_objIndicatorObject instanceof PointAndFigure || m_objPlotter.m_objIndicatorObject instanceof ThreeLineBreak || m_objPlotter.m_objIndicatorObject instanceof RangeBar) {
                strComplist += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|" + 5004 + "|" + "0" + "|" + "1" + "|" + "Close~Open~High~Low~(H+L)/2" + "|" + m_objAlligatorJow.m_nOHLCIndex;
            }
        } else if (m_objAlligatorJow.m_nStudyORIndicator == 1) {
            strComplist += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|" + 5004 + "|" + "0" + "|" + "1" + "|" + "Close~Open~High~Low~(H+L)/2" + "|" + m_objAlligatorJow.m_nOHLCIndex;
        }
        return strComplist;
    }

    @Override
    public void deleteIndicator() {
        // A study owns its whole plotter, so deleting it removes the plotter. An indicator shares
        // the host plotter, so the Alligator, the teeth line and this object are each taken out of
        // the plotter's lists and the config frame, and then the range and scroll are
        // recalculated.
        if (m_objAlligatorJow.m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else {
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objAlligatorJow);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objAlligatorJow.m_objAlligatorTeeth);
            m_objPlotter.m_objSupportIndicatorsVector.remove(this);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objAlligatorJow.toString(), false, m_objAlligatorJow);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objAlligatorJow.m_objAlligatorTeeth.toString(), false, m_objAlligatorJow.m_objAlligatorTeeth);
            m_objMainFrameClass.tableDispose();
            // The chart offset is reset to 0 on removal, which undoes any shift applied for the
            // alligator lines.
            m_objMainFrameClass.setOffset(0);
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
            m_objPlotter.setNewPlotterMinMax();
            m_objMainFrameClass.scroll_Value_Update(true);
            m_objPlotter.start();
        }
    }

    @Override
    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    @Override
    public float getWidth() {
        return m_nLineWidth;
    }

    @Override
    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    @Override
    public String getIndicatorClassName() {
        // Study mode always reports the fixed name; indicator mode reports whatever
        // setIndicatorName stored, which is empty until it is called.
        if (m_objAlligatorJow.m_nStudyORIndicator == 1) {
            return ("AlligatorLips");
        }
        return m_strIndicatorName;
    }

    @Override
    public void setIndicatorName(String strName) {
        // Names are accepted only in indicator mode; in study mode the call has no effect.
        if (m_objAlligatorJow.m_nStudyORIndicator == 0) {
            m_strIndicatorName = strName;
        }
    }

    @Override
    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface gif) {
    }

    @Override
    public void computeLastTick(Vector<Tick> vecVector) {
    }

    @Override
    public String[] getOperandNamesList() {
        if (m_objAlligatorJow.m_nStudyORIndicator == 1) {
            // Names are listed in jaw, teeth, lips order to match the indexes 0, 1, 2 returned by
            // getOperandDataIndexsList. Study mode adds an "[S]" suffix.
            return new String[]{"AlligatorJow[S]", "AlligatorTeeth[S]", "AlligatorLips[S]"};
        } else {
            return new String[]{"AlligatorJow", "AlligatorTeeth", "AlligatorLips"};
        }
    }

    @Override
    public int[] getOperandDataIndexsList() {
        return new int[]{0, 1, 2};
    }

    @Override
    public float getValue(int iIndex, int iOperandDataIndex) {
        return 0;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public String getIndicatorName() {
        if (m_objAlligatorJow.m_nStudyORIndicator == 1) {
            return ("AlligatorLips[S]");
        }
        return m_strIndicatorName;
    }

    @Override
    public String toString() {
        if (m_objAlligatorJow.m_nStudyORIndicator == 1) {
            return ("AlligatorLips[S]");
        } else {
            return ("AlligatorLips");
        }
    }

    @Override
    public GeneralConfigFrameInterface getMainIndicator() {
        return m_objAlligatorJow;
    }

    @Override
    public void setCheckFlag(boolean bVal, int nTrue) {
        // Only code 100 is handled. The flag is also passed to the Alligator so the whole group
        // shares one default setting.
        if (nTrue == 100) {
            m_bDefaultValues = bVal;
            m_objAlligatorJow.setCheckFlag(bVal, nTrue);
        }
    }

    @Override
    public boolean getCheckFlag(int nTrue) {
        // nTrue is ignored here; the same flag is returned for every code.
        return m_bDefaultValues;
    }

    @Override
    public void setChartTemplateType(int nChartType) {
        m_nChartTemplateType = nChartType;
    }

    @Override
    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    @Override
    public void draw(Graphics obj, Vector vecIndicatorData, int nWidth, int nHeight, int nStart, int nLast, int nPeriod, float nPx, float nPy, int nHighlightFlag) {
    }

    @Override
    public void computeCoordinates(Graphics obj, Vector v, int nWidth, int nHeight, int nStart, int nLast, int nPeriod, float nPx, float nPy, int nIType, Vector<Tick> vecRealTickVector) {
        // A new MovingAverage is built on every call, so nothing from an earlier computation
        // carries over; only the period comes from this object, and the OHLC index and averaging
        // type come from the Alligator.
        m_objAlligatorJow.m_objMovingAverageLips = new MovingAverage();
        m_objAlligatorJow.m_objMovingAverageLips.m_nMovingAveragePeriod = m_nAlligatorLipsPeriod;
        m_objAlligatorJow.m_objMovingAverageLips.m_nOHLCIndex = m_objAlligatorJow.m_nOHLCIndex;
        // The nPeriod argument is ignored in favour of the lips period, and no real-time tick
        // vector is passed.
        m_objAlligatorJow.m_objMovingAverageLips.computeCoordinates(obj, v, nWidth, nHeight, nStart, nLast, m_nAlligatorLipsPeriod, nPx, nPy, m_objAlligatorJow.m_nAlligatorJowType, null);
        // The result is stored on the Alligator, not on this object; getIndicatorVector reads it
        // back from there.
        m_objAlligatorJow.m_objAlligatorLipsVector = m_objAlligatorJow.m_objMovingAverageLips.getIndicatorVector();
    }

    @Override
    public int getPeriod() {
        return 0;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void setLTPMin(float nLTPMin) {
    }

    @Override
    public void setLTPMax(float nLTPMax) {
    }

    @Override
    public String[] getArray(int nCount) {
        return null;
    }

    @Override
    public Vector getIndicatorVector() {
        // Returns whatever the last Graphics-based computeCoordinates stored, and is shared with
        // the Alligator.
        return m_objAlligatorJow.m_objAlligatorLipsVector;
    }

    @Override
    public void setIndicatorMaxMinValue(float nIndicatorMinValue, float nIndicatorMaxValue) {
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
    public void setComputeFlag(boolean bFlag) {
    }

    @Override
    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {
    }

    @Override
    public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {
        return 0;
    }

    @Override
    public void clearAllVector() {
    }

    @Override
    public float[] getPeriodArray() {
        // Holds only the lips period unless the averaging type is 5, in which case it holds three
        // values: period 5 with FastSC 2 and SlowSC 30 gives [5, 2, 30].
        float periodArray[] = new float[1];
        periodArray[0] = m_nAlligatorLipsPeriod;
        if (m_objAlligatorJow.m_nAlligatorJowType == 5) {
            periodArray = new float[3];
            periodArray[0] = m_nAlligatorLipsPeriod;
            periodArray[1] = m_objAlligatorJow.m_nFastSCPeriod;
            periodArray[2] = m_objAlligatorJow.m_nSlowSCPeriod;
        }
        return periodArray;
    }

    @Override
    public Vector computeCoordinates(Vector<Tick> vecTickData, int nWidth, int nHeight, int nStart, int nLast, int nPeriod, float nPx, float nPy) {
        return null;
    }

    @Override
    public void showPopMenu(MouseEvent e, Plotter objPlotter) {
    }

    @Override
    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
        return "";
    }

    @Override
    public void createHorizontalLine() {
    }

    @Override
    public float getNearestLocation(int nIndex, float nValue) {
        return 0;
    }

    @Override
    public int getChartType() {
        return 0;
    }

    @Override
    public int getYAxisData() {
        return 0;
    }

    @Override
    public Vector getNewPlotterIndicatorVector() {
        // Calling this, saveConfigurationString or loadTemplateObject on this class always throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String saveConfigurationString() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void loadTemplateObject(String opName, TGraph objTGraph) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setPreviousChartTemplateType(int nChartType) {
        m_nPrevChartTemplateType = nChartType;
    }

    @Override
    public int getPreviousChartTemplateType() {
        // Type 7 is the only case that falls back to the stored previous type: a current 7 with a
        // previous 1 returns 1, and a current 3 returns 3.
        if (m_nChartTemplateType != 7) {
            return m_nChartTemplateType;
        }
        return m_nPrevChartTemplateType;
    }

    @Override
    public int getStudyOrIndicatorType() {
        return m_objAlligatorJow.m_nStudyORIndicator;
    }

    @Override
    public int getActualTypeOfStudyOrIndicator() {
        // Mode 0 (indicator) is reported as 0, and every other mode is reported as 2.
        if (m_objAlligatorJow.m_nStudyORIndicator == 0) {
            return 0;
        }
        return 2;
    }

    /**
     * Builds a short label of the form [period,source,method]: period 5 with OHLC index 2 and type
     * 1 gives "[5,H,E]". Codes not listed fall back to "C" and "S".
     */
    public String getIndicatorPeriodString() {
        String localStudyType = "S";
        String localStudyApplyOHLC = "C";
        if (m_objAlligatorJow.m_nAlligatorJowType == 1) {
            localStudyType = "E";
        } else if (m_objAlligatorJow.m_nAlligatorJowType == 2) {
            localStudyType = "We";
        } else if (m_objAlligatorJow.m_nAlligatorJowType == 3) {
            localStudyType = "Wi";
        } else if (m_objAlligatorJow.m_nAlligatorJowType == 4) {
            localStudyType = "T";
        } else if (m_objAlligatorJow.m_nAlligatorJowType == 5) {
            localStudyType = "A";
        } else if (m_objAlligatorJow.m_nAlligatorJowType == 6) {
            localStudyType = "M";
        } else if (m_objAlligatorJow.m_nAlligatorJowType == 7) {
            localStudyType = "P";
        }
        if (m_objAlligatorJow.m_nOHLCIndex == 1) {
            localStudyApplyOHLC = "O";
        } else if (m_objAlligatorJow.m_nOHLCIndex == 2) {
            localStudyApplyOHLC = "H";
        } else if (m_objAlligatorJow.m_nOHLCIndex == 3) {
            localStudyApplyOHLC = "L";
        } else if (m_objAlligatorJow.m_nOHLCIndex == 4) {
            localStudyApplyOHLC = "(H+L)/2";
        }
        return ("[" + m_nAlligatorLipsPeriod + "," + localStudyApplyOHLC + "," + localStudyType + "]");
    }

    @Override
    public float getValueForPivotpointIntraDay(int index, int dataindex) {
        return 0;
    }

    @Override
    public String getIndicatorString() {
        return "";
    }
}
