/*
 * Computes the sixth layer of a multi-layer moving-average indicator. It takes a simple,
 * exponential or weighted average of the series that the parent Rainbow's RainbowFive layer has
 * already produced, and stores it in m_objRainbowVectorSix along with its running minimum and
 * maximum. Full computations rebuild that vector with exactly one output per input index. The two
 * synchronized last-tick methods only append or replace the newest point, reusing the running sum,
 * the previous exponential average and the weighted divisor left by the last full pass. The
 * remaining methods serve the configuration frame: line style, colours and chart type are kept
 * here, while period, price field and type choices are written into the parent before the Plotter
 * is told to recompute. The parent's m_nStudyORIndicator picks the behaviour: 1 handles it as a
 * study whose plotter is deleted with it, and 0 as an indicator layered into a host plotter.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * Several Indicator methods below are empty or return 0, null or an empty string, because this
 * layer's data comes from the computeRainbowSix* methods instead.
 */
class RainbowSix implements Indicator, GeneralConfigFrameInterface , StudyOrIndicator
{
    /* <editor-fold defaultstate="collapsed" desc="Declarations Required">*/
    Color m_objUpTrendColor;
    Color m_objDownTrendColor;
    /**
     * Returned by getIndicatorsColor; only slots 0 and 1 (up-trend and down-trend colour) are ever
     * filled in this class, and the rest stay null.
     */
    private Color[] m_objColor = new Color[5];
    /**
     * Set by setGeneralConfigPanel; every settings method that repaints dereferences it, so that
     * call must come first.
     */
    private Plotter m_objPlotter;
    private TGraph m_objMainFrameClass;
    /**
     * Parent indicator. It holds the shared period, average type, price index and study/indicator
     * mode, plus the RainbowFive layer whose output is this layer's input.
     */
    private Rainbow m_objRainbow;
    RainbowFive m_objRainbowFive;
    float m_nLineWidth;
    BasicStroke m_objLineStyle;
    float[] m_objDashPattern;
    private String m_strIndicatorName = "";
    int m_nChartTemplateType;
    public int m_nPrevChartTemplateType;
    public int m_nPointChartSize;
    boolean m_bDefaultValues;
    /**
     * Lowered to false after each completed full computation here; setPeriod and setMethodType
     * raise the parent's flag, not this one.
     */
    boolean m_bSetCalcPeriod = true;
    /**
     * Index into each input float[] that every computation here reads. This object's own copy
     * starts at 0, and setMethodType writes the parent's m_nOHLCIndex rather than this field.
     */
    int m_nOHLCIndex = 0;
    /**
     * Output series, one float[]{value} per input index. Full computations replace the Vector
     * object itself, while last-tick updates append to or remove from the existing one.
     */
    Vector m_objRainbowVectorSix = new Vector();
    /**
     * m_nLastLTPSum6 is the simple average's running window sum, and m_nDiffLastLTPSum6 is the
     * change made by the most recent step, so a replaced tick can subtract it to undo that step.
     * Example: a sum moving from 9 to 12 leaves 3, and 12 - 3 restores 9.
     */
    private float  m_nLastLTPSum6 = 0,m_nDiffLastLTPSum6 =0;
    /**
     * Range of this layer. Each full pass seeds it from the last input value, and every average
     * computed afterwards can widen it.
     */
    public float m_nRainbowMinSix = 0,m_nRainbowMaxSix =0;
    int m_nStudyORIndicator = 0;
    /**
     * m_nFirstMV6 is the current exponential average and m_nDiffFirstMV6 its value before the
     * latest step, kept for rolling back a replaced tick. m_nExponentional6 is the smoothing
     * factor. m_nRainbowSixDenometer is the weighted divisor n(n+1)/2, which the weighted
     * last-tick path reuses from the last full pass.
     */
    private float m_nFirstMV6 = 0,m_nDiffFirstMV6 = 0,m_nExponentional6=0,m_nRainbowSixDenometer = 0f;


    //</editor-fold>

    public RainbowSix()
    {
        // Leaves m_objRainbow and m_objPlotter null. Most methods below dereference m_objRainbow,
        // so they need the Rainbow-taking constructor.
        m_nStudyORIndicator = 0;
    }

