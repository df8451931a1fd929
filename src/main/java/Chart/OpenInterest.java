/*
 * Keeps and draws an open interest series for a chart, in one of two modes: mode 1 gives it a
 * plotter panel of its own named "OI", and mode 0 places it inside another plotter's indicator
 * list as "OI[I]". One of the computeCoordinates methods builds a cache of float rows, one per
 * tick. computeLastTick then extends or refreshes that cache as ticks arrive, and draw, getValue,
 * GetValue and getNearestLocation read it. Settings come from the shared properties in the
 * constructor or from a template string in loadTemplateObject. They change through the popup menu
 * and config frame callbacks, and saveConfigurationString and setCheckFlag write them back. Most
 * configuration callbacks use m_objPlotter, which showPopMenu or setGeneralConfigPanel must assign
 * first.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

class OpenInterest
        implements Indicator, ActionListener, GeneralConfigFrameInterface, StudyOrIndicator {

    /**
     * Up and down trend colours handed to the chart generator; loaded from properties or a
     * template, replaced by setColor.
     */
    private Color m_objUpTrendColor, m_objDownTrendColor;

    /**
     * Plotter this indicator draws in; null until showPopMenu or setGeneralConfigPanel assigns it,
     * yet read by saveConfigurationString, setColor, setMethodType, setWidthAndStyle and
     * deleteIndicator.
     */
    private Plotter m_objPlotter;
    /**
     * Only one of the two menus is created, chosen by the main frame's web flag; showPopMenu shows
     * whichever one is non-null.
     */
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private TGraph m_objMainFrameClass;

    /**
     * Cached rows, one per tick in tick order: {open interest, LTP} from the Vector-returning
     * computeCoordinates and from computeLastTick, {open interest} from the Graphics overload.
     * Index 0 always holds open interest, which is the one operand getOperandDataIndexsList
     * reports.
     */
    private Vector<float[]> m_objDataVector = new Vector<float[]>(0);
    /**
     * Returned by getIndicatorsColor; only slots 0 and 1 are ever filled, the other three stay
     * null.
     */
    private Color m_objColor[] = new Color[5];
    /**
     * m_nYAxisData is fixed at 3 by the constructor, passed to every generateChart call and
     * reported by getYAxisData.
     */
    private int m_nChartTemplateType, m_nYAxisData;
    private ChartGenerator m_objChartGenerator;

    /**
     * Stroke for line-style charts, rebuilt whenever width or dash pattern change;
     * setIndicatorStroke and a template without width fields replace it with a plain stroke.
     */
    private BasicStroke m_objLineStyle;

    /**
     * Whether the settings are kept as defaults; re-read from properties by getComponentsList and
     * written by setCheckFlag.
     */
    private boolean m_bDefaultValues;

    private float m_nLineWidth;

    private float m_objDashPattern[];

    /**
     * Point size for point charts; setMethodType derives it as nLineType * 2 + 2.
     */
    private int m_nPointChartSize;

    /**
     * 1 gives a panel of its own named "OI", 0 an entry inside another plotter named "OI[I]". Both
     * constructors overwrite this initial 1, and loadTemplateObject can overwrite it again from
     * the template.
     */
    int m_nStudyORIndicator = 1;

    /**
     * Price range used only by draw's last branch in mode 0, supplied from outside through
     * setLTPMin and setLTPMax.
     */
    private float m_nLTPMin;
    private float m_nLTPMax;

    /**
     * Overlay name such as "OI[I]2", stored only in mode 0; getCount parses its numeric suffix.
     */
    private String m_strIndicatorName = "";

    /**
     * Open interest bounds handed to the generator in mode 0; set only in that mode through
     * setIndicatorMaxMinValue.
     */
    private float m_nOpenInterestMin, m_nOpenInterestMax;

    /**
     * Remembered chart type for when the indicator is switched to the invisible type; see
     * getPreviousChartTemplateType.
     */
    public int m_nPrevChartTemplateType;

    /**
     * When true, the Graphics overload of computeCoordinates rebuilds the cache; starts true, is
     * cleared after a rebuild and is set again by setMethodType with nConfigType 1 in mode 0.
     */
    private boolean m_bSaveVector = true;


    /**
     * Used when templates create instances by class name; the main frame and chart generator stay
     * null here, and loadTemplateObject supplies the frame and, in mode 0, the generator.
     */
    public OpenInterest() {
        m_nStudyORIndicator = 0;
    }

    public OpenInterest(TGraph objMainFrameClass, Integer nStudyORIndicator) {
        m_objMainFrameClass = objMainFrameClass;
        // Set first because toString(), which prefixes every property key below, depends on it:
        // mode 1 reads keys such as "OI_Width" and mode 0 "OI[I]_Width".
        m_nStudyORIndicator = nStudyORIndicator;

        // Refresh the shared properties before this indicator's saved defaults are read from them.
        m_objMainFrameClass.loadProperties();
        m_nYAxisData = 3;
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);

        //get the colors from properties
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Uptrend Color", String.valueOf(ChartConstants.UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Downtrend Color", String.valueOf(ChartConstants.DOWNTREND_COLOR));

        //get the dash pattern and line width from the properties
        m_objDashPattern = new float[2];
        // Missing keys fall back to a 1-on, 1-off dash, width 0.7, chart type 2, previous chart
        // type 1, point size 0 and SetDefault false.
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash1", String.valueOf(1.0f)));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Width", String.valueOf(0.7f)));
        // Built from the width and pattern just read, with miter limit 10 and dash phase 0, so
        // stroke and stored values agree.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
                BasicStroke.JOIN_MITER, 10, m_objDashPattern,
                0);

        //get the chart type from the properties
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Chart Type", String.valueOf(2)));
        m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Previous Chart Type", String.valueOf(1)));
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Point Size", String.valueOf(0)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false)));
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Point Size", String.valueOf(0)));
        // Only a standalone panel gets its menu here; in mode 0 showPopMenu builds it when first
        // needed.
        if (m_nStudyORIndicator == 1) {
            createPopUpMenu();
        }

    }

    /**
     * Builds either the AWT or the Swing popup, depending on the main frame's web flag. Ticker
     * plant and custom index charts get extra entries for adding studies, deleting all indicators
     * or tools and toggling hide/show; every other chart type gets only the configure entry, with
     * null in the unused slots.
     */
    private void createPopUpMenu() {
        if (m_objMainFrameClass.m_nChartType != ChartConstants.TICKERPLANTCHARTTYPE
                && m_objMainFrameClass.m_nChartType != ChartConstants.CUSTOMINDEXCHARTTYPE) {
            if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
                m_objPopupMenu = new IndicatorPopupMenu();
                m_objPopupMenu.initialize("ConfigureOpenInterest",
                        null, null, null, null
                        , null
                        , null, this, m_objMainFrameClass);
            } else {
                m_objJPopupMenu = new IndicatorJPopupMenu();
                m_objJPopupMenu.initialize("ConfigureOpenInterest",
                        null, null, null, null
                        , null
                        , null, this, m_objMainFrameClass);

            }
        } else {
            if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
                m_objPopupMenu = new IndicatorPopupMenu();
                m_objPopupMenu.initialize(
                        "ConfigureOpenInterest"
                        , "Add Studies/Indicators"
                        , "DeleteAllIndicators"
                        , "DeleteAllTools"
                        , null
                        , null
                        , "HideShowOnOff"
                        , this
                        , m_objMainFrameClass);
            } else {
                m_objJPopupMenu = new IndicatorJPopupMenu();
                m_objJPopupMenu.initialize(
                        "ConfigureOpenInterest"
                        , "Add Studies/Indicators"
                        , "DeleteAllIndicators"
                        , "DeleteAllTools"
                        , null
                        , null
                        , "HideShowOnOff"
                        , this
                        , m_objMainFrameClass);
            }
        }
    }

    /**
     * Price bounds read only by draw's last branch, so they have no effect in mode 1.
     */
    public synchronized void setLTPMin(float nLTPMin) {
        m_nLTPMin = nLTPMin;
    }

    public synchronized void setLTPMax(float nLTPMax) {
        m_nLTPMax = nLTPMax;
    }

    /**
     * Always 0, as are getType and getPeriod; nothing in this class uses a period or method type.
     */
    public synchronized int gePeriod() {
        return 0;
    }

    public synchronized int getType() {
        return 0;
    }

    /**
     * Serialises settings as '|' fields in the order loadTemplateObject reads them: class name, up
     * and down colours, chart type, panel height percentage, line width, two dash values,
     * hide/show flag, previous chart type, mode and point size. Mode 1 begins with "@#|" and mode
     * 0 with "#|1|" before the class name. m_objPlotter must be set.
     */
    public String saveConfigurationString() {
        String strSaveString = "";

        String strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String strChartType = String.valueOf(m_nChartTemplateType);
        String strLineWidth = String.valueOf(m_nLineWidth);
        String strDashPattern0 = String.valueOf(m_objDashPattern[0]);
        String strDashPattern1 = String.valueOf(m_objDashPattern[1]);
        // Plotter height as a percentage of the centre panel, e.g. 150 px of 600 px gives "25.0",
        // which loadTemplateObject passes to addPlotter; a zero centre panel height gives
        // "Infinity" or "NaN".
        String percentHeight = String.valueOf(((float) m_objPlotter.getHeight() / m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100);
        String strStudyORIndicator = String.valueOf(m_nStudyORIndicator);
        if (m_nStudyORIndicator == 1)
            strSaveString = "@#|" + this.getClass().getName() + "|" + strUpTrendColor + "|" + strDownTrendColor + "|" + strChartType + "|" + percentHeight + "|" + strLineWidth + "|" + strDashPattern0 + "|" + strDashPattern1 + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPrevChartTemplateType + "|" + strStudyORIndicator + "|" + m_nPointChartSize;
        else
            strSaveString = "#|" + String.valueOf(1) + "|" + this.getClass().getName() + "|" + strUpTrendColor + "|" + strDownTrendColor + "|" + strChartType + "|" + percentHeight + "|" + strLineWidth + "|" + strDashPattern0 + "|" + strDashPattern1 + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPrevChartTemplateType + "|" + strStudyORIndicator + "|" + m_nPointChartSize;

        return strSaveString;
    }

    /**
     * The name is also the property key prefix and the operand name, so changing it changes which
     * saved properties are found.
     */
    public synchronized String toString() {
        if (m_nStudyORIndicator == 1)
            return "OI";
        else
            return ("OI[I]");
    }

    /**
     * Builds the cache only while it is empty, copying each tick's open interest and LTP; once
     * filled, the same vector comes back unchanged whatever the other arguments are, and
     * computeLastTick keeps its last rows current.
     */
    public synchronized Vector computeCoordinates(Vector<Tick> objData, int nGraphPanelWidth, int nGraphPanelHeight, int nStartIndex, int nEndIndex,
                                                  int nPeriod, float fPx, float fPy) {
        if (m_objDataVector.isEmpty() || m_objDataVector == null) {
            m_objDataVector.clear();
            m_objDataVector = null;
            // Capacity is 1.2 times the tick count and the growth step 0.2 times, e.g. 1000 ticks
            // give 1200 and 200; with no ticks both round to 0 and Vector falls back to doubling.
            m_objDataVector = new Vector<float[]>(Math.round(objData.size() * 1.2f), Math.round(objData.size() * .2f));
            for (int i = 0; i < objData.size(); i++) {
                Tick objTickData = objData.elementAt(i);
                m_objDataVector.add(new float[]{objTickData.m_nOpenInterest, objTickData.m_nLTP});
            }
        }
        return m_objDataVector;
    }

    /**
     * Mode 1 draws the objData argument; both other branches draw the cached rows instead.
     */
    public void draw(Graphics g, Vector objData, int width, int height, int startIndex, int endIndex, int period, float px, float py, int highlightFlag) {
        // A value of 1 draws against the plotter's global scale and colours. Otherwise highlightFlag
        // 0 draws in the delete-highlight colour, and any other value draws against the LTP range
        // set through setLTPMin and setLTPMax. Both non-1 branches also pass the open interest
        // bounds from setIndicatorMaxMinValue.
        if (m_nStudyORIndicator == 1)
            m_objChartGenerator.generateChart(g, objData, width, height, startIndex, endIndex, px, py, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0/*lastVisibleRecord*/, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
        else if (highlightFlag == 0)
            m_objChartGenerator.generateChart(g, m_objDataVector, width, height, startIndex, endIndex, px, py, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0/*lastVisibleRecord*/, m_nChartTemplateType, m_nYAxisData, m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objLineStyle, true, m_nOpenInterestMax, m_nOpenInterestMin, 1, m_nPointChartSize);
        else
            m_objChartGenerator.generateChart(g, m_objDataVector, width, height, startIndex, endIndex, px, py, m_nLTPMax, m_nLTPMin, 0/*lastVisibleRecord*/, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, true, m_nOpenInterestMax, m_nOpenInterestMin, 1, m_nPointChartSize);

    }


    /**
     * Rebuilds the menu on every call, so its entries follow the current chart type. The plotter
     * is recorded only after the menu is shown, and the menu's configuration callbacks then act on
     * it.
     */
    public void showPopMenu(MouseEvent e, Plotter objTTopChartDesign) {
        createPopUpMenu();
        if (m_objPopupMenu != null) {
            // The AWT menu has to belong to the plotter before it can be shown, so it is added
            // only while it has no parent.
            if (null == m_objPopupMenu.getParent()) {
                objTTopChartDesign.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(objTTopChartDesign, e.getX(), e.getY());
        } else
            m_objJPopupMenu.show(objTTopChartDesign, e.getX(), e.getY());

        m_objPlotter = objTTopChartDesign;
    }

    public void setChartTemplateType(int nChartTemplateType) {
        m_nChartTemplateType = nChartTemplateType;
    }

    /**
     * Opens the configuration frame for the configure command, then passes every command, that one
     * included, to GeneralMethods.setPopUpAction.
     */
    public void actionPerformed(ActionEvent ae) {
        if (ae.getActionCommand().equals("ConfigureOpenInterest"))
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        GeneralMethods.setPopUpAction("ConfigureOpenInterest", m_objMainFrameClass, m_objPlotter, this, ae);
    }

    public synchronized int getPeriod() {
        return 0;
    }

    /**
     * startIndex is not used: index is a position in the main frame's tick data, e.g. index 3 with
     * visibleCount 10 and 20 ticks reads tick 3 and returns the localised "OI" text, a colon and
     * its open interest.
     */
    public String valueAt(int index, int startIndex, int visibleCount) {
        long m_nOpenInterest;
        if (m_nStudyORIndicator == 1) {
            // The index must be below visibleCount and below the tick count. Otherwise an empty string is
            // returned, and a non-1 mode always returns null.
            if (index >= 0 && (index < visibleCount)) {
                if (index < m_objMainFrameClass.m_objData.size()) {
                    m_nOpenInterest = m_objMainFrameClass.m_objData.elementAt(index).m_nOpenInterest;
                    return m_objMainFrameClass.getStringToCorrespondingKey("OI") + ":" + m_nOpenInterest;
                } else
                    return "";
            } else
                return "";
        } else
            return null;
    }

    /**
     * Reads the layout saveConfigurationString writes, taking optional fields only while tokens
     * remain, so shorter strings keep fallbacks: chart type becomes the histogram type, panel size
     * -1 and the stroke a plain width-1 stroke. Mode 1 then makes a plotter for itself and loads
     * each further '#' section into it.
     */
    public void loadTemplateObject(String stringTosend, TGraph objMainFrameClass) {
        //load the properties like color, period etc., from a particular string
        m_objMainFrameClass = objMainFrameClass;
        String strCurrentString = stringTosend;
        String strClassName = "";
        String strProperties = "";
        StringTokenizer objSt;
        StringTokenizer objSettings;
        String strIsIndicator = "";

        // Mode 1: the first '#' section is kept in strIsIndicator, and the second holds the
        // settings, whose first '|' field is the class name.
        if (m_nStudyORIndicator == 1) {
            objSt = new StringTokenizer(strCurrentString, "#");
            strIsIndicator = objSt.nextToken();
            strProperties = objSt.nextToken();
            objSettings = new StringTokenizer(strProperties, "|");
            strClassName = objSettings.nextToken();
        } else {
            // Mode 0: the string is split on '|' directly; the first field goes to strIsIndicator
            // and the second is skipped, which for a section cut out by the loop below are the
            // marker "1" and the class name. The generator is made here because the no-argument
            // constructor leaves it null.
            objSt = new StringTokenizer(strCurrentString, "|");
            strIsIndicator = objSt.nextToken();
            objSt.nextToken();
            objSettings = objSt;
            m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        }
        String strUpTrendColor = objSettings.nextToken();
        String strDownTrendColor = objSettings.nextToken();
        m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);
        if (objSettings.hasMoreTokens())
            m_nChartTemplateType = Integer.parseInt(objSettings.nextToken());
        else
            m_nChartTemplateType = ChartConstants.HISTOGRAM_CHART;


        m_objLineStyle = new BasicStroke(1);
        // Panel height percentage from the template; -1 when absent, passed on to addPlotter
        // unchanged.
        float temfneast = (float) -1.00;
        if (objSettings.hasMoreTokens())
            temfneast = Float.parseFloat(objSettings.nextToken());
        // Width and both dash values are read as a group, so a template needs all three or none; a
        // width without both dash fields makes nextToken throw NoSuchElementException.
        if (objSettings.hasMoreTokens()) {

            m_nLineWidth = Float.parseFloat(objSettings.nextToken());
            m_objDashPattern = new float[2];
            m_objDashPattern[0] = Float.parseFloat(objSettings.nextToken());
            m_objDashPattern[1] = Float.parseFloat(objSettings.nextToken());
            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
                    BasicStroke.JOIN_MITER, 10, m_objDashPattern,
                    0);
        }
        String strHideUnhide = "";
        if (objSettings.hasMoreTokens())
            strHideUnhide = objSettings.nextToken();
        if (objSettings.hasMoreTokens())
            m_nPrevChartTemplateType = Integer.parseInt(objSettings.nextToken());
        if (objSettings.hasMoreTokens())
            m_nStudyORIndicator = Integer.parseInt(objSettings.nextToken());
        if (objSettings.hasMoreTokens())
            m_nPointChartSize = Integer.parseInt(objSettings.nextToken());
        // In mode 0, the current type becomes the previous one unless it is the invisible type; a
        // stored previous type of 0 is always replaced. E.g. invisible with previous 2 keeps 2,
        // but invisible with previous 0 stores the invisible type.
        if (m_nStudyORIndicator == 0) {
            if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART || m_nPrevChartTemplateType == 0)
                m_nPrevChartTemplateType = m_nChartTemplateType;
        }

        // This indicator is queued and addPlotter called before the plotter list is read, so
        // tempPlotter is taken as the list's last element after that call.
        if (m_nStudyORIndicator == 1) {
            createPopUpMenu();
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);

            m_objMainFrameClass.addPlotter(this, temfneast);
            Plotter tempPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            tempPlotter.setConfigFrame(this);
            // Anything other than "true" (ignoring case), including a missing field, gives false.
            tempPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHideUnhide));

            // Each remaining '#' section is a nested entry: a leading 3 marks a tool, built only
            // when strIsIndicator is "true", and anything else is followed by an indicator class
            // name. Classes are created by name in this package; a failing section is printed and
            // the loop moves on.
            while (objSt.hasMoreTokens() == true) {
                String strMain = objSt.nextToken();
                //Handling for IPlotter Tools while opening the template file
                objSettings = new StringTokenizer(strMain, "|");
                if (Integer.parseInt(objSettings.nextToken()) == 3) {
                    if (strIsIndicator.equals("true")) {
                        String strClassN = objSettings.nextToken();
                        try {
                            Tools objClass = (Tools) Class.forName("Chart." + strClassN).newInstance();
                            objClass.loadTemplateObject(strMain, objMainFrameClass);
                            tempPlotter.m_objToolsTickListVector.addElement(objClass);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    continue;
                }

                strClassName = objSettings.nextToken();
                try {
                    Indicator objClass = (Indicator) Class.forName("Chart." + strClassName).newInstance();
                    objClass.loadTemplateObject(strMain, objMainFrameClass);

                    tempPlotter.m_objIndicatorConfigListVector.add(objClass);
                    // Reads back the entry just added, so the config frame registration below uses
                    // the same object.
                    GeneralConfigFrameInterface m_objIndicatorFrame = (GeneralConfigFrameInterface) tempPlotter.m_objIndicatorConfigListVector.elementAt(tempPlotter.m_objIndicatorConfigListVector.size() - 1);
                    String strFrameClass = m_objIndicatorFrame.getIndicatorClassName();

                    GeneralConfigFrameClass objGeneralClass = new GeneralConfigFrameClass();
                    objGeneralClass.m_objIndicator = m_objIndicatorFrame;
                    objGeneralClass.m_objPlotter = tempPlotter;
                    // Each registration gets its own shallow copy of the list as it stands after
                    // this addition, so later additions do not appear in it.
                    objGeneralClass.m_objIndicatorConfigListVector = (Vector) tempPlotter.m_objIndicatorConfigListVector.clone();
                    tempPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strFrameClass, objGeneralClass);
                    if (m_objIndicatorFrame instanceof Indicator) {
                        ((Indicator) m_objIndicatorFrame).createSupportIndicators(tempPlotter.m_objGeneralizeConfigFrame);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Only the drawn stroke changes: m_nLineWidth and m_objDashPattern keep their values, so
     * getWidth, getDashPattern and saved strings still report them.
     */
    public void setIndicatorStroke(Plotter objIPlotter) {

        m_objLineStyle = new BasicStroke(.7f);
        objIPlotter.setCheckRepaint(1);
        objIPlotter.repaint();
    }

    public void setGeneralConfigPanel(Plotter objTTopChartDesign) {
        m_objPlotter = objTTopChartDesign;
    }

    /**
     * Keeps the given array itself, not a copy; it must hold at least two values, since
     * saveConfigurationString and setCheckFlag read indexes 0 and 1.
     */
    public void setWidthAndStyle(float nLineWidth, float[] fDashPattern) {
        m_nLineWidth = nLineWidth;
        m_objDashPattern = fDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
                BasicStroke.JOIN_MITER, 10, m_objDashPattern,
                0);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    public float getWidth() {
        return m_nLineWidth;
    }


    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    public void setPeriod(float objPeriodInterVal[], int nPlotterID) {
    }

    /**
     * Expects the up colour at index 0 and the down colour at 1; nSelectedColorIndex is not used,
     * and m_objPlotter must be set.
     */
    public void setColor(Color objColor[], int nSelectedColorIndex) {
        //objColor contains upTrendColor and downTrendColor
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];

        m_objPlotter.start();
    }

    /**
     * nConfigType 9 sets the point size, e.g. list choice 3 gives 8. Type 0 applies a chart type
     * picked from the list and recomputes the plotter's range. Type 1 in mode 1 adds the price
     * indicator at that list position, position 0 doing nothing; in mode 0 it marks the cache for
     * rebuilding and refreshes the plotter's min and max.
     */
    public void setMethodType(int nLineType, int nConfigType) {
        if (nConfigType == 9) {
            m_nPointChartSize = (nLineType * 2) + 2;
            m_objPlotter.start();
        } else if (m_nStudyORIndicator == 1) {
            if (nConfigType == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(nLineType);
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
                //this change will normalize this indicator wrt to Scales.
                m_objPlotter.setNewPlotterMinMax();

                m_objPlotter.start();
            } else if (nConfigType == 1) {
                if (nLineType == 0)
                    return;
                m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nLineType))), m_objPlotter);
            }
        } else {
            if (nConfigType == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(nLineType);
                m_nPrevChartTemplateType = m_nChartTemplateType;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();

                m_objPlotter.start();
            } else if (nConfigType == 1) {
                // Makes the next Graphics computeCoordinates call rebuild the cache before the
                // range is recomputed.
                m_bSaveVector = true;
                m_objPlotter.setIndicatorMaxMin(this);
                m_objPlotter.start();
            }
        }
    }

    /**
     * Builds the descriptor for the configuration frame: the style, width and hide/show part from
     * GeneralMethods, then '#' entries with '|' fields, among them the chart type names joined by
     * '~' and the selected index. Mode 1 adds an indicator list from the price indicator map.
     * SetDefault is re-read from properties first.
     */
    public String getComponentsList() {
        if (m_nStudyORIndicator == 1) {
            int nLineIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
            String strLineList = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
            m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false)));
            String strIndicatorList = "";
            for (int nI = 0; nI < m_objMainFrameClass.m_objPriceIndicatorHash.size(); nI++) {
                strIndicatorList += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nI))) + "~";
            }
            String strAll = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
            strAll += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + strLineList + "|" + String.valueOf(nLineIndex) + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|" + 5004 + "|" + "3" + "|" + "1" + "|" + strIndicatorList + "|" + 0;
            return strAll;
        } else {
            int nLineIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
            String strLineList = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
            m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false)));
            String strAll = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);

            // m_objPlotter must be set and the main frame's plotter list must not be empty, since
            // firstElement throws NoSuchElementException on an empty Vector.
            if (m_objPlotter.equals(m_objMainFrameClass.m_objNewPlotterVector.firstElement())) {
                strAll += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + strLineList + "|" + String.valueOf(nLineIndex);
            } else {
                strAll += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + strLineList + "|" + String.valueOf(nLineIndex);
            }
            return strAll;
        }
    }

    /**
     * Mode 1 removes the whole panel through the main frame. Mode 0 removes only this entry from
     * its plotter's list, clears and disposes the value table, then recomputes the plotter's range
     * before repainting so the remaining entries rescale without it.
     */
    public void deleteIndicator() {

        if (m_nStudyORIndicator == 1) m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        else {
            m_objPlotter.setCheckRepaint(1);
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(this);
            m_objMainFrameClass.tableDispose();


            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.repaint();
        }
    }

    /**
     * Fills and returns the same array each time, so a result a caller keeps is overwritten by the
     * next call.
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

    public String getIndicatorClassName() {
        return "OpenInterest";
    }

    /**
     * Ignored in mode 1, whose name is always "OI".
     */
    public void setIndicatorName(String strIndicatorName) {
        if (m_nStudyORIndicator == 0)
            m_strIndicatorName = strIndicatorName;
    }

    public void setStudiesUsed(Plotter plotter, GeneralConfigFrameInterface generalConfigFrameInterface) {
    }

    /**
     * Keeps the cache's last row in step with the newest tick. For ticker plant and custom index
     * charts the row index is objOpenValues.size() - 1 and the tick comes from the main frame's
     * data, not objData; equal sizes replace the last row, otherwise one is appended. E.g. a
     * 100-row cache with 100 values rewrites row 99, and with 101 values adds row 100.
     */
    public void computeLastTick(Vector<Tick> objData, Vector objOpenValues) {
        if (objOpenValues.size() <= 0)
            return;
        if (m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE || m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE) {

            if (objOpenValues.size() <= 0) return;

            int nCurrrentScripPosition = (objOpenValues.size() - 1);

            if (objOpenValues.size() == m_objDataVector.size())
                m_objDataVector.remove(m_objDataVector.size() - 1);

            Tick objTick = m_objMainFrameClass.m_objData.elementAt(nCurrrentScripPosition);
            m_objDataVector.add(new float[]{objTick.m_nOpenInterest, objTick.m_nLTP});
        } else {
            // Other chart types keep one Hashtable per day, keyed by instrument ID, in the sorted
            // map whose last key is the current day; the day count plays the role of the tick
            // count, so equal sizes replace the last row and otherwise a row is appended.
            Hashtable m_objToday = (Hashtable) m_objMainFrameClass.m_objPerfSortedMap.get(m_objMainFrameClass.m_objPerfSortedMap.lastKey());// the current day Hashtable

            if (m_objToday.containsKey(m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strInstrumentID)) {
                if (m_objMainFrameClass.m_objPerfSortedMap.size() == m_objDataVector.size())
                    m_objDataVector.remove(m_objDataVector.size() - 1);
                Tick objTick = (Tick) m_objToday.get(m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strInstrumentID);
                m_objDataVector.add(new float[]{objTick.m_nOpenInterest, objTick.m_nLTP});
            }

            //In case the scrip is missing for the current day, a near-zero placeholder value is added
            else {
                // A placeholder pair is added only while the day count and cache size differ, so
                // once they match, later calls on the same day add nothing.
                if (m_objMainFrameClass.m_objPerfSortedMap.size() != m_objDataVector.size()) {
                    float fIsDataMissing = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
                    m_objDataVector.add(new float[]{fIsDataMissing, fIsDataMissing});
                }
            }
        }
    }

    /**
     * Same as the two-argument form, except that the ticker plant and custom index branch takes
     * both the position and the tick from objData.
     */
    public void computeLastTick(Vector<Tick> objData) {
        if (objData.size() <= 0)
            return;
        if (m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE || m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE) {

            if (objData.size() <= 0) return;

            int nCurrrentScripPosition = (objData.size() - 1);

            if (objData.size() == m_objDataVector.size())
                m_objDataVector.remove(m_objDataVector.size() - 1);

            Tick objTick = objData.elementAt(nCurrrentScripPosition);
            m_objDataVector.add(new float[]{objTick.m_nOpenInterest, objTick.m_nLTP});
        } else {
            Hashtable m_objToday = (Hashtable) m_objMainFrameClass.m_objPerfSortedMap.get(m_objMainFrameClass.m_objPerfSortedMap.lastKey());// the current day Hashtable

            if (m_objToday.containsKey(m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strInstrumentID)) {
                if (m_objMainFrameClass.m_objPerfSortedMap.size() == m_objDataVector.size())
                    m_objDataVector.remove(m_objDataVector.size() - 1);
                Tick objTick = (Tick) m_objToday.get(m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strInstrumentID);
                m_objDataVector.add(new float[]{objTick.m_nOpenInterest, objTick.m_nLTP});
            }

            //In case the scrip is missing for the current day, a near-zero placeholder value is added
            else {
                if (m_objMainFrameClass.m_objPerfSortedMap.size() != m_objDataVector.size()) {
                    float fIsDataMissing = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
                    m_objDataVector.add(new float[]{fIsDataMissing, fIsDataMissing});
                }
            }
        }
    }

    public void createHorizontalLine() {
    }

    /**
     * nIndex must be at least 1 and at most the cache size, since row nIndex - 1 is read; e.g.
     * nIndex 5 returns row 4's open interest. nValue is not used.
     */
    public float getNearestLocation(int nIndex, float nValue) {
        //returns the open interest value of the previous record
        float fIndicatorNearestValue = m_objDataVector.get(nIndex - 1)[0];
        return fIndicatorNearestValue;
    }

    public String[] getOperandNamesList() {
        return new String[]{this.toString()};
    }

    public int[] getOperandDataIndexsList() {
        return new int[]{0};
    }

    /**
     * Valid indexes run from 0 to size - 1; operandDataIndex 0 is open interest, and 1 is LTP only
     * in rows built with it.
     */
    public float getValue(int index, int operandDataIndex) {
        //out of range indexes return a near-zero placeholder instead of 0
        float fOpenInterest = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;

        if ((index < 0) || ((index) > (m_objDataVector.size() - 1))) {
            return fOpenInterest;
        } else {
            return m_objDataVector.elementAt(index)[operandDataIndex];
        }

    }


    public int getCount() {
        //the count is the numeric suffix of the indicator name

        if (m_nStudyORIndicator == 1)
            return 0;
        int nCount = 0;
        String strIndicatorName = toString();
        // E.g. "OI[I]" alone gives 0 and "OI[I]3" gives 3. The name must be at least as long as
        // the prefix and end in an integer; otherwise substring or Integer.valueOf throws.
        if (strIndicatorName.equalsIgnoreCase(m_strIndicatorName)) return nCount;
        nCount = Integer.valueOf(m_strIndicatorName.substring(strIndicatorName.length(), m_strIndicatorName.length()));
        return nCount;
    }

    public String getIndicatorName() {
        if (m_nStudyORIndicator == 1) {
            return toString();
        } else
            return m_strIndicatorName;
    }

    /**
     * Indexes are relative to nStart: with nStart 50 and nEnd 80 the window holds rows 50 to 79,
     * so nIndex 5 reads row 55 and nIndex 30 or more gets the placeholder. subList throws if
     * nStart or nEnd lie outside the cache or nStart exceeds nEnd.
     */
    public float GetValue(int nIndex, int nDataIndex, int nStart, int nEnd) {
        if (nIndex >= 0 && (nIndex < nEnd) && (nIndex < m_objDataVector.subList(nStart, nEnd).size()))
            return m_objDataVector.subList(nStart, nEnd).get(nIndex)[nDataIndex];
        else return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    public GeneralConfigFrameInterface getMainIndicator() {

        return (GeneralConfigFrameInterface) (this);
    }

    /**
     * Both accessors return the live cache itself, so callers see later appends and rebuilds may
     * replace it.
     */
    public Vector getIndicatorVector() {
        return m_objDataVector;
    }

    public Vector getNewPlotterIndicatorVector() {
        return m_objDataVector;
    }

    /**
     * Empties the cache; both computeCoordinates forms rebuild it from tick data on their next
     * call.
     */
    public void clearAllVector() {
        m_objDataVector.clear();
    }

    public float[] getPeriodArray() {
        return null;
    }

    /**
     * Only modification type 100 acts: it stores bcheck and hands eight settings to
     * GeneralMethods.writeAndremovProperties under this indicator's key prefix, using the same key
     * names the constructor reads. The previous chart type is not among them.
     */
    public void setCheckFlag(boolean bcheck, int nModificationType) {
        if (nModificationType == 100) {
            m_bDefaultValues = bcheck;
            String strid[] = {
                    "Uptrend Color",
                    "Downtrend Color",
                    "Width",
                    "Dash0",
                    "Dash1",
                    "Chart Type",
                    "SetDefault",
                    "Point Size",
            };
            Object strval[] = {
                    m_objUpTrendColor,
                    m_objDownTrendColor,
                    m_nLineWidth,
                    m_objDashPattern[0],
                    m_objDashPattern[1],
                    m_nChartTemplateType,
                    m_bDefaultValues,
                    m_nPointChartSize,
            };
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strid, strval, toString());
        }
    }

    public boolean getCheckFlag(int nCheck) {
        return m_bDefaultValues;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int nPrevChartTemplateType) {
        m_nPrevChartTemplateType = nPrevChartTemplateType;
    }

    /**
     * While the type is invisible the remembered type is returned, so showing the indicator again
     * can restore it; any other type is returned as is.
     */
    public int getPreviousChartTemplateType() {

        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
            return m_nChartTemplateType;
        } else {
            return m_nPrevChartTemplateType;
        }
    }

    /**
     * Rebuilds the cache when m_bSaveVector is set or the cache is empty, one row {open interest}
     * per entry of vector, taken from the main frame's tick data at the same index, so that data
     * needs at least vector.size() ticks. Rows built here hold only operand 0. Clearing the flag
     * makes later calls do nothing until setMethodType sets it again.
     */
    public void computeCoordinates(Graphics graphics,
                                   Vector vector,
                                   int panelWidth,
                                   int panelHeight,
                                   int startIndex,
                                   int endIndex,
                                   int period,
                                   float px,
                                   float py,
                                   int mode,
                                   Vector<Tick> objData) {

        if (m_bSaveVector || m_objDataVector.isEmpty() || m_objDataVector == null) {
            m_objDataVector.clear();
            m_objDataVector = null;
            m_objDataVector = new Vector<float[]>(Math.round(vector.size() * 1.2f), Math.round(vector.size() * .2f));
            for (int i = 0; i < vector.size(); i++) {
                Tick objTickData = m_objMainFrameClass.m_objData.elementAt(i);
                m_objDataVector.add(new float[]{objTickData.m_nOpenInterest});
            }
            m_bSaveVector = false;
        }
    }

    public String[] getArray(int size) {
        return null;
    }

    /**
     * Ignored in mode 1; draw reads these bounds only in mode 0.
     */
    public void setIndicatorMaxMinValue(float fOITempMin, float fOITempMax) {
        if (m_nStudyORIndicator == 0) {
            m_nOpenInterestMax = fOITempMax;
            m_nOpenInterestMin = fOITempMin;
        }
    }

    public float getIndicatorMax() {
        return m_nOpenInterestMax;
    }

    public float getIndicatorMin() {
        return m_nOpenInterestMin;
    }

    public void setComputeFlag(boolean bFlag) {
    }

    public void createSupportIndicators(GeneralizeConfigFrame generalizeConfigFrame) {
    }

    /**
     * This four-argument form always returns 0, unlike GetValue, which reads the cache.
     */
    public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {
        return 0;
    }

    public float getValueForPivotpointIntraDay(int nIndex, int nNoOfPeriod) {
        return 0;
    }

    public int getStudyOrIndicatorType() {
        return m_nStudyORIndicator;
    }

    /**
     * Mode 1 reports 1, and any other mode reports 3.
     */
    public int getActualTypeOfStudyOrIndicator() {
        if (m_nStudyORIndicator == 1) return 1;
        else return 3;
    }

    /**
     * Same indicator list getComponentsList sends in mode 1: map values under keys "0" up to size
     * - 1, each followed by '~', e.g. two entries A and B give "A~B~"; a key absent from that
     * range appears as "null".
     */
    public String getIndicatorString() {
        String strIndicatorList = "";
        for (int nI = 0; nI < m_objMainFrameClass.m_objPriceIndicatorHash.size(); nI++) {
            strIndicatorList += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nI))) + "~";
        }
        return strIndicatorList;
    }

}
