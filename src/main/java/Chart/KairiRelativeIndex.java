package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

/**
 * A class that implements KairiRelativeIndex. It stores the vector of
 * KairiRelativeIndex values. The KairiRelativeIndex is plotted in a Plotter
 * panel.
 */
class KairiRelativeIndex implements Indicator, ActionListener, GeneralConfigFrameInterface {

    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    private float m_nLineWidth;
    private BasicStroke m_objLineStyle;
    private float m_objDashPattern[];
    private Plotter m_objPlotter;
    private int m_nKairiRelativeIndexValue;
    private int m_nKairiRelativeIndexType;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private TGraph m_objMainFrameClass;
    private java.util.Vector m_objDataValue = new java.util.Vector(0);
    private ChartGenerator m_objChartGenerator;
    private boolean m_bSaveVector = true;
    private Color[] m_objColor = new Color[5];
    private int m_nChartTemplateType;
    private int m_nYAxisData;
    private boolean m_bDefaultValues;
     protected int m_nPointChartSize;
    /**
     * Constructor
     *
     */
    private KairiRelativeIndex() {
    }

    /**
     * Constructor
     *
     */
    public KairiRelativeIndex(TGraph objNewGraphTemplate) {
        this.m_objMainFrameClass = objNewGraphTemplate;
        m_objMainFrameClass.loadProperties();
        // Every saved setting is read under the key "KairiRelativeIndex_" plus a setting name,
        // with defaults used when it is absent: a period of 14, a line width of 0.7, dash values
        // of 1.0 and a point size of 0.
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, this.toString() + "_" + "Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, this.toString() + "_" + "Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = java.lang.Float.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Dash0", String.valueOf(1.0F)));
        m_objDashPattern[1] = java.lang.Float.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Dash1", String.valueOf(1.0F)));
        m_nLineWidth = java.lang.Float.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Width", String.valueOf(0.7F)));
        // Miter limit 10 and dash phase 0; the same stroke is rebuilt wherever width or dash
        // values change.
        m_objLineStyle = new BasicStroke(
                m_nLineWidth,
                BasicStroke.CAP_SQUARE,
                BasicStroke.JOIN_MITER,
                10.f, m_objDashPattern, 0.0F);
        m_nKairiRelativeIndexValue = java.lang.Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Period", String.valueOf(14)));
        m_nKairiRelativeIndexType = java.lang.Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Indicator Type", String.valueOf(1)));
        m_nChartTemplateType = java.lang.Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Chart Type", String.valueOf(1)));
        m_bDefaultValues = java.lang.Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "SetDefault",String.valueOf(false)));
        m_nPointChartSize=java.lang.Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Point Size", String.valueOf(0)));
        createPopUpMenu();
        // m_nYAxisData is fixed at 1 and passed to the chart generator on each draw.
        m_objChartGenerator = new ChartGenerator(objNewGraphTemplate);
        m_nYAxisData = 1;
    }

    private void createPopUpMenu() {
        // An AWT popup is built when the web-for-Swing flag is off, and a Swing popup otherwise;
        // exactly one of the two is non-null.
        if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("Configure KairiRelative Index", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null,"HideShowOnOff", this, m_objMainFrameClass);
        } // swing
        else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("Configure KairiRelative Index", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null,"HideShowOnOff", this, m_objMainFrameClass);
        }
    }

    /**
     * Method to set the Chart Template Type
     * @param nChartTemplateType
     */
    public void setChartTemplateType(int nChartTemplateType){
        m_nChartTemplateType = nChartTemplateType;
    }

    /**
     * Method to set the LTP Min value
     * @param nLTPMin
     */
    public synchronized void setLTPMin(float nLTPMin) {
    }

    /**
     * Method to set the LTP Max value
     *
     * @param nLTPMax
     */
    public synchronized void setLTPMax(float nLTPMax) {
    }

    /**
     * A method to set the compute flag
     * @param bCompute boolean value to be set.
     */
    public void setComputeFlag(boolean bCompute){
    }

    /**
     * A method to get the period(value in case, KairiRelativeIndex only)
     */
    public synchronized int gePeriod() {
        return m_nKairiRelativeIndexValue;
    }

    /**
     * A method to get the type of indicator
     */
    public synchronized int getType() {
        return m_nKairiRelativeIndexType;
    }

    /**
     * Method to set the width and pattern of the line to be drawn
     */
    public void setIndicatorStroke(Plotter nPlotter) {
        m_objLineStyle = new BasicStroke(
                m_nLineWidth,
                BasicStroke.CAP_SQUARE,
                BasicStroke.JOIN_MITER,
                10.f, m_objDashPattern, 0.0F);
        nPlotter.setCheckRepaint(1);
        nPlotter.repaint();
    }

    /**
     * Method to get the information about the indicator
     */
    public synchronized String toString() {
        return "KairiRelativeIndex";
    }

    /**
     * A method to compute the last coordinate of KairiRelativeIndex.
     * @param nGraphTick vector cantaining the graphical ticks.
     */
    public void computeLastTick(java.util.Vector<Tick> nGraphTick) {
        float nSum = 0;
        float nKairi = 0;

        // At least period + 2 ticks are required before the last value is recomputed; with fewer,
        // the vector is left unchanged.
        if (nGraphTick.size() <= m_nKairiRelativeIndexValue + 1) {
            return;
        }

        // When the data vector already holds one value per tick, the newest tick has been updated
        // rather than appended, so its stale value is dropped and recomputed below.
        if (nGraphTick.size() == m_objDataValue.size()) {
            m_objDataValue.remove(m_objDataValue.size() - 1);
        }

        // Sums the last m_nKairiRelativeIndexValue prices, counting down from the newest tick; the
        // size guard above keeps every index in range.
        for (int i = nGraphTick.size() - 1; i > nGraphTick.size() - 1 - m_nKairiRelativeIndexValue; i--) {
           nSum += nGraphTick.elementAt(i).m_nLTP;
        }

        float nMean = nSum / (float) m_nKairiRelativeIndexValue;

       // KRI is the percent distance of the latest close from its simple moving average: with
       // period 3 and closes 10, 11, 12 the mean is 11 and the result is (12 - 11) / 11 * 100,
       // about 9.09. A mean of zero gives an infinite or NaN value.
       nKairi=((nGraphTick.elementAt(nGraphTick.size()-1).m_nLTP - nMean)/nMean)*100;

        m_objDataValue.add(new float[]{nKairi});
    }
    
    /**
     * This method returns the vector of the KairiRelativeIndex data.
     *
     * @param nGraphTick vector storing the graphical tick data.
     * @param nStartIndex numerical tick index that defines the starting window
     * of the parent plotter panel.
     * @param nEndIndex numerical tick index that defines the ending window of
     * the parent plotter panel.
     * @param nTimeIndex time period for which KairiRelativeIndex is to calculated.
     * @return java.util.Vector vector storing the KairiRelativeIndex values
     * present in the parent graph.
     */
    public synchronized java.util.Vector computeCoordinates(java.util.Vector<Tick> nGraphTick, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {

        int i,j;
        float nSum = 0;
        float nMean = 0;
        float nKairi = 0;

        // With fewer ticks than the period, no value can be formed, so an empty vector is stored
        // and returned.
        if (nGraphTick.size() < nPeriod) {
            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue = new java.util.Vector(0);
            return m_objDataValue;
        }

        // Values are rebuilt only when m_bSaveVector is set (as setPeriod does) or nothing has
        // been computed yet; otherwise the cached vector is returned as is.
        if (m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null) {

            try {
                m_objDataValue.clear();
                m_objDataValue = null;
                // The capacity is 1.2 times the tick count with growth steps of 0.2 times it, so
                // 100 ticks give 120 slots that grow by 20.
                m_objDataValue = new java.util.Vector(java.lang.Math.round(nGraphTick.size() * 1.2f), java.lang.Math.round(nGraphTick.size() * 0.2f));

                // This is for numerical ticks which don't have time-period
                for (i = 0; i < nStartIndex + nPeriod - 1; i++) {
                    // Leading positions without a full window are filled with the 1e-11f marker so
                    // that entry i of the vector still matches tick i; getValue returns the same
                    // marker for out-of-range ticks.
                    m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                }
                // The first full window ends at nStartIndex + nPeriod - 1; with a start of 0
                // and period 14 the first real value is at tick 13, computed from ticks 0 to 13.
                for (i = nStartIndex + nPeriod - 1; i < nGraphTick.size(); i++) {
                    nSum = 0;
                    nMean = 0;
                    // Recomputes each window from scratch, so the cost is ticks times period
                    // rather than a running sum.
                    for (j = i; j >= i - nPeriod + 1; j--) {
                        nSum += nGraphTick.elementAt(j).m_nLTP;
                    }
                    nMean = nSum / nPeriod;
                    
                    nKairi=((nGraphTick.elementAt(i).m_nLTP - nMean)/nMean)*100;

                    
                    m_objDataValue.add(new float[]{nKairi});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clearing the flag makes later calls reuse the vector until setPeriod asks for a
            // rebuild.
            m_bSaveVector = false;
        }
        return m_objDataValue;
    }

    public void draw(java.awt.Graphics nGraphic, java.util.Vector nGraphTick, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag) {
        m_objChartGenerator.generateChart(nGraphic, nGraphTick, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle,this.m_nPointChartSize);
    }

    public void showPopMenu(java.awt.event.MouseEvent nMouseEvent, Plotter objPlotter) {
        if (m_objPopupMenu != null) {
            // The AWT popup must belong to the plotter before it can be shown there, so it is
            // added once on first use.
            if (null == m_objPopupMenu.getParent()) {
                objPlotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(objPlotter, nMouseEvent.getX(), nMouseEvent.getY());
        } // swing
        else {
            m_objJPopupMenu.show(objPlotter, nMouseEvent.getX(), nMouseEvent.getY());
        }
        // The plotter of the latest click is remembered; later menu actions and setters act on it.
        m_objPlotter = objPlotter;
    }

    public void actionPerformed(java.awt.event.ActionEvent nActionEvent) {

        if (nActionEvent.getActionCommand().equals("Configure KairiRelative Index")) {
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
        // Runs for every command, including the configure command handled just above.
        GeneralMethods.setPopUpAction("Configure KairiRelative Index", m_objMainFrameClass, m_objPlotter, this, nActionEvent);

    }

    /**
     * A method to get the period(value in case, KairiRelativeIndex only)
     */
    public synchronized int getPeriod() {
        return m_nKairiRelativeIndexValue;
    }

    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
        // The bounds check covers nStartIndex + nIndex, the index that the read uses.
        if (nIndex < 0 || nStartIndex + nIndex > m_objDataValue.size() - 1) {
            return "";
        } else {
            // The label reads as the localized indicator name, the period in brackets, then the
            // value formatted by the plotter.
            return m_objMainFrameClass.getStringToCorrespondingKey(toString()) + "[" + m_nKairiRelativeIndexValue + "]" + ":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objDataValue.get(nStartIndex + nIndex))[0]);
        }
    }

    /**
     * A method to set the computed values of KairiRelativeIndex
     *
     * @param nKairiRelativeIndexVector java.util.Vector of values of KairiRelativeIndex
     */
    public synchronized void setIndicatorVector(java.util.Vector nKairiRelativeIndexVector) {
        m_objDataValue = (java.util.Vector) nKairiRelativeIndexVector.clone();
    }

    /**
     * Not supported by this indicator.
     *
     * @param size the size of the array.
     * @return always null.
     */
    public String[] getArray(int nIndex) {
        return null;
    }

    public String saveConfigurationString() {
        String m_sPeriod = "";
        String m_sLineWidth = "";
        String m_sDashPattern0 = "";
        String m_sDashPattern1 = "";
        String m_sUpTrendColor = "";
        String m_sDownTrendColor = "";
        String m_sChartType = "";
        String m_sRatio = "";



        m_sPeriod = String.valueOf(m_nKairiRelativeIndexValue);
        m_sLineWidth = String.valueOf(m_nLineWidth);
        m_sDashPattern0 = String.valueOf(m_objDashPattern[0]);
        m_sDashPattern1 = String.valueOf(m_objDashPattern[1]);
        m_sUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        m_sDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        m_sChartType = String.valueOf(m_nChartTemplateType);
        // The panel height is saved as a percent of the center panel, for example 150 px of 600 px
        // saved as 25.0.
        m_sRatio = String.valueOf((float) m_objPlotter.getHeight() / (float) m_objMainFrameClass.m_objCenterPanel.getHeight() *100);

        
        // Fields are separated by "|" after an "@#" prefix and the class name; loadTemplateObject
        // reads them back in this same order, so the two methods must change together.
        return ("@#" + "|" + this.getClass().getName() + "|" + m_sPeriod + "|" + m_sLineWidth + "|"
                + m_sDashPattern0 + "|" + m_sDashPattern1 + "|" + m_sUpTrendColor + "|" + m_sDownTrendColor + "|"
                + m_sChartType+ "|" + m_sRatio + "|" + String.valueOf(m_objPlotter.getHideUnhideIndicatorOnOff())+"|"+m_nPointChartSize);
    }

    /**
     * Method to get the configuration parameters from a template file
     * @param nFileName A String containing the information of indicator
     * @param nMainFrame TGraph class object
     */
    public void loadTemplateObject(String nFileName, TGraph nMainFrame) {
        this.m_objMainFrameClass = nMainFrame;
        float nRatio=0;
        
        // The template string is split on "#": the first token is a flag that decides whether
        // tools load, the second holds this indicator's fields, and each later token describes a
        // tool or an indicator drawn on the same plotter.
        StringTokenizer objToken = new StringTokenizer(nFileName, "#");
        String m_sIndicatorPointer = objToken.nextToken();
        String m_sInfo = objToken.nextToken();
        StringTokenizer objIndicatorToken = new StringTokenizer(m_sInfo, "|");
        // skip the class name
        objIndicatorToken.nextToken();
        m_nKairiRelativeIndexValue = Integer.parseInt(objIndicatorToken.nextToken());
        m_nLineWidth = java.lang.Float.parseFloat(objIndicatorToken.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = java.lang.Float.parseFloat(objIndicatorToken.nextToken());
        m_objDashPattern[1] = java.lang.Float.parseFloat(objIndicatorToken.nextToken());
        m_objLineStyle = new BasicStroke(
                m_nLineWidth,
                BasicStroke.CAP_SQUARE,
                BasicStroke.JOIN_MITER,
                10.f, m_objDashPattern, 0.0F);
        String m_sUpTrendColor = objIndicatorToken.nextToken();
        String m_sDownTrendColor = objIndicatorToken.nextToken();
        m_nChartTemplateType = Integer.parseInt(objIndicatorToken.nextToken());
        // The ratio is the saved panel height percent and decides the height of the new plotter.
        nRatio = -1;
        nRatio = Float.parseFloat(objIndicatorToken.nextToken());
        m_objUpTrendColor = GeneralMethods.getColorFromString(m_sUpTrendColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(m_sDownTrendColor);
        m_nKairiRelativeIndexType = 1;
        createPopUpMenu();
        // The indicator is registered and its plotter is created before any nested tools or
        // indicators are read, because those are attached to the plotter returned by lastElement.
        m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
        m_objMainFrameClass.addPlotter(this, nRatio);
        Plotter nPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
        nPlotter.setConfigFrame(this);

        // The hide-or-show flag and the point size are optional trailing fields, so shorter
        // template strings still load.
        if(objIndicatorToken.hasMoreTokens())
            m_objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(objIndicatorToken.nextToken()));
        
        if (objIndicatorToken.hasMoreTokens())
            m_nPointChartSize= Integer.parseInt(objIndicatorToken.nextToken());


        while (objToken.hasMoreTokens()) {
            String nStr = objToken.nextToken();

            StringTokenizer objCheckTypeToken = new StringTokenizer(nStr, "|");
            // The first "|" field of a nested entry is a numeric type flag and must parse as an
            // integer.
            int nFlag = Integer.parseInt(objCheckTypeToken.nextToken());
            // 3 marks a tool entry
            if (nFlag == 3) {

                if (m_sIndicatorPointer.equals("true")) {
                    String nToolName = objCheckTypeToken.nextToken();

                    try {
                        // The tool class is loaded by name from the Chart package; a failure is
                        // printed and that entry is skipped without stopping the rest.
                        Tools objTool = (Tools) Class.forName("Chart." + nToolName).newInstance();

                        objTool.loadTemplateObject(nStr, m_objMainFrameClass);
                        nPlotter.m_objToolsTickListVector.addElement(objTool);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                String nIndicatorName = objCheckTypeToken.nextToken();
                try {

                    Indicator objIndicator = (Indicator) Class.forName("Chart." + nIndicatorName).newInstance();
                    objIndicator.loadTemplateObject(nStr, m_objMainFrameClass);

                    GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                    GeneralConfigFrameInterface objConfigFrameInterface;
                    nPlotter.m_objIndicatorConfigListVector.add(objIndicator);
                    
                    // Reads back the entry just added, so the config frame is keyed by that
                    // indicator's own class name.
                    objConfigFrameInterface = (GeneralConfigFrameInterface) nPlotter.m_objIndicatorConfigListVector.elementAt(nPlotter.m_objIndicatorConfigListVector.size() - 1);
                    String nIndicatorClassName = objConfigFrameInterface.getIndicatorClassName();
                    objGeneralConfigFrameClass.m_objIndicator = objConfigFrameInterface;
                    objGeneralConfigFrameClass.m_objPlotter = nPlotter;
                    objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (java.util.Vector) nPlotter.m_objIndicatorConfigListVector.clone();
                    nPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(nIndicatorClassName, objGeneralConfigFrameClass);
                    if (objConfigFrameInterface instanceof Indicator) {
                        ((Indicator) objConfigFrameInterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The stroke is rebuilt from the loaded width and dash values and the plotter is
        // repainted.
        setIndicatorStroke(nPlotter);
    }

    /**
     * Method to set the plotter pointer.
     * @param m_objPlotter Plotter object
     */
    public void setGeneralConfigPanel(Plotter m_objPlotter) {
        this.m_objPlotter = m_objPlotter;
    }

    /**
     * Method to set the line width and line style (solid or dotted)
     * @param nWidth fload value containing the line width
     * @param nDash float value containing the line style
     */
    public void setWidthAndStyle(float nWidth, float[] nDash) {
        m_nLineWidth = nWidth;
        m_objDashPattern = nDash;
        m_objLineStyle = new BasicStroke(
                m_nLineWidth,
                BasicStroke.CAP_SQUARE,
                BasicStroke.JOIN_MITER,
                10.f, m_objDashPattern, 0.0F);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    /**
     * Method to get the indicator line width
     */
    public float getWidth() {
        return m_nLineWidth;
    }

    /**
     * Method to get the line style of the indicator (solid or dotted)
     */
    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    /**
     * Method to set the period value to calculate the indicator values
     * @param valuesObject float array containing the period values
     */
    public void setPeriod(float valuesObject[], int nNumberOfValues) {
        // Only the first value is used, truncated to an int, so 14.9 becomes 14.
        m_nKairiRelativeIndexValue = (int) valuesObject[0];
        for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
            m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
        }
        java.util.Vector nTempVector = new java.util.Vector();
        // Forces a full rebuild over all of the data with the new period before the plotter gets
        // the new values.
        m_bSaveVector = true;
        java.util.Vector nVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nKairiRelativeIndexValue, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
        m_objPlotter.getDataToPlot(nVector);
        m_objPlotter.start();
    }

    /**
     * Method to set the colors to the UpTrend Color and DownTrend Colors.
     * @param objColor indicator colors; index 0 is the uptrend color, index 1
     * the downtrend color
     */
    public void setColor(Color[] objColor, int nType) {
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];
        m_objPlotter.start();
    }

    /**
     * Method to set the charttype or apply indicators
     */
    public void setMethodType(int nChartOrIndicatorType, int nIndicatorMethodEventType) {
        if (nIndicatorMethodEventType == 9) {
             // The point size is twice the selected index plus 2, so index 3 gives 8.
             m_nPointChartSize=((nChartOrIndicatorType+nChartOrIndicatorType)+2); 
            m_objPlotter.start();  
         }
        else if (nIndicatorMethodEventType == 0) {
            // Event type 0 changes the chart style, refreshes the config frame and recomputes the
            // plotter range; type 1 applies a price indicator, where index 0 does nothing.
            m_nChartTemplateType = GeneralMethods.setChartType(nChartOrIndicatorType);
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        } else if (nIndicatorMethodEventType == 1) {
            if (nChartOrIndicatorType == 0) {
            } else {
                m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nChartOrIndicatorType))), m_objPlotter);
            }
        }
    }

    public String getComponentsList() {
        int nSelectedItemIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String m_sChartStyle = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        m_bDefaultValues = java.lang.Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "SetDefault",String.valueOf(false)));
        String m_sDefaultChartNotApplyList = "";
        for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
            m_sDefaultChartNotApplyList = m_sDefaultChartNotApplyList + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }

        String m_sList = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);

                        // Each "#|500x|" block describes one config control: a label, a period
                        // field with a minimum of 1 and a maximum of Float.MAX_VALUE, the chart
                        // style list, and the list of indicators that can be applied.
                        return (m_sList + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|5003|1|0|" + m_nKairiRelativeIndexValue + "|1|" + java.lang.Float.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|5004|0|0|" + m_sChartStyle + "|" + String.valueOf(nSelectedItemIndex) + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|5004|3|1|" + m_sDefaultChartNotApplyList + "|0");
    
    }

    /**
     * Method to delete the indicator
     */
    public void deleteIndicator() {
        m_objMainFrameClass.deleteSelectedPlotter(this.m_objPlotter);
    }

    /**
     * Method to get the color of the indicator
     * @return A color array containing the color of the indicator
     */
    public Color[] getIndicatorsColor() {
        // Returns the shared field array, so callers see later color changes in it.
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    /**
     * Method to get the name of the indicator
     * @return A String containing name of the indicator
     */
    public String getIndicatorClassName() {
        return "KairiRelativeIndex";

    }

    public void setIndicatorName(String nString) {
    }

    public void setStudiesUsed(Plotter nPlotter, GeneralConfigFrameInterface object) {
    }

    /**
     * Method to get the Chart type of the indicator
     * @return A integer containing the type of the indicator
     */
    public int getChartType() {
        return m_nChartTemplateType;
    }

    /**
     * Method to get YAxis data of the indicator
     * @return A integer containing the yaxis data of the indicator
     */
    public int getYAxisData() {
        return m_nYAxisData;
    }

    public void createHorizontalLine() {
    }

    /**
     * Method to get the Vector containing the indicator values
     * @return A Vector containing the values of the indicator
     */
    public java.util.Vector getIndicatorVector() {
        return m_objDataValue;
    }

    /**
     * Method to get the Vector containing the indicator values
     * @return A Vector containing the values of the indicator
     */
    public java.util.Vector getNewPlotterIndicatorVector() {
        return m_objDataValue;
    }

    public void computeCoordinates(java.awt.Graphics nGraphic, java.util.Vector nGraphValue, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, java.util.Vector<Tick> nGraphTick) {
    }

    public void setIndicatorMaxMinValue(float nViewMin, float nViewMax) {
    }

    public float getIndicatorMax() {
        return 0;
    }

    public float getIndicatorMin() {
        return 0;
    }

    /**
     * It returns the indicator value stored just before the given location.
     *
     * @param nLocation location whose preceding value is returned.
     * @param nValue not used.
     */
    public float getNearestLocation(int nLocation, float nValue) {
        // nLocation must be at least 1, because the value read is the one just before it.
        return ((float[]) m_objDataValue.get(nLocation - 1))[0];
    }

    /**
     * Method to get the list of indicator names
     * @return A String array containing names of the indicator
     */
    public String[] getOperandNamesList() {
        return new String[]{this.toString()};
    }

    /**
     * Method to get the data indexes of the indicator operands
     * @return An integer array containing the data indexes
     */
    public int[] getOperandDataIndexsList() {
        return new int[]{0};
    }

    public float getValue(int nTickNumber, int nIndex) {
        if (nTickNumber < 0 || nTickNumber > m_objDataValue.size() - 1) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        } else {
            return ((float[]) m_objDataValue.elementAt(nTickNumber))[nIndex];
        }

    }

    public int getCount() {
        return 0;
    }

    public String getIndicatorName() {
        return this.toString();
    }

    public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {
        // The requested row is offset by nStartIndex; rows outside the vector give the 1e-11f
        // marker used for empty positions.
        if (nIndex >= 0 && nIndex + nStartIndex <= m_objDataValue.size() - 1) {
            return ((float[]) m_objDataValue.get(nIndex + nStartIndex))[nDataIndex];
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    public void createSupportIndicators(GeneralizeConfigFrame nGeneralConfigFrame) {
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    public void clearAllVector() {
        m_objDataValue.clear();
    }

    public float[] getPeriodArray() {
        float[] m_fPeriod = new float[1];
        m_fPeriod[0] = m_nKairiRelativeIndexValue;
        return m_fPeriod;
    }

    public void setCheckFlag(boolean bCheckValue, int nIndex) {
        // Only type 100 takes effect: the current settings are written as defaults under this
        // indicator's property prefix.
        if (nIndex == 100) {
            m_bDefaultValues = bCheckValue;
            String[] m_sKeyArray = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Period", "Indicator Type", "Chart Type", "SetDefault","Point Size"};
            // Values must stay in the same order as the keys above.
            Object[] m_sValueArray = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nKairiRelativeIndexValue, m_nKairiRelativeIndexType, m_nChartTemplateType, m_bDefaultValues,m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, m_sKeyArray, m_sValueArray, this.toString());
        }
    }

    public boolean getCheckFlag(int nIndex) {
        return m_bDefaultValues;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int m_nChartType) {
    }

    public int getPreviousChartTemplateType() {
         return 0;
    }
    public float getValueForPivotpointIntraDay(int n_I, int n_TickNumber) {
        return 0;
    }
    public String getIndicatorString() {
         String m_sDefaultChartNotApplyList="";
         for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
            m_sDefaultChartNotApplyList=m_sDefaultChartNotApplyList+ String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }
          return m_sDefaultChartNotApplyList;
        
    }

}
