/*
 * Finds and draws harmonic bat patterns on a chart. drawBatPattern first reduces the tick vector
 * to a list of swing points, using a percentage threshold, and caches that list in
 * m_objScannerVector. It then slides a five-point window over the cached points and tests four
 * ratios. Windows that pass are drawn in the configured bullish or bearish direction. The cache is
 * rebuilt only after it is emptied, for example by setPeriod or clearHarmonicScannerVector.
 * Settings are read from TGraph properties, persisted through setCheckFlag, and saved and loaded
 * as "|" strings whose field order must match.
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
 * Fields such as m_objLineArray, m_objLineColor, m_objDashPattern, m_objPlotter and
 * m_bBearishPatternType are not declared here and come from HarmonicsScannerClass or its
 * ancestors; this subclass adds the swing scanner and the ratio checks.
 */
public class BatsPattern extends HarmonicsScannerClass {
	/**
	 * Swing points as {price, tick index} pairs in tick order; it survives between repaints
	 * because the scan runs only when it is empty, and a tentative point added on the last tick
	 * stays in it after the scan.
	 */
	private Vector<float[]> m_objScannerVector = new Vector<float[]>(0);

	/**
	 * Starting tick from before the most recent scanner step; it is updated on every transition.
	 */
	private float[] m_objPreviousStartingTick = null;
	/**
	 * Entry most recently removed when a swing extends to a new extreme and its last point is
	 * replaced.
	 */
	private float[] m_objUpGradedSwing = null;
	/**
	 * Scanner state: 0 means no direction yet, 1 means the last point came from element 3 of a
	 * tick, -1 means it came from element 2, and 2 marks a tentative point that is removed at the
	 * next tick, with the state restored from iPreviousSwing.
	 */
	private short iConfirmedSwing = 0;
	/**
	 * State before the latest transition; it is restored when a tentative point is dropped.
	 */
	private short iPreviousSwing = 0;
	/**
	 * Tick the current swing is measured from; the min and max thresholds are derived from it.
	 */
	private float[] m_objStartingTick = null;
	/**
	 * Percent move needed to confirm a swing, e.g. 1.0 with element 2 at 200 gives min = 200 -
	 * 1*200/100 = 198.
	 */
	private float m_nSwingPercentage;
	/**
	 * Reset at the start of each window and set only when all four ratios of that window fall in
	 * range.
	 */
	private boolean m_bSuccessful = false;
	/**
	 * Instance name parsed by getCount, e.g. "BatsBearish2".
	 */
	public String m_strIndicatorName = "";

	public BatsPattern() {

	}

