package Chart;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.util.Vector;
import javax.swing.JPanel;

/**
 * Chart panel that keeps the tick series and the plotters drawn from it, and refreshes their
 * indicators tick by tick.
 */
public final class TGraph extends JPanel
		implements ActionListener, AdjustmentListener {

	protected Vector<Tick> m_objData;

	public Vector<Indicator> m_objNewPlotterIndicatorVector = new Vector<Indicator>();

	public Vector<Plotter> m_objNewPlotterVector = new Vector<Plotter>();

	public boolean m_bAsianChartFlag = false;
	
	public boolean m_bUpdateScannerFlag = false;

	/**
	 * Recomputes the coordinates and last tick of every plotter's indicator and
	 * of the indicators configured on it. With the Asian chart flag set, many
	 * indicator types use the plotter's Japanese data series instead of the
	 * standard one.
	 */
	public void updateIndicatorTickByTick() {

		for (int i = 0; i < m_objNewPlotterVector.size(); i++) {
			// Each plotter has its own try block, so an exception from one indicator is printed
			// and the loop goes on with the next plotter instead of ending the whole update.
			try {
				Plotter plotter = m_objNewPlotterVector
						.elementAt(i);
				// Plotters and their main indicators are paired by index, so both vectors must
				// stay the same length and order. A shorter indicator vector throws here, and the
				// catch below only logs it, so that plotter gets no update this tick.
				GeneralConfigFrameInterface gcfi = (GeneralConfigFrameInterface) m_objNewPlotterIndicatorVector
						.elementAt(i);

				// A null slot in the indicator list skips only this plotter, which keeps the two
				// vectors' indexes in step for the rest.
				if (gcfi == null) {
					continue;
				}

				// Equity curve, back-test positions and delivery quantity are skipped
				if (gcfi instanceof EquityCurve
						|| gcfi instanceof BackTestPositions
						|| gcfi instanceof DeliveryQuantity) {
					// These main indicators get no coordinate or last-tick refresh at all on a
					// tick, and their configured indicators are skipped too, because continue
					// leaves before the inner loop.
					continue;
				}

				((Indicator) gcfi).computeCoordinates(m_objData,
						plotter.m_objChartPlotArea.getWidth(),
						plotter.m_objChartPlotArea.getHeight(), 0,
						m_objData.size(), ((Indicator) gcfi).getPeriod(),
						plotter.m_nPx, plotter.m_nPy);

				// Secondary series for the main indicator. It is recomputed below only for types
				// not in the exclusion list, and only when it is not null.
				Vector newPlotterIndicatorVector = ((Indicator) gcfi)
						.getNewPlotterIndicatorVector();

				// For the listed types the secondary series is left as it is. A new indicator type
				// needs adding here if its secondary series must not be rebuilt on each tick.
				if (!(gcfi instanceof Price) && !(gcfi instanceof LTPChart)
						&& !(gcfi instanceof VolumeChart)
						&& !(gcfi instanceof OpenInterest)
						&& !(gcfi instanceof ChangeInOI)
						&& !(gcfi instanceof NetChangeInOI)
						&& !(gcfi instanceof PutCallRatio)
						&& !(gcfi instanceof PutCallRatioCum)
						&& !(gcfi instanceof CumulativeOI)
						&& !(gcfi instanceof CumulativeVolume)
						&& !(gcfi instanceof PercentBollingerBandWidth)
						&& newPlotterIndicatorVector != null) {
					((Indicator) gcfi).computeCoordinates(null,
							newPlotterIndicatorVector, 0, 0, 0,
							newPlotterIndicatorVector.size(),
							((Indicator) gcfi).getPeriod(), 0.0F, 0.0F,
							((Indicator) gcfi).getType(), null);
				}

				// The main indicator's last tick is computed after its coordinates, so it sees the
				// coordinates just refreshed above.
				gcfi.computeLastTick(m_objData);

				// Configured indicators are checked in this order and only the first matching
				// branch runs. A subclass must be tested before its superclass, or it falls into
				// the superclass branch.
				for (int j = 0; j < plotter.m_objIndicatorConfigListVector
						.size(); j++) {
					GeneralConfigFrameInterface gcfi1 = (GeneralConfigFrameInterface) plotter.m_objIndicatorConfigListVector
							.elementAt(j);

					if (gcfi1 instanceof BollingerOnprice) {
						if (m_bAsianChartFlag) {
							((BollingerOnprice) gcfi1).computeLastTick(
									m_objData, plotter.m_objJapaneesDataVector);
						} else {
							((BollingerOnprice) gcfi1).computeLastTick(
									m_objData, plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof Rainbow) {
						// With the Asian chart flag set, the overlay types in this chain read the
						// plotter's Japanese data series. The rest always read the standard
						// series, whatever the flag says.
						if (m_bAsianChartFlag) {
							((Rainbow) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((Rainbow) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof LinearRegressionForeCast) {
						if (m_bAsianChartFlag) {
							((LinearRegressionForeCast) gcfi1).computeLastTick(
									m_objData, plotter.m_objJapaneesDataVector);
						} else {
							((LinearRegressionForeCast) gcfi1).computeLastTick(
									m_objData, plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof Dema) {
						// Unlike its neighbours, Dema keeps to the standard series on an Asian
						// chart when the plotter's main object is a RangeBar.
						if (m_bAsianChartFlag
								&& !(plotter.m_objIndicatorObject instanceof RangeBar)) {
							((Dema) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((Dema) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof Tema) {
						if (m_bAsianChartFlag) {
							((Tema) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((Tema) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof MovingAverage) {
						if (m_bAsianChartFlag) {
							((MovingAverage) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((MovingAverage) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof GapUp) {
						if (m_bAsianChartFlag) {
							((GapUp) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((GapUp) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof GapDown) {
						if (m_bAsianChartFlag) {
							((GapDown) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((GapDown) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof PowerTradeUp) {
						if (m_bAsianChartFlag) {
							((PowerTradeUp) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((PowerTradeUp) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof PowerTrade) {
						if (m_bAsianChartFlag) {
							((PowerTrade) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((PowerTrade) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof PowerTradeDown) {
						if (m_bAsianChartFlag) {
							((PowerTradeDown) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((PowerTradeDown) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof IchiMoku) {
						if (m_bAsianChartFlag) {
							((IchiMoku) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((IchiMoku) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof Envelope) {
						if (m_bAsianChartFlag) {
							((Envelope) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((Envelope) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof LinearRegressionIndicator) {
						if (m_bAsianChartFlag) {
							((LinearRegressionIndicator) gcfi1).computeLastTick(
									m_objData, plotter.m_objJapaneesDataVector);
						} else {
							((LinearRegressionIndicator) gcfi1).computeLastTick(
									m_objData, plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof Swing) {
						if (m_bAsianChartFlag) {
							((Swing) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((Swing) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof ZigZag) {
						if (m_bAsianChartFlag) {
							((ZigZag) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((ZigZag) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof ParabolicSAR) {
						if (m_bAsianChartFlag) {
							((ParabolicSAR) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((ParabolicSAR) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof SuperTrend) {
						if (m_bAsianChartFlag) {
							((SuperTrend) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((SuperTrend) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof KeltnerChannel) {
						if (m_bAsianChartFlag) {
							((KeltnerChannel) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((KeltnerChannel) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof TimeSeriesForeCast) {
						if (m_bAsianChartFlag) {
							((TimeSeriesForeCast) gcfi1).computeLastTick(
									m_objData, plotter.m_objJapaneesDataVector);
						} else {
							((TimeSeriesForeCast) gcfi1).computeLastTick(
									m_objData, plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof VWMA) {
						if (m_bAsianChartFlag) {
							((VWMA) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((VWMA) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof PrimeNumberBand) {
						((PrimeNumberBand) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof AbsoluteDeviation) {
						((AbsoluteDeviation) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof RelativeStrengthIndex) {
						((RelativeStrengthIndex) gcfi1).computeLastTick(
								m_objData, plotter.m_objDataVector);
					} else if (gcfi1 instanceof ADX) {
						((ADX) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof MACD) {
						((MACD) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof Aroon) {
						((Aroon) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof TRIX) {
						((TRIX) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof MomentumOscillator) {
						((MomentumOscillator) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof StochasticOscillator) {
						((StochasticOscillator) gcfi1).computeLastTick(
								m_objData, plotter.m_objDataVector);
					} else if (gcfi1 instanceof AccumulationDistribution) {
						((AccumulationDistribution) gcfi1).computeLastTick(
								m_objData, plotter.m_objDataVector);
					} else if (gcfi1 instanceof IntradayIntensityIndex) {
						((IntradayIntensityIndex) gcfi1).computeLastTick(
								m_objData, plotter.m_objDataVector);
					} else if (gcfi1 instanceof WilliamsAccumulationDistribution) {
						((WilliamsAccumulationDistribution) gcfi1)
								.computeLastTick(m_objData,
										plotter.m_objDataVector);
					} else if (gcfi1 instanceof DirectionalMovement) {
						((DirectionalMovement) gcfi1).computeLastTick(
								m_objData, plotter.m_objDataVector);
					} else if (gcfi1 instanceof CommodityChannelIndex) {
						((CommodityChannelIndex) gcfi1).computeLastTick(
								m_objData, plotter.m_objDataVector);
					} else if (gcfi1 instanceof Momentum) {
						((Momentum) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof SMI) {
						((SMI) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof SmoothenedRSI) {
						((SmoothenedRSI) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof Price) {
						((Price) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof TypicalPrice) {
						((TypicalPrice) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof Alligator) {
						if (m_bAsianChartFlag) {
							((Alligator) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((Alligator) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof DonChian) {
						if (m_bAsianChartFlag) {
							((DonChian) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((DonChian) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof ChandelierExit) {
						if (m_bAsianChartFlag) {
							((ChandelierExit) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((ChandelierExit) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof ChandeVidya) {
						if (m_bAsianChartFlag) {
							((ChandeVidya) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((ChandeVidya) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof HullMovingAverage) {
						if (m_bAsianChartFlag) {
							((HullMovingAverage) gcfi1).computeLastTick(
									m_objData, plotter.m_objJapaneesDataVector);
						} else {
							((HullMovingAverage) gcfi1).computeLastTick(
									m_objData, plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof StochasticRSI) {
						((StochasticRSI) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof WilliamsFractals) {
						((WilliamsFractals) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof DynamicIndex) {
						((DynamicIndex) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof DynamicSupportAndResistance) {
						((DynamicSupportAndResistance) gcfi1).computeLastTick(
								m_objData, plotter.m_objDataVector);
					} else if (gcfi1 instanceof IntradayVWAP) {
						if (m_bAsianChartFlag) {
							((IntradayVWAP) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((IntradayVWAP) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof ATPIndicator) {
						if (m_bAsianChartFlag) {
							((ATPIndicator) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((ATPIndicator) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof NegativeVolumeIndex) {
						((NegativeVolumeIndex) gcfi1).computeLastTick(
								m_objData, plotter.m_objDataVector);
					} else if (gcfi1 instanceof PositiveVolumeIndex) {
						((PositiveVolumeIndex) gcfi1).computeLastTick(
								m_objData, plotter.m_objDataVector);
					} else if (gcfi1 instanceof ATRTrailingStop) {
						if (m_bAsianChartFlag) {
							((ATRTrailingStop) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((ATRTrailingStop) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof Vortex) {
						((Vortex) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else {
						// Types not listed above get only the tick data, with neither plotter
						// series. A new type that needs a series must get its own branch ahead of
						// this one.
						gcfi1.computeLastTick(m_objData);
					}
				}
				
				// The flag is only ever set here and never cleared in this method. It stays true
				// until other code resets it, even if a later plotter has no harmonic scanners.
				if(plotter.m_objHarmonicScannerList.size() != 0) {
					m_bUpdateScannerFlag = true;
				}
			} catch (Exception e) {
				// A failure is only printed. Indicators updated earlier in this plotter keep their
				// new values and the later ones keep their old values, so one plotter can end up
				// partly updated.
				e.printStackTrace();
			}
		}
	}
}
