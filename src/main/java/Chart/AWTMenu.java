/*
 * Builds the AWT popup menus behind the chart toolbar buttons and handles the interval and period
 * choices made from two of them. Each getter appends items to its own PopupMenu field through
 * helper methods that check the item against a version-dependent table in GeneralMethods,
 * translate its key through the main frame, and attach a listener. The interval and period items
 * report to this object; every other item reports to the TGraph main frame. setMainFrameObject and
 * then initialize must run before any getter or event, because the getters read the main frame and
 * actionPerformed reads the menu panel. Three boolean flags record which text fields sit at the
 * panel's leading positions, so that later removals use the right index.
 */
package Chart;

import java.awt.Dimension;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Menu items created by setMenuItemProperty register this object as their listener. Every other
 * item gets the main frame as its listener, so actionPerformed here only sees interval and period
 * choices.
 */
class AWTMenu implements ActionListener, GeneralMenu
{
    /**
     * Supplies the product id, chart type, version string, chart settings and key-to-text
     * translation. It is also the listener for most menu items. It is null until
     * setMainFrameObject is called.
     */
    private TGraph m_objMainFrameClass;
    /**
     * Panel holding the two type-of-data buttons, the chart type hash table and the text fields
     * this class inserts and removes by index. It is set by initialize.
     */
    private MenuPanel m_objMenuPanel;

    /**
     * There is one popup per toolbar menu. The getters append to these without clearing them, so
     * calling a getter twice duplicates its items. Only the period popup is cleared, by
     * popUPMenuCreation.
     */
    private PopupMenu m_objTypeOfDataFirstPopupMenu = new PopupMenu();
    private PopupMenu m_objTypeOfDataSecondPopupMenu = new PopupMenu();
    private PopupMenu m_objTypeOfDataThirdPopupMenu = new PopupMenu();
    private PopupMenu m_objTypeOfDataFourthPopupMenu = new PopupMenu();
    private PopupMenu m_objTypeOfDataFifthPopupMenu = new PopupMenu();

    private PopupMenu m_objTypeOfDataSixthPopupMenu = new PopupMenu();
    public PopupMenu m_objTypeOfDataSeventhPopupMenu = new PopupMenu();
    private PopupMenu m_objTypeOfLanguagePopupMenu = new PopupMenu();
    private PopupMenu m_objAsianChartsEightPopupMenu = new PopupMenu();


    /**
     * The X value field is taken from the panel in initialize. While it is shown it sits at panel
     * index 0.
     */
    private JTextField m_objXValueJTextField;
    /**
     * This flag is true while the X value field is inserted at panel index 0. While it is set, the
     * custom field goes to index 2 instead of index 1.
     */
    protected boolean m_bXFlag = false;
    /**
     * This flag is true while the custom-days field is in the panel. addCustomTextField inserts
     * nothing while it is set.
     */
    protected boolean m_bCustomDaysFlag = false;
    /**
     * This flag is true while the custom-years field is in the panel.
     * checkforRemoveOfCustomTextField clears it when it removes that field.
     */
    protected boolean m_bCustomYearsFlag = false;
    private JTextField m_objCustomDaysJTextField;
    private JTextField m_objCustomYearsJTextField;
    /**
     * A new picker is created each time the Cus.Date period is chosen. Its dialog is disposed here
     * only when no date comes back.
     */
    public DatePicker m_objDatePicker;
        /**
         * A new calendar is created on each From & To Date choice. Its from and to strings are
         * read immediately after construction.
         */
        public FromToDateCalender m_objFromToDateCalender;
    /**
     * Filled from the main frame's getPreviousChartType inside actionPerformed.
     */
    ChartTypes m_objPreviousChartType;

    /**
     * Filled by getTypeOfDataHarmonicsPopupMenu and shown for look model 10.
     */
    private PopupMenu m_objTypeOfDataHarmonicScannerPopupMenu = new PopupMenu();
    /**
     * Filled by getTypeOfTickerIntelligenceDataPopupMenu and shown for look model 11.
     */
    private PopupMenu m_objTypeOfTickerIntelligenceDataPopupMenu = new PopupMenu();
    
    /**
     * The constructor does no setup. setMainFrameObject and initialize supply everything the other
     * methods dereference.
     */
    public AWTMenu()
    {
    }

    /**
     * Must be called before any getter, because every getter reads m_objMainFrameClass for
     * translation, version and chart type.
     */
    protected void setMainFrameObject(TGraph objTGraphHeader)
    {
        this.m_objMainFrameClass = objTGraphHeader;
    }

    /**
     * Copies the panel's three text field references once. If the panel later replaces one of
     * those fields, this object keeps inserting and removing the old one.
     */
    protected void initialize(MenuPanel objMenuPanel)
    {
        m_objMenuPanel = objMenuPanel;
        m_objXValueJTextField = m_objMenuPanel.m_objXValueJTextField;
        m_objCustomDaysJTextField = m_objMenuPanel.m_objCustomDaysJTextField;
        m_objCustomYearsJTextField = m_objMenuPanel.m_objCustomYearsJTextField;
    }

    /**
     * Fills the interval popup. Each item passes through setMenuItemProperty, which adds it only
     * if priceChartTypesHashTable accepts it for the current version. A true flag adds a separator
     * before the item, but only when that item is itself added.
     */
    protected PopupMenu getTypeOfDataPopupMenu()
    {
        
        // Daily and XDays are offered for every product id. Neither gets a leading separator, so
        // they form the first group.
        setMenuItemProperty("Daily", m_objTypeOfDataFirstPopupMenu, false);
        setMenuItemProperty("XDays", m_objTypeOfDataFirstPopupMenu, false);
        // When the product id equals 4096, the tick, second, minute and hour entries are skipped.
        // Only daily and longer intervals remain.
        if (m_objMainFrameClass.m_nProductID != 4096)
        {
            setMenuItemProperty("TickByTick", m_objTypeOfDataFirstPopupMenu, true);
            setMenuItemProperty("XTicks", m_objTypeOfDataFirstPopupMenu, false);
            setMenuItemProperty("XSecond", m_objTypeOfDataFirstPopupMenu, false);
            setMenuItemProperty("1Minute", m_objTypeOfDataFirstPopupMenu, true);
            setMenuItemProperty("3Minute", m_objTypeOfDataFirstPopupMenu, false);
            setMenuItemProperty("5Minute", m_objTypeOfDataFirstPopupMenu, false);
            setMenuItemProperty("10Minute", m_objTypeOfDataFirstPopupMenu, false);
            setMenuItemProperty("15Minute", m_objTypeOfDataFirstPopupMenu, false);
            setMenuItemProperty("30Minute", m_objTypeOfDataFirstPopupMenu, false);
            setMenuItemProperty("XMinute", m_objTypeOfDataFirstPopupMenu, false);
            setMenuItemProperty("1Hour", m_objTypeOfDataFirstPopupMenu, true);
            setMenuItemProperty("2Hour", m_objTypeOfDataFirstPopupMenu, false);
            setMenuItemProperty("3Hour", m_objTypeOfDataFirstPopupMenu, false);
            setMenuItemProperty("4Hour", m_objTypeOfDataFirstPopupMenu, false);
        }
        // Weekly, Monthly and Yearly each start a new separated group, provided the version table
        // keeps them.
        setMenuItemProperty("Weekly", m_objTypeOfDataFirstPopupMenu, true);
        setMenuItemProperty("Monthly", m_objTypeOfDataFirstPopupMenu, true);
        setMenuItemProperty("3Monthly", m_objTypeOfDataFirstPopupMenu, false);
        setMenuItemProperty("6Monthly", m_objTypeOfDataFirstPopupMenu, false);
        setMenuItemProperty("Yearly", m_objTypeOfDataFirstPopupMenu, true);
        return m_objTypeOfDataFirstPopupMenu;
    }

    /**
     * Fills the period popup. The second-popup branch of setMenuItemProperty applies no version
     * filter, so every item listed here is added. popUPMenuCreation later clears this popup and
     * rebuilds it from the chosen interval's own list.
     */
    protected PopupMenu getTypeOfDataSecondPopupMenu()
    {
        setMenuItemProperty("1Month", m_objTypeOfDataSecondPopupMenu, false);
        setMenuItemProperty("3Month", m_objTypeOfDataSecondPopupMenu, false);
        setMenuItemProperty("6Month", m_objTypeOfDataSecondPopupMenu, false);
        // The true flag puts a separator between the month periods and the year periods.
        setMenuItemProperty("1Year", m_objTypeOfDataSecondPopupMenu, true);
        setMenuItemProperty("2Year", m_objTypeOfDataSecondPopupMenu, false);
        setMenuItemProperty("3Year", m_objTypeOfDataSecondPopupMenu, false);
        setMenuItemProperty("5Year", m_objTypeOfDataSecondPopupMenu, false);
        setMenuItemProperty("10Year", m_objTypeOfDataSecondPopupMenu, false);
// The custom-date entry opens its own separated group, which AllData also closes with a separator.
setMenuItemProperty("Cus.Date", m_objTypeOfDataSecondPopupMenu, true);
// The from-and-to date range is offered only for the ticker plant chart type.
if(m_objMainFrameClass.m_nChartType==ChartConstants.TICKERPLANTCHARTTYPE)
{
         setMenuItemProperty("From & To Date", m_objTypeOfDataSecondPopupMenu, false);
}
        setMenuItemProperty("AllData", m_objTypeOfDataSecondPopupMenu, true);
        return m_objTypeOfDataSecondPopupMenu;
    }

