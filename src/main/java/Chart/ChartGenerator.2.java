package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Vector;

class ChartGenerator {
	Color m_objUpTrendColor;
	Color m_objDownTrendColor;
	BasicStroke m_objLineStyle;
	TGraph m_objMainFrameClass;
	private float m_nMin = 0.0F;
	protected int m_nDataScaleType;
	public Plotter m_objPlotter;
	boolean m_bBackTestSignal = false;
	int m_noffset = 0;

	private synchronized void candleStickChartGenretor(
			Graphics graph,
			Vector<float[]> vecCandleList,
			int width,
			int height,
			int start,
			int endOlhcIndex,
			float ratio,
			float scale,
			float maxValue,
			float offset,
			boolean bLogarithmic,
			float padding,
			float reversalAmount,
			int nCurrentIndex
			)
	{
		if( vecCandleList.size() <= 0) return;

		CConditionStoreClass objConditionStoreClass = null;
		CProbackTestClass objCProbackTestClass = null;
		if( m_objMainFrameClass != null && m_objMainFrameClass.m_objProBacktestCreation != null && m_objMainFrameClass.m_objProBacktestCreation.m_objCProbackTestClass != null )
		{
			objCProbackTestClass = m_objMainFrameClass.getProbackTestClass();
			if( objCProbackTestClass != null )
			{
				objConditionStoreClass = objCProbackTestClass.getConditionStoreClass();
			}
		}

		Color objMainColor = null;
		Color objLastColor = null;
		m_bBackTestSignal = false;

		try
		{
			if( ratio < 1.0f )
			{
				// Bars narrower than a pixel: bars sharing a pixel column are merged into one high/low line.
				float lineX = -ratio / 2.0f;
				int l = start;
				for( int firstOlhcIndex = start; firstOlhcIndex < vecCandleList.size(); firstOlhcIndex++)
				{
					// a close of 1e-11 marks a slot without data
					if( vecCandleList.elementAt(firstOlhcIndex)[0] != 0.000000000009999999776482582f )
					{
						l = firstOlhcIndex;
						break;
					}
					lineX += ratio;
				}

				float currentX = lineX;
				float[] olhc = vecCandleList.elementAt(l);
				float baseClose;
				if( m_objMainFrameClass.m_nChartType == 10002 )
				{
					int index = 0;
					for( int i = 0; i < vecCandleList.size(); i++)
					{
						if( vecCandleList.elementAt(i)[0] != 0.000000000009999999776482582f )
						{
							index = i;
							break;
						}
					}
					baseClose = vecCandleList.elementAt(index)[0];
				}
				else
				{
					baseClose = olhc[0];
				}

				float highY = scale * (getValue(olhc[2], baseClose, m_nDataScaleType, m_nMin, maxValue, bLogarithmic, padding, reversalAmount, nCurrentIndex) - offset);
				float lowY = scale * (getValue(olhc[3], baseClose, m_nDataScaleType, m_nMin, maxValue, bLogarithmic, padding, reversalAmount, nCurrentIndex) - offset);

				float lastOpen = olhc[1];
				float firstHigh = olhc[2];
				float firstLow = olhc[3];
				float lastClose = olhc[0];
				float highForLine = firstHigh;
				float lowForLine = firstLow;

				for( int k = l; k < endOlhcIndex; k++)
				{
					CSignalStoreClass objCSignalStoreClass;
					if( m_objMainFrameClass.getSignalStoreList().size() - 1 >= k && m_objMainFrameClass.getSavedProbackTestList() != null && m_objMainFrameClass.getSavedProbackTestList().size() > 0 )
					{
						objCSignalStoreClass = (CSignalStoreClass) m_objMainFrameClass.getSignalStoreList().elementAt(k);
						m_objMainFrameClass.m_objProBacktestCreation.m_objList.getSelectedIndex();
					}
					else
					{
						objCSignalStoreClass = null;
					}

					if( objCSignalStoreClass != null && k != endOlhcIndex)
					{
						if( !m_bBackTestSignal)
						{
							// find the first bar that carries any back test signal
							for( int j = 0; j < endOlhcIndex - 1; j++)
							{
								if( m_objMainFrameClass.getSignalStoreList().size() - 1 >= j)
								{
									objCSignalStoreClass = (CSignalStoreClass) m_objMainFrameClass.getSignalStoreList().elementAt(j);
								}
								if(	objCSignalStoreClass.isBuySiganl() ||
									objCSignalStoreClass.isSellShortSignal() ||
									objCSignalStoreClass.isSellSignal() ||
									objCSignalStoreClass.isExitShortSignal() ||
									objCSignalStoreClass.isProfitStopSiganlForLongTrend() ||
									objCSignalStoreClass.isStopLossSiganlForLongTrend() ||
									objCSignalStoreClass.isTrailingStopSignalForLongTrend() ||
									objCSignalStoreClass.isInActivityStopSignalForLongTrend() ||
									objCSignalStoreClass.isProfitStopSiganlForShortTrend() ||
									objCSignalStoreClass.isStopLossSiganlForShortTrend() ||
									objCSignalStoreClass.isTrailingStopSignalForShortTrend() ||
									objCSignalStoreClass.isInActivityStopSignalForShortTrend() )
								{
									m_bBackTestSignal = true;
									m_noffset = j;
									break;
								}
							}
						}

						if( m_noffset > k)
						{
							objMainColor = null;
						}
						else
						{
							if( m_bBackTestSignal)
							{
								// walk back to the most recent signal and take its color
								int i = k;
								while( i > 0)
								{
									CSignalStoreClass objPrevSignal = (CSignalStoreClass) m_objMainFrameClass.getSignalStoreList().elementAt(i);
									if( !objPrevSignal.isBuySiganl() &&
										!objPrevSignal.isSellShortSignal() &&
										!objPrevSignal.isSellSignal() &&
										!objPrevSignal.isExitShortSignal() &&
										!objPrevSignal.isProfitStopSiganlForLongTrend() &&
										!objPrevSignal.isStopLossSiganlForLongTrend() &&
										!objPrevSignal.isTrailingStopSignalForLongTrend() &&
										!objPrevSignal.isInActivityStopSignalForLongTrend() &&
										!objPrevSignal.isProfitStopSiganlForShortTrend() &&
										!objPrevSignal.isStopLossSiganlForShortTrend() &&
										!objPrevSignal.isTrailingStopSignalForShortTrend() &&
										!objPrevSignal.isInActivityStopSignalForShortTrend() )
									{
										i--;
										continue;
									}
									if( objPrevSignal.isBuySiganl() )
									{
										if( m_objMainFrameClass.m_bIsPreferenceAllowed)
										{
											objMainColor = m_objMainFrameClass.m_objBuyColor;
											objLastColor = objMainColor;
											break;
										}
										if( objConditionStoreClass.getBuyConditionStoreClass().m_bIsColor)
										{
											objMainColor = objConditionStoreClass.getBuyConditionStoreClass().m_objColor;
											objLastColor = objMainColor;
										}
										break;
									}
									if( objPrevSignal.isSellShortSignal() )
									{
										if( m_objMainFrameClass.m_bIsPreferenceAllowed)
										{
											objMainColor = m_objMainFrameClass.m_objSellShortColor;
											objLastColor = objMainColor;
											break;
										}
										if( objConditionStoreClass.getSellShortConditionStoreClass().m_bIsColor)
										{
											objMainColor = objConditionStoreClass.getSellShortConditionStoreClass().m_objColor;
											objLastColor = objMainColor;
										}
										break;
									}
									if( objPrevSignal.isSellSignal() )
									{
										if( m_objMainFrameClass.m_bIsPreferenceAllowed)
										{
											objMainColor = m_objMainFrameClass.m_objSellColor;
											objLastColor = objMainColor;
											break;
										}
										if( objConditionStoreClass.getSellConditionStoreClass().m_bIsColor)
										{
											objMainColor = objConditionStoreClass.getSellConditionStoreClass().m_objColor;
											objLastColor = objMainColor;
										}
										break;
									}
									if( objPrevSignal.isExitShortSignal() )
									{
										if( m_objMainFrameClass.m_bIsPreferenceAllowed)
										{
											objMainColor = m_objMainFrameClass.m_objExitShortColor;
											objLastColor = objMainColor;
											break;
										}
										if( objConditionStoreClass.getExitShortConditionStoreClass().m_bIsColor)
										{
											objMainColor = objConditionStoreClass.getExitShortConditionStoreClass().m_objColor;
											objLastColor = objMainColor;
										}
										break;
									}
									if( objPrevSignal.isStopLossSiganlForShortTrend() )
									{
										if( m_objMainFrameClass.m_bIsPreferenceAllowed)
										{
											objMainColor = m_objMainFrameClass.m_objStopLossColor;
											objLastColor = objMainColor;
											break;
										}
										if( objCProbackTestClass.m_objStops.m_bIsStopLossColor)
										{
											objMainColor = objCProbackTestClass.m_objStops.m_objStopLossColor;
											objLastColor = objMainColor;
										}
										break;
									}
									if( objPrevSignal.isStopLossSiganlForLongTrend() )
									{
										if( m_objMainFrameClass.m_bIsPreferenceAllowed)
										{
											objMainColor = m_objMainFrameClass.m_objStopLossColor;
											objLastColor = objMainColor;
											break;
										}
										if( objCProbackTestClass.m_objStops.m_bIsStopLossColor)
										{
											objMainColor = objCProbackTestClass.m_objStops.m_objStopLossColor;
											objLastColor = objMainColor;
										}
										break;
									}
									if( objPrevSignal.isProfitStopSiganlForShortTrend() )
									{
										if( m_objMainFrameClass.m_bIsPreferenceAllowed)
										{
											objMainColor = m_objMainFrameClass.m_objProfitStopColor;
											break;
										}
										if( objCProbackTestClass.m_objStops.m_bIsProfitStopColor)
										{
											objMainColor = objCProbackTestClass.m_objStops.m_objProfitStopColor;
											objLastColor = objMainColor;
										}
										break;
									}
									if( objPrevSignal.isProfitStopSiganlForLongTrend() )
									{
										if( m_objMainFrameClass.m_bIsPreferenceAllowed)
										{
											objMainColor = m_objMainFrameClass.m_objProfitStopColor;
											break;
										}
										if( objCProbackTestClass.m_objStops.m_bIsProfitStopColor)
										{
											objMainColor = objCProbackTestClass.m_objStops.m_objProfitStopColor;
											objLastColor = objMainColor;
										}
										break;
									}
									if( objPrevSignal.isTrailingStopSignalForShortTrend() )
									{
										if( m_objMainFrameClass.m_bIsPreferenceAllowed)
										{
											objMainColor = m_objMainFrameClass.m_objTrailingStopColor;
											break;
										}
										if( objCProbackTestClass.m_objStops.m_bIsTrailingStopColor)
										{
											objMainColor = objCProbackTestClass.m_objStops.m_objTrailingStopColor;
											objLastColor = objMainColor;
										}
										break;
									}
									if( objPrevSignal.isTrailingStopSignalForLongTrend() )
									{
										if( m_objMainFrameClass.m_bIsPreferenceAllowed)
										{
											objMainColor = m_objMainFrameClass.m_objTrailingStopColor;
											break;
										}
										if( objCProbackTestClass.m_objStops.m_bIsTrailingStopColor)
										{
											objMainColor = objCProbackTestClass.m_objStops.m_objTrailingStopColor;
											objLastColor = objMainColor;
										}
										break;
									}
									if( objPrevSignal.isInActivityStopSignalForShortTrend() )
									{
										if( m_objMainFrameClass.m_bIsPreferenceAllowed)
										{
											objMainColor = m_objMainFrameClass.m_objInActivityStopColor;
											break;
										}
										if( objCProbackTestClass.m_objStops.m_bIsActivityStopColor)
										{
											objMainColor = objCProbackTestClass.m_objStops.m_objActivityStopColor;
											objLastColor = objMainColor;
										}
										break;
									}
									if( objPrevSignal.isInActivityStopSignalForLongTrend() )
									{
										if( m_objMainFrameClass.m_bIsPreferenceAllowed)
										{
											objMainColor = m_objMainFrameClass.m_objInActivityStopColor;
											break;
										}
										if( objCProbackTestClass.m_objStops.m_bIsActivityStopColor)
										{
											objMainColor = objCProbackTestClass.m_objStops.m_objActivityStopColor;
											objLastColor = objMainColor;
										}
									}
									break;
								}
							}

							if( m_objMainFrameClass.getSignalStoreList().size() - 1 >= k && m_objMainFrameClass.getSavedProbackTestList() != null && m_objMainFrameClass.getSavedProbackTestList().size() > 0 )
							{
								objCSignalStoreClass = (CSignalStoreClass) m_objMainFrameClass.getSignalStoreList().elementAt(k);
								m_objMainFrameClass.m_objProBacktestCreation.m_objList.getSelectedIndex();
							}
							else
							{
								objCSignalStoreClass = null;
							}

							if( objCSignalStoreClass.isBuySiganl() && objConditionStoreClass != null )
							{
								if( m_objMainFrameClass.m_bIsPreferenceAllowed)
								{
									objMainColor = m_objMainFrameClass.m_objBuyColor;
									objLastColor = objMainColor;
								}
								else if( objConditionStoreClass.getBuyConditionStoreClass().m_bIsColor)
								{
									objMainColor = objConditionStoreClass.getBuyConditionStoreClass().m_objColor;
									objLastColor = objMainColor;
								}
								else
								{
									objLastColor = null;
								}
							}
							else if( objCSignalStoreClass.isSellSignal() && objConditionStoreClass != null )
							{
								if( m_objMainFrameClass.m_bIsPreferenceAllowed)
								{
									objMainColor = m_objMainFrameClass.m_objSellColor;
									objLastColor = objMainColor;
								}
								else if( objConditionStoreClass.getSellConditionStoreClass().m_bIsColor)
								{
									objMainColor = objConditionStoreClass.getSellConditionStoreClass().m_objColor;
									objLastColor = objMainColor;
								}
								else
								{
									objLastColor = null;
								}
							}
							else if( objCSignalStoreClass.isSellShortSignal() && objConditionStoreClass != null )
							{
								if( m_objMainFrameClass.m_bIsPreferenceAllowed)
								{
									objMainColor = m_objMainFrameClass.m_objSellShortColor;
									objLastColor = objMainColor;
								}
								else if( objConditionStoreClass.getSellShortConditionStoreClass().m_bIsColor)
								{
									objMainColor = objConditionStoreClass.getSellShortConditionStoreClass().m_objColor;
									objLastColor = objMainColor;
								}
								else
								{
									objLastColor = null;
								}
							}
							else if( objCSignalStoreClass.isExitShortSignal() && objConditionStoreClass != null )
							{
								if( m_objMainFrameClass.m_bIsPreferenceAllowed)
								{
									objMainColor = m_objMainFrameClass.m_objExitShortColor;
									objLastColor = objMainColor;
								}
								else if( objConditionStoreClass.getExitShortConditionStoreClass().m_bIsColor)
								{
									objMainColor = objConditionStoreClass.getExitShortConditionStoreClass().m_objColor;
									objLastColor = objMainColor;
								}
								else
								{
									objLastColor = null;
								}
							}
							else if( objCSignalStoreClass.isStopLossSiganlForShortTrend() && objConditionStoreClass != null && objCProbackTestClass != null )
							{
								if( m_objMainFrameClass.m_bIsPreferenceAllowed)
								{
									objMainColor = m_objMainFrameClass.m_objStopLossColor;
									objLastColor = objMainColor;
								}
								else if( objCProbackTestClass.m_objStops.m_bIsStopLossColor)
								{
									objMainColor = objCProbackTestClass.m_objStops.m_objStopLossColor;
									objLastColor = objMainColor;
								}
								else
								{
									objLastColor = null;
								}
							}
							else if( objCSignalStoreClass.isStopLossSiganlForLongTrend() && objConditionStoreClass != null && objCProbackTestClass != null )
							{
								if( m_objMainFrameClass.m_bIsPreferenceAllowed)
								{
									objMainColor = m_objMainFrameClass.m_objStopLossColor;
									objLastColor = objMainColor;
								}
								else if( objCProbackTestClass.m_objStops.m_bIsStopLossColor)
								{
									objMainColor = objCProbackTestClass.m_objStops.m_objStopLossColor;
									objLastColor = objMainColor;
								}
								else
								{
									objLastColor = null;
								}
							}
							else if( objCSignalStoreClass.isProfitStopSiganlForShortTrend() && objConditionStoreClass != null && objCProbackTestClass != null )
							{
								if( m_objMainFrameClass.m_bIsPreferenceAllowed)
								{
									objMainColor = m_objMainFrameClass.m_objProfitStopColor;
									objLastColor = objMainColor;
								}
								else if( objCProbackTestClass.m_objStops.m_bIsProfitStopColor)
								{
									objMainColor = objCProbackTestClass.m_objStops.m_objProfitStopColor;
									objLastColor = objMainColor;
								}
								else
								{
									objLastColor = null;
								}
							}
							else if( objCSignalStoreClass.isProfitStopSiganlForLongTrend() && objConditionStoreClass != null && objCProbackTestClass != null )
							{
								if( m_objMainFrameClass.m_bIsPreferenceAllowed)
								{
									objMainColor = m_objMainFrameClass.m_objProfitStopColor;
									objLastColor = objMainColor;
								}
								else if( objCProbackTestClass.m_objStops.m_bIsProfitStopColor)
								{
									objMainColor = objCProbackTestClass.m_objStops.m_objProfitStopColor;
									objLastColor = objMainColor;
								}
								else
								{
									objLastColor = null;
								}
							}
							else if( objCSignalStoreClass.isTrailingStopSignalForShortTrend() && objConditionStoreClass != null && objCProbackTestClass != null )
							{
								if( m_objMainFrameClass.m_bIsPreferenceAllowed)
								{
									objMainColor = m_objMainFrameClass.m_objTrailingStopColor;
									objLastColor = objMainColor;
								}
								else if( objCProbackTestClass.m_objStops.m_bIsTrailingStopColor)
								{
									objMainColor = objCProbackTestClass.m_objStops.m_objTrailingStopColor;
									objLastColor = objMainColor;
								}
								else
								{
									objLastColor = null;
								}
							}
							else if( objCSignalStoreClass.isTrailingStopSignalForLongTrend() && objConditionStoreClass != null && objCProbackTestClass != null )
							{
								if( m_objMainFrameClass.m_bIsPreferenceAllowed)
								{
									objMainColor = m_objMainFrameClass.m_objTrailingStopColor;
									objLastColor = objMainColor;
								}
								else if( objCProbackTestClass.m_objStops.m_bIsTrailingStopColor)
								{
									objMainColor = objCProbackTestClass.m_objStops.m_objTrailingStopColor;
									objLastColor = objMainColor;
								}
								else
								{
									objLastColor = null;
								}
							}
							else if( objCSignalStoreClass.isInActivityStopSignalForShortTrend() && objConditionStoreClass != null && objCProbackTestClass != null )
							{
								if( m_objMainFrameClass.m_bIsPreferenceAllowed)
								{
									objMainColor = m_objMainFrameClass.m_objInActivityStopColor;
									objLastColor = objMainColor;
								}
								else if( objCProbackTestClass.m_objStops.m_bIsActivityStopColor)
								{
									objMainColor = objCProbackTestClass.m_objStops.m_objActivityStopColor;
									objLastColor = objMainColor;
								}
								else
								{
									objLastColor = null;
								}
							}
							else if( objCSignalStoreClass.isInActivityStopSignalForLongTrend() && objConditionStoreClass != null && objCProbackTestClass != null )
							{
								if( m_objMainFrameClass.m_bIsPreferenceAllowed)
								{
									objMainColor = m_objMainFrameClass.m_objInActivityStopColor;
									objLastColor = objMainColor;
								}
								else if( objCProbackTestClass.m_objStops.m_bIsActivityStopColor)
								{
									objMainColor = objCProbackTestClass.m_objStops.m_objActivityStopColor;
									objLastColor = objMainColor;
								}
								else
								{
									objLastColor = null;
								}
							}
							else if( m_bBackTestSignal && objLastColor != null)
							{
								objMainColor = objLastColor;
							}
							else
							{
								objMainColor = objLastColor;
							}
						}
					}
					else
					{
						objMainColor = null;
					}

					if( vecCandleList.elementAt(k)[0] == 0.000000000009999999776482582f )
					{
						currentX += ratio;
					}
					else
					{
						// a new pixel column: draw the collected line and start a new one
						if( Math.round(lineX) != Math.round(currentX) && Math.abs(Math.round(currentX) - Math.round(lineX)) > 1)
						{
							if( lastClose > lastOpen)
							{
								if( objMainColor == null)
								{
									graph.setColor(m_objUpTrendColor);
								}
								else
								{
									graph.setColor(objMainColor);
								}
								if( m_objPlotter.m_nDataScaleType == 3)
								{
									graph.drawLine(Math.round(lineX), Math.round(lowY), Math.round(lineX), Math.round(highY));
								}
								else
								{
									graph.drawLine(Math.round(lineX), Math.round(height - lowY), Math.round(lineX), Math.round(height - highY));
								}
							}
							else if( lastClose < lastOpen)
							{
								if( objMainColor == null)
								{
									graph.setColor(m_objDownTrendColor);
								}
								else
								{
									graph.setColor(objMainColor);
								}
								if( m_objPlotter.m_nDataScaleType == 3)
								{
									graph.drawLine(Math.round(lineX), Math.round(lowY), Math.round(lineX), Math.round(highY));
								}
								else
								{
									graph.drawLine(Math.round(lineX), Math.round(height - lowY), Math.round(lineX), Math.round(height - highY));
								}
							}
							else
							{
								((Graphics2D) graph).setColor(checkForBestVisibleColor(Color.BLACK));
								if( m_objPlotter.m_nDataScaleType == 3)
								{
									graph.drawLine(Math.round(lineX), Math.round(lowY), Math.round(lineX), Math.round(highY));
								}
								else
								{
									graph.drawLine(Math.round(lineX), Math.round(height - lowY), Math.round(lineX), Math.round(height - highY));
								}
							}
							lineX = currentX;
							highForLine = vecCandleList.elementAt(k)[2];
							lowForLine = vecCandleList.elementAt(k)[3];
							lastOpen = vecCandleList.elementAt(k)[1];
							lastClose = vecCandleList.elementAt(k)[0];
							highY = scale * (getValue(highForLine, baseClose, m_nDataScaleType, m_nMin, maxValue, bLogarithmic, padding, reversalAmount, nCurrentIndex) - offset);
							lowY = scale * (getValue(lowForLine, baseClose, m_nDataScaleType, m_nMin, maxValue, bLogarithmic, padding, reversalAmount, nCurrentIndex) - offset);
						}
						else
						{
							float[] olhcCurrent = vecCandleList.elementAt(k);
							if( olhcCurrent[2] > highForLine)
							{
								highForLine = olhcCurrent[2];
							}
							if( olhcCurrent[3] < lowForLine)
							{
								lowForLine = olhcCurrent[3];
							}
							highY = scale * (getValue(highForLine, baseClose, m_nDataScaleType, m_nMin, maxValue, bLogarithmic, padding, reversalAmount, nCurrentIndex) - offset);
							lowY = scale * (getValue(lowForLine, baseClose, m_nDataScaleType, m_nMin, maxValue, bLogarithmic, padding, reversalAmount, nCurrentIndex) - offset);
							lastOpen = olhcCurrent[1];
							firstHigh = olhcCurrent[2];
							firstLow = olhcCurrent[3];
							lastClose = olhcCurrent[0];
						}
						currentX += ratio;
					}
				}

				if( lastClose > lastOpen)
				{
					graph.setColor(m_objUpTrendColor);
				}
				else if( lastClose < lastOpen)
				{
					graph.setColor(m_objDownTrendColor);
				}
				else
				{
					graph.setColor(checkForBestVisibleColor(Color.BLACK));
				}
				if( objMainColor != null)
				{
					graph.setColor(objMainColor);
				}
				if( m_objPlotter.m_nDataScaleType == 3)
				{
					graph.drawLine(Math.round(lineX), Math.round(lowY), Math.round(lineX), Math.round(highY));
					return;
				}
				graph.drawLine(Math.round(lineX), Math.round(height - lowY), Math.round(lineX), Math.round(height - highY));
				return;
			}

			float lineX = -ratio / 2.0f;
			// body width grows with the bar spacing, capped at 80 pixels
			float candleWidth;
			if( ratio > 5.0F)
			{
				float extra = ratio - 5.0F;
				if( extra > 2.0F && extra <= 30.0F)
				{
					candleWidth = 5.0F + extra / 2.0F;
				}
				else if( extra > 30.0F)
				{
					m_objLineStyle = new BasicStroke(1.0F);
					((Graphics2D) graph).setStroke(m_objLineStyle);
					candleWidth = 10.0F + extra / 2.0F;
					if( candleWidth >= 80.0F)
					{
						candleWidth = 80.0F;
					}
				}
				else
				{
					candleWidth = 5.0F;
				}
			}
			else if( ratio > 3.0F)
			{
				candleWidth = (float) Math.floor(ratio);
			}
			else
			{
				candleWidth = 1.0F;
			}

			int firstIndex = start;
			boolean bFound = false;
			for( int k = start; k < vecCandleList.size(); k++)
			{
				if( vecCandleList.elementAt(k)[0] != 0.000000000009999999776482582f )
				{
					bFound = true;
					firstIndex = k;
					break;
				}
				lineX += ratio;
			}
			if( !bFound)
			{
				firstIndex = vecCandleList.size() - 1;
			}

			float baseClose;
			if( m_objMainFrameClass.m_nChartType == 10002 )
			{
				int index = 0;
				for( int i = 0; i < vecCandleList.size(); i++)
				{
					if( vecCandleList.elementAt(i)[0] != 0.000000000009999999776482582f )
					{
						index = i;
						break;
					}
				}
				baseClose = vecCandleList.elementAt(index)[0];
			}
			else
			{
				baseClose = vecCandleList.elementAt(firstIndex)[0];
			}

			int size = m_objPlotter.m_objIndicatorConfigListVector.size();
			for( int i = 0; i < size; i++)
			{
				Indicator indicator = m_objPlotter.m_objIndicatorConfigListVector.get(i);
				if( m_objPlotter.m_objIndicatorConfigListVector.get(i) instanceof CandleStickPatternGenrator) {}
			}

			for( int k = firstIndex; k < vecCandleList.size(); k++)
			{
				Color objCandleColor = null;
				if( k == 330)
				{
					int nUnused = 3;
				}
				if( k == start)
				{
					lineX = ratio / 2.0f;
				}
				else
				{
					if( vecCandleList.elementAt(k)[0] == 0.000000000009999999776482582f )
					{
						lineX += ratio;
						continue;
					}
					lineX += ratio;
				}

				float[] olhc = vecCandleList.elementAt(k);
				float openY = scale * (getValue(olhc[1], baseClose, m_nDataScaleType, m_nMin, maxValue, bLogarithmic, padding, reversalAmount, nCurrentIndex) - offset);
				float highY = scale * (getValue(olhc[2], baseClose, m_nDataScaleType, m_nMin, maxValue, bLogarithmic, padding, reversalAmount, nCurrentIndex) - offset);
				float lowY = scale * (getValue(olhc[3], baseClose, m_nDataScaleType, m_nMin, maxValue, bLogarithmic, padding, reversalAmount, nCurrentIndex) - offset);
				float closeY = scale * (getValue(olhc[0], baseClose, m_nDataScaleType, m_nMin, maxValue, bLogarithmic, padding, reversalAmount, nCurrentIndex) - offset);
				float open = olhc[1];
				float close = olhc[0];

				CSignalStoreClass objCSignalStoreClass;
				if( m_objMainFrameClass.getSignalStoreList().size() - 1 >= k && m_objMainFrameClass.getSavedProbackTestList() != null && m_objMainFrameClass.getSavedProbackTestList().size() > 0 )
				{
					objCSignalStoreClass = (CSignalStoreClass) m_objMainFrameClass.getSignalStoreList().elementAt(k);
					m_objMainFrameClass.m_objProBacktestCreation.m_objList.getSelectedIndex();
				}
				else
				{
					objCSignalStoreClass = null;
				}

				if( objCSignalStoreClass != null && k != endOlhcIndex)
				{
					if( !m_bBackTestSignal)
					{
						// find the first bar that carries any back test signal
						for( int j = 0; j < endOlhcIndex - 1; j++)
						{
							if( m_objMainFrameClass.getSignalStoreList().size() - 1 >= j)
							{
								objCSignalStoreClass = (CSignalStoreClass) m_objMainFrameClass.getSignalStoreList().elementAt(j);
							}
							if(	objCSignalStoreClass.isBuySiganl() ||
								objCSignalStoreClass.isSellShortSignal() ||
								objCSignalStoreClass.isSellSignal() ||
								objCSignalStoreClass.isExitShortSignal() ||
								objCSignalStoreClass.isProfitStopSiganlForLongTrend() ||
								objCSignalStoreClass.isStopLossSiganlForLongTrend() ||
								objCSignalStoreClass.isTrailingStopSignalForLongTrend() ||
								objCSignalStoreClass.isInActivityStopSignalForLongTrend() ||
								objCSignalStoreClass.isProfitStopSiganlForShortTrend() ||
								objCSignalStoreClass.isStopLossSiganlForShortTrend() ||
								objCSignalStoreClass.isTrailingStopSignalForShortTrend() ||
								objCSignalStoreClass.isInActivityStopSignalForShortTrend() )
							{
								m_bBackTestSignal = true;
								m_noffset = j;
								break;
							}
						}
					}

					if( m_noffset > k)
					{
						objCandleColor = null;
					}
					else
					{
						if( m_bBackTestSignal)
						{
							// walk back to the most recent signal and take its color
							int i = k;
							while( i > 0)
							{
								CSignalStoreClass objPrevSignal = (CSignalStoreClass) m_objMainFrameClass.getSignalStoreList().elementAt(i);
								if( !objPrevSignal.isBuySiganl() &&
									!objPrevSignal.isSellShortSignal() &&
									!objPrevSignal.isSellSignal() &&
									!objPrevSignal.isExitShortSignal() &&
									!objPrevSignal.isProfitStopSiganlForLongTrend() &&
									!objPrevSignal.isStopLossSiganlForLongTrend() &&
									!objPrevSignal.isTrailingStopSignalForLongTrend() &&
									!objPrevSignal.isInActivityStopSignalForLongTrend() &&
									!objPrevSignal.isProfitStopSiganlForShortTrend() &&
									!objPrevSignal.isStopLossSiganlForShortTrend() &&
									!objPrevSignal.isTrailingStopSignalForShortTrend() &&
									!objPrevSignal.isInActivityStopSignalForShortTrend() )
								{
									i--;
									continue;
								}
								if( objPrevSignal.isBuySiganl() )
								{
									if( m_objMainFrameClass.m_bIsPreferenceAllowed)
									{
										objCandleColor = m_objMainFrameClass.m_objBuyColor;
										objLastColor = objCandleColor;
										break;
									}
									if( objConditionStoreClass.getBuyConditionStoreClass().m_bIsColor)
									{
										objCandleColor = objConditionStoreClass.getBuyConditionStoreClass().m_objColor;
										objLastColor = objCandleColor;
									}
									break;
								}
								if( objPrevSignal.isSellShortSignal() )
								{
									if( m_objMainFrameClass.m_bIsPreferenceAllowed)
									{
										objCandleColor = m_objMainFrameClass.m_objSellShortColor;
										objLastColor = objCandleColor;
										break;
									}
									if( objConditionStoreClass.getSellShortConditionStoreClass().m_bIsColor)
									{
										objCandleColor = objConditionStoreClass.getSellShortConditionStoreClass().m_objColor;
										objLastColor = objCandleColor;
									}
									break;
								}
								if( objPrevSignal.isSellSignal() )
								{
									if( m_objMainFrameClass.m_bIsPreferenceAllowed)
									{
										objCandleColor = m_objMainFrameClass.m_objSellColor;
										objLastColor = objCandleColor;
										break;
									}
									if( objConditionStoreClass.getSellConditionStoreClass().m_bIsColor)
									{
										objCandleColor = objConditionStoreClass.getSellConditionStoreClass().m_objColor;
										objLastColor = objCandleColor;
									}
									break;
								}
								if( objPrevSignal.isExitShortSignal() )
								{
									if( m_objMainFrameClass.m_bIsPreferenceAllowed)
									{
										objCandleColor = m_objMainFrameClass.m_objExitShortColor;
										objLastColor = objCandleColor;
										break;
									}
									if( objConditionStoreClass.getExitShortConditionStoreClass().m_bIsColor)
									{
										objCandleColor = objConditionStoreClass.getExitShortConditionStoreClass().m_objColor;
										objLastColor = objCandleColor;
									}
									break;
								}
								if( objPrevSignal.isStopLossSiganlForShortTrend() )
								{
									if( m_objMainFrameClass.m_bIsPreferenceAllowed)
									{
										objCandleColor = m_objMainFrameClass.m_objStopLossColor;
										objLastColor = objCandleColor;
										break;
									}
									if( objCProbackTestClass.m_objStops.m_bIsStopLossColor)
									{
										objCandleColor = objCProbackTestClass.m_objStops.m_objStopLossColor;
										objLastColor = objCandleColor;
									}
									break;
								}
								if( objPrevSignal.isStopLossSiganlForLongTrend() )
								{
									if( m_objMainFrameClass.m_bIsPreferenceAllowed)
									{
										objCandleColor = m_objMainFrameClass.m_objStopLossColor;
										objLastColor = objCandleColor;
										break;
									}
									if( objCProbackTestClass.m_objStops.m_bIsStopLossColor)
									{
										objCandleColor = objCProbackTestClass.m_objStops.m_objStopLossColor;
										objLastColor = objCandleColor;
									}
									break;
								}
								if( objPrevSignal.isProfitStopSiganlForShortTrend() )
								{
									if( m_objMainFrameClass.m_bIsPreferenceAllowed)
									{
										objCandleColor = m_objMainFrameClass.m_objProfitStopColor;
										objLastColor = objCandleColor;
										break;
									}
									if( objCProbackTestClass.m_objStops.m_bIsProfitStopColor)
									{
										objCandleColor = objCProbackTestClass.m_objStops.m_objProfitStopColor;
										objLastColor = objCandleColor;
									}
									break;
								}
								if( objPrevSignal.isProfitStopSiganlForLongTrend() )
								{
									if( m_objMainFrameClass.m_bIsPreferenceAllowed)
									{
										objCandleColor = m_objMainFrameClass.m_objProfitStopColor;
										objLastColor = objCandleColor;
										break;
									}
									if( objCProbackTestClass.m_objStops.m_bIsProfitStopColor)
									{
										objCandleColor = objCProbackTestClass.m_objStops.m_objProfitStopColor;
										objLastColor = objCandleColor;
									}
									break;
								}
								if( objPrevSignal.isTrailingStopSignalForShortTrend() )
								{
									if( m_objMainFrameClass.m_bIsPreferenceAllowed)
									{
										objCandleColor = m_objMainFrameClass.m_objTrailingStopColor;
										objLastColor = objCandleColor;
										break;
									}
									if( objCProbackTestClass.m_objStops.m_bIsTrailingStopColor)
									{
										objCandleColor = objCProbackTestClass.m_objStops.m_objTrailingStopColor;
										objLastColor = objCandleColor;
									}
									break;
								}
								if( objPrevSignal.isTrailingStopSignalForLongTrend() )
								{
									if( m_objMainFrameClass.m_bIsPreferenceAllowed)
									{
										objCandleColor = m_objMainFrameClass.m_objTrailingStopColor;
										objLastColor = objCandleColor;
										break;
									}
									if( objCProbackTestClass.m_objStops.m_bIsTrailingStopColor)
									{
										objCandleColor = objCProbackTestClass.m_objStops.m_objTrailingStopColor;
										objLastColor = objCandleColor;
									}
									break;
								}
								if( objPrevSignal.isInActivityStopSignalForShortTrend() )
								{
									if( m_objMainFrameClass.m_bIsPreferenceAllowed)
									{
										objCandleColor = m_objMainFrameClass.m_objInActivityStopColor;
										objLastColor = objCandleColor;
										break;
									}
									if( objCProbackTestClass.m_objStops.m_bIsActivityStopColor)
									{
										objCandleColor = objCProbackTestClass.m_objStops.m_objActivityStopColor;
										objLastColor = objCandleColor;
									}
									break;
								}
								if( objPrevSignal.isInActivityStopSignalForLongTrend() )
								{
									if( m_objMainFrameClass.m_bIsPreferenceAllowed)
									{
										objCandleColor = m_objMainFrameClass.m_objInActivityStopColor;
										objLastColor = objCandleColor;
										break;
									}
									if( objCProbackTestClass.m_objStops.m_bIsActivityStopColor)
									{
										objCandleColor = objCProbackTestClass.m_objStops.m_objActivityStopColor;
										objLastColor = objCandleColor;
									}
								}
								break;
							}
						}

						if( m_objMainFrameClass.getSignalStoreList().size() - 1 >= k && m_objMainFrameClass.getSavedProbackTestList() != null && m_objMainFrameClass.getSavedProbackTestList().size() > 0 )
						{
							objCSignalStoreClass = (CSignalStoreClass) m_objMainFrameClass.getSignalStoreList().elementAt(k);
							m_objMainFrameClass.m_objProBacktestCreation.m_objList.getSelectedIndex();
						}
						else
						{
							objCSignalStoreClass = null;
						}

						if( objCSignalStoreClass.isBuySiganl() && objConditionStoreClass != null )
						{
							if( m_objMainFrameClass.m_bIsPreferenceAllowed)
							{
								objCandleColor = m_objMainFrameClass.m_objBuyColor;
								objLastColor = objCandleColor;
							}
							else if( objConditionStoreClass.getBuyConditionStoreClass().m_bIsColor)
							{
								objCandleColor = objConditionStoreClass.getBuyConditionStoreClass().m_objColor;
								objLastColor = objCandleColor;
							}
							else
							{
								objLastColor = null;
							}
						}
						else if( objCSignalStoreClass.isSellSignal() && objConditionStoreClass != null )
						{
							if( m_objMainFrameClass.m_bIsPreferenceAllowed)
							{
								objCandleColor = m_objMainFrameClass.m_objSellColor;
								objLastColor = objCandleColor;
							}
							else if( objConditionStoreClass.getSellConditionStoreClass().m_bIsColor)
							{
								objCandleColor = objConditionStoreClass.getSellConditionStoreClass().m_objColor;
								objLastColor = objCandleColor;
							}
							else
							{
								objLastColor = null;
							}
						}
						else if( objCSignalStoreClass.isSellShortSignal() && objConditionStoreClass != null )
						{
							if( m_objMainFrameClass.m_bIsPreferenceAllowed)
							{
								objCandleColor = m_objMainFrameClass.m_objSellShortColor;
								objLastColor = objCandleColor;
							}
							else if( objConditionStoreClass.getSellShortConditionStoreClass().m_bIsColor)
							{
								objCandleColor = objConditionStoreClass.getSellShortConditionStoreClass().m_objColor;
								objLastColor = objCandleColor;
							}
							else
							{
								objLastColor = null;
							}
						}
						else if( objCSignalStoreClass.isExitShortSignal() && objConditionStoreClass != null )
						{
							if( m_objMainFrameClass.m_bIsPreferenceAllowed)
							{
								objCandleColor = m_objMainFrameClass.m_objExitShortColor;
								objLastColor = objCandleColor;
							}
							else if( objConditionStoreClass.getExitShortConditionStoreClass().m_bIsColor)
							{
								objCandleColor = objConditionStoreClass.getExitShortConditionStoreClass().m_objColor;
								objLastColor = objCandleColor;
							}
							else
							{
								objLastColor = null;
							}
						}
						else if( objCSignalStoreClass.isStopLossSiganlForShortTrend() && objConditionStoreClass != null && objCProbackTestClass != null )
						{
							if( m_objMainFrameClass.m_bIsPreferenceAllowed)
							{
								objCandleColor = m_objMainFrameClass.m_objStopLossColor;
								objLastColor = objCandleColor;
							}
							else if( objCProbackTestClass.m_objStops.m_bIsStopLossColor)
							{
								objCandleColor = objCProbackTestClass.m_objStops.m_objStopLossColor;
								objLastColor = objCandleColor;
							}
							else
							{
								objLastColor = null;
							}
						}
						else if( objCSignalStoreClass.isStopLossSiganlForLongTrend() && objConditionStoreClass != null && objCProbackTestClass != null )
						{
							if( m_objMainFrameClass.m_bIsPreferenceAllowed)
							{
								objCandleColor = m_objMainFrameClass.m_objStopLossColor;
								objLastColor = objCandleColor;
							}
							else if( objCProbackTestClass.m_objStops.m_bIsStopLossColor)
							{
								objCandleColor = objCProbackTestClass.m_objStops.m_objStopLossColor;
								objLastColor = objCandleColor;
							}
							else
							{
								objLastColor = null;
							}
						}
						else if( objCSignalStoreClass.isProfitStopSiganlForShortTrend() && objConditionStoreClass != null && objCProbackTestClass != null )
						{
							if( m_objMainFrameClass.m_bIsPreferenceAllowed)
							{
								objCandleColor = m_objMainFrameClass.m_objProfitStopColor;
								objLastColor = objCandleColor;
							}
							else if( objCProbackTestClass.m_objStops.m_bIsProfitStopColor)
							{
								objCandleColor = objCProbackTestClass.m_objStops.m_objProfitStopColor;
								objLastColor = objCandleColor;
							}
							else
							{
								objLastColor = null;
							}
						}
						else if( objCSignalStoreClass.isProfitStopSiganlForLongTrend() && objConditionStoreClass != null && objCProbackTestClass != null )
						{
							if( m_objMainFrameClass.m_bIsPreferenceAllowed)
							{
								objCandleColor = m_objMainFrameClass.m_objProfitStopColor;
								objLastColor = objCandleColor;
							}
							else if( objCProbackTestClass.m_objStops.m_bIsProfitStopColor)
							{
								objCandleColor = objCProbackTestClass.m_objStops.m_objProfitStopColor;
								objLastColor = objCandleColor;
							}
							else
							{
								objLastColor = null;
							}
						}
						else if( objCSignalStoreClass.isTrailingStopSignalForShortTrend() && objConditionStoreClass != null && objCProbackTestClass != null )
						{
							if( m_objMainFrameClass.m_bIsPreferenceAllowed)
							{
								objCandleColor = m_objMainFrameClass.m_objTrailingStopColor;
								objLastColor = objCandleColor;
							}
							else if( objCProbackTestClass.m_objStops.m_bIsTrailingStopColor)
							{
								objCandleColor = objCProbackTestClass.m_objStops.m_objTrailingStopColor;
								objLastColor = objCandleColor;
							}
							else
							{
								objLastColor = null;
							}
						}
						else if( objCSignalStoreClass.isTrailingStopSignalForLongTrend() && objConditionStoreClass != null && objCProbackTestClass != null )
						{
							if( m_objMainFrameClass.m_bIsPreferenceAllowed)
							{
								objCandleColor = m_objMainFrameClass.m_objTrailingStopColor;
								objLastColor = objCandleColor;
							}
							else if( objCProbackTestClass.m_objStops.m_bIsTrailingStopColor)
							{
								objCandleColor = objCProbackTestClass.m_objStops.m_objTrailingStopColor;
								objLastColor = objCandleColor;
							}
							else
							{
								objLastColor = null;
							}
						}
						else if( objCSignalStoreClass.isInActivityStopSignalForShortTrend() && objConditionStoreClass != null && objCProbackTestClass != null )
						{
							if( m_objMainFrameClass.m_bIsPreferenceAllowed)
							{
								objCandleColor = m_objMainFrameClass.m_objInActivityStopColor;
								objLastColor = objCandleColor;
							}
							else if( objCProbackTestClass.m_objStops.m_bIsActivityStopColor)
							{
								objCandleColor = objCProbackTestClass.m_objStops.m_objActivityStopColor;
								objLastColor = objCandleColor;
							}
							else
							{
								objLastColor = null;
							}
						}
						else if( objCSignalStoreClass.isInActivityStopSignalForLongTrend() && objConditionStoreClass != null && objCProbackTestClass != null )
						{
							if( m_objMainFrameClass.m_bIsPreferenceAllowed)
							{
								objCandleColor = m_objMainFrameClass.m_objInActivityStopColor;
								objLastColor = objCandleColor;
							}
							else if( objCProbackTestClass.m_objStops.m_bIsActivityStopColor)
							{
								objCandleColor = objCProbackTestClass.m_objStops.m_objActivityStopColor;
								objLastColor = objCandleColor;
							}
							else
							{
								objLastColor = null;
							}
						}
						else if( m_bBackTestSignal && objLastColor != null)
						{
							objCandleColor = objLastColor;
						}
						else
						{
							objCandleColor = objLastColor;
						}
					}
				}
				else
				{
					objCandleColor = null;
				}

				if( close > open)
				{
					if( candleWidth > 1.0F)
					{
						Vector vecPatternInfo = null;
						boolean bHasPatternList = m_objMainFrameClass.m_objCandeleStickBOPatternDisplayInfoList != null;
						if( m_objMainFrameClass.m_objCandeleStickBOPatternDisplayInfoList != null)
						{
							vecPatternInfo = m_objMainFrameClass.m_objCandeleStickBOPatternDisplayInfoList.elementAt(k);
						}
						if( objCSignalStoreClass != null && objCandleColor != null)
						{
							graph.setColor(objCandleColor);
						}
						else
						{
							graph.setColor(m_objUpTrendColor);
						}
						if( bHasPatternList && m_objMainFrameClass.m_strPatternName.equalsIgnoreCase("Boring Candle") && vecPatternInfo.size() > 0)
						{
							for( int p = 0; p < vecPatternInfo.size(); p++)
							{
								CPatternDisplayInfo info = (CPatternDisplayInfo) vecPatternInfo.elementAt(p);
								if( info != null && info.getLongName().equalsIgnoreCase("Boring Candle"))
								{
									graph.setColor(m_objMainFrameClass.m_objCandleStickBOPatternColor);
								}
							}
						}
						if( m_objPlotter.m_nDataScaleType == 3)
						{
							graph.drawLine(Math.round(lineX), Math.round(lowY), Math.round(lineX), Math.round(highY));
						}
						else
						{
							graph.drawLine(Math.round(lineX), Math.round(height - lowY), Math.round(lineX), Math.round(height - highY));
						}
						if( m_objPlotter.m_nDataScaleType == 3)
						{
							graph.fillRect(Math.round(lineX - candleWidth / 2.0F), Math.round(openY), Math.round(candleWidth + 1.0F),
									Math.abs(Math.round(openY) - Math.round(closeY)) + 1);
						}
						else
						{
							graph.fillRect(Math.round(lineX - candleWidth / 2.0F), Math.round(height - closeY), Math.round(candleWidth + 1.0F),
									Math.abs(Math.round(height - closeY) - Math.round(height - openY)) + 1);
						}
						if( candleWidth >= 3.0F)
						{
							if( objCSignalStoreClass != null && objCandleColor != null)
							{
								graph.setColor(objCandleColor);
							}
							else
							{
								graph.setColor(m_objUpTrendColor);
							}
							if( bHasPatternList && m_objMainFrameClass.m_strPatternName.equalsIgnoreCase("Boring Candle") && vecPatternInfo.size() > 0)
							{
								for( int p = 0; p < vecPatternInfo.size(); p++)
								{
									CPatternDisplayInfo info = (CPatternDisplayInfo) vecPatternInfo.elementAt(p);
									if( info != null && info.getLongName().equalsIgnoreCase("Boring Candle"))
									{
										graph.setColor(m_objMainFrameClass.m_objCandleStickBOPatternColor);
									}
								}
							}
							if( m_objPlotter.m_nDataScaleType == 3)
							{
								graph.drawRect(Math.round(lineX - candleWidth / 2.0F), Math.round(openY), Math.round(candleWidth),
										Math.abs(Math.round(openY) - Math.round(closeY)));
							}
							else
							{
								graph.drawRect(Math.round(lineX - candleWidth / 2.0F), Math.round(height - closeY), Math.round(candleWidth),
										Math.abs(Math.round(height - closeY) - Math.round(height - openY)));
							}
						}
					}
					else
					{
						if( objCSignalStoreClass != null && objCandleColor != null)
						{
							graph.setColor(objCandleColor);
						}
						else
						{
							graph.setColor(m_objUpTrendColor);
						}
						if( m_objPlotter.m_nDataScaleType == 3)
						{
							graph.drawLine(Math.round(lineX), Math.round(lowY), Math.round(lineX), Math.round(highY));
						}
						else
						{
							graph.drawLine(Math.round(lineX), Math.round(height - lowY), Math.round(lineX), Math.round(height - highY));
						}
					}
				}
				else if( close < open)
				{
					if( candleWidth > 1.0F)
					{
						Vector vecPatternInfo = null;
						boolean bHasPatternList = m_objMainFrameClass.m_objCandeleStickBOPatternDisplayInfoList != null;
						if( m_objMainFrameClass.m_objCandeleStickBOPatternDisplayInfoList != null)
						{
							vecPatternInfo = m_objMainFrameClass.m_objCandeleStickBOPatternDisplayInfoList.elementAt(k);
						}
						if( objCSignalStoreClass != null && objCandleColor != null)
						{
							graph.setColor(objCandleColor);
						}
						else
						{
							graph.setColor(m_objDownTrendColor);
						}
						if( bHasPatternList && m_objMainFrameClass.m_strPatternName.equalsIgnoreCase("Boring Candle") && vecPatternInfo.size() > 0)
						{
							for( int p = 0; p < vecPatternInfo.size(); p++)
							{
								CPatternDisplayInfo info = (CPatternDisplayInfo) vecPatternInfo.elementAt(p);
								if( info != null && info.getLongName().equalsIgnoreCase("Boring Candle"))
								{
									graph.setColor(m_objMainFrameClass.m_objCandleStickBOPatternColor);
								}
							}
						}
						if( m_objPlotter.m_nDataScaleType == 3)
						{
							graph.drawLine(Math.round(lineX), Math.round(lowY), Math.round(lineX), Math.round(highY));
						}
						else
						{
							graph.drawLine(Math.round(lineX), Math.round(height - lowY), Math.round(lineX), Math.round(height - highY));
						}
						if( m_objPlotter.m_nDataScaleType == 3)
						{
							graph.fillRect(Math.round(lineX - candleWidth / 2.0F), Math.round(closeY), Math.round(candleWidth + 1.0F),
									Math.abs(Math.round(openY) - Math.round(closeY)) + 1);
						}
						else
						{
							graph.fillRect(Math.round(lineX - candleWidth / 2.0F), Math.round(height - openY), Math.round(candleWidth + 1.0F),
									Math.abs(Math.round(height - closeY) - Math.round(height - openY)) + 1);
						}
						if( candleWidth >= 3.0F)
						{
							if( objCSignalStoreClass != null && objCandleColor != null)
							{
								graph.setColor(objCandleColor);
							}
							else
							{
								graph.setColor(m_objDownTrendColor);
							}
							if( bHasPatternList && m_objMainFrameClass.m_strPatternName.equalsIgnoreCase("Boring Candle") && vecPatternInfo.size() > 0)
							{
								for( int p = 0; p < vecPatternInfo.size(); p++)
								{
									CPatternDisplayInfo info = (CPatternDisplayInfo) vecPatternInfo.elementAt(p);
									if( info != null && info.getLongName().equalsIgnoreCase("Boring Candle"))
									{
										graph.setColor(m_objMainFrameClass.m_objCandleStickBOPatternColor);
									}
								}
							}
							if( m_objPlotter.m_nDataScaleType == 3)
							{
								graph.drawRect(Math.round(lineX - candleWidth / 2.0F), Math.round(closeY), Math.round(candleWidth),
										Math.abs(Math.round(openY) - Math.round(closeY)));
							}
							else
							{
								graph.drawRect(Math.round(lineX - candleWidth / 2.0F), Math.round(height - openY), Math.round(candleWidth),
										Math.abs(Math.round(height - closeY) - Math.round(height - openY)));
							}
						}
					}
					else
					{
						Vector vecPatternInfo = null;
						boolean bHasPatternList = m_objMainFrameClass.m_objCandeleStickBOPatternDisplayInfoList != null;
						if( m_objMainFrameClass.m_objCandeleStickBOPatternDisplayInfoList != null)
						{
							vecPatternInfo = m_objMainFrameClass.m_objCandeleStickBOPatternDisplayInfoList.elementAt(k);
						}
						if( objCSignalStoreClass != null && objCandleColor != null)
						{
							graph.setColor(objCandleColor);
						}
						else
						{
							graph.setColor(m_objDownTrendColor);
						}
						if( bHasPatternList && m_objMainFrameClass.m_strPatternName.equalsIgnoreCase("Boring Candle") && vecPatternInfo.size() > 0)
						{
							for( int p = 0; p < vecPatternInfo.size(); p++)
							{
								CPatternDisplayInfo info = (CPatternDisplayInfo) vecPatternInfo.elementAt(p);
								if( info != null && info.getLongName().equalsIgnoreCase("Boring Candle"))
								{
									graph.setColor(m_objMainFrameClass.m_objCandleStickBOPatternColor);
								}
							}
						}
						if( m_objPlotter.m_nDataScaleType == 3)
						{
							graph.drawLine(Math.round(lineX), Math.round(lowY), Math.round(lineX), Math.round(highY));
						}
						else
						{
							graph.drawLine(Math.round(lineX), Math.round(height - lowY), Math.round(lineX), Math.round(height - highY));
						}
					}
				}
				else
				{
					// open equals close: wick plus a horizontal tick
					((Graphics2D) graph).setColor(checkForBestVisibleColor(Color.BLACK));
					if( m_objPlotter.m_nDataScaleType == 3)
					{
						graph.drawLine(Math.round(lineX), Math.round(lowY), Math.round(lineX), Math.round(highY));
						graph.drawLine(Math.round(lineX) - Math.round(candleWidth / 2.0F), Math.round(openY),
								Math.round(lineX) + Math.round(candleWidth / 2.0F), Math.round(closeY));
					}
					else
					{
						graph.drawLine(Math.round(lineX), Math.round(height - lowY), Math.round(lineX), Math.round(height - highY));
						graph.drawLine(Math.round(lineX) - Math.round(candleWidth / 2.0F), Math.round(height - openY),
								Math.round(lineX) + Math.round(candleWidth / 2.0F), Math.round(height - closeY));
					}
				}
			}
			return;
		}
		catch( Exception e)
		{
			e.printStackTrace();
		}
	}
}
