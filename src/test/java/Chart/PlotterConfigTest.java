/*
 * Builds a demo chart whose data source always answers with 40 rising daily bars, waits until
 * TGraph has loaded them into the price pane, then checks that pane's configuration behaviour.
 * setUp fills the shared fields m_objTGraph, m_objFrame and m_objPricePane, and every test reads
 * them. All Swing work runs on the event thread through IndicatorsAddTest.onEdt, while the Robot
 * moves run outside it. tearDown disposes each pane's configuration frame and then the window, so
 * no test leaves frames behind for the next.
 */
package Chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.Robot;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The configuration section of Plotter: configuration frames, legend, data window, hide/unhide
 * and delete of overlays, back-test criteria. The chart is built as TickerPlantChartDemo.init
 * builds it, on 40 daily bars its data source answers with (close 100, 101, … 139).
 */
public class PlotterConfigTest {

	/**
	 * Sets both how many bars are generated and the end index the wait in setUp expects the price
	 * pane to reach.
	 */
	private static final int BARS = 40;
	private TGraph m_objTGraph;
	private JFrame m_objFrame;
	/**
	 * The first plotter of the chart, read only after the event-thread build in setUp has created
	 * it.
	 */
	private Plotter m_objPricePane;

	@Before
	public void setUp() throws Exception {
		// daily bars up to yesterday, inside the chart's default duration of one year
		final Vector<Tick> objBars = new Vector<Tick>();
		Calendar objDay = Calendar.getInstance();
		// Starts 40 days back, so the last generated bar falls on yesterday and stays inside the
		// chart's default one-year duration.
		objDay.add(Calendar.DAY_OF_MONTH, -BARS);
		for (int i = 0; i < BARS; i++) {
			float nClose = 100 + i;
			// Packs the day as year*10^10 + month*10^8 + day*10^6, leaving the six time-of-day
			// digits at zero; the month gets 1 added because Calendar counts months from 0.
			long nDate = objDay.get(Calendar.YEAR) * 10000000000L + (objDay.get(Calendar.MONTH) + 1) * 100000000L + objDay.get(Calendar.DAY_OF_MONTH) * 1000000L;
			// Bar i has close 100+i, high one above and low one below, and volume 1000+i; bar 25
			// therefore closes at 125 and the last bar's high is 140, which the legend test
			// expects as HHV.
			objBars.add(new Tick(nDate, nClose, nClose - 0.5f, nClose + 1, nClose - 1, 1000 + i, 0, 0, nClose, 0, 0, 0, 0, 0, 0, 0));
			objDay.add(Calendar.DAY_OF_MONTH, 1);
		}
		IndicatorsAddTest.onEdt(new Runnable() {
			public void run() {
				GalneTec.TickerPlantChartDemo objDemo = new GalneTec.TickerPlantChartDemo() {
					public Vector<Tick> getQuotes(String strSymbol, boolean isIntraday, int nInterval, long nStartDate, long nEndDate, boolean isRBS) {
						// Ignores every request argument and returns a new Vector holding the same
						// bars, so each load gets all 40 and cannot change the shared list.
						return new Vector<Tick>(objBars);
					}
				};
				m_objTGraph = new TGraph();
				InstrumentConfiguration objInstrument = new InstrumentConfiguration("DemoUserID", "1|1|DemoChartInstrument", "Gold", "", 4, 0, 0, 240000, 0, (float) 1.0);
				m_objTGraph.setSize(600, 380);
				m_objTGraph.initChart(objDemo, objDemo, objDemo, "", objInstrument, (short) 10001, null, null);
				m_objFrame = new JFrame();
				m_objFrame.getContentPane().add(m_objTGraph);
				m_objFrame.setBounds(20, 20, 600, 380);
				m_objFrame.setVisible(true);
				m_objFrame.validate();
			}
		});
		// TGraph loads the bars on its own executor
		m_objPricePane = m_objTGraph.m_objNewPlotterVector.elementAt(0);
		// Keeps polling while the loaded flag is set or the pane's end index is not yet 40, for at
		// most 200 sleeps of 100 ms (about 20 s); after that the loop falls through without
		// failing.
		for (int i = 0; i < 200 && (m_objTGraph.m_bIsDataLoaded || m_objPricePane.m_nEndIndex != BARS); i++) {
			Thread.sleep(100);
		}
	}

