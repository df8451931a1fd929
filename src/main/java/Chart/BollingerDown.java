/*
 * Supplies the lower band of a Bollinger indicator whose data and parameters live in the parent
 * BollingerOnprice passed to the constructor. The constructor reads this band's colours, stroke,
 * chart type and point size from TGraph's shared properties. The setters then write parameter
 * changes into the parent and ask the Plotter to recompute and repaint. Nearly every method
 * branches on the parent's m_nStudyORIndicator: at 1 the band recomputes coordinates and feeds its
 * own plotter, and its names carry an "[S]" suffix; otherwise it refreshes the host plotter's
 * min/max. setGeneralConfigPanel must run before any setter or deleteIndicator, because they all
 * dereference m_objPlotter.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * Holds only this band's appearance and chart-type settings; period, deviation, OHLC index and
 * method type are read from and written to the shared parent, so changing them here also changes
 * the sibling bands.
 */
class BollingerDown implements Indicator, GeneralConfigFrameInterface,StudyOrIndicator {

    Color m_objUpTrendColor;
    Color m_objDownTrendColor;
    float m_nLineWidth;
    BasicStroke m_objLineStyle;
    float[] m_objDashPattern;
    private Plotter m_objPlotter;
    private TGraph m_objMainFrameClass;
    /**
     * One array is reused by getIndicatorsColor; only slots 0 and 1 are ever filled, and slots 2
     * to 4 stay null.
     */
    private Color[] m_objColor = new Color[5];
    private BollingerOnprice m_objBollingerOnprice;
    /** Variable to store indicator name */
    private String m_strIndicatorName = "";
    int m_nChartTemplateType;
    boolean m_bDefaultValues;
    /**
     * Read back by getPreviousChartTemplateType only while m_nChartTemplateType is 7.
     */
    public int m_nPrevChartTemplateType;
    /**
     * Set by setMethodType from a combo index as 2*index+2, so the sizes chosen there are even
     * numbers from 2 upward.
     */
    public int m_nPointChartSize;

