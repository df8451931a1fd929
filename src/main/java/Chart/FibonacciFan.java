/*
 * Draws a Fibonacci fan, a set of up to seven lines that start at one chart point and pass through
 * levels set by percentage ratios of the gap between two points. drawTools orders the two points,
 * computes the level for each ratio, and builds each line either as a plain segment or through
 * lineExtension when left or right extension is on; every built line is kept in m_objLineArray.
 * Settings come from TGraph properties in specialCaseVariables, or from a saved '|' string in
 * loadTemplateObject, which reads tokens in the order saveConfigurationString writes them.
 * getComponentsList describes the property editor, whose numeric ids come back through setPeriod
 * and setCheckFlag.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.StringTokenizer;
import java.util.Vector;

class FibonacciFan extends ToolsAbstractClass {
	private static final int MIN_DIST = 0;

    /**
     * Percentages of the price gap, one per fan line in this order. specialCaseVariables replaces
     * them with stored properties; lines at indexes 3 to 6 are drawn only when their checkbox flag
     * allows it.
     */
    private float m_objRatio[] = new float[] { 38.2f, 50, 61.8f, 100, 161.8f, 261.8f, 423.6f };
	private boolean m_bShowValues, m_bLine4CheckBox, m_bLine5CheckBox,
			m_bLine6CheckBox, m_bLine7CheckBox, m_bInverse;

	public FibonacciFan() {
	}

	/** creates the fan tool for the given graph and loads its default properties */
	public FibonacciFan(TGraph ref) {
		super(ref);
		// One slot per ratio; drawTools fills all seven on each paint, using an off-screen
		// placeholder for hidden lines.
		m_objLineArray = new Line2D[7];
		specialCaseVariables();
	}

	/** to load default properties */
	public void specialCaseVariables() {
		// Property keys take the form "FibonacciFan_LeftExtension"; if no property is stored, left
		// extension defaults to off and right extension to on.
		m_objExtensions[0] = Boolean.valueOf(TGraph.m_objProperties
				.getProperty(getIndicatorClassName() + "_" + "LeftExtension",
						String.valueOf(false)));
		m_objExtensions[1] = Boolean.valueOf(TGraph.m_objProperties
				.getProperty(getIndicatorClassName() + "_" + "RightExtension",
						String.valueOf(true)));

		for (int i = 0; i < m_objRatio.length; i++) {
			// Keys run Ratio1 to Ratio7, each falling back to the value already in the array, so
			// the literal defaults above apply when nothing is stored.
			m_objRatio[i] = Float
					.valueOf(TGraph.m_objProperties.getProperty(
							getIndicatorClassName() + "_" + "Ratio" + (i + 1),
							String.valueOf(m_objRatio[i])));
		}
		m_bLine4CheckBox = Boolean.valueOf(TGraph.m_objProperties
				.getProperty(getIndicatorClassName() + "_" + "Line4",
						String.valueOf(false)));
		m_bLine5CheckBox = Boolean.valueOf(TGraph.m_objProperties
				.getProperty(getIndicatorClassName() + "_" + "Line5",
						String.valueOf(false)));
		m_bLine6CheckBox = Boolean.valueOf(TGraph.m_objProperties
				.getProperty(getIndicatorClassName() + "_" + "Line6",
						String.valueOf(false)));
		m_bLine7CheckBox = Boolean.valueOf(TGraph.m_objProperties
				.getProperty(getIndicatorClassName() + "_" + "Line7",
						String.valueOf(false)));
		m_bShowValues = Boolean.valueOf(TGraph.m_objProperties
				.getProperty(getIndicatorClassName() + "_" + "ShowValues",
						String.valueOf(true)));
		m_bInverse = Boolean.valueOf(TGraph.m_objProperties
				.getProperty(getIndicatorClassName() + "_" + "Inverse",
						String.valueOf(false)));
	}

	/** to get line extensions left and right extensions */
	private Line2D lineExtension(int x1, float y1, int x2, float y2,
			int x_max, int y_max, boolean b_left, boolean b_right) {
		Line2D.Float line2d = null;
		// Slope of the line in drawing units; when x1 equals x2 the float division gives an
		// infinite or NaN value, so the vertical cases below never use it.
		float slp = (y2 - y1) / (x2 - x1);

		// Both extensions: the line runs across the whole width from x=0 to x_max. Example:
		// (10,100) to (20,80) gives slope -2, so the ends are (0,120) and (100,-80) with
		// x_max=100.
		if (b_left && b_right) {

			if (x1 == x2)
				line2d = new Line2D.Float(x1, 0, x1, y_max);
			else
				line2d = new Line2D.Float(0, y1 + (0 - x1) * slp, x_max, y1
						+ (x_max - x1) * slp);
		}

		// Right extension only: the line starts at the first point and ends at x_max; a vertical
		// line instead runs from its points up to y=0.
		if (b_right && !b_left) {
			if (x1 == x2 && y2 >= y1)

				line2d = new Line2D.Float(x2, y2, x1, 0);

			else if (x1 == x2 && y2 < y1)

				line2d = new Line2D.Float(x1, y1, x2, 0);

			else
				line2d = new Line2D.Float(x1, y1, x_max, y1 + (x_max - x1)
						* slp);
		}

		// Left extension only: the line starts at the second point and runs back to x=0; a
		// vertical line instead runs from its points down to y_max.
		if (b_left && !b_right) {
			if (x1 == x2 && y2 >= y1)

				line2d = new Line2D.Float(x1, y1, x2, y_max);
			else if (x1 == x2 && y2 < y1)

				line2d = new Line2D.Float(x2, y2, x1, y_max);
			else
				line2d = new Line2D.Float(x2, y2, 0, y1 + (0 - x1) * slp);
		}
		// Null when neither flag is set; drawTools calls this only when at least one extension is
		// on.
		return line2d;
	}

	public void drawTools(Vector v, Graphics g, int indexs[], float LTP[],
			float fPx, float fPy, float fGlobalMin,
			boolean bAllPoints, int x_max, int y_max, Color objBackGroundColor, Color objContrastColor, int nPointsPlaced,
			Plotter mPlotObj) {

		this.m_objPlotter = mPlotObj;

		int xind1 = indexs[0];
		int xind2 = indexs[1];

		float yval1 = LTP[0];
		float yval2 = LTP[1];

		// Swaps the points so the first one is the leftmost; the fan always starts at point 1, and
		// the labels are placed at point 2's x.
		if (xind1 > xind2) {

			int temp_ind = xind1;
			float temp_ltp = yval1;

			xind1 = xind2;
			yval1 = yval2;

			xind2 = temp_ind;
			yval2 = temp_ltp;
		}
		g.setFont(new Font("Verdana", Font.PLAIN, 9));
		// Applies the tool's colour and width settings before drawing; the stroke line after it
		// applies the dash style that loadTemplateObject builds from the same width.
		setColorWidthAndStyle(g, objBackGroundColor, objContrastColor);
		((Graphics2D) g).setStroke(m_objLineStyle);

			// nothing is drawn before the first point is placed, unless scrolling
			if (nPointsPlaced < 1 && bAllPoints == false)
				;

			else {
				// GET TOTAL_PRICE FOR PRICE_LEVELS...

				float _Y_DIFF = yval2 - yval1; // total price

				// Level for each ratio, with the LTP values used directly as drawing coordinates.
				// Example: yval1=100, yval2=200 and ratio 38.2 give 138.2; with inverse on, the
				// level is measured back from yval2 and gives 161.8.
				float[] each = new float[m_objRatio.length];
				for (int i_count = 0; i_count < m_objRatio.length; i_count++) {
					if (m_bInverse) {

						each[i_count] = yval2 - ((_Y_DIFF * m_objRatio[i_count]) / 100);

					} else {

						each[i_count] = yval1 + ((_Y_DIFF * m_objRatio[i_count]) / 100);
					}
				}

				if ((yval2 == yval1 && xind1 <= xind2)
						|| m_objRatio[0] == 0 || m_objRatio[1] == 0
						|| m_objRatio[2] == 0 || m_objRatio[3] == 0
						|| m_objRatio[4] == 0 || m_objRatio[5] == 0
						|| m_objRatio[6] == 0) {
					m_objLineArray[0] = new Line2D.Float(xind1, yval1, xind2, yval2);
					((Graphics2D) g).draw(m_objLineArray[0]);
					
				}

				// After the swap xind1 cannot exceed xind2, so this holds only when both points
				// are identical.
				if (yval2 == yval1 && xind1 >= xind2)
				{
					m_objLineArray[1] = new Line2D.Float(xind1, yval1, xind2, yval2);
					((Graphics2D) g).draw(m_objLineArray[1]);
				}

				for (int u = 0; u < m_objRatio.length; u++) {
	
					if (u < 3
							|| ((m_bLine4CheckBox == true || bAllPoints == false) && u == 3)
							|| (m_bLine5CheckBox == true && u == 4)
							|| (m_bLine6CheckBox == true && u == 5)
							|| (m_bLine7CheckBox == true && u == 6)) {
						// Without extensions each line is a segment from the start point to the
						// level at the end point's x.
						if (!m_objExtensions[0] && !m_objExtensions[1]) {
							m_objLineArray[u] = new Line2D.Float(xind1, yval1, xind2,
									(float) each[u]);
						} else
							m_objLineArray[u] = lineExtension(xind1, yval1, xind2,
									(float) each[u], x_max, y_max, m_objExtensions[0],
									m_objExtensions[1]);

						((Graphics2D) g).draw(m_objLineArray[u]);

						// The label is the ratio followed by "%", drawn at the end point's x and
						// the level's y.
						if (m_bShowValues) {
							((Graphics2D) g).drawString(
									m_objRatio[u]+ "%",xind2 + 0, (float)(each[u]
											+  0));
						}

					} else {
						// Hidden lines get a segment at (-1,-1) so every array slot still holds a
						// line.
						m_objLineArray[u] = new Line2D.Float(-1, -1, -1,
								-1);
						if (m_bShowValues)
							((Graphics2D) g).drawString("", -1, -1);
					}
				}
			}
	}

	/**
	 * Builds the saved form: "#|3|", the class name, then dates, prices, width, colour, tick type,
	 * system-format indexes, ratios, line flags, show-values flag, X value, chart info,
	 * extensions, custom days and inverse, all split by '|'. loadTemplateObject reads them in this
	 * same order.
	 */
	public String saveConfigurationString() {
		String priceStr = "";
		String indexStr = "";
		String systemIndexStr = "";
		// Each point adds one token to each of the three lists, so the lists line up by point when
		// read back.
		for (int i = 0; i < m_nNoOfUnits; i++) {
			indexStr = indexStr + "|" + m_objIndexInDateOrTimeFormat[i];
			priceStr = priceStr + "|" + m_objLTP[i];
			systemIndexStr = systemIndexStr + "|" + m_objIndexInSystemFormatDateOrTime[i];
		}
		
		String lineWt = String.valueOf(m_nLineWidth);
		String color = GeneralMethods.getStringFromColor(m_objLineColor);
		
		String RatioStr = "|" + m_objRatio[0] + "|" + m_objRatio[1] + "|"
				+ m_objRatio[2] + "|" + m_objRatio[3] + "|" + m_objRatio[4]
				+ "|" + m_objRatio[5] + "|" + m_objRatio[6] + "|"
				+ m_bLine4CheckBox + "|" + m_bLine5CheckBox + "|"
				+ m_bLine6CheckBox + "|" + m_bLine7CheckBox + "|"
				+ m_bShowValues;
		String showVal = "|" + m_nXValue;

		String extraStr = "|" + m_nChartType + "|" + m_nChartPeriod + "|"
				+ m_strChartDuration + "|" + m_bX_Tick_flag + "|"
				+ m_strPopupString;

		extraStr = extraStr + "|" + m_objExtensions[0] + "|" + m_objExtensions[1];

		String chartInfo = "|" + m_nCustomDays;
		
		String inverse = "|"+ m_bInverse;

		// The literal 3 is written as the number token that comes before the class name.
		String indicatorInfo = "#|" + 3 + "|" + this.getClass().getName() + indexStr + priceStr + "|" + lineWt + "|" + color + "|"
				+ m_nToolTickType + systemIndexStr + RatioStr + showVal
				+ extraStr + chartInfo + inverse;

		return indicatorInfo;

	}

	@Override
	public void loadTemplateObject(String indicatorStr, TGraph ref) {
		try {
			initializeVariable(ref, getNoOfPointsTool(), getIndicatorClassName());
			m_objLineArray = new Line2D[7];
			
			// The first token must parse as an integer and the second is skipped; the points'
			// dates and prices follow.
			StringTokenizer tokenizer = new StringTokenizer(indicatorStr, "|");
			Integer.parseInt(tokenizer.nextToken());
			tokenizer.nextToken();
			
			for (int i = 0; i < this.m_nNoOfUnits; i++) {
				m_objIndexInDateOrTimeFormat[i] = tokenizer.nextToken();
			}

			for (int i = 0; i < this.m_nNoOfUnits; i++) {
				m_objLTP[i] = Float.parseFloat(tokenizer.nextToken());
			}

			m_nLineWidth = Float.parseFloat(tokenizer.nextToken());
			m_objLineColor = GeneralMethods.getColorFromString(tokenizer.nextToken());

			// Each later group is read only if tokens remain, so shorter strings still load and
			// fields with no token keep their earlier values.
			if (tokenizer.hasMoreTokens()) {
				m_nToolTickType = Integer.parseInt(tokenizer.nextToken());

				for (int i = 0; i < this.m_nNoOfUnits; i++) {
					m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(tokenizer.nextToken());
				}
			}
			if (tokenizer.hasMoreTokens()) {
				m_objRatio[0] = Float.parseFloat(tokenizer.nextToken());
				m_objRatio[1] = Float.parseFloat(tokenizer.nextToken());
				m_objRatio[2] = Float.parseFloat(tokenizer.nextToken());
				m_objRatio[3] = Float.parseFloat(tokenizer.nextToken());
				m_objRatio[4] = Float.parseFloat(tokenizer.nextToken());
				m_objRatio[5] = Float.parseFloat(tokenizer.nextToken());
				m_objRatio[6] = Float.parseFloat(tokenizer.nextToken());
				m_bLine4CheckBox = Boolean.valueOf(tokenizer.nextToken());
				m_bLine5CheckBox = Boolean.valueOf(tokenizer.nextToken());
				m_bLine6CheckBox = Boolean.valueOf(tokenizer.nextToken());
				m_bLine7CheckBox = Boolean.valueOf(tokenizer.nextToken());
				m_bShowValues = Boolean.valueOf(tokenizer.nextToken());
			}

			if (tokenizer.hasMoreTokens())
				m_nXValue = Integer.parseInt(tokenizer.nextToken());

			// When a tick type other than -1 is stored, the five saved chart fields are skipped
			// and rebuilt below from the chart type tables instead.
			if ((m_nToolTickType != -1) && tokenizer.hasMoreTokens()) {
				for (int i = 0; i < 5; i++) {
					tokenizer.nextToken();
				}
			}
			if ((m_nToolTickType == -1) && tokenizer.hasMoreTokens()) {

				m_nChartType = Short.parseShort(tokenizer.nextToken());
				m_nChartPeriod = Integer.parseInt(tokenizer.nextToken());
				m_strChartDuration = tokenizer.nextToken();
				m_bX_Tick_flag = Boolean.parseBoolean(tokenizer.nextToken());
				m_strPopupString = tokenizer.nextToken();

			} else if (m_nToolTickType > 0) {

				String _str = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
				m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(_str).m_nChartType;
				m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
				m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(_str).m_nChartPeriod;
				m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(_str).m_bXFlag;

				// When the chart type uses an X flag, the saved X value becomes the chart period.
				if (m_bX_Tick_flag) {

					m_nChartPeriod = m_nXValue;
				}

				m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration,
						_str, m_bX_Tick_flag , m_nCustomDays);
			}

			// The two extension flags are read as a pair, matching saveConfigurationString, which
			// writes both together.
			if (tokenizer.hasMoreTokens()) {

				m_objExtensions[0] = Boolean.valueOf(tokenizer.nextToken());
				m_objExtensions[1] = Boolean.valueOf(tokenizer.nextToken());

			}
			if (tokenizer.hasMoreTokens()) {
				m_nCustomDays = Integer.parseInt(tokenizer.nextToken());
			}
			if (tokenizer.hasMoreTokens()) {
				m_bInverse = Boolean.valueOf(tokenizer.nextToken());
			}
			// Runs after every token is read so point indexes are resolved from the loaded dates;
			// the stroke is then rebuilt from the loaded width and dash pattern.
			setIndexFromDateOrTime();
			this.m_objLineStyle = new BasicStroke(this.m_nLineWidth,
					BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0F,
					this.m_objDashPattern, 0.0F);
		} catch (Exception e) {
			// Any parse or lookup failure is only printed, so fields read before the failure keep
			// their new values.
			System.out.println("FibonacciFan : LoadTemplateObject"+e.getMessage());

		}
	}

	/**
	 * The flag is the field id from getComponentsList: 0 and 1 set the start and end indexes, 2
	 * and 3 the start and end values, and 4 to 10 set ratios 0 to 6 (flag minus 4). PVArr is
	 * indexed by the same flag.
	 */
	public void setPeriod(float PVArr[], int flag) {
		if (flag == 0) {
			m_objIndex[0] = (int) PVArr[0];
		} else if (flag == 1) {
			m_objIndex[1] = (int) PVArr[1];
		} else if (flag == 2) {
			m_objLTP[0] = PVArr[2];
		} else if (flag == 3) {
			m_objLTP[1] = PVArr[3];
		} else if (flag >= 4) {
			m_objRatio[flag - 4] = PVArr[flag];
		}
		// The drawing indexes are refreshed even when only a value or ratio changed, and the
		// plotter is then restarted so the chart repaints.
		setDrawingIndexs(m_objIndex);
		this.m_objPlotter.start();
	}

	public void setMethodType(int index, int type) {
	}
	
	public float getValueForPivotpointIntraDay(int position,int rate){
		return 0;
		
	}
	
	public short getNoOfPointsTool() {
		return 2;
	}

	public String getComponentsList() {

		// Each "#|" starts one editor entry. The 5003 entries carry the id later passed to
		// setPeriod (0 to 10), with current value, minimum and maximum; the 5006 entries carry the
		// id passed to setCheckFlag (0 to 7).
		String componentList = "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Color") + "#|"
				+ 5002 + "|" + "0" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width")
				+ "#|" + 5004 + "|" + "4" + "|"
				+ "4" + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|"
				+ "0" + "|" + this.m_nLineWidth + "|" + "-1" + "|" + "-1"

				+ "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("StartDate")
				+ "#|" + 5003 + "|" + 5 + "|" + "0" + "|" + m_objIndex[0] + "|" + "-1" + "|"
				+ "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1"

				+ "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("StartValue")
				+ "#|" + 5003 + "|" + 7 + "|" + "2" + "|" + m_objLTP[0] + "|" + -1E09F + "|"
				+ Float.MAX_VALUE + "|" + -1 + "|" + -1 + "|" + -1

				+ "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("EndDate")
				+ "#|" + 5003 + "|" + 5 + "|" + "1" + "|" + m_objIndex[1] + "|" + "-1" + "|"
				+ "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1"

				+ "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("EndValue")
				+ "#|" + 5003 + "|" + 7 + "|" + "3" + "|" + m_objLTP[1] + "|" + -1E09F + "|"
				+ Float.MAX_VALUE + "|" + -1 + "|" + -1 + "|" + -1

				+ "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Ratio's(%)")
				+ "#|" + 5001 + "|" + " " + "#|" + 5003 + "|" + 7 + "|" + "4" + "|" + m_objRatio[0] + "|"
				+ "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1

				+ "#|" + 5001 + "|" + " " + "#|" + 5003 + "|" + 7 + "|" + "5" + "|" + m_objRatio[1] + "|"
				+ "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1

				+ "#|" + 5001 + "|" + " " + "#|" + 5003 + "|" + 7 + "|" + "6" + "|" + m_objRatio[2] + "|"
				+ "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1

				+ "#|" + 5001 + "|" + " " + "#|" + 5003 + "|" + 7 + "|" + "7" + "|" + m_objRatio[3] + "|"
				+ "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1

				+ "#|" + 5006 + "|" + "0" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ShowLine4")
				+ "|" + this.m_bLine4CheckBox

				+ "#|" + 5003 + "|" + 7 + "|" + "8" + "|" + m_objRatio[4] + "|"
				+ "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1

				+ "#|" + 5006 + "|" + "1" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ShowLine5")
				+ "|" + this.m_bLine5CheckBox

				+ "#|" + 5003 + "|" + 7 + "|" + "9" + "|" + m_objRatio[5] + "|"
				+ "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1

				+ "#|" + 5006 + "|" + "2" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ShowLine6")
				+ "|" + this.m_bLine6CheckBox

				+ "#|" + 5003 + "|" + 7 + "|" + "10" + "|" + m_objRatio[6] + "|"
				+ "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1

				+ "#|" + 5006 + "|" + "3" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ShowLine7")
				+ "|" + this.m_bLine7CheckBox

				+ "#|" + 5006 + "|" + "4" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ShowValues")
				+ "|" + this.m_bShowValues 
				+ "#|"
				+ 5006 
				+ "|" 
				+ "7" 
				+ "|" 
				+ m_objMainFrameClass.getStringToCorrespondingKey("Inverse")
				+ "|" 
				+ this.m_bInverse

				+ "#|" + 5006 + "|" + "5" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Extension")
				+ "|" + this.m_objExtensions[0]

				+ "#|" + 5006 + "|" + "6" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Extension")
				+ "|" + this.m_objExtensions[1];

		return componentList;

	}

	/**
	 * Ids 0 to 7 match the 5006 checkbox entries in getComponentsList. Id 100 also writes the
	 * current settings as stored defaults, and every call restarts the plotter so the chart
	 * repaints.
	 */
	public void setCheckFlag(boolean value, int flag) {
		if (flag == 0)
			m_bLine4CheckBox = value;
		if (flag == 1)
			m_bLine5CheckBox = value;
		if (flag == 2)
			m_bLine6CheckBox = value;
		if (flag == 3)
			m_bLine7CheckBox = value;
		if (flag == 4)
			m_bShowValues = value;
		if (flag == 5)
			m_objExtensions[0] = value;
		if (flag == 6)
			m_objExtensions[1] = value;
		if(flag == 7)
			m_bInverse = value;
		if (flag == 100) {
			m_bDefaultValues = value;
			// Key names match those read in specialCaseVariables, so saved defaults are picked up
			// by the next tool of this kind; keys and values are paired by position and must stay
			// in the same order.
			String key[] = { "Color", "Width", "Dash0", "Dash1",
					"LeftExtension", "RightExtension", "Ratio1", "Ratio2",
					"Ratio3", "Ratio4", "Ratio5", "Ratio6", "Ratio7",
					"ShowValues", "Line4", "Line5", "Line6", "Line7",
					"SetDefault", "Inverse"};
			Object value1[] = { m_objLineColor, m_nLineWidth, m_objDashPattern[0],
					m_objDashPattern[1], m_objExtensions[0],
					m_objExtensions[1], m_objRatio[0], m_objRatio[1],
					m_objRatio[2], m_objRatio[3], m_objRatio[4], m_objRatio[5],
					m_objRatio[6], m_bShowValues, m_bLine4CheckBox,
					m_bLine5CheckBox, m_bLine6CheckBox, m_bLine7CheckBox,
					m_bDefaultValues,m_bInverse};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, key, value1 , getIndicatorClassName() );
		}
		this.m_objPlotter.start();
	}

	/**
	 * Ids 0 to 6 return their own flag; any other id, including 7, returns the inverse flag.
	 */
	public boolean getCheckFlag(int flag) {

		if (flag == 0)
			return m_bLine4CheckBox;
		if (flag == 1)
			return m_bLine5CheckBox;
		if (flag == 2)
			return m_bLine6CheckBox;
		if (flag == 3)
			return m_bLine7CheckBox;
		if (flag == 4)
			return m_bShowValues;
		if (flag == 5)
			return m_objExtensions[0];
		if (flag == 6)
			return m_objExtensions[1];
		else
			return m_bInverse;
		
	}

	/**
	 * Copies the base fields through initializeCloneVariables, then this tool's ratios, line flags
	 * and extension flags; the line array is new and is filled on the next paint.
	 */
	public void cloneTool(Tools tool) {
		FibonacciFan objFibanocci = (FibonacciFan) tool;
		initializeCloneVariables(objFibanocci);
		m_objLineArray = new Line2D[7];
		// The ratio array is copied from the source tool, so a later setPeriod on either tool
		// changes only that tool.
		this.m_objRatio = objFibanocci.m_objRatio.clone();
		this.m_bShowValues = objFibanocci.m_bShowValues;
		this.m_bLine4CheckBox = objFibanocci.m_bLine4CheckBox;
		this.m_bLine5CheckBox = objFibanocci.m_bLine5CheckBox;
		this.m_bLine6CheckBox = objFibanocci.m_bLine6CheckBox;
		this.m_bLine7CheckBox = objFibanocci.m_bLine7CheckBox;
		this.m_objExtensions[0] = objFibanocci.m_objExtensions[0];
		this.m_objExtensions[1] = objFibanocci.m_objExtensions[1];
		this.m_bInverse = objFibanocci.m_bInverse;
	
	}
	/**
	 * Used as the prefix of every property key this tool reads and writes.
	 */
	public String getIndicatorClassName(){
		return "FibonacciFan";
	}

}
