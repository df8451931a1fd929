package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Vector;

class ChartGenerator {
    private float m_nMin = 0.0F;
    TGraph m_objMainFrameClass;
    public Plotter m_objPlotter;
    protected int m_nDataScaleType;
    protected Vector<Color> m_objColorVector;
    BasicStroke m_objLineStyle;
    Color m_objUpTrendColor;
    Color m_objDownTrendColor;

    private synchronized void histogramLineChartGenerator(Graphics graphics, Vector<float[]> dataVector, int chartWidth, int chartHeight, int startIndex, int endIndex, float xStep, float yScale, float priceRange, float minPrice, int chartStyle, boolean flag, int valueIndex, boolean isIndicator, float valueParam1, float valueParam2, int valueParam3) {
        int nDataWidth = Math.round(m_objLineStyle.getLineWidth());
        if (m_objLineStyle.getLineWidth() == 0.7F) {
            nDataWidth = 0;
        }
        
        if (dataVector.size() <= 0) {
            return;
        }
        float pixelPrice = priceRange / chartHeight;
        
        float highLimit = yScale * (0.0F - minPrice);
        
        try {
            if (xStep < 1.0F) {
                // Bars are narrower than a pixel: draw one line per pixel column
                float lastXPos = xStep / 2;
                float xPos = xStep / 2;
                float previousTrendValue = 0.0F;
                float trendValue = 0.0F;
                int firstValidIndex = startIndex;
                
                // 1.0E-11F marks a missing value
                for (int i = startIndex; i < dataVector.size(); i++) {
                    if ((dataVector.elementAt(i))[valueIndex] != 1.0E-11F) {
                        firstValidIndex = i;
                        break;
                    }
                    xPos += xStep;
                    lastXPos += xStep;
                }
                
                float[] data = dataVector.elementAt(firstValidIndex);
                float greyPrice;
                
                if (isIndicator && m_objPlotter.m_objIndicatorObject instanceof LTPChart) {
                    greyPrice = m_objMainFrameClass.getBaseValue();
                } else if (m_objMainFrameClass.m_nChartType == 10002) {
                    int firstIndex = 0;
                    
                    for (int i = 0; i < dataVector.size(); i++) {
                        if ((dataVector.elementAt(i))[valueIndex] != 1.0E-11F) {
                            firstIndex = i;
                            break;
                        }
                    }
                    
                    greyPrice = dataVector.elementAt(firstIndex)[valueIndex];
                } else {
                    greyPrice = data[valueIndex];
                }
                
                float value3 = yScale * getValue(data[valueIndex], greyPrice, m_nDataScaleType, m_nMin, priceRange, isIndicator, valueParam1, valueParam2, valueParam3);
                float colorValue = data[valueIndex];
                
                if (!(chartStyle != 2 && chartStyle != 3)) {
                    value3 = getHistogramOffSetValue(colorValue, pixelPrice, value3);
                }
                else if (!(chartStyle != 2 && chartStyle != 8 && chartStyle != 9 && chartStyle != 10 && chartStyle != 11)) {
                    value3 = getHistogramOffSetValue(colorValue, pixelPrice, value3);
                }
                else if (chartStyle == 5 && !isIndicator) {
                    value3 = getHistogramOffSetValue(colorValue, pixelPrice, value3);
                } else {
                    trendValue = data[valueIndex];
                }
                
                float dataMax = value3;
                float dataMin = value3;
                
                for (int i = firstValidIndex; i < endIndex; i++) {
                    if ((dataVector.elementAt(i))[0] == 1.0E-11F) {
                        xPos += xStep;
                    } else {
                        if ((chartStyle != 2 && chartStyle != 3 && chartStyle != 5 && chartStyle != 8 && chartStyle != 9 && chartStyle != 10 && chartStyle != 11) || isIndicator) {
                            if (Math.round(lastXPos) != Math.round(xPos)) {
                                if (m_objColorVector != null) {
                                    Color chartColor = m_objColorVector.get(i);
                                    m_objUpTrendColor = chartColor;
                                    m_objDownTrendColor = chartColor;
                                }
                                
                                data = dataVector.elementAt(i);
                                float value2 = yScale * getValue(data[valueIndex], greyPrice, m_nDataScaleType, m_nMin, priceRange, isIndicator, valueParam1, valueParam2, valueParam3);
                                
                                if (data[valueIndex] != 1.0E-11F) {
                                    if (i == startIndex) {
                                        graphics.setColor(m_objUpTrendColor);
                                    }
                                    
                                    if (value2 >= 0.0F) {
                                        graphics.setColor(m_objUpTrendColor);
                                        if (m_objPlotter.m_nDataScaleType == 3) {
                                            graphics.drawLine(Math.round(xPos - Math.round(xStep / 2)), Math.round(highLimit + value2), Math.round(xPos - Math.round(xStep / 2)), Math.round(highLimit));
                                        } else {
                                            graphics.drawLine(Math.round(xPos - Math.round(xStep / 2)), Math.round(chartHeight - highLimit - value2), Math.round(xPos - Math.round(xStep / 2)), Math.round(chartHeight - highLimit));
                                        }
                                    } else {
                                        value2 = Math.abs(value2);
                                        graphics.setColor(m_objDownTrendColor);
                                        if (m_objPlotter.m_nDataScaleType == 3) {
                                            graphics.drawLine(Math.round(xPos - Math.round(xStep / 2)), Math.round(highLimit - value2), Math.round(xPos - Math.round(xStep / 2)), Math.round(highLimit));
                                        } else {
                                            graphics.drawLine(Math.round(xPos - Math.round(xStep / 2)), Math.round(chartHeight - highLimit + value2), Math.round(xPos - Math.round(xStep / 2)), Math.round(chartHeight - highLimit));
                                        }
                                    }
                                }
                                
                                lastXPos = xPos;
                            }
                        } else if (Math.round(lastXPos) != Math.round(xPos)) {
                            if (m_objColorVector != null) {
                                Color chartColor = m_objColorVector.get(i);
                                m_objUpTrendColor = chartColor;
                                m_objDownTrendColor = chartColor;
                            }
                            
                            float value2 = yScale * getValue(dataVector.elementAt(i)[valueIndex], greyPrice, m_nDataScaleType, m_nMin, priceRange, isIndicator, valueParam1, valueParam2, valueParam3);
                            
                            if (value2 >= 0.0F) {
                                if (previousTrendValue > trendValue) {
                                    graphics.setColor(m_objDownTrendColor);
                                } else if (previousTrendValue < trendValue) {
                                    graphics.setColor(m_objUpTrendColor);
                                }
                                if (previousTrendValue == 0.0F) {
                                    graphics.setColor(m_objUpTrendColor);
                                }
                                if (m_objPlotter.m_nDataScaleType == 3) {
                                    graphics.drawLine(Math.round(lastXPos), Math.round(highLimit + value2), Math.round(lastXPos), Math.round(highLimit));
                                } else {
                                    graphics.drawLine(Math.round(lastXPos), Math.round(chartHeight - highLimit - value2), Math.round(lastXPos), Math.round(chartHeight - highLimit));
                                }
                            } else {
                                if (previousTrendValue > trendValue) {
                                    graphics.setColor(m_objDownTrendColor);
                                } else if (previousTrendValue < trendValue) {
                                    graphics.setColor(m_objUpTrendColor);
                                }
                                if (m_objPlotter.m_nDataScaleType == 3) {
                                    if (chartStyle != 8 && chartStyle != 9 && chartStyle != 10 && chartStyle != 11) {
                                        graphics.drawLine(Math.round(lastXPos), chartHeight, Math.round(lastXPos), chartHeight - Math.round(value2));
                                    } else {
                                        graphics.drawLine(Math.round(lastXPos), Math.round(chartHeight - highLimit - value2), Math.round(lastXPos), Math.round(chartHeight - highLimit));
                                    }
                                } else if (chartStyle != 8 && chartStyle != 9 && chartStyle != 10 && chartStyle != 11) {
                                    graphics.drawLine(Math.round(lastXPos), chartHeight, Math.round(lastXPos), chartHeight - Math.round(value2));
                                } else {
                                    graphics.drawLine(Math.round(lastXPos), Math.round(chartHeight - highLimit - value2), Math.round(lastXPos), Math.round(chartHeight - highLimit));
                                }
                            }
                            
                            previousTrendValue = trendValue;
                            data = dataVector.elementAt(i);
                            float scaledValue = yScale * data[valueIndex];
                            dataMin = yScale * data[valueIndex];
                            
                            if ((chartStyle == 2 || chartStyle == 3) && !isIndicator) {
                                trendValue = data[1];
                            } else if ((chartStyle == 2 || chartStyle == 8 || chartStyle == 9 || chartStyle == 10 || chartStyle == 11) && !isIndicator) {
                                trendValue = data[0];
                            } else if (chartStyle == 5 && !isIndicator) {
                                trendValue = data[0];
                            } else {
                                trendValue = data[valueIndex];
                            }
                            
                            dataMax = getHistogramOffSetValue(data[valueIndex], pixelPrice, scaledValue);
                            lastXPos = xPos;
                        } else {
                            data = dataVector.elementAt(i);
                            float value2 = yScale * getValue(data[valueIndex], greyPrice, m_nDataScaleType, m_nMin, priceRange, isIndicator, valueParam1, valueParam2, valueParam3);
                            float histogramOffSetValue = getHistogramOffSetValue(data[valueIndex], pixelPrice, value2);
                            
                            if ((chartStyle == 2 || chartStyle == 3) && !isIndicator) {
                                trendValue = data[1];
                            } else if ((chartStyle == 2 || chartStyle == 8 || chartStyle == 9 || chartStyle == 10 || chartStyle == 11) && !isIndicator) {
                                trendValue = data[0];
                            } else if (chartStyle == 5 && !isIndicator) {
                                trendValue = data[0];
                            } else {
                                trendValue = data[valueIndex];
                            }
                            
                            if (histogramOffSetValue > dataMax) {
                                dataMax = histogramOffSetValue;
                            }
                            if (histogramOffSetValue < dataMin) {
                                dataMin = histogramOffSetValue;
                            }
                        }
                        xPos += xStep;
                    }
                }
            } else {
                float segmentDuration = 0.0F;
                
                if (xStep > 5.0F) {
                    float gap = xStep - 5.0F;
                    
                    if (gap > 2.0F && gap <= 30.0F) {
                        segmentDuration = 5.0F + gap / 2.0F;
                    } else if (gap > 30.0F) {
                        if (10.0F + gap / 2.0F >= 80.0F) {
                            segmentDuration = 80.0F;
                        }
                    } else {
                        segmentDuration = 5.0F;
                    }
                } else {
                    segmentDuration = xStep > 3.0F ? (float) Math.floor(xStep) : 1.0F;
                }
                
                int firstValidIndex = startIndex;
                float xPos = -xStep / 2;
                
                for (int i = startIndex; i < dataVector.size(); i++) {
                    if ((dataVector.elementAt(i))[valueIndex] != 1.0E-11F) {
                        firstValidIndex = i;
                        break;
                    }
                    xPos += xStep;
                }
                
                float[] data = dataVector.elementAt(firstValidIndex);
                float greyPrice = data[valueIndex];
                
                if (isIndicator && m_objPlotter.m_objIndicatorObject instanceof LTPChart) {
                    greyPrice = m_objMainFrameClass.getBaseValue();
                } else if (m_objMainFrameClass.m_nChartType == 10002) {
                    int firstIndex = 0;
                    
                    for (int i = 0; i < dataVector.size(); i++) {
                        if ((dataVector.elementAt(i))[valueIndex] != 1.0E-11F) {
                            firstIndex = i;
                            break;
                        }
                    }
                    
                    greyPrice = dataVector.elementAt(firstIndex)[valueIndex];
                } else {
                    greyPrice = data[valueIndex];
                }
                
                float value5;
                if (!(chartStyle != 2 && chartStyle != 3) && !isIndicator) {
                    value5 = data[1];
                }
                else if ((chartStyle == 2 || chartStyle == 8 || chartStyle == 9 || chartStyle == 10 || chartStyle == 11) && !isIndicator) {
                    value5 = data[0];
                }
                
                if (!(chartStyle != 5 || isIndicator)) {
                    value5 = data[0];
                } else {
                    value5 = data[valueIndex];
                }
                
                for (int i = firstValidIndex; i < endIndex; i++) {
                    if (i == startIndex) {
                        xPos = xStep / 2;
                    } else {
                        if ((dataVector.elementAt(i))[0] == 1.0E-11F) {
                            xPos += xStep;
                            continue;
                        }
                        xPos += xStep;
                    }
                    
                    data = dataVector.elementAt(i);
                    float colorValue = data[valueIndex];
                    
                    if (colorValue != 1.0E-11F) {
                        if (m_objColorVector != null) {
                            Color chartColor = m_objColorVector.get(i);
                            m_objUpTrendColor = chartColor;
                            m_objDownTrendColor = chartColor;
                        }
                        
                        if (i == firstValidIndex) {
                            graphics.setColor(m_objUpTrendColor);
                        }
                        
                        float value2 = yScale * getValue(data[valueIndex], greyPrice, m_nDataScaleType, m_nMin, priceRange, isIndicator, valueParam1, valueParam2, valueParam3);
                        float value4;
                        
                        if ((chartStyle == 2 || chartStyle == 3) && !isIndicator) {
                            value4 = data[1];
                        } else if ((chartStyle == 2 || chartStyle == 8 || chartStyle == 9 || chartStyle == 10 || chartStyle == 11) && !isIndicator) {
                            value4 = data[0];
                        } else if (chartStyle == 5 && !isIndicator) {
                            value4 = data[0];
                        } else {
                            value4 = data[valueIndex];
                        }
                        
                        if (i > 0) {
                            if ((chartStyle == 2 || chartStyle == 3) && !isIndicator) {
                                value5 = dataVector.elementAt(i - 1)[1];
                            } else if ((chartStyle == 2 || chartStyle == 8 || chartStyle == 9 || chartStyle == 10 || chartStyle == 11) && !isIndicator) {
                                value5 = dataVector.elementAt(i - 1)[0];
                            } else if (chartStyle == 5 && !isIndicator) {
                                value5 = dataVector.elementAt(i - 1)[0];
                            } else {
                                value5 = data[valueIndex];
                            }
                        }
                        
                        if (value2 >= 0.0F) {
                            if (!(value4 < value5 || (chartStyle != 2 && chartStyle != 3) || isIndicator)) {
                                value2 = getHistogramOffSetValue(colorValue, pixelPrice, value2);
                                graphics.setColor(m_objUpTrendColor);
                            } else if (!(value4 < value5 || (chartStyle != 2 && chartStyle != 8 && chartStyle != 9 && chartStyle != 10 && chartStyle != 11) || isIndicator)) {
                                value2 = getHistogramOffSetValue(colorValue, pixelPrice, value2);
                                graphics.setColor(m_objUpTrendColor);
                            } else if (!(value4 < value5 || chartStyle != 5 || isIndicator)) {
                                value2 = getHistogramOffSetValue(colorValue, pixelPrice, value2);
                                graphics.setColor(m_objUpTrendColor);
                            } else if (!(value4 >= value5 || (chartStyle != 2 && chartStyle != 3) || isIndicator)) {
                                value2 = getHistogramOffSetValue(colorValue, pixelPrice, value2);
                                graphics.setColor(m_objDownTrendColor);
                            } else if (!(value4 >= value5 || (chartStyle != 2 && chartStyle != 8 && chartStyle != 9 && chartStyle != 10 && chartStyle != 11) || isIndicator)) {
                                value2 = getHistogramOffSetValue(colorValue, pixelPrice, value2);
                                graphics.setColor(m_objDownTrendColor);
                            } else if (!(value4 >= value5 || chartStyle != 5 || isIndicator)) {
                                value2 = getHistogramOffSetValue(colorValue, pixelPrice, value2);
                                graphics.setColor(m_objDownTrendColor);
                            } else {
                                graphics.setColor(m_objUpTrendColor);
                            }
                            
                            if (m_objPlotter.m_nDataScaleType == 3) {
                                graphics.fillRect(Math.round(xPos) - nDataWidth / 2, Math.round(highLimit), nDataWidth, Math.round(value2));
                                graphics.drawRect(Math.round(xPos) - nDataWidth / 2, Math.round(highLimit), nDataWidth, Math.round(value2));
                            } else {
                                graphics.fillRect(Math.round(xPos) - nDataWidth / 2, Math.round(chartHeight - value2 - highLimit), nDataWidth, Math.round(value2));
                                graphics.drawRect(Math.round(xPos) - nDataWidth / 2, Math.round(chartHeight - value2 - highLimit), nDataWidth, Math.round(value2));
                            }
                        } else {
                            value2 = Math.abs(value2);
                            if (!(value4 < value5 || (chartStyle != 2 && chartStyle != 3 && chartStyle != 8 && chartStyle != 9 && chartStyle != 10 && chartStyle != 11 && chartStyle != 5) || isIndicator)) {
                                graphics.setColor(m_objUpTrendColor);
                            } else if (!(value4 >= value5 || (chartStyle != 2 && chartStyle != 3 && chartStyle != 8 && chartStyle != 9 && chartStyle != 10 && chartStyle != 11 && chartStyle != 5) || isIndicator)) {
                                graphics.setColor(m_objDownTrendColor);
                            } else {
                                graphics.setColor(m_objDownTrendColor);
                            }
                            
                            if (m_objPlotter.m_nDataScaleType == 3) {
                                graphics.fillRect(Math.round(xPos) - nDataWidth / 2, Math.round(highLimit), nDataWidth, Math.round(value2));
                                graphics.drawRect(Math.round(xPos) - nDataWidth / 2, Math.round(highLimit), nDataWidth, Math.round(value2));
                            } else {
                                graphics.fillRect(Math.round(xPos) - nDataWidth / 2, Math.round(chartHeight - highLimit), nDataWidth, Math.round(value2));
                                graphics.drawRect(Math.round(xPos) - nDataWidth / 2, Math.round(chartHeight - highLimit), nDataWidth, Math.round(value2));
                            }
                        }
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        ((Graphics2D) graphics).setStroke(m_objLineStyle);
    }
}
