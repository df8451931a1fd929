/*
 * Computes the fourth line of a Rainbow study. The line is a simple, exponential or weighted
 * moving average taken over the values RainbowThree has already produced, stored as one-element
 * float[] entries in m_objRainbowVectorFour that line up index for index with that input. The
 * class also serves the configuration panel for this line: it reads colours, dash pattern, width
 * and chart type from the shared properties and pushes user changes back to the owning Rainbow and
 * its Plotter. Most state lives on the parent: the period, averaging type, study/indicator mode
 * and the input vector. So the constructor taking a Rainbow must be used, and
 * setGeneralConfigPanel must run before any setter that restarts the plotter. A full compute pass
 * must come before the per-tick methods, which extend or replace the last value using the running
 * sum, previous average and weighting denominator that pass leaves behind.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * Implements three chart interfaces. Most of Indicator's drawing and formula methods are stubs;
 * the real work sits in the compute methods and the two last-tick methods.
 */
class RainbowFour implements Indicator, GeneralConfigFrameInterface, StudyOrIndicator
{

  /**
   * Reported through getIndicatorsColor as slots 0 and 1, set from properties in the Rainbow
   * constructor and replaced by setColor.
   */
  Color m_objUpTrendColor, m_objDownTrendColor;
  /**
   * Shared array returned by getIndicatorsColor; only slots 0 and 1 are ever written, so the other
   * three stay null.
   */
  private Color[] m_objColor = new Color[5];
  private Plotter m_objPlotter;  //Plotter reference set in setGeneralConfigPanel method
  private TGraph m_objMainFrameClass;
  /**
   * Rebuilt from m_nLineWidth and m_objDashPattern in the constructor and in setWidthAndStyle, so
   * it always matches those two fields after either runs.
   */
  BasicStroke m_objLineStyle;
  float m_nLineWidth;
  float[] m_objDashPattern;
  /**
   * Display name for indicator mode; setIndicatorName stores it only when the parent is not a
   * study.
   */
  private String m_strIndicatorName = "";
  private Rainbow m_objRainbow;
  /**
   * Given a fresh RainbowThree by the Graphics-based simple average method, while every
   * computation reads the parent's m_objRainbowThree instead.
   */
  RainbowThree m_objRainbowThree;
  int m_nChartTemplateType;
  public int m_nPrevChartTemplateType;
  public int m_nPointChartSize;
  boolean m_bDefaultValues;
  /**
   * Cleared at the end of each full compute pass. setPeriod and setMethodType raise the parent's
   * flag of the same name, not this one.
   */
  boolean m_bSetCalcPeriod = true;
  /**
   * Output series: one float[1] per input entry, with placeholders holding
   * INFOFEED_DEFAULT_Y_VALUE until a window is full. Compute methods replace this field with a new
   * Vector, so a reference obtained earlier from getIndicatorVector stops seeing updates.
   */
  Vector m_objRainbowVectorFour = new Vector();

  /**
   * Running sum of the current simple-average window, and the amount the last step changed it. The
   * per-tick methods subtract that change to undo the last step when the final bar is updated in
   * place rather than appended.
   */
  private float m_nLastLTPSum4 = 0f, m_nDiffLastLTPSum4 = 0f;
  /**
   * Value range of this line. It starts from the last input value and is widened by each computed
   * average; placeholders are never counted.
   */
  public float m_nRainbowMinFour = 0f,  m_nRainbowMaxFour = 0f;
  /**
   * Column read from each input float[] by every compute and tick method in this class.
   */
  int m_nOHLCIndex = 0;
  /**
   * This object's own mode flag. The only place that reads it is the input-list loop in
   * getComponentsList; every other mode check reads the parent's m_nStudyORIndicator.
   */
  int m_nStudyORIndicator = 0;
  /**
   * Last exponential average and the one before it. Restoring the earlier value rolls back the
   * last step when a bar is updated in place.
   */
  private float m_nFirstMV4 = 0f, m_nDiffFirstMV4 = 0f;
  /**
   * Smoothing factor 2/(period+1) from the last full exponential pass.
   */
  private float m_nExponentional4 = 0f;
  /**
   * Weighting denominator period*(period+1)/2, saved by a full weighted pass and reused by the
   * per-tick weighted branch, so a full weighted pass must run before that branch.
   */
  private float m_nRainbowFourDenometer = 0f;

  /**
   * Leaves the parent, plotter and main frame null. Nearly all other methods reach through
   * m_objRainbow, so only the Rainbow-taking constructor yields a usable line.
   */
  public RainbowFour()
  {
    this.m_nStudyORIndicator = 0;
  }