    /**
     * Builds the layer from saved properties under RainbowSix keys. Defaults are red for both
     * colours, a 1/1 dash, width 0.7, chart type 1 and point size 0. Float.valueOf and
     * Integer.valueOf throw NumberFormatException if a stored value is not a number.
     */
    public RainbowSix(Rainbow objRainbow)
    {
        this.m_objMainFrameClass = objRainbow.m_objMainFrameClass;
        // Properties must be loaded before the reads below, which all go through
        // m_objMainFrameClass.m_objProperties.
        this.m_objMainFrameClass.loadProperties();
        this.m_objRainbow = objRainbow;
        this.m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "Rainbow_RainbowSixUptrend Color", String.valueOf(Color.RED));
        this.m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "Rainbow_RainbowSixDowntrend Color", String.valueOf(Color.RED));
        this.m_objDashPattern = new float[2];
        this.m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowSixDash0", String.valueOf(1f)));
        this.m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowSixDash1", String.valueOf(1f)));
        this.m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowSixWidth", String.valueOf(0.7f)));
        // Square caps, mitre joins with a limit of 10 and a dash phase of 0; setWidthAndStyle
        // rebuilds the stroke with the same settings.
        this.m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        this.m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowSixChart Type", String.valueOf(1))).intValue();
        // Unlike the other keys read here, this key carries no RainbowSix part.
        this.m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Rainbow_Previous Chart Type", String.valueOf(1))).intValue();
        this.m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowSixPoint Size", String.valueOf(0))).intValue();
        this.m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowSixSetDefault", String.valueOf(false))).booleanValue();
    }

    /*<!-STATS INDICATOR INTERFACE-->*/
    public void draw(Graphics objGraphicsObject, Vector objArrayList, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag)
    {
    }

    /**
     * No-op; this layer's values are filled by the computeRainbowSix* methods below, not by this
     * overload.
     */
    public void computeCoordinates(Graphics objGraphics, Vector vectorObject, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objTicks)
    {
    }

    /**
     * Returns 0. Both last-tick methods pass this value as the period argument when they hand a
     * full recompute to the parent.
     */
    public int getPeriod()
    {
        return 0;
    }

    /**
     * Returns 0; rainbowSixLastTick passes it as the type argument of the parent's full recompute.
     */
    public int getType()
    {
        return 0;
    }

    public void setLTPMin(float xOffSet)
    {
    }

    public void setLTPMax(float yXOffset)
    {
    }

    public String[] getArray(int nIndex)
    {
        return null;
    }

    /**
     * Returns the live vector, not a copy. A reference taken now sees later last-tick appends, but
     * not a later full recompute, which swaps in a new Vector.
     */
    public Vector getIndicatorVector()
    {
        return m_objRainbowVectorSix;
    }

    public void setIndicatorMaxMinValue(float nLTPMin, float nLTPMax)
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
     * Ignored here. setPeriod and setMethodType instead call setComputeFlag(true) on every entry
     * of the plotter's config list.
     */
    public void setComputeFlag(boolean bCalcLTP)
    {
    }   

    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame)
    {
    }

    public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount)
    {
        return 0;
    }

    public void clearAllVector()
    {
    }

    public float[] getPeriodArray()
    {
        return null;
    }

    /**
     * Returns null; setPeriod and setMethodType run full recomputes through the parent's
     * computeCoordinates.
     */
    public Vector computeCoordinates(Vector<Tick> vTickListAlgo, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy)
    {
        return null;
    }

    public void showPopMenu(MouseEvent objMouseEvent, Plotter objPlotter)
    {
    }

    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount)
    {
        return "";
    }

    public void createHorizontalLine()
    {
    }   

    public float getNearestLocation(int nIndex, float nValue)
    {
        return 0;
    }

    public int getChartType()
    {
        return 0;
    }

    public int getYAxisData()
    {
        return 0;
    }
    
    /**
     * Throws UnsupportedOperationException, as do saveConfigurationString, loadTemplateObject and
     * computeLastTick, so callers must not reach them for this layer.
     */
    public Vector getNewPlotterIndicatorVector()
    {
        throw new UnsupportedOperationException("Not supported yet.");

    }
    
    public String saveConfigurationString()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }
       
    public void loadTemplateObject(String genString , TGraph tgraph)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    
    /*<! General Config Frame interface */

    public void setGeneralConfigPanel(Plotter objPlotter)
    {
        // Must be called before any setter that repaints, since they all use m_objPlotter.
        this.m_objPlotter = objPlotter;
    }

    /**
     * BasicStroke cannot be changed after construction, so a new width or dash means a new stroke.
     * The dash array is stored as passed, not copied.
     */
    public void setWidthAndStyle(float nWidth, float[] objDash)
    {
        m_nLineWidth = nWidth;
        m_objDashPattern = objDash;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        this.m_objPlotter.start();
    }

    /**
     * Only combo selection 0 changes the period, truncating nPeriod[0] to int (14.7 becomes 14).
     * Other selections still run the recompute below with the old period.
     */
    public void setPeriod(float[] nPeriod, int nComboSelectionIndex)
    {
        if(nComboSelectionIndex == 0){
        m_objRainbow.m_nRainbowPeriod = (int) nPeriod[0];
        }
        // Study mode flags every indicator on the plotter for recomputation, then makes the parent
        // recompute over the whole data set and pushes the result to the plotter.
        if(m_objRainbow.m_nStudyORIndicator == 1)
        {
            for(int nCount = 0; nCount < m_objPlotter.m_objIndicatorConfigListVector.size(); nCount++)
            { 
                m_objPlotter.m_objIndicatorConfigListVector.get(nCount).setComputeFlag(true);
            }
        Vector objDrawing = new Vector();
        m_objRainbow.m_bSetCalcPeriod = true;
        // Recomputes from index 0 to the full data size, using the plotter's current width, height
        // and offsets.
        objDrawing = m_objRainbow.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_objRainbow.m_nRainbowPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
        m_objPlotter.getDataToPlot(objDrawing);
        m_objPlotter.start();
        }
        else
        {
        // Indicator mode calls no recompute here. It raises the parent's calc flag and asks the
        // plotter to derive a new min/max from the parent.
        m_objRainbow.m_bSetCalcPeriod = true;
        m_objPlotter.setIndicatorMaxMin(m_objRainbow);
        m_objPlotter.start();
        }

    }

    /**
     * Reads objColor[0] as the up-trend and objColor[1] as the down-trend colour; nIndex is not
     * used, and an array shorter than 2 throws ArrayIndexOutOfBoundsException.
     */
    public void setColor(Color[] objColor, int nIndex)
    {
        this.m_objUpTrendColor = objColor[0];
        this.m_objDownTrendColor = objColor[1];
        this.m_objPlotter.start();
    }

    public void setMethodType(int nComboSelectionIndex, int nPopUpSelectedValue)
    {
        /*<!0 for chart type
            1 for OHLC applied
            3 is passed on to the Rainbow indicator
            9 for point size */

        if(nPopUpSelectedValue == 9)
        {
            // Combo index k gives size 2k+2, so index 0 gives 2 and index 3 gives 8.
            this.m_nPointChartSize = nComboSelectionIndex + nComboSelectionIndex + 2;
            m_objPlotter.start();
        }
        else if(m_objRainbow.m_nStudyORIndicator == 1)
        {
           if(nPopUpSelectedValue == 0)
            {
                // In study mode the config frame is re-registered with getIndicatorClassName(),
                // which is RainbowSix here, for both name arguments.
                this.m_nChartTemplateType = GeneralMethods.setChartType(nComboSelectionIndex);
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } 
            else if(nPopUpSelectedValue == 1)
            {
                // The price field is stored on the parent, then everything is recomputed in the
                // same way as for a period change.
                m_objRainbow.m_nOHLCIndex = nComboSelectionIndex;
                for(int nCount = 0; nCount < m_objPlotter.m_objIndicatorConfigListVector.size(); nCount++)
                {
                    m_objPlotter.m_objIndicatorConfigListVector.get(nCount).setComputeFlag(true);
                }
                Vector objDrawing = new Vector();
                m_objRainbow.m_bSetCalcPeriod = true;
                objDrawing = m_objRainbow.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_objRainbow.m_nRainbowPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                m_objPlotter.getDataToPlot(objDrawing);
                m_objPlotter.start();
            }
            else if(nPopUpSelectedValue == 3)
            {
                this.m_objRainbow.setMethodType(nComboSelectionIndex, nPopUpSelectedValue);
            } 
        }
        else
        {
            if(nPopUpSelectedValue == 0)
            {
                // Indicator mode also remembers the new type as the previous type, and keys the
                // frame by the host indicator's name taken from the plotter.
                this.m_nChartTemplateType = GeneralMethods.setChartType(nComboSelectionIndex);
                this.m_nPrevChartTemplateType = m_nChartTemplateType;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            }
            else if(nPopUpSelectedValue == 1)
            {
                // Indicator mode only stores the field and raises the calc flag; unlike study
                // mode, no recompute is started here.
                this.m_objRainbow.m_nOHLCIndex = nComboSelectionIndex;
                m_objRainbow.m_bSetCalcPeriod = true;
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            }
            else if(nPopUpSelectedValue == 3)
            {
                this.m_objRainbow.setMethodType(nComboSelectionIndex, nPopUpSelectedValue);
            }
        }
    }

    /**
     * Builds the descriptor string that the config frame reads: entries start with '#', fields are
     * split by '|' and choices inside a field by '~'. The order is the style and width block,
     * period, average type, chart type and then, when it applies, the price field. Average types
     * are listed as Simple~Exponential~Weighted, the same order as the type codes 0, 1 and 2 that
     * the last-tick methods branch on.
     */
    public String getComponentsList()
    {
        // Turns the stored chart type back into its position in the strComponents list.
        int m_nTemplateIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strComponents = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // Re-read on every call, so afterwards the field holds the stored property rather than the
        // last setCheckFlag value.
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowSixSetDefault", String.valueOf(false))).booleanValue();
        String strIndicatorList = "";
        if(m_nStudyORIndicator == 1)
          {
            for(int nCount = 0; nCount < m_objMainFrameClass.m_objPriceIndicatorHash.size(); nCount++)
            {
                strIndicatorList += m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nCount)) + "~";
            }
          }
        String objComponents = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth,m_objDashPattern, m_nPointChartSize);
        // The period shown is the parent's, while width and dash values are this layer's own.
        objComponents += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|" +5003+ "|" +1+ "|" + "0" + "|"+m_objRainbow.m_nRainbowPeriod+"|" + "1" + "|" +Integer.MAX_VALUE+"|"+ m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+"#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("IndicatorType") + "#|" + 5004 + "|" + "0" + "|" + "3" + "|" + "Simple~Exponential~Weighted" + "|" + m_objRainbow.getType();
        objComponents += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" +"0" + "|" + ("0") + "|" + strComponents + "|" + String.valueOf(m_nTemplateIndex);

        // The price-field choice is offered for an indicator whose host is an LTPChart or Price,
        // and always for a study. Other hosts get no ApplyOHLC entry.
        if(m_objRainbow.m_nStudyORIndicator == 0 && (m_objPlotter.m_objIndicatorObject instanceof LTPChart || m_objPlotter.m_objIndicatorObject instanceof Price))
        {
            objComponents += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|" + 5004 + "|" + "0" + "|" + "1" + "|" + "Close~Open~High~Low" + "|" + m_objRainbow.m_nOHLCIndex;
        }
        else if(m_objRainbow.m_nStudyORIndicator == 1)
        {
            objComponents += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|" + 5004 + "|" + "0" + "|" + "1" + "|" + "Close~Open~High~Low" + "|" + m_objRainbow.m_nOHLCIndex;
        }
        return objComponents;
    }

    /**
     * Study mode removes the whole plotter. Indicator mode drops the parent from the config list,
     * drops all nine layers from the support list, and drops the parent and its other layers from
     * the config-frame hash. It then clears the table and recomputes the plotter's range before
     * restarting it.
     */
    public void deleteIndicator()
    {
    if(m_objRainbow.m_nStudyORIndicator == 1)
    m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
    else
    {
        m_objMainFrameClass.m_objDisplayTable.removeAllRows();
        m_objPlotter.m_objIndicatorConfigListVector.remove(m_objRainbow);
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowNine);
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowEight);
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowSeven);
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowFive);
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowFour);
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowThree);
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowTwo);
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowOne);
        m_objPlotter.m_objSupportIndicatorsVector.remove(this);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowNine.toString(), false, m_objRainbow.m_objRainbowNine);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowEight.toString(), false, m_objRainbow.m_objRainbowEight);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowSeven.toString(), false, m_objRainbow.m_objRainbowSeven);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowFive.toString(), false, m_objRainbow.m_objRainbowFive);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowFour.toString(), false, m_objRainbow.m_objRainbowFour);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowThree.toString(), false, m_objRainbow.m_objRainbowThree);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowTwo.toString(), false, m_objRainbow.m_objRainbowTwo);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowOne.toString(), false, m_objRainbow.m_objRainbowOne);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.toString(), false, m_objRainbow);
        m_objMainFrameClass.tableDispose();
        GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.start();
        }
    }

    /**
     * Refills slots 0 and 1 on each call and returns the shared array itself, so the caller sees
     * later changes.
     */
    public Color[] getIndicatorsColor()
    {
        m_objColor[0] = this.m_objUpTrendColor;
        m_objColor[1] = this.m_objDownTrendColor;
        return this.m_objColor;
    }

    public float getWidth()
    {
        return this.m_nLineWidth;
    }

    public float[] getDashPattern()
    {
        return this.m_objDashPattern;
    }

    /**
     * Study mode always reports RainbowSix. Indicator mode reports whatever setIndicatorName
     * stored, which is the initial empty string until then.
     */
    public String getIndicatorClassName()
    {
        if(m_objRainbow.m_nStudyORIndicator == 1)
        return "RainbowSix";
        else
        return m_strIndicatorName;
    }

    /**
     * Ignored in study mode, so the fixed study names cannot be overwritten.
     */
    public void setIndicatorName(String strName)
    {
        if(m_objRainbow.m_nStudyORIndicator == 0)
       this.m_strIndicatorName = strName;
    }

    public void computeLastTick(Vector<Tick> vTickListAlgo)
    {
       throw new UnsupportedOperationException("Not supported yet.");
    }

   public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objGeneralConfigFrameInterface)
   {

   }

    /**
     * Names the parent and all nine layers in order, matching positions 0 to 9 of
     * getOperandDataIndexsList. Indicator mode exposes no names, but the index list is still
     * returned in full.
     */
    public String[] getOperandNamesList()
    {
        if(m_objRainbow.m_nStudyORIndicator == 1)
        {
        String m_objOperandsNames[] = {"Rainbow[S]","RainbowOne[S]","RainbowTwo[S]","RainbowThree[S]","RainbowFour[S]","RainbowFive[S]","RainbowSix[S]","RainbowSeven[S]","RainbowEight[S]","RainbowNine[S]"};
        return m_objOperandsNames;
        }
        else
            return new String[0];
    }

    public int[] getOperandDataIndexsList()
    {
        int[] nOperandDataIndexsList = { 0,1,2,3,4,5,6,7,8,9};
        return nOperandDataIndexsList;
    }

    public float getValue(int nIndex, int nDataIndex)
    {
        return 0;
    }

    public int getCount()
    {
        return 0;
    }
    /**
     * Study names carry the [S] suffix; in indicator mode this returns the stored name, whereas
     * toString returns the bare class name.
     */
    public String getIndicatorName()
    {
       if(m_objRainbow.m_nStudyORIndicator == 1)
       return "RainbowSix[S]";
       else
        return m_strIndicatorName;
    }   
    /**
     * The toString() results of layers serve as config-frame hash keys in deleteIndicator.
     */
    public String toString()
    {
      if(m_objRainbow.m_nStudyORIndicator == 1)
       return "RainbowSix[S]";
       else
       return "RainbowSix";

    }
    public GeneralConfigFrameInterface getMainIndicator()
    {
      return m_objRainbow;
    }

    /**
     * Only popup code 100 has any effect: it sets the default-values flag here and forwards the
     * same call to the parent.
     */
    public void setCheckFlag(boolean bCheckFlag,int nPopupSelectValue)
    {
     if(nPopupSelectValue == 100){
     this.m_bDefaultValues = bCheckFlag;
     m_objRainbow.setCheckFlag(bCheckFlag, nPopupSelectValue);
    }
    }

    /**
     * The popup code is ignored because there is a single flag.
     */
    public boolean getCheckFlag(int nPopupSelectValue)
    {
      return m_bDefaultValues;
    }
    public void setChartTemplateType(int p_nSetChartTemplateType)
    {
     m_nChartTemplateType = p_nSetChartTemplateType;
    }
    public int getChartTemplateType()
    {
     return m_nChartTemplateType;
    }
    public void setPreviousChartTemplateType(int p_nSetPreviousChartTemplateType)
    {
     m_nPrevChartTemplateType = p_nSetPreviousChartTemplateType;
    }
    public int getPreviousChartTemplateType()
    {
     return m_nPrevChartTemplateType;
    }
    /**
     * Reports the parent's mode, not this object's own m_nStudyORIndicator field.
     */
    public int getStudyOrIndicatorType()
    {
        return (m_objRainbow.m_nStudyORIndicator);
    }
       /**
        * Maps mode 0 to 0 and any other value to 2, so a study reports 2.
        */
       public int getActualTypeOfStudyOrIndicator()
    {
        if(m_objRainbow.m_nStudyORIndicator == 0)
        {
            return 0;
        }
        else
        return 2;

    }

