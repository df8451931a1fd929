/*
 * Computes and draws a money flow index over tick data on its own plotter panel. Each tick's
 * typical price, (high + low + last price) / 3, times its volume is signed by whether that price
 * rose or fell against the previous tick and kept in a sliding window; the positive and negative
 * sums give the index 100 - 100 / (1 + positive / negative). computeCoordinates rebuilds the whole
 * series and the running sums, and computeLastTick then updates only the newest tick, relying on
 * the window, sums and undo values that the rebuild left behind. draw hands the stored series to a
 * ChartGenerator, using the plotter that showPopMenu or setGeneralConfigPanel recorded. Settings
 * come from properties prefixed "MoneyFlow_", from the dialog strings built here, and from '#' and
 * '|' delimited template strings written by saveConfigurationString and parsed by
 * loadTemplateObject.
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
 * Acts as indicator, menu action listener and configuration target at once, so the popup menus and
 * config frames it creates are given this same object to call back.
 */
class MoneyFlowIndex implements Indicator, ActionListener, GeneralConfigFrameInterface{
	
	private Color m_objUpTrendColor;
	private Color m_objDownTrendColor;	
	private float m_nLineWidth;
	private BasicStroke m_objLineStyle;
	private float[] m_objDashPattern;
	private Plotter m_objPlotter;
	private int m_nMoneyFlowIndexPeriod;
	private int m_nMoneyFlowIndexType;
	private IndicatorPopupMenu m_objPopupMenu; // stores the pop up class object
	private IndicatorJPopupMenu m_objJPopupMenu; 	
	private TGraph m_objMainFrameClass;  // Stores the object of the Main Frame Class

	/**
	 * Holds one float[1] per tick index, either an index value or the placeholder constant. Each
	 * rebuild clears it before replacing it, so a vector obtained earlier from a getter ends up
	 * empty.
	 */
	private Vector m_objDataValue = new Vector(0);
	private ChartGenerator m_objChartGenerator;  
	/**
	 * When true, the next computeCoordinates rebuilds everything. It starts true, is cleared after
	 * a rebuild and is set again by setPeriod.
	 */
	private boolean m_bSaveVector = true;
    /**
     * Shared array returned by getIndicatorsColor; only its first two slots are ever filled.
     */
    private Color[] m_objColor = new Color[5];
    /**
     * Sliding window of signed money flows, one double[1] per tick: positive for a rising typical
     * price, negative for a falling one, zero for an unchanged one. After warm-up its length stays
     * at the period.
     */
    private Vector<double []> m_objPeriodComputeVector = new Vector<double []>(0);
    /**
     * Sum of the positive window entries.
     */
    private double m_nPositiveMoneyFlow = 0;
    /**
     * Sum of the magnitudes of the negative window entries, kept as a positive number.
     */
    private double m_nNegativeMoneyFlow = 0;
    /**
     * Change that the latest tick made to the positive sum, which lets computeLastTick take that
     * tick back out.
     */
    private double m_nDiffPositiveMoneyFlow = 0;
    /**
     * Change that the latest tick made to the negative sum, used the same way.
     */
    private double m_nDiffNegativeMoneyFlow = 0;
    /**
     * Window entry that the latest tick pushed out of the front; it is reinserted when that tick
     * is undone.
     */
    private double m_nInitialValueDiscared = 0;
	private int m_nChartTemplateType;
	/**
	 * Set to 1 in the constructor and passed to the chart generator as the Y data index; nothing
	 * here changes it later.
	 */
	private int m_nYAxisData;
    /**
     * Mirrors the "SetDefault" property; getComponentsList refreshes it and setCheckFlag sets it.
     */
    private boolean m_bDefaultValues;
	protected int m_nPointChartSize;

	/** Function to set chart type
	 * @param nGetChartType the chart template type
	 */	
	@Override
	public void setChartTemplateType(int nGetChartType){
		m_nChartTemplateType = nGetChartType; 
	}
	
	private MoneyFlowIndex(){}
	
