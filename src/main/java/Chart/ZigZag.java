/*
 * Builds and draws a zigzag trend line: from the chart's data rows it keeps only the bars where
 * the chosen column has reversed by at least a set percentage, storing each as a {value, bar
 * index} pair in m_objZigZagVector. computeCoordinates rebuilds the whole list by scanning every
 * row through a small state machine held in m_nConfirmedZigZag, while computeLastTick re-evaluates
 * only the newest row using the backup fields that scan leaves behind. draw turns the stored pairs
 * into coloured segments and optional value labels for the visible bar range, and records a
 * GeneralPath that contains() uses for mouse hits. setZigZagMinMax widens the plotter's vertical
 * range to fit the points, and the remaining methods move settings through property keys, a
 * pipe-separated template string and a configuration-panel descriptor.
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
 * The value in m_nConfirmedZigZag is 0 until the first threshold crossing, 1 after a fall of at
 * least the percentage, -1 after a rise of at least the percentage, and 2 while the last stored
 * point is only provisional.
 */
class ZigZag implements Indicator, GeneralConfigFrameInterface {
	private float m_nLTPMin;
	private float m_nLTPMax;
	/**
	 * Vertical extent of the visible zigzag points, filled by setZigZagMinMax or
	 * setIndicatorMaxMinValue.
	 */
	private float m_nZigZagMin = 0.00f;
	private float m_nZigZagMax = 0.00f;
	private Color m_objUpTrendColor;
	private Color m_objDownTrendColor;
	private float m_nLineWidth;
	private BasicStroke m_objLineStyle;
	private float[] m_objDashPattern;
	private Plotter m_objPlotter;
	/**
	 * Reversal threshold in percent of the current reference value; with 10 and a reference of
	 * 100, a move to 90 or below, or to 110 or above, is needed.
	 */
	private float m_nZigZagPercentage;
	/**
	 * Points in ascending bar order, each a two-element array {value, bar index}; the bar index is
	 * stored as a float and read back by casting or rounding.
	 */
	private Vector<float[]> m_objZigZagVector = new Vector<float[]>(0);
	/**
	 * Visible start bar from the last draw call, used by getArray to turn a table row number into
	 * a bar index.
	 */
	private int m_nNewStartIndex = 0;
	/**
	 * When true, the next computeCoordinates call rebuilds the list from scratch; setPeriod,
	 * setMethodType and computeLastTick set it, and a completed scan clears it.
	 */
	private boolean m_bSetCalcPeriod = false;
	private TGraph m_objMainFrameClass;
	private Color[] m_objColor = new Color[5];
	/**
	 * The previous value holds the state before the last transition, so a provisional point can be
	 * dropped and the state restored.
	 */
	private short m_nConfirmedZigZag = 0;
	private short m_nPreviousConfirmedZigZag = 0;
	/**
	 * Data row of the last confirmed extreme, against which the percentage limits are measured;
	 * the previous one is the backup that computeLastTick restores when the newest row is
	 * re-evaluated.
	 */
	private float[] m_objStartingTick = null;
	private float[] m_objPreviousStartingTick = null;
	/**
	 * The point that was removed when the trend extended to a new extreme, kept so computeLastTick
	 * can put it back if the extending row changes.
	 */
	private float[] m_objUpGradedZigZag = null;
	private boolean m_bDisplayValues;
	private Color m_objTextColor = Color.black;
	/**
	 * Column of each data row that the zigzag follows, chosen through setMethodType with type 0.
	 */
	private int m_nOHLCIndex = 0;
	private String m_strIndicatorName = "", m_strFont;
	/**
	 * Inverse of the chart background colour, produced by setLineColor.
	 */
	private Color m_objLineContrastColor = Color.BLACK;
	private int m_nChartTemplateType, m_nStyle, m_nSize, m_nTemplateFontType, m_nTemplateFontStyle, m_nTemplateFontSize, 
		m_nPrevChartTemplateType, m_nPointChartSize;
	private boolean m_bDefaultValues;
	/**
	 * Outline of the last drawn zigzag, used by contains for mouse hit testing.
	 */
	private GeneralPath m_objGeneralPath;
	
