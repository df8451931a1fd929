/*
 * Computes (High - Low) / Volume for each tick, keeps it as a one-element float array per tick,
 * and draws the cache through ChartGenerator. computeCoordinates fills the cache once,
 * computeLastTick then replaces or appends its last entry, and valueAt, getValue and
 * getNearestLocation read it back by bar index. Settings come from the shared properties under
 * keys prefixed by toString(), and setCheckFlag writes them back as defaults.
 * saveConfigurationString and loadTemplateObject round-trip the settings as '|' fields; loading
 * also adds the pane and restores its tools and other indicators. m_objPlotter must be set, by
 * showPopMenu or setGeneralConfigPanel, before draw, valueAt, saveConfigurationString or any
 * setter that restarts the pane.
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
 * Market Facilitation Index: the price range moved per unit of volume, (High - Low) / Volume, one
 * value per bar in its own pane. A bar without volume has no value (1e-11f).
 */
class MarketFacilitationIndex implements Indicator, ActionListener, GeneralConfigFrameInterface
{
    /**
     * Pane this indicator belongs to. Only showPopMenu and setGeneralConfigPanel assign it; draw,
     * valueAt, the setters and saveConfigurationString dereference it.
     */
    private Plotter m_objPlotter;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    /**
     * Cache of the computed values: entry i is a float[1] for tick i. computeCoordinates returns
     * this same Vector object, and both getIndicatorVector and getNewPlotterIndicatorVector return
     * it too.
     */
    private Vector m_objDataValue = new Vector(0);
    private boolean m_bDefaultValues;
    /**
     * Starts true so the first computeCoordinates builds the cache. After that, a rebuild happens
     * only when the cache is empty, for example after clearAllVector.
     */
    private boolean m_bSaveVector = true;
    private int m_nChartTemplateType;
    private int m_nYAxisData;
    /**
     * Read from the properties in the constructor, but loadTemplateObject always sets it to 1.
     */
    private int m_nMarketFacilitationIndexType;
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    private float m_nLineWidth;
    private float []m_objDashPattern;
    private ChartGenerator m_objChartGenerator;
    /**
     * Shared array handed out by getIndicatorsColor; only slots 0 (up) and 1 (down) are ever
     * filled.
     */
    private Color m_objColor[] = new Color[5];
    private TGraph m_objMainFrameClass;
    private BasicStroke m_objLineStyle;
    /**
     * Stays 0 unless it is stored; setMethodType with check 9 sets it to 2 + 2 * type.
     */
    protected int m_nPointChartSize;

    public MarketFacilitationIndex()
    {
    }

