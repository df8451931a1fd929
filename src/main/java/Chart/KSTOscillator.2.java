package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Dual-role chart indicator: m_nStudyORIndicator 1 runs it in its own plotter, 0 runs it as a
 * study on an existing plotter. The role decides the saved record format, how loading splits its
 * input, and whether coordinates are computed here.
 */
class KSTOscillator implements Indicator, ActionListener, GeneralConfigFrameInterface, StudyOrIndicator {

    private Color m_objUpTrendColor, m_objDownTrendColor;
    private float m_nLineWidth;
    private float[] m_objDashPattern;
    private BasicStroke m_objLineStyle;
    private Plotter m_objPlotter;

    private TGraph m_objMainFrameClass;

    private int m_nKSTOscillatorPeriod, m_nKSTOscillatorType;
    private Vector m_objKSTOscVector = new Vector(0);

    private ChartGenerator m_objChartGenerator;
    private int m_nChartTemplateType;
    protected boolean m_bSetCalcPeriod = true;
    private int m_nPointChartSize;
    private int m_nPeriodOne, m_nWeightageOne, m_nPeriodTwo, m_nWeightageTwo, m_nPeriodThree, m_nWeightageThree, m_nPeriodFour, m_nWeightageFour;
    protected int m_nOHLCIndex;
    private int m_nLTPFirstBar1, m_nLTPFirstBar2, m_nLTPFirstBar3, m_nLTPFirstBar4;
    private int m_nPrevChartTemplateType;

    int m_nStudyORIndicator = 1;

