package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Vector;

class ChartGenerator {

    TGraph m_objMainFrameClass;
    protected Vector<Color> m_objColorVector;
    protected int m_nDataScaleType;
    public Plotter m_objPlotter;
    Color m_objBackGroundColor;
    boolean m_bLogarithmicFlag = true;


    public Color compareWithBackGroundColor(Color col, int opacity) {
        Color color = col;
        if (m_objBackGroundColor.equals(color)) {
            color = setContrastColor(m_objBackGroundColor);
            color = setTransparentColor(color, opacity);
        } else if (GeneralMethods.getStringFromColor(m_objBackGroundColor).equals(GeneralMethods.getStringFromColor(color))) {
            color = setContrastColor(m_objBackGroundColor);
            color = setTransparentColor(color, opacity);
        } else
            color = setTransparentColor(color, opacity);
        return color;
    }

    public Color setContrastColor(Color col) {
        int red = 255 - col.getRed();
        int green = 255 - col.getGreen();
        int blue = 255 - col.getBlue();
        return new Color(red, green, blue);
    }

    protected Color setTransparentColor(Color col, int opacity) {
        Color color = col;
        int red = color.getRed();
        int green = color.getGreen();
        int blue = color.getBlue();
        return new Color(red, green, blue, opacity);
    }

    public void setGridSizePointAndFigure(float size) {
        m_nGridSizePointAndFigureChart = size;
    }

    public float getGridSizePointAndFigure() {
        return m_nGridSizePointAndFigureChart;
    }

    //---PointAndFigure Related Variables------
    private float m_nGridSizePointAndFigureChart;

    public Vector getPointAndFigurePatternVector() {
        return m_objPandFCountVector;
    }

    public Vector m_objPandFCountVector;

    protected float getPreviousFloatedValue(Vector vector, int barNumber) {
        float highValue = 0f;
        int upTrendFlag = 0;
        int downTrendFlag = 0;

        for (int j = 0; j < barNumber + 1; j++) {
            if (j == vector.size() - 1)
                continue;
            if (j == 0) {
                if (((float[]) (float[]) vector.elementAt(0))[0] < ((float[]) (float[]) vector.elementAt(1))[0]) {
                    upTrendFlag = 1;
                }
                if (((float[]) (float[]) vector.elementAt(0))[0] > ((float[]) (float[]) vector.elementAt(1))[0]) {
                    downTrendFlag = 1;
                }
                highValue = ((float[]) (float[]) vector.elementAt(0))[0];
            } else {
                if (((float[]) (float[]) vector.elementAt(j + 1))[0] < highValue && downTrendFlag == 1) {
                    highValue = ((float[]) (float[]) vector.elementAt(j))[0];
                } else if (((float[]) (float[]) vector.elementAt(j + 1))[0] < highValue && upTrendFlag == 1) {
                    downTrendFlag = 1;
                    upTrendFlag = 0;
                } else if (((float[]) (float[]) vector.elementAt(j + 1))[0] > highValue && downTrendFlag == 1) {
                    downTrendFlag = 0;
                    upTrendFlag = 1;
                } else if (((float[]) (float[]) vector.elementAt(j + 1))[0] > highValue && upTrendFlag == 1) {
                    highValue = ((float[]) (float[]) vector.elementAt(j))[0];
                }
            }
        }
        return highValue;
    }

