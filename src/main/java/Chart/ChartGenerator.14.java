package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Vector;

class ChartGenerator
{
	TGraph m_objMainFrameClass = null;

	protected int m_nDataScaleType;

	protected Vector<Color> m_objColorVector = null;

	public Plotter m_objPlotter = null;

	// Data points holding 0.00000000001f are empty slots and are skipped.
	private synchronized void histogramChartGeneratorOffset(final Graphics objGraphics, final Vector<float[]> objData,
			final int startY, final int nStartIndex, final int nEndIndex, final float nX, final float yMultiplier, final float range,
			final float minYScale, final int nArrayIndex, final boolean bIndicator, final float zoomStartDate,
			final float zoomFinalDate, final int nDateScaleType, final int nCompareHelper, Color upBarColor,
			Color downBarColor, final BasicStroke strokeFont, final boolean isSelected, final int cellSize, final int nUpDownVal)
	{
		((Graphics2D) objGraphics).setStroke(new BasicStroke(1.0f));

		if (objData.size() <= 0)
		{
			return;
		}

		final float fConstYDimensionMultiplier = (range / startY);

		final float fLopPointOfGraph = (yMultiplier) * (0 - minYScale);

		try
		{
			if (nX < 1)
			{
				// Bars narrower than a pixel: one line per pixel column
				float nHalfBar = nX / 2;
				float offSetX = nX / 2;
				float fCurOpen = 0;
				final float barWidth = nX;

				int nFirstIndex = nStartIndex;

				for (int i = nStartIndex; i < objData.size(); i++)
				{
					if (objData.elementAt(i)[nArrayIndex] != 0.00000000001f)
					{
						nFirstIndex = i;
						break;
					}
					offSetX += nX;
					nHalfBar += nX;
				}

				final float[] fDataBuff = objData.elementAt(nFirstIndex);

				final float fDataBuffValCurrentOffst;

				if (bIndicator && m_objPlotter.m_objIndicatorObject instanceof LTPChart)
				{
					fDataBuffValCurrentOffst = m_objMainFrameClass.getBaseValue();
				}
				else if (m_objMainFrameClass.m_nChartType == 10002)
				{
					int index = 0;

					for (int j = 0; j < objData.size(); j++)
					{
						if ((objData.elementAt(j))[nArrayIndex] != 0.00000000001f)
						{
							index = j;
							break;
						}
					}
					fDataBuffValCurrentOffst = (objData.elementAt(index))[nArrayIndex];
				}
				else
				{
					fDataBuffValCurrentOffst = fDataBuff[nArrayIndex];
				}

				float fClosePoint = yMultiplier
						* getValue(fDataBuff[nArrayIndex], fDataBuffValCurrentOffst, m_nDataScaleType, minYScale, range,
								bIndicator, zoomStartDate, zoomFinalDate, nDateScaleType);

				final float fFirstDataVal = fDataBuff[nArrayIndex];

				if (nUpDownVal == 2 || nUpDownVal == 3 || nUpDownVal == 5 || nUpDownVal == 8 || nUpDownVal == 9
						|| nUpDownVal == 10 || nUpDownVal == 11)
				{
					m_objPlotter.m_nDataScaleType = 0;
					fClosePoint = getHistogramOffSetValue(fFirstDataVal, fConstYDimensionMultiplier, fClosePoint);
				}

				float fLastPoint;

				if ((nUpDownVal != 2 && nUpDownVal != 3) || bIndicator)
				{
					if ((nUpDownVal != 2 && nUpDownVal != 8 && nUpDownVal != 9 && nUpDownVal != 10 && nUpDownVal != 11)
							|| bIndicator)
					{
						if (nUpDownVal == 5 && !bIndicator)
						{
							m_objPlotter.m_nDataScaleType = 0;
							fLastPoint = fDataBuff[0];
						}
						else
						{
							fLastPoint = fDataBuff[nArrayIndex];
						}
					}
					else
					{
						m_objPlotter.m_nDataScaleType = 0;
						fLastPoint = fDataBuff[0];
					}
				}
				else
				{
					m_objPlotter.m_nDataScaleType = 0;
					fLastPoint = fDataBuff[1];
				}

				float fHighPointOfCurrentBar = fClosePoint;
				float fLowPointOfCurrentBar = fClosePoint;

				for (int i = nFirstIndex; i < nEndIndex + nCompareHelper; i++)
				{
					if ((objData.elementAt(i))[0] == 0.00000000001f)
					{
						offSetX += nX;
					}
					else
					{
						if ((nUpDownVal != 2 && nUpDownVal != 3 && nUpDownVal != 8 && nUpDownVal != 9 && nUpDownVal != 10
								&& nUpDownVal != 11 && nUpDownVal != 5) || bIndicator)
						{
							if (Math.round(nHalfBar) != Math.round(offSetX))
							{
								if (m_objColorVector != null)
								{
									final Color currentBarColor = m_objColorVector.get(i);
									upBarColor = currentBarColor;
									downBarColor = currentBarColor;
								}

								final float[] fCurrentAnalysisBuff = objData.elementAt(i);

								final float fCurrentArrayCurDayBottom = yMultiplier
										* getValue(fCurrentAnalysisBuff[nArrayIndex], fDataBuffValCurrentOffst,
												m_nDataScaleType, minYScale, range, bIndicator, zoomStartDate, zoomFinalDate,
												nDateScaleType);

								if (fCurrentAnalysisBuff[nArrayIndex] != 0.00000000001f)
								{
									if (i == nStartIndex)
									{
										objGraphics.setColor(upBarColor);
									}

									if (fCurrentArrayCurDayBottom >= 0)
									{
										objGraphics.setColor(upBarColor);
										if (m_objPlotter.m_nDataScaleType == 3)
										{
											objGraphics.drawLine(Math.round(offSetX - Math.round(barWidth / 2)),
													Math.round(fLopPointOfGraph + fCurrentArrayCurDayBottom),

													Math.round(offSetX - Math.round(barWidth / 2)), Math.round(fLopPointOfGraph));
										}
										else
										{
											objGraphics.drawLine(Math.round(offSetX - Math.round(barWidth / 2)),
													Math.round(startY - fLopPointOfGraph - fCurrentArrayCurDayBottom),
													Math.round(offSetX - Math.round(barWidth / 2)),
													Math.round(startY - fLopPointOfGraph));
										}
									}
									else
									{
										final float nAnalysisResult = Math.abs(fCurrentArrayCurDayBottom);
										objGraphics.setColor(downBarColor);
										if (m_objPlotter.m_nDataScaleType == 3)
										{
											objGraphics.drawLine(Math.round(offSetX - Math.round(barWidth / 2)),
													Math.round(fLopPointOfGraph - nAnalysisResult),
													Math.round(offSetX - Math.round(barWidth / 2)), Math.round(fLopPointOfGraph));
										}
										else
										{
											objGraphics.drawLine(Math.round(offSetX - Math.round(barWidth / 2)),
													Math.round(startY - fLopPointOfGraph + nAnalysisResult),

													Math.round(offSetX - Math.round(barWidth / 2)),

													Math.round(startY - fLopPointOfGraph));
										}
									}
								}
								nHalfBar = offSetX;
							}
						}
						else if (Math.round(nHalfBar) != Math.round(offSetX))
						{
							if (m_objColorVector != null)
							{

								final Color currentBarColor = m_objColorVector.get(i);

								upBarColor = checkForBestVisibleColor(currentBarColor);
								downBarColor = checkForBestVisibleColor(currentBarColor);

							}

							final float fCurrentArrayCurDayBottom = yMultiplier
									* getValue(objData.elementAt(i)[nArrayIndex], fDataBuffValCurrentOffst,
											m_nDataScaleType, minYScale, range, bIndicator, zoomStartDate, zoomFinalDate,
											nDateScaleType);

							if (fCurrentArrayCurDayBottom >= 0)
							{
								if (fCurOpen > fLastPoint)
								{
									objGraphics.setColor(downBarColor);
								}
								else if (fCurOpen < fLastPoint)
								{
									objGraphics.setColor(upBarColor);
								}
								if (fCurOpen == 0)
								{
									objGraphics.setColor(upBarColor);
								}

								if (m_objPlotter.m_nDataScaleType == 3)
								{
									objGraphics.drawLine(Math.round(nHalfBar), Math
											.round(fLopPointOfGraph + fCurrentArrayCurDayBottom), Math.round(nHalfBar),
											Math.round(fLopPointOfGraph));
								}
								else
								{
									objGraphics.drawLine(Math.round(nHalfBar), Math
											.round(startY - fLopPointOfGraph - fCurrentArrayCurDayBottom), Math
											.round(nHalfBar), Math.round(startY - fLopPointOfGraph));
								}

							}
							else
							{
								if (fCurOpen > fLastPoint)
								{
									objGraphics.setColor(downBarColor);
								}
								else if (fCurOpen < fLastPoint)
								{
									objGraphics.setColor(upBarColor);
								}

								if (m_objPlotter.m_nDataScaleType == 3)
								{
									objGraphics.drawLine(Math.round(nHalfBar), 0, Math.round(nHalfBar), Math
											.round(fCurrentArrayCurDayBottom));

								}
								else
								{
									objGraphics.drawLine(Math.round(nHalfBar), startY, Math.round(nHalfBar),

											startY - Math.round(fCurrentArrayCurDayBottom));
								}
							}
							fCurOpen = fLastPoint;

							final float[] fCurrentAnalysisBuff = objData.elementAt(i);

							final float fCurrentBarHeight = yMultiplier * fCurrentAnalysisBuff[nArrayIndex];
							fLowPointOfCurrentBar = yMultiplier * fCurrentAnalysisBuff[nArrayIndex];

							if ((nUpDownVal != 2 && nUpDownVal != 3) || bIndicator)
							{
								if ((nUpDownVal != 2 && nUpDownVal != 8 && nUpDownVal != 9 && nUpDownVal != 10
										&& nUpDownVal != 11) || bIndicator)
								{
									if (nUpDownVal == 5 && !bIndicator)
									{
										fLastPoint = fCurrentAnalysisBuff[0];
									}
									else
									{
										fLastPoint = fCurrentAnalysisBuff[nArrayIndex];
									}
								}
								else
								{
									fLastPoint = fCurrentAnalysisBuff[0];
								}
							}
							else
							{
								fLastPoint = fCurrentAnalysisBuff[1];
							}

							fHighPointOfCurrentBar = getHistogramOffSetValue(fCurrentAnalysisBuff[nArrayIndex],
									fConstYDimensionMultiplier, fCurrentBarHeight);

							nHalfBar = offSetX;
						}
						else
						{
							final float[] fCurrentAnalysisBuff = objData.elementAt(i);

							final float fCurrentArrayCurDayBottom = yMultiplier
									* getValue(fCurrentAnalysisBuff[nArrayIndex], fDataBuffValCurrentOffst,
											m_nDataScaleType, minYScale, range, bIndicator, zoomStartDate, zoomFinalDate,
											nDateScaleType);

							final float fAnalysisResult = getHistogramOffSetValue(fCurrentAnalysisBuff[nArrayIndex],
									fConstYDimensionMultiplier, fCurrentArrayCurDayBottom);

							if ((nUpDownVal == 2 || nUpDownVal == 3) && !bIndicator)
							{
								float fPreviousOpen = fCurrentAnalysisBuff[1];
							}

							if ((nUpDownVal != 2 && nUpDownVal != 8 && nUpDownVal != 9 && nUpDownVal != 10
									&& nUpDownVal != 11) || bIndicator)
							{
								if (nUpDownVal == 5 && !bIndicator)
								{
									fLastPoint = fCurrentAnalysisBuff[0];
								}
								else
								{
									fLastPoint = fCurrentAnalysisBuff[nArrayIndex];
								}
							}
							else
							{
								fLastPoint = fCurrentAnalysisBuff[0];
							}

							if (fAnalysisResult > fHighPointOfCurrentBar)
							{
								fHighPointOfCurrentBar = fAnalysisResult;
							}

							if (fAnalysisResult < fLowPointOfCurrentBar)
							{
								fLowPointOfCurrentBar = fAnalysisResult;
							}
						}
						offSetX += nX;
					}
				}
			}
			else
			{
				// Bar width derived from the slot width, capped at 80
				float barWidth;

				if (nX > 5)
				{
					final float fExtraWidth = nX - 5;
					if (fExtraWidth > 2 && fExtraWidth <= 30)
					{
						barWidth = 5 + fExtraWidth / 2;
					}
					else if (fExtraWidth > 30)
					{
						barWidth = 10 + fExtraWidth / 2;
						if (barWidth >= 80)
						{
							barWidth = 80;
						}
					}
					else
					{
						barWidth = 5;
					}
				}
				else if (nX > 3)
				{
					barWidth = (float) Math.floor(nX);
				}
				else
				{
					barWidth = 1;
				}

				int nFirstIndex = nStartIndex;

				float offSetX = -nX / 2;

				for (int i = nStartIndex; i < objData.size(); i++)
				{
					if (objData.elementAt(i)[nArrayIndex] != 0.00000000001f)
					{
						nFirstIndex = i;
						break;
					}
					offSetX += nX;
				}

				final float[] fDataBuff = objData.elementAt(nFirstIndex);

				final float fDataBuffValCurrentOffst;

				if (bIndicator && m_objPlotter.m_objIndicatorObject instanceof LTPChart)
				{
					fDataBuffValCurrentOffst = m_objMainFrameClass.getBaseValue();
				}
				else if (m_objMainFrameClass.m_nChartType == 10002)
				{
					int index = 0;

					for (int j = 0; j < objData.size(); j++)
					{
						if ((objData.elementAt(j))[nArrayIndex] != 0.00000000001f)
						{
							index = j;
							break;
						}
					}

					fDataBuffValCurrentOffst = (objData.elementAt(index))[nArrayIndex];
				}
				else
				{
					fDataBuffValCurrentOffst = fDataBuff[nArrayIndex];
				}

				final float fClosePoint = yMultiplier
						* getValue(fDataBuff[nArrayIndex], fDataBuffValCurrentOffst, m_nDataScaleType, minYScale,
								range, bIndicator, zoomStartDate, zoomFinalDate, nDateScaleType);

				float fPreviousPoint = 0;

				if (fDataBuff.length > 0)
				{
					if ((nUpDownVal != 2 && nUpDownVal != 3) || bIndicator)
					{
						if ((nUpDownVal != 2 && nUpDownVal != 8 && nUpDownVal != 9 && nUpDownVal != 10 && nUpDownVal != 11)
								|| bIndicator)
						{
							if ((nUpDownVal == 5 && !bIndicator)
									|| m_objPlotter.m_objIndicatorObject instanceof VolumeChart)
							{
								fPreviousPoint = fDataBuff[0];
							}
						}
						else
						{
							m_objPlotter.m_nDataScaleType = 0;
							fPreviousPoint = fDataBuff[0];
						}
					}
					else
					{
						m_objPlotter.m_nDataScaleType = 0;
						fPreviousPoint = fDataBuff[1];
					}
				}
				else
				{
					fPreviousPoint = fDataBuff[nArrayIndex];
				}

				for (int i = nFirstIndex; i < nEndIndex + nCompareHelper; i++)
				{
					if (i == nStartIndex)
					{
						offSetX = nX / 2;
					}
					else
					{
						if ((objData.elementAt(i))[0] == 0.00000000001f)
						{
							offSetX += nX;
							continue;
						}

						offSetX += nX;

					}

					final float[] fCurrentAnalysisBuff = objData.elementAt(i);

					if (fCurrentAnalysisBuff[nArrayIndex] != 0.00000000001f)
					{
						if (m_objColorVector != null)
						{
							final Color currentBarColor = m_objColorVector.get(i);

							upBarColor = checkForBestVisibleColor(currentBarColor);

							downBarColor = checkForBestVisibleColor(currentBarColor);

						}

						if (i == nFirstIndex)
						{
							objGraphics.setColor(upBarColor);
						}

						float fCurrentArrayBottom = yMultiplier
								* getValue(fCurrentAnalysisBuff[nArrayIndex], fDataBuffValCurrentOffst,
										m_nDataScaleType, minYScale, range, bIndicator, zoomStartDate, zoomFinalDate,
										nDateScaleType);

						final float currentDataVal = fCurrentAnalysisBuff[nArrayIndex];

						final float fLastPoint;

						if ((nUpDownVal != 2 && nUpDownVal != 3) || bIndicator)
						{
							if ((nUpDownVal != 2 && nUpDownVal != 8 && nUpDownVal != 9 && nUpDownVal != 10
									&& nUpDownVal != 11) || bIndicator)
							{
								if ((nUpDownVal == 5 && !bIndicator)
										|| m_objPlotter.m_objIndicatorObject instanceof VolumeChart)
								{
									fLastPoint = fCurrentAnalysisBuff[0];
								}
								else
								{
									fLastPoint = fCurrentAnalysisBuff[nArrayIndex];
								}
							}
							else
							{
								fLastPoint = fCurrentAnalysisBuff[0];
							}
						}
						else
						{
							fLastPoint = fCurrentAnalysisBuff[1];
						}

						if (i > 0)
						{
							if ((nUpDownVal != 2 && nUpDownVal != 3) || bIndicator)
							{
								if ((nUpDownVal != 2 && nUpDownVal != 8 && nUpDownVal != 9 && nUpDownVal != 10
										&& nUpDownVal != 11) || bIndicator)
								{
									if ((nUpDownVal == 5 && !bIndicator)
											|| m_objPlotter.m_objIndicatorObject instanceof VolumeChart)
									{
										fPreviousPoint = (objData.elementAt(i - 1))[0];
									}
									else
									{
										fPreviousPoint = fCurrentAnalysisBuff[nArrayIndex];
									}
								}
								else
								{
									fPreviousPoint = (objData.elementAt(i - 1))[0];
								}
							}
							else
							{
								fPreviousPoint = (objData.elementAt(i - 1))[1];
							}
						}

						if (fCurrentArrayBottom >= 0)
						{
							if ((fLastPoint >= fPreviousPoint) && (nUpDownVal == 2 || nUpDownVal == 3) && !bIndicator
									|| m_objPlotter.m_objIndicatorObject instanceof VolumeChart
									&& (fLastPoint >= fPreviousPoint))
							{
								fCurrentArrayBottom = getHistogramOffSetValue(currentDataVal,
										fConstYDimensionMultiplier, fCurrentArrayBottom);
								objGraphics.setColor(upBarColor);
							}
							else if ((fLastPoint >= fPreviousPoint)
									&& (nUpDownVal == 2 || nUpDownVal == 8 || nUpDownVal == 9 || nUpDownVal == 10
											|| nUpDownVal == 11)
									&& !bIndicator
									|| m_objPlotter.m_objIndicatorObject instanceof VolumeChart
									&& (fLastPoint >= fPreviousPoint))
							{
								fCurrentArrayBottom = getHistogramOffSetValue(currentDataVal,
										fConstYDimensionMultiplier, fCurrentArrayBottom);
								objGraphics.setColor(upBarColor);
							}
							else if ((fLastPoint >= fPreviousPoint) && (nUpDownVal == 5) && !bIndicator
									|| m_objPlotter.m_objIndicatorObject instanceof VolumeChart
									&& (fLastPoint >= fPreviousPoint))
							{
								fCurrentArrayBottom = getHistogramOffSetValue(currentDataVal,
										fConstYDimensionMultiplier, fCurrentArrayBottom);
								objGraphics.setColor(upBarColor);
							}
							else if ((fLastPoint < fPreviousPoint) && (nUpDownVal == 2 || nUpDownVal == 3) && !bIndicator
									|| m_objPlotter.m_objIndicatorObject instanceof VolumeChart
									&& (fLastPoint < fPreviousPoint))
							{
								fCurrentArrayBottom = getHistogramOffSetValue(currentDataVal,
										fConstYDimensionMultiplier, fCurrentArrayBottom);
								objGraphics.setColor(downBarColor);
							}
							else if ((fLastPoint < fPreviousPoint)
									&& (nUpDownVal == 2 || nUpDownVal == 8 || nUpDownVal == 9 || nUpDownVal == 10
											|| nUpDownVal == 11)
									&& !bIndicator
									|| m_objPlotter.m_objIndicatorObject instanceof VolumeChart
									&& (fLastPoint < fPreviousPoint))
							{
								fCurrentArrayBottom = getHistogramOffSetValue(currentDataVal,
										fConstYDimensionMultiplier, fCurrentArrayBottom);
								objGraphics.setColor(downBarColor);
							}
							else if (nUpDownVal == 5 && !bIndicator)
							{
								fCurrentArrayBottom = getHistogramOffSetValue(currentDataVal,
										fConstYDimensionMultiplier, fCurrentArrayBottom);
								objGraphics.setColor(downBarColor);
							}
							else
							{
								objGraphics.setColor(upBarColor);

							}
							if (m_objPlotter.m_nDataScaleType == 3)
							{
								objGraphics.fillRect(Math.round(offSetX - Math.round(barWidth / 2)),

										Math.round(fLopPointOfGraph),

										Math.round(barWidth), Math.round(fCurrentArrayBottom));

								objGraphics.drawRect(Math.round(offSetX - Math.round(barWidth / 2)),

										Math.round(fLopPointOfGraph),

										Math.round(barWidth), Math.round(fCurrentArrayBottom));

							}
							else
							{

								objGraphics.fillRect(Math.round(offSetX - Math.round(barWidth / 2)),

										Math.round(startY - fCurrentArrayBottom - fLopPointOfGraph),

										Math.round(barWidth), Math.round(fCurrentArrayBottom));

								objGraphics.drawRect(Math.round(offSetX - Math.round(barWidth / 2)),

										Math.round(startY - fCurrentArrayBottom - fLopPointOfGraph),

										Math.round(barWidth), Math.round(fCurrentArrayBottom));
							}

						}
						else
						{
							fCurrentArrayBottom = Math.abs(fCurrentArrayBottom);
							if ((fLastPoint >= fPreviousPoint) && (nUpDownVal == 2 || nUpDownVal == 3) && !bIndicator)
							{
								objGraphics.setColor(upBarColor);
							}
							else if ((fLastPoint >= fPreviousPoint)
									&& (nUpDownVal == 2 || nUpDownVal == 8 || nUpDownVal == 9 || nUpDownVal == 10
											|| nUpDownVal == 11)
									&& !bIndicator)
							{
								objGraphics.setColor(upBarColor);
							}
							else if ((fLastPoint >= fPreviousPoint) && (nUpDownVal == 5) && !bIndicator
									|| m_objPlotter.m_objIndicatorObject instanceof VolumeChart)
							{
								objGraphics.setColor(upBarColor);
							}
							else if ((fLastPoint < fPreviousPoint) && (nUpDownVal == 5) && !bIndicator
									|| m_objPlotter.m_objIndicatorObject instanceof VolumeChart)
							{
								objGraphics.setColor(downBarColor);
							}
							else if ((fLastPoint < fPreviousPoint) && (nUpDownVal == 2 || nUpDownVal == 3) && !bIndicator)
							{
								objGraphics.setColor(downBarColor);
							}
							else if ((fLastPoint < fPreviousPoint)
									&& (nUpDownVal == 2 || nUpDownVal == 8 || nUpDownVal == 9 || nUpDownVal == 10
											|| nUpDownVal == 11)
									&& !bIndicator)
							{
								objGraphics.setColor(downBarColor);
							}
							else
							{
								objGraphics.setColor(downBarColor);
							}
							if (m_objPlotter.m_nDataScaleType == 3)
							{
								objGraphics.fillRect(Math.round(offSetX - Math.round(barWidth / 2)),
										Math.round(fLopPointOfGraph - fCurrentArrayBottom), Math.round(barWidth),
										Math.round(fCurrentArrayBottom));

								objGraphics.drawRect(Math.round(offSetX - Math.round(barWidth / 2)),
										Math.round(fLopPointOfGraph - fCurrentArrayBottom), Math.round(barWidth),
										Math.round(fCurrentArrayBottom));
							}
							else
							{
								objGraphics.fillRect(Math.round(offSetX - Math.round(barWidth / 2)),

										Math.round(startY - fLopPointOfGraph), Math.round(barWidth),

										Math.round(fCurrentArrayBottom));
								objGraphics.drawRect(Math.round(offSetX - Math.round(barWidth / 2)),

										Math.round(startY - fLopPointOfGraph), Math.round(barWidth),

										Math.round(fCurrentArrayBottom));
							}

						}
					}
				}

			}
		}
		catch (final Exception exp)
		{
			exp.printStackTrace();
		}
		((Graphics2D) objGraphics).setStroke(strokeFont);
	}

}
