/*
 * Builds, draws and saves a chart series computed from a user formula whose variables name chart
 * symbols, either bare or with a field as in SYMBOL.HIGH. setExpression parses the formula with
 * MathEvaluator and turns each usable variable into a SearchKeyInfo that links it to a transaction
 * search key from the main frame's symbol hash. computeCoordinates walks the keys of the main
 * frame's performance sorted map, carries forward the latest usable tick for each search key,
 * feeds four-value arrays to the evaluator, and appends a float[4] entry for each key.
 * computeLastTick redoes only the newest entry, and draw passes the stored series to
 * ChartGenerator. The remaining methods serve the popup menu, the configuration frame, style
 * properties and template save and load.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Implements Indicator for plotting, GeneralConfigFrameInterface for the configuration frame, and
 * ActionListener for the popup menu's configure command. Every value it plots or reports comes
 * from m_objCustomFormulaVector.
 */
class CustomFormula implements Indicator, GeneralConfigFrameInterface, ActionListener {

    /**
     * Read from the properties in the constructor or from a template, and changed by setColor;
     * passed to ChartGenerator as the up and down trend colors.
     */
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    private float m_nLineWidth;
    /**
     * Rebuilt from m_nLineWidth and m_objDashPattern whenever either changes, so the three fields
     * must be kept in step.
     */
    private BasicStroke m_objLineStyle;//BasicStroke is immutable
    /**
     * Holds two entries; saveConfigurationString and setCheckFlag read indexes 0 and 1, so any
     * array set here needs at least two.
     */
    private float[] m_objDashPattern;
    /**
     * Set by showPopMenu and setGeneralConfigPanel; draw, valueAt, setWidthAndStyle, setColor and
     * setMethodType dereference it, so one of those setters must run before them.
     */
    private Plotter m_objPlotter;
    /**
     * Only one of these two menus is created, chosen by the main frame's web flag; showPopMenu
     * tests this one for null to pick which to show.
     */
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private TGraph m_objMainFrameClass;
    /**
     * Series of float[4] entries in the order the performance map's keys are walked.
     * computeCoordinates replaces the whole vector, and computeLastTick swaps or appends its last
     * entry.
     */
    private Vector m_objCustomFormulaVector = new Vector(0);//1D Object
    /**
     * When true, the next computeCoordinates rebuilds the series instead of returning the cached
     * one. It starts true so the first call builds, drops to false after a rebuild, and the
     * security selection methods set it again.
     */
    private boolean m_bSaveVector = true;
    /**
     * Reused by getIndicatorsColor, which writes only slots 0 and 1.
     */
    private Color[] m_objColor = new Color[5];
    private int m_nChartTemplateType;
    private int m_nYAxisData;
    private ChartGenerator m_objChartGenerator;
    private String m_strBasicSecurityID;
    private String m_strCompareSecurityID;
    private String m_strSecurityList = "";
    private String m_strFormulaName;
    /**
     * m_strSymbol is the text MathEvaluator parses; m_strFormula is stored with it and written
     * back by saveConfigurationString.
     */
    private TempKeyClass m_objTempKeyClass = new TempKeyClass("", ""); //holds the expression and the formula text
    public MathEvaluator m_objMathEval;//varibles anf its values object
    /**
     * Replaced by the evaluator's variable map in setExpression; its keys decide which variables
     * are looked up in tick data.
     */
    private HashMap<String, float[]> m_objVariableMap = new HashMap<String, float[]>(); //varibles anf its values for math eval
    /**
     * Keeps, for each search key, the most recent tick whose selected field was not the default Y
     * value, so a symbol with no tick at some time key still lends its last known values there.
     * Emptied at the start of every full rebuild.
     */
    private java.util.Hashtable<String, Tick> m_objLastTickStoreHash = new java.util.Hashtable<String, Tick>();//varible with its symbol search key and its last tick
    /**
     * Filled by setExpression with one entry for each formula variable that resolved to a search
     * key and a non-empty field.
     */
    private java.util.Vector<SearchKeyInfo> m_objVarKeyList = new java.util.Vector<SearchKeyInfo>();//contains varibles with tarnsaction list search key
    private boolean m_bDefaultValues;
    /**
     * Set to 2 * box + 2 by setMethodType type 9, so box 3 gives 8.
     */
    private int m_nPointChartSize;

    private CustomFormula() {
    }