  /**
   * Reads the display settings from the main frame's properties, falling back to the given
   * defaults. A stored value that is not numeric makes the Float or Integer parse throw
   * NumberFormatException.
   */
  public RainbowFour(Rainbow objRainbow)
  {
    this.m_objMainFrameClass = objRainbow.m_objMainFrameClass;
    // Properties are loaded before any key is read, so the lookups below see the stored values
    // rather than only the defaults.
    this.m_objMainFrameClass.loadProperties();
    this.m_objRainbow = objRainbow;

    // Set Colors
    this.m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "Rainbow_RainbowFourUptrend Color", String.valueOf(Color.RED));
    this.m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "Rainbow_RainbowFourDowntrend Color", String.valueOf(Color.RED));

    // Set Dashpattern
    this.m_objDashPattern = new float[2];

    // Read dash pattern from properties and then set in this.m_objDashPattern
    this.m_objDashPattern[0] = Float.valueOf(this.m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowFourDash0", String.valueOf(1.0f))).floatValue();
    this.m_objDashPattern[1] = Float.valueOf(this.m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowFourDash1", String.valueOf(1.0f))).floatValue();

    // Set line width
    this.m_nLineWidth = Float.valueOf(this.m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowFourWidth", String.valueOf(0.7f))).floatValue();

    // Set line style
    this.m_objLineStyle = new BasicStroke(this.m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, this.m_objDashPattern, 0);

    this.m_nChartTemplateType = Integer.valueOf(this.m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowFourChart Type", String.valueOf(1))).intValue();
    // The previous chart type reads the key Rainbow_Previous Chart Type, which has no RainbowFour
    // part in its name.
    this.m_nPrevChartTemplateType = Integer.valueOf(this.m_objMainFrameClass.m_objProperties.getProperty("Rainbow_Previous Chart Type", String.valueOf(1))).intValue();
    this.m_nPointChartSize = Integer.valueOf(this.m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowFourPoint Size", String.valueOf(0))).intValue();
    // Default-values checkbox state; getComponentsList rereads this key each time it builds the
    // panel string.
    this.m_bDefaultValues = Boolean.valueOf(this.m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowFourSetDefault", String.valueOf(false))).booleanValue();
  }

  /**
   * This and the following Indicator methods up to getYAxisData have empty bodies or fixed results
   * (0, null or an empty string). getIndicatorVector is the exception: it exposes the live output
   * vector.
   */
  public void draw(Graphics objGraphics, Vector objTemp, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag)
  {
  }

  public void computeCoordinates(Graphics objGraphics, Vector objTemp, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> vTicks)
  {
  }

  /**
   * Returns 0 whatever the parent's m_nRainbowPeriod holds.
   */
  public int getPeriod()
  {
    return 0;
  }

  public int getType()
  {
    return 0;
  }

  public void setLTPMin(float nValue)
  {
  }

  public void setLTPMax(float nValue)
  {
  }

  public String[] getArray(int nPeriod)
  {
    return null;
  }

  /**
   * Returns the field itself, not a copy. Callers see later per-tick appends until the next full
   * pass swaps in a new Vector.
   */
  public Vector getIndicatorVector()
  {
    return m_objRainbowVectorFour;
  }

  public void setIndicatorMaxMinValue(float nMin, float nMax)
  {
  }

  // Studies and indicators function
  public float getIndicatorMax()
  {
    float nIndMax = 0;
    return nIndMax;
  }

  public float getIndicatorMin()
  {
    float nIndMin = 0;
    return nIndMin;
  }

  public void setComputeFlag(boolean bFlag)
  {
  }

  // Study Plotter
  public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame)
  {
  }

  public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount)
  {
    return 0;
  }

  /**
   * Empty body; the output vector is cleared only inside the compute and tick methods.
   */
  public void clearAllVector()
  {
  }

  public float[] getPeriodArray()
  {
    return null;
  }

  public Vector computeCoordinates(Vector<Tick> vTempTicks, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy)
  {
    return null;
  }

  public void showPopMenu(MouseEvent evt, Plotter objPlotter)
  {
  }

  public String valueAt(int nIndex, int nStartIndex, int nVisibleCount)
  {
    return "";
  }

  public void createHorizontalLine()
  {
  }

  public float getNearestLocation(int nIndex, float nYvalue)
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

  // Plotter function
  public Vector getNewPlotterIndicatorVector()
  {
    // dont implement please
    throw new UnsupportedOperationException("Not supported yet.");
  }


  /**
   * Throws UnsupportedOperationException, as do loadTemplateObject and computeLastTick, so this
   * line cannot go through configuration saving, template loading or last-tick computing.
   */
  public String saveConfigurationString()
  {
    // dont implement please
    throw new UnsupportedOperationException("Not supported yet.");
  }

  public void loadTemplateObject(String str, TGraph objTgraph)
  {
    // dont implement please
    throw new UnsupportedOperationException("Not supported yet.");
  }

  // For generalize config panel
  public void setGeneralConfigPanel(Plotter objPlotter1)
  {
    // Must run before setWidthAndStyle, setPeriod, setColor and setMethodType, and before
    // getComponentsList in indicator mode; all of these dereference m_objPlotter.
    this.m_objPlotter = objPlotter1;
  }

  /**
   * Stores the caller's array itself, rebuilds the stroke with miter limit 10 and dash phase 0,
   * then restarts the plotter so the new style shows.
   */
  public void setWidthAndStyle(float nLineWidth, float[] nPattern)
  {
    this.m_nLineWidth = nLineWidth;
    this.m_objDashPattern = nPattern;
    this.m_objLineStyle = new BasicStroke(this.m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, nPattern, 0);
    this.m_objPlotter.start();
  }

  /**
   * Only index 0 changes the period, truncating the float to int (14.7 becomes 14). Any index
   * still triggers the recompute below.
   */
  public void setPeriod(float nPeriod[], int nIndex)
  {
    // Set Parameters
    if (nIndex == 0)
    {
      // Rainbow
      this.m_objRainbow.m_nRainbowPeriod = (int) nPeriod[0];
    }
    // Study mode marks every indicator in the plotter's list for recomputation. The parent then
    // recomputes coordinates, the result goes to the plotter, and the plotter restarts.
    if (m_objRainbow.m_nStudyORIndicator == 1)
    {
      for (int i = 0; i < this.m_objPlotter.m_objIndicatorConfigListVector.size(); i++)
      {
        (this.m_objPlotter.m_objIndicatorConfigListVector.get(i)).setComputeFlag(true);
      }
      Vector objTempVector = new Vector();
      m_objRainbow.m_bSetCalcPeriod = true;


      // The recompute spans the main frame's whole data set, from 0 to its size, using the
      // plotter's current size and scale factors.
      objTempVector = (Vector) this.m_objRainbow.computeCoordinates(m_objMainFrameClass.m_objData, this.m_objPlotter.getWidth(), this.m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_objRainbow.m_nRainbowPeriod, this.m_objPlotter.m_nPx, this.m_objPlotter.m_nPy);


      this.m_objPlotter.getDataToPlot(objTempVector);
      this.m_objPlotter.start();
    }
    else
    {
      // Rainbow Simple Moving windows period setting
      this.m_objRainbow.m_bSetCalcPeriod = true;
      // Indicator mode only raises the parent's flag and recomputes the plotter's min and max
      // before restarting.
      this.m_objPlotter.setIndicatorMaxMin(this.m_objRainbow);
      this.m_objPlotter.start();
    }

  }

  /**
   * Takes the up-trend and down-trend colours from slots 0 and 1 and ignores nIndex. An array
   * shorter than two throws ArrayIndexOutOfBoundsException.
   */
  public void setColor(Color[] objColorArray, int nIndex)
  {
    this.m_objUpTrendColor = objColorArray[0];
    this.m_objDownTrendColor = objColorArray[1];
    this.m_objPlotter.start();
  }

  //For set method in component pnael
  public void setMethodType(int nMethodType, int nMethodName)
  {
    // Code 9 sets the point size to 2*nMethodType+2, so choice 0 gives 2 and choice 3 gives 8. It
    // applies in both modes.
    if (nMethodName == 9)
    {


      this.m_nPointChartSize = nMethodType + nMethodType + 2;
      this.m_objPlotter.start();
    }
    else
    {
      // In each mode, codes 0 (chart type), 1 (OHLC column) and 3 (averaging method) are handled;
      // any other code is ignored.
      if (this.m_objRainbow.m_nStudyORIndicator == 1)
      {
        if (nMethodName == 0)
        {
          // Chart Type
          this.m_nChartTemplateType = GeneralMethods.setChartType(nMethodType);

          // Study mode passes the class name as both names to setConfigFrame.
          GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), this.m_objPlotter, this);
          this.m_objPlotter.setNewPlotterMinMax();
          this.m_objPlotter.start();
        }
        else if (nMethodName == 1)
        {
          // Apply Hloc
          this.m_objRainbow.m_nOHLCIndex = nMethodType;
          // The OHLC choice goes to the parent's m_nOHLCIndex. The study path then recomputes
          // everything at once, as setPeriod does, while the indicator path only raises the flag.
          for (int i = 0; i < this.m_objPlotter.m_objIndicatorConfigListVector.size(); i++)
          {
            (this.m_objPlotter.m_objIndicatorConfigListVector.get(i)).setComputeFlag(true);
          }
          Vector objTempVector = new Vector();
          m_objRainbow.m_bSetCalcPeriod = true;


          objTempVector = (Vector) this.m_objRainbow.computeCoordinates(m_objMainFrameClass.m_objData, this.m_objPlotter.getWidth(), this.m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_objRainbow.m_nRainbowPeriod, this.m_objPlotter.m_nPx, this.m_objPlotter.m_nPy);


          this.m_objPlotter.getDataToPlot(objTempVector);


          this.m_objPlotter.start();
        }
        else if (nMethodName == 3)
        {
          // Moving average method
          m_objRainbow.setMethodType(nMethodType, nMethodName);


        }
      }
      else
      {
        if (nMethodName == 0)
        {
          // Chart Type
          this.m_nChartTemplateType = GeneralMethods.setChartType(nMethodType);
          // Only indicator mode records the new type as the previous one.
          this.m_nPrevChartTemplateType = this.m_nChartTemplateType;
          // The config frame title uses the name of the plotter's main indicator, which is cast to
          // GeneralConfigFrameInterface.
          GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) this.m_objPlotter.m_objIndicatorObject).getIndicatorName(), this.m_objPlotter, this);
          this.m_objPlotter.setNewPlotterMinMax();
          this.m_objPlotter.start();
        }
        else if (nMethodName == 1)
        {
          // Apply Hloc
          this.m_objRainbow.m_nOHLCIndex = nMethodType;
          this.m_objRainbow.m_bSetCalcPeriod = true;
          this.m_objPlotter.setNewPlotterMinMax();
          this.m_objPlotter.start();
        }
        else if (nMethodName == 3)
        {
          // Moving average method
          m_objRainbow.setMethodType(nMethodType, nMethodName);
        }
      }
    }

  }

  //For component panel
  public String getComponentsList()
  {
    // Builds the panel description as '#|'-separated records, each led by a numeric code: 5001
    // records carry a localized label, 5003 and 5004 records carry field settings, and '~'
    // separates choices. The period record holds the parent's m_nRainbowPeriod followed by 1 and
    // Integer.MAX_VALUE, then width and both dash values. The method record lists
    // Simple~Exponential~Weighted, matching m_nRainbowType 0, 1 and 2. The chart type record takes
    // its index from getChartTypeIndex.
    String strComponentList;
    String strInputList = "";
    int nChartType = GeneralMethods.getChartTypeIndex(this.m_nChartTemplateType);
    String strTempChartType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
    // Reread from properties, so the result reflects the stored value rather than the last
    // setCheckFlag call.
    m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("Rainbow_RainbowFourSetDefault", String.valueOf(false))).booleanValue();

    if (this.m_nStudyORIndicator == 1)
    {
      // Joins the main frame's price indicators, keyed "0", "1" and so on, into a '~'-terminated
      // list; two entries A and B give "A~B~".
      for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++)
      {
        strInputList = strInputList + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
      }
    }
    String strStyleAndWidth = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);

    strComponentList = strStyleAndWidth + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|" + 5003 + "|" + 1 + "|" + "0" + "|" + this.m_objRainbow.m_nRainbowPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|"+m_nLineWidth + "|" +m_objDashPattern[0]+ "|"+m_objDashPattern[1]
        + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("IndicatorType") + "#|" + 5004 + "|" + "0" + "|" + "3" + "|" + "Simple~Exponential~Weighted" + "|" + this.m_objRainbow.getType() + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + strTempChartType + "|" + String.valueOf(nChartType);

    // The OHLC selector is offered in study mode always, and in indicator mode only when the
    // plotter's main indicator is an LTPChart or Price. Its choices Close~Open~High~Low are
    // indices 0 to 3 of the parent's m_nOHLCIndex.
    if ((this.m_objRainbow.m_nStudyORIndicator == 0) && ((this.m_objPlotter.m_objIndicatorObject instanceof LTPChart) || (this.m_objPlotter.m_objIndicatorObject instanceof Price)))
    {
      strComponentList += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|" + 5004 + "|" + "0" + "|" + "1" + "|" + "Close~Open~High~Low" + "|" + this.m_objRainbow.m_nOHLCIndex;
    }
    else if (this.m_objRainbow.m_nStudyORIndicator == 1)
    {
      strComponentList += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|" + 5004 + "|" + "0" + "|" + "1" + "|" + "Close~Open~High~Low" + "|" + this.m_objRainbow.m_nOHLCIndex;
    }
    return strComponentList;

  }

  // Common
  public void deleteIndicator()
  {
    // Study mode drops the whole plotter. Indicator mode removes the parent from the indicator
    // list; removes the eight other lines and this one from the support list; and removes the
    // eight other lines and the parent from the config hash. It then rebuilds the table, hide
    // flags and min/max before restarting the plotter.
    if (this.m_objRainbow.m_nStudyORIndicator == 1)
    {
      // Study delete
      m_objMainFrameClass.deleteSelectedPlotter(this.m_objPlotter);
    }
    else
    {
      // remove hash in table
      m_objMainFrameClass.m_objDisplayTable.removeAllRows();

      // Remove from indicator list

      m_objPlotter.m_objIndicatorConfigListVector.remove(this.m_objRainbow);

      // Remove all support indicators from suport indicator list
      m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowNine);
      m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowEight);
      m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowSeven);
      m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowSix);
      m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowFive);
      m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowThree);
      m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowTwo);
      m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowOne);
      m_objPlotter.m_objSupportIndicatorsVector.remove(this);

      // Remove from hash
      m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowNine.toString(), false, m_objRainbow.m_objRainbowNine);
      // Hash entries are removed under each object's toString() value as key.
      m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowEight.toString(), false, m_objRainbow.m_objRainbowEight);
      m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowSeven.toString(), false, m_objRainbow.m_objRainbowSeven);
      m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowSix.toString(), false, m_objRainbow.m_objRainbowSix);
      m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowFive.toString(), false, m_objRainbow.m_objRainbowFive);
      m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowThree.toString(), false, m_objRainbow.m_objRainbowThree);
      m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowTwo.toString(), false, m_objRainbow.m_objRainbowTwo);
      m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowOne.toString(), false, m_objRainbow.m_objRainbowOne);
      m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.toString(), false, m_objRainbow);

      // update table
      m_objMainFrameClass.tableDispose();

      // Set Show/Hide List
      GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);

      // Set mix/max & Scrolling
      m_objPlotter.setNewPlotterMinMax();

      m_objPlotter.start();
    }
  }


  /**
   * Writes into and returns the same array on every call, so a caller that keeps it sees later
   * colour changes.
   */
  public Color[] getIndicatorsColor()
  {
    this.m_objColor[0] = this.m_objUpTrendColor;
    this.m_objColor[1] = this.m_objDownTrendColor;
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

  public void setIndicatorName(String strIndicatorName)
  {
    if (this.m_objRainbow.m_nStudyORIndicator == 0)
    {
      this.m_strIndicatorName = strIndicatorName;
    }
  }

  /**
   * Study mode returns the fixed class name. Indicator mode returns whatever setIndicatorName
   * stored, which is empty until then.
   */
  public String getIndicatorClassName()
  {
    // nStudyORIndicator = 1(Study) = 0(Indicator)
    if (this.m_objRainbow.m_nStudyORIndicator == 1)
    {
      return "RainbowFour";
    }
    else
    {
      return this.m_strIndicatorName;
    }
  }

  public void computeLastTick(Vector<Tick> vTempTicks)
  {
    //dont implement
    throw new UnsupportedOperationException("Not supported yet.");
  }

  public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objGeneralConfigFrame)
  {
  }

  /**
   * Study mode lists the parent and all nine lines by their [S] names. Indicator mode returns an
   * empty array, while getOperandDataIndexsList still returns ten indices.
   */
  public String[] getOperandNamesList()
  {
    if (this.m_objRainbow.m_nStudyORIndicator == 1)
    {
      String[] strOperandNameList = {"Rainbow[S]", "RainbowOne[S]", "RainbowTwo[S]", "RainbowThree[S]", "RainbowFour[S]", "RainbowFive[S]", "RainbowSix[S]", "RainbowSeven[S]", "RainbowEight[S]", "RainbowNine[S]"};
      return strOperandNameList;
    }

    String strOperandNameList[] =
    {
    };
    return strOperandNameList;



  }

  public int[] getOperandDataIndexsList()
  {
    int[] nOperandIndexList = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
    return nOperandIndexList;
  }

  // for formula
  public float getValue(int nIndex, int nDataIndex)
  {
    return 0;
  }

  public int getCount()
  {
    return 0;
  }

  public String getIndicatorName()
  {
    if (this.m_objRainbow.m_nStudyORIndicator == 1)
    {
      return "RainbowFour[S]";
    }
    return this.m_strIndicatorName;
  }

  /**
   * Matches getIndicatorName in study mode. In indicator mode this stays "RainbowFour", while
   * getIndicatorName returns the stored name.
   */
  public String toString()
  {
    if (this.m_objRainbow.m_nStudyORIndicator == 1)
    {
      return "RainbowFour[S]";
    }

    return "RainbowFour";
  }

  public GeneralConfigFrameInterface getMainIndicator()
  {
    return m_objRainbow;
  }

  /**
   * Only key 100 is stored and forwarded to the parent; getCheckFlag ignores its key and returns
   * that single flag.
   */
  public void setCheckFlag(boolean bCheckFlag, int nKey)
  {
    if (nKey == 100)
    {
      this.m_bDefaultValues = bCheckFlag;
      this.m_objRainbow.setCheckFlag(bCheckFlag, nKey);
    }
  }

  public boolean getCheckFlag(int nKey)
  {
    return this.m_bDefaultValues;
  }

  public void setChartTemplateType(int nType)
  {
    // Set chart type
    this.m_nChartTemplateType = nType;
  }

  public int getChartTemplateType()
  {
    return this.m_nChartTemplateType;
  }

  public void setPreviousChartTemplateType(int nChartTemplateType)
  {
    this.m_nPrevChartTemplateType = nChartTemplateType;
  }

  public int getPreviousChartTemplateType()
  {
    return this.m_nPrevChartTemplateType;
  }

  public int getStudyOrIndicatorType()
  {
    return this.m_objRainbow.m_nStudyORIndicator;
  }

  /**
   * Maps mode 0 to 0 and any other mode to 2.
   */
  public int getActualTypeOfStudyOrIndicator()
  {
    if ( this.m_objRainbow.m_nStudyORIndicator == 0)
    {
      return 0;
    }
    else
    {
      return 2;
    }
  }


 
  /**
   * Runs RainbowThree's simple average on objVector, then takes a simple moving average of its
   * output. For period 3 and input D,10,20,30,40, with D the default placeholder, the result is
   * D,D,D,20,30. Returns a shallow clone: later per-tick appends to the field don't appear in it,
   * but the float[] entries are shared.
   */
  public Vector computeRainbowFourSimpleMovingAverageCoordinates(Graphics objGraphics, Vector<float[]> objVector, int nWidth, int nHeight, int nSliderMin1, int nSliderMax1, int nPeriod, float nPx, float nPy)
  {
    m_objRainbowThree = new RainbowThree();
    // Stores the period on the parent first, so the size checks below, which read the parent's
    // period, agree with nPeriod.
    this.m_objRainbow.m_nRainbowPeriod = nPeriod;
    m_objRainbow.m_objRainbowThree.computeRainbowThreeSimpleMovingAverageCoordinates(objGraphics, objVector, nWidth, nHeight, nSliderMin1, nSliderMax1, nPeriod, nPx, nPy);
    Vector vTicks = this.m_objRainbow.m_objRainbowThree.m_objRainbowVectorThree;


    // Too few inputs for one window: both RainbowThree's vector and the output vector reached
    // through the parent are emptied, and the now-empty input vector is returned.
    if (vTicks.size() < m_objRainbow.m_nRainbowPeriod)
    {
      vTicks.clear();
      m_objRainbow.m_objRainbowFour.m_objRainbowVectorFour.clear();

      return vTicks;
    }

    // Min and max start from the last input value in the chosen column, before any average is
    // known.
    m_nRainbowMaxFour = ((float[]) vTicks.elementAt(vTicks.size() - 1))[m_nOHLCIndex];
    m_nRainbowMinFour = ((float[]) vTicks.elementAt(vTicks.size() - 1))[m_nOHLCIndex];

    m_objRainbowVectorFour.clear();

    m_objRainbowVectorFour = null;
    // New Vector sized to 1.2 times the input count with a growth step of 0.2 times; 100 inputs
    // give 120 and 20.
    m_objRainbowVectorFour = new Vector(Math.round(vTicks.size() * 1.2f), Math.round(vTicks.size() * 0.2f));

    // Skip leading entries that carry no signal
    int nIgnore = 0;
    // nIgnore becomes the index of the first input that is not the placeholder. If every input is
    // a placeholder, it stays 0.
    for (int i = 0; i < vTicks.size(); i++)
    {
      if (((float[]) vTicks.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
      {
        nIgnore = i;
        break;
      }
    }
    // A full window must fit after the leading placeholders; otherwise the output is emptied and
    // an empty clone returned.
    if (vTicks.size() < (nIgnore + m_objRainbow.m_nRainbowPeriod))
    {
      m_objRainbow.m_objRainbowFour.m_objRainbowVectorFour.clear();
      return (Vector) m_objRainbow.m_objRainbowFour.m_objRainbowVectorFour.clone();
    }

    m_nLastLTPSum4 = 0f;
    float nPSize = 0f;
    // Each skipped input gets a placeholder, so output index i always matches input index i.
    for (int i = 0; i < nIgnore; i++)
    {
      m_objRainbowVectorFour.add(new float[]
      {
        ChartConstants.INFOFEED_DEFAULT_Y_VALUE
      });
    }

    // The first period-1 real values are summed but still get placeholders, because no average
    // exists until the window is full.
    for (int i = nIgnore; i < (nIgnore + nPeriod - 1); i++)
    {
      m_nLastLTPSum4 += ((float[]) vTicks.elementAt(i))[m_nOHLCIndex];
      m_objRainbowVectorFour.add(new float[]
      {
        ChartConstants.INFOFEED_DEFAULT_Y_VALUE
      });

    }

    // Adding the period-th value completes the first window; in the example 10+20+30 = 60, giving
    // 20.
    m_nLastLTPSum4 += ((float[]) vTicks.elementAt(nIgnore + nPeriod - 1))[m_nOHLCIndex];

    nPSize = (float) m_nLastLTPSum4 / nPeriod;

    m_objRainbowVectorFour.add(new float[]
    {
      nPSize
    });

    if (nPSize > m_nRainbowMaxFour)
    {
      m_nRainbowMaxFour = nPSize;
    }
    if (nPSize < m_nRainbowMinFour)
    {
      m_nRainbowMinFour = nPSize;
    }

    // Slides the window by one: subtract the value leaving at i-period and add the value at i, so
    // 60 - 10 + 40 = 90 gives 30. The change, here 30, is kept in m_nDiffLastLTPSum4 for the
    // per-tick rollback.
    for (int i = (nIgnore + nPeriod); i < vTicks.size(); i++)
    {
      m_nDiffLastLTPSum4 = m_nLastLTPSum4;
      m_nLastLTPSum4 = m_nLastLTPSum4 - ((float[]) vTicks.elementAt(i - nPeriod))[m_nOHLCIndex] + ((float[]) vTicks.elementAt(i))[m_nOHLCIndex];
      m_nDiffLastLTPSum4 = m_nLastLTPSum4 - m_nDiffLastLTPSum4;
      nPSize = (float) m_nLastLTPSum4 / nPeriod;

      if (nPSize > m_nRainbowMaxFour)
      {
        m_nRainbowMaxFour = nPSize;
      }
      if (nPSize < m_nRainbowMinFour)
      {
        m_nRainbowMinFour = nPSize;
      }
      m_objRainbowVectorFour.add(new float[]
      {
        nPSize
      });

    }
    m_bSetCalcPeriod = false;
    return (Vector) m_objRainbowVectorFour.clone();
  }

  /**
   * Exponential average of RainbowThree's current output, which is read as it stands rather than
   * recomputed here. Results go only to the field; nothing is returned.
   */
  public void computeRainbowFourExponentionalMovingAverageCoordinates(Graphics objGraphics, Vector<float[]> objVector, int nWidth, int nHeight, int nSliderMin1, int nSliderMax1, int nPeriod, float nPx, float nPy, int nStartIndex)
  {
    Vector vTicks = m_objRainbow.m_objRainbowThree.m_objRainbowVectorThree;

    if (vTicks.size() < m_objRainbow.m_nRainbowPeriod)
    {
      vTicks.clear();
      m_objRainbow.m_objRainbowFour.m_objRainbowVectorFour.clear();

      return;
    }

    m_nRainbowMaxFour = ((float[]) vTicks.elementAt(vTicks.size() - 1))[m_nOHLCIndex];
    m_nRainbowMinFour = ((float[]) vTicks.elementAt(vTicks.size() - 1))[m_nOHLCIndex];

    m_objRainbowVectorFour.clear();

    m_objRainbowVectorFour = null;
    m_objRainbowVectorFour = new Vector(Math.round(vTicks.size() * 1.2f), Math.round(vTicks.size() * 0.2f));

    // Smoothing factor: period 9 gives 2/10 = 0.2, period 3 gives 0.5.
    m_nExponentional4 = (2f / (nPeriod + 1f));
    m_nFirstMV4 = 0f;

    int nIgnore = 0;
    for (int i = 0; i < vTicks.size(); i++)
    {
      if (((float[]) vTicks.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
      {
        nIgnore = i;
        break;
      }
    }

    if (vTicks.size() < (nIgnore + m_objRainbow.m_nRainbowPeriod))
    {
      m_objRainbowVectorFour.clear();
      return;
    }

    for (int i = 0; i < nIgnore; i++)
    {
      m_objRainbowVectorFour.add(new float[]
      {
        ChartConstants.INFOFEED_DEFAULT_Y_VALUE
      });
    }

    // Seeds the average with the plain mean of the first full window; 10,20,30 give 20.
    for (int i = nIgnore; i < (nIgnore + nPeriod); i++)
    {
      m_nFirstMV4 += ((float[]) vTicks.elementAt(i))[m_nOHLCIndex];
    }
    m_nFirstMV4 = m_nFirstMV4 / nPeriod;
    float nPSize = 0f;

    // Positions before the window is full get placeholders. From index nIgnore+period-1 on, each
    // value is blended with the previous average: for 10,20,30 with period 3 the first result is
    // 30*0.5 + 20*0.5 = 25, and a following 40 gives 40*0.5 + 25*0.5 = 32.5.
    for (int i = nIgnore; i < vTicks.size(); i++)
    {
      if (i < (nIgnore + nPeriod - 1))
      {
        m_objRainbowVectorFour.add(new float[]
        {
          ChartConstants.INFOFEED_DEFAULT_Y_VALUE
        });
        continue;
      }

      // Holds the average from before this step, so a per-tick update of the last bar can restore
      // it.
      m_nDiffFirstMV4 = m_nFirstMV4;
      nPSize = ((float[]) vTicks.elementAt(i))[m_nOHLCIndex] * m_nExponentional4 + m_nFirstMV4 * (1 - m_nExponentional4);

      m_objRainbowVectorFour.add(new float[]
      {
        nPSize
      });

      if (nPSize > m_nRainbowMaxFour)
      {
        m_nRainbowMaxFour = nPSize;
      }
      if (nPSize < m_nRainbowMinFour)
      {
        m_nRainbowMinFour = nPSize;
      }
      m_nFirstMV4 = nPSize;

    }
    m_bSetCalcPeriod = false;
  }

  /**
   * Weighted average where the newest value in each window counts period times and the oldest
   * once, divided by period*(period+1)/2. Period 3 gives denominator 6, and 10,20,30 give (30*3 +
   * 20*2 + 10*1)/6 = 140/6, about 23.33.
   */
  public void computeRainbowFourWeightedMovingAverageCoordinates(Graphics objGraphics, Vector<float[]> objVector, int nWidth, int nHeight, int nSliderMin1, int nSliderMax1, int nPeriod, float nPx, float nPy, int nStartIndex)
  {
    Vector vTicks = m_objRainbow.m_objRainbowThree.m_objRainbowVectorThree;

    if (vTicks.size() < m_objRainbow.m_nRainbowPeriod)
    {
      vTicks.clear();
      m_objRainbow.m_objRainbowFour.m_objRainbowVectorFour.clear();

      return;
    }

    m_nRainbowMaxFour = ((float[]) vTicks.elementAt(vTicks.size() - 1))[m_nOHLCIndex];
    m_nRainbowMinFour = ((float[]) vTicks.elementAt(vTicks.size() - 1))[m_nOHLCIndex];

    m_objRainbowVectorFour.clear();

    m_objRainbowVectorFour = null;
    m_objRainbowVectorFour = new Vector(Math.round(vTicks.size() * 1.2f), Math.round(vTicks.size() * 0.2f));

    float nLastLTPSum = 0f;
    m_nRainbowFourDenometer = (nPeriod * (nPeriod + 1)) / (2f);
    float nPSize = 0f;

    int nIgnore = 0;
    for (int i = 0; i < vTicks.size(); i++)
    {
      if (((float[]) vTicks.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
      {
        nIgnore = i;
        break;
      }
    }
    // This size check uses nPeriod itself rather than the parent's period.
    if (vTicks.size() < (nIgnore + nPeriod))
    {
      m_objRainbowVectorFour.clear();
      return;
    }


    // One loop places all leading placeholders: the skipped inputs plus the first period-1
    // positions, nIgnore+period-1 entries in all.
    for (int i = 0; i < (nIgnore + nPeriod - 1); i++)
    {
      m_objRainbowVectorFour.add(new float[]
      {
        ChartConstants.INFOFEED_DEFAULT_Y_VALUE
      });
    }

    // i runs from one past the first window's last element up to and including the size, because
    // the inner loop reads element k-1. So i = size computes the window ending at the last input,
    // and the output length equals the input length.
    for (int i = (nIgnore + nPeriod); i <= vTicks.size(); i++)
    {
      nLastLTPSum = 0;
      int nMultiplier = nPeriod;
      for (int k = i; k > (i - nPeriod); k--)
      {

        nLastLTPSum += (nMultiplier * ((float[]) vTicks.elementAt(k - 1))[m_nOHLCIndex]);

        nMultiplier--;

      }

      nPSize = nLastLTPSum / m_nRainbowFourDenometer;

      if (nPSize > m_nRainbowMaxFour)
      {
        m_nRainbowMaxFour = nPSize;
      }
      if (nPSize < m_nRainbowMinFour)
      {
        m_nRainbowMinFour = nPSize;
      }

      m_objRainbowVectorFour.add(new float[]
      {
        nPSize
      });
    }

    m_bSetCalcPeriod = false;
  }

  /**
   * Same simple moving average as the Graphics-based version, but over RainbowThree's existing
   * output without recomputing it and without setting the parent's period. The size check still
   * reads the parent's period, while the loops use nPeriod.
   */
  public Vector computeRainbowFourSimpleMovingAverageCoordinates(Vector<Tick> vTempRainbowFour, int nWidth, int nHeight, int nSliderMin1, int nSliderMax1, int nPeriod, float nPx, float nPy)
  {
    Vector vTicks = m_objRainbow.m_objRainbowThree.m_objRainbowVectorThree;

    if (vTicks.size() < m_objRainbow.m_nRainbowPeriod)
    {
      vTicks.clear();
      m_objRainbow.m_objRainbowFour.m_objRainbowVectorFour.clear();

      return vTicks;
    }

    m_nRainbowMaxFour = ((float[]) vTicks.elementAt(vTicks.size() - 1))[m_nOHLCIndex];
    m_nRainbowMinFour = ((float[]) vTicks.elementAt(vTicks.size() - 1))[m_nOHLCIndex];

    m_objRainbowVectorFour.clear();

    m_objRainbowVectorFour = null;
    m_objRainbowVectorFour = new Vector(Math.round(vTicks.size() * 1.2f), Math.round(vTicks.size() * 0.2f));

    int nIgnore = 0;
    for (int i = 0; i < vTicks.size(); i++)
    {
      if (((float[]) vTicks.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
      {
        nIgnore = i;
        break;
      }
    }
    if (vTicks.size() < (nIgnore + m_objRainbow.m_nRainbowPeriod))
    {
      m_objRainbow.m_objRainbowFour.m_objRainbowVectorFour.clear();
      return (Vector) m_objRainbow.m_objRainbowFour.m_objRainbowVectorFour.clone();
    }
    m_nLastLTPSum4 = 0f;
    float nPSize = 0f;
    for (int i = 0; i < nIgnore; i++)
    {
      m_objRainbowVectorFour.add(new float[]
      {
        ChartConstants.INFOFEED_DEFAULT_Y_VALUE
      });
    }

    for (int i = nIgnore; i < (nIgnore + nPeriod - 1); i++)
    {
      m_nLastLTPSum4 += ((float[]) vTicks.elementAt(i))[m_nOHLCIndex];
      m_objRainbowVectorFour.add(new float[]
      {
        ChartConstants.INFOFEED_DEFAULT_Y_VALUE
      });
    }

    m_nLastLTPSum4 += ((float[]) vTicks.elementAt(nIgnore + nPeriod - 1))[m_nOHLCIndex];
    nPSize = (float) m_nLastLTPSum4 / nPeriod;


    m_objRainbowVectorFour.add(new float[]
    {
      nPSize
    });

    if (nPSize > m_nRainbowMaxFour)
    {
      m_nRainbowMaxFour = nPSize;
    }
    if (nPSize < m_nRainbowMinFour)
    {
      m_nRainbowMinFour = nPSize;
    }

    for (int i = (nIgnore + nPeriod); i < vTicks.size(); i++)
    {
      m_nDiffLastLTPSum4 = m_nLastLTPSum4;
      m_nLastLTPSum4 = m_nLastLTPSum4 - ((float[]) vTicks.elementAt(i - nPeriod))[m_nOHLCIndex] + ((float[]) vTicks.elementAt(i))[m_nOHLCIndex];
      m_nDiffLastLTPSum4 = m_nLastLTPSum4 - m_nDiffLastLTPSum4;
      nPSize = (float) m_nLastLTPSum4 / nPeriod;

      if (nPSize > m_nRainbowMaxFour)
      {
        m_nRainbowMaxFour = nPSize;
      }
      if (nPSize < m_nRainbowMinFour)
      {
        m_nRainbowMinFour = nPSize;
      }
      m_objRainbowVectorFour.add(new float[]
      {
        nPSize
      });

    }

    m_bSetCalcPeriod = false;
    return (Vector) m_objRainbowVectorFour.clone();
  }

  /**
   * Same exponential pass as the Graphics-based version, reading RainbowThree's existing output.
   */
  public void computeRainbowFourExponentionalMovingAverageCoordinates(Vector<Tick> vTempRainbowFour, int nWidth, int nHeight, int nSliderMin1, int nSliderMax1, int nPeriod, float nPx, float nPy, int nStartIndex)
  {
    Vector vTicks = m_objRainbow.m_objRainbowThree.m_objRainbowVectorThree;

    if (vTicks.size() < m_objRainbow.m_nRainbowPeriod)
    {
      vTicks.clear();
      m_objRainbow.m_objRainbowFour.m_objRainbowVectorFour.clear();

      return;
    }

    m_nRainbowMaxFour = ((float[]) vTicks.elementAt(vTicks.size() - 1))[m_nOHLCIndex];
    m_nRainbowMinFour = ((float[]) vTicks.elementAt(vTicks.size() - 1))[m_nOHLCIndex];

    m_objRainbowVectorFour.clear();

    m_objRainbowVectorFour = null;
    m_objRainbowVectorFour = new Vector(Math.round(vTicks.size() * 1.2f), Math.round(vTicks.size() * 0.2f));

    m_nExponentional4 = (2f / (nPeriod + 1f));
    m_nFirstMV4 = 0f;

    int nIgnore = 0;
    for (int i = 0; i < vTicks.size(); i++)
    {
      if (((float[]) vTicks.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
      {
        nIgnore = i;
        break;
      }
    }

    if (vTicks.size() < (nIgnore + m_objRainbow.m_nRainbowPeriod))
    {
      m_objRainbowVectorFour.clear();
      return;
    }



    for (int i = 0; i < nIgnore; i++)
    {
      m_objRainbowVectorFour.add(new float[]
      {
        ChartConstants.INFOFEED_DEFAULT_Y_VALUE
      });
    }

    for (int i = nIgnore; i < (nIgnore + nPeriod); i++)
    {
      m_nFirstMV4 += ((float[]) vTicks.elementAt(i))[m_nOHLCIndex];
    }
    m_nFirstMV4 = m_nFirstMV4 / nPeriod;
    float nPSize = 0f;
    for (int i = nIgnore; i < vTicks.size(); i++)
    {
      if (i < (nIgnore + nPeriod - 1))
      {
        m_objRainbowVectorFour.add(new float[]
        {
          ChartConstants.INFOFEED_DEFAULT_Y_VALUE
        });
        continue;
      }

      m_nDiffFirstMV4 = m_nFirstMV4;
      nPSize = ((float[]) vTicks.elementAt(i))[m_nOHLCIndex] * m_nExponentional4 + m_nFirstMV4 * (1 - m_nExponentional4);


      m_objRainbowVectorFour.add(new float[]
      {
        nPSize
      });

      if (nPSize > m_nRainbowMaxFour)
      {
        m_nRainbowMaxFour = nPSize;
      }
      if (nPSize < m_nRainbowMinFour)
      {
        m_nRainbowMinFour = nPSize;
      }
      m_nFirstMV4 = nPSize;

    }
    m_bSetCalcPeriod = false;
  }

  /**
   * Same weighted pass as the Graphics-based version, reading RainbowThree's existing output.
   */
  public void computeRainbowFourWeightedMovingAverageCoordinates(Vector<Tick> vTempRainbowFour, int nWidth, int nHeight, int nSliderMin1, int nSliderMax1, int nPeriod, float nPx, float nPy)
  {
    Vector vTicks = m_objRainbow.m_objRainbowThree.m_objRainbowVectorThree;

    if (vTicks.size() < m_objRainbow.m_nRainbowPeriod)
    {
      vTicks.clear();
      m_objRainbow.m_objRainbowFour.m_objRainbowVectorFour.clear();

      return;
    }

    m_nRainbowMaxFour = ((float[]) vTicks.elementAt(vTicks.size() - 1))[m_nOHLCIndex];
    m_nRainbowMinFour = ((float[]) vTicks.elementAt(vTicks.size() - 1))[m_nOHLCIndex];

    m_objRainbowVectorFour = null;
    m_objRainbowVectorFour = new Vector(Math.round(vTicks.size() * 1.2f), Math.round(vTicks.size() * 0.2f));

    float nLastLTPSum = 0f;
    m_nRainbowFourDenometer = (nPeriod * (nPeriod + 1)) / (2f);
    float nPSize = 0f;

    int nIgnore = 0;
    for (int i = 0; i < vTicks.size(); i++)
    {
      if (((float[]) vTicks.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
      {
        nIgnore = i;
        break;
      }
    }
    if (vTicks.size() < (nIgnore + nPeriod))
    {
      m_objRainbowVectorFour.clear();
      return;
    }


    for (int i = 0; i < (nIgnore + nPeriod - 1); i++)
    {
      m_objRainbowVectorFour.add(new float[]
      {
        ChartConstants.INFOFEED_DEFAULT_Y_VALUE
      });
    }

    for (int i = (nIgnore + nPeriod); i <= vTicks.size(); i++)
    {
      nLastLTPSum = 0;
      int nMultiplier = nPeriod;
      for (int k = i; k > (i - nPeriod); k--)
      {

        nLastLTPSum += (nMultiplier * ((float[]) vTicks.elementAt(k - 1))[m_nOHLCIndex]);

        nMultiplier--;

      }
      nPSize = nLastLTPSum / m_nRainbowFourDenometer;

      if (nPSize > m_nRainbowMaxFour)
      {
        m_nRainbowMaxFour = nPSize;
      }
      if (nPSize < m_nRainbowMinFour)
      {
        m_nRainbowMinFour = nPSize;
      }

      m_objRainbowVectorFour.add(new float[]
      {
        nPSize
      });
    }

    m_bSetCalcPeriod = false;
  }

  /**
   * Updates the series for one new or changed bar without a full pass. vTicks gives the bar count,
   * while values come from the parent's RainbowThree vector, which must already hold an entry at
   * index vTicks.size()-1. Synchronized on this object, so it never interleaves with
   * rainbowFourLastComputeTick.
   */
  public synchronized void rainbowFourLastTick(Vector<Tick> vTempRainbowFour, Vector vTicks)
  {
    if (vTicks == null || vTicks.size() == 0 || vTempRainbowFour == null)
    {
      return;
    }
    if (vTicks.isEmpty() || vTicks == null)
    {
      clearAllVector();
      return;
    }

    // A full recompute through the parent runs when there is no output yet, or when
    // vTempRainbowFour exceeds the period by at most one (period 10 with 11 ticks still recomputes
    // fully).
    if (m_objRainbowVectorFour.isEmpty() || m_objRainbowVectorFour == null || (vTempRainbowFour.size() - m_objRainbow.m_nRainbowPeriod) <= 1)
    {
      // call compute coordinate for 1st time
      m_objRainbow.computeCoordinates(null, vTicks, 0, 0, 0, vTicks.size(), getPeriod(), 0f, 0f, getType(), null);

    }
    else
    {
      if (!vTicks.isEmpty() && vTicks != null)
      {
        // Replace the last value when the tick is an update of the last one
        if (vTicks.size() == m_objRainbowVectorFour.size())
        {
          // Equal lengths mean the last bar changed rather than a new one arriving. The previous
          // average and the last sum change are restored and the last output dropped, so the
          // branch below recomputes that position; a sum of 120 with change 30 goes back to 90.
          m_nFirstMV4 = m_nDiffFirstMV4;
          m_nLastLTPSum4 -= m_nDiffLastLTPSum4;

          // Index size-1 is the last output because outputs line up one to one with inputs.
          m_objRainbowVectorFour.remove(vTicks.size() - 1);
        }
        if (m_objRainbow.m_nRainbowType == 0) // simple
        {
          // Slides the saved window sum to end at nIndex, as in the full pass. With period 3, a
          // sum of 90 over 20,30,40 and a new 50 at index 5 becomes 90 - 20 + 50 = 120, average
          // 40.
          int nIndex = vTicks.size() - 1;
          m_nDiffLastLTPSum4 = m_nLastLTPSum4;
          m_nLastLTPSum4 = m_nLastLTPSum4 - ((float[]) m_objRainbow.m_objRainbowThree.m_objRainbowVectorThree.elementAt(nIndex - m_objRainbow.m_nRainbowPeriod))[m_nOHLCIndex] + ((float[]) m_objRainbow.m_objRainbowThree.m_objRainbowVectorThree.elementAt(nIndex))[m_nOHLCIndex];
          m_nDiffLastLTPSum4 = m_nLastLTPSum4 - m_nDiffLastLTPSum4;
          float nPSize = m_nLastLTPSum4 / m_objRainbow.m_nRainbowPeriod;
          if (nPSize > m_nRainbowMaxFour)
          {
            m_nRainbowMaxFour = nPSize;
          }
          if (nPSize < m_nRainbowMinFour)
          {
            m_nRainbowMinFour = nPSize;
          }
          m_objRainbowVectorFour.add(new float[]
          {
            nPSize
          });
        }
        else if (m_objRainbow.m_nRainbowType == 1) // ex
        {

          // Recomputes the factor from the parent's current period rather than using
          // m_nExponentional4, then blends the newest RainbowThree value with the saved average.
          float nCurr_Exponentional = 2f / (m_objRainbow.m_nRainbowPeriod + 1);
          m_nDiffFirstMV4 = m_nFirstMV4;
          float nPSize = (((float[]) m_objRainbow.m_objRainbowThree.m_objRainbowVectorThree.elementAt(vTicks.size() - 1))[m_nOHLCIndex] * nCurr_Exponentional) + (m_nFirstMV4 * (1 - nCurr_Exponentional));
          m_nFirstMV4 = nPSize;
          if (nPSize > m_nRainbowMaxFour)
          {
            m_nRainbowMaxFour = nPSize;
          }
          if (nPSize < m_nRainbowMinFour)
          {
            m_nRainbowMinFour = nPSize;
          }
          m_objRainbowVectorFour.add(new float[]
          {
            nPSize
          });

        }
        else if (m_objRainbow.m_nRainbowType == 2) // wei
        {
          // Recomputes the whole window ending at the newest input, with weights from period down
          // to 1, dividing by the denominator saved by the last full weighted pass.
          int nIndex = vTicks.size();
          float nLastLTPSum = 0f;
          int nMultiplier = m_objRainbow.m_nRainbowPeriod;
          for (int i = nIndex; i > (nIndex - m_objRainbow.m_nRainbowPeriod); i--)
          {

            nLastLTPSum += (nMultiplier * ((float[]) m_objRainbow.m_objRainbowThree.m_objRainbowVectorThree.elementAt(i - 1))[m_nOHLCIndex]);

            nMultiplier--;

          }
          float nPSize = nLastLTPSum / m_nRainbowFourDenometer;

          if (nPSize > m_nRainbowMaxFour)
          {
            m_nRainbowMaxFour = nPSize;
          }
          if (nPSize < m_nRainbowMinFour)
          {
            m_nRainbowMinFour = nPSize;
          }
          m_objRainbowVectorFour.add(new float[]
          {
            nPSize
          });
        }
      }
    }
  }

  /**
   * Same incremental update as rainbowFourLastTick, but vTicks serves both as the bar count and in
   * the full-recompute test, and a full recompute goes through the parent's Tick-only
   * computeCoordinates.
   */
  public synchronized void rainbowFourLastComputeTick(Vector<Tick> vTicks)
  {
    if (vTicks == null || vTicks.size() == 0)
    {
      return;
    }
    if (vTicks.isEmpty() || vTicks == null)
    {
      clearAllVector();
      return;
    }

    // With period 10, a full recompute happens whenever vTicks holds 11 or fewer ticks.
    if (m_objRainbowVectorFour.isEmpty() || m_objRainbowVectorFour == null || (vTicks.size() - m_objRainbow.m_nRainbowPeriod) <= 1)
    {
      // call compute coordinate for 1st time
      m_objRainbow.computeCoordinates(vTicks, 0, 0, 0, vTicks.size(), getPeriod(), 0f, 0f);

    }
    else
    {
      if (!vTicks.isEmpty() && vTicks != null)
      {
        // Replace the last value when the tick is an update of the last one
        if (vTicks.size() == m_objRainbowVectorFour.size())
        {
          m_nFirstMV4 = m_nDiffFirstMV4;
          m_nLastLTPSum4 -= m_nDiffLastLTPSum4;

          m_objRainbowVectorFour.remove(vTicks.size() - 1);
        }
        if (m_objRainbow.m_nRainbowType == 0) // simple
        {
          int nIndex = vTicks.size() - 1;
          m_nDiffLastLTPSum4 = m_nLastLTPSum4;
          m_nLastLTPSum4 = m_nLastLTPSum4 - ((float[]) m_objRainbow.m_objRainbowThree.m_objRainbowVectorThree.elementAt(nIndex - m_objRainbow.m_nRainbowPeriod))[m_nOHLCIndex] + ((float[]) m_objRainbow.m_objRainbowThree.m_objRainbowVectorThree.elementAt(nIndex))[m_nOHLCIndex];
          m_nDiffLastLTPSum4 = m_nLastLTPSum4 - m_nDiffLastLTPSum4;
          float nPSize = m_nLastLTPSum4 / m_objRainbow.m_nRainbowPeriod;
          if (nPSize > m_nRainbowMaxFour)
          {
            m_nRainbowMaxFour = nPSize;
          }
          if (nPSize < m_nRainbowMinFour)
          {
            m_nRainbowMinFour = nPSize;
          }
          m_objRainbowVectorFour.add(new float[]
          {
            nPSize
          });
        }
        else if (m_objRainbow.m_nRainbowType == 1) // ex
        {

          float nCurr_Exponentional = 2f / (m_objRainbow.m_nRainbowPeriod + 1);
          m_nDiffFirstMV4 = m_nFirstMV4;
          float nPSize = (((float[]) m_objRainbow.m_objRainbowThree.m_objRainbowVectorThree.elementAt(vTicks.size() - 1))[m_nOHLCIndex] * nCurr_Exponentional) + (m_nFirstMV4 * (1 - nCurr_Exponentional));
          m_nFirstMV4 = nPSize;
          if (nPSize > m_nRainbowMaxFour)
          {
            m_nRainbowMaxFour = nPSize;
          }
          if (nPSize < m_nRainbowMinFour)
          {
            m_nRainbowMinFour = nPSize;
          }
          m_objRainbowVectorFour.add(new float[]
          {
            nPSize
          });

        }
        else if (m_objRainbow.m_nRainbowType == 2) // wei
        {
          int nIndex = vTicks.size();
          float nLastLTPSum = 0f;
          int nMultiplier = m_objRainbow.m_nRainbowPeriod;
          for (int i = nIndex; i > (nIndex - m_objRainbow.m_nRainbowPeriod); i--)
          {

            nLastLTPSum += (nMultiplier * ((float[]) m_objRainbow.m_objRainbowThree.m_objRainbowVectorThree.elementAt(i - 1))[m_nOHLCIndex]);

            nMultiplier--;

          }
          float nPSize = nLastLTPSum / m_nRainbowFourDenometer;

          if (nPSize > m_nRainbowMaxFour)
          {
            m_nRainbowMaxFour = nPSize;
          }
          if (nPSize < m_nRainbowMinFour)
          {
            m_nRainbowMinFour = nPSize;
          }
          m_objRainbowVectorFour.add(new float[]
          {
            nPSize
          });
        }
      }
    }
  }

    /**
     * Returns 0 for any index range.
     */
    @Override
    public float getValueForPivotpointIntraDay(int startIndex, int endIndex) {
        return (float) 0;
    }
    
    /**
     * Returns an empty string.
     */
    public String getIndicatorString(){
      return "";
      }
  
}