    /**
     * Fills the studies popup. For the performance chart type it returns just the four comparison
     * items. Otherwise it adds the full study list, grouping some studies into submenus. Top-level
     * items are kept only if priceStudiesHashTable accepts them, except in performance mode, where
     * setMenuItemPropertyWithMainFrameListener lets every item through.
     */
    protected PopupMenu getTypeOfDataThirdPopupMenu()
    {
        if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
        {
            // In performance mode the third-popup branch skips the version table, so all four
            // items appear. Separators come before Correlation and CustomFormula.
            setMenuItemPropertyWithMainFrameListener("PerformanceSpread", m_objTypeOfDataThirdPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("Correlation", m_objTypeOfDataThirdPopupMenu, true);
            setMenuItemPropertyWithMainFrameListener("RelativeComparativeStrength", m_objTypeOfDataThirdPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("CustomFormula", m_objTypeOfDataThirdPopupMenu, true);
            return m_objTypeOfDataThirdPopupMenu;
        }
        else
        {
            // Price is the first study in the normal list. It carries no separator because nothing
            // precedes it.
            setMenuItemPropertyWithMainFrameListener("Price", m_objTypeOfDataThirdPopupMenu, false);
                // The submenu is added to the popup before any child is created.
                // setSubMenuItemPropertyWithMainFrameListener chooses its filter from getParent(),
                // and that call returns null until the submenu is attached. The second constructor
                // argument makes the submenu a tear-off menu.
                Menu objAddDeviationsMenu = new Menu(m_objMainFrameClass.getStringToCorrespondingKey("Deviation's"), true);
                m_objTypeOfDataThirdPopupMenu.add(objAddDeviationsMenu);
                setSubMenuItemPropertyWithMainFrameListener("AbsoluteDeviation",objAddDeviationsMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("StandardDeviation",objAddDeviationsMenu, false);
                // If the version table rejected both deviation items, the empty submenu is
                // removed. Otherwise a separator is appended after it.
                checkWhetherToAddThisMenuItemInPopupMenu(objAddDeviationsMenu,m_objTypeOfDataThirdPopupMenu);
            setMenuItemPropertyWithMainFrameListener("ADX", m_objTypeOfDataThirdPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("Aroon", m_objTypeOfDataThirdPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("ChaikinVolatility", m_objTypeOfDataThirdPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("HeikenAshi", m_objTypeOfDataThirdPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("OpenInterest", m_objTypeOfDataThirdPopupMenu, false);
        
        // CumulativeOI is added only for the ticker plant chart type.
        if(m_objMainFrameClass.m_nChartType==ChartConstants.TICKERPLANTCHARTTYPE)
        {
            setMenuItemPropertyWithMainFrameListener("CumulativeOI",m_objTypeOfDataThirdPopupMenu, false);
        }
             // The put-call ratio items are also limited to the ticker plant chart type, and they
             // still pass through the version table.
             if(m_objMainFrameClass.m_nChartType==ChartConstants.TICKERPLANTCHARTTYPE)
             {
            setMenuItemPropertyWithMainFrameListener("PutCallRatio", m_objTypeOfDataThirdPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("PutCallRatioCum", m_objTypeOfDataThirdPopupMenu, false);
             }
            setMenuItemPropertyWithMainFrameListener("DirectionalMovement", m_objTypeOfDataThirdPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("TRIX", m_objTypeOfDataThirdPopupMenu, false);
            // The separator goes in before the Distributions submenu regardless of version. That
            // submenu is not pruned when empty.
            m_objTypeOfDataThirdPopupMenu.addSeparator();
                Menu objAddDistributionsMenu = new Menu(m_objMainFrameClass.getStringToCorrespondingKey("Distribution's"), true);
                m_objTypeOfDataThirdPopupMenu.add(objAddDistributionsMenu);
                setSubMenuItemPropertyWithMainFrameListener("AccumulationDistribution",objAddDistributionsMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("WilliamsAccumulationDistribution",objAddDistributionsMenu, false);
            m_objTypeOfDataThirdPopupMenu.addSeparator();
                // The Oscillators submenu collects fourteen oscillator studies. Separators inside
                // it come before ElliotOscillator, VolumeOscillator and MomentumOscillator, but
                // only when those items survive the version check.
                Menu objAddOscillatorsMenu = new Menu(m_objMainFrameClass.getStringToCorrespondingKey("Oscillator's"), true);
                m_objTypeOfDataThirdPopupMenu.add(objAddOscillatorsMenu);
                setSubMenuItemPropertyWithMainFrameListener("AroonOscillator",objAddOscillatorsMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("ChaikinOscillator",objAddOscillatorsMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("ChandeMomentumOscillator",objAddOscillatorsMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("PriceOscillator",objAddOscillatorsMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("DetrendedPriceOscillator",objAddOscillatorsMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("ElliotOscillator",objAddOscillatorsMenu, true);
                setSubMenuItemPropertyWithMainFrameListener("UltimateOscillator",objAddOscillatorsMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("VolumeOscillator",objAddOscillatorsMenu, true);
                setSubMenuItemPropertyWithMainFrameListener("StochasticOscillator",objAddOscillatorsMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("AwesomeOscillator",objAddOscillatorsMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("MomentumOscillator",objAddOscillatorsMenu, true);
                setSubMenuItemPropertyWithMainFrameListener("PrimeNumberOscillator",objAddOscillatorsMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("RainbowOscillator",objAddOscillatorsMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("KSTOscillator",objAddOscillatorsMenu, false);
            // From AverageTrueRange onward the items go back into the top level, and the true flag
            // separates this item from the Oscillators submenu.
            setMenuItemPropertyWithMainFrameListener("AverageTrueRange", m_objTypeOfDataThirdPopupMenu, true);
            setMenuItemPropertyWithMainFrameListener("BollingerBandWidth", m_objTypeOfDataThirdPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("Change", m_objTypeOfDataThirdPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("EaseOfMovement", m_objTypeOfDataThirdPopupMenu, false);
                m_objTypeOfDataThirdPopupMenu.addSeparator();
                // Volume serves as both the submenu label key and the key of its first child item.
                Menu objAddVolumeMenu = new Menu(m_objMainFrameClass.getStringToCorrespondingKey("Volume"), true);
                m_objTypeOfDataThirdPopupMenu.add(objAddVolumeMenu);
                setSubMenuItemPropertyWithMainFrameListener("Volume",objAddVolumeMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("VolumeRateOfChange",objAddVolumeMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("PositiveVolumeIndex",objAddVolumeMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("NegativeVolumeIndex",objAddVolumeMenu, true);
                setSubMenuItemPropertyWithMainFrameListener("OnBalanceVolume",objAddVolumeMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("PriceAndVolumeTrend",objAddVolumeMenu, false);
                // The delivery and cumulative volume items are added only for ticker plant charts.
                // DeliveryQuantity is preceded by a separator inside the submenu.
                if(m_objMainFrameClass.m_nChartType==ChartConstants.TICKERPLANTCHARTTYPE)
                {
                setSubMenuItemPropertyWithMainFrameListener("DeliveryQuantity", objAddVolumeMenu, true);
                setSubMenuItemPropertyWithMainFrameListener("CumulativeVolume", objAddVolumeMenu, false);
                }
              m_objTypeOfDataThirdPopupMenu.addSeparator();
                // The Index submenu holds sixteen index studies. After filling, it is pruned or
                // followed by a separator in the same way as the Deviations submenu.
                Menu objAddIndexMenu = new Menu(m_objMainFrameClass.getStringToCorrespondingKey("Index's"), true);
                m_objTypeOfDataThirdPopupMenu.add(objAddIndexMenu);
                setSubMenuItemPropertyWithMainFrameListener("AccumulationSwingIndex",objAddIndexMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("CommodityChannelIndex",objAddIndexMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("ForceIndex",objAddIndexMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("MoneyFlowIndex",objAddIndexMenu, true);
                setSubMenuItemPropertyWithMainFrameListener("PerformanceIndex",objAddIndexMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("RelativeStrengthIndex",objAddIndexMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("SmoothenedRSI",objAddIndexMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("SwingIndex",objAddIndexMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("TradeVolumeIndex",objAddIndexMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("TrueStrengthIndex",objAddIndexMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("MassIndex",objAddIndexMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("KairiRelativeIndex",objAddIndexMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("MarketFacilitationIndex",objAddIndexMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("StochasticRSI", objAddIndexMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("SMI", objAddIndexMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("IntradayIntensityIndex",objAddIndexMenu, false);
                // For example, if the version table accepts none of the sixteen index keys, the
                // submenu is removed and no trailing separator is added.
                checkWhetherToAddThisMenuItemInPopupMenu(objAddIndexMenu,m_objTypeOfDataThirdPopupMenu);
            // The remaining studies go straight into the top level. Only Williams%R gets a leading
            // separator.
            setMenuItemPropertyWithMainFrameListener("ChaikinMoneyFlow", m_objTypeOfDataThirdPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("HighLowSpread", m_objTypeOfDataThirdPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("HistoricalVolatility", m_objTypeOfDataThirdPopupMenu, false);
             setMenuItemPropertyWithMainFrameListener("MACD", m_objTypeOfDataThirdPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("MedianPrice", m_objTypeOfDataThirdPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("Momentum", m_objTypeOfDataThirdPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("LinearRegressionSlope", m_objTypeOfDataThirdPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("PriceRateOfChange", m_objTypeOfDataThirdPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("TypicalPrice", m_objTypeOfDataThirdPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("VerticalHorizontalFilter", m_objTypeOfDataThirdPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("Williams%R", m_objTypeOfDataThirdPopupMenu, true);
            setMenuItemPropertyWithMainFrameListener("WeightedClosed", m_objTypeOfDataThirdPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("CenterOfGravity", m_objTypeOfDataThirdPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("Balanceofpower", m_objTypeOfDataThirdPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("DynamicIndex", m_objTypeOfDataThirdPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("BollingerBands%B", m_objTypeOfDataThirdPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("SchaffTrendCycle", m_objTypeOfDataThirdPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("Vortex", m_objTypeOfDataThirdPopupMenu, false);
            
            // Both branches return the same popup field, which now holds every item added by this
            // call.
            return m_objTypeOfDataThirdPopupMenu;
        }
    }

    /**
     * Fills the indicators popup. Top-level items are kept only if priceIndicatorsHashTable
     * accepts them. Items in the Line's submenu go through the fourth-popup branch of
     * setSubMenuItemPropertyWithMainFrameListener, which checks no table, so they are always
     * added.
     */
    protected PopupMenu getTypeOfDataFourthPopupMenu()
    {
            setMenuItemPropertyWithMainFrameListener("BollingerOnprice", m_objTypeOfDataFourthPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("Dema", m_objTypeOfDataFourthPopupMenu, true);
            setMenuItemPropertyWithMainFrameListener("Tema", m_objTypeOfDataFourthPopupMenu, false);
            // This separator and the Line's submenu are added regardless of version.
            m_objTypeOfDataFourthPopupMenu.addSeparator();
                Menu objAddLineMenu = new Menu(m_objMainFrameClass.getStringToCorrespondingKey("Line's"), true);
                m_objTypeOfDataFourthPopupMenu.add(objAddLineMenu);
                setSubMenuItemPropertyWithMainFrameListener("DynamicHorizontalLine",objAddLineMenu, false);
                // The true flag puts a separator between DynamicHorizontalLine and the vertical
                // and horizontal line items.
                setSubMenuItemPropertyWithMainFrameListener("VerticalLine",objAddLineMenu, true);
                setSubMenuItemPropertyWithMainFrameListener("HorizontalLine",objAddLineMenu, false);
// The ATP and intraday VWAP lines are added only for the ticker plant chart type.
if(m_objMainFrameClass.m_nChartType==ChartConstants.TICKERPLANTCHARTTYPE)
{
               setSubMenuItemPropertyWithMainFrameListener("ATP",objAddLineMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("IntradayVWAP",objAddLineMenu, false);
}
            // Envelope returns to the top level and is separated from the Line's submenu.
            setMenuItemPropertyWithMainFrameListener("Envelope", m_objTypeOfDataFourthPopupMenu, true);
            setMenuItemPropertyWithMainFrameListener("IchiMoku", m_objTypeOfDataFourthPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("KeltnerChannel", m_objTypeOfDataFourthPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("LinearRegressionIndicator", m_objTypeOfDataFourthPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("TimeSeriesForeCast", m_objTypeOfDataFourthPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("MovingAverage", m_objTypeOfDataFourthPopupMenu, false);
            // ParabolicSAR starts a separated group that runs through the pivot, trend and channel
            // indicators below.
            setMenuItemPropertyWithMainFrameListener("ParabolicSAR", m_objTypeOfDataFourthPopupMenu, true);
            
            setMenuItemPropertyWithMainFrameListener("PivotPoint", m_objTypeOfDataFourthPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("Swing", m_objTypeOfDataFourthPopupMenu, false);
            setMenuItemPropertyWithMainFrameListener("SuperTrend", m_objTypeOfDataFourthPopupMenu, false);
           setMenuItemPropertyWithMainFrameListener("VolumeOnPrice", m_objTypeOfDataFourthPopupMenu, false);
           setMenuItemPropertyWithMainFrameListener("ZigZag", m_objTypeOfDataFourthPopupMenu, false);
           // PowerTrade starts the next separated group, provided the version table keeps it.
           setMenuItemPropertyWithMainFrameListener("PowerTrade", m_objTypeOfDataFourthPopupMenu, true);
           setMenuItemPropertyWithMainFrameListener("Alligator", m_objTypeOfDataFourthPopupMenu, false);
           setMenuItemPropertyWithMainFrameListener("GapUp", m_objTypeOfDataFourthPopupMenu, false);
           setMenuItemPropertyWithMainFrameListener("GapDown", m_objTypeOfDataFourthPopupMenu, false);
           setMenuItemPropertyWithMainFrameListener("DonChian", m_objTypeOfDataFourthPopupMenu, false);
           setMenuItemPropertyWithMainFrameListener("LinearRegressionForeCast", m_objTypeOfDataFourthPopupMenu, false);
           setMenuItemPropertyWithMainFrameListener("ChandeVidya", m_objTypeOfDataFourthPopupMenu, false);
           setMenuItemPropertyWithMainFrameListener("HullMovingAverage", m_objTypeOfDataFourthPopupMenu, false);
           setMenuItemPropertyWithMainFrameListener("ChandelierExit", m_objTypeOfDataFourthPopupMenu, false);
           setMenuItemPropertyWithMainFrameListener("Williams Fractals", m_objTypeOfDataFourthPopupMenu, false);
           setMenuItemPropertyWithMainFrameListener("DynamicSupportAndResistance", m_objTypeOfDataFourthPopupMenu,false);
           setMenuItemPropertyWithMainFrameListener("CentralPivotRange",m_objTypeOfDataFourthPopupMenu,false);
           // The daily, weekly, monthly and yearly pivot points are added only for ticker plant
           // charts.
           if(m_objMainFrameClass.m_nChartType==ChartConstants.TICKERPLANTCHARTTYPE)
           {    
               setMenuItemPropertyWithMainFrameListener("DailyPivotPoint",m_objTypeOfDataFourthPopupMenu,false);
               setMenuItemPropertyWithMainFrameListener("WeeklyPivotPoint",m_objTypeOfDataFourthPopupMenu,false);
               setMenuItemPropertyWithMainFrameListener("MonthlyPivotPoint",m_objTypeOfDataFourthPopupMenu,false);
               setMenuItemPropertyWithMainFrameListener("YearlyPivotPoint",m_objTypeOfDataFourthPopupMenu,false);
           }
               setMenuItemPropertyWithMainFrameListener("ATRTrailingStop",m_objTypeOfDataFourthPopupMenu,false);
// ATPIndicator and VWMA are also limited to ticker plant charts. They are added after
// ATRTrailingStop, so they end the popup.
if(m_objMainFrameClass.m_nChartType==ChartConstants.TICKERPLANTCHARTTYPE)
{               
               setMenuItemPropertyWithMainFrameListener("ATPIndicator",m_objTypeOfDataFourthPopupMenu,false);
               setMenuItemPropertyWithMainFrameListener("VWMA",m_objTypeOfDataFourthPopupMenu,false);
}
        return m_objTypeOfDataFourthPopupMenu;
    }

    /**
     * Fills the drawing tools popup. Both top-level and submenu items are kept only if
     * toolsHashTable accepts them for the current version. Submenus are attached before their
     * children so that the parent lookup selects the tools filter. Empty submenus stay in the
     * popup, because checkWhetherToAddThisMenuItemInPopupMenu is not called here.
     */
    protected PopupMenu getTypeOfDataFifthPopupMenu()
    {
               setMenuItemPropertyWithMainFrameListener("BuySignal", m_objTypeOfDataFifthPopupMenu, false);
               setMenuItemPropertyWithMainFrameListener("SellSignal", m_objTypeOfDataFifthPopupMenu, false);
             m_objTypeOfDataFifthPopupMenu.addSeparator();
                // This Fibonacci submenu holds seven items, with a separator before
                // PriceExtension.
                Menu objAddLinesMenu = new Menu(m_objMainFrameClass.getStringToCorrespondingKey("Fibonacci"), true);
                m_objTypeOfDataFifthPopupMenu.add(objAddLinesMenu);
                setSubMenuItemPropertyWithMainFrameListener("Arc",objAddLinesMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("Fan",objAddLinesMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("Retrace",objAddLinesMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("PriceExtension",objAddLinesMenu, true);
                setSubMenuItemPropertyWithMainFrameListener("TimeExtension",objAddLinesMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("TimeZones",objAddLinesMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("Ruler",objAddLinesMenu, false);
                // The Gann tools sit at the top level, separated from the Fibonacci submenu.
                setMenuItemPropertyWithMainFrameListener("GannFan", m_objTypeOfDataFifthPopupMenu, true);
                setMenuItemPropertyWithMainFrameListener("GannLine", m_objTypeOfDataFifthPopupMenu, false);
                setMenuItemPropertyWithMainFrameListener("GannBox", m_objTypeOfDataFifthPopupMenu, false);
                m_objTypeOfDataFifthPopupMenu.addSeparator();
                // The Line submenu holds thirteen line tools. There are separators before
                // Horizontal and before Parallel.
                Menu objAddLineIMenu = new Menu(m_objMainFrameClass.getStringToCorrespondingKey("Line"), true);
                m_objTypeOfDataFifthPopupMenu.add(objAddLineIMenu);
                setSubMenuItemPropertyWithMainFrameListener("Segment",objAddLineIMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("ByPoint",objAddLineIMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("ByAngle",objAddLineIMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("ByPercentage",objAddLineIMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("Arrow",objAddLineIMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("Horizontal",objAddLineIMenu, true);
                setSubMenuItemPropertyWithMainFrameListener("Vertical",objAddLineIMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("Parallel",objAddLineIMenu, true);
                setSubMenuItemPropertyWithMainFrameListener("GibbesMedian",objAddLineIMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("Regression",objAddLineIMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("RayLine",objAddLineIMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("TironeLevels",objAddLineIMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("QuadrantLines",objAddLineIMenu, false);
                m_objTypeOfDataFifthPopupMenu.addSeparator();
                    // The Geometric submenu holds five shapes. WolfWave begins a separated group
                    // within it.
                    Menu objAddGeometricMenu = new Menu(m_objMainFrameClass.getStringToCorrespondingKey("Geometric"), true);
                    m_objTypeOfDataFifthPopupMenu.add(objAddGeometricMenu);
                    setSubMenuItemPropertyWithMainFrameListener("Rectangle",objAddGeometricMenu, false);
                    setSubMenuItemPropertyWithMainFrameListener("Triangle",objAddGeometricMenu, false);
                    setSubMenuItemPropertyWithMainFrameListener("Ellipse",objAddGeometricMenu, false);
                    setSubMenuItemPropertyWithMainFrameListener("WolfWave",objAddGeometricMenu, true);
                     setSubMenuItemPropertyWithMainFrameListener("Arch",objAddGeometricMenu, false);    
                        // The Channels submenu exists only when the version string equals one of
                        // these two literals, compared case-insensitively. Unlike the other
                        // submenus it gets no separator before it.
                        if(m_objMainFrameClass.m_strVersion.equalsIgnoreCase("Adv#")|| m_objMainFrameClass.m_strVersion.equalsIgnoreCase("ALRT_DISBLD_Adv#"))
                            {
                            Menu objAddChannelsMenu = new Menu(m_objMainFrameClass.getStringToCorrespondingKey("Channels"), true);
                            m_objTypeOfDataFifthPopupMenu.add(objAddChannelsMenu);
                            setSubMenuItemPropertyWithMainFrameListener("RegressionChannel",objAddChannelsMenu, false);
                            setSubMenuItemPropertyWithMainFrameListener("RaffRegressionChannel",objAddChannelsMenu, true);
                            setSubMenuItemPropertyWithMainFrameListener("StandardDeviationChannel",objAddChannelsMenu, true);
                            setSubMenuItemPropertyWithMainFrameListener("EquiDistantChannel",objAddChannelsMenu, false);
                        }
                    
                    // The pitchfork, text and speed line tools follow at the top level. The first
                    // and last of them carry leading separators.
                    setMenuItemPropertyWithMainFrameListener("Andrews/SchiffPitchFork", m_objTypeOfDataFifthPopupMenu, true);
                    setMenuItemPropertyWithMainFrameListener("Text", m_objTypeOfDataFifthPopupMenu, false);
                    setMenuItemPropertyWithMainFrameListener("SpeedLines", m_objTypeOfDataFifthPopupMenu, true);
                     m_objTypeOfDataFifthPopupMenu.addSeparator();
                     // The harmonic and Elliott wave pattern tools are grouped under the Harmonics
                     // key. TimeCycle is separated from the wave items.
                     Menu objAddPatternsMenu = new Menu(m_objMainFrameClass.getStringToCorrespondingKey("Harmonics"), true);
                        m_objTypeOfDataFifthPopupMenu.add(objAddPatternsMenu);
                        setSubMenuItemPropertyWithMainFrameListener("XABCD",objAddPatternsMenu, false);
                        setSubMenuItemPropertyWithMainFrameListener("ABCD",objAddPatternsMenu, false);
                        setSubMenuItemPropertyWithMainFrameListener("TriangleHarmonics",objAddPatternsMenu, false);
                        setSubMenuItemPropertyWithMainFrameListener("ThreeDrivesPattern",objAddPatternsMenu, false);
                        setSubMenuItemPropertyWithMainFrameListener("HeadAndShoulder", objAddPatternsMenu, false);
                        setSubMenuItemPropertyWithMainFrameListener("SinePattern",objAddPatternsMenu, false);
                        setSubMenuItemPropertyWithMainFrameListener("ElliottImpulseWave", objAddPatternsMenu, false);
                        setSubMenuItemPropertyWithMainFrameListener("ElliottTriangleWave",objAddPatternsMenu, false);
                        setSubMenuItemPropertyWithMainFrameListener("ElliottTripleComboWave",objAddPatternsMenu, false);
                        setSubMenuItemPropertyWithMainFrameListener("ElliottCorrectionWave",objAddPatternsMenu, false);
                        setSubMenuItemPropertyWithMainFrameListener("ElliottDoubleComboWave",objAddPatternsMenu, false);
                        setSubMenuItemPropertyWithMainFrameListener("TimeCycle",objAddPatternsMenu, true);
                    // The Range submenu is appended directly after Harmonics with no separator.
                    // ForeCast is separated from the three range items.
                    Menu objAddRangesMenu = new Menu(m_objMainFrameClass.getStringToCorrespondingKey("Range"), true);
                    m_objTypeOfDataFifthPopupMenu.add(objAddRangesMenu);
                    setSubMenuItemPropertyWithMainFrameListener("PriceRange",objAddRangesMenu, false);
                    setSubMenuItemPropertyWithMainFrameListener("DateRange",objAddRangesMenu, false);
                    setSubMenuItemPropertyWithMainFrameListener("DateAndPriceRange",objAddRangesMenu, false);
                    setSubMenuItemPropertyWithMainFrameListener("ForeCast",objAddRangesMenu, true);
        return m_objTypeOfDataFifthPopupMenu;
    }
    
   /**
    * Fills the file and settings popup. The sixth-popup branch checks no version table, so all six
    * items are always added. ExporttoExcel is enabled or disabled from the main frame's
    * m_bIsExportToExcel.
    */
   protected PopupMenu getTypeOfDataSixthPopupMenu()
    {
        setMenuItemPropertyWithMainFrameListener("SaveTemplate", m_objTypeOfDataSixthPopupMenu, false);
        setMenuItemPropertyWithMainFrameListener("LoadTemplate", m_objTypeOfDataSixthPopupMenu, false);
        setMenuItemPropertyWithMainFrameListener("Settings", m_objTypeOfDataSixthPopupMenu, true);
        setMenuItemPropertyWithMainFrameListener("ChartTimeSetting", m_objTypeOfDataSixthPopupMenu, false);
        setMenuItemPropertyWithMainFrameListener("Print", m_objTypeOfDataSixthPopupMenu, true);
        setMenuItemPropertyWithMainFrameListener("ExporttoExcel", m_objTypeOfDataSixthPopupMenu, false);
        return m_objTypeOfDataSixthPopupMenu;
    }
   
   /**
    * Fills the extras popup without a version check. Overlay Scale is added disabled when the
    * chart setting's protection is on.
    */
   protected PopupMenu getTypeOfDataSeventhPopupMenu()
    {
        setMenuItemPropertyWithMainFrameListener("BackTest", m_objTypeOfDataSeventhPopupMenu, false);
        setMenuItemPropertyWithMainFrameListener("CandleStickPatterns", m_objTypeOfDataSeventhPopupMenu, false);
// CorpEvent and 52WeekHighLow are added only for ticker plant charts, and each gets its own
// leading separator.
if(m_objMainFrameClass.m_nChartType==ChartConstants.TICKERPLANTCHARTTYPE)
{        
        setMenuItemPropertyWithMainFrameListener("CorpEvent", m_objTypeOfDataSeventhPopupMenu, true);
        setMenuItemPropertyWithMainFrameListener("52WeekHighLow", m_objTypeOfDataSeventhPopupMenu, true);
}
        setMenuItemPropertyWithMainFrameListener("Overlay Scale", m_objTypeOfDataSeventhPopupMenu, false);
        
        
        
        return m_objTypeOfDataSeventhPopupMenu;
    }
   
    /**
     * Fills the language popup. Each action command is the untranslated language key, and the main
     * frame, as listener, reacts to it. The separator flag is ignored in this popup's branch.
     */
    protected PopupMenu getTypeOfLanguagePopupMenu()
   {
   setMenuItemPropertyWithMainFrameListener("English", m_objTypeOfLanguagePopupMenu, false);
   setMenuItemPropertyWithMainFrameListener("Arabic", m_objTypeOfLanguagePopupMenu, false);
   return m_objTypeOfLanguagePopupMenu;
   }
    
      /**
       * Fills the Asian chart style popup with five items. It applies no version check and uses no
       * separators.
       */
      protected PopupMenu getAsianChartsEightPopupMenu()
   {
   setMenuItemPropertyWithMainFrameListener("Kagi", m_objAsianChartsEightPopupMenu, false);
   setMenuItemPropertyWithMainFrameListener("Renko", m_objAsianChartsEightPopupMenu, false);
   setMenuItemPropertyWithMainFrameListener("3LB", m_objAsianChartsEightPopupMenu, false);
   setMenuItemPropertyWithMainFrameListener("P&F", m_objAsianChartsEightPopupMenu, false);
   setMenuItemPropertyWithMainFrameListener("RangeBar", m_objAsianChartsEightPopupMenu, false);
   return m_objAsianChartsEightPopupMenu;
   }

    /**
     * Used only for the interval and period popups, and it registers this object as listener, so
     * selections arrive in actionPerformed. For any other popup it adds nothing. The item shows
     * the translated text but keeps the raw key as its action command, and actionPerformed and
     * popUPMenuCreation match on that key.
     */
    private void setMenuItemProperty(String strName, PopupMenu objPopup, boolean bSeparator)
    {
        if (objPopup == m_objTypeOfDataFirstPopupMenu)
        {
            // The separator is added inside the acceptance check. A rejected interval therefore
            // drops its separator too: if Weekly is rejected, no separator appears before
            // Monthly's group unless Monthly carries its own.
            if (GeneralMethods.priceChartTypesHashTable(strName, m_objMainFrameClass.m_strVersion) )
            {
                if (bSeparator)
                    objPopup.addSeparator();
                String strNameToDisplay = m_objMainFrameClass.getStringToCorrespondingKey(strName);
                MenuItem objMenuItem = new MenuItem(strNameToDisplay);
                objMenuItem.setActionCommand(strName);
                objMenuItem.addActionListener(this);
                objMenuItem.setFont(GeneralMethods.getGlobalFont());
                objPopup.add(objMenuItem);
            }
        }
        else if (objPopup == m_objTypeOfDataSecondPopupMenu)
        {
           
            // Period items are added without any version check, because the allowed periods
            // already come from the chart type's own item list in popUPMenuCreation.
            if (bSeparator)
                objPopup.addSeparator();
            String strNameToDisplay = m_objMainFrameClass.getStringToCorrespondingKey(strName);
            MenuItem objMenuItem = new MenuItem(strNameToDisplay);
            objMenuItem.setActionCommand(strName);
            objMenuItem.addActionListener(this);
            objMenuItem.setFont(GeneralMethods.getGlobalFont());
            objPopup.add(objMenuItem);
        }
    }

    /**
     * Adds one top-level item whose listener is the main frame. The branch is chosen by the
     * identity of the target popup, and each branch applies that popup's own filter and extras.
     * The item text is the translated key, the action command is the raw key, and the font is the
     * global font. A popup with no matching branch receives nothing.
     */
    private void setMenuItemPropertyWithMainFrameListener(String strName, PopupMenu objPopup, boolean bSeparator)
    {
        if (objPopup == m_objTypeOfDataThirdPopupMenu)
        {
            // In performance mode the study table is not consulted. In every other mode
            // priceStudiesHashTable decides whether the study is listed.
            if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE|| GeneralMethods.priceStudiesHashTable(strName, m_objMainFrameClass.m_strVersion) )
            {
                if (bSeparator)
                    objPopup.addSeparator();
                String strNameToDisplay = m_objMainFrameClass.getStringToCorrespondingKey(strName);
                MenuItem objMenuItem = new MenuItem(strNameToDisplay);
                objMenuItem.setActionCommand(strName);
                objMenuItem.addActionListener(m_objMainFrameClass);
                objMenuItem.setFont(GeneralMethods.getGlobalFont());
                // This ExporttoExcel check is also present in the sixth-popup branch. In both, the
                // item is greyed out unless the main frame allows export.
                if (strName.equalsIgnoreCase("ExporttoExcel"))
                objMenuItem.setEnabled(m_objMainFrameClass.m_bIsExportToExcel);
                objPopup.add(objMenuItem);
            }
        }
        else if (objPopup == m_objTypeOfDataFourthPopupMenu)
        {
            if (GeneralMethods.priceIndicatorsHashTable(strName, m_objMainFrameClass.m_strVersion))
            {
                if (bSeparator)
                    objPopup.addSeparator();
                String strNameToDisplay = m_objMainFrameClass.getStringToCorrespondingKey(strName);
                MenuItem objMenuItem = new MenuItem(strNameToDisplay);
                objMenuItem.setActionCommand(strName);
                objMenuItem.addActionListener(m_objMainFrameClass);
                objMenuItem.setFont(GeneralMethods.getGlobalFont());
                objPopup.add(objMenuItem);
            }
        }
        else if (objPopup == m_objTypeOfDataFifthPopupMenu)
        {
            // Top-level drawing tools are kept only if toolsHashTable accepts them.
            if (GeneralMethods.toolsHashTable(strName, m_objMainFrameClass.m_strVersion))
            {
                if (bSeparator)
                    objPopup.addSeparator();
                String strNameToDisplay = m_objMainFrameClass.getStringToCorrespondingKey(strName);
                MenuItem objMenuItem = new MenuItem(strNameToDisplay);
                objMenuItem.setActionCommand(strName);
                objMenuItem.addActionListener(m_objMainFrameClass);
                objMenuItem.setFont(GeneralMethods.getGlobalFont());
                objPopup.add(objMenuItem);
            }
        }
        
        else if (objPopup == m_objTypeOfDataSixthPopupMenu)
        {
           
                // The file and settings items are always added. The only condition here is the
                // optional leading separator.
                if (bSeparator)
                    objPopup.addSeparator();
                String strNameToDisplay = m_objMainFrameClass.getStringToCorrespondingKey(strName);
                MenuItem objMenuItem = new MenuItem(strNameToDisplay);
                objMenuItem.setActionCommand(strName);
                objMenuItem.addActionListener(m_objMainFrameClass);
                objMenuItem.setFont(GeneralMethods.getGlobalFont());
                if (strName.equalsIgnoreCase("ExporttoExcel"))
                objMenuItem.setEnabled(m_objMainFrameClass.m_bIsExportToExcel);
                objPopup.add(objMenuItem);
            
        }
        else if (objPopup == m_objTypeOfDataSeventhPopupMenu)
        {
              if (bSeparator)
                    objPopup.addSeparator();
                String strNameToDisplay = m_objMainFrameClass.getStringToCorrespondingKey(strName);
                MenuItem objMenuItem = new MenuItem(strNameToDisplay);
                // When protection is on, Overlay Scale is still listed but disabled, so it cannot
                // fire an action.
                if(m_objMainFrameClass.m_objChartSetting.getProtection() && strName.equalsIgnoreCase("Overlay Scale"))
                {                    
                    objMenuItem.setEnabled(false);
                }
                objMenuItem.setActionCommand(strName);
                objMenuItem.addActionListener(m_objMainFrameClass);
                objMenuItem.setFont(GeneralMethods.getGlobalFont());
                objPopup.add(objMenuItem);
            
        }
        else if (objPopup == m_objTypeOfLanguagePopupMenu)
        {
              
                String strNameToDisplay = m_objMainFrameClass.getStringToCorrespondingKey(strName);//strName key of language
                MenuItem objMenuItem = new MenuItem(strNameToDisplay);//name of language
                objMenuItem.setActionCommand(strName);//setting language through actionCommand
                objMenuItem.addActionListener(m_objMainFrameClass);//adding action listener to tgraph class
                objMenuItem.setFont(GeneralMethods.getGlobalFont());
                objPopup.add(objMenuItem);//adding language in menuItem
            
        }
        else if (objPopup == m_objAsianChartsEightPopupMenu)
        {
              
                if (bSeparator)
                    objPopup.addSeparator();
                String strNameToDisplay = m_objMainFrameClass.getStringToCorrespondingKey(strName);
                MenuItem objMenuItem = new MenuItem(strNameToDisplay);
               // Items named BackTest or Overlay Scale are disabled when protection is on. Every
               // other item in this popup is added enabled.
               if(m_objMainFrameClass.m_objChartSetting.getProtection() && (strName.equalsIgnoreCase("BackTest")||strName.equalsIgnoreCase("Overlay Scale")))
                {                    
                    objMenuItem.setEnabled(false);
                }
                objMenuItem.setActionCommand(strName);
                objMenuItem.addActionListener(m_objMainFrameClass);
                objMenuItem.setFont(GeneralMethods.getGlobalFont());
                objPopup.add(objMenuItem);
            
        }
        else if(objPopup == m_objTypeOfDataHarmonicScannerPopupMenu)
        {
              
                // Top-level harmonic scanner items are added unfiltered, in the order the harmonic
                // getter supplies them.
                if (bSeparator)
                    objPopup.addSeparator();
                String strNameToDisplay = m_objMainFrameClass.getStringToCorrespondingKey(strName);
                MenuItem objMenuItem = new MenuItem(strNameToDisplay);
               
                objMenuItem.setActionCommand(strName);
                objMenuItem.addActionListener(m_objMainFrameClass);
                objMenuItem.setFont(GeneralMethods.getGlobalFont());
                objPopup.add(objMenuItem);
            
        }
        else if(objPopup == m_objTypeOfTickerIntelligenceDataPopupMenu)
        {
            // Ticker intelligence items are kept only if TickerIntelligenceToolsHashTable accepts
            // them. No separator is added even when one is requested.
            if(GeneralMethods.TickerIntelligenceToolsHashTable(strName, m_objMainFrameClass.m_strVersion))
            {
                String strNameToDisplay = m_objMainFrameClass.getStringToCorrespondingKey(strName);
                MenuItem objMenuItem = new MenuItem(strNameToDisplay);

                objMenuItem.setActionCommand(strName);
                objMenuItem.addActionListener(m_objMainFrameClass);
                objMenuItem.setFont(GeneralMethods.getGlobalFont());
                objPopup.add(objMenuItem);
            }
        }
    }


/**
 * Call this after filling a submenu. If the submenu ended up with zero items it is removed from
 * the popup. Otherwise a separator is appended, so the next top-level item is visually split from
 * it.
 */
private void checkWhetherToAddThisMenuItemInPopupMenu(Menu objAddVolumeMenu, PopupMenu objPopup)
			{
				if(objAddVolumeMenu.getItemCount()==0)
					objPopup.remove(objAddVolumeMenu);
				else
					objPopup.addSeparator();
			}




/**
 * Adds one item to a submenu. The filter is chosen by which popup owns the submenu, so the submenu
 * must already be added to a popup; otherwise getParent() returns null and the equals call throws.
 * The listener is always the main frame, and a submenu under any other popup receives nothing.
 */
private void setSubMenuItemPropertyWithMainFrameListener(String strName,Menu objMenu, boolean bSeparator)
    {
        if(objMenu.getParent().equals(m_objTypeOfDataThirdPopupMenu))
        {
            // Sub-study items are always checked against priceStudiesHashTable. Unlike top-level
            // studies they have no performance-mode bypass, which does not matter because
            // performance mode builds no submenus.
            if (GeneralMethods.priceStudiesHashTable(strName, m_objMainFrameClass.m_strVersion))
            {
                if (bSeparator)
                    objMenu.addSeparator();
                    String strNameToDisplay = m_objMainFrameClass.getStringToCorrespondingKey(strName);
                    MenuItem objMenuItem = new MenuItem(strNameToDisplay);
                    objMenuItem.setActionCommand(strName);
                    objMenuItem.addActionListener(m_objMainFrameClass);
                    objMenuItem.setFont(GeneralMethods.getGlobalFont());
                    objMenu.add(objMenuItem);
            }
        }
         else if(objMenu.getParent().equals(m_objTypeOfDataFourthPopupMenu))
        {
             
                // Items in indicator submenus are added without any version check.
                if (bSeparator)
                    objMenu.addSeparator();
                String strNameToDisplay = m_objMainFrameClass.getStringToCorrespondingKey(strName);
                MenuItem objMenuItem = new MenuItem(strNameToDisplay);
                objMenuItem.setActionCommand(strName);
                objMenuItem.addActionListener(m_objMainFrameClass);
                objMenuItem.setFont(GeneralMethods.getGlobalFont());
                objMenu.add(objMenuItem);
            
        }
         else if(objMenu.getParent().equals(m_objTypeOfDataFifthPopupMenu))
        {
            
            // Drawing tool submenu items use the same toolsHashTable check as top-level tools.
            if (GeneralMethods.toolsHashTable(strName, m_objMainFrameClass.m_strVersion))
            {
                if (bSeparator)
                    objMenu.addSeparator();
                String strNameToDisplay = m_objMainFrameClass.getStringToCorrespondingKey(strName);
                MenuItem objMenuItem = new MenuItem(strNameToDisplay);
                objMenuItem.setActionCommand(strName);
                objMenuItem.addActionListener(m_objMainFrameClass);
                objMenuItem.setFont(GeneralMethods.getGlobalFont());
                objMenu.add(objMenuItem);
            }
        }
         
         else if(objMenu.getParent().equals(m_objTypeOfDataHarmonicScannerPopupMenu))
        {
             
                // Harmonic scanner pattern items are added unfiltered, honouring the separator
                // flag.
                if (bSeparator)
                    objMenu.addSeparator();
                String strNameToDisplay = m_objMainFrameClass.getStringToCorrespondingKey(strName);
                MenuItem objMenuItem = new MenuItem(strNameToDisplay);
                objMenuItem.setActionCommand(strName);
                objMenuItem.addActionListener(m_objMainFrameClass);
                objMenuItem.setFont(GeneralMethods.getGlobalFont());
                objMenu.add(objMenuItem);
            
        }
         
          else if(objMenu.getParent().equals(m_objTypeOfTickerIntelligenceDataPopupMenu))
        {
             
                
                // Items in the ticker intelligence submenu are added unfiltered and without
                // separators, even though its top-level items are filtered.
                String strNameToDisplay = m_objMainFrameClass.getStringToCorrespondingKey(strName);
                MenuItem objMenuItem = new MenuItem(strNameToDisplay);
                objMenuItem.setActionCommand(strName);
                objMenuItem.addActionListener(m_objMainFrameClass);
                objMenuItem.setFont(GeneralMethods.getGlobalFont());
                objMenu.add(objMenuItem);
            
        }

    }



    /**
     * Removes the component at index 0, which is the X field whenever m_bXFlag is set. The flag is
     * cleared in the same step, so checkforRemoveOfCustomTextField then looks for a custom field
     * at index 1 instead of 2. Both removal orders therefore hit the right component.
     */
    public void checkforRemoveOfXTicksTextField()
    {
        if (m_bXFlag)
        {
            m_objMenuPanel.remove(0);
            m_bXFlag = false;
        }
    }

    /**
     * Rebuilds the period popup from the chosen interval's item list and decides whether the
     * second button keeps its current period or resets to the interval's default. nFlag stays 1,
     * meaning reset, when the current period is absent from the new list. For example, moving to
     * an interval whose list lacks 10Year while 10Year is selected resets to the default, unless
     * From & To Date is active. Finally the X field is shown or hidden from the element's
     * m_bXFlag.
     */
    protected void popUPMenuCreation(ChartTypeHashElements objChartTypeHashElements)
    {
        // setMenuItemProperty only appends, so the popup is cleared first to avoid stacking old
        // and new period lists.
        m_objTypeOfDataSecondPopupMenu.removeAll();
        int nFlag = 1;
        for (int i = 0; i < objChartTypeHashElements.m_objMenuItems.length; i++)
        {
            // Entries named MenuItemsSeparator in the element's list become separators. All other
            // entries become period items.
            String strMenuItems = objChartTypeHashElements.m_objMenuItems[i];
            String stractioncmd = m_objMenuPanel.m_objTypeOfDataFirstButton.
                getActionCommand();
            // When the current period appears in the new list and the first button holds the XDays
            // literal command, the flag is set to reset. A later check for XDays clears it again
            // before it is used.
            if (m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand().equalsIgnoreCase(strMenuItems) &&
                stractioncmd == "XDays")
            {
                nFlag = 1;
            }
            else if (m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand().
                     equalsIgnoreCase(strMenuItems) ||
                     m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand().
                     equalsIgnoreCase(objChartTypeHashElements.m_objMenuItems[
                objChartTypeHashElements.m_nDefaultIndex]))
            {
                nFlag = 0;
            }
            if (strMenuItems.equalsIgnoreCase("MenuItemsSeparator"))
                m_objTypeOfDataSecondPopupMenu.addSeparator();
            else
                setMenuItemProperty(strMenuItems, m_objTypeOfDataSecondPopupMenu,
                                false);
        }
        
        // This forces a reset when the displayed chart type is not a tick chart, differs from the
        // new element's type, and the new element's type number is 2.
        if (null != m_objMainFrameClass.m_objChartTypes && m_objMainFrameClass.m_objChartTypes.m_nChartType != ChartConstants.TICK_CHART &&
            m_objMainFrameClass.m_objChartTypes.m_nChartType !=
            objChartTypeHashElements.m_nChartType && objChartTypeHashElements.m_nChartType==2)
            nFlag = 1;

        String stractionCommandOfButton1 = m_objMenuPanel.m_objTypeOfDataFirstButton.
            getActionCommand();
        String stractionCommandOfButton2 = m_objMenuPanel.m_objTypeOfDataSecondButton.
            getActionCommand();
        
        // Without a current ChartTypes the method stops here. The rebuilt popup remains, but
        // neither the second button nor the X field is touched.
        if(m_objMainFrameClass.m_objChartTypes == null)
        	return;
        
       else 
        	if (m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.DAILY_CHART)
        		nFlag = 0;

        	    if (stractionCommandOfButton1 == "XDays")
        		nFlag = 0;

        	    // A From & To Date selection survives even when a reset was requested. Control
        	    // then falls through to the interval-specific checks below.
        	    if (nFlag != 0 && stractionCommandOfButton2 !="From & To Date")
        	    {
        		m_objMenuPanel.m_objTypeOfDataSecondButton.setText(m_objMainFrameClass.getStringToCorrespondingKey(objChartTypeHashElements.m_objMenuItems[objChartTypeHashElements.m_nDefaultIndex]));
        		m_objMenuPanel.m_objTypeOfDataSecondButton.setActionCommand(objChartTypeHashElements.m_objMenuItems[objChartTypeHashElements.m_nDefaultIndex]);
        	    }
        else if (stractionCommandOfButton1 == "TickByTick" ||
            stractionCommandOfButton1 == "XTicks" ||
            stractionCommandOfButton1 == "XSecond")
        {
            m_objMenuPanel.m_objTypeOfDataSecondButton.setText(m_objMainFrameClass.
                getStringToCorrespondingKey(objChartTypeHashElements.
                                            m_objMenuItems[
                                            objChartTypeHashElements.
                                            m_nDefaultIndex]));
            m_objMenuPanel.m_objTypeOfDataSecondButton.setActionCommand(
                objChartTypeHashElements.m_objMenuItems[
                objChartTypeHashElements.m_nDefaultIndex]);
        }
        else if ( (stractionCommandOfButton1 == "3Monthly" ||
                   stractionCommandOfButton1 == "6Monthly") &&
                 (stractionCommandOfButton2 == "1Month" ||
                  stractionCommandOfButton2 == "3Month" ||
                  stractionCommandOfButton2 == "6Month" ||
                  stractionCommandOfButton2 == "1Year" ||
                  stractionCommandOfButton2 == "2Year" ||
                  stractionCommandOfButton2 == "3Year"))
        {
            m_objMenuPanel.m_objTypeOfDataSecondButton.setText(m_objMainFrameClass.
                getStringToCorrespondingKey(objChartTypeHashElements.
                                            m_objMenuItems[
                                            objChartTypeHashElements.
                                            m_nDefaultIndex]));
            m_objMenuPanel.m_objTypeOfDataSecondButton.setActionCommand(
                objChartTypeHashElements.m_objMenuItems[
                objChartTypeHashElements.m_nDefaultIndex]);
        }
        else if (stractionCommandOfButton1 == "Yearly" &&
                 (stractionCommandOfButton2 == "1Month" ||
                  stractionCommandOfButton2 == "3Month" ||
                  stractionCommandOfButton2 == "6Month" ||
                  stractionCommandOfButton2 == "1Year" ||
                  stractionCommandOfButton2 == "2Year" ||
                  stractionCommandOfButton2 == "3Year" ||
                  stractionCommandOfButton2 == "5Year"))
        {
            m_objMenuPanel.m_objTypeOfDataSecondButton.setText(m_objMainFrameClass.
                getStringToCorrespondingKey(objChartTypeHashElements.
                                            m_objMenuItems[
                                            objChartTypeHashElements.
                                            m_nDefaultIndex]));
            m_objMenuPanel.m_objTypeOfDataSecondButton.setActionCommand(
                objChartTypeHashElements.m_objMenuItems[
                objChartTypeHashElements.m_nDefaultIndex]);
        }
        else if ( (stractionCommandOfButton1 == "1Hour" ||
                   stractionCommandOfButton1 == "2Hour" ||
                   stractionCommandOfButton1 == "3Hour" ||
                   stractionCommandOfButton1 == "4Hour") &&
                 (stractionCommandOfButton2 == "2Year" ||
                  stractionCommandOfButton2 == "3Year" ||
                  stractionCommandOfButton2 == "5Year" ||
                  stractionCommandOfButton2 == "10Year"))
        {
            m_objMenuPanel.m_objTypeOfDataSecondButton.setText(m_objMainFrameClass.
                getStringToCorrespondingKey(objChartTypeHashElements.
                                            m_objMenuItems[
                                            objChartTypeHashElements.
                                            m_nDefaultIndex]));
            m_objMenuPanel.m_objTypeOfDataSecondButton.setActionCommand(
                objChartTypeHashElements.m_objMenuItems[
                objChartTypeHashElements.m_nDefaultIndex]);
        }
        else if ( (stractionCommandOfButton1 == "1Minute" ||
                   stractionCommandOfButton1 == "3Minute" ||
                   stractionCommandOfButton1 == "5Minute" ||
                   stractionCommandOfButton1 == "10Minute" ||
                   stractionCommandOfButton1 == "15Minute" ||
                   stractionCommandOfButton1 == "30Minute") &&
                 (stractionCommandOfButton2 == "1Year" ||
                  stractionCommandOfButton2 == "2Year" ||
                  stractionCommandOfButton2 == "3Year" ||
                  stractionCommandOfButton2 == "5Year" ||
                  stractionCommandOfButton2 == "10Year"))
        {
            m_objMenuPanel.m_objTypeOfDataSecondButton.setText(m_objMainFrameClass.
                getStringToCorrespondingKey(objChartTypeHashElements.
                                            m_objMenuItems[
                                            objChartTypeHashElements.
                                            m_nDefaultIndex]));
            m_objMenuPanel.m_objTypeOfDataSecondButton.setActionCommand(
                objChartTypeHashElements.m_objMenuItems[
                objChartTypeHashElements.m_nDefaultIndex]);
        }
        else
        {
            // The current period is kept, and its label is translated again from the stored key.
            m_objMenuPanel.m_objTypeOfDataSecondButton.setText(m_objMainFrameClass.
                getStringToCorrespondingKey(stractionCommandOfButton2));
            m_objMenuPanel.m_objTypeOfDataSecondButton.setActionCommand(
                stractionCommandOfButton2);
        }
        // Intervals flagged for a user-supplied X show the X field pre-filled with the element's
        // period. All other intervals remove the field if it is present.
        if (objChartTypeHashElements.m_bXFlag)
        {
            addTextField(objChartTypeHashElements.m_nChartPeriod);
        }
        else
            checkforRemoveOfXTicksTextField();
    }


     /**
      * Handles clicks from the interval and period popups. If the command is a key in the panel's
      * chart type table, it is an interval choice: update the first button, rebuild periods,
      * handle a custom field, then send a ChartTypes to the main frame. Any other command is a
      * period choice; the custom, custom-date and date-range periods collect extra input first,
      * and each one may return early on empty or invalid dates.
      */
     public void actionPerformed(ActionEvent objActionEvent)
    {
        if (m_objMenuPanel.m_objChartTypeHashTable.containsKey(objActionEvent.
            getActionCommand()))
        {
            // Both buttons store the translated label as text and the raw key as action command.
            // Later lookups and comparisons always use the action command.
            m_objMenuPanel.m_objTypeOfDataFirstButton.setText(m_objMainFrameClass.
                getStringToCorrespondingKey(objActionEvent.getActionCommand()));
            m_objMenuPanel.m_objTypeOfDataFirstButton.setText(m_objMainFrameClass.
                getStringToCorrespondingKey(objActionEvent.getActionCommand()));
            m_objMenuPanel.m_objTypeOfDataFirstButton.setActionCommand(
                objActionEvent.getActionCommand());
            ChartTypeHashElements objChartTypeHashElements =
                m_objMenuPanel.m_objChartTypeHashTable.get(objActionEvent.
                getActionCommand());
            // This must run before ChartTypes is built, because it may reset the second button's
            // command, and the constructor reads that command.
            popUPMenuCreation(objChartTypeHashElements);
            ChartTypes objChartTypes = new ChartTypes(objChartTypeHashElements,
                m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand());
            
            // If Custom stays selected after the rebuild, the custom field's value is attached to
            // the new chart type.
            if (m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand().
                equalsIgnoreCase("Custom") ||
                m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand().
                equalsIgnoreCase("Custom"))
            {
                if (m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand().
                    equalsIgnoreCase("Yearly"))
                {
                    // The old field is removed first. addCustomTextField inserts nothing while the
                    // days flag is set, and removing also takes out any years field so it is not
                    // inserted twice.
                    checkforRemoveOfCustomTextField();
                    // The chart type receives the entered value minus one. For example, 5 in the
                    // field gives m_nCustomYears 4.
                    objChartTypes.m_nCustomYears = addCustomTextField() - 1;
                }
                else
                {
                    // An existing days field is left in place. Then addCustomTextField just
                    // returns the panel's current value; 30 days becomes m_nCustomDays 29.
                    objChartTypes.m_nCustomDays = addCustomTextField() - 1;
                }
            }
            else
            {
                // Any period other than Custom drops a custom field left over from an earlier
                // choice.
                checkforRemoveOfCustomTextField();
            }

            // The main frame receives the new interval and period only after the buttons and
            // fields have been updated.
            m_objMainFrameClass.setChartData(objChartTypes);
            
        }
        else
        {
            boolean bIsDButtonClick = false;
            boolean bPrev = false;

            // Choosing Custom from the period popup reuses the current interval's table entry. It
            // then shows the custom field, prefilled with the panel's value.
            if (objActionEvent.getActionCommand().equalsIgnoreCase("Custom") ||
                objActionEvent.getActionCommand().equalsIgnoreCase("Custom"))
            {
                ChartTypeHashElements objChartTypeHashElements =
                    m_objMenuPanel.m_objChartTypeHashTable.get(m_objMenuPanel.
                    m_objTypeOfDataFirstButton.getActionCommand());
                m_objMenuPanel.m_objTypeOfDataSecondButton.setText(m_objMainFrameClass.
                    getStringToCorrespondingKey(objActionEvent.
                                                getActionCommand()));
                m_objMenuPanel.m_objTypeOfDataSecondButton.setActionCommand(
                    objActionEvent.getActionCommand());
                ChartTypes objChartTypes = new ChartTypes(objChartTypeHashElements,
                    m_objMenuPanel.m_objTypeOfDataSecondButton.
                    getActionCommand());
                               
                if (m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand().
                    equalsIgnoreCase("Yearly"))
                {
                    checkforRemoveOfCustomTextField();
                    addCustomTextField();
                    // As in the interval path, the stored count is the panel value minus one. Here
                    // it is read again from getCustomDays rather than taken from
                    // addCustomTextField's return value.
                    objChartTypes.m_nCustomYears = m_objMenuPanel.getCustomDays() -
                        1;
                }
                else
                {
                    addCustomTextField();
                    objChartTypes.m_nCustomDays = m_objMenuPanel.getCustomDays() -
                        1;
                }
            }
            else if (objActionEvent.getActionCommand().equalsIgnoreCase("Cus.Date"))
            {
                // Today and the picked date are both turned into yyyyMMdd numbers. Comparing the
                // numbers therefore follows calendar order.
                m_objDatePicker = new DatePicker();
                
                    Date d = new Date();
                    SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
                    long lToday=Long.parseLong(sdf.format(d));
                String strDate = m_objDatePicker.setSelectedDateDayIncrement();
                String strTempSelectedDate=strDate;
                long lSelectedDate=0;
                            // The empty-string check comes before Long.parseLong, which would
                            // throw on an empty string.
                            if(strTempSelectedDate !="")
                                {
                                lSelectedDate=Long.parseLong(strTempSelectedDate);
                                }
                                // A future date shows a warning and returns. Neither the button
                                // nor the chart data changes.
                                if(strTempSelectedDate !="" && lSelectedDate>lToday)
                                    {
                                        JOptionPane.showMessageDialog(null,"<html>You have selected Future Date.<p><center>Select Proper Date<center></html>", "Warning", JOptionPane.WARNING_MESSAGE);

                                    return;
                                    }
                
                // An empty result means no date was chosen. The picker dialog is disposed and
                // nothing else changes.
                if (strDate == "")
                {
                    int nUnused = 1;
                    this.m_objDatePicker.dialog.dispose();
                    return;
                }
                // A custom count field does not apply to a fixed start date, so it is removed
                // before the date is handed to the main frame.
                checkforRemoveOfCustomTextField();
                m_objMainFrameClass.setCustomDateSelected(strDate);
            }
            else if (objActionEvent.getActionCommand().equalsIgnoreCase(
    "From & To Date"))
            {
                String stractionCommandOfButton1 = m_objMenuPanel.
                    m_objTypeOfDataFirstButton.getActionCommand();
                String stractionCommandOfButton2 = m_objMenuPanel.
                    m_objTypeOfDataSecondButton.getActionCommand();
               
                // The earlier from and to dates are kept so that a calendar returning no to-date
                // can reuse the previous one.
                String strFromDate = m_objMainFrameClass.getCustomFromDateSelected();
                String strToDate = m_objMainFrameClass.getCustomToDateSelected();
                
                
                // If the button already shows the date range, the stored dates are written back
                // unchanged. Otherwise both are cleared before the calendar opens.
                if(stractionCommandOfButton2=="From & To Date" && (strFromDate != "" || strToDate !="" || strFromDate !=null || strToDate !=null))
                {
                    m_objMainFrameClass.setCustomFromDateSelected(strFromDate);
                    m_objMainFrameClass.setCustomToDateSelected(strToDate);
                }
                else
                {
                    m_objMainFrameClass.setCustomFromDateSelected("");
                    m_objMainFrameClass.setCustomToDateSelected("");
                    
                }
                    // The calendar is built with the main frame. Its m_strFromDate and m_strToDate
                    // are read immediately afterwards as the user's choice.
                    m_objFromToDateCalender = new FromToDateCalender(m_objMainFrameClass);
                    Date d = new Date();
                    SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
                    long lToday=Long.parseLong(sdf.format(d));
                    String strPreviousToDate = strToDate;
                    strFromDate = m_objFromToDateCalender.m_strFromDate;
                    strToDate = m_objFromToDateCalender.m_strToDate;
                    String strTempSelectedFromDate=strFromDate;
                    long lSelectedDate=0;
                    long lToDate=0;
                    // no new to-date chosen: keep the previously selected one
                    if(strToDate=="")
                    {
                        strToDate=strPreviousToDate;
                    }
                    // Without both a from date and a to date the method returns silently, leaving
                    // the buttons and chart data as they were.
                    if(strFromDate=="" || strToDate=="")
                    {
                        return;
                    }
                                
                // Both dates are parsed only when a from date exists. lToDate is therefore 0
                // whenever the from string is empty.
                if(strTempSelectedFromDate !="")
                {
                    lSelectedDate=Long.parseLong(strTempSelectedFromDate);
                    lToDate=Long.parseLong(strToDate);
                }
                                // A future from date or a future to date is rejected with a
                                // warning before anything is stored.
                                if(strTempSelectedFromDate !="" && (lSelectedDate>lToday || lToDate>lToday))
                                    {
                                        JOptionPane.showMessageDialog(null,"<html>You have selected Future Date.<p><center>Select Proper Date<center></html>", "Warning", JOptionPane.WARNING_MESSAGE);

                                    return;
                                    }
                                else if(strTempSelectedFromDate !="" && lSelectedDate>lToDate )
                                {
                                    JOptionPane.showMessageDialog(null,"<html>You have selected Wrong ToDate.<p><center>Select Proper ToDate<center></html>", "Warning", JOptionPane.WARNING_MESSAGE);

                                    return;
                                }
                if(strFromDate=="")
                {
                    int nUnused = 1;
                    this.m_objFromToDateCalender.m_objJDialog.dispose();
                    return;
                }
                // Any custom count field is removed, and the main frame receives the from date, a
                // flag saying whether it is set, and the to date.
                checkforRemoveOfCustomTextField();
                m_objMainFrameClass.setCustomFromDateSelected(strFromDate);
                if(strFromDate !="")
                {
                        m_objMainFrameClass.setCustomFromDateSelectedFlag(true);
                }
                else
                {
                    m_objMainFrameClass.setCustomFromDateSelectedFlag(false);
                }
                m_objMainFrameClass.setCustomToDateSelected(strToDate);
                
            }
            else
            {
                // Plain fixed periods, such as 1Year or AllData, only need any custom count field
                // removed before the common update below.
                checkforRemoveOfCustomTextField();
            }
            if(bPrev)
            {
                ChartTypeHashElements objChartTypeHashElements =
                    m_objMenuPanel.m_objChartTypeHashTable.get(m_objMenuPanel.
                    m_objTypeOfDataFirstButton.getActionCommand());
                ChartTypes objChartTypes = null;
                m_objPreviousChartType = m_objMainFrameClass.getPreviousChartType();
                                
                m_objMenuPanel.m_objTypeOfDataSecondButton.setText(m_objPreviousChartType.m_strChartTypeDuration);
                m_objMenuPanel.m_objTypeOfDataSecondButton.setActionCommand(m_objPreviousChartType.m_strChartTypeDuration);                
                objChartTypes = new ChartTypes(objChartTypeHashElements,
                    m_objPreviousChartType.m_strChartTypeDuration);
                m_objMainFrameClass.setChartData(objChartTypes);                
                  
                
            }
            else
            {
                // Every period branch that does not return ends here: it relabels the second
                // button with the chosen command, builds ChartTypes from the current interval and
                // that period, and passes them to the main frame.
                ChartTypeHashElements objChartTypeHashElements =
                    m_objMenuPanel.m_objChartTypeHashTable.get(m_objMenuPanel.
                    m_objTypeOfDataFirstButton.getActionCommand());

               // The translated label of the command is compared with the date-range key. When it
               // matches, the second button is fixed at 90 by 18 pixels.
               if(m_objMainFrameClass.getStringToCorrespondingKey(objActionEvent.getActionCommand()).equalsIgnoreCase("From & To Date"))
               {
                          m_objMenuPanel.m_objTypeOfDataSecondButton.setMaximumSize(new Dimension(90, 18));
                        m_objMenuPanel.m_objTypeOfDataSecondButton.setMinimumSize(new Dimension(90, 18));
                        m_objMenuPanel.m_objTypeOfDataSecondButton.setPreferredSize(new Dimension(90, 18));
               }
                m_objMenuPanel.m_objTypeOfDataSecondButton.setText(m_objMainFrameClass.
                    getStringToCorrespondingKey(objActionEvent.
                                                getActionCommand()));
                // Choosing any other period clears the stored from and to dates, so a later chart
                // request does not carry an old range.
                if(!objActionEvent.getActionCommand().equalsIgnoreCase("From & To Date"))
                {
                    m_objMainFrameClass.setCustomFromDateSelected("");
                     m_objMainFrameClass.setCustomToDateSelected("");
                }
                m_objMenuPanel.m_objTypeOfDataSecondButton.setActionCommand(
                    objActionEvent.getActionCommand());
                ChartTypes objChartTypes = new ChartTypes(objChartTypeHashElements,
                    m_objMenuPanel.m_objTypeOfDataSecondButton.
                    getActionCommand());
                
                m_objMainFrameClass.setChartData(objChartTypes);
            }

        }
       
    }



    /**
     * Shows popup 1 to 11 below the given button, at offset 0 horizontally and 18 pixels down.
     * Indices 1 to 7 are the type-of-data popups, 8 the Asian charts, 9 languages, 10 harmonic
     * scanner and 11 ticker intelligence. Any other index prints a message. Exceptions thrown by
     * show are printed and swallowed.
     */
    public void showPopMenu(JButton jbnTemp,int x, int y, int nLookModel)
    {
         try
        {
            switch(nLookModel)
            {
            case 1:
                m_objTypeOfDataFirstPopupMenu.show(jbnTemp,0,18);
            break;
            case 2:
                m_objTypeOfDataSecondPopupMenu.show(jbnTemp,0,18);
            break;
            case 3:
                m_objTypeOfDataThirdPopupMenu.show(jbnTemp,0,18);
                
            break;
            case 4:
                m_objTypeOfDataFourthPopupMenu.show(jbnTemp,0,18);
            break;
            case 5:
                m_objTypeOfDataFifthPopupMenu.show(jbnTemp,0,18);
            break;
            case 6:
                m_objTypeOfDataSixthPopupMenu.show(jbnTemp,0,18);
            break;
            case 7:
                m_objTypeOfDataSeventhPopupMenu.show(jbnTemp,0,18);
            break;
            case 8:
                m_objAsianChartsEightPopupMenu.show(jbnTemp,0,18);
            break;
            case 9:
                m_objTypeOfLanguagePopupMenu.show(jbnTemp,0, 18);
            break;
            case 10:
                m_objTypeOfDataHarmonicScannerPopupMenu.show(jbnTemp,0, 18);
            break;
            case 11:
                m_objTypeOfTickerIntelligenceDataPopupMenu.show(jbnTemp,0, 18);
            break;
            default :System.out.println("Error In AWT MENU");
                    
            }
            
        }
        catch(Exception e)
        {
             System.out.println("Exception In AWT MENU"+e.getMessage());
            e.printStackTrace(); 
        }
    }


        /**
         * The text is refreshed on every call. The field is inserted at panel index 0 only if it
         * is not already there, so repeated interval switches never add it twice.
         */
        public void addTextField(int nChartPeriod)
    {
        m_objXValueJTextField.setText(String.valueOf(nChartPeriod));
        if (!m_bXFlag)
        {
            m_objMenuPanel.add(m_objXValueJTextField, 0);
            m_bXFlag = true;
        }
    }



    /**
     * Returns the panel's current custom count whether or not a field is inserted. With the X
     * field present, the days field goes to index 2, after the X field. Otherwise a Yearly
     * interval uses the years field and other intervals the days field, both at index 1.
     */
    protected int addCustomTextField()
    {
        int nCustomDays = m_objMenuPanel.getCustomDays();
        if (!m_bCustomDaysFlag)
        {
            if (m_bXFlag)
            {
                m_objCustomDaysJTextField.setText(String.valueOf(nCustomDays));
                m_objMenuPanel.add(m_objCustomDaysJTextField, 2);
                m_bCustomDaysFlag = true;
            }
            else if (m_objMenuPanel.m_objTypeOfDataFirstButton.
                     getActionCommand().equalsIgnoreCase("Yearly"))
            {
                m_objCustomYearsJTextField.setText(String.valueOf(nCustomDays));
                m_objMenuPanel.add(m_objCustomYearsJTextField, 1);
                m_bCustomYearsFlag = true;

            }
            else
            {
                m_objCustomDaysJTextField.setText(String.valueOf(nCustomDays));
                m_objMenuPanel.add(m_objCustomDaysJTextField, 1);
                m_bCustomDaysFlag = true;
            }
        }
        return nCustomDays;
    }


    /**
     * Removes the custom field from the index where addCustomTextField put it: index 2 while the X
     * field occupies index 0, otherwise index 1. Each flag is cleared as its field is removed, so
     * calling this with no field shown does nothing.
     */
    protected void checkforRemoveOfCustomTextField()
    {
        if (m_bCustomDaysFlag)
        {
            if (m_bXFlag)
                m_objMenuPanel.remove(2);
            else
                m_objMenuPanel.remove(1);
            m_bCustomDaysFlag = false;
        }
        if (m_bCustomYearsFlag)
        {
            if (m_bXFlag)
                m_objMenuPanel.remove(2);
            else
                m_objMenuPanel.remove(1);
            m_bCustomYearsFlag = false;
        }
    }
    /**
     * Fills the ticker intelligence popup. The two top-level tools must pass
     * TickerIntelligenceToolsHashTable, while the two OI Analysis items are added unconditionally.
     * The submenu is attached first so that the parent lookup finds this popup.
     */
    protected PopupMenu getTypeOfTickerIntelligenceDataPopupMenu()
    {
        setMenuItemPropertyWithMainFrameListener("EconometricTool", m_objTypeOfTickerIntelligenceDataPopupMenu, false);
        setMenuItemPropertyWithMainFrameListener("VWAPCumulative", m_objTypeOfTickerIntelligenceDataPopupMenu, false);
        
        Menu objAddOIAnalysisMenu = new Menu(m_objMainFrameClass.getStringToCorrespondingKey("OI Analysis"), true);
        m_objTypeOfTickerIntelligenceDataPopupMenu.add(objAddOIAnalysisMenu);
        setSubMenuItemPropertyWithMainFrameListener("ChangeInOI",objAddOIAnalysisMenu, false);
        setSubMenuItemPropertyWithMainFrameListener("NetChangeInOI",objAddOIAnalysisMenu, false);
        
        return m_objTypeOfTickerIntelligenceDataPopupMenu;
    }
    
    /**
     * Fills the harmonic scanner popup with four bearish/bullish pattern submenus and three single
     * scanner items. None are filtered by version. A separator follows every group except the last
     * item.
     */
    protected PopupMenu getTypeOfDataHarmonicsPopupMenu()
    {
        /*Harmonic scanner with sub menus*/
    Menu objAddBatsPatternsMenu = new Menu(m_objMainFrameClass.getStringToCorrespondingKey("BatsPattern"), true);
                // The submenu is attached before its children because
                // setSubMenuItemPropertyWithMainFrameListener picks the harmonic branch from the
                // submenu's parent.
                m_objTypeOfDataHarmonicScannerPopupMenu.add(objAddBatsPatternsMenu);
                setSubMenuItemPropertyWithMainFrameListener("BatsBearish",objAddBatsPatternsMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("BatsBullish",objAddBatsPatternsMenu, false);
        m_objTypeOfDataHarmonicScannerPopupMenu.addSeparator();
        
    Menu objAddGartleyPatternsMenu = new Menu(m_objMainFrameClass.getStringToCorrespondingKey("GartleyPattern"), true);
                m_objTypeOfDataHarmonicScannerPopupMenu.add(objAddGartleyPatternsMenu);
                setSubMenuItemPropertyWithMainFrameListener("GartleyBearish",objAddGartleyPatternsMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("GartleyBullish",objAddGartleyPatternsMenu, false);
        m_objTypeOfDataHarmonicScannerPopupMenu.addSeparator();
        
    Menu objAddButterflyPatternsMenu = new Menu(m_objMainFrameClass.getStringToCorrespondingKey("ButterflyPattern"), true);
                m_objTypeOfDataHarmonicScannerPopupMenu.add(objAddButterflyPatternsMenu);
                setSubMenuItemPropertyWithMainFrameListener("ButterflyBearish",objAddButterflyPatternsMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("ButterflyBullish",objAddButterflyPatternsMenu, false);
        m_objTypeOfDataHarmonicScannerPopupMenu.addSeparator();
        
    Menu objAddCrabPatternsMenu = new Menu(m_objMainFrameClass.getStringToCorrespondingKey("CrabPattern"), true);
                m_objTypeOfDataHarmonicScannerPopupMenu.add(objAddCrabPatternsMenu);
                setSubMenuItemPropertyWithMainFrameListener("CrabBearish",objAddCrabPatternsMenu, false);
                setSubMenuItemPropertyWithMainFrameListener("CrabBullish",objAddCrabPatternsMenu, false);            
        m_objTypeOfDataHarmonicScannerPopupMenu.addSeparator();
        
    // The pattern scanners after the four submenus go straight into the popup through the
    // unfiltered harmonic branch.
    setMenuItemPropertyWithMainFrameListener("DoubleTopDoubleBottom",m_objTypeOfDataHarmonicScannerPopupMenu , false);
        m_objTypeOfDataHarmonicScannerPopupMenu.addSeparator();
        
    setMenuItemPropertyWithMainFrameListener("AutoTrendLine",m_objTypeOfDataHarmonicScannerPopupMenu , false);         
        m_objTypeOfDataHarmonicScannerPopupMenu.addSeparator();
        
    setMenuItemPropertyWithMainFrameListener("HeadAndShoulderPattern",m_objTypeOfDataHarmonicScannerPopupMenu , false);
    
        return m_objTypeOfDataHarmonicScannerPopupMenu;
    }
}
