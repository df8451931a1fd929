/*
 * Computes and draws a variable-index dynamic average (VIDYA), an exponential average of price
 * whose smoothing factor 2/(period+1) is multiplied by |CMO|/100 for the same bar, so the line
 * follows price faster when momentum is one-sided. The object runs in two modes chosen by
 * m_nStudyORIndicator: 0 overlays the line on an existing plotter using float[] price rows, and 1
 * is a study on its own plotter that reads Tick last-traded prices. A full pass fills
 * m_objCMODataValue and then m_objDataValue, and leading INFOFEED_DEFAULT_Y_VALUE placeholders
 * keep both index-aligned with the input bars. m_bSaveVector forces that rebuild, and the
 * computeLastTick methods then replace or append only the newest bar. draw and the table and value
 * getters read the cached vector, while saveConfigurationString and loadTemplateObject round-trip
 * the settings as a pipe-separated string.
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

public class ChandeVidya implements Indicator,GeneralConfigFrameInterface, ActionListener, StudyOrIndicator {

	private Color m_objUpTrendColor;
	private Color m_objDownTrendColor;
	private float m_nLineWidth;
	private BasicStroke m_objLineStyle;
	/**
	 * Two-entry on/off dash lengths fed to every BasicStroke built here; saved and reloaded as the
	 * Dash0 and Dash1 fields.
	 */
	private float m_objDashPattern[];
	private Plotter m_objPlotter;
	private int m_nChandeVidyaPeriod;
	private int m_nChandeVidyaType;
	private float m_nLTPMin;
	private float m_nLTPMax;
	private TGraph m_objMainFrameClass;
	/**
	 * VIDYA series with one float[1] per input bar: placeholders up to the seed bar, the seed
	 * price, then the smoothed values; draw, getValue and getArray index it by bar position.
	 */
	private Vector<float[]> m_objDataValue = new Vector<float[]>(0);
	/**
	 * First visible bar recorded by the last draw call; getArray and the four-argument getValue
	 * add it to their row index, so they only line up after a draw.
	 */
	private int m_nNewStartIndex = 0;
	/**
	 * True forces the next computation to rebuild both cached vectors from scratch; the full
	 * computations clear it once they finish.
	 */
	private boolean m_bSaveVector = true;
	private Color m_objColor[] = new Color[5];
	private ChartGenerator m_objChartGenerator;
	/**
	 * Running range of computed values; computations only widen it from its current bounds
	 * (initially 0), and only setIndicatorMaxMinValue sets it directly.
	 */
	private float m_nChandeVidyaMin = 0;
	private float m_nChandeVidyaMax = 0;
	/**
	 * Price-field selector 0..3 (LTP, open, high, low in getOHLCPricePoint); it is saved and
	 * reloaded with the configuration.
	 */
	private int m_nOHLCIndex = 0;
	private String m_strIndicatorName = "";
	private int m_nChartTemplateType;
	private int m_nPrevChartTemplateType;
	private boolean m_bHidden = false;
	private boolean m_bDefaultValues;
	/**
	 * 0 = overlay indicator on another plotter, 1 = study with its own plotter and popup menu;
	 * most methods branch on it.
	 */
	int m_nStudyORIndicator = 0;
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private int m_nYAxisData;
	private int m_nPointChartSize;
	/**
	 * CMO per bar in -100..100, aligned by index with the input bars and with m_objDataValue.
	 */
	private Vector<float[]> m_objCMODataValue = new Vector<float[]>(0);
	private int m_nCMOPeriod;
	
	/**
	 * Leaves the frame, chart generator, stroke and settings unset; loadTemplateObject (and
	 * setGeneralConfigPanel for the plotter) must run before any computation or drawing.
	 */
	public ChandeVidya(){
		m_nStudyORIndicator=0;
	}

	/**
	 * Reads defaults from the frame's properties under "ChandeVidya_" keys, falling back to period
	 * 9, CMO period 9, width 0.7 and chart type 1 when a key is missing.
	 */
	public ChandeVidya(TGraph frame,Integer studyORIndicator){
		m_objMainFrameClass = frame;
		m_objMainFrameClass.loadProperties();
		m_nStudyORIndicator =studyORIndicator; 
		m_nYAxisData = 1;
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		m_objDashPattern=new float[2];
		m_nChartTemplateType=Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("ChandeVidya_Chart Type",String.valueOf(1)));
		m_nPrevChartTemplateType=Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("ChandeVidya_Previous Chart Type",String.valueOf(1)));
		m_objDashPattern[0]=Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("ChandeVidya_Dash0",String.valueOf(1.0f)));
		m_objDashPattern[1]=Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("ChandeVidya_Dash1",String.valueOf(1.0f)));
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "ChandeVidya_Uptrend Color",String.valueOf(Color.RED));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "ChandeVidya_Downtrend Color",String.valueOf(Color.RED));
		m_nLineWidth=Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("ChandeVidya_Width",String.valueOf(0.7f)));
		// Square caps, miter joins with limit 10 and dash phase 0; the same parameters are used
		// wherever the stroke is rebuilt.
		m_objLineStyle= new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,   BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		m_nChandeVidyaPeriod=Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("ChandeVidya_Period",String.valueOf(9)));
		m_nCMOPeriod=Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("ChandeVidya_ChandeMomentumOscillator_Period",String.valueOf(9)));
		m_nChandeVidyaType=Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("ChandeVidya_Indicator Type",String.valueOf(0)));
		m_bDefaultValues=Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("ChandeVidya_SetDefault",String.valueOf(false)));
		m_nPointChartSize=Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("ChandeVidya_Point Size",String.valueOf(0)));
		// Only a study owns a popup menu; an overlay relies on its host plotter's menu.
		if(studyORIndicator==1){
			createPopUpMenu();
		}
	}

	/**
	 * Builds an AWT popup when m_bCheckIfWebForSwingComponents is false and a Swing popup
	 * otherwise; exactly one of the two menu fields is set per call, and showPopMenu relies on
	 * that to pick which one to show.
	 */
	private void createPopUpMenu() {
		if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents){
			m_objPopupMenu =  new IndicatorPopupMenu();
			m_objPopupMenu.initialize("Configure ChandeVidya","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,null,"HideShowOnOff",this,m_objMainFrameClass);
		}else{
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("Configure ChandeVidya","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,null,"HideShowOnOff",this,m_objMainFrameClass);
		}
	}

	@Override
	public void setLTPMin(float min){
		m_nLTPMin=min;
	}

	@Override
	public void setLTPMax(float max){
		m_nLTPMax=max;
	}

	@Override
	public void setComputeFlag(boolean bComputeFlag){
		// Only overlays accept an external recompute request; a study sets m_bSaveVector itself in
		// setPeriod and setMethodType.
		if(m_nStudyORIndicator==0)
			m_bSaveVector=bComputeFlag;
	}

	@Override
	public int getPeriod() {
		return m_nChandeVidyaPeriod;
	}

	@Override
	public int getType() {
		return m_nChandeVidyaType;
	}

	/**
	 * Rebuilds the stroke from the current width and dash pattern, then flags and repaints the
	 * given plotter so the new style shows.
	 */
	public void setIndicatorStroke(Plotter plotter) {
		m_objLineStyle= new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,   BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		plotter.setCheckRepaint(1);
		plotter.repaint();
	}

	@Override
	public String toString() {
		if(m_nStudyORIndicator==1)
			return "ChandeVidya[S]";
		return "ChandeVidya";
	}

	@Override
	public void setChartTemplateType(int nChartTemplateType) {
		m_nChartTemplateType=nChartTemplateType;
	}

	// VIDYA: an EMA whose smoothing factor is scaled by |CMO|/100
	private void computeChandeVidyaCoordinates(Graphics g, Vector<float[]> data, int nWidth, int nHeight, int nStartIndex,
			int nEndIndex, int nPeriod, float nPx, float nPy) {
		// Full VIDYA pass over float[] rows (column 0 is the price), with nPeriod setting the EMA
		// factor and m_nCMOPeriod the CMO window. It rebuilds m_objDataValue only when
		// m_bSaveVector is set or the cache is empty, and it updates the min/max range as it goes.
		float nMultiplier=0;
		float nPrice=0;
		float nLTPPx=0;
		float nLTPPy=0;
		float nPreviousValue=0;
		float nCurrentValue=0;
		// offset skips leading placeholder rows, so a series that starts late still gets full
		// look-back windows.
		int offset = getOffSet(data);
		int nCMOPeriod;
		nCMOPeriod = m_nCMOPeriod;
		// The first usable bar must have both look-back windows behind it, so the larger period
		// decides where the output starts; for example, periods 9 and 14 with offset 3 seed the
		// average at bar 17.
		int nMax=Math.max(m_nChandeVidyaPeriod,nCMOPeriod);
		nMultiplier = (nPeriod+1);
		// Standard EMA factor: nPeriod 9 gives 2/10 = 0.2, which the CMO factor then scales down.
		nMultiplier =(2.0f/nMultiplier);
		// Too few bars to seed past both windows: both caches are emptied so drawing and lookups
		// see no values.
		if(nMax+offset >= data.size()){
			m_objDataValue.clear();
			m_objCMODataValue.clear();
			return;
		}
		if (m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null) {
			m_objDataValue.clear();
			m_objDataValue = null;
			// Capacity is 1.2 times the bar count with growth steps of 0.2 times that count,
			// leaving room for ticks appended later without reallocating.
			m_objDataValue = new Vector<float[]>(Math.round((data.size())*1.2f), Math.round((data.size())*0.2f));
			// One placeholder for each bar before the seed keeps index i of the output on input
			// bar i.
			for (int nVPos = 1;nVPos <=nMax+offset;nVPos +=1) {
				m_objDataValue.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			}
			// Seeds the average with the raw price at the first usable bar, since there is no
			// earlier average to smooth from.
			nPreviousValue = data.get(nMax+offset)[0];
			m_objDataValue.add(new float[] { nPreviousValue});
			if (nPreviousValue > m_nChandeVidyaMax) {
				m_nChandeVidyaMax = nPreviousValue;
			}
			if (nPreviousValue < m_nChandeVidyaMin) {
				m_nChandeVidyaMin = nPreviousValue;
			}
			float cmoFactor;
			// The CMO vector has one entry per input bar, so the same nVPos indexes both it and
			// data.
			m_objCMODataValue = getCMOForIndicator(nCMOPeriod, data);
			for (int nVPos = (nMax+offset) + 1; nVPos < data.size(); nVPos++) {
				nPrice = data.get(nVPos)[0];
				// CMO of 50 or -50 gives factor 0.5; only the strength of momentum matters, not
				// its sign.
				cmoFactor = Math.abs(m_objCMODataValue.get(nVPos)[0])/100;
				// With factor 0.2 and CMO 50 the effective weight is 0.1: previous 100 and price
				// 110 give 0.1*110 + 0.9*100 = 101. A CMO of 0 freezes the average at its previous
				// value.
				nCurrentValue =(nMultiplier*cmoFactor*nPrice+((1-(nMultiplier*cmoFactor))*nPreviousValue));
				m_objDataValue.add(new float[] { nCurrentValue });
				nPreviousValue = nCurrentValue;
				if (nCurrentValue > m_nChandeVidyaMax) {
					m_nChandeVidyaMax = nCurrentValue;
				}
				if (nCurrentValue < m_nChandeVidyaMin) {
					m_nChandeVidyaMin = nCurrentValue;
				}
			}
			m_bSaveVector = false;
		}
	}

	@Override
	public synchronized void computeCoordinates(Graphics g,
			Vector v1,  int nWidth, int nHeight, int nStartIndex, int nEndIndex,
			int nPeriod, float nPx, float nPy, int nPlotType, Vector<Tick> objTicks) {

		// A period at least as long as the data cannot produce values, so stale caches are emptied
		// first.
		if (nPeriod >= v1.size()) {
			m_objDataValue.clear();
			m_objCMODataValue.clear();
		}
		// Skips the full pass when the cache is already built and no rebuild was requested, which
		// lets repeated paints reuse the vector.
		if(m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null)
			computeChandeVidyaCoordinates(g,v1, nWidth,nHeight,0,v1.size(),nPeriod,nPx, nPy);
	}

	@Override
	public void draw(Graphics g, Vector v1, int nWidth, int nHeight,
			int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy,
			int nNotHighlighted) {
		// Recorded before the early return so table lookups follow the visible range even when
		// nothing is drawn.
		m_nNewStartIndex = nStartIndex;
		// Needs more bars than the VIDYA period to have anything to plot.
		if (v1.size() <= m_nChandeVidyaPeriod) {
			return;
		}
		// A study draws the vector it is handed, scaled to the plotter's global range; an overlay
		// draws its own cache against both the price range and the VIDYA range.
		if(m_nStudyORIndicator==1){
			m_objChartGenerator.generateChart(g, v1, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy,m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin,
					0 , m_nChartTemplateType,m_nYAxisData, m_objPlotter, m_objUpTrendColor,m_objDownTrendColor,false, m_objLineStyle,m_nPointChartSize);
		}else{ 
			// An nNotHighlighted of 0 draws the overlay in the delete-highlight colour instead of the
			// trend colours.
			if(nNotHighlighted == 0){
				m_objChartGenerator.generateChart(g, m_objDataValue, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy,m_nLTPMax, m_nLTPMin,
						0 , m_nChartTemplateType,m_objPlotter.m_objIndicatorObject.getYAxisData(),m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,false,m_objLineStyle,true,m_nChandeVidyaMax, m_nChandeVidyaMin,0,m_nPointChartSize);
			}else{
				m_objChartGenerator.generateChart(g, m_objDataValue, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy,m_nLTPMax, m_nLTPMin,
						0 , m_nChartTemplateType,m_objPlotter.m_objIndicatorObject.getYAxisData(),m_objPlotter, m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,true,m_nChandeVidyaMax, m_nChandeVidyaMin,0,m_nPointChartSize);
			}
		}
	}

	@Override
	public String[] getArray(int nInterval) {
		String arrValue[] = new String[2];
		if(m_nStudyORIndicator==0){
			// The visible-row index is shifted by the draw start index; rows outside the cache
			// leave both entries null, and a study returns null outright.
			if (nInterval >= 0 && (nInterval+ m_nNewStartIndex) <= m_objDataValue.size()-1) {
				arrValue[0] = getIndicatorClassName();
				arrValue[1] = m_objPlotter.m_objNumberFormat
				.format(m_objDataValue
						.elementAt(nInterval
								+ m_nNewStartIndex)[0]);
			}
			return arrValue;
		}
		return null;
	}

	@Override
	public String saveConfigurationString() {
		String str = "";
		String strPeriod = String.valueOf(m_nChandeVidyaPeriod);
		String strCMOPeriod = String.valueOf(m_nCMOPeriod);
		String strWidth = String.valueOf(m_nLineWidth);
		String strDashPattern0 = String.valueOf(m_objDashPattern[0]);
		String strDashPattern1 = String.valueOf(m_objDashPattern[1]);
		String strUpColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String strDownColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		// Plotter height as a percentage of the centre panel, for example 150 of 600 pixels gives
		// 25.0; loadTemplateObject passes it back to addPlotter.
		String strPercentHeight=String.valueOf(((float)m_objPlotter.getHeight()/m_objMainFrameClass.m_objCenterPanel.getHeight())*100.0f);
		String strStudyORIndicator=String.valueOf(m_nStudyORIndicator);
		// Overlay strings start "#|1|" and study strings "@#|", both followed by class name, VIDYA
		// period, CMO period, width, two dash values, up and down colours, OHLC index, chart type,
		// previous chart type, hide flag, height percent, mode and point size in that order, which
		// loadTemplateObject reads back.
		if(m_nStudyORIndicator==0)
			str = "#|" + String.valueOf(1) + "|"
			+ getClass().getName() + "|" + strPeriod + "|" + strCMOPeriod +"|" + strWidth + "|" + strDashPattern0 + "|"
			+ strDashPattern1 + "|" + strUpColor + "|" + strDownColor + "|" + m_nOHLCIndex+ "|" + m_nChartTemplateType+"|"+m_nPrevChartTemplateType+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+strPercentHeight+"|"+strStudyORIndicator+"|"+m_nPointChartSize;
		else
			str = "@#|"+ getClass().getName() + "|" + strPeriod +"|" + strCMOPeriod + "|" + strWidth + "|" + strDashPattern0 + "|"
			+ strDashPattern1 + "|" + strUpColor + "|" + strDownColor + "|" + m_nOHLCIndex+ "|" + m_nChartTemplateType+"|"+m_nPrevChartTemplateType+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+strPercentHeight+"|"+strStudyORIndicator+"|"+m_nPointChartSize;
		return str;
	}

	/**
	 * Tick update for an overlay whose prices are float[] rows in v. It reuses the cache when
	 * possible and computes one new CMO and one new VIDYA value for the newest bar.
	 */
	public synchronized void computeLastTick(Vector<Tick> objTicks, Vector v) {
		float nMultiplier=0;
		// In this mode the caches are always emptied first, so every tick falls through to a full
		// recompute.
		if(m_objMainFrameClass.m_bAsianChartFlag){
			clearAllVector();
			if(m_objDataValue.isEmpty() || m_objDataValue == null  ||objTicks.size()-m_nChandeVidyaPeriod<=1){
				computeCoordinates(null,v,0,0,0,
						v.size(),getPeriod(),0.0f,0.0f,getType(),null);
				return ;
			}
		}else{
			// Nothing to compute without data or ticks; the caches are left as they are.
			if(v==null  || v.size()==0 || objTicks == null)
				return;
			if(v.isEmpty() || v==null){
				clearAllVector();
				return;
			}
			// No cache yet, or too few ticks past the period: rebuild everything instead of
			// extending.
			if(m_objDataValue.isEmpty() || m_objDataValue == null || objTicks.size()-m_nChandeVidyaPeriod<=1){
				m_bSaveVector = true;
				computeCoordinates(null,v,0,0,0,
						v.size(),getPeriod(),0.0f,0.0f,getType(),null);
				return ;
			}
			// Equal lengths mean the last bar is being revised rather than added, so its cached
			// VIDYA and CMO entries are dropped and recomputed below.
			if(v.size() == m_objDataValue.size()){
				m_objDataValue.remove(v.size()-1);
				m_objCMODataValue.remove(v.size()-1);
			}
			float nDiff=0;
			float nCumPos=0;
			float nCumNeg=0;
			float nCMO=0;
			float nUp=0;
			float nDown=0;
			// The one-bar CMO looks back m_nCMOPeriod differences ending at the last bar.
			// It needs at least m_nCMOPeriod+1 bars, which a filled cache ensures.
			int nStartIndex=objTicks.size()-m_nCMOPeriod;

			// Sums gains and losses over the last m_nCMOPeriod bar-to-bar changes of v; the window
			// start is taken from objTicks.size(), so v and objTicks are read as the same length.
			// A zero change counts as a gain of 0.
			for (int nI = nStartIndex; nI < nStartIndex+m_nCMOPeriod; nI++) {
				nDiff=(((float[])v.elementAt(nI))[0]-((float[])v.elementAt(nI-1))[0]);
				if(nDiff>=0){
					nUp = nDiff;
					nDown = 0;
				} else if(nDiff < 0){
					nUp = 0;
					nDown = -nDiff;
				}
				nCumPos+= nUp;
				nCumNeg+= nDown;
			}

			float rPrevVal;
			float rCMOFactor;
			// A window with no movement leaves nCMO at 0, which the formula below turns into an
			// unchanged average.
			if((nCumPos+nCumNeg)!=0)
				nCMO = ((nCumPos-nCumNeg)/(nCumPos+nCumNeg));
			// Stored times 100 to match the -100..100 scale of the full computation.
			m_objCMODataValue.add(new float[] {((nCMO)*100)});
			float nCurrentValue;
			float nPrice=0;
			// The incremental update uses m_nCMOPeriod for the CMO window and m_nChandeVidyaPeriod
			// for the EMA factor, matching the full computation when nPeriod is the VIDYA period.
			nMultiplier = (m_nChandeVidyaPeriod+1);
			nMultiplier =(2.0f/nMultiplier);
			// The newest price and the last cached average feed the same formula as the full pass;
			// a placeholder previous value is replaced by the price itself so the series seeds
			// cleanly.
			nPrice = ((float[])v.lastElement())[0];
			rPrevVal = m_objDataValue.lastElement()[0]; 
			if (rPrevVal == ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
				rPrevVal = nPrice;
			rCMOFactor = Math.abs(m_objCMODataValue.lastElement()[0])/100;
			nCurrentValue =(nMultiplier*rCMOFactor*nPrice+((1-(nMultiplier*rCMOFactor))*rPrevVal));
			m_objDataValue.add(new float[] { nCurrentValue });
			if(nCurrentValue>m_nChandeVidyaMax)
				m_nChandeVidyaMax=nCurrentValue;
			if(nCurrentValue<m_nChandeVidyaMin)
				m_nChandeVidyaMin=nCurrentValue;
		}
	}

	/**
	 * Tick update driven only by Tick LTPs; it mirrors the two-argument version but rebuilds
	 * through the study or overlay computeCoordinates depending on the mode.
	 */
	@Override
	public synchronized void computeLastTick(Vector<Tick> objTicks) {
		float nMultiplier=0;
		// An empty cache means no full pass has run yet, and this method does not start one.
		if(m_objDataValue.isEmpty() || m_objDataValue == null)
			return;
		// Too few ticks beyond the period to extend safely, so the full computation for the
		// current mode runs instead.
		if(m_objDataValue.isEmpty() || m_objDataValue == null  ||objTicks.size()-m_nChandeVidyaPeriod<=1){
			m_bSaveVector = true;
			if (m_nStudyORIndicator == 1)
				computeCoordinates(objTicks, 0, 0, 0, objTicks.size(),
						getPeriod(),0.0f,0.0f);
			else
				computeCoordinates(null,objTicks,0,0,0,objTicks.size(),getPeriod(),0.0f,0.0f,getType(),null);
			return ;
		}
		// Same-length input means the last tick revised the current bar, so its cached entries are
		// replaced rather than appended.
		if(objTicks.size() == m_objDataValue.size()){
			m_objDataValue.remove(m_objDataValue.size()-1);
			m_objCMODataValue.remove(m_objCMODataValue.size()-1);
		}
		float nDiff=0;
		float nCumPos=0;
		float nCumNeg=0;
		float nCMO=0;
		float nUp=0;
		float nDown=0;
		// CMO window of the last m_nCMOPeriod LTP changes, needing at least m_nCMOPeriod+1 ticks.
		int nStartIndex=objTicks.size()-m_nCMOPeriod;

		for (int nI = nStartIndex; nI < nStartIndex+m_nCMOPeriod; nI++) {
			nDiff=(objTicks.elementAt(nI).m_nLTP-objTicks.elementAt(nI-1).m_nLTP);
			if(nDiff>=0){
				nUp = nDiff;
				nDown = 0;
			} else if(nDiff < 0){
				nUp = 0;
				nDown = -nDiff;
			}
			nCumPos+= nUp;
			nCumNeg+= nDown;
		}

		float rPrevVal;
		float rCMOFactor;
		if((nCumPos+nCumNeg)!=0)
			nCMO = ((nCumPos-nCumNeg)/(nCumPos+nCumNeg));
		m_objCMODataValue.add(new float[] {((nCMO)*100)});
		float nCurrentValue;
		float nPrice=0;
		nMultiplier = (m_nChandeVidyaPeriod+1);
		nMultiplier =(2.0f/nMultiplier);
		// Uses the LTP regardless of m_nOHLCIndex.
		nPrice = objTicks.lastElement().m_nLTP;
		rPrevVal = m_objDataValue.lastElement()[0]; 
		if (rPrevVal == ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			rPrevVal = nPrice;
		rCMOFactor = Math.abs(m_objCMODataValue.lastElement()[0])/100;
		nCurrentValue =(nMultiplier*rCMOFactor*nPrice+((1-(nMultiplier*rCMOFactor))*rPrevVal));
		m_objDataValue.add(new float[] { nCurrentValue });
		if(nCurrentValue>m_nChandeVidyaMax)
			m_nChandeVidyaMax=nCurrentValue;
		if(nCurrentValue<m_nChandeVidyaMin)
			m_nChandeVidyaMin=nCurrentValue;
	}

	/**
	 * Restores settings from a saved string. For a study it also creates the plotter and reloads
	 * the tools and indicators saved on it.
	 */
	@Override
	public void loadTemplateObject(String strToolSummary, TGraph frame) {
		m_objMainFrameClass = frame;
		// The display table is built once per frame, tracked by m_bCheckDisplayTable, before any
		// indicator registers with it.
		if(!m_objMainFrameClass.m_bCheckDisplayTable){
			m_objMainFrameClass.addTable();
			m_objMainFrameClass.m_objDisplayTable.buildUI();
			m_objMainFrameClass.m_bCheckDisplayTable=true;
		}
		if(m_objMainFrameClass.m_bAddTable)
			m_objMainFrameClass.addTable();
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		// For a study the "#"-separated sections are: a leading flag kept in strToolSummary, this
		// study's own fields, then one section per attached tool or indicator.
		StringTokenizer stk = new StringTokenizer(strToolSummary,"#");
		String strHideUnhideFlag="";
		String strHidden = "";
		String strToolSummarySection="";
		StringTokenizer strTokenizer;
		if(m_nStudyORIndicator==1){
			strToolSummary=stk.nextToken();
			strToolSummarySection=stk.nextToken();
			strTokenizer = new StringTokenizer(strToolSummarySection, "|");
		}
		else{
			strTokenizer = new StringTokenizer(strToolSummary, "|");
			// Overlay strings start with a numeric type code that is read and discarded.
			Integer.parseInt(strTokenizer.nextToken());
		}
		// This token sits where saveConfigurationString writes the class name and is not used
		// further.
		strHidden = strTokenizer.nextToken();
		m_nChandeVidyaPeriod = Integer.parseInt(strTokenizer.nextToken());
		m_nCMOPeriod = Integer.parseInt(strTokenizer.nextToken());
		m_nLineWidth = Float.parseFloat(strTokenizer.nextToken());
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(strTokenizer.nextToken());
		m_objDashPattern[1] = Float.parseFloat(strTokenizer.nextToken());
		m_objLineStyle = new BasicStroke(m_nLineWidth,
				BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f,
				m_objDashPattern, 0.0f);
		String strUpColor = strTokenizer.nextToken();
		String strDownColor = strTokenizer.nextToken();
		// Fields from the OHLC index onward are optional; missing ones fall back to OHLC 0 and a
		// line chart, or keep their current values.
		if (strTokenizer.hasMoreTokens()) {
			m_nOHLCIndex = Integer.parseInt(strTokenizer.nextToken());
		} else {
			m_nOHLCIndex = 0;
		}
		if(strTokenizer.hasMoreTokens()){
			m_nChartTemplateType=Integer.parseInt(strTokenizer.nextToken());
		}else{
			m_nChartTemplateType=ChartConstants.LINE_CHART;
		}
		if(strTokenizer.hasMoreTokens()){
			m_nPrevChartTemplateType=Integer.parseInt(strTokenizer.nextToken());
		}
		if(strTokenizer.hasMoreTokens()){
			strHideUnhideFlag=strTokenizer.nextToken();
		}
		float nPlotterPercentHeight=-1;
		if(strTokenizer.hasMoreTokens()){
			nPlotterPercentHeight=Float.parseFloat(strTokenizer.nextToken());
		}
		if(strTokenizer.hasMoreTokens()){
			m_nStudyORIndicator=Integer.parseInt(strTokenizer.nextToken());
		}
		if(strTokenizer.hasMoreTokens()){
			m_nPointChartSize=Integer.parseInt(strTokenizer.nextToken());
		}
		// For an overlay the previous chart type tracks the current one unless the line is
		// invisible and a previous type is already recorded, so un-hiding can restore it.
		if(m_nStudyORIndicator==0 && (m_nChartTemplateType!=ChartConstants.INVISIBLE_CHART || m_nPrevChartTemplateType==0))
			m_nPrevChartTemplateType=m_nChartTemplateType;
		m_objUpTrendColor = GeneralMethods.getColorFromString(strUpColor);
		m_objDownTrendColor = GeneralMethods.getColorFromString(strDownColor);
		// The price range is reset to 0 until the host plotter supplies it through setLTPMin and
		// setLTPMax.
		m_nLTPMax = 0.0f;
		m_nLTPMin = 0.0f;
		m_nChandeVidyaType = 1;
		// Order matters: the study registers and gets its plotter from addPlotter, and that
		// plotter (the last in m_objNewPlotterVector) then receives the nested tools and
		// indicators.
		if(m_nStudyORIndicator==1){
			createPopUpMenu();
			m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
			m_objMainFrameClass.addPlotter(this, nPlotterPercentHeight);
			Plotter objNewPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
			objNewPlotter.setConfigFrame(this);
			objNewPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHideUnhideFlag));
			while(stk.hasMoreTokens()){
				String str1 = stk.nextToken();
				StringTokenizer stk1 = new StringTokenizer(str1,"|");
				// Sections whose first field is 3 are tools, loaded only when the leading flag is
				// "true"; all other sections are indicators created by class name in package
				// Chart.
				if(Integer.parseInt(stk1.nextToken())==3){
					if(strToolSummary.equals("true")){
						String strClassName = stk1.nextToken();
						Tools objTools;
						try {
							// A section that fails to load is printed and skipped, so the rest of
							// the template still loads.
							objTools = (Tools) Class.forName("Chart."+strClassName).newInstance();
							objTools.loadTemplateObject(str1, frame);
							objNewPlotter.m_objToolsTickListVector.addElement(objTools);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}else{
					String strClassName = stk1.nextToken();
					Indicator objIndicator;
					try {
						objIndicator = (Indicator) Class.forName("Chart."+strClassName).newInstance();
						objIndicator.loadTemplateObject(str1, frame);
						objNewPlotter.m_objIndicatorConfigListVector.add(objIndicator);
						GeneralConfigFrameInterface objIndicatorForMethod=(GeneralConfigFrameInterface)objNewPlotter.m_objIndicatorConfigListVector.elementAt(objNewPlotter.m_objIndicatorConfigListVector.size()-1);
						String strKey = objIndicatorForMethod.getIndicatorClassName();
						GeneralConfigFrameClass objConfigClass = new GeneralConfigFrameClass();
						objConfigClass.m_objIndicator=objIndicatorForMethod;
						objConfigClass.m_objPlotter=objNewPlotter;
						objConfigClass.m_objIndicatorConfigListVector=(Vector)objNewPlotter.m_objIndicatorConfigListVector.clone();
						objNewPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strKey, objConfigClass);
						if(objIndicatorForMethod instanceof Indicator)
							((Indicator)objIndicatorForMethod).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// Applies the restored width and dash to the new plotter and repaints it.
			this.setIndicatorStroke(objNewPlotter);
		}
	}

	@Override
	public void setGeneralConfigPanel(Plotter objPlotter) {
		m_objPlotter = objPlotter;
	}

	@Override
	public void setWidthAndStyle(float nWidth, float dashPattern[]) {
		m_nLineWidth = nWidth;
		m_objDashPattern = dashPattern;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER, 10.0f, dashPattern, 0.0f);
		m_objPlotter.start();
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
	public void setPeriod(float[] nData, int nPos) {
		if(m_nStudyORIndicator==1){
			if (nPos == 0) {
				m_nChandeVidyaPeriod = (int) nData[0];
			} else if (nPos == 1) {
				m_nCMOPeriod=(int) nData[1];
			}
			m_bSaveVector=true;
			// A study first asks every overlay on its plotter to recompute, since those overlays
			// read from the study's data.
			for(int nI=0;nI<m_objPlotter.m_objIndicatorConfigListVector.size();nI++){
				m_objPlotter.m_objIndicatorConfigListVector.get(nI).setComputeFlag(true);
			}
			Vector<float[]> objVector =new Vector<float[]>();
			objVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0,
					m_objMainFrameClass.m_objData.size(), m_nChandeVidyaPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
			m_objPlotter.getDataToPlot(objVector);
			m_objPlotter.start();
		}else{
			// An overlay only marks itself for rebuild and lets the plotter recompute its range
			// and repaint.
			if (nPos == 0) {
				m_nChandeVidyaPeriod = (int) nData[0];
			} else if (nPos == 1) {
				m_nCMOPeriod=(int) nData[1];
			}
			m_bSaveVector=true;
			m_objPlotter.setIndicatorMaxMin(this);
			m_objPlotter.start();
		}
	}

	@Override
	public void setColor(Color[] objColor, int nPos) {
		m_objUpTrendColor = objColor[0];
		m_objDownTrendColor = objColor[1];
		m_objPlotter.start();
	}

	@Override
	public void setMethodType(int nIndex, int nType) {
		if(nType==9){
			// Point size grows in steps of two: index 0 gives 2 and index 3 gives 8.
			m_nPointChartSize=(nIndex+nIndex+2);
			m_objPlotter.start();
		}else{
		if(m_nStudyORIndicator==1){
			if (nType == 0){
				m_nChartTemplateType = GeneralMethods.setChartType(nIndex);
				m_nPrevChartTemplateType = m_nChartTemplateType;
				GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(),((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
			}else if(nType ==2){
				// Index 0 of the price-indicator list picks nothing, so no indicator is created.
				if(nIndex==0)
					return;
				m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nIndex))), m_objPlotter);
			} else if (nType == 1) {
				m_nOHLCIndex = nIndex;
				for(int nIndexPlotter=0;nIndexPlotter<m_objPlotter.m_objIndicatorConfigListVector.size();nIndexPlotter++){
					m_objPlotter.m_objIndicatorConfigListVector.get(nIndexPlotter).setComputeFlag(true);
				}
				Vector<float[]> objVector =new Vector<float[]>();
				m_bSaveVector=true;
				objVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(),m_nChandeVidyaPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
				m_objPlotter.getDataToPlot(objVector);
				m_objPlotter.start();
			}
		}else{
			if (nType == 0){
				m_nChartTemplateType = GeneralMethods.setChartType(nIndex);
				m_nPrevChartTemplateType = m_nChartTemplateType;
				GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(),((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
			} else if (nType == 1) {
				m_nOHLCIndex = nIndex;
				m_bSaveVector=true;
				m_objPlotter.setIndicatorMaxMin(this);
				m_objPlotter.start();
			}
		}
		}
	}

	@Override
	public String getIndicatorClassName() {
		if (m_nStudyORIndicator == 1)
			return "ChandeVidya";
		return m_strIndicatorName
		+ "["
		+ String.valueOf(m_nChandeVidyaPeriod)
		+ "]";
	}

	@Override
	public void setIndicatorName(String strIndicatorName) {
		if(m_nStudyORIndicator==0)
			m_strIndicatorName=strIndicatorName;
	}

	@Override
	public String getComponentsList() {
		String strComponent;
		String strChartType="";
		String strWidthStyleHideShow; 
		int nChartType =GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		strChartType="Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		// The default flag is re-read from properties each time, so the dialog shows what is
		// currently stored.
		m_bDefaultValues=Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("ChandeVidya_SetDefault",String.valueOf(false)));
		String strTWOTieredIndicatorList ="";
		// The hash is read by string keys "0", "1", ... up to its size, producing a "~"-joined
		// list in key order.
		for(int nI=0;nI<m_objMainFrameClass.m_objPriceIndicatorHash.size();nI++){
			strTWOTieredIndicatorList+=String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nI)))+"~";
		}
		strWidthStyleHideShow=GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern,m_nPointChartSize);
		// Each period row carries its current value, then 1 and Integer.MAX_VALUE, then the width
		// and dash values.
		strComponent =strWidthStyleHideShow+"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("Period")+"#|"+5003+"|1|0|"+m_nChandeVidyaPeriod+"|1|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1];
		strComponent +="#|5001|CMO "+m_objMainFrameClass.getStringToCorrespondingKey("Period")+"#|"+5003+"|1|1|"+m_nCMOPeriod+"|1|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1];
		strComponent +="#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+5004+"|0|0|"+strChartType+"|"+String.valueOf(nChartType);
		if(m_nStudyORIndicator==1){
			strComponent +="#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+"#|"+5004+"|3|2|"+strTWOTieredIndicatorList+"|"+0;
		}
		return strComponent;
	}

	@Override
	public void deleteIndicator() {
		if(m_nStudyORIndicator==1)
			m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
		else{
			m_objPlotter.setCheckRepaint(1);
			m_objMainFrameClass.m_objDisplayTable.removeAllRows();
			m_objPlotter.m_objIndicatorConfigListVector
			.remove(this);
			m_objMainFrameClass.tableDispose();
			GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.repaint();
		}
	}

	@Override
	public Color[] getIndicatorsColor() {
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}

	@Override
	public void setStudiesUsed(Plotter plotter,
			GeneralConfigFrameInterface indicator) {
		
	}

	@Override
	public Vector getIndicatorVector() {
		return m_objDataValue;
	}

	@Override
	public void setIndicatorMaxMinValue(float nMin, float nMax) {
		if(m_nStudyORIndicator==0){
			m_nChandeVidyaMin=nMin;
			m_nChandeVidyaMax=nMax;
		}
	}

	@Override
	public float getIndicatorMax() {
		if(m_nStudyORIndicator==0)
			return m_nChandeVidyaMax;
		return 0;
	}

	@Override
	public float getIndicatorMin() {
		if(m_nStudyORIndicator==0)
			return m_nChandeVidyaMin;
		return 0;
	}

	@Override
	public String[] getOperandNamesList() {
		return new String[] {toString()};
	}

	@Override
	public int[] getOperandDataIndexsList() {
		return new int[] { 0 };
	}

	@Override
	public float getValue(int nPos, int nDataIndex) {
		if(nPos>=0 && (nPos)<=m_objDataValue.size()-1)
			return m_objDataValue.elementAt(nPos)[nDataIndex];
		else
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	@Override
	public int getCount() {
		if(m_nStudyORIndicator==1){
			return 0;
		}else{
			if(toString().equalsIgnoreCase(m_strIndicatorName)){
				return 0;
			}else{
				return Integer.valueOf(m_strIndicatorName.substring(toString().length(),m_strIndicatorName.length()));
			}	
		}
	}

	@Override
	public String getIndicatorName() {
		if ((m_nStudyORIndicator==1)) {
			return toString();
		}
		else
			return m_strIndicatorName;
	}

	@Override
	public float getValue(int nRow, int nCol, int nStartIndex,int nVisibleCount) {
		if(nRow>=0 && (nRow+m_nNewStartIndex)<=m_objDataValue.size()-1)
			return m_objDataValue.elementAt(nRow+m_nNewStartIndex)[nCol];
		else
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	@Override
	public void createSupportIndicators(
			GeneralizeConfigFrame objGeneralizeObject) {
		
	}

	@Override
	public GeneralConfigFrameInterface getMainIndicator() {
		return this;
	}

	@Override
	public void clearAllVector() {
		if(m_objDataValue != null)
			m_objDataValue.clear();
		if(m_objCMODataValue != null)
			m_objCMODataValue.clear();
	}

	@Override
	public float[] getPeriodArray() {
		float[] fDummy=new float[2];
		fDummy[0]=m_nChandeVidyaPeriod;
		fDummy[1]=m_nCMOPeriod;
		return fDummy;
	}

	@Override
	public void setCheckFlag(boolean flag, int nIndex) {
		// Only index 100 saves defaults; names and values are paired by position and stored under
		// "ChandeVidya_" keys that the constructor reads, so both arrays must keep the same order.
		if(nIndex==100){
			String strParameters[] = { "Uptrend Color", "Downtrend Color",
					"Width", "Dash0" ,"Dash1", "Period" , "Indicator Type" , "Chart Type", "SetDefault","Point Size" ,"ChandeMomentumOscillator_Period"};
			m_bDefaultValues=flag;
			Object objValues[] = { m_objUpTrendColor, m_objDownTrendColor,
					m_nLineWidth, m_objDashPattern[0],
					m_objDashPattern[1],m_nChandeVidyaPeriod, m_nChandeVidyaType,m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize,m_nCMOPeriod };
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strParameters, objValues, "ChandeVidya");
		}
	}

	@Override
	public boolean getCheckFlag(int nIndex) {
		return m_bDefaultValues;
	}

	@Override
	public int getChartTemplateType() {
		return m_nChartTemplateType;
	}

	@Override
	public void setPreviousChartTemplateType(int prevChartType) {
		m_nPrevChartTemplateType=prevChartType;
	}

	@Override
	public int getPreviousChartTemplateType() {
		if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART)
			return m_nChartTemplateType;
		else
			return m_nPrevChartTemplateType;
	}
	
	/**
	 * Maps m_nOHLCIndex 0..3 to the tick's LTP, open, high or low; any other index yields 0.
	 */
	private float getOHLCPricePoint(Vector<Tick> objticks, int nPos) {
		float nMultiplier=0;
		if (m_nOHLCIndex == 0) {
			nMultiplier = objticks.elementAt(nPos).m_nLTP;
		}
		if (m_nOHLCIndex == 1) {
			nMultiplier = objticks.elementAt(nPos).m_nOpen;
		}
		if (m_nOHLCIndex == 2) {
			nMultiplier = objticks.elementAt(nPos).m_nHigh;
		}
		if (m_nOHLCIndex == 3) {
			nMultiplier = objticks.elementAt(nPos).m_nLow;
		}
		 return nMultiplier;
	}
	
	@Override
	public synchronized Vector computeCoordinates(Vector<Tick> objVector,int nWidth, int nHeight,int nStartIndex, int nEndIndex, int nPeriod,float nPx, float nPy) {
		float nMultiplier=0;
		float nPrice=0;
		float nLTPPx=0;
		float nLTPPy=0;
		float nPreviousValue=0;
		float nCurrentValue=0;
		// Offset is the first tick whose LTP is not the placeholder.
		int offset = getOffSet(objVector,0);
		int nCMOPeriod;
		nCMOPeriod = m_nCMOPeriod;
		int nMax=Math.max(m_nChandeVidyaPeriod,nCMOPeriod);
		nMultiplier = (nPeriod+1);
		nMultiplier =(2.0f/nMultiplier);
		if(nMax+offset >= objVector.size()){
			m_objDataValue.clear();
			m_objCMODataValue.clear();
			return m_objDataValue;
		}
		if (m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null) {
			m_objDataValue.clear();
			// Both caches are cleared here, while the float[] version clears only the VIDYA cache
			// before getCMOForIndicator rebuilds the CMO one.
			m_objCMODataValue.clear();
			m_objDataValue = null;
			m_objDataValue = new Vector<float[]>(Math.round((objVector.size())*1.2f), Math.round((objVector.size())*0.2f));
			for (int nVPos = 1;nVPos <=nMax+offset;nVPos +=1) {
				m_objDataValue.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			}
			// Seeds with the raw LTP at the first bar that has both windows behind it.
			nPreviousValue = objVector.get(nMax+offset).m_nLTP;
			m_objDataValue.add(new float[] { nPreviousValue});
			if (nPreviousValue > m_nChandeVidyaMax) {
				m_nChandeVidyaMax = nPreviousValue;
			}
			if (nPreviousValue < m_nChandeVidyaMin) {
				m_nChandeVidyaMin = nPreviousValue;
			}
			float cmoFactor;
			// The CMO is computed over the same ticks and returned aligned by bar index.
			m_objCMODataValue = getCMOForStudy(objVector, nCMOPeriod);
			for (int nVPos = (nMax+offset) + 1; nVPos < objVector.size(); nVPos++) {
				nPrice = objVector.get(nVPos).m_nLTP;
				cmoFactor = Math.abs(m_objCMODataValue.get(nVPos)[0])/100;
				nCurrentValue =(nMultiplier*cmoFactor*nPrice+((1-(nMultiplier*cmoFactor))*nPreviousValue));
				m_objDataValue.add(new float[] { nCurrentValue });
				nPreviousValue = nCurrentValue;
				if (nCurrentValue > m_nChandeVidyaMax) {
					m_nChandeVidyaMax = nCurrentValue;
				}
				if (nCurrentValue < m_nChandeVidyaMin) {
					m_nChandeVidyaMin = nCurrentValue;
				}
			}
			m_bSaveVector = false;
		}
		return m_objDataValue;
	}

	@Override
	public void showPopMenu(MouseEvent e, Plotter focusPlotter) {
			createPopUpMenu();
			if(m_objPopupMenu != null){
				if(null == m_objPopupMenu.getParent())
					focusPlotter.add(m_objPopupMenu);
				m_objPopupMenu.show(focusPlotter, e.getX(), e.getY());
			}else{
				m_objJPopupMenu.show(focusPlotter, e.getX(), e.getY());
			}
			m_objPlotter = focusPlotter;
	}

	@Override
	public String valueAt(int nOffset, int nStartIndex, int nBarCount) {
		if(m_nStudyORIndicator==1){
			if (nOffset>=0 && (nStartIndex+nOffset)<=m_objDataValue.size()-1)
				return (m_objMainFrameClass.getStringToCorrespondingKey("ChandeVidya")+"["+ m_nChandeVidyaPeriod +"]"+ ":") + m_objPlotter.m_objNumberFormat.format(m_objDataValue.get(nStartIndex+nOffset)[0]);
			return "";
		}
		return null;
	}

	@Override
	public void createHorizontalLine() {
		
	}

	@Override
	public float getNearestLocation(int nIndex, float nValue) {
		// The value for the bar before the mouse position is returned, so nIndex must be
		// at least 1.
		return m_objDataValue.get(nIndex-1)[0];
	}

	@Override
	public int getChartType() {
		if(m_nStudyORIndicator==1)			
			return m_nChartTemplateType;
		return 0;
	}

	@Override
	public int getYAxisData() {
		if(m_nStudyORIndicator==1)
			return m_nYAxisData;
		return 0;
	}

	@Override
	public Vector getNewPlotterIndicatorVector() {
		return m_objDataValue;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		if(event.getActionCommand().equals("Configure ChandeVidya"))
			GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
		GeneralMethods.setPopUpAction("Configure ChandeVidya", m_objMainFrameClass, m_objPlotter, this,event);
	}

	@Override
	public int getStudyOrIndicatorType() {
		return m_nStudyORIndicator;
	}

	@Override
	public int getActualTypeOfStudyOrIndicator() {
		if(m_nStudyORIndicator == 0)
			return 0;
		else
			return 2;
	}

	// Chande Momentum Oscillator over nPeriod, scaled to -100..100
	public Vector getCMOForIndicator(int nPeriod, Vector<float[]> aVParamVector) {
		// Each output entry at bar i uses the nPeriod changes ending at bar i: CMO = (gains -
		// losses)/(gains + losses)*100. Changes +2, +1, -1 give (3-1)/4*100 = 50.
		float sumH;
		float sumL;
		float rCMO;
		float nUp=0;
		float nDown=0;
		// Windows start at the first real value so placeholder rows never enter a difference.
		int offset = getOffSet(aVParamVector);
		// Not enough bars for one full window: the cache is emptied and returned.
		if(nPeriod+offset >= aVParamVector.size()){
			m_objCMODataValue.clear();
			return m_objCMODataValue;
		}
		m_objCMODataValue.clear();
		m_objCMODataValue = null;
		m_objCMODataValue = new Vector<float[]>(Math.round((aVParamVector.size())*1.2f), Math.round((aVParamVector.size())*0.2f));
		sumH = 0.0f;
		sumL = 0.0f;
		rCMO = 0.0f;
		// nPeriod+offset placeholders pad the front so the first computed CMO lands on the bar
		// that ends its window.
		for (int nVPos = 1;nVPos <=nPeriod+offset;nVPos +=1) {
			m_objCMODataValue.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}
		for (int nVPos = 0+offset; nVPos < aVParamVector.size(); nVPos++) {
			sumH = 0.0f;
			sumL = 0.0f;
			// Only window starts with nPeriod later bars available produce a value, so the vector
			// ends up exactly as long as the input.
			if (nVPos < aVParamVector.size()- nPeriod) {
				float nDiff;
				float nCumPos=0;
				float nCumNeg=0;
				for (int nI = nVPos+1; nI <= nPeriod+nVPos; nI++) {
					nDiff = (aVParamVector.elementAt(nI)[0]-aVParamVector.elementAt(nI-1)[0]);
					if(nDiff>=0){
						nUp = nDiff;
						nDown = 0;
					} else if(nDiff < 0){
						nUp = 0;
						nDown = -nDiff;
					}
					nCumPos+= nUp;
					nCumNeg += nDown;
				}
				// A flat window keeps rCMO from the previous window (0 before any), because it is
				// not reset per iteration.
				if((nCumPos+nCumNeg)!=0)
					rCMO = (((nCumPos-nCumNeg)/(nCumPos+nCumNeg))*100);
				m_objCMODataValue.add(new float[] { rCMO });
			}
		}
		return m_objCMODataValue;
	}
	
	/**
	 * Same CMO scheme as getCMOForIndicator, applied to Tick LTPs and replacing m_objCMODataValue.
	 */
	public Vector getCMOForStudy(Vector<Tick> objvectorTICKs, int nPeriod) {
		float sumH;
		float sumL;
		float rCMO;
		float nUp=0;
		float nDown=0;
		int offset = getOffSet(objvectorTICKs,0);
		if(nPeriod+offset >= objvectorTICKs.size()){
			m_objCMODataValue.clear();
			return m_objCMODataValue;
		}
		m_objCMODataValue.clear();
		m_objCMODataValue = null;
		m_objCMODataValue = new Vector<float[]>(Math.round((objvectorTICKs.size())*1.2f), Math.round((objvectorTICKs.size())*0.2f));
		sumH = 0.0f;
		sumL = 0.0f;
		rCMO = 0.0f;
		for (int nVPos = 1;nVPos <=nPeriod+offset;nVPos +=1) {
			m_objCMODataValue.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}
		for (int nVPos = 0+offset; nVPos < objvectorTICKs.size(); nVPos++) {
			sumH = 0.0f;
			sumL = 0.0f;
			if (nVPos < objvectorTICKs.size()- nPeriod) {
				float nDiff;
				float nCumPos=0;
				float nCumNeg=0;
				for (int nI = nVPos+1; nI <= nPeriod+nVPos; nI++) {
					nDiff = (objvectorTICKs.elementAt(nI).m_nLTP-objvectorTICKs.elementAt(nI-1).m_nLTP);
					if(nDiff>=0){
						nUp = nDiff;
						nDown = 0;
					} else if(nDiff < 0){
						nUp = 0;
						nDown = -nDiff;
					}
					nCumPos+= nUp;
					nCumNeg += nDown;
				}
				if((nCumPos+nCumNeg)!=0)
					rCMO = (((nCumPos-nCumNeg)/(nCumPos+nCumNeg))*100);
				m_objCMODataValue.add(new float[] { rCMO });
			}
		}
		return m_objCMODataValue;
	}
	
	/**
	 * Computes one CMO value from the last m_nChandeVidyaPeriod LTP changes in objTicks and
	 * appends it, scaled to -100..100, to m_objDataValue; v is only checked for presence.
	 */
	public synchronized void computeLastTickForCMO(Vector<Tick> objTicks,Vector v) {
		float nDiff=0;
		float nCumPos=0;
		float nCumNeg=0;
		float nCMO=0;
		float nUp=0;
		float nDown=0;
		if(v==null  || v.size()==0 || objTicks == null)
			return;
		if(v.isEmpty() || v==null){
			clearAllVector();
			return;
		}
		// Needs more ticks than m_nChandeVidyaPeriod so the index before the window exists.
		int nStartIndex=objTicks.size()-m_nChandeVidyaPeriod;
		for (int nI = nStartIndex; nI < nStartIndex+m_nChandeVidyaPeriod; nI++) {
			nDiff=(objTicks.elementAt(nI).m_nLTP-objTicks.elementAt(nI-1).m_nLTP);
			if(nDiff>=0){
				nUp = nDiff;
				nDown = 0;
			} else if(nDiff < 0){
				nUp = 0;
				nDown = -nDiff;
			}
			nCumPos+= nUp;
			nCumNeg+= nDown;
		}
		if((nCumPos+nCumNeg)!=0)
			nCMO = ((nCumPos-nCumNeg)/(nCumPos+nCumNeg));
		m_objDataValue.add(new float[] {((nCMO)*100)});
	}

	/**
	 * Like the two-argument version, but it first drops the last cached entry when the tick count
	 * equals the cache length, so a revised bar is replaced instead of appended.
	 */
	public synchronized void computeLastTickForCMO(Vector<Tick> objTicks) {
		float nDiff=0;
		float nCumPos=0;
		float nCumNeg=0;
		float nCMO=0;
		float nUp=0;
		float nDown=0;
		if(m_objDataValue.isEmpty() || m_objDataValue == null)
			return;
		if(objTicks.size() == m_objDataValue.size()){
			m_objDataValue.remove(m_objDataValue.size()-1);
		}
		int nStartIndex=objTicks.size()-m_nChandeVidyaPeriod;
		for (int nI = nStartIndex; nI < nStartIndex+m_nChandeVidyaPeriod; nI++) {
			nDiff=(objTicks.elementAt(nI).m_nLTP-objTicks.elementAt(nI-1).m_nLTP);
			if(nDiff>=0){
				nUp = nDiff;
				nDown = 0;
			} else if(nDiff < 0){
				nUp = 0;
				nDown = -nDiff;
			}
			nCumPos+= nUp;
			nCumNeg+= nDown;
		}
		if((nCumPos+nCumNeg)!=0)
			nCMO = ((nCumPos-nCumNeg)/(nCumPos+nCumNeg));
		m_objDataValue.add(new float[] {((nCMO)*100)});
	}
	
	// Index of the first tick holding a real price
	public int getOffSet(Vector<Tick> objVectorTICKs, int nVal){
		// Returns 0 both when the first tick is real and when no tick is, including an empty
		// vector.
		int nOffSet = 0;
		for (int nI =0; nI < objVectorTICKs.size(); nI++) {
			if(objVectorTICKs.elementAt(nI).m_nLTP !=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
				nOffSet = nI;
				break;
			}
		}
		return nOffSet;
	}
	
	/**
	 * Same scan on column 0 of float[] rows; an empty or all-placeholder vector also gives 0.
	 */
	public int getOffSet(Vector<float[]> aVParamVector){
		int nOffSet = 0;
		for (int nI =0; nI < aVParamVector.size(); nI++) {
			float rValue = aVParamVector.elementAt(nI)[0];
			if(rValue !=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
				nOffSet = nI;
				break;
			}
		}
		return nOffSet;
	}
	
	@Override
	public float getValueForPivotpointIntraDay(int nType,int nPivotValue) {
		return 0;
	}
	
	@Override
	public String getIndicatorString() {
		String strTWOTieredIndicatorList ="";
		for(int nI=0;nI<m_objMainFrameClass.m_objPriceIndicatorHash.size();nI++){
			strTWOTieredIndicatorList+=String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nI)))+"~";
		}
		return strTWOTieredIndicatorList;
	}
}
