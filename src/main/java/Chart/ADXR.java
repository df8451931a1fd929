/*
 * Holds the drawing settings (two colors, line width, dash pattern, chart type, point size) and
 * the period of the ADXR line that belongs to an ADX object. The constructor reads these from
 * TGraph.m_objProperties, and the config-frame callbacks change the fields and then call
 * m_objPlotter.start() to redraw. m_objPlotter is null until setGeneralConfigPanel is called, so
 * that call must come before any setter that uses it. Most methods branch on
 * m_objADX.m_nStudyORIndicator: 1 is the study path (name "ADXR" and its own plotter), and 0 is
 * the indicator path (suffix "[I]" and a name from setIndicatorName).
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Vector;

/**
 * Holds the display settings (colors, line style, chart type, period) of the
 * ADXR line belonging to an ADX study or indicator.
 */

class ADXR implements GeneralConfigFrameInterface, StudyOrIndicator
{
   Color m_objUpTrendColor, m_objDownTrendColor;
   float m_nLineWidth;
   BasicStroke m_objLineStyle;
   float m_objDashPattern[];
   private Plotter m_objPlotter;
   private TGraph m_objMainFrameClass;
   /**
    * Five slots are allocated, but only slots 0 and 1 are ever written (by getIndicatorsColor).
    * The same array is returned on every call, so callers share it.
    */
   private Color m_objColor[] = new Color[5];
   private ADX m_objADX;
   int m_nChartTemplateType;

   boolean m_bDefaultValues;
   public int m_nPrevChartTemplateType;

   /**
    * Stays empty unless setIndicatorName runs in indicator mode. The name getters return it only
    * in that mode.
    */
   private String m_strIndicatorName = "";

   protected int m_nPointChartSize;

   /**
    * Creates the ADXR settings for the given ADX object and loads
    * the stored values from the properties.
    * @param objADX the owning ADX object.
    */


