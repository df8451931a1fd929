/*
 * Computes the ADX, a smoothed measure of trend strength built from directional movement and true
 * range, and the ADXR line, which averages each ADX value with the one n-1 bars earlier, then
 * passes both series to ChartGenerator for drawing. With m_nStudyORIndicator at 1 the object is a
 * study with its own plotter and popup menu; with 0 it is an indicator drawn inside an existing
 * plotter and keeps its own max/min range. computeCoordinates rebuilds every vector from all bars
 * while m_bSaveVector is set, the Graphics overload then derives ADXR and clears that flag, and
 * computeLastTick extends or redoes only the newest bar from smoothed state saved one bar earlier.
 * Most methods read m_objPlotter, which showPopMenu or setGeneralConfigPanel supplies.
 * saveConfigurationString and loadTemplateObject carry the settings as pipe-separated text.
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
 * Serves as an Indicator and config-frame target for the ADX line and as the SupportIndiacator
 * that exposes the ADXR line as a second operand through getValue and getOperandNamesList.
 */
class ADX implements Indicator, ActionListener,
		GeneralConfigFrameInterface,StudyOrIndicator,SupportIndiacator {
	// / Start Class Members /////////////////
	private Color m_objUpTrendColor, m_objDownTrendColor;

	private float m_nLineWidth;

	/**
	 * Rebuilt from m_nLineWidth and m_objDashPattern whenever either changes (constructor,
	 * setWidthAndStyle, loadTemplateObject, setIndicatorStroke), so the stroke always reflects
	 * both.
	 */
	private BasicStroke m_objLineStyle;

	private float m_objDashPattern[];

	private Plotter m_objPlotter;
	
	/**
	 * Smoothing length n for DM, TR, DX and ADX; no ADX output exists until there are at least 2*n
	 * bars, and ADXR needs at least 3*n-1.
	 */
	int m_nADXPeriod;

	/**
	 * Read from properties here, but loadTemplateObject resets it to 1; getType returns it to the
	 * adjusted-data recompute.
	 */
	private int m_nADXType;

	private IndicatorPopupMenu m_objPopupMenu;

	private IndicatorJPopupMenu m_objJPopupMenu;

	private ChartGenerator m_objChartGenerator;

	/**
	 * Main frame that supplies properties, the bar data used by setPeriod, localized labels and
	 * plotter management.
	 */
	TGraph m_objMainFrameClass;

	/**
	 * While true, both computeCoordinates overloads discard cached vectors and recompute from
	 * scratch; computeSimpleMovingAverageCoordinates sets it back to false, so later calls reuse
	 * the cache until setPeriod, setComputeFlag or setMethodType raise it again.
	 */
	boolean m_bSaveVector = true;

	/**
	 * Shared array returned by getIndicatorsColor; only slots 0 and 1 are filled.
	 */
	private Color[] m_objColor = new Color[5];

	/**
	 * ADX per bar scaled by 100 (range 0 to 100), index-aligned with the source bars after a full
	 * compute; warm-up bars hold ChartConstants.INFOFEED_DEFAULT_Y_VALUE.
	 */
	private Vector<float[]> m_objADXVector = new Vector<float[]>(0);

	/**
	 * ADXR per bar, aligned with m_objADXVector; draw only plots it when both vectors are the same
	 * size.
	 */
	private Vector<float[]> m_objADXRVector = new Vector<float[]>(0);

	private Vector<float[]> m_objDMVector = new Vector<float[]>(0); // +DM, -DM, TR

	/**
	 * Unscaled DX ratio per bar, 0 to 1, aligned with the bars; the ADX seed and smoothing loops
	 * read it by index.
	 */
	private Vector<float[]> m_objDXVector = new Vector<float[]>(0);

	private Vector<float[]> m_objDataVector = new Vector<float[]>(0);
	  
	/**
	 * Value range of ADX and ADXR used to scale the line in indicator mode; computation only
	 * widens it, apart from the reset at the first real ADX in the Graphics overload.
	 */
	private float m_nADXMax = 0f;

	private float m_nADXMin = 0f;

	/**
	 * Smoothed +DM, -DM, TR and ADX after the latest bar; computeLastTick feeds them into the next
	 * smoothing step.
	 */
	private float m_nPDI = 0f;

	private float m_nMDI = 0f;

	private float m_nATR = 0f;

	private float m_nADX = 0f;

	// Values before the last tick, restored when that tick is recomputed
	private float m_nDiffPDI = 0f;

	private float m_nDiffMDI = 0f;

	private float m_nDiffATR = 0f;

	private float m_nDiffADX = 0f;
	
	/**
	 * Chart style code passed to ChartGenerator; m_nPrevChartTemplateType keeps an earlier style
	 * that getPreviousChartTemplateType returns while this one is 7.
	 */
	private int m_nChartTemplateType;
	
	public int m_nPrevChartTemplateType;
	  
	/**
	 * Y-axis data selector handed to ChartGenerator; set to 1 for the study and reported as 0 by
	 * getYAxisData in indicator mode.
	 */
	private int m_nYAxisData;
	  
	/**
	 * Companion object holding the ADXR line's own width, dash, colours, chart type and point
	 * size; its values are drawn from m_objADXRVector.
	 */
	public ADXR m_objADXR;
	
	private boolean m_bDefaultValues;

	/**
	 * 1 selects study mode, 0 indicator mode; both constructors and loadTemplateObject overwrite
	 * this initial value.
	 */
	int m_nStudyORIndicator = 1;

	/**
	 * Range used instead of the plotter's global max/min when draw is called with a nonzero
	 * highlight flag in indicator mode.
	 */
	private float m_nLTPMin;

	private float m_nLTPMax;
	/**
	 * Start index of the last draw call; getArray adds it to the caller's index, so draw must run
	 * first for getArray to read the visible window.
	 */
	int m_nNewStartIndex = 0;
	
	/**
	 * Point size for point-style charts; setMethodType with flag 9 stores 2*value+2.
	 */
	protected int m_nPointChartSize;
	// //// End Class Members /////////////////

	private String m_strIndicatorName = "";

	/**
	 * Reused container returned by getSupportVector; it is cleared and refilled on each call.
	 */
	private Vector m_objSupportVector = new Vector();

	// / Start Class Constructor //////////////////
	public ADX() {
		// Leaves the object in indicator mode with no frame, chart generator, ADXR companion or
		// settings; loadTemplateObject fills these in before use.
		m_nStudyORIndicator = 0;
	}

	/**
	 * Reads every visual and period setting from TGraph.m_objProperties with fallbacks, so a
	 * missing key falls back to period 14, width 0.7 and a 1/1 dash; loadProperties is called
	 * first so those lookups see current values.
	 */
	public ADX(TGraph objGraphWindow, Integer nStudyORIndicator) {

		m_objMainFrameClass = objGraphWindow;
		m_objMainFrameClass.loadProperties();
		this.m_nStudyORIndicator = nStudyORIndicator;

	
		m_nYAxisData = 1;
		// ADXR needs this ADX instance, so it is created before anything reads m_objADXR.
		m_objADXR = new ADXR(this); 
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(
				TGraph.m_objProperties, "ADX_Uptrend Color",
				String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(
				TGraph.m_objProperties, "ADX_Downtrend Color",
				String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties
				.getProperty("ADX_Dash0", String.valueOf(1.0f)));
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties
				.getProperty("ADX_Dash1", String.valueOf(1.0f)));
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(
				"ADX_Width", String.valueOf(0.7f)));
		// Square caps, mitre joins with limit 10 and dash phase 0; the same parameters are used at
		// every place the stroke is rebuilt.
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);

		m_nADXPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty(
				"ADX_Period", String.valueOf(14)));
		m_nADXType = Integer.valueOf(TGraph.m_objProperties.getProperty(
				"ADX_Indicator Type", String.valueOf(1)));
		m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties
				.getProperty("ADX_Chart Type", String.valueOf(1)));
		m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties
				.getProperty("ADX_Previous Chart Type", String.valueOf(1)));
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(
				"ADX_SetDefault",String.valueOf(false)));

		// Only the study gets its own popup menu here; showPopMenu creates one on demand for
		// either mode.
		if (nStudyORIndicator == 1)
			createPopUpMenu();
		m_nPointChartSize=Integer.valueOf(TGraph.m_objProperties.getProperty(
				"ADX_Point Size",String.valueOf(0)));
	}
	
	
	/**
	 * Stores the style code without redrawing; the plotter must be restarted elsewhere for it to
	 * show.
	 */
	@Override
	public void setChartTemplateType(int chartType) {
		m_nChartTemplateType = chartType;
	}
	
	/**
	 * Picks the AWT menu unless the frame flags that Swing components are needed; either menu
	 * sends its commands back to actionPerformed.
	 */
	private void createPopUpMenu() {

		if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("ConfigureADX",
					"Add Studies/Indicators", "DeleteAllIndicators",
					"DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
		} else {
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("ConfigureADX",
					"Add Studies/Indicators", "DeleteAllIndicators",
					"DeleteAllTools", null, null, "HideShowOnOff", this,m_objMainFrameClass);
		}
	}

	/**
	 * Synchronized like the compute methods, so the range cannot change while a compute or draw
	 * holds the lock.
	 */
	public synchronized void setLTPMin(float m_nLTPMin) {
		this.m_nLTPMin = m_nLTPMin;
	}
	public synchronized void setLTPMax(float m_nLTPMax) {
		this.m_nLTPMax = m_nLTPMax;		
	}
	public synchronized int getType() {
		return m_nADXType;
	}

	/**
	 * Gives "ADX" for the study and "ADX[I]" for the indicator; getCount and getOperandNamesList
	 * rely on these exact strings.
	 */
	public synchronized String toString() {
		if(m_nStudyORIndicator== 1){
			return "ADX";
		}else{
		return "ADX[I]";
		}
	}

	// / Start ADXData Compute //////////////////
	public synchronized void computeLastTick(Vector<Tick> m_objMainData) {

		// Too few bars for even the first ADX value (2*n needed, e.g. 28 for n=14) empties every
		// vector, ADXR included.
		if (2 * m_nADXPeriod > m_objMainData.size()) {

			clearAllVector();

			return;
		}
		// With no cached ADX the whole series is built from the bars instead of extending it.
		if (m_objADXVector.isEmpty()) {
			computeCoordinates(m_objMainData, 0, 0, 0, m_objMainData.size(), m_nADXPeriod, 0, 0);
			return;
		}

		// Equal sizes mean the last bar changed in place rather than a new one arriving, so the
		// smoothed state is rolled back to before that bar and its entries are removed, letting
		// the code below redo it instead of smoothing it twice.
		if (m_objMainData.size() == m_objADXVector.size()) {
			m_nPDI = m_nDiffPDI;
			m_nMDI = m_nDiffMDI;
			m_nATR = m_nDiffATR;
			m_nADX = m_nDiffADX;
			m_objDMVector.remove(m_objDMVector.size() - 1);
			m_objADXVector.remove(m_objADXVector.size() - 1);
			if (m_objADXRVector.size() > 0)
				m_objADXRVector.remove(m_objADXRVector.size() - 1);
			m_objDXVector.remove(m_objDXVector.size() - 1);
		}

		float nDiffHigh = 0f, nDiffLow = 0f, nDiffTR = 0f, nPDM = 0f, nMDM = 0f, nDX = 0f, nPreviousADX = 0f;
		int nLastIndex = m_objMainData.size() - 1;

		float nHigh = m_objMainData.elementAt(nLastIndex).m_nHigh;
		float nLow = m_objMainData.elementAt(nLastIndex).m_nLow;

		float nPreviousHigh = m_objMainData.elementAt(nLastIndex - 1).m_nHigh;
		float nPreviousLow = m_objMainData.elementAt(nLastIndex - 1).m_nLow;
		float nPreviousLTP = m_objMainData.elementAt(nLastIndex - 1).m_nLTP;

		
		// Up move is this high minus the previous high; down move is the previous low minus this
		// low, so both are positive when the range widens outward.
		nDiffHigh = nHigh - nPreviousHigh;
		nDiffLow = nPreviousLow - nLow;

		/** +DM and -DM computation **/
		if ((nDiffHigh < 0 && nDiffLow < 0) || (nDiffHigh == nDiffLow)) {
			// Equal moves or two negative moves give no directional movement; otherwise only the
			// larger move counts, so both DM values are never negative. Example: high 105 after
			// 103 and low 99 after 100 give up 2, down 1, so +DM 2 and -DM 0.
			nPDM = 0f;
			nMDM = 0f;
		} else if (nDiffHigh > nDiffLow) {
			nPDM = nDiffHigh;
			nMDM = 0f;
		} else if (nDiffHigh < nDiffLow) {
			nPDM = 0f;
			nMDM = nDiffLow;
		}
		// True range is the widest of high-low and the gaps from the previous close; high 105, low
		// 99, previous close 101 give max(6, 4, 2) = 6.
		nDiffTR = Math.max(Math.abs(nHigh - nLow), Math.max(Math.abs(nHigh
				- nPreviousLTP), Math.abs(nPreviousLTP - nLow)));
		
		m_objDMVector.add(new float[] { nPDM, nMDM, nDiffTR });
		// State from before this bar is saved so a later update of the same bar can restore it at
		// the size check above.
		m_nDiffPDI = m_nPDI;
		m_nDiffMDI = m_nMDI;
		m_nDiffATR = m_nATR;
		m_nDiffADX = m_nADX;

		// Wilder smoothing: new = value/n + old*(n-1)/n; for n=14, old 1.0 and new +DM 2 give
		// about 1.071.
		m_nPDI = (nPDM * (1f / m_nADXPeriod))
				+ ((float) m_nPDI * ((float) (m_nADXPeriod - 1) / m_nADXPeriod));
		m_nMDI = (nMDM * (1f / m_nADXPeriod))
				+ ((float) m_nMDI * ((float) (m_nADXPeriod - 1) / m_nADXPeriod));
		m_nATR = (nDiffTR * (1f / m_nADXPeriod))
				+ ((float) m_nATR * ((float) (m_nADXPeriod - 1) / m_nADXPeriod));

		/** DX Calculation **/
		if (m_nATR != 0 && (m_nPDI != 0 || m_nMDI != 0)) {
			// The ATR divisions cancel, so DX is |+DM - -DM| / (+DM + -DM) of the smoothed values,
			// between 0 and 1; 3 and 1 give 0.5. If the guard fails, DX stays 0.
			nDX = ((Math.abs((m_nPDI / m_nATR) - (m_nMDI / m_nATR))) / ((m_nPDI / m_nATR) + (m_nMDI / m_nATR)));
		}
		m_objDXVector.add(new float[] { nDX });
		/** ADX Calculation **/
		
		m_nADX = (nDX * (1f / m_nADXPeriod))+ (m_nADX * ((float) (m_nADXPeriod - 1) / m_nADXPeriod));
		
		// Stored as a percentage so it matches the 0 to 100 range of the full computation.
		m_objADXVector.add(new float[] { m_nADX * 100 });
		// ADXR averages the new ADX with the value n-1 bars back; with n=14 and last index 40 it
		// averages entries 40 and 27.
		float nADXR = (m_nADX * 100 + m_objADXVector.elementAt(nLastIndex - (m_nADXPeriod - 1))[0]) / 2;
		// ADXR is only extended when a full ADXR series already exists, which keeps both vectors
		// the same length for draw.
		if(m_objADXRVector.size() >0)
		m_objADXRVector.add( new float[] { nADXR });
		
	}

	/**
	 * Same per-bar update as the Tick version, but reads float rows where index 0 is the close, 2
	 * the high and 3 the low, and also widens the indicator max/min with the new ADX and ADXR.
	 */
	public synchronized void computeLastTick(Vector<Tick> m_objMainData,
			Vector objAdjustedData) {
		// With no cached ADX, or with at most n+1 rows, the whole series and ADXR are rebuilt
		// through the Graphics overload instead of being extended.
		if ((m_objADXVector.isEmpty()) || (m_objADXVector == null)
				|| objAdjustedData.size() - m_nADXPeriod <= 1){
			computeCoordinates(null, objAdjustedData, 0, 0, 0, objAdjustedData
					.size(), getPeriod(), 0, 0, getType(),null);
			return;
		} else if (2 * m_nADXPeriod > objAdjustedData.size()) {

			clearAllVector();

			return;
		}

		if (objAdjustedData.size() == m_objADXVector.size()) {
			m_nPDI = m_nDiffPDI;
			m_nMDI = m_nDiffMDI;
			m_nATR = m_nDiffATR;
			m_nADX = m_nDiffADX;
			m_objDMVector.remove(m_objDMVector.size() - 1);
			m_objADXVector.remove(m_objADXVector.size() - 1);
			if (m_objADXRVector.size() > 0)
				m_objADXRVector.remove(m_objADXRVector.size() - 1);
			m_objDXVector.remove(m_objDXVector.size() - 1);
		}

		float nDiffHigh = 0f, nDiffLow = 0f, nDiffTR = 0f, nPDM = 0f, nMDM = 0f, nDX = 0f, nPreviousADX = 0f;
		int nLastIndex = objAdjustedData.size() - 1;

		// Same column layout as the full computation: high at 2, low at 3, previous close at 0.
		float nHigh = ((float[]) objAdjustedData.elementAt(nLastIndex))[2];
		float nLow = ((float[]) objAdjustedData.elementAt(nLastIndex))[3];

		float nPreviousHigh = ((float[]) objAdjustedData
				.elementAt(nLastIndex - 1))[2];
		float nPreviousLow = ((float[]) objAdjustedData
				.elementAt(nLastIndex - 1))[3];
		float nPreviousLTP = ((float[]) objAdjustedData
				.elementAt(nLastIndex - 1))[0];

		nDiffHigh = nHigh - nPreviousHigh;
		nDiffLow = nPreviousLow - nLow;

		/** +DM and -DM computation **/
		if ((nDiffHigh < 0 && nDiffLow < 0) || (nDiffHigh == nDiffLow)) {
			nPDM = 0f;
			nMDM = 0f;
		} else if (nDiffHigh > nDiffLow) {
			nPDM = nDiffHigh;
			nMDM = 0f;
		} else if (nDiffHigh < nDiffLow) {
			nPDM = 0f;
			nMDM = nDiffLow;
		}
		nDiffTR = Math.max(Math.abs(nHigh - nLow),Math.max(Math.abs(nHigh- nPreviousLTP), Math.abs(nPreviousLTP - nLow)));

		m_objDMVector.add(new float[] { nPDM, nMDM, nDiffTR });
		m_nDiffPDI = m_nPDI;
		m_nDiffMDI = m_nMDI;
		m_nDiffATR = m_nATR;
		m_nDiffADX = m_nADX;

		m_nPDI = (nPDM * (1f / m_nADXPeriod))
				+ ((float) m_nPDI * ((float) (m_nADXPeriod - 1) / m_nADXPeriod));
		m_nMDI = (nMDM * (1f / m_nADXPeriod))
				+ ((float) m_nMDI * ((float) (m_nADXPeriod - 1) / m_nADXPeriod));
		m_nATR = (nDiffTR * (1f / m_nADXPeriod))
				+ ((float) m_nATR * ((float) (m_nADXPeriod - 1) / m_nADXPeriod));

		/** DX Calculation **/
		if (m_nATR != 0 && (m_nPDI != 0 || m_nMDI != 0)) {
			nDX = ((Math.abs((m_nPDI / m_nATR) - (m_nMDI / m_nATR))) / ((m_nPDI / m_nATR) + (m_nMDI / m_nATR)));
		}
		m_objDXVector.add(new float[] { nDX });
		/** ADX Calculation **/
		
		m_nADX = (nDX * (1f / m_nADXPeriod))+ (m_nADX * ((float) (m_nADXPeriod - 1) / m_nADXPeriod));
		
		// New values only widen the range; an ADX inside the current range leaves it unchanged.
		if((m_nADX*100) > m_nADXMax)
			m_nADXMax = m_nADX*100;
		if((m_nADX*100) < m_nADXMin)
			m_nADXMin = m_nADX*100;
		m_objADXVector.add(new float[] { m_nADX * 100 });
		float nADXR = (m_nADX * 100 + m_objADXVector.elementAt(nLastIndex - (m_nADXPeriod - 1))[0]) / 2;
		if(m_objADXRVector.size() >0){
			m_objADXRVector.add( new float[] { nADXR });
			if((nADXR) > m_nADXMax)
				m_nADXMax = nADXR;
			
			if((nADXR) < m_nADXMin)
				m_nADXMin = nADXR;
		}
		
	}
	
	/**
	 * Full ADX pass over Tick bars, used by setPeriod for the study; it returns the live
	 * m_objADXVector, not a copy, so the plotter sees later updates.
	 */
	public synchronized Vector computeCoordinates(Vector<Tick> objTicks,
			int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod,
			float px, float py) {
		
    	// Needs 2*n bars; otherwise an empty vector is returned and every cached series is
    	// cleared.
    	if(2*nPeriod > objTicks.size()){
    		m_objADXVector.clear();
    		clearAllVector();
    		m_objADXVector = null;
    		m_objADXVector = new Vector<float[]>(0);
    		return m_objADXVector;
    	}
		// Recomputes only when forced by m_bSaveVector or when nothing is cached; otherwise the
		// existing vector is returned unchanged.
		if (m_bSaveVector || m_objADXVector.isEmpty() || m_objADXVector == null) {
			m_objADXVector.clear();
			clearAllVector();
			m_objADXVector = null;
			// Capacity is 120% of the bar count with growth steps of 20%; for 100 bars that is 120
			// slots growing by 20, leaving room for appended ticks.
			m_objADXVector = new Vector<float[]>(Math.round(objTicks
					.size() * 1.2f), Math.round(objTicks.size() * 0.2f));
			m_objDXVector.clear();
			m_objDXVector = null;
			m_objDXVector = new Vector<float[]>(Math.round(objTicks
					.size() * 1.2f), Math.round(objTicks.size() * 0.2f));
			m_objDMVector.clear();
			m_objDMVector = null;
			m_objDMVector = new Vector<float[]>(Math.round(objTicks
					.size() * 1.2f), Math.round(objTicks.size() * 0.2f));

			float nDiffHigh = 0f, nDiffLow = 0f, nDiffTR = 0f, nPDM = 0f, nMDM = 0f, nDX = 0f, nPreviousADX = 0f, nPDI = 0f, nMDI = 0f, nATR = 0f, nADX = 0f;
			

			// First pass stores +DM, -DM and TR for every bar; bar 0 has no previous bar, so it
			// gets zeros and a placeholder ADX.
			for (int i = 0; i < objTicks.size(); i++) {
				if (i == 0) { // for first tick
					// 1e-11f marks a bar without an ADX value
					m_objDMVector.add(new float[] { 0f, 0f, 0f });
					m_objDXVector.add(new float[] { 0f });
					m_objADXVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
					
					continue;
				}

				float nHigh = objTicks.elementAt(i).m_nHigh;
				float nLow = objTicks.elementAt(i).m_nLow;

				float nPreviousHigh = objTicks.elementAt(i - 1).m_nHigh;
				float nPreviousLow = objTicks.elementAt(i - 1).m_nLow;
				float nPreviousLTP = objTicks.elementAt(i - 1).m_nLTP;

				nDiffHigh = nHigh - nPreviousHigh;
				nDiffLow = nPreviousLow - nLow;

				/** +DM and -DM computation **/
				if ((nDiffHigh < 0 && nDiffLow < 0) || (nDiffHigh == nDiffLow)) {
					nPDM = 0f;
					nMDM = 0f;
				} else if (nDiffHigh > nDiffLow) {
					nPDM = nDiffHigh;
					nMDM = 0f;
				} else if (nDiffHigh < nDiffLow) {
					nPDM = 0f;
					nMDM = nDiffLow;
				}
				nDiffTR = Math.max(Math.abs(nHigh - nLow), Math.max(Math
						.abs(nHigh - nPreviousLTP), Math.abs(nPreviousLTP
						- nLow)));
				

				m_objDMVector.add(new float[] { nPDM, nMDM, nDiffTR });

				
			}

			// The accumulators are reset so they can hold the seed sums below.
			nPDM = 0f;
			nMDM = 0f;
			nDiffTR = 0f;

			// The seed sums DM rows 1 to n-1, the first n-1 bars that have a previous bar, and
			// adds matching DX zeros and ADX placeholders; for n=14 that is 13 rows.
			for (int i = 1; i < nPeriod; i++) {

				nPDM += m_objDMVector.elementAt(i)[0];
				nMDM += m_objDMVector.elementAt(i)[1];
				nDiffTR += m_objDMVector.elementAt(i)[2];
				m_objDXVector.add(new float[] { nDX });
				m_objADXVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });

			}
			// Averages over n-1 because that is how many rows the seed holds; with n=1 the seed
			// stays 0 and smoothing uses each bar's raw value.
			if (nPeriod != 1) {
				nPDI = nPDM / (nPeriod - 1);
				nMDI = nMDM / (nPeriod - 1);
				nATR = nDiffTR / (nPeriod - 1);
			}

			// From bar n on, each DM row is smoothed and turned into DX, so m_objDXVector ends up
			// the same length as the bars.
			for (int i = nPeriod; i < objTicks.size(); i++) {

				// After the loop these hold the state from before the last bar, which
				// computeLastTick restores when that bar is redone.
				m_nDiffPDI = nPDI;
				m_nDiffMDI = nMDI;
				m_nDiffATR = nATR;
				nPDI = m_objDMVector.elementAt(i)[0]
						* (1f / nPeriod) + nPDI
						* ((float) (nPeriod - 1) / nPeriod);
				nMDI = m_objDMVector.elementAt(i)[1]
						* (1f / nPeriod) + nMDI
						* ((float) (nPeriod - 1) / nPeriod);
				nATR = m_objDMVector.elementAt(i)[2]
						* (1f / nPeriod) + nATR
						* ((float) (nPeriod - 1) / nPeriod);

				/** DX Calculation **/
				if (nATR != 0 && ((nPDI / nATR) + (nMDI / nATR)) != 0) {
					// If every smoothed value is zero, DX keeps its previous value instead of
					// dividing by zero.
					nDX = ((Math.abs((nPDI / nATR) - (nMDI / nATR))) / ((nPDI / nATR) + (nMDI / nATR)));
				}
				m_objDXVector.add(new float[] { nDX });

			}

			
			// The ADX seed averages DX at bars n to 2n-2 (13 values for n=14, bars 14 to 26), and
			// each of those bars gets a placeholder.
			for (int i = nPeriod; i <= (2 * nPeriod - 2); i++) {

				nADX += m_objDXVector.elementAt(i)[0];
				m_objADXVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
				
			}
			if (nPeriod != 1) {
				nADX = nADX / (nPeriod - 1);
			}
			
			// Smoothed ADX starts at bar 2n-1. With n=14 and 30 bars, bars 0 to 26 hold
			// placeholders and bars 27 to 29 hold ADX, so the vector matches the bar count.
			for (int i = (2 * nPeriod - 1); i < m_objDXVector.size(); i++) {
				
				m_nDiffADX = nADX;
				if (nPeriod != 1) {
					nADX = m_objDXVector.elementAt(i)[0]
							* (1f / nPeriod) + nADX
							* ((float) (nPeriod - 1) / nPeriod);
				} else {
					// With n=1 the seed loop is empty and ADX is fixed at 1, drawn as 100.
					nADX = 1f;
				}
				
				m_objADXVector.add(new float[] { nADX * 100 });

			}
			
			/** Setting ADX last Tick Values */
			m_nPDI = nPDI;
			// Final smoothed values become the starting state for the next computeLastTick call.
			m_nMDI = nMDI;
			m_nATR = nATR;
			m_nADX = nADX;
		}
		
		return m_objADXVector;
	}

	/**
	 * Fills m_objADXRVector with the average of each ADX value and the one n-1 bars earlier,
	 * widens the max/min with each, and clears m_bSaveVector so later calls reuse the cache; the
	 * Graphics, size and range parameters are unused here.
	 */
	private synchronized void computeSimpleMovingAverageCoordinates(
			Graphics objGraphics, Vector<float[]> objData, int nWidth,
			int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float px,
			float py) {
		
		m_objADXRVector.clear();
		m_objADXRVector = null;
		
		// Capacity is 120% of the row count with 20% growth, as for the ADX vectors.
		m_objADXRVector = new Vector<float[]>(Math.round(objData.size()* 1.2f), Math.round(objData.size() * 0.2f));
		
		float nSimpleAverage = 0f;
		// The first 3n-2 slots hold placeholders because the earliest partner ADX value sits at
		// index 2n-1; for n=14 slots 0 to 39 are placeholders.
		for(int i=0;i<3*nPeriod - 2;i++){
			m_objADXRVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
		}
		for(int i=3*nPeriod - 2;i<m_objADXVector.size();i++){
			
			
			 // For n=14 the first value, at index 40, averages ADX[40] and ADX[27], the first real
			 // ADX.
			 nSimpleAverage = (float)(m_objADXVector.elementAt(i)[0]+ 
					 m_objADXVector.elementAt(i-(nPeriod-1))[0])/2;
			 
			m_objADXRVector.add(new float[]{nSimpleAverage});
			if(nSimpleAverage > m_nADXMax)
				m_nADXMax = nSimpleAverage;
			
			if(nSimpleAverage < m_nADXMin)
				m_nADXMin = nSimpleAverage;
			
			
		}
		// Clearing the flag here stops both compute paths from rebuilding until something sets it
		// again.
		m_bSaveVector = false;
	}

	/**
	 * In indicator mode this rebuilds ADX from float rows and resets its range; in both modes it
	 * then rebuilds ADXR from m_objADXVector, so the study's ADX must already be computed before
	 * this runs.
	 */
	public synchronized void computeCoordinates(Graphics objGraphics,
			Vector objData, int nWidth, int nHeight, int nStartIndex,
			int nEndIndex, int nPeriod, float px, float py, int nType,Vector<Tick> objTicks) {
    	
    	// The study's ADX comes from the Tick overload, so only indicator mode computes ADX here.
    	if(m_nStudyORIndicator==0){
    	
	    	// Needs 2*n rows; fewer empty all vectors and skip ADXR as well.
	    	if(2*nPeriod > objData.size()){
	    		m_objADXVector.clear();
	    		clearAllVector();
	    		m_objADXVector = null;
	    		m_objADXVector = new Vector<float[]>(0);
	    		return ;
	    	}
			if (m_bSaveVector || m_objADXVector.isEmpty() || m_objADXVector == null) {
				m_objADXVector.clear();
				clearAllVector();
				m_objADXVector = null;
				m_objADXVector = new Vector<float[]>(Math.round(objData
						.size() * 1.2f), Math.round(objData.size() * 0.2f));
				m_objDXVector.clear();
				m_objDXVector = null;
				m_objDXVector = new Vector<float[]>(Math.round(objData.size() * 1.2f), Math.round(objData.size() * 0.2f));
				m_objDMVector.clear();
				m_objDMVector = null;
				m_objDMVector = new Vector<float[]>(Math.round(objData.size() * 1.2f), Math.round(objData.size() * 0.2f));

				float nDiffHigh = 0f, nDiffLow = 0f, nDiffTR = 0f, nPDM = 0f, nMDM = 0f, nDX = 0f, nPreviousADX = 0f, nPDI = 0f, nMDI = 0f, nATR = 0f, nADX = 0f;
				
				for (int i = 0; i < objData.size(); i++) {
						
					if (i == 0) { // for first tick
						
						m_objDMVector.add(new float[] { 0f, 0f, 0f });
						m_objDXVector.add(new float[] { nDX });
						m_objADXVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
						continue;
					} 

					// each row holds close at 0, high at 2 and low at 3
					float nHigh = ((float[]) objData.elementAt(i))[2];
					float nLow = ((float[]) objData.elementAt(i))[3];

					float nPreviousHigh = ((float[]) objData.elementAt(i - 1))[2];
					float nPreviousLow = ((float[]) objData.elementAt(i - 1))[3];
					float nPreviousLTP = ((float[]) objData.elementAt(i - 1))[0];

					nDiffHigh = nHigh - nPreviousHigh;
					nDiffLow = nPreviousLow - nLow;

					/** +DM and -DM computation **/
					if ((nDiffHigh < 0 && nDiffLow < 0) || (nDiffHigh == nDiffLow)) {
						nPDM = 0f;
						nMDM = 0f;
					} else if (nDiffHigh > nDiffLow) {
						nPDM = nDiffHigh;
						nMDM = 0f;
					} else if (nDiffHigh < nDiffLow) {
						nPDM = 0f;
						nMDM = nDiffLow;
					}
					nDiffTR = Math.max(Math.abs(nHigh - nLow), Math.max(Math
							.abs(nHigh - nPreviousLTP), Math.abs(nPreviousLTP
							- nLow)));
					

					m_objDMVector.add(new float[] { nPDM, nMDM, nDiffTR });
				}

				nPDM = 0f;
				nMDM = 0f;
				nDiffTR = 0f;
				for (int i = 1; i < nPeriod; i++) {

					nPDM += m_objDMVector.elementAt(i)[0];
					nMDM += m_objDMVector.elementAt(i)[1];
					nDiffTR += m_objDMVector.elementAt(i)[2];
					m_objDXVector.add(new float[] { nDX });
					m_objADXVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
					
				}
				
				if (nPeriod != 1) {
					nPDI = nPDM / (nPeriod - 1);
					nMDI = nMDM / (nPeriod - 1);
					nATR = nDiffTR / (nPeriod - 1);
				}
				for (int i = nPeriod; i < objData.size(); i++) {

					m_nDiffPDI = nPDI;
					m_nDiffMDI = nMDI;
					m_nDiffATR = nATR;
					nPDI = m_objDMVector.elementAt(i)[0]
							* (1f / nPeriod) + nPDI
							* ((float) (nPeriod - 1) / nPeriod);
					nMDI = m_objDMVector.elementAt(i)[1]
							* (1f / nPeriod) + nMDI
							* ((float) (nPeriod - 1) / nPeriod);
					nATR = m_objDMVector.elementAt(i)[2]
							* (1f / nPeriod) + nATR
							* ((float) (nPeriod - 1) / nPeriod);

					/** DX Calculation **/
					if (nATR != 0 && ((nPDI / nATR) + (nMDI / nATR)) != 0) {
						nDX = ((Math.abs((nPDI / nATR) - (nMDI / nATR))) / ((nPDI / nATR) + (nMDI / nATR)));
					}
					m_objDXVector.add(new float[] { nDX });

				}

				for (int i = nPeriod; i <= (2 * nPeriod - 2); i++) {

					nADX += m_objDXVector.elementAt(i)[0];
					m_objADXVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
				}
				if (nPeriod != 1) {
					nADX = nADX / (nPeriod - 1);
				}

				// The range is reset from the first real ADX so placeholders and values left from
				// an earlier compute do not stretch it.
				boolean needInit = true;
				for (int i = (2 * nPeriod - 1); i < m_objDXVector.size(); i++) {
					
					m_nDiffADX = nADX;
					if (nPeriod != 1) {
						
						nADX = m_objDXVector.elementAt(i)[0]
								* (1f / nPeriod) + nADX
								* ((float) (nPeriod - 1) / nPeriod);
					} else {
						nADX = 1f;
					}
					
					m_objADXVector.add(new float[] { nADX * 100 });
					
					float nValue = nADX * 100;
					// the first ADX value starts the max/min range
					if (needInit) {
						m_nADXMax = nValue;
						m_nADXMin = nValue;
						needInit = false;
					}
					if (nValue > m_nADXMax) {
						m_nADXMax = nValue;						
					}
					if (nValue < m_nADXMin) {
						m_nADXMin = nValue;						
					}
					
				}
				/** Setting ADX last Tick Values */
				m_nPDI = nPDI;
				m_nMDI = nMDI;
				m_nATR = nATR;
				m_nADX = nADX;
			}
				
    	}

		
		// ADXR needs at least 3n-1 rows (41 for n=14) to produce one value; below that it is
		// emptied and ADX is left as is.
		if(3*nPeriod -1 > objData.size()){
			m_objADXRVector.clear();
			return ;
			}
		// ADXR is rebuilt under the same rule as ADX, so one forced recompute refreshes both and
		// then clears the flag.
		if (m_bSaveVector || m_objADXRVector.isEmpty() || m_objADXRVector == null) {
			computeSimpleMovingAverageCoordinates(objGraphics, objData,
					nWidth, nHeight, nStartIndex, nEndIndex, nPeriod, px, py);
		}
			
		 
	}

	// / End ADXData Compute //////////////////
	public synchronized void draw(Graphics objGraphics, Vector objData,
			int nWidth, int nHeight, int nStartIndex, int nEndIndex,
			int nPeriod, float px, float py, int nHighlightFlag) {
		
		// Saved for getArray, which reads values relative to the window drawn last.
		m_nNewStartIndex = nStartIndex;
		// The study plots the passed data against the plotter's global range; the indicator plots
		// m_objADXVector against its own m_nADXMax/m_nADXMin.
		if(m_nStudyORIndicator == 1){
			
			m_objChartGenerator.generateChart(objGraphics, objData, nWidth, nHeight, 
					nStartIndex, nEndIndex, px, py, m_objPlotter.m_nGlobalMax,
					m_objPlotter.m_nGlobalMin, 0,m_nChartTemplateType,
					m_nYAxisData,m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,
					m_objLineStyle,m_nPointChartSize);
			
			// Unequal sizes mean ADXR is missing or out of step, so only ADX is drawn.
			if(m_objADXVector.size() == m_objADXRVector.size()){
				m_objChartGenerator.generateChart(objGraphics, m_objADXRVector, nWidth, nHeight, 
					nStartIndex, nEndIndex, px, py, m_objPlotter.m_nGlobalMax,
					m_objPlotter.m_nGlobalMin, 0,m_objADXR.m_nChartTemplateType,m_nYAxisData,
					m_objPlotter,m_objADXR.m_objUpTrendColor,m_objADXR.m_objDownTrendColor,false,m_objADXR.m_objLineStyle,m_objADXR.m_nPointChartSize);
			}
			
		}else{ //For Indicator
			
			// A highlight flag of 0 draws both lines in
			// ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR; any other value uses the
			// configured colours and the LTP range.
			if (nHighlightFlag == 0) {
				m_objChartGenerator.generateChart(objGraphics, m_objADXVector, nWidth, nHeight, 
						nStartIndex, nEndIndex, px, py, m_objPlotter.m_nGlobalMax,
						m_objPlotter.m_nGlobalMin, 0,m_nChartTemplateType,
						m_objPlotter.m_objIndicatorObject.getYAxisData(),m_objPlotter,
						ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,
						ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,
						false,m_objLineStyle,true,m_nADXMax,m_nADXMin,1,m_nPointChartSize);
				if(m_objADXVector.size() == m_objADXRVector.size()){
					m_objChartGenerator.generateChart(objGraphics, m_objADXRVector, nWidth, nHeight, 
					nStartIndex, nEndIndex, px, py, m_objPlotter.m_nGlobalMax,
					m_objPlotter.m_nGlobalMin, 0,m_objADXR.m_nChartTemplateType,m_nYAxisData,
					m_objPlotter,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,
					ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,false,m_objADXR.m_objLineStyle,
					true,m_nADXMax,m_nADXMin,1,m_objADXR.m_nPointChartSize);
				}
				
			}else{
				// Uses the range from setLTPMin and setLTPMax instead of the plotter's global
				// range.
				m_objChartGenerator.generateChart(objGraphics, m_objADXVector, nWidth, nHeight, 
						nStartIndex, nEndIndex, px, py, m_nLTPMax, m_nLTPMin,
						0,m_nChartTemplateType,
						m_objPlotter.m_objIndicatorObject.getYAxisData(),m_objPlotter,
						m_objUpTrendColor,
						m_objDownTrendColor,
						false,m_objLineStyle,true,m_nADXMax,m_nADXMin,1,m_nPointChartSize);
				if(m_objADXVector.size() == m_objADXRVector.size()){
					m_objChartGenerator.generateChart(objGraphics, m_objADXRVector, nWidth, nHeight, 
					nStartIndex, nEndIndex, px, py, m_nLTPMax, m_nLTPMin,
					0,m_objADXR.m_nChartTemplateType,m_nYAxisData,
					m_objPlotter,m_objADXR.m_objUpTrendColor,m_objADXR.m_objDownTrendColor,false,m_objADXR.m_objLineStyle,
					true,m_nADXMax,m_nADXMin,1,m_objADXR.m_nPointChartSize);
				}
			}
		}
				m_objChartGenerator.generateChart(objGraphics, m_objDataVector, nWidth, nHeight, 
						nStartIndex, nEndIndex, px, py, m_objPlotter.m_nGlobalMax,
						m_objPlotter.m_nGlobalMin, 0,m_nChartTemplateType,
						m_nYAxisData,m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,true,
						m_objLineStyle,m_nPointChartSize);
	}

	

	/**
	 * Builds a fresh menu on each call; the AWT menu is attached to the plotter before the first
	 * show, and either menu opens at the mouse position.
	 */
	public void showPopMenu(MouseEvent le, Plotter objPlotter) {
		createPopUpMenu();
		if (m_objPopupMenu != null) {

			if (null == m_objPopupMenu.getParent())
				objPlotter.add(m_objPopupMenu);
			m_objPopupMenu.show(objPlotter, le.getX(), le.getY());
		} else {
			m_objJPopupMenu.show(objPlotter, le.getX(), le.getY());
		}
		
		// Later actions from this menu, and most other methods, use the plotter stored here.
		this.m_objPlotter = objPlotter;

	}

	/**
	 * "ConfigureADX" opens the config frame first; every command, that one included, is then
	 * passed to GeneralMethods.setPopUpAction.
	 */
	public void actionPerformed(ActionEvent evt) {

		if (evt.getActionCommand().equals("ConfigureADX")) {
			GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
		}

		GeneralMethods.setPopUpAction("ConfigureADX",m_objMainFrameClass,
				m_objPlotter, this, evt);

	}
	

	public synchronized int getPeriod() {
		return m_nADXPeriod;
	}
	/**
	 * Builds the label text for the study, such as the localized ADX name with "[14]:" and the
	 * value, adding ADXR when it has an entry; indicator mode returns null.
	 */
	public String valueAt(int nIndex, int nStartIndex,int nVisibleCount) {
		String strVal = "";
		if(m_nStudyORIndicator == 1){
		
		try {
				// The bounds check uses nIndex, but the read uses nStartIndex + nIndex, so an out-of-range read
				// can still throw. It is caught below and an empty string is returned.
				if (nIndex >= 0 && nIndex <= m_objADXVector.size() - 1) {
					
						strVal = m_objMainFrameClass
							.getStringToCorrespondingKey(this
									.toString())
							+ "["
							+ m_nADXPeriod
							+ "]"
							+ ":"
							+ m_objPlotter.m_objNumberFormat
									.format(((float[]) m_objADXVector
											.get(nStartIndex + nIndex))[0]);
					if(nIndex >= 0 && nIndex <=  m_objADXRVector.size() - 1){
						strVal +="  "+m_objMainFrameClass
						.getStringToCorrespondingKey("ADXR")+":"
						+ m_objPlotter.m_objNumberFormat
						.format(((float[]) m_objADXRVector
								.get(nStartIndex + nIndex))[0]);
					}
				} 

		} catch (Exception e) {
			System.out.print("Error in AdxValueAt");
		}
		return strVal;
		}
		return null;

	}
	
	/**
	 * Gives the indicator's name and formatted ADX value at nIndex past the last drawn start
	 * index; out of range it returns an array of two nulls, and the study gets null.
	 */
	public String[] getArray(int nIndex) {
		String[] strArray = new String[2];

		if(m_nStudyORIndicator == 0){
		if (nIndex >= 0 && (nIndex + m_nNewStartIndex) <= m_objADXVector.size()-1) {
			strArray[0] = getIndicatorClassName();
			strArray[1] = m_objPlotter.m_objNumberFormat
					.format(((float[]) m_objADXVector
							.elementAt(nIndex+m_nNewStartIndex))[0]);
		}

		return strArray;
		}
		return null;

	}
	


	/**
	 * Rebuilds the stroke from the current width and dash, then restarts the plotter so it shows.
	 */
	private void setIndicatorStroke(Plotter objPanelHelp) {

		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		objPanelHelp.start();
	}

	/**
	 * Writes period, ADX style, plotter height as a percentage of the centre panel, ADXR style,
	 * chart types, visibility, mode and point sizes; loadTemplateObject reads them back in this
	 * order after the header.
	 */
	public String saveConfigurationString() {
		String strTemplate = "";
		String periodStr = String.valueOf(m_nADXPeriod);
		String lineWidthStr = String.valueOf(m_nLineWidth);
		String plPointSize = String.valueOf(m_nPointChartSize);
		
		String dash0Str = String.valueOf(m_objDashPattern[0]);
		String dash1Str = String.valueOf(m_objDashPattern[1]);
		String objUpTrendColorStr = GeneralMethods
		.getStringFromColor(this.m_objUpTrendColor);
		String objDownTrendColorStr = GeneralMethods
		.getStringFromColor(this.m_objDownTrendColor);
		String chartTypeStr = String.valueOf(m_nChartTemplateType);
		// A 150-pixel plotter in a 600-pixel centre panel is stored as "25.0".
		String nPlotterHeightStr = String.valueOf(((float)m_objPlotter.getHeight()/(float)m_objMainFrameClass.m_objCenterPanel.getHeight())*100);
		String lineWidthStr1 = String.valueOf(m_objADXR.m_nLineWidth);
		String dash0Str1 = String.valueOf(m_objADXR.m_objDashPattern[0]);
		String dash1Str1 = String.valueOf(m_objADXR.m_objDashPattern[1]);
		
		String objUpTrendColorStr1 = GeneralMethods
		.getStringFromColor(this.m_objADXR.m_objUpTrendColor);
		String objDownTrendColorStr1 = GeneralMethods
		.getStringFromColor(this.m_objADXR.m_objDownTrendColor);
		String plPointSize1=String.valueOf(m_objADXR.m_nPointChartSize);
		//added for indicator/Study different variable value
		String studyORIndicator = String.valueOf(m_nStudyORIndicator);
		
		// The study record starts with "@#|" and the class name.
		if(m_nStudyORIndicator == 1){
			strTemplate = "@#" + "|" + this.getClass().getName()
			+ "|" + periodStr + "|"
			+ lineWidthStr + "|" + dash0Str
			+ "|" + dash1Str + "|"
			+ objUpTrendColorStr + "|"
			+ objDownTrendColorStr + "|"
			+ chartTypeStr + "|" + nPlotterHeightStr 
			+ "|" + lineWidthStr1 + "|" 
			+ dash0Str1 + "|" + dash1Str1 + "|" 
			+ objUpTrendColorStr1 +  "|" 
			+ objDownTrendColorStr1 + "|" +  m_objADXR.m_nChartTemplateType  
			+ "|" + m_nPrevChartTemplateType+"|"+ m_objADXR.m_nPrevChartTemplateType+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()
			+ "|"+studyORIndicator+"|"+plPointSize+"|"+plPointSize1; 
		}else{
			// The indicator record starts with "#|1|" and the class name.
			strTemplate = "#"+ "|"+String.valueOf(1)
			+ "|" + this.getClass().getName()
			+ "|" + periodStr + "|"
			+ lineWidthStr + "|" + dash0Str
			+ "|" + dash1Str + "|"
			+ objUpTrendColorStr + "|"
			+ objDownTrendColorStr + "|"
			+ chartTypeStr + "|" + nPlotterHeightStr 
			+ "|" + lineWidthStr1 + "|" 
			+ dash0Str1 + "|" + dash1Str1 + "|" 
			+ objUpTrendColorStr1 +  "|" 
			+ objDownTrendColorStr1 + "|" + m_objADXR.m_nChartTemplateType  
			+ "|" + m_nPrevChartTemplateType+"|"+ m_objADXR.m_nPrevChartTemplateType+"|"+m_objPlotter.getHideUnhideIndicatorOnOff() 
			+ "|"+studyORIndicator+"|"+plPointSize+"|"+plPointSize1;
		}
		
		
		
		return strTemplate;
	}

	/**
	 * Parses a record written by saveConfigurationString; later fields are optional and fall back
	 * to defaults, and in study mode the object then registers a new plotter and loads any records
	 * that follow it.
	 */
	public void loadTemplateObject(String strTemplate,TGraph objGraphWindow) {
		this.m_objMainFrameClass = objGraphWindow;
		StringTokenizer objTokens = null;
		String backValue = "";
		String forwardValue = "";
		StringTokenizer st = null;
		if(m_nStudyORIndicator == 1){
			// In study mode the text is split on '#': the part before the first '#' is kept as
			// forwardValue, the next part is this ADX record, and any further parts are loaded
			// after setup.
			st = new StringTokenizer(strTemplate, "#");
			forwardValue = st.nextToken();
			backValue = st.nextToken();
			objTokens = new StringTokenizer(backValue,
					"|");
			objTokens.nextToken(); //this is for removing class Name ADX
		}else{
			objTokens = new StringTokenizer(strTemplate,
					"|");
			// In indicator mode the whole text is split on '|' and the first two tokens are
			// skipped; the same tokenizer serves as st.
			forwardValue = objTokens.nextToken();
			objTokens.nextToken();
			st = objTokens;
			// Indicator mode may start from the no-argument constructor, so the chart generator is
			// created here.
			m_objChartGenerator = new ChartGenerator(this.m_objMainFrameClass);
		}
		
		// Period, width and both dash values are required; a missing or non-numeric token throws.
		m_nADXPeriod = Integer.parseInt(objTokens.nextToken());
		
		m_nLineWidth = Float.parseFloat(objTokens.nextToken());
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(objTokens.nextToken());
		m_objDashPattern[1] = Float.parseFloat(objTokens.nextToken());
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		String objUpTrendColorStr = objTokens.nextToken();
		String objDownTrendColorStr = objTokens.nextToken();
		
		// Chart type defaults to 1 and plotter height to -1 when absent.
		if (objTokens.hasMoreTokens()) {
			m_nChartTemplateType = Integer.parseInt(objTokens
					.nextToken());
		}else{
			m_nChartTemplateType=1;
		}
		float nPlotterHeight =-1;
        if (objTokens.hasMoreTokens()){
        	nPlotterHeight =  Float.parseFloat(objTokens.nextToken());
        }
		
        	
		 m_objUpTrendColor = GeneralMethods.getColorFromString(objUpTrendColorStr);
		m_objDownTrendColor = GeneralMethods
				.getColorFromString(objDownTrendColorStr);
		
		// A fresh ADXR companion takes the settings that follow; missing dash entries stay 0.
		m_objADXR=new ADXR(this);
		if (objTokens.hasMoreTokens()){
	        m_objADXR.m_nLineWidth=Float.parseFloat(objTokens.nextToken());
	        }
		
		m_objADXR.m_objDashPattern = new float[2];
			if (objTokens.hasMoreTokens()){
				m_objADXR.m_objDashPattern[0] = Float.parseFloat(objTokens.nextToken());
			}	
			if (objTokens.hasMoreTokens()){
					m_objADXR.m_objDashPattern[1] = Float.parseFloat(objTokens.nextToken());
			}	
			m_objADXR.m_objLineStyle = new BasicStroke(m_objADXR.m_nLineWidth, BasicStroke.CAP_SQUARE,
						BasicStroke.JOIN_MITER, 10.0f, m_objADXR.m_objDashPattern, 0.0f);
			
			// If ADXR colours are absent, the ADX colour strings read above are reused.
			if (objTokens.hasMoreTokens()){
				objUpTrendColorStr = objTokens.nextToken();
			}	
			if (objTokens.hasMoreTokens()){
				objDownTrendColorStr = objTokens.nextToken();
			}	
			
			m_objADXR.m_objUpTrendColor = GeneralMethods.getColorFromString(objUpTrendColorStr);
			m_objADXR.m_objDownTrendColor = GeneralMethods.getColorFromString(objDownTrendColorStr);
			
			if (objTokens.hasMoreTokens()){
				m_objADXR.m_nChartTemplateType = Integer.parseInt(objTokens
						.nextToken());
			}else{
				m_objADXR.m_nChartTemplateType=1;
			}
			if(objTokens.hasMoreTokens())
				m_nPrevChartTemplateType = Integer.parseInt(objTokens
				.nextToken());
			if(objTokens.hasMoreTokens())
				m_objADXR.m_nPrevChartTemplateType = Integer.parseInt(objTokens
				.nextToken());
			String indiVisible=""; 
			if(objTokens.hasMoreTokens())
				indiVisible=objTokens.nextToken();
			
			if (objTokens.hasMoreTokens())
				m_nStudyORIndicator = Integer.parseInt(objTokens
				.nextToken());
			
			// Both point sizes are read as a pair, so a record with only one of them throws.
			if(objTokens.hasMoreTokens()){
				m_nPointChartSize = Integer.parseInt(objTokens.nextToken());
				m_objADXR.m_nPointChartSize=Integer.parseInt(objTokens.nextToken());
			}
			// For the indicator, the previous chart type follows the current one unless the
			// current type is 7 and a previous type was stored.
			if(m_nStudyORIndicator == 0){
				if(m_nChartTemplateType != 7 || m_nPrevChartTemplateType == 0)
					m_nPrevChartTemplateType = m_nChartTemplateType;
				
				if(m_objADXR.m_nChartTemplateType != 7 || m_objADXR.m_nPrevChartTemplateType == 0)
					m_objADXR.m_nPrevChartTemplateType = m_objADXR.m_nChartTemplateType;
			}
			
			
    m_nADXType = 1; 
	// The study registers itself with the main frame, gets a plotter at the saved height, becomes
	// its config target and creates its ADXR support before the following records are loaded into
	// that plotter.
	if(m_nStudyORIndicator == 1){
	
		Plotter objPlotter;
		
		createPopUpMenu();
		ADX objADXClone=this;
		m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(objADXClone);
		m_objMainFrameClass.addPlotter(objADXClone,nPlotterHeight);
		objPlotter=m_objMainFrameClass.m_objNewPlotterVector.lastElement();
    	setStudiesUsed(objPlotter,objADXClone);
    	objPlotter.setConfigFrame(objADXClone);
    	
       	objPlotter.setIndicatorMaxMin(this);
    	
		createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
		objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(indiVisible));
		
		  // Each remaining '#' part is a record whose first '|' field is a type; type 3 is a tool
		  // and anything else an indicator, both created by name in package Chart.
		  while(st.hasMoreTokens()){
			   String strClassForTokens=st.nextToken();
			   StringTokenizer objTokensTemp=new StringTokenizer(strClassForTokens, "|");
			   int nTypetemp = Integer.parseInt(objTokensTemp.nextToken());
			   // Tools are only loaded when forwardValue is "true"; failures are printed and that
			   // record is skipped.
			   if(nTypetemp==3){
				   if (forwardValue.equals("true")) {
				       String strClassName = objTokensTemp.nextToken();
				       try{
				    	  
				       Tools objTools = (Tools)Class.forName("Chart." + strClassName).newInstance();//create Object
				       objTools.loadTemplateObject(strClassForTokens,m_objMainFrameClass);
				       objPlotter.m_objToolsTickListVector.addElement(objTools);
				       } catch (Exception ex) {
				           ex.printStackTrace();
				       }
				   }
				   }else{
				   String strClassName = objTokensTemp.nextToken();
				        try{
				            Indicator objIndicator = (Indicator)Class.forName("Chart." + strClassName).newInstance();
				            objIndicator.loadTemplateObject(strClassForTokens,m_objMainFrameClass);
				            objPlotter.m_objIndicatorConfigListVector.add(objIndicator);

				            GeneralConfigFrameInterface objGeneralConfigFrameInterface = (GeneralConfigFrameInterface)objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size() - 1);
				            String strIndicatorConfigKey = objGeneralConfigFrameInterface.getIndicatorClassName();
				            GeneralConfigFrameClass objGeneralConfigFrameClass=new GeneralConfigFrameClass();
				            objGeneralConfigFrameClass.m_objIndicator=objGeneralConfigFrameInterface;
				            objGeneralConfigFrameClass.m_objPlotter=objPlotter;
				            objGeneralConfigFrameClass.m_objIndicatorConfigListVector=(Vector)objPlotter.m_objIndicatorConfigListVector.clone();
				            
				            objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strIndicatorConfigKey,objGeneralConfigFrameClass);
				            
					        if(objGeneralConfigFrameInterface instanceof Indicator){
				                ((Indicator)objGeneralConfigFrameInterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
				            }

				        } catch (Exception ex) {
				            ex.printStackTrace();
				        }
				    }
			  } 

	

		// Applies the loaded stroke and restarts the plotter.
		setIndicatorStroke(objPlotter);
	}
	}

	/**
	 * Stores the plotter that later calls draw into and configure.
	 */
	public void setGeneralConfigPanel(Plotter objPlotter) {
		this.m_objPlotter = objPlotter;
	}

	/**
	 * Keeps the caller's dash array as the current pattern and repaints at once.
	 */
	public void setWidthAndStyle(float nWidth, float[] objDashArray) {

		this.m_nLineWidth = nWidth;
		this.m_objDashPattern = objDashArray;
		this.m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER, 10.0f, objDashArray, 0.0f);
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();
	}

	public float getWidth() {
		return m_nLineWidth;
	}

	public float[] getDashPattern() {
		return m_objDashPattern;
	}

	/**
	 * The study is named "ADX"; the indicator carries its period, as "ADX[14]".
	 */
	public String getIndicatorClassName() {
		if(m_nStudyORIndicator == 1){
		return "ADX";
		}else{
			return "ADX"+"["+ String.valueOf(m_nADXPeriod)+"]";
			
		}
	}

	/**
	 * Only the first parameter is used, as the new period; the type argument is ignored.
	 */
	public void setPeriod(float[] nParams, int Type) {

		if(m_nStudyORIndicator == 1){
		
			m_nADXPeriod = (int) nParams[0];
			// The study flags every indicator in the plotter to recompute, then recomputes its own
			// ADX over the main frame's bars and hands the result to the plotter.
			for(int i=0; i< m_objPlotter.m_objIndicatorConfigListVector.size(); i++){
				m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
			}
	    	Vector<Tick> m_objDataVector=new Vector<Tick>();
			m_bSaveVector =true;
			/** Calling computeCoordinates function. */
			Vector objXYData = computeCoordinates(m_objMainFrameClass.m_objData,
					m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0,
					m_objMainFrameClass.m_objData.size(), m_nADXPeriod, m_objPlotter.m_nPx,
					m_objPlotter.m_nPy);
			m_objPlotter.getDataToPlot(objXYData);
			m_objPlotter.start();
		}else{
			// The indicator only forces a recompute; the plotter's max/min update and restart
			// drive it.
			m_nADXPeriod = (int) nParams[0];
			m_bSaveVector =true;
			m_objPlotter.setIndicatorMaxMin(this);
			m_objPlotter.start();
		}
		
	}

	/**
	 * Only the first two entries are read, as the up and down colours; the array needs at least
	 * two.
	 */
	public void setColor(Color[] objColors, int Type) {
		{
			m_objUpTrendColor = objColors[0];
			m_objDownTrendColor = objColors[1];
		}
		m_objPlotter.start();
	}

	/**
	 * Indicator mode reports 0 here, while getChartTemplateType returns the stored type in both
	 * modes.
	 */
	public int getChartType() {
		if(m_nStudyORIndicator == 1){	
		return m_nChartTemplateType;
		}
		return 0;
	}
	
	public int getYAxisData() {	
		if(m_nStudyORIndicator == 1){	
			return m_nYAxisData;
			}return 0;
	}
	
	/**
	 * Builds the config-panel description as '#|'-separated sections: a style part from
	 * GeneralMethods, a period entry with the current period, 1, Integer.MAX_VALUE and the width
	 * and dash values, and a chart-type list with its selected index.
	 */
	public String getComponentsList() {
		String m_str = "";
		int nType=GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String chartTypeArray = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		// The default flag is reloaded from the properties file so the panel shows the saved
		// choice.
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(
				"ADX_SetDefault", String.valueOf(false)));

		String strIndicatorsList="";
		for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
			strIndicatorsList += m_objMainFrameClass.m_objPriceIndicatorHash
					.get(String.valueOf(i)) + "~";
		}
		
		String nStyle=GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);
		m_str= nStyle 	
				+ "#|"
				+ String.valueOf(5001)
				+ "|"
				// period
				+ m_objMainFrameClass
						.getStringToCorrespondingKey("Period")
				+ "#|"
				+ String.valueOf(5003)
				+ "|"
				+ 1
				+ "|"
				+ "0"
				+ "|"
				+ String.valueOf(m_nADXPeriod)
				+ "|"
				+ "1"
				+ "|"
				+ Integer.MAX_VALUE
				+ "|"
				+ String.valueOf(m_nLineWidth)
				+ "|"
				+ String.valueOf(m_objDashPattern[0])
				+ "|"
				+ String.valueOf(m_objDashPattern[1])
				+ "#|"
				+ String.valueOf(5001)
				+ "|"
				+ m_objMainFrameClass
						.getStringToCorrespondingKey("ChartType")
				+ "#|"
				+ String.valueOf(5004)
				+ "|"
				+ "0"
				+ "|"
				+ "0"
				+ "|"
				+ chartTypeArray + "|" + String.valueOf(nType);
		
		// Only the study adds a section listing the price indicators that can be applied to its
		// plotter.
		if(m_nStudyORIndicator == 1){
			m_str= m_str
			+ "#|"
			+ String.valueOf(5001)
			+ "|"
			+ m_objMainFrameClass
					.getStringToCorrespondingKey("ApplyIndicators")
			+ "#|"
			+ String.valueOf(5004)
			+ "|"
			+ "3"
			+ "|"
			+ "1" + "|" + strIndicatorsList + "|"
			+ String.valueOf(0);	
			}

		return m_str;

	}

	/**
	 * The study removes its whole plotter; the indicator removes itself and its ADXR support from
	 * the plotter, clears the data table and recomputes the plotter's range.
	 */
	public void deleteIndicator(){
		if(m_nStudyORIndicator == 1){
		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
		}else{
			m_objPlotter.setCheckRepaint(1);
			m_objMainFrameClass.m_objDisplayTable.removeAllRows();
			m_objPlotter.m_objIndicatorConfigListVector.remove(this);
			m_objPlotter.m_objSupportIndicatorsVector.remove(m_objADXR);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objADXR.toString(),false,m_objADXR);
            m_objMainFrameClass.tableDispose();
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.repaint();
		}
		
	}

	// implementing GeneralConfigFrameInterface

	public Color[] getIndicatorsColor() {
			// Returns the shared m_objColor array, so callers see later changes to it.
			m_objColor[0] = m_objUpTrendColor;
			m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}
	
	
	/**
	 * Only the indicator keeps the name; getCount parses a numeric suffix from it.
	 */
	public void setIndicatorName(String strIndicatorName) {
		if(m_nStudyORIndicator == 0)
		this.m_strIndicatorName = strIndicatorName;
	}
	
	
	/**
	 * Adds the given config target to the plotter's study list.
	 */
	public void setStudiesUsed(Plotter objPlotter,GeneralConfigFrameInterface objGeneralConfigFrameInterface){
		objPlotter.m_objNewPlotterIndicatorConfigListVector.add(objGeneralConfigFrameInterface);
	}
	
	
	/**
	 * Study mode only: adds a horizontal line at value 0 to the plotter and registers its config
	 * under "HorizontalLine".
	 */
	public void createHorizontalLine(){
		if(m_nStudyORIndicator == 1){

		    HorizontalLine objSupportLines = new HorizontalLine(m_objMainFrameClass);
		    objSupportLines.setHorizontalLinePriceValue(0);
		    m_objPlotter.m_objIndicatorConfigListVector.addElement(objSupportLines);

		    GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
            objGeneralConfigFrameClass.m_objIndicator = objSupportLines;
            objGeneralConfigFrameClass.m_objPlotter = m_objPlotter;
            objGeneralConfigFrameClass.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
            m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("HorizontalLine", objGeneralConfigFrameClass);
	
	}
	}
	
    
         /*** implementing StudyOrIndicator ********/
            public Vector getIndicatorVector() {
              // Returns the live ADX vector, not a copy.
              return m_objADXVector;
	}
	
    
          /*** implementing StudyOrIndicator ********/
            public Vector getNewPlotterIndicatorVector() {
                return m_objADXVector;
  	}
          
          /**
           * Lets the plotter replace the indicator range directly; the next compute can widen it
           * again.
           */
          public void setIndicatorMaxMinValue(float nMin, float nMax){
        	  m_nADXMax = nMax;
        	  m_nADXMin = nMin;
          }
          
          public float getIndicatorMax(){
        	  return m_nADXMax;
          }
          
          public float getIndicatorMin(){
        	  return m_nADXMin;
          }
          
          /**
           * A colour equal to the chart background is swapped for the contrast colour so the line
           * stays visible.
           */
          public Color checkForBestVisibleColor(Color objIndicatorColor) {

        		Color objTickColor = objIndicatorColor;        		
      			if (objTickColor.equals(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor)) {
  					objTickColor = m_objMainFrameClass.m_objChartSetting.m_objContrastColor;
  				}
      			
        		return objTickColor;
        	
        	}
          
          /**
           * Returns whichever of ADX or ADXR at nIndex-1 lies closer to nPrice, ties going to ADX;
           * price 30 with ADX 25 and ADXR 32 gives 32.
           */
          public float getNearestLocation(int nIndex, float nPrice){
          	float nMinDistance, nAdxDiff, nAdxRDiff;
          	nAdxDiff = m_objADXVector.get(nIndex-1)[0] - nPrice;
          	nAdxRDiff = m_objADXRVector.get(nIndex-1)[0] - nPrice;
          	
          	if(Math.min(Math.abs(nAdxDiff), Math.abs(nAdxRDiff)) == Math.abs(nAdxDiff))
          		nMinDistance = nPrice + nAdxDiff;
          	else
          		nMinDistance = nPrice + nAdxRDiff;
          	
  			return nMinDistance;
  		}

          public void setMethodType(int nValue,int flag) {
        	if(flag == 9){
        		// A value of 3 gives a point size of 8.
        		m_nPointChartSize=nValue+nValue+2;
        		m_objPlotter.start();
        	}else if(m_nStudyORIndicator == 1){

            	if (flag == 0) {
            		m_nChartTemplateType = GeneralMethods.setChartType(nValue);
            		GeneralMethods.setConfigFrame(m_objMainFrameClass, this.getIndicatorClassName(), this.getIndicatorClassName(),
                                m_objPlotter, this);
            		m_objPlotter.setNewPlotterMinMax();
            		m_objPlotter.start();
            	}else if(flag == 1){

            		// Flag 1 adds the price indicator at position nValue of the frame's list to
            		// this plotter; 0 means no selection and does nothing.
            		if(nValue == 0)
            			return;
            		m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nValue))), m_objPlotter);

            	}

            	
            	}else{
            		// For the indicator, flag 0 sets both current and previous chart type; flag 1
            		// forces a full recompute through the plotter.
            		if (flag == 0) {
            			m_nChartTemplateType = GeneralMethods.setChartType(nValue);
                		m_nPrevChartTemplateType = m_nChartTemplateType;
                		GeneralMethods.setConfigFrame(m_objMainFrameClass, this.getIndicatorClassName(), ((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(),
                                m_objPlotter, this);
                		m_objPlotter.setNewPlotterMinMax();
                		m_objPlotter.start();
                	}else if(flag == 1){
                		m_bSaveVector =true;
                		m_objPlotter.setIndicatorMaxMin(this);
                		m_objPlotter.start();
                	}
            		
            	}
          }
          
          /**
           * Only the indicator reacts; the study's recompute is driven by setPeriod instead.
           */
          public void setComputeFlag(boolean flag){
        	  if(m_nStudyORIndicator == 0){
        		  m_bSaveVector=flag;        	  
        	  }
          }
         /*SupportIndicator*/
          public String[] getOperandNamesList() {
        	  // The two operands are the ADX line and ADXR, named to match the current mode.
        	  if(m_nStudyORIndicator == 1){
      			return new String[] { toString(), "ADXR" };
        	  }
  			return new String[] { toString(), "ADXR[I]" };
		}
          
          /**
           * Operand 0 reads ADX and operand 1 reads ADXR in getValue.
           */
          public int[] getOperandDataIndexsList() {
        	  // 0 is the operand number
  			return new int[] { 0, 1 };
		}
          
          /**
           * Data index 0 reads ADX and 1 reads ADXR, whose rows hold one value; any other index or
           * an out-of-range bar yields the placeholder value.
           */
          public float getValue(int nIndex, int nDataIndex) {

  			if (nIndex >= 0 && nIndex <= m_objADXVector.size()-1
  					&& nDataIndex == 0) {
  				return m_objADXVector.elementAt(nIndex)[nDataIndex];
  			} else if (nIndex >= 0  && nIndex <= m_objADXRVector.size()-1 
  					&& nDataIndex == 1) {
  				return ((float[]) m_objADXRVector
  						.elementAt(nIndex))[nDataIndex - 1];
  			}

  			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
  		}
          
          public int getCount() {
        	  // The indicator's count is the number after "ADX[I]" in its name, so "ADX[I]3" gives
        	  // 3 and a bare "ADX[I]" gives 0; the study always reports 0.
        	  if(m_nStudyORIndicator == 1){
        		  return 0;
        	  }
  			/*
  			 * If the values are equal then the indicator is ADX else it is
  			 * ADX[Value]
  			 */
  			if (toString().equalsIgnoreCase(m_strIndicatorName))
  				return 0;
  			else
  				return Integer.valueOf(m_strIndicatorName.substring(toString().length(), 
  						m_strIndicatorName.length()));
  		}
          
          /**
           * The study reports "ADX"; the indicator reports the name set through setIndicatorName.
           */
          public String getIndicatorName() {
        	  if(m_nStudyORIndicator == 1){
        		  return toString();
        	  }
  			return m_strIndicatorName;
  		}
          
          /**
           * Same as getValue but offset by nStartIndex, so nIndex counts from the first visible
           * bar.
           */
          public float getValue(int nIndex, int nDataIndex, int nStartIndex,
  				int nVisibleCount) {

  			if(nIndex >= 0 && nStartIndex+nIndex <= m_objADXVector.size()-1
  					&&  nDataIndex == 0) {
  				return m_objADXVector.get(nStartIndex+nIndex)[nDataIndex];
  			}else if (nIndex >= 0 && nStartIndex+nIndex <= m_objADXRVector.size()-1
  					&& nDataIndex == 1) {
  				return m_objADXRVector.get(nStartIndex+nIndex)[nDataIndex -1];
  			}
  			
  			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
  		}
          
          /**
           * Registers the ADXR companion with the plotter's config frame under an empty key; the
           * indicator lists it in m_objSupportIndicatorsVector and the study in
           * m_objSupportIndicatorsVector2.
           */
          public void createSupportIndicators(GeneralizeConfigFrame objGenericConfFrame){
        	  GeneralConfigFrameClass objGCfc = new GeneralConfigFrameClass();
        	  objGCfc.m_objIndicator = m_objADXR;
        	  objGCfc.m_objPlotter = m_objPlotter;       	  
    		      	  if(m_nStudyORIndicator == 0){
    		      	  m_objPlotter.m_objSupportIndicatorsVector.add(m_objADXR);
    		      	  }else{
    		      		m_objPlotter.m_objSupportIndicatorsVector2.add(m_objADXR);  
    		      	  }
    		      	  
                  objGCfc.m_objIndicatorConfigListVector = (Vector) m_objPlotter.m_objIndicatorConfigListVector.clone();
  	              objGenericConfFrame.setGeneralizeConfigFrame("", objGCfc);
	}
          
	public GeneralConfigFrameInterface getMainIndicator() {
			return this;
		}
	
	/**
	 * Each vector is cleared in place, so holders of the same Vector see it empty too.
	 */
	public void clearAllVector(){
		if(m_objADXRVector != null)
			m_objADXRVector.clear();
		if(m_objADXVector != null)
			m_objADXVector.clear();
		if(m_objDMVector != null )
			m_objDMVector.clear();
		if(m_objDXVector != null)
			m_objDXVector.clear();		
	}
	
	/**
	 * Wraps the period in a one-element array.
	 */
	public float[] getPeriodArray() {
		float[] nPeriodArray = new float[1];
		nPeriodArray[0] = m_nADXPeriod;
		return nPeriodArray;
	}
	
	/**
	 * Only tab index 100 acts: it stores the default flag and writes both the ADXR and ADX
	 * settings to the properties under those prefixes, with names like the keys the constructor
	 * reads.
	 */
	public void setCheckFlag(boolean flag,int nTabIndex) {
		if(nTabIndex == 100){
		m_bDefaultValues = flag;
		String strPropeties[] = new String[]{"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Period",
  	              			"Indicator Type","Chart Type","SetDefault","Point Size"};
	    Object objValues[]=new Object[]{m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nADXPeriod,
	    		m_nADXType,m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize};
	    String strPropeties2[] = new String[]{"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Chart Type","SetDefault","Point Size"};
	    Object objValues2[]=new Object[]{m_objADXR.m_objUpTrendColor,m_objADXR.m_objDownTrendColor,m_objADXR.m_nLineWidth,m_objADXR.m_objDashPattern[0],m_objADXR.m_objDashPattern[1],
	    		m_objADXR.m_nChartTemplateType,m_objADXR.m_bDefaultValues,m_objADXR.m_nPointChartSize};
		GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strPropeties2, objValues2,"ADXR");
		GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strPropeties, objValues,"ADX");
		}
	}
	/**
	 * The tab type is ignored; the same flag serves every tab.
	 */
	public boolean getCheckFlag(int nTabType) {
		return m_bDefaultValues;
	}

	public int getChartTemplateType() {
		return m_nChartTemplateType;
	}
	
	public void setPreviousChartTemplateType(int nType){
		this.m_nPrevChartTemplateType = nType; 
	}

	/**
	 * Returns the current type unless it is 7, in which case the stored previous type is returned.
	 */
	public int getPreviousChartTemplateType() {
		if(m_nChartTemplateType != 7)
			return m_nChartTemplateType;
		
		return m_nPrevChartTemplateType;
	}
	
	public int getStudyOrIndicatorType(){
		return m_nStudyORIndicator;
	}
	
	/**
	 * Maps the study to 1 and the indicator to 3.
	 */
	public int getActualTypeOfStudyOrIndicator(){ 
		if(m_nStudyORIndicator == 1)
		return 1;
		else
			return 3;
	}
	
	/**
	 * Holds the ADXR vector only when it has values, otherwise the returned container is empty.
	 */
	public Vector getSupportVector(){
		m_objSupportVector.clear();
		if(m_objADXRVector.size() > 0 && m_objADXRVector != null)
			m_objSupportVector.add(m_objADXRVector);
		return m_objSupportVector;
	}
	public float getValueForPivotpointIntraDay(int nMarketCurrentDay, int nIndex){
		return 0;
	}
	
	/**
	 * Joins the frame's price indicators in index order, each followed by "~", the same list
	 * getComponentsList offers the study.
	 */
	public String getIndicatorString() {
		String strIndicatorsList="";
		for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash
				.size(); i++) {

			strIndicatorsList += m_objMainFrameClass.m_objPriceIndicatorHash
					.get(String.valueOf(i)) + "~";

		}
		return strIndicatorsList;
	}
}
