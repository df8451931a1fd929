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
    protected Vector<Color> m_objColorVector;
    private float m_nMin = 0.0F;
    protected int m_nDataScaleType;
    public Plotter m_objPlotter;

    /**
     * Draws a series as histogram bars, or as thin vertical lines when the x increment is
     * smaller than one pixel. Data points holding 1e-11F are treated as empty.
     */
    private synchronized void histogramUnitChangeChartGenerator(Graphics graphics, Vector<float[]> dataVector,
            int width, int chartHeight, int startIndex, int endIndex, float increment, float yScale, float yRange,
            float minValue, int chartType, boolean flag, int columnIndex, boolean ltpMode) {
        ((Graphics2D) graphics).setStroke(new BasicStroke(1.0F));
        if (dataVector.size() <= 0) {
            return;
        }
        float offsetUnit = yRange / chartHeight;
        float baseOffset = yScale * (0.0F - minValue);
        try {
            if (increment < 1.0F) {
                float lastX = increment / 2.0F;
                float currentX = increment / 2.0F;
                float trendValue = 0.0F;
                float lineWidth = increment;
                int firstIndex = startIndex;
                for (int index = startIndex; index < dataVector.size(); index++) {
                    if (dataVector.elementAt(index)[columnIndex] != 1e-11F) {
                        firstIndex = index;
                        break;
                    }
                    currentX += increment;
                    lastX += increment;
                }
                float[] firstPoint = dataVector.elementAt(firstIndex);
                float baseValue;
                if (ltpMode && m_objPlotter.m_objIndicatorObject instanceof LTPChart) {
                    baseValue = m_objMainFrameClass.getBaseValue();
                } else {
                    baseValue = firstPoint[columnIndex];
                }
                float firstHeight = yScale * getValue(firstPoint[columnIndex], baseValue, m_nDataScaleType, m_nMin);
                float firstValue = firstPoint[columnIndex];
                if (chartType != 2 && chartType != 3 && chartType != 5) {
                    if (chartType != 2 && chartType != 8 && chartType != 9 && chartType != 10 && chartType != 11
                            && chartType != 5) {
                        if (chartType != 2 && chartType != 3 || ltpMode) {
                            if (chartType != 2 && chartType != 8 && chartType != 9 && chartType != 10
                                    && chartType != 11 || ltpMode) {
                                if (chartType == 5 && !ltpMode) {
                                    trendValue = firstPoint[0];
                                } else {
                                    trendValue = firstPoint[columnIndex];
                                }
                            } else {
                                trendValue = firstPoint[0];
                            }
                        } else {
                            trendValue = firstPoint[1];
                        }
                    } else {
                        firstHeight = getHistogramOffSetValue(firstValue, offsetUnit, firstHeight);
                    }
                } else {
                    firstHeight = getHistogramOffSetValue(firstValue, offsetUnit, firstHeight);
                }
                float previousTrend = trendValue;
                float maxHeight = firstHeight;
                float minHeight = firstHeight;
                for (int index = firstIndex; index < endIndex; index++) {
                    if (dataVector.elementAt(index)[0] == 1e-11F) {
                        currentX += increment;
                    } else {
                        if (chartType != 2 && chartType != 3 && chartType != 8 && chartType != 9 && chartType != 10
                                && chartType != 11 && chartType != 5 || ltpMode) {
                            if (Math.round(lastX) != Math.round(currentX)) {
                                if (m_objColorVector != null) {
                                    Color color = m_objColorVector.get(index);
                                    m_objUpTrendColor = color;
                                    m_objDownTrendColor = color;
                                }
                                float[] point = dataVector.elementAt(index);
                                float height = yScale * getValue(point[columnIndex], baseValue, m_nDataScaleType,
                                        m_nMin);
                                trendValue = point[columnIndex];
                                if (point[columnIndex] != 1e-11F) {
                                    if (index == startIndex) {
                                        graphics.setColor(m_objUpTrendColor);
                                    }
                                    if (previousTrend >= trendValue) {
                                        graphics.setColor(m_objDownTrendColor);
                                    } else if (previousTrend < trendValue) {
                                        graphics.setColor(m_objUpTrendColor);
                                    }
                                    if (height >= 0.0F) {
                                        graphics.drawLine(Math.round(currentX - Math.round(lineWidth / 2.0F)),
                                                Math.round(chartHeight - baseOffset - height),
                                                Math.round(currentX - Math.round(lineWidth / 2.0F)),
                                                Math.round(chartHeight - baseOffset));
                                    } else {
                                        float abs = Math.abs(height);
                                        graphics.drawLine(Math.round(currentX - Math.round(lineWidth / 2.0F)),
                                                Math.round(chartHeight - baseOffset + abs),
                                                Math.round(currentX - Math.round(lineWidth / 2.0F)),
                                                Math.round(chartHeight - baseOffset));
                                    }
                                }
                                lastX = currentX;
                            }
                        } else if (Math.round(lastX) != Math.round(currentX)) {
                            if (m_objColorVector != null) {
                                Color color = m_objColorVector.get(index);
                                m_objUpTrendColor = color;
                                m_objDownTrendColor = color;
                            }
                            float height = yScale * getValue(dataVector.elementAt(index)[columnIndex], baseValue,
                                    m_nDataScaleType, m_nMin);
                            if (previousTrend >= trendValue) {
                                graphics.setColor(m_objDownTrendColor);
                            } else if (previousTrend < trendValue) {
                                graphics.setColor(m_objUpTrendColor);
                            }
                            if (previousTrend == 0.0F) {
                                graphics.setColor(m_objUpTrendColor);
                            }
                            if (height >= 0.0F) {
                                graphics.drawLine(Math.round(lastX), Math.round(chartHeight - baseOffset - height),
                                        Math.round(lastX), Math.round(chartHeight - baseOffset));
                            } else {
                                graphics.drawLine(Math.round(lastX), chartHeight, Math.round(lastX),
                                        chartHeight - Math.round(height));
                            }
                            float[] point = dataVector.elementAt(index);
                            float rawHeight = yScale * point[columnIndex];
                            minHeight = yScale * point[columnIndex];
                            if (chartType != 2 && chartType != 3 || ltpMode) {
                                if (chartType != 2 && chartType != 8 && chartType != 9 && chartType != 10
                                        && chartType != 11 || ltpMode) {
                                    if (chartType == 5 && !ltpMode) {
                                        trendValue = point[0];
                                    } else {
                                        trendValue = point[columnIndex];
                                    }
                                } else {
                                    trendValue = point[0];
                                }
                            } else {
                                trendValue = point[1];
                            }
                            maxHeight = getHistogramOffSetValue(point[columnIndex], offsetUnit, rawHeight);
                            lastX = currentX;
                        } else {
                            float[] point = dataVector.elementAt(index);
                            float height = yScale * getValue(point[columnIndex], baseValue, m_nDataScaleType,
                                    m_nMin);
                            float histogramOffSetValue = getHistogramOffSetValue(point[columnIndex], offsetUnit,
                                    height);
                            if (chartType != 2 && chartType != 3 || ltpMode) {
                                if (chartType != 2 && chartType != 8 && chartType != 9 && chartType != 10
                                        && chartType != 11 || ltpMode) {
                                    if (chartType == 5 && !ltpMode) {
                                        trendValue = point[0];
                                    } else {
                                        trendValue = point[columnIndex];
                                    }
                                } else {
                                    trendValue = point[0];
                                }
                            } else {
                                trendValue = point[1];
                            }
                            if (histogramOffSetValue > maxHeight) {
                                maxHeight = histogramOffSetValue;
                            }
                            if (histogramOffSetValue < minHeight) {
                                minHeight = histogramOffSetValue;
                            }
                        }
                        currentX += increment;
                        previousTrend = trendValue;
                    }
                }
            } else {
                float barWidth;
                if (increment > 5.0F) {
                    float excess = increment - 5.0F;
                    if (excess > 2.0F && excess <= 30.0F) {
                        barWidth = 5.0F + excess / 2.0F;
                    } else if (excess > 30.0F) {
                        barWidth = 10.0F + excess / 2.0F;
                        if (barWidth >= 80.0F) {
                            barWidth = 80.0F;
                        }
                    } else {
                        barWidth = 5.0F;
                    }
                } else if (increment > 3.0F) {
                    barWidth = (float) Math.floor(increment);
                } else {
                    barWidth = 1.0F;
                }
                int firstIndex = startIndex;
                float barX = -increment / 2.0F;
                for (int index = startIndex; index < dataVector.size(); index++) {
                    if (dataVector.elementAt(index)[columnIndex] != 1e-11F) {
                        firstIndex = index;
                        break;
                    }
                    barX += increment;
                }
                float[] firstPoint = dataVector.elementAt(firstIndex);
                float baseValue;
                if (ltpMode && m_objPlotter.m_objIndicatorObject instanceof LTPChart) {
                    baseValue = m_objMainFrameClass.getBaseValue();
                } else {
                    baseValue = firstPoint[columnIndex];
                }
                float referenceValue;
                if ((chartType == 2 || chartType == 3) && !ltpMode) {
                    referenceValue = firstPoint[1];
                } else if ((chartType == 2 || chartType == 8 || chartType == 9 || chartType == 10 || chartType == 11)
                        && !ltpMode) {
                    referenceValue = firstPoint[0];
                } else if (chartType == 5 && !ltpMode) {
                    referenceValue = firstPoint[0];
                } else {
                    referenceValue = firstPoint[columnIndex];
                }
                float previousTrend = referenceValue;
                for (int index = firstIndex; index < endIndex; index++) {
                    if (index == startIndex) {
                        barX = increment / 2.0F;
                    } else {
                        if (dataVector.elementAt(index)[0] == 1e-11F) {
                            barX += increment;
                            continue;
                        }
                        barX += increment;
                    }
                    float[] point = dataVector.elementAt(index);
                    if (point[columnIndex] != 1e-11F) {
                        if (m_objColorVector != null) {
                            Color color = m_objColorVector.get(index);
                            m_objUpTrendColor = color;
                            m_objDownTrendColor = color;
                        }
                        float height = yScale * getValue(point[columnIndex], baseValue, m_nDataScaleType, m_nMin);
                        float value = point[columnIndex];
                        float trendValue;
                        if ((chartType == 2 || chartType == 3) && !ltpMode) {
                            trendValue = point[1];
                        } else if ((chartType == 2 || chartType == 8 || chartType == 9 || chartType == 10
                                || chartType == 11) && !ltpMode) {
                            trendValue = point[0];
                        } else if (chartType == 5 && !ltpMode) {
                            trendValue = point[0];
                        } else {
                            trendValue = point[columnIndex];
                        }
                        if (index > 0) {
                            if ((chartType == 2 || chartType == 3) && !ltpMode) {
                                referenceValue = dataVector.elementAt(index - 1)[1];
                            } else if ((chartType == 2 || chartType == 8 || chartType == 9 || chartType == 10
                                    || chartType == 11) && !ltpMode) {
                                referenceValue = dataVector.elementAt(index - 1)[0];
                            } else if (chartType == 5 && !ltpMode) {
                                referenceValue = dataVector.elementAt(index - 1)[0];
                            } else {
                                referenceValue = point[columnIndex];
                            }
                        }
                        if (trendValue >= previousTrend) {
                            graphics.setColor(m_objUpTrendColor);
                        } else {
                            graphics.setColor(m_objDownTrendColor);
                        }
                        if (index == firstIndex) {
                            if (referenceValue >= 0.0F) {
                                graphics.setColor(m_objUpTrendColor);
                            } else {
                                graphics.setColor(m_objDownTrendColor);
                            }
                        }
                        if (height >= 0.0F) {
                            if (trendValue >= referenceValue && (chartType == 2 || chartType == 3) && !ltpMode) {
                                height = getHistogramOffSetValue(value, offsetUnit, height);
                            } else if (trendValue >= referenceValue && (chartType == 2 || chartType == 8
                                    || chartType == 9 || chartType == 10 || chartType == 11) && !ltpMode) {
                                height = getHistogramOffSetValue(value, offsetUnit, height);
                            } else if (trendValue >= referenceValue && chartType == 5 && !ltpMode) {
                                height = getHistogramOffSetValue(value, offsetUnit, height);
                            } else if (trendValue < referenceValue && (chartType == 2 || chartType == 3) && !ltpMode) {
                                height = getHistogramOffSetValue(value, offsetUnit, height);
                            } else if (trendValue < referenceValue && (chartType == 2 || chartType == 8
                                    || chartType == 9 || chartType == 10 || chartType == 11) && !ltpMode) {
                                height = getHistogramOffSetValue(value, offsetUnit, height);
                            } else if (trendValue < referenceValue && chartType == 5 && !ltpMode) {
                                height = getHistogramOffSetValue(value, offsetUnit, height);
                            }
                            graphics.fillRect(Math.round(barX - Math.round(barWidth / 2.0F)),
                                    Math.round(chartHeight - height - baseOffset), Math.round(barWidth),
                                    Math.round(height));
                            graphics.drawRect(Math.round(barX - Math.round(barWidth / 2.0F)),
                                    Math.round(chartHeight - height - baseOffset), Math.round(barWidth),
                                    Math.round(height));
                        } else {
                            float abs = Math.abs(height);
                            graphics.fillRect(Math.round(barX - Math.round(barWidth / 2.0F)),
                                    Math.round(chartHeight - baseOffset), Math.round(barWidth), Math.round(abs));
                            graphics.drawRect(Math.round(barX - Math.round(barWidth / 2.0F)),
                                    Math.round(chartHeight - baseOffset), Math.round(barWidth), Math.round(abs));
                        }
                        previousTrend = trendValue;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((Graphics2D) graphics).setStroke(m_objLineStyle);
    }
}
