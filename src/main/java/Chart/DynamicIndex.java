/*
 * Computes, draws and saves a five-line indicator built from an RSI of tick last-traded prices.
 * For each tick, a float[5] row in m_objDataValue holds the upper band, lower band, band midpoint
 * and two short moving averages of the RSI. computeCoordinates rebuilds every row, along with the
 * running averages and window sums, whenever m_bSaveVector is set or a cache is empty.
 * computeLastTick then updates only the newest row from that running state, first undoing the
 * previous step when the same tick is recomputed. draw hands the rows to ChartGenerator once per
 * column, styled by four support objects, and m_nStudyORIndicator selects own-plotter study (1) or
 * overlay indicator (0) behaviour throughout.
 */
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
 *
 *	Dynamic index built from an RSI, a band around its moving average
 *	and two further moving averages of the RSI.
 *
 */
public class DynamicIndex implements Indicator, ActionListener, GeneralConfigFrameInterface, StudyOrIndicator {

	/**
	 * Colours for column 0 of the rows; draw passes both to ChartGenerator, setColor replaces
	 * them, and saveConfigurationString writes them right after the two dash values.
	 */
	private Color m_objUpTrendColor, m_objDownTrendColor;
	/**
	 * Line width for column 0; whenever it or the dash pattern changes, the stroke below is
	 * rebuilt from both.
	 */
	private float m_nLineWidth;
	/**
	 * Stroke handed to ChartGenerator for column 0; it is built by the constructor,
	 * loadTemplateObject, setWidthAndStyle and setIndicatorStroke, always with square caps, miter
	 * joins and dash phase 0.
	 */
	private BasicStroke m_objLineStyle;
	/**
	 * Two-element dash pattern of drawn and skipped lengths; its entries are saved as separate
	 * template and property fields.
	 */
	private float[] m_objDashPattern;
	/**
	 * Plotter this object draws into, set by setGeneralConfigPanel or showPopMenu; draw, getArray,
	 * valueAt, setPeriod and most configuration methods dereference it, so it must be set before
	 * they run.
	 */
	private Plotter m_objPlotter;
	/**
	 * AWT and Swing menus; createPopUpMenu creates only one of the two per call, chosen by the
	 * main frame's web flag, and showPopMenu shows whichever AWT menu exists, else the Swing one.
	 */
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private ChartGenerator m_objChartGenerator;
	protected TGraph m_objMainFrameClass;
	/**
	 * Computed rows, one float[5] per tick index: {up, down, mid, MAB, MBB}; columns not yet
	 * available hold ChartConstants.INFOFEED_DEFAULT_Y_VALUE. The getters hand out this same
	 * Vector instance, and a rebuild replaces it with a new one.
	 */
	private Vector m_objDataValue = new Vector(0);
	/**
	 * When true, the next full computeCoordinates rebuilds every row; the rebuild sets it back to
	 * false so later calls return the cached rows.
	 */
	protected boolean m_bSaveVector = true;
	/**
	 * Five colour slots returned by getIndicatorsColor, which fills only slots 0 and 1 before
	 * returning the same array each time.
	 */
	private Color[] m_objColor = new Color[5];
	/**
	 * Chart template type and Y-axis mode for column 0; the constructor fixes m_nYAxisData at 1
	 * and only getYAxisData and draw read it.
	 */
	private int m_nChartTemplateType, m_nYAxisData;
	/**
	 * Default-settings flag read from properties in the constructor and getComponentsList, and
	 * written back through setCheckFlag.
	 */
	private boolean m_bDefaultValues;
	
	/**
	 * 1 means a study with its own plotter, 0 an overlay indicator; both constructors overwrite
	 * this initial value, and loadTemplateObject may read it again from a template.
	 */
	int m_nStudyORIndicator = 1;
	
	//this is for indicator only
	private float m_nLTPMin, m_nLTPMax;
	/**
	 * Name set only in overlay mode through setIndicatorName; getCount parses the number that
	 * follows "TDI Up[I]" in it.
	 */
	private String m_strIndicatorName = "";
	/**
	 * leftIndex of the most recent draw; getArray adds it to its row offset so the value list
	 * follows the visible range.
	 */
	private int m_nNewStartIndex = 0;
	/**
	 * Chart type kept alongside the current one; getPreviousChartTemplateType returns it only when
	 * the current type is 7.
	 */
	public int m_nPrevChartTemplateType;
	
	/**
	 * Point size passed to ChartGenerator; setMethodType with type 9 sets it to 2*nIndex+2.
	 */
	protected int m_nPointChartSize;
	
	/**
	 * RSI length, property default 13; it is both the warm-up count before the first RSI and the
	 * divisor of the smoothed averages.
	 */
	protected int m_nRSIPeriod;
	/**
	 * Band length, property default 34; it is the window for the band mean and its standard
	 * deviation.
	 */
	protected int m_nbandPeriod;
	/**
	 * Window of the MAB column's moving average of the RSI, property default 2.
	 */
	protected int m_nRSIPlPrd;
	/**
	 * Window of the MBB column's moving average of the RSI, property default 7.
	 */
	protected int m_nTradeslPeriod;
	/**
	 * One float[1] RSI per tick, with the marker value during warm-up. computeLastTick reads the
	 * entry leaving each window from here by tick index, so it must stay aligned with
	 * m_objDataValue row for row.
	 */
	private Vector m_objRSIVector = new Vector(0);
	/**
	 * Indicator type read from properties; it is only returned by getType and written into
	 * templates.
	 */
	private int m_nDynamicIndexType;
	/**
	 * Vertical range of the rows, set by the full rebuild or by setIndicatorMaxMinValue and passed
	 * to ChartGenerator when drawing in overlay mode.
	 */
	private float m_nDynamicIndexMax = 0f, m_nDynamicIndexMin = 0f;
	
	/**
	 * Four support objects holding colours, stroke, chart type and point size for columns 1 to 4;
	 * loadTemplateObject replaces all four with new objects.
	 */
	public DynamicDown m_objDynamicDown;
	public DynamicMid m_objDynamicMid;
	public DynamicMab m_objDynamicMab;
	public DynamicMbb m_objDynamicMbb;
	private Vector m_objSupportVector = new Vector();
	
	/**
	 * Running smoothed average gain and loss after the newest tick, plus the change the last
	 * update made to each; computeLastTick subtracts those changes when it recomputes the same
	 * tick.
	 */
	float m_nAverageGain = 0f, m_nAverageLoss=0f, m_nDiffAverageGain=0f, m_nDiffAverageLoss=0f;
	/**
	 * m_nLastLTPSumMovingAvg is the running RSI sum over the band window behind the band mean, and
	 * its Diff partner holds the change the last step made to it.
	 */
	float m_nLastLTPSum=0f, m_nDiffLastLTPSum=0f, m_nLastLTPSumMovingAvg=0f, m_nDiffLastLTPSumMovingAvg=0f;
	/**
	 * Running RSI sums over the MAB and MBB windows, each with the change made by the last step,
	 * used by computeLastTick to slide and undo.
	 */
	float m_nLastLTPSumMAB=0f, m_nDiffLastLTPSumMAB=0f, m_nLastLTPSumMBB=0f, m_nDiffLastLTPSumMBB=0f;
	/**
	 * Running RSI sum behind the band deviation's mean, and its last change, kept the same way.
	 */
	float m_nLastLTPSumStdDev=0f, m_nDiffLastLTPSumStdDev=0f;
	/**
	 * Max and min over the row range most recently given to setMinMaxDynamicIndex, read through
	 * getNewDIMax and getNewDIMin.
	 */
	float m_nNewDIMax = 0f, m_nNewDIMin = 0f;
	
	/**
	 * Leaves the main frame, chart generator, plotter and support objects null. The overlay branch
	 * of loadTemplateObject then sets the frame and creates the generator and support objects, so
	 * this object is usable only after that call.
	 */
	public DynamicIndex(){
		
		m_nStudyORIndicator = 0;
	}
	/**
	 *
	 *	Creates the indicator for the given main frame and study/indicator type.
	 */
	public DynamicIndex(TGraph mainFrame, final Integer nIndicatorOrStudy){

		// Properties are reloaded first so that every read below sees the current saved settings.
		m_objMainFrameClass = mainFrame;
		m_objMainFrameClass.loadProperties();
		
		//this is to check whether it is a indicator or study
		m_nStudyORIndicator = nIndicatorOrStudy.intValue();

		// Colours come from properties with Color.BLUE's string form as the fallback;
		// GeneralMethods turns the stored text into a Color.
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(mainFrame.m_objProperties, "DynamicIndex_Uptrend Color", String.valueOf(Color.BLUE));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(mainFrame.m_objProperties, "DynamicIndex_Downtrend Color", String.valueOf(Color.BLUE));
		m_objDashPattern = new float[2];
		// Each dash entry falls back to 1f when its property is missing; a stored value that is
		// not a number makes Float.valueOf throw NumberFormatException.
		m_objDashPattern[0] = Float.valueOf(mainFrame.m_objProperties.getProperty("DynamicIndex_Dash0", String.valueOf(1f))).floatValue();
		m_objDashPattern[1] = Float.valueOf(mainFrame.m_objProperties.getProperty("DynamicIndex_Dash1", String.valueOf(1f))).floatValue();
		
		// Width falls back to 0.7f.
		m_nLineWidth = Float.valueOf(mainFrame.m_objProperties.getProperty("DynamicIndex_Width", String.valueOf(.7f))).floatValue();

		// BasicStroke throws IllegalArgumentException for a negative width or a dash array that is
		// all zero or holds a negative entry, so bad stored values fail here.
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		// The four lengths default to 13, 34, 2 and 7; a non-integer stored value makes
		// Integer.valueOf throw NumberFormatException.
		m_nRSIPeriod = Integer.valueOf(mainFrame.m_objProperties.getProperty("DynamicIndex_LengthRSI", String.valueOf(13))).intValue();
		m_nbandPeriod = Integer.valueOf(mainFrame.m_objProperties.getProperty("DynamicIndex_LengthBand", String.valueOf(34))).intValue();
		m_nRSIPlPrd = Integer.valueOf(mainFrame.m_objProperties.getProperty("DynamicIndex_LengthRSIpl", String.valueOf(2))).intValue();
		m_nTradeslPeriod = Integer.valueOf(mainFrame.m_objProperties.getProperty("DynamicIndex_LengthTradesl", String.valueOf(7))).intValue();
		m_nChartTemplateType = Integer.valueOf(mainFrame.m_objProperties.getProperty("DynamicIndex_Chart Type", String.valueOf(1))).intValue();
		m_nPrevChartTemplateType = Integer.valueOf(mainFrame.m_objProperties.getProperty("DynamicIndex_Previous Chart Type", String.valueOf(1))).intValue();
		m_bDefaultValues = Boolean.valueOf(mainFrame.m_objProperties.getProperty("DynamicIndex_SetDefault", String.valueOf(false))).booleanValue();
		m_nPointChartSize = Integer.valueOf(mainFrame.m_objProperties.getProperty("DynamicIndex_Point Size", String.valueOf(0))).intValue();
		// Indicator type defaults to 0.
		m_nDynamicIndexType = Integer.valueOf(mainFrame.m_objProperties.getProperty("DynamicIndex_Indicator Type", String.valueOf(0))).intValue();		
		
		m_nYAxisData = 1;

		// The generator is bound to this frame and draws every column of this indicator.
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		
		//to create support indicators
		m_objDynamicDown = new DynamicDown(this);
		m_objDynamicMid  = new DynamicMid(this);
		m_objDynamicMab  = new DynamicMab(this);
		m_objDynamicMbb  = new DynamicMbb(this);
		
		// Only the study builds its menu here; the overlay builds it when showPopMenu first runs.
		if(nIndicatorOrStudy.intValue() == 1){
			createPopUpMenu();
		}
	}

