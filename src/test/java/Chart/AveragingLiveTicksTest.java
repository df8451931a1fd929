package Chart;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/**
 * Averaging indicators on the live path (TGraph.updateIndicatorTickByTick): a bar ticking again
 * replaces its value, a new bar appends one, and the result agrees with a computation over all
 * bars. The chart and its 40 daily bars are IndicatorsAddTest's.
 */
public class AveragingLiveTicksTest {

    /**
     * Rows of a series are float arrays, one column per line of the indicator.
     */
    static float last(Indicator objIndicator, int nColumn) {
        Vector objSeries = objIndicator.getIndicatorVector();
        return ((float[]) objSeries.lastElement())[nColumn];
    }

    /**
     * 1000000L past the last bar, opening at its close, with high and low one either side and
     * volume 1400.
     */
    static Tick nextBar(Vector<Tick> objTicks, float nClose) {
        return new Tick(objTicks.lastElement().m_nDateTime + 1000000L, nClose, nClose, nClose + 1, nClose - 1, 1400, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    /** KST with exponential (type 1) and Wilder (type 3) averages: a new bar, ticking twice. */
    @Test
    public void kstLiveTicksMatchAFullComputation() throws Exception {
        final TGraph g = IndicatorsAddTest.chart();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                // Each type gets fresh ticks and a fresh indicator, because the bar added below
                // changes objTicks.
                for (int nType : new int[] {1, 3}) {
                    Vector<Tick> objTicks = IndicatorsAddTest.makeTicks();
                    KSTOscillator objKST = new KSTOscillator(g, 1);
                    objKST.setType(nType);
                    objKST.computeCoordinates(objTicks, 0, 0, 0, objTicks.size(), objKST.getPeriod(), 0, 0);
                    objTicks.add(nextBar(objTicks, 131));
                    // The first call appends the new bar's value. The second, after the same bar
                    // ticks to 133, must replace it.
                    objKST.computeLastTick(objTicks);
                    objTicks.lastElement().m_nLTP = 133;
                    objKST.computeLastTick(objTicks);
                    KSTOscillator objFull = new KSTOscillator(g, 1);
                    objFull.setType(nType);
                    objFull.computeCoordinates(objTicks, 0, 0, 0, objTicks.size(), objFull.getPeriod(), 0, 0);
                    assertEquals("type " + nType, objTicks.size(), objKST.getIndicatorVector().size());
                    assertEquals("type " + nType, last(objFull, 0), last(objKST, 0), 1e-3f);
                }
            }
        });
    }

    /** An ATR period of 50 over 30 bars with a channel period of 20, then live bars up to 55. */
    @Test
    public void keltnerChannelWithAnAtrPeriodLongerThanTheBars() throws Exception {
        final TGraph g = IndicatorsAddTest.chart();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                // 30 bars, fewer than the ATR period of 50 set below, so the ATR starts short of
                // its period.
                Vector<Tick> objTicks = new Vector<Tick>(IndicatorsAddTest.makeTicks().subList(0, 30));
                KeltnerChannel objKeltner = new KeltnerChannel(g);
                objKeltner.m_nKeltnerChannelPeriod = 20;
                objKeltner.m_nATRPeriod = 50;
                objKeltner.computeCoordinates(null, IndicatorsAddTest.priceRows(objTicks), 0, 0, 0, objTicks.size(), 20, 0, 0, 0, null);
                // Even i adds a bar and odd i ticks it, so 25 bars are added and 30 + 25 = 55.
                for (int i = 0; i < 50; i++) {
                    if (i % 2 == 0) {
                        objTicks.add(nextBar(objTicks, 130 + i));
                    } else {
                        // The bar added at i - 1, with close 129 + i, ticks to 131 + i.
                        objTicks.lastElement().m_nLTP = 131 + i;
                    }
                    objKeltner.computeLastTick(objTicks, IndicatorsAddTest.priceRows(objTicks));
                }
                KeltnerChannel objFull = new KeltnerChannel(g);
                objFull.m_nKeltnerChannelPeriod = 20;
                objFull.m_nATRPeriod = 50;
                objFull.computeCoordinates(null, IndicatorsAddTest.priceRows(objTicks), 0, 0, 0, objTicks.size(), 20, 0, 0, 0, null);
                assertEquals(55, objKeltner.getIndicatorVector().size());
                // All three channel lines must agree, not just the middle one.
                for (int j = 0; j < 3; j++) {
                    assertEquals("line " + j, last(objFull, j), last(objKeltner, j), 1e-3f);
                }
            }
        });
    }

    /** Simple MACD (12, 26) on exactly 26 bars, the last one ticking again as TGraph updates it. */
    @Test
    public void simpleMacdTickAtTheLongPeriod() throws Exception {
        final TGraph g = IndicatorsAddTest.chart();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                // 26 bars equal the long period, so only the last bar has a long average, the edge
                // tested here.
                Vector<Tick> objTicks = new Vector<Tick>(IndicatorsAddTest.makeTicks().subList(0, 26));
                MACD objMACD = new MACD(g, 1);
                objMACD.m_nMACDMovingAverageType = 0;
                objMACD.computeCoordinates(objTicks, 0, 0, 0, objTicks.size(), objMACD.getPeriod(), 0, 0);
                objTicks.lastElement().m_nLTP = 128;
                // The tick is applied by a full recompute and then computeLastTick on the same
                // bar, as TGraph does. The second must not shift the result.
                objMACD.computeCoordinates(objTicks, 0, 0, 0, objTicks.size(), objMACD.getPeriod(), 0, 0);
                objMACD.computeLastTick(objTicks);
                // the averages of the closes 114..125 and 100..125, the last one raised by 3
                float nShort = (12 * 119.5f + 3) / 12, nLong = (26 * 112.5f + 3) / 26;
                Vector objMACDLine = objMACD.getNewPlotterIndicatorVector();
                // One MACD row per bar, even though only the last has both averages.
                assertEquals(26, objMACDLine.size());
                // Here 1437 / 12 = 119.75 and 2928 / 26 ≈ 112.615, so the MACD ≈ 7.135.
                assertEquals(nShort - nLong, ((float[]) objMACDLine.lastElement())[0], 1e-3f);
            }
        });
    }

    /**
     * The adaptive average (type 5) of the prices turned upside down (300 - price) is the average
     * of the prices turned upside down, for the moving average and the power trade lines as
     * overlays.
     */
    @Test
    public void adaptiveAverageOfAFallingSeriesMirrorsTheRisingOne() throws Exception {
        final TGraph g = IndicatorsAddTest.chart();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                Vector<Tick> objTicks = IndicatorsAddTest.makeTicks();
                Vector<float[]> objRising = IndicatorsAddTest.priceRows(objTicks);
                Vector<float[]> objFalling = new Vector<float[]>();
                for (float[] objRow : objRising) {
                    // Only the four price columns are mirrored; columns 4 and 5 are copied as they
                    // are.
                    objFalling.add(new float[] {300 - objRow[0], 300 - objRow[1], 300 - objRow[2], 300 - objRow[3], objRow[4], objRow[5]});
                }
                Indicator[][] objPairs = {
                    {new MovingAverage(g, 0), new MovingAverage(g, 0)},
                    {new PowerTrade(g, 0), new PowerTrade(g, 0)},
                    {new PowerTradeUp(g, 0), new PowerTradeUp(g, 0)},
                    {new PowerTradeDown(g, 0), new PowerTradeDown(g, 0)}};
                for (Indicator[] objPair : objPairs) {
                    // Period 10 and average type 5 for both series, so only the data differs.
                    objPair[0].computeCoordinates(null, objRising, 0, 0, 0, objRising.size(), 10, 0, 0, 5, objTicks);
                    objPair[1].computeCoordinates(null, objFalling, 0, 0, 0, objFalling.size(), 10, 0, 0, 5, objTicks);
                    assertEquals(objPair[0].getClass().getSimpleName(), 300 - last(objPair[0], 0), last(objPair[1], 0), 1e-3f);
                }
            }
        });
    }

    /** Rainbow (period 2) on 11 bars, where its tenth line holds just its first average, the last bar ticking again. */
    @Test
    public void rainbowLastLineTickOnItsFirstAverage() throws Exception {
        final TGraph g = IndicatorsAddTest.chart();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                Vector<Tick> objTicks = new Vector<Tick>(IndicatorsAddTest.makeTicks().subList(0, 11));
                Rainbow objRainbow = new Rainbow(g);
                // With period 2, each line averages the one before over 2 bars. Ten lines on 11
                // bars leave the tenth with exactly one value.
                objRainbow.computeCoordinates(null, IndicatorsAddTest.priceRows(objTicks), 0, 0, 0, objTicks.size(), 2, 0, 0, 0, objTicks);
                // The last close 110 becomes 120, a rise of 10.
                objTicks.lastElement().m_nLTP = 120;
                objRainbow.computeLastTick(objTicks, IndicatorsAddTest.priceRows(objTicks));
                // the ten nested 2-bar averages weigh the closes 100..110 binomially: 105 for the
                // straight line, plus 10 / 1024 for the close 120 instead of 110
                assertEquals(105f + 10f / 1024, last(objRainbow, 9), 1e-3f);
            }
        });
    }
}
