/*
 * Computes and draws an accumulation/distribution line, a running total where each bar adds its
 * volume scaled by where the close (LTP) sits between that bar's high and low. The object works in
 * one of two modes held in m_nStudyORIndicator: 1 owns its own plotter panel, popup menu and
 * attached tools, while 0 is an add-on drawn over another indicator's plotter and reads
 * high/low/close from a float[] composite vector. A full series is built into m_objDataValue by
 * computeCoordinates, guarded by m_bSaveVector and by emptiness, and computeLastTick then keeps
 * only the newest entry current as ticks arrive. Settings come from the shared properties at
 * construction, from '#'/'|' template strings in loadTemplateObject, and are written back by
 * saveConfigurationString and setCheckFlag.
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

class AccumulationDistribution implements Indicator, ActionListener, GeneralConfigFrameInterface, StudyOrIndicator {

    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    private float m_nLineWidth;
    private BasicStroke m_objLineStyle;
    private float m_objDashPattern[];
    private Plotter m_objPlotter;
    /**
     * Read from the properties at construction and forced to 1 by loadTemplateObject; getType
     * returns it and nothing here branches on it.
     */
    private int m_nAccumulationDistributionType;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private TGraph m_objMainFrameClass;
    /**
     * Each element is a one-element float array holding the running total at that bar.
     * computeCoordinates replaces the Vector object itself, so a reference obtained earlier from
     * getIndicatorVector points at the old series after a rebuild.
     */
    private Vector<float[]> m_objDataValue = new Vector<float[]>(0);
    private ChartGenerator m_objChartGenerator;
    /**
     * True forces the next computeCoordinates call to rebuild the whole series, and a rebuild sets
     * it back to false. Only setComputeFlag in add-on mode can raise it again; otherwise only an
     * empty series (for example after clearAllVector) triggers a rebuild.
     */
    private boolean m_bSaveVector = true;
    /**
     * Five slots are allocated but getIndicatorsColor fills only the first two, so slots 2 to 4
     * stay null.
     */
    private Color[] m_objColor = new Color[5];
    private int m_nChartTemplateType;
    private int m_nYAxisData;
    private boolean m_bDefaultValues;
    private int m_nPrevChartTemplateType;
    /**
     * Vertical range of the add-on series as passed to generateChart. A full add-on rebuild seeds
     * both from the first total, computeLastTick with a composite vector only widens them, and
     * setIndicatorMaxMinValue overwrites both.
     */
    private float m_nAccMin = 0, m_nAccMax = 0;
    private String m_strIndicatorName = "";
    /**
     * 1 means standalone study, 0 means add-on; both constructors overwrite this initial value,
     * and a template may overwrite it again while being parsed.
     */
    int m_nStudyORIndicator = 1;
    /**
     * Price range used to scale add-on drawing; set from outside through setLTPMin/setLTPMax and
     * reset to 0 on the add-on template path.
     */
    private float m_nLTPMin;
    private float m_nLTPMax;
    private int m_nPointChartSize;

    /**
     * Add-on mode with no frame, chart generator, plotter, colors or stroke yet;
     * loadTemplateObject supplies the frame, chart generator, stroke and colors before the object
     * can be drawn.
     */
    public AccumulationDistribution() {
        m_nStudyORIndicator = 0;
    }

    /**
     * The frame's properties are loaded first so the "Acc&Dist_" keys read below reflect stored
     * defaults. n picks the mode and only mode 1 builds a popup menu here; a null n would fail
     * when unboxed into the int field.
     */
    public AccumulationDistribution(TGraph objMainFrameClass, Integer n) {
        m_objMainFrameClass = objMainFrameClass;
        m_objMainFrameClass.loadProperties();

        m_nStudyORIndicator = n;
        // Passed to generateChart in study mode and returned by getYAxisData only in that mode.
        m_nYAxisData = 1;
        
        m_objChartGenerator = new ChartGenerator(objMainFrameClass);
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "Acc&Dist_Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "Acc&Dist_Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
        // Dash lengths default to 1 and 1, giving a fine dotted line unless the properties say
        // otherwise.
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("Acc&Dist_Dash0", String.valueOf(1F)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("Acc&Dist_Dash1", String.valueOf(1F)));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("Acc&Dist_Width", String.valueOf(0.7f)));
        // Square caps, miter joins with a miter limit of 10 and dash phase 0; every other place
        // that rebuilds the stroke uses the same parameters.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        // Integer.valueOf throws NumberFormatException if a stored property is not a plain
        // integer, which aborts construction.
        m_nAccumulationDistributionType = Integer.valueOf(TGraph.m_objProperties.getProperty("Acc&Dist_Indicator Type", String.valueOf(1)));
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("Acc&Dist_Chart Type", String.valueOf(1)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("Acc&Dist_SetDefault", String.valueOf(false)));
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("Acc&Dist_Point Size", String.valueOf(0)));
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("Acc&Dist_Previous Chart Type", String.valueOf(1)));

        if (n == 1) {
            createPopUpMenu();
        }
    }

    /**
     * Chooses an AWT popup or a Swing popup from the frame flag, and only the chosen field is
     * assigned. Both menus are wired with the same command strings, which actionPerformed later
     * tests.
     */
    private void createPopUpMenu() {
        if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("ConfigureAcc&Dist", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigureAcc&Dist", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }
    }

    public synchronized void setLTPMin(float nLTPMin) {
        m_nLTPMin = nLTPMin;
    }

    public synchronized void setLTPMax(float nLTPMax) {
        m_nLTPMax = nLTPMax;
    }

    /**
     * Only add-on mode honours the flag; a study rebuilds only when its series is empty.
     */
    public void setComputeFlag(boolean bCheckFlag) {
        if(m_nStudyORIndicator == 0)
            m_bSaveVector = bCheckFlag;
    }

    public synchronized int getType() {
        return m_nAccumulationDistributionType;
    }

    /**
     * Rebuilds the stroke from the current width and dash array, then marks the plotter for a full
     * repaint before repainting.
     */
    public void setIndicatorStroke(Plotter objPlotter) {
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        objPlotter.setCheckRepaint(1);
        objPlotter.repaint();

    }

    /**
     * The returned label also serves as the translation key in valueAt and as the prefix that
     * getCount strips from add-on names.
     */
    public synchronized String toString() {
        if(m_nStudyORIndicator == 1)
            return "Acc&Dist";
        else
            return "Acc&Dist[I]";
    }

    /**
     * Recomputes only the newest total. When the series already has one entry per tick, the last
     * entry describes the bar being updated, so it is removed and rebuilt on the previous total;
     * otherwise a new bar is appended on top of the last total. Example: series [100, 250], two
     * ticks, last tick H=10 L=6 C=9 V=40: 250 is removed, base 100, multiplier
     * ((9-6)-(10-9))/(10-6)=0.5, adds 20, giving 120.
     */
    public synchronized void computeLastTick(Vector<Tick> objTickVector) {
        if (!m_objDataValue.isEmpty() && m_objDataValue != null && objTickVector.size() > 0) {

            int n = objTickVector.size() - 1;
            float nHigh = objTickVector.elementAt(n).m_nHigh;
            float nLow = objTickVector.elementAt(n).m_nLow;
            float nLTP = objTickVector.elementAt(n).m_nLTP;
            float nVolume = objTickVector.elementAt(n).m_nVolume;
            float nYI = m_objDataValue.lastElement()[0];
            
           // remove(n) uses the tick index, which equals the last series index only because the
           // sizes are equal in this branch.
           if(objTickVector.size() == m_objDataValue.size()){
               
                m_objDataValue.remove(n);
                // If the removed entry was the only one, the recomputed bar starts again from
                // zero, as in a full rebuild.
                if(m_objDataValue.isEmpty()){
                    nYI = 0f;
                }else{
                   nYI = m_objDataValue.lastElement()[0];
                }
           }
            
            // A bar with equal high and low adds nothing, which also avoids dividing by zero; its
            // entry repeats the previous total.
            if (nHigh - nLow != 0) {
                nYI = nYI + ((nLTP - nLow - (nHigh - nLTP)) / (nHigh - nLow)) * nVolume;
            }
            m_objDataValue.add(new float[]{nYI});

        }else{
            // Emptying the series makes the next computeCoordinates call rebuild it from scratch.
            clearAllVector();
        }

    }
    
    
    /**
     * Add-on variant: close, high and low come from indexes 0, 2 and 3 of each composite array,
     * while volume still comes from the tick vector at the same index, so the tick vector must be
     * at least as long as vCompArr. The add-on range is widened to the new total but never
     * narrowed.
     */
    public synchronized void computeLastTick(Vector<Tick> objTickVector , Vector vCompArr) {
        
           if (!m_objDataValue.isEmpty() && m_objDataValue != null && vCompArr.size() > 0) {    
               
                int n = vCompArr.size() - 1;
                float nHigh = ((float [])vCompArr.elementAt(n))[2];
                float nLow = ((float [])vCompArr.elementAt(n))[3];
                float nLTP = ((float [])vCompArr.elementAt(n))[0];
                float nVolume = objTickVector.elementAt(n).m_nVolume;
                float nYI = m_objDataValue.lastElement()[0];

                 if(vCompArr.size() == m_objDataValue.size()){
                    m_objDataValue.remove(n);
                    if(m_objDataValue.isEmpty()){
                       nYI = 0f;
                     }else{
                       nYI = m_objDataValue.lastElement()[0];
                    }
                  }

               if (nHigh - nLow != 0) {
                 nYI = nYI + ((nLTP - nLow - (nHigh - nLTP)) / (nHigh - nLow)) * nVolume;
                }
             m_objDataValue.add(new float[]{nYI});
           
             if (nYI > m_nAccMax) {
                    m_nAccMax = nYI;
             }
             if (nYI < m_nAccMin) {
                    m_nAccMin = nYI;
            }

       }else{
            clearAllVector();
        }
    }

    /**
     * Study-mode series builder; it returns the stored series itself rather than a copy, and the
     * drawing parameters are not used in the calculation.
     */
    public synchronized Vector computeCoordinates(Vector<Tick> objTickVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        if (0 < objTickVector.size() && objTickVector != null) {
            // Rebuilds only when forced or when nothing is stored; otherwise the cached series is
            // returned unchanged, and later bars are kept current by computeLastTick.
            if (m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null) {

                m_objDataValue.clear();
                m_objDataValue = null;
                // Capacity is 1.2 times the tick count, with growth steps of 0.2 times it: for 100
                // ticks, capacity 120 and increment 20, leaving room for live ticks without early
                // reallocation.
                m_objDataValue = new Vector<float[]>(Math.round(objTickVector.size() * 1.2f), Math.round(objTickVector.size() * .2f));
                float nHigh = 0f, nLow = 0f, nLTP = 0f, nVolume = 0f;
                float nYI = 0f;

                // The total starts at zero at index nStartIndex, so stored index 0 belongs to tick
                // nStartIndex and not to tick 0.
                for (int i = nStartIndex; i < objTickVector.size(); i++) {
                    nHigh = objTickVector.elementAt(i).m_nHigh;
                    nLow = objTickVector.elementAt(i).m_nLow;
                    nLTP = objTickVector.elementAt(i).m_nLTP;
                    nVolume = objTickVector.elementAt(i).m_nVolume;
                    if (nHigh - nLow != 0) {
                        nYI = nYI + ((nLTP - nLow - (nHigh - nLTP)) / (nHigh - nLow)) * nVolume;
                    }
                    m_objDataValue.add(new float[]{nYI});
                }

                m_bSaveVector = false;
            }
            return m_objDataValue;
        } else {
            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue = new Vector<float[]>(0);
            return m_objDataValue;
        }
    }

    /**
     * A new menu is built on every right click. The AWT menu must be attached to the plotter
     * before show, and it is added only when it has no parent yet. The plotter is remembered for
     * later menu actions, configuration and saving.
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

    public void actionPerformed(ActionEvent e) {

        // The configure command opens the configuration frame first; every command, this one
        // included, is then passed to setPopUpAction.
        if (e.getActionCommand().equals("ConfigureAcc&Dist")) {//For configure Indicator Option
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);

        }
        GeneralMethods.setPopUpAction("ConfigureAcc&Dist", m_objMainFrameClass, m_objPlotter, this, e);
    }

    /**
     * The total has no lookback period, so 0 is reported.
     */
    public synchronized int getPeriod() {
        return 0;
    }

    /**
     * nIndex is checked against the series size, but the element read is nIndex + nStartIndex,
     * so callers must keep nIndex + nStartIndex in range as well.
     */
    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
        // Only studies report a value line, as the translated label plus the formatted total;
        // add-ons return null and out-of-range indexes return an empty string.
        if (m_nStudyORIndicator == 1) {
            if (nIndex >= 0 && nIndex + nStartIndex <= m_objDataValue.size() - 1) {
                return m_objMainFrameClass.getStringToCorrespondingKey(toString()) + ":" + m_objPlotter.m_objNumberFormat.format(m_objDataValue.get(nIndex + nStartIndex)[0]);
            } else {
                return "";
            }
        } else {
            return null;
        }
    }

    public void draw(Graphics objGraphics, Vector objCompArray, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag) {
        if(m_nStudyORIndicator == 1) {
            // Studies draw the composite array handed in, scaled to the plotter's global max/min,
            // rather than m_objDataValue.
            m_objChartGenerator.generateChart(objGraphics, objCompArray, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
        } else {   // for AddOnIndicators
            // Highlight flag 0 draws in the highlight color used for deletion instead of the
            // trend colors.
            if (nHighlightFlag == 0) {
                // Add-ons draw their own series using both the price range and their own min/max
                // range, along with the host indicator's Y-axis data.
                m_objChartGenerator.generateChart(objGraphics, m_objDataValue, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objLineStyle,true, m_nAccMax, m_nAccMin,1,m_nPointChartSize);
            } else {
                m_objChartGenerator.generateChart(objGraphics, m_objDataValue, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle,true, m_nAccMax, m_nAccMin,1,m_nPointChartSize);
            }
        }
    }

    /**
     * No array data is offered for any type.
     */
    public String[] getArray(int arrayType) {
        return null;
    }

    /**
     * In study mode the input is '#'-separated: a prefix token, then this object's own '|'
     * settings, then one token per attached tool or indicator. In add-on mode the whole string is
     * the settings. After the skipped leading tokens, the fields are width, two dash lengths, up
     * and down colors, then optional chart type (default 1), Y location, hide status, previous
     * chart type, mode and point size.
     */
    public void loadTemplateObject(String strTemplateStringWithPrefix, TGraph objMainFrameClass) {
        this.m_objMainFrameClass = objMainFrameClass;
        float nYLocation = -1;
        String strTemplateString = "";
        StringTokenizer objST = new StringTokenizer(strTemplateStringWithPrefix, "#");
        String strPrefixToSearch = "";
        if(m_nStudyORIndicator == 1) {
            strPrefixToSearch = objST.nextToken();
            strTemplateString = objST.nextToken();
        } else {
            strTemplateString = strTemplateStringWithPrefix;
        }
        
       
        StringTokenizer objStr = new StringTokenizer(strTemplateString, "|");
        // The leading token (the class name in the study layout) is skipped; add-on strings carry
        // one more leading token, skipped below.
        objStr.nextToken();
        if(m_nStudyORIndicator == 0) {
            objStr.nextToken();
        }
        m_nLineWidth = Float.parseFloat(objStr.nextToken());

        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(objStr.nextToken());
        m_objDashPattern[1] = Float.parseFloat(objStr.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        String strUpClr = objStr.nextToken();
        String strDwnClr = objStr.nextToken();
        if (objStr.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt(objStr.nextToken());
        } else {
            m_nChartTemplateType = 1;
        }
        if (objStr.hasMoreTokens()) {
            nYLocation = Float.parseFloat(objStr.nextToken());
        }
        m_objUpTrendColor = GeneralMethods.getColorFromString(strUpClr);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strDwnClr);
        m_nAccumulationDistributionType = 1;
        String strStatus = "";
        if (objStr.hasMoreTokens()) {
            strStatus = objStr.nextToken();
        }
         if (objStr.hasMoreTokens()) {
            m_nPrevChartTemplateType = Integer.parseInt(objStr.nextToken());
        }
         if(objStr.hasMoreTokens()) {
            // The mode read from the template replaces the one set by the constructor, so the
            // branch below follows the template even though the token skipping above used the old
            // mode.
            m_nStudyORIndicator = Integer.parseInt(objStr.nextToken());
        }
          if (objStr.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(objStr.nextToken());
         }
         
         // An add-on keeps a stored previous chart type only while its current type is 7 and that
         // previous type is non-zero. Example: current 7 with previous 3 keeps 3, while current 2
         // sets previous to 2.
         if(m_nStudyORIndicator == 0 && (m_nChartTemplateType != 7 || m_nPrevChartTemplateType == 0)){
            m_nPrevChartTemplateType = m_nChartTemplateType;
         }

         // Registers the study, adds a plotter at the saved Y location (-1 when absent), and takes
         // the last plotter in the frame's list as its own, which relies on addPlotter appending.
         if(m_nStudyORIndicator == 1) {
            createPopUpMenu();
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
            m_objMainFrameClass.addPlotter(this, nYLocation);
            Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            objPlotter.setConfigFrame(this);
            objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strStatus));

            while (objST.hasMoreTokens()) {
                String strOptions = objST.nextToken();


                StringTokenizer objST1 = new StringTokenizer(strOptions, "|");
                int nType = Integer.parseInt(objST1.nextToken());
                // Type 3 tokens are drawing tools and are loaded only when the prefix token is
                // "true"; otherwise they are skipped.
                if (nType == 3) {
                    if (strPrefixToSearch.equals("true")) {
                        String strClassPath = objST1.nextToken();
                        try {
                            // The class is looked up by name inside package Chart; any failure
                            // here or in its template is printed and that entry is skipped.
                            Tools objToolsObject = (Tools) Class.forName("Chart." + strClassPath).newInstance();
                            objToolsObject.loadTemplateObject(strOptions, objMainFrameClass);
                            objPlotter.m_objToolsTickListVector.addElement(objToolsObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    continue;
                }

                String strClassPath = objST1.nextToken();
                try {
                    // Other entries are indicators attached to this plotter, created by class name
                    // and registered with the generalized config frame together with a snapshot
                    // clone of the plotter's indicator list.
                    Indicator objGeneralConfigFrameInterface = (Indicator) Class.forName("Chart." + strClassPath).newInstance();
                    objGeneralConfigFrameInterface.loadTemplateObject(strOptions, objMainFrameClass);
                    objPlotter.m_objIndicatorConfigListVector.add(objGeneralConfigFrameInterface);
                    GeneralConfigFrameInterface objFrameInter = (GeneralConfigFrameInterface) objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size() - 1);
                    String strClassName = objFrameInter.getIndicatorClassName();
                    GeneralConfigFrameClass objConfigData = new GeneralConfigFrameClass();
                    objConfigData.m_objIndicator = objFrameInter;
                    objConfigData.m_objPlotter = objPlotter;
                    objConfigData.m_objIndicatorConfigListVector = (Vector) objPlotter.m_objIndicatorConfigListVector.clone();
                    objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strClassName, objConfigData);
                    if (objFrameInter instanceof Indicator) //Adding the other dependent Indicators in General config frame main Array
                    {
                        ((Indicator) objFrameInter).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Applies the loaded width and dash pattern and repaints once all attachments are in
            // place.
            setIndicatorStroke(objPlotter);
        }else {
           
                m_objMainFrameClass = objMainFrameClass;
                // The display table is built and its UI created only the first time; the flag
                // prevents a second build.
                if (!m_objMainFrameClass.m_bCheckDisplayTable) {
                    m_objMainFrameClass.addTable();
                    m_objMainFrameClass.m_objDisplayTable.buildUI();
                    m_objMainFrameClass.m_bCheckDisplayTable = true;
                }
                if (m_objMainFrameClass.m_bAddTable) {
                    m_objMainFrameClass.addTable();
                }
                m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
                // The price range stays zero until setLTPMin/setLTPMax supply real values.
                m_nLTPMax = 0f;
                m_nLTPMin = 0f;
                m_nAccumulationDistributionType=1;
           
        }

    }

    /**
     * Serialises the current settings in the field order that loadTemplateObject reads, with a
     * study prefix of "@#|" and an add-on prefix of "#|1|". m_objPlotter must already be set,
     * since both the height ratio and the hide status come from it.
     */
    public String saveConfigurationString() {
        String strLineWidth = "";
        String strDash0 = "";
        String strDash1 = "";
        String strUpTrend = "";
        String strDownTrend = "";
        String strChartType;
        String strStudyORIndicator;
        String strChartYLocation = "";
        String strPointChartSize;

        strLineWidth = String.valueOf(m_nLineWidth);
        strDash0 = String.valueOf(m_objDashPattern[0]);
        strDash1 = String.valueOf(m_objDashPattern[1]);
        strUpTrend = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        strDownTrend = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        strChartType = String.valueOf(m_nChartTemplateType);
        strStudyORIndicator = String.valueOf(m_nStudyORIndicator);
        strPointChartSize = String.valueOf(m_nPointChartSize);
        
        // The Y location is the plotter height as a percentage of the center panel height: 150 out
        // of 600 pixels gives 25.0.
        float y = (float) (m_objPlotter.getHeight()) / (float) (m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100;
        strChartYLocation = String.valueOf(y);
        if (m_nStudyORIndicator == 1) {
            return "@#|" + getClass().getName() + "|" + strLineWidth + "|" + strDash0 + "|" + strDash1 + "|" + strUpTrend + "|" + strDownTrend + "|" + strChartType + "|" + strChartYLocation + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPrevChartTemplateType + "|" + strStudyORIndicator+"|"+strPointChartSize;
        } else {
            return "#|" + String.valueOf(1) + "|" + getClass().getName() + "|" + strLineWidth + "|" + strDash0 + "|" + strDash1 + "|" + strUpTrend + "|" + strDownTrend + "|" + strChartType + "|" + strChartYLocation + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPrevChartTemplateType + "|" + strStudyORIndicator+"|"+strPointChartSize;
        }
    }

    public void setGeneralConfigPanel(Plotter ObjPlotter) {
        m_objPlotter = ObjPlotter;
    }

    /**
     * Keeps the caller's array itself as the dash pattern, rebuilds the stroke and forces a full
     * repaint.
     */
    public void setWidthAndStyle(float nWidth, float nDashPattern[]) {
        m_nLineWidth = nWidth;
        m_objDashPattern = nDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();

    }

    public float getWidth() {
        return m_nLineWidth;
    }

    /**
     * Returns the stored array itself, so a caller's changes to it alter the saved dash values.
     */
    public float[] getDashPattern() {
        return m_objDashPattern;

    }

    public void setPeriod(float nPeriod[], int nModifyType) {
    }

    /**
     * Index 0 becomes the uptrend color and index 1 the downtrend color, after which the plotter
     * is restarted to redraw.
     */
    public void setColor(Color nClr[], int nColorIndex) {
        m_objUpTrendColor = nClr[0];
        m_objDownTrendColor = nClr[1];
        m_objPlotter.start();

    }

    /**
     * Studies handle three cases: 0 changes chart type and refreshes the config frame and plotter
     * range, 1 applies the price indicator at index nMethod with 0 meaning none, and 9 sets the
     * point size. Add-ons handle only 0, keeping the previous chart type in step.
     */
    public void setMethodType(int nMethod, int nUniqueId) {
        if (m_nStudyORIndicator == 1) {
            if (nUniqueId == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(nMethod);
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (nUniqueId == 1) { //for plotter
                if (nMethod == 0) {
                    return;
                }
                m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nMethod))), m_objPlotter);
            } else if (nUniqueId == 9) {
               
                // The point size is 2*nMethod+2, so choice 0 gives 2 and choice 2 gives 6.
                m_nPointChartSize = (nMethod+nMethod+2);
                m_objPlotter.start();
            

            }
        } else {
            if (nUniqueId == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(nMethod);
                m_nPrevChartTemplateType = m_nChartTemplateType;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(),
                        ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            }
        }
    }

    /**
     * Builds the description string for the configuration panel: style and width settings, then
     * the chart-type choices joined by '~' with the selected index, and for studies the list of
     * price indicators that can be applied. The SetDefault property is re-read on every call.
     */
    public String getComponentsList() {

        int nChartIndexValue = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strChartTypeStr = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("Acc&Dist_SetDefault", String.valueOf(false)));
        String indicatorStr = "";

        // Price indicators are looked up under the string keys "0" up to size-1, and every name,
        // including the last, is followed by '~'.
        for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
            indicatorStr = indicatorStr + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }
        String str = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern,m_nPointChartSize);
        str += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + strChartTypeStr + "|" + String.valueOf(nChartIndexValue);
        if (m_nStudyORIndicator == 1) {
            str += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|" + 5004 + "|" + "3" + "|" + "1" + "|" + indicatorStr + "|" + 0;
        }

        return str;
    }

    /**
     * A study removes its whole plotter; an add-on detaches itself from the host plotter's list,
     * clears and disposes the display table, recomputes the host's range and repaints.
     */
    public void deleteIndicator() {
        if(m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else {
            m_objPlotter.setCheckRepaint(1);
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(this);
            m_objMainFrameClass.tableDispose();
            m_objPlotter.setNewPlotterMinMax();

            m_objPlotter.repaint();
        }
    }

    public String getIndicatorClassName() {
        return "AccumulationDistribution";
    }

    /**
     * Fills and returns the same shared array on every call, so callers see later color changes
     * through it.
     */
    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    /**
     * Add-ons report 0 for both chart type and Y-axis data.
     */
    public int getChartType() {
        if(m_nStudyORIndicator == 1)
            return m_nChartTemplateType;
        else
            return 0;
    }

    public int getYAxisData() {
        if(m_nStudyORIndicator == 1)
            return m_nYAxisData;
        else
            return 0;
    }

    /**
     * Only add-ons keep a distinct name; studies always report their toString label.
     */
    public void setIndicatorName(String strIndicatorName) {
        if(m_nStudyORIndicator == 0)
            m_strIndicatorName = strIndicatorName;
    }

    public void setStudiesUsed(Plotter nStudiesUsed, GeneralConfigFrameInterface m_objGeneralConfigFrameInterface) {


    }

    /**
     * Studies only: adds a horizontal line at price 0 and registers it with the plotter's live
     * indicator list, not a clone.
     */
    public void createHorizontalLine() {
        if(m_nStudyORIndicator ==1) {
            HorizontalLine objHLine = new HorizontalLine(m_objMainFrameClass);
            objHLine.setHorizontalLinePriceValue(0);
            m_objPlotter.m_objIndicatorConfigListVector.addElement(objHLine);
            GeneralConfigFrameClass objConfigData = new GeneralConfigFrameClass();
            objConfigData.m_objIndicator = objHLine;
            objConfigData.m_objPlotter = m_objPlotter;
            objConfigData.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
            m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("HorizontalLine", objConfigData);
        }

    }

    /**
     * Both accessors return the same live series.
     */
    public Vector getIndicatorVector() {
        return m_objDataValue;
    }

    public Vector getNewPlotterIndicatorVector() {
        return m_objDataValue;
    }

    /**
     * Add-on series builder: it starts at composite index 0 and uses volume from the tick vector
     * at the same index. The first total seeds the min/max and later totals widen them; for totals
     * 5, -3, 8 the range becomes -3 to 8.
     */
    public synchronized void computeCoordinates(Graphics objGraphics, Vector objCompArr, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objTickVector) {
        if(0 < objCompArr.size() && objCompArr != null) {
            if(m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null) {
                m_objDataValue.clear();
                m_objDataValue = null;
                m_objDataValue = new Vector<float[]>(Math.round(objCompArr.size() * 1.2f), Math.round(objCompArr.size() * .2f));
                float nHigh = 0f, nLow = 0f, nLTP = 0f, nVolume = 0f;
                float nYI = 0f;
                int n = 1;


                for(int i = 0; i < objCompArr.size(); i++) {
                    nHigh = ((float []) objCompArr.elementAt(i))[2];
                    nLow = ((float []) objCompArr.elementAt(i))[3];
                    nLTP = ((float []) objCompArr.elementAt(i))[0];
                    nVolume = objTickVector.elementAt(i).m_nVolume;
                    if(nHigh - nLow != 0) {

                        nYI = nYI + ((nLTP - nLow - (nHigh - nLTP)) / (nHigh - nLow)) * nVolume;
                    }
                    m_objDataValue.add(new float[]{nYI});
                    if(n == 1) {
                        m_nAccMax = nYI;
                        m_nAccMin = nYI;
                        n = 0;
                    }

                    if(nYI > m_nAccMax) {
                        m_nAccMax = nYI;
                    }
                    if(nYI < m_nAccMin) {
                        m_nAccMin = nYI;
                    }
                }

                m_bSaveVector = false;

            }
            return;
        }
        // Empty or null input leaves an empty series behind, so the next call with data rebuilds
        // it.
        m_objDataValue.clear();
        m_objDataValue = null;
        m_objDataValue = new Vector<float[]>(0);
        return;
    }
    

    /**
     * Overwrites the add-on range directly, replacing whatever the last rebuild found.
     */
    public void setIndicatorMaxMinValue(float nMin, float nMax) {
        m_nAccMin = nMin;
        m_nAccMax = nMax;
    }

    public float getIndicatorMax() {
        return m_nAccMax;
    }

    public float getIndicatorMin() {
        return m_nAccMin;
    }

    public float getNearestLocation(int nIndex, float nValue) {

        // nIndex is one-based here: location 1 reads the first stored value.
        return m_objDataValue.get(nIndex - 1)[0];

    }

    /**
     * There is one operand, matching the single slot in each stored float array.
     */
    public String[] getOperandNamesList() {

        return new String[]{toString()};



    }

    public int[] getOperandDataIndexsList() {
        return new int[]{0};

    }

    /**
     * Indexes outside the series return the feed's default Y value. nDataIndex must be 0, the only
     * slot stored.
     */
    public float getValue(int nIndex, int nDataIndex) {
        if (nIndex >= 0 && nIndex <= m_objDataValue.size() - 1) {
            return m_objDataValue.elementAt(nIndex)[nDataIndex];
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    /**
     * Parses the numeric suffix of an add-on name: "Acc&Dist[I]2" minus the 11-character label
     * leaves "2", giving 2. A name equal to the label, ignoring case, gives 0, and a non-numeric
     * suffix throws NumberFormatException.
     */
    public int getCount() {
        if(m_nStudyORIndicator == 1)
            return 0;
        else {
            int n = 0;
            if(toString().equalsIgnoreCase(m_strIndicatorName))
                return n;
            else
                return Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length()));
        }
    }

    public String getIndicatorName() {
        if(m_nStudyORIndicator == 1)
            return toString();
        else
            return m_strIndicatorName;
    }

    /**
     * The same lookup as valueAt, offset by nStartIndex, and both the index and the offset index
     * are bounds-checked.
     */
    public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {
        if (nIndex >= 0 && nIndex + nStartIndex <= m_objDataValue.size() - 1) {
            return m_objDataValue.get(nStartIndex + nIndex)[nDataIndex];
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {
    }

    public GeneralConfigFrameInterface getMainIndicator() {

        return this;

    }

    /**
     * Emptying the series forces the next computeCoordinates call to rebuild it.
     */
    public void clearAllVector() {
        if(m_objDataValue != null)
            m_objDataValue.clear();

    }
    public float[] getPeriodArray() {
        return null;
    }

    /**
     * Code 100 stores the current settings as the defaults under the "Acc&Dist" prefix; names and
     * values pair by position, and the previous chart type and mode are not written.
     */
    public void setCheckFlag(boolean checkFlag, int n) {
        if(n == 100) {
            m_bDefaultValues = checkFlag;
            String strPropertyNameArray[] = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Indicator Type", "Chart Type", "SetDefault", "Point Size"};
            Object objValue[] = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nAccumulationDistributionType, m_nChartTemplateType, m_bDefaultValues, m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strPropertyNameArray, objValue, "Acc&Dist");
        }
    }

    /**
     * Returns the default flag whatever n is.
     */
    public boolean getCheckFlag(int n) {

        return m_bDefaultValues;
    }
    
     public void setChartTemplateType(int nChartTemplateType) {
        m_nChartTemplateType = nChartTemplateType;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }
      public void setPreviousChartTemplateType(int nPrvChartTemplateType) {
        m_nPrevChartTemplateType = nPrvChartTemplateType;
    }

    /**
     * Reports the current chart type unless it is 7, in which case the stored previous type is
     * returned.
     */
    public int getPreviousChartTemplateType() {
        if(m_nChartTemplateType!=7){
         return m_nChartTemplateType;
        }else{
        return m_nPrevChartTemplateType;
        }
    }
    public int getStudyOrIndicatorType() {
        return m_nStudyORIndicator;
    }

    /**
     * Studies report type 1 and add-ons type 3.
     */
    public int getActualTypeOfStudyOrIndicator() {
        if(m_nStudyORIndicator == 1)
            return 1;
        else
            return 3;
    }
    public float getValueForPivotpointIntraDay(int nIndex, int nDataIndex) {
        return 0f;
    }
    
     /**
      * Joins the price indicator names stored under keys "0" to size-1, each followed by '~', in
      * the same form used by getComponentsList.
      */
     public String getIndicatorString() {
        String indicatorStr="";
        for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
                indicatorStr = indicatorStr + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
            } 
        return indicatorStr;
    }
}
