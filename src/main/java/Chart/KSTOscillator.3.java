package Chart;
import java.awt.Color;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * This class contains code of KSTOscillator Chart Indicator.
 */

class KSTOscillator implements Indicator, ActionListener, GeneralConfigFrameInterface, StudyOrIndicator
{
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    private float m_nLineWidth;
    private float[] m_objDashPattern;
    private Plotter m_objPlotter;
    private int m_nKSTOscillatorPeriod;
    private int m_nKSTOscillatorType;

    private TGraph m_objMainFrameClass;
    private Vector m_objKSTOscVector = new Vector(0);
    private Color[] m_objColor = new Color[5];
    private int m_nChartTemplateType;
    private int m_nYAxisData;
    private boolean m_bDefaultValues;
    private String m_strIndicatorName="";
    private int m_nPointChartSize;
    private int m_nPeriodOne;
    private int m_nWeightageOne;
    private int m_nPeriodTwo;
    private int m_nWeightageTwo;
    private int m_nPeriodThree;
    private int m_nWeightageThree;
    private int m_nPeriodFour;
    private int m_nWeightageFour;
    protected int m_nOHLCIndex;
    private int m_nLTPFirstBar1;
    private int m_nLTPFirstBar2;
    private int m_nLTPFirstBar3;
    private int m_nLTPFirstBar4;
    int m_nStudyORIndicator=1;
    private float m_nKSTMax=0;
    private float m_nKSTMin=0;

    /**
     * getComponentsList() returns the properties of KSTOscillator.
     *
     * @return the component list of KSTOscillator Indicator.
     */

