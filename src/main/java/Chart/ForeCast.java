/*
 * Draws a two-point forecast annotation on a chart. A quarter-ellipse arc (or a straight line)
 * runs from the start point to the end point and gets an arrow head. Both ends carry price and
 * date labels on filled rounded boxes. The end label also shows the price change, the percentage
 * change and the elapsed time, plus a SUCCESS or FAILURE verdict with an icon. Settings come from
 * TGraph.m_objProperties when constructed with a graph, or from a '|'-separated string in
 * loadTemplateObject, which reads back what saveConfigurationString writes. setPeriod,
 * setCheckFlag and setMethodType change state and restart the plotter so drawTools repaints.
 * contains hit-tests the shapes that drawTools last stored.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.imageio.ImageIO;

/**
 * A chart tool with two anchor points. Its geometry (m_objArc, m_objLineArray[0]) and label boxes
 * are rebuilt on every drawTools call, and contains reads them back.
 */
public class ForeCast extends ToolsAbstractClass 
{
	/**
	 * Holds the text last built by getTimeDuration, so it reflects the most recent paint.
	 */
	private String m_strTimeDuration;
	/**
	 * Rebuilt during each paint. It first holds the verdict box and then the end-point label box.
	 */
	RoundRectangle2D m_objRoundRect;
	/**
	 * Label box beside the start point, rebuilt on each paint.
	 */
	RoundRectangle2D m_objRoundRectSource;
	private boolean m_bInverse;
	private Arc2D m_objArcInner;private Arc2D m_objArcOuter;
	/**
	 * Holds whichever icon (success or failure) was loaded on the latest paint. It keeps the
	 * previous icon if loading fails.
	 */
	private BufferedImage m_objBufferedImageSuccess;
	private BufferedImage m_objBufferedImageClock;
	/**
	 * Set to true once loadTemplateObject has parsed a template successfully.
	 */
	private boolean m_bCheckIfPeriodIsChanged = false;
	private Ellipse2D m_objEllipseTool;
	/**
	 * Leaves the line array and the settings unset. loadTemplateObject creates the line array and
	 * fills the settings when this form is used.
	 */
	public ForeCast(){}
	public ForeCast(TGraph p_objTGraph) 
	{
		// The base class receives the graph first, because the property lookups below rely on its
		// fields such as the colour and arrow arrays.
		super(p_objTGraph);
		// One slot is enough, since at most one straight segment is stored for hit testing.
		m_objLineArray = new Line2D[1];
		specialCaseVariables();
	}
	
