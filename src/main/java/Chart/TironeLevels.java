/*
 * Draws a two-point chart tool that spans a range of bars and marks horizontal levels inside the
 * price range of those bars. It draws three levels at one third, one half and two thirds, or, when
 * the class name reads QuadrantLines, the low, the high and three quarter levels.
 * setOriginStateAndIndex turns clicked pixel x values into bar indexes; drawTools then scans the
 * bars between them with computeCoordinates, turns their low and high into pixel ys, builds the
 * lines, optionally extends them to the panel edges and fills the band between them. The low and
 * high pixel ys live in fields shared by drawTools and computeCoordinates, and
 * m_bDateChangedFromSpinner tells the next draw to rebuild the levels from bar data.
 * saveConfigurationString and loadTemplateObject write and read the tool as a pipe-separated
 * string, while getComponentsList, setCheckFlag and getCheckFlag back the property dialog.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.StringTokenizer;
import java.util.Vector;

class TironeLevels extends ToolsAbstractClass
{
	
	
	private float			m_nY1;
	private float			m_nY2;
	/**
	 * Set by setPeriod, cloneTool and a highlighted draw; while true, the next drawTools call
	 * rebuilds the levels from bar data, points m_objLTP at the freshly calculated prices and then
	 * clears the flag.
	 */
	private boolean			m_bDateChangedFromSpinner			= false;
	/**
	 * Price values of the low (slot 0) and the high (slot 1) found by the last rebuild. After
	 * setOriginStateAndIndex, m_objLTP refers to this same array, so each later rebuild in
	 * drawTools also changes the stored prices; after a load or clone the two arrays are separate
	 * until a spinner-triggered draw joins them again.
	 */
	float[]					m_objCalculatedYLTP;
	private int				m_nStartIndexFromPlotter			= 0;

	/**
	 * Pixel y of the lowest price in range; computeCoordinates reseeds it from the first bar it
	 * scans, so the large start value only matters before the first scan.
	 */
	private float			m_nTempLowValue						= 100000000;
	/**
	 * Pixel y of the highest price in range; with allPoints true and no pending rebuild, both temp
	 * fields are taken straight from yPoints[0] and yPoints[1].
	 */
	private float			m_nTempHighValue					= 0;
	/**
	 * When true, drawTools fills the band between the levels with tempColor; check index 3 toggles
	 * it.
	 */
	private boolean			m_bDefaultToolColor;

	public TironeLevels()
	{
	}

	/**
	 * Starts with three line slots, the count used when the class name is not QuadrantLines;
	 * loadTemplateObject and cloneTool size the array again by name.
	 */
	public TironeLevels(TGraph panel)
	{
		super(panel);
		m_objCalculatedYLTP = new float[m_nNoOfUnits];
		m_objLineArray = new Line2D[3];
		specialCaseVariables();
	}

	/**
	 * Reads defaults from the shared properties under keys formed from the class name, an
	 * underscore and a tag, such as TironeLevels_LeftExtension. Missing keys fall back to false
	 * and to a slider value of 50, except Save Values, which falls back to the left-extension
	 * value read just before it.
	 */
	public void specialCaseVariables()
	{
		m_objExtensions[0] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "LeftExtension", String.valueOf(false))).booleanValue();
		m_objExtensions[1] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "RightExtension", String.valueOf(false))).booleanValue();
		m_objExtensions[2] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Save Values", String.valueOf(m_objExtensions[0]))).booleanValue();
		m_bDefaultToolColor = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "DefaultToolsColor", String.valueOf(false))).booleanValue();
		m_nSliderValue[0] = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "SliderValue", String.valueOf(50))).intValue();

	}

	/**
	 * Maps each clicked pixel x to a bar index: the absolute value of startIndex plus ceil(x /
	 * unitWidth). For example, startIndex 100, unitWidth 8 and x 36 give ceil(4.5) = 5, so index
	 * 105. Any exception is printed, and the steps after it are skipped.
	 */
	public void setOriginStateAndIndex(float ltpDifference, int startIndex, float unitWidth, float minLTP, int[] xPoints, float[] yPoints, int xAlignment, int clickCount)
	{

		try
		{
			initializationVariablesForProperties(m_objMainFrameClass);
			specialCaseVariables();
			for (int i = 0; i < m_nNoOfUnits; i++)
				m_objIndex[i] = Math.abs(startIndex + Math.round((float) Math.ceil(xPoints[i] / unitWidth)));
			// Aliases m_objLTP to the calculated array rather than copying it, so prices computed
			// on later draws are the ones that get saved.
			m_objLTP = m_objCalculatedYLTP;
			setAllIndexInDateOrTimeFormat();
			setDrawingIndexs(m_objIndex);

		}
		catch (Exception e)
		{
			System.out.println("TironeLevels : setOriginStateAndIndex" + e.getMessage());
		}
	}

	/**
	 * Builds one horizontal line at y for the active extensions. With both flags it spans 0 to
	 * objWidth, with the right flag only it runs from the leftmost x to objWidth, and with the
	 * left flag only it runs from 0 to the rightmost x. With neither flag it returns null;
	 * drawTools calls it only when at least one flag is set.
	 */
	private Line2D lineExtension(int x1, float y1, int x2, float y, int objWidth, boolean[] extensions)
	{
		Line2D.Float line = null;
		if (extensions[0] && extensions[1])
			line = new Line2D.Float(0, y, objWidth, y);
		if (extensions[1] && (!extensions[0]))
			line = new Line2D.Float(Math.min(x2, x1), y, objWidth, y);
		if (extensions[0] && (!extensions[1]))
			line = new Line2D.Float(0, y, Math.max(x1, x2), y);
		return line;
	}

	public void drawTools(Vector _vObject, Graphics g, int[] xPoints, float[] yPoints, float unitWidth, float unitHeight, float globalMin, boolean allPoints, int objWidth, int objHeight, Color backGroundColor, Color contrastColor, int pointsPlaced,
			Plotter plotter)
	{
		this.m_objPlotter = plotter;
		// Only the first two points are read; they give the start and end of the tool.
		int startX = xPoints[0];
		int endX = xPoints[1];
		float startY = yPoints[0];
		float endY = yPoints[1];

		if (startX == -1 || endX == -1 || startY == -1 || endY == -1)
		{
			return;
		}
		setColorWidthAndStyle(g, backGroundColor, contrastColor);
		Color tempColor = compareWithBackGroundColor(m_objLineColor, m_nSliderValue[0]);
		// The two vertical guide lines at the start and end x are drawn only when pointsPlaced is
		// at least 1 and allPoints is false.
		if (pointsPlaced >= 1 && !allPoints){
			m_objLineArray[0] = new Line2D.Float(startX, 0, startX, objHeight);
			((Graphics2D) g).draw(m_objLineArray[0]);// Start Date
			m_objLineArray[1] = new Line2D.Float(endX, 0, endX, objHeight);
			((Graphics2D) g).draw(m_objLineArray[1]);// End
																							// date
		}
		// Stops after the guides when the bar span is wider than the data size plus one. For
		// example, with 200 bars and drawing indexes 5 and 300, the span 295 exceeds 201.
		if (Math.abs(m_objDrawingIndex[1] - m_objDrawingIndex[0]) > m_objMainFrameClass.m_objData.size() + 1)
		{
			return;
		}
		float difference = 0.0f;
		float quarterY1 = 0.0f;
		float quarterY2 = 0.0f;
		float quarterY3 = 0.0f;
		float thirdY = 0.0f;
		float middleY = 0.0f;
		float twoThirdsY = 0.0f;
		// Levels are rebuilt from bar data after a spinner edit, after a highlight, or whenever
		// allPoints is false. Otherwise the two y values come straight from the points passed
		// in.
		if (m_bDateChangedFromSpinner || !allPoints)
		{
			// Scans from the left point's index so that the loop range rises. With drawing indexes
			// 10 and 20 the scan covers bars 9 through 19, since the start is one lower and the
			// end is exclusive.
			if (startX <= endX)
				computeCoordinates(_vObject, this.m_objDrawingIndex[0] - 1, this.m_objDrawingIndex[1], unitWidth, unitHeight, globalMin, objHeight);
			else
				computeCoordinates(_vObject, this.m_objDrawingIndex[1] - 1, this.m_objDrawingIndex[0], unitWidth, unitHeight, globalMin, objHeight);

			// Converts the pixel ys back to prices, slot 0 for the low and slot 1 for the high,
			// using the plotter's scale type and the frame's base value.
			m_objCalculatedYLTP[0] = GeneralMethods.getLTPFromYCordinate(objHeight, m_nTempLowValue, unitHeight, globalMin, m_objPlotter.m_nDataScaleType, m_objMainFrameClass.getBaseValue());
			m_objCalculatedYLTP[1] = GeneralMethods.getLTPFromYCordinate(objHeight, m_nTempHighValue, unitHeight, globalMin, m_objPlotter.m_nDataScaleType, m_objMainFrameClass.getBaseValue());

			// The flag is cleared here, so a single spinner or highlight request re-points
			// m_objLTP only once.
			if (m_bDateChangedFromSpinner)
			{
				m_objLTP = m_objCalculatedYLTP;
				m_bDateChangedFromSpinner = false;
			}
		}
		else
		{
			m_nTempLowValue = yPoints[0];
			m_nTempHighValue = yPoints[1];
		}
		if (this.getIndicatorClassName().equalsIgnoreCase("QuadrantLines"))
		{
			// Quarter levels between high and low. For example, with high y = 100 and low y = 400
			// the difference is -75, so quarterY1 = 175, quarterY2 = 250 and quarterY3 = 325,
			// which splits the span into four equal bands.
			difference = (m_nTempHighValue - m_nTempLowValue) / 4;
			quarterY1 = m_nTempHighValue - difference;
			quarterY2 = m_nTempHighValue - (difference * 2);
			quarterY3 = m_nTempHighValue - (difference * 3);
		}
		else
		{
			// Levels sit at one third, one half and two thirds of the span between the two pixel
			// ys. For example, with high y = 100 and low y = 400: thirdY = 100 + 300/3 = 200,
			// middleY = 400 - 300/2 = 250, twoThirdsY = 400 - 300/3 = 300.
			thirdY = m_nTempHighValue + ((m_nTempLowValue - m_nTempHighValue) / 3);
			middleY = m_nTempLowValue - ((m_nTempLowValue - m_nTempHighValue) / 2);
			twoThirdsY = m_nTempLowValue - ((m_nTempLowValue - m_nTempHighValue) / 3);

		}
		// Without extensions each level runs from startX to endX. The QuadrantLines branch writes
		// five slots, so it needs the five-slot array that loadTemplateObject or cloneTool
		// allocate for that name.
		if (!m_objExtensions[0] && !m_objExtensions[1])
		{
			if (this.getIndicatorClassName().equalsIgnoreCase("QuadrantLines"))
			{
				m_objLineArray[0] = new Line2D.Float(startX, m_nTempLowValue, endX, m_nTempLowValue);
				m_objLineArray[1] = new Line2D.Float(startX, m_nTempHighValue, endX, m_nTempHighValue);
				m_objLineArray[2] = new Line2D.Float(startX, quarterY1, endX, quarterY1);
				m_objLineArray[3] = new Line2D.Float(startX, quarterY2, endX, quarterY2);
				m_objLineArray[4] = new Line2D.Float(startX, quarterY3, endX, quarterY3);
			}
			else
			{
				m_objLineArray[0] = new Line2D.Float(startX, middleY, endX, middleY);
				m_objLineArray[1] = new Line2D.Float(startX, thirdY, endX, thirdY);
				m_objLineArray[2] = new Line2D.Float(startX, twoThirdsY, endX, twoThirdsY);
			}
		}
		else if (this.getIndicatorClassName().equalsIgnoreCase("QuadrantLines"))
		{
			m_objLineArray[0] = lineExtension(startX, m_nTempLowValue, endX, m_nTempLowValue, objWidth, m_objExtensions);
			m_objLineArray[1] = lineExtension(startX, m_nTempHighValue, endX, m_nTempHighValue, objWidth, m_objExtensions);
			m_objLineArray[2] = lineExtension(startX, quarterY1, endX, quarterY1, objWidth, m_objExtensions);
			m_objLineArray[3] = lineExtension(startX, quarterY2, endX, quarterY2, objWidth, m_objExtensions);
			m_objLineArray[4] = lineExtension(startX, quarterY3, endX, quarterY3, objWidth, m_objExtensions);

		}

		else
		{
			m_objLineArray[0] = lineExtension(startX, middleY, endX, middleY, objWidth, m_objExtensions);
			m_objLineArray[1] = lineExtension(startX, thirdY, endX, thirdY, objWidth, m_objExtensions);
			m_objLineArray[2] = lineExtension(startX, twoThirdsY, endX, twoThirdsY, objWidth, m_objExtensions);

		}

		// Sets the flag for the next draw, not this one, so a highlighted tool rebuilds from bar
		// data and refreshes m_objLTP each time it is drawn again.
		if (m_bHighLightedForSelect)
		{
			m_bDateChangedFromSpinner = true;
		}

		((Graphics2D) g).setStroke(m_objLineStyle);

		// Every slot is drawn with m_objLineStyle, which loadTemplateObject builds from the width
		// and dash pattern.
		for (int k1 = 0; k1 < m_objLineArray.length; k1++)
			((Graphics2D) g).draw(m_objLineArray[k1]);

		if (this.getIndicatorClassName().equalsIgnoreCase("QuadrantLines"))
		{
			// The fill rectangle spans the extreme endpoints of the five lines. With unextended
			// lines from x 50 to 150 lying between y 100 and 400, it covers x 50 to 150 and y 100
			// to 400.
			double minX1 = Math.min(Math.min(Math.min(Math.min(m_objLineArray[0].getX1(), m_objLineArray[1].getX1()), m_objLineArray[2].getX1()), m_objLineArray[3].getX1()), m_objLineArray[4].getX1());
			double maxX2 = Math.max(Math.max(Math.max(Math.max(m_objLineArray[0].getX2(), m_objLineArray[1].getX2()), m_objLineArray[2].getX2()), m_objLineArray[3].getX2()), m_objLineArray[4].getX2());
			double minY1 = Math.min(Math.min(Math.min(Math.min(m_objLineArray[0].getY1(), m_objLineArray[1].getY1()), m_objLineArray[2].getY1()), m_objLineArray[3].getY1()), m_objLineArray[4].getY1());
			double maxY2 = Math.max(Math.max(Math.max(Math.max(m_objLineArray[0].getY2(), m_objLineArray[1].getY2()), m_objLineArray[2].getY2()), m_objLineArray[3].getY2()), m_objLineArray[4].getY2());

			if (m_bDefaultToolColor && tempColor != null)
			{
				g.setColor(tempColor);
				((Graphics2D) g).fillRect((int) Math.min(minX1, maxX2), (int) Math.min(minY1, maxY2), (int) Math.max(minX1, maxX2) - (int) Math.min(minX1, maxX2), (int) Math.max(minY1, maxY2) - (int) Math.min(minY1, maxY2));
			}

		}
		
		else if (this.getIndicatorClassName().equalsIgnoreCase("TironeLevels"))
		{
			
			// The fill polygon joins lines 2 and 1, which hold twoThirdsY and thirdY: the outer
			// third levels.
			int min=(int)m_objLineArray[2].getX1();
			int max=(int)m_objLineArray[1].getX1();
			int max2=(int)m_objLineArray[1].getX2();
			int min2=(int)m_objLineArray[2].getX2();
			int minY=(int)m_objLineArray[2].getY1();
			int maxY=(int)m_objLineArray[1].getY1();
			int maxY2=(int)m_objLineArray[1].getY2();
			int minY2=(int)m_objLineArray[2].getY2();

			// With lines from x 50 to 150 and third levels at y 200 and 300, the polygon corners
			// are (50,300), (50,200), (150,200) and (150,300), the band between the two third
			// levels.
			if (m_bDefaultToolColor)
			{
				g.setColor(tempColor);
				((Graphics2D)g).fillPolygon(new int[] {Math.round(min), Math.round(max), Math.round(max2),  Math.round(min2)}, new int[] {Math.round(minY),  Math.round(maxY),  Math.round(maxY2),  Math.round(minY2)}, 4);
			}
		}
	
		// The third extension flag, shown in the dialog as Save Values, decides whether
		// GeneralMethods.selectionOfTool is called with the ellipse array and both points.
		if (m_objExtensions[2])
		{
			GeneralMethods.selectionOfTool(this, g, m_objEllipseArray, contrastColor, backGroundColor, m_objLineColor, xPoints, yPoints, true, objWidth, objHeight, m_objMainFrameClass, m_objPlotter);
		}
	}

	/**
	 * Finds the lowest and highest price over bars startindex up to endIndex, exclusive, then
	 * turns both into pixel ys. For LTPChart bars, slot 3 gives the low and slot 2 the high; other
	 * charts use slot 0 for both. If no bar falls in range, the fields keep their previous values
	 * and are converted again.
	 */
	private void computeCoordinates(Vector<float[]> _vObject, int startindex, int endIndex, float unitWidth, float unitHeight, float globalMin, int objHeight)
	{
		for (int i = startindex; i < endIndex; i++)
		{
			// Indexes below zero or past the vector are skipped. When startindex is -1, bar 0 is
			// the first bar in range and seeds the values, because the seed test compares against
			// max(startindex, 0).
			if (i < endIndex && i >= 0 && i < _vObject.size())
			{
				// The first bar in range seeds both values, and later bars only widen the range.
				if (i <= Math.max(startindex, 0))
				{
					if (m_objPlotter.m_objIndicatorObject instanceof LTPChart)
					{
						m_nTempLowValue = _vObject.elementAt(i)[3];
						m_nTempHighValue = _vObject.elementAt(i)[2];
					}
					else
					{
						m_nTempLowValue = _vObject.elementAt(i)[0];
						m_nTempHighValue = _vObject.elementAt(i)[0];
					}
				}
				else
				{
					if (m_objPlotter.m_objIndicatorObject instanceof LTPChart)
					{
						m_nTempLowValue = Math.min(m_nTempLowValue, _vObject.elementAt(i)[3]);
						m_nTempHighValue = Math.max(m_nTempHighValue, _vObject.elementAt(i)[2]);
					}
					else
					{
						m_nTempLowValue = (Math.min(m_nTempLowValue, _vObject.elementAt(i)[0]));
						m_nTempHighValue = (Math.max(m_nTempHighValue, _vObject.elementAt(i)[0]));
					}
				}
			}
		}
		// Pixel ys replace the prices in the same fields, so after this call the fields hold
		// screen positions, not prices.
		m_nTempLowValue = GeneralMethods.computeYCoordinate(unitHeight, m_nTempLowValue, globalMin, m_objMainFrameClass.getBaseValue(), m_objPlotter.m_nDataScaleType, objHeight);
		m_nTempHighValue = GeneralMethods.computeYCoordinate(unitHeight, m_nTempHighValue, globalMin, m_objMainFrameClass.getBaseValue(), m_objPlotter.m_nDataScaleType, objHeight);
	}

	/**
	 * Produces "#|3|" and the class name, then one group each of date strings, prices and
	 * system-format times for the points. After them come the extensions, width, dash pattern,
	 * line color, tick type, chart fields, slider, background color, default-color flag and the
	 * third extension. The field order must match loadTemplateObject token for token.
	 */
	public String saveConfigurationString()
	{
		String indexDetails = "";
		String yLtpDetails = "";
		String dateString = "";
		String longDatestr = "";
		for (int i = 0; i < m_nNoOfUnits; i++)
		{
			indexDetails = indexDetails + "|" + String.valueOf(this.m_objIndexInDateOrTimeFormat[i]);
			yLtpDetails = yLtpDetails + "|" + String.valueOf(m_objLTP[i]);
			longDatestr = longDatestr + "|" + String.valueOf(m_objIndexInSystemFormatDateOrTime[i]);

		}
		String width = String.valueOf(m_nLineWidth);
		String dash1 = String.valueOf(m_objDashPattern[0]);
		String dash2 = String.valueOf(m_objDashPattern[1]);
		String colorString = new String();

		// Missing colors fall back to m_objFiboColor and the field itself is set, so saving also
		// changes the tool's colors.
		if (m_objLineColor == null)
			m_objLineColor = m_objFiboColor;
		colorString = GeneralMethods.getStringFromColor(m_objLineColor);

		String bgColor = new String();
		if (m_objBackGroundColor == null)
			m_objBackGroundColor = m_objFiboColor;
		bgColor = GeneralMethods.getStringFromColor(m_objBackGroundColor);

		return "#" + "|" + String.valueOf(3) + "|" + this.getClass().getName() + indexDetails + yLtpDetails + "|" + m_objExtensions[0] + "|" + m_objExtensions[1] + "|" + width + "|" + dash1 + "|" + dash2 + "|" + colorString + "|" + m_nToolTickType + longDatestr + "|" + m_nXValue
				+ "|" + m_nChartType + "|" + m_nChartPeriod + "|" + m_strChartDuration + "|" + m_bX_Tick_flag + "|" + m_strPopupString + "|" + m_nCustomDays + "|" + m_nSliderValue[0] + "|" + bgColor + "|" + m_bDefaultToolColor + "|" + m_objExtensions[2];
	}

	/**
	 * Expects the first token to parse as an integer, as in the saved string with its leading #
	 * removed; the next token, the class name, is skipped over. Any parse or missing-token
	 * exception is printed and leaves whatever fields were already set.
	 */
	public void loadTemplateObject(String templateString, TGraph panel)
	{
		try
		{
			String strLine = "";
			initializeVariable(panel, this.getNoOfPointsTool(), this.getIndicatorClassName());
			this.m_objCalculatedYLTP = new float[m_nNoOfUnits];
			// Sized by name to match the number of lines drawTools builds.
			if (this.getIndicatorClassName().equalsIgnoreCase("QuadrantLines"))
				m_objLineArray = new Line2D[5];
			else
				m_objLineArray = new Line2D[3];
			StringTokenizer tokens = new StringTokenizer(templateString, "|");
			int tokenCount = Integer.parseInt(tokens.nextToken());
			strLine = tokens.nextToken();
			for (int i = 0; i < m_nNoOfUnits; i++)
			{
				m_objIndexInDateOrTimeFormat[i] = (tokens.nextToken());
			}
			for (int i = 0; i < m_nNoOfUnits; i++)
			{
				m_objLTP[i] = Float.parseFloat(tokens.nextToken());
			}

			this.m_objExtensions[0] = Boolean.valueOf(tokens.nextToken());
			this.m_objExtensions[1] = Boolean.valueOf(tokens.nextToken());
			m_nLineWidth = Float.parseFloat(tokens.nextToken());
			m_objDashPattern[0] = Float.parseFloat(tokens.nextToken());
			m_objDashPattern[1] = Float.parseFloat(tokens.nextToken());
			String temp = tokens.nextToken();
			m_objLineColor = GeneralMethods.getColorFromString(temp);
			m_nToolTickType = Integer.parseInt(tokens.nextToken());

			for (int i = 0; i < m_nNoOfUnits; i++)
				m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(tokens.nextToken());
			m_nXValue = Integer.parseInt(tokens.nextToken());
			// The stored chart fields are passed over for other tick types, apart from the custom days.
			if (m_nToolTickType != -1 && tokens.hasMoreTokens())
			{
				// These five tokens are the saved chart type, period, duration, X flag and popup
				// text; they are passed over because a positive tick type derives them again below
				// from the chart type table.
				for (int i = 0; i < 5; i++)
				{
					tokens.nextToken();
				}
				if (tokens.hasMoreTokens())
				{
					m_nCustomDays = Integer.parseInt(tokens.nextToken());
				}
			}
			// A tick type of -1 takes all the chart fields verbatim from the string.
			if (m_nToolTickType == -1)
			{
				m_nChartType = Short.parseShort(tokens.nextToken());
				m_nChartPeriod = Integer.parseInt(tokens.nextToken());
				m_strChartDuration = tokens.nextToken();
				m_bX_Tick_flag = Boolean.parseBoolean(tokens.nextToken());
				m_strPopupString = tokens.nextToken();
				if (tokens.hasMoreTokens())
					m_nCustomDays = Integer.parseInt(tokens.nextToken());
			}
			else if (m_nToolTickType > 0)
			{
				String type = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
				m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(type).m_nChartType;
				m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
				m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(type).m_nChartPeriod;
				m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(type).m_bXFlag;
				// When the chart type table sets the X flag, the saved X value becomes the period.
				if (m_bX_Tick_flag)
					m_nChartPeriod = m_nXValue;
				m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, type, m_bX_Tick_flag, m_nCustomDays);

			}
			// Each trailing field is read only if present, so a shorter string keeps the current
			// slider, background color, default-color flag and third extension.
			if (tokens.hasMoreTokens())
			{
				m_nSliderValue[0] = Integer.parseInt(tokens.nextToken());
			}
			if (tokens.hasMoreTokens())
				m_objBackGroundColor = GeneralMethods.getColorFromString(tokens.nextToken());
			if (tokens.hasMoreTokens())
			{
				m_bDefaultToolColor = Boolean.parseBoolean(tokens.nextToken());
			}
			if (tokens.hasMoreTokens())
			{
				m_objExtensions[2] = Boolean.parseBoolean(tokens.nextToken());
			}
			setIndexFromDateOrTime();
			// The stroke uses square caps, miter joins with a limit of 10, the loaded dash pattern
			// and phase 0.
			m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);

		}
		catch (Exception e)
		{
			System.out.println("TironeLevels : LoadTemplateObject" + e.getMessage());
		}
	}

	/**
	 * Index 0 moves the start point and index 1 the end point to the spinner value, truncated to
	 * an int, and flags a rebuild so the next draw recomputes the levels and their stored prices.
	 * Any other index only refreshes the drawing indexes before the plotter restarts.
	 */
	public void setPeriod(float[] period, int index)
	{
		if (index == 0)
		{
			m_objIndex[0] = (int) period[0];
			m_bDateChangedFromSpinner = true;
		}
		else if (index == 1)
		{
			m_objIndex[1] = (int) period[1];
			m_bDateChangedFromSpinner = true;
		}
		setDrawingIndexs(m_objIndex);
		m_objPlotter.start();
	}

	public void setMethodType(int index, int type)
	{
	}

	/**
	 * Builds the property dialog description as entries that each begin with "#|". Label entries
	 * with code 5001 carry localized text, and the 5006 entries carry check indexes 1 to 4 with
	 * their current flags, matching the indexes setCheckFlag and getCheckFlag handle. The start
	 * and end entries carry m_objIndex values with indexes 0 and 1, the ones setPeriod accepts.
	 */
	public String getComponentsList()
	{
		StringBuilder tempBuffer = new StringBuilder("");
		tempBuffer.append("#|").append(5001).append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("Color"));
		tempBuffer.append("#|").append(5002).append("|").append("0");
		tempBuffer.append("#|").append(5001).append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("Width"));
		tempBuffer.append("#|").append(5004).append("|").append("4").append("|").append("4").append("|").append("LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5");
		tempBuffer.append("|").append("0").append("|").append(m_nLineWidth).append("|").append("-1").append("|").append("-1");
		tempBuffer.append("#|").append(5001).append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("Style"));
		tempBuffer.append("#|").append(5004).append("|").append("5").append("|").append("5").append("|").append("LineStyle1~LineStyle2~LineStyle3~LineStyle4");
		tempBuffer.append("|").append("0").append("|").append(m_nLineWidth).append("|").append(m_objDashPattern[0]);
		tempBuffer.append("|").append(m_objDashPattern[1]);
		tempBuffer.append("#|").append(5001).append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("StartDate"));
		tempBuffer.append("#|").append(5003).append("|").append(5).append("|").append("0").append("|").append(m_objIndex[0]).append("|").append("-1").append("|").append("-1").append("|").append("-1").append("|").append("-1").append("|").append("-1");
		tempBuffer.append("#|").append(5001).append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("EndDate"));
		tempBuffer.append("#|").append(5003).append("|").append(5).append("|").append("1").append("|").append(m_objIndex[1]).append("|").append("-1").append("|").append("-1").append("|").append("-1").append("|").append("-1").append("|").append("-1");
		tempBuffer.append("#|").append(5001).append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("Tool Background"));
		tempBuffer.append("#|").append(5007).append("|").append("0");
		tempBuffer.append("#|").append(5006).append("|").append("1").append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("Extension")).append("|").append(m_objExtensions[0]);
		tempBuffer.append("#|").append(5006).append("|").append("2").append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("Extension")).append("|").append(m_objExtensions[1]);
		tempBuffer.append("#|").append(5006).append("|").append("3").append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("Tool Color")).append("|").append(false);
		tempBuffer.append("#|").append(5006).append("|").append("4").append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("Save Values")).append("|").append(m_objExtensions[2]);

		return tempBuffer.toString();
	}

	/**
	 * Indexes 1 and 2 set the left and right extension, 3 the default tool color and 4 the third
	 * extension, each restarting the plotter and showing the frame. Index 100 records the flag as
	 * m_bDefaultValues and writes every current setting as defaults under the class name. The
	 * plotter restarts once more at the end for any index.
	 */
	public void setCheckFlag(boolean check, int index)
	{
		if (index == 1)
		{
			m_objExtensions[0] = check;
			m_objPlotter.start();
			m_objFrame.setVisible(true);
		}
		else if (index == 2)
		{
			m_objExtensions[1] = check;
			m_objPlotter.start();
			m_objFrame.setVisible(true);
		}
		else if (index == 3)
		{
			this.m_bDefaultToolColor = check;
			m_objPlotter.start();
			m_objFrame.setVisible(true);
		}

		// This starts a separate if, so index 100 is handled only through the else of this test.
		if (index == 4)
		{
			m_objExtensions[2] = check;
			m_objPlotter.start();
			m_objFrame.setVisible(true);
		}

		else if (index == 100)
		{
			m_bDefaultValues = check;
			String[] propertyTags = { "Color", "Width", "Dash0", "Dash1", "LeftExtension", "RightExtension", "SetDefault", "DefaultToolsColor", "SliderValue", "Save Values" };
			Object[] propertyValues = { m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_objExtensions[0], m_objExtensions[1], m_bDefaultValues, m_bDefaultToolColor, m_nSliderValue[0], m_objExtensions[2] };
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, propertyTags, propertyValues, this.getIndicatorClassName());
		}
		m_objPlotter.start();
	}

	/**
	 * Any index other than 1, 3 or 4, including 2, returns the right extension.
	 */
	public boolean getCheckFlag(int index)
	{
		if (index == 1)
			return m_objExtensions[0];
		else if (index == 3)
			return m_bDefaultToolColor;

		else if (index == 4)
			return m_objExtensions[2];
		return m_objExtensions[1];
	}

	/**
	 * Casts the source, so a tool of another type throws ClassCastException. The clone gets its
	 * own calculated-price array and a pending rebuild, so its first draw recomputes the levels
	 * from bar data instead of sharing the source's array.
	 */
	public void cloneTool(Tools objActiveTools)
	{
		TironeLevels tempObject = (TironeLevels) objActiveTools;
		this.initializeCloneVariables(tempObject);
		if (this.getIndicatorClassName().equalsIgnoreCase("QuadrantLines"))
			m_objLineArray = new Line2D[5];
		else
			m_objLineArray = new Line2D[3];
		this.m_objExtensions[0] = tempObject.m_objExtensions[0];
		this.m_objExtensions[1] = tempObject.m_objExtensions[1];
		this.m_objExtensions[2] = tempObject.m_objExtensions[2];
		this.m_nXValue = tempObject.m_nXValue;
		this.m_nY1 = tempObject.m_nY1;
		this.m_nY2 = tempObject.m_nY2;
		m_bDrawingIndexObtained = tempObject.m_bDrawingIndexObtained;
		this.m_bDateChangedFromSpinner = true;
		this.m_objCalculatedYLTP = new float[m_nNoOfUnits];
		this.m_nStartIndexFromPlotter = tempObject.m_nStartIndexFromPlotter;
		this.m_nTempLowValue = tempObject.m_nTempLowValue;
		this.m_nTempHighValue = tempObject.m_nTempHighValue;
		this.m_bDefaultToolColor = tempObject.m_bDefaultToolColor;
	}

	public String getIndicatorClassName()
	{
		return "TironeLevels";
	}

	public short getNoOfPointsTool()
	{
		return 2;
	}

	/**
	 * Sets only the left extension, without restarting the plotter.
	 */
	public void setCheckFlag(boolean bFlag)
	{
		m_objExtensions[0] = bFlag;
	}

	public float getValueForPivotpointIntraDay(int index, int date)
	{
		return 0.0F;
	}

}