    protected synchronized void drawDataShiftingInFuture(Graphics graphics
            , Vector<float[]> valueStore
            , int yOrigin
            , int height
            , int startIndex  // this is image start index
            , int endIndex  // this is image end index
            , float width
            , float yFactor
            , float maximumValue
            , float minimumValue
            , int barNumber
            , int chartType
            , int lastPlotterGroupNumber
            , Plotter plotter
            , Color upcolor
            , Color downColor
            , boolean differrentColor
            , BasicStroke objBasicStroke
            , boolean sameFlag
            , float m_dValueA
            , float m_dValueB
            , int m_nIndicatorPlotGroupNumberA
            , int paintFlag
            , int shiftCount) {

        m_objPlotter = plotter;
        Vector vector = (Vector) valueStore.clone();
        Color upColor = checkForBestVisibleColor(upcolor);
        Color downColor1 = checkForBestVisibleColor(downColor);
        m_nDataScaleType = plotter.getDataScaleType();

        if ((m_objPlotter.m_objIndicatorObject instanceof Renko ||
                m_objPlotter.m_objIndicatorObject instanceof ThreeLineBreak)
                && m_objPlotter.m_objIndicatorConfigListVector.size() != 0) {
                endIndex = endIndex - 1;
        }

        boolean isSameColor = false;

        if (upColor.getRGB() == downColor1.getRGB())
            isSameColor = true;
        minimumValue = GeneralMethods.getRequiredMin(minimumValue, m_nDataScaleType);

        switch (chartType) {
            case 2:
                histogramChartGeneratorOffset(graphics, vector, height, startIndex, endIndex, width, yFactor, maximumValue, minimumValue, barNumber, sameFlag, m_dValueA, m_dValueB, m_nIndicatorPlotGroupNumberA, shiftCount, upColor, downColor1, objBasicStroke, isSameColor, paintFlag, lastPlotterGroupNumber);
                break;

            case 1:
                lineChartGeneratorOffset(graphics, vector, height, startIndex, endIndex, width, yFactor, maximumValue, minimumValue, barNumber, sameFlag, m_dValueA, m_dValueB, m_nIndicatorPlotGroupNumberA, shiftCount, upColor, downColor1, objBasicStroke, isSameColor, paintFlag, lastPlotterGroupNumber);
                break;

            case 15:
                histogramLineChartGeneratorOffset(graphics, vector, height, startIndex, endIndex, width, yFactor, maximumValue, minimumValue, barNumber, true, m_dValueA, m_dValueB, m_nIndicatorPlotGroupNumberA, shiftCount, upColor, downColor1, objBasicStroke, isSameColor, paintFlag, lastPlotterGroupNumber);
                break;

            case 5:
                mountainChartGeneratorOffset((Graphics2D) graphics, vector, height, startIndex, endIndex, width, yFactor, maximumValue, minimumValue, barNumber, false, m_dValueA, m_dValueB, m_nIndicatorPlotGroupNumberA, shiftCount, upColor, downColor1, objBasicStroke, isSameColor, paintFlag, lastPlotterGroupNumber);
                break;
            case 6:
                pointChartGeneratorOffset(graphics, vector, height, startIndex, endIndex, width, yFactor, maximumValue, minimumValue, barNumber, false, m_dValueA, m_dValueB, m_nIndicatorPlotGroupNumberA, shiftCount, upColor, downColor1, objBasicStroke, isSameColor, paintFlag, lastPlotterGroupNumber);
                break;
            default:
                break;
        }
        if ((m_objPlotter.m_objIndicatorObject instanceof RelativeStrengthIndex ||
                m_objPlotter.m_objIndicatorObject instanceof MACD) &&
                m_objMainFrameClass.m_bIntradaySeparationLineFlag && !m_objMainFrameClass.m_bAsianChartFlag
                && (m_objMainFrameClass.m_nChartType == 10001 || m_objMainFrameClass.m_nChartType == 10003)) {
            intradaySeparationLinesGenerator(graphics, vector, yOrigin, height, startIndex, endIndex, width, yFactor, maximumValue, minimumValue);
        }

    }


