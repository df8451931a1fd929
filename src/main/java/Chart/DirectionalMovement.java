package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.Collections;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A class that represents the Direction Movement indicator.
 */
class DirectionalMovement implements Indicator, ActionListener, GeneralConfigFrameInterface, StudyOrIndicator {

    /**
     * DirectionalMovement Uptrend Color variable.
     */
    private Color m_objUpTrendColor;
    /**
     * DirectionalMovement Downtrend Color variable.
     */
    private Color m_objDownTrendColor;
    /**
     * DirectionalMovement Width variable.
     */
    private float m_nLineWidth ;
    /**
     * DirectionalMovement Line Styles variable.
     */
    private BasicStroke m_objLineStyle;
    /**
     * DirectionalMovement Dash pattern variable.
     */
    private  float m_objDashPattern[];
    /**
     * Plotter variable.
     */
    private Plotter m_objPlotter;
    /**
     * DirectionalMovement Period.
     */
    public int m_nDirectionalMovementPeriod;
    /**
     * DirectionalMovement Indicator Type.
     */
    private int m_nDirectionalMovementType;
    /**
     * ChartGenerator Class Object variable.
     */
    private ChartGenerator m_objChartGenerator ;
    /**
     * MainFrame Class Object Variable.
     */
    public TGraph m_objMainFrameClass;
    /**
     * Whether the vectors have to be computed again.
     */
    protected boolean m_bSaveVector =true;

    /**
     * IndicatorPopupMenu Class Object variable.
     */
    private IndicatorPopupMenu m_objPopupMenu;

    /**
     * Swing popup used in place of m_objPopupMenu when the main frame's
     * m_bCheckIfWebForSwingComponents flag is set; each createPopUpMenu call fills only one of the
     * two.
     */
    private IndicatorJPopupMenu m_objJPopupMenu;
    /**
     * Color array varaible for storing Directional Movement Colors.
     */
    private Color [] m_objColor = new Color[5];

    /**
     * Vector variable for storing ADX values.
     */
    protected Vector< float[]> m_objDirectionalMovementVector = new Vector<float[]>(0);
    /**
     * Vector variable for storing DI values.
     */
    protected Vector< float[]> m_objDMSVector = new Vector<float[]>(0);
    /**
     * Vector variable for storing DIMinus values.
     */
    protected Vector< float[]> m_objDIMinusVector = new Vector<float[]>(0);
    /**
     * Vector variable for storing DIPlus values.
     */
    protected Vector< float[]> m_objDIPluseVector = new Vector<float[]>(0);
    /**
     * Vector variable for storing DM values.
     */
    private Vector< float[]> m_objDMVector = new Vector<float[]>(0);
    /**
     * Vector variable for storing DX values.
     */
    private Vector< float[]> m_objDXVector = new Vector<float[]>(0);

    /**
     * DirectionalMovement maximum value.
     */
    private float m_nDirectionalMovementMax = 0;
    /**
     * DirectionalMovement minimum value.
     */
    private float m_nDirectionalMovementMin = 0;

    /**
     * DIPlus maximum value.
     */
    private float m_nDIPluseMax = 0;
    /**
     * DIPlus minimum value.
     */
    private float m_nDIPluseMin = 0;

    // Smoothed state of the ADX line and the copy taken before the last tick.
    private float m_nPDI = 0;
    /**
     * Smoothed DM- sum for the ADX path, updated with the same p-weighted formula as m_nPDI.
     */
    private float m_nMDI = 0;
    /**
     * Smoothed true range that pairs with m_nPDI and m_nMDI; the full pass seeds it with the sum
     * of the first period-1 ranges divided by period.
     */
    private float m_nATR = 0;
    /**
     * This ADX-suffixed trio smooths the same DM and range inputs a second time but is seeded with
     * sum/(period-1), and it is this trio, not m_nPDI/m_nMDI/m_nATR, that enters the DX ratio.
     */
    private float m_nPDIADX = 0;
    private float m_nMDIADX = 0;
    private float m_nATRADX = 0;
    /**
     * Running ADX as a fraction between 0 and 1; the series stores it multiplied by 100.
     */
    private float m_nDirectionalMovement = 0;
    /**
     * Each m_nDiff field holds its partner's value from before the most recent tick was folded in,
     * so a second tick for the same bar restores from here instead of smoothing the bar twice.
     */
    private float m_nDiffPDI = 0;
    private float m_nDiffMDI = 0;
    private float m_nDiffATR = 0;
    private float m_nDiffPDIADX = 0;
    private float m_nDiffMDIADX = 0;
    private float m_nDiffATRADX = 0;
    private float m_nDiffDirectionalMovement = 0;

    // Smoothed state of the DI+ line and the copy taken before the last tick.
    private float m_nPDIPluse = 0;
    /**
     * The DI+ series is built only from m_nPDIPluse divided by m_nATRPluse; the other sums in this
     * group are updated alongside it with the same formula.
     */
    private float m_nMDIPluse = 0;
    private float m_nATRPluse = 0;
    private float m_nPDIADXPluse = 0;
    private float m_nMDIADXPluse = 0;
    private float m_nATRADXPluse = 0;
    private float m_nDirectionalMovementPluse = 0;
    private float m_nDiffPDIPluse = 0;
    private float m_nDiffMDIPluse = 0;
    private float m_nDiffATRPluse = 0;
    private float m_nDiffPDIADXPluse = 0;
    private float m_nDiffMDIADXPluse = 0;
    private float m_nDiffATRADXPluse = 0;
    private float m_nDiffDirectionalMovementPluse = 0;

    // Smoothed state of the DI- line and the copy taken before the last tick.
    private float m_nPDIMinus = 0;
    /**
     * The DI- series is built only from m_nMDIMinus divided by m_nATRMinus, times 100 and rounded.
     */
    private float m_nMDIMinus = 0;
    private float m_nATRMinus = 0;
    private float m_nPDIADXMinus = 0;
    private float m_nMDIADXMinus = 0;
    private float m_nATRADXMinus = 0;
    private float m_nDirectionalMovementMinus = 0;
    private float m_nDiffPDIMinus = 0;
    private float m_nDiffMDIMinus = 0;
    private float m_nDiffATRMinus = 0;
    private float m_nDiffPDIADXMinus = 0;
    private float m_nDiffMDIADXMinus = 0;
    private float m_nDiffATRADXMinus = 0;
    private float m_nDiffDirectionalMovementMinus = 0;

    // Smoothed state of the DI line and the copy taken before the last tick.
    private float m_nPDIDM = 0;
    /**
     * The DI series is the DX ratio of the ADX-suffixed trio in this group, rounded to a whole
     * percent.
     */
    private float m_nMDIDM = 0;
    private float m_nATRDM = 0;
    private float m_nPDIADXDM = 0;
    private float m_nMDIADXDM = 0;
    private float m_nATRADXDM = 0;
    private float m_nDirectionalMovementDM = 0;
    private float m_nDiffPDIDM = 0;
    private float m_nDiffMDIDM = 0;
    private float m_nDiffATRDM = 0;
    private float m_nDiffPDIADXDM = 0;
    private float m_nDiffMDIADXDM = 0;
    private float m_nDiffATRADXDM = 0;
    private float m_nDiffDirectionalMovementDM = 0;

    /**
     * Chart Template Type Variable varaible.
     */
    private int m_nChartTemplateType;
    /**
     * YAxisData variable.
     */
    private int m_nYAxisData;

    /**
     * DirectionalMovement ADXIndicator Class Object Variable.
     */
     public ADXIndicator m_objADXIndicator;
    /**
     * DirectionalMovement DIMinus Class Object Variable.
     */
     public DIMinus m_objDIMinus;

    /**
     * DirectionalMovement DIPluse Class Object Variable.
     */
     public DIPluse m_objDIPluse;

    /**
     * Boolean variable checking for Default values.
     */
    private boolean m_bDefaultValues;

    /**
     * 1 means a study drawn in its own plotter and 0 means an indicator overlaid on another
     * plotter; the no-arg constructor sets 0, the two-argument constructor takes it from the
     * caller, and loadTemplateObject can overwrite it from the template.
     */
    int m_nStudyORIndicator = 1;

    /**
     * Minimum LTP variable.
     */
    private float m_nLTPMin ;
    /**
     * Maximum LTP variable.
     */
    private float m_nLTPMax ;

  /**
   * Offset added to the requested index in getArray; nothing in this class changes it from 0.
   */
  private int m_nNewStartIndex = 0;

    /**
     * Display name used only in indicator mode; setIndicatorName fills it and getCount parses the
     * number that follows the toString() prefix.
     */
    private String m_strIndicatorName = "";

     /*
      * Chart template type to fall back to while the current type is 7.
      */
     public int m_nPrevChartTemplateType;

    /*
     * Point Size Variables
     */
    private int m_nPointChartSize;

   /**
    * The DI-, DI+ and ADX periods are read from the same DirectionalMovement_Period key as the DI
    * period, so a freshly built object starts with all four equal; only a loaded template or the
    * other setters make them differ.
    */
   public int m_nDIMinusPeriod;
   public int m_nDIPlusePeriod;
   public int m_nADXPeriod;

   /**
    * Sets only indicator mode; the helpers, colors, stroke and chart generator stay null until
    * loadTemplateObject fills them, so no drawing or computing may run before that.
    */
   public DirectionalMovement(){
       m_nStudyORIndicator = 0;
   }