   public ADXR(ADX objADX)
   {
       this.m_objADX = objADX;
       this.m_objMainFrameClass = objADX.m_objMainFrameClass;

       // Runs before the property reads below, all of which use TGraph.m_objProperties.
       m_objMainFrameClass.loadProperties();

       // Keys are built by concatenation, for example "ADXR_Uptrend Color". Both colors fall back
       // to String.valueOf(Color.RED) when the key is absent.
       m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "ADXR_Uptrend" + " Color",   String.valueOf(Color.RED));
       m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "ADXR_Downtrend" + " Color",   String.valueOf(Color.RED));

       m_objDashPattern = new float[2];

       // Float.valueOf throws NumberFormatException if a stored value is not numeric. The default
       // of 1.0f gives equal dash and gap lengths.
       m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("ADXR" + "_Dash0", String.valueOf(1.0f))).floatValue();

       m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("ADXR" + "_Dash1", String.valueOf(1.0f))).floatValue();

       m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("ADXR" + "_Width", String.valueOf(0.7f))).floatValue();

       // The stroke uses a miter limit of 10 and a dash phase of 0. BasicStroke rejects a negative
       // width and a dash array that is all zeros or has negative entries.
       m_objLineStyle = new BasicStroke(m_nLineWidth, 
                                        BasicStroke.CAP_SQUARE, 
                                        BasicStroke.JOIN_MITER,
                                        10.0f,
                                        m_objDashPattern,
                                        0.0f
                                       );

       m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("ADXR" + "_Chart Type", String.valueOf(1))).intValue();

        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("ADXR"+ "_Previous Chart Type",String.valueOf(1))).intValue();
        m_nPointChartSize        = Integer.valueOf(TGraph.m_objProperties.getProperty("ADXR" + "_Point Size", String.valueOf(0))).intValue();
        // Boolean.valueOf yields true only for the text "true", ignoring case. Any other stored
        // text leaves the flag false.
        m_bDefaultValues= Boolean.valueOf(TGraph.m_objProperties.getProperty("ADXR_SetDefault", String.valueOf(false))).booleanValue();
   }

    public void setChartTemplateType(int nType)
    {
       m_nChartTemplateType = nType;
    }

    public void setGeneralConfigPanel(Plotter objPlotter)
    {
      m_objPlotter = objPlotter;
    }

   public void setWidthAndStyle(float nWidth, float[] objDashPattern)
   {
      m_nLineWidth = nWidth;
      m_objDashPattern = objDashPattern;

      // BasicStroke is immutable, so the stroke is rebuilt whenever the width or dash changes. The
      // passed array is kept by reference and later returned by getDashPattern.
      m_objLineStyle = new BasicStroke(m_nLineWidth, 
                                        BasicStroke.CAP_SQUARE, 
                                        BasicStroke.JOIN_MITER,
                                        10.0f,
                                        m_objDashPattern,
                                        0.0f
                                       );

      m_objPlotter.start();
   }

   public void setPeriod(float[] nPeriod, int nIndex)
   {
      // On the study path, the period is set, every indicator on the plotter is flagged for
      // recompute, and the ADX coordinates are recomputed over the whole data range (0 to size)
      // and handed to the plotter. The indicator path only sets the period and asks the plotter to
      // refit its max/min for the ADX.
      if(m_objADX.m_nStudyORIndicator == 1)
      {
       // The float is truncated, so 14.9 becomes period 14. Only nPeriod[0] is read, and nIndex is
       // ignored.
       m_objADX.m_nADXPeriod = (int)nPeriod[0];

       for(int i=0;i<m_objPlotter.m_objIndicatorConfigListVector.size();i++)
           ((Indicator)m_objPlotter.m_objIndicatorConfigListVector.get(i)).setComputeFlag(true);


       Vector vecADX = new Vector();
       // The flag is set before computeCoordinates runs, so the computation sees it.
       m_objADX.m_bSaveVector = true;
       vecADX = m_objADX.computeCoordinates(m_objMainFrameClass.m_objData,
                                                  m_objPlotter.getWidth(),
                                                  m_objPlotter.getHeight(),
                                                  0,
                                                  m_objMainFrameClass.m_objData.size(),
                                                  m_objADX.m_nADXPeriod,
                                                  m_objPlotter.m_nPx,
                                                  m_objPlotter.m_nPy
                                                  );
       m_objPlotter.getDataToPlot(vecADX);
       m_objPlotter.start();
      }
      else
      {
       m_objADX.m_nADXPeriod = (int)nPeriod[0];
       m_objADX.m_bSaveVector = true;

       m_objPlotter.setIndicatorMaxMin(m_objADX);
       m_objPlotter.start();
      }
   }

   public void setColor(Color[] objColor, int nIndex)
   {
      // objColor needs at least two entries. Index 0 is the up-trend color and index 1 is the
      // down-trend color.
      m_objUpTrendColor = objColor[0];
      m_objDownTrendColor = objColor[ 1];
      m_objPlotter.start();
   }

    /**
     * nSection 0 changes the chart type, 1 creates an indicator from the price-indicator hash, and
     * 9 sets the point size. Any other section does nothing.
     */
    public void setMethodType(int nIndex,int nSection)
    {
       if(nSection == 0)
       {
           m_nChartTemplateType = GeneralMethods.setChartType(nIndex);

           // In indicator mode the previous type is kept equal to the current one, so
           // getPreviousChartTemplateType cannot return a stale value.
           if(m_objADX.m_nStudyORIndicator == 0)
            m_nPrevChartTemplateType = m_nChartTemplateType;

           GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);

           m_objPlotter.setNewPlotterMinMax();
           m_objPlotter.start();
       }
       else if(nSection == 1)
       {
           // Index 0 creates nothing.
           if(nIndex == 0)
             return;
           // The hash is keyed by the index as text. A missing key becomes the string "null"
           // through String.valueOf.
           m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nIndex))),m_objPlotter);
       }
       else if(nSection == 9)
       {
           // The size is 2·nIndex+2, so list index 3 gives a point size of 8.
           m_nPointChartSize = nIndex + 2 + nIndex;
           
            m_objPlotter.start();
       }
 }

    public String getComponentsList()
    {
        int nType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String ChartTypes = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";

        // The flag is re-read from the properties on each call, which replaces any value set
        // earlier through setCheckFlag.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("ADXR_SetDefault", String.valueOf(false))).booleanValue();

        String strTemp =  GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);

        // Appends two "#|"-separated groups. The first holds the translated "Period" text followed
        // by a 5003 entry carrying the current period, 1, Integer.MAX_VALUE, the width and both
        // dash values. The second holds the "ChartType" text followed by a 5004 entry with the
        // '~'-joined type names and the selected index nType.
        strTemp +=     
        "#|5001|"
        + m_objMainFrameClass.getStringToCorrespondingKey("Period")
        +"#|" + 5003
        +"|" + 1
        +"|" + "0"
        +"|" + m_objADX.m_nADXPeriod
        +"|" + "1"
        +"|" + Integer.MAX_VALUE
        +"|" + m_nLineWidth
        +"|" + m_objDashPattern[0]
        +"|" + m_objDashPattern[1]

        +"#|" + 5001
        +"|"  + m_objMainFrameClass.getStringToCorrespondingKey("ChartType")
        +"#|" + 5004
        +"|" + "0"
        +"|" + "0"
        +"|" + ChartTypes
        +"|" + String.valueOf(nType);

        return strTemp;
    }

