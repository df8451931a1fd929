/*
 * Computes a swing-index style oscillator from each pair of consecutive price ticks and draws it
 * in its own plotter pane, with settings read from the main frame's properties or from a saved
 * template string. Results are cached in m_objDataValue as one-element float arrays.
 * computeCoordinates rebuilds the whole cache when m_bSaveVector is set or the cache is empty,
 * while computeLastTick redoes or appends only the newest entry. draw passes the cache to a
 * ChartGenerator, and valueAt and getValue read it back by index. draw, valueAt, setPeriod,
 * setColor, setMethodType and setWidthAndStyle use m_objPlotter, which only showPopMenu and
 * setGeneralConfigPanel assign, so one of those must run first.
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
 * Serves three roles: an Indicator the plotter computes and draws, the ActionListener for its own
 * popup menu, and the target of the general configuration frame, which calls the set* methods with
 * the user's choices.
 */
class SwingIndex implements Indicator, ActionListener, GeneralConfigFrameInterface {

    /**
     * Up and down colours go to the ChartGenerator in draw, are written out by
     * saveConfigurationString and are returned through getIndicatorsColor.
     */
    private Color m_objUpTrendColor, m_objDownTrendColor;
    private float m_nLineWidth;                                               //Defines The Thickness Of Line
    private BasicStroke m_objLineStyle;                                                   //Defines Stroke of Line
    /**
     * Two-element dash array (dash length, gap length) fed to every BasicStroke built here;
     * setWidthAndStyle stores the caller's array itself rather than a copy.
     */
    private float[] m_objDashPattern;
    /**
     * Assigned only in showPopMenu and setGeneralConfigPanel; loadTemplateObject works on its own
     * local plotter and leaves this field as it was.
     */
    private Plotter m_objPlotter;                                                      //Plotter In Which Indicator is called
    /**
     * Divisor in the formula 50 * (x / r) * (k / period), read from the "SwingIndexValue" property
     * with a default of 5.
     */
    private int m_nSwingIndexValue;                                                        //Period Of Swing Index
    private int m_nSwingIndexType;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private TGraph m_objMainFrameClass;
    /**
     * Cache of results, one float[1] per tick; after a full pass from index 0, entry i belongs to
     * tick i and entry 0 holds a placeholder.
     */
    private Vector m_objDataValue = new Vector(0);
    private ChartGenerator m_objChartGenerator;
    /**
     * When true, the next computeCoordinates call rebuilds the cache; it starts true so the first
     * call always computes.
     */
    private boolean m_bSaveVector = true;
    /**
     * Reused by getIndicatorsColor, so every caller gets the same array instance.
     */
    private Color[] m_objColor = new Color[5];
    private int m_nChartTemplateType;
    /**
     * Set to 1 in the constructor and never changed here; passed to the chart generator and
     * returned by getYAxisData.
     */
    private int m_nYAxisData;
    private boolean m_bDefaultValues;
    /**
     * Marker size for the point chart style; setMethodType derives it from the chosen style index.
     */
    private int m_nPointChartSize;

    @Override
    public void setChartTemplateType(int type) {
    }
    private SwingIndex() {
    }

