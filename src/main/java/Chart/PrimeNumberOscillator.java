/*
 * Plots a price oscillator: for each tick it takes the last traded price, finds the prime nearest
 * its integer part, and stores price minus that prime as a one-element float array, so a price of
 * 10.4 gives 10.4 - 11 = -0.6. computeCoordinates builds the whole series once and caches it in
 * m_objDataValue, computeLastTick then keeps its last point current, and getValue, valueAt and
 * getNearestLocation all read that same Vector. Style, colors and chart type come from the shared
 * properties at construction or from a template string in loadTemplateObject, and draw hands them
 * to a ChartGenerator. m_objPlotter is set only by showPopMenu and setGeneralConfigPanel, and
 * draw, valueAt, saveConfigurationString, setWidthAndStyle and the other plotter-bound methods
 * need it set first.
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

class PrimeNumberOscillator implements Indicator, ActionListener,GeneralConfigFrameInterface {

    /**
     * Passed to ChartGenerator on every draw; set from properties, from a template string or by
     * setColor.
     */
    private Color m_objUpTrendColor, m_objDownTrendColor;
    private float m_nLineWidth;
    /**
     * Derived from m_nLineWidth and m_objDashPattern and rebuilt whenever either changes, in the
     * constructor, setIndicatorStroke, loadTemplateObject and setWidthAndStyle.
     */
    private BasicStroke m_objLineStyle;
    private float m_objDashPattern[];
    private Plotter m_objPlotter;
    private int m_nPrimeNumberOscillatorType;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private TGraph m_objMainFrameClass;
    /**
     * Cached series with one float[1] per tick, in tick order; computeCoordinates may replace it
     * with a new Vector instance.
     */
    private Vector m_objDataValue = new Vector(0);
    private ChartGenerator m_objChartGenerator;
    /**
     * True until the first full build in computeCoordinates; nothing here sets it back, so after
     * that only an empty series triggers a rebuild.
     */
    private boolean m_bSaveVector = true;
    /**
     * Five slots, but getIndicatorsColor fills only the first two and returns this same array each
     * time.
     */
    private Color[] m_objColor = new Color[5];
    private int m_nChartTemplateType;
    private int m_nYAxisData;
    private boolean m_bDefaultValues;
    /**
     * Defaults to 0; setMethodType with method 9 sets it to 2 * index + 2.
     */
    private int m_nPointChartSize;

    private PrimeNumberOscillator() {
    }

    public PrimeNumberOscillator(TGraph relMFC) {
        m_objMainFrameClass = relMFC;
        // Properties must be loaded before any TGraph.m_objProperties lookup below; every key is
        // prefixed with "PrimeNumberOscillator_" because toString returns that text.
        m_objMainFrameClass.loadProperties();
        m_nChartTemplateType = 1;

        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));

        m_objDashPattern = new float[2];
        // Float.valueOf throws NumberFormatException if a stored value is malformed, which aborts
        // construction.
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash0", String.valueOf(1f)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash1", String.valueOf(1f)));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Width", String.valueOf(.7f)));
        // BasicStroke rejects a negative width and a dash array with a negative entry or all
        // entries zero, so the stored Width, Dash0 and Dash1 must keep to that.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        // Replaces the value of 1 set above whenever the property is present.
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Chart Type", String.valueOf(1)));
        m_nPrimeNumberOscillatorType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Indicator Type", String.valueOf(1)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false)));
        // Needs m_objMainFrameClass already assigned, since the menu choice reads its web flag.
        createPopUpMenu();
        m_nPointChartSize=Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Point Size", String.valueOf(0)));
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        this.m_nYAxisData = 1;
    }

    private void createPopUpMenu() {

        // Exactly one of the two menu fields is filled per call, AWT or Swing, depending on the
        // frame's flag.
        if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("ConfigurePrimeNumberOscillator", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigurePrimeNumberOscillator", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }

    }

    public void setIndicatorStroke(Plotter plotter) {
        // Rebuilds the stroke from the current width and dash pattern, then flags the plotter and
        // repaints it so the new stroke is drawn.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        plotter.setCheckRepaint(1);
        plotter.repaint();
    }

    /**
     * This string is the prefix of every property key and the key for the display label, so
     * changing it changes the stored property names.
     */
    public synchronized String toString() {
        return "PrimeNumberOscillator";
    }

    public void computeLastTick(Vector objTickDataPoint) {
        
        // An empty tick list leaves the cached series untouched.
        if(0>=objTickDataPoint.size())
                return  ;

        // Equal sizes mean the last tick was revised in place, so its old value is dropped before
        // the new one is appended; with 50 ticks and 50 values, index 49 is removed and
        // recomputed. When the tick list is one longer, nothing is removed and the series grows by
        // one.
        if (objTickDataPoint.size() == m_objDataValue.size()) {

            m_objDataValue.remove(m_objDataValue.size() - 1);
        }

        int nSize = objTickDataPoint.size() - 1;

        // Only the final tick is computed, so the series stays aligned with the ticks only if it
        // was at most one point behind.
        float nPrimeNumber = getNearestPrimeNumber(((Tick) objTickDataPoint.elementAt(nSize)).m_nLTP);
        float nPrimerNumberOscillator = ((Tick) objTickDataPoint.elementAt(nSize)).m_nLTP - nPrimeNumber;

        float m_nTempData[] = {nPrimerNumberOscillator};

        m_objDataValue.add(m_nTempData);
    }

    @Override
    public synchronized int getPeriod() {
        return 0;
    }

    @Override
    public synchronized void setLTPMin(float fLTPMin) {
    }

    @Override
    public synchronized void setLTPMax(float fLTPMax)  {

    }

    @Override
    public void setComputeFlag(boolean bComputeFlag) {
        
    }

    public synchronized int gePeriod() {
        return 0;
    }

    @Override
    public synchronized int getType() {
        return m_nPrimeNumberOscillatorType;
    }

    public synchronized Vector computeCoordinates(Vector objTickDataPoint, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
          
        // An empty tick list yields a fresh empty Vector, which also makes the next non-empty call
        // rebuild through the isEmpty test.
        if(0>=objTickDataPoint.size())
                {
                     m_objDataValue.clear();
                     m_objDataValue=null;
                     m_objDataValue = new Vector(0);
                     return m_objDataValue ;
                }
         
        // A rebuild happens only on the first call or when the series is empty, for example after
        // clearAllVector; otherwise the cached Vector is returned as is and the size, index and
        // scale arguments go unused.
        if (m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue==null) {
           
                    m_objDataValue.clear();
                    m_objDataValue=null;
                     // Capacity and increment scale with the tick count: 100 ticks give room for
                     // 120 and growth by 20. With fewer than 3 ticks the increment rounds to 0 and
                     // Vector falls back to doubling.
                     m_objDataValue = new Vector(Math.round(objTickDataPoint.size() * 1.2f), Math.round(objTickDataPoint.size() * .2f));

                    int nCount = 0;

                        for(; nCount < objTickDataPoint.size(); nCount++)
                        {
                           
                            // The first nPeriod points are filled with the 1e-11
                            // placeholder, the same value getValue returns for out-of-range
                            // indexes, instead of oscillator readings.
                            if (nCount < nPeriod)
                                {
                                    float[] m_nTempData = {ChartConstants.INFOFEED_DEFAULT_Y_VALUE};
                                    m_objDataValue.add(m_nTempData);
                                }
                            else {
                                float nPrimeNumber = getNearestPrimeNumber(((Tick) objTickDataPoint.elementAt(nCount)).m_nLTP);
                                // The full rebuild subtracts from the raw float price, the same
                                // way computeLastTick does, so every point keeps its fractional part.
                                float nPrimerNumberOscillator = ((Tick) objTickDataPoint.elementAt(nCount)).m_nLTP - nPrimeNumber;

                                float[] m_nTempData = {nPrimerNumberOscillator};
                                m_objDataValue.add(m_nTempData);
                            }
                        }
            
            // From here on, new ticks reach the series only through computeLastTick.
            m_bSaveVector = false;
        }
        // Returns the field itself, so every caller shares and sees later updates to the same
        // Vector.
        return m_objDataValue;
    }

    // Returns the prime closest to the truncated price; on a tie the greater prime wins.
    private float getNearestPrimeNumber(float nLTP) {
        
        // The cast truncates toward zero, so 10.9 becomes 10 and -0.5 becomes 0.
        long nTempResult = (long) nLTP;
        long lGreaterPrime = 0, lLesserPrime = 0;

        // Negative prices get 0 for both neighbours, so the oscillator equals the price.
        if (nTempResult < 0) {
            lLesserPrime = 0;
        } else if (nTempResult == 0 || nTempResult == 1 || nTempResult == 2 || nTempResult == 3 || nTempResult == 4) {

            // 4 is the only small value that is not kept as is; 0 and 1 are returned unchanged
            // although they are not prime, so a price of 1.5 gives 0.5.
            if (nTempResult == 4) {
                lLesserPrime = 3;
            } else {
                lLesserPrime = nTempResult;
            }
        } else {

            // Walks downward from the price until a value with no divisor is found; the labeled
            // break leaves both loops at once.
            ok:
            for (long lLesser = nTempResult; lLesser >= 2; lLesser--) {

                // Trial division by 2 up to half the candidate; for 10 the candidate steps 10, 9,
                // 8, 7 and stops at 7.
                for (long lII = 2; lII <= (lLesser / 2); lII++) {
                    if (lLesser % lII == 0) {
                        // the loop update brings the divisor back to 2
                        lII = 1;
                        lLesser--;
                    } else {
                        // Reaching the last divisor without a hit proves the candidate prime; for
                        // 7 that happens at divisor 3, since 7 / 2 is 3.
                        if (lII == (lLesser / 2)) {

                            lLesserPrime = lLesser;
                            break ok;
                        }
                    }
                }

            }
        }

        // Values 0 to 3 are their own upper neighbour; 4 falls through to the search and finds 5.
        if (nTempResult < 0) {
            
            lGreaterPrime = 0;
        } else if (nTempResult == 0 || nTempResult == 1 || nTempResult == 2 || nTempResult == 3) {

            lGreaterPrime = nTempResult;
        } else {
            
            // The loop condition stays true as lGreater only grows, so the labeled break is the
            // only exit; cost grows with the price, since each candidate is tried up to half its
            // value.
            okk:
            for (long lGreater = nTempResult; lGreater >= nTempResult; lGreater++) {

                // Same trial division as the downward search; from 10 it reaches 11 and stops at
                // divisor 5.
                for (long lII = 2; lII <= (lGreater / 2); lII++) {
                    if (lGreater % lII == 0) {
                        // the loop update brings the divisor back to 2
                        lII = 1;
                        lGreater++;
                    } else {
                        if (lII == (lGreater / 2)) {
                            lGreaterPrime = lGreater;
                            break okk;
                        }
                    }
                }

            }
        }

        // For 10 the gaps are 11 - 10 = 1 and 10 - 7 = 3, so 11 is returned; for 4 both gaps are 1
        // and the greater prime 5 wins.
        if (lGreaterPrime - nTempResult <= nTempResult - lLesserPrime) {
            return lGreaterPrime;
        } else {
            return lLesserPrime;
        }
    }

    public void draw(Graphics g, Vector objDataPoint, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag) {

        // Scaling uses the plotter's global max and min, so m_objPlotter must be set before the
        // first draw.
        m_objChartGenerator.generateChart(g, objDataPoint, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, this.m_objPlotter.m_nGlobalMax, this.m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false,m_objLineStyle,m_nPointChartSize);
    }

    public void actionPerformed(ActionEvent ae) {


        // Only the configure command opens the config frame.
        if (ae.getActionCommand().equals("ConfigurePrimeNumberOscillator")) {

            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }

        // Runs for every command, including the configure command handled above.
        GeneralMethods.setPopUpAction("ConfigurePrimeNumberOscillator", m_objMainFrameClass, m_objPlotter, this, ae);
    }

    @Override
    public void showPopMenu(MouseEvent mouseEvent, Plotter plotter) {


        // A new menu is built on each popup request, so menu state does not carry over between
        // clicks.
        createPopUpMenu();

        if (m_objPopupMenu != null) {
            // An AWT PopupMenu must be attached to a component before show, which is why it is
            // added to the plotter when it has no parent.
            if (null == m_objPopupMenu.getParent()) {

                plotter.add(m_objPopupMenu);
            }

            m_objPopupMenu.show(plotter, mouseEvent.getX(), mouseEvent.getY());
        } else {
            m_objJPopupMenu.show(plotter, mouseEvent.getX(), mouseEvent.getY());
        }
        // Stored after showing, so later menu actions and draws act on the plotter that was
        // clicked.
        m_objPlotter = plotter;
    }

    @Override
    public void computeCoordinates(Graphics g, Vector objDataPoint, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objTickDataPoint) {
    }

    @Override
    public void setIndicatorMaxMinValue(float fMinValue, float fMaxValue) {
      
    }

    @Override
    public float getIndicatorMax() {
        return 0.0f;
    }

    @Override
    public float getIndicatorMin() {
        return 0.0f;
    }

    public float getNearestLocation(int nIndex, float nValue) {

        // nIndex is one-based here, so an index of 0 would read index -1.
        return ((float[]) m_objDataValue.get(nIndex - 1))[0];
    }

    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {

        // Reads element nVisibleCount + nIndex and ignores nStartIndex; with nVisibleCount 20 and
        // nIndex 3 it reads element 23, which needs at least 24 values, else it returns an empty
        // string.
        if (nIndex >= 0 && (nVisibleCount + nIndex) <= m_objDataValue.size() - 1) {
            return m_objMainFrameClass.getStringToCorrespondingKey(toString()) + ":"
                    + m_objPlotter.m_objNumberFormat.format(((float[]) m_objDataValue.get(nVisibleCount + nIndex))[0]);
        }
        return "";

    }
    @Override
    public String[] getArray(int nStdDevType) {
        return null;
    }

    @Override
    public String[] getOperandNamesList() {

        String[] OperandNamesList = {toString()};
        return OperandNamesList;
    }

    @Override
    public int[] getOperandDataIndexsList() {

        int[] OperandDataIndexList = {0};
        return OperandDataIndexList;
    }

    public String saveConfigurationString() {

        String strLineWidth = "", strDash0 = "", strDash1 = "", strUpTrendColor = "", strDownTrendColor = "", strChartType = "", strPlotterHeight = "";

        strLineWidth = String.valueOf(m_nLineWidth);
        strDash0 = String.valueOf(m_objDashPattern[0]);
        strDash1 = String.valueOf(m_objDashPattern[1]);
        strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        strChartType = String.valueOf(m_nChartTemplateType);
        // Plotter height as a percentage of the center panel: a 150-pixel plotter in a 600-pixel
        // panel gives 25.0.
        strPlotterHeight = String.valueOf((float) m_objPlotter.getHeight() / m_objMainFrameClass.m_objCenterPanel.getHeight() * 100.0f);

        // Fields are "@", then "|"-separated class name, width, dash0, dash1, up color, down
        // color, chart type, height percent, hide flag and point size; loadTemplateObject reads
        // them back in the same order.
        return "@#" + "|" + getClass().getName() + "|" + strLineWidth + "|" + strDash0 + "|" + strDash1 + "|" + strUpTrendColor + "|" + strDownTrendColor + "|" + strChartType + "|" + strPlotterHeight + "|" + m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPointChartSize;
    }

    public void loadTemplateObject(String indicatorString, TGraph ChartMainFrame) {

        m_objMainFrameClass = ChartMainFrame;

        // Segments are split on "#": a flag, this indicator's settings, then one segment per
        // attached indicator or tool.
        StringTokenizer objIndicatorTokenizer = new StringTokenizer(indicatorString, "#");
        // Compared with "true" below to decide whether tool segments are loaded.
        String strGetConfigFrame = objIndicatorTokenizer.nextToken();
        String strConfigurationParameters = objIndicatorTokenizer.nextToken();
        StringTokenizer objConfigurationParametersTokenizer = new StringTokenizer(strConfigurationParameters, "|");
        // StringTokenizer drops empty tokens, so the leading "|" yields no empty field and the
        // class name comes first; it is read only to skip it.
        String strIndicatorName = objConfigurationParametersTokenizer.nextToken();
        
        m_nLineWidth = Float.parseFloat(objConfigurationParametersTokenizer.nextToken());

        m_objDashPattern = new float[2];

        m_objDashPattern[0] = Float.parseFloat(objConfigurationParametersTokenizer.nextToken());
        m_objDashPattern[1] = Float.parseFloat(objConfigurationParametersTokenizer.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);

        String strUpColor = objConfigurationParametersTokenizer.nextToken();
        String strDownColor = objConfigurationParametersTokenizer.nextToken();
        m_nChartTemplateType = Integer.parseInt(objConfigurationParametersTokenizer.nextToken());
        float fPlotterHeight = -1;
       

         // The height percent is passed to addPlotter to size the new plotter.
         fPlotterHeight = Float.parseFloat(objConfigurationParametersTokenizer.nextToken());
        

        // Colors are converted only after all required tokens are read, so a short string fails in
        // parsing before any colors change.
        m_objUpTrendColor = (Color) GeneralMethods.getColorFromString(strUpColor);
        m_objDownTrendColor = (Color) GeneralMethods.getColorFromString(strDownColor);

        // The indicator type is not stored in the template and is always reset to 1.
        m_nPrimeNumberOscillatorType = 1;
        createPopUpMenu();


        m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
        m_objMainFrameClass.addPlotter(this, fPlotterHeight);
        // The last plotter in the vector is taken as the one addPlotter just created.
        Plotter plotter = (Plotter) m_objMainFrameClass.m_objNewPlotterVector.lastElement();
        plotter.setConfigFrame(this);
        // Hide flag and point size are optional trailing fields, so strings saved without them
        // still load with the current values.
        if(objConfigurationParametersTokenizer.hasMoreTokens())
        plotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(objConfigurationParametersTokenizer.nextToken()));
         if(objConfigurationParametersTokenizer.hasMoreTokens())
             m_nPointChartSize=Integer.parseInt(objConfigurationParametersTokenizer.nextToken());
        while (objIndicatorTokenizer.hasMoreTokens()) {

            String strData = objIndicatorTokenizer.nextToken();


            StringTokenizer objMasterTokenizer = new StringTokenizer(strData, "|");
            // Each child segment starts with its order number followed by its class name in the
            // Chart package.
            int nIndicatorOrder = Integer.parseInt(objMasterTokenizer.nextToken());

            // order 3 marks a drawing tool, loaded only when tools were saved with the template
            if (nIndicatorOrder == 3) {
                if(strGetConfigFrame.equals("true"))
                {
                    strIndicatorName = objMasterTokenizer.nextToken();
                    try {
                        // A class that cannot be created or loaded has its stack trace printed and
                        // its segment skipped; the rest of the template still loads.
                        Tools indicator = (Tools) Class.forName("Chart." + strIndicatorName).newInstance();
                        indicator.loadTemplateObject(strData, ChartMainFrame);
                        plotter.m_objToolsTickListVector.addElement(indicator);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                strIndicatorName = objMasterTokenizer.nextToken();
                try {
                    // Non-tool segments are created the same way and appended to the plotter's
                    // indicator list.
                    Indicator indicator = (Indicator) Class.forName("Chart." + strIndicatorName).newInstance();
                    indicator.loadTemplateObject(strData, ChartMainFrame);                    
                    plotter.m_objIndicatorConfigListVector.add(indicator);
                    GeneralConfigFrameInterface indicatorAtLastPos = (GeneralConfigFrameInterface) plotter.m_objIndicatorConfigListVector.elementAt(plotter.m_objIndicatorConfigListVector.size() - 1);
                    String indicatorClassName = indicatorAtLastPos.getIndicatorClassName();

                    GeneralConfigFrameClass objGCFC = new GeneralConfigFrameClass();
                    objGCFC.m_objIndicator = indicatorAtLastPos;
                    objGCFC.m_objPlotter = plotter;
                    // The config entry gets a clone of the list, a snapshot as of this child, not
                    // the live list.
                    objGCFC.m_objIndicatorConfigListVector = (Vector) plotter.m_objIndicatorConfigListVector.clone();
                    plotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(indicatorClassName, objGCFC);

                    if(indicatorAtLastPos instanceof Indicator)
                    ((Indicator)indicatorAtLastPos).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        // Rebuilds the stroke from the loaded width and dash and repaints the new plotter.
        setIndicatorStroke(plotter);
    }

    @Override
    public void setGeneralConfigPanel(Plotter plotter) {
        this.m_objPlotter = plotter;
    }

    @Override
    public void setWidthAndStyle(float lineWidth, float[] dashPattern) {
        m_nLineWidth = lineWidth;
        m_objDashPattern = dashPattern;
        // Keeps the caller's dash array itself, then needs m_objPlotter to repaint.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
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
    public float[] getPeriodArray() {
        return null;
    }


    public void setPeriod(float[] nPeriod, int nPrecision) {
    }

    @Override
    public void setColor(Color colors[], int nAlertType) {
        // The array needs at least two entries: index 0 is the uptrend color and index 1 the
        // downtrend color; start() redraws.
        m_objUpTrendColor = colors[0];
        m_objDownTrendColor = colors[1];
        m_objPlotter.start();
    }

    @Override
    public String getIndicatorName() {
        return toString();
    }

    @Override
    public void setIndicatorName(String indicatorName) {
    }
    @Override
    public void setMethodType(int methodtype, int method) {
       
        // 0 = chart type, 1 = apply indicator, 9 = point size
        if(method==0)
        {
            // Converts the selected index to a chart type, refreshes the config frame, and
            // recomputes the plotter range before redrawing.
            m_nChartTemplateType=GeneralMethods.setChartType(methodtype);
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
        else if(method==1)
        {
            // Index 0 of the indicator list is ignored.
            if(methodtype==0)
                return;

            // The hash is keyed by the index as a string, the same keys getComponentsList walks
            // from 0 upward.
            m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(methodtype))), m_objPlotter);

        }else if(method==9)
        {
            // Index 3 gives a point size of 3 + 3 + 2 = 8.
            m_nPointChartSize=methodtype+methodtype+2;
            m_objPlotter.start();
        }
    }

    public String getIndicatorClassName()
    {
        return "PrimeNumberOscillator";
    }

    @Override
    public String getComponentsList() {

        // Maps the stored chart type back to its position in the "~"-separated list below.
        int currentChartTypeIndex=GeneralMethods.getChartTypeIndex(m_nChartTemplateType);        
        String chartTypestring="Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // Reloads the default flag from properties as a side effect, so getCheckFlag reflects the
        // stored value afterwards.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false)));
        String indicatorList ="";
        // Builds the list by looking up keys "0" to size - 1 in order, each entry followed by "~".
        for(int i=0; i<m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++)
        indicatorList+=m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))+"~";

        String stylestring=GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth,m_objDashPattern, m_nPointChartSize);

        // Sections are joined with "#" and fields with "|"; the chart types and the indicator list
        // are each passed as one "~"-separated field.
        String configString = stylestring+"#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|"+"0"+"|" +"0"+"|"+ chartTypestring + "|" + String.valueOf(currentChartTypeIndex)+"#|" + 5001 + "|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+"#|" + 5004 + "|"+"3"+"|" +"1"+"|"+ indicatorList + "|" + 0;                
        return configString;
    }
     public String getIndicatorString() {
         String indicatorList ="";
        for(int i=0; i<m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++)
        indicatorList+=m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))+"~";
        return indicatorList;
    }


    @Override
    public void setCheckFlag(boolean flag,int nGId) {
        if(nGId==100)
        {
        m_bDefaultValues=flag;
        // Names and values are paired by position, so both arrays must stay in the same order and
        // the same length.
        String propName[]={"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Indicator Type","Chart Type","SetDefault","Point Size"};
        // The action runs only for group id 100; any other id is ignored.
        Object propValue[]={m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nPrimeNumberOscillatorType,m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize};
        GeneralMethods.writeAndremovProperties(m_objMainFrameClass, propName, propValue, toString());
        }
    }
    
    @Override
    public boolean getCheckFlag(int flagType)
    {
        return m_bDefaultValues;
    }

    @Override
    public void deleteIndicator() {
     m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
    }
    @Override
    public Color[] getIndicatorsColor() {
        m_objColor[0]=m_objUpTrendColor;
        m_objColor[1]=m_objDownTrendColor;
        return m_objColor;
    }

    public void setStudiesUsed(Plotter plotter,GeneralConfigFrameInterface gcfi)
    {
     
    }
    @Override
    public void setChartTemplateType(int chartType)
    {
        m_nChartTemplateType=chartType;
    }
    @Override
    public int getChartTemplateType() {

        return m_nChartTemplateType;
    }

    @Override
    public int getChartType()
    {
        return m_nChartTemplateType;
    }

    @Override
    public int getYAxisData() {
        return m_nYAxisData;
    }

    @Override
    public void createHorizontalLine() {
         HorizontalLine horizontalLine= new HorizontalLine(m_objMainFrameClass);
         // Places the line at 0, the level where the price sits exactly on its nearest prime.
         horizontalLine.setHorizontalLinePriceValue(0);
         m_objPlotter.m_objIndicatorConfigListVector.addElement(horizontalLine);
         GeneralConfigFrameClass objGCFC = new GeneralConfigFrameClass();
                        objGCFC.m_objIndicator = horizontalLine;
                        objGCFC.m_objPlotter = m_objPlotter;
                        // Unlike loadTemplateObject, this shares the plotter's live list instead
                        // of a clone.
                        objGCFC.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
                        m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("HorizontalLine", objGCFC);
    }
    @Override
    public void setPreviousChartTemplateType(int previousTemplateType)
    {
        
    }

    @Override
    public int getPreviousChartTemplateType() {
        return 0;
    }

    @Override
    public void createSupportIndicators(GeneralizeConfigFrame gcf) {
        
    }

    @Override
    public void clearAllVector()
    {
        // Emptying the series makes the next computeCoordinates call rebuild it in full.
        m_objDataValue.clear();
    }

    @Override
    public int getCount() {
        return 0;
    }
    @Override
    public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {
        // Reads element nStartIndex + nIndex; any index outside the series returns the default Y
        // value instead of throwing.
        if (nIndex >= 0 && (nStartIndex + nIndex) <= m_objDataValue.size() - 1) {
            return ((float[]) m_objDataValue.get(nStartIndex + nIndex))[nDataIndex];
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    @Override
    public float getValue(int nIndex, int nDataIndex) {
         // Same bounds check with nIndex used directly as the series index.
         if (nIndex >= 0 && nIndex <= m_objDataValue.size() - 1) {
            return ((float[]) m_objDataValue.elementAt(nIndex))[nDataIndex];
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }
    public float getValueForPivotpointIntraDay(int nTime, int nDataIndex) {


        return 0.0f;
    }

    @Override
    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    @Override
    public Vector getNewPlotterIndicatorVector() {
        // Both getters return the live cached series, not a copy.
        return m_objDataValue;
    }
   
    @Override
    public Vector getIndicatorVector() {
    return m_objDataValue;
    }
}
