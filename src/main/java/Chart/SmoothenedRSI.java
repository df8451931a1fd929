package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Implements Indicator and StudyOrIndicator for the plotter, ActionListener for its popup menu,
 * and GeneralConfigFrameInterface for the configuration frame that calls setPeriod, setMethodType,
 * setColor and setWidthAndStyle.
 */
class SmoothenedRSI implements Indicator, ActionListener,GeneralConfigFrameInterface,StudyOrIndicator
{
    /**
     * Up and down trend colours passed to ChartGenerator; read from properties in the constructor,
     * replaced by setColor and loadTemplateObject, and saved as strings.
     */
    private Color                   m_objUpTrendColor;
    private Color                   m_objDownTrendColor;
    /**
     * Line width that, with the dash pattern below, is rebuilt into m_objLineStyle whenever either
     * changes.
     */
    private float                   m_nLineWidth;
    /**
     * Stroke handed to every generateChart call; each place that changes width or dash builds a
     * new one with the same cap, join and miter arguments.
     */
    private BasicStroke             m_objLineStyle;
    /**
     * Two-entry dash array, on and off lengths; saveConfigurationString and getComponentsList read
     * both indexes, so it must keep length 2.
     */
    private float[]                 m_objDashPattern;
    /**
     * Plotter this object draws on; set by showPopMenu and setGeneralConfigPanel, and dereferenced
     * by draw, the setters and saveConfigurationString, so it must be set before those run.
     */
    private Plotter                 m_objPlotter;
    /**
     * Moving average period; it is the first entry of getPeriodArray, the period getPeriod
     * reports, and the nPeriod the setters pass when they recompute.
     */
    private int                     m_nSRSIMovingAveragePeriod;
    /**
     * Value returned by getType; loadTemplateObject always sets it to 1, and the last-tick
     * fallback passes it on to computeCoordinates.
     */
    private int                     m_nSmoothenedRSIType;
    private IndicatorPopupMenu      m_objPopupMenu;
    private IndicatorJPopupMenu     m_objJPopupMenu;
    private TGraph                  m_objMainFrameClass;
    /**
     * Final smoothed RSI series, one float[] per bar with the value at index 0; after each
     * computation it is reassigned to whatever the RSI object's getIndicatorVector returns.
     */
    private Vector                  m_objSmoothRSIVector                   = new Vector(0);
    /**
     * Created empty; its size is the end index computeCoordinates passes when it builds the moving
     * average.
     */
    private Vector<float[]>         m_objMovingAverageArrayVector          = new Vector<float[]>(0);
    private ChartGenerator          m_objChartGenerator;
    /**
     * Dirty flag: while true, computeCoordinates rebuilds both series and then resets it to false;
     * setComputeFlag, setPeriod and setMethodType set it again.
     */
    private boolean                 m_bSaveVector                          = true;
    /**
     * Reused five-slot array; getIndicatorsColor fills only the first two slots before returning
     * it.
     */
    private Color[]                 m_objColor                             = new Color[5];
    /**
     * Chart style code passed to generateChart; the value 7 is special-cased together with
     * m_nPrevChartTemplateType.
     */
    private int                     m_nChartTemplateType;
    private int                     m_nYAxisData;
    /**
     * RSI engine fed with the moving average vector instead of prices; the indicator-mode
     * computeCoordinates replaces it with a new instance on every full rebuild.
     */
    private RelativeStrengthIndex   m_objRSIndex;
    private int                     m_nRSIPeriod;
    private boolean                 m_bDefaultValues;
    /**
     * Price component the averages read: 0 LTP, 1 open, 2 high, 3 low, 4 a mean that depends on
     * m_strIndicatorName; on float[] rows the same numbers are array indexes, with 2 and 3 used as
     * high and low.
     */
    private int                     m_nOHLCIndex;
    private int                     m_nSRSIMovingAverageType;                                                          //used to compute Moving Average for the indicator.
    /**
     * Mode switch: 1 marks a study on its own plotter, 0 an indicator on an indicator; the
     * no-argument constructor sets 0, the two-argument one takes the caller's value.
     */
    int                             m_nStudyORIndicator                    = 1;
    /**
     * Value range passed as max and min to generateChart in indicator mode; set from outside
     * through the synchronized setters below.
     */
    private float                   m_nLTPMin;
    private float                   m_nLTPMax;
    /**
     * RSI range for indicator mode, written only by setIndicatorMaxMinValue and passed to
     * generateChart alongside m_nLTPMax and m_nLTPMin.
     */
    private float                   m_nRSIMin                              = 0.0f;
    private float                   m_nRSIMax                              = 0.0f;
    /**
     * Stays empty unless setIndicatorName runs in indicator mode; whether it is empty chooses
     * between the two formulas for OHLC index 4, and getCount parses its numeric suffix.
     */
    private String                  m_strIndicatorName                     = "";
    /**
     * Chart type to fall back to while m_nChartTemplateType is 7; saved and restored with the
     * template.
     */
    public int                      m_nPrevChartTemplateType;
    protected int                   m_nPointChartSize;
    /**
     * Highest and lowest moving average values from the last computation; each pass first sets
     * both to the last bar's price and then widens them with each output.
     */
    public  float                   m_nMovingAverageMax                    = 0.0f;
    public  float                   m_nMovingAverageMin                    = 0.0f;
    /**
     * Moving average output: one float[]{value} per input bar, with INFOFEED_DEFAULT_Y_VALUE at
     * the warm-up positions so indexes line up with the data; this vector is the RSI's input.
     */
    private Vector                  m_objMovingAverageReturnValuesVector   = new Vector(0);
    /**
     * Period and type of the last full pass; the last-tick methods read both, so they must match
     * the data the vector was built from.
     */
    protected int                   m_nMovingAveragePeriod;
    protected int                   m_nMovingAverageType;
    /**
     * Set to false at the end of every moving average computation.
     */
    protected boolean               m_bSetCalcPeriod                       = true;
    /**
     * Running sum of the last N values of the simple average, and the change made by its last
     * slide; subtracting that change restores the sum when the same bar is sent again.
     */
    private float                   m_nLastLTPSum                          = 0.0f;
    private float                   m_nDiffLastLTPSum                      = 0.0f;
    /**
     * Previous exponential average value; it seeds the next step.
     */
    private float                   m_nFirstMV                             = 0.0f;
    /**
     * Exponential smoothing factor 2/(N+1), for example 2/(9+1) = 0.2.
     */
    private float                   m_nExponentional                       = 0.0f;
    /**
     * Exponential value before the latest step, restored when the last bar is re-sent.
     */
    private float                   m_nDiffFirstMV                         = 0.0f;
    /**
     * Sum of the weights 1..N used by the weighted average, N(N+1)/2; for N = 4 it is 10. The
     * last-tick weighted update reuses the value from the last full pass.
     */
    private float                   m_nDenometer                           = 0.0f;
    /**
     * Wilder value before the latest step (the undo copy) and the latest Wilder value carried
     * between ticks.
     */
    private float                   m_nWilderMovingAverageDiff             = 0.0f;
    private float                   m_nWilderMovingAverage                 = 0.0f;
    /**
     * First-stage simple average of the triangular average, kept so a new tick can slide the
     * second stage over it.
     */
    private Vector                  m_objTriangularFirstMovingAverageVector = new Vector(0);
    /**
     * Running sums of the two triangular stages and their last changes, playing the same undo role
     * as m_nLastLTPSum and m_nDiffLastLTPSum.
     */
    private float                   m_nTriangularMAFirstLastLTPSum          = 0.0f;
    private float                   m_nDiffTriangularMAFirstLastLTPSum      = 0.0f;
    private float                   m_nTriangularMASecondLastLTPSum         = 0.0f;
    private float                   m_nDiffTriangularMASecondLastLTPSum     = 0.0f;
    /**
     * Fast and slow periods of the adaptive average; with the defaults 2 and 30 the constants are
     * 2/3 ≈ 0.667 and 2/31 ≈ 0.0645.
     */
    int m_nFastSCPeriod = 2;
    int m_nSlowSCPeriod = 30;
    //======================================================
    // Constructor.
    //======================================================
    public SmoothenedRSI()
    {
        // A no-argument instance, as created by reflection in loadTemplateObject, starts as an
        // indicator on an indicator (mode 0); everything else is left unset until
        // loadTemplateObject fills it.
        m_nStudyORIndicator = 0;
    }

