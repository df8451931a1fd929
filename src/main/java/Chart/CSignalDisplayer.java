/*
 * Draws trading-signal markers and optional number labels over a bar chart. SignalGenerator walks
 * the coordinate vector bar by bar, alongside a parallel vector of CSignalStoreClass flags. For
 * each bar it works out a centre x and two y pixel positions. It then draws arrows, crosses,
 * triangles or text, depending on which flags are set and which paint options are on. When
 * direction painting is on, buy, sell-short, sell and exit-short bars store that bar's four values
 * as the reference for later stop-value labels, so the labels depend on left-to-right order. The
 * private helpers build tiny polygons through xCor/yCor and set the stroke back to width 1 when
 * they finish.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Line2D;
import java.util.Vector;

class CSignalDisplayer
{
	/**
	 * Marker colours, fixed in the constructor: a darkened green for upward signals and a red for
	 * downward ones; several markers use a brighter() variant of these.
	 */
	private Color m_objUpTrendColor, m_objDownTrendColor;
	private Color m_objTextColor=Color.black;

	/**
	 * Font name and style for the number labels; each label also uses the size passed in as fSize.
	 */
	private String m_strFont;
	private int m_nStyle;

	private Plotter	m_objPlotter;

	/**
	 * Reads the label font from TGraph.m_objProperties, using keys made of this.toString()
	 * followed by "_Font" and "_FontStyle". The defaults are "TimesNewRoman" and bold.
	 */
	public CSignalDisplayer(Plotter objPlotter)
	{
		m_objPlotter=objPlotter;

		m_objUpTrendColor=new Color(50,180,50).darker();
		m_objDownTrendColor=new Color(230,50,50);

		m_strFont=String.valueOf(TGraph.m_objProperties.getProperty(this.toString()+"_"+"Font","TimesNewRoman"));
		m_nStyle=Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString()+"_"+"FontStyle",String.valueOf(Font.BOLD)));

	}

	/**
	 * Paints all markers and labels for the bars from nStartIndex onward. Column 0 of each float
	 * array is printed as the ID. Columns 0 to 3 serve as the high, open, close and low references
	 * for stop values, and columns 2 and 3 give the marker y positions. vObjects must have at
	 * least as many entries as vCoordinates for the first scan. An exception stops painting at the
	 * current bar, because the catch around the body discards it.
	 */
	protected synchronized void SignalGenerator(Graphics g,Vector<float[]> vCoordinates,Vector<CSignalStoreClass> vObjects,int nPaintPanelHeight,int nOrigin,int nStartIndex,int nWidth,float fBarWidth,float fScaleFactor,float fMaxY, float fMinY,Color borderColor,Color selectedColor,int nChartType,float fReverseTrendBarSize,boolean bPaintIndicatorDirection,boolean bPaintId,boolean bPaintSlValues,float fDistance,String BoxSize,boolean bPaintPointValues,int fSize)
	{
		// If none of the four paint options is set, nothing is drawn.
		if(bPaintIndicatorDirection||bPaintPointValues||bPaintId||bPaintSlValues)
		{
		try
		{
			// x starts at half a bar width so that every marker sits at a bar's centre. For
			// example, with fBarWidth 8 the markers land at x 4, 12, 20 and so on.
			float fPaintXPosition=fBarWidth/2,fY=0,fY1=0;
			int i=0;
			CSignalStoreClass obj;
			// Index of the first bar that has any of the twelve flags set; it stays 0 if no bar
			// does. It seeds the percentage-mode references.
			int nLastSignalIndex=0;

			// A reference value of 0 means "not yet seeded" to the percentage branch below.
			float fpreviousHigh=0.0F,fpreviousLow=0.0F,fpreviousOpen=0.0F,fpreviousClose=0.0F;
			String strpreviousHigh="",strpreviousLow="",strpreviousOpen="",strpreviousClose="";

			for(i=0;i<vCoordinates.size();i++)
			{
				obj=vObjects.elementAt(i);

				if(obj.isBuySiganl()||obj.isSellShortSignal()||obj.isSellSignal()||obj.isExitShortSignal()||obj.isProfitStopSiganlForLongTrend()||obj.isStopLossSiganlForLongTrend()||obj.isTrailingStopSignalForLongTrend()||obj.isInActivityStopSignalForLongTrend()||obj.isProfitStopSiganlForShortTrend()||obj.isStopLossSiganlForShortTrend()||obj.isTrailingStopSignalForShortTrend()||obj.isInActivityStopSignalForShortTrend())
				{
					nLastSignalIndex=i;
					break;
				}
			}

			// skip placeholder entries at the start
			for(i=nStartIndex;i<vCoordinates.size();i++)
			{
				// An entry is a placeholder when column 0 equals INFOFEED_DEFAULT_Y_VALUE. Each
				// skipped bar still moves x on by one bar width, so the real bars stay lined up
				// with their columns.
				if(vCoordinates.elementAt(i)[0]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
				{
					nStartIndex=i;
					break;
				}
				fPaintXPosition+=fBarWidth;
			}

			for(i=nStartIndex;i<vCoordinates.size();i++)
			{

				// Chart type 3 uses the scaled distance above the required minimum as it is, with
				// columns 3 and 2 swapped. Every other type subtracts from nOrigin, because screen
				// y grows downward. For example, with nOrigin 400, scale 2 and a value 50 above
				// the minimum, y is 300.
				if(nChartType==3){
					fY=fScaleFactor*(GeneralMethods.getValue(vCoordinates.elementAt(i)[3],fReverseTrendBarSize,nChartType,fMinY)-GeneralMethods.getRequiredMin(fMinY,nChartType));
					fY1=fScaleFactor*(GeneralMethods.getValue(vCoordinates.elementAt(i)[2],fReverseTrendBarSize,nChartType,fMinY)-GeneralMethods.getRequiredMin(fMinY,nChartType));
				}
				else{
					fY=nOrigin-fScaleFactor*(GeneralMethods.getValue(vCoordinates.elementAt(i)[2],fReverseTrendBarSize,nChartType,fMinY)-GeneralMethods.getRequiredMin(fMinY,nChartType));
					fY1=nOrigin-fScaleFactor*(GeneralMethods.getValue(vCoordinates.elementAt(i)[3],fReverseTrendBarSize,nChartType,fMinY)-GeneralMethods.getRequiredMin(fMinY,nChartType));
				}

				// x only moves on inside this guard, so bars that have no flag object do not
				// advance the drawing position.
				if(i<vObjects.size())
				{
					obj=vObjects.elementAt(i);

					// ID-only mode: column 0 is formatted with the plotter's number format and
					// drawn 10 px below fY1 for any signalled bar.
					if(bPaintId&&!bPaintSlValues&&(obj.isBuySiganl()||obj.isSellShortSignal()||obj.isSellSignal()||obj.isExitShortSignal()||obj.isProfitStopSiganlForLongTrend()||obj.isStopLossSiganlForLongTrend()||obj.isTrailingStopSignalForLongTrend()||obj.isInActivityStopSignalForLongTrend()||obj.isProfitStopSiganlForShortTrend()||obj.isStopLossSiganlForShortTrend()||obj.isTrailingStopSignalForShortTrend()||obj.isInActivityStopSignalForShortTrend())){

						g.setFont(new Font(m_strFont,m_nStyle,fSize));

						String strID=m_objPlotter.m_objNumberFormat.format(vCoordinates.elementAt(i)[0]);
						fpreviousHigh-=fDistance;

						g.setColor(m_objTextColor);

						if(obj.isStopLossSiganlForLongTrend())
							g.drawString(strID,Math.round(fPaintXPosition),Math.round(fY1+10));
						else
							g.drawString(strID,Math.round(fPaintXPosition),Math.round(fY1+10));
					}
					else if(bPaintSlValues&&(obj.isBuySiganl()||obj.isSellShortSignal()||obj.isSellSignal()||obj.isExitShortSignal()||obj.isProfitStopSiganlForLongTrend()||obj.isStopLossSiganlForLongTrend()||obj.isTrailingStopSignalForLongTrend()||obj.isInActivityStopSignalForLongTrend()||obj.isProfitStopSiganlForShortTrend()||obj.isStopLossSiganlForShortTrend()||obj.isTrailingStopSignalForShortTrend()||obj.isInActivityStopSignalForShortTrend()))
					{
						// Stop-value mode. Each value is formatted and then parsed back, so the
						// comparisons below use the precision that is displayed.
						g.setFont(new Font(m_strFont,m_nStyle,fSize));

						String strID=m_objPlotter.m_objNumberFormat.format(vCoordinates.elementAt(i)[0]);
						String Open=m_objPlotter.m_objNumberFormat.format(vCoordinates.elementAt(i)[1]);
						String High=m_objPlotter.m_objNumberFormat.format(vCoordinates.elementAt(i)[2]);
						String Low=m_objPlotter.m_objNumberFormat.format(vCoordinates.elementAt(i)[3]);

						float fPoints=0.0f,fOpen=0.0f,fHigh=0.0f,fLow=0.0f;

						float fIDValue=Float.valueOf(strID);
						float fOpenValue=Float.valueOf(Open);
						float fHighValue=Float.valueOf(High);
						float fLowValue=Float.valueOf(Low);

						// The box size "%" selects the percentage bands; any other text selects
						// the absolute-point bands.
						if(BoxSize.equalsIgnoreCase("%"))
						{
							// On the first labelled bar, or after any reference has become zero,
							// the references are seeded from the first signalled bar. Column 0
							// becomes the high, 1 the open, 2 the close and 3 the low.
							if(fpreviousOpen==0||fpreviousClose==0||fpreviousLow==0||fpreviousHigh==0){
								strpreviousOpen=m_objPlotter.m_objNumberFormat.format(vCoordinates.elementAt(nLastSignalIndex)[1]);
								strpreviousHigh=m_objPlotter.m_objNumberFormat.format(vCoordinates.elementAt(nLastSignalIndex)[0]);
								strpreviousClose=m_objPlotter.m_objNumberFormat.format(vCoordinates.elementAt(nLastSignalIndex)[2]);
								strpreviousLow=m_objPlotter.m_objNumberFormat.format(vCoordinates.elementAt(nLastSignalIndex)[3]);


								fpreviousOpen=Float.valueOf(strpreviousOpen);
								fpreviousHigh=Float.valueOf(strpreviousHigh);
								fpreviousClose=Float.valueOf(strpreviousClose);
								fpreviousLow=Float.valueOf(strpreviousLow);
							}

							// distance is a percentage of the previous values
							fPoints=fpreviousHigh*fDistance*0.01F;
							// For example, with a previous high of 200 and fDistance 5, fPoints is
							// 10, so the band is 190 to 210.
							fOpen=fpreviousOpen*fDistance*0.01F;
							fHigh=fpreviousClose*fDistance*0.01F;
							fLow=fpreviousLow*fDistance*0.01F;

							// The checks run in the order high, open, close, low, and the first
							// value outside its band picks the label: that reference minus its
							// offset. With the numbers above, an ID of 185 gives 190. If all four
							// values are inside their bands, fPoints stays 0.
							if(fIDValue<=fpreviousHigh-fPoints||fIDValue>=fpreviousHigh+fPoints){
								fPoints=fpreviousHigh-fPoints;
							}
							else if(fOpenValue<=fpreviousOpen-fOpen||fOpenValue>=fpreviousOpen+fOpen){
								fPoints=fpreviousOpen-fOpen;
							}
							else if(fHighValue<=fpreviousClose-fHigh||fHighValue>=fpreviousClose+fHigh){
								fPoints=fpreviousClose-fHigh;
							}
							else if(fLowValue<=fpreviousLow-fLow||fLowValue>=fpreviousLow+fLow){
								fPoints=fpreviousLow-fLow;
							}
						}

						else
						{
							// In point mode fDistance is an absolute offset on both sides
							// of each reference value.
							if(fIDValue<=fpreviousHigh-fDistance||fIDValue>=fpreviousHigh+fDistance){
								// For example, with a previous high of 100 and fDistance 2, an ID
								// of 97 is at or below 98, so the label is 98.0.
								fPoints=fpreviousHigh-fDistance;
							}
							else if(fOpenValue<=fpreviousOpen-fDistance||fOpenValue>=fpreviousOpen+fDistance){
								fPoints=fpreviousOpen-fDistance;
							}
							else if(fHighValue<=fpreviousClose-fDistance||fHighValue>=fpreviousClose+fDistance){
								fPoints=fpreviousClose-fDistance;
							}
							else if(fLowValue<=fpreviousLow-fDistance||fLowValue>=fpreviousLow+fDistance){
								fPoints=fpreviousLow-fDistance;
							}
						}

						// String.valueOf prints the raw float, such as "98.0", not the plotter's
						// number format.
						String strpoint=String.valueOf(fPoints);

						// Stop-values-only mode draws fPoints in the text colour, and only on the
						// two stop-loss kinds.
						if(bPaintSlValues&&!bPaintId){
							g.setColor(m_objTextColor);
							if(obj.isStopLossSiganlForLongTrend()||obj.isStopLossSiganlForShortTrend()){
								g.drawString(strpoint,Math.round(fPaintXPosition),Math.round(fY1+10));
							}
						}

						else{
							// When both the ID and stop-value options are on, labels are black.
							// Stop-loss bars show fPoints, and the ten other signal kinds show
							// their ID.
							g.setColor(Color.black);
							if(obj.isStopLossSiganlForLongTrend()||obj.isStopLossSiganlForShortTrend()){
								g.drawString(strpoint,Math.round(fPaintXPosition),Math.round(fY1+10));
							}
							if(bPaintId&&bPaintSlValues&&(obj.isBuySiganl()||obj.isSellShortSignal()||obj.isSellSignal()||obj.isExitShortSignal()||obj.isProfitStopSiganlForLongTrend()||obj.isTrailingStopSignalForLongTrend()||obj.isInActivityStopSignalForLongTrend()||obj.isProfitStopSiganlForShortTrend()||obj.isTrailingStopSignalForShortTrend()||obj.isInActivityStopSignalForShortTrend())){
								g.drawString(strID,Math.round(fPaintXPosition),Math.round(fY1+10));
							}
						}
					}
					// Buy: an up arrow below the bar at fY1+10. The bar's values become the new
					// references only after its own label is drawn, so a bar is always measured
					// against earlier ones.
					if(obj.isBuySiganl()&&bPaintIndicatorDirection)
					{
						strpreviousOpen=m_objPlotter.m_objNumberFormat.format(vCoordinates.elementAt(i)[1]);
						strpreviousHigh=m_objPlotter.m_objNumberFormat.format(vCoordinates.elementAt(i)[0]);
						strpreviousClose=m_objPlotter.m_objNumberFormat.format(vCoordinates.elementAt(i)[2]);
						strpreviousLow=m_objPlotter.m_objNumberFormat.format(vCoordinates.elementAt(i)[3]);

						fpreviousOpen=Float.valueOf(strpreviousOpen);
						fpreviousHigh=Float.valueOf(strpreviousHigh);
						fpreviousClose=Float.valueOf(strpreviousClose);
						fpreviousLow=Float.valueOf(strpreviousLow);

						g.setColor(m_objUpTrendColor);
						drawArrowUp((Graphics2D)g,Math.round(fPaintXPosition),Math.round(fY1+10),Math.round(fPaintXPosition),Math.round(fY1+10),2,borderColor,selectedColor);
					}
					// Sell short: a down arrow above the bar at fY-17, and the references are
					// updated as for buy.
					if(obj.isSellShortSignal()&&bPaintIndicatorDirection)
					{
						strpreviousOpen=m_objPlotter.m_objNumberFormat.format(vCoordinates.elementAt(i)[1]);
						strpreviousHigh=m_objPlotter.m_objNumberFormat.format(vCoordinates.elementAt(i)[0]);
						strpreviousClose=m_objPlotter.m_objNumberFormat.format(vCoordinates.elementAt(i)[2]);
						strpreviousLow=m_objPlotter.m_objNumberFormat.format(vCoordinates.elementAt(i)[3]);

						fpreviousOpen=Float.valueOf(strpreviousOpen);
						fpreviousHigh=Float.valueOf(strpreviousHigh);
						fpreviousClose=Float.valueOf(strpreviousClose);
						fpreviousLow=Float.valueOf(strpreviousLow);

						g.setColor(m_objDownTrendColor);
						drawArrowDown((Graphics2D)g,Math.round(fPaintXPosition),Math.round(fY-17),Math.round(fPaintXPosition),Math.round(fY-17),2,borderColor,selectedColor);
					}
					// Sell: a lighter red "X" at fY-20 above the bar, and the references are
					// updated.
					if(obj.isSellSignal()&&bPaintIndicatorDirection)
					{
						strpreviousOpen=m_objPlotter.m_objNumberFormat.format(vCoordinates.elementAt(i)[1]);
						strpreviousHigh=m_objPlotter.m_objNumberFormat.format(vCoordinates.elementAt(i)[0]);
						strpreviousClose=m_objPlotter.m_objNumberFormat.format(vCoordinates.elementAt(i)[2]);
						strpreviousLow=m_objPlotter.m_objNumberFormat.format(vCoordinates.elementAt(i)[3]);

						fpreviousOpen=Float.valueOf(strpreviousOpen);
						fpreviousHigh=Float.valueOf(strpreviousHigh);
						fpreviousClose=Float.valueOf(strpreviousClose);
						fpreviousLow=Float.valueOf(strpreviousLow);
						g.setColor(m_objDownTrendColor.brighter());
						drawCrossUpOrDown((Graphics2D)g,Math.round(fPaintXPosition),Math.round(fY-17-3),Math.round(fPaintXPosition),Math.round(fY-17-3),borderColor,selectedColor);
					}
					// Exit short: a lighter green "X" below the bar at fY1+10, and the references
					// are updated.
					if(obj.isExitShortSignal()&&bPaintIndicatorDirection)
					{
						strpreviousOpen=m_objPlotter.m_objNumberFormat.format(vCoordinates.elementAt(i)[1]);
						strpreviousHigh=m_objPlotter.m_objNumberFormat.format(vCoordinates.elementAt(i)[0]);
						strpreviousClose=m_objPlotter.m_objNumberFormat.format(vCoordinates.elementAt(i)[2]);
						strpreviousLow=m_objPlotter.m_objNumberFormat.format(vCoordinates.elementAt(i)[3]);

						fpreviousOpen=Float.valueOf(strpreviousOpen);
						fpreviousHigh=Float.valueOf(strpreviousHigh);
						fpreviousClose=Float.valueOf(strpreviousClose);
						fpreviousLow=Float.valueOf(strpreviousLow);
						g.setColor(m_objUpTrendColor.brighter());
						drawCrossUpOrDown((Graphics2D)g,Math.round(fPaintXPosition),Math.round(fY1+10),Math.round(fPaintXPosition),Math.round(fY1+10),borderColor,selectedColor);
					}
					// Long-trend stop triangles go above the bar, at fY-14 for profit and fY-20
					// for the others. Short-trend stops go below, at fY1+14 and fY1+20. The
					// colours are: profit lighter green, stop-loss lighter red, trailing blue,
					// inactivity gray. Stop markers never change the references.
					if(obj.isProfitStopSiganlForLongTrend()&&bPaintIndicatorDirection)
					{
						g.setColor(m_objUpTrendColor.brighter());
						drawTriangle((Graphics2D)g,Math.round(fPaintXPosition),Math.round(fY-14),Math.round(fPaintXPosition),Math.round(fY-14),2,borderColor,selectedColor);
					}
					if(obj.isStopLossSiganlForLongTrend()&&bPaintIndicatorDirection)
					{
						g.setColor(m_objDownTrendColor.brighter());
						drawTriangle((Graphics2D)g,Math.round(fPaintXPosition),Math.round(fY-20),Math.round(fPaintXPosition),Math.round(fY-20),2,borderColor,selectedColor);
					}
					if(obj.isTrailingStopSignalForLongTrend()&&bPaintIndicatorDirection)
					{
						g.setColor(Color.BLUE.brighter());
						drawTriangle((Graphics2D)g,Math.round(fPaintXPosition),Math.round(fY-20),Math.round(fPaintXPosition),Math.round(fY-20),2,borderColor,selectedColor);
					}
					if(obj.isInActivityStopSignalForLongTrend()&&bPaintIndicatorDirection)
					{
						g.setColor(Color.darkGray.brighter());
						drawTriangle((Graphics2D)g,Math.round(fPaintXPosition),Math.round(fY-20),Math.round(fPaintXPosition),Math.round(fY-20),2,borderColor,selectedColor);
					}
					if(obj.isProfitStopSiganlForShortTrend()&&bPaintIndicatorDirection)
					{
						g.setColor(m_objUpTrendColor.brighter());
						drawTriangle((Graphics2D)g,Math.round(fPaintXPosition),Math.round(fY1+14),Math.round(fPaintXPosition),Math.round(fY1+14),2,borderColor,selectedColor);
					}
					if(obj.isStopLossSiganlForShortTrend()&&bPaintIndicatorDirection)
					{
						g.setColor(m_objDownTrendColor.brighter());
						drawTriangle((Graphics2D)g,Math.round(fPaintXPosition),Math.round(fY1+20),Math.round(fPaintXPosition),Math.round(fY1+20),2,borderColor,selectedColor);
					}
					if(obj.isTrailingStopSignalForShortTrend()&&bPaintIndicatorDirection)
					{
						g.setColor(Color.BLUE.brighter());
						drawTriangle((Graphics2D)g,Math.round(fPaintXPosition),Math.round(fY1+20),Math.round(fPaintXPosition),Math.round(fY1+20),2,borderColor,selectedColor);
					}
					if(obj.isInActivityStopSignalForShortTrend()&&bPaintIndicatorDirection)
					{
						g.setColor(Color.darkGray.brighter());
						drawTriangle((Graphics2D)g,Math.round(fPaintXPosition),Math.round(fY1+20),Math.round(fPaintXPosition),Math.round(fY1+20),2,borderColor,selectedColor);
					}
					// Moves on by one bar width for the next bar.
					fPaintXPosition+=fBarWidth;
				}
			}
			}catch(Exception obj){}
		}
	}

	/**
	 * It is called with matching start and end points, so atan2(0,0) makes alpha 0. xCor/yCor at
	 * ±0.7 then give offsets (±1, 1), so the head is (x,y), (x-1,y-1), (x+1,y-1). That is a point
	 * facing down, thickened by the 5-wide stroke, with a shaft running up from y-1 to y-10.
	 */
	private void drawArrowDown(Graphics2D g, int x1,int y1, int x2, int y2,float factor,Color color,Color selectedColor)
	{
		double alpha = Math.atan2(x1 - x2, y1 - y2);
		g.setStroke(new BasicStroke(5));
		Polygon hatch = new Polygon();
		int d=2;

		hatch.addPoint(x2, y2);
		hatch.addPoint(x2 - xCor(d, (alpha + 0.7)), y2 - yCor(d, (alpha + 0.7)));
		hatch.addPoint(x2 - xCor(d, (alpha - 0.7)), y2 - yCor(d, (alpha - 0.7)));

		g.drawPolygon(hatch);

		g.draw(new Line2D.Float(x2,y2-1,x2,y2-10));
		g.setStroke(new BasicStroke(1));
	}
	/**
	 * This mirrors drawArrowDown: the head is (x,y), (x+1,y+1), (x-1,y+1), pointing up, and the
	 * shaft runs down from y+1 to y+10.
	 */
	private void drawArrowUp(Graphics2D g, int x1,int y1, int x2, int y2,float factor,Color color,Color selectedColor)
	{
		double alpha = Math.atan2(x1 - x2, y1 - y2);
		g.setStroke(new BasicStroke(5));
		Polygon hatch = new Polygon();
		int d=2;

		hatch.addPoint(x2, y2);
		hatch.addPoint(x2 + xCor(d, (alpha + 0.7)), y2 + yCor(d, (alpha + 0.7)));
		hatch.addPoint(x2 + xCor(d, (alpha - 0.7)), y2 + yCor(d, (alpha - 0.7)));

		g.drawPolygon(hatch);
		g.draw(new Line2D.Float(x2,y2+1,x2,y2+10));
		g.setStroke(new BasicStroke(1));
	}
	/**
	 * Draws the same upward head as drawArrowUp but without a shaft. The stroke is set back to 1
	 * so that later drawing on g is not 5 px wide.
	 */
	private void drawTriangle(Graphics2D g, int x1,int y1, int x2, int y2,float factor,Color color,Color selectedColor)
	{
		double alpha = Math.atan2(x1 - x2, y1 - y2);
		g.setStroke(new BasicStroke(5));
		Polygon hatch = new Polygon();
		int d=2;

		hatch.addPoint(x2, y2);
		hatch.addPoint(x2 + xCor(d, (alpha + 0.7)), y2 + yCor(d, (alpha + 0.7)));
		hatch.addPoint(x2 + xCor(d, (alpha - 0.7)), y2 + yCor(d, (alpha - 0.7)));

		g.drawPolygon(hatch);
		g.setStroke(new BasicStroke(1));
	}

	/**
	 * Draws a bold 14-point Arial "X". It is centred across x2 by half its width in the font
	 * metrics, with its baseline 7 px below y2. The font stays set on g afterwards.
	 */
	private void drawCrossUpOrDown(Graphics2D g, int x1,int y1, int x2, int y2,Color color,Color selectedColor)
	{
		Font fnt=new Font("ARIAL", Font.BOLD, 14);
		g.setFont(fnt);
		FontMetrics fm=g.getFontMetrics(fnt);
		String strData="X";
		g.drawString(strData,(float)(x2-Math.round(fm.stringWidth(strData)/2)),(float)(y2+7));
	}

	/**
	 * Horizontal offset len·sin(phi), cut toward zero. For example, len 2 at phi 0.7 gives 1, and
	 * at -0.7 gives -1.
	 */
	private int xCor(int len, double phi) {
		return (int)(len * Math.sin(phi));
	}

	/**
	 * Vertical offset len·cos(phi), cut toward zero. For example, len 2 at phi ±0.7 gives 1.
	 */
	private int yCor(int len, double phi) {
		return (int)(len * Math.cos(phi));
	}
}
