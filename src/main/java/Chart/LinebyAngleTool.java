/*
 * Draws a two-point chart tool that labels its line with its angle in degrees, and saves and
 * restores the tool as a pipe-separated string. When p_bAllPoints is not set, it also draws a
 * horizontal line through the start point and an arc from that line to the line. drawTools takes
 * pixel coordinates from its callers, draws with the stroke held in m_objLineStyle, and rebuilds
 * m_objPath with a rectangle around the angle label. saveConfigurationString writes fields in the
 * order loadTemplateObject reads them back. After loading, loadTemplateObject rebuilds the stroke
 * from the loaded width and dash pattern. Property-sheet edits arrive through setCheckFlag and
 * setPeriod, which change fields and then call m_objPlotter.start() to redraw.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class creates Line By Angle tool.
 */
class LinebyAngleTool extends ToolsAbstractClass {

	/**
	 * Leaves m_objLineArray and m_objPath unset; loadTemplateObject and cloneTool create them.
	 */
	public LinebyAngleTool() {
	}

	public LinebyAngleTool(TGraph p_objPlotter) {
		// One line slot is enough because drawTools reuses it for the horizontal line and then the
		// angled line.
		super(p_objPlotter);
		m_objLineArray = new Line2D[1];
		m_objPath = new GeneralPath();
		specialCaseVariables();
	}

	/**
	 * Initializes the Save Values flag from the stored properties.
	 */
	public void specialCaseVariables() {
		// Reads the key "LinebyAngleTool_Save Values" and uses the current flag as the default;
		// Boolean.valueOf gives false for any text other than "true" (ignoring case).
		m_objExtensions[0] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Save Values", String.valueOf(m_objExtensions[0])));
	}