	/*
	 * Constructor to initialize required parameters. Reads the colors, line style, period,
	 * chart type and point size from the properties, creates the pop up menu and
	 * a new ChartGenerator Class object
	 * @param MainFrame class of type "TGraph"
	 */
	public MoneyFlowIndex(TGraph objMainFrameClass){	
		this.m_objMainFrameClass = objMainFrameClass;
		// Properties must be loaded before the reads below. Each key is toString(), an underscore
		// and a name, e.g. "MoneyFlow_Period", and falls back to the given default, such as 14 for
		// the period.
		m_objMainFrameClass.loadProperties();
		this.m_objUpTrendColor 		= GeneralMethods.getColorFromProperties(TGraph.m_objProperties,
				toString()+"_"+"Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
		this.m_objDownTrendColor	= GeneralMethods.getColorFromProperties(TGraph.m_objProperties,
				toString()+"_"+"Downtrend Color",String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
		// Dash and gap lengths both default to 1.0 and feed the stroke built just below.
		m_objDashPattern			= new float [2]; 
		m_objDashPattern	[0]		= Float.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+
												"Dash0",String.valueOf(1.0F))).floatValue();
		m_objDashPattern	[1]		= Float.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+
												"Dash1",String.valueOf(1.0F))).floatValue();
		this.m_nLineWidth			= Float.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+
												"Width",String.valueOf(0.7F))).floatValue();
		m_objLineStyle				= new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0F,
				m_objDashPattern,0.0F); 
		// Parsed as an integer, so a non-numeric property value throws NumberFormatException and
		// stops construction.
		this.m_nMoneyFlowIndexPeriod	= Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+
												"_"+"Period",String.valueOf(14))).intValue();	
		this.m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+
				"Chart Type",String.valueOf(1))).intValue();   
		this.m_nMoneyFlowIndexType	= Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+
											"_"+"Indicator Type",String.valueOf(1))).intValue();
		this.m_bDefaultValues		= Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()+
											"_"+"SetDefault",String.valueOf(false))).booleanValue();
		m_nPointChartSize 			= Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+
											"Point Size",String.valueOf(0))).intValue() ; 
		// The menu needs m_objMainFrameClass, so it is created only after that field is set.
		createPopUpMenu();
		m_objChartGenerator = new ChartGenerator(objMainFrameClass);	
		m_nYAxisData = 1;
	}
	
	private void createPopUpMenu(){
		// In web mode a Swing popup is built, otherwise an AWT popup. Only one of the two fields
		// is assigned per call, and showPopMenu picks the menu to show by checking the AWT field
		// for null.
		if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents){
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("ConfigureMoneyFlowIndex", "Add Studies/Indicators",
					"DeleteAllIndicators","DeleteAllTools",null,null,"HideShowOnOff",this, m_objMainFrameClass);
		}
		else{
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("ConfigureMoneyFlowIndex", "Add Studies/Indicators",
					"DeleteAllIndicators","DeleteAllTools",null,null,"HideShowOnOff",this,m_objMainFrameClass);
		}		
	}
	
	/**
	 * These setters do nothing; recomputation here depends on m_bSaveVector and on an empty
	 * series, not on a price range or a compute flag.
	 */
	@Override
	public synchronized void setLTPMin(float nLTPMin) {
	}

	@Override
	public synchronized void setLTPMax(float nLTPMax) {
	}	

	@Override
	public void setComputeFlag(boolean bComputeFlag) {
	}

	/**Returns the Money Flow Index Period
	 * @return the Money Flow Index Period as integer
	 */
	public synchronized int gePeriod(){
		return m_nMoneyFlowIndexPeriod;
	}	

	@Override
	public synchronized int getType() {		
		return m_nMoneyFlowIndexType;
	}
	
	public void setIndicatorStroke(Plotter objPlotter){	
		// Rebuilds the stroke from the current width and dash fields, then flags the plotter with
		// 1 and repaints it. loadTemplateObject calls this last so that the parsed style reaches
		// the new plotter.
		m_objLineStyle	=	new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0F,
				m_objDashPattern,0.0F);	
		objPlotter.setCheckRepaint(1);
		objPlotter.repaint();
	}

	/** Function to get the MoneyFlowIndex name
	 * @return MoneyFlowIndex Name
	 */
	@Override
	public synchronized String toString(){
		// Used as the prefix of every property key read and written here, so changing it changes
		// all those keys.
		return "MoneyFlow";
	}

	@Override
	public synchronized void computeLastTick(Vector<Tick> objData) {
		// Needs the window and sums from an earlier full computeCoordinates, and more stored
		// values than the period.
		if(m_objDataValue.isEmpty() || m_objPeriodComputeVector.isEmpty())
			return;
		if(m_nMoneyFlowIndexPeriod >= m_objDataValue.size())
			return;
		// Equal sizes mean the last tick was already computed and has since changed. Its effect is
		// undone first: the diffs are subtracted, its window entry is dropped, the discarded entry
		// goes back to the front and its stored value is removed. With 20 values and 20 ticks,
		// tick 19 is recomputed; with 21 ticks, tick 20 is simply added.
		if(objData.size() == m_objDataValue.size()){
			//remove last tick
			m_nPositiveMoneyFlow -= m_nDiffPositiveMoneyFlow;
			m_nNegativeMoneyFlow -= m_nDiffNegativeMoneyFlow;
			m_objPeriodComputeVector.remove(m_objPeriodComputeVector.size()-1);
			m_objPeriodComputeVector.insertElementAt(new double[]{m_nInitialValueDiscared}, 0);
			m_objDataValue.remove(m_objDataValue.size()-1);
		}
		
		int nLastIndex = objData.size() -1;
		float nHigh = objData.elementAt(nLastIndex).m_nHigh;	
		float nLow  = objData.elementAt(nLastIndex).m_nLow;
		float nClose = objData.elementAt(nLastIndex).m_nLTP;	
		// Reads the previous tick, so objData needs at least two elements.
		float nHigh_1 = objData.elementAt(nLastIndex-1).m_nHigh;
		float nLow_1 = objData.elementAt(nLastIndex-1).m_nLow;
		float nClose_1 = objData.elementAt(nLastIndex-1).m_nLTP;	
		
		// Example: high 12, low 9 and last price 9 give a typical price of 10; with volume 50 the
		// money flow is 500.
		float nTypicalPrice = (nHigh + nLow + nClose)/3;
		float nVolume = objData.elementAt(nLastIndex).m_nVolume;
		float nTypicalPriceLastDay = (nHigh_1 + nLow_1 + nClose_1)/3;
		float nMoneyRatio = 0;
		float nMoneyFlowIndex = 0;
		// The oldest window entry leaves the sums. A positive entry is subtracted from the
		// positive sum; a negative one is added to the negative sum, which lowers it by its
		// magnitude; a zero entry changes neither sum.
		double nValueDiscared = m_objPeriodComputeVector.get(0)[0];
		if(nTypicalPrice > nTypicalPriceLastDay){
			// The before-values are saved so that the diffs hold only this tick's change. Example:
			// positive sum 300, discarded +100, new flow 500 gives 300 - 100 + 500 = 700 and a
			// positive diff of 400.
			m_nDiffPositiveMoneyFlow = m_nPositiveMoneyFlow;
			m_nDiffNegativeMoneyFlow = m_nNegativeMoneyFlow;
			if(nValueDiscared > 0)
				m_nPositiveMoneyFlow  -= nValueDiscared;
			else
				m_nNegativeMoneyFlow  += nValueDiscared;
			m_nPositiveMoneyFlow +=(nTypicalPrice * nVolume);
			m_nDiffPositiveMoneyFlow = m_nPositiveMoneyFlow - m_nDiffPositiveMoneyFlow;
			m_nDiffNegativeMoneyFlow = m_nNegativeMoneyFlow - m_nDiffNegativeMoneyFlow;
			m_nInitialValueDiscared = m_objPeriodComputeVector.remove(0)[0];
			m_objPeriodComputeVector.add(new double[]{nTypicalPrice * nVolume});
		} else if(nTypicalPrice < nTypicalPriceLastDay){
			m_nDiffPositiveMoneyFlow = m_nPositiveMoneyFlow;
			m_nDiffNegativeMoneyFlow = m_nNegativeMoneyFlow;
			if(nValueDiscared > 0)
				m_nPositiveMoneyFlow  -= nValueDiscared;
			else
				m_nNegativeMoneyFlow  += nValueDiscared;
			m_nNegativeMoneyFlow +=(nTypicalPrice * nVolume);
			m_nDiffPositiveMoneyFlow = m_nPositiveMoneyFlow - m_nDiffPositiveMoneyFlow;
			m_nDiffNegativeMoneyFlow = m_nNegativeMoneyFlow - m_nDiffNegativeMoneyFlow;
			m_nInitialValueDiscared = m_objPeriodComputeVector.remove(0)[0];
			m_objPeriodComputeVector.add(new double[]{-(nTypicalPrice * nVolume)});
		} else{
			m_nDiffPositiveMoneyFlow = m_nPositiveMoneyFlow;
			m_nDiffNegativeMoneyFlow = m_nNegativeMoneyFlow;
			if(nValueDiscared > 0)
				m_nPositiveMoneyFlow  -= nValueDiscared;
			else
				m_nNegativeMoneyFlow  += nValueDiscared;
			m_nDiffPositiveMoneyFlow = m_nPositiveMoneyFlow - m_nDiffPositiveMoneyFlow;
			m_nDiffNegativeMoneyFlow = m_nNegativeMoneyFlow - m_nDiffNegativeMoneyFlow;
			m_nInitialValueDiscared = m_objPeriodComputeVector.remove(0)[0];
			m_objPeriodComputeVector.add(new double[]{0});	
		}	
		
		// With no negative flow there is no ratio, and the index is 100.
		if(0 != m_nNegativeMoneyFlow)
			nMoneyRatio = (float)(m_nPositiveMoneyFlow/m_nNegativeMoneyFlow);
		// Example: positive 300 and negative 100 give ratio 3 and an index of 100 - 100 / 4 = 75;
		// positive 0 with negative 100 gives 0.
		nMoneyFlowIndex = (0 != m_nNegativeMoneyFlow) ? 100- (100/(1+nMoneyRatio)) : 100;
		// Lands at position objData.size() - 1, which keeps value indices matched to tick indices.
		m_objDataValue.add(new float []{nMoneyFlowIndex});	
	}

	/** Function to calculate the Vector to plot.
	 * The first nPeriod entries are placeholders, followed by the Money Flow Index values
	 * @param objData the tick data; the money flow index values are added in the m_objDataValue
	 */
	@Override
	public synchronized Vector computeCoordinates(Vector<Tick> objData, int  nWidth, int nHeight,
			int nStartIndex, int nEndIndex,int nPeriod,float  nPx, float  nPy) {
		// With no more ticks than the period the warm-up cannot be filled, so an empty series is
		// returned while the window and sums stay as they were. A period of 14 needs at least 15
		// ticks.
		if(nPeriod >= objData.size()){
			m_objDataValue.clear();
			m_objDataValue = null;
			m_objDataValue = new Vector(0);
			return m_objDataValue;
		}

		// A rebuild happens only when m_bSaveVector is set or nothing is stored; otherwise the
		// previous result is returned whatever arguments are passed. The size, index and scale
		// arguments never enter the computation.
		if(m_bSaveVector || m_objDataValue.isEmpty() || null == m_objDataValue) {
			m_objDataValue.clear();
			m_objDataValue = null;
			// Capacity is 1.2 times the tick count and grows in steps of 0.2 times it, e.g. 100
			// ticks give capacity 120 growing by 20, which leaves room for appended ticks.
			m_objDataValue = new Vector(Math.round(objData.size()*(float)1.2),
					Math.round(objData.size()*(float)0.2));
			m_objPeriodComputeVector.clear();
			m_objPeriodComputeVector = null;
			m_objPeriodComputeVector = new Vector<double []>(Math.round(objData.size()*(float)1.2),
					Math.round(objData.size()*(float)0.2));
			float nTypicalPrice = 0;
			float nTypicalPriceLastDay=0; 
			float nVolume=0;
			double nValueDiscared = 0;
			float nMoneyRatio = 0;
			float nMoneyFlowIndex = 0;
			// All running sums and undo values restart at zero, so nothing from an earlier period
			// or data set carries over.
			m_nPositiveMoneyFlow = 0;
			m_nNegativeMoneyFlow = 0;
			m_nDiffNegativeMoneyFlow = 0;
			m_nDiffPositiveMoneyFlow = 0;
			m_nInitialValueDiscared = 0;
			// The first nPeriod slots hold the 1e-11 placeholder so that value indices
			// line up with tick indices; callers pass the period here.
			for(int nCount= 0;nCount < nPeriod ; nCount++){
				m_objDataValue.add(new float []{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			}		
			// Warm-up: ticks 1..nPeriod fill the window with signed money flows, one per
			// tick, so the window ends up holding exactly that many entries.
			for(int nCount= 1;nCount <= nPeriod ; nCount++){
				// During warm-up nothing leaves the window. The diffs track each tick's change as
				// in the sliding phase, and an unchanged price sets both to zero. Each pass
				// overwrites nMoneyFlowIndex.
				nMoneyRatio = 0;
				float nHigh = objData.elementAt(nCount).m_nHigh;
				float nLow  = objData.elementAt(nCount).m_nLow;
				float nClose = objData.elementAt(nCount).m_nLTP;
				float nHigh_1 = objData.elementAt(nCount-1).m_nHigh;
				float nLow_1 = objData.elementAt(nCount-1).m_nLow;
				float nClose_1 = objData.elementAt(nCount-1).m_nLTP;
				nTypicalPrice = (nHigh + nLow + nClose)/3;
				nVolume = objData.elementAt(nCount).m_nVolume;
				nTypicalPriceLastDay = (nHigh_1 + nLow_1 + nClose_1)/3;
				if(nTypicalPrice > nTypicalPriceLastDay){
					m_objPeriodComputeVector.add(new double[]{(nTypicalPrice * nVolume)});
					m_nDiffPositiveMoneyFlow= m_nPositiveMoneyFlow;
					m_nDiffNegativeMoneyFlow = m_nNegativeMoneyFlow;
					m_nPositiveMoneyFlow +=(nTypicalPrice * nVolume);
					m_nDiffPositiveMoneyFlow = m_nPositiveMoneyFlow - m_nDiffPositiveMoneyFlow;
					m_nDiffNegativeMoneyFlow= m_nNegativeMoneyFlow - m_nDiffNegativeMoneyFlow;
				} else if(nTypicalPrice < nTypicalPriceLastDay){					
					m_objPeriodComputeVector.add(new double[]{-(nTypicalPrice * nVolume)});
					m_nDiffPositiveMoneyFlow= m_nPositiveMoneyFlow;
					m_nDiffNegativeMoneyFlow= m_nNegativeMoneyFlow;
					m_nNegativeMoneyFlow +=(nTypicalPrice * nVolume);
					m_nDiffPositiveMoneyFlow= m_nPositiveMoneyFlow - m_nDiffPositiveMoneyFlow;
					m_nDiffNegativeMoneyFlow= m_nNegativeMoneyFlow - m_nDiffNegativeMoneyFlow;
				} else{
					m_nDiffPositiveMoneyFlow = 0;
					m_nDiffNegativeMoneyFlow = 0;
					m_objPeriodComputeVector.add(new double[]{0});		
				}		
				
				if(0 != m_nNegativeMoneyFlow)
					nMoneyRatio = (float)(m_nPositiveMoneyFlow/m_nNegativeMoneyFlow);
				nMoneyFlowIndex = (0 != m_nNegativeMoneyFlow) ? 100- (100/(1+nMoneyRatio)) : 100;
			}			
			// Only the index after the full warm-up window is stored, at position
			// nPeriod, behind the placeholders.
			m_objDataValue.add(new float []{nMoneyFlowIndex});
			// From here each tick drops the oldest window entry and appends its own, keeping the
			// window length fixed at nPeriod.
			for(int nCount= nPeriod+1;nCount < objData.size(); nCount++){
				nMoneyRatio = 0;
				float nHigh = objData.elementAt(nCount).m_nHigh;
				float nLow  = objData.elementAt(nCount).m_nLow;
				float nClose = objData.elementAt(nCount).m_nLTP;
				float nHigh_1 = objData.elementAt(nCount-1).m_nHigh;
				float nLow_1 = objData.elementAt(nCount-1).m_nLow;
				float nClose_1 = objData.elementAt(nCount-1).m_nLTP;	
				nTypicalPrice = (nHigh + nLow + nClose)/3;
				nVolume = objData.elementAt(nCount).m_nVolume;
				nTypicalPriceLastDay = (nHigh_1 + nLow_1 + nClose_1)/3;
				// The front entry is the flow from nPeriod ticks back; with period 14, tick 15
				// drops the flow of tick 1.
				nValueDiscared = m_objPeriodComputeVector.get(0)[0];
				if(nTypicalPrice > nTypicalPriceLastDay){
					m_nDiffPositiveMoneyFlow = m_nPositiveMoneyFlow;
					m_nDiffNegativeMoneyFlow = m_nNegativeMoneyFlow;
					if(nValueDiscared > 0)
						m_nPositiveMoneyFlow  -= nValueDiscared;
					else
						m_nNegativeMoneyFlow  += nValueDiscared;
					m_nPositiveMoneyFlow +=(nTypicalPrice * nVolume);
					m_nDiffPositiveMoneyFlow = m_nPositiveMoneyFlow - m_nDiffPositiveMoneyFlow;
					m_nDiffNegativeMoneyFlow = m_nNegativeMoneyFlow - m_nDiffNegativeMoneyFlow;
					m_nInitialValueDiscared = m_objPeriodComputeVector.remove(0)[0];
					m_objPeriodComputeVector.add(new double[]{(nTypicalPrice * nVolume)});
				} else if(nTypicalPrice < nTypicalPriceLastDay){
					m_nDiffPositiveMoneyFlow = m_nPositiveMoneyFlow;
					m_nDiffNegativeMoneyFlow = m_nNegativeMoneyFlow;
					if(nValueDiscared > 0)
						m_nPositiveMoneyFlow  -= nValueDiscared;
					else
						m_nNegativeMoneyFlow  += nValueDiscared;
					m_nNegativeMoneyFlow +=(nTypicalPrice * nVolume);
					m_nDiffPositiveMoneyFlow = m_nPositiveMoneyFlow - m_nDiffPositiveMoneyFlow;
					m_nDiffNegativeMoneyFlow = m_nNegativeMoneyFlow - m_nDiffNegativeMoneyFlow;
					m_nInitialValueDiscared = m_objPeriodComputeVector.remove(0)[0];
					m_objPeriodComputeVector.add(new double[]{-(nTypicalPrice * nVolume)});
				} else{
					m_nDiffPositiveMoneyFlow = m_nPositiveMoneyFlow;
					m_nDiffNegativeMoneyFlow = m_nNegativeMoneyFlow;
					if(nValueDiscared > 0)
						m_nPositiveMoneyFlow  -= nValueDiscared;
					else
						m_nNegativeMoneyFlow  += nValueDiscared;
					m_nDiffPositiveMoneyFlow = m_nPositiveMoneyFlow - m_nDiffPositiveMoneyFlow;
					m_nDiffNegativeMoneyFlow = m_nNegativeMoneyFlow - m_nDiffNegativeMoneyFlow;
					m_nInitialValueDiscared = m_objPeriodComputeVector.remove(0)[0];
					m_objPeriodComputeVector.add(new double[]{0});
				}	
				
				if(0 != m_nNegativeMoneyFlow)
					nMoneyRatio = (float)(m_nPositiveMoneyFlow/m_nNegativeMoneyFlow);
				nMoneyFlowIndex = (0 != m_nNegativeMoneyFlow) ? 100- (100/(1+nMoneyRatio)) : 100;
				// After the loop the series has one value per tick: nPeriod placeholders, one
				// warm-up value and one per later tick. For 100 ticks and period 14 that is 14 + 1
				// + 85 = 100.
				m_objDataValue.add(new float []{nMoneyFlowIndex});	
			}
			// Cleared so that later calls reuse this result until setPeriod sets the flag again;
			// meanwhile computeLastTick keeps it current.
			m_bSaveVector = false;
		}
		return m_objDataValue;
	}
	
	/* Function to draw the Money Flow Index line
	 */
	@Override
	public void draw(Graphics objGraphics, Vector objData,  int  nWidth, int nHeight,
			int nStartIndex, int nEndIndex, int nPeriod, float  nPx, float  nPy, int nHighlightFlag){	
		// nPeriod and nHighlightFlag are ignored. The plotter's global max and min scale the
		// drawing, so m_objPlotter must have been recorded before the first draw.
		m_objChartGenerator.generateChart(objGraphics, objData, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy,
				m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, 
				m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor,
				false, m_objLineStyle, m_nPointChartSize); 			
	}	

	@Override
	public void showPopMenu(MouseEvent objMouseevent, Plotter objPlotter) {	
		// A fresh menu is built on every call. The AWT menu is attached to the plotter only while
		// it has no parent, then shown at the mouse position. The plotter is remembered for later
		// configuration calls.
		createPopUpMenu();
		if(m_objPopupMenu != null){
			if (null == m_objPopupMenu.getParent()) {	
				objPlotter.add(m_objPopupMenu);
			}			
			m_objPopupMenu.show(objPlotter, objMouseevent.getX(), objMouseevent.getY());	
		}else{
			m_objJPopupMenu.show(objPlotter, objMouseevent.getX(), objMouseevent.getY());
		}
		m_objPlotter = objPlotter;	
	}
	
	@Override
	public void actionPerformed(ActionEvent objActionEvent) {
		// Only the configure command opens the config frame, but every command, that one included,
		// also goes to setPopUpAction.
		if(objActionEvent.getActionCommand().equals("ConfigureMoneyFlowIndex")){
			GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
		}
		GeneralMethods.setPopUpAction("ConfigureMoneyFlowIndex", m_objMainFrameClass, m_objPlotter, this, objActionEvent);
	}
	
	@Override
	public synchronized int getPeriod() {
		return m_nMoneyFlowIndexPeriod;
	}

	@Override
	public String valueAt(int nCurrIndex, int nStartIndex, int nVisibleCount) {
		// The element read is at nStartIndex plus nCurrIndex, which must fall inside the stored values.
		if(nCurrIndex >= 0 && nStartIndex+nCurrIndex <= m_objDataValue.size()-1){
		// Builds the text looked up for toString(), then the period in brackets, a colon and the
		// value in the plotter's number format, e.g. "[14]:75" after the name. Out-of-range
		// positions give an empty string.
		return m_objMainFrameClass.getStringToCorrespondingKey(toString())+"["+
		m_nMoneyFlowIndexPeriod+"]"+":"+
		m_objPlotter.m_objNumberFormat.format(((float[])m_objDataValue.get(nStartIndex+nCurrIndex))[0]);
		}else
			return "";	
	}	
	
	@Override
	public String[] getArray(int nPositionIndex) {
		return null;		
	}

	@Override
	public String saveConfigurationString(){
		String strRemove="";
		String strRocPeriod=String.valueOf(m_nMoneyFlowIndexPeriod);
		String strWidth=String.valueOf(m_nLineWidth);
		String strDash0=String.valueOf(m_objDashPattern[0]);
		String strDash1=String.valueOf(m_objDashPattern[1]);
		String strUpTrendColor=GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String strDownTrendColor=GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String strChartType=String.valueOf(m_nChartTemplateType);
		// Panel height as a percentage of the centre panel, e.g. a 150 px plotter in a 600 px
		// panel gives 25.0.
		String strIndicatorHeight = String.valueOf((float)(m_objPlotter.getHeight()) / (float)m_objMainFrameClass.m_objCenterPanel.getHeight() * 100);
		// Field order must match the reads in loadTemplateObject: class name, period, width, two
		// dash lengths, two colors, chart type, height percent, hide flag and point size.
		return "@#|"+this.getClass().getName()+
		"|"+strRocPeriod+"|"+strWidth+
		"|"+strDash0+"|"+strDash1+"|"+
		strUpTrendColor+"|"+strDownTrendColor+
		"|"+strChartType+"|"+
		strIndicatorHeight+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPointChartSize;	
	}

	@Override
	public void loadTemplateObject(String strInputString, TGraph objMainFrameClass){
		this.m_objMainFrameClass = objMainFrameClass; 
		// The first '#' token is kept only for comparison with "true" below. The second holds this
		// indicator's own fields, and any later tokens describe attached tools and indicators.
		StringTokenizer objStringTokenizer=new StringTokenizer(strInputString,"#");
		String strRemove=objStringTokenizer.nextToken();
		String strComponentString=objStringTokenizer.nextToken(); 
		StringTokenizer objStrTockenizerComponentString=new StringTokenizer(strComponentString,"|");
		// Skips the class name field that saveConfigurationString writes first.
		objStrTockenizerComponentString.nextToken();
		m_nMoneyFlowIndexPeriod=Integer.parseInt(objStrTockenizerComponentString.nextToken());
		m_nLineWidth=Float.parseFloat(objStrTockenizerComponentString.nextToken());
		m_objDashPattern=new float[2];
		m_objDashPattern[0]=Float.parseFloat(objStrTockenizerComponentString.nextToken());
		m_objDashPattern[1]=Float.parseFloat(objStrTockenizerComponentString.nextToken());
		m_objLineStyle=new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,
				10.0F,m_objDashPattern,0.0F); 
		String strUpTrendColor=objStrTockenizerComponentString.nextToken();
		String strDownTrendColor=objStrTockenizerComponentString.nextToken();
		// Chart type, height, hide flag and point size are optional trailing fields. A missing
		// chart type falls back to LINE_CHART, and a missing height passes -1 to addPlotter.
		if(objStrTockenizerComponentString.hasMoreTokens())
			m_nChartTemplateType = Integer.parseInt(objStrTockenizerComponentString.nextToken());
		else
			m_nChartTemplateType = ChartConstants.LINE_CHART;
		float nCustomHeight = -1;
		if(objStrTockenizerComponentString.hasMoreTokens())
			nCustomHeight = Float.parseFloat(objStrTockenizerComponentString.nextToken());
		m_objUpTrendColor=GeneralMethods.getColorFromString(strUpTrendColor); 
		m_objDownTrendColor=GeneralMethods.getColorFromString(strDownTrendColor);
		// The type is not part of the saved string, so it is always reset to 1.
		m_nMoneyFlowIndexType = 1;
		createPopUpMenu();

		m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
		m_objMainFrameClass.addPlotter(this,nCustomHeight);
		// The last plotter in the frame's list is taken as the one just added for this indicator.
		Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
		objPlotter.setConfigFrame(this);
		// The hide flag is read only after the plotter exists, because it is applied to that
		// plotter.
		if(objStrTockenizerComponentString.hasMoreTokens())
			objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(objStrTockenizerComponentString.nextToken()).booleanValue());

		if(objStrTockenizerComponentString.hasMoreTokens())
			m_nPointChartSize = Integer.parseInt(objStrTockenizerComponentString.nextToken());

		while(objStringTokenizer.hasMoreTokens()){
			String strSubComponentString = objStringTokenizer.nextToken();
			StringTokenizer objComponentStrTockenizer	=	new StringTokenizer(strSubComponentString,"|");		
			Indicator objIndicator = null;
			// type 3 entries are tools, all others are indicators
			if(Integer.parseInt(objComponentStrTockenizer.nextToken()) == 3){
				// Tools load only when the first token is "true". Each is created by reflection
				// from its name in package Chart, and any exception is printed and that entry
				// skipped.
				if(strRemove.equals("true")){
					String strTool	=	objComponentStrTockenizer.nextToken();
					Tools objTool = null ;
					try {					
						objTool = (Tools)Class.forName("Chart."+strTool).newInstance();
						objTool.loadTemplateObject(strSubComponentString, objMainFrameClass);
						objPlotter.m_objToolsTickListVector.addElement(objTool);
					} 
					catch (Exception objException) {
						objException.printStackTrace();
					}	
				} 
			}
			else{
				String strIndicator	=	objComponentStrTockenizer.nextToken();
				try
				{
					// Each indicator is created by name and loads its own sub-string. It is then
					// appended to the plotter's list and registered under its class name with a
					// config frame holding a shallow clone of the list as it stands at that
					// moment.
					objIndicator = (Indicator)Class.forName("Chart."+strIndicator).newInstance();
					objIndicator.loadTemplateObject(strSubComponentString, objMainFrameClass);
					objPlotter.m_objIndicatorConfigListVector.add(objIndicator);
					GeneralConfigFrameInterface objConfigInterface = (GeneralConfigFrameInterface)objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size()-1);
					String strMainIndicatorName = objConfigInterface.getIndicatorClassName();
					GeneralConfigFrameClass objGeneralConfig = new GeneralConfigFrameClass();
					objGeneralConfig.m_objIndicator = objConfigInterface;
					objGeneralConfig.m_objPlotter = objPlotter;
					objGeneralConfig.m_objIndicatorConfigListVector = (Vector)objPlotter.m_objIndicatorConfigListVector.clone();
					objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strMainIndicatorName, objGeneralConfig);

					if(objConfigInterface instanceof Indicator)
					{
						((Indicator)objConfigInterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
					}
				}
				catch (Exception objException) {
					objException.printStackTrace ();
				}
			}
		}
		
		setIndicatorStroke(objPlotter);			
	}

	@Override
	public void setGeneralConfigPanel(Plotter objPlotter) {
		this.m_objPlotter = objPlotter;
	}

	@Override
	public void setWidthAndStyle(float nLineWidth, float[] nDashArray) {
		m_nLineWidth		=	nLineWidth;
		m_objDashPattern		=	nDashArray;
		m_objLineStyle	=	new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0F,
			m_objDashPattern,0.0F);
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint(); 		
	}

	@Override
	public float getWidth() {
		return m_nLineWidth;
	}

	@Override
	public float[] getDashPattern() {
		return m_objDashPattern;
	}

	@Override
	public void setPeriod(float[] fPeriodValues, int nPeriodSize) {
		// Only the first value is used. Every indicator on the plotter gets its compute flag set,
		// and m_bSaveVector forces a full rebuild from index 0 with the new period; the result
		// goes to the plotter, which is then restarted.
		m_nMoneyFlowIndexPeriod = (int)fPeriodValues[0];
		for(int nIndex = 0; nIndex < m_objPlotter.m_objIndicatorConfigListVector.size(); nIndex ++)
			m_objPlotter.m_objIndicatorConfigListVector.get(nIndex).setComputeFlag(true);
		Vector objVector = new Vector();
		m_bSaveVector = true;
		objVector = computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),m_nMoneyFlowIndexPeriod,m_objPlotter.m_nPx,m_objPlotter.m_nPy);
		m_objPlotter.getDataToPlot(objVector);				
		m_objPlotter.start();		
	}

	@Override
	public void setColor(Color[] objColor, int nColorLength) {
		// Index 0 is the uptrend color and index 1 the downtrend color; both reach the chart
		// generator on the next draw.
		m_objUpTrendColor = objColor[0];
		m_objDownTrendColor = objColor[1];
		m_objPlotter.start();
	}

	@Override
	public void setMethodType(int nIndex, int nMethodType) {
		// 9: point size, 0: chart type, 1: apply indicators
		if(nMethodType == 9){
			// Point size is 2 * nIndex + 2, so index 0 gives 2 and index 3 gives 8.
			m_nPointChartSize = nIndex+nIndex+2;
			m_objPlotter.start();
		}else if(nMethodType == 0){
			// The chart type is mapped from the list index, the config frame is refreshed and the
			// plotter's range is recalculated before the restart.
			m_nChartTemplateType = GeneralMethods.setChartType(nIndex);
			GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),
					getIndicatorClassName(),m_objPlotter, this);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		} else if(nMethodType == 1){
			// Index 0 does nothing. Any other index is looked up by its string form in the price
			// indicator hash to name the indicator to create.
			if (nIndex == 0)
				return;
			m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nIndex))), m_objPlotter);
		}
			
	}	

	@Override
	public String getComponentsList() {
		String strMessageString = null;
		// The dialog description is a run of '#'-separated sections, each starting with '|' and a
		// numeric code followed by '|'-separated fields. The period section carries the current
		// value with bounds 1 and Integer.MAX_VALUE, and the chart type section lists
		// '~'-separated options with the current one given as an index.
		int nChartTemplateType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String strChartType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";

		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_"
				+ "SetDefault",String.valueOf(false))).booleanValue();		
		String strPriceIndicators = "";
		// Keys run "0" up to size - 1, so entries come out in key order, each followed by '~'.
		for(int nIndex = 0 ; nIndex < m_objMainFrameClass.m_objPriceIndicatorHash.size() ; nIndex++){
			strPriceIndicators = strPriceIndicators+String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash
				.get(String.valueOf(nIndex)))+"~";
		}
		String strStyleWidthHideAndShow = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, 
				m_nLineWidth, m_objDashPattern, m_nPointChartSize);
		
		strMessageString = strStyleWidthHideAndShow +"#"+"|"+
		5001+"|"+
		m_objMainFrameClass.getStringToCorrespondingKey("Period")+
		"#"+"|"+
		5003+"|"+
		1+"|" + "0" + "|" +
		m_nMoneyFlowIndexPeriod+"|"+
		"1"+"|"+
		Integer.MAX_VALUE+"|"+
		m_nLineWidth+"|" + m_objDashPattern[0] + "|"+
		m_objDashPattern[1] + "#" + "|" +
		5001+"|"+
		m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+
		"#"+"|"+
		5004+"|"+
		"0"+"|"+
		"0"+"|"+
		strChartType+"|"+
		String.valueOf(nChartTemplateType)+"#"+"|"+
		5001+"|"+
		m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+
		"#"+"|"+
		5004+"|"+
		"3"+"|"+
		"1"+"|"+
		strPriceIndicators+"|" + 0;
		
		return strMessageString;
	}

	@Override
	public String getIndicatorClassName() {		
		return "MoneyFlowIndex";
	}

	@Override
	public void deleteIndicator() {
		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
	}

	@Override
	public Color[] getIndicatorsColor() {
		// The same array is returned every time, so the colors a caller got are overwritten on the
		// next call.
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}

	@Override
	public void setIndicatorName(String strIndicatorName) {
	}

	@Override
	public void setStudiesUsed(Plotter objPlotterObject,
			GeneralConfigFrameInterface objIndicator) {
		
	}

	@Override
	public int getChartType() {
		return m_nChartTemplateType;
	}

	@Override
	public int getYAxisData() {
		return m_nYAxisData;
	}

	@Override
	public void createHorizontalLine() {
		// Reference lines at 20 and 80 on the index's 0 to 100 scale, each registered under its
		// own key.
		createTwoHorizontalLines(20, "HorizontalLine");
		createTwoHorizontalLines(80, "HorizontalLine1");
	}
	public void createTwoHorizontalLines(int m_nHorizontalLineValue1,String strHorizontalLineKey){
		HorizontalLine objHorizontalLine = new HorizontalLine(m_objMainFrameClass);
		objHorizontalLine.setHorizontalLinePriceValue(m_nHorizontalLineValue1);
		m_objPlotter.m_objIndicatorConfigListVector.addElement(objHorizontalLine);
		GeneralConfigFrameClass objGeneralConfigFrameClass2 = new GeneralConfigFrameClass();
		objGeneralConfigFrameClass2.m_objIndicator = objHorizontalLine;
		objGeneralConfigFrameClass2.m_objPlotter = m_objPlotter;
		// Unlike loadTemplateObject, the config frame gets the plotter's own list, not a copy.
		objGeneralConfigFrameClass2.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
		m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strHorizontalLineKey, objGeneralConfigFrameClass2);
	}

	@Override
	public Vector getIndicatorVector() {
		return m_objDataValue;
	}

	@Override
	public Vector getNewPlotterIndicatorVector() {
		return m_objDataValue;
	}	

	@Override
	public void computeCoordinates(Graphics objGraphics, Vector objData, int nWidth,
			int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objTicks) {
	}

	@Override
	public void setIndicatorMaxMinValue(float fIndicatorsMin, float fIndicatorsMax) {
	}

	@Override
	public float getIndicatorMax() {
		return 0;
	}

	@Override
	public float getIndicatorMin() {
		return 0;
	}

	@Override
	public float getNearestLocation(int nIndex,float nValue) {
		// Returns the stored value one position before nIndex; nValue is not used.
		return ((float[])m_objDataValue.get(nIndex-1))[0];
	}

	@Override
	public String[] getOperandNamesList() {			
		return new String[]{toString()};
	}

	@Override
	public int[] getOperandDataIndexsList() {
		return new int[]{0};
	}

	@Override
	public float getValue(int nIndex, int nDataIndex) {
		// Positions outside the series return the placeholder constant instead of throwing.
		if(nIndex >= 0 && nIndex <= m_objDataValue.size()-1)
			return ((float[])m_objDataValue.elementAt(nIndex))[nDataIndex];
		else
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}
	
	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public String getIndicatorName() {
		return toString();
	}

	@Override
	public float getValue(int nIndex, int nDataIndex, int nShiftTickIndex,int nVisibleCount) {
		// Reads at nShiftTickIndex + nIndex; nVisibleCount is not used.
		if(nIndex >= 0 && nShiftTickIndex+nIndex <= m_objDataValue.size()-1)
			return ((float[])m_objDataValue.get(nShiftTickIndex+nIndex))[nDataIndex];
		else
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		
	}

	@Override
	public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {
	}

	@Override
	public GeneralConfigFrameInterface getMainIndicator() {
		return this;
	}

	@Override
	public void clearAllVector() {
		// An emptied series makes the next computeCoordinates rebuild, and until then
		// computeLastTick returns early.
		m_objDataValue.clear();
	}
	@Override
	public float[] getPeriodArray() {
		float []objParamsarray=new float[1];
		objParamsarray[0]=m_nMoneyFlowIndexPeriod;
		return objParamsarray;
	}
	
	@Override
	public void setCheckFlag(boolean bcheck, int nCheckBoxIndex) {
		// Only check box index 100 acts. The ten key names pair by position with the current
		// values and are written under the "MoneyFlow" prefix, the same keys the constructor
		// reads.
		if(nCheckBoxIndex == 100){
			m_bDefaultValues = bcheck;
			String[]objStr=new String[]{"Uptrend Color","Downtrend Color",
					"Width","Dash0","Dash1","Period","Indicator Type",
					"Chart Type","SetDefault","Point Size"};
			Object []objTemp=new Object[]{m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,
					m_objDashPattern[0],m_objDashPattern[1],m_nMoneyFlowIndexPeriod,m_nMoneyFlowIndexType,
					m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, objStr, objTemp, toString());
		}
	}

	@Override
	public boolean getCheckFlag(int nCheckBoxIndex) {
		// Returns the same flag for every check box index.
		return m_bDefaultValues;
	}

	@Override
	public int getChartTemplateType() {		
		return m_nChartTemplateType;
	}

	@Override
	public void setPreviousChartTemplateType(int nChartTemplate) {
	}

	@Override
	public int getPreviousChartTemplateType() {
		return 0;
	}

	@Override
	public float getValueForPivotpointIntraDay(int nXCo,int nArrayIndex) {
		return 0;
	}

	@Override
	public String getIndicatorString() {
		// Builds the same '~'-terminated list of price indicators that getComponentsList embeds.
		String strPriceIndicators = "";
		for(int nIndex = 0 ; nIndex < m_objMainFrameClass.m_objPriceIndicatorHash.size() ; nIndex++){
			strPriceIndicators = strPriceIndicators+String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash
				.get(String.valueOf(nIndex)))+"~";			
		}
		return strPriceIndicators;
	}	
}
