/*
 * Declares what chart code needs from an indicator: drawing and coordinate computation over a
 * start-to-end index window with pixel scales nPx and nPy, setting and reading the min/max value
 * range, per-index value and text lookup, and popup menu handling.
 */
package Chart;

interface Indicator extends Template{
    public String toString();
    public void draw(java.awt.Graphics g, java.util.Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag);
    /**
     * Two computeCoordinates overloads exist: this one takes the Graphics and data vector and
     * returns nothing, while the other works from the tick vector alone and returns a Vector.
     */
    public void computeCoordinates(java.awt.Graphics g, java.util.Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, java.util.Vector<Tick> objTicks);
    public int getPeriod();
    public int getType();
    public void setLTPMin(float fMinValue);
    public void setLTPMax(float fMaxValue);
    public String[] getArray(int nIndex);
    public java.util.Vector getIndicatorVector();
    public void setIndicatorMaxMinValue(float fMinValue, float fMaxValue);
    public float getIndicatorMax();//come from indicator
    public float getIndicatorMin();//come from indicator
    public  void setComputeFlag(boolean flag);
    public void createSupportIndicators(GeneralizeConfigFrame m_objCreateIndicatorsFrame);
    /**
     * getValue and valueAt both take the start index and visible count, so results are relative to
     * the visible window.
     */
    public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount);
    public void clearAllVector();
    public float[]  getPeriodArray();
    public java.util.Vector computeCoordinates(java.util.Vector<Tick> objTicks, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy);
    public void showPopMenu(java.awt.event.MouseEvent e, Plotter plotterref);
    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount);
    public void createHorizontalLine();
    public float getNearestLocation(int nIndex, float nValue);
    public int getChartType();
    public int getYAxisData();
    public java.util.Vector getNewPlotterIndicatorVector();
    public String getIndicatorString();
}