	/**
	 *
	 *	This method is used to compute coordinates of this indicator
	 *
	 *  @param valuesVector		Vector which contains TickData
	 *  @param width			Rectangular width of the plotter
	 *  @param height			Rectangular height of the plotter
	 *  @param leftIndex		Left most index of the tick data
	 *  @param rightIndex		Right most index of the tick data
	 *	@param period		RSI period
	 *	@param px				Starting x location from where showing is to be started
	 *	@param py				Starting y location from where showing is to be started
	 *	@return					Vector which contains TickData for the specified indicator
	 *
	 */
	synchronized public Vector computeCoordinates(final Vector<Tick> valuesVector, final int width, final int height, final int leftIndex, final int rightIndex, final int period, final float px, final float py){
		
		// Full rebuild over every tick in one pass: it computes the RSI and then, with running
		// window sums, the band mean, band deviation, MAB and MBB, appending one row per tick and
		// tracking the min and max. Rows depend only on valuesVector and the four lengths; when no
		// rebuild is needed the cached rows are returned untouched, even if valuesVector has grown
		// since.
		float  nRs = 0f, nRsi = 0f, nAlpha = 0f, sqSum = 0f, Dist = 0f, nDev = 0f;
		float  mab = 0f, mbb = 0f, std = 0f;
		float  newIndicatorValue = 0f, mPrice = 0f, oldIndicatorValue = 0f;
		float  upGain = 0f, dnLoss = 0f, lastLTPSum = 0f, lastLTPSumOfMoveAvg = 0f;
		float upIndex = 0f, downIndex = 0f, highestLow = 0f, lowerlow = 0f;
		float mabPivotSum = 0f, mbbPivotSum = 0f, stdPivotSum = 0f;
		float stdPivotData = 0f, mabPivotData = 0f, mbbPivotData = 0f, newHLow = 0f;
		
		int pivotR = 0, k = 0, k1 = 0;
		int j = 0;    //this variable is used for vector index
		// Marks that min and max still need seeding from row 0.
		boolean bFirstTime = true;
		
		// With no tick at index period there is nothing to show, so the cached rows are replaced by
		// a new empty vector and that empty vector is returned.
		if((period + 1) > valuesVector.size()){
			m_objDataValue.clear();
			m_objDataValue = null;
			m_objDataValue = new Vector(0);
			return m_objDataValue;
		}
		
		// The rebuild runs when flagged or when either cache is empty.
		if(m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null || m_objRSIVector.isEmpty() || m_objRSIVector == null) {
			
			m_objDataValue.clear();
			m_objDataValue = null;
			// Capacity is 1.2 times the tick count with growth of 0.2 times; for 500 ticks that is
			// 600, growing by 100. Below 3 ticks the increment rounds to 0 and Vector then doubles
			// its size as it grows.
			m_objDataValue = new Vector(Math.round(valuesVector.size()*1.2f),Math.round(valuesVector.size()*0.2f));
			m_objRSIVector.clear();
			m_objRSIVector = null;
			m_objRSIVector = new Vector(Math.round(valuesVector.size()*1.2f),Math.round(valuesVector.size()*0.2f));
			
			// Gathers one RSI entry per tick in this pass; each window sum subtracts from it the
			// entry that leaves the window, and at the end it becomes m_objRSIVector.
			Vector rsiPivot = new Vector(0);
			
			for(int i = 0 ; i < valuesVector.size(); i++) {
				// Warm-up: ticks 0 to m_nRSIPeriod-1 each add the change from tick i to tick i+1
				// into upGain or dnLoss. With length 13, the changes 0→1 through 12→13 are summed,
				// so tick 13 must exist.
				if(i < m_nRSIPeriod) {
					float nextLTP = valuesVector.elementAt(i+1).m_nLTP;
					float currentLTP = valuesVector.elementAt(i).m_nLTP;
					if(nextLTP > currentLTP) {
						upGain = upGain + (nextLTP - currentLTP);
					}
					if(nextLTP < currentLTP) {
						dnLoss = dnLoss + (currentLTP - nextLTP);
					}
					// A marker is recorded so that rsiPivot index i stays equal to tick index i; j
					// counts the warm-up ticks.
					nRsi = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
					rsiPivot.add(new float[] {nRsi});
					j++;
				}

				else {
					// At tick m_nRSIPeriod the first averages are plain means of the warm-up
					// changes. j is not advanced here, so from the next tick on j equals i-1 and
					// elementAt(j+1) against elementAt(j) is the change into tick i.
					if(i == m_nRSIPeriod) {
						if(m_nRSIPeriod!=0)
						{
							// Example with length 13: gains of 6.5 give 0.5, losses of 2.6 give
							// 0.2, so RS is 2.5 and the RSI is 100-100/3.5, about 71.43.
							m_nAverageGain    =  upGain/m_nRSIPeriod;
							m_nAverageLoss    =  dnLoss/m_nRSIPeriod;
							// When the average loss is zero there are no losses and the RSI is
							// 100.
							if(m_nAverageLoss != 0) {
								nRs         =  m_nAverageGain/m_nAverageLoss;
							}
							nRsi        =  (m_nAverageLoss != 0) ? 100 - (100/(1 + nRs)) : 100;
							rsiPivot.add(new float[] {nRsi});
						}
					}
					else {
						// From here each tick contributes exactly one change, so both per-tick
						// amounts restart at zero.
						upGain = 0f;
						dnLoss = 0f;
						float nextLTP = valuesVector.elementAt(j+1).m_nLTP;
						float currentLTP = valuesVector.elementAt(j).m_nLTP;
						if(nextLTP > currentLTP) {
							upGain = nextLTP - currentLTP;
						}
						if(nextLTP < currentLTP) {
							dnLoss = currentLTP - nextLTP;
						}
						// Smoothed average: (old*(n-1)+gain)/n. With n 13, old 0.5 and gain 1.8
						// this gives (6+1.8)/13 = 0.6. The change 0.1 is kept so computeLastTick
						// can undo it.
						float elderAverageGain = (m_nAverageGain*(m_nRSIPeriod-1)+upGain)/m_nRSIPeriod;
						m_nDiffAverageGain = elderAverageGain - m_nAverageGain;
						m_nAverageGain = elderAverageGain;
						// The same smoothing applied to the loss side; despite its name,
						// elderGainForNSamples is the new average loss.
						float elderGainForNSamples = (m_nAverageLoss*(m_nRSIPeriod-1)+dnLoss)/m_nRSIPeriod;
						m_nDiffAverageLoss = elderGainForNSamples - m_nAverageLoss;
						m_nAverageLoss = elderGainForNSamples;
						
						// When the average loss is zero, nRs keeps its last value unused and the
						// RSI is set to 100 on the next line.
						if(elderGainForNSamples != 0) {
							nRs = (elderAverageGain)/elderGainForNSamples;
						}
						nRsi        =  (elderGainForNSamples != 0) ? 100 - ((100/(1 + nRs))) : 100;
						rsiPivot.add(new float[] {nRsi});
						j++;
					}
				}
				// Band mean: non-marker RSI values are summed until the window first fills at tick
				// m_nRSIPeriod+m_nbandPeriod-1. With 13 and 34 the first mean appears at tick 46
				// and averages the RSI of ticks 13 to 46, 34 values.
				if(i < m_nRSIPeriod+m_nbandPeriod-1) {
					if(nRsi !=ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
						mab = mab + nRsi;
						mbb = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
					}
					else {
						mbb = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
					}
				}
				else {
					if(i == m_nRSIPeriod+m_nbandPeriod-1) {
						mab       = mab + nRsi;
						mbb       = mab/(m_nbandPeriod);
					}
					else {
						float newsum = mab;
						// Slides the window by subtracting rsiPivot[i-band] and adding the new
						// RSI; at tick 47 the RSI of tick 13 drops out. The sum and its change are
						// kept for computeLastTick.
						mab = mab-((float[]) rsiPivot.elementAt(i-m_nbandPeriod))[0]+nRsi;
						float diff = mab-newsum;
						m_nLastLTPSumMovingAvg = mab;
						m_nDiffLastLTPSumMovingAvg = diff;
						mbb = mab/(m_nbandPeriod);
					}
				}
				// Deviation: a second running sum, std, collects non-marker RSI values and first
				// yields a deviation at tick m_nbandPeriod-1, independent of where the band mean
				// starts.
				if(i < m_nbandPeriod-1) {
					if(nRsi != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
						std = std + nRsi;
						nDev = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
					}
					else {
						nDev = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
					}
				}
				else {
					if(i == m_nbandPeriod-1) {
						std = std + nRsi;
						Dist      = std/m_nbandPeriod;
						// k2 counts band entries while k3 walks from tick i back through the last
						// m_nbandPeriod rsiPivot entries, squaring each one's distance from
						// std/m_nbandPeriod, which gives a population standard deviation.
						for(int k2 = m_nbandPeriod, k3 = i; k2 > 0; k2--, k3--) {
							sqSum    += Math.pow((((float[]) rsiPivot.elementAt(k3))[0] - Dist), 2.0);
						}
						nDev      = (float) Math.sqrt(sqSum/m_nbandPeriod);
						// sqSum is cleared so the next tick's deviation starts from zero.
						sqSum = 0;
					}
					else {
						float newsum       = std;
						// Slides the deviation's sum the same way as the band mean's sum.
						std = std - ((float[]) rsiPivot.elementAt(i-m_nbandPeriod))[0] + nRsi;
						float diff = std - newsum;
						Dist      = std/m_nbandPeriod;
						for(int k2 = m_nbandPeriod, k3 = i; k2 > 0; k2--, k3--) {
							sqSum    += Math.pow((((float[]) rsiPivot.elementAt(k3))[0] - Dist), 2.0);
						}
						m_nLastLTPSumStdDev = std;
						m_nDiffLastLTPSumStdDev = diff;
						nDev      = (float) Math.sqrt(sqSum/m_nbandPeriod);
						sqSum = 0;
					}
				}
				// Band rows exist only where both mean and deviation exist. The half-width is
				// 1.6185 times the deviation: mean 50 and deviation 10 give up 66.185, down 33.815
				// and mid 50, since the midpoint equals the mean up to float rounding.
				if(mbb != ChartConstants.INFOFEED_DEFAULT_Y_VALUE && nDev != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
					upIndex = mbb + 1.6185f*nDev;
					downIndex = mbb - 1.6185f*nDev;
					highestLow = (upIndex + downIndex)/2;
				}
				else {
					upIndex = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
					downIndex = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
					highestLow = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
				}
				// MAB: mean of the last m_nRSIPlPrd RSI values, first at tick
				// m_nRSIPeriod+m_nRSIPlPrd-1; with 13 and 2 that is tick 14, averaging ticks 13
				// and 14.
				if(i < m_nRSIPeriod+m_nRSIPlPrd-1) {
					if(nRsi != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
						mabPivotSum += nRsi;
						mabPivotData = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
					}
					else {
						mabPivotData = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
					}
				}
				else {
					if(i == m_nRSIPeriod+m_nRSIPlPrd-1) {
						mabPivotSum = mabPivotSum + nRsi;
						mabPivotData = mabPivotSum/m_nRSIPlPrd;
					}
					else {
						float newSum       = mabPivotSum;
						// Slides the MAB window by dropping the RSI m_nRSIPlPrd ticks back and
						// keeps sum and change for computeLastTick.
						mabPivotSum   = (mabPivotSum - ((float[]) rsiPivot.elementAt(i-m_nRSIPlPrd))[0] + nRsi);
						float diffSum = mabPivotSum - newSum;
						
						m_nLastLTPSumMAB = mabPivotSum;
						m_nDiffLastLTPSumMAB = diffSum;
						mabPivotData = mabPivotSum/m_nRSIPlPrd;
					}
				}
				// MBB: the same moving average over m_nTradeslPeriod; with 13 and 7 the first
				// value is at tick 19, averaging ticks 13 to 19.
				if(i < m_nRSIPeriod+m_nTradeslPeriod-1) {
					if(nRsi!= ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
						mbbPivotSum += nRsi;
						mbbPivotData = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
					}
					else {
						mbbPivotData =  ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
					}
				}
				else {
					if(i == m_nRSIPeriod+m_nTradeslPeriod-1) {
						mbbPivotSum  = mbbPivotSum + nRsi;
						mbbPivotData = mbbPivotSum/m_nTradeslPeriod;
					}
					else {
						float newSum       = mbbPivotSum;
						mbbPivotSum   = (mbbPivotSum - ((float[]) rsiPivot.elementAt(i-m_nTradeslPeriod))[0] + nRsi);
						float diffSum = mbbPivotSum - newSum;
						m_nLastLTPSumMBB = mbbPivotSum;
						m_nDiffLastLTPSumMBB = diffSum;
						mbbPivotData = mbbPivotSum/m_nTradeslPeriod;
					}
				}
				// Exactly one row per tick, so row index equals tick index; draw and the value
				// readers address columns 0 to 4 in this order.
				m_objDataValue.add(new float[] {upIndex, downIndex, highestLow, mabPivotData, mbbPivotData});
				
				// Seeds min and max from the first non-marker column of row 0, checked in the
				// order up, down, mid, MAB, MBB. The flag clears after row 0 either way, so if all
				// five were markers the previous range values stay as the seeds.
				if(bFirstTime) {
					if(upIndex != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
						m_nDynamicIndexMax = upIndex;
						m_nDynamicIndexMin = upIndex;
					}
					else {
						if(downIndex != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
							m_nDynamicIndexMax = downIndex;
							m_nDynamicIndexMin = downIndex;
						}
						else {
							if(highestLow != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
								m_nDynamicIndexMax = highestLow;
								m_nDynamicIndexMin = highestLow;
							}else
								if(mabPivotData != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
									m_nDynamicIndexMax = mabPivotData;
									m_nDynamicIndexMin = mabPivotData;
								}else
									if(mbbPivotData != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
										m_nDynamicIndexMax = mbbPivotData;
										m_nDynamicIndexMin = mbbPivotData;
									}
						}
					}
					bFirstTime = false;
				}
				// These comparisons cover all five columns, marker values included.
				if(upIndex > m_nDynamicIndexMax) {
					m_nDynamicIndexMax = upIndex;
				}
				if(downIndex > m_nDynamicIndexMax) {
					m_nDynamicIndexMax = downIndex;
				}
				if(highestLow > m_nDynamicIndexMax) {
					m_nDynamicIndexMax = highestLow;
				}
				if(mabPivotData > m_nDynamicIndexMax) {
					m_nDynamicIndexMax = mabPivotData;
				}
				if(mbbPivotData > m_nDynamicIndexMax) {
					m_nDynamicIndexMax = mbbPivotData;
				}
				if(upIndex < m_nDynamicIndexMin){
					m_nDynamicIndexMin = upIndex;
				}
				if(downIndex < m_nDynamicIndexMin) {
					m_nDynamicIndexMin = downIndex;
				}
				if(highestLow < m_nDynamicIndexMin) {
					m_nDynamicIndexMin = highestLow;
				}
				if(mabPivotData < m_nDynamicIndexMin) {
					m_nDynamicIndexMin = mabPivotData;
				}
				if(mbbPivotData < m_nDynamicIndexMin) {
					m_nDynamicIndexMin = mbbPivotData;
				}
			}
			// The RSI series is kept so computeLastTick can slide the windows later, and the flag
			// is cleared so the rows are reused until something sets it again.
			m_objRSIVector = (Vector) rsiPivot.clone();
			m_bSaveVector = false;
		}
		return m_objDataValue;
	}
	/**
	 *
	 *	This method is used to compute coordinates of this indicator
	 *
	 *  @param g				Graphics context
	 *  @param valuesVector		Vector which contains TickData
	 *  @param width			Rectangular width
	 *  @param height			Rectangular height
	 *  @param leftIndex		Left most index of the tick data
	 *  @param rightIndex		Right most index of the tick data
	 *	@param period		RSI period
	 *	@param px				Starting x location from where plotting is to be started
	 *	@param py				Starting y location from where plotting is to be started
	 *
	 */
	public void computeCoordinates(final Graphics g, final Vector valuesVector, final int width, final int height, final int leftIndex, final int rightIndex, final int period, final float px, final float py,int type, Vector<Tick> ticks){
		
		// Same full rebuild as the Tick overload, but it runs only in overlay mode, reads each
		// price from column 0 of a float[] row, returns nothing and leaves its result in
		// m_objDataValue and m_objRSIVector. Its min tracking skips marker values.
		if(m_nStudyORIndicator == 0){
			float  nRs = 0f, nRsi = 0f, nAlpha = 0f, sqSum = 0f, Dist = 0f, nDev = 0f;
			float  mab = 0f, mbb = 0f, std = 0f;
			float  newIndicatorValue = 0f, mPrice = 0f, oldIndicatorValue = 0f;
			float  upGain = 0f, dnLoss = 0f, lastLTPSum = 0f, lastLTPSumOfMoveAvg = 0f;
			float upIndex = 0f, downIndex = 0f, highestLow = 0f, lowerlow = 0f;
			float mabPivotSum = 0f, mbbPivotSum = 0f, stdPivotSum = 0f;
			float stdPivotData = 0f, mabPivotData = 0f, mbbPivotData = 0f, newHLow = 0f;
			
			int pivotR = 0, k = 0, k1 = 0;
			int j = 0;    //this variable is used for vector index
			boolean bFirstTime = true;
			
			// Unlike the other overload, a period past the data empties the existing cache and
			// keeps the same vector object.
			if((period + 1) > valuesVector.size()){
				m_objDataValue.clear();
				return;
			}
			
			if(m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null || m_objRSIVector.isEmpty() || m_objRSIVector == null) {
				
				m_objDataValue.clear();
				m_objDataValue = null;
				m_objDataValue = new Vector(Math.round(valuesVector.size()*1.2f),Math.round(valuesVector.size()*0.2f));
				m_objRSIVector.clear();
				m_objRSIVector = null;
				m_objRSIVector = new Vector(Math.round(valuesVector.size()*1.2f),Math.round(valuesVector.size()*0.2f));
				
				Vector rsiPivot = new Vector(0);
				
				for(int i = 0 ; i < valuesVector.size(); i++) {
					if(i < m_nRSIPeriod) {
						// Prices are column 0 of each float[] row here instead of a Tick's m_nLTP.
						float nextLTP = ((float[]) valuesVector.elementAt(i+1))[0];
						float currentLTP = ((float[]) valuesVector.elementAt(i))[0];
						if(nextLTP > currentLTP) {
							upGain = upGain + (nextLTP - currentLTP);
						}
						if(nextLTP < currentLTP) {
							dnLoss = dnLoss + (currentLTP - nextLTP);
						}
						nRsi = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
						rsiPivot.add(new float[] {nRsi});
						j++;
					}
					
					else {
						// Same first averages as the other overload; here the zero-length case is
						// not separated from the others.
						if(i == m_nRSIPeriod) {
							m_nAverageGain    =  upGain/m_nRSIPeriod;
							m_nAverageLoss    =  dnLoss/m_nRSIPeriod;
							if(m_nAverageLoss != 0) {
								nRs         =  m_nAverageGain/m_nAverageLoss;
							}
							nRsi        =  (m_nAverageLoss != 0) ? 100 - (100/(1 + nRs)) : 100;
							rsiPivot.add(new float[] {nRsi});
						}
						else {
							upGain = 0f;
							dnLoss = 0f;
							// As in the other overload, j equals i-1 here, so this is the change
							// into tick i.
							float nextLTP = ((float[]) valuesVector.elementAt(j+1))[0];
							float currentLTP = ((float[]) valuesVector.elementAt(j))[0];
							if(nextLTP > currentLTP) {
								upGain = nextLTP - currentLTP;
							}
							if(nextLTP < currentLTP) {
								dnLoss = currentLTP - nextLTP;
							}
							// Same smoothing, with its change stored for computeLastTick.
							float elderAverageGain = (m_nAverageGain*(m_nRSIPeriod-1)+upGain)/m_nRSIPeriod;
							m_nDiffAverageGain = elderAverageGain - m_nAverageGain;
							m_nAverageGain = elderAverageGain;
							float elderGainForNSamples = (m_nAverageLoss*(m_nRSIPeriod-1)+dnLoss)/m_nRSIPeriod;
							m_nDiffAverageLoss = elderGainForNSamples - m_nAverageLoss;
							m_nAverageLoss = elderGainForNSamples;
							
							if(elderGainForNSamples != 0) {
								nRs = (elderAverageGain)/elderGainForNSamples;
							}
							nRsi        =  (elderGainForNSamples != 0) ? 100 - ((100/(1 + nRs))) : 100;
							rsiPivot.add(new float[] {nRsi});
							j++;
						}
					}
					// Band mean window, identical to the Tick overload.
					if(i < m_nRSIPeriod+m_nbandPeriod-1) {
						if(nRsi !=ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
							mab = mab + nRsi;
							mbb = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
						}
						else {
							mbb = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
						}
					}
					else {
						if(i == m_nRSIPeriod+m_nbandPeriod-1) {
							mab       = mab + nRsi;
							mbb       = mab/(m_nbandPeriod);
						}
						else {
							float newsum = mab;
							mab = mab-((float[]) rsiPivot.elementAt(i-m_nbandPeriod))[0]+nRsi;
							float diff = mab-newsum;
							m_nLastLTPSumMovingAvg = mab;
							m_nDiffLastLTPSumMovingAvg = diff;
							mbb = mab/(m_nbandPeriod);
						}
					}
					// Band deviation window, identical to the Tick overload.
					if(i < m_nbandPeriod-1) {
						if(nRsi != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
							std = std + nRsi;
							nDev = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
						}
						else {
							nDev = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
						}
					}
					else {
						if(i == m_nbandPeriod-1) {
							std = std + nRsi;
							Dist      = std/m_nbandPeriod;
							for(int k2 = m_nbandPeriod, k3 = i; k2 > 0; k2--, k3--) {
								sqSum    += Math.pow((((float[]) rsiPivot.elementAt(k3))[0] - Dist), 2.0);
							}
							nDev      = (float) Math.sqrt(sqSum/m_nbandPeriod);
							sqSum = 0;
						}
						else {
							float newsum       = std;
							std = std - ((float[]) rsiPivot.elementAt(i-m_nbandPeriod))[0] + nRsi;
							float diff = std - newsum;
							Dist      = std/m_nbandPeriod;
							for(int k2 = m_nbandPeriod, k3 = i; k2 > 0; k2--, k3--) {
								sqSum    += Math.pow((((float[]) rsiPivot.elementAt(k3))[0] - Dist), 2.0);
							}
							m_nLastLTPSumStdDev = std;
							m_nDiffLastLTPSumStdDev = diff;
							nDev      = (float) Math.sqrt(sqSum/m_nbandPeriod);
							sqSum = 0;
						}
					}
					// Band rows with a half-width of 1.6185 deviations, only where mean and
					// deviation both exist.
					if(mbb != ChartConstants.INFOFEED_DEFAULT_Y_VALUE && nDev != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
						upIndex = mbb + 1.6185f*nDev;
						downIndex = mbb - 1.6185f*nDev;
						highestLow = (upIndex + downIndex)/2;
					}
					else {
						upIndex = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
						downIndex = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
						highestLow = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
					}
					// MAB window over m_nRSIPlPrd RSI values.
					if(i < m_nRSIPeriod+m_nRSIPlPrd-1) {
						if(nRsi != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
							mabPivotSum += nRsi;
							mabPivotData = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
						}
						else {
							mabPivotData = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
						}
					}
					else {
						if(i == m_nRSIPeriod+m_nRSIPlPrd-1) {
							mabPivotSum = mabPivotSum + nRsi;
							mabPivotData = mabPivotSum/m_nRSIPlPrd;
						}
						else {
							float newSum       = mabPivotSum;
							mabPivotSum   = (mabPivotSum - ((float[]) rsiPivot.elementAt(i-m_nRSIPlPrd))[0] + nRsi);
							float diffSum = mabPivotSum - newSum;
							
							m_nLastLTPSumMAB = mabPivotSum;
							m_nDiffLastLTPSumMAB = diffSum;
							mabPivotData = mabPivotSum/m_nRSIPlPrd;
						}
					}
					// MBB window over m_nTradeslPeriod RSI values.
					if(i < m_nRSIPeriod+m_nTradeslPeriod-1) {
						if(nRsi!= ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
							mbbPivotSum += nRsi;
							mbbPivotData = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
						}
						else {
							mbbPivotData =  ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
						}
					}
					else {
						if(i == m_nRSIPeriod+m_nTradeslPeriod-1) {
							mbbPivotSum  = mbbPivotSum + nRsi;
							mbbPivotData = mbbPivotSum/m_nTradeslPeriod;
						}
						else {
							float newSum       = mbbPivotSum;
							mbbPivotSum   = (mbbPivotSum - ((float[]) rsiPivot.elementAt(i-m_nTradeslPeriod))[0] + nRsi);
							float diffSum = mbbPivotSum - newSum;
							m_nLastLTPSumMBB = mbbPivotSum;
							m_nDiffLastLTPSumMBB = diffSum;
							mbbPivotData = mbbPivotSum/m_nTradeslPeriod;
						}
					}
					// One row per tick, aligned with valuesVector indexes.
					m_objDataValue.add(new float[] {upIndex, downIndex, highestLow, mabPivotData, mbbPivotData});
					// Unlike the Tick overload, seeding waits for the first row that has any
					// non-marker column, so warm-up rows never seed the range.
					if(bFirstTime) {
						if(upIndex != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
							m_nDynamicIndexMax = upIndex;
							m_nDynamicIndexMin = upIndex;
						}
						else {
							if(downIndex != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
								m_nDynamicIndexMax = downIndex;
								m_nDynamicIndexMin = downIndex;
							}
							else {
								if(highestLow != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
									m_nDynamicIndexMax = highestLow;
									m_nDynamicIndexMin = highestLow;
								}else
									if(mabPivotData != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
										m_nDynamicIndexMax = mabPivotData;
										m_nDynamicIndexMin = mabPivotData;
									}else
										if(mbbPivotData != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
											m_nDynamicIndexMax = mbbPivotData;
											m_nDynamicIndexMin = mbbPivotData;
										}
							}
						}
						// With lengths 13, 34, 2 and 7, row 14 is the first with a value (its
						// MAB), so the range is seeded from that MAB.
						bFirstTime = (upIndex == ChartConstants.INFOFEED_DEFAULT_Y_VALUE && downIndex == ChartConstants.INFOFEED_DEFAULT_Y_VALUE && highestLow == ChartConstants.INFOFEED_DEFAULT_Y_VALUE && mabPivotData == ChartConstants.INFOFEED_DEFAULT_Y_VALUE && mbbPivotData == ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
					}
					if(upIndex > m_nDynamicIndexMax) {
						m_nDynamicIndexMax = upIndex;
					}
					if(downIndex > m_nDynamicIndexMax) {
						m_nDynamicIndexMax = downIndex;
					}
					if(highestLow > m_nDynamicIndexMax) {
						m_nDynamicIndexMax = highestLow;
					}
					if(mabPivotData > m_nDynamicIndexMax) {
						m_nDynamicIndexMax = mabPivotData;
					}
					if(mbbPivotData > m_nDynamicIndexMax) {
						m_nDynamicIndexMax = mbbPivotData;
					}
					// The min ignores marker values; the max comparisons above still see them.
					if(upIndex < m_nDynamicIndexMin && upIndex != ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
						m_nDynamicIndexMin = upIndex;
					}
					if(downIndex < m_nDynamicIndexMin && downIndex != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
						m_nDynamicIndexMin = downIndex;
					}
					if(highestLow < m_nDynamicIndexMin && highestLow != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
						m_nDynamicIndexMin = highestLow;
					}
					if(mabPivotData < m_nDynamicIndexMin && mabPivotData != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
						m_nDynamicIndexMin = mabPivotData;
					}
					if(mbbPivotData < m_nDynamicIndexMin && mbbPivotData != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
						m_nDynamicIndexMin = mbbPivotData;
					}
				}
				// The RSI series is kept for computeLastTick and the rebuild flag is cleared.
				m_objRSIVector = (Vector) rsiPivot.clone();
				m_bSaveVector = false;
			}
		}
	}
	/**
	 *
	 *  This method is used to show this indicator on the specified graphics
	 *  context
	 *
	 *  @param g			Graphcs object of the plotter
	 *  @param valueVector	Vector which contains currently displayed TickData
	 *  @param width		Rectangular width of the plotter
	 *  @param height		Rectangular height of the plotter
	 *  @param leftIndex	Index of the first data to be shown from the vector
	 *  @param rightIndex	Index of the last data to be shown from the vector
	 *  @param period	RSI period
	 *  @param px			Starting x location from where showing is to be started
	 *  @param py			Starting y location from where showing is to be started
	 *
	 */
	synchronized public void draw(final Graphics g, final Vector valueVector, final int width, final int height, final int leftIndex, final int rightIndex, final int period, final float px, final float py, int repaintMode){
		
		// The left edge is remembered so getArray shows values for the visible rows.
		m_nNewStartIndex = leftIndex;

		// Study mode scales to the plotter's global max and min. Each of the five calls draws one
		// column (0 to 4) of the same rows, column 0 with this object's style and columns 1 to 4
		// with the styles of Down, Mid, Mab and Mbb.
		if(m_nStudyORIndicator == 1){
			
			m_objChartGenerator.generateChart(g, m_objDataValue, width, height,leftIndex, rightIndex, px, py, m_objPlotter.m_nGlobalMax,
					  m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType,
					  m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor,
					  false, m_objLineStyle, m_nPointChartSize);
			
			//to draw it for support indicators
			m_objChartGenerator.generateChart(g, m_objDataValue, width, height,leftIndex, rightIndex, px, py, m_objPlotter.m_nGlobalMax,
					  m_objPlotter.m_nGlobalMin, 1, m_objDynamicDown.m_nChartTemplateType,
					  m_nYAxisData, m_objPlotter, m_objDynamicDown.m_objUpTrendColor,
					  m_objDynamicDown.m_objDownTrendColor, false, m_objDynamicDown.m_objLineStyle, m_objDynamicDown.m_nPointChartSize);
			
			//to draw it for support indicators
			m_objChartGenerator.generateChart(g, m_objDataValue, width, height, leftIndex, rightIndex, px, py, m_objPlotter.m_nGlobalMax,
					  m_objPlotter.m_nGlobalMin, 2,  m_objDynamicMid.m_nChartTemplateType, m_nYAxisData,
					  m_objPlotter, m_objDynamicMid.m_objUpTrendColor, m_objDynamicMid.m_objDownTrendColor,
					  false, m_objDynamicMid.m_objLineStyle, m_objDynamicMid.m_nPointChartSize);
			
			//to draw it for support indicators
			m_objChartGenerator.generateChart(g, m_objDataValue, width, height, leftIndex, rightIndex, px, py, m_objPlotter.m_nGlobalMax,
					  m_objPlotter.m_nGlobalMin, 3, m_objDynamicMab.m_nChartTemplateType, m_nYAxisData,
					  m_objPlotter, m_objDynamicMab.m_objUpTrendColor, m_objDynamicMab.m_objDownTrendColor,
					  false, m_objDynamicMab.m_objLineStyle, m_objDynamicMab.m_nPointChartSize);

			//to draw it for support indicators
		  	m_objChartGenerator.generateChart(g, m_objDataValue, width, height, leftIndex, rightIndex, px, py, m_objPlotter.m_nGlobalMax,
		  			m_objPlotter.m_nGlobalMin, 4, m_objDynamicMbb.m_nChartTemplateType, m_nYAxisData,
				  m_objPlotter, m_objDynamicMbb.m_objUpTrendColor, m_objDynamicMbb.m_objDownTrendColor,
				  false, m_objDynamicMbb.m_objLineStyle, m_objDynamicMbb.m_nPointChartSize);
		  	
		}
		else{
			// Overlay mode passes the price range from setLTPMax and setLTPMin plus this
			// indicator's own max and min, with the same five column-by-column calls.
			m_objChartGenerator.generateChart(g, m_objDataValue, width, height,leftIndex, rightIndex, px, py, m_nLTPMax,
					  m_nLTPMin, 0, m_nChartTemplateType,
					  m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor,
					  false, m_objLineStyle, true, m_nDynamicIndexMax, m_nDynamicIndexMin, 1, m_nPointChartSize);
			
			//to draw it for support indicators
			m_objChartGenerator.generateChart(g, m_objDataValue, width, height,leftIndex, rightIndex, px, py, m_nLTPMax,
					  m_nLTPMin, 1, m_objDynamicDown.m_nChartTemplateType,
					  m_nYAxisData, m_objPlotter, m_objDynamicDown.m_objUpTrendColor,
					  m_objDynamicDown.m_objDownTrendColor, false, m_objDynamicDown.m_objLineStyle, true, m_nDynamicIndexMax, m_nDynamicIndexMin, 1, m_objDynamicDown.m_nPointChartSize);
			
			//to draw it for support indicators
			m_objChartGenerator.generateChart(g, m_objDataValue, width, height, leftIndex, rightIndex, px, py, m_nLTPMax,
					  m_nLTPMin, 2,  m_objDynamicMid.m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objDynamicMid.m_objUpTrendColor, 
					  m_objDynamicMid.m_objDownTrendColor, false, m_objDynamicMid.m_objLineStyle, true,  m_nDynamicIndexMax, m_nDynamicIndexMin, 1, m_objDynamicMid.m_nPointChartSize);
			
			//to draw it for support indicators
			m_objChartGenerator.generateChart(g, m_objDataValue, width, height, leftIndex, rightIndex, px, py, m_nLTPMax,
					  m_nLTPMin, 3, m_objDynamicMab.m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objDynamicMab.m_objUpTrendColor, 
					  m_objDynamicMab.m_objDownTrendColor, false, m_objDynamicMab.m_objLineStyle, true, m_nDynamicIndexMax, m_nDynamicIndexMin, 1, m_objDynamicMab.m_nPointChartSize);
			
		    m_objChartGenerator.generateChart(g, m_objDataValue, width, height, leftIndex, rightIndex, px, py, m_nLTPMax,
		    		  m_nLTPMin, 4, m_objDynamicMbb.m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objDynamicMbb.m_objUpTrendColor, 
		    		  m_objDynamicMbb.m_objDownTrendColor, false, m_objDynamicMbb.m_objLineStyle,  true, m_nDynamicIndexMax, m_nDynamicIndexMin, 1, m_objDynamicMbb.m_nPointChartSize);
			
		}
	}
	/**
	 *
	 * This method returns the RSI period used to compute the indicator
	 *
	 * @return int m_nRSIPeriod which specifies the number of periods to be considered
	 *
	 */
	public int getPeriod(){

		// Returns only the RSI length; getPeriodArray returns all four lengths.
		return m_nRSIPeriod;
	}
	/**
	 *
	 * This method return the type of the indicator
	 *
	 * @return int
	 *
	 */
	public int getType(){

		// Returns the type read from properties or from a template.
		return m_nDynamicIndexType;
	}
	/**
	 *
	 * This method sets the minimum value to be plotted on this indicator
	 *
	 * @param min float which specifies the minimum value
	 *
	 */
	public void setLTPMin(float min){

		// The price range set here and by setLTPMax is used only when drawing in overlay mode.
		m_nLTPMin = min;
	}
	/**
	 *
	 * This method sets the maximum value to be plotted on this indicator
	 *
	 * @param max Indicates the maximum value
	 *
	 */
	public void setLTPMax(float max){

		m_nLTPMax = max;
	}
	/**
	 *
	 * This method returns the formatted values at the given index
	 *
	 * @param nCount int
	 *
	 * @return String array
	 *
	 */
	public String[] getArray(int nCount){
		// Overlay only. It fills six entries, {class name, UP, Down, Mid, MAB, MBB}, from row
		// nCount plus the last drawn left index; out of range, all six entries stay null. Study
		// mode returns null.
		if(m_nStudyORIndicator == 0){
			String[] valuesArray = new String[6];
			// Example: left index 100 and nCount 5 read row 105, which requires at least 106 rows.
			if(nCount >= 0 && (nCount + m_nNewStartIndex) <= (m_objDataValue.size() - 1)){
				valuesArray[0] = getIndicatorClassName();
				valuesArray[1] = "UP:      " + m_objPlotter.m_objNumberFormat.format(((float[]) m_objDataValue.elementAt(nCount + m_nNewStartIndex))[0]);
				valuesArray[2] = "Down:      " + m_objPlotter.m_objNumberFormat.format(((float[]) m_objDataValue.elementAt(nCount + m_nNewStartIndex))[1]);
				valuesArray[3] = "Mid:      " + m_objPlotter.m_objNumberFormat.format(((float[]) m_objDataValue.elementAt(nCount + m_nNewStartIndex))[2]);
				valuesArray[4] = "MAB:      " + m_objPlotter.m_objNumberFormat.format(((float[]) m_objDataValue.elementAt(nCount + m_nNewStartIndex))[3]);
				valuesArray[5] = "MBB:      " + m_objPlotter.m_objNumberFormat.format(((float[]) m_objDataValue.elementAt(nCount + m_nNewStartIndex))[4]);
			}
			return valuesArray;
		}
		return null;
	}
	/**
	 *
	 * This method returns the computed values of this indicator
	 *
	 */
	public Vector getIndicatorVector() {
		// Returns the live rows, so callers see later rebuilds and tick updates.
		return m_objDataValue;
	}
	/**
	 *
	 * This method sets the maximum and minimum value of the indicator
	 *
	 * @param m_nIntradayMin
	 * @param m_nIntradayMax
	 *
	 */
	public void setIndicatorMaxMinValue(float fMin,float fMax) {
		
		// Overrides the range the full rebuild found; note the parameter order is min first, then
		// max.
		m_nDynamicIndexMax = fMax;
		m_nDynamicIndexMin = fMin;
	}
	/**
	 *
	 * This method returns the maximum value of the indicator
	 *
	 * @return float which specifies the maximum value of the indicator
	 *
	 */
	public float getIndicatorMax(){
		
		return m_nDynamicIndexMax;
	}
	/**
	 *
	 * This method returns the minimum value of the indicator
	 *
	 * @return float which specifies the minimum value of the indicator
	 *
	 */
	public float getIndicatorMin(){
		
		return m_nDynamicIndexMin;
	}
	/**
	 *
	 * This method sets whether the values have to be computed again
	 *
	 * @param bSaveVector
	 *
	 */
	public void setComputeFlag(boolean bSaveVector){
		// Only overlay mode takes the flag from outside; a study is rebuilt through setPeriod.
		if(m_nStudyORIndicator == 0){
			m_bSaveVector = bSaveVector;
		}
	}
	/**
	 *
	 * This method create support indicators
	 *
	 * @param generalizeConfigFrame
	 *
	 */
	public void createSupportIndicators(GeneralizeConfigFrame generalizeConfigFrame){
		
		// Registers Down, Mid, Mab and Mbb, in that order, as the styles for columns 1 to 4. Each
		// goes into the plotter's support list (m_objSupportIndicatorsVector for an overlay,
		// m_objSupportIndicatorsVector2 for a study) and into the config frame under an empty key.
		GeneralConfigFrameClass gcfc = new GeneralConfigFrameClass();
		gcfc = new GeneralConfigFrameClass();
		gcfc.m_objIndicator = m_objDynamicDown;
		gcfc.m_objPlotter = m_objPlotter;
		if(m_nStudyORIndicator == 0){
			m_objPlotter.m_objSupportIndicatorsVector.add(m_objDynamicDown);
		}else{
			m_objPlotter.m_objSupportIndicatorsVector2.add(m_objDynamicDown);
		}
		// clone is a shallow copy: a separate list holding the same entries, so later additions to
		// the plotter's list do not appear in this entry.
		gcfc.m_objIndicatorConfigListVector = (Vector) m_objPlotter.m_objIndicatorConfigListVector.clone();
		generalizeConfigFrame.setGeneralizeConfigFrame("", gcfc);
		
		gcfc = new GeneralConfigFrameClass();
		gcfc.m_objIndicator = m_objDynamicMid;
		gcfc.m_objPlotter = m_objPlotter;
		if(m_nStudyORIndicator == 0){
			m_objPlotter.m_objSupportIndicatorsVector.add(m_objDynamicMid);
		}else{
			m_objPlotter.m_objSupportIndicatorsVector2.add(m_objDynamicMid);
		}
		gcfc.m_objIndicatorConfigListVector = (Vector) m_objPlotter.m_objIndicatorConfigListVector.clone();
		generalizeConfigFrame.setGeneralizeConfigFrame("", gcfc);
		
		gcfc = new GeneralConfigFrameClass();
		gcfc.m_objIndicator = m_objDynamicMab;
		gcfc.m_objPlotter = m_objPlotter;
		if(m_nStudyORIndicator == 0){
			m_objPlotter.m_objSupportIndicatorsVector.add(m_objDynamicMab);
		}else{
			m_objPlotter.m_objSupportIndicatorsVector2.add(m_objDynamicMab);
		}
		gcfc.m_objIndicatorConfigListVector = (Vector) m_objPlotter.m_objIndicatorConfigListVector.clone();
		generalizeConfigFrame.setGeneralizeConfigFrame("", gcfc);
		
		gcfc = new GeneralConfigFrameClass();
		gcfc.m_objIndicator = m_objDynamicMbb;
		gcfc.m_objPlotter = m_objPlotter;
		if(m_nStudyORIndicator == 0){
			m_objPlotter.m_objSupportIndicatorsVector.add(m_objDynamicMbb);
		}else{
			m_objPlotter.m_objSupportIndicatorsVector2.add(m_objDynamicMbb);
		}
		gcfc.m_objIndicatorConfigListVector = (Vector) m_objPlotter.m_objIndicatorConfigListVector.clone();
		generalizeConfigFrame.setGeneralizeConfigFrame("", gcfc);
	}
	/**
	 *
	 * This method is used to get the value
	 *
	 * @param nIndex
	 * @param nType
	 *
	 * @return float
	 *
	 */
	public float getValue(int nIndex, int nType, int nStartIndex, int nVisibleCount) {
		// Returns column nType of row nStartIndex+nIndex, or the marker when the row is out of
		// range; start 200, index 3 and type 2 give row 203's midpoint. nType above 4 throws
		// ArrayIndexOutOfBoundsException.
		if(nIndex >= 0 && (nStartIndex + nIndex) <= (m_objDataValue.size() - 1)){
			return ((float[]) m_objDataValue.get(nStartIndex+nIndex))[nType];
		}
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}
	/**
	 * This method clears all the vectors used in this indicator
	 */
	public void clearAllVector() {
		//to clear vectors
		if(m_objDataValue != null){
			// The vectors are emptied but kept, so computeLastTick returns early until a full
			// rebuild refills them.
			m_objDataValue.clear();
		}
		if(m_objRSIVector != null){
			m_objRSIVector.clear();
		}
	}
	/**
	 * This method returns the period
	 * @return float values
	 */
	public float[] getPeriodArray() {
		// The slot order, RSI, band, MAB and MBB, is the same as the fPeriod indexes setPeriod
		// reads.
		float[] floatArray = new float[4];
		floatArray[0] = m_nRSIPeriod;
		floatArray[1] = m_nbandPeriod;
		floatArray[2] = m_nRSIPlPrd;
		floatArray[3] = m_nTradeslPeriod;
		return floatArray;
	}
	/**
	 * This method shows the popupMenu
	 * @param ae
	 * @param plotterObject
	 */
	public void showPopMenu(MouseEvent ae, Plotter plotterObject) {

		// The menu is rebuilt on every show. An AWT PopupMenu must be added to a parent in the
		// origin's hierarchy before show, hence the add below when it has no parent.
		createPopUpMenu();
		if(null != m_objPopupMenu){
		  	if(null==m_objPopupMenu.getParent()){
		 		(plotterObject).add(m_objPopupMenu);
		 	}
		  	m_objPopupMenu.show((plotterObject), ae.getX() ,ae.getY());
		  }else{
			  m_objJPopupMenu.show((plotterObject), ae.getX() ,ae.getY());
		  }
		// The plotter is stored after showing, so menu actions and later calls work on the plotter
		// that was clicked.
		m_objPlotter = plotterObject;
	}
	
	/**
	  * This method is used to create a pop up menu
	  */
	 private void createPopUpMenu(){
		 // Both menus carry the command "ConfigureDynamicIndex", which actionPerformed checks.
		 if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents){
				 m_objPopupMenu = new IndicatorPopupMenu();
				 m_objPopupMenu.initialize( "ConfigureDynamicIndex", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", 
						 					null, null, "HideShowOnOff", this, m_objMainFrameClass);
		 }else{
			 m_objJPopupMenu = new IndicatorJPopupMenu();
			 m_objJPopupMenu.initialize( "ConfigureDynamicIndex", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", 
						 					null, null, "HideShowOnOff", this, m_objMainFrameClass);
		 }
	 }

