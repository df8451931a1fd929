/*
 * Keeps the display settings of the %D line of a stochastic oscillator: up/down colors, line
 * width, dash pattern, chart type and point size. The constructor loads their defaults from the
 * shared TGraph properties, and getComponentsList encodes them for the configuration panel. Panel
 * edits come back through the setters, and each setter stores the value and calls
 * m_objPlotter.start() to redraw, so setGeneralConfigPanel must run first. The period values are
 * stored in the owning StochasticOscillator. Most answers branch on the owner's
 * m_nStudyORIndicator: 1 means a study with its own plotter, and 0 means an indicator kept in a
 * plotter's indicator lists.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Vector;

class StochD implements GeneralConfigFrameInterface, StudyOrIndicator {
    Color m_objUpTrendColor;
    Color m_objDownTrendColor;
    float m_nLineWidth;
    BasicStroke m_objLineStyle;
    /**
     * Two-entry BasicStroke dash array of alternating drawn and gap lengths; getComponentsList
     * reads entries 0 and 1, so any array passed in needs at least two entries.
     */
    float m_objDashPattern[];
    private Plotter m_objPlotter;
    /**
     * Only slots 0 and 1 are ever filled, and the same array is handed out on every
     * getIndicatorsColor call.
     */
    private Color m_objColor[] = new Color[5];
    private StochasticOscillator m_objStochasticOscillator;
    /**
     * Chart type codes 1, 2, 5, 6 and 7 stand for Line, Histogram, Mountain, Points and Invisible,
     * as the list mapping in setMethodType and getComponentsList shows.
     */
    int m_nChartTemplateType;
    boolean m_bDefaultValues;
    /**
     * Remembers the last visible chart type so getPreviousChartTemplateType can still report it
     * while the type is 7 (Invisible).
     */
    public int m_nPrevChartTemplateType;
    private String m_strIndicatorName = "";
    protected int m_nPointChartSize;
    private TGraph m_objMainFrameClass;

    /** Constructor */
    public StochD(StochasticOscillator objStochasticOscillator) {
        m_objStochasticOscillator = objStochasticOscillator;
        m_objMainFrameClass = m_objStochasticOscillator.m_objMainFrameClass;

        // Properties are loaded before any of the reads below.
        m_objMainFrameClass.loadProperties();
        // Both trend colors fall back to the same red default when their keys are missing.
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "Stochastic_StochDUptrend Color",
                String.valueOf(Color.RED));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,
                "Stochastic_StochDDowntrend Color", String.valueOf(Color.RED));
        m_objDashPattern = new float[2];
        // Missing keys give a 1/1 dash and a 0.7 width; a value that is not a number makes
        // Float.valueOf throw NumberFormatException.
        m_objDashPattern[0] = Float.valueOf(
                TGraph.m_objProperties.getProperty("Stochastic_StochDDash0", String.valueOf(1.0f))).floatValue();
        m_objDashPattern[1] = Float.valueOf(
                TGraph.m_objProperties.getProperty("Stochastic_StochDDash1", String.valueOf(1.0f))).floatValue();
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("Stochastic_StochDWidth", String.valueOf(0.7f)))
                .floatValue();
        // Miter limit 10 and dash phase 0; BasicStroke throws IllegalArgumentException for a
        // negative width or for dash lengths that are negative or all zero.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10,
                m_objDashPattern, 0);
        m_nChartTemplateType = Integer.valueOf(
                TGraph.m_objProperties.getProperty("Stochastic_StochDChart Type", String.valueOf(1))).intValue();

        m_nPrevChartTemplateType = Integer.valueOf(
                TGraph.m_objProperties.getProperty("StochD_Previous Chart Type", String.valueOf(1))).intValue();

        m_bDefaultValues = Boolean.valueOf(
                TGraph.m_objProperties.getProperty("Stochastic_StochDSetDefault", String.valueOf(false))).booleanValue();
        // Defaults to 0 until setMethodType picks a size, which is always an even number of at
        // least 2.
        m_nPointChartSize = Integer.valueOf(
                TGraph.m_objProperties.getProperty("Stochastic_Point Size", String.valueOf(0))).intValue();
    }// End of constructor

    /** setting the chart type */
    public void setChartTemplateType(int nChartTemplateType) {
        m_nChartTemplateType = nChartTemplateType;
    }// end of setChartTemplateType()


    /** setting the generalized panel */
    public void setGeneralConfigPanel(Plotter objPlotter) {
        m_objPlotter = objPlotter;
    }// end of setGeneralConfigPanel()

    /** setting the width and style */
    public void setWidthAndStyle(float nWidth, float[] nStyle) {
        m_nLineWidth = nWidth;
        // The caller's array is stored itself, so later changes to it by the caller also change
        // this pattern.
        m_objDashPattern = nStyle;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10,
                m_objDashPattern, 0);
        m_objPlotter.start();
    }// End of setWidthAndStyle()


    /** setting the period */
    public void setPeriod(float[] nValue, int nIndex) {
        // Study mode: nIndex picks the period, and it is read from nValue at that same index, so
        // nValue needs nIndex + 1 entries. The int cast truncates, so 14.7 becomes 14. An nIndex
        // outside 0-2 leaves all three periods unchanged but still recomputes.
        if (m_objStochasticOscillator.m_nStudyORIndicator == 1) {
            if (nIndex == 0) {
                m_objStochasticOscillator.m_nKPeriod = (int) nValue[0];
            } else if (nIndex == 1) {
                m_objStochasticOscillator.m_nKSmoothingPeriod = (int) nValue[1];
            } else if (nIndex == 2) {
                m_objStochasticOscillator.m_nDPeriod = (int) nValue[2];
            }

            // Every indicator in the plotter is flagged for recomputation because they all draw
            // from the same data.
            for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
            }
            Vector objVector = new Vector();
            m_objStochasticOscillator.m_bSaveVector = true;
            // Recomputes the coordinates over the whole data range, from index 0 to
            // m_objData.size(), at the plotter's current size, and hands the result to the
            // plotter.
            Vector objVector1 = m_objStochasticOscillator.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(),
                    m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), -1, m_objPlotter.m_nPx,
                    m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(objVector1);
            m_objPlotter.start();
        } else {
            // Indicator mode makes the same period change but skips the full recompute and only
            // refreshes the plotter's min/max from the owner.
            if (nIndex == 0) {
                m_objStochasticOscillator.m_nKPeriod = (int) nValue[0];
            } else if (nIndex == 1) {
                m_objStochasticOscillator.m_nKSmoothingPeriod = (int) nValue[1];
            } else if (nIndex == 2) {
                m_objStochasticOscillator.m_nDPeriod = (int) nValue[2];
            }
            m_objStochasticOscillator.m_bSaveVector = true;
            m_objPlotter.setIndicatorMaxMin(m_objStochasticOscillator);
            m_objPlotter.start();
        }
    }// End of setPeriod()


    /** setting the color */
    public void setColor(Color color[], int nFlag) {
        // color must hold at least two entries, with up trend first and down trend second; nFlag
        // is not used.
        m_objUpTrendColor = color[0];
        m_objDownTrendColor = color[1];
        m_objPlotter.start();
    }// End of setColor()

    /** setting the method type when an item is selected in the method list */
    public void setMethodType(int nObject, int nFlag) {
        // Flag 9 maps a point-size list index to a size: 0 gives 2, 1 gives 4 and 2 gives 6.
        if (nFlag == 9) {
            // point size selection
            m_nPointChartSize = 2 * nObject + 2;
            m_objPlotter.start();
        } else if (nFlag == 0) {
            // chart type selection: list index to chart template type
            if (nObject == 0) {
                m_nChartTemplateType = 1;
            } else if (nObject == 1) {
                m_nChartTemplateType = 2;
            } else if (nObject == 2) {
                m_nChartTemplateType = 5;
            } else if (nObject == 3) {
                m_nChartTemplateType = 6;
            } else if (nObject == 4) {
                m_nChartTemplateType = 7;
            }
            // In indicator mode, only visible types are stored as the previous type. Choosing
            // Invisible therefore keeps the last visible type, and an index outside 0-4 leaves the
            // type as it was.
            if (m_objStochasticOscillator.m_nStudyORIndicator == 0 && m_nChartTemplateType != 7) {
                m_nPrevChartTemplateType = m_nChartTemplateType;
            }
            // The config frame is rebuilt so the panel matches the new chart type.
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(),
                    m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        } else if (nFlag == 1) {
            // price selection
            if (nObject == 0) {
                return;
            }
            m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String
                    .valueOf(nObject))), m_objPlotter);
        }
    }// End of setMethodType()

    /**
     * Purpose : Reacting to the method list
     * 
     * @param : None
     * @return : String [contains list of items to display in the method menu]
     */
    public String getComponentsList() {

        // chart template type to list index
        int nIndex = 0;
        // Inverse of the mapping in setMethodType; an unrecognised type falls to index 0, which is
        // Line.
        if (m_nChartTemplateType == 1) {
            nIndex = 0;
        } else if (m_nChartTemplateType == 2) {
            nIndex = 1;
        } else if (m_nChartTemplateType == 5) {
            nIndex = 2;
        } else if (m_nChartTemplateType == 6) {
            nIndex = 3;
        } else if (m_nChartTemplateType == 7) {
            nIndex = 4;
        }
        String strItems = "Line~Histogram~Mountain~Points~Invisible";
        // Re-read from the properties on every call, which replaces any value that setCheckFlag
        // stored in this object.
        m_bDefaultValues = Boolean.valueOf(
                TGraph.m_objProperties.getProperty("Stochastic_StochDSetDefault", String.valueOf(false)))
                .booleanValue();
        String strStyle = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth,
                m_objDashPattern, m_nPointChartSize);

        // The style prefix is followed by "#|"-separated records. Each 5001 record carries a
        // translated label. Each 5003 record carries a slot (0, 1 or 2, matching setPeriod's
        // nIndex), the current period, 1, Integer.MAX_VALUE, the width and both dash values. The
        // final 5004 record lists the five "~"-separated chart types and the selected index. For
        // example, a K period of 14 with default styling yields
        // "#|5003|1|0|14|1|2147483647|0.7|1.0|1.0".
        String strResult = strStyle + "#|" + String.valueOf(5001) + "|"
                + m_objMainFrameClass.getStringToCorrespondingKey("KPeriod") + "#|" + String.valueOf(5003) + "|"
                + String.valueOf(1) + "|" + String.valueOf("0") + "|" + String.valueOf(m_objStochasticOscillator.m_nKPeriod)
                + "|" + String.valueOf("1") + "|" + String.valueOf(Integer.MAX_VALUE) + "|"
                + String.valueOf(m_nLineWidth) + "|" + String.valueOf(m_objDashPattern[0]) + "|"
                + String.valueOf(m_objDashPattern[1]) + "#|" + String.valueOf(5001) + "|"
                + m_objMainFrameClass.getStringToCorrespondingKey("KSmoothPeriod") + "#|" + String.valueOf(5003)
                + "|" + String.valueOf(1) + "|" + String.valueOf("1") + "|"
                + String.valueOf(m_objStochasticOscillator.m_nKSmoothingPeriod) + "|" + String.valueOf("1") + "|"
                + String.valueOf(Integer.MAX_VALUE) + "|" + String.valueOf(m_nLineWidth) + "|"
                + String.valueOf(m_objDashPattern[0]) + "|" + String.valueOf(m_objDashPattern[1]) + "#|"
                + String.valueOf(5001) + "|" + m_objMainFrameClass.getStringToCorrespondingKey("DPeriod") + "#|"
                + String.valueOf(5003) + "|" + String.valueOf(1) + "|" + String.valueOf("2") + "|"
                + String.valueOf(m_objStochasticOscillator.m_nDPeriod) + "|" + String.valueOf("1") + "|"
                + String.valueOf(Integer.MAX_VALUE) + "|" + String.valueOf(m_nLineWidth) + "|"
                + String.valueOf(m_objDashPattern[0]) + "|" + String.valueOf(m_objDashPattern[1]) + "#|"
                + String.valueOf(5001) + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|"
                + String.valueOf(5004) + "|" + String.valueOf("0") + "|" + String.valueOf("0") + "|" + strItems + "|"
                + String.valueOf(nIndex);

        return strResult;
    }// End of getComponentsList()

    /** Delete the indicator */
    public void deleteIndicator() {

        // A study owns its plotter, so the whole plotter is deleted. An indicator is removed from
        // the plotter's lists, hash and table instead, and then the plotter's min/max is
        // recalculated before redrawing.
        if (m_objStochasticOscillator.m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else {
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objStochasticOscillator);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objStochasticOscillator.m_objStochD);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objStochasticOscillator.toString(), false, m_objStochasticOscillator);
            m_objMainFrameClass.tableDispose();
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }

    }// End of deleteIndicator()


    /** Returning the color */
    public Color[] getIndicatorsColor() {
        // Refills the shared array each time, so earlier callers see the new colors too.
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }// End of getIndicatorColor()

    /** Returning the line width */
    public float getWidth() {
        return m_nLineWidth;
    }// End of getWidth()

    /** Returning the dash pattern */
    public float[] getDashPattern() {
        // Returns the stored array itself rather than a copy.
        return m_objDashPattern;
    }// End of getDashPattern()

    /** Returning the indicator name */
    public java.lang.String getIndicatorClassName() {

        // In indicator mode the name comes from setIndicatorName and stays empty until that is
        // called.
        if (m_objStochasticOscillator.m_nStudyORIndicator == 1) {
            return ("StochD");
        } else {
            return m_strIndicatorName;
        }
    }// End of getIndicatorClassName()

    @Override
    public int getStudyOrIndicatorType() {
        return m_objStochasticOscillator.m_nStudyORIndicator;
    }

    /** Setting the indicator name */
    public void setIndicatorName(String strIndicatorName) {
        // Ignored in study mode, where the name is fixed as "StochD".
        if (m_objStochasticOscillator.m_nStudyORIndicator == 0) {
            m_strIndicatorName = strIndicatorName;
        }
    }// End of setIndicatorName()

    /** Plot the last tick */
    public void computeLastTick(Vector<Tick> objVector) {
    }// End of computeLastTick()

    /** Setting the studies used */
    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objGeneralConfigFrameInterface) {
    }// End of setStudiesUsed()

    /** Returning the operand name */
    public String[] getOperandNamesList() {
        // In indicator mode "[I]" is appended to each name, matching toString.
        if (m_objStochasticOscillator.m_nStudyORIndicator == 1) {
            return new String[] { "%K", "%D" };
        } else {
            return new String[] { "%K[I]", "%D[I]" };
        }
    }// End of getOperandNamesList()

    /** Returning the operand data index */
    public int[] getOperandDataIndexsList() {
        // Indices 0 and 1 pair in order with the two operand names.
        return new int[] { 0, 1 };
    }// End of getOperandDataIndexsList()

    public float getValue(int nIndex, int nOperandDataIndex) {
        return 0;
    }// End of getValue()

    public int getCount() {
        return 0;
    }// End of getCount()

    /** Returning the indicator name */
    public String getIndicatorName() {
        if (m_objStochasticOscillator.m_nStudyORIndicator == 1) {
            return ("StochD");
        } else {
            return m_strIndicatorName;
        }
    }// End of getIndicatorName()

    /** Returning the indicator name */
    public String toString() {
        if (m_objStochasticOscillator.m_nStudyORIndicator == 1) {
            return ("StochD");
        }
        return ("StochD[I]");
    }// End of toString()

    /** Returning the main Indicator */
    public GeneralConfigFrameInterface getMainIndicator() {
        return m_objStochasticOscillator;
    }// end of getMainIndicator()

    public void setCheckFlag(boolean bValue, int nFlag) {
        // Only flag 100 is handled; it is also forwarded to the owning oscillator so both hold the
        // same default flag.
        if (nFlag == 100) {
            m_bDefaultValues = bValue;
            m_objStochasticOscillator.setCheckFlag(bValue, nFlag);
        }
    }// end of setCheckFlag()

    public boolean getCheckFlag(int nFlag) {
        // nFlag is ignored, so every flag reads the same stored value.
        return m_bDefaultValues;
    }// end of getCheckFlag()


    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int nValue) {
        m_nPrevChartTemplateType = nValue;
    }

    public int getPreviousChartTemplateType() {
        // Example: type 5 returns 5, and type 7 with a stored previous type of 2 returns 2.
        if (m_nChartTemplateType != 7) {
            return m_nChartTemplateType;
        } else {
            return m_nPrevChartTemplateType;
        }
    }

    @Override
    public int getActualTypeOfStudyOrIndicator() {
        // Returns 1 for a study and 3 for every other mode.
        if (m_objStochasticOscillator.m_nStudyORIndicator == 1) {
            return 1;

        } else
            return 3;

    }

    @Override
    public float getValueForPivotpointIntraDay(int nindex, int nMainIndex) {
        return 0;
    }

}// end of class StochD