    public MarketFacilitationIndex(TGraph p_objMainFrameClass)
    {
        m_objMainFrameClass = p_objMainFrameClass;
        // Properties are loaded before any setting is read, and each setting falls back to the
        // default given in its getProperty call.
        m_objMainFrameClass.loadProperties();
        // keys are "MarketFacilitationIndex_<setting>", the same keys setCheckFlag writes
        m_objUpTrendColor   = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties,toString()+"_"+"Uptrend Color",ChartConstants.NEW_PLOTTER_UPTREND_COLOR+"");
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties,toString()+"_"+"Downtrend Color",ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR+"");
        m_objDashPattern    = new float[2];
        m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Dash0", 1+""));
        m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Dash1", 1+""));
        m_nLineWidth        = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Width", 0.7f+""));
        // The dash pattern defaults to {1, 1} and the width to 0.7, so a fresh indicator draws a
        // thin dotted stroke.
        m_objLineStyle      = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern , 0.0f);
        m_nChartTemplateType= Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Chart Type", 1+""));
        m_nMarketFacilitationIndexType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Indicator Type", 1+""));
        m_bDefaultValues    = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"SetDefault", false+""));
        m_nPointChartSize   = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Point Size", 0+""));

        createPopUpMenu();
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        // Marks which y-axis data ChartGenerator is given; loadTemplateObject sets it to 1 as
        // well.
        m_nYAxisData = 1;
    }

    /**
     * The AWT popup, or the Swing popup when m_bCheckIfWebForSwingComponents is set.
     */
    private void createPopUpMenu()
    {
        // Only one of the two menus is built per call, chosen by the frame's flag. showPopMenu
        // calls this on every click, so a new menu object is made each time.
        if(m_objMainFrameClass.m_bCheckIfWebForSwingComponents == false)
        {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize(ChartConstants.MARKETFACILITATIONINDEX_CONFIG_STRING, "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools",null, null,"HideShowOnOff", this,m_objMainFrameClass);
        }
        else
        {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize(ChartConstants.MARKETFACILITATIONINDEX_CONFIG_STRING, "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools",null, null,"HideShowOnOff", this,m_objMainFrameClass);
        }
    }

    public void setChartTemplateType(int p_nChartTemplateType)
    {
        m_nChartTemplateType = p_nChartTemplateType;
    }

    public synchronized void setLTPMin(float fMin)
    {
    }

    public synchronized void setLTPMax(float fMax)
    {
    }

    public void setComputeFlag(boolean computeFlag)
    {
    }

    public synchronized int getType()
    {
        return m_nMarketFacilitationIndexType;
    }

    public void setIndicatorStroke(Plotter p_objPlotter)
    {
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern , 0.0f);
        // setCheckRepaint(1) is set before repaint so the pane redraws with the new stroke.
        p_objPlotter.setCheckRepaint(1);
        p_objPlotter.repaint();
    }

    public synchronized String toString()
    {
        return ChartConstants.INFOFEED_MARKET_FACILITATION_INDEX;
    }

    /**
     * (High - Low) / Volume of one tick; 1e-11f when the tick has no volume. For example high 105,
     * low 101 and volume 2000 give 0.002.
     */
    private float computeMarketFacilitationIndex(Tick p_objTick)
    {
        // Zero volume is tested before dividing, so a bar with no volume yields the no-value
        // marker instead of a division by zero.
        if(p_objTick.m_nVolume == 0)
        {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
        return (p_objTick.m_nHigh - p_objTick.m_nLow) / p_objTick.m_nVolume;
    }

    public void computeLastTick(Vector<Tick> p_objTick)
    {
        // An empty tick vector leaves the cache untouched.
        if(p_objTick.isEmpty())
        {
            return;
        }
        // A tick that updates the last bar replaces its value instead of adding one.
        if (p_objTick.size() == m_objDataValue.size())
        {
            // Example: 50 ticks and 50 cached entries means the last bar changed, so entry 49 is
            // replaced; 51 ticks and 50 entries appends one entry. At most one entry is added per
            // call, so this relies on being called for every new tick.
            m_objDataValue.remove(m_objDataValue.size() - 1);
        }
        m_objDataValue.add(new float[]{computeMarketFacilitationIndex(p_objTick.lastElement())});
    }

    public synchronized Vector computeCoordinates(Vector<Tick> p_objTickVector, int p_nWidth, int p_nHeight, int p_nStartIndex, int p_nEndIndex, int p_nPeriod, float p_nXInterval, float p_nYInterval)
    {
        // With no ticks the cache is replaced by a new empty Vector, so the next non-empty call
        // rebuilds it.
        if(0 >= p_objTickVector.size())
        {
            m_objDataValue = new Vector(0);
            return m_objDataValue;
        }
        // Rebuilt on the first call and whenever the cache was emptied; otherwise computeLastTick
        // keeps it current.
        if(true == m_bSaveVector || m_objDataValue.isEmpty())
        {
            // Capacity is 1.2 times the tick count, and the growth step is 20 percent with a
            // minimum of 1. For example, 100 ticks give capacity 120 and step 20; 2 ticks give
            // capacity 2 and step 1, because round(0.4) is 0.
            m_objDataValue = new Vector(Math.round(1.2f*p_objTickVector.size()), Math.max(1, Math.round(0.2f*p_objTickVector.size())));
            // one entry per tick, so entry i belongs to tick i
            for(int i = 0; i < p_objTickVector.size(); i++)
            {
                m_objDataValue.add(new float[]{computeMarketFacilitationIndex(p_objTickVector.elementAt(i))});
            }
            // From here on the cache ignores the size and range arguments; later calls return it
            // unchanged unless it is emptied.
            m_bSaveVector = false;
        }
        return m_objDataValue;
    }

    public void showPopMenu(MouseEvent e,Plotter p_objPlotter)
    {
        // A fresh menu is built before showing it, so its action listener and items belong to this
        // indicator.
        createPopUpMenu();
        if(m_objPopupMenu != null)
        {
            // The AWT popup is attached to the plotter only when it has no parent yet, because an
            // AWT PopupMenu is shown relative to a component it belongs to.
            if(null == m_objPopupMenu.getParent())
            {
                p_objPlotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(p_objPlotter, e.getX(), e.getY());
        }
        else
        {
            m_objJPopupMenu.show(p_objPlotter, e.getX(), e.getY());
        }
        // Remembers the clicked pane, so the menu's actions, draw and the setters work on that
        // pane.
        m_objPlotter = p_objPlotter;
    }

    public void actionPerformed(ActionEvent ae)
    {
        // The config command opens the configuration frame first. Every command, including this
        // one, then also goes to setPopUpAction.
        if(ae.getActionCommand().equals(ChartConstants.MARKETFACILITATIONINDEX_CONFIG_STRING))
        {
            GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,(GeneralConfigFrameInterface)this);
        }
        GeneralMethods.setPopUpAction(ChartConstants.MARKETFACILITATIONINDEX_CONFIG_STRING, m_objMainFrameClass,m_objPlotter,(GeneralConfigFrameInterface)this, ae);
    }

    public synchronized int getPeriod()
    {
        return 0;
    }

    public String valueAt(int nIndex, int p_nStartIndex, int p_nVisibleCount)
    {
        // nIndex counts from the first visible bar. For example, start 40 and nIndex 5 read entry
        // 45, which needs at least 46 entries; otherwise the result is an empty string.
        if(nIndex >= 0 && nIndex + p_nStartIndex <= m_objDataValue.size()-1)
        {
            return m_objMainFrameClass.getStringToCorrespondingKey(toString())+":" +m_objPlotter.m_objNumberFormat.format(((float[])m_objDataValue.get(nIndex+p_nStartIndex))[0]);
        }
        return "";
    }

    public void draw(Graphics g, Vector p_objPointVector, int p_nWidth, int p_nHeight, int p_nStartIndex, int p_nEndIndex, int p_nPeriod, float p_nXInterval, float p_nYInterval, int p_nHighlightFlag)
    {
        // ChartGenerator receives this object's colours, stroke, chart type and point size, plus
        // the pane's global max and min, read from m_objPlotter on every call.
        m_objChartGenerator.generateChart(g, p_objPointVector, p_nWidth, p_nHeight, p_nStartIndex, p_nEndIndex, p_nXInterval, p_nYInterval, m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle,m_nPointChartSize);
    }

    public String[] getArray(int p_nIndex)
    {
        return null;
    }

    public void loadTemplateObject(String str,TGraph p_objMainFrameClass)
    {
        m_objMainFrameClass = p_objMainFrameClass;
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        m_nYAxisData = 1;
        // The string is split on '#', so no saved field may contain '#'.
        StringTokenizer st = new StringTokenizer(str,"#");
        String p_sTempHideShowIndicator = st.nextToken();
        // the second '#' segment holds this indicator's fields, the later ones the tools and
        // indicators of its pane
        StringTokenizer st1 = new StringTokenizer(st.nextToken(),"|");

        // class name
        st1.nextToken();
        // The fields are read in the order saveConfigurationString writes them. Only the fields
        // from chart type onwards are checked with hasMoreTokens, so a missing width, dash or
        // colour token throws NoSuchElementException out of this method.
        m_nLineWidth        = Float.parseFloat(st1.nextToken());
        m_objDashPattern    = new float[2];
        m_objDashPattern[0] = Float.parseFloat(st1.nextToken());
        m_objDashPattern[1] = Float.parseFloat(st1.nextToken());
        m_objLineStyle      = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern , 0.0f);
        m_objUpTrendColor   = GeneralMethods.getColorFromString(st1.nextToken());
        m_objDownTrendColor = GeneralMethods.getColorFromString(st1.nextToken());
        // chart type, height, hide flag and point size may be missing in older strings
        if(st1.hasMoreTokens())
        {
            m_nChartTemplateType = Integer.parseInt(st1.nextToken());
        }
        else
        {
            m_nChartTemplateType = ChartConstants.LINE_CHART;
        }
        // -1 stands for no stored height and is passed to addPlotter as it is.
        float p_nHeight = -1.0f;
        if(st1.hasMoreTokens())
        {
            p_nHeight = Float.parseFloat(st1.nextToken());
        }
        // The type is set to 1 whatever the properties hold.
        m_nMarketFacilitationIndexType = 1;
        createPopUpMenu();
        m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
        m_objMainFrameClass.addPlotter(this,p_nHeight);
        // The new pane is taken as the last element of the plotter vector right after addPlotter,
        // so no other plotter may be added between these two calls.
        Plotter m_objNewPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
        m_objNewPlotter.setConfigFrame(this);
        // The hide flag and point size can only be applied once the pane exists, which is why they
        // are read after addPlotter.
        if(st1.hasMoreTokens())
        {
            m_objNewPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(st1.nextToken()));
        }
        if(st1.hasMoreTokens())
        {
            m_nPointChartSize = Integer.parseInt(st1.nextToken());
        }

        while(st.hasMoreTokens())
        {
            String sNextToken = st.nextToken();
            StringTokenizer st2 = new StringTokenizer(sNextToken,"|");
            int nTemp = Integer.parseInt(st2.nextToken());
            // type 3 entries are drawing tools, restored only when the first segment is "true"
            if(nTemp == 3)
            {
                if(p_sTempHideShowIndicator.equals("true"))
                {
                    String sClassName = st2.nextToken();
                    try
                    {
                        // The class is looked up by name in package Chart, built with its
                        // no-argument constructor, and filled by its own loadTemplateObject. Any
                        // failure is printed and that entry is skipped, so the remaining entries
                        // still load.
                        Tools objTools = (Tools)Class.forName("Chart."+sClassName).newInstance();
                        objTools.loadTemplateObject(sNextToken,m_objMainFrameClass);
                        m_objNewPlotter.m_objToolsTickListVector.addElement(objTools);
                    }
                    catch(Exception cne){cne.printStackTrace();}
                }
            }
            else
            {
                String sClassName = st2.nextToken();
                try
                {
                    Indicator objIndicator = (Indicator)Class.forName("Chart."+sClassName).newInstance();
                    objIndicator.loadTemplateObject(sNextToken,m_objMainFrameClass);
                    m_objNewPlotter.m_objIndicatorConfigListVector.add(objIndicator);
                    GeneralConfigFrameInterface t_objIndicator = (GeneralConfigFrameInterface)objIndicator;
                    GeneralConfigFrameClass t_objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                    t_objGeneralConfigFrameClass.m_objIndicator                 = t_objIndicator;
                    t_objGeneralConfigFrameClass.m_objPlotter                   = m_objNewPlotter;
                    // Vector.clone is a shallow copy, so each restored indicator gets a snapshot
                    // of the pane's list as it stood when that indicator was added; indicators
                    // restored later do not appear in earlier snapshots.
                    t_objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector)m_objNewPlotter.m_objIndicatorConfigListVector.clone();
                    m_objNewPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(t_objIndicator.getIndicatorClassName(), t_objGeneralConfigFrameClass);
                    objIndicator.createSupportIndicators(m_objNewPlotter.m_objGeneralizeConfigFrame);
                }
                catch(Exception cne){cne.printStackTrace();}
            }
        }
        // The stroke is rebuilt and the pane repainted only after every tool and indicator has
        // been restored.
        setIndicatorStroke(m_objNewPlotter);
    }

    public String saveConfigurationString()
    {
        // Percent of the centre panel this pane fills, handed back to addPlotter on loading.
        String p_sHeight = ((float)m_objPlotter.getHeight()/(m_objMainFrameClass.m_objCenterPanel.getHeight())*100) + "";
        // Same order as loadTemplateObject: class name, width, dash0, dash1, up colour, down
        // colour, chart type, height, hide flag, point size.
        return "@#|"+this.getClass().getName()+"|"+m_nLineWidth+"|"+
               m_objDashPattern[0]+"|"+m_objDashPattern[1]+"|"+GeneralMethods.getStringFromColor(m_objUpTrendColor)+
               "|"+GeneralMethods.getStringFromColor(m_objDownTrendColor)+"|"+
               m_nChartTemplateType+"|"+p_sHeight+
               "|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPointChartSize;
    }

    public void setGeneralConfigPanel(Plotter p_objPlotter)
    {
        m_objPlotter = p_objPlotter;
    }

    public void setWidthAndStyle(float p_nWidth,float p_nDashPattern[])
    {
        m_nLineWidth    = p_nWidth;
        // The caller's array itself is kept, so the dash values returned by getDashPattern and
        // saved later are whatever that array holds.
        m_objDashPattern= p_nDashPattern;
        m_objLineStyle  = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern , 0.0f);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    public float getWidth()
    {
        return m_nLineWidth;
    }

    public float []getDashPattern()
    {
        return m_objDashPattern;
    }

    public void setPeriod(float[] p_nPeriod,int nIndex)
    {
    }

    /**
     * Only slots 0 and 1 are read and nIndex is ignored. GeneralButton passes back the shared
     * array from getIndicatorsColor with one slot replaced.
     */
    public void setColor(Color []p_objColor,int nIndex)
    {
        m_objUpTrendColor   = p_objColor[0];
        m_objDownTrendColor = p_objColor[1];
        m_objPlotter.start();
    }

    /**
     * 9 sets the point size, 0 the chart type, 1 applies a price indicator to this pane (0 none).
     */
    public void setMethodType(int p_nType,int p_nCheck)
    {
        if(p_nCheck == 9)
        {
            // Example: type 0 gives size 2, type 1 gives 4, type 3 gives 8.
            m_nPointChartSize = 2+p_nType+p_nType;
            m_objPlotter.start();
        }
        else if(p_nCheck == 0)
        {
            // The chosen list index is turned into a chart template type. The config frame is then
            // refreshed and the pane's min and max are recomputed before the restart, so the new
            // chart type draws with a fresh range.
            m_nChartTemplateType = GeneralMethods.setChartType(p_nType);
            GeneralMethods.setConfigFrame(m_objMainFrameClass,this.getIndicatorClassName(),this.getIndicatorClassName(),m_objPlotter, (GeneralConfigFrameInterface)this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
        else if(p_nCheck == 1)
        {
            if(p_nType == 0)
            {
                return;
            }
            // p_nType is looked up as a string key in m_objPriceIndicatorHash, the same keys
            // getIndicatorString lists in order, and the indicator it names is created in this
            // pane.
            m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(p_nType))), m_objPlotter);
        }
    }

    public String getComponentsList()
    {
        int nIndicatorOrder = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String p_sIndiatorComponent = "Line~Histogram~Mountain~Points~Invisible~"+"Histogram Line";
        // The stored default flag is reread each time, so the list shows what was last written to
        // the properties.
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"SetDefault", false+""));
        // The chart-type list carries row 0 and the apply list carries row 1, the same numbers
        // setMethodType tests as p_nCheck. The chart-type list preselects nIndicatorOrder.
        return GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize)+
               "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+
               "#|5004|0|0|"+p_sIndiatorComponent+"|"+nIndicatorOrder +
               "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+
               "#|5004|3|1|"+getIndicatorString()+"|"+0;
    }

    public void deleteIndicator()
    {
        m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
    }

    public String getIndicatorClassName()
    {
        return "MarketFacilitationIndex";
    }

    public Color []getIndicatorsColor()
    {
        // The same array object is returned every time, so a caller that edits it edits this
        // object's array.
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    public void setIndicatorName(String p_sIndicatorName)
    {
    }

    public void setStudiesUsed(Plotter p_objPlotter,GeneralConfigFrameInterface p_objGeneralConfig)
    {
    }

    public int getChartType()
    {
        return m_nChartTemplateType;
    }

    public int getYAxisData()
    {
        return m_nYAxisData;
    }

    public void createHorizontalLine()
    {
    }

    public Vector getIndicatorVector()
    {
        return m_objDataValue;
    }

    public Vector getNewPlotterIndicatorVector()
    {
        return m_objDataValue;
    }

    public void computeCoordinates(Graphics g, Vector p_objDataVector,int p_nWidth,int p_nHeight, int p_nStartIndex,int p_nEndIndex,int p_nPeriod,float p_nXInterval,float p_nYInterval, int p_nType, Vector<Tick> p_objTickVector)
    {
    }

    public void setIndicatorMaxMinValue(float p_nMin,float p_nMax)
    {
    }

    public float getIndicatorMax()
    {
        return 0;
    }

    public float getIndicatorMin()
    {
        return 0;
    }

    /**
     * No bounds check is made: nIndex 1 reads entry 0, while 0 or a value past the cache size
     * throws ArrayIndexOutOfBoundsException.
     */
    public float getNearestLocation(int nIndex,float yMousePosition)
    {
        // nIndex counts bars from 1
        return ((float[])m_objDataValue.get(nIndex-1))[0];
    }

    public void setCheckFlag(boolean p_bFlag,int p_nValue)
    {
        // only 100 stores the current settings as defaults
        if(p_nValue == 100)
        {
            m_bDefaultValues = p_bFlag;
            String[] p_sPropertryKeyArray =
            {
             "Uptrend Color","Downtrend Color","Width","Dash0","Dash1",
             "Indicator Type","Chart Type","SetDefault","Point Size"
            };
            // Values are listed in the same order as the keys, and writeAndremovProperties
            // prefixes each key with toString(), which makes them the keys the constructor reads.
            Object[] p_objPropertryValueArray =
            {
             m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],
             m_objDashPattern[1],m_nMarketFacilitationIndexType,m_nChartTemplateType,m_bDefaultValues,
             m_nPointChartSize
            };
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass,p_sPropertryKeyArray,p_objPropertryValueArray,toString());
        }
    }

    public boolean getCheckFlag(int p_nValue)
    {
        // The same default flag is returned whatever the index.
        return m_bDefaultValues;
    }

    public float getValue(int nIndex,int nDataIndex)
    {
        // The index here is absolute, not relative to the visible start; outside the cache it
        // returns the no-value marker.
        if(nIndex >= 0 && nIndex <= m_objDataValue.size()-1)
        {
            return ((float[])m_objDataValue.elementAt(nIndex))[nDataIndex];
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    public int getCount()
    {
        return 0;
    }

    /**
     * The single back-test operand is named by toString() and reads data index 0, the only slot in
     * each cache entry.
     */
    public String[] getOperandNamesList()
    {
        return new String[]{toString()};
    }

    public int []getOperandDataIndexsList()
    {
        return new int[]{0};
    }

    public String getIndicatorName()
    {
        return toString();
    }

    public float getValue(int nIndex,int nDataIndex,int nStartIndex,int nVisibleCount)
    {
        // nStartIndex is the first visible bar
        if(nIndex >= 0 && nIndex+nStartIndex <= m_objDataValue.size()-1)
        {
            // Example: nIndex 3 with nStartIndex 10 reads cache entry 13.
            return ((float[])m_objDataValue.get(nIndex+nStartIndex))[nDataIndex];
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    public void createSupportIndicators(GeneralizeConfigFrame p_objGeneralizeConfigFrame)
    {
    }

    public GeneralConfigFrameInterface getMainIndicator()
    {
        return this;
    }

    public void clearAllVector()
    {
        // An emptied cache makes the next computeCoordinates rebuild it from all ticks.
        m_objDataValue.clear();
    }

    public float[] getPeriodArray()
    {
        return null;
    }

    public int getChartTemplateType()
    {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int p_nPreviousChartTemplateType)
    {
    }

    public int getPreviousChartTemplateType()
    {
        return 0;
    }

    public float getValueForPivotpointIntraDay(int nPart,int nCount)
    {
        return 0f;
    }

    public String getIndicatorString()
    {
        String p_sAllIndicator = "";
        // Keys "0" up to size - 1 are read as strings, each followed by '~'. A missing key adds
        // "null", and position n is what setMethodType(n, 1) creates, except 0, which creates
        // nothing.
        for(int i=0; i< m_objMainFrameClass.m_objPriceIndicatorHash.size() ;i++)
        {
            p_sAllIndicator += m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))+"~";
        }
        return p_sAllIndicator;
    }
}
