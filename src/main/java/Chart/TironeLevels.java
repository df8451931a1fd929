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
	private boolean			m_bDateChangedFromSpinner			= false;
	float[]					m_objCalculatedYLTP;
	private int				m_nStartIndexFromPlotter			= 0;

	/**
	 * Starts as a low sentinel and is replaced by a pixel y once computeCoordinates scans at least
	 * one bar. Otherwise it holds the y taken from the dragged points.
	 */
	private float			m_nTempLowValue						= 100000000;
	private float			m_nTempHighValue					= 0;
	private boolean			m_bDefaultToolColor;

	public TironeLevels()
	{
	}

	public TironeLevels(TGraph panel)
	{
		super(panel);
		m_objCalculatedYLTP = new float[m_nNoOfUnits];
		m_objLineArray = new Line2D[3];
		specialCaseVariables();
	}

	public void specialCaseVariables()
	{
		// Each option is read from the stored properties under the class name prefix. When a key
		// is missing the fallback applies, and "Save Values" falls back to the left extension
		// flag.
		m_objExtensions[0] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "LeftExtension", String.valueOf(false))).booleanValue();
		m_objExtensions[1] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "RightExtension", String.valueOf(false))).booleanValue();
		m_objExtensions[2] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Save Values", String.valueOf(m_objExtensions[0]))).booleanValue();
		m_bDefaultToolColor = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "DefaultToolsColor", String.valueOf(false))).booleanValue();
		m_nSliderValue[0] = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "SliderValue", String.valueOf(50))).intValue();

	}

	public void setOriginStateAndIndex(float paramFloat1, int paramInt1, float paramFloat2, float paramFloat3, int[] paramArrayOfInt, float[] paramArrayOfFloat, int paramInt2, int paramInt3)
	{

		try
		{
			initializationVariablesForProperties(m_objMainFrameClass);
			specialCaseVariables();
			for (int i = 0; i < m_nNoOfUnits; i++)
				m_objIndex[i] = Math.abs(paramInt1 + Math.round((float) Math.ceil(paramArrayOfInt[i] / paramFloat2)));
			// From here on, the saved prices are the ones last computed from the data.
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
	 * Builds a horizontal line at y from the extension flags. With both flags set it spans the
	 * whole width. With only the right flag it runs from the leftmost x to the right edge, and
	 * with only the left flag from 0 to the rightmost x. With neither flag set it returns null, so
	 * it is called only when at least one flag is set.
	 */
	private Line2D lineExtension(int x1, float lineLength, int x2, float y, int objWidth, boolean[] paramBoolean)
	{
		Line2D.Float line = null;
		if (paramBoolean[0] && paramBoolean[1])
			line = new Line2D.Float(0, y, objWidth, y);
		if (paramBoolean[1] && (!paramBoolean[0]))
			line = new Line2D.Float(Math.min(x2, x1), y, objWidth, y);
		if (paramBoolean[0] && (!paramBoolean[1]))
			line = new Line2D.Float(0, y, Math.max(x1, x2), y);
		return line;
	}

	public void drawTools(Vector _vObject, Graphics paramGraphics, int[] paramArrayOfInt, float[] paramArrayOfFloat, float paramFloat1, float minMaxVal, float paramFloat4, boolean paramBoolean, int objWidth, int objHeight, Color paramColor1, Color paramColor2, int paramInt4,
			Plotter obj)
	{
		this.m_objPlotter = obj;
		int paramInt1 = paramArrayOfInt[0];
		int paramInt2 = paramArrayOfInt[1];
		float paramFloat2 = paramArrayOfFloat[0];
		float paramFloat3 = paramArrayOfFloat[1];
		int j = 0;
		int k = 0;
		int m = 0;
		int localCount = 0;
		int i3 = 0;
		int i4 = 0;
		Object localArc2D = null;

		// A value of -1 in any coordinate marks a point that is not placed yet, so the tool draws
		// nothing.
		if (paramInt1 == -1 || paramInt2 == -1 || paramFloat2 == -1 || paramFloat3 == -1)
		{
			return;
		}
		setColorWidthAndStyle(paramGraphics, paramColor1, paramColor2);
		Color tempColor = compareWithBackGroundColor(m_objLineColor, m_nSliderValue[0]);
		// The two vertical guide lines at the start and end x are drawn only when paramInt4 is at
		// least 1 and paramBoolean is false.
		if (paramInt4 >= 1 && !paramBoolean){
			m_objLineArray[0] = new Line2D.Float(paramInt1, 0, paramInt1, objHeight);
			((Graphics2D) paramGraphics).draw(m_objLineArray[0]);// Start Date
			m_objLineArray[1] = new Line2D.Float(paramInt2, 0, paramInt2, objHeight);
			((Graphics2D) paramGraphics).draw(m_objLineArray[1]);// End
																							// date
		}
		// Nothing more is drawn when the two indices lie further apart than the data series plus
		// one. This keeps the scan inside the series.
		if (Math.abs(m_objDrawingIndex[1] - m_objDrawingIndex[0]) > m_objMainFrameClass.m_objData.size() + 1)
		{
			return;
		}
		float difference = 0.0f;
		float temp1 = 0.0f;
		float temp2 = 0.0f;
		float temp3 = 0.0f;
		float temp4 = 0.0f;
		float temp5 = 0.0f;
		float temp6 = 0.0f;
		// Levels are rebuilt from bar data after a spinner edit, after a highlight, or whenever
		// paramBoolean is false. Otherwise the two y values come straight from the points passed
		// in.
		if (m_bDateChangedFromSpinner || !paramBoolean)
		{
			// Indices are put in ascending order so the scan loop runs forward. The start is
			// lowered by one, so the bar before the left index is included.
			if (paramInt1 <= paramInt2)
				computeCoordinates(_vObject, this.m_objDrawingIndex[0] - 1, this.m_objDrawingIndex[1], paramFloat1, minMaxVal, paramFloat4, objHeight);
			else
				computeCoordinates(_vObject, this.m_objDrawingIndex[1] - 1, this.m_objDrawingIndex[0], paramFloat1, minMaxVal, paramFloat4, objHeight);

			// Turns the pixel ys back into prices. Slot 0 holds the price at the low y and slot 1
			// the price at the high y, and saveConfigurationString writes these through m_objLTP.
			m_objCalculatedYLTP[0] = GeneralMethods.getLTPFromYCordinate(objHeight, m_nTempLowValue, minMaxVal, paramFloat4, m_objPlotter.m_nDataScaleType, m_objMainFrameClass.getBaseValue());
			m_objCalculatedYLTP[1] = GeneralMethods.getLTPFromYCordinate(objHeight, m_nTempHighValue, minMaxVal, paramFloat4, m_objPlotter.m_nDataScaleType, m_objMainFrameClass.getBaseValue());

			// A spinner edit is applied only once. The flag is cleared so later paints can keep
			// using the dragged values.
			if (m_bDateChangedFromSpinner)
			{
				m_objLTP = m_objCalculatedYLTP;
				m_bDateChangedFromSpinner = false;
			}
		}
		else
		{
			m_nTempLowValue = paramArrayOfFloat[0];
			m_nTempHighValue = paramArrayOfFloat[1];
		}
		if (this.getIndicatorClassName().equalsIgnoreCase("QuadrantLines"))
		{
			// Quarter levels between high and low. For example, with high y = 100 and low y = 400
			// the difference is -75, so temp1 = 175, temp2 = 250 and temp3 = 325, which splits the
			// span into four equal bands.
			difference = (m_nTempHighValue - m_nTempLowValue) / 4;
			temp1 = m_nTempHighValue - difference;
			temp2 = m_nTempHighValue - (difference * 2);
			temp3 = m_nTempHighValue - (difference * 3);
		}
		else
		{
			// Levels sit at one third, one half and two thirds of the span between the two pixel
			// ys. For example, with high y = 100 and low y = 400: temp4 = 100 + 300/3 = 200, temp5
			// = 400 - 300/2 = 250, temp6 = 400 - 300/3 = 300.
			temp4 = m_nTempHighValue + ((m_nTempLowValue - m_nTempHighValue) / 3);
			temp5 = m_nTempLowValue - ((m_nTempLowValue - m_nTempHighValue) / 2);
			temp6 = m_nTempLowValue - ((m_nTempLowValue - m_nTempHighValue) / 3);

		}
		if (!m_objExtensions[0] && !m_objExtensions[1])
		{
			if (this.getIndicatorClassName().equalsIgnoreCase("QuadrantLines"))
			{
				m_objLineArray[0] = new Line2D.Float(paramInt1, m_nTempLowValue, paramInt2, m_nTempLowValue);
				m_objLineArray[1] = new Line2D.Float(paramInt1, m_nTempHighValue, paramInt2, m_nTempHighValue);
				m_objLineArray[2] = new Line2D.Float(paramInt1, temp1, paramInt2, temp1);
				m_objLineArray[3] = new Line2D.Float(paramInt1, temp2, paramInt2, temp2);
				m_objLineArray[4] = new Line2D.Float(paramInt1, temp3, paramInt2, temp3);
				int width = Math.abs(paramInt1 - paramInt2);
				int minokValue = (int) Math.abs(Math.min((int) Math.min(Math.min(m_nTempLowValue, m_nTempHighValue), Math.min(temp1, temp2)), temp3));
				int maxokValue = (int) Math.abs(Math.max(Math.max((int) Math.max(Math.max(m_nTempLowValue, m_nTempLowValue), temp1), temp2), temp3) - minokValue);
			}
			else
			{
				m_objLineArray[0] = new Line2D.Float(paramInt1, temp5, paramInt2, temp5);
				m_objLineArray[1] = new Line2D.Float(paramInt1, temp4, paramInt2, temp4);
				m_objLineArray[2] = new Line2D.Float(paramInt1, temp6, paramInt2, temp6);
				int width = Math.abs(paramInt1 - paramInt2);
				int minokValue = (int) Math.min(Math.min(temp5, temp4), temp6);
				int maxokValue = (int) Math.abs(Math.max(Math.max(temp5, temp4), temp6) - Math.min(Math.min(temp5, temp4), temp6));
			}
		}
		else if (this.getIndicatorClassName().equalsIgnoreCase("QuadrantLines"))
		{
			m_objLineArray[0] = lineExtension(paramInt1, m_nTempLowValue, paramInt2, m_nTempLowValue, objWidth, m_objExtensions);
			m_objLineArray[1] = lineExtension(paramInt1, m_nTempHighValue, paramInt2, m_nTempHighValue, objWidth, m_objExtensions);
			m_objLineArray[2] = lineExtension(paramInt1, temp1, paramInt2, temp1, objWidth, m_objExtensions);
			m_objLineArray[3] = lineExtension(paramInt1, temp2, paramInt2, temp2, objWidth, m_objExtensions);
			m_objLineArray[4] = lineExtension(paramInt1, temp3, paramInt2, temp3, objWidth, m_objExtensions);

		}

		else
		{
			m_objLineArray[0] = lineExtension(paramInt1, temp5, paramInt2, temp5, objWidth, m_objExtensions);
			m_objLineArray[1] = lineExtension(paramInt1, temp4, paramInt2, temp4, objWidth, m_objExtensions);
			m_objLineArray[2] = lineExtension(paramInt1, temp6, paramInt2, temp6, objWidth, m_objExtensions);

		}

		// While the tool is highlighted, the flag is raised so the next paint recomputes the
		// levels from the data.
		if (m_bHighLightedForSelect)
		{
			m_bDateChangedFromSpinner = true;
		}

		((Graphics2D) paramGraphics).setStroke(m_objLineStyle);

		// Every slot in m_objLineArray is drawn, so each one must hold a line by this point.
		for (int k1 = 0; k1 < m_objLineArray.length; k1++)
			((Graphics2D) paramGraphics).draw(m_objLineArray[k1]);

		if (this.getIndicatorClassName().equalsIgnoreCase("QuadrantLines"))
		{
			double i1 = Math.min(Math.min(Math.min(Math.min(m_objLineArray[0].getX1(), m_objLineArray[1].getX1()), m_objLineArray[2].getX1()), m_objLineArray[3].getX1()), m_objLineArray[4].getX1());
			double i2 = Math.max(Math.max(Math.max(Math.max(m_objLineArray[0].getX2(), m_objLineArray[1].getX2()), m_objLineArray[2].getX2()), m_objLineArray[3].getX2()), m_objLineArray[4].getX2());
			double j1 = Math.min(Math.min(Math.min(Math.min(m_objLineArray[0].getY1(), m_objLineArray[1].getY1()), m_objLineArray[2].getY1()), m_objLineArray[3].getY1()), m_objLineArray[4].getY1());
			double j2 = Math.max(Math.max(Math.max(Math.max(m_objLineArray[0].getY2(), m_objLineArray[1].getY2()), m_objLineArray[2].getY2()), m_objLineArray[3].getY2()), m_objLineArray[4].getY2());

			// The band between the outermost lines is filled only when the tool colour option is
			// on and a blended colour exists.
			if (m_bDefaultToolColor && tempColor != null)
			{
				paramGraphics.setColor(tempColor);
				((Graphics2D) paramGraphics).fillRect((int) Math.min(i1, i2), (int) Math.min(j1, j2), (int) Math.max(i1, i2) - (int) Math.min(i1, i2), (int) Math.max(j1, j2) - (int) Math.min(j1, j2));
			}

		}
		
		else if (this.getIndicatorClassName().equalsIgnoreCase("TironeLevels"))
		{
			int backGround = 0;
			
			// The fill polygon joins lines 2 and 1, which hold temp6 and temp4: the outer third
			// levels.
			int min=(int)m_objLineArray[2].getX1();
			int max=(int)m_objLineArray[1].getX1();
			int max2=(int)m_objLineArray[1].getX2();
			int min2=(int)m_objLineArray[2].getX2();
			int minY=(int)m_objLineArray[2].getY1();
			int maxY=(int)m_objLineArray[1].getY1();
			int maxY2=(int)m_objLineArray[1].getY2();
			int minY2=(int)m_objLineArray[2].getY2();

			if (m_bDefaultToolColor)
			{
				paramGraphics.setColor(tempColor);
				((Graphics2D)paramGraphics).fillPolygon(new int[] {Math.round(min), Math.round(max), Math.round(max2),  Math.round(min2)}, new int[] {Math.round(minY),  Math.round(maxY),  Math.round(maxY2),  Math.round(minY2)}, 4);
			}
		}
	
		if (m_objExtensions[2])
		{
			GeneralMethods.selectionOfTool(this, paramGraphics, m_objEllipseArray, paramColor2, paramColor1, m_objLineColor, paramArrayOfInt, paramArrayOfFloat, true, objWidth, objHeight, m_objMainFrameClass, m_objPlotter);
		}
	}

	/**
	 * Scans the bars from startindex up to endIndex, skipping any index outside the vector, and
	 * keeps the lowest low and the highest high. LTPChart rows supply low from element 3 and high
	 * from element 2. Other rows use element 0 for both.
	 */
	private void computeCoordinates(Vector<float[]> _vObject, int startindex, int endIndex, float paramDouble1, float minMaxVal, float yReferenceCoord, int objHeight)
	{
		for (int i = startindex; i < endIndex; i++)
		{
			if (i < endIndex && i >= 0 && i < _vObject.size())
			{
				// The first bar in range seeds both values, and later bars only widen the range.
				if (i <= Math.max(startindex, 0))
				{
					if (m_objPlotter.m_objIndicatorObject instanceof LTPChart)
					{
						m_nTempLowValue = ((float[]) _vObject.elementAt(i))[3];
						m_nTempHighValue = ((float[]) _vObject.elementAt(i))[2];
					}
					else
					{
						m_nTempLowValue = ((float[]) _vObject.elementAt(i))[0];
						m_nTempHighValue = ((float[]) _vObject.elementAt(i))[0];
					}
				}
				else
				{
					if (m_objPlotter.m_objIndicatorObject instanceof LTPChart)
					{
						m_nTempLowValue = Math.min(m_nTempLowValue, ((float[]) _vObject.elementAt(i))[3]);
						m_nTempHighValue = Math.max(m_nTempHighValue, ((float[]) _vObject.elementAt(i))[2]);
					}
					else
					{
						m_nTempLowValue = (Math.min(m_nTempLowValue, ((float[]) _vObject.elementAt(i))[0]));
						m_nTempHighValue = (Math.max(m_nTempHighValue, ((float[]) _vObject.elementAt(i))[0]));
					}
				}
			}
		}
		// After the scan both values are turned from prices into pixel ys on the current scale.
		m_nTempLowValue = GeneralMethods.computeYCoordinate(minMaxVal, m_nTempLowValue, yReferenceCoord, m_objMainFrameClass.getBaseValue(), m_objPlotter.m_nDataScaleType, objHeight);
		m_nTempHighValue = GeneralMethods.computeYCoordinate(minMaxVal, m_nTempHighValue, yReferenceCoord, m_objMainFrameClass.getBaseValue(), m_objPlotter.m_nDataScaleType, objHeight);
	}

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

		if (m_objLineColor == null)
			m_objLineColor = m_objFiboColor;
		colorString = GeneralMethods.getStringFromColor(m_objLineColor);

		String bgColor = new String();
		if (m_objBackGroundColor == null)
			m_objBackGroundColor = m_objFiboColor;
		bgColor = GeneralMethods.getStringFromColor(m_objBackGroundColor);

		// The field order here must match the order loadTemplateObject reads them in. The trailing
		// slider, background, tool colour and save flag fields are optional on load.
		return "#" + "|" + String.valueOf(3) + "|" + this.getClass().getName() + indexDetails + yLtpDetails + "|" + m_objExtensions[0] + "|" + m_objExtensions[1] + "|" + width + "|" + dash1 + "|" + dash2 + "|" + colorString + "|" + m_nToolTickType + longDatestr + "|" + m_nXValue
				+ "|" + m_nChartType + "|" + m_nChartPeriod + "|" + m_strChartDuration + "|" + m_bX_Tick_flag + "|" + m_strPopupString + "|" + m_nCustomDays + "|" + m_nSliderValue[0] + "|" + bgColor + "|" + m_bDefaultToolColor + "|" + m_objExtensions[2];
	}

	public void loadTemplateObject(String templateString, TGraph panel)
	{
		try
		{
			String strLine = "";
			initializeVariable(panel, this.getNoOfPointsTool(), this.getIndicatorClassName());
			this.m_objCalculatedYLTP = new float[m_nNoOfUnits];
			if (this.getIndicatorClassName().equalsIgnoreCase("QuadrantLines"))
				m_objLineArray = new Line2D[5];
			else
				m_objLineArray = new Line2D[3];
			StringTokenizer tokens = new StringTokenizer(templateString, "|");
			// The tokens are read strictly in the order saveConfigurationString writes them. A
			// missing token throws, and the catch reports it, so the rest of the load is skipped.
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
				for (int i = 0; i < 5; i++)
				{
					tokens.nextToken();
				}
				if (tokens.hasMoreTokens())
				{
					m_nCustomDays = Integer.parseInt(tokens.nextToken());
				}
			}
			// A tick type of -1 carries the chart fields inline. A positive tick type derives them
			// from the chart type table. A tick type of 0 sets none of them.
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
				// For types flagged for X, the period becomes the stored X value.
				if (m_bX_Tick_flag)
					m_nChartPeriod = m_nXValue;
				m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, type, m_bX_Tick_flag, m_nCustomDays);

			}
			// These trailing fields may be absent from shorter strings. Any that are missing keep
			// their current values.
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
			// The stroke is rebuilt so the loaded width and dash pattern take effect when drawing.
			m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);

		}
		catch (Exception e)
		{
			System.out.println("TironeLevels : LoadTemplateObject" + e.getMessage());
		}
	}

	public void setPeriod(float[] paramArrayOfFloat, int paramInt)
	{
		// Only index 0 or 1 is updated. Either change marks the levels for recomputation on the
		// next paint.
		if (paramInt == 0)
		{
			m_objIndex[0] = (int) paramArrayOfFloat[0];
			m_bDateChangedFromSpinner = true;
		}
		else if (paramInt == 1)
		{
			m_objIndex[1] = (int) paramArrayOfFloat[1];
			m_bDateChangedFromSpinner = true;
		}
		setDrawingIndexs(m_objIndex);
		m_objPlotter.start();
	}

	public void setMethodType(int paramInt1, int paramInt2)
	{
	}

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
	 * Codes 1 and 2 set the left and right extension, code 3 the tool colour fill, and code 4
	 * "Save Values". Code 100 writes the current settings out as defaults under the class name.
	 */
	public void setCheckFlag(boolean paramBoolean, int paramInt)
	{
		if (paramInt == 1)
		{
			m_objExtensions[0] = paramBoolean;
			m_objPlotter.start();
			m_objFrame.setVisible(true);
		}
		else if (paramInt == 2)
		{
			m_objExtensions[1] = paramBoolean;
			m_objPlotter.start();
			m_objFrame.setVisible(true);
		}
		else if (paramInt == 3)
		{
			this.m_bDefaultToolColor = paramBoolean;
			m_objPlotter.start();
			m_objFrame.setVisible(true);
		}

		if (paramInt == 4)
		{
			m_objExtensions[2] = paramBoolean;
			m_objPlotter.start();
			m_objFrame.setVisible(true);
		}

		else if (paramInt == 100)
		{
			m_bDefaultValues = paramBoolean;
			String[] propertyTags = { "Color", "Width", "Dash0", "Dash1", "LeftExtension", "RightExtension", "SetDefault", "DefaultToolsColor", "SliderValue", "Save Values" };
			Object[] propertyValues = { m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_objExtensions[0], m_objExtensions[1], m_bDefaultValues, m_bDefaultToolColor, m_nSliderValue[0], m_objExtensions[2] };
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, propertyTags, propertyValues, this.getIndicatorClassName());
		}
		m_objPlotter.start();
	}

	/**
	 * Any code other than 1, 3 or 4 reports the right extension flag.
	 */
	public boolean getCheckFlag(int paramInt)
	{
		if (paramInt == 1)
			return m_objExtensions[0];
		else if (paramInt == 3)
			return m_bDefaultToolColor;

		else if (paramInt == 4)
			return m_objExtensions[2];
		return m_objExtensions[1];
	}

	public void cloneTool(Tools paramTVLine)
	{
		TironeLevels tempObject = (TironeLevels) paramTVLine;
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
		// A clone recomputes its levels from data on its first paint rather than reusing the
		// source's prices.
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

	public void setCheckFlag(boolean bFlag)
	{
		m_objExtensions[0] = bFlag;
	}

	public float getValueForPivotpointIntraDay(int paramInt1, int paramInt2)
	{
		return 0.0F;
	}

}