    /**
     * Reads every setting from the main frame's properties under "SmoothenedRSI_" keys, each with
     * a default, then builds the stroke, chart generator and RSI helper.
     */
    public SmoothenedRSI(TGraph m_objMainFrameClass, Integer nStudyOrIndicator)
    {
        this.m_objMainFrameClass = m_objMainFrameClass;
        // Properties are loaded first because every getProperty below reads from them.
        this.m_objMainFrameClass.loadProperties();
        // The mode is taken from the caller here, replacing the field's default of 1.
        m_nStudyORIndicator     = nStudyOrIndicator.intValue();
        m_objUpTrendColor       = GeneralMethods.getColorFromProperties( m_objMainFrameClass.m_objProperties, "SmoothenedRSI_Uptrend Color", (ChartConstants.NEW_PLOTTER_UPTREND_COLOR + ""));
        m_objDownTrendColor     = GeneralMethods.getColorFromProperties( m_objMainFrameClass.m_objProperties, "SmoothenedRSI_Downtrend Color", (ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR + ""));
        m_objDashPattern        = new float[2];
        // With no stored values the dash is {1.0, 1.0} and the width 0.7.
        m_objDashPattern[0]     = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("SmoothenedRSI_Dash0", String.valueOf(1.0f))).floatValue();
        m_objDashPattern[1]     = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("SmoothenedRSI_Dash1", String.valueOf(1.0f))).floatValue();
        m_nLineWidth            = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("SmoothenedRSI_Width", String.valueOf(0.7f))).floatValue();
        m_objLineStyle          = new BasicStroke(m_nLineWidth, BasicStroke.JOIN_BEVEL, BasicStroke.CAP_BUTT, 10.0f, m_objDashPattern, 0.0f);
        // Defaults are an MA period of 20, an RSI period of 14, chart type 1 and indicator type 1.
        m_nSRSIMovingAveragePeriod            = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("SmoothenedRSI_MA-Period", String.valueOf(20))).intValue();
        m_nRSIPeriod            = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("SmoothenedRSI_RSI-Period", String.valueOf(14))).intValue();
        m_nChartTemplateType    = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("SmoothenedRSI_Chart Type", String.valueOf(1))).intValue();
        m_nSmoothenedRSIType    = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("SmoothenedRSI_Indicator Type", String.valueOf(1))).intValue();
        m_bDefaultValues        = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("SmoothenedRSI_SetDefault", String.valueOf(false))).booleanValue();
        // The price component always starts at LTP (0) and is not read from properties; only
        // setMethodType mode 3 or later code changes it.
        m_nOHLCIndex            = 0;
        // The generator is built with the main frame; loadTemplateObject builds a new one in
        // indicator mode.
        m_objChartGenerator     = new ChartGenerator(this.m_objMainFrameClass);
        // Y-axis data 1 is what getYAxisData reports for a study; indicators report 0.
        m_nYAxisData            = 1;
        //Initializing the RelativeStrengthIndex class; the mode 0 passed here is only a placeholder.
        m_objRSIndex            = new RelativeStrengthIndex(this.m_objMainFrameClass, new Integer(0));
        // A point size of 0 is the default; setMethodType mode 9 changes it.
        m_nPointChartSize       = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("SmoothenedRSI_Point Size", String.valueOf(0))).intValue();
        // The moving average type defaults to 0, the simple average.
        m_nSRSIMovingAverageType  = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("SmoothenedRSI_SRSIMovingAverageType", String.valueOf(0))).intValue();
        // The adaptive average's fast and slow periods are read under "MovingAverage_" keys, not
        // "SmoothenedRSI_" keys.
        m_nFastSCPeriod         = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("MovingAverage_FastSCPeriod", String.valueOf(2))).intValue();
        m_nSlowSCPeriod         = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("MovingAverage_SlowSCPeriod", String.valueOf(30))).intValue();
        // Only a study builds its popup menu here; showPopMenu builds a new one on every call in
        // either mode.
        if(nStudyOrIndicator.intValue() == 1)
        {
            createPopUpMenu();
        }
    } // Constructor ends.

    /**
     * Stores the chart style without triggering a repaint or recomputation.
     */
    public void setChartTemplateType(int nChartType)
    {
        m_nChartTemplateType = nChartType;
    }

    //======================================================
    // Creates Pop Up Menu and adds items to it.
    //======================================================
    private void createPopUpMenu()
    {
        // Builds either an AWT IndicatorPopupMenu or a Swing IndicatorJPopupMenu depending on the
        // main frame's flag; showPopMenu decides which one to show by testing m_objPopupMenu for
        // null. Both are labelled with the "Configure Smoothened RSI" command that actionPerformed
        // compares against.
        if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
        {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("Configure Smoothened RSI", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff",this, m_objMainFrameClass);
        }
        else
        {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("Configure Smoothened RSI", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }//end else
    } // Create Popup Method ends.

    /**
     * Sets the lower and upper value bounds used when drawing in indicator mode.
     */
    public synchronized void setLTPMin(float yParms)
    {
        m_nLTPMin = yParms;
    }

    public synchronized void setLTPMax(float yParms)
    {
        m_nLTPMax = yParms;
    }

    /**
     * Sets the dirty flag on this object and on its RSI helper together, so the next
     * computeCoordinates rebuilds both the moving average and the RSI.
     */
    public void setComputeFlag(boolean bSaveVector)
    {
        m_bSaveVector = bSaveVector;
        m_objRSIndex.m_bSaveVector = bSaveVector;
    }

    /**
     * Returns m_nSmoothenedRSIType, which the float[] last-tick fallback passes on as its type
     * argument.
     */
    public synchronized int getType()
    {
        return m_nSmoothenedRSIType;
    }

    /**
     * Rebuilds the stroke from the current width and dash, then marks the plotter for repaint with
     * setCheckRepaint(1) before calling repaint.
     */
    public void setIndicatorStroke(Plotter objPlotter)
    {
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.JOIN_BEVEL, BasicStroke.CAP_BUTT, 10.0f, m_objDashPattern, 0.0f);
        objPlotter.setCheckRepaint(1);
        objPlotter.repaint();
    }// setIndicatorStroke ends

    /**
     * The label differs by mode: "SmoothenedRSI" for a study and "SmoothenedRSI[I]" for an
     * indicator; getCount uses its length to cut the instance number off m_strIndicatorName.
     */
    public synchronized String toString()
    {
        if(m_nStudyORIndicator == 1)
            /* Return a string to be put in combo box. */
            return "SmoothenedRSI";
        else
            return "SmoothenedRSI[I]";
    }

    /**
     * Study-mode live update: the moving average is advanced for the last tick first, because the
     * RSI's last-tick update reads the moving average vector, and the result vector is then taken
     * from the RSI.
     */
    public synchronized void computeLastTick(Vector<Tick> v)
    {
        //computing the Moving Average normally.
        computeMovingAverageLastTick(v);
        //calculating the RSI
        m_objRSIndex.computeLastTick(v,m_objMovingAverageReturnValuesVector);
        //reset the vector of SmoothenedRSI to that of Moving average
        m_objSmoothRSIVector        = m_objRSIndex.getIndicatorVector();
    } // computeLastTick method ends.


    /**
     * Indicator-mode live update: vReturnValues holds the underlying indicator's float[] rows,
     * which the moving average reads, while the RSI still receives the tick vector v.
     */
    public synchronized void computeLastTick(Vector<Tick> v, Vector vReturnValues)
    {
        //computing the Moving Average normally (but for returnValues vector).
        computeMovingAverageLastTick(v,vReturnValues);
        //calculating the RSI
        m_objRSIndex.computeLastTick(v,m_objMovingAverageReturnValuesVector);
        //reset the vector of SmoothenedRSI to that of Moving average
        m_objSmoothRSIVector        = m_objRSIndex.getIndicatorVector();
    } // computeLastTick method ends.

    /**
     * Full study computation: the moving average over all ticks, then the RSI over that average.
     * It returns the cached vector unchanged when the dirty flag is clear and a result exists.
     */
    public synchronized Vector computeCoordinates(Vector<Tick> vData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy)
    {
        //1.)Call the Moving Average Coordinates method, this creates the Moving Average vector.
        //2.)Using this vector, call the RSIndex Class with the vector, passing all the other params to it.
        if(nPeriod > vData.size() && m_nRSIPeriod>vData.size())
        {
            // Reached only when both periods exceed the bar count; for example 10 bars with
            // periods 20 and 14 give an empty result. With 10 bars and periods 20 and 5 the method
            // goes on, and the moving average comes out empty instead.
            m_objSmoothRSIVector.clear();
            m_objSmoothRSIVector = null;
            m_objSmoothRSIVector = new Vector(0);
            return m_objSmoothRSIVector;
        }
        else if(m_bSaveVector || m_objSmoothRSIVector.isEmpty() || m_objSmoothRSIVector == null)
        {
            //calculating the Moving Average.
            m_nMovingAverageType = m_nSRSIMovingAverageType;
            // The type is first copied from the configured type, so both the switch in
            // computeMovingAverageCoordinates and later last-tick updates follow it; the average
            // is built over every tick from index 0.
            computeMovingAverageCoordinates(vData, nWidth, nHeight, 0, m_objMovingAverageArrayVector.size(), nPeriod, nPx, nPy);
            // The RSI period is pushed into the helper before it computes, so period changes made
            // through setPeriod take effect here.
            m_objRSIndex.m_nRelativeStrengthIndexPeriod = m_nRSIPeriod;
            // The moving average vector is the RSI's input series, and the raw ticks go along as
            // the last argument; the RSI's output then becomes this object's result.
            m_objRSIndex.computeCoordinates(null,m_objMovingAverageReturnValuesVector, nWidth, nHeight, nStartIndex, nEndIndex, m_nRSIPeriod, nPx, nPy, m_nChartTemplateType,vData);
            //reset the vector of SmoothenedRSI to that of Moving average
            m_objSmoothRSIVector    = m_objRSIndex.getIndicatorVector();
            // Clearing the flag makes later paints reuse this result until a setter or
            // setComputeFlag marks it dirty again.
            m_bSaveVector           = false;
        }//end else
        // Returns the result field itself, not a copy.
        return m_objSmoothRSIVector;
    } //Method computeCoordinates ends.

    /**
     * The study branch draws the vector v it is handed and scales it to the plotter's global max
     * and min; both indicator branches ignore v and draw m_objSmoothRSIVector.
     */
    public void draw(Graphics g, Vector v, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag)
    {
        // A study draws the passed vector against the plotter-wide range. In
        // indicator-on-indicator mode, highlight flag 0 draws in the delete-highlight colour and other
        // values use the trend colours. Both use the RSI range set by setIndicatorMaxMinValue.
        if(m_nStudyORIndicator == 1)
            m_objChartGenerator.generateChart(g, v, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData,m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,m_nPointChartSize);
        else if(nHighlightFlag==0)
            m_objChartGenerator.generateChart(g, m_objSmoothRSIVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 0,  m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,false,m_objLineStyle,true, m_nRSIMax, m_nRSIMin, 1,m_nPointChartSize);
        else
            m_objChartGenerator.generateChart(g, m_objSmoothRSIVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 0,  m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,true, m_nRSIMax, m_nRSIMin, 1,m_nPointChartSize);
    } // Draw Method ends.

    //======================================================
    // Shows the Pop Up Menu.
    //======================================================
    public void showPopMenu(MouseEvent e, Plotter m_objPlotter)
    {
        // The menu is rebuilt on every call, so a changed AWT or Swing setting takes effect the
        // next time the menu is shown.
        createPopUpMenu();
        if(m_objPopupMenu != null)
        {
            // An AWT popup must be attached to a component before show, so it is added to the
            // plotter only the first time, while it has no parent.
            if(null == m_objPopupMenu.getParent() )
                m_objPlotter.add(m_objPopupMenu);

            m_objPopupMenu.show(m_objPlotter, e.getX(), e.getY());
        }
        else
        {
            // The Swing menu is shown directly at the mouse position without being added to the
            // plotter.
            m_objJPopupMenu.show(m_objPlotter, e.getX(), e.getY());
        }//end else
        // The plotter is remembered after showing, and actionPerformed and later setters act on
        // this one.
        this.m_objPlotter = m_objPlotter;
    } // showPopMenu ends.

    //======================================================
    // Invoked when an action occurs.
    //======================================================
    public void actionPerformed(ActionEvent ae)
    {
        // The configuration frame opens only for the configure command; every command, including
        // that one, is then passed on to GeneralMethods.setPopUpAction.
        if( ae.getActionCommand().equals( "Configure Smoothened RSI" ) )
            GeneralMethods.createConfigFrame(this.m_objMainFrameClass, this.m_objPlotter, this);
        GeneralMethods.setPopUpAction("Configure Smoothened RSI",m_objMainFrameClass,m_objPlotter,this,ae);
    } // actionPerformed ends.

    /**
     * Reports the moving average period, not the RSI period; getPeriodArray returns both.
     */
    public synchronized int getPeriod()
    {
        return m_nSRSIMovingAveragePeriod;
    }

    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount)
    {
        // Only a study builds a label; indicators return null, and a study returns an empty string
        // for an index outside the result.
        if(m_nStudyORIndicator == 1)
        {
            // The index is offset by nStartIndex, the first visible bar. With periods 20 and 14
            // the label is the localized name followed by "[20,14]:" and the formatted value at
            // index 0 of that entry.
            if((nIndex >= 0) && (nStartIndex + nIndex <= (m_objSmoothRSIVector.size() - 1)))
                return m_objMainFrameClass.getStringToCorrespondingKey(this.toString()) + "[" + m_nSRSIMovingAveragePeriod + "," + m_nRSIPeriod + "]" + ":" + m_objPlotter.m_objNumberFormat.format(((float[])(m_objSmoothRSIVector.get(nStartIndex + nIndex)))[0]);
            else
                return "";
        }//end else
        else
            return null;
    }

    public String[] getArray(int n)
    {
        // In indicator mode a two-slot array of nulls is returned; a study gets null.
        String[] arrRetVal = new String[2];

        if(m_nStudyORIndicator == 0)
        {
            return arrRetVal;
        }

        return null;
    }

    public String saveConfigurationString()
    {
        // Builds the persistence string whose field order loadTemplateObject reads back: class
        // name, MA period, RSI period, width, two dash lengths, two colours, chart type, height
        // percent, hide flag, previous chart type, mode, MA type and point size.
        String strRetVal            = "";
        String strMAPeriod          = String.valueOf(m_nSRSIMovingAveragePeriod);
        String strRSIPeriod         = String.valueOf(m_nRSIPeriod);
        String strWidth             = String.valueOf(m_nLineWidth);
        String strDash0             = String.valueOf(m_objDashPattern[0]);
        String strDash1             = String.valueOf(m_objDashPattern[1]);
        String strUpColor           = GeneralMethods.getStringFromColor(this.m_objUpTrendColor);
        String strDnColor           = GeneralMethods.getStringFromColor(this.m_objDownTrendColor);
        String strChartType         = String.valueOf(m_nChartTemplateType);
        // The plotter's height as a percentage of the centre panel; the float cast avoids integer
        // division, so 150 px of 600 px gives 25.0 rather than 0.
        String strHeightPercentage  = String.valueOf((float) m_objPlotter.getHeight() / this.m_objMainFrameClass.m_objCenterPanel.getHeight() * 100);
        // A study's string begins with "@#|", and the class name follows directly.
        if(m_nStudyORIndicator == 1)
            strRetVal = "@#|"+this.getClass().getName()+"|" + strMAPeriod + "|" + strRSIPeriod + "|" + strWidth + "|" + strDash0 + "|" + strDash1 + "|" + strUpColor + "|" + strDnColor + "|" + strChartType +  "|" + strHeightPercentage + "|" + m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+this.m_nPrevChartTemplateType+ "|" + m_nStudyORIndicator+"|"+m_nSRSIMovingAverageType+"|"+m_nPointChartSize;
        else
            strRetVal = "#|" + String.valueOf(1) + "|" + this.getClass().getName()+"|" + strMAPeriod + "|" + strRSIPeriod + "|" + strWidth + "|" + strDash0 + "|" + strDash1 + "|" + strUpColor + "|" + strDnColor + "|" + strChartType + "|" + strHeightPercentage + "|" + m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+this.m_nPrevChartTemplateType+ "|" + m_nStudyORIndicator+"|"+m_nSRSIMovingAverageType+"|"+m_nPointChartSize;
        // An indicator's string begins with "#|1|", and the class name comes after that extra
        // field.
        return strRetVal;
    }

    //=============================================
    // This method reads the SmoothenedRSI template
    // and sets the indicator properties.
    //=============================================
    public void loadTemplateObject( String strSmoothenedRSISetting, TGraph objMainFrame)
    {
        // Restores settings from a template string in the field order saveConfigurationString
        // writes; a study then also gets a new plotter, and the tools and indicators saved with it
        // are loaded onto that plotter.
        this.m_objMainFrameClass = objMainFrame;
        String tempStrSmoothed = strSmoothenedRSISetting;
        String strHeight = "";
        String strLTP    = "";
        StringTokenizer  objTokens;
        StringTokenizer  StudyTokens;
        // A study string is split on '#' into a leading flag, this object's settings, and one
        // entry per object lying on its plotter; an indicator string is split only on '|'.
        if(m_nStudyORIndicator == 1)
        {
            objTokens = new StringTokenizer( tempStrSmoothed, "#");
            // The first '#' field is kept as strLTP; tool entries further down load only when it
            // equals "true".
            strLTP = objTokens.nextToken();
            strSmoothenedRSISetting = objTokens.nextToken();
            StudyTokens = new StringTokenizer(strSmoothenedRSISetting, "|");
            // The first '|' token of the settings is the class name, which is skipped.
            strHeight = StudyTokens.nextToken();  // class name, skipped
        }
        else
        {
            // In indicator mode the first '|' token is kept as strLTP, the next is skipped, and
            // the remaining tokens on the same tokenizer are read as settings.
            objTokens = new StringTokenizer(tempStrSmoothed,"|");
            strLTP = objTokens.nextToken();
            objTokens.nextToken();// skip the class name
            StudyTokens = objTokens;
            // A new chart generator is built with the frame passed in, since a reflectively
            // created instance has none.
            m_objChartGenerator = new ChartGenerator(this.m_objMainFrameClass);
        }

        // Settings are read in the order saveConfigurationString writes them; a missing or
        // non-numeric token here throws, because no defaults apply to these first fields.
        m_nSRSIMovingAveragePeriod         = Integer.parseInt(StudyTokens.nextToken());
        m_nRSIPeriod            = Integer.parseInt(StudyTokens.nextToken());
        m_nLineWidth            = Float.parseFloat(StudyTokens.nextToken());
        m_objDashPattern    = new float[2];
        m_objDashPattern[0] = Float.parseFloat(StudyTokens.nextToken());
        m_objDashPattern[1] = Float.parseFloat(StudyTokens.nextToken());
        // The stroke is rebuilt from the width and dash that were just read.
        m_objLineStyle      = new BasicStroke(m_nLineWidth, BasicStroke.JOIN_BEVEL, BasicStroke.CAP_BUTT, 10.0f, m_objDashPattern, 0.0f);

        String strUpColor = StudyTokens.nextToken();
        String strDnColor = StudyTokens.nextToken();
        m_nChartTemplateType    = Integer.parseInt(StudyTokens.nextToken());

        // The height percentage is used only for a study, when it is given to addPlotter.
        float heightPercentage = Float.parseFloat(StudyTokens.nextToken());

        String strHideUnhide = StudyTokens.nextToken();
        // The last four fields are optional, so a shorter, older string still loads, and the
        // fields it lacks keep their current values.
        if(StudyTokens.hasMoreTokens())
            m_nPrevChartTemplateType        = Integer.parseInt(StudyTokens.nextToken());
        if(StudyTokens.hasMoreTokens())
            m_nStudyORIndicator        = Integer.parseInt(StudyTokens.nextToken());
        if(StudyTokens.hasMoreTokens())
            m_nSRSIMovingAverageType = Integer.parseInt(StudyTokens.nextToken());
        if(StudyTokens.hasMoreTokens())
            this.m_nPointChartSize = Integer.parseInt(StudyTokens.nextToken());
        // For example, an indicator with chart type 3 gets previous type 3, and one with type 7
        // and no stored previous type (0) gets 7.
        if(m_nStudyORIndicator == 0 && (this.m_nChartTemplateType != 7 || this.m_nPrevChartTemplateType == 0 ) )//for an indicator on indicator the previous chart type is taken from the current chart type.
            this.m_nPrevChartTemplateType = this.m_nChartTemplateType;

        // The colours are parsed only after all tokens are read.
        m_objUpTrendColor       = GeneralMethods.getColorFromString(strUpColor);
        m_objDownTrendColor     = GeneralMethods.getColorFromString(strDnColor);
        // The type is always reset to 1 here, whatever value was saved in the properties.
        m_nSmoothenedRSIType               = 1;

        /*
            For a study, a new plotter is created and the tools and indicators lying on it are loaded.
        */
        if(m_nStudyORIndicator == 1)
        {
            // Registration order matters: the menu first, then this object in the frame's list,
            // then addPlotter, after which the newest element of m_objNewPlotterVector is taken to
            // be the plotter just added for this study.
            this.createPopUpMenu();
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add( this );
            m_objMainFrameClass.addPlotter(this, heightPercentage);
            Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            objPlotter.setConfigFrame(this);
            // The hide flag is parsed with Boolean.valueOf, so any text other than "true"
            // (ignoring case) reads as false.
            objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf( strHideUnhide ).booleanValue());
            StringTokenizer objTicks;
            // Each remaining '#' field describes one object on this plotter; its first '|' field
            // is a type code, where 3 marks a drawing tool and anything else an indicator.
            while(objTokens.hasMoreTokens())
            {
                String strTicks     = objTokens.nextToken();
                objTicks            = new StringTokenizer(strTicks, "|");
                int nIndiCatortype  = Integer.parseInt(objTicks.nextToken());
                if(nIndiCatortype == 3)
                {
                    // Tools are restored only when the template's leading flag is "true";
                    // otherwise tool entries are passed over.
                    if(strLTP.equals("true"))
                    {
                        String strToolObject = objTicks.nextToken();
                        try
                        {
                            // The class is resolved by name within the Chart package and built
                            // with its no-argument constructor, then given the same entry string
                            // to parse.
                            Tools objToolsTickList = (Tools) Class.forName("Chart." + strToolObject).newInstance();
                            objToolsTickList.loadTemplateObject( strTicks, m_objMainFrameClass);
                            objPlotter.m_objToolsTickListVector.addElement(objToolsTickList);
                        }
                        catch( Exception ex )
                        {
                            // A failing entry is printed and skipped, and the remaining entries
                            // still load.
                            ex.printStackTrace();
                        }

                    }
                }//end if
                else
                {
                    String strIndicatorObject = objTicks.nextToken();
                    try
                    {
                        // An indicator entry builds its object the same way; for this class the
                        // no-argument constructor yields mode 0, so the entry loads as an
                        // indicator on an indicator.
                        Indicator objIndicatorList = (Indicator) Class.forName("Chart." + strIndicatorObject).newInstance();
                        objIndicatorList.loadTemplateObject( strTicks, m_objMainFrameClass);
                        objPlotter.m_objIndicatorConfigListVector.add(objIndicatorList);
                        // The element just added is read back as a configuration interface, and a
                        // GeneralConfigFrameClass holding it, the plotter and a clone of the
                        // plotter's indicator list is registered under its class name.
                        GeneralConfigFrameInterface objIndicatorConfig = (GeneralConfigFrameInterface) objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size() - 1);
                        String strIndiCtorName = objIndicatorConfig.getIndicatorClassName();
                        GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                        objGeneralConfigFrameClass.m_objIndicator = objIndicatorConfig;
                        objGeneralConfigFrameClass.m_objPlotter = objPlotter;
                        objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) objPlotter.m_objIndicatorConfigListVector.clone();
                        objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame( strIndiCtorName, objGeneralConfigFrameClass );
                        // Indicators also get their support indicators created, through this
                        // object's m_objPlotter.
                        if(objIndicatorConfig instanceof Indicator)
                        {
                            ((Indicator)objIndicatorConfig).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                        }
                    }
                    catch( Exception ex )
                    {
                        ex.printStackTrace();
                    }
                }
            }
            // Once every entry is loaded, the stroke is rebuilt and the new plotter is repainted.
            setIndicatorStroke(objPlotter);
        }
    } // loadTemplateObject method ends.

    /**
     * Gives this object the plotter that the configuration panel acts on.
     */
    public void setGeneralConfigPanel(Plotter objPlotter)
    {
        m_objPlotter = objPlotter;
    }

    /**
     * Stores the caller's dash array itself, so later changes to that array affect this object
     * too; the plotter is then marked and repainted.
     */
    public void setWidthAndStyle( float nWidth, float[] objDashPattern )
    {
        m_nLineWidth    = nWidth;
        m_objDashPattern    = objDashPattern;
        m_objLineStyle      = new BasicStroke(m_nLineWidth, BasicStroke.JOIN_BEVEL, BasicStroke.CAP_BUTT, 10.0f, m_objDashPattern, 0.0f);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    public float getWidth()
    {
        return m_nLineWidth;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public float[] getDashPattern()
    {
        return m_objDashPattern;
    }

    //======================================================
    // This method sets the periods in the plotter.
    //======================================================
    public void setPeriod( float[] nPeriod, int nIndex )
    {
        // Index 0 sets the moving average period and any other index sets the RSI period, matching
        // the order of getPeriodArray. The float is cast to int, so 14.9 becomes 14.
        if(nIndex == 0)
            m_nSRSIMovingAveragePeriod = (int)nPeriod[nIndex];
        else
        {
            // The RSI helper gets the new period directly, and computeCoordinates sets it again
            // before each rebuild.
            m_objRSIndex.m_nRelativeStrengthIndexPeriod = (int)nPeriod[nIndex];
            m_nRSIPeriod    = (int)nPeriod[nIndex] ;
        }
        //refresh the plotter object.
        if(m_nStudyORIndicator == 1)
        {
            // Every indicator on the study's plotter is marked dirty, so the ones computed from
            // this study are recomputed as well.
            for(int nCounter=0;nCounter<m_objPlotter.m_objIndicatorConfigListVector.size() ;nCounter++ )
            {
                m_objPlotter.m_objIndicatorConfigListVector.get(nCounter).setComputeFlag(true);
            }
            Vector objVector                = new Vector();
            // This object and its RSI are marked dirty right before the recompute, so
            // computeCoordinates does not return the cached vector.
            m_bSaveVector                   = true;
            m_objRSIndex.m_bSaveVector      = true;
            // Recomputes over all of the main frame's data, using the plotter's size and scale,
            // and hands the result to the plotter to draw.
            objVector                       = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nSRSIMovingAveragePeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(objVector);
            m_objPlotter.start();
        }
        else
        {
            // In indicator mode nothing is recomputed here; the flags are set and the host plotter
            // is asked to redo its range for this indicator and restart.
            m_bSaveVector               = true;
            m_objRSIndex.m_bSaveVector  = true;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        }
    } // setPeriod method ends.

    /**
     * Only the first two entries are read, as the up colour and then the down colour, and the
     * plotter is restarted to show them.
     */
    public void setColor( Color objColor[], int nIndex )
    {
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];
        m_objPlotter.start();
    }

    /**
     * Indicators report chart type 0 here; getChartTemplateType returns the stored value in both
     * modes.
     */
    public int getChartType()
    {
        if(m_nStudyORIndicator == 1)
            return m_nChartTemplateType;
        else
            return 0;
    }

    public int getYAxisData()
    {
        if(m_nStudyORIndicator == 1)
            return m_nYAxisData;
        else
            return 0;
    }

    //For memory management.
    public void deleteIndicator()
    {
       // A study owns its plotter, so deleting it removes the whole plotter. An indicator takes
       // itself out of its host plotter's list, clears the display table and recomputes the
       // plotter's range before repainting.
       if(m_nStudyORIndicator == 1)
        m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
       else
       {
               m_objPlotter.setCheckRepaint(1);
               m_objMainFrameClass.m_objDisplayTable.removeAllRows();
               m_objPlotter.m_objIndicatorConfigListVector.remove(this);
               m_objMainFrameClass.tableDispose();
               m_objPlotter.setNewPlotterMinMax();
               m_objPlotter.repaint();
       }
    }

    /**
     * Returns the shared array after refreshing its first two slots.
     */
    public Color[] getIndicatorsColor()
    {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    /**
     * Names are kept only in indicator mode; a study's name is always its toString.
     */
    public void setIndicatorName(String strIndicatorName)
    {
        if(m_nStudyORIndicator == 0)
        {
            m_strIndicatorName = strIndicatorName;
        }
    }

    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objIndicator)
    {
    }

    public void createHorizontalLine()
    {
    }

    public void setMethodType(int nMethodType,int nMode)
    {
        // Mode 9 is checked before the study/indicator split, so both modes resize points the same
        // way.
        if(nMode==9)//to change the size of the points drawn.
        {
            // The point size is 2n + 2, so n = 0 gives 2 and n = 3 gives 8.
            m_nPointChartSize=nMethodType+nMethodType+2;
            m_objPlotter.start();
        }else if(m_nStudyORIndicator == 1)
        {
            if(nMode == 0)
            {
                // In study mode, mode 0 changes the chart type, refreshes the configuration frame
                // and recomputes the plotter's range before restarting.
                m_nChartTemplateType = GeneralMethods.setChartType(nMethodType);
                GeneralMethods.setConfigFrame(this.m_objMainFrameClass, this.getIndicatorClassName(), this.getIndicatorClassName(), m_objPlotter,this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            }
            else if(nMode == 1)
            {
                // In mode 1, index 0 of the price indicator list does nothing; any other index
                // looks up the indicator name under that index's string key and creates it on this
                // plotter.
                if(nMethodType == 0)
                    return;
                String strIndicatorName = String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nMethodType)));
                m_objMainFrameClass.createIndicator( strIndicatorName, m_objPlotter );
            }//end else if(nMode == 1)
            else if(nMode == 2 || nMode == 3)
            {
                // Mode 2 sets the moving average type and mode 3 the price component; both then
                // follow the same refresh and recompute path.
                if(nMode == 2)
                {
                    m_nSRSIMovingAverageType = nMethodType;
                }
                else
                {
                    m_nOHLCIndex = nMethodType;
                }
                //refresh the plotter object.
                for(int nCounter=0;nCounter<m_objPlotter.m_objIndicatorConfigListVector.size() ;nCounter++ )
                {
                    // All indicators on the plotter are marked dirty, because their input may be
                    // this study's output.
                    m_objPlotter.m_objIndicatorConfigListVector.get(nCounter).setComputeFlag(true);
                }
                // The configuration frame is refreshed under the name of the plotter's main
                // indicator object.
                String strInstantName = ((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName();
                GeneralMethods.setConfigFrame(this.m_objMainFrameClass, this.getIndicatorClassName(), strInstantName , m_objPlotter,this);
                Vector objVector                = new Vector();
                // Dirty flags are set just before computeCoordinates, so the new type or price
                // component takes effect immediately.
                m_bSaveVector                   = true;
                m_objRSIndex.m_bSaveVector      = true;
                objVector                       = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nSRSIMovingAveragePeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                m_objPlotter.getDataToPlot(objVector);
                m_objPlotter.start();
            }//end else if(nMode == 2)
        }//end if(m_nStudyORIndicator == 1)
        else
        {
            if(nMode == 0)
            {
                // In indicator mode, chart type changes are also recorded in
                // m_nPrevChartTemplateType.
                m_nChartTemplateType = GeneralMethods.setChartType(nMethodType);
                // An indicator's previous chart type follows each change but to 7, so
                // getPreviousChartTemplateType can fall back to it when the type becomes 7.
                if(this.m_nChartTemplateType != 7)
                    m_nPrevChartTemplateType = this.m_nChartTemplateType;
                // The configuration frame is refreshed under the host plotter's main indicator
                // name.
                GeneralMethods.setConfigFrame(this.m_objMainFrameClass, this.getIndicatorClassName(), ((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter,this);
            }
            else if(nMode == 2)
            {
                // A new type only marks both series dirty; the recompute comes through the
                // plotter's setNewPlotterMinMax and start at the end of this branch.
                m_nSRSIMovingAverageType = nMethodType;
                GeneralMethods.setConfigFrame(this.m_objMainFrameClass, this.getIndicatorClassName(), ((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter,this);
                m_bSaveVector               = true;
                m_objRSIndex.m_bSaveVector     = true;
            }//end else if(nMode == 2)
            else if(nMode == 3)
            {
                // A price component change marks both series dirty without refreshing the
                // configuration frame.
                m_nOHLCIndex =  nMethodType;
                m_bSaveVector               = true;
                m_objRSIndex.m_bSaveVector     = true;
            }

            // Every indicator-mode branch, including any other mode value, ends by recomputing the
            // host plotter's range and restarting it.
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }//end else
    }

    public String getComponentsList()
    {
        // Builds the component description string for the configuration frame: style and width,
        // the two period spinners, price and type choices, chart type, and for a study the list of
        // indicators to apply.
        String strRetVal                = "";
        // The stored chart type is converted to a position in the chart type list before it goes
        // into the chart-type entry.
        int nChartType                  = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strChartType             = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // The SetDefault flag is re-read from properties each time the list is built, so
        // getCheckFlag reflects the stored value.
        m_bDefaultValues                = Boolean.valueOf( m_objMainFrameClass.m_objProperties.getProperty("SmoothenedRSI_SetDefault", String.valueOf(false))).booleanValue();
        String strPriceIndicatorName  = "";
        // Price indicator names are joined in key order "0", "1", ..., each followed by '~'; three
        // entries give "A~B~C~".
        for(int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++)
        {
             strPriceIndicatorName = strPriceIndicatorName + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+ "~";
        }

        String strGeneralComponent = GeneralMethods.styleWidthHideAndShow(this.m_objMainFrameClass, this.m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);

        // The MA-Period entry carries 0 and the RSI-Period entry 1, the same indexes setPeriod
        // tests; both allow values from 1 to Integer.MAX_VALUE.
        String strMAPeriodComponent = "#|5001|" +m_objMainFrameClass.getStringToCorrespondingKey("MA-Period")+"#|5003|1|"+"0"+"|"+String.valueOf(m_nSRSIMovingAveragePeriod)+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1];
        String strRSIPeriodComponent= "#|5001|" +m_objMainFrameClass.getStringToCorrespondingKey("RSI-Period")+"#|5003|1|"+"1"+"|"+String.valueOf(m_nRSIPeriod)+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1];
        String strMAIndicatorTypeComponent="";
        String strOHLCIndexComponent="";
        // The price-component choice and the eight-entry type list (pivot point included) are
        // offered for a study, or when the host plotter's main object is an LTPChart, Price or
        // HeikenAshiChart.
        if(m_nStudyORIndicator == 1 || (m_objPlotter.m_objIndicatorObject instanceof LTPChart) || (m_objPlotter.m_objIndicatorObject instanceof Price) || (m_objPlotter.m_objIndicatorObject instanceof HeikenAshiChart))
        {
            // Its choices "Close~Open~High~Low" sit at positions 0 to 3, the values
            // getOHLCPricePoint reads for m_nOHLCIndex, and the entry is tagged 3 like
            // setMethodType's price-component mode.
            strOHLCIndexComponent="#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC")+"#|5004|0|"+"3"+"|"+"Close~Open~High~Low"+"|"+String.valueOf(m_nOHLCIndex);
            strMAIndicatorTypeComponent="#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("IndicatorType")+"#|5004|0|"+"2"+"|"+"Simple~Exponential~Weighted~Wilder'sSmoothing~Triangular~Adaptive~Modified~PivotPoint"+"|"+String.valueOf(m_nSRSIMovingAverageType);
        }
        else
        {
            //pivot point type is not offered for an indicator lying on another indicator
            if(m_nSRSIMovingAverageType==7)
            {
                // The field itself is changed, so a stored pivot-point type becomes simple (0)
                // from here on, in later computations and in saved strings too.
                m_nSRSIMovingAverageType=0;
            }
            strMAIndicatorTypeComponent="#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("IndicatorType")+"#|5004|0|"+"2"+"|"+"Simple~Exponential~Weighted~Wilder'sSmoothing~Triangular~Adaptive~Modified"+"|"+String.valueOf(m_nSRSIMovingAverageType);
        }
        // The price-component part goes before the type part; on other hosts it stays empty, so
        // only the seven-entry type list is offered.
        strMAIndicatorTypeComponent=strOHLCIndexComponent+strMAIndicatorTypeComponent;
        String strChartTypeComponent = "#|5001|" +m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|5004|0|"+"0"+"|"+strChartType+"|"+String.valueOf(nChartType);
        String strApplyIndicatorsComponent="";
        // Only a study offers the list of indicators to apply to its plotter.
        if( m_nStudyORIndicator == 1 )
            strApplyIndicatorsComponent = "#|5001|" +m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+"#|5004|3|"+"1"+"|"+strPriceIndicatorName+"|"+0 ;
        strRetVal                       = strGeneralComponent + strMAPeriodComponent + strRSIPeriodComponent+strMAIndicatorTypeComponent+strChartTypeComponent+strApplyIndicatorsComponent;
        return strRetVal;
    }//End of getComponentsList method ends

    public String getIndicatorClassName()
    {
        return "SmoothenedRSI";
    }//End of getIndicatorClassName method ends

    /**
     * Both getters return the live result field.
     */
    public Vector getIndicatorVector()
    {
        return m_objSmoothRSIVector;
    }

    public  Vector getNewPlotterIndicatorVector()
    {
        return m_objSmoothRSIVector;
    }//end of getNewPlotterIndicatorVector method ends

    /**
     * Indicator-mode full computation over vData, the float[] rows of the indicator this one lies
     * on; in study mode this overload does nothing.
     */
    public synchronized void computeCoordinates(Graphics g, Vector vData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy ,int nType, Vector<Tick> vPassedData)
    {
        //1.)Call the Moving Average Coordinates method, this creates the Moving Average vector.
        //2.)Using this vector, call the RSIndex Class with the vector, passing all the other params to it.
        if(m_nStudyORIndicator == 0)
        {
            // Mirrors the study overload's guard: the result is emptied only when both periods
            // exceed the row count.
            if(nPeriod > vData.size() && m_nRSIPeriod>vData.size())
            {
                m_objSmoothRSIVector.clear();
                m_objSmoothRSIVector = null;
                m_objSmoothRSIVector = new Vector(0);
                return ;
            }
            else if(m_bSaveVector || m_objSmoothRSIVector.isEmpty() || m_objSmoothRSIVector == null)
            {
                // A new RSI object is created on every rebuild, so nothing from earlier last-tick
                // updates carries into it.
                m_objRSIndex                                = new RelativeStrengthIndex(m_objMainFrameClass, new Integer(0));
                //vData is the data of the indicator on which this indicator lies
                this.computeMovingAverageCoordinates(null, vData, nWidth, nHeight, nStartIndex, nEndIndex, m_nSRSIMovingAveragePeriod, nPx, nPy, m_nSRSIMovingAverageType, vData);
                // The RSI receives the moving average vector as its input series, and the
                // configured moving average type goes in the argument position where the study
                // overload passes the chart type.
                m_objRSIndex.m_nRelativeStrengthIndexPeriod = m_nRSIPeriod;
                this.m_objRSIndex.computeCoordinates(null,m_objMovingAverageReturnValuesVector, nWidth, nHeight, nStartIndex, nEndIndex, m_nRSIPeriod, nPx, nPy, m_nSRSIMovingAverageType, vData);
                //reset the vector of SmoothenedRSI to that of Moving average
                m_objSmoothRSIVector        = m_objRSIndex.getIndicatorVector();
                // Clearing the flag makes later calls keep this result until a setter marks it
                // dirty.
                m_bSaveVector               = false;
            }//end else
        }
    } // computeCoordinates method ends.

    /**
     * Only indicators store the range, which draw then uses; studies ignore this call.
     */
    public void setIndicatorMaxMinValue(float nMin, float nMax)
    {
        if(m_nStudyORIndicator == 0)
        {
            m_nRSIMin = nMin;
            m_nRSIMax = nMax;
        }
    }

    public float getIndicatorMax()
    {
        return m_nRSIMax;
    }// getIndicatorMax method ends

    public float getIndicatorMin()
    {
        return m_nRSIMin;
    }//getIndicatorMin method ends

    public float getNearestLocation(int nIndex, float nValue)
    {
        // nIndex is 1-based here, so nIndex=1 reads the first entry.
        return ((float[]) (m_objSmoothRSIVector.get(nIndex-1)))[0];
    }//getNearestLocation method ends

    public  String[] getOperandNamesList()
    {
        String[] strOperandNames = {this.toString()};

        return strOperandNames;
    }

    public  int[] getOperandDataIndexsList()
    {
        int[] nDataIndexs = {0};
        return nDataIndexs;
    }//end of getOperandDataIndexsList method ends

    /**
     * Returns INFOFEED_DEFAULT_Y_VALUE for an index outside the result instead of throwing.
     */
    public  float getValue(int nIndex, int nOperandIndex)
    {
        if((nIndex >= 0) && (nIndex <= (m_objSmoothRSIVector.size() - 1)))
                return ((float[])(m_objSmoothRSIVector.elementAt(nIndex)))[nOperandIndex];
            else
                return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }// getValue method ends.

    public int getCount()
    {
        // A study, or an indicator named exactly like toString, counts as 0; otherwise the digits
        // after the prefix are parsed, so "SmoothenedRSI[I]2" gives 2. A suffix that is not a
        // number throws.
        if(m_nStudyORIndicator == 1)
            return 0;
        else if(this.toString().equalsIgnoreCase(m_strIndicatorName))
            return 0;
        else
            return Integer.valueOf(m_strIndicatorName.substring(this.toString().length(), m_strIndicatorName.length())).intValue();
    }//end of getCount method ends

    public String getIndicatorName()
    {
        if(m_nStudyORIndicator == 1)
            return this.toString();
        else
            return m_strIndicatorName;
    }//end of getIndicatorName method

    /**
     * Same as getValue, but the index is counted from the first visible bar nStartIndex.
     */
    public  float getValue(int nIndex, int nOperandIndex, int nStartIndex, int nVisibleCount)
    {
            if((nIndex >= 0) && ((nStartIndex + nIndex) <= (m_objSmoothRSIVector.size() - 1)))
                return ((float[])(m_objSmoothRSIVector.get(nStartIndex + nIndex)))[nOperandIndex];
            else
                return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }// getValue method ends.

    public void createSupportIndicators(GeneralizeConfigFrame obj)
    {
    }

    public GeneralConfigFrameInterface getMainIndicator()
    {
        //returning the object of the class.
        return this;
    }//end of getMainIndicator method

    /**
     * Clears the result and the RSI helper's vector while keeping the objects; each is checked for
     * null first.
     */
    public void clearAllVector()
    {
         if(m_objSmoothRSIVector !=null)
            m_objSmoothRSIVector.clear();
         if(m_objRSIndex != null)
            m_objRSIndex.getIndicatorVector().clear();
    }//end of clearAllVector method ends

    public float[] getPeriodArray()
    {
        // Returns the two periods in the index order setPeriod uses: moving average at 0, RSI at
        // 1.
        float[] m_nPeriods = new float[2];
        m_nPeriods[0]   = m_nSRSIMovingAveragePeriod;
        m_nPeriods[1]   = m_nRSIPeriod;

        return m_nPeriods;
    }

    //Write and remove of properties from the properties file
    public void setCheckFlag( boolean bValue, int nIndex )
    {
        // Only index 100 acts: every current setting is written to or removed from the properties
        // under the "SmoothenedRSI" group, depending on bValue.
        if(nIndex == 100)
        {
            m_bDefaultValues = bValue;

            // Each tag name equals the suffix the constructor reads after "SmoothenedRSI_", so
            // stored defaults are picked up by the next instance.
            String strTagName[]	= { "Uptrend Color", "Downtrend Color","Width","Dash0","Dash1","MA-Period","Indicator Type","RSI-Period","Chart Type","SRSIMovingAverageType","SetDefault","Point Size"};

            // The twelve values pair one-to-one with the twelve tags above, so their order must
            // stay aligned.
            Object objValue[]	= {m_objUpTrendColor, m_objDownTrendColor, new Float(m_nLineWidth), new Float(m_objDashPattern[0]),new Float(m_objDashPattern[1]),new Integer(m_nSRSIMovingAveragePeriod), new Integer(m_nSmoothenedRSIType), new Integer(m_nRSIPeriod), new Integer(m_nChartTemplateType), new Integer(m_nSRSIMovingAverageType), new Boolean(m_bDefaultValues),new Integer(m_nPointChartSize)};

            GeneralMethods.writeAndremovProperties( m_objMainFrameClass, strTagName, objValue, "SmoothenedRSI");
        }
    }//end of setCheckFlag method ends

    public boolean getCheckFlag( int nIndex )
    {
        // The same flag is returned for any index.
        return m_bDefaultValues;
    }//end of getCheckFlag method

    public int getChartTemplateType()
    {
        return m_nChartTemplateType;
    }//end getChartTemplateType method ends.

    public void setPreviousChartTemplateType(int m_nPrevChartTemplateType)
    {
        this.m_nPrevChartTemplateType = m_nPrevChartTemplateType;
    }

    public int getPreviousChartTemplateType()
    {
        // Returns the current chart type unless it is 7, in which case the remembered previous
        // type is returned.
        if(m_nChartTemplateType != 7)
            return m_nChartTemplateType;
        else
            return this.m_nPrevChartTemplateType;
    }  //End of the getPreviousChartTemplateType method

    public int getStudyOrIndicatorType()
    {
        return this.m_nStudyORIndicator;
    }

    /**
     * Reports 1 for a study and 3 for an indicator on an indicator.
     */
    public int getActualTypeOfStudyOrIndicator()
    {
        if(m_nStudyORIndicator == 1)
            return 1;
        return 3;
    }//getActualTypeOfStudyOrIndicator method ends

    //no value is provided for the pivot point intraday column.
    public float getValueForPivotpointIntraDay(int nIndex, int nOperandIndex)
    {
        return 0.0f;
    }//end method getValueForPivotpointIntraDay

//============ Code for Moving Average starts from here ========================================================//

    //Computes the moving average over the data of the indicator on which this indicator lies (indicator on indicator only).
    public void computeMovingAverageCoordinates(Graphics g, Vector vData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nMovingAverageType, Vector<Tick> vPassedData)
    {
        // Only indicator mode computes here. The type and period are stored first, because the
        // last-tick update reads them later; fewer rows than the period leaves an empty average.
        if(m_nStudyORIndicator ==  0)
        {
            this.m_nMovingAverageType  = nMovingAverageType;
            this.m_nMovingAveragePeriod  = nPeriod;
            if(vData.size() < this.m_nMovingAveragePeriod)
            {
                this.m_objMovingAverageReturnValuesVector.clear();
                return ;
            }

            // Types 0 to 7 are simple, exponential, weighted, Wilder, triangular, adaptive,
            // modified and pivot point; any other value falls back to the simple average. Each
            // method replaces m_objMovingAverageReturnValuesVector.
            switch(nMovingAverageType)
            {
                case 0:
                    computeSimpleMovingAverageCoordinates(g, vData, nWidth, nHeight, 0, vData.size(), nPeriod, nPx, nPy);
                    break;
                case 1:
                    computeExponentionalMovingAverageCoordinates(g, vData, nWidth, nHeight, 0, vData.size(), nPeriod, nPx, nPy, nPeriod);
                    break;
                case 2:
                    computeWeightedMovingAverageCoordinates(g, vData, nWidth, nHeight, 0, vData.size(), nPeriod, nPx, nPy);
                    break;
                case 3:
                    computeWilderMovingAverageCoordinates(g, vData, nWidth, nHeight, 0, vData.size(), nPeriod, nPx, nPy);
                    break;
                case 4:
                    computeTriangularMovingAverageCoordinates(g, vData, nWidth, nHeight, 0, vData.size(), nPeriod, nPx, nPy);
                    break;
                case 5:
                    computeAdaptiveMovingAverageCoordinates(g, vData, nWidth, nHeight, 0, vData.size(), nPeriod, nPx, nPy);
                    break;
                case 6:
                    computeModifiedMovingAverageCoordinates(g, vData, nWidth, nHeight, 0, vData.size(), nPeriod, nPx, nPy);
                    break;
                case 7:
                    computePivotPointMovingAverageCoordinates(g, vData, nWidth, nHeight, 0, vData.size(), nPeriod, nPx, nPy);
                    break;
                default :
                    computeSimpleMovingAverageCoordinates(g, vData, nWidth, nHeight, 0, vData.size(), nPeriod, nPx, nPy);
                    break;
            }//end switch
        }
    } // ComputeMovingAverageCoordinates method ends.

    //============================================================================================================
    // Calculations over float[] data (LTP, open, high, low) of an underlying indicator
    //============================================================================================================
    private Vector computeSimpleMovingAverageCoordinates(Graphics g, Vector<float[]> vData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy)
    {
        //resetting the max and min to the value of the last index
        if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))//none or simple indicator(not the indicator lying on indicator).
        {
            // The range starts at the last row's value, (high + low)/2 for OHLC index 4 without a
            // name, or the mean of the four entries with one, so it always includes that bar.
            m_nMovingAverageMax = (vData.elementAt(vData.size()-1)[2]+vData.elementAt(vData.size()-1)[3])/2.0f;
            m_nMovingAverageMin = (vData.elementAt(vData.size()-1)[2]+vData.elementAt(vData.size()-1)[3])/2.0f;
        }
        else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)//indicator lying on indicator: the average of LTP, open, high and low.
        {
            m_nMovingAverageMax = (vData.elementAt(vData.size()-1)[0]+vData.elementAt(vData.size()-1)[1]+vData.elementAt(vData.size()-1)[2]+vData.elementAt(vData.size()-1)[3])/4.0f;
            m_nMovingAverageMin = (vData.elementAt(vData.size()-1)[0]+vData.elementAt(vData.size()-1)[1]+vData.elementAt(vData.size()-1)[2]+vData.elementAt(vData.size()-1)[3])/4.0f;
        }else
        {
            m_nMovingAverageMax = vData.elementAt(vData.size()-1)[m_nOHLCIndex];
            m_nMovingAverageMin = vData.elementAt(vData.size()-1)[m_nOHLCIndex];
        }
        // A new vector is allocated with room for 20% more entries than rows, and it grows in
        // steps of 20%; 100 rows give a capacity of 120 that grows by 20.
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector         = null;
        m_objMovingAverageReturnValuesVector  = new Vector( Math.round(vData.size()*(1+0.2f)), Math.round(vData.size()*0.2f) );
        int nIndexFetchBasedCount       = 0;

        //1.) Finding out the first index holding a value
        for(int i =0;i<vData.size();i++)
        {
            float nLTP;
            // Leading rows whose selected entry is INFOFEED_DEFAULT_Y_VALUE are skipped; for OHLC
            // index 4 the test reads entry 0.
            if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
               nLTP = vData.elementAt(i)[0];
            else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
               nLTP = vData.elementAt(i)[0];
            else
               nLTP = vData.elementAt(i)[m_nOHLCIndex];

            if(nLTP != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
            {
                nIndexFetchBasedCount = i;
                break;
            }
        }//end for
        // Fewer than one full period after the first valid row yields an empty average, returned
        // as a clone.
        if(vData.size()<nIndexFetchBasedCount+m_nMovingAveragePeriod)
        {
            this.m_objMovingAverageReturnValuesVector.clear();
            return (Vector)this.m_objMovingAverageReturnValuesVector.clone();
        }
        m_nLastLTPSum          = 0;
        // Placeholder entries for the skipped rows keep each output at the same index as its input
        // row.
        for(int i =0;i<nIndexFetchBasedCount;i++)
        {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        //2.)Finding out the 1st LtpSum
        for(int i =nIndexFetchBasedCount;i<nIndexFetchBasedCount+nPeriod-1;i++)
        {
            if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
               m_nLastLTPSum   += (vData.elementAt(i)[2]+vData.elementAt(i)[3])/2.0f;
            else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
               m_nLastLTPSum   += (vData.elementAt(i)[0]+vData.elementAt(i)[1]+vData.elementAt(i)[2]+vData.elementAt(i)[3])/4.0f;
            else
               m_nLastLTPSum   += vData.elementAt(i)[m_nOHLCIndex];

            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        // This adds the last value of the first window, at index first + N - 1.
        if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
           m_nLastLTPSum += (vData.elementAt(nIndexFetchBasedCount+nPeriod-1)[2]+vData.elementAt(nIndexFetchBasedCount+nPeriod-1)[3])/2.0f;
        else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
           m_nLastLTPSum += (vData.elementAt(nIndexFetchBasedCount+nPeriod-1)[0]+vData.elementAt(nIndexFetchBasedCount+nPeriod-1)[1]+vData.elementAt(nIndexFetchBasedCount+nPeriod-1)[2]+vData.elementAt(nIndexFetchBasedCount+nPeriod-1)[3])/4.0f;
        else
           m_nLastLTPSum += vData.elementAt(nIndexFetchBasedCount+nPeriod-1)[m_nOHLCIndex];

        float nLTP      = m_nLastLTPSum/nPeriod;
        m_objMovingAverageReturnValuesVector.add(new float[]{nLTP});
        //now ready to set the MinMax Values
        if(nLTP>m_nMovingAverageMax) m_nMovingAverageMax = nLTP;
        if(nLTP<m_nMovingAverageMin) m_nMovingAverageMin = nLTP;
        //now calculating the other values as a running sum
        for(int i =nIndexFetchBasedCount+nPeriod;i<vData.size();i++)
        {
            // The window slides one row: the value leaving at i - N is subtracted and the new one
            // added; for example 6 - 1 + 4 = 9, an average of 3.
            m_nDiffLastLTPSum   = m_nLastLTPSum;
            if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
                m_nLastLTPSum   = m_nLastLTPSum - (vData.elementAt(i-nPeriod)[2]+vData.elementAt(i-nPeriod)[3])/2.0f + (vData.elementAt(i)[2]+vData.elementAt(i)[3])/2.0f;
            else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
                m_nLastLTPSum   = m_nLastLTPSum - (vData.elementAt(i-nPeriod)[0]+vData.elementAt(i-nPeriod)[1]+vData.elementAt(i-nPeriod)[2]+vData.elementAt(i-nPeriod)[3])/4.0f + (vData.elementAt(i)[0]+vData.elementAt(i)[1]+vData.elementAt(i)[2]+vData.elementAt(i)[3])/4.0f;
            else
                m_nLastLTPSum   = m_nLastLTPSum - vData.elementAt(i-nPeriod)[m_nOHLCIndex] + vData.elementAt(i)[m_nOHLCIndex];

            // The change just made to the sum is kept so computeMovingAverageLastTick can subtract
            // it when the same row is re-sent.
            m_nDiffLastLTPSum   = m_nLastLTPSum - m_nDiffLastLTPSum;
            float nAverage      = m_nLastLTPSum/nPeriod;
            if(nAverage>m_nMovingAverageMax) m_nMovingAverageMax = nAverage;
            if(nAverage<m_nMovingAverageMin) m_nMovingAverageMin = nAverage;
            m_objMovingAverageReturnValuesVector.add(new float[] {nAverage});
        }//end for
        m_bSetCalcPeriod    = false;
        // Returns a shallow clone; the triangular average keeps it as its first-stage vector.
        return (Vector)m_objMovingAverageReturnValuesVector.clone();
    } // computeSimpleMovingAverageCoordinates method ends.

    /**
     * Exponential average over float[] rows: seeded with the simple average of the first N values,
     * then each output is value × 2/(N+1) + previous × (1 - 2/(N+1)).
     */
    private void computeExponentionalMovingAverageCoordinates(Graphics g, Vector<float[]> vData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nMovingAveragePeriod)
    {
        if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
        {
            m_nMovingAverageMax = (vData.elementAt(vData.size()-1)[2]+vData.elementAt(vData.size()-1)[3])/2.0f;
            m_nMovingAverageMin = (vData.elementAt(vData.size()-1)[2]+vData.elementAt(vData.size()-1)[3])/2.0f;
        }
        else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
        {
            m_nMovingAverageMax = (vData.elementAt(vData.size()-1)[0]+vData.elementAt(vData.size()-1)[1]+vData.elementAt(vData.size()-1)[2]+vData.elementAt(vData.size()-1)[3])/4.0f;
            m_nMovingAverageMin = (vData.elementAt(vData.size()-1)[0]+vData.elementAt(vData.size()-1)[1]+vData.elementAt(vData.size()-1)[2]+vData.elementAt(vData.size()-1)[3])/4.0f;
        }
        else
        {
            m_nMovingAverageMax = vData.elementAt(vData.size()-1)[m_nOHLCIndex];
            m_nMovingAverageMin = vData.elementAt(vData.size()-1)[m_nOHLCIndex];
        }
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector( Math.round(vData.size()*(1+0.2f)), Math.round(vData.size()*0.2f) );
        //smoothing factor 2/(N+1)
        m_nExponentional = 2.0f/(nPeriod+1);
        // The seed is reset before summing so a previous run's value does not carry over.
        m_nFirstMV = 0;
        int nIndexFetchBasedCount       = 0;
        for(int i =0; i<vData.size(); i++)
        {
            float nLTP;
            if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
               nLTP = vData.elementAt(i)[0];
            else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
               nLTP = vData.elementAt(i)[0];
            else
               nLTP = vData.elementAt(i)[m_nOHLCIndex];

            if(nLTP != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
            {
                nIndexFetchBasedCount = i;
                break;
            }
        }//end for
        // Too few rows after the first valid one leaves the average empty.
        if(vData.size()<nIndexFetchBasedCount+m_nMovingAveragePeriod)
        {
            this.m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        for(int i =0;i<nIndexFetchBasedCount;i++)
        {
            m_objMovingAverageReturnValuesVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        //the simple average of the first N values seeds the exponential average
        for(int i =nIndexFetchBasedCount;i<nIndexFetchBasedCount+nPeriod;i++)
        {
            if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
               m_nFirstMV += (vData.elementAt(i)[2]+vData.elementAt(i)[3])/2.0f;
            else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
               m_nFirstMV += (vData.elementAt(i)[0]+vData.elementAt(i)[1]+vData.elementAt(i)[2]+vData.elementAt(i)[3])/4.0f;
            else
               m_nFirstMV += vData.elementAt(i)[m_nOHLCIndex];
        }
        // Seed = mean of the first N values; with values 1,2,3 and N = 3 the seed is 2.
        m_nFirstMV /= (float)nPeriod;
        // The first output is at first + N - 1 and blends that row with a seed that already
        // includes it: 3 × 0.5 + 2 × 0.5 = 2.5 in the example above.
        for(int i =nIndexFetchBasedCount;i<vData.size();i++)
        {
            if(i<nIndexFetchBasedCount+nPeriod-1)
            {
                m_objMovingAverageReturnValuesVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            }
            else
            {
                // The value before this step is saved as the undo copy for a re-sent last row.
                m_nDiffFirstMV = m_nFirstMV;
                float nLTP;
                if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
                   nLTP = (vData.elementAt(i)[2]+vData.elementAt(i)[3])/2.0f * m_nExponentional + m_nFirstMV * (1.0f - m_nExponentional);
                else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
                   nLTP = (vData.elementAt(i)[0]+vData.elementAt(i)[1]+vData.elementAt(i)[2]+vData.elementAt(i)[3])/4.0f * m_nExponentional + m_nFirstMV * (1.0f - m_nExponentional);
                else
                   nLTP = vData.elementAt(i)[m_nOHLCIndex] * m_nExponentional + m_nFirstMV * (1.0f - m_nExponentional);
                m_objMovingAverageReturnValuesVector.add(new float[]{nLTP});
                if(nLTP>m_nMovingAverageMax) m_nMovingAverageMax = nLTP;
                if(nLTP<m_nMovingAverageMin) m_nMovingAverageMin = nLTP;
                // Each output becomes the previous value for the next row, and after the loop for
                // the next tick.
                m_nFirstMV = nLTP;
            }
        }
        m_bSetCalcPeriod=false;
    }// compute ExponentialMovingAverage ends.

    /**
     * Weighted average over float[] rows: within each window the newest value has weight N and the
     * oldest weight 1, and the total is divided by N(N+1)/2.
     */
    private void computeWeightedMovingAverageCoordinates(Graphics g, Vector<float[]> vData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy)
    {
        if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
        {
            m_nMovingAverageMax = (vData.elementAt(vData.size()-1)[2]+vData.elementAt(vData.size()-1)[3])/2.0f;
            m_nMovingAverageMin = (vData.elementAt(vData.size()-1)[2]+vData.elementAt(vData.size()-1)[3])/2.0f;
        }
        else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
        {
            m_nMovingAverageMax = (vData.elementAt(vData.size()-1)[0]+vData.elementAt(vData.size()-1)[1]+vData.elementAt(vData.size()-1)[2]+vData.elementAt(vData.size()-1)[3])/4.0f;
            m_nMovingAverageMin = (vData.elementAt(vData.size()-1)[0]+vData.elementAt(vData.size()-1)[1]+vData.elementAt(vData.size()-1)[2]+vData.elementAt(vData.size()-1)[3])/4.0f;
        }
        else
        {
            m_nMovingAverageMax = vData.elementAt(vData.size()-1)[m_nOHLCIndex];
            m_nMovingAverageMin = vData.elementAt(vData.size()-1)[m_nOHLCIndex];
        }

        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector( Math.round(vData.size()*(1+0.2f)), Math.round(vData.size()*0.2f) );
        // Sum of weights 1..N; N = 3 gives 6. The last-tick update divides by this stored value.
        m_nDenometer=nPeriod*(nPeriod+1)/2.0f;

        int nIndexFetchBasedCount       = 0;
        for(int i =0;i<vData.size();i++)
        {
            float nLTP;
            if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
               nLTP = vData.elementAt(i)[0];
            else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
               nLTP = vData.elementAt(i)[0];
            else
               nLTP = vData.elementAt(i)[m_nOHLCIndex];
            if(nLTP != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
            {
                nIndexFetchBasedCount = i;
                break;
            }
        }//end for
        if(vData.size()<nIndexFetchBasedCount+m_nMovingAveragePeriod)
        {
            this.m_objMovingAverageReturnValuesVector.clear();
            return;
        }

        // N-1 placeholders after the first valid row, so the first weighted value lands at index
        // first + N - 1.
        for(int i =0;i<nIndexFetchBasedCount+m_nMovingAveragePeriod-1;i++)
        {
            m_objMovingAverageReturnValuesVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        // The loop index i runs one past the newest row of its window (it reads j - 1), which is
        // why the bound is <= size; window i covers rows i - N to i - 1.
        for(int i =nIndexFetchBasedCount+nPeriod;i<=vData.size();i++)
        {
            float nWeightedResult=0;
            int nMultiplyBy=nPeriod;
            //the latest value gets the highest weight
            for(int j=i;j>i-nPeriod;j--)
            {
                if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
                    nWeightedResult += nMultiplyBy*(vData.elementAt(j-1)[2]+vData.elementAt(j-1)[3])/2.0f;
                else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
                    nWeightedResult += nMultiplyBy*(vData.elementAt(j-1)[0]+vData.elementAt(j-1)[1]+vData.elementAt(j-1)[2]+vData.elementAt(j-1)[3])/4.0f;
                else
                    nWeightedResult += nMultiplyBy*vData.elementAt(j-1)[m_nOHLCIndex];
                nMultiplyBy--;
            }
            float nLTP = nWeightedResult/m_nDenometer;
            if(nLTP>m_nMovingAverageMax) m_nMovingAverageMax = nLTP;
            if(nLTP<m_nMovingAverageMin) m_nMovingAverageMin = nLTP;
            m_objMovingAverageReturnValuesVector.add(new float[]{nLTP});
        }//end for
        m_bSetCalcPeriod=false;
    }// computeWeightedMovingAverageCoordinates method ends.

    /**
     * Wilder smoothing over float[] rows: the seed is the mean of the first N-1 values, then each
     * step gives value/N + previous × (N-1)/N.
     */
    private synchronized void computeWilderMovingAverageCoordinates(Graphics g, Vector<float[]> vData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy)
    {
        // For OHLC index 4 the range always starts from the last row's (high + low)/2, with or
        // without a name.
        if(m_nOHLCIndex == 4)
        {
            m_nMovingAverageMax = (vData.elementAt(vData.size()-1)[2]+vData.elementAt(vData.size()-1)[3])/2.0f;
            m_nMovingAverageMin = (vData.elementAt(vData.size()-1)[2]+vData.elementAt(vData.size()-1)[3])/2.0f;
        }
        else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
        {
            m_nMovingAverageMax = (vData.elementAt(vData.size()-1)[0]+vData.elementAt(vData.size()-1)[1]+vData.elementAt(vData.size()-1)[2]+vData.elementAt(vData.size()-1)[3])/4.0f;
            m_nMovingAverageMin = (vData.elementAt(vData.size()-1)[0]+vData.elementAt(vData.size()-1)[1]+vData.elementAt(vData.size()-1)[2]+vData.elementAt(vData.size()-1)[3])/4.0f;
        }
        else
        {
            m_nMovingAverageMax = vData.elementAt(vData.size()-1)[m_nOHLCIndex];
            m_nMovingAverageMin = vData.elementAt(vData.size()-1)[m_nOHLCIndex];
        }

        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector         = null;
        m_objMovingAverageReturnValuesVector  = new Vector( Math.round(vData.size()*(1+0.2f)), Math.round(vData.size()*0.2f) );
        int nIndexFetchBasedCount       = 0;

        for(int i =0;i<vData.size();i++)
        {
            float nLTP;
            if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
               nLTP = vData.elementAt(i)[0];
            else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
               nLTP = vData.elementAt(i)[0];
            else
               nLTP = vData.elementAt(i)[m_nOHLCIndex];

            if(nLTP != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
            {
                nIndexFetchBasedCount = i;
                break;
            }
        }//end for
        if(vData.size()<nIndexFetchBasedCount+m_nMovingAveragePeriod)
        {
            this.m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        for(int i =0;i<nIndexFetchBasedCount;i++)
        {
            m_objMovingAverageReturnValuesVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        // With values 3,5,7 and N = 3 the seed is (3 + 5)/2 = 4 and the first output is 7/3 + 4 ×
        // 2/3 = 5.
        float nWilder = 0;
        //the average of the first N-1 values seeds the smoothing
        for(int i =nIndexFetchBasedCount;i<nIndexFetchBasedCount+nPeriod-1;i++)
        {
           if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
              nWilder += (vData.elementAt(i)[2]+vData.elementAt(i)[3])/2.0f;
           else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
              nWilder += (vData.elementAt(i)[0]+vData.elementAt(i)[1]+vData.elementAt(i)[2]+vData.elementAt(i)[3])/4.0f;
           else
              nWilder += vData.elementAt(i)[m_nOHLCIndex];
           m_objMovingAverageReturnValuesVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        // For N = 1 the seed loop adds nothing, so the division is skipped and the first output is
        // just the value.
        if(nPeriod!=1)
            nWilder /= (float)(nPeriod-1);

        for(int i =nIndexFetchBasedCount+nPeriod-1;i<vData.size();i++)
        {
           // The value before each step becomes the undo copy; after the loop it holds the last
           // row's input value.
           m_nWilderMovingAverageDiff   = nWilder;
           if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
               nWilder = (vData.elementAt(i)[2]+vData.elementAt(i)[3])/2.0f * (1.0f/nPeriod) + nWilder*((float)(nPeriod-1)/nPeriod);
           else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
               nWilder = (vData.elementAt(i)[0]+vData.elementAt(i)[1]+vData.elementAt(i)[2]+vData.elementAt(i)[3])/4.0f * (1.0f/nPeriod) + nWilder*((float)(nPeriod-1)/nPeriod);
           else
               nWilder = vData.elementAt(i)[m_nOHLCIndex] * (1.0f/nPeriod) + nWilder*((float)(nPeriod-1)/nPeriod);
           if(nWilder>m_nMovingAverageMax) m_nMovingAverageMax = nWilder;
           if(nWilder<m_nMovingAverageMin) m_nMovingAverageMin = nWilder;
           m_objMovingAverageReturnValuesVector.add(new float[] {nWilder});
        }
        // The last value is carried into the next tick update.
        m_nWilderMovingAverage  = nWilder;
        m_bSetCalcPeriod        = false;
    } // computeWilderMovingAverageCoordinates method ends.

    /**
     * Triangular average: a simple average of a simple average, whose two periods together span N
     * rows.
     */
    private void computeTriangularMovingAverageCoordinates(Graphics g, Vector<float[]> vData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy)
    {
        m_objMovingAverageReturnValuesVector.clear();
        m_objTriangularFirstMovingAverageVector.clear();
        // The two periods are ceil and floor of (N+1)/2: N = 5 gives 3 and 3, N = 4 gives 3 and 2.
        int nFirstMAPeriod  = (int) Math.ceil((nPeriod+(float)1)/2);
        int nSecondMAPeriod = (int) Math.floor((nPeriod+(float)1)/2);
        //a simple moving average of a simple moving average
        m_objTriangularFirstMovingAverageVector = computeSimpleMovingAverageCoordinates(g, vData, nWidth, nHeight, 0, vData.size(), nFirstMAPeriod, nPx, nPy);
        // The first stage's running sum and last change are saved now, because the second pass
        // overwrites m_nLastLTPSum and m_nDiffLastLTPSum.
        m_nTriangularMAFirstLastLTPSum          = m_nLastLTPSum;
        m_nDiffTriangularMAFirstLastLTPSum      = m_nDiffLastLTPSum;
        int nIndex                              = this.m_nOHLCIndex;
        this.m_nOHLCIndex                       = 0; //the first average is stored at index 0
        // The second stage reads its input at entry 0, so the price component is forced to 0 and
        // then restored. Its first-valid scan skips the first stage's placeholders, keeping the
        // indexes aligned.
        m_objMovingAverageReturnValuesVector    = computeSimpleMovingAverageCoordinates(g, m_objTriangularFirstMovingAverageVector, nWidth, nHeight, 0, vData.size(), nSecondMAPeriod, nPx, nPy);
        this.m_nOHLCIndex                       = nIndex;
        // The second stage's sum and last change are kept for the tick update.
        m_nTriangularMASecondLastLTPSum         = m_nLastLTPSum;
        m_nDiffTriangularMASecondLastLTPSum     = m_nDiffLastLTPSum;
        m_bSetCalcPeriod    = false;
    }// computeTriangularMovingAverageCoordinates method ends.

    /**
     * Adaptive average over float[] rows: each step moves toward the new value by the square of a
     * constant that slides between the slow and fast constants with the efficiency ratio.
     */
    private void computeAdaptiveMovingAverageCoordinates(Graphics g, Vector<float[]> vData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy)
    {
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector  = new Vector( Math.round(vData.size()*(1+0.2f)), Math.round(vData.size()*0.2f) );
        int nIndexFetchBasedCount       = 0;
        float nPrevP                    = 0;
        // With the default periods 2 and 30, FAST = 2/3 ≈ 0.667 and SLOW = 2/31 ≈ 0.0645.
        float FAST                      = 2.0f/(m_nFastSCPeriod+1.0f);
        float SLOW                      = 2.0f/(m_nSlowSCPeriod+1.0f);
        for(int i =0;i<vData.size();i++)
        {
            float nLTP;
            if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
               nLTP = vData.elementAt(i)[0];
            else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
               nLTP = vData.elementAt(i)[0];
            else
               nLTP = vData.elementAt(i)[m_nOHLCIndex];

            if(nLTP != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
            {
                nIndexFetchBasedCount = i;
                break;
            }
        }//end for
        // At least N + 1 rows after the first valid one are needed, because each step looks N rows
        // back plus one more for the one-bar changes.
        if(vData.size()<=nIndexFetchBasedCount+nPeriod)
        {
            this.m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        //the value at the first full period seeds the average
        for(int i =0;i<=nIndexFetchBasedCount+nPeriod;i++)
        {
            // Placeholders up to first + N, where the row's own value becomes the seed.
            if(i==nIndexFetchBasedCount+nPeriod)
            {
                if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
                {
                    nPrevP = (vData.elementAt(i)[2]+vData.elementAt(i)[3])/2.0f;
                    m_objMovingAverageReturnValuesVector.add(new float[] {(vData.elementAt(i)[2]+vData.elementAt(i)[3])/2.0f});
                }
                else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
                {
                    nPrevP = (vData.elementAt(i)[0]+vData.elementAt(i)[1]+vData.elementAt(i)[2]+vData.elementAt(i)[3])/4.0f;
                    m_objMovingAverageReturnValuesVector.add(new float[] {(vData.elementAt(i)[0]+vData.elementAt(i)[1]+vData.elementAt(i)[2]+vData.elementAt(i)[3])/4.0f});
                }
                else
                {
                    nPrevP = vData.elementAt(i)[m_nOHLCIndex];
                    m_objMovingAverageReturnValuesVector.add(new float[] {vData.elementAt(i)[m_nOHLCIndex]});
                }
            }
            else
            {
                m_objMovingAverageReturnValuesVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            }
        }
        // For example, with ratio 1 the constant is 0.667 and its square 0.444; previous 100 and
        // value 110 give 100 + 0.444 × 10 = 104.44. With ratio 0 the square is about 0.0042.
        for(int i =nIndexFetchBasedCount+nPeriod+1;i<vData.size();i++)
        {
            float nNoice    = 0;
            float nTemp;
            //direction and noise calculation
            if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
            {
                // The direction is the net change over N bars and the noise is the sum of the
                // absolute one-bar changes. The size of their ratio, the efficiency, lies between 0 and 1.
                nTemp  = (vData.elementAt(i)[2]+vData.elementAt(i)[3])/2.0f - (vData.elementAt(i-nPeriod)[2]+vData.elementAt(i-nPeriod)[3])/2.0f;
                for(int j=0;j<nPeriod;j++)
                {
                    nNoice   += Math.abs((vData.elementAt(i-j)[2]+vData.elementAt(i-j)[3])/2.0f - (vData.elementAt(i-j-1)[2]+vData.elementAt(i-j-1)[3])/2.0f);
                }
            }
            else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
            {
                nTemp  = (vData.elementAt(i)[0]+vData.elementAt(i)[1]+vData.elementAt(i)[2]+vData.elementAt(i)[3])/4.0f - (vData.elementAt(i-nPeriod)[0]+vData.elementAt(i-nPeriod)[1]+vData.elementAt(i-nPeriod)[2]+vData.elementAt(i-nPeriod)[3])/4.0f;
                for(int j=0;j<nPeriod;j++)
                {
                    nNoice   += Math.abs((vData.elementAt(i-j)[0]+vData.elementAt(i-j)[1]+vData.elementAt(i-j)[2]+vData.elementAt(i-j)[3])/4.0f - (vData.elementAt(i-j-1)[0]+vData.elementAt(i-j-1)[1]+vData.elementAt(i-j-1)[2]+vData.elementAt(i-j-1)[3])/4.0f);
                }
            }
            else
            {
                nTemp  = vData.elementAt(i)[m_nOHLCIndex] - vData.elementAt(i-nPeriod)[m_nOHLCIndex];
                for(int j=0;j<nPeriod;j++)
                {
                    nNoice   += Math.abs(vData.elementAt(i-j)[m_nOHLCIndex] - vData.elementAt(i-j-1)[m_nOHLCIndex]);
                }
            }
            //no movement at all: the previous value is repeated
            if(nTemp == 0.0 && nNoice == 0.0)
            {
                // With no change the same float[] object as the previous entry is appended again.
                // Noise is zero only when every one-bar change is zero, which makes the direction
                // zero too, so the division below never sees zero noise.
                m_objMovingAverageReturnValuesVector.add(m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size()-1));
            }
            else
            {
                float nSC = Math.abs(nTemp)/nNoice*(FAST - SLOW) + SLOW;
                float nSquaredSC = nSC*nSC;
                if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
                    nPrevP += nSquaredSC*((vData.elementAt(i)[2]+vData.elementAt(i)[3])/2.0f - nPrevP);
                else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
                    nPrevP += nSquaredSC*((vData.elementAt(i)[0]+vData.elementAt(i)[1]+vData.elementAt(i)[2]+vData.elementAt(i)[3])/4.0f - nPrevP);
                else
                    nPrevP += nSquaredSC*(vData.elementAt(i)[m_nOHLCIndex] - nPrevP);
                m_objMovingAverageReturnValuesVector.add(new float[] {nPrevP});
            }
        }//end for
        m_bSetCalcPeriod=false;
    }// computeAdaptiveMovingAverageCoordinates method ends.

    /**
     * Modified average over float[] rows: the simple average plus 6 × Σ((N - p)/2 ×
     * value)/(N(N+1)), where p = 1, 3, 5, … runs from the newest value to the oldest.
     */
    private void computeModifiedMovingAverageCoordinates(Graphics g, Vector<float[]> vData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy)
    {
        if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
        {
            m_nMovingAverageMax = (vData.elementAt(vData.size()-1)[2]+vData.elementAt(vData.size()-1)[3])/2.0f;
            m_nMovingAverageMin = (vData.elementAt(vData.size()-1)[2]+vData.elementAt(vData.size()-1)[3])/2.0f;
        }
        else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
        {
            m_nMovingAverageMax = (vData.elementAt(vData.size()-1)[0]+vData.elementAt(vData.size()-1)[1]+vData.elementAt(vData.size()-1)[2]+vData.elementAt(vData.size()-1)[3])/4.0f;
            m_nMovingAverageMin = (vData.elementAt(vData.size()-1)[0]+vData.elementAt(vData.size()-1)[1]+vData.elementAt(vData.size()-1)[2]+vData.elementAt(vData.size()-1)[3])/4.0f;
        }
        else
        {
            m_nMovingAverageMax = vData.elementAt(vData.size()-1)[m_nOHLCIndex];
            m_nMovingAverageMin = vData.elementAt(vData.size()-1)[m_nOHLCIndex];
        }

        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector         = new Vector( Math.round(vData.size()*(1+0.2f)), Math.round(vData.size()*0.2f) );

        int nIndexFetchBasedCount       = 0;
        for(int i =0;i<vData.size();i++)
        {
            float nLTP;
            if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
               nLTP = vData.elementAt(i)[0];
            else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
               nLTP = vData.elementAt(i)[0];
            else
               nLTP = vData.elementAt(i)[m_nOHLCIndex];

            if(nLTP != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
            {
                nIndexFetchBasedCount = i;
                break;
            }
        }//end for
        // Too few rows after the first valid one leaves the average empty.
        if(vData.size()<nIndexFetchBasedCount+m_nMovingAveragePeriod)
        {
            this.m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        for(int i =0;i<nIndexFetchBasedCount;i++)
        {
            m_objMovingAverageReturnValuesVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        for(int i =nIndexFetchBasedCount;i<nIndexFetchBasedCount+nPeriod;i++)
        {
            if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
               m_nFirstMV += (vData.elementAt(i)[2]+vData.elementAt(i)[3])/2.0f;
            else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
               m_nFirstMV += (vData.elementAt(i)[0]+vData.elementAt(i)[1]+vData.elementAt(i)[2]+vData.elementAt(i)[3])/4.0f;
            else
               m_nFirstMV += vData.elementAt(i)[m_nOHLCIndex];
        }
        m_nFirstMV  /= (float)nPeriod;

        for(int i =nIndexFetchBasedCount;i<vData.size();i++)
        {
            float nLTP      = 0;
            float nTemp     = 0;
            int nPosition   = 1;
            // Outputs start at first + N, one row later than in the simple average.
            if(i<nIndexFetchBasedCount+nPeriod)
                m_objMovingAverageReturnValuesVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            else
            {
                //simple average plus a slope term weighted by the position inside the period
                for(int j=i;j>i-nPeriod;j--)
                {
                    // With N = 3 and values 1,2,3 the weights are +1, 0 and -1 from newest to
                    // oldest, so the slope term is 3 - 1 = 2; 2 + 6 × 2/12 = 3.
                    if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
                    {
                        nLTP += (vData.elementAt(j)[2]+vData.elementAt(j)[3])/2.0f;
                        nTemp += (nPeriod-nPosition)/2.0f*(vData.elementAt(j)[2]+vData.elementAt(j)[3])/2.0f;
                        nPosition += 2;
                    }
                    else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
                    {
                        nLTP += (vData.elementAt(j)[0]+vData.elementAt(j)[1]+vData.elementAt(j)[2]+vData.elementAt(j)[3])/4.0f;
                        nTemp += (nPeriod-nPosition)/2.0f*(vData.elementAt(j)[0]+vData.elementAt(j)[1]+vData.elementAt(j)[2]+vData.elementAt(j)[3])/4.0f;
                        nPosition += 2;
                    }
                    else
                    {
                        nLTP += vData.elementAt(j)[m_nOHLCIndex];
                        nTemp += (nPeriod-nPosition)/2.0f*vData.elementAt(j)[m_nOHLCIndex];
                        nPosition += 2;
                    }
                }
                m_objMovingAverageReturnValuesVector.add(new float[] {nLTP/nPeriod + 6.0f*nTemp/((nPeriod+1)*nPeriod)});
            }// else ends
        }//end for

        m_bSetCalcPeriod=false;
    }// computeModifiedMovingAverageCoordinates method ends.

    /**
     * Pivot-point average over float[] rows: each row contributes (value + high + low)/3, with
     * high and low at entries 2 and 3, and the mean over the last N rows is the output.
     */
    private void computePivotPointMovingAverageCoordinates(Graphics g, Vector<float[]> vData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy)
    {
        if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
        {
            m_nMovingAverageMax = (vData.elementAt(vData.size()-1)[2]+vData.elementAt(vData.size()-1)[3])/2.0f;
            m_nMovingAverageMin = (vData.elementAt(vData.size()-1)[2]+vData.elementAt(vData.size()-1)[3])/2.0f;
        }
        else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
        {
            m_nMovingAverageMax = (vData.elementAt(vData.size()-1)[0]+vData.elementAt(vData.size()-1)[1]+vData.elementAt(vData.size()-1)[2]+vData.elementAt(vData.size()-1)[3])/4.0f;
            m_nMovingAverageMin = (vData.elementAt(vData.size()-1)[0]+vData.elementAt(vData.size()-1)[1]+vData.elementAt(vData.size()-1)[2]+vData.elementAt(vData.size()-1)[3])/4.0f;
        }
        else
        {
            m_nMovingAverageMax = vData.elementAt(vData.size()-1)[m_nOHLCIndex];
            m_nMovingAverageMin = vData.elementAt(vData.size()-1)[m_nOHLCIndex];
        }

        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector         = new Vector( Math.round(vData.size()*(1+0.2f)), Math.round(vData.size()*0.2f) );

        int nIndexFetchBasedCount       = 0;
        for(int i =0;i<vData.size();i++)
        {
            float nLTP;
            if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
               nLTP = vData.elementAt(i)[0];
            else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
               nLTP = vData.elementAt(i)[0];
            else
               nLTP = vData.elementAt(i)[m_nOHLCIndex];

            if(nLTP != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
            {
                nIndexFetchBasedCount = i;
                break;
            }
        }//end for
        if(vData.size()<nIndexFetchBasedCount+m_nMovingAveragePeriod)
        {
            this.m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        // N-1 placeholders after the first valid row, so the first output is at first + N - 1.
        for(int i =0;i<nIndexFetchBasedCount+nPeriod-1;i++)
        {
            m_objMovingAverageReturnValuesVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        //the average of the pivot points (price + high + low)/3 over the period
        for(int i =nIndexFetchBasedCount + nPeriod - 1;i<vData.size();i++)
        {
            float nLTP    = 0;
            // A row with value 10, high 12 and low 8 contributes (10 + 12 + 8)/3 = 10.
            for(int j=i;j>=i-nPeriod+1;j--)
            {
                if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
                    nLTP        += ((vData.elementAt(j)[2]+vData.elementAt(j)[3])/2.0f+vData.elementAt(j)[2]+vData.elementAt(j)[3])/3.0f;
                else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
                    nLTP        += ((vData.elementAt(j)[0]+vData.elementAt(j)[1]+vData.elementAt(j)[2]+vData.elementAt(j)[3])/4.0f+vData.elementAt(j)[2]+vData.elementAt(j)[3])/3.0f;
                else
                    nLTP        += (vData.elementAt(j)[m_nOHLCIndex]+vData.elementAt(j)[2]+vData.elementAt(j)[3])/3.0f;
            }//For Ends

            m_objMovingAverageReturnValuesVector.add(new float[] {nLTP/nPeriod});
        }//end for

        m_bSetCalcPeriod=false;
    }//computePivotPointMovingAverageCoordinates method ends

    //Updates the moving average for the last tick of the underlying indicator's data (vData).
    public void computeMovingAverageLastTick(Vector<Tick> vTickData, Vector vData )
    {
        // With the main frame's Asian-chart flag set, the result vectors are cleared, and a full
        // recompute runs only if the average is empty or the data is at most one row past the
        // period.
        if(m_objMainFrameClass.m_bAsianChartFlag)
        {
            clearAllVector();
            if(m_objMovingAverageReturnValuesVector.isEmpty() || m_objMovingAverageReturnValuesVector==null || vData.size()-this.m_nMovingAveragePeriod<=1)
            {
                this.computeCoordinates(null, vData, 0, 0, 0, vData.size(), getPeriod(), 0, 0, this.getType(),null);
                return;
            }
        }
        else
        {
            // An empty input clears the result vectors and stops.
            if(vData.isEmpty() || vData==null )
            {
                clearAllVector();
                return;
            }

            int nIndexOfSizeOfData  = vData.size()-1;
            // With no earlier average, or at most one row past the period (period 20 with 21 rows
            // gives 21 - 20 = 1), a full recompute runs instead of an incremental step.
            if(m_objMovingAverageReturnValuesVector.isEmpty() || m_objMovingAverageReturnValuesVector == null || vData.size()-this.m_nMovingAveragePeriod<=1)
            {
                this.computeCoordinates(null, vData, 0, 0, 0, vData.size(), getPeriod(), 0, 0, this.getType(),null);
                return ;
            }
            //the last tick is being updated: undo its previous contribution
            if(vData.size()==m_objMovingAverageReturnValuesVector.size())
            {
                // Equal sizes mean the last row was re-sent rather than appended, so every running
                // value is rolled back to its state before that row and the row's output is
                // removed. A longer input is a new row, and nothing is undone.
                this.m_nFirstMV                     = this.m_nDiffFirstMV;
                this.m_nWilderMovingAverage         = this.m_nWilderMovingAverageDiff;
                this.m_nLastLTPSum                  = this.m_nLastLTPSum - m_nDiffLastLTPSum;
                m_nTriangularMAFirstLastLTPSum      = m_nTriangularMAFirstLastLTPSum - m_nDiffTriangularMAFirstLastLTPSum;
                m_nTriangularMASecondLastLTPSum     = m_nTriangularMASecondLastLTPSum - m_nDiffTriangularMASecondLastLTPSum;
                if(m_nMovingAverageType  == 4)
                    m_objTriangularFirstMovingAverageVector.remove(nIndexOfSizeOfData);
                this.m_objMovingAverageReturnValuesVector.remove(nIndexOfSizeOfData);
            }

            // Simple: the window slides one row using the stored sum; with sum 6 over 1,2,3 and a
            // new row 4 the sum becomes 9, an average of 3.
            if( m_nMovingAverageType == 0 )//For simple moving average.
            {
                int nTempIndex               = vData.size()-1;
                m_nDiffLastLTPSum           = m_nLastLTPSum;
                if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
                    m_nLastLTPSum    = m_nLastLTPSum - (((float[])vData.elementAt(nTempIndex-this.m_nMovingAveragePeriod))[2]+((float[])vData.elementAt(nTempIndex-this.m_nMovingAveragePeriod))[3])/2.0f
                     + (((float[])vData.elementAt(nTempIndex))[2]+((float[])vData.elementAt(nTempIndex))[3])/2.0f;
                else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
                    m_nLastLTPSum    = m_nLastLTPSum - (((float[])vData.elementAt(nTempIndex-this.m_nMovingAveragePeriod))[0]+((float[])vData.elementAt(nTempIndex-this.m_nMovingAveragePeriod))[1]+((float[])vData.elementAt(nTempIndex-this.m_nMovingAveragePeriod))[2]+((float[])vData.elementAt(nTempIndex-this.m_nMovingAveragePeriod))[3])/4.0f
                     + (((float[])vData.elementAt(nTempIndex))[0]+((float[])vData.elementAt(nTempIndex))[1]+((float[])vData.elementAt(nTempIndex))[2]+((float[])vData.elementAt(nTempIndex))[3])/4.0f;
                else
                    m_nLastLTPSum   = m_nLastLTPSum - ((float[])vData.elementAt(nTempIndex-this.m_nMovingAveragePeriod))[m_nOHLCIndex] + ((float[])vData.elementAt(nTempIndex))[m_nOHLCIndex];

                // The change is recorded again so the next re-send can undo this step.
                m_nDiffLastLTPSum   = m_nLastLTPSum - m_nDiffLastLTPSum;
                float nLTP          = m_nLastLTPSum/this.m_nMovingAveragePeriod;
                if(nLTP>m_nMovingAverageMax) m_nMovingAverageMax = nLTP;
                if(nLTP<m_nMovingAverageMin) m_nMovingAverageMin = nLTP;

                this.m_objMovingAverageReturnValuesVector.add(new float[]{nLTP});
            }
            else if(m_nMovingAverageType == 2)
            {
                // Weighted: the whole last window is recomputed rather than slid, and divided by
                // the denominator from the last full pass.
                int nSize               = vData.size();
                float nLTP              = 0;
                int nMultiplyBy         = this.m_nMovingAveragePeriod;
                for(int index=nSize;index>nSize-this.m_nMovingAveragePeriod;index-- )
                {
                    if(m_nOHLCIndex == 4 & m_strIndicatorName.equals(""))
                        nLTP  += nMultiplyBy*(((float[])vData.elementAt(index-1))[2]+((float[])vData.elementAt(index-1))[3])/2.0f;
                    else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
                        nLTP  += nMultiplyBy*(((float[])vData.elementAt(index-1))[0]+((float[])vData.elementAt(index-1))[1]+((float[])vData.elementAt(index-1))[2]+((float[])vData.elementAt(index-1))[3])/4.0f;
                    else
                        nLTP  += nMultiplyBy*((float[])vData.elementAt(index-1))[m_nOHLCIndex];
                    nMultiplyBy--;
                }
                float nWeighted = nLTP/m_nDenometer;

                if(nWeighted>m_nMovingAverageMax) m_nMovingAverageMax = nWeighted;
                if(nWeighted<m_nMovingAverageMin) m_nMovingAverageMin = nWeighted;
                this.m_objMovingAverageReturnValuesVector.add(new float[] {nWeighted});
            }
            else if(m_nMovingAverageType == 1)
            {
                // Exponential: one step from m_nFirstMV with factor 2/(N+1), after first saving
                // the undo copy.
                float nAlphaCoeff       = 2.0f/(this.m_nMovingAveragePeriod+1);
                int nTempIndex          = vData.size()-1;
                float nLTP;
                m_nDiffFirstMV          = m_nFirstMV;
                if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
                   nLTP     = (((float[])vData.elementAt(nTempIndex))[2]+((float[])vData.elementAt(nTempIndex))[3])/2.0f * nAlphaCoeff + m_nFirstMV * (1.0f - nAlphaCoeff);
                else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
                   nLTP     = (((float[])vData.elementAt(nTempIndex))[0]+((float[])vData.elementAt(nTempIndex))[1]+((float[])vData.elementAt(nTempIndex))[2]+((float[])vData.elementAt(nTempIndex))[3])/4.0f * nAlphaCoeff + m_nFirstMV * (1.0f - nAlphaCoeff);
                else
                   nLTP     = ((float[])vData.elementAt(nTempIndex))[m_nOHLCIndex] * nAlphaCoeff + m_nFirstMV * (1.0f - nAlphaCoeff);
                m_nFirstMV          = nLTP;
                if(nLTP>m_nMovingAverageMax) m_nMovingAverageMax = nLTP;
                if(nLTP<m_nMovingAverageMin) m_nMovingAverageMin = nLTP;
                this.m_objMovingAverageReturnValuesVector.add(new float[] {nLTP});
            }
            else if(m_nMovingAverageType == 3)
            {
                int nTempIndex                     = vData.size()-1;
                // Wilder: one step from the carried value, after first saving the undo copy.
                m_nWilderMovingAverageDiff         = m_nWilderMovingAverage;
                if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
                    m_nWilderMovingAverage  = (((float[])vData.elementAt(nTempIndex))[2]+((float[])vData.elementAt(nTempIndex))[3])/2.0f * (1.0f/this.m_nMovingAveragePeriod) + m_nWilderMovingAverage*((float)(this.m_nMovingAveragePeriod-1)/this.m_nMovingAveragePeriod);
                else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
                    m_nWilderMovingAverage  = (((float[])vData.elementAt(nTempIndex))[0]+((float[])vData.elementAt(nTempIndex))[1]+((float[])vData.elementAt(nTempIndex))[2]+((float[])vData.elementAt(nTempIndex))[3])/4.0f * (1.0f/this.m_nMovingAveragePeriod) + m_nWilderMovingAverage*((float)(this.m_nMovingAveragePeriod-1)/this.m_nMovingAveragePeriod);
                else
                    m_nWilderMovingAverage  = ((float[])vData.elementAt(nTempIndex))[m_nOHLCIndex] * (1.0f/this.m_nMovingAveragePeriod) + m_nWilderMovingAverage*((float)(this.m_nMovingAveragePeriod-1)/this.m_nMovingAveragePeriod);
                if(m_nWilderMovingAverage>m_nMovingAverageMax) m_nMovingAverageMax = m_nWilderMovingAverage;
                if(m_nWilderMovingAverage<m_nMovingAverageMin) m_nMovingAverageMin = m_nWilderMovingAverage;
                this.m_objMovingAverageReturnValuesVector.add(new float[] {m_nWilderMovingAverage});
            }

            // The later types are separate ifs; since each tests a different value of
            // m_nMovingAverageType, at most one branch runs.
            if(m_nMovingAverageType  == 6)
            {
                float nRelevantLTP      = 0;
                float nFinalValue       = 0;
                int i                   = 1;
                // Modified: the window runs from the newest row back N rows, with positions 1, 3,
                // 5, … as in the full pass.
                for(int count=vData.size()-1;count>vData.size()-1-this.m_nMovingAveragePeriod;count-- )
                {
                    if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
                    {
                        nRelevantLTP     += (((float[])vData.elementAt(count))[2]+((float[])vData.elementAt(count))[3])/2.0f;
                        nFinalValue      += (this.m_nMovingAveragePeriod - i)/2.0f * (((float[])vData.elementAt(count))[2]+((float[])vData.elementAt(count))[3])/2.0f;
                    }
                    else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
                    {
                        nRelevantLTP     += (((float[])vData.elementAt(count))[0]+((float[])vData.elementAt(count))[1]+((float[])vData.elementAt(count))[2]+((float[])vData.elementAt(count))[3])/4.0f;
                        nFinalValue      += (this.m_nMovingAveragePeriod - i)/2.0f * (((float[])vData.elementAt(count))[0]+((float[])vData.elementAt(count))[1]+((float[])vData.elementAt(count))[2]+((float[])vData.elementAt(count))[3])/4.0f;
                    }
                    else
                    {
                        nRelevantLTP     += ((float[])vData.elementAt(count))[m_nOHLCIndex];
                        nFinalValue      += (this.m_nMovingAveragePeriod - i)/2.0f * ((float[])vData.elementAt(count))[m_nOHLCIndex];
                    }
                    i += 2;
                }
                float nModified     = nRelevantLTP/this.m_nMovingAveragePeriod + 6.0f*nFinalValue/((this.m_nMovingAveragePeriod+1)*this.m_nMovingAveragePeriod);
                this.m_objMovingAverageReturnValuesVector.add(new float[] {nModified});
            }

            if(m_nMovingAverageType  == 5)
            {
                float nNoice    = 0;
                // Adaptive: the direction and noise of the last N rows set the constant, and the
                // step starts from the last stored output.
                float FAST      = 2.0f/(m_nFastSCPeriod+1.0f);
                float SLOW      = 2.0f/(m_nSlowSCPeriod+1.0f);
                float nTemp;
                int nLastIndex  = vData.size()-1;
                //direction and noise calculation
                if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
                    nTemp  = (((float[])vData.elementAt(nLastIndex))[2]+((float[])vData.elementAt(nLastIndex))[3])/2.0f - (((float[])vData.elementAt(nLastIndex-this.m_nMovingAveragePeriod))[2]+((float[])vData.elementAt(nLastIndex-this.m_nMovingAveragePeriod))[3])/2.0f;
                else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
                    nTemp  = (((float[])vData.elementAt(nLastIndex))[0]+((float[])vData.elementAt(nLastIndex))[1]+((float[])vData.elementAt(nLastIndex))[2]+((float[])vData.elementAt(nLastIndex))[3])/4.0f - (((float[])vData.elementAt(nLastIndex-this.m_nMovingAveragePeriod))[0]+((float[])vData.elementAt(nLastIndex-this.m_nMovingAveragePeriod))[1]+((float[])vData.elementAt(nLastIndex-this.m_nMovingAveragePeriod))[2]+((float[])vData.elementAt(nLastIndex-this.m_nMovingAveragePeriod))[3])/4.0f;
                else
                    nTemp  = ((float[])vData.elementAt(nLastIndex))[m_nOHLCIndex] - ((float[])vData.elementAt(nLastIndex-this.m_nMovingAveragePeriod))[m_nOHLCIndex];

                for(int l=0;l<this.m_nMovingAveragePeriod;l++)
                {
                    float nDiff;
                    if(m_nOHLCIndex == 4)
                        nDiff = (((float[])vData.elementAt(vData.size()-1-l))[2]+((float[])vData.elementAt(vData.size()-1-l))[3])/2.0f - (((float[])vData.elementAt(vData.size()-l-2))[2]+((float[])vData.elementAt(vData.size()-l-2))[3])/2.0f;
                    else
                        nDiff = ((float[])vData.elementAt(vData.size()-1-l))[m_nOHLCIndex] - ((float[])vData.elementAt(vData.size()-l-2))[m_nOHLCIndex];
                    nNoice   += Math.abs(nDiff);
                }
                //no movement at all: the previous value is repeated
                if(nTemp == 0.0 && nNoice == 0.0)
                {
                    // Unchanged input repeats the previous entry object and returns.
                    this.m_objMovingAverageReturnValuesVector.add(this.m_objMovingAverageReturnValuesVector.elementAt(this.m_objMovingAverageReturnValuesVector.size()-1));
                    return;
                }
                float nEfficiency = Math.abs(nTemp)/nNoice;
                float nSC         = nEfficiency*(FAST - SLOW) + SLOW;
                float nSquaredSC  = nSC*nSC;
                // The previous output is read from the vector because no separate adaptive state
                // is kept between ticks.
                float nPrevValue  = ((float[])this.m_objMovingAverageReturnValuesVector.elementAt(this.m_objMovingAverageReturnValuesVector.size()-1))[0];
                float nOfMovedEntireValue;
                if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
                    nOfMovedEntireValue = nPrevValue + nSquaredSC*((((float[])vData.elementAt(nLastIndex))[2]+((float[])vData.elementAt(nLastIndex))[3])/2.0f - nPrevValue);
                else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
                    nOfMovedEntireValue = nPrevValue + nSquaredSC*((((float[])vData.elementAt(nLastIndex))[0]+((float[])vData.elementAt(nLastIndex))[1]+((float[])vData.elementAt(nLastIndex))[2]+((float[])vData.elementAt(nLastIndex))[3])/4.0f - nPrevValue);
                else
                    nOfMovedEntireValue = nPrevValue + nSquaredSC*(((float[])vData.elementAt(nLastIndex))[m_nOHLCIndex] - nPrevValue);

                this.m_objMovingAverageReturnValuesVector.add(new float[] {nOfMovedEntireValue});
            }

            if(m_nMovingAverageType  == 7)    //PIVOT POINT
            {
                // Pivot point: the last N rows are averaged again in full.
                float nPivotTempValue    = 0;
                for(int i =vData.size()-1;i>vData.size()-1-this.m_nMovingAveragePeriod;i--)
                {
                    if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
                        nPivotTempValue     += ((((float[])vData.elementAt(i))[2]+((float[])vData.elementAt(i))[3])/2.0f+((float[])vData.elementAt(i))[2]+((float[])vData.elementAt(i))[3])/3.0f;
                    else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
                        nPivotTempValue     += ((((float[])vData.elementAt(i))[0]+((float[])vData.elementAt(i))[1]+((float[])vData.elementAt(i))[2]+((float[])vData.elementAt(i))[3])/4.0f+((float[])vData.elementAt(i))[2]+((float[])vData.elementAt(i))[3])/3.0f;
                    else
                        nPivotTempValue     += (((float[])vData.elementAt(i))[m_nOHLCIndex]+((float[])vData.elementAt(i))[2]+((float[])vData.elementAt(i))[3])/3.0f;
                }//ForLoop Ends

                this.m_objMovingAverageReturnValuesVector.add(new float[] {nPivotTempValue/this.m_nMovingAveragePeriod});
            }

            if(m_nMovingAverageType  == 4)
            {
                //PeriodSize for 1st MA
                int nFirstMAPeriod  = (int) Math.ceil((this.m_nMovingAveragePeriod+(float)1)/2);
                //PeriodSize for 2nd MA
                int nSecondMAPeriod = (int) Math.floor((this.m_nMovingAveragePeriod+(float)1)/2);
                // Triangular: both stages slide by one row, the first over the rows and the second
                // over the stored first-stage vector, and each records its change for undo.
                int nTempIndex      = vData.size()-1;

                m_nDiffTriangularMAFirstLastLTPSum  = m_nTriangularMAFirstLastLTPSum;
                if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))
                    m_nTriangularMAFirstLastLTPSum  = m_nTriangularMAFirstLastLTPSum - (((float[])vData.elementAt(nTempIndex-nFirstMAPeriod))[2]+((float[])vData.elementAt(nTempIndex-nFirstMAPeriod))[3])/2.0f
                     + (((float[])vData.elementAt(nTempIndex))[2]+((float[])vData.elementAt(nTempIndex))[3])/2.0f;
                else if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
                    m_nTriangularMAFirstLastLTPSum  = m_nTriangularMAFirstLastLTPSum - (((float[])vData.elementAt(nTempIndex-nFirstMAPeriod))[0]+((float[])vData.elementAt(nTempIndex-nFirstMAPeriod))[1]+((float[])vData.elementAt(nTempIndex-nFirstMAPeriod))[2]+((float[])vData.elementAt(nTempIndex-nFirstMAPeriod))[3])/4.0f
                     + (((float[])vData.elementAt(nTempIndex))[0]+((float[])vData.elementAt(nTempIndex))[1]+((float[])vData.elementAt(nTempIndex))[2]+((float[])vData.elementAt(nTempIndex))[3])/4.0f;
                else
                    m_nTriangularMAFirstLastLTPSum  = m_nTriangularMAFirstLastLTPSum - ((float[])vData.elementAt(nTempIndex-nFirstMAPeriod))[m_nOHLCIndex] + ((float[])vData.elementAt(nTempIndex))[m_nOHLCIndex];

                m_nDiffTriangularMAFirstLastLTPSum  = m_nTriangularMAFirstLastLTPSum - m_nDiffTriangularMAFirstLastLTPSum;
                float nLTP                          = m_nTriangularMAFirstLastLTPSum/nFirstMAPeriod;
                m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum;
                // The entry that leaves the second window is read from the first-stage vector at
                // nTempIndex - nSecondMAPeriod, so that vector must stay index-aligned with the
                // data.
                m_nTriangularMASecondLastLTPSum     = m_nTriangularMASecondLastLTPSum - ((float[])m_objTriangularFirstMovingAverageVector.elementAt(nTempIndex-nSecondMAPeriod))[0]+nLTP;
                m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum - m_nDiffTriangularMASecondLastLTPSum;
                float nTriangular                   = m_nTriangularMASecondLastLTPSum/nSecondMAPeriod;
                if(nTriangular>m_nMovingAverageMax)
                {
                    m_nMovingAverageMax = nTriangular;
                }
                if(nTriangular<m_nMovingAverageMin)
                {
                    m_nMovingAverageMin = nTriangular;
                }
                // The new first-stage value is appended too, keeping that vector one entry per row
                // for the next tick.
                this.m_objTriangularFirstMovingAverageVector.add(new float[]{nLTP});
                this.m_objMovingAverageReturnValuesVector.add(new float[]{nTriangular});
            }
        }//end else
    }//end computeMovingAverageLastTick method over here

    /**
     * Study-mode dispatcher over tick data: it uses m_nMovingAverageType, which the caller sets
     * first, and returns the result field itself.
     */
    public synchronized Vector computeMovingAverageCoordinates(Vector<Tick> v, int nWidth, int nHeight, int nStartIndex,  int nEndIndex,  int nPeriod, float nPx, float nPy)
    {
        this.m_nMovingAveragePeriod  = nPeriod;
        // Fewer ticks than the period clears the average and returns it empty.
        if(v.size() < this.m_nMovingAveragePeriod)
        {
            this.m_objMovingAverageReturnValuesVector.clear();
            return this.m_objMovingAverageReturnValuesVector;
        }
        // The same type numbering as the float[] dispatcher; unknown types fall back to the simple
        // average.
        switch(m_nMovingAverageType)
        {
            case 0:
                computeSimpleMovingAverageCoordinates(v, nWidth, nHeight, 0, v.size(), nPeriod, nPx, nPy);
                break;
            case 1:
                computeExponentionalMovingAverageCoordinates(v, nWidth, nHeight, 0, v.size(), nPeriod, nPx, nPy, nPeriod);
                break;
            case 2:
                computeWeightedMovingAverageCoordinates(v, nWidth, nHeight, 0, v.size(), nPeriod, nPx, nPy);
                break;
            case 3:
                computeWilderMovingAverageCoordinates(v, nWidth, nHeight, 0, v.size(), nPeriod, nPx, nPy);
                break;
            case 4:
                computeTriangularMovingAverageCoordinates(v, nWidth, nHeight, 0, v.size(), nPeriod, nPx, nPy);
                break;
            case 5:
                computeAdaptiveMovingAverageCoordinates(v, nWidth, nHeight, 0, v.size(), nPeriod, nPx, nPy);
                break;
            case 6:
                computeModifiedMovingAverageCoordinates(v, nWidth, nHeight, 0, v.size(), nPeriod, nPx, nPy);
                break;
            case 7:
                computePivotPointMovingAverageCoordinates(v, nWidth, nHeight, 0, v.size(), nPeriod, nPx, nPy);
                break;
            default :
                computeSimpleMovingAverageCoordinates(v, nWidth, nHeight, 0, v.size(), nPeriod, nPx, nPy);
                break;
        }
        return this.m_objMovingAverageReturnValuesVector;
    } // computeMovingAverageCoordinates method ends.

    //============================================================================================================
    // Calculations over the symbol's tick data
    //============================================================================================================
    private Vector computeSimpleMovingAverageCoordinates(Vector<Tick> v, int nWidth, int nHeight , int nStartIndex,  int nEndIndex,  int nPeriod, float nPx, float nPy)
    {
        //resetting the max and min to the price of the last index
        m_nMovingAverageMax = getOHLCPricePoint(v, v.size()-1);
        // Simple average over ticks, using the same running-sum scheme as the float[] overload but
        // reading prices through getOHLCPricePoint; the range starts at the last tick's price.
        m_nMovingAverageMin = getOHLCPricePoint(v, v.size()-1);
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector         = null;
        m_objMovingAverageReturnValuesVector  = new Vector( Math.round(v.size()*(1+0.2f)), Math.round(v.size()*0.2f) );
        int nIndexFetchBasedCount       = 0;

        //1.) Finding out the first index holding a price
        for(int i =0;i<v.size();i++)
        {
            // Leading ticks whose selected price is INFOFEED_DEFAULT_Y_VALUE are skipped, so the
            // average starts at the first real price.
            if(getOHLCPricePoint(v, i) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
            {
                nIndexFetchBasedCount = i;
                break;
            }
        }//end for
        // Too few priced ticks gives an empty average, returned as a clone.
        if(v.size()<nIndexFetchBasedCount+m_nMovingAveragePeriod)
        {
            this.m_objMovingAverageReturnValuesVector.clear();
            return (Vector)this.m_objMovingAverageReturnValuesVector.clone();
        }
        //2.)Finding out the 1st LtpSum
        m_nLastLTPSum                           = 0;
        for(int i =0;i<nIndexFetchBasedCount;i++)
        {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        // The first N-1 prices are summed with placeholders, and the Nth completes the first
        // window at index first + N - 1.
        for(int i =nIndexFetchBasedCount;i<nIndexFetchBasedCount+nPeriod-1;i++)
        {
            m_nLastLTPSum   += getOHLCPricePoint(v, i);
            m_objMovingAverageReturnValuesVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        m_nLastLTPSum  += getOHLCPricePoint(v, nIndexFetchBasedCount+nPeriod-1);
        float nLTPToConvert   = m_nLastLTPSum/nPeriod;
        this.m_objMovingAverageReturnValuesVector.add(new float[]{nLTPToConvert});
        if(nLTPToConvert>m_nMovingAverageMax)
        {
            m_nMovingAverageMax = nLTPToConvert;
        }
        if(nLTPToConvert<m_nMovingAverageMin)
        {
            m_nMovingAverageMin = nLTPToConvert;
        }
        //now calculating the other values as a running sum
        for(int i =nIndexFetchBasedCount+nPeriod;i<v.size();i++)
        {
            // The same slide as in the float[] version, with the change recorded for undo by the
            // tick update.
            m_nDiffLastLTPSum   = m_nLastLTPSum;
            m_nLastLTPSum       = m_nLastLTPSum - getOHLCPricePoint(v, i-nPeriod) + getOHLCPricePoint(v, i);
            m_nDiffLastLTPSum   = m_nLastLTPSum - m_nDiffLastLTPSum;
            float nAverage      = m_nLastLTPSum/nPeriod;
            if(nAverage>m_nMovingAverageMax)
            {
                m_nMovingAverageMax = nAverage;
            }
            if(nAverage<m_nMovingAverageMin)
            {
                m_nMovingAverageMin = nAverage;
            }
            this.m_objMovingAverageReturnValuesVector.add(new float[] {nAverage});
        }//end for
        m_bSetCalcPeriod = false;
        return (Vector)m_objMovingAverageReturnValuesVector.clone();
    } // computeSimpleMovingAverageCoordinates method ends.

    /**
     * Exponential average over ticks: the seed is the simple average of the first N prices, then
     * factor 2/(N+1), N = 9 giving 0.2.
     */
    private void computeExponentionalMovingAverageCoordinates(Vector<Tick> v, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nMovingAveragePeriod)
    {
        m_nMovingAverageMax = getOHLCPricePoint(v, v.size()-1);
        m_nMovingAverageMin = getOHLCPricePoint(v, v.size()-1);
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector( Math.round(v.size()*(1+0.2f)), Math.round(v.size()*0.2f) );
        //smoothing factor 2/(N+1)
        m_nExponentional = 2.0f/(nPeriod+1);
        // The seed is reset before summing so a previous run's value does not carry over.
        m_nFirstMV = 0;
        int nIndexFetchBasedCount = 0;
        for(int i =0; i<v.size(); i++)
        {
            if(getOHLCPricePoint(v, i) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
            {
                nIndexFetchBasedCount = i;
                break;
            }
        }//end for
        if(v.size()<nIndexFetchBasedCount+m_nMovingAveragePeriod)
        {
            this.m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        for(int i =0;i<nIndexFetchBasedCount;i++)
        {
            m_objMovingAverageReturnValuesVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        //the simple average of the first N prices seeds the exponential average
        for(int i =nIndexFetchBasedCount;i<nIndexFetchBasedCount+nPeriod;i++)
        {
            m_nFirstMV += getOHLCPricePoint(v, i);
        }
        m_nFirstMV /= (float)nPeriod;
        // The first output is at first + N - 1; before each step the previous value is saved for
        // undo.
        for(int i =nIndexFetchBasedCount;i<v.size();i++)
        {
            if(i<nIndexFetchBasedCount+nPeriod-1)
            {
                m_objMovingAverageReturnValuesVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            }
            else
            {
                m_nDiffFirstMV = m_nFirstMV;
                float nLTP = getOHLCPricePoint(v, i) * m_nExponentional + m_nFirstMV * (1.0f - m_nExponentional);
                m_objMovingAverageReturnValuesVector.add(new float[]{nLTP});
                if(nLTP>m_nMovingAverageMax)
                {
                    m_nMovingAverageMax = nLTP;
                }
                if(nLTP<m_nMovingAverageMin)
                {
                    m_nMovingAverageMin = nLTP;
                }
                m_nFirstMV = nLTP;
            }
        }
        m_bSetCalcPeriod=false;
    }// compute ExponentialMovingAverage ends.

    /**
     * Weighted average over ticks, with weights N down to 1 from newest to oldest and the
     * denominator N(N+1)/2.
     */
    private void computeWeightedMovingAverageCoordinates(Vector<Tick> v, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy)
    {
        m_nMovingAverageMax = getOHLCPricePoint(v, v.size()-1);
        m_nMovingAverageMin = getOHLCPricePoint(v, v.size()-1);
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector( Math.round(v.size()*(1+0.2f)), Math.round(v.size()*0.2f) );
        m_nDenometer=nPeriod*(nPeriod+1)/2.0f;

        int nIndexFetchBasedCount       = 0;
        for(int i =0;i<v.size();i++)
        {
            if(getOHLCPricePoint(v, i) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
            {
                nIndexFetchBasedCount = i;
                break;
            }
        }//end for
        if(v.size()<nIndexFetchBasedCount+m_nMovingAveragePeriod)
        {
            this.m_objMovingAverageReturnValuesVector.clear();
            return;
        }

        // N-1 placeholders after the first priced tick, so the first value lands at index first +
        // N - 1.
        for(int i =0;i<nIndexFetchBasedCount+m_nMovingAveragePeriod-1;i++)
        {
            m_objMovingAverageReturnValuesVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        // As in the float[] version, i points one past the window's newest tick, which is why the
        // loop runs up to and including size.
        for(int i =nIndexFetchBasedCount+nPeriod;i<=v.size();i++)
        {
            float nWeightedResult=0;
            int nMultiplyBy=nPeriod;
            //the latest price gets the highest weight
            for(int j=i;j>i-nPeriod;j--)
            {
                nWeightedResult += nMultiplyBy*getOHLCPricePoint(v, j-1);
                nMultiplyBy--;
            }
            float nLTP = nWeightedResult/m_nDenometer;

            if(nLTP>m_nMovingAverageMax)
            {
                m_nMovingAverageMax = nLTP;
            }
            if(nLTP<m_nMovingAverageMin)
            {
                m_nMovingAverageMin = nLTP;
            }
            m_objMovingAverageReturnValuesVector.add(new float[]{nLTP});
        }//end for
        m_bSetCalcPeriod=false;
    }// computeWeightedMovingAverageCoordinates method ends.

    /**
     * Wilder smoothing over ticks: the seed is the mean of the first N-1 prices, then value/N +
     * previous × (N-1)/N each step.
     */
    private synchronized void computeWilderMovingAverageCoordinates(Vector<Tick> v, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy)
    {
        m_nMovingAverageMax = getOHLCPricePoint(v, v.size()-1);
        m_nMovingAverageMin = getOHLCPricePoint(v, v.size()-1);
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector         = null;
        m_objMovingAverageReturnValuesVector  = new Vector( Math.round(v.size()*(1+0.2f)), Math.round(v.size()*0.2f) );
        int nIndexFetchBasedCount       = 0;

        for(int i =0;i<v.size();i++)
        {
            if(getOHLCPricePoint(v, i) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
            {
                nIndexFetchBasedCount = i;
                break;
            }
        }//end for
        if(v.size()<nIndexFetchBasedCount+m_nMovingAveragePeriod)
        {
            this.m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        for(int i =0;i<nIndexFetchBasedCount;i++)
        {
            m_objMovingAverageReturnValuesVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        float nWilder = 0;
        //the average of the first N-1 prices seeds the smoothing
        for(int i =nIndexFetchBasedCount;i<nIndexFetchBasedCount+nPeriod-1;i++)
        {
            nWilder   += getOHLCPricePoint(v, i);
            m_objMovingAverageReturnValuesVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        // For N = 1 the seed stays 0 and the division is skipped, so each output equals the price.
        if(nPeriod!=1)
            nWilder /= (float)(nPeriod-1);

        // Before each step the previous value is saved for undo; after the loop the final value is
        // carried for tick updates.
        for(int i =nIndexFetchBasedCount+nPeriod-1;i<v.size();i++)
        {
           m_nWilderMovingAverageDiff   = nWilder;
           nWilder              = getOHLCPricePoint(v, i) * (1.0f/nPeriod) + nWilder*((float)(nPeriod-1)/nPeriod);
           if(nWilder>m_nMovingAverageMax)
           {
               m_nMovingAverageMax = nWilder;
           }
           if(nWilder<m_nMovingAverageMin)
           {
               m_nMovingAverageMin = nWilder;
           }
           m_objMovingAverageReturnValuesVector.add(new float[] {nWilder});
        }
        m_nWilderMovingAverage  =    nWilder;
        m_bSetCalcPeriod        = false;
    } // computeWilderMovingAverageCoordinates method ends.

    /**
     * Triangular average over ticks: a simple average of the prices, then a simple average of that
     * first-stage vector.
     */
    private void computeTriangularMovingAverageCoordinates(Vector<Tick> v, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy)
    {
        m_objMovingAverageReturnValuesVector.clear();
        m_objTriangularFirstMovingAverageVector.clear();
        int nFirstMAPeriod  = (int) Math.ceil((nPeriod+(float)1)/2);
        int nSecondMAPeriod = (int) Math.floor((nPeriod+(float)1)/2);
        //a simple moving average of a simple moving average
        m_objTriangularFirstMovingAverageVector         = computeSimpleMovingAverageCoordinates(v, nWidth, nHeight, 0, v.size(), nFirstMAPeriod, nPx, nPy);
        // The first stage's sum and change are saved before the second pass overwrites the shared
        // fields.
        m_nTriangularMAFirstLastLTPSum                       = m_nLastLTPSum;
        m_nDiffTriangularMAFirstLastLTPSum                   = m_nDiffLastLTPSum;
        int nIndex                                  = this.m_nOHLCIndex;
        this.m_nOHLCIndex                           = 0; //the first average is stored at index 0
        // The null first argument selects the float[] overload, and with the price component
        // forced to 0 it reads entry 0 of the first-stage rows.
        m_objMovingAverageReturnValuesVector        = computeSimpleMovingAverageCoordinates(null, m_objTriangularFirstMovingAverageVector, nWidth, nHeight, 0, v.size(), nSecondMAPeriod, nPx, nPy);
        this.m_nOHLCIndex                           = nIndex;
        // The second stage's sum and change are saved for the tick update.
        m_nTriangularMASecondLastLTPSum                      = m_nLastLTPSum;
        m_nDiffTriangularMASecondLastLTPSum                  = m_nDiffLastLTPSum;
        m_bSetCalcPeriod    = false;
    }// computeTriangularMovingAverageCoordinates method ends.

    /**
     * Adaptive average over ticks, with the same efficiency-ratio scheme as the float[] version.
     */
    private void computeAdaptiveMovingAverageCoordinates(Vector<Tick> v, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy)
    {
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector         = new Vector( Math.round(v.size()*(1+0.2f)), Math.round(v.size()*0.2f) );
        int nIndexFetchBasedCount       = 0;
        float nPrevP                    = 0;
        float FAST                      = 2.0f/(m_nFastSCPeriod+1.0f);
        float SLOW                      = 2.0f/(m_nSlowSCPeriod+1.0f);

        for(int i =0;i<v.size();i++)
        {
            if(getOHLCPricePoint(v, i) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
            {
                nIndexFetchBasedCount = i;
                break;
            }
        }//end for
        // At least N + 1 priced ticks are needed, because each step looks N ticks back plus one
        // more.
        if(v.size()<=nIndexFetchBasedCount+nPeriod)
        {
            this.m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        //the price at the first full period seeds the average
        for(int i =0;i<=nIndexFetchBasedCount+nPeriod;i++)
        {
            // The price at first + N seeds the average, and every earlier index gets a
            // placeholder.
            if(i==nIndexFetchBasedCount+nPeriod)
            {
                nPrevP = getOHLCPricePoint(v, i);
                m_objMovingAverageReturnValuesVector.add(new float[] {getOHLCPricePoint(v, i)});
            }
            else
            {
                m_objMovingAverageReturnValuesVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            }
        }

        for(int i =nIndexFetchBasedCount+nPeriod+1;i<v.size();i++)
        {
            float nNoice    = 0;
            //direction and noise calculation
            float nTemp     = getOHLCPricePoint(v, i) - getOHLCPricePoint(v, i-nPeriod);
            // Noise is the sum of the N absolute one-tick changes; direction is the net change
            // over N ticks.
            for(int j=0;j<nPeriod;j++)
            {
                nNoice   += Math.abs(getOHLCPricePoint(v, i-j) - getOHLCPricePoint(v, i-j-1));
            }
            //no movement at all: the previous value is repeated
            if(nTemp == 0.0 && nNoice == 0.0)
            {
                // With no change the same float[] object as the previous entry is appended again.
                m_objMovingAverageReturnValuesVector.add(m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size()-1));
            }
            else
            {
                // The constant lies between SLOW and FAST and is squared before the step, so a
                // ratio of 0.5 gives (0.5 × 0.602 + 0.0645)² ≈ 0.134.
                float nSC = Math.abs(nTemp)/nNoice*(FAST - SLOW) + SLOW;
                nPrevP += nSC*nSC*(getOHLCPricePoint(v, i) - nPrevP);
                m_objMovingAverageReturnValuesVector.add(new float[] {nPrevP});
            }
        }

        m_bSetCalcPeriod=false;
    }// computeAdaptiveMovingAverageCoordinates method ends.

    /**
     * Modified average over ticks: the simple average plus the position-weighted slope term used
     * in the float[] version.
     */
    private void computeModifiedMovingAverageCoordinates(Vector<Tick> v, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy)
    {
        m_nMovingAverageMax = getOHLCPricePoint(v, v.size()-1);
        m_nMovingAverageMin = getOHLCPricePoint(v, v.size()-1);

        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector         = new Vector( Math.round(v.size()*(1+0.2f)), Math.round(v.size()*0.2f) );

        int nIndexFetchBasedCount       = 0;
        for(int i =0;i<v.size();i++)
        {
            if(getOHLCPricePoint(v, i) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
            {
                nIndexFetchBasedCount = i;
                break;
            }
        }//end for
        if(v.size()<nIndexFetchBasedCount+m_nMovingAveragePeriod)
        {
            this.m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        for(int i =0;i<nIndexFetchBasedCount;i++)
        {
            m_objMovingAverageReturnValuesVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        for(int i =nIndexFetchBasedCount;i<nIndexFetchBasedCount+nPeriod;i++)
        {
            m_nFirstMV += getOHLCPricePoint(v, i);
        }
        m_nFirstMV  /= (float)nPeriod;

        // Outputs begin at first + N, one tick later than the simple average.
        for(int i =nIndexFetchBasedCount;i<v.size();i++)
        {
            float nLTP       = 0;
            float nTemp      = 0;
            int nPosition    = 1;
            if(i<nIndexFetchBasedCount+nPeriod)
                m_objMovingAverageReturnValuesVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            else
            {
                //simple average plus a slope term weighted by the position inside the period
                for(int j=i;j>i-nPeriod;j--)
                {
                    // Positions 1, 3, 5, … from the newest tick give weights (N - p)/2; for N = 3
                    // these are +1, 0 and -1.
                    nLTP += getOHLCPricePoint(v, j);
                    nTemp += (nPeriod-nPosition)/2.0f*getOHLCPricePoint(v, j);
                    nPosition += 2;
                }
                m_objMovingAverageReturnValuesVector.add(new float[] {nLTP/nPeriod + 6.0f*nTemp/((nPeriod+1)*nPeriod)});
            }// else ends
        }//end for

        m_bSetCalcPeriod=false;
    }// computeModifiedMovingAverageCoordinates method ends.

    /**
     * Pivot-point average over ticks: each tick contributes (price + high + low)/3, averaged over
     * the last N ticks.
     */
    private void computePivotPointMovingAverageCoordinates(Vector<Tick> v, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy)
    {
        m_nMovingAverageMax = getOHLCPricePoint(v, v.size()-1);
        m_nMovingAverageMin = getOHLCPricePoint(v, v.size()-1);

        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector         = new Vector( Math.round(v.size()*(1+0.2f)), Math.round(v.size()*0.2f) );

        int nIndexFetchBasedCount       = 0;
        for(int i =0;i<v.size();i++)
        {
            if(getOHLCPricePoint(v, i) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
            {
                nIndexFetchBasedCount = i;
                break;
            }
        }//end for
        if(v.size()<nIndexFetchBasedCount+m_nMovingAveragePeriod)
        {
            this.m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        // N-1 placeholders after the first priced tick, so the first output is at first + N - 1.
        for(int i =0;i<nIndexFetchBasedCount+nPeriod-1;i++)
        {
            m_objMovingAverageReturnValuesVector.add(new float[] {ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        //the average of the pivot points (LTP + high + low)/3 over the period
        for(int i =nIndexFetchBasedCount + nPeriod - 1;i<v.size();i++)
        {
            float nLTP    = 0;
            for(int j=i;j>=i-nPeriod+1;j--)
            {
                // This branch reads the tick fields directly instead of going through
                // getOHLCPricePoint: with a name and index 4 the price part is the mean of the
                // four fields; otherwise the LTP is used.
                if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
                    nLTP        += ((v.elementAt(j).m_nLTP+v.elementAt(j).m_nOpen+v.elementAt(j).m_nHigh+v.elementAt(j).m_nLow)/4.0f+v.elementAt(j).m_nHigh+v.elementAt(j).m_nLow)/3.0f;
                else
                    nLTP        += (v.elementAt(j).m_nLTP+v.elementAt(j).m_nHigh+v.elementAt(j).m_nLow)/3.0f;
            }//For Ends

            m_objMovingAverageReturnValuesVector.add(new float[] {nLTP/nPeriod});
        }//end for
        m_bSetCalcPeriod=false;
    }

    //Returns the price selected by m_nOHLCIndex (0 LTP, 1 open, 2 high, 3 low, 4 average) for the given tick.
    private float getOHLCPricePoint(Vector<Tick> v, int nIndex)
    {
        // Unknown indexes, 5 and above, return 0. For index 4, a tick whose LTP is the placeholder
        // returns the placeholder, so the first-valid scans still skip it.
        float fPriceReceived    = 0;
        if(m_nOHLCIndex == 0) {fPriceReceived = v.elementAt(nIndex).m_nLTP;}
        if(m_nOHLCIndex == 1) {fPriceReceived = v.elementAt(nIndex).m_nOpen;}
        if(m_nOHLCIndex == 2) {fPriceReceived = v.elementAt(nIndex).m_nHigh;}
        if(m_nOHLCIndex == 3) {fPriceReceived = v.elementAt(nIndex).m_nLow;}
        if(m_nOHLCIndex == 4 && m_strIndicatorName.equals(""))//none or simple indicator(not the indicator lying on indicator).
        {
            // Without a name, index 4 is (high + low)/2; high 12 and low 8 give 10.
            if( v.elementAt(nIndex).m_nLTP == ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
            {
                fPriceReceived = v.elementAt(nIndex).m_nLTP;
            }
            else
            {
                fPriceReceived = (v.elementAt(nIndex).m_nHigh+v.elementAt(nIndex).m_nLow)/2.0f;
            }
        }
        // With a name, index 4 is the mean of open, high, low and LTP; 9, 12, 8 and 11 give 10.
        if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)//indicator lying on indicator: the average of open, high, low and LTP.
        {
            if( v.elementAt(nIndex).m_nLTP == ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
            {
                fPriceReceived = v.elementAt(nIndex).m_nLTP;
            }
            else
            {
                fPriceReceived = (v.elementAt(nIndex).m_nOpen+v.elementAt(nIndex).m_nHigh+v.elementAt(nIndex).m_nLow+v.elementAt(nIndex).m_nLTP)/4.0f;
            }
        }

        return fPriceReceived;
    }//end method getOHLCPricePoint

    /**
     * Study-mode tick update: it rolls back a re-sent last tick, then advances the average of the
     * current type by one tick using the running values left by the last full pass.
     */
    public void computeMovingAverageLastTick(Vector<Tick> v )
    {
        // An empty input clears the result vectors and stops.
        if(v.isEmpty() || v==null )
        {
            clearAllVector();
            return;
        }
        int nIndexOfSizeOfData  = v.size()-1;
        // With no earlier average, or at most one tick past the period, it falls back to
        // computeCoordinates, which rebuilds only when the dirty flag is set or the result is
        // empty.
        if(m_objMovingAverageReturnValuesVector.isEmpty() || m_objMovingAverageReturnValuesVector == null || v.size()-this.m_nMovingAveragePeriod<=1)
        {
            this.computeCoordinates(v, 0, 0, 0, v.size(), getPeriod(), 0, 0);
            return ;
        }
        else
        {
            //the last tick is being updated: undo its previous contribution
            if(v.size()==m_objMovingAverageReturnValuesVector.size())
            {
                // Equal sizes mean the last tick was updated in place: the running values are
                // restored from their undo copies and its output is removed before it is
                // recomputed.
                this.m_nFirstMV                     = this.m_nDiffFirstMV;
                this.m_nWilderMovingAverage         = this.m_nWilderMovingAverageDiff;
                this.m_nLastLTPSum                  = this.m_nLastLTPSum - m_nDiffLastLTPSum;
                m_nTriangularMAFirstLastLTPSum      = m_nTriangularMAFirstLastLTPSum - m_nDiffTriangularMAFirstLastLTPSum;
                m_nTriangularMASecondLastLTPSum     = m_nTriangularMASecondLastLTPSum - m_nDiffTriangularMASecondLastLTPSum;
                if(m_nMovingAverageType  == 4)
                    m_objTriangularFirstMovingAverageVector.remove(nIndexOfSizeOfData);
                this.m_objMovingAverageReturnValuesVector.remove(nIndexOfSizeOfData);
            }

            // Simple: subtract the price leaving the window at size - 1 - N and add the newest
            // one.
            if( m_nMovingAverageType == 0 )//For simple moving average.
            {
                int nTempIndex              = v.size()-1;
                m_nDiffLastLTPSum           = m_nLastLTPSum;
                m_nLastLTPSum               = m_nLastLTPSum - getOHLCPricePoint(v, nTempIndex-this.m_nMovingAveragePeriod) + getOHLCPricePoint(v, nTempIndex);
                m_nDiffLastLTPSum           = m_nLastLTPSum - m_nDiffLastLTPSum;
                float nLTP                  = m_nLastLTPSum/this.m_nMovingAveragePeriod;
                if(nLTP>m_nMovingAverageMax) m_nMovingAverageMax = nLTP;
                if(nLTP<m_nMovingAverageMin) m_nMovingAverageMin = nLTP;
                this.m_objMovingAverageReturnValuesVector.add(new float[]{nLTP});
            }
            else if(m_nMovingAverageType == 2)
            {
                // Weighted: the last N prices are weighted again, N for the newest down to 1, and
                // divided by the stored denominator.
                int nSize               = v.size();
                float nLTP              = 0;
                int nMultiplyBy         = this.m_nMovingAveragePeriod;
                for(int index=nSize;index>nSize-this.m_nMovingAveragePeriod;index-- )
                {
                    nLTP  += nMultiplyBy*getOHLCPricePoint(v, index-1);
                    nMultiplyBy--;
                }
                float nWeighted = nLTP/m_nDenometer;

                if(nWeighted>m_nMovingAverageMax)
                     m_nMovingAverageMax = nWeighted;
                if(nWeighted<m_nMovingAverageMin)
                     m_nMovingAverageMin = nWeighted;
                this.m_objMovingAverageReturnValuesVector.add(new float[] {nWeighted});
            }
            else if(m_nMovingAverageType == 1)
            {
                // Exponential: one step with factor 2/(N+1) from m_nFirstMV, after first saving
                // the undo copy.
                float  nAlphaCoeff      = 2.0f/(this.m_nMovingAveragePeriod+1);
                m_nDiffFirstMV          = m_nFirstMV;
                float nLTP              = getOHLCPricePoint(v, v.size()-1) * nAlphaCoeff + m_nFirstMV * (1.0f - nAlphaCoeff);
                m_nFirstMV          = nLTP;
                if(nLTP>m_nMovingAverageMax) m_nMovingAverageMax = nLTP;
                if(nLTP<m_nMovingAverageMin) m_nMovingAverageMin = nLTP;
                this.m_objMovingAverageReturnValuesVector.add(new float[] {nLTP});
            }
            else if(m_nMovingAverageType == 3)
            {
                // Wilder: one step from the carried value, after first saving the undo copy.
                m_nWilderMovingAverageDiff         = m_nWilderMovingAverage;
                m_nWilderMovingAverage  = getOHLCPricePoint(v, v.size()-1) * (1.0f/this.m_nMovingAveragePeriod) + m_nWilderMovingAverage*((float)(this.m_nMovingAveragePeriod-1)/this.m_nMovingAveragePeriod);
                if(m_nWilderMovingAverage>m_nMovingAverageMax) m_nMovingAverageMax = m_nWilderMovingAverage;
                if(m_nWilderMovingAverage<m_nMovingAverageMin) m_nMovingAverageMin = m_nWilderMovingAverage;
                this.m_objMovingAverageReturnValuesVector.add(new float[] {m_nWilderMovingAverage});
            }

            // Modified: the window runs back from the newest tick with positions 1, 3, 5, … as in
            // the full pass.
            if(m_nMovingAverageType  == 6)
            {
                float nRelevantLTP      = 0;
                float nFinalValue       = 0;
                int i                   = 1;
                for(int count=v.size()-1;count>v.size()-1-this.m_nMovingAveragePeriod;count-- )
                {
                    nRelevantLTP     += getOHLCPricePoint(v, count);
                    nFinalValue      += (this.m_nMovingAveragePeriod - i)/2.0f * getOHLCPricePoint(v, count);
                    i += 2;
                }
                float nModified     = nRelevantLTP/this.m_nMovingAveragePeriod + 6.0f*nFinalValue/((this.m_nMovingAveragePeriod+1)*this.m_nMovingAveragePeriod);
                this.m_objMovingAverageReturnValuesVector.add(new float[] {nModified});
            }

            if(m_nMovingAverageType  == 5)
            {
                float nNoice    = 0;
                float FAST      = 2.0f/(m_nFastSCPeriod+1.0f);
                float SLOW      = 2.0f/(m_nSlowSCPeriod+1.0f);
                //direction and noise calculation
                float nTemp     = getOHLCPricePoint(v, v.size()-1) - getOHLCPricePoint(v, v.size()-1-this.m_nMovingAveragePeriod);
                // Noise is summed over the last N one-tick changes, which needs N + 1 ticks; the
                // full-recompute guard above ensures more than N + 1.
                for(int l=0;l<this.m_nMovingAveragePeriod;l++)
                {
                    nNoice   += Math.abs(getOHLCPricePoint(v, v.size()-1-l) - getOHLCPricePoint(v, v.size()-l-2));
                }
                //no movement at all: the previous value is repeated
                if(nTemp == 0.0 && nNoice == 0.0)
                {
                    // Unchanged prices repeat the previous entry object and return.
                    this.m_objMovingAverageReturnValuesVector.add(this.m_objMovingAverageReturnValuesVector.elementAt(this.m_objMovingAverageReturnValuesVector.size()-1));
                    return;
                }
                float nEfficiency = Math.abs(nTemp)/nNoice;
                float nSC         = nEfficiency*(FAST - SLOW) + SLOW;
                float nPrevValue  = ((float[])this.m_objMovingAverageReturnValuesVector.elementAt(this.m_objMovingAverageReturnValuesVector.size()-1))[0];
                // The step starts from the last stored output and moves by the squared constant
                // toward the newest price.
                float nOfMovedEntireValue = nPrevValue + nSC*nSC*(getOHLCPricePoint(v, v.size()-1) - nPrevValue);
                this.m_objMovingAverageReturnValuesVector.add(new float[] {nOfMovedEntireValue});
            }

            if(m_nMovingAverageType  == 7)    //PIVOT POINT
            {
                float nPivotTempValue    = 0;
                // Pivot point: the last N ticks are averaged again in full, reading the tick
                // fields directly as in the full pass.
                for(int i =v.size()-1;i>v.size()-1-this.m_nMovingAveragePeriod;i--)
                {
                    if(!m_strIndicatorName.equals("") && m_nOHLCIndex == 4)
                        nPivotTempValue     += ((v.elementAt(i).m_nLTP+v.elementAt(i).m_nOpen+v.elementAt(i).m_nHigh+v.elementAt(i).m_nLow)/4.0f+v.elementAt(i).m_nHigh+v.elementAt(i).m_nLow)/3.0f;
                    else
                        nPivotTempValue     += (v.elementAt(i).m_nLTP+v.elementAt(i).m_nHigh+v.elementAt(i).m_nLow)/3.0f;
                }//ForLoop Ends

                this.m_objMovingAverageReturnValuesVector.add(new float[] {nPivotTempValue/this.m_nMovingAveragePeriod});
            }

            if(m_nMovingAverageType  == 4)
            {
                //PeriodSize for 1st MA
                int nFirstMAPeriod  = (int) Math.ceil((this.m_nMovingAveragePeriod+(float)1)/2);
                //PeriodSize for 2nd MA
                int nSecondMAPeriod = (int) Math.floor((this.m_nMovingAveragePeriod+(float)1)/2);
                // Triangular: the first stage slides over prices by nFirstMAPeriod, and the second
                // slides over the first-stage vector by nSecondMAPeriod.
                int nTempIndex      = v.size()-1;

                // The previous first-stage sum is kept so its change can be stored for undo.
                m_nDiffTriangularMAFirstLastLTPSum  = m_nTriangularMAFirstLastLTPSum;
                m_nTriangularMAFirstLastLTPSum      = m_nTriangularMAFirstLastLTPSum - getOHLCPricePoint(v, nTempIndex-nFirstMAPeriod) + getOHLCPricePoint(v, nTempIndex);
                m_nDiffTriangularMAFirstLastLTPSum  = m_nTriangularMAFirstLastLTPSum - m_nDiffTriangularMAFirstLastLTPSum;
                float nLTP                          = m_nTriangularMAFirstLastLTPSum/nFirstMAPeriod;

                m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum;
                // The entry leaving the second window comes from the first-stage vector, which
                // must stay one entry per tick.
                m_nTriangularMASecondLastLTPSum     = m_nTriangularMASecondLastLTPSum - ((float[])m_objTriangularFirstMovingAverageVector.elementAt(nTempIndex-nSecondMAPeriod))[0]+nLTP;
                m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum - m_nDiffTriangularMASecondLastLTPSum;
                float nTriangular                   = m_nTriangularMASecondLastLTPSum/nSecondMAPeriod;

                if(nTriangular>m_nMovingAverageMax)
                {
                    m_nMovingAverageMax = nTriangular;
                }
                if(nTriangular<m_nMovingAverageMin)
                {
                    m_nMovingAverageMin = nTriangular;
                }
                // Appending the new first-stage value keeps that vector aligned for the next
                // tick's lookup.
                this.m_objTriangularFirstMovingAverageVector.add(new float[]{nLTP});
                this.m_objMovingAverageReturnValuesVector.add(new float[]{nTriangular});
            }
        }//end else
    }//end computeMovingAverageLastTick method over here

    /**
     * Joins the price indicator names stored under keys "0" to size - 1, each followed by '~', the
     * same list getComponentsList builds.
     */
    public String getIndicatorString()
    {
        String strPriceIndicatorName = "";
        for(int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++)
        {
            strPriceIndicatorName = strPriceIndicatorName + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }
        return strPriceIndicatorName;
    }
}