	/**
	 * Study only: builds a status text such as a localized "TDI Up" label with "[13,34,2,7]:" and
	 * the five values of one row; overlay mode returns null.
	 */
	public String valueAt(int mousePosition, int beginIndex, int visibleCount) {

		String strMsg = "";
		if(m_nStudyORIndicator == 1){
			try {
				if(mousePosition >= 0 && mousePosition <= (m_objDataValue.size() - 1)){
					// The bound check uses mousePosition alone, but the row read is beginIndex +
					// mousePosition. Any exception is caught and the message built so far is
					// returned.
					strMsg = m_objMainFrameClass.getStringToCorrespondingKey("TDI Up")+"["+m_nRSIPeriod+","+m_nbandPeriod+","+m_nRSIPlPrd+","+
							m_nTradeslPeriod+"]"+":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objDataValue.get(beginIndex + mousePosition))[0]);
				}
				if(mousePosition >= 0 && mousePosition <= (m_objDataValue.size() - 1)){
					strMsg += "  "+m_objMainFrameClass.getStringToCorrespondingKey("TDI Down") + ":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objDataValue.get(beginIndex + mousePosition))[1]);
				}
				if(mousePosition >= 0 && mousePosition <= (m_objDataValue.size() - 1)){
					strMsg += "  "+m_objMainFrameClass.getStringToCorrespondingKey("TDI Mid") + ":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objDataValue.get(beginIndex + mousePosition))[2]);
				}
				if(mousePosition >= 0 && mousePosition <= (m_objDataValue.size() - 1)){
					strMsg += "  "+m_objMainFrameClass.getStringToCorrespondingKey("TDI Mab") + ":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objDataValue.get(beginIndex + mousePosition))[3]);
				}
				if(mousePosition >= 0 && mousePosition <= (m_objDataValue.size() - 1)){
					strMsg += "  "+m_objMainFrameClass.getStringToCorrespondingKey("TDI Mbb") + ":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objDataValue.get(beginIndex + mousePosition))[4]);
				}
			}catch (Exception e) {
				// The failure is printed and whatever text was built so far is returned.
				System.out.print("Error in Dynamic Index ValueAt");
			}
			return strMsg;
		}
		return null;
	}
	