	/**
	 * The action is compared to "BatsBearish" ignoring case, and any other text gives a bullish
	 * instance; a null action throws NullPointerException at equalsIgnoreCase.
	 */
	public BatsPattern(TGraph parent,String action) {
		super(parent);

		if(action.equalsIgnoreCase("BatsBearish"))
			this.m_bBearishPatternType = true;
		else this.m_bBearishPatternType =false;

		// Nine slots; drawing uses indices 0 to 7.
		m_objLineArray = new Line2D[9];
		// Read from key "BatsPattern_Percentage" with default "1.0"; a stored value that is not a
		// number makes Float.valueOf throw NumberFormatException.
		m_nSwingPercentage = Float.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()
						+ "_" + "Percentage", String.valueOf(1.0)));
		specialCaseVariables();
	}

	/**
	 * Loads "BatsPattern_<Key>" properties with defaults: slider 50, Verdana, style 0, size 10,
	 * template font type 0, style 0, size index 3; index 3 of the size list "4~6~8~..." is 10, so
	 * the size default and the template size default agree.
	 */
	public void specialCaseVariables() {
		m_nSliderValue[0] = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName()
				+ "_" + "SliderValue", String.valueOf(50)));
		m_strFont = String.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_"
				+ "Font", "Verdana"));

		m_nStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_"
				+ "FontStyle", String.valueOf(0)));
		m_nSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_"
				+ "FontSize", "10"));
		m_nTemplateFontType = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_"
				+ "TemplateFontType", String.valueOf(0)));
		m_nTemplateFontStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_"
				+ "TemplateFontStyle", String.valueOf(0)));
		m_nTemplateFontSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_"
				+ "TemplateFontSize", String.valueOf(3)));
	}

	/**
	 * returns the name of class
	 */
	public String getIndicatorClassName() {
		// Also the prefix of every property key this class reads or writes, so renaming it orphans
		// stored settings.
		return "BatsPattern";
	}
	/**
	 *
	 * @return number of points
	 */
	public short getNoOfPointsTool() {
		return 0;
	}

	/**
	 * Draws the bat patterns found in the tick vector.
	 *
	 * @param vector
	 *            tick vector
	 * @param g
	 *            Graphics for painting on graph
	 * @param objBackGroundColor
	 *            background color of graph
	 * @param objContrastColor
	 *            contrast color
	 * @param canvas
	 *            plotter the pattern is drawn on
	 */
	public void drawTools(Vector vector, Graphics g, int[] nXPoints,
			float[] fYPoints, float fPx, float fPy, float fGlobalMin,
			boolean bAllPoints, int nWidth, int nHeight,
			Color objBackGroundColor, Color objContrastColor,
			int nPointsPlaced, Plotter canvas) {
		// Only delegates; drawBatPattern stores canvas in m_objPlotter, which the setters later
		// call start() on.
		this.drawBatPattern(vector, g, nXPoints, fYPoints, fPx, fPy,
				fGlobalMin, bAllPoints, nWidth, nHeight, objBackGroundColor,
				objContrastColor, nPointsPlaced, canvas);
	}

	/**
	 * Stores the current settings as default values when var is 100 and
	 * repaints.
	 *
	 * @param newVal
	 *            new value of flag
	 * @param var
	 *            integer
	 */
	public void setCheckFlag(boolean newVal, int var) {
		// Only var 100 persists settings; keys and value are paired by position, 13 of each, and
		// must stay aligned when either is edited.
		if (var == 100) {
			m_bDefaultValues = newVal;
			String keys[] = { "Color", "Width", "Dash0", "Dash1", "FontSize",
					"FontStyle", "Font", "Percentage", "TemplateFontType",
					"TemplateFontStyle", "TemplateFontSize", "SetDefault",
					"SliderValue" };
			Object value[] = { m_objLineColor, m_nLineWidth,
					m_objDashPattern[0], m_objDashPattern[1], m_nSize,
					m_nStyle, m_strFont, m_nSwingPercentage,
					m_nTemplateFontType, m_nTemplateFontStyle,
					m_nTemplateFontSize, m_bDefaultValues, m_nSliderValue[0] };
			GeneralMethods
					.writeAndremovProperties(m_objMainFrameClass, keys, value,getIndicatorClassName());
		}
		// Runs for every var, not only 100.
		m_objPlotter.start();
	}



	/**
	 * Same as setCheckFlag but without the Percentage pair, so 12 keys and 12 values; keep the two
	 * arrays aligned when editing.
	 */
	public void setCheckFlag1(boolean newVal, int var) {
		if (var == 100) {
			m_bDefaultValues = newVal;
			String keys[] = { "Color", "Width", "Dash0", "Dash1", "FontSize",
					"FontStyle", "Font", "TemplateFontType",
					"TemplateFontStyle", "TemplateFontSize", "SetDefault",
					"SliderValue" };
			Object value[] = { m_objLineColor, m_nLineWidth,
					m_objDashPattern[0], m_objDashPattern[1], m_nSize,
					m_nStyle, m_strFont,
					m_nTemplateFontType, m_nTemplateFontStyle,
					m_nTemplateFontSize, m_bDefaultValues, m_nSliderValue[0] };
			GeneralMethods
					.writeAndremovProperties(m_objMainFrameClass, keys, value,getIndicatorClassName());
		}
		m_objPlotter.start();
	}

	/**
	 * @param postion -
	 *            int
	 * @return always true
	 */
	public boolean getCheckFlag(int postion) {
		return true;
	}

	public void cloneTool(HarmonicsInterface clonedTool) {

	}

	/**
	 * Sets the swing percentage used by the scanner and repaints.
	 *
	 * @param xValue -
	 *            float array of values
	 * @param nCurrentValue -
	 *            index of the new swing percentage
	 */
	public void setPeriod(float xValue[],int nCurrentValue) {
		// Emptying the cache is what makes the next drawBatPattern rescan, since the scan runs
		// only when m_objScannerVector is empty.
		this.clearHarmonicScannerVector();
		// nCurrentValue must be a valid index into xValue, or an ArrayIndexOutOfBoundsException is
		// thrown before the plotter is touched.
		this.m_nSwingPercentage=xValue[nCurrentValue];
		m_objPlotter.setNewPlotterMinMax();
		m_objPlotter.start();
	}

	/**
	 * Entries are separated by "#|", fields within an entry by "|", and option lists by "~"; each
	 * 5001 entry carries a caption from getStringToCorrespondingKey and precedes the entry for its
	 * control.
	 */
	public String getComponentsList() {
		StringBuffer buff = new StringBuffer();
		buff.append("#|").append(5001).append("|");
		buff.append(m_objMainFrameClass.getStringToCorrespondingKey("Color"));
		buff.append("#|").append(5002).append("|").append("0");
		buff.append("#|").append(5001).append("|");
		buff.append(m_objMainFrameClass.getStringToCorrespondingKey("Width"));

		// The width entry reports m_nLineWidth as its current value.
		buff.append("#|").append(5004).append("|").append("4")
				.append("|").append("4")
				.append("|")
				.append("LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5")
				.append("|").append("0").append("|").append(m_nLineWidth)
				.append("|").append("-1").append("|").append("-1").append(
						"#|").append(5001).append("|");
		buff.append(m_objMainFrameClass.getStringToCorrespondingKey("Style"));

		// The font size, font and font style entries report template indices into lists that
		// setMethodType splits in the same order, so the lists here and there must match; the
		// percentage entry carries m_nSwingPercentage, followed by 0 and Float.MAX_VALUE.
		buff.append("#|").append(5004).append("|").append("5")
				.append("|").append("5")
				.append("|")
				.append("LineStyle1~LineStyle2~LineStyle3~LineStyle4").append(
						"|").append("0").append("|").append(m_nLineWidth)
				.append("|").append(m_objDashPattern[0]).append("|").append(
						m_objDashPattern[1]).append("#|").append(5001)
				.append("|")
				.append(
						m_objMainFrameClass
								.getStringToCorrespondingKey("FontSize")).append(
						"#|").append(5004).append("|").append(0).append("|")
				.append(8).append("|").append(
						"4~6~8~10~12~14~16~18~20~22~24~26~28~30").append("|")
				.append(String.valueOf(m_nTemplateFontSize)).append("#|")
				.append(5001).append("|").append(
						m_objMainFrameClass.getStringToCorrespondingKey("Font"))
				.append("#|").append(5004).append("|").append("0").append("|")
				.append("2")
				.append("|")
				.append("Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed")
				.append("|")
				.append(String.valueOf(m_nTemplateFontType)).append("#|")
				.append(5001).append("|").append(
								m_objMainFrameClass.getStringToCorrespondingKey("FontStyle"))
				.append("#|").append(5004).append("|").append("0")
				.append("|").append("1").append("|")
				.append("Plain~Italic~Bold~Bold&Italic").append("|")
				.append(String.valueOf(m_nTemplateFontStyle)).append(
						"#|").append(5001).append("|").append(
								m_objMainFrameClass.getStringToCorrespondingKey("Percentage"))
				.append("#|").append(5003).append("|").append(4).append(
						"|").append("1").append("|").append(
						m_nSwingPercentage).append("|").append("0").append(
						"|").append(Float.MAX_VALUE).append("|").append(
						m_nLineWidth).append("|").append(m_objDashPattern[0])
				.append("|").append(m_objDashPattern[1]).append("#|")
				.append(5001)
				.append("|")
				.append(
						m_objMainFrameClass
								.getStringToCorrespondingKey("BackGround"))
				.append("#|").append(5007).append("|").append("0");

		return buff.toString();
	}

	/**
	 * Method used to save the settings of this pattern as a "|" delimited
	 * string.
	 *
	 * @return configuration string
	 */
	public String saveConfigurationString() {
		String period = "";
		String swingPercentage = String.valueOf(m_nSwingPercentage);
		String lineWidth = String.valueOf(m_nLineWidth);
		String dash0 = String.valueOf(m_objDashPattern[0]);
		String dash1 = String.valueOf(m_objDashPattern[1]);

		// A null color is replaced on the field itself by m_objFiboColor, so saving also changes
		// the live setting.
		if (m_objLineColor == null)
			m_objLineColor = m_objFiboColor;
		String sColor = GeneralMethods.getStringFromColor(m_objLineColor);


			if (m_objBackGroundColor == null)
				m_objBackGroundColor = m_objFiboColor;
			String backGroundColor = GeneralMethods.getStringFromColor(m_objBackGroundColor);



		// Order: 4, class name, percentage, width, dash0, dash1, color, style, size, font, x
		// value, chart type, period, duration, tick flag, custom days, template size, type, style,
		// slider, background, bearish flag; loadTemplateObject reads this order, so both must
		// change together.
		return ("#|" + String.valueOf(4) + "|" + this.getClass()
				.getName() + "|" + swingPercentage + "|"
				+ lineWidth + "|" + dash0 + "|" + dash1 + "|" + sColor + "|"
				+ m_nStyle + "|" + m_nSize + "|" + m_strFont + "|" + m_nXValue
				+ "|" + m_nChartType + "|" + m_nChartPeriod + "|"
				+ m_strChartDuration + "|" + m_bX_Tick_flag + "|"
				+ m_nCustomDays + "|" + m_nTemplateFontSize + "|"
				+ m_nTemplateFontType + "|" + m_nTemplateFontStyle + "|"
				+ m_nSliderValue[0] + "|" + backGroundColor +"|"+
				m_bBearishPatternType);
	}

	/**
	 * Method used to load the pattern settings from the string passed as
	 * parameter.
	 *
	 * @param m_ObjLoadObject
	 *            -string
	 * @param m_objTGraph
	 *            - TGraph
	 */
	public void loadTemplateObject( String m_ObjLoadObject,
			TGraph m_objTGraph) {

		try {
			// Inherited state is reinitialised before the parsed values overwrite it.
			this.initializeVariable(m_objTGraph,getIndicatorClassName());
			// Eight slots, enough for indices 0 to 7 used when drawing.
			m_objLineArray = new Line2D[8];
			StringTokenizer twoDToken = new StringTokenizer(m_ObjLoadObject, "|");
			// The leading 4 is only checked to be an integer and discarded; the next token, the
			// class name, is skipped.
			Integer.parseInt(twoDToken.nextToken());
			twoDToken.nextToken();
			m_nSwingPercentage = Float.parseFloat(twoDToken.nextToken());
			m_nLineWidth = Float.parseFloat(twoDToken.nextToken());
			m_objDashPattern[0] = Float.parseFloat(twoDToken.nextToken());
			m_objDashPattern[1] = Float.parseFloat(twoDToken.nextToken());
			m_objLineColor = GeneralMethods.getColorFromString(twoDToken
					.nextToken());
			// Optional groups are read only while tokens remain, so shorter strings still load;
			// chart type, period, duration and tick flag are read unconditionally once reached.
			if (twoDToken.hasMoreTokens()){
				m_nStyle = Integer.parseInt(twoDToken.nextToken());
				m_nSize = Integer.parseInt(twoDToken.nextToken());
				m_strFont = twoDToken.nextToken();
			}

			if (twoDToken.hasMoreTokens())
				m_nXValue = Integer.parseInt(twoDToken.nextToken());
			m_nChartType = Short.parseShort(twoDToken.nextToken());
			m_nChartPeriod = Integer.parseInt(twoDToken.nextToken());
			m_strChartDuration = twoDToken.nextToken();
			m_bX_Tick_flag = Boolean.parseBoolean(twoDToken.nextToken());
			if (twoDToken.hasMoreTokens())
				m_nCustomDays = Integer.parseInt(twoDToken.nextToken());

			if (twoDToken.hasMoreTokens()) {
				m_nTemplateFontSize = Integer.parseInt(twoDToken.nextToken());
				m_nTemplateFontType = Integer.parseInt(twoDToken.nextToken());
				m_nTemplateFontStyle = Integer.parseInt(twoDToken.nextToken());
			}

			if (twoDToken.hasMoreTokens()) {
			m_nSliderValue[0] = Integer.valueOf(twoDToken.nextToken());
			}

			if (twoDToken.hasMoreTokens()) {
				m_objBackGroundColor = GeneralMethods.getColorFromString(twoDToken.nextToken());
			}

			if (twoDToken.hasMoreTokens()) {
				m_bBearishPatternType =  Boolean.parseBoolean(twoDToken.nextToken());
			}

			// Rebuilt from the loaded width and dash values; reached only when no parse step
			// threw.
			m_objLineStyle = new BasicStroke(m_nLineWidth,
					BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10,
					m_objDashPattern, 0);

		} catch (Exception e) {
			// Any parse error or missing token is printed and swallowed; fields parsed before the
			// error keep their new values and the stroke is not rebuilt.
			System.out.println("Harmonics XABCD : LoadTemplateObject"
					+ e.getMessage());
		}
	}

	public float getValueForPivotpointIntraDay(int currentIndex, int isStartIndexCurrent) {
		return 0;
	}

	/**
	 * Scans the swing points of the ticks and draws every bat pattern found.
	 */
	private void drawBatPattern(Vector objData, Graphics p_objGraphics,
			int nXPoints[], float fYPoints[], float fPx,
			float fPy, float fGlobalMin,
			boolean bAllPoints, int nWidth, int nHeight,
			Color objBackGroundColor, Color objContrastColor,
			int nPointsPlaced, Plotter canvas) {
		// Stored so the setters, which call m_objPlotter.start(), act on the canvas drawn last.
		m_objPlotter = canvas;
		float y1 = Float.MIN_VALUE;
		float y2 = Float.MIN_VALUE;
		float y3 = Float.MIN_VALUE;
		float y4 = Float.MIN_VALUE;
		float y5 = Float.MIN_VALUE;
		int x1 =Integer.MIN_VALUE ;
		float y1Value1 = 0;
		float y1Value2 = 0;
		float y1Value3 = 0;
		float y1Value4 = 0;
		float y1Value5 = 0;

		int x2 = 0;
		int y9=0;
		int x6= 0;
		int x7= 0;
		int x8= 0;
		int x9= 0;
		int x10=0;

		int y6 = 0;
		int lastPointIndex = 0;

		// Tick indices are shifted by this start index to get on-screen positions.
		int startindex = m_objPlotter.m_nStartIndex;
		String value2 = "";
		// Ratios are printed with three decimals, e.g. 0.45 becomes "0.450".
		NumberFormat fmt = new DecimalFormat("#0.000");
		Font hFont = new Font(m_strFont, m_nStyle, m_nSize);
		p_objGraphics.setFont(hFont);
		// Measures label widths in hFont so each label can be centred on its anchor point.
		FontMetrics harmFontMetrics = ((Graphics2D) p_objGraphics).getFontMetrics(hFont);
		// The copy carries the dashed stroke and fill color, so p_objGraphics keeps m_objLineStyle
		// for the solid legs.
		Graphics2D g2d2 = (Graphics2D) p_objGraphics.create();
		setColorWidthAndStyle(p_objGraphics, objBackGroundColor, objContrastColor);
		// tempColor is used for the dashed connectors and the filled triangles.
		Color tempColor = compareWithBackGroundColor(m_objLineColor, m_nSliderValue[0]);
		((Graphics2D) p_objGraphics).setStroke(m_objLineStyle);

		// With fewer than two ticks the cache is replaced by an empty vector and nothing is drawn.
		if(!(objData.size()>=2)){
			m_objScannerVector.clear();
			m_objScannerVector = null;
			m_objScannerVector = new Vector<float[]>(0);
			return ;
		}


		// Scans only when the cache is empty; for 100 ticks the vector starts with capacity 120
		// and grows by 20.
		if(m_objScannerVector.isEmpty() || m_objScannerVector==null){
			m_objScannerVector.clear();
			m_objScannerVector = null;
			m_objScannerVector = new Vector<float[]>(Math.round(objData.size()*(1+0.2f)),Math.round(objData.size()*0.2f));

			m_objUpGradedSwing=null;
			iPreviousSwing=0;
	        iConfirmedSwing=0;
			boolean dec=false;
			boolean asc=false;
			// Both starting ticks begin at the first tick, so the loop starts at index 1.
			m_objStartingTick = m_objPreviousStartingTick = (float[]) (objData.get(0));
			float min=0;
			float max=0;
			for(int i=1;i<objData.size();i++){
				// an unconfirmed swing is dropped and re-evaluated with the next tick
				if(iConfirmedSwing==2){
					// The tentative point added on the previous tick is removed and the earlier
					// state comes back.
					iConfirmedSwing = iPreviousSwing;
					m_objScannerVector.remove(m_objScannerVector.size()-1);
				}
				// In state 0 the vector is cleared on each pass, so it holds only the two points
				// of the latest candidate swing.
				if(iConfirmedSwing==0){
					m_objScannerVector.clear();

					float CurrentTick[]=(float[]) (objData.elementAt(i));
					// Example: element 2 = 200, element 3 = 210, 1 percent gives min 198 and max
					// 212.1; a current element 3 of at most 198 sets dec, and a current element 2
					// of at least 212.1 sets asc.
					min =(float) (m_objStartingTick[2] - m_nSwingPercentage*m_objStartingTick[2]/100);
					max =(float) (m_objStartingTick[3] + m_nSwingPercentage*m_objStartingTick[3]/100);
					if(CurrentTick[3]<=min ){
						dec=true;
					}
					if( CurrentTick[2]>=max){
						asc=true;
					}

					// When both thresholds are crossed, min > max picks direction 1 and otherwise
					// -1; in the example 198 > 212.1 is false, so -1.
					if(dec&&asc){
						if(min>max){
							iPreviousSwing=iConfirmedSwing;
							// "=+1" assigns +1.
							iConfirmedSwing=+1;
							m_objScannerVector.add(new float[]{m_objStartingTick[2], 0});
							m_objScannerVector.add(new float[]{CurrentTick[3],i});
							m_objPreviousStartingTick=m_objStartingTick;
							m_objStartingTick=CurrentTick;
						}else {
							iPreviousSwing=iConfirmedSwing;
							iConfirmedSwing=-1;
							m_objScannerVector.add(new float[]{m_objStartingTick[3], 0});
							m_objScannerVector.add(new float[]{CurrentTick[2],i});
							m_objPreviousStartingTick=m_objStartingTick;
							m_objStartingTick=CurrentTick;
						}
					}else if(dec){
						iPreviousSwing=iConfirmedSwing;
						iConfirmedSwing=1;
						m_objScannerVector.add(new float[]{m_objStartingTick[2], 0});
						m_objScannerVector.add(new float[]{CurrentTick[3],i});
						m_objPreviousStartingTick=m_objStartingTick;
						m_objStartingTick=CurrentTick;
					}else if(asc){
						iPreviousSwing=iConfirmedSwing;
						iConfirmedSwing=-1;
						m_objScannerVector.add(new float[]{m_objStartingTick[3], 0});
						m_objScannerVector.add(new float[]{CurrentTick[2],i});
						m_objPreviousStartingTick=m_objStartingTick;
						m_objStartingTick=CurrentTick;
					}else{
						// Neither threshold is crossed, so two tentative points are added and the
						// starting tick stays put; the next pass removes the last one, and state 0
						// then clears the vector.
						iPreviousSwing=iConfirmedSwing;
						iConfirmedSwing=+2;
						m_objPreviousStartingTick=m_objStartingTick;

						if(min>max){
							m_objScannerVector.add(new float[]{m_objStartingTick[2], 0});
							m_objScannerVector.add(new float[]{CurrentTick[3],i});
						}else{
							m_objScannerVector.add(new float[]{m_objStartingTick[3], 0});
							m_objScannerVector.add(new float[]{CurrentTick[2],i});
						}
					}

				}
				else if(iConfirmedSwing==1){
					// Direction 1: a lower element 3 than the starting tick replaces the last
					// point because the swing extends; element 2 reaching max reverses to -1 with
					// a new point; otherwise a tentative point from element 2 is added.
					float CurrentTick[]=(float[]) (objData.elementAt(i));
					max =(float) (m_objStartingTick[3] + m_nSwingPercentage*m_objStartingTick[3]/100);
					if(CurrentTick[3]<m_objStartingTick[3]){
						iPreviousSwing=iConfirmedSwing;
						m_objUpGradedSwing=m_objScannerVector.remove(m_objScannerVector.size()-1);
						m_objScannerVector.add(new float[]{CurrentTick[3],i});
						m_objPreviousStartingTick=m_objStartingTick;
						m_objStartingTick=CurrentTick;
					}else if(CurrentTick[2]>=max){
						iPreviousSwing=iConfirmedSwing;
						iConfirmedSwing=-1;
						m_objScannerVector.add(new float[]{CurrentTick[2],i});
						m_objPreviousStartingTick=m_objStartingTick;
						m_objStartingTick=CurrentTick;
					}else{
						iPreviousSwing=iConfirmedSwing;
						iConfirmedSwing=+2;
						m_objPreviousStartingTick=m_objStartingTick;
						m_objScannerVector.add(new float[]{CurrentTick[2],i});
					}
				}
				else if(iConfirmedSwing==-1){
					// Mirror of direction 1: a higher element 2 extends the swing, element 3 at or
					// below min reverses to 1, otherwise a tentative point from element 3 is
					// added.
					float CurrentTick[]=(float[]) (objData.elementAt(i));
					min =(float)(m_objStartingTick[2] - m_nSwingPercentage*m_objStartingTick[2]/100);
					if(CurrentTick[2]>m_objStartingTick[2]){
						iPreviousSwing=iConfirmedSwing;
						m_objUpGradedSwing=m_objScannerVector.remove(m_objScannerVector.size()-1);
						m_objScannerVector.add(new float[]{CurrentTick[2],i});
						m_objPreviousStartingTick=m_objStartingTick;
						m_objStartingTick=CurrentTick;
					}else if(CurrentTick[3]<=min){
						iPreviousSwing=iConfirmedSwing;
						iConfirmedSwing=1;
						m_objScannerVector.add(new float[]{CurrentTick[3],i});
						m_objPreviousStartingTick=m_objStartingTick;
						m_objStartingTick=CurrentTick;
					}else{
						iPreviousSwing=iConfirmedSwing;
						iConfirmedSwing=+2;
						m_objPreviousStartingTick=m_objStartingTick;
						m_objScannerVector.add(new float[]{CurrentTick[3],i});
					}
				}

			}

		}


		// Each window is five consecutive points starting at m, and the bound keeps m+4 inside the
		// vector; a failed check sets m back to the window start so the loop moves on by one,
		// while success leaves m at start+4 so the next window starts after the fifth point.
		for (int m = 0; m < m_objScannerVector.size() - 4; m++) {
			m_bSuccessful = false;
			y1 = m_objScannerVector.elementAt(m)[0];
			x1 = (int) m_objScannerVector.elementAt(m)[1];
			m++;
			y2 = m_objScannerVector.elementAt(m)[0];
			x2 = (int) m_objScannerVector.elementAt(m)[1];
			m++;
			y3 = m_objScannerVector.elementAt(m)[0];
			y9 = (int) m_objScannerVector.elementAt(m)[1];


			// Example: prices 100, 120, 111 give C = 9/20 = 0.45, which is in range.
			float C = Math.abs((y3 - y2) / (y2 - y1));
			if (C < 0.38 || C > 0.51) {
				m = m - 2;
				continue;
			}else{
				m++;
				y4 = m_objScannerVector.elementAt(m)[0];
				y6 = (int) m_objScannerVector.elementAt(m)[1];

			// Screen y is nHeight - fPy*(price - global min), e.g. height 400, fPy 2, min 90 and
			// price 100 give 380, so with positive fPy a higher price gets a smaller y.
			x6 = computeXCordinate(fPx, x1 + 1 - startindex);
			x7 = computeXCordinate(fPx, x2 + 1 - startindex);
			x8 = computeXCordinate(fPx, y9 + 1 - startindex);
			y1Value1 = nHeight - fPy * (y1 - m_objPlotter.m_nGlobalMin);
			y1Value2 = nHeight - fPy * (y2 - m_objPlotter.m_nGlobalMin);
			y1Value3 = nHeight - fPy * (y3 - m_objPlotter.m_nGlobalMin);


       				// Continuing the example, a fourth price of 118 gives D = 7/9 ≈ 0.778.
       				float D = Math.abs((y4 - y3) / (y3 - y2));
    				if(!(D>=0.38&&D<=0.89)){
    					m=m-3;
    					continue;
    				}
    					else{
    						m++;
    						lastPointIndex = (int) m_objScannerVector.elementAt(m)[1];
    						y5 = m_objScannerVector.elementAt(m)[0];

    						x9 =computeXCordinate(fPx, y6 + 1 - startindex);
    						y1Value4 = nHeight - fPy * (y4 - m_objPlotter.m_nGlobalMin);

    						// A fifth price of 102 gives E = 16/7 ≈ 2.286.
    						float E = Math.abs((y5 - y4) / (y4 - y3));
    	    				if(!(E>=1.6&&E<=2.63)){
    	    					m=m-4;
    	    					continue;
    	    				}
    						else{
    							// G = 18/20 = 0.9 passes; only then are the fifth point's screen
    							// coordinates computed.
    							float G = Math.abs((y5 - y2) / (y2 - y1));
    	    	   				if(G>=0.83&&G<=0.94){
    	    						m_bSuccessful = true;
    	    					x10 = computeXCordinate(fPx, lastPointIndex + 1 - startindex);
    	    					y1Value5 = nHeight - fPy * (y5 - m_objPlotter.m_nGlobalMin);
    	    					}else{
    	    						m=m-4;
    	    						continue;
    	    					}

			// The flag holds only when every ratio of this window passed, since it was reset at
			// the window start.
			if(this.m_bSuccessful){
				// Bearish instances draw only windows whose second point has a larger screen y
				// than the first.
				if(this.m_bBearishPatternType && y1Value2 > y1Value1){
					p_objGraphics.setFont(hFont);
					// The four solid legs use the stroke set earlier on p_objGraphics.
					m_objLineArray[0] = new Line2D.Float(x6, y1Value1, x7, y1Value2);
					m_objLineArray[1] = new Line2D.Float(x7, y1Value2, x8, y1Value3);
					m_objLineArray[2] = new Line2D.Float(x8, y1Value3, x9, y1Value4);
					m_objLineArray[3] = new Line2D.Float(x9, y1Value4, x10, y1Value5);
					((Graphics2D) p_objGraphics).draw(m_objLineArray[0]);
					((Graphics2D) p_objGraphics).draw(m_objLineArray[1]);
					((Graphics2D) p_objGraphics).draw(m_objLineArray[2]);
					((Graphics2D) p_objGraphics).draw(m_objLineArray[3]);
					float xLabel1 = x6 + (x8 - x6) / 2, xLabel2 = x7	+ (x9 - x7) / 2;
					 float xLabel3 = x8 + (x10 - x8) / 2;
					float yLabel1 = y1Value1 + (y1Value3 - y1Value1) / 2;
					float yLabel2 = y1Value2 + (y1Value4	- y1Value2) / 2;
					float yLabel3 = y1Value3 + (y1Value5 - y1Value3) / 2;
					// The angle points from point 3 to the anchor, plus PI, in degrees; values in
					// (90, 270) get 180 added so text is not upside down, e.g. an anchor straight
					// to the left gives PI + PI = 360 degrees.
					double angle = Math.toDegrees(Math.atan2(yLabel1 - y1Value3, xLabel1 - x8) + Math.PI);
                     double radAngle = 0.0;
 					/**
 					 * if Angle is between 90 and 270 then rotate it up by 180
 					 * degree
 					 */
 					if (angle > 90 && angle < 270)
 						angle = angle + 180;
 					radAngle = Math.toRadians(angle);
 					value2 = fmt.format(C);
 					int linelength2 = harmFontMetrics.stringWidth(value2);
 					 ((Graphics2D) p_objGraphics).rotate(radAngle, xLabel1, yLabel1);
 					// Both branches undo the rotation, because p_objGraphics is drawn on
 					// afterwards; the text sits above or below the anchor depending on the order
 					// of points 1 and 2.
 					if (y1Value1 > y1Value2) {
 						((Graphics2D) p_objGraphics).drawString(value2, xLabel1
 								- (linelength2 / 2), yLabel1 + 10 + m_nSize);
 						((Graphics2D) p_objGraphics).rotate(-radAngle, xLabel1,
 								yLabel1);
 					} else {
 						 ((Graphics2D) p_objGraphics).drawString(value2, xLabel1
 								- (linelength2 / 2), yLabel1 - 10);
 						((Graphics2D) p_objGraphics).rotate(-radAngle, xLabel1,
 								yLabel1);
 					}

 					angle = Math.toDegrees(Math.atan2(yLabel2 - y1Value4, xLabel2 - x9)
 							+ Math.PI);
 					/**
 					 * if Angle is between 90 and 270 then rotate it up by 180
 					 * degree
 					 */
 					if (angle > 90 && angle < 270)
 						angle = angle + 180;
 					radAngle = Math.toRadians(angle);
 					value2 = fmt.format(D);
 					linelength2 = harmFontMetrics.stringWidth(value2);
 					 ((Graphics2D) p_objGraphics).rotate(radAngle, xLabel2, yLabel2);
 					if (y1Value1 > y1Value2) {
 						((Graphics2D) p_objGraphics).drawString(value2, xLabel2
 								- (linelength2 / 2), yLabel2 - 5);
 						((Graphics2D) p_objGraphics).rotate(-radAngle, xLabel2,
 								yLabel2);
 					} else {
 						((Graphics2D) p_objGraphics).drawString(value2, xLabel2
 								- (linelength2 / 2), yLabel2 + 5 + m_nSize);
 						((Graphics2D) p_objGraphics).rotate(-radAngle, xLabel2,
 								yLabel2);
 					}

 					angle = Math.toDegrees(Math.atan2(yLabel3 - y1Value5, xLabel3 - x10)
 							+ Math.PI);
 					/**
 					 * if Angle is between 90 and 270 then rotate it up by 180
 					 * degree
 					 */
 					if (angle > 90 && angle < 270)
 						angle = angle + 180;
 					radAngle = Math.toRadians(angle);
 					value2 = fmt.format(E);
 					linelength2 = harmFontMetrics.stringWidth(value2);
 					 ((Graphics2D) p_objGraphics).rotate(radAngle, xLabel3, yLabel3);
 					if (y1Value1 > y1Value2) {
 						((Graphics2D) p_objGraphics).drawString(value2, xLabel3
 								- (linelength2 / 2), yLabel3 + 5 + m_nSize);
 						((Graphics2D) p_objGraphics).rotate(-radAngle, xLabel3,
 								yLabel3);
 					} else {
 						((Graphics2D) p_objGraphics).drawString(value2, xLabel3
 								- (linelength2 / 2), yLabel3 - 5);
 						((Graphics2D) p_objGraphics).rotate(-radAngle, xLabel3,
 								yLabel3);
 					}
 					// The dashed connectors are drawn through g2d2 with a 7-on, 10-off dash of
 					// width 1.
 					m_objLineArray[4] = new Line2D.Float(x6, y1Value1, x8, y1Value3);
 					float[] newDashPattern = new float[2];
 					newDashPattern[0] = 7;
 					newDashPattern[1] = 10;
 					g2d2
 							.setStroke(new BasicStroke(1, BasicStroke.CAP_SQUARE,
 									BasicStroke.JOIN_MITER, 10, newDashPattern, 0));
 					g2d2.setColor(tempColor);
 					g2d2.draw(m_objLineArray[4]);

 					// Fills triangle 1-2-3; triangle 3-4-5 is filled below.
 					g2d2
 							.fillPolygon(
 									new int[] { Math.round(x6), Math.round(x7),
 											Math.round(x8) }, new int[] {
 											Math.round(y1Value1),
 											Math.round(y1Value2),
 											Math.round(y1Value3) }, 3);
 					m_objLineArray[5] = new Line2D.Float(x7, y1Value2, x9, y1Value4);
 					g2d2.draw(m_objLineArray[5]);
 					m_objLineArray[6] = new Line2D.Float(x8, y1Value3, x10, y1Value5);
 					g2d2.draw(m_objLineArray[6]);
 					m_objLineArray[7] = new Line2D.Float(x6, y1Value1, x10, y1Value5);
 					g2d2.draw(m_objLineArray[7]);
 					g2d2
 							.fillPolygon(
 									new int[] { Math.round(x8), Math.round(x9),
 											Math.round(x10) }, new int[] {
 											Math.round(y1Value3),
 											Math.round(y1Value4),
 											Math.round(y1Value5) }, 3);
 					float x15 = x6 + (x10 - x6) / 2;
 					float y15 = y1Value1 + (y1Value5 - y1Value1) / 2;
 					// Same formula as the fourth check, recomputed for the label.
 					G = Math.abs((y5 - y2) / (y2 - y1));
 					double angle1 = Math.toDegrees(Math.atan2(y15 - y1Value5, x15	- x10) + Math.PI);
 					if (angle1 > 90 && angle1 < 270)
 						angle1 = angle1 + 180;
 					double radAngle1 = Math.toRadians(angle1);

 					value2 = fmt.format(G);
 					linelength2 = harmFontMetrics.stringWidth(value2);
 					Font p_objGraphicsFont = ((Graphics2D) p_objGraphics).getFont();
 					 ((Graphics2D) p_objGraphics).setFont(p_objGraphicsFont);
 					((Graphics2D) p_objGraphics).rotate(radAngle1, x15, y15);
 					// The label goes below or above the 1-5 midpoint depending on which end lies
 					// lower on screen.
 					if (y1Value1 < y1Value5) {
 						((Graphics2D) p_objGraphics).drawString(value2, x15
 								- (linelength2 / 2), y15 + 5 + m_nSize);
 					} else {
 						((Graphics2D) p_objGraphics).drawString(value2, x15
 								- (linelength2 / 2), y15 - 5);
 					}
 					((Graphics2D) p_objGraphics).rotate(-radAngle1, x15, y15);
 					// In this branch y1Value2 > y1Value1, so the title is always "Bats Bearish";
 					// in the other branch it is always "Bats Bullish".
 					String title = "";
 					if (y1Value1 > y1Value2)
 						title = "Bats Bullish";
 					else
 						title = "Bats Bearish";
 					 hFont = new Font(m_strFont, m_nStyle, m_nSize);
 					 ((Graphics2D) p_objGraphics).setFont(hFont);
 					// Measured with harmFontMetrics, taken from a font with the same name, style
 					// and size.
 					int linelength = harmFontMetrics.stringWidth(title);
 					// The title goes 15 + 2*m_nSize below point 1, 2 or 4, checked in that order;
 					// if y1Value2 equals y1Value4 and point 1 is not below point 2, no title is
 					// drawn.
 					if (y1Value1 > y1Value2)
 						((Graphics2D) p_objGraphics).drawString(title, x15
 								- (linelength / 2), y1Value1 + 15 + m_nSize + m_nSize);
 					else if (y1Value1 < y1Value2 && y1Value2 > y1Value4)
 						((Graphics2D) p_objGraphics).drawString(title, x15
 								- (linelength / 2), y1Value2 + 15 + m_nSize + m_nSize);
 					else if (y1Value1 < y1Value2 && y1Value2 < y1Value4)
 						((Graphics2D) p_objGraphics).drawString(title, x15
 								- (linelength / 2), y1Value4 + 15 + m_nSize + m_nSize);
 				}
 				else if (m_bBearishPatternType == false	&& y1Value2 < y1Value1) {
 					// Mirrors the bearish branch; only the direction filter differs.
 					p_objGraphics.setFont(hFont);
 					m_objLineArray[0] = new Line2D.Float(x6, y1Value1, x7, y1Value2);
 					m_objLineArray[1] = new Line2D.Float(x7, y1Value2, x8, y1Value3);
 					m_objLineArray[2] = new Line2D.Float(x8, y1Value3, x9, y1Value4);
 					m_objLineArray[3] = new Line2D.Float(x9, y1Value4, x10, y1Value5);
 					((Graphics2D) p_objGraphics).draw(m_objLineArray[0]);
 					((Graphics2D) p_objGraphics).draw(m_objLineArray[1]);
 					((Graphics2D) p_objGraphics).draw(m_objLineArray[2]);
 					((Graphics2D) p_objGraphics).draw(m_objLineArray[3]);
 					float xLabel1 = x6 + (x8 - x6) / 2, xLabel2 = x7 + (x9 - x7) / 2;
 					float xLabel3 = x8 + (x10 - x8) / 2;
 					float yLabel1 = y1Value1 + (y1Value3 - y1Value1) / 2;
 					float yLabel2 = y1Value2 + (y1Value4 - y1Value2) / 2;
 					float yLabel3 = y1Value3 + (y1Value5 - y1Value3) / 2;
 					double angle = Math.toDegrees(Math.atan2(yLabel1 - y1Value3, xLabel1 - x8) + Math.PI);
 					double radAngle = 0.0;
 					/**
 					 * if Angle is between 90 and 270 then rotate it up by 180
 					 * degree
 					 */
 					if (angle > 90 && angle < 270)
 						angle = angle + 180;
 					radAngle = Math.toRadians(angle);
 					value2 = fmt.format(C);
 					int linelength2 = harmFontMetrics.stringWidth(value2);
 					 ((Graphics2D) p_objGraphics).rotate(radAngle, xLabel1, yLabel1);
 					if (y1Value1 > y1Value2) {
 						((Graphics2D) p_objGraphics).drawString(value2, xLabel1
 								- (linelength2 / 2), yLabel1 + 10 + m_nSize);
 						((Graphics2D) p_objGraphics).rotate(-radAngle, xLabel1,
 								yLabel1);
 					} else {
 						 ((Graphics2D) p_objGraphics).drawString(value2, xLabel1
 								- (linelength2 / 2), yLabel1 - 10);
 						((Graphics2D) p_objGraphics).rotate(-radAngle, xLabel1,
 								yLabel1);
 					}

 					angle = Math.toDegrees(Math.atan2(yLabel2 - y1Value4, xLabel2 - x9)
 							+ Math.PI);
 					/**
 					 * if Angle is between 90 and 270 then rotate it up by 180
 					 * degree
 					 */
 					if (angle > 90 && angle < 270)
 						angle = angle + 180;
 					radAngle = Math.toRadians(angle);
 					value2 = fmt.format(D);
 					linelength2 = harmFontMetrics.stringWidth(value2);
 					 ((Graphics2D) p_objGraphics).rotate(radAngle, xLabel2, yLabel2);
 					if (y1Value1 > y1Value2) {
 						((Graphics2D) p_objGraphics).drawString(value2, xLabel2
 								- (linelength2 / 2), yLabel2 - 5);
 						((Graphics2D) p_objGraphics).rotate(-radAngle, xLabel2,
 								yLabel2);
 					} else {
 						((Graphics2D) p_objGraphics).drawString(value2, xLabel2
 								- (linelength2 / 2), yLabel2 + 5 + m_nSize);
 						((Graphics2D) p_objGraphics).rotate(-radAngle, xLabel2,
 								yLabel2);
 					}

 					angle = Math.toDegrees(Math.atan2(yLabel3 - y1Value5, xLabel3 - x10)
 							+ Math.PI);
 					/**
 					 * if Angle is between 90 and 270 then rotate it up by 180
 					 * degree
 					 */
 					if (angle > 90 && angle < 270)
 						angle = angle + 180;
 					radAngle = Math.toRadians(angle);
 					value2 = fmt.format(E);
 					linelength2 = harmFontMetrics.stringWidth(value2);
 					 ((Graphics2D) p_objGraphics).rotate(radAngle, xLabel3, yLabel3);
 					if (y1Value1 > y1Value2) {
 						((Graphics2D) p_objGraphics).drawString(value2, xLabel3
 								- (linelength2 / 2), yLabel3 + 5 + m_nSize);
 						((Graphics2D) p_objGraphics).rotate(-radAngle, xLabel3,
 								yLabel3);
 					} else {
 						((Graphics2D) p_objGraphics).drawString(value2, xLabel3
 								- (linelength2 / 2), yLabel3 - 5);
 						((Graphics2D) p_objGraphics).rotate(-radAngle, xLabel3,
 								yLabel3);
 					}
 					m_objLineArray[4] = new Line2D.Float(x6, y1Value1, x8, y1Value3);
 					float[] newDashPattern = new float[2];
 					newDashPattern[0] = 7;
 					newDashPattern[1] = 10;
 					g2d2
 							.setStroke(new BasicStroke(1, BasicStroke.CAP_SQUARE,
 									BasicStroke.JOIN_MITER, 10, newDashPattern, 0));
 					g2d2.setColor(tempColor);
 					g2d2.draw(m_objLineArray[4]);

 					g2d2
 							.fillPolygon(
 									new int[] { Math.round(x6), Math.round(x7),
 											Math.round(x8) }, new int[] {
 											Math.round(y1Value1),
 											Math.round(y1Value2),
 											Math.round(y1Value3) }, 3);
 					m_objLineArray[5] = new Line2D.Float(x7, y1Value2, x9, y1Value4);
 					g2d2.draw(m_objLineArray[5]);
 					m_objLineArray[6] = new Line2D.Float(x8, y1Value3, x10, y1Value5);
 					g2d2.draw(m_objLineArray[6]);
 					m_objLineArray[7] = new Line2D.Float(x6, y1Value1, x10, y1Value5);
 					g2d2.draw(m_objLineArray[7]);
 					g2d2
 							.fillPolygon(
 									new int[] { Math.round(x8), Math.round(x9),
 											Math.round(x10) }, new int[] {
 											Math.round(y1Value3),
 											Math.round(y1Value4),
 											Math.round(y1Value5) }, 3);
 					float x15 = x6 + (x10 - x6) / 2;
 					float y15 = y1Value1 + (y1Value5 - y1Value1) / 2;
 					G = Math.abs((y5 - y2) / (y2 - y1));
 					double angle1 = Math.toDegrees(Math.atan2(y15 - y1Value5, x15	- x10) + Math.PI);
 					if (angle1 > 90 && angle1 < 270)
 						angle1 = angle1 + 180;
 					double radAngle1 = Math.toRadians(angle1);

 					value2 = fmt.format(G);
 					linelength2 = harmFontMetrics.stringWidth(value2);
 					Font p_objGraphicsFont = ((Graphics2D) p_objGraphics).getFont();
 					 ((Graphics2D) p_objGraphics).setFont(p_objGraphicsFont);
 					((Graphics2D) p_objGraphics).rotate(radAngle1, x15, y15);
 					if (y1Value1 < y1Value5) {
 						((Graphics2D) p_objGraphics).drawString(value2, x15
 								- (linelength2 / 2), y15 + 5 + m_nSize);
 					} else {
 						((Graphics2D) p_objGraphics).drawString(value2, x15
 								- (linelength2 / 2), y15 - 5);
 					}
 					((Graphics2D) p_objGraphics).rotate(-radAngle1, x15, y15);

 					String title = "";
 					if (y1Value1 > y1Value2)
 						title = "Bats Bullish";
 					else
 						title = "Bats Bearish";
 					 hFont = new Font(m_strFont, m_nStyle, m_nSize);
 					 ((Graphics2D) p_objGraphics).setFont(hFont);
 					int linelength = harmFontMetrics.stringWidth(title);
 					if (y1Value1 > y1Value2)
 						((Graphics2D) p_objGraphics).drawString(title, x15
 								- (linelength / 2), y1Value1 + 15 + m_nSize + m_nSize);
 					else if (y1Value1 < y1Value2 && y1Value2 > y1Value4)
 						((Graphics2D) p_objGraphics).drawString(title, x15
 								- (linelength / 2), y1Value2 + 15 + m_nSize + m_nSize);
 					else if (y1Value1 < y1Value2 && y1Value2 < y1Value4)
 						((Graphics2D) p_objGraphics).drawString(title, x15
 								- (linelength / 2), y1Value4 + 15 + m_nSize + m_nSize);

 				}
			}
    						}
    					}
			}
		}


	}


	/**
	 * Clears the swing points found by the scanner
	 */
	public void clearHarmonicScannerVector() {
		// The next drawBatPattern finds the cache empty and rescans the ticks.
		if (m_objScannerVector != null) {
			m_objScannerVector.clear();
		}

	}
	/**
	 * Applies the font style (methodType 1), font type (methodType 2) or
	 * font size (otherwise) chosen by index and repaints.
	 *
	 * @param var
	 *            index of the chosen value
	 * @param methodType
	 *            which setting is changed
	 */
	public void setMethodType(int var, int methodType) {

		// Style indices 0 to 3 map to PLAIN, ITALIC, BOLD and BOLD plus ITALIC; any other index is
		// stored but leaves m_nStyle unchanged.
		if (methodType == 1) {
			m_nTemplateFontStyle = var;
			if(m_nTemplateFontStyle==0)
				m_nStyle=Font.PLAIN;
			else if(m_nTemplateFontStyle==1)
				m_nStyle=Font.ITALIC;
			else if(m_nTemplateFontStyle==2)
				m_nStyle=Font.BOLD;
			else if(m_nTemplateFontStyle==3)
				m_nStyle=Font.BOLD+Font.ITALIC;

		} else if (methodType == 2) {

			m_nTemplateFontType = var;
			// var must be 0 to 7, and the list must match the one in getComponentsList.
			String[] m_objTempFont = "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed".split("~");
			m_strFont = GeneralMethods.getFontString(m_objMainFrameClass,m_objTempFont[var]);

		} else {
			m_nTemplateFontSize = var;
			String[] m_objTempFontSize = "4~6~8~10~12~14~16~18~20~22~24~26~28~30".split("~");
			// E.g. var 3 selects "10".
			m_nSize = Integer.valueOf(m_objTempFontSize[var]);

		}
		// Runs for all three method types.
		m_objPlotter.start();
	}


	public void setIndicatorName(String indicatorName) {
		this.m_strIndicatorName = indicatorName;
	}

	@Override
	public String toString() {
		// Gives "BatsBearish" or "BatsBullish", the same text the constructor accepts as action.
		return getPatternType(m_bBearishPatternType);
	}

	/**
	 * Method used to return name of complex indicator
	 * @return indicator name
	 */
	public String getIndicatorName() {
		return m_strIndicatorName;
	}


	/**
	 * Method used to return an array of string containing name of pattern
	 * @return operands as array of string
	 */
	public String[] getOperandNamesList() {
		// A single operand, the pattern type name.
		return new String[] {toString() + ""};
	}


	/**
	 * Method used to return count of complex indicator on chart
	 * @return indicator count
	 */
	public int getCount() {
		int iCount = 0;
		// A name equal to the type ignoring case counts as 0; otherwise the suffix is parsed, e.g.
		// "BatsBullish4" gives 4, and a non-numeric suffix throws NumberFormatException.
		if (toString().equalsIgnoreCase(m_strIndicatorName)) {
			return iCount;
		} else {
			iCount = Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length()));
		}
		return iCount;
	}


	/**
	 * Method used to return pattern type
	 * @param sign - pattern sign
	 * @return pattern type
	 */
	protected String getPatternType(boolean sign) {
		// true means bearish, matching m_bBearishPatternType.
		if (sign) {
			return "BatsBearish";
		} else {
			return "BatsBullish";
		}
	}




}
