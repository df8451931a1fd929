/*
 * Detects butterfly harmonic patterns in a series of price bars and draws them on a chart.
 * drawTools hands its arguments to drawBatPattern, which first reduces the bars to a zigzag of
 * alternating swing highs and lows. The zigzag is kept as {price, bar index} pairs in
 * m_objScannerVector and is rebuilt only when that list is empty. The method then slides a
 * five-point X, A, B, C, D window along the zigzag, tests four leg ratios, and draws each match
 * whose direction fits the bearish or bullish type chosen at construction. Settings come from
 * TGraph properties, are written back by setCheckFlag, and travel as text through
 * saveConfigurationString and loadTemplateObject; setPeriod and setMethodType change them and
 * restart the plotter.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The zigzag is cached between draws, so anything that changes the swing threshold must first
 * empty m_objScannerVector. setPeriod does this through clearHarmonicScannerVector; otherwise the
 * old swings keep being matched.
 */
public class ButterflyPattern extends HarmonicsScannerClass{
	/**
	 * Zigzag points as {price, bar index}. An empty list is the signal for drawBatPattern to
	 * rebuild it from the bars.
	 */
	private Vector<float[]> m_objScannerVector = new Vector<float[]>(0) ;
	/**
	 * Bar that anchored the previous step; it is updated on every state change and on each
	 * provisional step.
	 */
	private float m_objPreviousStartingTick[] = null;
	/**
	 * Receives the point removed when a running leg is extended to a new extreme.
	 */
	private float m_objUpGradedSwing[]= null;
	/**
	 * Scan state: 0 means no direction yet; 1 means the last point is a low reached by a falling
	 * leg; -1 means the last point is a high reached by a rising leg; 2 means a provisional point
	 * was appended and will be taken back on the next bar.
	 */
	private short  m_nConfirmedSwing=0;
	/**
	 * State to return to when a provisional step (state 2) is taken back.
	 */
	private short  m_nPreviousConfirmedSwing = 0;
	/**
	 * Bar whose high (index 2) and low (index 3) anchor the percentage thresholds.
	 */
	private float[] m_objStartingTick = null;
	/**
	 * Minimum move, in percent of the anchor price, that confirms a reversal. For example, 1.0 on
	 * a high of 100 needs a low of 99 or less.
	 */
	private float m_nSwingPercentage ;
	/**
	 * Set only when all four ratios of the current window pass, and reset for each window.
	 */
	private boolean m_bSuccessful = false;
	public String  m_strIndicatorName = "";
	public ButterflyPattern()
	{
		
	}
	public ButterflyPattern(TGraph objMainFrameClass, String pattenType )
	{		
		// The pattern type decides which direction of match gets drawn. Only the text
		// ButterflyBearish, in any letter case, selects bearish; any other text gives bullish.
		super(objMainFrameClass);
		if(pattenType.equalsIgnoreCase("ButterflyBearish"))
			m_bBearishPatternType = true;
		else
			m_bBearishPatternType = false;
		// Nine slots; drawing fills indices 0 to 7, which hold four legs and four connectors.
		m_objLineArray = new Line2D[9];
		// Property keys are built from the getIndicatorClassName prefix, so this reads
		// GartleyPattern_Percentage and falls back to 1.0 when the key is absent.
		m_nSwingPercentage  = Float.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Percentage",String.valueOf(1.0)));
		specialCaseVariables();
	}
	
