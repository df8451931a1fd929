package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Vector;

class ChartGenerator {

    public float getValue(float val, float baseValue, int type, float currMinValue) {
        float nprice = val;

        switch (type) {
            case 0://Actual value
            {
                nprice = val;
                break;
            }
            case 1://percentage difference
            {
                if (baseValue != 0 && baseValue != 1e-11f && val != 1e-11f) {
                    nprice = ((val - baseValue) * 100) / Math.abs(baseValue);
                } else if (val == 1e-11f) {
                    nprice = 1e-11f;
                } else {
                    nprice = -100;
                }
                break;
            }
            case 2://Base 10 log
            {
                if (currMinValue < 1) {
                    nprice = (float) Math.log10(1.0 - currMinValue + val);

                } else if ((currMinValue > 1) && (val < 1)) {
                    nprice = (float) (Math.log10(currMinValue - val + val) - Math.log10(currMinValue + (currMinValue - val)));

                } else {
                    nprice = (float) Math.log10(val);
                }
                break;
            }
        }
        return nprice;
    }

    private Color m_objLineContrastColor = Color.BLACK;
    protected Vector<Color> m_objColorVector;
    BasicStroke m_objLineStyle;
    Color m_objUpTrendColor, m_objDownTrendColor;
    TGraph m_objMainFrameClass;
    protected int m_nDataScaleType;
    private float m_nMin = 0;
    public Plotter m_objPlotter;

