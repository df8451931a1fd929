/*
 * Represents the -DI line of a directional movement calculation as a configurable component: it
 * holds the line's colors, stroke, chart type and point size, read from the shared TGraph
 * properties at construction, while its period and computed values live on the owning
 * DirectionalMovement. The parent's m_nStudyORIndicator field, 1 or otherwise, chooses between
 * running on its own plotter and being a study inside another plotter, and changes naming, period
 * handling and deletion. Most setters change state and then call start on the plotter given to
 * setGeneralConfigPanel, so that call has to come first. The drawing and coordinate methods here
 * are empty; setPeriod asks the parent to compute values.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Vector;

class DIMinus implements Indicator,GeneralConfigFrameInterface,StudyOrIndicator
{
    private Plotter m_objPlotter;
    private DirectionalMovement m_objDirectionalMovement;
    private TGraph m_objMainFrameClass;
    /**
     * Returned by getIndicatorsColor; only slots 0 and 1 are ever filled, and the same array
     * object is handed out on every call.
     */
    private Color m_objColor[]= new Color[5];

    Color m_objUpTrendColor;
    Color m_objDownTrendColor;

    float m_nLineWidth;
    /**
     * Two dash lengths, on then off, used to build the stroke; getComponentsList reads both
     * entries.
     */
    float m_objDashPattern[];

    BasicStroke m_objLineStyle;
    int m_nChartTemplateType;

    /**
     * Mirrors the -DISetDefault property; getComponentsList reloads it from the properties each
     * time it runs.
     */
    boolean m_bDefaultValues;
    private String m_strIndicatorName="";

    /** Fields to save Previous Chart Type.*/
    public int m_nPrevChartTemplateType;
    /**Size of Plotted Points.*/
    public int m_nPointChartSize;

    public DIMinus(DirectionalMovement objDirectionalMovement)
    {
        m_objDirectionalMovement = objDirectionalMovement;
        m_objMainFrameClass = m_objDirectionalMovement.m_objMainFrameClass;

        // Properties are loaded first because every read below takes its value from
        // TGraph.m_objProperties.
        m_objMainFrameClass.loadProperties();

        // Both colors fall back to the string form of Color.RED when their keys are absent.
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"DirectionalMovement_-DIUptrend Color",String.valueOf(Color.RED));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"DirectionalMovement_-DIDowntrend Color",String.valueOf(Color.RED));

        m_objDashPattern=new float[2];
        m_objDashPattern[0]=Float.valueOf(TGraph.m_objProperties.getProperty("DirectionalMovement_-DIDash0",String.valueOf(1f))).floatValue();
        m_objDashPattern[1]=Float.valueOf(TGraph.m_objProperties.getProperty("DirectionalMovement_-DIDash1",String.valueOf(1f))).floatValue();
        m_nLineWidth=Float.valueOf(TGraph.m_objProperties.getProperty("DirectionalMovement_-DIWidth",String.valueOf(0.7f))).floatValue();

        // Square caps, miter joins with a miter limit of 10 and a dash phase of 0;
        // setWidthAndStyle rebuilds the stroke with the same settings.
        m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER
        ,10,m_objDashPattern,0);

        // Current and previous chart type start from the same key, default 1, so they match until
        // setMethodType or setPreviousChartTemplateType changes one of them.
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("DirectionalMovement_-DIChart Type",String.valueOf(1))).intValue();
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("DirectionalMovement_-DIChart Type",String.valueOf(1))).intValue();
        // This key has no -DI part, so it is the DirectionalMovement_Point Size entry.
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("DirectionalMovement_"+"Point Size",String.valueOf(0))).intValue();

        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("DirectionalMovement_-DISetDefault",String.valueOf(false))).booleanValue();
    }


    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame)
    {

    }

    @Override
    public void setChartTemplateType(int value)
    {
        m_nChartTemplateType=value;
    }

    public int getYAxisData()
    {
        return 0;
    }

    public void setStudiesUsed(Plotter caller,GeneralConfigFrameInterface objIndicator)
    {

    }

    public void setGeneralConfigPanel(Plotter objPlotter)
    {
        // Must be called before setWidthAndStyle, setPeriod, setColor, setMethodType and
        // deleteIndicator, which all dereference m_objPlotter.
        m_objPlotter= objPlotter;
    }

    public void setWidthAndStyle(float nLineWidth,float objDashPattern[])
    {
        m_nLineWidth = nLineWidth;
        // The array is kept by reference rather than copied, and a new stroke is built from it
        // before start is called on the plotter.
        m_objDashPattern = objDashPattern;

        m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER
        ,10,m_objDashPattern,0);

        m_objPlotter.start();
    }

    public void setPeriod(float objPeriods[],int nTreeType)
    {
        // Only objPeriods[0] is used and the cast truncates, so 14.9 becomes a period of 14;
        // nTreeType is ignored.
        if(m_objDirectionalMovement.m_nStudyORIndicator == 1)
        {
            m_objDirectionalMovement.m_nDIMinusPeriod = (int)objPeriods[0];
            // Flags every indicator in the plotter's config list for recomputation before the new
            // coordinates are computed.
            for(int nCount=0;nCount<m_objPlotter.m_objIndicatorConfigListVector.size();nCount++)
            {
                ((Indicator)m_objPlotter.m_objIndicatorConfigListVector.get(nCount)).setComputeFlag(true);
            }
            Vector<Tick> objVector = new Vector<Tick>();
            m_objDirectionalMovement.m_bSaveVector = true;
            // Computes over the whole data range, index 0 to the data size, with the new -DI
            // period, and the result is handed to the plotter.
            objVector = m_objDirectionalMovement.computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),m_objDirectionalMovement.m_nDIMinusPeriod,m_objPlotter.m_nPx,m_objPlotter.m_nPy);

            m_objPlotter.getDataToPlot(objVector);

            m_objPlotter.start();
        }
        else
        {
            m_objDirectionalMovement.m_nDIMinusPeriod = (int)objPeriods[0];

            m_objDirectionalMovement.m_bSaveVector = true;

            // No coordinates are computed in this branch; the parent is passed to
            // setIndicatorMaxMin instead.
            m_objPlotter.setIndicatorMaxMin(m_objDirectionalMovement);
            m_objPlotter.start();
        }
    }

    public void setColor(Color objColor[],int nTreeType)
    {
        // Needs at least two colors: index 0 becomes the up-trend color and index 1 the down-trend
        // color; nTreeType is ignored.
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];
        m_objPlotter.start();
    }

    /**
     * nSubMethod 0 changes the chart type, 1 creates a price indicator, 9 sets the point size.
     */
    public void setMethodType(int nWhichMethod,int nSubMethod)
    {
        if(nSubMethod == 0)
        {
            m_nChartTemplateType=GeneralMethods.setChartType(nWhichMethod);

            // The previous chart type follows the new one only when the parent's
            // m_nStudyORIndicator is 0.
            if(m_objDirectionalMovement.m_nStudyORIndicator == 0)
                m_nPrevChartTemplateType=m_nChartTemplateType;

            GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(),m_objPlotter,this);

            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
        else if(nSubMethod == 1)
        {
            // Choice 0 creates nothing; any other choice is looked up as a string key in the
            // price-indicator map.
            if(nWhichMethod == 0)
                return;
            m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nWhichMethod))),m_objPlotter);
        }
        else if(nSubMethod == 9 )
        {
            // Point size is 2n + 2, so choice 0 gives 2 and choice 3 gives 8; other sub-method
            // values are ignored.
            m_nPointChartSize=nWhichMethod+nWhichMethod+2;
            m_objPlotter.start();
        }
    }

    public String getComponentsList()
    {
        // Builds the configuration-panel descriptor: the style and width part from GeneralMethods,
        // followed by segments separated by "#" whose fields are split by "|".
        int nLineType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strChartType="Line~Histogram~Mountain~Points~Invisible~Histogram Line";

        // Re-reads the flag from the properties, replacing whatever setCheckFlag stored.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("DirectionalMovement_-DISetDefault",String.valueOf(false))).booleanValue();
        String strString=GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);

        // Segments with code 5001 carry a localized label; 5003 carries the current period with 1
        // and Integer.MAX_VALUE next to it, then the width and both dash entries; 5004 lists the
        // chart types separated by "~", followed by the selected index.
        strString += "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Period")+"#|"+5003+"|"+1+"|"+"0"+"|"+m_objDirectionalMovement.m_nDIMinusPeriod+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+5004+"|"+"0"+"|"+"0"+"|"+strChartType+"|"+String.valueOf(nLineType);

        return strString;
    }

    public int getCount()
    {
        return 0;
    }

    /**
     * Deletes the plotter as an indicator, or removes the directional movement study from the plotter.
     */
    public void deleteIndicator()
    {
        if(m_objDirectionalMovement.m_nStudyORIndicator == 1)
           m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        else
        {
            // In study mode the display table is emptied, the parent and its three line components
            // are removed from the plotter's lists and config-frame hashes, and then the plotter's
            // range is reset before it restarts.
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();

            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objDirectionalMovement);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objDirectionalMovement.m_objDIPluse);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objDirectionalMovement.m_objADXIndicator);
            m_objPlotter.m_objSupportIndicatorsVector.remove(this);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objDirectionalMovement.toString(),false,m_objDirectionalMovement);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objDirectionalMovement.m_objDIPluse.toString(),false,m_objDirectionalMovement.m_objDIPluse);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objDirectionalMovement.m_objADXIndicator.toString(),false,m_objDirectionalMovement.m_objADXIndicator);
            m_objMainFrameClass.tableDispose();
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    public void computeLastTick(Vector<Tick> objDataVector)
    {
    }

    public String[] getOperandNamesList()
    {
        // Names get an [I] suffix when the parent's m_nStudyORIndicator is not 1; the four names
        // pair in order with indexes 0 to 3 from getOperandDataIndexsList.
        if(m_objDirectionalMovement.m_nStudyORIndicator == 1 )
            return new String[] {"DI+","DI-","DI","ADX"};
        else
            return new String[] {"DI+[I]","DI-[I]","DI[I]","ADX[I]"};
    }

    public int[] getOperandDataIndexsList()
    {
        return new int[] {0,1,2,3};
    }

    public float getValue(int nIndex,int nDataIndex) {
        return 0;
    }

    /**
     * The method gets the Color of the selected Indicator
     * @return Returns the of type Color
     */
    public Color[] getIndicatorsColor()
    {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    /**
     * This method Gets the line width of the Study
     * @return float of Indicator
     */
    public float getWidth()
    {
        return m_nLineWidth;
    }

    /**
     * This method gets the Style of the Study
     * @return objDashPattern of the type float[]
     */
    public float[] getDashPattern()
    {
        return m_objDashPattern;
    }

    public String getIndicatorClassName()
    {
        // The test here is the reverse of the one in getIndicatorName: this returns "-DI" when
        // m_nStudyORIndicator is 0, that one when it is 1, and each otherwise returns the stored
        // name.
        if(m_objDirectionalMovement.m_nStudyORIndicator == 0 )
            return "-DI";
        else
            return m_strIndicatorName;
    }

    public void setIndicatorName(String strIndicatorName)
    {
        // The name is stored only when m_nStudyORIndicator is 0; otherwise it keeps its current
        // value, which starts empty.
        if(m_objDirectionalMovement.m_nStudyORIndicator == 0 )
            m_strIndicatorName = strIndicatorName;
    }

    public Vector getNewPlotterIndicatorVector()
    {
        return null;
    }

    public void setCheckFlag(boolean bFlag,int nType)
    {
        // Only type 100 is handled: the flag is stored and forwarded to the parent, while
        // getCheckFlag returns it for any type.
        if(nType == 100)
        {
            m_bDefaultValues=bFlag;
            m_objDirectionalMovement.setCheckFlag(bFlag,nType);
        }
    }

    public boolean getCheckFlag(int nType)
    {
        return m_bDefaultValues;
    }

    public int getChartTemplateType()
    {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int nPrevChartTemplateType) {
        m_nPrevChartTemplateType = nPrevChartTemplateType;
    }

    public int getPreviousChartTemplateType() {
        // While the line is hidden, the saved previous type is reported; otherwise the current
        // type is reported.
        if(m_nChartTemplateType !=  ChartConstants.INVISIBLE_CHART)
            return m_nChartTemplateType;
        else
            return m_nPrevChartTemplateType;
    }

    public String getIndicatorString()
    {
        return "";
    }

    public int getStudyOrIndicatorType()
    {
        return m_objDirectionalMovement.m_nStudyORIndicator;
    }

    public int getActualTypeOfStudyOrIndicator()
    {
        // Returns 1 when the parent's mode is 1 and 3 for any other mode.
        if(m_objDirectionalMovement.m_nStudyORIndicator == 1)
            return 1;
        else
            return 3;
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return m_objDirectionalMovement;
    }

    public float getValueForPivotpointIntraDay(int nDIType,int nCount) {
        return 0;
    }

    public String getIndicatorName()
    {
        if(m_objDirectionalMovement.m_nStudyORIndicator == 1 )
            return "-DI";
        else
            return m_strIndicatorName;
    }

    public String toString()
    {
        if(m_objDirectionalMovement.m_nStudyORIndicator == 1 )
            return "-DI";
        else
            return "-DI[I]";
    }

    public String saveConfigurationString()
    {
        return "";
    }

    public void draw(Graphics objGraphics, Vector objDataVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex,int nPeriod, float fPx, float fPy, int nNotHighlighted)
    {
    }

    public void computeCoordinates(Graphics objGraphics, Vector objDataVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float fPx, float fPy, int nType, Vector<Tick> objTickVector)
    {
    }

    public void clearAllVector()
    {
        // Clears the parent's -DI vector, the same list that getIndicatorVector returns, so anyone
        // holding that list sees it empty.
        if(m_objDirectionalMovement.m_objDIMinusVector!=null)
            m_objDirectionalMovement.m_objDIMinusVector.clear();
    }

    public String getIndicatorPeriodString(int nIndex)
    {
        // With a period of 14 this gives "[14]".
        return "["+m_objDirectionalMovement.m_nDIMinusPeriod+"]";
    }

    public float[] getPeriodArray()
    {
        // Holds one element, matching the single entry that setPeriod reads.
        float objPeriod[] = new float[1];
        objPeriod[0] = m_objDirectionalMovement.m_nDIMinusPeriod;
        return objPeriod;
    }

    public void loadTemplateObject(String strLine,TGraph objMainFrameClass)
    {
        
    }

    public Vector computeCoordinates(Vector<Tick> objDataVector,int nWidth,int nHeight,int nStartIndex,int nEndIndex,int nPeriod,float fPx,float fPy)
    {
        return null;
    }

    public String valueAt(int nOffset,int nStartIndex,int nBarCount){
        return "";
    }
    public void setLTPMax(float fLtpMax)
    {
    }
    public void setLTPMin(float fLtpMin)
    {
    }
    public void showPopMenu(MouseEvent objMouseEvent,Plotter objPlotter)
    {
    }

    public void createHorizontalLine()
    {

    }

    public int getType() {
        return 0;
    }

    public String[] getArray(int nArrayValue)
    {
        return null;
    }

    public float getNearestLocation(int nIndex,float fValue)
    {
        return 0;
    }

    public Vector getIndicatorVector() {
        return m_objDirectionalMovement.m_objDIMinusVector;
    }

    public void setIndicatorMaxMinValue(float fIndicatorMin,float fIndicatorMax){
    }
    public float getIndicatorMax() {
        return 0;
    }
    public float getIndicatorMin() {
        return 0;
    }

    public float getValue(int nIndex,int nDataIndex,int nStartIndex,int nVisibleCount) {
        return 0;
    }

    public int getChartType() {
        return 0;
    }

    public void setComputeFlag(boolean bComputeFlag) {
    }

    public int getPeriod()
    {
        return m_objDirectionalMovement.m_nDIMinusPeriod;
    }

}