	@After
	public void tearDown() throws Exception {
		IndicatorsAddTest.onEdt(new Runnable() {
			public void run() {
				for (Plotter objPlotter : m_objTGraph.m_objNewPlotterVector) {
					// Each pane owns its own configuration frame, and these are separate windows,
					// so disposing the main window alone would not close them.
					objPlotter.m_objGeneralizeConfigFrame.dispose();
				}
				m_objFrame.dispose();
			}
		});
	}

	/** Adds an overlay to the price pane as the menu does; the pane computes it (setIndicatorMaxMin) as its next painting would */
	private Indicator addOverlay(String p_strName) {
		m_objTGraph.createIndicator(p_strName, m_objPricePane);
		// createIndicator appends to the pane's list, so its last element is the overlay just
		// made.
		Indicator objOverlay = m_objPricePane.m_objIndicatorConfigListVector.lastElement();
		m_objPricePane.setIndicatorMaxMin(objOverlay);
		// Hides the configuration frame whatever state createIndicator left it in.
		m_objPricePane.m_objGeneralizeConfigFrame.setVisible(false);
		return objOverlay;
	}

	@Test
	public void addedStudyOpensNothingButItsFrameIsReady() throws Exception {
		IndicatorsAddTest.onEdt(new Runnable() {
			public void run() {
				m_objTGraph.createStudies("Momentum");
				Plotter objPane = m_objTGraph.m_objNewPlotterVector.lastElement();
				assertTrue(objPane.m_objIndicatorObject instanceof Momentum);
				assertFalse(objPane.m_objGeneralizeConfigFrame.isVisible());
				assertSame(objPane.m_objIndicatorObject, objPane.m_objGeneralizeConfigFrame.getIndicatorListVector().elementAt(0));
				// a later pane may be closed and moved; the price pane only configured and maximised
				assertEquals(4, objPane.m_objMinMaxButtonpanel.getComponentCount());
				assertEquals(2, m_objPricePane.m_objMinMaxButtonpanel.getComponentCount());
				objPane.m_objMinMaxButtonpanel.m_objSettingsButton.doClick();
				assertTrue(objPane.m_objGeneralizeConfigFrame.isVisible());
			}
		});
	}