	@Override
	public void specialCaseVariables()
	{
		// Each setting is read under the key "ForeCast_<name>" with a fallback. For example, a
		// missing SliderValue yields 50 and a missing FontSize yields 10. A stored value that is
		// not a number makes valueOf throw.
		m_nSliderValue[0] = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "SliderValue", String.valueOf(50)));
		m_strFont = String.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Font", "Verdana"));
		m_nStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontStyle", String.valueOf(0)));
		m_nSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontSize", String.valueOf(10)));
		m_nTemplateFontType = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontType", String.valueOf(0)));
		m_nTemplateFontStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontStyle", String.valueOf(0)));
		m_nTemplateFontSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontSize", String.valueOf(3)));
		// The two colour keys are built from m_strToolClassName rather than getIndicatorClassName.
		// Index 0 feeds the box fill through compareWithBackGroundColor, and index 1 is the text
		// colour set before the labels are drawn.
		m_objColorArray[0] = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, m_strToolClassName + "_" + "FiboRetraceCheckBoxButton" + 0, String.valueOf(Color.BLUE));//For the Tool Background Color
		m_objColorArray[1] = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, m_strToolClassName + "_" + "FiboRetraceCheckBoxButton" + 1, String.valueOf(Color.BLACK.darker()));//For the Tool Font Color
		// Read with a default of 0. Nothing else in this class uses it.
		m_nSubType = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "m_nSubType", "0"));
		// Defaults are 0 for the start arrow and 2 for the end arrow. drawTools passes them to
		// setArrows end type first.
		m_objTypeOfArrow[0] = Short.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "StartArrow", String.valueOf(0)));
		m_objTypeOfArrow[1] = Short.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "EndArrow", String.valueOf(2)));
	}
	
	/**
	 * Painting runs in a fixed order: work out the price change and time span, draw the verdict
	 * when the end bar is inside the data, draw and fill the label boxes, draw the arc or line,
	 * then add the arrow head. It reads m_objLTP, m_objIndex and the system-format times, which
	 * setPeriod or loadTemplateObject must have filled.
	 */
	@Override
	public void drawTools(Vector p_objVector, Graphics pPGraphicContextLocal, int[] p_nX, float[] p_nY, float p_fPx, float p_fPy, float p_fGlobalMin, boolean p_bAllPoints, int p_nWidth, int p_nHeight, Color p_objBackGroundColor, Color p_objContrastColor, int p_nPointsPlaced, Plotter p_objPlotter)
	{
		m_objPlotter = p_objPlotter;
		// Formats every price and percentage to three decimals, e.g. 12.5 becomes "12.500".
		NumberFormat nf = new DecimalFormat("#0.000");
		Font font = new Font(m_strFont, m_nStyle, m_nSize);
		pPGraphicContextLocal.setFont(font);
		// These metrics give the string widths used to centre the labels and size the boxes.
		final FontMetrics fontMetrics = ((Graphics2D)pPGraphicContextLocal).getFontMetrics(font);
		final int pX1 = p_nX[0];
		final int pX2 = p_nX[1];
		final float pY1 = p_nY[0];
		final float pY2 = p_nY[1];
		float pN_Ltp_Yaxis_start = 0F, pN_four_Ltp_Diff = 0F, pN_four_Ltp_Diff_Hip = 0F;
		float pX2_Midpoint = pX1 + (pX2 - pX1) / 2;
		float pN_Start_LTP = 0;
		float pN_End_LTP = 0;
		pN_Start_LTP = m_objLTP[0];
		pN_End_LTP = m_objLTP[1];
		// Signed change from the start price to the end price. It is positive when the end price
		// is higher.
		float pnTempStartEnd = m_objLTP[1] - m_objLTP[0];
		// Percent change, computed only when the start price is nonzero; otherwise it stays 0. For
		// example, start 200 and end 210 give 10*100/200 = 5.0, shown as "5.000".
		if (pN_Start_LTP != 0)
			pN_four_Ltp_Diff = ((pnTempStartEnd * 100) / pN_Start_LTP);
		// Builds the elapsed-time text from the two yyyyMMddHHmmss-style longs. It also caches
		// that text in m_strTimeDuration.
		String pStrTimedifference = getTimeDuration(m_objIndexInSystemFormatDateOrTime[0], m_objIndexInSystemFormatDateOrTime[1]);
		int pNEndPointTextWidth = 0;
		String pStrEndIndexName = "";
		String pStrEndPointName = "";
		int pnScale_Height_Hash = 0, pnScale_Difference = 0;
		String pstOverlapPeriod = "";
		String pstOverlapPrice = "";
		String pstOverlapPeriod_secondTime = "";
		int secondRearwidth = 0;
		int firstRearwidth = 0;
		float pNOnSignArw1 = 0, pNPrvYear_lastdate_width = 0;
		// Applies the tool's line colour, width and dash stroke to the graphics context before the
		// text colour and stroke are set just below.
		setColorWidthAndStyle(pPGraphicContextLocal, p_objBackGroundColor, p_objContrastColor);
		compareWithBackGroundColor(m_objLineColor, m_nSliderValue[0]);
		((Graphics2D)pPGraphicContextLocal).setColor(m_objColorArray[1]);
		((Graphics2D)pPGraphicContextLocal).setStroke(m_objLineStyle);
		RoundRectangle2D pRRoundRect;
		RoundRectangle2D pRTempRoundRect = null;
		// The fill colour for every label box: colour index 0 adjusted against the background by
		// the slider value.
		Color pColor = compareWithBackGroundColor(m_objColorArray[0], m_nSliderValue[0]);
		// When both points coincide, only a one-pixel vertical segment is stored so the tool can
		// still be selected. Nothing is drawn or labelled.
		if (pX1 == pX2 && pY1 == pY2)
			m_objLineArray[0] = new Line2D.Float(pX1, pY1 + 1, pX1, pY1);
		else if (p_nPointsPlaced >= 1 || p_bAllPoints) 
		{
			int pnEndPointNameWidth = 0;
			// The end point's bar index is 1-based, so it indexes the data vector with an offset
			// of one.
			int pNIndexAfterEndbar = m_objIndex[1];
			final int pNCurveMaxsize = p_objVector.size();
			// An index of 0 or 1 is treated as not yet resolved. The index is then derived from
			// the end point's x on the future scale.
			if (pNIndexAfterEndbar == 1 || pNIndexAfterEndbar == 0)
				pNIndexAfterEndbar = m_objPlotter.getIndexForFutureScale(m_objPlotter.m_nStartIndex, pX2);
			// The verdict is drawn only when the end bar lies inside the loaded data (1..size).
			// Otherwise the code skips straight to the price labels.
			if (pNCurveMaxsize >= pNIndexAfterEndbar && pNIndexAfterEndbar >= 1)
			{
				int pNSenNo = 0;float sellingPrice = 0F, lastTradedPrice = 0F;
				// Values [2] and [3] of the end bar's array act as the upper and lower bounds for
				// the verdict.
				float[] p_fsCurveArray = (float[]) p_objVector.elementAt(pNIndexAfterEndbar - 1);
				float tradePrice1 = p_fsCurveArray[2];
				float tradePrice2 = p_fsCurveArray[3];
				String pStrSuccessFailure = "";
				// SUCCESS means the price rose without passing value [2], or fell without passing
				// value [3]. Example: start 100 and bound [2] of 110 give SUCCESS for an end of
				// 105; an end of 115 fails the first test and, being above the start, also fails
				// the second, so it gives FAILURE.
				if(pN_End_LTP<=tradePrice1 && pN_End_LTP>=pN_Start_LTP)
					pStrSuccessFailure = "SUCCESS";
				else if(pN_End_LTP>=tradePrice2 && pN_End_LTP<=pN_Start_LTP)
					pStrSuccessFailure = "SUCCESS";
				else
					pStrSuccessFailure = "FAILURE";
				// The icon is read from the classpath on every paint. Any read error is printed
				// and painting continues with whatever image the field already held.
				try 
				{
					if(pStrSuccessFailure.equalsIgnoreCase("SUCCESS"))
					{
						m_objBufferedImageSuccess = ImageIO.read(GeneralComboBox.class.getResource("/Images/ok.png"));
						int w = m_objBufferedImageSuccess.getWidth(null);					
						int h = m_objBufferedImageSuccess.getHeight(null);
					     BufferedImage bi = new BufferedImage(w, w, BufferedImage.TYPE_INT_ARGB);
					}
					else
					{
						m_objBufferedImageSuccess = ImageIO.read(GeneralComboBox.class.getResource("/Images/cross.png"));
						int w = m_objBufferedImageSuccess.getWidth(null);					
						int h = m_objBufferedImageSuccess.getHeight(null);
					}
				} catch (final Exception e) {e.printStackTrace();}
				// Width of the verdict word, used to centre it on the end x and to size its box 8
				// px wider.
				pnEndPointNameWidth = fontMetrics.stringWidth(pStrSuccessFailure);
				// With data scale type 3 the verdict goes below the end point when the price rose
				// and above it when it fell. Other scale types use the reverse. Its offset clears
				// the two label rows (13 + 2*size + 6) plus a gap.
				if (m_objPlotter.m_nDataScaleType == 3) 
					if (pN_End_LTP >= pN_Start_LTP) 
					{	
						((Graphics2D)pPGraphicContextLocal).drawString(pStrSuccessFailure, pX2 - (pnEndPointNameWidth / 2), pY2 + (13 + m_nSize + 3 + m_nSize + 3 + 3 + 3 + m_nSize));
						// The box is the text width plus 8 and one row tall (size + 6) with 10 px
						// corners. The icon is drawn 16 px further left than the box's left edge.
						m_objRoundRect = new RoundRectangle2D.Float(pX2 - (pnEndPointNameWidth / 2) - 4, pY2 + (13 + m_nSize + 3 + m_nSize + 3 + 3), pnEndPointNameWidth + (8), 3 + m_nSize + 3, 10, 10);
						pPGraphicContextLocal.drawImage(m_objBufferedImageSuccess, pX2 - (pnEndPointNameWidth / 2) - 4-16, (int) (pY2 + (13 + m_nSize + 3 + m_nSize + 3+1 + ((3 + m_nSize + 3) / 2) -5)),null);
					} else {
							((Graphics2D)pPGraphicContextLocal).drawString(pStrSuccessFailure, pX2 - (pnEndPointNameWidth / 2), pY2 - (13 + m_nSize + 3 + m_nSize + 3 + 3 + 3));
							m_objRoundRect = new RoundRectangle2D.Float(pX2 - (pnEndPointNameWidth / 2) - 4, pY2 - (13 + m_nSize + 3 + m_nSize + 3+1 + 3 + m_nSize + 3), pnEndPointNameWidth + (8), 3 + m_nSize + 3, 10, 10);
							pPGraphicContextLocal.drawImage(m_objBufferedImageSuccess, pX2 - (pnEndPointNameWidth / 2) - 4-16, (int) (pY2 - (13 + m_nSize + 3 + m_nSize + 3+1 + 3 + (m_nSize / 2) + 3 + 5)),null);
					}
				else
					if (pN_End_LTP >= pN_Start_LTP) 
					{
						((Graphics2D)pPGraphicContextLocal).drawString(pStrSuccessFailure, pX2 - (pnEndPointNameWidth / 2), pY2 - (13 + m_nSize + 3 + m_nSize + 3 + 3 + 3));
						m_objRoundRect = new RoundRectangle2D.Float(pX2 - (pnEndPointNameWidth / 2) - 4, pY2 - (13 + m_nSize + 3 + m_nSize + 3+1 + 3 + m_nSize + 3), pnEndPointNameWidth + (8), 3 + m_nSize + 3, 10, 10);
						pPGraphicContextLocal.drawImage(m_objBufferedImageSuccess, pX2 - (pnEndPointNameWidth / 2) - 4-16, (int) (pY2 - (13 + m_nSize + 3 + m_nSize + 3+1 + 3 + (m_nSize / 2) + 3 + 5)),null);
					} else {
							((Graphics2D)pPGraphicContextLocal).drawString(pStrSuccessFailure, pX2 - (pnEndPointNameWidth / 2), pY2 + (13 + m_nSize + 3 + m_nSize + 3 + 3 + 3 + m_nSize));
							m_objRoundRect = new RoundRectangle2D.Float(pX2 - (pnEndPointNameWidth / 2) - 4, pY2 + (13 + m_nSize + 3 + m_nSize + 3 + 3), pnEndPointNameWidth + (8), 3 + m_nSize + 3, 10, 10);
							pPGraphicContextLocal.drawImage(m_objBufferedImageSuccess, pX2 - (pnEndPointNameWidth / 2) - 4-16, (int) (pY2 + (13 + m_nSize + 3 + m_nSize + 3+1 + ((3 + m_nSize + 3) / 2) -5)),null);
							
					}
				// Fills the verdict box with the box colour. It is filled after the word has been
				// drawn.
				pPGraphicContextLocal.setColor(pColor);
				((Graphics2D)pPGraphicContextLocal).fill(m_objRoundRect);
			}
			// Both dates come from the latest list using the 1-based bar indices, so each index
			// must be at least 1 and within the list.
			final String pstrStartDate = getLatestList().get(getIndex()[0] - 1) + "";
			final String pstrSecondDate = getLatestList().get(getIndex()[1] - 1) + "";
			final String pstrLTPDifference = nf.format(pnTempStartEnd);
			final String pstrLTPPerDifference = nf.format(pN_four_Ltp_Diff);
			// The summary row, for example "10.000 (5.000%) in 2 Days ".
			final String pstrTotal_Price_Width = pstrLTPDifference + " (" + pstrLTPPerDifference + "%" + ")" + " in " + pStrTimedifference;
			pnEndPointNameWidth = fontMetrics.stringWidth(pstrTotal_Price_Width);
			pstOverlapPeriod_secondTime = pstrSecondDate;
			pNPrvYear_lastdate_width = fontMetrics.stringWidth(pstrStartDate);
			pstOverlapPrice = nf.format(pN_End_LTP);
			pstOverlapPeriod = nf.format(pN_Start_LTP);
			final int pnFinalSecondPointWidth = fontMetrics.stringWidth(pstOverlapPrice);
			// The price-and-date row needs the end price width plus the start date width plus a 20
			// px gap. The end box takes this or the summary width, whichever is larger.
			final int pnFinalHorizontaLineWidth = pnFinalSecondPointWidth + (int) pNPrvYear_lastdate_width + 20;
			// The start box reuses the same width, so both boxes line up even though the start
			// price string may differ in width.
			final int pnPriceFirstPointWidth = pnFinalHorizontaLineWidth;
			if (pnFinalHorizontaLineWidth > pnEndPointNameWidth)
				pnEndPointNameWidth = pnFinalHorizontaLineWidth;
			((Graphics2D)pPGraphicContextLocal).setColor(m_objColorArray[1]);
			// end labels go above the end point and start labels below the start point when the line rises, and the other way round otherwise
			if (pY1 >= pY2)
			{
				((Graphics2D)pPGraphicContextLocal).drawString(pstOverlapPrice, pX2 - (pnEndPointNameWidth / 2), pY2 - 13);
				((Graphics2D)pPGraphicContextLocal).drawString(pstOverlapPeriod_secondTime, pX2 + (pnEndPointNameWidth / 2) - (int) pNPrvYear_lastdate_width - 4, pY2 - 13);
				((Graphics2D)pPGraphicContextLocal).drawString(pstrTotal_Price_Width, pX2 - (pnEndPointNameWidth / 2), pY2-(13+ m_nSize + 3));
				// The end box spans two text rows. With size 10 its top is 39 px above the end
				// point and its height is 29, so its bottom sits 10 px above the point.
				m_objRoundRect = new RoundRectangle2D.Float(pX2 - (pnEndPointNameWidth / 2) - 4, pY2 - (13 + m_nSize + 3 + m_nSize + 3), pnEndPointNameWidth + (8), 3 + m_nSize + 3 + m_nSize + 3, 10, 10);
				((Graphics2D)pPGraphicContextLocal).drawString(pstOverlapPeriod, pX1 - (pnPriceFirstPointWidth / 2), pY1 + (13 + m_nSize));
				((Graphics2D)pPGraphicContextLocal).drawString(pstrStartDate, pX1 + (pnPriceFirstPointWidth / 2) - (int) pNPrvYear_lastdate_width - 4, pY1 + (13 + m_nSize));
				// The start box is one row (size + 6) tall and starts 10 px below the start point.
				m_objRoundRectSource = new RoundRectangle2D.Float(pX1 - (pnPriceFirstPointWidth / 2) - 4, pY1 + (10), pnPriceFirstPointWidth + (8), 3 + m_nSize + 3, 10, 10);
			} else {
				((Graphics2D)pPGraphicContextLocal).drawString(pstrTotal_Price_Width, pX2 - (pnEndPointNameWidth / 2), pY2 + 10 + 3 + m_nSize);
				((Graphics2D)pPGraphicContextLocal).drawString(pstOverlapPrice, pX2 - (pnEndPointNameWidth / 2), pY2 + (13 + m_nSize + 3 + m_nSize));
				((Graphics2D)pPGraphicContextLocal).drawString(pstOverlapPeriod_secondTime, pX2 + (pnEndPointNameWidth / 2) - (int) pNPrvYear_lastdate_width - 4, pY2 + (13 + m_nSize + 3 + m_nSize));
				// The end box sits 10 px below the end point when the line descends on screen.
				m_objRoundRect = new RoundRectangle2D.Float(pX2 - (pnEndPointNameWidth / 2) - 4, pY2 + (10), pnEndPointNameWidth + (8), 3 + m_nSize + 3 + m_nSize + 3, 10, 10);
				((Graphics2D)pPGraphicContextLocal).drawString(pstOverlapPeriod, pX1 - (pnPriceFirstPointWidth / 2), pY1 - 13);
				((Graphics2D)pPGraphicContextLocal).drawString(pstrStartDate, pX1 + (pnPriceFirstPointWidth / 2) - (int) pNPrvYear_lastdate_width - 4, pY1 - 13);
				// The start box sits above the start point, mirroring the rising case.
				m_objRoundRectSource = new RoundRectangle2D.Float(pX1 - (pnPriceFirstPointWidth / 2) - 4, pY1 - (13 + m_nSize + 3), pnPriceFirstPointWidth + (8), 3 + m_nSize + 3, 10, 10);
			}
			((Graphics2D)pPGraphicContextLocal).setColor(pColor);
			((Graphics2D)pPGraphicContextLocal).fill(m_objRoundRect);
			((Graphics2D)pPGraphicContextLocal).fill(m_objRoundRectSource);
			((Graphics2D)pPGraphicContextLocal).setColor(m_objLineColor);
			// Each quarter arc lies on an ellipse centred at (pX1, pY2) with half-axes equal to
			// the x and y spans, so it passes through both points. Example: start (100,200) and
			// end (160,150) take the second branch, with bounds (40,100,120,100); angle 0 lands on
			// (160,150) and angle -90 on (100,200).
			if (pY2 > pY1 && pX1 < pX2) 
			{
				final int pnHorizontal_Length = Math.abs(pX2 - pX1);
				final int pnVertical_Length = Math.abs((int) (pY2 - pY1));
				// Angles 0 to 90 go from the end point on the right up to the start point above
				// the centre. Java arc angles run counterclockwise, with 90 pointing toward
				// smaller y.
				m_objArc = new Arc2D.Float(pX1 - pnHorizontal_Length, (int) (pY2 - pnVertical_Length), pnHorizontal_Length * 2, pnVertical_Length * 2, 0, 90, Arc2D.OPEN);
				((Graphics2D)pPGraphicContextLocal).draw(m_objArc);
			} else if (pY2 < pY1 && pX1 < pX2) {
				final int pnHorizontal_Length = Math.abs(pX2 - pX1);
				final int pnVertical_Length = Math.abs((int) (pY2 - pY1));
				m_objArc = new Arc2D.Float(pX1 - pnHorizontal_Length, (int) (pY2 - pnVertical_Length), pnHorizontal_Length * 2, pnVertical_Length * 2, 0, -90, Arc2D.OPEN);
				((Graphics2D)pPGraphicContextLocal).draw(m_objArc);
			} else if (pX1 > pX2 && pY2 < pY1) {
				final int pnHorizontal_Length = Math.abs(pX2 - pX1);
				final int pnVertical_Length = Math.abs((int) (pY2 - pY1));
				// Starting at 180 and sweeping 90 covers the lower-left quarter, from the end
				// point on the left to the start point below the centre.
				m_objArc = new Arc2D.Float(pX1 - pnHorizontal_Length, (int) (pY2 - pnVertical_Length), pnHorizontal_Length * 2, pnVertical_Length * 2, 180, 90, Arc2D.OPEN);
				((Graphics2D)pPGraphicContextLocal).draw(m_objArc);
			} else if (pX1 > pX2 && pY2 > pY1) {
				final int pnHorizontal_Length = Math.abs(pX2 - pX1);
				final int pnVertical_Length = Math.abs((int) (pY2 - pY1));
				// The 90 to 180 quarter runs from the start point above the centre to the end
				// point on the left.
				m_objArc = new Arc2D.Float(pX1 - pnHorizontal_Length, (int) (pY2 - pnVertical_Length), pnHorizontal_Length * 2, pnVertical_Length * 2, 90, 90, Arc2D.OPEN);
				((Graphics2D)pPGraphicContextLocal).draw(m_objArc);
			} else {
				// When the points share an x or a y, the ellipse would be flat, so a straight
				// segment is drawn and stored instead.
				m_objLineArray[0] = new Line2D.Float(pX1, pY1, pX2, pY2);
				((Graphics2D)pPGraphicContextLocal).draw(m_objLineArray[0]);
			}
			// Arrow placement runs only once some arc has been assigned to m_objArc.
			if (m_objArc != null) 
			{
				// for larger arcs the arrow head is placed where the arc meets a point 10px off the end point
				if (pX1 <= pX2 && pY1 >= pY2)
				{
					// When both spans are under 16 px, the arrow follows the chord from start to
					// end. When only the x span is small, it points straight along the vertical
					// from (pX2, pY1).
					if (Math.abs(pY1 - pY2) < 16 && Math.abs(pX2 - pX1) < 16)
						GeneralMethods.setArrows(this, (Graphics2D) pPGraphicContextLocal, m_objTypeOfArrow[1], m_objTypeOfArrow[0], pX1, pY1, pX2, pY2, m_nLineWidth);
					else if (Math.abs(pY1 - pY2) < 16 && Math.abs(pX2 - pX1) >= 16)
						GeneralMethods.setArrows(this, (Graphics2D) pPGraphicContextLocal, m_objTypeOfArrow[1], m_objTypeOfArrow[0], pX1, pY1, pX2, pY2, m_nLineWidth);
					else if (Math.abs(pX2 - pX1) < 16 && Math.abs(pY1 - pY2) >= 16)
						GeneralMethods.setArrows(this, (Graphics2D) pPGraphicContextLocal, m_objTypeOfArrow[1], m_objTypeOfArrow[0], pX2, pY1, pX2, pY2, m_nLineWidth);
					else
					{
						// For larger arcs, the code walks x from the end point back toward the
						// start until (x, pY2 + 10) falls inside the arc's area. That gives an
						// arrow direction roughly tangent near the end. The return ends drawTools,
						// because the arrow is its last step.
						for (int pNIndex = pX2; pNIndex >= pX1; pNIndex--) {
							Point2D.Float p_objPoint = new Point2D.Float(pNIndex, pY2 + 10);
							if (m_objArc.contains(p_objPoint)) {
								GeneralMethods.setArrows(this, (Graphics2D) pPGraphicContextLocal, m_objTypeOfArrow[1], m_objTypeOfArrow[0], pNIndex, pY2 + 10, pX2, pY2, m_nLineWidth);
								return;
							}
						}
					}
				} else if (pX1 <= pX2 && pY1 < pY2)
				{
					if (Math.abs(pY1 - pY2) < 16 && Math.abs(pX2 - pX1) < 16)
						GeneralMethods.setArrows(this, (Graphics2D) pPGraphicContextLocal, m_objTypeOfArrow[1], m_objTypeOfArrow[0], pX1, pY1, pX2, pY2, m_nLineWidth);
					else if (Math.abs(pY1 - pY2) < 16 && Math.abs(pX2 - pX1) >= 16)
						GeneralMethods.setArrows(this, (Graphics2D) pPGraphicContextLocal, m_objTypeOfArrow[1], m_objTypeOfArrow[0], pX1, pY1, pX2, pY2, m_nLineWidth);
					else if (Math.abs(pX2 - pX1) < 16 && Math.abs(pY1 - pY2) >= 16)
						GeneralMethods.setArrows(this, (Graphics2D) pPGraphicContextLocal, m_objTypeOfArrow[1], m_objTypeOfArrow[0], pX2, pY1, pX2, pY2, m_nLineWidth);
					else
					{
						// Same search as above, but 10 px above the end point, since here the arc
						// approaches the end from above.
						for (int pNIndex = pX2; pNIndex >= pX1; pNIndex--) {
							Point2D.Float p_objPoint = new Point2D.Float(pNIndex, pY2 - 10);
							if (m_objArc.contains(p_objPoint)) {
								GeneralMethods.setArrows(this, (Graphics2D) pPGraphicContextLocal, m_objTypeOfArrow[1], m_objTypeOfArrow[0], pNIndex, pY2 - 10, pX2, pY2, m_nLineWidth);
								return;
							}
						}
					}
				} else if (pX1 > pX2 && pY1 >= pY2)
				{
					if (Math.abs(pY1 - pY2) < 16 && Math.abs(pX2 - pX1) < 16)
						GeneralMethods.setArrows(this, (Graphics2D) pPGraphicContextLocal, m_objTypeOfArrow[1], m_objTypeOfArrow[0], pX1, pY1, pX2, pY2, m_nLineWidth);
					else if (Math.abs(pY1 - pY2) < 16 && Math.abs(pX2 - pX1) >= 16)
						GeneralMethods.setArrows(this, (Graphics2D) pPGraphicContextLocal, m_objTypeOfArrow[1], m_objTypeOfArrow[0], pX1, pY1, pX2, pY2, m_nLineWidth);
					else if (Math.abs(pX2 - pX1) < 16 && Math.abs(pY1 - pY2) >= 16)
						GeneralMethods.setArrows(this, (Graphics2D) pPGraphicContextLocal, m_objTypeOfArrow[1], m_objTypeOfArrow[0], pX2, pY1, pX2, pY2, m_nLineWidth);
					else
					{
						// For leftward arcs the scan moves x upward from the end point toward the
						// start point, stopping before pX1.
						for (int pNIndex = pX2; pNIndex < pX1; pNIndex++) {
							Point2D.Float p_objPoint = new Point2D.Float(pNIndex, pY2 + 10);
							if (m_objArc.contains(p_objPoint)) {
								GeneralMethods.setArrows(this, (Graphics2D) pPGraphicContextLocal, m_objTypeOfArrow[1], m_objTypeOfArrow[0], pNIndex, pY2 + 10, pX2, pY2, m_nLineWidth);
								return;
							}
						}
					}
				} else if (pX1 >= pX2 && pY1 < pY2)
				{
					if (Math.abs(pY1 - pY2) < 16 && Math.abs(pX2 - pX1) < 16)
						GeneralMethods.setArrows(this, (Graphics2D) pPGraphicContextLocal, m_objTypeOfArrow[1], m_objTypeOfArrow[0], pX1, pY1, pX2, pY2, m_nLineWidth);
					else if (Math.abs(pY1 - pY2) < 16 && Math.abs(pX2 - pX1) >= 16)
						GeneralMethods.setArrows(this, (Graphics2D) pPGraphicContextLocal, m_objTypeOfArrow[1], m_objTypeOfArrow[0], pX1, pY2, pX2, pY2, m_nLineWidth);
					else if (Math.abs(pX2 - pX1) < 16 && Math.abs(pY1 - pY2) >= 16)
						GeneralMethods.setArrows(this, (Graphics2D) pPGraphicContextLocal, m_objTypeOfArrow[1], m_objTypeOfArrow[0], pX2, pY1, pX2, pY2, m_nLineWidth);
					else
					{
						// Searches 10 px above the end point, scanning rightward from the end
						// toward the start.
						for (int pNIndex = pX2; pNIndex < pX1; pNIndex++) {
							Point2D.Float p_objPoint = new Point2D.Float(pNIndex, pY2 - 10);
							if (m_objArc.contains(p_objPoint)) {
								GeneralMethods.setArrows(this, (Graphics2D) pPGraphicContextLocal, m_objTypeOfArrow[1], m_objTypeOfArrow[0], pNIndex, pY2 - 10, pX2, pY2, m_nLineWidth);
								return;
							}
						}
					}
				}
			}
		}
	}
	@Override
	public String getIndicatorClassName() 
	{
		// Used as the prefix for every property key and as the name passed to initializeVariable
		// and writeAndremovProperties.
		return "ForeCast";
	}
	
	@Override
	public short getNoOfPointsTool() 
	{
		// Two anchor points. loadTemplateObject sizes its per-point arrays from this value through
		// initializeVariable.
		return 2;
	}
	
	/**
	 * Choices 1 and 2 set the two extension flags, choice 3 sets m_bInverse, and choice 100 writes
	 * the current style as defaults. Each path then restarts the plotter. Choices 1 to 3 also show
	 * the frame.
	 */
	@Override
	public void setCheckFlag(boolean p_bCheck, int nChoice)
	{
		if (nChoice == 1)
		{
			m_objExtensions[0] = p_bCheck;
			m_objPlotter.start();
			m_objFrame.setVisible(true);
		} else if (nChoice == 2) {
			m_objExtensions[1] = p_bCheck;
			m_objPlotter.start();
			m_objFrame.setVisible(true);
		} else if (nChoice == 3)
		{
			m_bInverse = p_bCheck;
			m_objPlotter.start();
			m_objFrame.setVisible(true);
		} else if (nChoice == 100) {
			m_bDefaultValues = p_bCheck;
			// Keys and values are paired by position, so both arrays must keep the same length and
			// order.
			String[] strKeys = {"Color", "Width", "Dash0", "Dash1", "FontSize", "FontStyle", "Font", "TemplateFontType", "TemplateFontStyle", "TemplateFontSize", "SetDefault", "SliderValue", "FiboRetraceCheckBoxButton0", "FiboRetraceCheckBoxButton1"};
			Object[] strValues = {m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nSize, m_nStyle, m_strFont, m_nTemplateFontType, m_nTemplateFontStyle, m_nTemplateFontSize, m_bDefaultValues, m_nSliderValue[0], m_objColorArray[0],m_objColorArray[1]};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKeys, strValues, getIndicatorClassName());
		}
		m_objPlotter.start();
	}
	
	/**
	 * nChoice is 1-based. Values below 1 or beyond m_objExtensions' length throw, because the
	 * array is indexed directly.
	 */
	@Override
	public boolean getCheckFlag(int nChoice) 
	{
		if (nChoice == 1) 
		{
			return m_objExtensions[nChoice - 1];
		}
		return m_objExtensions[nChoice - 1];
	}
	
	@Override
	public void cloneTool(Tools p_objTools) 
	{
	}
	/**
	 * p_nIndex selects which slot of p_fTp to copy: 0 and 1 set the bar indices (truncated, e.g.
	 * 42.9 becomes 42), and 2 and 3 set the start and end prices. Any other index changes nothing
	 * but still refreshes the drawing indices and repaints.
	 */
	@Override
	public void setPeriod(float p_fTp[], int p_nIndex) 
	{
		if (p_nIndex == 0) 
			m_objIndex[0] = (int) p_fTp[p_nIndex];
		else if (p_nIndex == 1) 
			m_objIndex[1] = (int) p_fTp[p_nIndex];
		else if (p_nIndex == 2) 
			m_objLTP[0] = p_fTp[p_nIndex];
		else if (p_nIndex == 3) 
			m_objLTP[1] = p_fTp[p_nIndex];
		setDrawingIndexs(m_objIndex);
		m_objPlotter.start();
	}

	@Override
	public String getComponentsList() 
	{
		// Each entry starts with "#|" and a numeric code, and its fields are split by "|", with
		// option lists joined by "~". The font-size and font lists match the ones setMethodType
		// indexes into, and the current selections come from the template index fields.
		return "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("LineColor") + "#|" + 5002 + "|" + "0" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|" + 5004 + "|" + "4" + "|" + "4" + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|" + "0" + "|" + m_nLineWidth + "|" + "-1" + "|" + "-1" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Style") + "#|" + 5004 + "|" + "5" + "|" + "5" + "|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|" + "0" + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("FontSize") + "#|" + 5004 + "|" + "0" + "|" + "8" + "|" + "4~6~8~10~12~14~16~18~20~22~24~26~28~30" + "|" + String.valueOf(m_nTemplateFontSize) + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Font") + "#|" + 5004 + "|" + "0" + "|" + "2" + "|" + "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed" + "|" + String.valueOf(m_nTemplateFontType) + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("FontStyle") + "#|" + 5004 + "|" + "0" + "|" + "1" + "|" + "Plain~Italic~Bold~Bold&Italic" + "|" + String.valueOf(m_nTemplateFontStyle) + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Font Color") + "#|" + 5002 + "|" + "2" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Box Color") + "#|" + 5002 + "|" + "1" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Tool Background") + "#|" + 5007 + "|" + "0";
	}

	@Override
	public String saveConfigurationString() 
	{
		final String pDivider = "|";
		String pDate_Collective_String = "";
		String pStrPrice_Collective_String = "";
		String pstrIndexInSystemFormatTool = "";
		// Writes each anchor's date text and price, interleaved per group: all dates first, then
		// all prices.
		for (int pLoopPrice = 0; pLoopPrice < m_nNoOfUnits; pLoopPrice++) 
		{
			pDate_Collective_String = pDate_Collective_String + pDivider + String.valueOf(m_objIndexInDateOrTimeFormat[pLoopPrice]);
			pStrPrice_Collective_String = pStrPrice_Collective_String + pDivider + String.valueOf(m_objLTP[pLoopPrice]);
		}
		for (int pLoopPrice = 0; pLoopPrice < m_nNoOfUnits; pLoopPrice++) 
		{
			pstrIndexInSystemFormatTool = pstrIndexInSystemFormatTool + pDivider + String.valueOf(m_objIndexInSystemFormatDateOrTime[pLoopPrice]);
		}
		String pStrLineWidth = String.valueOf(m_nLineWidth);
		String pStrDash0 = String.valueOf(m_objDashPattern[0]);
		String pStrDash1 = String.valueOf(m_objDashPattern[1]);
		// A null colour falls back to m_objFiboColor before it is serialised. The fallback is also
		// kept in the field.
		if (m_objLineColor == null)
			m_objLineColor = m_objFiboColor;
		String pStrColor = GeneralMethods.getStringFromColor(m_objLineColor);
		if (m_objBackGroundColor == null) 
			m_objBackGroundColor = m_objFiboColor;
		String pStrBackgroundColor = GeneralMethods.getStringFromColor(m_objBackGroundColor);
		// Colour index 0 and then index 1 are written in that order, which is the order
		// loadTemplateObject reads them back.
		String pStrFontColor = GeneralMethods.getStringFromColor(m_objColorArray[0]);
		String pStrBoxColor = GeneralMethods.getStringFromColor(m_objColorArray[1]);
		// The field order here must stay in step with loadTemplateObject: points, stroke, colour,
		// tick type with system times, font, x value, five chart fields, custom days, template
		// font indices, slider, background, the two colours and the two arrow types.
		return "#|" + String.valueOf(3) + "|" + getClass().getName() + pDate_Collective_String + pStrPrice_Collective_String + pDivider + pStrLineWidth + pDivider + pStrDash0 + pDivider + pStrDash1 + pDivider + pStrColor + pDivider + m_nToolTickType + pstrIndexInSystemFormatTool + pDivider + m_nStyle + pDivider + m_nSize + pDivider + m_strFont
				+ pDivider + m_nXValue + pDivider + m_nChartType + pDivider + m_nChartPeriod + pDivider + m_strChartDuration + pDivider + m_bX_Tick_flag + pDivider + m_strPopupString + pDivider + m_nCustomDays + pDivider + m_nTemplateFontSize + pDivider + m_nTemplateFontType + pDivider + m_nTemplateFontStyle + pDivider + m_nSliderValue[0] + pDivider + pStrBackgroundColor + pDivider + pStrFontColor + pDivider + pStrBoxColor 
				+ pDivider + m_objTypeOfArrow[0] + pDivider + m_objTypeOfArrow[1];

	}
	/**
	 * Parses a '|'-separated template whose first token is an integer tool type. Later groups are
	 * optional, guarded by hasMoreTokens, so shorter strings keep the defaults. Any parse error
	 * stops parsing: fields read so far keep their new values, and the stroke is not rebuilt.
	 */
	@Override
	public void loadTemplateObject(String p_pStrTemplate, TGraph p_pTGraph) 
	{
		try {
			StringTokenizer pStrTokenizer;
			// Must run first, because it sets up the per-point arrays that the loops below fill.
			initializeVariable(p_pTGraph, getNoOfPointsTool(), getIndicatorClassName());
			m_objDashPattern = new float[2];
			m_objLineArray = new Line2D[1];
			pStrTokenizer = new StringTokenizer(p_pStrTemplate, "|");
			// The header tokens are consumed only to advance to the point data.
			int p_pStrToolType = Integer.parseInt(pStrTokenizer.nextToken());
			String pStrGeneralizedClassName = pStrTokenizer.nextToken();
				for (int p_pLoopPoint = 0; p_pLoopPoint < m_nNoOfUnits; p_pLoopPoint++) 
				{
					m_objIndexInDateOrTimeFormat[p_pLoopPoint] = pStrTokenizer.nextToken();
				}
				for (int p_pLoopPoint = 0; p_pLoopPoint < m_nNoOfUnits; p_pLoopPoint++) 
					m_objLTP[p_pLoopPoint] = Float.parseFloat(pStrTokenizer.nextToken());
			m_nLineWidth = Float.parseFloat(pStrTokenizer.nextToken());
			m_objDashPattern[0] = Float.parseFloat(pStrTokenizer.nextToken());
			m_objDashPattern[1] = Float.parseFloat(pStrTokenizer.nextToken());
			m_objLineColor = GeneralMethods.getColorFromString(pStrTokenizer.nextToken());
			// The tick type and the per-point system times form one group, present only in longer
			// strings.
			if (pStrTokenizer.hasMoreTokens()) 
			{
				m_nToolTickType = Integer.parseInt(pStrTokenizer.nextToken());
				for (int p_pLoopPoint = 0; p_pLoopPoint < m_nNoOfUnits; p_pLoopPoint++) 
				{
					m_objIndexInSystemFormatDateOrTime[p_pLoopPoint] = Long.parseLong(pStrTokenizer.nextToken());
				}
			}
			if (pStrTokenizer.hasMoreTokens()) 
			{
				m_nStyle = Integer.parseInt(pStrTokenizer.nextToken());
				m_nSize = Integer.parseInt(pStrTokenizer.nextToken());
				m_strFont = pStrTokenizer.nextToken();
			}
			if (pStrTokenizer.hasMoreTokens()) 
			{
				m_nXValue = Integer.parseInt(pStrTokenizer.nextToken());
			}
			// Other tick types still pass over the saved chart-setting fields, apart from the
			// custom days.
			if (m_nToolTickType != -1 && pStrTokenizer.hasMoreTokens())
			{
				// Skips chart type, period, duration, x flag and popup text, in the order
				// saveConfigurationString writes them.
				for (int p_pLoopSkip = 0; p_pLoopSkip < 5; p_pLoopSkip++)
					pStrTokenizer.nextToken();
				if(pStrTokenizer.hasMoreTokens())
					m_nCustomDays = Integer.parseInt(pStrTokenizer.nextToken());
			}
			// Tick type -1 restores the chart settings stored in the string. A positive type
			// rebuilds them from the chart-type table instead, and 0 leaves them unchanged.
			if (m_nToolTickType == -1) 
			{
				if (pStrTokenizer.hasMoreTokens()) 
				{
					m_nChartType = Short.parseShort(pStrTokenizer.nextToken());
					m_nChartPeriod = Integer.parseInt(pStrTokenizer.nextToken());
					m_strChartDuration = pStrTokenizer.nextToken();
					m_bX_Tick_flag = Boolean.parseBoolean(pStrTokenizer.nextToken());
					m_strPopupString = pStrTokenizer.nextToken();
					if(pStrTokenizer.hasMoreTokens())
						m_nCustomDays = Integer.parseInt(pStrTokenizer.nextToken());
				}
			} 
			else if (m_nToolTickType > 0) 
			{
				String pStrChartTypeName;
				pStrChartTypeName = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
				m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(pStrChartTypeName).m_nChartType;
				m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
				m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(pStrChartTypeName).m_nChartPeriod;
				m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(pStrChartTypeName).m_bXFlag;
				if (m_bX_Tick_flag) 
				{
					// For chart types flagged with an x value, the saved m_nXValue replaces the
					// table's period.
					m_nChartPeriod = m_nXValue;
				}
				m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, pStrChartTypeName, m_bX_Tick_flag,m_nCustomDays);
			}
			if (pStrTokenizer.hasMoreTokens()) 
			{   
				m_nTemplateFontSize = Integer.parseInt(pStrTokenizer.nextToken());
				m_nTemplateFontType = Integer.parseInt(pStrTokenizer.nextToken());
				m_nTemplateFontStyle = Integer.parseInt(pStrTokenizer.nextToken());
			}
			if (pStrTokenizer.hasMoreTokens())
				m_nSliderValue[0] = Integer.parseInt(pStrTokenizer.nextToken());
			if (pStrTokenizer.hasMoreTokens()) 
			{
				m_objBackGroundColor = GeneralMethods.getColorFromString(pStrTokenizer.nextToken());
			}
			if(pStrTokenizer.hasMoreTokens())
			{
				m_objColorArray[0]=GeneralMethods.getColorFromString(pStrTokenizer.nextToken());//Background Color
				m_objColorArray[1]=GeneralMethods.getColorFromString(pStrTokenizer.nextToken());
			}
			if(pStrTokenizer.hasMoreTokens())
			{
				m_objTypeOfArrow[0] = Short.valueOf(pStrTokenizer.nextToken());
				m_objTypeOfArrow[1] = Short.valueOf(pStrTokenizer.nextToken());
			}
			// Converts the restored dates into bar indices for the current chart before the next
			// paint uses them.
			setIndexFromDateOrTime();
			m_bCheckIfPeriodIsChanged = true;
			// Rebuilds the stroke from the loaded width and the two-value dash pattern, with
			// square caps, miter joins and a miter limit of 10.
			m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		} 
		catch (Exception p_objException) 
		{
			System.out.println("EllipseTool : LoadTemplateObject" + p_objException.getMessage());
		}
	}

	@Override
	public float getValueForPivotpointIntraDay(int p_pTimeZoneIndex, int nUnitIndex) 
	{
		// This tool has no pivot value and always reports 0.
		return 0;
	}

	/**
	 * Attribute 1 maps style indices 0-3 to Font constants; 3 gives BOLD+ITALIC, i.e. 3, and other
	 * values leave m_nStyle as it was. Attribute 2 picks a font family, and anything else picks a
	 * size, e.g. index 3 gives 10. An index outside a list throws.
	 */
	@Override
	public void setMethodType(int p_value, int p_nFontAttributes) 
	{
		if (p_nFontAttributes == 1) 
		{
			m_nTemplateFontStyle = p_value;
			if (p_value == 0)
				m_nStyle = Font.PLAIN;
			else if (p_value == 1)
				m_nStyle = Font.ITALIC;
			else if (p_value == 2)
				m_nStyle = Font.BOLD;
			else if (p_value == 3)
				m_nStyle = Font.BOLD + Font.ITALIC;
		} else if (p_nFontAttributes == 2) {
			m_nTemplateFontType = p_value;
			String pStrFontList = "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed";
			String pStrFontArr[] = pStrFontList.split("~");
			// The list entry is passed through getFontString instead of being used directly as the
			// family name.
			m_strFont = GeneralMethods.getFontString(m_objMainFrameClass, pStrFontArr[p_value]);
		} else {
			m_nTemplateFontSize = p_value;
			String pStrSizeList = "4~6~8~10~12~14~16~18~20~22~24~26~28~30";
			String pStrSizeArr[] = pStrSizeList.split("~");
			m_nSize = Integer.valueOf(pStrSizeArr[p_value]);
		}
		m_objPlotter.start();
	}
	
	/**
	 * Flag 0 tests a 3x3 rectangle at the point against the stored segment and then the arc,
	 * returning 1 on a hit. Flag 1 delegates to toolSelectionEllipse, and other flags return 0.
	 */
	@Override
	public int contains(int pX, int pY, int nFlag) 
	{
		if (nFlag == 0) 
		{
			final Rectangle2D.Float pPRect = new Rectangle2D.Float(pX, pY, 3, 3);
			// Before any paint has stored a shape there is nothing to hit, so the method returns
			// 0.
			if (m_objArc == null && m_objLineArray[0] == null) 
			{
				return 0;
			}
			if (m_objLineArray[0] != null) 
			{
				if (m_objLineArray[0].intersects(pPRect)) 
				{
					return 1;
				}
			}
			if (m_objArc != null) 
			{
				if (m_objArc.intersects(pPRect)) 
				{
					return 1;
				}
			}
		} else if (nFlag == 1) {
			return toolSelectionEllipse(pX, pY);
		}
		return 0;
	}

	/**
	 * Treats each long as decimal digits: two each for seconds, minutes, hours, day and month,
	 * with the year above them. The components are subtracted with borrowing, using 60, 60, 24, 30
	 * and 12. Example: 09:50:30 to 10:10:15 on the same day gives 45 sec with a minute borrowed,
	 * then 19 min with an hour borrowed, then 0 hr: "19 min 45 sec ".
	 */
	private String getTimeDuration(long p_pLngFirstDate, long p_pLngSecondDate) 
	{
		long first_time = 0;
		long second_time = 0;
		// Orders the two times so that first_time is the earlier one. Equal times end up with
		// every difference at 0 and an empty result.
		if (p_pLngSecondDate > p_pLngFirstDate) 
		{
			second_time = p_pLngSecondDate;
			first_time = p_pLngFirstDate;
		} else {
			second_time = p_pLngFirstDate;
			first_time = p_pLngSecondDate;
		}
		int pNS_1 = (int) ((first_time) % 100);
		int pNM_1 = (int) (((first_time) / 100) % 100);
		int pNH_1 = (int) (((first_time) / (10000)) % 100);
		int pND_1 = (int) (((first_time) / (1000000)) % 100);
		int pNMo_1 = (int) (((first_time) / (100000000)) % 100);
		// The year is whatever lies above the lowest ten digits, so it is not limited to two
		// digits.
		int pNY_1 = (int) ((first_time) / (10000000000l));
		int pNS_2 = (int) ((second_time) % 100);
		int pNM_2 = (int) (((second_time) / 100) % 100);
		int pNH_2 = (int) (((second_time) / (10000)) % 100);
		int pND_2 = (int) (((second_time) / (1000000)) % 100);
		int pNMo_2 = (int) (((second_time) / (100000000)) % 100);
		int pNY_2 = (int) ((second_time) / (10000000000l));
		int pN_Second_Diff = 0, pNMin_Diff =  0, pNH_Diff =  0, pND_Diff =  0,pNMo_Diff = 0, pNY_Diff = 0, pNYMF_Diff = 0, pNYMO_Diff = 0;
		int pnSqre_Diff = 0, pnCube_Diff = 0;
		String pStrResult = "";
		if (pNS_2 >= pNS_1) // Second Difference
			pN_Second_Diff = pNS_2 - pNS_1;
		else {
			// A seconds borrow adds 60 and takes one from the later minute. The cascade continues
			// in the same way through minutes and hours.
			pN_Second_Diff = (pNS_2 + 60) - pNS_1;
			pNM_2 = pNM_2 - 1;
		}
		if (pNM_2 >= pNM_1) // Min Difference
			pNMin_Diff = pNM_2 - pNM_1;
		else {
			pNMin_Diff = (pNM_2 + 60) - pNM_1;
			pNH_2 = pNH_2 - 1;
		}
		if (pNH_2 >= pNH_1) // Hour Difference
			pNH_Diff = pNH_2 - pNH_1;
		else {
			pNH_Diff = (pNH_2 + 24) - pNH_1;
			pND_2 = pND_2 - 1;

		}
		// Days borrow a fixed 30, whatever the month length, and take one from the later month.
		if (pND_2 > pND_1) // Day Difference
		{
			pND_Diff = pND_2 - pND_1;
		} else if (pND_2 < pND_1) {
			pND_Diff = (pND_2 + 30) - pND_1;
			pNMo_2 = pNMo_2 - 1;
		} else {
			pND_Diff = pND_2 - pND_1;
		}
		if (pNMo_2 >= pNMo_1) // Month Difference
			pNMo_Diff = pNMo_2 - pNMo_1;
		else if (pNMo_2 < pNMo_1) {
			pNMo_Diff = (pNMo_2 + 12) - pNMo_1;
			pNY_2 = pNY_2 - 1;
		}
		// The year difference stays 0 unless the later year, after any month borrow, is still
		// greater.
		if (pNY_2 > pNY_1) // year difference
			pNY_Diff = pNY_2 - pNY_1;
		// Only positive units are appended, each followed by a space. If every unit is 0 the
		// result is empty, and the summary then ends in "in ".
		if (pNY_Diff != 0 && pNY_Diff > 0) 
		{
			pStrResult = Integer.toString(pNY_Diff) +" Years ";
		}
		if (pNMo_Diff != 0 && pNMo_Diff > 0) 
		{
			pStrResult = pStrResult + Integer.toString(pNMo_Diff) +" Month ";	
		}
		if (pND_Diff != 0 && pND_Diff > 0) 
		{
			pStrResult = pStrResult + Integer.toString(pND_Diff) +" Days ";	
		}
		if (pNH_Diff != 0 && pNH_Diff > 0) 
		{
			pStrResult = pStrResult + Integer.toString(pNH_Diff)+" hr ";
		}
		if (pNMin_Diff != 0 && pNMin_Diff > 0) 
		{
			pStrResult = pStrResult +  Integer.toString(pNMin_Diff)+" min ";
		}
		if (pN_Second_Diff != 0 && pN_Second_Diff > 0) 
		{
			pStrResult = pStrResult + Integer.toString(pN_Second_Diff)+" sec ";
		}
		// The result is cached in the field as well as returned.
		m_strTimeDuration = pStrResult;
		return m_strTimeDuration;
	}
}
