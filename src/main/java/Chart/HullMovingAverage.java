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
 * One object covers both roles: chart indicator, config-frame target and popup action listener.
 * The popup menus built in createPopUpMenu receive this object, and the configure command they
 * name is handled in actionPerformed.
 */
class HullMovingAverage implements Indicator, GeneralConfigFrameInterface, ActionListener, StudyOrIndicator {

    /**
     * The min/max range of the values produced by the most recent stage. Each WMA stage reseeds
     * both from the last row of its own input, so after a full pass they cover only the final HMA
     * values and the last difference value. In indicator mode, setIndicatorMaxMinValue may
     * overwrite them, and draw hands them to the chart generator.
     */
    private float m_nHMAMin = 0.00f;
    private float m_nHMAMax = 0.00f;
    /**
     * Loaded from properties with blue as the fallback for both. getIndicatorsColor returns them
     * in slots 0 and 1, and setColor reads them back from the same two slots.
     */
    private Color m_objUpTrendColor, m_objDownTrendColor;
    private float m_nLineWidth;
    /**
     * Rebuilt from m_nLineWidth and m_objDashPattern by the constructor, loadTemplateObject,
     * setIndicatorStroke and setWidthAndStyle. A change to either field shows only after one of
     * these runs.
     */
    private BasicStroke m_objLineStyle;   
    /**
     * Read by index 0 and 1 when saving, when building the component list and in setCheckFlag, so
     * any array stored here needs at least two entries.
     */
    private float[] m_objDashPattern;
    /**
     * Set by setGeneralConfigPanel or showPopMenu, or created in computeCoordinates when the
     * offset shift needs it. Most drawing and configuration methods dereference it without a null
     * check.
     */
    private Plotter m_objPlotter;
    /**
     * Read from properties (default 2), reset to 2 by loadTemplateObject, and exposed through
     * getType and setCheckFlag. The calculation stages do not read it.
     */
    private int m_nHMAType;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    /**
     * The vertical scale used by indicator-mode drawing. setLTPMin and setLTPMax set it, and
     * loadTemplateObject resets it to 0.
     */
    private float m_nLTPMin, m_nLTPMax;
    private TGraph m_objMainFrameClass;
    /**
     * HMA period is the window of the final smoothing. WMA period one is the window of the doubled
     * average, and WMA period two is the window of the average that is subtracted. The defaults 8,
     * 16 and 4 are half of 16, 16, and the square root of 16.
     */
    private int m_nHMAPeriod, m_nWMAPeriodOne, m_nWMAPeriodTwo;
    /**
     * The number of bars the drawn series is shifted to the right. When it is 1 or more, draw and
     * both getValue methods read m_objHMAOffSetVector instead of the plain result.
     */
    int m_nHMAOffsetPeriod = 0;
    /**
     * Each intermediate vector holds one single-element float[] per bar. Its stage replaces it
     * with a new Vector instead of refilling the old one, so a reference taken before a recompute
     * keeps the old contents.
     */
    private Vector m_objWMAEightReturnValuesVector = new Vector(0);
    private Vector m_objWMASixteenReturnValuesVector = new Vector(0);
    private Vector m_objMMAReturnValuesVector = new Vector(0);
    /**
     * The result vector is built aligned with the input: leading placeholders first, then one
     * value per bar from the first full window on. The offset vector is the same data with extra
     * leading placeholders.
     */
    private Vector m_objHMAReturnValuesVector = new Vector(0), m_objHMAOffSetVector=new Vector(0);   
    /**
     * The first visible bar index, recorded by draw. getArray and the four-argument getValue add
     * it to the screen position.
     */
    private int m_nNewStartIndex = 0;
    /**
     * Starts true, so the first compute call runs the whole pipeline. The period and price setters
     * set it again, and it is cleared only after a pipeline run that reached the final stage.
     */
    private boolean m_bSetCalcPeriod = true;
    /**
     * Five slots exist, but only slots 0 and 1 are ever filled, by getIndicatorsColor.
     */
    private Color[] m_objColor = new Color[5];
    private ChartGenerator m_objChartGenerator;
    /**
     * m_nOHLCIndex selects the price: 0 close/LTP, 1 open, 2 high, 3 low. It picks a Tick field
     * and also a column of float[] rows. m_nOHLCIndex1 is never reassigned, so the final stage
     * always reads column 0 of the one-value difference rows.
     */
    private int m_nOHLCIndex = 0, m_nOHLCIndex1 = 0;
    /**
     * Only assigned in indicator mode. getCount parses its numeric suffix, and
     * getIndicatorClassName appends the period to it.
     */
    private String m_strIndicatorName = "";
    /**
     * The previous type remembers the last visible chart type, so getPreviousChartTemplateType can
     * report it while the current type is INVISIBLE_CHART.
     */
    private int m_nChartTemplateType, m_nPrevChartTemplateType;
    /**
     * Mirrors the "HullMovingAverage_SetDefault" property. getComponentsList reloads it from
     * there, and setCheckFlag writes it back.
     */
    private boolean m_bDefaultValues;
    /**
     * m_nYAxisData is fixed at 1 by the constructor and reported only in study mode.
     * m_nPointChartSize is set through setMethodType with flag 9.
     */
    private int m_nYAxisData, m_nPointChartSize;
    /**
     * 1 means this object owns a plotter added through addPlotter and shows "[S]" in toString. 0
     * means it draws inside a plotter that belongs to another chart object.
     */
    int m_nStudyORIndicator = 0;
    /**
     * Shared scratch for the sum of weights 1..P, which is P(P+1)/2. Each stage overwrites it
     * before use: P=8 gives 36, P=16 gives 136, and P=4 gives 10.
     */
    private float m_nDenometer = 0.00f;
    
    /**
     * Scratch for the first-real-value scan. After the scan it holds the first non-placeholder
     * price, or the last row's price if every row is a placeholder.
     */
    float m_nValue;
    
    MovingAverage m_objMovingAverage;
    /**
     * The index of the first row whose price is not the placeholder value, set by each WMA stage's
     * scan. The difference loop and the final stage reuse it to skip leading placeholder rows. If
     * every row is a placeholder, the scan leaves it unchanged.
     */
    int m_nOffSet = 0;

    /**
     * Leaves the main frame, periods, stroke and colours unset until loadTemplateObject parses
     * them. Objects loaded through newInstance, as loadTemplateObject does for other chart
     * objects, need this form.
     */
    public HullMovingAverage() {
        m_nStudyORIndicator = 0;
    }