    /**
     * Reads style defaults from TGraph.m_objProperties under keys "CustomFormula_<name>", falling
     * back to built-in defaults; for example a missing Width gives 0.7. The evaluator stays empty
     * until setExpression parses a formula.
     */
    public CustomFormula(TGraph mainFrame) {
        m_objMainFrameClass = mainFrame;
        // Properties must be loaded before the reads below, which otherwise return only the
        // supplied defaults.
        m_objMainFrameClass.loadProperties();
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);

        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, getIndicatorClassName() + "_" + "Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, getIndicatorClassName() + "_" + "Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
        m_objDashPattern = new float[2];
        // Float.valueOf throws NumberFormatException if a stored value is not numeric, which
        // aborts construction.
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Dash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Dash1", String.valueOf(1.0f)));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Width", String.valueOf(0.7f)));
        // Square caps, miter joins, miter limit 10 and dash phase 0; every other place that
        // rebuilds the stroke uses the same values.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Chart Type", String.valueOf(1)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "SetDefault", String.valueOf(false)));
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Point Size", String.valueOf(0)));

        createPopUpMenu();
        m_nYAxisData = 1;
        m_objMathEval = new MathEvaluator();
    }

    /**
     * Both menu kinds send the command "ConfigureCustomFormula" to this object, which
     * actionPerformed matches. showPopMenu calls this again, so each request builds a fresh menu.
     */
    private void createPopUpMenu() {
        if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("ConfigureCustomFormula", "Add Studies/Indicators", null, null, null, null, null, this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigureCustomFormula", "Add Studies/Indicators", null, null, null, null, null, this, m_objMainFrameClass);
        }
    }

    protected String getExpression() {
        return m_objTempKeyClass.m_strSymbol;
    }

    /**
     * Returns the field itself, so a caller sees the list setExpression refills and can change it.
     */
    protected java.util.Vector getVarList() {
        return m_objVarKeyList;
    }

    /**
     * Spread and LTP limits play no part in this series; these four setters do nothing.
     */
    public synchronized void setPerformanceSpreadPeriod(int nSpreadPeriod) {
    }

    public synchronized void setPerformanceSpreadType(int nSpreadType) {
    }

    public synchronized void setLTPMin(float nLTPMin) {
    }

    public synchronized void setLTPMax(float nLTPMax) {
    }

    /**
     * Always 0 for this indicator.
     */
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
     * Changes only the stored text; the evaluator and variable list keep the previous expression
     * until setExpression runs.
     */
    protected void setOnlyExpression(String strSymbol) {
        m_objTempKeyClass.m_strSymbol = strSymbol;
    }

    /**
     * Builds a new evaluator with evaluation switched off, parses strSymbol, then resolves each
     * parsed variable. A bare name becomes a CLOSE variable if the symbol hash knows it and is
     * skipped otherwise; a dotted name is split at its first dot into symbol and field. Example:
     * "ABC.HIGH / XYZ" yields (key of ABC, HIGH) and, if XYZ is a known symbol, (key of XYZ,
     * CLOSE).
     */
    protected void setExpression(String strSymbol, String strFormula) {
        m_objTempKeyClass.m_strSymbol = strSymbol;
        m_objTempKeyClass.m_strFormula = strFormula;
        // A fresh evaluator drops every variable value added for the previous expression.
        m_objMathEval = new MathEvaluator();
        m_objMathEval.setEvalute(false);
        m_objMathEval.setExpression(strSymbol);
        // The result is discarded; the call makes getVaribleList return the variables of the
        // parsed expression.
        m_objMathEval.getValue(); //just to initialise the math eval
        m_objVariableMap = m_objMathEval.getVaribleList();
        // The order follows HashMap iteration, not the order of the names in the formula.
        java.util.Vector<String> objList = new java.util.Vector<String>(m_objVariableMap.keySet()); //math eval data

        // Cleared before refilling, so variables of the old expression do not survive.
        m_objVarKeyList.clear();
        for (int i = 0; i < objList.size(); i++) {
            String strVarible = objList.get(i);
            String strDataField = "";
            String strSymbol1 = "";
            String strSearchKey = "";
            // A bare name missing from the symbol hash is skipped here, so no tick data is ever
            // bound to it.
            if (strVarible.indexOf(".") == -1) { //only symbol
                strSymbol1 = strVarible;
                if (m_objMainFrameClass.getSymbolAndKeyStoreHash().get(strSymbol1) != null) { //security id
                    strDataField = "CLOSE";
                    strSearchKey = (String) m_objMainFrameClass.getSymbolAndKeyStoreHash().get(strSymbol1); //transaction id
                } else {
                    continue;
                }
            } else { //symbol.field
                // Only the first dot splits: "ABC.OPEN INTEREST" gives symbol ABC and field "OPEN
                // INTEREST", while "A.B.C" gives field "B.C", which getVariableValue matches to
                // nothing.
                strSymbol1 = strVarible.substring(0, strVarible.indexOf(".")); //symbol
                strDataField = strVarible.substring(strVarible.indexOf(".") + 1, strVarible.length());
                strSearchKey = (String) m_objMainFrameClass.getSymbolAndKeyStoreHash().get(strSymbol1);
            }
            // Drops variables whose symbol is unknown, so the lookup gave null, or whose field is
            // blank, as in "ABC.".
            if ((strSearchKey != null) && (!strSearchKey.trim().equalsIgnoreCase("")) && (strDataField != null) && (!strDataField.trim().equalsIgnoreCase(""))) {
                SearchKeyInfo objInfo = new SearchKeyInfo(strSearchKey, strDataField, strVarible);
                m_objVarKeyList.add(objInfo);
            }
        }
    }

    /**
     * Returns the formula name, which stays null until loadTemplateObject or setIndicatorName sets
     * it; valueAt and getOperandNamesList show this text.
     */
    public synchronized String toString() {
        return m_strFormulaName;//formula name
    }

    /**
     * Incremental update for the newest key of the performance map. It returns at once on an empty
     * series, so a full computeCoordinates must run first. If the series is as long as the map,
     * its last entry belongs to the last key and is dropped before recomputing; otherwise a new
     * entry is appended. Example: 100 keys and 100 entries leads to entry 99 being replaced, while
     * 101 keys and 100 entries leads to entry 100 being added.
     */
    public synchronized void computeLastTick(java.util.Vector<Tick> v) {
        if (m_objCustomFormulaVector.isEmpty() || (m_objCustomFormulaVector == null)) { //no need to calculate last tick is on calculates full coordinates
            return;
        }
        if (m_objMainFrameClass.m_objPerfSortedMap.size() == m_objCustomFormulaVector.size()) { //remove prv value of expression custom oprtr
            m_objCustomFormulaVector.remove(m_objCustomFormulaVector.size() - 1);
        }
        Hashtable objTickHash = null;
        // The map is sorted, so lastKey gives the highest key and only that key's tick hash is
        // used.
        Long strKey = (Long) m_objMainFrameClass.m_objPerfSortedMap.lastKey();
        objTickHash = (Hashtable) m_objMainFrameClass.m_objPerfSortedMap.get(strKey); //consider only last tick hash
        if (objTickHash == null) {
            return;
        }

        // First pass updates the carry-forward store from this key's ticks. A tick is kept only if
        // the variable's own field differs from the default Y value; for a VOLUME variable, for
        // example, a tick with no volume is ignored.
        for (int j = 0; j < m_objVarKeyList.size(); j++) {
            SearchKeyInfo objInfo = (SearchKeyInfo) m_objVarKeyList.elementAt(j);
            if (objTickHash.containsKey(objInfo.m_strSearchKey)) {
                Tick objTick = (Tick) objTickHash.get(objInfo.m_strSearchKey);
                float nValue = getVariableValue(objTick, objInfo);
                if (nValue != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    m_objLastTickStoreHash.put(objInfo.m_strSearchKey, objTick);
                }
            }
        }

        // Second pass hands each variable a four-value array. The first variable with no stored
        // tick ends the pass and makes the whole entry default values, so the formula is evaluated
        // only once every variable has seen at least one usable tick.
        boolean bDataMustBeAvailForAllSymbols = false;
        for (int k = 0; k < m_objVarKeyList.size(); k++) {
            SearchKeyInfo objInfo = (SearchKeyInfo) m_objVarKeyList.elementAt(k);
            float nArrayOfValue[] = new float[4];
            if (m_objLastTickStoreHash.containsKey(objInfo.m_strSearchKey)) {
                Tick objTick1 = m_objLastTickStoreHash.get(objInfo.m_strSearchKey);
                nArrayOfValue[0] = objTick1.m_nLTP;
                nArrayOfValue[1] = objTick1.m_nOpen;
                nArrayOfValue[2] = objTick1.m_nHigh;
                nArrayOfValue[3] = objTick1.m_nLow;
                if (!objInfo.m_strDataField.equalsIgnoreCase("CLOSE")) { //a named field gives its own value in all four slots
                    java.util.Arrays.fill(nArrayOfValue, getVariableValue(objTick1, objInfo));
                }
                m_objMathEval.addVariable(objInfo.m_strFormulaSymbol, nArrayOfValue);
            } else {
                // The loop breaks here, so later variables keep their values from the previous
                // evaluation, but nothing is evaluated for this entry.
                float nItem[] = {ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE};
                m_objCustomFormulaVector.add(nItem);
                bDataMustBeAvailForAllSymbols = true;
                break;
            }
        }

        // Evaluation is switched on only around the four reads and off again afterwards, which is
        // the state setExpression leaves the evaluator in.
        if (bDataMustBeAvailForAllSymbols == false) {
            m_objMathEval.setEvalute(true);
            // A CLOSE variable receives four values in the order LTP, open, high, low; any other
            // field fills all four slots with its own value. The evaluator result is read in that
            // same four-slot order. getValue() is called four times, once per slot.
            float nItem[] = {m_objMathEval.getValue()[0], m_objMathEval.getValue()[1], m_objMathEval.getValue()[2], m_objMathEval.getValue()[3]};
            m_objCustomFormulaVector.add(nItem);
            m_objMathEval.setEvalute(false);
        }
    }

    /**
     * Ignores every parameter and returns the series. An empty performance map yields a new empty
     * vector. When m_bSaveVector is set or the series is empty, the series is rebuilt over all
     * keys; otherwise the cached vector is returned. Example: with variables ABC and XYZ, if key
     * t1 has only an ABC tick, t1 gets default values; if t2 then brings an XYZ tick, t2 is
     * evaluated with XYZ from t2 and ABC carried over from t1.
     */
    public synchronized Vector computeCoordinates(java.util.Vector<Tick> objTicks, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        // m_bSaveVector is left as it is, but the empty series alone triggers a rebuild once the
        // map has keys.
        if (0 >= m_objMainFrameClass.m_objPerfSortedMap.size()) {
            m_objCustomFormulaVector.clear();
            m_objCustomFormulaVector = null;
            m_objCustomFormulaVector = new Vector(); //To refill the array
            return m_objCustomFormulaVector;
        }

        if (m_bSaveVector || m_objCustomFormulaVector.isEmpty() || (m_objCustomFormulaVector == null)) {
            m_objCustomFormulaVector.clear();
            m_objCustomFormulaVector = null;
            m_objCustomFormulaVector = new Vector();

            // A rebuild starts with no carried ticks, so a symbol's values appear only from its
            // first usable tick in the map onwards.
            m_objLastTickStoreHash.clear();
            m_objLastTickStoreHash = null;
            m_objLastTickStoreHash = new java.util.Hashtable<String, Tick>();

            // Copying the key set keeps the map's sorted key order for the walk.
            Vector objKey = new Vector(m_objMainFrameClass.m_objPerfSortedMap.keySet());
            for (int i = 0; i < objKey.size(); i++) {
                boolean bDataMustBeAvailForAllSymbols = false;
                // With no resolved variables there is no lookup and the evaluator runs with no
                // tick data, so each key, including one whose tick hash is null, gets an evaluated
                // entry.
                if (m_objVarKeyList.size() > 0) {
                    Long strKey = (Long) objKey.elementAt(i);
                    java.util.Hashtable objTickHash = (java.util.Hashtable) m_objMainFrameClass.m_objPerfSortedMap.get(strKey);
                    // A key whose tick hash is null adds no entry, so from then on entries sit one
                    // position earlier than their keys.
                    if (objTickHash == null) {
                        continue;
                    }

                    // Same two passes as computeLastTick: first update the carry-forward store,
                    // then bind the values or mark the entry as default.
                    for (int j = 0; j < m_objVarKeyList.size(); j++) {
                        SearchKeyInfo objInfo = (SearchKeyInfo) m_objVarKeyList.elementAt(j);
                        if (objTickHash.containsKey(objInfo.m_strSearchKey)) {
                            Tick objTick = (Tick) objTickHash.get(objInfo.m_strSearchKey);
                            float nValue = getVariableValue(objTick, objInfo);
                            if (nValue != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                                m_objLastTickStoreHash.put(objInfo.m_strSearchKey, objTick);
                            }
                        }
                    }

                    for (int k = 0; k < m_objVarKeyList.size(); k++) {
                        float nArrayOfValue[] = new float[4];
                        SearchKeyInfo objInfo = (SearchKeyInfo) m_objVarKeyList.elementAt(k);
                        if (m_objLastTickStoreHash.containsKey(objInfo.m_strSearchKey)) {
                            Tick objTick1 = m_objLastTickStoreHash.get(objInfo.m_strSearchKey);
                            nArrayOfValue[0] = objTick1.m_nLTP;
                            nArrayOfValue[1] = objTick1.m_nOpen;
                            nArrayOfValue[2] = objTick1.m_nHigh;
                            nArrayOfValue[3] = objTick1.m_nLow;
                            if (!objInfo.m_strDataField.equalsIgnoreCase("CLOSE")) { //a named field gives its own value in all four slots
                                java.util.Arrays.fill(nArrayOfValue, getVariableValue(objTick1, objInfo));
                            }
                            m_objMathEval.addVariable(objInfo.m_strFormulaSymbol, nArrayOfValue);
                        } else {
                            float nItem[] = {ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE};
                            m_objCustomFormulaVector.add(nItem);
                            bDataMustBeAvailForAllSymbols = true;
                            break;
                        }
                    }
                }

                // The result is read four times, giving slot values in the same order as the input
                // arrays.
                if (bDataMustBeAvailForAllSymbols == false) {
                    m_objMathEval.setEvalute(true);
                    float nItem[] = {m_objMathEval.getValue()[0], m_objMathEval.getValue()[1], m_objMathEval.getValue()[2], m_objMathEval.getValue()[3]};
                    m_objCustomFormulaVector.add(nItem);
                    m_objMathEval.setEvalute(false);
                }
            }
            // Later calls return the cached series until a security selection sets the flag again
            // or the series is emptied.
            m_bSaveVector = false;
        } else {
            return m_objCustomFormulaVector;
        }
        return m_objCustomFormulaVector;
    }

    /**
     * Matches the field name case-insensitively against a fixed list of Tick members, with CLOSE
     * reading the LTP. An unlisted field returns the default Y value; for example "ABC.BID" is
     * never stored in the carry-forward map, so every entry of that formula becomes default
     * values.
     */
    private float getVariableValue(Tick objTick, SearchKeyInfo objInfo) {
        float nValue = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        String strDataField = objInfo.m_strDataField;
        if (strDataField.equalsIgnoreCase("OPEN")) {
            nValue = objTick.m_nOpen;
        } else if (strDataField.equalsIgnoreCase("HIGH")) {
            nValue = objTick.m_nHigh;
        } else if (strDataField.equalsIgnoreCase("LOW")) {
            nValue = objTick.m_nLow;
        } else if (strDataField.equalsIgnoreCase("CLOSE")) {
            nValue = objTick.m_nLTP;
        } else if (strDataField.equalsIgnoreCase("VOLUME")) {
            nValue = objTick.m_nVolume;
        } else if (strDataField.equalsIgnoreCase("OPEN INTEREST")) {
            nValue = objTick.m_nOpenInterest;
        } else if (strDataField.equalsIgnoreCase("PUT CALL RATIO")) {
            nValue = objTick.m_nPutCallRatio;
        } else if (strDataField.equalsIgnoreCase("PUT CALL RATIO CUM")) {
            nValue = objTick.m_nPutCallRatioCum;
        } else if (strDataField.equalsIgnoreCase("CHANGEINOI")) {
            nValue = objTick.m_nChangeInOI;
        } else if (strDataField.equalsIgnoreCase("NETCHANGEINOI")) {
            nValue = objTick.m_nNetChangeInOI;
        }
        return nValue;
    }

    /**
     * Ignores objData and draws the stored series, scaled by the plotter's global max and min, so
     * m_objPlotter must already be set.
     */
    public synchronized void draw(Graphics g, java.util.Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nNotHighlighted) {

        m_objChartGenerator.generateChart(g, m_objCustomFormulaVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);

    }

    /**
     * Rebuilds the menu on every call. An AWT menu must belong to a component before it can be
     * shown, so it is added to the plotter only when it has no parent. The plotter is recorded
     * afterwards for later configuration calls.
     */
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

    public synchronized int getPeriod() {
        return 0;
    }

    /**
     * The bounds check covers both nOffset and the lookup index nStartIndex + nOffset.
     */
    public String valueAt(int nOffset, int nStartIndex, int nBarCount) {
        // Builds "<formula name>:<slot 0 value>" using the plotter's number format; for name
        // SPREAD and entry [12.5, ...] it gives SPREAD:12.5 in that format.
        String strValue = "";
        if (nOffset >= 0 && nStartIndex + nOffset <= m_objCustomFormulaVector.size() - 1) { //out of loop returns ""
            strValue = toString() + ":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objCustomFormulaVector.get(nStartIndex + nOffset))[0]);
        }
        return strValue;
    }

    /**
     * No string array is offered for this indicator; returns null.
     */
    public String[] getArray(int i) {
        return null;
    }

    /**
     * Rebuilds the stroke from the current width and dash, then flags the plotter and repaints it.
     */
    public void setIndicatorStroke(Plotter objPlotter) {
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        objPlotter.setCheckRepaint(1);
        objPlotter.repaint();
    }

    /**
     * Splits the template on '#': the first token is a flag compared with "true", the second holds
     * this formula's fields split on '|' in the order class name, width, dash 0, dash 1, up color,
     * down color, chart type, formula name, expression, then optional point size and formula text.
     * This matches what saveConfigurationString writes. StringTokenizer merges consecutive
     * delimiters, so an empty field shifts every later field one place.
     */
    public void loadTemplateObject(String Properties, TGraph objMain) {
        m_objMainFrameClass = objMain;
        StringTokenizer TemplateToken = new StringTokenizer(Properties, "#");
        // Fewer than two '#' tokens, or missing required '|' fields, throws
        // NoSuchElementException.
        String strTT = TemplateToken.nextToken();
        String strIndicatorToken = TemplateToken.nextToken();
        StringTokenizer IndicatorToken = new StringTokenizer(strIndicatorToken, "|");
        IndicatorToken.nextToken(); // class name

        m_nLineWidth = Float.parseFloat(IndicatorToken.nextToken());                   // width
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(IndicatorToken.nextToken());         //dash 0
        m_objDashPattern[1] = Float.parseFloat(IndicatorToken.nextToken());         // dash 1
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        String strUC = IndicatorToken.nextToken();                      //Uptrend color
        String strDC = IndicatorToken.nextToken();                     //Downtrend color
        m_nChartTemplateType = Integer.parseInt(IndicatorToken.nextToken()); //chart type from template
        // The name is upper-cased before it is registered with the main frame.
        m_strFormulaName = IndicatorToken.nextToken().toUpperCase();
        String strExp = IndicatorToken.nextToken();
        m_objMainFrameClass.setStateFormulaCustom(CustomFormula.this, m_strFormulaName);

        m_objUpTrendColor = GeneralMethods.getColorFromString(strUC);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strDC);

        createPopUpMenu();
        // Registers itself as a plotter indicator before addPlotter, then treats the last entry of
        // m_objNewPlotterVector as its own plotter.
        m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
        m_objMainFrameClass.addPlotter(this, -1.0F);

        Plotter objOldRefPlotter = (Plotter) m_objMainFrameClass.m_objNewPlotterVector.lastElement();
        objOldRefPlotter.setConfigFrame(this);
        // Point size and formula text are optional trailing fields; if absent, point size keeps
        // its current value and the formula text is empty.
        if (IndicatorToken.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(IndicatorToken.nextToken());
        }
        String strFormulaLoad = "";
        if (IndicatorToken.hasMoreTokens()) {
            strFormulaLoad = IndicatorToken.nextToken().toString();
        }
        // Runs after the main frame reference is set, because resolving variables reads the main
        // frame's symbol hash.
        CustomFormula.this.setExpression(strExp, strFormulaLoad);

        // Each further token starts with a numeric id, and only id 3 is handled: as a drawing tool
        // when the flag is "true", otherwise as an indicator. Both are created by class name in
        // package Chart. A failure prints the stack trace and loading goes on with the next token.
        while (TemplateToken.hasMoreTokens()) {
            String strNTIToken = TemplateToken.nextToken();
            StringTokenizer FinalToken = new StringTokenizer(strNTIToken, "|");
            int nID = Integer.parseInt(FinalToken.nextToken());
            if (nID == 3) {
                if (strTT.equals("true")) {
                    String strDrawingTool = FinalToken.nextToken();
                    try {
                        // Class.newInstance needs an accessible no-arg constructor in the named
                        // class.
                        Tools objDT = (Tools) (Class.forName("Chart." + strDrawingTool).newInstance());
                        objDT.loadTemplateObject(strNTIToken, m_objMainFrameClass);
                        objOldRefPlotter.m_objToolsTickListVector.addElement(objDT);
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                } else {
                    String strIndicator = FinalToken.nextToken();
                    try {
                        Indicator objGC = (Indicator) Class.forName("Chart." + strIndicator).newInstance();
                        objGC.loadTemplateObject(strNTIToken, m_objMainFrameClass);
                        objOldRefPlotter.m_objIndicatorConfigListVector.add(objGC);
                        GeneralConfigFrameInterface objGeneralConfigFrameInterface = (GeneralConfigFrameInterface) objOldRefPlotter.m_objIndicatorConfigListVector.elementAt(objOldRefPlotter.m_objIndicatorConfigListVector.size() - 1); //gets the object of just added indicator
                        // Registers the config frame of the just added indicator.
                        String strNewPlotterName = objGeneralConfigFrameInterface.getIndicatorClassName();
                        GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                        objGeneralConfigFrameClass.m_objIndicator = (GeneralConfigFrameInterface) objGeneralConfigFrameInterface;
                        objGeneralConfigFrameClass.m_objPlotter = objOldRefPlotter;
                        // The clone snapshots the plotter's indicator list as it stands right
                        // after this indicator is added.
                        objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) objOldRefPlotter.m_objIndicatorConfigListVector.clone();
                        objOldRefPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strNewPlotterName, objGeneralConfigFrameClass);

                        if (objGeneralConfigFrameInterface instanceof Indicator) {
                            ((Indicator) objGeneralConfigFrameInterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                }
            }
            // The stroke is reset and the plotter repainted after every extra token, whatever its
            // id.
            setIndicatorStroke(objOldRefPlotter);
        }
    }

    protected TempKeyClass getSavedExpresion() {
        return m_objTempKeyClass;
    }

    /**
     * Writes "@#|" and then the fields in the order loadTemplateObject reads them. A formula name,
     * expression or formula text containing '|' or '#' would split into extra fields on reload,
     * and a null name is written as "null".
     */
    public String saveConfigurationString() {
        String strUpTrendColor, strDownTrendColor;

        String strLineWidth = String.valueOf(m_nLineWidth);
        String strDashPattern0 = String.valueOf(m_objDashPattern[0]);
        String strDashPattern1 = String.valueOf(m_objDashPattern[1]);
        strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        return ("@#|" + this.getClass().getName() + "|" + strLineWidth + "|" + strDashPattern0 + "|" + strDashPattern1 + "|" + strUpTrendColor
                + "|" + strDownTrendColor + "|" + m_nChartTemplateType + "|" + m_strFormulaName + "|" + m_objTempKeyClass.m_strSymbol + "|" + m_nPointChartSize + "|" + m_objTempKeyClass.m_strFormula);
    }

    public void setGeneralConfigPanel(Plotter objPlotter) {

        this.m_objPlotter = objPlotter;
    }

    /**
     * Keeps the caller's array as the field, not a copy, then repaints the plotter.
     */
    public void setWidthAndStyle(float nWidth, float[] nDashPattern) {
        m_nLineWidth = nWidth;
        m_objDashPattern = nDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, nDashPattern, 0.0f);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    public float getWidth() {
        return m_nLineWidth;

    }

    /**
     * Returns the field itself; changing the array changes the stored pattern without rebuilding
     * the stroke.
     */
    public float[] getDashPattern() {
        return m_objDashPattern;

    }

    public void setPeriod(float[] objPeriodArrayOrParam, int nPeriodtType) {
    }

    public void setComputeFlag(boolean bcompute) {
    }

    /**
     * Reads only the first two colors, then restarts the plotter so the new colors are drawn.
     */
    public void setColor(Color[] objColor, int nColorSet) {
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];
        m_objPlotter.start();
    }

    /**
     * Dispatches on nMethodType: 0 sets the chart type from the box index and refreshes the config
     * frame and min and max; 1 creates the price indicator mapped to the box index, with box 0
     * meaning none; 2 and 3 set the basic or compare security key and force a rebuilt series into
     * the plotter; 9 sets the point size. Other types do nothing.
     */
    public void setMethodType(int nCurrentBox, int nMethodType) {
        if (nMethodType == 0) {
            m_nChartTemplateType = GeneralMethods.setChartType(nCurrentBox);
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        } else if (nMethodType == 1) {
            if (nCurrentBox == 0) {
                return;
            }
            // The price indicator hash is keyed by the box index as a string, for example "2".
            m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nCurrentBox))), m_objPlotter);
        } else if (nMethodType == 2) {
            String strSymbol = (String) m_objMainFrameClass.getSymbolNameStore().elementAt(nCurrentBox);
            if (m_objMainFrameClass.getSymbolAndKeyStoreHash().containsKey(strSymbol)) {
                m_strBasicSecurityID = (String) m_objMainFrameClass.getSymbolAndKeyStoreHash().get(strSymbol);
            }
            // Forces computeCoordinates to rebuild instead of returning the cached series.
            m_bSaveVector = true;
            m_objPlotter.getDataToPlot(computeCoordinates(m_objMainFrameClass.m_objData, -1, -1, -1, -1, -1, -1.0F, -1.0F));
            m_objPlotter.start();
            m_objMainFrameClass.scroll_Value_Update(true);
        } else if (nMethodType == 3) {
            String strSymbol = (String) m_objMainFrameClass.getSymbolNameStore().elementAt(nCurrentBox);
            if (m_objMainFrameClass.getSymbolAndKeyStoreHash().containsKey(strSymbol)) {
                m_strCompareSecurityID = (String) m_objMainFrameClass.getSymbolAndKeyStoreHash().get(strSymbol);
            }
            m_bSaveVector = true;
            m_objPlotter.getDataToPlot(computeCoordinates(m_objMainFrameClass.m_objData, -1, -1, -1, -1, -1, -1.0F, -1.0F));
            m_objPlotter.start();
            m_objMainFrameClass.scroll_Value_Update(true);
        } else if (nMethodType == 9) {
            m_nPointChartSize = nCurrentBox + nCurrentBox + 2;
            m_objPlotter.start();
        }
    }

    /**
     * Same steps as setMethodType type 2.
     */
    public void setMethodType(int nSelectBoxItem) {
        String strSymbol = (String) m_objMainFrameClass.getSymbolNameStore().elementAt(nSelectBoxItem);

        if (m_objMainFrameClass.getSymbolAndKeyStoreHash().containsKey(strSymbol)) {
            m_strBasicSecurityID = (String) m_objMainFrameClass.getSymbolAndKeyStoreHash().get(strSymbol);
        }
        m_bSaveVector = true;
        m_objPlotter.getDataToPlot(computeCoordinates(m_objMainFrameClass.m_objData, -1, -1, -1, -1, -1, -1.0F, -1.0F));
        m_objPlotter.start();
        m_objMainFrameClass.scroll_Value_Update(true);
    }

    /**
     * Same steps as setMethodType type 3.
     */
    public void setCompareMethodType(int nSelectBoxItem) {
        String strSymbol = (String) m_objMainFrameClass.getSymbolNameStore().elementAt(nSelectBoxItem);
        if (m_objMainFrameClass.getSymbolAndKeyStoreHash().containsKey(strSymbol)) {
            m_strCompareSecurityID = (String) m_objMainFrameClass.getSymbolAndKeyStoreHash().get(strSymbol);
        }
        m_bSaveVector = true;
        m_objPlotter.getDataToPlot(computeCoordinates(m_objMainFrameClass.m_objData, -1, -1, -1, -1, -1, -1.0F, -1.0F));
        m_objPlotter.start();
        m_objMainFrameClass.scroll_Value_Update(true);
    }

    public void deleteIndicator() {
        m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
    }

    /**
     * Returns the same shared array on each call, refreshed with the current colors.
     */
    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    public int getChartType() {
        return m_nChartTemplateType;
    }

    public int getYAxisData() {
        return m_nYAxisData;
    }

    /**
     * Also the prefix of this class's property keys, as in "CustomFormula_Width".
     */
    public String getIndicatorClassName() {
        return "CustomFormula";
    }

    public void setIndicatorName(String strName) {
        this.m_strFormulaName = strName;
    }

    /**
     * Opens the configuration frame only for the command that createPopUpMenu registers.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equals("ConfigureCustomFormula")) {
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
    }

    public void setStudiesUsed(Plotter p, GeneralConfigFrameInterface o) {
    }

    public void createHorizontalLine() {
    }

// For use of Indicator Interface
    public Vector getIndicatorVector() {
        // Both accessors return the series vector itself; a rebuild puts a new vector in the
        // field, so a reference held from before goes stale.
        return m_objCustomFormulaVector;

    }

    public Vector getNewPlotterIndicatorVector() {
        return m_objCustomFormulaVector;
    }

    /**
     * This overload does nothing; the series comes from the other computeCoordinates.
     */
    public void computeCoordinates(Graphics g, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objCommonVector) {
    }

    public void setIndicatorMaxMinValue(float nMin, float nMax) {
    }

    /**
     * No separate indicator range is kept; both bounds return 0.
     */
    public float getIndicatorMax() {
        return 0;
    }

    public float getIndicatorMin() {
        return 0;
    }

    /**
     * Builds the configuration frame description. It joins the security names of all instrument
     * IDs with '~', finds the positions of the basic and compare keys by mapping each name back to
     * its key (defaulting to 0), and appends the chart type entry to the style list. Example: a
     * chart type at index 2 ends the string with
     * "|Line~Histogram~Mountain~Points~Invisible~Histogram Line|2".
     */
    public String getComponentsList() {
        int nCurrentIndexSelected;
        nCurrentIndexSelected = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strChartType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // This property key uses the formula name as its prefix.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false)));
        m_strSecurityList = "";
        for (int i = 0; i < m_objMainFrameClass.getInstrumentIDStore().size(); i++) {
            m_strSecurityList += (String) m_objMainFrameClass.getKeyAndSymbolStoreHash().get(m_objMainFrameClass.getInstrumentIDStore().elementAt(i)); //Securtiy Name
            m_strSecurityList += "~";
        }

        int nCurrentBasicIndexSelected = 0;
        int nCurrentCompareIndexSelected = 0;
        String[] arrSymbols = m_strSecurityList.split("~");
        for (int i = 0; i < arrSymbols.length; i++) {
            if (((String) m_objMainFrameClass.getSymbolAndKeyStoreHash().get(arrSymbols[i])).equalsIgnoreCase(m_strBasicSecurityID)) {
                nCurrentBasicIndexSelected = i;
                break;
            }
        }
        for (int i = 0; i < arrSymbols.length; i++) {
            if (((String) m_objMainFrameClass.getSymbolAndKeyStoreHash().get(arrSymbols[i])).equalsIgnoreCase(m_strCompareSecurityID)) {
                nCurrentCompareIndexSelected = i;
                break;
            }
        }
        String strComponentList = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
        // The chart type entry has the layout "#|5001|<label>#|5004|0|0|<choices>|<selected
        // index>".
        if (m_objMainFrameClass.getInstrumentIDStore().size() > 1) {
            return strComponentList + ("#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + strChartType + "|" + String.valueOf(nCurrentIndexSelected));
        }
        strComponentList += ("#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + strChartType + "|" + String.valueOf(nCurrentIndexSelected));

        return strComponentList;
    }

    /**
     * Precondition: nIndex runs from 1 to the series size; outside that range Vector.get throws.
     */
    public float getNearestLocation(int nIndex, float nValue) {
        // nIndex is one-based here, so nIndex = 1 reads the first entry's LTP slot.
        return ((float[]) m_objCustomFormulaVector.get(nIndex - 1))[0]; //returns LTP
    }

    /**
     * The formula offers one operand, its own name, and it reads slot 0 of each entry.
     */
    public String[] getOperandNamesList() {
        String strCustomFormula[] = {toString()};
        return strCustomFormula;
    }

    public int[] getOperandDataIndexsList() {
        int nOperandIndex[] = {0};
        return nOperandIndex;
    }

    /**
     * An index outside the series returns the 1e-11 marker. nDataIndex must be between 0 and
     * 3, because every entry holds four floats.
     */
    public float getValue(int nIndex, int nDataIndex) {
        // Example: with 3 entries, getValue(2, 1) returns slot 1 of the last entry, and
        // getValue(3, 1) returns the default.
        float nValue = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        if (nIndex >= 0 && nIndex <= m_objCustomFormulaVector.size() - 1)//out of loop returns 1e-11
        {
            nValue = ((float[]) m_objCustomFormulaVector.elementAt(nIndex))[nDataIndex];
        }
        return nValue;
    }

    public int getCount() {
        return 0;
    }

    public String getIndicatorName() {
        return toString();
    }

    public float getValue(int nIndex, int nDataIndex, int nOffset, int nVisibleCount) {
        // Example: nOffset 10 and nIndex 5 read entry 15, which needs a series of at least 16
        // entries.
        float nValue = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        // The bounds check covers both nIndex and the lookup index nOffset + nIndex.
        if (nIndex >= 0 && nOffset + nIndex <= m_objCustomFormulaVector.size() - 1) { //out of loop returns 1e-11
            nValue = ((float[]) m_objCustomFormulaVector.get(nOffset + nIndex))[nDataIndex];
        }
        return nValue;
    }

    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {
    }

    /**
     * A custom formula is its own main indicator.
     */
    public GeneralConfigFrameInterface getMainIndicator() {
        return CustomFormula.this;

    }

    /**
     * An empty series makes computeLastTick return early and makes the next computeCoordinates
     * rebuild.
     */
    public void clearAllVector() {
        m_objCustomFormulaVector.clear();
    }

    public void SetTimings(String expression) {
    }

    public float[] getPeriodArray() {
        return null;
    }

    /**
     * Sets the chart type without the config frame refresh or plotter restart that setMethodType
     * type 0 does.
     */
    public void setChartTemplateType(int nChartType) {
        m_nChartTemplateType = nChartType;
    }

    /**
     * Only type 100 does anything: it saves the eight style values under the class name prefix,
     * name and value paired by position, so they are the same keys the constructor reads.
     */
    public void setCheckFlag(boolean bCheckFlag, int nCheckFlagType) {
        if (nCheckFlagType == 100) {
            m_bDefaultValues = bCheckFlag;
            String[] strProperties = new String[]{"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Chart Type", "SetDefault", "Point Size"};
            Object[] obj = new Object[]{m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nChartTemplateType, m_bDefaultValues,m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strProperties, obj, getIndicatorClassName());
        }
    }

    /**
     * Returns the SetDefault flag whatever the type.
     */
    public boolean getCheckFlag(int nCheckFlagType) {
        return m_bDefaultValues;
    }

    public float getValueForPivotpointIntraDay(int nDataIndex, int nIndexOfVector) { //not reqd for custom indicator
        return 0;
    }

    public String getIndicatorString() {
        return "";
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int nChartType) {
    }

    public int getPreviousChartTemplateType() {
        return 0;
    }

    /**
     * Links one formula variable to the search key of its symbol in the tick hashes and to the
     * field read from each tick.
     */
    class SearchKeyInfo {

        public String m_strSearchKey;
        public String m_strDataField;
        /**
         * Private, yet CustomFormula reads it directly, since Java lets an enclosing class reach
         * its inner class's private members; it is the name passed to addVariable.
         */
        private String m_strFormulaSymbol; //variable as written in the formula

        SearchKeyInfo() {
            m_strSearchKey = "";
            m_strDataField = "";
            m_strFormulaSymbol = "";
        }

        SearchKeyInfo(String key, String dataField, String strFormulaSymbol) {
            m_strSearchKey = key;
            m_strDataField = dataField;
            m_strFormulaSymbol = strFormulaSymbol;
        }
    }
}