    /**
     * Constructs with the given values.
     * @param objMainFrameClass main frame instance.
     * @param studyOrIndicatorType study or indicator type.
     */
    public DirectionalMovement(TGraph objMainFrameClass, Integer studyOrIndicatorType) {
        // loadProperties runs before any TGraph.m_objProperties lookup below, because every
        // default in this constructor is read from that shared property set.
        m_objMainFrameClass = objMainFrameClass;
        m_objMainFrameClass.loadProperties();
        // Y-axis mode passed to ChartGenerator in draw and returned by getYAxisData in study mode.
        m_nYAxisData = 1;
         m_nStudyORIndicator = studyOrIndicatorType;
         // The three helpers take this object and hold the per-line colors, strokes, chart types
         // and point sizes that draw, saveConfigurationString and setCheckFlag read.
         m_objDIPluse = new DIPluse(this);
         m_objDIMinus = new DIMinus(this);
         m_nLTPMax=0;
         m_nLTPMin=0;
         m_objADXIndicator = new ADXIndicator(this);
         // Each instance owns its own ChartGenerator, and draw uses it to render all four lines.
         m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
          m_objUpTrendColor=GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"DirectionalMovement_Uptrend Color",String.valueOf(ChartConstants.UPTREND_DARKER_COLOR));
          m_objDownTrendColor=GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"DirectionalMovement_Downtrend Color",String.valueOf(ChartConstants.DOWNTREND_COLOR));
          // Dash pattern with two entries, on-length then off-length, and both default to 1.0.
          m_objDashPattern=new float[2];
          m_objDashPattern[0]=Float.valueOf(TGraph.m_objProperties.getProperty("DirectionalMovement_Dash0",String.valueOf(1.0f)));
          m_objDashPattern[1]=Float.valueOf(TGraph.m_objProperties.getProperty("DirectionalMovement_Dash1",String.valueOf(1.0f)));
          // Line width defaults to 0.7; loadTemplateObject treats a second token equal to "0.7" as
          // the mark of the older template layout.
          m_nLineWidth=Float.valueOf(TGraph.m_objProperties.getProperty("DirectionalMovement_Width",String.valueOf(0.7f)));
          // Square caps, miter join with limit 10 and dash phase 0; the same stroke is rebuilt in
          // setIndicatorStroke, setWidthAndStyle and loadTemplateObject whenever width or dash
          // changes.
          m_objLineStyle=new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);
          // Default period of 14, so the full pass needs at least 28 ticks and the incremental
          // methods need at least 29 rows before anything is produced.
          m_nDirectionalMovementPeriod=Integer.valueOf(TGraph.m_objProperties.getProperty("DirectionalMovement_Period",String.valueOf(14)));
          m_nDIMinusPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("DirectionalMovement_Period",String.valueOf(14)));
          m_nDIPlusePeriod=Integer.valueOf(TGraph.m_objProperties.getProperty("DirectionalMovement_Period",String.valueOf(14)));
          m_nADXPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("DirectionalMovement_Period",String.valueOf(14)));
          // Both the current and the previous chart type start from the same property, whose
          // default is 2; the previous type is what getPreviousChartTemplateType falls back to
          // while the current type is 7.
          m_nChartTemplateType=Integer.valueOf(TGraph.m_objProperties.getProperty("DirectionalMovement_Chart Type",String.valueOf(2)));
          m_nPrevChartTemplateType=Integer.valueOf(TGraph.m_objProperties.getProperty("DirectionalMovement_Chart Type",String.valueOf(2)));
          // Point size starts at 0; setMethodType case 9 sets it to 2n+2.
          m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("DirectionalMovement_Point Size",String.valueOf(0)));
          // Whether the user chose to store these settings as defaults; setCheckFlag writes it
          // back.
          m_bDefaultValues=Boolean.valueOf(TGraph.m_objProperties.getProperty("DirectionalMovement_SetDefault",String.valueOf(false)));
         // Only a study gets its own popup menu at construction; in indicator mode the host
         // plotter's menu is used.
         if(m_nStudyORIndicator == 1){
           createPopUpMenu();
         }
    }


     /**
      * Changes only the current chart type; the previous type kept for type 7 is left untouched.
      */
     public void setChartTemplateType(int type){
        m_nChartTemplateType = type;
     }


    /**
     * Creates the <code>IndicatorPopupMenu</code> perticular to DirectionalMovement.
     */
    private void createPopUpMenu(){
        // A new menu object is built on every call, including each showPopMenu, so a menu's items
        // always refer to this instance; the "ConfigureDirectionalMovement" command string is what
        // actionPerformed checks.
        if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
        {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("ConfigureDirectionalMovement", "Add Studies/Indicators", "DeleteAllIndicators",
                    "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }
        else
        {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigureDirectionalMovement", "Add Studies/Indicators", "DeleteAllIndicators",
                    "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }
    }

    /**
     * Sets the Minimum LTP.
     * @param nLTPMin Minimum LTP.
     */
     public synchronized void setLTPMin(float nLTPMin){
         // Lower bound of the value scale that draw uses in indicator mode.
         m_nLTPMin = nLTPMin;
     }

    /**
     * Sets the Maximum LTP.
     * @param nLTPMax Maximum LTP.
     */
       public synchronized void setLTPMax(float nLTPMax){
           // Upper bound of the value scale that draw uses in indicator mode.
           m_nLTPMax = nLTPMax;
       }

    /**
     * Returns the type of the DirectionalMovement Indicator.
     * @return the type of the DirectionalMovement Indicator.
     */
    public synchronized int  getType(){
         // Nothing in this class assigns the type, so this returns 0, and computeLastTick passes
         // it on as the mode argument.
         return m_nDirectionalMovementType;
    }

    /**
     * A <code>String</code> representation of <code>DirectionalMovement</code> object.
     * @return a <code>String</code> representation of <code>DirectionalMovement</code> object.
     */
    public synchronized String toString(){
        // The result doubles as the lookup key for getStringToCorrespondingKey in valueAt, and its
        // length tells getCount where the numeric suffix of an indicator name starts.
        if(m_nStudyORIndicator == 1)
           return "DirectionalMovement";
        else
            return "DirectionalMovement[I]";
    }


    /**
     * Incremental update from price rows: if there is no ADX series yet, it first runs a full pass
     * from the Tick vector, then advances DI-, DI+, DI and ADX by one bar each.
     */
    public synchronized void computeLastTick(Vector<Tick> VtTicks, Vector m_objData) {

       if(m_objDirectionalMovementVector.isEmpty() || m_objDirectionalMovementVector  ==null){
            // Passes a null Graphics, the whole data range and getPeriod() as the length gate;
            // that overload only reads objData for its size and builds the series from VtTicks.
            this.computeCoordinates(null,m_objData,0,0,0,m_objData.size(),this.getPeriod(),0,0,this.getType(),VtTicks);
        }

        // computeADXLastTick has to run last: it is the only one of the four that changes
        // m_objDirectionalMovementVector, and the other three compare that vector's size against
        // the row count to spot a repeated bar.
        computeDIMinusLastTick(VtTicks, m_objData);
        computeDIPluseLastTick(VtTicks, m_objData);
        computeDILastTick(VtTicks, m_objData);
        computeADXLastTick(VtTicks, m_objData);
    }

 // Price rows in m_objData: column 0 = LTP, 2 = high, 3 = low.
 public synchronized void computeDILastTick(Vector<Tick> vtTicks, Vector m_objData) {

          // There must be more than 2*period rows, e.g. at least 29 for a period of 14; otherwise
          // every series and scratch vector is emptied and the chart shows nothing for this study.
          if(2*m_nDirectionalMovementPeriod >= m_objData.size()){

           clearAllVector();
           return;
         }

     // Index of the newest row; the row before it supplies the previous high, low and last price.
     int lastTickOfAVector = m_objData.size() -1;
        // Equal sizes mean this bar already got a value from an earlier tick, so the smoothed
        // state is restored from the m_nDiff copies and the bar's last DM and DI entries are
        // dropped; the bar is then recomputed rather than appended twice.
        if(m_objData.size() == m_objDirectionalMovementVector .size()){
            m_nPDIDM = m_nDiffPDIDM;
            m_nMDIDM = m_nDiffMDIDM;
            m_nATRDM = m_nDiffATRDM;
            m_nPDIADXDM = m_nDiffPDIADXDM;
            m_nMDIADXDM = m_nDiffMDIADXDM;
            m_nATRADXDM  = m_nDiffATRADXDM;
            m_nDirectionalMovementDM = m_nDiffDirectionalMovementDM;
            m_objDMVector.remove(m_objDMVector.size()-1);
             m_objDMSVector.remove(m_objDMSVector.size()-1);
        }

        float previousHigh = 0;
        float previousLow = 0;
        float currentHigh = 0;
        float currentLow = 0;
        float ltpPrev  = 0;
        float nDMMinus  = 0;
        float nDMPlus  = 0;
        float nTRange  = 0;
        float nDX  = 0;

                // Price rows are float arrays in which column 2 is the high, column 3 is the low
                // and column 0 is the last-traded price.
                currentHigh = ((float[])m_objData.elementAt(lastTickOfAVector))[2];
                currentLow = ((float[])m_objData.elementAt(lastTickOfAVector))[3];
                previousHigh  = ((float[])m_objData.elementAt(lastTickOfAVector-1))[2];
                previousLow  = ((float[])m_objData.elementAt(lastTickOfAVector-1))[3];
                ltpPrev = ((float[])m_objData.elementAt(lastTickOfAVector-1))[0];

                // high_Diff is the upward move and low_Diff the downward move, which is positive
                // when the low falls.
                float high_Diff = currentHigh - previousHigh;
                float low_Diff = previousLow - currentLow;

                //same equation used for Dm+ and Dm-
                if((high_Diff < 0 && low_Diff < 0) || (high_Diff == low_Diff)){
                    // Neither move counts when both are negative or they are equal, so an inside
                    // bar or an exact tie adds no directional movement.
                    nDMPlus = 0;
                    nDMMinus = 0 ;
                }else if (high_Diff > low_Diff){
                    // The larger move wins; e.g. high 105 after 102 gives 3 and low 98 after 99
                    // gives 1, so DM+ is 3 and DM- is 0. Because a high is at least its low, the
                    // winning move is never negative.
                    nDMPlus = high_Diff;
                    nDMMinus = 0 ;
                }else if (high_Diff < low_Diff){
                    nDMPlus = 0 ;
                    // Mirror case: e.g. high +1 and low falling by 4 give DM- 4 and DM+ 0.
                    nDMMinus = low_Diff;
                }
                // True range is the largest of the bar's own range, the high against the previous
                // last price, and the previous last price against the low; e.g. high 105, low 100
                // and previous price 108 give max(5, 3, 8) = 8.
                nTRange = Math.max(Math.abs(currentHigh - currentLow), Math.max(Math.abs(currentHigh  - ltpPrev), Math.abs(ltpPrev  - currentLow )));

                // Each row of the shared scratch vector holds {DM+, DM-, true range}, in the same
                // layout the full passes build.
                m_objDMVector .add(new float[]{nDMPlus,nDMMinus,nTRange});

                        // The state is copied before smoothing so that the next call for this same
                        // bar can undo exactly this step.
                        m_nDiffPDIDM  = m_nPDIDM;
                        m_nDiffMDIDM  = m_nMDIDM;
                        m_nDiffATRDM  = m_nATRDM;
                        m_nDiffPDIADXDM  = m_nPDIADXDM;
                        m_nDiffMDIADXDM  = m_nMDIADXDM;
                        m_nDiffATRADXDM  = m_nATRADXDM ;
                        m_nDiffDirectionalMovementDM  = m_nDirectionalMovementDM;

                        // Smoothing is new = x/p + old*(p-1)/p; e.g. p 14, old 2.0 and x 3.0 give
                        // 3/14 + 2*13/14 ≈ 2.071. With a period of 1 the state is not advanced at
                        // all.
                        if(this.m_nDirectionalMovementPeriod != 1 ){
                          m_nPDIDM = nDMPlus * (1.0f / m_nDirectionalMovementPeriod) + m_nPDIDM * ((float)(m_nDirectionalMovementPeriod - 1) / (float)(m_nDirectionalMovementPeriod));
                          m_nMDIDM = nDMMinus * (1.0f / m_nDirectionalMovementPeriod) + m_nMDIDM * ((float)(m_nDirectionalMovementPeriod - 1) / (float)(m_nDirectionalMovementPeriod));
                          m_nATRDM = nTRange * (1.0f / m_nDirectionalMovementPeriod) + m_nATRDM * ((float)(m_nDirectionalMovementPeriod - 1) / (float)(m_nDirectionalMovementPeriod));

                         // The second trio uses the same formula on the same inputs, and its
                         // values are the ones that make up the DX ratio below.
                         m_nPDIADXDM = nDMPlus * (1.0f / m_nDirectionalMovementPeriod) + m_nPDIADXDM * ((float)(m_nDirectionalMovementPeriod - 1) / (float)(m_nDirectionalMovementPeriod));
                         m_nMDIADXDM = nDMMinus * (1.0f / m_nDirectionalMovementPeriod) + m_nMDIADXDM * ((float)(m_nDirectionalMovementPeriod - 1) / (float)(m_nDirectionalMovementPeriod));
                         m_nATRADXDM = nTRange * (1.0f / m_nDirectionalMovementPeriod) + m_nATRADXDM * ((float)(m_nDirectionalMovementPeriod - 1) / (float)(m_nDirectionalMovementPeriod));
                        }

             // A zero smoothed range, or zero DM on both sides, leaves nDX at 0 and so avoids
             // dividing 0 by 0.
             if(m_nATRADXDM != 0 && (m_nPDIADXDM != 0 || m_nMDIADXDM!= 0)){

              // DX = |P/A − M/A| / (P/A + M/A); e.g. P 3, M 1 and A 10 give |0.3 − 0.1| / 0.4 =
              // 0.5.
              nDX = (float)Math.abs( (m_nPDIADXDM  / m_nATRADXDM) - (m_nMDIADXDM  / m_nATRADXDM)) / ( (m_nPDIADXDM  / m_nATRADXDM)+( m_nMDIADXDM  / m_nATRADXDM) );
           }
             // Stored as a whole percent: a ratio of 0.5 becomes 50. Math.round on a float yields
             // an int, which is widened back into the array.
             m_objDMSVector.add(new float[]{Math.round( nDX*100)});
     }


 /**
  * Same one-bar step as computeDILastTick, but with the DI+ period and state, and it appends to
  * the DI+ series.
  */
 public synchronized void computeDIPluseLastTick(Vector<Tick> vtTicks, Vector m_objData){

       // Length gate based on the DI+ period; a failure empties every series, not only DI+.
       if(2*m_nDIPlusePeriod >= m_objData.size()){

           clearAllVector();
           return;
         }

     int lastTickOfAVector = m_objData.size() -1;
        // The repeated-bar test compares the row count against the ADX series size, as all the
        // price-row methods do.
        if(m_objData.size() == m_objDirectionalMovementVector.size()){

            m_nPDIPluse = m_nDiffPDIPluse;
            m_nMDIPluse = m_nDiffMDIPluse;
            m_nATRPluse = m_nDiffATRPluse;
            m_nPDIADXPluse = m_nDiffPDIADXPluse;
            m_nMDIADXPluse = m_nDiffMDIADXPluse;
            m_nATRADXPluse  = m_nDiffATRADXPluse;
            m_nDirectionalMovementPluse = m_nDiffDirectionalMovementPluse;
            m_objDMVector.remove(m_objDMVector.size()-1);
            // Only the DI+ entry for the bar is dropped here; the other series are handled by
            // their own methods.
            m_objDIPluseVector.remove(m_objDIPluseVector.size()-1);
        }

        float previousHigh = 0;
        float previousLow = 0;
        float currentHigh = 0;
        float currentLow = 0;
        float ltpPrev  = 0;
        float nDMMinus  = 0;
        float nDMPlus  = 0;
        float nTRange  = 0;
        float nDX  = 0;

                currentHigh = ((float[])m_objData.elementAt(lastTickOfAVector))[2];
                currentLow = ((float[])m_objData.elementAt(lastTickOfAVector))[3];
                previousHigh  = ((float[])m_objData.elementAt(lastTickOfAVector-1))[2];
                previousLow  = ((float[])m_objData.elementAt(lastTickOfAVector-1))[3];
                ltpPrev = ((float[])m_objData.elementAt(lastTickOfAVector-1))[0];

                float high_Diff = currentHigh - previousHigh;
                float low_Diff = previousLow - currentLow;

                //same equation used for Dm+ and Dm-
                if((high_Diff < 0 && low_Diff < 0) || (high_Diff == low_Diff)){
                    nDMPlus = 0;
                    nDMMinus = 0 ;
                }else if (high_Diff > low_Diff){
                    nDMPlus = high_Diff;
                    nDMMinus = 0 ;
                }else if (high_Diff < low_Diff){
                    nDMPlus = 0 ;
                    nDMMinus = low_Diff;
                }
                nTRange = Math.max(Math.abs(currentHigh - currentLow), Math.max(Math.abs(currentHigh  - ltpPrev), Math.abs(ltpPrev  - currentLow )));

                m_objDMVector .add(new float[]{nDMPlus,nDMMinus,nTRange});

                        // Snapshot for rolling back this bar, taken before the DI+ state moves.
                        m_nDiffPDIPluse  = m_nPDIPluse;
                        m_nDiffMDIPluse  = m_nMDIPluse;
                        m_nDiffATRPluse  = m_nATRPluse;
                        m_nDiffPDIADXPluse  = m_nPDIADXPluse;
                        m_nDiffMDIADXPluse  = m_nMDIADXPluse;
                        m_nDiffATRADXPluse  = m_nATRADXPluse ;
                        m_nDiffDirectionalMovementPluse  = m_nDirectionalMovementPluse;

     // Same p-weighted smoothing as computeDILastTick, driven by m_nDIPlusePeriod.
     if(this.m_nDIPlusePeriod != 1 ){
                          m_nPDIPluse = nDMPlus * (1.0f / m_nDIPlusePeriod) + m_nPDIPluse * ((float)(m_nDIPlusePeriod - 1) / (float)(m_nDIPlusePeriod));
                          m_nMDIPluse = nDMMinus * (1.0f / m_nDIPlusePeriod) + m_nMDIPluse * ((float)(m_nDIPlusePeriod - 1) / (float)(m_nDIPlusePeriod));
                          m_nATRPluse = nTRange * (1.0f / m_nDIPlusePeriod) + m_nATRPluse * ((float)(m_nDIPlusePeriod - 1) / (float)(m_nDIPlusePeriod));

                         m_nPDIADXPluse = nDMPlus * (1.0f / m_nDIPlusePeriod) + m_nPDIADXPluse * ((float)(m_nDIPlusePeriod - 1) / (float)(m_nDIPlusePeriod));
                         m_nMDIADXPluse = nDMMinus * (1.0f / m_nDIPlusePeriod) + m_nMDIADXPluse * ((float)(m_nDIPlusePeriod - 1) / (float)(m_nDIPlusePeriod));
                         m_nATRADXPluse = nTRange * (1.0f / m_nDIPlusePeriod) + m_nATRADXPluse * ((float)(m_nDIPlusePeriod - 1) / (float)(m_nDIPlusePeriod));
                        }

         // The DX ratio here comes from the DI+ group's own ADX-suffixed trio; the DI+ series
         // below does not use it.
         if(m_nATRADXPluse != 0 && (m_nPDIADXPluse != 0 || m_nMDIADXPluse!= 0)){

              nDX = (float)Math.abs( (m_nPDIADXPluse  / m_nATRADXPluse) - (m_nMDIADXPluse  / m_nATRADXPluse)) / ( (m_nPDIADXPluse  / m_nATRADXPluse)+( m_nMDIADXPluse  / m_nATRADXPluse) );
           }

            // DI+ = round(smoothed DM+ / smoothed range × 100); e.g. 2.5 over 10 gives 25. With a
            // zero range the float division gives NaN or infinity, which Math.round turns into 0
            // or Integer.MAX_VALUE.
            m_objDIPluseVector.add(new float[]{Math.round(m_nPDIPluse /m_nATRPluse *100)});
     }

 /**
  * Same one-bar step for the DI- series, using the DI- period and the Minus state group.
  */
 public synchronized void computeDIMinusLastTick(Vector<Tick> vtTicks, Vector m_objData){

       // Length gate based on the DI- period; a failure empties every series.
       if(2*m_nDIMinusPeriod >= m_objData.size()){

           clearAllVector();
           return;
         }

     int lastTickOfAVector = m_objData.size() -1;
        // A repeated bar is again detected by matching the row count with the ADX series size.
        if(m_objData.size() == m_objDirectionalMovementVector.size()){

            m_nPDIMinus = m_nDiffPDIMinus;
            m_nMDIMinus = m_nDiffMDIMinus;
            m_nATRMinus = m_nDiffATRMinus;
            m_nPDIADXMinus = m_nDiffPDIADXMinus;
            m_nMDIADXMinus = m_nDiffMDIADXMinus;
            m_nATRADXMinus  = m_nDiffATRADXMinus;
            m_nDirectionalMovementMinus = m_nDiffDirectionalMovementMinus;
            m_objDMVector.remove(m_objDMVector.size()-1);
            // Drops this bar's previous DI- value so that the recomputed one replaces it.
            m_objDIMinusVector.remove(m_objDIMinusVector.size()-1);
        }

        float previousHigh = 0;
        float previousLow = 0;
        float currentHigh = 0;
        float currentLow = 0;
        float ltpPrev  = 0;
        float nDMMinus  = 0;
        float nDMPlus  = 0;
        float nTRange  = 0;
        float nDX  = 0;

                currentHigh = ((float[])m_objData.elementAt(lastTickOfAVector))[2];
                currentLow = ((float[])m_objData.elementAt(lastTickOfAVector))[3];
                previousHigh  = ((float[])m_objData.elementAt(lastTickOfAVector-1))[2];
                previousLow  = ((float[])m_objData.elementAt(lastTickOfAVector-1))[3];
                ltpPrev = ((float[])m_objData.elementAt(lastTickOfAVector-1))[0];

                float high_Diff = currentHigh - previousHigh;
                float low_Diff = previousLow - currentLow;

                //same equation used for Dm+ and Dm-
                if((high_Diff < 0 && low_Diff < 0) || (high_Diff == low_Diff)){
                    nDMPlus = 0;
                    nDMMinus = 0 ;
                }else if (high_Diff > low_Diff){
                    nDMPlus = high_Diff;
                    nDMMinus = 0 ;
                }else if (high_Diff < low_Diff){
                    nDMPlus = 0 ;
                    nDMMinus = low_Diff;
                }
                nTRange = Math.max(Math.abs(currentHigh - currentLow), Math.max(Math.abs(currentHigh  - ltpPrev), Math.abs(ltpPrev  - currentLow )));

                m_objDMVector .add(new float[]{nDMPlus,nDMMinus,nTRange});

                        // Rollback snapshot for the DI- state, taken before smoothing.
                        m_nDiffPDIMinus  = m_nPDIMinus;
                        m_nDiffMDIMinus  = m_nMDIMinus;
                        m_nDiffATRMinus  = m_nATRMinus;
                        m_nDiffPDIADXMinus  = m_nPDIADXMinus;
                        m_nDiffMDIADXMinus  = m_nMDIADXMinus;
                        m_nDiffATRADXMinus  = m_nATRADXMinus ;
                        m_nDiffDirectionalMovementMinus  = m_nDirectionalMovementMinus;

                        // Same smoothing formula, driven by m_nDIMinusPeriod.
                        if(this.m_nDIMinusPeriod != 1 ){
                          m_nPDIMinus = nDMPlus * (1.0f / m_nDIMinusPeriod) + m_nPDIMinus * ((float)(m_nDIMinusPeriod - 1) / (float)(m_nDIMinusPeriod));
                          m_nMDIMinus = nDMMinus * (1.0f / m_nDIMinusPeriod) + m_nMDIMinus * ((float)(m_nDIMinusPeriod - 1) / (float)(m_nDIMinusPeriod));
                          m_nATRMinus = nTRange * (1.0f / m_nDIMinusPeriod) + m_nATRMinus * ((float)(m_nDIMinusPeriod - 1) / (float)(m_nDIMinusPeriod));

                         m_nPDIADXMinus = nDMPlus * (1.0f / m_nDIMinusPeriod) + m_nPDIADXMinus * ((float)(m_nDIMinusPeriod - 1) / (float)(m_nDIMinusPeriod));
                         m_nMDIADXMinus = nDMMinus * (1.0f / m_nDIMinusPeriod) + m_nMDIADXMinus * ((float)(m_nDIMinusPeriod - 1) / (float)(m_nDIMinusPeriod));
                         m_nATRADXMinus = nTRange * (1.0f / m_nDIMinusPeriod) + m_nATRADXMinus * ((float)(m_nDIMinusPeriod - 1) / (float)(m_nDIMinusPeriod));
                        }

         if(m_nATRADXMinus != 0 && (m_nPDIADXMinus != 0 || m_nMDIADXMinus!= 0)){

              nDX = (float)Math.abs( (m_nPDIADXMinus  / m_nATRADXMinus) - (m_nMDIADXMinus  / m_nATRADXMinus)) / ( (m_nPDIADXMinus  / m_nATRADXMinus)+( m_nMDIADXMinus  / m_nATRADXMinus) );
           }

            // DI- = round(smoothed DM- / smoothed range × 100); e.g. 1.2 over 8 gives 15.
            m_objDIMinusVector.add(new float[]{Math.round(m_nMDIMinus /m_nATRMinus *100)});
     }

 /**
  * One-bar step for the ADX line: it computes a new DX from the ADX-suffixed sums and smooths it
  * into the running ADX.
  */
 public synchronized void computeADXLastTick(Vector<Tick> vtTicks, Vector m_objData){

        // Length gate based on the ADX period; a failure empties every series.
        if(2*m_nADXPeriod >= m_objData.size()){

           clearAllVector();
           return;
         }

       int lastTickOfAVector = m_objData.size() -1;
        // On a repeated bar the running ADX is restored too, and the last ADX and DX entries are
        // dropped along with the DM row.
        if(m_objData.size() == m_objDirectionalMovementVector .size()){
            m_nPDI = m_nDiffPDI;
            m_nMDI = m_nDiffMDI;
            m_nATR = m_nDiffATR;
            m_nPDIADX = m_nDiffPDIADX;
            m_nMDIADX = m_nDiffMDIADX;
            m_nATRADX  = m_nDiffATRADX;
            m_nDirectionalMovement = m_nDiffDirectionalMovement;
            m_objDMVector.remove(m_objDMVector.size()-1);
            m_objDirectionalMovementVector.remove(m_objDirectionalMovementVector.size()-1);
            m_objDXVector.remove(m_objDXVector.size()-1);
        }

        float previousHigh = 0;
        float previousLow = 0;
        float currentHigh = 0;
        float currentLow = 0;
        float ltpPrev  = 0;
        float nDMMinus  = 0;
        float nDMPlus  = 0;
        float nTRange  = 0;
        float nDX  = 0;

                currentHigh = ((float[])m_objData.elementAt(lastTickOfAVector))[2];
                currentLow = ((float[])m_objData.elementAt(lastTickOfAVector))[3];
                previousHigh  = ((float[])m_objData.elementAt(lastTickOfAVector-1))[2];
                previousLow  = ((float[])m_objData.elementAt(lastTickOfAVector-1))[3];
                ltpPrev = ((float[])m_objData.elementAt(lastTickOfAVector-1))[0];

                float high_Diff = currentHigh - previousHigh;
                float low_Diff = previousLow - currentLow;

                //same equation used for Dm+ and Dm-
                if((high_Diff < 0 && low_Diff < 0) || (high_Diff == low_Diff)){
                    nDMPlus = 0;
                    nDMMinus = 0 ;
                }else if (high_Diff > low_Diff){
                    nDMPlus = high_Diff;
                    nDMMinus = 0 ;
                }else if (high_Diff < low_Diff){
                    nDMPlus = 0 ;
                    nDMMinus = low_Diff;
                }
                nTRange = Math.max(Math.abs(currentHigh - currentLow), Math.max(Math.abs(currentHigh  - ltpPrev), Math.abs(ltpPrev  - currentLow )));

                m_objDMVector .add(new float[]{nDMPlus,nDMMinus,nTRange});
                        // The running ADX is included in the snapshot, so rolling back undoes its
                        // smoothing as well.
                        m_nDiffPDI  = m_nPDI;
                        m_nDiffMDI  = m_nMDI;
                        m_nDiffATR  = m_nATR;
                        m_nDiffPDIADX  = m_nPDIADX;
                        m_nDiffMDIADX  = m_nMDIADX;
                        m_nDiffATRADX  = m_nATRADX ;
                        m_nDiffDirectionalMovement  = m_nDirectionalMovement;

                        // DM and range smoothing with the ADX period; for a period of 1 the state
                        // stays as it was.
                        if(this.m_nADXPeriod != 1 ){
                          m_nPDI = nDMPlus * (1.0f / m_nADXPeriod) + m_nPDI * ((float)(m_nADXPeriod - 1) / (float)(m_nADXPeriod));
                          m_nMDI = nDMMinus * (1.0f / m_nADXPeriod) + m_nMDI * ((float)(m_nADXPeriod - 1) / (float)(m_nADXPeriod));
                          m_nATR = nTRange * (1.0f / m_nADXPeriod) + m_nATR * ((float)(m_nADXPeriod - 1) / (float)(m_nADXPeriod));

                         m_nPDIADX = nDMPlus * (1.0f / m_nADXPeriod) + m_nPDIADX * ((float)(m_nADXPeriod - 1) / (float)(m_nADXPeriod));
                         m_nMDIADX = nDMMinus * (1.0f / m_nADXPeriod) + m_nMDIADX * ((float)(m_nADXPeriod - 1) / (float)(m_nADXPeriod));
                         m_nATRADX = nTRange * (1.0f / m_nADXPeriod) + m_nATRADX * ((float)(m_nADXPeriod - 1) / (float)(m_nADXPeriod));
                        }

             if(m_nATRADX != 0 && (m_nPDIADX != 0 || m_nMDIADX!= 0)){

              nDX = (float)Math.abs( (m_nPDIADX  / m_nATRADX) - (m_nMDIADX  / m_nATRADX)) / ( (m_nPDIADX  / m_nATRADX)+( m_nMDIADX  / m_nATRADX) );
           }

            // The raw DX, a fraction between 0 and 1, is kept separately so the DX history lines
            // up with the ADX values.
            m_objDXVector.add(new float[]{nDX});
            // The ADX smoothing has no period-1 guard: with a period of 1 it reduces to the new
            // DX. E.g. p 14, old 0.30 and DX 0.50 give 0.5/14 + 0.3*13/14 ≈ 0.314.
            m_nDirectionalMovement = nDX * (1.0f / m_nADXPeriod) + m_nDirectionalMovement * ((float)(m_nADXPeriod - 1) / (float)(m_nADXPeriod));
            // Stored as a percent without rounding, so 0.314 becomes about 31.4, unlike the
            // rounded DI lines.
            m_objDirectionalMovementVector.add(new float[]{m_nDirectionalMovement *100});
     }

    /**
     * @param VtTicks Vector containing tick data
     */
    public synchronized void computeLastTick(Vector<Tick> VtTicks){
        // Tick-based incremental update; each of these overloads checks repeats against its own
        // output series, so their order does not affect repeat detection. Unlike the two-argument
        // form, no full pass is run first.
        computeDILastTick(VtTicks);
        computeDIPluseLastTick(VtTicks);
        computeDIMinusLastTick(VtTicks);
        computeADXLastTick(VtTicks);
    }

    /**
     * @param VtTicks2 Vector containing tick data
     */
    public synchronized void computeDILastTick(Vector<Tick> VtTicks2){

        // Same more-than-2*period gate as the price-row form, counted in ticks.
        if(2*m_nDirectionalMovementPeriod >= VtTicks2.size()){

           clearAllVector();
           return;
         }

        int lastTick = VtTicks2.size() -1;
        // A repeated bar is recognised when the tick count equals the DI series size, which
        // happens after this bar already got its value.
        if(VtTicks2.size() == m_objDMSVector.size()){
            m_nPDIDM = m_nDiffPDIDM;
            m_nMDIDM = m_nDiffMDIDM;
            m_nATRDM = m_nDiffATRDM;
            m_nPDIADXDM = m_nDiffPDIADXDM;
            m_nMDIADXDM = m_nDiffMDIADXDM;
            m_nATRADXDM  = m_nDiffATRADXDM;
            m_nDirectionalMovementDM = m_nDiffDirectionalMovementDM;
            m_objDMVector.remove(m_objDMVector.size()-1);
             m_objDMSVector.remove(m_objDMSVector.size()-1);
        }

        float previousHigh = 0;
        float previousLow = 0;
        float currentHigh = 0;
        float currentLow = 0;
        float ltpPrev  = 0;
        float nDMMinus  = 0;
        float nDMPlus  = 0;
        float nTRange  = 0;
        float nDX  = 0;

                // Tick fields replace the column reads of the price-row form: m_nHigh, m_nLow and
                // the previous tick's m_nLTP.
                currentHigh = VtTicks2.elementAt(lastTick).m_nHigh;
                currentLow =  VtTicks2.elementAt(lastTick).m_nLow;
                previousHigh  = VtTicks2.elementAt(lastTick-1).m_nHigh;
                previousLow  = VtTicks2.elementAt(lastTick-1).m_nLow;
                ltpPrev = VtTicks2.elementAt(lastTick-1).m_nLTP;

                float high_Diff = currentHigh - previousHigh;
                float low_Diff = previousLow - currentLow;

                //same equation used for Dm+ and Dm-
                if((high_Diff < 0 && low_Diff < 0) || (high_Diff == low_Diff)){
                    nDMPlus = 0;
                    nDMMinus = 0 ;
                }else if (high_Diff > low_Diff){
                    nDMPlus = high_Diff;
                    nDMMinus = 0 ;
                }else if (high_Diff < low_Diff){
                    nDMPlus = 0 ;
                    nDMMinus = low_Diff;
                }
                nTRange = Math.max(Math.abs(currentHigh - currentLow), Math.max(Math.abs(currentHigh  - ltpPrev), Math.abs(ltpPrev  - currentLow )));

                m_objDMVector .add(new float[]{nDMPlus,nDMMinus,nTRange});

                        // Rollback snapshot taken before this tick's smoothing.
                        m_nDiffPDIDM  = m_nPDIDM;
                        m_nDiffMDIDM  = m_nMDIDM;
                        m_nDiffATRDM  = m_nATRDM;
                        m_nDiffPDIADXDM  = m_nPDIADXDM;
                        m_nDiffMDIADXDM  = m_nMDIADXDM;
                        m_nDiffATRADXDM  = m_nATRADXDM ;
                        m_nDiffDirectionalMovementDM  = m_nDirectionalMovementDM;

                        // p-weighted smoothing; a period of 1 leaves the state unchanged.
                        if(this.m_nDirectionalMovementPeriod != 1 ){
                          m_nPDIDM = nDMPlus * (1.0f / m_nDirectionalMovementPeriod) + m_nPDIDM * ((float)(m_nDirectionalMovementPeriod - 1) / (float)(m_nDirectionalMovementPeriod));
                          m_nMDIDM = nDMMinus * (1.0f / m_nDirectionalMovementPeriod) + m_nMDIDM * ((float)(m_nDirectionalMovementPeriod - 1) / (float)(m_nDirectionalMovementPeriod));
                          m_nATRDM = nTRange * (1.0f / m_nDirectionalMovementPeriod) + m_nATRDM * ((float)(m_nDirectionalMovementPeriod - 1) / (float)(m_nDirectionalMovementPeriod));

                         m_nPDIADXDM = nDMPlus * (1.0f / m_nDirectionalMovementPeriod) + m_nPDIADXDM * ((float)(m_nDirectionalMovementPeriod - 1) / (float)(m_nDirectionalMovementPeriod));
                         m_nMDIADXDM = nDMMinus * (1.0f / m_nDirectionalMovementPeriod) + m_nMDIADXDM * ((float)(m_nDirectionalMovementPeriod - 1) / (float)(m_nDirectionalMovementPeriod));
                         m_nATRADXDM = nTRange * (1.0f / m_nDirectionalMovementPeriod) + m_nATRADXDM * ((float)(m_nDirectionalMovementPeriod - 1) / (float)(m_nDirectionalMovementPeriod));
                        }

             // Guard against a zero range or no movement on either side; nDX then stays 0.
             if(m_nATRADXDM != 0 && (m_nPDIADXDM != 0 || m_nMDIADXDM!= 0)){

              nDX = (float)Math.abs( (m_nPDIADXDM  / m_nATRADXDM) - (m_nMDIADXDM  / m_nATRADXDM)) / ( (m_nPDIADXDM  / m_nATRADXDM)+( m_nMDIADXDM  / m_nATRADXDM) );
           }
              // DX as a rounded whole percent, e.g. a ratio of 0.42 is stored as 42.
              m_objDMSVector.add(new float[]{Math.round( nDX*100)});
    }

    /**
     * @param VtTicks9 Vector containing tick data
     */
    public synchronized void computeDIPluseLastTick(Vector<Tick> VtTicks9){

          // DI+ gate on the tick count.
          if(2*m_nDIPlusePeriod >= VtTicks9.size()){

           clearAllVector();
           return;
         }

        int lastTick = VtTicks9.size() -1;
        // A repeated bar is detected by the tick count equalling the DI+ series size.
        if(VtTicks9.size() == m_objDIPluseVector.size()){

            m_nPDIPluse = m_nDiffPDIPluse;
            m_nMDIPluse = m_nDiffMDIPluse;
            m_nATRPluse = m_nDiffATRPluse;
            m_nPDIADXPluse = m_nDiffPDIADXPluse;
            m_nMDIADXPluse = m_nDiffMDIADXPluse;
            m_nATRADXPluse  = m_nDiffATRADXPluse;
            m_nDirectionalMovementPluse = m_nDiffDirectionalMovementPluse;
            m_objDMVector.remove(m_objDMVector.size()-1);
            m_objDIPluseVector.remove(m_objDIPluseVector.size()-1);
        }

        float previousHigh = 0;
        float previousLow = 0;
        float currentHigh = 0;
        float currentLow = 0;
        float ltpPrev  = 0;
        float nDMMinus  = 0;
        float nDMPlus  = 0;
        float nTRange  = 0;
        float nDX  = 0;

                // Current and previous tick supply the move and the true range.
                currentHigh = VtTicks9.elementAt(lastTick).m_nHigh;
                currentLow = VtTicks9.elementAt(lastTick).m_nLow;
                previousHigh  = VtTicks9.elementAt(lastTick-1).m_nHigh;
                previousLow  = VtTicks9.elementAt(lastTick-1).m_nLow;
                ltpPrev = VtTicks9.elementAt(lastTick-1).m_nLTP;

                float high_Diff = currentHigh - previousHigh;
                float low_Diff = previousLow - currentLow;

                //same equation used for Dm+ and Dm-
                if((high_Diff < 0 && low_Diff < 0) || (high_Diff == low_Diff)){
                    nDMPlus = 0;
                    nDMMinus = 0 ;
                }else if (high_Diff > low_Diff){
                    nDMPlus = high_Diff;
                    nDMMinus = 0 ;
                }else if (high_Diff < low_Diff){
                    nDMPlus = 0 ;
                    nDMMinus = low_Diff;
                }
                nTRange = Math.max(Math.abs(currentHigh - currentLow), Math.max(Math.abs(currentHigh  - ltpPrev), Math.abs(ltpPrev  - currentLow )));

                m_objDMVector .add(new float[]{nDMPlus,nDMMinus,nTRange});

                        // Rollback snapshot for the DI+ state.
                        m_nDiffPDIPluse  = m_nPDIPluse;
                        m_nDiffMDIPluse  = m_nMDIPluse;
                        m_nDiffATRPluse  = m_nATRPluse;
                        m_nDiffPDIADXPluse  = m_nPDIADXPluse;
                        m_nDiffMDIADXPluse  = m_nMDIADXPluse;
                        m_nDiffATRADXPluse  = m_nATRADXPluse ;
                        m_nDiffDirectionalMovementPluse  = m_nDirectionalMovementPluse;

     // Smoothing with the DI+ period.
     if(this.m_nDIPlusePeriod != 1 ){
                          m_nPDIPluse = nDMPlus * (1.0f / m_nDIPlusePeriod) + m_nPDIPluse * ((float)(m_nDIPlusePeriod - 1) / (float)(m_nDIPlusePeriod));
                          m_nMDIPluse = nDMMinus * (1.0f / m_nDIPlusePeriod) + m_nMDIPluse * ((float)(m_nDIPlusePeriod - 1) / (float)(m_nDIPlusePeriod));
                          m_nATRPluse = nTRange * (1.0f / m_nDIPlusePeriod) + m_nATRPluse * ((float)(m_nDIPlusePeriod - 1) / (float)(m_nDIPlusePeriod));

                         m_nPDIADXPluse = nDMPlus * (1.0f / m_nDIPlusePeriod) + m_nPDIADXPluse * ((float)(m_nDIPlusePeriod - 1) / (float)(m_nDIPlusePeriod));
                         m_nMDIADXPluse = nDMMinus * (1.0f / m_nDIPlusePeriod) + m_nMDIADXPluse * ((float)(m_nDIPlusePeriod - 1) / (float)(m_nDIPlusePeriod));
                         m_nATRADXPluse = nTRange * (1.0f / m_nDIPlusePeriod) + m_nATRADXPluse * ((float)(m_nDIPlusePeriod - 1) / (float)(m_nDIPlusePeriod));
                        }

         if(m_nATRADXPluse != 0 && (m_nPDIADXPluse != 0 || m_nMDIADXPluse!= 0)){

              nDX = (float)Math.abs( (m_nPDIADXPluse  / m_nATRADXPluse) - (m_nMDIADXPluse  / m_nATRADXPluse)) / ( (m_nPDIADXPluse  / m_nATRADXPluse)+( m_nMDIADXPluse  / m_nATRADXPluse) );
           }

            // DI+ as a rounded percent of the smoothed range.
            m_objDIPluseVector.add(new float[]{Math.round(m_nPDIPluse /m_nATRPluse *100)});
    }

    /**
     * @param VtTicks0 Vector containing tick data
     */
    public synchronized void computeDIMinusLastTick(Vector<Tick> VtTicks0){

          // DI- gate on the tick count.
          if(2*m_nDIMinusPeriod >= VtTicks0.size()){

           clearAllVector();
           return;
         }

        int lastTick = VtTicks0.size() -1;
        // A repeated bar is detected by the tick count equalling the DI- series size.
        if(VtTicks0.size() == m_objDIMinusVector.size()){

            m_nPDIMinus = m_nDiffPDIMinus;
            m_nMDIMinus = m_nDiffMDIMinus;
            m_nATRMinus = m_nDiffATRMinus;
            m_nPDIADXMinus = m_nDiffPDIADXMinus;
            m_nMDIADXMinus = m_nDiffMDIADXMinus;
            m_nATRADXMinus  = m_nDiffATRADXMinus;
            m_nDirectionalMovementMinus = m_nDiffDirectionalMovementMinus;
            m_objDMVector.remove(m_objDMVector.size()-1);
            m_objDIMinusVector.remove(m_objDIMinusVector.size()-1);
        }

        float previousHigh = 0;
        float previousLow = 0;
        float currentHigh = 0;
        float currentLow = 0;
        float ltpPrev  = 0;
        float nDMMinus  = 0;
        float nDMPlus  = 0;
        float nTRange  = 0;
        float nDX  = 0;

                // Current and previous tick supply the move and the true range.
                currentHigh = VtTicks0.elementAt(lastTick).m_nHigh;
                currentLow = VtTicks0.elementAt(lastTick).m_nLow;
                previousHigh  = VtTicks0.elementAt(lastTick-1).m_nHigh;
                previousLow  = VtTicks0.elementAt(lastTick-1).m_nLow;
                ltpPrev = VtTicks0.elementAt(lastTick-1).m_nLTP;

                float high_Diff = currentHigh - previousHigh;
                float low_Diff = previousLow - currentLow;

                //same equation used for Dm+ and Dm-
                if((high_Diff < 0 && low_Diff < 0) || (high_Diff == low_Diff)){
                    nDMPlus = 0;
                    nDMMinus = 0 ;
                }else if (high_Diff > low_Diff){
                    nDMPlus = high_Diff;
                    nDMMinus = 0 ;
                }else if (high_Diff < low_Diff){
                    nDMPlus = 0 ;
                    nDMMinus = low_Diff;
                }
                nTRange = Math.max(Math.abs(currentHigh - currentLow), Math.max(Math.abs(currentHigh  - ltpPrev), Math.abs(ltpPrev  - currentLow )));

                m_objDMVector .add(new float[]{nDMPlus,nDMMinus,nTRange});

                        // Rollback snapshot for the DI- state.
                        m_nDiffPDIMinus  = m_nPDIMinus;
                        m_nDiffMDIMinus  = m_nMDIMinus;
                        m_nDiffATRMinus  = m_nATRMinus;
                        m_nDiffPDIADXMinus  = m_nPDIADXMinus;
                        m_nDiffMDIADXMinus  = m_nMDIADXMinus;
                        m_nDiffATRADXMinus  = m_nATRADXMinus ;
                        m_nDiffDirectionalMovementMinus  = m_nDirectionalMovementMinus;

                        // Smoothing with the DI- period.
                        if(this.m_nDIMinusPeriod != 1 ){
                          m_nPDIMinus = nDMPlus * (1.0f / m_nDIMinusPeriod) + m_nPDIMinus * ((float)(m_nDIMinusPeriod - 1) / (float)(m_nDIMinusPeriod));
                          m_nMDIMinus = nDMMinus * (1.0f / m_nDIMinusPeriod) + m_nMDIMinus * ((float)(m_nDIMinusPeriod - 1) / (float)(m_nDIMinusPeriod));
                          m_nATRMinus = nTRange * (1.0f / m_nDIMinusPeriod) + m_nATRMinus * ((float)(m_nDIMinusPeriod - 1) / (float)(m_nDIMinusPeriod));

                         m_nPDIADXMinus = nDMPlus * (1.0f / m_nDIMinusPeriod) + m_nPDIADXMinus * ((float)(m_nDIMinusPeriod - 1) / (float)(m_nDIMinusPeriod));
                         m_nMDIADXMinus = nDMMinus * (1.0f / m_nDIMinusPeriod) + m_nMDIADXMinus * ((float)(m_nDIMinusPeriod - 1) / (float)(m_nDIMinusPeriod));
                         m_nATRADXMinus = nTRange * (1.0f / m_nDIMinusPeriod) + m_nATRADXMinus * ((float)(m_nDIMinusPeriod - 1) / (float)(m_nDIMinusPeriod));
                        }

         if(m_nATRADXMinus != 0 && (m_nPDIADXMinus != 0 || m_nMDIADXMinus!= 0)){

              nDX = (float)Math.abs( (m_nPDIADXMinus  / m_nATRADXMinus) - (m_nMDIADXMinus  / m_nATRADXMinus)) / ( (m_nPDIADXMinus  / m_nATRADXMinus)+( m_nMDIADXMinus  / m_nATRADXMinus) );
           }

            // DI- as a rounded percent of the smoothed range.
            m_objDIMinusVector.add(new float[]{Math.round(m_nMDIMinus /m_nATRMinus *100)});
    }

    /**
     * @param VtTicks1 Vector containing tick data
     */
    public synchronized void computeADXLastTick(Vector<Tick> VtTicks1){

        // ADX gate on the tick count.
        if(2*m_nADXPeriod >= VtTicks1.size()){

           clearAllVector();
           return;
         }

        int lastTick = VtTicks1.size() -1;
        // A repeated bar is detected by the tick count equalling the ADX series size; the running
        // ADX and its DM row are then restored and dropped.
        if(VtTicks1.size() == m_objDirectionalMovementVector .size()){
            m_nPDI = m_nDiffPDI;
            m_nMDI = m_nDiffMDI;
            m_nATR = m_nDiffATR;
            m_nPDIADX = m_nDiffPDIADX;
            m_nMDIADX = m_nDiffMDIADX;
            m_nATRADX  = m_nDiffATRADX;
            m_nDirectionalMovement = m_nDiffDirectionalMovement;
            m_objDMVector.remove(m_objDMVector.size()-1);
            m_objDirectionalMovementVector.remove(m_objDirectionalMovementVector.size()-1);
        }

        float previousHigh = 0;
        float previousLow = 0;
        float currentHigh = 0;
        float currentLow = 0;
        float ltpPrev  = 0;
        float nDMMinus  = 0;
        float nDMPlus  = 0;
        float nTRange  = 0;
        float nDX  = 0;

                // Current and previous tick supply the move and the true range.
                currentHigh = VtTicks1.elementAt(lastTick).m_nHigh;
                currentLow = VtTicks1.elementAt(lastTick).m_nLow;
                previousHigh  = VtTicks1.elementAt(lastTick-1).m_nHigh;
                previousLow  = VtTicks1.elementAt(lastTick-1).m_nLow;
                ltpPrev = VtTicks1.elementAt(lastTick-1).m_nLTP;

                float high_Diff = currentHigh - previousHigh;
                float low_Diff = previousLow - currentLow;

                //same equation used for Dm+ and Dm-
                if((high_Diff < 0 && low_Diff < 0) || (high_Diff == low_Diff)){
                    nDMPlus = 0;
                    nDMMinus = 0 ;
                }else if (high_Diff > low_Diff){
                    nDMPlus = high_Diff;
                    nDMMinus = 0 ;
                }else if (high_Diff < low_Diff){
                    nDMPlus = 0 ;
                    nDMMinus = low_Diff;
                }
                nTRange = Math.max(Math.abs(currentHigh - currentLow), Math.max(Math.abs(currentHigh  - ltpPrev), Math.abs(ltpPrev  - currentLow )));

                m_objDMVector .add(new float[]{nDMPlus,nDMMinus,nTRange});
                        // Rollback snapshot, including the running ADX.
                        m_nDiffPDI  = m_nPDI;
                        m_nDiffMDI  = m_nMDI;
                        m_nDiffATR  = m_nATR;
                        m_nDiffPDIADX  = m_nPDIADX;
                        m_nDiffMDIADX  = m_nMDIADX;
                        m_nDiffATRADX  = m_nATRADX ;
                        m_nDiffDirectionalMovement  = m_nDirectionalMovement;

                        // Smoothing of DM and range with the ADX period.
                        if(this.m_nADXPeriod != 1 ){
                          m_nPDI = nDMPlus * (1.0f / m_nADXPeriod) + m_nPDI * ((float)(m_nADXPeriod - 1) / (float)(m_nADXPeriod));
                          m_nMDI = nDMMinus * (1.0f / m_nADXPeriod) + m_nMDI * ((float)(m_nADXPeriod - 1) / (float)(m_nADXPeriod));
                          m_nATR = nTRange * (1.0f / m_nADXPeriod) + m_nATR * ((float)(m_nADXPeriod - 1) / (float)(m_nADXPeriod));

                         m_nPDIADX = nDMPlus * (1.0f / m_nADXPeriod) + m_nPDIADX * ((float)(m_nADXPeriod - 1) / (float)(m_nADXPeriod));
                         m_nMDIADX = nDMMinus * (1.0f / m_nADXPeriod) + m_nMDIADX * ((float)(m_nADXPeriod - 1) / (float)(m_nADXPeriod));
                         m_nATRADX = nTRange * (1.0f / m_nADXPeriod) + m_nATRADX * ((float)(m_nADXPeriod - 1) / (float)(m_nADXPeriod));
                        }

             // Zero-range guard; nDX stays 0 when it fails.
             if(m_nATRADX != 0 && (m_nPDIADX != 0 || m_nMDIADX!= 0)){

              nDX = (float)Math.abs( (m_nPDIADX  / m_nATRADX) - (m_nMDIADX  / m_nATRADX)) / ( (m_nPDIADX  / m_nATRADX)+( m_nMDIADX  / m_nATRADX) );
           }

            // Raw DX history, a fraction between 0 and 1.
            m_objDXVector.add(new float[]{nDX});
            // ADX smoothed from the new DX; e.g. p 14, old 0.2 and DX 0.6 give 0.6/14 + 0.2*13/14
            // ≈ 0.229.
            m_nDirectionalMovement = nDX * (1.0f / m_nADXPeriod) + m_nDirectionalMovement * ((float)(m_nADXPeriod - 1) / (float)(m_nADXPeriod));
            // Stored as an unrounded percent.
            m_objDirectionalMovementVector.add(new float[]{m_nDirectionalMovement *100});
    }

    /**
     * Computes the DI+, DI-, DI and ADX vectors when they have to be recomputed.
     * @param vtTicks Vector containing tick data
     * @param period Period for the indicator
     * @return Vector containing the DI values
     */
    public synchronized Vector computeCoordinates(Vector<Tick> vtTicks, int nWidth, int nHeight, int nStartIndex,int nEndIndex,int period,float nPx,float nPy) {

       // Strictly fewer than 2*period ticks yields an empty result, so exactly 28 ticks for a
       // period of 14 still passes here, while the incremental methods need 29.
       if(2*period >vtTicks.size()){

           clearAllVector();
           // The ADX series is replaced by a new empty vector as well as cleared, and that empty
           // vector is what this early exit returns.
           m_objDirectionalMovementVector = null;
           m_objDirectionalMovementVector = new Vector<>(0);
           return m_objDirectionalMovementVector;
       }

         // The series are rebuilt only when flagged stale or when there is no ADX series yet;
         // otherwise the cached vectors are kept and returned unchanged.
         if(m_bSaveVector  || m_objDirectionalMovementVector.isEmpty() ||m_objDirectionalMovementVector == null){
                 clearAllVector();
            // Each pass takes its period from its own field; the period parameter of this method
            // only gates the length check. Each pass also rebuilds m_objDMVector, so the ADX
            // pass's DM rows are the ones left behind.
            m_objDIMinusVector = computeDIMinusCoordinates(vtTicks,nWidth,nHeight,nStartIndex,nEndIndex,m_nDIMinusPeriod,nPx,nPy);
            m_objDIPluseVector = computeDIPluseCoordinates(vtTicks,nWidth,nHeight,nStartIndex,nEndIndex,m_nDIPlusePeriod,nPx,nPy);
            m_objDMSVector = computeDMSCoordinates(vtTicks,nWidth,nHeight,nStartIndex,nEndIndex,m_nDirectionalMovementPeriod,nPx,nPy);
            m_objDirectionalMovementVector = computeADXCoordinates(vtTicks,nWidth,nHeight,nStartIndex,nEndIndex,m_nADXPeriod,nPx,nPy);
            // The cache stays fresh until setPeriod, setMethodType case 1 or setComputeFlag marks
            // it stale again.
            m_bSaveVector  = false;
         }
             // Returns the DI series, not the ADX series built alongside it; setPeriod hands this
             // vector to the plotter.
             return m_objDMSVector;
    }

 /**
     * Computes the DI values.
     * @param vtTicks Vector containing tick data
     * @param period Period for the DI line
     * @return Vector containing the DI values
     */
    public Vector computeDMSCoordinates(Vector<Tick> vtTicks ,int nWidth,int nHeight,int nStartIndex,int nEndIndex,int period,float nPx,float nPy) {

          // The previous DI series is discarded, and the new one is sized at 1.2 times the tick
          // count with a growth step of 0.2 times; e.g. 1000 ticks give a capacity of 1200 and a
          // step of 200.
          m_objDMSVector.clear();
          m_objDMSVector = null;
          m_objDMSVector = new Vector<>(Math.round(vtTicks .size()*1.2f), Math.round(vtTicks .size()*0.2f));

         // The shared DM scratch vector is rebuilt from scratch for this pass.
         m_objDMVector .clear();
          m_objDMVector  = null;
          m_objDMVector = new Vector<>(Math.round(vtTicks .size()*1.2f), Math.round(vtTicks .size()*0.2f));

        float previousHigh = 0;
        float previousLow = 0;
        float currentHigh = 0;
        float currentLow = 0;
        float ltpPrev  = 0;
        float nDMMinus  = 0;
        float nDMPlus  = 0;
        float nTRange  = 0;
        float nDX  = 0;

        float nPDIDM  = 0;
        float nMDIDM  = 0;
        float nATRDM  = 0;
        float nPDIADXDM  = 0;
        float nMDIADXDM  = 0;
        float nATRADXDM  = 0;

        float nSumOfPDIDM  = 0;
        float nSumOfMDIDM  = 0;
        float nSumOfATRDM  = 0;

        // First pass: one {DM+, DM-, true range} row per tick, so row index matches tick index.
        for(int i = 0; i < vtTicks .size() ;i ++  ){
            if(i==0){
                 // Tick 0 has no predecessor, so its DM row is zeros and its output is the default
                 // placeholder value.
                 m_objDMVector .add(new float[]{0, 0, 0});
                 m_objDMSVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            }else{

                currentHigh = vtTicks .elementAt(i).m_nHigh;
                currentLow = vtTicks .elementAt(i).m_nLow;
                previousHigh  = vtTicks .elementAt(i-1).m_nHigh;
                previousLow  = vtTicks .elementAt(i-1).m_nLow;
                ltpPrev = vtTicks .elementAt(i-1).m_nLTP;

                float high_Diff = currentHigh - previousHigh;
                float low_Diff = previousLow - currentLow;

                //same equation used for Dm+ and Dm-
                if((high_Diff < 0 && low_Diff < 0) || (high_Diff == low_Diff)){
                    nDMPlus = 0;
                    nDMMinus = 0 ;
                }else if (high_Diff > low_Diff){
                    nDMPlus = high_Diff;
                    nDMMinus = 0 ;
                }else if (high_Diff < low_Diff){
                    nDMPlus = 0 ;
                    nDMMinus = low_Diff;
                }
                nTRange = Math.max(Math.abs(currentHigh - currentLow), Math.max(Math.abs(currentHigh  - ltpPrev), Math.abs(ltpPrev  - currentLow )));

                m_objDMVector .add(new float[]{nDMPlus,nDMMinus,nTRange});
            }
        }

        // Seeds the sums from DM rows 1 to period-1 and pads the output with placeholders, so the
        // output holds exactly period entries before the first real value. Loop bounds use the
        // field while the divisors use the parameter; computeCoordinates passes the same value for
        // both.
        for(int i = 1; i < m_nDirectionalMovementPeriod ;i ++  ){
                nSumOfPDIDM  += m_objDMVector .elementAt(i)[0];
                nSumOfMDIDM  += m_objDMVector .elementAt(i)[1];
                nSumOfATRDM  += m_objDMVector .elementAt(i)[2];
                m_objDMSVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            }

         // Initial averages: the first trio divides the seed sums by period and the ADX trio by
         // period-1; e.g. a DM+ sum of 26 over 13 rows gives 26/14 ≈ 1.857 and 26/13 = 2.0. With a
         // period of 1 all of them stay 0.
         if(m_nDirectionalMovementPeriod != 1 ){
             nPDIDM  = nSumOfPDIDM/period;   // Dm plus
             nMDIDM  = nSumOfMDIDM/period;   // Dm minus
             nATRDM = nSumOfATRDM/period;    // ATR

            nPDIADXDM  = nSumOfPDIDM/(period - 1);   // Dm plus
            nMDIADXDM  = nSumOfMDIDM/(period -1);   // Dm minus
            nATRADXDM = nSumOfATRDM/(period -1);    // ATR
         }

         // Second pass from index period to the end smooths each row in turn and appends one DI
         // value, so the final series is as long as the tick list.
         for (int i = m_nDirectionalMovementPeriod; i < vtTicks .size(); i++){

                    // After the loop these snapshots hold the state from before the last tick,
                    // which is the rollback point computeDILastTick expects when that bar ticks
                    // again.
                    m_nDiffPDIDM  = nPDIDM;
                    m_nDiffMDIDM  = nMDIDM;
                    m_nDiffATRDM  = nATRDM;
                    m_nDiffPDIADXDM  = nPDIADXDM;
                    m_nDiffMDIADXDM  = nMDIADXDM;
                    m_nDiffATRADXDM  = nATRADXDM;

		    nPDIDM = m_objDMVector.elementAt(i)[0] * (1.0f / period) + nPDIDM * ((float)(period - 1) / (float)(period));
		    nMDIDM  = m_objDMVector.elementAt(i)[1] * (1.0f / period) + nMDIDM * ((float)(period - 1) / (float)(period));
		    nATRDM  = m_objDMVector.elementAt(i)[2] * (1.0f / period) + nATRDM * ((float)(period - 1) / (float)(period));

                    nPDIADXDM = m_objDMVector.elementAt(i)[0] * (1.0f / period) + nPDIADXDM * ((float)(period - 1) / (float)(period));
                    nMDIADXDM  = m_objDMVector.elementAt(i)[1] * (1.0f / period) + nMDIADXDM * ((float)(period - 1) / (float)(period));
                    nATRADXDM = m_objDMVector.elementAt(i)[2] * (1.0f / period) + nATRADXDM * ((float)(period - 1) / (float)(period));

                 // When the guard fails, nDX keeps the value from the previous iteration, so a
                 // flat stretch repeats the last DX instead of dropping to 0.
                 if(nATRADXDM != 0 && (nPDIADXDM  / nATRADXDM)+( nMDIADXDM  / nATRADXDM) != 0){

                           nDX = (float)Math.abs( (nPDIADXDM  / nATRADXDM) - (nMDIADXDM  / nATRADXDM)) / ( (nPDIADXDM  / nATRADXDM)+( nMDIADXDM  / nATRADXDM) );
                    }

                // Rounded whole percent, e.g. a ratio of 0.375 is stored as 38.
                m_objDMSVector.add(new float[]{Math.round(nDX*100)});

                // m_nDirectionalMovementMax and Min are also fed by the DI- and ADX passes, and
                // none of the passes resets them first.
                if(nDX >m_nDirectionalMovementMax)
                    {
                            m_nDirectionalMovementMax = nDX;
                     }

                           if( nDX  < m_nDirectionalMovementMin)
                            {
                                  m_nDirectionalMovementMin   = nDX;
                            }
           }

           // The final smoothed sums go into the fields so that computeDILastTick continues from
           // the end of this pass.
           m_nPDIDM  = nPDIDM;
           m_nMDIDM = nMDIDM;
           m_nATRDM = nATRDM;
           m_nPDIADXDM = nPDIADXDM;
           m_nMDIADXDM  = nMDIADXDM;
           m_nATRADXDM = nATRADXDM;

return m_objDMSVector;

 }

    /**
     * Builds the DI+ series with the same two passes as computeDMSCoordinates; each value from
     * index period on is round(smoothed DM+ / smoothed range × 100) using the sum/period-seeded
     * trio, and earlier indices hold placeholders.
     */
    public Vector computeDIPluseCoordinates(Vector<Tick> vtTicks ,int nWidth,int nHeight,int nStartIndex,int nEndIndex,int period,float nPx,float nPy) {

          m_objDIPluseVector .clear();
          m_objDIPluseVector  = null;
          // Fresh DI+ series with the same 1.2 times capacity and 0.2 times growth step sizing.
          m_objDIPluseVector = new Vector<>(Math.round(vtTicks .size()*1.2f), Math.round(vtTicks .size()*0.2f));

         m_objDMVector .clear();
          m_objDMVector  = null;
          // The DM scratch vector is rebuilt so this pass does not read rows left by an earlier
          // pass.
          m_objDMVector = new Vector<>(Math.round(vtTicks .size()*1.2f), Math.round(vtTicks .size()*0.2f));

        float previousHigh = 0;
        float previousLow = 0;
        float currentHigh = 0;
        float currentLow = 0;
        float ltpPrev  = 0;
        float nDMMinus  = 0;
        float nDMPlus  = 0;
        float nTRange  = 0;

        float nPDIPluse  = 0;
        float nMDIPluse  = 0;
        float nATRPluse  = 0;
        float nPDIADXPluse  = 0;
        float nMDIADXPluse  = 0;
        float nATRADXPluse  = 0;

        float nSumOfPDIPluse  = 0;
        float nSumOfMDIPluse  = 0;
        float nSumOfATRPluse  = 0;

        // One DM row per tick; tick 0 gets zeros and a placeholder.
        for(int j = 0; j < vtTicks .size() ;j ++  ){
            if(j==0){
                 m_objDMVector .add(new float[]{0, 0, 0});
                 m_objDIPluseVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            }else{

                currentHigh = vtTicks .elementAt(j).m_nHigh;
                currentLow = vtTicks .elementAt(j).m_nLow;
                previousHigh  = vtTicks .elementAt(j-1).m_nHigh;
                previousLow  = vtTicks .elementAt(j-1).m_nLow;
                ltpPrev = vtTicks .elementAt(j-1).m_nLTP;

                // Up move and down move, classified below exactly as in the other passes.
                float high_Diff = currentHigh - previousHigh ;
                float low_Diff = previousLow  - currentLow;

                //same equation used for Dm+ and Dm-
                if((high_Diff  < 0 && low_Diff < 0) || (high_Diff  == low_Diff)){
                    nDMPlus = 0;
                    nDMMinus = 0 ;
                }else if (high_Diff  > low_Diff){
                    nDMPlus = high_Diff;
                    nDMMinus = 0 ;
                }else if (high_Diff  < low_Diff){
                    nDMPlus = 0 ;
                    nDMMinus = low_Diff ;
                }
                // True range, e.g. high 50, low 48 and previous price 47 give max(2, 3, 1) = 3.
                nTRange = Math.max(Math.abs(currentHigh - currentLow), Math.max(Math.abs(currentHigh  - ltpPrev), Math.abs(ltpPrev  - currentLow )));

                m_objDMVector .add(new float[]{nDMPlus,nDMMinus,nTRange});
            }
        }

        // Seed sums over rows 1 to period-1, padding the DI+ series so index matches tick index.
        for(int j = 1; j < m_nDIPlusePeriod ;j ++  ){
                nSumOfPDIPluse  += m_objDMVector .elementAt(j)[0];
                nSumOfMDIPluse  += m_objDMVector .elementAt(j)[1];
                nSumOfATRPluse  += m_objDMVector .elementAt(j)[2];
                m_objDIPluseVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            }

         // Seed averages; a period of 1 keeps them at 0.
         if(m_nDIPlusePeriod != 1 ){
             nPDIPluse  = nSumOfPDIPluse/period;   // Dm plus
             nMDIPluse  = nSumOfMDIPluse/period;   // Dm minus
             nATRPluse = nSumOfATRPluse/period;    // ATR

            nPDIADXPluse  = nSumOfPDIPluse/(period - 1);   // Dm plus
            nMDIADXPluse  = nSumOfMDIPluse/(period -1);   // Dm minus
            nATRADXPluse = nSumOfATRPluse/(period -1);    // ATR
         }

         // Main pass from index period on; the snapshot taken at each step leaves the state from
         // before the last tick for computeDIPluseLastTick.
         for (int j = m_nDIPlusePeriod; j < vtTicks .size(); j++){

                    m_nDiffPDIPluse  = nPDIPluse;
                    m_nDiffMDIPluse  = nMDIPluse;
                    m_nDiffATRPluse  = nATRPluse;
                    m_nDiffPDIADXPluse  = nPDIADXPluse;
                    m_nDiffMDIADXPluse  = nMDIADXPluse;
                    m_nDiffATRADXPluse  = nATRADXPluse;

		    // p-weighted smoothing of DM+, DM- and range; e.g. p 14, old range 4.0 and new 6.0
		    // give 6/14 + 4*13/14 ≈ 4.143.
		    nPDIPluse = m_objDMVector.elementAt(j)[0] * (1.0f / period) + nPDIPluse * ((float)(period - 1) / (float)(period));
		    nMDIPluse  = m_objDMVector.elementAt(j)[1] * (1.0f / period) + nMDIPluse * ((float)(period - 1) / (float)(period));
		    nATRPluse  = m_objDMVector.elementAt(j)[2] * (1.0f / period) + nATRPluse * ((float)(period - 1) / (float)(period));

                    nPDIADXPluse = m_objDMVector.elementAt(j)[0] * (1.0f / period) + nPDIADXPluse * ((float)(period - 1) / (float)(period));
                    nMDIADXPluse  = m_objDMVector.elementAt(j)[1] * (1.0f / period) + nMDIADXPluse * ((float)(period - 1) / (float)(period));
                    nATRADXPluse = m_objDMVector.elementAt(j)[2] * (1.0f / period) + nATRADXPluse * ((float)(period - 1) / (float)(period));

                // DI+ percent for this tick; e.g. 1.2 over 4.143 gives about 29.
                m_objDIPluseVector.add(new float[]{Math.round(nPDIPluse  / nATRPluse *100)});

                // DI+ extremes go to their own m_nDIPluseMax and Min fields rather than the shared
                // DirectionalMovement ones.
                if(Math.round(nPDIPluse  / nATRPluse *100) >m_nDIPluseMax)
                    {
                            m_nDIPluseMax = Math.round(nPDIPluse  / nATRPluse *100);
                          }

                           if( Math.round(nPDIPluse  / nATRPluse *100)< m_nDIPluseMin)
                            {
                                  m_nDIPluseMin   =Math.round(nPDIPluse  / nATRPluse *100);
                            }
           }

           // Leaves the final state for computeDIPluseLastTick.
           m_nPDIPluse  = nPDIPluse;
           m_nMDIPluse = nMDIPluse;
           m_nATRPluse = nATRPluse;
           m_nPDIADXPluse = nPDIADXPluse;
           m_nMDIADXPluse  = nMDIADXPluse;
           m_nATRADXPluse = nATRADXPluse;

return m_objDIPluseVector;

 }

 /**
  * Builds the DI- series in the same way, with each value from index period on equal to
  * round(smoothed DM- / smoothed range × 100).
  */
 public Vector computeDIMinusCoordinates(Vector<Tick> vtTicks ,int nWidth,int nHeight,int nStartIndex,int nEndIndex,int period,float nPx,float nPy) {

          m_objDIMinusVector.clear();
          m_objDIMinusVector  = null;
          // Fresh DI- series sized like the others.
          m_objDIMinusVector = new Vector<>(Math.round(vtTicks.size()*1.2f), Math.round(vtTicks.size()*0.2f));

         m_objDMVector .clear();
          m_objDMVector  = null;
          // The DM scratch vector is rebuilt for this pass.
          m_objDMVector = new Vector<>(Math.round(vtTicks .size()*1.2f), Math.round(vtTicks .size()*0.2f));

        float previousHigh = 0;
        float previousLow = 0;
        float currentHigh = 0;
        float currentLow = 0;
        float ltpPrev  = 0;
        float nDMMinus  = 0;
        float nDMPlus  = 0;
        float nTRange  = 0;

        float nPDIMinus  = 0;
        float nMDIMinus  = 0;
        float nATRMinus  = 0;
        float nPDIADXMinus  = 0;
        float nMDIADXMinus  = 0;
        float nATRADXMinus  = 0;

        float nSumOfPDIMinus  = 0;
        float nSumOfMDIMinus  = 0;
        float nSumOfATRMinus  = 0;

        // One DM row per tick; tick 0 is zeros with a placeholder.
        for(int k = 0; k < vtTicks .size() ;k ++  ){
            if(k==0){
                 m_objDMVector .add(new float[]{0, 0, 0});
                 m_objDIMinusVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            }else{

                currentHigh = vtTicks .elementAt(k).m_nHigh;
                currentLow = vtTicks .elementAt(k).m_nLow;
                previousHigh  = vtTicks .elementAt(k-1).m_nHigh;
                previousLow  = vtTicks .elementAt(k-1).m_nLow;
                ltpPrev = vtTicks .elementAt(k-1).m_nLTP;

                float high_Diff = currentHigh - previousHigh ;
                float low_Diff = previousLow  - currentLow;

                //same equation used for Dm+ and Dm-
                if((high_Diff  < 0 && low_Diff < 0) || (high_Diff  == low_Diff)){
                    nDMPlus = 0;
                    nDMMinus = 0 ;
                }else if (high_Diff  > low_Diff){
                    nDMPlus = high_Diff;
                    nDMMinus = 0 ;
                }else if (high_Diff  < low_Diff){
                    nDMPlus = 0 ;
                    nDMMinus = low_Diff ;
                }
                // True range from the current bar and the previous last price.
                nTRange = Math.max(Math.abs(currentHigh - currentLow), Math.max(Math.abs(currentHigh  - ltpPrev), Math.abs(ltpPrev  - currentLow )));

                m_objDMVector .add(new float[]{nDMPlus,nDMMinus,nTRange});
            }
        }

        // Seeds over rows 1 to period-1 and pads the DI- series with placeholders.
        for(int j = 1; j < m_nDIMinusPeriod ;j ++  ){
                nSumOfPDIMinus  += m_objDMVector .elementAt(j)[0];
                nSumOfMDIMinus  += m_objDMVector .elementAt(j)[1];
                nSumOfATRMinus += m_objDMVector .elementAt(j)[2];
                m_objDIMinusVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            }

         // Seed averages, left at 0 for a period of 1.
         if(m_nDIMinusPeriod != 1 ){
             nPDIMinus  = nSumOfPDIMinus/period;   // Dm plus
             nMDIMinus  = nSumOfMDIMinus/period;   // Dm minus
             nATRMinus = nSumOfATRMinus/period;    // ATR

            nPDIADXMinus  = nSumOfPDIMinus/(period - 1);   // Dm plus
            nMDIADXMinus  = nSumOfMDIMinus/(period -1);   // Dm minus
            nATRADXMinus = nSumOfATRMinus/(period -1);    // ATR
         }

         // Main pass; the snapshots before each step leave the rollback point for
         // computeDIMinusLastTick.
         for (int j = m_nDIMinusPeriod; j < vtTicks .size(); j++){

                    m_nDiffPDIMinus  = nPDIMinus;
                    m_nDiffMDIMinus  = nMDIMinus;
                    m_nDiffATRMinus  = nATRMinus;
                    m_nDiffPDIADXMinus  = nPDIADXMinus;
                    m_nDiffMDIADXMinus  = nMDIADXMinus;
                    m_nDiffATRADXMinus  = nATRADXMinus;

		    nPDIMinus = m_objDMVector.elementAt(j)[0] * (1.0f / period) + nPDIMinus * ((float)(period - 1) / (float)(period));
		    nMDIMinus  = m_objDMVector.elementAt(j)[1] * (1.0f / period) + nMDIMinus * ((float)(period - 1) / (float)(period));
		    nATRMinus  = m_objDMVector.elementAt(j)[2] * (1.0f / period) + nATRMinus * ((float)(period - 1) / (float)(period));

                    nPDIADXMinus = m_objDMVector.elementAt(j)[0] * (1.0f / period) + nPDIADXMinus * ((float)(period - 1) / (float)(period));
                    nMDIADXMinus  = m_objDMVector.elementAt(j)[1] * (1.0f / period) + nMDIADXMinus * ((float)(period - 1) / (float)(period));
                    nATRADXMinus = m_objDMVector.elementAt(j)[2] * (1.0f / period) + nATRADXMinus * ((float)(period - 1) / (float)(period));

                // DI- percent for this tick; e.g. 0.9 over 6.0 gives 15.
                m_objDIMinusVector.add(new float[]{Math.round(nMDIMinus  / nATRMinus *100)});

                // DI- extremes are folded into the shared DirectionalMovement max and min.
                if(Math.round(nMDIMinus  / nATRMinus *100) > m_nDirectionalMovementMax)
                    {
                            m_nDirectionalMovementMax = Math.round(nMDIMinus  / nATRMinus *100);
                          }

                           if(Math.round(nMDIMinus  / nATRMinus *100)  < m_nDirectionalMovementMin)
                            {
                                  m_nDirectionalMovementMin   = Math.round(nMDIMinus  / nATRMinus * 100);
                            }
           }

           // Final DI- state for the incremental method.
           m_nPDIMinus  = nPDIMinus;
           m_nMDIMinus  = nMDIMinus;
           m_nATRMinus = nATRMinus;
           m_nPDIADXMinus = nPDIADXMinus;
           m_nMDIADXMinus  = nMDIADXMinus;
           m_nATRADXMinus = nATRADXMinus;

return m_objDIMinusVector;

 }

 /**
  * Builds DX and then ADX. The ADX series holds placeholders at indices 0 to 2*period-2 and real
  * values from 2*period-1 on; e.g. a period of 14 gives placeholders at 0 to 26 and the first ADX
  * at index 27, and both series end up as long as the tick list.
  */
 public  synchronized Vector computeADXCoordinates(Vector<Tick> vtTicks,int nWidth,int nHeight,int nStartIndex,int nEndIndex,int period,float nPx,float nPy) {

        // Unlike the other passes, the previous ADX vector is not cleared before it is replaced.
        m_objDirectionalMovementVector = null;
        m_objDirectionalMovementVector = new Vector<float[]>(Math.round(vtTicks.size()*1.2f), Math.round(vtTicks.size()*0.2f));
        m_objDXVector.clear();
        m_objDXVector = null;
        // The DX history is rebuilt with the same capacity rule.
        m_objDXVector = new Vector<>(Math.round(vtTicks.size()*1.2f), Math.round(vtTicks.size()*0.2f));
        m_objDMVector .clear();
        m_objDMVector  = null;
        m_objDMVector = new Vector<>(Math.round(vtTicks.size()*1.2f), Math.round(vtTicks.size()*0.2f));

        float previousHigh = 0;
        float previousLow = 0;
        float currentHigh = 0;
        float currentLow = 0;
        float ltpPrev  = 0;
        float nDMMinus  = 0;
        float nDMPlus  = 0;
        float nTRange  = 0;
        float nDX  = 0;

        float nPDIADX = 0;
        float nMDIADX  = 0;
        float nATRADX  = 0;
        float nPDIADXADX = 0;
        float nMDIADXADX  = 0;
        float nATRADXADX = 0;
        float nADX = 0;

        float nSumOfPDIADX  = 0;
        float nSumOfMDIADX  = 0;
        float nSumOfATRADX  = 0;

        // One DM row per tick; tick 0 also gets a DX of 0 and an ADX placeholder.
        for(int j = 0; j < vtTicks .size() ;j ++  ){
            if(j==0){
                 m_objDMVector .add(new float[]{0, 0, 0});
                 m_objDXVector .add(new float[]{0});
                 m_objDirectionalMovementVector .add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            }else{

                currentHigh = vtTicks .elementAt(j).m_nHigh;
                currentLow = vtTicks .elementAt(j).m_nLow;
                previousHigh  = vtTicks .elementAt(j-1).m_nHigh;
                previousLow  = vtTicks .elementAt(j-1).m_nLow;
                ltpPrev = vtTicks .elementAt(j-1).m_nLTP;

                float high_Diff = currentHigh - previousHigh ;
                float low_Diff = previousLow  - currentLow;

                //same equation used for Dm+ and Dm-
                if((high_Diff  < 0 && low_Diff < 0) || (high_Diff  == low_Diff)){
                    nDMPlus = 0;
                    nDMMinus = 0 ;
                }else if (high_Diff  > low_Diff){
                    nDMPlus = high_Diff;
                    nDMMinus = 0 ;
                }else if (high_Diff  < low_Diff){
                    nDMPlus = 0 ;
                    nDMMinus = low_Diff ;
                }
                // True range from the current bar and the previous last price.
                nTRange = Math.max(Math.abs(currentHigh - currentLow), Math.max(Math.abs(currentHigh  - ltpPrev), Math.abs(ltpPrev  - currentLow )));

                m_objDMVector .add(new float[]{nDMPlus,nDMMinus,nTRange});
            }
        }

        // Seed sums over rows 1 to period-1; the DX and ADX series get a 0 and a placeholder for
        // each row so that all indices stay aligned.
        for(int j = 1; j < m_nADXPeriod;j++){
                nSumOfPDIADX  += m_objDMVector.elementAt(j)[0];
                nSumOfMDIADX  += m_objDMVector.elementAt(j)[1];
                nSumOfATRADX += m_objDMVector.elementAt(j)[2];
                m_objDXVector.add(new float[]{0});
                m_objDirectionalMovementVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            }

        // Seed averages: the first trio divides by period and the ADX trio by period-1; a period
        // of 1 leaves them at 0.
        if(m_nADXPeriod != 1 ){
             nPDIADX  = nSumOfPDIADX/period;   // Dm plus
             nMDIADX  = nSumOfMDIADX/period;   // Dm minus
             nATRADX = nSumOfATRADX/period;    // ATR

             nPDIADXADX  = nSumOfPDIADX/(period - 1);   // Dm plus
             nMDIADXADX  = nSumOfMDIADX/(period - 1);   // Dm minus
             nATRADXADX = nSumOfATRADX/(period - 1);    // ATR
         }

         // For each tick from index period on, both trios are smoothed and one DX value is
         // appended, so the DX history reaches the full tick count.
         for (int j = m_nADXPeriod; j <  vtTicks.size(); j++){

                    // Rollback snapshots for computeADXLastTick, holding the state from before the
                    // last tick once the loop ends.
                    m_nDiffPDI  = nPDIADX;
                    m_nDiffMDI  = nMDIADX;
                    m_nDiffATR  = nATRADX;
                    m_nDiffPDIADX  = nPDIADXADX;
                    m_nDiffMDIADX  = nMDIADXADX;
                    m_nDiffATRADX  = nATRADXADX;

		    nPDIADX = m_objDMVector.elementAt(j)[0] * (1.0f / period) + nPDIADX * ((float)(period - 1) / (float)(period));
		    nMDIADX  = m_objDMVector.elementAt(j)[1] * (1.0f / period) + nMDIADX * ((float)(period - 1) / (float)(period));
		    nATRADX  = m_objDMVector.elementAt(j)[2] * (1.0f / period) + nATRADX * ((float)(period - 1) / (float)(period));

                    nPDIADXADX = m_objDMVector.elementAt(j)[0] * (1.0f / period) + nPDIADXADX * ((float)(period - 1) / (float)(period));
                    nMDIADXADX  = m_objDMVector.elementAt(j)[1] * (1.0f / period) + nMDIADXADX * ((float)(period - 1) / (float)(period));
                    nATRADXADX = m_objDMVector.elementAt(j)[2] * (1.0f / period) + nATRADXADX * ((float)(period - 1) / (float)(period));

                // When the guard fails, nDX keeps the previous tick's value.
                if(nATRADXADX != 0 && (nPDIADXADX  / nATRADXADX)+( nMDIADXADX  / nATRADXADX) != 0){

                 // DX ratio between 0 and 1; e.g. 2.0/10 against 0.5/10 gives 0.15/0.25 = 0.6.
                 nDX = (float)Math.abs( (nPDIADXADX  / nATRADXADX) - (nMDIADXADX  / nATRADXADX)) / ( (nPDIADXADX  / nATRADXADX)+( nMDIADXADX  / nATRADXADX) );
                }

        // Raw DX for this tick, which the ADX loops below read by index.
        m_objDXVector.add(new float[]{nDX});
           }

            // The first ADX value is the average of the first DX values.
            for(int j = m_nADXPeriod; j <= 2*m_nADXPeriod-2;j ++  ){
                // Sums the period-1 DX values from index period to 2*period-2, e.g. indices 14 to
                // 26 for a period of 14, and adds an ADX placeholder for each.
                nADX  += m_objDXVector .elementAt(j)[0];

                m_objDirectionalMovementVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            }

         if(period != 1 ){
         // The first ADX is the mean of those DX values; for a period of 1 the sum stays 0.
         nADX  = nADX/ (period -1);
         }

         // The start index uses the parameter while the seeds used the field; computeCoordinates
         // passes m_nADXPeriod, so they agree.
         for (int j = 2*period-1; j < m_objDXVector.size(); j++){

                    // Snapshot of the running ADX before each step, so the last one is the
                    // rollback point for the final bar.
                    m_nDiffDirectionalMovement  = nADX;
                   if(period != 1 ){
                    // ADX smoothing: e.g. p 14, old 0.25 and DX 0.6 give 0.6/14 + 0.25*13/14 =
                    // 0.275.
                    nADX = m_objDXVector.elementAt(j)[0] * (1.0f / period) + nADX * ((float)(period - 1) / (float)(period));
                   }else
                    {
                       // For a period of 1 the ADX is fixed at 1, so every value reads 100.
                       nADX = 1;
                   }

            // Unrounded percent, e.g. 0.275 is stored as 27.5.
            m_objDirectionalMovementVector .add(new float[]{nADX*100});

           // The ADX extremes join the shared max and min that the DI and DI- passes also feed.
           if((nADX*100) >m_nDirectionalMovementMax)
                    {
                            m_nDirectionalMovementMax = nADX*100;
                          }

                           if((nADX*100)  < m_nDirectionalMovementMin)
                            {
                                  m_nDirectionalMovementMin   =nADX*100;
                            }
           }

           // The end state of both trios and the ADX goes into the fields that computeADXLastTick
           // continues from.
           m_nPDI  = nPDIADX;
           m_nMDI = nMDIADX;
           m_nATR = nATRADX;
           m_nPDIADX = nPDIADXADX;
           m_nMDIADX  = nMDIADXADX;
           m_nATRADX = nATRADXADX;
           m_nDirectionalMovement = nADX;

return m_objDirectionalMovementVector;

 }

    /**
     * Graphics-taking form of the full pass with no return value; callers read the series through
     * the fields or getters afterwards.
     */
    public synchronized void computeCoordinates(Graphics objGraphics, Vector objData,int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int mode, Vector<Tick> vtTickNewPlotter1){

        // This is the same guard and cache check as the Tick-based computeCoordinates. objData
        // is used only for the size check, while the series come from vtTickNewPlotter1.
        if(2*nPeriod > objData.size()){

           clearAllVector();
           m_objDirectionalMovementVector = null;
           m_objDirectionalMovementVector = new Vector<float[]>(0);
            return;
         }

         if(m_bSaveVector  || m_objDirectionalMovementVector.isEmpty() || m_objDirectionalMovementVector == null){
                 clearAllVector();
            m_objDIMinusVector = computeDIMinusCoordinates(vtTickNewPlotter1,nWidth,nHeight,nStartIndex,nEndIndex,m_nDIMinusPeriod,nPx,nPy);
            m_objDIPluseVector = computeDIPluseCoordinates(vtTickNewPlotter1,nWidth,nHeight,nStartIndex,nEndIndex,m_nDIPlusePeriod,nPx,nPy);
            m_objDMSVector = computeDMSCoordinates(vtTickNewPlotter1,nWidth,nHeight,nStartIndex,nEndIndex,m_nDirectionalMovementPeriod,nPx,nPy);
            m_objDirectionalMovementVector = computeADXCoordinates(vtTickNewPlotter1,nWidth,nHeight,nStartIndex,nEndIndex,m_nADXPeriod,nPx,nPy);
            m_bSaveVector  = false;
         }
    }

    /**
     * Draws the DirectionalMovement Indicator in the <code>Plotter</code>.
     * @param objGraphics the <code>Graphics</code> object onto which the DirectionalMovement values should be drawn.
     * @param nPx the particle size
     * @param nPy the ySpace
     * @param mode 0 draws every line in the delete highlighting color
     */
     public synchronized void draw(Graphics objGraphics, Vector objData,int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod,float nPx, float nPy,int mode){

         // As a study, all four lines are scaled to the plotter's global max and min, using the
         // shorter generateChart form.
         if(m_nStudyORIndicator == 1){

              // The DI line uses this object's own chart type, colors, stroke and point size; the
              // other three lines take theirs from their helper objects.
              m_objChartGenerator.generateChart(objGraphics, m_objDMSVector ,nWidth,nHeight,nStartIndex,m_objDMSVector.size(),nPx,nPy,m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0,m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,true,m_objLineStyle,m_nPointChartSize);
              // The end index passed is each series' own size, so every line is drawn up to its
              // last computed value.
              m_objChartGenerator.generateChart(objGraphics, m_objDirectionalMovementVector ,nWidth,nHeight,nStartIndex,m_objDirectionalMovementVector.size(),nPx,nPy,m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0,m_objADXIndicator.m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objADXIndicator.m_objUpTrendColor,m_objADXIndicator.m_objDownTrendColor,true,m_objADXIndicator.m_objLineStyle,m_objADXIndicator.m_nPointChartSize);
              m_objChartGenerator.generateChart(objGraphics, m_objDIPluseVector ,nWidth,nHeight,nStartIndex,m_objDIPluseVector.size(),nPx,nPy,m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0,m_objDIPluse.m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objDIPluse.m_objUpTrendColor,m_objDIPluse.m_objDownTrendColor,true,m_objDIPluse.m_objLineStyle,m_objDIPluse.m_nPointChartSize);
              m_objChartGenerator.generateChart(objGraphics, m_objDIMinusVector ,nWidth,nHeight,nStartIndex,m_objDIMinusVector.size(),nPx,nPy,m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0,m_objDIMinus.m_nChartTemplateType ,m_nYAxisData,m_objPlotter,m_objDIMinus.m_objUpTrendColor,m_objDIMinus.m_objDownTrendColor,true,m_objDIMinus.m_objLineStyle,m_objDIMinus.m_nPointChartSize);

         }
       else
         {

            // As an overlay, the lines are scaled against the LTP range together with the shared
            // DirectionalMovement max and min; mode 0 paints every line in the delete-highlight
            // color.
            if(mode == 0) //delete  indicator
            {
                 m_objChartGenerator.generateChart(objGraphics, m_objDMSVector ,nWidth,nHeight,nStartIndex,m_objDMSVector.size(),nPx,nPy,m_nLTPMax,m_nLTPMin,0,m_nChartTemplateType,m_nYAxisData,m_objPlotter,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,true,m_objLineStyle,true,m_nDirectionalMovementMax,m_nDirectionalMovementMin,1,m_nPointChartSize);
                 // The ADX line in delete mode is drawn up to nEndIndex rather than to its own
                 // length, unlike the other three lines.
                 m_objChartGenerator.generateChart(objGraphics, m_objDirectionalMovementVector ,nWidth,nHeight,nStartIndex,nEndIndex,nPx,nPy,m_nLTPMax,m_nLTPMin,0,m_objADXIndicator.m_nChartTemplateType,m_nYAxisData,m_objPlotter,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,true,m_objADXIndicator.m_objLineStyle,true,m_nDirectionalMovementMax,m_nDirectionalMovementMin,1,m_objADXIndicator.m_nPointChartSize);
                 m_objChartGenerator.generateChart(objGraphics, m_objDIPluseVector ,nWidth,nHeight,nStartIndex,m_objDIPluseVector.size(),nPx,nPy,m_nLTPMax,m_nLTPMin,0,m_objDIPluse.m_nChartTemplateType,m_nYAxisData,m_objPlotter,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,true,m_objDIPluse.m_objLineStyle,true,m_nDirectionalMovementMax,m_nDirectionalMovementMin,1,m_objDIPluse.m_nPointChartSize);
                 m_objChartGenerator.generateChart(objGraphics, m_objDIMinusVector ,nWidth,nHeight,nStartIndex,m_objDIMinusVector.size(),nPx,nPy,m_nLTPMax,m_nLTPMin,0,m_objDIMinus.m_nChartTemplateType ,m_nYAxisData,m_objPlotter,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,true,m_objDIMinus.m_objLineStyle,true,m_nDirectionalMovementMax,m_nDirectionalMovementMin,1,m_objDIMinus.m_nPointChartSize);

            }
            else
            {
              // Normal overlay drawing with each line's own up-trend and down-trend colors.
              m_objChartGenerator.generateChart(objGraphics, m_objDMSVector ,nWidth,nHeight,nStartIndex,m_objDMSVector.size(),nPx,nPy,m_nLTPMax,m_nLTPMin,0,m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,true,m_objLineStyle,true,m_nDirectionalMovementMax,m_nDirectionalMovementMin,1,m_nPointChartSize);
              m_objChartGenerator.generateChart(objGraphics, m_objDirectionalMovementVector ,nWidth,nHeight,nStartIndex,m_objDirectionalMovementVector.size(),nPx,nPy,m_nLTPMax,m_nLTPMin,0,m_objADXIndicator.m_nChartTemplateType ,m_nYAxisData,m_objPlotter,m_objADXIndicator.m_objUpTrendColor,m_objADXIndicator.m_objDownTrendColor,true,m_objADXIndicator.m_objLineStyle,true,m_nDirectionalMovementMax, m_nDirectionalMovementMin,1,m_objADXIndicator.m_nPointChartSize);
              m_objChartGenerator.generateChart(objGraphics, m_objDIPluseVector ,nWidth,nHeight,nStartIndex,m_objDIPluseVector.size(),nPx,nPy,m_nLTPMax,m_nLTPMin,0,m_objDIPluse.m_nChartTemplateType ,m_nYAxisData,m_objPlotter,m_objDIPluse.m_objUpTrendColor,m_objDIPluse.m_objDownTrendColor,true,m_objDIPluse.m_objLineStyle,true,m_nDirectionalMovementMax, m_nDirectionalMovementMin,1,m_objDIPluse.m_nPointChartSize);
              m_objChartGenerator.generateChart(objGraphics, m_objDIMinusVector ,nWidth,nHeight,nStartIndex,m_objDIMinusVector.size(),nPx,nPy,m_nLTPMax,m_nLTPMin,0,m_objDIMinus.m_nChartTemplateType ,m_nYAxisData,m_objPlotter,m_objDIMinus.m_objUpTrendColor,m_objDIMinus.m_objDownTrendColor,true,m_objDIMinus.m_objLineStyle,true,m_nDirectionalMovementMax, m_nDirectionalMovementMin,1,m_objDIMinus.m_nPointChartSize);

            }
          }
    }

    /**
     * Rebuilds the menu before each show; the AWT menu must be added to the plotter once before it
     * can be shown there. The plotter is remembered only after showing, and later menu actions and
     * setters work against it.
     */
    public void showPopMenu(MouseEvent e,Plotter p){
        createPopUpMenu();
        if(m_objPopupMenu!=null)
        {
             if(null==m_objPopupMenu.getParent()){

                p.add(m_objPopupMenu);
              }
            m_objPopupMenu.show(p, e.getX(), e.getY());
        } else {
            m_objJPopupMenu.show(p, e.getX(), e.getY());
        }
        this.m_objPlotter = p;
    }

    /**
     * Performes the action of various MenuItems addded to this indicator's
     * <code>PopupMenu</code>
     * @param e <code>ActionEvent</code> to identify the popup menu item.
     */
    public void actionPerformed(ActionEvent e){
        // Only the configure command is handled here; every command, including this one, is also
        // passed on to setPopUpAction.
        if(e.getActionCommand().equals("ConfigureDirectionalMovement")){
            GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);
        }
        GeneralMethods.setPopUpAction("ConfigureDirectionalMovement", m_objMainFrameClass, m_objPlotter, this, e);
    }

      /**
       * Returns the DI period; the DI+, DI- and ADX periods have their own fields.
       */
      public synchronized int getPeriod(){
         return m_nDirectionalMovementPeriod ;
    }

     /**
     * Returns the DI+, DI-, DI and ADX values at the given index as text.
     * @param nOffset offset added to the index
     * @return a value of type <code>String</code> representing DirectionalMovement values
     */
    public String valueAt(int nMousePosition, int nOffset , int nVisibleCount ){
        // Readout text exists only in study mode; an overlay returns null.
        if(m_nStudyORIndicator == 1){
        String string = "";
        try{

                // The checks test the mouse position, but the reads use nOffset plus the position;
                // an index that is out of range after the offset throws, the catch below prints a
                // message, and the empty string is returned.
                if( nMousePosition >=0 && nMousePosition <= m_objDirectionalMovementVector .size()-1 && nMousePosition <= m_objDIPluseVector.size()-1 && m_objDirectionalMovementVector.size() == m_objDIMinusVector.size()){
                    // Text order is the localised name, then DI+, DI-, DI and ADX, each with its
                    // period in brackets and its value formatted by the plotter's NumberFormat.
                    string =  m_objMainFrameClass.getStringToCorrespondingKey(toString()) + " "+" DI+" +"["+m_nDIPlusePeriod +"]"+" "+":"+m_objPlotter.m_objNumberFormat.format(m_objDIPluseVector.get(nOffset+nMousePosition)[0])+" "+"DI-" +"["+m_nDIMinusPeriod+"]"+" "+":"+m_objPlotter.m_objNumberFormat.format(m_objDIMinusVector.get(nOffset+nMousePosition)[0])+" "+"DI"+"["+m_nDirectionalMovementPeriod+"]"+" "+":"+m_objPlotter.m_objNumberFormat.format(m_objDMSVector.get(nOffset+nMousePosition)[0])+" "+"ADX"+"["+m_nADXPeriod+"]"+" "+":"+m_objPlotter.m_objNumberFormat.format(m_objDirectionalMovementVector.get(nOffset+nMousePosition)[0]);
                }

         }
        catch(Exception e){
            System.out.print("Error in DirectionalMovementValueAt");
          }

    return      string;

        }
        else
            return null;
    }

     /**
     * Returns the name and the ADX value at the given index.
     * @return an array holding the indicator name and its value
     */
    public String[] getArray(int m_nIndex){
        // Only an overlay returns a name/value pair, with the ADX value at the index; a study
        // returns null, and an out-of-range index leaves both slots null.
        String[] strArray=new String[2];

        if(m_nStudyORIndicator == 0){

        if(m_nIndex >= 0 && (m_nIndex+m_nNewStartIndex) <= m_objDirectionalMovementVector .size()-1){
            strArray[0] = getIndicatorClassName();
            strArray[1] = m_objPlotter.m_objNumberFormat.format(((float[])(m_objDirectionalMovementVector .elementAt(m_nIndex+m_nNewStartIndex)))[0]);
        }
        return strArray;
    }
        else
            return null;
    }

    /**
     * Rebuilds the stroke from the current width and dash pattern, then restarts the plotter so
     * the change is drawn.
     */
    public void setIndicatorStroke(Plotter m_objPlotter0){

          m_objLineStyle=new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);
          m_objPlotter0.start();

    }

    /**
     * Returns the string representing the Configuration of this
     * <code>DirectionalMovement</code>.
     * @return the string representing the Configuration of this <code>DirectionalMovement</code>.
     */
    public String saveConfigurationString() {
          // The fields are joined with '|' in this order: the DI, DI+, DI- and ADX periods, width,
          // two dash values, two colors, chart type, window size; then width, dash, colors and
          // chart type for DI+, DI- and ADX; then the hide flag, four previous chart types, the
          // mode flag and four point sizes.
          String strConfiguration = "";
         String strPeriod=String.valueOf(m_nDirectionalMovementPeriod);
         String strPeriodDImplus=String.valueOf(m_nDIPlusePeriod);
          String strPeriodDIMinus=String.valueOf(m_nDIMinusPeriod);
          String strPeriodADX=String.valueOf(m_nADXPeriod);
          String strWidth=String.valueOf(m_nLineWidth);
          String strDash0=String.valueOf(m_objDashPattern[0]);
          String strDash1=String.valueOf(m_objDashPattern[1]);
          String strColor1=GeneralMethods.getStringFromColor(m_objUpTrendColor);
          String strColor2=GeneralMethods.getStringFromColor(m_objDownTrendColor);
          String strChartType=String.valueOf(m_nChartTemplateType);

          // Window size is the plotter's height as a percentage of the centre panel's height; e.g.
          // 150 of 600 pixels gives 25.0.
          String attachedWindowNo=String.valueOf((float)m_objPlotter.getHeight()/(float)m_objMainFrameClass.m_objCenterPanel.getHeight()*100.0f);
         String strDiPluseWidth=String.valueOf(m_objDIPluse.m_nLineWidth);
          String strDiPlusDash0=String.valueOf(m_objDIPluse.m_objDashPattern[0]);
          String strDiPlusDash1=String.valueOf(m_objDIPluse.m_objDashPattern[1]);
          String strDiPluseColor1=GeneralMethods.getStringFromColor(m_objDIPluse.m_objUpTrendColor);
          String strDiPluseColor2=GeneralMethods.getStringFromColor(m_objDIPluse.m_objDownTrendColor);
         String strDiPluseChartType=String.valueOf(m_objDIPluse.m_nChartTemplateType);

         String strDiMinusWidth=String.valueOf(m_objDIMinus.m_nLineWidth);
         String strDiMinusDash0=String.valueOf(m_objDIMinus.m_objDashPattern[0]);
         String strDiMinusDash1=String.valueOf(m_objDIMinus.m_objDashPattern[1]);
         String strDiMinusColor1=GeneralMethods.getStringFromColor(m_objDIMinus.m_objUpTrendColor);
         String strDiMinusColor2=GeneralMethods.getStringFromColor(m_objDIMinus.m_objDownTrendColor);
         String strDiMinusChartType=String.valueOf(m_objDIMinus.m_nChartTemplateType);

         String strADXWidth=String.valueOf(m_objADXIndicator.m_nLineWidth);
         String strADXDash0=String.valueOf(m_objADXIndicator.m_objDashPattern[0]);
         String strADXDash1=String.valueOf(m_objADXIndicator.m_objDashPattern[1]);
         String strADXColor1=GeneralMethods.getStringFromColor(m_objADXIndicator.m_objUpTrendColor);
         String strADXColor2=GeneralMethods.getStringFromColor(m_objADXIndicator.m_objDownTrendColor);
         String strADXChartType=String.valueOf(m_objADXIndicator.m_nChartTemplateType);

         String strStudyForIndicator = String.valueOf(m_nStudyORIndicator);
        // A study starts with "@#|" and the class name; an overlay starts with "#|1|" before the
        // class name.
        if(m_nStudyORIndicator == 1)
            strConfiguration = "@#|"+getClass().getName()+"|"+strPeriod+"|"+strPeriodDImplus+"|"+strPeriodDIMinus+"|"+strPeriodADX+"|"+strWidth +"|" + strDash0+"|"+strDash1+"|"+strColor1+"|"+strColor2+"|"+strChartType+"|"+attachedWindowNo;
        else
            strConfiguration = "#"+"|"+String.valueOf(1)+"|"+getClass().getName()+"|"+strPeriod+"|"+strPeriodDImplus+"|"+strPeriodDIMinus+"|"+strPeriodADX+"|"+strWidth +"|" + strDash0+"|"+strDash1+"|"+strColor1+"|"+strColor2+"|"+strChartType+"|"+attachedWindowNo;
        strConfiguration += "|"+  strDiPluseWidth +"|" + strDiPlusDash0+"|"+strDiPlusDash1+"|"+strDiPluseColor1+"|"+strDiPluseColor2+"|"+strDiPluseChartType +"|"+strDiMinusWidth +"|" + strDiMinusDash0+"|"+strDiMinusDash1+"|"+strDiMinusColor1+"|"+strDiMinusColor2+"|"+strDiMinusChartType +"|"+strADXWidth +"|" + strADXDash0+"|"+strADXDash1+"|"+strADXColor1+"|"+strADXColor2+"|"+strADXChartType;
        // The trailing groups are the ones loadTemplateObject reads only when tokens remain, which
        // lets shorter strings still load.
        strConfiguration += "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPrevChartTemplateType + "|" + m_objDIMinus.m_nPrevChartTemplateType + "|" + m_objDIPluse.m_nPrevChartTemplateType + "|" + m_objADXIndicator.m_nPrevChartTemplateType
                + "|" + strStudyForIndicator + "|" + m_nPointChartSize + "|" + m_objDIPluse.m_nPointChartSize + "|" + m_objDIMinus.m_nPointChartSize + "|" + m_objADXIndicator.m_nPointChartSize;
        return strConfiguration;
    }

    /**
     * Constructs the <code>DirectionalMovement</code> object from the given configuration string.
     * @param strTemporary the configuration string to build the <code>DirectionalMovement</code> object from.
     * @param objMainFrameClass Instance of the mainframe class
     */
    public void loadTemplateObject(String strTemporary , TGraph objMainFrameClass){

        // Rebinds to the given main frame before anything is parsed, since the study path
        // registers itself with that frame.
        m_objMainFrameClass = objMainFrameClass;

        String tokenID="";

        StringTokenizer st;
        String strIndicatorID = "";
        StringTokenizer st1;

        // Study path: the string is split on '#'; the first piece becomes strIndicatorID, which
        // gates tool loading below, the second holds this study's fields, and its leading
        // class-name token is skipped.
        if(m_nStudyORIndicator == 1){

            st = new StringTokenizer(strTemporary,"#");
            strIndicatorID = st.nextToken();
            st1 = new StringTokenizer(st.nextToken(),"|");
            st1.nextToken();}
        else{
            // Overlay path: '|' tokens are read directly after skipping two leading tokens, and
            // the chart generator is created here because the no-arg constructor leaves it null.
            st = new StringTokenizer(strTemporary,"|");
            strIndicatorID = st.nextToken();
            st.nextToken();
            st1 = st;
            m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        }

             m_nDirectionalMovementPeriod=Integer.parseInt(st1.nextToken());
            String strToken= st1.nextToken();

        // Older templates carry the line width right after the period.
        if(!strToken.equalsIgnoreCase("0.7")){
              // The newer layout carries all four periods and then the width.
              m_nDIPlusePeriod=Integer.parseInt(strToken);
              m_nDIMinusPeriod = Integer.parseInt(st1.nextToken());
              m_nADXPeriod = Integer.parseInt(st1.nextToken());
              m_nLineWidth = Float.parseFloat(st1.nextToken());
          }
          else
              m_nLineWidth = Float.parseFloat(strToken);
             m_objDashPattern=new float[2];
             m_objDashPattern[0]=Float.parseFloat(st1.nextToken());
             m_objDashPattern[1]=Float.parseFloat(st1.nextToken());
             // The stroke is rebuilt at once so that it matches the parsed width and dash values.
             m_objLineStyle=new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);
             String m_strColor1=st1.nextToken();
             String m_strColor2=st1.nextToken();
             // Missing trailing fields fall back to defaults: chart type 1 here, and a window size
             // of -1 below.
             if(st1.hasMoreTokens())
                 m_nChartTemplateType = Integer.parseInt(st1.nextToken());
             else
                 m_nChartTemplateType = 1;
             float nWindowSize = -1f;
             if(st1.hasMoreTokens())
                 nWindowSize=Float.parseFloat(st1.nextToken());
              m_objUpTrendColor=GeneralMethods.getColorFromString(m_strColor1);
             m_objDownTrendColor=GeneralMethods.getColorFromString(m_strColor2);

            // New helpers replace any existing ones before their saved styles are applied.
            m_objDIPluse = new DIPluse(this);
            m_objDIMinus = new DIMinus(this);
            m_objADXIndicator = new ADXIndicator(this);

              // DI+
          if(st1.hasMoreTokens())
             m_objDIPluse.m_nLineWidth =  Float.parseFloat(st1.nextToken());
             // A helper's dash array is freshly zeroed, so a missing dash token leaves that entry
             // at 0.
             m_objDIPluse.m_objDashPattern=new float[2];
          if(st1.hasMoreTokens())
             m_objDIPluse.m_objDashPattern[0]=Float.parseFloat(st1.nextToken());
          if(st1.hasMoreTokens())
             m_objDIPluse.m_objDashPattern[1]=Float.parseFloat(st1.nextToken());
             m_objDIPluse.m_objLineStyle = new BasicStroke(m_objDIPluse.m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDIPluse.m_objDashPattern,0.0f);
           // When a helper's colors are missing, the color strings carry over from the previous
           // section.
           if(st1.hasMoreTokens())
             m_strColor1=st1.nextToken();
           if(st1.hasMoreTokens())
            m_strColor2=st1.nextToken();
            m_objDIPluse.m_objUpTrendColor=GeneralMethods.getColorFromString(m_strColor1);
            m_objDIPluse.m_objDownTrendColor=GeneralMethods.getColorFromString(m_strColor2);
            if(st1.hasMoreTokens())
               m_objDIPluse.m_nChartTemplateType=Integer.parseInt(st1.nextToken());
           else
                 m_objDIPluse.m_nChartTemplateType = 1;

              // DI-
          if(st1.hasMoreTokens())
             m_objDIMinus.m_nLineWidth =  Float.parseFloat(st1.nextToken());
             m_objDIMinus.m_objDashPattern=new float[2];
          if(st1.hasMoreTokens())
             m_objDIMinus.m_objDashPattern[0]=Float.parseFloat(st1.nextToken());
          if(st1.hasMoreTokens())
             m_objDIMinus.m_objDashPattern[1]=Float.parseFloat(st1.nextToken());
             m_objDIMinus.m_objLineStyle = new BasicStroke(m_objDIMinus.m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDIMinus.m_objDashPattern,0.0f);
           if(st1.hasMoreTokens())
             m_strColor1=st1.nextToken();
           if(st1.hasMoreTokens())
            m_strColor2=st1.nextToken();
            m_objDIMinus.m_objUpTrendColor=GeneralMethods.getColorFromString(m_strColor1);
            m_objDIMinus.m_objDownTrendColor=GeneralMethods.getColorFromString(m_strColor2);
            if(st1.hasMoreTokens())
               m_objDIMinus.m_nChartTemplateType=Integer.parseInt(st1.nextToken());
           else
                 m_objDIMinus.m_nChartTemplateType = 1;

              // ADX
           if(st1.hasMoreTokens())
             m_objADXIndicator.m_nLineWidth =  Float.parseFloat(st1.nextToken());
          m_objADXIndicator.m_objDashPattern=new float[2];
          if(st1.hasMoreTokens())
             m_objADXIndicator.m_objDashPattern[0]=Float.parseFloat(st1.nextToken());
          if(st1.hasMoreTokens())
             m_objADXIndicator.m_objDashPattern[1]=Float.parseFloat(st1.nextToken());
             m_objADXIndicator.m_objLineStyle = new BasicStroke(m_objADXIndicator.m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objADXIndicator.m_objDashPattern,0.0f);
          if(st1.hasMoreTokens())
             m_strColor1=st1.nextToken();
          if(st1.hasMoreTokens())
            m_strColor2=st1.nextToken();
            m_objADXIndicator.m_objUpTrendColor=GeneralMethods.getColorFromString(m_strColor1);
            m_objADXIndicator.m_objDownTrendColor=GeneralMethods.getColorFromString(m_strColor2);
          if(st1.hasMoreTokens())
               m_objADXIndicator.m_nChartTemplateType=Integer.parseInt(st1.nextToken());
          else
                 m_objADXIndicator.m_nChartTemplateType = 1;

     // This token is the hide/show flag and is parsed as a Boolean once the plotter exists.
     String strwindow="";
      if(st1.hasMoreTokens()){
               strwindow = st1.nextToken();
           }
     // The four previous chart types are read as one block once the first of them is present.
     if(st1.hasMoreTokens())
      {
                      m_nPrevChartTemplateType = Integer.parseInt(st1.nextToken());
                      m_objDIMinus.m_nPrevChartTemplateType = Integer.parseInt(st1.nextToken());
                      m_objDIPluse.m_nPrevChartTemplateType = Integer.parseInt(st1.nextToken());
                      m_objADXIndicator.m_nPrevChartTemplateType  = Integer.parseInt(st1.nextToken());
     }

      // The mode flag stored in the template can switch this object between study and overlay
      // before the branches below run.
      if(st1.hasMoreTokens())
          m_nStudyORIndicator = Integer.parseInt(st1.nextToken());

      if(st1.hasMoreTokens())
      {
             m_nPointChartSize = Integer.parseInt(st1.nextToken());
             m_objDIPluse.m_nPointChartSize = Integer.parseInt(st1.nextToken());
             m_objDIMinus.m_nPointChartSize = Integer.parseInt(st1.nextToken());
             m_objADXIndicator.m_nPointChartSize = Integer.parseInt(st1.nextToken());
      }

      // For an overlay, any line whose type is not 7, or whose previous type is still 0, takes its
      // current chart type as its previous type.
      if(m_nStudyORIndicator == 0){
         if(m_nChartTemplateType != 7 || m_nPrevChartTemplateType == 0)
                   {
                         m_nPrevChartTemplateType  = m_nChartTemplateType;
                   }
          if(m_objDIMinus.m_nChartTemplateType != 7 || m_objDIMinus.m_nPrevChartTemplateType == 0)
           {
                m_objDIMinus.m_nPrevChartTemplateType  = m_objDIMinus.m_nChartTemplateType;
          }
         if(m_objDIPluse.m_nChartTemplateType != 7 || m_objDIPluse.m_nPrevChartTemplateType == 0)
                  {
                      m_objDIPluse.m_nPrevChartTemplateType  = m_objDIPluse.m_nChartTemplateType;
                  }
         if( m_objADXIndicator.m_nChartTemplateType != 7 || m_objADXIndicator.m_nPrevChartTemplateType == 0)
                 {
                       m_objADXIndicator.m_nPrevChartTemplateType  = m_objADXIndicator.m_nChartTemplateType;
                 }

      }

        // Study path: registers this object, has the main frame create its plotter with the saved
        // window size, and wires the new plotter to this study.
        if(m_nStudyORIndicator == 1){
            createPopUpMenu();
             m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
           m_objMainFrameClass.addPlotter(this,nWindowSize);
           // The plotter created by addPlotter is the last element of the main frame's plotter
           // vector.
           Plotter objNewPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
           setStudiesUsed(objNewPlotter,this);
           objNewPlotter.setConfigFrame(this);
           objNewPlotter.setIndicatorMaxMin(this);
           createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
           objNewPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strwindow));

          // Each remaining '#' piece describes another item in the same plotter; a leading 3 marks
          // a tool, loaded only when strIndicatorID is "true", and anything else is an indicator
          // class in package Chart. Each item is built by name and loaded from its own piece, and
          // a failure is printed and skipped.
          while (st.hasMoreTokens()) {
               String str = st.nextToken();
               StringTokenizer tokens = new StringTokenizer(str,"|");
               if(Integer.parseInt(tokens.nextToken())==3){
                   if(strIndicatorID.equals("true")){
                       tokenID=tokens.nextToken();
                       try{
                           Tools m_objTool = (Tools) Class.forName("Chart."+tokenID).newInstance();
                           m_objTool.loadTemplateObject(str, m_objMainFrameClass);
                          objNewPlotter.m_objToolsTickListVector.addElement(m_objTool);
                      }catch(Exception e){
                           e.printStackTrace();
                      }
                 }
               } else {
                    tokenID=tokens.nextToken();
                      try{
                          Indicator m_objTempIndicator = (Indicator) Class.forName("Chart."+tokenID).newInstance();
                          m_objTempIndicator.loadTemplateObject(str, m_objMainFrameClass);
                          objNewPlotter.m_objIndicatorConfigListVector.add(m_objTempIndicator);
                          GeneralConfigFrameInterface m_objGeneralConfigFrameInterface = (GeneralConfigFrameInterface)objNewPlotter.m_objIndicatorConfigListVector.elementAt(objNewPlotter.m_objIndicatorConfigListVector.size()-1);
                          String m_strClassName =m_objGeneralConfigFrameInterface.getIndicatorClassName();
                          GeneralConfigFrameClass m_objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                          m_objGeneralConfigFrameClass.m_objIndicator = m_objGeneralConfigFrameInterface;
                          m_objGeneralConfigFrameClass.m_objPlotter = objNewPlotter;
                          // The config entry gets a copy of the plotter's indicator list as it
                          // stands at this point.
                          m_objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector)objNewPlotter.m_objIndicatorConfigListVector.clone();
                          objNewPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(m_strClassName,m_objGeneralConfigFrameClass);
                          if(m_objGeneralConfigFrameInterface instanceof Indicator)
                            ((Indicator)m_objGeneralConfigFrameInterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                     }catch(Exception e)
                    {
                           e.printStackTrace();
                    }
                 }

           }
           //also set the line style
            setIndicatorStroke(objNewPlotter);
            }
    }

    /**
     * Sets the reference of the <code>Plotter</code> object.
     * @param m_objPlotter0 reference of the <code>Plotter</code> object.
     */
    public void setGeneralConfigPanel(Plotter m_objPlotter0){
        // Attaches the plotter that draw, the readouts and the setters work against.
        this.m_objPlotter = m_objPlotter0;
    }


    /**
     * Sets the width and line style for the DirectionalMovement Indicator.
     * @param m_nLineWidth0 width of the DirectionalMovement Indicator.
     */
    public void setWidthAndStyle(float m_nLineWidth0,float[] m_objDashPattern0){
       // The stroke is rebuilt from the new width and dash pattern, and the plotter is flagged and
       // repainted so the change shows at once.
       m_nLineWidth = m_nLineWidth0;
       m_objDashPattern =m_objDashPattern0;
       m_objLineStyle=new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);
       m_objPlotter.setCheckRepaint(1);
       m_objPlotter .repaint();
    }

    /**
     * Returns the width of the DirectionalMovement Indicator.
     * @return the width of the DirectionalMovement Indicator.
     */
    public float getWidth(){
        return m_nLineWidth;
    }

    /**
     * Returns the Dash Pattern of the DirectionalMovement Indicator.
     * @return an array representing the Dash Pattern of the DirectionalMovement Indicator.
     */
       public float[] getDashPattern(){
           return  m_objDashPattern;
       }
    /**
     * Returns the Class name of DirectionalMovement as <code>String</code>.
     * @return the Class name of DirectionalMovement as <code>String</code>.
     */
    public String getIndicatorClassName(){
        // A study is named plainly, while an overlay includes its DI period, e.g.
        // "DirectionalMovement[14]".
        if(m_nStudyORIndicator == 1)
                  return "DirectionalMovement";
        else
              return  "DirectionalMovement"+"["+String.valueOf(m_nDirectionalMovementPeriod)+"]";
      }

    /**
     * Sets the period of DirectionalMovement to the given value.
     */
    public void setPeriod(float[] fPeriod, int nIndex) {
        // As a study, only the DI period changes, while the DI+, DI- and ADX periods keep their
        // values; every indicator in the plotter is flagged to recompute, and a full pass over the
        // main frame's data is forced.
        if(m_nStudyORIndicator == 1){
        m_nDirectionalMovementPeriod=(int)fPeriod[0];
        for(int i=0;i<m_objPlotter.m_objIndicatorConfigListVector.size();i++){
                m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
            }
         m_bSaveVector  = true;
        // Marking the cache stale just above is what makes computeCoordinates rebuild rather than
        // return the cached DI series.
        Vector m_objDMSVector2 =  computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),m_nDirectionalMovementPeriod,m_objPlotter.m_nPx,m_objPlotter.m_nPy);
        m_objPlotter.getDataToPlot(m_objDMSVector2);
        m_objPlotter.start();
        }else
        {
                // As an overlay, the cache is only marked stale; the plotter's setIndicatorMaxMin
                // and restart drive the recomputation.
                m_nDirectionalMovementPeriod = (int)fPeriod[0];
                m_bSaveVector = true;
                m_objPlotter.setIndicatorMaxMin(this);
                m_objPlotter.start();
        }

    }

    /**
     * Sets the colors of DirectionalMovement Indicator.
     *Color[0] gives the positive Color of DirectionalMovement Indicator.
     *Color[1] gives the Negative Color of DirectionalMovement Indicator.
     */
    public void setColor(Color [] objArray,int nType) {
        // The first entry is the up-trend color and the second the down-trend color of this
        // object's own line; nType is not read.
        m_objUpTrendColor=objArray[0];
        m_objDownTrendColor=objArray[1];
        m_objPlotter.start();
    }

    /**
     * Returns a String containing all the information pertaining to
     * settings of a DirectionalMovement.
     * @return a String containing all the information pertaining to
     * settings of a DirectionalMovement.
     */
    public String getComponentsList(){
        // Builds the descriptor for the config panel from GeneralMethods' style section plus
        // '#'-separated entries for the period field, the chart-type choice and, for a study, a
        // list of indicators that can be applied to it.
        String strItemList="";
        // The stored chart type is converted to its position in the "Line~Histogram~…" choice
        // list.
        int nType=GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strChartTypes="Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // The set-default flag is re-read from the properties each time, so the panel shows the
        // stored choice.
        m_bDefaultValues=Boolean.valueOf(TGraph.m_objProperties.getProperty("DirectionalMovement_SetDefault",String.valueOf(false)));
        String strStudyCol = "";
        for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++){
            // Indicator names are taken from the main frame's hash by the keys "0" to "n-1" and
            // joined with '~'.
            strStudyCol+=String.valueOf( m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
        }
        strItemList=GeneralMethods.styleWidthHideAndShow( m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);
        strItemList+="#|"+"5001"+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Period")+"#|"+"5003"+"|"+1+"|"+"0"+"|"+m_nDirectionalMovementPeriod+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+"#|"+"5001"+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+"5004"+"|"+"0"+"|"+"0"+"|"+strChartTypes+"|"+String.valueOf(nType);
        if(m_nStudyORIndicator == 1)
             strItemList+="#|"+"5001"+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+"#|"+"5004"+"|"+"3"+"|"+"1"+"|"+strStudyCol+"|"+0;
         return strItemList;
    }

    /**
     * Deletes the DirectionalMovement Indicator from the <code>Plotter</code>
     */
    public void deleteIndicator(){

    // A study is removed by deleting its whole plotter; an overlay removes itself, its three
    // helpers and their config entries from the host plotter, then rescales and repaints it.
    if(m_nStudyORIndicator == 1){
        m_objMainFrameClass .deleteSelectedPlotter(m_objPlotter);

        }
        else
        {
        m_objPlotter.setCheckRepaint(1);
        m_objMainFrameClass.m_objDisplayTable.removeAllRows();

        m_objPlotter.m_objIndicatorConfigListVector.remove(this);
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objDIMinus);
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objDIPluse);
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objADXIndicator);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objDIMinus.toString(),false,m_objDIMinus);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objDIPluse.toString(),false,m_objDIPluse);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objADXIndicator.toString(),false,m_objADXIndicator);

        m_objMainFrameClass.tableDispose();
        m_objPlotter .setNewPlotterMinMax();
        m_objPlotter .repaint();
        }
    }

    /**
     * Returns the Colors Array of DirectionalMovement Indicator.
     */
    public Color[] getIndicatorsColor() {

        // Fills only the first two slots of the shared five-slot array and returns that same
        // array.
        m_objColor[0]=this.m_objUpTrendColor;
        m_objColor[1]=this.m_objDownTrendColor;
        return m_objColor;
    }

    public void setIndicatorName(String studyName){
        // The name is kept only in overlay mode; getIndicatorName returns toString() for a study.
        if(m_nStudyORIndicator == 0)
           m_strIndicatorName = studyName;
    }

    /**
     * Sets the Study Used in the particular Plotter
     * @param objNewPlotter <code>Plotter</code> class variable
     */
     public void setStudiesUsed( Plotter objNewPlotter,GeneralConfigFrameInterface objGeneralConfigFrame){
        // Records the given item in the plotter's list of studies in use.
        objNewPlotter.m_objNewPlotterIndicatorConfigListVector.add(objGeneralConfigFrame);
    }


     public void createHorizontalLine(){
        // Only a study adds a horizontal line, placed at value 0 and registered with the plotter's
        // config frame.
        if(m_nStudyORIndicator == 1){
           HorizontalLine m_objHorizontalLine = new HorizontalLine(m_objMainFrameClass);
           m_objHorizontalLine.setHorizontalLinePriceValue(0);
            m_objPlotter.m_objIndicatorConfigListVector.addElement(m_objHorizontalLine);
                GeneralConfigFrameClass m_objGeneralConfigFrameClass =  new GeneralConfigFrameClass();
                m_objGeneralConfigFrameClass.m_objIndicator = m_objHorizontalLine;
                m_objGeneralConfigFrameClass.m_objPlotter = m_objPlotter;
                m_objGeneralConfigFrameClass.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
                m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("HorizontalLine",m_objGeneralConfigFrameClass);
        }
    }

     /**
      * Returns the DI+ series; getNewPlotterIndicatorVector returns the ADX series.
      */
     public Vector getIndicatorVector(){

         return m_objDIPluseVector;
     }
     public Vector getNewPlotterIndicatorVector(){

         return  m_objDirectionalMovementVector;
     }
     public void setIndicatorMaxMinValue(float nMin,float nMax){

          // With no DI+ values there is nothing to measure, and the previous extremes are kept.
          if(m_objDIPluseVector.isEmpty())
              return;
          // Each list starts at its own period, skipping the placeholders, and all three end one
          // before the DI+ series' last index, because subList's end is exclusive; the ADX series
          // is not included.
          Collection objNewData = Collections.synchronizedCollection(m_objDIPluseVector.subList(m_nDIPlusePeriod,m_objDIPluseVector.size()-1));
          Collection objNewData2 = Collections.synchronizedCollection(m_objDIMinusVector.subList(m_nDIMinusPeriod,m_objDIPluseVector.size()-1));
          Collection objNewData3 = Collections.synchronizedCollection(m_objDMSVector.subList(m_nDirectionalMovementPeriod,m_objDIPluseVector.size()-1));

          // The comparator is built with mode 4001 and orders the float arrays for max and min.
          TickComparator  tc = new TickComparator(4001);
          float[]  maxdex1  = (((float[])Collections.max(objNewData,tc)));
          float[] maxdex2  = (((float[])Collections.max(objNewData2,tc)));
          float[] maxdex3  = (((float[])Collections.max(objNewData3,tc)));

          Collection objNewData4 = Collections.synchronizedCollection(m_objDIPluseVector.subList(m_nDIPlusePeriod,m_objDIPluseVector.size()-1));
          Collection objNewData5 = Collections.synchronizedCollection(m_objDIMinusVector.subList(m_nDIMinusPeriod,m_objDIPluseVector.size()-1));
          Collection objNewData6 = Collections.synchronizedCollection(m_objDMSVector.subList(m_nDirectionalMovementPeriod,m_objDIPluseVector.size()-1));

          float[]  mindex1  = (((float[])Collections.min(objNewData4,tc)));
          float[] mindex2  = (((float[])Collections.min(objNewData5,tc)));
          float[] mindex3  = (((float[])Collections.min(objNewData6,tc)));

          float maxValue1 = maxdex1[0];
          float maxValue2 = maxdex2[0];
          float maxValue3 = maxdex3[0];
          float minValue1 = mindex1[0];
          float minValue2 = mindex2[0];
          float minValue3 = mindex3[0];
          // Takes the largest of the three maxima and the smallest of the three minima; e.g.
          // maxima 40, 35 and 62 give 62.
          if(maxValue1 < maxValue2) maxValue1 = maxValue2;
          if(maxValue1 < maxValue3) maxValue1 = maxValue3;

          if(minValue1 > minValue2) minValue1 = minValue2;
          if(minValue1 > minValue3) minValue1 = minValue3;

          // The combined range is published to the main frame and also stored in this object's
          // shared max and min.
          m_objMainFrameClass.m_nDirectionMovementPlotterMax  = maxValue1;
          m_objMainFrameClass.m_nDirectionMovementPlotterMin = minValue1;

           m_nDirectionalMovementMax = maxValue1;
           m_nDirectionalMovementMin = minValue1;
       }

       public float getIndicatorMax(){
            return m_nDirectionalMovementMax;
       }
        public int getChartType(){
           // An overlay reports chart type 0 and leaves drawing styles to draw.
           if(m_nStudyORIndicator == 1)
              return m_nChartTemplateType ;
           else
               return 0;
           }

        public int getYAxisData(){
           // An overlay reports Y-axis mode 0.
           if(m_nStudyORIndicator == 1)
                return m_nYAxisData ;
           else
                return 0;
        }

         public float getIndicatorMin(){
                return m_nDirectionalMovementMin;
       }

    /**
     * A color equal to the chart background is swapped for the contrast color, so a line is not
     * drawn invisibly.
     */
    public Color checkForBestVisibleColor(Color m_objColorTemp){
        Color m_objColorsTemp;
        if(m_objColorTemp.equals(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor)){
            m_objColorsTemp = m_objMainFrameClass.m_objChartSetting.m_objContrastColor;
         }else{
             m_objColorsTemp = m_objColorTemp;
         }
        return m_objColorsTemp;
    }
     /**
      * Returns the value, at index nIndex-1, of whichever line lies closest to nValue; ties prefer
      * DI+, then DI-, ADX and DI. E.g. values 25, 10, 31 and 43 with nValue 28 give distances 3,
      * 18, 3 and 15, so DI+ and its 25 win.
      */
     public float getNearestLocation(int nIndex, float nValue){

        // nIndex must be at least 1 and within every series, because all four are read before any
        // comparison.
        float nDiffDIPluse =  m_objDIPluseVector.get(nIndex-1)[0]-nValue;
        float nDiffDIMinus =  m_objDIMinusVector.get(nIndex-1)[0]-nValue;
        float nDiffADX =  m_objDirectionalMovementVector.get(nIndex-1)[0]-nValue;
        float nDiffDI =  m_objDMSVector.get(nIndex-1)[0]-nValue;
        float min =  Math.min(Math.abs(nDiffDIPluse),Math.min(Math.abs(nDiffDIMinus),Math.min(Math.abs(nDiffADX ),Math.abs(nDiffDI))));
       if(min == Math.abs(nDiffDIPluse))
             return nValue+nDiffDIPluse;
        else if(min == Math.abs(nDiffDIMinus))
             return nValue+nDiffDIMinus;
        else if(min == Math.abs(nDiffADX))
             return nValue+nDiffADX;
        else
             return nValue+nDiffDI;

     }

    public void setMethodType(int nMethodType, int nCaseType){
        if(m_nStudyORIndicator == 1){
        // Case 0 changes the chart type and refreshes the config frame; in a study, case 1 creates
        // another indicator chosen by its index in the price-indicator hash, and index 0 does
        // nothing.
        if(nCaseType==0) {
        m_nChartTemplateType=GeneralMethods.setChartType(nMethodType);
        GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),getIndicatorClassName(),m_objPlotter,this);
        m_objPlotter .setNewPlotterMinMax();
        m_objPlotter.start(); }
        else if (nCaseType==1){
            if(nMethodType == 0)
                 return;
            String strIndicatorClassName = String.valueOf( m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nMethodType)));
            m_objMainFrameClass.createIndicator(strIndicatorClassName,m_objPlotter);
       }
        }else{

            // In an overlay, case 0 also copies the new type into the previous type, and case 1
            // marks the cache stale and lets the plotter recompute.
            if(nCaseType==0)
            {
                m_nChartTemplateType  = GeneralMethods.setChartType(nMethodType);
                m_nPrevChartTemplateType = m_nChartTemplateType;
                GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(),m_objPlotter,this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            }
        else if(nCaseType == 1)
             {
               m_bSaveVector = true;
                m_objPlotter.setIndicatorMaxMin(this);
                m_objPlotter.start();
             }
          }
        // Case 9 applies in either mode and sets the point size to 2n+2; e.g. n = 3 gives 8.
        if(nCaseType == 9){
                  m_nPointChartSize = ((nMethodType + nMethodType) + 2);
                  m_objPlotter.start();
            }

    }

   public void setComputeFlag(boolean m_bSaveVector0) {
       // Only an overlay accepts the flag; a study's cache is driven by setPeriod and
       // computeCoordinates.
       if(m_nStudyORIndicator == 0)
            this.m_bSaveVector = m_bSaveVector0;
     }

     public String[] getOperandNamesList() {
         // The names follow the output codes in getOperandDataIndexsList by position.
         if(m_nStudyORIndicator == 1)
              return new String[] {"DI+","DI-","DI","ADX" } ;
         else
              return new String[] {"DI+[I]","DI-[I]","DI[I]","ADX[I]" } ;
    }

     public int[] getOperandDataIndexsList() {
        // Maps the operand names to getValue output codes: DI+ is 0, DI- is 1, DI is 3 and ADX is
        // 2.
        return  new int[] {0,1,3,2};
     }

     public String getIndicatorPeriodString(int output){
        // Outputs 0 and 1 give the DI+ and DI- periods, 2 gives m_nDirectionalMovementPeriod, and
        // any other value gives the ADX period.
        if(output==0)
                  return "["+m_nDIPlusePeriod+"]";
         else if(output == 1)
                  return "["+m_nDIMinusPeriod+"]";
          else if(output == 2)
                  return "["+m_nDirectionalMovementPeriod+"]";
         else
                  return "["+m_nADXPeriod+"]";
     }

     public float getValue (int nIndex,int output){
       // Each output code reads its own series and checks its own bounds; an index out of range,
       // or an unknown code, returns the default Y value.
       if(nIndex>=0 && nIndex<= m_objDIPluseVector.size()-1 && output==0)
         return  m_objDIPluseVector.elementAt(nIndex)[output];
       else  if(nIndex >=0 &&  nIndex<=m_objDIMinusVector.size()-1 && output == 1)
             return m_objDIMinusVector.elementAt(nIndex)[0];
       else  if(nIndex >=0 &&  nIndex<=m_objDMSVector.size()-1 && output == 3)
             return m_objDMSVector.elementAt(nIndex)[output-3];
       else  if(nIndex >=0 &&  nIndex<=m_objDirectionalMovementVector.size()-1 && output == 2)
             return m_objDirectionalMovementVector.elementAt(nIndex)[0];
        else
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;

     }

     public int getCount(){
         // A study always counts as 0, and so does an overlay whose name equals toString();
         // otherwise the digits after the prefix are parsed, e.g. "DirectionalMovement[I]3" gives
         // 3, and a non-numeric suffix throws NumberFormatException.
         if(m_nStudyORIndicator == 1)
             return 0;
         if(this.toString().equalsIgnoreCase(m_strIndicatorName))
             return 0;
         return Integer.valueOf(m_strIndicatorName.substring(this.toString().length(),m_strIndicatorName.length()));
     }


     public String getIndicatorName(){
         if(m_nStudyORIndicator == 1)
               return this.toString();
         else
               return m_strIndicatorName;
     }


    public float getValue(int nIndex,int output,int nOffset,int nVisibleCount){
        // Reads index nIndex+nOffset of the series chosen by output, using the same codes as the
        // two-argument getValue; nVisibleCount is not read, and a miss returns the default Y
        // value.
        if(nIndex>=0 && (nIndex+nOffset) <=m_objDIPluseVector.size()-1 && nIndex<=m_objDIPluseVector.size()-1 && m_objDIPluseVector.size() == m_objDIPluseVector.size() && output==0)
          return m_objDIPluseVector.get(nIndex+nOffset)[0];
        else  if(nIndex>=0 && (nIndex+nOffset) <=m_objDIMinusVector.size()-1 && nIndex<=m_objDIMinusVector.size()-1 && m_objDIMinusVector.size() == m_objDIMinusVector.size() && output==1)
          return m_objDIMinusVector.get(nIndex+nOffset)[0];
        else  if(nIndex>=0 && (nIndex+nOffset) <=m_objDMSVector.size()-1 && nIndex<=m_objDMSVector.size()-1 && m_objDMSVector.size() == m_objDMSVector.size() && output==3)
          return m_objDMSVector.get(nIndex+nOffset)[0];
        else  if(nIndex>=0 && (nIndex+nOffset) <=m_objDirectionalMovementVector.size()-1 && nIndex<=m_objDirectionalMovementVector.size()-1 && m_objDirectionalMovementVector.size() == m_objDirectionalMovementVector.size() && output==2)
          return m_objDirectionalMovementVector.get(nIndex+nOffset)[0];
        else
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }


     public void createSupportIndicators( GeneralizeConfigFrame m_objGeneralizeConfigFrame){

          // Registers the DI+, DI- and ADX helpers with the plotter, in the first support list for
          // an overlay and the second for a study, and gives each a config entry holding a copy of
          // the plotter's indicator list.
          GeneralConfigFrameClass m_objGeneralConfigFrameClass = new GeneralConfigFrameClass();
          m_objGeneralConfigFrameClass.m_objIndicator = this.m_objDIPluse;
          m_objGeneralConfigFrameClass.m_objPlotter = m_objPlotter;
          if(m_nStudyORIndicator == 0)
            m_objPlotter.m_objSupportIndicatorsVector.add(this.m_objDIPluse);
        else
            m_objPlotter.m_objSupportIndicatorsVector2.add(this.m_objDIPluse);

          m_objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector)m_objPlotter.m_objIndicatorConfigListVector.clone();
          m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("",m_objGeneralConfigFrameClass);


          GeneralConfigFrameClass m_objGeneralConfigFrameClass2 = new GeneralConfigFrameClass();
          m_objGeneralConfigFrameClass2.m_objIndicator = this.m_objDIMinus;
          m_objGeneralConfigFrameClass2.m_objPlotter = m_objPlotter;
         if(m_nStudyORIndicator == 0)
            m_objPlotter.m_objSupportIndicatorsVector.add(this.m_objDIMinus);
        else
            m_objPlotter.m_objSupportIndicatorsVector2.add(this.m_objDIMinus);

          m_objGeneralConfigFrameClass2.m_objIndicatorConfigListVector = (Vector)m_objPlotter.m_objIndicatorConfigListVector.clone();
          m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("",m_objGeneralConfigFrameClass2);


          GeneralConfigFrameClass m_objGeneralConfigFrameClass3 = new GeneralConfigFrameClass();
          m_objGeneralConfigFrameClass3.m_objIndicator = this.m_objADXIndicator;
          m_objGeneralConfigFrameClass3.m_objPlotter = m_objPlotter;
          if(m_nStudyORIndicator == 0)
            m_objPlotter.m_objSupportIndicatorsVector.add(this.m_objADXIndicator);
        else
            m_objPlotter.m_objSupportIndicatorsVector2.add(this.m_objADXIndicator);

          m_objGeneralConfigFrameClass3.m_objIndicatorConfigListVector = (Vector)m_objPlotter.m_objIndicatorConfigListVector.clone();
          m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("",m_objGeneralConfigFrameClass3);

      }

     public GeneralConfigFrameInterface getMainIndicator(){
         // The main indicator is this object itself, which ties the three helpers back to it.
         return this;
     }

     public void clearAllVector(){

        // Empties all six series in place; the smoothed state and the m_nDiff fields keep their
        // values until the next full pass.
        if(m_objDirectionalMovementVector != null)
           m_objDirectionalMovementVector.clear();
        if(m_objDIPluseVector != null)
           m_objDIPluseVector.clear();
        if(m_objDIMinusVector!= null)
           m_objDIMinusVector.clear();
        if(m_objDMSVector!= null)
           m_objDMSVector.clear();
        if(m_objDMVector!= null)
           m_objDMVector .clear();
        if(m_objDXVector!= null)
           m_objDXVector.clear();

     }

     public float[] getPeriodArray(){
         // Reports only the DI period, as a one-element array.
         float[] m_objData5 = new float[1];
         m_objData5[0] = m_nDirectionalMovementPeriod;
         return m_objData5;
     }

     public void setCheckFlag(boolean m_bDefaultValues0,int nID){
       // Only ID 100 writes defaults: this line's and the DI+ and DI- settings go under the
       // "DirectionalMovement" prefix, and the ADX settings under "ADX".
       if(nID == 100){

            m_bDefaultValues=m_bDefaultValues0;

            String [] strArray = {"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Period","Chart Type","SetDefault","Point Size","+DIUptrend Color","+DIDowntrend Color","+DIWidth","+DIDash0","+DIDash1","+DIChart Type","+DISetDefault","+DIPoint Size","-DIUptrend Color","-DIDowntrend Color","-DIWidth","-DIDash0","-DIDash1","-DIChart Type","-DISetDefault","-DIPoint Size"};
            Object [] objArray = {this.m_objUpTrendColor,this.m_objDownTrendColor,this.m_nLineWidth,this.m_objDashPattern[0],this.m_objDashPattern[1],this.m_nDirectionalMovementPeriod,this.m_nChartTemplateType ,this.m_bDefaultValues,this.m_nPointChartSize,this.m_objDIPluse.m_objUpTrendColor,this.m_objDIPluse.m_objDownTrendColor,this.m_objDIPluse.m_nLineWidth,this.m_objDIPluse.m_objDashPattern[0],this.m_objDIPluse.m_objDashPattern[1],this.m_objDIPluse.m_nChartTemplateType ,this.m_objDIPluse.m_bDefaultValues,this.m_objDIPluse.m_nPointChartSize,this.m_objDIMinus.m_objUpTrendColor,this.m_objDIMinus.m_objDownTrendColor,this.m_objDIMinus.m_nLineWidth,this.m_objDIMinus.m_objDashPattern[0],this.m_objDIMinus.m_objDashPattern[1],this.m_objDIMinus.m_nChartTemplateType,this.m_objDIMinus.m_bDefaultValues,this.m_objDIMinus.m_nPointChartSize};
            String [] strArray2 = {"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Chart Type","SetDefault","Point Size"};
            Object [] objArray2 = {this.m_objADXIndicator.m_objUpTrendColor,this.m_objADXIndicator.m_objDownTrendColor,this.m_objADXIndicator.m_nLineWidth,this.m_objADXIndicator.m_objDashPattern[0],this.m_objADXIndicator.m_objDashPattern[1],this.m_objADXIndicator.m_nChartTemplateType ,this.m_objADXIndicator.m_bDefaultValues,this.m_objADXIndicator.m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass,strArray2,objArray2,"ADX");
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass,strArray,objArray,"DirectionalMovement");
        }

    }

     public boolean getCheckFlag(int nID){
            // The ID is not read; the stored set-default flag is returned.
            return m_bDefaultValues;
    }

    public int getChartTemplateType(){
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int type) {
        m_nPrevChartTemplateType = type;
    }

    public int getPreviousChartTemplateType() {
        // Type 7 reports the remembered previous type instead of itself.
        if (m_nChartTemplateType != 7) {
            return m_nChartTemplateType;
        } else {
            return m_nPrevChartTemplateType;
        }
    }


    /* return whether it is used as study or indicator.
     */
    public int getStudyOrIndicatorType() {
        // 1 for a study and 0 for an overlay, as set by the constructors or a loaded template.
        return m_nStudyORIndicator;
    }

    /* return type of study or indicator.
     */
    public int getActualTypeOfStudyOrIndicator() {
        // Maps the mode to type codes: 1 for a study and 3 for an overlay.
        if (m_nStudyORIndicator == 1) {
            return 1;
        } else {
            return 3;
        }
    }

    /**
     * Returns the particular value for DateTime and the DateTime period
     * @return always 0
     */
    public float getValueForPivotpointIntraDay(int tickCount,int n) {
        // The arguments are not read, and the result is 0.
        return 0;
    }
    public String getIndicatorString(){
        // Joins every name in the main frame's price-indicator hash with '~', leaving a trailing
        // '~', in the same way as getComponentsList.
        String strStudyCol = "";
        for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++){
            strStudyCol+=String.valueOf( m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
        }
        return strStudyCol;
    }
}