    /**
     * Computes only in study mode (m_nStudyORIndicator 0). In indicator mode this method does
     * nothing, and the calls go through the other computeCoordinates overload that returns a
     * Vector.
     */
    @Override
    public synchronized void computeCoordinates(Graphics g, Vector data, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nKSTOscillatorPeriod, float nPx, float nPy, int k, Vector<Tick> vTick) {

        if (m_nStudyORIndicator == 0) {

            // The series must be longer than every one of the four periods. Otherwise the cached
            // result is cleared, so a stale line is never drawn over too little data. For example,
            // with periods 10, 15, 20 and 30 and 25 bars, the check on the fourth period clears
            // it.
            if (data.size() <= m_nPeriodOne) {
                m_objKSTOscVector.clear();
                return;
            }

            if (data.size() <= m_nPeriodTwo) {
                m_objKSTOscVector.clear();
                return;
            }

            if (data.size() <= m_nPeriodThree) {
                m_objKSTOscVector.clear();
                return;
            }

            if (data.size() <= m_nPeriodFour) {
                m_objKSTOscVector.clear();
                return;
            }

            // Types 0 to 7 select the averaging method, and any other value falls back to simple.
            // Each branch reuses the cached vector unless a recompute was requested through
            // m_bSetCalcPeriod, the cache is empty, or the series is no more than one bar longer
            // than the period.
            switch (m_nKSTOscillatorType) {
                case 0:
                    if (!m_bSetCalcPeriod && m_objKSTOscVector.size() != 0 && m_objKSTOscVector != null && data.size() - m_nKSTOscillatorPeriod > 1) {
                        break;
                    }
                    // Always computes over the full series, from 0 to data.size(). The visible
                    // window passed in as nStartIndex and nEndIndex is not used here.
                    computeSimpleMovingAverageCoordinates(g, data, nWidth, nHeight, 0, data.size(), nKSTOscillatorPeriod, nPx, nPy, false);
                    break;
                case 1:
                    if (!m_bSetCalcPeriod && m_objKSTOscVector.size() != 0 && m_objKSTOscVector != null && data.size() - m_nKSTOscillatorPeriod > 1) {
                        break;
                    }
                    computeExponentionalMovingAverageCoordinates(g, data, nWidth, nHeight, 0, data.size(), nKSTOscillatorPeriod, nPx, nPy, nKSTOscillatorPeriod);
                    break;
                case 2:
                    if (!m_bSetCalcPeriod && m_objKSTOscVector.size() != 0 && m_objKSTOscVector != null && data.size() - m_nKSTOscillatorPeriod > 1) {
                        break;
                    }
                    computeWeightedMovingAverageCoordinates(g, data, nWidth, nHeight, 0, data.size(), nKSTOscillatorPeriod, nPx, nPy);
                    break;
                case 3:
                    if (!m_bSetCalcPeriod && m_objKSTOscVector.size() != 0 && m_objKSTOscVector != null && data.size() - m_nKSTOscillatorPeriod > 1) {
                        break;
                    }
                    computeWilderMovingAverageCoordinates(g, data, nWidth, nHeight, 0, data.size(), nKSTOscillatorPeriod, nPx, nPy);
                    break;
                case 4:
                    if (!m_bSetCalcPeriod && m_objKSTOscVector.size() != 0 && m_objKSTOscVector != null && data.size() - m_nKSTOscillatorPeriod > 1) {
                        break;
                    }
                    computeTriangularMovingAverageCoordinates(g, data, nWidth, nHeight, 0, data.size(), nKSTOscillatorPeriod, nPx, nPy);
                    break;
                case 5:
                    if (!m_bSetCalcPeriod && m_objKSTOscVector.size() != 0 && m_objKSTOscVector != null && data.size() - m_nKSTOscillatorPeriod > 1) {
                        break;
                    }
                    computeAdaptiveMovingAverageCoordinates(g, data, nWidth, nHeight, 0, data.size(), nKSTOscillatorPeriod, nPx, nPy);
                    break;
                case 6:
                    if (!m_bSetCalcPeriod && m_objKSTOscVector.size() != 0 && m_objKSTOscVector != null && data.size() - m_nKSTOscillatorPeriod > 1) {
                        break;
                    }
                    computeModifiedMovingAverageCoordinates(g, data, nWidth, nHeight, 0, data.size(), nKSTOscillatorPeriod, nPx, nPy);
                    break;
                case 7:
                    if (!m_bSetCalcPeriod && m_objKSTOscVector.size() != 0 && m_objKSTOscVector != null && data.size() - m_nKSTOscillatorPeriod > 1) {
                        break;
                    }
                    computePivotPointMovingAverageCoordinates(g, data, nWidth, nHeight, 0, data.size(), nKSTOscillatorPeriod, nPx, nPy);
                    break;
                default:
                    if (!m_bSetCalcPeriod && m_objKSTOscVector.size() != 0 && m_objKSTOscVector != null && data.size() - m_nKSTOscillatorPeriod > 1) {
                        break;
                    }
                    computeSimpleMovingAverageCoordinates(g, data, nWidth, nHeight, 0, data.size(), nKSTOscillatorPeriod, nPx, nPy, false);
                    break;
            }
        }
    }

