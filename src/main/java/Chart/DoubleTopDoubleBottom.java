/*
 * Finds double bottoms and double tops in a price series and draws them on the chart.
 * drawDoubleTopBottom first turns the tick vector into a zigzag of swing points, stored in
 * m_objScannerVector as {price, bar index} pairs. It builds this cache only when the cache is
 * empty or the main frame raises its update flag. A new swing needs a move of m_nSwingPercentage
 * percent away from the current starting tick. The method then walks the swing points from newest
 * to oldest, looking for two nearly equal extremes at least 21 bars apart, and draws a line, two
 * markers and a rotated label for the newest bottom and the newest top it finds. Settings come
 * from the shared properties object and can be saved and reloaded as a pipe-separated template
 * string; setPeriod, setMethodType and setCheckFlag all restart the plotter after changing them.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.RoundRectangle2D;
import java.util.StringTokenizer;
import java.util.Vector;

public class DoubleTopDoubleBottom extends HarmonicsScannerClass {

	/**
	 * Swing points as {price, bar index} pairs, reused on later repaints until
	 * clearHarmonicScannerVector or setPeriod empties them, the main frame sets
	 * m_bUpdateScannerFlag, or a draw gets fewer than two ticks.
	 */
	private java.util.Vector<float[]> m_objScannerVector = new java.util.Vector<float[]>(0);
	private float[] m_objPreviousStartingTick = null;
	private float[] m_objUpGradedSwing = null;
	/**
	 * Scanner state while building swings: 0 means no direction yet, 1 and -1 are the two
	 * directions the code labels bullish and bearish, and 2 marks a provisional point that the
	 * next bar removes before restoring m_nPreviousConfirmedSwing.
	 */
	private short m_nConfirmedSwing = 0;
	/**
	 * State restored when a provisional step (state 2) is undone on the next bar.
	 */
	private short m_nPreviousConfirmedSwing = 0;
	/**
	 * Tick the percentage thresholds are measured from; it moves to each bar that extends or
	 * reverses a swing.
	 */
	private float[] m_objStartingTick = null;
	/**
	 * Reversal threshold in percent of the starting tick; with 1.0 and element 2 of the starting
	 * tick at 200, the lower reference is 200 - 2 = 198.
	 */
	private float m_nSwingPercentage;
	public String m_strIndicatorName = "";
	/**
	 * Label box of the last pattern drawn, replaced on each label.
	 */
	RoundRectangle2D m_objRoundRect;

	/**
	 * Leaves the properties unread; only the two-argument constructor loads them.
	 */
	public DoubleTopDoubleBottom() {
		super();
	}

	@SuppressWarnings("unused")
	public DoubleTopDoubleBottom(TGraph objMainFrameClass, String strToolClassName) {
		super(objMainFrameClass);
		// Only slot 0 is used; it holds the extended line of the last pattern drawn.
		m_objLineArray = new Line2D[1];
		// stored swing percentage from the properties file, 1.0 by default
		m_nSwingPercentage = Float.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_"
				+ "Percentage", String.valueOf(1.0)));
		this.specialCaseVariables();
	}

	/**
	 * Loads display settings from the shared properties, using keys prefixed with the indicator
	 * class name and an underscore and falling back to defaults; the two colour keys are prefixed
	 * with m_strToolClassName instead. Template font type 0 and size index 3 point at Verdana and
	 * 10 in the lists setMethodType uses, so they match the font and size defaults.
	 */
	@Override
	public void specialCaseVariables() {
		m_nSliderValue[0] = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "SliderValue",
				String.valueOf(50)));
		m_strFont = String.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Font", "Verdana"));
		m_nStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontStyle", String
				.valueOf(0)));
		m_nSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontSize", String
				.valueOf(10)));
		m_nTemplateFontType = Integer.valueOf((TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_"
				+ "TemplateFontType", String.valueOf(0))));
		m_nTemplateFontStyle = Integer.valueOf((TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_"
				+ "TemplateFontStyle", String.valueOf(0))));
		m_nTemplateFontSize = Integer.valueOf((TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_"
				+ "TemplateFontSize", String.valueOf(3))));
		m_objColorArray[0] = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, m_strToolClassName
				+ "_" + "FiboRetraceCheckBoxButton" + 0, String.valueOf(Color.BLUE));
		m_objColorArray[1] = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, m_strToolClassName
				+ "_" + "FiboRetraceCheckBoxButton" + 1, String.valueOf(Color.BLACK.darker()));
	}

	@Override
	public String getIndicatorClassName() {
		return "DoubleTopDoubleBottom";
	}

	@Override
	public short getNoOfPointsTool() {
		return 0;
	}

	/**
	 * Passes every argument through to drawDoubleTopBottom, which reads the raw Vector as a vector
	 * of float[] ticks.
	 */
	@SuppressWarnings({ "rawtypes", "unused", "unchecked" })
	@Override
	public void drawTools(Vector objVector, Graphics objGraphics, int[] nRuler, float[] nGraphValues, float xScale, float yScale,
			float fGlobalMin, boolean bAllPoints, int width, int height, Color objBackGroundColor, Color objContrastColor,
			int nPointsPlaced, Plotter objPlotter) {
		drawDoubleTopBottom(objVector, objGraphics, nRuler, nGraphValues, xScale, yScale, fGlobalMin, bAllPoints, width, height,
				objBackGroundColor, objContrastColor, nPointsPlaced, objPlotter);

	}

	/**
	 * Check id 100 records the default-values flag and writes the current settings through
	 * writeAndremovProperties; every other id only restarts the plotter.
	 */
	@Override
	public void setCheckFlag(boolean flag, int checkId) {
		if (checkId == 100) {
			m_bDefaultValues = flag;

			// Keys and values are parallel arrays of 15 entries matched by position, so any entry
			// added or moved in one array must be added or moved at the same place in the other.
			String[] keys = { "Color", "Width", "Dash0", "Dash1", "FontSize", "FontStyle", "Font", "Percentage", "TemplateFontType","TemplateFontStyle","TemplateFontSize", "SetDefault",
					"SliderValue", "FiboRetraceCheckBoxButton0",
					"FiboRetraceCheckBoxButton1" };

			// m_bDefaultValues was set just above, so the SetDefault value written is the flag
			// passed in.
			Object[] values = { m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nSize, m_nStyle,
					m_strFont, m_nSwingPercentage,m_nTemplateFontType,m_nTemplateFontStyle,m_nTemplateFontSize, m_bDefaultValues, m_nSliderValue[0],m_objColorArray[0],m_objColorArray[1]};

			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, keys, values, getIndicatorClassName());
		}
		m_objPlotter.start();
	}

	@Override
	public boolean getCheckFlag(int checkId) {
		// Reports true for every check id.
		return true;
	}

	@Override
	public void cloneTool(HarmonicsInterface objToolOrigial) {

	}

	/**
	 * Clearing the swing cache first makes the next draw rebuild the swings with the percentage
	 * taken from percent[index]; the plotter's min and max are reset before it restarts.
	 */
	@Override
	public void setPeriod(float[] percent, int index) {
		clearHarmonicScannerVector();
		m_nSwingPercentage = percent[index];
		m_objPlotter.setNewPlotterMinMax();
		m_objPlotter.start();
	}

	@Override
	public String getComponentsList() {
		// Builds the settings panel descriptor: each '#|5001|' entry carries a translated label,
		// and the entry after it describes the control, with values ending in the current setting.
		// The FontSize, Font and FontStyle lists end with template indices, so their order must
		// match the lists and the style mapping in setMethodType.
		return "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Color") + "#|5002|0"
				+ "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|5004|4|4|"
				+ "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|0|" + m_nLineWidth + "|-1|-1"
				+ "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Style") + "#|5004|5|5|"
				+ "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|0|" + m_nLineWidth + "|" + m_objDashPattern[0]
				+ "|" + m_objDashPattern[1]
				+ "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("FontSize") + "#|5004|0|8|"
				+ "4~6~8~10~12~14~16~18~20~22~24~26~28~30" + "|" + String.valueOf(m_nTemplateFontSize)
				+ "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Font") + "#|5004|0|2|"
				+ "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed"
				+ "|" + String.valueOf(m_nTemplateFontType)
				+ "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("FontStyle") + "#|5004|0|1|"
				+ "Plain~Italic~Bold~Bold&Italic" + "|" + String.valueOf(m_nTemplateFontStyle)
				+ "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Percentage") + "#|5003|4|1|"
				+ m_nSwingPercentage + "|0|" + Float.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0]
				+ "|" + m_objDashPattern[1]
				+ "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Font Color") + "#|5002|2"
				+ "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Box Color") + "#|5002|1"
				+ "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("BackGround") + "#|5007|0";
	}

	/**
	 * Writes the settings in the order loadTemplateObject reads them, after a '#|4|' header and
	 * the class name.
	 */
	@Override
	public String saveConfigurationString() {

		String strtemp = "";
		// Despite its name, this holds the swing percentage, the first value loadTemplateObject
		// reads after the two header tokens.
		String strLineStyle = String.valueOf(m_nSwingPercentage);
		String strLineWidth = String.valueOf(m_nLineWidth);
		String strdash0 = String.valueOf(m_objDashPattern[0]);
		String strdash1 = String.valueOf(m_objDashPattern[1]);

		// A missing line or background colour is replaced in the field itself by
		// m_objDefaultColor, so saving also changes the tool's state.
		if (m_objLineColor == null) {
			m_objLineColor = m_objDefaultColor;
		}
		String lineColor = GeneralMethods.getStringFromColor(m_objLineColor);
		String strbackGroundColorSelected = "";
		if (m_objBackGroundColor == null) {
			m_objBackGroundColor = m_objDefaultColor;
		}
		strbackGroundColorSelected = GeneralMethods.getStringFromColor(m_objBackGroundColor);

		String strbearishColorSelected = GeneralMethods.getStringFromColor(m_objColorArray[0]);
		String strbullishColorSelected = GeneralMethods.getStringFromColor(m_objColorArray[1]);

		// The string ends with three colours: the background, then m_objColorArray[0] and
		// m_objColorArray[1].
		strtemp = "#" + "|" + 4 + "|" + getClass().getName() + "|" + strLineStyle + "|" + strLineWidth + "|" + strdash0 + "|"
				+ strdash1 + "|" + lineColor + "|" + m_nStyle + "|" + m_nSize + "|" + m_strFont + "|" + m_nXValue + "|"
				+ m_nChartType + "|" + m_nChartPeriod + "|" + m_strChartDuration + "|" + m_bX_Tick_flag + "|" + m_nCustomDays
				+ "|" + m_nTemplateFontSize + "|" + m_nTemplateFontType + "|" + m_nTemplateFontStyle + "|" + m_nSliderValue[0]
				+ "|" + strbackGroundColorSelected + "|" + strbearishColorSelected + "|" + strbullishColorSelected;

		return strtemp;
	}

	/**
	 * Restores settings from a template string split on '|'. The fields up to the line colour, and
	 * the four chart fields after the optional X value, are required; the other groups are read
	 * only while tokens remain, so shorter strings still load. Any failure is caught and printed,
	 * which leaves the fields read before it set and skips the stroke rebuild at the end.
	 */
	@Override
	public void loadTemplateObject(String strTemplate, TGraph objMainFrameLabel) {

		try {

			initializeVariable(objMainFrameLabel, getIndicatorClassName());

			m_objLineArray = new Line2D[1];

			StringTokenizer strTokens = new StringTokenizer(strTemplate, "|");

			// The first token must parse as an integer and is discarded; the second token is
			// skipped.
			Integer.parseInt(strTokens.nextToken());

			strTokens.nextToken();

			m_nSwingPercentage = Float.parseFloat(strTokens.nextToken());

			m_nLineWidth = Float.parseFloat(strTokens.nextToken());
			m_objDashPattern[0] = Float.parseFloat(strTokens.nextToken());
			m_objDashPattern[1] = Float.parseFloat(strTokens.nextToken());
			m_objLineColor = GeneralMethods.getColorFromString(strTokens.nextToken());

			// One check guards three reads, so once a group starts it must be complete; the same
			// holds for the template font group and the colour pair below.
			if (strTokens.hasMoreTokens()) {
				m_nStyle = Integer.parseInt(strTokens.nextToken());
				m_nSize = Integer.parseInt(strTokens.nextToken());
				m_strFont = strTokens.nextToken();

			}
			if (strTokens.hasMoreTokens()) {
				m_nXValue = Integer.parseInt(strTokens.nextToken());
			}
			// These four are read without a hasMoreTokens check; a missing one throws
			// NoSuchElementException, which the catch below handles.
			m_nChartType = Short.parseShort(strTokens.nextToken());
			m_nChartPeriod = Integer.parseInt(strTokens.nextToken());
			m_strChartDuration = strTokens.nextToken();
			m_bX_Tick_flag = Boolean.parseBoolean(strTokens.nextToken());

			if (strTokens.hasMoreTokens()) {
				m_nCustomDays = Integer.parseInt(strTokens.nextToken());
			}

			if (strTokens.hasMoreTokens()) {

				m_nTemplateFontSize = Integer.parseInt(strTokens.nextToken());
				m_nTemplateFontType = Integer.parseInt(strTokens.nextToken());
				m_nTemplateFontStyle = Integer.parseInt(strTokens.nextToken());

			}
			if (strTokens.hasMoreTokens()) {
				m_nSliderValue[0] = Integer.valueOf(strTokens.nextToken());
			}
			if (strTokens.hasMoreTokens()) {
				m_objBackGroundColor = GeneralMethods.getColorFromString(strTokens.nextToken());
			}
			if (strTokens.hasMoreTokens()) {
				m_objColorArray[0] = GeneralMethods.getColorFromString(strTokens.nextToken());
				m_objColorArray[1] = GeneralMethods.getColorFromString(strTokens.nextToken());
			}

			// Rebuilt last so the stroke uses the loaded width and dash pattern; BasicStroke
			// rejects negative or all-zero dash lengths with an exception that the catch handles.
			m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f,
					m_objDashPattern, 0.0f);

		} catch (Exception objException) {
			System.out.println("Harmonics XABCD : LoadTemplateObject" + objException.getMessage());
		}

	}

	/**
	 * Returns 0 for every index and date.
	 */
	@Override
	public float getValueForPivotpointIntraDay(int index, int date) {
		return 0;
	}

	/**
	 * Builds or reuses the swing cache, then draws the newest double bottom and double top.
	 * Nothing is drawn when fewer than two ticks are given, and the cache is reset in that case.
	 */
	@SuppressWarnings("unused")
	private void drawDoubleTopBottom(Vector<float[]> objVector, Graphics objGraphics, int[] nRuler, float[] nGraphValues,
			float xScale, float yScale, float fGlobalMin, boolean bAllPoints, int width, int height, Color objBackGroundColor,
			Color objContrastColor, int nPointsPlaced, Plotter objPlotter) {

		// Kept for setPeriod, setCheckFlag and setMethodType, which restart this plotter.
		this.m_objPlotter = objPlotter;

		float nPointA = 0, nAxisX1 = 0, nAxisY1 = 0, nPointB = 0, nAxisX2 = 0, nAxisY2 = 0, nPoint0 = 0;
		int aIndex = 0, bIndex = 0, _0Index = 0, xIndex = 0, yIndex = 0, zIndex = 0, nXPostionA = 0, nXPositionB = 0, nYPositionB = 0;
		float nPoint1 = 0, nPoint2 = 0, nPoint3 = 0;
		Ellipse2D[] color = new Ellipse2D[2];
		int anInt = 0, bnInt = 0;
		int xlinewidth = width;
		int i = m_objPlotter.m_nStartIndex;

		Font font = new Font(m_strFont, m_nStyle, m_nSize);
		objGraphics.setFont(font);
		// Metrics of the label font, used to size each label box to its text.
		FontMetrics fontMetrics = ((Graphics2D) objGraphics).getFontMetrics(font);

		Color objMainLabelBackGroundColor = null;
		setColorWidthAndStyle(objGraphics, objBackGroundColor, objContrastColor);
		// Read after setColorWidthAndStyle; this colour draws the pattern lines and markers.
		objMainLabelBackGroundColor = m_objBackGroundColorSelected;
		((Graphics2D) objGraphics).setStroke(m_objLineStyle);

		// Box fill derived from colour 0 and the slider value; the label text uses colour 1.
		Color tempColor = compareWithBackGroundColor(m_objColorArray[0], m_nSliderValue[0]);

		if (objVector.size() < 2) {
			m_objScannerVector.clear();
			m_objScannerVector = null;
			m_objScannerVector = new java.util.Vector<float[]>(0);
			return;
		}
		// The cache is rebuilt only when it is empty or the main frame's update flag is set, and
		// the flag is cleared so later repaints reuse the swings.
		if (m_objScannerVector.isEmpty() || m_objScannerVector == null || m_objMainFrameClass.m_bUpdateScannerFlag) {
			m_objMainFrameClass.m_bUpdateScannerFlag = false;
			m_objScannerVector.clear();
			m_objScannerVector = null;
			// Capacity grows with the input: 100 ticks give an initial capacity of 120 and an
			// increment of 20.
			m_objScannerVector = new java.util.Vector<float[]>(Math.round(objVector.size() * 1.2f), Math.round(objVector
					.size() * .2f));
			m_objUpGradedSwing = null;
			m_nPreviousConfirmedSwing = 0;
			m_nConfirmedSwing = 0;
			// These flags are declared outside the bar loop, so once set they stay set for the
			// rest of the build.
			boolean bullishOccured = false;
			boolean bearishOccured = false;
			float[] objSubList = null;
			// Thresholds start from the first tick, which is why the loop begins at bar 1.
			m_objStartingTick = m_objPreviousStartingTick = objVector.get(0);
			float objReferenceSwing = 0, objRefTick = 0;
			for (int i1 = 1; i1 < objVector.size(); i1++) {

				// A provisional point from the previous bar is dropped and the earlier state
				// restored before this bar is tested.
				if (m_nConfirmedSwing == 2) {
					m_nConfirmedSwing = m_nPreviousConfirmedSwing;
					m_objScannerVector.remove(m_objScannerVector.size() - 1);
				}
				if (m_nConfirmedSwing == 0) {
					// State 0 starts from an empty vector, which also discards any point left over
					// from a provisional pair.
					m_objScannerVector.clear();
					float[] objTempTick = objVector.elementAt(i1);
					// With a 1 percent setting, element 2 at 200 and element 3 at 190 give a
					// bullish reference of 198 and a bearish reference of 191.9.
					float bullishReference = (m_objStartingTick[2] - (((m_objStartingTick[2] * m_nSwingPercentage) / 100)));
					float bearishReference = (m_objStartingTick[3] + (((m_objStartingTick[3] * m_nSwingPercentage) / 100)));

					if (objTempTick[3] <= bullishReference) {
						bullishOccured = true;
					}
					if (objTempTick[2] >= bearishReference) {
						bearishOccured = true;
					}

					// When both thresholds are crossed, the references decide the direction: 191.9
					// is below 198, so the else branch starts state 1 from element 2 of the
					// starting tick to element 3 of this bar.
					if (bullishOccured && bearishOccured) {
						if (bearishReference >= bullishReference) {
							m_nPreviousConfirmedSwing = m_nConfirmedSwing;
							m_nConfirmedSwing = -1;
							m_objScannerVector.add(new float[] { m_objStartingTick[3], 0 });
							m_objScannerVector.add(new float[] { objTempTick[2], i1 });
							m_objPreviousStartingTick = m_objStartingTick;
							m_objStartingTick = objTempTick;
							objTempTick = null;
						} else {
							m_nPreviousConfirmedSwing = m_nConfirmedSwing;
							m_nConfirmedSwing = 1;
							m_objScannerVector.add(new float[] { m_objStartingTick[2], 0 });
							m_objScannerVector.add(new float[] { objTempTick[3], i1 });
							m_objPreviousStartingTick = m_objStartingTick;
							m_objStartingTick = objTempTick;
							objTempTick = null;
						}
						continue;
					}
					// Each confirmed start records two points: the starting tick with bar index 0,
					// and this bar's value with index i1.
					if (bullishOccured) {
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = 1;
						m_objScannerVector.add(new float[] { m_objStartingTick[2], 0 });
						m_objScannerVector.add(new float[] { objTempTick[3], i1 });
						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = objTempTick;
						objTempTick = null;
						continue;
					}
					if (bearishOccured) {
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = -1;
						m_objScannerVector.add(new float[] { m_objStartingTick[3], 0 });
						m_objScannerVector.add(new float[] { objTempTick[2], i1 });
						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = objTempTick;
						objTempTick = null;
						continue;
					}
					// The provisional pair takes its direction from the same reference comparison
					// as the both-crossed case, and the next bar undoes it.
					if (!bullishOccured && !bearishOccured) {
						// no swing confirmed yet, keep a provisional one
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = 2;
						m_objPreviousStartingTick = m_objStartingTick;
						if (bearishReference < bullishReference) {
							m_objScannerVector.add(new float[] { m_objStartingTick[2], 0 });
							m_objScannerVector.add(new float[] { objTempTick[3], i1 });
						} else {
							m_objScannerVector.add(new float[] { m_objStartingTick[3], 0 });
							m_objScannerVector.add(new float[] { objTempTick[2], i1 });
						}
						continue;
					}
				} else if (m_nConfirmedSwing == 1) { // Bullish Swing
					// In state 1 a lower element 3 extends the swing in place, a rise of element 2
					// to the bearish reference reverses it, and anything else adds a provisional
					// point.
					objSubList = objVector.elementAt(i1);
					float bearishReference = (m_objStartingTick[3] + (((m_objStartingTick[3] * m_nSwingPercentage) / 100)));
					if (objSubList[3] < m_objStartingTick[3]) {
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						// The last point is replaced, not appended, so the swing keeps one
						// extreme: with the last point at 190 and this bar's element 3 at 188, 190
						// is removed and 188 is added with this bar's index.
						m_objUpGradedSwing = m_objScannerVector.remove(m_objScannerVector.size() - 1);
						m_objScannerVector.add(new float[] { objSubList[3], i1 });
						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = objSubList;
					} else if (objSubList[2] >= bearishReference) {
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = -1;
						m_objScannerVector.add(new float[] { objSubList[2], i1 });
						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = objSubList;
					} else {
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						// Element 2 of this bar is held as a provisional point; on the last bar it
						// stays in the vector and can take part in pattern detection.
						m_nConfirmedSwing = 2;
						m_objPreviousStartingTick = m_objStartingTick;
						m_objScannerVector.add(new float[] { objSubList[2], i1 });
					}

				} else if (m_nConfirmedSwing == -1) { // Bearish Swing
					// Mirrors state 1, with elements 2 and 3 and the threshold directions swapped.
					objSubList = objVector.elementAt(i1);
					float bullishReference = (m_objStartingTick[2] - (((m_objStartingTick[2] * m_nSwingPercentage) / 100)));
					if (objSubList[2] > m_objStartingTick[2]) {
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_objUpGradedSwing = m_objScannerVector.remove(m_objScannerVector.size() - 1);
						m_objScannerVector.add(new float[] { objSubList[2], i1 });
						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = objSubList;
					} else if (objSubList[3] <= bullishReference) {
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = 1;
						m_objScannerVector.add(new float[] { objSubList[3], i1 });
						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = objSubList;
					} else {
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = 2;
						m_objPreviousStartingTick = m_objStartingTick;
						m_objScannerVector.add(new float[] { objSubList[3], i1 });
					}

				}
			}

		}
		// The walk goes from the newest swing point backwards. nDrawBottom and nDrawTop let only the most recent
		// double bottom and the most recent double top be drawn.
		anInt = m_objScannerVector.size() - 1;
		int nDrawTop = 1;
		int nDrawBottom = 1;

		// Each step reads the four consecutive points ending at i, so the loop stops at i = 4 and
		// entry 0 never serves as the first point.
		for (i = anInt; i > 3; i--) {
			nPoint3 = m_objScannerVector.elementAt(i)[0];
			int nIndex3 = (int) m_objScannerVector.elementAt(i)[1];
			int i1 = i - 1;
			nPoint2 = m_objScannerVector.elementAt(i1)[0];
			int nIndex2 = (int) m_objScannerVector.elementAt(i1)[1];
			i1--;
			nPoint1 = m_objScannerVector.elementAt(i1)[0];
			int nIndex1 = (int) m_objScannerVector.elementAt(i1)[1];
			i1--;
			nPoint0 = m_objScannerVector.elementAt(i1)[0];
			int nIndex0 = (int) m_objScannerVector.elementAt(i1)[1];

			// Gap between the two extremes in percent of the older one: 100 and 100.5 give 0.5,
			// which passes; equal prices give 0 and fail, and a zero first price gives Infinity or
			// NaN, which also fails.
			float nPercent = Math.abs(((nPoint0 - nPoint2) * 100) / nPoint0);
			// Bars between the two extremes; both patterns need more than 20.
			int nBarTick = Math.abs(nIndex0 - nIndex2);

			if (nPercent > 0.0 && nPercent < 1.0) {

				// Bottom shape: the middle point lies above the first, and the newest point lies
				// above the middle one.
				if (nPoint0 < nPoint1 && nPoint1 < nPoint3 && nBarTick > 20 && nDrawBottom == 1) {
					// X positions come from each point's bar offset from the plotter's start
					// index, plus one.
					int x1 = computeXCordinate(xScale, nIndex0 + 1 - this.m_objPlotter.m_nStartIndex);
					int x2 = computeXCordinate(xScale, nIndex1 + 1 - this.m_objPlotter.m_nStartIndex);

					xIndex = computeXCordinate(xScale, nIndex2 + 1 - this.m_objPlotter.m_nStartIndex);

					// Prices map to rows measured from the bottom, y = height - yScale * (price -
					// plotter global minimum), so higher prices get smaller y.
					float y1 = height - (yScale * (nPoint0 - m_objPlotter.m_nGlobalMin));
					float y2 = height - (yScale * (nPoint1 - m_objPlotter.m_nGlobalMin));
					float y3 = height - (yScale * (nPoint2 - m_objPlotter.m_nGlobalMin));

					// slope of the line through the two bottoms
					float objGraphSlope = (y1 - y3) / (x1 - xIndex);

					// The line through both extremes is extended across the whole width: with
					// (100, 200) and (300, 190) the slope is -0.05 and the intercept 205, giving y
					// = 205 at x = 0 and y = 165 at a width of 800.
					m_objLineArray[0] = new Line2D.Float(0, ((objGraphSlope * 0.0f) + (y3 - (objGraphSlope * xIndex))),
							xlinewidth, (objGraphSlope * width) + (y3 - (objGraphSlope * xIndex)));

					objGraphics.setColor(objMainLabelBackGroundColor);
					((Graphics2D) objGraphics).draw(m_objLineArray[0]);

					// Drawing the points
					color[0] = new Ellipse2D.Float(x1 - 3, y1 - 3, 6f, 6f);
					// Drawing the points
					color[1] = new Ellipse2D.Float(xIndex - 3, y3 - 3, 6f, 6f);

					((Graphics2D) objGraphics).fill(color[0]);
					((Graphics2D) objGraphics).draw(color[0]);

					((Graphics2D) objGraphics).fill(color[1]);
					((Graphics2D) objGraphics).draw(color[1]);

					// Midpoint between the two extremes, where the label is anchored; the x part
					// uses integer division.
					float diffX = (x1 + (xIndex - x1) / 2);
					float diffY = (y1 + (y3 - y1) / 2);
					String strPatterns = "Double Bottom";

					// Angle from the midpoint toward the second extreme, in 0 to 360 degrees;
					// angles between 90 and 270 get another 180 so the text is never upside down.
					// With the points above, atan2(5, -100) is about 177.1 degrees, and adding 180
					// gives about 357.1, a tilt of -2.9 degrees that matches the line.
					double nAngle = Math.toDegrees(Math.atan2(diffY - y3, diffX - xIndex) + Math.PI);
					if (nAngle > 90 && nAngle < 270) {
						nAngle = nAngle + 180;
					}

					double rotationRequired = Math.toRadians(nAngle);

					((Graphics2D) objGraphics).rotate(rotationRequired, diffX, diffY);

					int rectWidth = fontMetrics.stringWidth(strPatterns);
					// In rotated space the box sits just below the midpoint, 8 pixels wider than
					// the text and 6 taller than the font size, with the baseline 2 pixels above
					// its bottom edge.
					m_objRoundRect = new RoundRectangle2D.Float(diffX - rectWidth / 2 - 4, diffY + 5, rectWidth + 8,
							m_nSize + 3 + 3, 10, 10);

					objGraphics.setColor(tempColor);
					((Graphics2D) objGraphics).fill(m_objRoundRect);
					((Graphics2D) objGraphics).setColor(m_objColorArray[1]);
					((Graphics2D) objGraphics).drawString(strPatterns, diffX - (rectWidth / 2), diffY + 5 + 2 + m_nSize);

					// Stops further bottoms; the rotation back that follows keeps later drawing
					// untilted.
					nDrawBottom = 0;

					((Graphics2D) objGraphics).rotate(-rotationRequired, diffX, diffY);

				} else if (nPoint0 > nPoint1 && nPoint1 > nPoint3 && nBarTick > 20 && nDrawTop == 1) {
					// Top shape mirrors the bottom test: the middle point lies below the first and
					// the newest point below the middle one, and the drawing steps are the same.
					int x1 = computeXCordinate(xScale, nIndex0 + 1 - this.m_objPlotter.m_nStartIndex);
					int x2 = computeXCordinate(xScale, nIndex1 + 1 - this.m_objPlotter.m_nStartIndex);

					xIndex = computeXCordinate(xScale, nIndex2 + 1 - this.m_objPlotter.m_nStartIndex);

					float y1 = height - (yScale * (nPoint0 - m_objPlotter.m_nGlobalMin));
					float y2 = height - (yScale * (nPoint1 - m_objPlotter.m_nGlobalMin));

					float y3 = height - (yScale * (nPoint2 - m_objPlotter.m_nGlobalMin));

					// slope of the line through the two tops
					float objGraphSlope = (y1 - y3) / (x1 - xIndex);
					m_objLineArray[0] = new Line2D.Float(0, ((objGraphSlope * 0.0f) + (y3 - (objGraphSlope * xIndex))),
							xlinewidth, (objGraphSlope * width) + (y3 - (objGraphSlope * xIndex)));

					objGraphics.setColor(objMainLabelBackGroundColor);
					((Graphics2D) objGraphics).draw(m_objLineArray[0]);

					// Drawing the points
					color[0] = new Ellipse2D.Float(x1 - 3, y1 - 3, 6f, 6f);
					// Drawing the points
					color[1] = new Ellipse2D.Float(xIndex - 3, y3 - 3, 6f, 6f);

					((Graphics2D) objGraphics).fill(color[0]);
					((Graphics2D) objGraphics).draw(color[0]);

					((Graphics2D) objGraphics).fill(color[1]);
					((Graphics2D) objGraphics).draw(color[1]);

					float diffX = (x1 + (xIndex - x1) / 2);
					float diffY = (y1 + (y3 - y1) / 2);

					String strPatterns = "Double Top";

					double nAngle = Math.toDegrees(Math.atan2(diffY - y3, diffX - xIndex) + Math.PI);
					if (nAngle > 90 && nAngle < 270) {
						nAngle = nAngle + 180;
					}

					double rotationRequired = Math.toRadians(nAngle);

					((Graphics2D) objGraphics).rotate(rotationRequired, diffX, diffY);

					int rectWidth = fontMetrics.stringWidth(strPatterns);

					// The top label sits above the midpoint: with a font size of 10, the box spans
					// from 21 to 5 pixels above it and the baseline is 9 above.
					m_objRoundRect = new RoundRectangle2D.Float(diffX - rectWidth / 2 - 4, diffY - 6 - m_nSize - 5,
							rectWidth + 8, 3 + m_nSize + 3, 10, 10);
					objGraphics.setColor(tempColor);

					((Graphics2D) objGraphics).fill(m_objRoundRect);

					((Graphics2D) objGraphics).setColor(m_objColorArray[1]);

					((Graphics2D) objGraphics).drawString(strPatterns, diffX - (rectWidth / 2), diffY - 5 - 4);
					nDrawTop = 0;
					((Graphics2D) objGraphics).rotate(-rotationRequired, diffX, diffY);

				}

			}
		}


	}

	/**
	 * Empties the swing cache so the next draw rebuilds it.
	 */
	@Override
	public void clearHarmonicScannerVector() {
		if (m_objScannerVector != null) {
			m_objScannerVector.clear();
		}
	}

	/**
	 * Type flag 1 sets the font style from the template style index, flag 2 sets the font from the
	 * font list, and any other flag sets the size from the size list; getComponentsList and
	 * saveConfigurationString report the stored template index.
	 */
	@Override
	public void setMethodType(int value, int typeFlag) {
		if (typeFlag == 1) {
			this.m_nTemplateFontStyle = value;

			// Maps the list order Plain, Italic, Bold, Bold&Italic onto Font constants, where
			// ITALIC is 2 and BOLD is 1; an index above 3 stores the template style but leaves
			// m_nStyle unchanged.
			if (value == 0) {
				this.m_nStyle = 0;

			} else if (value == 1) {
				this.m_nStyle = 2;
			} else if (value == 2) {
				this.m_nStyle = 1;
			}

			else if (value == 3) {
				this.m_nStyle = 3;
			}

		} else if (typeFlag == 2) {
			m_nTemplateFontType = value;
			// An index outside the eight names throws ArrayIndexOutOfBoundsException.
			String[] fontNames = "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed"
					.split("~");
			this.m_strFont = GeneralMethods.getFontString(m_objMainFrameClass, fontNames[value]);
		} else {
			this.m_nTemplateFontSize = value;
			String[] sizes = "4~6~8~10~12~14~16~18~20~22~24~26~28~30".split("~");
			// Index 0 gives size 4 and index 3 gives size 10.
			this.m_nSize = Integer.valueOf(sizes[value]);
		}
		// Restarts the plotter after any of the three changes.
		m_objPlotter.start();
	}

	@Override
	public void setIndicatorName(String mIndicatorName) {
		this.m_strIndicatorName = mIndicatorName;
	}

	@Override
	public String toString() {

		// getPatternType ignores its argument, so this always returns DoubleTopDoubleBottom.
		return getPatternType(m_bBearishPatternType);

	}

	@Override
	public String getIndicatorName() {

		return m_strIndicatorName;
	}

	@Override
	public String[] getOperandNamesList() {

		return new String[] { toString() };
	}

	@Override
	public int getCount() {
		// the count is the suffix after the pattern name
		int toolCount = 0;
		// A name equal to the pattern name, ignoring case, counts as 0.
		if (toString().equalsIgnoreCase(m_strIndicatorName)) {
			return toolCount;
		}
		// Only the length of the pattern name is used: DoubleTopDoubleBottom3 yields 3, a
		// non-numeric suffix throws NumberFormatException, and a name shorter than the pattern
		// name throws StringIndexOutOfBoundsException.
		toolCount = Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length()));
		return toolCount;
	}

	@Override
	protected String getPatternType(boolean m_bBearishPatternType) {

		return "DoubleTopDoubleBottom";
	}

}