    /**
     * Bar chart is drawn
     */
    private synchronized void histogramUnitChangeLineChartGenerator(Graphics g, Vector<float[]> vector, int translategraphY, int graphHeight, int startIndex, int endIndex, float pixelUnit, float yPixelUnit, float yBottom, float currentMinValue, int chartType, boolean isFront, int index, boolean isForcefully) {
        ((Graphics2D) g).setStroke(new BasicStroke(1.0f));
        if (vector.size() <= 0) {
            return;
        }
        float yPixelUnitDiv = yBottom / graphHeight;
        float yOffset = yPixelUnit * (0 - currentMinValue);
        try {

            if (pixelUnit < 1) {
                // several values share one pixel column; a line is drawn only when the rounded x position changes
                float xAddTmp = pixelUnit / 2;
                float x = pixelUnit / 2;
                float pixelUnitTemp = pixelUnit;
                int firstIndex = startIndex;

                // skip the leading nil values
                for (int i = startIndex; i < vector.size(); i++) {
                    if (vector.elementAt(i)[index] != 1e-11f) {
                        firstIndex = i;
                        break;
                    }
                    x += pixelUnit;
                    xAddTmp += pixelUnit;
                }
                ((Graphics2D) g).setStroke(m_objLineStyle);
                float[] firstData = vector.elementAt(firstIndex);
                float baseValue;
                if (isForcefully && m_objPlotter.m_objIndicatorObject instanceof LTPChart) {
                    baseValue = m_objMainFrameClass.getBaseValue();
                } else {
                    baseValue = firstData[index];
                }
                float rectangleHeightPrevious = yPixelUnit * getValue(firstData[index], baseValue, m_nDataScaleType, m_nMin);

                if (chartType == 2 || chartType == 3 || chartType == 8 || chartType == 9 || chartType == 10 || chartType == 11 || chartType == 5) {
                    rectangleHeightPrevious = getHistogramOffSetValue(firstData[index], yPixelUnitDiv, rectangleHeightPrevious);
                }

                float currClose;
                if ((chartType == 2 || chartType == 3) && !isForcefully) {
                    currClose = firstData[1];
                } else if ((chartType == 2 || chartType == 8 || chartType == 9 || chartType == 10 || chartType == 11) && !isForcefully) {
                    currClose = firstData[0];
                } else if (chartType == 5 && !isForcefully) {
                    currClose = firstData[0];
                } else {
                    currClose = firstData[index];
                }
                float prevClose = currClose;

                float canHeight = rectangleHeightPrevious;
                float cantopPrice = rectangleHeightPrevious;

                for (int i = firstIndex; i < endIndex; i++) {

                    if ((vector.elementAt(i))[0] == 1e-11f) {
                        x += pixelUnit;
                        continue;
                    }

                    if (!((chartType == 2 || chartType == 3 || chartType == 8 || chartType == 9 || chartType == 10 || chartType == 11 || chartType == 5) && !isForcefully)) {
                        if (Math.round(xAddTmp) != Math.round(x)) {
                            // To set color for overlay scripts
                            if (m_objColorVector != null) {
                                m_objUpTrendColor = (Color) m_objColorVector.get(i);
                                m_objDownTrendColor = (Color) m_objColorVector.get(i);
                            }
                            float[] data = vector.elementAt(i);
                            float rectangleHeight = yPixelUnit * getValue(data[index], baseValue, m_nDataScaleType, m_nMin);
                            currClose = data[index];

                            if (data[index] != 1e-11f) {
                                if (i == startIndex) {
                                    g.setColor((m_objUpTrendColor)); //up
                                }
                                if (prevClose >= currClose) {
                                    g.setColor((m_objDownTrendColor)); // down
                                } else if (prevClose < currClose) {
                                    g.setColor((m_objUpTrendColor)); //up
                                }
                                if (rectangleHeight >= 0) {
                                    g.drawLine(Math.round(x - Math.round(pixelUnitTemp / 2)), Math.round(graphHeight - yOffset - rectangleHeight), Math.round(x - Math.round(pixelUnitTemp / 2)), Math.round(graphHeight - yOffset));
                                } else {
                                    rectangleHeight = Math.abs(rectangleHeight);
                                    g.drawLine(Math.round(x - Math.round(pixelUnitTemp / 2)), Math.round(graphHeight - yOffset + rectangleHeight), Math.round(x - Math.round(pixelUnitTemp / 2)), Math.round(graphHeight - yOffset));
                                }
                            }
                            xAddTmp = x;
                        }
                    } else if (Math.round(xAddTmp) != Math.round(x)) {
                        // To set color for overlay scripts
                        if (m_objColorVector != null) {
                            m_objUpTrendColor = (Color) m_objColorVector.get(i);
                            m_objDownTrendColor = (Color) m_objColorVector.get(i);
                        }
                        float rectangleHeight = yPixelUnit * getValue(vector.elementAt(i)[index], baseValue, m_nDataScaleType, m_nMin);
                        if (prevClose >= currClose) {
                            g.setColor((m_objDownTrendColor)); // down
                        } else if (prevClose < currClose) {
                            g.setColor((m_objUpTrendColor)); //up
                        }
                        if (prevClose == 0) {
                            g.setColor((m_objUpTrendColor));
                        }
                        if (rectangleHeight >= 0) {
                            g.drawLine(Math.round(xAddTmp), Math.round(graphHeight - yOffset - rectangleHeight), Math.round(xAddTmp), Math.round(graphHeight - yOffset));
                        } else {
                            g.drawLine(Math.round(xAddTmp), graphHeight, Math.round(xAddTmp), graphHeight - Math.round(rectangleHeight));
                        }
                        float[] data = vector.elementAt(i);
                        float rectangleHeightTemp = yPixelUnit * data[index];
                        cantopPrice = yPixelUnit * data[index];
                        if ((chartType == 2 || chartType == 3) && !isForcefully) {
                            currClose = data[1];
                        } else if ((chartType == 2 || chartType == 8 || chartType == 9 || chartType == 10 || chartType == 11) && !isForcefully) {
                            currClose = data[0];
                        } else if (chartType == 5 && !isForcefully) {
                            currClose = data[0];
                        } else {
                            currClose = data[index];
                        }
                        canHeight = getHistogramOffSetValue(data[index], yPixelUnitDiv, rectangleHeightTemp);
                        xAddTmp = x;
                    } else {
                        float[] data = vector.elementAt(i);
                        float scaledOpen = yPixelUnit * getValue(data[index], baseValue, m_nDataScaleType, m_nMin);
                        float histogramOffSetValue = getHistogramOffSetValue(data[index], yPixelUnitDiv, scaledOpen);

                        if ((chartType == 2 || chartType == 3) && !isForcefully) {
                            currClose = data[1];
                        } else if ((chartType == 2 || chartType == 8 || chartType == 9 || chartType == 10 || chartType == 11) && !isForcefully) {
                            currClose = data[0];
                        } else if (chartType == 5 && !isForcefully) {
                            currClose = data[0];
                        } else {
                            currClose = data[index];
                        }
                        if (histogramOffSetValue > canHeight) {
                            canHeight = histogramOffSetValue;
                        }
                        if (histogramOffSetValue < cantopPrice) {
                            cantopPrice = histogramOffSetValue;
                        }
                    }
                    x += pixelUnit;
                    prevClose = currClose;
                }

            } else { // if pixelunit >= 1

                float x = 0;
                float xWidth = 0;
                if (pixelUnit > 5) {

                    x = pixelUnit - 5;
                    if (x > 2 && (x) <= 30) {
                        xWidth = 5 + x / 2;
                    } else if (x > 30) {
                        if ((10 + x / 2) >= 80) {
                            xWidth = 80;
                        }
                    } else {
                        xWidth = 5;
                    }

                } else if (pixelUnit > 3) {
                    xWidth = (float) (Math.floor(pixelUnit));
                } else {
                    xWidth = 1;
                }

                int firstIndex = startIndex;
                x = -pixelUnit / 2;

                // skip the leading nil values
                for (int i = startIndex; i < vector.size(); i++) {
                    if (vector.elementAt(i)[index] != 1e-11f) {
                        firstIndex = i;
                        break;
                    }
                    x += pixelUnit;
                }

                float[] firstData = vector.elementAt(firstIndex);
                float baseValue;
                if (isForcefully && m_objPlotter.m_objIndicatorObject instanceof LTPChart) {
                    baseValue = m_objMainFrameClass.getBaseValue();
                } else {
                    baseValue = firstData[index];
                }

                float scaledPrevClose;
                if ((chartType == 2 || chartType == 3) && !isForcefully) {
                    scaledPrevClose = firstData[1];
                } else if ((chartType == 2 || chartType == 8 || chartType == 9 || chartType == 10 || chartType == 11) && !isForcefully) {
                    scaledPrevClose = firstData[0];
                } else if (chartType == 5 && !isForcefully) {
                    scaledPrevClose = firstData[0];
                } else {
                    scaledPrevClose = firstData[index];
                }
                float prevClose = scaledPrevClose;

                for (int i = firstIndex; i < endIndex; i++) {

                    if (i == startIndex) {
                        x = pixelUnit / 2;

                    } else {
                        if ((vector.elementAt(i))[0] == 1e-11f) {
                            x += pixelUnit;
                            continue;
                        }
                        x += pixelUnit;
                    }
                    float[] data = vector.elementAt(i);
                    if (data[index] == 1e-11f) {
                        continue;
                    }
                    // To set color for overlay scripts
                    if (m_objColorVector != null) {
                        m_objUpTrendColor = (Color) m_objColorVector.get(i);
                        m_objDownTrendColor = (Color) m_objColorVector.get(i);
                    }

                    float rectangleHeight = yPixelUnit * getValue(data[index], baseValue, m_nDataScaleType, m_nMin);
                    float value = data[index];
                    float currClose;
                    if ((chartType == 2 || chartType == 3) && !isForcefully) {
                        currClose = data[1];
                    } else if ((chartType == 2 || chartType == 8 || chartType == 9 || chartType == 10 || chartType == 11) && !isForcefully) {
                        currClose = data[0];
                    } else if (chartType == 5 && !isForcefully) {
                        currClose = data[0];
                    } else {
                        currClose = data[index];
                    }
                    if (i > 0) {
                        if ((chartType == 2 || chartType == 3) && !isForcefully) {
                            scaledPrevClose = vector.elementAt(i - 1)[1];
                        } else if ((chartType == 2 || chartType == 8 || chartType == 9 || chartType == 10 || chartType == 11) && !isForcefully) {
                            scaledPrevClose = vector.elementAt(i - 1)[0];
                        } else if (chartType == 5 && !isForcefully) {
                            scaledPrevClose = vector.elementAt(i - 1)[0];
                        } else {
                            scaledPrevClose = data[index];
                        }
                    }
                    if (currClose >= prevClose) {
                        g.setColor((m_objUpTrendColor));
                    } else {
                        g.setColor((m_objDownTrendColor));
                    }
                    if (i == firstIndex) {
                        if ((scaledPrevClose) >= 0) {
                            g.setColor((m_objUpTrendColor));

                        } else {
                            g.setColor((m_objDownTrendColor));

                        }
                    }

                    if (rectangleHeight >= 0) {
                        if ((currClose >= scaledPrevClose) && (chartType == 2 || chartType == 3) && !isForcefully) {
                            rectangleHeight = getHistogramOffSetValue(value, yPixelUnitDiv, rectangleHeight);
                        } else if ((currClose >= scaledPrevClose) && (chartType == 2 || chartType == 8 || chartType == 9 || chartType == 10 || chartType == 11) && !isForcefully) {
                            rectangleHeight = getHistogramOffSetValue(value, yPixelUnitDiv, rectangleHeight);
                        } else if ((currClose >= scaledPrevClose) && (chartType == 5) && !isForcefully) {
                            rectangleHeight = getHistogramOffSetValue(value, yPixelUnitDiv, rectangleHeight);
                        } else if ((currClose < scaledPrevClose) && (chartType == 2 || chartType == 3) && !isForcefully) {
                            rectangleHeight = getHistogramOffSetValue(value, yPixelUnitDiv, rectangleHeight);
                        } else if ((currClose < scaledPrevClose) && (chartType == 2 || chartType == 8 || chartType == 9 || chartType == 10 || chartType == 11) && !isForcefully) {
                            rectangleHeight = getHistogramOffSetValue(value, yPixelUnitDiv, rectangleHeight);
                        } else if ((currClose < scaledPrevClose) && (chartType == 5) && !isForcefully) {
                            rectangleHeight = getHistogramOffSetValue(value, yPixelUnitDiv, rectangleHeight);
                        }
                        ((Graphics2D) g).setStroke(m_objLineStyle);
                        g.drawLine(Math.round(x), Math.round(graphHeight - yOffset - rectangleHeight), Math.round(x), Math.round(graphHeight - yOffset));

                    } else { //ranges gone to the -ve side
                        rectangleHeight = Math.abs(rectangleHeight);
                        ((Graphics2D) g).setStroke(m_objLineStyle);
                        g.drawLine(Math.round(x), Math.round(graphHeight - yOffset + rectangleHeight), Math.round(x), Math.round(graphHeight - yOffset) + 1);
                    }
                    prevClose = currClose;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * point chart is drawn
     */
    private synchronized void pointChartGenerator(Graphics g, Vector<float[]> vector, int translategraphY, int graphHeight, int startIndex, int endIndex, float pixelUnit, float yPixelUnit, float yBottom, float currentMinValue, int index, boolean isForcefully, float pixelUnits, float translateYValue, int rangeType, int pointSize) {

        if (vector.size() <= 0) {
            return;
        }
        try {
            float xAdd = pixelUnit / 2;
            float prevClose = 0;
            if (pointSize == 0) {
                pointSize = 2;
            }
            int rectangleWidth;
            if (pixelUnit > 3) {

                rectangleWidth = pointSize + 2;
            } else {
                rectangleWidth = pointSize + 2;
            }
            int firstIndex = startIndex;
            for (int i = startIndex; i < vector.size(); i++) {
                if (vector.elementAt(i)[index] != 1e-11f) {
                    firstIndex = i;
                    break;
                }
                xAdd += pixelUnit;
            }
            float userbaseValue;
            if (isForcefully && m_objPlotter.m_objIndicatorObject instanceof LTPChart) {
                userbaseValue = m_objMainFrameClass.getBaseValue();
            } else if (m_objMainFrameClass.m_nChartType == 10002) {
                // base value is the first non-nil value of the whole series
                int count = 0;
                for (int i = 0; i < vector.size(); i++) {
                    if (vector.elementAt(i)[index] != 1e-11f) {
                        count = i;
                        break;
                    }
                }
                userbaseValue = vector.elementAt(count)[index];
            } else {
                userbaseValue = vector.elementAt(firstIndex)[index];
            }
            for (int i = firstIndex; i < endIndex; i++) {
                if (vector.elementAt(i)[0] == 1e-11f) {
                    xAdd += pixelUnit;
                    continue;
                }
                float rectangleHeight = yPixelUnit * (getValue(vector.elementAt(i)[index], userbaseValue, m_nDataScaleType, m_nMin, yBottom, isForcefully, pixelUnits, translateYValue, rangeType) - currentMinValue);
                float currClose = vector.elementAt(i)[index];
                // previous non-nil value
                for (int j = i - 1; j > 0; j--) {
                    prevClose = vector.elementAt(j)[index];
                    if (prevClose != 1e-11f) {
                        break;
                    }
                }
                if (m_objColorVector == null) {
                    if (currClose > prevClose) {
                        g.setColor((m_objUpTrendColor));
                    } else {
                        g.setColor((m_objDownTrendColor));
                    }
                } else {
                    g.setColor(checkForBestVisibleColor((Color) m_objColorVector.get(i)));
                }
                if (m_objPlotter.m_nDataScaleType == 3) {
                    ((Graphics2D) g).drawOval(Math.round(xAdd), Math.round(rectangleHeight), rectangleWidth, rectangleWidth);
                } else {
                    ((Graphics2D) g).drawOval(Math.round(xAdd), Math.round(graphHeight - rectangleHeight), rectangleWidth, rectangleWidth);
                }
                xAdd += pixelUnit;
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    private float getHistogramOffSetValue(float currclose, float yPixelUnitDiv, float rectangleHeight) {
        if (currclose < yPixelUnitDiv && currclose > 0) {
            rectangleHeight = 3;
        } else if (currclose > yPixelUnitDiv && rectangleHeight < 3) {
            rectangleHeight = 3;
        } else if (currclose == 0) {//currclose of 0 has no indication of change
            rectangleHeight = 1;
        }
        return rectangleHeight;
    }

    public void setCurrentBackGroundColor(Color currColor) {
    }

    /**
     * Sets the line contrast color to the inverse of the given color.
     */
    public void setLineColor(Color lineColor) {
        this.m_objLineContrastColor = lineColor;
        int lowR = 255 - m_objLineContrastColor.getRed();
        int lowG = 255 - m_objLineContrastColor.getGreen();
        int lowB = 255 - m_objLineContrastColor.getBlue();
        m_objLineContrastColor = new Color(lowR, lowG, lowB);
    }

    protected Color checkForBestVisibleColor(Color selectedColor) {
        Color newColor = selectedColor;
        if (selectedColor.equals(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor)) {
            setLineColor(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor);
            newColor = (Color) m_objLineContrastColor;
        }
        return newColor;
    }

    public Color getLineColor() {
        return m_objLineContrastColor;
    }

    float getOverLayValue(float yMin, float yMax, float Val) {
        float oldMin = m_objPlotter.m_nMin;
        float oldMax = m_objPlotter.m_nMax;
        float oldRange = oldMax - oldMin;
        float newRange = yMax - yMin;
        boolean isDeliveryQty = false;
        for (int x = 0; x < m_objPlotter.m_objIndicatorConfigListVector.size(); x++) {
            Object ind = m_objPlotter.m_objIndicatorConfigListVector.elementAt(x);
            if (ind instanceof DeliveryQuantity) {
                isDeliveryQty = true;
            }
        }
        if (newRange != 0) {
            if (m_objPlotter.m_objIndicatorObject instanceof VolumeChart && isDeliveryQty == true) {
                return Val;
            } else {
                return (oldMin + (oldRange) / (newRange) * (Val - yMin));
            }
        } else {
            return Val;
        }
    }

    float getOverLayValueLTP(float yMin, float yMax, float Val, Plotter pl) {
        float oldMin = pl.m_nMin;
        float oldMax = pl.m_nMax;
        float oldRange = oldMax - oldMin;
        float newRange = yMax - yMin;

        if (oldRange != 0) {
            return (yMin + (newRange) / (oldRange) * (Val - pl.m_nMin));
        } else {
            return Val;
        }
    }

    public float getValue(float value, float userbaseValue, int type, float currMinValue, float rangeLow, boolean isForcefully, float translategraphY, float yBottom, int rangeType) {

        switch (type) {
            case 0: {
                if (rangeType == 1) {
                    return getOverLayValue(yBottom, translategraphY, value);
                } else {
                    return value;
                }
            }
            case 1: {
                if (userbaseValue != 0 && userbaseValue != 1e-11f && value != 1e-11f) {
                    if (rangeType == 1) {
                        return getOverLayValue(yBottom, translategraphY, value);
                    } else {
                        return ((value - userbaseValue) * 100) / Math.abs(userbaseValue);
                    }
                } else if (value == 1e-11f) {
                    return 1e-11f;
                } else if (rangeType == 1) {
                    float oldMin = m_objPlotter.m_nMin;
                    float oldMax = m_objPlotter.m_nMax;
                    float oldRange = oldMax - oldMin;
                    float newRange = translategraphY - yBottom;

                    if (newRange != 0) {
                        return (oldMin + (oldRange) / (newRange) * (value - yBottom));
                    } else {
                        return value;
                    }
                } else {
                    return -100;
                }
            }
            case 2: {
                if (currMinValue < 1) {
                    if (rangeType == 1) {
                        return getOverlayLogValue(currMinValue, yBottom, translategraphY, value);
                    } else {
                        return (float) Math.log10(1.0 - currMinValue + value);
                    }
                } else if ((currMinValue > 1) && (value < 1)) {                     //To show the -ve value in chart range in between 0 to 1
                    if (rangeType == 1) {
                        return getOverlayLogValue(currMinValue, yBottom, translategraphY, value);
                    } else {
                        return (float) (Math.log10(currMinValue - value + value) - Math.log10(currMinValue + (currMinValue - value)));
                    }
                } else {
                    if (rangeType == 1) {
                        return getOverlayLogValue(currMinValue, yBottom, translategraphY, value);
                    } else {
                        return (float) Math.log10(value);
                    }
                }
            }
            case 3: {
                if (rangeType == 1) {
                    return getOverLayValue(yBottom, translategraphY, value);
                } else {
                    return value;
                }
            }
            default: {
                return value;
            }
        }
    }

    public float getOverlayLogValue(float rangeLow, float yBottom, float translategraphY, float value) {
        float oldMax = 0;
        float oldMin = 0;
        if (rangeLow < 1) {
            double div1Tmp = Math.log10(1.0 - rangeLow + (m_objPlotter.m_nMin));
            oldMin = (float) div1Tmp;
        } else if ((rangeLow > 1) && (m_objPlotter.m_nMin < 1)) {
            double tmp = Math.log10(rangeLow - (m_objPlotter.m_nMin) + (m_objPlotter.m_nMin));
            double div2Tmp = Math.log10(rangeLow + (rangeLow - (m_objPlotter.m_nMin)));
            oldMin = (float) (tmp - div2Tmp);
        } else {
            double div1Tmp = Math.log10((m_objPlotter.m_nMin));
            oldMin = (float) div1Tmp;
        }
        if (rangeLow < 1) {
            double div1Tmp = Math.log10(1.0 - rangeLow + (m_objPlotter.m_nMax));
            oldMax = (float) div1Tmp;
        } else if ((rangeLow > 1) && (m_objPlotter.m_nMax < 1)) {
            double tmp = Math.log10(rangeLow - (m_objPlotter.m_nMax) + (m_objPlotter.m_nMax));
            double div2Tmp = Math.log10(rangeLow + (rangeLow - (m_objPlotter.m_nMax)));
            oldMax = (float) (tmp - div2Tmp);
        } else {
            double div1Tmp = Math.log10(m_objPlotter.m_nMax);
            oldMax = (float) div1Tmp;
        }
        float oldRange = oldMax - oldMin;
        float newRange = translategraphY - yBottom;

        if (newRange != 0) {
            return (oldMin + (oldRange) / (newRange) * (value - yBottom));
        } else {
            return value;
        }
    }
}