    @Override
    public String saveConfigurationString() {
        String strConfig = "";
        String strLineWidth = String.valueOf(m_nLineWidth);
        // Assumes the dash pattern holds at least two entries; only the first two are persisted.
        String strDashOn = String.valueOf(m_objDashPattern[0]);
        String strDashOff = String.valueOf(m_objDashPattern[1]);
        String strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String strChartTemplateType = String.valueOf(m_nChartTemplateType);
        // Plotter height is stored as a percentage of the centre panel. For example, 150 px out of
        // 600 px is saved as 25.0. A zero-height centre panel gives Infinity or NaN here.
        String strHeightRatio = String.valueOf((float) (m_objPlotter.getHeight()) / (float) (m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100);
        String strltpFirstBar1 = String.valueOf(m_nLTPFirstBar1);
        String strltpFirstBar2 = String.valueOf(m_nLTPFirstBar2);
        String strltpFirstBar3 = String.valueOf(m_nLTPFirstBar3);
        String strltpFirstBar4 = String.valueOf(m_nLTPFirstBar4);
        String strWeightageOne = String.valueOf(m_nWeightageOne);
        String strWeightageTwo = String.valueOf(m_nWeightageTwo);
        String strWeightageThree = String.valueOf(m_nWeightageThree);
        String strWeightageFour = String.valueOf(m_nWeightageFour);
        String strPeriodOne = String.valueOf(m_nPeriodOne);
        String strPeriodTwo = String.valueOf(m_nPeriodTwo);
        String strPeriodThree = String.valueOf(m_nPeriodThree);
        String strPeriodFour = String.valueOf(m_nPeriodFour);

        if (m_nStudyORIndicator == 1) {
            // The field order must match loadTemplateObject exactly. Indicator records start with
            // "@#|", so the loader's '#' split yields an empty first token and the record itself.
            // Study records start with "#|1|". The four period fields come last and are read
            // unconditionally on load.
            strConfig = "@#|" + this.getClass().getName() + "|" + strLineWidth + "|" + strDashOn + "|" + strDashOff + "|" + strUpTrendColor + "|" + strDownTrendColor + "|" + strChartTemplateType + "|" + strHeightRatio + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPrevChartTemplateType + "|" + m_nStudyORIndicator + "|" + m_nKSTOscillatorType + "|" + m_nPointChartSize + "|" + strltpFirstBar1 + "|" + strltpFirstBar2 + "|" + strltpFirstBar3 + "|" + strltpFirstBar4 + "|" + strWeightageOne + "|" + strWeightageTwo + "|" + strWeightageThree + "|" + strWeightageFour + "|" + strPeriodOne + "|" + strPeriodTwo + "|" + strPeriodThree + "|" + strPeriodFour;
        } else {
            strConfig = "#|" + String.valueOf(1) + "|" + this.getClass().getName() + "|" + strLineWidth + "|" + strDashOn + "|" + strDashOff + "|" + strUpTrendColor + "|" + strDownTrendColor + "|" + strChartTemplateType + "|" + strHeightRatio + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPrevChartTemplateType + "|" + m_nStudyORIndicator + "|" + m_nKSTOscillatorType + "|" + m_nPointChartSize + "|" + strltpFirstBar1 + "|" + strltpFirstBar2 + "|" + strltpFirstBar3 + "|" + strltpFirstBar4 + "|" + strWeightageOne + "|" + strWeightageTwo + "|" + strWeightageThree + "|" + strWeightageFour + "|" + strPeriodOne + "|" + strPeriodTwo + "|" + strPeriodThree + "|" + strPeriodFour;
        }
        return strConfig;
    }

    @Override
    public void loadTemplateObject(String strKSTOscillatorConfig, TGraph objMainFrameClass) {
        m_objMainFrameClass = objMainFrameClass;
        String strLTP = strKSTOscillatorConfig;
        String strWithoutRawData = "";
        String strWithRawData = "";
        StringTokenizer objTemplateTokens;
        StringTokenizer objIndicatorTokens;

        // In indicator mode, the first '#' token is taken as the raw-data flag and the second as
        // this indicator's own '|' record, whose leading class-name token is skipped. Any later
        // '#' tokens are child tools or indicators, read further down.
        if (m_nStudyORIndicator == 1) {
            objTemplateTokens = new StringTokenizer(strLTP, "#");
            strWithoutRawData = objTemplateTokens.nextToken();
            strWithRawData = objTemplateTokens.nextToken();
            objIndicatorTokens = new StringTokenizer(strWithRawData, "|");
            objIndicatorTokens.nextToken();
        } else {
            // In study mode, the record is split on '|' directly. The first two tokens are
            // discarded, and parsing continues on the same tokenizer.
            objTemplateTokens = new StringTokenizer(strLTP, "|");
            strWithoutRawData = objTemplateTokens.nextToken();
            strWithRawData = objTemplateTokens.nextToken();
            objIndicatorTokens = objTemplateTokens;
            m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        }
        m_nLineWidth = Float.parseFloat(objIndicatorTokens.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(objIndicatorTokens.nextToken());
        m_objDashPattern[1] = Float.parseFloat(objIndicatorTokens.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        String strUpTrendColor = objIndicatorTokens.nextToken();
        String strDownTrendColor = objIndicatorTokens.nextToken();
        m_nChartTemplateType = Integer.parseInt(objIndicatorTokens.nextToken());
        float fHeightRatio = Float.parseFloat(objIndicatorTokens.nextToken());
        String strHideUnhideIndicatorOnOff = objIndicatorTokens.nextToken();
        // These four fields are optional so that shorter records still load. The twelve numeric
        // fields after them are read without checks, so a record missing them throws
        // NoSuchElementException.
        if (objIndicatorTokens.hasMoreTokens()) {
            m_nPrevChartTemplateType = Integer.parseInt(objIndicatorTokens.nextToken());
        }
        if (objIndicatorTokens.hasMoreTokens()) {
            // This can switch the role read above, and everything after it follows the value
            // loaded here.
            m_nStudyORIndicator = Integer.parseInt(objIndicatorTokens.nextToken());
        }
        if (objIndicatorTokens.hasMoreTokens()) {
            m_nKSTOscillatorType = Integer.parseInt(objIndicatorTokens.nextToken());
        }
        if (objIndicatorTokens.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(objIndicatorTokens.nextToken());
        }
        if (m_nStudyORIndicator == 0) {
            // Chart type 7 keeps the earlier previous type, unless none was recorded (0). Any
            // other type becomes its own previous type.
            if (m_nChartTemplateType != 7 || m_nPrevChartTemplateType == 0) {
                m_nPrevChartTemplateType = m_nChartTemplateType;
            }
        }
        // Reads four first-bar values, four weightages and four periods, in the same order they
        // are saved.
        m_nLTPFirstBar1 = Integer.parseInt(objIndicatorTokens.nextToken());
        m_nLTPFirstBar2 = Integer.parseInt(objIndicatorTokens.nextToken());
        m_nLTPFirstBar3 = Integer.parseInt(objIndicatorTokens.nextToken());
        m_nLTPFirstBar4 = Integer.parseInt(objIndicatorTokens.nextToken());
        m_nWeightageOne = Integer.parseInt(objIndicatorTokens.nextToken());
        m_nWeightageTwo = Integer.parseInt(objIndicatorTokens.nextToken());
        m_nWeightageThree = Integer.parseInt(objIndicatorTokens.nextToken());
        m_nWeightageFour = Integer.parseInt(objIndicatorTokens.nextToken());
        m_nPeriodOne = Integer.parseInt(objIndicatorTokens.nextToken());
        m_nPeriodTwo = Integer.parseInt(objIndicatorTokens.nextToken());
        m_nPeriodThree = Integer.parseInt(objIndicatorTokens.nextToken());
        m_nPeriodFour = Integer.parseInt(objIndicatorTokens.nextToken());

        m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);

        // Only indicator mode builds a plotter: it registers this object, adds a plotter at the
        // saved height ratio, and takes the newest plotter as its own.
        if (m_nStudyORIndicator == 1) {
            createPopUpMenu();
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
            m_objMainFrameClass.addPlotter(this, fHeightRatio);
            Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            objPlotter.setConfigFrame(this);
            objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHideUnhideIndicatorOnOff));
            while (objTemplateTokens.hasMoreTokens()) {
                String strNewToken = objTemplateTokens.nextToken();
                StringTokenizer objNewTokens = new StringTokenizer(strNewToken, "|");
                // Records that start with 3 are drawing tools, and they are restored only when the
                // raw-data flag is exactly "true". Every other record is loaded as an indicator
                // whose class is looked up in the Chart package by name.
                if (Integer.parseInt(objNewTokens.nextToken()) == 3) {
                    if (strWithoutRawData.equals("true")) {
                        String strToolName = objNewTokens.nextToken();
                        try {
                            Tools objChartTool = (Tools) Class.forName("Chart." + strToolName).newInstance();
                            objChartTool.loadTemplateObject(strNewToken, m_objMainFrameClass);
                            objPlotter.m_objToolsTickListVector.addElement(objChartTool);
                        } catch (Exception objException) {
                            // A record that fails to load is printed and skipped, so the rest of
                            // the template still loads.
                            objException.printStackTrace();
                        }
                    }
                } else {
                    String strIndicatorName = objNewTokens.nextToken();
                    try {
                        Indicator objIndicator = (Indicator) Class.forName("Chart." + strIndicatorName).newInstance();
                        objIndicator.loadTemplateObject(strNewToken, m_objMainFrameClass);
                        objPlotter.m_objIndicatorConfigListVector.add(objIndicator);
                        GeneralConfigFrameInterface objGeneralizeConfigFrameInterface = (GeneralConfigFrameInterface) objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size() - 1);
                        String strTempIndicatorName = objGeneralizeConfigFrameInterface.getIndicatorClassName();
                        GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                        objGeneralConfigFrameClass.m_objIndicator = objGeneralizeConfigFrameInterface;
                        objGeneralConfigFrameClass.m_objPlotter = objPlotter;
                        // Each config frame gets its own copy of the list as it stands at this
                        // point, so later additions do not appear in earlier frames.
                        objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) objPlotter.m_objIndicatorConfigListVector.clone();
                        objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strTempIndicatorName, objGeneralConfigFrameClass);
                        if (objGeneralizeConfigFrameInterface instanceof Indicator) {
                            ((Indicator) objGeneralizeConfigFrameInterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                        }
                    } catch (Exception objException) {
                        objException.printStackTrace();
                    }
                }
            }
            // The stroke is applied after all child records are attached to the plotter.
            setIndicatorStroke(objPlotter);
        }
    }

    @Override
    public void setGeneralConfigPanel(Plotter objPlotter) {
        m_objPlotter = objPlotter;
    }

    @Override
    public void setWidthAndStyle(float nLineWidth, float[] dashPattern) {
        m_nLineWidth = nLineWidth;
        m_objDashPattern = dashPattern;
        // Uses a miter limit of 10 and dash phase 0. The caller's array is kept as it is and is
        // also returned by getDashPattern.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, dashPattern, 0.0f);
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

    @Override
    public void setPeriod(float[] fPeriod, int nPeriodType) {
        // Index map: 0 to 3 are first bars, 4 to 7 weightages, 8 to 11 periods. The array is
        // indexed by the type itself, so fPeriod needs at least nPeriodType + 1 entries. Any other
        // type changes nothing but still triggers a recompute.
        if (nPeriodType == 0) {
            m_nLTPFirstBar1 = (int) fPeriod[0];
        } else if (nPeriodType == 1) {
            m_nLTPFirstBar2 = (int) fPeriod[nPeriodType];
        } else if (nPeriodType == 2) {
            m_nLTPFirstBar3 = (int) fPeriod[nPeriodType];
        } else if (nPeriodType == 3) {
            m_nLTPFirstBar4 = (int) fPeriod[nPeriodType];
        } else if (nPeriodType == 4) {
            m_nWeightageOne = (int) fPeriod[nPeriodType];
        } else if (nPeriodType == 5) {
            m_nWeightageTwo = (int) fPeriod[nPeriodType];
        } else if (nPeriodType == 6) {
            m_nWeightageThree = (int) fPeriod[nPeriodType];
        } else if (nPeriodType == 7) {
            m_nWeightageFour = (int) fPeriod[nPeriodType];
        } else if (nPeriodType == 8) {
            m_nPeriodOne = (int) fPeriod[nPeriodType];
        } else if (nPeriodType == 9) {
            m_nPeriodTwo = (int) fPeriod[nPeriodType];
        } else if (nPeriodType == 10) {
            m_nPeriodThree = (int) fPeriod[nPeriodType];
        } else if (nPeriodType == 11) {
            m_nPeriodFour = (int) fPeriod[nPeriodType];
        }

        // In indicator mode, every indicator on the plotter is flagged for recompute, and this
        // one's data is recomputed and handed to the plotter. In study mode, setting the flag and
        // resetting the plotter min/max is enough, because computation happens during drawing.
        if (m_nStudyORIndicator == 1) {
            for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
            }
            Vector objNewData = new Vector();

            // Setting this flag forces computeCoordinates past its cached-result shortcut.
            m_bSetCalcPeriod = true;
            objNewData = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nKSTOscillatorPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(objNewData);
            m_objPlotter.start();
        } else {
            m_bSetCalcPeriod = true;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        }
    }

    @Override
    public void setColor(Color objColor[], int nIndex) {
        // Expects at least two colours, up trend then down trend; nIndex is ignored.
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];
        m_objPlotter.start();
    }

    @Override
    public void setPreviousChartTemplateType(int nChartTemplateType) {
        m_nPrevChartTemplateType = nChartTemplateType;
    }

    @Override
    public int getPreviousChartTemplateType() {
        // Chart type 7 reports the stored previous type instead of itself.
        if (m_nChartTemplateType != 7) {
            return m_nChartTemplateType;
        } else {
            return m_nPrevChartTemplateType;
        }
    }

    public void setType(int nKSTOscillatorType) {
        m_nKSTOscillatorType = nKSTOscillatorType;
    }

    @Override
    public void setMethodType(int nLastIndex, int nCase) {
        // Case 9 sets the point size from the selected index as 2n + 2. For example, index 3 gives
        // 8.
        if (nCase == 9) {
            m_nPointChartSize = nLastIndex + nLastIndex + 2;
            m_objPlotter.start();
        } else {
            // Other cases: 0 changes the averaging type, 1 adds a price indicator, 2 changes the
            // chart type, and 3 changes the OHLC source.
            if (m_nStudyORIndicator == 1) {
                if (nCase == 2) {
                    m_nChartTemplateType = GeneralMethods.setChartType(nLastIndex);
                    m_nPrevChartTemplateType = m_nChartTemplateType;
                    GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                    m_objPlotter.setNewPlotterMinMax();
                    m_objPlotter.start();
                } else if (nCase == 1) {
                    // Index 0 in the price-indicator list creates nothing.
                    if (nLastIndex == 0) {
                        return;
                    }
                    m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nLastIndex))), m_objPlotter);

                } else if (nCase == 0 || nCase == 3) {
                    // Changing the type or the OHLC source invalidates every indicator on the
                    // plotter, so all of them are flagged before this one recomputes.
                    if (nCase == 0) {
                        m_nKSTOscillatorType = nLastIndex;
                    } else {
                        m_nOHLCIndex = nLastIndex;
                    }
                    //compute coords
                    for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                        m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
                    }
                    GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                    Vector objNewData = new Vector();

                    m_bSetCalcPeriod = true;
                    objNewData = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nKSTOscillatorPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                    m_objPlotter.getDataToPlot(objNewData);
                    m_objPlotter.start();
                }
            } else {
                // In study mode, only the settings and the recompute flag are updated here. The
                // min/max reset and restart below run for every case, including unknown ones.
                if (nCase == 0) {
                    m_nKSTOscillatorType = nLastIndex;
                    GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                    m_bSetCalcPeriod = true;
                } else if (nCase == 3) {
                    m_nOHLCIndex = nLastIndex;
                    m_bSetCalcPeriod = true;
                } else if (nCase == 2) {
                    m_nChartTemplateType = GeneralMethods.setChartType(nLastIndex);
                    m_nPrevChartTemplateType = m_nChartTemplateType;
                    GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                }
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            }
        }
    }

    @Override
    public String getIndicatorClassName() {
        return "KSTOscillator";
    }
}
