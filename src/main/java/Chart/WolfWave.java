/*
 * Draws a four-point chart tool: three straight lines (point 1 to 4, 1 to 3 and 2 to 4),
 * optionally extended right to the panel width, plus optional dashed segments joining the points
 * in order 1-2-3-4. Two switches, right extension and wave lines, start from property defaults and
 * can be toggled through setCheckFlag. They are saved with the points, line style and chart period
 * to a pipe-delimited string and read back by loadTemplateObject in the same field order.
 * getComponentsList assigns row numbers to the editable fields, and setPeriod maps those rows back
 * onto point indices and prices, restarting the plotter that drawTools last stored.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.StringTokenizer;
import java.util.Vector;

class WolfWave extends ToolsAbstractClass {

    boolean m_bFlag = false;
    /**
     * Set true once loadTemplateObject finishes parsing; cloneTool copies it.
     */
    private boolean m_bCheckIfPeriodIsChanged = false;
    /**
     * Dashed stroke used only for the three wave lines; rebuilt from m_nDefaultWidth and
     * m_objDefaultDashPattern in the constructor, loadTemplateObject and cloneTool.
     */
    private BasicStroke m_objDefaultLineStyle;
    /**
     * Two entries, dash length then gap, 5 and 10 unless a template supplies others; they are
     * saved and loaded as two separate tokens.
     */
    private float[] m_objDefaultDashPattern;
    /**
     * When true, each main line runs from its first point on to x = graphWidth instead of stopping
     * at its second point.
     */
    private boolean m_bCheckExtentionRight;
    private float m_nDefaultWidth;
    /**
     * When true, dashed segments 1-2, 2-3 and 3-4 are drawn over the main lines.
     */
    private boolean m_bWaveLines;

    public WolfWave() {

    }

    public WolfWave(TGraph p_objTGraph) {
        super(p_objTGraph);

        // Slots 0-2 hold the three main lines and slots 3-5 hold the wave lines.
        m_objLineArray = new Line2D[6];
        m_nDefaultWidth = 1;
        m_objDefaultDashPattern = new float[2];

        m_objDefaultDashPattern[0] = 5;
        m_objDefaultDashPattern[1] = 10;
        m_objDefaultLineStyle = new BasicStroke(1);

        m_objDefaultLineStyle = new BasicStroke(m_nDefaultWidth,
                BasicStroke.CAP_SQUARE,
                BasicStroke.JOIN_MITER, 10.0f, m_objDefaultDashPattern, 0.0f);

        // Overrides both switches with the indicator's stored property defaults.
        specialCaseVariables();

    }

    @Override
    public void specialCaseVariables() {
        // The key is the class name plus "_RightExtension", e.g. "WolfWave_RightExtension"; a
        // missing key falls back to "true", and Boolean.valueOf gives false for any text other
        // than "true" in any case.
        m_bCheckExtentionRight = Boolean.valueOf(TGraph.m_objProperties.
            getProperty(getIndicatorClassName()
            + "_" + "RightExtension", String.valueOf(true)));
        m_bWaveLines = Boolean.valueOf(TGraph.m_objProperties.
            getProperty(getIndicatorClassName()
            + "_" + "WaveLines", String.valueOf(false)));
    }

    // Extends the line through the start and end points up to the x position origWidth.
    private Line2D lineExtension(int xStart, int xEnd, float yStart, float yEnd, int origWidth, int methodType, boolean checkExtension) {
        // Stays null when checkExtension is false; drawTools only calls this with the extension
        // switch on.
        Line2D lineTemp = null;
        float m;

        if (checkExtension) {
            // The slope is computed before the vertical test, and float division by zero yields
            // infinity or NaN instead of throwing; the vertical branches never use it.
            m = (yEnd - yStart) / (xEnd - (float) xStart);
            // For a vertical pair the line runs from whichever point has the larger y straight to
            // y = 0 at the same x.
            if (xEnd == xStart && yEnd >= yStart) {
                lineTemp = new Line2D.Float(xEnd, yEnd, xStart, 0);
            } else if (xEnd == xStart && yEnd < yStart) {
                lineTemp = new Line2D.Float(xStart, yStart, xEnd, 0);
            } else {
                // Example: start (10, 100), end (20, 80), origWidth 200 gives m = -20 / 10 = -2
                // and an end y of (200 - 10) * -2 + 100 = -280, so the line may leave the panel.
                lineTemp = new Line2D.Float(xStart, yStart, origWidth, (origWidth - xStart) * m + yStart);
            }
        }


        return lineTemp;
    }

    public void drawTools(Vector viewLabelsVector, Graphics g, int[] p_nXValuesArray,
                          float[] p_nYValuesArray, float p_fPx, float p_fPy,
                          float p_fGlobalMin, boolean p_bAllPoints, int graphWidth, int graphHeight,
                          Color p_objBackGroundColor, Color p_objContrastColor, int p_nPointsPlaced,
                          Plotter p_objplotter) {
        m_objPlotter = p_objplotter;
        // Only the first four entries of each array are read, in point order.
        int x1 = p_nXValuesArray[0];
        int x2 = p_nXValuesArray[1];
        int x3 = p_nXValuesArray[2];
        int x4 = p_nXValuesArray[3];
        float y1 = p_nYValuesArray[0];
        float y2 = p_nYValuesArray[1];
        float y3 = p_nYValuesArray[2];
        float y4 = p_nYValuesArray[3];

        // Colour, width and style are applied to g before the handle circles are drawn.
        setColorWidthAndStyle(g,p_objBackGroundColor,p_objContrastColor);

        // A handle circle is drawn once enough points have been placed, or, when the tool is not
        // drawn whole (p_bAllPoints), for any point already positioned. The fourth point never gets a circle
        // here.
        if ((p_nPointsPlaced >= 1) || (p_bAllPoints!=true && y1 >= 0)) {
            ((Graphics2D) g).drawOval(x1-3,(int) y1-3,6,6);
        }

        if ((p_nPointsPlaced >= 2) || (p_bAllPoints!=true && y2 >= 0)) {
            ((Graphics2D) g).drawOval(x2-3,(int) y2-3,6,6);
        }

        if ((p_nPointsPlaced >= 3) || (p_bAllPoints!=true && y3 >= 0)) {
            ((Graphics2D) g).drawOval(x3-3,(int) y3-3,6,6);
        }

        

        ((Graphics2D) g).setStroke(m_objLineStyle);
        
        // Lines are drawn only when no x is smaller than an earlier point's x and no y is
        // negative, the same y >= 0 test the circle checks use; e.g. x values 10, 30, 20, 40 fail
        // because x3 < x2.
        if (x2 >= x1 && x3 >= x2 && x3>=x1
        		&& x4 >= x3 && x4 >= x2  && x4>=x1 && !(y1<0) && !(y2<0) && !(y3<0) && !(y4<0) ){
		    if (m_bCheckExtentionRight) {
		        // Each extended line starts at its first point and is carried through its second
		        // point to the graph's right edge.
		        m_objLineArray[0] = (Line2D) lineExtension(x1, x4, y1, y4, graphWidth, graphHeight,m_bCheckExtentionRight);
		        m_objLineArray[1] = (Line2D) lineExtension(x1, x3, y1, y3, graphWidth, graphHeight,m_bCheckExtentionRight);
		        m_objLineArray[2] = (Line2D) lineExtension(x2, x4, y2, y4, graphWidth, graphHeight,m_bCheckExtentionRight);
		    } else {
		    	 // all points coincide: offset by one pixel so the lines stay visible
		    	 if(x1==x2&&y1==y2&&x2==x3&&y2==y3&&x3==x4&&y3==y4){
			          m_objLineArray[0] = new Line2D.Float(x1, y1+1, x2, y2);
				      m_objLineArray[1] = new Line2D.Float(x1, y1+1, x2, y2);
				      m_objLineArray[2] = new Line2D.Float(x1, y1+1, x2, y2);
		    	 }else{
		    	 
		        // Without extension the segments end exactly at the points.
		        m_objLineArray[0] = new Line2D.Float(x1, y1, x4, y4);
		        m_objLineArray[1] = new Line2D.Float(x1, y1, x3, y3);
		        m_objLineArray[2] = new Line2D.Float(x2, y2, x4, y4);
		    	 }
		    }
		    ((Graphics2D) g).draw(m_objLineArray[0]);
		    ((Graphics2D) g).draw(m_objLineArray[1]);
		    ((Graphics2D) g).draw(m_objLineArray[2]);
		    
		    // The dashed stroke replaces the main stroke on g and stays set after this method
		    // returns.
		    if (m_bWaveLines) {
		        ((Graphics2D) g).setStroke(m_objDefaultLineStyle);
		        m_objLineArray[3] = new Line2D.Float(x1, y1, x2, y2);
		        m_objLineArray[4] = new Line2D.Float(x2, y2, x3, y3);
		        m_objLineArray[5] = new Line2D.Float(x3, y3, x4, y4);
		        ((Graphics2D) g).draw(m_objLineArray[3]);
		        ((Graphics2D) g).draw(m_objLineArray[4]);
		        ((Graphics2D) g).draw(m_objLineArray[5]);
		    }
        }
		        else{
		        	// Degenerate segments at (-1, -1) replace the previous lines, so an earlier
		        	// valid layout is not kept; wave slots are reset only while wave lines are on.
		        	m_objLineArray[0] = new Line2D.Float(-1, -1, -1, -1);
					m_objLineArray[1] = new Line2D.Float(-1, -1, -1, -1);
					m_objLineArray[2] = new Line2D.Float(-1, -1, -1, -1);
			        if (m_bWaveLines) {
			            m_objLineArray[3] = new Line2D.Float(-1, -1, -1, -1);
						m_objLineArray[4] = new Line2D.Float(-1, -1, -1, -1);
						m_objLineArray[5] = new Line2D.Float(-1, -1, -1, -1);
			        }
		        }
    }

    public String saveConfigurationString() {
        String strIndex = "";
        String strLTP = "";
        String strIndexSys = "";


        // Each of the m_nNoOfUnits values is prefixed with "|", giving one token per point in each
        // group.
        for (int i = 0; i < m_nNoOfUnits; i++) {
            strIndex += "|" + m_objIndexInDateOrTimeFormat[i];
            strLTP += "|" + m_objLTP[i];
            strIndexSys += "|" + m_objIndexInSystemFormatDateOrTime[i];
        }


        String lineWidth = String.valueOf(m_nLineWidth);
        String lineColor = GeneralMethods.getStringFromColor(m_objLineColor);

        // Field order: marker, class name, display indices, prices, width, colour, tick type,
        // system-format indices, X value, five chart fields, both switches, default width, both
        // dash values and custom days; loadTemplateObject reads them back in exactly this order.
        return ("#" + "|" + 3 + "|" + this.getClass().getName()).
                concat(strIndex).
                concat(strLTP).
                concat("|" + (lineWidth) + "|" + (lineColor)).
                concat("|" + (m_nToolTickType) + strIndexSys + "|" + (m_nXValue)).
                concat("|" + m_nChartType + "|" + m_nChartPeriod + "|" + m_strChartDuration + "|" + m_bX_Tick_flag + "|" + m_strPopupString).
                concat("|" + m_bCheckExtentionRight + "|" + m_bWaveLines + "|" + m_nDefaultWidth + "|" + m_objDefaultDashPattern[0] + "|" + m_objDefaultDashPattern[1] + "|" + m_nCustomDays);


    }

    public void loadTemplateObject(String p_strTemplate, TGraph p_objTGraph) {
        try {
            // Called first, with the four-point count, before any parsed value is stored.
            initializeVariable(p_objTGraph, this.getNoOfPointsTool(), this.getIndicatorClassName());

            // A fresh array is allocated here, so a dash array shared with another tool by
            // cloneTool is not overwritten.
            m_objDefaultDashPattern = new float[2];

            m_objDefaultDashPattern[0] = 5;
            m_objDefaultDashPattern[1] = 10;

            m_objLineArray = new Line2D[6];
            StringTokenizer objStrToken = new StringTokenizer(p_strTemplate, "|");
            // The first token must parse as an integer or the whole load fails; its value and the
            // following class-name token are discarded.
            Integer.parseInt(objStrToken.nextToken());
            objStrToken.nextToken();

            // Each loop consumes one token per point, matching the groups written by
            // saveConfigurationString.
            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objIndexInDateOrTimeFormat[i] = objStrToken.nextToken();
            }

            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objLTP[i] = Float.parseFloat(objStrToken.nextToken());
            }

            m_nLineWidth = Float.parseFloat(objStrToken.nextToken());
            m_objLineColor = GeneralMethods.getColorFromString(objStrToken.nextToken());
            m_nToolTickType = Integer.parseInt(objStrToken.nextToken());

            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(objStrToken.nextToken());
            }
            m_nXValue = Integer.parseInt(objStrToken.nextToken());

            // The stored chart fields are passed over for other tick types; the custom days come
            // last.
            if (m_nToolTickType != -1) {
                // The five skipped tokens are chart type, period, duration, X tick flag and popup
                // string, which are derived below instead.
                for (int i = 0; i < 5; i++) {
                    objStrToken.nextToken();
                }
            }
            // Tick type -1 restores the stored chart fields; a positive type derives them from the
            // menu's chart-type table; any other value, such as 0, leaves them as initialised.
            if (m_nToolTickType == -1) {
                m_nChartType = Short.parseShort(objStrToken.nextToken());
                m_nChartPeriod = Integer.parseInt(objStrToken.nextToken());
                m_strChartDuration = objStrToken.nextToken();
                m_bX_Tick_flag = Boolean.parseBoolean(objStrToken.nextToken());
                m_strPopupString = objStrToken.nextToken();
            } else if (m_nToolTickType > 0) {
                String strTemp = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strTemp).m_nChartType;
                m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strTemp).m_nChartPeriod;
                m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strTemp).m_bXFlag;
                // When the chart type's X flag is set, the period comes from the saved X value
                // rather than the table.
                if (m_bX_Tick_flag) {
                    m_nChartPeriod = m_nXValue;
                }
                m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, strTemp, m_bX_Tick_flag, m_nCustomDays);
            }

            m_bCheckExtentionRight = Boolean.valueOf(objStrToken.nextToken());
            m_bWaveLines = Boolean.valueOf(objStrToken.nextToken());
            m_nDefaultWidth = Float.parseFloat(objStrToken.nextToken());
            m_objDefaultDashPattern[0] = Float.parseFloat(objStrToken.nextToken());
            m_objDefaultDashPattern[1] = Float.parseFloat(objStrToken.nextToken());
            // Custom days are optional, so a string without the trailing token still loads and
            // keeps the current value.
            if (objStrToken.hasMoreTokens()) {
                m_nCustomDays = Integer.parseInt(objStrToken.nextToken());

            }
            // Rebuilds the dashed wave-line stroke from the loaded width and pattern.
            m_objDefaultLineStyle = new BasicStroke(m_nDefaultWidth,
                    BasicStroke.CAP_SQUARE,
                    BasicStroke.JOIN_MITER, 10.0f, m_objDefaultDashPattern, 0.0f);

            setIndexFromDateOrTime();

            m_bCheckIfPeriodIsChanged = true;
            // The main stroke uses the inherited m_objDashPattern, not the wave-line pattern.
            m_objLineStyle = new BasicStroke(m_nLineWidth,
                    BasicStroke.CAP_SQUARE,
                    BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);


        } catch (Exception ex) {
            // Any failure, including running out of tokens, is only printed; fields parsed before
            // the failure keep their new values.
            System.out.println("WolfWave : LoadTemplateObject" + ex.getMessage());
        }

    }

    /**
     * Flags 1 and 2 match the ids of the two switch entries in getComponentsList; 100 stores the
     * current colour, width, dash, switches and default setting under the listed keys; any other
     * flag changes nothing.
     */
    public void setCheckFlag(boolean val, int flag) {
        if (flag == 1) {
            m_bCheckExtentionRight = val;
        } else if (flag == 2) {
            m_bWaveLines = val;
        } else if (flag == 100) {
            m_bDefaultValues = val;
            String[] strKey = {"Color",
                    "Width",
                    "Dash0",
                    "Dash1",
                    "RightExtension",
                    "WaveLines",
                    "SetDefault"};
            Object[] objValue = {m_objLineColor,
                    m_nLineWidth,
                    m_objDashPattern[0],
                    m_objDashPattern[1],
                    m_bCheckExtentionRight,
                    m_bWaveLines,
                    m_bDefaultValues};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKey, objValue, getIndicatorClassName());
        }
        // Runs for every flag, including ones that changed nothing.
        m_objPlotter.start();
    }

    /**
     * Any flag other than 1 returns the wave-line switch.
     */
    public boolean getCheckFlag(int flag) {

        if (flag == 1) {
            return m_bCheckExtentionRight;
        } else return m_bWaveLines;
    }

    public float getValueForPivotpointIntraDay(int p_nCol, int n) {
        return 0;
    }

    /**
     * changeinRaw is a row number from getComponentsList and p_nData holds one value per row; e.g.
     * row 1 is EndDate and goes to m_objIndex[2], while row 2 is MiddleDate and goes to
     * m_objIndex[1]. Dates are cast to int, truncating toward zero.
     */
    public void setPeriod(float[] p_nData, int changeinRaw) {
        if (changeinRaw == 0) {
            m_objIndex[0] = (int) p_nData[0];
        } else if (changeinRaw == 1) {
            m_objIndex[2] = (int) p_nData[1];
        } else if (changeinRaw == 2) {
            m_objIndex[1] = (int) p_nData[2];
        } else if (changeinRaw == 3) {
            m_objLTP[0] = p_nData[3];
        } else if (changeinRaw == 4) {
            m_objLTP[2] = p_nData[4];

        } else if (changeinRaw == 5) {
            m_objLTP[1] = p_nData[5];
        } else if (changeinRaw == 6) {
            m_objIndex[3] = (int) p_nData[6];
        } else if (changeinRaw == 7) {
            m_objLTP[3] = p_nData[7];

        }
        // Applied for every row, including numbers that matched no branch.
        setDrawingIndexs(m_objIndex);
        m_objPlotter.start();
    }

    public void setMethodType(int Xvalue, int priceProj) {
    }

    /**
     * Passed to initializeVariable in loadTemplateObject as the tool's point count.
     */
    public short getNoOfPointsTool() {
        return 4;

    }

    public String getComponentsList() {
        // Entries are separated by "#" and fields by "|". Each date or price entry carries the row
        // number that setPeriod receives (StartDate "0", EndDate "1", MiddleDate "2", StartValue
        // "3", EndValue "4", MiddleValue "5", 4thDate "6", 4thValue "7"), prices are bounded by
        // -1.0E9 and Float.MAX_VALUE, and the last two entries carry setCheckFlag ids 1 and 2.
        String componentList = "#" + "|" + 5001
                + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Color") + "#" + "|" + 5002
                + "|" + "0"
                + "#" + "|" + 5001
                + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#" + "|" + 5004
                + "|" + "4"
                + "|" + "4"
                + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5"
                + "|" + "0"
                + "|" + m_nLineWidth
                + "|" + "-1"
                + "|" + "-1"
                + "#" + "|" + 5001
                + "|" + m_objMainFrameClass.getStringToCorrespondingKey("StartDate") + "#" + "|" + 5003
                + "|" + 5
                + "|" + "0"
                + "|" + m_objIndex[0]
                + "|" + "-1"
                + "|" + "-1"
                + "|" + "-1"
                + "|" + "-1"
                + "|" + "-1"
                + "#" + "|" + 5001
                + "|" + m_objMainFrameClass.getStringToCorrespondingKey("StartValue") + "#" + "|" + 5003
                + "|" + 7
                + "|" + "3"
                + "|" + m_objLTP[0]
                + "|" + -1.0E9F
                + "|" + Float.MAX_VALUE
                + "|" + -1
                + "|" + -1
                + "|" + -1
                + "#" + "|" + 5001
                + "|" + m_objMainFrameClass.getStringToCorrespondingKey("MiddleDate") + "#" + "|" + 5003
                + "|" + 5
                + "|" + "2"
                + "|" + m_objIndex[1]
                + "|" + "-1"
                + "|" + "-1"
                + "|" + "-1"
                + "|" + "-1"
                + "|" + "-1"
                + "#" + "|" + 5001
                + "|" + m_objMainFrameClass.getStringToCorrespondingKey("MiddleValue") + "#" + "|" + 5003
                + "|" + 7
                + "|" + "5"
                + "|" + m_objLTP[1]
                + "|" + -1.0E9F
                + "|" + Float.MAX_VALUE
                + "|" + -1
                + "|" + -1
                + "|" + -1
                + "#" + "|" + 5001
                + "|" + m_objMainFrameClass.getStringToCorrespondingKey("EndDate") + "#" + "|" + 5003
                + "|" + 5
                + "|" + "1"
                + "|" + m_objIndex[2]
                + "|" + "-1"
                + "|" + "-1"
                + "|" + "-1"
                + "|" + "-1"
                + "|" + "-1"
                + "#" + "|" + 5001
                + "|" + m_objMainFrameClass.getStringToCorrespondingKey("EndValue") + "#" + "|" + 5003
                + "|" + 7
                + "|" + "4"
                + "|" + m_objLTP[2]
                + "|" + -1.0E9F
                + "|" + Float.MAX_VALUE
                + "|" + -1
                + "|" + -1
                + "|" + -1
                + "#" + "|" + 5001
                + "|" + m_objMainFrameClass.getStringToCorrespondingKey("4thDate") + "#" + "|" + 5003
                + "|" + 5
                + "|" + "6"
                + "|" + m_objIndex[3]
                + "|" + "-1"
                + "|" + "-1"
                + "|" + "-1"
                + "|" + "-1"
                + "|" + "-1"
                + "#" + "|" + 5001
                + "|" + m_objMainFrameClass.getStringToCorrespondingKey("4thValue") + "#" + "|" + 5003
                + "|" + 7
                + "|" + "7"
                + "|" + m_objLTP[3]
                + "|" + -1.0E9F
                + "|" + Float.MAX_VALUE
                + "|" + -1
                + "|" + -1
                + "|" + -1
                + "#" + "|" + 5006
                + "|" + "1"
                + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Extension")
                + "|" + m_bCheckExtentionRight

                + "#" + "|" + 5006
                + "|" + "2"
                + "|" + m_objMainFrameClass.getStringToCorrespondingKey("WaveLines")
                + "|" + m_bWaveLines;

        return componentList;
    }

    public void cloneTool(Tools curTool) {
        // Throws ClassCastException when curTool is not a WolfWave.
        WolfWave clonedTool = (WolfWave) curTool;
        initializeCloneVariables(clonedTool);
        // A new array keeps this tool's drawing from writing into the source's line objects.
        m_objLineArray = new Line2D[6];
        m_bCheckIfPeriodIsChanged = clonedTool.m_bCheckIfPeriodIsChanged;
        m_bFlag = clonedTool.m_bFlag;
        m_bFlag = clonedTool.m_bFlag;
        m_bCheckIfPeriodIsChanged = clonedTool.m_bCheckIfPeriodIsChanged;
        m_bCheckExtentionRight = clonedTool.m_bCheckExtentionRight;
        m_bWaveLines = clonedTool.m_bWaveLines;
        m_objDefaultLineStyle = clonedTool.m_objDefaultLineStyle;
        // This is the same array object as the source's.
        m_objDefaultDashPattern = clonedTool.m_objDefaultDashPattern;
        m_nDefaultWidth = clonedTool.m_nDefaultWidth;
        // A new stroke is built from the copied width and pattern rather than reusing the source's
        // stroke.
        m_objDefaultLineStyle = new BasicStroke(m_nDefaultWidth,
                BasicStroke.CAP_SQUARE,
                BasicStroke.JOIN_MITER, 10.0f, m_objDefaultDashPattern, 0.0f);
    }

    /**
     * Also the prefix of the property keys read in specialCaseVariables.
     */
    public String getIndicatorClassName() {
        return "WolfWave";
    }
}
