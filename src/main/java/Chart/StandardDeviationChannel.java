/*
 * Draws a regression channel between two chosen bars. It fits a least-squares line through the
 * pixel positions of one data column over the bar range, then draws two parallel lines offset by
 * the gap number times the sample standard deviation of those pixel heights. The channel can be
 * extended to either chart edge, and the band between the offset lines can be filled.
 * setOriginStateAndIndex turns mouse offsets into bar indexes, and drawTools runs
 * computeCoordinates and then standardDeviation, converting the fitted heights back into prices.
 * m_bDateChangedFromSpinner tells drawTools when to refit, and saveConfigurationString and
 * loadTemplateObject write and read the same pipe-separated layout.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.StringTokenizer;

/**
 * Keeps three lines in m_objLineArray: index 0 is the fitted line, and indexes 1 and 2 are offset
 * from it by plus and minus m_nStdDev pixels.
 */
class StandardDeviationChannel extends ToolsAbstractClass {

    /**
     * Slope and intercept of the fitted line in pixel space; computeCoordinates keeps the old
     * values when a fit cannot be computed, so they start at -1.
     */
    private float m_nM = -1, m_nB = -1;
    /**
     * Pixel heights of the fitted line at the two endpoint x positions, used as the centre of the
     * channel.
     */
    private float m_nY1, m_nY2;
    /**
     * When true, the next drawTools call refits the line and copies the fitted prices into
     * m_objLTP, then clears it; setPeriod, cloneTool and selection highlighting set it.
     */
    boolean m_bDateChangedFromSpinner = false;
    /**
     * Prices recovered from m_nY1 and m_nY2; m_objLTP is pointed at this same array, so writes
     * here show up there.
     */
    private float[] m_objCalculatedYLTP;
    /**
     * Column read from each float[] data row to get the value being fitted.
     */
    private int m_nOHLCIndex;
    private float m_nBaseValue = 0;
    private int m_nDataScaleType = 0;
    /**
     * Multiplier on the standard deviation; a value of 2 puts each offset line two deviations from
     * the fitted line.
     */
    private float m_nGapNbar;
    /**
     * Final channel offset in pixels, already scaled by m_nGapNbar.
     */
    private float m_nStdDev = 0;
    /**
     * When true, drawTools fills the quadrilateral between the two offset lines.
     */
    private boolean m_bDefaultToolColor;

    public StandardDeviationChannel() {
    }

    /**
     * Sizes the price array to the number of anchor points and reserves the three channel lines
     * before reading saved defaults.
     */
    public StandardDeviationChannel(TGraph objTGraphClass) {
        super(objTGraphClass);
        m_objCalculatedYLTP = new float[m_nNoOfUnits];
        m_objLineArray = new Line2D[3];
        specialCaseVariables();
    }

