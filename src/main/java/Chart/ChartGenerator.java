package Chart;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Vector;
import java.awt.Font;
import java.awt.Polygon;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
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

    protected void generateChart(Graphics objGraphics, Vector<float[]> objDataVector, int nWidth, int nHeight, int nStartingDrawIndex, int nStoppingDrawIndex, float nBarUnitWidth, float n_YLabelUnit, float n_YLabelMax, float nYLabelMin, int nHLColumn, int nChartType, int nYAxisData, Plotter objPlotter, Color objUpColor, Color objDownColor, boolean bUpdateFlag, BasicStroke eLine, int nPointChartSize) {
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
        this.m_nMin = nYLabelMin;
        ((Graphics2D) objGraphics).setStroke(this.m_objLineStyle);
        float fChartMin = GeneralMethods.getRequiredMin(nYLabelMin, this.m_nDataScaleType);
        switch (nChartType) {
            case ChartConstants.LINE_CHART:
                this.m_objLineStyle = eLine;
                lineChartGenerator(objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHLColumn, bConstfColorFlag, false, 0.0f, 0.0f, 0);
                break;
            case ChartConstants.HISTOGRAM_CHART:
                histogramChartGenerator(objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nYAxisData, true, nHLColumn, false, 0.0f, 0.0f, 0);
                break;
            case ChartConstants.BAR_CHART:
                this.m_objLineStyle = eLine;
                barChartGenerator(objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, bConstfColorFlag, false, 0.0f, 0.0f, 0);
                break;
            case ChartConstants.CANDLE_STICK_CHART:
                candleStickChartGenretor(objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, false, 0.0f, 0.0f, 0);
                break;
            case ChartConstants.MOUNTAIN_CHART:
                mountainChartGenerator((Graphics2D) objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHLColumn, false, 0.0f, 0.0f, 0);
                break;
            case ChartConstants.POINT_CHART:
                pointChartGenerator(objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHLColumn, false, 0.0f, 0.0f, 0, nPointChartSize);
                break;
            case ChartConstants.SM_CANDLE_STICK_CHART:
                smCandleStickChartGenretor(objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin);
                break;
            case ChartConstants.KAGI_CHART:
                this.m_objLineStyle = eLine;
                kagiChartGenerator(objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHLColumn, false);
                break;
            case ChartConstants.RENKO_CHART:
                threeLineBreakAndRenkoChartGenerator(objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHLColumn, false);
                break;
            case ChartConstants.POINTANDFIGURE:
                pointNFigureChartGenerator(objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHLColumn, false);
                break;
            case ChartConstants.THREE_LINE_BREAK:
                threeLineBreakAndRenkoChartGenerator(objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHLColumn, false);
                break;
            case ChartConstants.HISTOGRAM_UNIT_CHANGE_CHART:
                histogramUnitChangeChartGenerator(objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nYAxisData, true, nHLColumn, false);
                break;
            case ChartConstants.HISTOGRAM_LINE_CHART:
                this.m_objLineStyle = eLine;
                histogramLineChartGenerator(objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nYAxisData, true, nHLColumn, false, 0.0f, 0.0f, 0);
                break;
            case ChartConstants.HISTOGRAM_UNIT_CHANGE_LINE_CHART:
                this.m_objLineStyle = eLine;
                histogramUnitChangeLineChartGenerator(objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nYAxisData, true, nHLColumn, false);
                break;
            case ChartConstants.MOUNTAIN_UNIT_CHANGE_CHART:
                this.m_objLineStyle = eLine;
                mountainUnitChangeChartGenerator(objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHLColumn, false);
                break;
            case ChartConstants.CIRCLE_CHART:
                this.m_objLineStyle = eLine;
                circleChartGenretor(objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, false, 0.0f, 0.0f, 0);
                break;
            default:
                break;
        }
        if (this.m_objMainFrameClass.m_bIntradaySeparationLineFlag && !this.m_objMainFrameClass.m_bAsianChartFlag && (this.m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE || this.m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)) {
            intradaySeparationLinesGenerator(objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin);
        }
    }

    protected void generateChart(Graphics objGraphics, Vector<float[]> objDataVector, int nWidth, int nHeight, int nStartingDrawIndex, int nStoppingDrawIndex, float nBarUnitWidth, float n_YLabelUnit, float n_YLabelMax, float nYLabelMin, int nHLColumn, int nChartType, int nYAxisData, Plotter objPlotter, Color objUpColor, Color objDownColor, boolean bUpdateFlag, BasicStroke eLine, boolean bLTPIndicator, float nRangeMax, float nRangeMin, int nRangeType, int nPointChartSize) {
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
        this.m_nMin = nYLabelMin;
        ((Graphics2D) objGraphics).setStroke(this.m_objLineStyle);
        if (!(this.m_objPlotter.m_objIndicatorObject instanceof LTPChart)) {
            this.m_nDataScaleType = 0;
        }
        float fChartMin = GeneralMethods.getRequiredMin(nYLabelMin, this.m_nDataScaleType);
        switch (nChartType) {
            case ChartConstants.LINE_CHART:
                this.m_objLineStyle = eLine;
                lineChartGenerator(objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHLColumn, bConstfColorFlag, bLTPIndicator, nRangeMax, nRangeMin, nRangeType);
                return;
            case ChartConstants.HISTOGRAM_CHART:
                histogramChartGenerator(objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nYAxisData, true, nHLColumn, bLTPIndicator, nRangeMax, nRangeMin, nRangeType);
                return;
            case ChartConstants.BAR_CHART:
                barChartGenerator(objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, bConstfColorFlag, bLTPIndicator, nRangeMax, nRangeMin, nRangeType);
                return;
            case ChartConstants.CANDLE_STICK_CHART:
                candleStickChartGenretor(objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, bLTPIndicator, nRangeMax, nRangeMin, nRangeType);
                return;
            case ChartConstants.MOUNTAIN_CHART:
                mountainChartGenerator((Graphics2D) objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHLColumn, bLTPIndicator, nRangeMax, nRangeMin, nRangeType);
                return;
            case ChartConstants.POINT_CHART:
                pointChartGenerator(objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHLColumn, bLTPIndicator, nRangeMax, nRangeMin, nRangeType, nPointChartSize);
                return;
            case ChartConstants.SM_CANDLE_STICK_CHART:
                smCandleStickChartGenretor(objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin);
                return;
            case ChartConstants.HISTOGRAM_UNIT_CHANGE_CHART:
                histogramUnitChangeChartGenerator(objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nYAxisData, true, nHLColumn, bLTPIndicator);
                return;
            case ChartConstants.HISTOGRAM_LINE_CHART:
                this.m_objLineStyle = eLine;
                histogramLineChartGenerator(objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nYAxisData, true, nHLColumn, bLTPIndicator, nRangeMax, nRangeMin, nRangeType);
                return;
            case ChartConstants.HISTOGRAM_UNIT_CHANGE_LINE_CHART:
                this.m_objLineStyle = eLine;
                histogramUnitChangeLineChartGenerator(objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nYAxisData, true, nHLColumn, false);
                return;
            case ChartConstants.MOUNTAIN_UNIT_CHANGE_CHART:
                this.m_objLineStyle = eLine;
                mountainUnitChangeChartGenerator(objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, nHLColumn, false);
                return;
            case ChartConstants.CIRCLE_CHART:
                this.m_objLineStyle = eLine;
                circleChartGenretor(objGraphics, vector, nWidth, nHeight, nStartingDrawIndex, nStoppingDrawIndex, nBarUnitWidth, n_YLabelUnit, n_YLabelMax, fChartMin, false, 0.0f, 0.0f, 0);
                return;
            default:
                return;
        }
    }

    private void intradaySeparationLinesGenerator(Graphics objGraphics, Vector<float[]> vectorData, int nWidth, int nHeight, int nStartingDrawIndex, int nStoppingDrawIndex, float nBarUnitWidth, float n_YLabelUnit, float n_YLabelMax, float nChartMin) {
        Vector intradaySeparationLinesVectorTemp = this.m_objMainFrameClass.m_objHandler.getIntradaySeparationLinesVector();
        try {
            ((Graphics2D) objGraphics).setStroke(this.m_objIntradaySeparationLineStyle);
            for (int index = nStartingDrawIndex + 1; index < this.m_objMainFrameClass.m_objData.size(); index++) {
                long nPreviousTime = 0;
                long nTime = this.m_objMainFrameClass.m_objData.get(index).m_nDateTime;
                if (intradaySeparationLinesVectorTemp.contains(Long.valueOf(nTime))) {
                    int separatorIndex = intradaySeparationLinesVectorTemp.indexOf(Long.valueOf(nTime));
                    int nYCoordinate = nHeight;
                    float nXCoordinate = (((float) (index - nStartingDrawIndex)) * nBarUnitWidth) + (nBarUnitWidth / 2.0f);
                    int nXone = Math.round(nXCoordinate);
                    if (this.m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.TICK_CHART) {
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
        return this.m_objMainFrameClass.m_objNumberFormat.parse(this.m_objMainFrameClass.m_objNumberFormat.format((double) n_YValue), new ParsePosition(0)).floatValue();
    }

    // A value of 1.0E-11f in the data marks a missing point.
    private synchronized void lineChartGenerator(Graphics objGraphics, Vector<float[]> objDataVector, int nWidth, int nHeight, int nStartingDrawIndex, int nStoppingDrawIndex, float n_XLabelUnit, float n_YLabelUnit, float n_YLabelMax, float n_YLabelMin, int nHLColumn, boolean bUpClose, boolean bLTPIndicator, float nRangeMax, float nRangeMin, int nRangeType) {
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
                    if (((float[]) objDataVector.elementAt(i))[nHLColumn] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        nIndex = i;
                        break;
                    }
                    nX1 += n_XLabelUnit;
                }
                float nX2old = nX1 + n_XLabelUnit / 2.0f;
                float nX2 = nX2old;
                float baseValue;
                if (bLTPIndicator && (this.m_objPlotter.m_objIndicatorObject instanceof LTPChart) && nRangeType == 0) {
                    baseValue = this.m_objMainFrameClass.getBaseValue();
                } else if (this.m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
                    int nBaseIdx = 0;
                    for (int idx = 0; idx < objDataVector.size(); idx++) {
                        if (((float[]) objDataVector.elementAt(idx))[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                            nBaseIdx = idx;
                            break;
                        }
                    }
                    baseValue = ((float[]) objDataVector.elementAt(nBaseIdx))[nHLColumn];
                } else {
                    baseValue = objDataVector.elementAt(nIndex)[nHLColumn];
                }
                float nStartY = n_YLabelUnit * (getValue(objDataVector.elementAt(nIndex)[nHLColumn], baseValue, this.m_nDataScaleType, n_YLabelMin, n_YLabelMax, bLTPIndicator, nRangeMax, nRangeMin, nRangeType) - n_YLabelMin);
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
                        if (objDataVector.elementAt(index)[nHLColumn] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE || objDataVector.elementAt(index - 1)[nHLColumn] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                            nX2 += n_XLabelUnit;
                            nX2old = nX2;
                            continue;
                        }
                        float fPreviousValue = getValue(objDataVector.elementAt(index - 1)[nHLColumn], baseValue, this.m_nDataScaleType, this.m_nMin, n_YLabelMax, bLTPIndicator, nRangeMax, nRangeMin, nRangeType);
                        n_YValue = n_YLabelUnit * (getValue(objDataVector.elementAt(index)[nHLColumn], baseValue, this.m_nDataScaleType, this.m_nMin, n_YLabelMax, bLTPIndicator, nRangeMax, nRangeMin, nRangeType) - n_YLabelMin);
                        nOldY = n_YLabelUnit * (fPreviousValue - n_YLabelMin);
                        float fCurrent = objDataVector.elementAt(index)[nHLColumn];
                        float fPrevious = objDataVector.elementAt(index - 1)[nHLColumn];
                        if (this.m_objPlotter.m_nDataScaleType == 3) {
                            objGraphics.drawLine(Math.round(nX2old), Math.round(nLow), Math.round(nX2old), Math.round(nHigh));
                        } else if (this.m_bLogarithmicFlag) {
                            objGraphics.drawLine(Math.round(nX2old), nHeight - Math.round(nLow), Math.round(nX2old), nHeight - Math.round(nHigh));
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
                            objGraphics.drawLine(Math.round(nX2old), nHeight - Math.round(nOldY), Math.round(nX2), nHeight - Math.round(n_YValue));
                        }
                        nX2old = nX2;
                    } else {
                        float nCurrentY = n_YLabelUnit * (getValue(objDataVector.elementAt(index)[nHLColumn], baseValue, this.m_nDataScaleType, this.m_nMin, n_YLabelMax, bLTPIndicator, nRangeMax, nRangeMin, nRangeType) - n_YLabelMin);
                        if (objDataVector.elementAt(index)[nHLColumn] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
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
                objGraphics.drawLine(Math.round(nX2), nHeight - Math.round(nLow), Math.round(nX2), nHeight - Math.round(nHigh));
                objGraphics.drawLine(Math.round(nX2old), nHeight - Math.round(nOldY), Math.round(nX2), nHeight - Math.round(n_YValue));
                return;
            }
            float nX1 = 0.0f;
            int nIndex = nStartingDrawIndex;
            for (int i = nStartingDrawIndex; i < objDataVector.size(); i++) {
                if (((float[]) objDataVector.elementAt(i))[nHLColumn] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    nIndex = i;
                    break;
                }
                nX1 += n_XLabelUnit;
            }
            float nOldX1 = nX1 + n_XLabelUnit / 2.0f;
            float nX2 = nOldX1;
            float baseValue;
            if (bLTPIndicator && (this.m_objPlotter.m_objIndicatorObject instanceof LTPChart) && nRangeType == 0) {
                baseValue = this.m_objMainFrameClass.getBaseValue();
            } else if (this.m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
                int nBaseIdx = 0;
                for (int idx = 0; idx < objDataVector.size(); idx++) {
                    if (((float[]) objDataVector.elementAt(idx))[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        nBaseIdx = idx;
                        break;
                    }
                }
                baseValue = ((float[]) objDataVector.elementAt(nBaseIdx))[nHLColumn];
            } else {
                baseValue = objDataVector.elementAt(nIndex)[nHLColumn];
            }
            float nOldY = n_YLabelUnit * (getValue(objDataVector.elementAt(nIndex)[nHLColumn], baseValue, this.m_nDataScaleType, this.m_nMin, n_YLabelMax, bLTPIndicator, nRangeMax, nRangeMin, nRangeType) - n_YLabelMin);
            float n_YValue = objDataVector.elementAt(nIndex)[nHLColumn];
            for (int index = nIndex + 1; index < nStoppingDrawIndex; index++) {
                if (index == nStartingDrawIndex) {
                    nX2 = n_XLabelUnit / 2.0f;
                } else {
                    nX2 += n_XLabelUnit;
                }
                float nOldX2 = n_YLabelUnit * (getValue(objDataVector.elementAt(index)[nHLColumn], baseValue, this.m_nDataScaleType, this.m_nMin, n_YLabelMax, bLTPIndicator, nRangeMax, nRangeMin, nRangeType) - n_YLabelMin);
                float n_XValue = objDataVector.elementAt(index)[nHLColumn];
                if (n_YValue != ChartConstants.INFOFEED_DEFAULT_Y_VALUE && n_XValue != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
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
                        objGraphics.drawLine(Math.round(nOldX1), Math.round(((float) nHeight) - nOldY), Math.round(nX2), Math.round(((float) nHeight) - nOldX2));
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


	private synchronized void candleStickChartGenretor(
			Graphics graph,
			Vector<float[]> vecCandleList,
			int width,
			int height,
			int startIndex,
			int endIndex,
			float barWidth,
			float yScale,
			float maxValue,
			float minValue,
			boolean ltpIndicator,
			float rangeMax,
			float rangeMin,
			int rangeType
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
			if( barWidth < 1.0f )
			{
				// Bars narrower than a pixel: bars sharing a pixel column are merged into one high/low line.
				float lineX = -barWidth / 2.0f;
				int l = startIndex;
				for( int firstOlhcIndex = startIndex; firstOlhcIndex < vecCandleList.size(); firstOlhcIndex++)
				{
					// a close of 1e-11 marks a slot without data
					if( vecCandleList.elementAt(firstOlhcIndex)[0] != 0.000000000009999999776482582f )
					{
						l = firstOlhcIndex;
						break;
					}
					lineX += barWidth;
				}

				float currentX = lineX;
				float[] olhc = vecCandleList.elementAt(l);
				float baseClose;
				if( m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE )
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

				float highY = yScale * (getValue(olhc[2], baseClose, m_nDataScaleType, m_nMin, maxValue, ltpIndicator, rangeMax, rangeMin, rangeType) - minValue);
				float lowY = yScale * (getValue(olhc[3], baseClose, m_nDataScaleType, m_nMin, maxValue, ltpIndicator, rangeMax, rangeMin, rangeType) - minValue);

				float lastOpen = olhc[1];
				float firstHigh = olhc[2];
				float firstLow = olhc[3];
				float lastClose = olhc[0];
				float highForLine = firstHigh;
				float lowForLine = firstLow;

				for( int k = l; k < endIndex; k++)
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

					if( objCSignalStoreClass != null && k != endIndex)
					{
						if( !m_bBackTestSignal)
						{
							// find the first bar that carries any back test signal
							for( int j = 0; j < endIndex - 1; j++)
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
						currentX += barWidth;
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
							highY = yScale * (getValue(highForLine, baseClose, m_nDataScaleType, m_nMin, maxValue, ltpIndicator, rangeMax, rangeMin, rangeType) - minValue);
							lowY = yScale * (getValue(lowForLine, baseClose, m_nDataScaleType, m_nMin, maxValue, ltpIndicator, rangeMax, rangeMin, rangeType) - minValue);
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
							highY = yScale * (getValue(highForLine, baseClose, m_nDataScaleType, m_nMin, maxValue, ltpIndicator, rangeMax, rangeMin, rangeType) - minValue);
							lowY = yScale * (getValue(lowForLine, baseClose, m_nDataScaleType, m_nMin, maxValue, ltpIndicator, rangeMax, rangeMin, rangeType) - minValue);
							lastOpen = olhcCurrent[1];
							firstHigh = olhcCurrent[2];
							firstLow = olhcCurrent[3];
							lastClose = olhcCurrent[0];
						}
						currentX += barWidth;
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

			float lineX = -barWidth / 2.0f;
			// body width grows with the bar spacing, capped at 80 pixels
			float candleWidth;
			if( barWidth > 5.0F)
			{
				float extra = barWidth - 5.0F;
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
			else if( barWidth > 3.0F)
			{
				candleWidth = (float) Math.floor(barWidth);
			}
			else
			{
				candleWidth = 1.0F;
			}

			int firstIndex = startIndex;
			boolean bFound = false;
			for( int k = startIndex; k < vecCandleList.size(); k++)
			{
				if( vecCandleList.elementAt(k)[0] != 0.000000000009999999776482582f )
				{
					bFound = true;
					firstIndex = k;
					break;
				}
				lineX += barWidth;
			}
			if( !bFound)
			{
				firstIndex = vecCandleList.size() - 1;
			}

			float baseClose;
			if( m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE )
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
				if( k == startIndex)
				{
					lineX = barWidth / 2.0f;
				}
				else
				{
					if( vecCandleList.elementAt(k)[0] == 0.000000000009999999776482582f )
					{
						lineX += barWidth;
						continue;
					}
					lineX += barWidth;
				}

				float[] olhc = vecCandleList.elementAt(k);
				float openY = yScale * (getValue(olhc[1], baseClose, m_nDataScaleType, m_nMin, maxValue, ltpIndicator, rangeMax, rangeMin, rangeType) - minValue);
				float highY = yScale * (getValue(olhc[2], baseClose, m_nDataScaleType, m_nMin, maxValue, ltpIndicator, rangeMax, rangeMin, rangeType) - minValue);
				float lowY = yScale * (getValue(olhc[3], baseClose, m_nDataScaleType, m_nMin, maxValue, ltpIndicator, rangeMax, rangeMin, rangeType) - minValue);
				float closeY = yScale * (getValue(olhc[0], baseClose, m_nDataScaleType, m_nMin, maxValue, ltpIndicator, rangeMax, rangeMin, rangeType) - minValue);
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

				if( objCSignalStoreClass != null && k != endIndex)
				{
					if( !m_bBackTestSignal)
					{
						// find the first bar that carries any back test signal
						for( int j = 0; j < endIndex - 1; j++)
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


    private synchronized void threeLineBreakAndRenkoChartGenerator(Graphics graphics, Vector<float[]> data, int width, int height, int startIndex, int endIndex, float xStep, float yScale, float maxValue, float minValue, int valueIndex, boolean flag) {

        if(data.size()<=0){ return; }

        try{
            float xPosition      = 0;
            float lastX          = -1;
            int upTrend          = 0;
            int downTrend        = 0;
            float previousValue  = getPreviousFloatedValue(data,startIndex);
            float currentHeight  = yScale*(previousValue-minValue);
            float currentValue   = previousValue;
            float previousHeight = currentHeight;
            float lineStartY     = 0;
            //This represents if the trend is up or down
            int trendUp          = 0;
            if(data.size()>(startIndex+1))
                if(data.elementAt(startIndex+1)[0]-data.elementAt(startIndex)[0]>0) trendUp=1;

            float previousPoint  = data.elementAt(0)[0];
            float currentPoint   = data.elementAt(1)[0];
            float lineStartX     = 0;

            for(int index = startIndex+1;index < data.size();index++){
                if(data.size()>index) {
                    //0-[index 0] for 1-D data
                    previousPoint = data.elementAt ( index - 1 )[0];
                    currentPoint  = data.elementAt ( index )[0];
                }

                float previousY = height - yScale * ( previousPoint - minValue );
                float currentY  = height - yScale * ( currentPoint - minValue );

                if(xStep<0.1){
                    //Zoom is small, we use lines to represent the trend
                    if(currentPoint-previousPoint>0){
                        //Trend is up
                        if(index==startIndex+1){
                            lineStartY = previousY; lineStartX = 0;
                        }else if(index==endIndex-1){
                            //This is the last line segment
                            float lineEndX = (xStep *(index-startIndex)); graphics.setColor ( m_objUpTrendColor );
                            graphics.drawLine( Math.round(lineStartX), Math.round(lineStartY), Math.round(lineEndX), Math.round(currentY) );
                            lineStartX = lineEndX; lineStartY = currentY;
                        }else if(trendUp==0){
                            float lineEndX = (xStep *(index-startIndex)); graphics.setColor( m_objDownTrendColor );
                            graphics.drawLine( Math.round(lineStartX), Math.round(lineStartY), Math.round(lineEndX), Math.round(currentY) );
                            lineStartX = lineEndX; lineStartY = currentY;
                        }
                        trendUp = 1;
                    }else if(currentPoint-previousPoint<0){
                        //Trend is down
                        if(index==startIndex+1){
                            lineStartY = previousY; lineStartX = 0;
                        }else if(index==endIndex-1){
                            //This is the last line segment
                            float lineEndX = (xStep *(index-startIndex)); graphics.setColor( m_objDownTrendColor );
                            graphics.drawLine( Math.round(lineStartX), Math.round(lineStartY), Math.round(lineEndX), Math.round(currentY) );
                            lineStartX = lineEndX; lineStartY = currentY;
                        }else if(trendUp!=0){
                            float lineEndX = (xStep *(index-startIndex)); graphics.setColor(m_objUpTrendColor);
                            graphics.drawLine(Math.round(lineStartX), Math.round(lineStartY), Math.round(lineEndX), Math.round(currentY) );
                            lineStartX = lineEndX; lineStartY = currentY;
                        }
                        trendUp = 0;
                    }
                }else{
                    if(index!=startIndex+1){ xPosition = xPosition+xStep; }
                    float value = data.elementAt(index)[valueIndex];
                    float valueHeight  = yScale*(getValue(data.elementAt(index)[valueIndex],previousValue,m_nDataScaleType,m_nMin)- minValue);
                    if(Math.round(lastX)!=Math.round(xPosition)) {
                        //Check if the current point is at the same spot
                        lastX = xPosition;
                        if (value > currentValue && index == startIndex + 1) {
                            graphics.setColor(m_objUpTrendColor);
                            float boxHeight = valueHeight - currentHeight;
                            if (xStep < 1) {
                                graphics.drawLine(Math.round( xPosition), Math.round( height - valueHeight ), Math.round( xPosition), Math.round( height - valueHeight - boxHeight));
                            } else {
                                graphics.drawRect(Math.round( xPosition), Math.round( height - valueHeight ), Math.round( xStep), Math.round( boxHeight));
                                graphics.fillRect(Math.round( xPosition), Math.round( height - valueHeight ), Math.round( xStep), Math.round( boxHeight));
                            }
                            currentValue = value;
                            currentHeight = valueHeight;
                            upTrend = 1;
                        } else if (value < currentValue && index == startIndex + 1) {
                            graphics.setColor(m_objDownTrendColor);
                            float boxHeight = currentHeight - valueHeight;
                            if (xStep < 1) {
                                graphics.drawLine(Math.round( xPosition), Math.round( height - currentHeight ), Math.round( xPosition), Math.round( height - currentHeight + boxHeight));
                            } else {
                                graphics.drawRect(Math.round( xPosition), Math.round( height - currentHeight ), Math.round( xStep), Math.round( boxHeight));
                                graphics.fillRect(Math.round( xPosition), Math.round( height - currentHeight ), Math.round( xStep), Math.round( boxHeight));
                            }
                            currentValue = value;
                            currentHeight = valueHeight;
                            downTrend = 1;
                        } else if (value < currentValue && downTrend == 1) {
                            graphics.setColor(m_objDownTrendColor);
                            float boxHeight = currentHeight - valueHeight;
                            if (xStep < 1) {
                                graphics.drawLine(Math.round( xPosition), Math.round( height - currentHeight ), Math.round( xPosition + xStep), Math.round( height - currentHeight + boxHeight));
                            } else {
                                graphics.drawRect(Math.round( xPosition), Math.round( height - currentHeight ), Math.round( xStep), Math.round( boxHeight));
                                graphics.fillRect(Math.round( xPosition), Math.round( height - currentHeight ), Math.round( xStep), Math.round( boxHeight));
                            }
                            previousHeight = currentHeight;
                            currentValue = value;
                            currentHeight = valueHeight;
                        } else if (value < currentValue && upTrend == 1) {
                            graphics.setColor(m_objDownTrendColor);
                            float boxHeight = previousHeight - valueHeight;
                            if (xStep < 1) {
                                graphics.drawLine(Math.round( xPosition), Math.round( height - currentHeight ), Math.round( xPosition + xStep), Math.round( height - previousHeight + boxHeight));
                            } else {
                                graphics.drawRect(Math.round( xPosition), Math.round( height - previousHeight ), Math.round( xStep), Math.round( boxHeight));
                                graphics.fillRect(Math.round( xPosition), Math.round( height - previousHeight ), Math.round( xStep), Math.round( boxHeight));
                            }
                            currentValue = value;
                            currentHeight = valueHeight;
                            downTrend = 1;
                            upTrend = 0;
                        } else if (value > currentValue && downTrend == 1) {
                            graphics.setColor(m_objUpTrendColor);
                            float boxHeight = valueHeight - previousHeight;
                            if (xStep < 1) {
                                graphics.drawLine(Math.round( xPosition), Math.round( height - valueHeight ), Math.round( xPosition + xStep), Math.round( height - valueHeight + boxHeight));
                            } else {
                                graphics.drawRect(Math.round( xPosition), Math.round( height - valueHeight ), Math.round( xStep), Math.round( boxHeight));
                                graphics.fillRect(Math.round( xPosition), Math.round( height - valueHeight ), Math.round( xStep), Math.round( boxHeight));
                            }
                            currentValue = value;
                            currentHeight = valueHeight;
                            upTrend = 1;
                            downTrend = 0;
                        } else if (value > currentValue && upTrend == 1) {
                            graphics.setColor(m_objUpTrendColor);
                            float boxHeight = valueHeight - currentHeight;
                            if (xStep < 1) {
                                graphics.drawLine(Math.round( xPosition), Math.round( height - valueHeight ), Math.round( xPosition - xStep), Math.round( height - valueHeight + boxHeight));
                            } else {
                                graphics.drawRect(Math.round( xPosition), Math.round( height - valueHeight ), Math.round( xStep), Math.round( boxHeight));
                                graphics.fillRect(Math.round( xPosition), Math.round( height - valueHeight ), Math.round( xStep), Math.round( boxHeight));
                            }
                            previousHeight = currentHeight;
                            currentValue = value;
                            currentHeight = valueHeight;
                        }
                    }
                }
            }
        }catch(Exception ez){
            System.out.println(ez);
        }

    }

    private synchronized void pointNFigureChartGenerator( Graphics graphics, Vector<float[]> data, int width, int height, int startIndex, int endIndex, float xStep, float yScale, float maxValue, float minValue, int valueIndex, boolean flag ) {

        if(data.size()<=0){ return; }

        try{
            float xPosition        = 0;
            float lastX            = -1;
            float minimumBoxHeight = 1.5f;
            int columnState        = 1;
            float startValue       = data.elementAt(startIndex)[valueIndex];
            float columnTop        = yScale*(startValue-minValue);
            float lowestHeight     = columnTop;
            float highestHeight    = columnTop;
            float columnValue      = startValue;
            float roundedValue     = getRoundedValueUsedInPointAndFigureChart(startValue-m_nBoxSizeForPointAndFigureChart);
            float startHeight      = yScale*(startValue-minValue);
            float roundedHeight    = yScale*(roundedValue-minValue);
            float boxHeight        = startHeight-roundedHeight;
            float boxPixelHeight   = m_nBoxSizeForPointAndFigureChart/( maxValue-minValue)*height;
            float gridLineY        = yScale*(minValue+(data.elementAt(startIndex)[valueIndex]-minValue)%getGridSizePointAndFigure()-minValue);

            Graphics2D gridGraphics = (Graphics2D)graphics.create();
            float[] dashPattern     = new float[2];

            dashPattern[0]          = 1; dashPattern[1] = 1;
            BasicStroke gridStroke  = new BasicStroke(1,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,dashPattern,0);

            gridGraphics.setColor(m_objPlotter.m_objGridColor);
            gridGraphics.setStroke(gridStroke);
            gridGraphics.setFont(new Font("TimesNewRoman",Font.PLAIN,12));

            float gridSize = getGridSizePointAndFigure
                    ();
            float gridSpacing = yScale*(startValue-minValue)-yScale*(getRoundedValueUsedInPointAndFigureChart(startValue-gridSize)-minValue);
            float gridPixelSize = gridSize/(maxValue-minValue)*height;

            m_objPandFCountVector = new Vector();


            if(m_objPlotter.m_bSetHorizontalGridLinesFlag && m_objPlotter.m_bSetVerticalGridLinesFlag ) {
                //Draw Grid lines
                if(gridPixelSize<2.25){
                    //the grid lines would be too dense, fill the whole area instead
                    gridGraphics.fillRect ( 0,0,width,height );
                }else{
                    //horizontal grid lines on the y-axis
                    for( ;gridLineY < height; gridLineY = gridLineY+gridSpacing ) {
                        gridGraphics.drawLine ( 0,Math.round( height - gridLineY ),width,Math.round( height - gridLineY ) );
                    }
                }
                //Vertical grid lines
                for( float gridLineX = xStep; gridLineX <= width; gridLineX = gridLineX+xStep ) {
                    gridGraphics.drawLine ( Math.round(gridLineX),0,Math.round(gridLineX),Math.round(height));
                }
            }

            for(int index = startIndex+1;index < data.size(); index++) {
                float value = data.elementAt(index)[valueIndex];
                float valueHeight = yScale * ( value - minValue);
                if(startIndex == 0 && columnState == 1){
                    graphics.setColor(m_objUpTrendColor);

                    //X and O symbols are drawn only when the boxes are large enough
                    if( xStep < 3 || boxPixelHeight < minimumBoxHeight || (m_nBoxSizeForPointAndFigureChart <= 0.1 && boxPixelHeight < 0.75)){
                        if(xStep<1.5){
                            graphics.drawLine( Math.round(xPosition), Math.round(height - startHeight), Math.round(xPosition), Math.round(height - roundedHeight ) );
                        }else if(xStep<2.25){
                            graphics.drawRect( Math.round(xPosition), Math.round(height - startHeight), Math.round(xStep/2), Math.round(boxHeight) );
                            graphics.fillRect( Math.round(xPosition), Math.round(height - startHeight), Math.round(xStep/2), Math.round(boxHeight) );
                        }else{
                            graphics.drawRect( Math.round(xPosition), Math.round(height - startHeight), Math.round(xStep), Math.round(boxHeight) );
                            graphics.fillRect( Math.round(xPosition), Math.round(height - startHeight), Math.round(xStep), Math.round(boxHeight) );
                        }
                    }else{
                        graphics.drawLine( Math.round(xPosition), Math.round(height - startHeight), Math.round(xPosition + xStep), Math.round(height - roundedHeight ) );
                        graphics.drawLine( Math.round(xPosition + xStep), Math.round(height - startHeight), Math.round(xPosition), Math.round(height - roundedHeight ) );
                    }
                    columnState ++;
                }
                if(value > (columnValue + (m_nBoxSizeForPointAndFigureChart/4))) {
                    //Up-trend
                    graphics.setColor(m_objUpTrendColor);
                    if( xStep < 3 || boxPixelHeight < minimumBoxHeight || (m_nBoxSizeForPointAndFigureChart <= 0.1 && boxPixelHeight < 0.75)){
                        if(valueHeight > highestHeight){ highestHeight = valueHeight;}
                        if(valueHeight < lowestHeight){ lowestHeight = valueHeight;}
                        if(Math.round(lastX)!=Math.round(xPosition)) {
                            if(xStep<1.5){
                                graphics.drawLine( Math.round(xPosition), Math.round(height - highestHeight), Math.round(xPosition), Math.round(height - lowestHeight ) );
                            }else if(xStep<2.25){
                                graphics.drawRect( Math.round(xPosition), Math.round(height - highestHeight), Math.round(xStep/2), Math.round(highestHeight-lowestHeight) );
                                graphics.fillRect( Math.round(xPosition), Math.round(height - highestHeight), Math.round(xStep/2), Math.round(highestHeight-lowestHeight) );
                            }else{
                                graphics.drawRect( Math.round(xPosition), Math.round(height - highestHeight), Math.round(xStep), Math.round(highestHeight-lowestHeight) );
                                graphics.fillRect( Math.round(xPosition), Math.round(height - highestHeight), Math.round(xStep), Math.round(highestHeight-lowestHeight) );
                            }
                            highestHeight = valueHeight;
                            lowestHeight = valueHeight;
                            lastX = xPosition;
                        }
                    }else{
                        float boxCount = Math.round((value - columnValue)/m_nBoxSizeForPointAndFigureChart);
                        for(int box = 0; box < boxCount; box ++) {
                            graphics.drawLine ( Math.round(xPosition), Math.round(height - columnTop), Math.round(xPosition + xStep), Math.round(height - columnTop - boxHeight ) );
                            graphics.drawLine ( Math.round(xPosition + xStep), Math.round(height - columnTop), Math.round(xPosition), Math.round(height - columnTop - boxHeight ) );
                            columnTop = columnTop + boxHeight;
                        }
                        columnTop = columnTop - boxHeight;
                    }
                    int boxes = Math.abs( Math.round((value - columnValue)/m_nBoxSizeForPointAndFigureChart));
                    if( index == 1) {
                        m_objPandFCountVector.add ( index-startIndex-1,Integer.valueOf(Math.round(boxes+1)) );
                    }else{
                        m_objPandFCountVector.add ( index-startIndex-1,Integer.valueOf(Math.round(boxes)) );
                    }

                    xPosition = xPosition+xStep;
                    columnState = 0;
                    columnValue = getRoundedValueUsedInPointAndFigureChart( value - m_nBoxSizeForPointAndFigureChart);
                }else if(value < (columnValue -  m_nBoxSizeForPointAndFigureChart/4) && columnState == 2){
                    //Down-trend
                    float nextX = xPosition+xStep;
                    columnTop = columnTop-boxHeight;
                    graphics.setColor(m_objDownTrendColor);
                    if( xStep < 3 || boxPixelHeight < minimumBoxHeight || (m_nBoxSizeForPointAndFigureChart <= 0.1 && boxPixelHeight < 0.75)){
                        if(valueHeight > highestHeight){ highestHeight = valueHeight;}
                        if(valueHeight < lowestHeight){ lowestHeight = valueHeight;}
                        if(Math.round(lastX)!=Math.round(nextX)) {
                            if(xStep<1.5){
                                graphics.drawLine( Math.round(nextX), Math.round(height - highestHeight + boxHeight), Math.round(nextX), Math.round(height - lowestHeight + boxHeight));
                            }else if(xStep<2.25){
                                graphics.drawRect( Math.round(nextX), Math.round(height - highestHeight + boxHeight), Math.round(xStep/2), Math.round(highestHeight-lowestHeight) );
                                graphics.fillRect( Math.round(nextX), Math.round(height - highestHeight + boxHeight), Math.round(xStep/2), Math.round(highestHeight-lowestHeight) );
                            }else{
                                graphics.drawRect( Math.round(nextX), Math.round(height - highestHeight + boxHeight), Math.round(xStep), Math.round(highestHeight-lowestHeight) );
                                graphics.fillRect( Math.round(nextX), Math.round(height - highestHeight + boxHeight), Math.round(xStep), Math.round(highestHeight-lowestHeight) );
                            }
                            highestHeight = valueHeight;
                            lowestHeight = valueHeight;
                            lastX = nextX;
                        }
                    }else{
                        float boxCount = Math.round((columnValue - value)/m_nBoxSizeForPointAndFigureChart);
                        for (int box = 0; box < boxCount; box++) {
                            graphics.drawOval ( Math.round(nextX), Math.round(height - columnTop), Math.round(xStep), Math.round(boxHeight ) );
                            columnTop = columnTop - boxHeight;
                        }
                        columnTop = columnTop + boxHeight;
                    }

                    int boxes = Math.abs( Math.round((value - columnValue)/m_nBoxSizeForPointAndFigureChart));
                    if( index == 1) {
                        m_objPandFCountVector.add ( index-startIndex-1,Integer.valueOf(Math.round(boxes+1)) );
                    }else{
                        m_objPandFCountVector.add ( index-startIndex-1,Integer.valueOf(Math.round(boxes)) );
                    }

                    columnValue = value;
                    xPosition = nextX + xStep;
                    columnState = 0;

                }else if(value < (columnValue +  m_nBoxSizeForPointAndFigureChart /4) && columnState != 2) {
                    //Down-trend
                    graphics.setColor ( m_objDownTrendColor );
                    if ( index == startIndex + 1 ) {
                        columnTop = columnTop - boxHeight;
                        columnValue = columnValue - m_nBoxSizeForPointAndFigureChart;
                    }

                    if( xStep < 3 || boxPixelHeight < minimumBoxHeight || (m_nBoxSizeForPointAndFigureChart <= 0.1 && boxPixelHeight < 0.75)){
                        if(valueHeight > highestHeight){ highestHeight = valueHeight;}
                        if(valueHeight < lowestHeight){ lowestHeight = valueHeight;}
                        if(Math.round(lastX)!=Math.round(xPosition)) {
                            if(xStep<1.5){
                                graphics.drawLine( Math.round(xPosition), Math.round(height - highestHeight + boxHeight), Math.round(xPosition), Math.round(height - lowestHeight + boxHeight));
                            }else if(xStep<2.25){
                                graphics.drawRect( Math.round(xPosition), Math.round(height - highestHeight + boxHeight), Math.round(xStep/2), Math.round(highestHeight-lowestHeight) );
                                graphics.fillRect( Math.round(xPosition), Math.round(height - highestHeight + boxHeight), Math.round(xStep/2), Math.round(highestHeight-lowestHeight) );
                            }else{
                                graphics.drawRect( Math.round(xPosition), Math.round(height - highestHeight + boxHeight), Math.round(xStep), Math.round(highestHeight-lowestHeight) );
                                graphics.fillRect( Math.round(xPosition), Math.round(height - highestHeight + boxHeight), Math.round(xStep), Math.round(highestHeight-lowestHeight) );
                            }
                            highestHeight = valueHeight;
                            lowestHeight = valueHeight;
                            lastX = xPosition;
                        }
                    }else{
                        float boxCount = Math.round((columnValue - value)/m_nBoxSizeForPointAndFigureChart);
                        for (int box = 0; box <= boxCount; box++) {
                            graphics.drawOval(Math.round(xPosition), Math.round(height - columnTop), Math.round(xStep), Math.round(boxHeight));
                            columnTop = columnTop - boxHeight;
                        }
                        columnTop = columnTop + boxHeight;
                    }

                    int boxes = Math.abs( Math.round((value - columnValue)/m_nBoxSizeForPointAndFigureChart));
                    m_objPandFCountVector.add ( index-startIndex-1,Integer.valueOf(Math.round(boxes+1)) );
                    columnValue = value;
                    xPosition = xPosition+xStep;
                }else{
                    int boxes = Math.abs( Math.round((value - columnValue)/m_nBoxSizeForPointAndFigureChart));
                    m_objPandFCountVector.add ( index-startIndex-1,Integer.valueOf(Math.round(boxes+1)) );
                }
            }
        }catch(Exception er){
            System.out.println(er);
        }

    }


  private synchronized void smCandleStickChartGenretor( Graphics g, Vector<float[]> candleStickData, int width, int height,
                                                        int first, int last, float barWidth, float pixperunit, float maxValue, float lower )
  {
     if ( candleStickData.size() <= 0 )
          return;
     CConditionStoreClass obj = null;
     CProbackTestClass objCProbackTestClass = null;
     if( this.m_objMainFrameClass != null )
     {
         if( this.m_objMainFrameClass.m_objProBacktestCreation != null )
         {
             if( this.m_objMainFrameClass.m_objProBacktestCreation.m_objCProbackTestClass != null )
             {
                 objCProbackTestClass = m_objMainFrameClass.getProbackTestClass();
                 if( objCProbackTestClass != null )
                 {
                     obj = objCProbackTestClass.getConditionStoreClass();
                 }
             }

         }
     }
     Color objNeededColor = null;
     // Color of the last back-test signal, carried over to the following bars
     Color lastcolor = null;

    float open=0.0f,high=0.0f,low=0.0f,close=0.0f,tides=0.0f;
    boolean bar_is_up=false;
    try
    {
         if (barWidth < 1)
         {
              // Bars are narrower than one pixel: one high/low line is drawn per pixel column

              float middle = -barWidth/2;

              int subitroper = first;

              for (int a=first; a< candleStickData.size(); a++)
              {
                   if (candleStickData.elementAt(a)[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
                   {
                        subitroper = a;
                        break;
                   }
                   middle = middle+barWidth;

              }
              float current_middle = middle;

              float[] firstcolor = candleStickData.elementAt(subitroper);
              float[]secondcolor = null;
              if(subitroper > 0 )
              {
                  secondcolor = candleStickData.elementAt( subitroper-1);
              }
              float max_touse;

              if( m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE )
              {
                  int n_rangebarcindex = 0;
                  // Find first entry which has a proper time stamp
                  for (int nindex = 0; nindex < candleStickData.size(); nindex ++)
                  {
                     if (candleStickData.elementAt(nindex)[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
                     {
                        n_rangebarcindex = nindex;
                        break;
                     }
                  }

                  max_touse = candleStickData.elementAt( n_rangebarcindex )[0];
              }
              else
              {
                  max_touse = firstcolor[0];
              }

              open = pixperunit*(getValue(firstcolor[1],max_touse,this.m_nDataScaleType,m_nMin) - lower);
              high  = pixperunit*(getValue(firstcolor[2],max_touse,m_nDataScaleType,m_nMin) - lower);
              low = pixperunit*(getValue(firstcolor[3],max_touse,m_nDataScaleType,m_nMin) - lower);
              close = pixperunit*(getValue(firstcolor[0],max_touse,m_nDataScaleType,m_nMin) - lower);

              float xopen = firstcolor[1];
              float xhigh = firstcolor[2];
              float xlow = firstcolor[3];
              float xclose = firstcolor[0];
              float eo;

              if( secondcolor != null )
              {
                 tides = pixperunit*(getValue(secondcolor[0],max_touse,m_nDataScaleType,m_nMin) - lower);
                 eo = secondcolor[0];
              }
              else
              {
                   tides = open;
                   eo = xopen;
              }

              for (int a=subitroper; a< last; a++)
              {
                  CSignalStoreClass objTempSignalStoaClass;
                  if( m_objMainFrameClass.getSignalStoreList().size()-1 >= a
                      && m_objMainFrameClass.getSavedProbackTestList() != null
                      && m_objMainFrameClass.getSavedProbackTestList().size() > 0 )
                  {
                      objTempSignalStoaClass  = (CSignalStoreClass)m_objMainFrameClass.getSignalStoreList().elementAt( a );
                      m_objMainFrameClass.m_objProBacktestCreation.m_objList.getSelectedIndex();
                  }
                  else
                  {
                      objTempSignalStoaClass = null;
                  }

                   if( objTempSignalStoaClass != null && a!=last )
                   {
                      if( !m_bBackTestSignal )
                      {
                         // Find the first bar that carries a back-test signal
                         for(int setcolumn=0;setcolumn<last-1;setcolumn++)
                         {
                            if(m_objMainFrameClass.getSignalStoreList().size() - 1 >= setcolumn  )
                            {
                               objTempSignalStoaClass  = (CSignalStoreClass)m_objMainFrameClass.getSignalStoreList().elementAt( setcolumn );
                            }
                            if( objTempSignalStoaClass.isBuySiganl() || objTempSignalStoaClass.isSellShortSignal() ||  objTempSignalStoaClass.isSellSignal() ||
                                objTempSignalStoaClass.isExitShortSignal() ||
                                objTempSignalStoaClass.isProfitStopSiganlForLongTrend() || objTempSignalStoaClass.isStopLossSiganlForLongTrend() ||
                                objTempSignalStoaClass.isTrailingStopSignalForLongTrend() || objTempSignalStoaClass.isInActivityStopSignalForLongTrend() ||
                                objTempSignalStoaClass.isProfitStopSiganlForShortTrend() || objTempSignalStoaClass.isStopLossSiganlForShortTrend() ||
                                objTempSignalStoaClass.isTrailingStopSignalForShortTrend() || objTempSignalStoaClass.isInActivityStopSignalForShortTrend() )
                            {
                                m_bBackTestSignal = true;
                                this.m_noffset = setcolumn;
                                break;
                            }
                         }
                      }
                     if( m_noffset > a )
                     {
                        objNeededColor = null;
                     }
                     else
                     {
                        if( m_bBackTestSignal == true )
                        {
                           // Walk back to the nearest signal and take its color
                           for(int nindexcolor=a;nindexcolor>0;nindexcolor-- )
                           {
                              objTempSignalStoaClass  = (CSignalStoreClass)m_objMainFrameClass.getSignalStoreList().elementAt( nindexcolor );
                              if( objTempSignalStoaClass.isBuySiganl() || objTempSignalStoaClass.isSellShortSignal() ||  objTempSignalStoaClass.isSellSignal() ||
                                  objTempSignalStoaClass.isExitShortSignal() || objTempSignalStoaClass.isProfitStopSiganlForLongTrend() ||
                                  objTempSignalStoaClass.isStopLossSiganlForLongTrend() || objTempSignalStoaClass.isTrailingStopSignalForLongTrend() ||
                                  objTempSignalStoaClass.isInActivityStopSignalForLongTrend() || objTempSignalStoaClass.isProfitStopSiganlForShortTrend() ||
                                  objTempSignalStoaClass.isStopLossSiganlForShortTrend() || objTempSignalStoaClass.isTrailingStopSignalForShortTrend() ||
                                  objTempSignalStoaClass.isInActivityStopSignalForShortTrend() )
                              {
                                 if( objTempSignalStoaClass.isBuySiganl() )
                                 {
                                    if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                                    {
                                       objNeededColor = m_objMainFrameClass.m_objBuyColor;
                                       lastcolor = objNeededColor;
                                    }
                                    else if( obj.getBuyConditionStoreClass().m_bIsColor )
                                    {
                                       objNeededColor = obj.getBuyConditionStoreClass().m_objColor;
                                       lastcolor = objNeededColor;
                                    }
                                 }
                                 else if( objTempSignalStoaClass.isSellShortSignal() )
                                 {
                                    if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                                    {
                                       objNeededColor = m_objMainFrameClass.m_objSellShortColor;
                                       lastcolor = objNeededColor;
                                    }
                                    else if( obj.getSellShortConditionStoreClass().m_bIsColor )
                                    {
                                       objNeededColor = obj.getSellShortConditionStoreClass().m_objColor;
                                       lastcolor = objNeededColor;
                                    }
                                 }
                                 else if( objTempSignalStoaClass.isSellSignal() )
                                 {
                                    if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                                    {
                                       objNeededColor = m_objMainFrameClass.m_objSellColor;
                                       lastcolor = objNeededColor;
                                    }
                                    else if( obj.getSellConditionStoreClass().m_bIsColor )
                                    {
                                       objNeededColor = obj.getSellConditionStoreClass().m_objColor;
                                       lastcolor = objNeededColor;
                                    }
                                 }
                                 else if( objTempSignalStoaClass.isExitShortSignal() )
                                 {
                                    if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                                    {
                                       objNeededColor = m_objMainFrameClass.m_objExitShortColor;
                                       lastcolor = objNeededColor;
                                    }
                                    else if( obj.getExitShortConditionStoreClass().m_bIsColor )
                                    {
                                       objNeededColor = obj.getExitShortConditionStoreClass().m_objColor;
                                       lastcolor = objNeededColor;
                                    }
                                 }
                                 else if( objTempSignalStoaClass.isStopLossSiganlForShortTrend() )
                                 {
                                    if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                                    {
                                       objNeededColor = m_objMainFrameClass.m_objStopLossColor;
                                       lastcolor = objNeededColor;
                                    }
                                    else if( objCProbackTestClass.m_objStops.m_bIsStopLossColor )
                                    {
                                       objNeededColor = objCProbackTestClass.m_objStops.m_objStopLossColor;
                                       lastcolor = objNeededColor;
                                    }
                                 }
                                 else if( objTempSignalStoaClass.isStopLossSiganlForLongTrend() )
                                 {
                                    if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                                    {
                                       objNeededColor = m_objMainFrameClass.m_objStopLossColor;
                                       lastcolor = objNeededColor;
                                    }
                                    else if( objCProbackTestClass.m_objStops.m_bIsStopLossColor )
                                    {
                                       objNeededColor = objCProbackTestClass.m_objStops.m_objStopLossColor;
                                       lastcolor = objNeededColor;
                                    }
                                 }
                                 else if( objTempSignalStoaClass.isProfitStopSiganlForShortTrend() )
                                 {
                                    if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                                    {
                                       objNeededColor = m_objMainFrameClass.m_objProfitStopColor;
                                       lastcolor = objNeededColor;
                                    }
                                    else if( objCProbackTestClass.m_objStops.m_bIsProfitStopColor )
                                    {
                                       objNeededColor = objCProbackTestClass.m_objStops.m_objProfitStopColor;
                                       lastcolor = objNeededColor;
                                    }
                                 }
                                 else if( objTempSignalStoaClass.isProfitStopSiganlForLongTrend() )
                                 {
                                    if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                                    {
                                       objNeededColor = m_objMainFrameClass.m_objProfitStopColor;
                                       lastcolor = objNeededColor;
                                    }
                                    else if( objCProbackTestClass.m_objStops.m_bIsProfitStopColor )
                                    {
                                       objNeededColor = objCProbackTestClass.m_objStops.m_objProfitStopColor;
                                       lastcolor = objNeededColor;
                                    }
                                 }
                                 else if( objTempSignalStoaClass.isTrailingStopSignalForShortTrend() )
                                 {
                                    if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                                    {
                                       objNeededColor = m_objMainFrameClass.m_objTrailingStopColor;
                                       lastcolor = objNeededColor;
                                    }
                                    else if( objCProbackTestClass.m_objStops.m_bIsTrailingStopColor )
                                    {
                                       objNeededColor = objCProbackTestClass.m_objStops.m_objTrailingStopColor;
                                       lastcolor = objNeededColor;
                                    }
                                 }
                                 else if( objTempSignalStoaClass.isTrailingStopSignalForLongTrend() )
                                 {
                                    if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                                    {
                                       objNeededColor = m_objMainFrameClass.m_objTrailingStopColor;
                                       lastcolor = objNeededColor;
                                    }
                                    else if( objCProbackTestClass.m_objStops.m_bIsTrailingStopColor )
                                    {
                                       objNeededColor = objCProbackTestClass.m_objStops.m_objTrailingStopColor;
                                       lastcolor = objNeededColor;
                                    }
                                 }
                                 else if( objTempSignalStoaClass.isInActivityStopSignalForShortTrend() )
                                 {
                                    if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                                    {
                                       objNeededColor = m_objMainFrameClass.m_objInActivityStopColor;
                                       lastcolor = objNeededColor;
                                    }
                                    else if( objCProbackTestClass.m_objStops.m_bIsActivityStopColor )
                                    {
                                       objNeededColor = objCProbackTestClass.m_objStops.m_objActivityStopColor;
                                       lastcolor = objNeededColor;
                                    }
                                 }
                                 else if( objTempSignalStoaClass.isInActivityStopSignalForLongTrend() )
                                 {
                                    if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                                    {
                                       objNeededColor = m_objMainFrameClass.m_objInActivityStopColor;
                                       lastcolor = objNeededColor;
                                    }
                                    else if( objCProbackTestClass.m_objStops.m_bIsActivityStopColor )
                                    {
                                       objNeededColor = objCProbackTestClass.m_objStops.m_objActivityStopColor;
                                       lastcolor = objNeededColor;
                                    }
                                 }
                                 break;
                              }
                           }
                        }

                        if( m_objMainFrameClass.getSignalStoreList().size() - 1 >= a
                            && m_objMainFrameClass.getSavedProbackTestList() != null
                            && m_objMainFrameClass.getSavedProbackTestList().size() > 0 )
                        {
                            objTempSignalStoaClass  = (CSignalStoreClass)m_objMainFrameClass.getSignalStoreList().elementAt( a );
                            m_objMainFrameClass.m_objProBacktestCreation.m_objList.getSelectedIndex();
                        }
                        else
                        {
                              objTempSignalStoaClass = null;
                        }
                        if( objTempSignalStoaClass.isBuySiganl() && obj != null )
                        {
                           if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                           {
                              objNeededColor = m_objMainFrameClass.m_objBuyColor;
                              lastcolor = objNeededColor;
                           }
                           else if( obj.getBuyConditionStoreClass().m_bIsColor )
                           {
                              objNeededColor = obj.getBuyConditionStoreClass().m_objColor;
                              lastcolor = objNeededColor;
                           }
                           else
                           {
                               lastcolor = null;
                           }
                        }
                        else if( objTempSignalStoaClass.isSellSignal() && obj != null )
                        {
                           if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                           {
                              objNeededColor = m_objMainFrameClass.m_objSellColor;
                              lastcolor = objNeededColor;
                           }
                           else if( obj.getSellConditionStoreClass().m_bIsColor )
                           {
                              objNeededColor = obj.getSellConditionStoreClass().m_objColor;
                              lastcolor = objNeededColor;
                           }
                           else
                           {
                               lastcolor = null;
                           }
                        }
                        else if( objTempSignalStoaClass.isSellShortSignal() && obj != null )
                        {
                           if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                           {
                              objNeededColor = m_objMainFrameClass.m_objSellShortColor;
                              lastcolor = objNeededColor;
                           }
                           else if( obj.getSellShortConditionStoreClass().m_bIsColor )
                           {
                              objNeededColor = obj.getSellShortConditionStoreClass().m_objColor;
                              lastcolor = objNeededColor;
                           }
                           else
                           {
                               lastcolor = null;
                           }
                        }
                        else if( objTempSignalStoaClass.isExitShortSignal() && obj != null )
                        {
                           if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                           {
                              objNeededColor = m_objMainFrameClass.m_objExitShortColor;
                              lastcolor = objNeededColor;
                           }
                           else if( obj.getExitShortConditionStoreClass().m_bIsColor )
                           {
                              objNeededColor = obj.getExitShortConditionStoreClass().m_objColor;
                              lastcolor = objNeededColor;
                           }
                           else
                           {
                               lastcolor = null;
                           }
                        }
                        else if( objTempSignalStoaClass.isStopLossSiganlForShortTrend() && obj != null && objCProbackTestClass != null )
                        {
                           if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                           {
                              objNeededColor = m_objMainFrameClass.m_objStopLossColor;
                              lastcolor = objNeededColor;
                           }
                           else if( objCProbackTestClass.m_objStops.m_bIsStopLossColor )
                           {
                              objNeededColor = objCProbackTestClass.m_objStops.m_objStopLossColor;
                              lastcolor = objNeededColor;
                           }
                           else
                           {
                               lastcolor = null;
                           }
                        }
                        else if( objTempSignalStoaClass.isStopLossSiganlForLongTrend() && obj != null && objCProbackTestClass != null )
                        {
                           if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                           {
                              objNeededColor = m_objMainFrameClass.m_objStopLossColor;
                              lastcolor = objNeededColor;
                           }
                           else if( objCProbackTestClass.m_objStops.m_bIsStopLossColor )
                           {
                              objNeededColor = objCProbackTestClass.m_objStops.m_objStopLossColor;
                              lastcolor = objNeededColor;
                           }
                           else
                           {
                               lastcolor = null;
                           }
                        }
                        else if( objTempSignalStoaClass.isProfitStopSiganlForShortTrend() && obj != null && objCProbackTestClass != null )
                        {
                           if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                           {
                              objNeededColor = m_objMainFrameClass.m_objProfitStopColor;
                              lastcolor = objNeededColor;
                           }
                           else if( objCProbackTestClass.m_objStops.m_bIsProfitStopColor )
                           {
                              objNeededColor = objCProbackTestClass.m_objStops.m_objProfitStopColor;
                              lastcolor = objNeededColor;
                           }
                           else
                           {
                               lastcolor = null;
                           }
                        }
                        else if( objTempSignalStoaClass.isProfitStopSiganlForLongTrend() && obj != null && objCProbackTestClass != null )
                        {
                           if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                           {
                              objNeededColor = m_objMainFrameClass.m_objProfitStopColor;
                              lastcolor = objNeededColor;
                           }
                           else if( objCProbackTestClass.m_objStops.m_bIsProfitStopColor )
                           {
                              objNeededColor = objCProbackTestClass.m_objStops.m_objProfitStopColor;
                              lastcolor = objNeededColor;
                           }
                           else
                           {
                               lastcolor = null;
                           }
                        }
                        else if( objTempSignalStoaClass.isTrailingStopSignalForShortTrend() && obj != null && objCProbackTestClass != null )
                        {
                           if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                           {
                              objNeededColor = m_objMainFrameClass.m_objTrailingStopColor;

                           }
                           else if( objCProbackTestClass.m_objStops.m_bIsTrailingStopColor )
                           {
                              objNeededColor = objCProbackTestClass.m_objStops.m_objTrailingStopColor;
                              lastcolor = objNeededColor;

                           }
                           else
                           {
                               lastcolor = null;
                           }
                        }
                        else if( objTempSignalStoaClass.isTrailingStopSignalForLongTrend() && obj != null && objCProbackTestClass != null )
                        {
                           if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                           {
                              objNeededColor = m_objMainFrameClass.m_objTrailingStopColor;
                              lastcolor = objNeededColor;
                           }
                           else if( objCProbackTestClass.m_objStops.m_bIsTrailingStopColor )
                           {
                              objNeededColor = objCProbackTestClass.m_objStops.m_objTrailingStopColor;
                              lastcolor = objNeededColor;
                           }
                           else
                           {
                               lastcolor = null;
                           }
                        }
                        else if(objTempSignalStoaClass.isInActivityStopSignalForShortTrend() && obj != null && objCProbackTestClass != null )
                        {
                           if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                           {
                              objNeededColor = m_objMainFrameClass.m_objInActivityStopColor;
                              lastcolor = objNeededColor;
                           }
                           else if( objCProbackTestClass.m_objStops.m_bIsActivityStopColor )
                           {
                              objNeededColor = objCProbackTestClass.m_objStops.m_objActivityStopColor;
                              lastcolor = objNeededColor;
                           }
                           else
                           {
                               lastcolor = null;
                           }
                        }
                        else if(objTempSignalStoaClass.isInActivityStopSignalForLongTrend() && obj != null && objCProbackTestClass != null )
                        {
                           if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                           {
                              objNeededColor = m_objMainFrameClass.m_objInActivityStopColor;
                              lastcolor = objNeededColor;
                           }
                           else if( objCProbackTestClass.m_objStops.m_bIsActivityStopColor )
                           {
                              objNeededColor = objCProbackTestClass.m_objStops.m_objActivityStopColor;
                              lastcolor = objNeededColor;
                           }
                           else
                           {
                               lastcolor = null;
                           }
                        }
                        else if( m_bBackTestSignal && lastcolor != null )
                        {
                           objNeededColor = lastcolor;
                        }
                        else
                        {
                            objNeededColor = lastcolor;
                        }

                     }
                  }
                  else
                  {
                    objNeededColor = null;
                  }
                  if( xclose < eo)
                  {
                     if( objNeededColor == null )
                     {
                        g.setColor(m_objDownTrendColor);
                     }
                     else
                     {
                        g.setColor(objNeededColor);
                     }

                  }
                  else
                  {
                     if( objNeededColor == null )
                     {
                        g.setColor(m_objUpTrendColor);
                     }
                     else
                     {
                        g.setColor(objNeededColor);
                     }
                  }
                  if (xclose <= xopen)
                     bar_is_up = true;
                  else
                     bar_is_up = false;

                  if( candleStickData.elementAt(a)[0] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE )
                  {
                    current_middle = current_middle+barWidth;
                  }
                  else
                  {
                     if ((Math.round(middle) != Math.round(current_middle)) && (Math.abs((Math.round(current_middle))-(Math.round(middle))) > 1))
                     {
                        // Moved on to the next pixel column: draw the collected range and start a new one
                        if( m_objPlotter.m_nDataScaleType == 3 )
                        {
                           g.drawLine(Math.round(middle), Math.round(low), Math.round(middle), Math.round(high));
                        }
                        else
                        {
                           g.drawLine(Math.round(middle), Math.round(height-low), Math.round(middle), Math.round(height-high));
                        }
                        middle = current_middle;
                        float[] cursor = candleStickData.elementAt(a);
                        xhigh = cursor[2];
                        xlow = cursor[3];
                        xopen = cursor[1];
                        xclose = cursor[0];
                        high = pixperunit*(getValue(xhigh,max_touse,m_nDataScaleType,m_nMin) - lower);
                        low = pixperunit*(getValue(xlow,max_touse,m_nDataScaleType,m_nMin) - lower);
                     }
                     else
                     {
                        // Same pixel column: widen the collected high/low range
                        float[] cursor = candleStickData.elementAt(a);
                        float[] cursorforback;
                        if( a > 0 )
                        {
                           cursorforback = candleStickData.elementAt(a-1);
                        }
                        else
                        {
                          cursorforback = candleStickData.elementAt(a);
                        }
                        if( cursor[2] > xhigh )
                        {
                            xhigh = cursor[2];
                        }
                        if(cursor[3] < xlow)
                        {
                            xlow = cursor[3];
                        }

                        open = pixperunit*(getValue(cursor[1],max_touse,m_nDataScaleType,m_nMin) - lower);

                        high = pixperunit*(getValue(xhigh,max_touse,m_nDataScaleType,m_nMin) - lower);

                        low = pixperunit*(getValue(xlow,max_touse,m_nDataScaleType,m_nMin) - lower);

                        close = pixperunit*(getValue(cursor[0],max_touse,m_nDataScaleType,m_nMin) - lower);

                        tides = pixperunit*(getValue(cursorforback[0],max_touse,m_nDataScaleType,m_nMin) - lower);

                        xopen = cursor[1];
                        xclose = cursor[0];
                        eo = cursorforback[0];
                     }
                     current_middle = current_middle+barWidth;
                  }
              }

              if (xclose > xopen)
                  g.setColor(m_objUpTrendColor);
              else if (xclose < xopen)
                      g.setColor( this.m_objDownTrendColor );
              else
                  g.setColor(this.checkForBestVisibleColor(Color.BLACK));

              if( objNeededColor != null )
                  g.setColor( objNeededColor  );
              if( m_objPlotter.m_nDataScaleType == 3 )
              {
                 g.drawLine(Math.round(middle), Math.round(low), Math.round(middle), Math.round(high));
                 return;
              }
              g.drawLine(Math.round(middle), Math.round(height-low), Math.round(middle), Math.round(height-high));
              return;
         }
         else
         {
            float middle = -barWidth/2;

            // Body width of a candle
            float sws1;
            if( barWidth > 5 )
            {
               float sws = barWidth - 5;
               if( sws > 2 && sws <= 30 )
               {
                  sws1 = 5 + sws/2;
               }
               else if( sws > 30 )
               {
                  m_objLineStyle = new BasicStroke(1.0f);
                  Graphics2D g2 = (Graphics2D)g;
                  g2.setStroke(m_objLineStyle);
                  sws1 = 10 + sws/2;
                  if( sws1 >= 80 )
                      sws1 = 80;
               }
               else
                  sws1 = 5;
            }
            else if( barWidth > 3)
               sws1 = (float)Math.floor(barWidth);
            else
              sws1 = 1f;

            int subitroper = first;

           for (int a=first; a< candleStickData.size(); a++)
           {
             if (candleStickData.elementAt(a)[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
             {
                 subitroper = a;
                 break;
             }
             middle = middle+barWidth;

          }
          float max_touse;

          if( m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE )
          {
              int n_rangebarcindex = 0;
              // Find first entry which has a proper time stamp
              for (int nindex = 0; nindex < candleStickData.size(); nindex ++)
              {
                 if (candleStickData.elementAt(nindex)[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
                 {
                    n_rangebarcindex = nindex;
                    break;
                 }
              }
              max_touse = candleStickData.elementAt( n_rangebarcindex )[0];
          }
          else
          {
              max_touse = candleStickData.elementAt( subitroper )[0];
          }

          for (int a=subitroper; a< last; a++)
           {
            objNeededColor = null;
            if (a == 330)
            {
              int ao = 3;
            }

            if (a == first)
            {
               middle = barWidth/2; //first time in loop
            }
            else
            {
               if (candleStickData.elementAt(a)[0] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
               {
                   middle = middle+barWidth;
                   continue;
               }
               middle = middle+barWidth;
            }
            float[] cursor = candleStickData.elementAt(a);

             float[] cursorforback = null;

            if(a> 0 )
            {
               cursorforback = candleStickData.elementAt(a-1);
            }

            open = pixperunit*(getValue(cursor[1],max_touse,this.m_nDataScaleType,m_nMin) - lower);
            high   = pixperunit*(getValue(cursor[2],max_touse,this.m_nDataScaleType,m_nMin) - lower);
            low    = pixperunit*(getValue(cursor[3],max_touse,this.m_nDataScaleType,m_nMin) - lower);
            close  = pixperunit*(getValue(cursor[0],max_touse,this.m_nDataScaleType,m_nMin) - lower);

            float xopen = cursor[1];
            float xclose = cursor[0];
            float eo;
            if(cursorforback != null )
                {
               tides = pixperunit*(getValue(cursorforback[0],max_touse,this.m_nDataScaleType,m_nMin) - lower);
               eo = cursorforback[0];
                }
                else
                {
                    tides = open;
                    eo = xopen;
                }
             CSignalStoreClass objTempSignalStoaClass;
             if( m_objMainFrameClass.getSignalStoreList().size()-1 >= a
                 && m_objMainFrameClass.getSavedProbackTestList() != null
                 && m_objMainFrameClass.getSavedProbackTestList().size() > 0 )
             {
                 objTempSignalStoaClass  = (CSignalStoreClass)m_objMainFrameClass.getSignalStoreList().elementAt( a );
                 m_objMainFrameClass.m_objProBacktestCreation.m_objList.getSelectedIndex();
             }
             else
             {
                 objTempSignalStoaClass = null;
             }
              if( objTempSignalStoaClass != null && a!=last )
              {
                 if( !m_bBackTestSignal )
                 {
                    // Find the first bar that carries a back-test signal
                    for(int setcolumn=0;setcolumn<last-1;setcolumn++)
                    {
                       if(m_objMainFrameClass.getSignalStoreList().size() - 1 >= setcolumn  )
                       {
                          objTempSignalStoaClass  = (CSignalStoreClass)m_objMainFrameClass.getSignalStoreList().elementAt( setcolumn );
                       }
                       if( objTempSignalStoaClass.isBuySiganl() || objTempSignalStoaClass.isSellShortSignal() ||  objTempSignalStoaClass.isSellSignal() ||
                           objTempSignalStoaClass.isExitShortSignal() || objTempSignalStoaClass.isProfitStopSiganlForLongTrend() ||
                           objTempSignalStoaClass.isStopLossSiganlForLongTrend() || objTempSignalStoaClass.isTrailingStopSignalForLongTrend() ||
                           objTempSignalStoaClass.isInActivityStopSignalForLongTrend() || objTempSignalStoaClass.isProfitStopSiganlForShortTrend() ||
                           objTempSignalStoaClass.isStopLossSiganlForShortTrend() || objTempSignalStoaClass.isTrailingStopSignalForShortTrend() ||
                           objTempSignalStoaClass.isInActivityStopSignalForShortTrend() )
                       {
                           m_bBackTestSignal = true;
                           this.m_noffset = setcolumn;
                           break;
                       }
                    }
                 }
                if( m_noffset > a )
                {
                   objNeededColor = null;
                }
                else
                {
                   if( m_bBackTestSignal == true )
                   {
                      // Walk back to the nearest signal and take its color
                      for(int nindexcolor=a;nindexcolor>0;nindexcolor-- )
                      {
                         objTempSignalStoaClass  = (CSignalStoreClass)m_objMainFrameClass.getSignalStoreList().elementAt( nindexcolor );
                         if( objTempSignalStoaClass.isBuySiganl() || objTempSignalStoaClass.isSellShortSignal() ||  objTempSignalStoaClass.isSellSignal() ||
                             objTempSignalStoaClass.isExitShortSignal() || objTempSignalStoaClass.isProfitStopSiganlForLongTrend() ||
                             objTempSignalStoaClass.isStopLossSiganlForLongTrend() || objTempSignalStoaClass.isTrailingStopSignalForLongTrend() ||
                             objTempSignalStoaClass.isInActivityStopSignalForLongTrend() || objTempSignalStoaClass.isProfitStopSiganlForShortTrend() ||
                             objTempSignalStoaClass.isStopLossSiganlForShortTrend() || objTempSignalStoaClass.isTrailingStopSignalForShortTrend() ||
                             objTempSignalStoaClass.isInActivityStopSignalForShortTrend() )
                         {
                            if( objTempSignalStoaClass.isBuySiganl() )
                            {
                               if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                               {
                                  objNeededColor = m_objMainFrameClass.m_objBuyColor;
                                  lastcolor = objNeededColor;
                               }
                               else if( obj.getBuyConditionStoreClass().m_bIsColor )
                               {
                                  objNeededColor = obj.getBuyConditionStoreClass().m_objColor;
                                  lastcolor = objNeededColor;
                               }
                            }
                            else if( objTempSignalStoaClass.isSellShortSignal() )
                            {
                               if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                               {
                                  objNeededColor = m_objMainFrameClass.m_objSellShortColor;
                                  lastcolor = objNeededColor;
                               }
                               else if( obj.getSellShortConditionStoreClass().m_bIsColor )
                               {
                                  objNeededColor = obj.getSellShortConditionStoreClass().m_objColor;
                                  lastcolor = objNeededColor;
                               }
                            }
                            else if( objTempSignalStoaClass.isSellSignal() )
                            {
                               if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                               {
                                  objNeededColor = m_objMainFrameClass.m_objSellColor;
                                  lastcolor = objNeededColor;
                               }
                               else if( obj.getSellConditionStoreClass().m_bIsColor )
                               {
                                  objNeededColor = obj.getSellConditionStoreClass().m_objColor;
                                  lastcolor = objNeededColor;
                               }
                            }
                            else if( objTempSignalStoaClass.isExitShortSignal() )
                            {
                               if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                               {
                                  objNeededColor = m_objMainFrameClass.m_objExitShortColor;
                                  lastcolor = objNeededColor;
                               }
                               else if( obj.getExitShortConditionStoreClass().m_bIsColor )
                               {
                                  objNeededColor = obj.getExitShortConditionStoreClass().m_objColor;
                                  lastcolor = objNeededColor;
                               }
                            }
                            else if( objTempSignalStoaClass.isStopLossSiganlForShortTrend() )
                            {
                               if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                               {
                                  objNeededColor = m_objMainFrameClass.m_objStopLossColor;
                                  lastcolor = objNeededColor;
                               }
                               else if( objCProbackTestClass.m_objStops.m_bIsStopLossColor )
                               {
                                  objNeededColor = objCProbackTestClass.m_objStops.m_objStopLossColor;

                                  lastcolor = objNeededColor;
                               }
                            }
                            else if( objTempSignalStoaClass.isStopLossSiganlForLongTrend() )
                            {
                               if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                               {
                                  objNeededColor = m_objMainFrameClass.m_objStopLossColor;
                                  lastcolor = objNeededColor;
                               }
                               else if( objCProbackTestClass.m_objStops.m_bIsStopLossColor )
                               {
                                  objNeededColor = objCProbackTestClass.m_objStops.m_objStopLossColor;
                                  lastcolor = objNeededColor;
                               }
                            }
                            else if( objTempSignalStoaClass.isProfitStopSiganlForShortTrend() )
                            {
                               if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                               {
                                  objNeededColor = m_objMainFrameClass.m_objProfitStopColor;
                                  lastcolor = objNeededColor;
                               }
                               else if( objCProbackTestClass.m_objStops.m_bIsProfitStopColor )
                               {
                                  objNeededColor = objCProbackTestClass.m_objStops.m_objProfitStopColor;
                                  lastcolor = objNeededColor;
                               }
                            }
                            else if( objTempSignalStoaClass.isProfitStopSiganlForLongTrend() )
                            {
                               if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                               {
                                  objNeededColor = m_objMainFrameClass.m_objProfitStopColor;
                                  lastcolor = objNeededColor;
                               }
                               else if( objCProbackTestClass.m_objStops.m_bIsProfitStopColor )
                               {
                                  objNeededColor = objCProbackTestClass.m_objStops.m_objProfitStopColor;
                                  lastcolor = objNeededColor;
                               }
                            }
                            else if( objTempSignalStoaClass.isTrailingStopSignalForShortTrend() )
                            {
                               if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                               {
                                  objNeededColor = m_objMainFrameClass.m_objTrailingStopColor;
                                  lastcolor = objNeededColor;
                               }
                               else if( objCProbackTestClass.m_objStops.m_bIsTrailingStopColor )
                               {
                                  objNeededColor = objCProbackTestClass.m_objStops.m_objTrailingStopColor;
                                  lastcolor = objNeededColor;
                               }
                            }
                            else if( objTempSignalStoaClass.isTrailingStopSignalForLongTrend() )
                            {
                               if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                               {
                                  objNeededColor = m_objMainFrameClass.m_objTrailingStopColor;
                                  lastcolor = objNeededColor;
                               }
                               else if( objCProbackTestClass.m_objStops.m_bIsTrailingStopColor )
                               {
                                  objNeededColor = objCProbackTestClass.m_objStops.m_objTrailingStopColor;
                                  lastcolor = objNeededColor;
                               }
                            }
                            else if( objTempSignalStoaClass.isInActivityStopSignalForShortTrend() )
                            {
                               if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                               {
                                  objNeededColor = m_objMainFrameClass.m_objInActivityStopColor;
                                  lastcolor = objNeededColor;
                               }
                               else if( objCProbackTestClass.m_objStops.m_bIsActivityStopColor )
                               {
                                  objNeededColor = objCProbackTestClass.m_objStops.m_objActivityStopColor;
                                  lastcolor = objNeededColor;
                               }
                            }
                            else if( objTempSignalStoaClass.isInActivityStopSignalForLongTrend() )
                            {
                               if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                               {
                                  objNeededColor = m_objMainFrameClass.m_objInActivityStopColor;
                                  lastcolor = objNeededColor;
                               }
                               else if( objCProbackTestClass.m_objStops.m_bIsActivityStopColor )
                               {
                                  objNeededColor = objCProbackTestClass.m_objStops.m_objActivityStopColor;
                                  lastcolor = objNeededColor;
                               }
                            }

                            break;
                         }
                      }
                   }

                   if( m_objMainFrameClass.getSignalStoreList().size() - 1 >= a
                       && m_objMainFrameClass.getSavedProbackTestList() != null
                       && m_objMainFrameClass.getSavedProbackTestList().size() > 0 )
                   {
                       objTempSignalStoaClass  = (CSignalStoreClass)m_objMainFrameClass.getSignalStoreList().elementAt( a );
                       m_objMainFrameClass.m_objProBacktestCreation.m_objList.getSelectedIndex();
                   }
                   else
                   {
                          objTempSignalStoaClass = null;
                   }
                   if( objTempSignalStoaClass.isBuySiganl() && obj != null )
                   {
                      if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                      {
                         objNeededColor = m_objMainFrameClass.m_objBuyColor;
                         lastcolor = objNeededColor;
                      }
                      else if( obj.getBuyConditionStoreClass().m_bIsColor )
                      {
                         objNeededColor = obj.getBuyConditionStoreClass().m_objColor;
                         lastcolor = objNeededColor;
                      }
                      else
                      {
                          lastcolor = null;
                      }
                   }
                   else if( objTempSignalStoaClass.isSellSignal() && obj != null )
                   {
                      if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                      {
                         objNeededColor = m_objMainFrameClass.m_objSellColor;
                         lastcolor = objNeededColor;
                      }
                      else if( obj.getSellConditionStoreClass().m_bIsColor )
                      {
                         objNeededColor = obj.getSellConditionStoreClass().m_objColor;
                          lastcolor = objNeededColor;
                      }
                      else
                      {
                          lastcolor = null;
                      }
                   }
                   else if( objTempSignalStoaClass.isSellShortSignal() && obj != null )
                   {
                      if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                      {
                         objNeededColor = m_objMainFrameClass.m_objSellShortColor;
                          lastcolor = objNeededColor;
                      }
                      else if( obj.getSellShortConditionStoreClass().m_bIsColor )
                      {
                         objNeededColor = obj.getSellShortConditionStoreClass().m_objColor;
                          lastcolor = objNeededColor;
                      }
                      else
                      {
                          lastcolor = null;
                      }
                   }
                   else if( objTempSignalStoaClass.isExitShortSignal() && obj != null )
                   {
                      if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                      {
                         objNeededColor = m_objMainFrameClass.m_objExitShortColor;
                          lastcolor = objNeededColor;
                      }
                      else if( obj.getExitShortConditionStoreClass().m_bIsColor )
                      {
                         objNeededColor = obj.getExitShortConditionStoreClass().m_objColor;
                          lastcolor = objNeededColor;
                      }
                      else
                      {
                          lastcolor = null;
                      }
                   }
                   else if( objTempSignalStoaClass.isStopLossSiganlForShortTrend() && obj != null && objCProbackTestClass != null )
                   {
                      if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                      {
                         objNeededColor = m_objMainFrameClass.m_objStopLossColor;
                          lastcolor = objNeededColor;
                      }
                      else if( objCProbackTestClass.m_objStops.m_bIsStopLossColor )
                      {
                         objNeededColor = objCProbackTestClass.m_objStops.m_objStopLossColor;
                          lastcolor = objNeededColor;
                      }
                      else
                      {
                          lastcolor = null;
                      }
                   }
                   else if( objTempSignalStoaClass.isStopLossSiganlForLongTrend() && obj != null && objCProbackTestClass != null )
                   {
                      if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                      {
                         objNeededColor = m_objMainFrameClass.m_objStopLossColor;
                           lastcolor = objNeededColor;
                      }
                      else if( objCProbackTestClass.m_objStops.m_bIsStopLossColor )
                      {
                         objNeededColor = objCProbackTestClass.m_objStops.m_objStopLossColor;
                           lastcolor = objNeededColor;
                      }
                      else
                      {
                          lastcolor = null;
                      }
                   }
                   else if( objTempSignalStoaClass.isProfitStopSiganlForShortTrend() && obj != null && objCProbackTestClass != null )
                   {
                      if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                      {
                         objNeededColor = m_objMainFrameClass.m_objProfitStopColor;
                          lastcolor = objNeededColor;
                      }
                      else if( objCProbackTestClass.m_objStops.m_bIsProfitStopColor )
                      {
                         objNeededColor = objCProbackTestClass.m_objStops.m_objProfitStopColor;
                          lastcolor = objNeededColor;
                      }
                      else
                      {
                          lastcolor = null;
                      }
                   }
                   else if( objTempSignalStoaClass.isProfitStopSiganlForLongTrend() && obj != null && objCProbackTestClass != null )
                   {
                      if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                      {
                         objNeededColor = m_objMainFrameClass.m_objProfitStopColor;
                          lastcolor = objNeededColor;
                      }
                      else if( objCProbackTestClass.m_objStops.m_bIsProfitStopColor )
                      {
                         objNeededColor = objCProbackTestClass.m_objStops.m_objProfitStopColor;
                          lastcolor = objNeededColor;
                      }
                      else
                      {
                          lastcolor = null;
                      }
                   }
                   else if( objTempSignalStoaClass.isTrailingStopSignalForShortTrend() && obj != null && objCProbackTestClass != null )
                   {
                      if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                      {
                         objNeededColor = m_objMainFrameClass.m_objTrailingStopColor;
                          lastcolor = objNeededColor;
                      }
                      else if( objCProbackTestClass.m_objStops.m_bIsTrailingStopColor )
                      {
                         objNeededColor = objCProbackTestClass.m_objStops.m_objTrailingStopColor;
                          lastcolor = objNeededColor;
                      }
                      else
                      {
                          lastcolor = null;
                      }
                   }
                   else if( objTempSignalStoaClass.isTrailingStopSignalForLongTrend() && obj != null && objCProbackTestClass != null )
                   {
                      if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                      {
                         objNeededColor = m_objMainFrameClass.m_objTrailingStopColor;
                          lastcolor = objNeededColor;
                      }
                      else if( objCProbackTestClass.m_objStops.m_bIsTrailingStopColor )
                      {
                         objNeededColor = objCProbackTestClass.m_objStops.m_objTrailingStopColor;
                          lastcolor = objNeededColor;
                      }
                      else
                      {
                          lastcolor = null;
                      }
                   }
                   else if(objTempSignalStoaClass.isInActivityStopSignalForShortTrend() && obj != null && objCProbackTestClass != null )
                   {
                      if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                      {
                         objNeededColor = m_objMainFrameClass.m_objInActivityStopColor;
                          lastcolor = objNeededColor;
                      }
                      else if( objCProbackTestClass.m_objStops.m_bIsActivityStopColor )
                      {
                         objNeededColor = objCProbackTestClass.m_objStops.m_objActivityStopColor;
                          lastcolor = objNeededColor;
                      }
                      else
                      {
                          lastcolor = null;
                      }
                   }
                   else if(objTempSignalStoaClass.isInActivityStopSignalForLongTrend() && obj != null && objCProbackTestClass != null )
                   {
                      if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                      {
                         objNeededColor = m_objMainFrameClass.m_objInActivityStopColor;
                          lastcolor = objNeededColor;
                      }
                      else if( objCProbackTestClass.m_objStops.m_bIsActivityStopColor )
                      {
                         objNeededColor = objCProbackTestClass.m_objStops.m_objActivityStopColor;
                          lastcolor = objNeededColor;
                      }
                      else
                      {
                          lastcolor = null;
                      }
                   }
                   else if( m_bBackTestSignal && lastcolor != null )
                   {
                      objNeededColor = lastcolor;
                   }
                   else
                   {
                       objNeededColor = lastcolor;
                   }
               }
            }
            else
             {
               objNeededColor = null;
         }

         if (xclose < eo)
         {
            if( objTempSignalStoaClass != null && objNeededColor != null )
            {
               g.setColor( objNeededColor );
            }
            else
            {
               g.setColor( this.m_objDownTrendColor );
            }
         }
         else
         {
            if( objTempSignalStoaClass != null && objNeededColor != null )
            {
               g.setColor( objNeededColor );
            }
            else
            {
               g.setColor( this.m_objUpTrendColor );
            }

         }
         if (xclose <= xopen)
            bar_is_up = true;
         else
            bar_is_up = false;

             if (xclose > xopen)
             {
               if( sws1 > 1)
               {
                   //Draw high/low line
                   if( m_objPlotter.m_nDataScaleType == 3 )
                   {
                     g.drawLine(Math.round(middle), Math.round(low), Math.round(middle), Math.round(high));
                   }
                  else
                  {
                      g.drawLine(Math.round(middle), Math.round(height-low), Math.round(middle), Math.round(height-high));
                  }
                  //Draw outside box of the body
                  if( sws1 >= 3)
                  {
                     if( m_objPlotter.m_nDataScaleType == 3 )
                     {
                        g.drawRect(Math.round(middle-sws1/2), Math.round(open), Math.round(sws1), Math.abs((Math.round(open))-(Math.round(close))));
                     }
                    else
                    {
                        g.drawRect(Math.round(middle-sws1/2), Math.round(height-close), Math.round(sws1), Math.abs((Math.round(height-close))-(Math.round(height-open))));
                    }
                   }
                  if( bar_is_up )
                  {
                     if( m_objPlotter.m_nDataScaleType == 3 )
                     {
                        g.fillRect(Math.round(middle-sws1/2), Math.round(open), Math.round(sws1+1), Math.abs(Math.round(open)-Math.round(close))+1);
                     }
                    else
                    {
                        g.fillRect(Math.round(middle-sws1/2), Math.round(height-close), Math.round(sws1+1), Math.abs(Math.round(height-close)-Math.round(height-open))+1);
                    }
                  }
                  else
                  {
                     g.setColor(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor);
                     if( m_objPlotter.m_nDataScaleType == 3 )
                     {
                        g.drawLine(Math.round(middle), Math.round(open-1), Math.round(middle), Math.round(close+1));
                     }
                    else
                    {
                        g.drawLine(Math.round(middle), Math.round(height-open-1), Math.round(middle), Math.round(height-close+1));
                    }
                  }
               }
               else if( m_objPlotter.m_nDataScaleType == 3 )
               {
                  g.drawLine(Math.round(middle), Math.round(low), Math.round(middle), Math.round(high));
               }
               else
               {
                  g.drawLine(Math.round(middle), Math.round(height-low), Math.round(middle), Math.round(height-high));
               }
             }
             else if (xclose < xopen)
             {
               if( sws1 > 1)
               {
                   if( m_objPlotter.m_nDataScaleType == 3 )
                   {
                     g.drawLine(Math.round(middle), Math.round(low), Math.round(middle), Math.round(high));
                   }
                  else
                  {
                      g.drawLine(Math.round(middle), Math.round(height-low), Math.round(middle), Math.round(height-high));
                  }
                  if( sws1 >= 3)
                  {
                     if( m_objPlotter.m_nDataScaleType == 3 )
                     {
                        g.drawRect(Math.round(middle-sws1/2), Math.round(close), Math.round(sws1), Math.abs((Math.round(open))-(Math.round(close))));
                     }
                    else
                    {
                        g.drawRect(Math.round(middle-sws1/2), Math.round(height-open), Math.round(sws1), Math.abs((Math.round(height-close))-(Math.round(height-open))));
                    }
                  }
               }
               else if( m_objPlotter.m_nDataScaleType == 3 )
               {
                  g.drawLine(Math.round(middle), Math.round(low), Math.round(middle), Math.round(high));
               }
               else
               {
                  g.drawLine(Math.round(middle), Math.round(height-low), Math.round(middle), Math.round(height-high));
               }
               if( bar_is_up )
               {
                  if( m_objPlotter.m_nDataScaleType == 3 )
                  {
                     g.fillRect(Math.round(middle-sws1/2), Math.round(close), Math.round(sws1+1), Math.abs(Math.round(open)-Math.round(close))+1);
                  }
                 else
                 {
                     g.fillRect(Math.round(middle-sws1/2), Math.round(height-open), Math.round(sws1+1), Math.abs(Math.round(height-close)-Math.round(height-open))+1);
                 }
               }
               else
               {
                  g.setColor(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor);
                  if( m_objPlotter.m_nDataScaleType == 3 )
                  {
                     g.drawLine(Math.round(middle), Math.round(open-1), Math.round(middle), Math.round(close+1));
                  }
                 else
                 {
                     g.drawLine(Math.round(middle), Math.round(height-close-1), Math.round(middle), Math.round(height-open+1));
                 }
               }
             }
             else if( m_objPlotter.m_nDataScaleType == 3 )
             {
                // Open equals close: high/low line with a horizontal tick
                g.drawLine(Math.round(middle), Math.round(low), Math.round(middle), Math.round(high));
                g.drawLine(Math.round(middle) - Math.round(sws1/2), Math.round(open), Math.round(middle) + Math.round(sws1/2), Math.round(close));
             }
             else
             {
                g.drawLine(Math.round(middle), Math.round(height-low), Math.round(middle), Math.round(height-high));
                g.drawLine(Math.round(middle) - Math.round(sws1/2), Math.round(height-open), Math.round(middle) + Math.round(sws1/2), Math.round(height-close));
             }
          }
          return;
         }
      }
      catch( Exception e )
      {
         System.out.println(e);
      }
    }


    /**
     * This method is used to generate the mountain chart
     * @param objGraphics Graphics2D
     * @param objDataVector Vector
     * @param nVectorSize int
     * @param nBottomPosition int
     * @param nBegin int
     * @param nEnd int
     * @param nBarWidth float
     * @param nScaleFactor float
     * @param nMaxValue float
     * @param nOneUnitHeight float
     * @param nDataIndex int
     */
    private synchronized void mountainChartGenerator(Graphics2D objGraphics,Vector<float[]> objDataVector,int nWidth,
        int nHeight,int nBegin,int nEnd,float nBarWidth,float nScaleFactor,float nMaxValue,float nMinValue,int nDataIndex,
        boolean bLTPIndicator,float nRangeMax,float nRangeMin,int nRangeType)
    {
        if(objDataVector.size() <= 0)
            return;
        //Height of the base line
        float nParrelePoint = (nScaleFactor * (0 - nMinValue)) ;
        try
        {
            float nIntialHeightCompVariation=-(nBarWidth)/2;
            float y = 0;
            float nCurrentHeightCompVariation=-(nBarWidth)/2;
            float y1 = 0;
            float tempY = 0;
            int X[] = new int[4];
            int Y[] = new int[4];
            float nLoopInitValue=0f;
            int loopStartVal = nBegin;
            float nTempPos = 0f;
            m_objUpTrendColor = compareWithBackGroundColor(m_objUpTrendColor,50);
            //If given barWidth is less than one
            if(nBarWidth < 1)
            {
                float nTempPt = 0f;
                //Skip the leading bars which have no data
                for (int i = nBegin; i < objDataVector.size(); i++) {
                    if(objDataVector.elementAt(i)[nDataIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
                    {
                        loopStartVal = i;
                        break;
                    }
                    nCurrentHeightCompVariation += nBarWidth;
                    nIntialHeightCompVariation += nBarWidth;
                }
                float nFB;
                if(bLTPIndicator && m_objPlotter.m_objIndicatorObject instanceof LTPChart)
                {
                    nFB = m_objMainFrameClass.getBaseValue();
                }else if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
                    int cbi = 0;
                    for (int j = 0; j < objDataVector.size(); j++) {
                        if(objDataVector.elementAt(j)[nDataIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
                        {
                            cbi = j;
                            break;
                        }
                    }
                    nFB = objDataVector.elementAt(cbi)[nDataIndex];
                }else
                {
                    nFB = objDataVector.elementAt(loopStartVal)[nDataIndex];
                }
                float nPrevY = nScaleFactor * (getValue(objDataVector.elementAt(loopStartVal)[nDataIndex],nFB,m_nDataScaleType,m_nMin,nMaxValue,bLTPIndicator,nRangeMax,nRangeMin,nRangeType) - nMinValue);
                for (int i = loopStartVal; i < nEnd; i++)
                {
                    if(objDataVector.elementAt(i)[0] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
                    {
                        nCurrentHeightCompVariation += nBarWidth;
                        nIntialHeightCompVariation = nCurrentHeightCompVariation;
                    }
                    else if (Math.round(nIntialHeightCompVariation) != Math.round(nCurrentHeightCompVariation))
                    {
                        if (m_objColorVector != null) {
                            Color tempColor = m_objColorVector.get(i);
                            m_objUpTrendColor = compareWithBackGroundColor(tempColor,50);
                            m_objDownTrendColor = compareWithBackGroundColor(tempColor, 50);
                        }
                        y1 = nScaleFactor * (getValue(objDataVector.elementAt(i)[nDataIndex],nFB,m_nDataScaleType,m_nMin,nMaxValue,bLTPIndicator,nRangeMax,nRangeMin,nRangeType) - nMinValue);
                        //Point where the line crosses the base line
                        float x;
                        if(y1!=nPrevY)
                            x=((nParrelePoint-y1)*(nCurrentHeightCompVariation-nIntialHeightCompVariation)/(y1-nPrevY))+nCurrentHeightCompVariation;
                        else
                            x=nCurrentHeightCompVariation;
                        if(i == loopStartVal)
                        {
                            nPrevY = y1;
                            tempY = nPrevY;
                            nIntialHeightCompVariation = nCurrentHeightCompVariation;
                        }
                        else
                        {
                            float tempX1 = nIntialHeightCompVariation;
                            float tempX2 = nCurrentHeightCompVariation;
                            float tempY1 = nPrevY;
                            float tempY2 = y1;
                            //Both points are on the same side of the base line
                            if( (y1 >= nParrelePoint && tempY >= nParrelePoint) || (y1 < nParrelePoint && tempY < nParrelePoint))
                            {
                                if (y1 < nParrelePoint && tempY < nParrelePoint)
                                    objGraphics.setColor(m_objDownTrendColor);
                                else
                                    objGraphics.setColor(m_objUpTrendColor);
                                X[0]   =Math.round(nIntialHeightCompVariation);X[1]=Math.round(nCurrentHeightCompVariation);X[2]=Math.round(nCurrentHeightCompVariation);X[3]=Math.round(nIntialHeightCompVariation);
                                if(m_objPlotter.m_nDataScaleType == 3)
                                {
                                    Y[0]   =Math.round(nPrevY);Y[1]=Math.round(y1);Y[2]=Math.round(nParrelePoint);Y[3]=Math.round(nParrelePoint);
                                }else
                                {
                                    Y[0]   =nHeight-Math.round(nPrevY);Y[1]=nHeight-Math.round(y1);Y[2]=nHeight-Math.round(nParrelePoint);Y[3]=nHeight-Math.round(nParrelePoint);
                                }
                                objGraphics.setColor(m_objUpTrendColor);
                                objGraphics.fillPolygon(new Polygon(X,Y,4));
                                objGraphics.setColor(m_objDownTrendColor);
                                objGraphics.drawPolygon(new Polygon(X,Y,2));
                            }
                            //The line crosses the base line
                            else if((y1 > nParrelePoint && tempY < nParrelePoint) || (y1 < nParrelePoint && tempY > nParrelePoint))
                            {
                                objGraphics.setColor(m_objDownTrendColor);
                                if (y1 < nParrelePoint && tempY > nParrelePoint) {
                                    nIntialHeightCompVariation = x;
                                    nPrevY = nParrelePoint;
                                } else {
                                    nCurrentHeightCompVariation = x;
                                    y1 = nParrelePoint;
                                }
                                X[0] = Math.round(nIntialHeightCompVariation); X[1] = Math.round(nCurrentHeightCompVariation); X[2] = Math.round(nCurrentHeightCompVariation);X[3] = Math.round(nIntialHeightCompVariation);
                                if (m_objPlotter.m_nDataScaleType == 3) {
                                        Y[0] = Math.round(nPrevY);
                                        Y[1] = Math.round(y1);
                                        Y[2] = Math.round(nParrelePoint);
                                        Y[3] = Math.round(nParrelePoint);
                                } else {
                                        Y[0] = nHeight - Math.round(nPrevY);
                                        Y[1] = nHeight - Math.round(y1);
                                        Y[2] = nHeight - Math.round(nParrelePoint);
                                        Y[3] = nHeight - Math.round(nParrelePoint);
                                }
                                objGraphics.setColor(m_objDownTrendColor);
                                objGraphics.fillPolygon(new Polygon(X, Y, 4));
                                objGraphics.setColor(m_objUpTrendColor);
                                objGraphics.drawPolygon(new Polygon(X, Y, 2));

                                if(y1 < nParrelePoint && tempY > nParrelePoint)
                                {
                                    nIntialHeightCompVariation = tempX1;
                                    nPrevY = tempY1;
                                }
                                else
                                {
                                    nCurrentHeightCompVariation = tempX2;
                                    y1 = tempY2;
                                }
                            }
                            if(y1 > nParrelePoint && tempY < nParrelePoint)
                            {
                                objGraphics.setColor(m_objUpTrendColor);
                                X[0]   =Math.round(x);X[1]=Math.round(nCurrentHeightCompVariation);X[2]=Math.round(nCurrentHeightCompVariation);X[3]=Math.round(x);
                                if(m_objPlotter.m_nDataScaleType == 3)
                                {
                                    Y[0]   =Math.round(nParrelePoint);Y[1]=Math.round(y1);
                                }else
                                {
                                    Y[0]   =nHeight-Math.round(nParrelePoint);Y[1]=nHeight-Math.round(y1);
                                }
                            }
                            if(y1 < nParrelePoint && tempY > nParrelePoint)
                            {
                                objGraphics.setColor(m_objUpTrendColor);
                                X[0]   =Math.round(nIntialHeightCompVariation);X[1]=Math.round(x);X[2]=Math.round(x);X[3]=Math.round(nIntialHeightCompVariation);
                                if(m_objPlotter.m_nDataScaleType == 3)
                                {
                                    Y[0]   =Math.round(nPrevY);Y[1]=Math.round(nParrelePoint);
                                }else
                                {
                                    Y[0]   =nHeight-Math.round(nPrevY);Y[1]=nHeight-Math.round(nParrelePoint);
                                }
                            }
                            if(m_objPlotter.m_nDataScaleType == 3)
                            {Y[2]   =Math.round(nParrelePoint);Y[3]=Math.round(nParrelePoint);
                            }else
                            {Y[2]   =nHeight-Math.round(nParrelePoint);Y[3]=nHeight-Math.round(nParrelePoint);}
                            objGraphics.setColor(m_objUpTrendColor);
                            objGraphics.fillPolygon(new Polygon(X, Y, 4));
                            objGraphics.setColor(m_objDownTrendColor);
                            objGraphics.drawPolygon(new Polygon(X, Y, 2));
                            tempY = y1;
                            nIntialHeightCompVariation = nCurrentHeightCompVariation;
                            nPrevY = y1;
                            nCurrentHeightCompVariation += nBarWidth;
                        }
                    }
                    else if(i == loopStartVal)
                    {
                        nPrevY = y1;
                        tempY = nPrevY;
                        nIntialHeightCompVariation = nCurrentHeightCompVariation;
                    }
                    else
                    {
                        //Several bars fall on the same pixel, keep the highest value
                        tempY=Math.max(y1,nPrevY);
                        y1= nScaleFactor * (getValue(objDataVector.elementAt(i)[nDataIndex],nFB,m_nDataScaleType,m_nMin,nMaxValue,bLTPIndicator,nRangeMax,nRangeMin,nRangeType) - nMinValue);
                        nPrevY=Math.max(tempY,y1);
                        nCurrentHeightCompVariation+=nBarWidth;
                    }
                }
                return;
            }
            //If the given barwidth is one or greater then one
            //Skip the leading bars which have no data
            for (int i = nBegin; i < objDataVector.size(); i++) {
                if(objDataVector.elementAt(i)[nDataIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
                {
                    loopStartVal = i;
                    break;
                }
                nCurrentHeightCompVariation+=nBarWidth;
                nIntialHeightCompVariation+=nBarWidth;
            }
            float nFB;
            if(bLTPIndicator && m_objPlotter.m_objIndicatorObject instanceof LTPChart)
            {
                nFB = m_objMainFrameClass.getBaseValue();
            }else if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
            {
                int cbi = 0;
                for (int j = 0; j < objDataVector.size(); j++) {
                    if(objDataVector.elementAt(j)[nDataIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
                    {
                        cbi = j;
                        break;
                    }
                }
                nFB = objDataVector.elementAt(cbi)[nDataIndex];
            }else
                nFB = objDataVector.elementAt(loopStartVal)[nDataIndex];

            for (int i = loopStartVal; i < nEnd; i++) {

                if (i == nBegin) {
                    nCurrentHeightCompVariation = nBarWidth / 2;
                } else {
                    if(objDataVector.elementAt(i)[0] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
                        nCurrentHeightCompVariation += nBarWidth;
                        nIntialHeightCompVariation = nCurrentHeightCompVariation;
                        continue;
                    }
                    nCurrentHeightCompVariation += nBarWidth;
                }
                if (m_objColorVector != null) {
                    Color tempColor = m_objColorVector.get(i);
                    m_objUpTrendColor = compareWithBackGroundColor(tempColor,50);
                    m_objDownTrendColor = compareWithBackGroundColor(tempColor, 50);
                }
                float nCurY = nScaleFactor * (getValue(objDataVector.elementAt(i)[nDataIndex],nFB,m_nDataScaleType,m_nMin,nMaxValue,bLTPIndicator,nRangeMax,nRangeMin,nRangeType) - nMinValue);
                //Point where the line crosses the base line
                float x;
                if (nCurY != y) {
                    x = (((nParrelePoint - nCurY) * (nCurrentHeightCompVariation - nIntialHeightCompVariation)) / (nCurY - y))+nCurrentHeightCompVariation;
                } else {
                    x = nCurrentHeightCompVariation;
                }
                if(i == loopStartVal)
                {
                    y = nCurY;
                    tempY = y;
                    nIntialHeightCompVariation = nCurrentHeightCompVariation;
                }
                else
                {
                    float tempX1 = nIntialHeightCompVariation;
                    float tempX2 = nCurrentHeightCompVariation;
                    float tempY1 = y;
                    float tempY2 = nCurY;
                    //Both points are on the same side of the base line
                    if( (nCurY >= nParrelePoint && tempY >= nParrelePoint) || (nCurY < nParrelePoint && tempY < nParrelePoint))
                    {
                        if (nCurY < nParrelePoint && tempY < nParrelePoint) {
                            objGraphics.setColor(m_objDownTrendColor);
                        } else {
                            objGraphics.setColor(m_objUpTrendColor);
                        }
                        X[0] = Math.round(nIntialHeightCompVariation);
                        X[1] = Math.round(nCurrentHeightCompVariation);
                        X[2] = Math.round(nCurrentHeightCompVariation);
                        X[3] = Math.round(nIntialHeightCompVariation);
                        if (m_objPlotter.m_nDataScaleType == 3) {
                            Y[0] = Math.round(y);
                            Y[1] = Math.round(nCurY);
                            Y[2] = Math.round(nParrelePoint);
                            Y[3] = Math.round(nParrelePoint);
                        } else {
                            Y[0] = nHeight - Math.round(y);
                            Y[1] = nHeight - Math.round(nCurY);
                            Y[2] = nHeight - Math.round(nParrelePoint);
                            Y[3] = nHeight - Math.round(nParrelePoint);
                        }
                        objGraphics.setColor(m_objUpTrendColor);
                        objGraphics.fillPolygon(new Polygon(X, Y, 4));
                        objGraphics.setColor(m_objDownTrendColor);
                        objGraphics.drawPolygon(new Polygon(X, Y, 2));
                    }
                    //The line crosses the base line
                    else if ((nCurY > nParrelePoint && tempY < nParrelePoint) || (nCurY < nParrelePoint && tempY > nParrelePoint)) {
                        objGraphics.setColor(m_objDownTrendColor);
                        if (nCurY < nParrelePoint && tempY > nParrelePoint) {
                            nIntialHeightCompVariation = x;
                            y = nParrelePoint;
                        } else {
                            nCurrentHeightCompVariation = x;
                            nCurY = nParrelePoint;
                        }
                        X[0] = Math.round(nIntialHeightCompVariation);
                        X[1] = Math.round(nCurrentHeightCompVariation);
                        X[2] = Math.round(nCurrentHeightCompVariation);
                        X[3] = Math.round(nIntialHeightCompVariation);
                        if (m_objPlotter.m_nDataScaleType == 3) {
                            Y[0] = Math.round(y);
                            Y[1] = Math.round(nCurY);
                            Y[2] = Math.round(nParrelePoint);
                            Y[3] = Math.round(nParrelePoint);
                        } else {
                            Y[0] = nHeight - Math.round(y);
                            Y[1] = nHeight - Math.round(nCurY);
                            Y[2] = nHeight - Math.round(nParrelePoint);
                            Y[3] = nHeight - Math.round(nParrelePoint);
                        }
                        objGraphics.setColor(m_objUpTrendColor);
                        objGraphics.fillPolygon(new Polygon(X, Y, 4));
                        objGraphics.setColor(m_objDownTrendColor);
                        objGraphics.drawPolygon(new Polygon(X, Y, 2));
                        if (nCurY < nParrelePoint && tempY > nParrelePoint) {
                            nIntialHeightCompVariation = tempX1;
                            y = tempY1;
                        } else {
                            nCurrentHeightCompVariation = tempX2;
                            nCurY = tempY2;
                        }
                    }
                    if(nCurY > nParrelePoint && tempY < nParrelePoint)
                    {
                        objGraphics.setColor(m_objUpTrendColor);
                        X[0]   =Math.round(x);X[1]=Math.round(nCurrentHeightCompVariation);X[2]=Math.round(nCurrentHeightCompVariation);X[3]=Math.round(x);
                        if(m_objPlotter.m_nDataScaleType == 3)
                        {
                            Y[0]   =Math.round(nParrelePoint);Y[1]=Math.round(nCurY);
                        }else
                        {
                            Y[0]   =nHeight-Math.round(nParrelePoint);Y[1]=nHeight-Math.round(nCurY);
                        }
                    }
                    if(nCurY < nParrelePoint && tempY > nParrelePoint)
                    {
                        objGraphics.setColor(m_objUpTrendColor);
                        X[0]   =Math.round(nIntialHeightCompVariation);X[1]=Math.round(x);X[2]=Math.round(x);X[3]=Math.round(nIntialHeightCompVariation);
                        if(m_objPlotter.m_nDataScaleType == 3)
                        {
                            Y[0]   =Math.round(y);Y[1]=Math.round(nParrelePoint);
                        }else
                        {
                            Y[0]   =nHeight-Math.round(y);Y[1]=nHeight-Math.round(nParrelePoint);
                        }
                    }
                    if(m_objPlotter.m_nDataScaleType == 3)
                    {Y[2]   =Math.round(nParrelePoint);Y[3]=Math.round(nParrelePoint);
                    }else
                    {Y[2]   =nHeight-Math.round(nParrelePoint);Y[3]=nHeight-Math.round(nParrelePoint);}
                    objGraphics.setColor(m_objUpTrendColor);
                    objGraphics.fillPolygon(new Polygon(X, Y, 4));
                    objGraphics.setColor(m_objDownTrendColor);
                    objGraphics.drawPolygon(new Polygon(X, Y, 2));

                    tempY = nCurY;
                    nIntialHeightCompVariation = nCurrentHeightCompVariation;
                    y = nCurY;
                }
            }
        }
        catch (Exception e)
        {
            System.out.println(e);
        }
    }

	
	//fills the mountain area between the value curve and the zero line; 1e-11F marks time saving entries
	private synchronized void mountainUnitChangeChartGenerator(Graphics g,Vector<float[]> vecTemp,int width,int height, //height used to translate the origin of the chart to left bottom corner.
		int startIndex,int endIndex,float barWidth,float yScale,float maxValue,float minValue,int valueIndex,boolean ltpIndicator){
		if(vecTemp.size()<=0) return;
		float zero=yScale*(0-minValue);//pixel position of the zero value line
		try{
			float k=-(barWidth/2),sy=0,i=-(barWidth/2),dval1=0,b=0;
			int[] xpoints=new int[4];
			int[] ypoints=new int[4];
			int nMountainCounter=startIndex;
			
			m_objUpTrendColor=compareWithBackGroundColor(m_objUpTrendColor,50);
			m_objDownTrendColor=compareWithBackGroundColor(m_objDownTrendColor,50);
			
			if(barWidth<1){//for zoomed out charts
				for(int counter=startIndex;counter<vecTemp.size();counter++){ //get the active time from initial values.
					if(vecTemp.elementAt(counter)[valueIndex]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){ 
						nMountainCounter=counter;
						break;
					}
					i+=barWidth;
					k+=barWidth;
				}
				
				float orig;
				if(ltpIndicator && m_objPlotter.m_objIndicatorObject instanceof LTPChart){
					orig=m_objMainFrameClass.getBaseValue();
				}
				else
					orig=vecTemp.elementAt(nMountainCounter)[valueIndex];
				
				sy=yScale*((getValue(vecTemp.elementAt(nMountainCounter)[valueIndex],orig,m_nDataScaleType,m_nMin))-minValue);
				for(int count=nMountainCounter;count<endIndex;count++){
					if(vecTemp.elementAt(count)[0]==ChartConstants.INFOFEED_DEFAULT_Y_VALUE){//dispair times shown in initial values.
						i+=barWidth;
						k=i;
					}
					else if(Math.round(k)!=Math.round(i)){
						if(m_objColorVector!=null){
							Color objCol=m_objColorVector.get(count);
							m_objUpTrendColor=compareWithBackGroundColor(objCol,50);
							m_objDownTrendColor=compareWithBackGroundColor(objCol,50);
						}
						dval1=yScale*((getValue(vecTemp.elementAt(count)[valueIndex],orig,m_nDataScaleType,m_nMin))-minValue);
						float c;//x position where the curve crosses the zero line
						if(dval1!=sy)
							c=(((zero-dval1)*(i-k))/(dval1-sy))+i;
						else
							c=i;
						if(count==nMountainCounter){//for the first time
							sy=dval1;
							b=sy;
							k=i;
						}
						else{
							float tempk=k;
							float tempi=i;
							float tempsy=sy;
							float tempdval1=dval1;
							if(dval1>=zero && b>=zero || dval1<zero && b<zero){//both points are lying on the same side of the zero value line
								if(dval1>=b)
									g.setColor(m_objUpTrendColor);								
								else							
									g.setColor(m_objDownTrendColor);	

								xpoints[0]= Math.round(k);xpoints[1]= Math.round(i);xpoints[2]= Math.round(i);xpoints[3]= Math.round(k);
								ypoints[0]= height-Math.round(sy);ypoints[1]= height-Math.round(dval1);ypoints[2]= height-Math.round(zero);ypoints[3]= height-Math.round(zero);
								g.fillPolygon(new java.awt.Polygon(xpoints,ypoints,4));	
							}
							else if(((dval1>zero && b<zero) || (dval1<zero && b>zero))){//current curve intersects the zero line
								if(dval1>=b)
									g.setColor(m_objUpTrendColor);								
								else							
									g.setColor(m_objDownTrendColor);	

								if(dval1<zero && b>zero){//if zero is below the range of current .
									k=c;									
									sy=zero;									
								}
								else{ //if zero is above the range of current .
									i=c;								
									dval1=zero;
								}

								xpoints[0]= Math.round(k);xpoints[1]= Math.round(i);xpoints[2]= Math.round(i);xpoints[3]= Math.round(k);
								ypoints[0]= height-Math.round(sy);ypoints[1]= height-Math.round(dval1);ypoints[2]= height-Math.round(zero);ypoints[3]= height-Math.round(zero);
								g.fillPolygon(new java.awt.Polygon(xpoints,ypoints,4));	
								
								if(dval1<zero && b>zero){
									k=tempk;								
									sy=tempsy;
								}
								else{
									i=tempi;			
									dval1=tempdval1;
								}
							}
							if(dval1>zero && b<zero){//for above min value case							
								xpoints[0]= Math.round(c);xpoints[1]= Math.round(i);xpoints[2]= Math.round(i);xpoints[3]= Math.round(c);
								ypoints[0]= height-Math.round(zero);ypoints[1]= height-Math.round(dval1);
							}
							if(dval1<zero && b>zero){//for below min value case 							
								xpoints[0]= Math.round(k);xpoints[1]= Math.round(c);xpoints[2]= Math.round(c);xpoints[3]= Math.round(k);
								ypoints[0]= height-Math.round(sy);ypoints[1]= height-Math.round(zero);
							}
							ypoints[2]= height-Math.round(zero);ypoints[3]= height-Math.round(zero);
							g.fillPolygon(new java.awt.Polygon(xpoints,ypoints,4));
							b=dval1;
							k=i;
							sy=dval1;
							i+=barWidth;
						}
					}
					else if(count==nMountainCounter){
						sy=dval1;
						b=sy;
						k=i;
					}
					else{//several values on the same pixel, keep the highest one
						b=Math.max(dval1,sy);
						dval1=yScale*((getValue(vecTemp.elementAt(count)[valueIndex],orig,m_nDataScaleType,m_nMin))-minValue);
						sy=Math.max(b,dval1);
						i+=barWidth;
					}
				}//end of for loop...
			}//end of finding value for zoomed out charts						
			else//for zoomed in charts
			{	
				for(int count=startIndex;count<vecTemp.size();count+=1){//get the active time from initial values.
					if(vecTemp.elementAt(count)[valueIndex]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){ 
						nMountainCounter=count;
						break;
					}
					i+=barWidth;
					k+=barWidth;
				}
				
				float orig;
				if(ltpIndicator && m_objPlotter.m_objIndicatorObject instanceof LTPChart){
					orig=m_objMainFrameClass.getBaseValue();					
				}
				else
					orig=vecTemp.elementAt(nMountainCounter)[valueIndex];
				
				for(int count=nMountainCounter;count<endIndex;count += 1){
					if(count==startIndex){
						i=barWidth/2;
					}
					else{
						if(vecTemp.elementAt(count)[0]==ChartConstants.INFOFEED_DEFAULT_Y_VALUE){//dispair times shown in initial values.
							i+=barWidth;
							k=i;
							continue;
						}
						i+=barWidth;
					}
					if(m_objColorVector!=null){
						Color objCol=m_objColorVector.get(count);
						m_objUpTrendColor=compareWithBackGroundColor(objCol,50);
						m_objDownTrendColor=compareWithBackGroundColor(objCol,50);
					}
					dval1=(yScale*((getValue(vecTemp.elementAt(count)[valueIndex],orig,m_nDataScaleType,m_nMin))-minValue));
					float c;//x position where the curve crosses the zero line
					if(dval1!=sy)
						c=(((zero-dval1)*(i-k))/(dval1-sy))+i;
					else
						c=i;
					
					if(count==nMountainCounter){//for the first time
						sy=dval1;
						b=sy;
						k=i;
					}
					else{
						float tempk=k;
						float tempi=i;
						float tempsy=sy;
						float tempdval1=dval1;
						if(dval1>=zero && b>=zero  || dval1<zero && b<zero){//both points are lying on the same side of the zero value line
							if(dval1>=b)
								g.setColor(m_objUpTrendColor);								
							else							
								g.setColor(m_objDownTrendColor);	

							xpoints[0]= Math.round(k);xpoints[1]= Math.round(i);xpoints[2]= Math.round(i);xpoints[3]= Math.round(k);
							ypoints[0]= height-Math.round(sy);ypoints[1]= height-Math.round(dval1);ypoints[2]= height-Math.round(zero);ypoints[3]= height-Math.round(zero);
							g.fillPolygon(new java.awt.Polygon(xpoints,ypoints,4));
						}
						else if(((dval1>zero && b<zero) || (dval1<zero && b>zero))){//current curve intersects the zero line
							if(dval1>=b)
								g.setColor(m_objUpTrendColor);								
							else							
								g.setColor(m_objDownTrendColor);	

							if(dval1<zero && b>zero){//if zero is below the range of current .
								k=c;									
								sy=zero;									
							}
							else{ //if zero is above the range of current .
								i=c;								
								dval1=zero;
							}

							xpoints[0]= Math.round(k);xpoints[1]= Math.round(i);xpoints[2]= Math.round(i);xpoints[3]= Math.round(k);
							ypoints[0]= height-Math.round(sy);ypoints[1]= height-Math.round(dval1);ypoints[2]= height-Math.round(zero);ypoints[3]= height-Math.round(zero);
							g.fillPolygon(new java.awt.Polygon(xpoints,ypoints,4));
							
							if(dval1<zero && b>zero){
								k=tempk;								
								sy=tempsy;
							}
							else{
								i=tempi;			
								dval1=tempdval1;
							}
						}
						if(dval1>zero && b<zero){//for above min value case							
							xpoints[0]= Math.round(c);xpoints[1]= Math.round(i);xpoints[2]= Math.round(i);xpoints[3]= Math.round(c);
							ypoints[0]= height-Math.round(zero);ypoints[1]= height-Math.round(dval1);
						}
						if(dval1<zero && b>zero){//for below min value case 							
							xpoints[0]= Math.round(k);xpoints[1]= Math.round(c);xpoints[2]= Math.round(c);xpoints[3]= Math.round(k);
							ypoints[0]= height-Math.round(sy);ypoints[1]= height-Math.round(zero);
						}
						ypoints[2]= height-Math.round(zero);ypoints[3]= height-Math.round(zero);
						g.fillPolygon(new java.awt.Polygon(xpoints,ypoints,4));
						b=dval1;
						k=i;
						sy=dval1;
					}
				}
			}
		}catch (Exception x){System.out.println(x);}
	}
	
	//draws bar (OHLC) charts; each entry holds close,open,high,low at positions 0,1,2,3
	private synchronized void barChartGenerator(Graphics g,Vector<float[]> vecTemp,int width,int height,int startIndex,int endIndex,float barWidth,float yScale,float maxValue,float minValue,boolean bShowSingleColored,boolean ltpIndicator,float rangeMax,float rangeMin,int rangeType){
		if(vecTemp.size()<=0) return;
		try{
			float lineWidth=m_objLineStyle.getLineWidth();
			m_objLineStyle=new BasicStroke(lineWidth,  BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, null, 0.0f);
			((Graphics2D)g).setStroke(m_objLineStyle);
			if(bShowSingleColored)
				g.setColor(m_objUpTrendColor);							
			if(barWidth<=1){//for zoomed out charts
				float i=-(barWidth/2);
				float fPrevClose=0f;
				int nStartCounter=startIndex;
				for(int count=startIndex;count<vecTemp.size();count++){//skip the leading time saving entries
					if(vecTemp.elementAt(count)[0]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
						nStartCounter=count;
						break;
					}
					i+=barWidth;
				}
				float a=i;
				float[] fTempArry=vecTemp.elementAt(nStartCounter);
				float fBaseVal;
				if(m_objMainFrameClass.m_nChartType==ChartConstants.PERFORMANCECHARTTYPE){
					int nFirstCounter=0;
					for(int count=0;count<vecTemp.size();count++){
						if(vecTemp.elementAt(count)[0]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
							nFirstCounter=count;
							break;
						}
					}
					fBaseVal=vecTemp.elementAt(nFirstCounter)[0];
				}
				else
					fBaseVal=fTempArry[0];
				
				float fOpenY=yScale*(getValue(fTempArry[1],fBaseVal,m_nDataScaleType,m_nMin,maxValue,ltpIndicator,rangeMax,rangeMin,rangeType)-minValue);
				float fHighY=yScale*(getValue(fTempArry[2],fBaseVal,m_nDataScaleType,m_nMin,maxValue,ltpIndicator,rangeMax,rangeMin,rangeType)-minValue);
				float fLowY=yScale*(getValue(fTempArry[3],fBaseVal,m_nDataScaleType,m_nMin,maxValue,ltpIndicator,rangeMax,rangeMin,rangeType)-minValue);
				float fCloseY=yScale*(getValue(fTempArry[0],fBaseVal,m_nDataScaleType,m_nMin,maxValue,ltpIndicator,rangeMax,rangeMin,rangeType)-minValue);
				float fOpenVal=fTempArry[1];
				float fCloseVal=fTempArry[0];
				float fHighVal=fTempArry[2];
				float fLowVal=fTempArry[3];
				
				for(int count=nStartCounter;count<endIndex;count++){
					if(vecTemp.elementAt(count)[0]==ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
						a+=barWidth;
					}
					else{
						if(Math.round(i)!=Math.round(a) && Math.abs(Math.round(a)-Math.round(i))>1){//draw the collected bar once the next pixel position is reached
							if(!bShowSingleColored){
								if(fCloseVal>fPrevClose){
									if(m_objUpTrendColor!=null)
										g.setColor(m_objUpTrendColor);
								}
								else if(m_objDownTrendColor!=null)
									g.setColor(m_objDownTrendColor);
							}
							if(fLowY!=fHighY){
								if(m_objPlotter.m_nDataScaleType==3)
									g.drawLine(Math.round(i),Math.round(fLowY),Math.round(i),Math.round(fHighY));
								else
									g.drawLine(Math.round(i),Math.round(height-fLowY),Math.round(i),Math.round(height-fHighY));
							}
							if(m_objPlotter.m_nDataScaleType==3){
								g.drawLine(Math.round(i-barWidth/2),Math.round(fOpenY),Math.round(i),Math.round(fOpenY));
								g.drawLine(Math.round(i),Math.round(fCloseY),Math.round(i+barWidth/2),Math.round(fCloseY));
							}
							else{
								g.drawLine(Math.round(i-barWidth/2),Math.round(height-fOpenY),Math.round(i),Math.round(height-fOpenY));
								g.drawLine(Math.round(i),Math.round(height-fCloseY),Math.round(i+barWidth/2),Math.round(height-fCloseY));
							}
							i=a;
							fHighVal=vecTemp.elementAt(count)[2];
							fLowVal=vecTemp.elementAt(count)[3];
							fOpenVal=vecTemp.elementAt(count)[1];
							fCloseVal=vecTemp.elementAt(count)[0];
							fHighY=yScale*(getValue(fHighVal,fBaseVal,m_nDataScaleType,m_nMin,maxValue,ltpIndicator,rangeMax,rangeMin,rangeType)-minValue);
							fLowY=yScale*(getValue(fLowVal,fBaseVal,m_nDataScaleType,m_nMin,maxValue,ltpIndicator,rangeMax,rangeMin,rangeType)-minValue);
						}
						else{//merge the values falling on the same pixel
							fPrevClose=fCloseVal;
							float[] fCurrentArry=vecTemp.elementAt(count);
							if(fCurrentArry[2]>fHighVal)
								fHighVal=fCurrentArry[2];
							if(fCurrentArry[3]<fLowVal)
								fLowVal=fCurrentArry[3];
							fOpenY=yScale*(getValue(fCurrentArry[1],fBaseVal,m_nDataScaleType,m_nMin,maxValue,ltpIndicator,rangeMax,rangeMin,rangeType)-minValue);
							fHighY=yScale*(getValue(fHighVal,fBaseVal,m_nDataScaleType,m_nMin,maxValue,ltpIndicator,rangeMax,rangeMin,rangeType)-minValue);
							fLowY=yScale*(getValue(fLowVal,fBaseVal,m_nDataScaleType,m_nMin,maxValue,ltpIndicator,rangeMax,rangeMin,rangeType)-minValue);
							fCloseY=yScale*(getValue(fCurrentArry[0],fBaseVal,m_nDataScaleType,m_nMin,maxValue,ltpIndicator,rangeMax,rangeMin,rangeType)-minValue);
							fOpenVal=fCurrentArry[1];
							fCloseVal=fCurrentArry[0];
						}
						a+=barWidth;
					}
				}
				if(fCloseVal>fOpenVal)
					g.setColor(m_objUpTrendColor);
				else if(fCloseVal<fOpenVal)
					g.setColor(m_objDownTrendColor);
				else
					g.setColor(checkForBestVisibleColor(Color.BLACK));
				if(m_objPlotter.m_nDataScaleType==3)
					g.drawLine(Math.round(i),Math.round(fLowY),Math.round(i),Math.round(fHighY));
				else
					g.drawLine(Math.round(i),Math.round(height-fLowY),Math.round(i),Math.round(height-fHighY));
			}
			else{//for zoomed charts
				float i=-(barWidth/2);
				float fPrevClose=0f;
				float dWidth;//width of the open/close ticks
				if(barWidth>5){
					float fExtra=barWidth-5;
					if(fExtra>2 && fExtra<=30)
						dWidth=5+fExtra/2;
					else if(fExtra>30){
						dWidth=10+fExtra/2;
						if(dWidth>=80)
							dWidth=80;
					}
					else
						dWidth=5;
				}
				else if(barWidth>3)
					dWidth=(float)Math.floor(barWidth);
				else
					dWidth=1;
				
				int nStartCounter=startIndex;
				for(int count=startIndex;count<vecTemp.size();count++){//skip the leading time saving entries
					if(vecTemp.elementAt(count)[0]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
						nStartCounter=count;
						break;
					}
					i+=barWidth;
				}
				float fBaseVal;
				if(m_objMainFrameClass.m_nChartType==ChartConstants.PERFORMANCECHARTTYPE){
					int nFirstCounter=0;
					for(int count=0;count<vecTemp.size();count++){
						if(vecTemp.elementAt(count)[0]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
							nFirstCounter=count;
							break;
						}
					}
					fBaseVal=vecTemp.elementAt(nFirstCounter)[0];
				}
				else
					fBaseVal=vecTemp.elementAt(nStartCounter)[0];
				
				for(int count=nStartCounter;count<endIndex;count++){
					if(count==startIndex) i=barWidth/2;//set active index to unit pos
					else{
						if(vecTemp.elementAt(count)[0]==ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
							i+=barWidth;
							continue;
						}
						i+=barWidth;
					}
					float[] fTempArry=vecTemp.elementAt(count);
					float fOpenY=yScale*(getValue(fTempArry[1],fBaseVal,m_nDataScaleType,m_nMin,maxValue,ltpIndicator,rangeMax,rangeMin,rangeType)-minValue);
					float fHighY=yScale*(getValue(fTempArry[2],fBaseVal,m_nDataScaleType,m_nMin,maxValue,ltpIndicator,rangeMax,rangeMin,rangeType)-minValue);
					float fLowY=yScale*(getValue(fTempArry[3],fBaseVal,m_nDataScaleType,m_nMin,maxValue,ltpIndicator,rangeMax,rangeMin,rangeType)-minValue);
					float fCloseY=yScale*(getValue(fTempArry[0],fBaseVal,m_nDataScaleType,m_nMin,maxValue,ltpIndicator,rangeMax,rangeMin,rangeType)-minValue);
					float fCloseVal=fTempArry[0];
					if(nStartCounter!=0)
						fPrevClose=vecTemp.elementAt(count-1)[0];
					if(!bShowSingleColored){
						if(fCloseVal>fPrevClose)
							g.setColor(m_objUpTrendColor);
						else
							g.setColor(m_objDownTrendColor);
					}
					if(m_objPlotter.m_nDataScaleType==3){
						g.drawLine(Math.round(i),Math.round(fLowY),Math.round(i),Math.round(fHighY));
						g.drawLine(Math.round(i-dWidth/2),Math.round(fOpenY),Math.round(i),Math.round(fOpenY));
						g.drawLine(Math.round(i),Math.round(fCloseY),Math.round(i+dWidth/2),Math.round(fCloseY));
					}
					else{
						g.drawLine(Math.round(i),Math.round(height-fLowY),Math.round(i),Math.round(height-fHighY));
						g.drawLine(Math.round(i-dWidth/2),Math.round(height-fOpenY),Math.round(i),Math.round(height-fOpenY));
						g.drawLine(Math.round(i),Math.round(height-fCloseY),Math.round(i+dWidth/2),Math.round(height-fCloseY));
					}
					fPrevClose=fCloseVal;
				}// end of for	
			}
		}catch(Exception x){
			System.out.println(x);
		}
	}

	  
	private synchronized void histogramChartGenerator(Graphics objGraphics, Vector<float[]> objTickData, int width, int height, int nStartIndex, int nEndIndex, float barWidth, float yScale, float maxValue, float minValue, int nYAxisData, boolean bLastSelected, int nDataIndex, boolean bLTPIndicator, float rangeMax, float rangeMin, int rangeType)
	{
		float minlocal;
		float zeroPoint;
		float baseValue;
		((Graphics2D)objGraphics).setStroke(new BasicStroke(1));
		if(objTickData.size() <= 0 )
			return;
		minlocal = maxValue/height;
		zeroPoint = yScale * (0 - minValue);
		
		try
		{
			if (barWidth < 1) 
			{
				// less than one pixel per tick: draw vertical lines
				float offset_cpy = barWidth / 2;
				float hBandWidth_cpy = barWidth / 2;
				float previousValue = 0;
				float lineWidth = barWidth;
				int firstFound = nStartIndex;

				for (int i = nStartIndex; i < objTickData.size(); i++) 
				{
					if (objTickData.elementAt(i)[nDataIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)// ==> not a Series Break
					{
						firstFound = i;
						break;
					}
					hBandWidth_cpy = hBandWidth_cpy + barWidth;
					offset_cpy = offset_cpy + barWidth;
				}

				float[] temData = objTickData.elementAt(firstFound);

				if (bLTPIndicator && (m_objPlotter.m_objIndicatorObject instanceof LTPChart)) 
				{
					baseValue = m_objMainFrameClass.getBaseValue();
				}
				else if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) 
				{
					int temi = 0;

					for (int j = 0; j < objTickData.size(); j++) 
					{
						if (objTickData.elementAt(j)[nDataIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) 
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
				float yValLo = yScale * getValue(temData[nDataIndex], baseValue, m_nDataScaleType, m_nMin, maxValue, bLTPIndicator, rangeMax, rangeMin, rangeType);

				float realValue = temData[nDataIndex];

				if (nYAxisData == ChartConstants.VOLUME_CHART || nYAxisData == ChartConstants.OPEN_INTEREST_CHART || nYAxisData == ChartConstants.DELIVERY_CHART || nYAxisData == ChartConstants.CHANGEINOI_CHART || nYAxisData == ChartConstants.NETCHANGEINOI_CHART || nYAxisData == ChartConstants.CUMULATIVEOI_CHART || nYAxisData == ChartConstants.CUMULATIVEVOLUME_CHART) 
				{
					m_objPlotter.m_nDataScaleType = 0;
					yValLo = getHistogramOffSetValue(realValue, minlocal, yValLo);
				}

				float currentValue;
				if ((nYAxisData == ChartConstants.VOLUME_CHART || nYAxisData == ChartConstants.OPEN_INTEREST_CHART) && !bLTPIndicator) 
				{
					m_objPlotter.m_nDataScaleType = 0;
					currentValue = temData[1];
				}
				else if ((nYAxisData == ChartConstants.VOLUME_CHART || nYAxisData == ChartConstants.CHANGEINOI_CHART || nYAxisData == ChartConstants.NETCHANGEINOI_CHART || nYAxisData == ChartConstants.CUMULATIVEOI_CHART || nYAxisData == ChartConstants.CUMULATIVEVOLUME_CHART) && !bLTPIndicator) 
				{
					m_objPlotter.m_nDataScaleType = 0;
					currentValue = temData[0];
				}
				else if (nYAxisData == ChartConstants.DELIVERY_CHART && !bLTPIndicator) 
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
					if (objTickData.elementAt(i)[0] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE)// ==> Series Break
					{
						hBandWidth_cpy = hBandWidth_cpy + barWidth;
					}
					else
					{
						if (nYAxisData != ChartConstants.VOLUME_CHART && nYAxisData != ChartConstants.OPEN_INTEREST_CHART && nYAxisData != ChartConstants.DELIVERY_CHART && nYAxisData != ChartConstants.CHANGEINOI_CHART && nYAxisData != ChartConstants.NETCHANGEINOI_CHART && nYAxisData != ChartConstants.CUMULATIVEOI_CHART && nYAxisData != ChartConstants.CUMULATIVEVOLUME_CHART || bLTPIndicator) 
						{
							if (Math.round(offset_cpy) != Math.round(hBandWidth_cpy))
							{
								if (m_objColorVector != null) 
								{
									m_objUpTrendColor = (Color) m_objColorVector.get(i);
									m_objDownTrendColor = (Color) m_objColorVector.get(i);
								}

								temData = objTickData.elementAt(i);
								yValLo = yScale * getValue(temData[nDataIndex], baseValue, m_nDataScaleType, m_nMin, maxValue, bLTPIndicator, rangeMax, rangeMin, rangeType);

								if (temData[nDataIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) 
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
											objGraphics.drawLine(Math.round(hBandWidth_cpy - Math.round(lineWidth / 2)), Math.round(height - zeroPoint - yValLo), Math.round(hBandWidth_cpy - Math.round(lineWidth / 2)), Math.round(height - zeroPoint));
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
											objGraphics.drawLine(Math.round(hBandWidth_cpy - Math.round(lineWidth / 2)), Math.round(height - zeroPoint + absHeight), Math.round(hBandWidth_cpy - Math.round(lineWidth / 2)), Math.round(height - zeroPoint));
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

							yValLo = yScale * getValue(objTickData.elementAt(i)[nDataIndex], baseValue, m_nDataScaleType, m_nMin, maxValue, bLTPIndicator, rangeMax, rangeMin, rangeType);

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
									objGraphics.drawLine(Math.round(offset_cpy), Math.round(height - zeroPoint - yValLo), Math.round(offset_cpy), Math.round(height - zeroPoint));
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
									if (nYAxisData != ChartConstants.CHANGEINOI_CHART && nYAxisData != ChartConstants.NETCHANGEINOI_CHART && nYAxisData != ChartConstants.CUMULATIVEOI_CHART && nYAxisData != ChartConstants.CUMULATIVEVOLUME_CHART)
									{
										objGraphics.drawLine(Math.round(offset_cpy), height, Math.round(offset_cpy), height - Math.round(yValLo));
									} 
									else 
									{
										objGraphics.drawLine(Math.round(offset_cpy), Math.round(height - zeroPoint - yValLo), Math.round(offset_cpy), Math.round(height - zeroPoint));
									}
								}
								else if (nYAxisData != ChartConstants.CHANGEINOI_CHART && nYAxisData != ChartConstants.NETCHANGEINOI_CHART && nYAxisData != ChartConstants.CUMULATIVEOI_CHART && nYAxisData != ChartConstants.CUMULATIVEVOLUME_CHART)
								{
									objGraphics.drawLine(Math.round(offset_cpy), height, Math.round(offset_cpy), height - Math.round(yValLo));
								} 
								else 
								{
									objGraphics.drawLine(Math.round(offset_cpy), Math.round(height - zeroPoint - yValLo), Math.round(offset_cpy), Math.round(height - zeroPoint));
								}
							}

							previousValue = currentValue;

							temData = objTickData.elementAt(i);
							float scaledValue = yScale * temData[nDataIndex];
							minHeight = yScale * temData[nDataIndex];

							// value used to compare whether the next tick is up or down trend
							if ((nYAxisData == ChartConstants.VOLUME_CHART || nYAxisData == ChartConstants.OPEN_INTEREST_CHART) && !bLTPIndicator)
							{
								currentValue = temData[1];
							}
							else if ((nYAxisData == ChartConstants.VOLUME_CHART || nYAxisData == ChartConstants.CHANGEINOI_CHART || nYAxisData == ChartConstants.NETCHANGEINOI_CHART || nYAxisData == ChartConstants.CUMULATIVEOI_CHART || nYAxisData == ChartConstants.CUMULATIVEVOLUME_CHART) && !bLTPIndicator)
							{
								currentValue = temData[0];
							}
							else if (nYAxisData == ChartConstants.DELIVERY_CHART && !bLTPIndicator)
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
							yValLo = yScale * getValue(temData[nDataIndex], baseValue, m_nDataScaleType, m_nMin, maxValue, bLTPIndicator, rangeMax, rangeMin, rangeType);
							float offsetHeight = getHistogramOffSetValue(temData[nDataIndex], minlocal, yValLo);

							if ((nYAxisData == ChartConstants.VOLUME_CHART || nYAxisData == ChartConstants.OPEN_INTEREST_CHART) && !bLTPIndicator)
							{
								currentValue = temData[1];
							}
							else if ((nYAxisData == ChartConstants.VOLUME_CHART || nYAxisData == ChartConstants.CHANGEINOI_CHART || nYAxisData == ChartConstants.NETCHANGEINOI_CHART || nYAxisData == ChartConstants.CUMULATIVEOI_CHART || nYAxisData == ChartConstants.CUMULATIVEVOLUME_CHART) && !bLTPIndicator)
							{
								currentValue = temData[0];
							}
							else if (nYAxisData == ChartConstants.DELIVERY_CHART && !bLTPIndicator)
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
						hBandWidth_cpy = hBandWidth_cpy + barWidth;
					}
				}
			}
			else /* barWidth of at least one pixel: draw bars */
			{
				float hBandWidth_cpy;

				if (barWidth > 5) 
				{
					float bandwidth_cpy = barWidth - 5;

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
				else if (barWidth > 3) 
				{
					hBandWidth_cpy = (float) Math.floor(barWidth);
				} 
				else 
					hBandWidth_cpy = 1;

				int firstFound = nStartIndex;
				float offset_cpy = -barWidth/2;
									
				for(int i_cpy = nStartIndex; i_cpy < objTickData.size() ; i_cpy++)
				{
					if(objTickData.elementAt(i_cpy)[nDataIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE )
					{
						firstFound = i_cpy;
						break;
					}
						
					offset_cpy = offset_cpy + barWidth;
				}
									
				float[] temData = objTickData.elementAt(firstFound);

				if (bLTPIndicator && (m_objPlotter.m_objIndicatorObject instanceof LTPChart))
				{
					baseValue = m_objMainFrameClass.getBaseValue();					
				}
				else if(m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
				{
					int temi = 0;
					for (int j = 0; j < objTickData.size(); j++) 
					{
						if (objTickData.elementAt(j)[nDataIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) 
						{
							temi = j;

							break;
						}
					}

					baseValue = objTickData.elementAt(temi)[nDataIndex];
				}
				else
					baseValue = temData[nDataIndex];
				float yValLo = yScale * getValue(temData[nDataIndex], baseValue, m_nDataScaleType, m_nMin, maxValue, bLTPIndicator, rangeMax, rangeMin, rangeType);

				float previousValue = 0;
				if(temData.length > 0)
				{
					if ((nYAxisData == ChartConstants.VOLUME_CHART || nYAxisData == ChartConstants.OPEN_INTEREST_CHART) && !bLTPIndicator) 
					{
						m_objPlotter.m_nDataScaleType = 0;
						previousValue = temData[1];
					}
					else if ((nYAxisData == ChartConstants.VOLUME_CHART || nYAxisData == ChartConstants.CHANGEINOI_CHART || nYAxisData == ChartConstants.NETCHANGEINOI_CHART || nYAxisData == ChartConstants.CUMULATIVEOI_CHART || nYAxisData == ChartConstants.CUMULATIVEVOLUME_CHART) && !bLTPIndicator)
					{
						m_objPlotter.m_nDataScaleType = 0;
						previousValue = temData[0];
					}
					else if (nYAxisData == ChartConstants.DELIVERY_CHART && !bLTPIndicator || m_objPlotter.m_objIndicatorObject instanceof VolumeChart)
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
						offset_cpy = barWidth / 2;
					}
					else 
					{
						if (objTickData.elementAt(i)[0] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE)// ==> Series Break
						{
							offset_cpy = offset_cpy + barWidth;
							continue;
						}
						offset_cpy = offset_cpy + barWidth;
					}

					temData = objTickData.elementAt(i);
					if (temData[nDataIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) 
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

						yValLo = yScale * getValue(temData[nDataIndex], baseValue, m_nDataScaleType, m_nMin, maxValue, bLTPIndicator, rangeMax, rangeMin, rangeType);
						float dataValue = temData[nDataIndex];

						float realValue;
						if ((nYAxisData == ChartConstants.VOLUME_CHART || nYAxisData == ChartConstants.OPEN_INTEREST_CHART) && !bLTPIndicator)
						{
							realValue = temData[1];
						}
						else if ((nYAxisData == ChartConstants.VOLUME_CHART || nYAxisData == ChartConstants.CHANGEINOI_CHART || nYAxisData == ChartConstants.NETCHANGEINOI_CHART || nYAxisData == ChartConstants.CUMULATIVEOI_CHART || nYAxisData == ChartConstants.CUMULATIVEVOLUME_CHART) && !bLTPIndicator)
						{
							realValue = temData[0];
						}
						else if (nYAxisData == ChartConstants.DELIVERY_CHART && !bLTPIndicator || m_objPlotter.m_objIndicatorObject instanceof VolumeChart)
						{
							realValue = temData[0];
						}
						else
						{
							realValue = temData[nDataIndex];
						}

						if (i > 0) 
						{
							if ((nYAxisData == ChartConstants.VOLUME_CHART || nYAxisData == ChartConstants.OPEN_INTEREST_CHART) && !bLTPIndicator)
							{
								previousValue = objTickData.elementAt(i - 1)[1];
							}
							else if ((nYAxisData == ChartConstants.VOLUME_CHART || nYAxisData == ChartConstants.CHANGEINOI_CHART || nYAxisData == ChartConstants.NETCHANGEINOI_CHART || nYAxisData == ChartConstants.CUMULATIVEOI_CHART || nYAxisData == ChartConstants.CUMULATIVEVOLUME_CHART) && !bLTPIndicator)
							{
								previousValue = objTickData.elementAt(i - 1)[0];
							}
							else if (nYAxisData == ChartConstants.DELIVERY_CHART && !bLTPIndicator || m_objPlotter.m_objIndicatorObject instanceof VolumeChart)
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
							if (realValue >= previousValue && (nYAxisData == ChartConstants.VOLUME_CHART || nYAxisData == ChartConstants.OPEN_INTEREST_CHART) && !bLTPIndicator || m_objPlotter.m_objIndicatorObject instanceof VolumeChart && realValue >= previousValue) 
							{
								yValLo = getHistogramOffSetValue(dataValue, minlocal, yValLo);
								objGraphics.setColor(m_objUpTrendColor);
							}
							if (realValue >= previousValue && (nYAxisData == ChartConstants.VOLUME_CHART || nYAxisData == ChartConstants.CHANGEINOI_CHART || nYAxisData == ChartConstants.NETCHANGEINOI_CHART || nYAxisData == ChartConstants.CUMULATIVEOI_CHART || nYAxisData == ChartConstants.CUMULATIVEVOLUME_CHART) && !bLTPIndicator || m_objPlotter.m_objIndicatorObject instanceof VolumeChart && realValue >= previousValue) 
							{
								yValLo = getHistogramOffSetValue(dataValue, minlocal, yValLo);
								objGraphics.setColor(m_objUpTrendColor);
							}
							else if (realValue >= previousValue && nYAxisData == ChartConstants.DELIVERY_CHART && !bLTPIndicator || m_objPlotter.m_objIndicatorObject instanceof VolumeChart && realValue >= previousValue) 
							{
								yValLo = getHistogramOffSetValue(dataValue, minlocal, yValLo);
								objGraphics.setColor(m_objUpTrendColor);
							}
							else if (realValue < previousValue && (nYAxisData == ChartConstants.VOLUME_CHART || nYAxisData == ChartConstants.OPEN_INTEREST_CHART) && !bLTPIndicator || m_objPlotter.m_objIndicatorObject instanceof VolumeChart && realValue < previousValue) 
							{
								yValLo = getHistogramOffSetValue(dataValue, minlocal, yValLo);
								objGraphics.setColor(m_objDownTrendColor);
							}
							else if (realValue < previousValue && (nYAxisData == ChartConstants.VOLUME_CHART || nYAxisData == ChartConstants.CHANGEINOI_CHART || nYAxisData == ChartConstants.NETCHANGEINOI_CHART || nYAxisData == ChartConstants.CUMULATIVEOI_CHART || nYAxisData == ChartConstants.CUMULATIVEVOLUME_CHART) && !bLTPIndicator || m_objPlotter.m_objIndicatorObject instanceof VolumeChart && realValue < previousValue) 
							{
								yValLo = getHistogramOffSetValue(dataValue, minlocal, yValLo);
								objGraphics.setColor(m_objDownTrendColor);
							}
							else if (nYAxisData == ChartConstants.DELIVERY_CHART && !bLTPIndicator) 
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
										Math.round(height	- yValLo	- zeroPoint),
										Math.round(hBandWidth_cpy),
										Math.round(yValLo));
								objGraphics.drawRect(
										Math.round(offset_cpy	- Math.round(hBandWidth_cpy / 2)),
										Math.round(height	- yValLo	- zeroPoint),
										Math.round(hBandWidth_cpy),
										Math.round(yValLo));
							}
						}
						else 
						{
							yValLo =  Math.abs(yValLo);
													
							if (realValue >= previousValue && (nYAxisData == ChartConstants.VOLUME_CHART || nYAxisData == ChartConstants.OPEN_INTEREST_CHART) && !bLTPIndicator) 
							{
								objGraphics.setColor(m_objUpTrendColor);
							}
							else if (realValue >= previousValue && (nYAxisData == ChartConstants.VOLUME_CHART || nYAxisData == ChartConstants.CHANGEINOI_CHART || nYAxisData == ChartConstants.NETCHANGEINOI_CHART || nYAxisData == ChartConstants.CUMULATIVEOI_CHART || nYAxisData == ChartConstants.CUMULATIVEVOLUME_CHART) && !bLTPIndicator) 
							{
								objGraphics.setColor(m_objUpTrendColor);
							}
							else if (realValue >= previousValue && nYAxisData == ChartConstants.DELIVERY_CHART && !bLTPIndicator || m_objPlotter.m_objIndicatorObject instanceof VolumeChart) 
							{
								objGraphics.setColor(m_objUpTrendColor);
							}
							else if (realValue < previousValue && nYAxisData == ChartConstants.DELIVERY_CHART && !bLTPIndicator || m_objPlotter.m_objIndicatorObject instanceof VolumeChart) 
							{
								objGraphics.setColor(m_objDownTrendColor);	
							}
							else if (realValue < previousValue && (nYAxisData == ChartConstants.VOLUME_CHART || nYAxisData == ChartConstants.OPEN_INTEREST_CHART) && !bLTPIndicator)
							{
								objGraphics.setColor(m_objDownTrendColor);
							}
							else if (realValue < previousValue && (nYAxisData == ChartConstants.VOLUME_CHART || nYAxisData == ChartConstants.CHANGEINOI_CHART || nYAxisData == ChartConstants.NETCHANGEINOI_CHART || nYAxisData == ChartConstants.CUMULATIVEOI_CHART || nYAxisData == ChartConstants.CUMULATIVEVOLUME_CHART) && !bLTPIndicator) 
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
										Math.round(height	- zeroPoint),
										Math.round(hBandWidth_cpy),
										Math.round(yValLo));
								objGraphics.drawRect(
										Math.round(offset_cpy	- Math.round(hBandWidth_cpy / 2)),
										Math.round(height	- zeroPoint),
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


    /**
     * Draws a series as histogram bars, or as thin vertical lines when the x increment is
     * smaller than one pixel. Data points holding 1e-11F are treated as empty.
     */
    private synchronized void histogramUnitChangeChartGenerator(Graphics graphics, Vector<float[]> dataVector,
            int width, int chartHeight, int startIndex, int endIndex, float increment, float yScale, float maxValue,
            float minValue, int yAxisData, boolean flag, int columnIndex, boolean ltpMode) {
        ((Graphics2D) graphics).setStroke(new BasicStroke(1.0F));
        if (dataVector.size() <= 0) {
            return;
        }
        float offsetUnit = maxValue / chartHeight;
        float baseOffset = yScale * (0.0F - minValue);
        try {
            if (increment < 1.0F) {
                float lastX = increment / 2.0F;
                float currentX = increment / 2.0F;
                float trendValue = 0.0F;
                float lineWidth = increment;
                int firstIndex = startIndex;
                for (int index = startIndex; index < dataVector.size(); index++) {
                    if (dataVector.elementAt(index)[columnIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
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
                if (yAxisData != ChartConstants.VOLUME_CHART && yAxisData != ChartConstants.OPEN_INTEREST_CHART && yAxisData != ChartConstants.DELIVERY_CHART) {
                    if (yAxisData != ChartConstants.VOLUME_CHART && yAxisData != ChartConstants.CHANGEINOI_CHART && yAxisData != ChartConstants.NETCHANGEINOI_CHART && yAxisData != ChartConstants.CUMULATIVEOI_CHART && yAxisData != ChartConstants.CUMULATIVEVOLUME_CHART
                            && yAxisData != ChartConstants.DELIVERY_CHART) {
                        if (yAxisData != ChartConstants.VOLUME_CHART && yAxisData != ChartConstants.OPEN_INTEREST_CHART || ltpMode) {
                            if (yAxisData != ChartConstants.VOLUME_CHART && yAxisData != ChartConstants.CHANGEINOI_CHART && yAxisData != ChartConstants.NETCHANGEINOI_CHART && yAxisData != ChartConstants.CUMULATIVEOI_CHART
                                    && yAxisData != ChartConstants.CUMULATIVEVOLUME_CHART || ltpMode) {
                                if (yAxisData == ChartConstants.DELIVERY_CHART && !ltpMode) {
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
                    if (dataVector.elementAt(index)[0] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        currentX += increment;
                    } else {
                        if (yAxisData != ChartConstants.VOLUME_CHART && yAxisData != ChartConstants.OPEN_INTEREST_CHART && yAxisData != ChartConstants.CHANGEINOI_CHART && yAxisData != ChartConstants.NETCHANGEINOI_CHART && yAxisData != ChartConstants.CUMULATIVEOI_CHART
                                && yAxisData != ChartConstants.CUMULATIVEVOLUME_CHART && yAxisData != ChartConstants.DELIVERY_CHART || ltpMode) {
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
                                if (point[columnIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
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
                            if (yAxisData != ChartConstants.VOLUME_CHART && yAxisData != ChartConstants.OPEN_INTEREST_CHART || ltpMode) {
                                if (yAxisData != ChartConstants.VOLUME_CHART && yAxisData != ChartConstants.CHANGEINOI_CHART && yAxisData != ChartConstants.NETCHANGEINOI_CHART && yAxisData != ChartConstants.CUMULATIVEOI_CHART
                                        && yAxisData != ChartConstants.CUMULATIVEVOLUME_CHART || ltpMode) {
                                    if (yAxisData == ChartConstants.DELIVERY_CHART && !ltpMode) {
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
                            if (yAxisData != ChartConstants.VOLUME_CHART && yAxisData != ChartConstants.OPEN_INTEREST_CHART || ltpMode) {
                                if (yAxisData != ChartConstants.VOLUME_CHART && yAxisData != ChartConstants.CHANGEINOI_CHART && yAxisData != ChartConstants.NETCHANGEINOI_CHART && yAxisData != ChartConstants.CUMULATIVEOI_CHART
                                        && yAxisData != ChartConstants.CUMULATIVEVOLUME_CHART || ltpMode) {
                                    if (yAxisData == ChartConstants.DELIVERY_CHART && !ltpMode) {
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
                    if (dataVector.elementAt(index)[columnIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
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
                if ((yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.OPEN_INTEREST_CHART) && !ltpMode) {
                    referenceValue = firstPoint[1];
                } else if ((yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.CHANGEINOI_CHART || yAxisData == ChartConstants.NETCHANGEINOI_CHART || yAxisData == ChartConstants.CUMULATIVEOI_CHART || yAxisData == ChartConstants.CUMULATIVEVOLUME_CHART)
                        && !ltpMode) {
                    referenceValue = firstPoint[0];
                } else if (yAxisData == ChartConstants.DELIVERY_CHART && !ltpMode) {
                    referenceValue = firstPoint[0];
                } else {
                    referenceValue = firstPoint[columnIndex];
                }
                float previousTrend = referenceValue;
                for (int index = firstIndex; index < endIndex; index++) {
                    if (index == startIndex) {
                        barX = increment / 2.0F;
                    } else {
                        if (dataVector.elementAt(index)[0] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                            barX += increment;
                            continue;
                        }
                        barX += increment;
                    }
                    float[] point = dataVector.elementAt(index);
                    if (point[columnIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        if (m_objColorVector != null) {
                            Color color = m_objColorVector.get(index);
                            m_objUpTrendColor = color;
                            m_objDownTrendColor = color;
                        }
                        float height = yScale * getValue(point[columnIndex], baseValue, m_nDataScaleType, m_nMin);
                        float value = point[columnIndex];
                        float trendValue;
                        if ((yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.OPEN_INTEREST_CHART) && !ltpMode) {
                            trendValue = point[1];
                        } else if ((yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.CHANGEINOI_CHART || yAxisData == ChartConstants.NETCHANGEINOI_CHART || yAxisData == ChartConstants.CUMULATIVEOI_CHART
                                || yAxisData == ChartConstants.CUMULATIVEVOLUME_CHART) && !ltpMode) {
                            trendValue = point[0];
                        } else if (yAxisData == ChartConstants.DELIVERY_CHART && !ltpMode) {
                            trendValue = point[0];
                        } else {
                            trendValue = point[columnIndex];
                        }
                        if (index > 0) {
                            if ((yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.OPEN_INTEREST_CHART) && !ltpMode) {
                                referenceValue = dataVector.elementAt(index - 1)[1];
                            } else if ((yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.CHANGEINOI_CHART || yAxisData == ChartConstants.NETCHANGEINOI_CHART || yAxisData == ChartConstants.CUMULATIVEOI_CHART
                                    || yAxisData == ChartConstants.CUMULATIVEVOLUME_CHART) && !ltpMode) {
                                referenceValue = dataVector.elementAt(index - 1)[0];
                            } else if (yAxisData == ChartConstants.DELIVERY_CHART && !ltpMode) {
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
                            if (trendValue >= referenceValue && (yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.OPEN_INTEREST_CHART) && !ltpMode) {
                                height = getHistogramOffSetValue(value, offsetUnit, height);
                            } else if (trendValue >= referenceValue && (yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.CHANGEINOI_CHART
                                    || yAxisData == ChartConstants.NETCHANGEINOI_CHART || yAxisData == ChartConstants.CUMULATIVEOI_CHART || yAxisData == ChartConstants.CUMULATIVEVOLUME_CHART) && !ltpMode) {
                                height = getHistogramOffSetValue(value, offsetUnit, height);
                            } else if (trendValue >= referenceValue && yAxisData == ChartConstants.DELIVERY_CHART && !ltpMode) {
                                height = getHistogramOffSetValue(value, offsetUnit, height);
                            } else if (trendValue < referenceValue && (yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.OPEN_INTEREST_CHART) && !ltpMode) {
                                height = getHistogramOffSetValue(value, offsetUnit, height);
                            } else if (trendValue < referenceValue && (yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.CHANGEINOI_CHART
                                    || yAxisData == ChartConstants.NETCHANGEINOI_CHART || yAxisData == ChartConstants.CUMULATIVEOI_CHART || yAxisData == ChartConstants.CUMULATIVEVOLUME_CHART) && !ltpMode) {
                                height = getHistogramOffSetValue(value, offsetUnit, height);
                            } else if (trendValue < referenceValue && yAxisData == ChartConstants.DELIVERY_CHART && !ltpMode) {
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


    private synchronized void histogramLineChartGenerator(Graphics graphics, Vector<float[]> dataVector, int chartWidth, int chartHeight, int startIndex, int endIndex, float xStep, float yScale, float maxPrice, float minPrice, int yAxisData, boolean flag, int valueIndex, boolean isIndicator, float rangeMax, float rangeMin, int rangeType) {
        int nDataWidth = Math.round(m_objLineStyle.getLineWidth());
        if (m_objLineStyle.getLineWidth() == 0.7F) {
            nDataWidth = 0;
        }
        
        if (dataVector.size() <= 0) {
            return;
        }
        float pixelPrice = maxPrice / chartHeight;
        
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
                    if ((dataVector.elementAt(i))[valueIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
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
                } else if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
                    int firstIndex = 0;
                    
                    for (int i = 0; i < dataVector.size(); i++) {
                        if ((dataVector.elementAt(i))[valueIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                            firstIndex = i;
                            break;
                        }
                    }
                    
                    greyPrice = dataVector.elementAt(firstIndex)[valueIndex];
                } else {
                    greyPrice = data[valueIndex];
                }
                
                float value3 = yScale * getValue(data[valueIndex], greyPrice, m_nDataScaleType, m_nMin, maxPrice, isIndicator, rangeMax, rangeMin, rangeType);
                float colorValue = data[valueIndex];
                
                if (!(yAxisData != ChartConstants.VOLUME_CHART && yAxisData != ChartConstants.OPEN_INTEREST_CHART)) {
                    value3 = getHistogramOffSetValue(colorValue, pixelPrice, value3);
                }
                else if (!(yAxisData != ChartConstants.VOLUME_CHART && yAxisData != ChartConstants.CHANGEINOI_CHART && yAxisData != ChartConstants.NETCHANGEINOI_CHART && yAxisData != ChartConstants.CUMULATIVEOI_CHART && yAxisData != ChartConstants.CUMULATIVEVOLUME_CHART)) {
                    value3 = getHistogramOffSetValue(colorValue, pixelPrice, value3);
                }
                else if (yAxisData == ChartConstants.DELIVERY_CHART && !isIndicator) {
                    value3 = getHistogramOffSetValue(colorValue, pixelPrice, value3);
                } else {
                    trendValue = data[valueIndex];
                }
                
                float dataMax = value3;
                float dataMin = value3;
                
                for (int i = firstValidIndex; i < endIndex; i++) {
                    if ((dataVector.elementAt(i))[0] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        xPos += xStep;
                    } else {
                        if ((yAxisData != ChartConstants.VOLUME_CHART && yAxisData != ChartConstants.OPEN_INTEREST_CHART && yAxisData != ChartConstants.DELIVERY_CHART && yAxisData != ChartConstants.CHANGEINOI_CHART && yAxisData != ChartConstants.NETCHANGEINOI_CHART && yAxisData != ChartConstants.CUMULATIVEOI_CHART && yAxisData != ChartConstants.CUMULATIVEVOLUME_CHART) || isIndicator) {
                            if (Math.round(lastXPos) != Math.round(xPos)) {
                                if (m_objColorVector != null) {
                                    Color chartColor = m_objColorVector.get(i);
                                    m_objUpTrendColor = chartColor;
                                    m_objDownTrendColor = chartColor;
                                }
                                
                                data = dataVector.elementAt(i);
                                float value2 = yScale * getValue(data[valueIndex], greyPrice, m_nDataScaleType, m_nMin, maxPrice, isIndicator, rangeMax, rangeMin, rangeType);
                                
                                if (data[valueIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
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
                            
                            float value2 = yScale * getValue(dataVector.elementAt(i)[valueIndex], greyPrice, m_nDataScaleType, m_nMin, maxPrice, isIndicator, rangeMax, rangeMin, rangeType);
                            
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
                                    if (yAxisData != ChartConstants.CHANGEINOI_CHART && yAxisData != ChartConstants.NETCHANGEINOI_CHART && yAxisData != ChartConstants.CUMULATIVEOI_CHART && yAxisData != ChartConstants.CUMULATIVEVOLUME_CHART) {
                                        graphics.drawLine(Math.round(lastXPos), chartHeight, Math.round(lastXPos), chartHeight - Math.round(value2));
                                    } else {
                                        graphics.drawLine(Math.round(lastXPos), Math.round(chartHeight - highLimit - value2), Math.round(lastXPos), Math.round(chartHeight - highLimit));
                                    }
                                } else if (yAxisData != ChartConstants.CHANGEINOI_CHART && yAxisData != ChartConstants.NETCHANGEINOI_CHART && yAxisData != ChartConstants.CUMULATIVEOI_CHART && yAxisData != ChartConstants.CUMULATIVEVOLUME_CHART) {
                                    graphics.drawLine(Math.round(lastXPos), chartHeight, Math.round(lastXPos), chartHeight - Math.round(value2));
                                } else {
                                    graphics.drawLine(Math.round(lastXPos), Math.round(chartHeight - highLimit - value2), Math.round(lastXPos), Math.round(chartHeight - highLimit));
                                }
                            }
                            
                            previousTrendValue = trendValue;
                            data = dataVector.elementAt(i);
                            float scaledValue = yScale * data[valueIndex];
                            dataMin = yScale * data[valueIndex];
                            
                            if ((yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.OPEN_INTEREST_CHART) && !isIndicator) {
                                trendValue = data[1];
                            } else if ((yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.CHANGEINOI_CHART || yAxisData == ChartConstants.NETCHANGEINOI_CHART || yAxisData == ChartConstants.CUMULATIVEOI_CHART || yAxisData == ChartConstants.CUMULATIVEVOLUME_CHART) && !isIndicator) {
                                trendValue = data[0];
                            } else if (yAxisData == ChartConstants.DELIVERY_CHART && !isIndicator) {
                                trendValue = data[0];
                            } else {
                                trendValue = data[valueIndex];
                            }
                            
                            dataMax = getHistogramOffSetValue(data[valueIndex], pixelPrice, scaledValue);
                            lastXPos = xPos;
                        } else {
                            data = dataVector.elementAt(i);
                            float value2 = yScale * getValue(data[valueIndex], greyPrice, m_nDataScaleType, m_nMin, maxPrice, isIndicator, rangeMax, rangeMin, rangeType);
                            float histogramOffSetValue = getHistogramOffSetValue(data[valueIndex], pixelPrice, value2);
                            
                            if ((yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.OPEN_INTEREST_CHART) && !isIndicator) {
                                trendValue = data[1];
                            } else if ((yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.CHANGEINOI_CHART || yAxisData == ChartConstants.NETCHANGEINOI_CHART || yAxisData == ChartConstants.CUMULATIVEOI_CHART || yAxisData == ChartConstants.CUMULATIVEVOLUME_CHART) && !isIndicator) {
                                trendValue = data[0];
                            } else if (yAxisData == ChartConstants.DELIVERY_CHART && !isIndicator) {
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
                    if ((dataVector.elementAt(i))[valueIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        firstValidIndex = i;
                        break;
                    }
                    xPos += xStep;
                }
                
                float[] data = dataVector.elementAt(firstValidIndex);
                float greyPrice = data[valueIndex];
                
                if (isIndicator && m_objPlotter.m_objIndicatorObject instanceof LTPChart) {
                    greyPrice = m_objMainFrameClass.getBaseValue();
                } else if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
                    int firstIndex = 0;
                    
                    for (int i = 0; i < dataVector.size(); i++) {
                        if ((dataVector.elementAt(i))[valueIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                            firstIndex = i;
                            break;
                        }
                    }
                    
                    greyPrice = dataVector.elementAt(firstIndex)[valueIndex];
                } else {
                    greyPrice = data[valueIndex];
                }
                
                float value5;
                if (!(yAxisData != ChartConstants.VOLUME_CHART && yAxisData != ChartConstants.OPEN_INTEREST_CHART) && !isIndicator) {
                    value5 = data[1];
                }
                else if ((yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.CHANGEINOI_CHART || yAxisData == ChartConstants.NETCHANGEINOI_CHART || yAxisData == ChartConstants.CUMULATIVEOI_CHART || yAxisData == ChartConstants.CUMULATIVEVOLUME_CHART) && !isIndicator) {
                    value5 = data[0];
                }
                
                if (!(yAxisData != ChartConstants.DELIVERY_CHART || isIndicator)) {
                    value5 = data[0];
                } else {
                    value5 = data[valueIndex];
                }
                
                for (int i = firstValidIndex; i < endIndex; i++) {
                    if (i == startIndex) {
                        xPos = xStep / 2;
                    } else {
                        if ((dataVector.elementAt(i))[0] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                            xPos += xStep;
                            continue;
                        }
                        xPos += xStep;
                    }
                    
                    data = dataVector.elementAt(i);
                    float colorValue = data[valueIndex];
                    
                    if (colorValue != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        if (m_objColorVector != null) {
                            Color chartColor = m_objColorVector.get(i);
                            m_objUpTrendColor = chartColor;
                            m_objDownTrendColor = chartColor;
                        }
                        
                        if (i == firstValidIndex) {
                            graphics.setColor(m_objUpTrendColor);
                        }
                        
                        float value2 = yScale * getValue(data[valueIndex], greyPrice, m_nDataScaleType, m_nMin, maxPrice, isIndicator, rangeMax, rangeMin, rangeType);
                        float value4;
                        
                        if ((yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.OPEN_INTEREST_CHART) && !isIndicator) {
                            value4 = data[1];
                        } else if ((yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.CHANGEINOI_CHART || yAxisData == ChartConstants.NETCHANGEINOI_CHART || yAxisData == ChartConstants.CUMULATIVEOI_CHART || yAxisData == ChartConstants.CUMULATIVEVOLUME_CHART) && !isIndicator) {
                            value4 = data[0];
                        } else if (yAxisData == ChartConstants.DELIVERY_CHART && !isIndicator) {
                            value4 = data[0];
                        } else {
                            value4 = data[valueIndex];
                        }
                        
                        if (i > 0) {
                            if ((yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.OPEN_INTEREST_CHART) && !isIndicator) {
                                value5 = dataVector.elementAt(i - 1)[1];
                            } else if ((yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.CHANGEINOI_CHART || yAxisData == ChartConstants.NETCHANGEINOI_CHART || yAxisData == ChartConstants.CUMULATIVEOI_CHART || yAxisData == ChartConstants.CUMULATIVEVOLUME_CHART) && !isIndicator) {
                                value5 = dataVector.elementAt(i - 1)[0];
                            } else if (yAxisData == ChartConstants.DELIVERY_CHART && !isIndicator) {
                                value5 = dataVector.elementAt(i - 1)[0];
                            } else {
                                value5 = data[valueIndex];
                            }
                        }
                        
                        if (value2 >= 0.0F) {
                            if (!(value4 < value5 || (yAxisData != ChartConstants.VOLUME_CHART && yAxisData != ChartConstants.OPEN_INTEREST_CHART) || isIndicator)) {
                                value2 = getHistogramOffSetValue(colorValue, pixelPrice, value2);
                                graphics.setColor(m_objUpTrendColor);
                            } else if (!(value4 < value5 || (yAxisData != ChartConstants.VOLUME_CHART && yAxisData != ChartConstants.CHANGEINOI_CHART && yAxisData != ChartConstants.NETCHANGEINOI_CHART && yAxisData != ChartConstants.CUMULATIVEOI_CHART && yAxisData != ChartConstants.CUMULATIVEVOLUME_CHART) || isIndicator)) {
                                value2 = getHistogramOffSetValue(colorValue, pixelPrice, value2);
                                graphics.setColor(m_objUpTrendColor);
                            } else if (!(value4 < value5 || yAxisData != ChartConstants.DELIVERY_CHART || isIndicator)) {
                                value2 = getHistogramOffSetValue(colorValue, pixelPrice, value2);
                                graphics.setColor(m_objUpTrendColor);
                            } else if (!(value4 >= value5 || (yAxisData != ChartConstants.VOLUME_CHART && yAxisData != ChartConstants.OPEN_INTEREST_CHART) || isIndicator)) {
                                value2 = getHistogramOffSetValue(colorValue, pixelPrice, value2);
                                graphics.setColor(m_objDownTrendColor);
                            } else if (!(value4 >= value5 || (yAxisData != ChartConstants.VOLUME_CHART && yAxisData != ChartConstants.CHANGEINOI_CHART && yAxisData != ChartConstants.NETCHANGEINOI_CHART && yAxisData != ChartConstants.CUMULATIVEOI_CHART && yAxisData != ChartConstants.CUMULATIVEVOLUME_CHART) || isIndicator)) {
                                value2 = getHistogramOffSetValue(colorValue, pixelPrice, value2);
                                graphics.setColor(m_objDownTrendColor);
                            } else if (!(value4 >= value5 || yAxisData != ChartConstants.DELIVERY_CHART || isIndicator)) {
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
                            if (!(value4 < value5 || (yAxisData != ChartConstants.VOLUME_CHART && yAxisData != ChartConstants.OPEN_INTEREST_CHART && yAxisData != ChartConstants.CHANGEINOI_CHART && yAxisData != ChartConstants.NETCHANGEINOI_CHART && yAxisData != ChartConstants.CUMULATIVEOI_CHART && yAxisData != ChartConstants.CUMULATIVEVOLUME_CHART && yAxisData != ChartConstants.DELIVERY_CHART) || isIndicator)) {
                                graphics.setColor(m_objUpTrendColor);
                            } else if (!(value4 >= value5 || (yAxisData != ChartConstants.VOLUME_CHART && yAxisData != ChartConstants.OPEN_INTEREST_CHART && yAxisData != ChartConstants.CHANGEINOI_CHART && yAxisData != ChartConstants.NETCHANGEINOI_CHART && yAxisData != ChartConstants.CUMULATIVEOI_CHART && yAxisData != ChartConstants.CUMULATIVEVOLUME_CHART && yAxisData != ChartConstants.DELIVERY_CHART) || isIndicator)) {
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
                if (baseValue != 0 && baseValue != ChartConstants.INFOFEED_DEFAULT_Y_VALUE && val != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    nprice = ((val - baseValue) * 100) / Math.abs(baseValue);
                } else if (val == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    nprice = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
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

    /**
     * Bar chart is drawn
     */
    private synchronized void histogramUnitChangeLineChartGenerator(Graphics g, Vector<float[]> vector, int graphWidth, int graphHeight, int startIndex, int endIndex, float pixelUnit, float yPixelUnit, float maxValue, float currentMinValue, int yAxisData, boolean isFront, int index, boolean isLTPIndicator) {
        ((Graphics2D) g).setStroke(new BasicStroke(1.0f));
        if (vector.size() <= 0) {
            return;
        }
        float yPixelUnitDiv = maxValue / graphHeight;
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
                    if (vector.elementAt(i)[index] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        firstIndex = i;
                        break;
                    }
                    x += pixelUnit;
                    xAddTmp += pixelUnit;
                }
                ((Graphics2D) g).setStroke(m_objLineStyle);
                float[] firstData = vector.elementAt(firstIndex);
                float baseValue;
                if (isLTPIndicator && m_objPlotter.m_objIndicatorObject instanceof LTPChart) {
                    baseValue = m_objMainFrameClass.getBaseValue();
                } else {
                    baseValue = firstData[index];
                }
                float rectangleHeightPrevious = yPixelUnit * getValue(firstData[index], baseValue, m_nDataScaleType, m_nMin);

                if (yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.OPEN_INTEREST_CHART || yAxisData == ChartConstants.CHANGEINOI_CHART || yAxisData == ChartConstants.NETCHANGEINOI_CHART || yAxisData == ChartConstants.CUMULATIVEOI_CHART || yAxisData == ChartConstants.CUMULATIVEVOLUME_CHART || yAxisData == ChartConstants.DELIVERY_CHART) {
                    rectangleHeightPrevious = getHistogramOffSetValue(firstData[index], yPixelUnitDiv, rectangleHeightPrevious);
                }

                float currClose;
                if ((yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.OPEN_INTEREST_CHART) && !isLTPIndicator) {
                    currClose = firstData[1];
                } else if ((yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.CHANGEINOI_CHART || yAxisData == ChartConstants.NETCHANGEINOI_CHART || yAxisData == ChartConstants.CUMULATIVEOI_CHART || yAxisData == ChartConstants.CUMULATIVEVOLUME_CHART) && !isLTPIndicator) {
                    currClose = firstData[0];
                } else if (yAxisData == ChartConstants.DELIVERY_CHART && !isLTPIndicator) {
                    currClose = firstData[0];
                } else {
                    currClose = firstData[index];
                }
                float prevClose = currClose;

                float canHeight = rectangleHeightPrevious;
                float cantopPrice = rectangleHeightPrevious;

                for (int i = firstIndex; i < endIndex; i++) {

                    if ((vector.elementAt(i))[0] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        x += pixelUnit;
                        continue;
                    }

                    if (!((yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.OPEN_INTEREST_CHART || yAxisData == ChartConstants.CHANGEINOI_CHART || yAxisData == ChartConstants.NETCHANGEINOI_CHART || yAxisData == ChartConstants.CUMULATIVEOI_CHART || yAxisData == ChartConstants.CUMULATIVEVOLUME_CHART || yAxisData == ChartConstants.DELIVERY_CHART) && !isLTPIndicator)) {
                        if (Math.round(xAddTmp) != Math.round(x)) {
                            // To set color for overlay scripts
                            if (m_objColorVector != null) {
                                m_objUpTrendColor = (Color) m_objColorVector.get(i);
                                m_objDownTrendColor = (Color) m_objColorVector.get(i);
                            }
                            float[] data = vector.elementAt(i);
                            float rectangleHeight = yPixelUnit * getValue(data[index], baseValue, m_nDataScaleType, m_nMin);
                            currClose = data[index];

                            if (data[index] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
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
                        if ((yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.OPEN_INTEREST_CHART) && !isLTPIndicator) {
                            currClose = data[1];
                        } else if ((yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.CHANGEINOI_CHART || yAxisData == ChartConstants.NETCHANGEINOI_CHART || yAxisData == ChartConstants.CUMULATIVEOI_CHART || yAxisData == ChartConstants.CUMULATIVEVOLUME_CHART) && !isLTPIndicator) {
                            currClose = data[0];
                        } else if (yAxisData == ChartConstants.DELIVERY_CHART && !isLTPIndicator) {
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

                        if ((yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.OPEN_INTEREST_CHART) && !isLTPIndicator) {
                            currClose = data[1];
                        } else if ((yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.CHANGEINOI_CHART || yAxisData == ChartConstants.NETCHANGEINOI_CHART || yAxisData == ChartConstants.CUMULATIVEOI_CHART || yAxisData == ChartConstants.CUMULATIVEVOLUME_CHART) && !isLTPIndicator) {
                            currClose = data[0];
                        } else if (yAxisData == ChartConstants.DELIVERY_CHART && !isLTPIndicator) {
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
                    if (vector.elementAt(i)[index] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        firstIndex = i;
                        break;
                    }
                    x += pixelUnit;
                }

                float[] firstData = vector.elementAt(firstIndex);
                float baseValue;
                if (isLTPIndicator && m_objPlotter.m_objIndicatorObject instanceof LTPChart) {
                    baseValue = m_objMainFrameClass.getBaseValue();
                } else {
                    baseValue = firstData[index];
                }

                float scaledPrevClose;
                if ((yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.OPEN_INTEREST_CHART) && !isLTPIndicator) {
                    scaledPrevClose = firstData[1];
                } else if ((yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.CHANGEINOI_CHART || yAxisData == ChartConstants.NETCHANGEINOI_CHART || yAxisData == ChartConstants.CUMULATIVEOI_CHART || yAxisData == ChartConstants.CUMULATIVEVOLUME_CHART) && !isLTPIndicator) {
                    scaledPrevClose = firstData[0];
                } else if (yAxisData == ChartConstants.DELIVERY_CHART && !isLTPIndicator) {
                    scaledPrevClose = firstData[0];
                } else {
                    scaledPrevClose = firstData[index];
                }
                float prevClose = scaledPrevClose;

                for (int i = firstIndex; i < endIndex; i++) {

                    if (i == startIndex) {
                        x = pixelUnit / 2;

                    } else {
                        if ((vector.elementAt(i))[0] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                            x += pixelUnit;
                            continue;
                        }
                        x += pixelUnit;
                    }
                    float[] data = vector.elementAt(i);
                    if (data[index] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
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
                    if ((yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.OPEN_INTEREST_CHART) && !isLTPIndicator) {
                        currClose = data[1];
                    } else if ((yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.CHANGEINOI_CHART || yAxisData == ChartConstants.NETCHANGEINOI_CHART || yAxisData == ChartConstants.CUMULATIVEOI_CHART || yAxisData == ChartConstants.CUMULATIVEVOLUME_CHART) && !isLTPIndicator) {
                        currClose = data[0];
                    } else if (yAxisData == ChartConstants.DELIVERY_CHART && !isLTPIndicator) {
                        currClose = data[0];
                    } else {
                        currClose = data[index];
                    }
                    if (i > 0) {
                        if ((yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.OPEN_INTEREST_CHART) && !isLTPIndicator) {
                            scaledPrevClose = vector.elementAt(i - 1)[1];
                        } else if ((yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.CHANGEINOI_CHART || yAxisData == ChartConstants.NETCHANGEINOI_CHART || yAxisData == ChartConstants.CUMULATIVEOI_CHART || yAxisData == ChartConstants.CUMULATIVEVOLUME_CHART) && !isLTPIndicator) {
                            scaledPrevClose = vector.elementAt(i - 1)[0];
                        } else if (yAxisData == ChartConstants.DELIVERY_CHART && !isLTPIndicator) {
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
                        if ((currClose >= scaledPrevClose) && (yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.OPEN_INTEREST_CHART) && !isLTPIndicator) {
                            rectangleHeight = getHistogramOffSetValue(value, yPixelUnitDiv, rectangleHeight);
                        } else if ((currClose >= scaledPrevClose) && (yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.CHANGEINOI_CHART || yAxisData == ChartConstants.NETCHANGEINOI_CHART || yAxisData == ChartConstants.CUMULATIVEOI_CHART || yAxisData == ChartConstants.CUMULATIVEVOLUME_CHART) && !isLTPIndicator) {
                            rectangleHeight = getHistogramOffSetValue(value, yPixelUnitDiv, rectangleHeight);
                        } else if ((currClose >= scaledPrevClose) && (yAxisData == ChartConstants.DELIVERY_CHART) && !isLTPIndicator) {
                            rectangleHeight = getHistogramOffSetValue(value, yPixelUnitDiv, rectangleHeight);
                        } else if ((currClose < scaledPrevClose) && (yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.OPEN_INTEREST_CHART) && !isLTPIndicator) {
                            rectangleHeight = getHistogramOffSetValue(value, yPixelUnitDiv, rectangleHeight);
                        } else if ((currClose < scaledPrevClose) && (yAxisData == ChartConstants.VOLUME_CHART || yAxisData == ChartConstants.CHANGEINOI_CHART || yAxisData == ChartConstants.NETCHANGEINOI_CHART || yAxisData == ChartConstants.CUMULATIVEOI_CHART || yAxisData == ChartConstants.CUMULATIVEVOLUME_CHART) && !isLTPIndicator) {
                            rectangleHeight = getHistogramOffSetValue(value, yPixelUnitDiv, rectangleHeight);
                        } else if ((currClose < scaledPrevClose) && (yAxisData == ChartConstants.DELIVERY_CHART) && !isLTPIndicator) {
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
    private synchronized void pointChartGenerator(Graphics g, Vector<float[]> vector, int graphWidth, int graphHeight, int startIndex, int endIndex, float pixelUnit, float yPixelUnit, float maxValue, float currentMinValue, int index, boolean isLTPIndicator, float rangeMax, float rangeMin, int rangeType, int pointSize) {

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
                if (vector.elementAt(i)[index] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    firstIndex = i;
                    break;
                }
                xAdd += pixelUnit;
            }
            float userbaseValue;
            if (isLTPIndicator && m_objPlotter.m_objIndicatorObject instanceof LTPChart) {
                userbaseValue = m_objMainFrameClass.getBaseValue();
            } else if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
                // base value is the first non-nil value of the whole series
                int count = 0;
                for (int i = 0; i < vector.size(); i++) {
                    if (vector.elementAt(i)[index] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        count = i;
                        break;
                    }
                }
                userbaseValue = vector.elementAt(count)[index];
            } else {
                userbaseValue = vector.elementAt(firstIndex)[index];
            }
            for (int i = firstIndex; i < endIndex; i++) {
                if (vector.elementAt(i)[0] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    xAdd += pixelUnit;
                    continue;
                }
                float rectangleHeight = yPixelUnit * (getValue(vector.elementAt(i)[index], userbaseValue, m_nDataScaleType, m_nMin, maxValue, isLTPIndicator, rangeMax, rangeMin, rangeType) - currentMinValue);
                float currClose = vector.elementAt(i)[index];
                // previous non-nil value
                for (int j = i - 1; j > 0; j--) {
                    prevClose = vector.elementAt(j)[index];
                    if (prevClose != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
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

    public float getValue(float value, float userbaseValue, int type, float currMinValue, float currMaxValue, boolean isLTPIndicator, float rangeMax, float rangeMin, int rangeType) {

        switch (type) {
            case 0: {
                if (rangeType == 1) {
                    return getOverLayValue(rangeMin, rangeMax, value);
                } else {
                    return value;
                }
            }
            case 1: {
                if (userbaseValue != 0 && userbaseValue != ChartConstants.INFOFEED_DEFAULT_Y_VALUE && value != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    if (rangeType == 1) {
                        return getOverLayValue(rangeMin, rangeMax, value);
                    } else {
                        return ((value - userbaseValue) * 100) / Math.abs(userbaseValue);
                    }
                } else if (value == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
                } else if (rangeType == 1) {
                    float oldMin = m_objPlotter.m_nMin;
                    float oldMax = m_objPlotter.m_nMax;
                    float oldRange = oldMax - oldMin;
                    float newRange = rangeMax - rangeMin;

                    if (newRange != 0) {
                        return (oldMin + (oldRange) / (newRange) * (value - rangeMin));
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
                        return getOverlayLogValue(currMinValue, rangeMin, rangeMax, value);
                    } else {
                        return (float) Math.log10(1.0 - currMinValue + value);
                    }
                } else if ((currMinValue > 1) && (value < 1)) {                     //To show the -ve value in chart range in between 0 to 1
                    if (rangeType == 1) {
                        return getOverlayLogValue(currMinValue, rangeMin, rangeMax, value);
                    } else {
                        return (float) (Math.log10(currMinValue - value + value) - Math.log10(currMinValue + (currMinValue - value)));
                    }
                } else {
                    if (rangeType == 1) {
                        return getOverlayLogValue(currMinValue, rangeMin, rangeMax, value);
                    } else {
                        return (float) Math.log10(value);
                    }
                }
            }
            case 3: {
                if (rangeType == 1) {
                    return getOverLayValue(rangeMin, rangeMax, value);
                } else {
                    return value;
                }
            }
            default: {
                return value;
            }
        }
    }

    public float getOverlayLogValue(float currMinValue, float rangeMin, float rangeMax, float value) {
        float oldMax = 0;
        float oldMin = 0;
        if (currMinValue < 1) {
            double div1Tmp = Math.log10(1.0 - currMinValue + (m_objPlotter.m_nMin));
            oldMin = (float) div1Tmp;
        } else if ((currMinValue > 1) && (m_objPlotter.m_nMin < 1)) {
            double tmp = Math.log10(currMinValue - (m_objPlotter.m_nMin) + (m_objPlotter.m_nMin));
            double div2Tmp = Math.log10(currMinValue + (currMinValue - (m_objPlotter.m_nMin)));
            oldMin = (float) (tmp - div2Tmp);
        } else {
            double div1Tmp = Math.log10((m_objPlotter.m_nMin));
            oldMin = (float) div1Tmp;
        }
        if (currMinValue < 1) {
            double div1Tmp = Math.log10(1.0 - currMinValue + (m_objPlotter.m_nMax));
            oldMax = (float) div1Tmp;
        } else if ((currMinValue > 1) && (m_objPlotter.m_nMax < 1)) {
            double tmp = Math.log10(currMinValue - (m_objPlotter.m_nMax) + (m_objPlotter.m_nMax));
            double div2Tmp = Math.log10(currMinValue + (currMinValue - (m_objPlotter.m_nMax)));
            oldMax = (float) (tmp - div2Tmp);
        } else {
            double div1Tmp = Math.log10(m_objPlotter.m_nMax);
            oldMax = (float) div1Tmp;
        }
        float oldRange = oldMax - oldMin;
        float newRange = rangeMax - rangeMin;

        if (newRange != 0) {
            return (oldMin + (oldRange) / (newRange) * (value - rangeMin));
        } else {
            return value;
        }
    }



	private synchronized void kagiChartGenerator(Graphics objGraphics, Vector<float[]> vTempData, 
								int nWidth, int iHeight, int iFrom, int iTo, 
									float nBarWidth, float nScreenScalingFactor, 
										float nMaxValue, float nMinValue,
											int nDataSeriesIndex, boolean bFloatingTrend) {

		float nCurrentX, nPreviousX, nAuxiliaryX, nPreviousY, nCurrentY, nAuxiliaryY;
		int   i;
		
		if(vTempData.size()<=0)
			return;
		
		try{
				
				nCurrentX = nBarWidth/2;
				
				nPreviousX = -1;
				nPreviousY = 0;
				
				nCurrentY = 0;
				nAuxiliaryY = 0;
				nAuxiliaryX = 0;
				
				int nSeriesCounter = 1;

				float[] objOpen=(float[]) vTempData.elementAt(iFrom);
				float nReferredDataValue = objOpen[nDataSeriesIndex];  // Data value that is used as an input to getValue
			
				nCurrentY = nScreenScalingFactor*(getValue(((float[]) vTempData.elementAt(iFrom))[nDataSeriesIndex],nReferredDataValue,m_nDataScaleType,m_nMin)-nMinValue);
			
				for(i=(iFrom + 1); i<iTo; i++)  { 			
				
					((Graphics2D) objGraphics).setStroke(m_objLineStyle);
					
					nAuxiliaryY = ((float[]) vTempData.elementAt(i))[nDataSeriesIndex];
					nAuxiliaryX = nScreenScalingFactor*(getValue(((float[]) vTempData.elementAt(i))[nDataSeriesIndex],nReferredDataValue,m_nDataScaleType,m_nMin)-nMinValue);
				
					// A color change is dropped when the value lies between the two previous values
					if(m_objColorVector.elementAt(i) != m_objColorVector.elementAt((i-1)))
					{
						if((nAuxiliaryY > ((float[]) vTempData.elementAt((i-1)))[nDataSeriesIndex] && nAuxiliaryY < ((float[]) vTempData.elementAt((i-2)))[nDataSeriesIndex]) || (nAuxiliaryY < ((float[]) vTempData.elementAt((i-1)))[nDataSeriesIndex] && nAuxiliaryY > ((float[]) vTempData.elementAt((i-2)))[nDataSeriesIndex]))
						{
							m_objColorVector.removeElementAt(i);
							m_objColorVector.add(i,m_objColorVector.elementAt(i-1));
						}
					}
					
					float nCurrentTempX=0;
					
					if(iFrom !=0)
					{
						nCurrentTempX = nScreenScalingFactor*(getValue(((float[]) vTempData.elementAt(iFrom - 1))[nDataSeriesIndex],nReferredDataValue,m_nDataScaleType,m_nMin)-nMinValue);
					}
					
					if(i!=iFrom+1)
					{
						nCurrentX += nBarWidth;
					}
					
					if(Math.round(nPreviousX) != Math.round(nCurrentX)) {
						if(nSeriesCounter==1)
						{
							if((m_objColorVector.elementAt(iFrom)) == (m_objColorVector.elementAt((iFrom + 1))))
							{
								objGraphics.setColor(checkForBestVisibleColor(m_objColorVector.elementAt(iFrom)));
								if(nBarWidth<1) {
									objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nCurrentY), Math.round(nCurrentX), Math.round(iHeight - nAuxiliaryX));
								}
								else
								{
									objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nCurrentY), Math.round(nCurrentX), Math.round(iHeight - nAuxiliaryX));
									if(i!=iTo -1){
										objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nAuxiliaryX), Math.round(nCurrentX+nBarWidth), Math.round(iHeight - nAuxiliaryX));
									}
								}
							
							}
							else if(m_objColorVector.elementAt(iFrom) != (m_objColorVector.elementAt((iFrom + 1))))
							{
								objGraphics.setColor(checkForBestVisibleColor(m_objColorVector.elementAt((iFrom))));
								objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nCurrentY), Math.round(nCurrentX), Math.round(iHeight - nCurrentTempX));
								objGraphics.setColor(checkForBestVisibleColor(m_objColorVector.elementAt((iFrom + 1))));
								if(nBarWidth<1) {
									objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nCurrentTempX), Math.round(nCurrentX), Math.round(iHeight - nAuxiliaryX));
								}
								else
								{
									objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nCurrentTempX), Math.round(nCurrentX), Math.round(iHeight - nAuxiliaryX));
									if(i!=iTo -1){
										objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nAuxiliaryX), Math.round(nCurrentX+nBarWidth), Math.round(iHeight - nAuxiliaryX));
									}	
								}
								
							}
							nPreviousX = nCurrentX;
							nPreviousY = nCurrentY;
							nCurrentY = nAuxiliaryX;
							float nPreviousValue = nAuxiliaryY;
							nSeriesCounter++;
							
						}
						
						else
						{
							if(m_objColorVector.elementAt(i) != (m_objColorVector.elementAt((i-1)))){
								if((nAuxiliaryY > ((float[]) vTempData.elementAt((i-1)))[nDataSeriesIndex] && nAuxiliaryY < ((float[]) vTempData.elementAt((i-2)))[nDataSeriesIndex]) || (nAuxiliaryY < ((float[]) vTempData.elementAt((i-1)))[nDataSeriesIndex] && nAuxiliaryY > ((float[]) vTempData.elementAt((i-2)))[nDataSeriesIndex]))
								{
									objGraphics.setColor(checkForBestVisibleColor(m_objColorVector.elementAt(i)));
									if(nBarWidth<1) 
									{
						    			objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nCurrentY), Math.round(nCurrentX), Math.round(iHeight - nAuxiliaryX));
									}
									else
									{
										objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nCurrentY), Math.round(nCurrentX), Math.round(iHeight - nAuxiliaryX));
										if(i!=iTo -1){
											objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nAuxiliaryX), Math.round(nCurrentX+nBarWidth), Math.round(iHeight - nAuxiliaryX));
										}
										
									}
								nPreviousX = nCurrentX;
								nPreviousY = nCurrentY;
								nCurrentY = nAuxiliaryX;
								float nPreviousValue = nAuxiliaryY;
								
								}
								else
								{
									objGraphics.setColor(checkForBestVisibleColor(m_objColorVector.elementAt(i-1)));
								    objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nCurrentY), Math.round(nCurrentX), Math.round(iHeight - nPreviousY));
									objGraphics.setColor(checkForBestVisibleColor(m_objColorVector.elementAt(i)));
									if(nBarWidth<1) 
									{
										objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nPreviousY), Math.round(nCurrentX), Math.round(iHeight - nAuxiliaryX));
									}
									else
									{
										objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nPreviousY), Math.round(nCurrentX), Math.round(iHeight - nAuxiliaryX));
										if(i!=iTo -1){
											objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nAuxiliaryX), Math.round(nCurrentX+nBarWidth), Math.round(iHeight - nAuxiliaryX));
										}
									}
								nPreviousX = nCurrentX;
								nPreviousY = nCurrentY;
								nCurrentY = nAuxiliaryX;
								float nPreviousValue = nAuxiliaryY;
								}
								
							}
							else
							{
								
								objGraphics.setColor(checkForBestVisibleColor(m_objColorVector.elementAt(i)));
							    if(nBarWidth<1) {
									objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nCurrentY), Math.round(nCurrentX), Math.round(iHeight - nAuxiliaryX));
								}
								else
								{
									objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nCurrentY), Math.round(nCurrentX), Math.round(iHeight - nAuxiliaryX));
									if(i!=iTo -1){
										objGraphics.drawLine(Math.round(nCurrentX),Math.round(iHeight - nAuxiliaryX), Math.round(nCurrentX+nBarWidth), Math.round(iHeight - nAuxiliaryX));
									}
								}
								nPreviousX = nCurrentX;
								nPreviousY = nCurrentY;
								nCurrentY = nAuxiliaryX;
								float nPreviousValue = nAuxiliaryY;
							}
						}
					}
				}
			}
		catch (Exception ex) 
        { 
                 System.out.println(ex); 
        }

	}

	
	private synchronized void circleChartGenretor(Graphics g, Vector<float[]> objDrawVector,int nWidth, int nHeight, int nStart, int nEnd, float nBarWidth, float nScaleYValue, float nMaxValue, float nMinY, boolean boolWhetherMainPackage, float nRangeMax, float nRangeMin, int nRangeType)
	{    	
		// Variables used for coordinate drawing
		float x=0,x1=0,x2=0,y2=0,y6=0,w=0;
		
		// Variables used for tracking the high and low values
		float nHigh=0.0f,nLow=0.0f,prevHigh=0.0f,prevLow=0.0f,m_nOriginalHigh=0.0f,m_nOriginalLow=0.0f,nOriginalHigh=0.0f;
		
		// The format in which numbers shall be displayed
		NumberFormat numberNF = new DecimalFormat("#0.00");
		String label = "GAP";
		
		Indicator m_objIndicator;
        Vector m_objtempIndiVector;         
        Vector<Object> a_objDrawVector=new Vector<Object>();
        
		if(!boolWhetherMainPackage)
        {
            m_objtempIndiVector = m_objPlotter.m_objIndicatorConfigListVector;             
        }
        else
        {
            m_objtempIndiVector = m_objMainFrameClass.m_objNewPlotterIndicatorVector;
        }
      
        for (int nIndi=0;nIndi<m_objtempIndiVector.size();nIndi++)
     	{
        	m_objIndicator = (Indicator)m_objtempIndiVector.elementAt(nIndi);
        	
        	if (!(m_objIndicator instanceof GapUp) && !(m_objIndicator instanceof GapDown))
        	{
        		m_objIndicator = null;
        		continue;
        	}
           
            if (m_objIndicator!=null)
            {                                
                Vector m_objIndiDataVector = null;
                Vector m_objIndicatorDrawVector = null;
                float m_nWidth=0.0f;
                
                if(m_objIndicator instanceof GapUp)
                {
                	m_objIndiDataVector = ((GapUp)m_objIndicator).getIndicatorData();
                	m_objIndicatorDrawVector = ((GapUp)m_objIndicator).getIndicatorDrawVector();
                	m_nWidth = ((GapUp)m_objIndicator).m_nLineWidth;
                	g.setColor(((GapUp)m_objIndicator).getIndicatorsColor()[0]);
    				((Graphics2D)g).setStroke(((GapUp)m_objIndicator).m_objLineStyle);
                }
                else if(m_objIndicator instanceof GapDown)
                {

                	m_objIndiDataVector = ((GapDown)m_objIndicator).getIndicatorData();
                	m_objIndicatorDrawVector = ((GapDown)m_objIndicator).getIndicatorDrawVector();
                	m_nWidth = ((GapDown)m_objIndicator).m_nLineWidth;
                	g.setColor(((GapDown)m_objIndicator).getIndicatorsColor()[0]);
    				((Graphics2D)g).setStroke(((GapDown)m_objIndicator).m_objLineStyle);
                }   
				
				
				Font boldFont = new Font("Arial Black",Font.PLAIN, 9);

				m_objUpTrendColor = m_objUpTrendColor;
				
				g.setFont(boldFont);
           		/*Check whether there exists any price data to plot*/ 
				if (objDrawVector.size() <=0)
					return;				
				
				try
				{
					/*Check whether the current x-axis coordinate is less than the chartting envelope*/
					if (nBarWidth<1)
					{						
							
						x=-nBarWidth/2;			
						x1=-nBarWidth/2;
						x2=0;							
						w=0;
							
						int sat=nStart;
						
						// A first value of 1e-11 marks an empty slot
						for (int i=nStart;i<objDrawVector.size();i++) 
						{						
							if (objDrawVector.elementAt(i)[0] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
							{
								x += nBarWidth;
								x1 += nBarWidth;
							}
							else
							{
								sat=i;
								break;
							}
						}	
						float[] flt=(float[])objDrawVector.elementAt(sat);							        						
						float nBaseValue=flt[0];
						x2=nScaleYValue *(getValue(flt[2],nBaseValue,m_nDataScaleType,m_nMin,nMaxValue,boolWhetherMainPackage,nRangeMax,nRangeMin,nRangeType)-nMinY);
						y2 = nScaleYValue*(getValue(flt[3],nBaseValue,m_nDataScaleType,m_nMin,nMaxValue,boolWhetherMainPackage,nRangeMax,nRangeMin,nRangeType)-nMinY);
																				
						nOriginalHigh=flt[1];					
						m_nOriginalHigh=flt[2];
						m_nOriginalLow=flt[3];
						nHigh=m_nOriginalHigh;
						nLow=m_nOriginalLow;
						prevHigh=m_nOriginalHigh;
						prevLow=m_nOriginalLow;						
						
						for (int i = sat; i < nEnd; i++)
						{								
							if (objDrawVector.elementAt(i)[0]==ChartConstants.INFOFEED_DEFAULT_Y_VALUE)			
							{							
								x1+=nBarWidth;
							}
							else 
							{															   
								if(Math.round(x)!=Math.round(x1) && Math.abs(Math.round(x1)-Math.round(x))>1)
								{									
									x=x1;
									
									nHigh=objDrawVector.elementAt(i)[2];
									nLow=objDrawVector.elementAt(i)[3];
									nOriginalHigh=objDrawVector.elementAt(i)[1];
									
									x2=nScaleYValue *(getValue(nHigh,nBaseValue,m_nDataScaleType,m_nMin,nMaxValue,boolWhetherMainPackage,nRangeMax,nRangeMin,nRangeType)-nMinY);
									y2 = nScaleYValue*(getValue(nLow,nBaseValue,m_nDataScaleType,m_nMin,nMaxValue,boolWhetherMainPackage,nRangeMax,nRangeMin,nRangeType)-nMinY);
																	
									m_nOriginalHigh=nHigh;
									m_nOriginalLow=nLow;
									prevHigh=m_nOriginalHigh;
									prevLow=m_nOriginalLow;
								}
								else
								{
									float[] m_objTempFloat=(float[])objDrawVector.elementAt(i);
									if (m_objTempFloat[2]>nHigh)
										nHigh=m_objTempFloat[2];
									if (m_objTempFloat[3]<nLow)
										nLow=m_objTempFloat[3];		
									
									x2=nScaleYValue*(getValue(nHigh,nBaseValue,m_nDataScaleType,m_nMin,nMaxValue,boolWhetherMainPackage,nRangeMax,nRangeMin,nRangeType)-nMinY);
									y2 = nScaleYValue*(getValue(nLow,nBaseValue,m_nDataScaleType,m_nMin,nMaxValue,boolWhetherMainPackage,nRangeMax,nRangeMin,nRangeType)-nMinY);
									
									nOriginalHigh=m_objTempFloat[1];
									m_nOriginalHigh=m_objTempFloat[2];
									m_nOriginalLow=m_objTempFloat[3];
									prevHigh=m_nOriginalHigh;
									prevLow=m_nOriginalLow;
									
								}							
								x1+=nBarWidth;
							}
						}					
							
						if(m_objPlotter.m_nDataScaleType == 3)
						{
							
						}
						else
						{
						
						}
						if(objDrawVector.size() <= 2)
							return;
						
						try{	
								w=nBarWidth/2;
								float prevOrgYLab=0.0f;
								sat = nStart;
								
								for (int i=(int)nStart;i<objDrawVector.size();i++) 
								{						
									if (objDrawVector.elementAt(i)[0] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
									{
										w += nBarWidth;						
									}
									else
									{
										sat=i;
										break;
									}
								}
								
								x1 =((float[])objDrawVector.elementAt(sat))[2];
							    x2 =((float[])objDrawVector.elementAt(sat))[3];
										
								for (int i=sat; i < nEnd-1; i++)
								{	
									String s1= String.valueOf(numberNF.format(((float[])m_objIndiDataVector.elementAt(i))[0]));
									
									boolean showIndicator = (boolean)m_objIndicatorDrawVector.elementAt(i);

									int varWidth = g.getFontMetrics().stringWidth(s1);
									int varHeight = g.getFontMetrics().getHeight() - 1;
									
									
									float orgyh = ((float[])objDrawVector.elementAt(i))[2];
									float orgyl = ((float[])objDrawVector.elementAt(i))[3];
									
									x = nScaleYValue * (GeneralMethods.getValue(objDrawVector.elementAt(i)[2],m_objMainFrameClass.getBaseValue(),m_objPlotter.m_nDataScaleType,nMinY) - GeneralMethods.getRequiredMin(nMinY,m_objPlotter.m_nDataScaleType)) ;
									y6 = nScaleYValue*(getValue(objDrawVector.elementAt(i)[3],nBaseValue,m_nDataScaleType,m_nMin,nMaxValue,boolWhetherMainPackage,nRangeMax,nRangeMin,nRangeType)-nMinY);
	
									
									if (m_objPlotter.m_nDataScaleType == 3)
									{
										
										if ((x1>orgyh || x2 < orgyl) && ((float[])m_objIndiDataVector.elementAt(i))[0] !=0.00f && showIndicator == true)
										{
											int y4 = Math.round(w);
											
											g.drawString(s1,y4-g.getFontMetrics().stringWidth(s1)/2,Math.round(y6) - 3);
										}
									}
									else
									{										
										if ((x1>orgyh || x2 < orgyl) && ((float[])m_objIndiDataVector.elementAt(i))[0] !=0.00f && showIndicator == true)
										{
											int y4 = Math.round(w);
											
											g.drawString(s1,y4-g.getFontMetrics().stringWidth(s1)/2,nHeight - Math.round(x) - 3);
										}
									}						
									
									x1 =orgyh;
									x2 =orgyl;
									w+=nBarWidth;
								}
						}catch(Exception e){System.out.println(e);}	
					}
					else
					{
						x1=-nBarWidth/2;
						x2=0;							
						w=0;
						
						// excess of the bar width over 5, used to size the circle
						float drawHeight = nBarWidth-5;
						float radius;
						int countD=(nEnd-nStart);
						
						if(nBarWidth>5)
						{							
							if(drawHeight>2 && drawHeight<=30)
								radius = 5 + drawHeight/2;
							else if(drawHeight>30)
							{
								radius = 10 + drawHeight/2;
								if(radius>=80)
									radius = 80;
							}
							else
								radius = 5;
						}
						else if(nBarWidth>3)
							radius = (float)Math.floor((double)nBarWidth);
						else 
							radius = 1;
						
						// Skip the leading empty entries
						float trainingX=0;
						float[] flt;
						boolean b = false;	
						int sat=nStart;
						
						for (int i=(int)nStart;i<objDrawVector.size();i++) 
						{						
							if (objDrawVector.elementAt(i)[0]==ChartConstants.INFOFEED_DEFAULT_Y_VALUE)			
							{
								x1+=nBarWidth;								
							}
							else 
							{
								b=true;
								sat=i;
								break;
							}
						}
						if(b==false)
							sat=(objDrawVector.size()-1);
							
						float[] nObtainedHigh = (float[])objDrawVector.elementAt(sat);		    							    					
						float nBaseValue=nObtainedHigh[0];		
						float yval;

						
						
						for (int cycle = sat ;cycle<nEnd-1;cycle++)
						{    
							
							if(cycle == 330)
								b = true;
							
							if(cycle == nStart)
							{
								trainingX=(float)nBarWidth/2;
								x1 = trainingX;
							}
							else if (objDrawVector.elementAt(cycle)[0]==ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
							{
								x1 += nBarWidth;
								continue;
							}
							else
								x1 += nBarWidth;																		
							
							flt=(float[])objDrawVector.elementAt(cycle);							        									
							
							yval=flt[1];
							x2=nScaleYValue *(getValue(yval,nBaseValue,m_nDataScaleType,m_nMin,nMaxValue,boolWhetherMainPackage,nRangeMax,nRangeMin,nRangeType)-nMinY);
							
							yval=flt[2];
							y2=nScaleYValue *(getValue(yval,nBaseValue,m_nDataScaleType,m_nMin,nMaxValue,boolWhetherMainPackage,nRangeMax,nRangeMin,nRangeType)-nMinY);
							yval=flt[3];
							float y3 = nScaleYValue * (getValue(yval,nBaseValue,m_nDataScaleType,m_nMin,nMaxValue,boolWhetherMainPackage,nRangeMax,nRangeMin,nRangeType)-nMinY);
							yval=flt[0];
							float y4 = nScaleYValue*(getValue(yval,nBaseValue,m_nDataScaleType,m_nMin,nMaxValue,boolWhetherMainPackage,nRangeMax,nRangeMin,nRangeType)-nMinY);
							
							nOriginalHigh=flt[1];
							float nCurrent =flt[0];
							nHigh =flt[2];
							nLow = flt[3];	
							
							String s1= String.valueOf(numberNF.format(((float[])m_objIndiDataVector.elementAt(cycle))[0]));
							boolean showIndicator = (boolean)m_objIndicatorDrawVector.elementAt(cycle);
							
							int varWidth = g.getFontMetrics().stringWidth(s1);
							int varHeight = g.getFontMetrics().getHeight() - 1;
							float prev_low=0,prev_high=0;
							
							if(cycle==0)
							{
								prev_low = nHigh;
								prev_high =nLow;
								
							}
							else 
							{
								prev_low = ((float[])objDrawVector.elementAt(cycle-1))[2];
								prev_high = ((float[])objDrawVector.elementAt(cycle-1))[3];
							}
							
							if (nCurrent > nOriginalHigh)
							{
								if(radius>1)
								{
									if (m_objPlotter.m_nDataScaleType == 3)
									{
										
										if ((prev_high > nHigh || prev_low < nLow) && ((float[])m_objIndiDataVector.elementAt(cycle))[0] !=0.00f && countD > 1 && showIndicator == true)
										{
											if (radius > g.getFontMetrics().stringWidth(s1))
											{
												g.drawOval(Math.round(x1-radius/2), Math.round(y3)-Math.round(radius)- Math.round((float)Math.floor((double)m_nWidth)),Math.round(radius),Math.round(radius)); 																							
												g.drawString(s1,Math.round(x1-radius/2)+Math.round(radius)/2 - varWidth/2,Math.round(y3)-Math.round((float)Math.ceil((double)radius/2))+ varHeight/2 - Math.round((float)Math.floor((double)m_nWidth)));
											}
											else 
											{
												g.drawString(s1,Math.round(x1-radius/2)+Math.round(radius)/2 - varWidth/2,Math.round(y3)-3);
											}
										}									
		
									}
									else
									{
										if ((prev_high > nHigh || prev_low < nLow) && ((float[])m_objIndiDataVector.elementAt(cycle))[0] !=0.00f && countD > 1 && showIndicator == true)
										{
											if (radius > g.getFontMetrics().stringWidth(s1))
											{
												g.drawOval(Math.round(x1-radius/2), Math.round(nHeight-y2)-Math.round(radius)- Math.round((float)Math.floor((double)m_nWidth)),Math.round(radius),Math.round(radius)); 																											
												g.drawString(s1,Math.round(x1-radius/2)+Math.round(radius)/2 - varWidth/2,Math.round(nHeight-y2)-Math.round((float)Math.ceil((double)radius/2))+ varHeight/2 - Math.round((float)Math.floor((double)m_nWidth)));
											}
											else 
											{
												g.drawString(s1,Math.round(x1-radius/2)+Math.round(radius)/2 - varWidth/2,Math.round(nHeight-y2)-3);
											}
										}
									}
											
									
									if(m_objPlotter.m_nDataScaleType == 3)
									{
										if(radius>=3)
										{										 		
										 	
										}
									}
								}
								else
								{
									if(m_objPlotter.m_nDataScaleType == 3)
									{
										if ((prev_high > nHigh || prev_low < nLow) && ((float[])m_objIndiDataVector.elementAt(cycle))[0] !=0.00f && countD > 1 && showIndicator == true)
										{
											g.drawString(s1,Math.round(x1)+Math.round(radius/2) - varWidth/2,Math.round(y3)- Math.round(radius/2));
										}
									}
									else
									{
										if ((prev_high > nHigh || prev_low < nLow) && ((float[])m_objIndiDataVector.elementAt(cycle))[0] !=0.00f && countD > 1 && showIndicator == true)
										{
											g.drawString(s1,Math.round(x1)+Math.round(radius/2) - varWidth/2,Math.round(nHeight-y2)-Math.round(radius/2));
										}
									}
								}
							}
							else if(nCurrent < nOriginalHigh)
							{
								if(radius>1)
								{
								
									if (m_objPlotter.m_nDataScaleType == 3)
									{
										if ((prev_high > nHigh || prev_low < nLow) && ((float[])m_objIndiDataVector.elementAt(cycle))[0] !=0.00f && countD > 1 && showIndicator == true)
										{																						
											if (radius >= g.getFontMetrics().stringWidth(s1))
											{
												g.drawOval(Math.round(x1-radius/2), Math.round(y3)-Math.round(radius)- Math.round((float)Math.floor((double)m_nWidth)),Math.round(radius),Math.round(radius)); 																							
												g.drawString(s1,Math.round(x1-radius/2)+Math.round(radius)/2 - varWidth/2,Math.round(y3)-Math.round((float)Math.ceil((double)radius/2))+ varHeight/2 - Math.round((float)Math.floor((double)m_nWidth)));
											}
											else 
											{
												g.drawString(s1,Math.round(x1-radius/2)+Math.round(radius)/2 - varWidth/2,Math.round(y3)-3);
											}											
										}
									}
									else
									{
										if ((prev_high > nHigh || prev_low < nLow) && ((float[])m_objIndiDataVector.elementAt(cycle))[0] !=0.00f && countD > 1 && showIndicator == true)
										{	
											if (radius >= g.getFontMetrics().stringWidth(s1))
											{
												g.drawOval(Math.round(x1-radius/2), Math.round(nHeight-y2)-Math.round(radius)- Math.round((float)Math.floor((double)m_nWidth)),Math.round(radius),Math.round(radius)); 																						
												g.drawString(s1,Math.round(x1-radius/2)+Math.round(radius)/2 - varWidth/2,Math.round(nHeight-y2)-Math.round((float)Math.ceil((double)radius/2))+ varHeight/2 - Math.round((float)Math.floor((double)m_nWidth)));
											}
											else 
											{
												g.drawString(s1,Math.round(x1-radius/2)+Math.round(radius)/2 - varWidth/2,Math.round(nHeight-y2)-3);
											}
										}
									}
						
									if(m_objPlotter.m_nDataScaleType == 3)
									{
										if(radius>=3)
										{
				
										}
									}
								}
								else
								{
									if(m_objPlotter.m_nDataScaleType == 3)
									{
										if ((prev_high > nHigh || prev_low < nLow) && ((float[])m_objIndiDataVector.elementAt(cycle))[0] !=0.00f && countD > 1 && showIndicator == true)
										{
											g.drawString(s1,Math.round(x1)+Math.round(radius/2) - varWidth/2,Math.round(y3)- Math.round(radius/2));
										}
									}
									else
									{
										if ((prev_high > nHigh || prev_low < nLow) && ((float[])m_objIndiDataVector.elementAt(cycle))[0] !=0.00f && countD > 1 && showIndicator == true)
											{
												g.drawString(s1,Math.round(x1)+Math.round(radius/2) - varWidth/2,Math.round(nHeight-y2)-Math.round(radius/2));
											}
									}
								}
							}
							else
							{
								if(m_objPlotter.m_nDataScaleType == 3)
								{
									if ((prev_high > nHigh || prev_low < nLow) && ((float[])m_objIndiDataVector.elementAt(cycle))[0] !=0.00f && countD > 1 && showIndicator == true)
									{
										if (radius >= g.getFontMetrics().stringWidth(s1))
										{
											g.drawOval(Math.round(x1)-Math.round(radius/2), Math.round(y3)-Math.round(radius)- Math.round((float)Math.floor((double)m_nWidth)),Math.round(radius),Math.round(radius)); 																							
											g.drawString(s1,Math.round(x1)-Math.round(varWidth/2),Math.round(y3)-Math.round((float)Math.ceil((double)radius/2))+ varHeight/2 - Math.round((float)Math.floor((double)m_nWidth)));
										}
										else 
										{
											g.drawString(s1,Math.round(x1)-Math.round(varWidth/2),Math.round(y4)-varHeight/3);
										}	
									}
								}
								else
								{
								if ((prev_high > nHigh || prev_low < nLow) && ((float[])m_objIndiDataVector.elementAt(cycle))[0] !=0.00f && countD > 1 && showIndicator == true)
									{	
										if (radius >= g.getFontMetrics().stringWidth(s1))
										{
											g.drawOval(Math.round(x1)-Math.round(radius/2), Math.round(nHeight-y2)-Math.round(radius)- Math.round((float)Math.floor((double)m_nWidth)),Math.round(radius),Math.round(radius)); 																							
											g.drawString(s1,Math.round(x1)-Math.round(varWidth/2),Math.round(nHeight-y2)-Math.round((float)Math.ceil((double)radius/2))+ varHeight/2 - Math.round((float)Math.floor((double)m_nWidth)));
										}
										else 
										{
											g.drawString(s1,Math.round(x1)-Math.round(varWidth/2),Math.round(nHeight-y4)-varHeight/3);
										}
									}
								}
							}
							b = false;		
						}						
					}
				}
				catch(Exception e){e.printStackTrace();}
            }  
            else 
        		m_objIndicator = null;
		}
	}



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

    public Vector getPointAndFigurePatternVector() {
        return m_objPandFCountVector;
    }

    protected float getPreviousFloatedValue(Vector vector, int barNumber) {
        float highValue = 0f;
        int upTrendFlag = 0;
        int downTrendFlag = 0;

        for (int j = 0; j < barNumber + 1; j++) {
            if (j == vector.size() - 1)
                continue;
            if (j == 0) {
                if (((float[]) vector.elementAt(0))[0] < ((float[]) vector.elementAt(1))[0]) {
                    upTrendFlag = 1;
                }
                if (((float[]) vector.elementAt(0))[0] > ((float[]) vector.elementAt(1))[0]) {
                    downTrendFlag = 1;
                }
                highValue = ((float[]) vector.elementAt(0))[0];
            } else {
                if (((float[]) vector.elementAt(j + 1))[0] < highValue && downTrendFlag == 1) {
                    highValue = ((float[]) vector.elementAt(j))[0];
                } else if (((float[]) vector.elementAt(j + 1))[0] < highValue && upTrendFlag == 1) {
                    downTrendFlag = 1;
                    upTrendFlag = 0;
                } else if (((float[]) vector.elementAt(j + 1))[0] > highValue && downTrendFlag == 1) {
                    downTrendFlag = 0;
                    upTrendFlag = 1;
                } else if (((float[]) vector.elementAt(j + 1))[0] > highValue && upTrendFlag == 1) {
                    highValue = ((float[]) vector.elementAt(j))[0];
                }
            }
        }
        return highValue;
    }

    protected synchronized void drawDataShiftingInFuture(Graphics graphics
            , Vector<float[]> valueStore
            , int width
            , int height
            , int startIndex  // this is image start index
            , int endIndex  // this is image end index
            , float barWidth
            , float yFactor
            , float maximumValue
            , float minimumValue
            , int barNumber
            , int chartType
            , int yAxisData
            , Plotter plotter
            , Color upcolor
            , Color downColor
            , boolean differrentColor
            , BasicStroke objBasicStroke
            , boolean ltpIndicator
            , float rangeMax
            , float rangeMin
            , int rangeType
            , int pointSize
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
            case ChartConstants.HISTOGRAM_CHART:
                histogramChartGeneratorOffset(graphics, vector, height, startIndex, endIndex, barWidth, yFactor, maximumValue, minimumValue, barNumber, ltpIndicator, rangeMax, rangeMin, rangeType, shiftCount, upColor, downColor1, objBasicStroke, isSameColor, pointSize, yAxisData);
                break;

            case ChartConstants.LINE_CHART:
                lineChartGeneratorOffset(graphics, vector, height, startIndex, endIndex, barWidth, yFactor, maximumValue, minimumValue, barNumber, ltpIndicator, rangeMax, rangeMin, rangeType, shiftCount, upColor, downColor1, objBasicStroke, isSameColor, pointSize, yAxisData);
                break;

            case ChartConstants.HISTOGRAM_LINE_CHART:
                histogramLineChartGeneratorOffset(graphics, vector, height, startIndex, endIndex, barWidth, yFactor, maximumValue, minimumValue, barNumber, true, rangeMax, rangeMin, rangeType, shiftCount, upColor, downColor1, objBasicStroke, isSameColor, pointSize, yAxisData);
                break;

            case ChartConstants.MOUNTAIN_CHART:
                mountainChartGeneratorOffset((Graphics2D) graphics, vector, height, startIndex, endIndex, barWidth, yFactor, maximumValue, minimumValue, barNumber, false, rangeMax, rangeMin, rangeType, shiftCount, upColor, downColor1, objBasicStroke, isSameColor, pointSize, yAxisData);
                break;
            case ChartConstants.POINT_CHART:
                pointChartGeneratorOffset(graphics, vector, height, startIndex, endIndex, barWidth, yFactor, maximumValue, minimumValue, barNumber, false, rangeMax, rangeMin, rangeType, shiftCount, upColor, downColor1, objBasicStroke, isSameColor, pointSize, yAxisData);
                break;
            default:
                break;
        }
        if ((m_objPlotter.m_objIndicatorObject instanceof RelativeStrengthIndex ||
                m_objPlotter.m_objIndicatorObject instanceof MACD) &&
                m_objMainFrameClass.m_bIntradaySeparationLineFlag && !m_objMainFrameClass.m_bAsianChartFlag
                && (m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE || m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)) {
            intradaySeparationLinesGenerator(graphics, vector, width, height, startIndex, endIndex, barWidth, yFactor, maximumValue, minimumValue);
        }

    }


    /**
     * Chart style "Histogram Line" shifted shiftCount bars into the future. Like the histogram each
     * value of column barNumber stands on the zero line, but as histogramLineChartGenerator draws it
     * every bar is only as wide as the line style (a width of 0.7 gives a hairline). Below one pixel
     * per bar both styles draw one line per pixel column, so that case is the histogram's own.
     * yAxisData is the histogram up/down type: for price columns (types 2, 3, 5, 8-11,
     * unless ltpFlag) a bar takes the up colour when its close (types 2, 3: column 1, else column 0)
     * is not below the previous bar's; otherwise the sign of the value picks the colour.
     * A value of 1e-11F marks a missing data point.
     */
    private synchronized void histogramLineChartGeneratorOffset(Graphics graphics, Vector<float[]> valueStore, int height, int startIndex, int endIndex, float barWidth, float yFactor, float maximumValue, float minimumValue, int barNumber, boolean ltpFlag, float rangeMax, float rangeMin, int rangeType, int shiftCount, Color upColor, Color downColor_, BasicStroke objBasicStroke, boolean sinleColorFlag, int pointSize, int yAxisData) {
        if (barWidth < 1) {
            histogramChartGeneratorOffset(graphics, valueStore, height, startIndex, endIndex, barWidth, yFactor, maximumValue, minimumValue, barNumber, ltpFlag, rangeMax, rangeMin, rangeType, shiftCount, upColor, downColor_, objBasicStroke, sinleColorFlag, pointSize, yAxisData);
            return;
        }
        if (valueStore.size() <= 0) return;

        int nLineWidth = Math.round(objBasicStroke.getLineWidth());
        if (objBasicStroke.getLineWidth() == 0.7F)
            nLineWidth = 0;
        ((Graphics2D) graphics).setStroke(new BasicStroke(1.0f));

        boolean bPriceColumns = !ltpFlag && (yAxisData == 2 || yAxisData == 3 || yAxisData == 5
                || (yAxisData >= 8 && yAxisData <= 11));
        int nTrendColumn = (yAxisData == 2 || yAxisData == 3) ? 1 : 0;
        float pixelPrice = maximumValue / height;
        float zeroPoint = yFactor * (0 - minimumValue);

        try {
            int nonNullStartIndex = startIndex;
            float xOffset = -barWidth / 2.0f;
            for (int i = startIndex; i < valueStore.size(); i++) {
                if (valueStore.elementAt(i)[barNumber] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    nonNullStartIndex = i;
                    break;
                }
                xOffset += barWidth;
            }

            float baseValue;
            if (ltpFlag && m_objPlotter.m_objIndicatorObject instanceof LTPChart)
                baseValue = m_objMainFrameClass.getBaseValue();
            else if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
                int firstValueIndex = 0;
                for (int j = 0; j < valueStore.size(); j++) {
                    if (valueStore.elementAt(j)[barNumber] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        firstValueIndex = j;
                        break;
                    }
                }
                baseValue = valueStore.elementAt(firstValueIndex)[barNumber];
            } else
                baseValue = valueStore.elementAt(nonNullStartIndex)[barNumber];

            for (int i = nonNullStartIndex; i < endIndex + shiftCount; i++) {
                if (i == startIndex)
                    xOffset = barWidth / 2.0f;
                else {
                    xOffset += barWidth;
                    if (valueStore.elementAt(i)[0] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
                        continue;
                }
                float[] currentData = valueStore.elementAt(i);
                if (currentData[barNumber] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
                    continue;

                Color barUpColor = upColor;
                Color barDownColor = downColor_;
                if (m_objColorVector != null) {
                    barUpColor = checkForBestVisibleColor(m_objColorVector.get(i));
                    barDownColor = barUpColor;
                }

                float barHeight = yFactor * getValue(currentData[barNumber], baseValue, m_nDataScaleType, minimumValue, maximumValue, ltpFlag, rangeMax, rangeMin, rangeType);
                if (bPriceColumns) {
                    float previousTrendValue = valueStore.elementAt(i > 0 ? i - 1 : i)[nTrendColumn];
                    graphics.setColor(currentData[nTrendColumn] >= previousTrendValue ? barUpColor : barDownColor);
                    if (barHeight >= 0)
                        barHeight = getHistogramOffSetValue(currentData[barNumber], pixelPrice, barHeight);
                } else
                    graphics.setColor(barHeight >= 0 ? barUpColor : barDownColor);

                // the bar runs from the zero line up to a positive value or down to a negative one
                int nBarTop;
                int nBarHeight = Math.round(Math.abs(barHeight));
                if (m_objPlotter.m_nDataScaleType == 3)
                    nBarTop = Math.round(barHeight >= 0 ? zeroPoint : zeroPoint - Math.abs(barHeight));
                else
                    nBarTop = Math.round(barHeight >= 0 ? height - barHeight - zeroPoint : height - zeroPoint);
                graphics.fillRect(Math.round(xOffset) - nLineWidth / 2, nBarTop, nLineWidth, nBarHeight);
                graphics.drawRect(Math.round(xOffset) - nLineWidth / 2, nBarTop, nLineWidth, nBarHeight);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((Graphics2D) graphics).setStroke(objBasicStroke);
    }

    // A value of 1e-11F marks a missing data point.
    private synchronized void lineChartGeneratorOffset(Graphics graphics
            , Vector<float[]> valueStore
            , int height
            , int startIndex  // this is image start index
            , int endIndex  // this is image end index
            , float barWidth
            , float yFactor
            , float maximumValue
            , float minimumValue
            , int barNumber
            , boolean ltpFlag
            , float rangeMax
            , float rangeMin
            , int rangeType
            , int shiftCount
            , Color upColor
            , Color downColor_
            , BasicStroke objBasicStroke
            , boolean sinleColorFlag
            , int pointSize
            , int yAxisData) {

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

            if (barWidth < 1) {
                for (int i = startIndex; i < valueStore.size(); i++) {
                    if (valueStore.elementAt(i)[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        nonNullStartIndex = i;
                        break;
                    }
                    xOffset += barWidth;
                }

                xOffset1 = xOffset + barWidth / 2.0f;
                xOffset2 = xOffset1;
                float baseValue;

                if (ltpFlag && m_objPlotter.m_objIndicatorObject instanceof LTPChart && rangeType == 0)
                    baseValue = m_objMainFrameClass.getBaseValue();
                else if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
                    int firstValueIndex = 0;
                    for (int j = 0; j < valueStore.size(); j++) {
                        if (valueStore.elementAt(j)[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                            firstValueIndex = j;
                            break;
                        }
                    }
                    baseValue = valueStore.elementAt(firstValueIndex)[0];
                } else
                    baseValue = valueStore.elementAt(nonNullStartIndex)[0];
                origin_Y = yFactor * (getValue(valueStore.elementAt(nonNullStartIndex)[0], baseValue, m_nDataScaleType, minimumValue, maximumValue, ltpFlag, rangeMax, rangeMin, rangeType) - minimumValue);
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

                        if (valueStore.elementAt(i)[0] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE ||
                                valueStore.elementAt(i - 1)[0] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                            xOffset2 += barWidth;
                            xOffset1 = xOffset2;
                            continue;
                        }
                        float previousValue = getValue(valueStore.elementAt(i - 1)[0],
                                baseValue, m_nDataScaleType, minimumValue, maximumValue, ltpFlag, rangeMax, rangeMin, rangeType);
                        yOffset2 = yFactor * (getValue(valueStore.elementAt(i)[0],
                                baseValue, m_nDataScaleType, minimumValue, maximumValue, ltpFlag, rangeMax, rangeMin, rangeType) - minimumValue);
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
                                rangeMax,
                                rangeMin,
                                rangeType
                        ) -
                                minimumValue);
                        if (valueStore.elementAt(i)[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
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
                    xOffset2 += barWidth;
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
                    if (valueStore.elementAt(i)[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        nonNullStartIndex = i;
                        break;
                    }
                    xOffset += barWidth;
                }
                xOffset1 = xOffset + barWidth / 2.0f;
                xOffset2 = xOffset1;
                float baseValue;

                if (ltpFlag && m_objPlotter.m_objIndicatorObject instanceof LTPChart && rangeType == 0)
                    baseValue = m_objMainFrameClass.getBaseValue();
                else if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
                    int firstValueIndex = 0;
                    for (int j = 0; j < valueStore.size(); j++) {
                        if (valueStore.elementAt(j)[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                            firstValueIndex = j;
                            break;
                        }
                    }
                    baseValue = valueStore.elementAt(firstValueIndex)[0];
                } else
                    baseValue = valueStore.elementAt(nonNullStartIndex)[0];
                yOffset1 = yFactor * (getValue(valueStore.elementAt(nonNullStartIndex)[0], baseValue, m_nDataScaleType, minimumValue, maximumValue, ltpFlag, rangeMax, rangeMin, rangeType) - minimumValue);
                float previousValue = valueStore.elementAt(nonNullStartIndex)[0];

                for (int i = nonNullStartIndex + 1; i < endIndex + shiftCount; i++) {
                    if (i == startIndex)
                        xOffset2 = barWidth / 2.0f;
                    else
                        xOffset2 += barWidth;

                    yOffset2 = yFactor * (getValue(valueStore.elementAt(i)[0],
                            baseValue,
                            m_nDataScaleType,
                            minimumValue,
                            maximumValue,
                            ltpFlag,
                            rangeMax,
                            rangeMin,
                            rangeType
                    ) -
                            minimumValue);
                    float currentValue = valueStore.elementAt(i)[0];
                    // missing values are skipped; the next valid value joins the last valid one
                    if (previousValue != ChartConstants.INFOFEED_DEFAULT_Y_VALUE && currentValue != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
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


	// Data points holding 0.00000000001f are empty slots and are skipped.
	private synchronized void histogramChartGeneratorOffset(final Graphics objGraphics, final Vector<float[]> objData,
			final int height, final int nStartIndex, final int nEndIndex, final float nBarUnitWidth, final float yMultiplier, final float maxValue,
			final float minValue, final int nArrayIndex, final boolean bIndicator, final float rangeMax,
			final float rangeMin, final int rangeType, final int shiftCount, Color upBarColor,
			Color downBarColor, final BasicStroke objBasicStroke, final boolean isSameColor, final int pointSize, final int yAxisData)
	{
		((Graphics2D) objGraphics).setStroke(new BasicStroke(1.0f));

		if (objData.size() <= 0)
		{
			return;
		}

		final float fConstYDimensionMultiplier = (maxValue / height);

		final float fLopPointOfGraph = (yMultiplier) * (0 - minValue);

		try
		{
			if (nBarUnitWidth < 1)
			{
				// Bars narrower than a pixel: one line per pixel column
				float nHalfBar = nBarUnitWidth / 2;
				float offSetX = nBarUnitWidth / 2;
				float fCurOpen = 0;
				final float barWidth = nBarUnitWidth;

				int nFirstIndex = nStartIndex;

				for (int i = nStartIndex; i < objData.size(); i++)
				{
					if (objData.elementAt(i)[nArrayIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
					{
						nFirstIndex = i;
						break;
					}
					offSetX += nBarUnitWidth;
					nHalfBar += nBarUnitWidth;
				}

				final float[] fDataBuff = objData.elementAt(nFirstIndex);

				final float fDataBuffValCurrentOffst;

				if (bIndicator && m_objPlotter.m_objIndicatorObject instanceof LTPChart)
				{
					fDataBuffValCurrentOffst = m_objMainFrameClass.getBaseValue();
				}
				else if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
				{
					int index = 0;

					for (int j = 0; j < objData.size(); j++)
					{
						if ((objData.elementAt(j))[nArrayIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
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
						* getValue(fDataBuff[nArrayIndex], fDataBuffValCurrentOffst, m_nDataScaleType, minValue, maxValue,
								bIndicator, rangeMax, rangeMin, rangeType);

				final float fFirstDataVal = fDataBuff[nArrayIndex];

				if (yAxisData == 2 || yAxisData == 3 || yAxisData == 5 || yAxisData == 8 || yAxisData == 9
						|| yAxisData == 10 || yAxisData == 11)
				{
					m_objPlotter.m_nDataScaleType = 0;
					fClosePoint = getHistogramOffSetValue(fFirstDataVal, fConstYDimensionMultiplier, fClosePoint);
				}

				float fLastPoint;

				if ((yAxisData != 2 && yAxisData != 3) || bIndicator)
				{
					if ((yAxisData != 2 && yAxisData != 8 && yAxisData != 9 && yAxisData != 10 && yAxisData != 11)
							|| bIndicator)
					{
						if (yAxisData == 5 && !bIndicator)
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

				for (int i = nFirstIndex; i < nEndIndex + shiftCount; i++)
				{
					if ((objData.elementAt(i))[0] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
					{
						offSetX += nBarUnitWidth;
					}
					else
					{
						if ((yAxisData != 2 && yAxisData != 3 && yAxisData != 8 && yAxisData != 9 && yAxisData != 10
								&& yAxisData != 11 && yAxisData != 5) || bIndicator)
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
												m_nDataScaleType, minValue, maxValue, bIndicator, rangeMax, rangeMin,
												rangeType);

								if (fCurrentAnalysisBuff[nArrayIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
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
													Math.round(height - fLopPointOfGraph - fCurrentArrayCurDayBottom),
													Math.round(offSetX - Math.round(barWidth / 2)),
													Math.round(height - fLopPointOfGraph));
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
													Math.round(height - fLopPointOfGraph + nAnalysisResult),

													Math.round(offSetX - Math.round(barWidth / 2)),

													Math.round(height - fLopPointOfGraph));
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
											m_nDataScaleType, minValue, maxValue, bIndicator, rangeMax, rangeMin,
											rangeType);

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
											.round(height - fLopPointOfGraph - fCurrentArrayCurDayBottom), Math
											.round(nHalfBar), Math.round(height - fLopPointOfGraph));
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
									objGraphics.drawLine(Math.round(nHalfBar), height, Math.round(nHalfBar),

											height - Math.round(fCurrentArrayCurDayBottom));
								}
							}
							fCurOpen = fLastPoint;

							final float[] fCurrentAnalysisBuff = objData.elementAt(i);

							final float fCurrentBarHeight = yMultiplier * fCurrentAnalysisBuff[nArrayIndex];
							fLowPointOfCurrentBar = yMultiplier * fCurrentAnalysisBuff[nArrayIndex];

							if ((yAxisData != 2 && yAxisData != 3) || bIndicator)
							{
								if ((yAxisData != 2 && yAxisData != 8 && yAxisData != 9 && yAxisData != 10
										&& yAxisData != 11) || bIndicator)
								{
									if (yAxisData == 5 && !bIndicator)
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
											m_nDataScaleType, minValue, maxValue, bIndicator, rangeMax, rangeMin,
											rangeType);

							final float fAnalysisResult = getHistogramOffSetValue(fCurrentAnalysisBuff[nArrayIndex],
									fConstYDimensionMultiplier, fCurrentArrayCurDayBottom);

							if ((yAxisData == 2 || yAxisData == 3) && !bIndicator)
							{
								float fPreviousOpen = fCurrentAnalysisBuff[1];
							}

							if ((yAxisData != 2 && yAxisData != 8 && yAxisData != 9 && yAxisData != 10
									&& yAxisData != 11) || bIndicator)
							{
								if (yAxisData == 5 && !bIndicator)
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
						offSetX += nBarUnitWidth;
					}
				}
			}
			else
			{
				// Bar width derived from the slot width, capped at 80
				float barWidth;

				if (nBarUnitWidth > 5)
				{
					final float fExtraWidth = nBarUnitWidth - 5;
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
				else if (nBarUnitWidth > 3)
				{
					barWidth = (float) Math.floor(nBarUnitWidth);
				}
				else
				{
					barWidth = 1;
				}

				int nFirstIndex = nStartIndex;

				float offSetX = -nBarUnitWidth / 2;

				for (int i = nStartIndex; i < objData.size(); i++)
				{
					if (objData.elementAt(i)[nArrayIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
					{
						nFirstIndex = i;
						break;
					}
					offSetX += nBarUnitWidth;
				}

				final float[] fDataBuff = objData.elementAt(nFirstIndex);

				final float fDataBuffValCurrentOffst;

				if (bIndicator && m_objPlotter.m_objIndicatorObject instanceof LTPChart)
				{
					fDataBuffValCurrentOffst = m_objMainFrameClass.getBaseValue();
				}
				else if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
				{
					int index = 0;

					for (int j = 0; j < objData.size(); j++)
					{
						if ((objData.elementAt(j))[nArrayIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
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
						* getValue(fDataBuff[nArrayIndex], fDataBuffValCurrentOffst, m_nDataScaleType, minValue,
								maxValue, bIndicator, rangeMax, rangeMin, rangeType);

				float fPreviousPoint = 0;

				if (fDataBuff.length > 0)
				{
					if ((yAxisData != 2 && yAxisData != 3) || bIndicator)
					{
						if ((yAxisData != 2 && yAxisData != 8 && yAxisData != 9 && yAxisData != 10 && yAxisData != 11)
								|| bIndicator)
						{
							if ((yAxisData == 5 && !bIndicator)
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

				for (int i = nFirstIndex; i < nEndIndex + shiftCount; i++)
				{
					if (i == nStartIndex)
					{
						offSetX = nBarUnitWidth / 2;
					}
					else
					{
						if ((objData.elementAt(i))[0] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
						{
							offSetX += nBarUnitWidth;
							continue;
						}

						offSetX += nBarUnitWidth;

					}

					final float[] fCurrentAnalysisBuff = objData.elementAt(i);

					if (fCurrentAnalysisBuff[nArrayIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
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
										m_nDataScaleType, minValue, maxValue, bIndicator, rangeMax, rangeMin,
										rangeType);

						final float currentDataVal = fCurrentAnalysisBuff[nArrayIndex];

						final float fLastPoint;

						if ((yAxisData != 2 && yAxisData != 3) || bIndicator)
						{
							if ((yAxisData != 2 && yAxisData != 8 && yAxisData != 9 && yAxisData != 10
									&& yAxisData != 11) || bIndicator)
							{
								if ((yAxisData == 5 && !bIndicator)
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
							if ((yAxisData != 2 && yAxisData != 3) || bIndicator)
							{
								if ((yAxisData != 2 && yAxisData != 8 && yAxisData != 9 && yAxisData != 10
										&& yAxisData != 11) || bIndicator)
								{
									if ((yAxisData == 5 && !bIndicator)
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
							if ((fLastPoint >= fPreviousPoint) && (yAxisData == 2 || yAxisData == 3) && !bIndicator
									|| m_objPlotter.m_objIndicatorObject instanceof VolumeChart
									&& (fLastPoint >= fPreviousPoint))
							{
								fCurrentArrayBottom = getHistogramOffSetValue(currentDataVal,
										fConstYDimensionMultiplier, fCurrentArrayBottom);
								objGraphics.setColor(upBarColor);
							}
							else if ((fLastPoint >= fPreviousPoint)
									&& (yAxisData == 2 || yAxisData == 8 || yAxisData == 9 || yAxisData == 10
											|| yAxisData == 11)
									&& !bIndicator
									|| m_objPlotter.m_objIndicatorObject instanceof VolumeChart
									&& (fLastPoint >= fPreviousPoint))
							{
								fCurrentArrayBottom = getHistogramOffSetValue(currentDataVal,
										fConstYDimensionMultiplier, fCurrentArrayBottom);
								objGraphics.setColor(upBarColor);
							}
							else if ((fLastPoint >= fPreviousPoint) && (yAxisData == 5) && !bIndicator
									|| m_objPlotter.m_objIndicatorObject instanceof VolumeChart
									&& (fLastPoint >= fPreviousPoint))
							{
								fCurrentArrayBottom = getHistogramOffSetValue(currentDataVal,
										fConstYDimensionMultiplier, fCurrentArrayBottom);
								objGraphics.setColor(upBarColor);
							}
							else if ((fLastPoint < fPreviousPoint) && (yAxisData == 2 || yAxisData == 3) && !bIndicator
									|| m_objPlotter.m_objIndicatorObject instanceof VolumeChart
									&& (fLastPoint < fPreviousPoint))
							{
								fCurrentArrayBottom = getHistogramOffSetValue(currentDataVal,
										fConstYDimensionMultiplier, fCurrentArrayBottom);
								objGraphics.setColor(downBarColor);
							}
							else if ((fLastPoint < fPreviousPoint)
									&& (yAxisData == 2 || yAxisData == 8 || yAxisData == 9 || yAxisData == 10
											|| yAxisData == 11)
									&& !bIndicator
									|| m_objPlotter.m_objIndicatorObject instanceof VolumeChart
									&& (fLastPoint < fPreviousPoint))
							{
								fCurrentArrayBottom = getHistogramOffSetValue(currentDataVal,
										fConstYDimensionMultiplier, fCurrentArrayBottom);
								objGraphics.setColor(downBarColor);
							}
							else if (yAxisData == 5 && !bIndicator)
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

										Math.round(height - fCurrentArrayBottom - fLopPointOfGraph),

										Math.round(barWidth), Math.round(fCurrentArrayBottom));

								objGraphics.drawRect(Math.round(offSetX - Math.round(barWidth / 2)),

										Math.round(height - fCurrentArrayBottom - fLopPointOfGraph),

										Math.round(barWidth), Math.round(fCurrentArrayBottom));
							}

						}
						else
						{
							fCurrentArrayBottom = Math.abs(fCurrentArrayBottom);
							if ((fLastPoint >= fPreviousPoint) && (yAxisData == 2 || yAxisData == 3) && !bIndicator)
							{
								objGraphics.setColor(upBarColor);
							}
							else if ((fLastPoint >= fPreviousPoint)
									&& (yAxisData == 2 || yAxisData == 8 || yAxisData == 9 || yAxisData == 10
											|| yAxisData == 11)
									&& !bIndicator)
							{
								objGraphics.setColor(upBarColor);
							}
							else if ((fLastPoint >= fPreviousPoint) && (yAxisData == 5) && !bIndicator
									|| m_objPlotter.m_objIndicatorObject instanceof VolumeChart)
							{
								objGraphics.setColor(upBarColor);
							}
							else if ((fLastPoint < fPreviousPoint) && (yAxisData == 5) && !bIndicator
									|| m_objPlotter.m_objIndicatorObject instanceof VolumeChart)
							{
								objGraphics.setColor(downBarColor);
							}
							else if ((fLastPoint < fPreviousPoint) && (yAxisData == 2 || yAxisData == 3) && !bIndicator)
							{
								objGraphics.setColor(downBarColor);
							}
							else if ((fLastPoint < fPreviousPoint)
									&& (yAxisData == 2 || yAxisData == 8 || yAxisData == 9 || yAxisData == 10
											|| yAxisData == 11)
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

										Math.round(height - fLopPointOfGraph), Math.round(barWidth),

										Math.round(fCurrentArrayBottom));
								objGraphics.drawRect(Math.round(offSetX - Math.round(barWidth / 2)),

										Math.round(height - fLopPointOfGraph), Math.round(barWidth),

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
		((Graphics2D) objGraphics).setStroke(objBasicStroke);
	}



	private synchronized void mountainChartGeneratorOffset(Graphics2D g1, Vector<float[]> gendata,
			int height, int startIndex, int endIndex, float barWidth, float yScale,
			float maxValue, float minValue, int valueIndex, boolean ltpIndicator,
			float rangeMax, float rangeMin, int rangeType, int shiftCount,
			Color fillcolor1, Color fillcolor2, BasicStroke a_objBasicStroke, boolean isSameColor,
			int pointSize, int yAxisData)
	{
		if (gendata.size() <= 0)
			return;

		// y of the zero line
		float nolinezeropoint = (yScale * ((float)0 - minValue));

    		try{
		float presentpointx = -(barWidth / 2);
		float presentpointy = 0;
		float xpoint = -(barWidth / 2);
		float ypoint = 0;
		float previouspointy = 0;

		int[] xa = new int[4];
		int[] ya = new int[4];

		int startingPoint = startIndex;

		fillcolor1 = compareWithBackGroundColor(fillcolor1,50);
		fillcolor2 = compareWithBackGroundColor(fillcolor2,50);

    			if (barWidth < 1)
    			{
                // skip leading empty slots (1e-11F marks an empty value)
                for (int x = startIndex; x < gendata.size(); x++)
                {
	   			    float[] pointy = gendata.elementAt(x);
	   				Float FilledData = new Float(pointy[valueIndex]);
	   				if (FilledData.floatValue() != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
	   				{
	   					startingPoint = x;
	   					break;
		   			}
	   				xpoint += barWidth;
	   				presentpointx += barWidth;
	   			}

	   			float endIndexPoint;
	   			float temppointy = 0;
	   			
	   				if ((ltpIndicator == true) && (m_objPlotter.m_objIndicatorObject instanceof LTPChart)){
	   						endIndexPoint = m_objMainFrameClass.getBaseValue();
	   				}
	   				else if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
	   				    int y = 0;
	   					 for (int x = 0;x<gendata.size();x++){
		                        float[] pointy = gendata.elementAt(x);
		                        Float FilledData = new Float(pointy[valueIndex]);
		                        if (FilledData.floatValue() != ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
		                            y = x;
		                            break;
		                        }
		   				    } 
	   					 endIndexPoint = gendata.elementAt(y)[valueIndex];
	   				} else {
		   				 endIndexPoint = gendata.elementAt(startingPoint)[valueIndex];
	   				}
	   				temppointy = getValue(gendata.elementAt(startingPoint)[valueIndex], endIndexPoint, m_nDataScaleType, minValue, maxValue, ltpIndicator, rangeMax, rangeMin, rangeType);
	   				presentpointy = (yScale * (temppointy - minValue));
	                for (int x = startingPoint; x < (endIndex + shiftCount); x++)
	                {
	                	float[] temparray = gendata.elementAt(x);
	    			    if (temparray[0] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
	    			    {
	    			        xpoint += barWidth;
	    			        presentpointx = xpoint;
	    			    }
	    			    else if(Math.round(presentpointx)!= Math.round(xpoint)){
                        if(m_objColorVector != null) {
                            Color objColor = m_objColorVector.get(x);
                            fillcolor1 = compareWithBackGroundColor(objColor, 50);
                            fillcolor2 = compareWithBackGroundColor(objColor, 50);
                        }

                        temppointy = getValue(temparray[valueIndex], endIndexPoint, m_nDataScaleType, minValue, maxValue, ltpIndicator, rangeMax, rangeMin, rangeType);
                        ypoint = (yScale * (temppointy - minValue));

                        // x where the segment crosses the zero line
                        float zeroX;
                        if(ypoint!= presentpointy){
                            zeroX = (nolinezeropoint - ypoint) * (xpoint - presentpointx) / (ypoint - presentpointy) + xpoint;
                        }
                        else{
                            zeroX = xpoint;
                        }

                        if (x == startingPoint)
                        {
                            presentpointy = ypoint;
                            previouspointy = presentpointy;
                            presentpointx = xpoint;
                        }
                        else
                        {
                            float tempbackpresentx = presentpointx;
                            float tempbackxpoint = xpoint;

                            float tempbackpresenty = presentpointy;
                            float tempbackypoint = ypoint;

                            if( ((ypoint >= nolinezeropoint) && (previouspointy >= nolinezeropoint)) || ((ypoint < nolinezeropoint) && (previouspointy < nolinezeropoint)))
                            {
                                if( (ypoint < nolinezeropoint) && (previouspointy < nolinezeropoint))
                                    g1.setColor(fillcolor2);
                                else
                                    g1.setColor(fillcolor1);

                                xa[0] = Math.round(presentpointx);
                                xa[1] = Math.round(xpoint);
                                xa[2] = Math.round(xpoint);
                                xa[3] = Math.round(presentpointx);

                                if(m_objPlotter.m_nDataScaleType == 3){
                                    ya[0] = Math.round(presentpointy);
                                    ya[1] = Math.round(ypoint);
                                    ya[2] = Math.round(nolinezeropoint);
                                    ya[3] = Math.round(nolinezeropoint);
                                }
                                else{
                                    ya[0] = height - Math.round(presentpointy);
                                    ya[1] = height - Math.round(ypoint);
                                    ya[2] = height - Math.round(nolinezeropoint);
                                    ya[3] = height - Math.round(nolinezeropoint);
                                }

                                g1.setColor(fillcolor1);    
                                g1.fillPolygon(new Polygon(xa, ya, 4));

                                g1.setColor(fillcolor2);
                                g1.drawPolygon(new Polygon(xa, ya, 2));
                            }
                            else if(((ypoint > nolinezeropoint) && (previouspointy < nolinezeropoint)) || ((ypoint < nolinezeropoint) && (previouspointy > nolinezeropoint)))
                            {
                                g1.setColor(fillcolor2);

                                if ((ypoint < nolinezeropoint) && (previouspointy > nolinezeropoint) ){
                                    presentpointx = zeroX;
                                    presentpointy = nolinezeropoint;
                                }
                                else{
                                    xpoint = zeroX;
                                    ypoint = nolinezeropoint;
                                }

                                xa[0] = Math.round(presentpointx);
                                xa[1] = Math.round(xpoint);
                                xa[2] = Math.round(xpoint);
                                xa[3] = Math.round(presentpointx);

                                if(m_objPlotter.m_nDataScaleType == 3){
                                    ya[0] = Math.round(presentpointy);
                                    ya[1] = Math.round(ypoint);
                                    ya[2] = Math.round(nolinezeropoint);
                                    ya[3] = Math.round(nolinezeropoint);
                                }
                                else{
                                    ya[0] = height - Math.round(presentpointy);
                                    ya[1] = height - Math.round(ypoint);
                                    ya[2] = height - Math.round(nolinezeropoint);
                                    ya[3] = height - Math.round(nolinezeropoint);
                                }
                    
                                g1.setColor(fillcolor2);
                                g1.fillPolygon(new Polygon(xa, ya, 4));
                                g1.setColor(fillcolor1);
                                g1.drawPolygon(new Polygon(xa, ya, 2));

                                if ((ypoint < nolinezeropoint) && (previouspointy > nolinezeropoint)){
                                    presentpointx = tempbackpresentx;
                                    presentpointy = tempbackpresenty;
                                }
                                else{
                                    xpoint = tempbackxpoint;
                                    ypoint = tempbackypoint;
                                }	
                            }

                            if( (ypoint > nolinezeropoint) && (previouspointy < nolinezeropoint) )
                            {
                                g1.setColor(fillcolor1);

                                xa[0] = Math.round(zeroX);
                                xa[1] = Math.round(xpoint);
                                xa[2] = Math.round(xpoint);
                                xa[3] = Math.round(zeroX);

                                if(m_objPlotter.m_nDataScaleType == 3){
                                    ya[0] = Math.round(nolinezeropoint);
                                    ya[1] = Math.round(ypoint);
                                }
                                else{
                                    ya[0] = height - Math.round(nolinezeropoint);
                                    ya[1] = height - Math.round(ypoint);
                                }
                            }

                            if( (ypoint < nolinezeropoint) && (previouspointy > nolinezeropoint) )
                            {
                                g1.setColor(fillcolor1);

                                xa[0] = Math.round(presentpointx);
                                xa[1] = Math.round(zeroX);
                                xa[2] = Math.round(zeroX);
                                xa[3] = Math.round(presentpointx);

                                if(m_objPlotter.m_nDataScaleType == 3){
                                    ya[0] = Math.round(presentpointy);
                                    ya[1] = Math.round(nolinezeropoint);
                                }
                                else{
                                    ya[0] = height - Math.round(presentpointy);
                                    ya[1] = height - Math.round(nolinezeropoint);
                                }
                            }

                            if(m_objPlotter.m_nDataScaleType == 3){
                                ya[2] = Math.round(nolinezeropoint);
                                ya[3] = Math.round(nolinezeropoint);
                            }
                            else{
                                ya[2] = height - Math.round(nolinezeropoint);
                                ya[3] = height - Math.round(nolinezeropoint);
                            }

                            g1.setColor(fillcolor1);

                            Polygon objPolygon = new Polygon(xa, ya, 4);
                            g1.fillPolygon(objPolygon);
                                    
                            g1.setColor(fillcolor2);
                            g1.drawPolygon(new Polygon(xa, ya, 2));

                            previouspointy = ypoint;
                            presentpointx = xpoint;
                            presentpointy = ypoint;
                            xpoint += barWidth;
					}
				}
                else if (x == startingPoint)
                {
                    presentpointy = ypoint;
                    previouspointy = presentpointy;
                    presentpointx = xpoint;
                }
                else
                {
                    // several points fall on the same pixel column: keep the highest one
                    previouspointy = Math.max(ypoint, presentpointy);
                    temppointy = getValue(temparray[valueIndex], endIndexPoint, m_nDataScaleType, minValue, maxValue, ltpIndicator, rangeMax, rangeMin, rangeType);
                    ypoint = (yScale * (temppointy - minValue));
                    presentpointy = Math.max(previouspointy, ypoint);
                    xpoint += barWidth;
				}
				}
            }
    		else
    		{
                // skip leading empty slots (1e-11F marks an empty value)
                for (int x = startIndex; x < gendata.size(); x++)
                {
                    float[] pointy = gendata.elementAt(x);
                    Float FilledData = new Float(pointy[valueIndex]); 
                    if (FilledData.floatValue() != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
                    {
                        startingPoint = x;
                        break;
                    }
                    xpoint += barWidth;
                    presentpointx += barWidth;
                }

                float endIndexPoint;

                if ((ltpIndicator == true) && (m_objPlotter.m_objIndicatorObject instanceof LTPChart)){
                    endIndexPoint = m_objMainFrameClass.getBaseValue();
                }
                else if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
                    int y = 0;
                    for (int x = 0;x<gendata.size();x++){
                        float[] pointy = gendata.elementAt(x);
                        Float FilledData = new Float(pointy[valueIndex]); 
                        if (FilledData.floatValue() != ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
                            y = x;
                            break;
                        }
                    } 
                    endIndexPoint = gendata.elementAt(y)[valueIndex];
                } else {
                    endIndexPoint = gendata.elementAt(startingPoint)[valueIndex];
                }
				 
                for(int x = startingPoint; x < endIndex + shiftCount;x++)
                {
                    float[] pointy = gendata.elementAt(x);
                    if(x == startIndex)
                    {
                        xpoint = barWidth / (float)2;
                    }
                    else{
                        Float FilledData = new Float(pointy[0]);
                        if (FilledData.floatValue() == ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
                        {
                            xpoint += barWidth;
                            presentpointx = xpoint;
                            continue;
                        }
                        xpoint += barWidth;
                    }
			            
                    if (m_objColorVector != null)
                    {
                        Color objColor = m_objColorVector.get(x);
                        fillcolor1 = compareWithBackGroundColor(objColor, 50);
                        fillcolor2 = compareWithBackGroundColor(objColor, 50);
                    }
			            
                    float temppointy = getValue(pointy[valueIndex], endIndexPoint, m_nDataScaleType, minValue, maxValue, ltpIndicator, rangeMax, rangeMin, rangeType);
                    ypoint = (yScale * (temppointy - minValue));

                    // x where the segment crosses the zero line
                    float zeroX;
                    if(ypoint!= presentpointy)
                        zeroX = (nolinezeropoint - ypoint) * (xpoint - presentpointx) / (ypoint - presentpointy) + xpoint;
                    else
                        zeroX = xpoint;

                    if (x == startingPoint)
                    {
                        presentpointy = ypoint;
                        previouspointy = presentpointy;
                        presentpointx = xpoint;
                    }
                    else
                    {			
                        float tempbackpresentx = presentpointx;
                        float tempbackxpoint = xpoint;

                        float tempbackpresenty = presentpointy;
                        float tempbackypoint = ypoint;

                        if( ((ypoint >= nolinezeropoint) && (previouspointy >= nolinezeropoint)) || ((ypoint < nolinezeropoint) && (previouspointy < nolinezeropoint)))
                        {
                            if( (ypoint < nolinezeropoint) && (previouspointy < nolinezeropoint))
                                g1.setColor(fillcolor2);	                                                            
                            else
                                g1.setColor(fillcolor1);

                            xa[0] = Math.round(presentpointx);
                            xa[1] = Math.round(xpoint);
                            xa[2] = Math.round(xpoint);
                            xa[3] = Math.round(presentpointx);

                            if(m_objPlotter.m_nDataScaleType == 3){
                                ya[0] = Math.round(presentpointy);
                                ya[1] = Math.round(ypoint);
                                ya[2] = Math.round(nolinezeropoint);
                                ya[3] = Math.round(nolinezeropoint);
                            }
                            else{
                                ya[0] = height - Math.round(presentpointy);
                                ya[1] = height - Math.round(ypoint);
                                ya[2] = height - Math.round(nolinezeropoint);
                                ya[3] = height - Math.round(nolinezeropoint);
                            }
	            					
                            g1.setColor(fillcolor1);	
                            g1.fillPolygon(new Polygon(xa, ya, 4));	
					
                            g1.setColor(fillcolor2);
                            g1.drawPolygon(new Polygon(xa, ya, 2));

                        }
                        else if(((ypoint > nolinezeropoint) && (previouspointy < nolinezeropoint)) || ((ypoint < nolinezeropoint) && (previouspointy > nolinezeropoint)))
                        {
                            g1.setColor(fillcolor2);	

                            if ((ypoint < nolinezeropoint) && (previouspointy > nolinezeropoint))
                            {
                                presentpointx = zeroX;
                                presentpointy = nolinezeropoint;
                            }
                            else{
                                xpoint = zeroX;
                                ypoint = nolinezeropoint;
                            }

                            xa[0] = Math.round(presentpointx);
                            xa[1] = Math.round(xpoint);
                            xa[2] = Math.round(xpoint);
                            xa[3] = Math.round(presentpointx);
	            					
                            if(m_objPlotter.m_nDataScaleType == 3){
                                ya[0] = Math.round(presentpointy);
                                ya[1] = Math.round(ypoint);
                                ya[2] = Math.round(nolinezeropoint);
                                ya[3] = Math.round(nolinezeropoint);
                            }
                            else{
                                ya[0] = height - Math.round(presentpointy);
                                ya[1] = height - Math.round(ypoint);
                                ya[2] = height - Math.round(nolinezeropoint);
                                ya[3] = height - Math.round(nolinezeropoint);
                            }
		            					
                            g1.setColor(fillcolor1);	
                            g1.fillPolygon(new Polygon(xa, ya, 4));

                            g1.setColor(fillcolor2);
                            g1.drawPolygon(new Polygon(xa, ya, 2));

                            if ((ypoint < nolinezeropoint) && (previouspointy > nolinezeropoint)){
                                presentpointx = tempbackpresentx;
                                presentpointy = tempbackpresenty;
                            }
                            else{
                                xpoint = tempbackxpoint;
                                ypoint = tempbackypoint;
                            }
                        }
                        if( (ypoint > nolinezeropoint) && (previouspointy < nolinezeropoint) )
                        {
                            g1.setColor(fillcolor1);	
			
                            xa[0] = Math.round(zeroX);
                            xa[1] = Math.round(xpoint);
                            xa[2] = Math.round(xpoint);
                            xa[3] = Math.round(zeroX);
		
                            if(m_objPlotter.m_nDataScaleType == 3){
                                ya[0] = Math.round(nolinezeropoint);
                                ya[1] = Math.round(ypoint);
                            }
                            else{
                                ya[0] = height - Math.round(nolinezeropoint);
                                ya[1] = height - Math.round(ypoint);
                            }
                        }

                        if( (ypoint < nolinezeropoint) && (previouspointy > nolinezeropoint) )
                        {
                            g1.setColor(fillcolor1);	
                            xa[0] = Math.round(presentpointx);
                            xa[1] = Math.round(zeroX);
                            xa[2] = Math.round(zeroX);
                            xa[3] = Math.round(presentpointx);
		
                            if(m_objPlotter.m_nDataScaleType == 3){
                                ya[0] = Math.round(presentpointy);
                                ya[1] = Math.round(nolinezeropoint);
                            }
                            else{
                                ya[0] = height - Math.round(presentpointy);
                                ya[1] = height - Math.round(nolinezeropoint);
                            }
                        }

                        if(m_objPlotter.m_nDataScaleType == 3){
                            ya[2] = Math.round(nolinezeropoint);
                            ya[3] = Math.round(nolinezeropoint);
                        }
                        else{
                            ya[2] = height - Math.round(nolinezeropoint);
                            ya[3] = height - Math.round(nolinezeropoint);
                        }

                        g1.setColor(fillcolor1);
                        g1.fillPolygon(new Polygon(xa, ya, 4));

                        g1.setColor(fillcolor2);
                        g1.drawPolygon(new Polygon(xa, ya, 2));

                        previouspointy = ypoint;
                        presentpointx = xpoint;
                        presentpointy = ypoint;
					}
				}	
            }
		}
    	catch(Exception ee)
		{
			System.out.println(ee);
		}
	}



	private synchronized void pointChartGeneratorOffset(Graphics g,
                Vector<float[]> gendata_ForPoint,
                int height,
                int startIndex,
                int endIndex,
                float barWidth,
                float yScale,
                float maxValue,
                float minValue,
                int valueIndex,
                boolean ltpIndicator,
                float rangeMax,
                float rangeMin,
                int rangeType,
                int shiftCount, 
		            Color coloruptrend, 
		            Color colordowntrend, 
		            BasicStroke a_objBasicStroke, 
		            boolean isSameColor,
                int radius,
                int yAxisData)
    {
        
        if (gendata_ForPoint.size() <= 0)
        	return;
        
        try{
            float xpoint = barWidth/2;
            float tempypoint = 0;
            float predata =0;
            float data = 0;
            int datasize;
            if (radius == 0) {         //set radius to default if radius is 0
                radius = 2;
            }
            if(barWidth > 3) {
                datasize = radius+2;
            } else {
                datasize = radius+2;
            }
            
            // skip leading empty slots (1e-11F marks an empty value)
            int firstPointIndex = startIndex;
            float firstPoint = 0;
            for(int x = startIndex; x < gendata_ForPoint.size(); x++)
            {
                float[] pointy = gendata_ForPoint.elementAt(x);
                Float FilledData = new Float(pointy[valueIndex]); 
                if(FilledData.floatValue() != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
                {
                    firstPointIndex = x;
                    break;
                }
                xpoint += barWidth;                
            }
            
            float[] pointy = gendata_ForPoint.elementAt(firstPointIndex);
            firstPoint = pointy[valueIndex];
            float endIndexPoint;
            float temppointy = 0;
            
            if((ltpIndicator == true) && (m_objPlotter.m_objIndicatorObject instanceof LTPChart))
            {
            		endIndexPoint = m_objMainFrameClass.getBaseValue();
            }
            else if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
                int y = 0;
                for (int x = 0;x<gendata_ForPoint.size();x++){
                    pointy = gendata_ForPoint.elementAt(x);
                    Float FilledData = new Float(pointy[valueIndex]); 
                    if (FilledData.floatValue() != ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
                        y = x;
                        break;
                    }
                } 
                endIndexPoint = gendata_ForPoint.elementAt(y)[valueIndex];
            } else {
            	 endIndexPoint = firstPoint;
            }
              
            
            for(int x = firstPointIndex; x < (endIndex + shiftCount); x++)
            {
            	pointy = gendata_ForPoint.elementAt(x);
                
                if(pointy[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
                    float temppointx = xpoint;
                    temppointy = getValue(pointy[valueIndex], endIndexPoint, m_nDataScaleType, minValue, maxValue, ltpIndicator,rangeMax, rangeMin, rangeType);
                    tempypoint = yScale * (temppointy - minValue);
                    data = gendata_ForPoint.elementAt(x)[valueIndex];
                    
                    // last non-empty value before this point
                    for(int y = x-1; y > 0; y--){
                        predata = gendata_ForPoint.elementAt(y)[valueIndex];
                        if(predata != ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
                            break;
                        } 
                    }
                    
		            if(m_objColorVector == null){
		                if(data > predata){
		                    g.setColor(coloruptrend);
		                }else{
		                    g.setColor(colordowntrend);
		                }
		            }else{
		                Color checkedColor = checkForBestVisibleColor(m_objColorVector.get(x));
		                g.setColor(checkedColor);
                    }

                    if (m_objPlotter.m_nDataScaleType == 3) {
                        ((Graphics2D) g).drawOval(Math.round(temppointx), Math.round(tempypoint), datasize, datasize);
                    } else {
                        ((Graphics2D) g).drawOval(Math.round(temppointx), Math.round(height - tempypoint), datasize, datasize);
                    }

                    xpoint += barWidth;
                
                } else {                   
                    xpoint += barWidth;
                }
            }
            
        } catch (Exception e) {
            System.out.println(e);
        }
    }

	
	
	// Entries whose close value is 1e-11F are treated as missing and only advance the x position.
	// Scale type 3 draws y values as they are, every other type flips them against m_nHeight.
	private synchronized void candleStickChartGenretor1(Graphics g,Vector<float[]> values,int nWidth,int nHeight,int xStart,int xEnd,float ratio,
					float factor, float maxVal,float bottom,
					boolean bLog,float xmin,float xmax,int type,Color l_objCPatternColor,Vector<Vector<CPatternDisplayInfo>> objPatternDisplayInfoList )
	{
		if(values.size()<=0)
			return;	
		System.out.println(" objPatternDisplayInfoList C1 :"+objPatternDisplayInfoList);
		System.out.println(" l_objCPatternColor C1 : "+l_objCPatternColor);
		CConditionStoreClass m_objConditionStoreClass = null;
		CProbackTestClass m_objCProbackTestClass = null;
		if (m_objMainFrameClass != null && m_objMainFrameClass.m_objProBacktestCreation != null
		        && m_objMainFrameClass.m_objProBacktestCreation.m_objCProbackTestClass != null) {
		    m_objCProbackTestClass = m_objMainFrameClass.getProbackTestClass();

		    if (m_objCProbackTestClass != null) 
		    {
		        m_objConditionStoreClass = m_objCProbackTestClass.getConditionStoreClass();
		    }
		}

		System.out.println("l_objCPatternColor Chart Generator : "+l_objCPatternColor);
		Color barColor=l_objCPatternColor;
		Color barColorTmp=null;
		m_bBackTestSignal=false;
		try
		{
			if(ratio<1)
			{
				float width=-ratio/2;
				int nStart=xStart;
				for(int count=xStart;count<values.size();count++)
				{
					if((values.elementAt(count))[0]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
					{
						nStart=count;
						break;
					}
					width+=ratio;
				}
				float xCurr=width;
				float[] firstBar=values.elementAt(nStart);
				
				float baseTmp;
				if(m_objMainFrameClass.m_nChartType==ChartConstants.PERFORMANCECHARTTYPE)
				{
					int l_nTemp=0;
					for(int j=0;j<values.size();j++)
					{
						if((values.elementAt(j))[0]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
						{
							l_nTemp=j;
							break;
						}
					}
					baseTmp=(values.elementAt(l_nTemp))[0];
				}
				else
				{
					baseTmp=firstBar[0];
				} 
				
				float yHigh=factor*(getValue(firstBar[2],baseTmp,this.m_nDataScaleType,m_nMin,maxVal,bLog,xmin,xmax,type)-bottom);
				float yLow=factor*(getValue(firstBar[3],baseTmp,this.m_nDataScaleType,m_nMin,maxVal,bLog,xmin,xmax,type)-bottom);
	
				float min=firstBar[1];
				float val=firstBar[0];
				float max=firstBar[2];
				float min1=firstBar[3];
				
				for(int ii=nStart;ii<xEnd;ii++)
				{
					CSignalStoreClass m_objCSignalStoreClass;
					if( m_objMainFrameClass.getSignalStoreList().size() - 1 >= ii && m_objMainFrameClass.getSavedProbackTestList()!=null && m_objMainFrameClass.getSavedProbackTestList().size()>0) {
		    			m_objCSignalStoreClass = (CSignalStoreClass) m_objMainFrameClass.getSignalStoreList().elementAt(ii) ;
		    			m_objMainFrameClass.m_objProBacktestCreation.m_objList.getSelectedIndex();
		    		}
		    		else m_objCSignalStoreClass = null;
					if(m_objCSignalStoreClass!=null && ii != xEnd)
					{
						if(m_bBackTestSignal == false)
						{
					        for (int c = 0; c < xEnd - 1; c++)
					        {
					    		if( m_objMainFrameClass.getSignalStoreList().size() - 1 >= c ) {
					    			m_objCSignalStoreClass = (CSignalStoreClass) m_objMainFrameClass.getSignalStoreList().elementAt(c) ;						    	
					    		}									
								
								if(m_objCSignalStoreClass.isBuySiganl() || m_objCSignalStoreClass.isSellShortSignal() || m_objCSignalStoreClass.isSellSignal() || m_objCSignalStoreClass.isExitShortSignal() || m_objCSignalStoreClass.isProfitStopSiganlForLongTrend() ||
										m_objCSignalStoreClass.isStopLossSiganlForLongTrend() || m_objCSignalStoreClass.isTrailingStopSignalForLongTrend() || m_objCSignalStoreClass.isInActivityStopSignalForLongTrend() || m_objCSignalStoreClass.isProfitStopSiganlForShortTrend() ||
										m_objCSignalStoreClass.isStopLossSiganlForShortTrend() || m_objCSignalStoreClass.isTrailingStopSignalForShortTrend() || m_objCSignalStoreClass.isInActivityStopSignalForShortTrend())
								{
							                m_bBackTestSignal = true;
											m_noffset=c;
											break;
								}
					        }
						}
						
						if (m_noffset > ii)
						{
							barColor = null;
						} else
						{
							if (m_bBackTestSignal == true)
							{
								// walk back to the latest bar that carries a signal
								int k = ii;
								while (k > 0)
								{
									CSignalStoreClass signstore = (CSignalStoreClass) m_objMainFrameClass.getSignalStoreList().elementAt(k) ;
									
									if(!signstore.isBuySiganl() && !signstore.isSellShortSignal() && !signstore.isSellSignal() && !signstore.isExitShortSignal() && !signstore.isProfitStopSiganlForLongTrend() &&
											!signstore.isStopLossSiganlForLongTrend() && !signstore.isTrailingStopSignalForLongTrend() && !signstore.isInActivityStopSignalForLongTrend() && !signstore.isProfitStopSiganlForShortTrend() &&
											!signstore.isStopLossSiganlForShortTrend() && !signstore.isTrailingStopSignalForShortTrend() && !signstore.isInActivityStopSignalForShortTrend())
									{
										k--;
										continue;
									}
									
									if (signstore.isBuySiganl() == true)
									{
										if( m_objMainFrameClass.m_bIsPreferenceAllowed == true)
										{
											barColor = m_objMainFrameClass.m_objBuyColor;
											barColorTmp = barColor;
										}
										else if( m_objConditionStoreClass.getBuyConditionStoreClass().m_bIsColor )
										{
											barColor = m_objConditionStoreClass.getBuyConditionStoreClass().m_objColor;
											barColorTmp = barColor;
										}
									}else if (signstore.isSellShortSignal() == true)
									{
										if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
										{
											barColor = m_objMainFrameClass.m_objSellShortColor;
											barColorTmp = barColor;
										}
										else if( m_objConditionStoreClass.getSellShortConditionStoreClass().m_bIsColor )
										{
											barColor =  m_objConditionStoreClass.getSellShortConditionStoreClass().m_objColor;
											barColorTmp = barColor;
										}
									}else if (signstore.isSellSignal() == true)
									{
										if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
										{
											barColor =  m_objMainFrameClass.m_objSellColor;
											barColorTmp = barColor;
										}
										else if( m_objConditionStoreClass.getSellConditionStoreClass().m_bIsColor )
										{
											barColor = m_objConditionStoreClass.getSellConditionStoreClass().m_objColor;
											barColorTmp = barColor;
										}
									} else if (signstore.isExitShortSignal() == true)
									{
										if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
										{
											barColor =  m_objMainFrameClass.m_objExitShortColor;
											barColorTmp = barColor;
										}
										else if( m_objConditionStoreClass.getExitShortConditionStoreClass().m_bIsColor )
										{
											barColor =  m_objConditionStoreClass.getExitShortConditionStoreClass().m_objColor;
											barColorTmp = barColor;
										}
									}else if (signstore.isStopLossSiganlForShortTrend() == true)
									{
										if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
										{
											barColor = m_objMainFrameClass.m_objStopLossColor;
											barColorTmp = barColor;
										}
										else if( m_objCProbackTestClass.m_objStops.m_bIsStopLossColor )
										{
											barColor =m_objCProbackTestClass.m_objStops.m_objStopLossColor ;
											barColorTmp = barColor;
										}
									}else if (signstore.isStopLossSiganlForLongTrend() == true)
									{
										if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
										{
											barColor =  m_objMainFrameClass.m_objStopLossColor;
											barColorTmp = barColor;
										}
										else if( m_objCProbackTestClass.m_objStops.m_bIsStopLossColor )
										{
											barColor =m_objCProbackTestClass.m_objStops.m_objStopLossColor ;
											barColorTmp = barColor;
										}
									}else if (signstore.isProfitStopSiganlForShortTrend() == true)
									{
										if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
										{
											barColor = m_objMainFrameClass.m_objProfitStopColor;
										}
										else if(m_objCProbackTestClass.m_objStops.m_bIsProfitStopColor)
										{
											barColor = m_objCProbackTestClass.m_objStops.m_objProfitStopColor;
											barColorTmp = barColor;
										}
									}else if (signstore.isProfitStopSiganlForLongTrend() == true)
									{
										if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
										{
											barColor =  m_objMainFrameClass.m_objProfitStopColor;
										}
										else if(m_objCProbackTestClass.m_objStops.m_bIsProfitStopColor)
										{
											barColor = m_objCProbackTestClass.m_objStops.m_objProfitStopColor;
											barColorTmp = barColor;
										}
									}else if (signstore.isTrailingStopSignalForShortTrend() == true)
									{
										if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
										{
											barColor = m_objMainFrameClass.m_objTrailingStopColor;
										}
										else if( m_objCProbackTestClass.m_objStops.m_bIsTrailingStopColor )
										{
											barColor =  m_objCProbackTestClass.m_objStops.m_objTrailingStopColor;
											barColorTmp = barColor;
										}
									}else if (signstore.isTrailingStopSignalForLongTrend() == true)
									{
										if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
										{
											barColor = m_objMainFrameClass.m_objTrailingStopColor;
										}
										else if( m_objCProbackTestClass.m_objStops.m_bIsTrailingStopColor )
										{
											barColor = m_objCProbackTestClass.m_objStops.m_objTrailingStopColor;
											barColorTmp = barColor;
										}
									}else if (signstore.isInActivityStopSignalForShortTrend() == true)
									{
										if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
										{
											barColor =  m_objMainFrameClass.m_objInActivityStopColor;
										}
										else if( m_objCProbackTestClass.m_objStops.m_bIsActivityStopColor )
										{
											barColor =   m_objCProbackTestClass.m_objStops.m_objActivityStopColor;
											barColorTmp = barColor;
										}
									}else if (signstore.isInActivityStopSignalForLongTrend() == true)
									{
										if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
										{
											barColor = m_objMainFrameClass.m_objInActivityStopColor;
										}
										else if(m_objCProbackTestClass.m_objStops.m_bIsActivityStopColor)
										{
											barColor = m_objCProbackTestClass.m_objStops.m_objActivityStopColor;
											barColorTmp = barColor;
										}
									}
									break;
								}
							}
							
							CSignalStoreClass signalStoreClass;
							if( m_objMainFrameClass.getSignalStoreList().size() - 1 >= ii && m_objMainFrameClass.getSavedProbackTestList()!=null && m_objMainFrameClass.getSavedProbackTestList().size()>0) {
				    			signalStoreClass = (CSignalStoreClass) m_objMainFrameClass.getSignalStoreList().elementAt(ii) ;
				    			m_objMainFrameClass.m_objProBacktestCreation.m_objList.getSelectedIndex();
				    		}
							else
							{
								signalStoreClass = null;
							}
							if (signalStoreClass.isBuySiganl() == true && m_objConditionStoreClass!=null)
							{
								if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
								{
									barColor = m_objMainFrameClass.m_objBuyColor;
									barColorTmp = barColor;
								}
								else if( m_objConditionStoreClass.getBuyConditionStoreClass().m_bIsColor )
								{
									barColor = m_objConditionStoreClass.getBuyConditionStoreClass().m_objColor;
									barColorTmp = barColor;
								}
								else
								{
									barColorTmp = null;
								}
							} else if (signalStoreClass.isSellSignal() == true && m_objConditionStoreClass!=null)
							{
								if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
								{
									barColor =  m_objMainFrameClass.m_objSellColor;
									barColorTmp = barColor;
								}
								else if( m_objConditionStoreClass.getSellConditionStoreClass().m_bIsColor )
								{
									barColor = m_objConditionStoreClass.getSellConditionStoreClass().m_objColor;
									barColorTmp = barColor;
								}
								else
								{
									barColorTmp = null;
								}
							} else if (signalStoreClass.isSellShortSignal() == true && m_objConditionStoreClass!=null)
							{
								if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
								{
									barColor =  m_objMainFrameClass.m_objSellShortColor;
									barColorTmp = barColor;	
								}
								else if( m_objConditionStoreClass.getSellShortConditionStoreClass().m_bIsColor )
								{
									barColor =  m_objConditionStoreClass.getSellShortConditionStoreClass().m_objColor;
									barColorTmp = barColor;
								}
								else
								{
									barColorTmp = null;
								}
							}else if (signalStoreClass.isExitShortSignal() == true && m_objConditionStoreClass!=null)
							{
								if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
								{
									barColor =  m_objMainFrameClass.m_objExitShortColor;
									barColorTmp = barColor;
								}
								else if(m_objConditionStoreClass.getExitShortConditionStoreClass().m_bIsColor )
								{
									barColor = m_objConditionStoreClass.getExitShortConditionStoreClass().m_objColor ;
									barColorTmp = barColor;
								}
								else
								{
									barColorTmp = null;
								}
							}else if (signalStoreClass.isStopLossSiganlForShortTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
							{
								if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
								{
									barColor =  m_objMainFrameClass.m_objStopLossColor;
									barColorTmp = barColor;
								}
								else if( m_objCProbackTestClass.m_objStops.m_bIsStopLossColor )
								{
									barColor =  m_objCProbackTestClass.m_objStops.m_objStopLossColor;
									barColorTmp = barColor;
								}
								else
								{
									barColorTmp = null;
								}
							}else if (signalStoreClass.isStopLossSiganlForLongTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
							{
								if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
								{
									barColor =  m_objMainFrameClass.m_objStopLossColor;
									barColorTmp = barColor;
								}
								else if( m_objCProbackTestClass.m_objStops.m_bIsStopLossColor )
								{
									barColor = m_objCProbackTestClass.m_objStops.m_objStopLossColor;
									barColorTmp = barColor;
								}
								else
								{
									barColorTmp = null;
								}
							}else if (signalStoreClass.isProfitStopSiganlForShortTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
							{
								if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
								{
									barColor = m_objMainFrameClass.m_objProfitStopColor;
									barColorTmp = barColor;
								}
								else if(m_objCProbackTestClass.m_objStops.m_bIsProfitStopColor)
								{
									barColor =  m_objCProbackTestClass.m_objStops.m_objProfitStopColor;
									barColorTmp = barColor;
								}
								else
								{
									barColorTmp = null;
								}
							}else if (signalStoreClass.isProfitStopSiganlForLongTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
							{
								if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
								{
									barColor =  m_objMainFrameClass.m_objProfitStopColor;
									barColorTmp = barColor;
								}
								else if(m_objCProbackTestClass.m_objStops.m_bIsProfitStopColor)
								{
									barColor = m_objCProbackTestClass.m_objStops.m_objProfitStopColor;
									barColorTmp = barColor;
								}
								else
								{
									barColorTmp = null;
								}
							}else if (signalStoreClass.isTrailingStopSignalForShortTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
							{
								if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
								{
									barColor =  m_objMainFrameClass.m_objTrailingStopColor;
									barColorTmp = barColor;
								}
								else if(m_objCProbackTestClass.m_objStops.m_bIsTrailingStopColor)
								{
									barColor = m_objCProbackTestClass.m_objStops.m_objTrailingStopColor;
									barColorTmp = barColor;
								}
								else
								{
									barColorTmp = null;
								}
							}else if (signalStoreClass.isTrailingStopSignalForLongTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
							{
								if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
								{
									barColor =  m_objMainFrameClass.m_objTrailingStopColor;
									barColorTmp = barColor;
								}
								else if(m_objCProbackTestClass.m_objStops.m_bIsTrailingStopColor)
								{
									barColor = m_objCProbackTestClass.m_objStops.m_objTrailingStopColor;
									barColorTmp = barColor;
								}
								else
								{
									barColorTmp = null;
								}
							}else if (signalStoreClass.isInActivityStopSignalForShortTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
							{
								if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
								{
									barColor =  m_objMainFrameClass.m_objInActivityStopColor;
									barColorTmp = barColor;
								}
								else if(m_objCProbackTestClass.m_objStops.m_bIsActivityStopColor)
								{
									barColor =  m_objCProbackTestClass.m_objStops.m_objActivityStopColor;
									barColorTmp = barColor;
								}
								else
								{
									barColorTmp = null;
								}
							}else if (signalStoreClass.isInActivityStopSignalForLongTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
							{
								if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
								{
									barColor =  m_objMainFrameClass.m_objInActivityStopColor;
									barColorTmp = barColor;
								}
								else if(m_objCProbackTestClass.m_objStops.m_bIsActivityStopColor)
								{
									barColor =   m_objCProbackTestClass.m_objStops.m_objActivityStopColor;
									barColorTmp = barColor;
								}
								else
								{
									barColorTmp = null;
								}
							}else if (m_bBackTestSignal == true && barColorTmp != null)
							{
								barColor =  barColorTmp;
							}
							else
							{
								barColor = barColorTmp;
							}
						}
					}
					else
					{
						barColor = null;
					}
					if ((values.elementAt(ii))[0] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
					{
						xCurr+=ratio;
					}
					else
					{
						if(Math.round(width)!=Math.round(xCurr) && Math.abs(Math.round(xCurr)-Math.round(width))> 1)
						{
							if(val > min)
							{
								if(barColor == null){
									g.setColor(m_objUpTrendColor);
								} 
								else{
        							g.setColor(barColor);
								}

								if(m_objPlotter.m_nDataScaleType == 3){
									g.drawLine(Math.round(width), Math.round(yLow), Math.round(width), Math.round(yHigh));
								}else{
									g.drawLine(Math.round(width), Math.round(nHeight-yLow), Math.round(width), Math.round(nHeight-yHigh));
								}
							}
							else if(val < min){
								if(barColor == null){
									g.setColor(m_objDownTrendColor);
								} 
    							else{
    								g.setColor(barColor);
    							}
								if(m_objPlotter.m_nDataScaleType == 3){
									g.drawLine(Math.round(width), Math.round(yLow), Math.round(width), Math.round(yHigh));
								}else{
									g.drawLine(Math.round(width), Math.round(nHeight-yLow), Math.round(width), Math.round(nHeight-yHigh));
								}	
							}
							else{
								((Graphics2D)g).setColor(checkForBestVisibleColor(Color.BLACK));
								
								if(m_objPlotter.m_nDataScaleType == 3){
									g.drawLine(Math.round(width), Math.round(yLow), Math.round(width), Math.round(yHigh));
								}else{
									g.drawLine(Math.round(width), Math.round(nHeight-yLow), Math.round(width), Math.round(nHeight-yHigh));
								}	
							} 

							width = xCurr;
							 
							max = (values.elementAt(ii))[2];
							min1 = (values.elementAt(ii))[3];
							min = (values.elementAt(ii))[1];
							val = (values.elementAt(ii))[0];

							yHigh=factor*(getValue(max,baseTmp,this.m_nDataScaleType,m_nMin,maxVal,bLog,xmin,xmax,type)-bottom);
							yLow=factor*(getValue(min1,baseTmp,this.m_nDataScaleType,m_nMin,maxVal,bLog,xmin,xmax,type)-bottom);
						}else
						{
							float[] bar=values.elementAt(ii);
							if(bar[2]>max)
								max=bar[2];
							
							if(bar[3]<min1)
								min1=bar[3];
							yHigh=factor*(getValue(max,baseTmp,this.m_nDataScaleType,m_nMin,maxVal,bLog,xmin,xmax,type)-bottom);
							yLow=factor*(getValue(min1,baseTmp,this.m_nDataScaleType,m_nMin,maxVal,bLog,xmin,xmax,type)-bottom);
							min=bar[1];
							val=bar[0];
						}
						xCurr+=ratio;
					}
				}

				if(val>min)
				{
					g.setColor(m_objUpTrendColor);
				}else if(val<min)
				{
					g.setColor(m_objDownTrendColor);
				}else{
					g.setColor(checkForBestVisibleColor(Color.BLACK));
				}
				if(barColor != null)
				{
					g.setColor(barColor);
				}
				if(m_objPlotter.m_nDataScaleType == 3)
				{
					g.drawLine(Math.round(width),Math.round(yLow),Math.round(width),Math.round(yHigh));
					return;
				}
				g.drawLine(Math.round(width),Math.round(nHeight-yLow),Math.round(width),Math.round(nHeight-yHigh));
				return;
    		}
			
			float m_nMax = 5.0f;
			float start = (-ratio / 2);
			float fillRectWidth;
			if(ratio>m_nMax)
			{
				float extra = ratio-m_nMax;
				if(extra>2 && extra<=30)
				{
					fillRectWidth=m_nMax + extra/2;
				}
				else if(extra>30)
				{
					m_objLineStyle = new BasicStroke(1.0f);
					((Graphics2D)g).setStroke(m_objLineStyle);
					
				    fillRectWidth=10 + extra/2;
				    if(fillRectWidth>=80)
					{
						fillRectWidth=80;
					}
				}
				else
				{
					fillRectWidth=m_nMax;
				}
			}
			else if(ratio>3){
				fillRectWidth=(float)Math.floor(ratio);
			}
			else
				fillRectWidth=1;
			
			int nStart=xStart;
			boolean flag=false;
			for(int j=xStart;j<values.size();j++)
			{
				if( (values.elementAt(j))[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
				{
					flag=true;
					nStart=j;
					break;
				}
				start += ratio;
			}
			if(!flag)
				nStart=values.size()-1;
			float l_nTemp;
			if(m_objMainFrameClass.m_nChartType==ChartConstants.PERFORMANCECHARTTYPE)
			{
				int firstValid=0;
				for(int j=0;j<values.size();j++)
				{
					if(values.elementAt(j)[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
					{
						firstValid=j;
						break;
					}
				}
				l_nTemp=values.elementAt(firstValid)[0];
			}
			else
			{
				 l_nTemp=(values.elementAt(nStart))[0];
			}
										
			int size = m_objPlotter.m_objIndicatorConfigListVector.size();
			for(int c = 0; c < size; c++) {
	            if (m_objPlotter.m_objIndicatorConfigListVector.get(c) instanceof CandleStickPatternGenrator) {
	            }
	        }
										
			for(int i=nStart; i < values.size(); i++)  
			{
				Color barcolor=null;
				if(i==330)
				{
					@SuppressWarnings("unused")
					int k1=3;
				}
				
				if(i==xStart)
				{
					start=ratio/2;
				}else
				{
					if( (values.elementAt(i))[0] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
					{
						start += ratio;
						continue;
					}
					start += ratio;	
				}
				
				float[] bar=values.elementAt(i);
				float yOpen =factor*(getValue(bar[1],l_nTemp,this.m_nDataScaleType,m_nMin,maxVal,bLog,xmin,xmax,type)-bottom);
				float yHigh =factor*(getValue(bar[2],l_nTemp,this.m_nDataScaleType,m_nMin,maxVal,bLog,xmin,xmax,type)-bottom);
				float yLow  =factor*(getValue(bar[3],l_nTemp,this.m_nDataScaleType,m_nMin,maxVal,bLog,xmin,xmax,type)-bottom);
				float yClose=factor*(getValue(bar[0],l_nTemp,this.m_nDataScaleType,m_nMin,maxVal,bLog,xmin,xmax,type)-bottom);
				float fOpen=bar[1];
				float fClose=bar[0];
				
				CSignalStoreClass m_objCSignalStoreClass;
        		if( m_objMainFrameClass.getSignalStoreList().size() - 1 >= i && m_objMainFrameClass.getSavedProbackTestList()!=null && m_objMainFrameClass.getSavedProbackTestList().size()>0) {
        			m_objCSignalStoreClass = (CSignalStoreClass) m_objMainFrameClass.getSignalStoreList().elementAt(i) ;
        			m_objMainFrameClass.m_objProBacktestCreation.m_objList.getSelectedIndex();
        		}
				else
				{
					m_objCSignalStoreClass = null;
				}
			    if(m_objCSignalStoreClass!=null && i != xEnd)
			    {
					if(m_bBackTestSignal == false)
					{
			            for(int  l = 0;l < (xEnd-1);l++)
			            {
							if( m_objMainFrameClass.getSignalStoreList().size() - 1 >= l ) {
				    			m_objCSignalStoreClass = (CSignalStoreClass) m_objMainFrameClass.getSignalStoreList().elementAt(l) ;
				    		}
							if(  m_objCSignalStoreClass.isBuySiganl() || m_objCSignalStoreClass.isSellShortSignal() || m_objCSignalStoreClass.isSellSignal() || m_objCSignalStoreClass.isExitShortSignal() || m_objCSignalStoreClass.isProfitStopSiganlForLongTrend() ||
				    			m_objCSignalStoreClass.isStopLossSiganlForLongTrend() || m_objCSignalStoreClass.isTrailingStopSignalForLongTrend() || m_objCSignalStoreClass.isInActivityStopSignalForLongTrend() || m_objCSignalStoreClass.isProfitStopSiganlForShortTrend() ||
				    			m_objCSignalStoreClass.isStopLossSiganlForShortTrend() || m_objCSignalStoreClass.isTrailingStopSignalForShortTrend() || m_objCSignalStoreClass.isInActivityStopSignalForShortTrend() )
							{
			                    m_bBackTestSignal = true;
			                    m_noffset=l;
								break;
							}
			            }
					}
					
					if (m_noffset > i)
					{
						barcolor=null;
					} else
					{
						if (m_bBackTestSignal == true)
						{
							// walk back to the latest bar that carries a signal
							int c = i;
							while (c > 0)
							{
								CSignalStoreClass signstore = (CSignalStoreClass) m_objMainFrameClass.getSignalStoreList().elementAt(c) ;

								if(!signstore.isBuySiganl() && !signstore.isSellShortSignal() && !signstore.isSellSignal() && !signstore.isExitShortSignal() && !signstore.isProfitStopSiganlForLongTrend() &&
										!signstore.isStopLossSiganlForLongTrend() && !signstore.isTrailingStopSignalForLongTrend() && !signstore.isInActivityStopSignalForLongTrend() && !signstore.isProfitStopSiganlForShortTrend() &&
										!signstore.isStopLossSiganlForShortTrend() && !signstore.isTrailingStopSignalForShortTrend() && !signstore.isInActivityStopSignalForShortTrend())
								{
									c--;
									continue;
								}
								
								if (signstore.isBuySiganl() == true)
								{
									if( m_objMainFrameClass.m_bIsPreferenceAllowed == true)
									{
										barcolor=m_objMainFrameClass.m_objBuyColor;
										barColorTmp=barcolor;
									}
									else if( m_objConditionStoreClass.getBuyConditionStoreClass().m_bIsColor )
									{
										barcolor=m_objConditionStoreClass.getBuyConditionStoreClass().m_objColor;
										barColorTmp=barcolor;
									}
								}else if (signstore.isSellShortSignal() == true)
								{
									if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
									{
										barcolor=m_objMainFrameClass.m_objSellShortColor;
										barColorTmp=barcolor;
									}
									else if( m_objConditionStoreClass.getSellShortConditionStoreClass().m_bIsColor )
									{
										barcolor=m_objConditionStoreClass.getSellShortConditionStoreClass().m_objColor;
										barColorTmp=barcolor;
									}
								}else if (signstore.isSellSignal() == true)
								{
									if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
									{
										barcolor=m_objMainFrameClass.m_objSellColor;
										barColorTmp=barcolor;
									}
									else if( m_objConditionStoreClass.getSellConditionStoreClass().m_bIsColor )
									{
										barcolor=m_objConditionStoreClass.getSellConditionStoreClass().m_objColor;
										barColorTmp=barcolor;
									}
								} else if (signstore.isExitShortSignal() == true)
								{
									if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
									{
										barcolor=m_objMainFrameClass.m_objExitShortColor;
										barColorTmp=barcolor;
									}
									else if( m_objConditionStoreClass.getExitShortConditionStoreClass().m_bIsColor )
									{
										barcolor=m_objConditionStoreClass.getExitShortConditionStoreClass().m_objColor;
										barColorTmp=barcolor;
									}
								}else if (signstore.isStopLossSiganlForShortTrend() == true)
								{
									if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
									{
										barcolor=m_objMainFrameClass.m_objStopLossColor;
										barColorTmp=barcolor;
									}
									else if( m_objCProbackTestClass.m_objStops.m_bIsStopLossColor )
									{
										barcolor=m_objCProbackTestClass.m_objStops.m_objStopLossColor ;
										barColorTmp=barcolor;
									}
								}else if (signstore.isStopLossSiganlForLongTrend() == true)
								{
									if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
									{
										barcolor=m_objMainFrameClass.m_objStopLossColor;
										barColorTmp=barcolor;
									}
									else if( m_objCProbackTestClass.m_objStops.m_bIsStopLossColor )
									{
										barcolor= m_objCProbackTestClass.m_objStops.m_objStopLossColor;
										barColorTmp=barcolor;
									}
								}else if (signstore.isProfitStopSiganlForShortTrend() == true)
								{
									if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
									{
										barcolor=m_objMainFrameClass.m_objProfitStopColor;
										barColorTmp=barcolor;
									}
									else if(m_objCProbackTestClass.m_objStops.m_bIsProfitStopColor)
									{
										barcolor=m_objCProbackTestClass.m_objStops.m_objProfitStopColor;
										barColorTmp=barcolor;
									}
								}else if (signstore.isProfitStopSiganlForLongTrend() == true)
								{
									if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
									{
										barcolor= m_objMainFrameClass.m_objProfitStopColor;
										barColorTmp=barcolor;
									}
									else if(m_objCProbackTestClass.m_objStops.m_bIsProfitStopColor)
									{
										barcolor=m_objCProbackTestClass.m_objStops.m_objProfitStopColor;
										barColorTmp=barcolor;
									}
								}else if (signstore.isTrailingStopSignalForShortTrend() == true)
								{
									if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
									{
										barcolor= m_objMainFrameClass.m_objTrailingStopColor;
										barColorTmp=barcolor;
									}
									else if( m_objCProbackTestClass.m_objStops.m_bIsTrailingStopColor )
									{
										barcolor= m_objCProbackTestClass.m_objStops.m_objTrailingStopColor;
										barColorTmp=barcolor;
									}
								}else if (signstore.isTrailingStopSignalForLongTrend() == true)
								{
									if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
									{
										barcolor=m_objMainFrameClass.m_objTrailingStopColor;
										barColorTmp=barcolor;
									}
									else if( m_objCProbackTestClass.m_objStops.m_bIsTrailingStopColor )
									{
										barcolor= m_objCProbackTestClass.m_objStops.m_objTrailingStopColor;
										barColorTmp=barcolor;
									}
								}else if (signstore.isInActivityStopSignalForShortTrend() == true)
								{
									if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
									{
										barcolor=m_objMainFrameClass.m_objInActivityStopColor;
										barColorTmp=barcolor;
									}
									else if( m_objCProbackTestClass.m_objStops.m_bIsActivityStopColor )
									{
										barcolor = m_objCProbackTestClass.m_objStops.m_objActivityStopColor;
										barColorTmp=barcolor;
									}
								}else if (signstore.isInActivityStopSignalForLongTrend() == true)
								{
									if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
									{
										barcolor=m_objMainFrameClass.m_objInActivityStopColor;
										barColorTmp=barcolor;
									}
									else if(m_objCProbackTestClass.m_objStops.m_bIsActivityStopColor)
									{
										barcolor=m_objCProbackTestClass.m_objStops.m_objActivityStopColor;
										barColorTmp=barcolor;
									}
								}
								break;
							}
						}
						
						if( m_objMainFrameClass.getSignalStoreList().size() - 1 >= i && m_objMainFrameClass.getSavedProbackTestList()!=null && m_objMainFrameClass.getSavedProbackTestList().size()>0) {
			    			m_objCSignalStoreClass = (CSignalStoreClass) m_objMainFrameClass.getSignalStoreList().elementAt(i) ;
			    			m_objMainFrameClass.m_objProBacktestCreation.m_objList.getSelectedIndex();
			    		}
						else
						{
							m_objCSignalStoreClass = null;
						}
						
						if (m_objCSignalStoreClass.isBuySiganl() == true && m_objConditionStoreClass!=null)
						{
							if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
							{
								barcolor=m_objMainFrameClass.m_objBuyColor;
								barColorTmp=barcolor;
							}
							else if( m_objConditionStoreClass.getBuyConditionStoreClass().m_bIsColor )
							{
								barcolor=m_objConditionStoreClass.getBuyConditionStoreClass().m_objColor;
								barColorTmp=barcolor;
							}
							else
							{
								barColorTmp=null;
							}
						} else if (m_objCSignalStoreClass.isSellSignal() == true && m_objConditionStoreClass!=null)
						{
							if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
							{
								barcolor=m_objMainFrameClass.m_objSellColor;
								barColorTmp=barcolor;
							}
							else if( m_objConditionStoreClass.getSellConditionStoreClass().m_bIsColor )
							{
								barcolor=m_objConditionStoreClass.getSellConditionStoreClass().m_objColor;
								barColorTmp=barcolor;
							}
							else
							{
								barColorTmp=null;
							}
						} else if (m_objCSignalStoreClass.isSellShortSignal() == true && m_objConditionStoreClass!=null)
						{
							if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
							{
								barcolor=m_objMainFrameClass.m_objSellShortColor;
								barColorTmp=barcolor;	
							}
							else if( m_objConditionStoreClass.getSellShortConditionStoreClass().m_bIsColor )
							{
								barcolor=m_objConditionStoreClass.getSellShortConditionStoreClass().m_objColor;
								barColorTmp=barcolor;
							}
							else
							{
								barColorTmp=null;
							}
						}else if (m_objCSignalStoreClass.isExitShortSignal() == true && m_objConditionStoreClass!=null)
						{
							if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
							{
								barcolor=m_objMainFrameClass.m_objExitShortColor;
								barColorTmp=barcolor;
							}
							else if(m_objConditionStoreClass.getExitShortConditionStoreClass().m_bIsColor )
							{
								barcolor=m_objConditionStoreClass.getExitShortConditionStoreClass().m_objColor ;
								barColorTmp=barcolor;
							}
							else
							{
								barColorTmp=null;
							}
						}else if (m_objCSignalStoreClass.isStopLossSiganlForShortTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
						{
							if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
							{
								barcolor=m_objMainFrameClass.m_objStopLossColor;
								barColorTmp=barcolor;
							}
							else if( m_objCProbackTestClass.m_objStops.m_bIsStopLossColor )
							{
								barcolor=m_objCProbackTestClass.m_objStops.m_objStopLossColor;
								barColorTmp=barcolor;
							}
							else
							{
								barColorTmp=null;
							}
						}else if (m_objCSignalStoreClass.isStopLossSiganlForLongTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
						{
							if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
							{
								barcolor=m_objMainFrameClass.m_objStopLossColor;
								barColorTmp=barcolor;
							}
							else if( m_objCProbackTestClass.m_objStops.m_bIsStopLossColor )
							{
								barcolor= m_objCProbackTestClass.m_objStops.m_objStopLossColor;
								barColorTmp=barcolor;
							}
							else
							{
								barColorTmp=null;
							}
						}else if (m_objCSignalStoreClass.isProfitStopSiganlForShortTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
						{
							if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
							{
								barcolor=m_objMainFrameClass.m_objProfitStopColor;
								barColorTmp=barcolor;
							}
							else if(m_objCProbackTestClass.m_objStops.m_bIsProfitStopColor)
							{
								barcolor= m_objCProbackTestClass.m_objStops.m_objProfitStopColor;
								barColorTmp=barcolor;
							}
							else
							{
								barColorTmp=null;
							}
						}else if (m_objCSignalStoreClass.isProfitStopSiganlForLongTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
						{
							if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
							{
								barcolor= m_objMainFrameClass.m_objProfitStopColor;
								barColorTmp=barcolor;
							}
							else if(m_objCProbackTestClass.m_objStops.m_bIsProfitStopColor)
							{
								barcolor=m_objCProbackTestClass.m_objStops.m_objProfitStopColor;
								barColorTmp=barcolor;
							}
							else
							{
								barColorTmp=null;
							}
						}else if (m_objCSignalStoreClass.isTrailingStopSignalForShortTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
						{
							if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
							{
								barcolor=m_objMainFrameClass.m_objTrailingStopColor;
								barColorTmp=barcolor;
							}
							else if(m_objCProbackTestClass.m_objStops.m_bIsTrailingStopColor)
							{
								barcolor=m_objCProbackTestClass.m_objStops.m_objTrailingStopColor;
								barColorTmp=barcolor;
							}
							else
							{
								barColorTmp=null;
							}
						}else if (m_objCSignalStoreClass.isTrailingStopSignalForLongTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
						{
							if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
							{
								barcolor=m_objMainFrameClass.m_objTrailingStopColor;
								barColorTmp=barcolor;
							}
							else if(m_objCProbackTestClass.m_objStops.m_bIsTrailingStopColor)
							{
								barcolor=m_objCProbackTestClass.m_objStops.m_objTrailingStopColor;
								barColorTmp=barcolor;
							}
							else
							{
								barColorTmp=null;
							}
						}else if (m_objCSignalStoreClass.isInActivityStopSignalForShortTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
						{
							if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
							{
								barcolor= m_objMainFrameClass.m_objInActivityStopColor;
								barColorTmp=barcolor;
							}
							else if(m_objCProbackTestClass.m_objStops.m_bIsActivityStopColor)
							{
								barcolor=m_objCProbackTestClass.m_objStops.m_objActivityStopColor;
								barColorTmp=barcolor;
							}
							else
							{
								barColorTmp=null;
							}
						}else if (m_objCSignalStoreClass.isInActivityStopSignalForLongTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
						{
							if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
							{
								barcolor = m_objMainFrameClass.m_objInActivityStopColor;
								barColorTmp=barcolor;
							}
							else if(m_objCProbackTestClass.m_objStops.m_bIsActivityStopColor)
							{
								barcolor = m_objCProbackTestClass.m_objStops.m_objActivityStopColor;
								barColorTmp=barcolor;
							}
							else
							{
								barColorTmp=null;
							}
						}else if (m_bBackTestSignal == true && barColorTmp != null)
						{
							barcolor = barColorTmp;
						}else
						{
							barcolor = barColorTmp;
						}
					}
			    } else
				{
			    	barcolor=null;
			    }
				
				if(fClose>fOpen){
					Vector<CPatternDisplayInfo> vec = objPatternDisplayInfoList.elementAt(i);
					if(fillRectWidth > 1){
						if(vec.elementAt(0) != null && l_objCPatternColor != null )
						{
							g.setColor(l_objCPatternColor);
						}
						else
						{
							g.setColor(m_objUpTrendColor);
						}
						
						if(m_objPlotter.m_nDataScaleType == 3){
							g.drawLine(Math.round(start), Math.round(yLow), Math.round(start), Math.round(yHigh));
						}else{
							g.drawLine(Math.round(start), Math.round(nHeight-yLow), Math.round(start), Math.round(nHeight-yHigh));
						}
						
						if(m_objPlotter.m_nDataScaleType == 3){
							g.fillRect(Math.round(start - fillRectWidth/2.0f), Math.round(yOpen), Math.round(fillRectWidth+1), Math.abs(Math.round(yOpen) - Math.round(yClose)) + 1);
						}else{
							g.fillRect(Math.round(start - fillRectWidth/2.0f), Math.round(nHeight - yClose), Math.round(fillRectWidth+1), Math.abs(Math.round(nHeight - yClose)- Math.round(nHeight - yOpen)) + 1);
						}

						if (fillRectWidth >= 3) {
							if(vec.elementAt(0) != null && l_objCPatternColor != null )
							{
								g.setColor(l_objCPatternColor);
							}
							else
							{
								g.setColor(m_objUpTrendColor);
							}

							if(m_objPlotter.m_nDataScaleType == 3){
								g.drawRect(Math.round(start - fillRectWidth / 2.0f), Math.round(yOpen), Math.round(fillRectWidth),Math.abs(Math.round(yOpen) - Math.round(yClose)));
							}else{
								g.drawRect(Math.round(start - fillRectWidth / 2.0f), Math.round(nHeight - yClose), Math.round(fillRectWidth), Math.abs(Math.round(nHeight - yClose)- Math.round(nHeight - yOpen)));
							}
						}
					}else{
						if(m_objCSignalStoreClass!=null && barcolor!=null)
						{
							g.setColor(barcolor);
						}
						else
							g.setColor(m_objUpTrendColor);
                        
                        if( m_objPlotter.m_nDataScaleType == 3) {
                            g.drawLine(Math.round(start), Math.round(yLow), Math.round(start), Math.round(yHigh));
                        }else{
                            g.drawLine(Math.round(start), Math.round(nHeight-yLow), Math.round(start), Math.round(nHeight-yHigh));
                        }
					}
				}else if(fClose<fOpen){
					Vector<CPatternDisplayInfo> vec = objPatternDisplayInfoList.elementAt(i);
					if(fillRectWidth > 1){
						if(vec.elementAt(0) != null && l_objCPatternColor != null )
						{
							g.setColor(l_objCPatternColor);
						}
						else
						{
							g.setColor(m_objDownTrendColor);
						}
							
					    if(m_objPlotter.m_nDataScaleType == 3){
						    g.drawLine(Math.round(start),Math.round(yLow),Math.round(start),Math.round(yHigh));
						}else{
						    g.drawLine(Math.round(start),Math.round(nHeight-yLow),Math.round(start),Math.round(nHeight-yHigh));
						}
						
						if(m_objPlotter.m_nDataScaleType == 3){
							g.fillRect(Math.round(start - fillRectWidth/2.0f), Math.round(yClose), Math.round(fillRectWidth+1), Math.abs(Math.round(yOpen) - Math.round(yClose)) + 1);
					    }else{
							g.fillRect(Math.round(start - fillRectWidth/2.0f), Math.round(nHeight - yOpen), Math.round(fillRectWidth+1), Math.abs(Math.round(nHeight - yClose)- Math.round(nHeight - yOpen)) + 1);
						}
						
						if(fillRectWidth>=3){
							if(vec.elementAt(0) != null && l_objCPatternColor != null )
							{
								g.setColor(l_objCPatternColor);
							}
							else
							{
								g.setColor(m_objDownTrendColor);
							}
							
	                        if(m_objPlotter.m_nDataScaleType == 3){
	                                g.drawRect(Math.round(start - fillRectWidth / 2.0f), Math.round(yClose), Math.round(fillRectWidth), Math.abs(Math.round(yOpen) - Math.round(yClose)));
	                        }else{
	                                g.drawRect(Math.round(start - fillRectWidth / 2.0f), Math.round(nHeight - yOpen), Math.round(fillRectWidth), Math.abs(Math.round(nHeight - yClose)- Math.round(nHeight - yOpen)));
	                        }
	                    } 
					}else{
						if(m_objCSignalStoreClass!=null && barcolor!=null)
                        {
                                g.setColor(barcolor);
                        }
						else
                            g.setColor(m_objDownTrendColor);
                        
                        if( m_objPlotter.m_nDataScaleType == 3) {
                            g.drawLine(Math.round(start), Math.round(yLow), Math.round(start), Math.round(yHigh));
                        }else{
                            g.drawLine(Math.round(start), Math.round(nHeight-yLow), Math.round(start), Math.round(nHeight-yHigh));
                        }
					}
				}else
				{
					((Graphics2D)g).setColor(checkForBestVisibleColor(Color.BLACK));
					if(m_objPlotter.m_nDataScaleType == 3) {
						g.drawLine(Math.round(start), Math.round(yLow), Math.round(start), Math.round(yHigh));
						g.drawLine(Math.round(start)-Math.round(fillRectWidth/2.0f), Math.round(yOpen), Math.round(start)+Math.round(fillRectWidth/2.0f), Math.round(yClose));
					}
					else
					{
						g.drawLine(Math.round(start), Math.round(nHeight - yLow), Math.round(start), Math.round(nHeight - yHigh));
						g.drawLine(Math.round(start)-Math.round(fillRectWidth/2.0f), Math.round(nHeight - yOpen), Math.round(start)+Math.round(fillRectWidth/2.0f), Math.round(nHeight - yClose));
					}
				}
			}
			return;
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