/**
    * removes the current indicator.
    *
    */
   public void deleteIndicator()
   {
      // In study mode the whole plotter is deleted. In indicator mode the ADX and its ADXR are
      // removed from this plotter's lists, then the config entry is removed, the plotter's max/min
      // is recomputed and the chart is redrawn.
      if(m_objADX.m_nStudyORIndicator == 1)
        m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
      else
      {
        m_objMainFrameClass.m_objDisplayTable.removeAllRows();
        m_objPlotter.m_objIndicatorConfigListVector.remove(m_objADX);
        m_objPlotter.m_objSupportIndicatorsVector.remove((StudyOrIndicator)m_objADX.m_objADXR);

        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objADX.toString(), false, m_objADX);
        m_objMainFrameClass.tableDispose();
        GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.start();
      }
   }

   /**
    * Returns the colors used for this line.
    * @return an array holding the up trend and down trend colors.
    */

   public  Color[] getIndicatorsColor()
   {
      // The current colors are copied into the shared array on every call, so it always reflects
      // the latest setColor.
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
 
   public String getIndicatorClassName()
   {
       if(m_objADX.m_nStudyORIndicator == 1)
        return "ADXR";
       else
        return m_strIndicatorName;     
   }
   
   public void setIndicatorName(String strName)
   {
       if(m_objADX.m_nStudyORIndicator ==  0)
        m_strIndicatorName = strName;     
   }
   
   /**
    * Returns the names of the operands offered by this line.
    *
    * @return the ADX name and the name of this line.
    */
   public String[] getOperandNamesList()
   {
    if(m_objADX.m_nStudyORIndicator == 1)
     return new String[]{"ADX", toString()};
    else
     return new String[]{"ADX[I]", toString()};    
   }

   /**
    * Returns the data indexes of the operands.
    * @return an integer array containing the operand indexes.
    */
   public int[] getOperandDataIndexsList()
   {
      // The pre-increment makes this {0, 1}, matching the order of the two names from
      // getOperandNamesList.
      int k = 0;
      return new int[]{k, ++k};
   }
   
   public float getValue(int nTickNo,int nIndex)
{
    // Always 0. This line supplies no values of its own.
    return 0;
}

    public int getCount()
    {
        return 0;
    }

   public String getIndicatorName()
   {
    if(m_objADX.m_nStudyORIndicator == 1)
      return "ADXR"; 
    else
      return m_strIndicatorName;
   }
   
   public String toString()
   {
    if(m_objADX.m_nStudyORIndicator == 1)
      return "ADXR";
    else
      return "ADXR[I]";
   }

    public GeneralConfigFrameInterface getMainIndicator()
    {
        return m_objADX;
    }

   // index 100 is the default settings check box
   public void setCheckFlag(boolean bDefaultValues, int nIndex)
   {

      // Only index 100 is handled. The flag is forwarded to the ADX so both objects hold the same
      // value.
      if(nIndex==100)
      {
         m_bDefaultValues = bDefaultValues;
         m_objADX.setCheckFlag(bDefaultValues,nIndex);
      }
   }

   public boolean getCheckFlag(int nIndex)
   {
      // nIndex is ignored, and the single flag is returned for every index.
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
        // When the current type is 7, the stored previous type is returned. Any other current type
        // is returned as is.
        if(m_nChartTemplateType != 7)
            return  m_nChartTemplateType;
        else
            return m_nPrevChartTemplateType;
    }

    public int getStudyOrIndicatorType()
    {
        return m_objADX.m_nStudyORIndicator;
    }
   public int getActualTypeOfStudyOrIndicator()
    {
        // Returns 1 in study mode and 3 for any other mode value.
        if(m_objADX.m_nStudyORIndicator == 1)
            return 1;
        else
            return 3;     // 3 used for indicator....
    }
    public void setStudiesUsed(Plotter objPlotter,GeneralConfigFrameInterface objGCF)
   {}

   public void computeLastTick(Vector<Tick> vecData)
{
}

   public float getValueForPivotpointIntraDay(int nElementNo,int nComputingElement) {
      return 0;
   }
}