/**
 * Simple moving average for this layer. It first has the parent's RainbowFive compute its series
 * from vTickLis, then averages that output; the Graphics, index, size and offset arguments are
 * only passed through to RainbowFive. It returns a shallow clone of the result, or the emptied
 * input vector when that holds fewer values than the parent's period.
 */
public Vector computeRainbowSixSimpleMovingAverageCoordinates(Graphics objGraphics, Vector<float[]> vTickLis, int nIndex, int nY, int nWidth, int nHeight, int nPeriod, float xOffSet, float graphXOffset)
{
    m_objRainbowFive = new RainbowFive();
    // The period is written to the parent first, because the guards below compare against
    // m_objRainbow.m_nRainbowPeriod.
    m_objRainbow.m_nRainbowPeriod = nPeriod;
    m_objRainbow.m_objRainbowFive.computeRainbowFiveSimpleMovingAverageCoordinates(objGraphics, vTickLis, nIndex, nY, nWidth, nHeight, nPeriod, xOffSet, graphXOffset);
    Vector m_objLastTickList = m_objRainbow.m_objRainbowFive.m_objRainbowVectorFive;
    // Both RainbowFive's output vector and this layer's vector are emptied when data is too short,
    // so anything reading RainbowFive's output also finds it empty.
    if(m_objLastTickList.size() < m_objRainbow.m_nRainbowPeriod)
        {
            m_objLastTickList.clear();
            m_objRainbow.m_objRainbowSix.m_objRainbowVectorSix.clear();
            return m_objLastTickList;
        }
    else{
    // Min and max both start at the last input value, so the range always includes it even if no
    // average reaches it. Example: last input 50 and averages from 40 to 45 give a range of 40 to
    // 50.
    m_nRainbowMaxSix = ((float[]) m_objLastTickList.elementAt(m_objLastTickList.size()-1))[m_nOHLCIndex];
    m_nRainbowMinSix = ((float[]) m_objLastTickList.elementAt(m_objLastTickList.size()-1))[m_nOHLCIndex];
    m_objRainbowVectorSix.clear();
    m_objRainbowVectorSix = null;
    // Capacity is 1.2 times the input size and grows by 0.2 times it, so 100 inputs give 120 and
    // 20. With fewer than 3 inputs the increment rounds to 0 and Vector falls back to doubling.
    m_objRainbowVectorSix = new Vector(Math.round(m_objLastTickList.size() * 1.2f), Math.round(m_objLastTickList.size() * .2f));
    int nFirstIndex = 0;
    int i = 0;
     // 1e-11f marks a point without a value; find the first real one
     for(i = 0; i < m_objLastTickList.size();i++)
     {
        if(((float[]) m_objLastTickList.get(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
        {
            // If no element differs from 1e-11f, the loop finds nothing and nFirstIndex stays 0. The
            // series is then treated as starting at index 0.
            nFirstIndex = i;
            break;
        }
     }
    // There must be at least nPeriod real values after the leading placeholders. Otherwise the vector is
    // emptied, and an empty copy is returned instead of a partial series.
    if( m_objLastTickList.size() < (nFirstIndex + m_objRainbow.m_nRainbowPeriod))
    {
     m_objRainbow.m_objRainbowSix.m_objRainbowVectorSix.clear();
     return ( Vector )m_objRainbow.m_objRainbowSix.m_objRainbowVectorSix.clone();
    }
    else
    {
    // The sum restarts at zero so it covers only the first window.
    m_nLastLTPSum6 = 0;
    for(i = 0; i < nFirstIndex; i++)
    {
        m_objRainbowVectorSix.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
    }
    // The first nPeriod-1 real points get placeholders, because a full window does not exist yet.
    // Example: with nFirstIndex=2 and nPeriod=3, indices 0 to 3 are placeholders and index 4 holds the first
    // average.
    for(i = nFirstIndex; i < (nFirstIndex + nPeriod) - 1; i++)
    {
        m_nLastLTPSum6 += ((float[]) m_objLastTickList.elementAt(i))[m_nOHLCIndex];
        m_objRainbowVectorSix.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
    }
    // Completes the first window, indices nFirstIndex to nFirstIndex+nPeriod-1.
    m_nLastLTPSum6 += ((float[]) m_objLastTickList.elementAt((nFirstIndex + nPeriod) - 1))[m_nOHLCIndex];
    float nAverage = m_nLastLTPSum6 / nPeriod;
    m_objRainbowVectorSix.add(new float[]{nAverage});
    // Here "else if" skips the min check when nAverage raised the max. That is sound only because max and
    // min start equal. In the sliding loop below both checks run.
    if(nAverage > m_nRainbowMaxSix)
        m_nRainbowMaxSix = nAverage;
    else if(nAverage < m_nRainbowMinSix)
        m_nRainbowMinSix = nAverage;
    for(i = nFirstIndex + nPeriod; i < m_objLastTickList.size(); i++)
    {
        // Comparing the sum before and after this step leaves the step's change in
        // m_nDiffLastLTPSum6, which a last-tick replacement subtracts.
        m_nDiffLastLTPSum6 = m_nLastLTPSum6;
        // Sliding window: the value leaving at i-nPeriod is dropped and the value at i is added, so each
        // step costs O(1). Example: with nPeriod=3 and values 1, 2, 3, 4, the sum goes from 6 to 9,
        // giving the averages 2 and then 3.
        m_nLastLTPSum6 -= ((float[]) m_objLastTickList.elementAt(i - nPeriod))[m_nOHLCIndex];
        m_nLastLTPSum6 += ((float[]) m_objLastTickList.elementAt(i))[m_nOHLCIndex];
        m_nDiffLastLTPSum6 = m_nLastLTPSum6 - m_nDiffLastLTPSum6;
        nAverage = m_nLastLTPSum6 / nPeriod;
        if(nAverage > m_nRainbowMaxSix)
            m_nRainbowMaxSix = nAverage;
        if(nAverage < m_nRainbowMinSix)
            m_nRainbowMinSix = nAverage;
        m_objRainbowVectorSix.add(new float[]{nAverage});
      }  
  }
    // Only reached after a completed pass; the early returns above leave the flag as it was.
    m_bSetCalcPeriod = false;
   // The caller gets its own Vector, but its float[] elements are the same arrays held in
   // m_objRainbowVectorSix.
   return ( Vector )m_objRainbowVectorSix.clone();
}
}

/**
 * Exponential variant of the Graphics overload. Unlike the simple one it does not make RainbowFive
 * compute first, so that vector must already be current. It returns nothing, leaving the result in
 * m_objRainbowVectorSix, and it does not read its Graphics, list, index, size, offset or
 * overlapIndex arguments.
 */
public void computeRainbowSixExponentionalMovingAverageCoordinates(Graphics objGraphics, Vector<float[]> vTickLis, int nIndex, int nY, int nWidth, int nHeight, int nPeriod, float xOffSet, float graphXOffset, int overlapIndex)
{
    Vector m_objLastTickList =  m_objRainbow.m_objRainbowFive.m_objRainbowVectorFive;
    if(m_objLastTickList.size() < m_objRainbow.m_nRainbowPeriod)
     {
            m_objLastTickList.clear();
            m_objRainbow.m_objRainbowSix.m_objRainbowVectorSix.clear();
            return;
     }
    m_nRainbowMaxSix = ((float[]) m_objLastTickList.elementAt(m_objLastTickList.size()-1))[m_nOHLCIndex];
    m_nRainbowMinSix = ((float[]) m_objLastTickList.elementAt(m_objLastTickList.size()-1))[m_nOHLCIndex];
    m_objRainbowVectorSix.clear();
    m_objRainbowVectorSix = null;
    m_objRainbowVectorSix = new Vector(Math.round(m_objLastTickList.size() * 1.2f), Math.round(m_objLastTickList.size() * .2f));
    // Example: nPeriod=9 gives a factor of 0.2, so each new point weighs 20% and the previous average
    // weighs 80%.
    m_nExponentional6 = 2.0f / (nPeriod + 1);
    m_nFirstMV6 = 0f;
    int nFirstIndex = 0;
    int i = 0;
   for(i = 0; i < m_objLastTickList.size();i++)
     {
        if(((float[]) m_objLastTickList.get(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
        {
            nFirstIndex = i;
            break;
        }
     }    
    // Same guard as in the simple version: fewer than nPeriod real values after the placeholders leaves
    // the output empty.
    if( m_objLastTickList.size() < (nFirstIndex + m_objRainbow.m_nRainbowPeriod))
     {
            m_objRainbowVectorSix.clear();
            return;
     }
    for(i = 0; i < nFirstIndex; i++)
    {
        m_objRainbowVectorSix.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
    }
    // The seed is the plain mean of the first nPeriod real values; with nPeriod 3 and values 2, 4,
    // 6 it is 4.
    for(i = nFirstIndex; i < nFirstIndex + nPeriod; i++)
        m_nFirstMV6 += ((float[]) m_objLastTickList.elementAt(i))[m_nOHLCIndex];
    m_nFirstMV6 /= (float)nPeriod;
    float nAverage = 0f;
    // The first output at index nFirstIndex+nPeriod-1 already blends that point with the seed mean. So the
    // first EMA value is not equal to the seed mean.
    for(i = nFirstIndex; i < m_objLastTickList.size(); i++)
    {
        if(i < (nFirstIndex + nPeriod) - 1)
        {
            m_objRainbowVectorSix.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        } else
        {
            // Keeps the previous average so that a replaced last tick can restore it.
            m_nDiffFirstMV6 = m_nFirstMV6;
            // Continuing the example, nPeriod 3 gives factor 0.5, so value 6 with seed 4 yields
            // 6*0.5 + 4*0.5 = 5.
            nAverage = (((float[]) m_objLastTickList.elementAt(i))[m_nOHLCIndex] * m_nExponentional6) + (m_nFirstMV6 * (1.0f - m_nExponentional6));
            m_objRainbowVectorSix.add(new float[]{nAverage});
            if(nAverage > m_nRainbowMaxSix)
                m_nRainbowMaxSix = nAverage;
            if(nAverage < m_nRainbowMinSix)
                m_nRainbowMinSix = nAverage;
            // The new average becomes the base for the next point.
            m_nFirstMV6 = nAverage;
        }
    }
    m_bSetCalcPeriod = false;
}
/**
 * Weighted variant of the Graphics overload. Like the exponential one, it reads the RainbowFive
 * vector as already computed, returns nothing and does not read its drawing or offset arguments.
 */
public void computeRainbowSixWeightedMovingAverageCoordinates(Graphics objGraphics, Vector<float[]> vTickLis, int nIndex, int nY, int nWidth, int nHeight, int nPeriod, float xOffSet, float graphXOffset, int overlapIndex)
{
    Vector m_objLastTickList = m_objRainbow.m_objRainbowFive.m_objRainbowVectorFive;
    if(m_objLastTickList.size() < m_objRainbow.m_nRainbowPeriod)
     {
            m_objLastTickList.clear();
            m_objRainbow.m_objRainbowSix.m_objRainbowVectorSix.clear();
            return;
     }
    m_nRainbowMaxSix = ((float[]) m_objLastTickList.elementAt(m_objLastTickList.size()-1))[m_nOHLCIndex];
    m_nRainbowMinSix = ((float[]) m_objLastTickList.elementAt(m_objLastTickList.size()-1))[m_nOHLCIndex];
    m_objRainbowVectorSix.clear();
    m_objRainbowVectorSix = null;
    m_objRainbowVectorSix = new Vector(Math.round(m_objLastTickList.size() * 1.2f), Math.round(m_objLastTickList.size() * .2f));
    // Example: nPeriod=4 gives a divisor of 10, and the window values are weighted 4, 3, 2, 1.
    m_nRainbowSixDenometer = (float)(nPeriod * (nPeriod + 1)) / 2.0f;
    float nAverage = 0f;
    int nFirstIndex = 0;
    int i = 0,j=0;
    for(i = 0; i < m_objLastTickList.size();i++)
     {
        if(((float[]) m_objLastTickList.get(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
        {
            nFirstIndex = i;
            break;
        }
     }
    // This guard checks nFirstIndex+nPeriod directly against the size, whereas the other variants check
    // against the stored period. The two agree only while nPeriod equals m_objRainbow.m_nRainbowPeriod.
    if( m_objLastTickList.size() < (nFirstIndex + nPeriod))
     {
            m_objRainbowVectorSix.clear();
            return;
     }
    // Placeholders run from index 0 to nFirstIndex+nPeriod-2. That is the leading gap and the warm-up
    // together, so output index nFirstIndex+nPeriod-1 is the first weighted value.
    for(i = 0; i < (nFirstIndex + nPeriod) - 1; i++)
    {
        m_objRainbowVectorSix.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
    }
    // i is an exclusive end bound, hence i <= size and the reads at j-1. The window for i covers
    // input indices i-nPeriod through i-1, so the last window ends at the final element.
    for(i = nFirstIndex + nPeriod; i <= m_objLastTickList.size(); i++)
    {
        nAverage = 0f;
        int nWeight = nPeriod;
        // Walks the window newest first, so the newest value gets weight nPeriod and the oldest
        // weight 1. Example: nPeriod 3 over 1, 2, 3 gives (3*3 + 2*2 + 1*1) / 6 = 14/6, about
        // 2.33.
        for(j = i; j > i - nPeriod; j--)
        {
            nAverage += nWeight * ((float[]) m_objLastTickList.elementAt(j - 1))[m_nOHLCIndex];
            nWeight--;
        }
        nAverage /= m_nRainbowSixDenometer;
        if(nAverage > m_nRainbowMaxSix)
            m_nRainbowMaxSix = nAverage;
        if(nAverage < m_nRainbowMinSix)
            m_nRainbowMinSix = nAverage;
        m_objRainbowVectorSix.add(new float[]{nAverage});
    }
    m_bSetCalcPeriod = false;
    
}
/**
 * Simple average on the Tick-list path. The steps match the Graphics overload, except that
 * RainbowFive is not made to compute first, so its series must already be current. objArrayList
 * and the coordinate arguments are not read.
 */
public Vector computeRainbowSixSimpleMovingAverageCoordinates(Vector<Tick> objArrayList, int nIndex, int nY, int nWidth, int nHeight, int nPeriod, float xOffSet, float graphXOffset)
{
    Vector m_objLastTickList =  m_objRainbow.m_objRainbowFive.m_objRainbowVectorFive;
    if(m_objLastTickList.size() < m_objRainbow.m_nRainbowPeriod)
    {
            m_objLastTickList.clear();
            m_objRainbow.m_objRainbowSix.m_objRainbowVectorSix.clear();
            // Returns the cleared input vector itself, not a copy.
            return m_objLastTickList;
     }
    m_nRainbowMaxSix = ((float[]) m_objLastTickList.elementAt(m_objLastTickList.size()-1))[m_nOHLCIndex];
    m_nRainbowMinSix = ((float[]) m_objLastTickList.elementAt(m_objLastTickList.size()-1))[m_nOHLCIndex];
    m_objRainbowVectorSix.clear();
    m_objRainbowVectorSix = null;
    m_objRainbowVectorSix = new Vector(Math.round(m_objLastTickList.size() * 1.2f), Math.round(m_objLastTickList.size() * .2f));
    int nFirstIndex = 0;
    int i = 0;
    for(i = 0; i < m_objLastTickList.size();i++)
     {
        if(((float[]) m_objLastTickList.get(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
        {
            nFirstIndex = i;
            break;
        }
     }
    if( m_objLastTickList.size() < (nFirstIndex + m_objRainbow.m_nRainbowPeriod))
     {
            m_objRainbow.m_objRainbowSix.m_objRainbowVectorSix.clear();
            return ( Vector )m_objRainbow.m_objRainbowSix.m_objRainbowVectorSix.clone();

     }
    else
    {
    m_nLastLTPSum6 = 0;
    for(i = 0; i < nFirstIndex; i++)
    {
        m_objRainbowVectorSix.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
    }
    for(i = nFirstIndex; i < (nFirstIndex + nPeriod) - 1; i++)
    {
        m_nLastLTPSum6 += ((float[]) m_objLastTickList.elementAt(i))[m_nOHLCIndex];
        m_objRainbowVectorSix.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
    }
    m_nLastLTPSum6 += ((float[]) m_objLastTickList.elementAt((nFirstIndex + nPeriod) - 1))[m_nOHLCIndex];
    float nAverage = m_nLastLTPSum6 / nPeriod;
    m_objRainbowVectorSix.add(new float[]{nAverage});
    if(nAverage > m_nRainbowMaxSix)
        m_nRainbowMaxSix = nAverage;
    else if(nAverage < m_nRainbowMinSix)
        m_nRainbowMinSix = nAverage;
    for(i = nFirstIndex + nPeriod; i < m_objLastTickList.size(); i++)
    {
        m_nDiffLastLTPSum6 = m_nLastLTPSum6;
        m_nLastLTPSum6 -= ((float[]) m_objLastTickList.elementAt(i - nPeriod))[m_nOHLCIndex];
        m_nLastLTPSum6 += ((float[]) m_objLastTickList.elementAt(i))[m_nOHLCIndex];
        m_nDiffLastLTPSum6 = m_nLastLTPSum6 - m_nDiffLastLTPSum6;
        nAverage = m_nLastLTPSum6 / nPeriod;
        if(nAverage > m_nRainbowMaxSix)
            m_nRainbowMaxSix = nAverage;
        if(nAverage < m_nRainbowMinSix)
            m_nRainbowMinSix = nAverage;
        m_objRainbowVectorSix.add(new float[]{nAverage});
    }
    m_bSetCalcPeriod = false;
   return ( Vector )m_objRainbowVectorSix.clone();
 }
}
/**
 * Exponential average on the Tick-list path. The steps match the Graphics overload; only
 * RainbowFive's vector is read, and objArrayList and the coordinate arguments are unused.
 */
public void computeRainbowSixExponentionalMovingAverageCoordinates(Vector<Tick> objArrayList, int nIndex, int nY, int nWidth, int nHeight, int nPeriod, float xOffSet, float graphXOffset, int overlapIndex)
{
    Vector m_objLastTickList =  m_objRainbow.m_objRainbowFive.m_objRainbowVectorFive;
     if(m_objLastTickList.size() < m_objRainbow.m_nRainbowPeriod)
     {
            m_objLastTickList.clear();
            m_objRainbow.m_objRainbowSix.m_objRainbowVectorSix.clear();
            return;
     }
    m_nRainbowMaxSix = ((float[]) m_objLastTickList.elementAt(m_objLastTickList.size()-1))[m_nOHLCIndex];
    m_nRainbowMinSix = ((float[]) m_objLastTickList.elementAt(m_objLastTickList.size()-1))[m_nOHLCIndex];
    m_objRainbowVectorSix.clear();
    m_objRainbowVectorSix = null;
    m_objRainbowVectorSix = new Vector(Math.round(m_objLastTickList.size() * 1.2f), Math.round(m_objLastTickList.size() * .2f));
    m_nExponentional6 = 2.0f / (nPeriod + 1);
    m_nFirstMV6 = 0f;
    int nFirstIndex = 0;
    int i = 0;
    for(i = 0; i < m_objLastTickList.size();i++)
     {
        if(((float[]) m_objLastTickList.get(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
        {
            nFirstIndex = i;
            break;
        }
     }       
    if( m_objLastTickList.size() < (nFirstIndex + m_objRainbow.m_nRainbowPeriod))
     {
            m_objRainbowVectorSix.clear();
            return;
     }
    for(i = 0; i < nFirstIndex; i++)
    {
        m_objRainbowVectorSix.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
    }
    for(i = nFirstIndex; i < nFirstIndex + nPeriod; i++)
        m_nFirstMV6 += ((float[]) m_objLastTickList.elementAt(i))[m_nOHLCIndex];
    m_nFirstMV6 /= (float)nPeriod;
    float nAverage = 0f;
    for(i = nFirstIndex; i < m_objLastTickList.size(); i++)
    {
        if(i < (nFirstIndex + nPeriod) - 1)
        {
            m_objRainbowVectorSix.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        } else
        {
            m_nDiffFirstMV6 = m_nFirstMV6;
            nAverage = (((float[]) m_objLastTickList.elementAt(i))[m_nOHLCIndex] * m_nExponentional6) + (m_nFirstMV6 * (1.0f - m_nExponentional6));
            m_objRainbowVectorSix.add(new float[]{nAverage});
            if(nAverage > m_nRainbowMaxSix)
                m_nRainbowMaxSix = nAverage;
            if(nAverage < m_nRainbowMinSix)
                m_nRainbowMinSix = nAverage;
            m_nFirstMV6 = nAverage;
        }
    }
    m_bSetCalcPeriod = false; 
}
/**
 * Weighted average on the Tick-list path. The steps match the Graphics overload, except that the
 * old vector is replaced without being cleared first. A reference taken earlier through
 * getIndicatorVector therefore keeps its old contents here, whereas the other variants empty it.
 */
public void computeRainbowSixWeightedMovingAverageCoordinates(Vector<Tick> objArrayList, int nIndex, int nY, int nWidth, int nHeight, int nPeriod, float xOffSet, float graphXOffset)
{
    Vector m_objLastTickList = m_objRainbow.m_objRainbowFive.m_objRainbowVectorFive;  
    if(m_objLastTickList.size() < m_objRainbow.m_nRainbowPeriod)
     {
            m_objLastTickList.clear();
            m_objRainbow.m_objRainbowSix.m_objRainbowVectorSix.clear();
            return;
     }
    m_nRainbowMaxSix = ((float[]) m_objLastTickList.elementAt(m_objLastTickList.size()-1))[m_nOHLCIndex];
    m_nRainbowMinSix = ((float[]) m_objLastTickList.elementAt(m_objLastTickList.size()-1))[m_nOHLCIndex];
    m_objRainbowVectorSix = null;
    m_objRainbowVectorSix = new Vector(Math.round(m_objLastTickList.size() * 1.2f), Math.round(m_objLastTickList.size() * .2f));
    // Stored in the field because the weighted last-tick path divides by it without recomputing
    // it.
    m_nRainbowSixDenometer = (float)(nPeriod * (nPeriod + 1)) / 2.0f;
    float nAverage = 0f;
    int nFirstIndex = 0;
    int i = 0,j=0;
    for(i = 0; i < m_objLastTickList.size();i++)
     {
        if(((float[]) m_objLastTickList.get(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
        {
            nFirstIndex = i;
            break;
        }
     }
    if( m_objLastTickList.size() < (nFirstIndex + nPeriod))
     {            
            m_objRainbowVectorSix.clear();
            return; 
     }
    for(i = 0; i < (nFirstIndex + nPeriod) - 1; i++)
    {
        m_objRainbowVectorSix.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
    }
    for(i = nFirstIndex + nPeriod; i <= m_objLastTickList.size(); i++)
    {
        nAverage = 0f;
        int nWeight = nPeriod;
        for(j = i; j > i - nPeriod; j--)
        {
            nAverage += nWeight * ((float[]) m_objLastTickList.elementAt(j - 1))[m_nOHLCIndex];
            nWeight--;
        }
        nAverage /= m_nRainbowSixDenometer;
        if(nAverage > m_nRainbowMaxSix)
            m_nRainbowMaxSix = nAverage;
        if(nAverage < m_nRainbowMinSix)
            m_nRainbowMinSix = nAverage;
        m_objRainbowVectorSix.add(new float[]{nAverage});
    }
    m_bSetCalcPeriod = false;
   
}
/**
 * Updates only the newest point after a tick. The size of objLastTickList sets the output index to
 * fill, and RainbowFive's vector must already hold that many entries, so RainbowFive has to be
 * updated for this tick first. synchronized serialises this method with rainbowSixComputeLastTick
 * on the same object, which shares the running sum and exponential state.
 */
public synchronized void rainbowSixLastTick(Vector<Tick> objArrayList, Vector objLastTickList)
{

        if (objLastTickList == null || objLastTickList.size() == 0 || objArrayList == null) {
                return;
        }

        if (!objLastTickList.isEmpty() &&  objLastTickList != null) {

            // Falls back to a full recompute by the parent when there is no earlier output to
            // extend, or when the tick list is at most one longer than the period. Example: period
            // 10 with 11 ticks gives 1, so everything is recomputed.
            if(m_objRainbowVectorSix.isEmpty() || m_objRainbowVectorSix == null || (objArrayList.size() - m_objRainbow.m_nRainbowPeriod) <=1)
            {
                 m_objRainbow.computeCoordinates(null, objLastTickList, 0, 0, 0,objLastTickList.size() , getPeriod(), 0f, 0f, getType(),null);
                 return;
            }
            // replace the value of a tick that was already computed
            if(objLastTickList.size() == m_objRainbowVectorSix.size())
               {
                 // Undoes the last step: the exponential average returns to its earlier value and
                 // the sum loses the change that step made. Then the stale point is dropped so the
                 // new value takes its place.
                 m_nFirstMV6 = m_nDiffFirstMV6;
                 m_nLastLTPSum6 = m_nLastLTPSum6 - m_nDiffLastLTPSum6;
                 m_objRainbowVectorSix.remove(objLastTickList.size() - 1);
               }  
        if (m_objRainbow.m_nRainbowType == 0) {
            // i is the newest index; the window drops input i-period and adds input i. Example:
            // period 3 with sum 9 over 2, 3, 4 and a new input 5 drops the 2, giving 12 and an
            // average of 4.
            int i = objLastTickList.size() - 1;
            m_nDiffLastLTPSum6 = m_nLastLTPSum6;
            m_nLastLTPSum6 = m_nLastLTPSum6 - ((float[]) m_objRainbow.m_objRainbowFive.m_objRainbowVectorFive.get(i - m_objRainbow.m_nRainbowPeriod))[m_nOHLCIndex] + ((float[]) m_objRainbow.m_objRainbowFive.m_objRainbowVectorFive.get(i))[m_nOHLCIndex];
            // Recorded so that replacing this same tick later can undo the step.
            m_nDiffLastLTPSum6 = m_nLastLTPSum6 - m_nDiffLastLTPSum6;
            float LastTickDummy = m_nLastLTPSum6 / m_objRainbow.m_nRainbowPeriod;

            if (LastTickDummy > m_nRainbowMaxSix) {
                m_nRainbowMaxSix = LastTickDummy;

            }
            if (LastTickDummy < m_nRainbowMinSix) {
                m_nRainbowMinSix = LastTickDummy;

            }            
                m_objRainbowVectorSix.add(new float[]{LastTickDummy});
            
        } else if (m_objRainbow.m_nRainbowType == 1) {

            // The smoothing factor is worked out again from the parent's current period rather
            // than taken from m_nExponentional6.
            float aIn = 2.0f / (m_objRainbow.m_nRainbowPeriod + 1);
            m_nDiffFirstMV6 = m_nFirstMV6;
            m_nFirstMV6 = (((float[]) m_objRainbow.m_objRainbowFive.m_objRainbowVectorFive.get(objLastTickList.size() - 1))[m_nOHLCIndex] * aIn) + (m_nFirstMV6 * (1.0f - aIn));
            float nAverage = m_nFirstMV6;
            if (nAverage > m_nRainbowMaxSix) {
                m_nRainbowMaxSix = nAverage;

            }
            if (nAverage < m_nRainbowMinSix) {
                m_nRainbowMinSix = nAverage;

            }
            m_objRainbowVectorSix.add(new float[]{nAverage});
        } else if (m_objRainbow.m_nRainbowType == 2) {

            // i is an exclusive end here, so the window covers inputs size-period to size-1 with
            // the newest weighted by the period. The divisor comes from the last full weighted
            // pass, which assumes the period has not changed since then.
            int i = objLastTickList.size();
            float nAverage = 0f;
            int nWeight = m_objRainbow.m_nRainbowPeriod;
            int j;
            for (j = i; j > i - m_objRainbow.m_nRainbowPeriod; j--) {
                nAverage += nWeight * ((float[]) m_objRainbow.m_objRainbowFive.m_objRainbowVectorFive.get(j - 1))[m_nOHLCIndex];
                nWeight--;
            }
            nAverage /= m_nRainbowSixDenometer;
            if (nAverage > m_nRainbowMaxSix) {
                m_nRainbowMaxSix = nAverage;

            }
            if (nAverage < m_nRainbowMinSix) {
                m_nRainbowMinSix = nAverage;

            }
            m_objRainbowVectorSix.add(new float[]{nAverage});
        }
    }
}
 /**
  * Performs the same update as rainbowSixLastTick, but one Tick list both sets the output index
  * and decides the fallback. The fallback calls the parent's Tick-list computeCoordinates
  * overload.
  */
 public synchronized void rainbowSixComputeLastTick(Vector<Tick> objComputeTickList)
{
     if (objComputeTickList == null || objComputeTickList.size() == 0 ) {
                return;
        }
    if (!objComputeTickList.isEmpty() &&  objComputeTickList != null)
        {
              // Example: period 20 with 21 ticks gives 1 and triggers the full recompute, while 22
              // ticks proceed incrementally.
              if(m_objRainbowVectorSix.isEmpty() || m_objRainbowVectorSix == null || (objComputeTickList.size() - m_objRainbow.m_nRainbowPeriod) <=1)
            {
             m_objRainbow.computeCoordinates(objComputeTickList, 0, 0,  0, objComputeTickList.size(), getPeriod(), 0, 0);
             return;
            }
            // replace the value of a tick that was already computed
            if(objComputeTickList.size() == m_objRainbowVectorSix.size())
            {
              m_nFirstMV6 = m_nDiffFirstMV6;
              m_nLastLTPSum6 = m_nLastLTPSum6 - m_nDiffLastLTPSum6;
              m_objRainbowVectorSix.remove(objComputeTickList.size() - 1);
            }
     // Branches on the parent's type code: 0 simple, 1 exponential, 2 weighted. Any other code
     // appends nothing.
     if (m_objRainbow.m_nRainbowType == 0) {
            int i = objComputeTickList.size() - 1;
            m_nDiffLastLTPSum6 = m_nLastLTPSum6;
            // This is the same sliding step as in the other last-tick method, with i being the
            // newest index.
            m_nLastLTPSum6 = m_nLastLTPSum6 - ((float[]) m_objRainbow.m_objRainbowFive.m_objRainbowVectorFive.get(i - m_objRainbow.m_nRainbowPeriod))[m_nOHLCIndex] + ((float[]) m_objRainbow.m_objRainbowFive.m_objRainbowVectorFive.get(i))[m_nOHLCIndex];
            m_nDiffLastLTPSum6 = m_nLastLTPSum6 - m_nDiffLastLTPSum6;
            float LastTickDummy = m_nLastLTPSum6 / m_objRainbow.m_nRainbowPeriod;

            if (LastTickDummy > m_nRainbowMaxSix) {
                m_nRainbowMaxSix = LastTickDummy;

            }
            if (LastTickDummy < m_nRainbowMinSix) {
                m_nRainbowMinSix = LastTickDummy;

            }

                m_objRainbowVectorSix.add(new float[]{LastTickDummy});
        } else if (m_objRainbow.m_nRainbowType == 1) {

            // The current average is saved before the update, so a later replacement of this tick
            // can restore it.
            float aIn = 2.0f / (m_objRainbow.m_nRainbowPeriod + 1);
            m_nDiffFirstMV6 = m_nFirstMV6;
            m_nFirstMV6 = (((float[]) m_objRainbow.m_objRainbowFive.m_objRainbowVectorFive.get(objComputeTickList.size() - 1))[m_nOHLCIndex] * aIn) + (m_nFirstMV6 * (1.0f - aIn));
            float nAverage = m_nFirstMV6;
            if (nAverage > m_nRainbowMaxSix) {
                m_nRainbowMaxSix = nAverage;

            }
            if (nAverage < m_nRainbowMinSix) {
                m_nRainbowMinSix = nAverage;

            }
            m_objRainbowVectorSix.add(new float[]{nAverage});
        } else if (m_objRainbow.m_nRainbowType == 2) {

            // The weighted window ends at the newest input, index size-1.
            int i = objComputeTickList.size();
            float nAverage = 0f;
            int nWeight = m_objRainbow.m_nRainbowPeriod;
            int j;
            for (j = i; j > i - m_objRainbow.m_nRainbowPeriod; j--) {
                nAverage += nWeight * ((float[]) m_objRainbow.m_objRainbowFive.m_objRainbowVectorFive.get(j - 1))[m_nOHLCIndex];
                nWeight--;
            }
            nAverage /= m_nRainbowSixDenometer;
            if (nAverage > m_nRainbowMaxSix) {
                m_nRainbowMaxSix = nAverage;

            }
            if (nAverage < m_nRainbowMinSix) {
                m_nRainbowMinSix = nAverage;

            }
            m_objRainbowVectorSix.add(new float[]{nAverage});
        }
    }
}
 
   /**
    * Returns 0; this layer supplies no pivot-point value.
    */
   public float getValueForPivotpointIntraDay(int nYearCode, int nSelectedOption)
    {
        return 0;
    }

    /**
     * Produces no descriptive string for this layer and returns an empty one.
     */
    public String getIndicatorString()
    {
        return "";
    }

}
