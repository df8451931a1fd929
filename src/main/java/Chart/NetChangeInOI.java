/*
 * Keeps a series of net open-interest change values taken from Tick objects and draws it in its
 * own plotter through ChartGenerator. The constructor reads width, dash pattern, colors, chart
 * type and point size from the main frame's properties, and loadTemplateObject rebuilds the same
 * settings from a saved template string in the field order that saveConfigurationString writes.
 * computeCoordinates fills the series from the full tick vector when it is empty, computeLastTick
 * rewrites or appends the newest entry, and draw, getValue and getArray read it back. m_objPlotter
 * is assigned only in showPopMenu and setGeneralConfigPanel, and it must be set before draw,
 * getArray, saveConfigurationString or any setter that calls start() on it.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Acts as an Indicator for data and drawing, as a GeneralConfigFrameInterface for the
 * configuration dialog, and as the ActionListener for its own popup menu items.
 */
class NetChangeInOI implements Indicator, GeneralConfigFrameInterface, ActionListener {

    /**
     * Leaves every field at its default with no main frame, so loadTemplateObject has to run
     * before the object can draw or be configured.
     */
    public NetChangeInOI() {
    }
    public NetChangeInOI(TGraph objMainFrameClass) {
        m_objMainFrameClass = objMainFrameClass;
        // Properties are loaded first because every setting below is read from m_objProperties.
        m_objMainFrameClass.loadProperties();
        // Passed unchanged to generateChart in draw and returned by getYAxisData.
        m_nYAxisData = 9;
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        // Each key has the "NetChangeInOI_" prefix, and a missing key falls back to the
        // ChartConstants trend color.
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "NetChangeInOI_Uptrend Color", String.valueOf(ChartConstants.UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "NetChangeInOI_Downtrend Color", String.valueOf(ChartConstants.DOWNTREND_COLOR));
        m_objDashPattern = new float[2];
        // With no stored values the dash pattern is {1.0, 1.0} and the width is 0.7, giving a thin
        // dotted stroke.
        m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("NetChangeInOI_Dash0", String.valueOf(1.0F))).floatValue();
        m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("NetChangeInOI_Dash1", String.valueOf(1.0F))).floatValue();
        m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("NetChangeInOI_Width", String.valueOf(0.7F))).floatValue();
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10F, m_objDashPattern, 0.0F);
        // Chart type defaults to 2 and previous chart type to 1; the previous type is only
        // returned by getPreviousChartTemplateType while the chart is invisible.
        m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("NetChangeInOI_Chart Type", String.valueOf(2))).intValue();
        m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("NetChangeInOI_Previous Chart Type", String.valueOf(1))).intValue();
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("NetChangeInOI_SetDefault", String.valueOf(false))).booleanValue();
        // getDecimalFormat(0) yields "#0", so getValue rounds values to whole numbers.
        this.m_objNumberFormat = new DecimalFormat(getDecimalFormat(0));
        // The key is built from toString(), giving "NetChangeInOI_Point Size", the same prefix as
        // the other keys.
        m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Point Size", String.valueOf(0))).intValue();
        createPopUpMenu();
    }

    /**
     * Builds a DecimalFormat pattern with nLength fixed decimals, for example 2 gives "#0.00",
     * while 0 or a negative length gives "#0" with no decimal point.
     */
    public String getDecimalFormat(int nLength)
    {
        String strPrefix = "#0.";
        if (nLength <= 0)
            strPrefix = "#0";
        for (int nCount = 0; nCount < nLength; nCount++)
            strPrefix += "0";

        return strPrefix;
    }

    /**
     * A menu is created only for the ticker-plant chart type; the web flag chooses between the AWT
     * and the Swing menu. Each call builds a new menu and replaces the earlier one.
     */
    private void createPopUpMenu() {
        if (m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) {
            if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
                m_objPopupMenu = new IndicatorPopupMenu();
                m_objPopupMenu.initialize("Configure NetChange In OI", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
            } else {
                m_objJPopupMenu = new IndicatorJPopupMenu();
                m_objJPopupMenu.initialize("Configure NetChange In OI", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
            }
        }
    }

    /**
     * An empty series draws nothing; otherwise the values are scaled between the plotter's global
     * max and min and drawn with the current stroke, colors and point size.
     */
    public void draw(Graphics objGraphics, Vector objTickVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag) {
        if (this.m_objNetChangeInOIVector.isEmpty()) {
            return;
        }
        this.m_objChartGenerator.generateChart(objGraphics, this.m_objNetChangeInOIVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, this.m_objPlotter.m_nGlobalMax, this.m_objPlotter.m_nGlobalMin, 0, this.m_nChartTemplateType, this.m_nYAxisData, this.m_objPlotter, this.m_objUpTrendColor, this.m_objDownTrendColor, true, this.m_objLineStyle, this.m_nPointChartSize);
    }

    public void computeCoordinates(Graphics objGraphics, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objTicks) {
    }

    public int getPeriod() {
        return 0;
    }

    public int getType() {
        return 0;
    }

    public void setLTPMin(float f) {}

    public void setLTPMax(float f) {}

    /**
     * Returns a two-element array that stays all null when nIndex is out of range; otherwise slot
     * 0 is an empty label and slot 1 is the value at nIndex plus m_nNewStartIndex, formatted with
     * the plotter's number format.
     */
    public String[] getArray(int nIndex) {
        String strArray[] = new String[2];
        if ((nIndex < 0) || ((nIndex + this.m_nNewStartIndex) > (this.m_objNetChangeInOIVector.size() - 1))) {
            return strArray;
        }
        strArray[0] = "";
        strArray[1] = this.m_objPlotter.m_objNumberFormat.format(((float[]) this.m_objNetChangeInOIVector.elementAt(nIndex + this.m_nNewStartIndex))[0]);
        return strArray;
    }

    public Vector getIndicatorVector() {
        return this.m_objNetChangeInOIVector;
    }

    public void setIndicatorMaxMinValue(float nMin, float nMax) {
        this.m_nNetChangeInOIMax = nMax;
        this.m_nNetChangeInOIMin = nMin;
    }

    public float getIndicatorMax() {
        return 0.0F;
    }

    public float getIndicatorMin() {
        return this.m_nNetChangeInOIMin;
    }

    public void setComputeFlag(boolean bUseDataFromVector) {
        this.m_bSetCalcPeriod = bUseDataFromVector;
    }

    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrameObject) {}

    /**
     * Reads slot nType of the entry at nOffSet plus nIndex and returns the default Y value when
     * that entry does not exist. The value is passed through the "#0" format and parsed back, so
     * 1234.6 becomes "1235" and then 1235.0.
     */
    public float getValue(int nIndex, int nType, int nOffSet, int nVisibleCount) {
        if ((this.m_objNetChangeInOIVector.size() - 1) < (nOffSet + nIndex)) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
        if ((nIndex < 0) || (nIndex > this.m_objNetChangeInOIVector.size() - 1)) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
        float nActualValue = ((float[]) this.m_objNetChangeInOIVector.elementAt(nOffSet + nIndex))[nType];
        return m_objNumberFormat.parse(m_objNumberFormat.format(nActualValue), new ParsePosition(0)).floatValue();
    }

    /**
     * Empties the series but keeps the same Vector object, so the next computeCoordinates call
     * rebuilds it.
     */
    public void clearAllVector() {
        if (this.m_objNetChangeInOIVector != null)
            this.m_objNetChangeInOIVector.clear();
    }

    public float[] getPeriodArray() {
        return null;
    }

    /**
     * Rebuilds the series only when it is empty; a filled series is returned unchanged, and
     * computeLastTick then keeps it current. The new Vector gets a capacity of 1.2 times the tick
     * count and a growth step of 0.2 times it, for example 100 ticks give 120 and 20. With fewer
     * than three ticks the step rounds to 0, and Vector then doubles its capacity instead.
     */
    public Vector computeCoordinates(Vector<Tick> objTickDataVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        if (this.m_objNetChangeInOIVector.isEmpty() || (this.m_objNetChangeInOIVector == null)) {
            this.m_objNetChangeInOIVector.clear();
            this.m_objNetChangeInOIVector = null;
            this.m_objNetChangeInOIVector = new Vector(Math.round(objTickDataVector.size() * 1.2F), Math.round(objTickDataVector.size() * 0.2F));
            // Without chart types the new, empty series is returned and nothing is drawn.
            if (m_objMainFrameClass.m_objChartTypes == null) {
                return this.m_objNetChangeInOIVector;
            }
            // The text of the first data-type button in the menu panel decides which branch fills
            // the series.
            String previousLabel = m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getText();
            if ((!previousLabel.trim().equalsIgnoreCase("1 Minute")) && (!previousLabel.trim().equalsIgnoreCase("3 Minute"))) {
                // Only 1 and 3 minute data carry open interest changes; other intervals get zero entries
                for (int nCount = 0; nCount < objTickDataVector.size(); nCount++) {
                    this.m_objNetChangeInOIVector.add(new float[]{0.0F});
                }
            } else {
                // Adds one entry per tick in tick order, so series index n matches tick index n,
                // with the net change in slot 0 and the last traded price in slot 1.
                for (int nCount = 0; nCount < objTickDataVector.size(); nCount++) {
                    Tick objTickData = objTickDataVector.elementAt(nCount);
                    this.m_objNetChangeInOIVector.add(new float[]{objTickData.m_nNetChangeInOI, objTickData.m_nLTP});
                }
            }
        }
        return this.m_objNetChangeInOIVector;
    }

    /**
     * Rebuilds the menu on every call. The AWT menu is attached to the plotter once, while it has
     * no parent, and is then shown at the mouse position.
     */
    public void showPopMenu(MouseEvent objMouseEvent, Plotter objPlotter) {
        createPopUpMenu();
        if (m_objPopupMenu != null) {
            if (null == this.m_objPopupMenu.getParent()) {
                objPlotter.add(this.m_objPopupMenu);
            }
            this.m_objPopupMenu.show(objPlotter, objMouseEvent.getX(), objMouseEvent.getY());
        } else {
            this.m_objJPopupMenu.show(objPlotter, objMouseEvent.getX(), objMouseEvent.getY());
        }
        // Remembers the plotter so that later menu actions and setters work on the plotter that
        // was clicked.
        this.m_objPlotter = objPlotter;
    }

    /**
     * Reads the net change straight from the main frame's m_objData at nIndex, not from the
     * series, and ignores nStartIndex. The result is the localized label for "NetChangeInOI", a
     * colon and the value; out-of-range indexes give an empty string.
     */
    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount)
    {
        if ((nIndex >= 0) && (nIndex < nVisibleCount) && (nIndex < m_objMainFrameClass.m_objData.size())) {
            long nLabelValue = m_objMainFrameClass.m_objData.get(nIndex).m_nNetChangeInOI;
            return m_objMainFrameClass.getStringToCorrespondingKey(toString()) + ":" + nLabelValue;
        } else {
            return "";
        }
    }

    public void createHorizontalLine() {
    }

    public float getNearestLocation(int nIndex, float nValue) {
        // nIndex is taken as one-based; a key of 0, or one past the vector size, throws.
        return ((float[]) this.m_objNetChangeInOIVector.get(nIndex - 1))[0];
    }

    public int getChartType() {
        return m_nChartTemplateType;
    }

    public int getYAxisData() {
        return this.m_nYAxisData;
    }

    public Vector getNewPlotterIndicatorVector() {
        return m_objNetChangeInOIVector;
    }

    /**
     * Joins the price-indicator names stored under the keys "0", "1" and so on, putting "~" after
     * each, so two names A and B give "A~B~". A missing key becomes the text "null".
     */
    public String getIndicatorString() {
        String strIndStr = "";
        for (int nCnt = 0; nCnt < m_objMainFrameClass.m_objPriceIndicatorHash.size(); nCnt++) {
            strIndStr = strIndStr + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nCnt))) + "~";
        }
        return strIndStr;
    }

    /**
     * Writes the marker, the class name, width, both dash values, both colors, chart type, panel
     * height percent, hide flag and point size, separated by '|'. This matches the order
     * loadTemplateObject reads after skipping the class name.
     */
    public String saveConfigurationString() {
        String strConfiguration = "";
        String strIndWidth = String.valueOf(m_nLineWidth);
        String strDash0 = String.valueOf(m_objDashPattern[0]);
        String strDash1 = String.valueOf(m_objDashPattern[1]);
        String strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        // Stores the plotter's height as a percent of the center panel's height, for example 150
        // of 600 pixels gives "25.0".
        String strFiledName = String.valueOf(((float)m_objPlotter.getHeight() / (float)m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100);

        strConfiguration = "@#|" + this.getClass().getName() + "|" + strIndWidth + "|" + strDash0 + "|" + strDash1 + "|" + strUpTrendColor + "|" + strDownTrendColor + "|" + m_nChartTemplateType + "|" +strFiledName + "|"+ m_objPlotter.getHideUnhideIndicatorOnOff() +"|" + m_nPointChartSize;
        return strConfiguration;
    }

    /**
     * Splits the template on '#'. The first token is a global flag compared with "true", the
     * second holds this indicator's '|'-separated settings, and each further token describes a
     * tool or an indicator to load into this plotter.
     */
    public void loadTemplateObject(String strValue, TGraph objMainFrameClass) {
        m_objMainFrameClass = objMainFrameClass;
        // The display table is built only the first time, and m_bCheckDisplayTable records that
        // this has happened.
        if (!m_objMainFrameClass.m_bCheckDisplayTable) {
            m_objMainFrameClass.addTable();
            m_objMainFrameClass.m_objDisplayTable.buildUI();
            m_objMainFrameClass.m_bCheckDisplayTable = true;
        }
        if (m_objMainFrameClass.m_bAddTable) {
            m_objMainFrameClass.addTable();
        }

        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        StringTokenizer objSTRXML = new StringTokenizer(strValue, "#");
        String strGlobalEnabled = objSTRXML.nextToken();
        String strLocalValueProperites = objSTRXML.nextToken();
        StringTokenizer objSTRProperties = new StringTokenizer(strLocalValueProperites, "|");

        // Skips the class name token written by saveConfigurationString.
        objSTRProperties.nextToken();
        m_nLineWidth = Float.parseFloat(objSTRProperties.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(objSTRProperties.nextToken());
        m_objDashPattern[1] = Float.parseFloat(objSTRProperties.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10F, m_objDashPattern, 0.0F);
        String strUpTrendColor = objSTRProperties.nextToken();
        String strDownTrendColor = objSTRProperties.nextToken();
        m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);
        m_nChartTemplateType = Integer.parseInt(objSTRProperties.nextToken());
        // Stays -1 when the template has no panel-height percent; the value is passed to
        // addPlotter as is.
        float filedPanelVisible = -1;
        if (objSTRProperties.hasMoreTokens())
            filedPanelVisible = Float.parseFloat(objSTRProperties.nextToken());
        // The menu, the registration and the plotter are set up before the studies are read,
        // because the studies below are added to objPlotTypeClass.
        createPopUpMenu();
        m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
        m_objMainFrameClass.addPlotter(this, filedPanelVisible);
        // The last plotter in m_objNewPlotterVector, read right after addPlotter, is taken as the
        // plotter for this indicator.
        Plotter objPlotTypeClass = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
        objPlotTypeClass.setConfigFrame(this);
        // The hide flag and the point size are optional trailing tokens, so templates without them
        // keep the current values.
        if (objSTRProperties.hasMoreTokens()) {
            objPlotTypeClass.setHideUnhideIndicatorOnOff(Boolean.valueOf(objSTRProperties.nextToken()));
        }
        if (objSTRProperties.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(objSTRProperties.nextToken());
        }
        // Set true while this indicator is loaded; deleteIndicator clears it.
        m_objMainFrameClass.m_bNetChangeInOIFlag = true;
        while (objSTRXML.hasMoreTokens()) {
            String strStudiesString = objSTRXML.nextToken();
            StringTokenizer objSTRStudiesProperites = new StringTokenizer(strStudiesString, "|");
            int nTypeOfClass = Integer.parseInt(objSTRStudiesProperites.nextToken());
            // Type 3 marks a drawing tool, which is loaded only when the global flag is "true";
            // every other type is loaded as an indicator. Class names are looked up in the Chart
            // package.
            if (nTypeOfClass == 3) {
                if (strGlobalEnabled.equals("true")) {
                    String strToolClass = objSTRStudiesProperites.nextToken();
                    try {
                        Tools objIndicatorClassHandle = (Tools) Class.forName("Chart." + strToolClass).newInstance();
                        objIndicatorClassHandle.loadTemplateObject(strStudiesString, m_objMainFrameClass);

                        objPlotTypeClass.m_objToolsTickListVector.addElement(objIndicatorClassHandle);
                    } catch (Exception ex) {
                        // A study that fails to load is printed and skipped, so the remaining
                        // studies still load.
                        ex.printStackTrace();
                    }
                }
            } else { // For Indicator
                String strIndicatorClass = objSTRStudiesProperites.nextToken();
                try {
                    Indicator objIndicatorClassHandle = (Indicator) Class.forName("Chart." + strIndicatorClass).newInstance();
                    objIndicatorClassHandle.loadTemplateObject(strStudiesString, m_objMainFrameClass);

                    objPlotTypeClass.m_objIndicatorConfigListVector.add(objIndicatorClassHandle);
                    // The indicator just added is read back as a GeneralConfigFrameInterface; if
                    // the cast fails, the catch below reports it and loading goes on.
                    GeneralConfigFrameInterface generalFrameObject = (GeneralConfigFrameInterface) objPlotTypeClass.m_objIndicatorConfigListVector.elementAt(objPlotTypeClass.m_objIndicatorConfigListVector.size() - 1);
                    String strIndicatorName = generalFrameObject.getIndicatorClassName();
                    GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                    objGeneralConfigFrameClass.m_objIndicator = generalFrameObject;
                    objGeneralConfigFrameClass.m_objPlotter = objPlotTypeClass;
                    // A cloned copy of the list is stored, so later additions to the plotter's
                    // list do not change this entry.
                    objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) objPlotTypeClass.m_objIndicatorConfigListVector.clone();
                    objPlotTypeClass.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strIndicatorName, objGeneralConfigFrameClass);
                    if (generalFrameObject instanceof Indicator) {
                        ((Indicator) generalFrameObject).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame); //setting Support Indicators for normal compute
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public void setGeneralConfigPanel(Plotter objPlotter) {
        this.m_objPlotter = objPlotter;
    }

    /**
     * Rebuilds the stroke from the new width and the caller's dash array, then restarts the
     * plotter so the change is drawn.
     */
    public void setWidthAndStyle(float fWidth, float[] fStyle) {
        m_nLineWidth = fWidth;
        m_objDashPattern = fStyle;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10F, m_objDashPattern, 0.0F);
        this.m_objPlotter.start();

    }

    public void setPeriod(float fPeriod[], int nCount) {
    }

    /**
     * Slot 0 becomes the uptrend color and slot 1 the downtrend color; nIndex is not used.
     */
    public void setColor(Color objColor[], int nIndex) {
        this.m_objUpTrendColor = objColor[0];
        this.m_objDownTrendColor = objColor[1];
        this.m_objPlotter.start();
    }

    /**
     * nHeader 0 changes the chart type and refreshes the plotter's scale, 1 applies the price
     * indicator stored under key nMethodType, and 9 sets the point size; other headers do nothing.
     */
    public void setMethodType(int nMethodType, int nHeader) {
        if (nHeader == 0) {
            m_nChartTemplateType = GeneralMethods.setChartType(nMethodType);
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), this.m_objPlotter, this);
            this.m_objPlotter.setNewPlotterMinMax();
            this.m_objPlotter.start();
        } else if (nHeader == 1) {
            // Index 0 adds no indicator.
            if (nMethodType == 0) {
                return;
            }
            m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nMethodType))), this.m_objPlotter);
        } else if (nHeader == 9) {
            // Point size is 2 times the index plus 2, for example index 3 gives 8.
            m_nPointChartSize = nMethodType + nMethodType + 2;
            this.m_objPlotter.start();
        }
    }

    /**
     * Builds the description of the configuration dialog, with sections separated by '#' and
     * fields by '|'. It holds width, style and chart-type sections, and for the ticker-plant chart
     * type also an apply-indicators list. m_bDefaultValues is reloaded from the properties each
     * time.
     */
    public String getComponentsList() {

        int nChartTypeIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        // The chart-type names are listed in the order whose position getChartTypeIndex returns as
        // the selected entry.
        String strModifiedFiledName = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";

        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();
        String objPriceIndicatorMap = "";
        for (int nCnt = 0; nCnt < m_objMainFrameClass.m_objPriceIndicatorHash.size(); nCnt++) {
            objPriceIndicatorMap = objPriceIndicatorMap + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nCnt))) + "~";
        }
        String strDataToPass = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);

        strDataToPass = strDataToPass + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|" + 5004 + "|" + "4" + "|" + "4" + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|" + "0" + "|" + m_nLineWidth + "|" + "-1" + "|" + "-1" + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Style") + "#|" + 5004 + "|" + "5" + "|" + "5" + "|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|" + "0" + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + strModifiedFiledName + "|" + String.valueOf(nChartTypeIndex);

        if (m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) {
            strDataToPass = strDataToPass + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|" + 5004 + "|" + "3" + "|" + "1" + "|" + objPriceIndicatorMap + "|" + 0;
        }

        return strDataToPass;
    }

    /**
     * Removes this indicator's plotter and clears the flag that loadTemplateObject set.
     */
    public void deleteIndicator() {
        m_objMainFrameClass.deleteSelectedPlotter(this.m_objPlotter);
        m_objMainFrameClass.m_bNetChangeInOIFlag = false;
    }

    /**
     * Fills the first two slots of the shared five-slot array and returns that same array, so the
     * other three slots stay null and callers see later changes.
     */
    public Color[] getIndicatorsColor() {

        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    public float getWidth() {
        return m_nLineWidth;
    }

    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    public String getIndicatorClassName() {
        return "NetChangeInOI";
    }

    public void setIndicatorName(String strName) {
    }

    /**
     * Updates only ticker-plant minute charts whose data interval is 1 or 3 minutes: hour and 5 to
     * 30 minute labels return at once, and "X Minute" continues only when the X field is "1" or
     * "3".
     */
    public void computeLastTick(Vector<Tick> objDataVector) {
        if (objDataVector.isEmpty() || objDataVector == null || objDataVector.size() <= 0) {
            return;
        }
        if (m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) {
            if (m_objMainFrameClass.m_objChartTypes == null) {
                return;
            }
            if (m_objMainFrameClass.m_objChartTypes.m_nChartType != ChartConstants.MINUTE_CHART) {
                return;
            }
            String previousLabel = m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getText();
            if ((previousLabel.trim().equalsIgnoreCase("5 Minute")) || (previousLabel.trim().equalsIgnoreCase("10 Minute")) || (previousLabel.trim().equalsIgnoreCase("15 Minute")) || (previousLabel.trim().equalsIgnoreCase("30 Minute")) || (previousLabel.trim().equalsIgnoreCase("1 Hour")) || (previousLabel.trim().equalsIgnoreCase("2 Hour")) || (previousLabel.trim().equalsIgnoreCase("3 Hour")) || (previousLabel.trim().equalsIgnoreCase("4 Hour"))) {
                return;
            } else if (previousLabel.trim().equalsIgnoreCase("X Minute")) {
                if ((m_objMainFrameClass.m_objMenuPanel.m_strXFieldValue.equals("")) || (!m_objMainFrameClass.m_objMenuPanel.m_strXFieldValue.equals("1") && !m_objMainFrameClass.m_objMenuPanel.m_strXFieldValue.equals("3"))) {
                    return;
                }
            }
            int nLastIndex = objDataVector.size() - 1;
            // When the series already has one entry per tick, the newest bar is still changing, so
            // its entry is replaced; for example 50 ticks and 50 entries stay at 50, while 51
            // ticks and 50 entries grow to 51. If the series is behind by more than one, only the
            // last tick is added.
            if (objDataVector.size() == this.m_objNetChangeInOIVector.size()) {
                this.m_objNetChangeInOIVector.remove(this.m_objNetChangeInOIVector.size() - 1);
            }
            Tick objTickData = objDataVector.elementAt(nLastIndex);
            m_objNetChangeInOIVector.add(new float[]{objTickData.m_nNetChangeInOI, objTickData.m_nLTP});

        }
    }

    public void computeLastTick(Vector<Tick> objDataVector, Vector<float[]> objNewScaleLabelsVector) {
    }

    public void setStudiesUsed(Plotter objPlotterClass, GeneralConfigFrameInterface objGeneralConfig) {
    }

    /**
     * Also serves as the property-key prefix and the localization key used in valueAt.
     */
    public String toString() {
        return "NetChangeInOI";
    }

    public String[] getOperandNamesList() {
        String strPriceIndicatorData[] = {"NetChangeInOI"};
        return strPriceIndicatorData;
    }

    /**
     * The one operand maps to slot 0 of each entry, which holds the net change.
     */
    public int[] getOperandDataIndexsList() {
        int[] nArray = new int[1];
        nArray[0] = 0;
        return nArray;
    }

    /**
     * Unlike the four-argument version this has no offset and no rounding.
     */
    public float getValue(int nIndex, int nType) {
        if ((nIndex < 0) || (nIndex > this.m_objNetChangeInOIVector.size() - 1)) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
        return ((float[]) this.m_objNetChangeInOIVector.elementAt(nIndex))[nType];
    }

    public float getValueForPivotpointIntraDay(int nIndex, int nType) {
        return 0.0F;
    }

    public int getCount() {
        return 0;
    }
    public String getIndicatorName() {
        return toString();
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    /**
     * Flag type 100 stores the current colors, width, dash values and default flag under the
     * "NetChangeInOI" prefix; chart type and point size are not written here. Other flag types are
     * ignored.
     */
    public void setCheckFlag(boolean bFlag, int nFlagType) {
        if (nFlagType == 100) {
            m_bDefaultValues = bFlag;
            String strKeyArray[] = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "SetDefault"};
            Object objValueArray[] = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_bDefaultValues};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKeyArray, objValueArray, "NetChangeInOI");
        }
    }

    /**
     * Returns the default flag whatever nFlagType is.
     */
    public boolean getCheckFlag(int nFlagType) {
        return m_bDefaultValues;
    }

    public void setChartTemplateType(int nChartTemplateType) {
        this.m_nChartTemplateType = nChartTemplateType;
    }

    public int getChartTemplateType() {
        return this.m_nChartTemplateType;
    }

    /**
     * While the chart is invisible, the type read from the properties is returned so the visible
     * type can be restored; setPreviousChartTemplateType leaves it unchanged.
     */
    public int getPreviousChartTemplateType() {
        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
            return m_nChartTemplateType;
        } else {
            return m_nPrevChartTemplateType;
        }
    }

    public void setPreviousChartTemplateType(int nPreviousChartTemplateType) {
    }

    /**
     * Every menu action is handed to GeneralMethods with the same title the menu was built with.
     */
    public void actionPerformed(ActionEvent objActionEvent) {
        GeneralMethods.setPopUpAction("Configure NetChange In OI", m_objMainFrameClass, m_objPlotter, this, objActionEvent);


    }
    private int m_nYAxisData;
    public float m_nNetChangeInOIMax = 0.0F;
    public float m_nNetChangeInOIMin = 0.0F;
    /**
     * Starts empty with zero capacity; computeCoordinates replaces it with a sized Vector of float
     * arrays.
     */
    private Vector m_objNetChangeInOIVector = new Vector(0);
    private float m_nLineWidth;
    private int m_nChartTemplateType;
    private BasicStroke m_objLineStyle;
    /**
     * Two values, dash length and gap, shared with the stroke and sent back by getDashPattern.
     */
    private float m_objDashPattern[];
    private Plotter m_objPlotter;
    protected boolean m_bSetCalcPeriod = true;
    /**
     * Offset added in getArray; this class never changes it from 0.
     */
    private int m_nNewStartIndex = 0;
    TGraph m_objMainFrameClass;
    /**
     * Shared buffer returned by getIndicatorsColor; only the first two slots are filled.
     */
    private Color m_objColor[] = new Color[5];
    private ChartGenerator m_objChartGenerator;
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    private boolean m_bDefaultValues;
    private int m_nPrevChartTemplateType;
    private NumberFormat m_objNumberFormat;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private int m_nPointChartSize;
}