	@Test
	public void legendAndDataWindowShowTheHoveredBar() throws Exception {
		final Indicator[] objOverlay = new Indicator[1];
		final Point[] objScreen = new Point[1];
		IndicatorsAddTest.onEdt(new Runnable() {
			public void run() {
				objOverlay[0] = addOverlay("MovingAverage");
				// the price series finds its highest high and lowest low as it is drawn
				m_objPricePane.m_objChartPlotArea.paintImmediately(0, 0, m_objPricePane.m_objChartPlotArea.getWidth(), m_objPricePane.m_objChartPlotArea.getHeight());
				objScreen[0] = m_objPricePane.m_objChartPlotArea.getLocationOnScreen();
			}
		});
		Robot objRobot = new Robot();
		// 25.5 bar widths puts the mouse over bar index 25; this needs a real screen, because
		// Robot moves the system pointer.
		objRobot.mouseMove(objScreen[0].x + Math.round(25.5f * m_objPricePane.m_nPx), objScreen[0].y + 100);
		objRobot.waitForIdle();
		IndicatorsAddTest.onEdt(new Runnable() {
			public void run() {
				// With the pointer over the plot, the legend follows the hovered bar.
				assertEquals(25, m_objPricePane.getLabelIndex());
				Vector<String> objLines = m_objPricePane.getLabelLines(25, new Vector<Color>());
				assertTrue(objLines.elementAt(0), objLines.elementAt(0).contains(m_objPricePane.m_objNumberFormat.format(125f)));
				// the moving average of the closes of the bars period-1 before 25 up to 25
				float nAverage = 125 - (objOverlay[0].getPeriod() - 1) / 2f;
				assertTrue(objLines.elementAt(1), objLines.elementAt(1).contains(m_objPricePane.m_objNumberFormat.format(nAverage)));
				String strMessage = m_objPricePane.commonWindowMsg(m_objPricePane);
				assertTrue(strMessage, strMessage.startsWith("LTP|Date~" + m_objTGraph.m_objCXAxis.timeInMills(m_objTGraph.m_objData.elementAt(25).m_nDateTime) + "|"));
				assertTrue(strMessage, strMessage.contains("|Close~" + m_objPricePane.m_objNumberFormat.format(125f) + "|"));
				assertTrue(strMessage, strMessage.contains("|HHV (" + m_objPricePane.timeInMills(m_objTGraph.m_objData.lastElement().m_nDateTime) + ")~" + m_objPricePane.m_objNumberFormat.format(140f) + "|"));
				// The data-window message ends with the overlay's value followed by the "|#"
				// terminator.
				assertTrue(strMessage, strMessage.endsWith("~" + m_objPricePane.m_objNumberFormat.format(nAverage) + "|#"));
			}
		});
		// off the chart the legend shows the last bar
		objRobot.mouseMove(630, 470);
		objRobot.waitForIdle();
		IndicatorsAddTest.onEdt(new Runnable() {
			public void run() {
				assertEquals(BARS - 1, m_objPricePane.getLabelIndex());
			}
		});
	}

	@Test
	public void overlaysAreHiddenShownAndDeletedTogether() throws Exception {
		IndicatorsAddTest.onEdt(new Runnable() {
			public void run() {
				addOverlay("MovingAverage");
				addOverlay("BollingerOnprice");
				InstrumentConfiguration objCompared = new InstrumentConfiguration("DemoUserID", "Compared", "Gold", "", 4, 0, 0, 240000, 0, (float) 1.0);
				CompareSecurity objSecurity = new CompareSecurity(m_objTGraph, objCompared);
				objSecurity.setGeneralConfigPanel(m_objPricePane);
				m_objPricePane.m_objIndicatorConfigListVector.add(objSecurity);
				// Only the two overlays count as support indicators; the compared security is in
				// the config list but not here.
				assertEquals(2, m_objPricePane.m_objSupportIndicatorsVector.size());
				assertEquals(3, m_objPricePane.getLabelLines(10, new Vector<Color>()).size());

				// HideAllIndicators toggles: the first call hides the overlays and leaves one
				// legend line, and the second call restores all three.
				m_objPricePane.HideAllIndicators();
				assertTrue(m_objPricePane.getHideUnhideIndicatorOnOff());
				assertEquals(1, m_objPricePane.getLabelLines(10, new Vector<Color>()).size());
				m_objPricePane.HideAllIndicators();
				assertEquals(3, m_objPricePane.getLabelLines(10, new Vector<Color>()).size());

				// Deletes the overlays from both lists and from the configuration frame, but keeps
				// the compared security.
				m_objPricePane.deleteAllIndicators();
				// the compared security is not an indicator of the pane
				assertEquals(1, m_objPricePane.m_objIndicatorConfigListVector.size());
				assertSame(objSecurity, m_objPricePane.m_objIndicatorConfigListVector.elementAt(0));
				assertEquals(0, m_objPricePane.m_objSupportIndicatorsVector.size());
				assertEquals(1, m_objPricePane.m_objGeneralizeConfigFrame.getIndicatorListVector().size());
			}
		});
	}