	/**
	 * Index 0 of p_nBarIndexes and p_nUnitValues is the start point and index 1 the end point;
	 * they are used directly as x and y coordinates on g.
	 */
	public void drawTools(Vector p_objDataVector, Graphics g, int p_nBarIndexes[], float p_nUnitValues[], float p_fPx, float p_fPy, float p_fGlobalMin, boolean p_bAllPoints, int p_nWidth, int p_nHeight, Color p_objCanvasColor, Color p_objDefColor, int p_nPointsPlaced, Plotter p_objPlotter) {
		int a_nAngle = 0;
		m_objPlotter = p_objPlotter;
		int l_nStartBarIndex = p_nBarIndexes[0];
		int l_nEndBarIndex = p_nBarIndexes[1];
		float l_fStartLTP = p_nUnitValues[0];
		float l_fEndLTP = p_nUnitValues[1];

		// Reset on every paint because setRectangleForGeneralPath appends, so label rectangles
		// from earlier paints would otherwise pile up.
		m_objPath.reset();

		setColorWidthAndStyle(g, p_objCanvasColor, p_objDefColor); // Setting color, width and Style.

		Font l_objFont = new Font("Verdana", Font.PLAIN, 9);
		g.setFont(l_objFont);
		// These metrics size the rectangle built around the angle label.
		FontMetrics l_objFontMetrics = g.getFontMetrics(l_objFont);
		((Graphics2D) g).setStroke(m_objLineStyle);

		// Horizontal Line for LTP
		if (p_nPointsPlaced >= 1 && !p_bAllPoints) {
			// Draws from x = 0 to the pane's width at the start value, only while p_bAllPoints is
			// not set.
			m_objLineArray[0] = new Line2D.Float(0, l_fStartLTP, p_nWidth, l_fStartLTP);
			((Graphics2D) g).draw(m_objLineArray[0]);
		}

		// The line and label need at least one placed point, or p_bAllPoints.
		if (p_nPointsPlaced >= 1 || p_bAllPoints) {
			// Line 
			m_objLineArray[0] = new Line2D.Float(l_nStartBarIndex, l_fStartLTP, l_nEndBarIndex, l_fEndLTP);
			((Graphics2D) g).draw(m_objLineArray[0]);

			// Angle calculation.
			double angle = (double) (l_fEndLTP - l_fStartLTP) / (l_nEndBarIndex - l_nStartBarIndex);
			// Upward-left example: start (200,200), end (100,100) gives slope 1, so atan is 45°
			// and the else branch subtracts 180°. That is -135°, negated to 135. Degrees are
			// truncated toward zero by the int cast.
			if ( l_fEndLTP > l_fStartLTP ) {
				if ( l_nEndBarIndex >= l_nStartBarIndex )
					a_nAngle = -(int) Math.toDegrees(Math.atan(angle));
				else
					a_nAngle = -(int) Math.toDegrees(Math.atan(angle) + Math.PI);
			} else {
				// Upward-right example: start (100,200), end (200,100) gives slope -1, so atan is
				// -45°, which becomes 45.
				if ( l_nEndBarIndex >= l_nStartBarIndex )
					a_nAngle = -(int) Math.toDegrees(Math.atan(angle));
				else
					a_nAngle = -(int) Math.toDegrees(Math.atan(angle) - Math.PI);
			}
			// The label is the integer angle followed by a degree sign.
			String str = String.valueOf(a_nAngle) + '\u00B0';

			// A line rising on screen puts the label 4 px above the start point; otherwise it goes
			// 20 px below. The same baseline is passed on so the rectangle matches the text.
			if ( l_fEndLTP <= l_fStartLTP ) {
				((Graphics2D) g).drawString(str, l_nStartBarIndex, l_fStartLTP - 4.0F);
				setRectangleForGeneralPath(l_nStartBarIndex, l_fStartLTP - 4.0F, str, l_objFontMetrics);
			} else {
				((Graphics2D) g).drawString(str, l_nStartBarIndex, l_fStartLTP + 20.0F);
				setRectangleForGeneralPath(l_nStartBarIndex, l_fStartLTP + 20.0F, str, l_objFontMetrics);
			}

			if(!p_bAllPoints) { // Arc is drawn only when p_bAllPoints is not set.
				// Euclidean pixel length of the line, which scales the arc radius.
				double l_dLineLength = Math.sqrt( ( l_nEndBarIndex - l_nStartBarIndex ) * ( l_nEndBarIndex - l_nStartBarIndex ) + ( l_fEndLTP - l_fStartLTP ) * ( l_fEndLTP - l_fStartLTP ) );

				// The arc starts at 0° (pointing right) and spans a_nAngle degrees. A positive
				// span runs counterclockwise on screen, matching the sign of the label.
				Arc2D arcObj = new Arc2D.Float();
				// The arc radius is 38.2% of the line's pixel length; it switches to the end point
				// with a radius of p_nWidth once that fraction would exceed
				// p_nWidth. Example: a 500 px line gives 191, so a width of 150
				// moves the arc to the end point.
				if ( Math.abs(l_dLineLength * 38.2 /100) > p_nWidth )
					arcObj.setArcByCenter(l_nEndBarIndex, l_fEndLTP, p_nWidth, 0, a_nAngle, Arc2D.OPEN);
				else
					arcObj.setArcByCenter(l_nStartBarIndex, l_fStartLTP, Math.abs(l_dLineLength * 38.2/100), 0, a_nAngle, Arc2D.OPEN);
				((Graphics2D) g).draw(arcObj);
			}
		}

		// Draw Highlighted rectangles at both Ends(Start & End) of the line.
		if (m_objExtensions[0])
			GeneralMethods.selectionOfTool(this, g, m_objEllipseArray, p_objDefColor, p_objCanvasColor, m_objLineColor, p_nBarIndexes, p_nUnitValues, true, p_nWidth, p_nHeight, m_objMainFrameClass, m_objPlotter);
	}

	/**
	 * This method is used for drawing the rectangle around the text drawn.
	 *
	 * @param x Rectangle drawn on.
	 * @param y Rectangle drawn On.
	 * @param str String of text.
	 * @param objFontMetrics Font used.
	 */
	private void setRectangleForGeneralPath(double x, double y, String str, FontMetrics objFontMetrics) {
		// The rectangle starts 2 px left of the text, its top is the font height above the
		// baseline plus 2, and it is 2 px wider than the string.
		Rectangle2D objRect = new Rectangle2D.Float();
		objRect.setRect(x - 2, y - objFontMetrics.getHeight() + 2, objFontMetrics.stringWidth(str) + 2, objFontMetrics.getHeight());
		// Each paint appends one label at most after the reset, so connect has no earlier segment
		// to join.
		m_objPath.append(objRect, true);
	}

