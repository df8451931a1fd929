/*
 * Draws a three-point arch tool on a chart: a straight segment between the start and end points
 * with round handles, then a cubic curve from start to end that bends towards the third (middle)
 * point, optionally filled. drawTools reads the pixel coordinates at indexes 0 (start), 1 (end)
 * and 2 (middle) and keeps the straight segment in m_objlineInside, which contains() uses for
 * hit-testing. saveConfigurationString writes a pipe-separated record, and loadTemplateObject
 * parses fields in that same order. setCheckFlag and setPeriod change settings and call
 * m_objPlotter.start() to trigger a redraw.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.StringTokenizer;
import java.util.Vector;

public class ArchTool extends ToolsAbstractClass {

	private boolean m_bFlag = false;
	/**
	 * Set to true once loadTemplateObject has converted the loaded dates to indexes, and copied
	 * across by cloneTool.
	 */
	private boolean m_bCheckIfPeriodIsChanged = false;
	/**
	 * The arch curve, rebuilt on each draw once at least two points are placed; it is also the
	 * shape filled when the extension flag is on.
	 */
	GeneralPath path;
	/**
	 * Straight start-to-end segment from the latest draw; contains() returns 0 while it is still
	 * null.
	 */
	private Line2D m_objlineInside;

	public ArchTool() {
	}

	public ArchTool(TGraph m_objPlotter) {
		super(m_objPlotter);
		m_objLineArray = new Line2D[3];
		specialCaseVariables();

	}

	/**
	 * Reads defaults from the shared properties under keys such as "ArchTool_LeftExtension" and
	 * "ArchTool_SliderValue", falling back to false and 50; the color key ends in
	 * "FiboRetraceCheckBoxButton1" because the + 1 is string concatenation.
	 */
	public void specialCaseVariables() {
		m_objExtensions[0] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "LeftExtension", String.valueOf(false)));
		m_nSliderValue[0] = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "SliderValue", String.valueOf(50)));
		m_objColorArray[0] = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, m_strToolClassName + "_" + "FiboRetraceCheckBoxButton" + 1, String.valueOf(Color.BLACK.darker()));
	}

	/**
	 * Drawing has two stages gated by a_nPointsPlaced (segment from 1, arch from 2); a_bAllPoints
	 * forces both.
	 */
	public void drawTools(Vector a_objData, Graphics a_objGraphics, int[] a_xCoordinateValue, float[] a_yCoordinateValue, float a_fPx, float a_fPy, float a_fGlobalMin, boolean a_bAllPoints, int a_nWidth, int a_nHeight, Color a_objBackGroundColor,
			Color a_objContrastColor, int a_nPointsPlaced, Plotter objplotter) {
		this.m_objPlotter = objplotter;
		float m_fStartSlope = 0;

		int xStartValue = a_xCoordinateValue[0];
		int xEndValue = a_xCoordinateValue[1];
		int xMiddleValue = a_xCoordinateValue[2];
		float yStartValue = a_yCoordinateValue[0];
		float yEndValue = a_yCoordinateValue[1];
		float yMiddleValue = a_yCoordinateValue[2];
		Graphics2D g2 = (Graphics2D) a_objGraphics;
		Ellipse2D elipse = null;
		setColorWidthAndStyle(a_objGraphics, a_objBackGroundColor, a_objContrastColor);
		// Getting the trend slope color depending on the background color
		Color m_objTimesRotationColor = compareWithBackGroundColor(m_objLineColor, m_nSliderValue[0]);
		((Graphics2D) a_objGraphics).setStroke(m_objLineStyle);
		Ellipse2D m_objEllipse[] = new Ellipse2D[3];
		// All three points coincide, so three one-pixel segments from (x, y+1) to (x, y) keep the
		// tool visible; the fill polygon then has zero area.
		if (yStartValue == yEndValue && xStartValue == xEndValue && yEndValue == yMiddleValue && xEndValue == xMiddleValue) {

			m_objLineArray[0] = new Line2D.Float(xStartValue, yStartValue + 1, xEndValue, yEndValue);
			((Graphics2D) a_objGraphics).draw(m_objLineArray[0]);

			m_objLineArray[1] = new Line2D.Float(xStartValue, yStartValue + 1, xEndValue, yEndValue);
			((Graphics2D) a_objGraphics).draw(m_objLineArray[1]);
			m_objLineArray[2] = new Line2D.Float(xStartValue, yStartValue + 1, xEndValue, yEndValue);
			((Graphics2D) a_objGraphics).draw(m_objLineArray[2]);
			// Fill the interior part of navigator
			if (m_objExtensions[0]) {
				a_objGraphics.setColor(m_objTimesRotationColor);
				((Graphics2D) a_objGraphics).fillPolygon(new int[] { Math.round(xStartValue), Math.round(xStartValue), Math.round(xStartValue) }, new int[] { Math.round(yStartValue), Math.round(yEndValue), Math.round(yMiddleValue) }, 3);
			}
		} else {
			// Draw the lines
			if (a_nPointsPlaced >= 1 || a_bAllPoints) {

				// The same coordinates are stored in m_objlineInside so that clicks can be tested
				// against the segment.
				m_objLineArray[0] = new Line2D.Float(xStartValue, yStartValue, xEndValue, yEndValue);
				m_objlineInside = new Line2D.Float(xStartValue, yStartValue, xEndValue, yEndValue);
				((Graphics2D) a_objGraphics).draw(m_objLineArray[0]);
				// A 6x6 box offset by 3 centres each handle on its point, e.g. a start at (100,50)
				// gives a box from (97,47) to (103,53).
				m_objEllipse[0] = new Ellipse2D.Float(xStartValue - 3, yStartValue - 3, 6, 6);
				m_objEllipse[1] = new Ellipse2D.Float(xEndValue - 3, yEndValue - 3, 6, 6);
				((Graphics2D) a_objGraphics).fill(m_objEllipse[0]);
				((Graphics2D) a_objGraphics).draw(m_objEllipse[0]);
				((Graphics2D) a_objGraphics).fill(m_objEllipse[1]);
				((Graphics2D) a_objGraphics).draw(m_objEllipse[1]);

			}
			// Draw the arch between the start and end points
			if (a_nPointsPlaced >= 2 || a_bAllPoints) {

				// A new path on each call, so the previous curve is not appended to.
				path = new GeneralPath();
				// Both x values are ints, so this is integer division: 101 and 200 give 150, not
				// 150.5.
				float pX = (xStartValue + xEndValue) / 2;
				float pY = (yStartValue + yEndValue) / 2;
				float a, b;
				// Nearly horizontal case: the vertical gap is at most 22 px (the first test is
				// included in the second).
				if (yStartValue == yEndValue || Math.abs(yEndValue - yStartValue) <= 22) {
					// Same integer average as pX whenever the sum is non-negative, so a is 0 and
					// the control point sits straight above or below the midpoint.
					int newxStartValue = Math.abs(xStartValue + xEndValue) / 2;
					// Nearly horizontal: bend towards the level of the middle point

					path.moveTo(xStartValue, yStartValue);
					path.moveTo(xStartValue, yStartValue);
					a = Math.abs(pX - newxStartValue);
					b = Math.abs(pY - yMiddleValue);

					// Screen y grows downwards. E.g. start y 200, end y 210, middle 150: pY 205, b
					// 55, control y 150-55 = 95, pulling the curve up past the middle point's
					// level.
					if (yStartValue > yMiddleValue) {
						path.curveTo(xStartValue, yStartValue, newxStartValue - a, yMiddleValue - b, xEndValue, yEndValue);

					} else
						path.curveTo(xStartValue, yStartValue, newxStartValue + a, yMiddleValue + b, xEndValue, yEndValue);

					g2.draw(path);
				}

				else if (xStartValue != xEndValue && Math.abs(xStartValue - xEndValue) > 15) {

					// Note the numerator uses the end y and the denominator the start x. For start
					// (100,300) and end (300,100), pX = pY = 200 and the slope is
					// (100-200)/(100-200) = 1, the mirror of the segment's own slope of -1.
					m_fStartSlope = (yEndValue - pY) / (xStartValue - pX);
					m_objLineArray[0] = new Line2D.Float(0, m_fStartSlope * (0 - pX) + pY, a_nWidth, m_fStartSlope * (a_nWidth - pX) + pY);
					m_objLineArray[0] = new Line2D.Float(0, yMiddleValue, a_nWidth, yMiddleValue);

					// Intersection of the slope line with the horizontal line
					// through the middle point
					double a1 = (m_fStartSlope * (a_nWidth - pX) + pY) - (m_fStartSlope * (0 - pX) + pY);
					// Each line is put in the form a*x + b*y = c from its points at x=0 and
					// x=width, then solved by Cramer's rule; the horizontal line has a2 = 0. With
					// slope 1 through (200,200) and middle y 150, this gives x1 = y1 = 150. Slopes
					// of 22 px or less were taken by the first branch, so a1 is non-zero here and
					// detr = -a1*width is non-zero whenever width is.
					double b1 = 0 - a_nWidth;
					double c1 = a1 * 0.0 + b1 * (m_fStartSlope * (0 - pX) + pY);
					double a2 = yMiddleValue - yMiddleValue;
					double b2 = 0 - a_nWidth;
					double c2 = a2 * 0.0 + b2 * yMiddleValue;
					double detr = a1 * b2 - a2 * b1;
					double x1 = (b2 * c1 - b1 * c2) / detr;
					double y1 = (a1 * c2 - a2 * c1) / detr;

					float x = (float) x1;
					float y = (float) y1;
					// When the middle point lies above the slope line's left-edge height and the
					// segment rises from one side to the other, the intersection is pinned near
					// the left edge at that height instead.
					if (pY - yMiddleValue > pY - (m_fStartSlope * (0 - pX) + pY) && ((xEndValue < xStartValue && yEndValue > yStartValue) || (xStartValue < xEndValue && yStartValue > yEndValue))) {
						y = m_fStartSlope * (0 - pX) + pY;
						x = 2;
					}

					int xIntersection = (int) x;
					// Distances from the midpoint to the intersection, each shortened by 10 px;
					// within 10 px they turn negative, which flips the direction of the offset.
					a = Math.abs(pX - xIntersection) - 10;
					b = Math.abs(pY - y) - 10;
					path.moveTo(xStartValue, yStartValue);
					path.moveTo(xStartValue, yStartValue);
					// x and y both grow, or both shrink, from start to end; the control point's
					// sign then depends on whether the start lies above or below the intersection
					// height.
					if (((xEndValue > xStartValue) && (yEndValue > yStartValue)) || ((xEndValue < xStartValue) && (yEndValue < yStartValue))) {
						if (yStartValue < y) {
							path.curveTo(xStartValue, yStartValue, x - a, y + b, xEndValue, yEndValue);
						}

						else if (yStartValue > y)
							path.curveTo(xStartValue, yStartValue, x + a, y - b, xEndValue, yEndValue);
						else
							path.curveTo(xStartValue, yStartValue, x + a, y + b, xEndValue, yEndValue);
					}

					else if (yStartValue > y)
						path.curveTo(xStartValue, yStartValue, x - a, y - b, xEndValue, yEndValue);
					else
						path.curveTo(xStartValue, yStartValue, x + a, y + b, xEndValue, yEndValue);

					g2.draw(path);
				}

				// Vertical Slope
				else {
					// Vertical case (x gap of 15 px or less): by the same averaging as pY, b is 0
					// for a non-negative sum, so the control point is pushed sideways past the
					// middle x by its distance from pX.
					float newyStartValue = Math.abs(yStartValue + yEndValue) / 2;

					path.moveTo(xStartValue, yStartValue);
					path.moveTo(xStartValue, yStartValue);
					a = Math.abs(pX - xMiddleValue);
					b = Math.abs(pY - newyStartValue);

					if (xStartValue > xMiddleValue) {
						path.curveTo(xStartValue, yStartValue, xMiddleValue - a, newyStartValue - b, xEndValue, yEndValue);

					} else
						path.curveTo(xStartValue, yStartValue, xMiddleValue + a, newyStartValue + b, xEndValue, yEndValue);

					g2.draw(path);
				}
				// Java2D closes the open path when filling, so the filled area lies between the
				// curve and its start-to-end chord.
				if (m_objExtensions[0]) {
					a_objGraphics.setColor(m_objTimesRotationColor);
					g2.fill(path);
				}
				if ((a_bAllPoints && xStartValue == xEndValue) || Math.abs(xStartValue - xEndValue) <= 15) {
					int m_nEllipseCentProjectionX = (int) a;
					float m_fEllipseCentProjectionY = b;
				}
			}
		}
	}

	/**
	 * Type 0 tests the straight segment against a 3x3 box whose top-left corner is the click point
	 * (1 = hit); type 1 defers to toolSelectionEllipse; any other type returns 0.
	 */
	public int contains(int x, int y, int eventType) {
		if (eventType == 0) {
			Rectangle2D.Float lineSelectionBox = new Rectangle2D.Float(x, y, 3, 3);
			if (m_objlineInside == null)
				return 0;
			if (m_objlineInside.intersects(lineSelectionBox)) {
				return 1;
			} else
				return 0;
		} else if (eventType == 1) {
			return toolSelectionEllipse(x, y);
		}
		return 0;
	}

	/**
	 * Layout: "#|3|" and the class name, the date strings, the values, width, two -1 placeholders,
	 * color, tick type, system-format times, x value, chart type, period, duration, x-tick flag,
	 * popup string, custom days, slider, background color, extension flag. Every field is prefixed
	 * with "|".
	 */
	public String saveConfigurationString() {
		String startDate = new String();
		String startValue = new String();
		String endDate = new String();
		String endValue = new String();
		for (int i = 0; i < m_nNoOfUnits; i++) {
			endDate += "|" + String.valueOf(m_objIndexInDateOrTimeFormat[i]);
			endValue += "|" + String.valueOf(m_objLTP[i]);
		}
		for (int i = 0; i < m_nNoOfUnits; i++) {
			startValue += "|" + String.valueOf(m_objIndexInSystemFormatDateOrTime[i]);
		}
		String strLineWidth = String.valueOf(m_nLineWidth);
		String strReserved1 = String.valueOf((float) -1);
		String strReserved2 = String.valueOf((float) -1);
		if (m_objLineColor == null)
			m_objLineColor = m_objFiboColor;
		String strColor = GeneralMethods.getStringFromColor(m_objLineColor);

		if (m_objBackGroundColor == null)
			m_objBackGroundColor = m_objFiboColor;
		String strBackColor = GeneralMethods.getStringFromColor(m_objBackGroundColor);
		return ("#|" + String.valueOf((3)) + "|" + getClass().getName()) + endDate + endValue + "|" + strLineWidth + "|" + strReserved1 + "|" + strReserved2 + "|" + strColor + "|" + m_nToolTickType + startValue + "|" + m_nXValue + "|" + m_nChartType + "|" + m_nChartPeriod + "|" + m_strChartDuration + "|" + m_bX_Tick_flag + "|" + m_strPopupString + "|" + m_nCustomDays + "|"
				+ m_nSliderValue[0] + "|" + strBackColor + "|" + m_objExtensions[0];
	}

	/**
	 * Any parse failure or missing required token is caught and printed, leaving the fields read
	 * so far in place; the stroke is rebuilt only if every step before it succeeds.
	 */
	public void loadTemplateObject(String a_strConfigurationString, TGraph a_objPlotter) {
		try {
			initializeVariable(a_objPlotter, getNoOfPointsTool(), getIndicatorClassName());
			m_objLineArray = new Line2D[3];
			StringTokenizer objToken = new StringTokenizer(a_strConfigurationString, "|");
			// The first two tokens are read and discarded.
			Integer.parseInt(objToken.nextToken());
			objToken.nextToken();
			for (int i = 0; i < m_nNoOfUnits; i++) {
				m_objIndexInDateOrTimeFormat[i] = objToken.nextToken();
			}
			for (int i = 0; i < m_nNoOfUnits; i++) {
				String yEndVal = objToken.nextToken();
				m_objLTP[i] = Float.parseFloat(yEndVal);
			}
			m_nLineWidth = Float.parseFloat(objToken.nextToken());
			float reserved1 = Float.parseFloat(objToken.nextToken());
			float reserved2 = Float.parseFloat(objToken.nextToken());
			String s2 = objToken.nextToken();
			m_objLineColor = GeneralMethods.getColorFromString(s2);
			// The optional sections are each gated on hasMoreTokens, so shorter records still
			// load.
			if (objToken.hasMoreTokens()) {
				m_nToolTickType = Integer.parseInt(objToken.nextToken());
				for (int i = 0; i < m_nNoOfUnits; i++) {
					// because they can be >Integer.MaxVal
					m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(objToken.nextToken());
				}
			}
			if (objToken.hasMoreTokens()) {
				m_nXValue = Integer.parseInt(objToken.nextToken());
			}
			// Inline chart settings are written for every tick type. Other tick types do not use
			// them, so they are passed over, apart from the custom days.
			if (m_nToolTickType != -1 && objToken.hasMoreTokens()) {
				// The five skipped tokens are the chart type, period, duration, x-tick flag and
				// popup string, in the order they are saved.
				for (int i = 0; i < 5; i++)
					objToken.nextToken();
				if (objToken.hasMoreTokens())
					m_nCustomDays = Integer.parseInt(objToken.nextToken());
			}
			// Tick type -1 takes the chart settings from the record; positive types rebuild them
			// from the chart-type table; other values set neither.
			if (m_nToolTickType == -1 && objToken.hasMoreTokens()) {
				m_nChartType = Short.parseShort(objToken.nextToken());
				m_nChartPeriod = Integer.parseInt(objToken.nextToken());
				m_strChartDuration = objToken.nextToken();
				m_bX_Tick_flag = Boolean.parseBoolean(objToken.nextToken());
				m_strPopupString = objToken.nextToken();
				if (objToken.hasMoreTokens())
					m_nCustomDays = Integer.parseInt(objToken.nextToken());

			} else if (m_nToolTickType > 0) {
				String m_strChartType = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
				m_nChartType = (m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(m_strChartType)).m_nChartType;
				m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
				m_nChartPeriod = (m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(m_strChartType)).m_nChartPeriod;
				m_bX_Tick_flag = (m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(m_strChartType)).m_bXFlag;
				// With the x flag set, the period comes from the m_nXValue read earlier.
				if (m_bX_Tick_flag)
					m_nChartPeriod = m_nXValue;
				m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, m_strChartType, m_bX_Tick_flag, m_nCustomDays);
			}
			// to convert from dat or time format to Index
			setIndexFromDateOrTime();
			m_bCheckIfPeriodIsChanged = true;
			// The slider, background color and extension flag come last in the saved order.
			if (objToken.hasMoreTokens())
				m_nSliderValue[0] = Integer.valueOf(objToken.nextToken());
			if (objToken.hasMoreTokens()) {
				m_objBackGroundColor = GeneralMethods.getColorFromString(objToken.nextToken());
			}
			if (objToken.hasMoreTokens()) {
				m_objExtensions[0] = Boolean.parseBoolean(objToken.nextToken());
			}
			// The stroke is rebuilt from the loaded width with a miter limit of 10 and the current
			// dash pattern.
			m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0f);
		} catch (Exception e) {
			System.out.println("ArchTool : LoadTemplateObject" + e.getMessage());
		}
	}

	/**
	 * Flags 1 and 2 set extension slots 0 and 1, redraw and show the frame; flag 100 persists the
	 * current settings, pairing each key in strArray with the value at the same position in
	 * objValue.
	 */
	public void setCheckFlag(boolean type, int flag) {
		// left Eextension
		if (flag == 1) {
			m_objExtensions[0] = type;
			m_objPlotter.start();
			m_objFrame.setVisible(true);

		} else if (flag == 2) {
			m_objExtensions[1] = type;
			m_objPlotter.start();
			m_objFrame.setVisible(true);

		} else if (flag == 100) {
			this.m_bDefaultValues = type;

			String[] strArray = { "Color", "Width", "Dash0", "Dash1", "SetDefault", "LeftExtension", "SliderValue" };
			Object[] objValue = { m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_bDefaultValues, m_objExtensions[0], m_nSliderValue[0] };

			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strArray, objValue, getIndicatorClassName());
		}

	}

	/**
	 * Returns m_objExtensions[flagNo - 1] on both paths; a flagNo below 1 gives an index below 0
	 * and throws.
	 */
	public boolean getCheckFlag(int flagNo) {
		if (flagNo == 1) {
			return m_objExtensions[flagNo - 1];
		}
		return m_objExtensions[flagNo - 1];
	}

	/**
	 * Note the crossed slots: index 1 writes m_objIndex[2] and index 2 writes m_objIndex[1], and
	 * likewise for m_objLTP. Index values are truncated, so 42.7 becomes 42. Drawing indexes are
	 * recomputed before the redraw.
	 */
	public void setPeriod(float[] values, int index) {
		if (index == 0) {
			m_objIndex[0] = (int) values[0];
		} else if (index == 1) {
			m_objIndex[2] = (int) values[1];
		} else if (index == 2) {
			m_objIndex[1] = (int) values[2];
		} else if (index == 3) {
			m_objLTP[0] = values[3];
		} else if (index == 4) {
			m_objLTP[2] = values[4];
		} else if (index == 5) {
			m_objLTP[1] = values[5];
		}
		setDrawingIndexs(m_objIndex);
		m_objPlotter.start();
	}

	public void setMethodType(int type, int cal) {
	}

	/**
	 * Each "#|" segment starts with a numeric code followed by its arguments; the current width,
	 * start and end indexes and values, and extension flag are embedded, with labels looked up by
	 * key.
	 */
	public String getComponentsList() {
		return ("#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Color")) + "#|" + 5002 + "|" + 0 + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") +

				"#|" + 5004 + "|" + 4 + "|" + 4 + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|" + 0 + "|" + m_nLineWidth + "|" + -1 + "|" + -1 +

				"#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("StartDate") + "#|" + 5003 + "|" + 5 + "|" + 0 + "|" + m_objIndex[0] + "|" + -1 + "|" + -1 + "|" + -1 + "|" + -1 + "|" + -1 +

				"#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("StartValue") + "#|" + 5003 + "|" + 7 + "|" + 3 + "|" + m_objLTP[0] + "|" + (-1000000000f) + "|" + Float.MAX_VALUE + "|" + -1 + "|" + -1 + "|" + -1 +

				"#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("EndDate") + "#|" + 5003 + "|" + 5 + "|" + 2 + "|" + m_objIndex[1] + "|" + -1 + "|" + -1 + "|" + -1 + "|" + -1 + "|" + -1 +

				"#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("EndValue") + "#|" + 5003 + "|" + 7 + "|" + 5 + "|" + m_objLTP[1] + "|" + (-1000000000f) + "|" + Float.MAX_VALUE + "|" + -1 + "|" + -1 + "|" + -1 +

				// for background color
				"#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Tool Background") + "#|" + 5007 + "|" + 0 +

				"#|" + 5006 + "|" + 1 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Tool Color") + "|" + m_objExtensions[0];
	}

	/**
	 * The cast throws for any other tool type; a fresh line array keeps the clone from sharing
	 * drawn lines with the source.
	 */
	public void cloneTool(Tools copyObject) {
		ArchTool FiboBar1 = (ArchTool) copyObject;
		this.initializeCloneVariables(FiboBar1);
		this.m_bCheckIfPeriodIsChanged = FiboBar1.m_bCheckIfPeriodIsChanged;
		this.m_bFlag = FiboBar1.m_bFlag;
		m_objLineArray = new Line2D[3];
		this.m_objExtensions[0] = FiboBar1.m_objExtensions[0];
	}

	@Override
	public String getIndicatorClassName() {
		return "ArchTool";
	}

	/**
	 * The start, end and middle points; loadTemplateObject passes this count to
	 * initializeVariable.
	 */
	public short getNoOfPointsTool() {
		return 3;
	}

	public float getValueForPivotpointIntraDay(int startvalue, int endvalue) {
		return 0;
	}
}