    /**
     * Reads each setting under a property key made of toString() plus "_" plus a name, falling
     * back to defaults: ChartConstants colours, dash 1.0/1.0, width 0.7, period 5, chart type 1,
     * indicator type 1, point size 0.
     */
    public SwingIndex(TGraph objMainFrameClass) {
        m_objMainFrameClass = objMainFrameClass;
        m_objMainFrameClass.loadProperties();
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, toString() + "_" + "Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, toString() + "_" + "Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Dash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Dash1", String.valueOf(1.0f)));
        m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Width", String.valueOf(.7f)));
        // Square caps, miter joins, miter limit 10 and dash phase 0; setIndicatorStroke,
        // loadTemplateObject and setWidthAndStyle rebuild the stroke with the same parameters.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_nSwingIndexValue = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "SwingIndexValue", String.valueOf(5)));
        m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Chart Type", String.valueOf(1)));
        m_nSwingIndexType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Indicator Type", String.valueOf(1)));
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false)));
        // Needs m_objMainFrameClass, assigned above, because the menu is initialised with it and
        // with this listener.
        createPopUpMenu();
        m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Point Size", String.valueOf(0)));
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        m_nYAxisData = 1;
    }

    /**
     * Builds the AWT menu or the Swing menu depending on the main frame's web flag, never both in
     * one call; each is initialised with this object as listener, so "ConfigureSwingIndex" comes
     * back to actionPerformed.
     */
    private void createPopUpMenu() {

        if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("ConfigureSwingIndex", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigureSwingIndex", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }
    }

    @Override
    public synchronized void setLTPMin(float LTPMin) {
    }

    @Override
    public synchronized void setLTPMax(float LTPMax) {
    }

    /**
     * Empty, so the loop in setPeriod that sets compute flags on the plotter's indicators has no
     * effect on this object; setPeriod sets m_bSaveVector directly instead.
     */
    @Override
    public void setComputeFlag(boolean bSaveVector) {
    }
    /**
     * Returns SwingIndexPeriod
     */

    public synchronized int gePeriod() {
        return m_nSwingIndexValue;
    }
    /**
     * Returns Type Of Indicator
     */

    @Override
    public synchronized int getType() {
        return m_nSwingIndexType;
    }

    /**
     * Rebuilds the stroke from the current width and dash, flags the plotter for a full repaint
     * with 1, then repaints; loadTemplateObject calls this last on the plotter it created.
     */
    public void setIndicatorStroke(Plotter objPlotter) {
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        objPlotter.setCheckRepaint(1);
        objPlotter.repaint();
    }

    /**
     * Used as the prefix of every property key and as the label in valueAt, so changing the text
     * changes which stored settings are found.
     */
    @Override
    public synchronized String toString() {
        return "SwingIndex";
    }

    @Override
    public void computeLastTick(Vector<Tick> objdatail) {

        // The formula needs a previous tick, so one or zero ticks leave the cache untouched.
        if (objdatail.size() < 2) {
            return;
        }
        // The last value is recomputed when the last tick is updated
        if (objdatail.size() == m_objDataValue.size()) {
            m_objDataValue.remove(m_objDataValue.size() - 1);
        }
        float x = 0;
        float r = 0;
        float k = 0;
        float si = 0;
        float O = 0;
        float LTP = 0;
        float c = 0;
        float PO = 0;
        float PC = 0;
        float nSwingIndexValue = 0;
        // i is the newest tick; PH, PL, PO and PC come from the tick before it, O and LTP from the
        // newest.
        int i = objdatail.size() - 1;

        float PH = objdatail.elementAt(i - 1).m_nHigh;
        float PL = objdatail.elementAt(i - 1).m_nLow;
        O = objdatail.elementAt(i).m_nOpen;
        LTP = objdatail.elementAt(i).m_nLTP;
        PO = objdatail.elementAt(i - 1).m_nOpen;
        PC = objdatail.elementAt(i - 1).m_nLTP;

        // Example: previous O=10 H=12 L=9 close 11, newest O=11 LTP=10: x = 11-10 + (11-10)*0.5 +
        // 0.25*(10+11) = 6.75.
        x = (PC - LTP + (PC - PO) * 0.5f + 0.25f * (LTP + O));
        si = Math.max((PH - LTP), (PL - LTP));
        // r1 is the largest of PH-LTP, PL-LTP and PH-PC; Math.max returns one of its arguments, so
        // one branch matches and ties go to the earlier branch. Above: 2, -1, 1 give r1=2, first
        // branch, r = 2 + 0.5*(-1) + 5.25 = 6.75.
        float r1 = (Math.max(Math.max((PH - LTP), (PL - LTP)), (PH - PC)));
        if (r1 == PH - LTP) {
            r = ((PH - LTP) + 0.5f * (PL - LTP) + 0.25f * (LTP + O));
        } else if (r1 == PL - LTP) {
            r = ((PL - LTP) + 0.5f * (PH - LTP) + 0.25f * (LTP + O));
        } else if (r1 == PH - PC) {
            r = (PH - PL) + (0.25f * (LTP + O));
        }
        k = si;
        // nSwingIndexValue starts at 0 on every call, so a zero r or x appends 0.
        if (r != 0 && x != 0) {
            // Continuing the example: k = max(2, -1) = 2 and period 5 give 50 * (6.75/6.75) *
            // (2/5) = 20. The division by the period is a float division, so a period of 0 gives
            // an infinite or NaN value instead of an exception.
            nSwingIndexValue = 50 * (x / r) * (k / m_nSwingIndexValue);
        }
        m_objDataValue.add(new float[]{nSwingIndexValue});

    }
    /**Compute And Add Values Of Indicator In Vector
    @param ObjData Object of all data of particular symbol
    @param nWidth Width of plotter in which indicator is called
    @param nHeight  Height of plotter in which indicator is called
    @param nStartIndex Begining index of x-axis of plotter in which indicator is called
    @param nEndIndex End index of x-axis of plotter in which indicator is called
    @param nPeriod Period of Indicator
    @param nX X_SCALING_FACTOR of Plotter
    @param nY Y_SCALING_FACTOR of Plotter
     *
     */
    @Override
    public synchronized Vector computeCoordinates(Vector ObjData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nX, float nY) {

        // Fewer than two ticks yields a new empty cache; m_bSaveVector is left as it is, so the
        // next call with enough data still rebuilds.
        if (2 > ObjData.size()) {

            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue = new Vector(0);

            return m_objDataValue;
        }
        // A cache emptied by clearAllVector is rebuilt here even when m_bSaveVector is false;
        // otherwise the cached vector is returned unchanged.
        if (m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null) {
            try {
                m_objDataValue.clear();
                m_objDataValue = null;
                // Initial capacity is 1.2 times the tick count, with growth steps of 0.2 times it;
                // for 100 ticks that is 120 and 20.
                m_objDataValue = new Vector(Math.round(ObjData.size() * 1.2f), Math.round(ObjData.size() * 0.2f));
                float x = 0;
                float r = 0;
                float k = 0;
                float si = 0;
                float O = 0, LTP = 0, c = 0, PO = 0, PC = 0, nSwingIndexValue = 0;
                Tick objTick, objPreviousTick;
                // The first tick has no predecessor, so a placeholder fills slot 0, keeping entry
                // i aligned with tick i when nStartIndex is 0.
                m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});

                // The loop always runs to the last tick; nEndIndex, the sizes and the scaling
                // factors do not affect the result.
                for (int i = nStartIndex + 1; i < ObjData.size(); i++) {
                    objTick = (Tick) ObjData.elementAt(i);
                    objPreviousTick = (Tick) ObjData.elementAt(i - 1);
                    x = (objPreviousTick.m_nLTP - objTick.m_nLTP + (objPreviousTick.m_nLTP - objPreviousTick.m_nOpen) * 0.5f + 0.25f * (objTick.m_nLTP + objTick.m_nOpen));
                    si = Math.max((objPreviousTick.m_nHigh - objTick.m_nLTP), (objPreviousTick.m_nLow - objTick.m_nLTP));

                    // Same branch choice as in computeLastTick, using the previous tick's close in
                    // place of PC.
                    float r1 = (Math.max(Math.max((objPreviousTick.m_nHigh - objTick.m_nLTP), (objPreviousTick.m_nLow - objTick.m_nLTP)), (objPreviousTick.m_nHigh - objPreviousTick.m_nLTP)));
                    if (r1 == objPreviousTick.m_nHigh - objTick.m_nLTP) {
                        r = ((objPreviousTick.m_nHigh - objTick.m_nLTP) + 0.5f * (objPreviousTick.m_nLow - objTick.m_nLTP) + 0.25f * (objTick.m_nLTP + objTick.m_nOpen));
                    } else if (r1 == objPreviousTick.m_nLow - objTick.m_nLTP) {
                        r = ((objPreviousTick.m_nLow - objTick.m_nLTP) + 0.5f * (objPreviousTick.m_nHigh - objTick.m_nLTP) + 0.25f * (objTick.m_nLTP + objTick.m_nOpen));
                    } else if (r1 == objPreviousTick.m_nHigh - objPreviousTick.m_nLTP) {
                        r =   (objPreviousTick.m_nHigh - objPreviousTick.m_nLow)  + (0.25f * (objTick.m_nLTP + objTick.m_nOpen));
                    }

                    // k equals si; both are the larger of the previous high and previous low minus
                    // the current close.
                    k = (Math.max((objPreviousTick.m_nHigh - objTick.m_nLTP), (objPreviousTick.m_nLow - objTick.m_nLTP)));

                    // Unlike computeLastTick, r and nSwingIndexValue live outside the loop, so a
                    // tick with zero r or x repeats the previous entry, or 0 if no value has been
                    // computed yet.
                    if (r != 0 && x != 0) {
                        nSwingIndexValue = 50 * (x / r) * (k / m_nSwingIndexValue);

                    }

                    m_objDataValue.add(new float[]{nSwingIndexValue});

                }

            } catch (Exception e) {

                // On an exception the partly filled cache is kept and the flag below is still
                // cleared.
                e.printStackTrace();
            }

            // Later calls return this cache until setPeriod sets the flag again or the cache is
            // emptied.
            m_bSaveVector = false;
        }


        return m_objDataValue;
    }

    @Override
    public void computeCoordinates(Graphics objGraphics, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nX, float nY, int nType, Vector objTicks) {
    }

    @Override
    public void draw(Graphics objGraphics, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex,
                     int nPeriod, float nX, float nY, int nHighlightFlag) {

        // Scales against the plotter's global max and min, so the plotter must have computed them
        // from the data passed in before drawing.
        m_objChartGenerator.generateChart(objGraphics, objData, nWidth, nHeight, nStartIndex, nEndIndex, nX, nY,
                m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType,
                m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);

    }

    @Override
    public void showPopMenu(MouseEvent e, Plotter objPlotter) {
        // A new menu is built on every call; a fresh AWT menu has no parent yet, so it is attached
        // to the plotter before it is shown.
        createPopUpMenu();
        if (m_objPopupMenu != null) {

            if (null == m_objPopupMenu.getParent()) {
                objPlotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(objPlotter, e.getX(), e.getY());
        } else {
            m_objJPopupMenu.show(objPlotter, e.getX(), e.getY());
        }
        // Remembers the plotter the user clicked, for the configuration calls the menu leads to.
        m_objPlotter = objPlotter;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        String strCommand = e.getActionCommand();
        // Opens the configuration frame for this indicator and plotter.
        if (strCommand.equals("ConfigureSwingIndex")) {
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }

        // Every command, including the configure command, is also passed to the shared popup
        // handler.
        GeneralMethods.setPopUpAction("ConfigureSwingIndex", m_objMainFrameClass, m_objPlotter, this, e);

    }

    @Override
    public synchronized int getPeriod() {
        return m_nSwingIndexValue;
    }

    @Override
    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {

        // Returns an empty string when the shifted index nStartIndex + nIndex falls outside the
        // cache.
        if (nIndex < 0 || nStartIndex + nIndex > m_objDataValue.size() - 1) {
            return "";
        }
        // Produces the localised name, the period in brackets, a colon and the value formatted
        // with the plotter's number format.
        return m_objMainFrameClass.getStringToCorrespondingKey(toString()) + "[" + m_nSwingIndexValue + "]" + ":" +
               m_objPlotter.m_objNumberFormat.format(((float[]) m_objDataValue.get(nStartIndex + nIndex))[0]);

    }

    public synchronized void setIndicatorVector(Vector objData) {
        // Vector.clone is shallow, so the float[] entries are shared with the caller's vector.
        this.m_objDataValue = (Vector) objData.clone();
    }

    @Override
    public String[] getArray(int nPeriod) {
        return null;
    }

    @Override
    public String saveConfigurationString() {
        // Builds "@#|class|period|width|dash0|dash1|up colour|down colour|chart type|height
        // percent|hide flag|point size"; loadTemplateObject reads the fields in the same order.
        String strConfigString = "";
        String strPeriod = String.valueOf(m_nSwingIndexValue);
        String strWidth = String.valueOf(m_nLineWidth);
        String strDash0 = String.valueOf(m_objDashPattern[0]);
        String strDash1 = String.valueOf(m_objDashPattern[1]);
        String strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String strChartType = String.valueOf(m_nChartTemplateType);
        // Plotter height as a percentage of the centre panel; a 150-pixel plotter in a 600-pixel
        // panel gives 25.0.
        String strHeight = String.valueOf((((float) m_objPlotter.getHeight()) / m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100);
        strConfigString = "@#" + "|"
                          + getClass().getName() + "|"
                          + strPeriod + "|"
                          + strWidth + "|"
                          + strDash0 + "|"
                          + strDash1 + "|"
                          + strUpTrendColor + "|"
                          + strDownTrendColor + "|"
                          + strChartType + "|"
                          + strHeight + "|"
                          + String.valueOf(m_objPlotter.getHideUnhideIndicatorOnOff()) + "|"
                          + String.valueOf(m_nPointChartSize);

        return strConfigString;
    }

    @Override
    public void loadTemplateObject(String strSettingString, TGraph objMainFrameClass) {

        m_objMainFrameClass = objMainFrameClass;

        StringTokenizer strMasterToken = new StringTokenizer(strSettingString, "#");
        // Segments are split on "#": the first is a flag, the second holds this indicator's
        // fields, and any others describe tools or child indicators.
        String strObjectCreate = strMasterToken.nextToken();
        String strIndicatorSetting = strMasterToken.nextToken();
        StringTokenizer strIndicatorSettings = new StringTokenizer(strIndicatorSetting, "|");
        // Skips the class-name field, which saveConfigurationString writes as the first field
        // after "@#".
        strIndicatorSettings.nextToken();

        m_nSwingIndexValue = Integer.parseInt(strIndicatorSettings.nextToken());
        m_nLineWidth = Float.parseFloat(strIndicatorSettings.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(strIndicatorSettings.nextToken());
        m_objDashPattern[1] = Float.parseFloat(strIndicatorSettings.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        String strUpTrendColor = strIndicatorSettings.nextToken();
        String strDownTrendColor = strIndicatorSettings.nextToken();
        // Chart type, height, hide flag and point size are optional, so shorter strings fall back
        // to chart type 1, height -1 and the current point size.
        if (strIndicatorSettings.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt(strIndicatorSettings.nextToken());
        } else {
            m_nChartTemplateType = 1;
        }
        float nHeight = -1;
        if (strIndicatorSettings.hasMoreTokens()) {
            nHeight = Float.parseFloat(strIndicatorSettings.nextToken());
        }
        m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);

        // The indicator type is always reset to 1 when loading from a template.
        m_nSwingIndexType = 1;
        createPopUpMenu();
        // Registers the indicator and then adds a plotter for it; the code takes the last plotter
        // in the vector as the one addPlotter just created.
        m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);

        m_objMainFrameClass.addPlotter(this, nHeight);
        Plotter tempPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
        tempPlotter.setConfigFrame(this);

        // The hide flag is applied only after the plotter exists, because it is stored on the
        // plotter rather than here.
        if (strIndicatorSettings.hasMoreTokens()) {
            tempPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strIndicatorSettings.nextToken()));
        }

        if (strIndicatorSettings.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(strIndicatorSettings.nextToken());
        }


        // Each remaining segment describes one item for the new plotter and starts with a numeric
        // type, then a class name in package Chart.
        while (strMasterToken.hasMoreTokens()) {
            String strAllApliedChildTools = strMasterToken.nextToken();

            StringTokenizer strTempToken = new StringTokenizer(strAllApliedChildTools, "|");

            // Type 3 entries are tools, everything else is a child indicator
            if (Integer.parseInt(strTempToken.nextToken()) == 3) {
                // Tools are only built when the first segment equals "true"; otherwise tool
                // segments are skipped.
                if (strObjectCreate.equals("true")) {
                    Tools tempTools;
                    String strObjectType = strTempToken.nextToken();
                    try {
                        // Created by reflection from the simple class name; any failure is printed
                        // and that item is skipped, leaving the rest of the load unaffected.
                        tempTools = (Tools) Class.forName(
                                "Chart" + "." + strObjectType).newInstance();
                        tempTools.loadTemplateObject(strAllApliedChildTools, m_objMainFrameClass);
                        tempPlotter.m_objToolsTickListVector.addElement(tempTools);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                String strObjectType = strTempToken.nextToken();

                try {
                    // A child indicator loads its own settings from its whole segment, then joins
                    // the plotter's indicator list.
                    Indicator tempIndicator = (Indicator) Class.forName("Chart" + "." + strObjectType).newInstance();
                    tempIndicator.loadTemplateObject(strAllApliedChildTools, m_objMainFrameClass);
                    tempPlotter.m_objIndicatorConfigListVector.add((Indicator) tempIndicator);

                    GeneralConfigFrameInterface configForm = (GeneralConfigFrameInterface) tempPlotter.m_objIndicatorConfigListVector.elementAt(tempPlotter.m_objIndicatorConfigListVector.size() - 1);
                    String generalizeConfigFrame = configForm.getIndicatorClassName();

                    // Gives the plotter's configuration frame a snapshot of the indicator list as
                    // it stands after this child was added.
                    GeneralConfigFrameClass generalConfigFrameClass = new GeneralConfigFrameClass();
                    generalConfigFrameClass.m_objIndicator = configForm;
                    generalConfigFrameClass.m_objPlotter = tempPlotter;
                    generalConfigFrameClass.m_objIndicatorConfigListVector = (Vector) tempPlotter.m_objIndicatorConfigListVector.clone();
                    tempPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(generalizeConfigFrame, generalConfigFrameClass);
                    if (configForm instanceof Indicator) {
                        ((Indicator) configForm).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        // Rebuilds the stroke with the loaded width and dash values and repaints the new plotter.
        setIndicatorStroke(tempPlotter);
    }

    @Override
    public void setGeneralConfigPanel(Plotter objPlotter) {
        // The only setup step that stores the plotter without showing a menu; draw and the
        // configuration setters need it.
        m_objPlotter = objPlotter;
    }

    @Override
    public void setWidthAndStyle(float nLineWidth, float[] dashPattern) {
        // The caller's dash array is kept by reference, so later changes to it also change
        // getDashPattern and the saved configuration.
        m_nLineWidth = nLineWidth;
        m_objDashPattern = dashPattern;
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
    public void setPeriod(float[] fPeriods, int nPeriodIndex) {
        // Only the first element is used and it is truncated, so 7.9 becomes 7.
        m_nSwingIndexValue = (int) (fPeriods[0]);
        for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
            ((Indicator) m_objPlotter.m_objIndicatorConfigListVector.get(i)).setComputeFlag(true);
        }
        Vector obj = new Vector(0);
        m_bSaveVector = true;
        // Recomputes over all ticks from index 0, so cache entries line up with tick indexes, and
        // the plotter is then given the new values and restarted.
        obj = (Vector) computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(),
                m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(),
                m_nSwingIndexValue, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
        m_objPlotter.getDataToPlot(obj);
        m_objPlotter.start();
    }

    @Override
    public void setColor(Color[] colors, int nPeriodIndex) {
        // Index 0 is the up colour and index 1 the down colour; nPeriodIndex is ignored.
        m_objUpTrendColor = colors[0];
        m_objDownTrendColor = colors[1];
        m_objPlotter.start();
    }

    @Override
    public void setMethodType(int nStyle, int nType) {
        // nType selects the action: 0 changes the chart style, 1 adds an indicator from the
        // price-indicator list, 9 sets the point size; other values do nothing.
        if (nType == 0) {
            m_nChartTemplateType = GeneralMethods.setChartType(nStyle);
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        } else if (nType == 1) {

            // Style 0 adds nothing.
            if (nStyle == 0) {
                return;
            }
            m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nStyle))), m_objPlotter);

        } else if (nType == 9) {

            // Point size grows by 2 per style step: style 0 gives 2 and style 3 gives 8.
            m_nPointChartSize = nStyle + nStyle + 2;
            m_objPlotter.start();
        }

    }

    @Override
    public String getComponentsList() {
        // Builds the descriptor the configuration frame reads: sections separated by "#|", fields
        // by "|" and list items by "~", carrying the current period, width, dash values, the chart
        // type list with its selected index, and the indicator list.
        int chartTypeDefaultValue = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strChartTypeList = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";

        String strIndicatorListString = "";


        // Refreshes the default-values flag from the properties so getCheckFlag reflects what is
        // stored.
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false)));

        // The price-indicator map is read with the string keys "0" up to one below its size, and
        // each name is followed by "~".
        for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
            strIndicatorListString += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }

        String strStyleWidthHideAndShowConfig = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);

        strStyleWidthHideAndShowConfig += "#|" + 5001
                                          + "|"
                                          + m_objMainFrameClass.getStringToCorrespondingKey("SwingIndexValue")
                                          + "#|"
                                          + 5003
                                          + "|"
                                          + 1
                                          + "|"
                                          + "0"
                                          + "|"
                                          + String.valueOf(m_nSwingIndexValue)
                                          + "|"
                                          + "1"
                                          + "|"
                                          + Float.MAX_VALUE
                                          + "|"
                                          + String.valueOf(m_nLineWidth)
                                          + "|"
                                          + String.valueOf(m_objDashPattern[0])
                                          + "|"
                                          + String.valueOf(m_objDashPattern[1])
                                          + "#|"
                                          + 5001
                                          + "|"
                                          + m_objMainFrameClass.getStringToCorrespondingKey("ChartType")
                                          + "#|"
                                          + 5004
                                          + "|"
                                          + "0"
                                          + "|"
                                          + "0"
                                          + "|"
                                          + strChartTypeList
                                          + "|"
                                          + String.valueOf(chartTypeDefaultValue)
                                          + "#|"
                                          + 5001
                                          + "|"
                                          + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")
                                          + "#|"
                                          + 5004
                                          + "|"
                                          + "3"
                                          + "|"
                                          + "1"
                                          + "|"
                                          + strIndicatorListString
                                          + "|"
                                          + 0;

        return strStyleWidthHideAndShowConfig;
    }

    @Override
    public void setIndicatorName(String strIndicatorName) {
    }

    @Override
    public void deleteIndicator() {
        // Removes the whole plotter this indicator lives in, not just the indicator.
        m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);

    }

    @Override
    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objTemp) {
    }

    @Override
    public Color[] getIndicatorsColor() {
        // Fills and returns the shared array; slots 2 to 4 are never written here.
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    @Override
    public String getIndicatorClassName() {
        return "SwingIndex";
    }

    @Override
    public int getChartType() {
        return m_nChartTemplateType;
    }

    @Override
    public int getYAxisData() {
        return m_nYAxisData;
    }

    @Override
    public void createHorizontalLine() {
    }

    @Override
    public Vector getIndicatorVector() {
        // Both getters return the live cache itself, not a copy.
        return m_objDataValue;
    }

    @Override
    public Vector getNewPlotterIndicatorVector() {
        return m_objDataValue;
    }

    @Override
    public void setIndicatorMaxMinValue(float fMinValue, float fMaxValue) {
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
    public float getNearestLocation(int nIndex, float nValue) {
        // Reads the entry before nIndex; an index of 0 or one past the end throws.
        return ((float[]) m_objDataValue.get(nIndex - 1))[0];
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
    public float getValue(int nTickIndex, int nDataIndex) {
        // Out-of-range tick indexes give the default Y value instead of an exception; nDataIndex
        // must be 0 because each entry holds one float.
        if (nTickIndex < 0 || nTickIndex > m_objDataValue.size() - 1) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
        float[] value = (float[]) m_objDataValue.elementAt(nTickIndex);
        return value[nDataIndex];
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public String getIndicatorName() {
        return toString();
    }

    @Override
    public float getValue(int nTickIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {
        // The cache index is nTickIndex offset by nStartIndex.
        if (nTickIndex < 0 || nTickIndex + nStartIndex > m_objDataValue.size() - 1) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
        float[] value = (float[]) m_objDataValue.get(nTickIndex + nStartIndex);
        return value[nDataIndex];
    }

    @Override
    public void createSupportIndicators(GeneralizeConfigFrame objGeneralConfigFrame) {
    }

    @Override
    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    @Override
    public void clearAllVector() {
        // Empties the cache without setting m_bSaveVector; the empty check in computeCoordinates
        // still forces a rebuild.
        m_objDataValue.clear();
    }

    @Override
    public float[] getPeriodArray() {
        // A new one-element array on each call, holding the period as a float.
        float[] fPeriod = new float[1];
        fPeriod[0] = m_nSwingIndexValue;
        return fPeriod;
    }

    @Override
    public void setCheckFlag(boolean bCheckFlag, int nindex) {
        // Only index 100 has an effect: it stores the flag and writes the current settings to the
        // properties.
        if (nindex == 100) {
            this.m_bDefaultValues = bCheckFlag;

            // Keys and values must stay in the same positions; the names are the ones the
            // constructor reads back, so the saved settings become the defaults for new instances.
            String[] Keys = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "SwingIndexValue",
                             "Indicator Type", "Chart Type", "SetDefault", "Point Size"
            };
            Object[] Values = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1],
                               m_nSwingIndexValue, m_nSwingIndexType, m_nChartTemplateType, m_bDefaultValues, m_nPointChartSize};

            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, Keys, Values, toString());
        }

    }

    @Override
    public boolean getCheckFlag(int nindex) {
        // Returns the same flag whatever index is passed.
        return m_bDefaultValues;
    }

    @Override
    public int getChartTemplateType() {

        return m_nChartTemplateType;
    }

    @Override
    public void setPreviousChartTemplateType(int chartType) {
    }

    @Override
    public int getPreviousChartTemplateType() {
        return 0;
    }

    @Override
    public float getValueForPivotpointIntraDay(int k, int m) {
        return 0;
    }

    @Override
    public String getIndicatorString() {

        String strIndicatorListString = "";


        // Builds the same "~"-separated indicator list as getComponentsList.
        for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
            strIndicatorListString += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }
        return strIndicatorListString;

    }
}