	/**
	 * Builds "#|3|className", then all dates, all values, width, two dash lengths, color, tick
	 * type, all system-format times, x value, chart type, period, duration, x flag, popup string,
	 * custom days and the Save Values flag.
	 */
	public String saveConfigurationString() {
		String l_strIndexInDate = "", l_strLTPValue = "", l_strIndexInSystemFormatDateorTime = "";
		for (int i = 0; i < m_nNoOfUnits; i++) {
			l_strIndexInDate += "|" + String.valueOf(m_objIndexInDateOrTimeFormat[i]);
			l_strLTPValue += "|" + String.valueOf(m_objLTP[i]);
			l_strIndexInSystemFormatDateorTime += "|" + String.valueOf(m_objIndexInSystemFormatDateOrTime[i]);
		}
		String l_strLineWidth = String.valueOf(m_nLineWidth);
		String l_strDashPattern0 = String.valueOf(m_objDashPattern[0]);
		String l_strDashPattern1 = String.valueOf(m_objDashPattern[1]);
		String l_strExtension = String.valueOf(m_objExtensions[0]);
		String l_strColor = GeneralMethods.getStringFromColor(m_objLineColor);
		String l_strRetValue = "#|" + String.valueOf(3) + "|" + this.getClass().getName() + l_strIndexInDate + l_strLTPValue + "|" + l_strLineWidth + "|" + l_strDashPattern0 + "|" + l_strDashPattern1 + "|" + l_strColor + "|" + m_nToolTickType + l_strIndexInSystemFormatDateorTime + "|" + m_nXValue + "|" + m_nChartType + "|" + m_nChartPeriod + "|" + m_strChartDuration + "|" + m_bX_Tick_flag + "|" + m_strPopupString + "|" + m_nCustomDays + "|" + l_strExtension;
		return l_strRetValue;
	}

	public void setChartTemplateType(int p_nToolTickType) {
		// Not used.
	}

