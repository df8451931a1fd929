package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Vector;

class ChartGenerator
{
	public Plotter                          m_objPlotter;
	TGraph								    m_objMainFrameClass;
	Color                                   m_objUpTrendColor;
	Color                                   m_objDownTrendColor;
	BasicStroke                             m_objLineStyle;
	private float							m_nMin = 0;
	
	protected int                           m_nDataScaleType;
	protected Vector<Color>                 m_objColorVector;
	  
	private synchronized void histogramChartGenerator(Graphics objGraphics, Vector<float[]> objTickData, int left, int top, int nStartIndex, int nEndIndex, float bandwidth, float multiplicationFactor, float dataHeight, float dataTop, int nSelectedRenderer, boolean bLastSelected, int nDataIndex, boolean bLTPIndicator, float maxValueLabel, float minValueLabel, int nLTPCombinedValue)
	{
		float minlocal;
		float zeroPoint;
		float baseValue;
		((Graphics2D)objGraphics).setStroke(new BasicStroke(1));
		if(objTickData.size() <= 0 )
			return;
		minlocal = dataHeight/top;
		zeroPoint = multiplicationFactor * (0 - dataTop);
		
		try
		{
			if (bandwidth < 1) 
			{
				// less than one pixel per tick: draw vertical lines
				float offset_cpy = bandwidth / 2;
				float hBandWidth_cpy = bandwidth / 2;
				float previousValue = 0;
				float lineWidth = bandwidth;
				int firstFound = nStartIndex;

				for (int i = nStartIndex; i < objTickData.size(); i++) 
				{
					if (objTickData.elementAt(i)[nDataIndex] != 1.00E-11f)// ==> not a Series Break
					{
						firstFound = i;
						break;
					}
					hBandWidth_cpy = hBandWidth_cpy + bandwidth;
					offset_cpy = offset_cpy + bandwidth;
				}

				float[] temData = objTickData.elementAt(firstFound);

				if (bLTPIndicator && (m_objPlotter.m_objIndicatorObject instanceof LTPChart)) 
				{
					baseValue = m_objMainFrameClass.getBaseValue();
				}
				else if (m_objMainFrameClass.m_nChartType == 10002) 
				{
					int temi = 0;

					for (int j = 0; j < objTickData.size(); j++) 
					{
						if (objTickData.elementAt(j)[nDataIndex] != 1.00E-11f) 
						{
							temi = j;

							break;
						}
					}

					baseValue = objTickData.elementAt(temi)[nDataIndex];
				}
				else
				{
					baseValue = temData[nDataIndex];
				}
				float yValLo = multiplicationFactor * getValue(temData[nDataIndex], baseValue, m_nDataScaleType, m_nMin, dataHeight, bLTPIndicator, maxValueLabel, minValueLabel, nLTPCombinedValue);

				float realValue = temData[nDataIndex];

				if (nSelectedRenderer == 2 || nSelectedRenderer == 3 || nSelectedRenderer == 5 || nSelectedRenderer == 8 || nSelectedRenderer == 9 || nSelectedRenderer == 10 || nSelectedRenderer == 11) 
				{
					m_objPlotter.m_nDataScaleType = 0;
					yValLo = getHistogramOffSetValue(realValue, minlocal, yValLo);
				}

				float currentValue;
				if ((nSelectedRenderer == 2 || nSelectedRenderer == 3) && !bLTPIndicator) 
				{
					m_objPlotter.m_nDataScaleType = 0;
					currentValue = temData[1];
				}
				else if ((nSelectedRenderer == 2 || nSelectedRenderer == 8 || nSelectedRenderer == 9 || nSelectedRenderer == 10 || nSelectedRenderer == 11) && !bLTPIndicator) 
				{
					m_objPlotter.m_nDataScaleType = 0;
					currentValue = temData[0];
				}
				else if (nSelectedRenderer == 5 && !bLTPIndicator) 
				{
					m_objPlotter.m_nDataScaleType = 0;
					currentValue = temData[0];
				}
				else 
				{
					currentValue = temData[nDataIndex];
				}
				float maxHeight = yValLo;
				float minHeight = yValLo;

				for (int i = firstFound; i < nEndIndex; i++) 
				{
					if (objTickData.elementAt(i)[0] == 1.00E-11f)// ==> Series Break
					{
						hBandWidth_cpy = hBandWidth_cpy + bandwidth;
					}
					else
					{
						if (nSelectedRenderer != 2 && nSelectedRenderer != 3 && nSelectedRenderer != 5 && nSelectedRenderer != 8 && nSelectedRenderer != 9 && nSelectedRenderer != 10 && nSelectedRenderer != 11 || bLTPIndicator) 
						{
							if (Math.round(offset_cpy) != Math.round(hBandWidth_cpy))
							{
								if (m_objColorVector != null) 
								{
									m_objUpTrendColor = (Color) m_objColorVector.get(i);
									m_objDownTrendColor = (Color) m_objColorVector.get(i);
								}

								temData = objTickData.elementAt(i);
								yValLo = multiplicationFactor * getValue(temData[nDataIndex], baseValue, m_nDataScaleType, m_nMin, dataHeight, bLTPIndicator, maxValueLabel, minValueLabel, nLTPCombinedValue);

								if (temData[nDataIndex] != 1.00E-11f) 
								{
									if (i == nStartIndex) 
									{
										objGraphics.setColor(m_objUpTrendColor);
									}
									if (yValLo >= 0) 
									{
										objGraphics.setColor(m_objUpTrendColor);
										if (m_objPlotter.m_nDataScaleType == 3) 
										{
											objGraphics.drawLine(Math.round(hBandWidth_cpy - Math.round(lineWidth / 2)), Math.round(zeroPoint + yValLo), Math.round(hBandWidth_cpy - Math.round(lineWidth / 2)), Math.round(zeroPoint));
										} 
										else 
										{
											objGraphics.drawLine(Math.round(hBandWidth_cpy - Math.round(lineWidth / 2)), Math.round(top - zeroPoint - yValLo), Math.round(hBandWidth_cpy - Math.round(lineWidth / 2)), Math.round(top - zeroPoint));
										}
									} 
									else 
									{
										float absHeight = Math.abs(yValLo);
										objGraphics.setColor(m_objDownTrendColor);
										if (m_objPlotter.m_nDataScaleType == 3) 
										{
											objGraphics.drawLine(Math.round(hBandWidth_cpy - Math.round(lineWidth / 2)), Math.round(zeroPoint - absHeight), Math.round(hBandWidth_cpy - Math.round(lineWidth / 2)), Math.round(zeroPoint));
										} 
										else 
										{
											objGraphics.drawLine(Math.round(hBandWidth_cpy - Math.round(lineWidth / 2)), Math.round(top - zeroPoint + absHeight), Math.round(hBandWidth_cpy - Math.round(lineWidth / 2)), Math.round(top - zeroPoint));
										}
									}
								}
								offset_cpy = hBandWidth_cpy;
							}
						}
						else if (Math.round(offset_cpy) != Math.round(hBandWidth_cpy))
						{
							if (m_objColorVector != null) 
							{
								m_objUpTrendColor = (Color) m_objColorVector.get(i);
								m_objDownTrendColor = (Color) m_objColorVector.get(i);
							}

							yValLo = multiplicationFactor * getValue(objTickData.elementAt(i)[nDataIndex], baseValue, m_nDataScaleType, m_nMin, dataHeight, bLTPIndicator, maxValueLabel, minValueLabel, nLTPCombinedValue);

							if (yValLo >= 0) 
							{
								if (previousValue > currentValue) 
								{
									objGraphics.setColor(m_objDownTrendColor);
								} 
								else if (previousValue < currentValue) 
								{
									objGraphics.setColor(m_objUpTrendColor);
								}
								if (previousValue == 0) 
								{
									objGraphics.setColor(m_objUpTrendColor);
								}

								if (m_objPlotter.m_nDataScaleType == 3) 
								{
									objGraphics.drawLine(Math.round(offset_cpy), Math.round(zeroPoint + yValLo), Math.round(offset_cpy), Math.round(zeroPoint));
								} 
								else 
								{
									objGraphics.drawLine(Math.round(offset_cpy), Math.round(top - zeroPoint - yValLo), Math.round(offset_cpy), Math.round(top - zeroPoint));
								}
							} 
							else 
							{
								if (previousValue > currentValue) 
								{
									objGraphics.setColor(m_objDownTrendColor);
								} 
								else if (previousValue < currentValue) 
								{
									objGraphics.setColor(m_objUpTrendColor);
								}

								if (m_objPlotter.m_nDataScaleType == 3) 
								{
									if (nSelectedRenderer != 8 && nSelectedRenderer != 9 && nSelectedRenderer != 10 && nSelectedRenderer != 11)
									{
										objGraphics.drawLine(Math.round(offset_cpy), top, Math.round(offset_cpy), top - Math.round(yValLo));
									} 
									else 
									{
										objGraphics.drawLine(Math.round(offset_cpy), Math.round(top - zeroPoint - yValLo), Math.round(offset_cpy), Math.round(top - zeroPoint));
									}
								}
								else if (nSelectedRenderer != 8 && nSelectedRenderer != 9 && nSelectedRenderer != 10 && nSelectedRenderer != 11)
								{
									objGraphics.drawLine(Math.round(offset_cpy), top, Math.round(offset_cpy), top - Math.round(yValLo));
								} 
								else 
								{
									objGraphics.drawLine(Math.round(offset_cpy), Math.round(top - zeroPoint - yValLo), Math.round(offset_cpy), Math.round(top - zeroPoint));
								}
							}

							previousValue = currentValue;

							temData = objTickData.elementAt(i);
							float scaledValue = multiplicationFactor * temData[nDataIndex];
							minHeight = multiplicationFactor * temData[nDataIndex];

							// value used to compare whether the next tick is up or down trend
							if ((nSelectedRenderer == 2 || nSelectedRenderer == 3) && !bLTPIndicator)
							{
								currentValue = temData[1];
							}
							else if ((nSelectedRenderer == 2 || nSelectedRenderer == 8 || nSelectedRenderer == 9 || nSelectedRenderer == 10 || nSelectedRenderer == 11) && !bLTPIndicator)
							{
								currentValue = temData[0];
							}
							else if (nSelectedRenderer == 5 && !bLTPIndicator)
							{
								currentValue = temData[0];
							}
							else
							{
								currentValue = temData[nDataIndex];
							}
							maxHeight = getHistogramOffSetValue(temData[nDataIndex], minlocal, scaledValue);
							offset_cpy = hBandWidth_cpy;
						}
						else
						{
							temData = objTickData.elementAt(i);
							yValLo = multiplicationFactor * getValue(temData[nDataIndex], baseValue, m_nDataScaleType, m_nMin, dataHeight, bLTPIndicator, maxValueLabel, minValueLabel, nLTPCombinedValue);
							float offsetHeight = getHistogramOffSetValue(temData[nDataIndex], minlocal, yValLo);

							if ((nSelectedRenderer == 2 || nSelectedRenderer == 3) && !bLTPIndicator)
							{
								currentValue = temData[1];
							}
							else if ((nSelectedRenderer == 2 || nSelectedRenderer == 8 || nSelectedRenderer == 9 || nSelectedRenderer == 10 || nSelectedRenderer == 11) && !bLTPIndicator)
							{
								currentValue = temData[0];
							}
							else if (nSelectedRenderer == 5 && !bLTPIndicator)
							{
								currentValue = temData[0];
							}
							else
							{
								currentValue = temData[nDataIndex];
							}

							if (offsetHeight > maxHeight)
							{
								maxHeight = offsetHeight;
							}
							if (offsetHeight < minHeight)
							{
								minHeight = offsetHeight;
							}
						}
						hBandWidth_cpy = hBandWidth_cpy + bandwidth;
					}
				}
			}
			else /* bandwidth of at least one pixel: draw bars */
			{
				float hBandWidth_cpy;

				if (bandwidth > 5) 
				{
					float bandwidth_cpy = bandwidth - 5;

					if (bandwidth_cpy > 2 && bandwidth_cpy <= 30) 
					{
						hBandWidth_cpy = 5 + bandwidth_cpy / 2;
					} 
					else if (bandwidth_cpy > 30) 
					{
						hBandWidth_cpy = 10 + bandwidth_cpy / 2;

						if(hBandWidth_cpy >= 80 )
							hBandWidth_cpy = 80;
					}
					else 
					{
						hBandWidth_cpy = 5;
					}
				} 
				else if (bandwidth > 3) 
				{
					hBandWidth_cpy = (float) Math.floor(bandwidth);
				} 
				else 
					hBandWidth_cpy = 1;

				int firstFound = nStartIndex;
				float offset_cpy = -bandwidth/2;
									
				for(int i_cpy = nStartIndex; i_cpy < objTickData.size() ; i_cpy++)
				{
					if(objTickData.elementAt(i_cpy)[nDataIndex] != 1.00E-11f )
					{
						firstFound = i_cpy;
						break;
					}
						
					offset_cpy = offset_cpy + bandwidth;
				}
									
				float[] temData = objTickData.elementAt(firstFound);

				if (bLTPIndicator && (m_objPlotter.m_objIndicatorObject instanceof LTPChart))
				{
					baseValue = m_objMainFrameClass.getBaseValue();					
				}
				else if(m_objMainFrameClass.m_nChartType == 10002)
				{
					int temi = 0;
					for (int j = 0; j < objTickData.size(); j++) 
					{
						if (objTickData.elementAt(j)[nDataIndex] != 1.00E-11f) 
						{
							temi = j;

							break;
						}
					}

					baseValue = objTickData.elementAt(temi)[nDataIndex];
				}
				else
					baseValue = temData[nDataIndex];
				float yValLo = multiplicationFactor * getValue(temData[nDataIndex], baseValue, m_nDataScaleType, m_nMin, dataHeight, bLTPIndicator, maxValueLabel, minValueLabel, nLTPCombinedValue);

				float previousValue = 0;
				if(temData.length > 0)
				{
					if ((nSelectedRenderer == 2 || nSelectedRenderer == 3) && !bLTPIndicator) 
					{
						m_objPlotter.m_nDataScaleType = 0;
						previousValue = temData[1];
					}
					else if ((nSelectedRenderer == 2 || nSelectedRenderer == 8 || nSelectedRenderer == 9 || nSelectedRenderer == 10 || nSelectedRenderer == 11) && !bLTPIndicator)
					{
						m_objPlotter.m_nDataScaleType = 0;
						previousValue = temData[0];
					}
					else if (nSelectedRenderer == 5 && !bLTPIndicator || m_objPlotter.m_objIndicatorObject instanceof VolumeChart)
					{
						previousValue = temData[0];
					}
				}
				else 
				{
					previousValue = temData[nDataIndex];
				}

				for (int i = firstFound; i < nEndIndex; i++) 
				{
					if (i == nStartIndex) 
					{
						offset_cpy = bandwidth / 2;
					}
					else 
					{
						if (objTickData.elementAt(i)[0] == 1.00E-11f)// ==> Series Break
						{
							offset_cpy = offset_cpy + bandwidth;
							continue;
						}
						offset_cpy = offset_cpy + bandwidth;
					}

					temData = objTickData.elementAt(i);
					if (temData[nDataIndex] != 1.00E-11f) 
					{
						if (m_objColorVector != null) 
						{
							m_objUpTrendColor = (Color) m_objColorVector.get(i);
							m_objDownTrendColor = (Color) m_objColorVector.get(i);
						}

						if (i == firstFound ) 
						{
							objGraphics.setColor(m_objUpTrendColor);
						}

						yValLo = multiplicationFactor * getValue(temData[nDataIndex], baseValue, m_nDataScaleType, m_nMin, dataHeight, bLTPIndicator, maxValueLabel, minValueLabel, nLTPCombinedValue);
						float dataValue = temData[nDataIndex];

						float realValue;
						if ((nSelectedRenderer == 2 || nSelectedRenderer == 3) && !bLTPIndicator)
						{
							realValue = temData[1];
						}
						else if ((nSelectedRenderer == 2 || nSelectedRenderer == 8 || nSelectedRenderer == 9 || nSelectedRenderer == 10 || nSelectedRenderer == 11) && !bLTPIndicator)
						{
							realValue = temData[0];
						}
						else if (nSelectedRenderer == 5 && !bLTPIndicator || m_objPlotter.m_objIndicatorObject instanceof VolumeChart)
						{
							realValue = temData[0];
						}
						else
						{
							realValue = temData[nDataIndex];
						}

						if (i > 0) 
						{
							if ((nSelectedRenderer == 2 || nSelectedRenderer == 3) && !bLTPIndicator)
							{
								previousValue = objTickData.elementAt(i - 1)[1];
							}
							else if ((nSelectedRenderer == 2 || nSelectedRenderer == 8 || nSelectedRenderer == 9 || nSelectedRenderer == 10 || nSelectedRenderer == 11) && !bLTPIndicator)
							{
								previousValue = objTickData.elementAt(i - 1)[0];
							}
							else if (nSelectedRenderer == 5 && !bLTPIndicator || m_objPlotter.m_objIndicatorObject instanceof VolumeChart)
							{
								previousValue = objTickData.elementAt(i - 1)[0];
							}
							else 
							{
								previousValue = temData[nDataIndex];
							}
						}

						if (yValLo >= 0) 
						{
							if (realValue >= previousValue && (nSelectedRenderer == 2 || nSelectedRenderer == 3) && !bLTPIndicator || m_objPlotter.m_objIndicatorObject instanceof VolumeChart && realValue >= previousValue) 
							{
								yValLo = getHistogramOffSetValue(dataValue, minlocal, yValLo);
								objGraphics.setColor(m_objUpTrendColor);
							}
							if (realValue >= previousValue && (nSelectedRenderer == 2 || nSelectedRenderer == 8 || nSelectedRenderer == 9 || nSelectedRenderer == 10 || nSelectedRenderer == 11) && !bLTPIndicator || m_objPlotter.m_objIndicatorObject instanceof VolumeChart && realValue >= previousValue) 
							{
								yValLo = getHistogramOffSetValue(dataValue, minlocal, yValLo);
								objGraphics.setColor(m_objUpTrendColor);
							}
							else if (realValue >= previousValue && nSelectedRenderer == 5 && !bLTPIndicator || m_objPlotter.m_objIndicatorObject instanceof VolumeChart && realValue >= previousValue) 
							{
								yValLo = getHistogramOffSetValue(dataValue, minlocal, yValLo);
								objGraphics.setColor(m_objUpTrendColor);
							}
							else if (realValue < previousValue && (nSelectedRenderer == 2 || nSelectedRenderer == 3) && !bLTPIndicator || m_objPlotter.m_objIndicatorObject instanceof VolumeChart && realValue < previousValue) 
							{
								yValLo = getHistogramOffSetValue(dataValue, minlocal, yValLo);
								objGraphics.setColor(m_objDownTrendColor);
							}
							else if (realValue < previousValue && (nSelectedRenderer == 2 || nSelectedRenderer == 8 || nSelectedRenderer == 9 || nSelectedRenderer == 10 || nSelectedRenderer == 11) && !bLTPIndicator || m_objPlotter.m_objIndicatorObject instanceof VolumeChart && realValue < previousValue) 
							{
								yValLo = getHistogramOffSetValue(dataValue, minlocal, yValLo);
								objGraphics.setColor(m_objDownTrendColor);
							}
							else if (nSelectedRenderer == 5 && !bLTPIndicator) 
							{
								yValLo = getHistogramOffSetValue(dataValue, minlocal, yValLo);
								objGraphics.setColor(m_objDownTrendColor);
							}
							else
							{
								objGraphics.setColor(m_objUpTrendColor);
							}

							if (m_objPlotter.m_nDataScaleType == 3) 
							{
								objGraphics.fillRect(
										Math.round(offset_cpy	- Math.round(hBandWidth_cpy / 2)),
										Math.round(zeroPoint),
										Math.round(hBandWidth_cpy),
										Math.round(yValLo));
								objGraphics.drawRect(
										Math.round(offset_cpy	- Math.round(hBandWidth_cpy / 2)),
										Math.round(zeroPoint),
										Math.round(hBandWidth_cpy),
										Math.round(yValLo));
							}
							else 
							{
								objGraphics.fillRect(
										Math.round(offset_cpy	- Math.round(hBandWidth_cpy / 2)),
										Math.round(top	- yValLo	- zeroPoint),
										Math.round(hBandWidth_cpy),
										Math.round(yValLo));
								objGraphics.drawRect(
										Math.round(offset_cpy	- Math.round(hBandWidth_cpy / 2)),
										Math.round(top	- yValLo	- zeroPoint),
										Math.round(hBandWidth_cpy),
										Math.round(yValLo));
							}
						}
						else 
						{
							yValLo =  Math.abs(yValLo);
													
							if (realValue >= previousValue && (nSelectedRenderer == 2 || nSelectedRenderer == 3) && !bLTPIndicator) 
							{
								objGraphics.setColor(m_objUpTrendColor);
							}
							else if (realValue >= previousValue && (nSelectedRenderer == 2 || nSelectedRenderer == 8 || nSelectedRenderer == 9 || nSelectedRenderer == 10 || nSelectedRenderer == 11) && !bLTPIndicator) 
							{
								objGraphics.setColor(m_objUpTrendColor);
							}
							else if (realValue >= previousValue && nSelectedRenderer == 5 && !bLTPIndicator || m_objPlotter.m_objIndicatorObject instanceof VolumeChart) 
							{
								objGraphics.setColor(m_objUpTrendColor);
							}
							else if (realValue < previousValue && nSelectedRenderer == 5 && !bLTPIndicator || m_objPlotter.m_objIndicatorObject instanceof VolumeChart) 
							{
								objGraphics.setColor(m_objDownTrendColor);	
							}
							else if (realValue < previousValue && (nSelectedRenderer == 2 || nSelectedRenderer == 3) && !bLTPIndicator)
							{
								objGraphics.setColor(m_objDownTrendColor);
							}
							else if (realValue < previousValue && (nSelectedRenderer == 2 || nSelectedRenderer == 8 || nSelectedRenderer == 9 || nSelectedRenderer == 10 || nSelectedRenderer == 11) && !bLTPIndicator) 
							{
								objGraphics.setColor(m_objDownTrendColor);
							}
							else
							{
								objGraphics.setColor(m_objDownTrendColor);
							}

							if (m_objPlotter.m_nDataScaleType == 3) 
							{
								objGraphics.fillRect(
										Math.round(offset_cpy	- Math.round(hBandWidth_cpy / 2)),
										Math.round(zeroPoint	- yValLo),
										Math.round(hBandWidth_cpy),
										Math.round(yValLo));
								objGraphics.drawRect(
										Math.round(offset_cpy	- Math.round(hBandWidth_cpy / 2)),
										Math.round(zeroPoint	- yValLo),
										Math.round(hBandWidth_cpy),
										Math.round(yValLo));
							}
							else 
							{
								objGraphics.fillRect(
										Math.round(offset_cpy	- Math.round(hBandWidth_cpy / 2)),
										Math.round(top	- zeroPoint),
										Math.round(hBandWidth_cpy),
										Math.round(yValLo));
								objGraphics.drawRect(
										Math.round(offset_cpy	- Math.round(hBandWidth_cpy / 2)),
										Math.round(top	- zeroPoint),
										Math.round(hBandWidth_cpy),
										Math.round(yValLo));
							}
						}
					}
				}
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		((Graphics2D)objGraphics).setStroke(m_objLineStyle);
	}
}
