/*
 * Draws a straight segment between two chart points with an optional arrowhead at each end, and
 * keeps its style, anchor points and arrow types across saves. The constructor taking a graph
 * sizes the segment array to one line and reads default flags and arrow types from the shared
 * TGraph properties. drawTools stores the plotter, builds the segment from the first two screen
 * points and hands the arrowheads and selection handles to GeneralMethods. saveConfigurationString
 * and loadTemplateObject write and read one pipe-delimited record, so their field order must stay
 * in step. setCheckFlag and setPeriod apply editor changes and then call m_objPlotter.start(),
 * using the plotter drawTools assigns from its argument.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.StringTokenizer;
import java.util.Vector;

class ArrowTool
extends ToolsAbstractClass {
    /**
     * Neither allocates m_objLineArray nor reads defaults; loadTemplateObject and cloneTool
     * allocate the one-segment array themselves.
     */
    public ArrowTool() {
    }

    public ArrowTool(TGraph graph) {
        super(graph);
        super.m_objLineArray = new Line2D[1];
        this.specialCaseVariables();
    }

    @Override
    public void specialCaseVariables() {
        // Keys are the indicator name, an underscore and a suffix, for example
        // "ArrowTool_LeftExtension"; both extension flags default to false when the key is absent.
        m_objExtensions[0] = Boolean.valueOf(TGraph.m_objProperties.getProperty(String.valueOf(String.valueOf(this.getIndicatorClassName())) + "_" + "LeftExtension", String.valueOf(false)));
        m_objExtensions[1] = Boolean.valueOf(TGraph.m_objProperties.getProperty(String.valueOf(String.valueOf(this.getIndicatorClassName())) + "_" + "RightExtension", String.valueOf(false)));
        // Unlike the two lines above, the fallback here is the flag's current value, so a missing
        // key leaves it unchanged.
        m_objExtensions[2] = Boolean.valueOf(TGraph.m_objProperties.getProperty(String.valueOf(String.valueOf(this.getIndicatorClassName())) + "_" + "Save Values", String.valueOf(m_objExtensions[2])));
        // With no stored value the start arrow is type 0 and the end arrow type 2; Short.valueOf
        // throws NumberFormatException if a stored value is not a whole number.
        super.m_objTypeOfArrow[0] = Short.valueOf(TGraph.m_objProperties.getProperty(String.valueOf(String.valueOf(this.getIndicatorClassName())) + "_" + "StartArrow", String.valueOf(0)));
        super.m_objTypeOfArrow[1] = Short.valueOf(TGraph.m_objProperties.getProperty(String.valueOf(String.valueOf(this.getIndicatorClassName())) + "_" + "EndArrow", String.valueOf(2)));
    }

    @Override
    public void drawTools(Vector objData, Graphics g, int[] xPoints, float[] yPoints, float fPx, float fPy, float fGlobalMin, boolean bAllPoints, int nWidth, int nHeight, Color objBackGroundColor, Color objContrastColor, int nPointsPlaced, Plotter spPlotter) {
        super.m_objPlotter = spPlotter;
        // Only the first two entries of each point array are read, so both arrays need at least
        // two elements.
        int x1 = xPoints[0];
        int x2 = xPoints[1];
        float y1 = yPoints[0];
        float y2 = yPoints[1];
        super.setColorWidthAndStyle(g, objBackGroundColor, objContrastColor);
        ((Graphics2D)g).setStroke(super.m_objLineStyle);
        // The segment and its arrows are drawn only when nPointsPlaced is at least 1 or drawing is
        // forced. Otherwise m_objLineArray keeps the previous segment.
        if (nPointsPlaced >= 1 || bAllPoints) {
            super.m_objLineArray[0] = new Line2D.Float(x1, y1, x2, y2);
            ((Graphics2D)g).draw(super.m_objLineArray[0]);
            // The end arrow type is passed ahead of the start type, followed by the segment ends
            // and the line width.
            GeneralMethods.setArrows(this, (Graphics2D)g, super.m_objTypeOfArrow[1], super.m_objTypeOfArrow[0], x1, y1, x2, y2, super.m_nLineWidth);
        }
        // The selection handles are tied to the left extension flag, not to nPointsPlaced, so they can
        // appear even when the line itself was not drawn.
        if (m_objExtensions[0]) {
            GeneralMethods.selectionOfTool(this, g, super.m_objEllipseArray, objContrastColor, objBackGroundColor, super.m_objLineColor, xPoints, yPoints, true, nWidth, nHeight, super.m_objMainFrameClass, spPlotter);
        }
    }

    @Override
    public String saveConfigurationString() {
        String unused = "";
        String ltpPart = "";
        String datePart = "";
        String systemTimePart = "";
        int i = 0;
        while (i < super.m_nNoOfUnits) {
            // The three lists grow in parallel, each value prefixed by "|", so with zero units
            // none of them adds anything.
            datePart = String.valueOf(datePart) + "|" + String.valueOf(super.m_objIndexInDateOrTimeFormat[i]);
            ltpPart = String.valueOf(ltpPart) + "|" + String.valueOf(super.m_objLTP[i]);
            systemTimePart = String.valueOf(systemTimePart) + "|" + String.valueOf(super.m_objIndexInSystemFormatDateOrTime[i]);
            ++i;
        }
        String lineWidth = String.valueOf(super.m_nLineWidth);
        String dash0 = String.valueOf(super.m_objDashPattern[0]);
        String dash1 = String.valueOf(super.m_objDashPattern[1]);
        String colorString = GeneralMethods.getStringFromColor(super.m_objLineColor);
        // With two units the record reads #|3|class
        // name|date0|date1|ltp0|ltp1|left|right|width|dash0|dash1|color|tickType|sys0|sys1|startArrow|endArrow|xValue|chartType|period|duration|xFlag|popup|customDays;
        // getClass().getName() includes the package, giving "Chart.ArrowTool".
        return "#|" + String.valueOf(3) + "|" + this.getClass().getName() + datePart + ltpPart + "|" + m_objExtensions[0] + "|" + m_objExtensions[1] + "|" + lineWidth + "|" + dash0 + "|" + dash1 + "|" + colorString + "|" + super.m_nToolTickType + systemTimePart + "|" + super.m_objTypeOfArrow[0] + "|" + super.m_objTypeOfArrow[1] + "|" + super.m_nXValue + "|" + super.m_nChartType + "|" + super.m_nChartPeriod + "|" + super.m_strChartDuration + "|" + super.m_bX_Tick_flag + "|" + super.m_strPopupString + "|" + super.m_nCustomDays;
    }

    @Override
    public void loadTemplateObject(String config, TGraph graph) {
        // Any missing token or parse error lands in the catch, which leaves earlier fields set,
        // later ones at their initialized values, and skips the index and stroke setup at the end.
        try {
            this.initializeVariable(graph, this.getNoOfPointsTool(), this.getIndicatorClassName());
            super.m_objLineArray = new Line2D[1];
            StringTokenizer stringTokenizer = new StringTokenizer(config, "|");
            // The first token must parse as an integer and is then discarded; the second is
            // skipped unread.
            Integer.parseInt(stringTokenizer.nextToken());
            stringTokenizer.nextToken();
            int i = 0;
            while (i < super.m_nNoOfUnits) {
                super.m_objIndexInDateOrTimeFormat[i] = stringTokenizer.nextToken();
                ++i;
            }
            i = 0;
            while (i < super.m_nNoOfUnits) {
                super.m_objLTP[i] = Float.parseFloat(stringTokenizer.nextToken());
                ++i;
            }
            m_objExtensions[0] = Boolean.valueOf(stringTokenizer.nextToken());
            m_objExtensions[1] = Boolean.valueOf(stringTokenizer.nextToken());
            super.m_nLineWidth = Float.parseFloat(stringTokenizer.nextToken());
            super.m_objDashPattern[0] = Float.parseFloat(stringTokenizer.nextToken());
            super.m_objDashPattern[1] = Float.parseFloat(stringTokenizer.nextToken());
            super.m_objLineColor = GeneralMethods.getColorFromString(stringTokenizer.nextToken());
            // Each optional group below is guarded by hasMoreTokens, so a shorter record keeps
            // defaults for what it lacks, but tokens inside a group are not checked one by one.
            if (stringTokenizer.hasMoreTokens()) {
                super.m_nToolTickType = Integer.parseInt(stringTokenizer.nextToken());
                i = 0;
                while (i < super.m_nNoOfUnits) {
                    super.m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(stringTokenizer.nextToken());
                    ++i;
                }
            }
            if (stringTokenizer.hasMoreTokens()) {
                super.m_objTypeOfArrow[0] = Short.valueOf(stringTokenizer.nextToken());
                super.m_objTypeOfArrow[1] = Short.valueOf(stringTokenizer.nextToken());
            }
            if (stringTokenizer.hasMoreTokens()) {
                super.m_nXValue = Integer.parseInt(stringTokenizer.nextToken());
            }
            // The stored chart fields are passed over for other tick types, apart from the custom days.
            if (super.m_nToolTickType != -1 && stringTokenizer.hasMoreTokens()) {
                // The five skipped tokens are chart type, period, duration, X tick flag and popup
                // string, in the order saveConfigurationString writes them.
                for (i = 0; i < 5; i++) {
                    stringTokenizer.nextToken();
                }
                if (stringTokenizer.hasMoreTokens()) {
                    super.m_nCustomDays = Integer.parseInt(stringTokenizer.nextToken());
                }
            }
            // A tick type of -1 means the chart settings are taken from the record itself rather
            // than derived.
            if (super.m_nToolTickType == -1 && stringTokenizer.hasMoreTokens()) {
                super.m_nChartType = Short.parseShort(stringTokenizer.nextToken());
                super.m_nChartPeriod = Integer.parseInt(stringTokenizer.nextToken());
                super.m_strChartDuration = stringTokenizer.nextToken();
                super.m_bX_Tick_flag = Boolean.parseBoolean(stringTokenizer.nextToken());
                super.m_strPopupString = stringTokenizer.nextToken();
                if (stringTokenizer.hasMoreTokens()) {
                    super.m_nCustomDays = Integer.parseInt(stringTokenizer.nextToken());
                }
            } else if (super.m_nToolTickType > 0) {
                String chartType = GeneralMethods.getChartTypesElements(super.m_nToolTickType).m_strChartType;
                super.m_nChartType = super.m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(chartType).m_nChartType;
                super.m_strChartDuration = GeneralMethods.getChartTypesElements(super.m_nToolTickType).m_strChartTypeDuration;
                super.m_nChartPeriod = super.m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(chartType).m_nChartPeriod;
                super.m_bX_Tick_flag = super.m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(chartType).m_bXFlag;
                if (super.m_bX_Tick_flag) {
                    // When the X flag is set the saved X value replaces the table period, so an X
                    // value of 15 gives a period of 15 before the popup text is built.
                    super.m_nChartPeriod = super.m_nXValue;
                }
                super.m_strPopupString = GeneralMethods.getStringForPopupMenu(super.m_nChartPeriod, super.m_strChartDuration, chartType, super.m_bX_Tick_flag, super.m_nCustomDays);
            }
            // end arrow types 3 and 4 fall back to type 2
            if (super.m_objTypeOfArrow[1] == 4 || super.m_objTypeOfArrow[1] == 3) {
                super.m_objTypeOfArrow[1] = 2;
            }
            super.setIndexFromDateOrTime();
            // Cap 2 and join 0 are BasicStroke.CAP_SQUARE and JOIN_MITER with a miter limit of 10;
            // BasicStroke throws IllegalArgumentException if every dash length is zero, which the
            // catch absorbs.
            super.m_objLineStyle = new BasicStroke(super.m_nLineWidth, 2, 0, 10.0f, super.m_objDashPattern, 0.0f);
        }
        catch (Exception exception) {
            System.out.println("ArrowTool : LoadTemplate" + exception.getMessage());
        }
    }

    @Override
    public void setCheckFlag(boolean value, int flagId) {
        // Flag 1 drives the left extension, flag 2 the right, and flag 100 stores the current
        // settings as defaults.
        if (flagId == 1) {
            m_objExtensions[0] = value;
        } else if (flagId == 2) {
            m_objExtensions[1] = value;
        } else if (flagId == 100) {
            super.m_bDefaultValues = value;
            // Keys and values are matched by position, so both arrays must keep the same length
            // and order.
            String[] keys = new String[]{"Color", "Width", "Dash0", "Dash1", "LeftExtension", "RightExtension", "StartArrow", "EndArrow", "SetDefault", "Save Values"};
            Object[] values = new Object[]{super.m_objLineColor, Float.valueOf(super.m_nLineWidth), Float.valueOf(super.m_objDashPattern[0]), Float.valueOf(super.m_objDashPattern[1]), m_objExtensions[0], m_objExtensions[1], super.m_objTypeOfArrow[0], super.m_objTypeOfArrow[1], super.m_bDefaultValues, m_objExtensions[0]};
            GeneralMethods.writeAndremovProperties(super.m_objMainFrameClass, keys, values, this.getIndicatorClassName());
        }
        // The redraw is requested for every flag id, including ones no branch handles.
        super.m_objPlotter.start();
    }

    @Override
    public boolean getCheckFlag(int flagId) {
        // Any id other than 1 reports the right extension.
        if (flagId == 1) {
            return m_objExtensions[0];
        }
        return m_objExtensions[1];
    }

    @Override
    public void setPeriod(float[] values, int field) {
        // values holds every editor field indexed by field id, and only the entry at that id is
        // read; a float of 12.7 for a date field is truncated to index 12.
        if (field == 0) {
            super.m_objIndex[0] = (int)values[0];
        } else if (field == 1) {
            super.m_objIndex[1] = (int)values[1];
        } else if (field == 6) {
            super.m_objTypeOfArrow[0] = (short)values[6];
        } else if (field == 7) {
            super.m_objTypeOfArrow[1] = (short)values[7];
        } else if (field == 4) {
            super.m_objLTP[0] = values[4];
        } else if (field == 5) {
            super.m_objLTP[1] = values[5];
        }
        // Drawing indexes are recomputed and a redraw started even when the field id matched no
        // branch.
        super.setDrawingIndexs(super.m_objIndex);
        super.m_objPlotter.start();
    }

    @Override
    public String getComponentsList() {
        // Each "#|" entry starts with a code; 5001 entries carry a label and precede the control
        // they name. For the date, value and arrow controls the third number (0 and 1, 4 and 5, 6
        // and 7) is the field id setPeriod handles, and the final 5006 checkbox uses id 1, the
        // left extension flag in setCheckFlag. Price entries are bounded from -1.0E9 to
        // Float.MAX_VALUE.
        return "#|" + 5001 + "|" + super.m_objMainFrameClass.getStringToCorrespondingKey("Color") + "#|" + 5002 + "|" + 0 + "#|" + 5001 + "|" + super.m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|" + 5004 + "|" + 4 + "|" + 4 + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|" + 0 + "|" + super.m_nLineWidth + "|" + -1 + "|" + -1 + "#|" + 5001 + "|" + super.m_objMainFrameClass.getStringToCorrespondingKey("Style") + "#|" + 5004 + "|" + 5 + "|" + 5 + "|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|" + 0 + "|" + super.m_nLineWidth + "|" + super.m_objDashPattern[0] + "|" + super.m_objDashPattern[1] + "#|" + 5001 + "|" + super.m_objMainFrameClass.getStringToCorrespondingKey("StartDate") + "#|" + 5003 + "|" + 5 + "|" + 0 + "|" + super.m_objIndex[0] + "|" + -1 + "|" + -1 + "|" + -1 + "|" + -1 + "|" + -1 + "#|" + 5001 + "|" + super.m_objMainFrameClass.getStringToCorrespondingKey("StartValue") + "#|" + 5003 + "|" + 7 + "|" + 4 + "|" + super.m_objLTP[0] + "|" + -1.0E9f + "|" + Float.MAX_VALUE + "|" + -1 + "|" + -1 + "|" + -1 + "#|" + 5001 + "|" + super.m_objMainFrameClass.getStringToCorrespondingKey("StartArrow") + "#|" + 5004 + "|" + 6 + "|" + 6 + "|" + "LineArrow1~LineArrow2~LineArrow3" + "|" + super.m_objTypeOfArrow[0] + "|" + -1 + "|" + -1 + "|" + -1 + "#|" + 5001 + "|" + super.m_objMainFrameClass.getStringToCorrespondingKey("EndDate") + "#|" + 5003 + "|" + 5 + "|" + 1 + "|" + super.m_objIndex[1] + "|" + -1 + "|" + -1 + "|" + -1 + "|" + -1 + "|" + -1 + "#|" + 5001 + "|" + super.m_objMainFrameClass.getStringToCorrespondingKey("EndValue") + "#|" + 5003 + "|" + 7 + "|" + 5 + "|" + super.m_objLTP[1] + "|" + -1.0E9f + "|" + Float.MAX_VALUE + "|" + -1 + "|" + -1 + "|" + -1 + "#|" + 5001 + "|" + super.m_objMainFrameClass.getStringToCorrespondingKey("EndArrow") + "#|" + 5004 + "|" + 7 + "|" + 7 + "|" + "LineArrow1~LineArrow2~LineArrow3" + "|" + super.m_objTypeOfArrow[1] + "|" + -1 + "|" + -1 + "|" + -1 + "#|" + 5006 + "|" + 1 + "|" + super.m_objMainFrameClass.getStringToCorrespondingKey("Save Values") + "|" + String.valueOf(m_objExtensions[0]);
    }

    @Override
    public void cloneTool(Tools tools) {
        // The argument must be an ArrowTool, otherwise the cast throws ClassCastException.
        ArrowTool arrowTool = (ArrowTool)tools;
        this.initializeCloneVariables(arrowTool);
        m_objExtensions[0] = arrowTool.m_objExtensions[0];
        m_objExtensions[1] = arrowTool.m_objExtensions[1];
        super.m_objTypeOfArrow[0] = arrowTool.m_objTypeOfArrow[0];
        super.m_objTypeOfArrow[1] = arrowTool.m_objTypeOfArrow[1];
        // A fresh array means the copy does not share the source's segment slot; it is filled on
        // the next draw.
        super.m_objLineArray = new Line2D[1];
    }

    @Override
    public String getIndicatorClassName() {
        // Serves as the prefix of the property keys read in specialCaseVariables and written in
        // setCheckFlag.
        return "ArrowTool";
    }

    @Override
    public short getNoOfPointsTool() {
        // Two points match the two indices, prices and date entries used throughout.
        return 2;
    }

    @Override
    public float getValueForPivotpointIntraDay(int first, int second) {
        // Returns 0 for any pair of arguments.
        return 0.0f;
    }
}
