/*
 * Draws a chart tool that is a cosine wave fixed by two placed anchors, and handles its settings,
 * saving, loading and mouse hit testing. The anchors' prices set the amplitude (half their
 * difference) and the centre line. The horizontal gap between the anchors is half a period, so the
 * wave runs from one extreme at the first anchor to the opposite extreme at the second, and it
 * repeats across the visible chart. drawTools rebuilds m_objPolygon on every paint, and contains
 * tests mouse positions against that same polyline, so hit testing only works after a draw.
 * saveConfigurationString and loadTemplateObject share one "|"-separated field order, and the
 * setters change fields and then call m_objPlotter.start().
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.StringTokenizer;
import java.util.Vector;

public class SinePattern extends ToolsAbstractClass {
	
	/**
	 * Set true once a saved template has been loaded, and carried across by cloneTool.
	 */
	private boolean m_bCheckIfPeriodIsChanged = false;
	private boolean m_bFlag = false;
	/**
	 * Side length in pixels of the square probe that contains builds at the mouse point.
	 */
	private static final int MIN_DIST = 3;
	/**
	 * Polyline from the most recent drawTools call; it stays null until the first draw, and
	 * contains treats that as no hit.
	 */
	Polygon m_objPolygon;

	public SinePattern(){}
	
	/**
	 * Creates the path object and runs the empty specialCaseVariables hook; the no-argument
	 * constructor does neither.
	 */
	public SinePattern(TGraph objMainFrameClass) {
		super(objMainFrameClass);
		m_objPath = new GeneralPath();
		specialCaseVariables();
	}

	@Override
	public void specialCaseVariables() {
	}

	@Override
	public void drawTools(Vector vecDataArray, Graphics objGrs, int[] objXposition, float[] objYPosition, float dXWidth,
			float dYWidth, float dGlobalMin, boolean bAllPoints, int nWidth, int nHeight,
			Color objBackGroundColor, Color objContrastColor, int nPointsPlaced, Plotter objPlotter) {

		int nX1 = objXposition[0];
		int nX2 = objXposition[1];
		this.m_objPlotter = objPlotter;

		float dListtemplatey1 = objYPosition[0]; // YPosition coordinate
		float dListtemplatey2 = objYPosition[1];

		Rectangle2D.Float objRectangle = null;

		setColorWidthAndStyle(objGrs, objBackGroundColor, objContrastColor);
		compareWithBackGroundColor(m_objLineColor, m_nSliderValue[0]);

		((Graphics2D) objGrs).setStroke(m_objLineStyle);
		int i = 0;
		int nBarsBetweenAnchors;
		// Nothing is drawn until at least one anchor is placed or all points are requested.
		if (nPointsPlaced >= 1 || bAllPoints) {
			if (nX2 > nX1) {
				// Counts the bar positions strictly between the anchors, whichever anchor is on
				// the left: with dXWidth 10, nX1 100 and nX2 140 this is ceil(14) - floor(11) = 3.
				nBarsBetweenAnchors = ((int) Math.ceil(nX2 / dXWidth) - (int) Math.floor((nX1 + dXWidth) / dXWidth));
			}

			else {
				nBarsBetweenAnchors = ((int) Math.ceil(nX1 / dXWidth) - (int) Math.floor((nX2 + dXWidth) / dXWidth));
			}
			
			// Amplitude is half the price gap between the anchors: with prices 110 and 90 it is
			// 10, and the midpoint below is 100, so the wave spans 90 to 110.
			float dConsDiffYValue = Math.abs(this.m_objLTP[0] - this.m_objLTP[1]) / 2;

			// One full period in pixels is twice the anchor gap, which puts the anchors half a
			// period apart: a 40-pixel gap gives 80 samples, one per pixel column.
			int nConsDiffXDate = Math.abs(nX2 - nX1) * 2;
			
			float dTemplatey2 = 0;
			
			int nIndexValue = 0;
			
			int nStart = m_objMainFrameClass.m_nStartIndex;
			// Period in bars, used as the step between repeated cycles; with 3 bars between the
			// anchors, each new cycle starts 6 bars after the last.
			int nMiddle = 2 * nBarsBetweenAnchors;
			int nEquidistantIndex = 0;
			
			// a zero step would never advance the index loops below
			if(nX1 != nX2 && nMiddle > 0) {
				m_objPolygon = new Polygon();
				float dConsMidPoint = (this.m_objLTP[0] + this.m_objLTP[1]) / 2;
				i = this.m_objIndex[0] - 1;
				// move the start index to the last period start at or before the first visible index
				if(i >= nStart){
					while(i > nStart)
						i -= nMiddle;
				}else{
					while(i <= nStart)
						i += nMiddle;
					i -= nMiddle;
				}
				// Sized nConsDiffXDate + 2 so that reading theta[n + 1] for the last inner sample
				// stays in bounds.
				double [] theta = new double[nConsDiffXDate + 2];
				// one full cosine period sampled over nConsDiffXDate points
				for(int p=0; p<=nConsDiffXDate+1; p++)
					theta[Math.abs(p)] = Math.cos(2 * Math.PI / nConsDiffXDate * p);
				
				int nEquidistantXOfXPoint = 0;
				int objXValues = 0;
				try {
					// Emits one cycle per step from the aligned start. It keeps going past the end
					// of the data by the visible width in bars plus one more period, so the wave
					// reaches the right edge.
					for (nIndexValue = i; nIndexValue < vecDataArray.size() + Math.round(nWidth / dXWidth) + nMiddle; nIndexValue += nMiddle) {
						// The pixel x of a cycle's first sample is the bar centre measured from
						// the first visible index: index 12 with start 10 and dXWidth 10 gives 25.
						nEquidistantXOfXPoint = (int) Math.round(((nIndexValue - nStart) * dXWidth + (float) (dXWidth / 2)));
						objXValues = nEquidistantXOfXPoint;
						// Each cycle is nConsDiffXDate consecutive one-pixel columns, and only
						// theta[n] sets the plotted point.
						for (int n = 0; n < nConsDiffXDate; n++) {
							double dY1YValueOnEquidistantPoint = 0.0, dY2YValueOnEquidistantPoint = 0.0;
							// Scale type 3 maps prices so that y grows as the value grows, with no
							// nHeight flip. For that reason the cosine sign for each anchor order
							// is the reverse of the other branch, which keeps the same visual
							// start.
							if(m_objPlotter.m_nDataScaleType == 3){
								if(dListtemplatey1 < dListtemplatey2){
									// value is changed to negative to draw graph from top to bottom
									dY1YValueOnEquidistantPoint = -dConsDiffYValue*theta[n] + dConsMidPoint;
									dY2YValueOnEquidistantPoint = -dConsDiffYValue*theta[n+1] + dConsMidPoint;
									
									dY1YValueOnEquidistantPoint = dYWidth * (dY1YValueOnEquidistantPoint - m_objPlotter.m_nGlobalMin);
									dY2YValueOnEquidistantPoint = dYWidth * (dY2YValueOnEquidistantPoint - m_objPlotter.m_nGlobalMin);
									
									m_objPolygon.addPoint(objXValues, (int)Math.round(dY1YValueOnEquidistantPoint));
									objXValues++;
								}else{ 
									dY1YValueOnEquidistantPoint = dConsDiffYValue*theta[n] + dConsMidPoint;
									dY2YValueOnEquidistantPoint = dConsDiffYValue*theta[n+1] + dConsMidPoint;
									
									dY1YValueOnEquidistantPoint = dYWidth * (dY1YValueOnEquidistantPoint - m_objPlotter.m_nGlobalMin);
									dY2YValueOnEquidistantPoint = dYWidth * (dY2YValueOnEquidistantPoint - m_objPlotter.m_nGlobalMin);
									
									m_objPolygon.addPoint(objXValues, (int)Math.round(dY1YValueOnEquidistantPoint));
									objXValues++;
								}
							}else{
								if(dListtemplatey1 < dListtemplatey2){
									// With the first anchor above the second on screen, the cosine
									// starts at +1, so sample 0 is the midpoint plus the
									// amplitude: for 110 and 90 the cycle starts at 110 and
									// reaches 90 half a period later.
									dY1YValueOnEquidistantPoint = dConsDiffYValue*theta[n] + dConsMidPoint;
									dY2YValueOnEquidistantPoint = dConsDiffYValue*theta[n+1] + dConsMidPoint;
									
									// Converts price to pixel: the distance above the global
									// minimum is scaled by dYWidth and subtracted from nHeight,
									// because screen y grows downward.
									dY1YValueOnEquidistantPoint = nHeight - dYWidth * (dY1YValueOnEquidistantPoint - m_objPlotter.m_nGlobalMin);
									dY2YValueOnEquidistantPoint = nHeight - dYWidth * (dY2YValueOnEquidistantPoint - m_objPlotter.m_nGlobalMin);
									m_objPolygon.addPoint(objXValues, (int)Math.round(dY1YValueOnEquidistantPoint));
									objXValues++;
								}else{ 
									// sign is negative here to draw the wave from top to bottom
									dY1YValueOnEquidistantPoint = -dConsDiffYValue*theta[n] + dConsMidPoint;
									dY2YValueOnEquidistantPoint = -dConsDiffYValue*theta[n+1] + dConsMidPoint;
									  
									dY1YValueOnEquidistantPoint = nHeight - dYWidth * (dY1YValueOnEquidistantPoint - m_objPlotter.m_nGlobalMin);
									dY2YValueOnEquidistantPoint = nHeight - dYWidth * (dY2YValueOnEquidistantPoint - m_objPlotter.m_nGlobalMin);
									m_objPolygon.addPoint(objXValues, (int)Math.round(dY1YValueOnEquidistantPoint));
									objXValues++;
								}
							}
						}
					}
				} catch (Exception e) {
					// An exception stops adding points, but the points gathered so far are still
					// drawn below.
					e.printStackTrace();
				}
				((Graphics2D) objGrs).drawPolyline(m_objPolygon.xpoints, m_objPolygon.ypoints, m_objPolygon.npoints);
			}
		}
	}

	@Override
	public String getIndicatorClassName() {
		// Also used as the key for saved defaults and for initializeVariable when a template
		// loads.
		return "SinePattern";
	}

	@Override
	public short getNoOfPointsTool() {
		// The tool is fixed by two anchors.
		return 2;
	}
	@Override
	public void setCheckFlag(boolean bFlag, int nIndex) {
		// Indexes 1 and 2 toggle the two extension flags, restart the plotter and show the frame.
		// Index 100 stores the current colour, width, dash pattern and default flag under this
		// tool's name. Any other index does nothing.
		if (nIndex == 1) {
			m_objExtensions[0] = bFlag;
			m_objPlotter.start();
			m_objFrame.setVisible(true);
		} else if (nIndex == 2) {
			m_objExtensions[1] = bFlag;
			m_objPlotter.start();
			m_objFrame.setVisible(true);
		}else if (nIndex == 100) { // Save Default Value
			m_bDefaultValues = bFlag;
			String strKeys[] = { "Color", "Width", "Dash0", "Dash1", "SetDefault" };
			Object objValues[] = { m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1],
					m_bDefaultValues };
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKeys, objValues, getIndicatorClassName());
		}
		
	}

	@Override
	public boolean getCheckFlag(int nIndex) {
		// nIndex is 1-based, so 1 reads m_objExtensions[0], and 0 throws.
		return m_objExtensions[nIndex - 1];

	}

	@Override
	public void setMethodType(int nValue, int nIndex) {
		// nIndex 1 sets the font style from 0 to 3, and a larger value changes only
		// m_nTemplateFontStyle. Index 2 picks a font by its position in the list. Any other index
		// picks a size by position, for example 3 gives 10. A position past the end of a list
		// throws.
		if (nIndex == 1) 	{
			m_nTemplateFontStyle = nValue;
			if (nValue == 0)
				m_nStyle = Font.PLAIN;
			else if (nValue == 1)
				m_nStyle = Font.ITALIC;
			else if (nValue == 2)
				m_nStyle = Font.BOLD;
			else if (nValue == 3)
				m_nStyle = Font.ITALIC | Font.BOLD;
		} else if (nIndex == 2) {
			m_nTemplateFontType = nValue;
			String arrFontArrayType1[] = { "Verdana", "TimesNewRoman", "Castellar",
					"ArialNarrow", "BodoniMTBlack", "ArialRoundedMTBold", "Batang", "BodoniMTPosterCompressed" };
			m_strFont = GeneralMethods.getFontString(m_objMainFrameClass, arrFontArrayType1[nValue]);
		} else {
			m_nTemplateFontSize = nValue;
			String arrFinal[] = { "4", "6", "8", "10", "12", "14", "16", "18", "20", "22", "24", "26", "28", "30" };
			m_nSize = Integer.valueOf(arrFinal[nValue]);
		}
		m_objPlotter.start();

	}

	@Override
	public void cloneTool(Tools objSampleLine) {
		// Throws ClassCastException for any other tool type. Shared fields are copied first, then
		// the fields this class adds.
		SinePattern objSinePattern = (SinePattern) objSampleLine;
		initializeCloneVariables(objSinePattern);
		m_bCheckIfPeriodIsChanged = objSinePattern.m_bCheckIfPeriodIsChanged;
		m_bFlag = objSinePattern.m_bFlag;
		m_strFont = objSinePattern.m_strFont;
		m_nStyle = objSinePattern.m_nStyle;
		m_nSize = objSinePattern.m_nSize;

		m_nTemplateFontType = objSinePattern.m_nTemplateFontType;
		m_nTemplateFontStyle = objSinePattern.m_nTemplateFontStyle;
		m_nTemplateFontSize = objSinePattern.m_nTemplateFontSize;

		m_nSliderValue[0] = objSinePattern.m_nSliderValue[0];
	}

	@Override
	public void setPeriod(float[] yVals, int optionTypeIndex) {
		// optionTypeIndex selects both the slot read from yVals and the field written: 0 and 1 are
		// anchor indexes, 4 and 5 anchor prices, 6 and 7 arrow types. Any other value changes
		// nothing, but still refreshes the drawing indexes and restarts the plotter.
		if (optionTypeIndex == 0) {
			m_objIndex[optionTypeIndex] = (int) yVals[optionTypeIndex];
		} else if (optionTypeIndex == 1) {
			m_objIndex[1] = (int) yVals[optionTypeIndex];
		} else if (optionTypeIndex == 6) {
			m_objTypeOfArrow[0] = (short) (int) yVals[optionTypeIndex];
		} else if (optionTypeIndex == 7) {
			m_objTypeOfArrow[1] = (short) (int) yVals[optionTypeIndex];
		} else if (optionTypeIndex == 4) {
			m_objLTP[0] = yVals[optionTypeIndex];
		} else if (optionTypeIndex == 5) {
			m_objLTP[1] = yVals[optionTypeIndex];
		}
		setDrawingIndexs(m_objIndex);
		m_objPlotter.start();
	}

	@Override
	public String getComponentsList() {
		// Builds a descriptor with items separated by "#|", fields by "|" and choices by "~".
		// Labels come from getStringToCorrespondingKey, and the current width and dash pattern are
		// embedded in it.
		return "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Color")
				+ "#|" + 5002 + "|" + "0" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width")
				+ "#|" + 5004 + "|" + "4" + "|" + "4"
				+ "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|"
				+ "0" + "|" + m_nLineWidth + "|" + "-1" + "|" + "-1" + "#|" + 5001 + "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("Style")
				+ "#|" + 5004 + "|" + "5" + "|" + "5" + "|"
				+ "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|" + "0" + "|" + m_nLineWidth
				+ "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];
	}

	/**
	 * Data format<br>
	 * #|No of Units|Class Name|date or time per unit|LTP per unit|LineWidth|Dash0|Dash1|LineColor|Tool tick
	 * type|system format date or time per unit|Style|Size|Font|X value|Chart type|Chart period|Chart
	 * duration|X tick flag|Popup string|Custom days|Template font size|Slider value|Background color
	 */
	@Override
	public String saveConfigurationString() {
		String strArrowPosition = "";
		String strLTPArray = "";
		String str = "";
		String strSystemFormatIndexArray = "";
		// Writes m_nNoOfUnits anchor dates followed by the same number of anchor prices, the order
		// loadTemplateObject reads them back.
		for (int i = 0; i < m_nNoOfUnits; i++) {
			str += "|" + String.valueOf(m_objIndexInDateOrTimeFormat[i]);
			strLTPArray += "|" + String.valueOf(m_objLTP[i]);
		}
		for (int i = 0; i < m_nNoOfUnits; i++) {
			strSystemFormatIndexArray += "|" + String.valueOf(m_objIndexInSystemFormatDateOrTime[i]);
		}

		String strWidth = String.valueOf(m_nLineWidth);
		String strDash0 = String.valueOf(m_objDashPattern[0]);
		String strDash1 = String.valueOf(m_objDashPattern[1]);
		// A null line or background colour is replaced by m_objFiboColor, which changes the field
		// itself and not only the output.
		if (m_objLineColor == null) {
			m_objLineColor = m_objFiboColor;
		}
		String strColor = GeneralMethods.getStringFromColor(m_objLineColor);

		if (m_objBackGroundColor == null) {
			m_objBackGroundColor = m_objFiboColor;
		}
		String strbackColor = GeneralMethods.getStringFromColor(m_objBackGroundColor);

		// This field order must match loadTemplateObject token by token.
		return "#|" + String.valueOf(3) + "|" + getClass().getName() + str
				+ strLTPArray + "|" + strWidth + "|" + strDash0 + "|" + strDash1 + "|" + strColor + "|"
				+ m_nToolTickType + strSystemFormatIndexArray + "|" + m_nStyle + "|"
				+ m_nSize + "|" + m_strFont + "|" + m_nXValue + "|" + m_nChartType + "|" + m_nChartPeriod
				+ "|" + m_strChartDuration + "|" + m_bX_Tick_flag + "|" + m_strPopupString + "|" + m_nCustomDays
				+ "|" + m_nTemplateFontSize + "|" + m_nSliderValue[0] + "|" + strbackColor;
	}

	@Override
	public void loadTemplateObject(String strToolWithSettings, TGraph objFrame) {

		try {
			initializeVariable(objFrame, getNoOfPointsTool(), getIndicatorClassName());
			m_objLineArray = new Line2D[7];
			StringTokenizer st = new StringTokenizer(strToolWithSettings, "|");
			int i = 0;
			//Read all tokens
			i = Integer.parseInt(st.nextToken());
			st.nextToken();
			for (i = 0; i < m_nNoOfUnits; i++) {
				m_objIndexInDateOrTimeFormat[i] = st.nextToken();
			}
			for (i = 0; i < m_nNoOfUnits; i++) {
				m_objLTP[i] = Float.parseFloat(st.nextToken());
			}
			
			m_nLineWidth = Float.parseFloat(st.nextToken());
			m_objDashPattern[0] = Float.parseFloat(st.nextToken());
			m_objDashPattern[1] = Float.parseFloat(st.nextToken());
			m_objLineColor = GeneralMethods.getColorFromString(st.nextToken());
			// Each later group is read only if tokens remain, so a string that ends early still
			// loads and the missing fields keep their current values.
			if (st.hasMoreTokens()) {
				m_nToolTickType = Integer.parseInt(st.nextToken());
				for (i = 0; i < m_nNoOfUnits; i++) {
					m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(st.nextToken());
				}

			}
			if (st.hasMoreTokens()) {
				m_nStyle = Integer.parseInt(st.nextToken());
				m_nSize = Integer.parseInt(st.nextToken());
				m_strFont = st.nextToken();

			}

			if (st.hasMoreTokens()) {
				m_nXValue = Integer.parseInt(st.nextToken());
			}
			// The stored chart fields are passed over for other tick types, apart from the custom days.
			if (m_nToolTickType != -1 && st.hasMoreTokens()) {
				for (int n = 0; n < 5; n++) {
					st.nextToken();
				}
				if (st.hasMoreTokens()) {
					m_nCustomDays = Integer.parseInt(st.nextToken());
				}
			}
			// With -1 the chart fields are read as stored. Positive types rebuild them from the
			// chart type tables, and a set X tick flag replaces the period with m_nXValue. Type 0
			// keeps the current fields.
			if (m_nToolTickType == -1) {
				if (st.hasMoreTokens()) {
					m_nChartType = Short.parseShort(st.nextToken());
					m_nChartPeriod = Integer.parseInt(st.nextToken());
					m_strChartDuration = st.nextToken();
					m_bX_Tick_flag = Boolean.parseBoolean(st.nextToken());
					m_strPopupString = st.nextToken();

					if (st.hasMoreTokens()) {
						m_nCustomDays = Integer.parseInt(st.nextToken());
					}

				}
			} else if (m_nToolTickType > 0) {
				String strChartType = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
				m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_nChartType;
				m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
				m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_nChartPeriod;
				m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_bXFlag;
				if (m_bX_Tick_flag) {
					m_nChartPeriod = m_nXValue;
				}
				m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, strChartType,
						m_bX_Tick_flag, m_nCustomDays);
			}

			// Indexes are resolved here and again once the trailing fields have been read.
			setIndexFromDateOrTime();

			m_bCheckIfPeriodIsChanged = true;
			if (st.hasMoreTokens()) {
				m_nTemplateFontSize = Integer.parseInt(st.nextToken());
			}
			if (st.hasMoreTokens()) {
				m_nSliderValue[0] = Integer.valueOf(st.nextToken());
			}
			if (st.hasMoreTokens()) {
				m_objBackGroundColor = GeneralMethods.getColorFromString(st.nextToken());
			}

			setIndexFromDateOrTime();
			// The stroke is rebuilt from the loaded width and dashes, because setting the numbers
			// alone does not change what gets drawn.
			m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f,
					m_objDashPattern, 0.0f);

		} catch (Exception e) {
			// A parse failure leaves fields loaded up to the failing token and the stroke
			// unchanged.
			System.out.println("Harmonics ABCD : LoadTemplateObject" + e.getMessage());
			e.printStackTrace();
		}

	}

	@Override
	public float getValueForPivotpointIntraDay(int xPpos, int i) {
		return 0;
	}

	@Override
	public int contains(int x, int y, int tools) {
		// For mode 0, a probe square with its top-left corner at the mouse is tested against each
		// segment of the last drawn polyline. Mode 1 uses the selection ellipse, and other modes
		// return 0.
		if (tools == 0) {
			Rectangle2D.Float rect = new Rectangle2D.Float(x, y, MIN_DIST, MIN_DIST);
			if (m_objPolygon == null) {
				return 0;
			}
			for (int n = 1; n < m_objPolygon.npoints; n++) {
				if (rect.intersectsLine(m_objPolygon.xpoints[n - 1], m_objPolygon.ypoints[n - 1],
						m_objPolygon.xpoints[n], m_objPolygon.ypoints[n])) {
					return 1;
				}
			}
			return 0;
		} else if (tools == 1) {
			return toolSelectionEllipse(x, y);
		}
		return 0;
	}
}
