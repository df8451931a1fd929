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
 * Acts as the ActionListener for the popup menu built in createPopUpMenu, which is initialized
 * with this object.
 */
class LinearRegressionForeCast implements Indicator, ActionListener, GeneralConfigFrameInterface, StudyOrIndicator
{
	/**
	 * Colours of the main line; the constructor passes the string form of Color.BLUE as the
	 * properties default for both.
	 */
	Color m_objUpTrendColor, m_objDownTrendColor;
	float m_nLineWidth;
	/**
	 * Rebuilt from m_nLineWidth and m_objDashPattern with square caps, miter joins and a miter
	 * limit of 10 whenever either changes: in the constructor, setIndicatorStroke,
	 * setWidthAndStyle and loadTemplateObject.
	 */
	BasicStroke m_objLineStyle;
	float m_objDashPattern[];
	/**
	 * Range of the computed lines: a batch pass seeds both with the last bar's price, the live
	 * update widens them by the bands, and setIndicatorMaxMinValue overwrites them.
	 */
	private float m_nLinearRegressionForeCastMin = 0f;
	private float m_nLinearRegressionForeCastMax = 0f;
	private Plotter m_objPlotter;
	/**
	 * Window length in bars and the multiplier applied to the per-bar slope; the properties
	 * defaults are 20 and 2.
	 */
	int m_nRegressionPeriod, m_nForeCastPeriod;
	private int m_nLinearRegressionForeCastType;
	/**
	 * Output rows, one float[] {forecast, upper band, lower band} per input bar, with padding rows
	 * before the first full window; each batch pass clears the old Vector and replaces it with a
	 * new one.
	 */
	private Vector m_objLinearRegressionForeCastVector = new Vector(0);
	/**
	 * Price range of the series the overlay is drawn against; draw passes it to generateChart in
	 * overlay mode, and loadTemplateObject resets it to 0.
	 */
	private float m_nLTPMin, m_nLTPMax;
	TGraph m_objMainFrameClass;
	/**
	 * Start of the visible range saved by draw; getArray and the four-argument getValue add it to
	 * a visible offset to find a row.
	 */
	private int m_nNewStartIndex = 0;
	/**
	 * True when rows must be rebuilt; setComputeFlag can change it only in overlay mode, and both
	 * batch passes clear it at their end.
	 */
	boolean m_bSetCalcPeriod = true;
	/**
	 * Multiplier applied to the window's standard deviation to place the bands.
	 */
	float m_nStandardDeviationValue = 0.2f;
	/**
	 * Sum of the selected price over the current window; a batch pass leaves it at the last window
	 * so computeLastTick can slide it by one bar.
	 */
	private float m_nLastLTPSum = 0;
	/**
	 * getIndicatorsColor fills slots 0 and 1 and returns this same array on every call.
	 */
	private Color[] m_objColor = new Color[5];
	ChartGenerator m_objChartGenerator;
	/**
	 * Which price field the window uses: an index into each float[] bar, or the Tick field chosen
	 * by getOHLCPricePoint.
	 */
	int m_nOHLCIndex = 0;
	private String m_strIndicatorName = "";
	/**
	 * Band helpers, each built with a reference to this object; their fields supply the band's
	 * stroke, colours, chart type and point size.
	 */
	LinearRegressionForeCastUp m_objLinearRegressionForeCastUp;
	LinearRegressionForeCastDown m_objLinearRegressionForeCastDown;
	/**
	 * Current chart type of the main line; getPreviousChartTemplateType returns it while it is not
	 * ChartConstants.INVISIBLE_CHART.
	 */
	private int m_nChartTemplateType;
	private boolean m_bDefaultValues;
	/**
	 * Last chart type worth restoring; loadTemplateObject keeps it while the line is invisible.
	 */
	private int m_nPrevChartTemplateType;
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	/**
	 * Set to 1 by the constructor and returned by getYAxisData only in study mode.
	 */
	private int m_nYAxisData;
	MovingAverage m_objMovingAverage;
	/**
	 * 0 draws over another plotter's series, 1 gives this indicator its own plotter; most methods
	 * branch on it.
	 */
	int m_nStudyORIndicator = 0;
	private int m_nPointChartSize;
	/**
	 * Change to m_nLastLTPSum made for the newest bar, kept so a repeated update of that same bar
	 * can undo it first.
	 */
	private float m_nDiffLastLTPSum = 0.0f;


	/**
	 * Leaves the main frame, chart generator and band helpers unset; loadTemplateObject assigns
	 * all three before the object is used.
	 */
	public LinearRegressionForeCast()
	{
		m_nStudyORIndicator = 0;
	}

