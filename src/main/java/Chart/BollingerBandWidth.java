/*
 * Computes and draws a Bollinger band width series in its own plotter panel: for each tick, the
 * upper band minus the lower band, divided by the moving average of last traded prices (LTP).
 * computeCoordinates fills and caches one single-value float array per tick. computeLastTick then
 * updates just the tail as ticks arrive, using a rolling LTP sum that the two methods share. draw
 * hands the cached series to a ChartGenerator. Settings come from shared properties at
 * construction, from a saved template in loadTemplateObject, or from the configuration frame
 * through setPeriod, setColor, setWidthAndStyle and setMethodType, each of which redraws the
 * plotter.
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
 * Acts as indicator, popup menu listener and configuration-frame target at once, so the same
 * object is passed as listener to its own popup menu and as the interface handed to the
 * configuration frame.
 */
class BollingerBandWidth implements Indicator, ActionListener,GeneralConfigFrameInterface
{

    /**
     * Up and down trend colours passed to the chart generator; getIndicatorsColor and setColor
     * read and write them as a pair.
     */
    private Color m_objUpTrendColor,m_objDownTrendColor;
    private float m_nLineWidth;
    private BasicStroke m_objLineStyle;
    private float[] m_objDashPattern;
    /**
     * Plotter panel this indicator draws into; it is assigned only by showPopMenu and
     * setGeneralConfigPanel, and draw, valueAt, saveConfigurationString and the setters all need
     * it assigned first.
     */
    private Plotter m_objPlotter;
    private int m_nBollingerBandWidthPeriod;
    /**
     * Indicator/study type returned by getType; 1 unless the properties say otherwise, and reset
     * to 1 by loadTemplateObject.
     */
    private int m_nBollingerBandWidthType;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private TGraph m_objMainFrameClass;
    /**
     * Cached series where entry i is a one-element float array for tick i, so positions line up
     * with the tick vector; computeCoordinates replaces it wholesale and computeLastTick extends
     * or rewrites its tail.
     */
    private Vector m_objDataValue = new Vector(0);
    private ChartGenerator m_objChartGenerator;
    /**
     * Dirty flag: while true, the next computeCoordinates rebuilds the whole series; it is cleared
     * after a rebuild and set again by setPeriod.
     */
    private boolean m_bSaveVector = true;
    /**
     * Reused array filled by getIndicatorsColor; only the first two slots are written here.
     */
    private Color[] m_objColor = new Color[5];
    /**
     * m_nMovingAverageLastLTPSum holds the sum of the latest period's LTPs left by the last
     * computation, and m_nDiffMovingAverageLastLTPSum the amount that sum changed in its last
     * step, so computeLastTick can undo that step when the last tick is recomputed.
     */
    private float m_nStandardDeviationValue,m_nMovingAverageLastLTPSum = 0,m_nDiffMovingAverageLastLTPSum = 0;
    /**
     * m_nYAxisData is set to 1 in the constructor and passed unchanged to the chart generator.
     */
    private int m_nChartTemplateType,m_nYAxisData;
    private boolean m_bDefaultValues;
    private int m_nPointChartSize;
    
    private BollingerBandWidth()
    {
        
    }
    
    /**
     * Reads every setting from TGraph.m_objProperties under keys formed as toString() plus "_"
     * plus the setting name, for example "BollBandWidth_Period". When a key is absent it falls
     * back to period 20, deviation 2.0, width 0.7, dash 1.0/1.0, point size 0, type 1 and chart
     * type 1.
     */
    public BollingerBandWidth(TGraph     objMainFrameClass)
    {
        
        m_objMainFrameClass     = objMainFrameClass;
        m_objMainFrameClass.loadProperties();
        m_objChartGenerator     = new ChartGenerator(m_objMainFrameClass);
        
        m_nYAxisData            = 1;        
        m_objUpTrendColor       = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,toString()+"_"+"Uptrend Color",String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
        m_objDownTrendColor     = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,toString()+"_"+"Downtrend Color",String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
        
        m_objDashPattern        = new float[2];
        m_objDashPattern[0]     = Float.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Dash0",String.valueOf(1.0f))).floatValue();
        m_objDashPattern[1]     = Float.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Dash1",String.valueOf(1.0f))).floatValue();
        
        m_nLineWidth            = Float.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Width",String.valueOf(0.7f))).floatValue();
        // Dash array stroke with CAP_SQUARE, JOIN_MITER, miter limit 10 and dash phase 0;
        // setIndicatorStroke, loadTemplateObject and setWidthAndStyle rebuild it the same way
        // whenever width or dash change.
        m_objLineStyle          = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);