	public void loadTemplateObject(String p_strLoadObject, TGraph p_objPlotter) {
		try {
			StringTokenizer st = null;
			// Prepares the fields for two points before any token is read.
			initializeVariable(p_objPlotter, getNoOfPointsTool(), getIndicatorClassName());
			m_objPath = new GeneralPath();
			m_objLineArray = new Line2D[1];
			// The first token must parse as an integer and the second is skipped, so the string
			// must begin at the number, not at a "#".
			st = new StringTokenizer(p_strLoadObject, "|");
			Integer.parseInt((String) st.nextToken());
			st.nextToken(); //To escape the id object.

			for (int i = 0; i < m_nNoOfUnits; i++) {
				m_objIndexInDateOrTimeFormat[i] = st.nextToken();
			}

			for (int i = 0; i < m_nNoOfUnits; i++) {
				m_objLTP[i] = Float.parseFloat((String) st.nextToken());
			}
			m_nLineWidth = Float.parseFloat((String) st.nextToken());
			m_objDashPattern[0] = Float.parseFloat((String) st.nextToken());
			m_objDashPattern[1] = Float.parseFloat((String) st.nextToken());
			m_objLineColor = GeneralMethods.getColorFromString(st.nextToken());

			// Chart time and tool tick type.
			if (st.hasMoreTokens()) {
				m_nToolTickType = Integer.parseInt((String) st.nextToken());
				for (int i = 0; i < m_nNoOfUnits; i++) {
					m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong((String) st.nextToken());
				}
			}
			if (st.hasMoreTokens())
				m_nXValue = Integer.parseInt((String) st.nextToken());
			// The stored chart fields are passed over for other tick types, apart from the custom
			// days and the Save Values flag.
			if (m_nToolTickType != -1 && st.hasMoreTokens()) {
				// Skips the five stored chart fields (type, period, duration, x flag, popup
				// string), in the same order saveConfigurationString writes them.
				for (int i = 0; i < 5; i++) {
					st.nextToken();
				}
				if (st.hasMoreTokens())
					m_nCustomDays = Integer.parseInt(st.nextToken());
				if (st.hasMoreTokens())
					m_objExtensions[0] = Boolean.parseBoolean(st.nextToken());
			}
			// For tick type -1 the chart fields are read from the string. Once the first is
			// present, the next four are read without checks, so a missing one throws and ends up
			// in the catch.
			if (m_nToolTickType == -1) {
				if (st.hasMoreTokens()) {
					m_nChartType = Short.parseShort(st.nextToken());
					m_nChartPeriod = Integer.parseInt(st.nextToken());
					m_strChartDuration = st.nextToken();
					m_bX_Tick_flag = Boolean.parseBoolean(st.nextToken());
					m_strPopupString = st.nextToken();

					if (st.hasMoreTokens())
						m_nCustomDays = Integer.parseInt(st.nextToken());
					if (st.hasMoreTokens())
						m_objExtensions[0] = Boolean.parseBoolean(st.nextToken());
				}

			} else if (m_nToolTickType > 0) {
				String l_strKey = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
				m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(l_strKey).m_nChartType;
				m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
				m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(l_strKey).m_nChartPeriod;
				m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(l_strKey).m_bXFlag;
				// With the x flag set, the period comes from the stored m_nXValue.
				if (m_bX_Tick_flag)
					m_nChartPeriod = m_nXValue;
				m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, l_strKey, m_bX_Tick_flag, m_nCustomDays);
			}

			setIndexFromDateOrTime();
			// Square caps, miter joins with a limit of 10, and a dash phase of 0.
			m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
		} catch (Exception e) {
			System.out.println("LinebyAngleTool : LoadTemplateObject" + e.getMessage());
		}
	}

	public short getNoOfPointsTool() {
		return 2;
	}

	public String getIndicatorClassName() {
		return "LinebyAngleTool";
	}

	public float getValueForPivotpointIntraDay(int p_nBarIndex, int p_nLastBarIndex) {
		return 0.0f;
	}

	public String getComponentsList() {
		// Entries are separated by "#|" and fields by "|". The fourth field of each date or value
		// entry (0, 2, 1, 3) is the number setPeriod receives. Values are bounded from -1e9 to
		// Float.MAX_VALUE. The closing entry's "1" is the setCheckFlag index for Save Values.
		return ("#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Color") + "#|" +
				5002 + "|" + "0" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|" + 5004 + "|" + "4" + "|" + "4" + "|" + "LineWeight1" + "~" + "LineWeight2" + "~" + "LineWeight3" + "~" + "LineWeight4" + "~" + "LineWeight5" + "|" + "0" + "|" + m_nLineWidth + "|" + "-1" + "|" + "-1" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Style") + "#|" + 5004 + "|" + "5" + "|" + "5" + "|" + "LineStyle1" + "~" + "LineStyle2" + "~" + "LineStyle3" + "~" + "LineStyle4" + "|" + "0" + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("StartDate") +
				"#|" + 5003 + "|" + 5 + "|" + "0" + "|" + m_objIndex[0] + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("StartValue") + "#|" + 5003 + "|" + 7 + "|" + "2" + "|" + m_objLTP[0] + "|" + ( -1e9f) + "|" + Float.MAX_VALUE + "|" + "-1" + "|" + "-1" + "|" + "-1" +
				"#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("EndDate") + "#|" + 5003 + "|" + 5 + "|" + "1" + "|" + m_objIndex[1] + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("EndValue") + "#|" + 5003 + "|" + 7 + "|" + "3" + "|" + m_objLTP[1] + "|" + ( -1e9f) + "|" + Float.MAX_VALUE + "|" + "-1" + "|" + "-1" + "|" + "-1" +
				"#|" + 5006 + "|" + "1" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Save Values") + "|" + m_objExtensions[0]);
	}

	public void setCheckFlag(boolean l_bCheckBoxFlag, int l_nCheckBoxIndex) {
		// Index 1 toggles Save Values, and index 100 stores the current style and flags as
		// defaults. Every call then redraws.
		if (l_nCheckBoxIndex == 1)
			m_objExtensions[0] = l_bCheckBoxFlag;
		if (l_nCheckBoxIndex == 100) {
			m_bDefaultValues = l_bCheckBoxFlag;
			String[] l_strKeys = {"Color", "Width", "Dash0", "Dash1", "SetDefault", "Save Values"};
			Object[] l_objValues = {m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_bDefaultValues, m_objExtensions[0]};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, l_strKeys, l_objValues, getIndicatorClassName());
		}
		m_objPlotter.start();
	}

	public boolean getCheckFlag(int p_nCheckBox) {
		// Checkbox numbers are 1-based, so 1 reads m_objExtensions[0].
		return m_objExtensions[p_nCheckBox - 1];
	}

	public void cloneTool(Tools p_objTool) {
		// Throws ClassCastException when given a different tool type.
		LinebyAngleTool l_objLinebyAngleTool = (LinebyAngleTool) p_objTool;
		initializeCloneVariables(l_objLinebyAngleTool);
		m_objExtensions[0] = l_objLinebyAngleTool.m_objExtensions[0];
		// Fresh line and path objects keep the clone from sharing drawing buffers with the source
		// tool.
		m_objLineArray = new Line2D[1];
		m_objPath = new GeneralPath();
	}

	/**
	 * Moves one point of the line after its value was changed in the property sheet: number 0 and
	 * 1 are the start and end index, 2 and 3 the start and end value.
	 */
	public void setPeriod(float[] p_objInfo, int p_nNumber) {
		if (p_nNumber == 0)
			m_objIndex[0] = (int) p_objInfo[0];
		else if (p_nNumber == 1)
			m_objIndex[1] = (int) p_objInfo[1];
		else if (p_nNumber == 2)
			m_objLTP[0] = p_objInfo[2];
		else if (p_nNumber == 3)
			m_objLTP[1] = p_objInfo[3];
		// Runs for every number, so the drawing indexes are rebuilt from m_objIndex before the
		// redraw.
		setDrawingIndexs(m_objIndex);
		m_objPlotter.start();
	}
}