	public ZigZag() {
	}
	/**
	 * Each setting is read from the shared properties under a key built from "ZigZag_" plus the
	 * setting name, falling back to the given default, so settings written by setCheckFlag level
	 * 100 are picked up by later instances.
	 */
	public ZigZag(TGraph objTGraph) {

		m_objMainFrameClass = objTGraph;
		m_nLTPMax = 0.00f;
		m_nLTPMin = 0.00f;
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString()+ "_" + "Uptrend Color",String.valueOf(Color.RED));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString()+ "_" + "Downtrend Color",String.valueOf(Color.RED));
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(toString()+ "_" + "Dash0",String.valueOf(1.0f)));
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(toString()+ "_" + "Dash1",String.valueOf(1.0f)));
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Width", String.valueOf(1.4f)));
		// Defaults are width 1.4 and dash pattern 1,1; 10 is BasicStroke's usual miter limit.
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		
		m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Chart Type", String.valueOf(1)));		
		m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Previous Chart Type", String.valueOf(1)));
		m_nZigZagPercentage = Float.valueOf(TGraph.m_objProperties.getProperty(toString()+ "_" + "Percentage", String.valueOf(10)));
		m_bDisplayValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "ShowValues", String.valueOf(false))).booleanValue();
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();
		m_objGeneralPath = new GeneralPath();
		m_strFont = String.valueOf(TGraph.m_objProperties.getProperty(toString()	+ "_" + "Font", "Verdana"));
    	m_nStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"FontStyle", String.valueOf(Font.PLAIN))).intValue();
    	m_nSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"FontSize", String.valueOf(10))).intValue();
		m_nTemplateFontType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()	+ "_" + "TemplateFontType", String.valueOf(0))).intValue();
		m_nTemplateFontStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()	+ "_" + "TemplateFontStyle", String.valueOf(0))).intValue();
		m_nTemplateFontSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()	+ "_" + "TemplateFontSize", String.valueOf(3))).intValue();
		m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()	+ "_" + "Point Size", String.valueOf(0))).intValue();
	}
	public void setIndicatorVector(Vector objVector) {
	}
	public void setChartTemplateType(int nStatus) {
		m_nChartTemplateType = nStatus;
	}
	public void setLTPMin(float nValue) {
		m_nLTPMin = nValue;
	}

	public void setLTPMax(float nValue) {
		m_nLTPMax = nValue;
	}

	/**
	 * Setting true forces the next computeCoordinates to rebuild the whole zigzag instead of
	 * reusing the cached list.
	 */
	public void setComputeFlag(boolean bStatus) {
		m_bSetCalcPeriod = bStatus;
	}

	public int getPeriod() {
		return 0;
	}

	public int getType() {
		return 0;
	}

	public String toString() {
		return "ZigZag";
	}

	/**
	 * Only objVector is read here; the other parameters only match the drawing interface. The scan
	 * walks every row once, keeps the reference row in m_objStartingTick, and appends, replaces or
	 * provisionally adds points according to the state in m_nConfirmedZigZag.
	 */
	private void computeZigZagCoordinates(Graphics objGraphics,Vector<float[]> objVector, int nWidth, int nHeight,
	                                            int nStartIndex, int nEndIndex, int nPeriod, float nXFactor,
	                                            float nYFactor) {
		// With fewer than two rows no segment can exist, so the list is replaced by an empty one
		// and the flag stays as it was.
		if (objVector.size() < 2) {
			m_objZigZagVector.clear();
			m_objZigZagVector = null;
			m_objZigZagVector = new Vector<float[]>(0);
			return;
		}
		// Otherwise the list from the previous scan is kept, so any settings change must set
		// m_bSetCalcPeriod for it to take effect.
		if ((m_bSetCalcPeriod == true) || (m_objZigZagVector.isEmpty() == true) ||  (m_objZigZagVector  == null)) {			
			
			boolean bLowerLimitReached = false;
			boolean bUpperLimitReached = false;
			float[] objTick = null;
			float[] objLastTick = null;
			int nStartingTickIndex = 0;
			float nUpperStartingTickLimit = 0;
			float nLowerStartingTickLimit = 0;
			m_objZigZagVector.clear();
			m_objZigZagVector=null;
			// Capacity starts at 120% of the row count and grows by 20% of it; 500 rows give 600
			// slots and steps of 100.
			m_objZigZagVector = new Vector<float[]>(Math.round(objVector.size()*1.2f),Math.round(objVector.size()*0.2f));
			// State and backups are reset so nothing from a previous scan leaks into this one or
			// into a later computeLastTick.
			m_objUpGradedZigZag = null;
			m_nPreviousConfirmedZigZag = 0;
			m_nConfirmedZigZag = 0;
			// The first row whose column 0 is not the empty-value sentinel becomes the starting
			// row; if every row is empty, index 0 stays the start.
			for (int nIndex = 0; nIndex < objVector.size(); nIndex++) {
				if ((objVector.elementAt(nIndex))[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
					nStartingTickIndex = nIndex;
					break;
				}
			}
			
			if(objVector.size() < (nStartingTickIndex +1)) {						// the zigzag is not visible in these case
				m_objZigZagVector.clear();
				return;
			}
			
			// Both the current and the backup reference begin at the first real row.
			m_objStartingTick = m_objPreviousStartingTick = objVector.elementAt(nStartingTickIndex);
			
			for (int nIndex = (nStartingTickIndex + 1); nIndex < objVector.size();nIndex++) {
				// A provisional point added on the previous row is removed and the state goes back
				// to what it was before, so only the newest row can hold a provisional point;
				// after the loop, the last point may still be one.
				if(m_nConfirmedZigZag == 2) {			// drop the provisional last point
					m_nConfirmedZigZag = m_nPreviousConfirmedZigZag;
					m_objZigZagVector.remove(m_objZigZagVector.size() - 1);
				}
				// Until the first crossing, the list is rebuilt on each row from the fixed
				// starting row, because the removal above takes off only one of the two points
				// added in this branch.
				if (m_nConfirmedZigZag == 0) {	// its the starting condition
					m_objZigZagVector.clear();
					objTick = objVector.elementAt(nIndex);
					// nUpperStartingTickLimit is the reference minus the percentage and
					// nLowerStartingTickLimit the reference plus it; a reference of 100 at 10
					// percent gives 90 and 110.
					nUpperStartingTickLimit = m_objStartingTick[m_nOHLCIndex] - (m_nZigZagPercentage * m_objStartingTick[m_nOHLCIndex] / 100.0f);
					nLowerStartingTickLimit = m_objStartingTick[m_nOHLCIndex] + (m_nZigZagPercentage * m_objStartingTick[m_nOHLCIndex] / 100.0f);

					if (objTick[m_nOHLCIndex] <= nUpperStartingTickLimit) {
						bLowerLimitReached = true;
					}
					if (objTick[m_nOHLCIndex] >= nLowerStartingTickLimit) {
						bUpperLimitReached = true;
					}
					// Both flags can hold only when the percentage times the reference is zero or
					// negative, so the minus limit is not below the plus limit; unequal limits
					// then give state 1 and equal ones give -1.
					if ((bLowerLimitReached == true) && (bUpperLimitReached == true)) {
						if (nUpperStartingTickLimit > nLowerStartingTickLimit) {							
							m_nPreviousConfirmedZigZag = m_nConfirmedZigZag;
							m_nConfirmedZigZag = 1;							
							m_objZigZagVector.add(new float[] { m_objStartingTick[m_nOHLCIndex], nStartingTickIndex });							
							m_objZigZagVector.add(new float[] { objTick[m_nOHLCIndex], nIndex });
							m_objPreviousStartingTick = m_objStartingTick;
							m_objStartingTick = objTick;
						} else {							
							m_nPreviousConfirmedZigZag = m_nConfirmedZigZag;
							m_nConfirmedZigZag = -1;
							m_objZigZagVector.add(new float[] { m_objStartingTick[m_nOHLCIndex], nStartingTickIndex });
							m_objZigZagVector.add(new float[] { objTick[m_nOHLCIndex], nIndex });
							m_objPreviousStartingTick = m_objStartingTick;
							m_objStartingTick = objTick;
						}
					} else if (bLowerLimitReached == true) {
						
						// A fall to the minus limit or below, such as 100 to 89 at 10 percent,
						// confirms the first leg; the starting row and this row become points and
						// this row is the new reference.
						m_nPreviousConfirmedZigZag = m_nConfirmedZigZag;
						m_nConfirmedZigZag = 1;						
						m_objZigZagVector.add(new float[] { m_objStartingTick[m_nOHLCIndex], nStartingTickIndex });						
						m_objZigZagVector.add(new float[] { objTick[m_nOHLCIndex], nIndex });
						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = objTick;
					} else if (bUpperLimitReached == true) {
						
						// A rise to the plus limit or above, such as 100 to 111 at 10 percent,
						// confirms the first leg in the other direction.
						m_nPreviousConfirmedZigZag = m_nConfirmedZigZag;
						m_nConfirmedZigZag = -1;
						m_objZigZagVector.add(new float[] { m_objStartingTick[m_nOHLCIndex], nStartingTickIndex });
						m_objZigZagVector.add(new float[] { objTick[m_nOHLCIndex], nIndex });
						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = objTick;
					} else {
						
						// Neither limit is reached, such as 95 against 90 and 110: the starting
						// row and this row are added provisionally and the reference stays put.
						// Both branches of the check below add the same two points.
						m_nPreviousConfirmedZigZag = m_nConfirmedZigZag;
						m_nConfirmedZigZag = 2;
						m_objPreviousStartingTick = m_objStartingTick;
						if (nUpperStartingTickLimit > nLowerStartingTickLimit) {
							m_objZigZagVector.add(new float[] { m_objStartingTick[m_nOHLCIndex], nStartingTickIndex });
							m_objZigZagVector.add(new float[] { objTick[m_nOHLCIndex], nIndex });
						} else {
							m_objZigZagVector.add(new float[] { m_objStartingTick[m_nOHLCIndex], nStartingTickIndex });
							m_objZigZagVector.add(new float[] { objTick[m_nOHLCIndex], nIndex });
						}
					}	
				} else if (m_nConfirmedZigZag == 1) {		// UpTrend situation
					// In state 1 the last point is a low; turning needs a rise of the percentage
					// above it, so a low of 85 at 10 percent needs 93.5.
					objTick = objVector.elementAt(nIndex);
					nLowerStartingTickLimit = m_objStartingTick[m_nOHLCIndex] + (m_nZigZagPercentage * m_objStartingTick[m_nOHLCIndex] / 100.0f);
					if (objTick[m_nOHLCIndex] >= nLowerStartingTickLimit) {
						// The rise confirms the low; this row becomes a new point and the
						// reference for a state -1 leg.
						m_nPreviousConfirmedZigZag = m_nConfirmedZigZag;
						m_nConfirmedZigZag = -1;
						m_objZigZagVector.add(new float[] { objTick[m_nOHLCIndex], nIndex });
						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = objTick;
					} else if (objTick[m_nOHLCIndex] < m_objStartingTick[m_nOHLCIndex]) {		// for UpGraded ZigZag
						// A lower low extends the leg: the last point is swapped for this row and
						// kept in m_objUpGradedZigZag, and the state stays 1, so a low of 85
						// followed by 83 leaves only 83.
						m_nPreviousConfirmedZigZag = m_nConfirmedZigZag;
						m_objUpGradedZigZag = m_objZigZagVector.remove(m_objZigZagVector.size() - 1);		// stored for upgraded Zigzag 
						m_objZigZagVector.add(new float[] { objTick[m_nOHLCIndex], nIndex });
						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = objTick;
					} else {
						
						// A value between the low and the rise limit is added provisionally so the
						// line reaches the newest row; the next row removes it again.
						m_nPreviousConfirmedZigZag = m_nConfirmedZigZag;
						m_nConfirmedZigZag = 2;
						m_objPreviousStartingTick = m_objStartingTick;
						m_objZigZagVector.add(new float[] { objTick[m_nOHLCIndex], nIndex });
					}					
				} else if (m_nConfirmedZigZag == -1) {   	// DownTrend situation
					objTick = objVector.elementAt(nIndex);
					// In state -1 the last point is a high; turning needs a fall of the percentage
					// below it, so a high of 94 at 10 percent needs 84.6 or lower.
					nUpperStartingTickLimit = m_objStartingTick[m_nOHLCIndex] - (m_nZigZagPercentage * m_objStartingTick[m_nOHLCIndex] / 100.0f);
					if (objTick[m_nOHLCIndex] <= nUpperStartingTickLimit) {
						
						m_nPreviousConfirmedZigZag = m_nConfirmedZigZag;
						m_nConfirmedZigZag = 1;
						m_objZigZagVector.add(new float[] { objTick[m_nOHLCIndex], nIndex });
						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = objTick;
					} else if (objTick[m_nOHLCIndex] > m_objStartingTick[m_nOHLCIndex]) {		// for UpGraded ZigZag
						
						// A higher high replaces the last point, which is kept in
						// m_objUpGradedZigZag just as in the state 1 branch.
						m_nPreviousConfirmedZigZag = m_nConfirmedZigZag;
						m_objUpGradedZigZag = m_objZigZagVector.remove(m_objZigZagVector.size() - 1);
						m_objZigZagVector.add(new float[] { objTick[m_nOHLCIndex], nIndex });
						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = objTick;
					} else {
						
						// Neither a fall to the limit nor a new high: the row becomes a
						// provisional point with state 2.
						m_nPreviousConfirmedZigZag = m_nConfirmedZigZag;
						m_nConfirmedZigZag = 2;
						m_objPreviousStartingTick = m_objStartingTick;
						m_objZigZagVector.add(new float[] { objTick[m_nOHLCIndex], nIndex });
					}					
				}
			}			
			// Cleared only after a complete scan; the early returns above leave the flag set.
			m_bSetCalcPeriod = false;
		}
	}

	/**
	 * Always scans the full data vector from row 0 to its size, whatever visible range is passed;
	 * the tick vector and type are not read. Being synchronized like draw, a rebuild and a render
	 * on the same instance cannot interleave.
	 */
	public synchronized void computeCoordinates(Graphics objGraphics,Vector objVector, int nWidth, int nHeight,
	                                            int nStartIndex, int nEndIndex, int nPeriod, float nXFactor,
	                                            float nYFactor,int type,Vector<Tick> objTickVector) {
		computeZigZagCoordinates(objGraphics, objVector, nWidth, nHeight, 0, objVector.size(),nPeriod, nXFactor, nYFactor);
	}

	public synchronized void draw(Graphics objGraphics, Vector objVector, int nWidth, int nHeight,
	                              int nStartIndex, int nEndIndex, int nPeriod, float nXFactor,
	                              float nYFactor, int nHighlightFlag) {
		Graphics objGraphics2= null;
		// Drawing goes to a copy of the Graphics so the stroke, font and colours set later do not
		// carry over to the caller's context.
		objGraphics2=objGraphics.create();
		// Stored before the size check so getArray maps rows against the latest visible start even
		// when nothing is drawn.
		m_nNewStartIndex = nStartIndex;
		if (objVector.size() <= 1)
			return;
		// Flag 0 paints both directions in the highlight colour used for deletion; any other value
		// uses the configured trend colours.
		if (nHighlightFlag == 0) {			
			zigZagDraw(objGraphics2, m_objZigZagVector, nWidth, nHeight,nStartIndex, nEndIndex, nXFactor,nYFactor, m_nLTPMax, m_nLTPMin,1, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR);
		} else {		
			zigZagDraw(objGraphics2, m_objZigZagVector, nWidth, nHeight,nStartIndex, nEndIndex, nXFactor,nYFactor, m_nLTPMax, m_nLTPMin, 1, m_objUpTrendColor,m_objDownTrendColor);
		}
	}
	/**
	 * Walks the points from the one just left of the visible start to the first one at or past
	 * nEndIndex, drawing one segment per pair of neighbours. Heights are GeneralMethods.getValue
	 * minus getRequiredMin, scaled by nYFactor; x is the bar offset from nStartIndex times
	 * nXFactor plus half a bar, so points sit at bar centres. The color parameter is not read.
	 */
	private synchronized void zigZagDraw(Graphics objGraphics2,Vector<float[]> objZigZagVector, int nWidth, int nHeight,
	                                               int nStartIndex, int nEndIndex, float nXFactor,
	                                               float nYFactor, float nMaxPlusOffset, float nMinMinusOffset,
	                                               int color, Color objUpTrendColor, Color objDownTrendColor) {
		try {
			float nX1 = 0;
	        float nY1 = 0;
	        float nX2 = 0;
	        float nY2 = 0;
	        int nZigZagIndex1 =0;
			// The hit path is rebuilt on every draw, so contains reflects only the last drawn
			// frame.
			m_objGeneralPath.reset();
			int nIndex;
			FontMetrics objFontMetrics=null;
			float nBaseValue = m_objMainFrameClass.getBaseValue();
			int nShowBarData = m_objPlotter.m_nDataScaleType;
			String str = "";
               
    		// Font metrics exist only when labels are on, and each use of them below sits under
    		// the same flag.
    		if(m_bDisplayValues){		// for Drawing String on Zigzag
    			Font objFont=new Font(m_strFont, m_nStyle,m_nSize);
    			objGraphics2.setFont(objFont);
    			objFontMetrics=objGraphics2.getFontMetrics(objFont);
    		}
    		// Picks the first segment start: a point exactly on the start bar is used as is;
    		// otherwise the point before the first one past the start, which lies off-screen to
    		// the left, so the line enters from the left edge.
    		for(nIndex=0; nIndex<objZigZagVector.size(); nIndex++){				// Find the first valid tick which has to draw in graph
    			nZigZagIndex1= (int)objZigZagVector.elementAt(nIndex)[1];
    			if(nZigZagIndex1==nStartIndex){
    				nX1=nXFactor/2;
    				nY1=nYFactor*(GeneralMethods.getValue(objZigZagVector.elementAt(nIndex)[0], nBaseValue, nShowBarData,nMinMinusOffset) - GeneralMethods.getRequiredMin(nMinMinusOffset, nShowBarData));
    				str = m_objPlotter.m_objNumberFormat.format(objZigZagVector.elementAt(nIndex)[0]);
    				break;
    			}else if(nZigZagIndex1 > nStartIndex){
    				if((nIndex-1)>=0){
    					// With bar width 10, start bar 50 and the previous point on bar 45, x =
    					// (45 - 50) * 10 + 5 = -45, which is pinned to 0 below.
    					nX1=((objZigZagVector.elementAt(nIndex-1)[1]-nStartIndex)*nXFactor)+nXFactor/2;
    					nY1=nYFactor*(GeneralMethods.getValue(objZigZagVector.elementAt(nIndex-1)[0], nBaseValue, nShowBarData,nMinMinusOffset) - GeneralMethods.getRequiredMin(nMinMinusOffset, nShowBarData));
    					str = m_objPlotter.m_objNumberFormat.format(objZigZagVector.elementAt(nIndex - 1)[0]);
    				}else{
    					// When even the first stored point lies past the start bar, the line
    					// begins at that point.
    					nX1=((objZigZagVector.elementAt(nIndex)[1]-nStartIndex)*nXFactor)+nXFactor/2;
    					nY1=nYFactor*(GeneralMethods.getValue(objZigZagVector.elementAt(nIndex)[0], nBaseValue, nShowBarData,nMinMinusOffset) - GeneralMethods.getRequiredMin(nMinMinusOffset, nShowBarData));
    					str = m_objPlotter.m_objNumberFormat.format(objZigZagVector.elementAt(nIndex)[0]);
    				}
    				// A start left of the drawing area is pinned to x 0, while y keeps the
    				// off-screen point's height, so the first segment's slope changes.
    				if(nX1<=0){
    					nX1=0;
    				}
    				break;
    			}
    		}
    		// Labels use the text colour, swapped for its inverse when it equals the chart
    		// background.
    		objGraphics2.setColor(checkForBestVisibleColor(m_objTextColor));
            
    		// The first value is labelled only when the main chart is a price-type chart.
    		if(m_bDisplayValues && (m_objPlotter.m_objIndicatorObject instanceof LTPChart || m_objPlotter.m_objIndicatorObject instanceof Price || m_objPlotter.m_objIndicatorObject instanceof HeikenAshiChart)){ // draw the value of the first point
    			// Data scale type 3 uses y values as given, while other scales are flipped with
    			// nHeight - y, because screen y grows downward.
    			if(m_objPlotter.m_nDataScaleType == 3)
    				objGraphics2.drawString(str, Math.round(nX1),Math.round(nY1));
    			else
    				objGraphics2.drawString(str, Math.round(nX1),Math.round(nHeight - nY1));
    		}
    		// If no point lies at or after the start bar, nIndex equals the list size here, the
    		// start stays at 0,0 and the loop below draws nothing, so the path holds only this
    		// move.
    		m_objGeneralPath.moveTo(Math.round(nX1),Math.round(nHeight - nY1));
    		for (; nIndex < objZigZagVector.size(); nIndex++) {
    			nZigZagIndex1= (int)objZigZagVector.elementAt(nIndex)[1];
    			// A start point lying exactly on the start bar fails this test and is not drawn
    			// twice; points before the start are passed over.
    			if( nZigZagIndex1 >nStartIndex){
    				nX2 = ((objZigZagVector.elementAt(nIndex)[1] - nStartIndex) * nXFactor) + nXFactor / 2;
    				nY2 = nYFactor * (GeneralMethods.getValue(objZigZagVector.elementAt(nIndex)[0], nBaseValue, nShowBarData,nMinMinusOffset) - GeneralMethods.getRequiredMin(nMinMinusOffset, nShowBarData));
    				str = m_objPlotter.m_objNumberFormat.format(objZigZagVector.elementAt(nIndex)[0]);
    				// A segment whose end is higher than its start puts the label's baseline at
    				// the point, so it sits above a high; otherwise it is moved down by half the
    				// font height to sit below a low. Each label is centred by half its string
    				// width.
    				if(nY2>nY1){
    					objGraphics2.setColor(checkForBestVisibleColor(m_objTextColor));
    					if(m_bDisplayValues){		// for Drawing String on Zigzag
    						if(m_objPlotter.m_nDataScaleType == 3)
    							objGraphics2.drawString(str, Math.round(nX2-objFontMetrics.stringWidth(String.valueOf(str))/2),Math.round(nY2));
    						else
        						objGraphics2.drawString(str, Math.round(nX2-objFontMetrics.stringWidth(String.valueOf(str))/2),Math.round(nHeight - nY2));
    					}
    				}else{
    					objGraphics2.setColor(checkForBestVisibleColor(m_objTextColor));
    					if(m_bDisplayValues){
    						if(m_objPlotter.m_nDataScaleType == 3)
    							objGraphics2.drawString(str, Math.round(nX2-objFontMetrics.stringWidth(String.valueOf(str))/2),Math.round(nY2+(objFontMetrics.getHeight()/2)));
    						else
    							objGraphics2.drawString(str, Math.round(nX2-objFontMetrics.stringWidth(String.valueOf(str))/2),Math.round(nHeight - nY2+(objFontMetrics.getHeight()/2)));
    					}
    				}
    				// Rising segments take the uptrend colour and others the downtrend colour; a
    				// null colour leaves the text colour set above in use.
    				if(nY2>nY1){
    					if (objUpTrendColor != null) {
        					objGraphics2.setColor(checkForBestVisibleColor(objUpTrendColor));
        				}
    				}else{
    					if (objDownTrendColor != null) {
        					objGraphics2.setColor(checkForBestVisibleColor(objDownTrendColor));
        				}
    				}
    				((Graphics2D) objGraphics2).setStroke(m_objLineStyle);
    				// Only the line chart type draws segments and extends the hit path; with the
    				// invisible type, at most the labels appear.
    				if(m_nChartTemplateType == ChartConstants.LINE_CHART) {
	                    if(m_objPlotter.m_nDataScaleType == 3)
	                    	objGraphics2.drawLine(Math.round(nX1),Math.round(nY1), Math.round(nX2), Math.round(nY2));
	                    else
	                    	objGraphics2.drawLine(Math.round(nX1),Math.round(nHeight - nY1), Math.round(nX2), Math.round(nHeight - nY2));
	                    
	                    // With two points or fewer, an extra vertex at half the point's screen y
	                    // comes first, so the path outline is a triangle with an interior that
	                    // contains can hit, not a single straight segment.
	                    if(objZigZagVector.size()<=2) {

		    				if(m_objPlotter.m_nDataScaleType == 3)
		        				m_objGeneralPath.lineTo(Math.round(nX2),(Math.round(nY2/2)));
		    				else
		        				m_objGeneralPath.lineTo(Math.round(nX2),(Math.round((nHeight - nY2)/2)));
	                    }
	    				if(m_objPlotter.m_nDataScaleType == 3)
	        				m_objGeneralPath.lineTo(Math.round(nX2),Math.round(nY2));
	    				else
	        				m_objGeneralPath.lineTo(Math.round(nX2),Math.round(nHeight - nY2));
                    }
    				// The end becomes the next segment's start, so the rise-or-fall test always
    				// compares neighbouring points.
    				nX1 = nX2;
    				nY1 = nY2;
    				// The first point at or past the end bar is still drawn, so the line runs to
    				// the right edge, and the walk stops there.
    				if(nZigZagIndex1 >= nEndIndex){
    					break;
    				}
    			}
    		}		
		} catch (Exception e) {
			// Any exception ends this frame's drawing after printing its trace; the partly built
			// path stays as the hit area.
			e.printStackTrace();
		}
	}	
	/**
	 * Both elements stay null when no zigzag point sits on the bar; otherwise they hold the
	 * display name with the percentage and the formatted value.
	 */
	public String[] getArray(int index) {
		String [] data=new String[2];
		// The row index is offset by the visible start bar and matched against the bar index
		// stored in each zigzag point.
		float nValue = getValue(index, 0, m_nNewStartIndex, 0);
		if(nValue != ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
			data[0]=this.getIndicatorClassName();
			data[1]=m_objPlotter.m_objNumberFormat.format(nValue);
		}		
		return data;
	}
	public String saveConfigurationString(){
		String strPercentage = String.valueOf(m_nZigZagPercentage);
		String strTraceWidth = String.valueOf(m_nLineWidth);
		String strDash0 = String.valueOf(m_objDashPattern[0]);
		String strDash1 = String.valueOf(m_objDashPattern[1]);
    	String m_strColor= GeneralMethods.getStringFromColor(m_objUpTrendColor);
    	String m_strColor1= GeneralMethods.getStringFromColor(m_objDownTrendColor);

		// Field order: marker #, format 1, class name, percentage, width, two dash values, up and
		// down colours, labels flag, data column, chart type, font style, size, font name,
		// template font size, type, style, previous chart type, point size; loadTemplateObject
		// reads them in the same order.
		return "#|" + String.valueOf(1) + "|" + getClass().getName() + "|" + strPercentage + "|" + strTraceWidth + "|" + strDash0 + "|" + strDash1 + "|"+m_strColor + "|" + m_strColor1 + "|" + m_bDisplayValues + "|" + m_nOHLCIndex + "|"+m_nChartTemplateType+ "|"+ m_nStyle +"|" + m_nSize + "|" + m_strFont + "|" + m_nTemplateFontSize +  "|" + m_nTemplateFontType + "|" + m_nTemplateFontStyle + "|" + m_nPrevChartTemplateType + "|" + m_nPointChartSize;
	}
	/**
	 * The first token must be the format number because Integer.parseInt is applied to it, so a
	 * string still starting with the # marker throws NumberFormatException; the class name after
	 * it is skipped.
	 */
	public void loadTemplateObject(String strTemplateString, TGraph objMainFrameClass) {
		m_objMainFrameClass = objMainFrameClass;
		
		// The crosshair value table is built once per main frame, tracked through
		// m_bCheckDisplayTable.
		if(!m_objMainFrameClass.m_bCheckDisplayTable){			// create display Table for displaying indicator value at crosshair
    		m_objMainFrameClass.addTable();
    		m_objMainFrameClass.m_objDisplayTable.buildUI();
    		m_objMainFrameClass.m_bCheckDisplayTable=true;
    	}
    	if(m_objMainFrameClass.m_bAddTable){
    		m_objMainFrameClass.addTable();
    	}
		// Font settings are reset to their defaults first so templates without the font group fall
		// back to them.
		m_strFont =  "Verdana";
		m_nStyle = Font.PLAIN;
		m_nSize = 10; 
		m_nTemplateFontType = 0;
		m_nTemplateFontStyle = 0;
		m_nTemplateFontSize = 3;
		StringTokenizer objStringTokenizer = new StringTokenizer(strTemplateString, "|");
		int nVersionCount=Integer.parseInt(objStringTokenizer.nextToken());
		objStringTokenizer.nextToken();
		m_nZigZagPercentage = Float.parseFloat(objStringTokenizer.nextToken());
		m_nLineWidth = Float.parseFloat(objStringTokenizer.nextToken());
		m_objDashPattern=new float[2];
		m_objDashPattern[0] = Float.parseFloat(objStringTokenizer.nextToken());
		m_objDashPattern[1] = Float.parseFloat(objStringTokenizer.nextToken());
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		String strColor = objStringTokenizer.nextToken();
		String strColor1 = objStringTokenizer.nextToken();
		m_bDisplayValues = Boolean.valueOf(objStringTokenizer.nextToken()).booleanValue();
		// Fields after the labels flag are optional and read only while tokens remain, with
		// defaults otherwise; the six font tokens are read as a group, so a template holding only
		// some of them throws NoSuchElementException.
		if(objStringTokenizer.hasMoreTokens()){
			m_nOHLCIndex = Integer.parseInt(objStringTokenizer.nextToken());
		}else{
			m_nOHLCIndex = 0;
		}
		
		if (objStringTokenizer.hasMoreTokens()){
			m_nChartTemplateType = Integer.parseInt(objStringTokenizer.nextToken());
		}else{
			m_nChartTemplateType=ChartConstants.LINE_CHART;
		}
		if(objStringTokenizer.hasMoreTokens()) {
			m_nStyle = Integer.parseInt(objStringTokenizer.nextToken());
			m_nSize = Integer.parseInt(objStringTokenizer.nextToken());
			m_strFont = objStringTokenizer.nextToken();
			m_nTemplateFontSize = Integer.parseInt(objStringTokenizer.nextToken());
			m_nTemplateFontType = Integer.parseInt(objStringTokenizer.nextToken());
			m_nTemplateFontStyle = Integer.parseInt(objStringTokenizer.nextToken());
		}
		if(objStringTokenizer.hasMoreTokens()) {
			// When a previous chart type is present it becomes the active type, except that an
			// invisible setting stays invisible.
			m_nPrevChartTemplateType = Integer.parseInt(objStringTokenizer.nextToken());
			if(m_nChartTemplateType == ChartConstants.INVISIBLE_CHART)
				m_nChartTemplateType = ChartConstants.INVISIBLE_CHART;
			else
				m_nChartTemplateType = m_nPrevChartTemplateType;
		}
		if(objStringTokenizer.hasMoreTokens()) {
			m_nPointChartSize = Integer.parseInt(objStringTokenizer.nextToken());
		}
		// A previous type of 0 is replaced by the active type.
		if(m_nPrevChartTemplateType==0){
			m_nPrevChartTemplateType = m_nChartTemplateType;
		}
		m_objUpTrendColor = GeneralMethods.getColorFromString(strColor);
		m_objDownTrendColor = GeneralMethods.getColorFromString(strColor1);
		// The vertical limits and the hit path start empty after a load.
		m_nLTPMax = 0.00f;
		m_nLTPMin = 0.00f;
		m_objGeneralPath = new GeneralPath();
	}
	/**
	 * Level 1 switches the value labels and restarts the plotter; level 100 stores the default
	 * flag and writes all current settings under the same "ZigZag_" keys the constructor reads.
	 * Other levels do nothing. The name and value arrays are paired by position, so a new setting
	 * must go into both at the same place.
	 */
	public void setCheckFlag(boolean bCheck, int nLevel){
		if(nLevel==1) {
			m_bDisplayValues = bCheck;
			m_objPlotter.start();
		}else if(nLevel==100) {
			m_bDefaultValues=bCheck;
			String [] strName = {"Uptrend Color", "Downtrend Color", "Width",  "Dash0","Dash1","Percentage","ShowValues","Chart Type", "SetDefault","FontSize","FontStyle","Font", "TemplateFontType", "TemplateFontStyle", "TemplateFontSize", "Point Size"};
			Object [] strValue = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nZigZagPercentage, m_bDisplayValues, m_nChartTemplateType, m_bDefaultValues,m_nSize,m_nStyle,m_strFont, m_nTemplateFontType, m_nTemplateFontStyle, m_nTemplateFontSize, m_nPointChartSize};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strName, strValue, toString()); 		
		}
	}
	/**
	 * Any level other than 1 returns the default-values flag.
	 */
	public boolean getCheckFlag(int level){
		if(level==1){
			return(m_bDisplayValues);
		}else{
			return(m_bDefaultValues);
		}
	}
	/**
	 * Only widens the plotter's range: extremes of the visible points are converted with the base
	 * value and scale type, and replace m_nMax or m_nMin only when beyond them and not equal to
	 * the empty-value sentinel.
	 */
	public void setZigZagMinMax(Plotter objPlotter) {
		// An empty data vector or a start index past its end leaves both ranges untouched.
		if((objPlotter.m_objDataVector.size()<=0)||(objPlotter.m_nStartIndex>=objPlotter.m_objDataVector.size())){
			return;
		}
			
		// The range starts at column 0 of the first visible data row, not at a zigzag point.
		m_nZigZagMax = objPlotter.m_objDataVector.elementAt(objPlotter.m_nStartIndex)[0];
		m_nZigZagMin = objPlotter.m_objDataVector.elementAt(objPlotter.m_nStartIndex)[0];
		int nIndex1=0;
		float nVal=0;
		// Points are in ascending bar order, so the loop stops at the first one past the end bar
		// and skips those before the start bar.
		for (int nIndex = 0; nIndex < m_objZigZagVector.size(); nIndex++){
			nIndex1 = (int) m_objZigZagVector.elementAt(nIndex)[1];
			nVal = ((float[]) m_objZigZagVector.elementAt(nIndex))[0];
			if(nIndex1>objPlotter.m_nEndIndex){
				break;
			}
			if (nIndex1 >= objPlotter.m_nStartIndex) {
				if (nVal > m_nZigZagMax) {
					m_nZigZagMax = nVal;
				}
				if (nVal < m_nZigZagMin) {
					m_nZigZagMin = nVal;
				}
			}
		}
		float nBaseValue = m_objMainFrameClass.getBaseValue();
		if ((GeneralMethods.getValue(m_nZigZagMax, nBaseValue, m_objPlotter.m_nDataScaleType,m_objPlotter.m_nGlobalMin)> objPlotter.m_nMax) && (m_nZigZagMax != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)) {
			objPlotter.m_nMax = GeneralMethods.getValue(m_nZigZagMax, nBaseValue, m_objPlotter.m_nDataScaleType,m_objPlotter.m_nGlobalMin);
		}
		if ((GeneralMethods.getValue(m_nZigZagMin, nBaseValue, m_objPlotter.m_nDataScaleType,m_objPlotter.m_nGlobalMin) < objPlotter.m_nMin) && (m_nZigZagMin != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)) {
			objPlotter.m_nMin = GeneralMethods.getValue(m_nZigZagMin, nBaseValue, m_objPlotter.m_nDataScaleType,m_objPlotter.m_nGlobalMin);
		}
	}
	public void setGeneralConfigPanel(Plotter objPlotter){
		m_objPlotter=objPlotter;
	}
	/**
	 * BasicStroke cannot be changed after creation, so a new stroke is built at once and the
	 * plotter is restarted to redraw.
	 */
	public void setWidthAndStyle(float nLineWidth, float[] nDashPattern) {
		m_nLineWidth = nLineWidth;
		m_objDashPattern = nDashPattern;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		m_objPlotter.start();
	}
	public float getWidth() {
		return m_nLineWidth;
	}
	public float[] getDashPattern() {
		return m_objDashPattern;
	}
	/**
	 * The new percentage makes the cached points stale: the recompute flag forces the next
	 * computeCoordinates to rebuild them, then the plotter's range is refreshed and drawing
	 * restarted.
	 */
	public void setPeriod(float[] nPeriodArray, int nComponentNumber) {
		m_nZigZagPercentage = nPeriodArray[nComponentNumber];
		m_bSetCalcPeriod=true;
		m_objPlotter.setIndicatorMaxMin(this);
		m_objPlotter.start();
	}
	/**
	 * Index 0 is the uptrend colour and index 1 the downtrend colour; nComponentNumber is not
	 * read.
	 */
	public void setColor(Color[] objColor, int nComponentNumber) {
		m_objUpTrendColor=objColor[0];
		m_objDownTrendColor=objColor[1];
		m_objPlotter.start();
	}
	/**
	 * nType picks the setting and nMethodType the chosen entry, matching the selector numbers in
	 * getComponentsList: 0 data column, 1 chart type, 2 font style, 3 font family, 8 font size, 9
	 * point size. Every call ends by refreshing the plotter's range and restarting it.
	 */
	public void setMethodType(int nMethodType, int nType) {
		if(nType==0){
			// The selected entry is used directly as the column index into each data row, and
			// since every point changes, a full rebuild is requested.
			m_nOHLCIndex=nMethodType;
			m_bSetCalcPeriod = true;
		}else if (nType == 1) {
			// Entry 0 is line and 1 is invisible, with the previous type set to match; other
			// entries leave both unchanged.
			if(nMethodType==0){
				m_nChartTemplateType=ChartConstants.LINE_CHART;
				m_nPrevChartTemplateType = m_nChartTemplateType;
			}else if(nMethodType==1){
				m_nChartTemplateType=ChartConstants.INVISIBLE_CHART;
				m_nPrevChartTemplateType = m_nChartTemplateType;
			}
		}
		if (nType == 2){ 
			m_nTemplateFontStyle = nMethodType;
			// Entries map to Plain, Italic, Bold and Bold plus Italic; other values keep the
			// current style but are still stored as the template style.
			if(nMethodType == 0)
				 m_nStyle = Font.PLAIN;
			 else if(nMethodType == 1) 
				 m_nStyle = Font.ITALIC;
			 else if(nMethodType == 2) 
				 m_nStyle = Font.BOLD;
			 else if(nMethodType == 3) 
				 m_nStyle = Font.BOLD + Font.ITALIC;
		}else if (nType == 3){
			 m_nTemplateFontType = nMethodType;
			 // An entry beyond the eight names throws ArrayIndexOutOfBoundsException.
			 String [] strfontTypes = {"Verdana", "TimesNewRoman", "Castellar", "ArialNarrow", "BodoniMTBlack",  "ArialRoundedMTBold", "Batang", "BodoniMTPosterCompressed"};
			 m_strFont = GeneralMethods.getFontString(m_objMainFrameClass, strfontTypes[nMethodType]);
		}else if (nType == 8){ 
			 m_nTemplateFontSize = nMethodType;
			 // Entries run from 0 to 13, and entry 3 gives size 10, the default.
			 String [] fTypes = {"4", "6", "8", "10", "12", "14", "16", "18", "20", "22", "24", "26", "28", "30"};
			 m_nSize = Integer.valueOf(fTypes[nMethodType]).intValue();
		} else if (nType == 9) {
			// Point size is 2n + 2, so entry 2 gives 6.
			m_nPointChartSize = nMethodType + nMethodType + 2;
			m_objPlotter.start();
		}
		m_objPlotter.setNewPlotterMinMax();
		m_objPlotter.start();
	}
	/**
	 * A name of ZigZag1 at 10 percent gives ZigZag1(10.0).
	 */
	public String getIndicatorClassName() {
		return m_strIndicatorName + "(" + String.valueOf(m_nZigZagPercentage) + ")";
	}

	public void setIndicatorName(String strIndicatorName) {
		m_strIndicatorName = strIndicatorName;
	}

	/**
	 * Builds the panel descriptor: segments start with #|, 5001 carries a label, 5003 the
	 * percentage field with range 0 to Float.MAX_VALUE followed by width and dash values, 5004 a
	 * selector whose second number after the code is the nType sent back to setMethodType, and
	 * 5006 a check box for the labels.
	 */
	public String getComponentsList() {
		// Only the line and invisible types map to selector entries; any other type is shown as
		// line.
		int nChartIndex = 0;
		if(m_nChartTemplateType == ChartConstants.LINE_CHART) 
			nChartIndex = 0;
		else if(m_nChartTemplateType == ChartConstants.INVISIBLE_CHART) 
			nChartIndex = 1;
		String strComponenttemp = "Line~Invisible";
		// The default flag is read again from the properties on each call, so the panel shows the
		// last saved value.
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault",String.valueOf(false))).booleanValue();

		String strCommonString = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
		// The percentage field is placed after the common style, width and visibility part.
		String strData = strCommonString + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Percentage") + "#|5003|4|1|" + m_nZigZagPercentage + "|0|" + Float.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];
		// the OHLC selection is offered only for price based charts
		if(m_objPlotter.m_objIndicatorObject instanceof LTPChart || m_objPlotter.m_objIndicatorObject instanceof Price){
			strData += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|5004|0|0|Close~Open~High~Low|" + m_nOHLCIndex;
		}
		// The selected-entry values follow the same numbering that setMethodType decodes, so the
		// option lists here and the tables there must stay in the same order.
		strData += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|5004|0|1|" + strComponenttemp + "|" + String.valueOf(nChartIndex)
			+ "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("FontSize") + "#|5004|0|8|" + "4~6~8~10~12~14~16~18~20~22~24~26~28~30" + "|" + String.valueOf(m_nTemplateFontSize)
			+ "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("FontStyle") + "#|5004|0|2|" + "Plain~Italic~Bold~Bold&Italic" + "|" + String.valueOf(m_nTemplateFontStyle)
			+ "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Font") + "#|5004|0|3|" + "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed" + "|" + String.valueOf(m_nTemplateFontType)
			+ "#|5001| #|5006|1|" + m_objMainFrameClass.getStringToCorrespondingKey("ShowValues") + "|" + m_bDisplayValues;
		return strData;
	}

	/**
	 * Order: mark for repaint, empty the value table, remove this indicator from the plotter's
	 * list, dispose the table, then recompute the range without it before repainting.
	 */
	public void deleteIndicator() {
		m_objPlotter.setCheckRepaint(1);
		m_objMainFrameClass.m_objDisplayTable.removeAllRows();
		m_objPlotter.m_objIndicatorConfigListVector.remove(this);
		m_objMainFrameClass.tableDispose();
		GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
		m_objPlotter.setNewPlotterMinMax();
		m_objPlotter.repaint();
	}

	/**
	 * The same five-slot array is returned on every call with only the first two slots set, so all
	 * callers share it.
	 */
	public Color[] getIndicatorsColor() {
		m_objColor[0]=m_objUpTrendColor;
		m_objColor[1]=m_objDownTrendColor;
		return(m_objColor);
	}

	/**
	 * Re-evaluates only the newest row against the state left by the last scan or update, so
	 * earlier points are never revisited here. With fewer than five rows or no points it falls
	 * back to a full rebuild; the tick vector is not read.
	 */
	public void computeLastTick(Vector<Tick> objTickVector, Vector<float[]> objVector) {
		// An empty data vector clears the points and returns.
		if((objVector.size()) <=0 || (objVector == null)) {
			clearAllVector();
			return;
		}
		boolean bLowerLimitReached = false;
		boolean bUpperLimitReached = false;
		float[] objTick = null;
		float[] objLastTick = null;
		float nUpperStartingTickLimit = 0;
		float nLowerStartingTickLimit = 0;
		int nIndex2 = objVector.size() - 1;
		if ((objVector.size() >= 5) && (m_objZigZagVector.size() > 0)) {			// really getting last tick
			try {
				boolean confirmedZigzagStatus = (m_nConfirmedZigZag == 2) ? true : false;
				int dataVectorSize = objVector.size() -1;
				int zigZagIndex = Math.round(((float[])m_objZigZagVector.lastElement())[1]);

			} catch (Exception e) {
				e.printStackTrace();
			}
			// If the last point is provisional or already belongs to the newest row, that row is
			// being updated again, so its point is dropped and state and reference are restored
			// from the backups before it is re-evaluated.
			if ((m_nConfirmedZigZag == 2) || ((objVector.size() - 1) == Math.round(((float[]) m_objZigZagVector.lastElement())[1]))) {			
				m_objZigZagVector.remove(m_objZigZagVector.size() - 1);
				// If the dropped point had replaced an earlier extreme, so that state and previous
				// state are equal, the replaced point returns; with [88, bar 38] swapped for [85,
				// bar 40] in state 1, a new value 86 for bar 40 restores [88, 38] and then
				// replaces it with [86, 40].
				if(m_nConfirmedZigZag == m_nPreviousConfirmedZigZag && m_nConfirmedZigZag != 2 && null != m_objUpGradedZigZag) {
					m_objZigZagVector.add(m_objUpGradedZigZag);
					m_objUpGradedZigZag = null;
				}
				// Only one step of history is kept, so only the newest row's effect can be undone.
				m_nConfirmedZigZag = m_nPreviousConfirmedZigZag;				// Backup values
				m_objStartingTick = m_objPreviousStartingTick;				
			}	
						
			// The branches below mirror the full scan but use the last row index and add only the
			// new point, since earlier points are already in the list.
			if (m_nConfirmedZigZag == 0) {	// its the starting condition
				objTick = objVector.elementAt(nIndex2);
				nUpperStartingTickLimit = m_objStartingTick[m_nOHLCIndex] - (m_nZigZagPercentage * m_objStartingTick[m_nOHLCIndex] / 100.0f);
				nLowerStartingTickLimit = m_objStartingTick[m_nOHLCIndex] + (m_nZigZagPercentage * m_objStartingTick[m_nOHLCIndex] / 100.0f);

				if (objTick[m_nOHLCIndex] <= nUpperStartingTickLimit) {
					bLowerLimitReached = true;
				}
				if (objTick[m_nOHLCIndex] >= nLowerStartingTickLimit) {
					bUpperLimitReached = true;
				}
				if ((bLowerLimitReached == true) && (bUpperLimitReached == true)) {
					if (nUpperStartingTickLimit > nLowerStartingTickLimit) {							
						m_nPreviousConfirmedZigZag = m_nConfirmedZigZag;
						m_nConfirmedZigZag = 1;							
						m_objZigZagVector.add(new float[] { objTick[m_nOHLCIndex], nIndex2 });							
						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = objTick;
					} else {							
						m_nPreviousConfirmedZigZag = m_nConfirmedZigZag;
						m_nConfirmedZigZag = -1;
						m_objZigZagVector.add(new float[] { objTick[m_nOHLCIndex], nIndex2 });
						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = objTick;
					}
				} else if (bLowerLimitReached == true) {
					
					m_nPreviousConfirmedZigZag = m_nConfirmedZigZag;
					m_nConfirmedZigZag = 1;						
					m_objZigZagVector.add(new float[] { objTick[m_nOHLCIndex], nIndex2 });
					m_objPreviousStartingTick = m_objStartingTick;
					m_objStartingTick = objTick;
				} else if (bUpperLimitReached == true) {
					
					m_nPreviousConfirmedZigZag = m_nConfirmedZigZag;
					m_nConfirmedZigZag = -1;
					m_objZigZagVector.add(new float[] { objTick[m_nOHLCIndex], nIndex2 });
					m_objPreviousStartingTick = m_objStartingTick;
					m_objStartingTick = objTick;
				} else {
					
					// Neither limit is crossed: the new point is provisional and is removed by the
					// next call.
					m_nPreviousConfirmedZigZag = m_nConfirmedZigZag;
					m_nConfirmedZigZag = 2;
					m_objPreviousStartingTick = m_objStartingTick;
					if (nUpperStartingTickLimit > nLowerStartingTickLimit) {
						m_objZigZagVector.add(new float[] { objTick[m_nOHLCIndex], nIndex2 });
					} else {
						m_objZigZagVector.add(new float[] { objTick[m_nOHLCIndex], nIndex2 });
					}
				}		
			} else if (m_nConfirmedZigZag == 1) {		// UpTrend situation
				// In state 1 a rise of the percentage above the low turns the trend, a lower value
				// replaces the low, and anything else is provisional.
				objTick = objVector.elementAt(nIndex2);
				nLowerStartingTickLimit = m_objStartingTick[m_nOHLCIndex] + (m_nZigZagPercentage * m_objStartingTick[m_nOHLCIndex] / 100.0f);
				if (objTick[m_nOHLCIndex] >= nLowerStartingTickLimit) {
					m_nPreviousConfirmedZigZag = m_nConfirmedZigZag;
					m_nConfirmedZigZag = -1;
					m_objZigZagVector.add(new float[] { objTick[m_nOHLCIndex], nIndex2 });
					m_objPreviousStartingTick = m_objStartingTick;
					m_objStartingTick = objTick;
				} else if (objTick[m_nOHLCIndex] < m_objStartingTick[m_nOHLCIndex]) {		// for UpGraded ZigZag
					m_nPreviousConfirmedZigZag = m_nConfirmedZigZag;
					m_objUpGradedZigZag = m_objZigZagVector.remove(m_objZigZagVector.size() - 1);		// stored for upgraded Zigzag 
					m_objZigZagVector.add(new float[] { objTick[m_nOHLCIndex], nIndex2 });
					m_objPreviousStartingTick = m_objStartingTick;
					m_objStartingTick = objTick;
				} else {
					
					m_nPreviousConfirmedZigZag = m_nConfirmedZigZag;
					m_nConfirmedZigZag = 2;
					m_objPreviousStartingTick = m_objStartingTick;
					m_objZigZagVector.add(new float[] { objTick[m_nOHLCIndex], nIndex2 });
				}					
			} else if (m_nConfirmedZigZag == -1) {   	// DownTrend situation
				objTick = objVector.elementAt(nIndex2);
				nUpperStartingTickLimit = m_objStartingTick[m_nOHLCIndex] - (m_nZigZagPercentage * m_objStartingTick[m_nOHLCIndex] / 100.0f);
				if (objTick[m_nOHLCIndex] <= nUpperStartingTickLimit) {
					
					m_nPreviousConfirmedZigZag = m_nConfirmedZigZag;
					m_nConfirmedZigZag = 1;
					m_objZigZagVector.add(new float[] { objTick[m_nOHLCIndex], nIndex2 });
					m_objPreviousStartingTick = m_objStartingTick;
					m_objStartingTick = objTick;
				} else if (objTick[m_nOHLCIndex] > m_objStartingTick[m_nOHLCIndex]) {		// for UpGraded ZigZag
					
					m_nPreviousConfirmedZigZag = m_nConfirmedZigZag;
					m_objUpGradedZigZag = m_objZigZagVector.remove(m_objZigZagVector.size() - 1);
					m_objZigZagVector.add(new float[] { objTick[m_nOHLCIndex], nIndex2 });
					m_objPreviousStartingTick = m_objStartingTick;
					m_objStartingTick = objTick;
				} else {
					
					m_nPreviousConfirmedZigZag = m_nConfirmedZigZag;
					m_nConfirmedZigZag = 2;
					m_objPreviousStartingTick = m_objStartingTick;
					m_objZigZagVector.add(new float[] { objTick[m_nOHLCIndex], nIndex2 });
				}					
			}			
			
		} else {
			// Too few rows or no points yet: a full rebuild of every row is requested instead.
			m_bSetCalcPeriod=true;
			computeCoordinates(null, objVector, 0,0, 0, objVector.size(), getPeriod(), 0.0f, 0.0f, getType(), null);
		}
	}
	public void computeLastTick(Vector<Tick> objTickVector) {
	}
	public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objIndicator){	
	}
	public Vector getIndicatorVector() {
		return m_objZigZagVector;
	}
	public void setIndicatorMaxMinValue(float nMin, float nMax) {
		m_nZigZagMax = nMax;
		m_nZigZagMin = nMin;
	}
	public float getIndicatorMax() {
		return m_nZigZagMax;
	}
	public float getIndicatorMin() {
		return m_nZigZagMin;
	}
	
	/*
	 * methods used for the checking the trace color & bestvisible color for chart background color.
	 */
	public void setLineColor(Color objColor){
		// Each channel is inverted, so white (255, 255, 255) becomes black and (200, 30, 30)
		// becomes (55, 225, 225).
		m_objLineContrastColor = objColor;
		int chartRed = 255 - m_objLineContrastColor.getRed();
		int chartGreen = 255 - m_objLineContrastColor.getGreen();
		int chartBlue = 255 - m_objLineContrastColor.getBlue();
		m_objLineContrastColor = new Color(chartRed,chartGreen,chartBlue);
	}
	/**
	 * Returns the colour unchanged unless it equals the chart background, in which case its
	 * inverse is returned, so lines and labels differ from the background.
	 */
	public Color checkForBestVisibleColor(Color objColor){
		Color objBackgroundColor = objColor;
		if(objBackgroundColor.equals(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor)){
			setLineColor(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor);
			objBackgroundColor = m_objLineContrastColor;
		}
		return objBackgroundColor;
	}
	
	public String[] getOperandNamesList() {
		return new String[]{toString()};
	}
	
	public int[] getOperandDataIndexsList() {
		return new int[]{0};
	}
	
	/**
	 * Access by position in the point list: dataIndex 0 is the value and 1 the bar index; a
	 * position outside the list returns the empty-value sentinel.
	 */
	public float getValue(int recordNumber,int dataIndex) {
		if((recordNumber >=0) && (recordNumber <= m_objZigZagVector.size() - 1)){
			return ((float[]) m_objZigZagVector.elementAt(recordNumber))[dataIndex];
		}else{
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
	}
	
	/**
	 * Returns the number after ZigZag in the indicator name, so ZigZag3 gives 3 and plain ZigZag
	 * gives 0; a suffix that is not a number throws NumberFormatException.
	 */
	public int getCount() {
		if(toString().equalsIgnoreCase(m_strIndicatorName)){
			return 0;
		}else{
			return Integer.valueOf(m_strIndicatorName.substring(toString().length(),m_strIndicatorName.length())).intValue();
		}
	}
	
	public String getIndicatorName() {
		return m_strIndicatorName;
	}
	
	public float getValue(int recordNumber,int dataIndex, int startIndex, int visibleCount) {
		// The bar recordNumber + startIndex is matched against the bar index stored in each zigzag
		// point. The 1e-11f sentinel, the empty-value marker skipped elsewhere, is returned when
		// no point sits at that bar.
		for(int nIndex = 0; recordNumber >= 0 && nIndex < m_objZigZagVector.size(); nIndex++){
			if(Math.round(m_objZigZagVector.elementAt(nIndex)[1]) == recordNumber + startIndex){
				return ((float[]) m_objZigZagVector.elementAt(nIndex))[dataIndex];
			}
		}
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {
	}
	public GeneralConfigFrameInterface getMainIndicator() {
		return this;
	}
	/**
	 * Only empties the points; state and backup fields keep their values until the next full scan
	 * resets them.
	 */
	public void clearAllVector() {
		if(m_objZigZagVector!=null){ // clear object if exist
			m_objZigZagVector.clear();
		}
	}
	/**
	 * Hit testing uses the interior of the path from the last draw.
	 */
	public boolean contains(int nMouseXPosition, int nMouseYPosition) {
		if(m_objGeneralPath.contains(nMouseXPosition, nMouseYPosition)){
			return true;
		}else{
			return false;
		}
	}
	public float[] getPeriodArray(){
		float [] nPeriod= new float[1];
		nPeriod[0]=m_nZigZagPercentage;
		return(nPeriod);
	}
	public int getChartTemplateType() {
		return(m_nChartTemplateType);
	}
	public void setPreviousChartTemplateType(int type) {
		m_nPrevChartTemplateType = type;
	}
	/**
	 * While the invisible type is active, the stored previous type is returned instead of the
	 * active one.
	 */
	public int getPreviousChartTemplateType() {
		if(m_nChartTemplateType == ChartConstants.INVISIBLE_CHART)
			return m_nPrevChartTemplateType;
		return m_nChartTemplateType;
	}
	public Vector computeCoordinates(Vector<Tick> tickVector,int nWidth, int nHeight,int nStartIndex, int nEndIndex, int nPeriod, float nXFactor, float nYFactor) {
		return null;
	}
	public void showPopMenu(MouseEvent e, Plotter objPlotter) {
	}
	public String valueAt(int index, int startIndex, int visibleCount) {
		return null;
	}

	public void createHorizontalLine() {
	}

	public float getNearestLocation(int index, float value) {
		return 0;
	}

	public int getChartType() {
		return 0;
	}

	public int getYAxisData() {
		return 0;
	}
	
	public Vector getNewPlotterIndicatorVector() {
		return null;
	}
	public float getValueForPivotpointIntraDay(int column, int position) {
		return 0;
	}
	public String getIndicatorString() {
		return "";
	}
}