    public void specialCaseVariables() {
        // Each default is read from the shared properties under the key
        // StandardDeviationChannel_<name>; the second argument is used when the key is absent, so
        // a gap number of 2 applies to a fresh install.
        m_nGapNbar = (Float.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Gap Number", String.valueOf(2))));
        m_objExtensions[0] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "LeftExtension", String.valueOf(false)));
        m_objExtensions[1] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "RightExtension", String.valueOf(false)));
        m_bDefaultToolColor = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "DefaultToolsColor", String.valueOf(false)));
        m_nOHLCIndex = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "ApplyOHLC", String.valueOf(0)));
        m_nSliderValue[0] = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "SliderValue", String.valueOf(50)));
    }

    /**
     * Called when the tool is placed. It reloads the defaults and then maps each click offset to a
     * bar index.
     */
    public void setOriginStateAndIndex(float nLTPDifference, int nStartIndex, float nPx, float nmin, int nMainIndexValues[], float[] objLTPValue, int nxAllignment, int nClickCount) {
        try {
            initializationVariablesForProperties(m_objMainFrameClass);
            specialCaseVariables();
            for (int k = 0; k < m_nNoOfUnits; k++) {
                // Offset divided by bar width, rounded up and added to the start bar; for example,
                // start 100, offset 25 and width 10 give ceil(2.5) = 3, so bar 103.
                m_objIndex[k] = Math.abs(nStartIndex + Math.round((float) Math.ceil((nMainIndexValues[k]) / nPx)));
            }
            // Aliases rather than copies, so the prices drawTools later writes into
            // m_objCalculatedYLTP become the tool's stored prices.
            m_objLTP = m_objCalculatedYLTP;
            setAllIndexInDateOrTimeFormat();
            setDrawingIndexs(m_objIndex);
        } catch (Exception e) {
            System.out.println("StandardDeviationChannel : setOriginStateAndIndex" + e.getMessage());
        }
    }

    /**
     * Gives the pixel x of a bar relative to the first visible bar, shifted back by half a bar;
     * bar 105 with start 100 and width 10 gives 50 - 5 = 45.
     */
    private int computeXCordinateWhileCalculation(float nInterval, int nBarIndex) {
        return Math.round(((nBarIndex - m_nStartIndexFromPlotter) * nInterval) - (nInterval / 2));
    }

    /**
     * Extends the segment to the left edge (x = 0), the right edge (x = nWidth), or both, along
     * the same slope. With neither flag set it returns null, so callers only use it when at least
     * one extension is on. Equal x values make the slope infinite or NaN.
     */
    private Line2D lineExtension(int nXLeft, float nYLeft, int nXRight, float nYRight, int nWidth, boolean[] bExtensions) {
        Line2D.Float objcurrentLine = null;
        // Edge heights are all worked from the left point and this slope; for (100,200) to
        // (300,100) the slope is -0.5, giving y = 250 at x = 0 and y = 0 at width 500.
        float nSlope = (nYRight - nYLeft) / (float) (nXRight - nXLeft);
        // Both flags set: the line spans the full width and the original endpoints are dropped.
        if (bExtensions[0] == true && bExtensions[1] == true) {
            objcurrentLine = new Line2D.Float(0, nYLeft + ((0 - nXLeft)) * nSlope, nWidth, (nYLeft + ((nWidth - nXLeft) * nSlope)));
        }
        // Right extension only: the line keeps the endpoint with the smaller x and runs to the
        // right edge.
        if (bExtensions[1] == true && bExtensions[0] == false) {
            if (nXLeft <= nXRight) {
                objcurrentLine = new Line2D.Float(nXLeft, nYLeft, nWidth, nYLeft + ((nWidth - nXLeft) * nSlope));
            } else {
                objcurrentLine = new Line2D.Float(nXRight, nYRight, nWidth, nYLeft + ((nWidth - nXLeft) * nSlope));
            }
        }
        // Left extension only: the line keeps the endpoint with the larger x and runs to x = 0.
        if (bExtensions[0] == true && bExtensions[1] == false) {
            if (nXLeft <= nXRight) {
                objcurrentLine = new Line2D.Float(nXRight, nYRight, 0, nYLeft + ((0 - nXLeft)) * nSlope);
            } else {
                objcurrentLine = new Line2D.Float(nXLeft, nYLeft, 0, nYLeft + ((0 - nXLeft)) * nSlope);
            }
        }
        return objcurrentLine;
    }

    /**
     * Paints the channel. Endpoint x values come from nDrawingIndexs, and endpoint y values come
     * from objLTPs, which are used directly as pixel heights. The regression is recomputed only
     * while the tool is being placed or after a spinner change.
     */
    public void drawTools(java.util.Vector objData, java.awt.Graphics objGraphics, int nDrawingIndexs[], float objLTPs[], float nXfactor, float nYFactor, float nMin, boolean bAllPoints, int width, int height, Color objBackGroundColor, Color objContrastColor, int nPointsPlaced, Plotter objPlotter) {
        m_objPlotter = objPlotter;
        int nX1 = nDrawingIndexs[0];
        int nX2 = nDrawingIndexs[1];
        float nY1 = objLTPs[0];
        float nY2 = objLTPs[1];
        m_nBaseValue = m_objMainFrameClass.getBaseValue();
        m_nDataScaleType = m_objPlotter.m_nDataScaleType;


        // A value of -1 in any endpoint marks a point not yet placed, so nothing is drawn.
        if (nX1 == -1 || nX2 == -1 || nY1 == -1 || nY2 == -1) {
            return;
        }
        setColorWidthAndStyle(objGraphics, objBackGroundColor, objContrastColor);
        Color selectedColor = compareWithBackGroundColor(m_objLineColor, m_nSliderValue[0]);

        /*======================This is for Dragging and highlighting=============================*/
        if (nPointsPlaced >= 1 && bAllPoints != true) {
            // While the second point is still being placed, full-height vertical guides mark both
            // chosen bars.
            m_objLineArray[0] = new Line2D.Float(nX1, 0, nX1, height);
            ((Graphics2D) objGraphics).draw(m_objLineArray[0]);
            m_objLineArray[1] = new Line2D.Float(nX2, 0, nX2, height);
            ((Graphics2D) objGraphics).draw(m_objLineArray[1]);
        }
        /*======================================================END===============================*/

        if ((float) (Math.abs(m_objDrawingIndex[1] - m_objDrawingIndex[0])) > (m_objMainFrameClass.m_objData.size()) + 1) {
            // Stops drawing when the two drawing indexes lie further apart than the data has rows
            // plus one.
            return;
        }
        // Refits whenever the tool is still being placed or a spinner changed a parameter; the
        // lower drawing index is always passed first, so dragging right to left fits the same
        // range.
        if (m_bDateChangedFromSpinner == true || bAllPoints == false) {
            if (nX1 <= nX2) {
                computeCoordinates(objData, m_objDrawingIndex[0], m_objDrawingIndex[1], nXfactor, nYFactor, nMin, height, nX1, nX2);
                m_nStdDev = standardDeviation(objData, m_objDrawingIndex[0], m_objDrawingIndex[1], nXfactor, nYFactor, nMin, height);
            } else {
                computeCoordinates(objData, m_objDrawingIndex[1], m_objDrawingIndex[0], nXfactor, nYFactor, nMin, height, nX1, nX2);
                m_nStdDev = standardDeviation(objData, m_objDrawingIndex[1], m_objDrawingIndex[0], nXfactor, nYFactor, nMin, height);
            }
            // For this scale type, prices are recovered with a linear scale over the plotter's
            // global range, and the conversion call is given scale type 0. Heights are then
            // rebuilt from the log value of those prices.
            if (m_nDataScaleType == 2) {
                float nTempScale = height / (m_objPlotter.m_nGlobalMax - m_objPlotter.m_nGlobalMin);
                m_nDataScaleType = 0;
                m_objCalculatedYLTP[0] = GeneralMethods.getLTPFromYCordinate(height, m_nY1, nTempScale, nMin, m_nDataScaleType, m_nBaseValue);
                m_objCalculatedYLTP[1] = GeneralMethods.getLTPFromYCordinate(height, m_nY2, nTempScale, nMin, m_nDataScaleType, m_nBaseValue);
                if (m_objPlotter.m_nDataScaleType == 3) {
                    m_nY1 = Math.round(nYFactor * (GeneralMethods.getLogValue(m_objCalculatedYLTP[0], nMin) - GeneralMethods.getLogValue(nMin, nMin)));
                    m_nY2 = Math.round(nYFactor * (GeneralMethods.getLogValue(m_objCalculatedYLTP[1], nMin) - GeneralMethods.getLogValue(nMin, nMin)));
                } else {
                    m_nY1 = Math.round(height - nYFactor * (GeneralMethods.getLogValue(m_objCalculatedYLTP[0], nMin) - GeneralMethods.getLogValue(nMin, nMin)));
                    m_nY2 = Math.round(height - nYFactor * (GeneralMethods.getLogValue(m_objCalculatedYLTP[1], nMin) - GeneralMethods.getLogValue(nMin, nMin)));
                }
            } else {
                m_objCalculatedYLTP[0] = GeneralMethods.getLTPFromYCordinate(height, m_nY1, nYFactor, nMin, m_nDataScaleType, m_nBaseValue);
                m_objCalculatedYLTP[1] = GeneralMethods.getLTPFromYCordinate(height, m_nY2, nYFactor, nMin, m_nDataScaleType, m_nBaseValue);
            }

            // Only a spinner-driven refit replaces the stored prices; an ordinary placement drag
            // leaves m_objLTP as set in setOriginStateAndIndex.
            if (m_bDateChangedFromSpinner == true) {
                m_objLTP = m_objCalculatedYLTP;
                m_bDateChangedFromSpinner = false;
            }
        } else {
            // Once the tool is fully placed, the stored heights are reused and only the deviation
            // is recomputed, so the band follows the current data range.
            m_nY1 = objLTPs[0];
            m_nY2 = objLTPs[1];
            if (nX1 <= nX2) {
                m_nStdDev = standardDeviation(objData, m_objDrawingIndex[0], m_objDrawingIndex[1], nXfactor, nYFactor, nMin, height);
            } else {
                m_nStdDev = standardDeviation(objData, m_objDrawingIndex[1], m_objDrawingIndex[0], nXfactor, nYFactor, nMin, height);
            }
        }


        // lineExtension is used only when at least one flag is set, because it returns null
        // otherwise.
        if (m_objExtensions[0] == true || m_objExtensions[1] == true) {
            m_objLineArray[0] = lineExtension(nX1, m_nY1, nX2, m_nY2, width, m_objExtensions);
            m_objLineArray[1] = lineExtension(nX1, m_nY1 + m_nStdDev, nX2, m_nY2 + m_nStdDev, width, m_objExtensions);
            m_objLineArray[2] = lineExtension(nX1, (m_nY1 - m_nStdDev), nX2, (m_nY2 - m_nStdDev), width, m_objExtensions);
        } else {
            // Without extensions, all three lines share the same two x positions, which keeps them
            // parallel segments of equal span.
            m_objLineArray[0] = new Line2D.Float(nX1, m_nY1, nX2, m_nY2);
            m_objLineArray[1] = new Line2D.Float(nX1, m_nY1 + m_nStdDev, nX2, m_nY2 + m_nStdDev);
            m_objLineArray[2] = new Line2D.Float(nX1, m_nY1 - m_nStdDev, nX2, m_nY2 - m_nStdDev);
        }

        // A highlighted tool forces a refit on the next repaint.
        if (m_bHighLightedForSelect == true) {
            m_bDateChangedFromSpinner = true;
        }

        ((Graphics2D) objGraphics).setStroke(m_objLineStyle);


        ((Graphics2D) objGraphics).draw(m_objLineArray[0]);
        ((Graphics2D) objGraphics).draw(m_objLineArray[1]);
        ((Graphics2D) objGraphics).draw(m_objLineArray[2]);
        int[] m_nFillPolyXCordinates;
        int[] m_nFillPolyYCordinates;
        int m_nNoOfSides = 0;

        // Integer corners of the two offset lines feed the fill polygon; because both lines went
        // through the same extension rule, their corners line up.
        int m_nLowerLineX1 = (int) m_objLineArray[2].getX1();
        int m_nUpperLineX1 = (int) m_objLineArray[1].getX1();
        int m_nUpperLineX2 = (int) m_objLineArray[1].getX2();
        int m_nLowerLineX2 = (int) m_objLineArray[2].getX2();
        int m_nLowerLineY1 = (int) m_objLineArray[2].getY1();
        int m_nUpperLineY1 = (int) m_objLineArray[1].getY1();
        int m_nUpperLineY2 = (int) m_objLineArray[1].getY2();
        int m_nLowerLineY2 = (int) m_objLineArray[2].getY2();

        if (m_bDefaultToolColor == true) {
            objGraphics.setColor(selectedColor);
            m_nNoOfSides = 4;
            // Corners go start-of-line-2, start-of-line-1, end-of-line-1, end-of-line-2, so the
            // outline walks around the band without crossing itself.
            m_nFillPolyXCordinates = new int[]{Math.round(m_nLowerLineX1), Math.round(m_nUpperLineX1), Math.round(m_nUpperLineX2), Math.round(m_nLowerLineX2)};
            m_nFillPolyYCordinates = new int[]{Math.round(m_nLowerLineY1), Math.round(m_nUpperLineY1), Math.round(m_nUpperLineY2), Math.round(m_nLowerLineY2)};
            ((Graphics2D) objGraphics).fillPolygon(m_nFillPolyXCordinates, m_nFillPolyYCordinates, m_nNoOfSides);
        }

    }

    /**
     * Sample standard deviation of the pixel heights of the chosen column over the inclusive bar
     * range, multiplied by m_nGapNbar. It works through the m_nStdDev field, so on an exception
     * the field's partial value is returned.
     */
    private float standardDeviation(java.util.Vector objData, int nStartIdx, int nEndIdx, float nXfactor, float nYFactor, float nMin, int height) {
        try {
            int m_nSize = 0;

            // The sum is an int, so each compound addition truncates, and the mean below is an
            // integer division.
            int nSum = 0;
            int m_nMean = 0;

            // The count is the number of rows that pass the range check below.
            for (int i = nStartIdx; i < (nEndIdx + 1); i++) {
                // Indexes are 1-based into objData, so i must lie in 1..objData.size() before
                // elementAt(i - 1) is used.
                if (i > 0 && i < objData.size() + 1) {
                    nSum += GeneralMethods.computeYCoordinate(nYFactor, ((float[]) objData.elementAt(i - 1))[m_nOHLCIndex], nMin, m_objMainFrameClass.getBaseValue(), m_objPlotter.m_nDataScaleType, height);
                    m_nSize++;
                }
            }

            // An empty range becomes a count of 1 to avoid dividing by zero, which yields a
            // deviation of 0.
            if (m_nSize == 0) {
                m_nSize = 1;
            }
            m_nMean = nSum / m_nSize;

            // Sum of squared deviations starts from zero on every call
            m_nStdDev = 0;
            // Accumulates squared differences from the mean, using the same range check as the
            // first pass.
            for (int i = nStartIdx; i < (nEndIdx + 1); i++) {

                if (i > 0 && i < objData.size() + 1) {

                    m_nStdDev = (float) (m_nStdDev + Math.pow(GeneralMethods.computeYCoordinate(nYFactor, ((float[]) objData.elementAt(i - 1))[m_nOHLCIndex], nMin, m_objMainFrameClass.getBaseValue(), m_objPlotter.m_nDataScaleType, height) - m_nMean, 2));


                }
            }
            // Uses the sample divisor n - 1; for heights 10, 20 and 30 the mean is 20, the squares
            // sum to 200, and 200 / 2 = 100.
            if (m_nSize > 1) {
                m_nStdDev = m_nStdDev / (m_nSize - 1);
            } else {
                m_nStdDev = m_nStdDev / m_nSize;
            }
            // Continuing the example, sqrt(100) = 10 pixels.
            m_nStdDev = (float) Math.sqrt(m_nStdDev);

            // With the default gap number of 2, the example gives an offset of 20 pixels.
            m_nStdDev = m_nStdDev * m_nGapNbar;
        } catch (Exception e) {
            System.out.println("exception");
        }
        return m_nStdDev;
    }

    /**
     * Least-squares fit of pixel height against bar-centre x over the inclusive range, then
     * evaluated at the two endpoint x values.
     */
    private void computeCoordinates(java.util.Vector objData, int nStartIdx, int nEndIdx, float nXfactor, float nYFactor, float nMin, int height, int nX1, int nX2) {
        float m_nX = 0.0f, m_nY = 0.0f;
        float m_nYBeta = 0, m_nXBeta = 0, m_nSumXY = 0, m_nSqrX = 0;
        float m_nSampleSize;
        // The sample size counts only the rows actually summed below.
        m_nSampleSize = 0;

        for (int i = nStartIdx; i < (nEndIdx + 1); i++) {
            if (i > 0 && i < objData.size() + 1) {
                // Each x is the bar centre from computeXCordinateWhileCalculation, and each y is
                // the plotted height of the chosen column.
                m_nX = computeXCordinateWhileCalculation(nXfactor, i);
                m_nY = GeneralMethods.computeYCoordinate(nYFactor, ((float[]) objData.elementAt(i - 1))[m_nOHLCIndex], nMin, m_objMainFrameClass.getBaseValue(), m_objPlotter.m_nDataScaleType, height);
                m_nXBeta = m_nXBeta + m_nX;
                m_nYBeta = m_nYBeta + m_nY;
                m_nSumXY = m_nSumXY + m_nX * m_nY;
                m_nSqrX = m_nSqrX + (m_nX * m_nX);
                m_nSampleSize++;
            }
        }
        // Slope = (nΣxy - ΣxΣy) / (nΣx² - (Σx)²); for points (0,10), (10,20) and (20,30), it is
        // (2400 - 1800) / (1500 - 900) = 1. A zero denominator, as with one bar, keeps the
        // previous slope.
        if (m_nSampleSize * m_nSqrX - m_nXBeta * m_nXBeta != 0) {
            m_nM = (m_nSampleSize * m_nSumXY - m_nXBeta * m_nYBeta) / (m_nSampleSize * m_nSqrX - m_nXBeta * m_nXBeta);
        }
        // Intercept = (Σy - slope·Σx) / n; the example gives (60 - 30) / 3 = 10. With no rows, the
        // previous intercept stays.
        if (m_nSampleSize > 0) {
            m_nB = (m_nYBeta - m_nM * m_nXBeta) / m_nSampleSize;
        }

        // Continuing the example, nX1 = 5 gives a height of 15.
        m_nY1 = m_nM * nX1 + m_nB;
        m_nY2 = m_nM * nX2 + m_nB;

    }

    /**
     * Writes the tool as "#|3|" and then pipe-separated fields in the exact order
     * loadTemplateObject reads them.
     */
    public String saveConfigurationString() {
        String temp = "", tempLTP = "", tempIndex = "", tempSystemIndex = "";
        for (int k = 0; k < m_nNoOfUnits; k++) {
            tempIndex += "|" + String.valueOf(m_objIndexInDateOrTimeFormat[k]);
            tempLTP += "|" + String.valueOf(m_objLTP[k]);
            tempSystemIndex += "|" + String.valueOf(m_objIndexInSystemFormatDateOrTime[k]);
        }
        // Class name, one date or time index per anchor, one price per anchor, then the left and
        // right extension flags.
        temp = getClass().getName() + tempIndex + tempLTP + "|" + m_objExtensions[0] + "|" + m_objExtensions[1] + "|";
        String width = String.valueOf(m_nLineWidth);
        String dash = String.valueOf(m_objDashPattern[0]);
        String dash1 = String.valueOf(m_objDashPattern[1]);
        String m_nObjColor;
        // A null line or background colour is replaced by m_objFiboColor, and the field itself is
        // updated, before being turned into text.
        if (m_objLineColor == null) {
            m_objLineColor = m_objFiboColor;
        }
        m_nObjColor = GeneralMethods.getStringFromColor(m_objLineColor);
        String m_nObjBackColor;
        if (m_objBackGroundColor == null) {
            m_objBackGroundColor = m_objFiboColor;
        }
        m_nObjBackColor = GeneralMethods.getStringFromColor(m_objBackGroundColor);
        // After the common chart fields come the OHLC column, gap number, slider value, background
        // colour and fill flag, in that order.
        return "#|" + String.valueOf(3) + "|" + temp + width + "|" + dash + "|" + dash1 + "|" + m_nObjColor + "|" + m_nToolTickType + tempSystemIndex + "|" + m_nXValue + "|" + m_nChartType + "|" + m_nChartPeriod + "|" + m_strChartDuration + "|" + m_bX_Tick_flag + "|" + m_strPopupString + "|" + m_nCustomDays + "|" + m_nOHLCIndex + "|" + m_nGapNbar + "|" + m_nSliderValue[0] + "|" + m_nObjBackColor + "|" + m_bDefaultToolColor;
    }

    /**
     * Rebuilds the tool from a saved string. Any parse failure is only logged, which leaves the
     * fields read so far in place and skips the index and stroke setup at the end.
     */
    public void loadTemplateObject(String strConfiguration, TGraph objTGraph) {
        try {
            StringTokenizer st;
            int m_nX;


            initializeVariable(objTGraph, getNoOfPointsTool(), getIndicatorClassName());
            // Default gap number in case reading stops before the saved one.
            m_nGapNbar = 2;
            m_objLineArray = new Line2D[3];
            m_objCalculatedYLTP = new float[m_nNoOfUnits];

            st = new StringTokenizer(strConfiguration, "|");
            // The first token must parse as an integer and the second is discarded; these
            // correspond to the count and class name that saveConfigurationString writes after its
            // "#" marker.
            Integer.parseInt(st.nextToken());
            st.nextToken();

            // One date or time token per anchor point, matching the order written on save.
            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objIndexInDateOrTimeFormat[i] = st.nextToken();
            }
            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objLTP[i] = Float.parseFloat(st.nextToken());
            }
            // The order from here on mirrors saveConfigurationString: flags, width, dash pair,
            // colour, tick type and then system indexes.
            m_objExtensions[0] = Boolean.valueOf(st.nextToken());
            m_objExtensions[1] = Boolean.valueOf(st.nextToken());
            m_nLineWidth = Float.parseFloat(st.nextToken());
            m_objDashPattern[0] = Float.parseFloat(st.nextToken());
            m_objDashPattern[1] = Float.parseFloat(st.nextToken());
            m_objLineColor = GeneralMethods.getColorFromString(st.nextToken());
            m_nToolTickType = Integer.parseInt(st.nextToken());
            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(st.nextToken());
            }
            /* Reading X Period value */
            m_nX = Integer.parseInt(st.nextToken());
            m_nXValue = m_nX;
            /* Reading X over */

            // The stored chart fields are passed over for other tick types, apart from the custom days.
            if (m_nToolTickType != -1 && st.hasMoreTokens()) {
                // The five passed-over tokens are chart type, period, duration, X flag and popup
                // text, leaving the custom days as the next token.
                for (int i = 0; i < 5; i++) {
                    st.nextToken();
                }
                if (st.hasMoreTokens()) {
                    m_nCustomDays = Integer.parseInt(st.nextToken());
                }
            }
            // Tick type -1 restores all six chart fields from the string.
            if (m_nToolTickType == -1) {
                m_nChartType = Short.parseShort(st.nextToken());
                m_nChartPeriod = Integer.parseInt(st.nextToken());
                m_strChartDuration = st.nextToken();
                m_bX_Tick_flag = Boolean.parseBoolean(st.nextToken());
                m_strPopupString = st.nextToken();
                m_nCustomDays = Integer.parseInt(st.nextToken());
            } else if (m_nToolTickType > 0) {
                // Positive tick types rebuild the chart fields from the menu's chart-type table;
                // when that type uses an X value, the period becomes the saved X value.
                String m_strTempType = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(m_strTempType).m_nChartType;
                m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(m_strTempType).m_nChartPeriod;
                m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(m_strTempType).m_bXFlag;
                if (m_bX_Tick_flag == true) {
                    m_nChartPeriod = m_nXValue;
                }
                m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, m_strTempType, m_bX_Tick_flag, m_nCustomDays);
            }
            // OHLC column and gap number are required; the three fields after them are read only
            // if present, so strings ending after the gap number still load.
            m_nOHLCIndex = Integer.parseInt(st.nextToken());
            m_nGapNbar = Float.parseFloat(st.nextToken());
            if (st.hasMoreTokens()) {
                m_nSliderValue[0] = (Integer.valueOf(st.nextToken()));
            }
            if (st.hasMoreTokens()) {
                m_objBackGroundColor = GeneralMethods.getColorFromString(st.nextToken());
            }
            if (st.hasMoreTokens()) {
                m_bDefaultToolColor = Boolean.parseBoolean(st.nextToken());
            }
            // Runs only after every field is read, turning the saved dates back into bar indexes.
            setIndexFromDateOrTime();
            // The stroke is rebuilt from the loaded width and dash pair, since drawTools only
            // applies m_objLineStyle.
            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, 0, 10.0f, (float[]) m_objDashPattern, 0.0f);
        } catch (Exception e) {
            System.out.println("StandardDeviationChannel : LoadTemplateObject" + e.getMessage());
        }
    }

    /**
     * Applies one spinner edit: nPeriod 0 sets the start bar, 1 sets the end bar, and 2 sets the
     * gap number. Each also sets the refit flag.
     */
    public void setPeriod(float[] nTempIndex, int nPeriod) {

        // The array holds floats, so bar indexes are truncated to int.
        if (nPeriod == 0) {
            m_objIndex[0] = (int) nTempIndex[0];
            m_bDateChangedFromSpinner = true;
        } else if (nPeriod == 1) {
            m_objIndex[1] = (int) nTempIndex[1];
            m_bDateChangedFromSpinner = true;
        } else if (nPeriod == 2) {
            m_nGapNbar = nTempIndex[nPeriod];
            m_bDateChangedFromSpinner = true;
        }
        // To set the line to plot the Object
        setDrawingIndexs(m_objIndex);
        // Any other nPeriod still refreshes the drawing indexes and triggers the plotter without
        // forcing a refit.
        m_objPlotter.start();
    }

    public void setCheckFlag(boolean booleanFlag) {
    }

    /**
     * Index 1 sets the left extension, 2 the right extension and 3 the fill flag. Index 100 saves
     * the current settings as defaults.
     */
    public void setCheckFlag(boolean booleanFlag, int nIndex) {
        if (nIndex == 1) {
            m_objExtensions[0] = booleanFlag;
            m_objPlotter.start();
            m_objFrame.setVisible(true);

        } else if (nIndex == 2) {
            m_objExtensions[1] = booleanFlag;
            m_objPlotter.start();
            m_objFrame.setVisible(true);

        } else if (nIndex == 3) {
            m_bDefaultToolColor = booleanFlag;
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        } else if (nIndex == 100) {
            // These property names match the keys specialCaseVariables reads, so the saved values
            // become the next tool's defaults.
            m_bDefaultValues = booleanFlag;
            String[] m_strProperties = {"Color", "Width", "Dash0", "Dash1", "LeftExtension", "RightExtension", "Gap Number", "SetDefault", "DefaultToolsColor", "SliderValue"};
            Object m_objValues[] = {m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_objExtensions[0], m_objExtensions[1], m_nGapNbar, m_bDefaultValues, m_bDefaultToolColor, m_nSliderValue[0]};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, m_strProperties, m_objValues, getIndicatorClassName());
        }
        m_objPlotter.start();
    }

    /**
     * Mirrors the ids in setCheckFlag; any id other than 1 or 3 reports the right extension.
     */
    public boolean getCheckFlag(int nFlag) {
        if (nFlag == 1) {
            return m_objExtensions[0];
        } else if (nFlag == 3) {
            return m_bDefaultToolColor;

        } else {
            return m_objExtensions[1];
        }
    }

    /**
     * Copies state from another channel; the argument must be a StandardDeviationChannel or the
     * cast throws ClassCastException.
     */
    public void cloneTool(Tools objClonedTool) {
        StandardDeviationChannel swingArcObject = (StandardDeviationChannel) objClonedTool;
        initializeCloneVariables(swingArcObject);
        // Fresh line and price arrays keep the clone from sharing them with its source.
        m_objLineArray = new Line2D[3];
        m_objExtensions[0] = swingArcObject.m_objExtensions[0];
        m_objExtensions[1] = swingArcObject.m_objExtensions[1];
        m_nM = swingArcObject.m_nM;
        m_nB = swingArcObject.m_nB;
        m_nY1 = swingArcObject.m_nY1;
        m_nY2 = swingArcObject.m_nY2;
        // Forces the clone to refit on its first draw instead of relying on copied heights.
        m_bDateChangedFromSpinner = true;
        m_objCalculatedYLTP = new float[m_nNoOfUnits];
        m_nStartIndexFromPlotter = swingArcObject.m_nStartIndexFromPlotter;
        m_nOHLCIndex = swingArcObject.m_nOHLCIndex;
        m_nBaseValue = swingArcObject.m_nBaseValue;
        m_nDataScaleType = swingArcObject.m_nDataScaleType;
        m_nGapNbar = swingArcObject.m_nGapNbar;
        m_nStdDev = swingArcObject.m_nStdDev;
        m_bDefaultToolColor = swingArcObject.m_bDefaultToolColor;
    }

    /**
     * This tool has no pivot values, so it always returns 0.
     */
    public float getValueForPivotpointIntraDay(int nRow, int nType) {
        return 0.00f;
    }

    /**
     * Builds the property panel description as entries separated by "#|", each beginning with a
     * numeric kind code followed by its fields.
     */
    public String getComponentsList() {
        String m_strComponents = "Close";
        // Open, High and Low are offered only when the plotter shows LTPChart or Price data;
        // otherwise Close is the only choice.
        if (m_objPlotter.m_objIndicatorObject instanceof LTPChart || m_objPlotter.m_objIndicatorObject instanceof Price) {
            m_strComponents += "~Open~High~Low";
        }
        // The 0, 1 and 2 after the start date, end date and gap number entries match setPeriod's
        // nPeriod cases, and the ids 1, 2 and 3 on the check-box entries match setCheckFlag and
        // getCheckFlag.
        String m_strStdDevComponent = "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Color") + "#|" + 5002 + "|" + "0" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|" + 5004 + "|" + "4" + "|" + "4" + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|" + "0" + "|" + m_nLineWidth + "|" + "-1" + "|" + "-1" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Style") + "#|" + 5004 + "|" + "5" + "|" + "5" + "|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|" + "0" + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("StartDate") + "#|" + 5003 + "|" + "5" + "|" + "0" + "|" + m_objIndex[0] + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("EndDate") + "#|" + 5003 + "|" + "5" + "|" + "1" + "|" + m_objIndex[1] + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|" + 5004 + "|" + "0" + "|" + "1" + "|" + m_strComponents + "|" + m_nOHLCIndex + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("GapNumber") + "#|" + 5003 + "|" + "7" + "|" + "2" + "|" + m_nGapNbar + "|" + -1E09f + "|" + Float.MAX_VALUE + "|" + "-1" + "|" + "-1" + "|" + "-1" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Tool Background") + "#|" + 5007 + "|" + "0" + "#|" + 5006 + "|" + "1" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Extension") + "|" + m_objExtensions[0] + "#|" + 5006 + "|" + "2" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Extension") + "|" + m_objExtensions[1] + "#|" + 5006 + "|" + "3" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Tool Color") + "|" + m_bDefaultToolColor;
        return m_strStdDevComponent;
    }

    public void setToolsBackground(int nPos) {
    }

    /**
     * This fixed name is the prefix for every property key the tool reads and writes.
     */
    public String getIndicatorClassName() {
        return "StandardDeviationChannel";
    }

    /**
     * Two anchor points, which sizes the index and price arrays through initializeVariable.
     */
    public short getNoOfPointsTool() {
        return 2;
    }
}