        // These keys and the ones above are the same eleven names that setCheckFlag passes to
        // writeAndremovProperties, so defaults saved there are what a new instance reads here.
        m_nBollingerBandWidthPeriod   = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Period",String.valueOf(20))).intValue();
        m_nStandardDeviationValue = Float.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Stn.Deviation",String.valueOf(2.0f))).floatValue();
        m_nBollingerBandWidthType     = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Indicator Type",String.valueOf(1))).intValue();
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Point Size",String.valueOf(0))).intValue();
        m_nChartTemplateType    = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Chart Type",String.valueOf(1))).intValue();
        m_bDefaultValues        = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"SetDefault",String.valueOf(false))).booleanValue();
        createPopUpMenu();
    
    }
    
    /**
     *@param nChartTemplateType
     */
    public void setChartTemplateType(int nChartTemplateType)
    {
        m_nChartTemplateType    = nChartTemplateType;
    }
    
    /** Create the popup menu
    **/
    private void createPopUpMenu()
    {
        // One of the two menus is built per call, chosen by the main frame's
        // m_bCheckIfWebForSwingComponents flag, and showPopMenu tells them apart by whether
        // m_objPopupMenu is null. Both get the same command names, and
        // "ConfigureBollingerBandWidth" is the one actionPerformed checks.
        if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
        {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("ConfigureBollingerBandWidth", "Add Studies/Indicators" , "DeleteAllIndicators","DeleteAllTools", null, null, "HideShowOnOff",this,m_objMainFrameClass);
        }
        else
        {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigureBollingerBandWidth", "Add Studies/Indicators" ,"DeleteAllIndicators","DeleteAllTools", null, null, "HideShowOnOff",this,m_objMainFrameClass);
        }
    }
    
    /** Set the LTP Min
    *@param nLTPMin
    */
    public synchronized void setLTPMin(float nLTPMin)
    {
    }
    
    /** Set the LTP Max
    *@param nLTPMax
    */
    public synchronized void setLTPMax(float nLTPMax)
    {
    }
    
    /** Set Compute Flag
    *@param bComputeFlag
    */
    public void setComputeFlag(boolean bComputeFlag)
    {
    }
    
    /** Get type (Indicator/Study)
    *@return int
    */
    public synchronized int getType()
    {
        return m_nBollingerBandWidthType;
    }
    
    /** Set the indicator's stroke
    *  @param objPlotter
    */
    public void setIndicatorStroke(Plotter objPlotter)
    {
        // Rebuilds the stroke from the current width and dash pattern, then sets the plotter's
        // repaint check to 1 before asking it to repaint.
        m_objLineStyle  = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        objPlotter.setCheckRepaint(1);
        objPlotter.repaint();
    }
    
    /** To return the string of indicator
    *@return String
    */
    public synchronized  String toString()
    {
        // This name prefixes every property key read in the constructor and written by
        // setCheckFlag, and is the key looked up for the label in valueAt.
        return "BollBandWidth";
    }
    
    /** To compute the values
    *@param vData
    */
    public void computeLastTick(Vector<Tick> vData)
    {
        // Needs more ticks than the period; otherwise the series is left as it is. With period 20,
        // nothing happens until the 21st tick.
        if(m_nBollingerBandWidthPeriod >= vData.size())
        {
            return;
        }
        // Equal sizes mean the last tick was changed in place rather than appended, so the
        // previous rolling-sum step is undone and its value dropped before recomputing it. A new
        // tick makes vData one longer and goes straight to the append.
        if(vData.size() == m_objDataValue.size())
        {
            m_nMovingAverageLastLTPSum -= m_nDiffMovingAverageLastLTPSum;
            m_objDataValue.remove((m_objDataValue.size()-1));
        }
        // Slides the window to end at the last tick, removing the tick one period back and adding
        // the last one. With period 20 and 50 ticks, tick 29 leaves and tick 49 enters, so the sum
        // covers ticks 30 to 49. Since it starts from the sum computeCoordinates left,
        // computeCoordinates must have run on the same data first.
        int nLastIndex = vData.size()-1;
        float nOldMovingAverageLastLTPSum = m_nMovingAverageLastLTPSum;
        m_nMovingAverageLastLTPSum -= vData.elementAt(nLastIndex - m_nBollingerBandWidthPeriod).m_nLTP;
        m_nMovingAverageLastLTPSum += vData.elementAt(nLastIndex).m_nLTP;
        // Stored so that the next in-place update of this same tick can subtract exactly this
        // step.
        m_nDiffMovingAverageLastLTPSum = m_nMovingAverageLastLTPSum - nOldMovingAverageLastLTPSum;
        float nMovingAverage = m_nMovingAverageLastLTPSum/m_nBollingerBandWidthPeriod;
        float nMovingAverage1 = nMovingAverage;
        float nMSE = 0f;
        // Sums squared deviations from the window mean over the last period ticks ending at the
        // last tick; index > 0 cannot cut the window short here, since the early return keeps
        // nLastIndex - period + 1 at least 1.
        for(int k = m_nBollingerBandWidthPeriod,index = nLastIndex;k > 0 && index > 0;k--,index--)
        {
            nMSE += Math.pow((vData.elementAt(index).m_nLTP - nMovingAverage1),2);
        }
        // Population standard deviation: the sum is divided by the period, not the period minus
        // one.
        float nMeanSquareError = (float)Math.sqrt(nMSE/m_nBollingerBandWidthPeriod);
        float nFirstMeanSquareError = nMeanSquareError;
        float nFirstPositiveBand = nMovingAverage + (m_nStandardDeviationValue *nFirstMeanSquareError);
        float nFirstNegativeBand = 0;
        nFirstNegativeBand = nMovingAverage - (m_nStandardDeviationValue *nFirstMeanSquareError);
        // Upper minus lower band equals 2 × deviations × sigma, so the result is 2kσ/mean. With
        // period 3, deviation 2 and LTPs 10, 12, 14: mean 12, squares 4+0+4=8, σ = sqrt(8/3) ≈
        // 1.633, bands ≈ 15.266 and 8.734, result ≈ 6.532/12 ≈ 0.544. A zero mean yields an
        // infinite or NaN float.
        float nBollingerFinalValue = (nFirstPositiveBand - nFirstNegativeBand)/nMovingAverage;
        m_objDataValue.add(new float[] {nBollingerFinalValue});
        
        
    }
    
    /** Get the values (in vector)
    *@param objData
    *@param nWidth
    *@param nHeight
    *@param startIndex
    *@param endIndex
    *@param nPeriod
    *@param nPx
    *@param nPy
    */
    public synchronized Vector computeCoordinates(Vector<Tick> objData,int nWidth,int nHeight,int startIndex,int endIndex,int nPeriod,
            float nPx,float nPy)
    {
        // A period longer than the data gives a fresh empty series, so nothing is drawn; the empty
        // cache also forces a rebuild on the next call.
        if(nPeriod > objData.size())
        {
            m_objDataValue.clear();
            m_objDataValue          = null;
            m_objDataValue          = new Vector(0);
            return m_objDataValue;
        }
        //Compute the complete vector only if it is dirty, i.e. when the input parameters are changed or on first computation.
        if(m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null)
        {
            m_objDataValue.clear();
            m_objDataValue          = null;
            // Sizes the new vector at 1.2 times the tick count with a growth step of 0.2 times;
            // 1000 ticks give capacity 1200 and increment 200. The rebuild expects nPeriod of at
            // least 1.
            m_objDataValue          = new Vector(Math.round(objData.size()*1.2f),Math.round(objData.size()*0.2f));
            float nMovingAverageLastLTPSum = 0;
            float nMovingAverage = 0;
            // The first nPeriod-1 ticks get the placeholder
            // ChartConstants.INFOFEED_DEFAULT_Y_VALUE because no full window exists yet, while
            // their LTPs are summed to seed the rolling sum.
            for(int index = 0;index < nPeriod-1;index++)
            {
                nMovingAverageLastLTPSum += objData.elementAt(index).m_nLTP;
                m_objDataValue.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            }

            // Completes the first window, ticks 0 to nPeriod-1, and computes its value as
            // computeLastTick does. With nPeriod 20, indexes 0–18 hold placeholders and index 19
            // holds the first real value.
            nMovingAverageLastLTPSum += objData.elementAt(nPeriod-1).m_nLTP;
            nMovingAverage = nMovingAverageLastLTPSum/nPeriod;
            float nMovingAverage1 = nMovingAverage;
            float nMSE = 0f;
            for(int k = nPeriod,index = nPeriod-1;k > 0;k--,index--)
            {
                nMSE += Math.pow((objData.elementAt(index).m_nLTP - nMovingAverage1),2);
            }
            float nMeanSquareError = (float)Math.sqrt(nMSE/nPeriod);
            float nFirstMeanSquareError = 0;
            nFirstMeanSquareError = nMeanSquareError;
            float nFirstPositiveBand = 0;
            nFirstPositiveBand =  nMovingAverage + (m_nStandardDeviationValue*nFirstMeanSquareError);
            float nFirstNegativeBand = 0;
            nFirstNegativeBand = nMovingAverage - (m_nStandardDeviationValue*nFirstMeanSquareError);
            float nBollingerFinalValue = (nFirstPositiveBand - nFirstNegativeBand)/nMovingAverage;
            m_objDataValue.add(new float[] {nBollingerFinalValue});
            int index=0;
            if(startIndex==0)
            {
                index = nPeriod;
            }
            else
            {
                index = startIndex;
            }
            
            // Each later tick z slides the window to ticks z-nPeriod+1 through z by removing tick
            // z-nPeriod and adding tick z, then recomputes the deviation over that window;
            // afterwards the series has exactly one entry per tick.
            for (int z = nPeriod;z < objData.size();z++)
            {
                int value = z-nPeriod;
                if(value>=0)
                {
                    // Records how much this step changed the sum; the value left from the final
                    // step is what computeLastTick undoes when the last tick is updated in place.
                    m_nDiffMovingAverageLastLTPSum = nMovingAverageLastLTPSum;
                    nMovingAverageLastLTPSum -= objData.elementAt(z-nPeriod).m_nLTP;
                    nMovingAverageLastLTPSum += objData.elementAt(z).m_nLTP;
                    m_nDiffMovingAverageLastLTPSum = nMovingAverageLastLTPSum - m_nDiffMovingAverageLastLTPSum;
                    nMovingAverage = nMovingAverageLastLTPSum/nPeriod;
                }
                
                float nMovingAverage2 = nMovingAverage;
                float nMSE1 = 0f;
                // The lowest index visited is z-nPeriod+1, which is at least 1 because z starts at
                // nPeriod, so index1 > 0 never shortens the window here.
                for(int k1 = nPeriod,index1 = z;k1 > 0 && index1 > 0;k1--,index1--)
                {
                    nMSE1 += Math.pow((objData.elementAt(index1).m_nLTP - nMovingAverage2),2);
                }
                float nMeanSquareError1 = (float)Math.sqrt(nMSE1/nPeriod);
                float nFirstMeanSquareError1 = 0;
                nFirstMeanSquareError1 = nMeanSquareError1;
                float nFirstPositiveBand1 = 0;
                nFirstPositiveBand1 =  nMovingAverage + (m_nStandardDeviationValue*nFirstMeanSquareError1);
                float nFirstNegativeBand1 = 0;
                nFirstNegativeBand1 = nMovingAverage - (m_nStandardDeviationValue*nFirstMeanSquareError1);
                float nBollingerFinalValue1 = (nFirstPositiveBand1 - nFirstNegativeBand1)/nMovingAverage;
                m_objDataValue.add(new float[] {nBollingerFinalValue1});
            }
            // Hands the final rolling sum, which covers the last nPeriod ticks, to
            // computeLastTick, and marks the cache clean so later calls return it unchanged until
            // setPeriod or clearAllVector.
            m_nMovingAverageLastLTPSum = nMovingAverageLastLTPSum;
            m_bSaveVector = false;
        }
        
        return m_objDataValue;
    }
    
    /** Draw Chart
    *@param objGraphics
    *@param objDataVector
    *@param nWidth
    *@param nHeight
    *@param startIndex
    *@param endIndex
    *@param nPeriod
    *@param nPx
    *@param nPy
    *@param nHighlightFlag
    */
    public void draw(Graphics objGraphics,Vector objDataVector,int nWidth,int nHeight,int startIndex,int endIndex,int nPeriod,float nPx,float nPy,int nHighlightFlag)
    {
        // Scales against the plotter's global max and min and draws with the stored colours,
        // stroke, chart type and point size; m_objPlotter must be set first.
        m_objChartGenerator.generateChart(objGraphics,objDataVector,nWidth,nHeight,startIndex, endIndex, nPx, nPy,m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin,0,m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,m_nPointChartSize);
    }
    
    /**    To display and show the popup menu
    *  @param objEvent
    *  @param objPlotter
    */
    public void showPopMenu(MouseEvent objEvent,Plotter objPlotter)
    {
        // A new menu is built on each call; the AWT one is attached to the plotter when it has no
        // parent, then shown at the mouse position.
        createPopUpMenu();
        if(m_objPopupMenu != null)
        {
            if(null==m_objPopupMenu.getParent())
            {
                objPlotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(objPlotter, objEvent.getX(), objEvent.getY());
        }
        else
        {
            m_objJPopupMenu.show(objPlotter, objEvent.getX(), objEvent.getY());
        }
        // Remembered after showing, so that actionPerformed and the configuration calls it
        // triggers work on the plotter that was clicked.
        m_objPlotter = objPlotter;
    }
    
    /** To perform the action on PopUp Menu
    *  @param objEvent
    */
    public void actionPerformed(ActionEvent objEvent)
    {
        // Opens the configuration frame for this indicator; the shared popup handling below still
        // runs for every command, including this one.
        if(objEvent.getActionCommand().equals("ConfigureBollingerBandWidth"))
        {
            GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);
        }
        
         GeneralMethods.setPopUpAction("ConfigureBollingerBandWidth", m_objMainFrameClass, m_objPlotter, this, objEvent);
    }
    
    /** To get the period of indicator
     * @return int
     */
    public synchronized int getPeriod()
    {
        return m_nBollingerBandWidthPeriod;
    }

    /**    To get the value at current position of indicator
    *  @param nIndex
    *  @param nStartIndex
    *  @param nVisibleCount
    *  @return String
    */
    public String valueAt(int nIndex,int nStartIndex,int nVisibleCount)
    {
        // The stored series is read at nStartIndex + nIndex. Any position outside it yields an
        // empty string instead of an exception.
        if(nIndex >= 0 && nStartIndex+nIndex <= m_objDataValue.size()-1)
            return (m_objMainFrameClass.getStringToCorrespondingKey(toString())+"["+m_nBollingerBandWidthPeriod+","+m_nStandardDeviationValue+"]"+":"+ m_objPlotter.m_objNumberFormat.format(((float[])m_objDataValue.get(nStartIndex+nIndex))[0]));
        else
            return "";
    }
    
    /** Get the indicator array, not provided by this indicator
    *@param index
     * @return String[]
    */
    public String[] getArray(int index)
    {
        // This indicator has no array to provide, so it returns null.
        return null;
    }
    
    /**    To save the configuration
    *     to the project file we add additional information
    *      about the indicators. The extra information is separated by |
    *      and the elements are corresponding to the
    *       following :
    *          0     :-    Class name of indicator
    *          1     :-    Period of the indicator
    *          2     :-    Standard Deviation of indicator
    *          3     :-    Width of Line
    *          4     :-    DashPatten : index1
    *          5     :-    DashPatten : index2
    *          6     :-    Upper Component Color
    *          7     :-    Lower Component Color
    *          8     :-    Chart Type
    *          9     :-    Rectangular Panel Height
    *          10  :-  Hide and Show on Off Value
    *          11  :-  Point Chart Size
    *     @return  String
    */
    public String saveConfigurationString()
    {
        
        String strClassName     = "";
        String strPeriod        = String.valueOf(m_nBollingerBandWidthPeriod);
        String strStandardDeviation = String.valueOf(m_nStandardDeviationValue);
        String strLineWidth     = String.valueOf(m_nLineWidth);
        String strDash0         = String.valueOf(m_objDashPattern[0]);
        String strDash1         = String.valueOf(m_objDashPattern[1]);
        String strUpColor       = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownColor     = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String strChartType     = String.valueOf(m_nChartTemplateType);
        // Plotter height as a percentage of the center panel: 150 px in a 600 px panel saves 25.0,
        // which loadTemplateObject passes back to addPlotter.
        String strPlotterHeight = String.valueOf(((float)m_objPlotter.getHeight()/m_objMainFrameClass.m_objCenterPanel.getHeight())*100f);
        
        // Columns follow the "@#" prefix, separated by "|"; loadTemplateObject reads them by
        // position, so the order here and there must match. getClass().getName() includes the
        // Chart package.
        String strIndicatorString = "@#|"+getClass().getName()+"|"+strPeriod+"|"+strStandardDeviation+"|"+strLineWidth+"|"+strDash0+"|"+strDash1+"|"+strUpColor+"|"+strDownColor+"|"+strChartType+"|"+strPlotterHeight+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPointChartSize;
        
        return strIndicatorString;
    }
    
    /**    This function is reqd to create an object based
     *  on the data supplied in the project template file.
     *  @param strTemplateString
     *  @param objMainFrameClass
     */
    public void loadTemplateObject(String strTemplateString,TGraph objMainFrameClass)
    {
        // Splits the template on "#". The first piece is the main-panel flag, which must be "true"
        // for tools below to load; the second is this indicator's own columns; further pieces
        // describe tools or indicators that share its plotter.
        m_objMainFrameClass         = objMainFrameClass;
        String strSeparator         = "#";
        StringTokenizer strTokenizer= new StringTokenizer(strTemplateString,strSeparator);
        
        String strMainPanelConfig   = strTokenizer.nextToken();
        String strIndicatorString   = strTokenizer.nextToken();
        
        StringTokenizer strColumnTokenizer  = new StringTokenizer(strIndicatorString,"|");
        
        // Skips the class-name column. Period, deviation, width, both dash values and both colours
        // are required, and a shorter string makes nextToken throw NoSuchElementException, which
        // is not caught here.
        strColumnTokenizer.nextToken();
        
        m_nBollingerBandWidthPeriod   = Integer.parseInt(strColumnTokenizer.nextToken());

        m_nStandardDeviationValue     = Float.parseFloat(strColumnTokenizer.nextToken());
        m_nLineWidth            = Float.parseFloat(strColumnTokenizer.nextToken());
        
        m_objDashPattern        = new float[2];
        m_objDashPattern[0]     = Float.parseFloat(strColumnTokenizer.nextToken());
        m_objDashPattern[1]     = Float.parseFloat(strColumnTokenizer.nextToken());
        m_objLineStyle          = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);
        
        String strUpColor           = strColumnTokenizer.nextToken();
        String strDownColor         = strColumnTokenizer.nextToken();
        // Strings may stop early: chart type then falls back to 1 and plotter height to -1, while
        // the hide flag and point size keep their current values.
        if(strColumnTokenizer.hasMoreTokens())
            m_nChartTemplateType    = Integer.parseInt(strColumnTokenizer.nextToken()); 
        else
            m_nChartTemplateType    = 1;
        float    nPlotterHeight     = -1.0f;
        if(strColumnTokenizer.hasMoreTokens())
            nPlotterHeight      = Float.parseFloat(strColumnTokenizer.nextToken()); 

        m_objUpTrendColor       = GeneralMethods.getColorFromString(strUpColor);
        m_objDownTrendColor     = GeneralMethods.getColorFromString(strDownColor);
        
        // Templates always load as type 1, whatever the properties hold.
        m_nBollingerBandWidthType     = 1;
        createPopUpMenu();
        
        // Registers this indicator and asks the main frame for a plotter at the saved height. The
        // last plotter in m_objNewPlotterVector is then taken as this indicator's plotter and
        // given this object as its config frame.
        m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
        m_objMainFrameClass.addPlotter(this,nPlotterHeight);
        Plotter objPlotterTemp = (Plotter)m_objMainFrameClass.m_objNewPlotterVector.lastElement();
        objPlotterTemp.setConfigFrame(this);
        
        if(strColumnTokenizer.hasMoreTokens())
            m_objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strColumnTokenizer.nextToken()));
        if(strColumnTokenizer.hasMoreTokens())
            m_nPointChartSize = Integer.parseInt(strColumnTokenizer.nextToken());
        
        // Each remaining piece starts with a type column: 3 is a tool, loaded only when the
        // main-panel flag is "true"; any other value is an indicator loaded on the same plotter.
        // Classes are created by reflection from "Chart." plus the saved name, and an entry that
        // fails is printed and skipped so the rest still load.
        while(strTokenizer.hasMoreTokens())
        {
            String strTemp = strTokenizer.nextToken();
            //The first column is the integer flag specifying the type of object (tool or indicator)
            StringTokenizer strIndicatorInfoTokenizer = new StringTokenizer(strTemp,"|");
            
            if(Integer.parseInt(strIndicatorInfoTokenizer.nextToken()) == 3)
            {
                if(strMainPanelConfig.equals("true"))
                {
                    String strClassName = strIndicatorInfoTokenizer.nextToken();
                    try
                    {
                        Tools objTool = (Tools)(Class.forName("Chart."+strClassName)).newInstance();    
                        objTool.loadTemplateObject(strTemp, m_objMainFrameClass);
                        objPlotterTemp.m_objToolsTickListVector.addElement(objTool);      
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
            else
            {
                String strIndicatorClassName = strIndicatorInfoTokenizer.nextToken();
                try
                {
                    Indicator objIndicator = (Indicator)(Class.forName("Chart."+strIndicatorClassName)).newInstance();
                    objIndicator.loadTemplateObject(strTemp, m_objMainFrameClass);   
                    objPlotterTemp.m_objIndicatorConfigListVector.add(objIndicator);
                    
                    // The indicator just added is read back from the end of the list and
                    // registered with the plotter's generalized configuration frame under its own
                    // class name, together with a clone of the list as it stands at that moment;
                    // its support indicators are then created.
                    GeneralConfigFrameInterface objGeneralConfigInterface = (GeneralConfigFrameInterface)objPlotterTemp.m_objIndicatorConfigListVector.elementAt(objPlotterTemp.m_objIndicatorConfigListVector.size()-1);
                    String strIndicatorClassName1 = objGeneralConfigInterface.getIndicatorClassName();
                    GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();

                    objGeneralConfigFrameClass.m_objIndicator = objGeneralConfigInterface;
                    objGeneralConfigFrameClass.m_objPlotter = objPlotterTemp;
                    objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector)objPlotterTemp.m_objIndicatorConfigListVector.clone();

                    objPlotterTemp.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strIndicatorClassName1,objGeneralConfigFrameClass);
                    if(objGeneralConfigInterface instanceof Indicator)
                    {
                        ((Indicator)objGeneralConfigInterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                    }
                }
                catch(Exception _objEx)
                {
                    _objEx.printStackTrace();
                }
            }
        }
        // Runs last so the stroke reflects the loaded width and dash and the plotter repaints with
        // everything attached.
        setIndicatorStroke(objPlotterTemp);
    }
    
    /** Set the generalize config panel
    *@param objPlotter
    */ 
    public void setGeneralConfigPanel(Plotter objPlotter)
    {
        // One of the two places m_objPlotter is assigned.
        m_objPlotter = objPlotter;
    }
     
    /** Set Width and Style of indicator
    *@param nWidth
    *@param objDashPattern
    */ 
    public void setWidthAndStyle(float nWidth,float[] objDashPattern)
    {
        // Keeps the caller's dash array itself, so getDashPattern returns that same array; the
        // stroke is rebuilt and the plotter repainted at once.
        m_nLineWidth             = nWidth;
        m_objDashPattern         = objDashPattern;
        m_objLineStyle           = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }
    
    /** Get Width of indicator
     * @return nWidth
     */
    public float getWidth()
    {
        return m_nLineWidth;
    }
    
    /** Get dash pattern
     * @return float[]
     */
    public float[] getDashPattern()
    {
        return m_objDashPattern;
    }
    
    /** Set period and stn dev of the indicator
    *@param nPeriod
    *@param nIndex
    */
    public void setPeriod(float[] nPeriod,int nIndex)
    {
        // nIndex 0 sets the period, truncating the float (14.7 becomes 14), and any other index
        // sets the deviation, matching the order of getPeriodArray.
        if(nIndex == 0)
            m_nBollingerBandWidthPeriod   = (int)nPeriod[nIndex];
        else
            m_nStandardDeviationValue     = nPeriod[nIndex];
        // Every indicator on this plotter is flagged to recompute. The dirty flag then forces a
        // full rebuild of this series over all main-frame ticks, which is handed to the plotter
        // before it restarts.
        for(int i=0;i<m_objPlotter.m_objIndicatorConfigListVector.size();i++)
        {
            Indicator object = (Indicator)m_objPlotter.m_objIndicatorConfigListVector.get(i);
            object.setComputeFlag(true);
        }
        Vector vDataValue  = new Vector();
        m_bSaveVector = true;
        vDataValue = computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),m_nBollingerBandWidthPeriod,m_objPlotter.m_nPx,m_objPlotter.m_nPy);
        m_objPlotter.getDataToPlot(vDataValue);
        m_objPlotter.start();
    }
    
    /** Set color(Uptrend and downtrend)
    @param objColor
    @param nIndex
    */
    public void setColor(Color[] objColor,int nIndex)
    { 
        // Only the first two colours are used and nIndex is ignored, so objColor needs at least
        // two entries.
        m_objUpTrendColor     = objColor[0];
        m_objDownTrendColor   = objColor[1];
        m_objPlotter.start();
    }
    
    /** Get chart type
     * @return int
     */
    public int getChartType()
    {
        return m_nChartTemplateType;
    }
    
    /** Get Y axis position (indicator/SR/new plotter)
     * @return int
     */
    public int getYAxisData()
    {
        return m_nYAxisData;
    }
    
    /** Set method type(method type/Apply Inidcator/Studies)
    *@param nStringType
    *@param nOption
    */ 
    public void setMethodType(int nStringType,int nOption)
    {
        // nOption 0 changes the chart type and refreshes the config frame and min/max. Option 1
        // applies the price indicator whose hash key is nStringType as a string, doing nothing for
        // 0. Option 9 sets the point size; other options do nothing.
        if(nOption == 0)
        {
            m_nChartTemplateType  = GeneralMethods.setChartType(nStringType);
            GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),getIndicatorClassName(),m_objPlotter,this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
        else if(nOption == 1)
        {
            if(nStringType == 0)//0 is for None Option
                return;
            m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nStringType))),m_objPlotter); 
        }
        else if(nOption == 9)
        {
            // Point size is 2n+2, so choice 3 gives 8.
            m_nPointChartSize      = nStringType+nStringType+2;
            m_objPlotter.start();
        }
    }
    
     /** Get components list
     * @return String
     */
    public String getComponentsList()
    {
        // Builds the descriptor the configuration frame reads: the style section, then
        // "#"-separated entries for period, deviation, chart type choices from strStyle and the
        // apply-indicator list, each with its current value. The period value is followed by 1 and
        // Integer.MAX_VALUE, the deviation value by Float.MIN_VALUE and Float.MAX_VALUE.
        int nChartTemplateType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strPeriod = "0",strPeriod1 = "1";
        String strStyle = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // Re-reads SetDefault so that getCheckFlag reports the stored property rather than only
        // the last value set here.
        m_bDefaultValues  = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"SetDefault",String.valueOf(false))).booleanValue();
        String strPriceIndicatorList = "";
        // Lists hash values for keys "0" up to size-1 in order, each followed by "~"; two entries
        // A and B give "A~B~".
        for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++)
        {
            strPriceIndicatorList += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
        }
        String strStyleList = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);
        
        String strTempString = strStyleList+"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("Period")+"#|5003|1|"+strPeriod+"|"+m_nBollingerBandWidthPeriod+"|"+strPeriod1+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("Stn.Deviation")+"#|5003|4|"+strPeriod1+"|"+m_nStandardDeviationValue+"|"+Float.MIN_VALUE+"|"+Float.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|5004|"+strPeriod+"|"+strPeriod+"|"+strStyle +"|"+String.valueOf(nChartTemplateType)+"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+"#|5004|3|"+strPeriod1+"|"+strPriceIndicatorList+"|"+strPeriod;
        return strTempString;
    }
    
    /** Get indicator class name
     * @return String
     */
    public String getIndicatorClassName()
    {
        
        // Name used when setMethodType refreshes the config frame; toString's "BollBandWidth" is
        // what keys the properties.
        return "BollingerBandWidth";
    }
    
    /** Delete selected indicator
    */
    public void deleteIndicator()
    {
        // Removes this indicator's whole plotter through the main frame.
        m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
    }
    
    /** Get the colors
     * @return Color[]
     */
    public Color[] getIndicatorsColor()
    {
        // Refills the shared array, so every caller gets the same array object back.
        m_objColor[0] = m_objUpTrendColor; 
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }
    
    /** Set indicator name
     * @param strName
     */
    public void setIndicatorName(String strName)
    {
    }
    
    /**    to make this class work we need a "setStudiesUsed"
   *     function, though that function should have no effect on
   *     the working of class
   */
    public void setStudiesUsed(Plotter objPlotter,GeneralConfigFrameInterface objGeneralizePlotterConfigInterface)
    {
    }
    
    /**    No horizontal line is created for this indicator
    */
    public void createHorizontalLine()
    {
        
    }
    
    /**
     * Both this and getNewPlotterIndicatorVector return the cache vector itself, which the next
     * computeCoordinates rebuild replaces with a new vector.
     */
    public Vector getIndicatorVector()
    {
        return m_objDataValue;
    }
    
    /** Get new plotter indicator vector
     * @return Vector
     */
    public Vector getNewPlotterIndicatorVector()
    {
        return m_objDataValue;
    }

    /** Not Used 
    */
    public void computeCoordinates(Graphics objGraphics,Vector objDataVector,int nWidth,int nHeight,int startIndex,int endIndex,int nPeriod,float nPx,float nPy,int nType,Vector<Tick> objTicks)
    {
    }
    
    /** Set max and min value of indicator
     * @param nMaxValue
     * @param nMinValue
     */
    public void setIndicatorMaxMinValue(float nMinValue,float nMaxValue)
    {
        
    }
    
    public float getIndicatorMax()
    {
        return 0f;
    }
    
    public float getIndicatorMin()
    {
        return 0f;
    }
    
    public float getNearestLocation(int nIndex,float nValue)
    {
        // The index is one-based here: nIndex 1 reads the first entry, and nIndex 0 or one past
        // the size throws from Vector.get.
        return ((float[])m_objDataValue.get(nIndex-1))[0];
    }
    
    /** Get operand names
     * @return String[]
     */
    public String[] getOperandNamesList()
    {
        // A single operand, paired with data index 0 in getOperandDataIndexsList, matching the
        // one-element arrays in the cache.
        return new String[] {toString()};
    }
    
    /** Get operand data index
     * @return int[]
     */
    public int[] getOperandDataIndexsList()
    {
        return new int[] {0};
    }
    
    /** Get the value at the given index
     * @param nIndex
     * @param nPos
     * @return float
     */
    public float getValue(int nIndex,int nDataIndex)
    {
        
        // Treats nIndex as an absolute position, unlike the four-argument overload; each entry has
        // only data index 0.
        if(nIndex >= 0 && nIndex <= m_objDataValue.size()-1)
        {
            return((float[])m_objDataValue.elementAt(nIndex))[nDataIndex];
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }
    
    /** Get count 
     * @return int
     */
    public int getCount()
    {
        return 0;
    }
    
    /** get indicator name
     * 
     */
    public String getIndicatorName()
    {
        return toString();
    }
    
   /**  Gives the indicator value nIndex bars after the start index
    *   @param nIndex position of data iterator
    *   @param nDataIndex
    *   @param nStartIndex
    *   @param nVisibleCount
    */   
    public float getValue(int nIndex,int nDataIndex,int nStartIndex, int nVisibleCount)
    {
        // This uses the same nStartIndex offset as valueAt. Out-of-range positions return the
        // 1e-11f placeholder.
        if(nIndex >= 0 && nStartIndex+nIndex <= m_objDataValue.size()-1)
        {
            return((float[])m_objDataValue.get(nStartIndex+nIndex))[nDataIndex];
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }
    
    /** Create support indicatos of indicator(like signal line of macd)
    *@param objGeneralizeConfigFrame
    */ 
    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame)
    {
        
    }

    /** Get the main indicator
     * @return GeneralConfigFrameInterface
     */
    public GeneralConfigFrameInterface getMainIndicator()
    {
        // This indicator is its own main indicator.
        return this;
    }

    /** Clear all vector
     * 
     */
    public void clearAllVector()
    {
        // Leaving the cache empty makes the next computeCoordinates rebuild it, even though the
        // dirty flag stays false.
        m_objDataValue.clear();        
    }
  
    /** Get period array
    @return float[]
    */
    public float[] getPeriodArray()
    {
        // Same order setPeriod uses: index 0 is the period, index 1 the deviation.
        float[] nPeriodTemp = new float[2];
        nPeriodTemp[0]       = m_nBollingerBandWidthPeriod;
        nPeriodTemp[1]       = m_nStandardDeviationValue;
        return nPeriodTemp;
    }
    
    /**    Save the current settings of this indicator as its default properties when nFlag is 100.
    * @param bCheckFlag
    * @param nFlag
    */
    public void setCheckFlag(boolean bCheckFlag,int nFlag)
    {
        // Only flag 100 saves; other values are ignored. Names and values are paired by position,
        // so the two arrays must stay in the same order.
        if(nFlag == 100)
        {
            m_bDefaultValues     = bCheckFlag;
            String[] strPropertyString = new String[]{"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Period","Indicator Type","Chart Type","SetDefault","Stn.Deviation","Point Size"};
            Object[] objProperty = new Object[] {m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nBollingerBandWidthPeriod,m_nBollingerBandWidthType,m_nChartTemplateType,m_bDefaultValues,m_nStandardDeviationValue,m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass,strPropertyString,objProperty,toString());
        }
    }
    
    public boolean getCheckFlag(int nCheckFlag)
    {
        
        // Returns the value last set by setCheckFlag or re-read by getComponentsList; the argument
        // is ignored.
        return m_bDefaultValues;
    }
    
    public int getChartTemplateType()
    {
        return m_nChartTemplateType;
    }
    
    /** Set previous chart template type
     * @param nChartTemplateType
     */
    public void setPreviousChartTemplateType(int nChartTemplateType)
    {
        
    }
    
    public int getPreviousChartTemplateType()
    {
        return 0;
    }
    
    public float getValueForPivotpointIntraDay(int nStartIndex,int nPeriod)
    {
        return 0;
    }
    
    /** Get indicator string(for generalize configuration)
     * @return String
     */
    public String getIndicatorString()
    {
        // Same "~"-joined price indicator list that getComponentsList embeds.
        String strPriceIndicatorList = "";
        for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++)
        {
            strPriceIndicatorList += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
        }
        return strPriceIndicatorList;
    }
    
}
