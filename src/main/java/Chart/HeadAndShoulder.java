/*
 * Draws and persists a seven-point head-and-shoulders chart tool. drawTools joins the points with
 * six legs, labels them, and builds a neckline through points 3 and 5. It clips that neckline
 * where the outer legs cross it and fills the head and shoulder triangles. The nine-slot
 * m_objLineArray and m_nCount carry state between draws and into the saved configuration. Settings
 * come from TGraph.m_objProperties under keys prefixed with getIndicatorClassName(), can be
 * changed through setMethodType and setCheckFlag, and are written by saveConfigurationString as
 * '|' tokens that loadTemplateObject reads back in the same order.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.StringTokenizer;
import java.util.Vector;

public class HeadAndShoulder extends ToolsAbstractClass {

	/**
	 * Set to true by loadTemplateObject and copied by cloneTool.
	 */
	private boolean m_bCheckIfPeriodIsChanged = false;
	private boolean m_bFlag = false;
	/**
	 * Remembers which neckline case drawTools chose: 1 when both outer legs cross the neckline, 2
	 * when only the right leg does, 3 when only the left leg does. It is saved and loaded with the
	 * tool.
	 */
	private int m_nCount;

	/**
	 * Leaves m_objLineArray unset; loadTemplateObject and cloneTool each allocate it before
	 * drawing.
	 */
	public HeadAndShoulder() {
	}

	public HeadAndShoulder(TGraph objP) {
		super(objP);
		// Slots 0-3 hold the legs from point 1 to point 5, 4 the neckline as drawn, 5 and 6 the
		// legs from point 5 to point 7, 7 the neckline projected from x1 to point 3, and 8 the
		// neckline from point 5 to x7.
		m_objLineArray = new Line2D[9];
		specialCaseVariables();
	}

	@Override
	public void specialCaseVariables() {

		// Each key is the class name, an underscore and a suffix, e.g.
		// "HeadAndShoulder_SliderValue". A missing key falls back to the given default, and a
		// stored non-numeric value makes Integer.valueOf throw NumberFormatException.
		m_nSliderValue[0] = Integer.valueOf(TGraph.m_objProperties.getProperty(
				getIndicatorClassName() + "_"
						+ "SliderValue", String
						.valueOf(50)));
		m_strFont = String.valueOf(TGraph.m_objProperties.getProperty(
				getIndicatorClassName() + "_" + "Font",
				"Verdana"));
		m_nStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(
				getIndicatorClassName() + "_" + "FontStyle",
				String.valueOf(Font.PLAIN)));
		m_nSize = Integer.valueOf(TGraph.m_objProperties.getProperty(
				getIndicatorClassName() + "_" + "FontSize",
				String.valueOf(10)));
		m_nTemplateFontType = Integer.valueOf(TGraph.m_objProperties
				.getProperty(getIndicatorClassName() + "_"
						+ "TemplateFontType",
						String.valueOf(0)));
		m_nTemplateFontStyle = Integer.valueOf(TGraph.m_objProperties
				.getProperty(getIndicatorClassName() + "_"
						+ "TemplateFontStyle",
						String.valueOf(0)));
		// The default size position 3 picks "10" from the size list in setMethodType, which
		// matches the default m_nSize of 10 read above.
		m_nTemplateFontSize = Integer.valueOf(TGraph.m_objProperties
				.getProperty(getIndicatorClassName() + "_"
						+ "TemplateFontSize",
						String.valueOf(3)));
	}

	// Draws the head and shoulders pattern
	@Override
	public void drawTools(Vector objAttrs, Graphics g, int[] nX, float[] fY,
			float nPx, float nPy, float nGlobalMin, boolean bAllPoints, int nWidth,
			int nHeight, Color objBackGroundColor, Color objContrastColor, int nPointsPlaced,
			Plotter objPlotter) {
		// Kept so setCheckFlag, setMethodType, setPeriod and cloneTool can call start on the same
		// plotter later.
		m_objPlotter = objPlotter;
		Font objFont = new Font(m_strFont, m_nStyle, m_nSize);
		g.setFont(objFont);
		// The metrics are used to centre the shoulder and head labels horizontally on their
		// points.
		FontMetrics stringSize = ((Graphics2D) g).getFontMetrics(objFont);

		// Point coordinates
		int x1 = nX[0];
		// nX and fY must hold at least seven entries even while fewer points are placed, because
		// all seven are read before nPointsPlaced is checked.
		int x2 = nX[1];
		int x3 = nX[2];
		int x4 = nX[3];
		int x5 = nX[4];
		int x6 = nX[5];
		int x7 = nX[6];
		float y1 = fY[0];
		float y2 = fY[1];
		float y3 = fY[2];
		float y4 = fY[3];
		float y5 = fY[4];
		float y6 = fY[5];
		float y7 = fY[6];

		float xPizza = 0;
		float yPizza = 0;
		float xA = 0;
		float xB = 0;
		float xC = 0;
		float xD = 0;
		float xE = 0;
		float yE = 0;
		float xF = 0;
		float yF = 0;

		// g2D is a separate copy that carries only the fill colour, so triangle fills do not
		// change the stroke or colour set on g for outlines and labels.
		Graphics2D g2D = (Graphics2D) g.create();

		Object objShape = null;

		setColorWidthAndStyle(g, objBackGroundColor, objContrastColor);
		// The fill colour is derived from the line colour and the slider value; it is applied only
		// to g2D.
		Color objTransculentBlack = compareWithBackGroundColor(m_objLineColor,
				m_nSliderValue[0]);
		((Graphics2D) g).setStroke(m_objLineStyle);

		g2D.setColor(objTransculentBlack);
		// The first four points coincide
		if (x1 == x2 && y1 == y2 && x2 == x3 && y2 == y3 && x3 == x4
				&& y3 == y4) {

			// Adding 1 to y1 gives the segment one pixel of length so a mark still shows. Slots 0
			// to 3 all get this same segment, and no label, neckline or fill is drawn in this
			// case.
			m_objLineArray[0] = new Line2D.Float(x1, y1 + 1, x2, y2);
			((Graphics2D) g).draw(m_objLineArray[0]);

			m_objLineArray[1] = new Line2D.Float(x1, y1 + 1, x2, y2);
			((Graphics2D) g).draw(m_objLineArray[1]);

			m_objLineArray[2] = new Line2D.Float(x1, y1 + 1, x2, y2);
			((Graphics2D) g).draw(m_objLineArray[2]);

			m_objLineArray[3] = new Line2D.Float(x1, y1 + 1, x2, y2);
			((Graphics2D) g).draw(m_objLineArray[3]);

		} else {
			// nPointsPlaced is the number of points placed so far, and each segment appears once
			// enough points exist; bAllPoints draws every segment.
			if (nPointsPlaced >= 1 || bAllPoints) {
				m_objLineArray[0] = new Line2D.Float(x1, y1, x2, y2);
				((Graphics2D) g).draw(m_objLineArray[0]);

				// Screen y grows downward, so when point 1 is below point 2 the label goes beneath
				// it. Example: y1 = 200, y2 = 150 and m_nSize = 10 put "A" at y = 220; otherwise
				// it sits 10 pixels above the point.
				if (y1 > y2) {
					((Graphics2D) g).drawString("A", x1, y1 + 10 + m_nSize);
				} else {
					((Graphics2D) g).drawString("A", x1, y1 - 10);
				}
			}

			if (nPointsPlaced >= 2 || bAllPoints) {
				m_objLineArray[1] = new Line2D.Float(x2, y2, x3, y3);

				// Half the measured width is subtracted so the label is centred. Example: a width
				// of 80 at x2 = 300 starts the text at 260.
				int LeftShoulder = stringSize.stringWidth("Left Shoulder");

				// The shoulder label goes on the opposite side of point 2 from the direction the
				// leg heads, and "B" at point 3 follows the leg's direction.
				if (y3 > y2) {
					((Graphics2D) g).drawString("Left Shoulder", x2
							- (LeftShoulder / 2), y2 - 10);
					((Graphics2D) g).drawString("B", x3, y3 + 10 + m_nSize);
				} else {
					((Graphics2D) g).drawString("Left Shoulder", x2
							- (LeftShoulder / 2), y2 + 10 + m_nSize);
					((Graphics2D) g).drawString("B", x3, y3 - 10);
				}
				((Graphics2D) g).draw(m_objLineArray[1]);
			}

			if (nPointsPlaced >= 3 || bAllPoints) {
				m_objLineArray[2] = new Line2D.Float(x3, y3, x4, y4);
				int Head = stringSize.stringWidth("Head");
				if (y4 > y3) {
					((Graphics2D) g).drawString("Head", x4 - (Head / 2), y4
							+ 10 + m_nSize);
				} else {
					((Graphics2D) g).drawString("Head", x4 - (Head / 2), y4 - 10);
				}
				((Graphics2D) g).draw(m_objLineArray[2]);
			}

			if (nPointsPlaced >= 4 || bAllPoints) {
				// Reaching this block guarantees slots 0 to 2 were filled above, which the
				// intersection tests below rely on.
				m_objLineArray[3] = new Line2D.Float(x4, y4, x5, y5);
				((Graphics2D) g).draw(m_objLineArray[3]);

				// The extended neckline normally spans 0 to nWidth, but is widened to x1 or x7 when
				// those points lie outside that range, so the whole pattern stays covered.
				int tempx1 = 0;
				int tempx2 = nWidth;

				if (x1 < 0) {
					tempx1 = x1;
				}
				if (x7 > nWidth) {
					tempx2 = x7;
				}

				// The neckline runs through points 3 and 5. The numerator is a float, so x5 == x3
				// gives an infinite or NaN slope rather than an exception, and every neckline
				// coordinate below inherits it.
				float ProductSlope = ((y5 - y3) / (x5 - x3));
				// Neckline y at the right edge, x = nWidth, using intercept y3 - slope*x3. Example:
				// points (10,50) and (30,40) give slope -0.5, intercept 55, and y = 55 - 0.5*200 =
				// -45 at nWidth = 200.
				float DoubleSlopeatOther = ProductSlope * nWidth
						+ (y3 - ProductSlope * x3);
				// This is the neckline's y-intercept, used as the left end whenever the neckline
				// starts at x = 0.
				float DoubleSlopeatOrigin = ProductSlope * 0 + (y3 - ProductSlope * x3);

				// Neckline height at point 1's x, so slot 7 is the neckline extended left to point
				// 3 and can be tested against leg A.
				float Doubleatx1 = ProductSlope * x1 + (y3 - ProductSlope * x3);
				float Doubleatx3 = ProductSlope * x3 + (y3 - ProductSlope * x3);
				m_objLineArray[7] = new Line2D.Float(x1, Doubleatx1, x3, y3);
				// This full-width neckline is only provisional; every branch below replaces slot 4
				// before drawing it.
				m_objLineArray[4] = new Line2D.Float(tempx1,
						DoubleSlopeatOrigin, tempx2, DoubleSlopeatOther);

				float KyathamatOrigin = ProductSlope * 0 + (y3 - ProductSlope * x3);
				// Slot 8 extends the neckline right from point 5 to x7, so it can be tested
				// against the right leg in slot 6.
				m_objLineArray[8] = new Line2D.Float(x5, y5, x7, ProductSlope
						* x7 + (y3 - ProductSlope * x3));
				if (y5 > y4) {
					((Graphics2D) g).drawString("C", x5, y5 + 10 + m_nSize);
				} else {
					((Graphics2D) g).drawString("C", x5, y5 - 10);
				}

				// While placing points, fills and neckline clipping run only here; with bAllPoints the
				// same work is repeated in the block after the legs are drawn, where index 6 has
				// just been set for the current pass.
				if (!bAllPoints) {
					// Fill the head triangle
					g2D.fillPolygon(new int[] { Math.round(x3), Math.round(x4),
							Math.round(x5) }, new int[] { Math.round(y3),
							Math.round(y4), Math.round(y5) }, 3);

					// Slot 6 keeps its value between calls, so it is null only until the right leg
					// has first been drawn on this tool since its array was created.
					if (m_objLineArray[7].intersectsLine(m_objLineArray[0])
							&& m_objLineArray[6] == null) {
						// Solves for where leg A's line meets the neckline: x = (neckIntercept -
						// legIntercept) / (legSlope - neckSlope). Example: leg (0,100)-(20,80) has
						// slope -1 and intercept 100, and a flat neckline at 90 gives x =
						// (90-100)/(-1-0) = 10, y = 90. A vertical leg (x1 == x2) gives NaN.
						float Tempoto = (y2 - y1) / (x2 - x1);
						float Tempcto = (y5 - y3) / (x5 - x3);
						float CTempy = y1 - Tempoto * x1;
						float CTempc = y3 - Tempcto * x3;
						float wxtemp = (CTempc - CTempy) / (Tempoto - Tempcto);
						float wytemp = Tempcto * wxtemp + CTempc;
						m_objLineArray[4] = new Line2D.Float(wxtemp, wytemp,
								nWidth, DoubleSlopeatOther);
						((Graphics2D) g).draw(m_objLineArray[4]);

						// Fills the left-shoulder triangle between that crossing point, point 2
						// and point 3.
						g2D.fillPolygon(new int[] { Math.round(wxtemp),
								Math.round(x2), Math.round(x3) }, new int[] {
								Math.round(wytemp), Math.round(y2),
								Math.round(y3) }, 3);

					} else if (m_objLineArray[6] != null) {
						float Tempcto = (y5 - y3) / (x5 - x3);

						// Case 1 is chosen from the intersection tests or kept from an m_nCount
						// set before this call.
						if ((m_objLineArray[7]
								.intersectsLine(m_objLineArray[0]) && m_objLineArray[8]
								.intersectsLine(m_objLineArray[6]))
								|| m_nCount == 1) {

							m_nCount = 1;

							// Two crossings are found with the same line-intersection formula, one
							// with leg A and one with the right leg (points 6 to 7). The neckline
							// is drawn only between them.
							float Tempoto = (y2 - y1) / (x2 - x1);
							float Tempmav = (y7 - y6) / (x7 - x6);
							float CTempy = y1 - Tempoto * x1;
							float CTempmav = y7 - Tempmav * x7;
							float CTempc = y3 - Tempcto * x3;
							float MAVxtop1 = (CTempc - CTempy)
									/ (Tempoto - Tempcto);
							float MAVytop1 = Tempcto * MAVxtop1 + CTempc;

							float MAVxtop2 = (CTempc - CTempmav)
									/ (Tempmav - Tempcto);
							float MAVytop2 = Tempcto * MAVxtop2 + CTempc;

							m_objLineArray[4] = new Line2D.Float(MAVxtop1,
									MAVytop1, MAVxtop2, MAVytop2);
							((Graphics2D) g).draw(m_objLineArray[4]);

							g2D.fillPolygon(new int[] { Math.round(MAVxtop1),
									Math.round(x2), Math.round(x3) },
									new int[] { Math.round(MAVytop1),
											Math.round(y2), Math.round(y3) }, 3);

							// The right-shoulder triangle uses point 5, point 6 and the crossing
							// with the right leg.
							g2D.fillPolygon(new int[] { Math.round(x5),
									Math.round(x6), Math.round(MAVxtop2) },
									new int[] { Math.round(y5), Math.round(y6),
											Math.round(MAVytop2) }, 3);
						}

						else if ((!m_objLineArray[0]
								.intersectsLine(m_objLineArray[7]) && m_objLineArray[6]
								.intersectsLine(m_objLineArray[8]))
								|| m_nCount == 2) {
							// Case 2: only the right leg crosses, so the neckline runs from x = 0
							// to that crossing and only the right shoulder is filled.
							m_nCount = 2;

							float Tempcto1 = (y5 - y3) / (x5 - x3);
							float Tempmav = (y7 - y6) / (x7 - x6);

							float CTempc = y3 - Tempcto1 * x3;
							float CTempmav = y7 - Tempmav * x7;
							float MAVxtop1 = (CTempc - CTempmav)
									/ (Tempmav - Tempcto1);
							float MAVytop1 = Tempcto1 * MAVxtop1 + CTempc;

							m_objLineArray[4] = new Line2D.Float(0,
									DoubleSlopeatOrigin, MAVxtop1, MAVytop1);
							((Graphics2D) g).draw(m_objLineArray[4]);

							g2D.fillPolygon(
									new int[] { Math.round(x5),
											Math.round(x6), Math.round(MAVxtop1) },
											new int[] { Math.round(y5), Math.round(y6),
													Math.round(MAVytop1) }, 3);

						} else if ((m_objLineArray[0]
								.intersectsLine(m_objLineArray[7]) && !m_objLineArray[6]
								.intersectsLine(m_objLineArray[8]))
								|| m_nCount == 3) {
							// Case 3: only leg A crosses, so the neckline starts at that crossing,
							// runs to the right edge, and only the left shoulder is filled.
							m_nCount = 3;

							float Tempoto = (y2 - y1) / (x2 - x1);
							float Tempcto1 = (y5 - y3) / (x5 - x3);
							float CTempy = y1 - Tempoto * x1;
							float CTempc = y3 - Tempcto1 * x3;
							float wxtemp = (CTempc - CTempy)
									/ (Tempoto - Tempcto1);
							float wytemp = Tempcto1 * wxtemp + CTempc;

							m_objLineArray[4] = new Line2D.Float(wxtemp,
									wytemp, nWidth, DoubleSlopeatOther);
							((Graphics2D) g).draw(m_objLineArray[4]);

							g2D.fillPolygon(new int[] { Math.round(wxtemp),
									Math.round(x2), Math.round(x3) }, new int[] {
									Math.round(wytemp), Math.round(y2),
									Math.round(y3) }, 3);

						} else {
							// Neither leg crosses the neckline, so it is drawn across the full
							// width from 0 to nWidth.
							m_objLineArray[4] = new Line2D.Float(0,
									DoubleSlopeatOrigin, nWidth,
									DoubleSlopeatOther);
							((Graphics2D) g).draw(m_objLineArray[4]);
						}
					} else {
						// Leg A does not cross and no right leg exists yet, so the neckline spans
						// the full width.
						m_objLineArray[4] = new Line2D.Float(0,
								DoubleSlopeatOrigin, nWidth, DoubleSlopeatOther);
						((Graphics2D) g).draw(m_objLineArray[4]);

					}
				}
			}
			if (nPointsPlaced >= 5 || bAllPoints) {
				m_objLineArray[5] = new Line2D.Float(x5, y5, x6, y6);
				((Graphics2D) g).draw(m_objLineArray[5]);
			}
			if (nPointsPlaced >= 6 || bAllPoints) {

				int RightShoulder = stringSize.stringWidth("Right Shoulder");
				if (y7 > y6) {
					((Graphics2D) g).drawString("Right Shoulder", x6
							- (RightShoulder / 2), y6 - 10);
				} else {
					((Graphics2D) g).drawString("Right Shoulder", x6
							- (RightShoulder / 2), y6 + 10 + m_nSize);
				}
				// This segment is what saveConfigurationString writes out and what the neckline
				// tests compare against slot 8.
				m_objLineArray[6] = new Line2D.Float(x6, y6, x7, y7);
				((Graphics2D) g).draw(m_objLineArray[6]);

				// "D" is placed on the side of point 7 away from point 6, using the same
				// 10-pixel-plus-font-size offsets as the other labels.
				if (y6 > y7) {
					((Graphics2D) g).drawString("D", x7, y7 - 10);
				} else {
					((Graphics2D) g).drawString("D", x7, y7 + 10 + m_nSize);
				}
			}

			if (bAllPoints) {

				int tempx1 = 0;
				int tempx2 = nWidth;

				if (x1 < 0) {
					tempx1 = x1;
				}
				if (x7 > nWidth) {
					tempx2 = x7;
				}

				// Same neckline geometry as in the four-point block; it is recomputed here because
				// that block's locals are out of scope.
				float ProductSlope = ((y5 - y3) / (x5 - x3));
				float DoubleSlopeatOther = ProductSlope * nWidth
						+ (y3 - ProductSlope * x3);
				float DoubleSlopeatOrigin = ProductSlope * 0 + (y3 - ProductSlope * x3);

				float Doubleatx1 = ProductSlope * x1 + (y3 - ProductSlope * x3);
				float Doubleatx3 = ProductSlope * x3 + (y3 - ProductSlope * x3);
				m_objLineArray[7] = new Line2D.Float(x1, Doubleatx1, x3, y3);
				m_objLineArray[4] = new Line2D.Float(tempx1,
						DoubleSlopeatOrigin, tempx2, DoubleSlopeatOther);

				float KyathamatOrigin = ProductSlope * 0 + (y3 - ProductSlope * x3);
				m_objLineArray[8] = new Line2D.Float(x5, y5, x7, ProductSlope
						* x7 + (y3 - ProductSlope * x3));
				if (y5 > y4) {
					((Graphics2D) g).drawString("C", x5, y5 + 10 + m_nSize);
				} else {
					((Graphics2D) g).drawString("C", x5, y5 - 10);
				}

				// Fill the head triangle
				g2D.fillPolygon(new int[] { Math.round(x3), Math.round(x4),
						Math.round(x5) }, new int[] { Math.round(y3),
						Math.round(y4), Math.round(y5) }, 3);

				// The branches below match those in the placing block one for one: the same
				// formulas, the same m_nCount values and the same fills.
				if (m_objLineArray[7].intersectsLine(m_objLineArray[0])
						&& m_objLineArray[6] == null) {
					float Tempoto = (y2 - y1) / (x2 - x1);
					float Tempcto = (y5 - y3) / (x5 - x3);
					float CTempy = y1 - Tempoto * x1;
					float CTempc = y3 - Tempcto * x3;
					float wxtemp = (CTempc - CTempy) / (Tempoto - Tempcto);
					float wytemp = Tempcto * wxtemp + CTempc;
					m_objLineArray[4] = new Line2D.Float(wxtemp, wytemp, nWidth,
							DoubleSlopeatOther);
					((Graphics2D) g).draw(m_objLineArray[4]);

					g2D.fillPolygon(new int[] { Math.round(wxtemp),
							Math.round(x2), Math.round(x3) }, new int[] {
							Math.round(wytemp), Math.round(y2),
							Math.round(y3) }, 3);

				} else if (m_objLineArray[6] != null) {
					// Neckline slope through points 3 and 5, shared by the crossing formulas in
					// the cases below.
					float Tempcto = (y5 - y3) / (x5 - x3);

					if ((m_objLineArray[7].intersectsLine(m_objLineArray[0]) && m_objLineArray[8]
							.intersectsLine(m_objLineArray[6]))
							|| m_nCount == 1) {

						// Both outer legs cross: the neckline is clipped between the two crossings
						// and both shoulders are filled.
						m_nCount = 1;

						float Tempoto = (y2 - y1) / (x2 - x1);
						float Tempmav = (y7 - y6) / (x7 - x6);
						float CTempy = y1 - Tempoto * x1;
						float CTempmav = y7 - Tempmav * x7;
						float CTempc = y3 - Tempcto * x3;
						float MAVxtop1 = (CTempc - CTempy)
								/ (Tempoto - Tempcto);
						float MAVytop1 = Tempcto * MAVxtop1 + CTempc;

						float MAVxtop2 = (CTempc - CTempmav)
								/ (Tempmav - Tempcto);
						float MAVytop2 = Tempcto * MAVxtop2 + CTempc;

						m_objLineArray[4] = new Line2D.Float(MAVxtop1, MAVytop1,
								MAVxtop2, MAVytop2);
						((Graphics2D) g).draw(m_objLineArray[4]);

						g2D.fillPolygon(new int[] { Math.round(MAVxtop1),
								Math.round(x2), Math.round(x3) }, new int[] {
								Math.round(MAVytop1), Math.round(y2),
								Math.round(y3) }, 3);

						g2D.fillPolygon(new int[] { Math.round(x5),
								Math.round(x6), Math.round(MAVxtop2) },
								new int[] { Math.round(y5), Math.round(y6),
										Math.round(MAVytop2) }, 3);

					} else if ((!m_objLineArray[0]
							.intersectsLine(m_objLineArray[7]) && m_objLineArray[6]
							.intersectsLine(m_objLineArray[8]))
							|| m_nCount == 2) {
						// Only the right leg crosses: the neckline runs from x = 0 to the
						// crossing.
						m_nCount = 2;

						float Tempcto1 = (y5 - y3) / (x5 - x3);
						float Tempmav = (y7 - y6) / (x7 - x6);

						float CTempc = y3 - Tempcto1 * x3;
						float CTempmav = y7 - Tempmav * x7;
						float MAVxtop1 = (CTempc - CTempmav)
								/ (Tempmav - Tempcto1);
						float MAVytop1 = Tempcto1 * MAVxtop1 + CTempc;

						m_objLineArray[4] = new Line2D.Float(0,
								DoubleSlopeatOrigin, MAVxtop1, MAVytop1);
						((Graphics2D) g).draw(m_objLineArray[4]);

						g2D.fillPolygon(
								new int[] { Math.round(x5),
										Math.round(x6), Math.round(MAVxtop1) },
										new int[] { Math.round(y5), Math.round(y6),
												Math.round(MAVytop1) }, 3);

					} else if ((m_objLineArray[0]
							.intersectsLine(m_objLineArray[7]) && !m_objLineArray[6]
							.intersectsLine(m_objLineArray[8]))
							|| m_nCount == 3) {
						// Only leg A crosses: the neckline runs from the crossing to the right
						// edge.
						m_nCount = 3;

						float Tempoto = (y2 - y1) / (x2 - x1);
						float Tempcto1 = (y5 - y3) / (x5 - x3);
						float CTempy = y1 - Tempoto * x1;
						float CTempc = y3 - Tempcto1 * x3;
						float wxtemp = (CTempc - CTempy) / (Tempoto - Tempcto1);
						float wytemp = Tempcto1 * wxtemp + CTempc;

						m_objLineArray[4] = new Line2D.Float(wxtemp, wytemp,
								nWidth, DoubleSlopeatOther);
						((Graphics2D) g).draw(m_objLineArray[4]);

						g2D.fillPolygon(new int[] { Math.round(wxtemp),
								Math.round(x2), Math.round(x3) }, new int[] {
								Math.round(wytemp), Math.round(y2),
								Math.round(y3) }, 3);

					} else {
						m_objLineArray[4] = new Line2D.Float(0,
								DoubleSlopeatOrigin, nWidth, DoubleSlopeatOther);
						((Graphics2D) g).draw(m_objLineArray[4]);
					}
				} else {
					m_objLineArray[4] = new Line2D.Float(0,
							DoubleSlopeatOrigin, nWidth, DoubleSlopeatOther);
					((Graphics2D) g).draw(m_objLineArray[4]);

				}
			}
		}
		// Because this clears m_nCount after every call, the "|| m_nCount == k" tests can only be
		// driven by a value set before the call. For example, a count read by loadTemplateObject
		// steers only the next draw.
		m_nCount = 0;

	}

	@Override
	public String getIndicatorClassName() {
		// This string prefixes every property key read in specialCaseVariables and written through
		// setCheckFlag.
		return ("HeadAndShoulder");
	}

	@Override
	public short getNoOfPointsTool() {
		// Seven points means drawTools reads indices 0 to 6 of nX and fY.
		return 7;
	}

	// To set check marks on selection
	@Override
	public void setCheckFlag(boolean CheckFlag, int nTheFlag) {
		// Flags 1 and 2 store the check state in extension slots 0 and 1; flag 3 stores nothing.
		// Each of the three calls start and shows m_objFrame.
		if (nTheFlag == 1) {
			m_objExtensions[0] = CheckFlag;
			m_objPlotter.start();
			m_objFrame.setVisible(true);
		} else if (nTheFlag == 2) {
			m_objExtensions[1] = CheckFlag;
			m_objPlotter.start();
			m_objFrame.setVisible(true);
		} else if (nTheFlag == 3) {
			m_objPlotter.start();
			m_objFrame.setVisible(true);

		} else if (nTheFlag == 100) {
			// Flag 100 records the default choice and writes the current settings out under this
			// tool's prefix.
			this.m_bDefaultValues = CheckFlag;

			// Keys pair with values by position, so both arrays must keep the same order and
			// length (12 entries each).
			String[] strObjStringArray = { "Color",
					"Width", "Dash0",
					"Dash1", "FontSize",
					"FontStyle", "Font",
					"TemplateFontType",
					"TemplateFontStyle",
					"TemplateFontSize",
					"SetDefault",
					"SliderValue" };

			Object[] strObjValueArray = { m_objLineColor, m_nLineWidth,
					m_objDashPattern[0], m_objDashPattern[1], m_nSize,
					m_nStyle, m_strFont, m_nTemplateFontType,
					m_nTemplateFontStyle, m_nTemplateFontSize,
					this.m_bDefaultValues, m_nSliderValue[0] };

			GeneralMethods.writeAndremovProperties(m_objMainFrameClass,
					strObjStringArray, strObjValueArray,
					getIndicatorClassName());
		}

		m_objPlotter.start();
	}

	// for get Check mark
	@Override
	public boolean getCheckFlag(int nTheFlag) {
		// Flag n reads extension slot n-1, so flag 1 returns slot 0; a flag of 0 or less indexes
		// below the array and throws.
		if (nTheFlag == 1)
			return m_objExtensions[nTheFlag - 1];
		else
			return m_objExtensions[nTheFlag - 1];
	}

	@Override
	public void setMethodType(int nSelectedPosition, int nTheMethod) {

		// Method 1 sets the style: positions 0-3 map to plain, italic, bold and bold-italic. Any
		// other position still updates m_nTemplateFontStyle but leaves m_nStyle unchanged.
		if (nTheMethod == 1) {
			m_nTemplateFontStyle = nSelectedPosition;

			if (nSelectedPosition == 0) {
				m_nStyle = Font.PLAIN;
			} else if (nSelectedPosition == 1) {
				m_nStyle = Font.ITALIC;
			} else if (nSelectedPosition == 2) {
				m_nStyle = Font.BOLD;
			} else if (nSelectedPosition == 3) {
				m_nStyle = Font.BOLD | Font.ITALIC;
			}
		} else if (nTheMethod == 2) {
			m_nTemplateFontType = nSelectedPosition;
			// The position must be 0 to 7. This list must stay in the same order as the font list
			// in getComponentsList, which supplies the stored position.
			String[] ObjArr = "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed".split("~");
			m_strFont = GeneralMethods.getFontString(m_objMainFrameClass,ObjArr[nSelectedPosition]);
		} else {
			m_nTemplateFontSize = nSelectedPosition;
			// Any method other than 1 or 2 sets the size; e.g. position 3 selects 10. Positions
			// outside 0 to 13 throw, and the order must match the size list in getComponentsList.
			String[] ObjArr = "4~6~8~10~12~14~16~18~20~22~24~26~28~30".split("~");
			m_nSize = Integer.valueOf(ObjArr[nSelectedPosition]);
		}
		m_objPlotter.start();
	}

	// For setting periods
	@Override
	public void setPeriod(float[] fPeriodArr, int nTheIndex) {

		// Each call copies one value chosen by nTheIndex. Indices 1 and 2 land in slots 2 and 1 of
		// m_objIndex, and 4 and 5 likewise in slots 2 and 1 of m_objLTP. Any other index changes
		// nothing but still refreshes the drawing indexes.
		if (nTheIndex == 0) {
			m_objIndex[0] = (int) fPeriodArr[0];
		} else if (nTheIndex == 1) {
			m_objIndex[2] = (int) fPeriodArr[1];
		} else if (nTheIndex == 2) {
			m_objIndex[1] = (int) fPeriodArr[2];
		} else if (nTheIndex == 3) {
			m_objLTP[0] = fPeriodArr[3];
		} else if (nTheIndex == 4) {
			m_objLTP[2] = fPeriodArr[4];
		} else if (nTheIndex == 5) {
			m_objLTP[1] = fPeriodArr[5];
		}

		setDrawingIndexs(m_objIndex);
		m_objPlotter.start();
	}

	@Override
	public void cloneTool(Tools templateTool) {
		// The cast throws ClassCastException if the template is a different tool class.
		HeadAndShoulder cloneTool = (HeadAndShoulder) templateTool;

		// Inherited state is copied first, then the fields this class adds.
		initializeCloneVariables(cloneTool);
		
		this.m_bCheckIfPeriodIsChanged = cloneTool.m_bCheckIfPeriodIsChanged;
		this.m_bFlag = cloneTool.m_bFlag;
		// A fresh array means no segments are shared with the template. Slot 6 starts null, and
		// m_nCount is not copied.
		m_objLineArray = new Line2D[9];

		m_strFont = cloneTool.m_strFont;
		m_nStyle = cloneTool.m_nStyle;
		m_nSize = cloneTool.m_nSize;

		m_nTemplateFontType = cloneTool.m_nTemplateFontType;
		m_nTemplateFontStyle = cloneTool.m_nTemplateFontStyle;
		m_nTemplateFontSize = cloneTool.m_nTemplateFontSize;
		
		m_nSliderValue[0] = cloneTool.m_nSliderValue[0];

		m_objPlotter.start();
	}

	// for template Point
	@Override
	public String getComponentsList() {
		// Each setting adds a "#|5001|" entry with its localised label, followed by a "#|" entry
		// of '|' fields whose lists are joined with '~'.
		StringBuffer strBuf = new StringBuffer();
		
		strBuf.append(	"#|5001|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("Color")
				+ "#|" + 5002
				+ "|" + "0");

		strBuf.append("#|"
				+ 5001
				+ "|"
				+ m_objMainFrameClass
				.getStringToCorrespondingKey("Width")
				+ "#|" + 5004 + "|"
				+ "4" + "|" + "4" + "|" + "LineWeight1" + "~"
				+ "LineWeight2" + "~"
				+ "LineWeight3" + "~"
				+ "LineWeight4" + "~"
				+ "LineWeight5" + "|" + "0" + "|" + m_nLineWidth + "|" + "-1"
				+ "|" + "-1");

		strBuf.append("#|"
				+ 5001
				+ "|"
				+ m_objMainFrameClass
				.getStringToCorrespondingKey("Style")
				+ "#|" + 5004 + "|"
				+ "5" + "|" + "5" + "|" + "LineStyle1"
				+ "~" + "LineStyle2"
				+ "~" + "LineStyle3"
				+ "~" + "LineStyle4" + "|" + "0"
				+ "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|"
				+ m_objDashPattern[1]);

		// The last field is the stored list position, so this list and the font list below must
		// match the order used in setMethodType.
		strBuf.append("#|"
				+ 5001
				+ "|"
				+ m_objMainFrameClass
				.getStringToCorrespondingKey("FontSize")
				+ "#|" + 5004 + "|"
				+ "0" + "|" + "8" + "|" + "4~6~8~10~12~14~16~18~20~22~24~26~28~30"
				+ "|" + String.valueOf(m_nTemplateFontSize));

		strBuf.append("#|"
				+ 5001
				+ "|"
				+ m_objMainFrameClass
				.getStringToCorrespondingKey("Font")
				+ "#|" + 5004 + "|"
				+ "0" + "|" + "2" + "|" + "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed" + "|"
				+ String.valueOf(m_nTemplateFontType));

		strBuf.append("#|"
				+ 5001
				+ "|"
				+ m_objMainFrameClass
				.getStringToCorrespondingKey("Tool Background")
				+ "#|" + 5007
				+ "|" + "0");
		return strBuf.toString();
	}

	// for saveConfiguration
	@Override
	public String saveConfigurationString() {

		// Tokens must be written in exactly the order loadTemplateObject reads them.
		// StringTokenizer skips empty tokens, so every field written here must be non-empty or
		// later fields shift.
		String saveString = "";

		String strForDatesFromServerFormat = "";
		String strForLTP = "";
		String strForDatesFromSystemFormat = "";

		// Writes m_nNoOfUnits date tokens followed by m_nNoOfUnits price tokens, matching the two
		// loops at the start of the loader.
		for (int i = 0; i < m_nNoOfUnits; i++) {
			strForDatesFromServerFormat += "|"
					+ String.valueOf(m_objIndexInDateOrTimeFormat[i]);
			strForLTP += "|"
					+ String.valueOf(m_objLTP[i]);
		}
		for (int i = 0; i < m_nNoOfUnits; i++) {
			strForDatesFromSystemFormat += "|"
					+ String.valueOf(m_objIndexInSystemFormatDateOrTime[i]);
		}

		String strForWidth = String.valueOf(m_nLineWidth);
		String strForPattern0 = String.valueOf(m_objDashPattern[0]);
		String strForPattern1 = String.valueOf(m_objDashPattern[1]);

		// A null colour is replaced in the field itself, not only in the output, so the tool keeps
		// m_objFiboColor afterwards.
		if (m_objLineColor == null) {
			this.m_objLineColor = m_objFiboColor;
		}
		String strForColor = GeneralMethods.getStringFromColor(m_objLineColor);
		if (m_objBackGroundColor == null) {
			this.m_objBackGroundColor = m_objFiboColor;
		}
		// m_nCount is cleared at the end of every draw, so this is non-zero only when the tool was
		// loaded and not yet drawn.
		String strForCount = String.valueOf(m_nCount);
		// Index 6 is the right-shoulder leg; it is set only after six points are drawn, so a tool
		// saved before then writes an empty segment here.
		Line2D objRightLeg = m_objLineArray[6] != null ? m_objLineArray[6] : new Line2D.Float();
		String strForPoint1X = String.valueOf(objRightLeg.getX1());
		String strForPoint1Y = String.valueOf(objRightLeg.getY1());
		String strForPoint2X = String.valueOf(objRightLeg.getX2());
		String strForPoint2Y = String.valueOf(objRightLeg.getY2());
		String strForBgColor = GeneralMethods
		.getStringFromColor(m_objBackGroundColor);

		// The leading 3 is the version token and the class name the tool token; the loader reads
		// and discards both.
		saveString += "#|"
				+ String.valueOf(3)
				+ "|" + getClass().getName()
				+ strForDatesFromServerFormat + strForLTP
				+ "|" + strForWidth
				+ "|" + strForPattern0
				+ "|" + strForPattern1
				+ "|" + strForColor
				+ "|" + m_nToolTickType
				+ strForDatesFromSystemFormat + "|"
				+ m_nStyle + "|" + m_nSize
				+ "|" + m_strFont
				+ "|" + m_nXValue
				+ "|" + m_nChartType
				+ "|" + m_nChartPeriod
				+ "|" + m_strChartDuration
				+ "|" + m_bX_Tick_flag
				+ "|" + m_strPopupString
				+ "|" + m_nCustomDays
				+ "|" + m_nTemplateFontSize
				+ "|" +  m_nSliderValue[0]
				               		+ "|" + strForBgColor
				               		+ "|" + strForCount 
				               		+ "|" + strForPoint1X 
				               		+ "|" + strForPoint1Y 
				               		+ "|" + strForPoint2X 
				               		+ "|" + strForPoint2Y 
				               		+ "|" + m_nSubType;

		return (saveString);
	}

	// For loadConfiguration of Template Object
	@Override
	public void loadTemplateObject(String sValue, TGraph objGraphClass) {
		// Any parse or lookup failure is caught and printed, leaving the tool with whatever fields
		// were read before the failure.
		try {
			short nMax = getNoOfPointsTool();
			initializeVariable(objGraphClass, nMax, getIndicatorClassName());
			// The segment array is recreated so only the right leg restored below carries over
			// into drawing.
			m_objLineArray = new Line2D[9];
			StringTokenizer objST = new StringTokenizer(sValue,
					"|");

			// Version number and tool name are skipped
			Integer.parseInt(objST.nextToken());

			objST.nextToken();

			for (int i = 0; i < m_nNoOfUnits; i++) {
				m_objIndexInDateOrTimeFormat[i] = objST.nextToken();
			}
			for (int i = 0; i < m_nNoOfUnits; i++) {
				m_objLTP[i] = Float.parseFloat(objST.nextToken());
			}
			m_nLineWidth = Float.parseFloat(objST.nextToken());
			m_objDashPattern[0] = Float.parseFloat(objST.nextToken());
			m_objDashPattern[1] = Float.parseFloat(objST.nextToken());

			// Parse the line color
			m_objLineColor = GeneralMethods.getColorFromString(objST.nextToken());

			// Older strings may end after the colour, so each later group is read only while
			// tokens remain.
			if (objST.hasMoreTokens()) {
				m_nToolTickType = Integer.parseInt(objST.nextToken());
				for (int i = 0; i < m_nNoOfUnits; i++) {
					m_objIndexInSystemFormatDateOrTime[i] = Long
					.parseLong(objST.nextToken());
				}
			}
			if (objST.hasMoreTokens()) {
				this.m_nStyle = Integer.parseInt(objST.nextToken());
				this.m_nSize = Integer.parseInt(objST.nextToken());
				this.m_strFont = objST.nextToken();
			}

			if (objST.hasMoreTokens()) {
				m_nXValue = Integer.parseInt(objST.nextToken());
			}

			// For a tick type other than -1, the five chart tokens are skipped because they are
			// rebuilt from the tick type below.
			if (m_nToolTickType != -1 && objST.hasMoreTokens()) {
				for (int i = 0; i < 5; i++) {
					objST.nextToken();
				}
				if (objST.hasMoreTokens()) {
					m_nCustomDays = Integer.parseInt(objST.nextToken());
				}
			}

			// Tick type -1 restores chart type, period, duration, x-tick flag and popup text from
			// the string itself.
			if (m_nToolTickType == -1) {
				if (objST.hasMoreTokens()) {
					m_nChartType = Short.parseShort(objST.nextToken());
					m_nChartPeriod = Integer.parseInt(objST.nextToken());
					m_strChartDuration = objST.nextToken();
					m_bX_Tick_flag = Boolean.parseBoolean(objST.nextToken());
					m_strPopupString = objST.nextToken();
					if (objST.hasMoreTokens()) {
						m_nCustomDays = Integer.parseInt(objST.nextToken());
					}
				}
			} else if (m_nToolTickType > 0) {
				// A positive tick type looks up chart settings by name in the menu panel's table;
				// a tick type of 0 keeps the values set by initializeVariable.
				String strChartTypeName = GeneralMethods.getChartTypesElements(
						m_nToolTickType).m_strChartType;
				this.m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable
				.get(strChartTypeName).m_nChartType;
				this.m_strChartDuration = GeneralMethods.getChartTypesElements(
						m_nToolTickType).m_strChartTypeDuration;
				this.m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable
				.get(strChartTypeName).m_nChartPeriod;
				this.m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable
				.get(strChartTypeName).m_bXFlag;

				// For charts flagged for x values, the period comes from m_nXValue instead of the
				// table.
				if (m_bX_Tick_flag) {
					m_nChartPeriod = m_nXValue;
				}

				m_strPopupString = GeneralMethods.getStringForPopupMenu(
						m_nChartPeriod, m_strChartDuration, strChartTypeName,
						m_bX_Tick_flag, m_nCustomDays);

			}

			setIndexFromDateOrTime();
			this.m_bCheckIfPeriodIsChanged = true;

			// These trailing tokens follow the order of the end of saveConfigurationString:
			// template font size, slider, background colour, count, right-leg coordinates,
			// subtype.
			if (objST.hasMoreTokens()) {
				m_nTemplateFontSize = Integer.parseInt(objST.nextToken());
			}
			
			if(objST.hasMoreTokens()){
				this.m_nSliderValue[0] = Integer.valueOf(objST.nextToken());
			}
			if(objST.hasMoreTokens()){
				m_objBackGroundColor = GeneralMethods.getColorFromString(objST.nextToken());
			}
			if(objST.hasMoreTokens()){
				m_nCount = Integer.valueOf(objST.nextToken());
			}
			// Restoring slot 6 lets the neckline case tests see a right leg during the first draw
			// while points are still being placed.
			if(objST.hasMoreTokens()){
				Float x1 = Float.valueOf(objST.nextToken());
				Float y1 = Float.valueOf(objST.nextToken());
				Float x2 = Float.valueOf(objST.nextToken());
				Float y2 = Float.valueOf(objST.nextToken());
				m_objLineArray[6] = new Line2D.Float(x1,y1,x2,y2);
			}
			if(objST.hasMoreTokens()){
				m_nSubType = Integer.parseInt(objST.nextToken());
			}
			// Indexes are recomputed once all tokens are read, after the first call made before
			// the trailing tokens.
			setIndexFromDateOrTime();
			// The stroke is rebuilt from the loaded width and dash pattern with square caps, mitre
			// joins, a mitre limit of 10 and zero dash phase.
			m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
					BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		} catch (Exception e) {
			System.out
			.println("Harmonics ABCD : LoadTemplateObject"+e.getMessage());
		}
	}

	@Override
	public float getValueForPivotpointIntraDay(int nPivotpoint, int nIndex) {
		// Returns 0 for every pivot point and index.
		return 0.0f;
	}

}
