/*
 * Detects crab harmonic patterns in a price series and draws them on a chart, in a bearish or
 * bullish variant chosen at construction. drawTools hands each repaint to drawBatPattern. That
 * method first reduces the tick list to swing points held in m_objScannerVector, rebuilding that
 * cache only when it is empty. It then slides a five-point window over the swings, tests four
 * price ratios and draws legs, shaded triangles and ratio labels for each match. Settings come
 * from TGraph.m_objProperties under keys prefixed by getIndicatorClassName, change through
 * setPeriod, setMethodType and setCheckFlag (each restarts the plotter), and round-trip through
 * the '|' separated strings of saveConfigurationString and loadTemplateObject.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Crab-pattern scanner for one direction, fixed by m_bBearishPatternType from the constructor or
 * from a loaded template.
 */
public class CrabPattern extends HarmonicsScannerClass {

	/**
	 * Cached swing points built from the tick list, each a two-element array of price and tick
	 * index; drawBatPattern rebuilds it only when empty, so a new percentage or new data takes
	 * effect only after it is cleared through clearHarmonicScannerVector or by a draw with fewer
	 * than two ticks.
	 */
	private Vector<float[]> m_objScannerVector = new Vector<float[]>(0);
	private float[] m_objPreviousStartingTick = null;
	/**
	 * Swing point removed from the end of m_objScannerVector when a leg extends to a new extreme
	 * and its last point is replaced.
	 */
	private float[] m_objUpGradedSwing = null;
	/**
	 * Swing-detection state: 0 before any direction is known, 1 while the latest point is a low
	 * read from tick element 3, -1 while it is a high read from element 2, and 2 for one step
	 * after a tick breaks neither way, when the next loop pass removes the provisional point and
	 * restores m_nPreviousConfirmedSwing.
	 */
	private short m_nConfirmedSwing = 0;
	/**
	 * State held before the latest transition, used to restore m_nConfirmedSwing when leaving
	 * state 2.
	 */
	private short m_nPreviousConfirmedSwing = (short) 0;

	/**
	 * Tick from which the reversal thresholds are measured; it moves to the current tick on every
	 * breach, extension and reversal, but not on a provisional step.
	 */
	private float[] m_objStartingTick = null;

	/**
	 * Reversal threshold in percent of the starting tick's price; the default 1.0 means a 1% move
	 * is needed to confirm a swing.
	 */
	private float m_nSwingPercentage;
	/**
	 * Reset at the start of each scan pass and set when the final ratio test passes; the window is
	 * drawn only when it is true.
	 */
	private boolean m_bSuccessful=false;
	/**
	 * Name whose suffix after toString() is parsed by getCount.
	 */
	public String m_strIndicatorName = "";

	public CrabPattern() {

	}

