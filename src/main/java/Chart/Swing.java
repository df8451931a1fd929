/*
 * Detects percentage-based swing points in a series of bars and draws them as a zigzag chart
 * indicator, optionally with a Fibonacci retracement over the latest completed leg. Each bar is a
 * float array whose elements 2 and 3 are compared against a current starting bar.
 * computeSwingCoordinates walks the whole series through a small state machine, while
 * computeLastTick first undoes the newest bar's earlier effect and then applies the same
 * transitions to that bar alone. The resulting list of {value, bar index} points in
 * m_objSwingVector is shared by draw, the value lookups, setSwingMinMax and contains. Settings
 * come from the shared property file in the constructor or from a pipe-separated template string.
 * Configuration-panel callbacks change the settings and restart the plotter, which must first be
 * set through setGeneralConfigPanel.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.geom.GeneralPath;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Fields such as m_objColorArray, m_nSliderValue, m_objFiboRetrace and m_nSubType are not declared
 * in this class and come from its supertypes.
 */
class Swing extends ToolsAbstractClass implements Indicator,GeneralConfigFrameInterface 
{

	/**
	 * The plotter's price range is stored here and passed to swingDraw as its max and min.
	 * m_nSwingMin and m_nSwingMax hold the range of visible swing points found by setSwingMinMax,
	 * or values set directly by setIndicatorMaxMinValue.
	 */
	private float m_nLTPMin, m_nLTPMax, m_nSwingMin = 0, m_nSwingMax = 0;

	/**
	 * The up trend colour draws rising segments and the retracement of a rising leg, and the down
	 * trend colour draws falling ones; both reach draw only through getIndicatorsColor.
	 */
	private Color m_objUpTrendColor, m_objDownTrendColor;

	private float m_nLineWidth;

	/**
	 * Stroke shared by the zigzag lines and the retracement; it is rebuilt whenever the width or
	 * dash pattern changes.
	 */
	private BasicStroke m_objLineStyle;

	private float[] m_objDashPattern;

	private Plotter m_objPlotter;

	/**
	 * Minimum move, in percent of the starting bar's value, needed to confirm a swing.
	 */
	private float m_nSwingPercentage;

	/**
	 * Swing points in ascending bar order, each entry being {value, bar index} with the index
	 * stored as a float. computeSwingCoordinates rebuilds the list, computeLastTick edits it one
	 * step at a time, and drawing, lookups and range checks read it.
	 */
	private Vector<float[]> m_objSwingVector = new Vector<float[]>(0);
	
	/**
	 * Visible start index recorded by the last draw call; the four-argument getValue adds it to a
	 * panel-relative index to find the matching bar.
	 */
	private int m_nNewStartIndex = 0;

	/**
	 * Forces the next computeSwingCoordinates call to rebuild every point; setPeriod and
	 * computeLastTick set it, and a completed rebuild clears it.
	 */
	private boolean m_bSetCalcPeriod = false;

	private TGraph m_objMainFrameClass;

	/**
	 * Colours handed to draw: slots 0 and 1 are the up and down trend colours, and slots 2 to 9
	 * copy m_objColorArray[0..7]. getIndicatorsColor fills the array, so until it runs draw passes
	 * null colours and the lines keep the label colour.
	 */
	private Color m_objColor[] = new Color[10];

	/**
	 * State of the swing walk: 0 before the first swing is confirmed; 1 while the current leg ends
	 * on an element-3 value and a move up is awaited; -1 for the mirror case; 2 when the last
	 * appended point is only provisional and must be removed before the next bar. The previous
	 * state is kept so a provisional step or a recomputed last bar can be undone.
	 */
	private short m_nConfirmedSwing = (short) 0,
			m_nPreviousConfirmedSwing = (short) 0;

	/**
	 * Holds the bar the thresholds are measured from and that bar one step back, used for undoing.
	 * m_objUpGradedSwing keeps the point removed when a leg was extended, which computeLastTick
	 * puts back if it undoes that extension.
	 */
	private float m_objStartingTick[] = null, m_objPreviousStartingTick[] = null,
			m_objUpGradedSwing[] = null;

	/**
	 * When set, each swing value is drawn as a text label next to its point.
	 */
	private boolean m_bDisplayValues;

	/**
	 * When set, a Fibonacci retracement is drawn over the last completed leg on line charts.
	 */
	private boolean m_bFibonacciOnSwing;

	/**
	 * Label colour, passed through checkForBestVisibleColor before use.
	 */
	private Color m_objTextColor = Color.black;

	private String m_strIndicatorName = "";

	/**
	 * Holds the inverse of the last background colour checked, used when a drawing colour matches
	 * the background.
	 */
	private Color m_objLineContrastColor = Color.BLACK;

	/**
	 * Template type 1 draws the zigzag lines and builds the hit-test path; setMethodType uses 7
	 * for the point style, which draws labels only. The previous type is what loadTemplateObject
	 * restores and what getPreviousChartTemplateType reports while the current type is 7.
	 */
	private int m_nChartTemplateType, m_nPrevChartTemplateType,m_nPointChartSize;

	/**
	 * Outline of the drawn line segments; it is reset on every swingDraw and used by contains for
	 * mouse hit testing.
	 */
	private GeneralPath m_objGeneralPath;

	private String m_strFont;

	private int m_nStyle, m_nSize;

	/**
	 * List positions of the font choices in the configuration panel (type, style and size), kept
	 * alongside the resolved font name, style and point size so the panel can show the current
	 * selection.
	 */
	private int m_nTemplateFontType, m_nTemplateFontStyle, m_nTemplateFontSize;

	/**
	 * Set-default choice; setCheckFlag with index 100 writes every setting to the property file.
	 */
	private boolean m_bDefaultValues;

	/**
	 * Passed to the retracement as its second extension flag and toggled through setCheckFlag
	 * index 3.
	 */
	private boolean m_bRightExtension = false;

	
	/*
	 * Initialization of Fibonacci retractment
	 */
	FibonacciRetrace m_objFibonacciRetrace;
	/**
	 * Retracement levels in percent. The first eight are edited, saved and copied to the
	 * retracement, and setPeriod maps its options 4, 10, 5, 11, 6, 12, 7 and 13 onto entries 0 to
	 * 7 in that order.
	 */
	private float[] m_objRatio = { 23.6F, 38.2F, 50.0F, 61.8F, 100.0F, 161.8F,
			261.8F, 423.6F, 0.0F };

	/**
	 * Marks which of the eight retracement levels are enabled; setCheckFlag indexes 4 to 11 map to
	 * entries 0 to 7.
	 */
	private boolean[] m_objFiboCheckBox = new boolean[8];

	/*
	 * Initialization End
	 */

	public Swing() {

	}

