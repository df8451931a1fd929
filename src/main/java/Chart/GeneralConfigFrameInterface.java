/*
 * Declares what a chart indicator or tool must offer so the configuration widgets can drive it.
 * Combo boxes, spinners and text fields push width, dash pattern, period, colour and method type
 * into it through the setters, and read the current values back through the getters.
 */
package Chart;

import java.awt.Color;
import java.util.Vector;

interface GeneralConfigFrameInterface {

     public void setGeneralConfigPanel(Plotter m_objPlotter);
     /**
      * Width and dash pattern always arrive together, so a combo box that changes one passes the
      * other back unchanged from getWidth or getDashPattern.
      */
     public void setWidthAndStyle(float width, float[] dashPattern);
     /**
      * Callers fill only period[index] of a new array; every other slot stays zero.
      */
     public void setPeriod(float []period,int index);
     /**
      * Receives the full array from getIndicatorsColor with the entry at component replaced.
      */
     public void setColor(Color []c,int component);
     public void setMethodType(int index,int type);
     public String getComponentsList();
     public void deleteIndicator();
     public Color[] getIndicatorsColor();
     public float getWidth();
     public float[] getDashPattern();
     public String getIndicatorClassName();
     public void setIndicatorName(String IndicatorName);
     public void computeLastTick(Vector<Tick> m_objTicks);
     public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objIndicator);
     public String[] getOperandNamesList();
     public int[] getOperandDataIndexsList();
     /**
      * Value lookups go by bar index and data index (which of the component's values).
      */
     public float getValue(int index,int dataIndex);
     public float getValueForPivotpointIntraDay(int index,int date);
     public int getCount();
     public String getIndicatorName();
     public GeneralConfigFrameInterface getMainIndicator();
     public void setCheckFlag(boolean check, int index);
     public boolean getCheckFlag(int index);
     public void setChartTemplateType(int value);
     public int getChartTemplateType();
     public int getPreviousChartTemplateType();
     public void setPreviousChartTemplateType(int value);


    }