    public BollingerDown(BollingerOnprice objBollingerOnprice) {

        m_objMainFrameClass = objBollingerOnprice.m_objMainFrameClass;
        // loadProperties must run before the reads below, which all go through the static
        // TGraph.m_objProperties; each read has a fallback, but a stored value that is not a
        // number makes Float.valueOf or Integer.valueOf throw NumberFormatException.
        m_objMainFrameClass.loadProperties();
        m_objBollingerOnprice = objBollingerOnprice;
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("Boll_BollDownDash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("Boll_BollDownDash1", String.valueOf(1.0f)));
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "Boll_BollDownUptrend Color", String.valueOf(Color.BLUE));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "Boll_BollDownDowntrend Color", String.valueOf(Color.BLUE));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("Boll_BollDownWidth", String.valueOf(0.7f)));
        // Square caps, miter joins with limit 10 and dash phase 0; BasicStroke throws
        // IllegalArgumentException if the stored width is negative or the dash entries are
        // negative or all zero.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
                BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0);
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("Boll_BollDownChart Type", String.valueOf(1)));
        m_nPrevChartTemplateType=Integer.valueOf(TGraph.m_objProperties.getProperty("BollDown_Previous Chart Type", String.valueOf(1)));
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("Boll_BollDownPoint Size",String.valueOf(0)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("Boll_BollDownSetDefault", String.valueOf(false)));
    }

    @Override
    public void setGeneralConfigPanel(Plotter objPlotter) {
        m_objPlotter = objPlotter;
    }

    @Override
    public void setWidthAndStyle(float m_nLineWidth, float[] m_nDashArray) {
        this.m_nLineWidth = m_nLineWidth;
        m_objDashPattern = m_nDashArray;
        m_objLineStyle = new BasicStroke(this.m_nLineWidth, BasicStroke.CAP_SQUARE,
                BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0);
        m_objPlotter.start();
    }

    @Override
    public void setPeriod(float[] nPeriodArray, int nPeriodIndex) {
        if (nPeriodIndex == 0) {
            m_objBollingerOnprice.m_nBollingerOnpricePeriod = (int) nPeriodArray[0];
        } else if (nPeriodIndex == 1) {
            m_objBollingerOnprice.m_nStandardDeviationValue = nPeriodArray[1];
        }
        if (m_objBollingerOnprice.m_nStudyORIndicator == 1) {
            // In mode 1, every config entry in the plotter is flagged for recompute before the
            // parent recomputes its coordinates over the full data range, from 0 to the data size.
            for (int nIndex = 0; nIndex < m_objPlotter.m_objIndicatorConfigListVector.size(); nIndex++) {
                m_objPlotter.m_objIndicatorConfigListVector.get(nIndex).setComputeFlag(true);
            }
            Vector<Color[]> objCoordsVector = new Vector<>();
            // Set before computeCoordinates so the parent takes the new period or deviation into
            // account during this pass.
            m_objBollingerOnprice.m_bSetCalcPeriod = true;
            objCoordsVector = m_objBollingerOnprice.computeCoordinates(m_objMainFrameClass.m_objData,
                    m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(),
                    m_objBollingerOnprice.m_nBollingerOnpricePeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(objCoordsVector);
            m_objPlotter.start();
        } else {
            // In the other mode the band is drawn over a host chart, so only that plotter's value
            // range is recalculated from the parent.
            m_objBollingerOnprice.m_bSetCalcPeriod = true;
            m_objPlotter.setIndicatorMaxMin(m_objBollingerOnprice);
            m_objPlotter.start();
        }


    }

    @Override
    public void setColor(Color[] objColors, int nComponent) {
        m_objUpTrendColor = objColors[0];
        m_objDownTrendColor = objColors[1];
        m_objPlotter.start();
    }

    @Override
    public void setMethodType(int nSelectedIndex, int nCombobox) {

        if (nCombobox == 9) {
            m_nPointChartSize = nSelectedIndex+nSelectedIndex+2;
            m_objPlotter.start();
        } else if (m_objBollingerOnprice.m_nStudyORIndicator == 1) {
            if (nCombobox == 0) {
                        // Rebuilds the config frame after the chart-type change, then resets the
                        // plotter range, since the new type can change which style and width
                        // controls apply.
                        m_nChartTemplateType = GeneralMethods.setChartType(nSelectedIndex);
		GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (nCombobox == 1) {
                // The OHLC index feeds the parent's calculation, so all entries are flagged and
                // the coordinates rebuilt before repainting.
                m_objBollingerOnprice.m_nOHLCIndex = nSelectedIndex;
                for (int nIndex = 0; nIndex < m_objPlotter.m_objIndicatorConfigListVector.size(); nIndex++) {
                    m_objPlotter.m_objIndicatorConfigListVector.get(nIndex).setComputeFlag(true);
                }
                Vector<Color[]> objCoordsVector = new Vector<>();
                m_objBollingerOnprice.m_bSetCalcPeriod = true;
                objCoordsVector = m_objBollingerOnprice.computeCoordinates(m_objMainFrameClass.m_objData,
                        m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(),
                        m_objBollingerOnprice.m_nBollingerOnpricePeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                m_objPlotter.getDataToPlot(objCoordsVector);
                m_objPlotter.start();
            } else if (nCombobox == 3) {
                m_objBollingerOnprice.setMethodType(nSelectedIndex, nCombobox);
            }
        } else {
            if (nCombobox == 0) {
                        m_nChartTemplateType = GeneralMethods.setChartType(nSelectedIndex);
			// Only this branch stores the chosen type as the previous type, and it names the frame
			// after the host plotter's main object, which must implement
			// GeneralConfigFrameInterface or the cast throws ClassCastException.
			m_nPrevChartTemplateType = m_nChartTemplateType;
		GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (nCombobox == 1) {
                m_objBollingerOnprice.m_nOHLCIndex = nSelectedIndex;
                m_objBollingerOnprice.m_bSetCalcPeriod = true;
                // Range recomputed from the parent first, then the whole plotter range reset, each
                // followed by a repaint.
                m_objPlotter.setIndicatorMaxMin(m_objBollingerOnprice);
                m_objPlotter.start();
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (nCombobox == 3) {
                m_objBollingerOnprice.setMethodType(nSelectedIndex, nCombobox);
            }
        }
    }

    @Override
    public String getComponentsList() {
        int nIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // Reloads the default-values flag from properties on every call, which replaces any value
        // given to setCheckFlag that was not also written to the properties.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("Boll_BollDownSetDefault", String.valueOf(false)));
        String strTemp = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);

        // Float.MIN_VALUE is the smallest positive float, not the most negative one, and it sits
        // in the deviation record next to Float.MAX_VALUE.
        String strValue = strTemp + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|" + "5003"
                + "|" + "1" + "|" + "0" + "|" + m_objBollingerOnprice.m_nBollingerOnpricePeriod
                + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Stn.Deviation")
                + "#|" + "5003" + "|" + "4" + "|" + "1" + "|" + m_objBollingerOnprice.m_nStandardDeviationValue + "|" + Float.MIN_VALUE + "|"
                + Float.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("IndicatorType")
                + "#|" + "5004" + "|" + "0" + "|" + "3" + "|" + "Simple~Exponential~Weighted~Wilder'sSmoothing~Triangular" + "|" + m_objBollingerOnprice.getType()
                + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + "5004" + "|" + "0" + "|" + "0" + "|" + strType + "|" + String.valueOf(nIndex);
        // The OHLC selector is added in mode 1 always; in mode 0 only when the host plotter's main
        // object is one of the listed price-style charts.
        if (m_objBollingerOnprice.m_nStudyORIndicator == 0) {
            if ((m_objPlotter.m_objIndicatorObject instanceof LTPChart || m_objPlotter.m_objIndicatorObject instanceof Price
                    || m_objPlotter.m_objIndicatorObject instanceof HeikenAshiChart || m_objPlotter.m_objIndicatorObject instanceof Renko
                    || m_objPlotter.m_objIndicatorObject instanceof Kagi
                    || m_objPlotter.m_objIndicatorObject instanceof PointAndFigure
                    || m_objPlotter.m_objIndicatorObject instanceof ThreeLineBreak
                    || m_objPlotter.m_objIndicatorObject instanceof RangeBar)) {
                strValue = strValue + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|" + "5004"
                        + "|" + "0" + "|" + "1" + "|" + "Close~Open~High~Low" + "|" + m_objBollingerOnprice.m_nOHLCIndex;
            }
        } else if (m_objBollingerOnprice.m_nStudyORIndicator == 1) {
            strValue = strValue + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|" + "5004"
                    + "|" + "0" + "|" + "1" + "|" + "Close~Open~High~Low" + "|" + m_objBollingerOnprice.m_nOHLCIndex;
        }
        return strValue;
    }

    @Override
    public void loadTemplateObject(String m_strSettings, TGraph m_objMainFrame) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void deleteIndicator() {
        if (m_objBollingerOnprice.m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else {
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
        m_objPlotter.m_objIndicatorConfigListVector.remove(m_objBollingerOnprice);
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objBollingerOnprice.m_objBollUp);
        m_objPlotter.m_objSupportIndicatorsVector.remove(this);
        // The frame's hash entries are keyed by each object's toString, so removal depends on
        // those names staying as they were when the entries were added.
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objBollingerOnprice.toString(), false, m_objBollingerOnprice);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objBollingerOnprice.m_objBollUp.toString(), false, m_objBollingerOnprice.m_objBollUp);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(this.toString(), false, this);
        m_objMainFrameClass.tableDispose();
        GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
        // The range is recalculated after the removals so the remaining series set the scale, then
        // repainted.
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.start();
        }

    }

    @Override
    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    @Override
    public float getWidth() {
        return m_nLineWidth;
    }

    @Override
    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    @Override
    public String getIndicatorClassName() {
        // Mode 1 gives the fixed name "BollDown"; otherwise it is whatever setIndicatorName
        // stored.
        if (m_objBollingerOnprice.m_nStudyORIndicator == 1) {
            return "BollDown";
        } else {
            return m_strIndicatorName;
        }
    }

    @Override
    public void setIndicatorName(String strIndicatorName) {
        // Ignored in mode 1, where the name is fixed.
        if (m_objBollingerOnprice.m_nStudyORIndicator == 0) {
            m_strIndicatorName = strIndicatorName;
        }
    }

    @Override
    public void setStudiesUsed(Plotter m_objTempStudyPlotter, GeneralConfigFrameInterface m_objTempConfigFrame) {        
    }

    @Override
    public void computeLastTick(Vector<Tick> m_objTickVector) {
    }

    @Override
    public String toString() {
        // This string is also the key used by deleteIndicator to remove this band from the config
        // frame's hash.
        if (m_objBollingerOnprice.m_nStudyORIndicator == 1) {
            return "BollDown[S]";
        } else {
            return "BollDown";
        }
    }

    @Override
    public String[] getOperandNamesList() {
        if (m_objBollingerOnprice.m_nStudyORIndicator == 1) {
            String[] strNameList = {"BollUp[S]", "Boll[S]", "BollDown[S]"};
            return strNameList;
        } else {
            String[] strNameList = {"BollUp", "Boll", "BollDown"};
            return strNameList;
        }
    }

    @Override
    public int[] getOperandDataIndexsList() {
        // Paired with getOperandNamesList by position: BollUp maps to 1, Boll to 0 and BollDown to
        // 2.
        int[] strDataIndexsList = {1, 0, 2};
        return strDataIndexsList;
    }

    @Override
    public float getValue(int nIndex, int nDataIndex) {
        return 0.0f;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public String getIndicatorName() {
        if (m_objBollingerOnprice.m_nStudyORIndicator == 1) {
            return "BollDown[S]";
        } else {
            return m_strIndicatorName;
        }
    }

    @Override
    public GeneralConfigFrameInterface getMainIndicator() {
        return m_objBollingerOnprice;
    }

    @Override
    public void setCheckFlag(boolean bCheck, int nIndex) {
        if (nIndex == 100) {
            this.m_bDefaultValues = bCheck;
            m_objBollingerOnprice.setCheckFlag(bCheck, nIndex);
        }
    }

    @Override
    public boolean getCheckFlag(int nIndex) {
        return m_bDefaultValues;
    }

    @Override
    public void setChartTemplateType(int nValue) {
        m_nChartTemplateType = nValue;
    }

    @Override
    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    @Override
    public void draw(Graphics g, Vector objData, int nWidth, int nHeight, int nStart, int nEnd, int nPeriod, float nPx, float nPy, int nHighlightFlag) {
       
    }

    @Override
    public void computeCoordinates(Graphics g, Vector objData, int nWidth, int nHeight, int nStart, int nEnd, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objTicks) {
 
    }

    @Override
    public int getPeriod() {        
       return 0;
    }

    @Override
    public int getType() {        
        return 0;
    }

    @Override
    public void setLTPMin(float ltpMin) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setLTPMax(float ltpMax) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String[] getArray(int Check) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Vector getIndicatorVector() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setIndicatorMaxMinValue(float nMin, float nMax) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public float getIndicatorMax() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public float getIndicatorMin() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setComputeFlag(boolean flag) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void createSupportIndicators(GeneralizeConfigFrame m_GeneralizeConfigFrame) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void clearAllVector() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public float[] getPeriodArray() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Vector computeCoordinates(Vector<Tick> objData, int nWidth, int nHeight, int nStart, int nEnd, int nPeriod, float nPx, float nPy) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void showPopMenu(MouseEvent m_objMouseEvent, Plotter m_objTempConfigPlotter) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void createHorizontalLine() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public float getNearestLocation(int nIndex, float nValue) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public int getChartType() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public int getYAxisData() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Vector getNewPlotterIndicatorVector() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String saveConfigurationString() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setPreviousChartTemplateType(int nPreviousChartType) {
        this.m_nPrevChartTemplateType=nPreviousChartType;
    }

    @Override
    public int getPreviousChartTemplateType() {
        if(m_nChartTemplateType!=7){
	return m_nChartTemplateType;
        }
        return m_nPrevChartTemplateType;
    }

    @Override
    public int getStudyOrIndicatorType() {
        return m_objBollingerOnprice.m_nStudyORIndicator;
    }

    @Override
    public int getActualTypeOfStudyOrIndicator() {
        if(m_objBollingerOnprice.m_nStudyORIndicator==0){
            return 0;
        }else {
            return 2;
        }
    }

    @Override
    public float getValueForPivotpointIntraDay(int nSelectedMethodIndex, int nOHLCIndexValue) {
        return 0;
    }

    @Override
    public String getIndicatorString() {
        return "";
    }

    
}
