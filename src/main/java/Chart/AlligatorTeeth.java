/*
 * Implements the teeth line of an alligator indicator. Its own period, offset, colours, width,
 * dash pattern and chart type are kept here, while the shared state lives on the owning Alligator:
 * study-or-indicator mode, OHLC source, average type, fast and slow SC periods and the computed
 * teeth vector. The constructor loads every setting from the main frame's properties. The config
 * frame reads getComponentsList to build its controls and calls back setPeriod, setColor,
 * setMethodType and setWidthAndStyle, which update fields and repaint through the plotter.
 * setGeneralConfigPanel must run before those setters, since they all use m_objPlotter.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Vector;

public class AlligatorTeeth implements GeneralConfigFrameInterface,StudyOrIndicator,Indicator
{

    /**
     * Both colours are replaced together by setColor and reported in slots 0 and 1 by
     * getIndicatorsColor.
     */
    Color m_objUpTrendColor, m_objDownTrendColor;
    float m_nLineWidth;
    /**
     * Built from m_nLineWidth and m_objDashPattern; the constructor and setWidthAndStyle rebuild
     * it whenever either changes, so the three stay in step.
     */
    BasicStroke m_objLineStyle;
    /**
     * getComponentsList reads entries 0 and 1, so any array stored here needs at least two
     * elements.
     */
    float[] m_objDashPattern;
    private Plotter m_objPlotter;
    private TGraph m_objMainFrameClass;
    /**
     * The same array is returned on every getIndicatorsColor call, so callers share it. Only slots
     * 0 and 1 are ever filled and the rest stay null.
     */
    private Color[] m_objColor = new Color[5];
    /**
     * Owning alligator whose fields this class reads and writes directly.
     */
    private Alligator m_objAlligatorJow;
    int m_nChartTemplateType;
    private String m_strIndicatorName = "";
    /**
     * Kept in step with the "AlligatorJaw_AlligatorTeethSetDefault" property and with setCheckFlag
     * for type 100.
     */
    boolean m_bDefaultValues;
    public int m_nPrevChartTemplateType;
    public int m_nPointChartSize;
    /**
     * The initial 1 is always overwritten by the constructor, whose property default is 8.
     */
    public int m_nAlligatorTeethPeriod = 1;
    public int m_nAlligatorTeethOffsetPeriod = 0;

    /**
     * The owner's main frame must already be set. loadProperties runs before any lookup so the
     * reads below see the loaded values. A malformed stored value makes Float.valueOf or
     * Integer.valueOf throw NumberFormatException.
     */
    public AlligatorTeeth(Alligator  objAlligatorJow) {
        m_objMainFrameClass = objAlligatorJow.m_objMainFrameClass;
        m_objMainFrameClass.loadProperties();
        m_objAlligatorJow = objAlligatorJow;

        // The dash array has to exist before the stroke is built, because BasicStroke takes it as
        // an argument.
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("AlligatorJaw_AlligatorTeethDash0", String.valueOf(1f)));
        m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("AlligatorJaw_AlligatorTeethDash1", String.valueOf(1f)));
        // When a key is missing, both colours fall back to the string form of Color.RED, which
        // GeneralMethods parses.
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties,"AlligatorJaw_AlligatorTeethUptrend Color", String.valueOf(Color.RED));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties,"AlligatorJaw_AlligatorTeethDowntrend Color", String.valueOf(Color.RED));
        m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("AlligatorJaw_AlligatorTeethWidth", String.valueOf(.7f)));
        // Uses a miter limit of 10 and a dash phase of 0. BasicStroke throws
        // IllegalArgumentException for a negative width or for dash entries that are negative or
        // all zero.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("AlligatorJaw_AlligatorTeethChart Type", String.valueOf(1)));
        m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("AlligatorJaw_AlligatorTeethPoint Size", String.valueOf(0)));
        // This key lacks the "AlligatorTeeth" part that the neighbouring keys carry.
        m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("AlligatorJaw_Previous Chart Type", String.valueOf(1)));
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("AlligatorJaw_AlligatorTeethSetDefault", String.valueOf(false)));
        m_nAlligatorTeethPeriod=Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("AlligatorJaw_AlligatorTeethPeriod", String.valueOf(8)));
        // Asian charts ignore any stored offset and always use 0.
        if(!m_objMainFrameClass.m_bAsianChartFlag)
        m_nAlligatorTeethOffsetPeriod = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("AlligatorJaw_AlligatorTeethOffsetPeriod", String.valueOf(0)));
        else
         m_nAlligatorTeethOffsetPeriod = 0;
    }

    //This method is used to set the chart
    public void setChartTemplateType(int nChartType)
    {
        // Unlike the other setters, this one does not repaint.
        m_nChartTemplateType = nChartType;
    }

    //This method is used to set the plotter
    public void setGeneralConfigPanel(Plotter objPlotter)
    {
        m_objPlotter = objPlotter;
    }

    /**
     * Stores the caller's dash array reference itself and rebuilds the stroke. It needs the
     * plotter to be set first.
     */
    public void setWidthAndStyle(float nLineWidth, float[] nDashPattern)
    {
        m_nLineWidth = nLineWidth;
        m_objDashPattern = nDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        m_objPlotter.start();
    }

    //This method is used to set the period of the indicator
    public void setPeriod(float[] nValue,int indexValue)
    {
        // indexValue matches the index embedded in each control of getComponentsList. 0 sets the
        // teeth period from nValue[0], and 3 sets the offset from nValue[3], so the array then
        // needs four elements. Every other index goes to the alligator. For example, ({13,0,0,5},
        // 3) sets the offset to 5 and leaves the period alone. The casts truncate, so 8.9 becomes
        // 8.
        if(indexValue==0)
          m_nAlligatorTeethPeriod=(int)nValue[0];
        else if(indexValue==1)
          m_objAlligatorJow.setPeriod(nValue, indexValue);
        else if(indexValue==3)
            m_nAlligatorTeethOffsetPeriod=(int)nValue[indexValue];
        else
        m_objAlligatorJow.setPeriod(nValue, indexValue);

        // Mode 1 draws the alligator in its own plotter. There, every indicator in the plotter is
        // marked for recompute before the teeth are recomputed over the whole data range with the
        // plotter's current size and offsets.
        if (m_objAlligatorJow.m_nStudyORIndicator == 1)
        {
            for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                ((Indicator) (m_objPlotter.m_objIndicatorConfigListVector.get(i))).setComputeFlag(true);
            }
            Vector objIndicatorVector = new Vector();
            // The alligator's calc-period flag is raised before recomputing or rescaling, in both
            // branches.
            m_objAlligatorJow.m_bSetCalcPeriod = true;
            objIndicatorVector= computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nAlligatorTeethPeriod, m_objPlotter.m_nPx,m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(objIndicatorVector);
            m_objPlotter.start();
        } else {
            m_objAlligatorJow.m_bSetCalcPeriod = true;
            // In overlay mode there is no recompute here. The plotter's range is refreshed from
            // the alligator, then the scroll values, then the display is repainted.
            m_objPlotter.setIndicatorMaxMin(m_objAlligatorJow);
            m_objPlotter.setNewPlotterMinMax();
            m_objMainFrameClass.scroll_Value_Update(true);
            m_objPlotter.start();
        }
    }

    /**
     * indexValue is ignored, and objColor needs at least two entries.
     */
    public void setColor(Color[] objColor,int indexValue)
   {
       m_objUpTrendColor = objColor[0];
       m_objDownTrendColor = objColor[1];
       m_objPlotter.start();
    }

      //This method is used to apply the point size, chart type or OHLC selection
       public void setMethodType(int nOHLCIndex,int Index)
    {
        // Index 9 sets the point size to 2n+2, so selection 0 gives 2, 1 gives 4 and 3 gives 8.
        if(Index==9)
        {
           m_nPointChartSize=nOHLCIndex+nOHLCIndex+2;
          m_objPlotter.start();
        }
        else
        {
            // Study mode handles Index 0, 1 and 3. Any other Index does nothing in either mode.
            if (m_objAlligatorJow.m_nStudyORIndicator == 1)
            {
             if(Index==0)
             {
               // Index 0 turns the chosen entry into a chart template type and rebuilds the config
               // frame, using the class name both as the class and as the title.
               m_nChartTemplateType=GeneralMethods.setChartType(nOHLCIndex);
               GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, (GeneralConfigFrameInterface)this);
               m_objPlotter.setNewPlotterMinMax();
               m_objPlotter.start();
             }
             else if(Index==1)
             {
                 // The OHLC source sits on the alligator, so all three of its lines share it. The
                 // recompute then follows the same steps as setPeriod.
                 m_objAlligatorJow.m_nOHLCIndex=nOHLCIndex;
                  for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                    ((Indicator) (m_objPlotter.m_objIndicatorConfigListVector.get(i))).setComputeFlag(true);
                 }
                 Vector objIndicatorVector = new Vector();
                 m_objAlligatorJow.m_bSetCalcPeriod = true;
                  objIndicatorVector= computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nAlligatorTeethPeriod, m_objPlotter.m_nPx,m_objPlotter.m_nPy);
                  m_objPlotter.getDataToPlot(objIndicatorVector);
                  m_objPlotter.start();

             }
             else if(Index==3)
            {
              // Index 3 (the average type) is handled entirely by the alligator.
              m_objAlligatorJow.setMethodType(nOHLCIndex,Index);
            }
            }

            else
            {
            if (Index == 0)
            {
                m_nChartTemplateType = GeneralMethods.setChartType(nOHLCIndex);
                // Recording the new type as the previous type lets getPreviousChartTemplateType
                // fall back to it while the current type is 7.
                m_nPrevChartTemplateType = m_nChartTemplateType;
                // In overlay mode the frame is titled with the plotter's main indicator name.
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, (GeneralConfigFrameInterface)this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (Index == 1) {

                m_objAlligatorJow.m_nOHLCIndex = nOHLCIndex;
                // Overlay mode sets no compute flags on other indicators; it only raises the
                // alligator flag and rescales.
                m_objAlligatorJow.m_bSetCalcPeriod = true;
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();

            } else if (Index == 3) {
                m_objAlligatorJow.setMethodType(nOHLCIndex, Index);

            }
            
        }
        }
    }

     /**
      * Builds the '#|'-separated descriptor that the config frame turns into controls. In each
      * 5003 entry, the third field is the index later passed to setPeriod: 0 for the period, 3 for
      * the offset, and 1 and 2 for FastSC and SlowSC. The value comes next, then a pair of limits:
      * 1 to Integer.MAX_VALUE for periods and 0 to 20 for the offset. After those come the width
      * and the two dash entries. In 5004 entries, the third field is the Index passed to
      * setMethodType: 0 for chart type, 1 for OHLC and 3 for average type.
      */
     public String getComponentsList()
    {

        // The position of the current type within strChartTypes, sent as the selected entry.
        int nChartTypeIndex=GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
         String strChartTypes="Line~Histogram~Mountain~Points~Invisible~Histogram Line";

        // Re-read on every call, replacing any value set through setCheckFlag that has not been
        // written to the properties.
        m_bDefaultValues=Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("AlligatorJaw_AlligatorTeethSetDefault",String.valueOf(false)));
        String strOutputString = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);

        // Asian mode leaves out the offset control, matching the constructor's forced 0.
        if(!m_objMainFrameClass.m_bAsianChartFlag){
        strOutputString = strOutputString + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Period")+"#|"
                +5003+"|1|0|"+m_nAlligatorTeethPeriod+"|1|"
                +Integer.MAX_VALUE
                + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("OffSet Period") + "#|"
                + 5003 + "|1|3|" + m_nAlligatorTeethOffsetPeriod + "|0|20|"
                + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];
        }
        else{
              strOutputString = strOutputString + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Period")+"#|"
                +5003+"|1|0|"+m_nAlligatorTeethPeriod+"|1|"
                +Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1];
            }

 
        // Type 5 is the sixth entry of the type list ("A" in getIndicatorPeriodString). It adds
        // the FastSC and SlowSC controls, which setPeriod forwards to the alligator.
        if (m_objAlligatorJow.m_nAlligatorJowType == 5) {

            strOutputString = strOutputString + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("FastSC") + "#|" + 5003 + "|1|"
                    + "1" + "|" + m_objAlligatorJow.m_nFastSCPeriod + "|" + "1|" + Integer.MAX_VALUE
                    + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]
                    + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("SlowSC") + "#|" + 5003 + "|1|" + "2"
                    + "|" + m_objAlligatorJow.m_nSlowSCPeriod + "|1|" + Integer.MAX_VALUE + "|"
                    + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];
        }


        // The order of the type list matches codes 0 to 7 in getIndicatorPeriodString.
        strOutputString = strOutputString + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("IndicatorType") +
                         "#|" + 5004 + "|0|3|" + "Simple~Exponential~Weighted~Wilder'sSmoothing~Triangular~Adaptive~Modified~PivotPoint" + "|" + m_objAlligatorJow.getType() +
                        "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|0|0|" +
                         strChartTypes + "|" + String.valueOf(nChartTypeIndex);

        // In overlay mode the OHLC choice is offered only when the plotter's main object is one of
        // the listed chart kinds. Study mode always offers it.
        if (m_objAlligatorJow.m_nStudyORIndicator == 0 && (m_objPlotter.m_objIndicatorObject instanceof LTPChart || m_objPlotter.m_objIndicatorObject instanceof Price || m_objPlotter.m_objIndicatorObject instanceof Renko || m_objPlotter.m_objIndicatorObject instanceof Kagi || m_objPlotter.m_objIndicatorObject instanceof PointAndFigure ||m_objPlotter.m_objIndicatorObject instanceof ThreeLineBreak || m_objPlotter.m_objIndicatorObject instanceof RangeBar)) {

            strOutputString = strOutputString + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|" + 5004 + "|0|" + 1 + "|"
                    + "Close~Open~High~Low~(H+L)/2" + "|" + m_objAlligatorJow.m_nOHLCIndex;
        } else if (m_objAlligatorJow.m_nStudyORIndicator == 1) {

            strOutputString = strOutputString + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|" + 5004 + "|0|" + 1 + "|"
                    + "Close~Open~High~Low~(H+L)/2" + "|" + m_objAlligatorJow.m_nOHLCIndex;
        }
            return strOutputString;
    }

     //This method is used to delete the indicator
    public void deleteIndicator()
    {

        // Study mode drops the whole plotter. Overlay mode removes the alligator, its lips and
        // this teeth line from the plotter lists and config hashes before the min/max refresh, so
        // the new range is computed without them.
        if (m_objAlligatorJow.m_nStudyORIndicator == 1)
        {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        }
       else
       {
        m_objMainFrameClass.m_objDisplayTable.removeAllRows();

        m_objPlotter.m_objIndicatorConfigListVector.remove(m_objAlligatorJow);
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objAlligatorJow.m_objAlligatorLips);
         m_objPlotter.m_objSupportIndicatorsVector.remove(this);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objAlligatorJow.toString(), false, m_objAlligatorJow);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objAlligatorJow.m_objAlligatorLips.toString(), false, m_objAlligatorJow.m_objAlligatorLips);

        m_objMainFrameClass.tableDispose();
        m_objMainFrameClass.setOffset(0);

        GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
        m_objPlotter.setNewPlotterMinMax();
        m_objMainFrameClass.scroll_Value_Update(true);
        m_objPlotter.start();
       }
   }

    /**
     * Refills the shared array on each call, so later setColor changes show up in arrays returned
     * earlier.
     */
    public Color[] getIndicatorsColor()
   {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    public float getWidth()
    {
        return m_nLineWidth;
    }

    public float[] getDashPattern()
   {
        return m_objDashPattern;
    }

    /**
     * Study mode uses a fixed name. Otherwise the name given to setIndicatorName is used, which is
     * empty until set.
     */
    public String getIndicatorClassName()
    {
        if (m_objAlligatorJow.m_nStudyORIndicator == 1) {
            return "AlligatorTeeth";
        }
        else
            return m_strIndicatorName;
    }

    public void computeLastTick(Vector<Tick> data)
    {

    }

    public void setIndicatorName(String string)
    {
        // Ignored in study mode, where the name is fixed.
        if (m_objAlligatorJow.m_nStudyORIndicator == 0) {
            m_strIndicatorName=string;
        }
    }

   public void setStudiesUsed(Plotter objplotter, GeneralConfigFrameInterface factoryinterface)
    {
    }

    public String[] getOperandNamesList()
     {
        if(m_objAlligatorJow.m_nStudyORIndicator==1)
        {

        // The [S] suffix marks study-mode operands. The order matches the data indexes 0, 1 and 2
        // from getOperandDataIndexsList.
        return new String[]{"AlligatorJow[S]","AlligatorTeeth[S]","AlligatorLips[S]"};
        }
          else
       return new String[]{"AlligatorJow","AlligatorTeeth","AlligatorLips"};
       
    }

    public int[] getOperandDataIndexsList()
    {

        return new int[]{0,1,2};
         
    }

    public float getValue(int nIndex, int nDataIndex) {
        return 0;
    }

    public int getCount()
    {
        return 0;
    }

   public String getIndicatorName()
    {
        if (m_objAlligatorJow.m_nStudyORIndicator == 1)
       {
          return "AlligatorTeeth[S]";
       }
        else
        return m_strIndicatorName;

    }

    public String toString()
    {
        if (m_objAlligatorJow.m_nStudyORIndicator == 1)
       {
         return "AlligatorTeeth[S]";
       }
        return "AlligatorTeeth";
    }

    public GeneralConfigFrameInterface getMainIndicator()
    {
        return m_objAlligatorJow;
    }

    //This method is used to set the flag
    public void setCheckFlag(boolean bFlag,int Type)
    {
       // Only type 100 is handled; it stores the flag here and passes it on to the alligator.
       if(Type==100)
        {
          m_bDefaultValues = bFlag;    
          m_objAlligatorJow.setCheckFlag(m_bDefaultValues,Type);  
        }
    }

    //This method is used to get the flag
    public boolean getCheckFlag(int Type)
   {
        // Type is ignored; there is a single flag.
        return m_bDefaultValues;
    }

    public int getChartTemplateType()
    {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int nType)
    {
        m_nPrevChartTemplateType = nType;
    }

    public int getPreviousChartTemplateType()
    {
        // Type 7 falls back to the stored previous type. For example, current 7 with previous 1
        // gives 1, and current 3 gives 3.
        if (m_nChartTemplateType != 7)
            return m_nChartTemplateType;
        return m_nPrevChartTemplateType;
    }

    public int getStudyOrIndicatorType()
    {
        return m_objAlligatorJow.m_nStudyORIndicator;
    }

    public int getActualTypeOfStudyOrIndicator()
    {
        // Maps mode 0 to 0 and every other mode to 2.
        if (m_objAlligatorJow.m_nStudyORIndicator == 0)
            return 0;
        return 2;
    }

    public void draw(Graphics objGraphics, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    //The teeth line is a moving average of the teeth period using the alligator's average type
    public void computeCoordinates(Graphics objGraphics, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objTickData)
    {
        // A fresh MovingAverage is built on each call, so no earlier results carry over. The teeth
        // period is used in place of the nPeriod argument, the alligator's type is passed as the
        // average type, and no offset is applied here. The result goes onto the alligator, where
        // getIndicatorVector reads it.
        m_objAlligatorJow.m_objMovingAverageTeeth = new MovingAverage();
        m_objAlligatorJow.m_objMovingAverageTeeth.m_nMovingAveragePeriod = m_nAlligatorTeethPeriod;
        m_objAlligatorJow.m_objMovingAverageTeeth.m_nOHLCIndex = m_objAlligatorJow.m_nOHLCIndex;
        m_objAlligatorJow.m_objMovingAverageTeeth.computeCoordinates(objGraphics, objData, nWidth, nHeight, nStartIndex, nEndIndex, m_nAlligatorTeethPeriod, nPx, nPy, m_objAlligatorJow.m_nAlligatorJowType, null);
        m_objAlligatorJow.m_objAlligatorTeethVector = m_objAlligatorJow.m_objMovingAverageTeeth.getIndicatorVector();
    }

    public int getPeriod()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int getType()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setLTPMin(float nMin)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setLTPMax(float nMax)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public String[] getArray(int nIndex)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public Vector getIndicatorVector()
    {
        return m_objAlligatorJow.m_objAlligatorTeethVector;
    }

    public void setIndicatorMaxMinValue(float nMin, float nMax)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public float getIndicatorMax()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public float getIndicatorMin()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setComputeFlag(boolean bFlag)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void createSupportIndicators(GeneralizeConfigFrame objFrame)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void clearAllVector()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public float[] getPeriodArray()
    {
        // Holds one element normally. For type 5 it becomes [teeth period, FastSC, SlowSC], the
        // same order as the descriptor's period controls.
        float[] nPeriods = new float[1];
        nPeriods[0] = m_nAlligatorTeethPeriod;
        if (m_objAlligatorJow.m_nAlligatorJowType == 5)
        {
            nPeriods = new float[3];
            nPeriods[0] = m_nAlligatorTeethPeriod;
            nPeriods[1] = m_objAlligatorJow.m_nFastSCPeriod;
            nPeriods[2] = m_objAlligatorJow.m_nSlowSCPeriod;
        }
        return nPeriods;
    }

    public Vector computeCoordinates(Vector<Tick> objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy)
    {
        return null;
    }

    public void showPopMenu(MouseEvent objEvent, Plotter objPlotter)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void createHorizontalLine()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public float getNearestLocation(int nIndex, float nValue)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int getChartType()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int getYAxisData()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public Vector getNewPlotterIndicatorVector()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public String saveConfigurationString()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void loadTemplateObject(String strTemplate, TGraph objGraph)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public String getIndicatorPeriodString()
    {
        // Type codes 1 to 7 map to abbreviations and any other code gives "S". OHLC codes 1 to 4
        // map likewise and any other gives "C". For example, period 8, OHLC 2 and type 1 give
        // "[8,H,E]".
        String strType = "S";
        if (m_objAlligatorJow.m_nAlligatorJowType == 1)
            strType = "E";
        else if (m_objAlligatorJow.m_nAlligatorJowType == 2)
            strType = "We";
        else if (m_objAlligatorJow.m_nAlligatorJowType == 3)
            strType = "Wi";
        else if (m_objAlligatorJow.m_nAlligatorJowType == 4)
            strType = "T";
        else if (m_objAlligatorJow.m_nAlligatorJowType == 5)
            strType = "A";
        else if (m_objAlligatorJow.m_nAlligatorJowType == 6)
            strType = "M";
        else if (m_objAlligatorJow.m_nAlligatorJowType == 7)
            strType = "P";

        String strOHLC = "C";
        if (m_objAlligatorJow.m_nOHLCIndex == 1)
            strOHLC = "O";
        else if (m_objAlligatorJow.m_nOHLCIndex == 2)
            strOHLC = "H";
        else if (m_objAlligatorJow.m_nOHLCIndex == 3)
            strOHLC = "L";
        else if (m_objAlligatorJow.m_nOHLCIndex == 4)
            strOHLC = "(H+L)/2";

        return "[" + m_nAlligatorTeethPeriod + "," + strOHLC + "," + strType + "]";
    }

    public float getValueForPivotpointIntraDay(int nIndex, int nAddIndex)
    {
        return 0;
    }

    public String getIndicatorString()
    {
        return "";
    }

}
