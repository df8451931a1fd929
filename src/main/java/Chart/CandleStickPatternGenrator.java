/*
 * Detects candlestick patterns in chart bar data and draws each match as a short text label above
 * its bar. The constructor builds the list of pattern definitions, hands it to the checkbox panel,
 * and restores each pattern's colour and checked state from TGraph.m_objProperties.
 * computeCoordinates fills m_objPatternDisplayInfoList, which holds one entry per bar, by running
 * each selected pattern's postfix list of conditions and AND/OR tokens through a stack;
 * computeLastTick adds an entry for live tick data. draw then walks the selected patterns: "Boring
 * Candle" is handed to ChartGenerator and the rest go to drawCandleStickPattern, which reads the
 * stored display list. setGeneralConfigPanel must supply the Plotter before draw,
 * setWidthAndStyle, deleteIndicator or reComputeAndDrawPatterns run, because all of them
 * dereference it.
 */
package Chart;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ListModel;

/**
 * Serves both as a plotter indicator and as a configurable study; several of the interface methods
 * near the end return fixed values such as 0, null or an empty string.
 */
class CandleStickPatternGenrator implements Indicator,GeneralConfigFrameInterface 

{
	/**
	 * Starts at 1f in the full constructor; setWidthAndStyle replaces it and getWidth reports it.
	 */
	private float m_nLineWidth;
	/**
	 * Assigned only through setGeneralConfigPanel, and stays null until that call.
	 */
	private Plotter m_objPlotter;
	/**
	 * Set to 1 in the full constructor and returned unchanged by getType.
	 */
	private int m_nCandleStickPatternType;
	/**
	 * Lower price bound, passed to drawCandleStickPattern as the scaling minimum for label
	 * heights.
	 */
	private float m_nLTPMin; 
	/**
	 * Upper price bound, passed on by draw together with m_nLTPMin.
	 */
	private float m_nLTPMax;
	/**
	 * Read by the four-argument getValue, which treats each element as a float array indexed by
	 * data slot.
	 */
	private Vector m_objCandleStickPatternVector;
	/**
	 * Owning frame; it supplies chart data, chart type, chart settings and the plotter vectors,
	 * and draw writes the current pattern name and display list back into it.
	 */
	TGraph m_objMainFrameClass;
	/**
	 * Held here by setIndicatorMaxMinValue and reported by getIndicatorMax.
	 */
	private float m_nCandleStickPatternMax=0f;
	private float m_nCandleStickPatternMin=0f;
	/**
	 * Read by getCount, which parses any number that follows "CandleStickPattern" in this name.
	 */
	private String m_strIndicatorName="";
	/**
	 * Outer index is the bar index. Each inner Vector holds, for every selected pattern that had
	 * enough earlier bars, a CPatternDisplayInfo when it matched or null when it did not;
	 * computeLastTick can also store a null inner Vector.
	 */
	protected Vector<Vector<CPatternDisplayInfo>> m_objPatternDisplayInfoList;	
	/**
	 * Source of the pattern list and of which patterns are ticked; draw, computeCoordinates and
	 * computeLastTick ask it by position k.
	 */
	protected CheckBoxListPanel m_objCheckBoxListPanel;
	/**
	 * Font used for every label that drawCandleStickPattern draws.
	 */
	private Font m_objCPDisplayFont = new Font("Arial Black",Font.PLAIN, 9);
	/**
	 * Starting drawing colour, which is set before any per-pattern colour replaces it.
	 */
	private Color m_objCPDisplayColor = Color.BLUE;
	/**
	 * Holds the same Vector object that was last given to the checkbox panel.
	 */
	Vector m_objListData = new Vector();
	/**
	 * Pattern definitions in a fixed order; position i here is taken to be position i in the
	 * checkbox model and the i-th colour in a saved configuration.
	 */
	Vector m_objPatternVector = new Vector();
	/**
	 * Maps a pattern's toString() name to the Color used for its labels.
	 */
	private Hashtable m_objColorHash; 
	/**
	 * Flag read from the "SetDefault" property in the constructor and written out by
	 * setCheckFlag(…, 100).
	 */
	private boolean m_bDefaultValues;
	/**
	 * Name of the pattern currently being evaluated or drawn; the evaluators read it to choose the
	 * two-criteria Boring Candle path, so it has to be set before each evaluation.
	 */
	String m_strPatternName="";
	private ChartGenerator m_objChartGenerator;	

	/**
	 * Leaves the panel, plotter, colour table and pattern display list unset, so
	 * loadTemplateObject or direct field setup has to supply them before drawing.
	 */
	public CandleStickPatternGenrator()
	{		
	}
	