    /**
     * Reads every setting from "HullMovingAverage_<name>" properties, falling back to the literal
     * default in each call. A non-numeric stored value makes the valueOf parse throw
     * NumberFormatException.
     */
    public HullMovingAverage(TGraph MainFrameParam, Integer StudyORIndicatorParam) {
        m_objMainFrameClass = MainFrameParam;
        // Must come before the getProperty calls below, so that they see the stored values and not
        // only the fallbacks.
        m_objMainFrameClass.loadProperties();
        m_nStudyORIndicator = StudyORIndicatorParam;
        m_nLTPMin = 0.00f;
        m_nLTPMax = 0.00f;
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        m_nYAxisData = 1;

        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("HullMovingAverage_Dash0", String.valueOf(1.00f)));
        m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("HullMovingAverage_Dash1", String.valueOf(1.00f)));

        m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "HullMovingAverage_Uptrend Color", String.valueOf(Color.blue));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "HullMovingAverage_Downtrend Color", String.valueOf(Color.blue));

        m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("HullMovingAverage_Width", String.valueOf(0.70f)));
        // The stroke uses a miter limit of 10 and a dash phase of 0. With the default pattern {1,
        // 1}, it draws 1-unit dashes separated by 1-unit gaps.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.00f, m_objDashPattern, 0.00f);
        m_nHMAPeriod = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("HullMovingAverage_Period", String.valueOf(4)));
        m_nWMAPeriodOne = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("HullMovingAverage_WMAPeriodOne", String.valueOf(8)));
        m_nWMAPeriodTwo = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("HullMovingAverage_WMAPeriodTwo", String.valueOf(16)));

        m_nHMAType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("HullMovingAverage_Indicator Type", String.valueOf(2)));
        m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("HullMovingAverage_Chart Type", String.valueOf(1)));
        m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("HullMovingAverage_Previous Chart Type", String.valueOf(1)));
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("HullMovingAverage_SetDefault", String.valueOf(false)));
        m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("HullMovingAverage_Point Size", String.valueOf(0)));
         // On Asian charts the stored offset period is ignored and the series is not shifted.
         // loadTemplateObject can still set a shift later.
         if(!m_objMainFrameClass.m_bAsianChartFlag){
          m_nHMAOffsetPeriod=Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("HullMovingAverage_OffsetPeriod",String.valueOf(0)));  
        }
        else{
            m_nHMAOffsetPeriod=0;
        }

        // Only study-mode instances build the popup here. Indicator-mode instances get one when
        // showPopMenu runs.
        if (StudyORIndicatorParam == 1) {
            createPopUpMenu();
        }
    }

    /**
     * Builds an AWT popup or a Swing popup depending on the main frame flag. Exactly one of the
     * two menu fields ends up set by a call, and showPopMenu relies on that to pick which one to
     * show.
     */
    private void createPopUpMenu() {
        if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
            m_objPopupMenu = new IndicatorPopupMenu();

            m_objPopupMenu.initialize("Configure HullMovingAverage", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();

            m_objJPopupMenu.initialize("Configure HullMovingAverage", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }
    }

    public void setChartTemplateType(int TypeParam){
        this.m_nChartTemplateType = TypeParam;
    }

    public void setLTPMin(float LTPMinParam) {
        this.m_nLTPMin = LTPMinParam;
    }

    public void setLTPMax(float LTPMaxParam) {
        this.m_nLTPMax = LTPMaxParam;
    }

    /**
     * Only honoured in indicator mode. A study ignores outside requests and sets its own flag in
     * setPeriod and setMethodType.
     */
    public void setComputeFlag(boolean FlagParam) {
        if (m_nStudyORIndicator == 0) {
            m_bSetCalcPeriod = FlagParam;
        }
    }

    public int getPeriod() {
        return m_nHMAPeriod;
    }

    public int getType() {
        return m_nHMAType;
    }

    @Override
    public String toString() {
        if (m_nStudyORIndicator == 1) {
            return "HullMovingAverage[S]";
        } else {
            return "HullMovingAverage";
        }
    }

    /**
     * The float[] pipeline runs the doubled first-period WMA, then the second-period WMA,
     * subtracts the two per bar into m_objMMAReturnValuesVector, and smooths the difference with
     * computeWeightedMovingAverageCoordinatesFinal. The Graphics, size and index arguments are
     * passed along, but no stage reads them. Null or empty data empties all four vectors.
     */
    private void computeHMACoordinates(Graphics GraphicsParam, Vector DataPointsParam, int WidthParam, int HeightParam, int NewStartIndexParam, int EndIndexParam, int PeriodParam, float PxParam, float PyParam) {

        if ((DataPointsParam != null && DataPointsParam.size() > 0) && !DataPointsParam.isEmpty()) {
           
            
            m_nHMAMax = ((float[]) DataPointsParam.elementAt(DataPointsParam.size() - 1))[m_nOHLCIndex];  // to Find MAX Value
            m_nHMAMin = ((float[]) DataPointsParam.elementAt(DataPointsParam.size() - 1))[m_nOHLCIndex];  // to Find MIN Value
            
            // Both WMA stages must finish before the subtraction. Each stage's scan also sets
            // m_nOffSet again from the same data, and the loop below and the final stage depend on
            // that value.
            computeWeightedMovingAverageCoordinatesEightPeriod(GraphicsParam, DataPointsParam, WidthParam, HeightParam, NewStartIndexParam, EndIndexParam, m_nWMAPeriodOne, PxParam, PyParam);
            computeWeightedMovingAverageCoordinates16Period(GraphicsParam, DataPointsParam, WidthParam, HeightParam, NewStartIndexParam, EndIndexParam, m_nWMAPeriodTwo, PxParam, PyParam);

            float ValuesOfWMA = 0.00f;
            m_objMMAReturnValuesVector.clear();
            m_objMMAReturnValuesVector = null;
            // Capacity is 1.2 times the row count, grown in steps of 0.2 times it: 100 rows give
            // capacity 120 and increment 20. For fewer than 3 rows the increment rounds to 0, and
            // the Vector then doubles when it grows.
            m_objMMAReturnValuesVector = new Vector(Math.round(DataPointsParam.size() * 1.2f), Math.round(DataPointsParam.size() * 0.2f));
            // The difference series starts with one placeholder per leading placeholder row, so
            // it stays aligned index for index with the data.
            for (int count = 0; count < m_nOffSet; count++) {
                m_objMMAReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            }

            // Both WMA series hold size - offset entries: one seed, P-2 partial entries and
            // size-offset-P+1 full ones. For 20 rows, offset 0 and P=8 that is 1+6+13 = 20, so one
            // index addresses matching bars in both.
            for (int count = 0; count < DataPointsParam.size() - m_nOffSet; count++) {
                // A stage empties its vector when there are fewer rows than offset plus period.
                // Returning here leaves the HMA vector as it was and m_bSetCalcPeriod unchanged.
                if ((m_objWMAEightReturnValuesVector.size() == 0) || (m_objWMAEightReturnValuesVector == null) ||
                        (m_objWMASixteenReturnValuesVector.size()==0) || (m_objWMASixteenReturnValuesVector==null)){
                    return;
                }
                // the first-period values are already doubled
                ValuesOfWMA = ((float[]) m_objWMAEightReturnValuesVector.elementAt(count))[0] - ((float[]) m_objWMASixteenReturnValuesVector.elementAt(count))[0];
                
                m_objMMAReturnValuesVector.add(new float[]{ValuesOfWMA});
            }
            // The difference vector begins with m_nOffSet placeholders, so the final stage's
            // windows, which start at m_nOffSet, cover only real differences.
            computeWeightedMovingAverageCoordinatesFinal(GraphicsParam, m_objMMAReturnValuesVector, WidthParam, HeightParam, NewStartIndexParam, EndIndexParam, m_nHMAPeriod, PxParam, PyParam);
            // Cleared only when the final stage has been reached. The early return above keeps the
            // flag set, so the next call tries again.
            m_bSetCalcPeriod = false;
        } else {
            m_objHMAReturnValuesVector.clear();
            m_objWMAEightReturnValuesVector.clear();
            m_objWMASixteenReturnValuesVector.clear();
            m_objMMAReturnValuesVector.clear();
        }
    }

    /**
     * Runs only in indicator mode. A study computes through the Tick-based computeCoordinates,
     * which setPeriod and setMethodType call.
     */
    public synchronized void computeCoordinates(Graphics GraphicsParam, Vector dataPointsParam, int WidthParam, int HeightParam, int NewStartIndexParam, int EndIndexParam, int PeriodParam, float PxParam, float PyParam, int HMATypeParam, Vector<Tick> HLC) {
        if (m_nStudyORIndicator == 0) {
            // With too few rows the result is emptied, so getValue returns the placeholder value
            // and getArray returns an empty pair.
            if (dataPointsParam.size() < m_nHMAPeriod||dataPointsParam.size()<m_nHMAOffsetPeriod) {
                m_objHMAReturnValuesVector.clear();
                return;
            }

            // Recomputes only when the result is stale or empty. Otherwise the cached vector,
            // which computeLastTick keeps current, is reused.
            if ((m_bSetCalcPeriod || m_objHMAReturnValuesVector.isEmpty()) || m_objHMAReturnValuesVector == null) {
                computeHMACoordinates(GraphicsParam, dataPointsParam, WidthParam, HeightParam, 0, dataPointsParam.size(), PeriodParam, PxParam, PyParam);
               }
            // The shifted copy is rebuilt from scratch on every call, even when the HMA vector
            // itself was cached.
            if(m_nHMAOffsetPeriod >=1){
                if(!m_objHMAReturnValuesVector.isEmpty()){
                   if (m_objPlotter == null) {
                   m_objPlotter = new Plotter(m_objMainFrameClass, this, m_objMainFrameClass.m_objNumberFormat);
                  }    
                  // Passes the main frame the shift plus the plotter's own offset. This happens
                  // only when there is a result to shift.
                  m_objMainFrameClass.setOffset(m_nHMAOffsetPeriod + m_objPlotter.getPlotterOffset());   
                }
                 // The result's first HMA-period-minus-one entries are placeholders, so copying
                 // starts after them, and the copy gets offsetPeriod extra placeholders in front.
                 // For 10 results, P=4 and offset 2, the copy has 12 entries: 5 placeholders, then
                 // results 3..9, so copy index j holds result j-2.
                 int index = m_nHMAPeriod - 1;
                 m_objHMAOffSetVector.clear();
                 for (int count = 0; count < m_objHMAReturnValuesVector.size() + m_nHMAOffsetPeriod; count++) {
                if (count < m_nHMAOffsetPeriod + m_nHMAPeriod - 1) {
                m_objHMAOffSetVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                      } else {
                m_objHMAOffSetVector.add(m_objHMAReturnValuesVector.get(index));
                index++;
                    }
                }  
            }
        }
    }

    /**
     * Records the visible start index for later value lookups, then draws either the plain result
     * or the shifted copy. The choice between drawing paths depends on mode, on the highlight flag
     * and on whether a shift is set.
     */
    public synchronized void draw(Graphics GraphicsParam, Vector DataPointsParam, int WidthParam, int HeightParam, int NewStartIndexParam, int EndIndexParam, int PeriodParam, float PxParam, float PyParam, int HighlightFlagParam) {
        m_nNewStartIndex = NewStartIndexParam;

        // Drawing is skipped only when both the data and the cached result are shorter than the
        // HMA period. A long enough cached result still draws over short data.
        if (DataPointsParam.size() < m_nHMAPeriod) {
            if (m_objHMAReturnValuesVector.size() < m_nHMAPeriod) {
                return;
            }
        }
        
        // A study scales to its own plotter's global max/min. Indicator mode scales to the LTP
        // range supplied by the owning chart.
        if (m_nStudyORIndicator == 1) {      
          if(m_nHMAOffsetPeriod < 1){
              m_objChartGenerator.generateChart(GraphicsParam, m_objHMAReturnValuesVector, WidthParam, HeightParam, NewStartIndexParam, EndIndexParam, PxParam, PyParam, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter,m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle,m_nPointChartSize);  
           }
          else {
              // The shifted path also gets the offset period, so the generator can place points
              // past the last real bar.
              m_objChartGenerator.drawDataShiftingInFuture(GraphicsParam, m_objHMAOffSetVector, WidthParam, HeightParam, NewStartIndexParam, EndIndexParam, PxParam, PyParam, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter,m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, false,m_nHMAMax,m_nHMAMin,0,m_nPointChartSize,m_nHMAOffsetPeriod);
           
          }
        } else {
        
        // HighlightFlagParam 0 draws in the highlight colour used when the indicator is marked for
        // deletion.
        if (HighlightFlagParam == 0) {
            if(m_nHMAOffsetPeriod <1){
                 m_objChartGenerator.generateChart(GraphicsParam, m_objHMAReturnValuesVector, WidthParam, HeightParam, NewStartIndexParam, EndIndexParam, PxParam, PyParam, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objLineStyle,true, m_nHMAMax,m_nHMAMin, 0,m_nPointChartSize);  
             }
            else {
                 m_objChartGenerator.drawDataShiftingInFuture(GraphicsParam, m_objHMAOffSetVector, WidthParam, HeightParam, NewStartIndexParam, EndIndexParam, PxParam, PyParam, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objLineStyle,true, m_nHMAMax,m_nHMAMin, 0,m_nPointChartSize,m_nHMAOffsetPeriod);
              }
        } else {
             // The normal path draws with the up-trend and down-trend colours, where the highlight
             // branch uses one highlight colour for both.
             if(m_nHMAOffsetPeriod < 1){
               // The max and the min arguments are given m_nHMAMax and m_nHMAMin here, as in the
               // highlight branch.
               m_objChartGenerator.generateChart(GraphicsParam, m_objHMAReturnValuesVector, WidthParam, HeightParam, NewStartIndexParam, EndIndexParam, PxParam, PyParam, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter,m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle,true,m_nHMAMax,m_nHMAMin,0,m_nPointChartSize);
             }
                else {
              m_objChartGenerator.drawDataShiftingInFuture(GraphicsParam, m_objHMAOffSetVector, WidthParam, HeightParam, NewStartIndexParam, EndIndexParam, PxParam, PyParam, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter,m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle,true,m_nHMAMax,m_nHMAMin,0,m_nPointChartSize,m_nHMAOffsetPeriod);
               }
            }
        }
    }

 /**
  * The screen position xPos is turned into a data index by adding the start index recorded by
  * draw. Out of range, the returned array still has two slots, both null. A study returns null
  * instead.
  */
 public String[] getArray(int xPos) {
        String[] HMAValueStringArray = new String[2];
        if (m_nStudyORIndicator == 0) {
            if ((xPos >= 0) && (xPos + m_nNewStartIndex <= m_objHMAReturnValuesVector.size() - 1)) {
                HMAValueStringArray[0] = getIndicatorClassName();
                HMAValueStringArray[1] = m_objPlotter.m_objNumberFormat.format(((float[]) m_objHMAReturnValuesVector.elementAt(xPos + m_nNewStartIndex))[0]);      
            }
            return HMAValueStringArray;
        } else {
            return null;
        }
    }


    /**
     * Field order must match the parse order in loadTemplateObject. Indicator mode starts with
     * "#|1|" and a study with "@#|". The optional fields come last, so that shorter strings still
     * load.
     */
    public String saveConfigurationString() {
        String HullMovingAverageStringToBeReturned = "";
        String Period = String.valueOf(m_nHMAPeriod);
        String WMAOnePeriod = String.valueOf(m_nWMAPeriodOne);
        String WMATwoPeriod = String.valueOf(m_nWMAPeriodTwo);
        String WidthString = String.valueOf(m_nLineWidth);
        String LineStylePatternZeroString = String.valueOf(m_objDashPattern[0]);
        String LineStylePatternOneString = String.valueOf(m_objDashPattern[1]);
        String UpTrendColorString = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String DownTrendColorString = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        // The plotter's share of the centre panel height, as a percentage: a 150-pixel plotter in
        // a 600-pixel panel saves 25.0. loadTemplateObject passes it back to addPlotter.
        String HeightOfThePlotter = String.valueOf((float) (((float) m_objPlotter.getHeight() / (float) m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100.00f));
        String StudyIndicatorType = String.valueOf(m_nStudyORIndicator);
        String OffsetPeriod=String.valueOf(m_nHMAOffsetPeriod);

        if (m_nStudyORIndicator == 0) {
            HullMovingAverageStringToBeReturned = "#"
                    + "|" + String.valueOf(1)
                    + "|" + this.getClass().getName()
                    + "|" + Period
                    + "|" + WMAOnePeriod
                    + "|" + WMATwoPeriod
                    + "|" + WidthString
                    + "|" + LineStylePatternZeroString
                    + "|" + LineStylePatternOneString
                    + "|" + UpTrendColorString
                    + "|" + DownTrendColorString
                    + "|" + m_nOHLCIndex
                    + "|" + m_nChartTemplateType
                    + "|" + m_nPrevChartTemplateType
                    + "|" + m_objPlotter.getHideUnhideIndicatorOnOff()
                    + "|" + HeightOfThePlotter
                    + "|" + StudyIndicatorType
                    + "|" + m_nPointChartSize
                    + "|" + OffsetPeriod;
        } else {
            HullMovingAverageStringToBeReturned = "@#"
                    + "|" + this.getClass().getName()
                    + "|" + Period
                    + "|" + WMAOnePeriod
                    + "|" + WMATwoPeriod
                    + "|" + WidthString
                    + "|" + LineStylePatternZeroString
                    + "|" + LineStylePatternOneString
                    + "|" + UpTrendColorString
                    + "|" + DownTrendColorString
                    + "|" + m_nOHLCIndex
                    + "|" + m_nChartTemplateType
                    + "|" + m_nPrevChartTemplateType
                    + "|" + m_objPlotter.getHideUnhideIndicatorOnOff()
                    + "|" + HeightOfThePlotter
                    + "|" + StudyIndicatorType
                    + "|" + m_nPointChartSize
                    + "|" + OffsetPeriod;
        }

        return HullMovingAverageStringToBeReturned;
    }

    /**
     * Parses the string written by saveConfigurationString, in the same order, with the trailing
     * fields optional. A study also rebuilds its own plotter together with the tools and chart
     * objects stored after it. The display table is built once per main frame, and another is
     * added when m_bAddTable is set.
     */
    public void loadTemplateObject(String TemplateStringParam, TGraph MainFramePointerParam) {
        m_objMainFrameClass = MainFramePointerParam;
        if (!m_objMainFrameClass.m_bCheckDisplayTable) {
            m_objMainFrameClass.addTable();
            m_objMainFrameClass.m_objDisplayTable.buildUI();
            m_objMainFrameClass.m_bCheckDisplayTable = true;
        }
        if (m_objMainFrameClass.m_bAddTable) {
            m_objMainFrameClass.addTable();
        }
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);

        // The choice below between the "#" layout and the plain "|" layout uses
        // m_nStudyORIndicator as it stands before parsing. The value read later from the string
        // does not affect this choice.
        StringTokenizer TemplateTokens = new StringTokenizer(TemplateStringParam, "#");
        String ToolDataString = "", IndicatorDataString = "";
        StringTokenizer DataTokens;

        // For a study, the first "#" token is the tool flag, compared with "true" further down,
        // and the second token holds this study's own fields. Later tokens describe the attached
        // objects.
        if (m_nStudyORIndicator == 1) {
            ToolDataString = TemplateTokens.nextToken();
            IndicatorDataString = TemplateTokens.nextToken();
            DataTokens = new StringTokenizer(IndicatorDataString, "|");
        } else {
            // In indicator mode the whole string is split on "|", and its first field is parsed as
            // an integer and discarded. A non-numeric first field throws NumberFormatException.
            DataTokens = new StringTokenizer(TemplateStringParam, "|");
            Integer.parseInt(DataTokens.nextToken());
        }

        // skip the class name
        DataTokens.nextToken();

        // Fields are read in the exact order saveConfigurationString writes them. A missing
        // required field makes nextToken throw NoSuchElementException.
        m_nHMAPeriod = Integer.parseInt(DataTokens.nextToken());
        m_nWMAPeriodOne = Integer.parseInt(DataTokens.nextToken());
        m_nWMAPeriodTwo = Integer.parseInt(DataTokens.nextToken());
        m_nLineWidth = Float.parseFloat(DataTokens.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(DataTokens.nextToken());
        m_objDashPattern[1] = Float.parseFloat(DataTokens.nextToken());

        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.00f, m_objDashPattern, 0.00f);
        String UpTrendColorString = DataTokens.nextToken();
        String DownTrendColorString = DataTokens.nextToken();
        m_objUpTrendColor = GeneralMethods.getColorFromString(UpTrendColorString);
        m_objDownTrendColor = GeneralMethods.getColorFromString(DownTrendColorString);      
        // Each later field is read only if present: the price index defaults to 0 (close) and the
        // chart type to LINE_CHART. The other fields keep their current values.
        if (DataTokens.hasMoreTokens()) {
            m_nOHLCIndex = Integer.parseInt(DataTokens.nextToken());
        } else {
            m_nOHLCIndex = 0;
        }
        if (DataTokens.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt(DataTokens.nextToken());
        } else {
            m_nChartTemplateType = ChartConstants.LINE_CHART;
        }
        if (DataTokens.hasMoreTokens()) {
            m_nPrevChartTemplateType = Integer.parseInt(DataTokens.nextToken());
        }

        String HideOnOff = "";
        if (DataTokens.hasMoreTokens()) {
            HideOnOff = DataTokens.nextToken();
        }

        // -1 marks a missing height. It is passed on to addPlotter unchanged.
        float heightPercentage = -1.00f;
        if (DataTokens.hasMoreTokens()) {
            heightPercentage = Float.parseFloat(DataTokens.nextToken());
        }

        if (DataTokens.hasMoreTokens()) {
            m_nStudyORIndicator = Integer.parseInt(DataTokens.nextToken());
        }

        if (DataTokens.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(DataTokens.nextToken());        
        }
        if(DataTokens.hasMoreTokens()){
            m_nHMAOffsetPeriod=Integer.parseInt(DataTokens.nextToken());
        }

        // The scale and type are not stored in the string. They are reset to 0 and to 2 here.
        m_nLTPMax = 0.00f;
        m_nLTPMin = 0.00f;
        m_nHMAType = 2;

        // Remembers the current chart type as the previous one unless it is invisible, or unless
        // no previous type is recorded yet (0).
        if ((m_nStudyORIndicator == 0) && ((m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) || (m_nPrevChartTemplateType == 0))) {
            m_nPrevChartTemplateType = m_nChartTemplateType;
        }

        // A study registers itself with the main frame and gets a plotter from addPlotter. It then
        // takes the last plotter in the main frame's list as its own, which relies on addPlotter
        // appending it.
        if (m_nStudyORIndicator == 1) {
            createPopUpMenu();

            Indicator studyObjectInterface = this;
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
            m_objMainFrameClass.addPlotter(studyObjectInterface, heightPercentage);
            Plotter mainPlotter = (Plotter) m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            mainPlotter.setConfigFrame(this);
            mainPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(HideOnOff));

            // Each remaining "#" token is one attached object. The first "|" field is a kind code,
            // where 3 marks a tool, and the second is a class name in package Chart.
            while (TemplateTokens.hasMoreTokens()) {

                String SingleTemplate = TemplateTokens.nextToken();
                StringTokenizer SingleToolOrIndicatorToken = new StringTokenizer(SingleTemplate, "|");
                int WhetherToolOrIndicator = Integer.parseInt(SingleToolOrIndicatorToken.nextToken());

                if (WhetherToolOrIndicator == 3) // For Defining The Tool...
                {
                    // Tools are restored only when the first token was "true"; otherwise tool
                    // entries are skipped.
                    if (ToolDataString.equals("true"))                    
                    {                        
                        String nextTemplate = SingleToolOrIndicatorToken.nextToken();
                        try {
                            // A class that is missing, not a Tools, or that fails to parse prints
                            // its stack trace and is skipped. The rest of the template still
                            // loads.
                            Tools objLoadTool = (Tools) Class.forName("Chart." + nextTemplate).newInstance();
                            objLoadTool.loadTemplateObject(SingleTemplate, MainFramePointerParam);
                            mainPlotter.m_objToolsTickListVector.addElement(objLoadTool);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    String NextTemplate = SingleToolOrIndicatorToken.nextToken();
                    try {
                        Indicator objLoadIndicator = (Indicator) Class.forName("Chart." + NextTemplate).newInstance();
                        objLoadIndicator.loadTemplateObject(SingleTemplate, MainFramePointerParam);
                        mainPlotter.m_objIndicatorConfigListVector.add(objLoadIndicator);

                        // Each loaded chart object also gets a config frame entry. Its list is a
                        // clone, taken after the add, so later changes to the plotter's list do
                        // not alter it.
                        GeneralConfigFrameInterface objSelectedIndicator = (GeneralConfigFrameInterface) mainPlotter.m_objIndicatorConfigListVector.elementAt(mainPlotter.m_objIndicatorConfigListVector.size() - 1);
                        String selectedIndicatorNameString = objSelectedIndicator.getIndicatorClassName();
                        GeneralConfigFrameClass obfConfigFrameClass = new GeneralConfigFrameClass();
                        obfConfigFrameClass.m_objIndicator = objSelectedIndicator;
                        obfConfigFrameClass.m_objPlotter = mainPlotter;
                        obfConfigFrameClass.m_objIndicatorConfigListVector = (Vector) mainPlotter.m_objIndicatorConfigListVector.clone();
                        mainPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(selectedIndicatorNameString, obfConfigFrameClass);

                        if (objSelectedIndicator instanceof Indicator) {
                            ((Indicator) objSelectedIndicator).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Rebuilds the stroke from the loaded width and dash values and repaints the new
            // plotter once all attached objects are in place.
            setIndicatorStroke(mainPlotter);
        }
    }

    /**
     * Marks the plotter for a full repaint before asking it to repaint.
     */
    public void setIndicatorStroke(Plotter objPlotterParam) {
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.00f, m_objDashPattern, 0.00f);
        objPlotterParam.setCheckRepaint(1);
        objPlotterParam.repaint();
    }

    public void setGeneralConfigPanel(Plotter PlotterParam) {
        m_objPlotter = PlotterParam;
    }

    /**
     * Keeps the caller's array itself as the dash pattern, so later changes the caller makes to it
     * are seen by saving and by the next stroke rebuild.
     */
    public void setWidthAndStyle(float Width, float[] Style) {
        m_nLineWidth = Width;
        m_objDashPattern = Style;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.00f, m_objDashPattern, 0.00f);
        m_objPlotter.start();
    }

    public float getWidth() {
        return m_nLineWidth;
    }

    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    /**
     * indexFlag 0 to 3 selects which setting to take, and the value is read from the slot of
     * PeriodsArray with that same index: 0 HMA period, 1 first WMA, 2 second WMA, 3 offset period.
     * Any other flag changes nothing but still triggers the recompute.
     */
    public void setPeriod(float[] PeriodsArray, int indexFlag) {         
        if (m_nStudyORIndicator == 1) {
            if (indexFlag == 0) {
                m_nHMAPeriod = (int) PeriodsArray[0];
            } else if (indexFlag == 1) {
                m_nWMAPeriodOne = (int) PeriodsArray[1];
            } else if (indexFlag == 2) {
                m_nWMAPeriodTwo = (int) PeriodsArray[2];
            }else if (indexFlag == 3) {
                m_nHMAOffsetPeriod = (int) PeriodsArray[indexFlag];
            }

            // Every chart object on the study's plotter is flagged, since they may be computed
            // from this study's values. This study is then recomputed at once on the main frame
            // data and handed to the plotter.
            for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                Indicator objIndicatorInterface = (Indicator) ((Indicator) m_objPlotter.m_objIndicatorConfigListVector.get(i));
                objIndicatorInterface.setComputeFlag(true);
            }
            m_bSetCalcPeriod = true;
            Vector returnDrawData = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nHMAPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(returnDrawData);
            m_objPlotter.start();
        } else {
            if (indexFlag == 0) {
                m_nHMAPeriod = (int) PeriodsArray[0];
            } else if (indexFlag == 1) {
                m_nWMAPeriodOne = (int) PeriodsArray[1];
            } else if (indexFlag == 2) {
                m_nWMAPeriodTwo = (int) PeriodsArray[2];
            }else if (indexFlag == 3) {
                m_nHMAOffsetPeriod = (int) PeriodsArray[indexFlag];
            }

            m_bSetCalcPeriod = true;
            // In indicator mode the owning plotter drives the recompute, and
            // setIndicatorMaxMinValue may be called back here with the new range.
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        }
    }

    /**
     * indexFlag is ignored. Slots 0 and 1 always supply the up-trend and down-trend colours.
     */
    public void setColor(Color[] ColorObjectArray, int indexFlag) {
        m_objUpTrendColor = ColorObjectArray[0];
        m_objDownTrendColor = ColorObjectArray[1];
        m_objPlotter.start();
    }

    /**
     * indexFlag selects the setting, and MethodType is the chosen option index. Flag 9 works in
     * both modes, while flags 0, 1 and, for a study, 2 depend on the mode.
     */
    public void setMethodType(int MethodType, int indexFlag) {
        if (indexFlag == 9) {
            // Point size is twice the option index plus 2: option 0 gives 2 and option 3 gives 8.
            m_nPointChartSize = (MethodType + MethodType) + 2;
            m_objPlotter.start();
        } else if (m_nStudyORIndicator == 1) {
            if (indexFlag == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(MethodType);
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (indexFlag == 2) {
                // Option 0 of the indicator list is ignored.
                if (MethodType == 0) {

                    return;
                }

                // Looks the option up in m_objPriceIndicatorHash by its index as a string. This is
                // the same key scheme getComponentsList uses to build the list the option came
                // from.
                m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(MethodType))), m_objPlotter);
            } else if (indexFlag == 1) {
                // A new price field changes every stage's input, so the study and everything on
                // its plotter are recomputed.
                m_nOHLCIndex = MethodType;

                for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                    Indicator objIndicatorInterface = (Indicator) ((Indicator) m_objPlotter.m_objIndicatorConfigListVector.get(i));
                    objIndicatorInterface.setComputeFlag(true);
                }
                m_bSetCalcPeriod = true;
                Vector returnDrawData = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nHMAPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                m_objPlotter.getDataToPlot(returnDrawData);
                m_objPlotter.start();
            }
        } else {
            if (indexFlag == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(MethodType);
                // In indicator mode a chart type chosen through the menu also becomes the
                // remembered previous type.
                m_nPrevChartTemplateType = m_nChartTemplateType;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (indexFlag == 1) {

                m_nOHLCIndex = MethodType;
                m_bSetCalcPeriod = true;
                m_objPlotter.setIndicatorMaxMin(this);
                m_objPlotter.start();
            }
        }
    }

    /**
     * A study always shows the fixed label. In indicator mode the period is appended to the
     * assigned name, so "HullMovingAverage2" with period 4 shows as "HullMovingAverage2[4]".
     */
    public String getIndicatorClassName() {
        if (m_nStudyORIndicator == 1) {
            return "Hull MovingAverage";

        } else {
            return m_strIndicatorName + "[" + String.valueOf(m_nHMAPeriod) + "]";
        }
    }

    public void setIndicatorName(String nameParam) {
        // Ignored for a study, whose name is always the value toString returns.
        if (m_nStudyORIndicator == 0) {
            m_strIndicatorName = nameParam;
        }
    }

    /**
     * Builds the "#"-separated rows that describe this object's config panel. Each row's fields
     * are joined by "|", and option lists are joined by "~". The index that follows each numeric
     * row's code (0, 1, 2, 3) is the indexFlag that setPeriod receives for that field.
     */
    public String getComponentsList() {
        // Despite its name, this holds the position of the current chart type within the
        // "Line~Histogram~..." list below.
        int OHLCIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String ChartTypeComponestList = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        String TotalReturnComponentList = "";
        String ConfigurationString = "";

        // Reloaded from properties on each call, so getCheckFlag reports the stored default.
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("HullMovingAverage_SetDefault", String.valueOf(false)));

        // Keys are the strings "0" up to size-1, each value followed by "~". A key that is missing
        // shows as "null".
        for (int index = 0; index < m_objMainFrameClass.m_objPriceIndicatorHash.size(); index++) {
            TotalReturnComponentList = TotalReturnComponentList + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(index))) + "~";
        }
        String additionalString = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
        ConfigurationString = additionalString + "#"
                + "|" + 5001
                + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Period")
                + "#"
                + "|" + 5003
                + "|" + 1
                + "|" + "0"
                + "|" + m_nHMAPeriod
                + "|" + "1"
                + "|" + 2147483647
                + "|" + m_nLineWidth
                + "|" + m_objDashPattern[0]
                + "|" + m_objDashPattern[1]
                + "#"
                + "|" + 5001
                + "|" + m_objMainFrameClass.getStringToCorrespondingKey("WMA Period One")
                + "#"
                + "|" + 5003
                + "|" + 1
                + "|" + "1"
                + "|" + m_nWMAPeriodOne
                + "|" + "1"
                + "|" + 2147483647
                + "|" + m_nLineWidth
                + "|" + m_objDashPattern[0]
                + "|" + m_objDashPattern[1]
                + "#"
                + "|" + 5001
                + "|" + m_objMainFrameClass.getStringToCorrespondingKey("WMA Period Two")
                + "#"
                + "|" + 5003
                + "|" + 1
                + "|" + "2"
                + "|" + m_nWMAPeriodTwo
                + "|" + "1"
                + "|" + 2147483647
                + "|" + m_nLineWidth
                + "|" + m_objDashPattern[0]
                + "|" + m_objDashPattern[1]
                + "#"
                + "|" + 5001
                + "|" + m_objMainFrameClass.getStringToCorrespondingKey("OffSet Period")
                + "#"
                + "|" + 5003
                + "|" + 1
                + "|" + "3"
                + "|" + m_nHMAOffsetPeriod
                + "|" + "0"
                + "|" + "20"
                + "|" + m_nLineWidth
                + "|" + m_objDashPattern[0]
                + "|" + m_objDashPattern[1];

        // The price choice is offered only for a study or over the price-type charts listed. The
        // order Close~Open~High~Low matches the values 0 to 3 that getOHLCPricePoint maps.
        if (m_nStudyORIndicator == 1
                || m_objPlotter.m_objIndicatorObject instanceof LTPChart
                || m_objPlotter.m_objIndicatorObject instanceof Price
                || m_objPlotter.m_objIndicatorObject instanceof HeikenAshiChart
                || m_objPlotter.m_objIndicatorObject instanceof Renko
                || m_objPlotter.m_objIndicatorObject instanceof Kagi
                || m_objPlotter.m_objIndicatorObject instanceof PointAndFigure
                || m_objPlotter.m_objIndicatorObject instanceof ThreeLineBreak
                || m_objPlotter.m_objIndicatorObject instanceof RangeBar) {
            ConfigurationString = ConfigurationString + "#"
                    + "|" + 5001
                    + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC")
                    + "#"
                    + "|" + 5004
                    + "|" + "0"
                    + "|" + "1"
                    + "|" + "Close~Open~High~Low"
                    + "|" + m_nOHLCIndex;

        }
        ConfigurationString = ConfigurationString + "#"
                + "|" + 5001
                + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType")
                + "#"
                + "|" + 5004
                + "|" + "0"
                + "|" + "0"
                + "|" + ChartTypeComponestList
                + "|" + String.valueOf(OHLCIndex);

        // Only a study can apply another indicator on top of itself. The chosen index returns
        // through setMethodType with flag 2.
        if (m_nStudyORIndicator == 1) {
            ConfigurationString = ConfigurationString + "#"
                    + "|" + 5001
                    + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")
                    + "#"
                    + "|" + 5004
                    + "|" + "3"
                    + "|" + "2"
                    + "|" + TotalReturnComponentList
                    + "|" + 0;
        }
        return ConfigurationString;
    }

    public void deleteIndicator() {
        // A study removes its whole plotter. Indicator mode removes only this object from the
        // owning plotter, rebuilds that plotter's range and repaints it.
        if (m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else {
            m_objPlotter.setCheckRepaint(1);
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(this);
            m_objMainFrameClass.tableDispose();
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.repaint();
        }
    }

    /**
     * Reuses the same array on each call, so a caller that keeps it sees later colour changes in
     * slots 0 and 1.
     */
    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    /**
     * The float[]-based refresh after a tick. It recomputes all stages over the full data and
     * rebuilds the HMA vector. Only the shifted copy is updated in place, replacing its last entry
     * when the bar count is unchanged and appending when a bar was added.
     */
    public synchronized void computeLastTick(Vector<Tick> HLCElements, Vector DataPointsParam) {
        // clearAllVector empties the HMA vector, so on Asian charts the check below always
        // succeeds. Every tick there runs a full recompute and returns.
        if (m_objMainFrameClass.m_bAsianChartFlag) {
            clearAllVector();
            if (m_objHMAReturnValuesVector.isEmpty() || m_objHMAReturnValuesVector == null) {
                computeCoordinates(null, DataPointsParam, 0, 0, 0, DataPointsParam.size(), getPeriod(), 0.00f, 0.00f, getType(), null);
                return;
            }
        } else {
           // Nothing is updated when either input is null or empty, and the cached result stays as
           // it was.
           if (DataPointsParam == null || DataPointsParam.size() == 0 || HLCElements == null || HLCElements.size() == 0) {
             return;
            }
            if (DataPointsParam.isEmpty() || DataPointsParam == null) {
               clearAllVector();
               return;
            }

            int repeatedSize = DataPointsParam.size();
            // With no cached result, a full computation is done instead of the refresh.
            if (m_objHMAReturnValuesVector.isEmpty() || m_objHMAReturnValuesVector == null) {
                computeCoordinates(null, DataPointsParam, 0, 0, 0, DataPointsParam.size(), getPeriod(), 0.00f, 0.00f, getType(), null);
                return;
            }

            boolean bLastBarReplaced = false;
            // Equal lengths mean the last bar was updated and not added, so its old value is
            // dropped before the new one is computed.
            if(DataPointsParam.size()==m_objHMAReturnValuesVector.size()){
              m_objHMAReturnValuesVector.remove(repeatedSize - 1);
              bLastBarReplaced = true;
            }
            if(m_nHMAOffsetPeriod>=1 && bLastBarReplaced){
             // On a replaced bar the shifted series also loses its last entry, appended again below.
             m_objHMAOffSetVector.remove(m_objHMAOffSetVector.size()-1);
            }
             
            // The stages re-run over all rows, not just the last one. This also re-derives
            // m_nOffSet.
            computeWeightedMovingAverageCoordinatesEightPeriod(null, DataPointsParam, 0, 0, 0, DataPointsParam.size(), m_nWMAPeriodOne, 0.00f, 0.00f);
            computeWeightedMovingAverageCoordinates16Period(null, DataPointsParam, 0, 0, 0, DataPointsParam.size(), m_nWMAPeriodTwo, 0.00f, 0.00f);

            float WMADifference = 0.00f;
            m_objMMAReturnValuesVector.clear();
            m_objMMAReturnValuesVector = null;
            m_objMMAReturnValuesVector = new Vector(Math.round(HLCElements.size() * 1.2f), Math.round(HLCElements.size() * 0.2f));
            // The difference series starts with one placeholder per leading placeholder row, so
            // it stays aligned index for index with the data.
            for (int count = 0; count < m_nOffSet; count++) {
                m_objMMAReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            }

            // The bound uses the tick count, while the WMA series hold data-size minus offset
            // entries. The two stay aligned when both inputs have the same length.
            for (int count = 0; count < HLCElements.size() - m_nOffSet; count++) {
                if ((m_objWMAEightReturnValuesVector.size() == 0) || (m_objWMAEightReturnValuesVector == null) ||
                        (m_objWMASixteenReturnValuesVector.size() == 0) || (m_objWMASixteenReturnValuesVector == null)) {
                    return;
                }
                WMADifference = ((float[]) m_objWMAEightReturnValuesVector.elementAt(count))[0] - ((float[]) m_objWMASixteenReturnValuesVector.elementAt(count))[0];
                m_objMMAReturnValuesVector.add(new float[]{WMADifference});
            }
            // Rebuilds the whole HMA vector, so the earlier removal from it is replaced. The
            // removal from the shifted copy is what keeps that copy's length right.
            computeWeightedMovingAverageCoordinatesFinal(null, m_objMMAReturnValuesVector, 0, 0, 0, DataPointsParam.size(), m_nHMAPeriod, 0.00f, 0.00f);
                if(m_nHMAOffsetPeriod>=1){
                if(!m_objMMAReturnValuesVector.isEmpty()){
                m_objMainFrameClass.setOffset(m_nHMAOffsetPeriod + m_objPlotter.getPlotterOffset());
            }
            // The last HMA value is appended here, as in computeLastTick(Vector<Tick>).
            m_objHMAOffSetVector.add(m_objHMAReturnValuesVector.get(m_objHMAReturnValuesVector.size()-1));
          } 
        }
    }

    /**
     * The Tick-based counterpart of the refresh above, used when values come straight from bars.
     * Here a missing cached result is computed first without returning, so the refresh below also
     * runs on that first call.
     */
    public synchronized void computeLastTick(Vector<Tick> HLCElements) {
        if (!HLCElements.isEmpty() && HLCElements != null) {
            int repeatedSize = HLCElements.size();
            if (m_objHMAReturnValuesVector.isEmpty() || m_objHMAReturnValuesVector == null) {
                computeCoordinates(HLCElements, 0, 0, 0, HLCElements.size(), getPeriod(), 0.00f, 0.00f);
            }
             boolean bLastBarReplaced = false;
             // As in the float[] version, equal lengths mean the last bar changed, so the shifted
             // copy loses its last entry before the new value is appended.
             if(HLCElements.size()==m_objHMAReturnValuesVector.size()){
              m_objHMAReturnValuesVector.remove(repeatedSize - 1);
              bLastBarReplaced = true;
            }
            if(m_nHMAOffsetPeriod >= 1 && bLastBarReplaced){
                m_objHMAOffSetVector.remove(m_objHMAOffSetVector.size()-1);
            }
                         
            computeWeightedMovingAverageCoordinatesEigthPeriod(HLCElements, 0, 0, 0, HLCElements.size(), m_nWMAPeriodOne, 0.00f, 0.00f);
            computeWeightedMovingAverageCoordinates16Period(HLCElements, 0, 0, 0, HLCElements.size(), m_nWMAPeriodTwo, 0.00f, 0.00f);

            float WMADifference = 0.00f;
            m_objMMAReturnValuesVector.clear();
            m_objMMAReturnValuesVector = null;
            m_objMMAReturnValuesVector = new Vector(Math.round(HLCElements.size() * 1.2f), Math.round(HLCElements.size() * 0.2f));

            // The Tick-based stages add a seed row only when m_nOffSet is 0. With offset 0 both
            // WMA series have one entry per bar, and no leading placeholders are added here.
            for (int count = 0; count < HLCElements.size() - m_nOffSet; count++) {
                if ((m_objWMAEightReturnValuesVector.size() == 0) || (m_objWMAEightReturnValuesVector == null) ||
                        (m_objWMASixteenReturnValuesVector.size() == 0) || (m_objWMASixteenReturnValuesVector == null)) {
                    return;
                }
                WMADifference = ((float[]) m_objWMAEightReturnValuesVector.elementAt(count))[0] - ((float[]) m_objWMASixteenReturnValuesVector.elementAt(count))[0];
                m_objMMAReturnValuesVector.add(new float[]{WMADifference});
            }
            // computeWeightedMovingAverageCoordinatesOscale reads m_objMMAReturnValuesVector
            // directly. The vector passed here only satisfies its parameter.
            computeWeightedMovingAverageCoordinatesOscale(m_objMMAReturnValuesVector, 0, 0, 0, HLCElements.size(), m_nHMAPeriod, 0.00f, 0.00f);

            if(m_nHMAOffsetPeriod>=1){
                if(!m_objHMAReturnValuesVector.isEmpty()){
                    m_objMainFrameClass.setOffset(m_nHMAOffsetPeriod+m_objPlotter.getPlotterOffset());
                }
                m_objHMAOffSetVector.add(m_objHMAReturnValuesVector.get(m_objHMAReturnValuesVector.size()-1));
            }
        } else {
            clearAllVector();
        }
    }

    public void setStudiesUsed(Plotter objPlotterParam, GeneralConfigFrameInterface iPriceObjectParam) {
    }

    public Vector getIndicatorVector() {
        return m_objHMAReturnValuesVector;
    }

    /**
     * Lets the owning plotter set the range in indicator mode. A study keeps the range from its
     * own computation.
     */
    public void setIndicatorMaxMinValue(float minParam, float maxParam) {
        if (m_nStudyORIndicator == 0) {
            m_nHMAMin = minParam;
            m_nHMAMax = maxParam;
        }
    }

    public float getIndicatorMax() {
        if (m_nStudyORIndicator == 0) {
            return m_nHMAMax;
        } else {
            return 0.00f;
        }
    }

    public float getIndicatorMin() {
        if (m_nStudyORIndicator == 0) {
            return m_nHMAMin;
        } else {
            return 0.00f;
        }
    }

    /**
     * One operand, named by toString, whose data index 0 matches getOperandDataIndexsList.
     */
    public String[] getOperandNamesList() {
        String[] OperandsNamesString = new String[1];
        OperandsNamesString[0] = String.valueOf(this.toString());
        return OperandsNamesString;
    }

    public int[] getOperandDataIndexsList() {
        int[] MinMaxOperandString = new int[1];
        MinMaxOperandString[0] = 0;
        return MinMaxOperandString;
    }

    /**
     * Reads the shifted copy when a shift is set and the plain result otherwise. An index outside
     * the chosen vector returns the placeholder value.
     */
    public float getValue(int xPos, int dataIndex) {
        if(m_nHMAOffsetPeriod>=1){
            if ((xPos >= 0) && (xPos <= m_objHMAOffSetVector.size() - 1)) {
                return ((float[]) m_objHMAOffSetVector.elementAt(xPos))[dataIndex];
            } else {
                return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            }
        }
        else{
           if ((xPos >= 0) && (xPos <= m_objHMAReturnValuesVector.size() - 1)) {
            return ((float[]) m_objHMAReturnValuesVector.elementAt(xPos))[dataIndex];
           } else {
                return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            } 
        }  
   }
    /**
     * The instance number is the part of the name after "HullMovingAverage": "HullMovingAverage3"
     * gives 3, and the bare name gives 0. A non-numeric suffix throws NumberFormatException.
     */
    public int getCount() {
        if (m_nStudyORIndicator == 1) {
            return 0;
        }
        if (toString().equalsIgnoreCase(m_strIndicatorName)) {
            return 0;
        } else {
            return Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length())).intValue();
        }
    }

    public String getIndicatorName() {
        if (m_nStudyORIndicator == 1) {
            return this.toString();
        } else {
            return m_strIndicatorName;
        }
    }

    /**
     * startIndex and visibleCount are not used. The offset comes from the start index that draw
     * last recorded.
     */
    public float getValue(int xPos, int dataIndex, int startIndex, int visibleCount) {
        if(m_nHMAOffsetPeriod>=1){
            if ((xPos >= 0) && (xPos + m_nNewStartIndex <= m_objHMAOffSetVector.size() - 1)) {
                return ((float[]) m_objHMAOffSetVector.elementAt(xPos + m_nNewStartIndex))[dataIndex];
            } else {
                return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            }
        }
        else{
          if ((xPos >= 0) && (xPos + m_nNewStartIndex <= m_objHMAReturnValuesVector.size() - 1)) {
            return ((float[]) m_objHMAReturnValuesVector.elementAt(xPos + m_nNewStartIndex))[dataIndex];
           } else {
             return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            }
        }
    }

    public void createSupportIndicators(GeneralizeConfigFrame GeneralizeObjectParam) {
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    /**
     * Clears only the HMA vector. The WMA, difference and shifted vectors keep their contents
     * until the next computation replaces them.
     */
    public void clearAllVector() {
        if (m_objHMAReturnValuesVector != null) {
            m_objHMAReturnValuesVector.clear();
        }
    }

    /**
     * The three periods sit in the slot order that setPeriod reads for flags 0 to 2. The offset
     * period is not included.
     */
    public float[] getPeriodArray() {
        float[] PeriodsArray = new float[3];
        PeriodsArray[0] = m_nHMAPeriod;
        PeriodsArray[1] = m_nWMAPeriodOne;
        PeriodsArray[2] = m_nWMAPeriodTwo;
        
        return PeriodsArray;
    }

    /**
     * Only code 100 saves the current settings as property defaults. The name and value arrays are
     * parallel and must stay in the same order, and the names are the suffixes the constructor
     * reads after "HullMovingAverage_".
     */
    public void setCheckFlag(boolean FlagParam, int IndicatorIndex) {
        if (IndicatorIndex == 100) {
            m_bDefaultValues = FlagParam;
            String[] propertyNames = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Period",
            "WMAPeriodOne", "WMAPeriodTwo", "Indicator Type", "Chart Type", "SetDefault", "Point Size","OffsetPeriod"};   
            
            Object[] objectValues = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0],
            m_objDashPattern[1], m_nHMAPeriod, m_nWMAPeriodOne, m_nWMAPeriodTwo, m_nHMAType, m_nChartTemplateType, m_bDefaultValues, m_nPointChartSize,m_nHMAOffsetPeriod};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, propertyNames, objectValues, "HullMovingAverage");
        }
    }

    public boolean getCheckFlag(int IndicatorIndex) {
        return m_bDefaultValues;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int TypeParam) {
        m_nPrevChartTemplateType = TypeParam;
    }

    /**
     * While the chart is invisible this returns the last visible type, so showing it again
     * restores the earlier look.
     */
    public int getPreviousChartTemplateType() {
        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
            return m_nChartTemplateType;
        } else {
            return m_nPrevChartTemplateType;
        }
    }

    /**
     * Sets the HMA period from the argument before computing, so a caller can change the period
     * through this call. It returns the live result vector itself, which later computations
     * replace with a new Vector.
     */
    public synchronized Vector computeCoordinates(Vector<Tick> HLCParam, int ScaleWidth, int ScaleHeight, int startIndex, int ListSize, int Period, float Px, float Py) {
         m_nHMAPeriod = Period;      
        // Fewer bars than the HMA period empties the result, and the emptied vector is returned.
        if (HLCParam.size() < m_nHMAPeriod) {
            m_objHMAReturnValuesVector.clear();
            return m_objHMAReturnValuesVector;
        }

        // Runs the Tick pipeline only when the result is stale or empty, otherwise keeps the
        // cached one. Either way the shifted copy below is rebuilt.
        if ((m_bSetCalcPeriod || m_objHMAReturnValuesVector.isEmpty()) || m_objHMAReturnValuesVector == null) {
            computeHMACoordinates1(HLCParam, ScaleWidth, ScaleHeight, 0, HLCParam.size(), Period, Px, Py);      
       } 
        if(m_nHMAOffsetPeriod>=1){
                if(!m_objHMAReturnValuesVector.isEmpty()){
                   if (m_objPlotter == null) {
                   m_objPlotter = new Plotter(m_objMainFrameClass, this, m_objMainFrameClass.m_objNumberFormat);
                  }      
                  m_objMainFrameClass.setOffset(m_nHMAOffsetPeriod + m_objPlotter.getPlotterOffset());   
                  }
          // Same layout as the float[] version: offset plus period-minus-one placeholders, then
          // the results from index period-1 onward, which shifts each value right by the offset
          // period.
          int count = m_nHMAPeriod - 1;
          m_objHMAOffSetVector.clear();
          for (int index = 0; index < m_objHMAReturnValuesVector.size() + m_nHMAOffsetPeriod; index++) {
         if (index < m_nHMAOffsetPeriod + m_nHMAPeriod - 1) {
          m_objHMAOffSetVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
         } else {
          m_objHMAOffSetVector.add(m_objHMAReturnValuesVector.get(count));
          count++;
         }
        }       
     }
    return m_objHMAReturnValuesVector;
  }

    /**
     * Any index outside 0 to 3 yields 0.
     */
    private float getOHLCPricePoint(Vector<Tick> HLC, int xPos) {
        float DataPoint = 0.00f;
        if (m_nOHLCIndex == 0) {
            DataPoint = (float) HLC.elementAt(xPos).m_nLTP;
        }
        if (m_nOHLCIndex == 1) {
            DataPoint = (float) HLC.elementAt(xPos).m_nOpen;
        }
        if (m_nOHLCIndex == 2) {
            DataPoint = (float) HLC.elementAt(xPos).m_nHigh;
        }
        if (m_nOHLCIndex == 3) {
            DataPoint = (float) HLC.elementAt(xPos).m_nLow;
        }
        return DataPoint;
    }

    /**
     * Builds a new popup on every call and then shows whichever kind was created. It also records
     * the clicked plotter as this object's plotter.
     */
    public void showPopMenu(MouseEvent EventParam, Plotter PlotterParam) {
        createPopUpMenu();
        if (m_objPopupMenu != null) {
            // The AWT popup must belong to the plotter before it can be shown there, so it is
            // added once, when it has no parent yet.
            if (null == m_objPopupMenu.getParent()) {
                PlotterParam.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(PlotterParam, EventParam.getX(), EventParam.getY());
        } else {
            m_objJPopupMenu.show(PlotterParam, EventParam.getX(), EventParam.getY());
        }
        m_objPlotter = PlotterParam;
    }

    /**
     * A study formats its value as label, then "[HMA,WMA1,WMA2]", then ":" and the number, for
     * example "…[4,8,16]:" followed by the formatted value. Indicator mode returns null.
     */
    public String valueAt(int xPos, int startIndex, int visibleCount) {
        if (m_nStudyORIndicator == 1) {
            if ((xPos >= 0) && (xPos <= m_objHMAReturnValuesVector.size() - 1)) {             
                String HMA = m_objMainFrameClass.getStringToCorrespondingKey("Hull MovingAverage");
                // The value is read at xPos+startIndex, while the bounds check covers only xPos.
                HMA = HMA + "[" + m_nHMAPeriod + "," + m_nWMAPeriodOne + "," + m_nWMAPeriodTwo + "]" + ":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objHMAReturnValuesVector.get(xPos + startIndex))[0]);
                return HMA;
            } else {
                return "";
            }
        } else {
            return null;
        }
    }

    public void createHorizontalLine() {
    }

    /**
     * value is not used. The result is the HMA entry just before the cursor, so cursorPosition
     * must be between 1 and the result size.
     */
    public float getNearestLocation(int cursorPosition, float value) {
        float prevDrawDataItemYValue = ((float[]) m_objHMAReturnValuesVector.get(cursorPosition - 1))[0];
        return prevDrawDataItemYValue;
    }

    /**
     * Indicator mode reports 0 here. Its real chart type comes from getChartTemplateType.
     */
    public int getChartType() {
        if (m_nStudyORIndicator == 1) {
            return m_nChartTemplateType;
        } else {
            return 0;
        }
    }

    public int getYAxisData() {
        if (m_nStudyORIndicator == 1) {
            return m_nYAxisData;
        } else {
            return 0;
        }
    }

    public Vector getNewPlotterIndicatorVector() {
        return m_objHMAReturnValuesVector;
    }

    /**
     * The configure command opens the config frame. Every command, including that one, is also
     * passed on to setPopUpAction.
     */
    public void actionPerformed(ActionEvent ActionEventParam) {
        if (ActionEventParam.getActionCommand().equals("Configure HullMovingAverage")) {
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
        GeneralMethods.setPopUpAction("Configure HullMovingAverage", m_objMainFrameClass, m_objPlotter, this, ActionEventParam);
    }

    public int getStudyOrIndicatorType() {
        return m_nStudyORIndicator;
    }

    /**
     * Maps indicator mode to 0 and study mode to 2.
     */
    public int getActualTypeOfStudyOrIndicator(){
        if (m_nStudyORIndicator == 0) {
            return 0;
        } else {
            return 2;
        }
    }

    /**
     * Weighted moving average over the given period of the difference series,
     * giving the final Hull Moving Average values.
     */
    private void computeWeightedMovingAverageCoordinatesFinal(Graphics GraphicsParam, Vector<float[]> DataPointsParam, int WidthParam, int HeightParam, int NewStartIndexParam, int EndIndexParam, int PeriodParam, float PxParam, float PyParam) {

        // Seeds the range from the last difference value, so the final range also includes that
        // value alongside the HMA values.
        m_nHMAMax = ((float[]) DataPointsParam.elementAt(DataPointsParam.size() - 1))[m_nOHLCIndex1];  // to Find MAX Value
        m_nHMAMin = ((float[]) DataPointsParam.elementAt(DataPointsParam.size() - 1))[m_nOHLCIndex1];  // to Find MIN Value

        m_objHMAReturnValuesVector.clear();
        m_objHMAReturnValuesVector = null;
        m_objHMAReturnValuesVector = new Vector(Math.round(DataPointsParam.size() * 1.2f), Math.round(DataPointsParam.size() * 0.2f));
        // Weights run from P down to 1, so the divisor is their sum. For the default period 4 that
        // is 10.
        m_nDenometer = (float) (PeriodParam * (PeriodParam + 1)) / 2;
        float Total = 0.00f;
        float WMAValue = 0.00f;
        // Too few rows for one full window after the leading placeholders leaves the result empty.
        if (DataPointsParam.size() < m_nOffSet + PeriodParam) {
            m_objHMAReturnValuesVector.clear();
            return;
        }
        // Pads so that each value lands at the index of the bar that ends its window. With offset
        // 0 and P=4 the first three entries are placeholders.
        for (int count = 0; count < m_nOffSet + PeriodParam - 1; count++) {
            m_objHMAReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        // Each window weights the newest row by P and the oldest by 1. For differences 1, 2, 3, 4
        // (oldest first) and P=4: (4*4+3*3+2*2+1*1)/10 = 3.0.
        for (int index = m_nOffSet + PeriodParam; index <= DataPointsParam.size(); index++) {
            Total = 0.00f;
            int multiple = PeriodParam;

            for (int count = index; count > index - PeriodParam; count--) {
                Total = Total + (multiple * ((float[]) DataPointsParam.elementAt(count - 1))[m_nOHLCIndex1]);
                multiple--;
            }
            WMAValue = Total / m_nDenometer;

            if (WMAValue > m_nHMAMax) {
                m_nHMAMax = WMAValue;
            }
            if (WMAValue < m_nHMAMin) {
                m_nHMAMin = WMAValue;
            }
            m_objHMAReturnValuesVector.add(new float[]{WMAValue});
        }
    }

    /**
     * Doubled weighted moving average over the first WMA period; points before a
     * full period are weighted over the available history.
     */
    private void computeWeightedMovingAverageCoordinatesEightPeriod(Graphics GraphicsParam, Vector<float[]> DataPointsParam, int WidthParam, int HeightParam, int NewStartIndexParam, int EndIndexParam, int PeriodParam, float PxParam, float PyParam) {

        // Range seeding from the last row; later stages reseed it again, so only the final stage's
        // range survives a full pass.
        m_nHMAMax = ((float[]) DataPointsParam.elementAt(DataPointsParam.size() - 1))[m_nOHLCIndex];  // to Find MAX Value
        m_nHMAMin = ((float[]) DataPointsParam.elementAt(DataPointsParam.size() - 1))[m_nOHLCIndex];  // to Find MIN Value

        m_objWMAEightReturnValuesVector.clear();
        m_objWMAEightReturnValuesVector = null;
        m_objWMAEightReturnValuesVector = new Vector(Math.round(DataPointsParam.size() * 1.2f), Math.round(DataPointsParam.size() * 0.2f));
        m_nDenometer = (float) (PeriodParam * (PeriodParam + 1)) / 2;      
       
        float Total = 0.00f;
        float WMAValue = 0.00f;

        // Finds the first row whose price is not the placeholder, so the averages start at real
        // data.
        for (int i = 0; i < DataPointsParam.size(); i++) {
            m_nValue = ((float[]) DataPointsParam.elementAt(i))[m_nOHLCIndex];
            if (m_nValue != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                m_nOffSet = i;
                break;
            }
        }
        // The single seed row for the first real value is always added. That keeps this series
        // aligned index for index with the second WMA series, which follows the same rule.
        m_objWMAEightReturnValuesVector.add(new float[]{m_nValue});
        // Clearing here also drops the seed row. The caller treats an empty vector as not enough
        // data.
        if (DataPointsParam.size() < m_nOffSet + PeriodParam) {
            m_objWMAEightReturnValuesVector.clear();
            return;
        }
       
        // Bars before the first full window are averaged over the history available so far.
        // Weights run from i+1 down to m_nOffSet+1, so with offset 0 and i=1, prices 10 then 13
        // give (2*13+1*10)/3 = 12, doubled to 24. With offset 2 the weights start at 3, not 1.
        for (int i = m_nOffSet + 1; i < m_nOffSet + PeriodParam - 1; i++) {
            float FirstTotal = 0.00f;
            int multiple = 0;
            int number = i + 1;
            for (int count = i; count >= m_nOffSet; count--) {
                multiple = multiple + number;
                FirstTotal = FirstTotal + (number * ((float[]) DataPointsParam.elementAt(count))[m_nOHLCIndex]);
                number--;
            }
            float FirstWMAValue = 0.00f;
            FirstWMAValue =(2.00f *(FirstTotal / multiple));
                        
            if (FirstWMAValue > m_nHMAMax) {
                m_nHMAMax = FirstWMAValue;
            }
            if (FirstWMAValue < m_nHMAMin) {
                m_nHMAMin = FirstWMAValue;
            }
            
            m_objWMAEightReturnValuesVector.add(new float[]{FirstWMAValue});
        }

        // Full windows end at the row before index, with the newest row weighted P. With P=8 the
        // divisor is 36 and the result is doubled.
        for (int index = m_nOffSet + PeriodParam; index <= DataPointsParam.size(); index++) {
            Total = 0.00f;
            int multiple = PeriodParam;
            for (int count = index; count > index - PeriodParam; count--) {
                Total = Total + (multiple * ((float[]) DataPointsParam.elementAt(count - 1))[m_nOHLCIndex]);
                multiple--;
            }
            WMAValue = 2.00f*(Total / m_nDenometer);
            if (WMAValue > m_nHMAMax) {
                m_nHMAMax = WMAValue;
            }
            if (WMAValue < m_nHMAMin) {
                m_nHMAMin = WMAValue;
            }
            m_objWMAEightReturnValuesVector.add(new float[]{WMAValue});
        }
    }

    /**
     * Weighted moving average over the second WMA period; points before a full
     * period are weighted over the available history.
     */
    private void computeWeightedMovingAverageCoordinates16Period(Graphics GraphicsParam, Vector<float[]> DataPointsParam, int WidthParam, int HeightParam, int NewStartIndexParam, int EndIndexParam, int PeriodParam, float PxParam, float PyParam) {

        // This stage mirrors the doubled stage, with the same windows, partial history and seed
        // row, but without the factor of 2. That keeps the two series index-aligned for the
        // subtraction.
        m_nHMAMax = ((float[]) DataPointsParam.elementAt(DataPointsParam.size() - 1))[m_nOHLCIndex];// to find the max value  
        m_nHMAMin = ((float[]) DataPointsParam.elementAt(DataPointsParam.size() - 1))[m_nOHLCIndex];// to find the min value

        m_objWMASixteenReturnValuesVector.clear();
        m_objWMASixteenReturnValuesVector = null;
        m_objWMASixteenReturnValuesVector = new Vector(Math.round(DataPointsParam.size() * 1.2f), Math.round(DataPointsParam.size() * 0.2f));
        m_nDenometer = (float) (PeriodParam * (PeriodParam + 1)) / 2;
        float Total = 0.00f;
        float WMAValue = 0.00f;

        // The scan repeats the doubled stage's search on the same data, so it sets m_nOffSet to
        // the same value.
        for (int i = 0; i < DataPointsParam.size(); i++) {
            m_nValue = ((float[]) DataPointsParam.elementAt(i))[m_nOHLCIndex];
            if (m_nValue != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                m_nOffSet = i;
                break;
            }
        }
        m_objWMASixteenReturnValuesVector.add(new float[]{m_nValue});
        if (DataPointsParam.size() < m_nOffSet + PeriodParam) {
            m_objWMASixteenReturnValuesVector.clear();
            return;
        }

        // Partial averages for the bars before the first full window of the second period. With
        // P=16 and offset 0 that is bars 1 to 14.
        for (int i = m_nOffSet + 1; i < m_nOffSet + PeriodParam - 1; i++) {
            int multiple = 0;
            float FirstTotal = 0.00f;
            int number = i + 1;
            for (int count = i; count >= m_nOffSet; count--) {
                multiple = multiple + number;
                FirstTotal = FirstTotal + (number * ((float[]) DataPointsParam.elementAt(count))[m_nOHLCIndex]);
                number--;
            }
            float FirstWMAValue = 0.00f;
            FirstWMAValue = (FirstTotal / multiple);

            if (FirstWMAValue > m_nHMAMax) {
                m_nHMAMax = FirstWMAValue;
            }
            if (FirstWMAValue < m_nHMAMin) {
                m_nHMAMin = FirstWMAValue;
            }
            m_objWMASixteenReturnValuesVector.add(new float[]{FirstWMAValue});
        }

        // Full windows weighted P down to 1 over P*(P+1)/2. For the default 16 the divisor is 136.
        for (int index = m_nOffSet + PeriodParam; index <= DataPointsParam.size(); index++) {
            Total = 0.00f;
            int multiple = PeriodParam;
            for (int count = index; count > index - PeriodParam; count--) {
                Total = Total + (multiple * ((float[]) DataPointsParam.elementAt(count - 1))[m_nOHLCIndex]);
                multiple--;
            }
            WMAValue = Total / m_nDenometer;
            if (WMAValue > m_nHMAMax) {
                m_nHMAMax = WMAValue;
            }
            if (WMAValue < m_nHMAMin) {
                m_nHMAMin = WMAValue;
            }
            m_objWMASixteenReturnValuesVector.add(new float[]{WMAValue});
        }
    }

    /**
     * The Tick-based pipeline. It runs the two WMA stages on the selected price of each bar,
     * subtracts them with no leading padding, and smooths the difference through
     * computeWeightedMovingAverageCoordinatesOscale. Null or empty input clears all four vectors.
     */
    private void computeHMACoordinates1(Vector<Tick> HLC, int ScaleWidth, int ScaleHeight, int startIndex, int ListSize, int Period, float Px, float Py) {

        if ((HLC != null && HLC.size() > 0) && !HLC.isEmpty()) {
            m_nHMAMax = getOHLCPricePoint(HLC, HLC.size() - 1);  // to Find MAX Value
            m_nHMAMin = getOHLCPricePoint(HLC, HLC.size() - 1);  // to Find MIN Value
            // The first stage is given 0 and the bar count, and the second the caller's start and
            // size. The stages read neither, so both cover every bar.
            computeWeightedMovingAverageCoordinatesEigthPeriod(HLC, ScaleWidth, ScaleHeight, 0, HLC.size(), m_nWMAPeriodOne, Px, Py);
            computeWeightedMovingAverageCoordinates16Period(HLC, ScaleWidth, ScaleHeight, startIndex, ListSize, m_nWMAPeriodTwo, Px, Py);

            float WMADifference = 0.00f;
            m_objMMAReturnValuesVector.clear();
            m_objMMAReturnValuesVector = null;
            m_objMMAReturnValuesVector = new Vector(Math.round(HLC.size() * 1.2f), Math.round(HLC.size() * 0.2f));

            // With offset 0 both series have one entry per bar, so index count is the same bar in
            // each.
            for (int count = 0; count < HLC.size() - m_nOffSet; count++) {
                if ((m_objWMAEightReturnValuesVector.size() == 0) || (m_objWMAEightReturnValuesVector == null) ||
                        (m_objWMASixteenReturnValuesVector.size() == 0) || (m_objWMASixteenReturnValuesVector == null)) {
                    return;
                }
                WMADifference = ((float[]) m_objWMAEightReturnValuesVector.elementAt(count))[0] - ((float[]) m_objWMASixteenReturnValuesVector.elementAt(count))[0];
                m_objMMAReturnValuesVector.add(new float[]{WMADifference});
            }
            // The difference vector is passed as the bars argument, but the stage reads the field
            // directly.
            computeWeightedMovingAverageCoordinatesOscale(m_objMMAReturnValuesVector, ScaleWidth, ScaleHeight, startIndex, ListSize, Period, Px, Py);
            // Cleared only when the pipeline reached the final stage. An early return above leaves
            // the result stale so that the next call retries.
            m_bSetCalcPeriod = false;
        } else {
            m_objHMAReturnValuesVector.clear();
            m_objWMAEightReturnValuesVector.clear();
            m_objWMASixteenReturnValuesVector.clear();
            m_objMMAReturnValuesVector.clear();
        }
    }

    /**
     * Doubled weighted moving average of the selected price over the first WMA
     * period; points before a full period are weighted over the available history.
     */
    private void computeWeightedMovingAverageCoordinatesEigthPeriod(Vector<Tick> HLC, int ScaleWidth, int ScaleHeight, int StartIndex, int ListSize, int Period, float Px, float Py) {

        // Range seeded from the last bar's selected price; the final stage reseeds it later.
        m_nHMAMax = getOHLCPricePoint(HLC, HLC.size() - 1);  // to Find MAX Value
        m_nHMAMin = getOHLCPricePoint(HLC, HLC.size() - 1);  // to Find MIN Value

        m_objWMAEightReturnValuesVector.clear();
        m_objWMAEightReturnValuesVector = null;
        m_objWMAEightReturnValuesVector = new Vector(Math.round(HLC.size() * 1.2f), Math.round(HLC.size() * 0.2f));
        m_nDenometer = (float) (Period * (Period + 1)) / 2;

        float Total = 0.00f;
        float WMAValue = 0.00f;

         // Finds the first bar whose selected price is not the placeholder value.
         for (int i = 0; i < HLC.size(); i++) {
            m_nValue = getOHLCPricePoint(HLC, i);
            if (m_nValue != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                m_nOffSet = i;
                break;
            }
        }
        // Unlike the float[] version, the seed row is added only when the first real bar is bar 0.
        // With offset 2, 20 bars and P=8 the series has 0+6+11 = 17 entries, one fewer than size
        // minus offset.
        if (m_nOffSet == 0) {
            m_objWMAEightReturnValuesVector.add(new float[]{m_nValue});
        }

        // Too few bars after the offset for one full window leaves this series empty.
        if (HLC.size() < m_nOffSet + Period) {
            m_objWMAEightReturnValuesVector.clear();
            return;
        }

        // Averages over the available history, weighted by absolute position and doubled, for the
        // bars before the first full window.
        for (int i = m_nOffSet + 1; i < m_nOffSet + Period - 1; i++) {
            int multiple = 0;
            float FirstTotal = 0.00f;
            int number = i + 1;
            for (int count = i; count >= m_nOffSet; count--) {
                multiple = multiple + number;
                FirstTotal = FirstTotal + (number * getOHLCPricePoint(HLC, count));
                number--;
            }
            float FirstWMAValue = 0.00f;
            FirstWMAValue = (2.00f * (FirstTotal / multiple));
            if (FirstWMAValue > m_nHMAMax) {
                m_nHMAMax = FirstWMAValue;
            }
            if (FirstWMAValue < m_nHMAMin) {
                m_nHMAMin = FirstWMAValue;
            }
            m_objWMAEightReturnValuesVector.add(new float[]{FirstWMAValue});
        }

        // The full windows have the same weights and divisor as the float[] version, with each
        // value doubled.
        for (int index = m_nOffSet + Period; index <= HLC.size(); index++) {

            Total = 0.00f;
            int multiple = Period;
            for (int count = index; count > index - Period; count--) {
                Total = Total + (multiple * getOHLCPricePoint(HLC, count - 1));
                multiple--;
            }
            WMAValue = 2.00f * (Total / m_nDenometer);
            if (WMAValue > m_nHMAMax) {
                m_nHMAMax = WMAValue;
            }
            if (WMAValue < m_nHMAMin) {
                m_nHMAMin = WMAValue;
            }
            m_objWMAEightReturnValuesVector.add(new float[]{WMAValue});
        }
    }

    /**
     * Weighted moving average of the selected price over the second WMA period;
     * points before a full period are weighted over the available history.
     */
    private void computeWeightedMovingAverageCoordinates16Period(Vector<Tick> HLC, int ScaleWidth, int ScaleHeight, int StartIndex, int ListSize, int Period, float Px, float Py) {

        // This is the undoubled Tick-based stage, built the same way as the doubled one, so the
        // two series keep the same length.
        m_nHMAMax = getOHLCPricePoint(HLC, HLC.size() - 1);  // to Find MAX Value
        m_nHMAMin = getOHLCPricePoint(HLC, HLC.size() - 1);  // to Find MIN Value
        m_objWMASixteenReturnValuesVector.clear();
        m_objWMASixteenReturnValuesVector = null;
        m_objWMASixteenReturnValuesVector = new Vector(Math.round(HLC.size() * 1.2f), Math.round(HLC.size() * 0.2f));

        m_nDenometer = (float) (Period * (Period + 1)) / 2;
        float Total = 0.00f;
        float WMAValue = 0.00f;

         for (int i = 0; i < HLC.size(); i++) {
            m_nValue = getOHLCPricePoint(HLC, i);
            if (m_nValue != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                m_nOffSet = i;
                break;
            }
        }
        // The seed row is added only at offset 0, matching the doubled Tick-based stage.
        if (m_nOffSet == 0) {
            m_objWMASixteenReturnValuesVector.add(new float[]{m_nValue});
        }
        if (HLC.size() < m_nOffSet + Period) {
            m_objWMASixteenReturnValuesVector.clear();
            return;
        }

        for (int i = m_nOffSet + 1; i < m_nOffSet + Period - 1; i++) {
            int multiple = 0;
            float FirstTotal = 0.00f;
            int number = i + 1;
            for (int count = i; count >= m_nOffSet; count--) {
                multiple = multiple + number;
                FirstTotal = FirstTotal + (number * getOHLCPricePoint(HLC, count));
                number--;
            }
            float FirstWMAValue = 0.00f;
            FirstWMAValue = (FirstTotal / multiple);

            if (FirstWMAValue > m_nHMAMax) {
                m_nHMAMax = FirstWMAValue;
            }
            if (FirstWMAValue < m_nHMAMin) {
                m_nHMAMin = FirstWMAValue;
            }
            m_objWMASixteenReturnValuesVector.add(new float[]{FirstWMAValue});
        }

        // Full windows of the second period, not doubled.
        for (int index = m_nOffSet + Period; index <= HLC.size(); index++) {
            Total = 0.00f;
            int multiple = Period;
            for (int count = index; count > index - Period; count--) {
                Total = Total + (multiple * getOHLCPricePoint(HLC, count - 1));
                multiple--;
            }
            WMAValue = Total / m_nDenometer;
            if (WMAValue > m_nHMAMax) {
                m_nHMAMax = WMAValue;
            }
            if (WMAValue < m_nHMAMin) {
                m_nHMAMin = WMAValue;
            }
            m_objWMASixteenReturnValuesVector.add(new float[]{WMAValue});
        }
    }

    /**
     * Weighted moving average over the given period of the difference series
     * held in m_objMMAReturnValuesVector, giving the final Hull Moving Average values.
     */
    private void computeWeightedMovingAverageCoordinatesOscale(Vector<Tick> HLC, int ScaleWidth, int ScaleHeight, int StartIndex, int ListSize, int Period, float Px, float Py) {

        // CloneVector refers to the same Vector object as m_objMMAReturnValuesVector. No copy is
        // made.
        Vector CloneVector = m_objMMAReturnValuesVector;
        m_nHMAMax = ((float[]) CloneVector.elementAt(CloneVector.size() - 1))[m_nOHLCIndex1];
        m_nHMAMin = ((float[]) CloneVector.elementAt(CloneVector.size() - 1))[m_nOHLCIndex1];

        m_objHMAReturnValuesVector.clear();
        m_objHMAReturnValuesVector = null;
        m_objHMAReturnValuesVector = new Vector(Math.round(CloneVector.size() * 1.2f), Math.round(CloneVector.size() * 0.2f));

        m_nDenometer = (float) (Period * (Period + 1)) / 2;
        float Total = 0.00f;
        float WMAValue = 0.00f;
        // A difference series shorter than offset plus period gives an empty result.
        if (CloneVector.size() < m_nOffSet + Period) {
            m_objHMAReturnValuesVector.clear();
            return;
        }
        // Pads so that each HMA value sits at the index of the bar that ends its window. The
        // difference series in this path carries no padding of its own.
        for (int count = 0; count < m_nOffSet + Period - 1; count++) {
            m_objHMAReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        // The same weighted window as computeWeightedMovingAverageCoordinatesFinal: the newest
        // difference is weighted by the period, and the divisor is the sum of the weights.
        for (int index = m_nOffSet + Period; index <= CloneVector.size(); index++) {
            Total = 0.00f;
            int multiple = Period;
            for (int count = index; count > index - Period; count--) {
                Total = Total + (multiple * ((float[]) CloneVector.elementAt(count - 1))[m_nOHLCIndex1]);
                multiple--;
            }
            WMAValue = Total / m_nDenometer;
            if (WMAValue > m_nHMAMax) {
                m_nHMAMax = WMAValue;
            }
            if (WMAValue < m_nHMAMin) {
                m_nHMAMin = WMAValue;
            }
            m_objHMAReturnValuesVector.add(new float[]{WMAValue});
        }
    }


    /**
     * Always 0 here, whatever the position or flag.
     */
    public float getValueForPivotpointIntraDay(int xPos, int indexFlag) {
        return 0.00f;
    }


    /**
     * The same "~"-joined list that getComponentsList offers as ApplyIndicators, built from keys
     * "0" up to size-1.
     */
    public String getIndicatorString() {
        String TotalReturnComponentList = "";
        for (int index = 0; index < m_objMainFrameClass.m_objPriceIndicatorHash.size(); index++) {
            TotalReturnComponentList = TotalReturnComponentList + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(index))) + "~";
        }
        return TotalReturnComponentList;
    }
    
    /**
     * The current right shift in bars. 0 means the plain result vector is drawn.
     */
    public int getOffsetPeriod(){
        return m_nHMAOffsetPeriod;
    }
}