	/**
	 *
	 * This method is used to create two different horizontal lines and set the corresponding values
	 *
	 */
	public void createHorizontalLine() {
		// Study only: adds two horizontal reference lines at 32 and 68 on the study's scale.
		if(m_nStudyORIndicator == 1){
			String strHorizontaName1 = "HorizontalLine1";
			createTwoHorizontalLines(32, strHorizontaName1);
			String strHorizontaName2 = "HorizontalLine2";
			createTwoHorizontalLines(68, strHorizontaName2);
		}
	}
	
	/**
	 *
	 * This method is used to create a horizontal and set the value for this line
	 *
	 * @param value
	 * @param m_strHorizontalLineName
	 *
	 */
	public void createTwoHorizontalLines(int value, String m_strHorizontalLineName) {
		
		// The line is added to the plotter's config list and registered under the given name.
		// Unlike the support indicators, its entry is given the live list instead of a clone.
		HorizontalLine horizontalTool = new HorizontalLine(m_objMainFrameClass);
		horizontalTool.setHorizontalLinePriceValue(value);
		
		m_objPlotter.m_objIndicatorConfigListVector.addElement(horizontalTool);
		GeneralConfigFrameClass objgeneralConfigFrameClass = new GeneralConfigFrameClass();
		objgeneralConfigFrameClass.m_objIndicator = horizontalTool;
		objgeneralConfigFrameClass.m_objPlotter = m_objPlotter;
		objgeneralConfigFrameClass.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
		m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(m_strHorizontalLineName, objgeneralConfigFrameClass);
	}
	
	/**
	 *
	 * This method is used to get the nearest location
	 *
	 */
	public float getNearestLocation(int nIndex, float ltp) {
		// Reads row nIndex-1, so nIndex must be at least 1 and at most the row count.
		float diff1orig = ((float[]) (m_objDataValue.get(nIndex-1)))[0]-  ltp;
		float diff2orig = ((float[]) (m_objDataValue.get(nIndex-1)))[1]-  ltp;
		float diff3orig = ((float[]) (m_objDataValue.get(nIndex-1)))[2]-  ltp;
		float diff4orig = ((float[]) (m_objDataValue.get(nIndex-1)))[3]-  ltp;
		float diff5orig = ((float[]) (m_objDataValue.get(nIndex-1)))[4]-  ltp;
		
		// Picks the column closest to ltp. For row {60, 40, 50, 55, 52} and ltp 53, the distances
		// are 7, 13, 3, 2 and 1, so MBB wins and 52 is returned.
		float diff1 = Math.abs(diff1orig);
		float diff2 = Math.abs(diff2orig);
		float diff3 = Math.abs(diff3orig);
		float diff4 = Math.abs(diff4orig);
		float diff5 = Math.abs(diff5orig);
		
		float min = 0;
		min = Math.min(diff1, diff2);
		min = Math.min(min, diff3);
		min = Math.min(min, diff4);
		min = Math.min(min, diff5);
		
		float returnVal;
		
		// On a tie, the earlier column in the order up, down, mid, MAB, MBB wins.
		if(min == diff1) {
			// ltp plus (value minus ltp) gives back the column value, up to float rounding.
			returnVal = ltp + diff1orig;
		}
		else if(min == diff2) {
			returnVal = ltp + diff2orig;
		}
		else if(min == diff3) {
			returnVal = ltp + diff3orig;
		}
		else if(min == diff4) {
			returnVal = ltp +  diff4orig;
		}
		else {
			returnVal = ltp + diff5orig;
		}
		return returnVal;
	}
	
