/*
 * Computes a two-line indicator from bar data. For each bar it takes VM+ as |high minus previous
 * low|, VM- as |low minus previous high| and a true range. Each of these is summed over the last
 * m_nVortexPeriod bars, and m_objVortexVector stores {VM+ sum / range sum, VM- sum / range sum}
 * per bar. computeCoordinates rebuilds everything from Tick objects or from another indicator's
 * float[] rows, while computeLastTick redoes only the newest bar and falls back to the full
 * rebuild when the cache is empty or too short. draw hands the cache to ChartGenerator twice, once
 * in this object's style and once in the style of the VortexMinus companion, and getValue, valueAt
 * and getArray read the same cache. m_nStudyORIndicator switches between running on its own
 * plotter (1) and being applied onto another plotter's data (0), and many methods need
 * m_objPlotter, which showPopMenu or setGeneralConfigPanel sets.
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
 * Holds one plotter's indicator state: the four index-aligned caches, the first line's style, and
 * a VortexMinus companion that carries the second line's stroke, colors, chart type and point
 * size.
 */
class Vortex implements Indicator, ActionListener, GeneralConfigFrameInterface, StudyOrIndicator, SupportIndiacator
{

	/**
	 * Colors for the first line; loadTemplateObject also reuses their strings for the second line
	 * when a template lacks its own.
	 */
	private Color m_objUpTrendColor;
	private Color m_objDownTrendColor;
	/**
	 * m_objLineStyle is always rebuilt from this width and the dash pattern together, in the
	 * constructor, loadTemplateObject, setIndicatorStroke and setWidthAndStyle.
	 */
	private float m_nLineWidth;
	private BasicStroke m_objLineStyle;
	private float[] m_objDashPattern;

	/**
	 * Host plotter, null until showPopMenu or setGeneralConfigPanel sets it; drawing, saving,
	 * deleting and most setters dereference it.
	 */
	private Plotter m_objPlotter;
	/**
	 * Window length, 14 when the property is missing; the Tick-based rebuild fills the first
	 * this-many result rows with placeholders.
	 */
	int m_nVortexPeriod;
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private ChartGenerator m_objChartGenerator;
	TGraph m_objMainFrameClass;
	/**
	 * When true, the next Tick-based computeCoordinates discards the caches and rebuilds; that
	 * method sets it back to false.
	 */
	boolean m_bSaveVector = true;
	/**
	 * Five slots, of which getIndicatorsColor fills only the first two.
	 */
	private Color[] m_objColor = new Color[5];

	private Vector m_objVortexVector = new Vector(0);  // holds {VI+, VI-} per tick
	/**
	 * Per-bar VM+, VM- and true range, each wrapped in a one-element float[], with zeros at index
	 * 0 because the first bar has no previous bar; computeLastTick reads them by the same index as
	 * m_objVortexVector, so all four must stay the same length.
	 */
	Vector m_objVMPlusVector = new Vector(0);
	Vector m_objVMMinusVector = new Vector(0);
	Vector m_objTrueRangeVector = new Vector(0);
	/**
	 * Scale bounds set through setIndicatorMaxMinValue and passed to ChartGenerator in the
	 * indicator-mode branches of draw.
	 */
	private float m_nVortexMax = 0;
	private float m_nVortexMin = 0;
	private int m_nChartTemplateType;
	public int m_nPrevChartTemplateType;
	private int m_nYAxisData;
	/**
	 * Supplies the stroke, colors, chart type and point size for the second line; it is built with
	 * a reference back to this object.
	 */
	public VortexMinus m_objVortexMinus;
	private boolean m_bDefaultValues;
	/**
	 * 1 when the indicator has its own plotter, 0 when it is applied to another plotter's
	 * indicator; naming, saving, deleting and several getters branch on it.
	 */
	int m_nStudyORIndicator = 1;
	/**
	 * Price-scale bounds that draw uses for the non-highlighted branch in indicator mode.
	 */
	private float m_nLTPMin;
	private float m_nLTPMax;
	/**
	 * Start index recorded by the last draw call; getArray adds it to its row index.
	 */
	int m_nNewStartIndex = 0;

	/**
	 * Point size for point charts; setMethodType derives it as 2*n+2.
	 */
	protected int m_nPointChartSize;
	/**
	 * Only set in indicator mode; getCount parses its numeric suffix.
	 */
	private String m_strIndicatorName = "";

	/**
	 * No-argument constructor for reflective creation with Class.newInstance, as
	 * loadTemplateObject does for child entries; only the mode is set, so loadTemplateObject has
	 * to run before any other use.
	 */
	public Vortex()
	{
		m_nStudyORIndicator = 0;
	}

	/**
	 * loadProperties runs first so the reads below see saved defaults; each setting falls back to
	 * a fixed value (period 14, width 0.7, dash 1 and 1, chart type 1, point size 0) when its key
	 * is missing.
	 */
	public Vortex(TGraph objMainFrameClass,Integer studyOrIndicator)
	{
		m_objMainFrameClass=objMainFrameClass;
		objMainFrameClass.loadProperties();
		m_nStudyORIndicator = studyOrIndicator;
		m_nYAxisData =1;


		// The companion is created with a reference to this object before the styles are read.
		m_objVortexMinus =new VortexMinus(this);
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);

