/*
 * Declares what a harmonic drawing tool provides on top of Template: screen-coordinate conversion,
 * drawing with the same parameters as the other chart tools' drawTools, numbered check flags,
 * property setup, background color, slider control and a link to its HarmonicsScannerClass.
 */
package Chart;

import java.awt.Color;
import java.awt.Graphics;
import java.util.List;
import java.util.Vector;

public interface HarmonicsInterface extends Template{

public int computeXCordinate(float _x1, int __x1);
public int computeYCoordinate(float _y1, float minny1, float maxny1);
public void drawTools(Vector vector, Graphics g, int[] nRef, float[] yRef, float nPx, float nPy,float nGlobalMin,boolean bAllPoints,int nWidth,int nHeight,Color unselectColor, Color selectColor,int nPointsPlaced,Plotter objPlotter);
public String getIndicatorClassName();
/**
 * type selects which flag is set; getCheckFlag reads the flag chosen by the same number.
 */
public void setCheckFlag(boolean defaultValues,int type);
public boolean getCheckFlag(int type);
public void generalizeFrameDispose();
public void setAllIndexInDateOrTimeFormat();
public List getLatestList();
public void setHighlightedColorforSelect(boolean m_bIsHighlightedForClone);
public void setToolParamenters(ChartTypes objChartTypes,String templateName);
public void initializationVariablesForProperties(TGraph objTGraph);
public void setToolsBackground(int clr);
public void setSliderNumber(int SliderValue, int SliderNo, boolean FibonacciNumberVisible);
public void setToolsClassName(HarmonicsScannerClass objScannerTool);
public  int[] getToolBackgroundColorValue();
}