    public String getComponentsList()
    {
        // Index into the chart-type list below, so the selected entry matches the stored template
        // type.
        int nIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strChartsName = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";

        // Re-reads the saved "SetDefault" flag, keyed by this indicator's name, each time the
        // property list is built. The dialog therefore shows the persisted state, not just the
        // in-memory one.
        m_bDefaultValues= Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"SetDefault", String.valueOf(false))).booleanValue();
        String strIndicatorCombo ="";
        for(int nCount1=0;nCount1<m_objMainFrameClass.m_objPriceIndicatorHash.size();nCount1++)
            strIndicatorCombo+=String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nCount1)))+"~";

       
        String strTempComponentList =GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType, m_nLineWidth,m_objDashPattern,m_nPointChartSize);//returns style width hide and show.
        // The ApplyOHLC combo is added when this is a standalone indicator or its host is a
        // price-type chart. Its Close~Open~High~Low order must match indexes 0..3 in
        // getOHLCPricePoint.
        if(m_nStudyORIndicator==1|| m_objPlotter.m_objIndicatorObject instanceof  LTPChart
                || m_objPlotter.m_objIndicatorObject instanceof  Price || m_objPlotter.m_objIndicatorObject instanceof HeikenAshiChart)
            strTempComponentList+="#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC")+"#|"+5004+"|"+"0"+"|"+"3"+"|"+"Close~Open~High~Low"+"|"+m_nOHLCIndex;
        else
        {  if(m_objPlotter.m_objIndicatorObject instanceof  LTPChart || m_objPlotter.m_objIndicatorObject instanceof  Price
                || m_objPlotter.m_objIndicatorObject instanceof HeikenAshiChart)
            ;
        else if(m_nKSTOscillatorType ==7)
            m_nKSTOscillatorType=0;
        }
        // Only a standalone indicator offers the list of price indicators to apply to. The list is
        // built from keys "0".."n-1" of m_objPriceIndicatorHash.
        if(m_nStudyORIndicator==1)
            strTempComponentList+="#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+"#|"+5004+"|"+"3"+"|"+"1"+"|"+strIndicatorCombo+"|"+0;
        // Entries are separated by "#|" and fields by "|". The numbers 0..11 after each 5003/5004
        // tag are field identifiers, and the property dialog relies on them staying unique and in
        // this order. getType() supplies the selected IndicatorType entry.
        String strComponentList = strTempComponentList+"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+5004+"|"+"0"+"|"+"2"+"|"+strChartsName+"|"+String.valueOf(nIndex)
                +"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("IndicatorType")+"#|"+5004+"|"+"0"+"|"+"0"+"|"+"Simple~Exponential~Weighted~Wilder'sSmoothing~Triangular~Adaptive~Modified~PivotPoint"+"|"+getType()
                +"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("PriceBarOne")+"#|"+5003+"|"+1+"|"+"0"+"|"+m_nLTPFirstBar1+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]
                +"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("PriceBarTwo")+"#|"+5003+"|"+1+"|"+"1"+"|"+m_nLTPFirstBar2+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]
                +"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("PriceBarThree")+"#|"+5003+"|"+1+"|"+"2"+"|"+m_nLTPFirstBar3+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]
                +"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("PriceBarFour")+"#|"+5003+"|"+1+"|"+"3"+"|"+m_nLTPFirstBar4+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]
                +"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("WeightageOne")+"#|"+5003+"|"+1+"|"+"4"+"|"+m_nWeightageOne+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]
                +"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("WeightageTwo")+"#|"+5003+"|"+1+"|"+"5"+"|"+m_nWeightageTwo+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]
                +"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("WeightageThree")+"#|"+5003+"|"+1+"|"+"6"+"|"+m_nWeightageThree+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]
                +"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("WeightageFour")+"#|"+5003+"|"+1+"|"+"7"+"|"+m_nWeightageFour+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]
                +"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("PeriodOne")+"#|"+5003+"|"+1+"|"+"8"+"|"+m_nPeriodOne+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]
                +"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("PeriodTwo")+"#|"+5003+"|"+1+"|"+"9"+"|"+m_nPeriodTwo+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]
                +"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("PeriodThree")+"#|"+5003+"|"+1+"|"+"10"+"|"+m_nPeriodThree+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]
                +"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("PeriodFour")+"#|"+5003+"|"+1+"|"+"11"+"|"+m_nPeriodFour+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]
                +"|"+m_objDashPattern[1];

        return strComponentList;
    }

    /*
        Removes this indicator, either its whole plotter or its entry in the plotter's configuration.
     */
    public void deleteIndicator()
    {
        // A standalone indicator owns its plotter, so the whole plotter is deleted. A study is
        // only detached from its host plotter.
        if(m_nStudyORIndicator==1)
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        else
        {
            // The table and config entries are removed before the plotter's min/max is recomputed
            // and it restarts. This keeps the deleted study out of the new range.
            m_objPlotter.setCheckRepaint(1);
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(this);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(toString(), false, this);
            m_objMainFrameClass.tableDispose();
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);//set the false value of hide boolean of respective indicator on the plotter.
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
            m_objPlotter.m_objGeneralizeConfigFrame.setSize(480,500);
        }
    }

    /**
     * getIndicatorsColor() returns the color objects of Indicator.
     *
     * @return the array of colors of the chart.
     */

    public Color[] getIndicatorsColor()
    {
        // Only the first two of the five slots are filled. The same array is returned on every
        // call, so callers share it.
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    /**
     * setIndicatorName() sets the name of the indicator when it is used as a study.
     */

    public void setIndicatorName(String a_strString)
    {
        // The name is kept only for a study. A standalone indicator always reports toString() as
        // its name.
        if(m_nStudyORIndicator==0)
            m_strIndicatorName = a_strString;
    }

    public void setStudiesUsed(Plotter a_objPlotter,GeneralConfigFrameInterface a_strConfigFrame){}

    public int getChartType()
    {
        // A study draws with chart type 0, whatever template type is stored.
        if(m_nStudyORIndicator==1)
            return m_nChartTemplateType;
        else
            return 0;
    }

    public int getYAxisData(){
        return m_nYAxisData;
    }

    public void createHorizontalLine() {

    }

    public Vector getIndicatorVector()
    {
        return m_objKSTOscVector;
    }

    public Vector getNewPlotterIndicatorVector()
    {
        return m_objKSTOscVector;
    }
    
    public void setIndicatorMaxMinValue(float a_nKSTMin,float a_nKSTMax)
    {
       m_nKSTMax=a_nKSTMax;
        m_nKSTMin=a_nKSTMin;
    }
    
    
    public float getIndicatorMax()
    {
      return  m_nKSTMax;
    }
    
    public float getIndicatorMin()
    {
      return  m_nKSTMin;
    }

    public float getNearestLocation(int a_nIndex,float a_nLocation)
    {
        // Reads the element before a_nIndex, so a_nIndex must be at least 1 and at most the vector
        // size. Otherwise get throws.
        return ((float[]) m_objKSTOscVector.get(a_nIndex-1))[0];
    }


    public String[] getOperandNamesList(){
        return new String[]{toString()};
    }

    public int[] getOperandDataIndexsList(){
        return new int[]{0};
    }

    public float getValue(int a_nIndex,int a_nType)
    {
        // Out-of-range indexes return the sentinel 1e-11F instead of throwing. Callers must treat
        // that value as "no data".
        if((a_nIndex >= 0) && (a_nIndex <= m_objKSTOscVector.size()-1))
            return ((float[]) m_objKSTOscVector.elementAt(a_nIndex))[a_nType];
        return 1e-11F;
    }

    public int getCount()
    {
        if(m_nStudyORIndicator==1)
            return 0;
        else
        {
            // A study named exactly toString() is the first instance and counts as 0.
            if(toString().equalsIgnoreCase(m_strIndicatorName))
                return 0;
            else
            {
                // The count is the numeric suffix after toString(). For example, a name of
                // toString()+"3" gives 3. A non-numeric suffix throws NumberFormatException.
                return Integer.valueOf(m_strIndicatorName.substring(toString().length(),m_strIndicatorName.length())).intValue();
            }
        }
    }

    public String getIndicatorName()
    {
        if(m_nStudyORIndicator==1)
            return toString();
        else
            return m_strIndicatorName;
    }

    public float getValue(int a_nIndex, int a_nType, int a_nFirst, int a_nLast)
    {
        // a_nIndex is relative to a_nFirst. The range check applies to the absolute position
        // a_nFirst+a_nIndex.
        if((a_nIndex >= 0) && ((a_nFirst+a_nIndex) <= m_objKSTOscVector.size()-1))
            return ((float[]) m_objKSTOscVector.get(a_nFirst+a_nIndex))[a_nType];
        return 1e-11F;
    }

    public void createSupportIndicators(GeneralizeConfigFrame a_objGeneralizeConfigFrame){

    }
    
    public GeneralConfigFrameInterface getMainIndicator()
    {
        return this;
    }

    public void clearAllVector()
    {
        m_objKSTOscVector.clear();
    }

    public float[] getPeriodArray()
    {
        float nPeriodArray[]=new float[1];
        // The single period is returned as a one-element float array.
        nPeriodArray[0] =m_nKSTOscillatorPeriod;
        return nPeriodArray;
    }
    public void setCheckFlag(boolean a_bValue,int a_nFrameIdentifier)
    {
        // Only identifier 100 persists settings. Other identifiers are ignored.
        if(a_nFrameIdentifier == 100)
        {
            m_bDefaultValues = a_bValue;
            // Keys and values are parallel arrays: entry i of one pairs with entry i of the other.
            // Reordering or inserting in only one array stores values under the wrong keys.
            String[] PropertiesKeys = {"Uptrend Color","Downtrend Color","Width","Dash0","Dash1",
                                       "Chart Type","Indicator Type","PriceBarOne","PriceBarTwo","PriceBarThree","PriceBarFour","WeightageOne","WeightageTwo","WeightageThree"," WeightageFour","PeriodOne","PeriodTwo","PeriodThree","PeriodFour","SetDefault",
                                       "Point Size"};
            Object[] PropertiesValue = {m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],
                                        m_nChartTemplateType,m_nKSTOscillatorType,m_nLTPFirstBar1,m_nLTPFirstBar2,m_nLTPFirstBar3,m_nLTPFirstBar4,m_nWeightageOne,m_nWeightageTwo,m_nWeightageThree,m_nWeightageFour,m_nPeriodOne,m_nPeriodTwo,m_nPeriodThree,m_nPeriodFour,m_bDefaultValues,
                                        m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass,PropertiesKeys,PropertiesValue,"KSTOscillator");
        }
    }

    public boolean getCheckFlag(int a_nFrameIdentifier)
    {
        return m_bDefaultValues;
    }

    public void setChartTemplateType(int a_nChartTemplateType)
    {
        m_nChartTemplateType = a_nChartTemplateType;
    }

    public int getChartTemplateType()
    {
        return m_nChartTemplateType;
    }

    private float getOHLCPricePoint(Vector<Tick> a_objTickVector, int a_nIndex)
    {
        float nValue=0;
        // m_nOHLCIndex 0..3 selects Close (LTP), Open, High or Low. Any other value yields 0.
        if (m_nOHLCIndex == 0)
            nValue = a_objTickVector.elementAt(a_nIndex).m_nLTP;
        if (m_nOHLCIndex == 1)
            nValue = a_objTickVector.elementAt(a_nIndex).m_nOpen;
        if (m_nOHLCIndex == 2)
            nValue = a_objTickVector.elementAt(a_nIndex).m_nHigh;
        if (m_nOHLCIndex == 3)
            nValue = a_objTickVector.elementAt(a_nIndex).m_nLow;
        return nValue;
    }
}