	/**
	 * Builds the pattern list in a fixed order, shares it with the checkbox panel, then restores
	 * colours and checkbox states from the stored properties.
	 */
	public CandleStickPatternGenrator(TGraph p_objMainFrameClass,CheckBoxListPanel p_objCheckBoxListPanel)
	{
		m_objMainFrameClass = p_objMainFrameClass;
		m_objCheckBoxListPanel = p_objCheckBoxListPanel;
		m_objCandleStickPatternVector = new Vector();
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);		
		m_nLineWidth = 1f;		
		m_nCandleStickPatternType = 1;	
		// add bullish engulfing pattern
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_BULLISH_ENGULFING_CANDLE_PATTERN_STRING,m_objMainFrameClass));
		// add bearish engulfing pattern
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_BEARISH_ENGULFING_CANDLE_PATTERN_STRING,m_objMainFrameClass));	
		// add hammer pattern
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_HAMMER_CANDLE_PATTERN_STRING,m_objMainFrameClass));	
		// add cross doji pattern
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject("25001<HL_SEPRATOR><CANDLEOBJECTSTRING>1~0#|40007|0~0#@2~0#|40003|0~0#@3~0#|40005|0~0#@#GO#40001<HL_SEPRATOR><HCPNAME>CrossDoji<HL_SEPRATOR><HCPSNAME>C<HL_SEPRATOR><HOWMANYCANDLEPATTERN>1", m_objMainFrameClass));
		// add dragonFly doji pattern
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject("25002<HL_SEPRATOR><CANDLEOBJECTSTRING>1~0#|40007|0~0#@1~0#|40007|2~0#@2~0#|40007|0~0#@3~0#|40005|0~0#@#GO#40001<HL_SEPRATOR><HCPNAME>DragonFlyDoji<HL_SEPRATOR><HCPSNAME>D<HL_SEPRATOR><HOWMANYCANDLEPATTERN>1", m_objMainFrameClass));
		// add Grave Stone Doji pattern
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject("25003<HL_SEPRATOR><CANDLEOBJECTSTRING>1~0#|40007|0~0#@1~0#|40007|3~0#@3~0#|40007|0~0#@2~0#|40003|0~0#@#GO#40001<HL_SEPRATOR><HCPNAME>GraveStoneDoji<HL_SEPRATOR><HCPSNAME>G<HL_SEPRATOR><HOWMANYCANDLEPATTERN>1", m_objMainFrameClass));
		// Add dark cloud cover pattern
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_DARK_CLOUD_CANDLE_PATTERN_STRING,m_objMainFrameClass));
		// Add piercing line 
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_PIERCING_LINE_CANDLE_PATTERN_STRING,m_objMainFrameClass));
		// Add Bullish Kicker Pattern
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject("25009<HL_SEPRATOR><CANDLEOBJECTSTRING>1~1#|40003|0~1#@1~0#|40004|1~1#@0~0#|40003|1~0#@#GO#40001<HL_SEPRATOR><HCPNAME>BullishKicker<HL_SEPRATOR><HCPSNAME>K<HL_SEPRATOR><HOWMANYCANDLEPATTERN>2", m_objMainFrameClass));
		// Add Bearish Kicker Pattern
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject("25010<HL_SEPRATOR><CANDLEOBJECTSTRING>1~1#|40005|0~1#@1~0#|40006|1~1#@0~0#|40006|1~0#@#GO#40001<HL_SEPRATOR><HCPNAME>BearishKicker<HL_SEPRATOR><HCPSNAME>K<HL_SEPRATOR><HOWMANYCANDLEPATTERN>2", m_objMainFrameClass));
		// Add bullish Harami candle pattern
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_BULLISH_HARAMI_CANDLE_PATTERN_STRING,m_objMainFrameClass));
		// Add bearish Harami candle pattern
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_BEARISH_HARAMI_CANDLE_PATTERN_STRING,m_objMainFrameClass));
		// Add bullish Inverted Hammer candle pattern
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_INVERTED_HAMMER_CANDLE_PATTERN_STRING,m_objMainFrameClass));
		// Add bearish Shooting Star candle pattern
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_SHOOTING_STAR_PATTERN_STRING,m_objMainFrameClass));
		// Add bearish ThreeBlackCrow candle pattern
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_THREE_BLACK_CROW_PATTERN_STRING,m_objMainFrameClass));
		// Add Three White Soldiers candle pattern
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_THREE_WHITE_SOLDIERS_PATTERN_STRING,m_objMainFrameClass));
		 // add morning Star/Doji pattern	      
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_MORNING_STAR_DOJI_PATTERN_STRING,m_objMainFrameClass));	
		// add eveining Star/Doji pattern	      
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_EVENING_STAR_DOJI_PATTERN_STRING,m_objMainFrameClass));	
		// Add Gap Up Pattern
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject("25019<HL_SEPRATOR><CANDLEOBJECTSTRING>3~0#|40003|2~1#@#GO#40001<HL_SEPRATOR><HCPNAME>GapUp<HL_SEPRATOR><HCPSNAME>GU<HL_SEPRATOR><HOWMANYCANDLEPATTERN>2", m_objMainFrameClass));
		// Add Gap Down Pattern
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject("25020<HL_SEPRATOR><CANDLEOBJECTSTRING>2~0#|40005|3~1#@#GO#40001<HL_SEPRATOR><HCPNAME>GapDown<HL_SEPRATOR><HCPSNAME>GD<HL_SEPRATOR><HOWMANYCANDLEPATTERN>2", m_objMainFrameClass));
		// Add Bearish Pattern
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject("25021<HL_SEPRATOR><CANDLEOBJECTSTRING>2~0|40003|2~1#@0~0|40005|0~1#@3~1|40003|0#@2~1|40003|0#@1~1|40003|0#@#GO#40001<HL_SEPRATOR><HCPNAME>Bearish<HL_SEPRATOR><HCPSNAME>BR<HL_SEPRATOR><HOWMANYCANDLEPATTERN>2", m_objMainFrameClass));
		// Add Bullish Pattern
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject("25022<HL_SEPRATOR><CANDLEOBJECTSTRING>3~0|40005|3~1#@0~0|40003|0~1#@3~1|40003|0#@2~1|40003|0#@1~1|40003|0#@#GO#40001<HL_SEPRATOR><HCPNAME>Bullish<HL_SEPRATOR><HCPSNAME>BL<HL_SEPRATOR><HOWMANYCANDLEPATTERN>2", m_objMainFrameClass));
		// Add Strong Bearish/Down Pattern
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject("25023<HL_SEPRATOR><CANDLEOBJECTSTRING>2~0|40003|2~1#@0~0|40005|3~1#@3~1|40003|0#@2~1|40003|0#@1~1|40003|0#@#GO#40001<HL_SEPRATOR><HCPNAME>StrongBearish<HL_SEPRATOR><HCPSNAME>SBR<HL_SEPRATOR><HOWMANYCANDLEPATTERN>2", m_objMainFrameClass));
		// Add Strong Bullish/Up Pattern
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject("25024<HL_SEPRATOR><CANDLEOBJECTSTRING>3~0|40005|3~1#@0~0|40003|2~1#@3~1|40003|0#@2~1|40003|0#@1~1|40003|0#@#GO#40001<HL_SEPRATOR><HCPNAME>StrongBullish<HL_SEPRATOR><HCPSNAME>SBL<HL_SEPRATOR><HOWMANYCANDLEPATTERN>2", m_objMainFrameClass));		
		// Add Boring Candle Pattern
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject("25025<HL_SEPRATOR><CANDLEOBJECTSTRING>1~0|40011|0~0|#@2~0|40011|3~0#@#GO#40001<HL_SEPRATOR><HCPNAME>Boring Candle<HL_SEPRATOR><HCPSNAME><HL_SEPRATOR><HOWMANYCANDLEPATTERN>1", m_objMainFrameClass));
		// Add Hanging man Pattern
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_HANGINGMAN_CANDLE_PATTERN_STRING,m_objMainFrameClass));
		// Add Bullish Cross harami pattern
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_BULLISH_CROSS_HARAMI_CANDLE_PATTERN_STRING,m_objMainFrameClass));
		// Add Bearish Cross harami pattern
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_BEARISH_CROSS_HARAMI_CANDLE_PATTERN_STRING,m_objMainFrameClass));
		// Add Long Legged Doji pattern
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_LONG_LEGGED_DOJI_CANDLE_PATTERN_STRING,m_objMainFrameClass));
		// Add Bearish Island pattern
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_BEARISH_ISLAND_CANDLE_PATTERN_STRING,m_objMainFrameClass));
		// Add Bullish Island pattern
		m_objPatternVector.add(GeneralMethods.getHLPatternStoreObject("25031<HL_SEPRATOR><CANDLEOBJECTSTRING>1~1#|40005|0~2#@1~0#|40005|0~1#@0~0#|40008|0~2<HL_SEPRATOR><HCPNAME>BullishIsland<HL_SEPRATOR><HCPSNAME>BRI<HL_SEPRATOR><HOWMANYCANDLEPATTERN>3", m_objMainFrameClass));
		
		 // The panel now holds the same pattern order as m_objPatternVector, which the
		 // checkbox-state loop below relies on when it reads the model by position.
		 m_objCheckBoxListPanel.setListData(m_objPatternVector);
		 // Plain reference assignment, so both fields point at one Vector.
		 m_objListData = m_objPatternVector;
	
		// Key is "CandleStickPattern_SetDefault"; when the property is missing the default text
		// "false" is parsed.
		m_objColorHash = new Hashtable();
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"SetDefault",String.valueOf(false))).booleanValue();
		// Fills the colour table with one entry per pattern name, so getColorFromKey returns a
		// colour for every listed pattern.
		for(int i=0;i<m_objPatternVector.size();i++)
		{
			// Key is the toString() prefix, an underscore and the pattern name; for a pattern
			// named "Boring Candle" that is "CandleStickPattern_Boring Candle". A missing key
			// falls back to blue, converted to text and straight back to a Color.
			String strColor = TGraph.m_objProperties.getProperty(toString()+"_"+((HPatternStoreClass)m_objPatternVector.get(i)).toString(),GeneralMethods.getStringFromColor(Color.BLUE));
			 m_objColorHash.put(((HPatternStoreClass)m_objPatternVector.get(i)).toString(),GeneralMethods.getColorFromString(strColor));
		}
		// The model is read by position i, on the assumption that it has at least as many items as
		// m_objPatternVector.
		ListModel objListModel = m_objCheckBoxListPanel.m_objCheckBoxList.getCheckBoxListModel();
		for(int i=0;i<m_objPatternVector.size();i++)
		{
			CheckBoxList.CheckBoxItem objChkItem = (CheckBoxList.CheckBoxItem)objListModel.getElementAt(i);
			// Keyed by the item's unique pattern code. The default "-1" parses as false, so a
			// pattern with no stored state starts unchecked; only the text "true", in any letter
			// case, checks it.
			boolean bFlag = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+objChkItem.getUniquePatternCode(),String.valueOf("-1")));
			m_objCheckBoxListPanel.m_objCheckBoxList.setCheckBoxListItemStateAt(objChkItem.getUniquePatternCode(),bFlag);
		}
		// Starts empty, so the first computeCoordinates call evaluates every bar.
		m_objPatternDisplayInfoList = new Vector<Vector<CPatternDisplayInfo>>(); 
		
	}
	/**
	 * Overwrites or adds the colour for one pattern name; loadTemplateObject uses it to apply
	 * saved colours.
	 */
	public void setcolorHash(String pNmae, Color pobjColor)
	{
		m_objColorHash.put(pNmae, pobjColor);
	}
	
	/**
	 * Returns null for a name that is not in the table.
	 */
	public Color getColorFromKey(String pName)
	{
		return (Color)m_objColorHash.get((Object)pName);
	}

	/**
	 * Minimum used when draw scales label heights.
	 */
	public void setLTPMin(float p_nLTP) 
	{
		m_nLTPMin = p_nLTP;
	}

	/**
	 * Maximum passed with the minimum to drawCandleStickPattern.
	 */
	public void setLTPMax(float p_nLTP) 
	{
		m_nLTPMax = p_nLTP;
	}

	/**
	 * Ignores its argument; no compute flag is kept.
	 */
	public void setComputeFlag(boolean pCompute) 
	{		
	}

	public int getPeriod() 
	{
		return 0;
	}

	/**
	 * Always returns 1 after the full constructor, because nothing else writes
	 * m_nCandleStickPatternType.
	 */
	public int getType() 
	{
		return m_nCandleStickPatternType;
	}

	public void setChartTemplateType(int chartype) 
	{		
	}

	/**
	 * The fixed text serves as the prefix of every property key and as the base name that getCount
	 * strips.
	 */
	public String toString() 
	{		
		return "CandleStickPattern";
	}

	/**
	 * Paints labels for the selected patterns; the "Boring Candle" pattern is instead redrawn
	 * through ChartGenerator.
	 */
	public synchronized void draw(Graphics g,Vector p_objAllChartParametersList,int plotterWidth,int plotterHeight, int startIndex,int endIndex,int period,float pIncWidth,float p_nScaleFactor,int highlightFlag) 
	{			
		// The copy takes the font and colour changes made in drawCandleStickPattern, so the
		// caller's Graphics keeps its own; the Boring Candle branch draws on the original g.
		Graphics objGraphics = g.create();			
		// With two bars or fewer it returns before anything is drawn and before
		// m_objPlotter.start().
		if(2>=p_objAllChartParametersList.size())
			return;
		
		// Runs once per selected pattern. Each non-Boring pass calls drawCandleStickPattern, which
		// draws every non-Boring entry in the shared display list rather than only pattern k's
		// entries.
		for(int k=0;k<m_objCheckBoxListPanel.getListData().size();k++)
		{
			if(m_objCheckBoxListPanel.isSelected(k))
			{
				HPatternStoreClass objPatternStoreClass = (HPatternStoreClass)m_objCheckBoxListPanel.getListData().elementAt(k);
				// Recorded here and on the frame so that later code can see which pattern was last
				// handled.
				m_strPatternName = objPatternStoreClass.toString();
				m_objMainFrameClass.m_strPatternName = m_strPatternName;
				// Boring Candle has no text label; its colour and the display list are published
				// on the frame, and the price chart is regenerated through ChartGenerator.
				if(objPatternStoreClass.toString().equalsIgnoreCase("Boring Candle"))
				{
					Color objColor = getColorFromKey("Boring Candle");
					m_objMainFrameClass.m_objCandleStickBOPatternColor = objColor;
					m_objMainFrameClass.m_objCandeleStickBOPatternDisplayInfoList = m_objPatternDisplayInfoList;
					// Element 0 of the frame's plotter indicator vector is cast to LTPChart to
					// read its data, colours, line style and point size; any other type there
					// throws ClassCastException, which nothing in draw catches.
					Indicator cln =(Indicator)m_objMainFrameClass.m_objNewPlotterIndicatorVector.elementAt(0);
					m_objChartGenerator.generateChart(g,((LTPChart)cln).m_objDataVector,plotterWidth, plotterHeight,startIndex,endIndex,pIncWidth,p_nScaleFactor,m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0,4,cln.getYAxisData(),m_objPlotter,((LTPChart)cln).m_objUpTrendColor,((LTPChart)cln).m_objDownTrendColor,true,((LTPChart)cln).m_objLineStyle,((LTPChart)cln).m_nPointChartSize);	
				}
				else 	
				drawCandleStickPattern(objGraphics,p_objAllChartParametersList,m_objPatternDisplayInfoList,plotterWidth,plotterHeight, startIndex,endIndex,pIncWidth,p_nScaleFactor,m_nLTPMax,m_nLTPMin);
			}
		}
			 
	    // Called after the loop on every draw that gets past the size check.
	    m_objPlotter.start();

	}
		
	/**
	 * Method draw the Candle stick pattern in form of name
	*/	
	private synchronized void drawCandleStickPattern(Graphics g,Vector<float[]> p_objAllChartParametersList,Vector<Vector<CPatternDisplayInfo>> p_objDisplayInfoList,int plotterWidth,int plotterHeight,int startIndex,	
			int endIndex,float pIncWidth,float p_nScaleFactor,float p_nPLTPMax,float p_nPLTPMin)
	{
		// Returns with nothing drawn when the plotter's data scale type is 3.
		if(m_objPlotter.m_nDataScaleType==3)
			return;
		// Both the bar list and the display list need more than two entries before any label is
		// drawn.
		if(p_objAllChartParametersList.size()<=2)
			return;
		if(p_objDisplayInfoList.size()<=2)
			return;
		try
		{
			// Starts at the centre of the first bar slot; with pIncWidth 10 the labels are centred
			// at x 5, 15, 25 and so on.
			float nXPoint = pIncWidth/2;
			float nYPoint = 0f;
			float nHeight = 0f;
			// Stays at startIndex if every bar checked below holds the placeholder value.
			int nNext = startIndex;
			g.setFont(m_objCPDisplayFont);
			((Graphics2D)g).setColor(checkForBestVisibleColor(m_objCPDisplayColor));		
			// skip leading entries without data
			for(int i=startIndex;i<p_objDisplayInfoList.size();i++)
			{
				// Bars whose first value is INFOFEED_DEFAULT_Y_VALUE are skipped, and x still
				// moves one slot per skipped bar so the later labels line up with their bars.
				if(p_objAllChartParametersList.elementAt(i)[0]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE)	
				{	
					nNext = i;
					break;			
				}			
				nXPoint+=pIncWidth;		
			}
			// Stops before endIndex-1, so the last drawn bar is endIndex-2.
			for (int i = nNext; i < endIndex-1;i++)
			{
				// A null inner list, as stored by computeLastTick for very short data, only
				// advances x.
				Vector v = p_objDisplayInfoList.elementAt(i);
				if (v == null)
				{	
					nXPoint+=pIncWidth;
					continue;
				}
				nHeight = 0;
				// Reset for each bar so that several labels on the same bar stack upward from the
				// same base.
				int nShiftY = 0;
				Color objColor = null;// If two operations come on same date then we have to show with different colours
				for (int nLocalCount = 0;nLocalCount < v.size(); nLocalCount++)
				{	
					CPatternDisplayInfo objDisplayInfo = (CPatternDisplayInfo)v.elementAt(nLocalCount);
					if (objDisplayInfo == null)
						continue;
					// Boring Candle entries are drawn by ChartGenerator in draw, not as text here.
					if(objDisplayInfo.getLongName().equalsIgnoreCase("Boring Candle"))
						continue;
					// A name missing from the colour table gives null, and
					// checkForBestVisibleColor then throws; the catch below ends drawing for the
					// remaining bars.
					objColor = getColorFromKey(objDisplayInfo.getLongName());
					Color objOperationColor = checkForBestVisibleColor(objColor);
					((Graphics2D)g).setColor(objOperationColor);
					// Pixel height of the bar's slot 2 value above the scaled minimum; slot 2 is
					// the data slot that getCurrentValue maps to a tick's m_nHigh.
					// GeneralMethods.getValue and getRequiredMin adjust for the plotter's scale
					// type.
					nHeight = p_nScaleFactor*(GeneralMethods.getValue(p_objAllChartParametersList.elementAt(i)[2],m_objMainFrameClass.getBaseValue(),m_objPlotter.m_nDataScaleType,p_nPLTPMin) - GeneralMethods.getRequiredMin(p_nPLTPMin,m_objPlotter.m_nDataScaleType));
					// Centres the text on nXPoint and raises it 3 pixels above the bar value; with
					// plotterHeight 400 and nHeight 120.4 the first label sits at y 277, and with
					// a 12-pixel font the next one at 265.
					g.drawString(objDisplayInfo.getShortName(),Math.round(nXPoint) - g.getFontMetrics().stringWidth(objDisplayInfo.getShortName())/2,plotterHeight-Math.round(nHeight)-nShiftY-3);
					// Moves the next label on this bar up by one line height.
					nShiftY = nShiftY + g.getFontMetrics().getHeight();
				}		
				nXPoint+=pIncWidth;
			}
		}
		catch(Exception e)
		{
			// Any exception is printed, and the bars not yet drawn stay unlabelled.
			System.out.println(e);
			return;
		}		
	}
	@Override
	public String[] getArray(int p_nWhichArray) {		
		// Returns null for every array index.
		return null;
	}	
	/**
	 * Builds "#|1|<class name>|<panel config>|" followed by one "|colour" per pattern in
	 * m_objPatternVector order.
	 */
	@Override
	public String saveConfigurationString() 
	{
		String ColorString= "";
		for(int i=0;i<m_objPatternVector.size();i++)
		{
			// ColorString starts with "|", so the result contains "||" before the first colour;
			// StringTokenizer in loadTemplateObject skips that empty token.
			ColorString+="|"+GeneralMethods.getStringFromColor(getColorFromKey(((HPatternStoreClass)m_objPatternVector.get(i)).toString()));
		}
		return "#|"+String.valueOf(1) +"|"+this.getClass().getName()+"|"+(m_objCheckBoxListPanel.saveConfiguration())+"|"+ColorString;
	}
	/**
	 * Rebuilds the frame links, a fresh display list and the pattern list, then reads the checkbox
	 * configuration and colours from a "|"-separated template.
	 */
	@Override
	public void loadTemplateObject(String strTemplate,TGraph parent) 
	{
		m_objMainFrameClass = parent;
		// A new empty list, so the next computeCoordinates recomputes every bar.
		m_objPatternDisplayInfoList = new Vector<Vector<CPatternDisplayInfo>>();
		m_objPatternDisplayInfoList.clear(); 
		// Links the panel back to this generator, then builds it and keeps it hidden.
		m_objCheckBoxListPanel.setCandleStickPatternGenerator(this);
		m_objCheckBoxListPanel.createPanel();
		m_objCheckBoxListPanel.setVisible(false);	
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);	
		// Built locally in the same order as the constructor's list, so panel position i still
		// matches pattern i.
		Vector p_objListData = new Vector();

		// Add bullish engulfing pattern to List
		p_objListData.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_BULLISH_ENGULFING_CANDLE_PATTERN_STRING,m_objMainFrameClass));

		// Add bearish engulfing pattern to List
			 p_objListData.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_BEARISH_ENGULFING_CANDLE_PATTERN_STRING,m_objMainFrameClass));

		 // Add bullish Hammer Pattern
		 p_objListData.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_HAMMER_CANDLE_PATTERN_STRING,m_objMainFrameClass));
		 // add cross doji pattern
		 p_objListData.add(GeneralMethods.getHLPatternStoreObject("25001<HL_SEPRATOR><CANDLEOBJECTSTRING>1~0#|40007|0~0#@2~0#|40003|0~0#@3~0#|40005|0~0#@#GO#40001<HL_SEPRATOR><HCPNAME>CrossDoji<HL_SEPRATOR><HCPSNAME>C<HL_SEPRATOR><HOWMANYCANDLEPATTERN>1", m_objMainFrameClass));
		// add dragonFly doji pattern
		 p_objListData.add(GeneralMethods.getHLPatternStoreObject("25002<HL_SEPRATOR><CANDLEOBJECTSTRING>1~0#|40007|0~0#@1~0#|40007|2~0#@2~0#|40007|0~0#@3~0#|40005|0~0#@#GO#40001<HL_SEPRATOR><HCPNAME>DragonFlyDoji<HL_SEPRATOR><HCPSNAME>D<HL_SEPRATOR><HOWMANYCANDLEPATTERN>1", m_objMainFrameClass));
		// add Grave Stone Pattern
		 p_objListData.add(GeneralMethods.getHLPatternStoreObject("25003<HL_SEPRATOR><CANDLEOBJECTSTRING>1~0#|40007|0~0#@1~0#|40007|3~0#@3~0#|40007|0~0#@2~0#|40003|0~0#@#GO#40001<HL_SEPRATOR><HCPNAME>GraveStoneDoji<HL_SEPRATOR><HCPSNAME>G<HL_SEPRATOR><HOWMANYCANDLEPATTERN>1", m_objMainFrameClass));
		// Add dark cloud cover pattern
		 p_objListData.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_DARK_CLOUD_CANDLE_PATTERN_STRING,m_objMainFrameClass));
		// Add piercing line 
		 p_objListData.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_PIERCING_LINE_CANDLE_PATTERN_STRING,m_objMainFrameClass));
		 // Add Bullish Kicker Pattern
		 p_objListData.add(GeneralMethods.getHLPatternStoreObject("25009<HL_SEPRATOR><CANDLEOBJECTSTRING>1~1#|40003|0~1#@1~0#|40004|1~1#@0~0#|40003|1~0#@#GO#40001<HL_SEPRATOR><HCPNAME>BullishKicker<HL_SEPRATOR><HCPSNAME>K<HL_SEPRATOR><HOWMANYCANDLEPATTERN>2", m_objMainFrameClass));
		// Add Bearish Kicker Pattern
		 p_objListData.add(GeneralMethods.getHLPatternStoreObject("25010<HL_SEPRATOR><CANDLEOBJECTSTRING>1~1#|40005|0~1#@1~0#|40006|1~1#@0~0#|40006|1~0#@#GO#40001<HL_SEPRATOR><HCPNAME>BearishKicker<HL_SEPRATOR><HCPSNAME>K<HL_SEPRATOR><HOWMANYCANDLEPATTERN>2", m_objMainFrameClass));
	    // Add bullish Harami candle pattern
		 p_objListData.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_BULLISH_HARAMI_CANDLE_PATTERN_STRING,m_objMainFrameClass));
		// Add bearish Harami candle pattern
		 p_objListData.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_BEARISH_HARAMI_CANDLE_PATTERN_STRING,m_objMainFrameClass));
		// Add bullish Inverted Hammer candle pattern
		 p_objListData.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_INVERTED_HAMMER_CANDLE_PATTERN_STRING,m_objMainFrameClass));
		// Add bearish Shooting Star candle pattern
		 p_objListData.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_SHOOTING_STAR_PATTERN_STRING,m_objMainFrameClass));
	    // Add bearish ThreeBlackCrow candle pattern
		 p_objListData.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_THREE_BLACK_CROW_PATTERN_STRING,m_objMainFrameClass));
		 // Add Three White Soldiers candle pattern
		 p_objListData.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_THREE_WHITE_SOLDIERS_PATTERN_STRING,m_objMainFrameClass));
		 // add morning Star/Doji pattern	      
		 p_objListData.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_MORNING_STAR_DOJI_PATTERN_STRING,m_objMainFrameClass));	
		 // add eveining Star/Doji pattern	      
		 p_objListData.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_EVENING_STAR_DOJI_PATTERN_STRING,m_objMainFrameClass));	
		 // Add Gap Up Pattern
		 p_objListData.add(GeneralMethods.getHLPatternStoreObject("25019<HL_SEPRATOR><CANDLEOBJECTSTRING>3~0#|40003|2~1#@#GO#40001<HL_SEPRATOR><HCPNAME>GapUp<HL_SEPRATOR><HCPSNAME>GU<HL_SEPRATOR><HOWMANYCANDLEPATTERN>2", m_objMainFrameClass));
		// Add Gap Down Pattern
		 p_objListData.add(GeneralMethods.getHLPatternStoreObject("25020<HL_SEPRATOR><CANDLEOBJECTSTRING>2~0#|40005|3~1#@#GO#40001<HL_SEPRATOR><HCPNAME>GapDown<HL_SEPRATOR><HCPSNAME>GD<HL_SEPRATOR><HOWMANYCANDLEPATTERN>2", m_objMainFrameClass));
		// Add Bearish Pattern
		 p_objListData.add(GeneralMethods.getHLPatternStoreObject("25021<HL_SEPRATOR><CANDLEOBJECTSTRING>2~0|40003|2~1#@0~0|40005|0~1#@3~1|40003|0#@2~1|40003|0#@1~1|40003|0#@#GO#40001<HL_SEPRATOR><HCPNAME>Bearish<HL_SEPRATOR><HCPSNAME>BR<HL_SEPRATOR><HOWMANYCANDLEPATTERN>2", m_objMainFrameClass));
		// Add Bullish Pattern
		 p_objListData.add(GeneralMethods.getHLPatternStoreObject("25022<HL_SEPRATOR><CANDLEOBJECTSTRING>3~0|40005|3~1#@0~0|40003|0~1#@3~1|40003|0#@2~1|40003|0#@1~1|40003|0#@#GO#40001<HL_SEPRATOR><HCPNAME>Bullish<HL_SEPRATOR><HCPSNAME>BL<HL_SEPRATOR><HOWMANYCANDLEPATTERN>2", m_objMainFrameClass));
		// Add Strong Bearish/Down Pattern
		p_objListData.add(GeneralMethods.getHLPatternStoreObject("25023<HL_SEPRATOR><CANDLEOBJECTSTRING>2~0|40003|2~1#@0~0|40005|3~1#@3~1|40003|0#@2~1|40003|0#@1~1|40003|0#@#GO#40001<HL_SEPRATOR><HCPNAME>StrongBearish<HL_SEPRATOR><HCPSNAME>SBR<HL_SEPRATOR><HOWMANYCANDLEPATTERN>2", m_objMainFrameClass));
		// Add Strong Bullish/Up Pattern
		p_objListData.add(GeneralMethods.getHLPatternStoreObject("25024<HL_SEPRATOR><CANDLEOBJECTSTRING>3~0|40005|3~1#@0~0|40003|2~1#@3~1|40003|0#@2~1|40003|0#@1~1|40003|0#@#GO#40001<HL_SEPRATOR><HCPNAME>StrongBullish<HL_SEPRATOR><HCPSNAME>SBL<HL_SEPRATOR><HOWMANYCANDLEPATTERN>2", m_objMainFrameClass));
		// Add Boring Candle Pattern
		p_objListData.add(GeneralMethods.getHLPatternStoreObject("25025<HL_SEPRATOR><CANDLEOBJECTSTRING>1~0|40011|0~0|#@2~0|40011|3~0#@#GO#40001<HL_SEPRATOR><HCPNAME>Boring Candle<HL_SEPRATOR><HCPSNAME><HL_SEPRATOR><HOWMANYCANDLEPATTERN>1", m_objMainFrameClass));
		// Add Hanging man Pattern
		p_objListData.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_HANGINGMAN_CANDLE_PATTERN_STRING,m_objMainFrameClass));
		//Add Bullish cross harami pattern
		p_objListData.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_BULLISH_CROSS_HARAMI_CANDLE_PATTERN_STRING,m_objMainFrameClass));
		//Add Bearish cross harami pattern
		p_objListData.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_BEARISH_CROSS_HARAMI_CANDLE_PATTERN_STRING,m_objMainFrameClass));
		// Add Long Legged Doji pattern
		p_objListData.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_LONG_LEGGED_DOJI_CANDLE_PATTERN_STRING,m_objMainFrameClass));
		// Add Bearish Island pattern
		p_objListData.add(GeneralMethods.getHLPatternStoreObject(ChartConstants.HIGHER_LEVEL_BEARISH_ISLAND_CANDLE_PATTERN_STRING,m_objMainFrameClass));
		// Add Bullish Island pattern
		p_objListData.add(GeneralMethods.getHLPatternStoreObject("25031<HL_SEPRATOR><CANDLEOBJECTSTRING>1~1#|40005|0~2#@1~0#|40005|0~1#@0~0#|40008|0~2<HL_SEPRATOR><HCPNAME>BullishIsland<HL_SEPRATOR><HCPSNAME>BRI<HL_SEPRATOR><HOWMANYCANDLEPATTERN>3", m_objMainFrameClass));
		
		// The panel and m_objListData get this new list, while m_objPatternVector keeps the list
		// from the constructor.
		m_objCheckBoxListPanel.setListData(p_objListData);
		m_objListData = p_objListData;
		
		// The template must begin with an integer field, then the class name, then the panel
		// configuration as a single token, so that configuration cannot contain "|".
		StringTokenizer strTemplateTokenizer = new StringTokenizer(strTemplate,"|");
		// A non-numeric first token throws NumberFormatException out of this method.
		Integer.parseInt(strTemplateTokenizer.nextToken());
		strTemplateTokenizer.nextToken();// className
		String strToken = strTemplateTokenizer.nextToken();		
		m_objCheckBoxListPanel.loadTemplateObject(strToken);		
		// Every token after the panel configuration is taken as a colour; colour i goes to pattern
		// i of m_objPatternVector. Fewer colours leave the remaining patterns unchanged, and more
		// colours than patterns make get(i) throw.
		int nTokens = strTemplateTokenizer.countTokens();
		if(strTemplateTokenizer.hasMoreTokens())
		{
			for(int i=0;i<nTokens;i++)
			{
				String strColor = String.valueOf(strTemplateTokenizer.nextToken());					
				setcolorHash(((HPatternStoreClass)m_objPatternVector.get(i)).toString(),GeneralMethods.getColorFromString(strColor));
			}
		}
	}
	
	/**
	 * Must run before draw and the other plotter-using methods, since m_objPlotter stays null
	 * until then.
	 */
	@Override
	public void setGeneralConfigPanel(Plotter p_objPlotter){
		m_objPlotter = p_objPlotter;	
	}

	/**
	 * Only the width is kept, and the style array is ignored; the plotter is restarted so the
	 * change shows.
	 */
	@Override
	public void setWidthAndStyle(float p_nWidth, float[] p_nStyle) {
		m_nLineWidth = p_nWidth;
		m_objPlotter.start();		
	}

	@Override
	public float getWidth() {		
		return m_nLineWidth;
	}

	/**
	 * Returns null, so no dash pattern applies.
	 */
	@Override
	public float[] getDashPattern() {	
		return null;
	}

	@Override
	public void setPeriod(float[] aPeriod, int indpos) {
			
		
	}

	@Override
	public void setColor(Color[] aColor, int indpos) {	
		
	}

	@Override
	public void setMethodType(int p_nMethod, int indpos) {	
		
	}

	/**
	 * Returns the same name that getIndicatorName returns.
	 */
	@Override
	public String getIndicatorClassName() {
		
		return m_strIndicatorName;
	}

	@Override
	public void setIndicatorName(String pIndicatorName) {
		m_strIndicatorName=pIndicatorName;
		
	}

	/**
	 * Index 100 saves every pattern's colour and checked state plus the SetDefault flag; any other
	 * index resets every pattern colour to blue and ignores pFlag.
	 */
	@Override
	public void setCheckFlag(boolean pFlag, int index) {	
		
		if(index==100)// 100 for setDefault
		{
		m_bDefaultValues = pFlag;	
		// Each array has one slot per pattern plus a final slot for "SetDefault".
		String objArray[] = new String[m_objPatternVector.size()+1];
		Object objArray1[] = new Object[m_objPatternVector.size()+1];
		String objArray2[] = new String[m_objPatternVector.size()+1];
		Object objArray3[] = new Object[m_objPatternVector.size()+1];
		 
		// Pairs of names with colour strings and pattern codes with checked flags, with checkbox
		// model position i taken as pattern i.
		for(int i=0;i<m_objPatternVector.size();i++)
		{
			objArray[i] = ((HPatternStoreClass)m_objPatternVector.get(i)).toString();
			objArray1[i]=GeneralMethods.getStringFromColor(getColorFromKey(((HPatternStoreClass)m_objPatternVector.get(i)).toString()));
			CheckBoxList.CheckBoxItem objItem = (CheckBoxList.CheckBoxItem)m_objCheckBoxListPanel.m_objCheckBoxList.getCheckBoxListModel().getElementAt(i);
			objArray2[i] = String.valueOf(objItem.getUniquePatternCode());
			objArray3[i]=objItem.isChecked();
		}
		
		objArray[m_objPatternVector.size()] = "SetDefault";
		objArray1[m_objPatternVector.size()] = m_bDefaultValues;
		objArray2[m_objPatternVector.size()] = "SetDefault";
		objArray3[m_objPatternVector.size()] = m_bDefaultValues;
		
	   // Both key/value sets are written under the "CandleStickPattern" prefix that the
	   // constructor reads back.
	   GeneralMethods.writeAndremovProperties(m_objMainFrameClass,objArray,objArray1,toString());
	   GeneralMethods.writeAndremovProperties(m_objMainFrameClass,objArray2,objArray3,toString());
		}
		else
		{
			// Replaces every colour in the table with blue, without writing the properties.
			for(int i=0;i<m_objPatternVector.size();i++)
			{
				m_objColorHash.put(((HPatternStoreClass)m_objPatternVector.get(i)).toString(), Color.BLUE);

			}	
		}
		
	}
	@Override
	public boolean getCheckFlag(int index) {
		// Always false, whatever the index.
		return false;
	}

	@Override
	public String getComponentsList() {
		
		return "";
	}

	/**
	 * Detaches this indicator from its plotter, empties the frame's display table, then recomputes
	 * the plotter range and repaints.
	 */
	@Override
	public void deleteIndicator() {

		int chartNo = m_objMainFrameClass.m_objNewPlotterVector.indexOf(m_objPlotter);
		int index = m_objPlotter.m_objIndicatorConfigListVector.indexOf(this);
		// Set before this indicator is removed from the plotter's list.
		m_objPlotter.setCheckRepaint(1);
		m_objMainFrameClass.m_objDisplayTable.removeAllRows();
		m_objPlotter.m_objIndicatorConfigListVector.remove(this);
		m_objMainFrameClass.tableDispose();
		// Recomputed after removal, so this indicator's values no longer count toward the plotter
		// range.
		m_objPlotter.setNewPlotterMinMax();		
		m_objPlotter.repaint();
	
		
	}

	@Override
	public Color[] getIndicatorsColor() {	
		return null;
	}
	
	public void createCandleStickPatternLastTick()
	{		
	}
	
	/**
	 * Evaluates the selected patterns at the bar just before the newest tick and stores the
	 * matches at that bar's position.
	 */
	public void computeLastTick(Vector<Tick> p_objData)
	{
		// Nothing is computed with no frame or on a tick chart.
		if(m_objMainFrameClass==null || m_objMainFrameClass.m_objChartTypes.m_nChartType==ChartConstants.TICK_CHART)
			return;
		try
		{
			if(p_objData.size()<=1)
			{
				// With one tick or none, a null placeholder is appended, which
				// drawCandleStickPattern skips.
				m_objPatternDisplayInfoList.add(null);
				return;
			}
			
			// Stops when the display list already has as many entries as there are ticks.
			if((p_objData.size()-m_objPatternDisplayInfoList.size())<1)
				return;	
			// With 10 ticks this evaluates the tick at index 8.
			int nIndex = p_objData.size()-2;
			Vector<CPatternDisplayInfo> objInfoList = new Vector<CPatternDisplayInfo>(); 
			for(int k=0;k<m_objCheckBoxListPanel.getListData().size();k++)
			{
				if(m_objCheckBoxListPanel.isSelected(k))
				{
					HPatternStoreClass objPatternStoreClass = (HPatternStoreClass)m_objCheckBoxListPanel.getListData().elementAt(k);
					// Set before evaluation so that evaluteTickPatternStoreObject sees which
					// pattern it is evaluating.
					m_strPatternName= objPatternStoreClass.toString();
					 if(objPatternStoreClass!=null)
					 {
						 // A pattern spanning n candles looks back n-1 bars, so a 3-candle pattern
						 // is only tried from index 2 on.
						 if(nIndex >= (objPatternStoreClass.getHowManyCandlePattern()-1))
						 {
							 // The store list is postfix: each condition pushes its boolean, each
							 // AND or OR token pops two and pushes the result, and any other token
							 // is parsed as a boolean literal.
							 Stack objStack = new Stack();
							 CCandleCondition objCandleCondition=null;
							 for(int i=0;i<objPatternStoreClass.getPatternStoreList().size();i++)
						    {
								Object objCandleStoreObject = objPatternStoreClass.getPatternStoreList().elementAt(i);	
								if(objCandleStoreObject instanceof CCandleCondition)
								{
									objCandleCondition = (CCandleCondition)objCandleStoreObject;
									if(objCandleCondition!=null)
										objStack.push(evaluteTickPatternStoreObject(objCandleCondition,nIndex,p_objData));			
									else
										continue;
								}
								else if(objCandleStoreObject.toString().equalsIgnoreCase(String.valueOf(ChartConstants.INFOFEED_AND_OPERATOR)))
								{
										// An AND or OR token with fewer than two values on the
										// stack throws, and the catch below ends this call.
										boolean nValue2 = ((Boolean)objStack.pop()).booleanValue();
										boolean nValue1 = ((Boolean)objStack.pop()).booleanValue();
										
										boolean nResultant = nValue2&&nValue1;
										objStack.push(nResultant);
								}
								else if(objCandleStoreObject.toString().equalsIgnoreCase(String.valueOf(ChartConstants.INFOFEED_OR_OPERATOR)))
								{
										boolean nValue2 = ((Boolean)objStack.pop()).booleanValue();
										boolean nValue1 = ((Boolean)objStack.pop()).booleanValue();
										
										boolean nResultant = nValue2||nValue1;
										objStack.push(nResultant);
								}																				
								else
										objStack.push(Boolean.valueOf(objCandleStoreObject.toString()));
								}
								 if(objStack!=null)
								 {
									 if(objStack.size()>0)
									 {
										 // The value left on top of the stack decides whether the
										 // pattern matched at nIndex.
										 if(((Boolean)objStack.pop()).booleanValue())
										 {
											 objInfoList.add(new CPatternDisplayInfo(objPatternStoreClass.getPatternShortName(),objPatternStoreClass.toString(),objPatternStoreClass.getHowManyCandlePattern(),nIndex));
										 }
										 else
										 {
											 // A non-match still takes a slot in the bar's list.
											 objInfoList.add(null);
										 }
									 }
								 }
						 } 
					 }
				}
				continue;
			}
			// Vector.add at an index equal to the size appends; with list size 8 and nIndex 8 the
			// entry lands at 8, while a larger nIndex leaves the bar unrecorded.
			if(m_objPatternDisplayInfoList.size()>=nIndex)
			{
				m_objPatternDisplayInfoList.add(nIndex, objInfoList);
			}
		}
		catch(Exception e)
		{
			// A failure is printed, and the bar keeps no entry.
			e.printStackTrace();
		}
	}
	
	@Override
	public void setStudiesUsed(Plotter studyUsedPlotter,GeneralConfigFrameInterface ind) 
	{		
	}

	/**
	 * Returns the live display list itself, so callers see later appends and clears.
	 */
	@Override
	public Vector getIndicatorVector() 	
	{
		return m_objPatternDisplayInfoList;
	}

	/**
	 * Fills the display list with one inner list per bar, but only while the list is empty.
	 */
	@Override
	public void computeCoordinates(Graphics g,Vector p_objAllChartParametersList,int plotterWidth,int plotterHeight, int startIndex,int endIndex,int period,float pIncWidth,float p_nScaleFactor,int type,Vector<Tick> pTickData)
	{
		// Requires frame data and chart types, and skips tick charts, which computeLastTick also
		// refuses.
		if(m_objMainFrameClass.m_objData!=null && m_objMainFrameClass.m_objData.size()>0)
		{
			if(m_objMainFrameClass.m_objChartTypes==null)
				return;
			
			if(m_objMainFrameClass.m_objChartTypes.m_nChartType==ChartConstants.TICK_CHART)
				return;
		}
		else
			return;
			
			
			// Once filled, later calls leave the results as they are until clearAllVector or
			// reComputeAndDrawPatterns empties the list.
			if(m_objPatternDisplayInfoList==null || m_objPatternDisplayInfoList.isEmpty())
			{
				// Outer position i equals bar i of p_objAllChartParametersList, which
				// drawCandleStickPattern relies on when it reads both lists with the same index.
				for(int i=0;i<p_objAllChartParametersList.size();i++)
				{
					Vector<CPatternDisplayInfo> objInfoList = new Vector<CPatternDisplayInfo>(); 
					for(int k=0;k<m_objCheckBoxListPanel.getListData().size();k++)
					{
						if(m_objCheckBoxListPanel.isSelected(k))
						{
							HPatternStoreClass objPatternStoreClass = (HPatternStoreClass)m_objCheckBoxListPanel.getListData().elementAt(k);
							// Set before evaluation so evalutePatternStoreObject can take the
							// Boring Candle path.
							m_strPatternName= objPatternStoreClass.toString();
							if(objPatternStoreClass!=null)
							{
								// Skips bars with too few earlier bars for the pattern's lookback;
								// for a 2-candle pattern, bar 0 gets no entry.
								if(i >= (objPatternStoreClass.getHowManyCandlePattern()-1))
								{
									 Stack objStack = new Stack();
									 CCandleCondition objCandleCondition=null;
									 // The same postfix stack evaluation as in computeLastTick,
									 // applied to the float-array bar data.
									 for(int j=0;j<objPatternStoreClass.getPatternStoreList().size();j++)
								     {
								    	Object objCandleStoreObject = objPatternStoreClass.getPatternStoreList().elementAt(j);	
										if(objCandleStoreObject instanceof CCandleCondition)
										{
											objCandleCondition = (CCandleCondition)objCandleStoreObject;
											if(objCandleCondition!=null)
												objStack.push(evalutePatternStoreObject(objCandleCondition,i,p_objAllChartParametersList));			
											else
												continue;
										}
										else if(objCandleStoreObject.toString().equalsIgnoreCase(String.valueOf(ChartConstants.INFOFEED_AND_OPERATOR)))
										{
												boolean nValue2 = ((Boolean)objStack.pop()).booleanValue();
												boolean nValue1 = ((Boolean)objStack.pop()).booleanValue();
												
												boolean nResultant = nValue2&&nValue1;
												objStack.push(nResultant);
										}
										else if(objCandleStoreObject.toString().equalsIgnoreCase(String.valueOf(ChartConstants.INFOFEED_OR_OPERATOR)))
										{
												boolean nValue2 = ((Boolean)objStack.pop()).booleanValue();
												boolean nValue1 = ((Boolean)objStack.pop()).booleanValue();
												
												boolean nResultant = nValue2||nValue1;
												objStack.push(nResultant);
										}																				
										else
												objStack.push(Boolean.valueOf(objCandleStoreObject.toString()));
										}
										 if(objStack!=null)
										 {
											 if(objStack.size()>0)
											 {
												 // The top of the stack is the pattern's result at
												 // bar i.
												 if(((Boolean)objStack.pop()).booleanValue())
												 {
													 objInfoList.add(new CPatternDisplayInfo(objPatternStoreClass.getPatternShortName(),objPatternStoreClass.toString(),objPatternStoreClass.getHowManyCandlePattern(),i));
												 }
												 else
												 {
													 objInfoList.add(null);
												 }
											 }
										 }
									} 
								
							}
						}
						continue;
					}
					// Appended even when empty, which keeps the outer list aligned with the bar
					// indices.
					m_objPatternDisplayInfoList.add(objInfoList);
				}
			}
		}
	
	
	
	/**
	 * Method to evaluate a pattern
	*/
	private boolean evalutePatternStoreObject(CCandleCondition pAndOrCriteria,int nIndex,Vector<float[]> p_objAllChartParametersList)
	{
		Vector objCriteriaList = pAndOrCriteria.getCandleCriteriaList();
		int nGlobalOperator = pAndOrCriteria.getGlobalOperator();
		boolean nCurrentConditionResult=false;
		for(int i=0;i<objCriteriaList.size();i++)
		{
		   CCandleCriteria objCriteria = (CCandleCriteria)objCriteriaList.elementAt(i);
		   Expression expr1 = objCriteria.gettExpression1();
		   Expression expr2 = objCriteria.gettExpression2();
		   // For Boring Candle the criteria are taken in pairs: the first supplies expr1 and
		   // expr2, and the second supplies os1, os2 and the operator for the seven-argument
		   // check.
		   if(m_strPatternName.equalsIgnoreCase("Boring Candle"))
		   {
			   Expression os1=null;
			   Expression os2=null; 
			   // Consumes the paired criterion, so the loop moves two criteria per step on this
			   // path.
			   i++;
			   CCandleCriteria CandleCriteria2 = (CCandleCriteria)objCriteriaList.elementAt(i);
			   os1 = CandleCriteria2.gettExpression1();	
				os2 = CandleCriteria2.gettExpression2();
			   nCurrentConditionResult = evaluteCandleCriteria(expr1,expr2,CandleCriteria2.getOperator(),p_objAllChartParametersList,nIndex,os1,os2);
			   
		   }
		   else
		   nCurrentConditionResult = evaluteCandleCriteria(expr1,expr2,objCriteria.getOperator(),p_objAllChartParametersList,nIndex);
		   if(nGlobalOperator==ChartConstants.INFOFEED_AND_OPERATOR)
		   {
			   if(!nCurrentConditionResult)
				   break;
		   }
		   else
		   {
			   if(nCurrentConditionResult)
				   break;
		   }
		}
		
		return nCurrentConditionResult;
		
	}
	/**
	 * Method to evaluate a tick pattern
	*/
	private boolean evaluteTickPatternStoreObject(CCandleCondition pAndOrCriteria,int nIndex,Vector<Tick> p_objAllChartParametersList)
	{
		Vector objCriteriaList = pAndOrCriteria.getCandleCriteriaList();
		int nGlobalOperator = pAndOrCriteria.getGlobalOperator();
		boolean nCurrentConditionResult=false;
		for(int i=0;i<objCriteriaList.size();i++)
		{
		   CCandleCriteria objCriteria = (CCandleCriteria)objCriteriaList.elementAt(i);
		   Expression expr1 = objCriteria.gettExpression1();
		   Expression expr2 = objCriteria.gettExpression2();
		   if(m_strPatternName.equalsIgnoreCase("Boring Candle"))
		   {
			   Expression os1=null;
			   Expression os2=null; 
			   i++;
			   // When no second criterion exists, the first criterion's own expressions and
			   // operator fill the paired role.
			   if(i<objCriteriaList.size())
			  objCriteria = (CCandleCriteria)objCriteriaList.elementAt(i);
			   
			   os1 = objCriteria.gettExpression1();	
				os2 = objCriteria.gettExpression2();				
			   nCurrentConditionResult = evaluteTickCandleCriteria(expr1,expr2,objCriteria.getOperator(),p_objAllChartParametersList,nIndex,os1,os2);
			   
		   }
		   else
		   nCurrentConditionResult = evaluteTickCandleCriteria(expr1,expr2,objCriteria.getOperator(),p_objAllChartParametersList,nIndex);
		   if(nGlobalOperator==ChartConstants.INFOFEED_AND_OPERATOR)
		   {
			   if(!nCurrentConditionResult)
				   break;
		   }
		   else
		   {
			   if(nCurrentConditionResult)
				   break;
		   }
		}
		return nCurrentConditionResult;
	}
	
 /**
  * Method to evaluate a Candle Criteria
  */
	private boolean evaluteCandleCriteria(Expression expr1,Expression expr2,String nOperator,Vector<float[]> p_objAllChartParametersList,int nIndex)
	{	
		return GeneralMethods.calculateCriteria(evaluteExpression(expr1,p_objAllChartParametersList,nIndex),nOperator,evaluteExpression(expr2,p_objAllChartParametersList,nIndex),0f);
	}
	
 /**
  * Method to evaluate a Candle Criteria
  */
	private boolean evaluteCandleCriteria(Expression expr1,Expression expr2,String nOperator,Vector<float[]> p_objAllChartParametersList,int nIndex,Expression os1,Expression os2)
	{	
		return GeneralMethods.calculateCriteria(evaluteExpression(expr1,p_objAllChartParametersList,nIndex),nOperator,evaluteExpression(expr2,p_objAllChartParametersList,nIndex),0f,evaluteExpression(os1,p_objAllChartParametersList,nIndex),evaluteExpression(os2,p_objAllChartParametersList,nIndex));
	}
	
	/**
	  * Method to evaluate a Tick Candle Criteria
	  */
	private boolean evaluteTickCandleCriteria(Expression expr1,Expression expr2,String nOperator,Vector<Tick> p_objAllChartParametersList,int nIndex,Expression os1,Expression os2)
	{	
		return GeneralMethods.calculateCriteria(evaluteTickExpression(expr1,p_objAllChartParametersList,nIndex),nOperator,evaluteTickExpression(expr2,p_objAllChartParametersList,nIndex),0f,evaluteTickExpression(os1,p_objAllChartParametersList,nIndex),evaluteTickExpression(os2,p_objAllChartParametersList,nIndex));
	}
	
	/**
	  * Method to evaluate a Tick Candle Criteria
	  */
	private boolean evaluteTickCandleCriteria(Expression expr1,Expression expr2,String nOperator,Vector<Tick> p_objAllChartParametersList,int nIndex)
	{	
		return GeneralMethods.calculateCriteria(evaluteTickExpression(expr1,p_objAllChartParametersList,nIndex),nOperator,evaluteTickExpression(expr2,p_objAllChartParametersList,nIndex),0f);
	}
	
 /**
  * Method to evaluate a Expression
  */
	private float evaluteExpression(Expression expr1,Vector<float[]> p_objAllChartParametersList,int nIndex)
	{
		Vector op = expr1.getExpressionStoreList();
		Stack objExpressionStack =new Stack();
		float nValue = 0f;
		for (int nOpCount=0;nOpCount < op.size(); nOpCount++)
		{
			Object objExpressionOper = op.elementAt(nOpCount);
			if (objExpressionOper instanceof CCandleDataStore)
			{
				short nCandleDataConstant = ((CCandleDataStore)objExpressionOper).getCandleDataConstant();
				// Reads slot getCandleDataConstant of the bar getCandleDataIndex positions back;
				// with index 1 and constant 2 at bar 10 it reads element [2] of bar 9. A lookback
				// past bar 0 throws.
				nValue = p_objAllChartParametersList.elementAt(nIndex- ((CCandleDataStore)objExpressionOper).getCandleDataIndex())[nCandleDataConstant];			
				objExpressionStack.push(nValue);
			}
			else if (objExpressionOper.toString().equalsIgnoreCase(String.valueOf(101))
				   || objExpressionOper.toString().equalsIgnoreCase(String.valueOf(102))
				   || objExpressionOper.toString().equalsIgnoreCase(String.valueOf(103))
				   || objExpressionOper.toString().equalsIgnoreCase(String.valueOf(104))
				   || objExpressionOper.toString().equalsIgnoreCase(String.valueOf(105))
				   || objExpressionOper.toString().equalsIgnoreCase(String.valueOf(106)))
			{
				// Tokens 101 to 106 are binary operators; with fewer than two values stacked, the
				// token is skipped.
				if (objExpressionStack.size() >= 2)
				{
					float nValue1 = Float.valueOf(((Float)objExpressionStack.pop()).floatValue());
					float nValue2 = Float.valueOf(((Float)objExpressionStack.pop()).floatValue());
					// The first value popped, which is the later operand, is passed first to
					// calculateExpression.
					float nResultant = GeneralMethods.calculateExpression(nValue1,Integer.valueOf(objExpressionOper.toString()),nValue2);
					objExpressionStack.push(nResultant);
				}
			}
			else
			{
				// Any other token must be a numeric literal, or Float.valueOf throws
				// NumberFormatException.
				objExpressionStack.push(Float.valueOf(objExpressionOper.toString()));
			}				
		}			
		// An expression that leaves nothing on the stack throws EmptyStackException.
		return ((Float)objExpressionStack.pop()).floatValue();	
	}
	
 /**
  * Method to evaluate a Expression
  */
	private float evaluteTickExpression(Expression expr1,Vector<Tick> p_objAllChartParametersList,int nIndex)
	{
		Vector op = expr1.getExpressionStoreList();
		Stack objExpressionStack =new Stack();
		float nValue = 0f;
		for (int nOpCount=0;nOpCount < op.size(); nOpCount++)
		{
			Object objExpressionOper = op.elementAt(nOpCount);
			if (objExpressionOper instanceof CCandleDataStore)
			{
				nValue = getCurrentValue(((CCandleDataStore)objExpressionOper).getCandleDataConstant(),nIndex- ((CCandleDataStore)objExpressionOper).getCandleDataIndex(),p_objAllChartParametersList);			
				objExpressionStack.push(nValue);
			}
			else if (objExpressionOper.toString().equalsIgnoreCase(String.valueOf(101))
				   || objExpressionOper.toString().equalsIgnoreCase(String.valueOf(102))
				   || objExpressionOper.toString().equalsIgnoreCase(String.valueOf(103))
				   || objExpressionOper.toString().equalsIgnoreCase(String.valueOf(104))
				   || objExpressionOper.toString().equalsIgnoreCase(String.valueOf(105))
				   || objExpressionOper.toString().equalsIgnoreCase(String.valueOf(106)))
			{
				if (objExpressionStack.size() >= 2)
				{
					float nValue1 = Float.valueOf(((Float)objExpressionStack.pop()).floatValue());
					float nValue2 = Float.valueOf(((Float)objExpressionStack.pop()).floatValue());
					float nResultant = GeneralMethods.calculateExpression(nValue1,Integer.valueOf(objExpressionOper.toString()),nValue2);
					objExpressionStack.push(nResultant);
				}
			}
			else
			{
				objExpressionStack.push(Float.valueOf(objExpressionOper.toString()));
			}				
		}			
		return ((Float)objExpressionStack.pop()).floatValue();	
	}
	
	/**
	 * Method to return current value from candle data constants
	*/
	private float getCurrentValue(int p_nCandleDataConstant,int nIndex,Vector<Tick> objTickVector)
	{	
			switch(p_nCandleDataConstant)
			{		
			case 0 :
				return objTickVector.elementAt(nIndex).m_nLTP;	
			case 1 :
				return objTickVector.elementAt(nIndex).m_nOpen;	
			case 2 :
				return objTickVector.elementAt(nIndex).m_nHigh;	
			case 3 :
				return objTickVector.elementAt(nIndex).m_nLow;
			}
		
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}	

	/**
	 * Stores the range exactly as given; getIndicatorMin and getIndicatorMax return these values.
	 */
	@Override
	public void setIndicatorMaxMinValue(float p_nMin,float p_nMax) 
	{
		m_nCandleStickPatternMin = p_nMin;
		m_nCandleStickPatternMax = p_nMax;				
	}

	@Override
	public float getIndicatorMax() {		
		return m_nCandleStickPatternMax;
	}
	
	/**
	 * Method to return best visible Color
	*/
	private Color checkForBestVisibleColor(Color objColor)
	{
		Color objOperationColor = objColor;
		if(objColor.equals(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor))
			objOperationColor = m_objMainFrameClass.m_objChartSetting.m_objContrastColor;	
		return objOperationColor;
		
	}

	@Override
	public float getIndicatorMin() {
		
		return m_nCandleStickPatternMin;
	}

	@Override
	public String[] getOperandNamesList() 	
	{
		return new String[]{};
	}
	/**
	 * Returns "longName(candleCount)" for each match at bar nCurrentIndex+nPosition; a name N with
	 * count 2 gives "N(2)". A negative index or a position at or beyond the list's last entry
	 * gives an empty Vector.
	 */
	protected Vector<String> getOperandNamesList(int nCurrentIndex,int nPosition,int nPeriod) 
	{
		Vector<String> objOperandNameVector = new Vector<String>();
		if(nCurrentIndex<0 || nCurrentIndex+nPosition>=(m_objPatternDisplayInfoList.size()-1) ) 
		{	
			objOperandNameVector.clear();
		}
		else{
			Vector<CPatternDisplayInfo> objInfoList = m_objPatternDisplayInfoList.elementAt(nCurrentIndex+nPosition);	
			if(objInfoList!=null)
			{
				for(int i=0;i<objInfoList.size();i++)
				{
					CPatternDisplayInfo objInfo = (CPatternDisplayInfo)objInfoList.elementAt(i);
					if(objInfo != null)
					{
						// Blank long names are left out.
						if(objInfo.getLongName().trim().length()>0)
						objOperandNameVector.add(objInfo.getLongName()+"("+objInfo.getHowManyCandle()+")");
					}
				}
			}
		}
		return objOperandNameVector;
	}

	/**
	 * Always reports data indexes 0 to 4.
	 */
	@Override
	public int[] getOperandDataIndexsList() {
		return new int[]{0,1,2,3,4};
	}

	@Override
	public float getValue(int nCurrentIndex, int nDataIndex) {
		// Always returns the placeholder value, whatever the index.
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	/**
	 * A name equal to "CandleStickPattern", in any letter case, counts as 0; otherwise the text
	 * after those 18 characters is parsed, so "CandleStickPattern2" gives 2. A non-numeric suffix
	 * or a shorter name throws.
	 */
	@Override
	public int getCount() {
		
		int sttArray = 0;
		if(toString().equalsIgnoreCase(m_strIndicatorName))
			return sttArray;
		return Integer.valueOf(m_strIndicatorName.substring(toString().length(),m_strIndicatorName.length()));
	}

	@Override
	public String getIndicatorName() {
	
		return m_strIndicatorName;
	}

	/**
	 * Returns slot nDataIndex of the stored array at nCurrentIndex+nStartIndex, or the placeholder
	 * value when that position is negative or past the end.
	 */
	@Override
	public float getValue(int nCurrentIndex, int nDataIndex, int nStartIndex,int nVisibleCount) 
	{
		if(nCurrentIndex<0 ||  (nCurrentIndex + nStartIndex) >(m_objCandleStickPatternVector.size()-1)) 
		{
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;	
		}
		else
		{	
			float fValue[] = (float[])m_objCandleStickPatternVector.elementAt(nCurrentIndex+nStartIndex);				
			return fValue[nDataIndex];
		}
	}

	@Override
	public void createSupportIndicators(GeneralizeConfigFrame objGenFrame) {
		
		
	}

	/**
	 * This generator is its own main indicator.
	 */
	@Override
	public GeneralConfigFrameInterface getMainIndicator() 
	{
		return this;
	}

	/**
	 * An empty display list makes the next computeCoordinates re-evaluate every bar.
	 */
	@Override
	public void clearAllVector() 
	{
		m_objPatternDisplayInfoList.clear();
	}	
	/**
	 * Clears the matches, resets the plotter's range for this indicator, then restarts the plotter
	 * so the patterns are recomputed and drawn again.
	 */
	protected void reComputeAndDrawPatterns() 
	{
			m_objPatternDisplayInfoList.clear();	
			m_objPlotter.setIndicatorMaxMin(this);
			m_objPlotter.start();
	}

	@Override
	public int getChartType()
	{
		
		return 0;
	}
	@Override
	public int getChartTemplateType() {
		
		return 0;
	}
	@Override
	public int getYAxisData() {
	
		return 0;
	}
	/**
	 * The Tick-data overload returns null; the pattern matches for ticks are stored through
	 * computeLastTick instead.
	 */
	@Override
	public Vector computeCoordinates(Vector<Tick> pData,int plotterWidth,int plotterHeight,int startIndex,int endIndex,int period,float pIncWidth,float plotterScalingFactor) {
	return null;
	}
	@Override
	public Vector getNewPlotterIndicatorVector() {
		
		return null;
	}
	@Override
	public void showPopMenu(MouseEvent e, Plotter plot) {
	}
	/**
	 * Returns an empty string for every position.
	 */
	@Override
	public String valueAt(int index, int startIndex, int visibleCount) {
		
		return "";
	}
	@Override
	public void createHorizontalLine() {
		
		
	}
	/**
	 * Always returns 0f.
	 */
	@Override
	public float getNearestLocation(int index, float value) {
		
		return 0f;
	}

	@Override
	public float[] getPeriodArray()
	{
		
		return null;
	}

	@Override
	public int getPreviousChartTemplateType() {
		
		return 0;
	}

	/**
	 * Always returns 0f, whatever location and option are given.
	 */
	@Override
	public float getValueForPivotpointIntraDay(int location, int option) {
		
		return 0f;
	}

	/**
	 * Always returns an empty string.
	 */
	@Override
	public String getIndicatorString() {
		
		return "";
	}

	@Override
	public void setPreviousChartTemplateType(int previousChartTemplateType) {
		
	}

}