	/**
	 * Reads every setting from the shared property file under keys prefixed with toString() and an
	 * underscore, such as Swing_Percentage, and falls back to the inline defaults. loadProperties
	 * is called before any lookup reads TGraph.m_objProperties.
	 */
	public Swing(TGraph pParent) {
		/*
		 * Initialization of Main frame
		 */
		m_objMainFrameClass = pParent;
		m_objMainFrameClass.loadProperties();

		m_nLTPMax = 0;
		m_nLTPMin = 0;

		/*
		 * Get the data from the property file for Swing
		 */
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(
				TGraph.m_objProperties, toString() + "_" + "Uptrend Color", String
						.valueOf(Color.RED));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(
				TGraph.m_objProperties, toString() + "_" + "Downtrend Color",
				String.valueOf(Color.RED));
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(
				toString() + "_" + "Dash0", String.valueOf(1.0f)));
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(
				toString() + "_" + "Dash1", String.valueOf(1.0f)));

		// Get the value of line width and style from property file
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(toString()
				+ "_" + "Width", String.valueOf(0.7f)));
		// Uses square caps and mitred joins with a miter limit of 10; the default dash array of 1
		// and 1 gives equal one-unit dashes and gaps.
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(
				toString() + "_" + "Chart Type", String
						.valueOf(1)));
		m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties
				.getProperty(toString() + "_" + "Previous Chart Type", String
						.valueOf(1)));
		// The default swing threshold is 10 percent.
		m_nSwingPercentage = Float.valueOf(TGraph.m_objProperties.getProperty(toString()
				+ "_" + "Percentage", String.valueOf(10)));
		m_bDisplayValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()
				+ "_" + "ShowValues", String.valueOf(false)));
		m_bFibonacciOnSwing = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()
				+ "_" + "FibonacciOnSwing", String.valueOf(false)));
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()
				+ "_" + "SetDefault", String.valueOf(false)));
		m_objGeneralPath = new GeneralPath();
		
		m_strFont = TGraph.m_objProperties.getProperty(toString()+"_"+"Font",
				"Verdana");
		m_nStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"FontStyle",
				String.valueOf(Font.PLAIN)));
		m_nSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"FontSize",
				String.valueOf(10)));
		m_nTemplateFontType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"TemplateFontType",
				String.valueOf(0)));
		m_nTemplateFontStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"TemplateFontStyle",
				String.valueOf(0)));
		m_nTemplateFontSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"TemplateFontSize",
				String.valueOf(3)));
		m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_"+ "Point Size",
				String.valueOf(0)));
		// Runs last so that saved retracement settings overwrite the field initialisers.
		specialCaseVariables();

}
	public void setIndicatorVector(Vector pVector) {

	}

	public void setLTPMin(float pMin) {
		m_nLTPMin = pMin;
	}

	public void setLTPMax(float pMax) {
		m_nLTPMax = pMax;
	}

	public int getPeriod() {
		return 0;
	}

	public int getType() {
		return 0;
	}

	/**
	 * The name doubles as the prefix of every property key this class reads and writes.
	 */
	public String toString() {
		return "Swing";
	}

	/**
	 * Rebuilds all swing points from the bar list only when the list is empty or a rebuild was
	 * requested; the graphics, size, range and scale arguments are ignored. Each bar after the
	 * first moves the state machine one step, so after the loop the last point may be provisional
	 * (state 2) and stays in place for drawing.
	 */
	public void computeSwingCoordinates(Graphics g, Vector<float[]> vector1,
			int pWidth, int pHeight, int startIndex, int endIndex,
			int pPeriod, float pXScale, float pYScale) {
		
		// With fewer than two bars no swing can exist, so the points are discarded and a fresh
		// empty list is installed.
		if (vector1.size() < 2) {
			m_objSwingVector.clear();
			m_objSwingVector = null;
			m_objSwingVector = new Vector<float[]>(0);
			return;
		}
		/*
		 * m_bSetCalcPeriod is set when the period is changed, so that the
		 * swing is recalculated using the new period.
		 */
		if (m_bSetCalcPeriod || m_objSwingVector.isEmpty() || m_objSwingVector == null) {
			// Initializing the vector
			m_objSwingVector.clear();
			m_objSwingVector = null;
			// Reserves 120 percent of the bar count, growing by 20 percent; for example, 100 bars
			// give room for 120 points in steps of 20. An increment that rounds to 0 makes Vector
			// double its capacity instead.
			m_objSwingVector = new Vector<float[]>(Math.round(vector1.size() * 1.2f), Math
					.round(vector1.size() * 0.2f));

			m_objUpGradedSwing = null;
			m_nPreviousConfirmedSwing = 0;
			m_nConfirmedSwing = 0;
			int pLowerSwingPoint = 0, pHigherSwingPoint = 0;
			float[] pTick = null;
			float pIndex[] = null;
			// The first bar is the initial reference; both starting ticks point at the same array,
			// so undoing the first step leaves the reference unchanged.
			m_objStartingTick = m_objPreviousStartingTick = vector1.elementAt(0);

			float pLowerSwingValue = 0.0f;
			float pHigherSwingValue = 0.0f;

			for (int idx = 1; idx < vector1.size(); idx++) {
				// A provisional point from the previous bar is dropped and the earlier state
				// restored before this bar is judged, so only the latest bar can leave a
				// provisional point behind.
				if (m_nConfirmedSwing == 2) {
					m_nConfirmedSwing = m_nPreviousConfirmedSwing;
					m_objSwingVector.remove(m_objSwingVector.size() - 1);
				}
				// Until a first swing is confirmed, the list is rebuilt on every bar as the start
				// point plus one candidate point.
				if (m_nConfirmedSwing == 0) {

					m_objSwingVector.clear();
					pTick = vector1.elementAt(idx);
					// Thresholds lie the percentage below element 2 and above element 3 of the
					// starting bar. With 10 percent and a start bar of element 2 = 100 and element
					// 3 = 90, the lower value is 100 - 10 = 90 and the higher is 90 + 9 = 99. A
					// bar with element 3 = 85 therefore confirms a lower swing, and one with
					// element 2 = 99 confirms a higher swing.
					pLowerSwingValue = (m_objStartingTick[2]
							- ((m_nSwingPercentage * m_objStartingTick[2]) / 100));
					pHigherSwingValue = (m_objStartingTick[3]
							+ ((m_nSwingPercentage * m_objStartingTick[3]) / 100));
					if (pTick[3] <= pLowerSwingValue) {
						pLowerSwingPoint = 1;
					}
					if (pTick[2] >= pHigherSwingValue) {
						pHigherSwingPoint = 1;
					}
					if (pLowerSwingPoint != 0
							&& pHigherSwingPoint != 0) {
						// When one bar crosses both thresholds, comparing the two threshold values
						// picks the direction; the lower swing wins only if the lower threshold
						// exceeds the higher one.
						if (pLowerSwingValue > pHigherSwingValue) {
							// Lower Tick value comes First so the HighSwing
							// becomes the lower swing point
							m_nPreviousConfirmedSwing = m_nConfirmedSwing;
							m_nConfirmedSwing = 1;
							pIndex = new float[2];
							// The start point is stored with bar index 0 because in state 0 the
							// starting bar is still the first bar; only confirmed steps move it.
							pIndex[0] = m_objStartingTick[2];
							pIndex[1] = 0;
							m_objSwingVector.add(pIndex);
							pIndex = new float[2];
							pIndex[0] = pTick[3];
							pIndex[1] = idx;
							m_objSwingVector.add(pIndex);
							m_objPreviousStartingTick = m_objStartingTick;
							m_objStartingTick = pTick;
						} else {
							m_nPreviousConfirmedSwing = m_nConfirmedSwing;
							m_nConfirmedSwing = -1;
							pIndex = new float[2];
							pIndex[0] = m_objStartingTick[3];
							pIndex[1] = 0;
							m_objSwingVector.add(pIndex);
							pIndex = new float[2];
							pIndex[0] = pTick[2];
							pIndex[1] = idx;
							m_objSwingVector.add(pIndex);
							m_objPreviousStartingTick = m_objStartingTick;
							m_objStartingTick = pTick;
						}
					} else if (pLowerSwingPoint != 0) {
						// Confirm Lower Swing Point
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = 1;
						pIndex = new float[2];
						pIndex[0] = m_objStartingTick[2];
						pIndex[1] = 0;
						m_objSwingVector.add(pIndex);
						pIndex = new float[2];
						pIndex[0] = pTick[3];
						pIndex[1] = idx;
						m_objSwingVector.add(pIndex);
						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = pTick;
					} else if (pHigherSwingPoint != 0) {
						// Confirm Higher Swing Point
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = -1;
						pIndex = new float[2];
						pIndex[0] = m_objStartingTick[3];
						pIndex[1] = 0;
						m_objSwingVector.add(pIndex);
						pIndex = new float[2];
						pIndex[0] = pTick[2];
						pIndex[1] = idx;
						m_objSwingVector.add(pIndex);
						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = pTick;
					} else {
						// No Confirmed Swing Point can be found
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						// When neither threshold is reached, a provisional pair is stored so
						// something can be drawn, and the starting bar is kept so the next bar is
						// measured from the same reference.
						m_nConfirmedSwing = 2;
						m_objPreviousStartingTick = m_objStartingTick;
						if (pLowerSwingValue > pHigherSwingValue) {
							pIndex = new float[2];
							pIndex[0] = m_objStartingTick[2];
							pIndex[1] = 0;
							m_objSwingVector.add(pIndex);
							pIndex = new float[2];
							pIndex[0] = pTick[3];
							pIndex[1] = idx;
							m_objSwingVector.add(pIndex);
						} else {
							pIndex = new float[2];
							pIndex[0] = m_objStartingTick[3];
							pIndex[1] = 0;
							m_objSwingVector.add(pIndex);
							pIndex = new float[2];
							pIndex[0] = pTick[2];
							pIndex[1] = idx;
							m_objSwingVector.add(pIndex);
						}
					}
				} else if (m_nConfirmedSwing == 1) {
					// The current leg ends on an element-3 value: a lower element 3 extends it,
					// and element 2 rising to the percentage above the start bar's element 3
					// reverses it. With 10 percent and a start element 3 of 80, a bar with element
					// 3 = 78 replaces the last point with 78, while one with element 2 of 88 or
					// more adds a new point and switches the state to -1.
					pTick = vector1.elementAt(idx);
					pHigherSwingValue = (m_objStartingTick[3]
							+ ((m_nSwingPercentage * m_objStartingTick[3]) / 100));
					if (pTick[3] < m_objStartingTick[3]) {
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						// The removed point is kept so that an incremental update which undoes
						// this extension can put it back.
						m_objUpGradedSwing = m_objSwingVector
								.remove(m_objSwingVector.size() - 1);

						pIndex = new float[2];
						pIndex[0] = pTick[3];
						pIndex[1] = idx;
						m_objSwingVector.add(pIndex);

						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = pTick;
					} else if (pTick[2] >= pHigherSwingValue) {
						// Opposite confirmed Swing Happened
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = -1;

						pIndex = new float[2];
						pIndex[0] = pTick[2];
						pIndex[1] = idx;
						m_objSwingVector.add(pIndex);
						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = pTick;
					} else {
						// When the leg is neither extended nor reversed, element 2 of this bar is
						// appended as a provisional end point and the start bar does not move.
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = 2;
						m_objPreviousStartingTick = m_objStartingTick;
						pIndex = new float[2];
						pIndex[0] = pTick[2];
						pIndex[1] = idx;
						m_objSwingVector.add(pIndex);
					}
				} else if (m_nConfirmedSwing == -1) {
					// Mirror of the state 1 case: a higher element 2 extends the leg, and element
					// 3 falling to the percentage below the start bar's element 2 reverses it.
					pTick = vector1.elementAt(idx);
					pLowerSwingValue = (m_objStartingTick[2]
							- ((m_nSwingPercentage * m_objStartingTick[2]) / 100));
					if (pTick[2] > m_objStartingTick[2]) {
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_objUpGradedSwing = m_objSwingVector
								.remove(m_objSwingVector.size() - 1);

						pIndex = new float[2];
						pIndex[0] = pTick[2];
						pIndex[1] = idx;
						m_objSwingVector.add(pIndex);

						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = pTick;
					} else if (pTick[3] <= pLowerSwingValue) {
						// Opposite confirmed Swing Happened
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = 1;

						pIndex = new float[2];
						pIndex[0] = pTick[3];
						pIndex[1] = idx;

						m_objSwingVector.add(pIndex);

						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = pTick;
					} else {
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = 2;
						m_objPreviousStartingTick = m_objStartingTick;
						pIndex = new float[2];
						pIndex[0] = pTick[3];
						pIndex[1] = idx;
						m_objSwingVector.add(pIndex);
					}
				}

			}

			// Once the request is cleared, later calls reuse the points until setPeriod or
			// computeLastTick asks for a rebuild again.
			m_bSetCalcPeriod = false;

		}

	}

	/**
	 * Interface entry point that ignores the given range and type and always processes the whole
	 * vector from bar 0.
	 */
	public synchronized void computeCoordinates(Graphics g, Vector pVector,
			int pWidth, int pHeight, int startIndex, int endIndex,
			int pPeriod, float pXScale, float pYScale, int pType,
			Vector<Tick> pTickVector) {
		computeSwingCoordinates(g, pVector, pWidth, pHeight, 0, pVector.size(),
				pPeriod, pXScale, pYScale);
	}

	/**
	 * Draws on a copy of the graphics context so the stroke, font and colour changes made while
	 * drawing stay on the copy.
	 */
	public synchronized void draw(Graphics g, Vector vctAllData, int pWidth, int pHeight,
			int pStartIndex, int pEndIndex, int pPeriod, float pXScale,
			float pYScale, int pHighlightFlag){
	
		Graphics g1 = g.create();
		// Recorded before the size check, so panel lookups use this start even when nothing is
		// drawn.
		m_nNewStartIndex = pStartIndex;

		if (vctAllData.size() <= 1) {
			return;
		}
		// A highlight flag of 0 draws in the highlight colour used when the indicator is being deleted; any
		// other value uses the trend colours.
		if(pHighlightFlag == 0)
		{
			swingDraw(g1, m_objSwingVector, pWidth, pHeight, pStartIndex, pEndIndex,
				pXScale, pYScale, m_nLTPMax, m_nLTPMin,
				1,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR);
		}
		else
		{
			swingDraw(g1, m_objSwingVector, pWidth, pHeight, pStartIndex, pEndIndex,
				pXScale, pYScale, m_nLTPMax, m_nLTPMin,
				1, m_objColor[0], m_objColor[1]);
		}
	}

	/**
	 * Draws the swing points in the visible range as connected segments with optional value
	 * labels, then the optional retracement. A point's x is its bar offset from startIndex times
	 * pXScale plus half a bar. Its y is pYScale times the value mapped by GeneralMethods.getValue
	 * minus GeneralMethods.getRequiredMin; scale type 3 uses that y directly, and other types flip
	 * it as pHeight minus y. Any exception is printed and ends the drawing part-way.
	 */
	private synchronized void swingDraw(Graphics g, Vector<float[]> vector1, int pWidth,
			int pHeight, int startIndex, int endIndex, float pXScale,
			float pYScale, float pMax, float pMin, int pType, Color col,Color col1) {
		try {
		
		m_objGeneralPath.reset();
		float pLowerLimit = 0, pUpperLimit = 0, pLowerX = 0, pUpperX = 0;
		FontMetrics fontMetrics = null;
		String curElementString = "", pNextSwingString = "";

		// Get the Fibonacci level and fill it into the vector
		int pXvalue[] = new int[2];
		float pYvalue[] = new float[2];
		float minUnscaledValue = m_objMainFrameClass
				.getBaseValue();
		// The plotter's scale type selects both the value mapping and whether y is flipped.
		int pDataType = m_objPlotter.m_nDataScaleType;

		int idx = 0;

		// Font metrics exist only when labels are on, and every later use of them sits behind the
		// same flag.
		if (m_bDisplayValues) {
			Font font = new Font(m_strFont, m_nStyle, m_nSize);
			g.setFont(font);
			fontMetrics = g.getFontMetrics(font);
		}
		// Finds where the first visible segment starts. A point exactly at startIndex begins half
		// a bar in; otherwise the point before the first later one is used, with its x clamped to
		// 0. With pXScale 10 and startIndex 50, a previous point at bar 48 gives x = (48 - 50) *
		// 10 + 5 = -15, which is clamped to 0. If no point lies after startIndex, idx ends at the
		// list size and no segment is drawn.
		for (idx = 0; idx < vector1.size(); idx++) {

			if (((int) vector1.elementAt(idx)[1]) == startIndex) {
				pLowerX = pXScale / 2;
				pLowerLimit = pYScale
						* (GeneralMethods.getValue(vector1.elementAt(idx)[0],
								minUnscaledValue, pDataType, pMin) - GeneralMethods
								.getRequiredMin(pMin, pDataType));
				curElementString = m_objPlotter.m_objNumberFormat.format(((vector1.elementAt(idx)[0])));
				break;
			} else if ((((int) vector1.elementAt(idx)[1]) > startIndex) && (idx > 0)) {
				pLowerX = ((vector1.elementAt(idx - 1)[1]) - startIndex)
						* pXScale + pXScale / 2;
				if (pLowerX <= 0)
					pLowerX = 0;
				pLowerLimit = pYScale
						* (GeneralMethods.getValue(vector1.elementAt(idx - 1)[0],
								minUnscaledValue, pDataType, pMin) - GeneralMethods
								.getRequiredMin(pMin, pDataType));
				curElementString = m_objPlotter.m_objNumberFormat.format(((vector1.elementAt(idx - 1)[0])));

				break;
			}
		}

		g.setColor(checkForBestVisibleColor(m_objTextColor));
		if (m_bDisplayValues) {
			if (m_objPlotter.m_nDataScaleType == 3)
				g.drawString(curElementString, Math.round(pLowerX), Math
					.round(pLowerLimit));
		else {
			g.drawString(curElementString, Math.round(pLowerX), Math
					.round(pHeight - pLowerLimit));
		}}

		// The hit-test path starts at the first point in flipped coordinates whatever the scale
		// type.
		m_objGeneralPath.moveTo(Math.round(pLowerX), Math.round(pHeight - pLowerLimit));
		/*
		 * Draw Up Inclined Grade
		 */
		for (; idx < vector1.size(); idx++) {
			if (((int) vector1.elementAt(idx)[1]) > startIndex) {
				pUpperX = ((vector1.elementAt(idx)[1]) - startIndex) * pXScale
						+ pXScale / 2;
				pUpperLimit = pYScale
						* (GeneralMethods.getValue((vector1.elementAt(idx)[0]),
								minUnscaledValue, pDataType, pMin) - GeneralMethods
								.getRequiredMin(pMin, pDataType));
				pNextSwingString = m_objPlotter.m_objNumberFormat.format(((vector1.elementAt(idx)[0])));

				// Labels are centred on the point by half their width, so a 30-pixel-wide label
				// starts 15 pixels to the left. Rising segments place the label at the point,
				// while falling or flat ones shift it by half the font height.
				if (pUpperLimit > pLowerLimit) {
					g.setColor(checkForBestVisibleColor(m_objTextColor));
					if (m_bDisplayValues) {
						if (m_objPlotter.m_nDataScaleType == 3) 
							g.drawString(pNextSwingString, Math.round(pUpperX- fontMetrics.stringWidth(String.valueOf(pNextSwingString)) / 2), Math.round(pUpperLimit));
						else
							g.drawString(pNextSwingString, Math.round(pUpperX- fontMetrics.stringWidth(String.valueOf(pNextSwingString)) / 2), Math.round(pHeight - pUpperLimit));
					}
				} else {
					g.setColor(checkForBestVisibleColor(m_objTextColor));
					if (m_bDisplayValues) {
						if (m_objPlotter.m_nDataScaleType == 3) 
							g.drawString(pNextSwingString, Math.round(pUpperX
								- fontMetrics.stringWidth(String
										.valueOf(pNextSwingString)) / 2), Math
									.round(pUpperLimit + fontMetrics.getHeight()/2));
						else
							g.drawString(pNextSwingString, Math.round(pUpperX	- fontMetrics.stringWidth(String.valueOf(pNextSwingString)) / 2), Math.round(pHeight - pUpperLimit + fontMetrics.getHeight()/2));
					}
				}
				// Up segments use col, and down or flat segments use col1; a null colour leaves
				// the label colour set just above.
				if (pUpperLimit > pLowerLimit){
					if (col != null) {
						g.setColor(checkForBestVisibleColor(col));
					}
				}else if (col1 != null) {
					g.setColor(checkForBestVisibleColor(col1));
				}
				((Graphics2D) g).setStroke(m_objLineStyle);
				// Only type 1 draws lines and extends the hit path, so other types show labels
				// alone and cannot be hit.
				if (m_nChartTemplateType == 1){
					/*
					 * Draw upper line of Swing
					 */
					if(m_objPlotter.m_nDataScaleType == 3) 
						g.drawLine(Math.round(pLowerX), Math.round(pLowerLimit), Math.round(pUpperX), Math.round(pUpperLimit));
					else
						g.drawLine(Math.round(pLowerX), Math.round(pHeight - pLowerLimit), Math.round(pUpperX), Math.round(pHeight - pUpperLimit));
					if(vector1.size() <=2){
						if(m_objPlotter.m_nDataScaleType == 3){
							m_objGeneralPath.lineTo(Math.round(pUpperX),Math.round(pUpperLimit / 2));
						}else
							m_objGeneralPath.lineTo(Math.round(pUpperX),Math.round((pHeight-pUpperLimit) / 2));
					}
					if(m_objPlotter.m_nDataScaleType == 3)
						m_objGeneralPath.lineTo(Math.round(pUpperX),Math.round(pUpperLimit / 2));
					else
						m_objGeneralPath.lineTo(Math.round(pUpperX),Math.round(pHeight-pUpperLimit));
				}
				// The end of this segment becomes the start of the next.
				pLowerLimit = pUpperLimit;
				pLowerX = pUpperX;
			
				if (((int) vector1.elementAt(idx)[1]) >= endIndex)
					break;
			} else
				continue;
		}
		
			// A new retracement object is built on every draw, so none of its state carries over
			// between repaints.
			if (m_bFibonacciOnSwing == true) {
				m_objFibonacciRetrace = new FibonacciRetrace(m_objMainFrameClass);
				/*
				 * Check if there are more than two swing points.
				 */
				if (vector1.size() > 2) {
					/*
					 * Get the Swing points and plotted value on panel
					 */
					int index = vector1.size() - 2;
					pLowerX = ((vector1.elementAt(index - 1)[1]) - startIndex)
							* pXScale + pXScale / 2;
					pLowerLimit = pYScale
							* (GeneralMethods
									.getValue(vector1
											.elementAt(index - 1)[0],
											minUnscaledValue, pDataType, pMin) - GeneralMethods
									.getRequiredMin(pMin, pDataType));
					pUpperX = ((vector1
							.elementAt(index)[1]) - startIndex)
							* pXScale + pXScale / 2;
					pUpperLimit = pYScale
							* (GeneralMethods
									.getValue((vector1.elementAt(index)[0]),
											minUnscaledValue, pDataType, pMin) - GeneralMethods
									.getRequiredMin(pMin, pDataType));

					pXvalue[0] = Math.round(pLowerX);
					pXvalue[1] = Math.round(pUpperX);
					pYvalue[0] = pLowerLimit;
					pYvalue[1] = pUpperLimit;

					
					/*
					 * Set the two values
					 */

					m_objFibonacciRetrace.m_objLTP[1] = ((float[]) vector1
							.elementAt(index - 1))[0];
					m_objFibonacciRetrace.m_objLTP[0] = ((float[]) vector1
							.elementAt(index))[0];
					if (((float[]) vector1.elementAt(index - 1))[0] >= ((float[]) vector1
							.elementAt(index))[0]) {
						m_objFibonacciRetrace.m_objLineColor = m_objDownTrendColor;
					} else {
						m_objFibonacciRetrace.m_objLineColor = m_objUpTrendColor;
					}

					// Room is made for 14 ratios, of which only the first eight are filled here.
					m_objFibonacciRetrace.m_objRatio = new float[14];
					
					for(int pIndex = 0;pIndex<8;pIndex++){
						m_objFibonacciRetrace.m_objRatio[pIndex] = m_objRatio[pIndex];
						((FibonacciRetrace)m_objFibonacciRetrace).m_objFiboCheckBox[pIndex]= m_objFiboCheckBox[pIndex];
						m_objFibonacciRetrace.m_nSliderValue[pIndex] = m_nSliderValue[pIndex];
						m_objFibonacciRetrace.m_objColorArray[pIndex] = m_objColorArray[pIndex];
					}
				 
					// Colour slots 8 and 9 are copied as well as the eight level colours.
					m_objFibonacciRetrace.m_objColorArray[8] = m_objColorArray[8];
					m_objFibonacciRetrace.m_objColorArray[9] = m_objColorArray[9]; 
					
				}
				/*
				 * For Line Chart only
				 */
				if (m_nChartTemplateType == 1) {
					g.setFont(new Font(m_strFont, m_nStyle, m_nSize));
					
					Color pContrastColor = m_objPlotter.getDefaultContrastColor();
					m_objPlotter.m_bSwingWithFibonacci = true;

					m_objFibonacciRetrace.m_objExtensions[1] = m_bRightExtension;
					((FibonacciRetrace) m_objFibonacciRetrace).m_objLineStyle = m_objLineStyle;
					m_objFibonacciRetrace.drawTools(m_objMainFrameClass.getDataTickVector(),
									g, pXvalue, pYvalue, pXScale, pYScale, pMin, true, pWidth,
									pHeight, m_objPlotter.getBackgroundColor(),
									pContrastColor,1,m_objPlotter);
					
				}

			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * The panel index is offset by the visible start index and matched against the bar index
	 * stored in each swing point. If no swing point sits at that bar, both entries of the
	 * returned array stay null.
	 */
	public String[] getArray(int indexOnPanel) {
		String[] str = new String[2];
		float pValue = getValue(indexOnPanel, 0, 0, 0);
		if (pValue != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
			// The label is the indicator name with its percentage, as built by
			// getIndicatorClassName.
			str[0] = getIndicatorClassName();
			str[1] = m_objPlotter.m_objNumberFormat.format(pValue);
		}
		return str;
	}

	/**
	 * Serialises every setting as a pipe-separated record: a leading # field, the fixed 1, the
	 * class name, then the values in exactly the order loadTemplateObject reads them. Any field
	 * added here must be added there at the same position.
	 */
	public String saveConfigurationString() {
		String locStr = "";
		String strSwingPercentage = String.valueOf(m_nSwingPercentage);
		String strLineWidth = String.valueOf(m_nLineWidth);
		String strDashPattern0 = String.valueOf(m_objDashPattern[0]);
		String strDashPattern1 = String.valueOf(m_objDashPattern[1]);
		String strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String pButtonColor0 = GeneralMethods.getStringFromColor(m_objColorArray[0]);
		String pButtonColor1 = GeneralMethods.getStringFromColor(m_objColorArray[1]);
		String pButtonColor2 = GeneralMethods.getStringFromColor(m_objColorArray[2]);
		String pButtonColor3 = GeneralMethods.getStringFromColor(m_objColorArray[3]);
		String pButtonColor4 = GeneralMethods.getStringFromColor(m_objColorArray[4]);
		String pButtonColor5 = GeneralMethods.getStringFromColor(m_objColorArray[5]);
		String pButtonColor6 = GeneralMethods.getStringFromColor(m_objColorArray[6]);
		String pButtonColor7 = GeneralMethods.getStringFromColor(m_objColorArray[7]);

		// Colours are written with GeneralMethods.getStringFromColor and read back with
		// getColorFromString; booleans and numbers use their default string form.
		locStr =  "#" + "|" 
			+ String.valueOf(1) 
			+ "|" + getClass().getName() 
			+ "|" + strSwingPercentage
			+ "|" + strLineWidth
			+ "|" + strDashPattern0
			+ "|" + strDashPattern1
			+ "|" + strUpTrendColor
			+ "|" + strDownTrendColor
			+ "|" + m_bDisplayValues
			+ "|" + m_nChartTemplateType
			+ "|" + m_nStyle
			+ "|" + m_nSize
			+ "|" + m_strFont
			+ "|" + m_nTemplateFontSize
			+ "|" + m_nTemplateFontType
			+ "|" + m_nTemplateFontStyle
			+ "|" + m_nPrevChartTemplateType
			+ "|" + m_bFibonacciOnSwing
			+ "|" + m_bRightExtension
			+ "|" + m_objRatio[0]
			+ "|" + m_objRatio[1]
			+ "|" + m_objRatio[2]
			+ "|" + m_objRatio[3]
			+ "|" + m_objRatio[4]
			+ "|" + m_objRatio[5]
			+ "|" + m_objRatio[6]
			+ "|" + m_objRatio[7]
			+ "|" + m_objFiboCheckBox[0]
			+ "|" + m_objFiboCheckBox[1]
			+ "|" + m_objFiboCheckBox[2]
			+ "|" + m_objFiboCheckBox[3]
			+ "|" + m_objFiboCheckBox[4]
			+ "|" + m_objFiboCheckBox[5]
			+ "|" + m_objFiboCheckBox[6]
			+ "|" + m_objFiboCheckBox[7]
			+ "|" + pButtonColor0
			+ "|" + pButtonColor1
			+ "|" + pButtonColor2
			+ "|" + pButtonColor3
			+ "|" + pButtonColor4
			+ "|" + pButtonColor5
			+ "|" + pButtonColor6
			+ "|" + pButtonColor7
			+ "|" + m_nSliderValue[0]
			+ "|" + m_nSliderValue[1] 
			+ "|" + m_nSliderValue[2]
			+ "|" + m_nSliderValue[3] 
			+ "|" + m_nSliderValue[4]
			+ "|" + m_nSliderValue[5]
			+ "|" + m_nSliderValue[6] 
			+ "|" + m_nSliderValue[7];
		return locStr;
	}
	
	/**
	 * Restores settings from a record produced by saveConfigurationString without its leading #
	 * field; the first token is parsed as an integer, and # would throw NumberFormatException.
	 * Later groups are optional and read only if tokens remain, so shorter records keep the font
	 * defaults set below and the current values of everything else.
	 */
	public void loadTemplateObject(String propertyString, TGraph pParent) 
	{

		m_objMainFrameClass = pParent;
		// The display table is added and built once, tracked by m_bCheckDisplayTable; when
		// m_bAddTable is set, addTable runs again.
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

		// These font defaults apply when the record has no font group.
		m_strFont = "Verdana";
		m_nStyle = Font.PLAIN;
		m_nSize = 10;
		m_nTemplateFontType = 0;
		m_nTemplateFontStyle = 0;
		m_nTemplateFontSize = 3;
		String upTrend, downTrend;
		StringTokenizer tokenizer = new StringTokenizer(propertyString, "|");
		// Skip the drawing method and the class name
		Integer.parseInt(tokenizer.nextToken());
		tokenizer.nextToken();
		m_nSwingPercentage = Float.parseFloat(tokenizer.nextToken());
		m_nLineWidth = Float.parseFloat(tokenizer.nextToken());
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(tokenizer.nextToken());
		m_objDashPattern[1] = Float.parseFloat(tokenizer.nextToken());
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		upTrend = tokenizer.nextToken();
		downTrend = tokenizer.nextToken();
		m_bDisplayValues = Boolean.valueOf(tokenizer.nextToken());
		// A record without a chart type falls back to the line type 1.
		if (tokenizer.hasMoreTokens())
			m_nChartTemplateType = Integer.parseInt(tokenizer.nextToken());
		else
			m_nChartTemplateType = 1;
		// The six font fields are read as one group, so a record that has the first must have all
		// six, or nextToken throws NoSuchElementException.
		if (tokenizer.hasMoreTokens()) {
			m_nStyle = Integer.parseInt(tokenizer.nextToken());
			m_nSize = Integer.parseInt(tokenizer.nextToken());
			m_strFont = tokenizer.nextToken();
			m_nTemplateFontSize = Integer.parseInt(tokenizer.nextToken());
			m_nTemplateFontType = Integer.parseInt(tokenizer.nextToken());
			m_nTemplateFontStyle = Integer.parseInt(tokenizer.nextToken());
		}
		// When the previous type is present it becomes the current type, unless the current one is
		// 7. Saved type 1 with previous type 1 gives 1, and saved type 7 keeps 7.
		if (tokenizer.hasMoreTokens()) {
			m_nPrevChartTemplateType = Integer.parseInt(tokenizer.nextToken());
			if (m_nChartTemplateType == 7)
				m_nChartTemplateType = 7;
			else
				m_nChartTemplateType = m_nPrevChartTemplateType;
		}
		if (tokenizer.hasMoreTokens()) {
			m_bFibonacciOnSwing = Boolean.valueOf(tokenizer.nextToken());
		}
		if (tokenizer.hasMoreTokens()) {
			m_bRightExtension = Boolean.valueOf(tokenizer.nextToken());
		}
		if (tokenizer.hasMoreTokens()) {
			m_objRatio[0] = Float.valueOf(tokenizer.nextToken());
			m_objRatio[1] = Float.valueOf(tokenizer.nextToken());
			m_objRatio[2] = Float.valueOf(tokenizer.nextToken());
			m_objRatio[3] = Float.valueOf(tokenizer.nextToken());
			m_objRatio[4] = Float.valueOf(tokenizer.nextToken());
			m_objRatio[5] = Float.valueOf(tokenizer.nextToken());
			m_objRatio[6] = Float.valueOf(tokenizer.nextToken());
			m_objRatio[7] = Float.valueOf(tokenizer.nextToken());
		}
		if (tokenizer.hasMoreTokens()) {
			m_objFiboCheckBox[0] = Boolean.valueOf(tokenizer.nextToken());
			m_objFiboCheckBox[1] = Boolean.valueOf(tokenizer.nextToken());
			m_objFiboCheckBox[2] = Boolean.valueOf(tokenizer.nextToken());
			m_objFiboCheckBox[3] = Boolean.valueOf(tokenizer.nextToken());
			m_objFiboCheckBox[4] = Boolean.valueOf(tokenizer.nextToken());
			m_objFiboCheckBox[5] = Boolean.valueOf(tokenizer.nextToken());
			m_objFiboCheckBox[6] = Boolean.valueOf(tokenizer.nextToken());
			m_objFiboCheckBox[7] = Boolean.valueOf(tokenizer.nextToken());
		}
		if (tokenizer.hasMoreTokens()) {
			m_objColorArray[0] = GeneralMethods.getColorFromString(tokenizer.nextToken());
			m_objColorArray[1] = GeneralMethods.getColorFromString(tokenizer.nextToken());
			m_objColorArray[2] = GeneralMethods.getColorFromString(tokenizer.nextToken());
			m_objColorArray[3] = GeneralMethods.getColorFromString(tokenizer.nextToken());
			m_objColorArray[4] = GeneralMethods.getColorFromString(tokenizer.nextToken());
			m_objColorArray[5] = GeneralMethods.getColorFromString(tokenizer.nextToken());
			m_objColorArray[6] = GeneralMethods.getColorFromString(tokenizer.nextToken());
			m_objColorArray[7] = GeneralMethods.getColorFromString(tokenizer.nextToken());
		}

		if (tokenizer.hasMoreTokens()) {
			m_nSliderValue[0] = Integer.parseInt(tokenizer.nextToken());
			m_nSliderValue[1] = Integer.parseInt(tokenizer.nextToken());
			m_nSliderValue[2] = Integer.parseInt(tokenizer.nextToken());
			m_nSliderValue[3] = Integer.parseInt(tokenizer.nextToken());
			m_nSliderValue[4] = Integer.parseInt(tokenizer.nextToken());
			m_nSliderValue[5] = Integer.parseInt(tokenizer.nextToken());
			m_nSliderValue[6] = Integer.parseInt(tokenizer.nextToken());
			m_nSliderValue[7] = Integer.parseInt(tokenizer.nextToken());
		}
		// A previous type of 0 is replaced by the current type.
		if (m_nPrevChartTemplateType == 0) {
			m_nPrevChartTemplateType = m_nChartTemplateType;
		}
		// The trend colours are converted only after every token has been read.
		m_objUpTrendColor = GeneralMethods.getColorFromString(upTrend);
		m_objDownTrendColor = GeneralMethods.getColorFromString(downTrend);
		m_nLTPMax = 0;
		m_nLTPMin = 0;
		// Resets the price range and the hit path so that no drawing state from before loading
		// remains.
		m_objGeneralPath = new GeneralPath();
	}
	/**
	 * Applies a flag change from the configuration panel; the indexes match the ids used in
	 * getComponentsList. Index 1 is labels, 2 the retracement, 3 the right extension, 4 to 11
	 * retracement levels 0 to 7, and 100 the set-default choice. Each visual change restarts the
	 * plotter.
	 */
	public void setCheckFlag(boolean pFlag, int pIndex) {
		if (pIndex == 1) {
			m_bDisplayValues = pFlag;
			m_objPlotter.start();
		} else if (pIndex == 2) {
			m_bFibonacciOnSwing = pFlag;
			m_objPlotter.start();
		} else if (pIndex == 3) {
			m_bRightExtension = pFlag;
			m_objPlotter.start();
		}else if (pIndex > 3 && pIndex<12) {
			// Both the inherited retracement flags and this class's copy are updated; the copy is
			// what gets saved and drawn.
			m_objFiboRetrace[pIndex-4] = pFlag;
			m_objFiboCheckBox[pIndex-4] = pFlag;
			m_objPlotter.start();
		}else if (pIndex == 100) {
			// Records the set-default choice and hands every setting to
			// GeneralMethods.writeAndremovProperties with this indicator's name. Keys and values
			// are matched by position, so both arrays, 49 entries each, must keep the same order.
			m_bDefaultValues = pFlag;

			String[] pKey = { "Uptrend Color", "Downtrend Color", "Width",
					"Dash0", "Dash1", "Percentage", "ShowValues","Chart Type","SetDefault","FontSize","FontStyle","Font","TemplateFontType","TemplateFontStyle","TemplateFontSize","FibonacciOnSwing",
					"RightExtension", "Ratio0", "Ratio1",
					"Ratio2", "Ratio3", "Ratio4", "Ratio5",
					"Ratio6", "Ratio7",
					"CheckBox0", "CheckBox1", "CheckBox2", "CheckBox3",
					"CheckBox4", "CheckBox5", "CheckBox6", "CheckBox7",
					"ButtonColor0", "ButtonColor1", "ButtonColor2", "ButtonColor3",
					"ButtonColor4", "ButtonColor5", "ButtonColor6", "ButtonColor7",
					"SliderValue0", "SliderValue1", "SliderValue2", "SliderValue3",
					"SliderValue4", "SliderValue5", "SliderValue6", "SliderValue7"};

			Object[] pValue = { m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth,
					m_objDashPattern[0], m_objDashPattern[1], m_nSwingPercentage, m_bDisplayValues,
					m_nChartTemplateType,m_bDefaultValues,m_nSize,m_nStyle,
					m_strFont,m_nTemplateFontType,m_nTemplateFontStyle,m_nTemplateFontSize,m_bFibonacciOnSwing,
					m_bRightExtension,
					m_objRatio[0], m_objRatio[1],
					m_objRatio[2], m_objRatio[3],
					m_objRatio[4], m_objRatio[5],
					m_objRatio[6], m_objRatio[7],
					m_objFiboCheckBox[0], m_objFiboCheckBox[1], m_objFiboCheckBox[2], m_objFiboCheckBox[3],
					m_objFiboCheckBox[4],m_objFiboCheckBox[5],m_objFiboCheckBox[6],m_objFiboCheckBox[7],
					m_objColorArray[0],m_objColorArray[1],m_objColorArray[2],m_objColorArray[3],
					m_objColorArray[4],m_objColorArray[5],m_objColorArray[6],m_objColorArray[7],
					m_nSliderValue[0], m_nSliderValue[1], m_nSliderValue[2], m_nSliderValue[3],
					m_nSliderValue[4], m_nSliderValue[5], m_nSliderValue[6], m_nSliderValue[7]};

			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, pKey,
					pValue, toString());

		}

	}

	/**
	 * Mirror of setCheckFlag; any index outside 1 to 11 returns the set-default flag.
	 */
	public boolean getCheckFlag(int pIndex) {

		if (pIndex == 1) {
			return m_bDisplayValues;
		} else if (pIndex == 2) {
			return m_bFibonacciOnSwing;
		} else if (pIndex == 3) {
			return m_bRightExtension;
		}else if (pIndex > 3 && pIndex<12) {
			return m_objFiboCheckBox[pIndex-4];
		}
		return m_bDefaultValues;
	}

	/**
	 * Widens the plotter's value range so visible swing points are not clipped. The search starts
	 * from field 0 of the data bar at the visible start, then takes every swing point with a bar
	 * index from m_nStartIndex to m_nEndIndex, stopping at the first beyond the end because points
	 * are in bar order. A start bar value of 100 with visible points 92 and 115 gives min 92 and
	 * max 115.
	 */
	public void setSwingMinMax(Plotter pParent) {
		if (pParent.m_objDataVector.size() > 0
				&& pParent.m_nStartIndex < pParent.m_objDataVector.size()){
		
		int pIndex = 0, pPresentIndex = 0;
		float pIndexValue = 0;
		m_nSwingMax = ((float[]) pParent.m_objDataVector
				.elementAt(pParent.m_nStartIndex))[0];

		m_nSwingMin = ((float[]) pParent.m_objDataVector
				.elementAt(pParent.m_nStartIndex))[0];
		for (pPresentIndex = 0; pPresentIndex < m_objSwingVector
				.size(); pPresentIndex++) {
			pIndex = (int) m_objSwingVector.elementAt(pPresentIndex)[1];
			pIndexValue = m_objSwingVector.elementAt(pPresentIndex)[0];
			if (pIndex > pParent.m_nEndIndex) {
				break;
			}
			if (pIndex >= pParent.m_nStartIndex) {
				if (pIndexValue > m_nSwingMax) {
					m_nSwingMax = pIndexValue;
				}
				if (pIndexValue < m_nSwingMin) {
					m_nSwingMin = pIndexValue;
				}
			}
		}
		
		float referenceValue = m_objMainFrameClass
				.getBaseValue();

		// Both extremes are mapped through the plotter's scale before comparison, and the sentinel
		// INFOFEED_DEFAULT_Y_VALUE is excluded from widening.
		if (GeneralMethods.getValue(m_nSwingMax, referenceValue,
				m_objPlotter.m_nDataScaleType, m_objPlotter.m_nGlobalMin) > pParent.m_nMax
				&& m_nSwingMax != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
			pParent.m_nMax = GeneralMethods
					.getValue(m_nSwingMax, referenceValue,
							m_objPlotter.m_nDataScaleType, m_objPlotter.m_nGlobalMin);
		}
		if (GeneralMethods.getValue(m_nSwingMin, referenceValue,
				m_objPlotter.m_nDataScaleType, m_objPlotter.m_nGlobalMin) < pParent.m_nMin
				&& m_nSwingMin != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
			pParent.m_nMin = GeneralMethods
					.getValue(m_nSwingMin, referenceValue,
							m_objPlotter.m_nDataScaleType, m_objPlotter.m_nGlobalMin);
		}
	}
	}

	/**
	 * Must be called before drawing or any setter, since they all use the plotter.
	 */
	public void setGeneralConfigPanel(Plotter pParent) {
		m_objPlotter = pParent;
	}

	/**
	 * Keeps a reference to the caller's dash array and rebuilds the stroke used for the lines and
	 * the retracement.
	 */
	public void setWidthAndStyle(float pWidth, float[] pArray) {
		m_nLineWidth = pWidth;
		m_objDashPattern = pArray;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		m_objPlotter.start();
	}

	public float getWidth() {
		return m_nLineWidth;
	}

	public float[] getDashPattern() {
		return m_objDashPattern;
	}

	/**
	 * Option 1 sets the swing percentage from arrayValue[1]; the other options map to the
	 * retracement ratios as listed at m_objRatio, and unknown options change nothing. Every call,
	 * even a ratio change, requests a full swing rebuild, then has the plotter recompute its range
	 * and restart.
	 */
	public void setPeriod(float[] arrayValue, int pOption) {
		if (pOption == 1) {
			m_nSwingPercentage = arrayValue[pOption];
		} else {
			if (pOption == 4) {
				m_objRatio[0] = arrayValue[4];
			} else if (pOption == 5) {
				m_objRatio[2] = arrayValue[5];
			} else if (pOption == 10) {
				m_objRatio[1] = arrayValue[10];
			} else if (pOption == 11) {
				m_objRatio[3] = arrayValue[11];
			} else if (pOption == 6) {
				m_objRatio[4] = arrayValue[6];
			} else if (pOption == 12) {
				m_objRatio[5] = arrayValue[12];
			} else if (pOption == 7) {
				m_objRatio[6] = arrayValue[7];
			} else if (pOption == 13) {
				m_objRatio[7] = arrayValue[13];
			}
		}
		m_bSetCalcPeriod = true;
		m_objPlotter.setIndicatorMaxMin(this);
		m_objPlotter.start();
	}

	/**
	 * Indexes 0 and 1 replace both trend colours at once from pColor[0] and pColor[1]. Higher
	 * indexes set one level colour, with index n going to m_objColorArray[n - 2] (for example 5 to
	 * slot 3), matching the layout of getIndicatorsColor.
	 */
	public void setColor(Color pColor[], int pIndex) {
		if (pIndex != 1 && pIndex != 0) {
			m_objColorArray[pIndex-2] = pColor[pIndex];
			m_nSubType = pIndex;
			setSectionWiseColor();
			m_bToolsSectionalColorFlag=true;
		} else {
			m_objUpTrendColor = pColor[0];
			m_objDownTrendColor = pColor[1];
			m_objPlotter.start();
		}

	}
	public void setSectionWiseColor() {
		m_objPlotter.start();
		m_bToolsColorFlag=true;
	}

	/**
	 * Option 0 picks the chart type (0 for line, stored as 1; 1 for point, stored as 7), option 2
	 * the font style, option 3 the font name and option 8 the font size, each by list position as
	 * offered by getComponentsList. Whatever the option, the plotter recomputes its range and
	 * restarts.
	 */
	public void setMethodType(int pId, int pOption) {
		// To set the chart type...
		if (pOption == 0) {
			if (pId == 0) { // Line Chart
				m_nChartTemplateType = 1;
				m_nPrevChartTemplateType = m_nChartTemplateType;
			} else if (pId == 1) { // Point Chart
				m_nChartTemplateType = 7;
				m_nPrevChartTemplateType = m_nChartTemplateType;
			} 
		} 
		
		// To set Font Style....
		if (pOption == 2) {
			m_nTemplateFontStyle = pId;
			if (pId == 0) {
				m_nStyle = Font.PLAIN;
			} else if (pId == 1) {
				m_nStyle = Font.ITALIC;
			} else if (pId == 2) {
				m_nStyle = Font.BOLD;
			} else if (pId == 3) {
				// Font.BOLD + Font.ITALIC equals 3, the combined style.
				m_nStyle = Font.BOLD + Font.ITALIC;
			}
		}
		// To set Font Type...
		if (pOption == 3) {
			m_nTemplateFontType = pId;
			String[] strText = "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed".split("~");
			m_strFont = GeneralMethods.getFontString(m_objMainFrameClass,strText[pId]);
		} 
		// To set the Font Size...
		if (pOption == 8) {
			m_nTemplateFontSize = pId;
			String[] strText = "4~6~8~10~12~14~16~18~20~22~24~26~28~30".split("~");
			// Position 3 gives 10 points; a position outside 0 to 13 throws
			// ArrayIndexOutOfBoundsException.
			m_nSize = Integer.valueOf(strText[pId]);
		}
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
	}

	/**
	 * A name of Swing1 with 10 percent gives Swing1(10.0).
	 */
	public String getIndicatorClassName() {
		return m_strIndicatorName + "("
				+ String.valueOf(m_nSwingPercentage) + ")";
	}

	public void setIndicatorName(String pClassName) {
		m_strIndicatorName = pClassName;
	}

	/**
	 * Builds the descriptor string for the configuration panel, with records separated by # and
	 * fields by |, starting with the style section from GeneralMethods.styleWidthHideAndShow.
	 * Record ids must match the callbacks: percentage id 1 and ratio ids 4, 10, 5, 11, 6, 12, 7
	 * and 13 feed setPeriod, list ids 0, 8, 2 and 3 feed setMethodType, and flag ids 1 to 11 feed
	 * setCheckFlag.
	 */
	public String getComponentsList() {
		int pIndex = 0;
		// A type other than 1 or 7 selects the first list entry.
		if(m_nChartTemplateType == 1)
			pIndex = 0;
		else if(m_nChartTemplateType == 7)
			pIndex = 1;
		
		String LineList = "Line" + "~" + "Invisible";
	
		// As a side effect, refreshes the set-default flag from the property file.
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties
			.getProperty(toString() + "_" + "SetDefault", String
					.valueOf(false)));
		String locHideStr = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, 
				m_objDashPattern, m_nPointChartSize);
		String lineChartMethodList = "";
		
		String linecomponent = "|";	
		// The percentage field is bounded by 0 and Float.MAX_VALUE and carries the width and dash
		// settings; each ratio field is bounded by -10000 and 100000.
		lineChartMethodList = locHideStr + "#" + linecomponent
			+ 5001 + linecomponent + m_objMainFrameClass.getStringToCorrespondingKey("Percentage")
			+ "#" + linecomponent + 5003
			+ linecomponent + 4
			+ linecomponent + "1"
			+ linecomponent + m_nSwingPercentage
			+ linecomponent + "0" 
			+ linecomponent + Float.MAX_VALUE
			+ linecomponent + m_nLineWidth 
			+ linecomponent + m_objDashPattern[0] 
			+ linecomponent + m_objDashPattern[1]

		    + "#" + linecomponent + 5001
			+ linecomponent + m_objMainFrameClass.getStringToCorrespondingKey("ChartType")
			+ "#" + linecomponent + 5004
			+ linecomponent + "0" + linecomponent + "0"
			+ linecomponent + LineList
			+ linecomponent + pIndex
		
			+ "#" + linecomponent + 5001
			+ linecomponent + m_objMainFrameClass.getStringToCorrespondingKey("FontSize")
			+ "#" + linecomponent + 5004
			+ linecomponent + "0"
			+ linecomponent + "8"
			+ linecomponent + "4"+"~"+"6"+"~"+"8"+"~"+"10"+"~"+"12"+"~"+"14"+"~"+"16"+"~"+"18"+"~"+"20"+"~"+"22"+"~"+"24"+"~"+"26"+"~"+"28"+"~"+"30"
			+ linecomponent + m_nTemplateFontSize
			
		    + "#" + linecomponent + 5001
			+ linecomponent + m_objMainFrameClass.getStringToCorrespondingKey("FontStyle")
			+ "#" + linecomponent + 5004
			+ linecomponent + "0" + linecomponent +  "2"
			+ linecomponent + "Plain" + "~" + "Italic" +"~"+"Bold"+"~"+"Bold&Italic"
			+ linecomponent + m_nTemplateFontStyle
			 
			+ "#" + linecomponent + 5001
			+ linecomponent + m_objMainFrameClass.getStringToCorrespondingKey("Font")
			+ "#" + linecomponent + 5004
			+ linecomponent + "0" + linecomponent +  "3"
			+ linecomponent + "Verdana"+"~"+"TimesNewRoman" +"~"+"Castellar"+"~"+"ArialNarrow"+"~"+"BodoniMTBlack"+"~"+"ArialRoundedMTBold"+"~"+"Batang"+"~"+"BodoniMTPosterCompressed"
			+ linecomponent + m_nTemplateFontType
			
		    + "#" + linecomponent + 5001 + linecomponent + " "
			+ "#" + linecomponent + 5006
			+ linecomponent + "1"
			+ linecomponent + m_objMainFrameClass.getStringToCorrespondingKey("ShowValues")
			+ linecomponent + m_bDisplayValues
		    
			+ "#" + linecomponent + 5006
			+ linecomponent + "2"
			+ linecomponent + m_objMainFrameClass.getStringToCorrespondingKey("FibonacciOnSwing")
			+ linecomponent + m_bFibonacciOnSwing
			
			+ "#" + linecomponent + 5006
			+ linecomponent + "3"
			+ linecomponent + m_objMainFrameClass.getStringToCorrespondingKey("RightExtension")
			+ linecomponent + m_bRightExtension
			
			+ "#" + linecomponent + 5001
			+ linecomponent + m_objMainFrameClass.getStringToCorrespondingKey("Ratio's")
			
			+ "#" + linecomponent + 5001
			+ linecomponent + m_objMainFrameClass.getStringToCorrespondingKey("Ratio's")
			+ "#" + linecomponent + 5003
			+ linecomponent + "7"
			+ linecomponent + "4"
			+ linecomponent + m_objRatio[0]
			+ linecomponent + "-10000" 
			+ linecomponent + "100000"
			+ linecomponent + "-1" 
			+ linecomponent + "-1" 
			+ linecomponent + "-1"

		    + "#" + linecomponent + 5003
			+ linecomponent + "7"
			+ linecomponent + "10"
			+ linecomponent + m_objRatio[1]
			+ linecomponent + "-10000" 
			+ linecomponent + "100000"
			+ linecomponent + "-1" 
			+ linecomponent + "-1" 
			+ linecomponent + "-1"
			
			+ "#" + linecomponent + 5006
			+ linecomponent + "4"
			+ linecomponent + m_objMainFrameClass.getStringToCorrespondingKey(" ")
			+ linecomponent + m_objFiboCheckBox[0]
			
			+ "#" + linecomponent + 5002
			+ linecomponent + 2

			+ "#" + linecomponent + 5006
			+ linecomponent + "5"
			+ linecomponent + m_objMainFrameClass.getStringToCorrespondingKey(" ")
			+ linecomponent + m_objFiboCheckBox[1]
			
			+ "#" + linecomponent + 5002
			+ linecomponent + 3
			
			+ "#" + linecomponent + 5007
			+ linecomponent + 0
			
			+ "#" + linecomponent + 5007
			+ linecomponent + 1	
			 
			+ "#" + linecomponent + 5003
			+ linecomponent + "7"
			+ linecomponent + "5"
			+ linecomponent + m_objRatio[2]
			+ linecomponent + "-10000" 
			+ linecomponent + "100000"
			+ linecomponent + "-1" 
			+ linecomponent + "-1" 
			+ linecomponent + "-1"

		    + "#" + linecomponent + 5003
			+ linecomponent + "7"
			+ linecomponent + "11"
			+ linecomponent + m_objRatio[3]
			+ linecomponent + "-10000" 
			+ linecomponent + "100000"
			+ linecomponent + "-1" 
			+ linecomponent + "-1" 
			+ linecomponent + "-1"
			
			+ "#" + linecomponent + 5006
			+ linecomponent + "6"
			+ linecomponent + m_objMainFrameClass.getStringToCorrespondingKey(" ")
			+ linecomponent + m_objFiboCheckBox[2]

			+ "#" + linecomponent + 5002
			+ linecomponent + "4"

			+ "#" + linecomponent + 5006
			+ linecomponent + "7"
			+ linecomponent + m_objMainFrameClass.getStringToCorrespondingKey(" ")
			+ linecomponent + m_objFiboCheckBox[3]
			
			+ "#" + linecomponent + 5002
			+ linecomponent + "5"
			
			+ "#" + linecomponent + 5007
			+ linecomponent + "2"
			
			+ "#" + linecomponent + 5007
			+ linecomponent + 3

			+ "#" + linecomponent + 5003
			+ linecomponent + "7"
			+ linecomponent + "6"
			+ linecomponent + m_objRatio[4]
			+ linecomponent + "-10000" 
			+ linecomponent + "100000"
			+ linecomponent + "-1" 
			+ linecomponent + "-1" 
			+ linecomponent + "-1"

		    + "#" + linecomponent + 5003
			+ linecomponent + "7"
			+ linecomponent + "12"
			+ linecomponent + m_objRatio[5]
			+ linecomponent + "-10000" 
			+ linecomponent + "100000"
			+ linecomponent + "-1" 
			+ linecomponent + "-1" 
			+ linecomponent + "-1"

		    + "#" + linecomponent + 5006
			+ linecomponent + "8"
			+ linecomponent + m_objMainFrameClass.getStringToCorrespondingKey(" ")
			+ linecomponent + m_objFiboCheckBox[4]
			
			+ "#" + linecomponent + 5002
			+ linecomponent + "6"

			+ "#" + linecomponent + 5006
			+ linecomponent + "9"
			+ linecomponent + m_objMainFrameClass.getStringToCorrespondingKey(" ")
			+ linecomponent + m_objFiboCheckBox[5]

			+ "#" + linecomponent + 5002
			+ linecomponent + 7

			+ "#" + linecomponent + 5007
			+ linecomponent + 4

			+ "#" + linecomponent + 5007
			+ linecomponent + 5

			+ "#" + linecomponent + 5003
			+ linecomponent + "7"
			+ linecomponent + "7"
			+ linecomponent + m_objRatio[6]
			+ linecomponent + "-10000" 
			+ linecomponent + "100000"
			+ linecomponent + "-1" 
			+ linecomponent + "-1" 
			+ linecomponent + "-1"

		    + "#" + linecomponent + 5003
			+ linecomponent + "7"
			+ linecomponent + "13"
			+ linecomponent + m_objRatio[7]
			+ linecomponent + "-10000" 
			+ linecomponent + "100000"
			+ linecomponent + "-1" 
			+ linecomponent + "-1" 
			+ linecomponent + "-1"

		    + "#" + linecomponent + 5006
			+ linecomponent + "10"
			+ linecomponent + m_objMainFrameClass.getStringToCorrespondingKey(" ")
			+ linecomponent + m_objFiboCheckBox[6]
			
			+ "#" + linecomponent + 5002
			+ linecomponent + "8"

			+ "#" + linecomponent + 5006
			+ linecomponent + "11"
			+ linecomponent + m_objMainFrameClass.getStringToCorrespondingKey(" ")
			+ linecomponent + m_objFiboCheckBox[7]
			
			+ "#" + linecomponent + 5002
			+ linecomponent + 9

			+ "#" + linecomponent + 5007
			+ linecomponent + 6

			+ "#" + linecomponent + 5007
			+ linecomponent + 7;
		
		 
		return lineChartMethodList;
		}
	
	/**
	 * The indicator is removed from the plotter's list before setNewPlotterMinMax runs and the
	 * plotter repaints, so the range recomputation runs without it in the list.
	 */
	public void deleteIndicator() {
		m_objPlotter.setCheckRepaint(1);
		m_objMainFrameClass.m_objDisplayTable.removeAllRows();
		m_objPlotter.m_objIndicatorConfigListVector.remove(this);
		GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
		m_objPlotter.setNewPlotterMinMax();
		m_objPlotter.repaint();
	}
	
	/**
	 * Fills the shared m_objColor array that draw reads, so drawing uses the trend colours from
	 * the last call; the same array is returned each time.
	 */
	public Color[] getIndicatorsColor() {

		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		m_objColor[2] = m_objColorArray[0];
		m_objColor[3] = m_objColorArray[1];
		m_objColor[4] = m_objColorArray[2];
		m_objColor[5] = m_objColorArray[3];
		m_objColor[6] = m_objColorArray[4];
		m_objColor[7] = m_objColorArray[5];
		m_objColor[8] = m_objColorArray[6];
		m_objColor[9] = m_objColorArray[7];
		return m_objColor;
	}

	/**
	 * Updates the points for the newest bar only. With no points yet, the whole series is computed
	 * first; with fewer than five bars, a full rebuild is forced instead. Otherwise the newest
	 * bar's earlier effect is undone and one state-machine step runs on it, so the method can be
	 * called repeatedly while the last bar changes.
	 */
	public synchronized void computeLastTick(Vector<Tick> pTickVector,
			Vector<float[]> vector1) {

		// The computation needs no graphics, so null and zero sizes are passed.
		if (m_objSwingVector.size() < 1) {
			computeCoordinates(null, vector1, 0, 0, 0, vector1.size(),
					this.getPeriod(), 0, 0, this.getType(), null);
		}
		
		if (vector1.size() > 0 && vector1 != null) {		
		float[] pTick = null;
		float pIndex[] = null;
		float pLowerSwingValue = 0.0f;
		float pHigherSwingValue = 0.0f;
		int pLowerSwingPoint = 0, pHigherSwingPoint = 0;
		int index = ((vector1.size()) - 1);
		// Below five bars the series is rebuilt in full; setting m_bSetCalcPeriod makes
		// computeSwingCoordinates discard the existing points.
		if (vector1.size() < 5) {
			m_bSetCalcPeriod = true;
			computeCoordinates(null, vector1, 0, 0, 0, vector1.size(),
					getPeriod(), 0, 0, getType(), null);
			return;
		} else {
			if (m_nConfirmedSwing == 2) {
				// Last Swing isnt done yet
				if(m_objSwingVector.size()>0)
					m_objSwingVector.remove(m_objSwingVector.size() - 1);
				if (m_nConfirmedSwing == m_nPreviousConfirmedSwing
						&& m_nConfirmedSwing != 2
						&& null != m_objUpGradedSwing) {
					m_objSwingVector.add(m_objUpGradedSwing);
					m_objUpGradedSwing = null;
				}
				// A provisional step never moved the starting bar, so removing its point and
				// restoring the earlier state undoes it fully.
				m_nConfirmedSwing = m_nPreviousConfirmedSwing;
				m_objStartingTick = m_objPreviousStartingTick;
			} else if(m_objSwingVector.size()>0){
				// A point already stored at the last bar means this bar was processed before and
				// may have changed, so that step is undone. A step that left the state unchanged
				// was an extension, so the point it removed is put back, and the starting bar goes
				// back one step.
				if (vector1.size() - 1 == Math
						.round(m_objSwingVector.lastElement()[1])) {
					if (m_objSwingVector.size() > 0)
						m_objSwingVector.remove(m_objSwingVector.size() - 1);
					if (m_nConfirmedSwing == m_nPreviousConfirmedSwing
							&& m_nConfirmedSwing != 2
							&& null != m_objUpGradedSwing) {
						m_objSwingVector.add(m_objUpGradedSwing);
						m_objUpGradedSwing = null;
					}
					m_nConfirmedSwing = m_nPreviousConfirmedSwing;
					m_objStartingTick = m_objPreviousStartingTick;
				}
			}
			// Same transitions as the state 0 branch of computeSwingCoordinates, with the newest
			// bar index in place of the loop counter.
			if (m_nConfirmedSwing == 0) {
				/*
				 * If The Swing has not been started yet then check for the
				 * confirmation for the swing
				 */
				m_objSwingVector.clear();
				pTick = vector1.elementAt(index);
				pLowerSwingValue = (m_objStartingTick[2]- ((m_nSwingPercentage * m_objStartingTick[2]) / 100));
				pHigherSwingValue = (m_objStartingTick[3] + ((m_nSwingPercentage * m_objStartingTick[3]) / 100));
				if (pTick[3] <= pLowerSwingValue) {
					pLowerSwingPoint = 1;
				}
				if (pTick[2] >= pHigherSwingValue) {
					pHigherSwingPoint = 1;
				}
				if (pLowerSwingPoint != 0 && pHigherSwingPoint != 0) {
					if (pLowerSwingValue > pHigherSwingValue) {
						// Lower Tick value comes First so the HighSwing becomes
						// the lower swing point
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = 1;
						pIndex = new float[2];
						pIndex[0] = m_objStartingTick[2];
						pIndex[1] = 0;
						m_objSwingVector.add(pIndex);
						pIndex = new float[2];
						pIndex[0] = pTick[3];
						pIndex[1] = index;
						m_objSwingVector.add(pIndex);
						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = pTick;

					} else {
						// Higher Tick Comes first
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = -1;
						pIndex = new float[2];
						pIndex[0] = m_objStartingTick[3];
						pIndex[1] = 0;
						m_objSwingVector.add(pIndex);
						pIndex = new float[2];
						pIndex[0] = pTick[2];
						pIndex[1] = index;
						m_objSwingVector.add(pIndex);
						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = pTick;
					}
				} else if (pLowerSwingPoint != 0) {
					// Confirm Lower Swing Point
					m_nPreviousConfirmedSwing = m_nConfirmedSwing;
					m_nConfirmedSwing = 1;
					pIndex = new float[2];
					pIndex[0] = m_objStartingTick[2];
					pIndex[1] = 0;
					m_objSwingVector.add(pIndex);
					pIndex = new float[2];
					pIndex[0] = pTick[3];
					pIndex[1] = index;
					m_objSwingVector.add(pIndex);
					m_objPreviousStartingTick = m_objStartingTick;
					m_objStartingTick = pTick;
				} else if (pHigherSwingPoint != 0) {
					// Confirm Higher Swing Point
					m_nPreviousConfirmedSwing = m_nConfirmedSwing;
					m_nConfirmedSwing = -1;
					pIndex = new float[2];
					pIndex[0] = m_objStartingTick[3];
					pIndex[1] = 0;
					m_objSwingVector.add(pIndex);
					pIndex = new float[2];
					pIndex[0] = pTick[2];
					pIndex[1] = index;
					m_objSwingVector.add(pIndex);
					m_objPreviousStartingTick = m_objStartingTick;
					m_objStartingTick = pTick;
				} else {
					// No Confirmed Swing Point can be found
					m_nPreviousConfirmedSwing = m_nConfirmedSwing;
					m_nConfirmedSwing = 2;
					m_objPreviousStartingTick = m_objStartingTick;
					if (pLowerSwingValue > pHigherSwingValue) {
						pIndex = new float[2];
						pIndex[0] = m_objStartingTick[2];
						pIndex[1] = 0;
						m_objSwingVector.add(pIndex);
						pIndex = new float[2];
						pIndex[0] = pTick[3];
						pIndex[1] = index;
						m_objSwingVector.add(pIndex);
					} else {
						pIndex = new float[2];
						pIndex[0] = m_objStartingTick[3];
						pIndex[1] = 0;
						m_objSwingVector.add(pIndex);
						pIndex = new float[2];
						pIndex[0] = pTick[2];
						pIndex[1] = index;
						m_objSwingVector.add(pIndex);
					}
				}
			} else {
				// The same extension, reversal and provisional rules as in the full walk, applied
				// to the newest bar.
				if (m_nConfirmedSwing == 1) {

					pTick = vector1.elementAt(index);
					pHigherSwingValue = (m_objStartingTick[3] + ((m_nSwingPercentage * m_objStartingTick[3]) / 100));
					if (pTick[3] < m_objStartingTick[3]) {
						// Swing Bar is Upgraded so get the starting of the
						// present incline
						// So remove the last element
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_objUpGradedSwing = (m_objSwingVector
								.remove(m_objSwingVector.size() - 1));

						// So Add the Upgraded incline to Present Tick Vector
						// and change the
						// value of startingTick to present tick
						pIndex = new float[2];
						pIndex[0] = pTick[3];
						pIndex[1] = index;
						m_objSwingVector.add(pIndex);

						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = pTick;
					} else if (pTick[2] >= pHigherSwingValue) {
						// Opposite confirmed Swing Happened
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = -1;
						pIndex = new float[2];
						pIndex[0] = pTick[2];
						pIndex[1] = index;
						m_objSwingVector.add(pIndex);
						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = pTick;
					} else {
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = 2;
						m_objPreviousStartingTick = m_objStartingTick;
						pIndex = new float[2];
						pIndex[0] = pTick[2];
						pIndex[1] = index;
						m_objSwingVector.add(pIndex);
					}

				} else if (m_nConfirmedSwing == -1) {

					pTick = vector1.elementAt(index);
					pLowerSwingValue = (m_objStartingTick[2] - ((m_nSwingPercentage * m_objStartingTick[2]) / 100));
					if (pTick[2] > m_objStartingTick[2]) {
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_objUpGradedSwing = (m_objSwingVector
								.remove(m_objSwingVector.size() - 1));
						pIndex = new float[2];
						pIndex[0] = pTick[2];
						pIndex[1] = index;
						m_objSwingVector.add(pIndex);
						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = pTick;
					} else if (pTick[3] <= pLowerSwingValue) {
						// Opposite confirmed Swing Happened
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = 1;
						pIndex = new float[2];
						pIndex[0] = pTick[3];
						pIndex[1] = index;
						m_objSwingVector.add(pIndex);
						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = pTick;
					} else {
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = 2;
						m_objPreviousStartingTick = m_objStartingTick;

						pIndex = new float[2];
						pIndex[0] = pTick[3];
						pIndex[1] = index;
						m_objSwingVector.add(pIndex);
					}
				}
			}
		}
	
	}else
	{
		// An empty bar list leaves no points.
		clearAllVector();
	}
	}

	public void computeLastTick(Vector<Tick> vector) {

	}

	public void setStudiesUsed(Plotter Ichart,GeneralConfigFrameInterface pObject){
	}

	/**
	 * Returns the live list. A full rebuild installs a new Vector, so a reference kept by a caller
	 * stops tracking the points after that.
	 */
	public Vector getIndicatorVector() {
		return m_objSwingVector;
		
	}
	public Vector getNewPlotterIndicatorVector() {
		return null;
		
	}

	/**
	 * Takes the minimum first, then the maximum.
	 */
	public void setIndicatorMaxMinValue(float pMin,float pMax){
		m_nSwingMax =pMax;
		m_nSwingMin =pMin;
	}

	public float getIndicatorMax() {
		return m_nSwingMax;
	}

	public float getIndicatorMin() {
		return m_nSwingMin;
	}

	public void setComputeFlag(boolean computeFlag) {
		
	}
	public float getValueForPivotpointIntraDay(int index, int type){
		return 0;
		
	}
	
	/**
	 * Stores the RGB inverse of the given colour; a white background (255, 255, 255) becomes black
	 * (0, 0, 0), and the result is opaque.
	 */
	public void setLineColor(Color pColor) {
		m_objLineContrastColor = pColor;
		int redColor = 255-m_objLineContrastColor.getRed();
		int blueColor = 255-m_objLineContrastColor.getBlue();
		int greenColor = 255-m_objLineContrastColor.getGreen();
		m_objLineContrastColor = new Color(redColor,greenColor,blueColor);
	}

	/**
	 * Replaces a colour equal to the chart background with its inverse so lines and labels stay
	 * visible; any other colour is returned as is.
	 */
	private Color checkForBestVisibleColor(Color pColor) {
		Color returnColor ;
		if (pColor.equals(m_objMainFrameClass.m_objChartSetting
				.m_objBackGroundColor) 
				) {
			setLineColor(m_objMainFrameClass.m_objChartSetting
					.m_objBackGroundColor);
			returnColor = m_objLineContrastColor;
		}else
			returnColor = pColor;
		return returnColor;
	}

	public String[] getOperandNamesList() {
		return new String[] { toString() };
	}

	public int[] getOperandDataIndexsList() {
		return new int[] { 0 };
	}

	/**
	 * Looks up by position in the point list, not by bar index; out-of-range positions give the
	 * sentinel INFOFEED_DEFAULT_Y_VALUE. Field 0 is the value and field 1 the bar index.
	 */
	public float getValue(int pIndex, int pField) {
		if (pIndex >= 0
				&& pIndex <= (m_objSwingVector.size() - 1)) {
			return m_objSwingVector.elementAt(pIndex)[pField];
		} else
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}
	
	/**
	 * Looks up by bar index with a linear scan and returns the first matching point; bars without
	 * a swing point give the sentinel.
	 */
	public float getValue1(int pOperandIndex, int pField) {
		for(int index=0;index<m_objSwingVector.size();index++)
		{
			if(pOperandIndex == (int) m_objSwingVector.elementAt(index)[1])
			return m_objSwingVector.elementAt(index)[pField];
		}
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	/**
	 * The instance number is the suffix after Swing in the indicator name: Swing gives 0 and
	 * Swing3 gives 3. A suffix that is not a decimal integer throws NumberFormatException.
	 */
	public int getCount() {
		int count = 0;
		if (toString().equalsIgnoreCase(m_strIndicatorName)) {
			return count;
		}
		return Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length()));
	}

	public String getIndicatorName() {
		return m_strIndicatorName;
	}
	public float[] getPeriodArray() {
		float[] periodArray = new float [1];
		periodArray[0] = m_nSwingPercentage;
		return periodArray;
	}

	public void setChartTemplateType(int pChartType) {
		m_nChartTemplateType = pChartType;
	}
	public int getChartTemplateType() {
		return m_nChartTemplateType;
	}

	public void setPreviousChartTemplateType(int pChartType) {
		m_nPrevChartTemplateType = pChartType;
	}

	/**
	 * While the point type 7 is active, the stored previous type is reported; otherwise the
	 * current type is.
	 */
	public int getPreviousChartTemplateType() {
		if (m_nChartTemplateType != 7) {
			return m_nChartTemplateType;
		}
		return m_nPrevChartTemplateType;
	}

	public String getIndicatorString(){
	return "";
	}
	
	public short getNoOfPointsTool() {
		return 0;
	}

	public void createSupportIndicators(GeneralizeConfigFrame pObject) {
		
	}
	public GeneralConfigFrameInterface getMainIndicator(){
		return this;		
	}
	
	public void clearAllVector(){
		if(m_objSwingVector!=null)
		m_objSwingVector.clear();	
	}
	
	/**
	 * pIndex is relative to the visible start recorded by draw, so panel index 4 with start 120
	 * looks up bar 124; negative indexes give the sentinel.
	 */
	public float getValue(int pIndex, int pField,int pStartIndex, int pVisibleCount) {
		if (pIndex >= 0) {
			return getValue1(pIndex + m_nNewStartIndex, pField);
		}
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	/**
	 * Hit test against the path built by the last swingDraw; before any line-chart draw, the path
	 * is empty and cannot match.
	 */
	public boolean contains(int pMovementX, int pMovementY) {
		if (m_objGeneralPath.contains(pMovementX, pMovementY)) {
			return true;
		} else
			return false;
	}
	
	public Vector computeCoordinates(Vector<Tick> vecTicks, int pWidth,int pHeight, 
			int startIndex, int endIndex, int pPeriod, 
			float pXScale, float pYScale) {
			return null;
	}

	public void cloneTool(Tools toolObj){
		
	}
	public void showPopMenu(MouseEvent evt, Plotter pParent) {
		
	}
	
	public String valueAt(int pIndex,int pStartIndex,int pVisibleCount){
		return "";		
	}
	public void createHorizontalLine(){
		
	}
	public float getNearestLocation(int pIndex, float pValue){		
		return 0;		
	}
	 public int getChartType(){
	    	return 0;
	    }

	public int getYAxisData() {
		return 0;
	}
	/**
	 * Overrides the retracement settings with saved property values under keys such as
	 * Swing_CheckBox0 or Swing_Ratio3. Slider values and ratios default to their current values,
	 * checkboxes to false, and button colours to the string 255*255*255. All nine ratios are read,
	 * including the last one, which the editors never set.
	 */
	public void specialCaseVariables(){
		
		// Changing right extension value according to the loaded one
		m_bRightExtension = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "RightExtension", String.valueOf(false)));
		//Changing checkbox setting according to the loaded one
		for(int pIndex=0;pIndex<8;pIndex++){
			m_objFiboCheckBox[pIndex] = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + ("CheckBox")+pIndex, String.valueOf(false)));
		}
		// Changing the Slider values according to the loaded ones
		for(int pIndex=0;pIndex<8;pIndex++)
		{
			m_nSliderValue[pIndex] = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + ("SliderValue")+String.valueOf(pIndex), String.valueOf(m_nSliderValue[pIndex])));
		}
		// Changing the Ratio Values according to the loaded ones 
		for(int pIndex=0;pIndex<m_objRatio.length;pIndex++){
			m_objRatio[pIndex] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + ("Ratio")+String.valueOf(pIndex), String.valueOf(m_objRatio[pIndex])));
		}
		// for Color Chooser Setting the color according to the saved values
		for(int pIndex=0;pIndex<8;pIndex++){
			m_objColorArray[pIndex] =  GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + ("ButtonColor")+String.valueOf(pIndex), "255*255*255");
		}
	}
	public void drawTools(Vector pTickVector, Graphics g, int[] X, float[] Y,
			float pXScale, float pYScale, float pMinValue,
			boolean firstPass, int pWidth, int pHeight,
			Color pBackGroundColor, Color pContrastColor, int pIndex,Plotter pParent) {
		
	}
	/**
	 * Records which slider changed, its value and the retracement flag, then restarts the plotter.
	 */
	public void setSliderNumber(int pColorValue,int pIndex,boolean pFiboFlag) {
		m_bFiboRetraceFlag = pFiboFlag;
		m_nSliderNumber = pIndex;
		m_nSliderValue[pIndex] = pColorValue;
		m_objPlotter.start();
	}
	}
