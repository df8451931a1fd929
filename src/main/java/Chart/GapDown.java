/*
 * Detects downward price gaps between consecutive bars and draws them either inside an existing
 * plotter (indicator mode) or as a standalone study. Each full compute pass walks the bar vector
 * from the start and fills two parallel vectors: one holds a gap percentage per bar, 0 when there
 * is no gap, and the other holds whether that percentage reached the configured threshold.
 * computeLastTick updates only the newest bar when the counts allow it. draw stores the visible
 * start index, which the value lookups add to their index, and hands rendering to ChartGenerator.
 * Settings come from TGraph properties, round-trip through saveConfigurationString and
 * loadTemplateObject, and change from the popup menu and config frame, which need m_objPlotter set
 * first.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

public class GapDown implements Indicator, GeneralConfigFrameInterface, ActionListener, StudyOrIndicator {

    private float m_nLTPMin;
    private float m_nLTPMax;
    private Color m_objTextandBorderColor;
     protected float m_nLineWidth;
    protected BasicStroke m_objLineStyle;
    private float[] m_objDashPattern;
    private Plotter m_objPlotter;
    /**
     * Static, so an assignment in any instance is seen by all instances; the constructor sets it
     * to true.
     */
    private static boolean m_btGapDOWN;
    /**
     * Per-bar results, one float[1] for each bar in input order. Compute passes replace this
     * object with a new Vector, so a caller still holding the vector returned earlier by
     * getIndicatorData or computeCoordinates keeps the old contents.
     */
    private Vector m_objGapDOWNReturnValuesVector = new Vector(0);
    /**
     * Parallel to the result vector with the same index per bar: true only where the gap
     * percentage is at least m_nGapDOWNPercent.
     */
    private Vector<Boolean> m_objGapDOWNDrawValuesVector = new Vector<>(0);
    private Vector m_objGapDOWNReturnValuesVector1 = new Vector(0);
    /**
     * First visible bar index, stored by draw and added to the offset in getArray and in the
     * four-argument getValue.
     */
    private int m_nNewStartIndex = 0;
    private TGraph m_objMainFrameClass;
    private Color m_objColor[] = new Color[5];
    private ChartGenerator m_objChartGenerator;
    protected int m_nOHLCIndex;
    private String m_strIndicatorName = "";
    private int m_nPrevChartTemplateType;
    private int m_nChartTemplateType;
    private boolean m_bDefaultValues;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private int m_nYAxisData;
    /**
     * 1 marks study mode (toString adds [S], draw uses the plotter's global range, deleteIndicator
     * removes the whole plotter) and 0 marks indicator mode; many getters branch on it.
     */
    int m_nStudyORIndicator = 0;
    private int m_nPointChartSize;
    protected boolean m_bSetCalcPeriod = true;
    /**
     * Threshold in percent, so the default 0.1 means a gap of one tenth of a percent of the
     * reference price.
     */
    private float m_nGapDOWNPercent;

    public GapDown() {
    }

    /**
     * Reads every setting from TGraph.m_objProperties under GapDown_ keys. The fallbacks are red,
     * a 1/1 dash, width 0.7, a 0.1 percent threshold, chart type 18 and point size 0.
     * loadProperties runs first so the lookups see the stored values.
     */
    public GapDown(TGraph objFrame) {

        m_objMainFrameClass = objFrame;
        m_objMainFrameClass.loadProperties();
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);

        m_objTextandBorderColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "GapDown_TextBorder Color", String.valueOf(Color.RED));
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("GapDown_Dash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("GapDown_Dash1", String.valueOf(1.0f)));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("GapDown_Width", String.valueOf(0.7f)));
        m_nGapDOWNPercent = Float.valueOf(TGraph.m_objProperties.getProperty("GapDown_GapDownPercent", String.valueOf(0.1f)));
        // BasicStroke can't be altered after creation, so the stroke is rebuilt from width and
        // dash array wherever either changes.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("GapDown_Chart Type", String.valueOf(18)));
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("GapDown_Previous Chart Type", String.valueOf(18)));

        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("GapDown_SetDefault", String.valueOf(false)));
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("GapDown_Point Size", String.valueOf(0)));
        m_btGapDOWN = true;

    }

    /**
     * Builds a new menu on each call: the AWT popup when the frame isn't flagged for Swing
     * components, otherwise the Swing one. Both name this object as listener, so their commands
     * reach actionPerformed.
     */
    private void createPopUpMenu() {
            if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
                m_objPopupMenu = new IndicatorPopupMenu();
                m_objPopupMenu.initialize("Configure GapDown", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
            } else {
                m_objJPopupMenu = new IndicatorJPopupMenu();
                m_objJPopupMenu.initialize("Configure GapDown", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
            }
    }

    public void setChartTemplateType(int chartTemplateType) {
        this.m_nChartTemplateType = chartTemplateType;
    }

    /**
     * getCount strips the plain "GapDown" text from the indicator name, so the name prefix and
     * this string must stay the same.
     */
    public String toString() {
        if (m_nStudyORIndicator == 1) {
            return "GapDown[S]";
        }
        return "GapDown";
    }

    /**
     * Describes the configuration frame's controls as '#|'-separated entries, each 5001 label
     * entry followed by a control entry. The width, style and gap entries carry the current width,
     * dash values and percent, so the frame opens on them. SetDefault is read again from the
     * properties first, so getCheckFlag reports the stored choice.
     */
    public String getComponentsList() {

        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("GapDown_SetDefault", String.valueOf(false)));

        String actionString = "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("TextBorderColor") + "#|" + 5002 + "|" + "0";
        actionString += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|" + 5004 + "|" + "4" + "|" + "4" + "|" + "LineWeight1~LineWeight2~" +
         "LineWeight3~LineWeight4~LineWeight5" + "|" + "0" + "|" + m_nLineWidth + "|" + "-1" + "|" + "-1";
        actionString += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Style") + "#|" + 5004 + "|" + "5" + "|" + "5" + "|" + "LineStyle1~" +
         "LineStyle2~LineStyle3~LineStyle4" + "|" + "0" + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];
     actionString += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyGAP%") + "#|" + 5003 + "|"  + 4 + "|" + "0" + "|" + m_nGapDOWNPercent + "|" + Float.MIN_VALUE + "|" + Float.MAX_VALUE + "|" + m_nLineWidth + "|"  + m_objDashPattern[0] + "|"  + m_objDashPattern[1];
        return actionString;
    }

    public void setLTPMin(float LTPMin) {
        m_nLTPMin = LTPMin;
    }

    public void setLTPMax(float LTPMax) {
        m_nLTPMax = LTPMax;
    }

    /**
     * Ignored in study mode.
     */
    public void setComputeFlag(boolean computeFlag) {
        if (m_nStudyORIndicator == 0) {
            m_bSetCalcPeriod = computeFlag;
        }
    }

    /**
     * computeLastTick passes this 0 as the period of its full recomputes.
     */
    public int getPeriod() {
        return 0;
    }

    public int getType() {
        return 0;
    }

    /**
     * Returns the class label and the formatted gap of the bar at offset from the visible start,
     * or an array of two nulls when out of range; study mode gets null. Example: with start 40,
     * offset 5 reads entry 45, which needs at least 46 entries.
     */
    public String[] getArray(int offset) {
        String arr[] = new String[2];
        if (m_nStudyORIndicator == 0) {
            if (offset < 0 || offset + m_nNewStartIndex > m_objGapDOWNReturnValuesVector.size() - 1) {
                return arr;
            }
            arr[0] = getIndicatorClassName();
            arr[1] = m_objPlotter.m_objNumberFormat.format(((float[]) m_objGapDOWNReturnValuesVector.elementAt(offset + m_nNewStartIndex))[0]);
            return arr;
        }
        return null;
    }

    /**
     * loadTemplateObject reads the fields back in this order: gap percent, width, two dash values,
     * color, OHLC index, chart type, previous chart type, visibility, height percent,
     * study/indicator type, point size. Indicators start with "#|1|" and the class name, studies
     * with "@#|" and the class name.
     */
    public String saveConfigurationString() {
        String strConfiguration = "";
         String gapPercent =String.valueOf(m_nGapDOWNPercent);
        String width = String.valueOf(m_nLineWidth);
        String dash0 = String.valueOf(m_objDashPattern[0]);
        String dash1 = String.valueOf(m_objDashPattern[1]);


        String color = GeneralMethods.getStringFromColor(m_objTextandBorderColor);
        // Height share of the center panel: a 150 pixel plotter in a 600 pixel panel gives 25.0.
        // This needs m_objPlotter set.
        String percent = String.valueOf((float) m_objPlotter.getHeight() / m_objMainFrameClass.m_objCenterPanel.getHeight() * 100);
        String typeindicator = String.valueOf(m_nStudyORIndicator);



        if (m_nStudyORIndicator == 0) {
            strConfiguration = "#|" + String.valueOf(1) + "|" + getClass().getName() + "|" +gapPercent + " | " + width + "|" + dash0 + "|" + dash1 + "|" + color + "|" + m_nOHLCIndex + "|" + m_nChartTemplateType + "|" + m_nPrevChartTemplateType + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + percent + "|" + typeindicator + "|" + m_nPointChartSize;
        } else {
            strConfiguration = "@#|" + getClass().getName() + "|" +gapPercent + "|" + width + "|" + dash0 + "|" + dash1 + "|" + color + "|" + m_nOHLCIndex + "|" + m_nChartTemplateType + "|" + m_nPrevChartTemplateType + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + percent + "|" + typeindicator + "|" + m_nPointChartSize;
        }
        return strConfiguration;
    }

    /**
     * Restores settings from a string written by saveConfigurationString, creating and building
     * the display table once per frame before parsing. Tokens after the color are optional: a
     * missing OHLC index gives 0 and a missing chart type gives 18, while the others keep their
     * current values. A malformed number makes parseInt or parseFloat throw NumberFormatException
     * with the fields only partly set.
     */
    public void loadTemplateObject(String strTemplate, TGraph objTGraph) {

        m_objMainFrameClass = objTGraph;
        if (!m_objMainFrameClass.m_bCheckDisplayTable) {
            m_objMainFrameClass.addTable();
            m_objMainFrameClass.m_objDisplayTable.buildUI();
            m_objMainFrameClass.m_bCheckDisplayTable = true;
        }
        if (m_objMainFrameClass.m_bAddTable) {
            m_objMainFrameClass.addTable();
        }
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        StringTokenizer objSTokenizer;

        // Studies are saved as "@#|classname|...", indicators as "#|type|classname|..."
        String strBody = "";
        String theme = "";
        StringTokenizer stemp;
        // The branch uses the mode held before parsing, so study mode must already be set for a
        // study template. Splitting on '#' gives "@" first and the body second, which is why
        // nextToken is called twice.
        if (m_nStudyORIndicator == 1) {
            stemp = new StringTokenizer(strTemplate, "#");
            strBody = stemp.nextToken();
            strBody = stemp.nextToken();
            objSTokenizer = new StringTokenizer(strBody, "|");
            theme = strBody;

        } else {
            // Indicator templates start with an integer token here, which is parsed and not kept.
            objSTokenizer = new StringTokenizer(strTemplate, "|");
            int value = Integer.parseInt(objSTokenizer.nextToken());

        }
        // Skips the class name token in both branches, so parsing resumes at the gap percent.
        objSTokenizer.nextToken();

         m_nGapDOWNPercent = Float.parseFloat(objSTokenizer.nextToken());
         m_nLineWidth = Float.parseFloat(objSTokenizer.nextToken());
          m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(objSTokenizer.nextToken());
        m_objDashPattern[1] = Float.parseFloat(objSTokenizer.nextToken());

       m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);


        // The color token is kept as text and turned into a Color only after the optional tokens
        // are read.
        String colorstr = objSTokenizer.nextToken();
        if (objSTokenizer.hasMoreTokens()) {

            m_nOHLCIndex = Integer.parseInt(objSTokenizer.nextToken());
        } else {
            m_nOHLCIndex = 0;
        }

        if (objSTokenizer.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt(objSTokenizer.nextToken());
        } else {
            m_nChartTemplateType = 18;
        }
        if (objSTokenizer.hasMoreTokens()) {
            m_nPrevChartTemplateType = Integer.parseInt(objSTokenizer.nextToken());
        }

        // Visibility and height percent are consumed so that the type and point size tokens after
        // them line up; they aren't applied to any field here.
        String visibility = "";
        if (objSTokenizer.hasMoreTokens()) {
            visibility = objSTokenizer.nextToken();
        }
        float ypercent = -1;
        if (objSTokenizer.hasMoreTokens()) {
            ypercent = Float.parseFloat(objSTokenizer.nextToken());
        }

        if (objSTokenizer.hasMoreTokens()) {
            m_nStudyORIndicator = Integer.parseInt(objSTokenizer.nextToken());
        }
        if (objSTokenizer.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(objSTokenizer.nextToken());
        }
        m_objTextandBorderColor = GeneralMethods.getColorFromString(colorstr);

        // The value range is reset to 0..0 until setIndicatorMaxMinValue or the LTP setters store
        // a new one.
        m_nLTPMin = 0;
        m_nLTPMax = 0;

        // For indicators, chart type 7 keeps the previous type unless that is 0, in which case the
        // previous type becomes 7. Any other type is copied into the previous type: type 3 with
        // previous 7 leaves previous 3.
        if (m_nStudyORIndicator == 0) {
            if (m_nChartTemplateType == 7) {
                if (m_nPrevChartTemplateType == 0) {
                    m_nPrevChartTemplateType = m_nChartTemplateType;
                }
            } else {
                m_nPrevChartTemplateType = m_nChartTemplateType;
            }
        }


    }

    /**
     * Rebuilds the stroke from the current width and dash, then has the given plotter repaint with
     * its repaint check set to 1; m_objPlotter is left as it is.
     */
    public void setIndicatorStroke(Plotter plot) {
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        plot.setCheckRepaint(1);
        plot.repaint();
    }

    public void setGeneralConfigPanel(Plotter objPlotter) {
        m_objPlotter = objPlotter;
    }

    /**
     * The passed array itself becomes the dash pattern, so later changes to it by the caller also
     * change what saveConfigurationString writes. m_objPlotter must be set.
     */
    public void setWidthAndStyle(float width, float[] style) {

        m_nLineWidth = width;
        m_objDashPattern = style;

        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        m_objPlotter.start();
    }

    public float getWidth() {
        return m_nLineWidth;
    }

    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    /**
     * Only period[index] is used, as the gap percent.
     */
    public void setPeriod(float period[], int index) {
        setGapPercent(period[index]);
    }
      /**
       * Only the compute methods read the threshold, so the draw flags change once they run again.
       * The plotter is asked to recompute this indicator's range and then restart.
       */
      public void setGapPercent(float gap) {

          m_nGapDOWNPercent = gap;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();

    }

    public void setMethodType(int nIndex, int nType) {
    }

    public String getIndicatorClassName() {
        return ("GapDOWN");
    }

    public void setIndicatorName(String strIndicatorName) {
        if (m_nStudyORIndicator == 0) {
            m_strIndicatorName = strIndicatorName;
        }
    }

    /**
     * A study owns its plotter and removes it whole. An indicator detaches itself from the
     * plotter's list and clears the display table, then the plotter recomputes its range and
     * repaints.
     */
    public void deleteIndicator() {
        if (m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else {

            m_objPlotter.setCheckRepaint(1);
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(this);
            m_objMainFrameClass.tableDispose();



             GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.repaint();

        }
    }

    /**
     * Fills only the first two of the five slots, both with the one color, and returns the same
     * array on every call.
     */
    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objTextandBorderColor;
        m_objColor[1] = m_objTextandBorderColor;
        return m_objColor;
    }

    public void setStudiesUsed(Plotter obj, GeneralConfigFrameInterface objectIndicator) {
    }

    public Vector getIndicatorData() {
        return m_objGapDOWNReturnValuesVector;
    }

    public Vector getIndicatorDrawVector() {
        return m_objGapDOWNDrawValuesVector;
    }

    public void setIndicatorMaxMinValue(float LTPMin, float LTPMax) {
        m_nLTPMin = LTPMin;
        m_nLTPMax = LTPMax;
    }

    public float getIndicatorMax() {
        return m_nLTPMax;
    }

    public String[] getOperandNamesList() {
        String arr[] = new String[1];
        arr[0] = toString();
        return arr;
    }

    public int[] getOperandDataIndexsList() {
        int arr[] = new int[1];
        arr[0] = 0;
        return arr;
    }

    /**
     * Uses the absolute index without the stored start. It returns the default Y value both out of
     * range and where the gap is 0, so a bar with value 0 reads the same as a missing bar.
     */
    public float getValue(int index, int offset) {
        if (index < 0 || index > m_objGapDOWNReturnValuesVector.size() - 1) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }

        if (((float[]) m_objGapDOWNReturnValuesVector.elementAt(index))[0] == 0) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        } else {

            return ((float[]) m_objGapDOWNReturnValuesVector.elementAt(index))[0];
        }

    }

    /**
     * Parses the number after the toString text in the indicator name. For example, "GapDown3"
     * minus the 7 characters of "GapDown" gives 3. A name equal to "GapDown" in any case gives 0,
     * and study mode also gives 0.
     */
    public int getCount() {
        if (m_nStudyORIndicator == 1) {
            return 0;
        }
        if (toString().equalsIgnoreCase(m_strIndicatorName)) {
            return 0;
        }
        return (Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length())));
    }

    public String getIndicatorName() {
        if (m_nStudyORIndicator == 1) {
            return toString();
        }
        return m_strIndicatorName;
    }

    /**
     * Unlike the two-argument getValue, index is relative to the start stored by draw, and zero
     * gaps come back as 0.
     */
    public float getValue(int index, int offset, int startIndex, int visibleCount) {
        if (index < 0 || index + m_nNewStartIndex > m_objGapDOWNReturnValuesVector.size() - 1) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }

        return ((float[]) m_objGapDOWNReturnValuesVector.elementAt(index + m_nNewStartIndex))[0];

    }

    public void createSupportIndicators(GeneralizeConfigFrame obj) {
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    public void clearAllVector() {
        if (m_objGapDOWNReturnValuesVector != null) {
            m_objGapDOWNReturnValuesVector.clear();
        }
    }

    public float[] getPeriodArray() {
        return null;
    }

    /**
     * Only id 100 acts. Names and values are paired by position, so a new setting must go at the
     * same spot in both arrays. They are written under the "GapDown" prefix, matching the keys the
     * constructor reads. The previous chart type isn't in the list.
     */
    public void setCheckFlag(boolean value, int id) {

        if (id == 100) {
            m_bDefaultValues = value;
            String varibleNames[] = {
                "TextBorder Color",
                "GapDownPercent",
                "Width",
                "Dash0",
                "Dash1",
                "Chart Type",
                "SetDefault",
                "Point Size"
            };
         Object[] varibleValues = { m_objTextandBorderColor,m_nGapDOWNPercent,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1], m_nChartTemplateType, m_bDefaultValues, m_nPointChartSize};

           GeneralMethods.writeAndremovProperties(m_objMainFrameClass, varibleNames, varibleValues, "GapDown");

        }

    }

    public boolean getCheckFlag(int id) {

        return m_bDefaultValues;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int previousChartTemplateType) {
        m_nPrevChartTemplateType = previousChartTemplateType;
    }

    /**
     * Chart type 7 reports the stored previous type and any other type reports itself: current 7
     * with previous 3 gives 3.
     */
    public int getPreviousChartTemplateType() {
        if (m_nChartTemplateType != 7) {
            return m_nChartTemplateType;
        } else {
            return m_nPrevChartTemplateType;
        }
    }

    private float getOHLCPricePoint(Vector<Tick> objIntradayVector, int offset) {
        float price = 0f;

        return price;
    }

    /**
     * A fresh menu is built on each call, and the AWT one is attached to the plot only when it has
     * no parent. The plot is stored last, so the menu's actions later run against it.
     */
    public void showPopMenu(MouseEvent mouseevent, Plotter plot) {


        createPopUpMenu();
        if (m_objPopupMenu != null) {
            if (null == m_objPopupMenu.getParent()) {
                plot.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(plot, mouseevent.getX(), mouseevent.getY());
        } else {
            m_objJPopupMenu.show(plot, mouseevent.getX(), mouseevent.getY());
        }
        m_objPlotter = plot;
    }

    public void createHorizontalLine() {
    }

    /**
     * Study-mode label text: the localized name, a colon and the formatted gap of the bar at start
     * plus index. Indicator mode gets null, and an out-of-range index gets an empty string.
     */
    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
        if (m_nStudyORIndicator == 1) {
            if (nIndex < 0 || nStartIndex + nIndex > m_objGapDOWNReturnValuesVector.size() - 1) {
                return "";
            }
            return (m_objMainFrameClass.getStringToCorrespondingKey("GapDOWN") + ":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objGapDOWNReturnValuesVector.get(nStartIndex + nIndex))[0]));
        }
        return null;
    }

    public float getNearestLocation(int index, float value) {
        // Reads the value of the bar before index. Passing index equal to 0 goes out of range.
        float[] gapdown = (float[]) m_objGapDOWNReturnValuesVector.get(index - 1);
        return gapdown[0];
    }

    /**
     * Only a study reports its chart template type; an indicator reports 0, as getYAxisData does.
     */
    public int getChartType() {
        if (m_nStudyORIndicator == 1) {
            return m_nChartTemplateType;
        } else {
            return 0;
        }
    }

    public Vector getNewPlotterIndicatorVector() {
        return m_objGapDOWNReturnValuesVector1;
    }
      public Vector getIndicatorVector() {
        return m_objGapDOWNReturnValuesVector1;
    }

    /**
     * The configure command opens the config frame, and every command, that one included, is also
     * passed to setPopUpAction.
     */
    public void actionPerformed(ActionEvent event) {
        if (event.getActionCommand().equals("Configure GapDown")) {
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
        GeneralMethods.setPopUpAction("Configure GapDown", m_objMainFrameClass, m_objPlotter, this, event);
    }

    public int getStudyOrIndicatorType() {
        return m_nStudyORIndicator;
    }

    public int getActualTypeOfStudyOrIndicator() {
        if (m_nStudyORIndicator == 0) {
            return 0;
        } else {
            return 2;
        }
    }

    public void setOHLCIndex(int nOHLCIndex) {
        m_nOHLCIndex = nOHLCIndex;
    }

    public int getYAxisData() {

        if (m_nStudyORIndicator == 1) {
            return m_nYAxisData;
        } else {
            return 0;
        }
    }

    public void setColor(Color col[], int colorcount) {

        m_objTextandBorderColor = col[0];
        m_objTextandBorderColor = col[0];
        m_objPlotter.start();
    }

    /**
     * Records nStartIndex for the offset lookups, then renders. A study scales to the plotter's
     * global max and min with its own Y axis data. An indicator scales to its own m_nLTPMax and
     * m_nLTPMin with the Y axis data of the plotter's main indicator, in the delete highlight
     * color when drawState is 0.
     */
    public synchronized void draw(Graphics objGraphics, Vector m_objIntradayVector, int nWidth, int nHeight,
            int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int drawState) {
        m_nNewStartIndex = nStartIndex;

        if (m_nStudyORIndicator == 1) {
            m_objChartGenerator.generateChart(objGraphics, m_objIntradayVector, nWidth, nHeight,
                    nStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin,
                    0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objTextandBorderColor, m_objTextandBorderColor, false, m_objLineStyle, m_nPointChartSize);
        } else {
            // state 0 draws the indicator highlighted for deletion
            if (drawState == 0) {
                m_objChartGenerator.generateChart(objGraphics, m_objIntradayVector, nWidth, nHeight,
                        nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin,
                        0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objLineStyle, true, 0, 0, 0, m_nPointChartSize);
            } else {
                m_objChartGenerator.generateChart(objGraphics, m_objIntradayVector, nWidth, nHeight,
                        nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin,
                        0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objTextandBorderColor, m_objTextandBorderColor, false, m_objLineStyle, true, 0, 0, 0, m_nPointChartSize);
            }
        }
         }

    /**
     * Rebuilds both vectors from float[] bar rows, one entry per row. Column 2 of each row is
     * compared with column 3 of the row before, and the first row is compared with itself. When
     * the previous column 3 is larger, the gap is (prev col 3 − curr col 2) / prev col 3 × 100,
     * otherwise 0 with no draw flag. Example: 50 then 49 gives 2.0, which is flagged at the 0.1
     * default. Null or empty input only clears the result vector.
     */
    public synchronized void computeCoordinates(Graphics objGraphics, Vector m_objIntradayVector, int nWidth, int nHeight,
            int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> extraVector) {

        if (m_objIntradayVector == null || m_objIntradayVector.size() <= 0) {
            m_objGapDOWNReturnValuesVector.clear();
            return;
        }

        float m_nPrevHigh = ((float[]) m_objIntradayVector.elementAt(0))[3];
        float m_nPrevLow = ((float[]) m_objIntradayVector.elementAt(0))[2];
        float m_nCurrHigh=0;
        float m_nCurrLow=0;
        float m_nGapDiff;
        m_objGapDOWNReturnValuesVector.clear();
        m_objGapDOWNReturnValuesVector = null;
        // Capacity is 1.2 times the bar count with a growth step of 0.2 times: 100 bars give 120
        // and 20. Below 3 bars the step rounds to 0, and Vector then doubles on growth.
        m_objGapDOWNReturnValuesVector = new Vector(Math.round(m_objIntradayVector.size() * 1.2f), Math.round(m_objIntradayVector.size() * 0.2f));
        m_objGapDOWNDrawValuesVector.clear();
        m_objGapDOWNDrawValuesVector = null;
        m_objGapDOWNDrawValuesVector = new Vector(Math.round(m_objIntradayVector.size() * 1.2f), Math.round(m_objIntradayVector.size() * 0.2f));

        for (int i = 0; i < m_objIntradayVector.size(); i++) {
            m_nCurrLow = ((float[]) m_objIntradayVector.elementAt(i))[2];
            m_nCurrHigh = ((float[]) m_objIntradayVector.elementAt(i))[3];

            // Equality counts as no gap, so a bar that only touches stores 0.
            if (!((m_nPrevHigh > m_nCurrLow))) {
                m_objGapDOWNReturnValuesVector.add(new float[]{0});
                m_objGapDOWNDrawValuesVector.add(false);
                // The previous values move forward on every path, so each bar is compared only
                // with the one just before it.
                m_nPrevHigh=m_nCurrHigh;
                 m_nPrevLow=m_nCurrLow;
                continue;
            }


            m_nGapDiff = (m_nPrevHigh - m_nCurrLow) / (m_nPrevHigh) * 100f;
            // A gap below the threshold is still stored, so lookups show it, but its draw flag is
            // false. With threshold 0.1, a 0.05 gap stores 0.05 and false.
            if (!(m_nGapDiff >= m_nGapDOWNPercent)) {
                m_objGapDOWNReturnValuesVector.add(new float[]{m_nGapDiff});
                m_objGapDOWNDrawValuesVector.add(false);
                m_nPrevHigh=m_nCurrHigh;
                 m_nPrevLow=m_nCurrLow;
                continue;
            }

            m_objGapDOWNReturnValuesVector.add(new float[]{m_nGapDiff});
            m_objGapDOWNDrawValuesVector.add(true);
            m_nPrevHigh=m_nCurrHigh;
            m_nPrevLow=m_nCurrLow;
        }
    }

    public float getIndicatorMin() {
        return m_nLTPMin;
    }

    /**
     * The same walk over Tick objects, except that a gap needs the previous low above the current
     * high and is measured from the previous low. Example: previous low 100 and current high 99
     * give (100 − 99) / 100 × 100 = 1.0, which passes a 0.1 threshold. The first bar is compared
     * with itself. It returns the new result vector, and empty input throws at elementAt(0) before
     * anything is cleared.
     */
    public Vector computeCoordinates(Vector<Tick> m_objIntradayVector, int nWidth, int nHeight,
            int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {

        float m_nPrevHigh = m_objIntradayVector.elementAt(0).m_nHigh;
        float m_nPrevLow = m_objIntradayVector.elementAt(0).m_nLow;
        float m_nCurrHigh = 0;
        float m_nCurrLow = 0;
        float m_nGapDiff;

        m_objGapDOWNReturnValuesVector.clear();
        m_objGapDOWNReturnValuesVector = null;
        m_objGapDOWNReturnValuesVector = new Vector(Math.round(m_objIntradayVector.size() * 1.2f), Math.round(m_objIntradayVector.size() * 0.2f));
        m_objGapDOWNDrawValuesVector.clear();
        m_objGapDOWNDrawValuesVector = null;
        m_objGapDOWNDrawValuesVector = new Vector(Math.round(m_objIntradayVector.size() * 1.2f), Math.round(m_objIntradayVector.size() * 0.2f));




        for (int i = 0; i < m_objIntradayVector.size(); i++) {
            m_nCurrHigh = m_objIntradayVector.elementAt(i).m_nHigh;
             m_nCurrLow = m_objIntradayVector.elementAt(i).m_nLow;


            // a gap down: the current high stays below the previous low
            if (!((m_nPrevLow > m_nCurrHigh))) {
                m_objGapDOWNReturnValuesVector.add(new float[]{0});
                m_objGapDOWNDrawValuesVector.add(false);
                m_nPrevHigh=m_nCurrHigh;
                 m_nPrevLow=m_nCurrLow;
                continue;
            }


            m_nGapDiff = (m_nPrevLow - m_nCurrHigh) / (m_nPrevLow) * 100f;
            if (!(m_nGapDiff >= m_nGapDOWNPercent)) {
                m_objGapDOWNReturnValuesVector.add(new float[]{m_nGapDiff});
                m_objGapDOWNDrawValuesVector.add(false);
                m_nPrevHigh=m_nCurrHigh;
                 m_nPrevLow=m_nCurrLow;
                continue;
            }

            m_objGapDOWNReturnValuesVector.add(new float[]{m_nGapDiff});
            m_objGapDOWNDrawValuesVector.add(true);
            m_nPrevHigh=m_nCurrHigh;
             m_nPrevLow=m_nCurrLow;

        }

        return m_objGapDOWNReturnValuesVector;
    }

    /**
     * Incremental update for float[] rows. It rebuilds fully when there are no results or the rows
     * are more than one ahead; otherwise it recomputes only the last row against the one before
     * it, with the column test of the Graphics computeCoordinates. Example: 50 rows and 50 results
     * remove result 49 and append it again from rows 48 and 49, while 51 rows and 50 results just
     * append.
     */
    public synchronized void computeLastTick(Vector<Tick> m_objIntradayVector, Vector vector) {
        if (vector.isEmpty() || vector == null) {
            clearAllVector();
        } else {
            int len = vector.size() - 1;
            //in order to check same size of indicatordata vector as well as that of same interval variation vector
            if (m_objGapDOWNReturnValuesVector.isEmpty() || m_objGapDOWNReturnValuesVector == null || (vector.size() - m_objGapDOWNReturnValuesVector.size() > 1)) {
                // The argument order follows the Graphics overload, so vector.size() goes into
                // nEndIndex and getPeriod() into nPeriod.
                computeCoordinates(null, vector, 0, 0, 0, vector.size(), getPeriod(), 0, 0, getType(), null);
                return;
            }

            //removal of last tick from timer vector
            if (vector.size() == m_objGapDOWNReturnValuesVector.size()) {
                m_objGapDOWNReturnValuesVector.remove(len);
                m_objGapDOWNDrawValuesVector.remove(len);
            }
            int i = vector.size() - 1;
            // A single row has no predecessor, so the full pass handles it.
            if (i == 0) {
                computeCoordinates(null, vector, 0, 0, 0, vector.size(), getPeriod(), 0, 0, getType(), null);
                return;
            }

            float m_nPrevHigh =((float[])vector.elementAt(i - 1))[3];
            float m_nPrevLow =((float[])vector.elementAt(i - 1))[2];
            float m_nCurrHigh = ((float[])vector.elementAt(i))[3];
            float m_nCurrLow = ((float[])vector.elementAt(i))[2];
            float m_nGapDiff;
            if (!((m_nPrevHigh > m_nCurrLow))) {
                m_objGapDOWNReturnValuesVector.add(new float[]{0});
                m_objGapDOWNDrawValuesVector.add(false);
                return;
            }

            m_nGapDiff = (m_nPrevHigh - m_nCurrLow) / (m_nPrevHigh) * 100f;
            if (!(m_nGapDiff >= m_nGapDOWNPercent)) {
                m_objGapDOWNReturnValuesVector.add(new float[]{m_nGapDiff});
                m_objGapDOWNDrawValuesVector.add(false);
                return;
            }

            m_objGapDOWNReturnValuesVector.add(new float[]{m_nGapDiff});
            m_objGapDOWNDrawValuesVector.add(true);
        }

    }

    /**
     * Tick version of the incremental update. It uses the low/high test and percentage of the Tick
     * computeCoordinates, with the same count checks, removal and single-bar fallback as the
     * float[] version.
     */
    public void computeLastTick(Vector<Tick> m_objIntradayVector) {

        if (m_objIntradayVector.isEmpty() || m_objIntradayVector == null) {
            clearAllVector();
        } else {
            int len = m_objIntradayVector.size() - 1;
            //in order to check same size of indicatordata vector as well as that of same interval variation vector
            if (m_objGapDOWNReturnValuesVector.isEmpty() || m_objGapDOWNReturnValuesVector == null || (m_objIntradayVector.size() - m_objGapDOWNReturnValuesVector.size() > 1)) {
                computeCoordinates(m_objIntradayVector, 0, 0, 0, m_objIntradayVector.size(), getPeriod(), 0, 0);
                return;
            }

            //removal of last tick from timer vector
            if (m_objIntradayVector.size() == m_objGapDOWNReturnValuesVector.size()) {
                m_objGapDOWNReturnValuesVector.remove(len);
                m_objGapDOWNDrawValuesVector.remove(len);
            }
            int i = m_objIntradayVector.size() - 1;
            if (i == 0) {
                computeCoordinates(m_objIntradayVector, 0, 0, 0, m_objIntradayVector.size(), getPeriod(), 0, 0);
                return;
            }

            float m_nPrevHigh =(m_objIntradayVector.elementAt(i - 1)).m_nHigh;
            float m_nPrevLow =(m_objIntradayVector.elementAt(i - 1)).m_nLow;
            float m_nCurrHigh =(m_objIntradayVector.elementAt(i)).m_nHigh;
            float m_nCurrLow = (m_objIntradayVector.elementAt(i)).m_nLow;
            float m_nGapDiff;
            // Example: previous low 20 and current high 19.99 give 0.05, which is stored with a
            // false flag at the 0.1 default.
            if (!((m_nPrevLow > m_nCurrHigh))) {
                m_objGapDOWNReturnValuesVector.add(new float[]{0});
                m_objGapDOWNDrawValuesVector.add(false);
                return;
            }

            m_nGapDiff = (m_nPrevLow - m_nCurrHigh) / (m_nPrevLow) * 100f;
            if (!(m_nGapDiff >= m_nGapDOWNPercent)) {
                m_objGapDOWNReturnValuesVector.add(new float[]{m_nGapDiff});
                m_objGapDOWNDrawValuesVector.add(false);
                return;
            }

            m_objGapDOWNReturnValuesVector.add(new float[]{m_nGapDiff});
            m_objGapDOWNDrawValuesVector.add(true);
        }

    }

    public float getValueForPivotpointIntraDay(int index, int mainTimer) {
        return 0;
    }

    public String getIndicatorString() {
        return "";
    }
}
