/*
 * Draws a two-anchor linear regression channel on a price chart. The centre line is a
 * least-squares fit, in pixel space, to one column of the bars between the anchors, and two
 * parallel lines sit above and below it, offset by the largest distance of any bar from the fit.
 * drawTools drives each paint: computeCoordinates fits slope m_nM and intercept m_nB,
 * RaffRegression or the second loop of computeCoordinates finds the half-width, and LineExtension
 * stretches the three lines to the canvas edges when extensions are on. m_bDateChangedFromSpinner
 * links the editing methods to painting: setPeriod, setMethodType, cloneTool and a highlighted
 * paint set it, and the next paint takes its y values from the fit and copies the derived prices
 * into m_objLTP. saveConfigurationString and loadTemplateObject write and read the same
 * pipe-separated layout, while getComponentsList, setCheckFlag and getCheckFlag back a property
 * panel.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.StringTokenizer;
import java.util.Vector;

class RaffRegressionChannel extends ToolsAbstractClass {

    private float m_nM = -1f;  //Slope of Best Fit Line
    private float m_nB = -1f;  //Y -Intercept
    /**
     * Pixel y of the centre line at the first and second anchor x. They come either from the
     * anchors' own y values or from the fit, and drawTools builds all three lines from them.
     */
    private float m_nY1;
    private float m_nY2;
    /**
     * Point on the fitted line at the bar being measured in the width loops; after a paint they
     * hold the last bar's values.
     */
    private float m_nY3;
    private float m_nX3;
    //flag for comparing datefrom spinner;
    boolean m_bDateChangedFromSpinner = false;
    /**
     * Prices derived from the fitted y at each anchor, one entry per point; drawTools fills
     * entries 0 and 1 on every paint that does not take y from the anchors.
     */
    float[] m_objCalculatedYLTP;
    /**
     * Column of each bar's float[] row that the fit reads; set from properties, templates or
     * setMethodType.
     */
    private int m_nOHLCIndex;
    private float m_nBaseValue=0;//base value
    private int m_nDataScaleType;
    /**
     * Pixel y of the current bar's two measured values inside RaffRegression.
     */
    private float m_nTempLowValue=0;
    private float m_nTempHighValue=0;
    /**
     * Channel half-width in pixels when the class name is not "RegressionChannel": the larger of
     * m_nTempLow and m_nTempHigh after the last bar.
     */
    private float m_nHighestValue=0;
    /**
     * Running maxima of the distance between the fitted line and each of the two measured values.
     */
    private float m_nTempLow=0;
    private float m_nTempHigh=0;
    /**
     * Pixel y of column 0 in the second loop of computeCoordinates; m_nTempclose is its running
     * maximum distance, the half-width used when the class name is "RegressionChannel".
     */
    private float m_nTempCloseValue=0;
    private float m_nTempclose=0;
    /**
     * When true, drawTools fills the band between the two outer lines with a colour derived from
     * the line colour and the slider value.
     */
    private boolean m_bDefaultToolsColor;

    /**
     * Leaves m_objCalculatedYLTP and m_objLineArray unset; loadTemplateObject allocates both, so a
     * tool made this way needs that call before drawTools.
     */
    public RaffRegressionChannel() {
        m_nDataScaleType=0; //initially the data scale type is normal
    }

    /**
     * Sizes the price array to m_nNoOfUnits and makes room for the centre line and the two offset
     * lines, then loads the saved defaults.
     */
    public RaffRegressionChannel(TGraph objMainFrameClass) {
        super(objMainFrameClass);
        m_objCalculatedYLTP = new float[m_nNoOfUnits];
        m_objLineArray = new Line2D[3];
        specialCaseVariables();
    }

    /**
     * Reads defaults from TGraph.m_objProperties with keys made of the class name, an underscore
     * and a suffix; missing keys give no extensions, column 0 and slider 50. The DefaultToolsColor
     * key feeds both m_bDefaultValues and m_bDefaultToolsColor. A non-numeric ApplyOHLC or
     * SliderValue makes Integer.valueOf throw NumberFormatException.
     */
    @Override
    public void specialCaseVariables() {
        m_objExtensions[0] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "LeftExtension", String.valueOf(false)));
        m_objExtensions[1] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "RightExtension", String.valueOf(false)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "DefaultToolsColor", String.valueOf(false)));
        m_bDefaultToolsColor = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "DefaultToolsColor", String.valueOf(false)));
        m_nOHLCIndex = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "ApplyOHLC", String.valueOf(0)));
        m_nSliderValue[0]=Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "SliderValue", String.valueOf(50)));//slider value
    }

    /**
     * Turns anchor pixel x values into bar indices: ceil(x / fPx) plus the start index,
     * made non-negative. It then resets the stored prices to the last calculated ones. Any
     * exception is printed and the state is left partly updated.
     */
    @Override
    public void setOriginStateAndIndex(float fLTPDifference, int nStartIndex, float fPx, float fMinLTP,
            int objXCoordinate[],float objYCoordinate[]/*need not to use*/,int nxAllignment, int nClickCount) {
        
        try {
            // Reloads the saved defaults first, so each placement starts from the stored
            // extensions, column and slider value.
            initializationVariablesForProperties(m_objMainFrameClass);            
            specialCaseVariables();
            // Fills one index per tool point, so objXCoordinate must hold at least m_nNoOfUnits entries.
            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objIndex[i] = Math.abs(nStartIndex + Math.round((float)Math.ceil(objXCoordinate[i] / fPx)));
            }
            // Assigns the array itself, not a copy, so m_objLTP and m_objCalculatedYLTP share
            // storage and later derived prices show through m_objLTP.
            m_objLTP=m_objCalculatedYLTP;
            // The date forms and then the drawing indices are derived from the new m_objIndex;
            // drawTools reads the bar range from m_objDrawingIndex.
            setAllIndexInDateOrTimeFormat();
            setDrawingIndexs(m_objIndex);
        } catch (Exception ex) {
            System.out.println("RegressionChannel : setOriginStateAndIndex"+ex.getMessage());
        }

    }

    /**
     * Pixel x of a bar's centre: its offset from the plotter's first visible index times the bar
     * width, minus half a bar, rounded. Example: index 12, m_nStartIndexFromPlotter 10 and width 8
     * give 2 * 8 - 4 = 12.
     */
    private int computeXCordinateWhileCalculation(float nXinterval, int index) {
        return (Math.round((float) (index - m_nStartIndexFromPlotter) * nXinterval - nXinterval / 2));
    }

    /**
     * Returns the line through the two points stretched to x = 0, x = nContainerLegnth or both, as
     * objExtensions[0] (left) and [1] (right) say; with neither set it returns null, and drawTools
     * calls it only when one is set. Example: (100,200) and (300,100) give slope -0.5; with both
     * extensions on an 800-wide canvas the line runs from (0,250) to (800,-150), and with only the
     * right one from (100,200) to (800,-150).
     */
    private Line2D LineExtension(int x1, float y1, int x2, float y2, int nContainerLegnth, boolean[] objExtensions) {

        Line2D.Float objExtendedLine = null;
        float m_nSlope = (y2 - y1) / ((float) x2 - x1);
        if (objExtensions[0] && objExtensions[1]) {
            objExtendedLine = new Line2D.Float(0, (0 - x1) * m_nSlope + y1, nContainerLegnth, (nContainerLegnth - x1) * m_nSlope + y1);
        }
        if (objExtensions[1] && !objExtensions[0]) {
            // A one-sided extension keeps the anchor nearer the opposite edge as its fixed end:
            // the left anchor for a right extension, the right anchor for a left one.
            if (x1 <= x2) {
                objExtendedLine = new Line2D.Float(x1, y1, nContainerLegnth, (nContainerLegnth - x1) * m_nSlope + y1);
            } else {
                objExtendedLine = new Line2D.Float(x2, y2, nContainerLegnth, (nContainerLegnth - x1) * m_nSlope + y1);
            }
        }
        if (objExtensions[0] && !objExtensions[1]) {
            if (x1 <= x2) {
                objExtendedLine = new Line2D.Float(x2, y2, 0, (0 - x1) * m_nSlope + y1);
            } else {
                objExtendedLine = new Line2D.Float(x1, y1, 0, (0 - x1) * m_nSlope + y1);
            }
        }
        return objExtendedLine;
    }

    /**
     * If any anchor coordinate is -1, nothing is drawn. Bars come from objDataVector between
     * m_objDrawingIndex[0] and [1]. While points are still being placed, vertical guides mark both
     * anchors' x.
     */
    @Override
    public void drawTools(Vector objDataVector, Graphics g2d, int[] objXIndex, float[] objYIndex, float nXinterval, float fPy, float fGlobalMin, boolean bAllPoints, int nCanvasWidth, int nCanvasHeight, Color objBackGroundColor, Color objContrastColor, int nPointsPlaced,Plotter objPlotterClass) {

        m_objPlotter=objPlotterClass;
        int nX1CordinateInPixel = objXIndex[0];
        int nX2CordinateInPixel = objXIndex[1];
        float nY1CordinateInPixel = objYIndex[0];
        float nY2CordinateInPixel = objYIndex[1];
        // Base value and scale type are refreshed on each paint; the scale type may be switched to
        // 0 further down for the rest of this paint only.
        m_nBaseValue = m_objMainFrameClass.getBaseValue();
        m_nDataScaleType = m_objPlotter.m_nDataScaleType;
        Color m_objFillolor = null;
        if (nX1CordinateInPixel != -1 && nX2CordinateInPixel != -1 && nY1CordinateInPixel != -1 && nY2CordinateInPixel != -1) {

            setColorWidthAndStyle(g2d, objBackGroundColor, objContrastColor);
            m_objFillolor = compareWithBackGroundColor(m_objLineColor,m_nSliderValue[0]);

            // Guides appear only while placing, when at least one point is down but not all.
            if (nPointsPlaced >= 1 && !bAllPoints) {
                m_objLineArray[0] = new Line2D.Float(nX1CordinateInPixel, 0, nX1CordinateInPixel, nCanvasHeight);
                ((Graphics2D) g2d).draw(m_objLineArray[0]);
                m_objLineArray[1] = new Line2D.Float(nX2CordinateInPixel, 0, nX2CordinateInPixel, nCanvasHeight);
                ((Graphics2D) g2d).draw(m_objLineArray[1]);
            }
            // When the two drawing indices are further apart than the data size plus one, nothing
            // beyond the guides is drawn.
            if ((float)Math.abs(m_objDrawingIndex[1] - m_objDrawingIndex[0]) > m_objMainFrameClass.m_objData.size() + 1) {
                return;
            }

            // Both points placed and no pending change: the centre line passes through the
            // anchors' own y values, but the fit still runs because the channel width is measured
            // against it.
            if (!m_bDateChangedFromSpinner && bAllPoints) {
                m_nY1 = nY1CordinateInPixel;
                m_nY2 = nY2CordinateInPixel;
                // The smaller pixel x decides which drawing index is passed as the start, so the
                // bar loops always run forward.
                if (nX1CordinateInPixel <= nX2CordinateInPixel) {
                    computeCoordinates(objDataVector, m_objDrawingIndex[0], m_objDrawingIndex[1], nXinterval, fPy, fGlobalMin, nCanvasHeight, nX1CordinateInPixel, nX2CordinateInPixel);
                    // RaffRegression runs only when the class name is not "RegressionChannel";
                    // under that name computeCoordinates measures the width itself.
                    if(!this.getIndicatorClassName().equalsIgnoreCase("RegressionChannel")){
                        RaffRegression(objDataVector, m_objDrawingIndex[0], m_objDrawingIndex[1], nXinterval, fPy, fGlobalMin, nCanvasHeight, nX2CordinateInPixel, nX1CordinateInPixel);
                    }                    
                } else {
                    computeCoordinates(objDataVector, m_objDrawingIndex[1], m_objDrawingIndex[0], nXinterval, fPy, fGlobalMin, nCanvasHeight, nX1CordinateInPixel, nX2CordinateInPixel);
                    if(!this.getIndicatorClassName().equalsIgnoreCase("RegressionChannel")){
                        RaffRegression(objDataVector, m_objDrawingIndex[1], m_objDrawingIndex[0], nXinterval, fPy, fGlobalMin, nCanvasHeight, nX2CordinateInPixel, nX1CordinateInPixel);
                    }                    
                }
            } else {
                // A pending change or a partly placed tool runs the same fit, then takes the
                // centre line's y values from it.
                if (nX1CordinateInPixel <= nX2CordinateInPixel) {
                    computeCoordinates(objDataVector, m_objDrawingIndex[0], m_objDrawingIndex[1], nXinterval, fPy, fGlobalMin, nCanvasHeight, nX1CordinateInPixel, nX2CordinateInPixel);
                    if (!getIndicatorClassName().equalsIgnoreCase("RegressionChannel")) {
                        RaffRegression(objDataVector, m_objDrawingIndex[0], m_objDrawingIndex[1], nXinterval, fPy, fGlobalMin, nCanvasHeight, nX2CordinateInPixel, nX1CordinateInPixel);
                    }
                } else {
                    computeCoordinates(objDataVector, m_objDrawingIndex[1], m_objDrawingIndex[0], nXinterval, fPy, fGlobalMin, nCanvasHeight, nX1CordinateInPixel, nX2CordinateInPixel);
                    if (!getIndicatorClassName().equalsIgnoreCase("RegressionChannel")) {
                        RaffRegression(objDataVector, m_objDrawingIndex[1], m_objDrawingIndex[0], nXinterval, fPy, fGlobalMin, nCanvasHeight, nX2CordinateInPixel, nX1CordinateInPixel);
                    }
                }

                // Centre y at each anchor from y = m * x + b; with m -1.25 and b 105, an anchor at
                // x 20 gets y 80.
                m_nY1 = m_nM * nX1CordinateInPixel + m_nB;
                m_nY2 = m_nM * nX2CordinateInPixel + m_nB;
                // Scale type 2: prices are derived with a linear pixels-per-unit over the
                // plotter's global max-min range, with the scale type forced to 0, and each y is
                // rebuilt from the canvas bottom as fPy times GeneralMethods.getLogValue of the
                // price minus that of fGlobalMin.
                if(m_nDataScaleType==2){
                    float nYinterval = (nCanvasHeight / (m_objPlotter.m_nGlobalMax - m_objPlotter.m_nGlobalMin));
                    m_nDataScaleType=0;
                    m_objCalculatedYLTP[0] = GeneralMethods.getLTPFromYCordinate(nCanvasHeight, m_nY1, nYinterval, fGlobalMin, m_nDataScaleType, m_nBaseValue);
                    m_objCalculatedYLTP[1] = GeneralMethods.getLTPFromYCordinate(nCanvasHeight, m_nY2, nYinterval, fGlobalMin, m_nDataScaleType, m_nBaseValue);
                    m_nY1 = Math.round(nCanvasHeight - (fPy * (GeneralMethods.getLogValue(m_objCalculatedYLTP[0], fGlobalMin) - GeneralMethods.getLogValue(fGlobalMin, fGlobalMin))));
                    m_nY2 = Math.round(nCanvasHeight - (fPy * (GeneralMethods.getLogValue(m_objCalculatedYLTP[1], fGlobalMin) - GeneralMethods.getLogValue(fGlobalMin, fGlobalMin))));
                }else{
                    m_objCalculatedYLTP[0] = GeneralMethods.getLTPFromYCordinate(nCanvasHeight, m_nY1, fPy, fGlobalMin, m_nDataScaleType, m_nBaseValue);
                    m_objCalculatedYLTP[1] = GeneralMethods.getLTPFromYCordinate(nCanvasHeight, m_nY2, fPy, fGlobalMin, m_nDataScaleType, m_nBaseValue);
                }
                // A pending change is committed here: m_objLTP takes the derived prices and the
                // flag clears, so once all points are placed the next paints go back to the anchor
                // branch.
                if (m_bDateChangedFromSpinner) {
                    m_objLTP = m_objCalculatedYLTP;
                    m_bDateChangedFromSpinner = false;
                }
            }
            if (!m_objExtensions[0] && !m_objExtensions[1]) {
                m_objLineArray[0] = new Line2D.Float(nX1CordinateInPixel, m_nY1, nX2CordinateInPixel, m_nY2);
                if(!this.getIndicatorClassName().equalsIgnoreCase("RegressionChannel")){
                    m_objLineArray[1] = new Line2D.Float(nX1CordinateInPixel, m_nY1-m_nHighestValue, nX2CordinateInPixel, m_nY2-m_nHighestValue);
                    m_objLineArray[2] = new Line2D.Float(nX1CordinateInPixel, m_nY1+m_nHighestValue, nX2CordinateInPixel, m_nY2+m_nHighestValue);                   
                }else{
                    m_objLineArray[1] = new Line2D.Float(nX1CordinateInPixel, m_nY1 - m_nTempclose, nX2CordinateInPixel, m_nY2 - m_nTempclose);
                    m_objLineArray[2] = new Line2D.Float(nX1CordinateInPixel, m_nY1 + m_nTempclose, nX2CordinateInPixel, m_nY2 + m_nTempclose);
                }                
            } else {
                m_objLineArray[0] = LineExtension(nX1CordinateInPixel, m_nY1, nX2CordinateInPixel, m_nY2, nCanvasWidth, m_objExtensions);                
                if(!this.getIndicatorClassName().equalsIgnoreCase("RegressionChannel")){
                   m_objLineArray[1] = LineExtension(nX1CordinateInPixel, m_nY1-m_nHighestValue, nX2CordinateInPixel, m_nY2-m_nHighestValue, nCanvasWidth, m_objExtensions);
                   m_objLineArray[2] = LineExtension(nX1CordinateInPixel, m_nY1+m_nHighestValue, nX2CordinateInPixel, m_nY2+m_nHighestValue, nCanvasWidth, m_objExtensions);
                }else{
                    m_objLineArray[1] = LineExtension(nX1CordinateInPixel, m_nY1 - m_nTempclose, nX2CordinateInPixel, m_nY2 - m_nTempclose, nCanvasWidth, m_objExtensions);
                    m_objLineArray[2] = LineExtension(nX1CordinateInPixel, m_nY1 + m_nTempclose, nX2CordinateInPixel, m_nY2 + m_nTempclose, nCanvasWidth, m_objExtensions);
                }
            }
             // While the tool is highlighted, the flag is set so the following paint takes its y
             // values from the fit rather than from the anchors.
             if (m_bHighLightedForSelect) {
                m_bDateChangedFromSpinner=true;
            }
             int nXUllDoubleArray[]={Math.round(m_nY1),Math.round(m_nY2),Math.round(m_nY1 - m_nTempclose),Math.round(m_nY2 - m_nTempclose)};
            ((Graphics2D) g2d).setStroke(m_objLineStyle);
            ((Graphics2D) g2d).draw(m_objLineArray[0]);
            ((Graphics2D) g2d).draw(m_objLineArray[1]);
            ((Graphics2D) g2d).draw(m_objLineArray[2]);
            int m_nFPoint = 0;
            int m_nPointX1 = (int) m_objLineArray[1].getX1();
            int m_nPointX3 = (int) m_objLineArray[2].getX1();
            int m_nPointX4 = (int) m_objLineArray[2].getX2();
            int m_nPointX2 = (int) m_objLineArray[1].getX2();
            int m_nPointY1 = (int) m_objLineArray[1].getY1();
            int m_nPointY3 = (int) m_objLineArray[2].getY1();
            int m_nPointY4 = (int) m_objLineArray[2].getY2();
            int m_nPointY2 = (int) m_objLineArray[1].getY2();
            if (m_bDefaultToolsColor) {
                g2d.setColor(m_objFillolor);
                g2d.fillPolygon(new int[] {Math.round(m_nPointX1), Math.round(m_nPointX3), Math.round(m_nPointX4), Math.round(m_nPointX2)}, new int[] {Math.round(m_nPointY1), Math.round(m_nPointY3), Math.round(m_nPointY4), Math.round(m_nPointY2)}, 4);
            }            
        }
    }

    /**
     * For each bar index in range, converts two values of its row to pixel y and keeps the largest
     * absolute distance of each from the fitted line at the bar's x. When the plotter's indicator
     * is an LTPChart, the values come from columns 3 and 2, otherwise both from column 0.
     * slideBarValue and nXZeroLine receive drawTools' fPy and fGlobalMin.
     */
    private void RaffRegression(Vector objIndexs, int nStartIndex, int nEndIndex, float nXinterval, float slideBarValue, float nXZeroLine, int nCanvasHeight, int nX2CordinateInPixel, int nX1CordinateInPixel) {
        for (int i = nStartIndex; i < nEndIndex + 1; i++) {
            // Index 0 and indices past the data size are skipped; index i reads row i - 1.
            if (i > 0 && i < objIndexs.size() + 1) {
                if(m_objPlotter.m_objIndicatorObject instanceof LTPChart){
                    m_nTempLowValue = ((float[]) objIndexs.elementAt(i - 1))[3];
                    m_nTempHighValue = ((float[]) objIndexs.elementAt(i - 1))[2];
                }else{
                    m_nTempLowValue = ((float[]) objIndexs.elementAt(i - 1))[0];
                    m_nTempHighValue = ((float[]) objIndexs.elementAt(i - 1))[0];
                }                
                m_nTempLowValue = GeneralMethods.computeYCoordinate(slideBarValue, m_nTempLowValue, nXZeroLine, m_objMainFrameClass.getBaseValue(), m_objPlotter.m_nDataScaleType, nCanvasHeight);
                m_nTempHighValue = GeneralMethods.computeYCoordinate(slideBarValue, m_nTempHighValue, nXZeroLine, m_objMainFrameClass.getBaseValue(), m_objPlotter.m_nDataScaleType, nCanvasHeight);
                
                m_nX3 = computeXCordinateWhileCalculation(nXinterval, i);
                m_nY3 = m_nM * m_nX3 + m_nB;
                
                // The first bar of the range, or bar 1 when the start is below 1, resets both
                // running maxima; later bars only widen them.
                if (i <= Math.max(nStartIndex, 1)) {
                    m_nTempLow = Math.abs(m_nY3 - m_nTempLowValue);
                    m_nTempHigh=Math.abs(m_nY3 - m_nTempHighValue);
                } else {
                    m_nTempLow = Math.max(Math.abs(m_nY3 - m_nTempLowValue), m_nTempLow);
                    m_nTempHigh = Math.max(Math.abs(m_nY3 - m_nTempHighValue), m_nTempHigh);
                }

                // Example for one bar: centre y 100, column-3 y 110 and column-2 y 85 give
                // distances 10 and 15, so the half-width is 15.
                if (m_nTempLow >= m_nTempHigh) {
                    m_nHighestValue = m_nTempLow;
                } else {
                    m_nHighestValue = m_nTempHigh;
                }                
              }
        }
    }

    /**
     * Least-squares fit of pixel y (column m_nOHLCIndex through computeYCoordinate) against
     * bar-centre pixel x, stored in m_nM and m_nB: m = (NΣxy - ΣxΣy) / (NΣx² - (Σx)²), b = (Σy -
     * mΣx) / N. Example: x 4, 12, 20 with y 100, 90, 80 give N 3, Σx 36, Σy 270, Σxy 3080, Σx²
     * 560, so m = -480 / 384 = -1.25 and b = (270 + 45) / 3 = 105.
     */
    private void computeCoordinates(Vector objIndexs, int nStartIndex, int nEndIndex, float nXinterval, float slideBarValue, float nXZeroLine, int nCanvasHeight, int nX1CordinateInPixel, int nX2CordinateInPixel) {
        float m_nSigmaX = 0, m_nSigmaY = 0, m_nSigmaXY = 0, m_nSigmaX2 = 0;
        float m_nX = 0, m_nY = 0;
        // N is the number of bars in the range that pass the range check.
        float m_nN = Math.min(nEndIndex, objIndexs.size()) - Math.max(nStartIndex, 1) + 1;


        // Slope and intercept are recomputed on every bar with N already fixed at the full count,
        // so only the values after the last valid bar are the fit.
        for (int i = nStartIndex; i < nEndIndex + 1; i++) {
            if (i > 0 && i < objIndexs.size() + 1) {
                m_nX = computeXCordinateWhileCalculation(nXinterval, i);
                m_nY = GeneralMethods.computeYCoordinate(slideBarValue, ((float[]) objIndexs.elementAt(i - 1))[m_nOHLCIndex], nXZeroLine, 
                        m_objMainFrameClass.getBaseValue(), m_objPlotter.m_nDataScaleType, nCanvasHeight); 
               
                m_nSigmaX += m_nX;
                m_nSigmaY += m_nY;
                m_nSigmaXY += (m_nX) * (m_nY);
                m_nSigmaX2 += (m_nX) * (m_nX);
                // When the denominator is zero, as with a single bar, m_nM keeps its earlier value
                // (the initial -1 or the last paint's), and m_nB is built from it.
                if ((m_nN * m_nSigmaX2) - (m_nSigmaX * m_nSigmaX) != 0) {
                    m_nM = ((m_nN * m_nSigmaXY) - (m_nSigmaX * m_nSigmaY)) / ((m_nN * m_nSigmaX2) - (m_nSigmaX * m_nSigmaX));
                }
                m_nB = (m_nSigmaY - m_nM * m_nSigmaX) / m_nN;
            }
        }
        // Only under the "RegressionChannel" name: the half-width is taken from column 0 of each
        // bar, whatever m_nOHLCIndex is, and stored in m_nTempclose.
        if(this.getIndicatorClassName().equalsIgnoreCase("RegressionChannel")){
             for (int i = nStartIndex; i < nEndIndex + 1; i++) {
                if (i > 0 && i < objIndexs.size() + 1) {
                    m_nTempCloseValue = ((float[]) objIndexs.elementAt(i - 1))[0];
                    m_nTempCloseValue = GeneralMethods.computeYCoordinate(slideBarValue, m_nTempCloseValue, nXZeroLine,  m_objMainFrameClass.getBaseValue(), m_objPlotter.m_nDataScaleType, nCanvasHeight);

                    m_nX3 = computeXCordinateWhileCalculation(nXinterval, i);
                    m_nY3 = m_nM * m_nX3 + m_nB;

                    // The running maximum resets on the first bar of the range. Later bars only
                    // widen it.
                    if (i <= Math.max(nStartIndex, 1)) {
                        m_nTempclose = Math.abs(m_nY3 - m_nTempCloseValue);
                    } else {
                        m_nTempclose = Math.max(Math.abs(m_nY3 - m_nTempCloseValue), m_nTempclose);
                    }
                }
            }
        }     
       
    }

    /**
     * Writes "#|3|", the class name, the two date strings, two prices, both extensions, width,
     * dash pair, line colour, tick type, two system-format times, x value, chart type, period,
     * duration, x tick flag, popup string, custom days, column, slider value, background colour
     * and the two default flags, all joined by "|". loadTemplateObject reads them back in this
     * order.
     */
    @Override
    public String saveConfigurationString() {

        String m_strCordinates = "";
        String m_strFibPrice = "";
        String m_strIndexInDateTimeFormat = "";
        String m_strIndexInLongFormat = "";
        // Each per-point list starts with its own "|", so it joins directly onto the text before
        // it.
        for (int i = 0; i < m_nNoOfUnits; i++) {
            m_strIndexInDateTimeFormat = m_strIndexInDateTimeFormat + "|" + String.valueOf(m_objIndexInDateOrTimeFormat[i]);
            m_strFibPrice = m_strFibPrice + "|" + String.valueOf(m_objLTP[i]);
            m_strIndexInLongFormat = m_strIndexInLongFormat + "|" + String.valueOf(m_objIndexInSystemFormatDateOrTime[i]);
        }
        String m_strDoubleWidth = String.valueOf(m_nLineWidth);
        String m_strDash0 = String.valueOf(m_objDashPattern[0]);
        String m_strDash1 = String.valueOf(m_objDashPattern[1]);
        // A null line colour is replaced by m_objFiboColor in the field itself, not only in the
        // output; the background colour below gets the same treatment.
        if (m_objLineColor == null) {
            m_objLineColor = m_objFiboColor;
        }
        String m_strColor = GeneralMethods.getStringFromColor((m_objLineColor));
        String m_strTemplete = "#|" + String.valueOf(3) + "|" + this.getClass().getName() + m_strIndexInDateTimeFormat + m_strFibPrice + "|" + m_objExtensions[0] + "|" + m_objExtensions[1]
                + "|" + m_strDoubleWidth + "|" + m_strDash0 + "|" + m_strDash1 + "|" + m_strColor + "|" + 
                m_nToolTickType + m_strIndexInLongFormat + "|" + m_nXValue+"|"+m_nChartType+"|"+m_nChartPeriod
                +"|"+m_strChartDuration+"|"+m_bX_Tick_flag+"|"+m_strPopupString + "|" + m_nCustomDays + "|" +m_nOHLCIndex
                +"|"+m_nSliderValue[0];//slider value

            if (m_objBackGroundColor == null) {
                m_objBackGroundColor = m_objFiboColor;
            }

         
        m_strCordinates = GeneralMethods.getStringFromColor((m_objBackGroundColor));
        m_strTemplete = m_strTemplete + "|" + m_strCordinates;
         
        m_strTemplete = m_strTemplete + "|" + m_bDefaultValues;
        m_strTemplete = m_strTemplete + "|" + m_bDefaultToolsColor;
        return m_strTemplete;
    }

    /**
     * Resets the fields for a two-point tool, allocates the line and price arrays, then reads
     * tokens in order. A missing token or bad number is printed and stops the load, leaving the
     * fields read so far in place.
     */
    @Override
    public void loadTemplateObject(String strTempleteObject, TGraph v_objMainFrameClass) {
        try {
            initializeVariable(v_objMainFrameClass, getNoOfPointsTool(), getIndicatorClassName());
            m_objCalculatedYLTP = new float[m_nNoOfUnits];
            m_objLineArray = new Line2D[3];
            StringTokenizer st = new StringTokenizer(strTempleteObject, "|");
            // The first token must parse as an int; it and the next token are discarded.
            Integer.parseInt(st.nextToken());
            st.nextToken();

            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objIndexInDateOrTimeFormat[i] = st.nextToken();
            }
            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objLTP[i] = (Float.parseFloat(st.nextToken()));
            }
            
            m_objExtensions[0] = Boolean.valueOf(st.nextToken());
            m_objExtensions[1] = Boolean.valueOf(st.nextToken());
            m_nLineWidth = Float.parseFloat(st.nextToken());
            m_objDashPattern[0] = Float.parseFloat(st.nextToken());
            m_objDashPattern[1] = Float.parseFloat(st.nextToken());
            m_objLineColor = GeneralMethods.getColorFromString((st.nextToken()));

            m_nToolTickType = Integer.parseInt(st.nextToken());
            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(st.nextToken());
            }
             m_nXValue=Integer.parseInt(st.nextToken());
             // For a tick type other than -1, the five chart fields are skipped and only custom
             // days is read. A type above 0 then rebuilds them from the menu panel's chart-type
             // table, and type 0 leaves them as they are.
             if(m_nToolTickType!=-1){
                for (int i = 0; i < 5; i++) {
                    st.nextToken();
                }
                m_nCustomDays=Integer.parseInt(st.nextToken());
             }
             // Tick type -1 reads the five chart fields and custom days exactly as saved.
             if(m_nToolTickType==-1){
                m_nChartType=Short.parseShort(st.nextToken());
                m_nChartPeriod=Integer.parseInt(st.nextToken());
                m_strChartDuration=st.nextToken();
                m_bX_Tick_flag=Boolean.parseBoolean(st.nextToken());
                m_strPopupString=st.nextToken();
                m_nCustomDays=Integer.parseInt(st.nextToken());
             }else if (m_nToolTickType > 0) {
                String strChartTypeName=GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                m_nChartType=m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartTypeName).m_nChartType;
                m_strChartDuration=GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartTypeName).m_nChartPeriod;
                m_bX_Tick_flag=m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartTypeName).m_bXFlag;
                // When the chart type's x flag is set, the period is the saved x value.
                if(m_bX_Tick_flag){
                    m_nChartPeriod=m_nXValue;
                }
                m_strPopupString=GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, strChartTypeName, m_bX_Tick_flag,m_nCustomDays);
            }
            m_nOHLCIndex = Integer.parseInt(st.nextToken());
            // The last four fields are optional, so shorter strings still load and keep the
            // current values for whatever is absent.
            if(st.hasMoreTokens()){
                m_nSliderValue[0] = Integer.valueOf(st.nextToken());
            }
            if (st.hasMoreTokens()) {
                m_objBackGroundColor = GeneralMethods.getColorFromString(st.nextToken());
            }
            if (st.hasMoreTokens()) {
                m_bDefaultValues = Boolean.parseBoolean(st.nextToken());
            }
            if (st.hasMoreTokens()) {
                m_bDefaultToolsColor = Boolean.parseBoolean(st.nextToken());
            }
             // Bar indices are recomputed from the saved date strings; the stroke is rebuilt from
             // width and dash pair with square caps and miter joins.
             setIndexFromDateOrTime();
         
            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f,
                    m_objDashPattern, 0.0f);
        } catch (Exception ex) {
            System.out.println("RaffRegressionChannel : LoadTemplateObject"+ex.getMessage());
        }
            
    }

    /**
     * nValue 0 moves the start anchor and any other value the end anchor, to objTemIndex's entry
     * truncated to int. The flag makes the next paint take y from the fit and store the derived
     * prices.
     */
    @Override
    public void setPeriod(float objTemIndex[], int nValue) {
        if (nValue == 0) {
            m_objIndex[0] = (int) objTemIndex[0];
            m_bDateChangedFromSpinner = true;
        } else {
            m_objIndex[1] = (int) objTemIndex[1];
            m_bDateChangedFromSpinner = true;
        }
        setDrawingIndexs(m_objIndex);
        m_objPlotter.start();
    }
    
    /**
     * Only nValue 1 acts: nMethod becomes the row column the fit reads, and the flag makes the
     * next paint recompute the end prices.
     */
    @Override
    public void setMethodType(int nMethod,int nValue){
        if (nValue==1){
            m_nOHLCIndex=nMethod;
            m_bDateChangedFromSpinner=true;
            m_objPlotter.start();
        }
    }
    
    /**
     * Only LTPChart or Price indicators offer Open, High and Low besides Close, and the selected
     * entry is m_nOHLCIndex. The 5006 entries carry 1, 2 and 3 with the left extension, right
     * extension and tool colour flags, the same numbers setCheckFlag and getCheckFlag switch on.
     */
    @Override
    public String getComponentsList(){
        String m_strRCOptions="Close";
        if(m_objPlotter.m_objIndicatorObject instanceof LTPChart || m_objPlotter.m_objIndicatorObject instanceof Price){
            m_strRCOptions += "~Open~High~Low";
        }
       return "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("Color")+
                "#|"+5002+"|"+0+
                "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Width")+
                "#|"+5004+"|"+4 +"|"+4 +"|"+"LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5"+"|"+0+"|"+m_nLineWidth+"|"+-1+"|"+-1+
                "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Style")+
                "#|"+5004+"|"+5 +"|"+5 +"|"+"LineStyle1~LineStyle2~LineStyle3~LineStyle4"+"|"+0+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+
                "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("StartDate")+
                "#|"+5003+"|"+5+"|"+0+"|"+m_objIndex[0]+"|"+-1+"|"+-1+"|"+-1+"|"+-1+"|"+-1+
                "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("EndDate")+
                "#|"+5003+"|"+5+"|"+1+"|"+m_objIndex[1]+"|"+-1+"|"+-1+"|"+-1+"|"+-1+"|"+-1+
                "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC")+
                "#|"+5004+"|"+0 +"|"+1 +"|"+m_strRCOptions+"|"+m_nOHLCIndex+
                "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Tool Background")+
                "#|"+5007+"|"+0+
                "#|"+5006+"|"+1+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Extension")+"|"+m_objExtensions[0]+
                "#|"+5006+"|"+2+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Extension")+"|"+m_objExtensions[1]+
                "#|"+5006+"|"+3+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Tool Color")+"|"+m_bDefaultToolsColor;
    }
    /**
     * nFlag 1, 2 and 3 set the left extension, right extension and fill flag and show m_objFrame.
     * 100 saves the current settings as defaults under this class name, including the
     * LeftExtension, RightExtension, DefaultToolsColor and SliderValue keys that
     * specialCaseVariables reads. m_objPlotter.start() runs at the end for every nFlag, so 1 to 3
     * call it twice.
     */
    @Override
    public void setCheckFlag(boolean bFlag,int nFlag){
        if(nFlag==1){
            m_objExtensions[0]=bFlag;
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        }else if(nFlag==2){
            m_objExtensions[1]=bFlag;
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        }else if(nFlag==3){
            m_bDefaultToolsColor=bFlag;
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        }else if (nFlag == 100) {
            m_bDefaultValues = bFlag;
            String objProperty[] = {"Color","Width", "Dash0", "Dash1","LeftExtension","RightExtension","SetDefault","DefaultToolsColor","SliderValue"};//slider value
            Object objValues[] = {m_objLineColor,m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_objExtensions[0],m_objExtensions[1],m_bDefaultValues,m_bDefaultToolsColor,m_nSliderValue[0]};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, objProperty, objValues, getIndicatorClassName());
        }
        
        m_objPlotter.start();
    }
    
    /**
     * Any nFlag other than 1 and 3, including 2, returns the right extension.
     */
    @Override
    public boolean getCheckFlag(int nFlag){
        if(nFlag==1) {
           return m_objExtensions[0];
        } else if(nFlag==3){
           return m_bDefaultToolsColor;
        }else {
            return  m_objExtensions[1];
        }
    }

     /**
      * Returns 0 for every position and case.
      */
     @Override
     public float getValueForPivotpointIntraDay(int nPosition, int nPivotPointCase) {
        return 0.0f;
     }
    
   /**
    * objTool must be a RaffRegressionChannel, or the cast throws ClassCastException. Fit, anchor y
    * values, column and channel widths are copied, while the line and price arrays are new. The
    * flag makes the clone's first paint take its y values from the fit.
    */
   @Override
   public void cloneTool(Tools objTool) {
        RaffRegressionChannel objBollinger = (RaffRegressionChannel) objTool;
        initializeCloneVariables(objBollinger);
        this.m_objLineArray = new Line2D[3];
        this.m_objExtensions[0] = objBollinger.m_objExtensions[0];
        this.m_objExtensions[1] = objBollinger.m_objExtensions[1];
        this.m_nM = objBollinger.m_nM;
        this.m_nB = objBollinger.m_nB;
        this.m_nY1 = objBollinger.m_nY1;
        this.m_nY2 = objBollinger.m_nY2;
        this.m_nY3= objBollinger.m_nY3;
        this.m_nX3=objBollinger.m_nX3;
        this.m_bDateChangedFromSpinner = true;
        m_objCalculatedYLTP = new float[m_nNoOfUnits];
        this.m_nStartIndexFromPlotter = objBollinger.m_nStartIndexFromPlotter;
        this.m_nOHLCIndex=objBollinger.m_nOHLCIndex;
        this.m_nBaseValue=objBollinger.m_nBaseValue;
        this.m_nDataScaleType=objBollinger.m_nDataScaleType;
        this.m_nTempCloseValue=objBollinger.m_nTempCloseValue;
        this.m_nTempclose=objBollinger.m_nTempclose;
        this.m_nTempHighValue=objBollinger.m_nTempHighValue;
        this.m_nTempLowValue=objBollinger.m_nTempLowValue;
        this.m_nTempHigh=objBollinger.m_nTempHigh;
        this.m_nTempLow=objBollinger.m_nTempLow;
        this.m_nHighestValue=objBollinger.m_nHighestValue;
        this.m_bDefaultToolsColor=objBollinger.m_bDefaultToolsColor;
    }

    @Override
    public String getIndicatorClassName() {
        return "RaffRegressionChannel";
    }
    /**
     * Two anchor points; loadTemplateObject passes this count to initializeVariable.
     */
    @Override
    public short getNoOfPointsTool() {
        return 2;
    }
    /**
     * Sets only the fill flag, with no plotter start, unlike setCheckFlag with nFlag 3.
     */
    public void setCheckFlag(boolean bFlag){
            m_bDefaultToolsColor=bFlag;
        }
 }