	/**
	 * Any strType other than "CrabBearish", compared ignoring case, selects the bullish variant.
	 * Each property read falls back to the default given here when its key is absent.
	 */
	public CrabPattern(TGraph objLocalFrame, String strType) {
		super(objLocalFrame);
		if (strType.equalsIgnoreCase("CrabBearish")) {
			m_bBearishPatternType = true;
		} else {
			m_bBearishPatternType = false;
		}

		// Holds the drawn lines; drawBatPattern writes slots 0 through 7.
		m_objLineArray = new Line2D[9];

		// Property key is "CrabPattern_Percentage"; a stored value that is not a float makes
		// Float.valueOf throw a NumberFormatException out of the constructor.
		m_nSwingPercentage = Float
				.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"Percentage", String.valueOf(1.0)));
		specialCaseVariables();
	}

	/**
	 * Reads slider, font and template font settings, each from a key of the form
	 * CrabPattern_<name>. The template defaults index the option lists of getComponentsList and
	 * setMethodType: template type 0 is Verdana and template size index 3 is 10, matching the
	 * plain font defaults. A stored value that is not an integer makes Integer.valueOf throw.
	 */
	public void specialCaseVariables() {

		m_nSliderValue[0] = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+
				"SliderValue", String.valueOf(50)));

		m_strFont = String.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"Font",
				"Verdana"));
		m_nStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(
				getIndicatorClassName()+"_"+"FontStyle", String.valueOf(Font.PLAIN)));
		m_nSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()+"_"+"FontSize",
				String.valueOf(10)));
		m_nTemplateFontType = Integer.valueOf(TGraph.m_objProperties.getProperty(
				getIndicatorClassName()+"_"+"TemplateFontType", String.valueOf(0)));
		m_nTemplateFontStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(
				getIndicatorClassName()+"_"+"TemplateFontStyle", String.valueOf(Font.PLAIN)));
		m_nTemplateFontSize = Integer.valueOf(TGraph.m_objProperties.getProperty(
				getIndicatorClassName()+"_"+"TemplateFontSize", String.valueOf(3)));

	}

	public String getIndicatorClassName() {
		return "CrabPattern";
	}

	public short getNoOfPointsTool() {
		return 0;
	}

	/**
	 * Hands every argument unchanged to drawBatPattern, which also stores objPlotter for the
	 * setters that restart drawing.
	 */
	public void drawTools(Vector objDataList, Graphics g, int[] nXPoints,
			float[] nValues, float nCellWidth, float nCellHeight, float nYStartLimit, boolean bAllPoints,
			int nWidth, int nHeight, Color objBackgroundColor, final Color objContrastColor, int nPointsPlaced, Plotter objPlotter) {

		drawBatPattern(objDataList, g, nXPoints, nValues, nCellWidth, nCellHeight, nYStartLimit, bAllPoints,
				nWidth, nHeight, objBackgroundColor, objContrastColor, nPointsPlaced, objPlotter);		
	}

	/**
	 * Index 100 persists the current settings through GeneralMethods.writeAndremovProperties under
	 * the class-name prefix; any other index only restarts the plotter. strKey and strValue are
	 * matched by position, so an entry in one array must sit at the same place in the other.
	 */
	public void setCheckFlag(boolean value, int nIndex) {

		if (nIndex == 100) {

			m_bDefaultValues = value;
			String strKey[] = { "Color", "Width", "Dash0", "Dash1", 
					"FontSize", "FontStyle", "Font",

					"Percentage", "TemplateFontType", "TemplateFontStyle", "TemplateFontSize",
					"SetDefault", "SliderValue" };

			// Thirteen values in the order of strKey, with the swing percentage eighth.
			Object strValue[] = { m_objLineColor
					, m_nLineWidth
					, m_objDashPattern[0], m_objDashPattern[1]
					, m_nSize, m_nStyle, m_strFont
					, m_nSwingPercentage, m_nTemplateFontType, m_nTemplateFontStyle, m_nTemplateFontSize,
					m_bDefaultValues, m_nSliderValue[0] };

			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKey,
					strValue, getIndicatorClassName());
		}
		m_objPlotter.start();
	}

	/**
	 * Same as setCheckFlag but the Percentage pair is not among the twelve key/value pairs passed,
	 * so the stored percentage is not written here.
	 */
	public void setCheckFlag1(boolean value, int nIndex) {

		if (nIndex == 100) {

			m_bDefaultValues = value;
			String strKey[] = { "Color", "Width", "Dash0", "Dash1", 
					"FontSize", "FontStyle", "Font",

					"TemplateFontType", "TemplateFontStyle", "TemplateFontSize", "SetDefault",
					"SliderValue" };

			Object strValue[] = { m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1],
					m_nSize, m_nStyle, m_strFont, m_nTemplateFontType, m_nTemplateFontStyle, m_nTemplateFontSize,
					m_bDefaultValues, m_nSliderValue[0] };

			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKey,
					strValue, getIndicatorClassName());
		}
		m_objPlotter.start();
	}

	public boolean getCheckFlag(int i) {
		return true;
	}

	public void cloneTool(HarmonicsInterface cloneHarmonics) {

	}

	/**
	 * Takes the new swing percentage from newParameterValues[index]. The swing cache is cleared
	 * first because drawBatPattern rebuilds swings only from an empty cache; without it the old
	 * percentage would stay in effect.
	 */
	public void setPeriod(final float[] newParameterValues, final int index) {
		clearHarmonicScannerVector();
		m_nSwingPercentage = newParameterValues[index];
		m_objPlotter.setNewPlotterMinMax();
		m_objPlotter.start();
	}

	/**
	 * Builds the settings-panel description as '#'-separated records whose fields are split by
	 * '|'; each record with code 5001 carries a label text from getStringToCorrespondingKey and is
	 * followed by the record for its control. The font size, font and style option lists match the
	 * order of the lists in setMethodType, so a stored template index selects the same entry in
	 * both; e.g. m_nTemplateFontSize 3 picks "10".
	 */
	public String getComponentsList() {
		String strComponentList = "#|5001|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("Color")
				+ "#|" + 5002 + "|" + "0" + "#|" + 5001
				+ "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("Width")
				+ "#|" + 5004 + "|" + 4 + "|" + 4 + "|"
				+ "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|0" + "|" + this.m_nLineWidth
				+ "|-1|-1" + "#|" 

				+ 5001
				+ "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("Style") 
				+ "#|" + 5004 + "|"
				+ (5) + "|" + 5 + "|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|0|" + m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1] + 

				"#|" + 5001
				+ "|" 

				+ m_objMainFrameClass.getStringToCorrespondingKey("FontSize") 
				+ "#|" + 5004 + 

				"|0|8|4~6~8~10~12~14~16~18~20~22~24~26~28~30|" + String.valueOf(m_nTemplateFontSize) + 

				"#|" + 5001
				+ "|"
				 + m_objMainFrameClass.getStringToCorrespondingKey("Font")
				+ "#|" + 5004 + "|0" + "|2"
				+ "|Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed"
				+ "|" + String.valueOf(m_nTemplateFontType) + 

				"#|" + 5001 + "|" + 
				m_objMainFrameClass.getStringToCorrespondingKey("FontStyle") 
				+ "#|" + 5004 + 

				"|0|1|Plain~Italic~Bold~Bold&Italic|" + String.valueOf(m_nTemplateFontStyle) + "#|" + 5001
				+ "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("Percentage")
				+ "#|" + 5003 + "|" + (4) + "|" + "1" + "|" + this.m_nSwingPercentage + "|0|"
				+ Float.MAX_VALUE + "|" + this.m_nLineWidth + "|" + m_objDashPattern[0] + "|"+m_objDashPattern[1]+"#|" + 5001
				+ "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("BackGround")
				+ "#|" + 5007 + "|" + "0" + "";

		return strComponentList;
	}

	/**
	 * Serialises settings as '|'-separated fields in the order loadTemplateObject reads them:
	 * marker 4, class name, percentage, width, two dash values, colour, style, size, font, x
	 * value, chart type, period, duration, x-tick flag, custom days, template size, type and
	 * style, slider, background and the bearish flag.
	 */
	public String saveConfigurationString() {
		String strSaveTool = "";
		String strPercentage = String.valueOf(m_nSwingPercentage);
		String strWidth = String.valueOf(m_nLineWidth);
		String strDash0 = String.valueOf(m_objDashPattern[0]);
		String strDash1 = String.valueOf(m_objDashPattern[1]);

		String strColor = "";
		// A missing line or background colour is replaced by m_objFiboColor and kept in the field,
		// so saving also fills these fields.
		if (m_objLineColor == null) {
			m_objLineColor = m_objFiboColor;
		}
		strColor = GeneralMethods.getStringFromColor(m_objLineColor);

		String strBackGround = "";
		if (m_objBackGroundColor == null) {
			m_objBackGroundColor = m_objFiboColor;
		}

		strBackGround = GeneralMethods.getStringFromColor(m_objBackGroundColor);

		strSaveTool = "#|" + String.valueOf(4) + "|" + this.getClass().getName() + "|" + strPercentage + "|"
				+ strWidth + "|" + strDash0 + "|" + strDash1 + "|"

				+ strColor + "|" + m_nStyle + "|" + m_nSize + "|" + m_strFont + "|" + m_nXValue + "|"
				+ m_nChartType + "|" + m_nChartPeriod + "|" + m_strChartDuration + "|" + m_bX_Tick_flag + "|"
				+ m_nCustomDays +
				"|" + m_nTemplateFontSize + "|" + m_nTemplateFontType + "|" + m_nTemplateFontStyle + "|"
				+ this.m_nSliderValue[0] + 
				"|" + strBackGround + "|" + this.m_bBearishPatternType;

		return strSaveTool;
	}

	/**
	 * Restores the fields written by saveConfigurationString. The groups guarded by hasMoreTokens
	 * (style/size/font, x value, custom days, template font trio, slider, background, bearish
	 * flag) may be absent from a shorter string, and their fields are then not assigned here; the
	 * fields up to the colour are read unconditionally.
	 */
	public void loadTemplateObject(String strHarmonicsCaptures, TGraph objLocalFrame) {

		try {
			initializeVariable(objLocalFrame, getIndicatorClassName());
			// Eight slots cover indices 0 to 7, all that drawBatPattern writes.
			this.m_objLineArray = new Line2D[8];
			String strTempHarmonicDivider = strHarmonicsCaptures;

			StringTokenizer st = new StringTokenizer(strTempHarmonicDivider, "|");

			// The leading marker is parsed only to check it is numeric and then discarded; the
			// next token, the class name, is skipped.
			Integer.parseInt(st.nextToken());
			st.nextToken();
			 m_nSwingPercentage = Float.parseFloat(st.nextToken());
			

			m_nLineWidth = Float.parseFloat(st.nextToken());
			m_objDashPattern[0] = Float.parseFloat(st.nextToken());
			m_objDashPattern[1] = Float.parseFloat(st.nextToken());
			m_objLineColor = GeneralMethods.getColorFromString(st.nextToken());

			if (st.hasMoreTokens()) {
				m_nStyle = Integer.parseInt(st.nextToken());
				m_nSize = Integer.parseInt(st.nextToken());
				m_strFont = st.nextToken();
			}
			if (st.hasMoreTokens()) {
				m_nXValue = Integer.parseInt(st.nextToken());
			}

			// Chart type, period, duration and x-tick flag have no hasMoreTokens guard, so a
			// string that ends before them throws NoSuchElementException, caught below.
			m_nChartType = Short.parseShort(st.nextToken());
			m_nChartPeriod = Integer.parseInt(st.nextToken());
			m_strChartDuration = st.nextToken();
			m_bX_Tick_flag = Boolean.parseBoolean(st.nextToken());

			if (st.hasMoreTokens()) {
				m_nCustomDays = Integer.parseInt(st.nextToken());

			}

			if (st.hasMoreTokens()) {

				m_nTemplateFontSize = Integer.parseInt(st.nextToken());
				m_nTemplateFontType = Integer.parseInt(st.nextToken());
				m_nTemplateFontStyle = Integer.parseInt(st.nextToken());

			}
			if(st.hasMoreTokens())
			{
				m_nSliderValue[0] =Integer.valueOf(st.nextToken());
				
			}
			if(st.hasMoreTokens())
			{
				m_objBackGroundColor =GeneralMethods.getColorFromString(st.nextToken()) ;
				
			}
			
			if(st.hasMoreTokens())
			{
				m_bBearishPatternType = Boolean.parseBoolean(st.nextToken());
				
			}

			// The stroke is rebuilt from the loaded width and dash values so the next draw uses
			// them; a failure earlier in the try block skips this line.
			m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE
					, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);

		} catch (Exception exception) {
			
			// Any parse or missing-token error is only printed; fields assigned before the failure
			// keep their new values.
			exception.printStackTrace();
			System.out.println("Harmonics Grartleypattern");
		}
	}

	public float getValueForPivotpointIntraDay(int i, int j) {
		return 0.0f;
	}

	/**
	 * Builds or reuses the swing list, then scans it for crab patterns and draws each match. Ticks
	 * in vcSwingList are float arrays whose elements 2 and 3 are the prices tested for upward and
	 * downward breaches; nCellWidth and nCellHeight scale tick index and price to pixels.
	 */
	private void drawBatPattern(final Vector<float[]> vcSwingList, Graphics graphics,
			final int[] nXPoints, final float[] nValues, final float nCellWidth, final float nCellHeight, final float nYStartLimit, final boolean bAllPoints,
			final int nWidth, final int nHeight, final Color objBackgroundColor, final Color objContrastColor, final int nPointsPlaced, Plotter objPlotter) {

		m_objPlotter = objPlotter;
		// With fewer than two ticks no swing can form, so the cache is replaced by an empty
		// vector, which also forces a rebuild at the next draw with enough ticks.
		if (vcSwingList.size() < 2) {

			m_objScannerVector.clear();
			m_objScannerVector = null;
			m_objScannerVector = new Vector<float[]>(0);
			return;
		}
		
		// Rebuild only from an empty cache; a populated cache is reused as is, which is why
		// setPeriod clears it.
		if (m_objScannerVector.isEmpty() || m_objScannerVector==null) 
		{

			m_objScannerVector.clear();
			m_objScannerVector = null;

			// Initial capacity and growth step scale with the tick count: 100 ticks give capacity
			// 120 and increment 20.
			m_objScannerVector = new Vector<float[]>(Math.round(vcSwingList.size() * 1.2f),
					Math.round(vcSwingList.size() * 0.2f));

			 // Index 0 of each array holds the current threshold; fSwingUp is the level a tick's
			 // element 3 must reach to confirm a downward swing, and m_objSwingDown the level
			 // element 2 must reach to confirm an upward one.
			 float[] fSwingUp = { 0, 0 }, m_objSwingDown = { 0, 0 };
			
			m_objUpGradedSwing = null;

			m_nPreviousConfirmedSwing = 0;
			m_nConfirmedSwing = 0;

			boolean breachLow = false, breachHigh = false;

	
			// Scanning starts with both starting ticks on tick 0; the loop below begins at tick 1.
			m_objPreviousStartingTick = vcSwingList.get(0);
			m_objStartingTick = vcSwingList.get(0);

			for (int i = 1; i < vcSwingList.size(); i++) {

				// State 2 marks the last point as provisional: restore the earlier state and drop
				// that point before this tick is judged. If the loop ends in state 2, the
				// provisional point stays as the final entry.
				if (m_nConfirmedSwing == 2) {
					m_nConfirmedSwing = m_nPreviousConfirmedSwing;

					m_objScannerVector.remove(m_objScannerVector.size() - 1);

				}

				// No direction yet: the vector is rebuilt from scratch on each tick, and in this
				// state m_objStartingTick is still tick 0, which is why its point is stored with
				// index 0.
				if (m_nConfirmedSwing == 0) {
					m_objScannerVector.clear();

					float[] fCurrentTick = vcSwingList.elementAt(i);

					// if Dn breaches start tick Low && if Up breaches start
					// tick High
					fSwingUp[0] = m_objStartingTick[2]
							- ((m_objStartingTick[2] * m_nSwingPercentage) / (100));

					m_objSwingDown[0] = m_objStartingTick[3]
							+ ((m_objStartingTick[3] * m_nSwingPercentage) / (100));

					// Example with percentage 1.0, starting tick element 2 = 100 and element 3 =
					// 98: fSwingUp is 99 and m_objSwingDown is 98.98, so a tick with element 3 =
					// 98.5 breaches low and one with element 2 = 99.5 breaches high.
					if (fCurrentTick[3] <= fSwingUp[0]) {
						breachLow = true;
					}

					if (fCurrentTick[2] >= m_objSwingDown[0]) {
						breachHigh = true;
					}

					// When both thresholds are crossed, the direction is chosen by comparing the
					// two thresholds, not the tick: in the example above 99 > 98.98, so the swing
					// is taken as down (state 1) with points {100, 0} and {98.5, i}.
					if (breachLow && breachHigh) {
						if (fSwingUp[0] > m_objSwingDown[0]) {
							m_nPreviousConfirmedSwing = m_nConfirmedSwing;
							m_nConfirmedSwing = 1;
							m_objScannerVector.add(new float[] { m_objStartingTick[2], 0 });
							m_objScannerVector.add(new float[] { fCurrentTick[3], i });

							m_objPreviousStartingTick = m_objStartingTick;
							m_objStartingTick = fCurrentTick;

						} else {

							m_nPreviousConfirmedSwing = m_nConfirmedSwing;
							m_nConfirmedSwing = -1;

							m_objScannerVector.add(new float[] { m_objStartingTick[3], 0 });
							m_objScannerVector.add(new float[] { fCurrentTick[2], i });

							m_objPreviousStartingTick = m_objStartingTick;
							m_objStartingTick = fCurrentTick;

						}

					} else if (breachLow) {
						// swing Down
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = 1;
						m_objScannerVector.add(new float[] { m_objStartingTick[2], 0 });
						m_objScannerVector.add(new float[] { fCurrentTick[3], i });

						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = fCurrentTick;

					} else if (breachHigh) {
						// swing up
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = -1;
						m_objScannerVector.add(new float[] { m_objStartingTick[3], 0 });
						m_objScannerVector.add(new float[] { fCurrentTick[2], i });

						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = fCurrentTick;

					} else {

						// not breached
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						// Neither threshold crossed: state 2 with the same two points a double
						// breach would add; the next pass removes the second point and returns to
						// state 0, which clears the vector anyway.
						m_nConfirmedSwing = 2;
						m_objPreviousStartingTick = m_objStartingTick;

						if (fSwingUp[0] > m_objSwingDown[0]) {
							m_objScannerVector.add(new float[] { m_objStartingTick[2], 0 });
							m_objScannerVector.add(new float[] { fCurrentTick[3], i });
						} else {
							m_objScannerVector.add(new float[] { m_objStartingTick[3], 0 });
							m_objScannerVector.add(new float[] { fCurrentTick[2], i });
						}

					}

				} else if (m_nConfirmedSwing == 1) {

					// Falling leg, the last point is a low: a lower low extends the leg, a high at
					// least m_nSwingPercentage percent above the starting low reverses it, and
					// anything else adds a provisional point.
					float[] fCurrentTick = vcSwingList.elementAt(i);

					// continuing Down
					m_objSwingDown[0] = m_objStartingTick[3]
							+ ((m_objStartingTick[3] * m_nSwingPercentage) / (100));

					// New lower low: the last point is swapped for this tick's low (kept in
					// m_objUpGradedSwing) instead of appended, so a leg keeps one point at its
					// extreme.
					if ((fCurrentTick[3] < m_objStartingTick[3])) {
						
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_objUpGradedSwing=m_objScannerVector.remove(m_objScannerVector.size() - 1);
						m_objScannerVector.add(new float[] { fCurrentTick[3], i });

						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = fCurrentTick;

					}

					else if ((fCurrentTick[2] >= m_objSwingDown[0])) {
						// Swing up
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						// Reversal: this tick's high is appended as a new swing point and the leg
						// turns upward.
						m_nConfirmedSwing = -1;

						m_objScannerVector.add(new float[] { fCurrentTick[2], i });

						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = fCurrentTick;

					} else {
						// No new low and no reversal: this tick's high is appended provisionally
						// and removed again at the start of the next pass.
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = 2;
						m_objPreviousStartingTick = m_objStartingTick;
						m_objScannerVector.add(new float[] { fCurrentTick[2], i });

					}

				} else if (m_nConfirmedSwing == -1) {

					// Rising leg, mirror of state 1: a higher high extends, a low at or below the
					// starting high minus m_nSwingPercentage percent reverses, and anything else
					// is provisional.
					float[] fCurrentTick = vcSwingList.elementAt(i);
					fSwingUp[0] = m_objStartingTick[2] - ((m_objStartingTick[2] * m_nSwingPercentage) / (100));

					// Higher high: replace the last point rather than append, keeping one point
					// per leg.
					if ((fCurrentTick[2] > m_objStartingTick[2])) {
						// continue up
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_objUpGradedSwing = m_objScannerVector.remove(m_objScannerVector.size() - 1);
						m_objScannerVector.add(new float[] { fCurrentTick[2], i });

						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = fCurrentTick;


					} else if ((fCurrentTick[3] <= fSwingUp[0])) {
						// Swing Down
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = 1;
						m_objScannerVector.add(new float[] { fCurrentTick[3], i });

						m_objPreviousStartingTick = m_objStartingTick;
						m_objStartingTick = fCurrentTick;

					} else {
						// Provisional low, removed at the top of the next pass.
						m_nPreviousConfirmedSwing = m_nConfirmedSwing;
						m_nConfirmedSwing = 2;
						m_objPreviousStartingTick = m_objStartingTick;
						m_objScannerVector.add(new float[] { fCurrentTick[3], i });
					}

				}

			}

		}// outer Loop-Loop Completed

		// A, B, C, D and X are five consecutive swing prices in that order, with xA to xX their
		// tick indices; the screen pairs are start = A, end = B, start1 = C, end1 = D and last =
		// X.
		float X = 0, A = 0, B = 0, C = 0, D = 0;
		int xA = 0, xB = 0, xC = 0, xD = 0, xX = 0, startIndex = 0;

		int startX = 0, endX = 0, startX1 = 0, endX1 = 0, lastX = 0;

		float startY = 0, endY = 0, startY1 = 0, endY1 = 0, lastY = 0;

		// First visible tick index; subtracting it turns a swing's tick index into a position
		// within the visible window.
		startIndex = m_objPlotter.m_nStartIndex;

		NumberFormat formatter1 = null;
		formatter1 = new DecimalFormat("#0.000");

		String strEA = "";
		Font objFont;
		objFont = new Font(m_strFont, m_nStyle, m_nSize);
		graphics.setFont(objFont);
		// All label widths are measured with these metrics of objFont, including the pattern name
		// after objFont is recreated with the same settings.
		FontMetrics fontMetrics = ((Graphics2D)graphics).getFontMetrics(objFont);
				
		// A copy of the graphics context for the dashed guide lines and fills, so their one-pixel
		// dashed stroke and color2 do not replace the pattern stroke set on graphics.
		Graphics2D g = (Graphics2D) graphics.create();

		setColorWidthAndStyle(graphics, objBackgroundColor, objContrastColor);

		Color color2 = compareWithBackGroundColor(
				m_objLineColor, m_nSliderValue[0]);

		((Graphics2D)graphics).setStroke(m_objLineStyle);
		int i=0;
		// each pass reads up to five consecutive swings and steps back so the next pass starts one swing later
		for ( i = 0; i < m_objScannerVector.size() - 4; i++) {

			m_bSuccessful = false;

			A = m_objScannerVector.elementAt(i)[0];
			xA = (int) m_objScannerVector.elementAt(i)[1];

			i = i + 1;

			B = m_objScannerVector.elementAt(i)[0];
			xB = (int) m_objScannerVector.elementAt(i)[1];

			i = i + 1;

			C = m_objScannerVector.elementAt(i)[0];
			xC = (int) m_objScannerVector.elementAt(i)[1];

			// Retracement of BC against AB must be 0.37 to 0.63; e.g. A=100, B=90, C=95 gives 5/10
			// = 0.5. If B equals A the float division yields infinity or NaN, both of which fail
			// the range test, so no exception arises.
			float dRAB = Math.abs((C - B) / (B - A));

			if (dRAB >= .37 && dRAB <= .63) {

				i = i + 1;
				D = m_objScannerVector.elementAt(i)[0];
				xD = (int) m_objScannerVector.elementAt(i)[1];

				// Pixel x for A, B and C; the +1 - startIndex offset passes cell number 1 for tick
				// startIndex.
				startX = computeXCordinate(nCellWidth, xA + 1 - startIndex);
				endX = computeXCordinate(nCellWidth, xB + 1 - startIndex);
				startX1 = computeXCordinate(nCellWidth, xC + 1 - startIndex);

				// Prices map to screen y by inverting the axis: nHeight is the bottom and nCellHeight is
				// pixels per price unit above m_nGlobalMin. A higher price therefore gives a
				// smaller y.
				startY = nHeight - (nCellHeight * (A - m_objPlotter.m_nGlobalMin));

				endY = nHeight - (nCellHeight * (B - m_objPlotter.m_nGlobalMin));

				startY1 = nHeight - (nCellHeight * (C - m_objPlotter.m_nGlobalMin));

				// Leg CD against BC must lie in 0.37 to 0.90; with B=90, C=95, D=92 it is 3/5 =
				// 0.6.
				float dRBC = Math.abs((D - C) / (C - B));

				if (dRBC >= .37 && dRBC <= .90) {

					i = i + 1;

					X = m_objScannerVector.elementAt(i)[0];
					xX = (int) m_objScannerVector.elementAt(i)[1];

					endX1 = computeXCordinate(nCellWidth, xD + 1 - startIndex);
					endY1 = nHeight - (nCellHeight * (D - m_objPlotter.m_nGlobalMin));

					// Extension of the final leg against CD must be 2.2 to 3.63; with C=95, D=92,
					// X=101 it is 9/3 = 3.
					float dRCD = Math.abs((X - D) / (D - C));

					// On failure i goes back by 4 to the window start, and the loop's i++ then
					// moves to the next swing.
					if (!(dRCD >= 2.200 && dRCD <= 3.630)) {
						i = i - 4;
						continue;
					}

					// Distance of the final point from B over AB must be 1.56 to 1.67; e.g. A=100,
					// B=90, X=106.2 gives 16.2/10 = 1.62.
					float dRAD = Math.abs((X - B) / (B - A));

					if (dRAD >= 1.560 && dRAD <= 1.670) {

						// its a crab pattern
						m_bSuccessful = true;

						lastX = computeXCordinate(nCellWidth, xX + 1 - startIndex);
						lastY = nHeight - (nCellHeight * (X - m_objPlotter.m_nGlobalMin));
						
					}	
					// Drawing needs both a passed ratio test and a leg direction matching the
					// variant.
					if (m_bSuccessful) {

						// Bearish variant draws only when B sits lower on screen than A (endY >
						// startY, B's price below A's); the bullish branch below mirrors it with
						// identical drawing code.
						if (m_bBearishPatternType && endY > startY) {
							
							graphics.setFont(objFont);
							

							// Solid legs A-B, B-C, C-D and D-X in the pattern stroke on graphics.
							m_objLineArray[0] = new Line2D.Float(startX, startY, endX, endY);
							m_objLineArray[1] = new Line2D.Float(endX, endY, startX1, startY1);
							m_objLineArray[2] = new Line2D.Float(startX1, startY1, endX1, endY1);
							m_objLineArray[3] = new Line2D.Float(endX1, endY1, lastX, lastY);

							((Graphics2D) graphics).draw(m_objLineArray[0]);
							((Graphics2D) graphics).draw(m_objLineArray[1]);
							((Graphics2D) graphics).draw(m_objLineArray[2]);
							((Graphics2D) graphics).draw(m_objLineArray[3]);

							// Label anchors are the midpoints of A-C, B-D and C-X; the x parts
							// subtract ints and divide by 2 in integer arithmetic, so odd spans
							// round toward zero.
							float midX_XB = startX + (((startX1 - startX) / 2));
							float midX_BC = endX + (((endX1 - endX) / 2));
							float midX_CD = startX1 + (((lastX - startX1) / 2));

							float midY_XB = startY + ((startY1 - startY) / 2);
							float midY_BC = endY + ((endY1 - endY) / 2);
							float midY_CD = startY1 + ((lastY - startY1) / 2);

							// The label angle is the direction from C to the A-C midpoint plus 180
							// degrees, giving 0 to 360; angles between 90 and 270 get another 180
							// so text is never upside down. For a level line both directions end
							// at 360, i.e. no visible rotation: atan2(0, -10) = pi gives 360,
							// while atan2(0, 10) = 0 gives 180 and then 360.
							double angle1 = Math.toDegrees(Math.atan2(midY_XB - startY1, midX_XB - startX1)
									+ Math.PI);

							if (angle1 > 90 && angle1 < 270) {
								angle1 += 180;
							}
							double angleInRadians1 = Math.toRadians(angle1);

							strEA = formatter1.format(dRAB);
							int stringLength = fontMetrics.stringWidth(strEA);
							((Graphics2D) graphics).rotate(angleInRadians1, midX_XB, midY_XB);
							// The startY > endY test picks which side of the line the text goes
							// on; each branch undoes the rotation at once so later drawing uses
							// the unrotated context.
							if (startY > endY) {
								((Graphics2D) graphics).drawString(strEA, midX_XB - (stringLength / 2),
										midY_XB + 10f + m_nSize);
								((Graphics2D) graphics).rotate(-angleInRadians1, midX_XB, midY_XB);

							} else {
								((Graphics2D) graphics).drawString(strEA, midX_XB - (stringLength / 2), midY_XB
										- 10f);
								((Graphics2D) graphics).rotate(-angleInRadians1, midX_XB, midY_XB);

							}

							double angle2 = Math.toDegrees(Math.atan2(midY_BC - endY1, midX_BC - endX1)
									+ Math.PI);

							if (angle2 > 90 && angle2 < 270) {
								angle2 += 180;
							}
							double angleInRadians2 = Math.toRadians(angle2);

							strEA = formatter1.format(dRBC);
							stringLength = fontMetrics.stringWidth(strEA);
							((Graphics2D) graphics).rotate(angleInRadians2, midX_BC, midY_BC);
							if (startY > endY) {
								((Graphics2D) graphics).drawString(strEA, midX_BC - (stringLength / 2),
										midY_BC - 5f);
								((Graphics2D) graphics).rotate(-angleInRadians2, midX_BC, midY_BC);

							} else {
								((Graphics2D) graphics).drawString(strEA, midX_BC - (stringLength / 2), midY_BC
										+ 5f + m_nSize);
								((Graphics2D) graphics).rotate(-angleInRadians2, midX_BC, midY_BC);

							}

							double angle3 = Math.toDegrees(Math.atan2(midY_CD - lastY, midX_CD - lastX)
									+ Math.PI);

							if (angle3 > 90 && angle3 < 270) {
								angle3 += 180;
							}
							double angleInRadians3 = Math.toRadians(angle3);

							strEA = formatter1.format(dRCD);
							stringLength = fontMetrics.stringWidth(strEA);
							((Graphics2D) graphics).rotate(angleInRadians3, midX_CD, midY_CD);
							if (startY > endY) {
								((Graphics2D) graphics).drawString(strEA, midX_CD - (stringLength / 2), midY_CD
										+ 5f + m_nSize);
								((Graphics2D) graphics).rotate(-angleInRadians3, midX_CD, midY_CD);

							} else {
								((Graphics2D) graphics).drawString(strEA, midX_CD - (stringLength / 2), midY_CD
										- 5f);
								((Graphics2D) graphics).rotate(-angleInRadians3, midX_CD, midY_CD);

							}

							// Dashed one-pixel guide A-C on the copy g, 7 pixels on and 10 off,
							// after which triangle A-B-C is filled with color2.
							m_objLineArray[4] = new Line2D.Float(startX, startY, startX1, startY1);

							float[] efDashPattern = new float[2];
							efDashPattern[0] = 7;
							efDashPattern[1] = 10;
							g.setStroke(new BasicStroke(1, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f,
									efDashPattern, 0.0f));

							g.setColor(color2);
							g.draw(m_objLineArray[4]);
							g.fillPolygon(new int[] { Math.round(startX), Math.round(endX), Math.round(startX1) },
									new int[] { Math.round(startY), Math.round(endY), Math.round(startY1) }, 3);

							// ------------Inner Quadrilateral-------

							m_objLineArray[5] = new Line2D.Float(endX, endY, endX1, endY1);
							// Guides B-D, C-X and A-X complete the inner outline before triangle
							// C-D-X is filled.
							g.draw(m_objLineArray[5]);
							m_objLineArray[6] = new Line2D.Float(startX1, startY1, lastX, lastY);
							g.draw(m_objLineArray[6]);
							m_objLineArray[7] = new Line2D.Float(startX, startY, lastX, lastY);
							g.draw(m_objLineArray[7]);

							g.fillPolygon(new int[] { Math.round(startX1), Math.round(endX1), Math.round(lastX) },
									new int[] { Math.round(startY1), Math.round(endY1), Math.round(lastY) }, 3);

							// The midpoint of A-X anchors the label of dRXB, which uses the same
							// formula as dRAD and so shows the value that passed the 1.56 to 1.67
							// test.
							float midXX1 = startX + ((lastX - startX) / 2);
							float midYY1 = startY + ((lastY - startY) / 2);

							float dRXB = Math.abs((X - B) / (B - A));

							double angleD = Math.toDegrees(Math.atan2(midYY1 - lastY, midXX1 - lastX)
									+ Math.PI);

							if (angleD > 90 && angleD < 270) {
								angleD += 180;

							}

							double angleRadD = Math.toRadians(angleD);
							strEA = formatter1.format(dRXB);
							stringLength = fontMetrics.stringWidth(strEA);
							// getting the current font
							Font font = ((Graphics2D) graphics).getFont();

							((Graphics2D) graphics).setFont(font);
							((Graphics2D) graphics).rotate(angleRadD, midXX1, midYY1);

							if (startY < lastY) {
								((Graphics2D) graphics).drawString(strEA, midXX1 - (stringLength / 2), midYY1 + 5f
										+ m_nSize);
							} else {
								((Graphics2D) graphics).drawString(strEA, midXX1 - (stringLength / 2), midYY1 - 5f);

							}
							((Graphics2D) graphics).rotate(-angleRadD, midXX1, midYY1);

							// Inside the bearish branch startY < endY holds, so this always yields
							// "Crab Bearish"; likewise the bullish branch always yields "Crab
							// Bullish".
							String strPatType;
							if (startY > endY) {
								strPatType = "Crab Bullish";
							} else {
								strPatType = "Crab Bearish";

							}
							
							objFont = new Font(m_strFont, m_nStyle, m_nSize);

							((Graphics2D) graphics).setFont(objFont);
							// For bullish, the pattern name is centred below A; for bearish it
							// goes below whichever of B and D is lower on screen, and when endY
							// equals endY1 no name is drawn.
							int strLength = fontMetrics.stringWidth(strPatType);

							if (startY > endY) {
								((Graphics2D) graphics).drawString(strPatType, midXX1 - (strLength / 2), startY
										+ 15f + m_nSize + m_nSize);
							} else if ((startY < endY) && (endY > endY1)) {
								((Graphics2D) graphics).drawString(strPatType, midXX1 - (strLength / 2), endY + 15f
										+ m_nSize + m_nSize);
							} else if ((startY < endY) && (endY < endY1)) {
								((Graphics2D) graphics).drawString(strPatType, midXX1 - (strLength / 2), endY1 + 15f
										+ m_nSize + m_nSize);
							}

						} else if (!m_bBearishPatternType && endY < startY) {
							
							
							// Bullish variant: runs only when B's price is above A's (endY <
							// startY); from here the drawing repeats the bearish branch line for
							// line.
							graphics.setFont(objFont);

							m_objLineArray[0] = new Line2D.Float(startX, startY, endX, endY);
							m_objLineArray[1] = new Line2D.Float(endX, endY, startX1, startY1);
							m_objLineArray[2] = new Line2D.Float(startX1, startY1, endX1, endY1);
							m_objLineArray[3] = new Line2D.Float(endX1, endY1, lastX, lastY);

							((Graphics2D) graphics).draw(m_objLineArray[0]);
							((Graphics2D) graphics).draw(m_objLineArray[1]);
							((Graphics2D) graphics).draw(m_objLineArray[2]);
							((Graphics2D) graphics).draw(m_objLineArray[3]);

							float midX_XB = startX + (((startX1 - startX) / 2));
							float midX_BC = endX + (((endX1 - endX) / 2));
							float midX_CD = startX1 + (((lastX - startX1) / 2));

							float midY_XB = startY + ((startY1 - startY) / 2);
							float midY_BC = endY + ((endY1 - endY) / 2);
							float midY_CD = startY1 + ((lastY - startY1) / 2);

							double angle1 = Math.toDegrees(Math.atan2(midY_XB - startY1, midX_XB - startX1)
									+ Math.PI);

							if (angle1 > 90 && angle1 < 270) {
								angle1 += 180;
							}
							double angleInRadians1 = Math.toRadians(angle1);

							strEA = formatter1.format(dRAB);
							int stringLength = fontMetrics.stringWidth(strEA);
							((Graphics2D) graphics).rotate(angleInRadians1, midX_XB, midY_XB);
							if (startY > endY) {
								((Graphics2D) graphics).drawString(strEA, midX_XB - (stringLength / 2),
										midY_XB + 10f + m_nSize);
								((Graphics2D) graphics).rotate(-angleInRadians1, midX_XB, midY_XB);

							} else {
								((Graphics2D) graphics).drawString(strEA, midX_XB - (stringLength / 2), midY_XB
										- 10f);
								((Graphics2D) graphics).rotate(-angleInRadians1, midX_XB, midY_XB);

							}

							double angle2 = Math.toDegrees(Math.atan2(midY_BC - endY1, midX_BC - endX1)
									+ Math.PI);

							if (angle2 > 90 && angle2 < 270) {
								angle2 += 180;
							}
							double angleInRadians2 = Math.toRadians(angle2);

							strEA = formatter1.format(dRBC);
							stringLength = fontMetrics.stringWidth(strEA);
							((Graphics2D) graphics).rotate(angleInRadians2, midX_BC, midY_BC);
							if (startY > endY) {
								((Graphics2D) graphics).drawString(strEA, midX_BC - (stringLength / 2),
										midY_BC - 5f);
								((Graphics2D) graphics).rotate(-angleInRadians2, midX_BC, midY_BC);

							} else {
								((Graphics2D) graphics).drawString(strEA, midX_BC - (stringLength / 2), midY_BC
										+ 5f + m_nSize);
								((Graphics2D) graphics).rotate(-angleInRadians2, midX_BC, midY_BC);

							}

							double angle3 = Math.toDegrees(Math.atan2(midY_CD - lastY, midX_CD - lastX)
									+ Math.PI);

							if (angle3 > 90 && angle3 < 270) {
								angle3 += 180;
							}
							double angleInRadians3 = Math.toRadians(angle3);

							strEA = formatter1.format(dRCD);
							stringLength = fontMetrics.stringWidth(strEA);
							((Graphics2D) graphics).rotate(angleInRadians3, midX_CD, midY_CD);
							if (startY > endY) {
								((Graphics2D) graphics).drawString(strEA, midX_CD - (stringLength / 2), midY_CD
										+ 5f + m_nSize);
								((Graphics2D) graphics).rotate(-angleInRadians3, midX_CD, midY_CD);

							} else {
								((Graphics2D) graphics).drawString(strEA, midX_CD - (stringLength / 2), midY_CD
										- 5f);
								((Graphics2D) graphics).rotate(-angleInRadians3, midX_CD, midY_CD);

							}

							m_objLineArray[4] = new Line2D.Float(startX, startY, startX1, startY1);

							float[] efDashPattern = new float[2];
							efDashPattern[0] = 7;
							efDashPattern[1] = 10;
							g.setStroke(new BasicStroke(1, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f,
									efDashPattern, 0.0f));

							g.setColor(color2);
							g.draw(m_objLineArray[4]);
							g.fillPolygon(new int[] { Math.round(startX), Math.round(endX), Math.round(startX1) },
									new int[] { Math.round(startY), Math.round(endY), Math.round(startY1) }, 3);

							// ------------Inner Quadrilateral-------

							m_objLineArray[5] = new Line2D.Float(endX, endY, endX1, endY1);
							g.draw(m_objLineArray[5]);
							m_objLineArray[6] = new Line2D.Float(startX1, startY1, lastX, lastY);
							g.draw(m_objLineArray[6]);
							m_objLineArray[7] = new Line2D.Float(startX, startY, lastX, lastY);
							g.draw(m_objLineArray[7]);

							g.fillPolygon(new int[] { Math.round(startX1), Math.round(endX1), Math.round(lastX) },
									new int[] { Math.round(startY1), Math.round(endY1), Math.round(lastY) }, 3);

							float midXX1 = startX + ((lastX - startX) / 2);
							float midYY1 = startY + ((lastY - startY) / 2);

							float dRXB = Math.abs((X - B) / (B - A));

							double angleD = Math.toDegrees(Math.atan2(midYY1 - lastY, midXX1 - lastX)
									+ Math.PI);

							if (angleD > 90 && angleD < 270) {
								angleD += 180;

							}

							double angleRadD = Math.toRadians(angleD);
							strEA = formatter1.format(dRXB);
							stringLength = fontMetrics.stringWidth(strEA);
							// getting the current font
							Font font = ((Graphics2D) graphics).getFont();

							((Graphics2D) graphics).setFont(font);
							((Graphics2D) graphics).rotate(angleRadD, midXX1, midYY1);

							if (startY < lastY) {
								((Graphics2D) graphics).drawString(strEA, midXX1 - (stringLength / 2), midYY1 + 5f
										+ m_nSize);
							} else {
								((Graphics2D) graphics).drawString(strEA, midXX1 - (stringLength / 2), midYY1 - 5f);

							}
							((Graphics2D) graphics).rotate(-angleRadD, midXX1, midYY1);

							String strPatType;
							if (startY > endY) {
								strPatType = "Crab Bullish";
							} else {
								strPatType = "Crab Bearish";

							}
							
							

							objFont = new Font(m_strFont, m_nStyle, m_nSize);

							((Graphics2D) graphics).setFont(objFont);

							int strLength = fontMetrics.stringWidth(strPatType);

							if (startY > endY) {
								((Graphics2D) graphics).drawString(strPatType, midXX1 - (strLength / 2), startY
										+ 15f + m_nSize + m_nSize);
							} else if ((startY < endY) && (endY > endY1)) {
								((Graphics2D) graphics).drawString(strPatType, midXX1 - (strLength / 2), endY + 15f
										+ m_nSize + m_nSize);
							} else if ((startY < endY) && (endY < endY1)) {
								((Graphics2D) graphics).drawString(strPatType, midXX1 - (strLength / 2), endY1 + 15f
										+ m_nSize + m_nSize);
							}

						}
					}

					// X was also read here, so one extra step back keeps the shift at one swing.
					i = i - 1;
				}
				// After D was read, this step back returns i to the window start whether or not
				// the CD test passed, so the loop's i++ advances exactly one swing.
				i = i - 3;
			} else {
				// Only A, B and C were read, so stepping back 2 returns i to the window start.
				i = i - 2;
			}

		}

	}

	/**
	 * Empties the swing cache so the next drawBatPattern rebuilds it from the tick list.
	 */
	public void clearHarmonicScannerVector() {

		if (m_objScannerVector != null) {
			m_objScannerVector.clear();
		}

	}

	/**
	 * nSubType 1 sets the font style from index 0-3 (plain, italic, bold, bold italic), 2 sets the
	 * font family from the eight-name list, and any other value sets the size from the
	 * fourteen-entry list. In every case the index is stored as the template value and the plotter
	 * is restarted.
	 */
	public void setMethodType(final int nType, final int nSubType) {
		if (nSubType == 1) {
			this.m_nTemplateFontStyle = nType;

			// A style index outside 0-3 is stored but leaves m_nStyle unchanged.
			if (nType == 0) {
				m_nStyle = Font.PLAIN;

			} else if (nType == 1) {
				m_nStyle = Font.ITALIC;

			} else if (nType == 2) {
				m_nStyle = Font.BOLD;

			} else if (nType == 3) {
				// Font.BOLD (1) plus Font.ITALIC (2) gives 3, the combined style.
				m_nStyle = Font.BOLD + Font.ITALIC;

			}

		} else if (nSubType == 2) {
			this.m_nTemplateFontType = nType;
			final String strFontType = "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed";
			String[] strFontList = strFontType.split("~");

			// An index outside 0-7 throws ArrayIndexOutOfBoundsException before the font changes;
			// the chosen list name is passed through GeneralMethods.getFontString.
			m_strFont = GeneralMethods.getFontString(m_objMainFrameClass,
					strFontList[nType]);

		} else {
			this.m_nTemplateFontSize = nType;
			final String strFontSize = "4~6~8~10~12~14~16~18~20~22~24~26~28~30";
			String[] strSizeList = strFontSize.split("~");
			// Index to point size, e.g. 0 gives 4 and 3 gives 10; an index outside 0-13 throws.
			m_nSize = Integer.valueOf(strSizeList[nType]);

		}

		m_objPlotter.start();

	}

	public void setIndicatorName(String strName) {

		this.m_strIndicatorName = strName;
	}
	
	
	@Override
	public String toString() {
		// Returns "CrabBearish" or "CrabBullish"; the bearish name is the one the constructor
		// tests strType against.
		return getPatternType(m_bBearishPatternType);
	}
	
	public String getIndicatorName() {
		return m_strIndicatorName;
	}

	/**
	 * A single operand named after the variant.
	 */
	public String[] getOperandNamesList() {

		String[] strName = new String[1];
		strName[0] = toString();
		return strName;
	}

	/** Returns the count of the operand
	 * @return Count of the operand
	 */
	public int getCount() {
		// A name equal to the variant name, ignoring case, counts as 0; otherwise the text after
		// it is parsed, so "CrabBullish2" on a bullish instance gives 2. A non-numeric suffix
		// throws NumberFormatException, and a name shorter than the variant name throws
		// StringIndexOutOfBoundsException.
		int nCount = 0;
		if (toString().equalsIgnoreCase(m_strIndicatorName))
			return nCount;
		else
			return Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length()));
	}
	/**
	 * Maps the bearish flag to the variant name used by toString.
	 */
	protected String getPatternType(boolean bl) {
		if(bl)
		return "CrabBearish";
		else
			return "CrabBullish";
	}
	
}
