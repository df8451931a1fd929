package Chart;

/**
 * A chart indicator that can be drawn on a plotter, keep its own min and max values, and be saved
 * as a template string.
 */
interface Indicator extends Template{
    public String toString();
    public void draw(java.awt.Graphics pLdPaint, java.util.Vector sharesData, int yData, int inLeftPaddingWidth, int inDrawingWidth, int ChartPlusXHeight, int inCurrentPlotterNo, float fLTPMin, float fLTPMax, int inStartIndexOnChart);
    public void computeCoordinates(java.awt.Graphics g, java.util.Vector vObj, int index, int startX, int width, int height, int a1, float b1, float b2, int val, java.util.Vector<Tick> structVect);
    public int getPeriod();
    public int getType();
    public void setLTPMin(float fMinValue);
    public void setLTPMax(float fMaxValue);
    public String[] getArray(int inPeriod);
    public java.util.Vector getIndicatorVector();
    public void setIndicatorMaxMinValue(float fMaxValue, float fMinValue);
    /**
     * Returns the maximum value computed by the indicator.
     */
    public float getIndicatorMax();//come from indicator
    /**
     * Returns the minimum value computed by the indicator.
     */
    public float getIndicatorMin();//come from indicator
    public  void setComputeFlag(boolean flag);
    public void createSupportIndicators(GeneralizeConfigFrame m_objCreateIndicatorsFrame);
    public float getValue(int i, int index, int nCurrPeriod, int flag);
    public void clearAllVector();
    public float[]  getPeriodArray();
    public java.util.Vector computeCoordinates(java.util.Vector<Tick> structVect, int index, int startX, int width, int height, int a1, float b1, float b2);
    public void showPopMenu(java.awt.event.MouseEvent e, Plotter plotterref);
    public String valueAt(int index, int data, int serietype);
    public void createHorizontalLine();
    public float getNearestLocation(int data, float height);
    public int getChartType();
    public int getYAxisData();
    public java.util.Vector getNewPlotterIndicatorVector();
    public String getIndicatorString();
}