	/**
	 *
	 * This method returns the chart type of this indicator
	 *
	 * @return int
	 *
	 */
	public int getChartType() {
		// Overlay mode reports chart type 0 here, while getChartTemplateType still returns the
		// stored type.
		if(m_nStudyORIndicator == 1)
			return m_nChartTemplateType;
		return 0;
	}
	/**
	 *
	 * This method returns the y-axis data for the indicator
	 *
	 * @return int
	 *
	 */
	public int getYAxisData() {
		// Overlay mode reports Y-axis data 0.
		if(m_nStudyORIndicator == 1)
			return m_nYAxisData;
		return 0;
	}
	/**
	 * Returns the same live rows as getIndicatorVector.
	 */
	public Vector getNewPlotterIndicatorVector() {
		return m_objDataValue;
	}
	
	public String getIndicatorString() {
		
		// Joins the hash values for keys "0" to size-1, each followed by "~"; entries A and B give
		// "A~B~". A missing key adds the text "null".
		String templateString = "";
		for(int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++){
			templateString += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
		}
		return templateString;
	}
	
	/**
	 * save the template
	 */
	
	public String saveConfigurationString() {
		
		// Builds a pipe-separated template whose fields must stay in the exact order
		// loadTemplateObject reads them. A study starts with "@#|" and an overlay with "#|1|".
		String m_strUpdatedTemplateString = "";
		String m_strRSIPeriod = String.valueOf(m_nRSIPeriod);
		String m_strBandPeriod = String.valueOf(m_nbandPeriod);
		String m_strRSIPlPeriod = String.valueOf(m_nRSIPlPrd);
		String m_strTradeslPeriod = String.valueOf(m_nTradeslPeriod);
		String m_strWidth = String.valueOf(m_nLineWidth);
		String m_strFirstDash = String.valueOf(m_objDashPattern[0]);
		String m_strSecDash = String.valueOf(m_objDashPattern[1]);
		String m_strUpColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String m_strDownColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String m_strChartType = String.valueOf(m_nChartTemplateType);
		
		//plotter height as a percentage of the center panel height
		String m_strYAxis = String.valueOf(((float) (m_objPlotter.getHeight()) / (float) (m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100));
		
		//to write the value of the support indicators
		String m_strDownWidth = String.valueOf(m_objDynamicDown.m_nLineWidth);
		// Each support object contributes width, both dash values and both colours here, and its
		// chart type, previous chart type and point size further on.
		String m_strDownFirstDash = String.valueOf(m_objDynamicDown.m_objDashPattern[0]);
		String m_strDownSecDash = String.valueOf(m_objDynamicDown.m_objDashPattern[1]);
		String m_strDownUpColor = GeneralMethods.getStringFromColor(m_objDynamicDown.m_objUpTrendColor);
		String m_strDownDownColor = GeneralMethods.getStringFromColor(m_objDynamicDown.m_objDownTrendColor);
		
		String m_strMidWidth = String.valueOf(m_objDynamicMid.m_nLineWidth);
		String m_strMidFirstDash = String.valueOf(m_objDynamicMid.m_objDashPattern[0]);
		String m_strMidSecDash = String.valueOf(m_objDynamicMid.m_objDashPattern[1]);
		String m_strMidUpColor = GeneralMethods.getStringFromColor(m_objDynamicMid.m_objUpTrendColor);
		String m_strMidDownColor = GeneralMethods.getStringFromColor(m_objDynamicMid.m_objDownTrendColor);
		
		String m_strMabWidth = String.valueOf(m_objDynamicMab.m_nLineWidth);
		String m_strMabFirstDash = String.valueOf(m_objDynamicMab.m_objDashPattern[0]);
		String m_strMabSecDash = String.valueOf(m_objDynamicMab.m_objDashPattern[1]);
		String m_strMabUpColor = GeneralMethods.getStringFromColor(m_objDynamicMab.m_objUpTrendColor);
		String m_strMabDownColor = GeneralMethods.getStringFromColor(m_objDynamicMab.m_objDownTrendColor);
		
		String m_strMbbWidth = String.valueOf(m_objDynamicMbb.m_nLineWidth);
		String m_strMbbFirstDash = String.valueOf(m_objDynamicMbb.m_objDashPattern[0]);
		String m_strMbbSecDash = String.valueOf(m_objDynamicMbb.m_objDashPattern[1]);
		String m_strMbbUpColor = GeneralMethods.getStringFromColor(m_objDynamicMbb.m_objUpTrendColor);
		String m_strMbbDownColor = GeneralMethods.getStringFromColor(m_objDynamicMbb.m_objDownTrendColor);
		
		//to check indicator ot study
		String m_strStudyORIndicator = String.valueOf(m_nStudyORIndicator);
		
		// Order after the class name: four lengths, width, two dashes, two colours, chart type and
		// Y-axis percent. Then, for Down, Mid, Mab and Mbb, width, two dashes, two colours and
		// chart type. Then the hide flag, five previous chart types, study flag, index type and
		// five point sizes.
		if(m_nStudyORIndicator == 1){
			m_strUpdatedTemplateString = "@#" +"|" + this.getClass().getName() + "|"+ m_strRSIPeriod + "|"+ m_strBandPeriod + "|"+ 
			m_strRSIPlPeriod + "|"+ m_strTradeslPeriod + "|"+ m_strWidth + "|"+ 
			m_strFirstDash + "|"+ m_strSecDash + "|"+ m_strUpColor + "|"+ m_strDownColor + "|"+ m_strChartType + "|" + m_strYAxis+"|"+
				m_strDownWidth + "|"+ m_strDownFirstDash + "|" + m_strDownSecDash + "|" + m_strDownUpColor +
				"|" + m_strDownDownColor + "|" + m_objDynamicDown.m_nChartTemplateType + "|" + m_strMidWidth+"|"+ m_strMidFirstDash + "|" + m_strMidSecDash+
				"|" + m_strMidUpColor + "|"+ m_strMidDownColor + "|" + m_objDynamicMid.m_nChartTemplateType +"|" + m_strMabWidth+"|"+ m_strMabFirstDash + "|" +
				m_strMabSecDash + "|"+ m_strMabUpColor + "|" + m_strMabDownColor+"|" + m_objDynamicMab.m_nChartTemplateType +"|"+ m_strMbbWidth+"|"+ 
				m_strMbbFirstDash + "|" + m_strMbbSecDash + "|"+ m_strMbbUpColor + "|" + m_strMbbDownColor+ "|"+ m_objDynamicMbb.m_nChartTemplateType+"|" + 
				m_objPlotter.getHideUnhideIndicatorOnOff() + "|"+ m_nPrevChartTemplateType+"|" + m_objDynamicDown.m_nPrevChartTemplateType+"|"+
				m_objDynamicMid.m_nPrevChartTemplateType +"|"+ m_objDynamicMab.m_nPrevChartTemplateType+"|" + 
				m_objDynamicMbb.m_nPrevChartTemplateType+"|" + m_strStudyORIndicator+"|" + m_nDynamicIndexType+"|" + m_nPointChartSize+"|" + 
				m_objDynamicDown.m_nPointChartSize+"|" +m_objDynamicMid.m_nPointChartSize+"|" +m_objDynamicMab.m_nPointChartSize+"|" +
				m_objDynamicMbb.m_nPointChartSize;
		}else{
			// The overlay form uses the same field order after the class name; only the leading
			// "#|1|" differs.
			m_strUpdatedTemplateString = "#" + "|" + String.valueOf(1) + "|" +this.getClass().getName() + "|" + m_strRSIPeriod+"|"+
				m_strBandPeriod + "|"+ m_strRSIPlPeriod + "|"+ m_strTradeslPeriod + "|"+ m_strWidth + "|"+ m_strFirstDash + "|"+ 
				m_strSecDash + "|"+ m_strUpColor + "|"+ m_strDownColor + "|"+ m_strChartType +"|"+ m_strYAxis+"|"+ 
				m_strDownWidth+"|"+ m_strDownFirstDash + "|" + m_strDownSecDash + "|" + m_strDownUpColor + "|" + m_strDownDownColor+ "|"+
				m_objDynamicDown.m_nChartTemplateType+"|" + m_strMidWidth+"|" + m_strMidFirstDash + "|"+ m_strMidSecDash + "|"+
				m_strMidUpColor + "|"+ m_strMidDownColor+ "|" + m_objDynamicMid.m_nChartTemplateType +"|"+ m_strMabWidth+
				"|"+ m_strMabFirstDash + "|"+ m_strMabSecDash + "|"+ m_strMabUpColor + "|"+ m_strMabDownColor + "|" + 
				m_objDynamicMab.m_nChartTemplateType+"|"+ m_strMbbWidth+"|"+ m_strMbbFirstDash + "|"+ m_strMbbSecDash + "|"+ m_strMbbUpColor + "|" +
				m_strMbbDownColor+"|" + m_objDynamicMbb.m_nChartTemplateType +"|"+ m_objPlotter.getHideUnhideIndicatorOnOff()+"|" + 
				m_nPrevChartTemplateType+"|"+ m_objDynamicDown.m_nPrevChartTemplateType+"|"+ 
				m_objDynamicMid.m_nPrevChartTemplateType +"|"+ m_objDynamicMab.m_nPrevChartTemplateType+"|" + m_objDynamicMbb.m_nPrevChartTemplateType+
				"|" + m_strStudyORIndicator +"|" + m_nDynamicIndexType+"|" + m_nPointChartSize+"|" + m_objDynamicDown.m_nPointChartSize+"|" + 
				m_objDynamicMid.m_nPointChartSize+"|" + m_objDynamicMab.m_nPointChartSize+"|" + m_objDynamicMbb.m_nPointChartSize;
		}
		
		return m_strUpdatedTemplateString;
	}
	/**
	 *
	 * This method is used to load the template
	 *
	 * @param strTemplateString
	 * @param mainFrameClass
	 *
	 */
	public void loadTemplateObject(String strTemplateString, TGraph mainFrameClass){
		
		// Restores settings from a template, recreates the support objects and, for a study,
		// builds its plotter and loads the other components listed in the same template.
		String plotterRatioString = "", strDownUpColor = "", strDownDownColor = "", strMidUpColor = "", strMidDownColor = "";
		String strMabUpColor = "", strMabDownColor = "", strMbbUpColor = "", strMbbDownColor = "";
		
		String templateString = strTemplateString;
		m_objMainFrameClass = mainFrameClass;
		
		StringTokenizer indicatorTemplateStringTokenizerObject = null;
		StringTokenizer strSupportedIndicatorStringTokenizerObject = null;
		String tempPoint;
		float plotterRatio = -1;
		
		if(m_nStudyORIndicator == 1){
			
			// A study's text is split on "#": the first token, tempPoint, decides below whether
			// tools are loaded; the second holds this indicator's fields, and its first "|" token
			// is skipped.
			indicatorTemplateStringTokenizerObject = new StringTokenizer(strTemplateString, "#");
			tempPoint = indicatorTemplateStringTokenizerObject.nextToken();
			String indicatorTemplateString = indicatorTemplateStringTokenizerObject.nextToken();
			strSupportedIndicatorStringTokenizerObject = new StringTokenizer(indicatorTemplateString, "|");
			String strTemp = strSupportedIndicatorStringTokenizerObject.nextToken();
		}else{
			// An overlay's text is split on "|" only; the first token is tempPoint, the second is
			// skipped, and the same tokenizer then supplies every field.
			indicatorTemplateStringTokenizerObject = new StringTokenizer(templateString, "|");
			tempPoint = indicatorTemplateStringTokenizerObject.nextToken();
			String strTemp = indicatorTemplateStringTokenizerObject.nextToken();
			strSupportedIndicatorStringTokenizerObject = indicatorTemplateStringTokenizerObject;
			// The overlay path creates its generator here, since the no-arg constructor does not.
			m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		}
		
		// These nine fields are required: a missing one makes nextToken throw
		// NoSuchElementException, and a malformed number throws NumberFormatException.
		m_nRSIPeriod = Integer.parseInt(strSupportedIndicatorStringTokenizerObject.nextToken());
		m_nbandPeriod = Integer.parseInt(strSupportedIndicatorStringTokenizerObject.nextToken());
		m_nRSIPlPrd = Integer.parseInt(strSupportedIndicatorStringTokenizerObject.nextToken());
		m_nTradeslPeriod = Integer.parseInt(strSupportedIndicatorStringTokenizerObject.nextToken());
		m_nLineWidth = Float.parseFloat(strSupportedIndicatorStringTokenizerObject.nextToken());
	
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(strSupportedIndicatorStringTokenizerObject.nextToken());
		m_objDashPattern[1] = Float.parseFloat(strSupportedIndicatorStringTokenizerObject.nextToken());
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		
		String strUpColor = strSupportedIndicatorStringTokenizerObject.nextToken();
		String strDownColor = strSupportedIndicatorStringTokenizerObject.nextToken();
		
		// From here on fields are optional: a missing chart type becomes 1 and a missing plotter
		// ratio becomes -1.
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			m_nChartTemplateType = Integer.parseInt(strSupportedIndicatorStringTokenizerObject.nextToken());
		}else{
			m_nChartTemplateType = 1;
		}
		
		//this is for reading the multiplier of plotter
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			plotterRatio = Float.parseFloat(strSupportedIndicatorStringTokenizerObject.nextToken());
		}else{
			plotterRatio = -1;
		}
		
		//to set the colors
		m_objUpTrendColor = GeneralMethods.getColorFromString(strUpColor);
		m_objDownTrendColor = GeneralMethods.getColorFromString(strDownColor);
		
		//to create support indicators
		m_objDynamicDown = new DynamicDown(this);
		m_objDynamicMid  = new DynamicMid(this);
		m_objDynamicMab  = new DynamicMab(this);
		m_objDynamicMbb  = new DynamicMbb(this);
		