	public void specialCaseVariables()
	{
		// Loads slider, font and template-font settings with fixed defaults: slider 50, Verdana,
		// style 0, size 10, and template indices 0, 0 and 3. Index 3 in the size list of
		// setMethodType is also 10. A non-numeric stored value makes valueOf throw
		// NumberFormatException.
		m_nSliderValue[0] = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"SliderValue", String.valueOf(50)));
		m_strFont = String.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"Font","Verdana"));
		m_nStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"FontStyle", String.valueOf(0))); 
		m_nSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"FontSize", String.valueOf(10)));
		m_nTemplateFontType = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"TemplateFontType", String.valueOf(0)));
		m_nTemplateFontStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"TemplateFontStyle", String.valueOf(0)));
		m_nTemplateFontSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"TemplateFontSize", String.valueOf(3)));
	}
	public String getIndicatorClassName()
	{
		// Shared key prefix for every property this class reads or writes, and the section passed
		// to writeAndremovProperties.
		return "GartleyPattern";
	}
	public short getNoOfPointsTool()
	{
		return 0;
	}
	public void drawTools(Vector objData, Graphics objGraphics,
			int XPoints[], float YPoints[], float fPx, float fPy,
			float fGlobalMin, boolean bAllPoints, int nWidth,
			int nHeight, Color objBackGroundColor, 
			Color objContrastColor, int nPointsPlaced, Plotter pPlotter)
	{		
			 // Arguments are forwarded unchanged. objData must hold float arrays with at least
			 // four entries, because the scan reads indices 2 and 3 of every bar.
			 drawBatPattern(objData,objGraphics, XPoints, YPoints, fPx, fPy, fGlobalMin, 
						bAllPoints, nWidth, nHeight, objBackGroundColor, 
						objContrastColor,nPointsPlaced, pPlotter);		
	}
	public void setCheckFlag(boolean bDefaultValue, int nCountFlag)
	{
		// Only the value 100 persists settings. The two arrays are paired by position, thirteen
		// keys to thirteen values, so a new key needs its value at the same index. The plotter
		// restarts whatever the flag is.
		if(nCountFlag == 100)
		{
			this.m_bDefaultValues = bDefaultValue;
			String str[] 		= {"Color","Width","Dash0","Dash1","FontSize","FontStyle","Font","Percentage","TemplateFontType","TemplateFontStyle","TemplateFontSize","SetDefault","SliderValue"};
			Object obj[] 			= {m_objLineColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nSize,m_nStyle,m_strFont,m_nSwingPercentage,m_nTemplateFontType,m_nTemplateFontStyle,m_nTemplateFontSize,m_bDefaultValues,m_nSliderValue[0]};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass,str,obj,getIndicatorClassName());
		}
		m_objPlotter.start();
	}
	
	public void setCheckFlag1(boolean bDefaultValue, int nCountFlag)
	{
		if(nCountFlag == 100)
		{
			this.m_bDefaultValues = bDefaultValue;
			// Same pairing as setCheckFlag but without the Percentage key: twelve keys matched to
			// twelve values.
			String str[] 		= {"Color","Width","Dash0","Dash1","FontSize","FontStyle","Font","TemplateFontType","TemplateFontStyle","TemplateFontSize","SetDefault","SliderValue"};
			Object obj[] 			= {m_objLineColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nSize,m_nStyle,m_strFont,m_nTemplateFontType,m_nTemplateFontStyle,m_nTemplateFontSize,m_bDefaultValues,m_nSliderValue[0]};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass,str,obj,getIndicatorClassName());
		}
		m_objPlotter.start();
	}
	public boolean getCheckFlag(int nVal)
	{
		// Fixed answer; nVal is not consulted.
		return true;
	}
	public void cloneTool(HarmonicsInterface pHarmonicsTool) {}
	@Override
	public void setPeriod(float[] nSliderValue,int nCountFlag) {
		// Emptying the zigzag forces drawBatPattern to rebuild it with the new percentage. Without
		// this step the previous swings would be reused.
		clearHarmonicScannerVector();
		// Here nCountFlag is an index into the slider array, not the save flag that setCheckFlag
		// tests.
		m_nSwingPercentage= nSliderValue[nCountFlag];
		// Recomputes the plot range before the redraw starts.
		m_objPlotter.setNewPlotterMinMax();
		m_objPlotter.start();
	}
	
	// Builds the component definition string from which the settings components
	// (combo boxes, spinners etc.) are created dynamically.
	public String getComponentsList()
	{
		// Entries are separated by #| and their fields by |. Each 5001 entry carries a localized
		// caption from getStringToCorrespondingKey, and option lists are joined with ~. The font
		// and size lists follow the same order as the arrays in setMethodType, so a chosen index
		// maps straight through.
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("#|");
		strBuff.append(5001)   .append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("Color"))     .append("#|");
		strBuff.append(5002)   .append("|").append("0").append("#|");
		strBuff.append(5001)   .append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("Width"))                                                                      .append("#|");
		strBuff.append(5004)   .append("|").append(4)   .append("|").append("4")         .append("|").append("LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5").append("|").append("0").append("|").append(m_nLineWidth).append("|").append("-1").append("|").append("-1").append("#|");
		strBuff.append(5001)   .append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("Style"))                                                                      .append("#|");
		// Besides the current width, the style entry carries both dash lengths of the current
		// pattern.
		strBuff.append(5004)   .append("|").append(5)   .append("|").append("5")         .append("|").append("LineStyle1~LineStyle2~LineStyle3~LineStyle4")                     .append("|").append("0").append("|").append(m_nLineWidth).append("|").append(m_objDashPattern[0]).append("|").append(m_objDashPattern[1]).append("#|");
		strBuff.append(5001)   .append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("FontSize"))                                                                  .append("#|");
		// The current selection is sent as the template index, not as the point size; for example,
		// index 3 stands for 10.
		strBuff.append(5004)   .append("|").append("0").append("|").append("8")                                  .append("|").append("4~6~8~10~12~14~16~18~20~22~24~26~28~30")		   .append("|").append(String.valueOf(m_nTemplateFontSize))                    .append("#|");
		strBuff.append(5001)   .append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("Font"))                                                                      .append("#|");
		strBuff.append(5004)   .append("|").append("0")	 .append("|").append("2")         .append("|").append("Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed").append("|").append(String.valueOf(m_nTemplateFontType)) .append("#|");
		strBuff.append(5001)   .append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("FontStyle"))                                                                .append("#|");
		strBuff.append(5004)   .append("|").append("0")	 .append("|").append("1")         .append("|").append("Plain~Italic~Bold~Bold&Italic")								   .append("|").append(String.valueOf(m_nTemplateFontStyle))				      .append("#|");
		strBuff.append(5001)   .append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("Percentage"))                                                               .append("#|");
		// Percentage entry: the current value with bounds 0 and Float.MAX_VALUE, followed by the
		// line width and dash lengths.
		strBuff.append(5003)   .append("|").append(4)   .append("|").append("1")         .append("|").append(m_nSwingPercentage)             .append("|").append("0").append("|").append(Float.MAX_VALUE).append("|").append(m_nLineWidth).append("|").append(m_objDashPattern[0]).append("|").append(m_objDashPattern[1]).append("#|");
		strBuff.append(5001)   .append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("BackGround"))                                                               .append("#|");
		// The last entry has no trailing #| separator.
		strBuff.append(5007)   .append("|").append("0");
		
		return strBuff.toString();	
	}

	public String saveConfigurationString()
	{
		String strValues = "";
		String swingperc = String.valueOf(m_nSwingPercentage);
		String lineWidth  = String.valueOf(m_nLineWidth);
		String dash0  = String.valueOf(m_objDashPattern[0]);
		String dash1  = String.valueOf(m_objDashPattern[1]);
		// A null color falls back to m_objFiboColor, and the fallback is stored in the field, so
		// saving also sets the live colors.
		if(m_objLineColor == null)
			m_objLineColor = m_objFiboColor;
		String strLineColor = GeneralMethods.getStringFromColor(m_objLineColor);
		if(m_objBackGroundColor == null)
			m_objBackGroundColor = m_objFiboColor;
		String strBackground = GeneralMethods.getStringFromColor(m_objBackGroundColor);
		// After the leading count and class name, the field order must match loadTemplateObject
		// exactly: percentage, width, two dash lengths, line color, font style, size and name,
		// then the chart fields, the three template font indices, slider, background and the
		// bearish flag.
		strValues = "#|"+String.valueOf(4)+"|"+this.getClass().getName()+"|"+swingperc+"|"+lineWidth+"|"+dash0+"|"+dash1+"|"+strLineColor+"|"+m_nStyle+"|"+m_nSize+"|"+m_strFont+"|"+m_nXValue+"|"+m_nChartType+"|"+m_nChartPeriod+"|"+m_strChartDuration+"|"+(m_bX_Tick_flag)+"|"+m_nCustomDays + "|" + m_nTemplateFontSize+"|"+m_nTemplateFontType+"|"+m_nTemplateFontStyle+"|"+m_nSliderValue[0]+"|"+strBackground+"|"+m_bBearishPatternType;
		return strValues;
	}
		
	public void loadTemplateObject(String strValues,TGraph objMainFrameClass)
	{
		try{
			
			// Resets shared state under this class's property prefix before the template values
			// overwrite it.
			initializeVariable(objMainFrameClass,getIndicatorClassName());
			// Eight slots, enough for indices 0 to 7 used while drawing.
			m_objLineArray= new Line2D[8];
			StringTokenizer stToken = new StringTokenizer(strValues,"|");
			// The first token is parsed as an integer and dropped, and the second is skipped, so
			// reading starts at the percentage.
			Integer.parseInt(stToken.nextToken());
			stToken.nextToken();
			m_nSwingPercentage =  Float.parseFloat(stToken.nextToken());
			m_nLineWidth       =  Float.parseFloat(stToken.nextToken());
			m_objDashPattern[0]=  Float.parseFloat(stToken.nextToken());
			m_objDashPattern[1]=  Float.parseFloat(stToken.nextToken());
			m_objLineColor     =  GeneralMethods.getColorFromString(stToken.nextToken());
			// The guarded groups let shorter strings load and leave earlier values for the missing
			// fields. The four chart fields that follow are read without a guard, so a string that
			// stops before them throws and lands in the catch block.
			if(stToken.hasMoreTokens())
			{
				m_nStyle = Integer.parseInt(stToken.nextToken());
				m_nSize = Integer.parseInt(stToken.nextToken());
				m_strFont = stToken.nextToken();
			}
			if(stToken.hasMoreTokens())
				m_nXValue = Integer.parseInt(stToken.nextToken());
			
			m_nChartType =  Short.parseShort(stToken.nextToken());
			m_nChartPeriod =  Integer.parseInt(stToken.nextToken());
			m_strChartDuration =  stToken.nextToken();
			m_bX_Tick_flag   	 =  Boolean.parseBoolean(stToken.nextToken());
			if(stToken.hasMoreTokens())
				m_nCustomDays      =  Integer.parseInt(stToken.nextToken());
			if(stToken.hasMoreTokens())
			{
				m_nTemplateFontSize =  Integer.parseInt(stToken.nextToken());
				m_nTemplateFontType =  Integer.parseInt(stToken.nextToken());
				m_nTemplateFontStyle =  Integer.parseInt(stToken.nextToken());
			}
			if(stToken.hasMoreTokens())
				m_nSliderValue[0]  = Integer.valueOf(stToken.nextToken());
			if(stToken.hasMoreTokens())
				m_objBackGroundColor=  GeneralMethods.getColorFromString(stToken.nextToken());
			if(stToken.hasMoreTokens())
				m_bBearishPatternType = Boolean.parseBoolean(stToken.nextToken());
			// The stroke is rebuilt from the loaded width and dash. A parse error jumps to the
			// catch block before this line, leaving the old stroke in place.
			m_objLineStyle     = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10,m_objDashPattern , 0);
			
		}catch(Exception ex)
		{
			// Failures are only printed; every field parsed before the error keeps its new value.
			ex.printStackTrace();
			System.out.println("Harmonics Grartleypattern");
		}
	}
	public float getValueForPivotpointIntraDay(int nClicks, int nCount)
	{
		return 0;
	}
	
	/**
	 * Works in two phases: build the zigzag when the cached list is empty, then test every run of
	 * five consecutive zigzag points as X, A, B, C, D and draw the ones that pass.
	 */
	private void drawBatPattern(Vector<float[]> objData,
			Graphics objGraphics, int XPoints[], float YPoints[], float xScale,
			float yScale, float fGlobalMin, boolean bAllPoints,
			int nWidth, int nHeight, Color objBackGroundColor,
			Color objContrastColor, int nPointsPlaced, Plotter pPlotter)
	{		
		// Stored so that setPeriod, setCheckFlag and setMethodType can restart this plotter later.
		m_objPlotter = pPlotter;
		// Fewer than two bars cannot form a leg. The list is replaced with an empty one, so the
		// next call rebuilds.
		if(objData.size()  < 2){
			m_objScannerVector.clear();
			m_objScannerVector = null;
			m_objScannerVector = new Vector<float[]>(0);
			return;
		}
		// Rebuilds only when the cached list is empty; later draws reuse the zigzag until
		// setPeriod or a short bar series empties it.
		if(m_objScannerVector.isEmpty() || m_objScannerVector == null)
		{
			m_objScannerVector.clear();
			m_objScannerVector = null;
			// Capacity is 120% of the bar count, with growth steps of 20%; for example, 100 bars
			// give 120 and 20.
			m_objScannerVector = new Vector<float[]>(Math.round(objData.size() * 1.2f),Math.round(objData.size()*0.2f));
			m_objUpGradedSwing	= null;
			m_nPreviousConfirmedSwing = 0;
			m_nConfirmedSwing =0;
			boolean bUpSwingFlag 	= false;
			boolean bDownSwingFlag 	= false;
			m_objStartingTick   	= objData.get(0);
			// Never reassigned, so the anchor point added from state 0 carries bar index 0; the
			// anchor stays bar 0 while the state is 0.
			float nStartingDate 	= 0;
			m_objPreviousStartingTick = m_objStartingTick;
			for(int i=1; i< objData.size(); i++)
			{
				// an unconfirmed swing is dropped again before the next tick is examined
				if(m_nConfirmedSwing == 2) {
					// Only one point is removed, matching the single point that states 1 and -1
					// add provisionally. A provisional step from state 0 adds two points, but
					// state 0 clears the list right after.
					m_nConfirmedSwing = m_nPreviousConfirmedSwing;
					m_objScannerVector.remove(m_objScannerVector.size()-1);
				}
				// Still without a direction, the list is cleared on each pass, so only the first
				// confirmed leg survives. A low at or under the anchor high less the percentage
				// marks a fall; a high at or over the anchor low plus the percentage marks a rise.
				if(m_nConfirmedSwing == 0)
				{
					m_objScannerVector.clear();
					float objCurrentSwing[] 	= objData.elementAt(i);
					// Example: with anchor high 100, low 95 and 1 percent, the fall threshold is
					// 100 − 1 = 99 and the rise threshold is 95 + 0.95 = 95.95.
					float nCheckValueForHight 	= m_objStartingTick[2] - (m_nSwingPercentage * m_objStartingTick[2])/100;
					float nCheckValueForLow 	= m_objStartingTick[3] + (m_nSwingPercentage * m_objStartingTick[3])/100;
					if(objCurrentSwing[3] <= nCheckValueForHight) bDownSwingFlag=true;
					if(objCurrentSwing[2] >= nCheckValueForLow) bUpSwingFlag=true;
					if(bDownSwingFlag == true && bUpSwingFlag==true)
					{
						// When both moves are reached, the larger threshold decides. With 99
						// against 95.95, the bar counts as a fall from the anchor high to its own
						// low.
						if(nCheckValueForHight > nCheckValueForLow)
						{
							m_nPreviousConfirmedSwing = m_nConfirmedSwing;
							m_nConfirmedSwing = 1;
							// Two points start the zigzag: the anchor high at index 0 and the
							// current low at index i. The current bar becomes the new anchor, and
							// the state becomes 1 (falling).
							m_objScannerVector.add(new float[]{m_objStartingTick[2], nStartingDate});
							m_objScannerVector.add(new float[]{objCurrentSwing[3],i});
							m_objPreviousStartingTick = m_objStartingTick;
							m_objStartingTick = objCurrentSwing;
							
						}
						else
						{
							m_nPreviousConfirmedSwing = m_nConfirmedSwing;
							m_nConfirmedSwing =-1;
							// Mirror case: the anchor low to the current high, with state -1.
							m_objScannerVector.add(new float[]{m_objStartingTick[3], nStartingDate});
							m_objScannerVector.add(new float[]{objCurrentSwing[2],i});
							m_objPreviousStartingTick = m_objStartingTick;
							m_objStartingTick = objCurrentSwing;
						}
					}
					else if(bDownSwingFlag == true)
					{
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = 1;
						m_objScannerVector.add(new float[]{m_objStartingTick[2], nStartingDate});
						m_objScannerVector.add(new float[]{objCurrentSwing[3],i});
						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = objCurrentSwing;
					}
					else if(bUpSwingFlag == true)
					{
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = -1;
						m_objScannerVector.add(new float[]{m_objStartingTick[3], nStartingDate});
						m_objScannerVector.add(new float[]{objCurrentSwing[2],i});
						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = objCurrentSwing;
					}
					else {
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						// Neither threshold is reached. A provisional leg is added in the
						// direction the both-moves case would choose and is removed at the top of
						// the next pass, returning to state 0. The anchor is kept.
						m_nConfirmedSwing = 2;
						m_objPreviousStartingTick = m_objStartingTick;
						if(nCheckValueForHight > nCheckValueForLow){
							m_objScannerVector.add(new float[]{m_objStartingTick[2], nStartingDate});
							m_objScannerVector.add(new float[]{objCurrentSwing[3],i});
						} else {
							m_objScannerVector.add(new float[]{m_objStartingTick[3], nStartingDate});
							m_objScannerVector.add(new float[]{objCurrentSwing[2],i}); 
						}
					}
				}					
				else if(m_nConfirmedSwing == 1)
				{
					float objCurrentSwing[] 	= objData.elementAt(i);
					float nCheckValueForLow 	= m_objStartingTick[3] + (m_nSwingPercentage * m_objStartingTick[3])/100;
					// In a falling leg, a lower low extends it: the last point is swapped for the
					// new low and the anchor moves, but the state stays 1.
					if(objCurrentSwing[3] < m_objStartingTick[3]){
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_objUpGradedSwing        = m_objScannerVector.remove(m_objScannerVector.size()-1);
						m_objScannerVector.add(new float[]{objCurrentSwing[3],i});
						m_objPreviousStartingTick = m_objStartingTick;	
						m_objStartingTick = objCurrentSwing;
					} else if(objCurrentSwing[2] >= nCheckValueForLow) {
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = -1;
						m_objScannerVector.add(new float[]{objCurrentSwing[2],i});
						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = objCurrentSwing;
					} else {
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						// Otherwise this bar's high is added only provisionally and taken back on
						// the next pass. The anchor is unchanged, so later bars are still measured
						// from the last low.
						m_nConfirmedSwing = 2;
						m_objPreviousStartingTick = m_objStartingTick;
						m_objScannerVector.add(new float[]{objCurrentSwing[2],i});
					}
				}
				else if(m_nConfirmedSwing == -1)
				{
					float objCurrentSwing[] 	= objData.elementAt(i);
					float nCheckValueForHight 	= m_objStartingTick[2] - (m_nSwingPercentage * m_objStartingTick[2])/100;
					// Mirror of the falling leg: a higher high replaces the last point, a low at
					// or under the anchor high less the percentage turns the leg down, and
					// anything else adds a provisional low.
					if(objCurrentSwing[2] > m_objStartingTick[2]){
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_objUpGradedSwing = m_objScannerVector.remove(m_objScannerVector.size()-1);
						m_objScannerVector.add(new float[]{objCurrentSwing[2],i});
						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = objCurrentSwing;
					}
					else if(objCurrentSwing[3] <= nCheckValueForHight){ 
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = 1;
						m_objScannerVector.add(new float[]{objCurrentSwing[3],i});
						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = objCurrentSwing;
					} else {
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = 2;
						m_objPreviousStartingTick = m_objStartingTick;
						m_objScannerVector.add(new float[]{objCurrentSwing[3],i});
					}
				}
			}
		}
		// A provisional point left by the last bar stays in the list, since the take-back happens
		// only at the start of a pass.
		int nX4 = 0;
		float nY4 = 0;
		float nX0Label = 0;
		float nY0Label = 0; 
		float nX1Label = 0;
		float nY1Label = 0; 
		float nX2Label = 0; 
		float nY2Label = 0;  
		
		// Bar index of the first visible bar. Zigzag indices are turned into x positions as index
		// + 1 − this value before computeXCordinate.
		int nStartingDate = m_objPlotter.m_nStartIndex;
		String str = "";
		// Ratios are labelled with three decimals; for example, 0.77 prints as 0.770.
		NumberFormat _defaultFormat = new DecimalFormat("#0.000");
		Font _plotterFont = new Font(m_strFont,m_nStyle,m_nSize);
		objGraphics.setFont(_plotterFont);
		// These metrics are measured once and reused for every label width, including the pattern
		// name.
		FontMetrics objFontMetrics = ((Graphics2D)objGraphics).getFontMetrics(_plotterFont);
		// The copy is taken before colour, width and style are set on objGraphics. The dashed
		// connectors and fills set their own stroke and colour on it without touching the main
		// legs' stroke.
		Graphics2D g2d = (Graphics2D)objGraphics.create();
		setColorWidthAndStyle(objGraphics,objBackGroundColor,objContrastColor);
		// Colour for the connectors and filled triangles, derived from the line colour and the
		// slider value.
		Color cool = compareWithBackGroundColor(m_objLineColor, m_nSliderValue[0]);
		((Graphics2D)objGraphics).setStroke(m_objLineStyle);
		// The bound keeps i + 4 inside the list: five points give one window at i = 0, and fewer
		// give none. Every path below steps i back so the next window starts one point after X.
		for(int i=0;i<m_objScannerVector.size()-4; i++)
		{
			m_bSuccessful = false;
			
			// swing points X, A, B (and later C, D): price and bar index
			float fXPrice = m_objScannerVector.elementAt(i)[0];
			int nX0Value = (int)m_objScannerVector.elementAt(i)[1];
			++i;
			float fAPrice = m_objScannerVector.elementAt(i)[0];
			int nX1Value = (int)m_objScannerVector.elementAt(i)[1];
			++i;
			float fBPrice = m_objScannerVector.elementAt(i)[0];
			int nX2Value = (int)m_objScannerVector.elementAt(i)[1];
			
			// The AB ratio is B's retracement of the XA leg. X 100, A 110 and B 102.3 give 7.7 /
			// 10 = 0.77, inside 0.76 to 0.79. Equal X and A prices divide by zero and give
			// infinity or NaN, which fails the range test.
			float ABRation = Math.abs((fBPrice-fAPrice)/(fAPrice-fXPrice));
			if(ABRation>=0.76 && ABRation<=0.79)
			{
				++i;
				float fCPrice = m_objScannerVector.elementAt(i)[0];
				int nX3Value = (int)m_objScannerVector.elementAt(i)[1];
				
				// Screen y grows downward from nHeight at the plotter's global minimum, so a
				// higher price gives a smaller y.
				int nX0 = computeXCordinate(xScale,nX0Value+1-nStartingDate);
				int nX1 = computeXCordinate(xScale,nX1Value+1-nStartingDate);
				int nX2 = computeXCordinate(xScale,nX2Value+1-nStartingDate);
				float nY0 = nHeight - yScale * (fXPrice-this.m_objPlotter.m_nGlobalMin);
				float nY1 = nHeight - yScale * (fAPrice-this.m_objPlotter.m_nGlobalMin);
				float nY2 = nHeight - yScale * (fBPrice-this.m_objPlotter.m_nGlobalMin);
				
				// Continuing the example, C at 106 gives 3.7 / 7.7 ≈ 0.48, inside 0.38 to 0.89.
				float BCRation = Math.abs((fCPrice-fBPrice)/(fBPrice-fAPrice));
				if(BCRation>=0.38 && BCRation<=0.89)
				{
					++i;
					float fDPrice = m_objScannerVector.elementAt(i)[0];
					int nX4Value = (int)m_objScannerVector.elementAt(i)[1];
					int nX3 = computeXCordinate(xScale,nX3Value+1-nStartingDate);
					float nY3 = nHeight - yScale * (fCPrice-this.m_objPlotter.m_nGlobalMin);
					
					// D at 97 gives 9 / 3.7 ≈ 2.43, inside 1.6 to 2.63; D at 96 would give 2.70
					// and fail.
					float CDRation = Math.abs((fDPrice-fCPrice)/(fCPrice-fBPrice));
					if(!(CDRation>=1.6 && CDRation<=2.63))
					{
						// Back to X, so the loop increment moves on to X plus one.
						i = i-4;
						continue;
					}
					// D is measured against XA: |97 − 110| / 10 = 1.3, inside 1.27 to 1.62.
					// Failing this check skips drawing, but scanning still resumes one point after
					// X.
					float ADRation1 = Math.abs((fDPrice-fAPrice)/(fAPrice-fXPrice));
					if(ADRation1 >= 1.27 && ADRation1 <= 1.62)
					{
						m_bSuccessful = true;
						nX4 = computeXCordinate(xScale,nX4Value+1-nStartingDate);
						nY4 = nHeight - yScale * (fDPrice-this.m_objPlotter.m_nGlobalMin);
					}
					if(m_bSuccessful)
					{
						// Only matches of the configured type are drawn. Bearish needs A lower on
						// screen than X, meaning A is priced below X; the bullish branch below
						// needs A higher. Both branches draw the same shapes.
						if(m_bBearishPatternType && nY1>nY0)
						{
							objGraphics.setFont(_plotterFont);
							// Solid legs X-A, A-B, B-C and C-D, drawn in the main stroke.
							m_objLineArray[0] = new Line2D.Float(nX0,nY0,nX1,nY1);
							m_objLineArray[1] = new Line2D.Float(nX1,nY1,nX2,nY2);
							m_objLineArray[2] = new Line2D.Float(nX2,nY2,nX3,nY3);
							m_objLineArray[3] = new Line2D.Float(nX3,nY3,nX4,nY4);
							
							((Graphics2D)objGraphics).draw(m_objLineArray[0]);
							((Graphics2D)objGraphics).draw(m_objLineArray[1]);
							((Graphics2D)objGraphics).draw(m_objLineArray[2]);
							((Graphics2D)objGraphics).draw(m_objLineArray[3]);
							
							//Plotting AB Ratio
							nX0Label = nX0+(nX2-nX0)/2;
							// Label anchors are the midpoints of X-B, A-C and B-D, so each ratio
							// sits on the connector that spans its two legs.
							nX1Label = nX1+(nX3-nX1)/2;
							nX2Label = nX2+(nX4-nX2)/2;
							
							nY0Label = nY0+(nY2-nY0)/2;
							nY1Label = nY1+(nY3-nY1)/2;
							nY2Label = nY2+(nY4-nY2)/2;
							
							// The connector angle plus 180 degrees falls in (0, 360]. Angles
							// between 90 and 270 get another 180, so the text never turns upside
							// down. A flat line running left to right gives atan2(0, negative) =
							// π, plus π = 360 degrees, which reads upright.
							double dbAngleXSideLabel = Math.toDegrees(Math.atan2(nY0Label-nY2,nX0Label-nX2)+Math.PI);
							if(dbAngleXSideLabel>90 && dbAngleXSideLabel<270)
								dbAngleXSideLabel = dbAngleXSideLabel + 180;
							double dbRotationXSideLabel = Math.toRadians(dbAngleXSideLabel);
							 str = _defaultFormat.format(ABRation);
							int nLabelLength = objFontMetrics.stringWidth(str);
							((Graphics2D)objGraphics).rotate(dbRotationXSideLabel,nX0Label ,nY0Label);
							// Each rotation about the anchor is undone right after drawing, so
							// later drawing uses the unrotated transform. The text goes below the
							// line when X sits below A on screen and above it otherwise.
							if(nY0>nY1)
							{	
								((Graphics2D)objGraphics).drawString(str, nX0Label-nLabelLength/2, nY0Label+10+m_nSize);
								((Graphics2D)objGraphics).rotate(-dbRotationXSideLabel,nX0Label ,nY0Label);
							}
							else
							{
			      				((Graphics2D)objGraphics).drawString(str, nX0Label-nLabelLength/2, nY0Label-10);
			      				((Graphics2D)objGraphics).rotate(-dbRotationXSideLabel,nX0Label ,nY0Label);
							}
							
							//Plotting BC Ratio
							double dbAngleXSideLabel1 = Math.toDegrees(Math.atan2(nY1Label-nY3,nX1Label-nX3)+Math.PI);
							if(dbAngleXSideLabel1>90 && dbAngleXSideLabel1<270)
								dbAngleXSideLabel1 = dbAngleXSideLabel1 + 180;
							
							double dbRotationXSideLabel1 = Math.toRadians(dbAngleXSideLabel1);
							str = _defaultFormat.format(BCRation);
							nLabelLength = objFontMetrics.stringWidth(str);
							((Graphics2D)objGraphics).rotate(dbRotationXSideLabel1,nX1Label ,nY1Label);
							// The BC label takes the opposite side to the AB and CD labels: above
							// when X sits below A on screen, below otherwise.
							if(nY0>nY1)
							{
								((Graphics2D)objGraphics).drawString(str, nX1Label-nLabelLength/2, nY1Label-5);
								((Graphics2D)objGraphics).rotate(-dbRotationXSideLabel1,nX1Label ,nY1Label);
							}
							else
							{
								((Graphics2D)objGraphics).drawString(str, nX1Label-nLabelLength/2, nY1Label+5+m_nSize);
								((Graphics2D)objGraphics).rotate(-dbRotationXSideLabel1,nX1Label ,nY1Label);
							}
							//Plotting CD Ratio 
							
							double dbAngleXSideLabel2 = Math.toDegrees(Math.atan2(nY2Label-nY4,nX2Label-nX4)+Math.PI);
							if(dbAngleXSideLabel2>90 && dbAngleXSideLabel2<270)
								dbAngleXSideLabel2 = dbAngleXSideLabel2 + 180;
							
							double dbRotationXSideLabel2 = Math.toRadians(dbAngleXSideLabel2);
							str = _defaultFormat.format(CDRation);
							nLabelLength = objFontMetrics.stringWidth(str);
							((Graphics2D)objGraphics).rotate(dbRotationXSideLabel2,nX2Label ,nY2Label);
							if(nY0>nY1)
							{
								((Graphics2D)objGraphics).drawString(str, nX2Label-nLabelLength/2, nY2Label+5+m_nSize);
								((Graphics2D)objGraphics).rotate(-dbRotationXSideLabel2,nX2Label ,nY2Label);
							}
							else
							{
								((Graphics2D)objGraphics).drawString(str, nX2Label-nLabelLength/2, nY2Label-5);
								((Graphics2D)objGraphics).rotate(-dbRotationXSideLabel2,nX2Label ,nY2Label);
							}
				//Plotting XB AD	
							m_objLineArray[4] = new Line2D.Float(nX0,nY0,nX2,nY2);
							// Dash of 7 pixels on and 10 off at width 1, for the connector lines.
							float[] pf = new float[2];
							pf[0] = 7;
							pf[1] = 10;
							Stroke stroke = new BasicStroke(1f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10,pf,0);
							g2d.setStroke(stroke);
							g2d.setColor(cool);
							g2d.draw(m_objLineArray[4]);
							// Filled triangle X-A-B in the connector colour; a second triangle
							// covers B-C-D.
							g2d.fillPolygon(new int[]{Math.round(nX0),Math.round(nX1),Math.round(nX2)}, new int[]{Math.round(nY0),Math.round(nY1),Math.round(nY2)}, 3);
							m_objLineArray[5] = new Line2D.Float(nX1,nY1,nX3,nY3);
							g2d.draw(m_objLineArray[5]);
							m_objLineArray[6] = new Line2D.Float(nX2,nY2,nX4,nY4);
							g2d.draw(m_objLineArray[6]);
							// X-D connector; its midpoint carries the AD ratio and the pattern
							// name.
							m_objLineArray[7] = new Line2D.Float(nX0,nY0,nX4,nY4);
							g2d.draw(m_objLineArray[7]);
							 
							g2d.fillPolygon(new int[]{Math.round(nX2),Math.round(nX3),Math.round(nX4)}, new int[]{Math.round(nY2),Math.round(nY3),Math.round(nY4)}, 3);
							
							float nXPointYValue = nX0+(nX4-nX0)/2;
							float nXPointYDate = nY0+(nY4-nY0)/2;
							// Same value as ADRation1, recomputed for the label.
							float fADXALength = Math.abs((fDPrice-fAPrice)/(fAPrice-fXPrice));
							     
							double dbAngle = Math.toDegrees(Math.atan2(nXPointYDate-nY4,nXPointYValue-nX4)+Math.PI);
							if(dbAngle>90 && dbAngle<270)
								dbAngle = dbAngle + 180;
							double dbRotation = Math.toRadians(dbAngle);
							str = _defaultFormat.format(fADXALength);
							nLabelLength  = objFontMetrics.stringWidth(str);
							// The current font is read back and set again, so the AD label uses
							// _plotterFont, which was set at the start of this branch.
							Font plotter3DFont = ((Graphics2D)objGraphics).getFont();
							
							((Graphics2D)objGraphics).setFont(plotter3DFont);
							((Graphics2D)objGraphics).rotate(dbRotation,nXPointYValue,nXPointYDate);
							// The AD label goes below the midpoint when X is higher on screen than
							// D, and above it otherwise.
							if(nY0<nY4)
							{	
								((Graphics2D)objGraphics).drawString(str, nXPointYValue-nLabelLength/2, nXPointYDate+5+m_nSize);
							}
							else
							{
				      				((Graphics2D)objGraphics).drawString(str, nXPointYValue-nLabelLength/2, nXPointYDate-5);
							}
							((Graphics2D)objGraphics).rotate(-dbRotation,nXPointYValue,nXPointYDate);
							
							String strPrediction = "";
							// The name follows the direction of X to A on screen. In this branch A
							// is below X, so it reads Butterfly Bearish.
							if(nY0>nY1)// bullish
							{
								strPrediction = "Butterfly Bullish";
							}
							else// bearish
							{
								strPrediction = "Butterfly Bearish";
							}
							// A new font with the same settings as _plotterFont; the width still
							// comes from objFontMetrics measured for that font.
							Font plotter3DFont1 = new Font(m_strFont,m_nStyle,m_nSize);
							((Graphics2D)objGraphics).setFont(plotter3DFont1);
							nLabelLength  = objFontMetrics.stringWidth(strPrediction);
							// The branches that fire place the name at the same spot: 15 plus
							// twice the font size below the X-D midpoint.
							if(nY0>nY1)
							{	
								((Graphics2D)objGraphics).drawString(strPrediction, nXPointYValue-nLabelLength/2, nXPointYDate+15+m_nSize+m_nSize);
							}
							else if(nY0<nY1 && nY1>nY3)// bearish
							{
				      				((Graphics2D)objGraphics).drawString(strPrediction, nXPointYValue-nLabelLength/2, nXPointYDate+15+m_nSize+m_nSize);
							}
							else if(nY0<nY1 && nY1<nY3)// bearish
							{
				      				((Graphics2D)objGraphics).drawString(strPrediction, nXPointYValue-nLabelLength/2, nXPointYDate+15+m_nSize+m_nSize);
							}
						
						}
						else if(!m_bBearishPatternType && nY1<nY0)
						{
							// Bullish branch with identical drawing, for A above X on screen; here
							// the name check picks Butterfly Bullish.
							objGraphics.setFont(_plotterFont);
							m_objLineArray[0] = new Line2D.Float(nX0,nY0,nX1,nY1);
							m_objLineArray[1] = new Line2D.Float(nX1,nY1,nX2,nY2);
							m_objLineArray[2] = new Line2D.Float(nX2,nY2,nX3,nY3);
							m_objLineArray[3] = new Line2D.Float(nX3,nY3,nX4,nY4);
							
							((Graphics2D)objGraphics).draw(m_objLineArray[0]);
							((Graphics2D)objGraphics).draw(m_objLineArray[1]);
							((Graphics2D)objGraphics).draw(m_objLineArray[2]);
							((Graphics2D)objGraphics).draw(m_objLineArray[3]);
							
							//Plotting AB Ratio
							nX0Label = nX0+(nX2-nX0)/2;
							nX1Label = nX1+(nX3-nX1)/2;
							nX2Label = nX2+(nX4-nX2)/2;
							
							nY0Label = nY0+(nY2-nY0)/2;
							nY1Label = nY1+(nY3-nY1)/2;
							nY2Label = nY2+(nY4-nY2)/2;
							
							double dbAngleXSideLabel = Math.toDegrees(Math.atan2(nY0Label-nY2,nX0Label-nX2)+Math.PI);
							if(dbAngleXSideLabel>90 && dbAngleXSideLabel<270)
								dbAngleXSideLabel = dbAngleXSideLabel + 180;
							double dbRotationXSideLabel = Math.toRadians(dbAngleXSideLabel);
							 str = _defaultFormat.format(ABRation);
							int nLabelLength = objFontMetrics.stringWidth(str);
							((Graphics2D)objGraphics).rotate(dbRotationXSideLabel,nX0Label ,nY0Label);
							if(nY0>nY1)
							{	
								((Graphics2D)objGraphics).drawString(str, nX0Label-nLabelLength/2, nY0Label+10+m_nSize);
								((Graphics2D)objGraphics).rotate(-dbRotationXSideLabel,nX0Label ,nY0Label);
							}
							else
							{
			      				((Graphics2D)objGraphics).drawString(str, nX0Label-nLabelLength/2, nY0Label-10);
			      				((Graphics2D)objGraphics).rotate(-dbRotationXSideLabel,nX0Label ,nY0Label);
							}
							
							//Plotting BC Ratio
							double dbAngleXSideLabel1 = Math.toDegrees(Math.atan2(nY1Label-nY3,nX1Label-nX3)+Math.PI);
							if(dbAngleXSideLabel1>90 && dbAngleXSideLabel1<270)
								dbAngleXSideLabel1 = dbAngleXSideLabel1 + 180;
							
							double dbRotationXSideLabel1 = Math.toRadians(dbAngleXSideLabel1);
							str = _defaultFormat.format(BCRation);
							nLabelLength = objFontMetrics.stringWidth(str);
							((Graphics2D)objGraphics).rotate(dbRotationXSideLabel1,nX1Label ,nY1Label);
							if(nY0>nY1)
							{
								((Graphics2D)objGraphics).drawString(str, nX1Label-nLabelLength/2, nY1Label-5);
								((Graphics2D)objGraphics).rotate(-dbRotationXSideLabel1,nX1Label ,nY1Label);
							}
							else
							{
								((Graphics2D)objGraphics).drawString(str, nX1Label-nLabelLength/2, nY1Label+5+m_nSize);
								((Graphics2D)objGraphics).rotate(-dbRotationXSideLabel1,nX1Label ,nY1Label);
							}
							//Plotting CD Ratio 
							
							double dbAngleXSideLabel2 = Math.toDegrees(Math.atan2(nY2Label-nY4,nX2Label-nX4)+Math.PI);
							if(dbAngleXSideLabel2>90 && dbAngleXSideLabel2<270)
								dbAngleXSideLabel2 = dbAngleXSideLabel2 + 180;
							
							double dbRotationXSideLabel2 = Math.toRadians(dbAngleXSideLabel2);
							str = _defaultFormat.format(CDRation);
							nLabelLength = objFontMetrics.stringWidth(str);
							((Graphics2D)objGraphics).rotate(dbRotationXSideLabel2,nX2Label ,nY2Label);
							if(nY0>nY1)
							{
								((Graphics2D)objGraphics).drawString(str, nX2Label-nLabelLength/2, nY2Label+5+m_nSize);
								((Graphics2D)objGraphics).rotate(-dbRotationXSideLabel2,nX2Label ,nY2Label);
							}
							else
							{
								((Graphics2D)objGraphics).drawString(str, nX2Label-nLabelLength/2, nY2Label-5);
								((Graphics2D)objGraphics).rotate(-dbRotationXSideLabel2,nX2Label ,nY2Label);
							}
				//Plotting XB AD	
							m_objLineArray[4] = new Line2D.Float(nX0,nY0,nX2,nY2);
							float[] pf = new float[2];
							pf[0] = 7;
							pf[1] = 10;
							Stroke stroke = new BasicStroke(1f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10,pf,0);
							g2d.setStroke(stroke);
							g2d.setColor(cool);
							g2d.draw(m_objLineArray[4]);
							g2d.fillPolygon(new int[]{Math.round(nX0),Math.round(nX1),Math.round(nX2)}, new int[]{Math.round(nY0),Math.round(nY1),Math.round(nY2)}, 3);
							m_objLineArray[5] = new Line2D.Float(nX1,nY1,nX3,nY3);
							g2d.draw(m_objLineArray[5]);
							m_objLineArray[6] = new Line2D.Float(nX2,nY2,nX4,nY4);
							g2d.draw(m_objLineArray[6]);
							m_objLineArray[7] = new Line2D.Float(nX0,nY0,nX4,nY4);
							g2d.draw(m_objLineArray[7]);
							 
							g2d.fillPolygon(new int[]{Math.round(nX2),Math.round(nX3),Math.round(nX4)}, new int[]{Math.round(nY2),Math.round(nY3),Math.round(nY4)}, 3);
							
							float nXPointYValue = nX0+(nX4-nX0)/2;
							float nXPointYDate = nY0+(nY4-nY0)/2;
							float fADXALength = Math.abs((fDPrice-fAPrice)/(fAPrice-fXPrice));
							     
							double dbAngle = Math.toDegrees(Math.atan2(nXPointYDate-nY4,nXPointYValue-nX4)+Math.PI);
							if(dbAngle>90 && dbAngle<270)
								dbAngle = dbAngle + 180;
							double dbRotation = Math.toRadians(dbAngle);
							str = _defaultFormat.format(fADXALength);
							nLabelLength  = objFontMetrics.stringWidth(str);
							Font plotter3DFont = ((Graphics2D)objGraphics).getFont();
							
							((Graphics2D)objGraphics).setFont(plotter3DFont);
							((Graphics2D)objGraphics).rotate(dbRotation,nXPointYValue,nXPointYDate);
							if(nY0<nY4)
							{	
								((Graphics2D)objGraphics).drawString(str, nXPointYValue-nLabelLength/2, nXPointYDate+5+m_nSize);
							}
							else
							{
				      				((Graphics2D)objGraphics).drawString(str, nXPointYValue-nLabelLength/2, nXPointYDate-5);
							}
							((Graphics2D)objGraphics).rotate(-dbRotation,nXPointYValue,nXPointYDate);
							
							String strPrediction = "";
							if(nY0>nY1)// bullish
							{
								strPrediction = "Butterfly Bullish";
							}
							else// bearish
							{
								strPrediction = "Butterfly Bearish";
							}
							Font plotter3DFont1 = new Font(m_strFont,m_nStyle,m_nSize);
							((Graphics2D)objGraphics).setFont(plotter3DFont1);
							nLabelLength  = objFontMetrics.stringWidth(strPrediction);
							if(nY0>nY1)
							{	
								((Graphics2D)objGraphics).drawString(strPrediction, nXPointYValue-nLabelLength/2, nXPointYDate+15+m_nSize+m_nSize);
							}
							else if(nY0<nY1 && nY1>nY3)// bearish
							{
				      				((Graphics2D)objGraphics).drawString(strPrediction, nXPointYValue-nLabelLength/2, nXPointYDate+15+m_nSize+m_nSize);
							}
							else if(nY0<nY1 && nY1<nY3)// bearish
							{
				      				((Graphics2D)objGraphics).drawString(strPrediction, nXPointYValue-nLabelLength/2, nXPointYDate+15+m_nSize+m_nSize);
							}
							
						
						}
					}
					// Steps i back from D to C, so the shared step-back of three that follows
					// lands on X.
					i = i-1;
				}
				// This undoes the three increments taken when BC failed, or the remaining three
				// after D was read, so scanning resumes one point after X.
				i = i-3;
			}
			else
			{
				// AB failed with i on B, two past X. Stepping back two lets the loop increment
				// start the next window at X plus one.
				i = i-2;
			}
		}
		
	}
	
	public void clearHarmonicScannerVector()
	{
		// Leaves the list empty rather than null; the empty list is the rebuild signal for
		// drawBatPattern.
		if(m_objScannerVector!= null)
		m_objScannerVector.clear();
	}
	public void setMethodType(int nMethod, int nProp)
	{
		// nProp 1 maps the Plain, Italic, Bold, Bold&Italic choice to AWT style values: index 1
		// becomes Font.ITALIC (2) and index 2 becomes Font.BOLD (1).
		if(nProp == 1){
			m_nTemplateFontStyle = nMethod;
			if(nMethod == 0)
				m_nStyle=0;
			else if(nMethod==1)
				m_nStyle=2;
			else if(nMethod==2)
				m_nStyle=1;
			else if(nMethod==3)
				m_nStyle=3;
				
		}else if(nProp == 2){
			m_nTemplateFontType = nMethod;
			// Same order as the Font option list in getComponentsList. An index past 7 throws
			// ArrayIndexOutOfBoundsException.
			String str[]={"Verdana","TimesNewRoman","Castellar","ArialNarrow","BodoniMTBlack","ArialRoundedMTBold","Batang","BodoniMTPosterCompressed"};
			m_strFont= GeneralMethods.getFontString(m_objMainFrameClass, str[nMethod]) ;
		}
		else {
			// Any other nProp treats nMethod as an index into the size list; for example, 3 gives
			// size 10.
			m_nTemplateFontSize = nMethod;
			String str[]={"4","6","8","10","12","14","16","18","20","22","24","26","28","30"};
			m_nSize= Integer.valueOf(str[nMethod]);
		}
		// Restarts the plotter so the changed font takes effect.
		m_objPlotter.start();
	}
	public void setIndicatorName(String strIndicatorName) {
		this.m_strIndicatorName = strIndicatorName;
	}
	public String toString()
	{
		// Returns ButterflyBearish or ButterflyBullish for the current type; getCount strips this
		// prefix from the indicator name.
		return getPatternType(m_bBearishPatternType);
	}

	public String getIndicatorName()
	{
		return m_strIndicatorName;
	}

	public String[] getOperandNamesList()
	{
		return new String[]{toString()};
	}

	public int getCount()
	{
	
		int nCount=0;
		// A name equal to the type text, in any case, counts as 0. Otherwise the characters after
		// its 16-letter length are parsed, so ButterflyBearish3 gives 3; a suffix that is not a
		// number throws NumberFormatException.
		if(toString().equalsIgnoreCase(m_strIndicatorName))
			return nCount;
		int nStartIndex=toString().length();
		String strNo= m_strIndicatorName.substring(nStartIndex,m_strIndicatorName.length());
		return Integer.valueOf(strNo);
	}

	protected String getPatternType(boolean patternType)
	{
		if(patternType)
			return "ButterflyBearish";
		else
			return "ButterflyBullish";
	}

}