	public LinearRegressionForeCast(TGraph objMainFrameClass, Integer nStudyORIndicatorType)
    	{
        	m_objMainFrameClass = objMainFrameClass;
		// Properties are loaded first because every setting below reads them, each with its own
		// fallback default.
		m_objMainFrameClass.loadProperties();
		m_nStudyORIndicator  = nStudyORIndicatorType;
	    	m_objLinearRegressionForeCastUp = new LinearRegressionForeCastUp(this);
	    	m_objLinearRegressionForeCastDown = new LinearRegressionForeCastDown(this);
	    	m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
	    	m_nLTPMax = 0f;
	    	m_nLTPMin = 0f;
	    	m_objDashPattern = new float[2];
	    	// The dash pattern must be built before the stroke below, which takes the array.
	    	m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("LinearRegressionForeCast_Dash0", String.valueOf(1.0f))).floatValue();
	    	m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("LinearRegressionForeCast_Dash1", String.valueOf(1.0f))).floatValue();
	    	m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "LinearRegressionForeCast_Uptrend Color", String.valueOf(Color.BLUE));
	    	m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "LinearRegressionForeCast_Downtrend Color", String.valueOf(Color.BLUE));
	    	m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("LinearRegressionForeCast_Width", String.valueOf(0.7f))).floatValue();
	    	// Builds the initial stroke from the width and dashes just read.
	    	m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
	    	m_nRegressionPeriod = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("LinearRegressionForeCast_Period", String.valueOf(20))).intValue();
	    	m_nForeCastPeriod = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("LinearRegressionForeCast_ForeCast Period",String.valueOf(2))).intValue();
	    	m_nLinearRegressionForeCastType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("LinearRegressionForeCast_Indicator Type", String.valueOf(0))).intValue();
	    	m_nStandardDeviationValue = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("LinearRegressionForeCast_Stn.Deviation", String.valueOf(0.2f))).floatValue();
	    	m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("LinearRegressionForeCast_Chart Type",String.valueOf(1))).intValue();
		m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("LinearRegressionForeCast_Previous Chart Type",String.valueOf(1))).intValue();
	    	// Point size defaults to 0 here; setMethodType later maps choices to sizes of 2 and
	    	// up.
	    	m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("LinearRegressionForeCast_Point Size", String.valueOf(0))).intValue();		
	    	m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("LinearRegressionForeCast_SetDefault", String.valueOf(false))).booleanValue();
	    	// Fixed at 1; only study mode reports it through getYAxisData.
	    	m_nYAxisData = 1;
	    	// Only study mode builds its menu at construction; showPopMenu builds one on demand in
	    	// either mode.
	    	if(nStudyORIndicatorType.intValue() == 1)
			createPopUpMenu();

    	}
	
	private void createPopUpMenu()
	{
		// The main frame flag picks IndicatorJPopupMenu over IndicatorPopupMenu; only one field is
		// set per call, and showPopMenu tests the IndicatorPopupMenu field for null to choose
		// which one to show.
		if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
		{
			m_objPopupMenu = new IndicatorPopupMenu();
			// Both menu kinds get the same command labels, with null in the two unused slots, and
			// this object as their listener.
			m_objPopupMenu.initialize("Configure LinearRegressionForeCast", 
						       "Add Studies/Indicators", 
						       "DeleteAllIndicators", 
						       "DeleteAllTools", 
						       null, 
						       null, 
						       "HideShowOnOff", 
						       this, 
						       m_objMainFrameClass);
		}
		else
		{	
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("Configure LinearRegressionForeCast", 
						       "Add Studies/Indicators", 
						       "DeleteAllIndicators", 
						       "DeleteAllTools", 
						       null, 
						       null, 
						       "HideShowOnOff", 
						       this, 
						       m_objMainFrameClass);
		}
	}

	public void actionPerformed(ActionEvent objAE)
	{
	
		// The configure command opens the configuration frame using the plotter saved by
		// showPopMenu, so a menu must have been shown first.
		if(objAE.getActionCommand().equals("Configure LinearRegressionForeCast"))
			GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
		// Every command, including configure, is also passed on to GeneralMethods.setPopUpAction.
		GeneralMethods.setPopUpAction("Configure LinearRegressionForeCast", m_objMainFrameClass, m_objPlotter, this, objAE);
	}

	
	public void setChartTemplateType(int nChartTemplateType)
    	{
        	m_nChartTemplateType = nChartTemplateType;
    	}

    	public void setLTPMin(float nLTPMin)
    	{
        	m_nLTPMin = nLTPMin;
    	}

    	public void setLTPMax(float nLTPMax)
    	{
        	m_nLTPMax =  nLTPMax;
    	}

    	public void setComputeFlag(boolean flag)
	{
		// Study mode ignores outside requests, so its flag only changes inside this class.
		if(m_nStudyORIndicator == 0)
			m_bSetCalcPeriod = flag;
	}

    	public int getPeriod()
    	{
        	return m_nRegressionPeriod;
    	}

    	public int getType()
    	{
        	return m_nLinearRegressionForeCastType;
    	}

    	public void setType(int nType)
    	{
		m_nLinearRegressionForeCastType = nType;
    	}

    	public void setIndicatorStroke(Plotter objPlotter)
    	{
        	// Rebuilds the stroke from the current width and dashes, then marks the plotter for a
        	// repaint and repaints it.
        	m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        	objPlotter.setCheckRepaint(1);
        	objPlotter.repaint();
    	}

    	public String toString()
    	{
		// The "[S]" suffix marks study mode; getCount relies on the overlay form's length.
		if(m_nStudyORIndicator == 1)
			return "LinearRegressionForeCast[S]" ;
		else
	    		return "LinearRegressionForeCast" ;
    	}

    	public void showPopMenu(MouseEvent objMouseEvent, Plotter objPlotter)
    	{	
		// A new menu is built on every call, so a changed main frame flag takes effect on the next
		// show.
		createPopUpMenu();
		if(m_objPopupMenu != null)
		{
			// The menu is added to the plotter only while it has no parent, so it is attached once
			// before show.
			if(null == m_objPopupMenu.getParent()) 
				objPlotter.add(m_objPopupMenu);
			m_objPopupMenu.show(objPlotter,objMouseEvent.getX(),objMouseEvent.getY());
		}
		else
			m_objJPopupMenu.show(objPlotter,objMouseEvent.getX(),objMouseEvent.getY());
		// The plotter is remembered for actionPerformed and the configuration methods that follow.
		m_objPlotter = objPlotter;
    	}	

	public float getMax()
	{
		// Returns 0 on every call; the computed range is exposed through getIndicatorMax and
		// getIndicatorMin.
		return 0f;
	}
	
	public float getMin()
	{
		return 0f;
	}

	// 1e-11 marks values that could not be computed
	public int getOffSet(Vector<float[]> objVector)
	{
		// Returns the index of the first row whose element 0 is not the padding value; it returns
		// 0 when the Vector is empty, when every row is padding, or when row 0 already holds data.
		int nOffSet = 0;

		for(int i = 0; i < objVector.size(); i++)
		{
			if(((float[]) objVector.elementAt(i))[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				nOffSet = i;
				break;
			}
		}

		return nOffSet;
	}
	public int getOffSet(Vector<Tick> objVector, int type)
	{
		// Tests each Tick's m_nLTP whatever field m_nOHLCIndex selects; it returns 0 on an empty
		// list or when every bar is padding.
		int nOffSet = 0;

		for(int i = 0; i < objVector.size(); i++)
		{
			if(objVector.elementAt(i).m_nLTP != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				nOffSet = i;
				break;
			}
		}

		return nOffSet;
	}
	

	/**
	 * Batch computation over float[] bars for overlay mode. Output has one row per input bar. Rows
	 * are 1e-11 padding until nOffset + nPeriod - 1, and forecast rows follow from there.
	 * The max and min are seeded with the last bar's price and then widened by the forecast line
	 * only.
	 */
	public void computeLinearRegressionForeCastCoordinates(Graphics g, Vector<float[]> objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, 
		int nPeriod, float nPx, float nPy)
    	{
        	// Each full window ending at bar i gives average = window sum / nPeriod, forecast =
        	// average + (price[i] - price[i - nPeriod + 1]) / nPeriod * m_nForeCastPeriod, and
        	// bands = forecast ± window standard deviation × m_nStandardDeviationValue. Example
        	// with nPeriod 3, prices 10, 12, 14, forecast period 2 and factor 0.2: average 12,
        	// forecast 12 + 4 / 3 × 2 = 14.667, deviation sqrt(8 / 3) = 1.633, bands 14.993 and
        	// 14.340.
        	int nOffset = 0;
        	float nDeviation = 0, nUpBand = 0, nDownBand = 0;
        	float nAverage = 0, nActualLTP = 0;
        	
        	// Needs strictly more bars than m_nRegressionPeriod; with exactly that many the rows
        	// are emptied and nothing is computed.
        	if(objData.size() <= m_nRegressionPeriod)
        	{
            		m_objLinearRegressionForeCastVector.clear();
            		return;
        	}

        	// Both ends of the range start at the last bar's price in the selected field.
        	m_nLinearRegressionForeCastMax = ((float[]) objData.elementAt(objData.size() - 1))[m_nOHLCIndex];
        	m_nLinearRegressionForeCastMin = ((float[]) objData.elementAt(objData.size() - 1))[m_nOHLCIndex];
        	m_objLinearRegressionForeCastVector.clear();
       	 	// The old Vector is cleared before it is replaced, so any caller still holding it sees
       	 	// no rows.
       	 	m_objLinearRegressionForeCastVector = null;
        
        	// Initial capacity is 1.2 times the bar count, growing in steps of 0.2 times it; for
        	// example, 100 bars gives 120 slots and steps of 20.
        	m_objLinearRegressionForeCastVector = new Vector(Math.round(objData.size() * 1.2F), Math.round(objData.size() * 0.2F));

		// getOffSet tests element 0, and then the loop tests the selected field; the loop's index
		// replaces getOffSet's whenever any bar has a real value in that field.
		nOffset = getOffSet(objData);
        	for (int i = 0; i < objData.size(); i++)
        	{
			if(((float[]) objData.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				nOffset = i;
				break;
			}
        	}
        
        	// If too few bars follow the leading padding to fill one window, the rows are left
        	// empty rather than all padding.
        	if(objData.size() < nOffset + m_nRegressionPeriod)
        	{
            		m_objLinearRegressionForeCastVector.clear();
            		return;
       		}
       		// The sum restarts at 0 because it is rebuilt from the first real bar.
       		m_nLastLTPSum = 0;

        	// One padding row per leading padded bar keeps row i matched to bar i, which getValue
        	// and draw depend on.
        	for(int i = 0; i < nOffset; i++)
            		m_objLinearRegressionForeCastVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, 
									    ChartConstants.INFOFEED_DEFAULT_Y_VALUE, 
									    ChartConstants.INFOFEED_DEFAULT_Y_VALUE}); 

		// Primes the running sum with the first nPeriod - 1 prices. Their rows stay as
		// padding because the window is not yet full.
		for(int i = nOffset; i < nOffset + nPeriod - 1; i++)
		{
			// Adds the price first and then appends a padding row, so the sum reaches the window's
			// first nPeriod - 1 bars.
			m_nLastLTPSum += ((float[]) objData.elementAt(i))[m_nOHLCIndex];
	    		m_objLinearRegressionForeCastVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, 
										    ChartConstants.INFOFEED_DEFAULT_Y_VALUE, 
										    ChartConstants.INFOFEED_DEFAULT_Y_VALUE}); 
		}

		// Adding the window's last bar completes the first sum; the row appended below lands at
		// index nOffset + nPeriod - 1.
		m_nLastLTPSum += ((float[]) objData.elementAt(nOffset + nPeriod - 1))[m_nOHLCIndex];
		nAverage = (float)m_nLastLTPSum/nPeriod;
        
		// Java evaluates / and * left to right, so the change across the window is divided by
		// nPeriod first and then scaled by the forecast period.
		nActualLTP =  nAverage + 
			  (((float[]) objData.elementAt(nOffset + nPeriod - 1))[m_nOHLCIndex] -
			   ((float[]) objData.elementAt(nOffset + nPeriod - m_nRegressionPeriod))[m_nOHLCIndex])/
			   nPeriod * m_nForeCastPeriod;

        	// Walks back nPeriod bars from the window's last bar, summing squared distances from
        	// the average.
        	for (int i = nOffset + nPeriod - 1, nDeviationCount = nPeriod; 
										nDeviationCount > 0; nDeviationCount--, i--)
        	{
            		nDeviation += Math.pow(((float[]) objData.elementAt(i))[m_nOHLCIndex] - nAverage, 2);
       		}
        
        	// Dividing by nPeriod rather than nPeriod - 1 gives the population standard deviation.
        	nDeviation = (float)Math.sqrt(nDeviation/nPeriod);
        	nUpBand =  nActualLTP + nDeviation * m_nStandardDeviationValue;
        	nDownBand = nActualLTP - nDeviation * m_nStandardDeviationValue;

        	// The first real row holds the forecast and both bands; only the forecast widens the
        	// range below.
        	m_objLinearRegressionForeCastVector.add(new float[]{nActualLTP, 
								nUpBand, 
								nDownBand});
		if (nActualLTP > m_nLinearRegressionForeCastMax)
			m_nLinearRegressionForeCastMax = nActualLTP;
		if (nActualLTP < m_nLinearRegressionForeCastMin)
			m_nLinearRegressionForeCastMin = nActualLTP;

        
		// Each later bar slides the window by one: bar i - nPeriod leaves and bar i enters, so the
		// sum costs two operations instead of nPeriod.
		for (int i = nOffset + nPeriod; i < objData.size(); i++)
		{
			// Saves the old sum so that, after the update, m_nDiffLastLTPSum holds new minus old;
			// a move from 36 to 42 stores 6, which computeLastTick subtracts if it recomputes this
			// same last bar.
			m_nDiffLastLTPSum = m_nLastLTPSum;
	    		m_nLastLTPSum = m_nLastLTPSum - ((float[]) objData.elementAt(i - nPeriod))[m_nOHLCIndex] +
				    	((float[]) objData.elementAt(i))[m_nOHLCIndex];
			m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
	    		nAverage = (float)m_nLastLTPSum/nPeriod;

			// Same slope formula as the first window, using the first and last bars of the current
			// window.
			nActualLTP =  
				   nAverage + 
				   (((float[]) objData.elementAt(i))[m_nOHLCIndex] -
				    ((float[]) objData.elementAt(i - nPeriod + 1))[m_nOHLCIndex])/
				    nPeriod * m_nForeCastPeriod;

	    		// The deviation is recomputed over the full window each step, so this part costs
	    		// nPeriod operations per bar.
	    		nDeviation = 0;
	    		for (int j = i, count = nPeriod; count > 0; count--, j--)
	    		{
				nDeviation += Math.pow (((float[]) objData.elementAt(j))[m_nOHLCIndex] - nAverage, 2);
	    		}
	    		nDeviation = (float)Math.sqrt (nDeviation/nPeriod);
	    		nUpBand = nActualLTP + nDeviation * m_nStandardDeviationValue;
	    		nDownBand = nActualLTP - nDeviation * m_nStandardDeviationValue;

			if (nActualLTP > m_nLinearRegressionForeCastMax)
		    		m_nLinearRegressionForeCastMax = nActualLTP;
			if (nActualLTP < m_nLinearRegressionForeCastMin)
		    		m_nLinearRegressionForeCastMin = nActualLTP;
	    		m_objLinearRegressionForeCastVector.add(new float[]{nActualLTP, 
										    nUpBand, 
										    nDownBand});
		}

		// Clearing the flag lets computeCoordinates skip later passes until a setting changes or
		// the series is too short.
		m_bSetCalcPeriod = false;
	}
	public synchronized void computeCoordinates(Graphics objGraphics, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, 
	    int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objGlobalHighLow)
	{
		// Only overlay mode computes here; in study mode the call has no effect.
		if(m_nStudyORIndicator == 0)
			{
		    // Fewer bars than the period empties the rows; exactly the period passes on, but the
		    // batch pass then empties them too.
		    if(objData.size() < m_nRegressionPeriod )
		    {
			    m_objLinearRegressionForeCastVector.clear();
			    return;
		    }

		    // Recomputes from bar 0 over all data, whatever nStartIndex and nEndIndex are, when
		    // the flag is set, no rows exist yet, or the series is at most one bar longer than the
		    // period.
		    if(m_bSetCalcPeriod || m_objLinearRegressionForeCastVector.isEmpty() || m_objLinearRegressionForeCastVector == null || objData.size() - m_nRegressionPeriod <= 1 )
		    {
			computeLinearRegressionForeCastCoordinates(objGraphics, objData, nWidth, nHeight, 0, objData.size(), nPeriod, nPx, nPy);
		    }
			}
	}

	public synchronized void draw(Graphics objGraphics, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag)
	{
		// Saved so that getArray and the four-argument getValue can turn visible offsets into row
		// indexes.
		m_nNewStartIndex = nStartIndex ;
        
        	// Returns early only when both the data and the rows are shorter than the period;
        	// otherwise drawing goes ahead.
        	if(objData.size() < m_nRegressionPeriod)
        	{   
		if (m_objLinearRegressionForeCastVector.size() < m_nRegressionPeriod)
		{
                	return;
		}
        	}
        
        	// In study mode objData is plotted directly, scaled to the plotter's global range;
        	// data index 0, 1 and 2 pick the forecast, upper band and lower band from each row,
        	// and each band uses its helper's chart type, colours, stroke and point size.
        	if(m_nStudyORIndicator == 1)
        	{
			m_objChartGenerator.generateChart(objGraphics, objData, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy,
			    	  m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, 
			    	  m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
			m_objChartGenerator.generateChart(objGraphics, objData, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy,
			    	  m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 1, m_objLinearRegressionForeCastUp.m_nChartTemplateType, m_nYAxisData, m_objPlotter, 
			    	  m_objLinearRegressionForeCastUp.m_objUpTrendColor, 
				  m_objLinearRegressionForeCastUp.m_objDownTrendColor, false, 
				  m_objLinearRegressionForeCastUp.m_objLineStyle, 
				  m_objLinearRegressionForeCastUp.m_nPointChartSize);
			m_objChartGenerator.generateChart(objGraphics, objData, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy,
			    	  m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 2, m_objLinearRegressionForeCastDown.m_nChartTemplateType, m_nYAxisData, m_objPlotter, 
			    	  m_objLinearRegressionForeCastDown.m_objUpTrendColor, 
				  m_objLinearRegressionForeCastDown.m_objDownTrendColor, false, 
				  m_objLinearRegressionForeCastDown.m_objLineStyle, 
				  m_objLinearRegressionForeCastDown.m_nPointChartSize);
        	}
        	else
        	{
			// Overlay mode plots this object's rows instead, scaled to the LTP range and its own
			// forecast range; a highlight flag of 0 draws all three lines in the delete-highlight
			// colour, and any other value draws them in their own colours.
			if(nHighlightFlag == 0)
			{
				m_objChartGenerator.generateChart(objGraphics, m_objLinearRegressionForeCastVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy,
					    m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, 
					    m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, 
					    ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, 
					    true, m_objLineStyle, true, m_nLinearRegressionForeCastMax, m_nLinearRegressionForeCastMin,
				    		0, m_nPointChartSize);
				m_objChartGenerator.generateChart(objGraphics, m_objLinearRegressionForeCastVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy,
					    m_nLTPMax, m_nLTPMin, 1, m_objLinearRegressionForeCastUp.m_nChartTemplateType, 
					    m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter,
					    ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, true,
					    m_objLinearRegressionForeCastUp.m_objLineStyle, true,
					    m_nLinearRegressionForeCastMax, m_nLinearRegressionForeCastMin,
				    		0, m_objLinearRegressionForeCastUp.m_nPointChartSize);
				m_objChartGenerator.generateChart(objGraphics, m_objLinearRegressionForeCastVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy,
					    m_nLTPMax, m_nLTPMin, 2, m_objLinearRegressionForeCastDown.m_nChartTemplateType,
					    m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter,
					    ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,
					    true,
					    m_objLinearRegressionForeCastDown.m_objLineStyle, true,
					    m_nLinearRegressionForeCastMax, m_nLinearRegressionForeCastMin,
				    		0, m_objLinearRegressionForeCastDown.m_nPointChartSize);	
			}	
			else
			{
				// Normal colours: the main line uses its up and down trend colours and each band
				// uses its helper's pair.
				m_objChartGenerator.generateChart(objGraphics, m_objLinearRegressionForeCastVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy,
					    m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, 
					    m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, 
					    m_objUpTrendColor, m_objDownTrendColor, true, m_objLineStyle, true, m_nLinearRegressionForeCastMax, m_nLinearRegressionForeCastMin, 
										0, m_nPointChartSize);
				m_objChartGenerator.generateChart(objGraphics, m_objLinearRegressionForeCastVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy,
					    m_nLTPMax, m_nLTPMin, 1, m_objLinearRegressionForeCastUp.m_nChartTemplateType, 
					    m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter,
					    m_objLinearRegressionForeCastUp.m_objUpTrendColor, 
					    m_objLinearRegressionForeCastUp.m_objDownTrendColor, true, 
					    m_objLinearRegressionForeCastUp.m_objLineStyle, true,
					    m_nLinearRegressionForeCastMax, m_nLinearRegressionForeCastMin,
				    		0, m_objLinearRegressionForeCastUp.m_nPointChartSize);
				m_objChartGenerator.generateChart(objGraphics, m_objLinearRegressionForeCastVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy,
					    m_nLTPMax, m_nLTPMin, 2, m_objLinearRegressionForeCastDown.m_nChartTemplateType,
					    m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter,
					    m_objLinearRegressionForeCastDown.m_objUpTrendColor, 
					    m_objLinearRegressionForeCastDown.m_objDownTrendColor, true, 
					    m_objLinearRegressionForeCastDown.m_objLineStyle, true,
					    m_nLinearRegressionForeCastMax, m_nLinearRegressionForeCastMin,
				    		0, m_objLinearRegressionForeCastDown.m_nPointChartSize);
			}
        	}
	}

	public String[] getArray(int nOffset)
	{
    		String[] objTickInfo = null;
    		
    		// Only overlay mode builds tooltip text; study mode returns null.
    		if (m_nStudyORIndicator == 0)
    		{
	
			objTickInfo = new String[4];
	
			// If the offset plus the saved start index falls outside the rows, all four entries
			// stay null.
			if(nOffset >= 0 && nOffset + m_nNewStartIndex <= m_objLinearRegressionForeCastVector.size() - 1)
			{
	    			objTickInfo[0] = getIndicatorClassName();  
	    			// "L+", "L" and "L-" label the upper band, forecast and lower band, read from
	    			// row elements 1, 0 and 2.
	    			objTickInfo[1] = "L+:      " + m_objPlotter.m_objNumberFormat.format((((float[]) m_objLinearRegressionForeCastVector.elementAt(nOffset + m_nNewStartIndex))[1]));
	    			objTickInfo[2] = "L:      " + m_objPlotter.m_objNumberFormat.format(((float[]) m_objLinearRegressionForeCastVector.elementAt(nOffset + m_nNewStartIndex))[0]);
	    			objTickInfo[3] = "L-:      " + m_objPlotter.m_objNumberFormat.format(((float[]) m_objLinearRegressionForeCastVector.elementAt(nOffset + m_nNewStartIndex))[2]);
			}
		}
		
		return objTickInfo;
	}

	public String saveConfigurationString()
	{
    		String strUDPRegressionPeriod;
	  	String strRegressionPeriod;
	    	String strStandardDeviation;
	    	String strPenWidth;
	    	String strDash0;
	    	String strDash1;
	    	String strUpTrendColor;
	    	String strDownTrendColor;
	    	String strType;
	    	String strYPercentage;
	    	String strStudy;
	    	String strUDPRegressionUpUpTrendColor;
	    	String strUDPRegressionUpDownTrendColor;
	    	String strUDPRegressionUpPenWidth;
	    	String strUDPRegressionUpDash0;
	    	String strUDPRegressionUpDash1;
		String strUDPRegressionDownUpTrendColor;
	    	String strUDPRegressionDownDownTrendColor;
	    	String strUDPRegressionDownPenWidth;
	    	String strUDPRegressionDownDash0;
	    	String strUDPRegressionDownDash1;

		String strPreviousUDPRegressionChartType;
	   	String strUDPRegressionPrevUpChartType;
	    	String strUDPRegressionPrevDownChartType;
	    	String strHideShowOnOff;

		String strPointSize, strUDPRegressionUpPointSize, strUDPRegressionDownPointSize;
    		String objConfigString = "";
    		
    		// The window length is written first and then the forecast period; loadTemplateObject
    		// reads them back in that order.
    		strUDPRegressionPeriod = String.valueOf(m_nRegressionPeriod);
    		strRegressionPeriod = String.valueOf(m_nForeCastPeriod);
    		strStandardDeviation = String.valueOf(m_nStandardDeviationValue);
    		strPenWidth = String.valueOf(m_nLineWidth);
    		strDash0 = String.valueOf(m_objDashPattern[0]);
    		strDash1 = String.valueOf(m_objDashPattern[1]);
    		strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
    		strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
    		strUDPRegressionUpPenWidth = String.valueOf(m_objLinearRegressionForeCastUp.m_nLineWidth);
    		strUDPRegressionUpDash0 = String.valueOf(m_objLinearRegressionForeCastUp.m_objDashPattern[0]);
    		strUDPRegressionUpDash1 = String.valueOf(m_objLinearRegressionForeCastUp.m_objDashPattern[1]);
    		strUDPRegressionUpUpTrendColor = GeneralMethods.getStringFromColor(m_objLinearRegressionForeCastUp.m_objUpTrendColor);
    		strUDPRegressionUpDownTrendColor = GeneralMethods.getStringFromColor(m_objLinearRegressionForeCastUp.m_objDownTrendColor);
    		strUDPRegressionDownPenWidth = String.valueOf(m_objLinearRegressionForeCastDown.m_nLineWidth);
    		strUDPRegressionDownDash0 = String.valueOf(m_objLinearRegressionForeCastDown.m_objDashPattern[0]);
    		strUDPRegressionDownDash1 = String.valueOf(m_objLinearRegressionForeCastDown.m_objDashPattern[1]);
    		strUDPRegressionDownUpTrendColor = GeneralMethods.getStringFromColor(m_objLinearRegressionForeCastDown.m_objUpTrendColor);
    		strUDPRegressionDownDownTrendColor = GeneralMethods.getStringFromColor(m_objLinearRegressionForeCastDown.m_objDownTrendColor);
    		strType = String.valueOf(m_nLinearRegressionForeCastType);
   		// Plotter height as a percentage of the centre panel height; for example, 150 of 600
   		// pixels gives 25.0, which loadTemplateObject reads back and, in study mode, passes to
   		// addPlotter.
   		strYPercentage = String.valueOf((((float)m_objPlotter.getHeight()/m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100));
		strPointSize = String.valueOf(m_nPointChartSize);

    		strPreviousUDPRegressionChartType = String.valueOf(m_nPrevChartTemplateType); 
    		strUDPRegressionPrevUpChartType = String.valueOf(m_objLinearRegressionForeCastUp.m_nPrevChartTemplateType);
    		strUDPRegressionPrevDownChartType = String.valueOf(m_objLinearRegressionForeCastDown.m_nPrevChartTemplateType);

    		// The plotter's hide state is saved as "true" or "false"; loadTemplateObject turns it
    		// back into a boolean in study mode.
    		strHideShowOnOff = String.valueOf(m_objPlotter.getHideUnhideIndicatorOnOff());
    		strStudy = String.valueOf(m_nStudyORIndicator);

		strUDPRegressionUpPointSize = String.valueOf(m_objLinearRegressionForeCastUp.m_nPointChartSize);
		strUDPRegressionDownPointSize = String.valueOf(m_objLinearRegressionForeCastDown.m_nPointChartSize);
    		// Both modes write the same 33 fields from the class name onwards, in the order
    		// loadTemplateObject reads them; overlay mode adds the prefix "#|1|" and study mode
    		// "@#|".
    		if(m_nStudyORIndicator == 0)
    		{
			objConfigString = "#|" +
						String.valueOf(1) + "|" +
						this.getClass().getName() + "|" +
						strUDPRegressionPeriod + "|" + 
						strRegressionPeriod + "|" +
						strStandardDeviation + "|" +
						strPenWidth + "|" +
						strDash0 + "|" +
						strDash1 + "|" + 
						strUpTrendColor + "|" +
						strDownTrendColor + "|" +
						m_nOHLCIndex + "|" +
						m_nChartTemplateType + "|" +
						strUDPRegressionUpPenWidth +"|" +
						strUDPRegressionUpDash0 + "|" +
				    		strUDPRegressionUpDash1 + "|" +
						strUDPRegressionUpUpTrendColor + "|" +
						strUDPRegressionUpDownTrendColor + "|" + 
						m_objLinearRegressionForeCastUp.m_nChartTemplateType + "|" +
						strUDPRegressionDownPenWidth +"|" +
						strUDPRegressionDownDash0 + "|" +
				    		strUDPRegressionDownDash1 + "|" +
						strUDPRegressionDownUpTrendColor + "|" +
						strUDPRegressionDownDownTrendColor + "|" +
						m_objLinearRegressionForeCastDown.m_nChartTemplateType + "|" +
						strPreviousUDPRegressionChartType + "|" + 
						strUDPRegressionPrevUpChartType + "|" +
						strUDPRegressionPrevDownChartType + "|" + 
						strHideShowOnOff + "|" +
						strYPercentage + "|" + strStudy + "|" +
						strType + "|" + strPointSize + "|" + 
						strUDPRegressionUpPointSize + "|" + strUDPRegressionDownPointSize;
			
    		}
    		else
    		{
	    		objConfigString = "@#|" + this.getClass().getName() + "|" +
						   strUDPRegressionPeriod + "|" + 
						   strRegressionPeriod + "|" + 
						   strStandardDeviation + "|" + 
						   strPenWidth + "|" + 
						   strDash0 + "|" + 
						   strDash1 + "|" + 
						   strUpTrendColor + "|" + 
						   strDownTrendColor + "|" + 
						   m_nOHLCIndex + "|" + 
						   m_nChartTemplateType + "|" + 
						   strUDPRegressionUpPenWidth +"|" + 
						   strUDPRegressionUpDash0 + "|" + 
						   strUDPRegressionUpDash1 + "|" + 
						   strUDPRegressionUpUpTrendColor + "|" + 
						   strUDPRegressionUpDownTrendColor + "|" + 
						   m_objLinearRegressionForeCastUp.m_nChartTemplateType + "|" + 
						   strUDPRegressionDownPenWidth +"|" + 
						   strUDPRegressionDownDash0 + "|" +
						   strUDPRegressionDownDash1 + "|" + 
						   strUDPRegressionDownUpTrendColor + "|" + 
						   strUDPRegressionDownDownTrendColor + "|" + 
						   m_objLinearRegressionForeCastDown.m_nChartTemplateType + "|" + 
						   strPreviousUDPRegressionChartType + "|" + 
						   strUDPRegressionPrevUpChartType + "|" + 
						   strUDPRegressionPrevDownChartType + "|" +
					    	   strHideShowOnOff + "|" + strYPercentage + "|"  + strStudy + "|" + 
					    	   strType + "|" + strPointSize + "|" + strUDPRegressionUpPointSize + "|" + strUDPRegressionDownPointSize;
    		}
			
		return objConfigString;
	}

	public void loadTemplateObject(String strTemplateString, TGraph objMainFrameClass)
	{

    		// The frame is replaced before any use, so a template can be loaded into an object
    		// made with the no-arg constructor.
    		m_objMainFrameClass = objMainFrameClass;

		// Builds the display table once per main frame, tracked by m_bCheckDisplayTable, and again
		// whenever m_bAddTable is set.
		if(!m_objMainFrameClass.m_bCheckDisplayTable)
		{
			m_objMainFrameClass.addTable();
			m_objMainFrameClass.m_objDisplayTable.buildUI();
	    		m_objMainFrameClass.m_bCheckDisplayTable = true;
		}
		if(m_objMainFrameClass.m_bAddTable)
		{
			m_objMainFrameClass.addTable();
		}

		// A new chart generator is bound to the frame just assigned.
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
    		StringTokenizer objTemplate = new StringTokenizer(strTemplateString, "#");
    		StringTokenizer objTemplate1 = null;
    		String strUDPRegressionPeriod = "";
    		String strUDPRegressionUpUpTrendColor;
    		String strUDPRegressionUpDownTrendColor;
    		String strUDPRegressionDownUpTrendColor;
    		String strUDPRegressionDownDownTrendColor;
    		String strUpTrendColor = "";
    		String strDownTrendColor = "";
    		String strToolsFlag = "";
    		String strGeneralTemplateString;
		String strHideShowOnOff = "";
    		int nIndicatorID;
    		float nYPercentage;
    		String strIndicatorClassName;
	
    		// In study mode the template is split on "#": the first token is kept as the tools
    		// flag, the second holds this study's "|" fields, and any later tokens are other items
    		// for the same plotter.
    		if(m_nStudyORIndicator == 1)
    		{
				strToolsFlag = objTemplate.nextToken();
				String strStudyTemplateString = objTemplate.nextToken();
				
				objTemplate1 = new StringTokenizer(strStudyTemplateString, "|");
    		}
    		else
    		{
			// In overlay mode the whole string is split on "|" and begins with an integer id.
			objTemplate1 = new StringTokenizer(strTemplateString, "|");
			nIndicatorID = Integer.parseInt(objTemplate1.nextToken());
    		}

    		// StringTokenizer skips empty tokens, so a "|" at the start of a token adds no empty
    		// field.
    		strIndicatorClassName = objTemplate1.nextToken();
    		strUDPRegressionPeriod = objTemplate1.nextToken();
    		// The fields up to the down trend colour are required; a missing one throws
    		// NoSuchElementException and a non-number throws NumberFormatException, which stops
    		// the load.
    		m_nRegressionPeriod = Integer.parseInt(strUDPRegressionPeriod);
    		m_nForeCastPeriod = Integer.parseInt(objTemplate1.nextToken());
    		m_nStandardDeviationValue = Float.parseFloat(objTemplate1.nextToken());
    		m_nLineWidth = Float.parseFloat(objTemplate1.nextToken());
    		m_objDashPattern = new float[2];
    		m_objDashPattern[0] = Float.parseFloat(objTemplate1.nextToken());
    		m_objDashPattern[1] = Float.parseFloat(objTemplate1.nextToken());
    		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
    		strUpTrendColor = objTemplate1.nextToken();
    		strDownTrendColor = objTemplate1.nextToken();
    		m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
    		m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);

		// From here on each field is optional, so shorter templates still load; the OHLC index
		// falls back to 0 and the chart types to LINE_CHART.
		if(objTemplate1.hasMoreTokens())
    			m_nOHLCIndex = Integer.parseInt(objTemplate1.nextToken());
		else
    			m_nOHLCIndex = 0;


		if(objTemplate1.hasMoreTokens())
    			m_nChartTemplateType = Integer.parseInt(objTemplate1.nextToken());
		else
    			m_nChartTemplateType = ChartConstants.LINE_CHART;

    		// New band helpers replace any earlier ones before their settings are filled in.
    		m_objLinearRegressionForeCastUp = new LinearRegressionForeCastUp(this);
    		m_objLinearRegressionForeCastDown = new LinearRegressionForeCastDown(this);
		
		if(objTemplate1.hasMoreTokens())
    			m_objLinearRegressionForeCastUp.m_nLineWidth = Float.parseFloat(objTemplate1.nextToken());
    		// A new dash array starts at zeros, and any dash value missing from the template stays
    		// zero.
    		m_objLinearRegressionForeCastUp.m_objDashPattern = new float[2];
		if(objTemplate1.hasMoreTokens())
    			m_objLinearRegressionForeCastUp.m_objDashPattern[0] = Float.parseFloat(objTemplate1.nextToken());
		if(objTemplate1.hasMoreTokens())
		   	m_objLinearRegressionForeCastUp.m_objDashPattern[1] = Float.parseFloat(objTemplate1.nextToken());
		
		// The up band's stroke is built from whatever width and dashes were read above.
		m_objLinearRegressionForeCastUp.m_objLineStyle = new BasicStroke(m_objLinearRegressionForeCastUp.m_nLineWidth, BasicStroke.CAP_SQUARE, 
								BasicStroke.JOIN_MITER, 10.0f, m_objLinearRegressionForeCastUp.m_objDashPattern, 0.0f);

		// missing colours fall back to the previously read ones
		strUDPRegressionUpUpTrendColor = strUpTrendColor;
		// The up band's colour strings start as the main line's.
		strUDPRegressionUpDownTrendColor = strDownTrendColor;
		if(objTemplate1.hasMoreTokens())
		    	strUDPRegressionUpUpTrendColor = objTemplate1.nextToken();
		if(objTemplate1.hasMoreTokens())
    			strUDPRegressionUpDownTrendColor = objTemplate1.nextToken();
		
    		// The up band's colours are converted only after both optional tokens have been tried.
    		m_objLinearRegressionForeCastUp.m_objUpTrendColor = GeneralMethods.getColorFromString(strUDPRegressionUpUpTrendColor);
    		m_objLinearRegressionForeCastUp.m_objDownTrendColor = GeneralMethods.getColorFromString(strUDPRegressionUpDownTrendColor);

		if(objTemplate1.hasMoreTokens())
			m_objLinearRegressionForeCastUp.m_nChartTemplateType = Integer.parseInt(objTemplate1.nextToken());
		else
    			m_objLinearRegressionForeCastUp.m_nChartTemplateType = ChartConstants.LINE_CHART;

		// The down band reads its width, dashes and stroke in the same pattern as the up band.
		if(objTemplate1.hasMoreTokens())
		    	m_objLinearRegressionForeCastDown.m_nLineWidth = Float.parseFloat(objTemplate1.nextToken());
    		m_objLinearRegressionForeCastDown.m_objDashPattern = new float[2];
		if(objTemplate1.hasMoreTokens())
    			m_objLinearRegressionForeCastDown.m_objDashPattern[0] = Float.parseFloat(objTemplate1.nextToken());
		if(objTemplate1.hasMoreTokens())
		   	m_objLinearRegressionForeCastDown.m_objDashPattern[1] = Float.parseFloat(objTemplate1.nextToken());
    		m_objLinearRegressionForeCastDown.m_objLineStyle = new BasicStroke(m_objLinearRegressionForeCastDown.m_nLineWidth, BasicStroke.CAP_SQUARE, 
								BasicStroke.JOIN_MITER, 10.0f, m_objLinearRegressionForeCastDown.m_objDashPattern, 0.0f);

		// The down band's colours fall back to the up band's strings just resolved, which in turn
		// fall back to the main colours.
		strUDPRegressionDownUpTrendColor = strUDPRegressionUpUpTrendColor;
		strUDPRegressionDownDownTrendColor = strUDPRegressionUpDownTrendColor;
		if(objTemplate1.hasMoreTokens())
    			strUDPRegressionDownUpTrendColor = objTemplate1.nextToken();
		if(objTemplate1.hasMoreTokens())
    			strUDPRegressionDownDownTrendColor = objTemplate1.nextToken();
		if(objTemplate1.hasMoreTokens())
			m_objLinearRegressionForeCastDown.m_nChartTemplateType = Integer.parseInt(objTemplate1.nextToken());
		else
    			m_objLinearRegressionForeCastDown.m_nChartTemplateType = ChartConstants.LINE_CHART;


		// When the first previous-type token exists, the next two are read without checking, so
		// the three must appear together.
		if(objTemplate1.hasMoreTokens())
		{
			m_nPrevChartTemplateType = Integer.parseInt(objTemplate1.nextToken());
    		m_objLinearRegressionForeCastUp.m_nPrevChartTemplateType = Integer.parseInt(objTemplate1.nextToken());
    		m_objLinearRegressionForeCastDown.m_nPrevChartTemplateType = Integer.parseInt(objTemplate1.nextToken());

		}

		// Without a token, the empty string later becomes false in Boolean.valueOf.
		strHideShowOnOff ="";
		if(objTemplate1.hasMoreTokens())
	    		strHideShowOnOff = objTemplate1.nextToken();
		// -1 marks a missing Y percentage.
		nYPercentage = -1f;
		if(objTemplate1.hasMoreTokens())
    			nYPercentage = Float.parseFloat(objTemplate1.nextToken());
		// The template can set the mode here; the branches below use the value read.
		if(objTemplate1.hasMoreTokens())
    			m_nStudyORIndicator = Integer.parseInt(objTemplate1.nextToken());

		if(objTemplate1.hasMoreTokens())
    			m_nLinearRegressionForeCastType = Integer.parseInt(objTemplate1.nextToken());
		// As with the previous types, the three point sizes are read together once the first
		// exists.
		if(objTemplate1.hasMoreTokens())
		{
    			m_nPointChartSize = Integer.parseInt(objTemplate1.nextToken());
    			m_objLinearRegressionForeCastUp.m_nPointChartSize = Integer.parseInt(objTemplate1.nextToken());
    			m_objLinearRegressionForeCastDown.m_nPointChartSize = Integer.parseInt(objTemplate1.nextToken());
		
		}

		// While a line is invisible, its stored previous type is kept unless it is 0, so the last
		// visible type survives a save and reload; a visible type always becomes the previous one.
		if(m_nStudyORIndicator == 0)
			{
			if(m_nChartTemplateType != ChartConstants.INVISIBLE_CHART || m_nPrevChartTemplateType == 0)
	    			m_nPrevChartTemplateType = m_nChartTemplateType;

			if(m_objLinearRegressionForeCastUp.m_nChartTemplateType != ChartConstants.INVISIBLE_CHART || 
				m_objLinearRegressionForeCastUp.m_nPrevChartTemplateType == 0)
	    			m_objLinearRegressionForeCastUp.m_nPrevChartTemplateType = m_objLinearRegressionForeCastUp.m_nChartTemplateType;

			if(m_objLinearRegressionForeCastDown.m_nChartTemplateType != ChartConstants.INVISIBLE_CHART ||
				m_objLinearRegressionForeCastDown.m_nPrevChartTemplateType == 0)
	    			m_objLinearRegressionForeCastDown.m_nPrevChartTemplateType = m_objLinearRegressionForeCastDown.m_nChartTemplateType;
			}
		
		// The down band's colours are applied here, after the mode-dependent block.
		m_objLinearRegressionForeCastDown.m_objUpTrendColor = GeneralMethods.getColorFromString(strUDPRegressionDownUpTrendColor);
		m_objLinearRegressionForeCastDown.m_objDownTrendColor = GeneralMethods.getColorFromString(strUDPRegressionDownDownTrendColor);
	
		// The LTP range is reset; the plotter supplies it again through setIndicatorMaxMinValue.
		m_nLTPMax = 0.0f;
		m_nLTPMin = 0.0f;
	
		// Study mode builds its own plotter: it registers this object with the main frame, adds a
		// plotter sized by nYPercentage, takes the newest plotter as its own, then wires up
		// configuration and the band helpers before loading the rest of the template onto it.
		if(m_nStudyORIndicator == 1)
		{
			createPopUpMenu();
	    		objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
	    		objMainFrameClass.addPlotter(this, nYPercentage);
			Plotter objPlotter = (Plotter) objMainFrameClass.m_objNewPlotterVector.lastElement();
			m_objPlotter = objPlotter;
			setStudiesUsed(objPlotter, this);
			objPlotter.setConfigFrame(this);
			objPlotter.setIndicatorMaxMin(this);
			createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
			// The saved hide state is applied to the new plotter.
			objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHideShowOnOff).booleanValue());
	    		// Each remaining "#" token starts with an integer id followed by a class name that
	    		// is resolved in package Chart.
	    		while (objTemplate.hasMoreTokens())
	    		{
				strGeneralTemplateString = objTemplate.nextToken();
				objTemplate1 = new StringTokenizer(strGeneralTemplateString, "|");
				nIndicatorID = Integer.parseInt(objTemplate1.nextToken());

				// id 3 marks a drawing tool
				if(nIndicatorID == 3)
				{
		    			// Tools are loaded only when the first template token was exactly the text
		    			// "true".
		    			if(strToolsFlag.equals("true"))
		    			{
						strIndicatorClassName = objTemplate1.nextToken();
						try
						{
							// The class is created through its no-arg constructor and then fills
							// itself from its own template token; a failure is printed and the
							// loop goes on with the next token.
							Tools objLoaderInstance =  (Tools) Class.forName("Chart." + strIndicatorClassName).newInstance();
							objLoaderInstance.loadTemplateObject(strGeneralTemplateString, objMainFrameClass);
							objPlotter.m_objToolsTickListVector.addElement(objLoaderInstance);
						}catch(Exception e)
						{
                        					e.printStackTrace();
						}
		    			}
				}
				else
				{
		    			strIndicatorClassName = objTemplate1.nextToken();
		    			try
		    			{
						// Any other id is loaded as an Indicator in the same reflective way and
						// added to the plotter's configuration list.
						Indicator objLoaderInstance =  (Indicator) Class.forName("Chart." + strIndicatorClassName).newInstance();
						objLoaderInstance.loadTemplateObject(strGeneralTemplateString, objMainFrameClass);
						objPlotter.m_objIndicatorConfigListVector.add(objLoaderInstance);
			
						GeneralConfigFrameInterface objConfig;
						// The item just added is read back as a GeneralConfigFrameInterface to
						// build its configuration frame under its class-name key; the frame gets a
						// copy of the plotter's list as it stands at this point.
						objConfig = (GeneralConfigFrameInterface) objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size() - 1);
						GeneralConfigFrameClass objGeneralConfigFrame;
						String strKey = objConfig.getIndicatorClassName();
						objGeneralConfigFrame = new GeneralConfigFrameClass();
						objGeneralConfigFrame.m_objIndicator = (GeneralConfigFrameInterface) objConfig;
						objGeneralConfigFrame.m_objPlotter = objPlotter;
						objPlotter.setIndicatorMaxMin((Indicator) objConfig);
						objGeneralConfigFrame.m_objIndicatorConfigListVector = (Vector) objPlotter.m_objIndicatorConfigListVector.clone();
						objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strKey, objGeneralConfigFrame);
						// Indicators with band helpers register them with the same configuration
						// frame.
						if(objConfig instanceof Indicator)
							((Indicator) objConfig).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);

		    			}catch(Exception e)
		    			{
						e.printStackTrace();
		    			}
				}
	    		}
			// Rebuilds the stroke and repaints once every item has been loaded.
			setIndicatorStroke(objPlotter);

		}
	}

	public void setGeneralConfigPanel(Plotter objPlotter)
	{
		// Stores the plotter that the configuration methods below use.
		m_objPlotter = objPlotter;
	}
	
	public void setWidthAndStyle(float nPenWidth, float objDash[])
	{
		m_nLineWidth = nPenWidth;
		// Keeps the caller's array itself, so later changes to it affect this indicator's dashes.
		m_objDashPattern = objDash;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		// The plotter restarts to redraw with the new stroke.
		m_objPlotter.start();
	}
	
	public float getWidth()
	{
		return m_nLineWidth;
	}
	
	public float[] getDashPattern()
	{
		return m_objDashPattern;
	}
	
	public Vector getIndicatorVector()
	{
		return m_objLinearRegressionForeCastVector;
	}
	
	public void setPeriod(float period[], int nType)
	{
		// nType picks which slot of period applies: 0 the window length, 1 the forecast period,
		// anything else the deviation factor from slot 2; the int cast truncates, so 14.9 becomes
		// 14.
		if(nType == 0)
			m_nRegressionPeriod = (int)period[0];
		else if(nType == 1)
			m_nForeCastPeriod = (int)period[1];
		else 
			m_nStandardDeviationValue = period[2];
	
		if(m_nStudyORIndicator == 1)
		{
			// In study mode every indicator on the plotter is flagged, then the rows are rebuilt
			// over all main-frame data and handed to the plotter, so indicators built on this one
			// recompute from the new rows.
			for(int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++)
				((Indicator) m_objPlotter.m_objIndicatorConfigListVector.get(i)).setComputeFlag(true);
			Vector objData = new Vector();
			m_bSetCalcPeriod = true;
			objData = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), 
				   m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nRegressionPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
			m_objPlotter.getDataToPlot(objData);
			m_objPlotter.start();
		}
		else
		{
			// In overlay mode the flag defers the work to the next computeCoordinates, and the
			// plotter's range is reset before the restart.
			m_bSetCalcPeriod = true;
			m_objPlotter.setIndicatorMaxMin(this);
			m_objPlotter.start();
		}

	}

	
	public void setColor(Color objColor[], int strColorType)
	{
		// Applies slots 0 and 1 of the array and restarts the plotter to redraw.
		m_objUpTrendColor = objColor[0];
		m_objDownTrendColor = objColor[1];
		m_objPlotter.start();
	}
	
	public void setMethodType(int nValue, int nOperator)
	{
		// operator 9: point size, 2: chart type, 1: price indicator, 0: indicator type, 3: OHLC field
		if(nOperator == 9)
		{
			// Maps a choice index to an even pixel size: 0 gives 2 and 3 gives 8.
			m_nPointChartSize = (nValue * 2) + 2;
			m_objPlotter.start();
		}
		else
		{
			if(m_nStudyORIndicator == 1) 
			{
		    		if(nOperator == 2)
		    		{
					// The chosen chart type also becomes the previous type, so
					// getPreviousChartTemplateType returns it from now on.
					m_nChartTemplateType = GeneralMethods.setChartType(nValue);
					m_nPrevChartTemplateType = m_nChartTemplateType;
					GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), 
							      ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), 
							      m_objPlotter, this); 
					m_objPlotter.setNewPlotterMinMax();
					m_objPlotter.start();
		    		}
		    		else if (nOperator == 1)
		    		{
					// A value of 0 selects nothing; other values name a price indicator looked up
					// by its string index in m_objPriceIndicatorHash and built on this plotter.
					if(nValue == 0)
				    		return;
					m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nValue))), m_objPlotter);
		    		}
		    		else if(nOperator == 0 || nOperator == 3)
		    		{
					if(nOperator == 0)
				    		m_nLinearRegressionForeCastType = nValue;
					else	
				    		m_nOHLCIndex = nValue;
					// Changing the type or the price field flags every indicator on the plotter,
					// then rebuilds the rows over all data and hands them to the plotter.
					for(int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++)
				    		((Indicator) m_objPlotter.m_objIndicatorConfigListVector.get(i)).setComputeFlag(true);
					GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), 
							      ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), 
							      m_objPlotter, this); 
		
					m_bSetCalcPeriod = true;
					Vector objData = new Vector();
					objData = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), 
						   m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nRegressionPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
					m_objPlotter.getDataToPlot(objData);
					m_objPlotter.start();
		    		}
			}
			else
			{
		    		// In overlay mode these operators only store the value and set the flag; the
		    		// work happens on the next computeCoordinates.
		    		if(nOperator == 0)
		    		{
					m_nLinearRegressionForeCastType = nValue;
					GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), 
								      ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), 
								      m_objPlotter, this); 
					m_bSetCalcPeriod = true;
		    		}
		    		else if(nOperator == 3)
		    		{
					m_nOHLCIndex = nValue;
					m_bSetCalcPeriod = true;
		    		}
		    		else if (nOperator == 2)
		    		{
					m_nChartTemplateType = GeneralMethods.setChartType(nValue);
					m_nPrevChartTemplateType = m_nChartTemplateType;
					GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), 
								      ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), 
								      m_objPlotter, this); 
		    		}
				// Every overlay operator, including ones not matched above, ends by resetting the
				// plotter's range and restarting it.
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
			}	
		}	
	}

	public String getIndicatorClassName()
	{
		// Overlay names carry the window length; for example, name "X" with period 20 gives
		// "X[20]".
		if(m_nStudyORIndicator == 1)
			return "LinearRegressionForeCast" ;
		else
		return m_strIndicatorName + "[" + String.valueOf(m_nRegressionPeriod) + "]";
	}

	public void setIndicatorName(String strIndicatorName)
	{
		// Study mode keeps an empty name and reports its toString() form instead.
		if(m_nStudyORIndicator == 0)
			m_strIndicatorName = strIndicatorName;
	}
	
	public String getComponentsList()
	{
		// nChartID is the index of the current type within the "~"-separated options below, as
		// computed by GeneralMethods.
		int nChartID = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String strChartType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		
		// Re-reads the default flag from properties each time the list is built.
		m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("LinearRegressionForeCast_SetDefault", String.valueOf(false))).booleanValue();

		String strIndicatorsHash = "";
		
		// Keys are the strings "0", "1" and so on up to the map size, and each value is followed
		// by "~".
		for(int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++)
		    	strIndicatorsHash = strIndicatorsHash + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";

		// Entries are joined by "#|" and each begins with a numeric code; each of the three
		// numeric entries holds its current value, then 1 and Integer.MAX_VALUE for the periods or
		// Float.MIN_VALUE and Float.MAX_VALUE for the deviation, then the line width and both
		// dashes.
		String m_strComponentsList = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType,
						m_nLineWidth, m_objDashPattern, m_nPointChartSize) + 
					   "#|5001|" + 
		    			   m_objMainFrameClass.getStringToCorrespondingKey("Regression Period") +
					   "#|" + 
					   "5003" + "|" + 
					   "1" + "|" +
					   "0" + "|" +
					   String.valueOf(m_nRegressionPeriod) + "|" + 
					   "1" + "|" + 
					   String.valueOf(Integer.MAX_VALUE) + "|" + 
					   String.valueOf(m_nLineWidth) + "|" +
					   String.valueOf(m_objDashPattern[0]) + "|" + String.valueOf(m_objDashPattern[1]) +
                    "#|" + 
					   "5001" + "|" +
		    			   m_objMainFrameClass.getStringToCorrespondingKey("ForeCast Period") +
					   "#|" + 
					   "5003" + "|" + 
					   "1" + "|" + 
					   "1" + "|" + 
					   String.valueOf(m_nForeCastPeriod) + "|" + 
					   "1" + "|" + 
					   String.valueOf(Integer.MAX_VALUE) + "|" + 
					   String.valueOf(m_nLineWidth) + "|" +
					   String.valueOf(m_objDashPattern[0]) + "|" + String.valueOf(m_objDashPattern[1]) +
                    "#|" + 
					   "5001" + "|" +
		    			   m_objMainFrameClass.getStringToCorrespondingKey("Stn.Deviation") +
					   "#|" + 
					   "5003" + "|" + 
					   "4" + "|" +
					   "2" + "|" + 
					   String.valueOf(m_nStandardDeviationValue) + "|" + 
					   String.valueOf(Float.MIN_VALUE) + "|" +
					   String.valueOf(Float.MAX_VALUE) + "|" + 
					   String.valueOf(m_nLineWidth) + "|" +
					   String.valueOf(m_objDashPattern[0]) + "|" + String.valueOf(m_objDashPattern[1]) +
                    "#|" + 
					   "5001" + "|" +
		    			   m_objMainFrameClass.getStringToCorrespondingKey("ChartType") +
					   "#|" + 
					   "5004" + "|" + 
					   "0" + "|" +
					   "2" + "|" + 
					   strChartType + "|" + 
					   String.valueOf(nChartID);


		// The price-field choice appears in study mode, or when the plotter's main object is one
		// of the price chart classes listed.
		if(m_nStudyORIndicator == 1 || m_objPlotter.m_objIndicatorObject instanceof LTPChart ||
		    m_objPlotter.m_objIndicatorObject instanceof Price
		    || m_objPlotter.m_objIndicatorObject instanceof HeikenAshiChart ||
		     m_objPlotter.m_objIndicatorObject instanceof Renko || m_objPlotter.m_objIndicatorObject instanceof Kagi ||
		      m_objPlotter.m_objIndicatorObject instanceof PointAndFigure || 
		      m_objPlotter.m_objIndicatorObject instanceof ThreeLineBreak ||
	     	      m_objPlotter.m_objIndicatorObject instanceof RangeBar)
		{
		m_strComponentsList = m_strComponentsList + "#|5001|" + 
		    			   m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") +
					   "#|" + 
					   "5004" + "|" + 
					   "0" + "|" +
					   "3" + "|" + 
					   "Close~Open~High~Low" + "|" + 
					   String.valueOf(m_nOHLCIndex);
		}
		// Only study mode offers the list of price indicators that can be built on this one.
		if(m_nStudyORIndicator == 1)
		{
		m_strComponentsList = m_strComponentsList + "#|5001|" + 
		    			   m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") +
					   "#|" + 
					   "5004" + "|" + 
					   "3" + "|" +
					   "1" + "|" + 
					   strIndicatorsHash + "|" + 
					   "0";

		}

		
		return m_strComponentsList;	
	}
	
	public void deleteIndicator()
	{
		// Study mode removes its whole plotter, which also takes its items with it.
		if(m_nStudyORIndicator == 1)
			m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
		else
		{
			// Overlay mode clears the display table, then removes this indicator and both band
			// helpers from the plotter's lists and configuration hash before recomputing the range
			// and redrawing.
			m_objMainFrameClass.m_objDisplayTable.removeAllRows();
			m_objPlotter.m_objIndicatorConfigListVector.remove(this);
			m_objPlotter.m_objSupportIndicatorsVector.remove(m_objLinearRegressionForeCastDown);
			m_objPlotter.m_objSupportIndicatorsVector.remove(m_objLinearRegressionForeCastUp);
			m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objLinearRegressionForeCastDown.toString(), false, m_objLinearRegressionForeCastDown);
			m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objLinearRegressionForeCastUp.toString(), false, m_objLinearRegressionForeCastUp);
			m_objMainFrameClass.tableDispose();
			GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();		
		}
	}

	public Color[] getIndicatorsColor()
	{
		// Slots 0 and 1 are refreshed on each call, so callers see the current colours.
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}

	//Run time support
	
	public synchronized void computeLastTick(Vector<Tick> objVector, Vector objLTPData) //live
	{
		// Only overlay mode's eleven-argument computeCoordinates computes, so in study mode the
		// full-recompute calls below do nothing.
		if(m_objMainFrameClass.m_bAsianChartFlag)
			{
				// When the main frame's m_bAsianChartFlag is set, the rows are cleared first, so
				// the empty check below is always true and every call rebuilds all rows.
				clearAllVector(); 
				if(m_objLinearRegressionForeCastVector.isEmpty() || m_objLinearRegressionForeCastVector == null || objVector.size()-m_nRegressionPeriod <= 1)
				{
					computeCoordinates(null, objLTPData, 0, 0, 
						0, objLTPData.size(), getPeriod(), 
						0.0f, 0.0f, getType(), null); 
				}
			}
		else
		{
			// Returns without change when there is no data or no Tick list.
			if(objLTPData == null || objLTPData.size() == 0 || objVector == null)
			{
				return;
			}

			if(objLTPData.isEmpty() || objLTPData == null)
			{
				clearAllVector(); 
				return;
			}

			// The full-recompute test compares the Tick list's size with the period, while the
			// prices come from objLTPData.
			if(m_objLinearRegressionForeCastVector.isEmpty() || m_objLinearRegressionForeCastVector == null || objVector.size()-m_nRegressionPeriod <= 1)
			{
				computeCoordinates(null, objLTPData, 0, 0, 
					0, objLTPData.size(), getPeriod(), 
					0.0f, 0.0f, getType(), null); 
			}
			else 
			{
				// Equal sizes mean the newest bar already has a row, so this tick updates it: the
				// last sum change is undone and the row removed before recomputing. With period 3,
				// the sum went from 36 to 42 when bar 10 (price 16) replaced bar 7 (price 10); a
				// new tick at 17 restores 36, then gives 36 - 10 + 17 = 43.
				if(objLTPData.size() == m_objLinearRegressionForeCastVector.size())
				{
					m_nLastLTPSum -= m_nDiffLastLTPSum;
					m_objLinearRegressionForeCastVector.remove(objLTPData.size()-1);
				}

				int nIndex = objLTPData.size()-1;
				m_nDiffLastLTPSum = m_nLastLTPSum;
	    			// Slides the window using m_nRegressionPeriod, so it continues the batch rows
	    			// only when that pass used the same period, as calls through getPeriod() do.
	    			m_nLastLTPSum = m_nLastLTPSum - ((float[]) objLTPData.elementAt(nIndex - m_nRegressionPeriod))[m_nOHLCIndex] +
				    ((float[]) objLTPData.elementAt(nIndex))[m_nOHLCIndex];
				m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
				float nAverage = 0;
	    			nAverage = m_nLastLTPSum/m_nRegressionPeriod;
				// Same forecast formula as the batch pass, applied to the newest bar only.
				float nActualLTP =  
					   nAverage + 
					   (((float[]) objLTPData.elementAt(nIndex))[m_nOHLCIndex] -
					    ((float[]) objLTPData.elementAt(nIndex - m_nRegressionPeriod + 1))[m_nOHLCIndex])/
					    m_nRegressionPeriod * m_nForeCastPeriod;

	    			float nDeviation = 0;
	    			// The deviation is taken over the full window again, because the average has
	    			// moved.
	    			for (int j = nIndex, count = m_nRegressionPeriod; count > 0; count--, j--)
	    			{
					nDeviation += Math.pow (((float[]) objLTPData.elementAt(j))[m_nOHLCIndex] - nAverage, 2);
	    			}
	    			nDeviation = (float)Math.sqrt (nDeviation/m_nRegressionPeriod);
	    			float nUpBand = nActualLTP + nDeviation * m_nStandardDeviationValue;
	    			float nDownBand = nActualLTP - nDeviation * m_nStandardDeviationValue;
				// Unlike the batch pass, the live range widens by the bands rather than by the
				// forecast.
				if (nUpBand > m_nLinearRegressionForeCastMax)
			    		m_nLinearRegressionForeCastMax = nUpBand;
				
				if (nDownBand < m_nLinearRegressionForeCastMin)
		    			m_nLinearRegressionForeCastMin = nDownBand;
	    			// The new row is appended, so the rows stay matched to the bars.
	    			m_objLinearRegressionForeCastVector.add(new float[]{nActualLTP, 
										    nUpBand, 
										    nDownBand});
			}	
		}
	}

	/**
	 * The same live update for Tick data, reading the selected OHLC field for the sum, the
	 * slope and the deviation.
	 */
	public synchronized void computeLastTick(Vector<Tick> objLTPData)
	{
		// An empty list clears the rows, leaving nothing drawn until enough bars arrive.
		if(objLTPData.isEmpty() || objLTPData == null)
		{
			clearAllVector(); 
			return;
		}

		if(m_objLinearRegressionForeCastVector.isEmpty() || m_objLinearRegressionForeCastVector == null || objLTPData.size()-m_nRegressionPeriod <= 1)
		{
			// Both branches make the same call; the Tick overload of computeCoordinates computes
			// in either mode.
			if(m_nStudyORIndicator == 1)
				computeCoordinates(objLTPData, 0, 
					0, 0, objLTPData.size(), getPeriod(), 
					0.0f, 0.0f);
			else
				computeCoordinates(objLTPData, 0, 
					0, 0, objLTPData.size(), getPeriod(), 
					0.0f, 0.0f);
		}
		else 
		{
			// Same undo rule as the float[] update: a repeated last bar first restores the
			// previous sum and removes its row.
			if(objLTPData.size() == m_objLinearRegressionForeCastVector.size())
			{
				m_nLastLTPSum -= m_nDiffLastLTPSum;
				m_objLinearRegressionForeCastVector.remove(objLTPData.size()-1);
			}

			int nIndex = objLTPData.size()-1;
			m_nDiffLastLTPSum = m_nLastLTPSum;
	    		// getOHLCPricePoint reads the field chosen by m_nOHLCIndex from each Tick, both
	    		// for the bar leaving the window and the one entering it.
	    		m_nLastLTPSum = m_nLastLTPSum - getOHLCPricePoint(objLTPData, nIndex - m_nRegressionPeriod) + getOHLCPricePoint(objLTPData, nIndex);
			m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
			
			float nAverage = 0;
	    		nAverage = m_nLastLTPSum/m_nRegressionPeriod;
			float nActualLTP =  
				   nAverage + 
				   (getOHLCPricePoint(objLTPData, nIndex) - getOHLCPricePoint(objLTPData, nIndex - m_nRegressionPeriod + 1))/
				    m_nRegressionPeriod * m_nForeCastPeriod;

	    		float nDeviation = 0;
	    		for (int j = nIndex, count = m_nRegressionPeriod; count > 0; count--, j--)
	    		{
				nDeviation += Math.pow (getOHLCPricePoint(objLTPData, j) - nAverage, 2);
	    		}
	    		nDeviation = (float)Math.sqrt (nDeviation/m_nRegressionPeriod);
	    		float nUpBand = nActualLTP + nDeviation * m_nStandardDeviationValue;
	    		float nDownBand = nActualLTP - nDeviation * m_nStandardDeviationValue;
			// The range again widens by the bands, as in the float[] live update.
			if (nUpBand > m_nLinearRegressionForeCastMax)
		    		m_nLinearRegressionForeCastMax = nUpBand;
				
			if (nDownBand < m_nLinearRegressionForeCastMin)
		    		m_nLinearRegressionForeCastMin = nDownBand;
	    		m_objLinearRegressionForeCastVector.add(new float[]{nActualLTP, nUpBand, nDownBand});
		}	
	}

	public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objStudyUsed)
	{
		// Only study mode lists itself among the plotter's studies.
		if(m_nStudyORIndicator == 1)
			objPlotter.m_objNewPlotterIndicatorConfigListVector.add(objStudyUsed);
	}

	public void setIndicatorMaxMinValue(float nMin, float nMax)
	{
		// Sets this indicator's range and the LTP range to the same values.
		m_nLinearRegressionForeCastMax = nMax;
	    	m_nLinearRegressionForeCastMin = nMin;
	    	m_nLTPMax = nMax;
	    	m_nLTPMin = nMin;
	}

	public float getIndicatorMax()
	{
	    	return m_nLinearRegressionForeCastMax;
	}

	public float getIndicatorMin()
	{
    		return m_nLinearRegressionForeCastMin;
	}
	public String[] getOperandNamesList() 
	{
		// Names run in the same order as getOperandDataIndexsList, so upper band, forecast and
		// lower band line up with row elements 1, 0 and 2.
		if(m_nStudyORIndicator == 1)
       		return new String[]{"LinearRegressionForeCastUp[S]", "LinearRegressionForeCast[S]", "LinearRegressionForeCastDown[S]"}; 
		else
       		return new String[]{"LinearRegressionForeCastUp", "LinearRegressionForeCast", "LinearRegressionForeCastDown"}; 
    	
	}

	public int[] getOperandDataIndexsList() {
       	// Parallel to getOperandNamesList: the up band reads row element 1, the main line element
       	// 0, and the down band element 2.
       	return new int[]{1, 0, 2}; 
    	}

	public float getValue(int nIndex, int nDataIndex)
	{
		// Indexes count from the first row, and out-of-range ones return the padding value instead
		// of throwing.
		if(nIndex >= 0 && nIndex <= m_objLinearRegressionForeCastVector.size() - 1)
    			return ((float[]) m_objLinearRegressionForeCastVector.elementAt(nIndex))[nDataIndex];
		
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame)
	{
		// Each band helper gets a configuration frame with an empty key and a copy of the
		// plotter's indicator list as it is now, and is added to the plotter's support list, or to
		// the second list in study mode.
		GeneralConfigFrameClass objLinearRegressionForeCastUpConfigFrame = new GeneralConfigFrameClass();
		objLinearRegressionForeCastUpConfigFrame.m_objIndicator = m_objLinearRegressionForeCastUp;
		objLinearRegressionForeCastUpConfigFrame.m_objPlotter = m_objPlotter;
		if(m_nStudyORIndicator == 0)
			m_objPlotter.m_objSupportIndicatorsVector.add(m_objLinearRegressionForeCastUp);
		else
			m_objPlotter.m_objSupportIndicatorsVector2.add(m_objLinearRegressionForeCastUp);
		objLinearRegressionForeCastUpConfigFrame.m_objIndicatorConfigListVector = (Vector) m_objPlotter.m_objIndicatorConfigListVector.clone();
		objGeneralizeConfigFrame.setGeneralizeConfigFrame("", objLinearRegressionForeCastUpConfigFrame);
		
		GeneralConfigFrameClass objLinearRegressionForeCastDownConfigFrame = new GeneralConfigFrameClass();
		objLinearRegressionForeCastDownConfigFrame.m_objIndicator = m_objLinearRegressionForeCastDown;
		objLinearRegressionForeCastDownConfigFrame.m_objPlotter = m_objPlotter;
		if(m_nStudyORIndicator == 0)
			m_objPlotter.m_objSupportIndicatorsVector.add(m_objLinearRegressionForeCastDown);
		else
			m_objPlotter.m_objSupportIndicatorsVector2.add(m_objLinearRegressionForeCastDown);
		objLinearRegressionForeCastDownConfigFrame.m_objIndicatorConfigListVector = (Vector) m_objPlotter.m_objIndicatorConfigListVector.clone();
		objGeneralizeConfigFrame.setGeneralizeConfigFrame("", objLinearRegressionForeCastDownConfigFrame);
	}

	public int getCount()
	{
		// Parses the digits after toString() in the indicator name, so "LinearRegressionForeCast3"
		// gives 3; a name equal to toString(), ignoring case, gives 0, while a shorter name or a
		// non-numeric suffix throws.
		if(m_nStudyORIndicator == 1)
			return 0;
		else if(toString().equalsIgnoreCase(m_strIndicatorName))
		    	return 0;
		return Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length())).intValue();
	}
	
	public String getIndicatorName()
	{
		if(m_nStudyORIndicator == 1)
			return toString();
		else
		    	return m_strIndicatorName;
	}

	public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount)
	{
    		// Uses the start index saved by the last draw rather than nStartIndex.
    		if(nIndex >= 0 && nIndex + m_nNewStartIndex <= m_objLinearRegressionForeCastVector.size() - 1)
    			return ((float[]) m_objLinearRegressionForeCastVector.elementAt(nIndex + m_nNewStartIndex))[nDataIndex];
		
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	public GeneralConfigFrameInterface getMainIndicator()
	{
        	return this;
    	}
	
	public void clearAllVector()
	{
		// Clears the rows in place, so callers holding this Vector see it empty.
		if(m_objLinearRegressionForeCastVector != null)
			m_objLinearRegressionForeCastVector.clear();
	}
	
	public float[] getPeriodArray()
	{
		// Slot 0 holds the window length and slot 1 the deviation factor; the forecast period is
		// not included.
		float nPeriod[] = new float[2];
		nPeriod[0] = m_nRegressionPeriod;
		nPeriod[1] = m_nStandardDeviationValue;
		return nPeriod;
	}

	public void setCheckFlag(boolean flag, int nIndex)
	{
		// Only index 100 acts on the flag; other indexes do nothing.
		if(nIndex == 100)
		{
			m_bDefaultValues = flag;

			// These 28 property keys are paired by position with the 28 values below and written
			// under the "LinearRegressionForeCast" prefix, so both arrays must keep the same
			// order.
			String strChildHash[] = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", 
						 "Dash1", "Period", "ForeCast Period", "Stn.Deviation", "Indicator Type", "Chart Type", "SetDefault", "Point Size", 
						 "LinearRegressionForeCastDown" + "Uptrend Color", "LinearRegressionForeCastDown" + "Downtrend Color", 
						 "LinearRegressionForeCastDown" + "Width", "LinearRegressionForeCastDown" + "Dash0", "LinearRegressionForeCastDown" + "Dash1", 
						 "LinearRegressionForeCastDown" + "Chart Type", "LinearRegressionForeCastDown" + "SetDefault", "LinearRegressionForeCastDown" + "Point Size", 
						 "LinearRegressionForeCastUp" + "Uptrend Color", "LinearRegressionForeCastUp" + "Downtrend Color", 
						 "LinearRegressionForeCastUp" + "Width", "LinearRegressionForeCastUp" + "Dash0", "LinearRegressionForeCastUp" + "Dash1", 
						 "LinearRegressionForeCastUp" + "Chart Type", "LinearRegressionForeCastUp" + "SetDefault", "LinearRegressionForeCastUp" + "Point Size"};

			Object strChildObj[] = {m_objUpTrendColor, m_objDownTrendColor,	m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], 
						m_nRegressionPeriod, m_nForeCastPeriod, m_nStandardDeviationValue, m_nLinearRegressionForeCastType, m_nChartTemplateType, m_bDefaultValues, m_nPointChartSize,
						m_objLinearRegressionForeCastDown.m_objUpTrendColor, m_objLinearRegressionForeCastDown.m_objDownTrendColor, 
						m_objLinearRegressionForeCastDown.m_nLineWidth, m_objLinearRegressionForeCastDown.m_objDashPattern[0], 
				    		m_objLinearRegressionForeCastDown.m_objDashPattern[1], m_objLinearRegressionForeCastDown.m_nChartTemplateType, m_objLinearRegressionForeCastDown.m_bDefaultValues, m_objLinearRegressionForeCastDown.m_nPointChartSize, 
						m_objLinearRegressionForeCastUp.m_objUpTrendColor, m_objLinearRegressionForeCastUp.m_objDownTrendColor, 
						m_objLinearRegressionForeCastUp.m_nLineWidth, m_objLinearRegressionForeCastUp.m_objDashPattern[0], 
				    		m_objLinearRegressionForeCastUp.m_objDashPattern[1], m_objLinearRegressionForeCastUp.m_nChartTemplateType, m_objLinearRegressionForeCastUp.m_bDefaultValues, m_objLinearRegressionForeCastUp.m_nPointChartSize	};

			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strChildHash, strChildObj, "LinearRegressionForeCast");
		}
	}
	
	public boolean getCheckFlag(int nIndex)
	{
		return m_bDefaultValues;
	}

	public int getChartTemplateType()
    	{
        	return m_nChartTemplateType;
    	}

	public synchronized Vector computeCoordinates(Vector<Tick> objData, int nWidth, int nHeight,
	  int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy)
	{
		// With no more bars than the period, the rows are replaced by a new empty Vector, which is
		// returned.
		if(nPeriod >= objData.size())
		{
		    	m_objLinearRegressionForeCastVector.clear();
			m_objLinearRegressionForeCastVector = null;
		    	m_objLinearRegressionForeCastVector = new Vector(0);
		    	return  m_objLinearRegressionForeCastVector;
		}
		
		// Same recompute test as the overlay overload, but applied in both modes.
		if(m_bSetCalcPeriod || m_objLinearRegressionForeCastVector.isEmpty() || m_objLinearRegressionForeCastVector == null || objData.size() - m_nRegressionPeriod <= 1 )
		{
			computeLinearRegressionForeCastCoordinates(objData, nWidth, nHeight, 0, objData.size(), nPeriod, nPx, nPy);
		}
	    	// Returns the live row Vector, not the clone that the batch pass produces.
	    	return m_objLinearRegressionForeCastVector;
	}

	// m_nOHLCIndex: 0 close, 1 open, 2 high, 3 low
	private float getOHLCPricePoint(Vector<Tick> objData, int index)
	{   
		// Any m_nOHLCIndex outside 0 to 3 gives a price of 0.
		float nPrice = 0;
                if(m_nOHLCIndex == 0)
                        nPrice = objData.elementAt(index).m_nLTP;
                if(m_nOHLCIndex == 1)
                        nPrice = objData.elementAt(index).m_nOpen;
                if(m_nOHLCIndex == 2)
                        nPrice = objData.elementAt(index).m_nHigh;
                if(m_nOHLCIndex == 3)
                        nPrice = objData.elementAt(index).m_nLow;

		return nPrice;
	}

	public synchronized Vector computeLinearRegressionForeCastCoordinates(Vector<Tick> objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, 
		int nPeriod, float nPx, float nPy)
    	{
        	// Same calculation as the float[] pass, but prices are read through getOHLCPricePoint,
        	// and it returns a shallow clone of the rows whose float[] entries are shared.
        	int nOffset = 0;
        	float nDeviation = 0, nUpBand = 0, nDownBand = 0;
        	float nAverage = 0, nActualLTP = 0;
        	
        	// Unlike the float[] pass, exactly m_nRegressionPeriod bars is enough to go on.
        	if(objData.size() < m_nRegressionPeriod)
        	{
            		m_objLinearRegressionForeCastVector.clear();
            		return m_objLinearRegressionForeCastVector;
        	}

        	// The range starts at the last bar's price in the selected field.
        	m_nLinearRegressionForeCastMax = getOHLCPricePoint(objData, objData.size() - 1);
        	m_nLinearRegressionForeCastMin = getOHLCPricePoint(objData, objData.size() - 1);
        	m_objLinearRegressionForeCastVector.clear();
       	 	m_objLinearRegressionForeCastVector = null;
        
        	m_objLinearRegressionForeCastVector = new Vector(Math.round(objData.size() * 1.2F), Math.round(objData.size() * 0.2F));

        	// The leading padding is found from m_nLTP only.
        	nOffset = getOffSet(objData, 0);
       		m_nLastLTPSum = 0;

		// Rows are padding up to nOffset + nPeriod - 1.
		if(objData.size() < nOffset + nPeriod)
        	{
            		// If too few bars follow the offset, an empty clone is returned.
            		m_objLinearRegressionForeCastVector.clear();
            		return (Vector) m_objLinearRegressionForeCastVector.clone();
       		}

        	for(int i = 0; i < nOffset; i++)
            		m_objLinearRegressionForeCastVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, 
									    ChartConstants.INFOFEED_DEFAULT_Y_VALUE, 
									    ChartConstants.INFOFEED_DEFAULT_Y_VALUE}); 

		for(int i = nOffset; i < nOffset + nPeriod - 1; i++)
		{
			m_nLastLTPSum += getOHLCPricePoint(objData, i);
	    		m_objLinearRegressionForeCastVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, 
										    ChartConstants.INFOFEED_DEFAULT_Y_VALUE, 
										    ChartConstants.INFOFEED_DEFAULT_Y_VALUE}); 
		}

		m_nLastLTPSum += getOHLCPricePoint(objData, nOffset + nPeriod - 1);
		nAverage = (float)m_nLastLTPSum/nPeriod;
        
		nActualLTP =  nAverage + 
			  (getOHLCPricePoint(objData, nPeriod - 1) -
			   getOHLCPricePoint(objData, nPeriod - m_nRegressionPeriod))/
			   nPeriod * m_nForeCastPeriod;

        	// The first window's deviation is taken over bars 0 to nPeriod - 1, using the
        	// selected OHLC field.
        	for (int i = nPeriod - 1, nDeviationCount = nPeriod; 
										nDeviationCount > 0; nDeviationCount--, i--)
        	{
            		nDeviation += Math.pow(getOHLCPricePoint(objData, i) - nAverage, 2);
       		}
        
        	nDeviation = (float)Math.sqrt(nDeviation/nPeriod);
        	nUpBand =  nActualLTP + nDeviation * m_nStandardDeviationValue;
        	nDownBand = nActualLTP - nDeviation * m_nStandardDeviationValue;

        	m_objLinearRegressionForeCastVector.add(new float[]{nActualLTP, 
								nUpBand, 
								nDownBand});
		if (nActualLTP > m_nLinearRegressionForeCastMax)
			m_nLinearRegressionForeCastMax = nActualLTP;
		if (nActualLTP < m_nLinearRegressionForeCastMin)
			m_nLinearRegressionForeCastMin = nActualLTP;

        
		// Each later bar slides the window by one bar with a running sum, as in the float[] pass.
		for (int i = nOffset + nPeriod; i < objData.size(); i++)
		{
			m_nDiffLastLTPSum = m_nLastLTPSum;
	    		m_nLastLTPSum = m_nLastLTPSum - getOHLCPricePoint(objData, i - nPeriod)  +
				    	getOHLCPricePoint(objData, i) ;
			// Records the change for this bar so that computeLastTick can undo it.
			m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
	    		nAverage = (float)m_nLastLTPSum/nPeriod;

			nActualLTP =  
				   nAverage + 
				   (getOHLCPricePoint(objData, i) -
				    getOHLCPricePoint(objData, i - nPeriod + 1))/
				    nPeriod * m_nForeCastPeriod;

	    		nDeviation = 0;
	    		for (int j = i, count = nPeriod; count > 0; count--, j--)
	    		{
				nDeviation += Math.pow (getOHLCPricePoint(objData, j) - nAverage, 2);
	    		}
	    		nDeviation = (float)Math.sqrt (nDeviation/nPeriod);
	    		nUpBand = nActualLTP + nDeviation * m_nStandardDeviationValue;
	    		nDownBand = nActualLTP - nDeviation * m_nStandardDeviationValue;

			if (nActualLTP > m_nLinearRegressionForeCastMax)
		    		m_nLinearRegressionForeCastMax = nActualLTP;
			if (nActualLTP < m_nLinearRegressionForeCastMin)
		    		m_nLinearRegressionForeCastMin = nActualLTP;
	    		m_objLinearRegressionForeCastVector.add(new float[]{nActualLTP, 
										    nUpBand, 
										    nDownBand});
		}

		// Clearing the flag lets computeCoordinates skip passes until a setting changes.
		m_bSetCalcPeriod = false;
		return (Vector) m_objLinearRegressionForeCastVector.clone();
	}

	//To get the Main Indicator Value at a point on the chartarea
	
	public String valueAt(int nIndex, int nStartIndex,int nVisibleCount){

		// Only study mode builds text, using the caller's nStartIndex rather than the one saved by
		// draw; each part is prefixed by its line's localized name, and an out-of-range index
		// gives an empty string.
		String valueAt = ""; 

		if(m_nStudyORIndicator == 1)
		{
			if(nIndex >= 0 && nStartIndex+nIndex <=  m_objLinearRegressionForeCastVector.size()-1)
			valueAt = m_objMainFrameClass.getStringToCorrespondingKey("LinearRegressionForeCast") + "[" + m_nRegressionPeriod + "]" + ":"+ m_objPlotter.m_objNumberFormat.format(((float[]) m_objLinearRegressionForeCastVector.get(nStartIndex+nIndex))[0]);

			if(nIndex >= 0 && nStartIndex+nIndex <=  m_objLinearRegressionForeCastVector.size()-1)
			valueAt = valueAt + "  " + m_objMainFrameClass.getStringToCorrespondingKey("LinearRegressionForeCastUp") + ":"+ m_objPlotter.m_objNumberFormat.format(((float[]) m_objLinearRegressionForeCastVector.get(nStartIndex+nIndex))[1]);
	
			if(nIndex >= 0 && nStartIndex+nIndex <=  m_objLinearRegressionForeCastVector.size()-1)
			valueAt = valueAt + "  " + m_objMainFrameClass.getStringToCorrespondingKey("LinearRegressionForeCastDown") + ":"+ m_objPlotter.m_objNumberFormat.format(((float[]) m_objLinearRegressionForeCastVector.get(nStartIndex+nIndex))[2]);
		}
		return valueAt;
	}
	public void setPreviousChartTemplateType(int nTemplateType)
	{
		m_nPrevChartTemplateType = nTemplateType; 
	}

	public int getPreviousChartTemplateType()
	{
		// An invisible line reports its stored previous type, so the configuration can restore the
		// last visible one.
		if(m_nChartTemplateType != ChartConstants.INVISIBLE_CHART)
	    		return m_nChartTemplateType;
		return m_nPrevChartTemplateType;
	}

	public void createHorizontalLine()
	{
	}
	/**
	 * Returns whichever of the three lines at row nIndex - 1 lies closest to the value
	 * nValue, so nIndex must be at least 1. Ties favour the forecast, then the upper band.
	 */
	public float getNearestLocation(int nIndex,float nValue)
	{
	// Distances are signed differences from nValue, and the chosen one is added back to give that
	// line's value.
	float cnpt,temp;
		float yBase = ((float[]) m_objLinearRegressionForeCastVector.get(nIndex - 1))[0] - nValue;
        	float yResistance = ((float[]) m_objLinearRegressionForeCastVector.get(nIndex - 1))[1] - nValue;
        	float ySupport = ((float[]) m_objLinearRegressionForeCastVector.get(nIndex - 1))[2] - nValue;

		// The minimum of the two pair minimums equals the minimum of all three distances.
		cnpt= Math.min(Math.min (Math.abs(yBase), Math.abs(yResistance)),Math.min(Math.abs(yResistance), Math.abs(ySupport)));

		if (cnpt == Math.abs(yBase))
		temp=yBase + nValue;
			else if (cnpt == Math.abs(yResistance))
				temp=yResistance + nValue;
				else 
				temp=ySupport + nValue;
		return temp;
	}
	
	public int getChartType()
    	{
		// Only study mode reports its chart type; overlay mode reports 0.
		if(m_nStudyORIndicator == 1)
        		return m_nChartTemplateType;
		return 0;
    	}
	
	public int getYAxisData()
    {
		// Only study mode reports its Y axis setting; overlay mode reports 0.
		if(m_nStudyORIndicator == 1)
        	return m_nYAxisData;
		return 0;
    }
	public Vector getNewPlotterIndicatorVector()
	{
		return m_objLinearRegressionForeCastVector;
	}
	public int getStudyOrIndicatorType()
	{
		return m_nStudyORIndicator;
	}	
	public  int getActualTypeOfStudyOrIndicator()
	{
		// Maps overlay mode to 0 and any other mode to 2.
		if(m_nStudyORIndicator == 0)
			return 0;
		else
			return 2;
	}
	public float getValueForPivotpointIntraDay(int nOffset, int nIndex)
	{
		// Returns 0 on every call, whatever the offset and index.
		return 0;
	}
	public String getIndicatorString()
	{
		// Builds the same "~"-terminated price indicator list as getComponentsList, read by the
		// string keys "0", "1" and so on.
		String strIndicatorHash = "";
		for(int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++)
		    	strIndicatorHash = strIndicatorHash + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
		return strIndicatorHash;
	}
}
