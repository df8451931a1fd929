package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.RoundRectangle2D;
import java.text.DecimalFormat;
import java.util.StringTokenizer;
import java.util.Vector;

public class DateAndPriceRange extends ToolsAbstractClass {

    RoundRectangle2D m_objRoundRect;

    /**
     * Constructor Responsible for Initializing Line2D Array used to Drawing
     * Line in Plotter Class Also Responsible for calling
     * specialCaseVariables() which Responsible for Initializing
     * Properties connected VAriable even if DefaultValues are set or Not. 2
     * Points are Required To DRaw This INdicator.
     *
     * @param plotter TGraph Object
     */
    public DateAndPriceRange(TGraph plotter) {
        super(plotter);
        // Four slots are allocated, one for each side of the range box.
        this.m_objLineArray = new Line2D[4];
        specialCaseVariables();
    }

    public DateAndPriceRange() {
    }

    /**
     * retrun short value of number of point required to draw this indicator
     */
    @Override
    public short getNoOfPointsTool() {
        // The range is defined by two points, the start and the end.
        return 2;
    }

    /**
     * Each Indicator Responsible For Some special Case Variable Required to Set
     * value For Properties Variable( used in Save Template)
     */
    public void specialCaseVariables() {

        // Each property falls back to the shown default when absent. A stored value that is not a
        // number makes Integer.valueOf throw.
        m_nSliderValue[0] = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "SliderValue", String.valueOf(50)));
        m_strFont = String.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Font", "Verdana"));
        m_nStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontStyle", String.valueOf(Font.PLAIN)));
        m_nSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontSize", String.valueOf(10)));
        m_nTemplateFontType = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontType", String.valueOf(0)));
        m_nTemplateFontStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontStyle", String.valueOf(0)));
        m_nTemplateFontSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontSize", String.valueOf(3)));
        // The two colors are stored under the tool class name with FiboRetraceCheckBoxButton keys.
        // Index 0 fills the label box and index 1 colors the label text. These are the same keys
        // that setCheckFlag writes when defaults are saved.
        m_objColorArray[0] = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, m_strToolClassName + "_" + "FiboRetraceCheckBoxButton" + 0, String.valueOf(Color.BLUE));
        m_objColorArray[1] = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, m_strToolClassName + "_" + "FiboRetraceCheckBoxButton" + 1, String.valueOf(Color.BLACK.darker()));
        m_nSubType = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "m_nSubType", "0"));

    }

    @Override
    public void setCheckFlag(boolean bEnabled, int nMenuItem) {
        // Menu item 100 stores the current settings as defaults under this tool's class name. The
        // names and values arrays must stay in matching order.
        if (nMenuItem == 100) {
            m_bDefaultValues = bEnabled;
            String[] csValue = {"Color", "Width", "Dash0", "Dash1", "FontSize", "FontStyle", "Font", "TemplateFontType", "TemplateFontStyle", "TemplateFontSize", "SetDefault", "SliderValue", "FiboRetraceCheckBoxButton0", "FiboRetraceCheckBoxButton1"};
            Object[] objValue = {m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nSize, m_nStyle, m_strFont, m_nTemplateFontType, m_nTemplateFontStyle, m_nTemplateFontSize, m_bDefaultValues, m_nSliderValue[0], m_objColorArray[0], m_objColorArray[1]};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, csValue, objValue, getIndicatorClassName());

        } else if (nMenuItem == 1) {
            m_objExtensions[0] = bEnabled;
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        } else if (nMenuItem == 2) {
            m_objExtensions[1] = bEnabled;
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        } else if (nMenuItem == 3) {
            m_bInverse = bEnabled;
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        }
        m_objPlotter.start();
    }

    /**
     * Item 1 and every other item both map to index nMenuItem - 1. Item 3 would read
     * m_objExtensions[2], not m_bInverse.
     */
    public boolean getCheckFlag(int nMenuItem) {
        if (nMenuItem == 1) {
            return m_objExtensions[0];
        } else {
            return m_objExtensions[nMenuItem - 1];
        }
    }

    /**
     * Clone Tool
     */
    public void cloneTool(Tools objCT) {
        DateAndPriceRange objCTE = (DateAndPriceRange) objCT;
        this.initializeCloneVariables(objCTE);
        this.m_objExtensions[0] = objCTE.m_objExtensions[0];
        this.m_objExtensions[1] = objCTE.m_objExtensions[1];
        // The clone keeps four line slots, as the constructor and loadTemplateObject allocate.
        this.m_objLineArray = new Line2D[4]; // for 4 no of Line
        this.m_strFont = objCTE.m_strFont;
        this.m_nStyle = objCTE.m_nStyle;
        this.m_nSize = objCTE.m_nSize;
        this.m_nTemplateFontType = objCTE.m_nTemplateFontType;
        this.m_nTemplateFontStyle = objCTE.m_nTemplateFontStyle;
        this.m_nTemplateFontSize = objCTE.m_nTemplateFontSize;
        // The first 12 entries of the checkbox, slider and color arrays are copied, so each of
        // those arrays needs at least 12 slots.
        for (int i = 0; i < 12; i++) {
            this.m_objFiboCheckBox[i] = objCTE.m_objFiboCheckBox[i];
            this.m_nSliderValue[i] = objCTE.m_nSliderValue[i];
            this.m_objColorArray[i] = objCTE.m_objColorArray[i];
        }
        this.m_objBackGroundColor = objCTE.m_objBackGroundColor;
    }

    @Override
    public void setPeriod(float[] fLastTradedValues, int index) {
        // Indices 0 and 1 set the two bar positions and indices 2 and 3 set the two prices. Any
        // call re-anchors the drawing indices and redraws the chart.
        if (index == 0) {///Date
            m_objIndex[0] = (int) fLastTradedValues[index];
        } else if (index == 1) {
            m_objIndex[1] = (int) fLastTradedValues[index];
        } else if (index == 2) {///LTP
            m_objLTP[0] = fLastTradedValues[index];
        } else if (index == 3) {
            m_objLTP[1] = fLastTradedValues[index];
        }
        setDrawingIndexs(m_objIndex);
        m_objPlotter.start();
    }

    public String getComponentsList() {
        // This builds the properties panel description. Each "#|" begins a component, 5001 entries
        // are labels, 5002 entries give a color slot index, and 5004 entries carry a "~" separated
        // choice list followed by the current selection.
        return "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("LineColor") + "#|" + 5002 + "|" + 0 + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|" + 5004 + "|" + "4" + "|" + "4" + "|" + ("LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5") + "|" + "0" + "|" + m_nLineWidth + "|" + "-1" + "|" + "-1" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Style") + "#|" + 5004 + "|" + "5" + "|" + "5" + "|" + ("LineStyle1~LineStyle2~LineStyle3~LineStyle4") + "|" + "0" + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("FontSize") + "#|" + 5004 + "|" + "0" + "|" + "8" + "|" + ("4~6~8~10~12~14~16~18~20~22~24~26~28~30") + "|" + String.valueOf(m_nTemplateFontSize) + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Font") + "#|" + 5004 + "|" + "0" + "|" + "2" + "|" + ("Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed") + "|" + String.valueOf(m_nTemplateFontType) + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("FontStyle") + "#|" + 5004 + "|" + "0" + "|" + "1" + "|" + ("Plain~Italic~Bold~Bold&Italic") + "|" + String.valueOf(m_nTemplateFontStyle) + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Font Color") + "#|" + 5002 + "|" + 2 + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Box Color") + "#|" + 5002 + "|" + 1 + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Tool Background") + "#|" + 5007 + "|" + "0";
    }

    /**
     * @return String with Tools information postfix with following information
     * m_objIndexInDateOrTimeFormat[i] +"|"+LTP[i]+"|"+m_nLineWidth +"| "+
     * m_objDash[0]+"|"+ m_objDash[1]+"|"+ LineColor+"|"+ m_nToolTickType +"|"+
     * LongIndex[i]+"|"+ font style+"|"+ font size+"|"+ font+"|"+
     * xValue+"|"+ chartType+"|"+ chartTypePeriod+"|"+ chartTypeDuration+"|"+
     * xTickFlag+"|"+ PopupString+"|Days"+ template font settings, slider
     * value, background color, box and font colors and sub type.
     */
    @Override
    public String saveConfigurationString() {//Save Template

        String LongIndex = "";
        String StringIndex = "";
        String PeriodIndex = "";

        // One date and one price are written per point, so the date fields come before the price
        // fields. This matches the read order in loadTemplateObject.
        for (int i = 0; i < this.m_nNoOfUnits; i++) {
            PeriodIndex = PeriodIndex + "|" + m_objIndexInDateOrTimeFormat[i];
            StringIndex = StringIndex + "|" + m_objLTP[i];
        }
        for (int i = 0; i < this.m_nNoOfUnits; i++) {
            LongIndex = LongIndex + "|" + m_objIndexInSystemFormatDateOrTime[i];
        }
        String width = String.valueOf(this.m_nLineWidth);
        String dash0 = String.valueOf(this.m_objDashPattern[0]);
        String dash1 = String.valueOf(this.m_objDashPattern[1]);
        // A missing line or background color is replaced with the Fibo color before saving. This
        // keeps getStringFromColor from being given null, and it also changes the tool's own
        // field.
        if (this.m_objLineColor == null) {
            this.m_objLineColor = m_objFiboColor;
        }
        String LineColor = GeneralMethods.getStringFromColor(this.m_objLineColor);
        if (this.m_objBackGroundColor == null) {
            this.m_objBackGroundColor = m_objFiboColor;
        }
        String backGroundColor = GeneralMethods.getStringFromColor(this.m_objBackGroundColor);
        String Color1 = GeneralMethods.getStringFromColor(this.m_objColorArray[0]);
        String Color2 = GeneralMethods.getStringFromColor(this.m_objColorArray[1]);

        // The leading 3 is written as the tool id, ahead of the class name. loadTemplateObject
        // reads its fields back in this exact order, so any field added here must be appended at
        // the end and read behind a hasMoreTokens check.
        return "#|" + String.valueOf(3) + "|" + this.getClass().getName() + PeriodIndex + StringIndex + "|" + width + "|" + dash0 + "|" + dash1 + "|" + LineColor + "|" + m_nToolTickType + LongIndex + "|" + this.m_nStyle + "|" + this.m_nSize + "|" + this.m_strFont + "|" + this.m_nXValue + "|" + this.m_nChartType + "|" + this.m_nChartPeriod + "|" + this.m_strChartDuration + "|" + this.m_bX_Tick_flag + "|" + this.m_strPopupString + "|" + this.m_nCustomDays + "|" + this.m_nTemplateFontSize + "|" + this.m_nTemplateFontType + "|" + this.m_nTemplateFontStyle + "|" + this.m_nSliderValue[0] + "|" + backGroundColor + "|" + Color1 + "|" + Color2 + "|" + this.m_nSubType;
    }

    /**
     * Load Templates
     *
     * @param tokenizer (String with Tools information postfix with following
     * information m_objIndexInDateOrTimeFormat[i]+"|"+LTP[i]+"|"+m_nLineWidth
     * +"| "+ m_objDash[0]+"|"+ m_objDash[1]+"|"+ LineColor+"|"+
     * m_nToolTickType +"|"+ LongIndex[i]+"|"+ font style+"|"+ font size+"|"+
     * font+"|"+ xValue+"|"+ chartType+"|"+ chartTypePeriod+"|"+
     * chartTypeDuration+"|"+ xTickFlag+"|"+ PopupString+"|Days" followed by
     * the optional template font, slider, color and sub type values)
     * @param objPlotter Plotter Object
     */
    public void loadTemplateObject(String tokenizer, TGraph objPlotter) {
        try {

            this.initializeVariable(objPlotter, this.getNoOfPointsTool(), getIndicatorClassName());
            this.m_objDashPattern = new float[2];
            this.m_objLineArray = new Line2D[4];
            // Fields are split on "|". A value that itself contains "|", such as a font name or
            // popup string, would shift every later field.
            StringTokenizer tmpStr = new StringTokenizer(tokenizer, "|");
            int toolsId = Integer.parseInt(tmpStr.nextToken());
            String StrClassName = tmpStr.nextToken();
            for (int i = 0; i < this.m_nNoOfUnits; i++) {
                this.m_objIndexInDateOrTimeFormat[i] = tmpStr.nextToken();
            }
            for (int i = 0; i < this.m_nNoOfUnits; i++) {
                this.m_objLTP[i] = Float.parseFloat(tmpStr.nextToken());
            }
            this.m_nLineWidth = Float.parseFloat(tmpStr.nextToken());
            this.m_objDashPattern[0] = Float.parseFloat(tmpStr.nextToken());
            this.m_objDashPattern[1] = Float.parseFloat(tmpStr.nextToken());
            this.m_objLineColor = GeneralMethods.getColorFromString(tmpStr.nextToken());
            // Each later group is read only if tokens remain, so shorter strings that end at any
            // group boundary still load. Groups that are missing keep the values set by
            // initializeVariable.
            if (tmpStr.hasMoreTokens()) {
                this.m_nToolTickType = Integer.parseInt(tmpStr.nextToken());
                for (int i = 0; i < this.m_nNoOfUnits; i++) {
                    m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(tmpStr.nextToken());
                }
            }
            if (tmpStr.hasMoreTokens()) {
                this.m_nStyle = Integer.parseInt(tmpStr.nextToken());
                this.m_nSize = Integer.parseInt(tmpStr.nextToken());
                this.m_strFont = tmpStr.nextToken();
            }
            if (tmpStr.hasMoreTokens()) {
                this.m_nXValue = Integer.parseInt(tmpStr.nextToken());
            }

            // A tick type of -1 means the chart settings were saved as literal fields. A positive
            // tick type means they are rebuilt from the chart type table instead, and a tick type
            // of 0 leaves them untouched.
            // The literal chart fields are always written, so they are passed over here when they
            // are not used, apart from the custom days.
            if (this.m_nToolTickType != -1) {
                for (int i = 0; i < 5 && tmpStr.hasMoreTokens(); i++) {
                    tmpStr.nextToken();
                }
                if (tmpStr.hasMoreTokens()) {
                    m_nCustomDays = Integer.parseInt(tmpStr.nextToken());
                }
            }
            if (this.m_nToolTickType == -1) {
                if (tmpStr.hasMoreTokens()) {

                    this.m_nChartType = Short.parseShort(tmpStr.nextToken());
                    this.m_nChartPeriod = Integer.parseInt(tmpStr.nextToken());
                    this.m_strChartDuration = tmpStr.nextToken();
                    this.m_bX_Tick_flag = Boolean.parseBoolean(tmpStr.nextToken());
                    this.m_strPopupString = tmpStr.nextToken();

                    if (tmpStr.hasMoreTokens()) {
                        m_nCustomDays = Integer.parseInt(tmpStr.nextToken());
                    }
                }

            } else if (this.m_nToolTickType > 0) {
                String chartTypeDecs = GeneralMethods.getChartTypesElements(this.m_nToolTickType).m_strChartType;
                this.m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(chartTypeDecs).m_nChartType;
                this.m_strChartDuration = GeneralMethods.getChartTypesElements(this.m_nToolTickType).m_strChartTypeDuration;

                this.m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(chartTypeDecs).m_nChartPeriod;
                m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(chartTypeDecs).m_bXFlag;

                // When the chart type uses the X flag, the saved x value replaces the table's
                // period.
                if (this.m_bX_Tick_flag == true) {
                    this.m_nChartPeriod = this.m_nXValue;
                }

                this.m_strPopupString = GeneralMethods.getStringForPopupMenu(this.m_nChartPeriod, this.m_strChartDuration, chartTypeDecs, this.m_bX_Tick_flag, m_nCustomDays);
            }
            if (tmpStr.hasMoreTokens()) {
                this.m_nTemplateFontSize = Integer.parseInt(tmpStr.nextToken());
                this.m_nTemplateFontType = Integer.parseInt(tmpStr.nextToken());
                this.m_nTemplateFontStyle = Integer.parseInt(tmpStr.nextToken());
            }
            if (tmpStr.hasMoreTokens()) {
                this.m_nSliderValue[0] = Integer.parseInt(tmpStr.nextToken());
            }

            if (tmpStr.hasMoreTokens()) {
                this.m_objBackGroundColor = GeneralMethods.getColorFromString(tmpStr.nextToken());

            }

            if (tmpStr.hasMoreTokens()) {
                this.m_objColorArray[0] = GeneralMethods.getColorFromString(tmpStr.nextToken());
                this.m_objColorArray[1] = GeneralMethods.getColorFromString(tmpStr.nextToken());
            }

            if (tmpStr.hasMoreTokens()) {
                this.m_nSubType = Integer.parseInt(tmpStr.nextToken());
            }

            // Indices are resolved from the stored dates only after all fields are read. This
            // keeps the points anchored to the same dates when the chart period differs.
            setIndexFromDateOrTime();
            m_bCheckIfPeriodIsChanged = true;
            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For synchronizing the values in Main Plotter with the values in the
     * updated toolsPanel
     */
    public void setMethodType(int nMethodType, int nSubType) {
        // Sub type 1 sets the font style, 2 sets the font face and any other value sets the size.
        // nMethodType indexes the same "~" lists that getComponentsList offers, so it must be
        // within those lists.
        if (nSubType == 1) { /// For  Style   
            m_nTemplateFontStyle = nMethodType;
            if (nMethodType == 0) { ///Plain

                m_nStyle = Font.PLAIN;
            } else if (nMethodType == 1) { ///Italic

                m_nStyle = Font.ITALIC;
            } else if (nMethodType == 2) { ///Bold

                m_nStyle = Font.BOLD;

            } else if (nMethodType == 3) { ///BoldItalic

                // The value 3 is Font.BOLD | Font.ITALIC.
                m_nStyle = 3;

            }
        } else if (nSubType == 2) { //For Font

            this.m_nTemplateFontType = nMethodType;
            String strStringArray[] = ("Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed").split("~");
            this.m_strFont = GeneralMethods.getFontString(m_objMainFrameClass, strStringArray[nMethodType]);

        } else { //For Font Size

            this.m_nTemplateFontSize = nMethodType;
            String strStringArray[] = "4~6~8~10~12~14~16~18~20~22~24~26~28~30".split("~");
            // For example, index 3 selects size 10 from the list.
            this.m_nSize = Integer.valueOf(strStringArray[nMethodType]);

        }

        m_objPlotter.start();
    }

    private boolean m_bCheckIfPeriodIsChanged = false;

    String m_strLTPPlusPercentage, m_strBarPlusDuration;

    public float getValueForPivotpointIntraDay(int indexValue, int pivot) {
        return 0;
    }

    private boolean m_bInverse;

    private String m_strTimeDuration;

    /**
     * For drawing INdicator
     *
     * @param objData ArrayList Object Vector must contain int Array for
     * storing(0,0+width),(1,0+width) , Float Array Containing LTP[0],LTP[1] ,
     * m_objData=new IndicatorData(m_objIndex,LTP);
     * @param objG Graphics Object of Graphs where Indicator Wil be drawing.
     * @param nTmStartindex x coordinates of the two selected points
     * @param lastCloseData y coordinates of the two selected points
     * @param flagdraw forces drawing of the range box
     * @param objBackGroundColor the chart background colour
     * @param objContrastColor the colour that contrasts with the background
     * @param nShift range box is drawn when this is 1 or more
     * @param objPlotter Plotter Object
     */
    public void drawTools(Vector objData, Graphics objG, int nArrayX[], float nArrayY[], float fPx, float fPy, float fGlobalMin, boolean bAllPoints, int nWidth, int nHeight, Color objBackGroundColor, Color objContrastColor, int nPointsPlaced, Plotter objPlotter) {
        m_objPlotter = objPlotter;
        DecimalFormat objFormatData = new DecimalFormat("#0.000");
        DecimalFormat objFormatDataWithout = new DecimalFormat("#0");
        Font oldFont = new Font(m_strFont, m_nStyle, m_nSize);
        objG.setFont(oldFont);
        FontMetrics objFm = ((Graphics2D) objG).getFontMetrics(oldFont);
        int x0 = nArrayX[0];
        int x1 = nArrayX[1];
        float curX = x0;
        float nextX = x1;
        float y0 = nArrayY[0];
        float y1 = nArrayY[1];
        float fPerc = 0;
        float fval = 0;
        // The midpoint is computed in int arithmetic before it is widened to float, so an odd
        // pixel gap rounds toward x0. For example, x0 10 and x1 15 give 12, not 12.5.
        float startX = x0 + (x1 - x0) / 2;
        float valCur = this.m_objLTP[0];
        fval = this.m_objLTP[1] - valCur;
        // A first price of zero leaves the percentage at 0 rather than dividing by zero. The
        // absolute change fval is still shown.
        if (valCur != 0) {
            fPerc = fval * 100 / valCur;
        }

        // The bar count is the absolute index gap, so it is the same whichever point lies to the
        // right.
        int nBars = Math.abs((int) (m_objIndex[1] - m_objIndex[0]));

        // glt is an independent copy of the graphics context. Its color is set apart from objG's
        // stroke and colors, and it fills the range area.
        Graphics2D glt = (Graphics2D) objG.create();
        setColorWidthAndStyle(objG, objBackGroundColor, objContrastColor);
        Color objLolor = compareWithBackGroundColor(this.m_objLineColor, m_nSliderValue[0]);

        ((Graphics2D) objG).setStroke(m_objLineStyle);
        glt.setColor(objLolor);
        Color objColor2 = compareWithBackGroundColor(this.m_objColorArray[0], m_nSliderValue[0]);
        // When both points land on the same pixel, only a short stub line is built and nothing is
        // drawn here. The box and labels appear only when nPointsPlaced is 1 or more or bAllPoints is set.
        if ((curX == nextX) && (y0 == y1)) {
            m_objLineArray[0] = new Line2D.Float(curX, y0 + 1, nextX + 5, y1);
        } else if (nPointsPlaced >= 1 || bAllPoints == true) {
            //y0 Line
            m_objLineArray[0] = new Line2D.Float(curX, y0, nextX, y0);
            //y1 Line
            m_objLineArray[1] = new Line2D.Float(curX, y1, nextX, y1);
            //curX line
            m_objLineArray[2] = new Line2D.Float(curX, y0, curX, y1);
            //nextX line
            m_objLineArray[3] = new Line2D.Float(nextX, y0, nextX, y1);
            ((Graphics2D) objG).draw(m_objLineArray[0]);
            ((Graphics2D) objG).draw(m_objLineArray[1]);
            ((Graphics2D) objG).draw(m_objLineArray[2]);
            ((Graphics2D) objG).draw(m_objLineArray[3]);
            //For Drawing Strings
            String strLFP = objFormatData.format(fval);
            String strLFPPerc = objFormatData.format(fPerc);
            String str = new StringBuilder().append(strLFP).append(" (").append(strLFPPerc).append("%").append(")").toString();
            m_strLTPPlusPercentage = str;
            int nStringWidth = objFm.stringWidth(str);
            objG.setColor(m_objColorArray[1]);
            String strBars = objFormatDataWithout.format(nBars);
            String strTimeDuration = getTimeDuration(m_objIndexInSystemFormatDateOrTime[0], m_objIndexInSystemFormatDateOrTime[1]);
            String strBarPlusDuration = new StringBuilder().append(strBars).append(" Bars").append(" (").append(strTimeDuration).append(")").toString();
            m_strBarPlusDuration = strBarPlusDuration;
            int nStrBarPlusDuration = objFm.stringWidth(strBarPlusDuration);
            int width = 0;
            Color objTemp = objG.getColor();
            // If the text color equals the background color, it is swapped for a contrasting color so
            // the labels stay readable against the box lines.
            if (objBackGroundColor.equals(objTemp)) {
                objTemp = GeneralMethods.getContrastColor(objTemp);
                objG.setColor(objTemp);
            }
            if (nStrBarPlusDuration >= nStringWidth) {
                width = nStrBarPlusDuration;
            } else {
                width = nStringWidth;
            }
            // labels go above the box when the first point is lower on screen, otherwise below
            if (y0 >= y1) {
                // The box is 4px wider on each side than the wider of the two strings, with
                // corners rounded by 10px.
                m_objRoundRect = new RoundRectangle2D.Float((float) (startX - width / 2 - 4), (float) (y1 - (13 + m_nSize + 3 + m_nSize + 3)), width + 8, (float) (3 + m_nSize + 3 + m_nSize + 3), 10, 10);
                objG.setColor(objColor2);
                ((Graphics2D) objG).fill(m_objRoundRect);
                objG.setColor(objTemp);
                ((Graphics2D) objG).drawString(strBarPlusDuration, startX - (nStrBarPlusDuration / 2), y1 - 10.0f - 3 - m_nSize - 3);
                ((Graphics2D) objG).drawString(str, startX - ((nStringWidth) / 2), (float) (y1 - 10.0f - 3));
            } else {
                m_objRoundRect = new RoundRectangle2D.Float((float) (startX - width / 2 - 4), (float) (y1 + 10.0f), width + 8, (float) (3 + m_nSize + 3 + m_nSize + 3), 10, 10);
                objG.setColor(objColor2);
                ((Graphics2D) objG).fill(m_objRoundRect);
                objG.setColor(objTemp);
                ((Graphics2D) objG).drawString(strBarPlusDuration, startX - (nStrBarPlusDuration / 2), y1 + 10.0f + 3 + m_nSize);
                ((Graphics2D) objG).drawString(str, startX - ((nStringWidth) / 2), (float) (y1 + 10.0f + 3 + m_nSize + 3 + m_nSize));
            }
            // The rounded box is filled before the strings, so they are painted over it on objG. The
            // shaded area is drawn on the separate copy glt, whose color was set from the line
            // color adjusted by the slider value.
            int[] x = {(int) Math.round(curX), (int) Math.round(nextX), (int) Math.round(nextX), (int) Math.round(curX)};
            int y[] = {(int) Math.round(y0), (int) Math.round(y0), (int) Math.round(y1), (int) Math.round(y1)};
            int nPoints = 4;
            glt.fillPolygon(x, y, nPoints);

        }
    }

    public String getIndicatorClassName() {
        return "DateAndPriceRange";
    }

    /**
     * To get the Difference of two Dated Selected in Main Graph
     *
     * @param time1 date of first point as a yyyyMMddHHmmss number
     * @param time2 date of second point as a yyyyMMddHHmmss number First Date
     * Selected On Main IndicatorPanel Will Be Earlier date Then Second Date Or
     * Vice Versa. so we check it out which one is late and which one is early
     * @return duration between these two points in string format
     */
    private String getTimeDuration(long time1, long time2) {

        long year, month, day, h, m, s;
        int pyear;
        int pmonth;
        int pDay, nDay;
        int pH, nH;
        int pM, nM;
        int pS, nS;

        long pDate = 0, nDate = 0;
        int nYear = 0, nMonth = 0;
        String strtime = "";
        // The two stamps are ordered so that the later one is nDate. This lets either point be
        // picked first on the chart, and the duration never goes negative.
        if (time2 > time1) {
            nDate = time2;
            pDate = time1;
        } else {
            nDate = time1;
            pDate = time2;
        }

        // Splits the earlier stamp, read as a yyyyMMddHHmmss number, into fields by dividing by
        // powers of 100. For example, 20240315093045 gives seconds 45, minutes 30, hours 9, day
        // 15, month 3 and year 2024.
        pS = (int) (pDate % 100);
        pM = (int) ((pDate / 100) % 100);
        pH = (int) ((pDate / 10000) % 100);
        pDay = (int) ((pDate / 1000000) % 100);
        pmonth = (int) ((pDate / 100000000) % 100);
        pyear = (int) (pDate / 10000000000l);

        s = (int) (nDate % 100);
        m = (int) ((nDate / 100) % 100);
        h = (int) ((nDate / 10000) % 100);
        day = (int) ((nDate / 1000000) % 100);
        month = (int) ((nDate / 100000000) % 100);
        year = (int) (nDate / 10000000000l);

        // Each unit is subtracted with a borrow from the next larger unit. For example, 10:05:20
        // minus 09:58:40 gives 40 seconds with a borrow, then 6 minutes with a borrow, then 0
        // hours, which prints as "6 min 40 sec".
        if (s >= pS) {
            nS = (int) (s - pS);
        } else {
            nS = (int) (s + 60 - pS);
            m--;
        }

        if (m >= pM) {
            nM = (int) (m - pM);
        } else {
            nM = (int) (m + 60 - pM);
            h--;
        }
        if (h >= pH) {
            nH = (int) (h - pH);
        } else {
            nH = (int) (h + 24 - pH);
            day--;
        }

        // months are counted as 30 days
        if (day > pDay) {
            nDay = (int) (day - pDay);
        } else if (day < pDay) {
            nDay = (int) (day + 30 - pDay);
            month--;
        } else {
            nDay = (int) (day - pDay);
        }

        // A month borrow takes one year, treating a year as 12 months. If year is still not
        // greater than pyear after the borrow, nYear stays 0.
        if (month >= pmonth) {
            nMonth = (int) (month - pmonth);
        } else if (month < pmonth) {
            nMonth = (int) (month + 12 - pmonth);
            year--;
        }

        if (year > pyear) {
            nYear = (int) (year - pyear);
        }

        // Only positive parts are added, each followed by a trailing space. If both stamps are
        // equal, or the spans cancel, the result is an empty string.
        if (nYear != 0 && nYear > 0) {
            strtime = Integer.toString(nYear) + " Years ";
        }
        if (nMonth != 0 && nMonth > 0) {
            strtime += Integer.toString(nMonth) + " Month ";
        }
        if (nDay != 0 && nDay > 0) {
            strtime += Integer.toString(nDay) + " Days ";
        }
        if (nH != 0 && nH > 0) {
            strtime += Integer.toString(nH) + " hr ";
        }
        if (nM != 0 && nM > 0) {
            strtime += Integer.toString(nM) + " min ";
        }
        if (nS != 0 && nS > 0) {
            strtime += Integer.toString(nS) + " sec ";
        }

        m_strTimeDuration = strtime;
        return m_strTimeDuration;
    }
}
