/*
 * Computes the difference between the last traded prices of two chosen securities and plots it,
 * one point per time key of the main frame's performance map. computeCoordinates rebuilds the
 * whole series when m_bSaveVector is set or the series is empty. computeLastTick recomputes only
 * the newest point, either replacing it or appending to it. Both carry forward the last tick seen
 * for each security, so a time key that lacks one security still gets a spread. draw, valueAt,
 * saveConfigurationString and the setters dereference m_objPlotter, so showPopMenu or
 * setGeneralConfigPanel must run before them. Selection changes set m_bSaveVector and recompute,
 * and templates store the settings as '|'-separated tokens.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

class PerformanceSpread implements Indicator, GeneralConfigFrameInterface, ActionListener {

    /**
     * Used as the up-trend colour in generateChart. setColor replaces it, and getIndicatorsColor
     * and saveConfigurationString expose it.
     */
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    private float m_nLineWidth;
    /**
     * Rebuilt from m_nLineWidth and m_objDashPattern whenever either changes, with a miter limit
     * of 10 and a dash phase of 0.
     */
    private BasicStroke m_objLineStyle;
    private float[] m_objDashPattern;
    /**
     * Only set by showPopMenu and setGeneralConfigPanel, and null until one of them runs. draw,
     * valueAt, setColor and saveConfigurationString read it without checking.
     */
    private Plotter m_objPlotter;
    /**
     * Exactly one of the two menus is built by createPopUpMenu, chosen by the main frame's Swing
     * flag. showPopMenu tests this one for null to decide which menu to show.
     */
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private TGraph m_objMainFrameClass;

    /**
     * The plotted series: one single-element float array per time key, in ascending key order.
     * Position i here is the plotting index used by valueAt and getValue.
     */
    private Vector m_objPerSpreadVector = new Vector(0);
    /**
     * Starts true, so the first computeCoordinates call builds the series. The security setters
     * set it again, and a completed rebuild clears it.
     */
    boolean m_bSaveVector = true;
    /**
     * Reused on every getIndicatorsColor call, which fills only slots 0 and 1.
     */
    private Color[] m_objColor = new Color[5];

    private ChartGenerator m_objChartGenerator;
    private String m_strBasicSecurityID;
    private String m_strCompareSecurityID;
    private int m_nChartTemplateType;
    private int m_nYAxisData;
    /**
     * Keeps the same time keys as the performance map. Each key holds a table keyed by the first
     * instrument ID, whose value is five copies of the spread.
     */
    private SortedMap<Long, java.util.Hashtable<String, float[]>> m_objPerSpreadSortedMap;
    /**
     * The most recent spread stored, or INFOFEED_DEFAULT_Y_VALUE after a reset.
     */
    private float m_nPrevSpread;
    private String m_strSecurityList = "";
    /**
     * The last ticks seen for each security, used to fill a spread when a time key lacks that
     * security. Each reset replaces them with fresh Tick objects.
     */
    private Tick m_objPrevBasicSecTick;
    private Tick m_objPrevCompareSecTick;
    /**
     * Mirrors the PerformanceSpread_SetDefault property. getComponentsList rereads it, and
     * setCheckFlag with type 100 overwrites it.
     */
    private boolean m_bDefaultValues;
    /**
     * Point size for point charts. setMethodType with nType 9 sets it to 2*ntype+2.
     */
    private int m_nPointChartSize;

    private PerformanceSpread() {
    }

    /**
     * Properties are loaded first because every default below is read from TGraph.m_objProperties.
     * The first instrument becomes the basic security. The second becomes the compare security if
     * one exists; otherwise the compare key is the empty string. With defaults the line is 0.7
     * wide with dash 1,1, chart type 1 and point size 0.
     */
    public PerformanceSpread(TGraph objMainFrameClass) {
        m_objMainFrameClass = objMainFrameClass;
        m_objMainFrameClass.loadProperties();

        m_objChartGenerator = new ChartGenerator(objMainFrameClass);
        createPopUpMenu();

        m_strBasicSecurityID = m_objMainFrameClass.getInstrumentIDStore().elementAt(0); // gave default key (security 1)
        m_strCompareSecurityID = "";
        if (m_objMainFrameClass.getInstrumentIDStore().size() > 1) {
            m_strCompareSecurityID = m_objMainFrameClass.getInstrumentIDStore().elementAt(1); // gave default key (security 2)
        }

        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "PerformanceSpread_Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "PerformanceSpread_Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));

        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("PerformanceSpread_Dash0", String.valueOf(1.0f))).floatValue();
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("PerformanceSpread_Dash1", String.valueOf(1.0f))).floatValue();

        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("PerformanceSpread_Width", String.valueOf(0.7f))).floatValue();
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);

        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("PerformanceSpread_Chart Type", String.valueOf(1))).intValue();
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("PerformanceSpread_SetDefault", String.valueOf(false))).booleanValue();
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("PerformanceSpread_Point Size", String.valueOf(0))).intValue();
        m_nYAxisData = 1;
        // Sorted by time key, so lastKey in computeLastTick yields the latest point. The wrapper
        // serialises single calls, but iteration is not covered.
        m_objPerSpreadSortedMap = Collections.synchronizedSortedMap(new TreeMap<Long, java.util.Hashtable<String, float[]>>());
        m_objPrevBasicSecTick = new Tick();
        m_objPrevCompareSecTick = new Tick();
    }

    /**
     * Both menu variants send the command "ConfigurePerformanceSpread", which actionPerformed
     * handles. The constructor, loadTemplateObject and each showPopMenu call build a new menu.
     */
    private void createPopUpMenu() {
        if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("ConfigurePerformanceSpread", null, null, null, null, null, null, this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigurePerformanceSpread", null, null, null, null, null, null, this, m_objMainFrameClass);
        }
    }

    public void setChartTemplateType(int type) {
        m_nChartTemplateType = type;
    }

    public synchronized void setLTPMin(float min) {
    }

    public synchronized void setLTPMax(float max) {
    }

    public synchronized int getType() {
        return 0;
    }

    public String getCompareSecurity() {
        return m_strCompareSecurityID;
    }

    public String getBasicSecurtiy() {
        return m_strBasicSecurityID;
    }

    public void setSecurity() {
    }

    /**
     * Builds the header "Spread  (basic  v/s compare)" from the formula store, or "Spread
     * (basic)" when the compare key is not in the symbol store. valueAt, getIndicatorName and
     * getOperandNamesList use this text.
     */
    public synchronized String toString() {
        String strIndicatorHeader = "";

        if (m_objMainFrameClass.getKeyAndSymbolStoreHash().containsKey(m_strBasicSecurityID) && m_objMainFrameClass.getKeyAndSymbolStoreHash().containsKey(m_strCompareSecurityID)) {
            strIndicatorHeader = "Spread" + "  (" + m_objMainFrameClass.getKeyAndFormulaStoreHash().get(m_strBasicSecurityID) + "  v/s " + m_objMainFrameClass.getKeyAndFormulaStoreHash().get(m_strCompareSecurityID) + ")";
        } else if (m_objMainFrameClass.getKeyAndSymbolStoreHash().containsKey(m_strBasicSecurityID)) {
            strIndicatorHeader = "Spread" + "  (" + m_objMainFrameClass.getKeyAndFormulaStoreHash().get(m_strBasicSecurityID) + ")";
        } else {
            // Side effect: when the basic key is not in the symbol store, the keys fall back to
            // the first instrument, and to the second as compare when there are two or more. With
            // exactly one instrument the compare key is left unchanged.
            if (m_objMainFrameClass.getInstrumentIDStore().size() == 1) {
                m_strBasicSecurityID = m_objMainFrameClass.getInstrumentIDStore().elementAt(0); // gave default key (security 1)
            }
            if (m_objMainFrameClass.getInstrumentIDStore().size() > 1) {
                m_strBasicSecurityID = m_objMainFrameClass.getInstrumentIDStore().elementAt(0); // gave default key (security 1)
                m_strCompareSecurityID = m_objMainFrameClass.getInstrumentIDStore().elementAt(1); // gave default key (security 2)
            }
            strIndicatorHeader = "Spread" + "  (" + m_objMainFrameClass.getKeyAndFormulaStoreHash().get(m_strBasicSecurityID) + ")";
        }
        return strIndicatorHeader;
    }

    /**
     * vTick is not used. The latest key of the performance map decides the point. lastKey throws
     * NoSuchElementException on an empty map, so the performance map must hold at least one key.
     */
    public synchronized void computeLastTick(java.util.Vector<Tick> vTick) {

        // Equal sizes mean the latest key already has a point, so that point is dropped and
        // recomputed instead of added twice. For example, with 10 keys and 10 points the series
        // stays at 10. With 11 keys and 10 points, one point is appended.
        if (m_objMainFrameClass.m_objPerfSortedMap.size() == m_objPerSpreadVector.size()) {
            m_objPerSpreadSortedMap.remove(m_objPerSpreadSortedMap.lastKey());
            m_objPerSpreadVector.remove(m_objPerSpreadVector.size() - 1);
        }

        Tick objTick = null;
        Tick objTick1 = null;
        float nSpread;
        Long objTimeKey = m_objMainFrameClass.m_objPerfSortedMap.lastKey();
        java.util.Hashtable hData = m_objMainFrameClass.m_objPerfSortedMap.get(objTimeKey);
        if (hData == null) {
            return;
        }

        // The four branches cover both ticks present, only basic, only compare, or neither. A
        // missing side uses the last tick stored for that security.
        if (hData.containsKey(m_strBasicSecurityID) && hData.containsKey(m_strCompareSecurityID)) {
            objTick = (Tick) hData.get(m_strBasicSecurityID);
            objTick1 = (Tick) hData.get(m_strCompareSecurityID);
            m_objPrevBasicSecTick = objTick;
            m_objPrevCompareSecTick = objTick1;
            // For example, a basic LTP of 105.5 and a compare LTP of 100.25 give a spread of 5.25.
            nSpread = objTick.m_nLTP - objTick1.m_nLTP;
            java.util.Hashtable hTemp = new java.util.Hashtable();
            // The table is always keyed by the first instrument ID, whichever securities are
            // selected.
            hTemp.put(m_objMainFrameClass.getInstrumentIDStore().elementAt(0), new float[]{nSpread, nSpread, nSpread, nSpread, nSpread});
            m_objPerSpreadSortedMap.put(objTimeKey, hTemp);
            m_objPerSpreadVector.add(new float[]{nSpread});
            m_nPrevSpread = nSpread;
        } else if (hData.containsKey(m_strBasicSecurityID) && !hData.containsKey(m_strCompareSecurityID)) {
            objTick = (Tick) hData.get(m_strBasicSecurityID);
            // The last compare tick stands in for the missing one. Right after a reset that tick
            // is a fresh Tick object.
            nSpread = objTick.m_nLTP - m_objPrevCompareSecTick.m_nLTP;
            java.util.Hashtable hTemp = new java.util.Hashtable();
            hTemp.put(m_objMainFrameClass.getInstrumentIDStore().elementAt(0), new float[]{nSpread, nSpread, nSpread, nSpread, nSpread});
            m_objPerSpreadSortedMap.put(objTimeKey, hTemp);
            m_objPerSpreadVector.add(new float[]{nSpread});
            m_objPrevBasicSecTick = objTick;
            m_nPrevSpread = nSpread;
        } else if (!hData.containsKey(m_strBasicSecurityID) && hData.containsKey(m_strCompareSecurityID)) {
            objTick1 = (Tick) hData.get(m_strCompareSecurityID);
            nSpread = m_objPrevBasicSecTick.m_nLTP - objTick1.m_nLTP;
            java.util.Hashtable hTemp = new java.util.Hashtable();
            hTemp.put(m_objMainFrameClass.getInstrumentIDStore().elementAt(0), new float[]{nSpread, nSpread, nSpread, nSpread, nSpread});
            m_objPerSpreadSortedMap.put(objTimeKey, hTemp);
            m_objPerSpreadVector.add(new float[]{nSpread});
            m_objPrevCompareSecTick = objTick1;
            m_nPrevSpread = nSpread;
        } else {

            nSpread = 0;
            // A spread is only derived when both remembered ticks hold a value other than
            // INFOFEED_DEFAULT_Y_VALUE. Otherwise the point is set to that default.
            if (m_objPrevBasicSecTick.m_nLTP != ChartConstants.INFOFEED_DEFAULT_Y_VALUE && m_objPrevCompareSecTick.m_nLTP != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nSpread = m_objPrevBasicSecTick.m_nLTP - m_objPrevCompareSecTick.m_nLTP;
            } else {
                nSpread = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            }
            m_nPrevSpread = nSpread;
            java.util.Hashtable hTemp = new java.util.Hashtable();
            hTemp.put(m_objMainFrameClass.getInstrumentIDStore().elementAt(0), new float[]{nSpread, nSpread, nSpread, nSpread, nSpread});
            m_objPerSpreadSortedMap.put(objTimeKey, hTemp);
            m_objPerSpreadVector.add(new float[]{m_nPrevSpread});
        }
    }

    /**
     * Every argument is ignored, which is why the setters pass -1 for each. The method returns the
     * live series vector itself. It rebuilds the series only when asked, and otherwise returns the
     * cached series after refreshing the security list.
     */
    public synchronized java.util.Vector computeCoordinates(java.util.Vector<Tick> vTick, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {

        // If the performance map is empty, the series, the map, both remembered ticks and the last
        // spread are all reset, and an empty series is returned.
        if (0 >= m_objMainFrameClass.m_objPerfSortedMap.size()) {
            m_objPerSpreadSortedMap.clear();
            m_objPerSpreadSortedMap = null;
            m_objPerSpreadSortedMap = Collections.synchronizedSortedMap(new TreeMap<Long, java.util.Hashtable<String, float[]>>());
            m_objPerSpreadVector.clear();
            m_objPerSpreadVector = null;
            // The map was just recreated, so its size is 0 and this becomes new Vector(0, 0). A
            // Vector with capacity increment 0 doubles its capacity when it grows.
            m_objPerSpreadVector = new Vector(Math.round(m_objPerSpreadSortedMap.size() * (float) 1.2), Math.round(m_objPerSpreadSortedMap.size() * (float) 0.2));
            m_objPrevBasicSecTick = new Tick();
            m_objPrevCompareSecTick = new Tick();
            m_nPrevSpread = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            return m_objPerSpreadVector;
        }

        // The rebuild runs on request or when the series is empty. That is how clearAllVector
        // forces a full recompute.
        if (m_bSaveVector || m_objPerSpreadVector.isEmpty() || (m_objPerSpreadVector == null)) {
            m_objPerSpreadSortedMap.clear();
            m_objPerSpreadSortedMap = null;
            m_objPerSpreadSortedMap = Collections.synchronizedSortedMap(new TreeMap<Long, java.util.Hashtable<String, float[]>>());
            m_objPerSpreadVector.clear();
            m_objPerSpreadVector = null;
            m_objPerSpreadVector = new Vector(Math.round(m_objPerSpreadSortedMap.size() * (float) 1.2), Math.round(m_objPerSpreadSortedMap.size() * (float) 0.2));
            m_nPrevSpread = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            m_objPrevBasicSecTick = new Tick();
            m_objPrevCompareSecTick = new Tick();
            float nSpread;
            // Keys are visited in ascending time order. This matters because each point may borrow
            // the previous tick of a missing security.
            Iterator ptr = m_objMainFrameClass.m_objPerfSortedMap.keySet().iterator();

            m_nPrevSpread = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            while (ptr.hasNext()) {

                Long objTimeKey = (Long) ptr.next();
                java.util.Hashtable hData = m_objMainFrameClass.m_objPerfSortedMap.get(objTimeKey);
                Tick objBasicSecurityID = null;
                Tick objCompareScurityID = null;

                // This branch follows the same four-way rule as computeLastTick. Both remembered
                // ticks advance to this key's ticks.
                if (hData.containsKey(m_strBasicSecurityID) && hData.containsKey(m_strCompareSecurityID)) {
                    objBasicSecurityID = (Tick) hData.get(m_strBasicSecurityID);
                    objCompareScurityID = (Tick) hData.get(m_strCompareSecurityID);
                    nSpread = objBasicSecurityID.m_nLTP - objCompareScurityID.m_nLTP;
                    java.util.Hashtable hTemp = new java.util.Hashtable();
                    hTemp.put(m_objMainFrameClass.getInstrumentIDStore().elementAt(0), new float[]{nSpread, nSpread, nSpread, nSpread, nSpread});
                    m_objPerSpreadSortedMap.put(objTimeKey, hTemp);
                    m_objPerSpreadVector.add(new float[]{nSpread});
                    m_nPrevSpread = nSpread;
                    m_objPrevBasicSecTick = objBasicSecurityID;
                    m_objPrevCompareSecTick = objCompareScurityID;
                } else if (hData.containsKey(m_strBasicSecurityID) && !hData.containsKey(m_strCompareSecurityID)) {
                    objBasicSecurityID = (Tick) hData.get(m_strBasicSecurityID);
                    nSpread = objBasicSecurityID.m_nLTP - m_objPrevCompareSecTick.m_nLTP;
                    java.util.Hashtable hTemp = new java.util.Hashtable();
                    hTemp.put(m_objMainFrameClass.getInstrumentIDStore().elementAt(0), new float[]{nSpread, nSpread, nSpread, nSpread, nSpread});
                    m_objPerSpreadSortedMap.put(objTimeKey, hTemp);
                    m_objPerSpreadVector.add(new float[]{nSpread});
                    m_nPrevSpread = nSpread;
                    m_objPrevBasicSecTick = objBasicSecurityID;
                } else if (!hData.containsKey(m_strBasicSecurityID) && hData.containsKey(m_strCompareSecurityID)) {
                    objCompareScurityID = (Tick) hData.get(m_strCompareSecurityID);
                    nSpread = m_objPrevBasicSecTick.m_nLTP - objCompareScurityID.m_nLTP;
                    java.util.Hashtable hTemp = new java.util.Hashtable();
                    hTemp.put(m_objMainFrameClass.getInstrumentIDStore().elementAt(0), new float[]{nSpread, nSpread, nSpread, nSpread, nSpread});
                    m_objPerSpreadSortedMap.put(objTimeKey, hTemp);
                    m_objPerSpreadVector.add(new float[]{nSpread});
                    m_nPrevSpread = nSpread;
                    m_objPrevCompareSecTick = objCompareScurityID;
                } else {

                    nSpread = 0;

                    // Neither security has a tick at this key. The map gets the spread of the
                    // remembered ticks, or INFOFEED_DEFAULT_Y_VALUE if either tick is unset.
                    if (m_objPrevBasicSecTick.m_nLTP != ChartConstants.INFOFEED_DEFAULT_Y_VALUE && m_objPrevCompareSecTick.m_nLTP != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        nSpread = m_objPrevBasicSecTick.m_nLTP - m_objPrevCompareSecTick.m_nLTP;
                    } else {
                        nSpread = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
                    }
                    java.util.Hashtable hTemp = new java.util.Hashtable();
                    hTemp.put(m_objMainFrameClass.getInstrumentIDStore().elementAt(0), new float[]{nSpread, nSpread, nSpread, nSpread, nSpread});
                    m_objPerSpreadSortedMap.put(objTimeKey, hTemp);
                    m_objPerSpreadVector.add(new float[]{m_nPrevSpread});

                }
            }

            // Later calls return the cached series until a security setter raises the flag again
            // or the series is emptied.
            m_bSaveVector = false;
        }

        // The list holds the symbols of all instruments, each followed by '~'. getComponentsList
        // rebuilds the same list itself, and its returned string is not used here.
        m_strSecurityList = "";
        for (int i = 0; i < m_objMainFrameClass.getInstrumentIDStore().size(); i++) {
            m_strSecurityList = m_strSecurityList + m_objMainFrameClass.getKeyAndSymbolStoreHash().get(m_objMainFrameClass.getInstrumentIDStore().elementAt(i));
            m_strSecurityList = m_strSecurityList + "~";
        }
        // getting compaireSymbol and basic symbol list fill up
        getComponentsList();

        return m_objPerSpreadVector;
    }

    /**
     * Only the stored series is drawn. vTick, nPeriod and nHighlightFlag are ignored, and the Y
     * scale comes from the plotter's global max and min.
     */
    public synchronized void draw(Graphics g, java.util.Vector vTick, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag) {
        m_objChartGenerator.generateChart(g, m_objPerSpreadVector, nWidth, nHeight, nStartIndex,
                nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData,
                m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
    }

    /**
     * The AWT menu is attached to the plotter only when it has no parent yet, then shown at the
     * mouse position. The plotter is stored for the later calls that need it.
     */
    public void showPopMenu(MouseEvent mevent, Plotter objPlotter) {
        createPopUpMenu();
        if (m_objPopupMenu != null) {
            if (null == m_objPopupMenu.getParent()) {
                objPlotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(objPlotter, mevent.getX(), mevent.getY());
        } else {
            m_objJPopupMenu.show(objPlotter, mevent.getX(), mevent.getY());
        }
        m_objPlotter = objPlotter;
    }

    public synchronized int getPeriod() {
        return 0;
    }

    /**
     * Returns a localised header, then ':', then the formatted spread, or an empty string when out
     * of range. For example, with 10 points, nStartIndex 8 and nIndex 2, the index 10 is above 9
     * and the result is "".
     */
    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
        // The range check covers the element read at nStartIndex + nIndex.
        if ((nIndex < 0) || (nStartIndex + nIndex > m_objPerSpreadVector.size() - 1)) {
            return "";
        }
        return m_objMainFrameClass.getStringToCorrespondingKey(this.toString()) + ":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objPerSpreadVector.get(nStartIndex + nIndex))[0]);
    }

    public String[] getArray(int nIndex) {
        return null;
    }

    /**
     * The plotter's repaint flag is set to 1 before the repaint, so it redraws with the new
     * stroke.
     */
    public void setIndicatorStroke(Plotter objPlotter) {
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        objPlotter.setCheckRepaint(1);
        objPlotter.repaint();

    }

    /**
     * The first '#' section is a scroll flag, and the second holds this indicator's fields in
     * saveConfigurationString order. Any further '#' sections are tools or indicators belonging to
     * the same plotter.
     */
    public void loadTemplateObject(String strTemplate, TGraph mainFrameInstance) {
        m_objMainFrameClass = mainFrameInstance;
        StringTokenizer st = new StringTokenizer(strTemplate, "#");
        String strScroll = st.nextToken();
        String strIndData = st.nextToken();
        StringTokenizer stData = new StringTokenizer(strIndData, "|");

        // skip the class name
        stData.nextToken();
        m_nLineWidth = Float.parseFloat(stData.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(stData.nextToken());
        m_objDashPattern[1] = Float.parseFloat(stData.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);

        String strUpTrendcolor = stData.nextToken();
        String strDownTrendcolor = stData.nextToken();
        // Saving replaces '|' in security keys with '*' because '|' separates fields. This line
        // reverses that.
        m_strBasicSecurityID = stData.nextToken().replace("*", "|");
        m_strCompareSecurityID = stData.nextToken().replace("*", "|");
        // Chart type, hide flag and point size are read only when tokens remain, so shorter
        // templates still load.
        if (stData.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt(stData.nextToken());
        }
        m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendcolor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendcolor);
        createPopUpMenu();

        // addPlotter creates this indicator's plotter. lastElement picks it up, so this order must
        // be kept.
        m_objMainFrameClass.m_objNewPlotterIndicatorVector.addElement(this);
        m_objMainFrameClass.addPlotter(this, -1.0f);
        Plotter objCurrentPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
        objCurrentPlotter.setConfigFrame(this);

        if (stData.hasMoreTokens()) {
            objCurrentPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(stData.nextToken()));
        }
        if (stData.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(stData.nextToken());
        }
        // Each further section starts with a numeric type. Type 3 is a drawing tool, loaded only
        // when the scroll flag is "true". Any other type names an indicator class in package
        // Chart.
        while (st.hasMoreTokens()) {
            String strTemp = st.nextToken();
            StringTokenizer st1 = new StringTokenizer(strTemp, "|");
            int nIndiType = Integer.parseInt(st1.nextToken());
            if (nIndiType == 3) {
                if (strScroll.equals("true")) {
                    String strObjectType = st1.nextToken();
                    try {
                        Tools objNupLine = (Tools) Class.forName("Chart." + strObjectType).newInstance();
                        objNupLine.loadTemplateObject(strTemp, m_objMainFrameClass);
                        objCurrentPlotter.m_objToolsTickListVector.addElement(objNupLine);
                    } catch (Exception objEx) {
                        objEx.printStackTrace();
                    }
                }
            } else {
                String strIndiType = st1.nextToken();
                try {
                    Indicator objIndi = (Indicator) Class.forName("Chart." + strIndiType).newInstance();
                    objIndi.loadTemplateObject(strTemp, m_objMainFrameClass);
                    objCurrentPlotter.m_objIndicatorConfigListVector.add(objIndi);

                    // The new indicator is registered with the plotter's config frame under its
                    // class name, together with a snapshot copy of the plotter's indicator list.
                    GeneralConfigFrameInterface objIndicator = (GeneralConfigFrameInterface) objCurrentPlotter.m_objIndicatorConfigListVector.elementAt(objCurrentPlotter.m_objIndicatorConfigListVector.size() - 1);
                    String strClassName = objIndicator.getIndicatorClassName();
                    GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                    objGeneralConfigFrameClass.m_objIndicator = objIndicator;
                    objGeneralConfigFrameClass.m_objPlotter = objCurrentPlotter;
                    objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) objCurrentPlotter.m_objIndicatorConfigListVector.clone();
                    objCurrentPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strClassName, objGeneralConfigFrameClass);
                    if (objIndicator instanceof Indicator) {
                        ((Indicator) objIndicator).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // Applies the loaded stroke and repaints the new plotter.
        setIndicatorStroke(objCurrentPlotter);
    }

    // builds the template string for this indicator
    public String saveConfigurationString() {

        // The returned field order must match loadTemplateObject. m_objPlotter must be set,
        // because the hide flag is read from it.
        String nl = "";
        String slinewidth = String.valueOf(m_nLineWidth);
        String sDashpattern0 = String.valueOf(m_objDashPattern[0]);
        String sDashpattern1 = String.valueOf(m_objDashPattern[1]);

        String strUpTrendcolor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strdownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String strSecurity1 = m_strBasicSecurityID;
        String strSecurity2 = m_strCompareSecurityID;
        strSecurity1 = strSecurity1.replace("|", "*");
        strSecurity2 = strSecurity2.replace("|", "*");

        // A blank key is written as "-1*-1*-1*", which loadTemplateObject turns back into
        // "-1|-1|-1|".
        if (strSecurity1.trim().length() <= 0) {
            strSecurity1 = "-1" + "*" + "-1" + "*" + "-1" + "*";
        }
        if (strSecurity2.trim().length() <= 0) {
            strSecurity2 = "-1" + "*" + "-1" + "*" + "-1" + "*";
        }
        return "@#" + "|" + this.getClass().getName() + "|" + slinewidth + "|" + sDashpattern0 + "|" + sDashpattern1 + "|" + strUpTrendcolor + "|" + strdownTrendColor + "|" + strSecurity1 + "|" + strSecurity2 + "|" + m_nChartTemplateType + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPointChartSize;
    }

    public void setGeneralConfigPanel(Plotter objPlotter) {
        m_objPlotter = objPlotter;
    }

    // called when the style (width, dash) for existing stroke is changed by user from the chart
    public void setWidthAndStyle(float nNewWidth, float[] anewPattern) {
        // The caller's array is stored directly and also used by the new stroke.
        m_nLineWidth = nNewWidth;
        m_objDashPattern = anewPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, anewPattern, 0.0f);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    public float getWidth() {
        return m_nLineWidth;
    }

    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    public void setPeriod(float[] PeriodArray, int PeriodType) {
    }

    public void setComputeFlag(boolean bflag) {
    }

    /**
     * Only aColors[0] and aColors[1] are read, and nMaType is ignored. The plotter is restarted so
     * the new colours show.
     */
    public void setColor(java.awt.Color[] aColors, int nMaType) {
        m_objUpTrendColor = aColors[0];
        m_objDownTrendColor = aColors[1];
        m_objPlotter.start();
    }

    /**
     * nType names the config control that changed, and ntype is the chosen index. Controls 0, 2
     * and 3 match the ids in getComponentsList; 1 creates a price indicator, and 9 is the point
     * size.
     */
    public void setMethodType(int ntype, int nType) {
        if (nType == 0) { // chart type
            m_nChartTemplateType = GeneralMethods.setChartType(ntype);
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        } else if (nType == 1) {

            // Index 0 of the price indicator choice creates nothing.
            if (ntype == 0) {
                return;
            }

            m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(ntype))), m_objPlotter);
        } else if (nType == 2) {
            // The chosen index is looked up in the symbol name store. The key changes only if that
            // name maps to a key. The series is then rebuilt because m_bSaveVector is set.
            String strKeyName = m_objMainFrameClass.getSymbolNameStore().elementAt(ntype);
            if (m_objMainFrameClass.getSymbolAndKeyStoreHash().containsKey(strKeyName)) {
                m_strBasicSecurityID = m_objMainFrameClass.getSymbolAndKeyStoreHash().get(strKeyName);
            }
            m_bSaveVector = true;
            m_objPlotter.getDataToPlot(computeCoordinates(m_objMainFrameClass.m_objData, -1, -1, -1, -1, -1, -1, -1));
            m_objPlotter.start();
            m_objMainFrameClass.scroll_Value_Update(true);
        } else if (nType == 3) {
            String strKeyName = m_objMainFrameClass.getSymbolNameStore().elementAt(ntype);
            if (m_objMainFrameClass.getSymbolAndKeyStoreHash().containsKey(strKeyName)) {
                m_strCompareSecurityID = m_objMainFrameClass.getSymbolAndKeyStoreHash().get(strKeyName);
            }
            m_bSaveVector = true;
            m_objPlotter.getDataToPlot(computeCoordinates(m_objMainFrameClass.m_objData, -1, -1, -1, -1, -1, -1, -1));
            m_objPlotter.start();
            m_objMainFrameClass.scroll_Value_Update(true);
        } else if (nType == 9) {
            // For example, choice 2 gives a point size of 6, and choice 0 gives 2.
            m_nPointChartSize = ntype + ntype + 2;
            m_objPlotter.start();
        }
    }

    /**
     * Behaves like setMethodType(ntype, 2): it sets the basic security from the chosen symbol
     * index and rebuilds.
     */
    public void setMethodType(int ntype) {
        String strKeyName = m_objMainFrameClass.getSymbolNameStore().elementAt(ntype);
        if (m_objMainFrameClass.getSymbolAndKeyStoreHash().containsKey(strKeyName)) {
            m_strBasicSecurityID = m_objMainFrameClass.getSymbolAndKeyStoreHash().get(strKeyName);
        }
        m_bSaveVector = true;
        m_objPlotter.getDataToPlot(computeCoordinates(m_objMainFrameClass.m_objData, -1, -1, -1, -1, -1, -1, -1));
        m_objPlotter.start();
        m_objMainFrameClass.scroll_Value_Update(true);
    }

    /**
     * Behaves like setMethodType(ntype, 3): it sets the compare security from the chosen symbol
     * index and rebuilds.
     */
    public void setCompareMethodType(int ntype) {
        String strKeyName = m_objMainFrameClass.getSymbolNameStore().elementAt(ntype);
        if (m_objMainFrameClass.getSymbolAndKeyStoreHash().containsKey(strKeyName)) {
            m_strCompareSecurityID = m_objMainFrameClass.getSymbolAndKeyStoreHash().get(strKeyName);
        }
        m_bSaveVector = true;
        m_objPlotter.getDataToPlot(computeCoordinates(m_objMainFrameClass.m_objData, -1, -1, -1, -1, -1, -1, -1));
        m_objPlotter.start();
        m_objMainFrameClass.scroll_Value_Update(true);
    }

    public void deleteIndicator() {
        m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
    }

    // up and down trend colors as a color array
    public java.awt.Color[] getIndicatorsColor() {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    public int getChartType() {
        return m_nChartTemplateType;
    }

    // returns how the calculated Y axis should be plotted
    public int getYAxisData() {
        return m_nYAxisData;
    }

    // return the name of the Indicator Class
    public String getIndicatorClassName() {
        return "PerformanceSpread";
    }

    public void setIndicatorName(String strname) {
    }

    // handles the popup menu commands
    public void actionPerformed(ActionEvent objEvent) {
        if (objEvent.getActionCommand().equals("ConfigurePerformanceSpread")) {
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
        GeneralMethods.setPopUpAction("ConfigurePerformanceSpread", m_objMainFrameClass, m_objPlotter, this, objEvent);
    }

    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objIndicator) {
    }

    public void createHorizontalLine() {
    }

    /**
     * Returns the live series vector, not a copy. getNewPlotterIndicatorVector returns the same
     * object.
     */
    public java.util.Vector getIndicatorVector() {
        return m_objPerSpreadVector;
    }

    public Vector getNewPlotterIndicatorVector() {
        return m_objPerSpreadVector;
    }

    public void computeCoordinates(Graphics g, java.util.Vector vData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> vDataFromTick) {
    }

    public void setIndicatorMaxMinValue(float nLocalMin, float nLocalMax) {
    }

    /**
     * Always 0; draw scales by the plotter's global max and min instead.
     */
    public float getIndicatorMax() {
        return 0;
    }

    public float getIndicatorMin() {
        return 0;
    }

    /**
     * Builds the config panel description. The width and style section comes first. Then come
     * '#'-separated controls: 5001 is a label, and 5004 is a choice with an id, a '~' list and a
     * selected index. The ids 0, 2 and 3 are the nType values that setMethodType receives.
     */
    public String getComponentsList() {

        int type = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strlinetype = "Line" + "~" + "Histogram" + "~" + "Mountain" + "~" + "Points" + "~" + "Invisible" + "~" + "Histogram Line";

        // Reread on every call, so this field follows the stored property rather than only
        // setCheckFlag.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("PerformanceSpread_SetDefault", String.valueOf(false))).booleanValue();
        m_strSecurityList = "";
        for (int i = 0; i < m_objMainFrameClass.getInstrumentIDStore().size(); i++) {
            m_strSecurityList = m_strSecurityList + m_objMainFrameClass.getKeyAndSymbolStoreHash().get(m_objMainFrameClass.getInstrumentIDStore().elementAt(i));
            m_strSecurityList = m_strSecurityList + "~";
        }
        int nDefaultIndex1 = 0;
        int nDefaultIndex2 = 0;
        String[] list = m_strSecurityList.split("~");

        // The selected index is the first symbol whose key matches the basic key, ignoring case.
        // It stays 0 when nothing matches. For example, with instruments A and B and basic key B,
        // the index is 1.
        for (int i = 0; i < list.length; i++) {
            if ((m_objMainFrameClass.getSymbolAndKeyStoreHash().get(list[i])).equalsIgnoreCase(m_strBasicSecurityID)) {
                nDefaultIndex1 = i;
                break;
            }
        }
        for (int j = 0; j < list.length; j++) {
            if ((m_objMainFrameClass.getSymbolAndKeyStoreHash().get(list[j])).equalsIgnoreCase(m_strCompareSecurityID)) {
                nDefaultIndex2 = j;
                break;
            }
        }
        String line_width = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
        String strMsg = "";

        // With a single instrument, the compare choice preselects nDefaultIndex1, the basic
        // security's index.
        if (m_objMainFrameClass.getInstrumentIDStore().size() > 1) {
            strMsg = line_width + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|5004|0|0|" + strlinetype + "|" + String.valueOf(type) + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("BasicSecurity") + "#|5004|0|2|" + m_strSecurityList + "|" + String.valueOf(nDefaultIndex1) + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("CompareSecurity") + "#|5004|0|3|" + m_strSecurityList + "|" + String.valueOf(nDefaultIndex2);
        } else {
            strMsg = line_width + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|5004|0|0|" + strlinetype + "|" + String.valueOf(type) + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("BasicSecurity") + "#|5004|0|2|" + m_strSecurityList + "|" + String.valueOf(nDefaultIndex1) + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("CompareSecurity") + "#|5004|0|3|" + m_strSecurityList + "|" + String.valueOf(nDefaultIndex1);
        }
        return strMsg;
    }

    public float getNearestLocation(int nIndex, float nValue) {
        // nIndex is treated as 1-based here. nIndex 0 reads index -1.
        return ((float[]) m_objPerSpreadVector.get(nIndex - 1))[0];
    }

    public String[] getOperandNamesList() {
        String[] strFields = {toString()};
        return strFields;
    }

    /**
     * Each series entry holds one float, so field 0 is the only valid operand.
     */
    public int[] getOperandDataIndexsList() {
        int[] nIndexArray = {0};
        return nIndexArray;
    }

    /**
     * Out-of-range indexes return INFOFEED_DEFAULT_Y_VALUE. An nfield other than 0 throws, because
     * each entry has length 1.
     */
    public float getValue(int nIndex, int nfield) {

        // The check uses nIndex only. The 4-argument overload reads at nStartIndex + nIndex.
        if ((nIndex < 0) || (nIndex > m_objPerSpreadVector.size() - 1)) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
        return ((float[]) m_objPerSpreadVector.elementAt(nIndex))[nfield];
    }

    public int getCount() {
        return 0;
    }

    public String getIndicatorName() {
        return toString();
    }

    /**
     * The index is relative to nStartIndex. For example, nStartIndex 5 with nIndex 3 reads entry
     * 8.
     */
    public float getValue(int nIndex, int nfield, int nStartIndex, int nVisibleCount) {
        if ((nIndex < 0) || (nStartIndex + nIndex > m_objPerSpreadVector.size() - 1)) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }

        return ((float[]) m_objPerSpreadVector.get(nStartIndex + nIndex))[nfield];

    }

    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    /**
     * Only the series is cleared. Because the series is then empty, the next computeCoordinates
     * call rebuilds both the series and the map.
     */
    public void clearAllVector() {
        m_objPerSpreadVector.clear();
    }

    public float[] getPeriodArray() {
        return null;
    }

    /**
     * Only type 100 acts: it stores the current settings as defaults. The key names line up by
     * position with the values and match the suffixes the constructor reads after
     * "PerformanceSpread_".
     */
    public void setCheckFlag(boolean flag, int type) {
        if (type == 100) {
            m_bDefaultValues = flag;
            String[] strkeys = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Chart Type", "SetDefault", "Point Size"};
            Object[] objValues = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nChartTemplateType, m_bDefaultValues, m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strkeys, objValues, "PerformanceSpread");
        }
    }

    /**
     * type is ignored, and the value comes only from the field.
     */
    public boolean getCheckFlag(int type) {
        return m_bDefaultValues;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int type) {
    }

    public int getPreviousChartTemplateType() {
        return 0;
    }

    public float getValueForPivotpointIntraDay(int Day, int nFieldType) {
        return 0f;
    }

    public String getIndicatorString() {
        return "";
    }
}