    // A value of 1e-11F marks a missing data point.
    private synchronized void lineChartGeneratorOffset(Graphics graphics
            , Vector<float[]> valueStore
            , int height
            , int startIndex  // this is image start index
            , int endIndex  // this is image end index
            , float width
            , float yFactor
            , float maximumValue
            , float minimumValue
            , int barNumber
            , boolean ltpFlag
            , float m_dValueA
            , float m_dValueB
            , int m_nIndicatorPlotGroupNumberA
            , int shiftCount
            , Color upColor
            , Color downColor_
            , BasicStroke objBasicStroke
            , boolean sinleColorFlag
            , int paintFlag
            , int lastPlotterGroupNumber) {

        if (m_objPlotter.m_nDataScaleType == 2)
            m_bLogarithmicFlag = false;
        else m_bLogarithmicFlag = true;

        if (valueStore.size() <= 0) return;

        try {

            if (sinleColorFlag == true)
                graphics.setColor(upColor);

            float xOffset1 = 0f;
            float yOffset1 = 0f;
            float yOffset2 = 0f;
            float xOffset2 = 0f;
            float xOffset = 0f;
            float origin_Y = 0f;
            float minYPoint = 0f;
            int nonNullStartIndex = startIndex;

            if (width < 1) {
                for (int i = startIndex; i < valueStore.size(); i++) {
                    if (valueStore.elementAt(i)[0] != 1e-11F) {
                        nonNullStartIndex = i;
                        break;
                    }
                    xOffset += width;
                }

                xOffset1 = xOffset + width / 2.0f;
                xOffset2 = xOffset1;
                float baseValue;

                if (ltpFlag && m_objPlotter.m_objIndicatorObject instanceof LTPChart && m_nIndicatorPlotGroupNumberA == 0)
                    baseValue = m_objMainFrameClass.getBaseValue();
                else if (m_objMainFrameClass.m_nChartType == 10002) {
                    int firstValueIndex = 0;
                    for (int j = 0; j < valueStore.size(); j++) {
                        if (valueStore.elementAt(j)[0] != 1e-11F) {
                            firstValueIndex = j;
                            break;
                        }
                    }
                    baseValue = valueStore.elementAt(firstValueIndex)[0];
                } else
                    baseValue = valueStore.elementAt(nonNullStartIndex)[0];
                origin_Y = yFactor * (getValue(valueStore.elementAt(nonNullStartIndex)[0], baseValue, m_nDataScaleType, minimumValue, maximumValue, ltpFlag, m_dValueA, m_dValueB, m_nIndicatorPlotGroupNumberA) - minimumValue);
                float maxYPoint = origin_Y;
                minYPoint = origin_Y;
                float maxYValue = baseValue;
                float minYValue = baseValue;
                ((Graphics2D) graphics).setStroke(objBasicStroke);

                for (int i = nonNullStartIndex + 1; i < endIndex + shiftCount; i++) {

                    if (java.lang.Math.round(xOffset1) != java.lang.Math.round(xOffset2)) {
                        if (sinleColorFlag == false) {
                            if (m_objColorVector == null) {
                                if (maxYValue > minYValue) {
                                    if (upColor != null)
                                        graphics.setColor(upColor);
                                } else {
                                    if (downColor_ != null)
                                        graphics.setColor(downColor_);
                                }
                            } else {
                                graphics.setColor(checkForBestVisibleColor(m_objColorVector.get(i)));
                            }
                        }

                        if (valueStore.elementAt(i)[0] == 1e-11F ||
                                valueStore.elementAt(i - 1)[0] == 1e-11F) {
                            xOffset2 += width;
                            xOffset1 = xOffset2;
                            continue;
                        }
                        float previousValue = getValue(valueStore.elementAt(i - 1)[0],
                                baseValue, m_nDataScaleType, minimumValue, maximumValue, ltpFlag, m_dValueA, m_dValueB, m_nIndicatorPlotGroupNumberA);
                        yOffset2 = yFactor * (getValue(valueStore.elementAt(i)[0],
                                baseValue, m_nDataScaleType, minimumValue, maximumValue, ltpFlag, m_dValueA, m_dValueB, m_nIndicatorPlotGroupNumberA) - minimumValue);
                        yOffset1 = yFactor * (previousValue - minimumValue);
                        float currentTick = valueStore.elementAt(i)[0];
                        float previousTick = valueStore.elementAt(i - 1)[0];

                        // vertical line covering the range collected at the previous x position
                        if (m_objPlotter.m_nDataScaleType == 3)
                            graphics.drawLine(java.lang.Math.round(xOffset1), java.lang.Math.round(minYPoint), java.lang.Math.round(xOffset1), java.lang.Math.round(maxYPoint));
                        else if (m_bLogarithmicFlag)
                            graphics.drawLine(java.lang.Math.round(xOffset1), height - java.lang.Math.round(minYPoint), java.lang.Math.round(xOffset1), height - java.lang.Math.round(maxYPoint));
                        else
                            m_bLogarithmicFlag = true;

                        maxYPoint = yOffset2;
                        minYPoint = yOffset2;
                        maxYValue = valueStore.elementAt(i)[0];
                        minYValue = valueStore.elementAt(i)[0];
                        if (sinleColorFlag == false) {
                            if (m_objColorVector == null) {
                                if (currentTick > previousTick) {
                                    if (upColor != null)
                                        graphics.setColor(upColor);
                                } else {
                                    if (downColor_ != null)
                                        graphics.setColor(downColor_);
                                }
                            } else {
                                graphics.setColor(checkForBestVisibleColor(m_objColorVector.get(i)));
                            }
                        }

                        if (m_objPlotter.m_nDataScaleType == 3)
                            graphics.drawLine(java.lang.Math.round(xOffset1), java.lang.Math.round(yOffset1), java.lang.Math.round(xOffset2), java.lang.Math.round(yOffset2));
                        else
                            graphics.drawLine(java.lang.Math.round(xOffset1), height - java.lang.Math.round(yOffset1), java.lang.Math.round(xOffset2), height - java.lang.Math.round(yOffset2));
                        xOffset1 = xOffset2;
                    } else {
                        // several values share the same x position: only track their range
                        float yPoint = yFactor * (getValue(valueStore.elementAt(i)[0],
                                baseValue,
                                m_nDataScaleType,
                                minimumValue,
                                maximumValue,
                                ltpFlag,
                                m_dValueA,
                                m_dValueB,
                                m_nIndicatorPlotGroupNumberA
                        ) -
                                minimumValue);
                        if (valueStore.elementAt(i)[0] != 1e-11F) {
                            if (yPoint > maxYPoint) {
                                maxYPoint = yPoint;
                                maxYValue = valueStore.elementAt(i)[0];
                            }
                            if (yPoint < minYPoint) {
                                minYPoint = yPoint;
                                minYValue = valueStore.elementAt(i)[0];
                            }
                        }
                    }
                    xOffset2 += width;
                }
                if (m_objPlotter.m_nDataScaleType == 3) {
                    graphics.drawLine(java.lang.Math.round(xOffset2), java.lang.Math.round(minYPoint), java.lang.Math.round(xOffset2), java.lang.Math.round(maxYPoint));
                    graphics.drawLine(java.lang.Math.round(xOffset1), java.lang.Math.round(yOffset1), java.lang.Math.round(xOffset2), java.lang.Math.round(yOffset2));
                } else {
                    graphics.drawLine(java.lang.Math.round(xOffset2), height - java.lang.Math.round(minYPoint), java.lang.Math.round(xOffset2), height - java.lang.Math.round(maxYPoint));
                    graphics.drawLine(java.lang.Math.round(xOffset1), height - java.lang.Math.round(yOffset1), java.lang.Math.round(xOffset2), height - java.lang.Math.round(yOffset2));
                }
            } else {
                for (int i = startIndex; i < valueStore.size(); i++) {
                    if (valueStore.elementAt(i)[0] != 1e-11F) {
                        nonNullStartIndex = i;
                        break;
                    }
                    xOffset += width;
                }
                xOffset1 = xOffset + width / 2.0f;
                xOffset2 = xOffset1;
                float baseValue;

                if (ltpFlag && m_objPlotter.m_objIndicatorObject instanceof LTPChart && m_nIndicatorPlotGroupNumberA == 0)
                    baseValue = m_objMainFrameClass.getBaseValue();
                else if (m_objMainFrameClass.m_nChartType == 10002) {
                    int firstValueIndex = 0;
                    for (int j = 0; j < valueStore.size(); j++) {
                        if (valueStore.elementAt(j)[0] != 1e-11F) {
                            firstValueIndex = j;
                            break;
                        }
                    }
                    baseValue = valueStore.elementAt(firstValueIndex)[0];
                } else
                    baseValue = valueStore.elementAt(nonNullStartIndex)[0];
                yOffset1 = yFactor * (getValue(valueStore.elementAt(nonNullStartIndex)[0], baseValue, m_nDataScaleType, minimumValue, maximumValue, ltpFlag, m_dValueA, m_dValueB, m_nIndicatorPlotGroupNumberA) - minimumValue);
                float previousValue = valueStore.elementAt(nonNullStartIndex)[0];

                for (int i = nonNullStartIndex + 1; i < endIndex + shiftCount; i++) {
                    if (i == startIndex)
                        xOffset2 = width / 2.0f;
                    else
                        xOffset2 += width;

                    yOffset2 = yFactor * (getValue(valueStore.elementAt(i)[0],
                            baseValue,
                            m_nDataScaleType,
                            minimumValue,
                            maximumValue,
                            ltpFlag,
                            m_dValueA,
                            m_dValueB,
                            m_nIndicatorPlotGroupNumberA
                    ) -
                            minimumValue);
                    float currentValue = valueStore.elementAt(i)[0];
                    // missing values are skipped; the next valid value joins the last valid one
                    if (previousValue != 1e-11F && currentValue != 1e-11F) {
                        if (sinleColorFlag == false) {
                            if (m_objColorVector == null) {
                                if (currentValue > previousValue) {
                                    if (upColor != null)
                                        graphics.setColor(upColor);
                                } else {
                                    if (downColor_ != null)
                                        graphics.setColor(downColor_);
                                }
                            } else {
                                graphics.setColor(checkForBestVisibleColor(m_objColorVector.get(i)));
                            }
                        }
                        ((Graphics2D) graphics).setStroke(objBasicStroke);
                        if (m_objPlotter.m_nDataScaleType == 3)
                            graphics.drawLine(java.lang.Math.round(xOffset1), java.lang.Math.round(yOffset1), java.lang.Math.round(xOffset2), java.lang.Math.round(yOffset2));
                        else
                            graphics.drawLine(java.lang.Math.round(xOffset1), java.lang.Math.round(height - yOffset1), java.lang.Math.round(xOffset2), java.lang.Math.round(height - yOffset2));
                        xOffset1 = xOffset2;
                        yOffset1 = yOffset2;
                        previousValue = currentValue;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
