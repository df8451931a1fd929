package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Vector;

class ChartGenerator {
    Color m_objUpTrendColor = new Color(0, 255, 0, 255);
    Color m_objDownTrendColor = new Color(204, 0, 0);
    private Color m_objLineContrastColor = Color.BLACK;
    BasicStroke m_objLineStyle = new BasicStroke(1.0f);
    TGraph m_objMainFrameClass;
    protected Vector<Color> m_objColorVector;
    private float m_nMin = 0.0f;
    protected int m_nDataScaleType = 0;
    float[] m_objDashPattern;
    BasicStroke m_objIntradaySeparationLineStyle;
    private float m_nBoxSizeForPointAndFigureChart;
    public Plotter m_objPlotter;
    boolean m_bBackTestSignal = false;
    int m_noffset = 0;
    Color m_objBackGroundColor;
    boolean m_bLogarithmicFlag = true;
    private float m_nGridSizePointAndFigureChart;
    public Vector m_objPandFCountVector;

    private ChartGenerator() {
    }

    public ChartGenerator(TGraph mainFrameClass) {
        this.m_objMainFrameClass = mainFrameClass;
        this.m_nDataScaleType = 0;
        this.m_objDashPattern = new float[2];
        this.m_objDashPattern[0] = 5.0f;
        this.m_objDashPattern[1] = 10.0f;
        this.m_objIntradaySeparationLineStyle = new BasicStroke(1.0f, 2, 0, 10.0f, this.m_objDashPattern, 0.0f);
        this.m_objBackGroundColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "ChartSetting_BackGroundColor", String.valueOf(Color.white));
    }

    protected void generateChart(Graphics objGraphics, Vector<float[]> objDataVector, int nXAxisLeft, int nXAxisBottom, int nStartingDrawIndex, int nStoppingDrawIndex, float nBarUnitWidth, float n_YLabelUnit, float n_YLabelMax, float nYLabelSum, int nHLColumn, int nChartType, int nHistogramUpDown, Plotter objPlotter, Color objUpColor, Color objDownColor, boolean bUpdateFlag, BasicStroke eLine, int nPlotType) {
        this.m_objPlotter = objPlotter;
        this.m_nDataScaleType = this.m_objPlotter.getDataScaleType();
        Vector<float[]> vector = (Vector)objDataVector.clone();
        this.m_objUpTrendColor = checkForBestVisibleColor(objUpColor);
        this.m_objDownTrendColor = checkForBestVisibleColor(objDownColor);
        if ((this.m_objPlotter.m_objIndicatorObject instanceof Renko || this.m_objPlotter.m_objIndicatorObject instanceof ThreeLineBreak) && this.m_objPlotter.m_objIndicatorConfigListVector.size() != 0) {
            nStoppingDrawIndex--;
        }
        boolean bConstfColorFlag = false;
        if (objUpColor.getRGB() == objDownColor.getRGB()) {
            bConstfColorFlag = true;
        }
        this.m_objLineStyle = new BasicStroke(1.0f);
        this.m_nMin = nYLabelSum;
        ((Graphics2D) objGraphics).setStroke(this.m_objLineStyle);
        float fChartMin = GeneralMethods.getRequiredMin(nYLabelSum, this.m_nDataScaleType);
        switch (nChartType) {
            case 1:
                this.m_objLineStyle = eLine;
                lineChartGenerator(objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHLColumn, bConstfColorFlag, false, 0.0f, 0.0f, 0);
                break;
            case 2:
                histogramChartGenerator(objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHistogramUpDown, true, nHLColumn, false, 0.0f, 0.0f, 0);
                break;
            case 3:
                this.m_objLineStyle = eLine;
                barChartGenerator(objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, bConstfColorFlag, false, 0.0f, 0.0f, 0);
                break;
            case 4:
                candleStickChartGenretor(objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, false, 0.0f, 0.0f, 0);
                break;
            case 5:
                mountainChartGenerator((Graphics2D) objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHLColumn, false, 0.0f, 0.0f, 0);
                break;
            case 6:
                pointChartGenerator(objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHLColumn, false, 0.0f, 0.0f, 0, nPlotType);
                break;
            case 8:
                smCandleStickChartGenretor(objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin);
                break;
            case 9:
                this.m_objLineStyle = eLine;
                kagiChartGenerator(objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHLColumn, false);
                break;
            case 10:
                threeLineBreakAndRenkoChartGenerator(objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHLColumn, false);
                break;
            case 11:
                pointNFigureChartGenerator(objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHLColumn, false);
                break;
            case 12:
                threeLineBreakAndRenkoChartGenerator(objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHLColumn, false);
                break;
            case 14:
                histogramUnitChangeChartGenerator(objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHistogramUpDown, true, nHLColumn, false);
                break;
            case 15:
                this.m_objLineStyle = eLine;
                histogramLineChartGenerator(objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHistogramUpDown, true, nHLColumn, false, 0.0f, 0.0f, 0);
                break;
            case 16:
                this.m_objLineStyle = eLine;
                histogramUnitChangeLineChartGenerator(objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHistogramUpDown, true, nHLColumn, false);
                break;
            case 17:
                this.m_objLineStyle = eLine;
                mountainUnitChangeChartGenerator(objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHLColumn, false);
                break;
            case 18:
                this.m_objLineStyle = eLine;
                circleChartGenretor(objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, false, 0.0f, 0.0f, 0);
                break;
            default:
                break;
        }
        if (this.m_objMainFrameClass.m_bIntradaySeparationLineFlag && !this.m_objMainFrameClass.m_bAsianChartFlag && (this.m_objMainFrameClass.m_nChartType == 10001 || this.m_objMainFrameClass.m_nChartType == 10003)) {
            intradaySeparationLinesGenerator(objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin);
        }
    }

    protected void generateChart(Graphics objGraphics, Vector<float[]> objDataVector, int nXAxisLeft, int nXAxisBottom, int nStartingDrawIndex, int nStoppingDrawIndex, float nBarUnitWidth, float n_YLabelUnit, float n_YLabelMax, float nYLabelSum, int nHLColumn, int nChartType, int nHistogramUpDown, Plotter objPlotter, Color objUpColor, Color objDownColor, boolean bUpdateFlag, BasicStroke eLine, boolean bCheckSAR, float nConstBaseValue, float nSecondScalingMax, int nOutMin, int nOutMax) {
        this.m_objPlotter = objPlotter;
        this.m_nDataScaleType = this.m_objPlotter.getDataScaleType();
        Vector<float[]> vector = (Vector)objDataVector.clone();
        this.m_objUpTrendColor = checkForBestVisibleColor(objUpColor);
        this.m_objDownTrendColor = checkForBestVisibleColor(objDownColor);
        if ((this.m_objPlotter.m_objIndicatorObject instanceof Renko || this.m_objPlotter.m_objIndicatorObject instanceof Kagi || this.m_objPlotter.m_objIndicatorObject instanceof PointAndFigure || this.m_objPlotter.m_objIndicatorObject instanceof ThreeLineBreak) && this.m_objPlotter.m_objIndicatorConfigListVector.size() != 0) {
            nStoppingDrawIndex--;
        }
        boolean bConstfColorFlag = false;
        if (objUpColor.getRGB() == objDownColor.getRGB()) {
            bConstfColorFlag = true;
        }
        this.m_objLineStyle = new BasicStroke(1.0f);
        this.m_nMin = nYLabelSum;
        ((Graphics2D) objGraphics).setStroke(this.m_objLineStyle);
        if (!(this.m_objPlotter.m_objIndicatorObject instanceof LTPChart)) {
            this.m_nDataScaleType = 0;
        }
        float fChartMin = GeneralMethods.getRequiredMin(nYLabelSum, this.m_nDataScaleType);
        switch (nChartType) {
            case 1:
                this.m_objLineStyle = eLine;
                lineChartGenerator(objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHLColumn, bConstfColorFlag, bCheckSAR, nConstBaseValue, nSecondScalingMax, nOutMin);
                return;
            case 2:
                histogramChartGenerator(objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHistogramUpDown, true, nHLColumn, bCheckSAR, nConstBaseValue, nSecondScalingMax, nOutMin);
                return;
            case 3:
                barChartGenerator(objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, bConstfColorFlag, bCheckSAR, nConstBaseValue, nSecondScalingMax, nOutMin);
                return;
            case 4:
                candleStickChartGenretor(objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, bCheckSAR, nConstBaseValue, nSecondScalingMax, nOutMin);
                return;
            case 5:
                mountainChartGenerator((Graphics2D) objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHLColumn, bCheckSAR, nConstBaseValue, nSecondScalingMax, nOutMin);
                return;
            case 6:
                pointChartGenerator(objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHLColumn, bCheckSAR, nConstBaseValue, nSecondScalingMax, nOutMin, nOutMax);
                return;
            case 8:
                smCandleStickChartGenretor(objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin);
                return;
            case 14:
                histogramUnitChangeChartGenerator(objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHistogramUpDown, true, nHLColumn, bCheckSAR);
                return;
            case 15:
                this.m_objLineStyle = eLine;
                histogramLineChartGenerator(objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHistogramUpDown, true, nHLColumn, bCheckSAR, nConstBaseValue, nSecondScalingMax, nOutMin);
                return;
            case 16:
                this.m_objLineStyle = eLine;
                histogramUnitChangeLineChartGenerator(objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHistogramUpDown, true, nHLColumn, false);
                return;
            case 17:
                this.m_objLineStyle = eLine;
                mountainUnitChangeChartGenerator(objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHLColumn, false);
                return;
            case 18:
                this.m_objLineStyle = eLine;
                circleChartGenretor(objGraphics, vector, nXAxisLeft, nXAxisBottom, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, false, 0.0f, 0.0f, 0);
                return;
            default:
                return;
        }
    }

    private void intradaySeparationLinesGenerator(Graphics objGraphics, Vector<float[]> vectorData, int nXAxisLeft, int nXAxisBottom, int nStartingDrawIndex, int nStoppingDrawIndex, float nBarUnitWidth, float n_YLabelUnit, float n_YLabelMax, float nChartMin) {
        Vector intradaySeparationLinesVectorTemp = this.m_objMainFrameClass.m_objHandler.getIntradaySeparationLinesVector();
        try {
            ((Graphics2D) objGraphics).setStroke(this.m_objIntradaySeparationLineStyle);
            for (int index = nStartingDrawIndex + 1; index < this.m_objMainFrameClass.m_objData.size(); index++) {
                long nPreviousTime = 0;
                long nTime = this.m_objMainFrameClass.m_objData.get(index).m_nDateTime;
                if (intradaySeparationLinesVectorTemp.contains(Long.valueOf(nTime))) {
                    int separatorIndex = intradaySeparationLinesVectorTemp.indexOf(Long.valueOf(nTime));
                    int nYCoordinate = nXAxisBottom;
                    float nXCoordinate = (((float) (index - nStartingDrawIndex)) * nBarUnitWidth) + (nBarUnitWidth / 2.0f);
                    int nXone = Math.round(nXCoordinate);
                    if (this.m_objMainFrameClass.m_objChartTypes.m_nChartType == 0) {
                        if (separatorIndex % 2 == 0) {
                            ((Graphics2D) objGraphics).setColor(this.m_objMainFrameClass.m_objChartSetting.m_objIntradayOddColor);
                        } else {
                            ((Graphics2D) objGraphics).setColor(this.m_objMainFrameClass.m_objChartSetting.m_objIntradayEvenColor);
                        }
                    } else if (separatorIndex % 2 == 0) {
                        ((Graphics2D) objGraphics).setColor(this.m_objMainFrameClass.m_objChartSetting.m_objIntradayEvenColor);
                    } else {
                        ((Graphics2D) objGraphics).setColor(this.m_objMainFrameClass.m_objChartSetting.m_objIntradayOddColor);
                    }
                    objGraphics.drawLine(nXone, nYCoordinate, nXone, 0);
                }
            }
            ((Graphics2D) objGraphics).setStroke(this.m_objLineStyle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setSuperTrendANDParabolicSARColorVector(Vector colorVector) {
        this.m_objColorVector = colorVector;
    }

    protected void setBoxSizeForPointAndFigureChart(float boxSize) {
        this.m_nBoxSizeForPointAndFigureChart = boxSize;
    }

    public float getRoundedValueUsedInPointAndFigureChart(float n_YValue) {
        return Float.valueOf(this.m_objMainFrameClass.m_objNumberFormat.format((double) n_YValue)).floatValue();
    }

    // A value of 1.0E-11f in the data marks a missing point.
    private synchronized void lineChartGenerator(Graphics objGraphics, Vector<float[]> objDataVector, int nXAxisLeft, int nXAxisBottom, int nStartingDrawIndex, int nStoppingDrawIndex, float n_XLabelUnit, float n_YLabelUnit, float n_YLabelMax, float n_YLabelMin, int nHLColumn, boolean bUpClose, boolean bCheckSAR, float nBaseValue, float nSecondScaling, int nMin) {
        if (this.m_objPlotter.m_nDataScaleType == 2) {
            this.m_bLogarithmicFlag = false;
        } else {
            this.m_bLogarithmicFlag = true;
        }
        if (objDataVector.size() <= 0) {
            return;
        }
        try {
            if (bUpClose) {
                objGraphics.setColor(this.m_objUpTrendColor);
            }
            if (n_XLabelUnit < 1.0f) {
                // Several points share one pixel column: their high-low range is drawn as a vertical line.
                float nX1 = 0.0f;
                float n_YValue = 0.0f;
                float nOldY = 0.0f;
                int nIndex = nStartingDrawIndex;
                for (int i = nStartingDrawIndex; i < objDataVector.size(); i++) {
                    if (((float[]) objDataVector.elementAt(i))[nHLColumn] != 1.0E-11f) {
                        nIndex = i;
                        break;
                    }
                    nX1 += n_XLabelUnit;
                }
                float nX2old = nX1 + n_XLabelUnit / 2.0f;
                float nX2 = nX2old;
                float baseValue;
                if (bCheckSAR && (this.m_objPlotter.m_objIndicatorObject instanceof LTPChart) && nMin == 0) {
                    baseValue = this.m_objMainFrameClass.getBaseValue();
                } else if (this.m_objMainFrameClass.m_nChartType == 10002) {
                    int nBaseIdx = 0;
                    for (int idx = 0; idx < objDataVector.size(); idx++) {
                        if (((float[]) objDataVector.elementAt(idx))[0] != 1.0E-11f) {
                            nBaseIdx = idx;
                            break;
                        }
                    }
                    baseValue = ((float[]) objDataVector.elementAt(nBaseIdx))[nHLColumn];
                } else {
                    baseValue = objDataVector.elementAt(nIndex)[nHLColumn];
                }
                float nStartY = n_YLabelUnit * (getValue(objDataVector.elementAt(nIndex)[nHLColumn], baseValue, this.m_nDataScaleType, n_YLabelMin, n_YLabelMax, bCheckSAR, nBaseValue, nSecondScaling, nMin) - n_YLabelMin);
                float nHigh = nStartY;
                float nLow = nStartY;
                float nOldHigh = baseValue;
                float nOldLow = baseValue;
                ((Graphics2D) objGraphics).setStroke(this.m_objLineStyle);
                for (int index = nIndex + 1; index < nStoppingDrawIndex; index++) {
                    if (Math.round(nX2old) != Math.round(nX2)) {
                        if (!bUpClose) {
                            if (this.m_objColorVector == null) {
                                if (nOldHigh > nOldLow) {
                                    if (this.m_objUpTrendColor != null) {
                                        objGraphics.setColor(this.m_objUpTrendColor);
                                    }
                                } else if (this.m_objDownTrendColor != null) {
                                    objGraphics.setColor(this.m_objDownTrendColor);
                                }
                            } else {
                                objGraphics.setColor(checkForBestVisibleColor(this.m_objColorVector.get(index)));
                            }
                        }
                        if (objDataVector.elementAt(index)[nHLColumn] == 1.0E-11f || objDataVector.elementAt(index - 1)[nHLColumn] == 1.0E-11f) {
                            nX2 += n_XLabelUnit;
                            nX2old = nX2;
                            continue;
                        }
                        float fPreviousValue = getValue(objDataVector.elementAt(index - 1)[nHLColumn], baseValue, this.m_nDataScaleType, this.m_nMin, n_YLabelMax, bCheckSAR, nBaseValue, nSecondScaling, nMin);
                        n_YValue = n_YLabelUnit * (getValue(objDataVector.elementAt(index)[nHLColumn], baseValue, this.m_nDataScaleType, this.m_nMin, n_YLabelMax, bCheckSAR, nBaseValue, nSecondScaling, nMin) - n_YLabelMin);
                        nOldY = n_YLabelUnit * (fPreviousValue - n_YLabelMin);
                        float fCurrent = objDataVector.elementAt(index)[nHLColumn];
                        float fPrevious = objDataVector.elementAt(index - 1)[nHLColumn];
                        if (this.m_objPlotter.m_nDataScaleType == 3) {
                            objGraphics.drawLine(Math.round(nX2old), Math.round(nLow), Math.round(nX2old), Math.round(nHigh));
                        } else if (this.m_bLogarithmicFlag) {
                            objGraphics.drawLine(Math.round(nX2old), nXAxisBottom - Math.round(nLow), Math.round(nX2old), nXAxisBottom - Math.round(nHigh));
                        } else {
                            this.m_bLogarithmicFlag = true;
                        }
                        nHigh = n_YValue;
                        nLow = n_YValue;
                        nOldHigh = objDataVector.elementAt(index)[nHLColumn];
                        nOldLow = objDataVector.elementAt(index)[nHLColumn];
                        if (!bUpClose) {
                            if (this.m_objColorVector == null) {
                                if (fCurrent > fPrevious) {
                                    if (this.m_objUpTrendColor != null) {
                                        objGraphics.setColor(this.m_objUpTrendColor);
                                    }
                                } else if (this.m_objDownTrendColor != null) {
                                    objGraphics.setColor(this.m_objDownTrendColor);
                                }
                            } else {
                                objGraphics.setColor(checkForBestVisibleColor(this.m_objColorVector.get(index)));
                            }
                        }
                        if (this.m_objPlotter.m_nDataScaleType == 3) {
                            objGraphics.drawLine(Math.round(nX2old), Math.round(nOldY), Math.round(nX2), Math.round(n_YValue));
                        } else {
                            objGraphics.drawLine(Math.round(nX2old), nXAxisBottom - Math.round(nOldY), Math.round(nX2), nXAxisBottom - Math.round(n_YValue));
                        }
                        nX2old = nX2;
                    } else {
                        float nCurrentY = n_YLabelUnit * (getValue(objDataVector.elementAt(index)[nHLColumn], baseValue, this.m_nDataScaleType, this.m_nMin, n_YLabelMax, bCheckSAR, nBaseValue, nSecondScaling, nMin) - n_YLabelMin);
                        if (objDataVector.elementAt(index)[nHLColumn] != 1.0E-11f) {
                            if (nCurrentY > nHigh) {
                                nHigh = nCurrentY;
                                nOldHigh = objDataVector.elementAt(index)[nHLColumn];
                            }
                            if (nCurrentY < nLow) {
                                nLow = nCurrentY;
                                nOldLow = objDataVector.elementAt(index)[nHLColumn];
                            }
                        }
                    }
                    nX2 += n_XLabelUnit;
                }
                if (this.m_objPlotter.m_nDataScaleType == 3) {
                    objGraphics.drawLine(Math.round(nX2), Math.round(nLow), Math.round(nX2), Math.round(nHigh));
                    objGraphics.drawLine(Math.round(nX2old), Math.round(nOldY), Math.round(nX2), Math.round(n_YValue));
                    return;
                }
                objGraphics.drawLine(Math.round(nX2), nXAxisBottom - Math.round(nLow), Math.round(nX2), nXAxisBottom - Math.round(nHigh));
                objGraphics.drawLine(Math.round(nX2old), nXAxisBottom - Math.round(nOldY), Math.round(nX2), nXAxisBottom - Math.round(n_YValue));
                return;
            }
            float nX1 = 0.0f;
            int nIndex = nStartingDrawIndex;
            for (int i = nStartingDrawIndex; i < objDataVector.size(); i++) {
                if (((float[]) objDataVector.elementAt(i))[nHLColumn] != 1.0E-11f) {
                    nIndex = i;
                    break;
                }
                nX1 += n_XLabelUnit;
            }
            float nOldX1 = nX1 + n_XLabelUnit / 2.0f;
            float nX2 = nOldX1;
            float baseValue;
            if (bCheckSAR && (this.m_objPlotter.m_objIndicatorObject instanceof LTPChart) && nMin == 0) {
                baseValue = this.m_objMainFrameClass.getBaseValue();
            } else if (this.m_objMainFrameClass.m_nChartType == 10002) {
                int nBaseIdx = 0;
                for (int idx = 0; idx < objDataVector.size(); idx++) {
                    if (((float[]) objDataVector.elementAt(idx))[0] != 1.0E-11f) {
                        nBaseIdx = idx;
                        break;
                    }
                }
                baseValue = ((float[]) objDataVector.elementAt(nBaseIdx))[nHLColumn];
            } else {
                baseValue = objDataVector.elementAt(nIndex)[nHLColumn];
            }
            float nOldY = n_YLabelUnit * (getValue(objDataVector.elementAt(nIndex)[nHLColumn], baseValue, this.m_nDataScaleType, this.m_nMin, n_YLabelMax, bCheckSAR, nBaseValue, nSecondScaling, nMin) - n_YLabelMin);
            float n_YValue = objDataVector.elementAt(nIndex)[nHLColumn];
            for (int index = nIndex + 1; index < nStoppingDrawIndex; index++) {
                if (index == nStartingDrawIndex) {
                    nX2 = n_XLabelUnit / 2.0f;
                } else {
                    nX2 += n_XLabelUnit;
                }
                float nOldX2 = n_YLabelUnit * (getValue(objDataVector.elementAt(index)[nHLColumn], baseValue, this.m_nDataScaleType, this.m_nMin, n_YLabelMax, bCheckSAR, nBaseValue, nSecondScaling, nMin) - n_YLabelMin);
                float n_XValue = objDataVector.elementAt(index)[nHLColumn];
                if (n_YValue != 1.0E-11f && n_XValue != 1.0E-11f) {
                    if (!bUpClose) {
                        if (this.m_objColorVector == null) {
                            if (n_XValue > n_YValue) {
                                if (this.m_objUpTrendColor != null) {
                                    objGraphics.setColor(this.m_objUpTrendColor);
                                }
                            } else if (this.m_objDownTrendColor != null) {
                                objGraphics.setColor(this.m_objDownTrendColor);
                            }
                        } else {
                            objGraphics.setColor(checkForBestVisibleColor(this.m_objColorVector.get(index)));
                        }
                    }
                    ((Graphics2D) objGraphics).setStroke(this.m_objLineStyle);
                    if (this.m_objPlotter.m_nDataScaleType == 3) {
                        objGraphics.drawLine(Math.round(nOldX1), Math.round(nOldY), Math.round(nX2), Math.round(nOldX2));
                    } else {
                        objGraphics.drawLine(Math.round(nOldX1), Math.round(((float) nXAxisBottom) - nOldY), Math.round(nX2), Math.round(((float) nXAxisBottom) - nOldX2));
                    }
                    nOldX1 = nX2;
                    nOldY = nOldX2;
                    n_YValue = n_XValue;
                }
            }
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}