	@Test
	public void lineStyleComparedSecurityScalesToTheVisibleBarsOnly() throws Exception {
		IndicatorsAddTest.onEdt(new Runnable() {
			public void run() {
				InstrumentConfiguration objCompared = new InstrumentConfiguration("DemoUserID", "Compared", "Gold", "", 4, 0, 0, 240000, 0, (float) 1.0);
				CompareSecurity objSecurity = new CompareSecurity(m_objTGraph, objCompared);
				objSecurity.setGeneralConfigPanel(m_objPricePane);
				m_objPricePane.m_objIndicatorConfigListVector.add(objSecurity);
				// falling closes 200, 199, … 161
				Vector<float[]> objRows = new Vector<float[]>();
				for (int i = 0; i < BARS; i++) {
					// Rows with closes 200-i, so visible bars 10..39 span 190 down to 161.
					objRows.add(new float[]{200 - i, 200 - i, 201 - i, 199 - i, 1000});
				}
				objSecurity.setIndicatorVector(objRows);
				objSecurity.setMethodType(0, 0);
				// scrolled so that bars 0 to 9 are off-screen: the highest visible close is bar 10's
				objSecurity.computeCoordinates(null, m_objPricePane.m_objDataVector, 600, 300, 10, BARS, 20, m_objPricePane.m_nPx, m_objPricePane.m_nPy, 0, m_objTGraph.m_objData);
				assertEquals(190f, objSecurity.getIndicatorMax(), 0f);
				assertEquals(161f, objSecurity.getIndicatorMin(), 0f);
			}
		});
	}

	@Test
	public void backTestCriterionOnTheChartsBars() throws Exception {
		IndicatorsAddTest.onEdt(new Runnable() {
			public void run() {
				addOverlay("MovingAverage");
				Vector<String> objNames = m_objPricePane.getIndicatorNameList();
				assertTrue(objNames.toString(), objNames.contains("Close"));
				String strAverage = objNames.lastElement();

				// The same criterion holds at bar 25 (close 125) and fails at bar 15 (close 115)
				// against the value 120.
				assertTrue(m_objPricePane.evaluteCriteria(new Criteria("Close", "40003", "#VALUE#120"), 25, 0));
				assertFalse(m_objPricePane.evaluteCriteria(new Criteria("Close", "40003", "#VALUE#120"), 15, 0));
				// 125 is above 120 by less than 5 %
				assertFalse(m_objPricePane.evaluteCriteria(new Criteria("Close", ">", "#VALUE#120"), 25, 5));
				// At bar 25 the previous close is 124, below the close of 125.
				assertTrue(m_objPricePane.evaluteCriteria(new Criteria("PreviousClose", "<", "Close"), 25, 0));
				// on rising closes the close stays above their average once it has one
				assertTrue(m_objPricePane.evaluteCriteria(new Criteria("Close", "40003", strAverage), 30, 0));
				// At bar 2 the average has too few bars behind it, so the criterion fails.
				assertFalse(m_objPricePane.evaluteCriteria(new Criteria("Close", "40003", strAverage), 2, 0));
				// no bar there
				assertFalse(m_objPricePane.evaluteCriteria(new Criteria("Close", "40005", "#VALUE#1000"), BARS + 5, 0));
			}
		});
	}

	@Test
	public void harmonicScannersShareOneScannerFrame() throws Exception {
		IndicatorsAddTest.onEdt(new Runnable() {
			public void run() {
				BatsPattern objBats = new BatsPattern(m_objTGraph, "BatsBullish");
				m_objTGraph.createHarmonicScanner(objBats.toString(), m_objPricePane, "BatsBullish", objBats);
				GartleyPattern objGartley = new GartleyPattern(m_objTGraph, "GartleyBullish");
				m_objTGraph.createHarmonicScanner(objGartley.toString(), m_objPricePane, "GartleyBullish", objGartley);
				// Both scanners land in the pane's single scanner frame, so it lists two entries.
				assertEquals(2, m_objPricePane.m_objGeneralizeConfigScannerFrame.getIndicatorListVector().size());
				assertTrue(m_objPricePane.m_objGeneralizeConfigScannerFrame.getIndicatorListVector().contains(objGartley));
				// tearDown disposes only the configuration frames, so the scanner frame is closed
				// here.
				m_objPricePane.m_objGeneralizeConfigScannerFrame.dispose();
			}
		});
	}
}