		m_objUpTrendColor = GeneralMethods.getColorFromProperties(objMainFrameClass.m_objProperties,"Vortex_Uptrend Color",String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));

		m_objDownTrendColor = GeneralMethods.getColorFromProperties(objMainFrameClass.m_objProperties,"Vortex_Downtrend Color",String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));

		// Width and DashType
		m_objDashPattern  = new float[2];
		// With both entries at 1 the stroke draws one unit on and one unit off.
		m_objDashPattern[0]=Float.valueOf(objMainFrameClass.m_objProperties.getProperty("Vortex_Dash0",String.valueOf(1)));
		m_objDashPattern[1]=Float.valueOf(objMainFrameClass.m_objProperties.getProperty("Vortex_Dash1",String.valueOf(1)));

		m_nLineWidth = Float.valueOf(objMainFrameClass.m_objProperties.getProperty("Vortex_Width",String.valueOf(0.7f)));
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);


		m_nVortexPeriod = Integer.valueOf(objMainFrameClass.m_objProperties.getProperty("Vortex_Period",String.valueOf(14)));
		m_nChartTemplateType = Integer.valueOf(objMainFrameClass.m_objProperties.getProperty("Vortex_Chart Type",String.valueOf(1)));

		m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Vortex_Previous Chart Type",String.valueOf(1)));
		m_bDefaultValues=Boolean.valueOf(objMainFrameClass.m_objProperties.getProperty("Vortex_SetDefault",String.valueOf(false)));
		// Only study mode builds a popup menu at construction time.
		if(studyOrIndicator == 1)
		{
			createPopUpMenu();
		}

		m_nPointChartSize = Integer.valueOf(objMainFrameClass.m_objProperties.getProperty("Vortex_Point Size",String.valueOf(0)));
	}

	public void setChartTemplateType(int chartType) {
		m_nChartTemplateType = chartType;
	}

	/**
	 * Builds an AWT menu, or a Swing menu when the main frame's web flag is set, passing this
	 * object as the ActionListener; each call replaces the earlier menu object.
	 */
	private void createPopUpMenu() {
		if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
        {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("ConfigureVortex","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,null,"HideShowOnOff",this, m_objMainFrameClass);
        }
        else
        {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigureVortex","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,null,"HideShowOnOff",this, m_objMainFrameClass);
        }

	}

	/**
	 * Stored only for draw's indicator-mode scaling.
	 */
	public synchronized void setLTPMin(float min) {
		m_nLTPMin = min;
	}

	public synchronized void setLTPMax(float max) {
		m_nLTPMax = max;
	}

	/**
	 * Always 0; computeLastTick passes it on as the nType argument.
	 */
	public synchronized int getType() {
		return 0;
	}

	/**
	 * The "[I]" suffix marks indicator mode; getCount expects this exact text as the start of
	 * m_strIndicatorName.
	 */
	public synchronized String toString() {
		if(m_nStudyORIndicator == 1) {
			return "Vortex";
		}
		else {
			return "Vortex[I]";
		}
	}

	// This method computes only the last tick
	public synchronized void computeLastTick(Vector<Tick> vObject) {
		// With no bars, or fewer bars than the period (say 10 bars with period 14), the caches are
		// emptied and nothing is computed.
		if(vObject.isEmpty() || vObject == null) {
			clearAllVector();
			return;
		}

		if( m_nVortexPeriod > vObject.size() ) {
			clearAllVector(); // clear all vector
			return;
		}
		// i is the newest bar; the formulas below also read bar i-1.
		int i = vObject.size()-1;

		// Full rebuild when the cache is empty or there are at most period+1 bars; with period 14
		// a 15-bar series is rebuilt in full, and the incremental path runs only from 16 bars on.
		if(m_objVortexVector.isEmpty()  || m_objVortexVector == null || (vObject.size() - m_nVortexPeriod <= 1) ) {
			m_bSaveVector = true;
			computeCoordinates(vObject,0,0,0, vObject.size(), getPeriod(), 0,0);
			return;
		}

		int j;
        float nPlusSum = 0,nMinusSum = 0,nTrueRangeSum = 0,nVmPlus=0,nVmMinus=0,nRangetrue = 0;

        // Equal sizes mean the newest bar was updated rather than appended, so its cached entries
        // are dropped and recomputed. Otherwise one entry is appended, which lands at index i only
        // if the caches hold exactly i entries, so this path expects at most one new bar since the
        // last computation.
        if(vObject.size() == m_objVortexVector.size()) {
        	m_objVMPlusVector.remove(i);
			m_objVMMinusVector.remove(i);
			m_objTrueRangeVector.remove(i);
        	m_objVortexVector.remove(i);
        }

		// Example: previous bar high 10, low 8, LTP 9 and current high 11, low 9 give VM+ = |11-8|
		// = 3, VM- = |9-10| = 1 and true range = max(2, 0, 2) = 2.
		nVmPlus = Math.abs(vObject.elementAt(i).m_nHigh- vObject.elementAt(i-1).m_nLow);
		nVmMinus = Math.abs(vObject.elementAt(i).m_nLow- vObject.elementAt(i-1).m_nHigh);
		nRangetrue = Math.max(Math.abs(vObject.elementAt(i).m_nHigh - vObject.elementAt(i).m_nLow), Math.max(Math.abs(vObject.elementAt(i).m_nLow - vObject.elementAt(i-1).m_nLTP), Math.abs(vObject.elementAt(i).m_nHigh - vObject.elementAt(i-1).m_nLTP)));
		m_objVMPlusVector.add(new float[]{nVmPlus});
		m_objVMMinusVector.add(new float[]{nVmMinus});
		m_objTrueRangeVector.add(new float[]{nRangetrue});

		// Sums the newest m_nVortexPeriod cached values, indexes i down to i-period+1; since i is
		// at least period+1 here, the zero at index 0 never enters the window.
		for(j=i;j>(i-m_nVortexPeriod);j--) {
	        nPlusSum = nPlusSum + ((float[])m_objVMPlusVector.elementAt(j))[0];
	        nMinusSum = nMinusSum + ((float[])m_objVMMinusVector.elementAt(j))[0];
	        nTrueRangeSum = nTrueRangeSum + ((float[])m_objTrueRangeVector.elementAt(j))[0];
		}

        float nVplus = 0;
        float nVminus = 0;

        // A window with zero total range, such as a perfectly flat series, yields 0 for both lines
        // instead of dividing by zero.
        if(nTrueRangeSum == 0)
        	nVplus = nVminus = 0;
        else {
	        nVplus = nPlusSum / nTrueRangeSum;
	        nVminus = nMinusSum / nTrueRangeSum;
        }

        m_objVortexVector.add(new float[]{nVplus, nVminus});
}


	/**
	 * Same incremental step for float[] rows; columns 2 and 3 are used where the Tick version uses
	 * high and low, and the previous row's column 0 where it uses the previous LTP.
	 */
	public synchronized void computeLastTick(Vector<Tick> vObject, Vector vNewPlotter) {
		if(vNewPlotter.isEmpty() || vNewPlotter == null) {
			clearAllVector();
			return;
		}

		if( m_nVortexPeriod > vNewPlotter.size() ) {
			clearAllVector(); // clear all vector
			return;
		}

		// The fallback goes to the row-based computeCoordinates, which only rebuilds in indicator
		// mode and leaves the caches as they are in study mode.
		if(m_objVortexVector.isEmpty()  || m_objVortexVector == null || (vNewPlotter.size() - m_nVortexPeriod <= 1) ) {
			computeCoordinates(null,vNewPlotter,0,0,0, vNewPlotter.size(), getPeriod(), 0,0, getType(), null);
			return;
		}

		int i = vNewPlotter.size()-1;
		int j;
		float nPlusSum = 0,nMinusSum = 0,nTrueRangeSum = 0,nVmPlus=0,nVmMinus=0,nRangetrue = 0;
		
        // Same replace-or-append rule as the Tick version, here keyed on the cache length.
        if(vNewPlotter.size() == m_objVortexVector.size()) {
			m_objVMPlusVector.remove(m_objVortexVector.size()-1);
			m_objVMMinusVector.remove(m_objVortexVector.size()-1);
			m_objTrueRangeVector.remove(m_objVortexVector.size()-1);
			m_objVortexVector.remove(m_objVortexVector.size()-1);
		}
		nVmPlus = Math.abs(((float[])vNewPlotter.elementAt(i))[2] - ((float[])vNewPlotter.elementAt(i-1))[3]);
		nVmMinus = Math.abs(((float[])vNewPlotter.elementAt(i))[3] - ((float[])vNewPlotter.elementAt(i-1))[2]);
		nRangetrue = Math.max(Math.abs(((float[])vNewPlotter.elementAt(i))[2] - ((float[])vNewPlotter.elementAt(i))[3]), Math.max(Math.abs(((float[])vNewPlotter.elementAt(i))[3] - ((float[])vNewPlotter.elementAt(i-1))[0]), Math.abs(((float[])vNewPlotter.elementAt(i))[2] - ((float[])vNewPlotter.elementAt(i-1))[0])));
		m_objVMPlusVector.add(new float[]{nVmPlus});
		m_objVMMinusVector.add(new float[]{nVmMinus});
		m_objTrueRangeVector.add(new float[]{nRangetrue});

		for(j=i;j>(i-m_nVortexPeriod);j--) {
			nPlusSum = nPlusSum + ((float[])m_objVMPlusVector.elementAt(j))[0];
			nMinusSum = nMinusSum + ((float[])m_objVMMinusVector.elementAt(j))[0];
			nTrueRangeSum = nTrueRangeSum + ((float[])m_objTrueRangeVector.elementAt(j))[0];
		}

        float nVplus = 0;
        float nVminus = 0;

        if(nTrueRangeSum == 0)
        	nVplus = nVminus = 0;
        else {
	        nVplus = nPlusSum / nTrueRangeSum;
	        nVminus = nMinusSum / nTrueRangeSum;
        }

        m_objVortexVector.add(new float[]{nVplus, nVminus});
	}

	/**
	 * Full recompute from Tick data. The result has one {VI+, VI-} entry per tick. It only runs
	 * when m_bSaveVector is set or the cache is empty; otherwise the cached vector is returned
	 * unchanged. The width, height, start, end, px and py arguments are not used here.
	 */
	public synchronized Vector computeCoordinates(Vector<Tick> vObject,int nWidth,int nHeight,int nStartIndex,int nEndIndex, int nPeriod,float nPx,float nPy)
	{
		// Empty input replaces all four caches with new empty vectors and returns early, leaving
		// m_bSaveVector unchanged.
		if(0>= vObject.size()) {
			m_objVortexVector.clear();
			m_objVortexVector = null;
			m_objVortexVector = new Vector(0);
			
			m_objVMPlusVector.clear();
			m_objVMPlusVector = null;
			m_objVMPlusVector = new Vector(0);
			
			m_objVMMinusVector.clear();
			m_objVMMinusVector = null;
			m_objVMMinusVector = new Vector(0);
			
			m_objTrueRangeVector.clear();
			m_objTrueRangeVector = null;
			m_objTrueRangeVector = new Vector(0);
			
			return   m_objVortexVector;
		}
		if(m_bSaveVector || m_objVortexVector.isEmpty()  || m_objVortexVector == null ) {
			m_objVortexVector.clear();
			m_objVortexVector = null;
			// Initial capacity is 1.2 times the bar count and the growth step is 0.2 times it: 100
			// bars give room for 120 and then grow by 20. For 2 bars the step rounds to 0, and
			// Vector then doubles its capacity when full.
			m_objVortexVector = new Vector(Math.round((vObject.size()*1.2f)), Math.round(vObject.size()*0.2f));
			
			m_objVMPlusVector.clear();
			m_objVMPlusVector = null;
			m_objVMPlusVector = new Vector(Math.round((vObject.size()*1.2f)), Math.round(vObject.size()*0.2f));
			
			m_objVMMinusVector.clear();
			m_objVMMinusVector = null;
			m_objVMMinusVector = new Vector(Math.round((vObject.size()*1.2f)), Math.round(vObject.size()*0.2f));
			
			m_objTrueRangeVector.clear();
			m_objTrueRangeVector = null;
			m_objTrueRangeVector = new Vector(Math.round((vObject.size()*1.2f)), Math.round(vObject.size()*0.2f));

			int i;
			int j;
	        float nPlusSum = 0,nMinusSum = 0,nTrueRangeSum = 0,nVmPlus=0,nVmMinus=0,nRangetrue = 0;
	        
	        // First pass fills the three per-bar caches, with zeros at index 0 because that bar
	        // has no previous bar.
	        for(i = 0; i < vObject.size(); i++) {
	        	if( i == 0 ) {
	        		m_objVMPlusVector.add(new float[]{0});
	        		m_objVMMinusVector.add(new float[]{0});
	        		m_objTrueRangeVector.add(new float[]{0});
	        	}
	        	else {
					nVmPlus = Math.abs(vObject.elementAt(i).m_nHigh- vObject.elementAt(i-1).m_nLow);
					nVmMinus = Math.abs(vObject.elementAt(i).m_nLow- vObject.elementAt(i-1).m_nHigh);
					nRangetrue = Math.max(Math.abs(vObject.elementAt(i).m_nHigh - vObject.elementAt(i).m_nLow), Math.max(Math.abs(vObject.elementAt(i).m_nLow - vObject.elementAt(i-1).m_nLTP), Math.abs(vObject.elementAt(i).m_nHigh - vObject.elementAt(i-1).m_nLTP)));
	        		m_objVMPlusVector.add(new float[]{nVmPlus});
	        		m_objVMMinusVector.add(new float[]{nVmMinus});
	        		m_objTrueRangeVector.add(new float[]{nRangetrue});
	        	}
	        }
	       
	        // Placeholder rows hold INFOFEED_DEFAULT_Y_VALUE in both columns so that row indexes
	        // match bar indexes: 20 bars with period 14 give 14 placeholders and 6 computed rows.
	        for(i=0;i<nPeriod;i++) {
	        	m_objVortexVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
	        }
	        
	        for(i=nPeriod; i<vObject.size();i++) {
				nPlusSum = 0;
				nMinusSum = 0;
				nTrueRangeSum = 0;
				// Each window covers bars i-nPeriod+1 through i, so row 14 with period 14 sums
				// bars 1 to 14 and the zero at index 0 never counts.
				for(j=i;j>(i-nPeriod);j--) {
			        nPlusSum = nPlusSum + ((float[])m_objVMPlusVector.elementAt(j))[0];
			        nMinusSum = nMinusSum + ((float[])m_objVMMinusVector.elementAt(j))[0];
			        nTrueRangeSum = nTrueRangeSum + ((float[])m_objTrueRangeVector.elementAt(j))[0];
				}

		        float nVplus = 0;
		        float nVminus = 0;

		        if(nTrueRangeSum == 0)
		        	nVplus = nVminus = 0;
		        else {
			        nVplus = nPlusSum / nTrueRangeSum;
			        nVminus = nMinusSum / nTrueRangeSum;
		        }

		        m_objVortexVector.add(new float[]{nVplus, nVminus});
	        }
		}

		// Reset after every non-empty call, so later calls return the cache until setPeriod,
		// setComputeFlag, setMethodType or computeLastTick sets the flag again.
		m_bSaveVector=false;
		return   m_objVortexVector;
	}

	/**
	 * Rebuild for float[] rows from another indicator, using columns 2, 3 and 0 where the Tick
	 * version uses high, low and LTP. Only indicator mode computes; the Graphics, size, index,
	 * scale and type arguments are not read.
	 */
	public synchronized void computeCoordinates(Graphics g,Vector vObject,int nWidth,int nHeight,int nStartIndex,int nEndIndex, int nPeriod,float nPx,float nPy,int nType, Vector<Tick> vTickObject)
    {
		if(m_nStudyORIndicator == 0) {
			// Empty input only resets the caches; the check below then finds the cache empty and
			// rebuilds it with nothing to add.
			if(0>= vObject.size()) {
                m_objVortexVector.clear();
                m_objVortexVector = null;
                m_objVortexVector = new Vector(0);
                
                m_objVMPlusVector.clear();
    			m_objVMPlusVector = null;
    			m_objVMPlusVector = new Vector(0);
    			
    			m_objVMMinusVector.clear();
    			m_objVMMinusVector = null;
    			m_objVMMinusVector = new Vector(0);
    			
    			m_objTrueRangeVector.clear();
    			m_objTrueRangeVector = null;
    			m_objTrueRangeVector = new Vector(0);			
            }
			// Same three stages as the Tick version: the per-bar caches, then nPeriod placeholder
			// rows, then one ratio row per remaining bar.
			if(m_bSaveVector || m_objVortexVector.isEmpty() || m_objVortexVector == null) {
				m_objVortexVector.clear();
				m_objVortexVector = null;
				m_objVortexVector = new Vector(Math.round((vObject.size()*1.2f)), Math.round(vObject.size()*0.2f));
				
				m_objVMPlusVector.clear();
    			m_objVMPlusVector = null;
    			m_objVMPlusVector = new Vector(Math.round((vObject.size()*1.2f)), Math.round(vObject.size()*0.2f));
    			
    			m_objVMMinusVector.clear();
    			m_objVMMinusVector = null;
    			m_objVMMinusVector = new Vector(Math.round((vObject.size()*1.2f)), Math.round(vObject.size()*0.2f));
    			
    			m_objTrueRangeVector.clear();
    			m_objTrueRangeVector = null;
    			m_objTrueRangeVector = new Vector(Math.round((vObject.size()*1.2f)), Math.round(vObject.size()*0.2f));
    			
				int i;
                int j;
                float nPlusSum = 0,nMinusSum = 0,nTrueRangeSum = 0,nVmPlus=0,nVmMinus=0,nRangetrue = 0;
                for(i = 0; i < vObject.size(); i++) {
                	if( i == 0 ) {
                		m_objVMPlusVector.add(new float[]{0});
                		m_objVMMinusVector.add(new float[]{0});
                		m_objTrueRangeVector.add(new float[]{0});
	        		}
                	else {
        				nVmPlus = Math.abs(((float[])vObject.elementAt(i))[2] - ((float[])vObject.elementAt(i-1))[3]);
        				nVmMinus = Math.abs(((float[])vObject.elementAt(i))[3] - ((float[])vObject.elementAt(i-1))[2]);
        				nRangetrue = Math.max(Math.abs(((float[])vObject.elementAt(i))[2] - ((float[])vObject.elementAt(i))[3]), Math.max(Math.abs(((float[])vObject.elementAt(i))[3] - ((float[])vObject.elementAt(i-1))[0]), Math.abs(((float[])vObject.elementAt(i))[2] - ((float[])vObject.elementAt(i-1))[0])));
        				m_objVMPlusVector.add(new float[]{nVmPlus});
                		m_objVMMinusVector.add(new float[]{nVmMinus});
                		m_objTrueRangeVector.add(new float[]{nRangetrue});
	        		}
                }
                
                for(i=0;i<nPeriod;i++) {
	        		m_objVortexVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
	        	}
                
                for(i=nPeriod; i<vObject.size();i++) {
					nPlusSum = 0;
					nMinusSum = 0;
					nTrueRangeSum = 0;
					for(j=i;j>(i-nPeriod);j--) {
				        nPlusSum = nPlusSum + ((float[])m_objVMPlusVector.elementAt(j))[0];
				        nMinusSum = nMinusSum + ((float[])m_objVMMinusVector.elementAt(j))[0];
				        nTrueRangeSum = nTrueRangeSum + ((float[])m_objTrueRangeVector.elementAt(j))[0];
					}

			        float nVplus = 0;
			        float nVminus = 0;

			        if(nTrueRangeSum == 0)
			        	nVplus = nVminus = 0;
			        else {
				        nVplus = nPlusSum / nTrueRangeSum;
				        nVminus = nMinusSum / nTrueRangeSum;
			        }

			        m_objVortexVector.add(new float[]{nVplus, nVminus});
	        	}
			}
		}
    }

	/**
	 * Records nStartIndex for getArray, then draws through ChartGenerator. Each branch makes two
	 * generateChart calls that differ in the 0 or 1 argument and in whether this object's or
	 * m_objVortexMinus's chart type, stroke and point size are used.
	 */
	public synchronized void draw(Graphics g,Vector vObject,int nWidth,int nHeight,int nStartIndex,int nLastIndex, int nPeriod,float nPx,float nPy, int nHighlightFlag) {
		m_nNewStartIndex = nStartIndex ;
		// As a separate plotter the price data is drawn first, then the vortex lines. Otherwise
		// only the two lines are drawn, either in the delete-highlight color when nHighlightFlag is 0
		// or scaled by the LTP min and max.
		if(m_nStudyORIndicator == 1) {
			// Study mode and the highlight branch both scale by the plotter's global max and min.
			m_objChartGenerator.generateChart(g, vObject, nWidth, nHeight, nStartIndex,nLastIndex, nPx, nPy,  m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0,m_nChartTemplateType, m_nYAxisData,m_objPlotter,m_objUpTrendColor, m_objDownTrendColor , false, m_objLineStyle,  m_nPointChartSize);
			m_objChartGenerator.generateChart(g, m_objVortexVector, nWidth, nHeight, nStartIndex,nLastIndex, nPx, nPy,  m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,1,m_objVortexMinus.m_nChartTemplateType, m_nYAxisData,m_objPlotter,m_objVortexMinus.m_objUpTrendColor, m_objVortexMinus.m_objDownTrendColor , false, m_objVortexMinus.m_objLineStyle,  m_objVortexMinus.m_nPointChartSize);
		}
		else if(nHighlightFlag == 0) {
			// nHighlightFlag 0 paints both lines in the delete-highlight color while keeping each
			// line's own stroke; the first call takes its y-axis setting from the host plotter's
			// indicator, the second from m_nYAxisData.
			m_objChartGenerator.generateChart(g, m_objVortexVector, nWidth, nHeight, nStartIndex,nLastIndex, nPx, nPy,  m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0,m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(),m_objPlotter,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR , false, m_objLineStyle, true, m_nVortexMax, m_nVortexMin, 1, m_nPointChartSize);
			m_objChartGenerator.generateChart(g, m_objVortexVector, nWidth, nHeight, nStartIndex,nLastIndex, nPx, nPy,  m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,1,m_objVortexMinus.m_nChartTemplateType, m_nYAxisData,m_objPlotter,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR , false, m_objVortexMinus.m_objLineStyle, true, m_nVortexMax, m_nVortexMin, 1, m_objVortexMinus.m_nPointChartSize);
		}
		else {
			
			// This branch scales by m_nLTPMax and m_nLTPMin from setLTPMax and setLTPMin, together
			// with m_nVortexMax and m_nVortexMin.
			m_objChartGenerator.generateChart(g, m_objVortexVector, nWidth, nHeight, nStartIndex,nLastIndex, nPx, nPy,  m_nLTPMax,m_nLTPMin,0,m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(),m_objPlotter,m_objUpTrendColor,m_objDownTrendColor , false, m_objLineStyle, true, m_nVortexMax, m_nVortexMin, 1, m_nPointChartSize);
			
			m_objChartGenerator.generateChart(g, m_objVortexVector, nWidth, nHeight, nStartIndex,nLastIndex, nPx, nPy,  m_nLTPMax,m_nLTPMin,1,m_objVortexMinus.m_nChartTemplateType, m_nYAxisData,m_objPlotter,m_objVortexMinus.m_objUpTrendColor, m_objVortexMinus.m_objDownTrendColor, false, m_objVortexMinus.m_objLineStyle, true, m_nVortexMax, m_nVortexMin, 1, m_objVortexMinus.m_nPointChartSize);
		}
	}

	/**
	 * Rebuilds the menu on each call. An AWT PopupMenu has to be added to a component before show,
	 * so it is added to the plotter when it has no parent; the Swing menu is shown directly.
	 */
	public void showPopMenu(MouseEvent evt,Plotter objPlotter)
    {
        createPopUpMenu();
        if(null !=m_objPopupMenu)
        {
            if(null == m_objPopupMenu.getParent())
            {
                objPlotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(objPlotter,evt.getX(),evt.getY());
        }
        else
        {
            m_objJPopupMenu.show(objPlotter,evt.getX(),evt.getY());
        }
        // The plotter is stored only after the menu is shown; actionPerformed and the
        // configuration methods it reaches use this reference.
        m_objPlotter = objPlotter;
    }

    /**
     * Opens the configuration frame for "ConfigureVortex", then hands every command, that one
     * included, to GeneralMethods.setPopUpAction.
     */
    public void actionPerformed(ActionEvent event)
    {
        /*CREATING  CONFIG FRAME FOR INDICATOR*/
        if (event.getActionCommand().equals("ConfigureVortex"))
        {
            GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);
        }
        GeneralMethods.setPopUpAction("ConfigureVortex", m_objMainFrameClass, m_objPlotter, this, event);
    }

	@Override
	public synchronized int getPeriod() {
		return m_nVortexPeriod;
	}

	@Override
	public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
		// Study mode returns "name[period]:VI+  second name:VI-" in the plotter's number format,
		// or an empty string for an index out of range; indicator mode returns null.
		String strValue="";
		if(m_nStudyORIndicator == 1) {
			
			try {
				if (nIndex < 0 || nIndex > m_objVortexVector.size()-1) {
					return "";
				}
	
				// Reads at nStartIndex+nIndex, while the bounds check above only covers nIndex. A read past the
				// end is caught below, leaving whatever text was built so far.
				strValue = m_objMainFrameClass.getStringToCorrespondingKey(toString())+"[" + m_nVortexPeriod + "]"+":"+  (m_objPlotter.m_objNumberFormat.format((((float [])m_objVortexVector.get(nStartIndex+nIndex)) [0])));
				if (nIndex < 0 || nIndex > m_objVortexVector.size()-1) {
					return strValue;
				}
				strValue = strValue + "  " + m_objMainFrameClass.getStringToCorrespondingKey("VortexMinus") + ":" + (m_objPlotter.m_objNumberFormat.format((((float [])m_objVortexVector.get(nStartIndex+nIndex)) [1])));
			}
			catch (Exception e) {
				System.out.print("Error in VortexValueAt");
			}
			
		}
		else {
			return null;
		}
		return strValue;
	}

	@Override
	public String[] getArray(int i) {
		// Indicator mode only: returns {class name, formatted VI+} for row i plus the start index
		// from the last draw, so i 3 after a draw starting at 100 reads row 103. An index out of
		// range gives two nulls, and study mode returns null.
		String[] strArray=new String[2];
		if(m_nStudyORIndicator ==0) {
			if (i < 0 || i + m_nNewStartIndex > m_objVortexVector.size()-1) {
				return strArray;
			}
			strArray[0]=getIndicatorClassName();
			strArray[1]=m_objPlotter.m_objNumberFormat.format((((float [])m_objVortexVector.elementAt(i + m_nNewStartIndex)) [0]));
		}
		else {
			return null;
		}
		return strArray;
	}

	/**
	 * Rebuilds the stroke from the current width and dash values, then calls start on the given
	 * plotter.
	 */
	private void setIndicatorStroke(Plotter objPlotter) {
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);
		objPlotter.start();
	}

	/**
	 * Writes '|'-separated text: "@#|" in study mode or "#|1|" in indicator mode, then class name,
	 * period, width, both dash values, both colors, chart type and height share. The second line's
	 * style fields, both previous chart types, the hide/unhide flag, the mode and both point sizes
	 * follow; loadTemplateObject reads them in the same order.
	 */
	public String saveConfigurationString()
	{
		String strBuffer="";
		String m_nVortexPeriodString  =String.valueOf(m_nVortexPeriod);
		String m_nLineWidthString  =String.valueOf(m_nLineWidth);
		String m_nLineStyleString  =String.valueOf(m_nPointChartSize);
		String m_objDashPatternString0 =String.valueOf(m_objDashPattern[0]);
		String m_objDashPatternString1 =String.valueOf(m_objDashPattern[1]);
		String m_objUpTrendColorString  =GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String m_objDownTrendColorString  =GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String  m_nChartTemplateType = String.valueOf(this.m_nChartTemplateType);
		// Plot height as a percentage of the center panel, e.g. 150 of 600 pixels gives "25.0";
		// loadTemplateObject passes it to addPlotter as the range.
		String strRange = String.valueOf((float)m_objPlotter.getHeight()/(float)m_objMainFrameClass.m_objCenterPanel.getHeight() * 100);
		String m_nLineWidthStringMinus  =String.valueOf(m_objVortexMinus.m_nLineWidth);
		String m_objDashPatternString0Minus =String.valueOf(m_objVortexMinus.m_objDashPattern[0]);
		String m_objDashPatternString1Minus =String.valueOf(m_objVortexMinus.m_objDashPattern[1]);
		String m_objUpTrendColorStringMinus  =GeneralMethods.getStringFromColor(m_objVortexMinus.m_objUpTrendColor);
		String m_objDownTrendColorStringMinus  =GeneralMethods.getStringFromColor(m_objVortexMinus.m_objDownTrendColor);
		String  m_nChartTemplateTypeMinus = String.valueOf(m_objVortexMinus.m_nChartTemplateType);
		String strNewPlotter = String.valueOf(m_objPlotter.getHideUnhideIndicatorOnOff());
		String strStudyORIndicator =String.valueOf(m_nStudyORIndicator);

		if(m_nStudyORIndicator == 1) {
			strBuffer+="@#"+"|"+getClass().getName()+"|"+
				m_nVortexPeriodString+"|"+
				m_nLineWidthString+"|"+
				m_objDashPatternString0+"|"+
				m_objDashPatternString1+"|"+
				m_objUpTrendColorString+"|"+
				m_objDownTrendColorString+"|"+
				m_nChartTemplateType+"|"+
				strRange+"|"+
				m_nLineWidthStringMinus+"|"+
				m_objDashPatternString0Minus+"|"+
				m_objDashPatternString1Minus+"|"+
				m_objUpTrendColorStringMinus+"|"+
				m_objDownTrendColorStringMinus+"|"+
				m_objVortexMinus.m_nChartTemplateType+"|"+
				m_nPrevChartTemplateType+"|"+
				m_objVortexMinus.m_nPrevChartTemplateType+"|"+
				strNewPlotter+"|"+
				strStudyORIndicator+"|"+
				m_nPointChartSize+"|"+m_objVortexMinus.m_nPointChartSize;
		}
		else {
			strBuffer+="#|"+String.valueOf(1)+"|"+getClass().getName()+"|"+
				m_nVortexPeriodString+"|"+
				m_nLineWidthString+"|"+
				m_objDashPatternString0+"|"+
				m_objDashPatternString1+"|"+
				m_objUpTrendColorString+"|"+
				m_objDownTrendColorString+"|"+
				m_nChartTemplateType+"|"+
				strRange+"|"+
				m_nLineWidthStringMinus+"|"+
				m_objDashPatternString0Minus+"|"+
				m_objDashPatternString1Minus+"|"+
				m_objUpTrendColorStringMinus+"|"+
				m_objDownTrendColorStringMinus+"|"+
				m_objVortexMinus.m_nChartTemplateType+"|"+
				m_nPrevChartTemplateType+"|"+
				m_objVortexMinus.m_nPrevChartTemplateType+"|"+
				strNewPlotter+"|"+
				strStudyORIndicator+"|"+
				m_nPointChartSize+"|"+m_objVortexMinus.m_nPointChartSize;
		}
		return strBuffer;
	}

	/**
	 * Study mode splits the template on '#': the first part is kept as commonData, the second
	 * holds this indicator's fields with its leading class name skipped, and any further parts are
	 * child tools and indicators. Indicator mode splits on '|', keeps the first token and skips
	 * the second, and builds a ChartGenerator because the no-argument constructor leaves none.
	 */
	public void loadTemplateObject(String template, TGraph objMainFrameClass)
	{
		StringTokenizer stBuffer;

		m_objMainFrameClass = objMainFrameClass;
		String parentSettings=template;
		String childSettings="";
		String commonData = "";
		StringTokenizer stBuffer1;

		if(m_nStudyORIndicator == 1) {
			stBuffer = new StringTokenizer(parentSettings,"#");
			commonData = stBuffer.nextToken();
			childSettings = stBuffer.nextToken();
			stBuffer1 = new StringTokenizer(childSettings,"|");
			stBuffer1.nextToken();
		}
		else{
			stBuffer = new StringTokenizer(parentSettings,"|");
			commonData = stBuffer.nextToken();
			stBuffer.nextToken();
			stBuffer1 = stBuffer;
			m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		}
		// Period, width, both dash values and both colors are required, and a missing one throws
		// NoSuchElementException; every later field is optional.
		m_nVortexPeriod = Integer.parseInt(stBuffer1.nextToken());
		m_nLineWidth=Float.parseFloat(stBuffer1.nextToken());
		m_objDashPattern = new float[2];
		m_objDashPattern[0]=Float.parseFloat(stBuffer1.nextToken());
		m_objDashPattern[1]=Float.parseFloat(stBuffer1.nextToken());
		m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);
		String strUpColor=stBuffer1.nextToken();
		String strDownColor=stBuffer1.nextToken();
		// A missing chart type falls back to LINE_CHART, and a missing range stays -1.
		if(stBuffer1.hasMoreTokens()) {
			m_nChartTemplateType = Integer.parseInt(stBuffer1.nextToken());
		}
		else {
			m_nChartTemplateType = ChartConstants.LINE_CHART;
		}
		float range = -1;
		if(stBuffer1.hasMoreTokens()) { // range is optional
			range = Float.parseFloat(stBuffer1.nextToken());
		}
		m_objUpTrendColor = GeneralMethods.getColorFromString(strUpColor);
		m_objDownTrendColor = GeneralMethods.getColorFromString(strDownColor);
		// A new companion replaces any earlier one, so its fields are reset even when their tokens
		// are absent.
		m_objVortexMinus =new VortexMinus(this);
		if(stBuffer1.hasMoreTokens()) {
			m_objVortexMinus.m_nLineWidth=Float.parseFloat(stBuffer1.nextToken());
		}
		m_objVortexMinus.m_objDashPattern = new float[2];
		if(stBuffer1.hasMoreTokens()) {
			m_objVortexMinus.m_objDashPattern[0]=Float.parseFloat(stBuffer1.nextToken());
		}
		if(stBuffer1.hasMoreTokens()) {
			m_objVortexMinus.m_objDashPattern[1]=Float.parseFloat(stBuffer1.nextToken());
		}
		m_objVortexMinus.m_objLineStyle = new BasicStroke(m_objVortexMinus.m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objVortexMinus.m_objDashPattern,0.0f);
		// Without tokens of their own, the second line keeps the first line's color strings.
		if(stBuffer1.hasMoreTokens()) {
			strUpColor=stBuffer1.nextToken();
		}
		if(stBuffer1.hasMoreTokens()) {
			strDownColor=stBuffer1.nextToken();
		}
		m_objVortexMinus.m_objUpTrendColor = GeneralMethods.getColorFromString(strUpColor);
		m_objVortexMinus.m_objDownTrendColor = GeneralMethods.getColorFromString(strDownColor);
		if(stBuffer1.hasMoreTokens()) {
			m_objVortexMinus.m_nChartTemplateType = Integer.parseInt(stBuffer1.nextToken());
		}
		else {
			m_objVortexMinus.m_nChartTemplateType = ChartConstants.LINE_CHART;
		}
		if(stBuffer1.hasMoreTokens()) {
			m_nPrevChartTemplateType = Integer.parseInt(stBuffer1.nextToken());
		}
		if(stBuffer1.hasMoreTokens()) {
			m_objVortexMinus.m_nPrevChartTemplateType = Integer.parseInt(stBuffer1.nextToken());
		}
		String strNewPlotter = "";
		if(stBuffer1.hasMoreTokens()) {
			strNewPlotter = stBuffer1.nextToken();
		}
		if(stBuffer1.hasMoreTokens()) {
			m_nStudyORIndicator = Integer.parseInt(stBuffer1.nextToken());
		}
		// The two point sizes are read as a pair; a template that has only the first one throws.
		if(stBuffer1.hasMoreTokens())
		{
			m_nPointChartSize = Integer.parseInt(stBuffer1.nextToken());
			m_objVortexMinus.m_nPointChartSize= Integer.parseInt(stBuffer1.nextToken());
		}
		// In indicator mode the previous type follows the current one unless the line is
		// invisible, so an invisible line keeps its last visible type; a stored 0 is always
		// replaced.
		if(m_nStudyORIndicator == 0) {
			if(m_nChartTemplateType != ChartConstants.INVISIBLE_CHART || m_nPrevChartTemplateType == 0) {
				m_nPrevChartTemplateType = m_nChartTemplateType;
			}
			if(m_objVortexMinus.m_nChartTemplateType != ChartConstants.INVISIBLE_CHART || m_objVortexMinus.m_nPrevChartTemplateType == 0) {
				m_objVortexMinus.m_nPrevChartTemplateType = m_objVortexMinus.m_nChartTemplateType;
			}
		}
		
		// Study mode adds a plotter for this indicator and treats the last plotter in the main
		// frame's list as the one just added. The menu, config frame, scale, companion and
		// hide/unhide state are then set on that plotter.
		if(m_nStudyORIndicator ==1) {
			createPopUpMenu();
	        m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
			m_objMainFrameClass.addPlotter(this,range);
			Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
			setStudiesUsed(objPlotter,this);
	        objPlotter.setConfigFrame(this);
	        objPlotter.setIndicatorMaxMin(this);
	        createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
	        objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strNewPlotter));
	        // Each remaining '#' part starts with a status token: 3 marks a drawing tool, loaded
	        // only when commonData is "true", and anything else is an indicator. The next token is
	        // a class name resolved inside this package.
	        while(stBuffer.hasMoreTokens()) {
	        	String str = stBuffer.nextToken();
	        	StringTokenizer st = new StringTokenizer(str,"|");
	        	int status = Integer.parseInt(st.nextToken());
	        	if(status == 3) {
	        		if(commonData.equals("true")) {
	        			String strSelectedSearch = st.nextToken();
	        			Tools objTools=null;
	        			try
	        			{
	        				Class classType=Class.forName("Chart."+strSelectedSearch);
	        				objTools = (Tools)(classType.newInstance());
	        				objTools.loadTemplateObject(str,m_objMainFrameClass);
	        				objPlotter.m_objToolsTickListVector.addElement(objTools);
	        			}catch (Exception e) {e.printStackTrace();}
	        		}
	        	}
	        	else {
			        String strSelectedSearch = st.nextToken();
		        	Indicator objIndicator=null;
		        	// A failure in one part is printed and skipped, so the remaining parts still
		        	// load.
		        	try
			         {
				        Class classType=Class.forName("Chart."+strSelectedSearch);
				        objIndicator = (Indicator)(classType.newInstance());
				        objIndicator.loadTemplateObject(str,m_objMainFrameClass);
				       
				        // Each child gets a config frame under its class name that holds a copy of
				        // the plotter's indicator list as it stands now, so children loaded later
				        // are missing from earlier copies.
				        objPlotter.m_objIndicatorConfigListVector.add(objIndicator);
				        
				        GeneralConfigFrameInterface m_objGeneralConfig = (GeneralConfigFrameInterface)objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size()-1);
				        String indicatorName = m_objGeneralConfig.getIndicatorClassName();
				        GeneralConfigFrameClass m_objGeneralConfigFrame = new GeneralConfigFrameClass();
				        m_objGeneralConfigFrame.m_objIndicator = m_objGeneralConfig;
			            m_objGeneralConfigFrame.m_objPlotter = objPlotter;
			            m_objGeneralConfigFrame.m_objIndicatorConfigListVector =(Vector)objPlotter.m_objIndicatorConfigListVector.clone();
			            
				        objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(indicatorName,m_objGeneralConfigFrame);
				        if(m_objGeneralConfig instanceof Indicator) {
				        	((Indicator)m_objGeneralConfig).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
				        }
			         }catch (Exception e) {e.printStackTrace();}
	        	}
		    }
	        // Runs once all children are in place: it rebuilds the stroke and starts the plotter.
	        setIndicatorStroke(objPlotter);
		}
	}

	/**
	 * Sets the plotter that the drawing and configuration methods use when showPopMenu has not
	 * already done so.
	 */
	public void setGeneralConfigPanel(Plotter objPlotter)
    {
		m_objPlotter = objPlotter;
    }

    /**
     * The caller's dash array is kept by reference, so later changes to it also change what
     * getDashPattern and saveConfigurationString report; the plotter is then told to repaint.
     */
    public void setWidthAndStyle(float lineWidth,float[] dashPattern)
    {
    	m_nLineWidth = lineWidth;
        m_objDashPattern = dashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,dashPattern,0.0f);

        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();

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
     * Study mode returns "Vortex"; indicator mode adds the period, e.g. "Vortex[14]".
     */
    public String getIndicatorClassName()
    {
    	if(m_nStudyORIndicator == 1){
    		return "Vortex";
    	}
    	else {
    		return "Vortex[" + String.valueOf(m_nVortexPeriod) + "]";
    	}
    }

    /**
     * Only period[0] is used, truncated, so 14.7 becomes 14. Study mode flags every indicator on
     * this plotter for recompute, rebuilds the cache from the main frame's data at once and passes
     * it to the plotter. Indicator mode only sets m_bSaveVector before the plotter's max/min
     * update and start.
     */
    public void setPeriod(float[] period,int nNeedComputeFlag)
    {
    	if(m_nStudyORIndicator ==1){
    		m_nVortexPeriod = (int)period[0];
			for(int i=0;i<m_objPlotter.m_objIndicatorConfigListVector.size();i++)
			{
				((Indicator)m_objPlotter.m_objIndicatorConfigListVector.get(i)).setComputeFlag(true);
			}

	        Vector TempVector = new Vector();
			m_bSaveVector=true;
			Vector v=  computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth() ,m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),m_nVortexPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
			m_objPlotter.getDataToPlot(v);	//to repaint according to new vector.
			m_objPlotter.start();
    	}
    	else{
    		m_nVortexPeriod = (int)period[0];
    		m_bSaveVector=true;
    		m_objPlotter.setIndicatorMaxMin(this);
    		m_objPlotter.start();
    	}
    }


    /**
     * Only the first two entries are used; the second line's colors live in m_objVortexMinus and
     * are not changed here.
     */
    public void setColor(Color[] color,int nNeedComputeFlag)
    {
    	m_objUpTrendColor = color[0];
        m_objDownTrendColor = color[1];
        m_objPlotter.start();

    }



    /**
     * Indicator mode reports 0 for both chart type and y-axis data.
     */
    public int getChartType()
    {
    	if(m_nStudyORIndicator ==1){
    		return m_nChartTemplateType;
    	}
    	else {
    		return 0;
    	}
    }

    public int getYAxisData()
    {
    	if(m_nStudyORIndicator ==1){
    		return m_nYAxisData;
    	}
    	else {
    		return 0;
    	}
    }

    /**
     * Builds the '#'- and '|'-separated panel description: a style and width section, a period
     * field, then a chooser over the six chart type names with the current type preselected. The
     * SetDefault flag is re-read from properties on every call. Study mode appends an
     * ApplyIndicators chooser listing m_objPriceIndicatorHash entries under keys "0", "1" and so
     * on, joined by '~'.
     */
    public String getComponentsList()
    {
        int nSelectedIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strChartTypeNames = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        m_bDefaultValues=Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Vortex_SetDefault",String.valueOf(false)));
        String strIndicatorName = "";
        for(int j=0; j< m_objMainFrameClass.m_objPriceIndicatorHash.size(); j++)
        {
        	strIndicatorName+= String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(j)))+ "~";
        }
        String styleWidth = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType, m_nLineWidth, m_objDashPattern,m_nPointChartSize);
        String strBuffer=styleWidth+

                         "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("Period")+"#|"+5003+"|"+1+"|"+
                         "0"+"|"+ m_nVortexPeriod+"|"+
                         "1"+"|"+ Integer.MAX_VALUE+"|"+
                         m_nLineWidth+"|"+
                         m_objDashPattern[0]+"|"+
                         m_objDashPattern[1]+"#|"+
                         5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+
                         5004+"|"+
                         "0"+"|"+
                         "0"+"|"+strChartTypeNames+"|"+nSelectedIndex;
        if(m_nStudyORIndicator ==1){
        	strBuffer+= "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+"#|"+
                        5004+"|"+
        				"3"+"|"+
        				"1"+"|"+
        				strIndicatorName+"|"+
        				0;
        }

        return strBuffer;
    }

    /**
     * Study mode removes the whole plotter. Indicator mode removes this object and its companion
     * from the host plotter, clears the display table, recomputes the plotter's range and
     * repaints.
     */
    public void deleteIndicator()
    {
    	if(m_nStudyORIndicator ==1){
    		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
    	}
    	else{
    		m_objPlotter.setCheckRepaint(1);
	    	m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(this);
    		m_objPlotter.m_objSupportIndicatorsVector.remove(m_objVortexMinus);
    		m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objVortexMinus.toString(), false, m_objVortexMinus);
    		m_objMainFrameClass.tableDispose();
    		m_objPlotter.setNewPlotterMinMax();
	        m_objPlotter.repaint();
    	}

    }

    /**
     * Returns the same array on every call, with only slots 0 and 1 filled.
     */
    public Color[] getIndicatorsColor()
    {

        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    
    }

	public void setIndicatorName(String strIndicatorName) {
		if(m_nStudyORIndicator == 0) {
			m_strIndicatorName = strIndicatorName;
		}	
	}
	public void setStudiesUsed(Plotter objPlotter,GeneralConfigFrameInterface objGeneralConfigFrame) {
		objPlotter.m_objNewPlotterIndicatorConfigListVector.add(objGeneralConfigFrame);
	}

	/**
	 * Only study mode adds the two reference lines at values 0 and 1, each registered in the
	 * config frame under its own key.
	 */
	public void createHorizontalLine() {
		if(m_nStudyORIndicator == 1) {
			createTwoHorizontalLines(0,"HorizontalLine");
			createTwoHorizontalLines(1,"HorizontalLine1");
		}
	}

	/*Creates a horizontal line at the given value and registers it in the config frame*/
	private void createTwoHorizontalLines(int nLineObject,String strGeneralConfigFrameObject)
	{
		HorizontalLine objHorizontalLine=new HorizontalLine(m_objMainFrameClass);
		objHorizontalLine.setHorizontalLinePriceValue(nLineObject);
		m_objPlotter.m_objIndicatorConfigListVector.addElement(objHorizontalLine);
        GeneralConfigFrameClass m_objGeneralConfigFrame = new GeneralConfigFrameClass();
        m_objGeneralConfigFrame.m_objIndicator = objHorizontalLine;
        m_objGeneralConfigFrame.m_objPlotter = m_objPlotter;
        m_objGeneralConfigFrame.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
        m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strGeneralConfigFrameObject,m_objGeneralConfigFrame);
	}

	/**
	 * Both return the live cache rather than a copy, and a rebuild swaps in a new Vector, so a
	 * reference held from before a rebuild no longer sees new data.
	 */
	public Vector getIndicatorVector() {
		return m_objVortexVector;
	}
	public Vector getNewPlotterIndicatorVector() {
		return m_objVortexVector;
	}
	/**
	 * Arguments arrive as min then max.
	 */
	public void setIndicatorMaxMinValue(float nMin,float nMax) {
		m_nVortexMax = nMax;
		m_nVortexMin = nMin;
	}

	public float getIndicatorMax() {
		return m_nVortexMax;
	}

	public float getIndicatorMin() {
		return m_nVortexMin;
	}

	/**
	 * Returns the contrast color only when the given color equals the chart background; any other
	 * color is returned unchanged.
	 */
	public Color checkForBestVisibleColor(Color objColor) {
		Color bestColor;
		if(objColor.equals(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor)) {
			bestColor = m_objMainFrameClass.m_objChartSetting.m_objContrastColor;
		}
		else {
			bestColor = objColor;
		}
		return bestColor;
	}
	
	/**
	 * Both differences read column 0 at nIndex-1, so the result is always that VI+ value.
	 * nIndex must be at least 1.
	 */
	public float getNearestLocation(int nIndex,float nPrice){
		float nLowPriceDiff = ((float [])m_objVortexVector.get(nIndex-1)) [0] - nPrice;
		float nHighPriceDiff = ((float [])m_objVortexVector.get(nIndex-1)) [0] - nPrice;

		float nLeast = Math.min(Math.abs(nLowPriceDiff), Math.abs(nHighPriceDiff));
		

		float nPriceToRet;

		if(nLeast == Math.abs(nLowPriceDiff)){
			nPriceToRet =  nPrice + nLowPriceDiff;
		}
		else{
			nPriceToRet = nPrice + nHighPriceDiff;
		}

		return nPriceToRet;
	}

    /*
        * To Set the method type.
     */
	public void setMethodType(int nValue,int nTransactionType)
	{
        // Type 9 sets the point size to 2*nValue+2, so 3 gives 8. Type 0 changes the chart type,
        // and indicator mode copies it into the previous type. Type 1 in study mode creates the
        // price indicator at index nValue on this plotter (0 does nothing); in indicator mode it
        // forces a rebuild.
        if(nTransactionType==9)
        {
            m_nPointChartSize= nValue + nValue + 2;
            m_objPlotter.start();
        }
		else{
	    		if(m_nStudyORIndicator == 1){
	    			if(nTransactionType == 0){
					m_nChartTemplateType=GeneralMethods.setChartType(nValue);
					GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),getIndicatorClassName(),m_objPlotter,this);
					m_objPlotter.setNewPlotterMinMax();
		            m_objPlotter.start();
	    				
	    			}
	    			else if(nTransactionType == 1) {
	    				if(nValue == 0 ) {
	    					return;
	    				}
	    				else {
	    					m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nValue))), m_objPlotter);
	    				}
	    			}
	    		}
	    		else{
	    			if(nTransactionType == 0){
				        m_nChartTemplateType=GeneralMethods.setChartType(nValue);
				        m_nPrevChartTemplateType = m_nChartTemplateType;
		  		        GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(),m_objPlotter,this);
				        m_objPlotter.setNewPlotterMinMax();
			            m_objPlotter.start();
	    			}
	    			else if(nTransactionType == 1){
		    			 m_bSaveVector=true;
					     m_objPlotter.setIndicatorMaxMin(this);
						 m_objPlotter.start();
	    			}
	    		}
		}
	}

	/**
	 * Only indicator mode takes the flag; a study rebuilds through setPeriod instead.
	 */
	public void setComputeFlag(boolean bFlag) {
		if(m_nStudyORIndicator == 0){
		m_bSaveVector=bFlag;
		}
	}

	/**
	 * Lines up with getOperandDataIndexsList, so the first name reads column 0 (VI+) and the
	 * second reads column 1 (VI-) through getValue.
	 */
	public String[] getOperandNamesList() {
		if(m_nStudyORIndicator == 1) {
			return new String[] {toString(), "VortexMinus"};
		}
		else {
			return new String[] {toString(), "VortexMinus" + "[I]"};
		}
	}

	public int[] getOperandDataIndexsList() {
		return new int[] {0,1};
	}

	/**
	 * Indexes out of range and data types other than 0 or 1 return INFOFEED_DEFAULT_Y_VALUE, the
	 * same value the placeholder rows hold.
	 */
	public float getValue(int nIndex, int nDataType) {
		if (nIndex >= 0 && nIndex <= m_objVortexVector.size() - 1 && nDataType == 0) {
			return ((float[])m_objVortexVector.elementAt(nIndex))[nDataType];
		} 
		else if (nIndex >= 0 && nIndex <= m_objVortexVector.size() - 1 && nDataType == 1) {
			return ((float[])m_objVortexVector.elementAt(nIndex))[nDataType];
		} 
		else {
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
	}

	/**
	 * Indicator mode parses the number after toString(), so "Vortex[I]2" gives 2 and "Vortex[I]"
	 * gives 0; any other suffix throws NumberFormatException.
	 */
	public int getCount() {
		if(m_nStudyORIndicator == 1){
			return 0;
		}
		else if(this.toString().equalsIgnoreCase(m_strIndicatorName)){
			return 0;
		}
		else{
			return Integer.valueOf(m_strIndicatorName.substring(this.toString().length(),m_strIndicatorName.length()));
		}
	}

	public String getIndicatorName()
	{
		if(m_nStudyORIndicator == 1){
			return toString();

		}
		else{
			return m_strIndicatorName;
		}
	}
	
	/**
	 * Same as the two-argument getValue, but offset by nStartIndex; nVisibleCount is not read.
	 */
	public float getValue(int nIndex, int nDataType,int nStartIndex,int nVisibleCount) {
		if (nIndex >= 0 && nIndex + nStartIndex <= m_objVortexVector.size()-1 && nDataType == 0) {
				return ((float[])m_objVortexVector.get(nIndex + nStartIndex))[nDataType];
		}
		else if (nIndex >= 0 && nIndex + nStartIndex <= m_objVortexVector.size()-1 && nDataType == 1) {
			return ((float[])m_objVortexVector.get(nIndex + nStartIndex))[nDataType];
		}
		else {
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
	}
	/**
	 * Puts the companion in the host plotter's first support list in indicator mode and the second
	 * in study mode. Its config frame is added under an empty key with a copy of the plotter's
	 * indicator list.
	 */
	public void createSupportIndicators(GeneralizeConfigFrame m_objGeneralConfig1) {

		GeneralConfigFrameClass m_objGeneralConfigFrame = new GeneralConfigFrameClass();
        m_objGeneralConfigFrame.m_objIndicator = m_objVortexMinus;
        m_objGeneralConfigFrame.m_objPlotter = m_objPlotter;

        if(m_nStudyORIndicator == 0) {
        	m_objPlotter.m_objSupportIndicatorsVector.add(m_objVortexMinus);
        }
        else{
        	m_objPlotter.m_objSupportIndicatorsVector2.add(m_objVortexMinus);
        }

        m_objGeneralConfigFrame.m_objIndicatorConfigListVector = (Vector)m_objPlotter.m_objIndicatorConfigListVector.clone();

        m_objGeneralConfig1.setGeneralizeConfigFrame("",m_objGeneralConfigFrame);
	}

	public GeneralConfigFrameInterface getMainIndicator() {
		return this;
	}
	/**
	 * Clears all four caches in place, so they keep their identity and all end at length 0.
	 */
	public void clearAllVector() {
		if(m_objVortexVector != null) {
			m_objVortexVector.clear();
			m_objVMPlusVector.clear();
			m_objVMMinusVector.clear();
			m_objTrueRangeVector.clear();
		}
	}

	@Override
	public float[] getPeriodArray() {
		// Wraps the period in a one-element array, the same shape setPeriod takes.
		float[] m_nTempArray = new float[1];
		m_nTempArray[0] = m_nVortexPeriod;
		return m_nTempArray;
	}

	@Override
	public void setCheckFlag(boolean bCheck, int nId) {
		// Id 100 writes both property sets, the companion's under "VortexMinus" and this object's
		// under "Vortex"; the keys match the suffixes the constructor reads after "Vortex_". Other
		// ids do nothing, while getCheckFlag answers for any id.
		if(nId == 100) {
			m_bDefaultValues=bCheck;
			String[] propKey = {"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Period","Chart Type","SetDefault","Point Size"};
			Object[] propValue = {m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nVortexPeriod,m_nChartTemplateType, m_bDefaultValues,m_nPointChartSize};
			
			String[] propKey1 = {"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Chart Type","SetDefault","Point Size"};
			Object[] propValue1 = {m_objVortexMinus.m_objUpTrendColor,m_objVortexMinus.m_objDownTrendColor,m_objVortexMinus.m_nLineWidth,m_objVortexMinus.m_objDashPattern[0],m_objVortexMinus.m_objDashPattern[1],m_objVortexMinus.m_nChartTemplateType,m_objVortexMinus.m_bDefaultValues,m_objVortexMinus.m_nPointChartSize};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass,propKey1,propValue1,"VortexMinus");

			GeneralMethods.writeAndremovProperties(m_objMainFrameClass,propKey,propValue,"Vortex");
		
		}
	}

	@Override
	public boolean getCheckFlag(int nId) {
		return m_bDefaultValues;
	}

	@Override
	public int getChartTemplateType() {
		return m_nChartTemplateType;

	}
	
	public void setPreviousChartTemplateType(int nChartType) {
		m_nPrevChartTemplateType = nChartType;
	}
	
	/**
	 * Returns the current type unless it is invisible, and the stored previous type otherwise.
	 */
	public int getPreviousChartTemplateType() {
		if(m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
			return m_nChartTemplateType;
		}
		return m_nPrevChartTemplateType;
	}

	public int getStudyOrIndicatorType(){
		return m_nStudyORIndicator;
	}
	/**
	 * Mode 1 maps to 1; any other mode maps to 3.
	 */
	public int getActualTypeOfStudyOrIndicator(){
		if(m_nStudyORIndicator ==1){
			return 1;
		}else {
			return 3;
		}
	}
	
	/**
	 * Reused by every getSupportVector call rather than recreated.
	 */
	private Vector m_objSupportVector = new Vector();

	/**
	 * Clears and refills the same list on each call. It holds the live cache as its only element
	 * when that cache is non-empty, so a list returned earlier changes as well.
	 */
	public Vector getSupportVector() {
		m_objSupportVector.clear();
		
		if((m_objVortexVector.size() > 0 && m_objVortexVector != null)){
			m_objSupportVector.add(m_objVortexVector);
		}
		return m_objSupportVector;
	}

	/**
	 * Always 0, whatever the arguments.
	 */
	@Override
	public float getValueForPivotpointIntraDay(int nIndex, int nDataType) {
		return 0;
	}
	/**
	 * Same '~'-joined name list that getComponentsList builds for its ApplyIndicators chooser.
	 */
	public String getIndicatorString() {
        String strTemp = "";
        for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++) {
        	strTemp+= String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }
        return strTemp;
    }
}
