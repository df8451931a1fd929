/*
 * Draws the main price series of a chart pane and holds its settings. computeCoordinates copies
 * each Tick into a cached vector of float rows (LTP, open, high, low, volume, WAP),
 * computeLastTick keeps the last row current, and draw passes the cache to ChartGenerator with the
 * stroke, trend colors and template type read from properties in the constructor. The plotter held
 * in m_objPlotter is set by setGeneralConfigPanel or showPopMenu, and draw, valueAt, setColor and
 * the save path dereference it, so one of those two must run first. saveConfigurationString writes
 * this series' settings and many main-frame settings as one '#'/'|' delimited string.
 * loadTemplateObject reads that string back in the same field order, creates the plotter, then
 * builds the tools, harmonics and indicators listed in the later '#' sections. Performance charts
 * use their own shorter save and load formats.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.lang.reflect.Constructor;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * LTP (price) chart class
 */
class LTPChart implements Indicator, ActionListener,
        GeneralConfigFrameInterface {

    /**
     * Both colors go to ChartGenerator in draw, are returned by getIndicatorsColor, are replaced
     * by setColor (index 0 up, 1 down) and are written as strings by both save formats.
     */
    protected Color m_objUpTrendColor, m_objDownTrendColor; // stores Up and Down trend colors
    /**
     * Null until setGeneralConfigPanel or showPopMenu assigns it; draw, valueAt, setColor,
     * setMethodType and the save methods all dereference it.
     */
    private Plotter m_objPlotter; // Object of Plotter
    private IndicatorPopupMenu m_objPopupMenu; // Object of PopupMenu
    private IndicatorJPopupMenu m_objJPopupMenu; // Object of PopupMenu
    private TGraph m_objMainFrameClass; // reference for MainFrame class
    /**
     * Kept apart from the stroke, together with m_objDashPattern, so setIndicatorStroke and
     * setWidthAndStyle can rebuild the BasicStroke and the save methods can write the width out.
     */
    private float m_nLineWidth; // dash pattern width to draw line chart
    protected BasicStroke m_objLineStyle; // stores the stroke properties
    private float m_objDashPattern[]; // values to generate dash pattern
    /**
     * Each row is indexed 0 LTP, 1 open, 2 high, 3 low, 4 volume, 5 WAP; computeLastTick may
     * append 7-element rows (with a date-time fragment) or 5-element rows for performance charts,
     * so only indexes 0 to 3 are present in every row.
     */
    protected Vector<float[]> m_objDataVector = new Vector<float[]>(0); // vector to store computed data
    /**
     * Reused on every getIndicatorsColor call; only slots 0 and 1 are ever filled, the other three
     * stay null.
     */
    private Color m_objColor[] = new Color[5];
    /**
     * Chart style code; setMethodType stores the combo index plus one, or HISTOGRAM_LINE_CHART for
     * index 8, and getComponentsList turns it back into that combo index.
     */
    private int m_nChartTemplateType;
    private int m_nYAxisData; // YAxis data
    ChartGenerator m_objChartGenerator; // Object of ChartGenerator
    private float m_nPriceMultiplier; // multiplier value
    public int m_nDataField = 0;
    private boolean m_bDefaultValues;
    /**
     * Returned by getPreviousChartTemplateType while the current template type is INVISIBLE_CHART.
     */
    private int m_nPrevChartTemplateType;
    int m_nStudyORIndicator = 1;
    /**
     * Starts at the INFOFEED_DEFAULT_Y_VALUE sentinel, the value used across this class to mean no
     * data; calculateHighLowAvg overwrites it and the three fields below on each draw.
     */
    protected float m_nHighestHighValue = ChartConstants.INFOFEED_DEFAULT_Y_VALUE; // holds the Highest High
	// value
    protected float m_nLowestLowValue = ChartConstants.INFOFEED_DEFAULT_Y_VALUE; // holds the Lowest Low value

    protected float m_nAverageValue = 0.0f; // holds the Average value

    protected long m_nHighestHighDate = 0; // holds the Highest High Date value

    protected long m_nLowestLowDate = 0; // holds the Lowest Low Date value

    protected float m_nAverageSum = 0.0f; // holds the average sum
    /**
     * Point size for point charts; setMethodType with modifier 9 sets it to twice the selected
     * index plus two, and both save formats persist it.
     */
    protected int m_nPointChartSize;
    ChartSetting m_objChartSetting;
    /**
     * Position in a PowerTradeUp, PowerTrade, PowerTradeDown sequence while a template loads: 1
     * starts a new container, 3 hands the container to the plotter and resets this to 0.
     */
    private int m_nCurrentPowerTradeCount = 0;

    /**
     * Container that gathers the three PowerTrade indicators while a template is loaded; created
     * only when a PowerTradeUp section is reached.
     */
    private IndicatorContainer m_objContainer;
    private Class m_objGeneralIndicatorContainer;
	/**
	 * Constructor for LTPChart Class
	 * 
	 * @param objMainFrameClass -
	 *            reference for MainFrame Class
	 */
    public LTPChart(TGraph objMainFrameClass) {
        // The frame reference is stored first because every property read and the popup menu
        // choice below go through it.
        m_objMainFrameClass = objMainFrameClass; // copies the MainFrame class object
        // Loads the shared properties before any TGraph.m_objProperties lookup below, so each
        // getProperty sees the stored values and falls back to its default only when a key is
        // absent.
        m_objMainFrameClass.loadProperties();
        // The multiplier defaults to 1.0 and is copied into the instrument configuration so other
        // code reading it there sees the same value as this series.
        m_nPriceMultiplier = Float.valueOf(TGraph.m_objProperties.getProperty("LTP_Multiplier", String.valueOf(1.0f)));
        m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_nPriceMultiplier = m_nPriceMultiplier;
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(
                    TGraph.m_objProperties, "LTP_Uptrend Color",
                    String.valueOf(ChartConstants.UPTREND_COLOR));
        // Outside ticker plant and custom index charts the down-trend default is UPTREND_COLOR, so
        // both directions share one color unless the properties set LTP_Downtrend Color; the other
        // two chart types default to DOWNTREND_COLOR.
        if ((m_objMainFrameClass.m_nChartType != ChartConstants.TICKERPLANTCHARTTYPE) && (m_objMainFrameClass.m_nChartType != ChartConstants.CUSTOMINDEXCHARTTYPE)) {
            m_objDownTrendColor = GeneralMethods.getColorFromProperties(
                        TGraph.m_objProperties, "LTP_Downtrend Color",
                        String.valueOf(ChartConstants.UPTREND_COLOR));
        } else {
            m_objDownTrendColor = GeneralMethods.getColorFromProperties(
                        TGraph.m_objProperties, "LTP_Downtrend Color",
                        String.valueOf(ChartConstants.DOWNTREND_COLOR));
        }
        // gets the dash pattern from properties file
        m_objDashPattern = new float[2];
        // Both dash entries default to 1, which with the stroke built below gives a dash of one
        // unit followed by a gap of one unit.
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(
                "LTP_Dash0", String.valueOf(1f)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(
                "LTP_Dash1", String.valueOf(1f)));
        // Width defaults to 0.7; the stroke is then built with square caps, miter joins, a miter
        // limit of 10 and dash phase 0, the same arguments setIndicatorStroke and setWidthAndStyle
        // use when they rebuild it.
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(
                "LTP_Width", String.valueOf(0.7f)));
        // creates the stroke object
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
                BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);

        // The menu is built here and again in showPopMenu and loadTemplateObject, since its
        // entries depend on the frame's chart type and version at the time of each call.
        createPopUpMenu(); // creates the PopupMenu for LTPChart class
        // Private ChartSetting whose sound path loadTemplateObject copies in and then tests when
        // deciding whether to restore the alert sound name.
        m_objChartSetting = new ChartSetting();
        // sets the Chart Template type
        if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE ||
                m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE ||
                m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strInstrumentID.endsWith("<7")) {
            // Performance charts, custom index charts and instruments whose ID ends with that
            // suffix default to template type 1 (Line); any other chart defaults to 4
            // (CandleStick).
            m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("LTP_Chart Type", String.valueOf(1)));
        } else {
            m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("LTP_Chart Type", String.valueOf(4)));
        }
        // A point size of 0 stays in effect until setMethodType or a loaded template changes it.
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("LTP_Point Size", String.valueOf(0)));
        // Read again in getComponentsList, so the flag tracks the properties file rather than only
        // this constructor read.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("LTP_SetDefault", String.valueOf(false)));
        m_objChartGenerator = new ChartGenerator(objMainFrameClass); // m_objChartGenerator object

        // Passed unchanged to ChartGenerator.generateChart in draw and returned by getYAxisData.
        m_nYAxisData = 1; // YAxisData
    }

    /**
	 * creates the PopUp menu for LTPChart class
	 */
    private void createPopUpMenu() {
        // Ticker plant and custom index charts get the fuller menu with indicator and tool
        // deletion and HideShowOnOff; other charts get ShowHideReport instead. Within each group,
        // m_bCheckIfWebForSwingComponents picks the AWT IndicatorPopupMenu or the Swing
        // IndicatorJPopupMenu, and only that field is assigned on each call.
        if ((m_objMainFrameClass.m_nChartType != ChartConstants.TICKERPLANTCHARTTYPE)				
	                && (m_objMainFrameClass.m_nChartType != ChartConstants.CUSTOMINDEXCHARTTYPE)) {
            if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
                m_objPopupMenu = new IndicatorPopupMenu();
                m_objPopupMenu.initialize("ConfigureLTP", null, "Delete All Studies",
                        null, null, "ExporttoExcel", "CopyData", "CopyImage",
                        null, null, "ShowHideReport", this, m_objMainFrameClass);
            } else {
                m_objJPopupMenu = new IndicatorJPopupMenu();
                m_objJPopupMenu.initialize("ConfigureLTP", "Add Studies/Indicators",
                        "Delete All Studies", null, null, "ExporttoExcel",
                        "CopyData", "CopyImage", null, null, "ShowHideReport",
                        this, m_objMainFrameClass);
            }
        } else {
            if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
                m_objPopupMenu = new IndicatorPopupMenu();
                // The two initialize variants differ in that the second puts DisableSignals in the
                // slot where the first passes null, chosen by comparing m_strVersion with these
                // two strings.
                if (m_objMainFrameClass.m_strVersion!=("Adv#") && m_objMainFrameClass.m_strVersion!=("ALRT_DISBLD_Adv#")) {
                    m_objPopupMenu.initialize("ConfigureLTP", "Add Studies/Indicators",
                            "Delete All Studies", "DeleteAllIndicators", "DeleteAllTools",
                            "ExporttoExcel", "CopyData", "CopyImage", null,
                            "HideShowOnOff", null, this, m_objMainFrameClass);
                } else {
                    m_objPopupMenu.initialize("ConfigureLTP", "Add Studies/Indicators",
                            "Delete All Studies", "DeleteAllIndicators", "DeleteAllTools",
                            "ExporttoExcel", "CopyData", "CopyImage",
                            "DisableSignals", "HideShowOnOff", null, this, m_objMainFrameClass);
                }
            } else {
                m_objJPopupMenu = new IndicatorJPopupMenu();
                if (m_objMainFrameClass.m_strVersion!=("Adv#") && m_objMainFrameClass.m_strVersion!=("ALRT_DISBLD_Adv#")) {
                    m_objJPopupMenu.initialize("ConfigureLTP", "Add Studies/Indicators",
                            "Delete All Studies", "DeleteAllIndicators",
                            "DeleteAllTools", "ExporttoExcel", "CopyData",
                            "CopyImage", null, "HideShowOnOff", null, this, m_objMainFrameClass);
                } else {
                    m_objJPopupMenu.initialize("ConfigureLTP", "Add Studies/Indicators",
                            "Delete All Studies", "DeleteAllIndicators",
                            "DeleteAllTools", "ExporttoExcel", "CopyData",
                            "CopyImage", "DisableSignals", "HideShowOnOff", null, this, m_objMainFrameClass);
                }
            }
        }
    }

    /**
     * Dummy method set the Min value
     *
     * @param nMin minimum value
     */
    public synchronized void setLTPMin(float nMin) {
    }

    /**
     * Dummy method set the Max value
     *
     * @param nMax maximum value
     */
    public synchronized void setLTPMax(float nMax) {
    }

    /**
     * Dummy method to return dummy value 0
     *
     * @return 0
     */
    public synchronized int gePeriod() {
        return 0;
    }

    /**
     * Dummy method to return dummy value 0
     *
     * @return 0
     */
    public synchronized int getType() {
        return 0;
    }

    /**
     * gets the string to be displayed on instrument selection combo box
     *
     * @return string
     */
    public synchronized String toString() {
        // Ticker plant and custom index charts are labelled "LTP"; a performance chart on the
        // TICKER exchange uses the performance symbol; every other case uses the frame symbol.
        // getIndicatorClassName and getIndicatorName produce the same string through a different
        // order of checks.
        if (m_objMainFrameClass.m_nChartType != ChartConstants.CUSTOMINDEXCHARTTYPE && m_objMainFrameClass.m_nChartType != ChartConstants.TICKERPLANTCHARTTYPE) {
			if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
				if (m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strExChange.equalsIgnoreCase("TICKER")) {
					return "BasicSecurity (" + m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strPerfSymbol + " )";
				}
			}	     
		            return "BasicSecurity (" + m_objMainFrameClass.m_strSymbol + " )";
        } else {
            return "LTP";
        }
    }

    /**
     * computes the points for plotting
     *
     * @param vInputData data vector
     * @param nWidth pane width
     * @param nHeight pane height
     * @param nStartIndex first visible bar
     * @param nEndIndex end of the visible bars
     * @param nPeriod period
     * @param nXInterval x-interval
     * @param nYInterval y-interval
     *
     * @return computed coordinate vector
     */
    public synchronized Vector computeCoordinates(Vector<Tick> vInputData,
            int nWidth, int nHeight, int nStartIndex,
            int nEndIndex, int nPeriod, float nXInterval,
            float nYInterval) { // computes the LTP values

        // condition to check whether the data vector is empty
        // or null
        if ((m_objDataVector.isEmpty()) || (m_objDataVector == null)) {
            // The cache is rebuilt only when it is empty; once filled it is returned as it is, and
            // the geometry arguments play no part, so clearAllVector is what forces a rebuild from
            // new input.
            m_objDataVector.clear(); // clears the data vector
            m_objDataVector = null;
            // Capacity starts at 1.2 times the input size and grows by 0.2 times it, e.g. 1000
            // ticks give a capacity of 1200 growing by 200; with empty input both round to 0 and
            // Vector falls back to doubling its capacity.
            m_objDataVector = new Vector<float[]>(Math.round(vInputData.size() * 1.2f),
                    Math.round(vInputData.size() * 0.2f));
            // The average and its sum are reset together with the cache; calculateHighLowAvg
            // computes both again on the next draw.
            m_nAverageValue = 0f;
            m_nAverageSum = 0f;

            Tick objTick;
            // One 6-element row per tick in input order, so row i of the cache matches tick i of
            // vInputData.
            for (int nCounter = 0; nCounter < vInputData.size(); nCounter++) { // loops to get Tick object
                objTick = vInputData.elementAt(nCounter);
                // adds values to m_objDataVector vector
                m_objDataVector.add(new float[]{
                            objTick.m_nLTP,
                            objTick.m_nOpen,
                            objTick.m_nHigh,
                            objTick.m_nLow,
                            objTick.m_nVolume,
                            objTick.m_nWAP
                        }); // adds Values to the vector
            } // end of for nCounter
        } // end of if (m_objDataVector.isEmpty() || m_objDataVector == null)
        // returns the vector
        return m_objDataVector;

    } // end of method computeCoordinates

    /**
     * draws the chart
     *
     * @param objGraphics graphics object
     * @param vInputData data vector
     * @param nWidth pane width
     * @param nHeight pane height
     * @param nStartIndex first visible bar
     * @param nEndIndex end of the visible bars
     * @param nPeriod period
     * @param nXInterval x-interval
     * @param nYInterval y-interval
     */
    public void draw(Graphics objGraphics, Vector vInputData,
            int nWidth, int nHeight, int nStartIndex,
            int nEndIndex, int nPeriod, float nXInterval,
            float nYInterval, int nHighlightFlag) { // draws the graph

        // The highest high, lowest low and average are recomputed for the visible range
        // [nStartIndex, nEndIndex) before drawing, so the getters and getOperandNamesListWithHLA
        // reflect the current view; the cached rows, not vInputData, are drawn, scaled between the
        // plotter's global max and min.
        calculateHighLowAvg(nStartIndex, nEndIndex);
        m_objChartGenerator.generateChart(objGraphics,
                m_objDataVector, nWidth, nHeight, nStartIndex,
                nEndIndex, nXInterval, nYInterval,
                m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin,
                0, m_nChartTemplateType, m_nYAxisData, m_objPlotter,
                m_objUpTrendColor, m_objDownTrendColor, true, m_objLineStyle,
                m_nPointChartSize);

    } // end of method draw(Graphics,Vector ,......)

    /**
     * displays the indicator poup menu
     *
     * @param objEvent mouse event that triggered the menu
     * @param objPlotter plotter on which the menu is shown
     */
    public void showPopMenu(MouseEvent objEvent, Plotter objPlotter) {
        // A fresh menu is created on every call, so the AWT branch always gets a menu with no
        // parent and adds it to the plotter before showing it at the mouse position; when
        // m_objPopupMenu is null the Swing menu is shown instead.
        createPopUpMenu();
        if (m_objPopupMenu != null) {
            if (null == m_objPopupMenu.getParent()) {
                objPlotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(objPlotter, objEvent.getX(), objEvent.getY());
        } else {
            m_objJPopupMenu.show(objPlotter, objEvent.getX(), objEvent.getY());
        }
        // Stored after the menu is shown; actionPerformed later passes this plotter to
        // GeneralMethods.setPopUpAction.
        m_objPlotter = objPlotter;
    } // end of method showPopMenu

    /**
     * handles the actionPerformed event
     *
     * @param objEvent event fired
     */
    public void actionPerformed(ActionEvent objEvent) {
        // Every menu command is routed through GeneralMethods.setPopUpAction under the
        // ConfigureLTP key together with this series and its plotter.
        GeneralMethods.setPopUpAction("ConfigureLTP", m_objMainFrameClass,
                m_objPlotter, this, objEvent);
    } // end of method actionPerformed

    /**
     * checks whether the point x,y lies within the shape
     *
     * @param nX x-coordinate
     * @param nY y-coordinate
     */
    public boolean contains(int nX, int nY) {
        // Every point counts as a hit, so hit tests on the pane always report this series.
        return (true);
    } // end of contains

    /**
     * dummy method returns dummy value 0
     *
     * @return 0
     */
    public synchronized int getPeriod() {
        return 0;
    }

    /**
     * gets the formatted string for the given index
     *
     * @param nXIndex index value
     * @param nGlobalEnd start offset into the data vector
     * @param nVisiblePeriods no of visible periods
     */
    public String valueAt(int nXIndex, int nStartIndex, int nVisiblePeriods) {

        // Builds the data-window line for one visible bar: open, high, low and close from the
        // cached row, then the change and percentage change of close against the previous row,
        // each after a label looked up through getStringToCorrespondingKey. Indexes outside [0,
        // nVisiblePeriods) or past the cache give an empty string.
        float nChange, nPerChange;
        if ((nXIndex >= 0) && (nXIndex < nVisiblePeriods)) {
            // nStartIndex is the offset of the first visible row. An index past the data yields an
            // empty string.
            if ((nStartIndex + nXIndex) < m_objDataVector.size()) {
                float[] nLTP = m_objDataVector.elementAt(nStartIndex + nXIndex);

                // Row layout is 0 close, 1 open, 2 high, 3 low, so the output order O, H, L, C
                // reads indexes 1, 2, 3, 0; every number goes through the plotter's NumberFormat.
                String sOpen = m_objPlotter.m_objNumberFormat.format(nLTP[1]);
                String sHigh = m_objPlotter.m_objNumberFormat.format(nLTP[2]);
                String sLow = m_objPlotter.m_objNumberFormat.format(nLTP[3]);
                String sLTP = m_objPlotter.m_objNumberFormat.format(nLTP[0]);
                nChange = 0;
                nPerChange = 0;
                String NA = "  ";
                try {
                    // The first visible index shows zero change, even when earlier rows exist
                    // before nStartIndex.
                    if (nXIndex > 0) {
                        nChange = (m_objDataVector.elementAt(nStartIndex + nXIndex)[0] - m_objDataVector.elementAt(nStartIndex + nXIndex - 1)[0]);
                        // For example a previous close of 100 and a current close of 105 give a
                        // change of 5 and a percentage change of 5 / 100 × 100 = 5. Any exception
                        // here leaves both values at 0.
                        nPerChange = (nChange / m_objDataVector.elementAt(nStartIndex + nXIndex - 1)[0]) * 100;
                    }
                } catch (Exception e) {
                }
                // Each field is separated by two spaces taken from NA.
                return (" " + m_objMainFrameClass.getStringToCorrespondingKey("O") + ":" + sOpen + NA
                        + m_objMainFrameClass.getStringToCorrespondingKey("H") + ":" + sHigh + NA
                        + m_objMainFrameClass.getStringToCorrespondingKey("L") + ":" + sLow + NA
                        + m_objMainFrameClass.getStringToCorrespondingKey("C") + ":" + sLTP + NA
                        + m_objMainFrameClass.getStringToCorrespondingKey("UC") + ":" + m_objPlotter.m_objNumberFormat.format(nChange) + NA
                        + m_objMainFrameClass.getStringToCorrespondingKey("%Change") + ":" + m_objPlotter.m_objNumberFormat.format(nPerChange));
            }
        }
        return ("");
    }

    /***
     *
     *
     * @return String
     */
    public String saveConfigurationString() {
        // Performance charts use their own format, which performanceChartLoadTemplateObject reads;
        // every other chart type uses the format built below.
        if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
            return performanceChartSaveConfigurationString();
        }
        String strConfigString = "";
        String strChartType = String.valueOf(m_nChartTemplateType);
        String strPointChartSize = String.valueOf(m_nPointChartSize);
        String strWidth = String.valueOf(m_nLineWidth);
        String strDash0 = String.valueOf(m_objDashPattern[0]);
        String strDash1 = String.valueOf(m_objDashPattern[1]);
        String strUpColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        // Pane height as a percentage of the center panel, e.g. a 150-pixel plotter in a 600-pixel
        // panel gives 25.0; loadTemplateObject passes it to addPlotter to size the restored pane.
        String strHeightPercentage = String.valueOf((float) m_objPlotter.getHeight() / (float) m_objMainFrameClass.m_objCenterPanel.getHeight() * 100);
        String strXTicksValue = String.valueOf(m_objMainFrameClass.m_nXTicksValue);
        String strDataMenuPopMenuFlag = String.valueOf(m_objMainFrameClass.m_objChartSetting.m_objDataMenuCheckBox.isSelected());
        String strValuesOnYAxisFlag = String.valueOf(m_objMainFrameClass.m_bValuesOnYAxisFlag);
        // The cursor option is written inverted, and loadTemplateObject inverts it again when
        // reading, so the stored flag round-trips unchanged.
        String strCursorOption = String.valueOf(!m_objMainFrameClass.m_bCursorOption);
        String strHighlowRecchk = "";

        String strAlertSound = String.valueOf(m_objMainFrameClass.m_objChartSetting.m_objAlertSound.isSelected());
        String strNDayStartTime = String.valueOf(m_objMainFrameClass.m_nDayStartTime);
        String strDisplayCursor = String.valueOf(m_objMainFrameClass.m_objChartSetting.m_objDisplayCursor.isSelected());
        String strControlBar = String.valueOf(m_objMainFrameClass.m_bStateCountOfControlBarShowAndHide);
        String strMenusAndToolbar = String.valueOf(m_objMainFrameClass.m_bShowMenusAndToolBar);
        String strVisibleAmount = String.valueOf(0);
        // Visible amount stays 0 unless the scroll bar shows at least one unit.
        if (m_objMainFrameClass.m_objScrollBar.getVisibleAmount() >= 1) {
            strVisibleAmount = String.valueOf(m_objMainFrameClass.m_objScrollBar.getVisibleAmount());
        }
        String strPercentageOfChartPlotAfterDrag = String.valueOf(m_objMainFrameClass.m_nPercentageOfChartPlotAfterDrag);
        String strCurrentWidthAfterXAxisDrag = String.valueOf(m_objMainFrameClass.m_nWidthOfChartPlotAreaAfterXAxisDragSave);
        String strPriceMultiplier = String.valueOf(m_nPriceMultiplier);
        String strDataScale = String.valueOf(m_objPlotter.m_nDataScaleType);
        String strIntradaySeparationLine = String.valueOf(m_objMainFrameClass.m_bIntradaySeparationLineFlag);
        String strIntradayEvenColor = GeneralMethods.getStringFromColor(m_objMainFrameClass.m_objChartSetting.m_objIntradayEvenColor);
        String strIntradayOddColor = GeneralMethods.getStringFromColor(m_objMainFrameClass.m_objChartSetting.m_objIntradayOddColor);
        String strLabelFont = String.valueOf(m_objMainFrameClass.m_objChartSetting.getLabelFontSelectedValue());
        // These locals shadow the fields of the same names and hold the ChartSetting's chart-wide
        // line width and dash pattern, not this series' stroke, which is written earlier as
        // strWidth, strDash0 and strDash1.
        String m_nLineWidth = String.valueOf(m_objMainFrameClass.m_objChartSetting.m_nLineWidth);
        String m_objDashPattern0 = String.valueOf(m_objMainFrameClass.m_objChartSetting.m_objDashPattern[0]);
        String m_objDashPattern1 = String.valueOf(m_objMainFrameClass.m_objChartSetting.m_objDashPattern[1]);
        String m_objScriptNameColor = GeneralMethods.getStringFromColor(m_objMainFrameClass.m_objChartSetting.m_objScriptNameColor);
        String m_objScriptNameLabelFont = String.valueOf(m_objMainFrameClass.m_objChartSetting.m_objScriptNameLabelFontComboBox.getSelectedIndex());
        String strAlertSoundName = String.valueOf(m_objMainFrameClass.m_objChartSetting.getSelectedSoundName());


        // Written as "@", then '#', then the pipe list starting with the class name;
        // loadTemplateObject splits on '#' and reads these pipe fields positionally, so adding or
        // moving a field requires matching the read order there.
        strConfigString = "@#|" + this.getClass().getName() + "|" + strChartType + "|" + strWidth + "|" + strDash0 + "|" + strDash1 + "|" + strUpColor + "|" + strDownColor + "|" + strHeightPercentage + "|" + strXTicksValue + "|" + strDataMenuPopMenuFlag + "|" + strValuesOnYAxisFlag + "|" + strCursorOption + "|" + strAlertSound + "|" + strNDayStartTime + "|" + strDisplayCursor + "|" + strControlBar + "|" + strMenusAndToolbar + "|" + strVisibleAmount + "|" + strDataScale + "|" + strIntradaySeparationLine + "|" + strIntradayEvenColor + "|" + strIntradayOddColor + "|" + m_objMainFrameClass.m_objMenuPanel.m_nCustomDaysForMinutes + "|" + m_objMainFrameClass.m_objMenuPanel.m_nCustomDaysFor1And2Hour + "|" + m_objMainFrameClass.m_objMenuPanel.m_nCustomDaysFor3And4Hour;
        // Only custom index charts append the expression symbol and count; loadTemplateObject
        // consumes that pair under the same chart-type test, which keeps the following fields
        // aligned.
        if (ChartConstants.CUSTOMINDEXCHARTTYPE == m_objMainFrameClass.m_nChartType) {
            // Both branches save the same symbol and count; when getCustomChartLoadValue is true
            // the saved expression is also set as the current expression before saving.
            if (m_objMainFrameClass.getCustomChartLoadValue()) {
                String str = m_objMainFrameClass.m_objCustomFormula.getSavedExpresion().m_strSymbol;
                m_objMainFrameClass.m_objCustomFormula.setOnlyExpression(str);
                String count = String.valueOf(m_objMainFrameClass.getMaxCount());
                strConfigString += "|" + str + "|" + count;
            } else {
                String str = m_objMainFrameClass.m_objCustomFormula.getSavedExpresion().m_strSymbol;
                String count = String.valueOf(m_objMainFrameClass.getMaxCount());
                strConfigString += "|" + str + "|" + count;
            }
        }
        String strExactDurationVal = String.valueOf(m_objMainFrameClass.m_nExactDuration);
        String strFutueScaleData = String.valueOf(m_objMainFrameClass.m_objChartSetting.m_objFutureScaleDataCheckBox.isSelected());
        String strCurrentPrevious = String.valueOf(m_objMainFrameClass.m_objChartSetting.m_objCurrentPreviousPriceComboBox.getSelectedIndex());
        String strLastValue = String.valueOf(m_objMainFrameClass.m_objChartSetting.m_objShowLastValueCheckBox.isSelected());
        String strCurrentPreviousgValue = String.valueOf(m_objMainFrameClass.m_objChartSetting.m_objCurrentPrevValueCheckBox.isSelected());
        String strYAxisPosition = String.valueOf(m_objMainFrameClass.m_objChartSetting.m_objYAxisPositionComboBox.getSelectedIndex());
        String dateSelected = m_objMainFrameClass.getCustomDateSelected();
        String strCurrentPreviousgHighLow = String.valueOf(m_objMainFrameClass.m_objChartSetting.m_objCurrentPreviousHighLowPriceComboBox.getSelectedIndex());
        String fromDateSelected = m_objMainFrameClass.getCustomFromDateSelected();
        String toDateSelected = m_objMainFrameClass.getCustomToDateSelected();
        // The alert sound name is followed by a space before its delimiter, so the token read back
        // keeps that trailing space. The future-scale checkbox state is written twice; the loader
        // reads the first copy and parses and discards the second, keeping the later fields
        // aligned.
        return (strConfigString + "|" + strPercentageOfChartPlotAfterDrag + "|" + strCurrentWidthAfterXAxisDrag + "|" + m_objMainFrameClass.m_bProBackTestDisplayFlag + "|" + strLabelFont + "|" + m_nLineWidth + "|" + m_objDashPattern0 + "|" + m_objDashPattern1 + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_objScriptNameColor + "|" + m_objScriptNameLabelFont + "|" + strPriceMultiplier + "|" + strExactDurationVal + "|" + m_objMainFrameClass.m_objMenuPanel.m_nCustomYears + "|" + strPointChartSize + "|" + m_objMainFrameClass.m_bHideIndicatorValuesOnYaxis + "|" + m_objMainFrameClass.m_objChartSetting.m_strSetDefaultSoundPath + "|" + strAlertSoundName + " |" + m_objMainFrameClass.m_objChartSetting.m_objFutureScaleDataCheckBox.isSelected() + "|" + strFutueScaleData + "|" + strCurrentPrevious + "|" + strLastValue + "|" + strYAxisPosition + "|" + dateSelected+"|"+strCurrentPreviousgValue+"|"+strCurrentPreviousgHighLow+"|"+fromDateSelected+"|"+toDateSelected);
    }

    public void loadTemplateObject(String strTemplateComponents, TGraph objRef) {
        // Performance charts are restored by performanceChartLoadTemplateObject in its own format;
        // the rest of this method reads the layout written by saveConfigurationString.
        if (objRef.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
            performanceChartLoadTemplateObject(strTemplateComponents, objRef);
            return;
        }
        // The frame is replaced before anything else because the menu, plotter and settings below
        // are all rebuilt on the frame passed in.
        m_objMainFrameClass = objRef;
        String sInputString = strTemplateComponents;
        String token;
        // Both label fonts are reset to 10 before parsing, so a template without the font fields
        // loads with that size instead of keeping earlier values.
        m_objMainFrameClass.m_objChartSetting.setLabelFontSelectedValue(10);
        m_objMainFrameClass.m_objChartSetting.setScriptLabelFontSelectedValue(10);
        // The first '#' token is a flag compared with "true" below, the second holds the pipe
        // fields of this series, and each further token describes one tool, harmonics scanner or
        // indicator.
        StringTokenizer objMainStringTokenizer = new StringTokenizer(sInputString, "#");
        String strMainFlag = objMainStringTokenizer.nextToken();
        String field = objMainStringTokenizer.nextToken();
        StringTokenizer pipeStringTokenizer = new StringTokenizer(field, "|");
        // A new 2-element array is placed on ChartSetting so the dash-pattern indexes written
        // further down always exist.
        m_objMainFrameClass.m_objChartSetting.m_objDashPattern = new float[2];
        String strIndicatorClass = pipeStringTokenizer.nextToken();
        // The class name, template type, width, both dash values and both colors are read
        // unconditionally, so a template missing any of them throws NoSuchElementException or
        // NumberFormatException; each later field is optional and guarded by hasMoreTokens.
        m_nChartTemplateType = Integer.parseInt(pipeStringTokenizer.nextToken());
        m_nLineWidth = Float.parseFloat(pipeStringTokenizer.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(pipeStringTokenizer.nextToken());
        m_objDashPattern[1] = Float.parseFloat(pipeStringTokenizer.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0F, m_objDashPattern, 0.0F);
        String strUpColor = pipeStringTokenizer.nextToken();
        String strDownColor = pipeStringTokenizer.nextToken();
        // -1 stands for no saved height and is passed as is to addPlotter.
        float nHeightPercentage = -1;
        if (pipeStringTokenizer.hasMoreTokens()) {
            nHeightPercentage = Float.parseFloat(pipeStringTokenizer.nextToken());
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            m_objMainFrameClass.m_nXTicksValue = Integer.parseInt(pipeStringTokenizer.nextToken());
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            m_objMainFrameClass.m_bDataMenuPopMenuFlag = Boolean.parseBoolean(pipeStringTokenizer.nextToken());
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            m_objMainFrameClass.m_bValuesOnYAxisFlag = (Boolean.parseBoolean(pipeStringTokenizer.nextToken()));
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            // Inverted back because saveConfigurationString stores the cursor option negated.
            boolean bCursorOption = Boolean.parseBoolean(pipeStringTokenizer.nextToken());
            m_objMainFrameClass.m_bCursorOption = !bCursorOption;
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            m_objMainFrameClass.m_objChartSetting.m_objAlertSound.setSelected(Boolean.parseBoolean(pipeStringTokenizer.nextToken()));
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            // The day start time is always consumed to keep later fields aligned but is applied
            // only when the leading flag is exactly "true".
            int nDayStartTime = Integer.parseInt(pipeStringTokenizer.nextToken());
            if (strMainFlag.equals("true")) {
                m_objMainFrameClass.m_nDayStartTime = nDayStartTime;
            }
        }

        if (pipeStringTokenizer.hasMoreTokens()) {
            m_objMainFrameClass.m_objChartSetting.m_objDisplayCursor.setSelected(Boolean.parseBoolean(pipeStringTokenizer.nextToken()));
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            // Control-bar state, menus/toolbar state and visible amount are read as one group, and
            // each is applied immediately; when the group is absent both are set to true and the
            // controls are refreshed.
            m_objMainFrameClass.m_bStateCountOfControlBarShowAndHide = !Boolean.parseBoolean(pipeStringTokenizer.nextToken());
            m_objMainFrameClass.showOrHideControls();
            m_objMainFrameClass.m_bShowMenusAndToolBar = !Boolean.parseBoolean(pipeStringTokenizer.nextToken());
            m_objMainFrameClass.showMenusAndToolBar();
            m_objMainFrameClass.setVisibleAmountOfData(Integer.parseInt(pipeStringTokenizer.nextToken()));
        } else {
            m_objMainFrameClass.m_bStateCountOfControlBarShowAndHide = true;
            m_objMainFrameClass.m_bShowMenusAndToolBar = true;
            m_objMainFrameClass.showOrHideControls();
            m_objMainFrameClass.showMenusAndToolBar();
        }
        // Data scale type defaults to 0 and is applied to the ChartSetting combo and to the new
        // plotter further down.
        int nDataScale = 0;
        if (pipeStringTokenizer.hasMoreTokens()) {
            nDataScale = Integer.valueOf(pipeStringTokenizer.nextToken());
        }
        // The trend colors are taken from the strings read earlier, before strUpColor and
        // strDownColor are reused below.
        m_objUpTrendColor = GeneralMethods.getColorFromString(strUpColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strDownColor);

        if (pipeStringTokenizer.hasMoreTokens()) {
            // strUpColor and strDownColor are reused for the intraday even and odd colors; when
            // this group is absent they still hold the trend colors, which then become the
            // intraday colors below.
            m_objMainFrameClass.m_bIntradaySeparationLineFlag = Boolean.parseBoolean(pipeStringTokenizer.nextToken());
            strUpColor = pipeStringTokenizer.nextToken();
            strDownColor = pipeStringTokenizer.nextToken();
        }

        if (pipeStringTokenizer.hasMoreTokens()) {
            m_objMainFrameClass.m_objMenuPanel.m_nCustomDaysForMinutes = Integer.parseInt(pipeStringTokenizer.nextToken());
            m_objMainFrameClass.m_objMenuPanel.m_nCustomDaysFor1And2Hour = Integer.parseInt(pipeStringTokenizer.nextToken());
            m_objMainFrameClass.m_objMenuPanel.m_nCustomDaysFor3And4Hour = Integer.parseInt(pipeStringTokenizer.nextToken());
        }
        // The custom-index pair is consumed only on custom index charts; other chart types leave
        // the tokenizer untouched here, matching the save side.
        if (pipeStringTokenizer.hasMoreTokens()) {
            if (m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE) {
                // When getCustomChartLoadValue is true, the stored expression is read but the
                // currently saved expression is kept and only the count is taken from the
                // template.
                if (m_objMainFrameClass.getCustomChartLoadValue()) {
                    String strcustom = pipeStringTokenizer.nextToken();
                    int nIntraday = Integer.parseInt(pipeStringTokenizer.nextToken());
                    String strInst = m_objMainFrameClass.m_objCustomFormula.getSavedExpresion().m_strSymbol;
                    m_objMainFrameClass.setCustomFormulaCount(nIntraday, nIntraday);
                    m_objMainFrameClass.m_objCustomFormula.setOnlyExpression(strInst);
                } else {
                    // The parameter is reused to hold the stored expression, which replaces the
                    // current one along with the stored count.
                    strTemplateComponents = pipeStringTokenizer.nextToken();
                    int nCount = Integer.parseInt(pipeStringTokenizer.nextToken());
                    m_objMainFrameClass.setCustomFormulaCount(nCount, nCount);
                    m_objMainFrameClass.m_objCustomFormula.setOnlyExpression(strTemplateComponents);
                }
            }
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            m_objMainFrameClass.m_nPercentageOfChartPlotAfterDrag = Double.parseDouble(pipeStringTokenizer.nextToken());
            m_objMainFrameClass.m_nWidthOfChartPlotAreaAfterXAxisDragSave = Integer.parseInt(pipeStringTokenizer.nextToken());
            // A restored drag percentage and width set m_bZoomResetFlag so the frame applies the
            // saved zoom.
            m_objMainFrameClass.m_bZoomResetFlag = true;
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            m_objMainFrameClass.m_bProBackTestDisplayFlag = Boolean.parseBoolean(pipeStringTokenizer.nextToken());
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            m_objMainFrameClass.m_objChartSetting.setLabelFontSelectedValue(Integer.valueOf(pipeStringTokenizer.nextToken()));
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            // These three values are the chart-wide line settings on ChartSetting, separate from
            // the series stroke read at the start.
            m_objMainFrameClass.m_objChartSetting.m_nLineWidth = Float.parseFloat(pipeStringTokenizer.nextToken());
            m_objMainFrameClass.m_objChartSetting.m_objDashPattern[0] = Float.parseFloat(pipeStringTokenizer.nextToken());
            m_objMainFrameClass.m_objChartSetting.m_objDashPattern[1] = Float.parseFloat(pipeStringTokenizer.nextToken());
            m_objMainFrameClass.m_objChartSetting.setWidthAndStyle(m_objMainFrameClass.m_objChartSetting.m_nLineWidth, m_objMainFrameClass.m_objChartSetting.m_objDashPattern);
            m_objMainFrameClass.m_objChartSetting.setDefaultValue();
        }
        // Applied even when no font field was present, in which case the size 10 set at the start
        // is selected.
        m_objMainFrameClass.m_objChartSetting.setSelectedIndexForFont(m_objMainFrameClass.m_objChartSetting.getLabelFontSelectedValue());
        m_objMainFrameClass.m_objChartSetting.m_objIntradayEvenColor = GeneralMethods.getColorFromString(strUpColor);
        m_objMainFrameClass.m_objChartSetting.m_objIntradayOddColor = GeneralMethods.getColorFromString(strDownColor);
        m_objMainFrameClass.m_objChartSetting.m_objIntradayEvenColorButton.setBackground(m_objMainFrameClass.m_objChartSetting.m_objIntradayEvenColor);
        m_objMainFrameClass.m_objChartSetting.m_objIntradayOddColorButton.setBackground(m_objMainFrameClass.m_objChartSetting.m_objIntradayOddColor);
        m_objMainFrameClass.m_objChartSetting.m_objIntradaySeparationLineCheckBox.setSelected(m_objMainFrameClass.m_bIntradaySeparationLineFlag);
        m_objMainFrameClass.m_objChartSetting.m_objDataScaleType.setSelectedIndex(nDataScale);

        // Rebuilt here because the menu variant depends on the frame assigned above.
        createPopUpMenu();

        // Registers this series and creates its plotter; the last element of m_objNewPlotterVector
        // is taken to be that new plotter, and the remaining fields that need the plotter are
        // applied after this point.
        m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
        m_objMainFrameClass.addPlotter(this, nHeightPercentage);
        Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
        if (pipeStringTokenizer.hasMoreTokens()) {
            objPlotter.m_bHideUnhideIndicatorOnOff = Boolean.parseBoolean(pipeStringTokenizer.nextToken());
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            String strScriptColor = pipeStringTokenizer.nextToken();
            m_objMainFrameClass.m_objChartSetting.setScriptNameColor(GeneralMethods.getColorFromString(strScriptColor));
            m_objMainFrameClass.m_objChartSetting.setScriptNameColor();
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            String strScriptFont = pipeStringTokenizer.nextToken();
            m_objMainFrameClass.m_objChartSetting.m_objScriptNameLabelFontComboBox.setSelectedIndex(Integer.parseInt(strScriptFont));
            m_objMainFrameClass.m_objChartSetting.setScriptLabelFontSelectedValue(Integer.parseInt(m_objMainFrameClass.m_objChartSetting.m_objScriptNameLabelFontComboBox.getSelectedItem().toString()));
        }

        if (pipeStringTokenizer.hasMoreTokens()) {
            // The multiplier is mirrored into the instrument configuration exactly as in the
            // constructor and setPeriod.
            m_nPriceMultiplier = Float.valueOf(pipeStringTokenizer.nextToken());
            m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_nPriceMultiplier = m_nPriceMultiplier;
        }

        if (pipeStringTokenizer.hasMoreTokens()) {
            m_objMainFrameClass.m_nExactDuration = Short.parseShort(pipeStringTokenizer.nextToken());
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            m_objMainFrameClass.m_objMenuPanel.m_nCustomYears = Integer.parseInt(pipeStringTokenizer.nextToken());
            m_nPointChartSize = Integer.parseInt(pipeStringTokenizer.nextToken());
        }

        if (pipeStringTokenizer.hasMoreTokens()) {
            m_objMainFrameClass.m_bHideIndicatorValuesOnYaxis = Boolean.parseBoolean(pipeStringTokenizer.nextToken());
            m_objMainFrameClass.m_objChartSetting.m_objHideYAxisValueCheckBox.setSelected(m_objMainFrameClass.m_bHideIndicatorValuesOnYaxis);
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            // Copied to this object's own ChartSetting, which the sound-name test below reads.
            m_objMainFrameClass.m_objChartSetting.m_strSetDefaultSoundPath = String.valueOf(pipeStringTokenizer.nextToken());
            m_objChartSetting.m_strSetDefaultSoundPath = m_objMainFrameClass.m_objChartSetting.m_strSetDefaultSoundPath;
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            String strAlertSoundName = pipeStringTokenizer.nextToken();
            // The sound-name field is cleared first, and the stored name is restored only when the
            // sound path is a single space or ends with ".wav".
            m_objMainFrameClass.m_objChartSetting.m_objAlertSoundNameTextField.setText(String.valueOf(""));
            m_objMainFrameClass.m_objChartSetting.setSelectedSoundName(String.valueOf(m_objMainFrameClass.m_objChartSetting.m_objAlertSoundNameTextField.getText()));
            if ((" ".equals(m_objChartSetting.m_strSetDefaultSoundPath))|| (m_objChartSetting.m_strSetDefaultSoundPath.endsWith(".wav")) ) {
                m_objMainFrameClass.m_objChartSetting.m_objAlertSoundNameTextField.setText(String.valueOf(strAlertSoundName));
                m_objMainFrameClass.m_objChartSetting.setSelectedSoundName(String.valueOf(m_objMainFrameClass.m_objChartSetting.m_objAlertSoundNameTextField.getText()));
            } 
        }

        if (pipeStringTokenizer.hasMoreTokens()) {
            // Consumes no token; it only copies the current checkbox state, and the next block
            // reads the first future-scale field.
            m_objMainFrameClass.m_bFutureScaleDataFlag = m_objMainFrameClass.m_objChartSetting.m_objFutureScaleDataCheckBox.isSelected();
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            // The flag is set, written to the checkbox and read back from it, so the flag ends up
            // equal to whatever state the checkbox accepts.
            boolean bFutureScaleData = Boolean.parseBoolean(pipeStringTokenizer.nextToken());
            m_objMainFrameClass.m_bFutureScaleDataFlag = bFutureScaleData;
            m_objMainFrameClass.m_objChartSetting.m_objFutureScaleDataCheckBox.setSelected(m_objMainFrameClass.m_bFutureScaleDataFlag);
            m_objMainFrameClass.m_bFutureScaleDataFlag = m_objMainFrameClass.m_objChartSetting.m_objFutureScaleDataCheckBox.isSelected();
            m_objMainFrameClass.m_objChartSetting.m_objFutureScaleDataCheckBox.setSelected(m_objMainFrameClass.m_bFutureScaleDataFlag);
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            // Parses and discards the second copy of the future-scale flag that
            // saveConfigurationString writes, so the next read lands on the price-combo index.
            Boolean bCurrentPreviousPrice = Boolean.parseBoolean(pipeStringTokenizer.nextToken());
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            int currentPreviousPrice = Integer.parseInt(pipeStringTokenizer.nextToken());
            m_objMainFrameClass.m_objChartSetting.m_objCurrentPreviousPriceComboBox.setSelectedIndex(currentPreviousPrice);
            m_objMainFrameClass.m_objChartSetting.setCurrentPreviousPriceIndex(currentPreviousPrice);
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            boolean bShowLastValue = Boolean.parseBoolean(pipeStringTokenizer.nextToken());
            m_objMainFrameClass.m_bShowLastValueFlag = bShowLastValue;
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            int nYAxisPostion = Integer.parseInt(pipeStringTokenizer.nextToken());
            m_objMainFrameClass.m_nYAxisPosition = nYAxisPostion;
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            String dateSelected = pipeStringTokenizer.nextToken();
            m_objMainFrameClass.setCustomDateSelected(dateSelected);
        } 
        if (pipeStringTokenizer.hasMoreTokens()) {
            Boolean bCurrentPrevious = Boolean.parseBoolean(pipeStringTokenizer.nextToken());
            m_objMainFrameClass.m_bCurrentPrevValueFlag = bCurrentPrevious;
        } 
        if (pipeStringTokenizer.hasMoreTokens()) {
            int currentPreviousPriceIndex = Integer.parseInt(pipeStringTokenizer.nextToken());
            m_objMainFrameClass.m_objChartSetting.m_objCurrentPreviousHighLowPriceComboBox.setSelectedIndex(currentPreviousPriceIndex);
            m_objMainFrameClass.m_objChartSetting.setCurrentPreviousHighLowPriceIndex(currentPreviousPriceIndex);
        } 
        
         if (pipeStringTokenizer.hasMoreTokens()) {
            String CustomFromDateSelected = pipeStringTokenizer.nextToken();
            m_objMainFrameClass.setCustomFromDateSelected(CustomFromDateSelected);
        } 				
         if (pipeStringTokenizer.hasMoreTokens()) {
            String CustomToDateSelected = pipeStringTokenizer.nextToken();
            m_objMainFrameClass.setCustomToDateSelected(CustomToDateSelected);
        } else {
            // Templates that stop before the to-date field select index 2 in the current/previous
            // high-low combo and apply the same index to ChartSetting.
            m_objMainFrameClass.m_objChartSetting.m_objCurrentPreviousHighLowPriceComboBox.setSelectedIndex(2);
            m_objMainFrameClass.m_objChartSetting.setCurrentPreviousHighLowPriceIndex(2);
           
        }

        // The plotter gets this series as its config frame and the data scale read above, or 0
        // when none was stored.
        objPlotter.setConfigFrame(this);
        objPlotter.setDataScaleType(nDataScale);

        if (m_objMainFrameClass.m_bAsianChartFlag) {
            // A frame still in Asian chart mode is switched back to the normal chart UI before the
            // components are added.
            m_objMainFrameClass.m_bAsianChartFlag = false;
            m_objMainFrameClass.createUIForNormalChart();
        }
        // Each remaining '#' section starts with a numeric identifier: 3 is a drawing tool, 4 a
        // harmonics scanner, any other value an indicator whose class name follows. Classes are
        // created by reflection in the Chart package, and a failure in one section is printed and
        // the loop moves on.
        process:
        while (objMainStringTokenizer.hasMoreTokens()) {
            token = objMainStringTokenizer.nextToken();
            StringTokenizer objStringTokenizer = new StringTokenizer(token, "|");
            int nComponentIdentifier = Integer.parseInt(objStringTokenizer.nextToken());
            // Tools are restored only when the leading flag is "true"; otherwise the section is
            // skipped.
            if (nComponentIdentifier == 3) {
                if (strMainFlag.equals("true")) {
                    strIndicatorClass = objStringTokenizer.nextToken();
                    try {
                        Tools toolsInstance = (Tools) Class.forName("Chart." + strIndicatorClass).newInstance();
                        toolsInstance.loadTemplateObject(token, m_objMainFrameClass);
                        objPlotter.m_objToolsTickListVector.addElement(toolsInstance); // adds the tool to the plotter for paint the tools
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (nComponentIdentifier == 4) {
                // Harmonics sections carry the class name and an ID; the indicator loads its own
                // settings from the whole section, and the scanner is created against the new
                // plotter.
                m_objMainFrameClass.m_bShowScannerFrame = false;
                String strHarmonics = objStringTokenizer.nextToken();
                String nHarmonicsID = objStringTokenizer.nextToken(); // it holds the ID of the harmonics indicator
                try {
                    HarmonicsInterface objIndicator = (HarmonicsInterface) Class.forName("Chart." + strHarmonics).newInstance();
                    GeneralConfigFrameInterface objGeneral = (GeneralConfigFrameInterface) objIndicator;
                    // The scanner config frame that gets hidden under protection belongs to the
                    // first plotter in the frame, not the new one.
                    Plotter objTagetPlotter = m_objMainFrameClass.m_objNewPlotterVector.get(0);
                    objIndicator.loadTemplateObject(token, m_objMainFrameClass);
                    m_objMainFrameClass.m_bShowScannerFrame = false;
                    m_objMainFrameClass.createHarmonicScanner(objIndicator.toString(), objPlotter, null, objIndicator);
                    if (m_objMainFrameClass.m_objChartSetting.getProtection()) {
                        objTagetPlotter.m_objGeneralizeConfigScannerFrame.setVisible(false);
                    }
                    continue;
                } catch (Exception e) // if any exception throws then it will be debug here
                {
                    e.printStackTrace();
                    continue; // goes back to top of the loop
                }

            } else {
                strIndicatorClass = objStringTokenizer.nextToken();
                try {
                    Plotter pl = null;
                    Indicator objIndicator = null;
                    if (strIndicatorClass.equalsIgnoreCase("CandleStickPatternGenrator")) {
                        // CandleStickPatternGenrator is built through its two-argument constructor
                        // with a fresh CheckBoxListPanel stored on the frame, and is then given
                        // the new plotter.
                        m_objMainFrameClass.m_objCheckBoxListPanel = new CheckBoxListPanel();

                        Constructor objC = Class.forName("Chart.CandleStickPatternGenrator").getDeclaredConstructor(new Class[]{m_objMainFrameClass.getClass(), m_objMainFrameClass.m_objCheckBoxListPanel.getClass()});
                        objIndicator = (Indicator) objC.newInstance(new Object[]{m_objMainFrameClass, m_objMainFrameClass.m_objCheckBoxListPanel});
                        ((CandleStickPatternGenrator) objIndicator).setGeneralConfigPanel(objPlotter);
                    } else {
                        // Every other indicator needs a public no-argument constructor in the
                        // Chart package.
                        objIndicator = (Indicator) Class.forName("Chart." + strIndicatorClass).newInstance();

                        if("PowerTradeUp".equalsIgnoreCase(strIndicatorClass)|| "PowerTrade".equalsIgnoreCase(strIndicatorClass)|| "PowerTradeDown".equalsIgnoreCase(strIndicatorClass)){
                            if("PowerTradeUp".equalsIgnoreCase(strIndicatorClass)){
                                // The three PowerTrade parts are expected in the order Up, middle,
                                // Down: Up creates the container, each part is added to it, and
                                // Down hands the container to the plotter in m_objPlotter and
                                // resets the counter.
                                m_nCurrentPowerTradeCount = 1;
                            }else if("PowerTrade".equalsIgnoreCase(strIndicatorClass)){
                                m_nCurrentPowerTradeCount = 2;
                            }else if("PowerTradeDown".equalsIgnoreCase(strIndicatorClass)){
                                m_nCurrentPowerTradeCount = 3;
                            }
                        if(m_nCurrentPowerTradeCount == 1){
                            m_objGeneralIndicatorContainer = Class.forName("Chart.PowerTradeContainer");
                            m_objContainer = (IndicatorContainer)m_objGeneralIndicatorContainer.newInstance();
                        }

                        if(m_objContainer != null){
                            m_objContainer.addIndicator(objIndicator);
                        }

                        if(m_nCurrentPowerTradeCount == 3){
                            m_objPlotter.m_objIndicatorContainer.add(m_objContainer);
                            m_nCurrentPowerTradeCount = 0;
                        }
                    }
                    }
                    // The indicator parses its own section, including the leading identifier and
                    // class name.
                    objIndicator.loadTemplateObject(token, m_objMainFrameClass);
                    if (objIndicator instanceof CompareSecurity) {

                        // CompareSecurity entries go to the frame's custom index list and skip
                        // plotter registration and config-frame setup.
                        m_objMainFrameClass.m_objCustomIndexChartVector.add(objIndicator);
                        continue process;
                    }
                    objPlotter.m_objIndicatorConfigListVector.add(objIndicator);
                    // This is the indicator just added, read back from the end of the list as a
                    // GeneralConfigFrameInterface.
                    GeneralConfigFrameInterface objTemp = ((GeneralConfigFrameInterface) objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size() - 1));

                    String indicatorClassName = objTemp.getIndicatorClassName();
                    GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                    objGeneralConfigFrameClass.m_objIndicator = objTemp;
                    objGeneralConfigFrameClass.m_objPlotter = objPlotter;
                    // The config frame gets a clone of the list, a snapshot of the indicators
                    // registered so far.
                    objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) objPlotter.m_objIndicatorConfigListVector.clone();
                    // The plotter's range is widened to this indicator's max and min before its
                    // config frame is registered.
                    objPlotter.setIndicatorMaxMin((Indicator) objTemp);
                    if (!(objIndicator instanceof CandleStickPatternGenrator)) {
                        objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(indicatorClassName, objGeneralConfigFrameClass);


                    }
                    // Support indicators are created on the config frame of the plotter in
                    // m_objPlotter, not on the newly created plotter.
                    if (objTemp instanceof Indicator) {
                        ((Indicator) objTemp).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                    }

                } catch (Exception e) // if any exception throws then it will be debug here
                {
                    // The failed section is dropped and loading continues with the next one.
                    e.printStackTrace();
                    continue; // goes back to top of the loop
                }
            }
        } // end of while objMainStringTokenizer.hasMoreTokens()
        // Rebuilds the stroke from the restored width and dash pattern and repaints the new
        // plotter.
        setIndicatorStroke(objPlotter);
    }

    public void setIndicatorStroke(Plotter objPlotter) {
        // Uses the same stroke arguments as the constructor; setCheckRepaint(1) is set before
        // repaint.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        objPlotter.setCheckRepaint(1);
        objPlotter.repaint();

    }

    /**
     * Sets the parent Plotter
     *
     * @param objPlotter parent Plotter
     */
    public void setGeneralConfigPanel(Plotter objPlotter) {
        m_objPlotter = objPlotter;
        // The plotter is given the same ChartGenerator this series draws with.
        m_objPlotter.m_objChartGenerator = m_objChartGenerator;
    }

    /**
     * updates the dash pattern width
     *
     * @param nWidth dash pattern width
     * @param objPattern values of dash pattern
     */
    public void setWidthAndStyle(float nWidth, float objPattern[]) {
        m_nLineWidth = nWidth;
        // The caller's array itself is kept as the dash pattern, so getDashPattern returns that
        // same array. The stroke is rebuilt and the plotter repainted at once, which needs
        // m_objPlotter set.
        m_objDashPattern = objPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, objPattern, 0);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    /**
     * gets the width of the dash pattern
     *
     * @return width of dash pattern
     */
    public float getWidth() {
        return m_nLineWidth;
    }

    /**
     * gets the dash pattern values
     *
     * @return pattern values
     */
    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    /**
     * Method to update values to the Indicator config list.
     *
     * @param nPeriod
     * @param nModifier
     */
    public void setPeriod(float nPeriod[], int nModifier) {
        if (nModifier == 0) // loads priceinfo
        {
            // Only modifier 0 is handled: element 0 becomes the price multiplier, mirrored into
            // the instrument configuration, and the frame reloads its chart data with the X-tick
            // flag set so the new multiplier is applied.
            m_nPriceMultiplier = nPeriod[0];
            m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_nPriceMultiplier = m_nPriceMultiplier;

            m_objMainFrameClass.m_bXTickFlag = true;
            m_objMainFrameClass.setChartData(m_objMainFrameClass.m_objChartTypes);
        }
    }

    /**
     * Method to update values to the Indicator config list.
     *
     * @param objColor
     * @param nModifier
     */
    public void setColor(Color objColor[], int nModifier) { // changes the Color
        // Element 0 is the up-trend color and element 1 the down-trend color; start replots the
        // pane.
        m_objUpTrendColor = objColor[0]; // Up Trendcolor
        m_objDownTrendColor = objColor[1]; // Down Trendcolor
        m_objPlotter.start(); // plots the indicator
    }

    /**
     * Method to update values to the Indicator config list.
     *
     * @param nAverageType
     * @param nModifier
     */
    public void setMethodType(int nAverageType, int nModifier) { //sets the Average type

        if (nModifier == 0) // loads chart template
        {
            // Combo index 8 (HistogramLine) maps to HISTOGRAM_LINE_CHART, any other index to index
            // plus one, e.g. 0 (Line) gives 1 and 3 (CandleStick) gives 4; getComponentsList
            // reverses this to select the combo entry.
            if (nAverageType == 8) {
                m_nChartTemplateType = ChartConstants.HISTOGRAM_LINE_CHART;
            } else {
                m_nChartTemplateType = nAverageType + 1;
            }
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);

            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start(); // plots the indicator


        } else if (nModifier == 1) {
            // Modifier 1 adds the indicator stored under the selected index in
            // m_objLTPPriceIndicatorHash; index 0 adds nothing.
            if (nAverageType == 0) {
                return;

            }
            // When the selected entry is PowerTrade, its three parts are created in the order Up,
            // middle, Down, and each newly created indicator, the last in the plotter's list, is
            // added to one shared PowerTradeContainer.
            if(String.valueOf(m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(nAverageType))) == "PowerTrade"){
                PowerTradeContainer objPowerContainr = new PowerTradeContainer();
                m_objMainFrameClass.createIndicator("PowerTradeUp", m_objPlotter);
                objPowerContainr.addIndicator(m_objPlotter.m_objIndicatorConfigListVector.get(m_objPlotter.m_objIndicatorConfigListVector.size() - 1));
                m_objPlotter.m_objIndicatorContainer.add(objPowerContainr);

                m_objMainFrameClass.createIndicator("PowerTrade", m_objPlotter);
                objPowerContainr.addIndicator(m_objPlotter.m_objIndicatorConfigListVector.get(m_objPlotter.m_objIndicatorConfigListVector.size() - 1));
                m_objPlotter.m_objIndicatorContainer.add(objPowerContainr);

                m_objMainFrameClass.createIndicator("PowerTradeDown", m_objPlotter);
                objPowerContainr.addIndicator(m_objPlotter.m_objIndicatorConfigListVector.get(m_objPlotter.m_objIndicatorConfigListVector.size() - 1));
                m_objPlotter.m_objIndicatorContainer.add(objPowerContainr);
            }else{
                // Any other entry is created by the name stored under the selected index.
                m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(nAverageType))), m_objPlotter);
            }
        } else if (nModifier == 9) {
            // Modifier 9 sets the point size to twice the index plus two, e.g. index 0 gives 2 and
            // index 3 gives 8.
            m_nPointChartSize = nAverageType + nAverageType + 2;
            m_objPlotter.start();
        }

    }

    public float getActualValue() {
        // The last tick of this instrument is converted through the plotter's base value and data
        // scale type.
        float nLastTick = m_objMainFrameClass.m_objHandler.getLastTick(m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strInstrumentID);
        return GeneralMethods.getActualValue(m_objPlotter.m_nBaseValue, nLastTick, m_objPlotter.m_nDataScaleType);
    }

    /**
     * gets the components list string
     */
    public String getComponentsList() {
            // Template type 1 to 8 maps to combo index 0 to 7 by subtracting one below;
            // HISTOGRAM_LINE_CHART is replaced by 9 first so it selects index 8, the HistogramLine
            // entry.
            int nFinalChartType=m_nChartTemplateType;
			if(m_nChartTemplateType == ChartConstants.HISTOGRAM_LINE_CHART)
			{
					nFinalChartType = 9;
			}
						
		String strTemp="";
		// The SetDefault flag is reread from properties each time the config list is built.
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("LTP_SetDefault", String.valueOf(false)));
		
		// Keys are assumed to be "0" up to size minus one; each value is followed by '~', and a
		// missing key contributes the text "null".
		for (int i = 0; i < m_objMainFrameClass.m_objLTPPriceIndicatorHash.size(); i++) {
			strTemp +=String.valueOf(m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf((i))))+"~";
		 }
		
        // The width and style part that starts the descriptor comes from
        // GeneralMethods.styleWidthHideAndShow using the current template type, width, dash
        // pattern and point size.
        String strWidth = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);

        // The chart-type choices are listed in the same order setMethodType maps from, so the
        // selected position here round-trips through that method.
        String sOData = strWidth + "#|5001|"+ m_objMainFrameClass.getStringToCorrespondingKey("ChartType") +"#|"+5004+"|0|0|" + "Line~Histogram~Bar~CandleStick~Mountain~Point~Invisible~Sm.CandleStick~HistogramLine" + "|" + String.valueOf(nFinalChartType-1);

        // Only ticker plant and custom index charts offer the ApplyIndicators list, whose
        // selection setMethodType handles with modifier 1.
        if((m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE)||(m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE))
        {
          sOData += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") +"#|" +5004+"|3|1|"+ strTemp +"|"+0;
        }
        // The price multiplier row comes last; setPeriod with modifier 0 applies the value entered
        // there.
        sOData +="#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("PriceMultiplier") +"#|" +5005+"|"+m_nPriceMultiplier+"";
        return sOData;
    } // end of method getComponentsList

    public String getIndicatorClassName() {
        // Mirrors toString and getIndicatorName, so the config frame is keyed by the same label
        // shown in the instrument combo.
        if ((m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE) || (m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE)) {
            return "LTP";
        }
        if (m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strExChange.equalsIgnoreCase("TICKER")) {
            if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
                return "BasicSecurity (" + m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strPerfSymbol + " )";
            }
        }
        return "BasicSecurity (" + m_objMainFrameClass.m_strSymbol + " )";
    }

    /**
     * deletes the indicator from the main chart
     */
    public void deleteIndicator() // do not remove this class
    {
    }

    /**
     * returns the color of the indicator
     *
     * @return Color array
     */
    public Color[] getIndicatorsColor() {

        // The same array is returned on every call with slots 0 and 1 refreshed from the current
        // trend colors.
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    /**
     * sets the name of the indicator
     *
     * @param strName name of the indicator
     */
    public void setIndicatorName(String strName) {
    }

    public void computeLastTick(Vector<Tick> vData) {
        // Updates only the last row of the cache from live data and returns at once on empty
        // input.
        if (vData.size() <= 0) {
            return;
        }
        if ((m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) || (m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)) {
            if (vData.size() <= 0) {
                return;
            }
            int nLast = vData.size() - 1;
            // When the cache already has one row per tick, its last row is dropped and rebuilt
            // from the newest tick; otherwise a new row is appended.
            if (vData.size() == m_objDataVector.size()) {
                m_objDataVector.remove(m_objDataVector.size() - 1);
            }
            Tick objTick = vData.elementAt(nLast);
            // The seventh element parses characters 2 to 7 of the decimal date-time, e.g.
            // 1234567890 gives "345678" and 345678.0.
            m_objDataVector.add(new float[]{
                        objTick.m_nLTP,
                        objTick.m_nOpen,
                        objTick.m_nHigh,
                        objTick.m_nLow,
                        objTick.m_nVolume,
                        objTick.m_nWAP,
                        Float.valueOf(String.valueOf(objTick.m_nDateTime).substring(2, 8)).floatValue()
                    }); // adds Values to the vector
        } else if ((m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)) {
            // The last entry of the sorted performance map is a Hashtable keyed by instrument ID;
            // its Tick for this instrument becomes a 5-element row, replacing the last row when
            // the map and cache sizes match.
            Hashtable objTable1 = (Hashtable) m_objMainFrameClass.m_objPerfSortedMap.get((m_objMainFrameClass.m_objPerfSortedMap.lastKey()));
            if (objTable1.containsKey(m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strInstrumentID)) {
                if (m_objMainFrameClass.m_objPerfSortedMap.size() == m_objDataVector.size()) {
                    m_objDataVector.remove(m_objDataVector.size() - 1);
                }
                Tick objTick = (Tick) objTable1.get(m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strInstrumentID);
                m_objDataVector.add(new float[]{
                            objTick.m_nLTP,
                            objTick.m_nOpen,
                            objTick.m_nHigh,
                            objTick.m_nLow,
                            objTick.m_nVolume
                        }); // adds Values to the vector
            } else {
                // An instrument missing from the latest entry gets a row of five sentinel values,
                // added only when the cache is not already as long as the map.
                if (m_objMainFrameClass.m_objPerfSortedMap.size() != m_objDataVector.size()) {
                    float n = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
                    m_objDataVector.add(new float[]{
                                n,
                                n,
                                n,
                                n,
                                n
                            }); // adds Values to the vector
                }
            }
        }
    }

    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objTemp) {
    }

    public void createHorizontalLine() {
    }

    public int getChartType() {
        return (m_nChartTemplateType);
    }

    public int getYAxisData() {
        return m_nYAxisData;
    }

    public float getNearestLocation(int nIndex, float nYLocation) {

        // nIndex is one-based, so row nIndex - 1 is read. Bar, candlestick and small-candlestick
        // charts snap to whichever of open, high, low or close lies nearest nYLocation; other
        // types always snap to close.
        float nClose = m_objDataVector.elementAt(nIndex - 1)[0] - nYLocation;
        if ((m_nChartTemplateType == ChartConstants.BAR_CHART) || (m_nChartTemplateType == ChartConstants.CANDLE_STICK_CHART) || (m_nChartTemplateType == ChartConstants.SM_CANDLE_STICK_CHART)) {
            float nOpen = m_objDataVector.elementAt(nIndex - 1)[1] - nYLocation;
            float nHigh = m_objDataVector.elementAt(nIndex - 1)[2] - nYLocation;
            float nLow = m_objDataVector.elementAt(nIndex - 1)[3] - nYLocation;
            // For example open 10, high 12, low 9, close 11 and y 11.6 give distances 1.6, 0.4,
            // 2.6 and 0.6, so 12 is returned; on a tie open wins over high, high over low and low
            // over close.
            float nFinalData = Math.min(Math.abs(nOpen), Math.min(Math.abs(nHigh), Math.min(Math.abs(nLow), Math.abs(nClose))));
            if (nFinalData == Math.abs(nOpen)) {
                return (nYLocation + nOpen);
            } else if (nFinalData == Math.abs(nHigh)) {
                return (nYLocation + nHigh);
            } else if (nFinalData == Math.abs(nLow)) {
                return (nYLocation + nLow);
            }

            return (nYLocation + nClose);

        }

        return (nYLocation + nClose);

    }

    public String[] getOperandNamesList() {
        // Paired by position with getOperandDataIndexsList, e.g. "Open" with 1 and "Close" with 0,
        // matching the row layout; both arrays must keep the same length and order.
        String[] strOperand = {"Open", "High", "Low", "Close", "UC", "%Change"};
        return strOperand;
    }

    public String[] getOperandNamesListWithHLA() {
        if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE || m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE) {
            String[] strOperand = {"Open", "High", "Low", "Close", "UC", "%Change"};
            return strOperand;
        }
        // Outside performance and custom index charts, three extra operands follow, with the
        // highest-high and lowest-low dates from the last calculateHighLowAvg embedded in their
        // names.
        String[] strOperand = {"Open", "High", "Low", "Close", "UC", "%Change",
            "HHV (" + m_objPlotter.timeInMills(m_nHighestHighDate) + ")",
            "Average", "LLV (" + m_objPlotter.timeInMills(m_nLowestLowDate) + ")"};
        return strOperand;
    }

    public int[] getOperandDataIndexsList() {
        // Indexes 0 to 3 read the row directly, while 4 and 5 are derived by getValue as change
        // and percentage change.
        int[] nDataIndexs = {1, 2, 3, 0, 4, 5};
        return nDataIndexs;
    }

    public int[] getOperandDataIndexsListWithHLA() {
        if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE || m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE) {
            int[] nDataIndexs = {1, 2, 3, 0, 4, 5};
            return nDataIndexs;
        }

        int[] nDataIndexs = {1, 2, 3, 0, 4, 8, 5, 6, 7};
        return nDataIndexs;
    }

    public float getValue(int nCurr, int nDataIndex) {
        // Index 0 to 3 returns the stored value; 4 and 5 compare close with the previous row and
        // give 0 for row 0, e.g. 50 then 55 gives 5 and 10. An out-of-range row or any other index
        // returns the sentinel.
        if ((nCurr >= 0 && nCurr <= m_objDataVector.size() - 1) && nDataIndex < 4) {
            float nLTP[] = m_objDataVector.elementAt(nCurr);
            return nLTP[nDataIndex];
        } else if ((nCurr >= 0 && nCurr <= m_objDataVector.size() - 1) && nDataIndex == 4) {
            float nChange = 0;
            if (nCurr > 0) {
                nChange = (m_objDataVector.elementAt(nCurr)[0] - m_objDataVector.elementAt(nCurr - 1)[0]);
            }
            return nChange;
        } else if ((nCurr >= 0 && nCurr <= m_objDataVector.size() - 1) && nDataIndex == 5) {
            float nPerChange = 0, nChange = 0;
            if (nCurr > 0) {
                nPerChange = (m_objDataVector.elementAt(nCurr)[0] - m_objDataVector.elementAt(nCurr - 1)[0]) / m_objDataVector.elementAt(nCurr - 1)[0] * 100;
            }
            return nPerChange;
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }

    }

    public int getCount() {
        return 0;
    }

    public String getIndicatorName() {
        if ((m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE) || (m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE)) {
            return "LTP";
        }
        if (m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strExChange.equalsIgnoreCase("TICKER")) {
            if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
                return "BasicSecurity (" + m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strPerfSymbol + " )";
            }
        }
        return "BasicSecurity (" + m_objMainFrameClass.m_strSymbol + " )";
    }

    public float getValue(int nCurr, int nDataIndex, int nStart, int nVisiblePeriod) {
        // nCurr counts from nStart, so row nStart + nCurr is read and must lie inside both the
        // visible window and the cache; failing either check returns the sentinel.
        if (nCurr >= 0 && (nDataIndex < 4) && (nCurr < nVisiblePeriod) && ((nStart + nCurr) < m_objDataVector.size())) {
            float nLTP[] = m_objDataVector.elementAt(nStart + nCurr);
            return nLTP[nDataIndex];
        } else if ((nCurr >= 0 && nDataIndex == 4) && (nCurr < nVisiblePeriod) && ((nStart + nCurr) < m_objDataVector.size())) {
            float nChange = 0;
            if (nCurr >= 0) {
                // Only the first row of the whole data has zero change; with nStart 10 and nCurr
                // 0, row 10 is compared with row 9 from before the window, unlike valueAt.
                if (nCurr == 0 && nStart == 0) {
                    nChange = 0;
                } else {
                    try {
                        nChange = (m_objDataVector.elementAt(nStart + nCurr)[0] - m_objDataVector.elementAt(nStart + nCurr - 1)[0]);
                    } catch (Exception e) {
                        return nChange;
                    }
                }
            }
            return nChange;
        } else if ((nCurr >= 0 && nDataIndex == 5) && (nCurr < nVisiblePeriod) && ((nStart + nCurr) < m_objDataVector.size())) {
            float nPerChange = 0, nChange = 0;
            if (nCurr >= 0) {
                if (nCurr == 0 && nStart == 0) {
                    nPerChange = 0;
                } else {
                    try {
                        nPerChange = (m_objDataVector.elementAt(nStart + nCurr)[0] - m_objDataVector.elementAt(nStart + nCurr - 1)[0]) / m_objDataVector.elementAt(nStart + nCurr - 1)[0] * 100;
                    } catch (Exception e) {
                        return nPerChange;
                    }

                }
            }
            return nPerChange;
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }

    }

    /**
     * Method to get the Highest High Value date
     *
     * @return String object
     *
     */
    public String getHighestHighValueDate() {
        // Formats the date recorded with the highest high through the plotter's timeInMills.
        return m_objPlotter.timeInMills(m_nHighestHighDate);
    }

    /**
     * Method to get the Highest High Value
     *
     * @return float object
     *
     */
    public float getHighestHighValue() {
        return m_nHighestHighValue;
    }

    /**
     * Method to get the Lowest Low Value date
     *
     * @return String object
     *
     */
    public String getLowestLowValueDate() {
        return m_objPlotter.timeInMills(m_nLowestLowDate);
    }

    /**
     * Method to get the Lowest Low Value
     *
     * @return float object
     *
     */
    public float getLowestLowValue() {
        return m_nLowestLowValue;
    }

    /**
     * Method to get the Average Value
     *
     * @return float object
     *
     */
    public float getAverageValue() {
        return m_nAverageValue;
    }

    /**
     * gets the main indicator for the configuration frame
     *
     * @return visible indicator class
     */
    public GeneralConfigFrameInterface getMainIndicator() {
        // This series is its own main indicator for the configuration frame.
        return this;
    }

    public Vector getIndicatorVector() {
        // Returns the cache itself, the same object as getNewPlotterIndicatorVector, so changes
        // through either reference affect what draw uses.
        return m_objDataVector;
    }

    public Vector getNewPlotterIndicatorVector() {
        return m_objDataVector;
    }

    public void clearAllVector() {
        // Emptying the cache makes the next computeCoordinates call rebuild it from its input.
        m_objDataVector.clear();
    }

    private String performanceChartSaveConfigurationString() {
        String strConfigString = "";
        String strDummy = String.valueOf(0);
        String strWidth = String.valueOf(m_nLineWidth);
        String strDash0 = String.valueOf(m_objDashPattern[0]);
        String strDash1 = String.valueOf(m_objDashPattern[1]);
        String strUpColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        // The template type is written negated in its own field after the colors, with 0 in the
        // second field; the loader treats a negative value as the type itself.
        String strChartType = "-" + String.valueOf(m_nChartTemplateType);
        String strXTicksValue = String.valueOf(m_objMainFrameClass.m_nXTicksValue);
        String strDataMenuPopMenuFlag = String.valueOf(m_objMainFrameClass.m_objChartSetting.m_objDataMenuCheckBox.isSelected());
        String strValuesOnYAxisFlag = String.valueOf(m_objMainFrameClass.m_bValuesOnYAxisFlag);
        String strDisplayCursor = String.valueOf(m_objMainFrameClass.m_objChartSetting.m_objDisplayCursor.isSelected());
        String strMultiplier = String.valueOf(m_nPriceMultiplier);
        String strControlBar = String.valueOf(m_objMainFrameClass.m_bStateCountOfControlBarShowAndHide);
        String strMenusAndToolbar = String.valueOf(m_objMainFrameClass.m_bShowMenusAndToolBar);
        String strVisibleAmount = String.valueOf(0);
        String m_objScriptNameColor = GeneralMethods.getStringFromColor(m_objMainFrameClass.m_objChartSetting.m_objScriptNameColor);
        String m_objScriptNameLabelFont = String.valueOf(m_objMainFrameClass.m_objChartSetting.m_objScriptNameLabelFontComboBox.getSelectedIndex());
        if (m_objMainFrameClass.m_objScrollBar.getVisibleAmount() >= 1) {
            strVisibleAmount = String.valueOf(m_objMainFrameClass.m_objScrollBar.getVisibleAmount());
        }
        String strPercentageOfChartPlotAfterDrag = String.valueOf(m_objMainFrameClass.m_nPercentageOfChartPlotAfterDrag);
        String strCurrentWidthAfterXAxisDrag = String.valueOf(m_objMainFrameClass.m_nWidthOfChartPlotAreaAfterXAxisDragSave);
        String strLabelFont = String.valueOf(m_objMainFrameClass.m_objChartSetting.getLabelFontSelectedValue());
        String m_nLineWidth = String.valueOf(m_objMainFrameClass.m_objChartSetting.m_nLineWidth);
        String m_objDashPattern0 = String.valueOf(m_objMainFrameClass.m_objChartSetting.m_objDashPattern[0]);
        String m_objDashPattern1 = String.valueOf(m_objMainFrameClass.m_objChartSetting.m_objDashPattern[1]);
        String strExactDurationVal = String.valueOf(m_objMainFrameClass.m_nExactDuration);
        String strPointSize = String.valueOf(m_nPointChartSize);
        String strValueAtLast = String.valueOf(m_objMainFrameClass.m_bShowLastValueFlag);
        String strYAxisPosition = String.valueOf(m_objMainFrameClass.m_objChartSetting.m_objYAxisPositionComboBox.getSelectedIndex());
        String dateSelected = m_objMainFrameClass.getCustomDateSelected();

        // Field order differs from the main format, e.g. the multiplier follows the display-cursor
        // flag, and performanceChartLoadTemplateObject reads these fields in exactly this order.
        strConfigString = "@#|" + this.getClass().getName() + "|" + strDummy + "|"
                + strWidth + "|" + strDash0 + "|" + strDash1 + "|"
                + strUpColor + "|" + strDownColor + "|" + strChartType
                + "|" + strXTicksValue + "|" + strDataMenuPopMenuFlag + "|"
                + strValuesOnYAxisFlag + "|" + strDisplayCursor + "|"
                + strMultiplier + "|" + strControlBar + "|" + strMenusAndToolbar
                + "|" + strVisibleAmount + "|" + m_objMainFrameClass.m_objMenuPanel.m_nCustomDaysForMinutes + "|" + m_objMainFrameClass.m_objMenuPanel.m_nCustomDaysFor1And2Hour + "|" + m_objMainFrameClass.m_objMenuPanel.m_nCustomDaysFor3And4Hour + "|"
                + strPercentageOfChartPlotAfterDrag + "|" + strCurrentWidthAfterXAxisDrag + "|" + strLabelFont + "|" + m_nLineWidth + "|" + m_objDashPattern0 + "|" + m_objDashPattern1 + "|" + m_objScriptNameColor + "|" + m_objScriptNameLabelFont + "|" + strExactDurationVal + "|" + m_objMainFrameClass.m_objMenuPanel.m_nCustomYears + "|" + strPointSize + "|" + strValueAtLast + "|" + strYAxisPosition + "|" + dateSelected;
        return strConfigString;

    }

    /**
     * restores the performance chart from its saved configuration string
     */
    private void performanceChartLoadTemplateObject(String strTemplateComponents, TGraph objRef) {
              
        String token;
        // Restores the performance-chart format, then attaches every later '#' section as a
        // CompareSecurity to the first plotter.
        m_objMainFrameClass = objRef;
        String sInputString = strTemplateComponents;
        m_objMainFrameClass.m_objChartSetting.setLabelFontSelectedValue(10);
        m_objMainFrameClass.m_objChartSetting.setScriptLabelFontSelectedValue(10);
        m_objMainFrameClass.m_objChartSetting.m_objDashPattern = new float[2];
        StringTokenizer objMainStringTokenizer = new StringTokenizer(sInputString, "#");
        String strTemp = objMainStringTokenizer.nextToken();
        String field = objMainStringTokenizer.nextToken();
        StringTokenizer pipeStringTokenizer = new StringTokenizer(field, "|");
        String strIndicatorClass = pipeStringTokenizer.nextToken();
        // Parses and discards the 0 written in this field.
        Integer.parseInt(pipeStringTokenizer.nextToken());
        m_nLineWidth = Float.parseFloat(pipeStringTokenizer.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(pipeStringTokenizer.nextToken());
        m_objDashPattern[1] = Float.parseFloat(pipeStringTokenizer.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        String strUpColor = pipeStringTokenizer.nextToken();
        String strDownColor = pipeStringTokenizer.nextToken();

        m_objUpTrendColor = GeneralMethods.getColorFromString(strUpColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strDownColor);
        int templateValue = Integer.valueOf(pipeStringTokenizer.nextToken());
        // A negative stored value is the type itself, e.g. -4 gives 4, while a non-negative value
        // is taken as a combo index, e.g. 3 gives 4.
        if (templateValue < 0) {
            m_nChartTemplateType = Math.abs(templateValue);
        } else {
            m_nChartTemplateType = templateValue + 1;
        }

        if (pipeStringTokenizer.hasMoreTokens()) {
            m_objMainFrameClass.m_nXTicksValue = Integer.parseInt(pipeStringTokenizer.nextToken());
        }

        // These three flags are read as one group, matching the save order.
        if (pipeStringTokenizer.hasMoreTokens()) {
            m_objMainFrameClass.m_bDataMenuPopMenuFlag = Boolean.parseBoolean(pipeStringTokenizer.nextToken());
            m_objMainFrameClass.m_bValuesOnYAxisFlag = (Boolean.parseBoolean(pipeStringTokenizer.nextToken()));
            m_objMainFrameClass.m_objChartSetting.m_objDisplayCursor.setSelected(Boolean.parseBoolean(pipeStringTokenizer.nextToken()));
        }

        if (pipeStringTokenizer.hasMoreTokens()) {
            m_nPriceMultiplier = Float.valueOf(pipeStringTokenizer.nextToken());
            m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_nPriceMultiplier = m_nPriceMultiplier;

        }

        if (pipeStringTokenizer.hasMoreTokens()) {
            m_objMainFrameClass.m_bStateCountOfControlBarShowAndHide = !Boolean.parseBoolean(pipeStringTokenizer.nextToken());
            m_objMainFrameClass.showOrHideControls();
            m_objMainFrameClass.m_bShowMenusAndToolBar = !Boolean.parseBoolean(pipeStringTokenizer.nextToken());
            m_objMainFrameClass.showMenusAndToolBar();
            m_objMainFrameClass.setVisibleAmountOfData(Integer.parseInt(pipeStringTokenizer.nextToken()));
        } else {
            m_objMainFrameClass.m_bStateCountOfControlBarShowAndHide = true;
            m_objMainFrameClass.m_bShowMenusAndToolBar = true;
            m_objMainFrameClass.showOrHideControls();
            m_objMainFrameClass.showMenusAndToolBar();
        }

        if (pipeStringTokenizer.hasMoreTokens()) {
            m_objMainFrameClass.m_objMenuPanel.m_nCustomDaysForMinutes = Integer.parseInt(pipeStringTokenizer.nextToken());
            m_objMainFrameClass.m_objMenuPanel.m_nCustomDaysFor1And2Hour = Integer.parseInt(pipeStringTokenizer.nextToken());
            m_objMainFrameClass.m_objMenuPanel.m_nCustomDaysFor3And4Hour = Integer.parseInt(pipeStringTokenizer.nextToken());
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            m_objMainFrameClass.m_nPercentageOfChartPlotAfterDrag = Double.parseDouble(pipeStringTokenizer.nextToken());
            m_objMainFrameClass.m_nWidthOfChartPlotAreaAfterXAxisDragSave = Integer.parseInt(pipeStringTokenizer.nextToken());
            m_objMainFrameClass.m_bZoomResetFlag = true;
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            m_objMainFrameClass.m_objChartSetting.setLabelFontSelectedValue(Integer.valueOf(pipeStringTokenizer.nextToken()));
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            m_objMainFrameClass.m_objChartSetting.m_nLineWidth = Float.parseFloat(pipeStringTokenizer.nextToken());
            m_objMainFrameClass.m_objChartSetting.m_objDashPattern[0] = Float.parseFloat(pipeStringTokenizer.nextToken());
            m_objMainFrameClass.m_objChartSetting.m_objDashPattern[1] = Float.parseFloat(pipeStringTokenizer.nextToken());
            m_objMainFrameClass.m_objChartSetting.setWidthAndStyle(m_objMainFrameClass.m_objChartSetting.m_nLineWidth, m_objMainFrameClass.m_objChartSetting.m_objDashPattern);
            m_objMainFrameClass.m_objChartSetting.setDefaultValue();
        }

        if (pipeStringTokenizer.hasMoreTokens()) {
            String strScriptColor = pipeStringTokenizer.nextToken();
            m_objMainFrameClass.m_objChartSetting.setScriptNameColor(GeneralMethods.getColorFromString(strScriptColor));
            m_objMainFrameClass.m_objChartSetting.setScriptNameColor();
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            String strScriptFont = pipeStringTokenizer.nextToken();
            m_objMainFrameClass.m_objChartSetting.m_objScriptNameLabelFontComboBox.setSelectedIndex(Integer.parseInt(strScriptFont));
            m_objMainFrameClass.m_objChartSetting.m_objScriptNameLabelFontComboBox.getSelectedItem();
            m_objMainFrameClass.m_objChartSetting.setScriptLabelFontSelectedValue(Integer.parseInt(m_objMainFrameClass.m_objChartSetting.m_objScriptNameLabelFontComboBox.getSelectedItem().toString()));
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            m_objMainFrameClass.m_nExactDuration = Short.parseShort(pipeStringTokenizer.nextToken());
            // The exact duration selects the duration combo entry, and chart data is reloaded for
            // the data type currently chosen on the menu panel buttons.
            m_objMainFrameClass.m_objChartSetting.m_objExactDurationComboBox.setSelectedIndex(m_objMainFrameClass.m_objChartSetting.setDurationIndexForLoading(m_objMainFrameClass.m_nExactDuration));
            ChartTypeHashElements objOption = (ChartTypeHashElements) m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand());
            ChartTypes objChartTypes = new ChartTypes(objOption, m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand());
            m_objMainFrameClass.setChartData(objChartTypes); // reloads the chart data for the selected type of data
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            // Custom years trigger the same data reload; the point size that follows belongs to
            // the same group.
            m_objMainFrameClass.m_objMenuPanel.m_nCustomYears = Integer.parseInt(pipeStringTokenizer.nextToken());
            ChartTypeHashElements objOption = (ChartTypeHashElements) m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand());
            ChartTypes objChartTypes = new ChartTypes(objOption, m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand());
            m_objMainFrameClass.setChartData(objChartTypes); // reloads the chart data for the selected type of data
            m_nPointChartSize = Integer.parseInt(pipeStringTokenizer.nextToken());
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            m_objMainFrameClass.m_bShowLastValueFlag = Boolean.parseBoolean(pipeStringTokenizer.nextToken());
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            m_objMainFrameClass.m_nYAxisPosition = Integer.parseInt(pipeStringTokenizer.nextToken());
        }
        if (pipeStringTokenizer.hasMoreTokens()) {
            String dateSelected = pipeStringTokenizer.nextToken();
            m_objMainFrameClass.setCustomDateSelected(dateSelected);
        }

        m_objMainFrameClass.m_objChartSetting.setSelectedIndexForFont(m_objMainFrameClass.m_objChartSetting.getLabelFontSelectedValue());
        if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
            // The menu is built directly with ShowHideReport in a different slot from
            // createPopUpMenu.
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("ConfigureLTP", "Add Studies/Indicators", "Delete All Studies", null, null, "ExporttoExcel", "CopyData", "CopyImage", "ShowHideReport", null, null, this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigureLTP", "Add Studies/Indicators", "Delete All Studies", null, null, "ExporttoExcel", "CopyData", "CopyImage", "ShowHideReport", null, null, this, m_objMainFrameClass);
        }
        m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
        m_objMainFrameClass.addPlotter(this, -1); // nHeightPercentage = -1, none of indicators height adjuster changed
        Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
        // The scale comes from the ChartSetting combo rather than the template, with combo index 2
        // applied as scale type 3.
        int nDataScale = m_objMainFrameClass.m_objChartSetting.m_objDataScaleType.getSelectedIndex();
        if (nDataScale == 2) {
            nDataScale = 3;
        }
        objPlotter.setDataScaleType(nDataScale);

        // The Y-axis drag flag is cleared so the restored pane starts without a dragged range.
        objPlotter.m_bGlobalMinAndMaxChangedAfterDragOnYAxis = false;
        objPlotter.setConfigFrame(this);
        while (objMainStringTokenizer.hasMoreTokens()) {
            token = objMainStringTokenizer.nextToken();
            // Each remaining section becomes a CompareSecurity that loads its own settings and is
            // added to the first plotter's list.
            if (m_objMainFrameClass != null) {
                CompareSecurity objCompareSecurity = new CompareSecurity();
                objCompareSecurity.loadTemplateObject(token, m_objMainFrameClass);
                m_objMainFrameClass.m_objNewPlotterVector.get(0).m_objIndicatorConfigListVector.add(objCompareSecurity);
            }
        } // end of while objMainStringTokenizer.hasMoreTokens()

        for (int nLTPOrICIndicatorCount = 0; nLTPOrICIndicatorCount < m_objMainFrameClass.m_objNewPlotterVector.get(0).m_objIndicatorConfigListVector.size(); nLTPOrICIndicatorCount++) {//Adding configframe for LTP &IC--->Added for Indicator display in Table

            // Every entry in the first plotter's list is cast to CompareSecurity and gets a config
            // frame registered on the new plotter, which is then hidden.
            CompareSecurity objIndicator = (CompareSecurity) m_objMainFrameClass.m_objNewPlotterVector.get(0).m_objIndicatorConfigListVector.elementAt(nLTPOrICIndicatorCount);
            String indicatorClassName = objIndicator.getIndicatorClassName();
            GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
            objGeneralConfigFrameClass.m_objIndicator = objIndicator;
            objGeneralConfigFrameClass.m_objPlotter = objPlotter;
            objGeneralConfigFrameClass.m_objIndicatorConfigListVector = objPlotter.m_objIndicatorConfigListVector;
            objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(indicatorClassName, objGeneralConfigFrameClass);
            objPlotter.m_objGeneralizeConfigFrame.setVisible(false);
            // The display table is built once, guarded by m_bCheckDisplayTable; m_bAddTable adds
            // the table again on each pass.
            if (!m_objMainFrameClass.m_bCheckDisplayTable) {
                m_objMainFrameClass.addTable();
                m_objMainFrameClass.m_objDisplayTable.buildUI();
                m_objMainFrameClass.m_bCheckDisplayTable = true;
            }
            if (m_objMainFrameClass.m_bAddTable) {
                m_objMainFrameClass.addTable();
            }
        } // end of adding config frames for the compared securities
        setIndicatorStroke(m_objPlotter);
        m_objPlotter.start();
    }

    public void setCheckFlag(boolean strCheckFlag, int nModifier) {
        if (nModifier == 100) { // sets default values to property List
            m_bDefaultValues = strCheckFlag;
            // storing Indicator Properties
            String objKeys[] = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Multiplier", "Chart Type", "SetDefault", "Point Size"};
            // Values pair by position with the keys, whose names match the suffixes the
            // constructor reads after the LTP_ prefix, so saved defaults are picked up on the next
            // construction.
            Object objValues[] = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nPriceMultiplier, m_nChartTemplateType, m_bDefaultValues, m_nPointChartSize};

            // Only modifier 100 persists the defaults; any other modifier leaves the properties
            // untouched.
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, objKeys, objValues, "LTP");

        }
    }

    public boolean getCheckFlag(int nModifier) {

        // The modifier is ignored and the stored default flag is returned.
        return m_bDefaultValues;
    }

    public void setChartTemplateType(int type) {
        m_nChartTemplateType = type;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int type) {
        m_nPrevChartTemplateType = type;
    }

    public int getPreviousChartTemplateType() {

        // While the series is hidden as INVISIBLE_CHART, the type last given to
        // setPreviousChartTemplateType is returned instead of the invisible type.
        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
            return m_nChartTemplateType;
        } else {
            return m_nPrevChartTemplateType;
        }
    }

    public void computeCoordinates(Graphics objGraphics, Vector vOneYAxis, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nXInterval, float nYInterval, int nType, Vector<Tick> vInputData) {
    }

    public String[] getArray(int index) {
        return null;
    }

    public void setIndicatorMaxMinValue(float min, float max) {
    }

    public float getIndicatorMax() {
        return 0;
    }

    public float getIndicatorMin() {
        return 0;
    }

    public void setComputeFlag(boolean b) {
    }

    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {
    }

    public float[] getPeriodArray() {
        return null;
    }

    private synchronized void calculateHighLowAvg(int nStartValue, int nEndValue) {
        try {
            // Scans frame ticks from nStartValue up to but excluding nEndValue, reading the
            // frame's m_objData rather than this cache, and sums LTP for the average.
            m_nAverageSum = 0.0f;
            int nCount = 0; // number of ticks without a low value
            for (int nCounter = nStartValue; nCounter < nEndValue; nCounter++) {
                // When the range runs past the data, the method returns before the average is
                // recomputed, so m_nAverageValue keeps its earlier value while m_nAverageSum holds
                // a partial sum.
                if (nCounter >= m_objMainFrameClass.m_objData.size()) {
                    return;
                }
                Tick objTick = (Tick) m_objMainFrameClass.m_objData.elementAt(nCounter);
                m_nAverageSum += objTick.m_nLTP;
                // Ticks whose low is the sentinel are counted here and subtracted from the divisor
                // of the average.
                if (objTick.m_nLow == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    nCount++;
                }
                // initializes the highest high and lowest low value on the first iteration
                if (nCounter == nStartValue) {
                    // The first tick in range seeds both extremes and their dates, even when its
                    // values are the sentinel.
                    m_nHighestHighValue = objTick.m_nHigh;
                    m_nHighestHighDate = objTick.m_nDateTime;

                    m_nLowestLowValue = objTick.m_nLow;
                    m_nLowestLowDate = objTick.m_nDateTime;
                }

                // test for the highest high
                if (objTick.m_nHigh != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    // A higher high replaces the current one together with its date, e.g. highs
                    // 10, 12 and 11 leave 12 with the date of the second tick.
                    if (m_nHighestHighValue < objTick.m_nHigh) {
                        m_nHighestHighValue = objTick.m_nHigh;
                        m_nHighestHighDate = objTick.m_nDateTime;
                    } else if (m_nHighestHighValue == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        m_nHighestHighValue = objTick.m_nHigh;
                        m_nHighestHighDate = objTick.m_nDateTime;
                    }
                }

                // test for the lowest low
                if (objTick.m_nLow != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    if (m_nLowestLowValue > objTick.m_nLow) {
                        m_nLowestLowValue = objTick.m_nLow;
                        m_nLowestLowDate = objTick.m_nDateTime;
                    } else if (m_nLowestLowValue == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        m_nLowestLowValue = objTick.m_nLow;
                        m_nLowestLowDate = objTick.m_nDateTime;
                    }
                }

            }
            // The average is the LTP sum over the range divided by the range length minus the
            // count of ticks with a sentinel low; any exception leaves all values as they were at
            // that point.
            m_nAverageValue = m_nAverageSum / (nEndValue - nStartValue - nCount);
        } catch (Exception e) {

        }
    }
     public float getValueForPivotpointIntraDay(int nCurr, int nMin) {
        return 0;
    }

     public String getIndicatorString(){
        // Builds a '~'-separated list from m_objLTPPriceIndicatorHash with keys "0" up to size
        // minus one.
        String strTemp ="";
        for (int i = 0; i < m_objMainFrameClass.m_objLTPPriceIndicatorHash.size(); i++) {
                // Ticker plant charts list every entry; other charts leave out DailyPivotPoint,
                // WeeklyPivotPoint, YearlyPivotPoint and VWAPCumulative, compared without regard
                // to case.
                if ((m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE)
						|| ((!(m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i))).equalsIgnoreCase("DailyPivotPoint"))
						&& ((!(m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i))).equalsIgnoreCase("WeeklyPivotPoint"))
						&& ((!(m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i))).equalsIgnoreCase("YearlyPivotPoint"))&&((!(m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i))).equalsIgnoreCase("VWAPCumulative"))
						)))))
				{

                    strTemp += String.valueOf(m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf((i)))) + "~";
                }
            }
            return strTemp;
    }
   
}