		//get DynamicDown
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			m_objDynamicDown.m_nLineWidth = Float.parseFloat(strSupportedIndicatorStringTokenizerObject.nextToken());
		}
		
		// A fresh dash array is made; an entry missing from the template stays 0.0f.
		m_objDynamicDown.m_objDashPattern = new float[2];
		
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			m_objDynamicDown.m_objDashPattern[0] = Float.parseFloat(strSupportedIndicatorStringTokenizerObject.nextToken());
		}
		
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			m_objDynamicDown.m_objDashPattern[1] = Float.parseFloat(strSupportedIndicatorStringTokenizerObject.nextToken());
		}
		
		m_objDynamicDown.m_objLineStyle = new BasicStroke( m_objDynamicDown.m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f,  m_objDynamicDown.m_objDashPattern, 0.0f);
		
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			strDownUpColor = strSupportedIndicatorStringTokenizerObject.nextToken();
		}
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			strDownDownColor = strSupportedIndicatorStringTokenizerObject.nextToken();
		}
		
		m_objDynamicDown.m_objUpTrendColor = GeneralMethods.getColorFromString(strDownUpColor);
		m_objDynamicDown.m_objDownTrendColor = GeneralMethods.getColorFromString(strDownDownColor);
		
		// A missing chart type for a support object becomes 1, the same as for the main line.
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			m_objDynamicDown.m_nChartTemplateType = Integer.parseInt(strSupportedIndicatorStringTokenizerObject.nextToken());
		}else{
			m_objDynamicDown.m_nChartTemplateType = 1;
		}
		
		//get DynamicMid
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			m_objDynamicMid.m_nLineWidth = Float.parseFloat(strSupportedIndicatorStringTokenizerObject.nextToken());
		}
		
		m_objDynamicMid.m_objDashPattern = new float[2];
		
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			m_objDynamicMid.m_objDashPattern[0] = Float.parseFloat(strSupportedIndicatorStringTokenizerObject.nextToken());
		}
		
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			m_objDynamicMid.m_objDashPattern[1] = Float.parseFloat(strSupportedIndicatorStringTokenizerObject.nextToken());
		}
		
		m_objDynamicMid.m_objLineStyle = new BasicStroke( m_objDynamicMid.m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f,  m_objDynamicMid.m_objDashPattern, 0.0f);
		
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			strMidUpColor = strSupportedIndicatorStringTokenizerObject.nextToken();
		}
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			strMidDownColor = strSupportedIndicatorStringTokenizerObject.nextToken();
		}
		
		m_objDynamicMid.m_objUpTrendColor = GeneralMethods.getColorFromString(strMidUpColor);
		m_objDynamicMid.m_objDownTrendColor = GeneralMethods.getColorFromString(strMidDownColor);
		
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			m_objDynamicMid.m_nChartTemplateType = Integer.parseInt(strSupportedIndicatorStringTokenizerObject.nextToken());
		}else{
			m_objDynamicMid.m_nChartTemplateType = 1;
		}
		
		//get DynamicMab
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			m_objDynamicMab.m_nLineWidth = Float.parseFloat(strSupportedIndicatorStringTokenizerObject.nextToken());
		}
		
		m_objDynamicMab.m_objDashPattern = new float[2];
		
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			m_objDynamicMab.m_objDashPattern[0] = Float.parseFloat(strSupportedIndicatorStringTokenizerObject.nextToken());
		}
		
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			m_objDynamicMab.m_objDashPattern[1] = Float.parseFloat(strSupportedIndicatorStringTokenizerObject.nextToken());
		}
		
		m_objDynamicMab.m_objLineStyle = new BasicStroke( m_objDynamicMab.m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f,  m_objDynamicMab.m_objDashPattern, 0.0f);
		
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			strMabUpColor = strSupportedIndicatorStringTokenizerObject.nextToken();
		}
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			strMabDownColor = strSupportedIndicatorStringTokenizerObject.nextToken();
		}
		
		m_objDynamicMab.m_objUpTrendColor = GeneralMethods.getColorFromString(strMabUpColor);
		m_objDynamicMab.m_objDownTrendColor = GeneralMethods.getColorFromString(strMabDownColor);
		
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			m_objDynamicMab.m_nChartTemplateType = Integer.parseInt(strSupportedIndicatorStringTokenizerObject.nextToken());
		}else{
			m_objDynamicMab.m_nChartTemplateType = 1;
		}
		
		
		//get DynamicMbb
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			m_objDynamicMbb.m_nLineWidth = Float.parseFloat(strSupportedIndicatorStringTokenizerObject.nextToken());
		}
		
		m_objDynamicMbb.m_objDashPattern = new float[2];
		
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			m_objDynamicMbb.m_objDashPattern[0] = Float.parseFloat(strSupportedIndicatorStringTokenizerObject.nextToken());
		}
		
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			m_objDynamicMbb.m_objDashPattern[1] = Float.parseFloat(strSupportedIndicatorStringTokenizerObject.nextToken());
		}
		
		m_objDynamicMbb.m_objLineStyle = new BasicStroke( m_objDynamicMbb.m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f,  m_objDynamicMbb.m_objDashPattern, 0.0f);
		
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			strMbbUpColor = strSupportedIndicatorStringTokenizerObject.nextToken();
		}
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			strMbbDownColor = strSupportedIndicatorStringTokenizerObject.nextToken();
		}
		
		m_objDynamicMbb.m_objUpTrendColor = GeneralMethods.getColorFromString(strMbbUpColor);
		m_objDynamicMbb.m_objDownTrendColor = GeneralMethods.getColorFromString(strMbbDownColor);
		
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			m_objDynamicMbb.m_nChartTemplateType = Integer.parseInt(strSupportedIndicatorStringTokenizerObject.nextToken());
		}else{
			m_objDynamicMbb.m_nChartTemplateType = 1;
		}
		
		// The hide flag is read here but applied only on the study path, once the plotter exists.
		String tempStr = "";
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			tempStr = strSupportedIndicatorStringTokenizerObject.nextToken();
		}
		
		
		//to get previous chart types
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			// Previous chart types and point sizes that are missing keep their current values.
			m_nPrevChartTemplateType = Integer.parseInt(strSupportedIndicatorStringTokenizerObject.nextToken());
		}
		
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			m_objDynamicDown.m_nPrevChartTemplateType = Integer.parseInt(strSupportedIndicatorStringTokenizerObject.nextToken());
		}
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			m_objDynamicMid.m_nPrevChartTemplateType = Integer.parseInt(strSupportedIndicatorStringTokenizerObject.nextToken());
		}
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			m_objDynamicMab.m_nPrevChartTemplateType = Integer.parseInt(strSupportedIndicatorStringTokenizerObject.nextToken());
		}
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			m_objDynamicMbb.m_nPrevChartTemplateType = Integer.parseInt(strSupportedIndicatorStringTokenizerObject.nextToken());
		}
		
		// The stored study flag can change the mode used by the steps below, after the text was
		// already split using the old mode.
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			m_nStudyORIndicator = Integer.parseInt(strSupportedIndicatorStringTokenizerObject.nextToken());
		}
		
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			m_nDynamicIndexType = Integer.parseInt(strSupportedIndicatorStringTokenizerObject.nextToken());
		}
		
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			m_nPointChartSize = Integer.parseInt(strSupportedIndicatorStringTokenizerObject.nextToken());
		}
		
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			m_objDynamicDown.m_nPointChartSize = Integer.parseInt(strSupportedIndicatorStringTokenizerObject.nextToken());
		}
		if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			m_objDynamicMid.m_nPointChartSize = Integer.parseInt(strSupportedIndicatorStringTokenizerObject.nextToken());
		}if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			m_objDynamicMab.m_nPointChartSize = Integer.parseInt(strSupportedIndicatorStringTokenizerObject.nextToken());
		}if(strSupportedIndicatorStringTokenizerObject.hasMoreTokens()){
			m_objDynamicMbb.m_nPointChartSize = Integer.parseInt(strSupportedIndicatorStringTokenizerObject.nextToken());
		}
		
		// In overlay mode each previous chart type is set to the current type, unless the current
		// type is 7 and a nonzero previous type was stored.
		if(m_nStudyORIndicator == 0){
			if(m_nChartTemplateType != 7 || m_nPrevChartTemplateType == 0){
				m_nPrevChartTemplateType = m_nChartTemplateType;
			}
			
			if(m_objDynamicDown.m_nChartTemplateType != 7 || m_objDynamicDown.m_nPrevChartTemplateType == 0){
			  m_objDynamicDown.m_nPrevChartTemplateType = m_objDynamicDown.m_nChartTemplateType;
			}
			if(m_objDynamicMid.m_nChartTemplateType!= 7 || m_objDynamicMid.m_nPrevChartTemplateType == 0){
			 m_objDynamicMid.m_nPrevChartTemplateType = m_objDynamicMid.m_nChartTemplateType;
			}
			if(m_objDynamicMab.m_nChartTemplateType != 7 || m_objDynamicMab.m_nPrevChartTemplateType == 0){
			 m_objDynamicMab.m_nPrevChartTemplateType = m_objDynamicMab.m_nChartTemplateType;
			}
			if(m_objDynamicMbb.m_nChartTemplateType != 7 || m_objDynamicMbb.m_nPrevChartTemplateType == 0){
			  m_objDynamicMbb.m_nPrevChartTemplateType = m_objDynamicMbb.m_nChartTemplateType;
			}
		}
		
		if(m_nStudyORIndicator == 1){
			
			// The study needs its menu, a place in the frame's study list and a new plotter with
			// the saved height ratio.
			createPopUpMenu();
			
			//to add the indicators vector into the indicators vector for plotter
			m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
			
			m_objMainFrameClass.addPlotter(this, plotterRatio);
			
			//to get the main new plotter
			Plotter plotterObject = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
			
			//to set all the componenets read from file to newplotter
			this.setStudiesUsed(plotterObject, this);
			
			//to set the configframe
			plotterObject.setConfigFrame(this);
			
			//to get the minimum and maximum values
			plotterObject.setIndicatorMaxMin(this);
			
			//to set the support indicators
			createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
			
			// Boolean.valueOf gives true only for "true", ignoring case; anything else, including
			// an empty field, hides nothing.
			plotterObject.setHideUnhideIndicatorOnOff((Boolean.valueOf(tempStr).booleanValue()));
			
			// Each remaining "#" token is one component whose first "|" field is its type and
			// whose second is its class name.
			while(indicatorTemplateStringTokenizerObject.hasMoreTokens()){
				String componentTemplateString = indicatorTemplateStringTokenizerObject.nextToken();
				StringTokenizer stringTokenizerObject = new StringTokenizer(componentTemplateString, "|");
				
				int componenetType = Integer.parseInt(stringTokenizerObject.nextToken());
				//type 3 entries are tools, everything else is an indicator
				if(componenetType == 3){
					// Type-3 components are skipped unless tempPoint is exactly "true".
					if(tempPoint.equals("true")){
						String toolsClassName = stringTokenizerObject.nextToken();
						try {
							// Classes are created by reflection from package Chart and need a
							// public no-argument constructor. Any failure is printed and the loop
							// moves on to the next component.
							Tools loadTools = (Tools)Class.forName("Chart."+toolsClassName).newInstance();
							loadTools.loadTemplateObject(componentTemplateString, mainFrameClass);
							plotterObject.m_objToolsTickListVector.addElement(loadTools);
						}catch (Exception e) {
							e.printStackTrace();
						}
					}
					continue;
				}
				String indicatorClassName = stringTokenizerObject.nextToken();
				try {
					// Any non-tool component is loaded the same way, added to the plotter's list
					// and registered with the config frame under its own class name.
					Indicator loadIndicator = (Indicator) Class.forName("Chart."+indicatorClassName).newInstance();
					loadIndicator.loadTemplateObject(componentTemplateString, mainFrameClass);
					plotterObject.m_objIndicatorConfigListVector.add(loadIndicator);
					GeneralConfigFrameInterface objInterface = (GeneralConfigFrameInterface) plotterObject.m_objIndicatorConfigListVector.elementAt(plotterObject.m_objIndicatorConfigListVector.size()-1);
					String indicatorClassName1 = objInterface.getIndicatorClassName();
					
					GeneralConfigFrameClass gcfc = new GeneralConfigFrameClass();
					gcfc.m_objIndicator = objInterface;
					gcfc.m_objPlotter = plotterObject;
					gcfc.m_objIndicatorConfigListVector = (Vector) plotterObject.m_objIndicatorConfigListVector.clone();
					plotterObject.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(indicatorClassName1, gcfc);
					
					if(objInterface instanceof Indicator){
						Indicator indicatorObject = (Indicator)objInterface;
						// Support lines of a loaded indicator are registered through this study's
						// plotter config frame.
						indicatorObject.createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		
			// The stroke is rebuilt from the loaded width and dashes, and the plotter restarted.
			setIndicatorStroke(plotterObject);
		}
	}
	/**
	 *  This method is used to implement action listeners for this indicator
	 */

	public void actionPerformed(ActionEvent ae) {
		// Opens the configuration frame unless the chart settings report protection. Every event,
		// this one included, is then passed to GeneralMethods.setPopUpAction.
		if(ae.getActionCommand().equals("ConfigureDynamicIndex")){
			
			if(!m_objMainFrameClass.m_objChartSetting.getProtection()){
				GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
			}
		}
		GeneralMethods.setPopUpAction("ConfigureDynamicIndex",
				m_objMainFrameClass, m_objPlotter, this, ae);
		
	}

	public void setGeneralConfigPanel(Plotter plotterObject) {
		// Binds this indicator to the plotter that owns it; most other methods need this first.
		m_objPlotter = plotterObject;
	}

	public void setWidthAndStyle(float m_nLineWidth, float[] m_fLineStyle) {
		// Keeps the caller's array itself, so later changes to that array alter the saved dash
		// values until the stroke is rebuilt.
		this.m_nLineWidth = m_nLineWidth;
		m_objDashPattern = m_fLineStyle;
		m_objLineStyle = new BasicStroke( this.m_nLineWidth,  BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		// The plotter is marked for a full repaint so the new stroke shows at once.
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();

	}
	/**
	 *
	 * This method is used to set the period
	 *
	 * @param fPeriod
	 * @param nIndex
	 *
	 */
	public void setPeriod(float[] fPeriod, int nIndex) {
		// nIndex picks which length to update from the same slot of fPeriod; the cast truncates,
		// so 21.7 at index 1 sets the band length to 21.
		if(nIndex == 0){
			m_nRSIPeriod = (int) fPeriod[0];
		}
		if(nIndex == 1){
			m_nbandPeriod = (int) fPeriod[1];
		}
		if(nIndex == 2){
			m_nRSIPlPrd = (int) fPeriod[2];
		}
		if(nIndex == 3){
			m_nTradeslPeriod = (int) fPeriod[3];
		}
		// Study: every indicator on the plotter is flagged, and this one is rebuilt over all data
		// and handed to the plotter.
		if(m_nStudyORIndicator == 1){
			for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector
					.size(); i++) {
				m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
			}
			Vector valueVector = new Vector();
			m_bSaveVector = true;
			// The current RSI length is passed as period, so the too-little-data guard uses the
			// new value.
			valueVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter
					.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData
					.size(), m_nRSIPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
			m_objPlotter.getDataToPlot(valueVector);
			m_objPlotter.start();
		}else{
			// Overlay: only flags a rebuild and lets the plotter recompute the range.
			m_bSaveVector = true;
			m_objPlotter.setIndicatorMaxMin(this);
			m_objPlotter.start();
		}
	}
	/**
	 *
	 * This method sets the color for this indicator
	 *
	 * @param color
	 * @param nIndex
	 *
	 */
	public void setColor(Color[] color, int nIndex) {
		// Only the first two entries of color are read.
		m_objUpTrendColor = color[0];
		m_objDownTrendColor = color[1];
		m_objPlotter.start();

	}
	/**
	 *
	 * This method is used to check the checkBox
	 *
	 * @param nIndex
	 * @param nType
	 *
	 */
	public void setMethodType(int nIndex, int nType) {
		// Type 9 sets point size to 2*nIndex+2, so index 0 gives 2 and index 3 gives 8.
		if(nType == 9){
			m_nPointChartSize = nIndex + nIndex + 2;
			m_objPlotter.start();
		}else{
			if(m_nStudyORIndicator == 1){
				if(nType == 0){
					// Type 0 converts a list index to a chart type through GeneralMethods and
					// refreshes the study's config frame and range.
					m_nChartTemplateType = GeneralMethods.setChartType(nIndex);
					GeneralMethods.setConfigFrame(m_objMainFrameClass,
							getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
					m_objPlotter.setNewPlotterMinMax();
					m_objPlotter.start();
				}else if(nType == 1){
					// Type 1 in study mode treats index 0 as no choice and otherwise creates the
					// hash entry at nIndex as a new indicator on this plotter.
					if(nIndex == 0)
						return;
					m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nIndex))), m_objPlotter);
				}
			}else{
				if(nType == 0){
					m_nChartTemplateType = GeneralMethods.setChartType(nIndex);
					// In overlay mode the previous chart type follows each change.
					m_nPrevChartTemplateType = m_nChartTemplateType;
					GeneralMethods.setConfigFrame(m_objMainFrameClass,
							getIndicatorClassName(), ((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(),
							m_objPlotter,this);
					m_objPlotter.setNewPlotterMinMax();
					m_objPlotter.start();
				}else if(nType == 1){
					//to set the maximum and minimum for this indicator
					m_bSaveVector = true;
					m_objPlotter.setIndicatorMaxMin(this);
					m_objPlotter.start();
				}
			}
		}
	}
	/**
	 *
	 * This method returns the component list
	 *
	 * @return String
	 *
	 */
	public String getComponentsList() {
		
		String indicatorsList = "";
		// Builds the configuration description: the line style, then for each length a label entry
		// (5001) and an entry (5003) with slot 0 to 3, current value, range 1 to
		// Integer.MAX_VALUE, width and dashes, then the chart-type choice. A study also gets the
		// indicator list.
		int chartTypeIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String chartTypeList = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		
		// The property key is toString()+"_SetDefault", which is "DynamicIndex_SetDefault" for a
		// study and "DynamicIndex[I]_SetDefault" for an overlay.
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();
		
		// Same "~"-joined hash values as getIndicatorString, offered as the list of indicators to
		// apply.
		for(int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++){
			indicatorsList += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
		}
		String lineWidth = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,
				m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
		if(m_nStudyORIndicator == 1){

			String template = lineWidth + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("LengthRSI") + "#|" +
				5003 + "|" +
				1 + "|" + "0" + "|" + m_nRSIPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" +
				m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("LengthBand") + "#|"
				+ 5003 + "|" +
					1 + "|" + "1" + "|" + m_nbandPeriod + "|"  + "1" + "|" + Integer.MAX_VALUE + "|" +m_nLineWidth + "|" + m_objDashPattern[0] +
						"|" + m_objDashPattern[1] + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("LengthRSIpl") + "#|" +
						5003 + "|" +
					1 + "|" + "2" + "|" + m_nRSIPlPrd + "|" + "1" + "|" + Integer.MAX_VALUE + "|"+  m_nLineWidth+"|"+ m_objDashPattern[0] + "|" + m_objDashPattern[1] +
					"#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("LengthTradesl") + "#|"+ 5003 + "|" +
					1 + "|" + "3" + "|" + m_nTradeslPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" +
					m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") +
					"#|" + 5004 + "|" + "0" + "|" + "0" + "|" + chartTypeList + "|" +
					String.valueOf(chartTypeIndex) + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") +
					"#|" + 5004 + "|" + "3" + "|" + "1" + "|" + indicatorsList + "|" + 0;
			return template;
		}else{
			String template = lineWidth + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("LengthRSI") + "#|" +
			5003 + "|" +
			1 + "|" + "0" + "|" + m_nRSIPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" +
			m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("LengthBand") + "#|"
				+ 5003 + "|" +
					1 + "|" + "1" + "|" + m_nbandPeriod + "|"  + "1" + "|" + Integer.MAX_VALUE + "|" +m_nLineWidth + "|" + m_objDashPattern[0] +
						"|" + m_objDashPattern[1] + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("LengthRSIpl") + "#|" +
						5003 + "|" +
					1 + "|" + "2" + "|" + m_nRSIPlPrd + "|" + "1" + "|" + Integer.MAX_VALUE + "|"+  m_nLineWidth+"|"+ m_objDashPattern[0] + "|" + m_objDashPattern[1] +
					"#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("LengthTradesl") + "#|"+ 5003 + "|" +
					1 + "|" + "3" + "|" + m_nTradeslPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" +
					m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") +
					"#|" + 5004 + "|" + "0" + "|" + "0" + "|" + chartTypeList + "|" +
					String.valueOf(chartTypeIndex);
			
			return template;
		}
	}
	/**
	 *
	 * This method is used to delete the indicator
	 *
	 */

	public void deleteIndicator() {
		// A study removes its whole plotter; an overlay removes itself from the plotter's lists
		// and config frame, clears the display table and resets the range.
		if(m_nStudyORIndicator == 1){
			
			m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
			
		}else{
			
			m_objPlotter.setCheckRepaint(1);
			
			m_objMainFrameClass.m_objDisplayTable.removeAllRows();
			
			m_objPlotter.m_objIndicatorConfigListVector.remove(this);
			
			m_objPlotter.m_objSupportIndicatorsVector.remove(this);
			
			m_objPlotter.m_objGeneralizeConfigFrame.removeHash(this.toString(), false, this);
			
			m_objMainFrameClass.tableDispose();
			
			m_objPlotter.setNewPlotterMinMax();
			
			m_objPlotter.repaint();
		}
	}
	/**
	 *
	 * This method returns the colors of the indicators
	 *
	 * @return Color
	 *
	 */
	public Color[] getIndicatorsColor() {
		
		// Fills only slots 0 and 1 and returns the shared array, so callers see later changes.
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;

		return m_objColor;
	}
	/**
	 *
	 * This method returns the width of this indicator
	 *
	 * @return float
	 *
	 */
	public float getWidth() {
		return m_nLineWidth;
	}

	public float[] getDashPattern() {
		// Returns the dash array itself, not a copy.
		return m_objDashPattern;
	}

	public String getIndicatorClassName() {
		// Fixed name used as the label in getArray and as a config key.
		return "DynamicIndex";
	}

	public void setIndicatorName(String strIndicatorName) {
		// Only overlay mode stores a name.
		if(m_nStudyORIndicator == 0){
			m_strIndicatorName = strIndicatorName;
		}
	}
	
	/**
	 * Updates only the newest row from the running state of the last full rebuild or last call. It
	 * needs a non-empty row cache and more than m_nRSIPeriod+1 ticks; otherwise it clears both
	 * caches.
	 */
	synchronized public void computeLastTick(Vector<Tick> valuesVector){
		
		if(valuesVector.isEmpty() || valuesVector == null)	{
			clearAllVector();
			return;
		}
		if(m_objDataValue.size() <= 0)	{
			clearAllVector();
			return;
		}
		
		// With length 13, at least 15 ticks are needed to continue.
		if((m_nRSIPeriod + 1) >= valuesVector.size()) {
			clearAllVector();
			return;
		}
		//the last tick is being updated, so undo its previous contribution
		if(valuesVector.size() == m_objDataValue.size()) {
			// Subtracting the stored changes returns each running value to its state before the
			// newest tick, and dropping the last entry of both vectors keeps them aligned. Only
			// one step can be undone, since each field holds just the latest change.
			m_nAverageGain = m_nAverageGain-m_nDiffAverageGain;
			m_nAverageLoss = m_nAverageLoss-m_nDiffAverageLoss;
			m_nLastLTPSumMovingAvg = m_nLastLTPSumMovingAvg-m_nDiffLastLTPSumMovingAvg;
			m_nLastLTPSumStdDev = m_nLastLTPSumStdDev-m_nDiffLastLTPSumStdDev;
			m_nLastLTPSumMAB = m_nLastLTPSumMAB-m_nDiffLastLTPSumMAB;
			m_nLastLTPSumMBB = m_nLastLTPSumMBB-m_nDiffLastLTPSumMBB;
			m_objRSIVector.remove(m_objRSIVector.size()-1);
			m_objDataValue.remove(m_objDataValue.size()-1);
		}
		
		float  nRs = 0f, nRsi = 0f, nAlpha = 0f, sqSum = 0f, Dist = 0f, nDev = 0f;
		float  mab = 0f, mbb = 0f, std = 0f;
		float  newIndicatorValue = 0f, mPrice = 0f, oldIndicatorValue = 0f;
		float  upGain = 0f, dnLoss = 0f, lastLTPSum = 0f, lastLTPSumOfMoveAvg = 0f;
		float upIndex = 0f, downIndex = 0f, highestLow = 0f, lowerlow = 0f;
		float mabPivotSum = 0f, mbbPivotSum = 0f, stdPivotSum = 0f;
		float stdPivotData = 0f, mabPivotData = 0f, mbbPivotData = 0f, newHLow = 0f;
		
				// localSize is the newest tick's index, and the change is measured from the tick
				// before it.
				int localSize = valuesVector.size()-1;
				upGain = 0f;
				dnLoss = 0f;
				
				float nextLTP = valuesVector.elementAt(localSize).m_nLTP;
				float currentLTP = valuesVector.elementAt(localSize-1).m_nLTP;
				if(nextLTP > currentLTP) {
					upGain = nextLTP - currentLTP;
				}
				if(nextLTP < currentLTP) {
					dnLoss = currentLTP - nextLTP;
				}
				// Same smoothing as the full rebuild; the changes are stored again so a repeat of
				// this tick can be undone.
				float elderAverageGain = (m_nAverageGain*(m_nRSIPeriod-1)+upGain)/m_nRSIPeriod;
				m_nDiffAverageGain = elderAverageGain - m_nAverageGain ;
				m_nAverageGain = elderAverageGain;
				float elderGainForNSamples = (m_nAverageLoss*(m_nRSIPeriod-1)+dnLoss)/m_nRSIPeriod;
				m_nDiffAverageLoss = elderGainForNSamples - m_nAverageLoss;
				m_nAverageLoss = elderGainForNSamples;
				if(elderGainForNSamples != 0) {
					nRs = (elderAverageGain)/elderGainForNSamples;
				}
				nRsi        =  (elderGainForNSamples != 0) ? 100 - ((100/(1 + nRs))) : 100;
				// The RSI goes in at index localSize, provided the vectors were aligned with
				// valuesVector.
				m_objRSIVector.add(new float[] {nRsi});

				mabPivotSum = m_nLastLTPSumMAB;
				mbbPivotSum = m_nLastLTPSumMBB;
				
				// The Diff field briefly holds the old sum, so the difference can be taken once
				// the new sum is known.
				m_nDiffLastLTPSumMovingAvg = m_nLastLTPSumMovingAvg;
				// diff1 is the tick leaving the band window; with band 34 and localSize 100, tick
				// 66's RSI is dropped, leaving ticks 67 to 100.
				int diff1 = localSize-m_nbandPeriod;
				if(diff1 >= 0) {
					m_nLastLTPSumMovingAvg =  (m_nLastLTPSumMovingAvg-((float[]) m_objRSIVector.elementAt(diff1))[0]) + nRsi; 
					m_nDiffLastLTPSumMovingAvg =  m_nLastLTPSumMovingAvg - m_nDiffLastLTPSumMovingAvg;
					mbb = m_nLastLTPSumMovingAvg/m_nbandPeriod;
				}
				else {
					m_nLastLTPSumMovingAvg = m_nLastLTPSumMovingAvg + nRsi;
					mbb = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
				}
				if(diff1 >= 0) {
					m_nDiffLastLTPSumStdDev = m_nLastLTPSumStdDev;
					m_nLastLTPSumStdDev =  ((m_nLastLTPSumStdDev - ((float[]) m_objRSIVector.elementAt(diff1))[0]) + nRsi);
					m_nDiffLastLTPSumStdDev = m_nLastLTPSumStdDev - m_nDiffLastLTPSumStdDev;
					Dist      = m_nLastLTPSumStdDev/m_nbandPeriod;
					// Squares the distance of the last m_nbandPeriod RSI entries from the new
					// mean, as the full rebuild does.
					for(int k2 = m_nbandPeriod, k3 = localSize; k2 > 0; k2--, k3--) {
						sqSum    +=  Math.pow((((float[]) m_objRSIVector.elementAt(k3))[0] - Dist), 2.0);
					}
					// Here nDev already includes the 1.6185 factor, so the band lines below add
					// and subtract it directly.
					nDev      =  (float) (1.6185*(float) Math.sqrt(sqSum/m_nbandPeriod));
				}
				else {
					m_nLastLTPSumStdDev = m_nLastLTPSumStdDev + nRsi;
					nDev = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
				}
				if(diff1 >= 0) {
					upIndex = mbb + nDev;
					downIndex = mbb - nDev;
					highestLow = (upIndex + downIndex)/2;
				}
				else {
					upIndex = downIndex = highestLow = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
				}
				// MAB window: with length 2 and localSize 100, tick 98's RSI drops out, leaving
				// ticks 99 and 100.
				int diff2 = localSize-m_nRSIPlPrd;
				if(diff2 >= 0) {
					m_nDiffLastLTPSumMAB = m_nLastLTPSumMAB;
					m_nLastLTPSumMAB   = mabPivotSum - ((float[]) m_objRSIVector.elementAt(diff2))[0] + nRsi;
					m_nDiffLastLTPSumMAB = m_nLastLTPSumMAB - m_nDiffLastLTPSumMAB;
					mabPivotData = m_nLastLTPSumMAB/m_nRSIPlPrd;
				}
				else {
					m_nLastLTPSumMAB = mabPivotSum + nRsi;
					mabPivotData = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
				}
			
				// MBB window slides the same way over m_nTradeslPeriod entries.
				int diff3 = localSize-m_nTradeslPeriod;
				if(diff3 >= 0) {
					m_nDiffLastLTPSumMBB = m_nLastLTPSumMBB;
					m_nLastLTPSumMBB   = mbbPivotSum - ((float[]) m_objRSIVector.elementAt(diff3))[0] + nRsi;
					m_nDiffLastLTPSumMBB = m_nLastLTPSumMBB - m_nDiffLastLTPSumMBB;
					mbbPivotData = m_nLastLTPSumMBB/m_nTradeslPeriod;
				}
				else {
					m_nLastLTPSumMBB = mbbPivotSum + nRsi;
					mbbPivotData = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
				}
				
				// Appends one row per call, so a call after several new ticks still adds just one
				// row.
				m_objDataValue.add(new float[] {upIndex, downIndex, highestLow, mabPivotData, mbbPivotData});
	}
	
	/**
	 * Performs the same single-row update as the one-argument overload, on the same fields and
	 * vectors.
	 */
	synchronized public void computeLastTick(Vector<Tick> valuesVector, Vector objRSIVector) {
		
		if(valuesVector.isEmpty() || valuesVector == null)	{
			clearAllVector();
			return;
		}
		
		if(m_objDataValue.size() <= 0)	{
			clearAllVector();
			return;
		}
		
		if((m_nRSIPeriod + 1) >= valuesVector.size()) {
			clearAllVector();
			return;
		}
		
		//the last tick is being updated, so undo its previous contribution
		if(valuesVector.size() == m_objDataValue.size()) {
			m_nAverageGain = m_nAverageGain-m_nDiffAverageGain;
			m_nAverageLoss = m_nAverageLoss-m_nDiffAverageLoss;
			m_nLastLTPSumMovingAvg = m_nLastLTPSumMovingAvg-m_nDiffLastLTPSumMovingAvg;
			m_nLastLTPSumStdDev = m_nLastLTPSumStdDev-m_nDiffLastLTPSumStdDev;
			m_nLastLTPSumMAB = m_nLastLTPSumMAB-m_nDiffLastLTPSumMAB;
			m_nLastLTPSumMBB = m_nLastLTPSumMBB-m_nDiffLastLTPSumMBB;
			m_objRSIVector.remove(m_objRSIVector.size()-1);
			m_objDataValue.remove(m_objDataValue.size()-1);
		}
		float  nRs = 0f, nRsi = 0f, nAlpha = 0f, sqSum = 0f, Dist = 0f, nDev = 0f;
		float  mab = 0f, mbb = 0f, std = 0f;
		float  newIndicatorValue = 0f, mPrice = 0f, oldIndicatorValue = 0f;
		float  upGain = 0f, dnLoss = 0f, lastLTPSum = 0f, lastLTPSumOfMoveAvg = 0f;
		float upIndex = 0f, downIndex = 0f, highestLow = 0f, lowerlow = 0f;
		float mabPivotSum = 0f, mbbPivotSum = 0f, stdPivotSum = 0f;
		float stdPivotData = 0f, mabPivotData = 0f, mbbPivotData = 0f, newHLow = 0f;
		
			int localSize = valuesVector.size()-1;
			upGain = 0f;
			dnLoss = 0f;
			
			float nextLTP = valuesVector.elementAt(localSize).m_nLTP;
			float currentLTP = valuesVector.elementAt(localSize-1).m_nLTP;
			if(nextLTP > currentLTP) {
				upGain = nextLTP - currentLTP;
			}
			if(nextLTP < currentLTP) {
				dnLoss = currentLTP - nextLTP;
			}
			// Same smoothing, with the changes stored for a later undo.
			float elderAverageGain = (m_nAverageGain*(m_nRSIPeriod-1)+upGain)/m_nRSIPeriod;
			m_nDiffAverageGain = elderAverageGain - m_nAverageGain ;
			m_nAverageGain = elderAverageGain;
			
			float elderGainForNSamples = (m_nAverageLoss*(m_nRSIPeriod-1)+dnLoss)/m_nRSIPeriod;
			m_nDiffAverageLoss = elderGainForNSamples - m_nAverageLoss;
			m_nAverageLoss = elderGainForNSamples;
			if(elderGainForNSamples != 0) {
				nRs = (elderAverageGain)/elderGainForNSamples;
			}
			
			nRsi        =  (elderGainForNSamples != 0) ? 100 - ((100/(1 + nRs))) : 100;
			m_objRSIVector.add(new float[] {nRsi});

			mabPivotSum = m_nLastLTPSumMAB;
			mbbPivotSum = m_nLastLTPSumMBB;
			m_nDiffLastLTPSumMovingAvg = m_nLastLTPSumMovingAvg;
			// Band window drop index, as in the one-argument overload.
			int diff1 = localSize-m_nbandPeriod;
			
			if(diff1 >= 0) {
				m_nLastLTPSumMovingAvg =  (m_nLastLTPSumMovingAvg-((float[]) m_objRSIVector.elementAt(diff1))[0]) + nRsi;
				m_nDiffLastLTPSumMovingAvg =  m_nLastLTPSumMovingAvg - m_nDiffLastLTPSumMovingAvg;
				mbb = m_nLastLTPSumMovingAvg/m_nbandPeriod;
			}
			else {
				m_nLastLTPSumMovingAvg = m_nLastLTPSumMovingAvg + nRsi;
				mbb = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			}
			if(diff1 >= 0) {
				
				m_nDiffLastLTPSumStdDev = m_nLastLTPSumStdDev;
				m_nLastLTPSumStdDev =  ((m_nLastLTPSumStdDev - ((float[]) m_objRSIVector.elementAt(diff1))[0]) + nRsi);
				m_nDiffLastLTPSumStdDev = m_nLastLTPSumStdDev - m_nDiffLastLTPSumStdDev;
				Dist      = m_nLastLTPSumStdDev/m_nbandPeriod;
				for(int k2 = m_nbandPeriod, k3 = localSize; k2 > 0; k2--, k3--) {
					sqSum    +=  Math.pow((((float[]) m_objRSIVector.elementAt(k3))[0] - Dist), 2.0);
				}
				// nDev includes the 1.6185 factor here as well.
				nDev      =  (float) (1.6185*(float) Math.sqrt(sqSum/m_nbandPeriod));
			}
			else {
				m_nLastLTPSumStdDev = m_nLastLTPSumStdDev + nRsi;
				nDev = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			}
			if(diff1 >= 0) {
				upIndex = mbb + nDev;
				downIndex = mbb - nDev;
				highestLow = (upIndex + downIndex)/2;
			}
			else {
				upIndex = downIndex = highestLow = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			}
				
			int diff2 = localSize-m_nRSIPlPrd;
			if(diff2 >= 0) {
				m_nDiffLastLTPSumMAB = m_nLastLTPSumMAB;
				m_nLastLTPSumMAB   = mabPivotSum - ((float[]) m_objRSIVector.elementAt(diff2))[0] + nRsi;
				m_nDiffLastLTPSumMAB = m_nLastLTPSumMAB - m_nDiffLastLTPSumMAB;
				mabPivotData = m_nLastLTPSumMAB/m_nRSIPlPrd;
			}
			else {
				
				m_nLastLTPSumMAB = mabPivotSum + nRsi;
				mabPivotData = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			}
		
			int diff3 = localSize-m_nTradeslPeriod;
			if(diff3 >= 0) {
				m_nDiffLastLTPSumMBB = m_nLastLTPSumMBB;
				m_nLastLTPSumMBB   = mbbPivotSum - ((float[]) m_objRSIVector.elementAt(diff3))[0] + nRsi;
				m_nDiffLastLTPSumMBB = m_nLastLTPSumMBB - m_nDiffLastLTPSumMBB;
				mbbPivotData = m_nLastLTPSumMBB/m_nTradeslPeriod;
			}
			else {
				m_nLastLTPSumMBB = mbbPivotSum + nRsi;
				mbbPivotData = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			}
			// One row is appended, aligned with the RSI entry added above.
			m_objDataValue.add(new float[] {upIndex, downIndex, highestLow, mabPivotData, mbbPivotData});
	}
	
	public void setStudiesUsed(Plotter newPlotterObject, GeneralConfigFrameInterface generalConfigFrameObject) {
		// Adds this indicator to the plotter's study list.
		newPlotterObject.m_objNewPlotterIndicatorConfigListVector.add(generalConfigFrameObject);
		return;
	}
	public String[] getOperandNamesList() {
		// The five names follow row columns 0 to 4; an overlay adds "[I]".
		if(m_nStudyORIndicator == 1){
			String[] operandsArray = {"TDI Up", "TDI Down", "TDI Mid", "TDI Mab", "TDI Mbb"};
			return operandsArray;
		}
		return new String[] {"TDI Up[I]", "TDI Down[I]", "TDI Mid[I]", "TDI Mab[I]", "TDI Mbb[I]"};
	}
	public int[] getOperandDataIndexsList() {
		// Column indexes matching getOperandNamesList entry by entry.
		return new int[] {0,1,2,3,4};
	}
	public float getValue(int nIndex, int nColumn) {
		// Row nIndex, column nColumn; out of range it returns the marker.
		if((nIndex >= 0) && (nIndex <= (m_objDataValue.size() -  1)))
			return ((float[]) m_objDataValue.get(nIndex))[nColumn];
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}
	public float getValueForPivotpointIntraDay(int index, int lastIndex) {
		// Always returns 0.0f.
		return 0.0f;
	}
	public int getCount() {
		// A study returns 0. An overlay returns the number after "TDI Up[I]" in its name, so "TDI
		// Up[I]3" gives 3 and the bare name gives 0; a non-numeric suffix throws
		// NumberFormatException.
		if(m_nStudyORIndicator == 1)
			return 0;
		else {
			if(getIndicatorName().equalsIgnoreCase(m_strIndicatorName))
				return 0;
			else
				return Integer.valueOf(m_strIndicatorName.substring(getIndicatorName().length(), m_strIndicatorName.length())).intValue();
		}
	}
	public String getIndicatorName() {
		// A study uses its toString; an overlay uses the fixed first-line name.
		if(m_nStudyORIndicator == 1)
			return toString();
		else
			return "TDI Up[I]";
	}
	public synchronized String toString() {
		// These values also serve as the property key prefix in getComponentsList and the
		// config-frame key in deleteIndicator.
		if(m_nStudyORIndicator == 1)
			return "DynamicIndex";
		return "DynamicIndex[I]";
	}
	public GeneralConfigFrameInterface getMainIndicator() {
		// Returns itself, since this object is the main indicator of its support lines.
		return this;
	}
	/**
	 * This method is to set the default or not
	 */
	public void setCheckFlag(boolean bFlag, int nType) {
		// Type 100 stores the flag and hands the names and values to GeneralMethods under
		// "DynamicIndex". The two arrays pair by position, 44 entries each, so adding a setting
		// needs an entry at the same place in both.
		if(nType == 100){
			m_bDefaultValues = bFlag;
			//property name array
			String[] propertiesArray = { "Uptrend Color", "Downtrend Color", "Width", "Dash0","Dash1",
					"LengthRSI", "LengthBand", "LengthRSIpl", "LengthTradesl", "Chart Type", "SetDefault",
					"Point Size", "TDI DownUptrend Color", "TDI DownDowntrend Color", "TDI DownWidth",
					"TDI DownDash0", "TDI DownDash1", "TDI DownChart Type", "TDI DownSetDefault", "TDI DownPoint Size",
					"TDI MidUptrend Color", "TDI MidDowntrend Color", "TDI MidWidth", "TDI MidDash0", "TDI MidDash1",
					"TDI MidChart Type", "TDI MidSetDefault","TDI MidPoint Size", "TDI MabUptrend Color", "TDI MabDowntrend Color", 
					"TDI MabWidth", "TDI MabDash0","TDI MabDash1", "TDI MabChart Type", "TDI MabSetDefault","TDI MabPoint Size", 
					"TDI MbbUptrend Color", "TDI MbbDowntrend Color", "TDI MbbWidth", "TDI MbbDash0","TDI MbbDash1", 
					"TDI MbbChart Type", "TDI MbbSetDefault","TDI MbbPoint Size",};
			//value array
			Object[] propertyValuesArray = {  m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0],m_objDashPattern[1], 
					m_nRSIPeriod, m_nbandPeriod, m_nRSIPlPrd, m_nTradeslPeriod, m_nChartTemplateType, m_bDefaultValues,
					m_nPointChartSize, m_objDynamicDown.m_objUpTrendColor, m_objDynamicDown.m_objDownTrendColor, m_objDynamicDown.m_nLineWidth,
					m_objDynamicDown.m_objDashPattern[0], m_objDynamicDown.m_objDashPattern[1], m_objDynamicDown.m_nChartTemplateType, 
					m_objDynamicDown.m_bDefaultValues, m_objDynamicDown.m_nPointChartSize,m_objDynamicMid.m_objUpTrendColor, 
					m_objDynamicMid.m_objDownTrendColor, m_objDynamicMid.m_nLineWidth,m_objDynamicMid.m_objDashPattern[0], m_objDynamicMid.m_objDashPattern[1], 
					m_objDynamicMid.m_nChartTemplateType, m_objDynamicMid.m_bDefaultValues,m_objDynamicMid.m_nPointChartSize,m_objDynamicMab.m_objUpTrendColor, 
					m_objDynamicMab.m_objDownTrendColor, m_objDynamicMab.m_nLineWidth,m_objDynamicMab.m_objDashPattern[0], m_objDynamicMab.m_objDashPattern[1], 
					m_objDynamicMab.m_nChartTemplateType, m_objDynamicMab.m_bDefaultValues,m_objDynamicMab.m_nPointChartSize,m_objDynamicMbb.m_objUpTrendColor, 
					m_objDynamicMbb.m_objDownTrendColor, m_objDynamicMbb.m_nLineWidth,m_objDynamicMbb.m_objDashPattern[0], m_objDynamicMbb.m_objDashPattern[1], 
					m_objDynamicMbb.m_nChartTemplateType, m_objDynamicMbb.m_bDefaultValues,m_objDynamicMbb.m_nPointChartSize,};
			
			//function call
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, propertiesArray, propertyValuesArray,
					"DynamicIndex");
		}
	}
	/**
	 * We check this by calling this method
	 */
	public boolean getCheckFlag(int check) {
		// Returns the flag last set by the constructor, getComponentsList or setCheckFlag.
		return m_bDefaultValues;
	}
	/**
	 * This method is to set the chart Type
	 * @param m_nChartTemplateType New Chart Type
	 */
	public void setChartTemplateType(int m_nChartTemplateType) {
		// Sets only the current type; the previous type is left as it is.
		this.m_nChartTemplateType = m_nChartTemplateType;
	}
	/**
	 * This method returns the chart Type
	 */
	public int getChartTemplateType() {
		return m_nChartTemplateType;
	}
	/**
	 * This method returns the previous chart type
	 */
	public int getPreviousChartTemplateType() {
		// The stored previous type is returned only while the current type is 7.
		if(m_nChartTemplateType != 7)
			return m_nChartTemplateType;
		return m_nPrevChartTemplateType;
	}
	public void setPreviousChartTemplateType(
			int nPrevChartTemplateType) {
		m_nPrevChartTemplateType = nPrevChartTemplateType;
	}
	public int getStudyOrIndicatorType() {
		// 1 for a study, 0 for an overlay.
		return m_nStudyORIndicator;
	}

	
	public int getActualTypeOfStudyOrIndicator() {
		// Maps study to 1 and overlay to 3.
		if(m_nStudyORIndicator == 1)
			return 1;
		return 3;
	}
	
	/** set line stroke for indicator **/
	public void setIndicatorStroke(Plotter tempPlotter){
		// Rebuilds the stroke from the current width and dash values and restarts the given
		// plotter.
		m_objLineStyle = new BasicStroke( m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,10.0f,  m_objDashPattern, 0.0f);
		tempPlotter.start();
	}
	//to compute the maximum and minimum over the given range
	public void setMinMaxDynamicIndex(int startindex, int rightIndex){
		
		// Finds max and min over rows startindex up to, but not including, rightIndex. rightIndex
		// must not exceed the row count, and an empty range leaves the previous values.
		boolean bFirstTime = true;
		
		for(int k = startindex ; k < rightIndex; k++){
			
			float upIndex = ((float[]) m_objDataValue.elementAt(k))[0];
			float downIndex = ((float[]) m_objDataValue.elementAt(k))[1];
			float highestLow = ((float[]) m_objDataValue.elementAt(k))[2];
			float mabPivotData = ((float[]) m_objDataValue.elementAt(k))[3];
			float mbbPivotData = ((float[]) m_objDataValue.elementAt(k))[4];
			
			// Seeds from the first non-marker column of the first row; if that row is all markers,
			// the previous values stay as seeds.
			if(bFirstTime) {
				if(upIndex != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
					m_nNewDIMax = upIndex;
					m_nNewDIMin = upIndex;
				}
				else {
					if(downIndex != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
						m_nNewDIMax = downIndex;
						m_nNewDIMin = downIndex;
					}
					else {
						if(highestLow != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
							m_nNewDIMax = highestLow;
							m_nNewDIMin = highestLow;
						}else
							if(mabPivotData != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
								m_nNewDIMax = mabPivotData;
								m_nNewDIMin = mabPivotData;
							}else
								if(mbbPivotData != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
									m_nNewDIMax = mbbPivotData;
									m_nNewDIMin = mbbPivotData;
								}
					}
				}
				bFirstTime = false;
			}
			
			// Marker values still take part in the max comparisons.
			if(upIndex > m_nNewDIMax) {
				m_nNewDIMax = upIndex;
			}
			if(downIndex > m_nNewDIMax) {
				m_nNewDIMax = downIndex;
			}
			if(highestLow > m_nNewDIMax) {
				m_nNewDIMax = highestLow;
			}
			if(mabPivotData > m_nNewDIMax) {
				m_nNewDIMax = mabPivotData;
			}
			if(mbbPivotData > m_nNewDIMax) {
				m_nNewDIMax = mbbPivotData;
			}
			// The min skips marker values.
			if(upIndex < m_nNewDIMin && upIndex != ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
				m_nNewDIMin = upIndex;
			}
			if(downIndex < m_nNewDIMin && downIndex != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
				m_nNewDIMin = downIndex;
			}
			if(highestLow < m_nNewDIMin && highestLow != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
				m_nNewDIMin = highestLow;
			}
			if(mabPivotData < m_nNewDIMin && mabPivotData != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
				m_nNewDIMin = mabPivotData;
			}
			if(mbbPivotData < m_nNewDIMin && mbbPivotData != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
				m_nNewDIMin = mbbPivotData;
			}
		}
	}
	
	public float getNewDIMax(){
		// Max from the last setMinMaxDynamicIndex call.
		return m_nNewDIMax;
	}
	
	public float getNewDIMin(){
		// Min from the last setMinMaxDynamicIndex call.
		return m_nNewDIMin;
	}
}
